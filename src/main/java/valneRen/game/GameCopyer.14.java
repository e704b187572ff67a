package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.General;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class GameCopyer {
	static int SCREEN_W = BaseUtil.getScreenW();
	static int FontH = BasePaint.getFontHeight();
	static int BW;
	static int BH;
	static int[] gFontColor;
	static int colorWhite;
	static String CopyerGroupBakImage;
	static String CreateCopyerCom;
	static int CreateCopyerCom_Sel;
	static int ComSecondUI_X;
	static int ComSecondUI_Y;
	static int ComSecondUI_W;
	static int ComSecondUI_H;
	static String GeneralDetailCom;
	static short[] GeneralDetailBtn_Left;
	static short[] GeneralDetailBtn_Right;
	static int GeneralDetail_Sel;
	static int GeneralDetail_Idx;
	static int GeneralDetailBox_h;
	static String GeneralDetailList;
	static int GeneralDetailList_Sel;
	static boolean isDrawAlph;
	static byte CopyerEnterPort;
	static void initGeneralDetail() {

		// Clamps a selection left over from a longer team list, so the
		// team_c_name[GeneralDetail_Sel] reads below stay in range.
		if (GeneralDetail_Sel >= team_c_name.length) {
			GeneralDetail_Sel = 0;
		}


		int arrowsW2 = BaseRes.getResWidth(1644, 2);
		int arrowsH2 = BaseRes.getResHeight(1644, 2);
		GeneralDetailBox_h = arrowsH2;

		final int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + GeneralDetailBox_h + 10;
		final int w1 = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;

		// These hit rectangles match the arrow positions drawn in drawGeneralDetail. Both must
		// change together.
		GeneralDetailBtn_Left = new short[] {
				(short) (x + 10),
				(short) (y - GeneralDetailBox_h + (GeneralDetailBox_h - arrowsH2)
						/ 2 - 3), (short) arrowsW2, (short) arrowsH2 };
		GeneralDetailBtn_Right = new short[] {
				(short) (x - 5 + UtilAPI.ComSecondUI_W - 5 - arrowsW2),
				(short) (y - GeneralDetailBox_h + (GeneralDetailBox_h - arrowsH2)
						/ 2 - 3), (short) arrowsW2, (short) arrowsH2 };

		CommandList.destroy(GeneralDetailCom, true);
		String[] GeneralDetailCmd = new String[team_c_name.length];
		for (int i = 0; i < team_c_name.length; i++) {
			GeneralDetailCmd[i] = "createSel" + i;
		}
		int re = CommandList.newCmdGroup(GeneralDetailCom);

		if (re == 0) {
			for (int i = 0; i < GeneralDetailCmd.length; i++) {
				// the title bar command spans the space between the two arrows
				Command.newCmd(GeneralDetailCmd[i], w1 - arrowsW2 * 2, arrowsH2);

				if (i == 0) {

					// Title commands start one screen width to the right, beyond the visible area.
					// The name and arrows are drawn directly instead.
					CommandList.addGroupCmd(GeneralDetailCom, GeneralDetailCmd[i], UtilAPI.ComSecondUI_X + 5 + SCREEN_W, y + 2);
				} else {
					CommandList
							.addGroupCmd(
									GeneralDetailCom,
									GeneralDetailCmd[i],
									UtilAPI.ComSecondUI_X + 5 + SCREEN_W, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
									- BH);
				}
			}

		}

		// The rows are rebuilt from team_cg_name[GeneralDetail_Sel], so GeneralDetail_Sel must
		// already be clamped.
		initDefereGeneralDetail(GeneralDetail_Sel * 2);

		CommandList.destroy(CreateCopyerCom, true);
		String[] CreateCopyerCmd = new String[] {
				"checkRoleInfo", "Generalreturn" };
		Command.newCmd(CreateCopyerCmd[0], 8, 2545, 2545, "",
				BW);
		Command.newCmd(CreateCopyerCmd[1], 8, 2547, 2547, "",
				BW);
		re = CommandList.newCmdGroup(CreateCopyerCom);
		if (re == 0) {
			for (int i = 0; i < CreateCopyerCmd.length; i++) {
				if (i == 0) {
					CommandList
							.addGroupCmd(
									CreateCopyerCom,
									CreateCopyerCmd[i],
									UtilAPI.ComSecondUI_X + 5,
									UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
									- BH);
				} else {
					CommandList
							.addGroupCmd(
									CreateCopyerCom,
									CreateCopyerCmd[i],
									UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
									UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
									- BH);
				}
			}
		}
		// Focus always starts on the title bar after init.
		GeneralDetail_Idx = 0;
		CommandList.setSelectIdx(GeneralDetailCom, GeneralDetail_Sel);

	}

	static int runGeneralDetail() {

		// The team list shrank since the last init, so the screen is rebuilt and this frame is
		// skipped.
		if (GeneralDetail_Sel >= team_c_name.length) {
			initGeneralDetail();
			return -1;
		}
		boolean flag = false;
		int rv = UtilAPI.runButtonSelect();
		if (rv == 0) {

			if (BaseInput
					.isPointerAction(1,
							GeneralDetailBtn_Left[0], GeneralDetailBtn_Left[1],
							GeneralDetailBtn_Left[2], GeneralDetailBtn_Left[3])) {
				// Selection stops at the ends instead of wrapping.
				if (GeneralDetail_Sel == 0) {

				} else {
					GeneralDetail_Sel--;
					CommandList.setSelectIdx(GeneralDetailCom, GeneralDetail_Sel);
					initDefereGeneralDetail(GeneralDetail_Sel * 2);
				}
				BaseInput.clearState();
			} else if (BaseInput
					.isPointerAction(1,
							GeneralDetailBtn_Right[0], GeneralDetailBtn_Right[1],
							GeneralDetailBtn_Right[2], GeneralDetailBtn_Right[3])) {
				// The upper bound comes from the command group, which holds one command per team
				// entry.
				if (GeneralDetail_Sel == CommandList
						.getCmdNum(GeneralDetailCom) - 1) {

				} else {
					GeneralDetail_Sel++;
					CommandList.setSelectIdx(GeneralDetailCom, GeneralDetail_Sel);
					initDefereGeneralDetail(GeneralDetail_Sel * 2);
				}
				BaseInput.clearState();
			}



			// GeneralDetail_Idx is the focus. 0 is the title bar with the arrows, 1 is the item
			// list and 2 is the button row. Keys here only move focus; activation comes from the
			// CommandList and ItemList results below.
			if (GeneralDetail_Idx == 2) {
				if (CreateCopyerCom_Sel == 0 && BaseInput.isSingleKeyPressed(1)) {
					GeneralDetail_Idx = 1;
					BaseInput.clearState();
				}
			} else if (GeneralDetail_Idx == 0) {
				if (BaseInput.isSingleKeyPressed(2)) {
					GeneralDetail_Idx = 1;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(1)) {
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(4)) {
					if (GeneralDetail_Sel == 0) {

					} else {
						GeneralDetail_Sel--;
						CommandList.setSelectIdx(GeneralDetailCom, GeneralDetail_Sel);
						initDefereGeneralDetail(GeneralDetail_Sel * 2);
					}
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(8)) {
					if (GeneralDetail_Sel == CommandList
							.getCmdNum(GeneralDetailCom) - 1) {

					} else {
						GeneralDetail_Sel++;
						CommandList.setSelectIdx(GeneralDetailCom, GeneralDetail_Sel);
						initDefereGeneralDetail(GeneralDetail_Sel * 2);
					}
					BaseInput.clearState();
				}
			}

			// The focused group runs with mode 3 and the others with mode 2. A result ending in
			// "2" is treated as activation, and one ending in "1" moves focus to that group and
			// ends this frame.
			String temp = CommandList.run(GeneralDetailCom,
					GeneralDetail_Idx == 0 ? 3
							: 2);
			// Reads the selection back because CommandList.run may change it, for example by
			// pointer.
			GeneralDetail_Sel = CommandList.getSelectIdx(GeneralDetailCom);
			if (temp.endsWith("2")) {
				rv = 2;
			} else if (temp.endsWith("1")) {
				GeneralDetail_Idx = 0;
				return -1;
			}
			temp = CommandList.run(CreateCopyerCom,
					GeneralDetail_Idx == 2 ? 3
							: 2);
			CreateCopyerCom_Sel = CommandList.getSelectIdx(CreateCopyerCom);
			if (temp.endsWith("2")) {
				rv = 2;
			} else if (temp.endsWith("1")) {
				GeneralDetail_Idx = 2;
				return -1;
			}

			GeneralDetailList_Sel = CommandList.getSelectIdx(GeneralDetailList);

			// An empty list cannot hold focus, so focus passes straight to the buttons.
			if (ItemList.getItemNum(GeneralDetailList) <= 0
					&& GeneralDetail_Idx == 1) {
				GeneralDetail_Idx = 2;
			} else {
				int rvv = ItemList.runItemList(GeneralDetailList,
						GeneralDetail_Idx == 1 ? 3
								: 2);
				// A result equal to the item count means the cursor moved past the last row, so
				// focus drops to the buttons. A result of -100 or less keeps focus on the list,
				// 10000 or more confirms, and -1 returns focus to the title bar.
				if (rvv == ItemList.getItemNum(GeneralDetailList)
						&& GeneralDetail_Idx == 1) {
					GeneralDetail_Idx = 2;
				} else if (rvv <= -100) {
					GeneralDetail_Idx = 1;
				} else if (rvv >= 10000) {
					GeneralDetail_Idx = 1;
					flag = true;
					BaseInput.clearState();
				} else if (rvv == -1) {
					GeneralDetail_Idx = 0;
					BaseInput.clearState();
				}
			}

		}

		// Only the button row acts. Activation while focus is on the title or the list does
		// nothing.
		if (rv == 2 || flag) {
			switch (GeneralDetail_Idx) {
			case 0:

				break;
			case 1:

				break;
			case 2:
				switch (CreateCopyerCom_Sel) {
				case 0:

					// Selecting the player's own name opens the role screen (status 42) without
					// any network request.
					if (Role.getName().equals(team_c_name[GeneralDetail_Sel])) {
						RoleManager.init();
						PageMain.setStatus(42);
						BasePaint.clearImage(CopyerGroupBakImage);
					} else {

						// a name ending in a bracketed suffix: compare only the part before the last opening bracket
						if(team_c_name[GeneralDetail_Sel].endsWith("＞")){
							int len = team_c_name[GeneralDetail_Sel].length()-1;
							String cha = "";
							String temp2 = "";
							String temp1= "";
							while(len >= 0){
								temp2 = team_c_name[GeneralDetail_Sel].substring(len,len+1);
								temp1+=temp2;
								len--;
							}
							int index = temp1.indexOf("＜");
							int i = team_c_name[GeneralDetail_Sel].length()-index;
							int deghb = 0;
							// Stops one index before the opening bracket, and never copies the
							// last character of the name.
							while (deghb < team_c_name[GeneralDetail_Sel].length() - 1 && deghb != i-1 ) {
								cha = cha
								+ team_c_name[GeneralDetail_Sel].substring(deghb,
										deghb + 1);
								deghb++;
							}
							if(cha.equals(Role.getName())){
								RoleManager.init();
								PageMain.setStatus(42);
								// The background image is released only when the buffered-image
								// mode is not 1. The plain own-name branch above releases it
								// unconditionally.
								if(UIHandler.getIsDrawBufImage()!=1){

									BasePaint.clearImage(CopyerGroupBakImage);
								}
							}else{

								// Status 5 marks that a role-info request for another team member
								// is pending, with a connecting tip shown.
								CREATEGROUPSTATUS = 5;


								FriendManage.reqRoleInfo(
										-1L,
										team_c_name[GeneralDetail_Sel]);
								UtilAPI
								.initComConnectTip(SentenceExtraction
										.getSentenceByTitle(
												2144,
												"di_请求君信息",
												null));
							}
						}else{

							CREATEGROUPSTATUS = 5;


							FriendManage.reqRoleInfo(
									-1L,
									team_c_name[GeneralDetail_Sel]);
							UtilAPI
							.initComConnectTip(SentenceExtraction
									.getSentenceByTitle(2144,
											"di_请求君信息",
											null));
						}
					}
					break;
				case 1:

					// Returning 0 tells the caller to leave this screen. Every other path returns
					// -1 to stay.
					return 0;
				}

				break;
			}
		}
		return -1;
	}

	static void drawGeneralDetail() {

		if (GeneralDetail_Sel >= team_c_name.length) {
			initGeneralDetail();
		}
		UIHandler.drawComSecondUI((short) 3740);

		final int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + GeneralDetailBox_h + 10;
		final int w = BaseUtil.getScreenW();
		int arrowsW2 = BaseRes.getResWidth(1644, 2);
		int arrowsH2 = BaseRes.getResHeight(1644, 2);


		UtilAPI.drawBox(5, x + arrowsW2, y - GeneralDetailBox_h - 3, UtilAPI.ComSecondUI_W
				- arrowsW2 * 2 - 10, GeneralDetailBox_h);
		UtilAPI
		.drawString(
				team_c_name[GeneralDetail_Sel]
				                + "("
				                + team_c_level[GeneralDetail_Sel]
				                + SentenceExtraction
				                .getSentenceByTitle(
				                		1586,
				                		"di_级",
				                		null) + ")",
				UtilAPI.ComSecondUI_X
				+ (UtilAPI.ComSecondUI_W - BasePaint
						.getStringWidth(
								team_c_name[GeneralDetail_Sel]
								            + "("
								            + team_c_level[GeneralDetail_Sel]
								            + SentenceExtraction
								            .getSentenceByTitle(
								            		1586,
								            		"di_级",
								            		null) + ")"))
								            / 2, y - GeneralDetailBox_h
								            + (GeneralDetailBox_h - FontH) / 2 - 3,
				0, gFontColor[colorWhite]);

		BaseRes.drawPng(1644, x, y - GeneralDetailBox_h
				+ (GeneralDetailBox_h - arrowsH2) / 2 - 3, 2);
		BaseRes.drawPng(
				1644,
				x - 5 + UtilAPI.ComSecondUI_W - 5 - arrowsW2,
				y - GeneralDetailBox_h + (GeneralDetailBox_h - arrowsH2) / 2
				- 3, 0);

		CommandList.draw(GeneralDetailCom, GeneralDetail_Idx == 0, false);


		CommandList.draw(CreateCopyerCom, GeneralDetail_Idx == 2, false);


		final short[] pairs = ItemList.getPosInfo(GeneralDetailList);
		final short sx = pairs[0];
		final short sy = pairs[1];
		final short len = pairs[2];
		final short len2 = pairs[3];
		if (ItemList.getItemNum(GeneralDetailList) <= 0) {
			UtilAPI.drawBox(5, sx, sy, len, len2);
			UtilAPI
			.drawStokeText(
					SentenceExtraction
					.getSentenceByTitle(
							5,
							"di_列表为空",
							null),
							sx + 5, sy + 10, 0x7EF8C3, 0, 0);
		} else {

			UIHandler.drawDownLine();

			ItemList.drawScroll(GeneralDetailList, sx + len, sy, len2);

			// Row height is the list's total height divided by the row count, minus 3. For
			// example, 300 / 5 - 3 = 57. This branch only runs when the count is above 0, so the
			// division is never by zero.
			int ih = ItemList.getPosInfo(GeneralDetailList)[5]
				/ ItemList.getItemNum(GeneralDetailList) - 3;
			short SCROLL = ItemList.getPosInfo(GeneralDetailList)[4];
			// The caller's clip is saved here and restored after the rows are drawn.
			final int[] pair2 = BasePaint.getClip();

			BasePaint.setClip(sx, sy-3, len, len2);
			for (int i = 0; i < ItemList.getItemNum(GeneralDetailList); i++) {

				int iy = ItemList.getItemPos(GeneralDetailList, i);
				// Only rows that overlap the visible window after scrolling are drawn.
				if ((iy + ih - SCROLL) > 0 && iy - SCROLL <= len2) {
					boolean isSel = ItemList.getSelectIdx(GeneralDetailList) == i
					&& GeneralDetail_Idx == 1;

					iy = sy + iy - SCROLL;

					UtilAPI.drawBox(5, sx, iy, len, ih);
					// Row details are skipped when the selected team has no head icons.
					if(team_cg_headidx[GeneralDetail_Sel].length>0)
						drawDefereGeneralDetail(i, sx, iy, len, ih);
					if (isSel) {
						// The highlight frame grows 3 px above and below the row, and 2 px on each
						// side.
						iy = iy - 3;
						UtilAPI.drawBox(3, sx - 2, iy, len + 4, ih
								+ 6);
					}
				}
			}

			BasePaint.setClip(pair2[0], pair2[1], pair2[2], pair2[3]);


		}

	}

	static void drawDefereGeneralDetail(int index, int x, int y, int w, int h) {

		short GeneralCarIcon = UtilAPI.getAsynchronousIcon(
				team_cg_headidx[GeneralDetail_Sel][index], 0);
		int Icon_h = BaseRes.getResHeight(GeneralCarIcon, 0);
		BaseRes.drawPng(GeneralCarIcon, x + 5,
				y + (h - BaseRes.getResHeight(GeneralCarIcon, 0)) / 2, 0);

		short TypeIcon = Soldier.getSmallIcon(team_cg_stype[GeneralDetail_Sel][index]);
		short GeneralTypeIcon = UtilAPI.getAsynchronousIcon(TypeIcon, 1);

		int x2 = x + 5 + Icon_h + 5;
		// Three text lines share the row height with four equal gaps. With h = 60 and FontH = 16,
		// y2 = 3.
		int y2 = (h - FontH * 3) / 4;
		boolean isSel = ItemList.getSelectIdx(GeneralDetailList) == index
		&& GeneralDetail_Idx == 1;

		UtilAPI.drawString(
				team_cg_name[GeneralDetail_Sel][index] + "("
				+ team_cg_level[GeneralDetail_Sel][index]
				                                   + SentenceExtraction
				                                   .getSentenceByTitle(2267,
				                                		   "re_等级",
				                                		   new String[][] { {
				                                		   	"等级",
				                                		   	team_cg_level[GeneralDetail_Sel][index]
				                                		   	                                  + "" } }) + General.getProf(team_cg_kind[GeneralDetail_Sel][index]) + ")",
				                                		   	x2, y + y2,
				                                		   	0, isSel ? 0xCCCCCC
				                                		   			: UIHandler.SysFontColor[2]);

		BaseRes.drawPng(2008, x2, y + y2 * 2 + FontH, 0);
		UtilAPI.drawString(
				team_cg_smount[GeneralDetail_Sel][index][0] + "/"
				+ team_cg_smount[GeneralDetail_Sel][index][1] + "("
				+ Soldier.getName(team_cg_stype[GeneralDetail_Sel][index]) + ")",
				x2 + BaseRes.getResWidth(2008, 0), y + y2 * 2 + FontH, 0, isSel ? 0x32C859
						: UIHandler.SysFontColor[2]);
		BaseRes.drawPng(2007, x2, y + y2 * 3 + FontH * 2, 0);
		UtilAPI.drawString(
				team_cg_health[GeneralDetail_Sel][index] + "/"
				+ team_cg_healthMax[GeneralDetail_Sel][index], x2
				+ BaseRes.getResWidth(2008, 0), y + y2 * 3 + FontH * 2, 0, isSel ? 0x32C859
						: UIHandler.SysFontColor[2]);

		BaseRes.drawPng(GeneralTypeIcon, x + w
				- BaseRes.getResWidth(GeneralTypeIcon, 0) - 5, y + h
				- BaseRes.getResHeight(GeneralTypeIcon, 0) - 3, 0);
	}

	static void initDefereGeneralDetail(int sel) {


		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + GeneralDetailBox_h + 10;
		int w = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		// The list height ends above the bottom button row (BH plus margins).
		int h = UtilAPI.ComSecondUI_Y
		+ UtilAPI.ComSecondUI_H
		- 4 - BH - 5
		- y;
		ItemList.destroy(GeneralDetailList);
		// Rows are at least 60 px high. With FontH = 16, three lines need 48 px, so 60 is used.
		int ih = FontH * 3 < 60 ? 60 : FontH * 3;

		if (ItemList.newItemList(GeneralDetailList, new short[] {
				(short) x, (short) (y + 5), (short) (w - 5),
				(short) (h - 5 - 3) }) == 0) {
			for (int i = 0; i < team_cg_name[GeneralDetail_Sel].length; i++) {
				ItemList.addItem(GeneralDetailList, ih);
			}
		}

	}

	static void initComTip(byte tipStyle, String tip) {
		// Tips use a fixed 240 px panel width, set before the tip is built.
		UtilAPI.ComSecondUI_W = 240;
		// A tipStyle other than 0, 1 or 2 shows no tip but still sets isDrawAlph and resets
		// UtilAPI.
		if (tipStyle == 0)
			UtilAPI.initComTip(tip);
		else if (tipStyle == 1)
			UtilAPI.initComConnectTip(tip);
		else if (tipStyle == 2)
			UtilAPI.initComBigTip(tip, 0);
		isDrawAlph = true;
		UtilAPI.reSetUtilAPI();
	}

	static boolean getIsSmallest() {
		// Screens shorter than 320 px count as the smallest layout.
		return UIHandler.SCREEN_H < 320;
	}
	public static byte[] team_c_level;
	public static String[] team_c_name;
	public static int[][][] team_cg_smount;
	public static int[][] team_cg_health;
	public static int[][] team_cg_healthMax;
	public static String[][] team_cg_name;
	public static byte[][] team_cg_kind;
	public static byte[][] team_cg_level;
	public static byte[][] team_cg_stype;
	public static short[][] team_cg_headidx;
	static byte CREATEGROUPSTATUS;

	public static byte player_curChapter_precent;
	public static byte chapter_tempstatus;
	public static short player_cur_chapterIcon;
	public static short player_cur_section;
	public static byte chapter_status;
	public static void setFBStatus(byte status){
		chapter_status= status ;
	}
	public static void setFBCurChtIcon(int icon){
		player_cur_chapterIcon = (short)icon;
	}
	public static void setFBCurSection(int section){
		player_cur_section = (short)section;
	}
	public static short getFBCurSeciton(){
		return player_cur_section;
	}
	public static short getFBCuiChapterIcon(){
		return player_cur_chapterIcon;
	}
	public static byte getFBCuiChapterPercent(){
		return player_curChapter_precent;
	}
	public static void setFBCurChapterPercent(int cpt){
		// The value is narrowed to a byte, so it is expected to stay within -128..127.
		player_curChapter_precent = (byte)cpt;
	}
	public static boolean runFBStatus(){
		// This is edge detection. It returns true once per change of chapter_status and false
		// until the next change.
		if(chapter_status !=chapter_tempstatus ){
			chapter_tempstatus = chapter_status;
			return true;
		}else{
			return false;
		}
	}
	static void setCopyerEnterPort(byte port){
		CopyerEnterPort = port;
	}

	static byte getCopyerEnterPort(){
		return CopyerEnterPort;
	}
	public static void reqFBStatus(){
		// The fight flag and entry port 0 are set before sending, so the reply is handled with
		// this state already in place.
		setisReqFBFight(true);
		setCopyerEnterPort((byte)0);
		// The status request carries an empty payload.
		PacketBuffer.addSendPacket((short) 6456,new byte[0]);
	}
}
