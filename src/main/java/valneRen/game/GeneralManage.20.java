package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class GeneralManage {

	static int CheckSuccessIdx;

	static int FamousGeneralIdx;

	static short Famous_Guanhuan;

	static String Famous_Name;

	static short Famous_ShowDetailNeedGold;

	static short Famous_ShowDetailNeedItem;

	static short Famous_ShowDetatilNeedItemNum;

	static byte GenralDrawStatus;

	static int[] button_GerReturn;

	static int[] button_GeralDraw;

	static int[] button_GeralList;

	static int[] button_GetDrenation;

	static int[] button_check;

	static int mainidx;

	/**
	 * Gap scales with screen width, e.g. 3 pixels on a 240-wide screen and 4 on 320.
	 */
	static int GAP_X = GeneralManage.SCREEN_W * 3 / 240;

	static int BOX_W = 0;

	static int BH = UtilAPI.getButtonHeight(8);

	static int BW;

	static String Infopanel_GenralListDraw;

	static String GeralDrawList;

	static String[] CheckInput;

	static String FamousGeneralInfo;

	static String InfoPanel_FamousGeneral;

	static int CheckMain_Idx;

	static String Check_Drenation;

	static String[] CheckCmdName;

	private static String checkSuccessDec2;

	private static String checkSuccessDec3;

	private static final short[] resIds_buttons;

	/**
	 * 渲染抽将
	 */
	static void drawGenralDraw() {
		// Dispatches drawing on GenralDrawStatus; the many statuses that only show a common panel
		// all share RoleManager.drawComPanel, and unlisted statuses draw nothing.
		if (GenralDrawStatus == 24) {
			drawFamousGeneral();
		} else if (GenralDrawStatus == 26) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 28) {
			drawCheckSuccess();
		} else if (GenralDrawStatus == 30) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 32) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 34) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 38) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 40) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 42) {
			drawGenralDrawList();
		} else if (GenralDrawStatus == 43) {
			drawFamousGenral();
		} else if (GenralDrawStatus == 44) {
			drawFamousGenralList();
		} else if (GenralDrawStatus == 45) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 46) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 47) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 48) {
			RoleManager.drawComPanel();
		} else if (GenralDrawStatus == 50) {
			Recharge.draw();
		}
	}

	/**
	 * Rebuilds the famous-general screen. The old group and panel are destroyed first so repeated
	 * entry does not stack commands under the same names.
	 */
	static void initFamousGeneral() {
		CommandList.destroy(GeralDrawList, false);
		InfoPanel.destroy(GeralDrawList);

		int buttonH = UtilAPI.getButtonHeight(8);
		int buttonW_1 = 2 * GAP_X + 40;
		int buttonW_2 = 2 * GAP_X + 80;
		int infoPanelY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
		// Panel height is what remains between its top and the bottom buttons after room for the
		// bottom row and two more button heights for the input row.
		int infoPanelH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH - 20 - infoPanelY - 2 * buttonH;

		// Centres the draw button between the right edge of the list button and the left edge of
		// the return button.
		button_GeralDraw = new int[] { (UtilAPI.ComSecondUI_X + 5 + buttonW_2 + UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonW_1 - 5 - buttonW_2) / 2,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH - 5, buttonW_2, buttonH };
		button_GeralList = new int[] { UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH - 5, buttonW_2, buttonH };
		button_GerReturn = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonW_1 - 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH - 5, buttonW_1, buttonH };
		button_check = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonW_1 - 5, infoPanelY + infoPanelH + 8, buttonW_1, buttonH };

		short infoPannel_pos[] = new short[4];
		infoPannel_pos[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		infoPannel_pos[1] = (short) (infoPanelY + 5);
		infoPannel_pos[2] = (short) (BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2);
		infoPannel_pos[3] = (short) infoPanelH;
		InfoPanel.newInfoPanel(Infopanel_GenralListDraw, infoPannel_pos);
		int infoPanelContentH = UtilAPI.getStringInRectHeight(FamousGeneralInfo, BOX_W - 15);
		InfoPanel.setSize(Infopanel_GenralListDraw, infoPannel_pos[2], infoPanelContentH);

		CommandList.newCmdGroup(GeralDrawList);
		int cmdW = UtilAPI.ComSecondUI_W - 10 - buttonW_2 - 5;
		int cmdH = 2 * BasePaint.getFontHeight() + 5;
		Command.newCmd(CheckCmdName[0], cmdW, cmdH);
		CommandList.addGroupCmd(GeralDrawList, CheckCmdName[0], UtilAPI.ComSecondUI_X, button_check[1]);
		Command.newCmd("cmd", 8, resIds_buttons[0], resIds_buttons[0], null, button_check[2]);
		CommandList.addGroupCmd(GeralDrawList, "cmd", button_check[0], button_check[1]);

		Command.newCmd("cmd1", 8, resIds_buttons[1], resIds_buttons[1], null, button_GeralList[2]);
		CommandList.addGroupCmd(GeralDrawList, "cmd1", button_GeralList[0], button_GeralList[1]);

		Command.newCmd("cmd2", 8, resIds_buttons[2], resIds_buttons[2], null, button_GeralDraw[2]);
		CommandList.addGroupCmd(GeralDrawList, "cmd2", button_GeralDraw[0], button_GeralDraw[1]);

		Command.newCmd("cmd3", 8, resIds_buttons[3], resIds_buttons[3], null, button_GerReturn[2]);
		CommandList.addGroupCmd(GeralDrawList, "cmd3", button_GerReturn[0], button_GerReturn[1]);
		// Focus starts on the first command and the command list, not on the input or panel.
		FamousGeneralIdx = 1;
		mainidx = 1;
	}

	/**
	 * Runs the famous-general screen for one frame; returns the chosen command 1 to 4, 2 on the
	 * 131072 key, 4 on the 262144 key, or -1.
	 */
	static int runFamousGeneral() {
		String temp = BaseInput.getText(CheckCmdName[0]);
		// An empty text from the input keeps the previous entry, so closing the input box does not
		// clear what was typed.
		if (!temp.equals("")) {
			CheckInput[0] = temp;
		}
		int ret = InfoPanel.run(Infopanel_GenralListDraw, mainidx == 0 ? 3 : 2);
		FamousGeneralIdx = CommandList.getSelectIdx(GeralDrawList);

		// Focus leaves the info panel when it hands focus back or when its visible height already
		// covers all content, since there is nothing to scroll.
		if (ret == 2 || InfoPanel.getPosInfo(Infopanel_GenralListDraw)[3] >= InfoPanel.getPosInfo(Infopanel_GenralListDraw)[7]) {
			mainidx = 1;
		}

		// From the input row, key 1 moves focus up into the info panel (mainidx 0); the panel and
		// the command list each get mode 3 only while they hold focus.
		if (FamousGeneralIdx == 0) {
			if(BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)){
				mainidx = 0;
				BaseInput.clearState();
			}
		}

		String cmdRet = CommandList.run(GeralDrawList, mainidx == 1 ? 3 : 2);
		// Only a confirmed command counts; on the input row (index 0) it opens text entry of up to
		// 16 characters instead of returning.
		if (cmdRet.endsWith("2")) {
			if (FamousGeneralIdx == 0) {
				BaseInput.showText(CheckCmdName[0], SentenceExtraction.getSentenceByTitle(710, "di_将领", null), CheckInput[0], 0, 3, 16, 0, false);
			} else if (FamousGeneralIdx == 1) {
				return 1;
			} else if (FamousGeneralIdx == 2) {
				return 2;
			} else if (FamousGeneralIdx == 3) {
				return 3;
			} else if (FamousGeneralIdx == 4) {
				return 4;
			}
			BaseInput.clearState();
		}
		if (BaseInput.isSingleKeyPressed(262144)) {
			return 4;
		}
		if (BaseInput.isSingleKeyPressed(131072)) {
			return 2;
		}
		return -1;
	}

	private static String checkSuccessDec1;
	
	private static int checkSuccess_status;

	static int CheckSuccessPanelDetination;

	static int CheckSuccessPanelBuy;

	static int CheckSuccessPanelExchange;

	static int[] button_sureChange;

	static int[] button_surePay;

	static int[] button_CheckSuccessReturn;

	/**
	 * The text is drawn shifted up by the panel's scroll offset and clipped to the box, so only
	 * the visible part shows.
	 */
	static void drawFamousGeneral() {
		UIHandler.drawComSecondUI((short) 2860);
		int buttonH = UtilAPI.getButtonHeight(8);
		int buttonW_1 = 2 * GAP_X + 40;
		int infoPanelW = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int infoPanelX = UtilAPI.ComSecondUI_X + 5;
		int inputW = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10 - buttonW_1;
		int inputY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
		int inputH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH - 20 - inputY - 2 * buttonH;
		// 获取当前显示坐标
		short posInfo[] = InfoPanel.getPosInfo(Infopanel_GenralListDraw);
		short currentY = posInfo[5];

		UIHandler.drawDownLine();
		UtilAPI.drawBox(5, infoPanelX, inputY, infoPanelW, inputH);
		UtilAPI.drawStokeTextRect(FamousGeneralInfo, infoPanelX + 5, inputY + 5 - currentY, infoPanelX + 5, inputY + 5, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10, inputH - 15, 0x00ffffff,
				0x00000000);
		InfoPanel.drawScroll(Infopanel_GenralListDraw, infoPanelX + BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 8, inputY + 2, inputH - 4);
		// The input box is highlighted only while command 0 holds focus.
		UtilAPI.drawInput(infoPanelX + 5, inputY + inputH + 5, inputW - 20, BasePaint.getFontHeight() + 5, CheckInput[0], FamousGeneralIdx == 0);
		CommandList.draw(GeralDrawList, true, false);
	}

	 /**
	  * Builds the texts and layout for the check-result screen. The epic variants replace all
	  * three texts when Famous_Guanhuan is above 0, adding the item name to the exchange and pay
	  * texts.
	  */
	 static void initCheckSuccess() {
		String checkSueecssDec1 = SentenceExtraction.getSentenceByTitle(1323, "re_查将交换", new String[][] { { "名将", Famous_Name }, { "数量", Famous_ShowDetatilNeedItemNum + "" } });
		String checkSuccessDec2 = SentenceExtraction.getSentenceByTitle(1324, "re_无勇士令", new String[][] { { "数量", Famous_ShowDetailNeedGold + "" } });
		String checkSuccessDec3 = "\n" + SentenceExtraction.getSentenceByTitle(1325, "di_取得将领画册", null);
		if (Famous_Guanhuan > 0) {
			checkSueecssDec1 = SentenceExtraction.getSentenceByTitle(2904, "re_史诗名将查将道具交换说明", new String[][] { { "名将", Famous_Name }, { "数量", Famous_ShowDetatilNeedItemNum + "" },
					{ "道具", Item.getName(Famous_ShowDetailNeedItem) } });
			checkSuccessDec2 = SentenceExtraction.getSentenceByTitle(2905, "re_史诗名将查将战功交换说明", new String[][] { { "道具", Item.getName(Famous_ShowDetailNeedItem) },
					{ "数量", Famous_ShowDetailNeedGold + "" } });
			checkSuccessDec3 = "\n" + SentenceExtraction.getSentenceByTitle(2908, "di_史诗名将取得画册说明", null);
		}
		GeneralManage.checkSuccessDec1 = checkSueecssDec1;
		GeneralManage.checkSuccessDec2 = checkSuccessDec2;
		GeneralManage.checkSuccessDec3 = checkSuccessDec3;

		int buttonW = BW;
		int buttonW_2 = BW * 2 - 10;
		UtilAPI.getStringInRectHeight(Check_Drenation, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10);
		int strInRectH2 = UtilAPI.getStringInRectHeight(checkSueecssDec1, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10);
		int strInRectH3 = UtilAPI.getStringInRectHeight(checkSuccessDec2, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10);
		int strInRectH4 = UtilAPI.getStringInRectHeight(checkSuccessDec3, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10);
		int panelY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
		CheckSuccessPanelExchange = strInRectH2 + UtilAPI.getButtonHeight(8) + 10;
		CheckSuccessPanelBuy = strInRectH3 + UtilAPI.getButtonHeight(8) + 10;
		// The drawings block fills whatever height the other two blocks leave, but never shrinks
		// below its own text height, so the total content can exceed the panel and then scroll.
		CheckSuccessPanelDetination = UtilAPI.ComSecondUI_CONTENT_H - CheckSuccessPanelExchange - CheckSuccessPanelBuy - BH - 25;
		if (strInRectH4 > CheckSuccessPanelDetination) {
			CheckSuccessPanelDetination = strInRectH4;
		}

		button_sureChange = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10 - buttonW_2, (short) (panelY + 5 + CheckSuccessPanelExchange + 2 - BH - 5), (short) buttonW_2, (short) BH };
		// If the pay button would fall into the bottom button row, it is pinned one button height
		// plus 5 above that row instead.
		button_surePay = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10 - buttonW_2,
				(short) ((button_sureChange[1] + CheckSuccessPanelBuy + 5 + BH > UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH) ? (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
						- BH - BH - 5) : (button_sureChange[1] + CheckSuccessPanelBuy + 5)), (short) buttonW_2, (short) BH };
		button_CheckSuccessReturn = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5, (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH), (short) buttonW, (short) BH };
		button_GetDrenation = new int[] { UtilAPI.ComSecondUI_X + 5, (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH), (short) buttonW_2, (short) BH };
		CheckSuccessIdx = 0;
		InfoPanel.destroy(InfoPanel_FamousGeneral);
		int panelH = UtilAPI.ComSecondUI_CONTENT_H - BH - 10;
		short pos[] = new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) (BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2), (short) panelH };
		InfoPanel.newInfoPanel(InfoPanel_FamousGeneral, pos);
		int contentH = CheckSuccessPanelExchange + CheckSuccessPanelBuy + CheckSuccessPanelDetination;
		InfoPanel.setSize(InfoPanel_FamousGeneral, pos[2], contentH);
		checkSuccess_status = 0;
	}

	/**
	 * Runs the check-result screen for one frame; returns 0 exchange, 1 pay, 2 get-drawings, 3
	 * return, or -1 while nothing is confirmed. States 1 and 2 of checkSuccess_status wait on a
	 * confirm tip, but this method never sets them, so they must be set elsewhere before a tip
	 * shows.
	 */
	static int runCheckSuccess() {
		boolean isClickButton = false;
		if(checkSuccess_status == 0){
			
			int flag = UtilAPI.runButtonSelect();
			if (flag == 0) {
				if (BaseInput.isPointerAction(1, button_sureChange[0], button_sureChange[1], button_sureChange[2], button_sureChange[3])) {
					UtilAPI.initButtonSelect();
					CheckSuccessIdx = 0;
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, button_surePay[0], button_surePay[1], button_surePay[2], button_surePay[3])) {
					UtilAPI.initButtonSelect();
					CheckSuccessIdx = 1;
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, button_GetDrenation[0], button_GetDrenation[1], button_GetDrenation[2], button_GetDrenation[3])
						|| BaseInput.isSingleKeyPressed(131072)) {
					UtilAPI.initButtonSelect();
					CheckSuccessIdx = 2;
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, button_CheckSuccessReturn[0], button_CheckSuccessReturn[1], button_CheckSuccessReturn[2], button_CheckSuccessReturn[3])
						|| BaseInput.isSingleKeyPressed(262144)) {
					UtilAPI.initButtonSelect();
					CheckSuccessIdx = 3;
					BaseInput.clearState();
				} else {
					// Index 4 stands for the scrollable text panel itself; while it holds focus
					// the panel gets mode 3, otherwise 2. When the panel hands focus back (ret 2
					// or 1), focus moves to button 2 or 1.
					int ret = InfoPanel.run(InfoPanel_FamousGeneral, CheckSuccessIdx == 4 ? 3 : 2);

					if (CheckSuccessIdx == 4) {
						if (ret == 2) {
							CheckSuccessIdx = 2;
						} else if (ret == 1) {
							CheckSuccessIdx = 1;
						}
					}

					// 更新按钮坐标
					short posInfo[] = InfoPanel.getPosInfo(InfoPanel_FamousGeneral);
					short currentY = posInfo[5];
					// The exchange and pay buttons sit inside the scrolled content, so their Y
					// follows the scroll offset; at offset 0 the values from initCheckSuccess are
					// kept. The get-drawings and return buttons stay fixed at the bottom.
					if (currentY != 0) {
						button_sureChange[1] = UtilAPI.ComSecondUI_CONTENT_Y + 5 + CheckSuccessPanelExchange + 2 - BH - 5 - currentY;
						button_surePay[1] = UtilAPI.ComSecondUI_CONTENT_Y + 5 + CheckSuccessPanelExchange + 2 - BH - 5 + CheckSuccessPanelBuy + 5 - currentY;
					}
					// Focus cycles up through 0→3→2→4→1→0 and down through the reverse; 4 is the
					// panel, so it has no entry here and panel scrolling moves focus out of it.
					if (CheckMain_Idx == 0) {
						if (BaseInput.isSingleKeyPressed(1)) {
							if (CheckSuccessIdx == 0) {
								CheckSuccessIdx = 3;
							} else if (CheckSuccessIdx == 1) {
								CheckSuccessIdx = 0;
							} else if (CheckSuccessIdx == 2) {
								CheckSuccessIdx = 4;
							} else if (CheckSuccessIdx == 3) {
								CheckSuccessIdx = 2;
							}
							BaseInput.clearState();
						}

						if (BaseInput.isSingleKeyPressed(2)) {
							if (CheckSuccessIdx == 0) {
								CheckSuccessIdx = 1;
							} else if (CheckSuccessIdx == 1) {
								CheckSuccessIdx = 4;
							} else if (CheckSuccessIdx == 2) {
								CheckSuccessIdx = 3;
							} else if (CheckSuccessIdx == 3) {
								CheckSuccessIdx = 0;
							}
							BaseInput.clearState();
						}

						if (BaseInput.isSingleKeyPressed(65536)) {
							isClickButton = true;
							BaseInput.clearState();
						}
					}
				}
			}
			// A key confirm or a touch-selected button (flag 2) maps the focused index straight to
			// the return value; index 4 returns nothing, so confirming on the panel does nothing.
			if (isClickButton || flag == 2) {
				if (CheckSuccessIdx == 0) {
					return 0;
				} else if (CheckSuccessIdx == 1) {
					return 1;
				} else if (CheckSuccessIdx == 2) {
					return 2;
				} else if (CheckSuccessIdx == 3) {
					return 3;
				}
			}
		} else if(checkSuccess_status == 1){
			int res = UtilAPI.runComTip();
			if (res == 0) {
				// The pay type is set before the request so the reply handler sees the same type
				// (0 exchange by item, 1 by the other cost) as the request.
				setPayType(0);
				reqFamousBuy(Famous_Name, 0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1357, "di_联网交换中", null));
				checkSuccess_status =0;
			} else if (res == 1) {
				checkSuccess_status =0;
			}
		} else if(checkSuccess_status == 2){
			int res = UtilAPI.runComTip();
			if (res == 0) {
				setPayType(1);
				reqFamousBuy(Famous_Name, 1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1357, "di_联网交换中", null));
				checkSuccess_status =0;
			} else if (res == 1) {
				checkSuccess_status =0;
			}
		}
		return -1;

	}
}
