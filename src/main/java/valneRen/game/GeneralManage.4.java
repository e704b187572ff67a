package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Army;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

public class GeneralManage {
	//> 封地
	/** 将领列表名 */
	static String GENERALTABNAME;
	/** 页签区域及按钮位置 */
	static short[] generalTabPos, extendButton, recruitButton;
	//< 封地
	/** 将领分页 */
	static int GeneralTab_MainIdx;
	static byte GeneralStatus;
	public static long[] General_IDs;
	static int[] General_Levels;
	static String[] General_Names;
	static byte General_Property;
	static String[] General_Types;
	static String[] GeneralState;
	static short[] general_Heads, general_guanhuans;
	static long[] RecruitGeneral_IDs;
	static long fiefId;
	static int generalIdx;
	static final int FONT_H = BasePaint.getFontHeight();
	static int GAP_X = GeneralManage.SCREEN_W * 3 / 240;
	static int BOX_W = 0, BOX1_H = 0, BOX2_H = 0;
	static int BH = UtilAPI.getButtonHeight(8), BW, BW2;
	static short General_ICON_HEAD;
	public static boolean isExit;

	/**
	 * 各分页
	 */
	static void chooseGeneralTab() {
		if (GeneralTab_MainIdx == 1) {
			generalFlushList(0);
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(51, "di_提示招募将领", null));
		} else if (GeneralTab_MainIdx == 0) {
			FiefManager.status = 4;
			init();
			UIHandler.isDrawAlph = true;
		} else if (GeneralTab_MainIdx == 2) {
			FiefManager.status = 4;
			GeneralExtend.init();
			GeneralStatus = 31;
			isExit = false;
		}
	}

	/**
	 * 绘制页签中各控件
	 */
	static void drawGeneralTab() {
		//将领TAB的列表
		ItemList.drawScroll(GENERALTABNAME, generalTabPos[0] + generalTabPos[2] - 3, generalTabPos[1], generalTabPos[3] - UtilAPI.getButtonHeight(8));
		short initY = ItemList.getPosInfo(GENERALTABNAME)[4];
		int itemNum = ItemList.getItemNum(GENERALTABNAME);
		if (itemNum <= 0) {
			UtilAPI.drawBox(5, generalTabPos[0], generalTabPos[1], generalTabPos[2], generalTabPos[3] - UtilAPI.getButtonHeight(8));
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1206, "di_封地无将", null), generalTabPos[0] + 5, generalTabPos[1] + 10, 8321219, 0, 0);
		} else if (itemNum > 0) {
			// Row height is the list's total content height split evenly over its items, minus 3
			// px of spacing; only reached when itemNum is positive, so the division cannot be by
			// zero.
			int h = ItemList.getPosInfo(GENERALTABNAME)[5] / ItemList.getItemNum(GENERALTABNAME) - 3;
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(generalTabPos[0], generalTabPos[1] - 3, generalTabPos[2], generalTabPos[3] - UtilAPI.getButtonHeight(8));
			// Loops over General_IDs, not itemNum, so the list items and General_IDs are expected
			// to have the same length.
			for (int i = 0; i < General_IDs.length; i++) {
				int y = ItemList.getItemPos(GENERALTABNAME, i) - initY;
				// Only rows that overlap the visible list area are drawn: skip a row whose top is
				// below the area's bottom or whose bottom (y + h) is above its top.
				if (y < generalTabPos[3] - UtilAPI.getButtonHeight(8) && y + h > 0) {
					drawGeneralItem(i, generalTabPos[0] + GAP_X, generalTabPos[1] + ItemList.getItemPos(GENERALTABNAME, i) - initY, generalTabPos[2] - GAP_X * 2, h);
				}
			}
			// Restore the clip saved before the loop so the buttons and counters drawn next are
			// not cut to the list area.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}

		// Shows generals in this fief over all generals, e.g. "3/10"; the same count is measured
		// to decide whether the text must scroll.
		String selfFiefGeneralTitle = SentenceExtraction.getSentenceByTitle(1207, "di_本封将数", null) + General.getFiefGenerals(fiefId, 0).length
				+ "/" + General.getGenerals(0).length;
		RollField.draw("selfFiefGeneralNum", selfFiefGeneralTitle, generalTabPos[0], recruitButton[1], recruitButton[0]
				- (UtilAPI.ComSecondUI_X + 5) - 5, BasePaint.getStringWidth("本封地将领数:" + General.getFiefGenerals(fiefId, 0).length
				+ "/" + General.getGenerals(0).length) > recruitButton[0] - (UtilAPI.ComSecondUI_X + 5) - 5, 16383799);
		//延长按钮
		UtilAPI.drawButton(extendButton[0], extendButton[1], 8, extendButton[2], 2887, 
				GeneralTab_MainIdx == 2 && FiefManager.mainMenuIdx == 1);
		//招募按钮
		UtilAPI.drawButton(generalTabPos[0], recruitButton[1] - 3, 10, generalTabPos[2], "", false);
		UtilAPI.drawButton(recruitButton[0], recruitButton[1], 8, recruitButton[2], 2766, 
				GeneralTab_MainIdx == 1 && FiefManager.mainMenuIdx == 1);
	}

	/**
	 * 绘制将领list中的某个item
	 * @param idx 索引
	 * @param x 起始坐标
	 * @param y 起始坐标
	 * @param w 宽
	 * @param h 高
	 */
	static void drawGeneralItem(int idx, int x, int y, int w, int h) {
		// 背景、头像
		UtilAPI.drawBox(5, x, y, w, h);
		//itemlist选中的项要加高亮
		boolean isSelect = idx == generalIdx && GeneralTab_MainIdx == 0 && FiefManager.mainMenuIdx == 1;
		BaseRes.drawPng(UtilAPI.getAsynchronousIcon(general_Heads[idx],0) , x + GAP_X, y + (h - BaseRes.getResHeight(General_ICON_HEAD,0)) / 2, 0);
		//光环
		if (general_guanhuans[idx] > 0) {
			int MapID = UIHandler.GetGuanHuanUIEffects(general_guanhuans[idx]);
			if(MapID > 0){
				int ImgX = x + GAP_X + BaseRes.getResWidth(General_ICON_HEAD,0)/2;
				int ImgY = y + (h - BaseRes.getResHeight(General_ICON_HEAD,0))/2 + BaseRes.getResHeight(General_ICON_HEAD,0)/2;
				// Sprite key is per general ID, so each row keeps its own aura animation between
				// frames.
				String key = "GeneralManagerGuanhuan_" + General_IDs[idx];
				BaseRes.newSprite(key, MapID, ImgX, ImgY);
				// Playback is started only when isPlaying reports 1; position is refreshed every
				// frame because the list can scroll.
				if(1 == BaseRes.isPlaying(key)) {
					BaseRes.playSprite(key, 0, -1);
				}
				// Position is set again after newSprite because the row's y changes as the list
				// scrolls.
				BaseRes.setSpriteX(key, ImgX);
				BaseRes.setSpriteY(key, ImgY);
				BaseRes.runSprite(key);
				BaseRes.drawSprite(key, 0);
			}
		}
		int textX = x + BaseRes.getResWidth(General_ICON_HEAD,0) + GAP_X * 2;
		int p = General.getIdx(General_Property, General_IDs[idx]);
		if(p != -1){
			// Name color comes from the general's growth grade; when p is -1 the previous color
			// stays in effect.
			BasePaint.setColor(Hero_Grow_Color[General.getHeroNameColor(General_Property,p)]);
		}
		//名字
		BasePaint.drawString(General_Names[idx], textX, y, 0);
		BasePaint.setColor(isSelect ? 13421772 : UIHandler.SysFontColor[2]);

		// When the general's index cannot be found, the tab data is rebuilt at once and the rest
		// of this row is left undrawn for this frame.
		if(p == -1) {
			initGeneralTab((byte)0);
		} else {
			//等级武将
			String rightStr = "(" + General_Types[idx] + " " + SentenceExtraction
					.getSentenceByTitle(2267, "re_等级", new String[][] { { "等级", "" + General_Levels[idx] } }) + ")";
			//绘制状态信息
			if(General.getStatus(0, p) == 3) {
				BasePaint.drawString(rightStr, textX + BasePaint.getStringWidth(General_Names[idx]) + GAP_X, y, 0);
				// 被俘虏显示
				String beCaptive = SentenceExtraction.getSentenceByTitle(1208, "re_提示被人俘虏", 
						new String[][]{{"君主名", General.getBeCaptureRoleNm(General_IDs[idx])}});
				BasePaint.drawString(beCaptive, textX, y + h / 2, 0);
			} else {
				// Status 9 draws its state text in red right after the level text; other states
				// are appended to it in the normal color.
				if(General.getStatus(0, p) == 9) {
					BasePaint.drawString(rightStr, textX + BasePaint.getStringWidth(General_Names[idx]) + GAP_X, y, 0);
					BasePaint.setColor(16711680);
					BasePaint.drawString(GeneralManage.GeneralState[General.getStatus(0, p)], textX + BasePaint.getStringWidth(General_Names[idx]) + BasePaint.getStringWidth(rightStr) + GAP_X, y, 0);
				} else {
					// 正常状态
					BasePaint.drawString(rightStr + GeneralManage.GeneralState[General.getStatus(0, p)], textX + BasePaint.getStringWidth(General_Names[idx]) + GAP_X, y, 0);
				}
				int lineY = y + 20;
				// 兵种
				BasePaint.setColor(isSelect ? 3328089 : UIHandler.SysFontColor[2]);
				int army = General.getArmys(General_Property, p);
				// The return value is discarded; the troop count shown below is read again with
				// the same army.
				Army.getSoldierNum(army);
				int soldierIdx = Army.getSoldierTypeByGeneralId(General_IDs[idx]);
				String str = null;
				// A negative soldier type means no troops are assigned; the "no troops" text and
				// the placeholder icon 2125 are used instead.
				if (soldierIdx < 0) {
					str = SentenceExtraction.getSentenceByTitle(30, "di_未配兵", null);
				} else {
					str = Army.getSoldierNum(General.getArmys(General_Property, p)) + "/" + General.getArmyMax(General_Property, p) + "(" + Soldier.getName(soldierIdx) + ")";
				}
				BaseRes.drawPng(2008, textX, lineY + (FONT_H - BaseRes.getResHeight(2008, 0)) / 2, 0);
				BasePaint.drawString(str, textX + BaseRes.getResWidth(2008, 0) + GAP_X, lineY, 0);
				// Second info line is placed 16 px below the first.
				lineY += 16;
				BaseRes.drawPng(2007, textX, lineY + (FONT_H - BaseRes.getResHeight(2007, 0)) / 2, 0);
				// 体力
				str = General.getHealth(General_Property, p) + "/" + General.getHealthMax(General_Property, p);
				// Text x uses the width of icon 2013 although icon 2007 is drawn here; the two
				// icons must be the same width for the text to line up.
				BasePaint.drawString(str, textX + BaseRes.getResWidth(2013, 0) + GAP_X, lineY, 0);
				//兵种图片
				if(soldierIdx >= 0) {
					short stickId = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(soldierIdx),1);
					BaseRes.drawPng(stickId, x + w - 5 - BaseRes.getResWidth(stickId, 0), y + h - 5 - BaseRes.getResHeight(stickId, 0), 0);
				} else {
					BaseRes.drawPng(2125, x + w - 5 - BaseRes.getResWidth(2125, 0), y + h - 5 - BaseRes.getResHeight(2125, 0), 0);
				}
			}
			//itemlist选中的项要加高亮
			if (isSelect) {
				// Highlight frame is 1 px wider on each side and 3 px taller above and below than
				// the row box.
				UtilAPI.drawBox(3, x - 1, y - 3, w + 2, h + 6);
			}
		}
	}
	//< 主页 END

	//> 征兵页
	static byte GeneralRecruit_MainIdx;
	static int GeneralRecuitIdx;
	static short[] RecruitPropButton1, RecruitPropButton, RecruitPropButton2;
	static short[] RecruitFamous, returnButtonPos, famousVisetButton;
	/** 是否请求征兵 */
	static boolean isReqRecruit;

	/** 
	 * 初始化征兵页 
	 */
	static void initGeneralRecuit() {
		//初始化分页按钮
		GeneralRecuitIdx = 0;
		GeneralRecruit_MainIdx = 2;
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// Top box holds one text line plus three button rows; e.g. FontH 12, BH 20 gives 12 + 8 +
		// 40 + 20 + 3 = 83.
		BOX1_H = UIHandler.FontH + 8 + BH * 2 + BH + 3;
		// List box gets the content height left after the top box, one bottom button row and 20 px
		// of margins.
		BOX2_H = UtilAPI.ComSecondUI_CONTENT_H - BOX1_H - BH - 20;
		//初始化分页列表
		short[] itemPos = new short[] { (short) (UtilAPI.ComSecondUI_X + GAP_X),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + BOX1_H + 10), (short) (UtilAPI.ComSecondUI_W - 20), (short) BOX2_H
		};
		// The list is destroyed first so a second init does not keep items from the previous
		// visit.
		ItemList.destroy("itemlist_recruit");
		// Items are added only when the list was created successfully and recruit IDs exist;
		// otherwise the list stays empty.
		if (ItemList.newItemList("itemlist_recruit", itemPos) == 0 && RecruitGeneral_IDs != null) {
			for (int i = 0; i < RecruitGeneral_IDs.length; i++) {
				ItemList.addItem("itemlist_recruit", 60);
			}
		}
		ItemList.setFocus("itemlist_recruit", 0);
		//初始化分页按钮
		RecruitPropButton1 = new short[] { (short) (UtilAPI.ComSecondUI_X + BOX_W - BW),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + UIHandler.FontH + 3), (short) BW, (short) BH
		};
		RecruitPropButton = new short[] { (short) (UtilAPI.ComSecondUI_X + BOX_W - BW),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + UIHandler.FontH + 3 + BH + 3), (short) BW, (short) BH
		};
		// Third button sits below the second: the 9 px equals the 3 px offsets of the first two
		// rows plus a 3 px gap after each.
		RecruitPropButton2 = new short[] { (short) (UtilAPI.ComSecondUI_X + BOX_W - BW),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + UIHandler.FontH + 9 + BH * 2), (short) BW, (short) BH
		};
		RecruitFamous = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH), (short) BW2, (short) BH
		};
		returnButtonPos = new short[] { (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH), (short) BW, (short) BH
		};
		famousVisetButton = new short[] { (short) (UtilAPI.ComSecondUI_X + (UtilAPI.ComSecondUI_W - BW2) / 2), (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH), (short) BW2, (short) BH
		};

		// Clear the recruit request flag so a new page does not carry a pending request.
		isReqRecruit = false;
	}
	//< 征兵页 End

	/** 将领名字颜色 */
	private static int[] Hero_Grow_Color;

}
