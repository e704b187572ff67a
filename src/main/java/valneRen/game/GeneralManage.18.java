package valneRen.game;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Depot;
import valneRen.data.General;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class GeneralManage {

	//本页面的状态标志
	public static byte skillStatus;// 0 技能书类别无技能书状态

	static final int FONT_H = BasePaint.getFontHeight();

	static int BOX_W = 0, BOX1_H = 0, BH = UtilAPI
			.getButtonHeight(8), BW;

	static byte General_Property;// 将领属性
	public static long[] General_IDs;// 当前将领信息
	static int generalIdx;// 当前将领
	static int GeneralMain_Idx;
	
	static int[][] growUP_cmd_posinfo;
	static int growup_check_idx;
	static int growup_count;
	//主页面每一小模块的起始坐标，和高度
	static short[] mainTabContentPos;
	static byte[] GetGrowUPData(long pGeneral_Id, short pGrowUP_Count) {
		BaseIO.openDos("growup");
		BaseIO.writeLong("growup", pGeneral_Id);
		BaseIO.writeShort("growup", pGrowUP_Count);
		byte[] growUPData = BaseIO.dos2DataArray("growup");
		BaseIO.closeDis("growup");
		return growUPData;
	}

	static void drawGrowUp() {
		// The space left after four font lines and the image is split into six equal gaps. For
		// example, a height of 300, a font height of 20 and an image height of 100 give
		// (300-80-100)/6 = 20.
		int block_gap = (mainTabContentPos[3]-BasePaint.getFontHeight()*4-BaseRes.getResHeight(10099, 0))/6;
		int block_y=mainTabContentPos[1]+block_gap;
		int wuqi_w = BaseRes.getResWidth(10099, 0);
		// The image is centered horizontally and sits one gap plus one font line below the first
		// text row.
		BaseRes.drawPng(10099, mainTabContentPos[0]+(mainTabContentPos[2] - wuqi_w) / 2,
				block_y+block_gap+BasePaint.getFontHeight(), 0);
		BasePaint.setColor(8321219);
		
		BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(2425, "di_将领培养说明", null),
				mainTabContentPos[0]+5, block_y, mainTabContentPos[0]+5, block_y, mainTabContentPos[2],
				BasePaint.getFontHeight() * 2);
		block_y+=(BasePaint.getFontHeight()+block_gap);
		
		BasePaint.setColor(0xffffff);
		int dagger_n=Depot.getAmount(286L);
		// Counts above 999 are shown as "999+" so the text never grows wider than the image. Both
		// branches right-align the count to the image's right edge.
		if(dagger_n>999){
			BasePaint.drawString("999+", mainTabContentPos[0]+(mainTabContentPos[2] + wuqi_w) / 2
					- BasePaint.getStringWidth("999+"), block_y+BaseRes.getResHeight(10099, 0)-
					BasePaint.getFontHeight(), 0);
		}else{
			BasePaint.drawString(""+dagger_n, mainTabContentPos[0]+(mainTabContentPos[2] + wuqi_w) / 2
					- BasePaint.getStringWidth(""+dagger_n), block_y+BaseRes.getResHeight(10099, 0)-
					BasePaint.getFontHeight(), 0);
		}
		BasePaint.setColor(8321219);
		
		BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2438, "di_将神魂", null),  mainTabContentPos[0]+
				(mainTabContentPos[2] - 
						BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2438, "di_将神魂", null))) / 2,
				block_y+ BaseRes.getResHeight(10099, 0),
				0);
		block_y+=(BaseRes.getResHeight(10099, 0)+block_gap);
		// The growth values are read by list index, so the current ID is first resolved to its
		// index within the current property group.
		int select_idx = General.getIdx(General_Property, General_IDs[generalIdx]);
		UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1238, "di_成长值", null)+
				General.getGrowing(General_Property, select_idx),mainTabContentPos[0] + 5,
				block_y,
				8321219, 0, 0);
		block_y+=(BasePaint.getFontHeight()+block_gap);
		
		UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(2436, "di_保底次数", null),mainTabContentPos[0] + 5, block_y,
				8321219, 0, 0);
		block_y+=(BasePaint.getFontHeight()+block_gap);
		
		UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(2437, "di_培养次数", null),mainTabContentPos[0] + 5,
				block_y,8321219, 0, 0);
		
		// Rows 0 and 2 are drawn as plain buttons, and rows 1 and 3 as an add icon with its sign
		// centered inside it.
		UtilAPI.drawButton(growUP_cmd_posinfo[0][0], growUP_cmd_posinfo[0][1], 11,
				growUP_cmd_posinfo[0][2], false);
		UtilAPI.drawButton(growUP_cmd_posinfo[2][0], growUP_cmd_posinfo[2][1], 11,
				growUP_cmd_posinfo[2][2], false);
		
		int add_w=BaseRes.getResWidth(2089, 0);
		int add_h=BaseRes.getResHeight(2089, 0);
		int add_sign_w=BaseRes.getResWidth(2094, 0);
		int add_sign_h=BaseRes.getResHeight(2094, 0);
		BaseRes.drawPng(2089, growUP_cmd_posinfo[1][0], growUP_cmd_posinfo[1][1], 0);
		BaseRes.drawPng(2094, growUP_cmd_posinfo[1][0]+(add_w-add_sign_w)/2, growUP_cmd_posinfo[1][1]+(add_h-add_sign_h)/2, 2);
		BaseRes.drawPng(2089, growUP_cmd_posinfo[3][0], growUP_cmd_posinfo[3][1], 0);
		BaseRes.drawPng(2094, growUP_cmd_posinfo[3][0]+(add_w-add_sign_w)/2, growUP_cmd_posinfo[3][1]+(add_h-add_sign_h)/2, 0);
		
		int gemba_numres_porperty_w = 0;
		BaseRes.getResHeight(UtilAPI.NUMRES[5], 0);

		// Holds the current and the maximum growth counts, so the maximum is read from index 1.
		short[] selectGrowUP=new short[] {General.getGrowUpTimes(General_Property, select_idx),
				General.getMaxGrowUpTimes(General_Property, select_idx)};
		// When the maximum is zero, the width of one digit is used to place a sign in the middle
		// with a second sign on each side.
		if(selectGrowUP[1]==0){
			gemba_numres_porperty_w = UtilAPI.drawNum(5, 1, -1,
					growUP_cmd_posinfo[0][0], growUP_cmd_posinfo[0][1], false);
			UtilAPI.drawSign(11, 5, growUP_cmd_posinfo[0][0]+(growUP_cmd_posinfo[0][2]-
					gemba_numres_porperty_w)/2, growUP_cmd_posinfo[0][1]);
			UtilAPI.drawSign(13, 5, growUP_cmd_posinfo[0][0]+
					(growUP_cmd_posinfo[0][2]-gemba_numres_porperty_w*3)/2, growUP_cmd_posinfo[0][1]);
			UtilAPI.drawSign(13, 5, growUP_cmd_posinfo[0][0]+
					(growUP_cmd_posinfo[0][2]+gemba_numres_porperty_w)/2, growUP_cmd_posinfo[0][1]);
		}else{
			// The first two calls only obtain widths. The later calls place the current count left
			// of the centered separator and the maximum right of it.
			int cur_g_w=UtilAPI.drawNum(5, 1, -1,
					growUP_cmd_posinfo[0][0], growUP_cmd_posinfo[0][1],false);
			int g_p_w=UtilAPI.drawNum(5, selectGrowUP[0], -1,
					growUP_cmd_posinfo[0][0], growUP_cmd_posinfo[0][1],false);
			UtilAPI.drawSign(11, 5, growUP_cmd_posinfo[0][0]+(growUP_cmd_posinfo[0][2]-cur_g_w)/2, 
					growUP_cmd_posinfo[0][1]);
			UtilAPI.drawNum(5, selectGrowUP[0], -1,
					growUP_cmd_posinfo[0][0]+
					(growUP_cmd_posinfo[0][2]-cur_g_w)/2-g_p_w, growUP_cmd_posinfo[0][1],true);
			UtilAPI.drawNum(5, selectGrowUP[1], -1,
					growUP_cmd_posinfo[0][0]+
					(growUP_cmd_posinfo[0][2]+cur_g_w)/2, growUP_cmd_posinfo[0][1],true);
		}

		
		// The width from the first call centers the second call on the count button.
		gemba_numres_porperty_w = UtilAPI.drawNum(5, growup_count,
				-1, growUP_cmd_posinfo[2][0], growUP_cmd_posinfo[2][1],false);
		UtilAPI.drawNum(5, growup_count,
				-1, growUP_cmd_posinfo[2][0]+(growUP_cmd_posinfo[2][2]-gemba_numres_porperty_w)/2,
				growUP_cmd_posinfo[2][1],true);
		
		UtilAPI.drawButton(growUP_cmd_posinfo[4][0], growUP_cmd_posinfo[4][1], 8,
				growUP_cmd_posinfo[4][2], 8116, GeneralMain_Idx == 1 &&
				growup_check_idx == 3);

		UtilAPI.drawButton(growUP_cmd_posinfo[5][0], growUP_cmd_posinfo[5][1], 8,
				growUP_cmd_posinfo[5][2], 2659, GeneralMain_Idx == 1 &&
				growup_check_idx == 4);
		
		// The focus box is drawn around row growup_check_idx + 1, so growup_check_idx must stay
		// within 0..4 for the six rows used here.
		if (GeneralMain_Idx == 1) {
			UtilAPI
					.drawBox(
							3,
							growUP_cmd_posinfo[growup_check_idx + 1][0] - 5,
							growUP_cmd_posinfo[growup_check_idx + 1][1] - 5,
							growUP_cmd_posinfo[growup_check_idx + 1][2] + 10,
							growUP_cmd_posinfo[growup_check_idx + 1][3] + 10);
		}
	}
	//初始化将领技能学习
	public static void initSkill() {
		// The status depends on the result of this query, with 0 meaning no books and 2 meaning
		// show the list.
		SKILLBOOK_IDS=Depot.getSelTypeItems(6);
		if (SKILLBOOK_IDS.length <= 0) {
			skillStatus = 0;
		} else {
			skillStatus = 2;
		}
		switch (skillStatus) {
		case 0:
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1337, "di_提示无技能书", null), 0);
			break;
		case 2:
			// The selection is read before initSkillList destroys and rebuilds the list, then
			// restored, so returning from a learn keeps the cursor near the previous book.
			int skillLearnLastIdx=getSkillListItemIdx();
			initSkillList();
			setSkillListItemIdx(skillLearnLastIdx);
			break;
		}
	}

	public static int runSkill() {
		switch (skillStatus) {
		case 0:
			int runComTip = UtilAPI.runComTip();
			if (runComTip == 0) {
				return 0;
			}else if (runComTip == 1) {
				return 0;
			}
			break;
		case 2:
			return runSkillList();
		case 4:
			// A result of zero or more from the learn step re-runs initSkill, which reloads the
			// book list and may drop back to the empty state.
			if (runSkillLearn()>=0) {
				initSkill();
			}
		}
		return -1;
	}

	public static void drawSkill() {
		switch (skillStatus) {
		case 0:
			UtilAPI.drawComTip();
			break;
		case 2:
			drawSkillList();
			break;
		case 4:
			drawSkillLearn();
			break;
		}
	}

	
	public static int getSkillListItemIdx(){
		return ItemList.getSelectIdx("skillbook");
	}
	public static void setSkillListItemIdx(int idx){
		// An index of zero or less leaves the focus as the fresh list set it.
		if(idx<=0){
			return ;
		}
		// An index beyond the end is clamped to the last item, because the list may have shrunk
		// after a book was used up.
		if(ItemList.getItemNum("skillbook")<=idx){
			ItemList.setFocus("skillbook", ItemList.getItemNum("skillbook")-1);
		}else{
			ItemList.setFocus("skillbook", idx);
		}
	}
