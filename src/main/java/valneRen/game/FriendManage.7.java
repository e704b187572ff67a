package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class FriendManage {
	public static byte armyActType;
	public static boolean isReqArmyAct;
	static byte broMana_mainidx;//ui跟踪
	static byte broMana_DelType;//删除类型
	final static int SCREEN_W = BaseUtil.getScreenW();
	final static int SCREEN_H = BaseUtil.getScreenH();
	static byte armyactStatus;
	static int BOX_W = 0;// 邮件框
	static int BOX_H = 0;
	final static int FontH = BasePaint.getFontHeight();
	static short comSmallX;
	static short comSmallY;
	static int BH = UtilAPI.getButtonHeight(8);// 按钮高度
	static int BW = 0;//"返回"＋"发送"按钮宽度
	static int BW2 = 0;//四个按钮宽度
	static String mailOrient;//归属
	static String mailTitle;
	static String mailCont;
	static byte status;
	static byte brotherStatus;
	static boolean isFromBrother;
	static String kingName;
	static byte kingType;
	
	public static int runBrother() {
		switch (brotherStatus) {
				case 0://邮件
					// 发送消息
				int retMail = runAllMail();
					if (retMail == 0) {
						return 0;
					} else if (retMail == 1) {// 发送
						// An empty title or body shows a tip and breaks out with -1, so the mail
						// screen stays open; only a filled mail is sent and returns 0.
						if (mailTitle.equals("")) {
							UtilAPI.initComTip(SentenceExtraction
									.getSentenceByTitle(1065, "di_提示邮标为空", null));
							status = 0;
							break;
						}
						if (mailCont.equals("")) {
							UtilAPI.initComTip(SentenceExtraction
									.getSentenceByTitle(1066, "di_提示邮容为空", null));
							status = 0;
							break;
						}
						MessageManage.reqSendMsg(3, "", mailTitle, mailCont);
						return 0;
					}
					break;

				case 2:// 军报
					return runArmyAct();
				case 4:// 兄弟管理
					int retMana = runBrotherMana();
					if (retMana == 0) {
						return 0;
					} else if (retMana == 1) {// 全拒
						// Reject-all only proceeds when list 2 of the request arrays holds at
						// least one id; otherwise a tip says there is nothing to reject and the
						// state stays 4.
						if (reqIds != null && reqIds[2] != null && reqIds[2].length > 0) {
							broMana_DelType = 10;
							UtilAPI.initComBigTip(SentenceExtraction
									.getSentenceByTitle(1054, "di_提示删除全部", null), 0);
							brotherStatus = 9;
						} else {
							UtilAPI.initComTip(SentenceExtraction
									.getSentenceByTitle(2126, "di_没有结请求", null));
						}
					} else if (retMana == 2) {// 查看
						applyManaType = 2;
						if (reqIds != null && reqIds[2] != null && reqIds[2].length > 0) {
							int selected = ItemList.getSelectIdx("broMana");
							brotherStatus = 8;
							reqRoleInfo(reqIds[2][selected], null);
							UtilAPI.initComConnectTip(SentenceExtraction
									.getSentenceByTitle(2100, "di_获取君信息", null));
							setKingShowType(1);
						}
					}
					break;
				case 6:// 退出结拜确认
				int retTip = UtilAPI.runComTip();
				if (retTip == 0) {
					ReqActBrotherCtrl(-1,Role.getName(),2);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(1073, "di_联网退出结拜", null));
					return 0;
				} else if (retTip == 1) {
					return 0;
				}
					break;
				case 8://君信息
				int retKing = getFindResult();
					if (retKing == 0) {
						return 0;
					} else if (retKing == -1) {
						clearFindResult();
					} else if (retKing == 1) {
						int res = runKing();
						if (res == 0) {// 取消
							// kingType 0 means the panel was reached without the management list,
							// so cancel leaves the screen; otherwise it returns to state 4 and
							// rebuilds the list.
							if (kingType == 0) {
								return 0;
							} else {
								brotherStatus = 4;
								initBrotherMana(2);
							}
						} else if (res == 1) {// 结拜
							// The id is read from reqIds[2] at the current list selection, so the
							// selection must still point at the request shown in the king panel.
							ReqActBrotherCtrl(reqIds[2][ItemList
									.getSelectIdx("broMana")], null, 1);
							UtilAPI.initComConnectTip(SentenceExtraction
									.getSentenceByTitle(1074, "di_联网同意结拜", null));
							brotherStatus = 4;
							initBrotherMana(2);
						} else if (res == 2) {// 删除结拜请求
							UtilAPI
									.initComBigTip(
											SentenceExtraction
													.getSentenceByTitle(
															1075,
															"re_提示删结拜请",
															new String[][] { { "君主名", kingName } }),
											0);
							brotherStatus = 9;
							broMana_DelType = 3;
						}
					}
					break;
				case 9:// 删除结拜请求
				int retDel = UtilAPI.runComTip();
				if (retDel == 0) {
					// broMana_DelType decides the request sent: 10 for reject-all from state 4, 3
					// for deleting one request from the king panel. It also decides where cancel
					// returns to.
					ReqActBrotherCtrl(reqIds[2][ItemList
							.getSelectIdx("broMana")], null, broMana_DelType);
					brotherStatus = 4;
					initBrotherMana(2);
				} else if (retDel == 1) {
					// Cancelling a single-request delete goes back to the king panel it came from;
					// cancelling reject-all rebuilds the management list instead.
					if (broMana_DelType == 3) {
						initKingInfo(kingType);
						brotherStatus = 8;
					} else {
						brotherStatus = 4;
						initBrotherMana(2);
					}
				}
					break;
				case 10:// 查找君主
				int retFind = getFindResult();
					if (retFind == 0) {
						int retFindKing = runFindKing();
						if (retFindKing == 0) {
							return 0;
						} else if (retFindKing == 1) {// 确定
							if (getFindKingName().equals("")) {
								UtilAPI
										.initComTip(SentenceExtraction
												.getSentenceByTitle(1061,
														"di_提示君主名为空", null));
							} else if (getFindKingName().equals(Role.getName())) {
								UtilAPI
										.initComTip(SentenceExtraction
												.getSentenceByTitle(1076,
														"di_提示不能拜己", null));
								status = 0;
								initTabBrother();
							} else {
								// isFromBrother marks that the pending role lookup came from this
								// search, and is cleared again when the search is cancelled.
								isFromBrother = true;
								reqRoleInfo(-1, getFindKingName());
								UtilAPI
										.initComConnectTip(SentenceExtraction
												.getSentenceByTitle(2100,
														"di_获取君信息", null));
								setKingShowType(0);
							}
						}
					} else if (retFind == -1) {// 取消
						isFromBrother = false;
						clearFindResult();
					} else if (retFind == 1) {// 结拜
						initBrother(11);
					}
					break;
				case 11:// 君信息
					if (runKing() == 0) {
						return 0;
					}
					break;
				case 12:
				if (UtilAPI.runComTip() == 0) {
					return 0;
				}
					break;
				case 13:
				return UIHandler.runIllu();
		}
		return -1;
	}
	public static void drawBrother() {
		switch (brotherStatus) {
			case 0:// 邮件
			drawAllMail();
			break;
			case 2:// 军报
			drawArmyAct();
			break;
			case 4:// 兄弟管理
			drawBrotherMana();
			break;
			case 6:// 退出结拜确认
			UtilAPI.drawComTip();
			break;
			case 8:// 君信息
			int retKing = getFindResult();
				if (retKing == 1) {
					drawKing();
				}
				break;
			case 9:// 删除结拜请求
	        UtilAPI.drawComTip();
	        break;
			case 10:// 查找君主
			drawFindKing();
			break;
			case 11:// 君信息
			drawKing();
			break;
			case 12:
	        UtilAPI.drawComTip();
	        break;
			case 13:
	        UIHandler.drawIllu();
	        break;
		}
	}
	static long[][] reqIds;// 申请列表ID
	static String[][] reqNames;// 申请列表角色名
	static String[][] reqCountryFlags;// 申请列表阵营标志
	static byte[][] reqLevels;// 申请列表等级
	static byte[][] reqSexs;// 申请列表性别
	static boolean isReqBroApply;
	static byte applyManaType;
	
	public static void initBrotherMana(int type) {
		applyManaType = (byte) type;
		String[] mCmdName = new String[] {"broMana_allrejust","broMana_return"};
		CommandList.destroy("broMana", true);
		Command.newCmd(mCmdName[0], 8, 2893, 2893, "全部拒绝",
				BW2);
		Command.newCmd(mCmdName[1], 8, 2547, 2547, "",
				BW);
		// Buttons are added only when a new group is created (result 0); the previous group is
		// destroyed first so the group is rebuilt from scratch.
		if (CommandList.newCmdGroup("broMana") == 0) {
			CommandList.addGroupCmd("broMana", mCmdName[0], UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y+ UtilAPI.ComSecondUI_H - 5 - BH);
			CommandList.addGroupCmd("broMana", mCmdName[1], UtilAPI.ComSecondUI_X+ UtilAPI.ComSecondUI_W - 5 - BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		}
		ItemList.destroy("broMana");
		if (ItemList.newItemList("broMana", new short[] {(short) (UtilAPI.ComSecondUI_X + 5),(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),(short) (UtilAPI.ComSecondUI_W - 15),
							(short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BH)}) == 0) {
			// One row of height 30 is added per id in the chosen list; a null list leaves the item
			// list empty and the draw code shows the empty hint.
			if (reqIds != null && reqIds[applyManaType] != null) {
				for (int i = 0; i < reqIds[applyManaType].length; i++) {
					ItemList.addItem("broMana", 30);
				}
			}
		}
		// Focus starts at 0, the item list; 1 means the bottom button row.
		broMana_mainidx = 0;
	}
	
	public static int runBrotherMana() {
		int ret = UtilAPI.runButtonSelect();
		if (ret == 0) {
			if (broMana_mainidx == 1) {
				int idx = CommandList.getSelectIdx("broMana");
				if(BaseInput.isSingleKeyPressed(1)){
					if(idx == 0){
						broMana_mainidx = 0;
						BaseInput.clearState();
					}					
				}
			}
			// Key codes 131072 and 262144 jump focus to the first and last button respectively.
			if(BaseInput.isSingleKeyPressed(131072)){
				broMana_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("broMana", 0);
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(262144)){
				broMana_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("broMana", CommandList.getCmdNum("broMana")-1);
				BaseInput.clearState();
			}
			String iStr = CommandList.run("broMana",
					(broMana_mainidx == 1 ? 3
							: 2));
			if (iStr.endsWith("2")) {
				ret = 2;
			} else if (iStr.endsWith("1")) {
				broMana_mainidx = 1;
			}
			int r = ItemList
					.runItemList(
							"broMana",
							(broMana_mainidx != 0 ? 2
									: 3));
			// With an empty list, or when the item list returns its item count, focus moves down
			// to the buttons; a result of 10000 or more counts as selecting an item.
			if (ItemList.getItemNum("broMana") <= 0 && broMana_mainidx == 0) {
				broMana_mainidx = 1;
			} else if (r == ItemList.getItemNum("broMana")
					&& broMana_mainidx == 0) {
				broMana_mainidx = 1;
				BaseInput.clearState();
			} else if (r <= -100) {
				broMana_mainidx = 0;
			} else if (r >= 10000) {
				broMana_mainidx = 0;
				ret = 2;
			}
		}
		if (isReqBroApply) {
			UtilAPI.showHourGlass();
		}
		// Return 2 means view the selected item, 1 means reject all, 0 means back, after the list
		// and buttons are destroyed; -1 means stay.
		if (ret == 2) {
			if (broMana_mainidx == 0) {
				return 2;
			} else if (broMana_mainidx == 1) {
				byte idx = CommandList.getSelectIdx("broMana");
				if (idx == 1) {
					CommandList.destroy("broMana", true);
					ItemList.destroy("broMana");
					return 0;
				} else if (idx == 0) {// 全拒
					return 1;
				}
			}
		}
		return -1;
	}
	
	public static void drawBrotherMana() {
		// applyManaType indexes this three-entry title table, so it must stay in 0..2;
		// initBrotherMana casts any int to byte without checking.
		short titid = new short[] { 2854, 2900, 2882 }[applyManaType];
		// The list's position info index 5 is divided by the item count to get each row height;
		// this block only runs when the count is above zero, so no division by zero occurs here.
		UIHandler.drawComSecondUI(titid);
		CommandList.draw("broMana", broMana_mainidx == 1, false);
		short itemX = ItemList.getPosInfo("broMana")[0];
		short itemY = ItemList.getPosInfo("broMana")[1];
		short itemW = ItemList.getPosInfo("broMana")[2];
		short itemH = ItemList.getPosInfo("broMana")[3];
		if (ItemList.getItemNum("broMana") > 0 && !isReqBroApply) {
			ItemList.drawScroll("broMana", itemX + itemW, itemY,
					itemH);
			int secH = ItemList.getPosInfo("broMana")[5]
					/ ItemList.getItemNum("broMana") - 3;
			short offy = ItemList.getPosInfo("broMana")[4];
			int[] oriClip = BasePaint.getClip();
			BasePaint.setClip(itemX, itemY - 3, itemW, itemH);
			try {
				for (int i = 0; i < ItemList.getItemNum("broMana"); i++) {
					int y = ItemList.getItemPos("broMana", i);
					// Rows wholly above or below the visible window after scrolling by offy are
					// skipped.
					if (y + secH - offy <= 0 || y - offy > itemH) {
						continue;
					}
					boolean isSelect = ItemList.getSelectIdx("broMana") == i
							&& broMana_mainidx == 0;
					UtilAPI.drawBox(5, itemX, itemY + y - offy, itemW, secH);
					y = itemY - offy + y;
					String name = reqNames[applyManaType][i];
					String country = reqCountryFlags[applyManaType][i];
					byte level = reqLevels[applyManaType][i];
					String sex = reqSexs[applyManaType][i] == 0 ? SentenceExtraction.getSentenceByTitle(222, "di_女", null)
							: SentenceExtraction.getSentenceByTitle(221, "di_男", null);
					sex = "  "		+ sex
							+ " ("
							+ country
							+ " "
							+ SentenceExtraction.getSentenceByTitle(2267,
									"re_等级",
									new String[][] { { "等级", level + "" } })
							+ ")";
					UtilAPI.drawStokeText(name, itemX+5, y + (secH - FontH) / 2, 0x7EF8C3,
							0, 0);
					UtilAPI.drawStokeText(sex, itemX + 15 + BasePaint.getStringWidth(name) - 5, y
							+ (secH - FontH) / 2, 0x339999, 0, 0);
					if (isSelect) {
						y = y - 3;
						UtilAPI.drawBox(3, itemX - 2, y, itemW + 4,
								secH + 6);
					}
				}
			} catch (Exception e) {
			}
			BasePaint.setClip(oriClip[0], oriClip[1], oriClip[2],
					oriClip[3]);
		} else {
			UtilAPI.drawBox(5, itemX, itemY, itemW, itemH);
			String hint = isReqBroApply ? SentenceExtraction
					.getSentenceByTitle(219, "di_请求中", null)
					: SentenceExtraction.getSentenceByTitle(5, "di_列表为空",
							null);
			UtilAPI.drawStokeText(hint, itemX+5, itemY+10, 0x7EF8C3, 0, 0);
		}
	}
	public static void initAllMail(String mActName) {
		FriendManage.mailOrient = mActName;
		String[] mailCmdName = new String[] { "mail_inputTitle",
				"mail_inputCont", "mail_send", "mail_return"};
		int towBtnH = UtilAPI.getButtonHeight(9);// 面板顶高度
		BOX_W = UtilAPI.ComSecondUI_W * 3 / 4;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H * 3 / 4;
		comSmallX = (short) ((SCREEN_W - BOX_W) / 2);
		comSmallY = (short) ((SCREEN_H - BOX_H) / 2);
		// Spare height after the header, the bottom buttons, 15 px of padding and 75 px of fixed
		// rows (a 25 px gap plus two 25 px input lines) is split into four equal gaps. Example:
		// BOX_H 300, towBtnH 30, BH 25 gives (300-30-15-25-75)/4 = 38.
		int yJg = (BOX_H - towBtnH - 15 - BH - 75) / 4;
		CommandList.destroy("mail", true);
		Command.newCmd(mailCmdName[0], 11, -1, -1, "",
				BOX_W / 2);
		Command.newCmd(mailCmdName[1], 11, -1, -1, "",
				BOX_W / 2);
		Command.newCmd(mailCmdName[2], 8, 2833, 2833, "",
				BW);
		Command.newCmd(mailCmdName[3], 8, 2547, 2547, "",
				BW);
		if (CommandList.newCmdGroup("mail") == 0) {
			CommandList.addGroupCmd("mail", mailCmdName[0], comSmallX + 10
					+ BasePaint.getStringWidth("标题："), comSmallY + towBtnH + 5
					+ yJg * 2 + 25 + (25 - UtilAPI.getButtonHeight(11)) / 2);
			CommandList.addGroupCmd("mail", mailCmdName[1], comSmallX + 10
					+ BasePaint.getStringWidth("内容："), comSmallY + towBtnH + 5
					+ yJg * 3 + 50 + (25 - UtilAPI.getButtonHeight(11)) / 2);
			CommandList.addGroupCmd("mail", mailCmdName[2], comSmallX + 10,
					comSmallY + BOX_H - 5 - BH);
			CommandList.addGroupCmd("mail", mailCmdName[3], comSmallX + BOX_W
					- 5 - BW, comSmallY + BOX_H - 5 - BH);
		}
	}
	public static int runAllMail() {
		String iStr = BaseInput.getText("mailCont");
		// Empty text from the input box is ignored, so clearing a field never blanks a stored
		// title or body.
		if (!iStr.equals("") && !iStr.equals(mailCont)) {
			mailCont = iStr;
			UIHandler.isDrawAlph = true;
		}
		iStr = BaseInput.getText("mailTit");
		if (!iStr.equals("") && !iStr.equals(mailTitle)) {
			mailTitle = iStr;
			UIHandler.isDrawAlph = true;
		}
		// Same key codes as the management screen: jump to the send button (index 2) or to the
		// last button.
		if(BaseInput.isSingleKeyPressed(131072)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("mail", 2);
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("mail", CommandList.getCmdNum("mail")-1);
			BaseInput.clearState();
		}
		iStr = CommandList.run("mail", 3);
		if (iStr.endsWith("2")) {
			byte idx = CommandList.getSelectIdx("mail");
			if (idx == 0) {
				BaseInput
						.showText("mailTit", SentenceExtraction
								.getSentenceByTitle(1661, "di_标题", null),
								mailTitle, 0, 0, 100, 0, false);
			} else if (idx == 1) {
				BaseInput
						.showText("mailCont", SentenceExtraction
								.getSentenceByTitle(170, "di_内容", null),
								mailCont, 0, 0, 100, 0, false);
			} else if (idx == 2) {// 发送
				CommandList.destroy("mail", true);
				return 1;
			} else if (idx == 3) {// 返回
				CommandList.destroy("mail", true);
				return 0;
			}
		}
		return -1;
	}
	public static void drawAllMail() {
		int towBtnH = UtilAPI.getButtonHeight(9);// 面板顶高度
		UtilAPI.drawButton((SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2,
				9, BOX_W, 2601, false);
		UtilAPI.drawBox(4, (SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2
				+ towBtnH, BOX_W, BOX_H - towBtnH);
		UtilAPI.drawBox(5, comSmallX + 5, comSmallY + towBtnH + 5, BOX_W - 10,
				BOX_H - towBtnH - 15 - BH);
		CommandList.draw("mail", true);
		int px = comSmallX + 10;
		int py = comSmallY + towBtnH + 5;
		// Must use the same gap formula as initAllMail so the labels line up with the input
		// buttons placed there.
		int yJg = (BOX_H - towBtnH - 15 - BH - 75) / 4;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(169, "di_名字",
				null)
				+ "：" + mailOrient, px, py + yJg, 0, 0x339999);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1661,
				"di_标题", null)
				+ "：", px, py + yJg * 2 + 25 + (25 - FontH) / 2, 0, 0x339999);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(170, "di_内容",
				null)
				+ "：", px, py + yJg * 3 + 50 + (25 - FontH) / 2, 0, 0x339999);
		if (!mailTitle.equals("")) {
			px = CommandList.getGroupCmdPosX("mail", "mail_inputTitle");
			py = CommandList.getGroupCmdPosY("mail", "mail_inputTitle");
			UtilAPI.drawStringInLine(mailTitle,
					px, py
							- (FontH - UtilAPI
									.getButtonHeight(11)) / 2,
							BOX_W / 2, 0xF9FF37);
		}
		if (!mailCont.equals("")) {
			px = CommandList.getGroupCmdPosX("mail", "mail_inputCont");
			py = CommandList.getGroupCmdPosY("mail", "mail_inputCont");
			UtilAPI.drawStringInLine(mailCont,
					px, py
							- (FontH - UtilAPI
									.getButtonHeight(11)) / 2,
							BOX_W / 2, 0xF9FF37);
		}
	}


	public static void initArmyAct(int type) {
		armyActType = (byte) type;
		// The request flag is set before the report request goes out, so the list can show it as
		// pending.
		isReqArmyAct = true;
		reqClanBrotherBattleReportList(armyActType);
		armyactStatus = 0;
		initArmyActList();
	}
}
