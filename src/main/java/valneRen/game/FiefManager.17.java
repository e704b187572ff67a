package valneRen.game;

import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class FiefManager {

	static final int STATUS_GARRISON = 6;

	public static int status;
	static int GarrisonStatus;
	/** 0驻守，1更多将领，2驻防将领，3佣兵 */
	static byte Garrison_MainIdx;
	// 领地ID,城池ID
	static long fiefId, cityId;

	static int fiefIdx;
	public static long[] garrisonGenerals;
	static int garrisonIdx;
	public static String[] garrisonNames;
	public static byte[] garrisonLevels;

	public static short[] garrisonGuanhuan;
	public static byte[] garrisonSoldierTypes;
	public static int[] garrisonAmounts;

	public static int[] garrisonHead;
	public static long[] garrisonRoles;
	public static String[] garrisonRoleNames;

	public static int garrisonAmount, soldierAmount;
	public static int garrisonMax;

	public static byte[] garrison_IsEmploy;
	public static String[] garrison_NameOri;

	static short GarrisonItemPanelH;

	static short[] contentTabPos;

	static short[] mainTabPos, boxBakPos;
	static final int lrH;
	static int GAP_X = FiefManager.SCREEN_W * 5 / 240;
	static int BOX_W = 0, BOX1_H = 0, BOX2_H = 0, TabBOX1_H = 0;
	static int mainMenuIdx;
	static int BH = UtilAPI.getButtonHeight(8);
	static int[] button_Garrison;
	static int[] button_MoreGeneral;
	static int[] button_Employ;
	static String sendFiefName;

	static int em_mainidx;
	static int em_status;
	static int em_status_normal;

	static short[] employLablePos;
	static int employLableIdx;

	static short[] employInfo, employChooseLv;
	static short[] employRefresh;

	static short[] em_hired_firebtnpos;

	public static short CurEmployNum = 0, TotalEmployNum = 0;

	static boolean IsReqEmployInfo = false;

	static void choosedGarrisonTab() {

		// Duty type 5 may never act on garrison type 1. On other garrison types it may act only in
		// a fief it owns. Both cases show the same tip and stop here.
		if (Expedition.GarrisonType == 1
				&& Role.getCountryDutytype() == 5) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(827,
					"di_提示游民操作", null));
			return;
		} else if (Expedition.GarrisonType != 1
				&& Role.getCountryDutytype() == 5
				&& !Fief.isCurFiefOwner(fiefId)) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(827,
					"di_提示游民操作", null));
			return;
		}

		// Garrison_MainIdx picks the focused control: 0 garrison, 1 more generals, 2 the selected
		// garrison general, 3 mercenaries.
		switch (Garrison_MainIdx) {
		case 0:
			if (Expedition.GarrisonType == 0) {
				status = STATUS_GARRISON;
				Expedition.setCurFief(FiefManager.fiefId);
				Expedition.initExped(null, 6, FiefManager.fiefId,
						Fief.getName(Fief.getIdx(FiefManager.fiefId)));
			} else {
				CityManager.status = CityManager.STATUS_GARRISON;
				// A stale expedition fief is cleared before a city expedition starts, so the
				// dialog does not open on a fief that no longer exists.
				if (!Expedition.isFiefLive(Expedition.fiefId)) {
					Expedition.clearExpedFief();
				}
				Expedition.initExped(null, 5, CityManager.cityId,
						valneRen.data.City.getNames(CityManager.cityId));
			}
			GarrisonStatus = 0;
			break;
		case 1:
			int needDuty = 2;
			int permission = valneRen.data.City
					.getShowResidePermission(CityManager.cityId);
			// Folds the reside permission into a duty level: 2-3 become 2, 4-5 become 3, 6-7
			// become 4 and 8 becomes 5. Any other permission is used unchanged as the required
			// level.
			switch (permission) {
			case 2:
			case 3:
				needDuty = 2;
				break;
			case 4:
			case 5:
				needDuty = 3;
				break;
			case 6:
			case 7:
				needDuty = 4;
				break;
			case 8:
				needDuty = 5;
				break;
			default:
				needDuty = permission;
			}

			Role.getCountryDutytype();
			// Role.getCountryDutytype() indexes this table, so it must return 0..5; any other
			// value throws ArrayIndexOutOfBoundsException. The table reverses the duty type, so
			// type 0 maps to level 5 and type 5 to level 0, which makes a larger value a higher
			// rank.
			int[] dutyLevels = new int[] { 5, 4, 3, 2, 1, 0 };

			if (Expedition.GarrisonType == 1
					&& Role.getCountryDutytype() == 5) {
				return;
			}

			// Only a non-owner whose mapped duty level is below the requirement is refused, and
			// only for garrison type 1. The city owner always passes, whatever the duty.
			if (!Role.getName().equals(
					valneRen.data.City.getCityOwners(CityManager.cityId))
					&& dutyLevels[Role.getCountryDutytype()] < needDuty
					&& Expedition.GarrisonType == 1
					&& Role.getCountryDutytype() != 5) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(828,
						"di_提示官职太低", null));
			} else {
				// A null list means the garrison data has not arrived yet, so the chooser is not
				// opened.
				if (garrisonGenerals == null)
					return;
				if (Expedition.GarrisonType == 0) {
					status = STATUS_GARRISON;
				} else {
					CityManager.status = CityManager.STATUS_GARRISON;
				}
				GarrisonStatus = 4;
				initComListChoose(3, 0);
			}
			break;
		case 2:
			if (garrisonRoles == null) {
				return;
			}
			// 检查驻防将领的index是否合法，若不合法则不进行操作
			if (garrisonIdx >= garrisonRoles.length
					|| garrisonRoles[garrisonIdx] == -1) {
				return;
			}
			int DutyLevel = 4;
			switch (valneRen.data.City
					.getShowResidePermission(CityManager.cityId)) {
			case 2:
			case 3:
				DutyLevel = 2;
				break;
			case 4:
			case 5:
				DutyLevel = 3;
				break;
			case 6:
			case 7:
				DutyLevel = 4;
				break;
			case 8:
				DutyLevel = 5;
				break;
			default:
				DutyLevel = valneRen.data.City
						.getShowResidePermission(CityManager.cityId);
			}

			Role.getCountryDutytype();
			int[] DutyLevel1 = new int[] { 5, 4, 3, 2, 1, 0 };

			if (Expedition.GarrisonType == 1
					&& Role.getCountryDutytype() == 5) {
				return;
			}

			if (!Role.getName().equals(
					valneRen.data.City.getCityOwners(CityManager.cityId))
					&& DutyLevel1[Role.getCountryDutytype()] < DutyLevel
					&& Expedition.GarrisonType == 1
					&& Role.getCountryDutytype() != 5) {
				// Unlike case 1, a too-low duty returns here silently with no tip.
				return;
			} else {
				if (Expedition.GarrisonType == 0) {
					status = STATUS_GARRISON;
				} else {
					CityManager.status = CityManager.STATUS_GARRISON;
				}
				GarrisonStatus = 10;
				// fiefId -1 means no fief is chosen, so the first owned fief is used and
				// GeneralManage is given the same id and index. An id of 0 or less, or an empty
				// fief list, aborts.
				if (fiefId == -1) {
					if (Fief.getIds() == null || Fief.getIds().length == 0) {
						return;
					}
					fiefId = Fief.getId(0);
					if (fiefId <= 0) {
						return;
					}
					fiefIdx = Fief.getIdx(fiefId);
					GeneralManage.fiefId = fiefId;
					GeneralManage.fiefIdx = fiefIdx;
				} else {
					fiefIdx = Fief.getIdx(fiefId);
				}
				// -1 means the id is not in the fief list, and it would break Fief.getName below.
				if (fiefIdx == -1) {
					return;
				}
				sendFiefName = Fief.getName(fiefIdx);
				initGarrisonPopup(garrisonGenerals[garrisonIdx],
						garrisonRoles[garrisonIdx], 0);
			}
			break;
		case 3:
			// Mercenaries exist only while the page status is 12, matching the draw code, which
			// shows the employ button and count only then.
			if (PageMain.getStatus() != 12) {
				return;
			}
			employLableIdx = 0;
			// Clearing the flag before the request lets reqEmployInfo fetch again instead of
			// treating the data as already requested.
			IsReqEmployInfo = false;
			reqEmployInfo(fiefId);
			break;
		}
	}

	static void drawGarrisonTab() {
		int y = contentTabPos[1] + 5;
		int x = contentTabPos[0] + 5;
		// Focus is read from this class's menu for garrison type 0 and from CityManager's menu
		// otherwise. Button highlights need both focus and the matching Garrison_MainIdx.
		boolean focused = Expedition.GarrisonType == 0 ? mainMenuIdx == 1
				: CityManager.mainMenuIdx == 1;
		int buttonH = UtilAPI.getButtonHeight(8);
		int titleH = BaseRes.getResHeight(2481, 0);

		// 驻防概况
		int boxY = y + buttonH;
		BaseRes.drawPng(2481, x, boxY - titleH, 0);
		UtilAPI.drawBox(5, x, boxY, BOX_W, BOX1_H);
		if (Expedition.GarrisonType == 1 && Role.getCountryDutytype() == 5) {
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(829,
					"di_提示游民查看", null), x + 5,
					boxY + (BOX1_H - BasePaint.getFontHeight()) / 2, 0, 6280918);
		} else if (Role.getCountryDutytype() == 5
				&& Expedition.GarrisonType != 1
				&& !Fief.isCurFiefOwner(fiefId)) {
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(829,
					"di_提示游民查看", null), x + 5,
					(BOX1_H - BasePaint.getFontHeight()) / 2 + boxY, 0, 6280918);
		} else {
			String garrisonText = SentenceExtraction.getSentenceByTitle(2195,
					"di_驻防部队", null) + "：" + garrisonAmount + "/" + garrisonMax;
			int textX = x + 5;
			int textY = boxY + 3;
			UtilAPI.drawString(garrisonText, textX, textY, 0, 6280918);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(830,
					"di_士兵人数", null) + soldierAmount, textX,
					BasePaint.getFontHeight() + boxY + 6, 0, 6280918);
			if (PageMain.getStatus() == 12) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2587,
						"di_佣兵部队", null) + CurEmployNum + "/" + TotalEmployNum,
						BOX_W + x - BasePaint.getStringWidth(SentenceExtraction
								.getSentenceByTitle(2587, "di_佣兵部队", null)
								+ "10/10") - 5, textY, 0, 6280918);
			}
		}

		// 驻防将领列表
		int listTitleY = boxY + (TabBOX1_H + 5) + buttonH;
		BaseRes.drawPng(2482, x, listTitleY - titleH, 0);
		int listY = listTitleY + 2;
		int needDuty = valneRen.data.City
				.getShowResidePermission(CityManager.cityId);
		// Same folding as in choosedGarrisonTab, except that with no default case any other
		// permission keeps its raw value.
		switch (needDuty) {
		case 2:
		case 3:
			needDuty = 2;
			break;
		case 4:
		case 5:
			needDuty = 3;
			break;
		case 6:
		case 7:
			needDuty = 4;
			break;
		case 8:
			needDuty = 5;
			break;
		}
		Role.getCountryDutytype();
		int[] dutyLevels = new int[] { 5, 4, 3, 2, 1, 0 };

		if (Expedition.GarrisonType == 1 && Role.getCountryDutytype() == 5) {
			UtilAPI.drawBox(5, x, listY, BOX_W, BOX2_H);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(829,
					"di_提示游民查看", null), x + 5, listY + 3, 0, 6280918);
		} else if (Role.getCountryDutytype() == 5
				&& Expedition.GarrisonType != 1
				&& !Fief.isCurFiefOwner(fiefId)) {
			UtilAPI.drawBox(5, x, listY, BOX_W, BOX2_H);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(829,
					"di_提示游民查看", null), x + 5, listY + 3, 0, 6280918);
		} else if (!Role.getName().equals(
				valneRen.data.City.getCityOwners(CityManager.cityId))
				&& dutyLevels[Role.getCountryDutytype()] < needDuty
				&& Role.getCountryDutytype() != 5
				&& Expedition.GarrisonType == 1) {
			UtilAPI.drawBox(5, x, listY, BOX_W, BOX2_H);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(828,
					"di_提示官职太低", null), x + 5, listY + 3, 0, 6280918);
		} else {
			UtilAPI.drawBox(5, x, listY, BOX_W, BOX2_H);
			int[] clip = BasePaint.getClip();
			// Clips to the list box so scrolled items do not spill over the summary box or the
			// buttons. The previous clip is restored after the list.
			BasePaint.setClip(contentTabPos[0], contentTabPos[1] + BH * 2
					+ BOX1_H + 5 + 5 + 2 - 3, contentTabPos[2], BOX2_H + 3);
			ItemList.drawScroll("garrison", BOX_W + x - 2, listY, BOX2_H);
			int itemW = BOX_W - 5;
			short itemH = GarrisonItemPanelH;
			if (garrisonGenerals == null) {
				UtilAPI.drawBox(5, x, listY, BOX_W, BOX2_H);
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(53,
						"di_联网数据请求", null), x + 5, listY + 5, 0, 8321219);
			} else if (garrisonGenerals.length == 0) {
				UtilAPI.drawBox(5, x, listY, BOX_W, BOX2_H);
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(831,
						"di_无驻防将", null), x + 5, listY + 5, 0, 8321219);
			} else {
				// Draws min(garrisonHead.length, item count of "garrison"), so a list sized from
				// older data cannot index past the arrays. All parallel garrison arrays are
				// assumed to be at least this long.
				for (int idx = 0; idx < (garrisonHead.length >= ItemList
						.getItemNum("garrison") ? ItemList.getItemNum("garrison")
						: garrisonHead.length); idx++) {
					int itemPos = ItemList.getItemPos("garrison", idx);
					short scrollOffset = ItemList.getPosInfo("garrison")[4];
					// 只绘制处于可视区域内的条目
					if (itemPos - ItemList.getPosInfo("garrison")[4] < BOX2_H + 3
							&& itemPos - ItemList.getPosInfo("garrison")[4]
									+ itemH > 0) {
						int itemY = itemPos + listY;
						int itemTop = itemY - scrollOffset;
						UtilAPI.drawBox(5, x, itemTop, itemW, itemH);
						boolean selected = idx == garrisonIdx
								&& Garrison_MainIdx == 2 && focused;

						short icon = UtilAPI.getAsynchronousIcon(
								garrisonHead[idx], 0);
						int iconW = BaseRes.getResWidth(icon, 0);
						int iconH = BaseRes.getResHeight(icon, 0);
						int iconX = x + 5;
						int iconY = itemY + 5 - scrollOffset;
						BaseRes.drawPng(icon, iconX, iconY, 0);

						// 光环特效
						short guanhuan = garrisonGuanhuan[idx];
						if (guanhuan > 0) {
							int effect = UIHandler.GetGuanHuanUIEffects(guanhuan);
							if (effect > 0) {
								int spriteX = iconX + iconW / 2;
								int spriteY = iconY + iconH / 2;
								// The general id is part of the sprite name, so each row keeps its
								// own halo animation across frames. newSprite is called every
								// frame under that same name.
								String spriteName = "fiefGarrison_guanhuan"
										+ garrisonGenerals[idx];
								BaseRes.newSprite(spriteName, effect, 0, 0);
								// playSprite is called whenever isPlaying returns 1.
								if (1 == BaseRes.isPlaying(spriteName)) {
									BaseRes.playSprite(spriteName, 0, -1);
								}
								BaseRes.setSpriteX(spriteName, spriteX);
								BaseRes.setSpriteY(spriteName, spriteY);
								BaseRes.runSprite(spriteName);
								BaseRes.drawSprite(spriteName, 0);
							}
						}

						UtilAPI.drawString(garrisonNames[idx], GAP_X + iconX
								+ iconW, itemTop, 0,
								selected ? 8321219 : UIHandler.SysFontColor[2]);
						String levelText = "("
								+ SentenceExtraction.getSentenceByTitle(32,
										"res_将领等级", new String[][] { { "等级",
												"" + garrisonLevels[idx] } })
								+ ")";
						int levelX = GAP_X * 2 + iconX + iconW
								+ BasePaint.getStringWidth(garrisonNames[idx]);
						UtilAPI.drawString(levelText, levelX, itemTop, 0,
								selected ? 16383799 : UIHandler.SysFontColor[2]);
						UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(
								31, "di_带兵", null)
								+ Soldier.getName(garrisonSoldierTypes[idx])
								+ garrisonAmounts[idx], GAP_X + iconX + iconW,
								itemY + 20 - scrollOffset, 0,
								selected ? 6280918 : UIHandler.SysFontColor[2]);
						// Outside status 12 the row always shows the lord. Under status 12, rows
						// with garrison_IsEmploy 1 show the original owner's mercenary label
						// instead.
						String ownerText = PageMain.getStatus() != 12
								? SentenceExtraction.getSentenceByTitle(1969,
										"di_标题君主", null) + "：" + garrisonRoleNames[idx]
								: garrison_IsEmploy[idx] == 1
										? garrison_NameOri[idx]
												+ SentenceExtraction.getSentenceByTitle(
														2588, "di_的佣兵部队", null)
										: SentenceExtraction.getSentenceByTitle(
												1969, "di_标题君主", null)
												+ "：" + garrisonRoleNames[idx];
						UtilAPI.drawString(ownerText, iconX + GAP_X + iconW,
								itemY + 40 - scrollOffset, 0,
								selected ? 16383799 : UIHandler.SysFontColor[2]);
						if (selected) {
							UtilAPI.drawBox(3, x - 2, itemY - 3 - scrollOffset,
									itemW + 4, itemH + 6);
						}
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}

		UtilAPI.drawButton(button_Garrison[0], button_Garrison[1], 8,
				button_Garrison[2], 2544, Garrison_MainIdx == 0 && focused);
		UtilAPI.drawButton(button_MoreGeneral[0], button_MoreGeneral[1], 8,
				button_MoreGeneral[2], 2581, Garrison_MainIdx == 1 && focused);
		if (PageMain.getStatus() == 12) {
			UtilAPI.drawButton(button_Employ[0], button_Employ[1], 8,
					button_Employ[2], 10664, Garrison_MainIdx == 3 && focused);
		}
	}

	static void initEmploy() {
		// The label area sits lrH below the top of mainTabPos and is inset by 5 on each side, so
		// width and height shrink by 10.
		employLablePos = new short[] { (short) (mainTabPos[0] + 5),
				(short) (mainTabPos[1] + lrH + 5),
				(short) (mainTabPos[2] - 10),
				(short) (mainTabPos[3] - lrH - 10) };

		// The old panel is destroyed before a new one is made under the same name, so re-entering
		// does not stack tabs.
		LablePanel.destory("EmployLableName");
		LablePanel
				.newLablePanel("EmployLableName", FiefManager.mainTabPos);

		short[][] tabs = new short[][] { { 10665, 10665 },
				{ 10666, 10666 } };
		for (int i = 0; i < tabs.length; i++)
			LablePanel.addTab("EmployLableName", tabs[i], null);

		// -1 is treated as no tab chosen and falls back to the hire tab, as does any index other
		// than 1 in the switch below.
		if (employLableIdx == -1)
			employLableIdx = 0;
		LablePanel.setSelectIdx("EmployLableName", employLableIdx);

		em_mainidx = 1;
		em_status = em_status_normal;

		// -----初始化界面控件坐标
		int h = UtilAPI.getButtonHeight(8);
		// Info, fire and refresh buttons share this width, and all bottom buttons sit 3 pixels
		// below mainTabPos. For example, with GAP_X = 5 the width is 40 + 10 = 50.
		int w = 40 + GAP_X * 2;
		employInfo = new short[] { (short) (mainTabPos[0] + 2),
				(short) (mainTabPos[1] + mainTabPos[3] + 3), (short) w,
				(short) h };

		employChooseLv = new short[] {
				(short) (mainTabPos[0] + ((mainTabPos[2] - 60 - GAP_X * 2) / 2)),
				(short) (mainTabPos[1] + mainTabPos[3] + 3),
				(short) (80 + GAP_X * 2), (short) h };

		em_hired_firebtnpos = new short[] { (short) (mainTabPos[0] + 2),
				(short) (mainTabPos[1] + mainTabPos[3] + 3), (short) w,
				(short) h };

		// Refresh is right-aligned in the tab area and centred vertically in the gap between
		// boxBakPos's top and mainTabPos's top.
		employRefresh = new short[] {
				(short) (mainTabPos[0] + mainTabPos[2] - w - 2),
				(short) (boxBakPos[1] + 6 + (mainTabPos[1] - boxBakPos[1]
						- 3 - h) / 2), (short) w, (short) h };

		switch (employLableIdx) {
		case 0:
			initEmployHire();
			break;
		case 1:
			initEmployManager();
			break;
		default:
			initEmployHire();
		}
	}
}
