package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

// State and panels of the city attack screens: the city info panel, the attack main menu and
// the attack city list.
public class Expedition {

	static int BW;
	static int BH = UtilAPI.getButtonHeight(8);
	static int FontH;

	static int AttackInfo_Mainidx; //0 info panel 1 command

	static String CityInfo_CityName;
	static String CityInfo_Country;
	static String CityInfo_King;
	static short CityInfo_kinglevel;

	static short CityInfo_x;
	static short CityInfo_y;
	static byte CityInfo_Scale;

	static byte CityInfo_talent;
	static byte CityInfo_talentVal;

	static int CityInfo_fiefMax;
	static int CityInfo_fiefNum;
	static int CityInfo_generalMax;
	static int CityInfo_generalNum;
	static int CityInfo_defend;
	static int CityInfo_traffic;
	static byte CityInfo_FamousResideRate;
	static short[] CityInfo_FamousAmout;	// short[2];	//min max

	static long CityInfo_CityID;
	static long[] CityInfo_Awards;

	// content area of the info panel: x, y, w, h
	static short[] SecondContPos;

	static short[] mainTabPos;
	static short[] contentTabPos;

	static short[][] captureTabRes;
	static int attack_itemlen;
	static int attact_itemlist_idx;
	static byte attackchoosetype; //选择城池 0 附近 1 最近攻击 2 收藏
	static long fiefId;

	/**
	 * Builds the city info screen: a two-tab label panel, a row of four commands and a scrollable
	 * info panel inside SecondContPos.
	 */
	static void initAttackInfo() {

		final String[] cmdLbl_AttackInfo = {"attackinfoattack", "attackinfodetect", "attackinfocol", "attackinfreturn"};

		int lablePanelHeight = BaseRes.getResHeight(1876, 0);

		// The content area starts below the tab strip, 5 px inside the window. It is 15 px
		// narrower and 10 px shorter than the space left under the tabs.
		SecondContPos = new short[] {(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + lablePanelHeight + 5), (short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - lablePanelHeight - 10)}; //父窗口区域

		final short tabRes[][] = {{2139, 2138}, {3288, 3287}};

		LablePanel.destory("attackinfo");
		LablePanel.newLablePanel("attackinfo", new short[] {(short) UtilAPI.ComSecondUI_X, (short) UtilAPI.ComSecondUI_CONTENT_Y, (short) UtilAPI.ComSecondUI_W, (short) UtilAPI.ComSecondUI_CONTENT_H});
		for (int i = 0; i < tabRes.length; i++) {
			LablePanel.addTab("attackinfo", tabRes[i], "");
		}

		// Tab 1 is selected first. AttackInof_labelidx is set to -1 below, so the first
		// runAttackInfo call sees a tab change and sizes the info panel.
		LablePanel.setSelectIdx("attackinfo", 1);

		CommandList.destroy("attackinfo", true);
		Command.newCmd(cmdLbl_AttackInfo[0], 8, 2604, 2604, "", BW);
		Command.newCmd(cmdLbl_AttackInfo[1], 8, 2623, 2623, "", BW);
		// During a battle, the third command gets a different image but keeps the same label, so
		// runAttackInfo still reports it as index 2.
		if (CityManager.isBattle) {
			Command.newCmd(cmdLbl_AttackInfo[2], 8, 3255, 3255, "", BW);
		} else {
			Command.newCmd(cmdLbl_AttackInfo[2], 8, 2614, 2614, "", BW);
		}
		Command.newCmd(cmdLbl_AttackInfo[3], 8, 2547, 2547, "", BW);
		// Buttons are placed only when the group is newly created (0). Layout: first at the left
		// edge, second and third at equal gaps dx, and the return button flush right.
		if (CommandList.newCmdGroup("attackinfo") == 0) {
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			int x = UtilAPI.ComSecondUI_X + 5; //5间隔
			// Gap between buttons. Example: W=240 and BW=50 give (240-10-200)/3 = 10.
			int dx = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
			CommandList.addGroupCmd("attackinfo", cmdLbl_AttackInfo[0], x, y);
			CommandList.addGroupCmd("attackinfo", cmdLbl_AttackInfo[1], x + dx + BW, y);
			CommandList.addGroupCmd("attackinfo", cmdLbl_AttackInfo[2], x + (dx + BW) * 2, y);
			CommandList.addGroupCmd("attackinfo", cmdLbl_AttackInfo[3], x + UtilAPI.ComSecondUI_W - 10 - BW, y);
		}

		InfoPanel.destroy("attackinfo");
		// The info panel is shortened by one button height plus 5 px so the command row below it
		// stays visible.
		InfoPanel.newInfoPanel("attackinfo", new short[] {SecondContPos[0], SecondContPos[1], SecondContPos[2], (short) (SecondContPos[3] - 5 - BH)});
		AttackInfo_Mainidx = 1;
		AttackInof_labelidx = -1;
	}