////////////////////////////////////技能书列表//////////////////////////////////////////////
	public static byte skilllist_mainidx;
	public static String SKILLILLU; 
	public static short[] SKILLBOOK_IDS;
	public static boolean isReqBook;
	
	public static void initSkillList() {
		SKILLILLU = SentenceExtraction.getSentenceByTitle(1360, "di_说明技能书",  null);
		String[] cmds = { "skillbook_mall", "skillbook_return" };
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// The description box height fits the wrapped text plus 10 of padding.
		BOX1_H = UtilAPI.getStringInRectHeight(SKILLILLU, BOX_W - 10) + 10;
		CommandList.destroy("skillbook", true);
		Command.newCmd(cmds[0], 8, 2658, 2658, "\u5546\u57ce", BW);
		Command.newCmd(cmds[1], 8, 2547, 2547, "\u8fd4\u56de", BW);
		// Buttons are added only when a new group is created, and both sit on one row above the
		// bottom edge of the panel.
		if (CommandList.newCmdGroup("skillbook") == 0) {
			int gy = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
					- BH;
			CommandList.addGroupCmd("skillbook", cmds[0], UtilAPI.ComSecondUI_X + 5,
					gy);
			CommandList.addGroupCmd("skillbook", cmds[1], UtilAPI.ComSecondUI_X
					+ UtilAPI.ComSecondUI_W - 5 - BW, gy);
		}
		ItemList.destroy("skillbook");
		// The list height leaves room for the description box, the button row and the margins
		// below it.
		short[] GENERALITEMLIST_POS = {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 20 - BOX1_H
						- BH - 10) };
		if (ItemList.newItemList("skillbook", GENERALITEMLIST_POS) == 0) {
			if (SKILLBOOK_IDS != null) {
				// One row is added per book, so list index i always matches SKILLBOOK_IDS[i].
				for (int i = 0; i < SKILLBOOK_IDS.length; i++) {
					ItemList.addItem("skillbook", FONT_H + 6);
				}
			}
		}
		skilllist_mainidx = 0;
	}

	public static int runSkillList() {
		int run_key_result = -1;
		int keyState=UtilAPI.runButtonSelect();
		boolean keyselect = false;
		// Input is handled only while no button press is in progress; the press result is handled
		// further down.
		if (keyState==0) {
			// These two keys move focus to the command row, landing on the first or the last
			// command.
			if (BaseInput.isSingleKeyPressed(131072)) {
				skilllist_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("skillbook", 0);
				BaseInput.clearState();
				return -1;
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				skilllist_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("skillbook",
						CommandList.getCmdNum("skillbook") - 1);
				BaseInput.clearState();
				return -1;
			}
			// This key on the first command returns focus from the commands to the book list.
			if (CommandList.getSelectIdx("skillbook") == 0
					&& (BaseInput.isSingleKeyPressed(1) || BaseInput
							.isSteadyKeyPressed(1))
					&& skilllist_mainidx == 1) {
				skilllist_mainidx = 0;
				BaseInput.clearState();
				return -1;
			}
			int key_run_state = 3;
			String cmd_result = CommandList.run("skillbook", key_run_state);
			// The suffix of the command result decides the action: "2" confirms the selected
			// command and "1" moves focus to the commands.
			if (cmd_result.endsWith("2")) {
				keyselect = true;
				BaseInput.clearState();
			} else if (cmd_result.endsWith("1")) {
				skilllist_mainidx = 1;
				BaseInput.clearState();
				return -1;
			}
			// The list is run in mode 3 while it has focus and in mode 2 otherwise.
			int item_run_stat = skilllist_mainidx != 0 ? 2
					: 3;
			item_run_stat = ItemList.runItemList("skillbook", item_run_stat);
			if (ItemList.getItemNum("skillbook") > 0
					|| skilllist_mainidx != 0) {
				// A return value equal to the item count means the cursor moved past the last
				// book, so focus passes to the commands.
				if (item_run_stat == ItemList.getItemNum("skillbook")
						&& skilllist_mainidx == 0) {
					skilllist_mainidx = 1;
					BaseInput.clearState();
				} else if (item_run_stat <= -100) {
					skilllist_mainidx = 0;
				} else if (item_run_stat >= 10000) {
					skilllist_mainidx = 0;
					keyselect = true;
				}
			}
		}
		if (keyState == 2 || keyselect) {
			switch (skilllist_mainidx) {
			case 0:
				skillStatus = 4;
				// This relies on the list index matching the SKILLBOOK_IDS order built in
				// initSkillList.
				initSkillLearn(SKILLBOOK_IDS[ItemList
						.getSelectIdx("skillbook")],General_IDs[generalIdx]);
				break;
			case 1:
				int skill_ui_info_idx = CommandList.getSelectIdx("skillbook");
				switch (skill_ui_info_idx) {
				case 0:
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", null));
					break;
				case 1:
					SKILLILLU=null;
					CommandList.destroy("skillbook", true);
					
					run_key_result = 0;
				}
			}
		}
		return run_key_result;
	}

	public static void drawSkillList() {
		UIHandler.drawComSecondUI(SentenceExtraction.getSentenceByTitle(1355, "di_联网学习技能", null));
		// =================== 命令 ================
		CommandList.draw("skillbook", skilllist_mainidx == 1, true);
		// ================ 技能书列表栏 ===================
		short[] item_postion = ItemList.getPosInfo("skillbook");
		int box_x = item_postion[0];
		int box_y = item_postion[1];
		int box_w = item_postion[2];
		int box_h = item_postion[3];
		if (ItemList.getItemNum("skillbook") <= 0) {
			UtilAPI.drawBox(5, box_x, box_y - 5, BOX_W, box_h + 10);
			int sentenceIdx;
			String sentence;
			// The empty-list message depends on isReqBook.
			if(isReqBook){
				sentenceIdx=1315;
				sentence="di_技能书";
			}else{
				sentenceIdx=1316;
				sentence="di_没有技能";
			}
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(sentenceIdx, sentence, null),
					box_x + 5, box_y + 10,
					8321219, 0, 0);

		} else {
			UtilAPI.drawBox(5, box_x, box_y - 5, BOX_W, box_h + 10);

			ItemList.drawScroll("skillbook", box_x + box_w, box_y, box_h);
			// The division is safe here because this branch runs only when the item count is above
			// zero. The row height is the content height divided by the count, minus 3.
			int idx_h = ItemList.getPosInfo("skillbook")[5]/ItemList.getItemNum("skillbook")-3;
			int scrollY = ItemList.getPosInfo("skillbook")[4];
			// The clip is saved so that the restore after the loop leaves later drawing unclipped
			// by the list box.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(box_x, box_y - 3, box_w, box_h);
			for (int i = 0; i < ItemList.getItemNum("skillbook"); i++) {
				int item_y = ItemList.getItemPos("skillbook", i);
				// Only rows that overlap the visible window after scrolling are drawn.
				if (item_y + idx_h - scrollY > 0
						&& item_y - scrollY <= box_h) {
					boolean isfocus = ItemList.getSelectIdx("skillbook") == i && skilllist_mainidx == 0;
					int draw_itemy = box_y - scrollY + item_y;
					int item_x = box_x + 5;
					UtilAPI.drawButton(item_x, draw_itemy + idx_h, 10, box_w-10,
							"", false);
					int w = BaseRes.getResWidth(2127, 0);
					BaseRes.drawPng(2127, item_x, draw_itemy
							+ (idx_h - BaseRes.getResHeight(2127, 0))
							/ 2, 0);
					UtilAPI.drawString(Item.getName(SKILLBOOK_IDS[i])
							+ " x "
							+ Depot.getAmount(SKILLBOOK_IDS[i]),
							box_x + 10 + w, draw_itemy + 3, 0,
							8321219);
					if (isfocus) {
						UtilAPI.drawBox(3, box_x - 2, item_y
								+ box_y - scrollY - 3, box_w + 4,
								idx_h + 6);
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		// The description box is drawn directly below the list box, including the list's 10 of
		// extra border.
		box_y += (box_h + 10);
		UtilAPI.drawBox(5, box_x, box_y, BOX_W, BOX1_H);
		BasePaint.drawStringRect(SKILLILLU, box_x + 5, box_y + 5, box_x + 5,
				box_y, BOX_W - 10, BOX1_H);

	}
	
	///////////////////////////////////////////////////学习技能书///////////////////////////////////////     
	public static boolean isLearnSure;
	public static long chooseLearnGene;
	public static void initSkillLearn(int mSkillBookId,long pGeneralLongId) {
		isLearnSure=false;
		// The general ID is stored before the check step runs, so that step can read it.
		chooseLearnGene=pGeneralLongId;
		initSkillCheck(mSkillBookId);
	}
}
