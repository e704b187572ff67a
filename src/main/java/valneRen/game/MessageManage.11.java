package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.SentenceExtraction;

public class MessageManage {
	static String eva_string;
	static String eva_opinion;

	static short[] contentTabPos;

	
	static short[] eva_perfect_pos;
	static short[] eva_normal_pos;
	static short[] eva_bad_pos;
	static short[] eva_opinion_pos;
	static short[] eva_sure_pos;
	static short[] eva_return_pos;
	static short[] show_evaluate_bgpos;

	static int Main_Sel_Idx;// 0-返回按钮 1-确定按钮 2-满意 3-一般 4-不满意 5-意见反馈
	static byte server_evaluate_type;// 1-不满意 2-一般 3-满意
	static int notice_selidx;// 当前点击标签的索引
	static int BW;

	// cs请求的内容部分
	static short[] auto_annoice_pos;
	static boolean shownotice_detail;

	static void initCS_conns_evaluate() {
		BaseInput.clearText();
		show_evaluate_bgpos = new short[] { (short)UtilAPI.ComSecondUI_X, (short)UtilAPI.ComSecondUI_Y,
				(short)UtilAPI.ComSecondUI_W, (short)UtilAPI.ComSecondUI_H };// 背景框位置信息
		String[][] components = null;
		eva_string = valneRen.data.SentenceExtraction.getSentenceByTitle(2385, "di_问题完毕感谢咨询", components);
		eva_opinion = "";
		// server_evaluate_type counts the other way from Main_Sel_Idx: 3 is 满意 while Main_Sel_Idx
		// 2 is 满意.
		server_evaluate_type = 3;// 满意
		String strMan = valneRen.data.SentenceExtraction.getSentenceByTitle(2344, "di_满意", components);
		String strBiao = valneRen.data.SentenceExtraction.getSentenceByTitle(2345, "di_一般", components);
		String strCha = valneRen.data.SentenceExtraction.getSentenceByTitle(2346, "di_不满意", components);
		String strFeed = valneRen.data.SentenceExtraction.getSentenceByTitle(2347, "di_意见反馈", components) + ":";
		int tipheight = UtilAPI.getStringInRectHeight(eva_string, show_evaluate_bgpos[2] - 20);
		int titleheight = UtilAPI.getButtonHeight(9);
		int icon_w = BaseRes.getResWidth(0x678, 0);
		int icon_h = BaseRes.getResHeight(0x678, 0);
		// Three icons, the combined width of the three labels, a 20-pixel inner margin and 15
		// pixels for the three 5-pixel icon-to-label gaps are taken from the box width, and the
		// rest is split into four equal gaps. Example: width 300, icon 20, labels 90 gives
		// (300-20-60-15-90)/4 = 28.
		int space_w = (show_evaluate_bgpos[2] - 20 - 3 * icon_w - 15 - BasePaint.getStringWidth(strMan + strBiao + strCha)) / 4;
		// 满意，一般，不满意，图标位置和区域
		eva_perfect_pos = new short[] { (short) (show_evaluate_bgpos[0] + 10 + space_w),
				(short) (show_evaluate_bgpos[1] + titleheight + 10 + tipheight + BasePaint.getFontHeight()),
				(short) (icon_w + 5 + BasePaint.getStringWidth(strMan)), (short) icon_h, };
		// Each option starts one gap after the end of the previous option's icon, gap and label,
		// so the three options stay in one row at the y of eva_perfect_pos.
		eva_normal_pos = new short[] { (short) (eva_perfect_pos[0] + space_w + icon_w + 5 + BasePaint.getStringWidth(strMan)),
				(short) eva_perfect_pos[1], (short) (icon_w + 5 + BasePaint.getStringWidth(strBiao)), (short) icon_h, };
		eva_bad_pos = new short[] { (short) (eva_normal_pos[0] + space_w + icon_w + 5 + BasePaint.getStringWidth(strBiao)),
				(short) eva_perfect_pos[1], (short) (icon_w + 5 + BasePaint.getStringWidth(strCha)), (short) icon_h, };
		// 意见反馈位置区域
		eva_opinion_pos = new short[] { (short) (show_evaluate_bgpos[0] + 10 + BasePaint.getStringWidth(strFeed)),
				(short) (eva_perfect_pos[1] + eva_perfect_pos[3] + BasePaint.getFontHeight()),
				(short) (show_evaluate_bgpos[2] - 20 - BasePaint.getStringWidth(strFeed)),
				(short) (show_evaluate_bgpos[1] + show_evaluate_bgpos[3] - titleheight - 10 - eva_perfect_pos[1]
						- eva_perfect_pos[3] - BasePaint.getFontHeight()) };
		// 确定，返回按钮位置区域
		eva_sure_pos = new short[] { (short) show_evaluate_bgpos[0],
				(short) (show_evaluate_bgpos[1] + show_evaluate_bgpos[3] + 2 - 4 - UtilAPI.getButtonHeight(1)),
				(short) BW, (short) UtilAPI.getButtonHeight(1) };
		// BW is not set here, so both buttons take whatever width BW already holds; if it is still
		// zero their hit areas are empty.
		eva_return_pos = new short[] { (short) (show_evaluate_bgpos[0] + show_evaluate_bgpos[2] - BW),
				(short) (show_evaluate_bgpos[1] + show_evaluate_bgpos[3] - UtilAPI.getButtonHeight(1)), (short) BW,
				(short) UtilAPI.getButtonHeight(1) };

		// The default highlight matches server_evaluate_type 3, so the box drawn around an option
		// and the checked icon start on the same option.
		Main_Sel_Idx = 2;// 默认选择为满意
	}

