package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

public class ArenaManage {
	static boolean IsLandScape;

	static byte curRefreshBtnShowType;
	static int TopList;
	static byte IsGainYesterday;
	static int YesterdayRank;

	static short curVStime;
	static String[] arenaAttackName;
	static int[] arenaAttackHeadIcon;
	static int[] arenaAttacktop;

	static short mainselidx;
	static short arenaselidx;

	static int BW;
	static int BH;
	static int BW2;

	static short record_mainidx;// 0战报列表 1 返回竞技场
	static short[] record_returnbtnpos;
	static int record_selidx;

	public static String[] record_title;
	static byte[] record_winorlose;
	static int[] record_changerange;
	static long[] record_pretime;
	static String[] record_anemyName;
	static long[] record_id;
	static long reqRecordMsgId = -1;

	static short[] Second_btnclose_posinfo;

	static short[][] mainCmdPos;
	static long refresh_lefttime;

	static long precheck_time;

	public static short status;

	public static void drawMainMenu() {
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 10700, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9), UtilAPI.ComSecondUI_W,
				UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));

		BaseRes.drawPng(1937, Second_btnclose_posinfo[0], Second_btnclose_posinfo[1] + (mainselidx == 8 ? 5 : 0), 0);

		int temp_y = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5 * 2;

		BasePaint.setColor(0xD0D0D0);
		String temp_str;
		temp_str = SentenceExtraction.getSentenceByTitle(2516, "di_我的排行", null) + TopList;
		if (IsLandScape) {
			BasePaint.drawString(temp_str, UtilAPI.ComSecondUI_X + 10, temp_y - (BH - BasePaint.getFontHeight()) / 2, 0);
			temp_y += BH + 5;
		} else {
			BasePaint.drawString(temp_str, UtilAPI.ComSecondUI_X + (UtilAPI.ComSecondUI_W - BasePaint.getStringWidth(temp_str)) / 2, temp_y - 5, 0);
			temp_y += (BasePaint.getFontHeight() + 5) + BH + 5;
		}

		int temp_btnwidth = (UtilAPI.ComSecondUI_W - 30 - BW2) / 2;

		int temp_halfheight = BasePaint.getFontHeight() * 2 + 15;
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X + 5, temp_y - 5, UtilAPI.ComSecondUI_W - 10, temp_halfheight + 10);

		UtilAPI.drawBox(7, UtilAPI.ComSecondUI_X + 10, temp_y, temp_btnwidth, temp_halfheight);

		temp_str = SentenceExtraction.getSentenceByTitle(73, "di_冷却时间", null);
		if (BasePaint.getStringWidth(temp_str) > temp_btnwidth) {
			RollField.draw("ArenaMainMenuMsgCDTIME", temp_str, UtilAPI.ComSecondUI_X + 10, temp_y + 5, temp_btnwidth, true, 0xFFFFFF);
		} else {
			BasePaint.drawString(temp_str, UtilAPI.ComSecondUI_X + 10 + (temp_btnwidth - BasePaint.getStringWidth(temp_str)) / 2, temp_y + 5, 0);
		}

		String timeStr = "00:00:00";
		if (refresh_lefttime != 0) {
			// Remaining cooldown is the server-given span minus the time elapsed since
			// precheck_time, in milliseconds, shown in whole seconds. Once the elapsed time
			// exceeds the span, timeStr stays "00:00:00" and nothing is drawn.
			if (PageMain.getCurTime() - precheck_time <= refresh_lefttime) {
				long lefttime = (refresh_lefttime - PageMain.getCurTime() + precheck_time) / 1000;
				timeStr = UtilAPI.secondToClockType(lefttime);
			}
		}
		// The zero time doubles as the "no cooldown" marker, so an active cooldown that rounds
		// down to under one second is also hidden.
		if (timeStr.equals("00:00:00") == false) {
			if (BasePaint.getStringWidth(timeStr) > temp_btnwidth) {
				RollField.draw("ArenaMainMenuMsgCDTIMEDetail", timeStr, UtilAPI.ComSecondUI_X + 10, temp_y + 10 + BasePaint.getFontHeight(), temp_btnwidth, true, 0xFF0000);
			} else {
				BasePaint.setColor(0xFF0000);
				BasePaint.drawString(timeStr, UtilAPI.ComSecondUI_X + 10 + (temp_btnwidth - BasePaint.getStringWidth(timeStr)) / 2, temp_y + 10 + BasePaint.getFontHeight(), 0);
			}
		}

		BasePaint.setColor(0xD0D0D0);
		UtilAPI.drawBox(7, UtilAPI.ComSecondUI_X + 15 + temp_btnwidth, temp_y, temp_btnwidth, temp_halfheight);

		temp_str = SentenceExtraction.getSentenceByTitle(2517, "di_剩余挑战次数", null);
		if (BasePaint.getStringWidth(temp_str) > temp_btnwidth) {
			RollField.draw("ArenaMainMenuMsgAttTime", temp_str, UtilAPI.ComSecondUI_X + 20 + temp_btnwidth, temp_y + 5, temp_btnwidth - 10, true, 0xFFFFFF);
		} else {
			BasePaint.drawString(temp_str, UtilAPI.ComSecondUI_X + 15 + temp_btnwidth + (temp_btnwidth - BasePaint.getStringWidth(temp_str)) / 2, temp_y + 5, 0);
		}
		BasePaint.drawString(curVStime + "", UtilAPI.ComSecondUI_X + 15 + temp_btnwidth + (temp_btnwidth - BasePaint.getStringWidth(curVStime + "")) / 2, temp_y + 10 + BasePaint.getFontHeight(), 0);

		// Icons are indexed by button position in mainCmdPos, so this array must have at least
		// mainCmdPos.length entries. Index 0 is swapped on platform 1, and index 3 follows
		// curRefreshBtnShowType.
		short[] iconList = new short[] { 2214, 3222, 3671, 10701, 10702, 10709, 10710 };
		if (BaseExt.getCurPatForm() == 1) {
			iconList[0] = 10820;
		}
		// A curRefreshBtnShowType outside 0..2 keeps the default icon 10701 for the refresh
		// button.
		if (curRefreshBtnShowType == 0) {
			iconList[3] = 10708;
		} else if (curRefreshBtnShowType == 1) {
			iconList[3] = 10707;
		} else if (curRefreshBtnShowType == 2) {
			iconList[3] = 10701;
		}
		for (int i = 0; i < mainCmdPos.length; i++) {
			UtilAPI.drawButton(mainCmdPos[i][0], mainCmdPos[i][1], 8, mainCmdPos[i][2], iconList[i], mainselidx == i);
		}
		short[] temp_list_pos = ItemList.getPosInfo("ArenaMainMenuAttList");
		UtilAPI.drawBox(4, temp_list_pos[0], temp_list_pos[1] - 5, temp_list_pos[2], temp_list_pos[3] + 10);
		ItemList.drawScroll("ArenaMainMenuAttList", temp_list_pos[0] + temp_list_pos[2] - 10, temp_list_pos[1], temp_list_pos[3]);
		int[] oldclip = BasePaint.getClip();
		BasePaint.setClip(temp_list_pos[0], temp_list_pos[1], temp_list_pos[2], temp_list_pos[3]);
		int temp_itemnum = ItemList.getItemNum("ArenaMainMenuAttList");
		temp_btnwidth = UtilAPI.ComSecondUI_W - 45 - BW;
		temp_halfheight = 0;
		if (temp_itemnum > 0) {
			short[] temp_JN_icon = new short[] { 128, 129, 130, 131, 132, 717, 718, 719 };
			temp_halfheight = 10 + BaseRes.getResHeight(128, 0);
			int temp_W = BaseRes.getResWidth(128, 0);
			for (int i = 0; i < temp_itemnum; i++) {
				// The item offset is converted to screen space by adding the list top and
				// subtracting the scroll offset held in posinfo[4].
				temp_y = ItemList.getItemPos("ArenaMainMenuAttList", i) + temp_list_pos[1] - temp_list_pos[4];
				UtilAPI.drawBox(5, temp_list_pos[0] + 5, temp_y, temp_btnwidth, temp_halfheight);
				// arenaAttackHeadIcon holds an index into temp_JN_icon, not a resource id. Any
				// index outside 0..7 falls back to 128.
				short temp_IconID = 128;
				for (int j = 0; j < temp_JN_icon.length; j++) {
					if (arenaAttackHeadIcon[i] == j) {
						temp_IconID = temp_JN_icon[j];
						break;
					}
				}
				// The icon's width is used as the horizontal space it takes. Names too wide for
				// the rest of the row scroll instead of being clipped.
				int temp_cheight = BaseRes.getResWidth(temp_IconID, 0);
				BaseRes.drawPng(temp_IconID, temp_list_pos[0] + 10, temp_y + 5, 0);
				if (BasePaint.getStringWidth(arenaAttackName[i]) > temp_btnwidth - 10 - temp_cheight) {
					RollField.draw("ArenaMainMenuAttName" + i, arenaAttackName[i], temp_list_pos[0] + 10 + temp_cheight, temp_y + (temp_halfheight / 2 - BasePaint.getFontHeight()) / 2,
							temp_btnwidth - 10 - temp_cheight, true, 0xFFFFFF);
				} else {
					BasePaint.drawString(arenaAttackName[i], temp_list_pos[0] + (temp_btnwidth + temp_W + 10 - BasePaint.getStringWidth(arenaAttackName[i])) / 2, temp_y + (temp_halfheight / 2 - BasePaint.getFontHeight()) / 2, 0);
				}
				String temp_attask_str;
				temp_attask_str = SentenceExtraction.getSentenceByTitle(332, "di_排名", null) + arenaAttacktop[i];
				BasePaint.drawString(temp_attask_str, temp_list_pos[0] + (temp_btnwidth + temp_W + 10 - BasePaint.getStringWidth(temp_attask_str)) / 2,
						temp_y + (temp_halfheight * 3 / 2 - BasePaint.getFontHeight()) / 2, 0);

				// The highlight shows only while focus is on the list, mainselidx 7, so the list
				// selection survives when focus moves to a button.
				if (i == arenaselidx && mainselidx == 7) {
					UtilAPI.drawBox(3, temp_list_pos[0] + 2, temp_y - 3, temp_btnwidth + 6, temp_halfheight + 6);
				}
			}
		}

		CommandList.draw("ArenaMainMenuAttList", mainselidx == 7);
		// The clip set for the list must be restored before the daily-bonus sprite and the share
		// button are drawn, or they would be cut to the list area.
		BasePaint.setClip(oldclip[0], oldclip[1], oldclip[2], oldclip[3]);

		// The bonus sprite shows only when yesterday's reward is unclaimed and a ranking from
		// yesterday exists.
		if (IsGainYesterday == 0 && YesterdayRank > 0) {
			BaseRes.runSprite("ArenaMainMenuDailyBonusSprite");
			BaseRes.drawSprite("ArenaMainMenuDailyBonusSprite", 0);
		}

		if (status == 0) {
			// The share button is placed after the last temp_str, which at this point is the
			// remaining-challenges label, not the rank line.
			Share.drawShareBtn(UtilAPI.ComSecondUI_X + 10 + BasePaint.getStringWidth(temp_str) + BaseRes.getResWidth(10800, 0), UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5);
		}

	}

	/**
	 * This rebuilds the record list and its per-row buttons from the record_* arrays. Those arrays
	 * must be parallel, with record_title at least as long as record_winorlose. Focus starts on
	 * the return button, record_mainidx 1.
	 */
	public static void initRecord() {
		short temp_x = (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW);
		short temp_y = (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);

		record_returnbtnpos = new short[] { temp_x, temp_y, (short) BW, (short) BH };

		short[] temp_listposinfo = new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 10), (short) (UtilAPI.ComSecondUI_W - 10),
				(short) (UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9) - BH - 20) };

		// Both objects are destroyed first so that reopening the screen does not stack items onto
		// an earlier list with the same name.
		ItemList.destroy("ArenaRecordList");
		CommandList.destroy("ArenaRecordList", true);
		ItemList.newItemList("ArenaRecordList", temp_listposinfo);

		int temp_itemheight = 10 + BasePaint.getFontHeight();
		if (record_winorlose != null && record_winorlose.length > 0) {
			CommandList.newCmdGroup("ArenaRecordList");
			for (int i = 0; i < record_winorlose.length; i++) {
				ItemList.addItem("ArenaRecordList", temp_itemheight);
			}
			int temp_px = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 20;
			for (int i = 0; i < record_winorlose.length; i++) {
				Command.newCmd("ArenaRecordList" + i, 8, 3222, 3222, "", BW);
				// Rows with an empty title get a button parked off-screen at (-100, -BW), so it
				// exists for index alignment but cannot be seen or tapped.
				if (record_title[i].equals("")) {
					CommandList.addGroupCmd("ArenaRecordList", "ArenaRecordList" + i, -100, -BW);
				} else {
					CommandList.addGroupCmd("ArenaRecordList", "ArenaRecordList" + i, temp_px, temp_listposinfo[1] + ItemList.getItemPos("ArenaRecordList", i) + (temp_itemheight - BH) / 2);
				}
			}
		}

		// Clearing this means GetBattleCamp cannot match a request from an earlier visit.
		reqRecordMsgId = -1;
		record_mainidx = 1;
	}

	/**
	 * This returns 0 when the user confirms the return button and -1 otherwise. Choosing a record
	 * with a non-empty title starts a network request for its battle report.
	 */
	public static int runRecord() {
		int res = -1;

		int temp_j;

		if (UtilAPI.isTip) {
			temp_j = UtilAPI.runComTip();
			if (temp_j >= 0) {
				UtilAPI.setIsTip(false);
			}
		} else {
			int selectRes = UtilAPI.runButtonSelect();
			boolean isSelect = false;
			if (selectRes == 0) {
				// A pointer tap on the return button moves focus there. Confirming still has to
				// come through selectRes 2 or the key below.
				if (BaseInput.isPointerAction(1, record_returnbtnpos[0], record_returnbtnpos[1], record_returnbtnpos[2], record_returnbtnpos[3])) {
					record_mainidx = 1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}

				if (BaseInput.isSingleKeyPressed(65536)) {
					isSelect = true;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(1)) {
					// Key code 1 moves focus from the return button up into the list. It does
					// nothing when focus is already in the list.
					if (record_mainidx == 1) {
						record_mainidx = 0;
						BaseInput.clearState();
					}
				}

				temp_j = ItemList.runItemList("ArenaRecordList", 3);

				record_selidx = ItemList.getSelectIdx("ArenaRecordList");

				// update View
				if (ItemList.getItemNum("ArenaRecordList") > 0) {
					// runItemList results map onto focus. An index of 10000 or more and the two
					// negative codes keep or move focus into the list. A value equal to the item
					// count means the user moved past the last row onto the return button.
					if (temp_j >= 10000) {
						record_mainidx = 0;
					} else if (temp_j == ItemList.getItemNum("ArenaRecordList")) {
						record_mainidx = 1;
					} else if (temp_j == -1) {
						record_mainidx = 0;
					} else if (temp_j <= -100) {
						record_mainidx = 0;
					}
				}
				// Button positions are recomputed every frame from the current scroll offset,
				// posinfo[4], so they track the list while it scrolls. All rows reuse row 0's x.
				int tempNum = ItemList.getItemNum("ArenaRecordList");
				if (tempNum > 0) {
					int tempHeight = BasePaint.getFontHeight() + 10;
					short[] temp_listposinfo = ItemList.getPosInfo("ArenaRecordList");
					int tempX = CommandList.getGroupCmdPosX("ArenaRecordList", "ArenaRecordList" + 0);
					for (int i = 0; i < tempNum; i++) {
						if (record_title[i].equals("")) {
							CommandList.setGroupCmdPos("ArenaRecordList", "ArenaRecordList" + i, -100, -BW);
						} else {
							CommandList.setGroupCmdPos("ArenaRecordList", "ArenaRecordList" + i, tempX,
									temp_listposinfo[1] + ItemList.getItemPos("ArenaRecordList", i) - temp_listposinfo[4] + (tempHeight - BH) / 2);
						}

					}
					CommandList.setSelectIdx("ArenaRecordList", record_selidx);
				}
			}
			if (selectRes == 2 || isSelect) {
				if (record_mainidx == 0) {
					// Records with an empty title have no report to fetch, so confirming them does
					// nothing.
					if (record_title[record_selidx] != null && (record_title[record_selidx].equals("") == false)) {
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2518, "di_联网请求战报信息", null));
						// The requested id is kept so that GetBattleCamp can find this record
						// again once the report arrives.
						reqRecordMsgId = record_id[record_selidx];
						MessageManage.reqCheckMsg(record_id[record_selidx]);
						MessageManage.SetIsReqArenaMsg(true, record_id[record_selidx]);
					}
				} else if (record_mainidx == 1) {
					res = 0;
				}
			}
		}

		return res;
	}

	/**
	 * In status 13 the camp comes from the record whose id matches the last requested report, or
	 * -1 if none matches. In any other status it comes from record 0, which needs a non-empty
	 * record array.
	 */
	public static byte GetBattleCamp() {
		byte res = -1;
		if (status == 13) {
			int tempIdx = -1;
			for (int i = 0; i < record_id.length; i++) {
				if (record_id[i] == reqRecordMsgId) {
					tempIdx = i;
					break;
				}
			}
			if (tempIdx != -1) {
				res = GetCammp(record_winorlose[tempIdx], record_changerange[tempIdx]);
			}
		} else {
			res = GetCammp(record_winorlose[0], record_changerange[0]);
		}
		return res;
	}

	public static void drawRecord() {
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 3222, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9), UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));

		short[] temp_listposinfo = ItemList.getPosInfo("ArenaRecordList");
		UtilAPI.drawBox(4, temp_listposinfo[0], temp_listposinfo[1] - 5, temp_listposinfo[2], temp_listposinfo[3] + 10);

		int[] oldclip = BasePaint.getClip();

		ItemList.drawScroll("ArenaRecordList", temp_listposinfo[0] + temp_listposinfo[2] - 5, temp_listposinfo[1], temp_listposinfo[3]);
		BasePaint.setClip(temp_listposinfo[0], temp_listposinfo[1], temp_listposinfo[2], temp_listposinfo[3]);
		int tempNum = ItemList.getItemNum("ArenaRecordList");
		int tempNameWidth = temp_listposinfo[2];
		// The name column takes the width left over after fixed slots sized by sample strings, so
		// rows line up whatever their values.
		tempNameWidth -= (20 + BasePaint.getStringWidth("胜" + 20990)) + (BaseRes.getResWidth(10715, 0) + BasePaint.getStringWidth("999小时前")) + 30;
		tempNameWidth -= BW;
		String tempName = null;
		if (tempNum > 0) {
			int tempHeight = BasePaint.getFontHeight() + 10;
			int startX = 10;
			int startY = temp_listposinfo[1] - temp_listposinfo[4];
			int tempY2 = (tempHeight - BasePaint.getFontHeight()) / 2;
			int temp_y = 0;
			for (int i = 0; i < tempNum; i++) {
				temp_y = startY + ItemList.getItemPos("ArenaRecordList", i);
				UtilAPI.drawBox(5, temp_listposinfo[0] + 5, temp_y, temp_listposinfo[2] - 15, tempHeight);
				int tempX = temp_listposinfo[0] + startX;
				int temp_offx = 0;
				if (record_winorlose[i] == 1) {
					tempName = SentenceExtraction.getSentenceByTitle(2519, "di_胜", null);
					BasePaint.setColor(0x00FF00);
				} else {
					tempName = SentenceExtraction.getSentenceByTitle(2520, "di_败", null);
					BasePaint.setColor(0xFF0000);
				}
				BasePaint.drawString(tempName, tempX, temp_y + tempY2, 0);
				tempX += BasePaint.getStringWidth(tempName) + 5;
				int tempColor = 0x00FF00;
				int tempResId = 10715;
				if (record_winorlose[i] == 1) {
					tempColor = 0x00FF00;
					tempResId = 10715;
				} else {
					tempColor = 0xFF0000;
					tempResId = 10716;
				}
				// When the rank did not change, the arrow-and-number slot is skipped at full width
				// so the name column stays aligned with other rows.
				if (record_changerange[i] == 0) {
					tempX += (BaseRes.getResWidth(10715, 0) + 5) + BasePaint.getStringWidth(29900 + "");
				} else {
					BasePaint.setColor(tempColor);
					BaseRes.drawPng(tempResId, tempX, temp_y + (tempHeight - BaseRes.getResHeight(tempResId, 0)) / 2, 0);
					tempX += (BaseRes.getResWidth(10715, 0) + 5);
					tempName = " " + record_changerange[i];
					BasePaint.drawString(tempName,
							tempX + (BasePaint.getStringWidth(29900 + "") - BasePaint.getStringWidth(record_changerange[i] + "")) / 2, temp_y + tempY2, 0);
					// The advance uses the width of "20990" while the number is centred in the
					// width of "29900". These differ only if the font's digit widths differ.
					tempX += BasePaint.getStringWidth(20990 + "");
				}
				tempX += 5;
				BasePaint.setColor(0xFFFFFF);
				if (BasePaint.getStringWidth(record_anemyName[i]) > tempNameWidth) {
					RollField.draw("ArenaRecordAnemyName" + i, record_anemyName[i], tempX, temp_y + tempY2, tempNameWidth, true, 0xFFFFFF);
				} else {
					BasePaint.drawString(record_anemyName[i], tempX + (tempNameWidth - BasePaint.getStringWidth(record_anemyName[i])) / 2, temp_y + tempY2, 0);
				}
				tempX += 5 + tempNameWidth;
				String tempPreTime = GetPreTime(record_pretime[i]);
				// The relative time is centred in a slot as wide as "999小时前".
				temp_offx = (BasePaint.getStringWidth("999小时前") - BasePaint.getStringWidth(tempPreTime)) / 2;
				BasePaint.drawString(tempPreTime, tempX + temp_offx, temp_y + tempY2, 0);
				if (record_selidx == i && record_mainidx == 0) {
					UtilAPI.drawBox(3, temp_listposinfo[0] + 2, temp_y - 3,
							temp_listposinfo[2] - 14, tempHeight + 6);
				}
			}
		} else {
			BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2521, "di_暂无记录", null), UtilAPI.ComSecondUI_X + 10, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 10, 0);
		}
		CommandList.draw("ArenaRecordList", record_mainidx == 0);

		BasePaint.setClip(oldclip[0], oldclip[1], oldclip[2], oldclip[3]);

		// The return button is drawn after the clip is restored, because it lies below the list
		// area.
		UtilAPI.drawButton(record_returnbtnpos[0], record_returnbtnpos[1], 8, record_returnbtnpos[2], 2547, record_mainidx == 1);

	}
}
