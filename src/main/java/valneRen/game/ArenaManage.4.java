package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

public class ArenaManage {
	public static short status;
	public static String[] record_title;
	public static long[] record_battleTime;
	static long[] record_id;
	static long record_prechecktime;
	
	static int[] Toplist_record;
	static String[] Toplist_Name;
	static String[] Toplist_country;
	
	static short toplist_mainidx;
	static int BW;
	static int BH;
	static short[] toplist_returnbtpos;
	static short[] toplist_infobtnpos;
	static short[][] toplist_pagebtnpos;
	static int toplist_seldix;
	static int tp_pagenum;
	static int tp_totalpage;
	static int tp_curpage;
	
	static int arenainfo_mainidx;
	static String infoString;
	public static String GetPreTime(long time) {
		// A time later than record_prechecktime gives a negative age, which falls through every
		// branch to the seconds label.
		long tmptime = ArenaManage.record_prechecktime - time;
		tmptime = tmptime / 1000;
		// This uses the age since record_prechecktime in whole seconds, with a month counted as 30
		// days; for example, 90000 s is at least 86400 s, so it shows as 1 day ago.
		if (tmptime >= 30 * 24 * 3600)
			return tmptime / (30 * 24 * 3600) + SentenceExtraction.getSentenceByTitle(2522, "di_月前", null);
		else if (tmptime >= 24 * 3600)
			return tmptime / (24 * 3600) + SentenceExtraction.getSentenceByTitle(2523, "di_天前", null);
		else if (tmptime >= 3600)
			return tmptime / (3600) + SentenceExtraction.getSentenceByTitle(2524, "di_小时前", null);
		else if (tmptime >= 60)
			return tmptime / (60) + SentenceExtraction.getSentenceByTitle(2525, "di_分钟前", null);
		else
			return tmptime + SentenceExtraction.getSentenceByTitle(2526, "di_秒前", null);
	}

	public static String GetArenaRecordMsgById(long id) {
		// A missing or empty table and an unknown id both give "", so callers cannot tell them
		// apart.
		if (record_id == null || record_id.length <= 0)
			return "";

		for (int i = 0; i < record_id.length; i++)
			if (record_id[i] == id)
				return record_title[i];

		return "";
	}

	public static long GetArenaRecordAttTimeById(long id) {
		// -1 stands for both a missing table and an unknown id.
		if (record_id == null || record_id.length <= 0)
			return -1;

		for (int i = 0; i < record_id.length; i++)
			if (record_id[i] == id)
				return record_battleTime[i];

		return -1;
	}
	
	public static void initToplist() {
		tp_curpage = 0;
		tp_pagenum = 10;
		if (Toplist_record == null)
			tp_totalpage = 1;
		else
			tp_totalpage = Toplist_record.length / tp_pagenum + (Toplist_record.length % tp_pagenum == 0 ? 0 : 1);
		int btY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
		
		toplist_returnbtpos = new short[] {(short)(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW), (short)(btY), (short)BW, (short)BH};
		toplist_infobtnpos = new short[] {(short)(UtilAPI.ComSecondUI_X + 5), (short)(btY), (short)BW, (short)BH};
		
		// The width left after the two 5-pixel margins and five button widths is split into four
		// equal gaps between the five bottom-row buttons; the return and rules buttons take the
		// two outer slots.
		int spWidth = (UtilAPI.ComSecondUI_W - (5 + 5) - BW * 5) / 4;
		
		toplist_pagebtnpos = new short[3][];
		toplist_pagebtnpos[0] = new short[] {(short)(UtilAPI.ComSecondUI_X + 5 + spWidth + BW), (short)(btY), (short)BW, (short)BH};
		toplist_pagebtnpos[1] = new short[] {(short)(UtilAPI.ComSecondUI_X + 5 + (spWidth + BW) * 2), (short)(btY), (short)BW, (short)BH};
		toplist_pagebtnpos[2] = new short[] {(short)(UtilAPI.ComSecondUI_X + 5 + (spWidth + BW) * 3), (short)(btY), (short)BW, (short)BH};
		RefreshTopList();
		// Focus starts on the next-page button at index 4.
		toplist_mainidx = 4;
	}
	
