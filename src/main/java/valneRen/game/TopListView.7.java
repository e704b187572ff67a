package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

public class TopListView {

	static int mainTabPanel = BasePaint.getFontHeight() + 10;
	static int box_h = BasePaint.getFontHeight() + 10;
	static int Army_Sel;

	static int ArmyQueIdx;
	static String ArmyQueTop;
	static int ArmyQueLabel_idx;
	static int ItemListIDx;
	static int ItemListWorld;
	static int ItemListCountry;
	static String Internaltopfamous;
	static long[] internalRank_datas;
	static int GAP_X = (BaseUtil.getScreenW() * 3) / 240;
	static int FamousRole_button[];
	static int PageIdx_button[];

	static int UpPage_button[];

	static int DownPage_button[];
	static int FamousGenralListReturn_button[];

	static int internalLabel_idx;
	static short[] contentTabPos;
	public static boolean isOwn;
	static long[][] countryCorpsRank_corpsFrgcredits;
	static String[][] countryCorpsRank_corpsNames;
	static int ArmyList_Idx;
	static String ArmyList;
	static short BOX_W;
	static short BOX1_H;
	static String cont;

	/**
	 * Draws row i of the world ranking (row 0 of the rank tables). The name is on the left and the
	 * war credits are on the right. Row i of both the names and credits arrays must exist.
	 */
	static void drawArmyWorld(int i, int x, int y, int w, int h) {
		boolean selected = ArmyQueIdx == 4 && ItemList.getSelectIdx(ArmyQueTop) == i;
		// Width left for the name is the row width minus a 25 px margin minus the width of the
		// credits text, so the name never runs under the credits.
		w -= 25;
		w -= BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1896,
				"di_\u6807\u9898\u6218\u529f", (String[][]) null) + ": " + countryCorpsRank_corpsFrgcredits[0][i]);
		String namtext = i + 1 + ". " + countryCorpsRank_corpsNames[0][i];
		int nameW = w;
		String nameRoll = "armyinfo" + i;
		int rectX = x + 5, rectY = y + 5;
		// The name scrolls only when its row is selected and the text is wider than the space left
		// for it.
		RollField.draw(nameRoll, namtext, rectX, rectY, nameW, selected && nameW < BasePaint.getStringWidth(i + 1 + ". " + countryCorpsRank_corpsNames[0][i]),
				selected ? UIHandler.SysFontColor[(byte) 0] : 8321219);

		// credits are right-aligned against the panel edge
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1896, "di_\u6807\u9898\u6218\u529f", (String[][]) null) + ": " + countryCorpsRank_corpsFrgcredits[0][i],
				UtilAPI.ComSecondUI_W + UtilAPI.ComSecondUI_X - 30
						- BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1896, "di_\u6807\u9898\u6218\u529f", (String[][]) null) + ": "
								+ countryCorpsRank_corpsFrgcredits[0][i]),
				rectY, 0, selected ? UIHandler.SysFontColor[(byte) 0] : 8321219);

	}

	/**
	 * Same as drawArmyWorld, but reads row 1 of the rank tables, the country ranking.
	 */
	static void drawArmyCountry(int i, int x, int y, int w, int h) {
		boolean selected = ArmyQueIdx == 4 && ItemList.getSelectIdx(ArmyQueTop) == i;
		w -= 25;
		w -= BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1896,
				"di_\u6807\u9898\u6218\u529f", (String[][]) null) + ": " + countryCorpsRank_corpsFrgcredits[1][i]);
		String namtext = i + 1 + ". " + countryCorpsRank_corpsNames[1][i];
		int nameW = w;
		String nameRoll = "armyinfo" + i;
		int rectX = x + 5, rectY = y + 5;
		RollField.draw(nameRoll, namtext, rectX, rectY, nameW, selected && nameW < BasePaint.getStringWidth(i + 1 + ". " + countryCorpsRank_corpsNames[1][i]),
				selected ? UIHandler.SysFontColor[(byte) 0] : 8321219);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1896, "di_\u6807\u9898\u6218\u529f", (String[][]) null) + ": " + countryCorpsRank_corpsFrgcredits[1][i],
				UtilAPI.ComSecondUI_W + UtilAPI.ComSecondUI_X - 30
						- BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1896, "di_\u6807\u9898\u6218\u529f", (String[][]) null) + ": "
								+ countryCorpsRank_corpsFrgcredits[1][i]),
				rectY, 0, selected ? UIHandler.SysFontColor[(byte) 0] : 8321219);

	}

	/**
	 * Rebuilds the shared list with one entry per world-ranking row and focuses the first, so
	 * switching tabs resets the selection.
	 */
	static void initTabWorldTop() {
		ItemList.delAllItem(ArmyQueTop);
		for (int i = 0; i < ItemListWorld; i++) {
			ItemList.addItem(ArmyQueTop, mainTabPanel);
		}
		ItemList.setFocus(ArmyQueTop, 0);
	}

	/**
	 * Country-ranking version of initTabWorldTop, sized from ItemListCountry.
	 */
	static void initTabCountryTop() {
		ItemList.delAllItem(ArmyQueTop);
		for (int i = 0; i < ItemListCountry; i++) {
			ItemList.addItem(ArmyQueTop, mainTabPanel);
		}
		ItemList.setFocus(ArmyQueTop, 0);
	}

	/**
	 * Builds the corps detail screen: one return command at the bottom-right, plus a scrolling
	 * info panel sized to fit the corps declaration.
	 */
	static void initComArmy() {
		String szListPtr1 = ArmyList;
		String[] szListCmd = new String[] { "countrydetail_return" };
		byte idx;
		int iGap = (BaseUtil.getScreenW() * 5) / 180;
		int Listw = 50;
		int Btn_H = UtilAPI.getButtonHeight((byte) 8);
		int w = iGap * 2 + Listw;
		BOX_W = (short) (UtilAPI.ComSecondUI_W - 10);
		BOX1_H = (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - Btn_H);

		CommandList.destroy(szListPtr1, true);
		// Commands are created before the group; the group is filled only when newCmdGroup returns
		// 0.
		for (idx = (byte) 0; idx < szListCmd.length; idx++)
			Command.newCmd(szListCmd[idx], (byte) 8, 2547, 2547, "", w);

		int iCmdType = CommandList.newCmdGroup(szListPtr1);
		if (iCmdType == 0) {
			int idx_x = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - w, idx_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - Btn_H;
			for (idx = (byte) 0; idx < szListCmd.length; idx++) {
				CommandList.addGroupCmd(szListPtr1, szListCmd[idx], idx_x, idx_y);
			}
		}

		InfoPanel.destroy(szListPtr1);
		InfoPanel.newInfoPanel(szListPtr1, new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), BOX_W, BOX1_H });

		ItemList.getSelectIdx(ArmyList);
		int Title_H = BaseRes.getResHeight(2126, (byte) 0);

		int content_y = Title_H + 5;
		// The declaration comes from Country for the player's own corps, and from CountryManager
		// otherwise.
		if (isOwn) {
			cont = Country.getCorpsEnounce();
		} else {
			cont = CountryManager.corpEnounce;
		}
		// The panel height reserves room for the title, eight font lines and the wrapped
		// declaration text, so a longer declaration gives a taller scrollable panel.
		int panel_h = content_y + BasePaint.getFontHeight() * 8 + UtilAPI.getStringInRectHeight(cont, BOX_W - 20);
		InfoPanel.setSize(szListPtr1, BOX_W, panel_h);
		// Focus starts on the command row, not on the scrolling panel.
		ArmyList_Idx = 1;
	}

	static int runComArmy() {
		String szListPtr1 = ArmyList;
		// The panel gets mode 3 only while it has focus (ArmyList_Idx 0). Focus goes back to the
		// command row when the run returns 2, or when the focused panel has scrolled to its end
		// (posInfo[3] reaching posInfo[7]).
		if (InfoPanel.run(szListPtr1, ArmyList_Idx == 0 ? 3 : (byte) 2) == 2
				|| InfoPanel.getPosInfo(szListPtr1)[3] >= InfoPanel.getPosInfo(szListPtr1)[7] && ArmyList_Idx == 0) {
			ArmyList_Idx = 1;
			BaseInput.clearState();

		}

		// Key 1 on the first command hands focus to the info panel, so the panel scrolls only
		// after the user moves up from the button row.
		if (ArmyList_Idx == 1 && CommandList.getSelectIdx(szListPtr1) == 0 && BaseInput.isSingleKeyPressed(1)) {
			ArmyList_Idx = 0;
			BaseInput.clearState();
		}
		// Keys 131072 and 262144 both return focus to the command row, selecting its first and
		// last command respectively.
		if (BaseInput.isSingleKeyPressed(131072)) {
			ArmyList_Idx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(szListPtr1, 0);

			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			ArmyList_Idx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx(szListPtr1, CommandList.getCmdNum(szListPtr1) - 1);
			BaseInput.clearState();
		}

		// The command list runs in mode 3 only while it holds focus (ArmyList_Idx 1), matching the
		// mode choice for the panel above.
		String szCmd = CommandList.run(szListPtr1, ArmyList_Idx != 1 ? (byte) 2 : 3);
		// Only a command result ending in "2" on the first command closes the view with 0;
		// everything else returns -1 and keeps it open.
		if (szCmd.endsWith("2") && CommandList.getSelectIdx(szListPtr1) == 0) {
			return 0;
		} else {
			return -1;
		}
	}

	static void drawComArmy() {

		int Box_h = UtilAPI.ComSecondUI_H, W = UtilAPI.ComSecondUI_W, X = UtilAPI.ComSecondUI_X;
		int content_x = X, content_y = UtilAPI.ComSecondUI_CONTENT_Y;
		UtilAPI.drawButton(X, UtilAPI.ComSecondUI_Y, (byte) 9, W, 3120, false);
		UtilAPI.drawBox((byte) 4, X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight((byte) 9), W, Box_h - UtilAPI.getButtonHeight((byte) 9));
		CommandList.draw("countrydetail", ArmyList_Idx == 1, false);

		content_x += 5;
		content_y += 5;
		UtilAPI.drawBox((byte) 5, content_x, content_y, BOX_W, BOX1_H);

		content_x += 5;
		content_y += 5;

		int x = content_x + 5, y = content_y + 3;

		String[][] param_items1 = null;

		String corpsName = SentenceExtraction.getSentenceByTitle(486, "di_\u6807\u9898\u519b\u56e2\u540d\u79f0", param_items1) + ":"
				+ countryCorpsRank_corpsNames[ArmyQueLabel_idx][Army_Sel];
		UtilAPI.drawString(corpsName, x, y, 0, 16383799);

		String head = SentenceExtraction.getSentenceByTitle(1893, "di_\u6807\u9898\u56e2\u4e3b", param_items1) + ": "
				+ (isOwn ? Country.getCorpHead() : CountryManager.corpsHeadName);
		UtilAPI.drawString(head, x, y + BasePaint.getFontHeight(), 0, 13421772);

		content_y += BasePaint.getFontHeight() * 2 + 5;
		UtilAPI.drawButton(content_x, content_y - 2, (byte) 10, (BOX_W - 10), "", false);
		InfoPanel.drawScroll("countrydetail", BOX_W + content_x - 15, content_y + 3, BOX1_H - BasePaint.getFontHeight() * 2 - 20);
		String arr[];
		// The previous clip is saved here and restored at the end, so the rows below cannot paint
		// outside the content box.
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(content_x, content_y, BOX_W, BOX1_H - BasePaint.getFontHeight() * 2 - 15);
		// shift the content by the panel's scroll offset
		content_y -= InfoPanel.getPosInfo("countrydetail")[5];
		// The panel's scroll offset is subtracted after the clip is set, so scrolled text shifts
		// up under a fixed clip rectangle; moving this above setClip would move the clip with the
		// content.
		String arr2[];
		
		if (isOwn) {
			arr = new String[] {
					SentenceExtraction.getSentenceByTitle(1895, "di_\u6807\u9898\u6210\u5458",
							param_items1),
					SentenceExtraction.getSentenceByTitle(1896, "di_\u6807\u9898\u6218\u529f",
							param_items1) + ":",
					SentenceExtraction.getSentenceByTitle(1897, "di_\u6807\u9898\u4e16\u754c\u6392\u884c",
							param_items1) + ":",
					SentenceExtraction.getSentenceByTitle(1898, "di_\u6807\u9898\u56fd\u5bb6\u6392\u884c",
							param_items1) + ":",
					SentenceExtraction.getSentenceByTitle(1899, "di_\u6807\u9898\u516c\u544a",
							param_items1) + ":",
					SentenceExtraction.getSentenceByTitle(1900,
							"di_\u6807\u9898\u5ba3\u8a00", param_items1) + ":" };
			arr2 = new String[] { Country.getCorpsMemNum() + "/" + Country.getCorpsMemMax(),
					countryCorpsRank_corpsFrgcredits[ArmyQueLabel_idx][Army_Sel] + "", Country.getCorpsWorldRank() + "",
					Country.getCorpsCountryRank() + "", Country.getCorpsNotice() + "", Country.getCorpsEnounce() + "" };
		} else {
			arr = new String[] {
					SentenceExtraction.getSentenceByTitle(1895, "di_\u6807\u9898\u6210\u5458",
							param_items1),
					SentenceExtraction.getSentenceByTitle(1896, "di_\u6807\u9898\u6218\u529f",
							param_items1) + ":",
					SentenceExtraction.getSentenceByTitle(1897, "di_\u6807\u9898\u4e16\u754c\u6392\u884c",
							param_items1) + ":",
					SentenceExtraction.getSentenceByTitle(1898, "di_\u6807\u9898\u56fd\u5bb6\u6392\u884c",
							param_items1) + ":",
					SentenceExtraction.getSentenceByTitle(1900,
							"di_\u6807\u9898\u5ba3\u8a00", param_items1) + ":" };
			arr2 = new String[] { CountryManager.corpsMemNum + "/" + CountryManager.corpsMemMax,
					CountryManager.corpsFigCredit + "", CountryManager.corpsWorldRank + "",
					CountryManager.corpsCountryRank + "", CountryManager.corpEnounce + "" };
		}
		int rect_w = 10, rect_h = BOX1_H;
		for (int i = 0; i < arr.length; i++) {
			int m = 0;
			// entries 4 and 5 hold long text and are wrapped into a rectangle
			if (i == 4 || i == 5) {
				UtilAPI.drawString(arr[i], content_x, content_y, 0, 3381657);
				BasePaint.setColor(8321219);
				BasePaint.drawStringRect(arr2[i], content_x + BasePaint.getStringWidth(arr[i]), content_y, content_x,
						content_y, BOX_W - rect_w, rect_h);
				// The row advance is measured from label plus value together, while the value is
				// drawn starting after the label.
				m = UtilAPI.getStringInRectHeight(arr[i] + arr2[i], BOX_W - rect_w);
			} else {
				UtilAPI.drawString(arr[i], content_x, content_y, 0, 3381657);
				UtilAPI.drawString(arr2[i], content_x + BasePaint.getStringWidth(arr[i]), content_y, 0, 8321219);
				m = BasePaint.getFontHeight();
			}

			content_y += m;
		}

		content_y += BasePaint.getFontHeight();
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

	}


	static void initInternalTop() {
		mainTabPanel=BasePaint.getFontHeight()+10;
		// Four equal buttons share the row width minus 10 px, with the rest split into three gaps.
		// With GAP_X 3 and a row width of 340, w is 46 and gap is (330 - 184) / 3 = 48.
		int w = GAP_X * 2 + 40, gap = (UtilAPI.ComSecondUI_W - 10 - w * 4) / 3, m = UtilAPI.getButtonHeight((byte) 8),

				W = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
		int list_y = contentTabPos[1] + box_h + 10;
		ItemList.destroy(Internaltopfamous);
		short[] szBox = { (short) (UtilAPI.ComSecondUI_X + 5), (short) (list_y + UtilAPI.getButtonHeight((byte) 12) + 10), (short) W,
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - m - list_y - 20 - UtilAPI.getButtonHeight((byte) 12)) };
		ItemList.newItemList(Internaltopfamous, szBox);
		// When w is exactly 82, it is widened by 8 only after the gap has been computed, so the
		// gaps do not shrink to match.
		if (w == 82) {
			w += 8;
		}

		UpPage_button = new int[] { UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - m, w, m };
		DownPage_button = new int[] { UtilAPI.ComSecondUI_X + 5 + w * 2 + gap * 2,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - m, w, m };
		FamousGenralListReturn_button = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - w - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - m, w, m };
		PageIdx_button = new int[] { UtilAPI.ComSecondUI_X + 5 + w + gap, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - m, w, m };
		FamousRole_button = new int[] { UtilAPI.ComSecondUI_X + 5, list_y, w, m };
		// -1 means no tab is selected yet after init.
		internalLabel_idx = -1;
		ItemListIDx = 0;
		BaseInput.clearText("compage");
	}
	private static void initInternalTopList() {
		ItemList.delAllItem(Internaltopfamous);
		// A null rank array yields an empty list, not an exception.
		int maxNum = internalRank_datas == null ? 0 : internalRank_datas.length;
		for (int i = 0; i < maxNum; i++) {
			ItemList.addItem(Internaltopfamous, mainTabPanel);
		}
		ItemList.setFocus(Internaltopfamous, 0);
	}

}