	static int runCS_conns_evaluate() {
		// The confirm key goes to chooseCS before any navigation is checked, so a press in the
		// same frame never also moves the highlight.
		if (BaseInput.isSingleKeyPressed(65536)) {
			chooseCS();
		} else if (BaseInput.isSingleKeyPressed(2)) {
			// Key 2 moves forward through 2, 3, 4, 5, 1, 0 and stops at 0. The value -1 (no
			// highlight) jumps to 2, and a value not in the chain is left as it is.
			if (Main_Sel_Idx == -1) {
				Main_Sel_Idx = 2;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 2) {
				Main_Sel_Idx = 3;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 3) {
				Main_Sel_Idx = 4;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 4) {
				Main_Sel_Idx = 5;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 5) {
				Main_Sel_Idx = 1;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 1) {
				Main_Sel_Idx = 0;
				BaseInput.clearState();
			}
		} else if (BaseInput.isSingleKeyPressed(1)) {
			// Key 1 walks the same chain backwards and stops at 2, so the highlight never wraps
			// around in either direction.
			if (Main_Sel_Idx == -1) {
				Main_Sel_Idx = 2;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 0) {
				Main_Sel_Idx = 1;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 1) {
				Main_Sel_Idx = 5;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 5) {
				Main_Sel_Idx = 4;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 4) {
				Main_Sel_Idx = 3;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 3) {
				Main_Sel_Idx = 2;
				BaseInput.clearState();
			}
		} else if (BaseInput.isPointerAction(1, eva_return_pos[0], eva_return_pos[1], eva_return_pos[2], eva_return_pos[3])) {
			Main_Sel_Idx = 0;
			UtilAPI.initButtonSelect();
		} else if (BaseInput.isPointerAction(1, eva_sure_pos[0], eva_sure_pos[1], eva_sure_pos[2], eva_sure_pos[3])) {
			Main_Sel_Idx = 1;
			UtilAPI.initButtonSelect();
		} else if (BaseInput.isPointerAction(1, eva_perfect_pos[0] - 5, eva_perfect_pos[1] - 5, eva_perfect_pos[2] + 10,
				eva_perfect_pos[3] + 10)) {
			Main_Sel_Idx = 2;
			UtilAPI.initButtonSelect();
		} else if (BaseInput.isPointerAction(1, eva_normal_pos[0] - 5, eva_normal_pos[1] - 5, eva_normal_pos[2] + 10,
				eva_normal_pos[3] + 10)) {
			Main_Sel_Idx = 3;
			UtilAPI.initButtonSelect();
		} else if (BaseInput.isPointerAction(1, eva_bad_pos[0] - 5, eva_bad_pos[1] - 5, eva_bad_pos[2] + 10,
				eva_bad_pos[3] + 10)) {
			Main_Sel_Idx = 4;
			UtilAPI.initButtonSelect();
		} else if (BaseInput.isPointerAction(1, eva_opinion_pos[0] - 5, eva_opinion_pos[1] - 5, eva_opinion_pos[2] + 10,
				eva_opinion_pos[3] + 10)) {
			Main_Sel_Idx = 5;
			UtilAPI.initButtonSelect();
		}

		// Typed text is copied only when it is non-empty and differs from the current opinion, so
		// an empty read never clears an opinion that is already set. Both input buffers are then
		// cleared so the same text is not read again next frame.
		String text = BaseInput.getText("CS_conns_Evaluate_input");
		if (!text.equals("")) {
			if (!eva_opinion.equals(text)) {
				eva_opinion = text;
				BaseInput.clearText("CS_conns_Evaluate_input");
				BaseInput.clearText();
			}
		}
		// This always returns -1, so callers leave the screen only through chooseCS.
		return -1;
	}

