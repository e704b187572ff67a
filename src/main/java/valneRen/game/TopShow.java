/*
 * Runs an overlay page with two modes selected by status: viewing one system mail and a recharge
 * prompt. Each init method sets up the shared static state, run handles input each frame and draw
 * paints the current mode. The common tip takes priority in run, so while it is shown no mode
 * logic runs. draw still paints the mode and then paints the tip over it. initSystemMail computes
 * the box sizes, the scroll panel and the button group that drawSystemMail reuses, so it must run
 * before the mail is drawn.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

/**
 * 
 * 主页导航 动态公告系统
 * 
 */
public class TopShow {
	static final int FONT_HEIGHT = BasePaint.getFontHeight();

	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();

	/**
	 * These names are the keys for the InfoPanel and CommandList registries and are shared by
	 * init, run and draw.
	 */
	static String infoPanel= "info";
	static String cmdList = "systemMail";

	static long curSystemMailId;
	static String curTitle;
	static String curContent;
	static int BOX1_H;
	static long curSendTime;
	static int BOX_W;

	static int status;
	//系统邮件
	static final int STATUS_SYSTEM_MAIL = 0;
	//系统充值
	static final int STATUS_SYSTEM_RECHARGE = 2;
	/**
	 * The PageMain status to return to when the recharge prompt ends.
	 */
	public static int pagemain_tempStatus;
	
	public static void run() {
		if (UtilAPI.isTip) {
			// A non-negative result from runComTip closes the tip and hands input back to the
			// current mode on the next frame.
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.isTip = false;
			}
		} else {
			switch (status) {
			case STATUS_SYSTEM_MAIL:
				runSystemMail();
				break;
			case STATUS_SYSTEM_RECHARGE:
				runSystemRecharge();
				break;
			default:
				break;
			}
		}
	}
	
	public static void draw() {
		switch (status) {
		case STATUS_SYSTEM_MAIL:
			drawSystemMail();
			break;
		case STATUS_SYSTEM_RECHARGE:
			drawSystemRecharge();
			break;
		default:
			break;
		}
		// Painted after the mode so the tip appears on top of it.
		if (UtilAPI.isTip()) {
			UtilAPI.drawComTip();
		}
	}


	/**
	 * 
	 * 初始化系统公共数据
	 *
	 * @param id
	 * @param title
	 * @param content
	 * @param sendTime
	 */
	public static void initSystemMail(long id, String title, String content,long sendTime) {
		curSystemMailId = id;
		curTitle = title;
		curContent = content;
		curSendTime = sendTime;
		status = STATUS_SYSTEM_MAIL;

		int h = UtilAPI.getButtonHeight(8);
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// The content box takes the space left after two button heights, 30 pixels of padding, and
		// the title and date rows; e.g. content height 300, button height 20 and font 16 give 300
		// - 40 - 30 - 44 = 186.
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - h * 2 - 30 - (FONT_HEIGHT + 6) * 2;

		// The old panel is destroyed before a new one is created under the same name, so each mail
		// starts with fresh scroll state.
		InfoPanel.destroy(infoPanel);
		short[] rect = new short[] {
			(short)(UtilAPI.ComSecondUI_X + 5),
			(short)(UtilAPI.ComSecondUI_CONTENT_Y + 10 + (FONT_HEIGHT + 6)),
			(short)BOX_W,
			(short)(BOX1_H - 10)
		};
		InfoPanel.newInfoPanel(infoPanel, rect);
		// With null content the panel keeps its default size, and drawSystemMail shows the failure
		// sentence instead.
		if (content!=null) {
			int panelH = UtilAPI.getStringInRectHeight(content,BOX_W - 30);
			InfoPanel.setSize(infoPanel, BOX_W - 10, panelH);
		}
		
		CommandList.newCmdGroup(cmdList);
		Command.newCmd("del", 8, 2643, 2643, "删除", 80);
		Command.newCmd("return", 8, 2547, 2547, "返回", 80);
		CommandList.addGroupCmd(cmdList, "del", 
				UtilAPI.ComSecondUI_X + 10,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_CONTENT_H - h );
		CommandList.addGroupCmd(cmdList, "return", 
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 80 - 10,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_CONTENT_H - h );
	}
	
	public static void runSystemMail() {

		String result = CommandList.run(cmdList, 3);
		// A result ending in "2" is taken as a confirmed button. Index 0 is "del", added first, so
		// only that button sends the delete request; both buttons then restore PageMain's saved
		// status and clear input so the press does not carry over.
		if (result.endsWith("2")) {
			if (CommandList.getSelectIdx(cmdList) == 0) {
				MessageManage.reqCtrlMsg(0, -1, curSystemMailId);
			}
			PageMain.setStatus(PageMain.getTempStatus());
			BaseInput.clearState();
		} 
	}


	/**
	 * 
	 * 绘制主页导航 动态公告系统  
	 *
	 */
	public static void drawSystemMail() {
		String [][]str =null;
		UIHandler.drawComSecondUI(
				SentenceExtraction.getSentenceByTitle(1881, "di_标题系统公告",str)			);
		int x1 = UtilAPI.ComSecondUI_X + 5;
		int y1 = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, x1, y1, BOX_W, FONT_HEIGHT + 6);
		String title = SentenceExtraction.getSentenceByTitle(1661, "di_标题",str)+ "：" + curTitle;
		UtilAPI.drawString(title, x1 + 5, y1 + 3, 0, 0xCCCCCC);

		// Moves below the title row: its height plus a 5-pixel gap.
		y1 += FONT_HEIGHT + 6 + 5;
		UtilAPI.drawBox(5, x1, y1, BOX_W, BOX1_H);
		InfoPanel.drawScroll(infoPanel, x1 + BOX_W - 7, y1 + 5, BOX1_H - 10);
		String failText = SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败",str);
		// The text is shifted up by the panel's scroll offset, element 5 of getPosInfo, and
		// clipped to the inner rectangle of the content box.
		BasePaint.drawStringRect(curContent==null?failText:curContent, 
				x1 + 5, y1 + 5 - InfoPanel.getPosInfo(infoPanel)[5], x1 + 5, y1 + 5,
				BOX_W - 10, BOX1_H - 10);

		y1 += BOX1_H + 5;
		UtilAPI.drawBox(5, x1, y1, BOX_W, FONT_HEIGHT + 6);
		UtilAPI.drawString(UtilAPI.getDataString(curSendTime), x1 + 5, y1 + 3, 0, 0xCCCCCC);

		CommandList.draw(cmdList, true, true);
	}
	
	public static void initSystemRecharge(int tempStatus,String moneyTip){
		// Switches PageMain to status 56 and remembers the caller's status, so that
		// runSystemRecharge can return to it.
		PageMain.setStatus(56);
		pagemain_tempStatus = tempStatus;
		status = STATUS_SYSTEM_RECHARGE;
		Recharge.initGoldTip(moneyTip);
	}
	
	public static void runSystemRecharge(){
		// A return value of 0 from Recharge.run ends the prompt and restores the saved page
		// status.
		if (Recharge.run()==0) {
			PageMain.setStatus(pagemain_tempStatus);
		}
	}
	
	public static void drawSystemRecharge(){
		Recharge.draw();
	}
}
