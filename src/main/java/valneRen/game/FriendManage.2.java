package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Social;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class FriendManage {
	static int mainMenuIdx = 0;
	static int mainTabIdx = 0;

	static short[] mainTabPos;
	static short[] boxBakPos;
	static short[] contentTabPos;
	static short[] returnButtonPos;
	public static long[] player_IDs;
	public static boolean isRelationReq;
	static boolean isReqBrother;
	static boolean isReqShitu;
	static byte shimen_tempStatus;
	static byte status;
	static final int SCREEN_W = BaseUtil.getScreenW();
	static int BOX_H = 0;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW2;

	public static int runMainMenu() {
		// 如果没拿到好友数据，就进入请求状态
		// return 0 = 关闭界面
		int cmdType = UtilAPI.runButtonSelect();

		boolean isResetItem = false;
		// 标签面板功能
		if (cmdType == 0) {
			int prevMainTabIdx = mainTabIdx;
			// Only tabs 0..2 are drawn as the relation list; 3 uses the master/apprentice view and
			// 4 the sworn-brother view. Every branch of this method keys off this index.
			LablePanel.run("maimenu", 3);
			mainTabIdx = LablePanel.getSelectIdx("maimenu");

			// Setting prev to -1 forces the re-init branch below, so a tab whose data was just
			// refreshed is rebuilt once instead of being run with a stale list.
			if (mainTabIdx >= 0 && Social.isUpdated(mainTabIdx))
				prevMainTabIdx = -1;

			// 返回
			if (BaseInput.isPointerAction(1, returnButtonPos[0],
					returnButtonPos[1], returnButtonPos[2], returnButtonPos[2])) {
				mainMenuIdx = 1;
				BaseInput.clearState();
				UtilAPI.initButtonSelect();
			} else if (BaseInput.isSingleKeyPressed(262144) || UIHandler.runCloseButton()==1) {
				mainMenuIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else {

				if (mainMenuIdx != 0) {
					if (BaseInput.isSingleKeyPressed(1)) {
						mainMenuIdx = 0;
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						mainMenuIdx = 1;
						BaseInput.clearState();
						// 关闭界面
						isResetItem = true;
					}
				}

				// While the tab is unchanged, run its content each frame; when it changes, fall to
				// the else branch and rebuild the tab from Social's stored ids first.
				if (prevMainTabIdx == mainTabIdx) {
					// 显示面板内容
					int tabResult = -1;
					// Tabs 0 and 1 share one path: ask for data when Social flags the tab as
					// stale, then run the relation list.
					if (mainTabIdx < 2) {
						if (Social.isNeedUpdate(mainTabIdx)) {
							// 请求数据
							reqSocialInfo(mainTabIdx);
							setReqSocialInfoStatus(0);
						}
						tabResult = runTabRelation();
					} else if (mainTabIdx == 2) { // 仇人
						if (Social.isNeedUpdate(2)) {
							// 请求数据
							Expedition.setHatePeo(1);
							reqSocialInfo(mainTabIdx);
							setReqSocialInfoStatus(0);

						}
						tabResult = runTabRelation();
					} else if (mainTabIdx == 3) {
						if (Social.isNeedUpdate(3)) {
							reqSocialInfo(mainTabIdx);
							setReqSocialInfoStatus(0);
						}
						tabResult = runTabShitTu();
					} else if (mainTabIdx == 4) {
						if (Social.isNeedUpdate(4)) {
							reqSocialInfo(mainTabIdx);
							setReqSocialInfoStatus(0);
						}
						tabResult = runTabBrother();
					}
					// A negative result leaves focus as it is; 0 or 1 moves focus between content
					// and the return button.
					if (tabResult >= 0)
						mainMenuIdx = tabResult;
				} else {
					// 获取当前面板的数据
					player_IDs = Social.getIds(mainTabIdx);
					// 初始化面板数据
					if (mainTabIdx < 3) {
						// A null id array means this tab has never been loaded, so a request is
						// sent and the wait flag set; the tab is still built now with no rows.
						if (player_IDs == null) {
							Expedition.setHatePeo(1);
							reqSocialInfo(mainTabIdx);
							setReqSocialInfoStatus(0);
							isRelationReq = true;
						}
						initTabRelation();
					} else if (mainTabIdx == 3) {
						if (player_IDs == null) {
							// Only request master/apprentice data when the clan status is still
							// unknown (-1); a known status with null ids means an empty list.
							if (Social.getClan() == -1) {
								Expedition.setHatePeo(1);
								reqSocialInfo(mainTabIdx);
								setReqSocialInfoStatus(0);
								isReqShitu = true;
							}
						}
						initTabShiTu();
					} else if (mainTabIdx == 4) {
						if (player_IDs == null) {
							Expedition.setHatePeo(1);
							reqSocialInfo(mainTabIdx);
							setReqSocialInfoStatus(0);
							isReqBrother = true;
						}
						initTabBrother();
					}

				}
			}
		}

		// cmdType 2 or a confirm key on the return button acts on the focused item. Focus 1 means
		// leaving: social data is dropped so the next open fetches it again.
		if (cmdType == 2 || isResetItem) {
			if (mainMenuIdx == 0) {
				if (mainTabIdx < 3)
					choosedTabRelation();
				else if (mainTabIdx == 3)
					choosedTabShiTu();
				else if (mainTabIdx == 4)
					choosedTabBrother();
			} else if (mainMenuIdx == 1) {
				Social.destroy(); // 清空好友/仇人数据
				player_IDs = null;
				return 0;
			}
		}
		return -1;
	}

	public static void drawMainMenu() {
		UIHandler.drawComBak();

		UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2],
				boxBakPos[3]);

		// ------面板背景----------
		UtilAPI.drawBox(6, mainTabPos[0], boxBakPos[1] + 6, mainTabPos[2],
				contentTabPos[1] - boxBakPos[1] - 4);

		// 内容条
		UtilAPI.drawBox(6, mainTabPos[0], mainTabPos[1] + mainTabPos[3] - 3,
				mainTabPos[2], BH + 9);

		// ----关闭----
		UIHandler.drawCloseButton();
		// ------标签面板----------
		LablePanel.draw("maimenu");

		// ----内容-----------
		if (mainTabIdx < 3 && mainTabIdx >= 0) {

			String[] labels = new String[3];
			labels[0] = SentenceExtraction.getSentenceByTitle(1041, "di_好友", null);
			labels[1] = SentenceExtraction.getSentenceByTitle(1042, "di_陌生人", null);
			labels[2] = SentenceExtraction.getSentenceByTitle(1043, "di_仇人", null);
			int size = 0;
			if (player_IDs != null)
				size = player_IDs.length;

			// For example, 37 friends on tab 0 shows the friend label followed by "37/100"; 100 is
			// a fixed display cap.
			String str = labels[mainTabIdx] + size + "/100";

			UtilAPI.drawStokeText(str, mainTabPos[0] + 2, boxBakPos[1] + 6,
					0x7EF8C3, 0x000000, 0);
			drawTabRelation();
		} else if (mainTabIdx == 3) {
			drawTabShiTu();
		} else if (mainTabIdx == 4) {
			String str = SentenceExtraction.getSentenceByTitle(1044, "di_成员列表", null);
			int size = 0;
			if (player_IDs != null)
				size = player_IDs.length;
			// The sworn-brother list is shown against a fixed cap of 7.
			str += "(" + size + "/7)";

			UtilAPI.drawStokeText(str, mainTabPos[0] + 2, boxBakPos[1] + 6,
					0x7EF8C3, 0x000000, 0);

			drawTabBrother();
		}
		// --------返回----------------
		// 绘制按钮
		UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8,
				returnButtonPos[2], 2547, mainMenuIdx == 1);
	}

	static String shitu_cmdNm;
	static byte shitu_mainidx;
	static short[] shitu_MasterBtn;

	public static void initTabShiTu() {
		// 初始化
		String[] cmdStrs = { "shitu_baishiReq", "shitu_shoutuReq",
				"shitu_drenation", "shitu_baishi", "shitu_shoutu",
				"shitu_armyact", "shitu_quit", "shitu_mailall", "shitu_mana",
				"shitu_dismiss", "shitu_takeaword" };
		String[] cmdTexts = { "", "", "师徒说明", "我要拜师", "我要收徒", "师门战报",
				"退出师门", "群发邮件", "师门管理", "解散师门", "领取奖励" };
		// This array has one more entry than the command tables; only the first eleven are read.
		short[] icons = { -1, -1, 3679, 2902, 2903, 3128, 3273, 3126, 3127,
				3116, 2639, -1 };
		// Old commands are destroyed before new ones are made under the same names, since this
		// runs again every time the tab is re-entered.
		CommandList.destroy("shitu", true);

		for (int i = 0; i < cmdStrs.length; i++)
			Command.destroy(cmdStrs[i]);

		Command.newCmd(cmdStrs[0], 8, icons[0], icons[0],
				cmdTexts[0], BW2 + 30);
		Command.newCmd(cmdStrs[1], 8, icons[1], icons[1],
				cmdTexts[1], BW2 + 30);
		Command.newCmd(cmdStrs[2], 8, icons[2], icons[2],
				cmdTexts[2], BW2 + 30);
		for (int i = 3; i < cmdStrs.length; i++)
			Command.newCmd(cmdStrs[i], 8, icons[i], icons[i],
					cmdTexts[i], BW2);

		int itemType = 30;
		int hspace = 5;
		int vspace = BH;
		int x = mainTabPos[0];
		int y = mainTabPos[1] + mainTabPos[3];
		int listY = 0;
		CommandList.newCmdGroup("shitu");

		// 师门身份 -1: 未知 0: 未加入师门 1: 徒弟 2: 师傅
		if (Social.getClan() == 2) {

			// The three request/info buttons are centred in one column. space splits the upper
			// half of the content area into four gaps around three buttons of height BH.
			int cmdX = (SCREEN_W - BW2 - hspace) / 2;
			int space = (contentTabPos[3] / 2 - vspace * 3) / 4;
			CommandList.addGroupCmd("shitu", cmdStrs[0], cmdX, contentTabPos[1]
					+ space);
			CommandList.addGroupCmd("shitu", cmdStrs[1], cmdX, contentTabPos[1]
					+ space * 2 + vspace);
			CommandList.addGroupCmd("shitu", cmdStrs[2], cmdX, contentTabPos[1]
					+ space * 3 + vspace * 2);

			y += 3;
			CommandList.addGroupCmd("shitu", cmdStrs[3], x, y);
			CommandList.addGroupCmd("shitu", cmdStrs[4], x + BW2 + hspace, y);

		} else if (Social.getClan() == 1) {
			CommandList.addGroupCmd("shitu", cmdStrs[5], x, y += 3);
			CommandList.addGroupCmd("shitu", cmdStrs[6], x + BW2 + hspace, y);

			// 初始化师傅按钮
			shitu_MasterBtn = new short[] { contentTabPos[0],
					(short) (contentTabPos[1] + 25),
					contentTabPos[2], 30 };
			// An apprentice's list starts below a 30-pixel master button at offset 25, so 80
			// pixels are taken from the list height.
			BOX_H = contentTabPos[3] - 50 - 30;
			listY = contentTabPos[1] + 50 + 30;
		} else if (Social.getClan() == 0) {
			// 群发/管理、战报/解散排在下方两行
			int cmdX = (SCREEN_W - BW2 * 2 - hspace) / 2;
			// Two button rows sit at the bottom of the content area. For example, with height 200
			// and BH 30, cmdY starts 65 pixels above the area's bottom.
			int cmdY = contentTabPos[1] + contentTabPos[3] - BH * 2 - hspace;
			CommandList.addGroupCmd("shitu", cmdStrs[7], cmdX, cmdY);
			CommandList.addGroupCmd("shitu", cmdStrs[8], cmdX + BW2 + hspace, cmdY);

			cmdY += 5;
			CommandList.addGroupCmd("shitu", cmdStrs[5], cmdX, cmdY + BH);
			CommandList
					.addGroupCmd("shitu", cmdStrs[9], cmdX + BW2 + hspace, cmdY + BH);

			// 领取奖励/收徒
			y += 3;
			CommandList.addGroupCmd("shitu", cmdStrs[10], x, y);
			CommandList.addGroupCmd("shitu", cmdStrs[4], cmdX + BW2 / 2 + hspace, y);

			BOX_H = contentTabPos[3] - 25 - 10 - BH * 2;
			listY = contentTabPos[1] + 25;
		}

		// 列表
		if (Social.getClan() != 2) {
			ItemList.destroy("shitu");
			// Rows are added only when the list was created (return 0). There is one row per id,
			// so a null id array gives an empty list.
			if (ItemList.newItemList("shitu", new short[] { contentTabPos[0],
					(short) listY, (short) (contentTabPos[2] - 10),
					(short) BOX_H }) == 0) {
				if (player_IDs != null)
					for (int i = 0; i < player_IDs.length; i++)
						ItemList.addItem("shitu", itemType);
			}
		}
		// Focus starts on the command group; 0 is the master button and 1 is the list.
		shitu_mainidx = 2;

	}

	static byte applyManaType = 0;
	public static int runTabShitTu() {
		if (shitu_mainidx == 2) {
			// A Select key press while the last command has focus returns 1, which moves focus to
			// the return button.
			byte isQuit = CommandList.getSelectIdx("shitu");

			if ((BaseInput.isSingleKeyPressed(2) && isQuit == (CommandList
					.getCmdNum("shitu") - 1))) {

				BaseInput.clearState();
				return 1;
			} else if (BaseInput.isSingleKeyPressed(1)
					&& isQuit == 0) {

				if (Social.getClan() == 1) {
					shitu_mainidx = 1;
				} else if (Social.getClan() == 0) {
					shitu_mainidx = 1;
				}
				BaseInput.clearState();
			}
		} else if (shitu_mainidx == 0) {

			if (BaseInput.isSingleKeyPressed(2)) { // 取消
				shitu_mainidx = 1;
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(65536)) { // 确定
				shitu_mainidx = 0;
				BaseInput.clearState();

				choosedTabShiTu();
				return 0;
			}
		}

		// The command id returned ends in "2" when it is activated and "1" when it only takes
		// focus; the suffix is removed before it is stored in shitu_cmdNm.
		String str = CommandList.run("shitu", shitu_mainidx == 2 ? 3 : 2);

		if (str.endsWith("2")) {
			shitu_cmdNm = str.substring(0, str.length() - 1);
			choosedTabShiTu();
			return 0;
		} else if (str.endsWith("1")) {
			shitu_cmdNm = str.substring(0, str.length() - 1);
			shitu_mainidx = 2;
			return 0;

		}

		if (Social.getClan() == 1) { // 0: 未加入师门
										// 1:徒弟
										// 2:师傅
			if (BaseInput.isPointerAction(1,
					shitu_MasterBtn[0], shitu_MasterBtn[1], shitu_MasterBtn[2],
					shitu_MasterBtn[3])) {
				shitu_mainidx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 0;
			}
		}

		if (Social.getClan() != 2) {
			int tmpSelect = ItemList.runItemList("shitu", (shitu_mainidx == 1 ? 3
					: 2));

			// An empty list cannot keep focus, so focus goes back to the command group. Moving
			// past the last row (select == count) does the same.
			if (ItemList.getItemNum("shitu") <= 0 && shitu_mainidx == 1
					&& mainMenuIdx == 0) {
				shitu_mainidx = 2;
			} else if (tmpSelect == ItemList.getItemNum("shitu")
					&& shitu_mainidx == 1 && mainMenuIdx == 0) {
				shitu_mainidx = 2;
				BaseInput.clearState();
			} else if (tmpSelect <= -100) {

				shitu_mainidx = 1;
				return 0;

			} else if (tmpSelect >= 10000)
				choosedTabShiTu();
			else if (tmpSelect == -1) { // 列表顶部再向上，焦点移到师父按钮
				if (Social.getClan() == 1) {
					shitu_mainidx = 0;
				}
			}
		}

		// The two request buttons on a master's view get their text cleared every frame.
		if (Social.getClan() == 2) {

			Command.resetDec("shitu_baishiReq", "");
			Command.resetDec("shitu_shoutuReq", "");

		}

		if (isReqShitu)
			UtilAPI.showHourGlass();
		return -1;
	}

	public static void choosedTabShiTu() {
		if (isReqShitu) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1045,
					"di_联网师徒关系", null));
			return;
		}else if (shitu_mainidx == 0) { // 师父信息
			// The master is looked up by name with an id of -1, while apprentices are looked up by
			// id with a null name.
			shimen_tempStatus = -1;
			status = 4;
			initShiMen(2);
			reqRoleInfo(-1, Social.getMasterName());
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
					2100, "di_获取君信息", null));
			setKingShowType(0);
			return;
		} else if (shitu_mainidx == 1) { // 徒弟信息

			int selectID = ItemList.getSelectIdx("shitu");
			// The selected row is the player's own character, so the role page opens instead of a
			// remote info request. selectID indexes player_IDs directly and assumes list rows
			// match the ids one to one.
			if (Role.getName().equals(Social.getName(3,player_IDs[selectID]))) {
				RoleManager.init();
				PageMain.setStatus(42);
				PageMain.setTempStatus(6);
				return;
			} else {
				shimen_tempStatus = -1;
				status = 4;
				initShiMen(2);
				reqRoleInfo(player_IDs[selectID], null);
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(2100, "di_获取君信息", null));
				setKingShowType(0);
			}
		} else if (shitu_mainidx == 2) {
			String[] ShituCmdstrs = { "shitu_baishiReq", "shitu_shoutuReq",
					"shitu_drenation", "shitu_baishi", "shitu_shoutu",
					"shitu_armyact", "shitu_quit", "shitu_mailall",
					"shitu_mana", "shitu_dismiss", "shitu_takeaword" };

			if (shitu_cmdNm.equals(ShituCmdstrs[0])) { // 拜师请求
				// 打开拜师界面
				if (Social.getApplyMasterReqNum() <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							1046, "di_提示拜师请求", null));
					UtilAPI.setTipIsAlph(false);
				} else {
					applyManaType = 0;
					status = 4;
					initShiMen(0);
				}
			} else if (shitu_cmdNm.equals(ShituCmdstrs[1])) {
				// 打开收徒界面
				if (Social.getApplyMemReqNum() <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							1047, "di_提示收徒请求", null));
				} else {
					applyManaType = 1;
					status = 4;
					initShiMen(0);
				}
			} else if(shitu_cmdNm.equals(ShituCmdstrs[2])){
				UIHandler.isDrawAlph= true;
				// Slot 6 of the cached info feeds this screen. If it is missing, it is requested
				// and the screen is not opened this time.
				if(UIHandler.DrenationInfo!=null && UIHandler.DrenationInfo[6]!=null){
					status = 4;
					initShiMen(20);
				}else{
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
					UIHandler.reqDrenationInfo((byte)6);
				}
			}else if (shitu_cmdNm.equals(ShituCmdstrs[3])) {
				// 我要拜师
				initShiMen(6);
				status = 4;
			} else if (shitu_cmdNm.equals(ShituCmdstrs[4])) {
				// 我要收徒
				initShiMen(8);
				status = 4;
			} else if (shitu_cmdNm.equals(ShituCmdstrs[5])) {
				// 师门战报
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68,
						"di_提示未开放", null));
			} else if (shitu_cmdNm.equals(ShituCmdstrs[6])) {
				// 退出师门
				initShiMen(10);
				status = 4;
			} else if (shitu_cmdNm.equals(ShituCmdstrs[7])) {
				// 群发邮件
				initShiMen(11);
				status = 4;
			} else if (shitu_cmdNm.equals(ShituCmdstrs[8])) {
				// 师门管理
				initShiMen(17);
				status = 4;
			} else if (shitu_cmdNm.equals(ShituCmdstrs[9])) {
				// 解散师门
				initShiMen(13);
				status = 4;
			} else if (shitu_cmdNm.equals(ShituCmdstrs[10])) {
				// 领取奖励
				initShiMen(18);
				status = 4;
			}

		}
		return;
	}
}