	public static void RefreshTopList() {
		// The list is rebuilt by name each time the page changes so that the row count follows the
		// current page.
		ItemList.destroy("ArenaToplist");
		short[] listRect = new short[] {(short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 10), (short)(UtilAPI.ComSecondUI_W - 5 - 5), (short)(UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9) - BH - 20)};
		ItemList.newItemList("ArenaToplist", listRect);
		int num = 0;
		if (tp_curpage < tp_totalpage - 1) {
			num = tp_pagenum;
		} else {
			if (Toplist_record == null) {
				num = 0;
			} else {
				// On the last page the row count is the remainder, but an exact multiple leaves
				// remainder 0, which means a full page: 20 records at 10 per page gives 10 rows on
				// page 2, not 0.
				num = Toplist_record.length % tp_pagenum;
				if (num == 0)
					num = tp_pagenum;
			}
		}
		int itmH = BasePaint.getFontHeight() + 10;
		if (num > 0)
		for (int i = 0; i < num; i++)
			ItemList.addItem("ArenaToplist", itmH);
	}
	
	public static int runToplist() {
		// While a tip is open, all input goes to it and the list screen does nothing until the tip
		// ends.
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0)
				UtilAPI.setIsTip(false);
			return -1;
		}
		boolean isEnd = false;
		int sbtn = UtilAPI.runButtonSelect();
		if (sbtn == 0) {
			if (BaseInput.isPointerAction(1, toplist_returnbtpos[0], toplist_returnbtpos[1], toplist_returnbtpos[2], toplist_returnbtpos[3])) {
				toplist_mainidx = 5;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, toplist_infobtnpos[0], toplist_infobtnpos[1], toplist_infobtnpos[2], toplist_infobtnpos[3])) {
				toplist_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			for (int pb = 0; pb < toplist_pagebtnpos.length; pb++)
				if (BaseInput.isPointerAction(1, toplist_pagebtnpos[pb][0], toplist_pagebtnpos[pb][1], toplist_pagebtnpos[pb][2], toplist_pagebtnpos[pb][3])) {
					// Page buttons map to focus indices 2, 3 and 4 in array order, so
					// toplist_pagebtnpos[1] is the middle page-counter button at index 3.
					toplist_mainidx = (short)(pb + 2);
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}
			if (BaseInput.isSingleKeyPressed(65536)) {
				BaseInput.clearState();
				isEnd = true;
			} else if (BaseInput.isSingleKeyPressed(1)) {
				// Left and right move focus only along the bottom row from 1 to 5; while the list
				// has focus (0), these keys are left to the list.
				if (toplist_mainidx != 0)
					if (toplist_mainidx == 1) {
						toplist_mainidx = 0;
						BaseInput.clearState();
					} else {
						toplist_mainidx--;
						BaseInput.clearState();
					}
			} else if (BaseInput.isSingleKeyPressed(2)) {
				if (toplist_mainidx != 0)
					if (toplist_mainidx >= 5) {
						toplist_mainidx = 5;
						BaseInput.clearState();
					} else {
						toplist_mainidx++;
						BaseInput.clearState();
					}
			}
			int lir = ItemList.runItemList("ArenaToplist", 3);
			toplist_seldix = ItemList.getSelectIdx("ArenaToplist");
			if (ItemList.getItemNum("ArenaToplist") > 0)
				if (lir >= 10000) {
					toplist_mainidx = 0;
				} else if (lir == ItemList.getItemNum("ArenaToplist")) {
					toplist_mainidx = 1;
				} else if (lir == -1) {
					toplist_mainidx = (short)(0);
				} else if (lir <= -100) {
					toplist_mainidx = (short)(0);
				}
		}
		if (sbtn == 2 || isEnd) {
			if (toplist_mainidx != 0)
				if (toplist_mainidx == 1) {
					if (UIHandler.DrenationInfo != null && UIHandler.DrenationInfo[14] != null) {
						ArenaManage.status = 15;
						UIHandler.initIllu(UIHandler.DrenationInfo[14], (short)3671, null, 0);
					} else {
						UIHandler.reqDrenationInfo((byte)14);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
					}
				} else if (toplist_mainidx == 2) {
					if (tp_curpage != 0) {
						tp_curpage--;
						RefreshTopList();
					}
				} else if (toplist_mainidx == 3) {
				} else if (toplist_mainidx == 4) {
					if (tp_curpage < tp_totalpage - 1) {
						tp_curpage++;
						RefreshTopList();
					}
				} else if (toplist_mainidx == 5) {
					return 0;
				}
		}
		return -1;
	}
	
	public static void drawToplist() {
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2892, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9), UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));
		short[] listRect = ItemList.getPosInfo("ArenaToplist");
		UtilAPI.drawBox(4, listRect[0], listRect[1] - 5, listRect[2], listRect[3] + 5 * 2);
		int[] oc = BasePaint.getClip();
		ItemList.drawScroll("ArenaToplist", listRect[0] + listRect[2] - 10, listRect[1], listRect[3]);
		BasePaint.setClip(listRect[0], listRect[1], listRect[2], listRect[3]);
		int itmNum = ItemList.getItemNum("ArenaToplist");
		if (itmNum > 0) {
			int itmH = BasePaint.getFontHeight() + 10;
			// The country column is sized to fit a sample "国家：AFG" label, and the name column gets
			// whatever width remains after the rank digits.
			int rankW = BasePaint.getStringWidth("国家：" + "AFG");
			int nameW = listRect[2] - rankW - 20 - BasePaint.getStringWidth("999");
			for (int i = 0; i < itmNum; i++) { 
				// The list only holds the rows of the current page, so row i maps to record
				// tp_curpage * tp_pagenum + i; the break guards against more rows than records are
				// left.
				int dix = (tp_curpage * tp_pagenum) + i;
				if (dix >= Toplist_record.length)
					break;
				// Item positions are relative to the list's content, so listRect[4] is taken as
				// the scroll offset and subtracted to get the on-screen y.
				int itmy = ItemList.getItemPos("ArenaToplist", i) + listRect[1] - listRect[4];
				UtilAPI.drawBox(5, listRect[0] + 5, itmy, listRect[2] - 10 - 10, itmH);
				BasePaint.drawString(Toplist_record[dix] + "", listRect[0] + 5 + 5, itmy + (itmH - BasePaint.getFontHeight()) / 2, 0);
				// A name or country too wide for its column is drawn as a scrolling field, and the
				// key adds the row index so each row scrolls on its own.
				if (BasePaint.getStringWidth(Toplist_Name[dix]) > nameW)
					RollField.draw("ArenaTopListName" + i, Toplist_Name[dix], listRect[0] + BasePaint.getStringWidth("999") + 10, itmy + (itmH - BasePaint.getFontHeight()) / 2, nameW, true, 0x00FFFFFF);
				else
					BasePaint.drawString(Toplist_Name[dix], listRect[0] + 5 + (listRect[2] - 10 - 10 - BasePaint.getStringWidth(Toplist_Name[dix])) / 2, itmy + (itmH - BasePaint.getFontHeight()) / 2, 0);
				if (BasePaint.getStringWidth(Toplist_country[dix]) > rankW)
					RollField.draw("ArenaTopListCountry" + i, Toplist_country[dix], listRect[0] + listRect[2] - 5 - 10 - rankW, itmy + (itmH - BasePaint.getFontHeight()) / 2, rankW, true, 0x00FFFFFF);
				else 
					BasePaint.drawString(Toplist_country[dix], listRect[0] + listRect[2] - 5 - 10 - (rankW + BasePaint.getStringWidth(Toplist_country[dix]) ) / 2, itmy + (itmH - BasePaint.getFontHeight()) / 2, 0);
				if (toplist_seldix == i && toplist_mainidx == 0) {
					UtilAPI.drawBox(3, listRect[0] + 2, itmy - 3, listRect[2] - 14, itmH + 6);
				}
			}
		}
		BasePaint.setClip(oc[0], oc[1], oc[2], oc[3]);
		UtilAPI.drawButton(toplist_infobtnpos[0], toplist_infobtnpos[1], 8, toplist_infobtnpos[2], 3671, toplist_mainidx == 1);
		UtilAPI.drawButton(toplist_pagebtnpos[0][0], toplist_pagebtnpos[0][1], 8, toplist_pagebtnpos[0][2], 2612, toplist_mainidx == 2);
		UtilAPI.drawButton(toplist_pagebtnpos[2][0], toplist_pagebtnpos[2][1], 8, toplist_pagebtnpos[2][2], 2617, toplist_mainidx == 4);
		UtilAPI.drawButton(toplist_pagebtnpos[1][0], toplist_pagebtnpos[1][1], 8, toplist_pagebtnpos[1][2], (tp_curpage + 1) + "/" + tp_totalpage, toplist_mainidx == 3);
		UtilAPI.drawButton(toplist_returnbtpos[0], toplist_returnbtpos[1], 8, toplist_returnbtpos[2], 2547, toplist_mainidx == 5);
	}
	
	public static void initArenaInfo() {
		infoString = SentenceExtraction.getSentenceByTitle(2527, "di_竞技场规则", null);
		int btY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
		// The info screen reuses toplist_returnbtpos, so it overwrites the toplist's return button
		// position with the same values.
		toplist_returnbtpos = new short[] {(short)(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW), (short)(btY), (short)BW, (short)BH};
		short[] listRect = new short[] {(short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 10), (short)(UtilAPI.ComSecondUI_W - 5 - 5), (short)(UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9) - BH - 20)};
		InfoPanel.destroy("ArenaIntroduceInfo");
		InfoPanel.newInfoPanel("ArenaIntroduceInfo", listRect);
		// The panel height is the wrapped text height plus 20 of padding, which lets InfoPanel
		// scroll when the text is taller than the view.
		int infoH = UtilAPI.getStringInRectHeight(infoString, listRect[2] - 20) + 20;
		InfoPanel.setSize("ArenaIntroduceInfo", listRect[2], infoH);
	}
	public static int runArenaInfo() {
		boolean isEnd = false;
		int sbtn = UtilAPI.runButtonSelect();
		if (sbtn == 0) {
			if (BaseInput.isPointerAction(1, toplist_returnbtpos[0], toplist_returnbtpos[1], toplist_returnbtpos[2], toplist_returnbtpos[3])) {
				arenainfo_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			
			if (BaseInput.isSingleKeyPressed(65536)) {
				BaseInput.clearState();
				isEnd = true;
			} else if (BaseInput.isSingleKeyPressed(1)) {
				if (arenainfo_mainidx != 0) {
					arenainfo_mainidx--;
					BaseInput.clearState();
				}
			} else if (BaseInput.isSingleKeyPressed(2)) {
				
			}
			int lir = InfoPanel.run("ArenaIntroduceInfo", 3);
			// A result of 2 from the panel moves focus to the return button.
			if (lir == 2) {
				arenainfo_mainidx = 01;
				BaseInput.clearState();
			}
		}
		if (sbtn == 2 || isEnd) {
			// Confirm only returns 0 when focus is on the return button (1), and runArenaInfo
			// returns -1 otherwise.
			if (arenainfo_mainidx != 0)
				if (arenainfo_mainidx == 1) {
					return 0; 
				}
		}
		return -1;
	}
	public static void drawArenaInfo() {
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 3671, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9), UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));
		short[] listRect = InfoPanel.getPosInfo("ArenaIntroduceInfo");
		UtilAPI.drawBox(4, listRect[0], listRect[1] - 5, listRect[2], listRect[3] + 5 * 2);
		
		int[] oc = BasePaint.getClip();
		InfoPanel.drawScroll("ArenaIntroduceInfo", listRect[0] + listRect[2] - 10, listRect[1], listRect[3]);
		BasePaint.setClip(listRect[0], listRect[1], listRect[2], listRect[3]);
		// listRect[5] is taken as the panel's scroll offset, so the text moves up as the panel
		// scrolls while the clip keeps it inside the box.
		BasePaint.drawStringRect(infoString, listRect[0] + 5, listRect[1] - listRect[5] + 5, listRect[0] + 5, listRect[1] + 5, listRect[2] - 10 - 10, listRect[3] - 10);
		BasePaint.setClip(oc[0], oc[1], oc[2], oc[3]);
		UtilAPI.drawButton(toplist_returnbtpos[0], toplist_returnbtpos[1], 8, toplist_returnbtpos[2], 2547, arenainfo_mainidx == 1);
	}
	
	
}
