package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class LoginNew {
	// /////////////////////服务选择界面////////////////
	static int Little_BW;
	static int Little_BH;
	static int Small_BW;
	static int comLine_W;
	static short[] ChallengePos;
	static short[] ChallengeBox;
	static short[] ChallengeSmallBox;
	static int newLoginCommon_W = 360;
	static int newLoginCommon_H = 240;
	/**
	 * The panel is centred using the screen size read when the class is first loaded.
	 */
	static int newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;
	static int newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;
	static int challengeInAllIndex;
	static String challengelistChoose;
	static int ChallengeMain_Idx;
	static int[] shiftSer_idx;
	static String challengeItemlist;
	static String comlistChallenge;
	final static int[] STATE_COLOR;
	//选择服务界面
	// 返回选中命令的索引，列表项确认时返回2，否则返回-1
	static int runSerViceChooseRole() {
		int ret = UtilAPI.runButtonSelect();
		boolean isEnd = false;
		if (ret == 0) {
			if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				ChallengeMain_Idx = 1;
				CommandList.setSelectIdx(comlistChallenge, 0);
				BaseInput.clearState();
			}
			String RetCmdStr = "";
			if (ChallengeMain_Idx == 1) {
				// On the command bar, that key on the first command moves focus back up to the
				// list; clearState keeps the same press from also being handled by the list this
				// frame.
				if ((CommandList.getSelectIdx(comlistChallenge) == 0)
						&& BaseInput.isSingleKeyPressed(1)) {
					ChallengeMain_Idx = 0;
					BaseInput.clearState();
				} else if ((CommandList.getSelectIdx(comlistChallenge) == 1)
						&& BaseInput.isSingleKeyPressed(2)) {
					BaseInput.clearState();
				}
			}
			// The command bar takes mode 3 while it has focus and mode 2 otherwise; the item list
			// below gets the opposite value, so only one of them reacts to input at a time.
			RetCmdStr = CommandList.run(comlistChallenge, ChallengeMain_Idx == 1 ? 3 : 2);
			if (RetCmdStr.endsWith("2")) {
				ret = 2;
			} else if (RetCmdStr.endsWith("1")) {
				ChallengeMain_Idx = 1;
			}
			int idx = ItemList.runItemList(
					challengelistChoose,
					(ChallengeMain_Idx == 0 ? 3 : 2));
			if (ItemList.getItemNum(challengelistChoose) != 0) {
				// The list reports a confirmed item as 10000 or more; this ends the screen with
				// focus left on the list.
				if (idx >= 10000) {
					ChallengeMain_Idx = 0;
					isEnd = true;
				} else if (idx == ItemList
						.getItemNum(challengelistChoose)) {
					ItemList.getItemNum(challengelistChoose);
					ChallengeMain_Idx = 1;
					BaseInput.clearState();
				} else if (idx == -1) {
					ChallengeMain_Idx = 0;

					BaseInput.clearState();
				} else if (idx <= -100) {
					ChallengeMain_Idx = 0;

				}
			}
		}
		// When a command fired or a list item was confirmed, focus decides the result: on the
		// command bar the selected command index is returned, in the list 2 is returned. Any other
		// case returns -1.
		if (ret == 2 || isEnd) {
			if (ChallengeMain_Idx == 1)
				ret = (CommandList.getSelectIdx(comlistChallenge));
			else if (ChallengeMain_Idx == 0) {
				ret = 2;
			} else {
				ret = -1;
			}
		} else {
			ret = -1;
		}
		return ret;
	}
	static void drawSerViceChooseRole(){
		UtilAPI.drawBox(14, ChallengeBox[0],
				ChallengeBox[1], ChallengeBox[2], ChallengeBox[3]);
		UtilAPI.drawBox(14, ChallengeSmallBox[0],
				ChallengeSmallBox[1], ChallengeSmallBox[2], ChallengeSmallBox[3]);
		// 绘制说明
		BasePaint.setColor(UIHandler.SysFontColor[0]);
		BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(
				(short) 1598, "di_此服统一", null),
				ChallengeBox[0] + 10, ChallengeBox[1] + 10,
				ChallengeBox[0] + 10, ChallengeBox[1] + 10,
				ChallengeBox[2], UIHandler.FontH * 2 + 10);
		CommandList.draw(comlistChallenge, ChallengeMain_Idx == 1,
				false);
		String list = challengelistChoose;
		if (ItemList.getItemNum(list) <= 0) {
			UtilAPI.drawStokeText(
					SentenceExtraction.getSentenceByTitle((short) 1599,
							"di_角色列空", null), ChallengePos[0] + 10,
					ChallengePos[1] + 5, 0x7ef8c3,
					0, 0);

		} else {
			ItemList.drawScroll(
					list, ChallengePos[0] + ChallengePos[2]
					+ 3, ChallengePos[1] + 7, ChallengePos[3] - 14);
			// The caller's clip is saved before rows are clipped to the list box and is put back
			// after the loop, so drawing outside the list is not cut off.
			int clips[] = BasePaint.getClip();
			BasePaint.setClip(ChallengePos[0], ChallengePos[1],
					ChallengePos[2], ChallengePos[3] - 2);
			short[] ScrollInfo = ItemList.getPosInfo(list);
			int PreClipY = ScrollInfo[4];
			int lineH = ScrollInfo[5]
					/ ItemList.getItemNum(list) - 3;
			int x = ChallengePos[2];

			int h = 0;

			BasePaint.getStringWidth("");
			int w = ChallengePos[2] - 5;
			int x1 = ChallengePos[0] + 3;
			int y1 = ChallengePos[1] + 3;
			for (int i = 0; i < ItemList.getItemNum(list); i++) {
				h = ItemList.getItemPos(list,
						i)
						- PreClipY;
				// Only rows whose band overlaps the visible area are drawn; a row with h + lineH
				// <= 0 has scrolled fully above the clip.
				if (h + lineH > 0 && h <= ChallengePos[1] + ChallengePos[3]) {
					boolean isDrawLab = (ItemList.getSelectIdx(list) == i && ChallengeMain_Idx == 0);
					if (isDrawLab)
						UtilAPI.drawBox(16, x1, y1 + h
								- PreClipY, w, lineH);
					UtilAPI.drawBox(15, x1, y1
							+ h - PreClipY, w, lineH);
					BaseRes.drawPng(
							preC_head[i], x1 + 5, y1
							+ h - PreClipY + (lineH - BaseRes.getResHeight(preC_head[i], 0)) / 2, 0);
					UtilAPI.drawString(
							preC_Name[i], x1 + 5
							+ BaseRes.getResWidth(preC_head[i], 0) + 8,
							y1 + h - PreClipY + (lineH - UIHandler.FontH * 2) / 2,
							0, STATE_COLOR[3]);
					UtilAPI.drawString(
							"（"
							+ SentenceExtraction
							.getSentenceByTitle(
									(short) 2267, "re_等级",
									new String[][] { { "等级",
										preC_level[i] + "" } })
									+ "）",
									x1
									+ 5
									+ BaseRes.getResWidth(preC_head[i], 0) + 8,
									y1
									+ h
									- PreClipY
									+ (lineH - UIHandler.FontH * 2)
									/ 2 + UIHandler.FontH, 0, 0xffa500);
				}
			}
			BasePaint.setClip(clips[0], clips[1], clips[2], clips[3]);
		}
	}
	//初始化转服
	static void initChallengeService() {
		// The outer box is the common panel inset by comLine_W on each side and 10 pixels top and
		// bottom. The inner box starts under two lines of caption text plus 20 pixels and leaves
		// room for the button row of height Little_BH.
		int newLoginCommon_W1 = LoginNew.newLoginCommon_W - comLine_W * 2;
		int newLoginCommon_H1 = LoginNew.newLoginCommon_H - 20;
		LoginNew.ChallengeBox = new short[] {
				(short) (LoginNew.newLoginCommon_X + LoginNew.comLine_W),
				(short) (LoginNew.newLoginCommon_Y + 10),
				(short) newLoginCommon_W1,
				(short) newLoginCommon_H1 };
		short ax = (short) (LoginNew.newLoginCommon_X
				+ LoginNew.comLine_W + 10);
		short ay = (short) (LoginNew.newLoginCommon_Y + 10 + UIHandler.FontH * 2 + 20);
		short x = (short) (LoginNew.newLoginCommon_X
				+ LoginNew.comLine_W + 10);
		short aw = (short) (newLoginCommon_W1 - 20);
		short ah = (short) (newLoginCommon_H1
				- (UIHandler.FontH * 2 + 20) - LoginNew.Little_BH - 5);
		LoginNew.ChallengeSmallBox = new short[] { ax, ay, aw,
				ah };
		// The list area sits 5 pixels inside the inner box and leaves 15 more pixels on the right
		// for the scroll bar.
		LoginNew.ChallengePos = new short[] { (short) (ax + 5), (short) (ay + 5),
				(short) (aw - 5 - 15), (short) (ah - 10) };
		String[] label = { "转服说明", "返回" };
		String[] cmdStr = { "challengDrenation", "challengeReturn" };
		short[] ioconIdx = { 4413, 4415 };
		// The old command group and item list are destroyed first so that calling this again does
		// not stack a second set of commands or items.
		CommandList.destroy(comlistChallenge, true);
		CommandList.newCmdGroup(comlistChallenge);
		// The first command sits at the left edge of the inner box with Small_BW width; the second
		// is right-aligned to that box with Little_BW width. Both share a baseline 5 pixels above
		// the outer box's bottom.
		for (int i = 0; i < 2; i++) {
			if (i == 0) {
				Command.newCmd(cmdStr[i], 28, ioconIdx[i], ioconIdx[i],
						label[i], LoginNew.Small_BW);
				CommandList.addGroupCmd(comlistChallenge, cmdStr[i], x,
						ChallengeBox[1] + ChallengeBox[3]
						- LoginNew.Little_BH - 5);
			} else if (i == 1) {
				Command.newCmd(cmdStr[i], 28, ioconIdx[i], ioconIdx[i],
						label[i], LoginNew.Little_BW);
				CommandList.addGroupCmd(comlistChallenge, cmdStr[i], x
						+ ChallengeSmallBox[2] - LoginNew.Little_BW,
						ChallengeBox[1] + ChallengeBox[3]
						- LoginNew.Little_BH - 5);
			}
		}
		ItemList.destroy(challengeItemlist);
		ItemList.newItemList(challengeItemlist,
				ChallengePos);
		// One list row is added per entry in shiftSer_idx, so the row count always matches that
		// array and row i can index it while drawing.
		int targetLen = shiftSer_idx.length;
		for (int i = 0; i < targetLen; i++) {
			ItemList.addItem(challengeItemlist,
					20);
		}
		ChallengeMain_Idx = 0;
		String[] str = new String[targetLen];
		challengeInAllIndex = 2;
	}
	static String[] states  ;
	static byte[][] targetStatus;
	static String[][] targetName;
	//转入服务界面
	// 返回选中命令的索引，列表项确认时返回2，否则返回-1
	static int runChllengeService() {
		int ret = UtilAPI.runButtonSelect();
		boolean isEnd = false;
		if (ret == 0) {
			if (ChallengeMain_Idx == 1
					&& (CommandList.getSelectIdx(comlistChallenge) == 0)
					&& BaseInput.isSingleKeyPressed(1)) {
				ChallengeMain_Idx = 0;

				BaseInput.clearState();
			}
			// Each key press puts focus on the command bar and picks its command directly,
			// skipping the list.
			if (BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				ChallengeMain_Idx = 1;
				CommandList.setSelectIdx(comlistChallenge, 0);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				ChallengeMain_Idx = 1;
				CommandList.setSelectIdx(comlistChallenge, 1);
				BaseInput.clearState();
			}
			String RetCmdStr = "";
			RetCmdStr = CommandList.run(comlistChallenge, ChallengeMain_Idx == 1 ? 3 : 2);
			if (RetCmdStr.endsWith("2")) {
				ret = 2;
			} else if (RetCmdStr.endsWith("1")) {
				ChallengeMain_Idx = 1;
			}
			int idx = ItemList.runItemList(
					challengeItemlist,
					(ChallengeMain_Idx == 0 ? 3 : 2));
			if (ItemList.getItemNum(challengeItemlist) != 0) {
				if (idx >= 10000) {
					ChallengeMain_Idx = 0;
					isEnd = true;
				} else if (idx == ItemList
						.getItemNum(challengeItemlist)) {
					ItemList.getItemNum(challengeItemlist);
					ChallengeMain_Idx = 1;
					BaseInput.clearState();
				} else if (idx == -1) {
					ChallengeMain_Idx = 0;
					BaseInput.clearState();
				} else if (idx <= -100) {
					ChallengeMain_Idx = 0;
				}
			}
		}
		if (ret == 2 || isEnd) {
			if (ChallengeMain_Idx == 1)
				ret = (CommandList.getSelectIdx(comlistChallenge));
			else if (ChallengeMain_Idx == 0) {
				ret = 2;
			} else {
				ret = -1;
			}
		} else {
			ret = -1;
		}
		return ret;
	}
	static void drawChllengeService(){
		UtilAPI.drawBox(14, ChallengeBox[0],
				ChallengeBox[1], ChallengeBox[2], ChallengeBox[3]);
		UtilAPI.drawBox(14, ChallengeSmallBox[0],
				ChallengeSmallBox[1], ChallengeSmallBox[2], ChallengeSmallBox[3]);
		// 绘制说明
		BasePaint.setColor(UIHandler.SysFontColor[0]);
		BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(
				(short) 1600, "di_此服转挑", null),
				ChallengeBox[0] + 10, ChallengeBox[1] + 10,
				ChallengeBox[0] + 10, ChallengeBox[1] + 10,
				ChallengeBox[2], UIHandler.FontH * 2 + 10);
		CommandList.draw(comlistChallenge, ChallengeMain_Idx == 1,
				false);
		String list = challengeItemlist;
		if (ItemList.getItemNum(list) <= 0) {
			UtilAPI.drawStokeText(
					SentenceExtraction.getSentenceByTitle((short) 1599,
							"di_角色列空", null), ChallengePos[0] + 10,
					ChallengePos[1] + 5, 0x7ef8c3,
					0, 0);

		} else {
			ItemList.drawScroll(
					list, ChallengePos[0] + ChallengePos[2] - 5,
					ChallengePos[1] + 7, ChallengePos[3] - 14);
			int clips[] = BasePaint.getClip();
			BasePaint.setClip(ChallengePos[0], ChallengePos[1],
					ChallengePos[2], ChallengePos[3] - 2);
			short[] ScrollInfo = ItemList.getPosInfo(list);
			int PreClipY = ScrollInfo[4];
			int lineH = ScrollInfo[5]
					/ ItemList.getItemNum(list) - 3;
			int x = ChallengePos[2];
			
			int h = 0;

			BasePaint.getStringWidth("");
			int w = ChallengePos[2] - 15;
			int x1 = ChallengePos[0] + 3;
			int y1 = ChallengePos[1] + 3;
			for (int i = 0; i < ItemList.getItemNum(list); i++) {
				h = ItemList.getItemPos(list,
						i)
						- PreClipY;
				if (h + lineH > 0 && h <= ChallengePos[1] + ChallengePos[3]) {
					boolean isDrawLab = (ItemList.getSelectIdx(list) == i && ChallengeMain_Idx == 0);
					if (isDrawLab)
						UtilAPI.drawButton(x1-2, 
								y1 + h + 1,32, w+6, "", false);
					// With challengeInAllIndex at -1 no server table is chosen, so both the name
					// and the state fall back to empty strings and shiftSer_idx is not read;
					// otherwise row i shows the server whose index is shiftSer_idx[i].
					int idx = challengeInAllIndex==-1?0:shiftSer_idx[i];
					String serverName = challengeInAllIndex==-1?"":targetName[challengeInAllIndex][idx];
					UtilAPI.drawString(serverName, x1 + 5, y1 + h  + (lineH - UIHandler.FontH)/2, 0, STATE_COLOR[3]);
					String serverState = challengeInAllIndex==-1?"":states[targetStatus[challengeInAllIndex][idx]];
					UtilAPI.drawString(serverState, x1 + w-15
							- BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(
									(short) 1450, "di_繁忙",
									null)), y1 + h + (lineH - UIHandler.FontH)/2, 0, 0xffa500);
				}
			}
			BasePaint.setClip(clips[0], clips[1], clips[2], clips[3]);
		}
	}
	public static byte activityACC_IDX;
	public static short[] activityACC_box;
	public static short[][] activityACC_btn;
	public static String activityACC_code;
	public static int[] preC_head;
	public static String[] preC_Name;
	public static byte[] preC_level;
	/**
	 * The panel is 220 wide and centred. Its height is the heights of two buttons, the wrapped
	 * prompt text and 50 pixels of padding.
	 */
	public static void initActivityAccount(){
		activityACC_box = new short[4];
		activityACC_box[2] = 220;
		activityACC_box[0] = (short) ((BaseUtil.getScreenW() - activityACC_box[2]) / 2);
		int timeH = UtilAPI.getStringInRectHeight(SentenceExtraction.getSentenceByTitle(
				(short) 1444, "di_您的激活码",
				null), activityACC_box[2]);
		activityACC_box[3] = (short) (UtilAPI.getButtonHeight(9)
				+ UtilAPI.getButtonHeight(8) + timeH + 30 + 20);
		activityACC_box[1] = (short) ((BaseUtil.getScreenH() - activityACC_box[3]) / 2);
		activityACC_btn = new short[3][];
		// Slots 1 and 2 are the bottom-left and bottom-right buttons, 2 pixels above the panel's
		// bottom edge. Slot 0 is a 30-pixel-high field placed under the prompt text.
		activityACC_btn[1] = new short[] {
				(short) (activityACC_box[0] + 5),
				(short) (activityACC_box[1] + activityACC_box[3]
						- UIHandler.BH - 2), (short) UIHandler.BW,
						(short) UIHandler.BH };
		activityACC_btn[2] = new short[] {
				(short) (activityACC_box[0] + activityACC_box[2] - UIHandler.BW - 5),
				(short) (activityACC_box[1] + activityACC_box[3]
						- UIHandler.BH - 2), (short) UIHandler.BW,
						(short) UIHandler.BH };
		activityACC_btn[0] = new short[] {
				(short) (activityACC_box[0] + 5),
				(short) (activityACC_box[1] + UtilAPI.getButtonHeight(9) + timeH + 10),
				(short) (activityACC_box[2]-10), 30};
		// The entered code and the focus index are reset each time the panel is set up.
		activityACC_code = "";
		activityACC_IDX = 0;
	}
	
}
