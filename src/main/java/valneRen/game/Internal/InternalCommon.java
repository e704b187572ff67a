/*
 * Runs three modal screens for departments and their officers, plus a rules page: levelling up a
 * department, appointing or dismissing a department's leader, and an officer detail screen with
 * salary, reward, dismissal and rename sub-flows. Each screen is an Init/Run/Draw triple. Init
 * lays out the screen and builds command groups. Run is called once per frame, polls input or a
 * pending server reply, and returns -1 while the screen stays open. Draw paints according to a
 * static state int. All state is static and shared. resetSecondUIInfo fills the layout fields that
 * the draw methods read, so a screen's Init must run before its Draw. Each network step sends a
 * CpInternal request, shows a connect tip, and reads the result fields only once the matching
 * Resp...Time_pre or Time_pro value turns positive.
 */
package valneRen.game.Internal;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.CountryManager;
import valneRen.game.FiefManager;
import valneRen.game.Internal.cpData.CpInternal;
import valneRen.game.Internal.data.Internal;
import valneRen.game.Internal.data.InternalScript;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

/**
 * Every member is static, so only one level-up, appointment, detail and rename state exists at a
 * time, and reopening a screen overwrites the previous one.
 */
public class InternalCommon {
	/**
	 * Current step of the appointment flow, one of the state_appoint_* constants.
	 * runInternalAppointMain's return codes are compared against the same constants: 2
	 * (FireOrappoint) asks for the confirm tip, and 3 (ReqOfficeList) asks to open an officer's
	 * details.
	 */
	private static int state_appoint;
	private static final int state_appoint_Main = 0;
	private static final int state_appoint_Tips = 1;
	private static final int state_appoint_FireOrappoint = 2;
	private static final int state_appoint_ReqOfficeList = 3;
	private static final int state_appoint_OfficeDetails = 4;
	/**
	 * Return button of the appointment screen as {x, y, w, h, buttonType}. initInternalAppointMain
	 * sets it, runInternalAppointMain hit-tests it and drawInternalAppointMain paints it.
	 */
	private static short[] appoint_return;
	/**
	 * Department shown by the level-up screen. The appointment screen keeps its own department in
	 * appoint_deptId, so the two flows do not disturb each other.
	 */
	private static short deptId;
	private static short appoint_deptId;
	private static int appoint_btnSel;
	private static int appoint_commandSelectIdx;
	private static int appoint_commandMainIdx;
	/**
	 * Job category that appoint_deptId requires. An officer is eligible only if one of their jobs
	 * maps to this category through InternalScript.GetJob.
	 */
	private static short deptId_jobId;
	/**
	 * Officer ids in the order Internal.GetSortIdsByJob returns them. Item i of the list, command
	 * "appoint_command"+i and officeIsNeedJobs[i] all refer to officeIds[i].
	 */
	private static long[] officeIds;
	/**
	 * Runs parallel to officeIds. true means the officer holds no job of category deptId_jobId, so
	 * the row gets only a placeholder command, is greyed out and cannot open its details.
	 */
	private static boolean[] officeIsNeedJobs;
	/**
	 * {x, y, w, h} of the scrolling officer list. The header text is drawn above it and the
	 * cooldown timer below it.
	 */
	private static short[] listPos;
	private static final String OFFICERAPPOINT_ITEMLIST = "OFFICERAPPOINT_ITEMLIST";
	private static final String OFFICERAPPOINT_COMMAND = "OFFICERAPPOINT_COMMAND";
	private static int appoint_itemlistSelectIdx;

	/**
	 * Spacing and button sizes scaled from the screen size, which is capped at 800x480. They are
	 * zero until resetSecondUIInfo first runs.
	 */
	private static int GAP_X, GAP_Y, BW, BW1, BH;
	private static int bak_x = UtilAPI.ComSecondUI_X,
			bak_y = UtilAPI.ComSecondUI_Y, bak_w = UtilAPI.ComSecondUI_W,
			bak_h = UtilAPI.ComSecondUI_H;
	private static int content_y = UtilAPI.ComSecondUI_CONTENT_Y,
			content_x = bak_x + 10, content_w = bak_w - 20,
			content_h = UtilAPI.ComSecondUI_CONTENT_H;

	/**
	 * The widened frame (resetBak*) and content (restContent*) rectangles that every draw method
	 * here uses. resetSecondUIInfo rewrites them on each Init.
	 */
	private static int resetBakW = 0, resetBakH = 0;
	private static int resetBakX = 0, resetBakY = 0;
	private static int restContentX = 0, restContentY = 0;
	private static int restContentW = 0, restContentH = 0;
	/**
	 * Y of the bottom button row, 40 px above the bottom of the unwidened content area. Every
	 * screen here places its action buttons on this row.
	 */
	private static int NewBtnY = content_y + content_h - 40;
	/**
	 * Button style passed to Command.newCmd and UtilAPI.drawButton. infoBoxType is the box style
	 * behind the label/value cells of the detail screen.
	 */
	private static int buttonType = 8;
	private static int infoBoxType = 11;

	/**
	 * 0 while the rules page waits for its text from the server, 1 while it shows the text.
	 * rule_type indexes UIHandler.DrenationInfo.
	 */
	private static int status_rule;
	private static int rule_type;

	private static short[][] resetSecondUIInfo() {

		short[] bak = UIHandler.setMainBak();
		short bakX = bak[0], bakY = bak[1];
		int w = BaseUtil.getScreenW(), h = BaseUtil.getScreenH();
		if (h > 480) {
			h = 480;
		}
		if (w > 800) {
			w = 800;
		}
		GAP_X = w * 5 / 240;
		GAP_Y = h * 5 / 320;
		BW = 2 * GAP_X + 40;
		BW1 = 2 * GAP_X + 60;
		BH = UtilAPI.getButtonHeight(buttonType);
		resetBakW = bak_w;
		resetBakH = bak_h;
		resetBakX = bak_x;
		resetBakY = bak_y;
		restContentX = content_x;
		restContentY = content_y;
		restContentW = content_w;
		restContentH = content_h;
		// Widening example: with bak_w 400 and content_w 380, the frame becomes 500 wide and is
		// centred on screen. restContentW becomes 380 + 100 = 480 and restContentX = content_x +
		// (380 - 480) / 2, that is 50 px further left. On a screen narrower than 500, the frame
		// instead takes the screen width minus 10 and resetBakX becomes 5. Heights and y positions
		// stay the same.
		if (resetBakW < 500) {
			resetBakW = 500;
			if (resetBakW > BaseUtil.getScreenW()) {
				resetBakW = BaseUtil.getScreenW() - 10;
			}
			resetBakH = bak_h;
			resetBakY = bak_y;
			resetBakX = (BaseUtil.getScreenW() - resetBakW) / 2;
			restContentW = content_w + resetBakW - bak_w;
			restContentX = content_x + (content_w - restContentW) / 2;
		}
		// The values are narrowed to short for callers that keep rectangles as short arrays.
		// Screen-sized numbers fit easily.
		return new short[][] {
				{ (short) resetBakX, (short) resetBakY, (short) resetBakW,
						(short) resetBakH },
				{ (short) restContentX, (short) restContentY,
						(short) restContentW, (short) restContentH } };
	}

	/**
	 * {x, y, w, h} of the two boxes on the level-up screen. The upper box holds the current level
	 * and the lower box the next level's effect and cost. initLevelUpMain sets both.
	 */
	private static short[] levelUpBaseInfoBox;
	private static short[] levelUpNextLevelInfoBox;
	/**
	 * Never assigned, so it keeps its default 0. levelUp_state is 0 on the main screen, 2
	 * (LEVELUP_reqLevelUpTips) while the cost confirmation is open, and 1 (LEVELUP_reqLevelUp)
	 * while the server reply is awaited.
	 */
	private static short LEVELUP_MAINSTATE;
	/**
	 * Absolute time, in seconds, at which the department's level-up cooldown ends. It is compared
	 * with PageMain.getCurTime()/1000. A value of zero or less means no cooldown is recorded.
	 */
	private static int levelCDTime;
	private static boolean isLevelUping;
	private static boolean isLevelMax;
	private static int LevelUpBtnSelect;
	private static short levelUp_state;
	private static short LEVELUP_reqLevelUp = 1;
	private static short LEVELUP_reqLevelUpTips = 2;
	/**
	 * 1 or 2: which upgrade button the player released. It selects the cost and currency text in
	 * initLevelTips and the request type in RunInternalLevelUp.
	 */
	private static int levelUpType;

	/**
	 * Key of the platform text field. runOfficerChangeName reads the typed name from it every
	 * frame and opens it with BaseInput.showText.
	 */
	static final String ChangeName_Input = "changename";

	/**
	 * Reads the department's cooldown and level, sets the isLevelUping/isLevelMax flags, lays out
	 * the two info boxes, and rebuilds the "OfficerLevelUpCMD" button group to match those flags.
	 */
	private static void initLevelUpMain() {
		levelCDTime = Internal.GetInternalLevelUpTime(deptId);
		isLevelUping = false;
		isLevelMax = false;
		long curTime = PageMain.getCurTime();
		// Cooldown is active only while its end lies in the future. Example: levelCDTime 1000 and
		// now 900 s gives 900 - 1000 < 0, so the department is still levelling.
		if (levelCDTime > 0 && curTime / 1000 - levelCDTime < 0) {

			isLevelUping = true;

		}
		short curLevel = Internal.GetInternalLevel(deptId);
		// Max level is detected by text: the description of level curLevel+1 must equal the
		// max-level sentence (title 802). drawInfo makes the same comparison to choose what it
		// shows.
		if (InternalScript.GetDeptLevelDec(deptId, curLevel + 1).equals(
				SentenceExtraction.getSentenceByTitle(802, "di_提示已满级",
						null))) {
			isLevelMax = true;
		}
		short[][] reset = resetSecondUIInfo();
		short[] bak = reset[0];
		short[] info = reset[1];
		short bakX = bak[0], bakW = bak[2];
		short infoX = info[0], infoY = info[1], infoW = info[2];
		int infoH = info[3];
		// 40 px is held back for the button row. The base box is 110 high, and the next-level box
		// starts 2 px below it and takes what remains minus 22. Example: info height 300 becomes
		// 260, so the lower box is 260 - 110 - 22 = 128 high.
		infoH -= 40;

		infoY += 10;
		levelUpBaseInfoBox = new short[] { (short) (infoX + 10),
				(short) (infoY), (short) (infoW - 20), (short) 110 };
		levelUpNextLevelInfoBox = new short[] { (short) (infoX + 10),
				(short) (infoY + levelUpBaseInfoBox[3] + 2),
				(short) (infoW - 20),
				(short) (infoH - levelUpBaseInfoBox[3] - 22) };
		// The group is destroyed before it is rebuilt, so re-running this after a cooldown ends
		// (result 4) brings back the upgrade buttons.
		CommandList.destroy("OfficerLevelUpCMD", true);
		int type = 8;
		// The group is filled only when newCmdGroup returns 0. Because of the destroy just above,
		// this normally happens on every call.
		if (CommandList.newCmdGroup("OfficerLevelUpCMD") == 0) {
			// The two upgrade buttons exist only when the department is neither cooling down nor
			// at max level. Otherwise the close button is the group's only entry and has select
			// index 0, which is why runLevelUpMain treats index 0 as close in that case.
			if (!isLevelUping && !isLevelMax) {
				Command.newCmd("OfficerLevelUpCMD" + 0, type, 12357, 12357, "",
						BW1);
				Command.newCmd("OfficerLevelUpCMD" + 1, type, 12358, 12358, "",
						BW1);
				CommandList.addGroupCmd("OfficerLevelUpCMD",
						"OfficerLevelUpCMD" + 0, bakX + 10, NewBtnY);
				CommandList.addGroupCmd("OfficerLevelUpCMD",
						"OfficerLevelUpCMD" + 1, bakX + (bakW - BW1) / 2, NewBtnY);
			}
			// The close button is added last, 10 px in from the frame's right edge.
			Command.newCmd("OfficerLevelUpCMD" + 2, type, 2547, 2547, "", BW);
			

			CommandList.addGroupCmd("OfficerLevelUpCMD",
					"OfficerLevelUpCMD" + 2, bakX + bakW - BW-10, NewBtnY);

		}
		// -1 means no button of the group has been pressed yet. runLevelUpMain sets it to 1 once
		// the group reports a press.
		LevelUpBtnSelect = -1;
	}

