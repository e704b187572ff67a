package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class CityManager {

	/**
	 * The horizontal gap scales with screen width. For example, a 240 pixel screen gives 5 and a
	 * 480 pixel screen gives 10.
	 */
	static int	GAP_X					= SCREEN_W * 5 / 240;
	static int	CompType;														// 将领详细信息以及支援列表显示选项

	static int	OtherCompSel;
	static int[]			ReturnButton;
	static int[]			button_Comper;
	static int[]			button_more;
	static int[]			button_support;
	static int[]			button_box;

	static int	CompDeta_Idx;												// 将领详细信息界面的当前焦点
	static boolean	IsNoReport;
	static int	FontH					= BasePaint.getFontHeight();
	static int	comListPanel;
	static String[]		campaignerName;
	static byte[]		campaignerLevel;
	static short[]	campaignerDuty;
	static short[]	campaignerHeadIds;
	static int	Support_sel;													// 将领对象支援列表选中项
	static short[]	prepareRoleHeadIds;
	static byte[]		prepareRoleLevels;

	static String[]		prepareRoleNames;
	static int[]			prepareCorpsSoAmounts;
	static short[]	toSupporterHeadId;

	static byte[]		toSupporterLevel;
	static String[]		toSupporterName;
	static short[]	toSupporterDuty;

	static short[][]supporterDuty;
	static byte[][]	supporterLevels;
	static String[][]	supporterNames;

	static short[][]supporterHeadIds;

	static int											enterBattleStatus;	//指定上面详细信息显示的对象类型

	// 支持
	static int				ComSupport_sel;												//参与列表选择项
	static int				ItemListIDx;

	static int				SupportIDx;
	static int				SupportLength;														//支援列表的个数

	// 为 0 时按 CompType 取支援者数据，否则取第 1 组
	static int				campaignStatus			= 0;

	/**
	 * 处理将领详细信息界面
	 *
	 * @return 确认的焦点项，未确认时为 -1
	 */
	static int runComptionerDetail() {
		ComSupport_sel = ItemList.getSelectIdx("ComperDeatilList");
		int buttonState = UtilAPI.runButtonSelect();
		boolean confirmed;
		if (buttonState == 0) {
			if (IsNoReport) {
				// The support button only exists in the IsNoReport layout, so its hit test and key
				// are ignored otherwise.
				if (BaseInput.isPointerAction(1, button_support[0], button_support[1], button_support[2],
						button_support[3]) || BaseInput.isSingleKeyPressed(131072)) {
					CompDeta_Idx = 3;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}
			}
			// This chain runs after the support check and is not exclusive with it. If both fire
			// in one frame, the comper button (focus 4) overrides support.
			if (BaseInput.isPointerAction(1, button_Comper[0], button_Comper[1], button_Comper[2], button_Comper[3])
					|| BaseInput.isSingleKeyPressed(262144)) {
				CompDeta_Idx = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, button_more[0], button_more[1], button_more[2], button_more[3])) {
				CompDeta_Idx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, button_box[0], button_box[1], button_box[2], button_box[3])) {
				CompDeta_Idx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			// Focus 2 is the list itself. Its up/down keys are handled by runItemList, so the
			// manual focus cycle is skipped to avoid moving twice in one frame.
			if (CompDeta_Idx != 2) {
				if (BaseInput.isSingleKeyPressed(1)) {
					// 焦点向上移动
					if (IsNoReport) {
						if (ItemList.getItemNum("ComperDeatilList") == 0) {
							if (CompDeta_Idx == 1) {
								CompDeta_Idx = 0;
							} else if (CompDeta_Idx == 3) {
								CompDeta_Idx = 1;
							} else if (CompDeta_Idx == 0) {
								CompDeta_Idx = 4;
							} else if (CompDeta_Idx == 4) {
								CompDeta_Idx = 3;
							}
						} else {
							if (CompDeta_Idx == 1) {
								CompDeta_Idx = 0;
							} else if (CompDeta_Idx == 2) {
								CompDeta_Idx = 1;
							} else if (CompDeta_Idx == 3) {
								CompDeta_Idx = 2;
							} else if (CompDeta_Idx == 0) {
								CompDeta_Idx = 4;
							} else if (CompDeta_Idx == 4) {
								CompDeta_Idx = 3;
							}
						}
					} else if (ItemList.getItemNum("ComperDeatilList") == 0) {
						if (CompDeta_Idx == 1) {
							CompDeta_Idx = 0;
						} else if (CompDeta_Idx == 4) {
							CompDeta_Idx = 1;
						} else if (CompDeta_Idx == 0) {
							CompDeta_Idx = 4;
						}
					} else {
						if (CompDeta_Idx == 1) {
							CompDeta_Idx = 0;
						} else if (CompDeta_Idx == 2) {
							CompDeta_Idx = 1;
						} else if (CompDeta_Idx == 4) {
							CompDeta_Idx = 2;
						} else if (CompDeta_Idx == 0) {
							CompDeta_Idx = 4;
						}
					}
					confirmed = false;
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					confirmed = true;
				} else {
					if (BaseInput.isSingleKeyPressed(2)) {
						// 焦点向下移动
						if (IsNoReport) {
							if (ItemList.getItemNum("ComperDeatilList") == 0) {
								if (CompDeta_Idx == 0) {
									CompDeta_Idx = 1;
								} else if (CompDeta_Idx == 1) {
									CompDeta_Idx = 3;
								} else if (CompDeta_Idx == 3) {
									CompDeta_Idx = 4;
								} else if (CompDeta_Idx == 4) {
									CompDeta_Idx = 0;
								}
							} else {
								if (CompDeta_Idx == 0) {
									CompDeta_Idx = 1;
								} else if (CompDeta_Idx == 1) {
									CompDeta_Idx = 2;
								} else if (CompDeta_Idx == 2) {
									CompDeta_Idx = 3;
								} else if (CompDeta_Idx == 3) {
									CompDeta_Idx = 4;
								} else if (CompDeta_Idx == 4) {
									CompDeta_Idx = 0;
								}
							}
						} else if (ItemList.getItemNum("ComperDeatilList") == 0) {
							if (CompDeta_Idx == 0) {
								CompDeta_Idx = 1;
							} else if (CompDeta_Idx == 1) {
								CompDeta_Idx = 4;
							} else if (CompDeta_Idx == 4) {
								CompDeta_Idx = 0;
							}
						} else {
							if (CompDeta_Idx == 0) {
								CompDeta_Idx = 1;
							} else if (CompDeta_Idx == 1) {
								CompDeta_Idx = 2;
							} else if (CompDeta_Idx == 2) {
								CompDeta_Idx = 4;
							} else if (CompDeta_Idx == 4) {
								CompDeta_Idx = 0;
							}
						}
					}
					confirmed = false;
				}
				// Key events are cleared after focus handling so runItemList below does not see
				// the same press.
				BaseInput.clearKeyEvent();
			} else {
				confirmed = false;
			}

			ItemListIDx = ItemList.runItemList("ComperDeatilList", 3);
			if (ItemList.getItemNum("ComperDeatilList") != 0) {
				// runItemList packs its result into one int. A value of 10000 or more means an
				// item was confirmed, at index value minus 10000. A value equal to the item count
				// means focus left the bottom of the list. -1 means it left the top. A value of
				// -100 or less means item (-value - 100) got focus.
				if (ItemListIDx >= 10000) {
					ItemListIDx = ItemListIDx - 10000;
					CompDeta_Idx = 2;
					confirmed = true;
				} else if (ItemListIDx == ItemList.getItemNum("ComperDeatilList")) {
					// The assignment clamps ItemListIDx to the last item, so the comparison is
					// always true. Leaving the list downward then moves focus to the support
					// button when it exists, otherwise to the comper button.
					if ((ItemListIDx = ItemList.getItemNum("ComperDeatilList") - 1)
							== ItemList.getItemNum("ComperDeatilList") - 1) {
						if (IsNoReport) {
							CompDeta_Idx = 3;
						} else {
							CompDeta_Idx = 4;
						}
					}
				} else {
					// -1 sends focus up to the "more" button with the list index reset to 1.
					// Values between -1 and -100, or other non-negative values, leave the focus
					// unchanged.
					int listResult = ItemListIDx;
					if (listResult == -1) {
						ItemListIDx = 1;
						CompDeta_Idx = 1;
					} else if (listResult <= -100) {
						ItemListIDx = -listResult - 100;
						CompDeta_Idx = 2;
					}
				}
			}
		} else {
			confirmed = false;
		}

		// A button state of 2 also reports the current focus, as does a confirm key or an item
		// confirmed in the list. Any focus value outside 0..4 falls through to -1.
		if (confirmed || buttonState == 2) {
			if (CompDeta_Idx == 3) {
				return 3;
			}
			if (CompDeta_Idx == 2) {
				return 2;
			}
			if (CompDeta_Idx == 1) {
				return 1;
			}
			if (CompDeta_Idx == 0) {
				return 0;
			}
			if (CompDeta_Idx == 4) {
				return 4;
			}
		}
		return -1;
	}

	/**
	 * 绘制将领详细信息界面
	 */
	static void drawComptionerDetail() {
		int buttonHeight = UtilAPI.getButtonHeight(8);
		UIHandler.drawComSecondUI((short) 3261);

		short headIcon;
		// Status 0 reads the campaigner at OtherCompSel, 1 the prepared role at Support_sel, and 2
		// the first supporter. Any other status draws icon 0 and no name or duty text.
		if (enterBattleStatus == 0) {
			headIcon = UtilAPI.getAsynchronousIcon(campaignerHeadIds[OtherCompSel], 0);
		} else if (enterBattleStatus == 1) {
			headIcon = UtilAPI.getAsynchronousIcon(prepareRoleHeadIds[Support_sel], 0);
		} else if (enterBattleStatus == 2) {
			headIcon = UtilAPI.getAsynchronousIcon(toSupporterHeadId[0], 0);
		} else {
			headIcon = 0;
		}
		int iconH = BaseRes.getResHeight(headIcon, 0);
		int iconW = BaseRes.getResWidth(headIcon, 0);
		BaseRes.drawPng(2529, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
		int titleH = BaseRes.getResHeight(2468, 0);

		UtilAPI.drawButton(button_Comper[0], button_Comper[1], 8, button_Comper[2], 2547, CompDeta_Idx == 4);
		if (IsNoReport) {
			UtilAPI.drawButton(button_support[0], button_support[1], 8, button_support[2], 2669, CompDeta_Idx == 3);
		}
		UtilAPI.drawButton(button_more[0], button_more[1], 8, button_more[2], 3254, CompDeta_Idx == 1);

		int buttonW = GAP_X * 2 + 40;
		int infoX = UtilAPI.ComSecondUI_X + 10;
		int boxY = button_box[1];
		UtilAPI.drawBox(5, button_box[0], button_box[1], button_box[2], button_box[3]);
		BaseRes.drawPng(2528, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + titleH + 5 + 5 + 5 + comListPanel, 0);
		BaseRes.drawPng(headIcon, infoX, button_box[1] + (comListPanel - iconH) / 2, 0);

		if (enterBattleStatus == 0) {
			String nameText = campaignerName[OtherCompSel] + "(" + SentenceExtraction.getSentenceByTitle(32,
					"res_\u5c06\u9886\u7b49\u7ea7",
					new String[][] { { "\u7b49\u7ea7", "" + (int) campaignerLevel[OtherCompSel] } }) + ")";
			int textX = iconW + infoX;
			UtilAPI.drawString(nameText, GAP_X + textX, (comListPanel - FontH * 2) / 2 + boxY, 0,
					CompDeta_Idx == 0 ? 3381657 : UIHandler.SysFontColor[2]);
			String dutyText = SentenceExtraction.getSentenceByTitle(224, "di_\u5b98\u804c", (String[][]) null)
					+ Country.getDutyName(campaignerDuty[OtherCompSel]);
			UtilAPI.drawString(dutyText, textX + GAP_X, boxY + FontH + (comListPanel - FontH * 2) / 2, 0,
					CompDeta_Idx == 0 ? 8321219 : UIHandler.SysFontColor[2]);
		} else if (enterBattleStatus == 2) {
			String nameText = toSupporterName[0] + "(" + SentenceExtraction.getSentenceByTitle(32,
					"res_\u5c06\u9886\u7b49\u7ea7",
					new String[][] { { "\u7b49\u7ea7", "" + (int) toSupporterLevel[0] } }) + ")";
			int textX = iconW + infoX;
			UtilAPI.drawString(nameText, GAP_X + textX, (comListPanel - FontH * 2) / 2 + boxY, 0,
					CompDeta_Idx == 0 ? 3381657 : UIHandler.SysFontColor[2]);
			String dutyText = SentenceExtraction.getSentenceByTitle(224, "di_\u5b98\u804c", (String[][]) null)
					+ Country.getDutyName(toSupporterDuty[0]);
			UtilAPI.drawString(dutyText, textX + GAP_X, boxY + FontH + (comListPanel - FontH * 2) / 2, 0,
					CompDeta_Idx == 0 ? 8321219 : UIHandler.SysFontColor[2]);
		} else if (enterBattleStatus == 1) {
			String nameText = prepareRoleNames[Support_sel] + "(" + SentenceExtraction.getSentenceByTitle(32,
					"res_\u5c06\u9886\u7b49\u7ea7",
					new String[][] { { "\u7b49\u7ea7", "" + (int) prepareRoleLevels[Support_sel] } }) + ")";
			int textX = iconW + infoX;
			UtilAPI.drawString(nameText, GAP_X + textX, (comListPanel - FontH * 2) / 2 + boxY, 0,
					CompDeta_Idx == 0 ? 3381657 : UIHandler.SysFontColor[2]);
			String corpsText = SentenceExtraction.getSentenceByTitle(275, "di_\u53c2\u4e0e\u90e8\u961f",
					(String[][]) null) + prepareCorpsSoAmounts[Support_sel];
			UtilAPI.drawString(corpsText, textX + GAP_X, boxY + FontH + (comListPanel - FontH * 2) / 2, 0,
					CompDeta_Idx == 0 ? 8321219 : UIHandler.SysFontColor[2]);
		}

		// 列表
		if (ItemList.getItemNum("ComperDeatilList") == 0) {
			// The box height is what remains of the panel below the header rows and above the
			// button row.
			UtilAPI.drawBox(5, infoX - 5,
					UtilAPI.ComSecondUI_CONTENT_Y + titleH + 5 + 5 + 5 + comListPanel + titleH + 5,
					BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 15,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight - 5
							- UtilAPI.ComSecondUI_CONTENT_Y - titleH * 2 - comListPanel - 25);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a",
					(String[][]) null), infoX,
					UtilAPI.ComSecondUI_CONTENT_Y + titleH + 5 + 5 + 5 + comListPanel + titleH + 10,
					13421772, 0, 0);
		} else {
			int itemW = ItemList.getPosInfo("ComperDeatilList")[2] - 10;
			int panelH = comListPanel;
			ItemList.drawScroll("ComperDeatilList", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10,
					ItemList.getPosInfo("ComperDeatilList")[1], ItemList.getPosInfo("ComperDeatilList")[3]);
			UIHandler.drawDownLine();
			String[][] noParams = (String[][]) null;
			// The count label is centered between the left content edge plus one button width and
			// the comper button's x. The centering uses only the label width, not the width of the
			// appended number.
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(274, "di_\u652f\u6301\u6570", noParams)
					+ SupportLength,
					(UtilAPI.ComSecondUI_X + 5 + buttonW + button_Comper[0]
							- BasePaint.getStringWidth(
									SentenceExtraction.getSentenceByTitle(274, "di_\u652f\u6301\u6570", noParams)))
							/ 2,
					button_Comper[1], 0, 3407667);
			int listY = UtilAPI.ComSecondUI_CONTENT_Y + titleH + 5 + 5 + 5 + comListPanel + titleH + 10;
			// The caller's clip is saved and restored after the list, so later drawing is not cut
			// to the list area.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(ItemList.getPosInfo("ComperDeatilList")[0],
					ItemList.getPosInfo("ComperDeatilList")[1] - 3, ItemList.getPosInfo("ComperDeatilList")[2],
					ItemList.getPosInfo("ComperDeatilList")[3]);
			short scrollY = ItemList.getPosInfo("ComperDeatilList")[4];
			// Item height is the total list height divided by the item count, minus a 3 pixel gap.
			// For example, a total of 300 with 4 items gives 72. This runs only when the count is
			// non-zero, so it never divides by zero.
			int itemH = ItemList.getPosInfo("ComperDeatilList")[5] / ItemList.getItemNum("ComperDeatilList") - 3;
			for (int idx = 0; idx < ItemList.getItemNum("ComperDeatilList"); idx++) {
				int itemPos = ItemList.getItemPos("ComperDeatilList", idx);
				int relY = itemPos - scrollY;
				// 只绘制可见区域内的项
				if (relY + itemH > 0 && relY <= ItemList.getPosInfo("ComperDeatilList")[3]) {
					UtilAPI.drawBox(5, infoX - 5, listY - 3 + itemPos - scrollY, itemW, panelH);
					// The highlight frame is drawn only while the list has focus, and only around
					// the row ItemListIDx points to.
					if (ItemListIDx == idx && CompDeta_Idx == 2) {
						UtilAPI.drawBox(3, infoX - 7, listY - 8 + itemPos - scrollY, itemW + 4, panelH + 6);
					}
					drawNoReportSupport(idx, infoX, listY - 5 + itemPos - scrollY, itemW, panelH);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		// The box frame is drawn last so it stays on top of the list when focus is 0.
		if (CompDeta_Idx == 0) {
			UtilAPI.drawBox(3, button_box[0] - 3, button_box[1] - 4, button_box[2] + 4 + 3, button_box[3] + 6);
		}
	}

	/**
	 * 绘制支援列表的一项
	 */
	static void drawNoReportSupport(int index, int x, int y, int w, int h) {
		boolean selected = CompDeta_Idx == 2 && ComSupport_sel == index;
		// When campaignStatus is 0 the supporter row comes from group CompType, otherwise always
		// from group 1. The index must be valid in that group's arrays.
		int group = campaignStatus == 0 ? CompType : 1;
		short headIcon = UtilAPI.getAsynchronousIcon(supporterHeadIds[group][index], 0);
		int iconH = BaseRes.getResHeight(headIcon, 0);
		int iconW = BaseRes.getResWidth(headIcon, 0);
		BaseRes.drawPng(headIcon, x, (h - iconH) / 2 + y, 0);
		String nameText = supporterNames[group][index] + "("
				+ SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7",
						new String[][] { { "\u7b49\u7ea7", "" + supporterLevels[group][index] } })
				+ ")";
		int textX = x + 5 + iconW;
		UtilAPI.drawString(nameText, GAP_X + textX, (comListPanel - FontH * 2) / 2 + y, 0,
				selected ? 3381657 : UIHandler.SysFontColor[2]);
		String dutyText = SentenceExtraction.getSentenceByTitle(224, "di_\u5b98\u804c", (String[][]) null)
				+ Country.getDutyName(supporterDuty[group][index]);
		UtilAPI.drawString(dutyText, textX + GAP_X, y + FontH + (comListPanel - FontH * 2) / 2, 0,
				selected ? 3381657 : UIHandler.SysFontColor[2]);
	}

	/**
	 * 初始化支援列表
	 */
	static void initSupportList() {
		int count = SupportLength;
		int buttonW = GAP_X * 2 + 40;
		int buttonHeight = UtilAPI.getButtonHeight(8);
		// The return button sits at the bottom-right of the second-level panel, 5 pixels from its
		// right edge and 2 pixels above its bottom.
		ReturnButton = new int[] { UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buttonW - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonHeight, buttonW, buttonHeight };
		ItemListIDx = 0;
		SupportIDx = 0;
		// Any previous list under this name is destroyed first, so re-entering the screen does not
		// stack rows.
		ItemList.destroy("SupportList");
		comListPanel = BasePaint.getFontHeight() * 3;
		// Each row is three font lines high but never below 60 pixels. For example, a 16 pixel
		// font gives 48, which is raised to 60.
		if (comListPanel < 60) {
			comListPanel = 60;
		}
		// Rows are added only when the list was created successfully (0). Otherwise the list stays
		// empty, but focus is still set to 0.
		if (ItemList.newItemList("SupportList",
				new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
						(short) (UtilAPI.ComSecondUI_W - 10),
						(short) (UtilAPI.ComSecondUI_CONTENT_H - 20 - buttonHeight) }) == 0) {
			for (int idx = 0; idx < count; idx++) {
				ItemList.addItem("SupportList", comListPanel);
			}
		}
		ItemList.setFocus("SupportList", 0);
	}
}