	static void initAttackInfoData(long id, String name, byte scale, byte talent, byte talentVal, short x, short y
		, int maxFief, int curFief, String country, String kingName, byte kingLevel, int maxGen, int curGen, int defend, int traffic
		, byte famousRate, short[] famousAmout, long[] reward) {
		CityInfo_CityID = id;
		CityInfo_CityName = name;
		CityInfo_Country = country;
		CityInfo_King = kingName;
		CityInfo_kinglevel = kingLevel;
		CityInfo_x = x;
		CityInfo_y = y;
		CityInfo_Scale = scale;
		CityInfo_talent = talent;
		CityInfo_talentVal = talentVal;
		CityInfo_fiefMax = maxFief;
		CityInfo_fiefNum = curFief;
		CityInfo_generalMax = maxGen;
		CityInfo_generalNum = curGen;
		CityInfo_defend = defend;
		CityInfo_traffic = traffic;
		CityInfo_FamousResideRate = famousRate;
		CityInfo_FamousAmout = famousAmout;
		CityInfo_Awards = reward;
	}

	static byte AttackInof_labelidx;
	// runAttackInfo returns -1 while in the ui, the selected command index,
	// or -100 for the return command

	static int runAttackInfo() {
		byte old = AttackInof_labelidx;

		LablePanel.run("attackinfo", 3);

		AttackInof_labelidx = (byte) LablePanel.getSelectIdx("attackinfo");
		// Input is handled only on frames where the tab did not change. On a tab switch, only the
		// panel is resized, and that frame returns -1.
		if (AttackInof_labelidx == old) {
			// Focus goes back to the commands when the info panel reports 2, or when its position
			// entry 7 is below entry 3.
			if (InfoPanel.run("attackinfo", AttackInfo_Mainidx == 0 ? 3 : 2)
				== 2 || InfoPanel.getPosInfo("attackinfo")[7] < InfoPanel.getPosInfo("attackinfo")[3]) {
				AttackInfo_Mainidx = 1;
			}
			// These two keys jump the command selection to the first and to the last command.
			// clearState keeps the same press from being handled again this frame.
			if (BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("attackinfo", 0);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("attackinfo", CommandList.getCmdNum("attackinfo") - 1);
				BaseInput.clearState();
			}
			// Pressing up (key 1) while the first command is selected moves focus into the info
			// panel.
			if (AttackInfo_Mainidx == 1 && CommandList.getSelectIdx("attackinfo") == 0 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
				AttackInfo_Mainidx = 0;
				BaseInput.clearState();
			}
			// A result ending in "2" marks a confirmed command.
			if (CommandList.run("attackinfo", AttackInfo_Mainidx == 1 ? 3 : 2).endsWith("2")) {
				byte cmdIdx = CommandList.getSelectIdx("attackinfo");
				return cmdIdx == 3 ? -100 : cmdIdx;
			}
		} else {
			if (AttackInof_labelidx == 0) {
				// Tab 0 shows a title line plus the attribute rows: three font heights plus 60 px.
				// Tab 1 needs about eleven lines for defence, famous generals and rewards.
				int infoheight = FontH * 3;
				int miniheight = infoheight + 60;
				InfoPanel.setSize("attackinfo", SecondContPos[2], miniheight);
			} else if (AttackInof_labelidx == 1) {
				// 描述1 城将 城防加成
				// 描述2 名将相助+武将数量
				// 描述3 攻城奖励
				int infoheight1 = FontH * 11;
				InfoPanel.setSize("attackinfo", SecondContPos[2], infoheight1);
			}
		}

		return -1;
	}

