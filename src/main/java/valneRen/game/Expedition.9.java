package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Army;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class Expedition {
	public static void drawSaohuangChooseGene() {
		// 绘制扫荡框
		switch (expedType) {
		case 100:
			UIHandler.drawComSecondUI((short) 8009);
			break;
		case 101:
			UIHandler.drawComSecondUI((short) 8069);
			break;
		}
		if (saohuangTitleDec != null) {
			UtilAPI.drawStokeText(saohuangTitleDec, saohuangTitleDec_pos[0], saohuangTitleDec_pos[1],
					0xFFFF00, 0, 0);
		}
		int dx = saodangNumdec_pos[0];
		int dy = saodangNumdec_pos[1];
		UtilAPI.drawStokeText(saodangNumdec, dx, dy, 0x32C859, 0, 0);

		int tempX = dx + BasePaint.getStringWidth(saodangNumdec) + 10;
		// The number images are centred vertically against the text line using the height of
		// resource 1671.
		int tempY = dy + ((BasePaint.getFontHeight()) - BaseRes.getResHeight(1671, 0)) / 2;
		tempX += UtilAPI.drawNum(1, processE, -1, tempX, tempY, true);// 已派数目
		int temp1 = UtilAPI.drawSign(11, 1, tempX, tempY);
		tempX += temp1;
		tempX += UtilAPI.drawNum(1, totalProcessE, -1, tempX, tempY, true);// 扫荡总数量

		UtilAPI.drawStokeText(selectLeveldec, selectLeveldec_pos[0], selectLeveldec_pos[1], 0x32C859,
				0, 0);
		String selectInputStr = String.valueOf(saoHLevel_limit);
		UtilAPI.drawInput(saohuang_input_posinfo[0], saohuang_input_posinfo[1], saohuang_input_posinfo[2],
				saohuang_input_posinfo[3], selectInputStr, false);

		dx = saohuangSelectGeneralDec_pos[0];
		tempY = dy = saohuangSelectGeneralDec_pos[1];

		UtilAPI.drawStokeText(saohuangSelectGeneralDec, dx, dy, 0x32C859, 0, 0);

		tempX = dx + BasePaint.getStringWidth(saohuangSelectGeneralDec) + 10;
		tempY = tempY + ((BasePaint.getFontHeight()) - BaseRes.getResHeight(1671, 0)) / 2;
		tempX += UtilAPI.drawNum(1, expedGenen_choNum, -1, tempX, tempY, true);
		temp1 = UtilAPI.drawSign(11, 1, tempX, tempY);
		tempX += temp1;
		// The limit on chosen generals is drawn as the fixed value 5.
		tempX += UtilAPI.drawNum(1, 5, -1, tempX, tempY, true);
		String fiefname = Fief.getName(fiefIdx);
		// The fief name is right-aligned, ending 5 pixels left of the saohuang_switch command.
		int fiefnameX = CommandList.getGroupCmdPosX(comName, "saohuang_switch")
				- BasePaint.getStringWidth(fiefname) - 5;
		int fiefnameY = saohuangSelectGeneralDec_pos[1];
		BasePaint.setColor(0xADADAD);
		BasePaint.drawString(fiefname, fiefnameX, fiefnameY, 0);

		short listX, listY, listW, listH;
		listX = ItemList.getPosInfo(comName)[0];
		listY = ItemList.getPosInfo(comName)[1];
		listW = ItemList.getPosInfo(comName)[2];
		listH = ItemList.getPosInfo(comName)[3];
		if ((ItemList.getItemNum(comName)) <= 0) {
			// 显示背景
			UtilAPI.drawBox(5, listX, listY, listW, listH);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4E3A\u7A7A", (String[][]) null), listX + 5,
					listY + 10, 0x7EF8C3, 0, 0);
		} else {
			// 显示滚动条
			ItemList.drawScroll("", listX + listW, listY, listH);
			// 显示列表框
			int itemHeight = 0;
			int cellWidth = 0; // 每项宽度
			// Row height is the scroll content height divided evenly by the item count, less 3 for
			// spacing; for example content 300 with 4 items gives 75 - 3 = 72. This branch runs
			// only when the count is above zero, so the division is safe.
			itemHeight = ItemList.getPosInfo(comName)[5] / (ItemList.getItemNum(comName));
			itemHeight -= 3;
			short scrollY = ItemList.getPosInfo(comName)[4];
			cellWidth = listW;
			{
				// 设置clip
				int[] oldClip = BasePaint.getClip();
				BasePaint.setClip(listX, listY-3, cellWidth, listH);

				for (int j = 0; j < ItemList.getItemNum(comName); j++) {// 绘制物品区域
					int pos_Y = ItemList.getItemPos(comName, j);
					// Rows wholly above the visible window are skipped; a row at 10 with height 72
					// and scroll 100 ends at -18 and is not drawn.
					if (pos_Y + itemHeight - scrollY <= 0) {
						continue;
					}
					// Rows starting below the bottom of the list area are skipped the same way.
					if (pos_Y - scrollY > listH) {
						continue;
					}
					// The highlight shows only while focus is on the list (mainidx 0); with focus
					// on the command row no item is highlighted.
					boolean bSelectedItem = ItemList.getSelectIdx(comName) == j && expedGene_mainidx==0;
					pos_Y += listY;
					int cellX = listX, cellY = pos_Y - scrollY;
					UtilAPI.drawBox(5, cellX, cellY, cellWidth, itemHeight);
					// Stored ids are mapped to indices each frame; an id with no general gives -1
					// and its row keeps only the empty box.
					int genIdx = General.getIdx(0, expedFief_geIds[j]);
					if (genIdx != -1) {
						String gName = General.getName(0, genIdx);
						int state = General.getStatus(0, genIdx);
						byte smallHeadIndex = General.getHead(0, genIdx);
						short head = UtilAPI.getAsynchronousIcon(smallHeadIndex, 0);
						int headHeight = BaseRes.getResHeight(head, 0);
						int headWidth = BaseRes.getResWidth(head, 0);
						int headX = cellX + 5, headY = pos_Y + (itemHeight - headHeight) / 2 - scrollY;
						BaseRes.drawPng(head, headX, headY, 0, false);
						// The marker appears only when the stored entry is non-negative and the
						// general has enough health to go out.
						if (storeGene[j] >= 0 && General.isEnoughHealthToExpedition(expedFief_geIds[j])) {
							BaseRes.drawPng(1640, headX, cellY + 5, 0);
						}
						tempX = cellX + headWidth + 10;
						tempY = cellY;

						// 武将名称
						BasePaint.setColor(bSelectedItem ? 0x4FFEDB : UIHandler.SysFontColor[2]);
						BasePaint.drawString(gName, tempX, tempY, 0);
						BasePaint.setColor(bSelectedItem ? 0x4FFEDB : UIHandler.SysFontColor[2]);
						if (state == 0) {
							BasePaint.drawString("(" + SentenceExtraction.getSentenceByTitle(32, "res_\u5c06\u9886\u7b49\u7ea7",
									new String[][] { { "\u7B49\u7EA7", "" + General.getLevel(0, genIdx) } }) + (General.getProf(0, genIdx)) + ")",
									tempX + BasePaint.getStringWidth(gName) + GAP_X, tempY, 0);
						} else {
							BasePaint.drawString("(" + GeneralManage.GeneralState[state] + ")",
									tempX + BasePaint.getStringWidth(gName) + GAP_X, tempY, 0);
						}
						// 三条描述区域
						tempY += 20;
						BasePaint.setColor(bSelectedItem ? 0x32C859 : UIHandler.SysFontColor[2]);
						BaseRes.drawPng(2004, tempX, tempY + 4, 0);
						long num = Army.getSoldierNum(General.getArmys(0, genIdx));
						int type = Army.getSoldierTypeByGeneralId(expedFief_geIds[j]);	
						// Army size and soldier type must both be non-negative for the count text;
						// otherwise the unassigned wording is shown.
						String mytxt = num>=0&&type>=0?(Army.getSoldierNum(General.getArmys(0, genIdx)) + "/" + General.getArmyMax(0, genIdx) + "(" + Soldier.getName(type) + ")")
								:SentenceExtraction.getSentenceByTitle(30, "di_\u672A\u914D\u5175", (String[][]) null);
						BasePaint.drawString(mytxt, tempX + BaseRes.getResWidth(2013, 0) + GAP_X, tempY, 0);
						if (type >= 0) {
							int spH = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(type), 1);
							BaseRes.drawPng(spH, cellX + cellWidth - 5 - BaseRes.getResWidth(spH, 0),
									cellY + itemHeight - 5 - BaseRes.getResHeight(spH, 0), 0);
						} else {
							BaseRes.drawPng(2125, cellX + cellWidth - 5 - BaseRes.getResWidth(2125, 0),
									cellY + itemHeight - 5 - BaseRes.getResHeight(2125, 0), 0);
						}

						tempY += 16; // 体力信息
						BaseRes.drawPng(2007, tempX + 2, tempY + 5, 0);
						BasePaint.drawString(General.getHealth(0, genIdx) + "/"
								+ General.getHealthMax(0, genIdx), tempX
								+ BaseRes.getResWidth(2013, 0) + GAP_X, tempY, 0);

						boolean show_mask=false;
						if(Expedition.expedType == 5 ||
								(Expedition.expedType == 0 && Expedition.expedOwnerName != null
								&& !Expedition.expedOwnerName.equals(SentenceExtraction.getSentenceByTitle(2043, "di_\u6807\u9898\u65E0", (String[][]) null))
								&& !Expedition.expedOwnerName.equals(""))){
							// In missions 5 and 0 with a named owner a general is dimmed when
							// below level 15, when training population times soldier count is
							// under the scale threshold (2000 for scale 0, 1000 for scales 1 and
							// 2, 500 otherwise), when its soldier type is 0, 1, 2, 3 or 6 (type 5
							// only in mission 5), when health is short, when it has no soldiers
							// outside mission 8, or when its status is not 0.
							if(General.getLevel(0,General.getIdx(0,expedFief_geIds[j]))<15||(CityInfo_Scale==0&& (Soldier.getTrainPopulation(type)*Army.getSoldierNumByGeneralId(expedFief_geIds[j])<2000))
									||((CityInfo_Scale==1||CityInfo_Scale==2) &&Soldier.getTrainPopulation(type)*Army.getSoldierNumByGeneralId(expedFief_geIds[j])<1000) 
									||((CityInfo_Scale==3||CityInfo_Scale==4) &&Soldier.getTrainPopulation(type)*Army.getSoldierNumByGeneralId(expedFief_geIds[j])<500)
									|| (Soldier.getTrainPopulation(type)*Army.getSoldierNumByGeneralId(expedFief_geIds[j])<500
									) || (((type == 5 && Expedition.expedType == 5)
									||type==6
									||type==3
									||type==2
									||type==1
									||type==0)
									|| !General.isEnoughHealthToExpedition(expedFief_geIds[j]) ||(Army.getSoldierNum(General.getArmys(0,General.getIdx(0,expedFief_geIds[j]))) <=0
						&& (Expedition.expedType != 8)) || General.getStatus(0, General.getIdx(0,Expedition.expedFief_geIds[j]))!=0))
							{
								UtilAPI.drawBox(8, listX, cellY, listW, itemHeight);
								show_mask=true;
							}
						}else {
							// Other missions dim only for low health, no soldiers outside mission
							// 8, or a non-zero status; type 5 is then dimmed separately for
							// missions 1, 2, 4, 5, 6 and 7.
							if(!General.isEnoughHealthToExpedition(expedFief_geIds[j])||(Army.getSoldierNum(General.getArmys(0,General.getIdx(0,expedFief_geIds[j]))) <=0
									&& (Expedition.expedType != 8)) || General.getStatus(0, General.getIdx(0,Expedition.expedFief_geIds[j]))!=0){
								UtilAPI.drawBox(8, listX, cellY, listW, itemHeight);
								show_mask=true;
							} else if (type == 5 && (Expedition.expedType == 5 || Expedition.expedType == 4
									|| Expedition.expedType == 2 || Expedition.expedType == 1
									|| Expedition.expedType == 6 || Expedition.expedType == 7)) {
								UtilAPI.drawBox(8, listX, cellY, listW, itemHeight);
								show_mask=true;
							}
						}
						
						// The halo sprite is drawn only on undimmed rows, so a dimmed general
						// never shows the effect over its mask.
						if(show_mask==false){
							short guanhuan = General.getGuanhuan(0, genIdx);
							if (guanhuan >0){
								int guanhuanEffId = UIHandler.GetGuanHuanUIEffects(guanhuan);
								if (guanhuanEffId>0){
									// The sprite key includes the general's name so each row keeps
									// its own sprite state across frames.
									String guanhuan_sprite = "vipexpThief"; guanhuan_sprite = guanhuan_sprite + General.getName(0, genIdx)+"_guanhuan";
									int sX = headX + headWidth/2;
									int sY = headY + headHeight/2;
									BaseRes.newSprite(guanhuan_sprite, guanhuanEffId, 0, 0);
									// Playback is started only when isPlaying returns 1, so a
									// running animation is not restarted every frame.
									if (1 ==BaseRes.isPlaying(guanhuan_sprite)) {BaseRes.playSprite(guanhuan_sprite, 0, -1);}
									BaseRes.setSpriteX(guanhuan_sprite, sX);
									BaseRes.setSpriteY(guanhuan_sprite, sY);
									BaseRes.runSprite(guanhuan_sprite);
									BaseRes.drawSprite(guanhuan_sprite, 0);
								}
							}
						}
					
						if (bSelectedItem)
						{
							// The selection frame is lifted 3 pixels and grown 6 so it encloses
							// the box drawn at the row's original top.
							pos_Y = pos_Y - 3;
							UtilAPI.drawBox(3, listX - 2, pos_Y - scrollY, cellWidth + 4, itemHeight + 6);
						}
					}
				}
				// The saved clip is restored so drawing after the list is not cut to the list
				// area.
				BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
			}
		}
		CommandList.draw(comName, expedGene_mainidx == 1 ? true : false, false);
		// The bottom-left button image depends on whether the VIP switch at tempopenid is 0.
		if (VipModule.vipSwitchOpen[VipModule.tempopenid] == 0 ) 
			{UtilAPI.drawButton(UtilAPI.ComSecondUI_X + 5, (saoHy + saoHh - BH) - 15, 8, BW,
					2566, (expedGene_mainidx == 1 && CommandList.getSelectIdx(comName) == 2));}
		else {UtilAPI.drawButton(UtilAPI.ComSecondUI_X + 5, (saoHy + saoHh - BH) - 15, 8, BW,
					8082, (expedGene_mainidx == 1 && CommandList.getSelectIdx(comName) == 2));}	
		
		// Command index 1 stands for the level input, so its box is framed when that command has
		// focus.
		if (expedGene_mainidx == 1 && CommandList.getSelectIdx(comName) == 1) {
			UtilAPI.drawBox(3, saohuang_input_posinfo[0] - 5, saohuang_input_posinfo[1] - 5,
					saohuang_input_posinfo[2] + 10, saohuang_input_posinfo[3] + 10);
		}
	}

	/**
	 * Builds the info panel and the confirm, arrive and return buttons; old panel and group are
	 * destroyed first so a repeat call does not keep stale ones.
	 */
	static void initExpedInfo() {
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - BH;
		InfoPanel.destroy(expedinfo_infopanel);
		short[] clip = { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 10),
				(short) BOX_W, (short) BOX_H };
		InfoPanel.newInfoPanel(expedinfo_infopanel, clip);
		CommandList.destroy("expedinfo", true);
		Command.newCmd("exped_arrive", (byte) 8, 2803, 2803, "", BW2);
		Command.newCmd("exped_sure", (byte) 8, 2546, 2546, "", BW);
		Command.newCmd("exped_return", (byte) 8, 2547, 2547, "", BW);
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;
		// Buttons are added only when newCmdGroup returns 0, so they are placed once per new
		// group.
		if (0 == CommandList.newCmdGroup("expedinfo")) {
			CommandList.addGroupCmd("expedinfo", "exped_sure", x, y);
			// The arrive button is centred and exists only for mission types 0, 1 and 19.
			if (expedType == 0
					|| expedType == 1
					|| expedType == 19) {
				CommandList.addGroupCmd("expedinfo", "exped_arrive", (SCREEN_W - BW) / 2, y);
			}
			CommandList.addGroupCmd("expedinfo", "exped_return", x + BOX_W - BW, y);
		}
		// Focus starts on the command row.
		expedinfo_Mainidx = 1;
	}
	
	/**
	 * Rebuilds both info strings from the current fields, clearing them first so repeated calls do
	 * not append twice.
	 */
	static void initThreadExpedInfo() {
		expedinfo1 = "";
		expedinfo2 = "";
		String aimname = expedAimName;
		switch (expedType) {
		case 5:
		case 6:
		case 7:
		case 18:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(631, "di_\u9A7B\u9632\u5230", (String[][]) null);
			break;
		case 17:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(2689, "di_\u593a\u53d6", (String[][]) null);
			break;
		case 16:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(2690, "di_\u5B88\u62A4", (String[][]) null);
			break;
		case 3:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(2181, "di_\u6D88\u706D", (String[][]) null);
			break;
		case 8:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(47, "di_\u8054\u7F51\u6D3E\u9063\u5230", (String[][]) null);// "联网派遣到";
			break;
		case 1:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(632, "di_\u63a0\u593a", (String[][]) null);
			break;
		case 4:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(633, "di_\u963B\u51FB", (String[][]) null);
			break;
		default:
			expedinfo1 += SentenceExtraction.getSentenceByTitle(2088, "di_\u653B\u5360", (String[][]) null);
			break;
		}
		// Coordinates are shown only when both are non-negative; otherwise only the name is
		// written.
		if (expedAim_locy >= 0 && expedAim_locx >= 0) {
			expedinfo1 += (aimname + "(" + expedAim_locx + "," + expedAim_locy + ")\n");
		} else {
			expedinfo1 += (aimname + "\n");
		}
		// Arrival time, march time and win rate are left out while the page status is 69.
		if (PageMain.getStatus() != 69) {
			expedinfo1 += (SentenceExtraction.getSentenceByTitle(29, "di_\u519B\u961F\u5230\u8FBE", (String[][]) null) + ":" + UtilAPI
					.getDataString(expedArriveTime)) + "\n";
			expedinfo1 += (SentenceExtraction.getSentenceByTitle(634, "di_\u884C\u519B", (String[][]) null) + ":" + UtilAPI
					.secondToClockType(expedUseTime)) + "\n";

			// Garrison, network dispatch and guard types (5, 6, 7, 8, 16, 18) show no win rate.
			switch (expedType) {
			case 8:
			case 5:
			case 6:
			case 7:
			case 18:
			case 16:
				break;
			default:
				// A rate of -1 is shown with the unknown wording instead of a percentage.
				if (-1 == expedWinRate) {
					expedinfo1 += (SentenceExtraction.getSentenceByTitle(635, "di_\u6218\u80DC\u51E0\u7387", (String[][]) null) + SentenceExtraction
							.getSentenceByTitle(185, "di_\u672A\u77E5", (String[][]) null)) + "\n";
				} else {
					expedinfo1 += (SentenceExtraction.getSentenceByTitle(635, "di_\u6218\u80DC\u51E0\u7387", (String[][]) null) + expedWinRate) + "%\n";
				}
				break;
			}
		}
		expedinfo2 += SentenceExtraction.getSentenceByTitle(636, "di_\u51FA\u5F81\u5C06\u9886", (String[][]) null);
		for (int i = 0; i < expedGeneralIDs.length; ++i) {
			int generalIdx = General.getIdx(0, expedGeneralIDs[i]);
			long army_id = General.getArmys(0, generalIdx);
			expedinfo2 += (General.getName(0, generalIdx) + ":");
			// A null soldier name is taken to mean no soldiers are assigned to that general.
			if (Soldier.getName(Army.getSoldierType(army_id)) == null) {
				expedinfo2 += SentenceExtraction.getSentenceByTitle(2179, "di_\u65E0\u914D\u5175", (String[][]) null) + "\n";
			} else {
				expedinfo2 += ((Soldier.getName(Army.getSoldierType(army_id)) + " " + Army
						.getSoldierNum(army_id)) + "\n");
			}
		}
		// The panel height is measured on both strings together at BOX_W less 10, so the panel
		// scrolls over all text.
		int allH = UtilAPI.getStringInRectHeight(expedinfo1 + expedinfo2, BOX_W - 10);
		InfoPanel.setSize(expedinfo_infopanel, BOX_W, allH);
	}

	static String expedinfo1;
	static String expedinfo2;

	static String expedAimName; // 目标名称
	static String expedOwnerName;
	static int expedType;
	static short expedAim_locx, expedAim_locy; // 目标坐标
	static byte expedGenen_choNum;
	static byte expedGene_mainidx;

	static long[] expedGeneralIDs; // 出征将领ids列表
	static long expedArriveTime; // 出征到达时间
	static int expedUseTime; // 单程所需时间（单位秒）
	/**
	 * Any value other than -1 is printed with a percent sign.
	 */
	static int expedWinRate; // 预计战胜概率，-1表示未知
	static int expedinfo_Mainidx;
	static long[] storeGene;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW, BW2;
	static int SCREEN_W = BaseUtil.getScreenW();
	/**
	 * Gap scales with screen width, 5 pixels per 240; a 480-wide screen gives 10.
	 */
	static int GAP_X = SCREEN_W * 5 / 240;

	static String expedinfo_infopanel;
	static int BOX_W;
	static int BOX_H;
	static int saoHLevel_limit = 0;

	static int totalProcessE;

	static int saoHy;
	static int saoHh;

	static short saodangNumdec_pos[];
	static short selectLeveldec_pos[];
    static short saohuang_input_posinfo[];
	static short saohuangSelectGeneralDec_pos[];

	static short saohuangTitleDec_pos[];
	
	static String comName;
	static long[] expedFief_geIds;
	static byte CityInfo_Scale;
	static String saohuangTitleDec;
	static int processE; // 扫荡数目
	static String saodangNumdec;

	static String selectLeveldec;
	static String saohuangSelectGeneralDec;
	static int fiefIdx;
	static int status;
}
