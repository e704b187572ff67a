package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CityManager {

	static int SCREEN_W = BaseUtil.getScreenW();

	static int SCREEN_H = BaseUtil.getScreenH();

	/**
	 * Horizontal gap scales with screen width, e.g. a 240-pixel-wide screen gives 5 and a
	 * 480-pixel one gives 10.
	 */
	static int GAP_X = ( SCREEN_W * 5 ) / 240;

	static int GAP_Y = 0;

	static int BH = UtilAPI.getButtonHeight( 8 );

	static int BW = 40 + GAP_X * 2;

	static int BW2 = 60 + GAP_X * 2;

	static short[] returnButtonPos;

	static short[] switchButtonPos;

	static int mainTabIdx;

	static int mainMenuIdx;

	static short[] mainTabPos;

	static short[] contentTabPos;

	static short[] boxBakPos;

	public static boolean isReqPoint = false;

	// 主页面状态

	static int status;

	static int STATUS_MAINMENU = 0;

	static int STATUS_INFO = 1;

	static int STATUS_GARRISON = 2;

	static int STATUS_PLAYER = 3;

	static int STATUS_NEIGHBOR = 4;

	static int STATUS_MANEGE = 5;

	static int STATUS_CHAGECITY = 6;

	static int STATUS_QUITTIP = 7;

	static String cityName;

	static long cityId;

	static int cityIdx;

	static boolean RelayBoolean = false;

	static String cityOwer;

	static boolean yielSuccess;

	static boolean isMainNei = false;

	static boolean isNie = false;

	static int status_nie;

	static final short[][] mainTabs = { { 2253, 2245 },
			{ 2257, 2249 },
			{ 2293, 2289 },
			{2294,2290 },
			{2295,2291 } };

	/* status_CITYINFO */
	static int INFOSTATUS_APPLY = 0;
	static int INFOSTATUS_KINGINFO = 2;
	static int INFOSTATUS_CITYSWITCH = 4;
	static int INFOSTATUS_SWITCHCITYINFO = 6;
	static int INFOSTATUS_INTOFIEF = 8;
	static int INFOSTATUS_FIEFCHECK = 9;
	static int INFOSTATUS_FIX = 10;
	static int INFOSTATUS_ANNOUNCE = 14;
	static int INFOSTATUS_SWITCHOWNFIEF = 15;
	private static int INFOSTATUS_TOTEM = 16;

	static int ItemListIDx;

	static String RepairWall = "repairwall";

	static int box_h = BasePaint.getFontHeight() + 10;

	static boolean[] RepairWall_Req = new boolean[] { false, false, false,
			false, false, false };

	static final short[] MANAGE_BUTTONRES = new short[] { 12041, 6759, 6760,
			6761, 6762, 6763, 6764, 6765 };
	static byte ManageStatus = 100;
	static String CountryResultStr = "";

	static String CountryDec = SentenceExtraction.getSentenceByTitle(258,
			"di_说明国家征收", (String[][]) null);
	static String Infopanel_Country = "Infopanel_Country ";
	static String Infopanel_Common = "Infopanel_Common ";
	static String ComDec = SentenceExtraction.getSentenceByTitle(267,
			"di_说明城主竞选", (String[][]) null);

	// tabpage compete -- 标签
	final static short[][] CompTabs = { { 2217, 2216 }, { 2219, 2218 } };

	final static short[][] AccessTabs = { { 2213, 2212 }, { 2211, 2210 } };

	final static short[][] BattleTabs = { { 2213, 2212 }, { 2209, 2208 } };

	static String[] Command_Name = new String[] { "popup_pro", "popup_in" };

	static String Fightlist_Name = "proPopup";

	static short[][] Command_Res = new short[][] { { 2942, 2942 },
			{ 2938, 2938 } };

	static boolean isReport = false;

	static boolean isdreation = false;

	static int reportState = -1;

	static String Command_Response = "responsing";

	static String Player_REQRESULT;

	static long[] cityPlayer_IDs;

	static boolean nearMainCity = false;

	static long[] CityFief_fiefid = new long[0];

	static int reqCityInfoType = -1;

	static byte reqCityResult = -1;

	static int campaignStatus = -1;

	private static boolean isReqCityTotemCtrl = false;
	
	private static boolean isReqCityTotemInfo = false;

	public static void init() {
		// Shared command, list and item widgets are released before the main menu is built.
		destroy();
		setStatus( STATUS_MAINMENU );
		UIHandler.setSecondUIIsAlpha( false );
	}

	public static void setCurCity( long _cityId ) {
		cityId = _cityId;
		cityIdx = valneRen.data.City.getIdx( cityId );
		cityName = valneRen.data.City.getNames( cityId );
		cityOwer = valneRen.data.City.getCityOwners( cityId );
	}

	public static void run() {
		// While a common tip is open it takes all input; other states do not run until the tip
		// returns 0.
		if ( UtilAPI.isTip ) {
			if ( UtilAPI.runComTip() == 0 ) {
				UtilAPI.isTip = false;
			}
			return;
		}
		// Once city data has been refreshed and this city is no longer in it, the page either
		// shows a notice and leaves or, after a successful yield, just clears the flag once and
		// carries on.
		if ( valneRen.data.City.isUpdated()
				&& valneRen.data.City.getIdx( cityId ) < 0 ) {
			// Without a yield the city was lost, so the page switches to the quit notice and skips
			// the rest of this frame.
			if ( !CityManager.yielSuccess ) {
				status = STATUS_QUITTIP;
				UtilAPI.initComBigTip( SentenceExtraction.getSentenceByTitle(
						187, "di_提示城池被攻", (String[][]) null ), 1 );
				return;
			} else
				CityManager.yielSuccess = false;
		}

		if ( status == STATUS_QUITTIP ) {
			if ( UtilAPI.runComTip() >= 0 ) {
				PageMain.invokeReturn();
			}
		} else if ( status == STATUS_MAINMENU ) {
			runMainMenu();
		} else if ( status == STATUS_INFO ) {
			if ( runInfo() == 0 ) {
				status = STATUS_MAINMENU;
			}
		} else if ( status == STATUS_GARRISON ) {
			if ( FiefManager.runGarrison() == 0 ) {
				setStatus( STATUS_MAINMENU );
			}
		} else if ( status == STATUS_PLAYER ) {
			if ( runPlayer() == 0 ) {
				status = STATUS_MAINMENU;
			}
		} else if ( status == STATUS_NEIGHBOR ) {
			if ( runNeighber() == 0 ) {
				status = STATUS_MAINMENU;
			}
		} else if ( status == STATUS_MANEGE ) {
			if ( runManage() == 0 ) {
				status = STATUS_MAINMENU;
			}
		} else if ( status == STATUS_CHAGECITY ) {
			int run = FiefManager.runComListChoose();
			if ( run == 0 ) {
				status = STATUS_MAINMENU;
			}
			// 切换城池
			else if ( run == 1 ) {
				// A result of 1 means the selected city's details are not loaded yet, so they are
				// requested first; 0 means they are already present and the page can switch to
				// that city at once.
				int update = valneRen.data.City
						.isDetailLoaded( FiefManager.City_IDs[FiefManager.ItemListIDx] );
				if ( update == 1 ) {
					UtilAPI
							.initComConnectTip( SentenceExtraction
									.getSentenceByTitle( 188, "di_联网城池数据",
											(String[][]) null ) );
					reqCityInfo( 0, FiefManager.City_IDs[FiefManager.ItemListIDx],
							null );
					setReqCityInfoType( 0 );
				} else if ( update == 0 ) {
					// init resets the page to the main menu before the new city becomes current;
					// the order keeps the tab setup inside setStatus from running with stale city
					// fields.
					init();
					setCurCity( FiefManager.City_IDs[FiefManager.ItemListIDx] );
				}
			}
		}
		else if ( status == 77 ) {
			if ( UtilAPI.runComTip() == 0 ) {
				BaseInput.clearState();
				CommandList.destroy();
				Command.destroy();
				PageMain.invokeReturn();
			}
		}
	}

	public static void draw() {
		UIHandler.drawBakBufImage();
		// The first-level UI is drawn behind every sub-page but not behind the main menu.
		if ( status != STATUS_MAINMENU )
			UIHandler.drawFirstLevelUI();
		if ( UIHandler.isDrawAlph ) {
			// The alpha overlay is drawn once more on returning to the main menu and then turned
			// off.
			if ( status == STATUS_MAINMENU ) {
				UIHandler.isDrawAlph = false;
			}
			int left = UIHandler.DrawAlphValue[UIHandler
					.getIsDrawSecondAlph()][0];
			int right = UIHandler.DrawAlphValue[UIHandler
					.getIsDrawSecondAlph()][1];
			UIHandler.fillAlphaRect( left, right, 0, 0, BaseUtil.getScreenW(),
					BaseUtil.getScreenH() );
		}
		if ( UtilAPI.isTip ) {
			UtilAPI.drawComTip();
			return;
		}
		if ( isReqPoint )
		{
			UtilAPI
					.drawHourGlass( ( BaseUtil.getScreenW() - BaseRes.getResWidth( 3030, 0 ) ) / 2,
							( BaseUtil.getScreenH() - BaseRes.getResHeight(
									3030, 0 ) ) / 2 );
		}
		if ( status == STATUS_QUITTIP ) {
			UtilAPI.drawComTip();
		} else if ( status == STATUS_MAINMENU ) {
			drawMainMenu();
		} else if ( status == STATUS_INFO ) {
			drawInfo();
		} else if ( status == STATUS_GARRISON ) {
			FiefManager.drawGarrison();
		} else if ( status == STATUS_PLAYER ) {
			drawPlayer();
		} else if ( status == STATUS_NEIGHBOR ) {
			drawNeighber();
		} else if ( status == STATUS_MANEGE ) {
			drawManage();
		} else if ( status == STATUS_CHAGECITY ) {
			FiefManager.drawComListChoose();
		} else if ( status == 77 ) {
			UtilAPI.drawComTip();
		}
	}

	public static void setStatus( int s ) {
		status = s;
		if ( status == STATUS_MAINMENU ) {
			// The selected panel is read before initMainMenu, which rebuilds the "citymenu" panel
			// and would lose it; it is restored afterwards only when it is not the first tab.
			int idx = getMainMenuPanel();
			initMainMenu();
			if ( idx > 0 ) {
				setMainMenuPanel( idx );
			}
		}
	}

	/**
	 * 收尾操作，跳转至下一页时，需要释放的内存等
	 */
	public static void destroy() {
		Command.destroy();
		CommandList.destroy();
		ItemList.destroy();
	}

	static void initMainMenu() {
		int BUTTON_H = BaseRes.getResHeight( 1876, 0 );

		short[] back = UIHandler.setMainBak();
		short bak_w = back[0];
		short bak_h = back[1];
		// The background box is centred on the screen; the tab area is inset 10 pixels on each
		// side and leaves 70 pixels at the bottom for the button row.
		boxBakPos = new short[] { (short) ( ( SCREEN_W - bak_w ) / 2 ),
				(short) ( ( SCREEN_H - bak_h ) / 2 ), (short) bak_w,
				(short) bak_h };

		CityManager.mainTabPos = new short[] {
				(short) ( boxBakPos[0] + 10 ),
				(short) ( boxBakPos[1] + 35 ),
				(short) ( boxBakPos[2] - 20 ),
				(short) ( boxBakPos[3] - 20 - 10 - 40 ) };
		// The content area starts one tab-button height plus 5 pixels below the tab area's top.
		CityManager.contentTabPos = new short[] {
				(short) ( mainTabPos[0] + 5 ),
				(short) ( mainTabPos[1] + BUTTON_H + 5 ),
				(short) ( mainTabPos[2] - 10 ),
				(short) ( mainTabPos[3] - BUTTON_H - 5 - 5 ) };

		final int buttonHeight = UtilAPI.getButtonHeight( 8 );
		final short[] switchButtonPos = new short[4];
		switchButtonPos[0] = (short) ( boxBakPos[0] + boxBakPos[2] - 40 - UtilAPI
				.getButtonWidth( 8 ) );
		switchButtonPos[1] = (short) ( boxBakPos[1] + 10 );
		switchButtonPos[2] = (short) 50;
		switchButtonPos[3] = (short) buttonHeight;
		CityManager.switchButtonPos = switchButtonPos;
		final short[] returnButtonPos = new short[4];
		// The return button sits at the right of the tab area just below it, 52 pixels in from its
		// right edge.
		returnButtonPos[0] = (short) ( mainTabPos[0] + mainTabPos[2] - 50 - 2 );
		returnButtonPos[1] = (short) ( mainTabPos[1] + mainTabPos[3] + 3 );
		returnButtonPos[2] = (short) ( 40 + GAP_Y * 2 );
		returnButtonPos[3] = (short) buttonHeight;
		CityManager.returnButtonPos = returnButtonPos;

		// The old panel is removed before being recreated so repeated calls do not add the tabs
		// twice.
		LablePanel.destory( "citymenu" );
		LablePanel.newLablePanel( "citymenu", mainTabPos );
		for ( int i = 0; i < mainTabs.length; i++ ) {
			LablePanel.addTab( "citymenu", mainTabs[i], null );
		}
		initTabInfo();
		mainMenuIdx = 0;
		// Setting -1 makes the first pass of runMainMenu see a change from the panel's selected
		// tab and run that tab's initialisation.
		mainTabIdx = -1;
		UIHandler.initCloseButton();
	}

	static void runMainMenu() {
		int action = UtilAPI.runButtonSelect();
		boolean switchCity = false;
		if ( action == 0 ) {
			if ( BaseInput.isPointerAction( 1,
					switchButtonPos[0], switchButtonPos[1], switchButtonPos[2],
					switchButtonPos[3] ) ) {
				mainMenuIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if ( BaseInput.isPointerAction( 1,
					returnButtonPos[0], returnButtonPos[1], returnButtonPos[2],
					returnButtonPos[3] ) ) {
				mainMenuIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if ( BaseInput.isSingleKeyPressed( 262144 )
					|| UIHandler.runCloseButton() == 1 ) {
				mainMenuIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else {
				// Up and down keys move focus only between switch (0), content (1) and return (2)
				// while focus is not on the content; when it is, the keys go to the tab panel.
				if ( mainMenuIdx != 1 ) {
					if ( BaseInput.isSingleKeyPressed( 1 ) ) {
						if ( mainMenuIdx > 0 ) {
							mainMenuIdx--;
						}
						BaseInput.clearState();
					} else if ( BaseInput.isSingleKeyPressed( 2 ) ) {
						if ( mainMenuIdx < 2 ) {
							mainMenuIdx++;
						}
						BaseInput.clearState();
					} else if ( BaseInput.isSingleKeyPressed( 65536 ) ) {
						// This key acts like a confirm press, handled together with action 2
						// below.
						switchCity = true;
						BaseInput.clearState();
					}
				}
				// The tab index is remembered before LablePanel.run so a change of selected tab
				// can be told apart from input aimed at the current tab's content.
				int oldIdx = CityManager.mainTabIdx;
				LablePanel.run( "citymenu", 3 );
				CityManager.mainTabIdx = LablePanel.getSelectIdx( "citymenu" );
				// 不是内容滑动，就做更新
				if ( oldIdx == CityManager.mainTabIdx ) {
					int tabStatus = 0;
					if ( CityManager.mainTabIdx == 0 ) {
						tabStatus = runTabInfo();
					} else if ( CityManager.mainTabIdx == 1 ) {
						tabStatus = FiefManager.runGarrisonTab();
					} else if ( CityManager.mainTabIdx == 2 ) {
						tabStatus = runTabPlayer();
					} else if ( CityManager.mainTabIdx == 3 ) {
						tabStatus = ( runTabNeighbor() );
					} else if ( CityManager.mainTabIdx == 4 ) {
						tabStatus = ( runTabManage() );
					}
					if ( tabStatus == 1 ) {
						mainMenuIdx = 1;
					} else if ( tabStatus == 2 ) {
						mainMenuIdx = 0;
					} else if ( tabStatus == 3 ) {
						mainMenuIdx = 2;
					}
				} else {
					// A new tab was selected, so its data is reset and requested again here; the
					// tab's run method is only called on later frames once the index is stable.
					UIHandler.resetSecondUIIsAlpha();
					// 滚动切换标签的话，就去做初始化
					if ( CityManager.mainTabIdx == 0 ) {
						initTabInfo();
					} else if ( CityManager.mainTabIdx == 1 ) {
						// The garrison list is cleared before the request so the tab does not show
						// the previous city's generals while the reply is pending.
						FiefManager.garrisonGenerals = null;
						FiefManager.initGarrisonTab( 1 );
						reqCityGarrisonList( cityId, null, 1 );
					} else if ( CityManager.mainTabIdx == 2 ) {
						reqCityRoleList( 1, cityId,
								valneRen.data.City.getNames( cityId ) );
						Player_REQRESULT = SentenceExtraction
								.getSentenceByTitle( 53, "di_联网数据请求",
										(String[][]) null );
						// The player id list is cleared and the waiting text is set so the tab
						// shows the request message until the role list arrives.
						cityPlayer_IDs = null;
						initTabPlayer();
					} else if ( CityManager.mainTabIdx == 3 ) {
						status_nie = 2;
						reqCityConnectCity( cityId,
								valneRen.data.City.getNames( cityId ) );
						initTabNeighbor();
					} else if ( CityManager.mainTabIdx == 4 ) {
						initTabManage();
					}
				}

			}
		}
		// A confirm acts on the focused element: 0 opens the city list, 1 enters the current tab's
		// detail, 2 closes the page.
		if ( action == 2 || switchCity ) {
			if ( mainMenuIdx == 0 ) {
				UIHandler.isDrawAlph = true;
				FiefManager.initComListChoose( 2, 0 );
				status = STATUS_CHAGECITY;
			} else if ( mainMenuIdx == 1 ) {
				if ( CityManager.mainTabIdx == 0 ) {
					choosedTabInfo();
				} else if ( CityManager.mainTabIdx == 1 ) {
					UIHandler.isDrawAlph = true;
					FiefManager.choosedGarrisonTab();
				} else if ( CityManager.mainTabIdx == 2 ) {
					choosedTabPlayer();
				} else if ( CityManager.mainTabIdx == 3 ) {
					isNie = false;
					choosedTabNeighbor();
				} else if ( CityManager.mainTabIdx == 4 ) {
					choosedTabManage();
				}
			} else if ( mainMenuIdx == 2 ) {
				BaseInput.clearState();
				CommandList.destroy();
				Command.destroy();
				PageMain.invokeReturn();
			}
		}
	}

	static void drawMainMenu() {
		UIHandler.drawComBak();
		UtilAPI.drawBox( 1, boxBakPos[0], boxBakPos[1],
				boxBakPos[2], boxBakPos[3] );
		UtilAPI.drawBox( 6, mainTabPos[0], boxBakPos[1] + 8,
				mainTabPos[2], contentTabPos[1] - boxBakPos[1] - 8 );
		UtilAPI.drawBox( 6, mainTabPos[0], mainTabPos[1]
				+ mainTabPos[3] - 3, mainTabPos[2], BH + 9 );
		UIHandler.drawCloseButton();
		LablePanel.draw( "citymenu" );
		if ( mainTabIdx == 0 ) {
			drawTabIno();
		} else if ( mainTabIdx == 1 ) {
			FiefManager.drawGarrisonTab();
		} else if ( mainTabIdx == 2 ) {
			drawTabPlayer();
		} else if ( mainTabIdx == 3 ) {
			drawTabNeighbor();
		} else if ( mainTabIdx == 4 ) {
			drawTabManag();
		}
		String cityString = valneRen.data.City.getNames( cityId ) + "("
				+ valneRen.data.City.getCoordinateXs( cityId ) + ","
				+ valneRen.data.City.getCoordinateYs( cityId ) + ")";
		UtilAPI.drawStokeText( cityString, CityManager.mainTabPos[0] + 2,
				CityManager.switchButtonPos[1]
						+ ( CityManager.switchButtonPos[3] - BasePaint
								.getFontHeight() ) / 2, 8321219, 0, 0 );
		UtilAPI.drawButton( CityManager.switchButtonPos[0],
				CityManager.switchButtonPos[1], 8, 50, 2548,
				mainMenuIdx == 0 ? true : false );
		UtilAPI.drawButton( CityManager.returnButtonPos[0],
				CityManager.returnButtonPos[1], 8, 50, 2547,
				mainMenuIdx == 2 ? true : false );
	}

	public static void setMainMenuPanel( int i ) {
		// Resetting to -1 forces the next runMainMenu pass to treat the chosen panel as newly
		// selected and load its data.
		CityManager.mainTabIdx = -1;
		LablePanel.setSelectIdx( "citymenu", i );
	}

	public static int getMainMenuPanel() {
		return LablePanel.getSelectIdx( "citymenu" );
	}

}