	/**
	 * Draws the selected tab's text inside a clip. The text scrolls by the info panel offset, and
	 * the caller's clip is restored at the end.
	 */
	static void drawAttackInfo() {
		//背景
		UtilAPI.drawBox(5, 1 + UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, 50);
		//上部
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2784, false);
		//标签
		LablePanel.draw("attackinfo");

		CommandList.draw("attackinfo", AttackInfo_Mainidx == 1, false);

		UtilAPI.drawBox(5, SecondContPos[0], SecondContPos[1], SecondContPos[2], SecondContPos[3] - 5 - BH);
		InfoPanel.drawScroll("attackinfo", SecondContPos[0] + SecondContPos[2] - 10, SecondContPos[1] + 3, SecondContPos[3] - 11 - BH);

		short[] pos = InfoPanel.getPosInfo("attackinfo");

		int offset = pos[5];
		int base_x = SecondContPos[0] + 5;
		int base_y = SecondContPos[1] + 5;

		int[] clip = BasePaint.getClip();
		BasePaint.setClip(base_x, base_y - 3, SecondContPos[2], SecondContPos[3] - 15 - BH);

		// Shifting the start position up by the scroll offset scrolls the text. The clip hides the
		// lines above and below the box.
		base_y -= offset;
		String[] infoList1 = null;
		String[] infoVal = null;
		switch (AttackInof_labelidx) {
		case 0:
			UtilAPI.drawString(CityInfo_CityName, base_x, base_y, 0, 8321219);

			UtilAPI.drawString("(" + CityInfo_x + "," + CityInfo_y + ")", base_x + BasePaint.getStringWidth(CityInfo_CityName), base_y, 0, 8321219);
			base_y += FontH;
			// This column shows the city lord's name. An empty name is replaced by the "none"
			// sentence.
			String country = CityInfo_King;

			if (country.equals("")) {
				country = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null);
			}
			{
				String[] txt_Info_Attack = {SentenceExtraction.getSentenceByTitle(190, "di_规模", null), SentenceExtraction.getSentenceByTitle(2093, "di_国家", null) + ":", SentenceExtraction.getSentenceByTitle(192, "di_城主", null), SentenceExtraction.getSentenceByTitle(193, "di_天赋", null), SentenceExtraction.getSentenceByTitle(194, "di_税率", null), SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", null) + ":", SentenceExtraction.getSentenceByTitle(1899, "di_标题公告", null) + ":"};
				infoList1 = txt_Info_Attack;
			}

			{
				// Each entry lines up with the label at the same index in infoList1, so both
				// arrays must stay the same length and order. Tax and notice always show
				// "unknown".
				String[] txt_Info_Val = {valneRen.data.City.getTypeName(CityInfo_Scale) + "", CityInfo_Country, country, valneRen.data.City.getTraitName(CityInfo_talent) + "+" + CityInfo_talentVal + "%", SentenceExtraction.getSentenceByTitle(185, "di_未知", null), CityInfo_fiefNum + "/ " + CityInfo_fiefMax, SentenceExtraction.getSentenceByTitle(185, "di_未知", null)};
				infoVal = txt_Info_Val;
			}

			for (int i = 0; i < infoList1.length; i++) {
				UtilAPI.drawString(infoList1[i], base_x, base_y + FontH * i, 0, 3381657);
				UtilAPI.drawString(infoVal[i], base_x + BasePaint.getStringWidth(infoList1[i]), base_y + FontH * i, 0, 3328089);
			}
			break;
		case 1:
			String[] txt_Info_CityDefend = {SentenceExtraction.getSentenceByTitle(642, "di_驻防将领", null) + ":", SentenceExtraction.getSentenceByTitle(2080, "di_道路", null) + "：", SentenceExtraction.getSentenceByTitle(130, "di_城墙", null)};
			{
				infoList1 = txt_Info_CityDefend;
			}

			String[] txt_Info_CityDefendVal = {CityInfo_generalNum + "/" + CityInfo_generalMax, CityInfo_traffic + "", CityInfo_defend + ""};
			{
				infoVal = txt_Info_CityDefendVal;
			}

			for (int i = 0; i < infoList1.length; i++) {
				UtilAPI.drawString(infoList1[i], base_x, base_y + FontH * i, 0, 3381657);
				UtilAPI.drawString(infoVal[i], base_x + BasePaint.getStringWidth(infoList1[i]), base_y + FontH * i, 0, 16383799);
			}
			base_y += FontH * 3;
			// The famous-general block is drawn only for a positive rate. It reads
			// CityInfo_FamousAmout[0] and [1] as min and max, so that array needs two entries.
			if (CityInfo_FamousResideRate > 0) {

				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(643, "di_名将协防", null), base_x, base_y, 0, 3328089);
				base_y += FontH;
				String[] txt_famousInfoAttack = {SentenceExtraction.getSentenceByTitle(644, "di_协防几率", null), SentenceExtraction.getSentenceByTitle(645, "di_名将数量", null)};
				{
					infoList1 = txt_famousInfoAttack;
				}

				String[] txt_famousInfoVal = {CityInfo_FamousResideRate + "%", CityInfo_FamousAmout[0] + "-" + CityInfo_FamousAmout[1]};
				{
					infoVal = txt_famousInfoVal;
				}

				for (int i = 0; i < infoList1.length; i++) {
					UtilAPI.drawString(infoList1[i], base_x, base_y + FontH * i, 0, 3328089);
					UtilAPI.drawString(infoVal[i], base_x + BasePaint.getStringWidth(infoList1[i]), base_y + FontH * i, 0, 3328089);
				}
				base_y += FontH * 2;
			}

			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(646, "di_攻克奖励", null), base_x, base_y, 0, 3328089);
			base_y += FontH;

			// The reward array is read as [2] merit, [0] copper, [1] grain, so it needs at least
			// three entries.
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1896, "di_标题战功", null) + "+" + CityInfo_Awards[2], base_x, base_y, 0, 3328089);
			base_y += FontH;
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(647, "di_国库铜钱", null) + "+" + CityInfo_Awards[0], base_x, base_y, 0, 3328089);
			base_y += FontH;
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(648, "di_国库粮食", null) + "+" + CityInfo_Awards[1], base_x, base_y, 0, 3328089);
			break;
		}

		// Restores the clip saved before drawing so later drawing is not cut off.
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}

	static short[] att_city_pageInfo;//0总页数,1当前页
	static int AttackMainmenu_idx;		// 0 list 1 command

	/**
	 * The tab strip is built only when newLablePanel succeeds. Attack_Labelidx = -1 makes the
	 * first run load tab 0's data as a tab change.
	 */
	static void initAttackMainMenu() {
		short posInfo[] = {mainTabPos[0], mainTabPos[1], mainTabPos[2], mainTabPos[3]};

		LablePanel.destory("attack");
		if (LablePanel.newLablePanel("attack", posInfo)) {
			LablePanel.addTab("attack", captureTabRes[4], null);// nearby cities
			LablePanel.addTab("attack", captureTabRes[2], null);// recently attacked cities
			LablePanel.addTab("attack", captureTabRes[3], null);// favorites
		}
		resetAttMainMenuCmd(0);
		Attack_Labelidx = -1;
		attack_itemlen = 0;
		AttackMainmenu_idx = 0;
	}

	static byte Attack_Labelidx;// selected tab: 0 nearby 1 recently attacked 2 favorites

	/**
	 * Page up/down buttons exist only on tab 0, so there command indices are 0 up, 1 down, 2
	 * return. Other tabs have just return at index 0. tabidx restores the previous selection after
	 * the rebuild.
	 */
	static void resetAttMainMenuCmd(int tabidx) {
		final String[] cmdLbl_AttackPg = {"attackup", "attackdown", "attackreturn"};

		CommandList.destroy("attack", true);
		Command.newCmd(cmdLbl_AttackPg[0], 8, 2612, 2612, "", BW);//上一页
		Command.newCmd(cmdLbl_AttackPg[1], 8, 2617, 2617, "", BW);//下一页
		Command.newCmd(cmdLbl_AttackPg[2], 8, 2547, 2547, "", BW);//返回

		if (CommandList.newCmdGroup("attack") == 0) {
			int x = mainTabPos[0];
			int y = mainTabPos[1] + mainTabPos[3] + 3;
			// Example: width 240 and BW 50 give (240-150-40)/2 = 25. The return button then sits
			// at x + 50 + 30 + 100 = x + 180.
			int dx = (mainTabPos[2] - BW * 3 - 30 - 10) / 2;
			if (Attack_Labelidx == 0) {
				CommandList.addGroupCmd("attack", cmdLbl_AttackPg[0], x, y);
				CommandList.addGroupCmd("attack", cmdLbl_AttackPg[1], x + BW, y);
			}
			CommandList.addGroupCmd("attack", cmdLbl_AttackPg[2], x + (dx * 2 + 30 + BW * 2), y);
		}

		CommandList.setSelectIdx("attack", tabidx);
	}

	static String Attack_CmdNm;
	/**
	 * Returns 0 after the return command has torn down the panels, otherwise -1.
	 */
	static int runAttackMainMenu() {
		final String[] cmdLbl_AttackPg = {"attackup", "attackdown", "attackreturn"};

		int tmpIdx = -1;
		boolean isCmdSel = false;

		tmpIdx = UtilAPI.runButtonSelect();//判断如果是焦点在按钮上的结果

		if (tmpIdx == 0) { //没有被手动选择命令按钮 停留在 大的分栏之间
			// -1 means a list request is pending (set in initAttackDataCity), so the hourglass is
			// shown.
			if (attack_itemlen == -1) {
				UtilAPI.showHourGlass();
			}

			byte oldIdx = Attack_Labelidx;
			LablePanel.run("attack", 3);
			Attack_Labelidx = (byte) LablePanel.getSelectIdx("attack");

			if (BaseInput.isSingleKeyPressed(262144)) {
				AttackMainmenu_idx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("attack", CommandList.getCmdNum("attack") - 1);
				BaseInput.clearState();
			}
			int cmdIdx = CommandList.getSelectIdx("attack");

			// The commands are rebuilt every frame because the set depends on the current tab.
			// Passing cmdIdx keeps the selection.
			resetAttMainMenuCmd(cmdIdx);
			//下方按钮
			if ((BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) && cmdIdx == 0 && AttackMainmenu_idx == 1) {
				AttackMainmenu_idx = 0;
				BaseInput.clearState();
				return -1;
			}

			String cmdName = CommandList.run("attack", AttackMainmenu_idx == 1 ? 3 : 2);

			if (cmdName.endsWith("2")) {
				// Drops the trailing status digit to get the command label. A result ending in "1"
				// only moves focus to the commands.
				Attack_CmdNm = cmdName.substring(0, cmdName.length() - 1);
				tmpIdx = 1;
				isCmdSel = true;
			} else if (cmdName.endsWith("1")) {
				AttackMainmenu_idx = 1;
				Attack_CmdNm = cmdName.substring(0, cmdName.length() - 1);
				return -1;
			}

			// On the same tab the list handles input. On a tab change the list reloads from page 1
			// for the new tab type.
			if (oldIdx == Attack_Labelidx) {
				int cm = runAttackPanelCountry();
				if (cm == 0) {
					AttackMainmenu_idx = 0;
				} else if (cm == 1) {
					AttackMainmenu_idx = 1;
				}
			} else {
				if (Attack_Labelidx == 0) {
					initAttackDataCity(0, 1);
					initAttackPanelCountry();
				} else if (Attack_Labelidx == 1) {
					initAttackDataCity(1, 1);
					initAttackPanelCountry();
				} else if (Attack_Labelidx == 2) {
					initAttackDataCity(2, 1);
					initAttackPanelCountry();
				}
			}
		}

		if (isCmdSel || tmpIdx == 2) {
			if (AttackMainmenu_idx == 0) {
				choosedAttackPanelCountry();
				BaseInput.clearState();
			} else if (AttackMainmenu_idx == 1) {
				if (Attack_CmdNm.equals(cmdLbl_AttackPg[0])) {
					// Paging is skipped while a request is pending (attack_itemlen -1) and at the
					// first and last page in att_city_pageInfo.
					if (Attack_CmdNm.equals(cmdLbl_AttackPg[0]) && att_city_pageInfo[1] > 0 && attack_itemlen >= 0) {
						initAttackDataCity(0, att_city_pageInfo[1] - 1);
						initAttackPanelCountry();
					}
				} else if (Attack_CmdNm.equals(cmdLbl_AttackPg[1])) {
					if (Attack_CmdNm.equals(cmdLbl_AttackPg[1]) && att_city_pageInfo[1] < att_city_pageInfo[0] && attack_itemlen >= 0) {
						initAttackDataCity(0, att_city_pageInfo[1] + 1);
						initAttackPanelCountry();
					}
				} else if (Attack_CmdNm.equals(cmdLbl_AttackPg[2])) {
					BaseInput.clearState();
					CommandList.destroy("attack", true);
					LablePanel.destory("attack");
					return 0;
				}
			}
		}

		return -1;
	}

	static void drawAttackMainMenu() {
		drawComMenuBottom();
		LablePanel.draw("attack");

		//横向
		CommandList.draw("attack", AttackMainmenu_idx == 1, false);

		if (Attack_Labelidx == 0 && att_city_pageInfo != null) {
			int firstCmdY = CommandList.getGroupCmdPosY("attack", "attackreturn");
			int returnX = CommandList.getGroupCmdPosX("attack", "attackreturn");
			int downX = CommandList.getGroupCmdPosX("attack", "attackdown");
			// page number "current/total" between the next-page and return buttons
			int x = downX + (returnX - downX - BW - 30) / 2 + BW;
			int spacer = 3;
			int y = firstCmdY + spacer;
			x += UtilAPI.drawNum(1, att_city_pageInfo[1], -1, x, y, true);
			x += UtilAPI.drawSign(11, 1, x, y);
			UtilAPI.drawNum(1, att_city_pageInfo[0], -1, x, y, true);
		}

		drawAttackPanelCountry();
	}

	static void initAttackPanelCountry() {
		short pos[] = {contentTabPos[0], contentTabPos[1], contentTabPos[2], contentTabPos[3]};
		ItemList.destroy("attack");
		if (ItemList.newItemList("attack", pos) == 0) {
			// While loading, attack_itemlen is -1, so the list starts empty. Each item is 60 px
			// high.
			for (int i = 0; i < attack_itemlen; i++) {
				ItemList.addItem("attack", 60);
			}
		}
		ItemList.setFocus("attack", 0);
		AttackMainmenu_idx = 0;
	}

	/**
	 * Setting attack_itemlen to -1 marks the request as pending. Only type 0 (nearby) uses num as
	 * the page number.
	 */
	static void initAttackDataCity(int type, int num) {
		attackchoosetype = (byte) type;
		attack_itemlen = -1;
		if (attackchoosetype == 0) {
			ReqExpeditionAttCityList(fiefId, num);
		} else if (attackchoosetype == 1) {
			reqLastAttCityList();
		} else if (attackchoosetype == 2) {
			reqGetFavoriteSpace();
			//此时的操作不是点击 收藏空间 是还没有点击按钮 进入面板时 去获得data
			setFavoriteSpaceResultReturn(1);
		}
	}

	/**
	 * Return values: 0 keeps focus on the list, 1 moves focus to the commands, 2 means no focus
	 * change. A list result of 10000 or more is a chosen item (idx - 10000). A result of -100 or
	 * less encodes an index as -idx - 100, for example -103 gives 3.
	 */
	static int runAttackPanelCountry() {
		int idx = ItemList.runItemList("attack", 3);
		attact_itemlist_idx = idx;
		if (idx >= 10000) {
			attact_itemlist_idx = idx - 10000;
			choosedAttackPanelCountry();
			BaseInput.clearState();
		} else if (idx <= -100) {
			attact_itemlist_idx = -idx - 100;
			BaseInput.clearState();
			return 0;
		} else if (idx == attack_itemlen && attack_itemlen > 0) {
			BaseInput.clearState();
			return 1;
		} else if (AttackMainmenu_idx == 0 && attack_itemlen <= 0) {
			// 0 is no data
			BaseInput.clearState();
			return 1;
		} else {
			if (attact_itemlist_idx == -1) {
				attact_itemlist_idx = 0;
			}
		}
		return 2;
	}

}
