package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class FriendManage{

	static final int SCREEN_W = BaseUtil.getScreenW();

	static final int SCREEN_H = BaseUtil.getScreenH();

	static int BOX_W = 0;

	static int BOX_H = 0;

	static short comSmallX;

	static short comSmallY;

	static final int FontH = BasePaint.getFontHeight();

	static byte shimenStatus;

	static byte choseMas_mainidx;

	static byte choseMas_labelidx;

	static byte choseMem_mainidx;

	static byte shimen_tempStatus;

	static boolean isReqChoseMem;

	static boolean isReqChoseMas;

	static short[] SecondContPos;

	static long[][] reqRoleIds;

	static byte[][] reqRoleLevels;

	static String[][] reqRoleNames;

	static byte[][] reqRoleSexs;

	static String[][] reqRoleCountryFlags;

	static int BW;

	static int BW2;

	static int BH = UtilAPI.getButtonHeight(8);

	static void initShimenChoseMem(){
		final String CMDS[] = { "choseMem_find", "choseMem_return" };
		CommandList.destroy("choseMem", true);
		Command.newCmd(CMDS[(byte) 0], (byte) 8, (short) 2919,
		    (short) 2919, "自行查找", BW2);

		Command.newCmd(CMDS[(byte) 1], (byte) 8, (short) 2547,
		    (short) 2547, "", BW);
		// add in group
		if (CommandList.newCmdGroup("choseMem") == 0) {

			CommandList.addGroupCmd("choseMem", CMDS[(byte) 0],

			UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y

			+ UtilAPI.ComSecondUI_H - 5 - BH);

			CommandList.addGroupCmd("choseMem", CMDS[(byte) 1],

			UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5

			- BW, UtilAPI.ComSecondUI_Y

			+ UtilAPI.ComSecondUI_H - 5 - BH);
		}
		ItemList.destroy("choseMem");
		short[] listPos = { (short) (UtilAPI.ComSecondUI_X + 5),
		    (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),

		(short) (UtilAPI.ComSecondUI_W - 10),

		(short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BH) };
		if (ItemList.newItemList("choseMem", listPos) == 0) {
			// Row 2 of the request arrays holds the candidate member list; one 30-pixel item is
			// added per role id so the list length always matches the data the draw loop indexes
			// into.
			if (reqRoleIds != null && reqRoleIds[0x2] != null) {
				for (int i = 0; i < reqRoleIds[0x2].length; i++) {
					ItemList.addItem("choseMem", (short) 30);
				}
			}
		}
		choseMem_mainidx = (byte) 0;
	}

	static int runShimenChoseMem(){
		int key_order = UtilAPI.runButtonSelect();
		if (key_order == 0) {
			byte selIdx;
			if (choseMem_mainidx == 0x1) {
				selIdx = CommandList.getSelectIdx("choseMem");
				if ((BaseInput.isSingleKeyPressed(1) || BaseInput
				    .isSteadyKeyPressed((short) 1))) {
					if (selIdx == 0x0) {
						choseMem_mainidx = 0x0;
						BaseInput.clearState();
					}
				}
			}
			if (BaseInput.isSingleKeyPressed(0x20000)) {
				choseMem_mainidx = 0x1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("choseMem", 0);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(0x40000)) {
				choseMem_mainidx = 0x1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("choseMem", CommandList
				    .getCmdNum("choseMem") - 1);
				BaseInput.clearState();
			}
			
			String tmpRes = CommandList.run("choseMem",

			choseMem_mainidx == 0x1 ? 3

			: 2);
			// The command group's result string ends with the action code: "2" means a command was
			// confirmed, "1" means focus moved onto the command row.
			if(tmpRes.endsWith("2")){
				key_order = 2;
			}else if(tmpRes.endsWith("1")){
				choseMem_mainidx = 0x1;
			}
			int key_order2 = ItemList.runItemList("choseMem",
			    choseMem_mainidx == 0x0 ?

			    3 : 2);
			// An empty list can never hold focus, so focus is forced onto the command row;
			// otherwise the screen would sit on a list with nothing selectable.
			if ((ItemList.getItemNum("choseMem") <= 0)
			    && choseMem_mainidx == 0x0) {
				choseMem_mainidx = 0x1;
			} else if (key_order2 == ItemList.getItemNum("choseMem")
			    && choseMem_mainidx == 0) {
				choseMem_mainidx = 0x1;
				BaseInput.clearState();
			} else if (key_order2 <= -100) {
				choseMem_mainidx = 0;
			} else if (key_order2 >= 10000) {
				choseMem_mainidx = 0x0;
				key_order = 0x2;
			}
		}
		if (isReqChoseMem) {
			UtilAPI.showHourGlass();
		}
		if (key_order == 2) {
			switch (choseMem_mainidx) {
			case 0x0:
				// A confirm on an empty or missing row 2 does nothing, because indexing
				// reqRoleIds[2] by the selected index would fail on an empty array.
				if (reqRoleIds != null && reqRoleIds[0x2] != null
				    && reqRoleIds[0x2].length > 0) {

					// shimen_tempStatus records which screen to come back to (8 for the member
					// list, 6 for the master list) before shimenStatus switches away to the role
					// info view (2) or the find dialog (9).
					shimen_tempStatus = 8;

					shimenStatus = 2;

					reqRoleInfo(
					    reqRoleIds[0x2][ItemList
					        .getSelectIdx("choseMem")], null);

					UtilAPI.initComConnectTip(SentenceExtraction
					    .getSentenceByTitle(2100, "di_获取君信息",
					        null));

					setKingShowType(0);
				}
				break;
			case 0x1:
				byte key_idx = CommandList.getSelectIdx("choseMem");
				if (key_idx == 0x0) {
					shimen_tempStatus = 8;

					shimenStatus = 9;

					setChooseFind(1);
					initFindKing();
				} else if (key_idx == 0x1) {
					return 0;
				}
				break;
			}
		}
		return -1;
	}

	static void drawShimenChoseMem(){
		UIHandler.drawComSecondUI((short) 2908);

		CommandList.draw("choseMem", choseMem_mainidx == 0x1,

		false);

		// com draw list box
		short x = ItemList.getPosInfo("choseMem")[0];
		short y = ItemList.getPosInfo("choseMem")[1];
		short w = ItemList.getPosInfo("choseMem")[2];
		short h = ItemList.getPosInfo("choseMem")[3];
		if (ItemList.getItemNum("choseMem") > 0
		    && !isReqChoseMem) {
			ItemList.drawScroll("choseMem", (x + w),

			y, h);

			// Row height is the list's total height (pos info slot 5) split evenly over the items,
			// minus 3 pixels of gap; for example 300 / 10 - 3 = 27.
			int itemY = (ItemList.getPosInfo("choseMem")[5])

			/ ItemList.getItemNum("choseMem") - 3;
			short scrollY = ItemList.getPosInfo("choseMem")[4];
			// clip
			int oldClip[] = BasePaint.getClip();
			// Clipping to the list box keeps partly scrolled rows from drawing over the header and
			// the buttons; the previous clip is restored afterwards.
			BasePaint.setClip(x, y 

			- 3, w, h);

			for (int i = 0; i < ItemList.getItemNum("choseMem"); i++) {
				int pos = ItemList.getItemPos("choseMem", i);
				// A row is drawn only if part of it is visible: its bottom edge is below the top
				// of the box and its top edge is no lower than the box height.
				if (pos + itemY 

				- scrollY > 0 && pos

				- scrollY <= h) {
					boolean isSelect = ItemList

					.getSelectIdx(("choseMem")) == i

					&& choseMem_mainidx == 0;
					// draw item
					int tmpY = y + pos;
					UtilAPI.drawBox(5, x,
					    tmpY - scrollY, w, itemY);

					tmpY = y 

					- scrollY + pos;

					String userName = reqRoleNames[0x2][i];
					String country = reqRoleCountryFlags[0x2][i];
					byte level = reqRoleLevels[0x2][i];
					// A sex value of 0 picks the female label and any other value picks the male
					// label. The country flag and the level are then appended in parentheses.
					String templTxt = "  "

					+ (reqRoleSexs[0x2][i] == 0x0 ?

					SentenceExtraction
					    .getSentenceByTitle(222, "di_女",
					        null)

					: SentenceExtraction

					.getSentenceByTitle(221, "di_男",
					    null))

					+ " ("

					+ (country)

					+ " "

					+ SentenceExtraction

					.getSentenceByTitle(2267,

					"re_等级",
					    new String[][] { { "等级",

					    level + "" } })

					+ ")";

					UtilAPI.drawStokeText(userName, x + 5,
					    tmpY + (itemY - FontH) / 2,

					0x7EF8C3, 0, 0);

					// The detail text starts 10 pixels after the end of the name, measured in the
					// current font: x + 15 + nameWidth - 5.
					UtilAPI.drawStokeText(templTxt,

					x + 15

				+ BasePaint

					.getStringWidth(userName) - 5,

					tmpY + (itemY - FontH) / 2,

					0x339999, 0, 0);
					if (isSelect) {
						UtilAPI.drawBox(3,
						    x - 2, tmpY 

						- 3, w + 4,
						    itemY + 6);

					}
				}
			}
			BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2],
			    oldClip[3]);
		} else {
			// With no items, or while a request is pending, an empty box with a single status line
			// is shown in place of the list.
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(

			isReqChoseMem ? SentenceExtraction
			    .getSentenceByTitle(
			        219, "di_请求中", null)
			    : SentenceExtraction
			        .getSentenceByTitle(5,
			            "di_列表为空", null), x 

			+ 5, y + 10, 0x7EF8C3, 0, 0);
		}
	}

	static void initShimenChoseMaster(){
		final String CMDS[] = { "chooseMaster_find",
		    "chooseMaster_return" };
		// The content area is pushed below a header image whose height comes from resource 1876,
		// so the list starts beneath the tab row.
		int resH = BaseRes.getResHeight(1876, 0);
		SecondContPos = new short[] {
		    (short) (UtilAPI.ComSecondUI_X + 5),

		(short) (UtilAPI.ComSecondUI_CONTENT_Y

		+ resH + 5),

		(short) (UtilAPI.ComSecondUI_W - 15),

		(short) (UtilAPI.ComSecondUI_CONTENT_H

		- resH - 10) };
		// Each tab takes a pair of resource ids, presumably its normal and selected images, and
		// there are two tabs. The tab index doubles as the row index into the reqRoleIds arrays.
		final short[][] lab_resIDs = {
		    { (short) 2341, (short) 2340 },

		{ (short) 2377, (short) 2376 }
		};
		LablePanel.destory("chooseMaster");
		LablePanel
		    .newLablePanel(
		        "chooseMaster",

		        new short[] {
		            (short) UtilAPI.ComSecondUI_X,
		            (short) UtilAPI.ComSecondUI_CONTENT_Y,
		            (short) UtilAPI.ComSecondUI_W,
		            (short) UtilAPI.ComSecondUI_CONTENT_H });

		// add panels
		for (int i = 0; i < lab_resIDs.length; i++) {
			LablePanel.addTab("chooseMaster",

			lab_resIDs[i], "");
		}
		CommandList.destroy("chooseMaster", true);
		Command.newCmd(CMDS[(byte) 0], (byte) 8, (short) 2919,
		    (short) 2919, "自行查找", BW2);

		Command.newCmd(CMDS[(byte) 1], (byte) 8, (short) 2547,
		    (short) 2547, "", BW);
		// add in group
		if (CommandList.newCmdGroup("chooseMaster") == 0) {

			// add manual look for teacher
			{
				int x = UtilAPI.ComSecondUI_X + 5;
				int y = UtilAPI.ComSecondUI_CONTENT_Y

				+ UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;

				CommandList.addGroupCmd("chooseMaster",
				    CMDS[(byte) 0], x, y);
			}
			// add return
			{
				int x = UtilAPI.ComSecondUI_X

				+ UtilAPI.ComSecondUI_W - 5 - BW;
				int comY = UtilAPI.ComSecondUI_CONTENT_Y

				+ UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
				CommandList.addGroupCmd("chooseMaster",
				    CMDS[(byte) 1], x, comY);
			}
		}
		ItemList.destroy("chooseMaster");
		short[] listPos = new short[] { SecondContPos[0],
		    SecondContPos[1], SecondContPos[2],

		(short) (SecondContPos[3] - 5 - BH) };
		ItemList.newItemList("chooseMaster", listPos);

		// Setting the label index to -1 guarantees it differs from any real tab index, so the
		// first run call loads or requests the data for the current tab.
		choseMas_labelidx = (byte) -1;
		// Focus starts on the command row because the list is empty until data for the tab
		// arrives.
		choseMas_mainidx = 1;

	}

	static int runShimenChoseMaster(){
		int key_order2;
		boolean isSubLabel = false;
		int key_order = UtilAPI.runButtonSelect();

		LablePanel.run("chooseMaster", 3);
		int labelIdx = LablePanel.getSelectIdx("chooseMaster");
		if (key_order == 0) {

			// List and command input is handled only once the stored tab matches the panel's tab;
			// a tab change instead clears the list and reloads it first.
			if (choseMas_labelidx == labelIdx) {
				key_order2 = ItemList
				    .runItemList(
				        "chooseMaster",

				        choseMas_mainidx == 0 ?

				        3

				        : 2);// 3,2
				if ((ItemList.getItemNum("chooseMaster") == 0)
				    && choseMas_mainidx == 0) {
					choseMas_mainidx = 1;

				} else if (key_order2 == ItemList
				    .getItemNum("chooseMaster")
				    && choseMas_mainidx == 0) {
					choseMas_mainidx = 1;

					BaseInput.clearState();
				} else if (key_order2 <= -100) {
					choseMas_mainidx = 0;

					return -1;
				} else if (key_order2 >= 10000) {
					choseMas_mainidx = 0;

					isSubLabel = true;
				}
				if (BaseInput
				    .isSingleKeyPressed(1)) {
					if (CommandList.getSelectIdx("chooseMaster") == 0) {
						choseMas_mainidx = 0;

						BaseInput.clearState();
					}
				}
				if (BaseInput
				    .isSingleKeyPressed(0x20000)) {
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx("chooseMaster", 0);
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(0x40000)) {
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx(
					    "chooseMaster", (CommandList
					        .getCmdNum("chooseMaster") - 1));
					BaseInput.clearState();
				}
				String tmpRes = CommandList.run("chooseMaster",

				(choseMas_mainidx != 1) ?

				2
				    : 3);
				if (tmpRes.endsWith("2")) {
					choseMas_mainidx = 1;

					isSubLabel = true;
				} else if (tmpRes.endsWith("1")) {
					choseMas_mainidx = 1;

					BaseInput.clearState();
				}
				// The busy state is re-checked every frame, so the hourglass clears as soon as the
				// response has filled this tab's row.
				if (reqRoleIds == null
				    || reqRoleIds[choseMas_labelidx] == null) {
					isReqChoseMas = true;
				} else {
					isReqChoseMas = false;
				}

			} else {
				if (choseMas_labelidx != labelIdx) {
					ItemList.delAllItem("chooseMaster");
					choseMas_labelidx = (byte) labelIdx;
					if (reqRoleIds == null
					    || reqRoleIds[choseMas_labelidx] == null) {
						// A request is sent only when this tab has no cached row. Tabs that were
						// loaded earlier are rebuilt from the cached row without a network call.
						reqClanReqRoleList(choseMas_labelidx);
						isReqChoseMas = true;
					} else {
						isReqChoseMas = false;
					}

					resetChoseMasList(choseMas_labelidx);
				}
			}
		}
		if (isReqChoseMas) {
			UtilAPI.showHourGlass();
		}
		// cmd return
		if (key_order == 2 || isSubLabel) {
			switch (choseMas_mainidx) {
			case 0:
				shimen_tempStatus = 6;

				shimenStatus = 2;

				// The selected list index is used directly as an index into the tab's role ids, so
				// the list item count must always equal that row's length.
				reqRoleInfo(
				    reqRoleIds[choseMas_labelidx][ItemList
				        .getSelectIdx("chooseMaster")],
				    null);

				UtilAPI
				    .initComConnectTip(SentenceExtraction
				        .getSentenceByTitle(2100,

				        "di_获取君信息", null));

				setKingShowType(0);
				break;
			case 1:
				byte key_idx = CommandList
				    .getSelectIdx("chooseMaster");
				if (key_idx == 0x0) {
					shimen_tempStatus = 6;

					shimenStatus = 9;

					setChooseFind(0);

					initFindKing();
				} else if (key_idx == 0x1) {
					// Leaving the screen drops every cached list, so the next entry requests fresh
					// data for each tab.
					reqRoleIds = null;
					return 0;
				}
				break;

			}
		}
		return -1;
	}

	static void resetChoseMasList(int index){
		// Items are added only for the tab that is currently shown; a response for a tab that is
		// no longer shown is ignored here.
		if (reqRoleIds != null && reqRoleIds[index] != null
		    && index == choseMas_labelidx) {
			for (int i = 0; i < reqRoleIds[index].length; i++) {
				ItemList.addItem("chooseMaster", (short) 30);
			}
		}
	}

	static void drawShimenChoseMaster(){
		UtilAPI.drawBox(5,

		UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y,

		UtilAPI.ComSecondUI_W, 50);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X,

		UtilAPI.ComSecondUI_Y, 9,

		UtilAPI.ComSecondUI_W, 2906, false);

		// draw label
		LablePanel.draw("chooseMaster");
		// draw cmd
		CommandList.draw("chooseMaster", choseMas_mainidx == 1,

		false);

		short x;
		short y;
		short w;
		short h;
		// The list position may not exist yet at first draw, so the layout from
		// initShimenChoseMaster is recomputed here to give the same box.
		if (ItemList.getPosInfo("chooseMaster") == null) {
			int resH = BaseRes.getResHeight(1876, 0);
			short[] tmpSecondContPos = new short[] {
			    (short) (UtilAPI.ComSecondUI_X + 5),

			(short) (UtilAPI.ComSecondUI_CONTENT_Y

			+ resH + 5),

			(short) (UtilAPI.ComSecondUI_W - 15),

			(short) (UtilAPI.ComSecondUI_CONTENT_H

			- resH - 10) };
			short[] listPos = new short[] { tmpSecondContPos[0],
			    tmpSecondContPos[1], tmpSecondContPos[2],

			(short) (tmpSecondContPos[3] - 5 - BH) };
			x = listPos[0];
			y = listPos[1];
			w = listPos[2];
			h = listPos[3];
		} else {
			x = ItemList.getPosInfo("chooseMaster")[0];
			y = ItemList.getPosInfo("chooseMaster")[1];
			w = ItemList.getPosInfo("chooseMaster")[2];
			h = ItemList.getPosInfo("chooseMaster")[3];
		}

		if (ItemList.getItemNum("chooseMaster") > 0
		    && !isReqChoseMas) {
			ItemList.drawScroll("chooseMaster", (x + w),

			y, h);

			int itemY = (ItemList.getPosInfo("chooseMaster")[5])

			/ ItemList.getItemNum("chooseMaster") - 3;
			short scrollY = ItemList.getPosInfo("chooseMaster")[4];
			// clip
			int oldClip[] = BasePaint.getClip();
			BasePaint.setClip(x, y -

			3, w, h);

			for (int i = 0; i < ItemList.getItemNum("chooseMaster"); i++) {
				int pos = ItemList.getItemPos("chooseMaster", i);
				if (pos + itemY

				- scrollY > 0 && pos

				- scrollY <= h) {
					boolean isSelect = ItemList

					.getSelectIdx(("chooseMaster")) == i

					&& choseMas_mainidx == 0;
					// draw item
					int tmpY = y + pos;
					UtilAPI.drawBox(5, x,
					    tmpY -

					    scrollY, w, itemY);
					tmpY -=

					scrollY;
					String userName = reqRoleNames[choseMas_labelidx][i];
					String country = reqRoleCountryFlags[choseMas_labelidx][i];
					byte level = reqRoleLevels[choseMas_labelidx][i];
					String templTxt = "  "

					+ (reqRoleSexs[choseMas_labelidx][i] == 0x0 ?

					SentenceExtraction
					    .getSentenceByTitle(222, "di_女",
					        null)

					: SentenceExtraction

					.getSentenceByTitle(221, "di_男",
					    null))

					+ " ("

					+ (country)

					+ " "

					+ SentenceExtraction

					.getSentenceByTitle(2267,

					"re_等级",
					    new String[][] { { "等级",

					    level + "" } })

					+ ")";

					// Text is centred on a fixed 30-pixel row height, not on the computed itemY as
					// in the member list. The two match only when itemY is about 30.
					UtilAPI.drawStokeText(userName, x + 5,
					    tmpY

					    + (30 - FontH) / 2, 0x7EF8C3, 0, 0);

					UtilAPI.drawStokeText(templTxt,

					x + 15

				+ BasePaint

					.getStringWidth(userName) - 5,

					tmpY + (30 - FontH) / 2,

					0x339999, 0, 0);

					if (isSelect) {
						UtilAPI.drawBox(3,
						    x -

						    2, tmpY -

						    3, w + 4,
						    itemY + 6);
					}

				}

			}
			BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2],
			    oldClip[3]);
		} else {
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(

			isReqChoseMas ? SentenceExtraction
			    .getSentenceByTitle(
			        219, "di_请求中", null)
			    : SentenceExtraction
			        .getSentenceByTitle(5,
			            "di_列表为空", null), x 

			+ 5, y + 10, 0x7EF8C3, 0, 0);
		}
	}

	// sets up the find-king dialog
	public static void initFindKing(){
		final String CMDS[] = { "findKing_input",
		    "findKing_sure", "findKing_return" };
		final int fh = UtilAPI.getButtonHeight(9);
		// The find dialog is three quarters of the panel width and half the content height, and it
		// is centred on the screen.
		BOX_W = UtilAPI.ComSecondUI_W * 3 / 4;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H / 2;
		comSmallX = (short) ((SCREEN_W - BOX_W) / 2);
		comSmallY = (short) ((SCREEN_H - BOX_H) / 2);
		int cmdHeight = BOX_H - fh - 15 - BH;
		// The space between the title bar and the buttons is split into two halves after 25 pixels
		// of padding; the input field sits one half plus one font line below the title.
		int contentAltHeight = (cmdHeight - 10 - 15) / 2;
		// add create cmd control
		CommandList.destroy("findKing", true);
		// add edit name cmd
		Command.newCmd(CMDS[(byte) 0], (byte) 11, (short) -1,

		(short) -1, "",

		BOX_W

		- 20);
		// add find cmd
		Command.newCmd(CMDS[(byte) 1], (byte) 8, (short) 2570,
		    (short) 2570, "", BW);

		Command.newCmd(CMDS[(byte) 2], (byte) 8, (short) 2547,
		    (short) 2547, "", BW);

		// add command in a group
		if (CommandList.newCmdGroup("findKing") == 0) {
			// add edit area
			{
				int x = comSmallX + 10;
				int y = comSmallY + fh + 5

				+ (contentAltHeight + FontH);
				CommandList.addGroupCmd("findKing",
				    CMDS[(byte) 0], x, y);
			}

			// add sure and return
			{
				int x = comSmallX + 5;
				int y = comSmallY + BOX_H - 5 - BH;
				CommandList.addGroupCmd("findKing",
				    CMDS[(byte) 1], x, y);

				x = comSmallX + BOX_W - 5 - BW;
				CommandList.addGroupCmd("findKing",
				    CMDS[(byte) 2], x, y);
			}
		}
		// Results from any earlier search are cleared so the dialog opens empty each time.
		clearFindResult();
	}
}
