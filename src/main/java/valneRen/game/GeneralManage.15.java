package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Equip;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class GeneralManage {
	static byte equip_mainidx;
	static byte equipstatus;//0 角色装备 1装备仓库 2强化 3道具仓库 4性格图鉴 5强化材料提示 6确认强化提示 7资质信息 8商城 9练魂
	static byte equipStore_mainidx;
	static int equipType;
	static long equipChoosedIds;
	static long equipChooseGeneIds;
	static long[] equipID;
	static long[] equipStoreIDs;
	static short[] equip_head;
	static short[] equip_cloth;
	static short[] equip_sword;
	static short[] equip_ride;

	static byte statusReqReturn;

	static short popBoxLocx;
	static short popBoxLocy;
	static short popBoxW;
	static short popBoxH;
	static long popTime;
	static long popStartTime;

	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();

	static final int FONT_H = BasePaint.getFontHeight();

	static int BOX_W = 0;
	static int BOX1_H = 0;
	static int BOX2_H = 0;

	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;

	static int BW2;

	static short[] mainTabContentPos;//装备

	//以上为状态量

	static int GeneralMain_Idx;//主界面菜单图片索引

	static void drawTabEquip() {
		int iconIdx = 0;
		int effectIdx = -1;
		int x = 0;
		int y = 0;
		int sdx = BaseRes.getResWidth(2119, 0);
		int sdy = BaseRes.getResHeight(2119, 0);

		int prx = (SCREEN_W - sdx)/2;
		int pry = mainTabContentPos[1] + (mainTabContentPos[3]-sdy)/2;
		
		// On screens shorter than 320 pixels the backdrop is pinned to the content top instead of
		// being centred vertically.
		BaseRes.drawPng(2119, prx, (SCREEN_H<320?mainTabContentPos[1]:pry), 0);
		for (int i = 0; i < 4; i++) {
			effectIdx = -1;
			if (i == 0) {
				// Slot order on screen is head, cloth, sword, ride, but equipID is read as [1],
				// [2], [0], [3]. Keep this mapping in step with idxInEquip.
				x = equip_head[0];
				y = equip_head[1];
				iconIdx = 2121;
				// A value of -1 in equipID marks an empty slot. The placeholder icon set just
				// above is drawn in its place.
				if(equipID != null&&equipID[1]!=-1){
					int l = Equip.getIcon(equipID[1]);
					// If the equipment's own icon resource is absent, the slot placeholder icon is
					// kept.
					if (BaseRes.isResExist(l)) {
						iconIdx = l;
					}
					effectIdx = Equip.getIconEffect(equipID[1]);
				}
			}else if (i == 1) {
				x = equip_cloth[0];
				y = equip_cloth[1];
				iconIdx = 2124;
				if(equipID != null&&equipID[2]!=-1){
					int l = Equip.getIcon(equipID[2]);
					if (BaseRes.isResExist(l)) {
						iconIdx = l;
					}
					effectIdx = Equip.getIconEffect(equipID[2]);
				}
				
			}else if (i == 2) {
				x = equip_sword[0];
				y = equip_sword[1];
				iconIdx = 2122;
				if(equipID != null&&equipID[0]!=-1){
					int l = Equip.getIcon(equipID[0]);
					if (BaseRes.isResExist(l)) {
						iconIdx = l;
					}
					effectIdx = Equip.getIconEffect(equipID[0]);
				}
			}else {
				x = equip_ride[0];
				y = equip_ride[1];
				iconIdx = 2123;
				if(equipID != null&&equipID[3]!=-1){
					int l = Equip.getIcon(equipID[3]);
					if (BaseRes.isResExist(l)) {
						iconIdx = l;
					}
					effectIdx = Equip.getIconEffect(equipID[3]);
				}
			}
			BaseRes.drawPng(UtilAPI.getAsynchronousIcon(iconIdx, 0),x,y,
					0);
			if (effectIdx>=0) {
				String iconName = "equipEffect"+effectIdx;
				// The sprite name depends only on effectIdx, so slots with the same effect share
				// one sprite. The +24 offset below places it relative to the icon origin.
				BaseRes.newSprite(iconName, effectIdx, -1, -1);
				BaseRes.playSprite(iconName, 0, -1);
				BaseRes.runSprite(iconName);
				BaseRes.moveSprite(iconName, x+24, y+24);
				BaseRes.drawSprite(iconName, 0);
			}
		}
		if (GeneralMain_Idx==1) {
			// 50 is a sentinel for "no slot matched". The highlight frame below is drawn only when
			// a real slot position moved popX past it.
			int popX = 50;
			int popY = 50;
			if (equip_mainidx == 0&&equip_head!=null) {
				popX = equip_head[0];
				popY = equip_head[1];
				
			}else if (equip_mainidx == 1&&equip_cloth!=null) {
				popX = equip_cloth[0];
				popY = equip_cloth[1];
			}else if (equip_mainidx == 2&&equip_sword!=null) {
				popX = equip_sword[0];
				popY = equip_sword[1];
			}else if (equip_mainidx == 3&&equip_ride!=null) {
				popX = equip_ride[0];
				popY = equip_ride[1];
			}
			if (popX > 50) {
				// All four slots are framed using the head slot's width and height, with a 4 pixel
				// margin on each side.
				UtilAPI.drawBox(3, popX-4, popY-4, equip_head[2]+8, equip_head[3]+8);
			}
			String effectStr = null;
			int extStar = -1;
			int lv = -1;
			int quality = -1;
			String qualityStr = null;
			String scriptName = null;
			if (equipID != null) {
				// idxInEquip turns the highlighted slot (equip_mainidx 0 head, 1 cloth, 2 sword, 3
				// ride) into an index into equipID. equipID itself is ordered sword, head, cloth,
				// ride, as the loop above shows.
				int subIdx = idxInEquip[equip_mainidx];
				long equipID1 = equipID[subIdx];
				scriptName = Equip.getName(equipID1);
				extStar = Equip.getEquipEnhancedNum(equipID1);
				lv = Equip.getLevel(equipID1);
				quality = Equip.getEquipQuality(equipID1);
				qualityStr = Equip.getEquipQualityName(equipID1);
				String s = Equip.getEffectDecById(equipID1) + Equip.BaseValeStr;
				effectStr = s+"\n"+Equip.getLianhunEffectDec(equipID1);
			}
			// The info box opens below the selected slot, offset by the cloth slot's height.
			drawEquipBox(popX,popY+equip_cloth[3],scriptName,extStar,effectStr,lv,qualityStr,quality);
		}
	}
	
	static final int[] idxInEquip;

	private static final int[] EQUIP_COLOR;

	static void drawEquipBox(int x, int y, String scriptName, int extStar,
			String effectStr, int lv, String qualityStr, int quality) {
		String[][] replaceStr = null;
		String qualityTitle = SentenceExtraction.getSentenceByTitle(1813, "di_标题品质", replaceStr) + "：";
		String reHuo = SentenceExtraction.getSentenceByTitle(1217, "di_卓越", replaceStr);

		// The width is sized to fit the quality line with four stars and a label, plus 50 pixels
		// of margin. The text wraps 10 pixels inside that.
		int boxW = BasePaint.getStringWidth(qualityTitle + "★★★★" + "(" + reHuo + ")");
		boxW += 50;
		int stringW = boxW - 10;

		int boxH = 0;
		int effectH = 0;
		if (effectStr != null) {
			effectH = UtilAPI.getStringInRectHeight(effectStr, stringW);
		}
		// There are two fixed text lines (title and quality), then the wrapped effect text, plus
		// 10 pixels of padding.
		boxH = FONT_H * 2 + effectH + 10;

		short canvasX = mainTabContentPos[0];
		short canvasY = mainTabContentPos[1];
		short canvasW = mainTabContentPos[2];
		short canvasH = mainTabContentPos[3];

		// The box is shifted left or up to stay inside the content area. If it is larger than the
		// area, it is pinned to the area's left or top edge.
		if (x + boxW > canvasX + canvasW) {
			x = canvasX + canvasW - boxW;
			if (x < canvasX) {
				x = canvasX;
			}
		}
		if (y + boxH > canvasY + canvasH) {
			y = canvasY + canvasH - boxH;
			if (y < canvasY) {
				y = canvasY;
			}
		}

		// Text is drawn only once drawPopBox reports the box has reached full size. It starts from
		// one fifth of the final size and grows every 30 ms.
		if (drawPopBox(x, y, boxW, boxH, boxW / 5, boxH / 5, 30)) {
			String title = "";
			int titleOffX = x + 5;
			int titleOffY = y + 5;

			// A null name means no equipment data has arrived yet. An empty name means the slot
			// holds nothing.
			if (scriptName == null) {
				title = SentenceExtraction.getSentenceByTitle(1351, "di_联网装备更新", replaceStr);
				UtilAPI.drawString(title, titleOffX, titleOffY, 0, 0x7EF8C3);
			} else if (scriptName.equals("")) {
				title = SentenceExtraction.getSentenceByTitle(1303, "di_没有装备", replaceStr);
				UtilAPI.drawString(title, titleOffX, titleOffY, 0, 0x7EF8C3);
			} else {
				// The quality is clamped into the QUALITYSTRS range before it is used as a colour
				// index.
				int colorIdx = Equip.getEquipQuality(equipID[idxInEquip[equip_mainidx]]);
				if (colorIdx < 0) {
					colorIdx = 0;
				}
				if (colorIdx >= Equip.QUALITYSTRS.length) {
					colorIdx = Equip.QUALITYSTRS.length - 1;
				}
				
				int qualityColor[] = {0xD5D3D3, 0x23BEE5, 0x24F009, 0xFFFF00};

				title = scriptName + "+" + extStar + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{
						{"等级", "" + lv}
				}) + ")";
				
				// Only four colours exist, so the quality index wraps. For example, index 5 uses
				// colour 1.
				int qc = colorIdx%4;
				UtilAPI.drawString(title, titleOffX, titleOffY, 0, qualityColor[qc]);

				// The star string always starts with one star and adds one per quality level. For
				// example, quality 2 gives three stars, and quality 0 or less gives one.
				String qx = "★";
				
				if(quality>0){
					for (int i = 0; i < quality; i++) {
						qx +="★";
					}
				}

				title = SentenceExtraction.getSentenceByTitle(1813, "di_标题品质", replaceStr) + ":" + qx + "(" + qualityStr
						+ ")";

				UtilAPI.drawString(title, titleOffX, titleOffY + FONT_H,
						0, qualityColor[qc]);
				BasePaint.drawStringRect(effectStr, titleOffX, titleOffY
						+ FONT_H * 2, titleOffX, titleOffY, boxW - 5, boxH);
			}
		}
	}
	
	/**
	 * Returns the text colour for an equipment's quality. The index is clamped, so qualities out
	 * of range use the first or last EQUIP_COLOR entry.
	 */
	public static int getEquiStrColor(long equipID){
		int quality = Equip.getEquipQuality(equipID);
		int colorIdx = quality;
		if (colorIdx < 0) {
			colorIdx = 0;
		}
		if (colorIdx >= Equip.QUALITYSTRS.length) {
			colorIdx = Equip.QUALITYSTRS.length - 1;
		}
		return EQUIP_COLOR[colorIdx];
	}

	/**
	 * 逐见展开的弹出框
	 * 
	 * @param x
	 * @param y
	 * @param maxW 宽
	 * @param maxH 高
	 * @param stepW 宽步长
	 * @param stepH 长步长
	 * @param time 时间
	 * @return true 达到最大值
	 */
	public static boolean drawPopBox(int x, int y, int maxW, int maxH,
			int stepW, int stepH, int time) {
		// A new position restarts the animation from step size and starts a fresh one-second
		// delay. The stored position is cut to short.
		if (popBoxLocx != x || popBoxLocy != y) {
			popBoxLocx = (short) x;
			popBoxLocy = (short) y;
			popTime = PageMain.getCurTime();
			popBoxW = (short) stepW;
			popBoxH = (short) stepH;
			popStartTime = PageMain.getCurTime();
		}
		
		// Nothing is drawn during the first second after a restart.
		if(PageMain.getCurTime()-popStartTime < 1000L) {
			return false;
		}

		if ((popBoxW >= maxW && popBoxH >= maxH)) {
			if (popBoxW > maxW) {
				popBoxW = (short) maxW;
			} else if (popBoxH > maxH) {
				popBoxH = (short) maxH;
			}

			UtilAPI.drawBox(8, x, y, popBoxW, popBoxH);
			return true;
		}

		// The box grows by one step at most every `time` milliseconds, however often this is
		// called.
		if (PageMain.getCurTime() - popTime >= time) {
			popTime = PageMain.getCurTime();
			popBoxW += stepW;
			popBoxH += stepH;
			if (popBoxW > maxW) {
				popBoxW = (short) maxW;
			} else if (popBoxH > maxH) {
				popBoxH = (short) maxH;
			}
		}

		UtilAPI.drawBox(8, x, y, popBoxW, popBoxH);

		return false;
	}

	/**
	 * An equipIdx of -1 means no equipment is chosen, so the given equipType is kept. Otherwise
	 * the type is read from the equipment itself.
	 */
	public static void initEquip(long equipIdx, int equipType,
			long geneIdx, int equipStatus) {
		equipChoosedIds = equipIdx;
		equipChooseGeneIds = geneIdx;
		GeneralManage.equipType = equipType;

		if (equipIdx != -1) {
			GeneralManage.equipType = Equip.getType(equipIdx);
		}
		setEquipStatus(equipStatus);
	}

	public static void setEquipStatus(int equipStatus) {
		GeneralManage.equipstatus = (byte) equipStatus;
		// With nothing chosen, the menu offers only equip and return. With an item chosen, it
		// offers change, enhance, lianhun, unload and return.
		if (GeneralManage.equipstatus == 0) {//更换或者穿装备
			GeneralManage.equipstatus = 0;
			if (equipChoosedIds == -1) {
				initEquipPop(0);
			} else {
				initEquipPop(1);
			}
		} else if (GeneralManage.equipstatus == 2) {
			GeneralManage.initEquipStronger();
		} else if (GeneralManage.equipstatus == 1) {
			equipStoreIDs = Equip.getDepotEquip(1,
					GeneralManage.equipType);
			initEquipStore();
		}
	}

	/**
	 * Returns 0 when the caller should leave the equipment screens and -1 to stay. The item-depot
	 * and character screens fall back to the enhance screen (2) when they exit.
	 */
	public static int runEquip() {
		if (equipstatus == 0) {
			return runEquipPop();
		} else if (equipstatus == 1) {
			return runEquipStore();
		} else if (equipstatus == 2) {
			return GeneralManage.runEquipStronger();
		} else if (equipstatus == 3) {//到道具仓库
			int statusProp = FiefManager.runProp();
			if (statusProp == 0) {//由道具仓库返回
				equipstatus = 2;
			}
			return -1;
		} else if (equipstatus == 4) {//性格界面
			int statusIllu = CountryManager.runIllu();
			if (statusIllu == 0) {//由性格界面返回
				equipstatus = 2;
				UIHandler.isDrawAlph = true;
			}
			return -1;
		} else if (equipstatus == 5) {
			int statusComTip = UtilAPI.runComTip();
			if (statusComTip == 0) {//去购买
				// The buy prompt opens the item depot on the first enhancement material of the
				// chosen equipment.
				FiefManager.initProp(getMerialItem(Equip.getEnhancedMaterialItems(equipChoosedIds)[0]), 4420);// 购买统一
				FiefManager.PropItemType = 100;

				equipstatus = 3;
				FiefManager.initChooseProp();
			} else if (statusComTip == 1) {//取消->强化界面
				equipstatus = 2;
			}
			return -1;
		} else if (equipstatus == 6) {//确认强化
			int statusComTip = UtilAPI.runComTip();
			if (statusComTip == 0) {
				//联网强化
				GeneralManage.reqGeneralEquipLevelup(equipChooseGeneIds,
						equipChoosedIds, 1);// 强化
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1833, "di_提示特殊强化中", null));
				// After the enhance request is sent, the screen goes back to the enhance view (2)
				// while the connection tip shows.
				equipstatus = 2;
			} else if (statusComTip == 1) {
				equipstatus = 2;
			}

			return -1;
		} else if (equipstatus == 7) {
			
			// When the role screen exits, control jumps to the domestic-affairs screen on tab 2
			// and returns 0.
			if(RoleManager.run()==0){
				FiefManager.init();// 进入内政界面
				FiefManager.changeTabIdx(2);
				FiefManager.status = 4;
				setGeneralExport((byte)0);
				initGeneral();
				GeneralManage.setMainMenuIdx(3);
				UIHandler.isDrawAlph = true;
				return 0;
			}
		} else if (equipstatus == 8) {
			Mall.run();
		} else if (equipstatus == 9) {
			if(EquipLianhun.run()==0){
				return 0;
			}
		}
		return -1;
	}

	public static void drawEquip() {
		if (equipstatus == 0) {
			drawEquipPop();
		} else if (equipstatus == 1) {
			drawEquipStore();
		} else if (equipstatus == 2) {
			drawEquipStronger();
		} else if (equipstatus == 3) {//到道具仓库
			FiefManager.drawProp();
		} else if (equipstatus == 3) {//到道具仓库
			FiefManager.drawProp();
		} else if (equipstatus == 4) {//性格界面
			CountryManager.drawIllu(null,(short)2659);
		} else if (equipstatus == 5) {
			UtilAPI.drawComTip();
		} else if (equipstatus == 6) {
			UtilAPI.drawComTip();
		} else if (equipstatus == 7) {
			RoleManager.draw();
		} else if (equipstatus == 8) {
			Mall.draw();
		} else if (equipstatus == 9) {
			EquipLianhun.draw();
		}
	}

	/**
	 * 装备界面
	 * 
	 * @param mainStatus
	 */
	static void initEquipPop(int mainStatus) {
		String[] cmdNames = null;
		int fontH = UtilAPI.getButtonHeight(7);

		if (mainStatus == 0) {
			cmdNames = new String[] { "equippop_equip", "equippop_return" };
			fontH += 10;
			// Two buttons need two rows and five buttons use four. Each row is the button height
			// plus 10.
			int popH = fontH * 2;
			int popW = BW2;
			CommandList.destroy("equippop", true);
			if (CommandList.newCmdList("equippop", (SCREEN_W - popW) / 2,
					(SCREEN_H - popH) / 2, popW, popH) == 0) {
				Command.newCmd(cmdNames[0], 8, 2967, 2967, "装备",
						BW2);
				Command.newCmd(cmdNames[1], 8, 2938, 2938, "",
						BW2);
				CommandList.addCmd("equippop", cmdNames[0]);
				CommandList.addCmd("equippop", cmdNames[1]);
			}
		} else {
			cmdNames = new String[] { "equippop_change", "equippop_stronger","equippop_lianhun",
					"equippop_dropoff", "equippop_return" };
			fontH += 10;
			int popH = fontH * 4;
			int popW = BW2;
			CommandList.destroy("equippop", true);
			if (CommandList.newCmdList("equippop", (SCREEN_W - popW) / 2,
					(SCREEN_H - popH) / 2, popW, popH) == 0) {
				Command.newCmd(cmdNames[0], 8, 2923, 2923,
						"更换", BW2);
				Command.newCmd(cmdNames[1], 8, 2965, 2965,
						"强化", BW2);
				Command.newCmd(cmdNames[2], 8, 12128, 12088,
						"炼魂", BW2);
				Command.newCmd(cmdNames[3], 8, 2966, 2966,
						"卸载", BW2);
				Command.newCmd(cmdNames[4], 8, 2938, 2938, "",
						BW2);
				CommandList.addCmd("equippop", cmdNames[0]);
				CommandList.addCmd("equippop", cmdNames[1]);
				CommandList.addCmd("equippop", cmdNames[2]);
				CommandList.addCmd("equippop", cmdNames[3]);
				CommandList.addCmd("equippop", cmdNames[4]);
			}
		}
	}

	static int runEquipPop() {
		String curCmd = CommandList.run("equippop", 3);
		// Only a command name ending in "2" counts as activated. The suffix is stripped before
		// matching, and the menu is destroyed first.
		if (curCmd.endsWith("2")) {
			curCmd = curCmd.substring(0, curCmd.length() - 1);
			CommandList.destroy("equippop", true);
			if (curCmd.equals("equippop_equip")) {//装备
				equipStoreIDs = Equip.getDepotEquip(
						1,
						GeneralManage.equipType);
				// With no spare equipment of this type in the depot, a tip is shown and 0 is
				// returned instead of opening an empty store.
				if (equipStoreIDs.length <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2130, "di_没装备可换", null));
					return 0;
				} else {
					initEquipStore();
					equipstatus = 1;
				}
			} else if (curCmd.equals("equippop_change")) {
				equipStoreIDs = Equip.getDepotEquip(
						1,
						GeneralManage.equipType);
				if (equipStoreIDs.length <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2130, "di_没装备可换", null));
					return 0;
				} else {
					initEquipStore();
					equipstatus = 1;
				}
			} else if (curCmd.equals("equippop_stronger")) {
				// Enhancement stops at 30. Beyond that only the "maxed" tip is shown.
				if (Equip.getEquipEnhancedNum(equipChoosedIds) >= 30) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2188, "di_强到最高", null));
					return 0;
				}
				equipstatus = 2;

				GeneralManage.initEquipStronger();
				GeneralManage.setEquipStrLabelIdx(1);
				UIHandler.isDrawAlph = true;
			} else if (curCmd.equals("equippop_lianhun")) {//练魂
				EquipLianhun.init(equipChoosedIds, equipChooseGeneIds);
				equipstatus = 9;
			}else if (curCmd.equals("equippop_dropoff")) {//联网卸载装备
				// statusReqReturn is cleared before the unload request so the reply can be
				// detected.
				statusReqReturn = 0;
				GeneralManage.reqGeneralEquipCtrl(equipChooseGeneIds,
						equipChoosedIds, 1);// 卸载
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1352, "di_联网卸载装备", null));
				
				return 0;
			} else if (curCmd.equals("equippop_return")) {
				return 0;
			}
		}
		return -1;
	}

	static void drawEquipPop() {
		UtilAPI.drawBox(4, CommandList.getPosInfo("equippop")[0] - 5,
				CommandList.getPosInfo("equippop")[1] - 5, CommandList
						.getPosInfo("equippop")[2] + 10,
				CommandList.getPosInfo("equippop")[3] + 10);
		CommandList.draw("equippop", true, false);
	}

	public static void initEquipStore() {
		String[] btnCmdNames = null;

		btnCmdNames = new String[] { "equipstore_mall",
				"equipstore_return" };

		
		int userListH = 55;
		BOX1_H = userListH;
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// The list height is the content height minus the 55-pixel top box, the button row and 20
		// pixels of padding.
		BOX2_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - BH - BOX1_H;

		CommandList.destroy("equip_store", true);
		Command.newCmd(btnCmdNames[0], 8, 2658, 2658,
				"商城", BW);
		Command.newCmd(btnCmdNames[1], 8, 2547, 2547,
				"", BW);
		if (CommandList.newCmdGroup("equip_store") == 0) {
			int rs_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
					- BH;
			CommandList.addGroupCmd("equip_store", btnCmdNames[0],
					UtilAPI.ComSecondUI_X + 5, rs_y);
			CommandList.addGroupCmd("equip_store", btnCmdNames[1],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
							- BW, rs_y);
		}

		ItemList.destroy("equip_store");

		int itemH = FONT_H;
		// Rows are at least 25 pixels tall even with a small font.
		if (itemH < 25) {
			itemH = 25;
		}
		// 道具仓库
		short orgX = (short) (UtilAPI.ComSecondUI_X + 5);
		short orgY = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 15 + BOX1_H);
		short popW = (short) (BOX_W);
		short popH = (short) (BOX2_H - 10);
		if (ItemList.newItemList("equip_store", new short[] { orgX, orgY, popW,
				popH }) == 0) {
			// One list row is added per depot equipment id. A null id array leaves the list empty.
			if (equipStoreIDs != null) {
				for (int i = 0; i < equipStoreIDs.length; i++) {

					ItemList.addItem("equip_store", itemH);
				}
			}
		}

		// The selection resets to the first row each time the store is rebuilt.
		equipStore_mainidx = 0;
	}
}
