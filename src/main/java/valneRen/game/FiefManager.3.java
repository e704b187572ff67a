package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class FiefManager {

	static long fiefId;
	
	static int[] button_access;
	static int[] button_increase1;
	static int[] button_increase2;
	static int[] button_fiefstate;
	static int[] button_imgrate;
	static int[] button_fiefchangename;
	static int[] button_giveup;

	static int GAP_X = SCREEN_W * 5 / 240;

	static short[] boxBakPos;
	static short[] contentTabPos;
	static short[] mainTabPos;
	static short[] switchButtonPos;
	static short[] sceneButtonPos;
	static short[] ProintDrenationButton;
	static short[] returnButtonPos;

	static int mainMenuIdx;
	
	static int mainTabIdx;
	
	static int infoTabIdx;
	
	static int fiefIdx;
	
	static int BH = UtilAPI.getButtonHeight(8);

	static void runMainMenu() {
		boolean select = false;
		int returnBt = 0;

		returnBt = UtilAPI.runButtonSelect();
		if ( returnBt == 0 ) {
			// This button exists only on tab 5. Its hit check runs before the chain below and is
			// not part of it, so a press here can still be overridden by a later match in the same
			// frame.
			if (mainTabIdx == 5) {
				if (BaseInput.isPointerAction(1, ProintDrenationButton[0], ProintDrenationButton[1], ProintDrenationButton[2],
						ProintDrenationButton[3])) {
					mainMenuIdx = 4;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}
			}
			if ( BaseInput.isPointerAction( 1,
					switchButtonPos[0], switchButtonPos[1], switchButtonPos[2], switchButtonPos[3] ) ) {
				mainMenuIdx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if ( BaseInput.isPointerAction( 1, 
					sceneButtonPos[0], sceneButtonPos[1], sceneButtonPos[2], sceneButtonPos[3] ) && mainTabIdx != 4 ) {
				mainMenuIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if ( BaseInput.isPointerAction( 1, 
		    		returnButtonPos[0], returnButtonPos[1], returnButtonPos[2], returnButtonPos[3] ) ){
				mainMenuIdx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if ( BaseInput.isSingleKeyPressed( 262144 ) || UIHandler.runCloseButton() == 1 ) {
				mainMenuIdx = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if ( BaseInput.isSingleKeyPressed( 131072 ) ) {
				mainMenuIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else {
				// while the tab content holds the focus, the keys are left to the tab
				if ( mainMenuIdx != 1 ) {
					if ( BaseInput.isSingleKeyPressed( 1 ) ) {
						// Tab 5 has an extra button at index 4 between the scene and return
						// buttons. Moving up from index 3 gives 4, then 2, then 1, and moving down
						// runs the other way. Tab 4 skips index 2 because it has no scene button
						// there.
						if (mainTabIdx == 5) {
							if (mainMenuIdx == 3) {
								mainMenuIdx = 4;
							} else if (mainMenuIdx == 4) {
								mainMenuIdx = 2;
							} else if (mainMenuIdx == 2) {
								mainMenuIdx = 1;
							}
						} else if (mainTabIdx == 4 && mainMenuIdx == 3) {
							mainMenuIdx = 1;
						} else if ( mainMenuIdx > 0 ) {
							mainMenuIdx--;
						}
						BaseInput.clearState();
					} else if ( BaseInput.isSingleKeyPressed( 2 ) ) {
						if (mainTabIdx == 5) {
							if (mainMenuIdx == 2) {
								mainMenuIdx = 4;
							} else if (mainMenuIdx == 4) {
								mainMenuIdx = 3;
							}
						} else if ( mainMenuIdx < 3 ) {
							mainMenuIdx++;
						}
						BaseInput.clearState();
					} else if ( BaseInput.isSingleKeyPressed( 65536 ) ) {
						select = true;
						BaseInput.clearState();
					}
				}
				// The tab index is read before the label panel runs, so a tab switch made this
				// frame is caught by the comparison below and handled by changeTabIdx instead of
				// running the old tab's content.
				int beforIdx = mainTabIdx;
				LablePanel.run("fTab",3);
				int selectTabIdx = LablePanel.getSelectIdx("fTab");
				// Only an unchanged tab gets its content run. The return value hands focus back: 1
				// keeps it in the content, 2 moves it to the switch button (index 0), and 3 moves
				// it to the bottom row.
				if(selectTabIdx == beforIdx){
					int canGoNext = 0;
					if ( mainTabIdx == 0 ) {
						canGoNext = runInfoTab();
					} else if ( mainTabIdx == 1 ) {
						canGoNext = runBuildTab();
					} else if ( mainTabIdx == 2 ) {
						canGoNext = GeneralManage.runGeneralTab();
					} else if ( mainTabIdx == 3 ) {
						canGoNext = runIdleSoldierTab();
					} else if (mainTabIdx == 4) {
						canGoNext = runWoundedSoldierTab();
					} else if (mainTabIdx == 5) {
						canGoNext = runPrisonerTab();
					} else if (mainTabIdx == 6) {
						canGoNext = runGarrisonTab();
					}
					if ( canGoNext == 1 ) {
						mainMenuIdx = 1;
					} else if ( canGoNext == 2 ) {
						mainMenuIdx = 0;
					} else if ( canGoNext == 3 ) {
						// Tab 4 draws no scene button, so focus leaving its content goes straight
						// to the return button (index 3) instead of index 2.
						if (mainTabIdx == 4) {
							mainMenuIdx = 3;
						} else {
							mainMenuIdx = 2;
						}
					}
				}else{
					changeTabIdx(selectTabIdx);
				}
			}
		}

		// A confirmed button selection and the confirm key both end up here, and the action
		// depends on which index has focus when this runs.
		if ( returnBt == 2 || select ) {
			if ( mainMenuIdx == 0 ) {
				UIHandler.isDrawAlph = true;
				initComListChoose(0,0);
				status = 1;
				BaseInput.clearState();
			} else if ( mainMenuIdx == 1 ) {
				if(mainTabIdx == 0){
					choosedInfoTab();
				}else if(mainTabIdx == 1){
					choosedBuildTab();
				}else if(mainTabIdx == 2){
					GeneralManage.chooseGeneralTab();
				}else if(mainTabIdx == 3){
					choosedIdleSoldierTab();
				}else if(mainTabIdx == 4){
					choosedWoundedSoldierTab();
				}else if(mainTabIdx == 5){
					choosedPrisonerTab();
				}else if(mainTabIdx == 6){
					UIHandler.isDrawAlph = true;
					choosedGarrisonTab();
				}
			} else if (mainMenuIdx == 2) { 
				if (mainTabIdx == 2) {
					status = 9;
					Expedition.init(fiefId);
				} else if (mainTabIdx != 4) {
					// When the resource count is 3, only a tip is shown and no scene is opened.
					if (Properties.getMacrosResNum() == 3) {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(704, "di_提示场景体验", (String[][]) null));
					}else if (PageMain.getTempStatus() == 13) {
						FiefScene.init();
						PageMain.setStatus(13);
					} else if (PageMain.getTempStatus() == 13) {
						FiefScene.init();
						PageMain.setStatus(13);
					} else {
						SceneLoading.setFiefId(fiefId);
						SceneLoading.init(0);
					}
				}
			} else if ( mainMenuIdx == 3 ) {
				mainMenuIdx = 3;
				BaseInput.clearState();
				CommandList.destroy();
				Command.destroy();
				PageMain.invokeReturn();
			}else if (mainMenuIdx == 4) {//联网数据请求
				if (mainTabIdx == 5) {
					UIHandler.isDrawAlph = true;
					// A stored entry opens the panel directly. Otherwise a request is sent and the
					// tip is shown while it waits.
					if (UIHandler.DrenationInfo != null && UIHandler.DrenationInfo[3] != null) {
						status = 10;
						UIHandler.initIllu(UIHandler.DrenationInfo[3], (short) 2592, null, 0);
					}else{//如果没有联网数据
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null));
						UIHandler.reqDrenationInfo((byte) 3);
					}
				}
			}
		}
	}

	static void drawMainMenu() {
		UIHandler.drawComBak();
		UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);

		// The upper box runs from just below the background top down to the tab strip. Its height
		// depends on mainTabPos[1], so moving the tabs resizes it.
		UtilAPI.drawBox(6,mainTabPos[0], boxBakPos[1] + 6,
				mainTabPos[2], mainTabPos[1] - boxBakPos[1] - 3 + UtilAPI.getButtonHeight(4) - 2);

		UtilAPI.drawBox(6, mainTabPos[0], mainTabPos[1] + mainTabPos[3] - 3,
				mainTabPos[2], BH + 9);
		
		UIHandler.drawCloseButton();
		
		LablePanel.draw("fTab");
		
		if(mainTabIdx == 0){
			drawInfoTab();
		}else if(mainTabIdx == 1){
			drawBuildTab();
		}else if(mainTabIdx == 2){
			GeneralManage.drawGeneralTab();
		}else if(mainTabIdx == 3){
			drawIdleSoldierTab();
		}else if(mainTabIdx == 4){
			drawWoundedSoldierTab();
		}else if(mainTabIdx == 5){
			drawPrisonerTab();
		}else if(mainTabIdx == 6){
			drawGarrisonTab();
		}

		String titile = Fief.getName(fiefIdx);
		if (titile != null) {
			UtilAPI.drawStokeText( titile, mainTabPos[0] + 2, 
					switchButtonPos[1] + (switchButtonPos[3] - BasePaint.getFontHeight())/2,
				8321219, 0, 0 );
		}
		UtilAPI.drawButton( switchButtonPos[0], switchButtonPos[1], 8, switchButtonPos[2], 2548, mainMenuIdx == 0 );
		// The scene button's label changes with the tab. Tab 4 gets no scene button at all, which
		// matches the input handling that skips index 2 there.
		if (mainTabIdx == 2) {
			UtilAPI.drawButton( sceneButtonPos[0], sceneButtonPos[1], 8, sceneButtonPos[2], 2546, mainMenuIdx == 2 );
		} else if (mainTabIdx == 4) {
		} else if (mainTabIdx == 5) {
			UtilAPI.drawButton( ProintDrenationButton[0], ProintDrenationButton[1], 8, ProintDrenationButton[2], 2659, mainMenuIdx == 4 );
			UtilAPI.drawButton( sceneButtonPos[0], sceneButtonPos[1], 8, sceneButtonPos[2], 2883, mainMenuIdx == 2 );
		} else {
			UtilAPI.drawButton( sceneButtonPos[0], sceneButtonPos[1], 8, sceneButtonPos[2], 2883, mainMenuIdx == 2 );
		}
		UtilAPI.drawButton( returnButtonPos[0], returnButtonPos[1], 8, returnButtonPos[2], 2547, mainMenuIdx == 3 );
	}
	
	/**
	 * Builds the 9-row list and the button rectangles for the info tab. contentTabPos must already
	 * be set before this runs.
	 */
	static void initInfoTab(){

		short[] listRect = new short[4];
		listRect[0] = contentTabPos[0];
		listRect[1] = contentTabPos[1];
		listRect[2] = (short)(contentTabPos[2]*3/4);
		// The list height leaves room for one bottom row of buttons plus a 10-pixel gap.
		listRect[3] = (short)(contentTabPos[3] - 10- UtilAPI.getButtonHeight(8));
		
		ItemList.destroy("infotab");
		
		// Each row is at least one button high, so the row buttons placed on rows 0, 5 and 6 fit
		// inside their rows.
		int unitH = BasePaint.getFontHeight() - 3;
		if ( unitH < UtilAPI.getButtonHeight(8) ) {
			unitH = UtilAPI.getButtonHeight(8);
		}
		// Rows are added only when the list was created successfully, which is reported as 0.
		if ( ItemList.newItemList("infotab", listRect) == 0 ) {
			for ( int i = 0; i < 9; i++ ) {
				ItemList.addItem("infotab", unitH );
			}
		}
		
		// The button width grows with screen width. For example, at 240 wide GAP_X is 5, so the
		// width is 50.
		int access_W = 40 + GAP_X*2;
		
		// This is the gap between four equal buttons that fill the content width. For example, a
		// width of 220 with buttons 50 wide gives (220-200)/3 = 6.
		int giap = (contentTabPos[2] - access_W*4)/3;
		
		button_access = new int[] { contentTabPos[0]+contentTabPos[2] - access_W - 5,
				contentTabPos[1] + ItemList.getItemPos("infotab", 0),
						access_W, UtilAPI.getButtonHeight(8) };
		
		button_increase1 = new int[] { contentTabPos[0]+contentTabPos[2] - access_W - 5,
				contentTabPos[1] + ItemList.getItemPos("infotab", 5),
						access_W, UtilAPI.getButtonHeight(8) };
		
		button_increase2 = new int[] { contentTabPos[0]+contentTabPos[2] - access_W - 5,
				contentTabPos[1] + ItemList.getItemPos("infotab", 6),
						access_W, UtilAPI.getButtonHeight(8) };
		
		button_fiefstate = new int[] { contentTabPos[0],
				contentTabPos[1] + contentTabPos[3] - UtilAPI.getButtonHeight(8),
						access_W, UtilAPI.getButtonHeight(8) };
		
		button_imgrate = new int[] { contentTabPos[0] + giap + access_W,
				contentTabPos[1] + contentTabPos[3] - UtilAPI.getButtonHeight(8),
						access_W, UtilAPI.getButtonHeight(8) };
		
		button_fiefchangename = new int[] { contentTabPos[0] + (giap + access_W)*2,
				contentTabPos[1] + contentTabPos[3] - UtilAPI.getButtonHeight(8),
						access_W, UtilAPI.getButtonHeight(8) };
		
		// The last button is placed flush with the right edge, not at 3 gaps in, so integer
		// rounding of the gap cannot push it past the edge.
		button_giveup = new int[] { contentTabPos[0] + contentTabPos[2] - access_W,
				contentTabPos[1] + contentTabPos[3] - UtilAPI.getButtonHeight(8),
						access_W, UtilAPI.getButtonHeight(8) };
		
	}
	
	/**
	 * Returns 0 to stay in the tab, 1 when a button was tapped (focus moves into the content), 2
	 * when moving up past the first button, and 3 when moving down past the last.
	 */
	static int runInfoTab() {
		
		// A tap both selects the button's index and claims focus, so the caller moves mainMenuIdx
		// to 1.
		if ( BaseInput.isPointerAction( 1, button_access[0],
				button_access[1], button_access[2], button_access[3] ) ) {
			infoTabIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		} else if ( BaseInput.isPointerAction( 1, button_increase1[0],
				button_increase1[1], button_increase1[2], button_increase1[3] ) ) {
			infoTabIdx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		}else if ( BaseInput.isPointerAction( 1, button_increase2[0],
				button_increase2[1], button_increase2[2], button_increase2[3] ) ) {
			infoTabIdx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		}else if ( BaseInput.isPointerAction( 1, button_fiefstate[0],
				button_fiefstate[1], button_fiefstate[2], button_fiefstate[3] ) ) {
			infoTabIdx = 3;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		}else if ( BaseInput.isPointerAction( 1, button_imgrate[0],
				button_imgrate[1], button_imgrate[2], button_imgrate[3] ) ) {
			infoTabIdx = 4;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		}else if ( BaseInput.isPointerAction( 1, button_fiefchangename[0],
				button_fiefchangename[1], button_fiefchangename[2], button_fiefchangename[3] ) ) {
			infoTabIdx = 5;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		}else if ( BaseInput.isPointerAction( 1, button_giveup[0],
				button_giveup[1], button_giveup[2], button_giveup[3] ) ) {
			infoTabIdx = 6;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		}
		
		boolean select = false;
		if ( BaseInput.isSingleKeyPressed( 1 ) ) {
			// From the first button, moving up returns focus to the top row and scrolls the list
			// back to row 0.
			if ( infoTabIdx <= 0 ) {
				ItemList.setFocus( "infotab", 0 );
				return 2;
			}
			infoTabIdx--;
			// Indices 0 to 2 map to list rows 0, 5 and 6, so the list scrolls to the row that
			// holds that button. Indices 3 to 6 are the fixed bottom buttons and need no scroll.
			if(infoTabIdx == 2){
				ItemList.setFocus( "infotab", 6 );
			}else if(infoTabIdx == 1){
				ItemList.setFocus( "infotab", 5 );
			}else if(infoTabIdx == 0){
				ItemList.setFocus( "infotab", 0 );
			}
		} else if ( BaseInput.isSingleKeyPressed( 2 ) ) {
			if ( infoTabIdx >= 6 ) {
				return 3;
			}
			infoTabIdx++;
			if(infoTabIdx == 2){
				ItemList.setFocus( "infotab", 6 );
			}else if(infoTabIdx == 1){
				ItemList.setFocus( "infotab", 5 );
			}else if(infoTabIdx == 0){
				ItemList.setFocus( "infotab", 0 );
			}
		} else if ( BaseInput.isSingleKeyPressed( 65536 ) ) {
			select = true;
			BaseInput.clearState();
		}
		ItemList.runItemList( "infotab", 3);
		UtilAPI.releaseButtonSelect();
		
		// This is the list's scroll offset. The row buttons are rebuilt each frame after scrolling
		// so their hit areas follow the rows on screen. The bottom buttons do not scroll, so they
		// keep the rectangles set in initInfoTab.
		short by = ItemList.getPosInfo("infotab")[4];
		
		int access_W = 40 + GAP_X*2;
		
		button_access = new int[] { contentTabPos[0]+contentTabPos[2] - access_W - 5,
				contentTabPos[1] + ItemList.getItemPos("infotab", 0) - by,
						access_W, UtilAPI.getButtonHeight(8) };
		button_increase1 = new int[] { contentTabPos[0]+contentTabPos[2] - access_W - 5,
				contentTabPos[1] + ItemList.getItemPos("infotab", 5) - by,
						access_W, UtilAPI.getButtonHeight(8) };
		button_increase2 = new int[] { contentTabPos[0]+contentTabPos[2] - access_W - 5,
				contentTabPos[1] + ItemList.getItemPos("infotab", 6) - by,
						access_W, UtilAPI.getButtonHeight(8) };
		
		// The action runs after the positions are refreshed, so it sees this frame's layout.
		if(select){
			choosedInfoTab();
		}
		
		return 0;
	}

	public static int status;
	
}