	/**
	 * Returns -1 while idle, 0 to close, 1 or 2 for the first or second upgrade button, and 4 when
	 * the cooldown has just run out. When runButtonSelect gives 0, the group is run and a press is
	 * recorded. When it gives 2, the recorded choice is turned into a result.
	 */
	private static int runLevelUpMain() {
		int btnSel = UtilAPI.runButtonSelect();
		// The group runs in mode 3 until one of its buttons has been pressed and in mode 2
		// afterwards. A result ending in "1" marks the group as pressed.
		if (btnSel == 0) {
			String result = CommandList.run("OfficerLevelUpCMD",
					LevelUpBtnSelect == 1 ? 3 : 2);
			if (result.endsWith("1")) {
				LevelUpBtnSelect = 1;
			}
			// The cooldown ran out while the screen was open. Clearing the stored cooldown and
			// returning 4 makes RunInternalLevelUp call initLevelUpMain again, which brings back
			// the upgrade buttons.
			if (levelCDTime > 0
					&& PageMain.getCurTime() / 1000 - levelCDTime > 0) {
				Internal.ClearInternalLevelUpCDTime(deptId);
				return 4;
			}
		} else if (btnSel == 2) {
			// BaseInput.clearState discards the pointer state so the same release is not handled
			// again.
			BaseInput.clearState();
			if (LevelUpBtnSelect == 1) {
				int sel = CommandList.getSelectIdx("OfficerLevelUpCMD");
				if (sel == 0) {
					// The group holds only the close button while the department is cooling down
					// or at max level (see initLevelUpMain), so index 0 then means close and not
					// upgrade.
					if (isLevelUping || isLevelMax) {
						return 0;
					}
					return 1;
				} else if (sel == 1) {
					return 2;
				} else if (sel == 2) {
					return 0;
				}
			}
		}
		return -1;
	}

	/**
	 * Paints the level-up screen on a full-screen fillAlphaRect: a title bar (style 9), the frame
	 * below it, both info boxes with their text, and the button group, highlighted once it has
	 * been pressed.
	 */
	private static void drawLevelUpMain() {
		BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(),
				BaseUtil.getScreenH());

		UtilAPI.drawButton(resetBakX, resetBakY, 9, resetBakW, 12275, false);
		UtilAPI.drawBox(4, resetBakX, resetBakY + UtilAPI.getButtonHeight(9),
				resetBakW, resetBakH - UtilAPI.getButtonHeight(9));

		UtilAPI.drawBox(5, levelUpBaseInfoBox[0], levelUpBaseInfoBox[1],
				levelUpBaseInfoBox[2], levelUpBaseInfoBox[3]);
		UtilAPI.drawBox(5, levelUpNextLevelInfoBox[0],
				levelUpNextLevelInfoBox[1], levelUpNextLevelInfoBox[2],
				levelUpNextLevelInfoBox[3]);

