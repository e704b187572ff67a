package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Depot;
import valneRen.data.General;
import valneRen.data.Item;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class GeneralManage {

	public static String comGene_Name;
	public static byte comGene_pro;
	public static byte comGene_level;
	public static boolean isFamous;
	public static short[] comGene_Attr;
	public static short comGene_icon;
	
	static byte comgene_mainidx;
	
	static byte GeneralStatus;
	static byte GenralDrawStatus;
	
	final static int FONT_H = BasePaint.getFontHeight();
	static int GAP_X = SCREEN_W * 3 / 240;
	
	static int BOX_W = 0;
	static int BOX1_H = 0;
	static int BOX2_H = 0;
	
	static byte GeneralRecruit_MainIdx;
	static int GeneralRecuitIdx;
	
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	
	static String[] RecruitGeneral_Names;
	static byte[] RecruitGeneral_Types;
	static byte[] RecruitGeneral_Level;
	static long[] RecruitGeneral_IDs;
	static short[][] RecruitGeneral_Attribute;
	static short[] recruiteGeneral_Heads;
	
	static boolean isReqRecruit;
	
	static short[] RecruitPropButton1;
	static short[] RecruitPropButton;
	static short[] RecruitPropButton2;
	static short[] returnButtonPos;
	
	static short[] famousVisetButton;
	static short[] RecruitFamous;
	
	static byte flushType=0;

	/**
	 * Runs one frame of the recruit screen. It returns 0 only when the return entry is activated
	 * and -1 otherwise. GeneralRecruit_MainIdx picks the focused control: 0, 1 and 6 are the three
	 * refresh buttons, 2 is the general list, 3 and 4 are the two famous-general buttons, and 5 is
	 * return.
	 */
	static int runGeneralRecuit() {
		long reFlushTime = Role.getFlushPrepRsRemainTime();
		int runButton = -1;
		// isReqRecruit makes sure only one automatic refresh is sent after the timer runs out.
		// Without it, a new request would go out on every frame while the remaining time stays at
		// or below zero.
		if (reFlushTime <= 0 && !isReqRecruit) {
			isReqRecruit = true;
			GeneralManage.generalFlushList(0);
		}
		runButton = UtilAPI.runButtonSelect();
		boolean selected = false;
		if (runButton == 0) {
			if (BaseInput.isPointerAction(1,
					RecruitPropButton1[0], RecruitPropButton1[1],
					RecruitPropButton1[2], RecruitPropButton1[3])) {
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 0;
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1,
					RecruitPropButton[0], RecruitPropButton[1],
					RecruitPropButton[2], RecruitPropButton[3])) {
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 1;
				BaseInput.clearState();
			}else if(BaseInput.isPointerAction(1, RecruitPropButton2[0],
					 RecruitPropButton2[1], RecruitPropButton2[2], RecruitPropButton2[3])){
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 6;
				BaseInput.clearState();
			}
			else if (BaseInput.isPointerAction(1,
					returnButtonPos[0], returnButtonPos[1], returnButtonPos[2],
					returnButtonPos[3])) {
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 5;
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1,
					RecruitFamous[0], RecruitFamous[1], RecruitFamous[2],
					RecruitFamous[3])) {
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 3;
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1,
					famousVisetButton[0], famousVisetButton[1],
					famousVisetButton[2], famousVisetButton[3])) {
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 4;
				BaseInput.clearState();
			} 
			else if (BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 3;
				BaseInput.clearState();
			}else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				GeneralRecruit_MainIdx = 5;
				BaseInput.clearState();

			}
			// While the list is focused (index 2), the list consumes up and down itself, so the
			// main key handling is skipped.
			if (GeneralRecruit_MainIdx != 2) {
				if (BaseInput.isSingleKeyPressed(1)) {
					if (GeneralRecruit_MainIdx > 0) {
						GeneralRecruit_MainIdx--;
					}
					BaseInput.clearKeyEvent();
				} else if (BaseInput.isSingleKeyPressed(2)) {
					// Keys only step through 0 to 5. Index 6 can only be reached by touching its
					// button.
					if (GeneralRecruit_MainIdx < 5) {
						GeneralRecruit_MainIdx++;
					}
					BaseInput.clearKeyEvent();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					selected = true;
				}
				// The key event is cleared on every frame, even when no handled key was pressed,
				// so a key press is never read twice.
				BaseInput.clearKeyEvent();
			}
			// When the list is empty, the focus must not stay on index 2. Any up or down press
			// steps past it to 1 or 3.
			if (ItemList.getItemNum("itemlist_recruit") <= 0) {
				if (GeneralRecruit_MainIdx == 2) {
					if (BaseInput.isSingleKeyPressed(1)) {
						GeneralRecruit_MainIdx--;
						BaseInput.clearKeyEvent();
					} else if (BaseInput.isSingleKeyPressed(2)) {
						GeneralRecruit_MainIdx++;
						BaseInput.clearKeyEvent();
					}
				}
			} else if (ItemList.getItemNum("itemlist_recruit") > 0) {
				int idx = ItemList
						.runItemList(
								"itemlist_recruit",
								GeneralRecruit_MainIdx == 2 ? 3
										: 2);
				GeneralRecuitIdx = idx;
				// results offset by 10000 confirm an entry, results offset by -100 only focus it
				if (idx == -1) {
					// -1 means the list gave up focus. It goes back to the second refresh button.
					GeneralRecruit_MainIdx = 1;
				} else if (GeneralRecuitIdx == RecruitGeneral_IDs.length) {
					GeneralRecruit_MainIdx = 3;
				} else if (GeneralRecuitIdx >= 10000) {
					selected = true;
					GeneralRecuitIdx = GeneralRecuitIdx - 10000;
				}else if (idx <= -100) {
					// A focus-only result is stored as -(index + 100). For example, -105 gives
					// GeneralRecuitIdx 5, and the focus moves to the list (index 2) without
					// selecting anything.
					GeneralRecuitIdx = -idx-100;
					GeneralRecruit_MainIdx = 2;
				}
			}
		}
		if (runButton == 2 || selected) {
			if (GeneralRecruit_MainIdx == 0) {
				if (Depot.getAmount(172L) > 0) {
					GeneralManage.generalFlushList(2);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(879,"di_\u8054\u7f51\u5c06\u9886\u5217\u8868", null));
				} else {
					// flushType records which refresh to run once the missing prop has been
					// obtained through the prop screen (status 12).
					flushType = 2;
					GeneralStatus = 12;
					FiefManager.initProp(
							new short[] { 172 },
							4635);
					FiefManager.PropItemType = 2;
				}
			} else if (GeneralRecruit_MainIdx == 1) {
				short[] items = Item.getActItems(2);
				int a=0;
				// The action item list may not be loaded yet. In that case a request is sent, and
				// a stays 0, so this press falls through to the prop-purchase branch.
				if (items == null) {
					Item.reqActItemList();
				} else {
					a = Depot.getAmount(items[0]);
				}
				if (a > 0) {
					GeneralManage.generalFlushList(1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(879,"di_\u8054\u7f51\u5c06\u9886\u5217\u8868", null));
				} else {
					flushType = 1;
					GeneralStatus = 12;
					FiefManager .initProp(2,
							4635);
				}
			} else if (GeneralRecruit_MainIdx == 5) {
				// This is the only path that returns 0, which tells the caller to leave the
				// screen.
				return 0;
			} else if (GeneralRecruit_MainIdx == 2) {
				// The attributes are reordered so that element 3 comes first, followed by 0, 1, 2
				// and 4. Each attribute row therefore needs at least five entries.
				GeneralStatus = 17;
				initComGeneralData(RecruitGeneral_Names[GeneralRecuitIdx],
						RecruitGeneral_Types[GeneralRecuitIdx],
						RecruitGeneral_Level[GeneralRecuitIdx], false, new short[]{
								RecruitGeneral_Attribute[GeneralRecuitIdx][3],
								RecruitGeneral_Attribute[GeneralRecuitIdx][0],
								RecruitGeneral_Attribute[GeneralRecuitIdx][1],
								RecruitGeneral_Attribute[GeneralRecuitIdx][2],
								RecruitGeneral_Attribute[GeneralRecuitIdx][4] }, recruiteGeneral_Heads[GeneralRecuitIdx]);
				initComGeneralDetail(1);
			} else if (GeneralRecruit_MainIdx == 3) {
				GeneralStatus = 24;
				GenralDrawStatus = 24;
				initFamousGeneral();
			} else if (GeneralRecruit_MainIdx == 4) {
				GeneralManage.reqFamousList_Country(1, 10);
				GeneralManage.setReqFamousListEnter((byte) 0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2592,"di_\u8bf7\u6c42\u56fd\u5bb6\u540d\u5c06\u6570\u636e\u4e2d", null));
			}
			else if(GeneralRecruit_MainIdx==6){
				if (Depot.getAmount(364L) > 0) {
					GeneralManage.generalFlushList(3);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(879,"di_\u8054\u7f51\u5c06\u9886\u5217\u8868", null));
				} else {
					flushType = 3;
					GeneralStatus = 12;
					FiefManager.PropItemType = 2;
					FiefManager.initProp(new short[]{364},
							4635);
				}
			}
			// State is cleared after any activation so that the same press cannot trigger a second
			// action on the next frame.
			BaseInput.clearState();
		}
		return -1;
	}

	/**
	 * Draws the counters box, the six buttons and either the clipped general list or an empty-list
	 * tip. The button label switches between 2899 and 2560 depending on whether the matching prop
	 * is held.
	 */
	static void drawGeneralRecuit() {
		UIHandler.drawComSecondUI((short) 2766);
		int recruitAmount = Depot.getAmount(20L);
		int flushAmount = Depot.getAmount(172L);
		int mustAmount = Depot.getAmount(364L);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);
		if (recruitAmount > 0) {
			UtilAPI.drawButton(RecruitPropButton[0], RecruitPropButton[1], 8, RecruitPropButton[2], 2899,
					GeneralRecruit_MainIdx == 1);
		} else {
			UtilAPI.drawButton(RecruitPropButton[0], RecruitPropButton[1], 8, RecruitPropButton[2], 2560,
					GeneralRecruit_MainIdx == 1);
		}
		if (flushAmount > 0) {
			UtilAPI.drawButton(RecruitPropButton1[0], RecruitPropButton1[1], 8, RecruitPropButton1[2], 2899,
					GeneralRecruit_MainIdx == 0);
		} else {
			UtilAPI.drawButton(RecruitPropButton1[0], RecruitPropButton1[1], 8, RecruitPropButton1[2], 2560,
					GeneralRecruit_MainIdx == 0);
		}
		UtilAPI.drawButton(RecruitPropButton2[0], RecruitPropButton2[1], 8, RecruitPropButton2[2],
				mustAmount > 0 ? 2899 : 2560, GeneralRecruit_MainIdx == 6);
		UtilAPI.drawButton(RecruitFamous[0], RecruitFamous[1], 8, RecruitFamous[2], 2889,
				GeneralRecruit_MainIdx == 3);
		UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, returnButtonPos[2], 2547,
				GeneralRecruit_MainIdx == 5);
		UtilAPI.drawButton(famousVisetButton[0], famousVisetButton[1], 8, famousVisetButton[2], 7967,
				GeneralRecruit_MainIdx == 4);
		// This is a full-width bar with no text, placed just above the return button row.
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, returnButtonPos[1] - 5, 10, BOX_W + 5, "", false);
		
		String[] titles = new String[5];
		titles[0] = SentenceExtraction.getSentenceByTitle(1209, "di_\u5c06\u9886\u6570", null) + ":";
		titles[1] = SentenceExtraction.getSentenceByTitle(1810, "di_\u6807\u9898\u5237\u65b0", null) + ":";
		titles[2] = SentenceExtraction.getSentenceByTitle(1210, "di_\u62db\u8d24\u91d1\u699c", null);
		titles[3] = SentenceExtraction.getSentenceByTitle(1211, "di_\u62db\u8d24\u4ee4", null);
		titles[4] = "\u3010 " + Item.getName(364) + "\u3011";
		// The first value is the owned general count over the role maximum, for example "12/30".
		// The second value is the refresh countdown shown as a clock.
		String[] values = {General.getGenerals(0).length + "/" + Role.getRoleNumMax(),
				UtilAPI.secondToClockType((int) Role.getFlushPrepRsRemainTime()),
				flushAmount + SentenceExtraction.getSentenceByTitle(858, "di_\u4e2a", null),
				recruitAmount + SentenceExtraction.getSentenceByTitle(858, "di_\u4e2a", null),
				mustAmount + SentenceExtraction.getSentenceByTitle(858, "di_\u4e2a", null)};
		BasePaint.setColor(3381657);
		BasePaint.drawString(titles[0] + values[0], UtilAPI.ComSecondUI_X + 10, UtilAPI.ComSecondUI_CONTENT_Y + 8, 0);
		// The refresh countdown is right-aligned to the box edge by subtracting its own width.
		BasePaint.drawString(titles[1] + values[1],
				UtilAPI.ComSecondUI_X + BOX_W - BasePaint.getStringWidth(titles[1] + values[1]),
				UtilAPI.ComSecondUI_CONTENT_Y + 8, 0);
		BasePaint.drawString(titles[2] + values[2], UtilAPI.ComSecondUI_X + 10,
				UtilAPI.ComSecondUI_CONTENT_Y + 5 + BOX1_H / 4, 0);
		BasePaint.drawString(titles[3] + values[3], UtilAPI.ComSecondUI_X + 10,
				UtilAPI.ComSecondUI_CONTENT_Y + 5 + BOX1_H * 2 / 4, 0);
		BasePaint.drawString(titles[4] + values[4], UtilAPI.ComSecondUI_X + 10,
				UtilAPI.ComSecondUI_CONTENT_Y + 5 + BOX1_H * 3 / 4, 0);
		
		int listY = BOX1_H + 10 + UtilAPI.ComSecondUI_CONTENT_Y;
		int listX = UtilAPI.ComSecondUI_X + 5;
		ItemList.drawScroll("itemlist_recruit", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, listY, BOX2_H);
		if (ItemList.getItemNum("itemlist_recruit") <= 0) {
			UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, listY, BOX_W, BOX2_H);
			int tipTitle;
			String tipKey;
			// While a refresh request is pending, the empty box shows a waiting text instead of
			// the no-generals text.
			if (isReqRecruit) {
				tipTitle = 1212;
				tipKey = "di_\u62db\u52df\u5217\u8868";
			} else {
				tipTitle = 1213;
				tipKey = "di_\u53ef\u62db\u5c06\u9886";
			}
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(tipTitle, tipKey, null),
					UtilAPI.ComSecondUI_X + 10, listY + 5, 8321219, 0, 0);
		} else {
			short scrollY = ItemList.getPosInfo("itemlist_recruit")[4];
			// Each pane's height is an even share of the list height minus a 3-pixel gap. For
			// example, a height of 300 with 5 entries gives 57. This branch only runs when the
			// count is above zero, so the division is safe.
			int paneH = ItemList.getPosInfo("itemlist_recruit")[5] / ItemList.getItemNum("itemlist_recruit") - 3;
			// The caller's clip is saved here and restored after the loop, so later drawing is not
			// confined to the list area.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(UtilAPI.ComSecondUI_X, listY, BOX_W, BOX2_H);
			for (int i = 0; i < ItemList.getItemNum("itemlist_recruit"); i++) {
				int itemPos = ItemList.getItemPos("itemlist_recruit", i);
				int relY = itemPos - scrollY;
				// only panes that overlap the visible list area are drawn
				if (relY < BOX2_H && relY + paneH > 0) {
					drawRecruitGeneralPane(i, listX, itemPos + listY - scrollY,
							ItemList.getPosInfo("itemlist_recruit")[2], paneH);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		BasePaint.setColor(8321219);
	}

	/**
	 * Draws one recruitable general: the portrait is centered vertically, then the name with its
	 * profession, then attribute 3 with a colored grade, then attributes 0, 1 and 2 each placed
	 * after an icon.
	 */
	static void drawRecruitGeneralPane(int idx, int x, int y, int w, int h) {
		UtilAPI.drawBox(5, x, y, w, h);
		// The highlight frame is only shown while the list itself has focus.
		if (idx == GeneralRecuitIdx && GeneralRecruit_MainIdx == 2) {
			UtilAPI.drawBox(3, x - 1, y - 3, w + 2, h + 4);
		}
		short head = UtilAPI.getAsynchronousIcon(recruiteGeneral_Heads[idx], 0);
		BaseRes.drawPng(head, GAP_X + x, (h - BaseRes.getResHeight(head, 0)) / 2 + y, 0);
		int textX = x + GAP_X * 2 + BaseRes.getResWidth(head, 0);
		int textY = y + 3;
		int iconW = BaseRes.getResWidth(2013, 0);
		// The width of "100" reserves room for a three-digit value, so the icons after it line up
		// across panes.
		int numW = BasePaint.getStringWidth("100");
		UtilAPI.drawString(RecruitGeneral_Names[idx] + "[" + General.getProf(RecruitGeneral_Types[idx]) + "]",
				textX, textY, 0, 3381657);
		textY += 20;
		BaseRes.drawPng(2010, textX, textY + 3, 0);
		short leadership = RecruitGeneral_Attribute[idx][3];
		String grade;
		// The grade bands are below 60, 60 to 69, 70 to 79, and 80 or above. Each band sets its
		// own text color before drawing.
		if (leadership < 60) {
			BasePaint.setColor(8321219);
			grade = SentenceExtraction.getSentenceByTitle(1214, "di_\u666e\u901a", null);
		} else if (leadership >= 60 && leadership < 70) {
			BasePaint.setColor(6280918);
			grade = SentenceExtraction.getSentenceByTitle(1215, "di_\u826f\u597d", null);
		} else if (leadership >= 70 && leadership < 80) {
			BasePaint.setColor(15121270);
			grade = SentenceExtraction.getSentenceByTitle(1216, "di_\u4f18\u79c0", null);
		} else if (leadership >= 80) {
			BasePaint.setColor(16383799);
			grade = SentenceExtraction.getSentenceByTitle(1217, "di_\u5353\u8d8a", null);
		} else {
			grade = "";
		}
		String leadText = (int) leadership + "(" + grade + ")";
		int valueX = textX + iconW;
		BasePaint.drawString(leadText, GAP_X + valueX, textY, 0);
		textY += 16;
		int iconY = textY + 3;
		BaseRes.drawPng(2013, textX, iconY, 0);
		UtilAPI.drawString("" + (int) RecruitGeneral_Attribute[idx][0], GAP_X + valueX, textY, 0,
				UIHandler.SysFontColor[2]);
		BaseRes.drawPng(2012, valueX + numW + GAP_X * 2, iconY, 0);
		String secondValue = "" + (int) RecruitGeneral_Attribute[idx][1];
		int secondX = iconW * 2 + textX;
		UtilAPI.drawString(secondValue, secondX + numW + GAP_X * 3, textY, 0, UIHandler.SysFontColor[2]);
		int doubleNumW = numW * 2;
		BaseRes.drawPng(2014, secondX + doubleNumW + GAP_X * 3, iconY, 0);
		UtilAPI.drawString("" + (int) RecruitGeneral_Attribute[idx][2], textX + iconW * 3 + doubleNumW + GAP_X * 4,
				textY, 0, UIHandler.SysFontColor[2]);
	}

	/**
	 * Builds the detail view for the general set by initComGeneralData. The recruit command is
	 * only added when idx is 1, and the return command is always added. Because of this,
	 * initComGeneralData has to run first, so that comGene_icon is set before its height is read.
	 */
	public static void initComGeneralDetail(int idx) {
		String[] name_str = {"comGeneral_recruit", "comGeneral_return" };
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// The box leaves room for margins and one button row at the bottom.
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 10 - 5 - BH;
		// The old group is destroyed before the commands are created again, so repeated opening
		// does not stack duplicates.
		CommandList.destroy("comGeneral", true);
		Command.newCmd(name_str[0], 8, 2589, 2589, "", BW);
		Command.newCmd(name_str[1], 8, 2547,2547, "", BW);
		
		// Commands are only placed when the group is created with result 0.
		if (CommandList.newCmdGroup("comGeneral") == 0) {
			int up_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			if(idx==1){
				CommandList.addGroupCmd("comGeneral", name_str[0],UtilAPI.ComSecondUI_X + 5,up_y);	
			}
			CommandList.addGroupCmd("comGeneral", name_str[1],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
					up_y);
		}
		
		InfoPanel.destroy("comGeneral");
		InfoPanel.newInfoPanel("comGeneral", new short[]{
				(short)(UtilAPI.ComSecondUI_X + 5),
				(short)(UtilAPI.ComSecondUI_CONTENT_Y + 5),
				(short)BOX_W,
				(short)BOX1_H,
		});
		
		int extra_y = BaseRes.getResHeight(comGene_icon, 0) + 5;
		
    	String	str1 = SentenceExtraction.getSentenceByTitle(1218,"di_\u8bf4\u660e\u5c06\u9886", null);
        // The scrollable height is the portrait height plus 5, plus seven text lines, plus the
        // wrapped description height.
        extra_y += FONT_H * 7 + UtilAPI.getStringInRectHeight(str1, BOX_W - 20);
        InfoPanel.setSize("comGeneral", BOX_W, extra_y);
        comgene_mainidx=1;
	}
	
			/**
			 * Only stores the references. The attr array is kept as passed, not copied.
			 */
			public static void initComGeneralData(String name, byte pro, byte elvel,
					boolean isfamous, short[] attr, short head) 
			{
				comGene_Name=name;
				comGene_pro=pro;
				comGene_level=elvel;
				GeneralManage.isFamous=isfamous;
				comGene_Attr=attr;
				comGene_icon=head;	
			}
}
