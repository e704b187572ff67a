package valneRen.game;

import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class BattleField {
	public static void SetClearanceResultStatus(int ClearanceResult) {
		ClearanceResultStatus = ClearanceResult;
	}

	public static void IsBattleRead(boolean battleRead) {
		isBattleRead = battleRead;
	}

	public static void setPointContinuStatus(int pointContinu) {
		PointContinuStatus = pointContinu;
	}

	public static void setCleanTimeStatus(int cleanTime) {
		CleanTime = cleanTime;
	}

	/**
	 * This is read once when the class is initialised, so a later font change does not affect the
	 * row height used below.
	 */
	static int FontH = BasePaint.getFontHeight();

	public static void drawMain() {
		// hurdleState of -1 means the hurdle data has not arrived yet; the empty list then shows
		// the network-request text instead of the empty text.
		boolean isOverAcmt = (hurdleState == -1);
		UIHandler.drawComSecondUI((short) 3197);
		CommandList.draw(mainItemList, mainidx == 1, false);

		short posInfo_x = ItemList.getPosInfo(mainItemList)[0],
				posInfo_y = ItemList.getPosInfo(mainItemList)[1],
				posInfo_w = ItemList.getPosInfo(mainItemList)[2],
				posInfo_h = ItemList.getPosInfo(mainItemList)[3];

		// With no items, the box shows either the network-request text, when hurdleState is -1, or
		// the empty-list text.
		if (ItemList.getItemNum(mainItemList) <= 0) {
			UtilAPI.drawBox(5, posInfo_x,
					posInfo_y, posInfo_w, posInfo_h);
			UtilAPI.drawStokeText(isOverAcmt == true ? SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null) : SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", (String[][]) null),
					posInfo_x + 5, posInfo_y + 10, 0x7ef8c3, 0, 0);
		} else {
			int screenW = BaseUtil.getScreenW();
			int startX = UtilAPI.ComSecondUI_X;
			// 绘制列表底线
			UIHandler
					.drawDownLine();
			// 绘制列表右侧箭头和滚动条
			ItemList.drawScroll(mainItemList, posInfo_x + posInfo_w,
					posInfo_y, posInfo_h);

			int lineH = 0;

			// 标记条目坐标
			int liIndex_y1, unitTotalH = 0;
			short scrollStep;

			// 计算滚动步长
			unitTotalH += ItemList.getPosInfo(mainItemList)[5]
					/ ItemList.getItemNum(mainItemList);
			scrollStep = ItemList.getPosInfo(mainItemList)[4];

			// 裁切列表显示
			int[] b = BasePaint.getClip();
			BasePaint.setClip(posInfo_x,
					posInfo_y - 3,
					posInfo_w, posInfo_h);

			for (int i = 0; i < ItemList.getItemNum(mainItemList); i++) {
				// Row height is three font lines with a floor of 60 pixels, so a 16-pixel font
				// gives 48 and is raised to 60, while a 24-pixel font gives 72.
				lineH = 3 * FontH;
				lineH = lineH < 60 ? 60 : lineH;
				liIndex_y1 = ItemList.getItemPos(mainItemList, i);

				// Culls rows that lie fully outside the viewport: a row is drawn only if its
				// bottom edge is below the list top and its top edge is not past the list height,
				// both measured after subtracting the scroll offset.
				if (liIndex_y1 + lineH - scrollStep > 0
						&& liIndex_y1 - scrollStep <= posInfo_h) {
					boolean isSelected = ItemList.getSelectIdx(mainItemList) == i
							&& mainidx == 0;
					int item_x = posInfo_x - 2;
					// Converts the row's list-relative position into a screen position by adding
					// the list top and subtracting the scroll offset.
					int item_y = liIndex_y1 + posInfo_y - scrollStep;
					int w = posInfo_w - 10;
					int h = lineH;
					// 绘制圆角矩形
					UtilAPI.drawBox(
							5,
							posInfo_x, item_y,
							w,
							h);
					drawMainDetail(i, item_x, item_y, posInfo_w, h);
					// 绘制选中效果
					if (isSelected) {
						item_y += 2;
						UtilAPI.drawBox(
								3,
								item_x, item_y - 5,
								w + 4,
								h + 6);
					}
				}
			}
			// Restores the clip saved before the loop so that drawing outside the list is not cut
			// off.
			BasePaint
					.setClip(b[0], b[1], b[2], b[3]);
		}
	}

	static int mainidx;
	static String mainItemList;
	static byte statusMain_Battling, statusMain_BattleMax,
			statusMain_BattleNextTime, statusMain_ClearanceOpen;
	static byte mainStatus;

	/**
	 * Draws the detail for a two-row layout in which the indices are shifted down by one compared
	 * with drawMainDetail; only row 0 gets a status line.
	 */
	static void drawMainDetailFCM(int liIndex, int item_x, int item_y, int w,
			int h) {
		int resH = BaseRes.getResHeight(3160, 0);
		int resW = BaseRes.getResWidth(3160, 0);
		int nameX = 0, nameY = 0, lineH = 0;
		String name;
		int posX2 = item_x + resW + 5 + 5;
		int posY2 = item_y;
		switch (liIndex) {
		case 0:
			BaseRes.drawPng(3159,
					item_x + 5, (h - resH) / 2 + item_y, 0);
			name = (liIndex + 1)
					+ ". "
					+ (liIndex == 0 ? SentenceExtraction.getSentenceByTitle(69, "di_\u65e0\u635f\u95ef\u5173", (String[][]) null) : SentenceExtraction.getSentenceByTitle(70, "di_\u62a2\u57ce\u593a\u5b9d", (String[][]) null));
			lineH = BasePaint.getFontHeight();
			lineH = liIndex == 0 ? lineH * 2 : lineH;
			nameX = item_x + resW + 5 + 5;
			nameY = item_y + (h - lineH) / 2;
			UtilAPI.drawString(name, nameX, nameY, 0,
					0x7ef8c3);
			break;
		case 1:
			BaseRes.drawPng(3171,
					item_x + 5, (h - resH) / 2 + item_y, 0);
			name = (liIndex + 1)
					+ ". "
					+ SentenceExtraction.getSentenceByTitle(70, "di_\u62a2\u57ce\u593a\u5b9d", (String[][]) null);
			lineH = BasePaint.getFontHeight();
			lineH = liIndex == 0 ? lineH * 2 : lineH;
			nameX = item_x + resW + 5 + 5;
			nameY = item_y + (h - lineH) / 2;
			UtilAPI.drawString(name, nameX, nameY, 0,
					0x7ef8c3);
			break;
		}
		switch (liIndex) {
		case 0:
			if(hurdleState == -1){
				 UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null), posX2
				 + BasePaint.getStringWidth(liIndex + 1 + ". "), posY2
				 + (h - BasePaint.getFontHeight() * 2) / 2
				 + BasePaint.getFontHeight(), 0,
				 bFontColor[colorWhite]);
			}else if (mainStatus == statusMain_Battling) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(71, "di_\u6b63\u5728\u6311\u6218", (String[][]) null) + selHurdName, posX2,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			} else if (mainStatus == statusMain_BattleMax) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(72, "di_\u6311\u6218\u5df2\u6ee1", (String[][]) null), posX2, posY2
						+ (h - BasePaint.getFontHeight() * 2) / 2
						+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			} else if (mainStatus == statusMain_BattleNextTime) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(73, "di_\u51b7\u5374\u65f6\u95f4", (String[][]) null)
						+ UtilAPI.secondToClockType(hurdleRemainTime / 1000),
						posX2, posY2
								+ (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			} else if (mainStatus == statusMain_ClearanceOpen) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(74, "di_\u5173\u5361\u5f00\u542f", (String[][]) null), posX2, posY2
						+ (h - BasePaint.getFontHeight() * 2) / 2
						+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			}
			break;
		}
	}

	/**
	 * Draws one row of the main list. The first switch draws the icon and title for rows 0 to 4;
	 * the second switch draws a status line under the title for rows 0 and 1 only. Any other index
	 * draws nothing.
	 */
	static void drawMainDetail(int liIndex, int item_x, int item_y, int w, int h) {
		int resH = BaseRes.getResHeight(3160, 0);
		int resW = BaseRes.getResWidth(3160, 0);
		int nameX = 0, lineH = 0, nameY = 0, deltaX = 0;
		String name;
		int posY = item_y;
		int posX2 = item_x + resW + 5;
		int posY2 = item_y;
		switch (liIndex) {

		case 0:
			// Falls back to resource 2126 when the asynchronous icon is not yet available, which
			// is signalled by a value of zero or below.
			short icon = UtilAPI.getAsynchronousIcon(
					GameCopyer.getFBCuiChapterIcon(), 0);
			if (icon <= 0) {
				icon = 2126;
			}
			UtilAPI.drawString(
					(liIndex + 1)
							+ ". "
							+ SentenceExtraction.getSentenceByTitle(75, "di_\u6218\u5f79\u526f\u672c", (String[][]) null),
					item_x
							+ resW + 5
							+ ((GameManager
									.getisFirstFB() && GameCopyer.getFBCurSeciton() == 0) ? 20
									: 5), item_y
							+ (h - BasePaint.getFontHeight() * 2) / 2, 0,
					0x7ef8c3);
			posY += 3;
			if (GameManager.getisFirstFB() && GameCopyer.getFBCurSeciton() == 0) {
				BaseRes.drawPng(icon,
						item_x + 5 + 10,
						posY + 3, 0);
				BaseRes.getResHeight(icon, 0);
				deltaX = 0;
			} else {
				BaseRes.drawPng(icon,
						item_x + 5, posY + 3, 0);
				deltaX = 5;
			}
			break;
		case 1:
			BaseRes.drawPng(3159,
					item_x + 5, item_y + (h - resH) / 2, 0);
			name = (liIndex + 1)
					+ ". "
					+ (liIndex == 1 ? SentenceExtraction.getSentenceByTitle(69, "di_\u65e0\u635f\u95ef\u5173", (String[][]) null) : SentenceExtraction.getSentenceByTitle(70, "di_\u62a2\u57ce\u593a\u5b9d", (String[][]) null));
			// Row 1 is the only row whose title is centred as a two-line block, leaving room for
			// the status line below it; the liIndex == 0 checks in the later cases never hold, so
			// those rows centre a single line.
			lineH = BasePaint.getFontHeight();
			lineH = liIndex == 1 ? lineH * 2 : lineH;
			nameX = item_x + resW + 5 + 5;
			nameY = item_y + (h - lineH) / 2;
			UtilAPI.drawString(name, nameX, nameY, 0,
					0x7ef8c3);
			break;
		case 2:
			BaseRes.drawPng(3171,
					item_x + 5, item_y + (h - resH) / 2, 0);
			name = (liIndex + 1)
					+ ". "
					+ SentenceExtraction.getSentenceByTitle(70, "di_\u62a2\u57ce\u593a\u5b9d", (String[][]) null);
			lineH = BasePaint.getFontHeight();
			lineH = liIndex == 0 ? lineH * 2 : lineH;
			nameX = item_x + resW + 5 + 5;
			nameY = item_y + (h - lineH) / 2;
			UtilAPI.drawString(name, nameX, nameY, 0,
					0x7ef8c3);
			break;
		case 3:
			BaseRes.drawPng(3160,
					item_x + 5, item_y + (h - resH) / 2, 0);
			name = (liIndex + 1)
					+ ". "
					+ SentenceExtraction.getSentenceByTitle(76, "di_\u4e2a\u4eba\u7ade\u6280", (String[][]) null);
			lineH = BasePaint.getFontHeight();
			lineH = liIndex == 0 ? lineH * 2 : lineH;
			nameX = item_x + resW + 5 + 5;
			nameY = item_y + (h - lineH) / 2;
			UtilAPI.drawString(name, nameX, nameY, 0,
					0x7ef8c3);
			break;
		case 4:
			BaseRes.drawPng(8143,
					item_x + 5, item_y + (h - resH) / 2, 0);
			name = (liIndex + 1)
					+ ". "
					+ SentenceExtraction.getSentenceByTitle(2692, "di_\u519b\u56e2\u62bc\u9556", (String[][]) null);
			lineH = BasePaint.getFontHeight();
			lineH = liIndex == 0 ? lineH * 2 : lineH;
			nameX = item_x + resW + 5 + 5;
			nameY = item_y + (h - lineH) / 2;
			UtilAPI.drawString(name, nameX, nameY, 0,
					0x7ef8c3);
			break;
		}
		
		switch(liIndex){
		case 1:
			// A hurdleState of -1 takes priority over mainStatus and shows the network-request
			// text. This text is drawn after the title prefix width, measured as the width of "2.
			// ".
			if(hurdleState == -1){
				 UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null), posX2 + 5
				 + BasePaint.getStringWidth(liIndex + 1 + ". "), posY2
				 + (h - BasePaint.getFontHeight() * 2) / 2
				 + BasePaint.getFontHeight(), 0,
				 bFontColor[colorWhite]);
			}else if (mainStatus == statusMain_Battling) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(71, "di_\u6b63\u5728\u6311\u6218", (String[][]) null) + selHurdName, posX2 + 5,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			} else if (mainStatus == statusMain_BattleMax) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(72, "di_\u6311\u6218\u5df2\u6ee1", (String[][]) null), posX2 + 5, posY2
						+ (h - BasePaint.getFontHeight() * 2) / 2
						+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			} else if (mainStatus == statusMain_BattleNextTime) {
				// hurdleRemainTime is in milliseconds; it is divided by 1000 before formatting, so
				// 90500 is shown as 90 seconds.
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(73, "di_\u51b7\u5374\u65f6\u95f4", (String[][]) null)
						+ UtilAPI.secondToClockType(hurdleRemainTime / 1000),
						posX2 + 5, posY2
								+ (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			} else if (mainStatus == statusMain_ClearanceOpen) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(74, "di_\u5173\u5361\u5f00\u542f", (String[][]) null), posX2 + 5, posY2
						+ (h - BasePaint.getFontHeight() * 2) / 2
						+ BasePaint.getFontHeight(), 0,
						bFontColor[colorWhite]);
			}
			break;
		// Maps chapter_status to a label. -1 and any value not listed fall back to the
		// network-request text; 9 to 11 and the fallback use a fixed offset of 20 instead of
		// deltaX.
		case 0:
			if(GameCopyer.chapter_status == -1){
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null), posX2+deltaX
				 + BasePaint.getStringWidth(liIndex + 1 + ". "), posY2
				 + (h - BasePaint.getFontHeight() * 2) / 2
				 + BasePaint.getFontHeight(), 0,
				 bFontColor[colorWhite]);
			}else if(GameCopyer.chapter_status == 0){
				
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(77, "di_\u7a7a\u95f2", (String[][]) null), posX2+deltaX,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
								bFontColor[colorWhite]);
				
			}else if(GameCopyer.chapter_status == 1 || GameCopyer.chapter_status == 2){
				UtilAPI.drawString("\uff08"+SentenceExtraction.getSentenceByTitle(118, "di_\u6218\u6597", (String[][]) null)+"\uff09", posX2+deltaX,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
								bFontColor[colorWhite]);
			}else if(GameCopyer.chapter_status == 3){
				UtilAPI.drawString("\uff08"+SentenceExtraction.getSentenceByTitle(100, "di_\u5931\u8d25", (String[][]) null)+"\uff09", posX2+deltaX,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
								bFontColor[colorWhite]);
			}else if(GameCopyer.chapter_status == 4 || GameCopyer.chapter_status == 5){
				UtilAPI.drawString("\uff08"+SentenceExtraction.getSentenceByTitle(99, "di_\u80dc\u5229", (String[][]) null)+"\uff09", posX2+deltaX,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
								bFontColor[colorWhite]);
			}else if(GameCopyer.chapter_status == 6 || GameCopyer.chapter_status == 7 || GameCopyer.chapter_status == 8){
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(78, "di_\u65e0\u72b6\u6001", (String[][]) null), posX2+deltaX,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
								bFontColor[colorWhite]);
			}else if(GameCopyer.chapter_status == 9 || GameCopyer.chapter_status == 10 || GameCopyer.chapter_status == 11){
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(79, "di_\u7ec4\u961f", (String[][]) null), posX2+20,
						posY2 + (h - BasePaint.getFontHeight() * 2) / 2
								+ BasePaint.getFontHeight(), 0,
								bFontColor[colorWhite]);
			}else{
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null),
				 posX2 + 20 + BasePaint.getStringWidth(liIndex + 1 + ". "), posY2
				 + (h - BasePaint.getFontHeight() * 2) / 2
				 + BasePaint.getFontHeight(), 0,
				 bFontColor[colorWhite]);
			}
			break;
		}
		
	}

	static int colorWhite;

	static int[] bFontColor;

	public static byte hurdleState;
	static byte statusPoint;
	public static long hurdleRemainTime;
	public static String selHurdName;
	static byte ClearanceStatus;
	static boolean isBattleRead;
	static int PointContinuStatus;
	static int CleanTime;
	static int ClearanceResultStatus;

	/**
	 * When isBattleRead is set, this requests the unread hurdle mail and shows a connecting tip.
	 * Otherwise it switches ClearanceStatus to statusPoint and initialises the point view. The
	 * inner check always holds in the else branch.
	 */
	public static void initClearance() {
		if (isBattleRead) {
			reqHurdleUnreadMail();
			UtilAPI
					.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null));
		} else {
			if (!isBattleRead) {
				ClearanceStatus = statusPoint;
				initPointContinuMain();
			}

		}
	}

}
