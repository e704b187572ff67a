package valneRen.game;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class CountryManager {
	static byte techStatus;
	static byte donate_mainidx;
	static String donateIllu;
	private static int minshengStatus;
	private static long reqMinshengInfo_time_pre;
	private static long respMinshengInfo_time_pre;
	private static String respMinshengInfo;
	private static String minshengInfo;
	static byte techAddType;
	public static byte member_mainidx;
	static byte memberStatus;
	static byte rolelist_return;
	static String[][] roleNames;
	static byte memberRank_labelidx;

	static int SCREEN_W = BaseUtil.getScreenW();
	static int BOX_W = UtilAPI.ComSecondUI_W - 10;
	static int BOX_H;
	static int BOX1_H;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static int BW2;
	static int FontH;

	public static void drawTech() {
		if (techStatus == 0) {
			drawTechInfo();
		} else if (techStatus == 2) {
			drawDonate((short) 2693);
		} else if (techStatus == 4) {
			drawAdjust();
		} else if (techStatus == 5) {
			UtilAPI.drawComTip();
		} else if (techStatus == 6) {
			UtilAPI.drawComTip();
		}
	}

	@SuppressWarnings("unused")
	private static void initMinsheng() {
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
		UtilAPI.setIsTimeoutRetip(false);
		UtilAPI.setIsTip(false);
		reqMinshengInfo(Country.getId(), Country.getName());
		minshengStatus = 0;
	}

	@SuppressWarnings("unused")
	private static int runMinsheng() {
		if (minshengStatus == 0) {
			if (UtilAPI.runComTip() >= 0) {
				return 0;
			}
			// A response time of zero means no reply has arrived since the request, because
			// reqMinshengInfo resets it.
			if (!(respMinshengInfo_time_pre > 0)) {
				return -1;
			}
			minshengInfo = respMinshengInfo;
			UIHandler.initIllu(minshengInfo, (short) 2659, null, 0);
			minshengStatus = 1;
		} else if (minshengStatus == 1) {
			if (UIHandler.runIllu() == 0) {
				return 0;
			}
		}
		return -1;
	}

	@SuppressWarnings("unused")
	private static void drawMinsheng() {
		if (minshengStatus == 0) {
			UtilAPI.drawComTip();
		} else if (minshengStatus == 1) {
			UIHandler.drawIllu();
		}
	}

	public static void reqMinshengInfo(long c_id, String c_name) {
		reqMinshengInfo_time_pre = BaseUtil.getCurTime();
		// Clearing the response time before sending lets runMinsheng tell a fresh reply from an
		// older one.
		respMinshengInfo_time_pre = 0;
		BaseIO.openDos("REQ_COUNTRY_LIVELIHOOD_INFO");
		// A non-negative id selects the country by id with mode byte 0; otherwise mode byte 1
		// sends the name.
		if (c_id >= 0) {
			BaseIO.writeByte("REQ_COUNTRY_LIVELIHOOD_INFO", (byte) 0);
			BaseIO.writeLong("REQ_COUNTRY_LIVELIHOOD_INFO", c_id);
		} else {
			BaseIO.writeByte("REQ_COUNTRY_LIVELIHOOD_INFO", (byte) 1);
			BaseIO.writeUTF("REQ_COUNTRY_LIVELIHOOD_INFO", c_name);
		}
		byte[] infos = BaseIO.dos2DataArray("REQ_COUNTRY_LIVELIHOOD_INFO");
		BaseIO.closeDos("REQ_COUNTRY_LIVELIHOOD_INFO");
		PacketBuffer.addSendPacket((short) 25218, infos);
	}

	public static void respMinshengInfo(String in_buf) {
		respMinshengInfo_time_pre = BaseUtil.getCurTime();
		respMinshengInfo = BaseIO.readUTF(in_buf);
	}

	public static void initTechInfo() {
		String title = "techinfo";
		String[] btnName = { "add1", "add2", "add3", "donate", "return" };
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
		Command.destroy();
		CommandList.destroy(title, true);
		Command.newCmd(btnName[0], 8, 2580, 2580, "", BW);
		Command.newCmd(btnName[1], 8, 2580, 2580, "", BW);
		Command.newCmd(btnName[2], 8, 2580, 2580, "", BW);
		Command.newCmd(btnName[3], 8, 2693, 2693, "", BW2);
		Command.newCmd(btnName[4], 8, 2547, 2547, "", BW);
		if (CommandList.newCmdGroup(title) == 0) {
			// The three add buttons sit at the right edge of the box, on the rows where
			// drawTechInfo prints the attack, defence and resource bonuses.
			int cmdX = UtilAPI.ComSecondUI_X + 5 + BOX_W - 5 - BW;
			int cmdY = UtilAPI.ComSecondUI_CONTENT_Y + 5 + FontH * 3;
			int ruleY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - BH * 2 + 5;
			// The row step is the larger of the button and font heights, so button rows and text
			// rows stay aligned in both cases.
			int object_h = BH > FontH ? BH : FontH;
			CommandList.addGroupCmd(title, btnName[0], cmdX, cmdY);
			CommandList.addGroupCmd(title, btnName[1], cmdX, cmdY + object_h);
			CommandList.addGroupCmd(title, btnName[2], cmdX, cmdY + object_h * 2);
			CommandList.addGroupCmd(title, btnName[3], UtilAPI.ComSecondUI_X + 5, ruleY + BH);
			CommandList.addGroupCmd(title, btnName[4],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, ruleY + BH);
		}
	}

	public static int runTechInfo() {
		String title = "techinfo";
		int group_num = 3;
		// This key jumps to the donate button at index 3, and the key below jumps to the last
		// command, which is return.
		if (BaseInput.isSingleKeyPressed(131072)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(title, 3);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(title, CommandList.getCmdNum(title) - 1);
			BaseInput.clearState();
		}
		String r = CommandList.run(title, group_num);
		if (r.endsWith("2")) {
			byte idx = CommandList.getSelectIdx(title);
			// Indices 0 to 2 are the three add buttons in attack, defence and resource order, and
			// techAddType keeps that index for the confirm step in state 5.
			if (idx < 3) {
				byte duty = Role.getCountryDuty();
				String duty_name = Country.getDutyName(duty);
				String[][] infos = null;
				// Only these three duty names may spend points, compared by their localised text,
				// so a renamed sentence would lock out every role.
				if (duty_name.equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", infos))
						|| duty_name.equals(SentenceExtraction.getSentenceByTitle(381, "di_丞相", infos))
						|| duty_name.equals(SentenceExtraction.getSentenceByTitle(382, "di_大都督", infos))) {
					if (Country.getTechPoint() > 0) {
						techAddType = (byte) idx;
						if (idx == 0) {
							UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(397, "di_提示攻击加成", infos), 0);
						} else if (idx == 1) {
							UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(398, "di_提示防御加成", infos), 0);
						} else if (idx == 2) {
							UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(399, "di_提示资源加成一点", infos), 0);
						}
						techStatus = 5;
					} else {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(400, "di_提示没有点数", infos));
					}
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(401, "di_提示官职等级", infos));
				}
			} else if (idx == 3) {
				// Donating needs role level 30 or more.
				if (Role.getLevel() < 30) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(402, "di_提示等级不够", null));
				} else {
					techStatus = 2;
					// This local shadows the static donateIllu; initDonate then stores the value
					// in the static field.
					String donateIllu = SentenceExtraction.getSentenceByTitle(403, "re_国家科技", new String[][] {
							{ "等级", Country.getLevel() + "" }, { "积分", Country.getExp() + "" },
							{ "下级积分", Country.getNextExp() + "" }, { "还需积分", (Country.getNextExp() - Country.getExp()) + "" },
							{ "可接受积分", Country.getcanGainExpCoin() + "" }, { "铜钱", Country.getcanAddCouExpCoin() + "" } });
					// The three entries line up with donate_cmdname, and the last one is turned
					// into the return button by initDonate.
					short[] donate_idx = { 5983, 5980, 2547 };
					String[] donate_cmdname = { "捐献铜钱", "捐献黄金", "返回" };
					initDonate(donateIllu, donate_idx, donate_cmdname);
				}
			} else if (idx == 4) {
				CommandList.destroy(title, true);
				Command.destroy();
				return 0;
			}
		}
		return -1;
	}

	public static void drawTechInfo() {
		UIHandler.drawComSecondUI((short) 2686);
		String title = "techinfo";
		int content_x = UtilAPI.ComSecondUI_X + 5;
		int content_y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		int object_h = BH > FontH ? BH : FontH;
		UtilAPI.drawBox(5, content_x, content_y, BOX_W, BOX_H);
		short d_w = 5;
		String[][] infos = null;
		UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(333, "di_科技等级", infos) + Country.getLevel(),
				content_x + d_w, content_y, 8321219, 0, 0);
		UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(404, "di_科技积分", infos) + Country.getExp() + "/"
				+ Country.getNextExp(), content_x + d_w, content_y + FontH, 8321219,
				0, 0);
		UtilAPI.drawStokeText(
				SentenceExtraction.getSentenceByTitle(405, "di_可配点数", infos) + ((int) Country.getTechPoint()),
				content_x + d_w, content_y + FontH * 2, 8321219, 0, 0);
		UtilAPI.drawStokeText(
				SentenceExtraction.getSentenceByTitle(406, "di_攻击加成", infos) + ((int) Country.getAttPlus()) + "%",
				content_x + d_w, content_y + FontH * 3, 8321219, 0, 0);
		UtilAPI.drawStokeText(
				SentenceExtraction.getSentenceByTitle(407, "di_防御加成", infos) + ((int) Country.getDefPlus()) + "%",
				content_x + d_w, content_y + object_h + FontH * 3, 8321219, 0, 0);
		UtilAPI.drawStokeText(
				SentenceExtraction.getSentenceByTitle(408, "di_资源加成", infos) + ((int) Country.getProductPlus()) + "%",
				content_x + d_w, content_y + object_h * 2 + FontH * 3, 8321219, 0, 0);
		CommandList.draw(title, true, false);
	}

	public static void initDonate(String illu_txt, short[] cmdName_idx, String[] cmd_names) {
		String title = "donate";
		CountryManager.donateIllu = illu_txt;
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// Button area height for n commands: n gaps of 5 plus n-1 large buttons, because the last
		// command is the small return button placed outside this box; for 3 commands with a large
		// button height of 30 this is 15 + 60 = 75.
		BOX_H = cmdName_idx.length * 5 + (cmdName_idx.length - 1) * UtilAPI.getButtonHeight(12);
		// The text box takes whatever content height remains after the button box, the bottom row
		// and 20 pixels of margins, so a long command list shrinks the text area and can make it
		// non-positive.
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - BH - BOX_H;

		CommandList.destroy(title, true);
		for (int i = 0; i < cmdName_idx.length; i++) {
			Command.destroy(title + i);
		}
		// All commands except the last are built as large centred buttons half the box wide; the
		// last index is always created as the standard return button, whatever its name in
		// cmd_names says.
		for (int i = 0; i < cmdName_idx.length - 1; i++) {
			Command.newCmd(title + i, 12, cmdName_idx[i], cmdName_idx[i], cmd_names[i], BOX_W / 2);
		}
		Command.newCmd(title + (cmdName_idx.length - 1), 8, 2547, 2547, "", BW);
		if (CommandList.newCmdGroup(title) == 0) {
			int box_y = UtilAPI.ComSecondUI_CONTENT_Y + 15 + BOX1_H;
			for (int i = 0; i < cmdName_idx.length - 1; i++) {
				CommandList.addGroupCmd(title, title + i, (SCREEN_W - BOX_W / 2) / 2,
						box_y + i * (UtilAPI.getButtonHeight(12) + 5));
			}
			CommandList.addGroupCmd(title, title + (cmdName_idx.length - 1),
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		}

		InfoPanel.destroy(title);
		InfoPanel.newInfoPanel(title, new short[] { (short) (UtilAPI.ComSecondUI_X + 10),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10), (short) BOX_W, (short) (BOX1_H - 10) });
		// Content height is measured at the same width the text is drawn with in drawDonate, so
		// the scroll range matches what is painted.
		int content_h = UtilAPI.getStringInRectHeight(CountryManager.donateIllu, BOX_W - 20);
		InfoPanel.setSize(title, BOX_W, content_h);

		// Buttons start with focus; focus passes to the text panel only from runDonate.
		donate_mainidx = 1;
	}

	public static void setDonateIllu(String illu_txt) {
		CountryManager.donateIllu = illu_txt;
	}

	public static void setDonateIlluSize(int h) {
		String title = "donate";
		InfoPanel.setSize(title, BOX_W, h);
	}

	public static int runDonate() {
		String title = "donate";
		int group_num = 3;
		int info_r = InfoPanel.run(title, donate_mainidx == 0 ? 2 + 1 : 2);
		// Scroll ownership returns to the buttons when the panel reports 2 or when its content is
		// shorter than its visible height, so short text can never keep focus inside the panel.
		if (info_r == 2 || InfoPanel.getPosInfo(title)[7] < InfoPanel.getPosInfo(title)[3]) {
			donate_mainidx = 1;
			if (info_r == 2) {
				BaseInput.clearState();
			}
		}
		// Pressing key 1 on the first button hands focus to the text panel, but only when the text
		// is taller than the visible area.
		if (CommandList.getSelectIdx(title) == 0) {
			if ((BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))
					&& InfoPanel.getPosInfo(title)[7] > InfoPanel.getPosInfo(title)[3]) {
				donate_mainidx = 0;
				BaseInput.clearState();
			}
		}
		// This key jumps straight to the last command, which is always the return button.
		if (BaseInput.isSingleKeyPressed(262144)) {
			donate_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(title, CommandList.getCmdNum(title) - 1);
			BaseInput.clearState();
		}
		// With the panel focused only two key groups go to the button list, so the third group is
		// left for the panel; with buttons focused all three groups drive the list.
		String r = CommandList.run(title, donate_mainidx == 1 ? group_num : group_num - 1);
		if (r.endsWith("2")) {
			// The returned value is the selected button index, so callers map 0 to the first entry
			// of cmdName_idx and the last index to return.
			return CommandList.getSelectIdx(title);
		}
		return -1;
	}

	public static void drawDonate(short topicIdx) {
		UIHandler.drawComSecondUI(topicIdx);
		String title = "donate";
		int content_x = UtilAPI.ComSecondUI_X + 5;
		int content_y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, content_x, content_y, BOX_W, BOX1_H);
		short[] panelPos = InfoPanel.getPosInfo(title);
		InfoPanel.drawScroll(title, content_x + BOX_W - 10, content_y + 3, BOX1_H - 6);
		BasePaint.setColor(3328089);
		// The text origin moves up by the panel's scroll offset, while the clip rectangle stays
		// fixed to the box.
		BasePaint.drawStringRect(CountryManager.donateIllu, content_x + 5, content_y + 5 - panelPos[5],
				content_x + 5, content_y + 5, BOX_W - 20, BOX1_H - 10);
		UtilAPI.drawBox(5, content_x, content_y + BOX1_H + 5, BOX_W, BOX_H);
		CommandList.draw(title, donate_mainidx == 1, true);
	}

	/**
	 * Holders of the three senior duties go straight to the member list and its server request;
	 * everyone else sees the rank view in state 10.
	 */
	public static void initMember() {
		byte duty = Role.getCountryDuty();
		String duty_name = Country.getDutyName(duty);
		String[][] infos = null;
		// 是国王、丞相、大都督
		if (duty_name.equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", infos))
				|| duty_name.equals(SentenceExtraction.getSentenceByTitle(381, "di_丞相", infos))
				|| duty_name.equals(SentenceExtraction.getSentenceByTitle(382, "di_大都督", infos))) {
			memberStatus = 8;
			initMemberMember();
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2261, "di_请求国家成员", infos));
			reqRolesList(4, 1);
			rolelist_return = 0;
		} else {
			// 不是国王、丞相、大都督
			UIHandler.isDrawAlph = true;
			memberStatus = 10;
			initMemberRank();
		}
	}

	public static int runMember() {
		if (memberStatus == 8) {
			return runMemberMember();
		}
		if (memberStatus == 0) {
			if (runMemberMainMenu() == 0) {
				memberStatus = 8;
				initMemberMember();
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2261, "di_请求国家成员", null));
				reqRolesList(4, 1);
				rolelist_return = 0;
			}
		} else if (memberStatus == 2) {
			if (runRecruit() == 0) {
				memberStatus = 0;
			}
		} else if (memberStatus == 4) {
			if (runPoint() == 0) {
				memberStatus = 0;
			}
		} else if (memberStatus == 6) {
			if (runWalker() == 0) {
				memberStatus = 0;
			}
		} else if (memberStatus == 10) {
			int ret = runMemberRank();
			if (ret == 0) {
				return 0;
			} else if (ret == 1) {
				// Choosing one's own name opens the role's own page instead of requesting king
				// info.
				if (roleNames[memberRank_labelidx][ItemList.getSelectIdx("memberrank")].equals(Role.getName())) {
					RoleManager.init();
					PageMain.setStatus(42);
					PageMain.setTempStatus(6);
					return -1;
				} else {
					// An empty name on the first rank tab is treated as a vacant slot, and no
					// request is sent.
					if (!(memberRank_labelidx == 0
							&& roleNames[memberRank_labelidx][ItemList.getSelectIdx("memberrank")].equals(""))) {
						String[][] infos = null;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", infos));
						FriendManage.reqRoleInfo(-1L, roleNames[memberRank_labelidx][ItemList.getSelectIdx("memberrank")]);
						FriendManage.initKing(0);
						memberStatus = 12;
					}
					return -1;
				}
			}
		} else if (memberStatus == 12) {
			// From king view, result 0 goes back to the rank list and rebuilds it.
			int ret = FriendManage.runKing();
			if (ret == 0) {
				memberStatus = 10;
				initMemberRank();
				return -1;
			} else if (ret == 1) {
				return -1;
			}
		}
		return -1;
	}

	public static void drawMember() {
		if (memberStatus == 0) {
			drawMemberMainMenu();
		} else if (memberStatus == 2) {
			drawRecruit();
		} else if (memberStatus == 4) {
			drawPoint();
		} else if (memberStatus == 6) {
			drawWalker();
		} else if (memberStatus == 8) {
			drawMemberMember();
		} else if (memberStatus == 10) {
			drawMemberRank();
		} else if (memberStatus == 12) {
			FriendManage.drawKing();
		}
	}

	public static void initMemberMember() {
		String title = "member";
		String[] cmd_names = { "membermana", "up", "page", "down", "return" };
		Command.destroy();
		CommandList.destroy(title, true);
		Command.newCmd(cmd_names[0], 8, 2678, 2678, "", BW2);
		Command.newCmd(cmd_names[1], 8, 2612, 2612, "", BW);
		Command.newCmd(cmd_names[2], 8, -1, -1, "0/0", BW);
		Command.newCmd(cmd_names[3], 8, 2617, 2617, "", BW);
		Command.newCmd(cmd_names[4], 8, 2547, 2547, "", BW);
		if (CommandList.newCmdGroup(title) == 0) {
			int box_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			// The spacing splits the free width of the row among the three gaps between four
			// buttons of width BW.
			int d_w = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
			int box_x = UtilAPI.ComSecondUI_X + 5;
			CommandList.addGroupCmd(title, cmd_names[0], (SCREEN_W - BW2) / 2, box_y - 5 - BH);
			CommandList.addGroupCmd(title, cmd_names[1], box_x, box_y);
			CommandList.addGroupCmd(title, cmd_names[2], box_x + BW + d_w, box_y);
			CommandList.addGroupCmd(title, cmd_names[3], box_x + (BW + d_w) * 2, box_y);
			CommandList.addGroupCmd(title, cmd_names[4], box_x + (BW + d_w) * 3, box_y);
		}
		ItemList.destroy(title);
		if (ItemList.newItemList(title, new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 20 - BH * 2) }) == 0) {
			// One row per cached name on the first tab; while roleNames is not loaded, the list
			// starts empty.
			if (roleNames != null && roleNames[0] != null) {
				for (int i = 0; i < roleNames[0].length; i++) {
					ItemList.addItem(title, FontH + 6);
				}
			}
		}
		member_mainidx = 1;
		BaseInput.clearText("compage");
	}

}
