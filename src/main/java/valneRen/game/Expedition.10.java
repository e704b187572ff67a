package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.LablePanel;

public class Expedition {
	static int ExpedStatus;

	static int expedType;
	static int expedUseTime;
	static long expedArriveTime;
	static long expedExtStartTime;
	static long expedAimat;
	static String expedAimName;
	static String estimateRangeTime0;
	static String estimateRangeTime1;

	static String arrivetime;
	static long[] expedGeneralIDs;// 出征武将组

	static short[][] ExpelArrive_Buttonlist;

	static String expedinfo1;
	static String expedinfo2;

	static int GAP_X = Expedition.SCREEN_W * 5 / 240;
	static int GAP_Y = 0;
	static int BW;
	static int BH = UtilAPI.getButtonHeight(8);

	// 出征时间面板
	static int ExpelArrive_Mainidx;

	// 出征面板
	static int FontH;
	static int BOX_W;
	static int BOX_H;
	static int BOX1_H;

	static short[] SecondContPos;

	static String hour;
	static String minute;
	static String second;
	static boolean isToday;
	static int runExpedInfo() {
		// The panel is driven while focus is on the text (Mainidx 0). Choosing item 2, or
		// scrolling to the end (pos[3] >= pos[7]), moves focus to the command list.
		int idx = InfoPanel.run(expedinfo_infopanel, expedinfo_Mainidx==0?3:2);
		if (idx==2||InfoPanel.getPosInfo(expedinfo_infopanel)[3]>=InfoPanel.getPosInfo(
				expedinfo_infopanel)[7])expedinfo_Mainidx = 1;
		// Key 1 moves focus back to the text only when the first command is selected, so it moves
		// upward out of the list.
		if (expedinfo_Mainidx==1&&(BaseInput.isSingleKeyPressed(1)||
				BaseInput.isSteadyKeyPressed(1))&&CommandList.getSelectIdx("expedinfo")==0){
			expedinfo_Mainidx = 0;
		}
		// These two keys jump straight to the first or last command. clearState stops the same
		// press from also reaching the list below in this frame.
		if(BaseInput.isSingleKeyPressed(131072)){
			expedinfo_Mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("expedinfo", 0);
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(262144)){
			expedinfo_Mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("expedinfo",CommandList.getCmdNum("expedinfo")-1);
			BaseInput.clearState();
		}
		String str = CommandList.run("expedinfo", expedinfo_Mainidx==1?3:2);
		// A result ending in "2" marks a confirmed command; the suffix is stripped to get the
		// command name.
		if (str.endsWith("2")) {
			str = str.substring(0, str.length() - 1);
			if (str.equals("exped_arrive")) {
				CommandList.destroy("expedinfo", true);
				initExactArrive();
				ExpedStatus = 1;
			} else if (str.equals("exped_sure")) {// 确认出征
				// Type 8 asks for confirmation in a big tip (status 16) before sending; other
				// types are sent at once with no exact time (id -1).
				if (expedType == 8) {
					UIHandler.isDrawAlph = true;
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2139, "re_派遣出征",
							new String[][] { { "出征地点", expedAimName } }), 0);
					ExpedStatus = 16;
				} else {
					expedition(expedType, expedGeneralIDs, expedAimat, (byte) 0, (byte) 0, (byte) 0, -1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(621, "di_联网出征", null));
				}
			} else if (str.equals("exped_return")) {
				CommandList.destroy("expedinfo", true);
				expedGeneralIDs = null;
				// Returning 0 tells the caller to leave; the general list is cleared so it is not
				// reused. All other paths return -1 to stay.
				return 0;
			}
		}
		return -1;
	}
	
	static String expedinfo_infopanel;
	static int expedinfo_Mainidx;

	static void drawExpedInfo() {
		UIHandler.drawComSecondUI((short) 2804);
		int x = UtilAPI.ComSecondUI_X+5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		// 左边部分
		UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);
		InfoPanel.drawScroll(expedinfo_infopanel, UtilAPI.ComSecondUI_X+BOX_W, y+2, BOX_H-4);
		int off = InfoPanel.getPosInfo(expedinfo_infopanel)[5];
		x+=5;
		y+=2;

		BasePaint.setColor(0x5fd6d6);
		// The text is drawn shifted up by the panel's scroll offset and clipped to the box. The
		// returned y, minus one line, is where the second text starts, so it follows the first.
		y = BasePaint.drawStringRect(expedinfo1, x, y - off + 2, x, y + 2, BOX_W-20, BOX_H-14) - FontH;
		BasePaint.setColor(0x32c859);
		BasePaint.drawStringRect(expedinfo2, x, y, x, UtilAPI.ComSecondUI_CONTENT_Y+9, BOX_W-20, BOX_H-14);

		CommandList.draw("expedinfo", expedinfo_Mainidx==1);
	}

	static void initExactArrive() { 
		int h = BaseRes.getResHeight(2506, 0);
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = 56;
		BOX1_H = 80;
		// The vertical gap is the content height left after two BOX_H boxes, one BOX1_H box, three
		// title images, the button row and 10 px of margin, split into three equal gaps. If the
		// content is too short, this goes negative.
		GAP_Y = (UtilAPI.ComSecondUI_CONTENT_H - BOX_H * 2 - BOX1_H - h * 3 - BH - 10) / 3;
		int gapX = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1785, "di_标题时", null) + ":");
		int w = BaseRes.getResWidth(1656, 0);
		BaseRes.getResHeight(1656, 0);
		int x = UtilAPI.ComSecondUI_X + 5 + 5 + gapX;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5 + h * 2 + BOX_H + GAP_Y + 3 + 25;
		// Each hour/minute/second field gets a third of the box width after three label widths.
		// The width is capped at 60 so wide screens do not stretch the fields.
		int bx = (BOX_W - 10 - gapX * 3) / 3;

		if (bx > 60) {
			bx = 60;
		}

		// Items 0-1 are the today/tomorrow radio boxes, 25 px above the field row; 2-4 are the
		// hour/minute/second fields; 5 is send and 6 is return. runExactArrive and drawExactArrive
		// index this table by these fixed positions.
		ExpelArrive_Buttonlist = new short[][] {
				{ (short) (x - gapX), (short) (y - 25), (short) (w + 5 + 50), (short) FontH },// 0
				{ (short) (x - gapX + 5 + w + 5 + 50), (short) (y - 25), (short) (w + 5 + 50), (short) FontH },// 1

				{ (short) (x), (short) (y), (short) bx, (short) FontH },// 2
				{ (short) (x + bx + gapX), (short) (y), (short) bx, (short) FontH },// 3
				{ (short) (x + (bx + gapX) * 2), (short) (y), (short) bx, (short) FontH },// 4
				{ (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5), (short) (GAP_X * 2 + 40), (short) UtilAPI.getButtonHeight(8) },// 5
				{ (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - (GAP_X * 2 + 40)),
						(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5), (short) (GAP_X * 2 + 40),
						(short) UtilAPI.getButtonHeight(8) },// 6
		};
		// Focus starts on the minute field.
		ExpelArrive_Mainidx = 3;
		Expedition.arrivetime = UtilAPI.getDataString(expedArriveTime);//时间
		estimateRangeTime0 = UtilAPI.getDataString(expedExtStartTime);//今天
		// The second range string is one day later than the start time, 24*60*60*1000 = 86,400,000
		// ms, because the times are in milliseconds.
		estimateRangeTime1 = UtilAPI.getDataString(expedExtStartTime + 24 * 60 * 60 * 1000);//明天
		isToday = true;
	}

	static void runExactArrive() {
		hour = BaseInput.getText("hour");
		minute = BaseInput.getText("minute");
		second = BaseInput.getText("second");

		// Non-empty text that is not all digits is forced to "0" before fixDigital runs; null and
		// empty are left for fixDigital, and the result is compared with equals below, so it must
		// not be null.
		if (hour != null && !"".equals(hour) && !BaseUtil.isDigital(hour)) {
			hour = "0";
		}
		if (minute != null && !"".equals(minute) && !BaseUtil.isDigital(minute)) {
			minute = "0";
		}
		if (second != null && !"".equals(second) && !BaseUtil.isDigital(second)) {
			second = "0";
		}
		hour = fixDigital(hour);
		minute = fixDigital(minute);
		second = fixDigital(second);
		// The range check runs after fixDigital, so a value of 24 or more for hours, or 60 or more
		// for minutes and seconds, is reset to "0" rather than rejected. An empty string passes
		// through unchanged so the send branch can ask for input.
		if (!hour.equals("") && BaseUtil.isDigital(hour) && BaseUtil.intValue(hour) >= 24) {
			hour = "0";
		}
		if (!minute.equals("") && BaseUtil.isDigital(minute) && BaseUtil.intValue(minute) >= 60) {
			minute = "0";
		}
		if (!second.equals("") && BaseUtil.isDigital(second) && BaseUtil.intValue(second) >= 60) {
			second = "0";
		}
		// These keys jump focus to the send (5) or return (6) button. clearState keeps the press
		// from also acting in runButtonlist.
		if(BaseInput.isSingleKeyPressed(131072)){
			UtilAPI.initButtonSelect();
			ExpelArrive_Mainidx = 5;
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			ExpelArrive_Mainidx = 6;
			BaseInput.clearState();
		}

		// 0..length-1: focus moved; >=100: item confirmed; <=-100: item focused
		int rst = runButtonlist(ExpelArrive_Mainidx, ExpelArrive_Buttonlist);
		// Focus moved (0..length-1): adopt the new index. Confirmed (>=100) and focused (<=-100)
		// both carry the item index offset by 100, e.g. 104 or -104 both mean item 4 (seconds).
		if (rst >= 0 && rst < ExpelArrive_Buttonlist.length) {
			ExpelArrive_Mainidx = rst;
		} else if (rst >= 100) {
			rst -= 100;
			ExpelArrive_Mainidx = rst;
			if (rst == 0) {// 单选框，今天
				isToday = true;
			} else if (rst == 1) {// 单选框，明天
				isToday = false;
			} else if (rst == 2) {// 时
				String title = SentenceExtraction.getSentenceByTitle(2118, "di_精确到达时", null);
				
				BaseInput.showText("hour", title, hour, 0, 0, 2, 1, false);
			} else if (rst == 3) {// 分
				String title = SentenceExtraction.getSentenceByTitle(2116, "di_精确到达分", null);
				
				BaseInput.showText("minute", title, minute, 0, 0, 2, 1, false);
			} else if (rst == 4) {// 秒
				String title = SentenceExtraction.getSentenceByTitle(2117, "di_精确到达秒", null);
				
				BaseInput.showText("second", title, second, 0, 0, 2, 1, false);
			} else if (rst == 5) {// 出征
				String tip = "";
				// The send branch reports only the first problem found, checking in the order
				// hour, minute, second and emptiness before digits, so one tip is shown per press.
				if (hour.equals("") || 
				minute.equals("") ||
				second.equals("") || 
				!BaseUtil.isDigital(hour)||
				!BaseUtil.isDigital(minute)||
				!BaseUtil.isDigital(second)) {
					if (hour.equals("")) {
						tip = SentenceExtraction.getSentenceByTitle(2148, "di_输时", null);
					} else if (minute.equals("")) {
						tip = SentenceExtraction.getSentenceByTitle(2146, "di_输分", null);
					} else if (second.equals("")) {
						tip = SentenceExtraction.getSentenceByTitle(2147, "di_输秒", null);
					} else if (!BaseUtil.isDigital(hour)) {
						tip = SentenceExtraction.getSentenceByTitle(2258, "di_只能是数字时", null);
					} else if (!BaseUtil.isDigital(minute)) {
						tip = SentenceExtraction.getSentenceByTitle(2259, "di_只能是数字分", null);
					} else if (!BaseUtil.isDigital(second)) {
						tip = SentenceExtraction.getSentenceByTitle(2260, "di_只能是数字秒", null);
					}
					UtilAPI.initComTip(tip);
				} else {
					// The values fit in a byte because hour is capped below 24 and minute and
					// second below 60 above.
					byte h = (byte) BaseUtil.intValue(hour);
					byte mi = (byte) BaseUtil.intValue(minute);
					byte se = (byte) BaseUtil.intValue(second);
					// 0 asks for arrival today and 1 for tomorrow; the day chosen is sent with the
					// time to expedition.
					int id = isToday?0:1;
					expedition(expedType, expedGeneralIDs, expedAimat, h, mi, se, id);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2115, "di_精确到达", null));
				}
			} else if (rst == 6) {// 返回
				ExpedStatus = 0;
				initExpedInfo();
			}
		} else if (rst <= -100) {
			ExpelArrive_Mainidx = (-rst - 100);
		}
	}

	static void drawExactArrive() {
		UIHandler.drawComSecondUI((short) 2803);
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		int w = BaseRes.getResWidth(1656, 0);
		int h = BaseRes.getResHeight(1656, 0);
		BaseRes.drawPng(2514, x, y, 0);
		y += BaseRes.getResHeight(2514, 0);
		UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2185, "di_行军消耗", null) + ":"
				+ UtilAPI.secondToClockType(expedUseTime), x+5, y+(25-FontH)/2+3, 0, 0x5fd6d6);
		y += 25+3;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(44, "di_到达时间", null) + ":" + arrivetime, x+5, y+(25-FontH)/2, 0, 0x5fd6d6);

		y += BOX_H-25-3+GAP_Y;
		BaseRes.drawPng(2507, x, y, 0);
		y += BaseRes.getResHeight(2507, 0);
		UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2111, "di_今天", null), x+10+w, y+(25-FontH)/2+3, 0, 0x5fd6d6);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2135, "di_明天", null), x+15+w+w+55, y+(25-FontH)/2+3, 0, 0x5fd6d6);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1785, "di_标题时", null)+":", x+5, y+25+(25-FontH)/2+3, 0, 0x339999);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2084, "di_时间分", null)+":", ExpelArrive_Buttonlist[3][0] - BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2084, "di_时间分", null)+":"), y+25+(25-FontH)/2+3, 0, 0x339999);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2133, "di_时间秒", null)+":", ExpelArrive_Buttonlist[4][0] - BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2133, "di_时间秒", null)+":"), y+25+(25-FontH)/2+3, 0, 0x339999);

		y+= BOX_H+GAP_Y;
		BaseRes.drawPng(2506, x, y, 0);
		y += BaseRes.getResHeight(2506, 0);
		UtilAPI.drawBox(5, x, y, BOX_W, BOX1_H);

		UtilAPI.drawString(estimateRangeTime0, x+5, y+(25-FontH)/2+3, 0, 0x7ef8c3);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(29, "di_军队到达", null), x+5, y+25+(25-FontH)/2+3, 0, 0x339999);
		UtilAPI.drawString(estimateRangeTime1, x+5, y+25+25+(25-FontH)/2+3, 0, 0x7ef8c3);

		int Y2 = UtilAPI.getButtonHeight(11);

		UtilAPI.drawCheckBox(ExpelArrive_Buttonlist[0][0], ExpelArrive_Buttonlist[0][1]+(25-h)/2, isToday);
		UtilAPI.drawCheckBox(ExpelArrive_Buttonlist[1][0], ExpelArrive_Buttonlist[1][1]+(25-h)/2, !isToday);

		UtilAPI.drawButton(ExpelArrive_Buttonlist[2][0], ExpelArrive_Buttonlist[2][1]+(25-Y2)/2, 11, ExpelArrive_Buttonlist[2][2], hour, false);
		UtilAPI.drawButton(ExpelArrive_Buttonlist[3][0], ExpelArrive_Buttonlist[3][1]+(25-Y2)/2, 11, ExpelArrive_Buttonlist[3][2], minute, false);
		UtilAPI.drawButton(ExpelArrive_Buttonlist[4][0], ExpelArrive_Buttonlist[4][1]+(25-Y2)/2, 11, ExpelArrive_Buttonlist[4][2], second, false);

		// The focus frame is drawn only for the radio boxes (0-1, offset for the check box) and
		// the fields (2-4). Buttons 5 and 6 show focus through their own highlight flag.
		if (ExpelArrive_Mainidx < 2) {
			UtilAPI.drawBox(3, ExpelArrive_Buttonlist[ExpelArrive_Mainidx][0] - 4,
					ExpelArrive_Buttonlist[ExpelArrive_Mainidx][1] - 3, ExpelArrive_Buttonlist[ExpelArrive_Mainidx][2], 0x1f);
		} else if (ExpelArrive_Mainidx < 5) {
			UtilAPI.drawBox(3, ExpelArrive_Buttonlist[ExpelArrive_Mainidx][0],
					ExpelArrive_Buttonlist[ExpelArrive_Mainidx][1], ExpelArrive_Buttonlist[ExpelArrive_Mainidx][2], 0x19);
		}

		UtilAPI.drawButton(ExpelArrive_Buttonlist[5][0], ExpelArrive_Buttonlist[5][1], 8, ExpelArrive_Buttonlist[5][2],
				2546, ExpelArrive_Mainidx == 5);
		UtilAPI.drawButton(ExpelArrive_Buttonlist[6][0], ExpelArrive_Buttonlist[6][1], 8, ExpelArrive_Buttonlist[6][2],
				2547, ExpelArrive_Mainidx == 6);

	}

	public static void initExpedMainMenu() {
		int titleH = BaseRes.getResHeight(1876, 0);
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		int w = UtilAPI.ComSecondUI_W - 15;
		int h = UtilAPI.ComSecondUI_CONTENT_H - 10;
		h -= titleH;
		y += titleH;

		SecondContPos = new short[] { (short) x, (short) y, (short) w, (short) h };

		short[][] tabdata = new short[][] { { 2361, 2360 },
			{ 5985, 5986 },
		};
		// Any old panel named "expedmenu" is destroyed first, so init can be called again without
		// duplicating tabs.
		LablePanel.destory("expedmenu");
		LablePanel.newLablePanel("expedmenu", new short[] { (short) (UtilAPI.ComSecondUI_X), (short) (UtilAPI.ComSecondUI_CONTENT_Y),
				(short) (UtilAPI.ComSecondUI_W), (short) (UtilAPI.ComSecondUI_CONTENT_H) });
		for (int i = 0; i < tabdata.length; i++) {
			LablePanel.addTab("expedmenu", tabdata[i], "");
		}

		epedMenu_returnBtn = new short[] {
				(short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - (BW)),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH),
				(short) BW,
				(short) (BH)
		};
		Expedition.expedMenu_idx = 0;
		// -1 means no tab label is selected yet.
		Expedition.expedMenu_labelidx = -1;

	}
	static short[] epedMenu_returnBtn;
	static byte expedMenu_idx;
	static byte expedMenu_labelidx;
}
