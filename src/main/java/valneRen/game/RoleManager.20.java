package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Depot;
import valneRen.data.Equip;
import valneRen.data.General;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class RoleManager
{
	static int							EQUIPMENT_EXPORT;

	static byte							EquiementStatus;
	static int			GeneralSel_idx; 			//将领列表哪个将领被选中
	static long			GeneralSel_id; 		//将领列表哪个将领被选中ID
	//装备页面
	static byte				equiement_mainidx; 			//（0：装备列表；1：分类栏）
	static byte				equiement_labelidx; 			//（装备分类栏总共有：全部装备--0、武器--1、防具--2、首饰--3、材料---4）
	static long []			equiement_IDS; 		//装备列表集合（当前选中分类项下装备）
	static short []			equie_material; 		//材料类
	static long []			equiementED_IDS; 		//已装备(已装备顺序在未装备之后)
	static int				EquipSel; 			//哪个装备被选中
	static int				EquListIdx; 			//装备列表的选择索引（分类栏切换后界面被选中项）
	static String	EquiementLabel; 								//装备下分类标签
	static boolean			isReq;
	static int				status;
	static int			FontH;
	static boolean			isFirstUI1;
	
	
	
	/**
	 * Runs one frame of the equipment list screen. Returns 0 when the confirm key is hit while the
	 * category bar (equiement_mainidx 1) has focus, otherwise -1; a detail or strengthen view is
	 * opened through EquiementStatus and status instead.
	 */
	static int runEquiementList()
	{
		String handleFlag = EquiementLabel;
		boolean isKeyF = false;
		int buttSel = UtilAPI.runButtonSelect();
		LablePanel.run(handleFlag, 3);
		int labIdx = LablePanel.getSelectIdx(handleFlag);

		EquipSel = ItemList.getSelectIdx(handleFlag);
		if (buttSel == 0)
		{
			if (equiement_labelidx == labIdx)
			{
				
				int ItemSel;
				// The item list gets run mode 3 only while it holds focus (mainidx 0), otherwise
				// mode 2, so only one of the list and the command bar takes input at a time.
				int runMode = (equiement_mainidx == 0 ? 3 : 2);
				ItemSel = ItemList.runItemList(handleFlag, runMode);

				// An empty list cannot hold focus, so focus moves to the category bar.
				if (ItemList.getItemNum(handleFlag) == 0
						&& equiement_mainidx == 0)
				{
					
					equiement_mainidx = 1;
				}
				else if (ItemSel == ItemList.getItemNum(handleFlag)
						&& equiement_mainidx == 0)
				{
					equiement_mainidx = 1;
					BaseInput.clearState();
				}
				else if (ItemSel <= -100)
				{
					equiement_mainidx = 0;
				}
				else if (ItemSel >= 10000)
				{
					equiement_mainidx = 0;
					isKeyF = true;
				}
				else if (ItemSel <= -1)
				{
					equiement_mainidx = 1;
				}

				// The button state is read a second time because the item list may have consumed
				// input this frame.
				buttSel = UtilAPI.runButtonSelect();
				if (buttSel == 0)

				{
					if (BaseInput.isSingleKeyPressed(1)
							&& CommandList.getSelectIdx(handleFlag) == 0)
					{ 
						equiement_mainidx = 0;
						BaseInput.clearState();
					}
					runMode = equiement_mainidx == 1 ? 3 : 2;
					String comRet = CommandList.run(handleFlag, runMode);
					// A command ending in "2", or key code 262144, opens the selection the same
					// way as the confirm button.
					if (comRet.endsWith("2")
							|| BaseInput
									.isSingleKeyPressed(262144))
					{
						equiement_mainidx = 1;
						isKeyF = true;
					}
					else if (comRet.endsWith("1"))
					{
						equiement_mainidx = 1;
						BaseInput.clearState();
					}
				}
			}
			else if (equiement_labelidx != labIdx)
			{
				// Switching category resets focus to the first row and rebuilds the arrays before
				// the next frame reads them by EquipSel.
				equiement_labelidx = ((byte) labIdx);
				ItemList.setFocus(handleFlag, 0);
				flushEquiementList();
			}
		}

		if (buttSel == 2 || isKeyF)
		{
			if (equiement_mainidx == 0)
			{
				// Category 4 holds materials, which are indexed in equie_material rather than the
				// equipment arrays.
				if (4 == equiement_labelidx)
				{
					EquiementStatus = 9;
					String equDec = Item.getDec(
							equie_material[EquipSel]);
					UtilAPI.initComBigTip(equDec, 1);
				}
				else
				{
					// When EQUIPMENT_EXPORT is 1, confirming opens the strengthen screen instead
					// of the description popup.
					if (EQUIPMENT_EXPORT == 1)
					{
						status = 10;
						EquiementStatus = 1;
						// The list shows unequipped items first and equipped ones after them, so
						// an index at or past equiement_IDS.length maps into equiementED_IDS by
						// subtracting that length. For example, with 5 unequipped items, EquipSel
						// 7 is equiementED_IDS[2].
						if (EquipSel < equiement_IDS.length)
						{
							GeneralManage.initEquip(
									equiement_IDS[EquipSel], -1, -1L,
									2);
							SetEquimentGeneral(0);
						}
						else
						{
							GeneralManage.initEquip(
									equiementED_IDS[EquipSel
											- equiement_IDS.length],
									-1,
									Equip.getEquipGeneralId(equiementED_IDS[EquipSel
											- equiement_IDS.length]),
									2);
							SetEquimentGeneral(1);
						}
						GeneralManage.setStronger(1);
							
						GeneralManage
								.setEquipStrLabelIdx(1);
					}
					else
					{
						EquiementStatus = 3;
						String equDec = "";
						isFirstUI1 = false;
						String equOder = "";
						String gen = "";
						// Quality names come from localized sentences, so the star count is found
						// by matching the name text. Any name outside these four gets no stars.
						String[] quality = new String[4];
						quality[0] = SentenceExtraction
								.getSentenceByTitle(1214, "di_普通", null);
						quality[1] = SentenceExtraction
								.getSentenceByTitle(1215, "di_良好", null);
						quality[2] = SentenceExtraction
								.getSentenceByTitle(1216, "di_优秀", null);
						quality[3] = SentenceExtraction
								.getSentenceByTitle(1217, "di_卓越", null);
						if (EquipSel < equiement_IDS.length)// 选择的是未装备的装备
						{
							long i = equiement_IDS[EquipSel];
							if (Equip.getEquipQualityName(i).equals(
									quality[0]))
								equOder = "★";
							else if (Equip.getEquipQualityName(i).equals(
									quality[1]))
								equOder = "★★";
							else if (Equip.getEquipQualityName(i).equals(
									quality[2]))
								equOder = "★★★";
							else
							{
								if (Equip.getEquipQualityName(i).equals(
										quality[3]))
									equOder = "★★★★";
								else
									equOder = "";
							}
							equDec = SentenceExtraction
									.getSentenceByTitle(1823, "re_提示装备说明",
											new String[][] {
													{ "数量",
															("" + Equip
																	.getLevel(i)) },
													{ "星值", equOder },
													{ "品质名",
															Equip.getEquipQualityName(i) },
													{ "效果",
															("" + Equip
																	.getEffectDecById(i)) },
													{ "基础",
															("" + Equip
																	.getBaseParmById(i)) },
													{ "强化",
															("" + Equip
																	.getStrongParamById(i)) },
													{
															"炼魂效果",
															Equip.getLianhunEffectDec(i) } });
						}
						else
						// 选择的是已装备的装备
						{
							long i = equiementED_IDS[EquipSel
									- equiement_IDS.length];
							if (Equip.getEquipQualityName(i).equals(
									quality[0]))
								equOder = "★";
							else if (Equip.getEquipQualityName(i).equals(
									quality[1]))
								equOder = "★★";
							else if (Equip.getEquipQualityName(i).equals(
									quality[2]))
								equOder = "★★★";
							else
							{
								if (Equip.getEquipQualityName(i).equals(
										quality[3]))
									equOder = "★★★★";
								else
									equOder = "";
							}
							equDec = SentenceExtraction
									.getSentenceByTitle(1823, "re_提示装备说明",
											new String[][] {
													{ "数量",
															("" + Equip
																	.getLevel(i)) },
													{ "星值", equOder },
													{ "品质名",
															Equip.getEquipQualityName(i) },
													{ "效果",
															("" + Equip
																	.getEffectDecById(i)) },
													{ "基础",
															("" + Equip
																	.getBaseParmById(i)) },
													{ "强化",
															("" + Equip
																	.getStrongParamById(i)) },
													{
															"炼魂效果",
															Equip.getLianhunEffectDec(i) } });

							// 将领idx
							int gIDX = General
									.getIdx(0,
											Equip.getEquipGeneralId(
													equiementED_IDS[EquipSel
															- equiement_IDS.length]));

							// For equipped items the owning general's name is appended, and that
							// general is remembered in GeneralSel_idx and GeneralSel_id.
							gen = SentenceExtraction
									.getSentenceByTitle(1814, "di_标题装备将领", null)
									+ General.getName(0,
											gIDX);
							equDec = equDec + "\n" + gen;
							GeneralSel_idx = gIDX;
							GeneralSel_id = Equip
									.getEquipGeneralId(equiementED_IDS
											[EquipSel - equiement_IDS.length]);
						}
						initEquiementContro(equDec);
						UIHandler.isDrawAlph = true;
					}
				}
			}
			else if (equiement_mainidx == 1)
			{
				
				return 0;
			}
		}
		return -1;
	}

	/**
	 * Draws the category tabs, the command bar and the scrollable list. Rows that are fully
	 * outside the visible window are skipped.
	 */
	static void drawEquiementList()
	{
		String handleFlag = EquiementLabel;
		int rx = UtilAPI.ComSecondUI_X;

		UtilAPI.drawBox(6 , UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_CONTENT_Y, 
				UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_CONTENT_H);

		if (EQUIPMENT_EXPORT == 1)
			UtilAPI.drawButton(rx, UtilAPI.ComSecondUI_Y,
					9, UtilAPI.ComSecondUI_W,
					3305, false);
		else
			UtilAPI.drawButton(rx, UtilAPI.ComSecondUI_Y,
					9, UtilAPI.ComSecondUI_W,
					2648, false);

		LablePanel.draw(handleFlag);
			
		CommandList.draw(handleFlag,( equiement_mainidx == 1), false);

		int itemX = ItemList.getPosInfo(handleFlag)[0];
		int itemY = ItemList.getPosInfo(handleFlag)[1];
		int itemW = ItemList.getPosInfo(handleFlag)[2];
		int itemH = ItemList.getPosInfo(handleFlag)[3];
		int drawX = itemX;
		int drawY = itemY;
		// An empty list shows "requesting" while isReq is set, otherwise "list empty".
		if (ItemList.getItemNum(handleFlag) <= 0)
		{
			UtilAPI.drawBox(5,  itemX, itemY, itemW, itemH);			
			UtilAPI.drawStokeText(
					isReq ? SentenceExtraction.getSentenceByTitle(53,
							"di_联网数据请求", null) : SentenceExtraction
							.getSentenceByTitle(5, "di_列表为空", null),
					drawX + 5, drawY + 10, 0x7ef8c3, 0,
					0);
		}
		else
		{
			UIHandler.drawDownLine();
			ItemList.drawScroll(handleFlag, drawX + itemW, drawY,
					itemH);
			// Each row's height is the total content height divided evenly by the row count, minus
			// 3 pixels of spacing. This relies on every row having been added with the same height
			// in flushEquiementList.
			int addH = ItemList.getPosInfo(handleFlag)[5]
					/ ItemList.getItemNum(handleFlag) - 3;
			int scrollPos = ItemList.getPosInfo(handleFlag)[4];
			int[] clip = BasePaint.getClip();
			// The clip is saved here and restored after the loop so rows scrolled partly out of
			// view do not draw outside the list box.
			BasePaint.setClip(drawX, drawY - 3, itemW, itemH);
			for (int k = 0; k < ItemList.getItemNum(handleFlag); k++)
			{
				int itemLH = ItemList.getItemPos(handleFlag, k);
				// Skips a row whose bottom is above the top of the window or whose top is below
				// its bottom.
				if (itemLH + addH - scrollPos <= 0
						|| itemLH - scrollPos > itemH)
					continue;
				boolean isItemFocus = ItemList.getSelectIdx(handleFlag)
						== k && equiement_mainidx == 0;
				itemLH = itemY + itemLH;
				drawY = itemLH - scrollPos;

				UtilAPI.drawBox(5,  drawX, drawY, itemW, addH);
				short equIcon = 0;
				// This fallback icon for each category is used when the item's own icon is not
				// loaded yet. Category 4 has no case, so it stays 0 until a material icon exists.
				switch (equiement_labelidx)
				{
				case 0:
					equIcon = 2122;
					break;
				case 1:
					equIcon = 2121;
					break;
				case 2:
					equIcon = 2124;
					break;
				case 3:
					equIcon = 2123;
					break;
				}
				int lineH = 48;
				if (4 == equiement_labelidx)
				{
					short material_icon = UtilAPI.getAsynchronousIcon(
							Item.getIcon(equie_material[k]), 0);
					if (BaseRes.isResExist(material_icon))
						equIcon = material_icon;
					int ew = BaseRes.getResWidth(equIcon, 0);
					int eh = BaseRes.getResHeight(equIcon, 0);
					// An icon of -1 has no size to measure, so a 48-pixel width is assumed and the
					// default line height is kept.
					if (equIcon == -1)
						ew = 48;
					else
						lineH = eh;
					BaseRes.drawPng(equIcon, drawX + 5,
							drawY + (addH - lineH) / 2, 0);
					String comText = Item.getName(equie_material[k]);
					UtilAPI.drawString(comText, drawX + 10 + ew, drawY
							+ (addH - lineH) / 2, 0, 0xe7ff6a);
					
					// The amount array returned by Depot is expected to line up index-for-index
					// with equie_material.
					int selectAmount = (int) Depot.getSelTypeItemAmounts(
							4)[k];
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1808, "di_标题个数", null) + selectAmount,
												drawX + 10 + ew, drawY - FontH + lineH, 0,  0xe7ff6a);
				}
				else {
					int equSel = k - equiement_IDS.length;
					if (k < equiement_IDS.length)
					{
						short equIcon1 = UtilAPI.getAsynchronousIcon(
								Equip.getIcon(equiement_IDS[k]), 0);
						if (!BaseRes.isResExist(equIcon1))
							equIcon1 = equIcon;
						int ew = BaseRes.getResWidth(equIcon1, 0);
						int eh = BaseRes.getResHeight(equIcon1, 0);
						if (equIcon1 == -1)
							ew = 48;
						else
							lineH = eh;
						long equid = equiement_IDS[k];
						
						String equDec1 = Equip.getName(equid);
						String star = "★";
						// The star string starts with one star, so quality q shows q+1 stars.
						for (int i = 0; i < Equip
								.getEquipQuality(equid); i++)
							star = star + "★";
						if (Equip.getEquipEnhancedNum(equid) > 0)
							equDec1 = equDec1 + "+"
									+ Equip.getEquipEnhancedNum(equid);
						int qualColor =Equip.getEquipQuality(equid);
						// The quality is clamped to the range of QUALITYSTRS, and the color lookup
						// also wraps with % 4, so a value outside that range cannot index past
						// COLORS.
						if (qualColor < 0)
							qualColor = 0;
						if (qualColor >= Equip.QUALITYSTRS.length)
							qualColor = Equip.QUALITYSTRS.length - 1;

						final int[] COLORS ={
				    			0xd5d3d3,0x23bee5,0x24f009,0xffff00,
				    	};
						BaseRes.drawPng(equIcon1, drawX + 5,
								drawY + (addH - lineH) / 2, 0);
						
						int idx = (Equip.getIconEffect(equiement_IDS[k]));
						if(idx >= 0){
							String tag = "equipEffect" + idx;
							// Each effect index has its own shared sprite tag, so rows that share
							// an effect reuse the same sprite.
							BaseRes.newSprite(tag, idx, -1, -1);
							BaseRes.playSprite(tag, 0, -1);
							BaseRes.runSprite(tag);
							BaseRes.moveSprite(tag, drawX + 5 + 24, drawY + (addH - lineH) / 2 + 24);
							BaseRes.drawSprite(tag, 0);
						}
						String lv = SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{
								{"等级",("" + Equip.getLevel(equiement_IDS[k]))}
						});
			
						String comText = equDec1 + "(" + lv + ")";
						
						UtilAPI.drawString(comText, drawX + 10 + ew, drawY
								+ (addH - lineH) / 2 + lineH / 2 - FontH - 1, 0,
								COLORS[qualColor % 4]);
						// 第二排显示星数值和品质
						String quality = SentenceExtraction.getSentenceByTitle(1813, "di_标题品质", null) + ":" + star+"(" + Equip.getEquipQualityName(equid)+ ")";
						UtilAPI.drawString(quality, drawX + 10 + ew, drawY + (addH - lineH) / 2 + lineH / 2 + 1, 0, COLORS[qualColor % 4]);
						

					}
					else
					{
						short equIcon2 = UtilAPI.getAsynchronousIcon(
								Equip.getIcon(equiementED_IDS[equSel]), 0);
						if (!BaseRes.isResExist(equIcon2))
							equIcon2 = equIcon;
						int ew = BaseRes.getResWidth(equIcon2, 0);
						int eh = BaseRes.getResHeight(equIcon2, 0);
						if (equIcon2 == -1)
							ew = 48;
						else
							lineH = eh;
						long equid = equiementED_IDS[equSel];
						
						String equDec2 = Equip.getName(equid);
						String star = "★";
						for (int i = 0; i < Equip
								.getEquipQuality(equid); i++)
							star = star + "★";
						if (Equip.getEquipEnhancedNum(equid) > 0)
							equDec2 = equDec2 + "+"
									+ Equip.getEquipEnhancedNum(equid);

						int qualColor =Equip.getEquipQuality(equid);

						if (qualColor < 0)
							qualColor = 0;
						if (qualColor >= Equip.QUALITYSTRS.length)
							qualColor = Equip.QUALITYSTRS.length - 1;

						final int[] COLORS ={
				    			0xd5d3d3,0x23bee5,0x24f009,0xffff00,
				    	};
						BaseRes.drawPng(equIcon2, drawX + 5,
								drawY + (addH - lineH) / 2, 0);
						int idx = (Equip.getIconEffect(equiementED_IDS[equSel]));
						if(idx >= 0){
							String tag = "equipEffect" + idx;
							BaseRes.newSprite(tag, idx, -1, -1);
							BaseRes.playSprite(tag, 0, -1);
							BaseRes.runSprite(tag);
							BaseRes.moveSprite(tag, drawX + 5 + 24, drawY + (addH - lineH) / 2 + 24);
							BaseRes.drawSprite(tag, 0);
						}
							
						String lv = (Equip.getLevel(equiementED_IDS[equSel])) + SentenceExtraction.getSentenceByTitle(1586, "di_级", null);
						String comText = equDec2 + "(" + lv + ")";
					
						// Equipped rows have three text lines (name, quality, general), so the
						// text block is centered on 3 * FontH instead of the icon height.
						UtilAPI.drawString(comText, drawX + 10 + ew, drawY
								+ (addH - FontH * 3) / 2, 0,
								COLORS[qualColor % 4]);
						// 第二排显示星数值和品质
						String quality = SentenceExtraction
								.getSentenceByTitle(1813, "di_标题品质", null)
								+ ":"
								+ star
								+ "("
								+ Equip.getEquipQualityName(equid)
								+ ")";
						UtilAPI.drawString(quality, drawX + 10 + ew, drawY
								+ (addH - FontH * 3 )/ 2 + FontH, 0,
								COLORS[qualColor % 4]);

						int bIdx = General.getIdx(0, Equip.getEquipGeneralId(equiementED_IDS[equSel]));
						String gen = SentenceExtraction.getSentenceByTitle(1814, "di_标题装备将领", null)
								+ General.getName(0,bIdx);
						UtilAPI.drawString(gen, drawX + 10
								+ ew, drawY + (addH - FontH * 3) / 2
						+ FontH * 2, 0, COLORS[qualColor % 4]);
					}
				}

				if (isItemFocus)
				{
					UtilAPI.drawBox(3, itemX - 2, itemLH - 3
							- scrollPos, itemW + 4, addH + 6);
				}

			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}

	}
	
	/**
	 * Rebuilds the list for the current category. Every row gets the same height, which is at
	 * least 60 pixels and otherwise 3 * FontH + 4. For example, FontH 20 gives 64.
	 */
	static void flushEquiementList()
	{
		ItemList.delAllItem(EquiementLabel);
		equiement_IDS = null;
		equie_material = null;
		equiementED_IDS = null;
		int itemH = FontH * 3 + 4;
		if (itemH < 60)
			itemH = 60;
		// In the material category, equiement_IDS stays null.
		if (4 == equiement_labelidx)
		{
			equie_material = Depot
					.getSelTypeItems(4);
			if (equie_material != null)
			{
				for (int i = 0; i < Depot
						.getSelTypeItems(4).length; i++)
				{
					ItemList.addItem(EquiementLabel, itemH);
				}
			}
		}
		else
		{
			 //未装备
			equiement_IDS = Equip
					.getDepotEquip(1, equiement_labelidx);
			 //已装备
			equiementED_IDS = Equip
					.getDepotEquip(2, equiement_labelidx);
			// Only equiement_IDS is null-checked, yet the loop also reads equiementED_IDS.length.
			// The row count is unequipped plus equipped items.
			if (equiement_IDS != null)
				for (int i = 0; i < equiement_IDS.length
						+ equiementED_IDS.length; i++)
				{
					ItemList.addItem(EquiementLabel, itemH);
				}
		}

		// The saved index is clamped to the last row of the new list. The count is taken from
		// Equip even in the material category.
		if (EquListIdx > Equip
				.getDepotEquip(1, equiement_labelidx).length
						+ Equip.getDepotEquip(2,
								equiement_labelidx).length - 1)
		{
			ItemList.setFocus(EquiementLabel,
					Equip.getDepotEquip(1, equiement_labelidx).length
							+ Equip.getDepotEquip(2,
									equiement_labelidx).length - 1);
		}
		else
			ItemList.setFocus(EquiementLabel, EquListIdx);
		// Focus always returns to the item list after a rebuild.
		equiement_mainidx = 0;
	}

}