		drawInfo();
		CommandList.draw("OfficerLevelUpCMD", LevelUpBtnSelect == 1);
	}

	/**
	 * Builds the cost confirmation: a 200x120 tip at y 50, centred horizontally, with commands
	 * named "1729" and "1723", text from sentence 2790 and the department name. Type 1 shows the
	 * jade sentence (2799) with GetDeptNextCount. Type 2 shows the gold sentence (2826) with
	 * GetDeptNextCountGold. It always returns -1.
	 */
	private static int initLevelTips(int type) {
		levelUpType = type;
		short x = (short) ((BaseUtil.getScreenW() - 200) / 2);
		// Each command is named after the resource id it displays, so the same names can be
		// created again with Command.newCmd on every call.
		String[] commands = new String[] { 1729 + "", 1723 + "" };
		int cmdW = BaseRes.getResWidth(1729, 0) + 40;
		Command.newCmd(commands[0], 0, 1729, 1729, null, cmdW);
		Command.newCmd(commands[1], 0, 1723, 1724, null, cmdW);
		UtilAPI.initNormalTip(x, 50, 200, 120, commands, 0, 0, 0);
		short curLevel = Internal.GetInternalLevel(deptId);
		short count = InternalScript.GetDeptNextCount(deptId, curLevel);
		short countgold = InternalScript.GetDeptNextCountGold(deptId, curLevel);
		String buttype = SentenceExtraction.getSentenceByTitle(2799, "di_玉石",
				null);
		if (type == 2) {
			buttype = SentenceExtraction.getSentenceByTitle(2826, "di_黄金",
					null);
			count = countgold;
		}
		UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2790,
				"re_是否消耗黄金或玉石升级部门", new String[][] { { "数量", count + "" },
						{ "玉石或黄金", buttype },
						{ "部门", InternalScript.GetDepartmentName(deptId) } }),
				0);
		return -1;
	}

	/**
	 * Draws the text of both level-up boxes. The upper box shows the department icon in a 2 px
	 * frame, "name(level)" and the current level's description in a 60 px high rectangle. The
	 * lower box shows the cooldown timer and then either the centred max-level text or three
	 * label/value rows: next effect, cost and cooldown.
	 */
	private static void drawInfo() {
		short bakX = levelUpBaseInfoBox[0], bakY = levelUpBaseInfoBox[1], bakWq = levelUpBaseInfoBox[2], bakH = levelUpBaseInfoBox[3];
		int fontColor = UIHandler.SysFontColor[2];
		BasePaint.setColor(fontColor);

		// The icon is centred vertically in the 110 px base box, and the text starts 10 px to the
		// right of it.
		int icon = InternalScript.GetDepartmentIcon(deptId);
		int iconW = BaseRes.getResWidth(icon, 0), iconH = BaseRes
				.getResHeight(icon, 0);

		UtilAPI.drawBox(4, bakX + 10 - 2, bakY + (bakH - iconH) / 2 - 2,
				iconW + 4, iconH + 4);
		int x = bakX + 10, y = bakY + (bakH - iconH) / 2;
		BaseRes.drawPng(icon, x, y, 0);

		short curLevel = Internal.GetInternalLevel(deptId);
		x += iconW + 10;
		y += 2;
		BasePaint.drawString(InternalScript.GetDepartmentName(deptId) + "("
				+ curLevel + SentenceExtraction.getSentenceByTitle(1586, "di_级", null) + ")" , x, y, 0);
		y += UIHandler.FontH + 5;
		String levelDec = InternalScript.GetDeptLevelDec(deptId, curLevel);
		BasePaint.drawStringRect(levelDec, x, y, x, y, bakWq - iconW - 25, 60);

		String xiajijixiao = SentenceExtraction.getSentenceByTitle(2764,
				"di_下级效果", null);
		String shengjixiaohao = SentenceExtraction.getSentenceByTitle(2792,
				"di_升级消耗", null);
		String shengjilengque = SentenceExtraction.getSentenceByTitle(2793,
				"di_升级冷却", null);
		String houkesheng = SentenceExtraction.getSentenceByTitle(2791,
				"di_后可升级", null);
		String yimanji = SentenceExtraction.getSentenceByTitle(802, "di_提示已满级", null);

		int xianshijiquW = BasePaint.getStringWidth(xiajijixiao);
		x = levelUpNextLevelInfoBox[0] + 10;
		y = levelUpNextLevelInfoBox[1] + 10;
		// curLevel now refers to the next level so that Title describes it. The cost lookups pass
		// curLevel - 1, the current level, the same level that initLevelTips uses for its prices.
		curLevel++;
		long nowtime = PageMain.getCurTime();
		if (isLevelUping) {// 升级冷却
			// Remaining seconds = levelCDTime - now in seconds, formatted by secondToClockType.
			// "Can upgrade after" is drawn right after it.
			long time = levelCDTime - nowtime / 1000;
			int curX = levelUpNextLevelInfoBox[0];
			// The timer is drawn 25 px below the bottom of the next-level box, at the box's left
			// edge.
			int curY = levelUpNextLevelInfoBox[3] + levelUpNextLevelInfoBox[1]
					+ 25;
			String timeStr = UtilAPI.secondToClockType(time);
			int timeStrW = BasePaint.getStringWidth(timeStr);
			UtilAPI.drawStokeText(timeStr, curX, curY, 0xffffff, 0x0, 0);
			UtilAPI.drawStokeText(houkesheng, curX + timeStrW+ 5, curY,
					0xcc9900, 0x000000, 0);
		}
		String Title = InternalScript.GetDeptLevelDec(deptId, curLevel);
		// Matching the max-level sentence means there is no next level, so only that sentence is
		// drawn, centred in the lower box.
		if (Title.equals(yimanji)) {
			int tx, ty;
			tx = levelUpNextLevelInfoBox[0]
					+ (levelUpNextLevelInfoBox[2] - BasePaint
							.getStringWidth(Title)) / 2;
			ty = levelUpNextLevelInfoBox[1]
					+ (levelUpNextLevelInfoBox[3] - UIHandler.FontH) / 2;

			BasePaint.drawString(Title, tx, ty, 0);

		} else {
			// The cost sentence receives both the jade count ("数量") and the gold count ("数量1").
			short Count = InternalScript.GetDeptNextCount(deptId,
					(short) (curLevel - 1));
			short Countgold = InternalScript.GetDeptNextCountGold(deptId,
					(short) (curLevel - 1));
			short Times = InternalScript.GetDeptNextCountTimes(deptId,
					(short) (curLevel - 1));
			String buttzhong = SentenceExtraction.getSentenceByTitle(2794,
					"re_部门升级消耗的物品提示", new String[][] {
							{ "数量", Count + "" }, { "数量1", Countgold + "" } });
			String[] userinfo = { xiajijixiao, shengjixiaohao, shengjilengque };
			String[] info = { Title, buttzhong,
					UtilAPI.secondToClockType(Times * 60) };
			// Values start 10 px after the widest label, the next-effect label, so all three
			// columns line up.
			int infoW = bakWq - xianshijiquW - 30;
			for (int i = 0; i < info.length; i++) {
				BasePaint.setColor(0xcc9900);
				BasePaint.drawString(userinfo[i], x, y + 5,0);
				BasePaint.setColor(fontColor);
				// Only the effect text may wrap. drawStrRect returns the y where it ended, and the
				// next row starts 5 px below that. The other rows move down a fixed FontH + 10.
				if (i == 0) {
					y = BasePaint.drawStrRect(info[i], x + xianshijiquW + 10,
							y + 5, x + xianshijiquW + 10, y + 5, infoW, 50, 0)[1] + 5;
				} else {
					BasePaint.drawString(info[i], x + xianshijiquW + 10,
							y + 5,0);
					y += UIHandler.FontH + 10;
				}

			}

		}

	}

	/**
	 * Entry point of the level-up screen. Call it before RunInternalLevelUp or
	 * DrawInternalLevelUp, since it sets the department and builds the layout and buttons they
	 * use.
	 */
	public static void InitInternalLevelUp(short deptid) {
		deptId = deptid;
		levelUp_state = LEVELUP_MAINSTATE;
		InternalCommon.initLevelUpMain();
	}

	/**
	 * Advances the level-up flow by one frame. It returns 0 to close, 1 after the server has
	 * accepted a level-up, and -1 otherwise.
	 */
	public static int RunInternalLevelUp() {

		if (levelUp_state == LEVELUP_MAINSTATE) {
			int result = runLevelUpMain();
			if (result == 0) {
				return 0;
			} else if (result == 1 || result == 2) {
				// Opens the cost confirmation for the chosen currency. The main screen keeps being
				// drawn under it.
				initLevelTips(result);
				levelUp_state = LEVELUP_reqLevelUpTips;
			} else if (result == 4) {
				// Rebuilds the screen after the cooldown expired so the upgrade buttons appear.
				initLevelUpMain();
			}

			return -1;
		} else if (levelUp_state == LEVELUP_reqLevelUp) {
			// A 0 from the connect tip ends the whole level-up screen and does not return to the
			// main state.
			if (UtilAPI.runComTip() == 0) {
				return 0;
			}
			// The reply has arrived once RespInternalLevelUpTime_pre is positive. Result 0 returns
			// 1 so the caller can react to the new level. Any other result shows the server
			// message and goes back to the main screen.
			if (CpInternal.RespInternalLevelUpTime_pre > 0) {
				if (CpInternal.ReqInternalLevelUp_result == 0) {
					UtilAPI.initFontTip(CpInternal.ReqInternalLevelUp_resultInfo);
					return 1;
				} else {
					UtilAPI.initFontTip(CpInternal.ReqInternalLevelUp_resultInfo);
					levelUp_state = LEVELUP_MAINSTATE;
				}
			}
		} else if (levelUp_state == LEVELUP_reqLevelUpTips) {
			// Result 0 (the first command) sends the request and waits for the reply. Result 1
			// cancels back to the main screen.
			int result = UtilAPI.runComTip();
			if (result == 0) {
				levelUp_state = LEVELUP_reqLevelUp;
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
				// The request type is the reverse of the button number: choice 1, shown with the
				// jade text, sends 2, and choice 2, shown with the gold text, sends 1.
				CpInternal.ReqInternalLevelUp(deptId, (short) ((int) levelUpType == 1 ? 2
						: 1));
			} else if (result == 1) {
				levelUp_state = LEVELUP_MAINSTATE;
			}
		}

		return -1;
	}

	/**
	 * The main screen is painted every frame. In both non-main states the current tip is painted
	 * over it.
	 */
	public static void DrawInternalLevelUp() {
		InternalCommon.drawLevelUpMain();

		if (levelUp_state == LEVELUP_reqLevelUp) {
			UtilAPI.drawComTip();
		} else if (levelUp_state == LEVELUP_reqLevelUpTips) {
			UtilAPI.drawComTip();
		}
	}

	// 任命页
	private static void initInternalAppointMain() {
		resetSecondUIInfo();
		int w = 2 * GAP_X + 40;
		int type = buttonType;
		int commadW = w;
		int commadH = UtilAPI.getButtonHeight(type);

		// The return button sits at the bottom row, 15 px in from the widened frame's right edge.
		appoint_return = new short[] { (short) (resetBakX + resetBakW - w - 15),
				(short) NewBtnY, (short) w, (short) commadH, (short) type };
		appoint_btnSel = -1;

		// Department to job category mapping. Food maps to 2, officer to 1, ritual to 3, soldier
		// to 4, work to 5 and punishment to 6. Any other department keeps 1.
		deptId_jobId = 1;
		if (appoint_deptId == InternalScript.DEPARTMENT_FOOD) {
			deptId_jobId = 2;
		} else if (appoint_deptId == InternalScript.DEPARTMENT_OFFICER) {
			deptId_jobId = 1;
		} else if (appoint_deptId == InternalScript.DEPARTMENT_RAIT) {
			deptId_jobId = 3;
		} else if (appoint_deptId == InternalScript.DEPARTMENT_SOLIDER) {
			deptId_jobId = 4;
		} else if (appoint_deptId == InternalScript.DEPARTMENT_WORK) {
			deptId_jobId = 5;
		} else if (appoint_deptId == InternalScript.DEPARTMENT_PUNISHMENT) {
			deptId_jobId = 6;
		}
		// 获取排好序的文官id
		officeIds = Internal.GetSortIdsByJob(deptId_jobId, appoint_deptId);
		int officeLen = officeIds == null ? 0 : officeIds.length;
		officeIsNeedJobs = new boolean[officeLen];
		// Every officer starts as lacking the job, and the flag is cleared below once a matching
		// job is found.
		for (int i = 0; i < officeLen; i++) {
			officeIsNeedJobs[i] = true;
		}
		int x = resetBakX + 3;
		int y = restContentY + 35;
		w = restContentW - 6;
		// The list sits 35 px below the content top to leave room for the header line. 80 px of
		// height is held back for the header and the button row.
		listPos = new short[] { (short) (x + 10), (short) y,
				(short) (w - 10), (short) (restContentH - 40 - 40) };
		ItemList.destroy(OFFICERAPPOINT_ITEMLIST);
		// One 60 px item is added per officer, the row height that drawInternalAppointMain draws.
		if (ItemList.newItemList(OFFICERAPPOINT_ITEMLIST, listPos) == 0) {
			for (int i = 0; i < officeLen; i++) {
				ItemList.addItem(OFFICERAPPOINT_ITEMLIST, 60);
			}
		}
		appoint_itemlistSelectIdx = 0;

		CommandList.destroy(OFFICERAPPOINT_COMMAND, true);
		// Builds one command per officer so command i always lines up with item i. Resource 12288
		// is the default button. An officer posted to this department gets 12289. An officer
		// posted elsewhere gets -1, meaning no real button. A negative post value switches the
		// button style to 4.
		for (int i = 0; i < officeLen; i++) {
			short isPost = Internal.GetIsPost(officeIds[i]);
			int cmdBtnType = 8;
			int resId = 12288;
			if (isPost > 0) {
				if (isPost == appoint_deptId) {
					resId = 12289;
				} else {
					resId = -1;
				}
			} else if (isPost != 0) {
				cmdBtnType = 4;
			}

			int doingTask = i < officeIds.length ? Internal
					.GetTaskId(officeIds[i]) : 0;
			if (i < officeIds.length) {
				short[] jobs = Internal.GetJob(officeIds[i]);
				int len = jobs == null ? 0 : jobs.length;
				for (int ii = 0; ii < len; ii++) {
					if (InternalScript.GetJob(jobs[ii]) == deptId_jobId) {
						officeIsNeedJobs[i] = false;
						break;
					}
				}
			}
			// A real button is created only for an idle officer (no task) who holds the required
			// job and is not posted to another department. Everyone else gets the placeholder
			// newCmd(name, 1, 1), so indices stay aligned.
			if (doingTask <= 0 && !officeIsNeedJobs[i] && resId != -1) {
				Command.newCmd("appoint_command" + i, cmdBtnType, resId, resId,
						"", commadW);
			} else {
				Command.newCmd("appoint_command" + i, 1, 1);
			}
		}
		// Initial positions are right-aligned and offset by each item's position.
		// drawInternalAppointMain moves the commands again every frame to follow scrolling.
		if (CommandList.newCmdGroup(OFFICERAPPOINT_COMMAND) == 0) {
			y = content_y + 10;
			x = x + w - 30 - commadW;
			for (int i = 0; i < officeLen; i++) {
				CommandList.addGroupCmd(OFFICERAPPOINT_COMMAND,
						"appoint_command" + i, x,
						y + ItemList.getItemPos(OFFICERAPPOINT_ITEMLIST, i) + 5);
			}
		}

	}

	/**
	 * Selected control of the rename form: 0 the input field, 1 confirm, 2 back, -1 none.
	 */
	static int ChangeNameIdx;

	/**
	 * Returns -1 while idle, 0 when the return button is released, 2 (state_appoint_FireOrappoint)
	 * when an officer's command is released, and 3 (state_appoint_ReqOfficeList) when a list row
	 * is released. appoint_commandMainIdx records what was pressed: 0 nothing, 1 a command, 2 a
	 * row.
	 */
	private static int runInternalAppointMain() {
		int result = UtilAPI.runButtonSelect();
		if (result == 0) {
			appoint_btnSel = 0;
			appoint_commandMainIdx = 0;
			// The return button is tested first and uses up the press, so the list and commands
			// underneath do not react to the same tap.
			if (BaseInput.isPointerAction(1,
					appoint_return[0], appoint_return[1], appoint_return[2],
					appoint_return[3])) {
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				appoint_btnSel = 1;
				return -1;
			}

			// Commands run in mode 3 until one of them has been pressed and in mode 2 afterwards,
			// the same pattern as runLevelUpMain.
			String commandResult = CommandList.run(OFFICERAPPOINT_COMMAND,
					appoint_commandMainIdx == 0 ? 3 : 2);
			// A result ending in "1" means a command took the tap. Returning at once keeps the
			// list from also treating it as a row selection.
			if (commandResult.endsWith("2")) {
				BaseInput.clearState();
			} else if (commandResult.endsWith("1")) {
				appoint_commandMainIdx = 1;
				return -1;
			}

			// runItemList packs its result: values of 10000 or more are an index plus 10000, and
			// values of -100 or less mark a tapped row. Example: -103 becomes row 3, and the press
			// is recorded as a row press.
			appoint_itemlistSelectIdx = ItemList.runItemList(
					OFFICERAPPOINT_ITEMLIST, 3);
			if (ItemList.getItemNum(OFFICERAPPOINT_ITEMLIST) > 0) {
				if (appoint_itemlistSelectIdx >= 10000) {
					appoint_itemlistSelectIdx -= 10000;
				} else if (appoint_itemlistSelectIdx <= -100) {
					appoint_commandMainIdx = 2;
					appoint_itemlistSelectIdx = -appoint_itemlistSelectIdx - 100;
				}
			}

		} else if (result == 2) {
			// On release the recorded press decides the result. The command's index is saved for
			// initAppointTip before 2 is returned.
			if (appoint_btnSel == 1) {
				return 0;
			} else if (appoint_commandMainIdx == 1) {
				appoint_commandSelectIdx = CommandList
						.getSelectIdx(OFFICERAPPOINT_COMMAND);
				return 2;// tips
			} else if (appoint_commandMainIdx == 2) {
				return 3;// detail
			}
		}
		return -1;
	}

	/**
	 * Paints the appointment screen: frame and title, return button, the department's current
	 * leader on the left of the header, "my officers count/max" on the right, an optional
	 * appointment cooldown below the list, and the clipped, scrolled list of officer rows with
	 * their commands.
	 */
	private static void drawInternalAppointMain() {
		int fontH = BasePaint.getFontHeight();
		BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(),
				BaseUtil.getScreenH());

		UtilAPI.drawButton(resetBakX, resetBakY, 9, resetBakW, 12274, false);
		UtilAPI.drawBox(4, resetBakX, resetBakY + UtilAPI.getButtonHeight(9),
				resetBakW, resetBakH - UtilAPI.getButtonHeight(9));

		UtilAPI.drawButton(appoint_return[0], appoint_return[1],
				appoint_return[4], appoint_return[2], 2547, appoint_btnSel == 1);
		String leftStr = SentenceExtraction.getSentenceByTitle(2795,
				"re_当前部门郎中",
				new String[][] { { "部门",
						InternalScript.GetDepartmentName(appoint_deptId) + "" } });
		// An empty name from GetName (no leader) is replaced by the "not appointed" sentence.
		String offName = Internal.GetName(Internal.GetInternalLeaderId(appoint_deptId));
		if (offName.equals("")) {
			offName = SentenceExtraction.getSentenceByTitle(2725, "di_未任命",
					null);
		}
		int fontColor = UIHandler.SysFontColor[2];
		int curX = listPos[0] + 5;
		int curY = listPos[1] - UIHandler.FontH - 4;
		BasePaint.setColor(0xcc9900);
		BasePaint.drawString(leftStr, curX, curY, 0);
		BasePaint.setColor(fontColor);
		BasePaint.drawString(offName, curX + BasePaint.getStringWidth(leftStr)
				+ 5, curY, 0);
		String leftHand = SentenceExtraction.getSentenceByTitle(2777,
				"di_我的文官", null);
		int t = Internal.GetInternalLevel(InternalScript.DEPARTMENT_OFFICER);
		t = Internal.GetWenguanMax();
		// Header count: number of loaded officer ids over Internal.GetWenguanMax().
		String word = Internal.GetIdsLength() + "/" + t;
		curX = listPos[0] + listPos[2] - BasePaint.getStringWidth(leftHand +
				word) - 5;
		BasePaint.setColor(0xcc9900);
		BasePaint.drawString(leftHand, curX, curY, 0);
		BasePaint.setColor(fontColor);
		BasePaint.drawString(word, curX + BasePaint.getStringWidth(leftHand) + 5,
				curY, 0);

		// Appointment cooldown: elapsed = now - lastTime. While 0 < elapsed < 郎中任命间隔时间秒, the
		// remaining interval minus elapsed is shown. Example: interval 3600 and 600 s elapsed
		// shows 3000 seconds.
		long lastTime = Internal.GetInternalLeaderTime(appoint_deptId);
		if (lastTime > 0) {
			long cdTime = PageMain.getCurTime() / 1000 - lastTime;
			if (cdTime > 0 && +InternalScript.郎中任命间隔时间秒 > cdTime) {
				cdTime = -cdTime + InternalScript.郎中任命间隔时间秒;
				leftHand = SentenceExtraction.getSentenceByTitle(2796,
						"di_后可任命", null);
				// Space for 8 digits of number style 6 is reserved, and the timer and its label
				// are centred together in the gap between the list and the frame bottom.
				int timeH = UtilAPI.getNumH(6);
				int timeW = UtilAPI.getNumW(6) * 8;
				curY = (resetBakY + resetBakH - (listPos[1] + listPos[3]) - (fontH))
						/ 2;
				curY = listPos[1] + listPos[3] + curY;
				curX = listPos[0];
				curX += (listPos[2] - timeW - BasePaint
						.getStringWidth(leftHand)) / 2;
				UtilAPI.drawTime(cdTime, 6, curX, curY + (fontH - timeH) / 2);
				UtilAPI.drawStokeText(leftHand, curX + timeW + 5, curY - 1,
						0x112e28, 0x9f7f3a, 0);
			}
		}
		BasePaint.setColor(fontColor);
		int num = ItemList.getItemNum(OFFICERAPPOINT_ITEMLIST);
		// With no items an empty box is drawn, 15 px wider so it also covers the scrollbar column,
		// with a centred "no officers" message.
		if (num == 0) {
			UtilAPI.drawBox(5, listPos[0], listPos[1], listPos[2] + 15,
					listPos[3]);
			leftStr = SentenceExtraction.getSentenceByTitle(2778, "di_当前没有文官", null);
			UtilAPI.drawStokeText(leftStr,
					(listPos[0])
							+ ((listPos[2] + 15) - BasePaint
									.getStringWidth(leftStr)) / 2,
					listPos[1] + 100, 0xcccccc, 0x0, 0);
		} else {
			// pos holds the list's {x, y, w, h, scroll offset}. The scrollbar is drawn 5 px to the
			// right of the list.
			short[] pos = ItemList.getPosInfo(OFFICERAPPOINT_ITEMLIST);
			int x = pos[0], y = pos[1], w = pos[2], h = pos[3];
			ItemList.drawScroll(OFFICERAPPOINT_ITEMLIST,
					x
							+ w
							+ 5,
					y + 5, h - 10);
			// Rows are clipped to the list rectangle, and the previous clip is restored at the end
			// so later drawing is not cut off.
			int clip[] = BasePaint.getClip();
			BasePaint.setClip(x, y, w, h);
			int infoLen = officeIds == null ? 0 : officeIds.length;
			// Moving the base y up by the scroll offset makes getItemPos offsets land at the
			// scrolled screen positions.
			y -= pos[4];
			for (int i = 0; i < num && i < infoLen; i++) {
				long id = officeIds[i];
				curY = y + ItemList.getItemPos(OFFICERAPPOINT_ITEMLIST, i);
				UtilAPI.drawBox(5, x, curY, w, 60);
				// 头像
				int head = UtilAPI.getAsynchronousIcon(Internal.GetHead(id), 0);
				int headW = BaseRes.getResWidth(head, 0);
				BaseRes.drawPng(head, x + 5,
						curY + (60 - BaseRes.getResHeight(head, 0)) / 2, 0);
				curX = x + headW + 15;
				// Name and level/jobs/loyalty take two text lines, centred vertically in the 60 px
				// row.
				curY += (60 - fontH * 2 - 3) / 2;
				// 名字
				String name = Internal.GetName(id);
				short lv = Internal.GetLevel(id);
				short JobIds[] = Internal.GetJob(id);
				short loyal = Internal.GetLoyals(id);
				int JobLens = JobIds == null ? 0 : JobIds.length;

				BasePaint.drawString(name, curX, curY, 0);
				curY += UIHandler.FontH + 3;
				String level = SentenceExtraction.getSentenceByTitle(1586, "di_级", null);
				String title = SentenceExtraction.getSentenceByTitle(1220, "di_职业", null);
				String lyty = SentenceExtraction.getSentenceByTitle(2800,
						"di_六部忠诚", null);
				BasePaint.drawString(lv + level, curX, curY, 0);
				curX += 70;
				BasePaint.setColor(0xcc9900);
				BasePaint.drawString(title, curX, curY - (UIHandler.FontH + 3),0);
				int jobX = curX + BasePaint.getStringWidth(title) + 5;
				for (int o = 0; o < JobLens; o++) {
					if (o > 0) {
						BasePaint.setColor(fontColor);
						BasePaint.drawString("|", jobX, curY - (UIHandler.FontH + 3),0);
						jobX += BasePaint.getStringWidth("|");
					}
					String jobname = InternalScript.GetName(JobIds[o]);
					int jobcolor = InternalScript.GetColor(JobIds[o]);
					BasePaint.setColor(jobcolor);
					BasePaint.drawString(jobname, jobX, curY - (UIHandler.FontH + 3),0);
					jobX += BasePaint.getStringWidth(jobname);
				}

				BasePaint.setColor(0xcc9900);
				BasePaint.drawString(lyty, curX, curY, 0);
				BasePaint.setColor(InternalScript.GetLoyalColor(loyal));
				BasePaint.drawString(loyal + "", curX
						+ BasePaint.getStringWidth(lyty) + 5, curY, 0);
				BasePaint.setColor(fontColor);

				curX += 95;
				curY = (60 - UIHandler.FontH) / 2 + y
						+ ItemList.getItemPos(OFFICERAPPOINT_ITEMLIST, i);
				String post = Internal.GetPosts(id);

				BasePaint.drawString(post, curX, curY, 0);
				// A row is greyed out with box style 10 when the officer is posted to another
				// department, is on a task, or lacks the required job, the same cases in which
				// initInternalAppointMain gave no real button.
				short isPost = Internal.GetIsPost(id);
				if (isPost > 0 && appoint_deptId != isPost) {
					isPost = 1;
				} else {
					isPost = 0;
				}
				if (i < officeIds.length
						&& (Internal.GetTaskId(officeIds[i]) > 0 || officeIsNeedJobs[i])) {
					isPost = 1;
				}
				if (isPost != 0) {
					UtilAPI.drawBox(10, x, y
							+ ItemList.getItemPos(OFFICERAPPOINT_ITEMLIST, i),
							w, 60);
				}
			}
			// Each frame every command is moved to its row's scrolled position. This uses the same
			// x formula as initInternalAppointMain, plus 8 + 5 px of vertical offset.
			int commandNum = CommandList.getCmdNum(OFFICERAPPOINT_COMMAND);
			int cmdW = 2 * GAP_X + 40;
			for (int i = 0; i < commandNum; i++) {
				int x1 = listPos[0] + listPos[2] - 30 - cmdW;
				int y1 = listPos[1]
						+ ItemList.getItemPos(OFFICERAPPOINT_ITEMLIST, i)
						- pos[4] + 8;
				CommandList.setGroupCmdPos(OFFICERAPPOINT_COMMAND,
						"appoint_command" + i, x1, y1 + 5);
			}
			CommandList.draw(OFFICERAPPOINT_COMMAND,
					appoint_commandMainIdx == 1);
			// The clip saved before the rows were drawn is restored.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	/**
	 * 弹出确认提示
	 */
	private static int initAppointTip() {
		// The same 200x120 two-command tip used by the level-up and dismissal confirmations.
		int x = (BaseUtil.getScreenW() - 200) / 2;
		String command[] = new String[] { 1729 + "", 1723 + "" };
		int w = BaseRes.getResWidth(1729, 0) + 40;
		Command.newCmd(command[0], 0, 1729, 1729, null, w);
		Command.newCmd(command[1], 0, 1723, 1724, null, w);
		UtilAPI.initNormalTip((short) x, 50, 200, 120, command, 0, 0, 0);

		String tipStr = "";
		int len = Internal.GetIdsLength();
		// The text is chosen by the officer's post. Posted to this department gives the dismissal
		// sentence. Unposted or posted elsewhere gives the appointment sentence, which includes
		// the interval in whole hours (7200 s becomes "2"). If the index is out of range the text
		// stays empty and an empty tip is still opened.
		if (appoint_commandSelectIdx >= 0 && appoint_commandSelectIdx < len) {
			long id = officeIds[appoint_commandSelectIdx];
			String name = Internal.GetName(id);
			short isPost = Internal.GetIsPost(id);
			if (isPost > 0) {
				if (isPost == appoint_deptId) {
					tipStr = SentenceExtraction.getSentenceByTitle(2797,
							"re_是否解除文官职位提示", new String[][] {
									{ "文官", name },
									{ "职位",
											InternalScript
													.GetDepartmentCall(appoint_deptId)
													+ "" } });
				} else {
					tipStr = SentenceExtraction.getSentenceByTitle(2798,
							"re_是否任命文官职位提示", new String[][] {
									{ "文官", name },
									{ "职位",
											InternalScript
													.GetDepartmentCall(appoint_deptId)
													+ "" },
									{ "时间",
											(InternalScript.郎中任命间隔时间秒 / 3600)
													+ "" } });
				}
			} else if (isPost == 0) {
				tipStr = SentenceExtraction.getSentenceByTitle(2798,
						"re_是否任命文官职位提示", new String[][] {
								{ "文官", name },
								{ "职位",
										InternalScript
												.GetDepartmentCall(appoint_deptId)
												+ "" },
								{ "时间",
										(InternalScript.郎中任命间隔时间秒 / 3600)
												+ "" } });
			} else {
				// A negative post value returns 0 without opening a tip, so RunInternalAppoint
				// stays on the main screen.
				return 0;
			}
		}
		UtilAPI.initComBigTip(tipStr, 0);
		return -1;
	}

	/**
	 * Entry point of the appointment screen. If the officer list has not been loaded yet (GetIds
	 * is null), it is requested first and the list is built when the reply arrives.
	 */
	public static void InitInternalAppoint(short deptId) {
		InternalCommon.appoint_deptId = deptId;

		if (Internal.GetIds() == null) {
			state_appoint = state_appoint_ReqOfficeList;
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
			UtilAPI.setIsTimeoutRetip(false);
			UtilAPI.setIsTip(false);
			CpInternal.ReqOfficerList();
		} else {
			state_appoint = state_appoint_Main;
			InternalCommon.initInternalAppointMain();
		}
	}

	/**
	 * Advances the appointment flow by one frame. In the main state it passes
	 * runInternalAppointMain's code up, so 0 means close. In the details state it passes up every
	 * non-negative result except 1.
	 */
	public static int RunInternalAppoint() {
		if (state_appoint == state_appoint_Main) {
			int result = InternalCommon.runInternalAppointMain();
			// Only when the tip was actually opened does the flow move to the tip state. A 0 from
			// initAppointTip leaves it on the list.
			if (result == state_appoint_FireOrappoint) {
				if (initAppointTip() == -1) {
					state_appoint = state_appoint_Tips;
				}
			} else if (result == state_appoint_ReqOfficeList) {
				// Details open only for an idle officer who holds the required job and is unposted
				// or posted to this department. Other rows ignore the tap.
				int len = officeIds != null ? officeIds.length : 0;
				if (appoint_itemlistSelectIdx >= 0
						&& appoint_itemlistSelectIdx < len) {
					int doingTask = Internal
							.GetTaskId(officeIds[appoint_itemlistSelectIdx]);
					short isPost = Internal
							.GetIsPost(officeIds[appoint_itemlistSelectIdx]);
					if (doingTask <= 0 && !officeIsNeedJobs[appoint_itemlistSelectIdx]
							&& (isPost <= 0 || isPost == appoint_deptId)) {
						initOfficerDetail(officeIds[appoint_itemlistSelectIdx]);
						state_appoint = state_appoint_OfficeDetails;
					}
				}
			}
			return result;
		} else if (state_appoint == state_appoint_Tips) {
			// Any non-negative tip result goes back to the list first. Only 0 (confirm) with a
			// valid index goes on to the request.
			int result = UtilAPI.runComTip();
			if (result >= 0) {
				state_appoint = state_appoint_Main;
				if (result == 0) {
					int officeLen = Internal.GetIdsLength();
					if (appoint_commandSelectIdx >= 0
							&& appoint_commandSelectIdx < officeLen) {
						state_appoint = state_appoint_FireOrappoint;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
						UtilAPI.setIsTimeoutRetip(false);
						UtilAPI.setIsTip(false);

						long id = officeIds[appoint_commandSelectIdx];
						short isPost = Internal.GetIsPost(id);

						// Type 1 appoints. Type 2 dismisses, chosen only when the officer already
						// leads this department.
						short type = 1;// 任命type为1
						if (isPost > 0 && isPost == appoint_deptId) {
							type = 2;// 解雇type为2
						}
						CpInternal.ReqOfficeAppoint(appoint_deptId, type, id);
					}
				}
			}
		} else if (state_appoint == state_appoint_FireOrappoint) {
			// A 0 from the connect tip abandons the wait. Otherwise, once the reply arrives,
			// success rebuilds the list so the leader marks are refreshed, and failure only shows
			// the message.
			if (UtilAPI.runComTip() == 0) {
				state_appoint = state_appoint_Main;
			} else {
				if (CpInternal.RespOfficeAppointTime_pre > 0) {
					if (CpInternal.ReqOfficeAppoint_result == 0) {
						UtilAPI.initFontTip(CpInternal.ReqOfficeAppoint_resultInfo);
						initInternalAppointMain();
					} else {
						UtilAPI.initFontTip(CpInternal.ReqOfficeAppoint_resultInfo);
					}
					state_appoint = state_appoint_Main;
				}
			}
		} else if (state_appoint == state_appoint_ReqOfficeList) {
			if (UtilAPI.runComTip() == 0) {
				return 0;
			}
			// The officer list has arrived. On failure the message is shown and the screen closes
			// with 0. On success the list screen is built.
			if (CpInternal.RespOfficerListTime_pre > 0) {
				if (CpInternal.ReqOfficerList_result != 0) {
					UtilAPI.initFontTip(CpInternal.ReqOfficerList_resultInfo);
					return 0;
				}
				initInternalAppointMain();
				state_appoint = state_appoint_Main;
			}
		} else if (state_appoint == state_appoint_OfficeDetails) {
			// Result 1 from the details comes from a completed dismissal. It rebuilds and returns
			// to the list and is not passed up; other results are.
			int result = runOfficerDetail();
			if (result >= 0) {
				state_appoint = state_appoint_Main;
				if (result == 1) {
					initInternalAppointMain();
					return -1;
				}
				return result;
			}
		}
		return -1;
	}

	/**
	 * Draws the list under every state except while the officer list is still loading, when only
	 * the connect tip is shown.
	 */
	public static void DrawInternalAppoint() {
		if (state_appoint == state_appoint_Main) {
			InternalCommon.drawInternalAppointMain();
		} else if (state_appoint == state_appoint_Tips) {
			InternalCommon.drawInternalAppointMain();
			UtilAPI.drawComTip();
		} else if (state_appoint == state_appoint_FireOrappoint) {
			InternalCommon.drawInternalAppointMain();
			UtilAPI.drawComTip();
		} else if (state_appoint == state_appoint_ReqOfficeList) {
			UtilAPI.drawComTip();
		} else if (state_appoint == state_appoint_OfficeDetails) {
			InternalCommon.drawInternalAppointMain();
			drawOfficerDetail();
		}
	}

	/**
	 * Shows rule text number type. Text already cached in UIHandler.DrenationInfo is opened at
	 * once. Otherwise it is requested and runRule waits for it.
	 */
	public static void initRule(int type) {
		rule_type = type;
		String info = UIHandler.DrenationInfo != null ? UIHandler.DrenationInfo[rule_type]
				: null;
		if (info == null) {
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
			UtilAPI.setIsTimeoutRetip(false);
			UtilAPI.setIsTip(false);
			UIHandler.reqDrenationInfo((byte) rule_type);
			status_rule = 0;
		} else {
			CountryManager.initIllu(info);
			status_rule = 1;
		}
	}

	/**
	 * Returns 0 to close and -1 otherwise. While waiting, any non-negative result from the connect
	 * tip closes the page. The reply counts as arrived when respRuleTime_pre is positive, and
	 * missing text is shown as an empty string.
	 */
	public static int runRule() {
		if (status_rule == 0) {
			if (UtilAPI.runComTip() >= 0) {
				return 0;
			} else {
				if (UIHandler.respRuleTime_pre > 0) {
					String info = UIHandler.DrenationInfo != null ? UIHandler.DrenationInfo[rule_type]
							: "";
					info = info != null ? info : "";
					CountryManager.initIllu(info);
					status_rule = 1;
				}
			}
		} else if (status_rule == 1) {
			if (CountryManager.runIllu() == 0) {
				return 0;
			}
		}
		return -1;
	}

	/**
	 * Draws the connect tip while loading and the rule text page afterwards.
	 */
	public static void drawRule() {
		if (status_rule == 0) {
			UtilAPI.drawComTip();
		} else if (status_rule == 1) {
			CountryManager.drawIllu(null, (short) 3671);
		}
	}

	/**
	 * Pop-up describing a job, skill or talent on the detail screen. A null infoTip means it is
	 * hidden.
	 */
	private static int infoTip_x, infoTip_y, infoTip_w, infoTip_h;
	private static String infoTip, infoTitle;
	private static int infoTitleColor;

	/**
	 * A null text is ignored and leaves any earlier tip as it was. The box is 300 wide and at
	 * least 130 high, growing to fit the wrapped text at width 286 plus a title row. It opens from
	 * the anchor point toward the screen centre. Example: on an 800 px screen, x = 600 lies right
	 * of centre, so the box starts at 600 - 300 = 300.
	 */
	private static void showInfoTip(int infoTitleColor, String infoTitle,
			String infoTip, int x, int y) {
		if (infoTip != null) {
			InternalCommon.infoTip = infoTip;
			InternalCommon.infoTitle = infoTitle;
			InternalCommon.infoTitleColor = infoTitleColor;
			infoTip_w = 300;
			infoTip_h = 130;
			int basicInfo_h = BasePaint.getFontHeight() + 10;
			int h = UtilAPI.getStringInRectHeight(InternalCommon.infoTip,
					infoTip_w - 14)
					+ basicInfo_h + 10;
			if (h > infoTip_h) {
				infoTip_h = h;
			}
			int screenX = BaseUtil.getScreenW() / 2, screenY = BaseUtil
					.getScreenH() / 2;
			if (x <= screenX) {
				infoTip_x = x;
			} else {
				infoTip_x = x - infoTip_w;
			}
			if (y <= screenY) {
				infoTip_y = y;
			} else {
				infoTip_y = y - infoTip_h;
			}
		}
	}

	/**
	 * Layout of the detail screen. The button arrays are {x, y, w, h, style}.
	 * officeDetailRenameBtn has no style entry, and drawOfficerDetailMain passes style 8 for it
	 * explicitly.
	 */
	private static short[] officeDetailBakPos;
	private static short[] officeDetailInfoPos;
	private static int officeDetailSelect;
	private static long officeDetailId;
	private static short[] officeDetailAwardBtn;
	private static short[] officeDetailReturnBtn;
	private static short[] officeDetailFireBtn;
	private static short[] officeSalarytBtn;
	private static short[] officeDetailRenameBtn;

	/**
	 * Lays out the detail screen's bottom row: salary button (width w1) at the left, award and
	 * fire buttons after equal gaps, and return right-aligned. Example with content width 480 and
	 * GAP_X 16: w = 72, w1 = 92, gap = (480 - 92 - 216) / 3 = 57, so award is at +149, fire at
	 * +278 and return at +408.
	 */
	private static void initOfficerDetailMain() {
		short[][] reset = resetSecondUIInfo();
		short[] bak = reset[0];
		short[] info = reset[1];
		officeDetailBakPos = bak;
		officeDetailInfoPos = info;
		int w = 2 * GAP_X + 40;
		int w1 = 2 * GAP_X + 60;
		int type = buttonType;
		int commadH = UtilAPI.getButtonHeight(type);

		int type1 = buttonType;
		int commadH1 = UtilAPI.getButtonHeight(type1);
		int gap = (restContentW - w1 - w * 3) / 3;
		officeDetailAwardBtn = new short[] { (short) (info[0] + w1 + gap),
				(short) NewBtnY, (short) w, (short) commadH, (short) type };

		officeDetailFireBtn = new short[] {
				(short) (info[0] + w1 + w + gap * 2), (short) NewBtnY,
				(short) w, (short) commadH, (short) type };
		officeSalarytBtn = new short[] { (short) (info[0]), (short) NewBtnY,
				(short) w1, (short) +commadH1, (short) type1 };
		officeDetailReturnBtn = new short[] {
				(short) (info[0] + info[2] - w), (short) NewBtnY, (short) w,
				(short) +commadH, (short) type };

		// The rename button sits under the 80 px portrait column, 120 px below the content top.
		officeDetailRenameBtn = new short[] { (short) (info[0] + (80 - w) / 2),
				(short) (info[1] + 120), (short) w, (short) +commadH };

		// The tap rectangles for jobs, skills and talent are cleared here and rebuilt on the next
		// draw, since they are recorded while drawing.
		officeDetailJobsButton = officeDetailSkillsButton = null;
		officeDetailSkillsTalent = null;
		infoTip = null;

	}

	private static int runOfficerDetailMain() {
		// Pointer input at a non-negative x closes any open tip before the rest of this frame's
		// input is handled.
		if (infoTip != null && BaseInput.getPointX() >= 0) {
			infoTip = null;
		}
		int result = UtilAPI.runButtonSelect();
		if (result == 0) {
			officeDetailSelect = 0;
			// Buttons are tested in a fixed order and the first hit uses up the press: salary,
			// return, fire, award, rename, then jobs, skills and talent.
			if (BaseInput.isPointerAction(1, officeSalarytBtn[0], officeSalarytBtn[1],
					officeSalarytBtn[2], officeSalarytBtn[3])) {
				UtilAPI.initButtonSelect();
				officeDetailSelect = 1;
				return -1;
			}
			if (BaseInput.isPointerAction(1, officeDetailReturnBtn[0],
					officeDetailReturnBtn[1], officeDetailReturnBtn[2],
					officeDetailReturnBtn[3])) {
				UtilAPI.initButtonSelect();
				officeDetailSelect = 2;
				return -1;
			}
			if (BaseInput.isPointerAction(1, officeDetailFireBtn[0], officeDetailFireBtn[1],
					officeDetailFireBtn[2], officeDetailFireBtn[3])) {
				UtilAPI.initButtonSelect();
				officeDetailSelect = 4;
				return -1;
			}

			if (BaseInput.isPointerAction(1, officeDetailAwardBtn[0], officeDetailAwardBtn[1],
					officeDetailAwardBtn[2], officeDetailAwardBtn[3])) {
				UtilAPI.initButtonSelect();
				officeDetailSelect = 5;
				return -1;
			}
			if (BaseInput.isPointerAction(1, officeDetailRenameBtn[0], officeDetailRenameBtn[1],
					officeDetailRenameBtn[2], officeDetailRenameBtn[3])) {
				UtilAPI.initButtonSelect();
				officeDetailSelect = 6;
				return -1;
			}
			// Tapping a job, skill or talent shows its tip at once instead of waiting for release.
			// clearState keeps the release from triggering anything else.
			if (officeDetailJobsButton != null) {
				for (int i = 0, len = officeDetailJobsButton.length; i < len; i++) {
					if (BaseInput.isPointerAction(1,
							officeDetailJobsButton[i][0],
							officeDetailJobsButton[i][1],
							officeDetailJobsButton[i][2],
							officeDetailJobsButton[i][3])) {
						UtilAPI.initButtonSelect();
						// The bound check keeps tip lookups inside officeDetailJob when the
						// rectangle array is longer than the current job list.
						if (i < (officeDetailJob == null ? 0
								: officeDetailJob.length)) {
							short tipId = officeDetailJob[i];
							String tipName = InternalScript.GetName(tipId);
							String tipDec = InternalScript.GetDec(tipId);
							int tipColor = InternalScript.GetColor(tipId);
							showInfoTip(
									tipColor,
									tipName,
									tipDec,
									officeDetailJobsButton[i][0]
											+ officeDetailJobsButton[i][2] / 2,
									officeDetailJobsButton[i][1]
											+ officeDetailJobsButton[i][3] / 2);
						}
						BaseInput.clearState();
						return -1;
					}
				}
			}
			if (officeDetailSkillsButton != null) {
				for (int i = 0, len = officeDetailSkillsButton.length; i < len; i++) {
					if (BaseInput.isPointerAction(1,
							officeDetailSkillsButton[i][0],
							officeDetailSkillsButton[i][1],
							officeDetailSkillsButton[i][2],
							officeDetailSkillsButton[i][3])) {
						UtilAPI.initButtonSelect();
						short tipId = officeDetailSkill[i];
						String tipName = InternalScript.GetName(tipId);
						String tipDec = InternalScript.GetDec(tipId);

						int tipColor = UIHandler.SysFontColor[2];
						showInfoTip(
								tipColor,
								tipName,
								tipDec,
								officeDetailSkillsButton[i][0]
										+ officeDetailSkillsButton[i][2] / 2,
								officeDetailSkillsButton[i][1]
										+ officeDetailSkillsButton[i][3] / 2);
						BaseInput.clearState();
						return -1;
					}

				}

			}

			if (officeDetailSkillsTalent != null
					&& BaseInput.isPointerAction(1,
							officeDetailSkillsTalent[0],
							officeDetailSkillsTalent[1],
							officeDetailSkillsTalent[2],
							officeDetailSkillsTalent[3])) {
				UtilAPI.initButtonSelect();
				short tipId = officeDetailTalent;
				String tipName = InternalScript.GetName(tipId);
				String tipDec = InternalScript.GetDec(tipId);
				int tipColor = UIHandler.SysFontColor[2];
				showInfoTip(
						tipColor,
						tipName,
						tipDec,
						officeDetailSkillsTalent[0]
								+ officeDetailSkillsTalent[2] / 2,
						officeDetailSkillsTalent[1]
								+ officeDetailSkillsTalent[3] / 2);
				BaseInput.clearState();
				return -1;
			}

		} else if (result == 2) {
			// On release the recorded button decides the result: 1 pays salary unless already paid
			// today, 2 returns, 4 dismisses unless the officer is posted or on a task, 5 opens the
			// reward picker, 6 opens rename. A blocked choice shows a message and returns -1.
			if (officeDetailSelect == 1) {
				if (officeDetailPrivodeSalary == 1) {

					UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2784, "di_今日已发放", null));

				} else {
					return 1;
				}
			} else if (officeDetailSelect == 2) {
				return 2;
			} else if (officeDetailSelect == 4) {
				if (officeDetailPost > 0) {
					UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2785, "di_该文官当前非空闲中任命郎中不能解雇", null));
				} else if (officeDetailDoTask > 0) {
					UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2786, "di_该文官当前非空闲中执行任务不能解雇", null));
				} else {
					return 4;
				}
			} else if (officeDetailSelect == 5) {
				return 5;
			} else if (officeDetailSelect == 6) {
				return 6;
			}

		}
		return -1;
	}

	/**
	 * Tap rectangles {x, y, 75, 25} recorded by drawOfficerDetailMain. They stay null until the
	 * first draw after initOfficerDetailMain.
	 */
	private static short[][] officeDetailSkillsButton;
	private static short[][] officeDetailJobsButton;
	private static int officeDetailIcon;
	private static String officeDetailName;
	private static short officeDetailLevel;
	/**
	 * Snapshot of the officer taken by initOfficerDetail. Jobs and skills are copied element by
	 * element into new arrays.
	 */
	private static short[] officeDetailJob;
	private static short[] officeDetailSkill;
	private static short[] officeDetailSkillsTalent;
	private static short officeDetailTalent;
	private static int officeDetailSalary;
	/**
	 * 1 means salary has already been paid today. The salary button then shows a marker image, and
	 * pressing it only shows a message.
	 */
	private static short officeDetailPrivodeSalary;
	private static int officeDetailLoyal;
	private static int officeDetailExp;
	private static int officeDetailMaxExp;
	/**
	 * Post and task values cached at init. runOfficerDetailMain reads them to block dismissal of a
	 * posted or busy officer.
	 */
	private static short officeDetailPost;
	private static int officeDetailDoTask;

	/**
	 * Paints the officer detail screen: bottom buttons, the portrait column with name, then
	 * label/value rows 35 px apart for level with experience bar, jobs, talent, skills, salary and
	 * loyalty, and finally any open info tip.
	 */
	private static void drawOfficerDetailMain() {
		int fontH = UIHandler.FontH;
		BasePaint.fillAlphaRect(0, 70, 0, 0, BaseUtil.getScreenW(),
				BaseUtil.getScreenH());

		UtilAPI.drawButton(resetBakX, resetBakY, 9, resetBakW, 12278, false);
		UtilAPI.drawBox(4, resetBakX, resetBakY + UtilAPI.getButtonHeight(9),
				resetBakW, resetBakH - UtilAPI.getButtonHeight(9));
		// Already paid: a 26 px box with image 12294 is drawn just above the salary button.
		if (officeDetailPrivodeSalary == 1) {
			UtilAPI.drawButton(officeSalarytBtn[0], officeSalarytBtn[1],
					officeSalarytBtn[4], officeSalarytBtn[2], 12292,
					officeDetailSelect == 1);
			UtilAPI.drawBox(2, officeSalarytBtn[0], officeSalarytBtn[1] - 26
					- 1, officeSalarytBtn[2], 26);
			BaseRes.drawPng(12294, officeSalarytBtn[0]
					+ (officeSalarytBtn[2] - BaseRes.getResWidth(12294, 0)) / 2,
					officeSalarytBtn[1] - 26 - 1
							+ (26 - BaseRes.getResHeight(12294, 0)) / 2, 0);
		} else {
			UtilAPI.drawButton(officeSalarytBtn[0], officeSalarytBtn[1],
					officeSalarytBtn[4], officeSalarytBtn[2], 12292,
					officeDetailSelect == 1);
		}
		UtilAPI.drawButton(officeDetailReturnBtn[0], officeDetailReturnBtn[1],
				officeDetailReturnBtn[4], officeDetailReturnBtn[2], 2547,
				officeDetailSelect == 2);
		UtilAPI.drawButton(officeDetailFireBtn[0], officeDetailFireBtn[1],
				officeDetailFireBtn[4], officeDetailFireBtn[2], 12293,
				officeDetailSelect == 4);
		UtilAPI.drawButton(officeDetailAwardBtn[0], officeDetailAwardBtn[1],
				officeDetailAwardBtn[4], officeDetailAwardBtn[2], 12360,
				officeDetailSelect == 5);

		// 基本信息框
		short[] info = officeDetailInfoPos;
		int x = info[0];
		int y = info[1];
		int w = info[2];
		// 60 px of the content height is held back for the button row.
		int h = info[3] - 60;
		int headBakW = 80;
		int detailInfoX = x + headBakW + 2, detailInfoY = y + 5, detailInfoW = x + w
				- detailInfoX, detailInfoH = h - 10;
		int curX = x, curY = y;
		UtilAPI.drawBox(5, curX, detailInfoY, headBakW, detailInfoH);// 头像
		UtilAPI.drawBox(5, detailInfoX, detailInfoY, detailInfoW, detailInfoH);
		int fontColor = UIHandler.SysFontColor[2];
		BasePaint.setColor(fontColor);
		int head = UtilAPI.getAsynchronousIcon(officeDetailIcon, 0);
		int headW = BaseRes.getResWidth(head, 0);
		int headH = BaseRes.getResHeight(head, 0);
		curX += (headBakW - headW) / 2;
		curY += 30;

		BaseRes.drawPng(head, curX, curY, 0);// 头像

		curX += (headW - BasePaint.getStringWidth(officeDetailName)) / 2;
		curY += 5 + headH;
		BasePaint.drawString(officeDetailName, curX, curY, 0);
		curX = detailInfoX + 30 + 5;
		curY -= 5 + headH;
		String level = SentenceExtraction.getSentenceByTitle(1586, "di_级", null);
		String dengji = SentenceExtraction.getSentenceByTitle(223, "di_等级", null);
		String zhiye = SentenceExtraction.getSentenceByTitle(1220, "di_职业", null);
		String liubufengl = SentenceExtraction.getSentenceByTitle(2726,
				"di_六部俸禄", null);
		String zhongcheng = SentenceExtraction.getSentenceByTitle(2801,
				"di_六部忠诚度", null);
		String abledesc = SentenceExtraction.getSentenceByTitle(2766,
				"di_特长", null);
		String skilldesc = SentenceExtraction.getSentenceByTitle(2767,
				"di_技能", null);

		String shuzhi = officeDetailLevel + level;
		BasePaint.setColor(0xcc9900);
		BasePaint.drawString(dengji, curX, curY + 3, 0);
		UtilAPI.drawBox(infoBoxType, curX + 40, curY, 75, 25);
		UtilAPI.drawButton(officeDetailRenameBtn[0], officeDetailRenameBtn[1],
				8, officeDetailRenameBtn[2], 2582, officeDetailSelect == 6);

		BasePaint.setColor(fontColor);
		BasePaint.drawString(shuzhi, curX + 40 + (75 - BasePaint.getStringWidth(shuzhi)) / 2,
				curY + (25 - UIHandler.FontH) / 2, 0);

		// Experience is read from Internal on every frame, not from the cached fields. The bar is
		// skipped when maxExp is not positive, which also avoids dividing by zero. Example: 30/120
		// fills 25%.
		int exp = Internal.GetExp(officeDetailId);
		int maxExp = Internal.GetExpMax(officeDetailId);
		if (maxExp > 0) {
			shuzhi = exp + "/" + maxExp;
			BasePaint.drawString(shuzhi,
					curX + 40 + 75 + 15 + 140 - BasePaint.getStringWidth(shuzhi),
					curY + 18 - UIHandler.FontH, 0);
			UtilAPI.drawLoading2(curX + 40 + 75 + 15, curY + 18, 140, exp * 100 / maxExp, 1);// 绘制进度条
		}
		curY += 35;
		short[] job = officeDetailJob != null ? officeDetailJob : null;
		int len = job == null ? 0 : job.length;
		BasePaint.setColor(0xcc9900);
		BasePaint.drawString(zhiye, curX, curY + 3, 0);

		// The rectangle array is sized to the job count on the first draw, and each cell's
		// position is recorded once. Cells are 75x25 at an 80 px pitch.
		if (officeDetailJobsButton == null) {
			officeDetailJobsButton = new short[len][];
		}
		for (int i = 0; i < len; i++) {
			String str = InternalScript.GetName(officeDetailJob[i]);
			int x1 = curX + 40 + i * 80;
			if (officeDetailJobsButton[i] == null) {
				officeDetailJobsButton[i] = new short[] { (short) x1,
						(short) curY, 75, 25 };
			}
			UtilAPI.drawBox(infoBoxType, x1, curY, 75, 25);
			int color = InternalScript.GetColor(officeDetailJob[i]);

			BasePaint.setColor(color);
			x1 += (75 - BasePaint.getStringWidth(str)) / 2;
			int y1 = (25 - UIHandler.FontH) / 2 + curY;
			BasePaint.drawString(str, x1, y1, 0);
			// Jobs, talent and skills are underlined, and each can be tapped for a description
			// tip.
			BasePaint.drawLine(x1 - 3, y1 + fontH, x1 + BasePaint.getStringWidth(str), y1
					+ fontH);

		}
		curY += 35;

		// 特长
		String talent = InternalScript.GetName(officeDetailTalent);
		BasePaint.setColor(0xcc9900);
		BasePaint.drawString(abledesc, curX, curY + 3, 0);
		UtilAPI.drawBox(infoBoxType, curX + 40, curY, 75, 25);
		if (officeDetailSkillsTalent == null) {
			officeDetailSkillsTalent = new short[] { (short) (curX + 40),
					(short) curY, 75, 25 };
		}
		BasePaint.setColor(fontColor);
		int talentX = curX + 40 + (75 - BasePaint.getStringWidth(talent)) / 2;
		int talentY = curY + (25 - UIHandler.FontH) / 2;

		BasePaint.drawString(talent, talentX, talentY, 0);
		BasePaint.drawLine(talentX - 3, talentY + fontH, talentX + BasePaint.getStringWidth(talent), talentY +
				fontH);
		curY += 35;
		BasePaint.setColor(0xcc9900);
		BasePaint.drawString(skilldesc, curX, curY + 3, 0);
		short[] skill = officeDetailSkill != null ? officeDetailSkill : null;
		len = skill == null ? 0 : skill.length;
		BasePaint.setColor(fontColor);
		if (officeDetailSkillsButton == null) {
			officeDetailSkillsButton = new short[len][];
		}
		for (int i = 0; i < len; i++) {
			String str = InternalScript.GetName(officeDetailSkill[i]);
			int x1 = curX + 40 + i * 80;
			if (officeDetailSkillsButton[i] == null) {
				officeDetailSkillsButton[i] = new short[] { (short) x1,
						(short) curY, 75, 25 };
			}
			UtilAPI.drawBox(infoBoxType, x1, curY, 75, 25);

			x1 += (75 - BasePaint.getStringWidth(str)) / 2;
			int y1 = (25 - UIHandler.FontH) / 2 + curY;
			BasePaint.drawString(str, x1, y1, 0);
			BasePaint.drawLine(x1 - 3, y1 + fontH, x1 + BasePaint.getStringWidth(str), y1
					+ fontH);

		}
		curY += 35;
		shuzhi = officeDetailSalary + SentenceExtraction.getSentenceByTitle(2727, "di_俸禄_株", null);
		BasePaint.setColor(0xcc9900);
		BasePaint.drawString(liubufengl, curX, curY + 3, 0);
		int valueX = curX + 40 + 5;
		BasePaint.setColor(fontColor);
		BasePaint.drawString(shuzhi, valueX, curY + (25 - UIHandler.FontH) / 2, 0);
		curY += 35;

		shuzhi = officeDetailLoyal + "";
		BasePaint.setColor(0xcc9900);
		// The loyalty label is right-aligned to the end of the salary label so both values start
		// at valueX.
		BasePaint.drawString(zhongcheng, curX + BasePaint.getStringWidth(liubufengl)
				- BasePaint.getStringWidth(zhongcheng), curY + 3, 0);
		BasePaint.setColor(InternalScript.GetLoyalColor(officeDetailLoyal));
		BasePaint.drawString(shuzhi, valueX, curY + (25 - UIHandler.FontH) / 2, 0);
		BasePaint.setColor(fontColor);

		// The tip is drawn last so it covers the rows under it.
		if (infoTip != null) {
			UtilAPI.drawBox(4, infoTip_x, infoTip_y, infoTip_w, infoTip_h);
			UtilAPI.drawBox(5, infoTip_x + 2, infoTip_y + 2, infoTip_w - 4,
					fontH + 10);
			BasePaint.setColor(infoTitleColor);
			BasePaint.drawString(infoTitle, infoTip_x + 2 + 5, infoTip_y + 2
					+ (fontH + 10 - fontH) / 2, 0);
			BasePaint.setColor(fontColor);
			BasePaint.drawStrRect(infoTip, infoTip_x + 2 + 5, infoTip_y + 2
					+ fontH + 10 + 4, infoTip_x + 2 + 5, infoTip_y + 2 + fontH
					+ 10 + 4, infoTip_w - 4 - 10, infoTip_h - (fontH + 10) - 8,
					2);
		}

	}

	/**
	 * Caches everything the detail screen shows for officeId, resets the detail state to main and
	 * redoes the layout. Sub-flows call it again after a successful change so the screen shows the
	 * new values.
	 */
	public static void initOfficerDetail(long officeId) {
		officeDetailId = officeId;
		officeDetailName = Internal.GetName(officeId);
		officeDetailSalary = Internal.GetSalarys(officeId);
		officeDetailPrivodeSalary = Internal.GetProvideSalary(officeId);
		officeDetailIcon = Internal.GetHead(officeId);

		officeDetailLevel = Internal.GetLevel(officeId);
		officeDetailTalent = Internal.GetTalentId(officeId);
		short[] jobIds = Internal.GetJob(officeId), skillIds = Internal
				.GetSkill(officeId);
		int len = jobIds == null ? 0 : jobIds.length;
		officeDetailJob = new short[len];
		for (int i = 0; i < len; i++) {
			officeDetailJob[i] = jobIds[i];
		}
		len = skillIds == null ? 0 : skillIds.length;
		officeDetailSkill = new short[len];
		for (int i = 0; i < len; i++) {
			officeDetailSkill[i] = skillIds[i];
		}

		officeDetailLoyal = Internal.GetLoyals(officeId);
		officeDetailExp = Internal.GetExp(officeId);
		officeDetailMaxExp = Internal.GetExpMax(officeId);
		officeDetailPost = Internal.GetIsPost(officeId);
		officeDetailDoTask = Internal.GetTaskId(officeId);

		state_officeDetail = state_officeDetailMain;
		initOfficerDetailMain();
	}

	/**
	 * State of the detail screen. Main handles buttons. Tips, Connect and ProvideSalaryTips handle
	 * dismissal and salary. UseItem and UseItemConnect handle rewards. Rename and RenameConnect
	 * handle renaming.
	 */
	private static int state_officeDetail;
	private static final int state_officeDetailMain = 1;
	private static final int state_officeDetailTips = 2;
	private static final int state_officeDetailConnect = 3;
	private static final int state_officeDetailProvideSalaryTips = 4;
	private static final int state_officeDetailUseItem = 5;
	private static final int state_officeDetailUseItemConnect = 6;
	private static final int state_officeDetailRename = 7;
	private static final int state_officeDetailRenameConnect = 8;

	/**
	 * Advances the detail screen by one frame. It returns -1 while active, 1 after a confirmed
	 * dismissal, 0 when the rename wait is abandoned, and passes up other main-screen results such
	 * as 2 (return) and FiefManager.runProp results other than 0 and 1.
	 */
	public static int runOfficerDetail() {
		if (state_officeDetail == state_officeDetailMain) {
			int result = runOfficerDetailMain();
			if (result == 4) {
				initControlTip(SentenceExtraction.getSentenceByTitle(2787, "di_确定要解雇", null)
						+ officeDetailName + "?");
				state_officeDetail = state_officeDetailTips;
				return -1;
			} else if (result == 1) {// 发放文官俸禄
				// Salary payment. At the loyalty cap only a message is shown. Otherwise the gain
				// is 文官俸禄对应忠诚上限, reduced to fit under the cap with the cost scaled to match.
				// Example: cap 100, loyalty 90, full gain 20 and salary 500 give a gain of 10 and
				// a cost of 500 * 10 / 20 = 250.
				int maxLoyal = InternalScript.文官忠诚上限;

				if (officeDetailLoyal >= maxLoyal) {
					UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2887, "re_文官忠诚度已满提示",
							new String[][] { { "needNum", maxLoyal + "" } }));
					return -1;
				}
				int totalSalary = officeDetailSalary;
				int addLoyal = InternalScript.文官俸禄对应忠诚上限;

				if (officeDetailLoyal + addLoyal > maxLoyal) {
					addLoyal =  maxLoyal-officeDetailLoyal;
					if (addLoyal > 0) {
						totalSalary = officeDetailSalary * addLoyal
								/ InternalScript.文官俸禄对应忠诚上限;
					}
				}
				// Three-choice tip. Results 0 and 1 are sent as the payment mode byte, and 2
				// cancels.
				UtilAPI.initTip(SentenceExtraction.getSentenceByTitle(2876,
						"re_发放俸禄提示2", new String[][] {
								{ "officerSalary", totalSalary + "" },
								{ "gold", totalSalary / InternalScript.俸禄转黄金比 + "" },
								{ "officerName", officeDetailName + "" },
								{ "addLoyal", addLoyal + "" } }),
						new String[] { 12426 + "", 12401 + "", 2547 + "" },
						new short[] { 12426, 12401, 2547 },
						new String[] { "", "", "" }, 4);
				state_officeDetail = state_officeDetailProvideSalaryTips;
				return -1;
			} else if (result == 5) {// 文官赏赐
				// The reward picker is told how much loyalty remains before 100 and then opened on
				// the reward item list.
				Internal.SetsetLoyalValue(100 - officeDetailLoyal);
				FiefManager.initProp(InternalScript.GetArardItemIds(), (short) 25351);
				state_officeDetail = state_officeDetailUseItem;
				return -1;
			} else if (result == 6) {
				state_officeDetail = state_officeDetailRename;
				initOfficerChangeName(officeDetailId, officeDetailName);
				return -1;
			} else {
				return result;
			}
		} else if (state_officeDetail == state_officeDetailTips) {
			int result = UtilAPI.runComTip();
			if (result == 0) {
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
				// Control type 1 dismisses. Control type 2 pays salary, with the chosen payment
				// mode as its last argument.
				CpInternal.ReqOfficerControl((short) 1,
						officeDetailId, null, (byte) 0);
				state_officeDetail = state_officeDetailConnect;
			} else if (result == 1) {
				state_officeDetail = state_officeDetailMain;
			}
		} else if (state_officeDetail == state_officeDetailConnect) {
			if (UtilAPI.runComTip() == 0) {
				state_officeDetail = state_officeDetailMain;
			} else if (CpInternal.RespOfficerControlTime_pre > 0) {
				// A non-negative result counts as success. After a dismissal, 1 is returned so
				// RunInternalAppoint rebuilds the list. After a salary payment, the details are
				// reloaded.
				if (CpInternal.ReqOfficerControl_result >= 0) {
					UtilAPI.initFontTip(CpInternal.ReqOfficerControl_resultInfo);
					if (CpInternal.ReqOfficerControl_ControlType == 1) {
						return 1;
					} else if (CpInternal.ReqOfficerControl_ControlType == 2) {
						initOfficerDetail(officeDetailId);
					}

				} else {
					UtilAPI.initFontTip(CpInternal.ReqOfficerControl_resultInfo);
				}

				state_officeDetail = state_officeDetailMain;
			}
		} else if (state_officeDetail == state_officeDetailProvideSalaryTips) {
			int result = UtilAPI.runComTip();
			if (result == 0 || result == 1) {

				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
				CpInternal.ReqOfficerControl(
						(short) 2, officeDetailId,
						null, (byte) result);
				state_officeDetail = state_officeDetailConnect;

			} else if (result == 2) {
				state_officeDetail = state_officeDetailMain;
			}
		} else if (state_officeDetail == state_officeDetailUseItem) {
			// Picker result 0 closes the picker and refreshes the details. Result 1 sends the
			// chosen item and count for this officer. Any other result is passed up.
			int result = FiefManager.runProp();
			if (result == 0) {
				state_officeDetail = state_officeDetailMain;
				initOfficerDetail(officeDetailId);
			} else if (result == 1) {
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2789, "di_赏赐文官中", null));
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
				CpInternal.Req_InternalUseItem(FiefManager.GetSelectUseItemId(),
						FiefManager.GetSelectUseItemNum(), Role.getId(),
						officeDetailId, (byte) 0);
				state_officeDetail = state_officeDetailUseItemConnect;
			} else {
				return result;
			}

		} else if (state_officeDetail == state_officeDetailUseItemConnect) {
			// A 0 from the connect tip goes back to the picker without waiting for the reply.
			if (UtilAPI.runComTip() == 0) {
				state_officeDetail = state_officeDetailUseItem;
			} else {
				if (CpInternal.Resp_InternalUseItemTime_pro > 0) {
					if (CpInternal.Resp_lInternalUseItem_result == 0) {
						UtilAPI.initFontTip(CpInternal.Resp_InternalUseItem_resultInfo);
						// initOfficerDetail sets the state to main, so UseItem is set again after
						// it to reopen the picker, with the headroom recomputed from the refreshed
						// loyalty.
						initOfficerDetail(officeDetailId);
						Internal.SetsetLoyalValue(100 - officeDetailLoyal);
						state_officeDetail = state_officeDetailUseItem;
						FiefManager.initProp(InternalScript.GetArardItemIds(), (short) 25351);
					} else {
						UtilAPI.initFontTip(CpInternal.Resp_InternalUseItem_resultInfo);
						state_officeDetail = state_officeDetailUseItem;
					}
				}
			}
		} else if (state_officeDetail == state_officeDetailRename) {
			// Rename form: 2 cancels back to the details. 1 sends the name typed in the input
			// field and waits for the reply.
			int result = runOfficerChangeName();
			if (result == 2) {
				state_officeDetail = state_officeDetailMain;
			} else if (result == 1) {
				state_officeDetail = state_officeDetailRenameConnect;
				CpInternal.ReqOfficerRename(officeDetailId, newName);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
			}
		} else if (state_officeDetail == state_officeDetailRenameConnect) {
			// Abandoning the rename wait closes the whole detail flow with 0, not just the form.
			if (UtilAPI.runComTip() == 0) {
				return 0;
			}
			if (CpInternal.Resp_OfficerRenameTime_pro > 0) {
				if (CpInternal.Resp_OfficerRename_result == 0) {
					state_officeDetail = state_officeDetailMain;
					initOfficerDetail(officeDetailId);
				} else {
					state_officeDetail = state_officeDetailMain;
					UtilAPI.initFontTip(CpInternal.Resp_OfficerRename_resultInfo);
				}
			}
		}
		return -1;
	}

	/**
	 * The detail screen is always painted first, with the tip, reward picker or rename form of the
	 * current state on top.
	 */
	public static void drawOfficerDetail() {
		drawOfficerDetailMain();
		if (state_officeDetail == state_officeDetailTips) {
			UtilAPI.drawComTip();
		} else if (state_officeDetail == state_officeDetailConnect) {
			UtilAPI.drawComTip();
		} else if (state_officeDetail == state_officeDetailProvideSalaryTips) {
			UtilAPI.drawComTip();
		} else if (state_officeDetail == state_officeDetailUseItem) {
			FiefManager.drawProp();
		} else if (state_officeDetail == state_officeDetailUseItemConnect) {
			UtilAPI.drawComTip();
		} else if (state_officeDetail == state_officeDetailRename) {
			drawOfficerChangeName();
		} else if (state_officeDetail == state_officeDetailRenameConnect) {
			UtilAPI.drawComTip();
		}
	}

	/**
	 * Rename form state: the officer being renamed, the typed text and the old name shown as
	 * "original name".
	 */
	static long officerId = 0L;
	/**
	 * Layout of the three controls, indexed [control][0][x/y or w/h] and [control][0] for the
	 * resource. Control 0 is the input field, 1 confirm (2570) and 2 back (2547).
	 */
	static short[][][] buttonListChangeName_pos;
	static short[][][] buttonListChangeName_size;
	static short[][] buttonListChangeName_res;
	static String newName = "";
	static String officerName = "";

	/**
	 * Lays out the rename form. The input field's y, (screenH - 4 * fontHeight) / 2 + fontHeight,
	 * matches the row where drawOfficerChangeName draws it, so the tap area lines up with the
	 * drawing. The confirm and back buttons sit at the two ends of the bottom row.
	 */
	public static void initOfficerChangeName(long officeId,
			String officerName) {
		InternalCommon.officerId = officeId;
		InternalCommon.officerName = officerName;
		InternalCommon.buttonListChangeName_pos = new short[3][1][2];
		InternalCommon.buttonListChangeName_size = new short[3][1][2];
		InternalCommon.buttonListChangeName_res = new short[3][1];
		short[][] reset = resetSecondUIInfo();
		short[] bak = reset[0];
		short[] info = reset[1];
		String input = SentenceExtraction.getSentenceByTitle(1797, "di_标题新名字", null);

		buttonListChangeName_pos[0][0][0] = (short) (info[0] + 15 + BasePaint
				.getStringWidth(input));
		buttonListChangeName_pos[0][0][1] = (short) ((BaseUtil.getScreenH() - BasePaint
				.getFontHeight() * 4) / 2 + BasePaint.getFontHeight());
		// The input field is 5/8 of the content width, the same width drawOfficerChangeName uses.
		buttonListChangeName_size[0][0][0] = (short) (info[2] * 5 / 8);
		buttonListChangeName_size[0][0][1] = (short) BH;

		buttonListChangeName_pos[1][0][0] = (short) info[0];
		buttonListChangeName_pos[1][0][1] = (short) NewBtnY;
		buttonListChangeName_res[1][0] = (short) 2570;
		buttonListChangeName_size[1][0][0] = (short) BW;
		buttonListChangeName_size[1][0][1] = (short) BH;
		buttonListChangeName_pos[2][0][0] = (short) (info[0] + info[2] - BW);
		buttonListChangeName_pos[2][0][1] = (short) NewBtnY;
		buttonListChangeName_res[2][0] = (short) 2547;
		buttonListChangeName_size[2][0][0] = (short) BW;
		buttonListChangeName_size[2][0][1] = (short) BH;
		ChangeNameIdx = 0;
	}

	public static int runOfficerChangeName() {

		// The typed text is read again every frame, so newName always holds the field's current
		// contents when confirm is pressed.
		newName = BaseInput.getText(ChangeName_Input);
		int result = UtilAPI.runButtonSelect();
		if (result == 0) {
			if (BaseInput.isPointerAction(1,
					buttonListChangeName_pos[0][0][0],
					buttonListChangeName_pos[0][0][1],
					buttonListChangeName_size[0][0][0],
					buttonListChangeName_size[0][0][1])) {
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				ChangeNameIdx = 0;
				return -1;
			}
			if (BaseInput.isPointerAction(1,
					buttonListChangeName_pos[1][0][0],
					buttonListChangeName_pos[1][0][1],
					buttonListChangeName_size[1][0][0],
					buttonListChangeName_size[1][0][1])) {
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				ChangeNameIdx = 1;
				return -1;
			}
			if (BaseInput.isPointerAction(1,
					buttonListChangeName_pos[2][0][0],
					buttonListChangeName_pos[2][0][1],
					buttonListChangeName_size[2][0][0],
					buttonListChangeName_size[2][0][1])) {
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				ChangeNameIdx = 2;
				return -1;
			}
			ChangeNameIdx = -1;
		} else if (result == 2) {
			if (ChangeNameIdx == 0) {

				String title = SentenceExtraction.getSentenceByTitle(1797, "di_标题新名字", null);
				// Releasing on the input field opens the platform text entry for ChangeName_Input,
				// prefilled with the current text. The first argument is 1 when getCurPatForm is 3
				// and 0 otherwise.
				BaseInput.showText(
						BaseExt.getCurPatForm() == 3 ? 1 : 0, ChangeName_Input,
						title, newName, 0, 1, 4, 0,
						false);// 改名页面
			} else if (ChangeNameIdx == 1) {
				if (newName == null || newName.equals("")) {
					UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(715, "di_提示名字不为空", null));
				} else {
					// Names must be 1 to 4 characters. Example: a 5-character name only shows the
					// "name too long" message.
					if (newName.length() > 4) {
						UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(1287, "di_将名字长", null));
					} else {
						return 1;
					}
				}
			} else if (ChangeNameIdx == 2) {
				return 2;
			}

		}
		return -1;
	}

	/**
	 * Paints the rename form: original name, label, input box and the two bottom buttons. The
	 * input box is drawn active on platform 3 or when it is the selected control.
	 */
	public static void drawOfficerChangeName() {
		UtilAPI.drawButton(resetBakX, resetBakY, 9, resetBakW, 12475, false);
		UtilAPI.drawBox(4, resetBakX, resetBakY + UtilAPI.getButtonHeight(9),
				resetBakW, resetBakH - UtilAPI.getButtonHeight(9));

		// Vertical anchor shared with initOfficerChangeName. The original name is drawn 20 px
		// above it, and the input row sits one font height below it.
		int y = (BaseUtil.getScreenH() - BasePaint.getFontHeight() * 4) / 2;

		UtilAPI.drawBox(5, restContentX + 5, restContentY + 5, restContentW - 10,
				restContentH - 40 - 10);
		String str = SentenceExtraction.getSentenceByTitle(1797, "di_标题新名字", null) + "：";
		String strOrigin = SentenceExtraction.getSentenceByTitle(719, "di_原名字", null)
				+ officerName;
		int bakX = restContentX + 15;
		UtilAPI.drawString(strOrigin, bakX, y - 20, 0, UIHandler.SysFontColor[2]);
		UtilAPI.drawString(
				str,
				bakX,
				y
						+ BasePaint.getFontHeight()
						+ (UtilAPI.getButtonHeight(11) - UIHandler.FontH) / 2, 0,
				UIHandler.SysFontColor[2]);
		UtilAPI.drawInput(
				bakX + BasePaint.getStringWidth(str),
				y + BasePaint.getFontHeight(),
				restContentW * 5 / 8,
				BasePaint.getFontHeight(),
				newName,
				BaseExt.getCurPatForm() == 3
						|| ChangeNameIdx == 0);
		UtilAPI.drawButton(buttonListChangeName_pos[1][0][0],
				buttonListChangeName_pos[1][0][1], 8,
				buttonListChangeName_size[1][0][0], buttonListChangeName_res[1][0],
				ChangeNameIdx == 1);
		UtilAPI.drawButton(buttonListChangeName_pos[2][0][0],
				buttonListChangeName_pos[2][0][1], 8,
				buttonListChangeName_size[2][0][0], buttonListChangeName_res[2][0],
				ChangeNameIdx == 2);

	}

	/**
	 * Builds the two-command confirmation used for dismissal: 200x120 at y 50, centred
	 * horizontally, showing infor. It always returns -1.
	 */
	private static int initControlTip(String infor) {
		short x = (short) ((BaseUtil.getScreenW() - 200) / 2);
		String commands[] = new String[] { 1729 + "", 1723 + "" };
		int imgW = BaseRes.getResWidth(1729, 0) + 40;
		Command.newCmd(commands[0], 0, 1729, 1729, null, imgW);
		Command.newCmd(commands[1], 0, 1723, 1724, null, imgW);
		UtilAPI.initNormalTip(x, 50, 200, 120, commands, 0, 0, 0);
		UtilAPI.initComBigTip(infor, 0);
		return -1;
	}

}
