package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class MineAchieve {
	// 字体
	static int FontH = BasePaint.getFontHeight();
	final static int BH = UtilAPI.getButtonHeight(8);//按钮高

	/** 界面状态 的控制标志 */
	static int AchieveTabIdx;
	static int AchieveChooseSel;

	static String AchievePanel;
	static boolean isDrawAlph;	
	static int AchiDetail_Idx;
	/** 主称号名字列表控件相关变量定义 */
	static String MineTitleList;
	static String ReceiveCom;
	static String ReceiveReturn;
	static String CancleReLive;

	public static String[] NICKNAME_TILE;
	public static String[] NICKNAME_Achieve;
	public static byte[] NICKNAME_QUANLITY;
	public static long USING_ID;

	public static long[] NICKNAME_REMAINTM;
	public static String[] NICKNAME_CONT;
	static boolean currenCall;//当前称号中是否有称号

	static int[] FontColor;
	
	/** 成就组件信息 */
	public static String[][] ACHIEVEMENT_NAME;
	public static String[][] ACHIEVEMENT_CONT;
	public static String[][] ACHIEVEMENT_ARMCONT;
	public static String[][] ACHIEVEMENT_TITLE;
	public static String[][] ACHIEVEMENT_AWORD;
	static boolean flushCall;
	public static long[][] ACHIEVEMENT_PROGRESS;
	public static long[][] ACHIEVEMENT_MAXPROGRESS;

	/** 成员相关成就变量的定义 */
	static int AchieveBox_h;
	static int BOX_W;
	static int BOX_H;
	public static String[] OTHERNICKNAME_TILE;
	public static String[] OTHERNICKNAME_Achieve;
	
	/** 称号Id控制 */
	static int CallStatus;
	static int mineMainIdx;
	static int BW;
	static int BW2;
	public static String[] NICKNAME_DRENATION;
	static int DetailState;
	
	/** 称号状态 升级状态主称号的Idx */
	static int AchieveDetailStatus;
	static int MainCallList_idx;
	
	/**
	 * 成就的详细描述
	 */
	static void drawAchieveDetail() {
		// Lays out a title strip above a large content box. The title strip's top sits
		// title_height + 6 above box_y, and the box ends above a BH-high button row.
		UIHandler.drawComSecondUI((short) 2545);
		int box_x = UtilAPI.ComSecondUI_X + 5;
		int box_y = UtilAPI.ComSecondUI_Y + 10
				+ BaseRes.getResHeight(2933, 0) + AchieveBox_h + 10;
		int title_height = AchieveBox_h;
		int box_w = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		// The box height is whatever remains between box_y and the bottom button row, so a taller
		// title resource or a larger AchieveBox_h shrinks the content area.
		int box_h = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4
				- BH - 5 - box_y;

		UtilAPI.drawBox(5, box_x, box_y - title_height - 6, box_w, title_height);
		UtilAPI.drawButton(box_x, box_y - 3, 10, box_w, "", false);
		// AchieveDetailStatus 0 and 1 show an achievement from ACHIEVEMENT_* at
		// [AchieveTabIdx][AchieveChooseSel]. Status 2 shows a title from NICKNAME_* at
		// MainCallList_idx.
		switch(AchieveDetailStatus){
		case 0:
		case 1:
			String AchieveDetailTitle = ACHIEVEMENT_NAME[AchieveTabIdx][AchieveChooseSel];
			UtilAPI.drawString(AchieveDetailTitle, box_x + 5, box_y - title_height - 6
					+ ((title_height - FontH) / 2), 0,
					FontColor[AchieveTabIdx]);
			break;
		case 2:
			String NickNameDetailTitle = NICKNAME_TILE[MainCallList_idx];
			int stringX = (box_w - BasePaint.getStringWidth(NICKNAME_TILE[MainCallList_idx])) / 2;
			stringX = stringX + box_x;
			UtilAPI.drawString(NickNameDetailTitle, stringX, box_y - title_height - 6
					+ ((title_height - FontH) / 2), 0,
					FontColor[NICKNAME_QUANLITY[MainCallList_idx] - 1]);
			break;
		}
		
		// Element 5 of the panel's position info is the scroll offset. Every content y below
		// subtracts it so the text moves as the panel scrolls.
		int ComSY = InfoPanel.getPosInfo(AchievePanel)[5];
		// 绘制大框
		UtilAPI.drawBox(5, box_x, box_y, BaseUtil.getScreenW() - 10
				- UtilAPI.ComSecondUI_X * 2, box_h);
		int smallYHao_h = BaseRes.getResHeight(3551, 0);
		int smallYHao_w = BaseRes.getResWidth(3551, 0);
		// 设置裁剪区域
		int[] clip = BasePaint.getClip();

		// 设具体信息
		BasePaint.setClip(box_x, box_y, BaseUtil.getScreenW() - 10
				- UtilAPI.ComSecondUI_X * 2, box_h);
		switch (AchieveDetailStatus) {
		case 0:
			// 计算Achieve_cont字符串的高度
			int Achieve_content_H = UtilAPI.getStringInRectHeight(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel], box_w - 15);
			int Armcont_content_H = UtilAPI.getStringInRectHeight(
					"(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel]
							+ ")", box_w - 15);
			// If the text fits on one line it is drawn centred. Otherwise it wraps inside the box,
			// 5 px in from the left and 15 px narrower than the box.
			if(box_w
					- BasePaint.getStringWidth(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel]) > 0)
				UtilAPI.drawString(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel], box_x 
						+ (box_w / 2)
						- (BasePaint.getStringWidth(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel]) / 2)
						, box_y + 5
						- ComSY, 0, UIHandler.SysFontColor[0]);
			else
				UtilAPI.drawStokeTextRect(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel],
						box_x + 5, box_y + 5- ComSY, box_x + 5, box_y + 5
							, box_w - 15, box_h - 15,
						UIHandler.SysFontColor[0], 0);
			if(box_w
					- BasePaint.getStringWidth("(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel] + ")") > 0)
				UtilAPI.drawString("(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel]
						+ ")", box_x + ((box_w
						- BasePaint.getStringWidth("\n(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel]
								+ ")")) / 2), box_y
						+ 5 - ComSY + Achieve_content_H, 0,
						UIHandler.SysFontColor[0]);
			else
				UtilAPI.drawStokeTextRect(ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel],
						box_x + 5, box_y + 5
							-ComSY + Achieve_content_H, box_x + 5, box_y + 5 + Achieve_content_H,
						box_w - 15, box_h - 15,
						UIHandler.SysFontColor[0], 0);
			// The progress line goes below both text blocks plus one extra font height, for
			// example "(3/10)".
			UtilAPI.drawString("(" + ACHIEVEMENT_PROGRESS[AchieveTabIdx][AchieveChooseSel] + "/" 
						+ ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][AchieveChooseSel] + ")", box_x + ((box_w
						- BasePaint.getStringWidth("\n(" + ACHIEVEMENT_PROGRESS[AchieveTabIdx][AchieveChooseSel] + "/" 
								+ ACHIEVEMENT_MAXPROGRESS[AchieveTabIdx][AchieveChooseSel] + ")")) / 2), box_y
								+ 5 - ComSY + Armcont_content_H + FontH + Achieve_content_H, 0,
								UIHandler.SysFontColor[0]);			
			// The icon is centred horizontally and vertically within one font-height row, placed
			// after the content and arm text.
			BaseRes.drawPng(3551, box_x + ((box_w - smallYHao_w) / 2),
					box_y + Achieve_content_H + Armcont_content_H + 5
							- ComSY + ((FontH - smallYHao_h) / 2), 0);
			break;

		case 1:
			int Achieve_content_H1 = UtilAPI.getStringInRectHeight(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel], box_w - 15);
			if(box_w
					- BasePaint.getStringWidth(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel]) > 0)
				UtilAPI.drawString(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel], box_x 
						+ (box_w / 2)
						- (BasePaint.getStringWidth(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel]) / 2)
						, box_y + 5
						- ComSY, 0, UIHandler.SysFontColor[0]);
			else
				UtilAPI.drawStokeTextRect(ACHIEVEMENT_CONT[AchieveTabIdx][AchieveChooseSel],
						box_x + 5, box_y + 5- ComSY, box_x + 5, box_y + 5
							, box_w - 15, box_h - 15,
						UIHandler.SysFontColor[0], 0);
			if(box_w
					- BasePaint.getStringWidth("(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel] + ")") > 0)
				UtilAPI.drawString("(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel]
						+ ")", box_x + ((box_w
						- BasePaint.getStringWidth("\n(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel]
								+ ")")) / 2), box_y
						+ 5 - ComSY + Achieve_content_H1, 0,
						UIHandler.SysFontColor[0]);
			else {
				UtilAPI.drawStokeTextRect("(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel]
						+ ")",
						box_x + 5, box_y + 5
							-ComSY + Achieve_content_H1, box_x + 5, box_y + 5,
						box_w - 15, box_h - 15,
						UIHandler.SysFontColor[0], 0);
				// 多行时把多出的行高计入后续内容的偏移
				Achieve_content_H1 = Achieve_content_H1 + UtilAPI.getStringInRectHeight(
						"(" + ACHIEVEMENT_ARMCONT[AchieveTabIdx][AchieveChooseSel]
								+ ")", box_w - 15) - FontH;
			}
				String Achieve_title_cont = SentenceExtraction.getSentenceByTitle(2043,"di_标题无", (String[][]) null);
				String Achieve_get_title = SentenceExtraction.getSentenceByTitle(2032,"di_标题获得称号", (String[][]) null);
				String Achieve_cont;
				// An empty title falls back to the localized "none" sentence. That fallback is
				// drawn without the angle brackets that wrap a real title.
				if(ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel].equals(""))
					Achieve_cont = Achieve_title_cont;
				else 
					Achieve_cont = ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel];
				UtilAPI.drawString(Achieve_get_title,
						box_x + ((box_w - BW - BasePaint.getStringWidth(Achieve_get_title
								+ ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel])) / 2),
						box_y + 5 - ComSY + FontH * 2 + Achieve_content_H1, 0, UIHandler.SysFontColor[0]);
				UtilAPI.drawString(Achieve_cont.equals(Achieve_title_cont)?Achieve_cont:"<" + Achieve_cont + ">",
						box_x + ((box_w - BW - BasePaint.getStringWidth(Achieve_get_title 
								+ ACHIEVEMENT_TITLE[AchieveTabIdx][AchieveChooseSel])) / 2) 
						+ BasePaint.getStringWidth(Achieve_get_title),
						box_y + 5 - ComSY + FontH * 2 + Achieve_content_H1, 0, 
						FontColor[	Achieve_cont.equals("无")?0:AchieveTabIdx]);
						
			// Achieve_title_cont is reused here to hold the award text when one exists.
			if(!ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel].equals(""))
				Achieve_title_cont = ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel];
			BasePaint.setColor(UIHandler.SysFontColor[0]);
			// The award text is drawn only when there is an award and DetailState is 2.
			if(!ACHIEVEMENT_AWORD[AchieveTabIdx][AchieveChooseSel].equals("") && DetailState == 2)
				BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(2035,"di_标题奖励", (String[][]) null) +
						Achieve_title_cont, box_x + 5, 
					box_y + 5 - ComSY + FontH * 4 + Achieve_content_H1, box_x + 5, 
					box_y + 5, box_w - BW2 - 5, box_h - 10);
				BaseRes.drawPng(3552, box_x + ((box_w - smallYHao_w) / 2),
						box_y + Achieve_content_H1 + FontH 
						+ 5 - ComSY + ((FontH - smallYHao_h) / 2), 0);	
			
			break;
		case 2:			
			int NickName_content_H = UtilAPI.getStringInRectHeight(NICKNAME_DRENATION[MainCallList_idx], box_w - 15);
			if(box_w
					- BasePaint.getStringWidth(NICKNAME_DRENATION[MainCallList_idx]) > 0)
				UtilAPI.drawString(NICKNAME_DRENATION[MainCallList_idx], box_x 
						+ (box_w / 2)
						- (BasePaint.getStringWidth(NICKNAME_DRENATION[MainCallList_idx]) / 2)
						, box_y + 5
						- ComSY, 0, UIHandler.SysFontColor[0]);
			else{
				BasePaint.setColor(UIHandler.SysFontColor[0]);
				BasePaint.drawStringRect(NICKNAME_DRENATION[MainCallList_idx],
						box_x + 5, box_y + 5- ComSY, box_x + 5, box_y + 5
							, box_w - 15, box_h - 15);
			}
			String title_cont = SentenceExtraction.getSentenceByTitle(2027,"di_标题称号奖励", (String[][]) null);
			UtilAPI.drawString(title_cont,
					box_x + ((box_w - BasePaint.getStringWidth(title_cont)) / 2),
					box_y + 5 - ComSY + NickName_content_H + FontH, 0, UIHandler.SysFontColor[0]);
			if(box_w
					- BasePaint.getStringWidth(NICKNAME_CONT[MainCallList_idx]) > 0)
				UtilAPI.drawString(NICKNAME_CONT[MainCallList_idx], box_x 
						+ ((box_w 
								- BasePaint.getStringWidth(NICKNAME_CONT[MainCallList_idx])) / 2)
						, box_y + 5 
						- ComSY + NickName_content_H + (FontH << 1), 0, UIHandler.SysFontColor[0]);
			else{
				BasePaint.setColor(UIHandler.SysFontColor[0]);
				BasePaint.drawStringRect(NICKNAME_CONT[MainCallList_idx],
						box_x + 5, box_y + 5- ComSY + (FontH << 1) + NickName_content_H, box_x + 5, box_y + 5 + (FontH << 1) + NickName_content_H
							, box_w - 15, box_h - 15);
			}			
				
				// Long.MAX_VALUE or a non-positive value means no countdown is shown. The value is
				// an absolute time in ms, compared with the current time. For example, 90500 ms
				// left becomes 90 s before formatting.
				if (NICKNAME_REMAINTM[MainCallList_idx] != Long.MAX_VALUE && NICKNAME_REMAINTM[MainCallList_idx] > 0 
					  && NICKNAME_REMAINTM[MainCallList_idx] > PageMain.getCurTime()) {
					  String clockString = UtilAPI.secondToClockType((NICKNAME_REMAINTM[MainCallList_idx] - PageMain.getCurTime())/1000);
					  String nicknameTime = SentenceExtraction.getSentenceByTitle(12, "di_持续时间", (String[][]) null) + clockString;
					  UtilAPI.drawString(nicknameTime,
								box_x + ((box_w - BasePaint.getStringWidth(nicknameTime)) / 2),
								box_y + 5 + UIHandler.FontH * 4 + NickName_content_H, 0, UIHandler.SysFontColor[0]);
				}
			break;
		}
		// The scroll bar sits 8 px inside the right edge of the content box.
		InfoPanel.drawScroll(AchievePanel, box_x
				+ BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2
				- 8, box_y + 2, box_h - 4);
		// ReceiveCom is drawn while the content clip is still active. ReceiveReturn is drawn only
		// after the original clip is restored, so it can appear outside the box.
		CommandList.draw(ReceiveCom, AchiDetail_Idx == 1, false);
		// 还原裁剪区域
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		CommandList.draw(ReceiveReturn, AchiDetail_Idx == 2, false);
	
	}
	/**
	 * A CallStatus of 1 selects the other player's title list. Any other value selects the
	 * player's own list.
	 */
	public static void setCallStatus(int status){
		CallStatus = status;
	}
	public static int getCallStatus(){
		return CallStatus;
	}
	/**
	 * 初始化控件模型
	 */
	static void initCallList() {
		// 如果此模型已经存在，先删除
		ItemList.destroy(MineTitleList);
		//列表项高度
		final int nItemH = (FontH << 1) < 40 ? 40 : (FontH << 1);
		int nItemCount = 0;
		/**
		 * flushCall标志：称号第一条信息未去请求前与与去请求后变化 
		 */
		if (CallStatus == 1) {
			if(OTHERNICKNAME_TILE != null){
				flushCall = false;
				nItemCount = OTHERNICKNAME_TILE.length;
			}
		} else if (NICKNAME_TILE != null) {
			flushCall = false;
			// 删除CancleReLive_Group后重构 
			CommandList.destroy(CancleReLive, true);
			// A USING_ID of -1 means no title is in use, so no cancel command is added.
			if (USING_ID != -1) {
				currenCall = true;
				Command.newCmd("cancle_relive", 8, 3558, 3558,
						"\u53d6\u6d88\u6fc0\u6d3b", BW2);
				if (CommandList.newCmdGroup(CancleReLive) == 0) {
					CommandList
							.addGroupCmd(CancleReLive, "cancle_relive", UtilAPI.ComSecondUI_X
									+ UtilAPI.ComSecondUI_W
									- 5
									- BW2
									- 5,UtilAPI.ComSecondUI_CONTENT_Y
									+(FontH << 1) 
									+ 8 
									+ 5
									+ 5
									- 5
									- 2
									- BH);					
				}
			}
			nItemCount = NICKNAME_TILE.length;
		}
				// The list rectangle starts below a header two font heights tall plus 18 px of
				// spacing. Its height is BOX_H minus that header and 10 px of margins.
				short[] lrect = new short[4];
				lrect[0] = (short) (UtilAPI.ComSecondUI_X + 5);
				lrect[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y
						 + (FontH << 1) + 8 + 5 + 5);
				lrect[2] = (short) (BOX_W);
				lrect[3] = (short) (BOX_H - 5
						- 5 - ((FontH << 1) + 8));
				// Items are added only when the list is newly created, which is signalled by a
				// return value of 0.
				if (ItemList.newItemList(MineTitleList, lrect) == 0) {
					for (int i = 0; i < nItemCount; i++) {
						ItemList.addItem(MineTitleList, nItemH);				
					}
				}
		// Focus and mineMainIdx go back to the first row every time the list is rebuilt.
		mineMainIdx = 0;
		ItemList.setFocus(MineTitleList, 0);
	}
	public static void initMainCall() {
		// currenCall is reset here, so the cancel command is not created in this method.
		// initCallList creates it once USING_ID is known.
		currenCall = false;
		String[] CommandTitle = {"mainlist_return",  "cancle_relive", "CallDrenation"};
		BOX_W = UtilAPI.ComSecondUI_W - 15;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
		// Existing groups are destroyed before commands and groups are recreated, so repeated
		// calls do not stack duplicate groups.
		CommandList.destroy(MineTitleList, true);
		CommandList.destroy(CancleReLive, true);
		
		// Command初始化
		if (currenCall) {
			CommandList.destroy(CancleReLive, true);
			Command.newCmd(CommandTitle[1], 8, 3558, 3558,
					"\u53d6\u6d88\u6fc0\u6d3b", BW2);
		} 
		Command.newCmd(CommandTitle[2], 8, 3670, 3670,
				"\u79f0\u53f7\u89c4\u5219", BW2);
		Command.newCmd(CommandTitle[0], 8, 2547, 2547,
				"", BW);
		// The rules command goes at the bottom left and the return command at the bottom right,
		// both BH above the bottom edge.
		if (CommandList.newCmdGroup(MineTitleList) == 0) {
			CommandList
					.addGroupCmd(MineTitleList,
							CommandTitle[2], UtilAPI.ComSecondUI_X + 5,
							UtilAPI.ComSecondUI_Y
							+ UtilAPI.ComSecondUI_H 
							- 5
							- BH);
			CommandList
					.addGroupCmd(MineTitleList,
							CommandTitle[0], UtilAPI.ComSecondUI_X
							+ UtilAPI.ComSecondUI_W
							- 5
							- BW
							,
							UtilAPI.ComSecondUI_Y
							+UtilAPI.ComSecondUI_H 
							- 5
							- BH);
		}
		if (CommandList.newCmdGroup(CancleReLive) == 0 && currenCall) { 
			CommandList.addGroupCmd(CancleReLive, CommandTitle[1], UtilAPI.ComSecondUI_X
							+ UtilAPI.ComSecondUI_W
							- 5
							- BW2
							- 5,UtilAPI.ComSecondUI_CONTENT_Y
							+(FontH << 1) + 8 + 5
							+ 5
							- 5
							- 2
							- BH);				
		}
		// The relevant list is cleared before the request, so stale entries are not shown. The
		// player's own list is requested with -100L and no name. The other player's list uses
		// FriendManage.kingID and kingName.
		if (CallStatus != 1) {
			NICKNAME_TILE = null;
			NICKNAME_Achieve = null;
			reqNicknameList(-100L, null);
			isDrawAlph = true;
		} else {
			OTHERNICKNAME_TILE = null;
			OTHERNICKNAME_Achieve = null;
			reqNicknameList(FriendManage.kingID,FriendManage.kingName);
		}
		// flushCall stays true until initCallList finds the requested list non-null and clears it.
		flushCall = true;
	}	
}