	static void drawCS_conns_evaluate() {
		int titleheight = UtilAPI.getButtonHeight(9);// 标题高度
		int fontHeight = BasePaint.getFontHeight();
		UtilAPI.drawBox(24, show_evaluate_bgpos[0] - 15, show_evaluate_bgpos[1] + titleheight - 15,
				show_evaluate_bgpos[2] + 30, show_evaluate_bgpos[3] - titleheight + 15);
		UtilAPI.drawButton(show_evaluate_bgpos[0] - 15, show_evaluate_bgpos[1] + 5 - 15, 9, show_evaluate_bgpos[2] + 30, 0x278a,
				false);
		int[] clip=BasePaint.getClip();
		// The clip is set and then restored at once, so nothing is drawn under the narrower clip.
		BasePaint.setClip(show_evaluate_bgpos[0], show_evaluate_bgpos[1] + titleheight, show_evaluate_bgpos[2], show_evaluate_bgpos[3] - titleheight - 10- UtilAPI.getButtonHeight(8));
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		UtilAPI.drawBox(23, show_evaluate_bgpos[0], show_evaluate_bgpos[1] + titleheight, show_evaluate_bgpos[2], show_evaluate_bgpos[3] - titleheight + 2 - 10- UtilAPI.getButtonHeight(8));
		UtilAPI.drawButton(eva_sure_pos[0], eva_sure_pos[1], 6, eva_sure_pos[2], 0x295d, Main_Sel_Idx != 1);
		UtilAPI.drawButton(eva_return_pos[0], eva_return_pos[1], 6, eva_return_pos[2], 0x09f3, Main_Sel_Idx != 0);
		BasePaint.setColor(0xffffff);
		BasePaint.drawStringRect(eva_string, show_evaluate_bgpos[0] + 10, show_evaluate_bgpos[1] + titleheight + 10,
				show_evaluate_bgpos[0] + 10, show_evaluate_bgpos[1] + 10, show_evaluate_bgpos[2] - 20, show_evaluate_bgpos[3]);// 提示语
		// 满意，一般，不满意，意见反馈
		int icon_w = BaseRes.getResWidth(0x678, 0);
		int icon_h = BaseRes.getResHeight(0x678, 0);
		String[][] components = null;
		String strMan = valneRen.data.SentenceExtraction.getSentenceByTitle(2344, "di_满意", components);
		String strBiao = valneRen.data.SentenceExtraction.getSentenceByTitle(2345, "di_一般", components);
		String strCha = valneRen.data.SentenceExtraction.getSentenceByTitle(2346, "di_不满意", components);
		String strFeed = valneRen.data.SentenceExtraction.getSentenceByTitle(2347, "di_意见反馈", components);

		// 满意，一般，不满意图标及文字
		BaseRes.drawPng(0x678, eva_perfect_pos[0], eva_perfect_pos[1], 0);
		BasePaint.drawString(strMan, eva_perfect_pos[0] + icon_w + 5, eva_perfect_pos[1] + (icon_h - fontHeight) / 2, 0);
		BaseRes.drawPng(0x678, eva_normal_pos[0], eva_normal_pos[1], 0);
		BasePaint.drawString(strBiao, eva_normal_pos[0] + icon_w + 5, eva_normal_pos[1] + (icon_h - fontHeight) / 2, 0);
		BaseRes.drawPng(0x678, eva_bad_pos[0], eva_bad_pos[1], 0);
		BasePaint.drawString(strCha, eva_bad_pos[0] + icon_w + 5, eva_bad_pos[1] + (icon_h - fontHeight) / 2, 0);
		// 选择
		if (server_evaluate_type == 3) {
			BaseRes.drawPng(0x679, eva_perfect_pos[0], eva_perfect_pos[1], 0);
		} else if (server_evaluate_type == 2) {
			BaseRes.drawPng(0x679, eva_normal_pos[0], eva_normal_pos[1], 0);
		} else if (server_evaluate_type == 1) {
			BaseRes.drawPng(0x679, eva_bad_pos[0], eva_bad_pos[1], 0);
		}
		// 意见反馈说明
		BasePaint.drawString(strFeed, show_evaluate_bgpos[0] + 5, eva_perfect_pos[1] + eva_perfect_pos[3] + fontHeight, 0);
		UtilAPI.drawBox(7, eva_opinion_pos[0], eva_opinion_pos[1], eva_opinion_pos[2], eva_opinion_pos[3] - 5);
		BasePaint.drawStringRect(eva_opinion, eva_opinion_pos[0] + 5, eva_opinion_pos[1] + 5, eva_opinion_pos[0] + 5,
				eva_opinion_pos[1] + 5, eva_opinion_pos[2] - 10, eva_opinion_pos[3] - 10);

		if (Main_Sel_Idx == 2) {
			UtilAPI.drawBox(3, eva_perfect_pos[0] - 5, eva_perfect_pos[1] - 5, eva_perfect_pos[2] + 10,
					eva_perfect_pos[3] + 10);
		} else if (Main_Sel_Idx == 3) {
			UtilAPI.drawBox(3, eva_normal_pos[0] - 5, eva_normal_pos[1] - 5, eva_normal_pos[2] + 10, eva_normal_pos[3] + 10);
		} else if (Main_Sel_Idx == 4) {
			UtilAPI.drawBox(3, eva_bad_pos[0] - 5, eva_bad_pos[1] - 5, eva_bad_pos[2] + 10, eva_bad_pos[3] + 10);
		} else if (Main_Sel_Idx == 5) {
			// The height padding here is 5, not 10, to match the opinion box, which is drawn 5
			// pixels shorter.
			UtilAPI.drawBox(3, eva_opinion_pos[0] - 5, eva_opinion_pos[1] - 5, eva_opinion_pos[2] + 10,
					eva_opinion_pos[3] + 5);
		}
	}

	static void initCS_autos() {
		// -1 means no tab is selected and the detail view starts closed.
		notice_selidx = -1;
		shownotice_detail = false;
		int titleheight = UtilAPI.getButtonHeight(12);
		int fontHeight = BasePaint.getFontHeight();
		int icon_w = BaseRes.getResWidth(0x277a, 0);
		int icon_h = BaseRes.getResHeight(0x277a, 0);
		// 一行放不下时占两行
		if (icon_w * 5 + 12 >= contentTabPos[2] - 10)
			icon_h = icon_h * 2 + 10;
		// This needs contentTabPos to be set first, or it throws a NullPointerException.
		auto_annoice_pos = new short[] { (short) (contentTabPos[0] + 5), (short) (contentTabPos[1] + titleheight + 5 + fontHeight + icon_h + 10),
				(short) (contentTabPos[2] - 10), (short) (contentTabPos[3] - titleheight - 5 - icon_h - 10 - fontHeight), };

		// The notice list request is sent before the connecting tip is set up.
		Login.reqNoticeList(0);

		String[][] componentsGlobal = null;
		UtilAPI.initComConnectTip(valneRen.data.SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", componentsGlobal));
	}

}
