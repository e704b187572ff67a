package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CityManager {

	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	/**
	 * Horizontal gap scales with screen width: 5 pixels on a 240-wide screen, 10 on a 480-wide
	 * one.
	 */
	static int GAP_X = SCREEN_W * 5 / 240;
	static String City_king;
	static long City_ID;
	static String City_Name;
	static int mainMenuIdx;

	static int Look_MainIDx;
	static int ItemListIDx;

	static int ItemList_MainIDx;

	static short campaignNum; // 报名人数
	static long campaignTime; // 竞选失效时间
	static byte reqCityInfoExport;

	static boolean IsNoReport;
	static short[] boxBakPos;
	// 竞选人信息
	static String[][] supporterNames;
	static short supporterHeadIds[][];
	static byte supporterLevels[][];
	static short supporterDuty[][];

	static int mainTabIdx;
	static int comListPanel;

	static int SelfSupport; // 自己支持的人数

	static int Support_sel;

	static byte electionStatus;

	static byte[] campaignSelfStatus;
	static String[] campaignerName;

	static int Count;

	static final short[][] CompTabs;
	static int OtherComp_Idx;
	static int CompType;
	// 连合巴顿组件
	static int button_LookReturn[];
	static int button_SureComp[];
	static int button_CompDetail[];

	static short[] contentTabPos;
	static short[] CompTabPos;
	static int CompReturnButton[];
	static int QuitCompButton[];
	public static byte stateForCom;
	public static boolean isReqPoint;

	/**
	 * Runs one frame of the city-owner campaign screen. Returns 4 for the left button, 5 for the
	 * middle one, and 0, 1 or 2 for the detail button depending on campaignSelfStatus[0]. Returns
	 * -1 while nothing is chosen.
	 */
	static int runCityOwerComp() {

		int ret = -1;
		// 变量
		boolean is_KeyPress = false;
		// 流程
		int key = UtilAPI.runButtonSelect();
		if (key == 0) {
			if (BaseInput.isPointerAction(1, button_LookReturn[0], button_LookReturn[1], button_LookReturn[2],
					button_LookReturn[3]) || BaseInput.isSingleKeyPressed(262144)) {
				Look_MainIDx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if (BaseInput.isPointerAction(1, button_SureComp[0], button_SureComp[1], button_SureComp[2],
					button_SureComp[3])) {
				Look_MainIDx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			if (BaseInput.isPointerAction(1, button_CompDetail[0], button_CompDetail[1], button_CompDetail[2],
					button_CompDetail[3]) || BaseInput.isSingleKeyPressed(131072)) {
				Look_MainIDx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			// 方向键
			if (BaseInput.isSingleKeyPressed(8) || BaseInput.isSingleKeyPressed(2)) {

				if (Look_MainIDx == 1) {
					Look_MainIDx = 0;
				} else if (Look_MainIDx == 0) {
					Look_MainIDx = 2;
				} else if (Look_MainIDx == 2) {
					Look_MainIDx = 1;
				}
				BaseInput.clearState();
			}
			if (BaseInput.isSingleKeyPressed(4) || BaseInput.isSingleKeyPressed(1)) {
				if (Look_MainIDx == 1) {
					Look_MainIDx = 2;
				} else if (Look_MainIDx == 0) {
					Look_MainIDx = 1;
				} else if (Look_MainIDx == 2) {
					Look_MainIDx = 0;
				}
				BaseInput.clearState();
			}
			if (BaseInput.isSingleKeyPressed(65536)) {
				is_KeyPress = true;
				BaseInput.clearState();

			}

		}
		// Choosing the detail button reads campaignSelfStatus[0], so that array must hold at least
		// one element by then. For status 0 and 1, isReqPoint is also set, which shows the
		// hourglass until a reply clears it.
		if (is_KeyPress || key == 2) {
			if (Look_MainIDx == 0) {
				return 4;
			} else if (Look_MainIDx == 1) {
				return 5;
			} else if (Look_MainIDx == 2) {
				if (campaignSelfStatus[0] == 0) {
					IsNoReport = true;
					SetReportState(0);
					isReqPoint = true;
					return 0;
				} else if (campaignSelfStatus[0] == 1) {
					SetReportState(1);
					isReqPoint = true;
					IsNoReport = false;
					return 1;
				} else if (getReportState() == 2 || campaignSelfStatus[0] == 2) {
					SetReportState(2);
					IsNoReport = false;
					return 2;
				}

			}
		}
		// 联网
		if (getCampaignRemainTime() == 0) {
			if (!isReqPoint) {
				reqCityOwnerCampaignRoleList(City_ID, City_Name);
				reqCityOwnerCampaignInfo(City_ID, City_Name);
				isReqPoint = true;
			}
		}
		if (isReqPoint) {
			UtilAPI.showHourGlass();
		}

		return ret;
	}

	static boolean isReq;

	static void drawCityOwerComp() {
		UIHandler.drawComSecondUI((short) 3283);
		String tipStr = "";
		String str1 = "";

		// A campaign time of zero or below means no data has arrived yet, so the request text
		// replaces the owner and deadline lines.
		if (campaignTime <= 0) {
			isReq = true;
		} else {
			isReq = false;
		}

		if (isReq) {
			str1 = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
		} else {

			// When reqCityInfoExport is 1 the owner name comes from the last reply; otherwise it
			// comes from the world table for the current city.
			str1 = SentenceExtraction.getSentenceByTitle(268, "di_当前城主", null)
					+ ((reqCityInfoExport == 1) ? City_king : World.cityOwnerNames[World.curCityIdx]);

			tipStr = SentenceExtraction.getSentenceByTitle(269, "di_报名截止", null)
					+ UtilAPI.secondToClockType(getCampaignRemainTime() / 1000L) + "\n"
					+ SentenceExtraction.getSentenceByTitle(270, "di_竞选人数", null) + (campaignNum) + "\n";

		}

		int k = UtilAPI.ComSecondUI_X + 5;
		int j = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
		// Box height fills from below the title image down to the button row, leaving one font
		// line plus 22 pixels.
		int i = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BasePaint.getFontHeight() - 20 - j;

		UtilAPI.drawBox(5, k, j, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2, i);

		int k2 = k + 5;
		int l2 = j + 5;
		
		UtilAPI.drawStokeTextRect(str1,k2,l2,k2,l2,BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 15,i-15,8321219,0);
		l2 += BasePaint.getFontHeight();
		UtilAPI.drawStokeTextRect(tipStr,k2,l2,k2,l2,BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10,BaseUtil.getScreenH()/2 - 15,UIHandler.SysFontColor[0],0);

		UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1], 8, button_LookReturn[2],
				2547, Look_MainIDx == 0);

		UtilAPI.drawButton(button_SureComp[0], button_SureComp[1], 8, button_SureComp[2],
				2659, Look_MainIDx == 1);

		UtilAPI.drawButton(button_CompDetail[0], button_CompDetail[1], 8, button_CompDetail[2],
				2673, Look_MainIDx == 2);

	}

	// ///////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////

	static void initCompDetail() { // 带标签页的竞选详情面板
		// 主界面背景初始化
		int tab_h = BaseRes.getResHeight(1876, 0);
		// Width is screen width minus 20, but never below 240. On a 200-wide screen the box is 240
		// wide and starts at x = -20.
		int w = SCREEN_W - 20, h = SCREEN_H;
		if (w < 240) {
			w = 240;
		}
		boxBakPos = new short[] { (short) ((SCREEN_W - w) / 2), (short) ((SCREEN_H - h) / 2), (short) w, (short) h };

		// ///////////////////////////////
		// 第一层
		CompTabPos = new short[] { (short) (UtilAPI.ComSecondUI_X), (short) (UtilAPI.ComSecondUI_CONTENT_Y),
				(short) (UtilAPI.ComSecondUI_W), (short) (UtilAPI.ComSecondUI_CONTENT_H) };
		contentTabPos = new short[] { (short) (CompTabPos[0] + 5), (short) (CompTabPos[1] + tab_h + 5),
				(short) (CompTabPos[2] - 10), (short) (CompTabPos[3] - tab_h - 10) };
		LablePanel.destory("compmenu");
		LablePanel.newLablePanel("compmenu", CompTabPos);
		for (int i = 0; i < CompTabs.length; i++) {
			LablePanel.addTab("compmenu", CompTabs[i], null);
		}
		mainMenuIdx = 0;

		// -1 matches no tab index, so the first runCompDetail frame always takes the tab-change
		// branch and initialises the selected tab.
		mainTabIdx = -1;

	}

	/**
	 * Runs the tabbed detail panel. On a tab change it only initialises the new tab; the tab's own
	 * run starts on the next frame. Always returns -1, so callers cannot leave through this return
	 * value.
	 */
	static int runCompDetail() {

		int ret = -1;

		// 流程
		int key = UtilAPI.runButtonSelect();
		boolean is_KeyPress_2 = false;
		if (key == 0) {
			// 处理上层
			LablePanel.run("compmenu", 3);
			int k = LablePanel.getSelectIdx("compmenu");

			if (BaseInput.isSingleKeyPressed(65536)) {
				is_KeyPress_2 = true;
				BaseInput.clearState();
			}

			if (k == mainTabIdx) {
				if (mainTabIdx == 1) {
					ret = runSupport();
				} else if (mainTabIdx == 0) {
					ret = runOtherComp();
				}
				if (ret == 0) { // 返回(处理上层)
					mainMenuIdx = 0;
				}
			} else { // 换页
				mainTabIdx = k;

				if (mainTabIdx == 1) {
					initSupport();
					// 初始化子菜单界面
				} else if (mainTabIdx == 0) {

					initOtherComp(Count);
				}
			}
		}
		if (key == 2 || is_KeyPress_2) {
			// 处理下层
			if (mainMenuIdx == 0) {
				if (mainTabIdx == 1) {
					ChooseTabSupport();
				} else if (mainTabIdx == 0) {
					ChooseTabOtherComp();
				}
			}
		}

		if (isReqPoint) {
			UtilAPI.showHourGlass();
		}

		return -1;
	}

	// 检查，处理竞选 已支持列表里被选的人
	static void ChooseTabSupport() {

		// ItemList_MainIDx 2 is the return button, 1 is the quit button and 0 is a list row. Row 0
		// requests that supporter's info, using Support_sel as the index into supporterNames[0].
		int item = ItemList_MainIDx;
		if (item == 2) {
			electionStatus = 0;
		} else if (item == 1) {
			String panelStr = SentenceExtraction.getSentenceByTitle(271, "di_联网退出竞选", null);
			UtilAPI.initComConnectTip(panelStr);
			reqCityOwnerCampaignCtrl(City_ID, City_Name, 0, null, 2);
		} else if (item == 0) {
			SetRoleInfo_return(4);
			FriendManage.setKingShowType(0);
			// 请求君信息
			FriendManage.reqRoleInfo(-1, supporterNames[0][Support_sel]);
			String panelStr = SentenceExtraction.getSentenceByTitle(2144, "di_请求君信息", null);
			UtilAPI.initComConnectTip(panelStr);
			electionStatus = 65;
		}
	}

	// 检查，处理竞选 尝试竞选列表里被选的人
	static void ChooseTabOtherComp() {

		int item = OtherComp_Idx;
		if (item == 1) {

			electionStatus = 0;
		} else if (item == 0) {
			// 点发起竞选
			if (!isReqPoint) {

				// 判断被选的人是否是自己

				if (Role.getName().startsWith(campaignerName[Support_sel])) {
					if (Role.getName().endsWith(campaignerName[Support_sel])) {
						CompType = 0;
						// 查看我报名的状况
					} else {
						CompType = 1;
						// 查看别人的详情
					}

				} else {
					CompType = 1;
					// 查看别人的详情
				}
				// Guarded by isReqPoint, so repeated confirms send only one request until the
				// reply clears the flag.
				isReqPoint = true;
				stateForCom = 2;
				SetEnterBattleStatus(0);
				SetReqDataorRepain(0);
				reqCityOwnerRoleCampaignInfo(0, City_Name, 0, campaignerName[Support_sel]);
			}

		}
	}

	static void drawCompDetail() {

		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X,
				UtilAPI.ComSecondUI_Y + BasePaint.getFontHeight(), UtilAPI.ComSecondUI_W,
				BaseRes.getResHeight(2213, 0) * 2);

		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W,
				3284, false);

		// 显示上层
		LablePanel.draw("compmenu"); // 显示标签

		// 显示下层
		if (mainTabIdx == 1) {
			drawSupport();
		} else if (mainTabIdx == 0) {
			drawOtherComp();
		}
	}

	// /////////////////////////////////////////////////////////////////////

	static void initSupport() {
		int reward0, reward1;
		// Button width scales with screen width: 2 * 5 + 40 = 50 on a 240-wide screen.
		reward0 = GAP_X * 2 + 40;

		reward1 = UtilAPI.getButtonHeight(8);


		CompReturnButton = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - reward0 - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - reward1, reward0, reward1 };

		QuitCompButton = new int[] { UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - reward1, reward0, reward1 };


		flushSupportList();

		ItemListIDx = 0;
		// Focus starts on the return button rather than the list, so an empty list still has a
		// valid target.
		ItemList_MainIDx = 2;

	}

	static void flushSupportList() {
		int itemlist_x;
		int itemlist_y;
		int itemlist_w;
		int itemlist_h;
		// One row per SelfSupport. The supporter arrays must hold at least that many entries in
		// row 0, because drawSupportInfo indexes them by row.
		int count = SelfSupport;
		itemlist_x = UtilAPI.ComSecondUI_X + 5;
		itemlist_y = UtilAPI.ComSecondUI_CONTENT_Y + 25 + 5;
		itemlist_w = UtilAPI.ComSecondUI_W - 15;
		itemlist_h = UtilAPI.ComSecondUI_CONTENT_H - 15 - UtilAPI.getButtonHeight(8) - 20;

		ItemList.destroy("MySupport");

		comListPanel = BasePaint.getFontHeight() * 3;

		// Each row is three font lines high, but never less than 60 pixels, so the icon and both
		// text lines fit.
		if (comListPanel < 20 * 3) {
			comListPanel = 20 * 3;
		}

		int ret = ItemList.newItemList("MySupport",
				new short[] { (short) itemlist_x, (short) itemlist_y, (short) itemlist_w, (short) itemlist_h });
		if (ret == 0) {
			for (int i = 0; i < count; i++) {
				int iHeight = comListPanel;
				ItemList.addItem("MySupport", iHeight);
			}
		}
		ItemList.setFocus("MySupport", 0);

	}

	static int runSupport() {

		// 上层选项的切换
		Support_sel = ItemList.getSelectIdx("MySupport");

		// 流程
		if (BaseInput.isPointerAction(1, CompReturnButton[0], CompReturnButton[1], CompReturnButton[2],
				CompReturnButton[3]) || BaseInput.isSingleKeyPressed(262144)) {
			ItemList_MainIDx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return -1;
		}

		if (BaseInput.isPointerAction(1, QuitCompButton[0], QuitCompButton[1], QuitCompButton[2],
				QuitCompButton[3])) {
			ItemList_MainIDx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return -1;
		}

		// While focus is on a button, keys 1 and 2 move focus. With an empty list, focus only
		// swaps between the two buttons, because there is no row to enter.
		if (ItemList_MainIDx != 0) {

			if (BaseInput.isSingleKeyPressed(1)) {

				if (ItemList.getItemNum("MySupport") == 0) {
					if (ItemList_MainIDx == 1) {
						ItemList_MainIDx = 2;
					} else if (ItemList_MainIDx == 2) {
						ItemList_MainIDx = 1;
					}
				} else {
					if (ItemList_MainIDx == 1) {
						ItemList_MainIDx = 0;
					} else if (ItemList_MainIDx == 2) {

						ItemList_MainIDx = 1;
					}
				}
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(65536)) {
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(2)) {
				if (ItemList.getItemNum("MySupport") == 0) {
					if (ItemList_MainIDx == 1) {
						ItemList_MainIDx = 2;
					} else if (ItemList_MainIDx == 2) {
						ItemList_MainIDx = 1;
					}
				} else {
					if (ItemList_MainIDx == 2) {
						ItemList_MainIDx = 0;
					} else if (ItemList_MainIDx == 1) {

						ItemList_MainIDx = 2;
					}
				}
				BaseInput.clearState();
			}
		}
		// Action 3 lets the list handle movement itself; action 2 is used while a button holds
		// focus.
		int action = 3;
		if (ItemList_MainIDx != 0) {
			action = 2;
		}
		// 不管有无竞选人，"ItemList"都是用到有竞选人时的“size”
		// 这样做使得“key”返回大小区别值
		ItemListIDx = ItemList.runItemList("MySupport", action);

		// 非空
		if (ItemList.getItemNum("MySupport") != 0) {
			// 上方
			if (ItemListIDx >= 10000) {
				ItemListIDx = ItemListIDx - 10000;
				ItemList_MainIDx = 0;

			} else if (ItemListIDx == ItemList.getItemNum("MySupport")) {
				// 换底部
				ItemListIDx = ItemList.getItemNum("MySupport") - 1;
				if (ItemListIDx == ItemList.getItemNum("MySupport") - 1) {
					ItemList_MainIDx = 1;
				}

			} else if (ItemListIDx == -1) {
				ItemListIDx = 1;// 从底部（退出竞选）
				ItemList_MainIDx = 2;// 进入底部

			} else if (ItemListIDx <= -100) {

				ItemListIDx = -ItemListIDx - 100;
				ItemList_MainIDx = 0;

			}

		}

		int ret = -1;

		return ret;
	}

	static void drawSupport() {
		int subStartY, listMaxItemNum, i;

		int btn_h = UtilAPI.getButtonHeight(8);
		UtilAPI.drawButton(CompReturnButton[0], CompReturnButton[1], 8, CompReturnButton[2],
				2547, ItemList_MainIDx == 2);

		// Quit is drawn a third wider than its hit box, which keeps the width stored in
		// QuitCompButton[2].
		UtilAPI.drawButton(QuitCompButton[0], QuitCompButton[1], 8, QuitCompButton[2] * 4 / 3,
				2666, ItemList_MainIDx == 1);

		// --------------------------------------------

		int k2 = UtilAPI.ComSecondUI_X + 10;
		if (ItemList.getItemNum("MySupport") == 0) {
			UtilAPI.drawBox(5, k2 - 5, UtilAPI.ComSecondUI_CONTENT_Y + 25,
					BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 15,
					UtilAPI.ComSecondUI_CONTENT_H - UtilAPI.ComSecondUI_CONTENT_Y - btn_h - 10);

			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), k2,
							5 + UtilAPI.ComSecondUI_CONTENT_Y + 25,
							13421772, 0, 0);
		} else {
			// 显示自己支持的人列表！
			int listW = 0;
			listW = ItemList.getPosInfo("MySupport")[2];
			listMaxItemNum = comListPanel;

			UIHandler.drawDownLine();
			int lsScrollX = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10;
			ItemList.drawScroll("MySupport", lsScrollX, ItemList.getPosInfo("MySupport")[1],
					ItemList.getPosInfo("MySupport")[3]);

			subStartY = UtilAPI.ComSecondUI_CONTENT_Y + 10 + 25 - ItemList.getPosInfo("MySupport")[4];

			int[] clip = BasePaint.getClip();
			int k3 = k2 - 5;
			BasePaint.setClip(k3, UtilAPI.ComSecondUI_CONTENT_Y + 25 + 5 - 3, listW,
					ItemList.getPosInfo("MySupport")[3]);
			// Rows scrolled past the bottom, or lying entirely above the top, are skipped. Index 4
			// of the position info is subtracted as the scroll offset.
			for (int l = 0; l < ItemList.getItemNum("MySupport"); l++) {
				int iPos = ItemList.getItemPos("MySupport", l);
				if (iPos - ItemList.getPosInfo("MySupport")[4] >= ItemList
						.getPosInfo("MySupport")[3]) {
					continue;
				}
				if ((iPos - ItemList.getPosInfo("MySupport")[4]
						+ ItemList.getPosInfo("MySupport")[5] / ItemList.getItemNum("MySupport"))
						- 3 <= 0) {
					continue;
				}

				i = subStartY + iPos - 5;

				UtilAPI.drawBox(5, k3, i, listW, listMaxItemNum);

				if (ItemListIDx == l && ItemList_MainIDx == 0) {

					// The highlight box extends 2 to 3 pixels beyond the row on each side, so it
					// is drawn inside the same clip as the rows.
					UtilAPI.drawBox(3, k2 - 7, subStartY + iPos - 8, listW + 4, listMaxItemNum + 6);

				}

				drawSupportInfo(l, k2, i, listW, listMaxItemNum);
			}

			// Restores the caller's clip so later drawing is not limited to the list area.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}

	}

	static void drawSupportInfo(int idx, int subStartX, int subStartY, int MsubW, int subItemH) {
		boolean isSelected = false;
		int k = 0;
		int l = 0;
		int tmp;

		isSelected = ItemList_MainIDx == 0 && Support_sel == idx;
		tmp = 0;

		// The icon may load asynchronously; its size is read after the lookup so the vertical
		// centring uses whichever image is returned.
		short iconId = UtilAPI.getAsynchronousIcon(supporterHeadIds[0][idx], 0);

		k = BaseRes.getResHeight(iconId, 0);
		l = BaseRes.getResWidth(iconId, 0);

		BaseRes.drawPng(iconId, subStartX + tmp, subStartY + (subItemH - k) / 2, 0);

		String titleName = supporterNames[0][idx]+"("+SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", "" +supporterLevels[0][idx]}})+")";
		
		int drawY = subStartY + BasePaint.getFontHeight() / 3;
		
		UtilAPI.drawString(titleName, subStartX + tmp + l + 5 + GAP_X, drawY, 0,
				(!isSelected ? (UIHandler.SysFontColor[2]) : 8321219));
		String pvp_cmdStr = SentenceExtraction.getSentenceByTitle(224, "di_官职", null);

		short guanzhi_idx;
		guanzhi_idx = supporterDuty[0][idx];
		pvp_cmdStr += Country.getDutyName(guanzhi_idx);

		UtilAPI.drawString(pvp_cmdStr, subStartX + tmp + l + 5 + GAP_X,
				subStartY + BasePaint.getFontHeight() * 4 / 3, 0,
				(!isSelected ? (UIHandler.SysFontColor[2]) : 3381657));

	}
}
