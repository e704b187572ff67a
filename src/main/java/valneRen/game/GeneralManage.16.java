package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;

import valneRen.PageMain;
import valneRen.data.Depot;
import valneRen.data.Equip;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class GeneralManage {

	static final int FONT_H = BasePaint.getFontHeight();

	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static int BW2;

	static byte statusReqReturn;// 请求返回状态映射

	static byte equipStore_mainidx;
	static byte equipStronger_mainidx;
	static byte equipStronger_labelidx;
	static int Stronger_From;

	static long equipChooseGeneIds;// 穿上装备侠客仓库，侠客为此时选中侠客
	static long equipChoosedIds;// 仓库中所要选择的装备
	static long[] equipStoreIDs;
	static byte equipstatus;

	static int BOX_W = 0;
	static int BOX1_H = 0;
	static int BOX2_H = 0;

	/** 第二面板的坐标和宽高 */
	static short[] SecondContPos;

	static long[] equipID;

	static short[][] metrial;

	public static int runEquipStore() {
		int ret = UtilAPI.runButtonSelect();
		if (ret == 0) {
			// Pressing up on the first command while focus is on the command bar moves focus back
			// to the item list. clearState stops the same press from being handled again this
			// frame.
			if ((BaseInput.isSingleKeyPressed(1) || BaseInput
					.isSteadyKeyPressed(1))
					&& CommandList.getSelectIdx("equip_store") == 0
					&& equipStore_mainidx == 1) {
				equipStore_mainidx = 0;
				BaseInput.clearState();
			}
			// The two side keys both move focus to the command bar. One selects the first command
			// and the other the last.
			if (BaseInput.isSingleKeyPressed(131072)) {
				equipStore_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("equip_store", 0);
				BaseInput.clearState();
			} else if (BaseInput
					.isSingleKeyPressed(262144)) {
				equipStore_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("equip_store", CommandList.getCmdNum("equip_store") - 1);
				BaseInput.clearState();
			}
			String msg = CommandList.run("equip_store", equipStore_mainidx == 1 ? 3
							: 2);
			// A command result ending in "1" keeps focus on the command bar and ends this frame. A
			// result ending in "2" is a confirm, handled below as ret 2.
			if (msg.endsWith("1")) {
				equipStore_mainidx = 1;
				return -1;
			} else if (msg.endsWith("2")) {
				ret = 2;
			}
			int itemRet = ItemList.runItemList("equip_store", equipStore_mainidx == 0 ? 3 : 2);
			// An empty store list cannot hold focus, so focus is forced onto the command bar.
			if (equipStore_mainidx == 0 && ItemList.getItemNum("equip_store") <= 0) {
				equipStore_mainidx = 1;
			} else {
				// itemRet <= -100 returns focus to the list and >= 10000 confirms the selected
				// item. A value equal to the item count means the cursor has moved past the last
				// row, so focus goes to the commands.
				if (itemRet <= -100) {
					equipStore_mainidx = 0;
				} else if (itemRet >= 10000) {
					ret = 2;
				} else if (itemRet == ItemList.getItemNum("equip_store")) {
					equipStore_mainidx = 1;
					BaseInput.clearState();
				}
			}
		}
		if (ret == 2) {
			if (equipStore_mainidx == 0) {
				statusReqReturn = 0;
				// The store list index is used directly as an index into equipStoreIDs, so the
				// list and the array must hold the same entries in the same order.
				reqGeneralEquipCtrl(equipChooseGeneIds, equipStoreIDs[ItemList.getSelectIdx("equip_store")], 0);
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(1353, "di_联网换装", null));
				return 0;
			}
			if(equipStore_mainidx == 1){
				byte index = CommandList.getSelectIdx("equip_store");
				if (index == 0) {
					PageMain.setStatus(28);
					Mall.init();
				} else if (index == 1) {
					CommandList.destroy("equip_store", true);
					return 0;
				}
			}
		}
		return -1;
	}

	public static void drawEquipStore() {
		UIHandler.drawComSecondUI((short) 2653);
		int tempX = UtilAPI.ComSecondUI_X + 5;
		int tempY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, tempX, tempY, BOX_W, BOX1_H);
		if (ItemList.getItemNum("equip_store") <= 0) {
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1304,
					"di_没有对比", null), tempX + 5, tempY + 5, 0, 0xcccccc);
		} else {
			int idx = ItemList.getSelectIdx("equip_store");
			short icon = UtilAPI.getAsynchronousIcon(Equip.getIcon(equipStoreIDs[idx]), 0);
			int iconW = BaseRes.getResWidth(icon, 0);
			int iconH = BaseRes.getResHeight(icon, 0);
			int iconX = tempX + 5;
			int iconY = tempY + ((BOX1_H - iconH) / 2);
			BaseRes.drawPng(icon, iconX, iconY, 0);
			int effect = Equip.getIconEffect(equipStoreIDs[idx]);
			if (effect >= 0) {
				String spriteName = "equipEffect" + effect;
				BaseRes.newSprite(spriteName, effect, -1, -1);
				BaseRes.playSprite(spriteName, 0, -1);
				BaseRes.runSprite(spriteName);
				iconX += 24;
				iconY += 24;
				BaseRes.moveSprite(spriteName, iconX, iconY);
				BaseRes.drawSprite(spriteName, 0);
			}
			String name = Equip.getName(equipStoreIDs[idx]);
			int strLv = Equip.getEquipEnhancedNum(equipStoreIDs[idx]);
			int lv = Equip.getLevel(equipStoreIDs[idx]);
			String attriDec = Equip.getEquipTypeEffectName(equipStoreIDs[idx]);
			String qualy = Equip.getEquipQualityName(equipStoreIDs[idx]);
			String attritbute = attriDec;
			// A positive equipChoosedIds means an item is already equipped: the line shows the
			// difference against it. Otherwise it shows the raw effect value of the stored item.
			if (equipChoosedIds > 0) {
				int delta = Equip.getEquipCompareValue(equipChoosedIds, equipStoreIDs[idx]);
				// A negative compare value marks the stored item as better and draws an up arrow.
				// Zero counts as worse and draws a down arrow.
				if (delta < 0) {
					attritbute += ("↑" + BaseMath.abs(delta));
				} else {
					attritbute += ("↓" + BaseMath.abs(delta));
				}
			} else {
				attritbute += ("↑" + Equip.getEffectValue(equipStoreIDs[idx]));
			}
			int quality = Equip.getEquipQuality(equipStoreIDs[idx]);
			// The quality is clamped into the QUALITYSTRS range before it picks a colour. quality
			// % 4 then keeps the index inside the four-entry colour table even if QUALITYSTRS is
			// longer.
			if (quality < 0) {
				quality = 0;
			}
			if (quality >= Equip.QUALITYSTRS.length) {
				quality = Equip.QUALITYSTRS.length - 1;
			}
			String nameStr = name
					+ "+"
					+ strLv
					+ "("
					+ SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] {
							{ "等级", ("" + lv) } })
					+ qualy
					+ ")";
			int[] color = new int[] { 0xd5d3d3, 0x23bee5, 0x24f009, 0xffff00 };
			int index = quality % 4;
			UtilAPI.drawString(nameStr, (tempX + 10 + iconW),
					(tempY + 5), 0,
					color[index]);
			BasePaint.drawStringRect(attritbute, tempX + 10 + iconW,
					(tempY + 5 + FONT_H), tempX + 10 + iconW,
					(tempY), BOX_W - iconW - 10, BOX1_H);
		}

		tempY += BOX1_H + 5;
		CommandList.draw("equip_store", equipStore_mainidx == 1, false);

		short[] pos = ItemList.getPosInfo("equip_store");
		int scrollW = pos[2];
		int scrollH = pos[3];

		if (ItemList.getItemNum("equip_store") <= 0) {
			UtilAPI.drawBox(5, tempX, tempY, BOX_W,
					BOX2_H);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1305,
					"di_仓库没装", null), tempX + 5, tempY + 10, 0x7ef8c3, 0, 0);
		} else {
			UtilAPI.drawBox(5, tempX, tempY, BOX_W, BOX2_H);
			ItemList.drawScroll("equip_store", tempX + scrollW - 10, tempY + 3, scrollH);
			// deltaY is the per-row height minus 3 (for example 120 / 4 items - 3 = 27). The item
			// count is known to be above zero in this branch, so the division is safe.
			int deltaY = (pos[5] / ItemList.getItemNum("equip_store")) - 3;
			int scrollY = pos[4];
			int[] clip = BasePaint.getClip();
			int startY = pos[1];
			int listX = tempX + 5;
			BasePaint.setClip(listX, startY - 3, scrollW, scrollH);
			for (int i = 0; i < ItemList.getItemNum("equip_store"); i++) {
				int y = ItemList.getItemPos("equip_store", i);
				// Rows wholly above the scroll window or starting below it are skipped. The clip
				// set just before also trims rows that are only partly visible.
				if (y + deltaY - scrollY <= 0 || y - scrollY > scrollH) {
					continue;
				}
				boolean selected = ItemList.getSelectIdx("equip_store") == i && equipStore_mainidx == 0;
				if (selected) {
					UtilAPI.drawButton(listX, startY + y - scrollY - 3,
							12, scrollW - 20, "", false);
				}
				String name = Equip.getName(equipStoreIDs[i]);
				int strLv = Equip.getEquipEnhancedNum(equipStoreIDs[i]);
				int lv = Equip.getLevel(equipStoreIDs[i]);
				String qualy = Equip.getEquipQualityName(equipStoreIDs[i]);
				int quality = Equip.getEquipQuality(equipStoreIDs[i]);
				if (quality < 0) {
					quality = 0;
				}
				if (quality >= Equip.QUALITYSTRS.length) {
					quality = Equip.QUALITYSTRS.length - 1;
				}
				String nameStr = name
						+ "+"
						+ strLv
						+ "("
						+ lv
						+ SentenceExtraction.getSentenceByTitle(1586,
								"di_级", null) + qualy + ")";
				int[] color = new int[] { 0xd5d3d3, 0x23bee5, 0x24f009, 0xffff00 };
				int index = quality % 4;
				UtilAPI.drawString(nameStr, listX, (startY + y - scrollY),
						0, color[index]);
				UIHandler.drawDownLine();

			}
			// The caller's clip rectangle is put back so later drawing is not cut to the list
			// area.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	/**
	 * Returns the two values stored after the type in the last row of metrial whose first entry
	 * equals type. If no row matches, it returns {0, 0}.
	 */
	public static short[] getMerialItem(int type) {
		short[] items = new short[2];
		for (int i = 0; i < metrial.length; i++) {
			if (metrial[i][0] == type) {
				items[0] = metrial[i][1];
				items[1] = metrial[i][2];
			}
		}
		return items;
	}

	/**
	 * Builds the content area below the tab header image, the two tabs and the three bottom
	 * commands. Focus starts on the commands with no tab active, so the first run sees a tab
	 * change and initialises that tab.
	 */
	public static void initEquipStronger() {
		int aFirstSec = BaseRes.getResHeight(1876, 0);
		SecondContPos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + aFirstSec + 5),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - aFirstSec - 10), };
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = SecondContPos[3] - 5
				- BH;
		short[][] icons = new short[][] {
				{ 2137, 2136, },
				{ 2131, 2130 }
				};
		LablePanel.destory("equipstronger");
		LablePanel.newLablePanel("equipstronger", new short[] {
				(short) UtilAPI.ComSecondUI_X,
				(short) (UtilAPI.ComSecondUI_CONTENT_Y),
				(short) UtilAPI.ComSecondUI_W, (short) (UtilAPI.ComSecondUI_CONTENT_H)
				});
		for (short i = 0; i < icons.length; i++) {
			LablePanel.addTab("equipstronger", icons[i], "");
		}
		String[] command = new String[] { "equipstronger_str",// "强化",
				"equipstronger_illu",
				 "equipstronger_return" };
		CommandList.destroy("equipstronger", true);
		Command.newCmd(command[0], 8, 2655, 2655, "强化",
				BW);
		Command.newCmd(command[1], 8, 2659, 2659, "说明",
				BW);
		Command.newCmd(command[2], 8, 2547, 2547, "",
				BW);
		if (CommandList.newCmdGroup("equipstronger") == 0) {
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
					- BH;
			int x = UtilAPI.ComSecondUI_X + 5;
			// The width left over after three buttons, BW2 and a 10-pixel margin is split into the
			// gaps between the buttons.
			int space = (UtilAPI.ComSecondUI_W - BW * 3 - BW2 - 10) / 3;
			CommandList.addGroupCmd("equipstronger", command[0], x, y);
			CommandList.addGroupCmd("equipstronger", command[1], x + BW + BW2
					/ 2 + (space * 3) / 2, y);
			CommandList
					.addGroupCmd("equipstronger", command[2], x + BW * 2 + BW2
							+ (space * 3), y);
		}
		equipStronger_mainidx = 1;
		equipStronger_labelidx = -1;
	}

	/**
	 * The idx argument only sets the selected panel tab. The cached label index comes from
	 * Stronger_From: 1 for mode 0 and -1 otherwise, and -1 makes the next run re-initialise the
	 * tab.
	 */
	public static void setEquipStrLabelIdx(int idx) {
		if (Stronger_From == 0) {
			equipStronger_labelidx = 1;
		} else if (Stronger_From == 1) {
			equipStronger_labelidx = -1;
		} else {
			equipStronger_labelidx = -1;
		}
		LablePanel.setSelectIdx("equipstronger", idx);
	}

	public static int getEquipStrLabelIdx() {
		return LablePanel.getSelectIdx("equipstronger");
	}

	public static void setStronger(int from) {
		Stronger_From = from;
	}

	/**
	 * Checks the loaded or depot list, chosen by RoleManager.EquimentGeneral, then the chosen
	 * general's own equipment. As a side effect, equipID is refreshed with that general's
	 * equipment.
	 */
	public static boolean isEquipExist(long id) {
		long[] equip;
		if (RoleManager.EquimentGeneral == 1) {
			equip = Equip.getLoadedEquip();
		} else {
			equip = Equip.getDepotEquip();
		}
		if(equip != null && equip.length > 0) {
			for(int i = 0; i < equip.length; ++i) {
				if(equip[i] == id) {
					return true;
				}
			}
		}
		equip = General.getEquip(equipChooseGeneIds);
		equipID = equip;
		if(equipID != null && equipID.length > 0) {
			for(int i = 0; i < equipID.length; ++i) {
				if(equipID[i] == id) {
					return true;
				}
			}
		}
		return false;
	}

	public static int runEquipStronger() {
		// If the chosen item has left every list, the screen closes at once and returns 0.
		if(!isEquipExist(equipChoosedIds)) {
			return 0;
		}
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		int ret = UtilAPI.runButtonSelect();
		if (ret == 0) {
			// The label index before the panel runs is kept, so a tab switch initialises the new
			// tab instead of running it in the same frame.
			byte temp = equipStronger_labelidx;
			LablePanel.run("equipstronger", 3);
			equipStronger_labelidx = (byte) LablePanel.getSelectIdx("equipstronger");

			if(equipStronger_mainidx == 1 && (CommandList.getSelectIdx("equipstronger") == 0)) {
		        if (BaseInput.isSingleKeyPressed(1)) {
		            equipStronger_mainidx = 0;
		            BaseInput.clearState();
		            return -1;
		        }
			}
			if (BaseInput.isSingleKeyPressed(
					131072)) {
				equipStronger_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("equipstronger", 0);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(
					262144)) {
				equipStronger_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("equipstronger", CommandList.getCmdNum("equipstronger") - 1);
				BaseInput.clearState();
			}
			String msg = CommandList.run("equipstronger", equipStronger_mainidx == 1 ? 3 : 2);
			if (msg.endsWith("2")) {
				equipStronger_mainidx = 1;
				ret = 2;
			} else if (msg.endsWith("1")) {
				equipStronger_mainidx = 1;
				return -1;
			}
			if (equipStronger_labelidx == temp) {
				int r = -1;
				if (equipStronger_labelidx == 0) {
					r = runEquipStrTabInfo();
				} else if (equipStronger_labelidx == 1) {
					r = runEquipStrTabStr();
				}
				if (r >= 0) {
					equipStronger_mainidx = (byte) r;
				}
			} else if (equipStronger_labelidx != temp) {
				if (equipStronger_labelidx == 0) {
					initEquipStrTabInfo();
				} else if (equipStronger_labelidx == 1) {
					initEquipStrTabStr();
				}
			}
		}
		if (ret == 2) {
			if (equipStronger_mainidx == 1) {
				byte index = CommandList.getSelectIdx("equipstronger");
				if (index == 0) {
					setStronger(0);
					// Strengthening needs index 0 of getEnhancedMaterialItems to be a depot item
					// id and index 1 to be the required count. A count of zero is refused even
					// when nothing is required.
					int amount = Depot.getAmount(Equip
							.getEnhancedMaterialItems(equipChoosedIds)[0]);
					if (amount < Equip.getEnhancedMaterialItems(equipChoosedIds)[1] || amount == 0) {
						UtilAPI.initComBigTip(SentenceExtraction
								.getSentenceByTitle(905, "di_提示道具不足", null), 0);
						equipstatus = 5;
					} else {
						// An enhancement level of 30 or more is treated as the cap, and no request
						// is sent.
						if(Equip.getEquipEnhancedNum(equipChoosedIds) >= 30) {
							UtilAPI.initComTip(SentenceExtraction
									.getSentenceByTitle(2188, "di_强到最高", null));
						} else {
							reqGeneralEquipLevelup(equipChooseGeneIds, equipChoosedIds, 0);
							UtilAPI.initComConnectTip(SentenceExtraction
									.getSentenceByTitle(1354, "di_联网普通强化", null));
							// Leaves the strengthen tab selected while the request is pending.
							setEquipStrLabelIdx(1);
						}
					}
				} else if (index == 1) {
					String info = SentenceExtraction.getSentenceByTitle(1359, "di_说明强化", null);
					CountryManager.initIllu(info);
					equipstatus = 4;
				} else if (index == 2) {
					return 0;
				}
			} else if (equipStronger_labelidx == 1) {
				choosedEquipStrTabStr();
			}
		}
		return -1;
	}

	public static void drawEquipStronger() {
		if(!isEquipExist(equipChoosedIds)) {
			return;
		}
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y,
				UtilAPI.ComSecondUI_W - 2, 50);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y,
				9, UtilAPI.ComSecondUI_W, 2655, false);
		LablePanel.draw("equipstronger");
		CommandList
				.draw("equipstronger", equipStronger_mainidx == 1, false);
		if (equipStronger_labelidx == 0) {
			drawEquipStrTabInfo();
		} else if (equipStronger_labelidx == 1) {
			drawEquipStrTabStr();
		}
	}

	public static void drawEquipStrTabInfo() {
		UtilAPI.drawBox(5, SecondContPos[0], SecondContPos[1], BOX_W, BOX1_H);
		int tempX = SecondContPos[0] + 5;
		int tempY = SecondContPos[1] + 5;
		int lineHeight = 0;
		short icon = UtilAPI.getAsynchronousIcon(Equip.getIcon(equipChoosedIds), 0);
		// The width is looked up with the icon's height as a resource id, and the result places
		// the text lines under the icon.
		int iconW = BaseRes.getResWidth(BaseRes.getResHeight(icon, 0), 0);
		BaseRes.drawPng(icon, tempX, tempY, 0);
		int effect = Equip.getIconEffect(equipChoosedIds);
		if (effect >= 0) {
			String spriteName = "equipEffect" + effect;
			BaseRes.newSprite(spriteName, effect, -1, -1);
			BaseRes.playSprite(spriteName, 0, -1);
			BaseRes.runSprite(spriteName);
			BaseRes.moveSprite(spriteName, tempX + 24, tempY + 24);
			BaseRes.drawSprite(spriteName, 0);
		}
		String name = Equip.getName(equipChoosedIds);
		int strLv = Equip.getEquipEnhancedNum(equipChoosedIds);
		int lv = Equip.getLevel(equipChoosedIds);
		String attriDec = Equip.getEffectDecById(equipChoosedIds);
		lineHeight = tempY + iconW;
		String qualy = Equip.getEquipQualityName(equipChoosedIds);
		int quality = Equip.getEquipQuality(equipChoosedIds);
		String qualityStr = "★";
		// The star string always has one more star than the quality value. Quality 2 gives three
		// stars, and a quality of 0 or below gives one.
		if (quality > 0) {
			for (int i = 0; i < quality; i++) {
				qualityStr = qualityStr + "★";
			}
		}
		quality = Equip.getEquipQuality(equipChoosedIds);
		if (quality < 0) {
			quality = 0;
		}
		if (quality >= Equip.QUALITYSTRS.length) {
			quality = Equip.QUALITYSTRS.length - 1;
		}
		String nameStr = name + "+" + strLv + "("
				+ SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] {
						{ "等级", ("" + lv) } }) + ")";
		int[] color = new int[] { 0xd5d3d3, 0x23bee5, 0x24f009, 0xffff00 };
		int index = quality % 4;
		UtilAPI.drawString(nameStr,
				tempX, lineHeight, 0,
				color[index]);
		UtilAPI.drawString(attriDec, tempX, lineHeight + FONT_H, 0, color[index]);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1813, "di_标题品质", null)
				+ ":" + qualityStr + "(" + qualy + ")", tempX,
				lineHeight + FONT_H * 2, 0, color[index]);// "装备品质"
	}
}
