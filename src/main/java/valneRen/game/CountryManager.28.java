package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CountryManager {
	private static String input_newName;
	static int BOX_W = UtilAPI.ComSecondUI_W - 10;
	static int BOX_H;
	static int BW;
	static int BH = UtilAPI.getButtonHeight(8);
	static int FontH;
	static int SCREEN_W = BaseUtil.getScreenW();
	private static short[] houseReward_option_wen;
	private static short[] houseReward_option_jiang;
	private static short[] houserReward_optionBak;

	private static int status_resetName;
	private static int[] resetName_bak_pos;
	private static int[] resetName_box_pos;
	private static int[] resetName_returnButton;
	private static int[] resetName_sureButton;
	private static int[] resetName_nameInputPos;

	public static short[] SecondContPos;
	static short[][] createCountryOwnItemRoleList_PageInfo;
	static short[][] createCountryOwnItemRoleList_itemNums;
	static String[][] createCountryOwnItemRoleList_roleNames;

	public static byte prepareTool_labelidx;
	public static byte prepareTool_mainidx;
	public static boolean isReqPrepareTool;
	public static void drawPrepareTool() {
		
        UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, 60);

		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 3773, false);

		LablePanel.draw("preparetool");
		if (prepareTool_labelidx >= 0 && createCountryOwnItemRoleList_PageInfo != null
				&& createCountryOwnItemRoleList_PageInfo[prepareTool_labelidx] != null) {
			Command.resetDec("preparetool_page", createCountryOwnItemRoleList_PageInfo[prepareTool_labelidx][1] + "/"
					+ createCountryOwnItemRoleList_PageInfo[prepareTool_labelidx][0]);
		}
		CommandList.draw("preparetool", prepareTool_mainidx == 1, true);

		String[][] temp = null;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(538, "di_道具总量", temp),
				SecondContPos[0], SecondContPos[1], 0, 0xf9ff37);

		int list_x = ItemList.getPosInfo("preparetool")[0];
		int list_y = ItemList.getPosInfo("preparetool")[1];
		int list_w = ItemList.getPosInfo("preparetool")[2];
		int list_h = ItemList.getPosInfo("preparetool")[3];
		if (ItemList.getItemNum("preparetool") > 0 && !isReqPrepareTool) {
			ItemList.drawScroll("preparetool", list_x + list_w, list_y, list_h);
			// Item height is the total content height split evenly, minus a 3 pixel gap.
			int itemh = ItemList.getPosInfo("preparetool")[5] / ItemList.getItemNum("preparetool") - 3;
			int viewpos_y = ItemList.getPosInfo("preparetool")[4];
			int _clip[] = BasePaint.getClip();
			BasePaint.setClip(list_x, list_y - 3, list_w, list_h);
			int totalNum = 0;
			for (int i = 0; i < ItemList.getItemNum("preparetool"); i++) {
				int itemPos_y = ItemList.getItemPos("preparetool", i);
				// Skips rows fully above or below the visible window; only visible rows are drawn
				// and counted.
				if (itemPos_y + itemh - viewpos_y > 0 && itemPos_y - viewpos_y <= list_h) {
					boolean isDraw = false;
					if (ItemList.getSelectIdx("preparetool") == i && prepareTool_mainidx == 0) {
						isDraw = true;
					}
					UtilAPI.drawBox(5, list_x, itemPos_y + list_y - viewpos_y, list_w, itemh);
					UtilAPI.drawString((i + 1) + "." + createCountryOwnItemRoleList_roleNames[prepareTool_labelidx][i]
							+ SentenceExtraction.getSentenceByTitle(541, "di_道具数", temp)
							+ createCountryOwnItemRoleList_itemNums[prepareTool_labelidx][i], list_x + 5,
							3 + itemPos_y + list_y - viewpos_y, 0, (isDraw) ? 0xcccccc : 0x339999);
					if (isDraw) {
						UtilAPI.drawBox(3, list_x - 2, list_y + itemPos_y - 3 - viewpos_y, list_w + 4, itemh + 6);
					}
					// The total only sums visible rows, so it can differ from the full list total
					// when scrolled.
					totalNum += createCountryOwnItemRoleList_itemNums[prepareTool_labelidx][i];
				}
			}
			// The clip saved before the list is restored so later drawing is not cut off.
			BasePaint.setClip(_clip[0], _clip[1], _clip[2], _clip[3]);
			int sx = SecondContPos[0] + SecondContPos[2] - UtilAPI.getNumW(1) * 10;
			sx += UtilAPI.drawNum(1, totalNum, -1, sx, SecondContPos[1] + 3, true);
			sx += UtilAPI.drawSign(11, 1, sx, SecondContPos[1] + 3);
			// The total is shown against 10 to the power of the label index plus one, so label 0
			// shows a limit of 10 and label 1 a limit of 100.
			UtilAPI.drawNum(1, (int) BaseMath.pow(10, prepareTool_labelidx + 1), -1, sx, SecondContPos[1] + 3, true);
		    UtilAPI.drawButton(list_x, list_y + list_h, 10, list_w, "", false);
		} else {
			UtilAPI.drawBox(5, list_x, list_y, list_w, list_h);
			int sentenceId;
			String sentenceTitle;
			// While the list is being requested a loading message is shown instead of the
			// empty-list text.
			if (isReqPrepareTool) {
				sentenceId = 539;
				sentenceTitle = "di_道具列表";
			} else {
				sentenceId = 540;
				sentenceTitle = "di_无该道具";
			}
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(sentenceId, sentenceTitle, temp), list_x + 5,
					list_y + 10, 0x7ef8c3, 0, 0);
		}
	}

	// ---------------------------------------------------------------------------
	// 以下调节数值
	static String adjustIllu;
	static String adjustTitle;
	static String adjust_textVal;
	static long adjustMin;
	static long adjustMax;
	static long adjustValue;

    static int BOX1_H;
	static short[] loadingBtn;

	static void initAdjust(long min,long max,String illu,String title) {
		adjustMin=min;
		adjustMax=max;
		// The value starts at the maximum, so confirming straight away takes the whole amount.
		adjustValue=adjustMax;
		adjustIllu=illu;
		// A full-width colon is appended to the label.
		adjustTitle=title+"：";
		String[] cmdId= {"inputadjust","adjustmax","adjustsure","adjustreturn"};
		int loadingw=BOX_W*3/4;
		int loadingh=BaseRes.getResHeight(1893, 0)*3;
		// Box sizes are recomputed after loadingw was taken from the previous BOX_W, so the bar
		// width follows the earlier box width.
		BOX_W=UtilAPI.ComSecondUI_W-10;
		BOX_H=UtilAPI.ComSecondUI_CONTENT_H-10-BH-5;
        int height = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H-5-BH;
		int btnxs=UtilAPI.ComSecondUI_X+5;
		int btnxs2=UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW;
		UtilAPI.getStringInRectHeight(adjustIllu,BOX_W-20);
		BOX1_H=loadingh+25+10;
		int y=UtilAPI.ComSecondUI_CONTENT_Y+5+BOX_H-BOX1_H;
		int w1=BasePaint.getStringWidth(adjustTitle);
		CommandList.destroy("adjust", true);
		Command.newCmd(cmdId[0], 11, -1, -1, "", BOX_W/2);
		Command.newCmd(cmdId[1], 8, 2663, 2663, "", BW);
		Command.newCmd(cmdId[2], 8, 2570, 2570, "", BW);
		Command.newCmd(cmdId[3], 8, 2547, 2547, "", BW);
		// Commands are only added the first time the group is created; a nonzero result means it
		// already existed.
		if (CommandList.newCmdGroup("adjust") == 0) {
			CommandList.addGroupCmd("adjust", cmdId[0], w1+(SCREEN_W-(BOX_W/2+w1))/2,
					y + 5 + (25 - UtilAPI.getButtonHeight(11)) / 2);
			CommandList.addGroupCmd("adjust", cmdId[2], btnxs, height);
			CommandList.addGroupCmd("adjust", cmdId[1],(SCREEN_W-BW)/2, height);
			CommandList.addGroupCmd("adjust", cmdId[3], btnxs2, height);
		}
		// Index 1 is the "adjustsure" command, so confirm is selected by default.
		CommandList.setSelectIdx("adjust", 1);
		loadingBtn=new short[4];
		loadingBtn[0]=(short) ((SCREEN_W-loadingw)/2);
		loadingBtn[1]=(short) (y+30);
		loadingBtn[2]=(short) loadingw;
		loadingBtn[3]=(short) loadingh;
	}

	public static void setAdjustValue(long value) {
		adjustValue = value;
		if (adjustValue < adjustMin) {
			adjustValue = adjustMin;
		}
		if (adjustValue > adjustMax) {
			adjustValue = adjustMax;
		}
	}

	static long runAdjust() {
		String str = BaseInput.getText("adjust");
		// Text is only taken when it changed from the shown value and is all digits; an empty
		// field leaves adjustValue untouched.
		if (!str.equals("") && !str.equals(adjustValue + "") && BaseUtil.isDigital(str)) {
			// Cut to 14 digits so the parsed number stays well inside the long range.
			if (str.length() > 14) {
				str = str.substring(0, 14);
			}
			adjust_textVal = str;
			long val = BaseUtil.longValue(str);
			if (val > adjustMax) {
				adjustValue = adjustMax;
			} else if (val < adjustMin) {
				adjustValue = adjustMin;
			} else {
				adjustValue = val;
			}
			// The text buffer is cleared after reading so the same entry is not applied again next
			// frame.
			BaseInput.clearText("adjust");
		}
		if ((BaseInput.isPointerAction(1, UtilAPI.ComSecondUI_X+5, loadingBtn[1], BOX_W, loadingBtn[3])) 
				||(BaseInput.isPointerAction(8, UtilAPI.ComSecondUI_X+5, loadingBtn[1], BOX_W, loadingBtn[3]))) {
			int x = BaseInput.getPointX() - loadingBtn[0];
			// The drag only moves the value when the pointer lies past the position of adjustMin
			// on the bar; left of it the value is kept, never set below the minimum. Example: min
			// 10, max 100, bar 200 wide gives a threshold of 20 pixels.
			if (x > adjustMin *loadingBtn[2] /adjustMax && x < loadingBtn[2]) {
				// Maps bar pixels onto 0..adjustMax. Example: bar 200 wide, max 1000, pointer at
				// x=50 gives 250. The pixel is multiplied before dividing by the width so small
				// maxima keep their resolution.
				adjustValue = x * adjustMax /loadingBtn[2];
			}else if(x>=loadingBtn[2]){
				adjustValue = adjustMax;
			}
		} else {
			if ((BaseInput.isSingleKeyPressed(131072) == true)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("adjust", 1);
				BaseInput.clearState();
			}else if ((BaseInput.isSingleKeyPressed(262144) == true)) {
	         	UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("adjust", CommandList.getCmdNum("adjust")-1);
	            BaseInput.clearState();
	        }else{
			if ((BaseInput.isSingleKeyPressed(4) == true)
					|| BaseInput.isSteadyKeyPressed(4) == true) {
				if(adjustValue>adjustMin){
					adjustValue--;
				}
			}else if ((BaseInput.isSingleKeyPressed(8) == true)
					|| BaseInput.isSteadyKeyPressed(8) == true) {
				if (adjustValue < adjustMax) {
					adjustValue++;
				}
			}
			// Only a command result ending in "2" counts as activation; the select index then
			// chooses the action.
			if (CommandList.run("adjust", 3).endsWith("2")) {
				switch (CommandList.getSelectIdx("adjust")) {
				case 0:
					UIHandler.isDrawAlph = true;
					BaseInput.showText("adjust", SentenceExtraction.getSentenceByTitle(542, "di_标题调整数值", null), adjustValue + "", 0,0, 10, 1, false);
					// -1 tells the caller to keep running this screen; the value comes back later
					// through the input text.
					return -1;
				case 1:
					// Returns the confirmed value, always inside adjustMin..adjustMax.
					return adjustValue;
				case 2:
					adjustValue=adjustMax;
					return -1;
				case 3: 
					CommandList.destroy("adjust", true);
					// -100 means the player backed out; the group is destroyed here so the caller
					// must call initAdjust again before reusing it.
					return -100;
				}
			}}
		}
		return -1;
	}

	static void drawAdjust() {
		UIHandler.drawComSecondUI((short) 2558);
		int lh=BaseRes.getResHeight(1893, 0);
        int lw=BaseRes.getResWidth(1893, 0);
		int x=UtilAPI.ComSecondUI_X+5;
		int y=UtilAPI.ComSecondUI_CONTENT_Y+5;
		int fw=100;
		if(adjustMax>0){
			// Percentage fill of the bar, capped at 100; with a max of 0 the bar is drawn full
			// instead of dividing by zero.
			int value=(int)(100*adjustValue/adjustMax);
			fw=value>100?100:value;
		}
		UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);
		BasePaint.setColor(0xcccccc);
		BasePaint.drawStringRect(adjustIllu, x+10, y+5, x+10, y, BOX_W-10, BOX_H);
		y=y+(BOX_H-BOX1_H);
		UtilAPI.drawButton(x+2, y-5, 10, BOX_W-5, "", false);
		int xs0=CommandList.getGroupCmdPosX("adjust", "inputadjust");
		UtilAPI.drawString(adjustTitle,xs0-BasePaint.getStringWidth(adjustTitle), y+5+2, 0, 0x339999);
		UtilAPI.drawLoading2(loadingBtn[0], loadingBtn[1]+loadingBtn[3]/3, loadingBtn[2], fw, 2);
		// The knob is centred on the fill end, so it shifts left by half its width.
		BaseRes.drawPng(1893, loadingBtn[0]+loadingBtn[2]*fw/100-lw/2,loadingBtn[1]+(loadingBtn[3]-lh)/2-3 , 0);
		Command.resetDec("inputadjust", adjustValue+"");
		CommandList.draw("adjust", true, true);
	}

	// ---------------------------------------------------------------------------

	// 文字介绍功能

	// ---------------------------------------------------------------------------
	static String illuStr;
	static byte illu_maindix;

	public static void initIllu(String str) {
		illuStr = str;
		BOX_W=UtilAPI.ComSecondUI_W-10;
		BOX_H=UtilAPI.ComSecondUI_CONTENT_H-15-BH;
		// Content height adds one font height so the last line is not cut off at the scroll end.
		int h=UtilAPI.getStringInRectHeight(illuStr, BOX_W-20)+FontH;
		InfoPanel.destroy("illu");
		InfoPanel.newInfoPanel("illu", new short[] { (short) (UtilAPI.ComSecondUI_X+5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y+5), (short) BOX_W, (short) BOX_H });
		InfoPanel.setSize("illu", BOX_W, h);
		CommandList.destroy("illu", true);
		Command.newCmd("illureturn", 8, 2547, 2547, "", BW);
		int _x1 = UtilAPI.ComSecondUI_X + BOX_W-BW;
		int _y1 = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5;
		int _w1 = BW;
		int _h1 = BH;
		if (CommandList.newCmdList("illu", _x1, _y1 - _h1, _w1, _h1) == 0) {
			CommandList.addCmd("illu", "illureturn");
		}
		illu_maindix = 1;
	}

	public static int runIllu() {
		int idx1 = InfoPanel.run("illu", (illu_maindix == 0) ? 3 : 2);
		// Focus jumps back to the return button when the panel signals 2 or when the text fits
		// without scrolling.
		if (idx1 == 2 || InfoPanel.getPosInfo("illu")[3] >= InfoPanel.getPosInfo("illu")[7]) {
			illu_maindix = 1;
			if (idx1 == 2)
				BaseInput.clearState();}
		// Key 1 moves focus from the button up into the text panel.
		if (BaseInput.isSingleKeyPressed(1) && (illu_maindix == 1)) {
			illu_maindix = 0;
			BaseInput.clearState();
		}
		if (BaseInput.isSingleKeyPressed(262144) == true) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("illu", CommandList.getCmdNum("illu")-1);
			BaseInput.clearState();
		}
		if (CommandList.run("illu", (illu_maindix == 1) ? 3 : 2).endsWith("2")) {
			// The text is dropped when leaving so drawIllu must not run before the next initIllu.
			illuStr = null;
			return 0;
		} else {
			return -1;
		}
	}

	public static void drawIllu(String title, short ctxsentenceid) {
		if (title != null)
			UIHandler.drawComSecondUI(title);
		else
			UIHandler.drawComSecondUI(ctxsentenceid);
		CommandList.draw("illu", illu_maindix == 1, false);
		int x_=UtilAPI.ComSecondUI_X + 5;
		int y_=UtilAPI.ComSecondUI_CONTENT_Y + 5;
		int viewpos_y = InfoPanel.getPosInfo("illu")[5];
		UtilAPI.drawBox(5, x_, y_, BOX_W, BOX_H);
		InfoPanel.drawScroll("illu", x_+BOX_W-5, y_+3, BOX_H - 6);
		BasePaint.setColor(0x5fd6d6);
		BasePaint.drawStringRect(illuStr, x_+5, y_-viewpos_y+5 , x_+5, y_+5, BOX_W - 15, BOX_H-10);
	}

	// ---------------------------------------------------------------------------

	// 改名

	// ---------------------------------------------------------------------------
	private static int resetName_selectIdx;
	private static int resetName_type;
	private static void initResetName(int type) {
		resetName_type = type;
		status_resetName = 0;
		resetName_selectIdx = -1;
		input_newName = "";
		int screen_w = BaseUtil.getScreenW();
		int screen_h = BaseUtil.getScreenH();
		int box_w = 400;
		int box_h = 220;
		int or_x = (screen_w - box_w) / 2;
		int or_y = (screen_h - box_h) / 2;
		int bak_x = or_x + 15;
		int box_w2 = 370;
		resetName_bak_pos = new int[] { or_x, or_y, box_w, box_h };
		resetName_box_pos = new int[] { or_x + 15, or_y + 15, box_w2, 180 - 40 };
		int lable_h = UtilAPI.getButtonHeight(2);
		resetName_nameInputPos = new int[] { bak_x + 85, or_y + 15 + 30, 200, lable_h };

		// Button width scales with screen width; on a 240 pixel wide screen it is 5*2+40 = 50.
		int _w = BaseUtil.getScreenW() * 5 / 240 * 2 + 40;
		int _h = UtilAPI.getButtonHeight(8);
		// 按钮位于内框下方 12 像素
		resetName_sureButton = new int[] { bak_x, or_y + 155 + 12, _w, _h, 8 };
		resetName_returnButton = new int[] { bak_x + box_w2 - _w, or_y + 155 + 12, _w, _h, 8 };
		// The reward options are built only for types 0 and 1; other types leave the arrays from
		// an earlier call or null.
		if (resetName_type == 0 || resetName_type == 1) {
			int houseReward_h = 36;
			int houseReward_option_wen_w = 100;
			int houseReward_option_wen_h = houseReward_h;
			int houseReward_option_jiang_w = houseReward_option_wen_w;
			int houseReward_option_jiang_h = houseReward_h;

			// The option row sits directly above the inner line at or_y+155, so its bottom meets
			// the buttons' 12 pixel gap.
			int houseReward_y = or_y + 155 - houseReward_h;
			houserReward_optionBak = new short[] { (short) bak_x, (short) houseReward_y, (short) box_w2,
					(short) houseReward_h };
			houseReward_option_wen = new short[] {
					(short) (bak_x + 70),
					(short) houseReward_y, (short) houseReward_option_wen_w, (short) houseReward_option_wen_h };
			houseReward_option_jiang = new short[] {
					(short) (houseReward_option_wen[0] + houseReward_option_wen_w + 30), (short) houseReward_y,
					(short) houseReward_option_jiang_w, (short) houseReward_option_jiang_h };
		}
	}
}
