package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Army;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class FiefManager
{
	static long cityId;
	static
	int GAP_X=SCREEN_W*5/240,//文字间距
	PrisonList_Idx;
	static short contentTabPos[];

	static
	long fiefId, Prison_IDs[];
	public static int curPage, pageMax;
	static int mainMenuIdx;

	static int comListPanel;

	static int ItemType,ItemValueType,ItemList_MainIDx, ItemListIDx;
	static boolean isReq, isMultiple, isPage;

	static long General_IDs[], City_IDs[], Fief_IDs[];

	static String City_Name[];
	public static long	garrisonGenerals[];
	static long longID[];
	static int button_ItemlistReturn[],button_ItemlistUP[],button_ItemlistDown[],button_ItemlistPage[],button_ItemlistGarrison[], PrisonPanelH;

	static void drawPrisonerTab() {
		int y = contentTabPos[1]+3, x=contentTabPos[0];

		if (0>=ItemList.getItemNum("prison")) {
			UtilAPI.drawBox(5, x, contentTabPos[1], contentTabPos[2], contentTabPos[3]);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(848, "di_提示封无俘虏", null), x + 5, y + 10, 0X7EF8C3, 0, 0);
			return;
		}
		ItemList.drawScroll("prison", contentTabPos[0] + contentTabPos[2]-5, contentTabPos[1] + 5, contentTabPos[3]-10);

		int oldClip[] = BasePaint.getClip(),scrollY =ItemList.getPosInfo("prison")[4];
		BasePaint.setClip(contentTabPos[0], contentTabPos[1]-3, contentTabPos[2],contentTabPos[3]);

		for (int i = 0; i < Prison_IDs.length; i++) {
			int idx, _idx, drawY=ItemList.getItemPos("prison", i);
			// Skips rows scrolled fully above or below the visible area.
			if ((drawY-ItemList.getPosInfo("prison")[4] >= ItemList.getPosInfo("prison")[3]||drawY-ItemList.getPosInfo("prison")[4]+PrisonPanelH<=0))
				continue;

			// A row is highlighted only when the prisoner tab holds focus (mainMenuIdx 1) and this
			// is the chosen row.
			if (mainMenuIdx==1&&PrisonList_Idx==i)
				idx=1;
			else
				idx=0;

			UtilAPI.drawBox(5, x, y+drawY-scrollY, contentTabPos[2]-10, PrisonPanelH);
			_idx = General.getIdx(1, Prison_IDs[i]);

			short img=UtilAPI.getAsynchronousIcon(General.getHead(1, _idx),0);
			int imgw=BaseRes.getResWidth(img,0),imgh=BaseRes.getResHeight(img,0);

			int hx=x+10,hy=y + 6+drawY-scrollY;

			BaseRes.drawPng(img, hx, hy,0);

            short sprite2=General.getGuanhuan(1, _idx);
            if(sprite2>0) {
                int effect = UIHandler.GetGuanHuanUIEffects(sprite2);

                if (effect > 0) {
					// The sprite name includes the general id so every visible prisoner keeps its
					// own animation.
					String spriteStr="fuluGeneralGuanhuan_"+Prison_IDs[i];
                    BaseRes.newSprite(spriteStr, effect, hx + imgw / 2, hy + imgh / 2);
                    // Restarts the animation when isPlaying returns 1.
                    if (1 == BaseRes.isPlaying(spriteStr)) {
                        BaseRes.playSprite(spriteStr, 0, -1);
                    }
                    BaseRes.setSpriteX(spriteStr, hx + imgw / 2);
                    BaseRes.setSpriteY(spriteStr, hy + imgh / 2);
                    BaseRes.runSprite(spriteStr);
                    BaseRes.drawSprite(spriteStr, 0);
                }
            }

			UtilAPI.drawString(General.getName(1, _idx), x + imgw+GAP_X+5, y+drawY-scrollY, 0, idx!=0?0X339999:UIHandler.SysFontColor[2]);
			UtilAPI.drawString("(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][] { { "等级", "" + General.getLevel(1, _idx) } }) + General.getProf(1, _idx) + ")",GAP_X*2+x + imgw+5 + BasePaint.getStringWidth(General.getName(1, _idx)), y+drawY-scrollY, 0,
							idx!=0?0XF9FF37:UIHandler.SysFontColor[2]);

			String str = SentenceExtraction.getSentenceByTitle(1995, "di_标题成长", null) + ":" + General.getGrowing(1, _idx);

			UtilAPI.drawString(str, GAP_X + x + imgw+5, y + drawY + PrisonPanelH / 2-scrollY, 0,
							idx!=0?0X5FD6D6:UIHandler.SysFontColor[2]);

			str = SentenceExtraction.getSentenceByTitle(849, "di_忠诚", null) + General.getFealty(1, _idx);

			UtilAPI.drawString(str,GAP_X*2 + imgw + x+5 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1995, "di_标题成长", null) + ":" + General.getGrowing(1, _idx)),y+drawY+PrisonPanelH / 2-scrollY, 0,
					idx!=0?0XF9FF37:UIHandler.SysFontColor[2]);

			if (idx!=0)
				UtilAPI.drawBox(3, x-2, y-3+drawY-scrollY, contentTabPos[2]-6, PrisonPanelH+6);
		}
		// Restores the clip set before the list so later drawing is not cut off.
		BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
	}

	// ComList
	/**
	 * @param type  0 领地 1 武将 2 城池 3 驻守武将
	 * @param valueType 数据来源，按type区分
	 */

	static void initComListChoose(int type, int valueType) {
		ItemType=type;
		ItemValueType=valueType;
		isPage = false;
		int length=0,itemlist_H,itemlist_W,pageGap;

		if (0 ==ItemType) {
			initFiefData();
			length = Fief_IDs.length;
		} else if (1 ==ItemType) {
			initGeneralData();
			length = General_IDs.length;
		} else if (2 == type) {
			initCityData();
			// City_IDs can still be null here, since case 3 fills it later from the server.
			length = City_IDs != null ? City_IDs.length : 0;
		} else if (3 == type) {
			isPage = true;
			length = garrisonGenerals.length;
		}

		itemlist_W=GAP_X*2+40;

		itemlist_H = UtilAPI.getButtonHeight(8);
		// Spreads the page-entry button evenly in the space left after three buttons and margins.
		pageGap = ((UtilAPI.ComSecondUI_W - 10) - itemlist_W*3 - 30)/3;

		button_ItemlistReturn = new int[] {
				UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - itemlist_W-5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
					- itemlist_H, itemlist_W, itemlist_H };
      
		if (isPage) {
			button_ItemlistUP = new int[] {
					UtilAPI.ComSecondUI_X + 5,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
							- itemlist_H, itemlist_W, itemlist_H };

			button_ItemlistDown = new int[] {
					UtilAPI.ComSecondUI_X + 5 + itemlist_W,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
							- itemlist_H, itemlist_W, itemlist_H };

			button_ItemlistPage = new int[] {
					UtilAPI.ComSecondUI_X + 5 + itemlist_W*2 + pageGap,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
							- itemlist_H, itemlist_W, itemlist_H };
		}

		if (ItemType==1&&ItemValueType==3)
			button_ItemlistGarrison = new int[] {
					UtilAPI.ComSecondUI_X + 5,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
							- itemlist_H, itemlist_W, itemlist_H };



		ItemList.destroy("itemlist");

		// Every known type uses a fixed 60-pixel row; others use three font lines, at least 60.
		if (0 ==ItemType||1==ItemType||2==ItemType||3==ItemType) {
			comListPanel = 60;
		} else {
			comListPanel =BasePaint.getFontHeight() * 3;
			if (comListPanel < 60) {
				comListPanel = 60;
			}
		}

		// Rows are added only when the list is created successfully; the list height leaves room
		// for the button row below.
		if (0 == ItemList.newItemList("itemlist", new short[] { (short) (UtilAPI.ComSecondUI_X+5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y+5),
				(short) (UtilAPI.ComSecondUI_W-10),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 5-5-5-itemlist_H)})){
			for (int i = 0; i < length; i++)
				ItemList.addItem("itemlist", comListPanel);
		}

		ItemList.setFocus("itemlist", 0);

		ItemListIDx=0;
		ItemList_MainIDx=0;

	}

	private static void initFiefData() {
		switch (ItemValueType) {
		case 0:
			Fief_IDs = Fief.getCurFiefs();
			break;
		case 1:
			isPage=true;
			curPage=CityManager.CityFief_curpage;
			pageMax=CityManager.CityFief_maxpage;
			Fief_IDs = CityManager.CityFief_fiefid;
			break;
		case 2:
			isPage = false;
			Fief_IDs = Fief.getFiefs(CityManager.cityId);
			break;
		case 3:
			isPage = false;
			Fief_IDs = new long[FriendManage.PlayerFief_name.length];
			break;
		case 4:
			curPage = Expedition.pageCur;
			pageMax = Expedition.pageMax;
			if (null == Expedition.enemyFief_ID)
				Fief_IDs = new long[0];
			else
				Fief_IDs = Expedition.enemyFief_ID;
			isPage = true;
			break;
		case 5:
			// Lists every current fief except Expedition.fiefId, so the array is one shorter; this
			// assumes that fief is among the current ones exactly once, or the copy loop
			// overflows.
			Fief_IDs = new long[Fief.getCurFiefs().length - 1];
			for (int i = 0, k = 0; i < Fief.getCurFiefs().length; i++) {
				if (Fief.getCurFiefs()[i] == Expedition.fiefId)
					continue;
				Fief_IDs[k++] = Fief.getCurFiefs()[i];
			}
			break;
		}
	}

	private static void initGeneralData() {
		switch (ItemValueType) {
		case 0:
			GeneralManage.initGeneralData((byte)1);
			General_IDs = GeneralManage.General_IDs;
			break;
		case 1:
			GeneralManage.initGeneralData((byte)0);
			General_IDs = GeneralManage.General_IDs;
			break;
		case 2:
			General_IDs = Expedition.expedGeneralIDs;
			break;
		case 3:
			General_IDs=General.getFiefGenerals(Expedition.fiefId,0);

			isMultiple=true;
			// -1 marks a general as not chosen; chosen slots hold the general id.
			longID=new long[General_IDs.length];
			for (int i = 0; i < longID.length; i++)
			longID[i]=-1;
			break;
		}
	}
	
	private static void initCityData(){
		switch (ItemValueType) {
		case 0:
			City_IDs = valneRen.data.City.getIds();
			break;
		case 1:
			City_IDs = valneRen.data.City.getCitys(3, 1);
			break;
		case 3:
			//正在与服务端通信，请稍后。。。
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(850, "di_联网城池列表", null));
			fiefMoveAbleCitys(1);
			isPage=true;
			break;
		}
	}

	public static long getComLISTSelCity(){
		// Returns -1 when no city is available, so callers must check before use.
		if (null == City_IDs||0 ==City_IDs.length)
			return -1;
		else
			return City_IDs[ItemListIDx];
	}

	public static int getComListSelIdx() {
		return ItemListIDx;
	}

	/**
	 * @return -1 继续 0 返回 1 确定
	 */

	static int runComListChoose() {
		boolean tap = false,p1=false,p2=false;
		int button_idx = UtilAPI.runButtonSelect();
		if (0 == button_idx) {
			if (BaseInput.isPointerAction(1,
			button_ItemlistReturn[0], button_ItemlistReturn[1],
			button_ItemlistReturn[2], button_ItemlistReturn[3])) {
				ItemList_MainIDx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				ItemList_MainIDx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (isPage) {
				if (BaseInput.isPointerAction(1,
						button_ItemlistUP[0], button_ItemlistUP[1],
						button_ItemlistUP[2], button_ItemlistUP[3])) {
					if (!isReq) {
						ItemList_MainIDx = 1;
						UtilAPI.initButtonSelect();
					}
					BaseInput.clearState();
				}else if (BaseInput.isPointerAction(1,button_ItemlistDown[0], button_ItemlistDown[1],
						button_ItemlistDown[2], button_ItemlistDown[3])) {
					if (!isReq) {
						ItemList_MainIDx = 2;
						UtilAPI.initButtonSelect();
					}
					BaseInput.clearState();
				}else	if (BaseInput.isPointerAction(1,button_ItemlistPage[0], button_ItemlistPage[1],
						button_ItemlistPage[2], button_ItemlistPage[3])) {
					ItemList_MainIDx = 3;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}
			} else	if (ItemType==1&&ItemValueType==3) {
				if (BaseInput.isPointerAction(1,button_ItemlistGarrison[0], button_ItemlistGarrison[1],//确定
						button_ItemlistGarrison[2], button_ItemlistGarrison[3])) {
					ItemList_MainIDx = 1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}
			}

			if (ItemList_MainIDx!=0) {
				if (BaseInput.isSingleKeyPressed(1)) {
					if (isPage)
						ItemList_MainIDx--;
					else if (ItemType==1&&ItemValueType==3) {
						// For garrison picking only focus 0, 1 and 4 exist, so moving up from
						// return (3 after the decrement above) lands on confirm.
						if (ItemList_MainIDx==3)
							ItemList_MainIDx=1;
						else
							ItemList_MainIDx--;
					} else
						ItemList_MainIDx=0;

					BaseInput.clearKeyEvent();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearKeyEvent();
					tap=true;
				} else if (BaseInput.isSingleKeyPressed(2)) {
					if (isPage) {
						// Focus stops at 4 (return), the last button.
						if (ItemList_MainIDx<4)
						ItemList_MainIDx++;
					} else if (ItemType==1&&ItemValueType==3) {
						// Moving down from confirm skips straight to return, since the page
						// buttons do not exist in this mode.
						if (ItemList_MainIDx==1)
							ItemList_MainIDx=4;
					}
					BaseInput.clearKeyEvent();
				}
			}

			// Mode 3 lets the list take the keys while it has focus; mode 2 when a button does.
			ItemListIDx = ItemList.runItemList("itemlist", ItemList_MainIDx==0?3:2);

			if (0!=ItemList.getItemNum("itemlist")) {
				// A row tap arrives as index plus 10000; it selects that row and moves focus back
				// to the list before the confirm switch runs.
				if (ItemListIDx >= 10000) {
					tap=true;
					ItemList_MainIDx=0;
					ItemListIDx-=10000;
					BaseInput.clearState();
				} else if (ItemListIDx == ItemList.getItemNum("itemlist")) {
					ItemListIDx = ItemList.getItemNum("itemlist") - 1;

					if (isPage)
						ItemList_MainIDx=1;
					else if (ItemType==1&&ItemValueType==3)
						ItemList_MainIDx=1;
					else
						ItemList_MainIDx=4;
				} else if (ItemListIDx == -1)
					ItemListIDx = 0;
				else {
					// Values of -100 or below encode a row as -(index+100), e.g. -103 means row 3;
					// focus returns to the list.
					if (ItemListIDx <= -100) {
						ItemList_MainIDx=0;
						ItemListIDx = -ItemListIDx - 100;
					}
				}
			} else if (ItemList_MainIDx==0)
					ItemList_MainIDx=4;
		}

		String  str=BaseInput.getText("compage");
		int reqPageNum=1;
		// Typed page text is used only when it is numeric and differs from the current page; it is
		// cleared once read, and a request is made only for 1..pageMax.
		if(!str.equals("") && BaseUtil.isDigital(str)&&!str.equals(""+curPage))
		{
			reqPageNum=BaseUtil.intValue(str);
			BaseInput.clearText("compage");
			if(reqPageNum>=1&&reqPageNum<=pageMax)
				p2=true;
		}

		if (tap||button_idx == 2) {
			switch (ItemList_MainIDx) {
			case 4:
				BaseInput.clearState();
				return 0;

			default:
				// While a page request is pending, every action except return is ignored.
				if (isReq)
					return -1;

					if (ItemList_MainIDx == 0) {
						if (ItemType==1&&ItemValueType==3) {

						// Toggles a general in or out of the garrison selection. It can be added
						// only if not yet chosen and its status is 0; otherwise the slot resets to
						// -1.
						if (longID[ItemListIDx]<0&&General.getStatus(0, General.getIdx(0, General_IDs[ItemListIDx]))==0
&&Army.getSoldierNum(General.getArmys(0, General.getIdx(0, General_IDs[ItemListIDx])))>=0) {
							int t=0;
							for (int i = 0; i < longID.length; i++) {
								if (longID[i]>=0)
									t++;
							}

							// At most 5 generals may be chosen at once; a sixth shows a tip
							// instead.
							if (t<5)
								longID[ItemListIDx] = General_IDs[ItemListIDx];
							else
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(630, "di_提示同时5个", null));
						}
						else
							longID[ItemListIDx]=-1;
						} else {
							BaseInput.clearState();
							return 1;
						}
					} else if (isPage) {
						if (ItemList_MainIDx == 1) {
							// Paging stops at page 1 and at pageMax; past either end nothing is
							// requested.
							if (curPage > 1) {
								curPage--;
								BaseInput.clearText("compage");
								p1=true;
							} else
								return -1;
						} else if (ItemList_MainIDx == 2) {
							if(curPage<pageMax)
							{
								curPage++;
								BaseInput.clearText("compage");
								p1=true;
							} else
								return -1;
						} else if (ItemList_MainIDx == 3) {
							BaseInput.showText("compage",SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", null), curPage + "", 0,
									1, 5, 1, false);
							return -1;
						}
					} else if (ItemType==1&&ItemValueType==3) {
						if (ItemList_MainIDx==1) {
							BaseInput.clearState();
							return 1;
						}
					}

				BaseInput.clearState();
				break;
			}
		}

		if (p1||p2) {
			int PageNum;
			if (p1)
				PageNum = curPage;
			else
				PageNum = reqPageNum;

			// Page changes re-request data from the source the list came from; the new page
			// arrives later.
			if (ItemType == 3) {

				if (Expedition.GarrisonType==0)
					reqGarrisonList(fiefId, PageNum);
				else
					CityManager.reqCityGarrisonList(CityManager.cityId, null, PageNum);

				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(102, "di_联网刷新中", null));
			} else if (ItemType == 0) {
				if (ItemValueType==1) {
				CityManager.SetFiefStyle(1);
				CityManager.reqCityFiefList(CityManager.cityId, CityManager.CityFief_cityname, PageNum);

				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(386, "di_联网翻页中", null));
				} else if (ItemValueType==4) {
					Expedition.setFiefListExport(0);
					Expedition.reqCityFiefList(CityManager.City_Name, PageNum);
					Expedition.cityfiefReqType = 0;
					// isReq blocks further paging until this reply is handled.
					isReq=true;
				}
			} else if (ItemType == 2&&ItemValueType==3) {
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(851, "di_联网迁封城池", null));
				fiefMoveAbleCitys(PageNum);
			}
		}

		return -1;
	}
}
