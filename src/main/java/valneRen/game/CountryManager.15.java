package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CountryManager {
	static int            BOX1_H;
	static int            BOX_H;
	static int            BOX_W       = UtilAPI.ComSecondUI_W - 10;
	static int            FontH;
	static int            GAP_X       = SCREEN_W * 5 / 240;
	static int            GAP_Y       = SCREEN_H * 5 / 320;
	static int            BH          = UtilAPI.getButtonHeight(8);
	static int            BW;
	static short[]        armyInfo_escortsBtn;
	static short[]        armyInfo_mallBtn;
	static short[]        armyinfo_det1;
	static short[]        armyinfo_det2;
	static short[]        button_right;
	static short[]        contentTabPos;
	static long[]         corpSubHeadIds;
	static short[]        downbtn;
	static short[]        infoBtn;
	public static boolean isReqTdEnemy;
	static int            mainTabPanel;
	static short[]        mainTabPos;
	public static String  mili_TypeNm;
	public static long    mili_attSoldier;
	public static String  mili_city;
	public static long    mili_citydef;
	public static String[]mili_corps;
	public static long    mili_defSoldier;
	public static long    mili_id;
	public static int[]   mili_page;
	public static String  mili_scale;
	public static int     mili_x;
	public static int     mili_y;
	static short[]        pagebtn;
	static short[]        planBtn;
	static byte           tabarmy_labelidx;
	public static byte    treands_mainidx;
	static short[]        trendsBtn;
	static short[]        upbtn;

	/**
	 * Runs one frame of the enemy-trends screen. Returns 0 when the screen closes and -1 while it
	 * stays open. treands_mainidx is 0 while focus is on the command row and 1 while it is on the
	 * item list.
	 */
	public static int runTrendsEnemy() {
		byte _selectIdx;
		boolean _chooseBtn;
		int _ret;
		int _btnSelect = UtilAPI.runButtonSelect();
		if (_btnSelect == 0) {
			// Key code 262144 jumps to the last command. With the five commands handled below,
			// that is the close command.
			if (BaseInput.isSingleKeyPressed(262144)) {
				CommandList.setSelectIdx("trendsEnemy", CommandList.getCmdNum("trendsEnemy") - 1);
				UtilAPI.initButtonSelect();
				treands_mainidx = 0;
				BaseInput.clearState();
			}
			_selectIdx = CommandList.getSelectIdx("trendsEnemy");
			// Pressing key 1 on command 1, or key 2 on command 0, moves focus into the list. The
			// other command is preselected so that leaving the list at either end lands on a
			// neighbouring command.
			if (_selectIdx == 1 && BaseInput.isSingleKeyPressed(1) && treands_mainidx == 0) {
				treands_mainidx = 1;
				CommandList.setSelectIdx("trendsEnemy", 0);
				BaseInput.clearKeyEvent();
			} else if (_selectIdx == 0 && BaseInput.isSingleKeyPressed(2) && treands_mainidx == 0) {
				treands_mainidx = 1;
				CommandList.setSelectIdx("trendsEnemy", 1);
				BaseInput.clearKeyEvent();
			}
			// The second argument depends on which row has focus. A result ending in "2" counts as
			// a press and one ending in "1" returns focus to the commands.
			String _cmdStr = CommandList.run("trendsEnemy",treands_mainidx == 0 ? 3 : 2);
			if (_cmdStr.endsWith("2")) {
				_chooseBtn = true;
			} else if (_cmdStr.endsWith("1")) {
				_chooseBtn = false;
				treands_mainidx = 0;
			} else {
				_chooseBtn = false;
			}
			int _itemNum = ItemList.getItemNum("trendsEnemy");
			// With an empty list, focus is forced back to the command row so it cannot stay on an
			// empty list.
			if (_itemNum <= 0) {
				treands_mainidx = 0;
			} else {
				// result codes: item count = moved past the end, <= -100 = scrolling, >= 10000 = confirmed, -1 = moved before the start
				int _selectIdx2 = ItemList.runItemList("trendsEnemy",treands_mainidx == 1 ? 3 : 2);
				// Reaching the item count means the selection moved past the last entry, so focus
				// returns to the command row with index 1 selected.
				if (_selectIdx2 == ItemList.getItemNum("trendsEnemy")) {
					treands_mainidx = 0;
					CommandList.setSelectIdx("trendsEnemy", 1);
					BaseInput.clearKeyEvent();
				} else if (_selectIdx2 <= -100) {
					treands_mainidx = 1;
				} else if (_selectIdx2 >= 10000) {
					treands_mainidx = 1;
					_chooseBtn = true;
				} else if (_selectIdx2 == -1) {
					treands_mainidx = 0;
					CommandList.setSelectIdx("trendsEnemy", 0);
					BaseInput.clearKeyEvent();
				}
			}
		} else {
			_chooseBtn = false;
		}
		if ((_btnSelect == 2 || _chooseBtn) && treands_mainidx == 0) {
			_selectIdx = CommandList.getSelectIdx("trendsEnemy");
			if (_selectIdx == 0) {
				// isReqTdEnemy blocks a second request while one is pending. Page requests and the
				// redraw both rely on mili_page being set; the list reads [0] as the current page
				// and [1] as the total.
				if (mili_page != null && !isReqTdEnemy) {
					reqCountryMilitary(mili_id, mili_city, mili_page[0]);
					isReqTdEnemy = true;
				}
			} else if (_selectIdx == 1) {
				// The previous page exists only when the current page is above 1. Next page (index
				// 3) is likewise bounded by mili_page[1], the page count.
				if (mili_page != null && mili_page[0] > 1 && !isReqTdEnemy) {
					reqCountryMilitary(mili_id, mili_city, mili_page[0] - 1);
					isReqTdEnemy = true;
				}
			} else if (_selectIdx == 2) {
				if (mili_page != null && !isReqTdEnemy) {
					BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), mili_page[0] + "", 0, 1, 5, 1, false);
				}
			} else if (_selectIdx == 3) {
				if (mili_page != null && mili_page[0] < mili_page[1] && !isReqTdEnemy) {
					reqCountryMilitary(mili_id, mili_city, mili_page[0] + 1);
					isReqTdEnemy = true;
				}
			} else if (_selectIdx == 4) {
				CommandList.destroy("trendsEnemy", true);
				ItemList.destroy("trendsEnemy");
				mili_page = null;
				mili_corps = null;
				_ret = 0;
				return _ret;
			}
		}
		String _pageText = BaseInput.getText("compage");
		// Only a digit string that differs from the current page triggers a request. The range
		// check below keeps it within 1..mili_page[1]; an out-of-range entry is left in the field
		// and not cleared.
		if (!(_pageText.equals("") || !BaseUtil.isDigital(_pageText) || mili_page == null || _pageText.equals(mili_page[0] + ""))) {
			int _pageIdx = BaseUtil.intValue(_pageText);
			if (_pageIdx >= 1 && _pageIdx <= mili_page[1]) {
				reqCountryMilitary(mili_id, mili_city, _pageIdx);
				isReqTdEnemy = true;
				BaseInput.clearText("compage");
			}
		}
		_ret = -1;
		return _ret;
	}

	public static void drawTrendsEnemy() {
		UIHandler.drawComSecondUI((short) 2618);
		if (mili_page != null) {
			Command.resetDec("trendsEnemy_page", mili_page[0] + "/" + mili_page[1]);
		}
		int _x = UtilAPI.ComSecondUI_X + 5;
		int _y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, _x, _y, BOX_W, BOX_H);
		int _midy = _y + 5;
		UtilAPI.drawString(mili_TypeNm, _x + 5, _midy, 0, 8321219);
		_midy += FontH;
		// mili_scale must be non-empty, because only its first character is shown.
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(461, "di_地点", null) + mili_city + "(" + mili_scale.substring(0, 1) + " " + mili_x + "," + mili_y + ")", _x + 5, _midy, 0, 8321219);
		_y += BOX_H + 2;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(462, "di_入侵敌军", null),_x + 5, _y + 5, 0, 16383799);
		int listX = 0;
		int listY = 0;
		int listW = 0;
		int listH = 0;
		if (ItemList.getPosInfo("trendsEnemy") != null) {
			listX = ItemList.getPosInfo("trendsEnemy")[0];
			listY = ItemList.getPosInfo("trendsEnemy")[1];
			listW = ItemList.getPosInfo("trendsEnemy")[2] - 5;
			listH = ItemList.getPosInfo("trendsEnemy")[3];
		}
		// While a request is pending, a placeholder box replaces the list even if old entries
		// exist, so stale rows are not shown as current.
		if (ItemList.getItemNum("trendsEnemy") <= 0 || isReqTdEnemy) {
			UtilAPI.drawBox(5, listX, listY, listW, listH);
			UtilAPI.drawStokeText(isReqTdEnemy ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null) : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), listX + 5, listY + 10, 8321219, 0, 0);
		} else {
			ItemList.drawScroll("trendsEnemy", listX + listW, listY, listH);
			int _itemOffY = ItemList.getPosInfo("trendsEnemy")[4];
			int[] _backupClip = BasePaint.getClip();
			BasePaint.setClip(listX, listY - 3, listW, listH);
			for (int _i = 0; _i < ItemList.getItemNum("trendsEnemy"); _i++) {
				int _h = ItemList.getItemH("trendsEnemy", _i);
				int _itemY = ItemList.getItemPos("trendsEnemy", _i);
				// Only rows that overlap the visible window [0, listH] after the scroll offset are
				// drawn. For example, with offset 30 and height 20, a row at 15 ends at 35 > 30
				// and is drawn partly.
				if ((_itemY + _h) - _itemOffY > 0 && _itemY - _itemOffY <= listH) {
					boolean _selected = ItemList.getSelectIdx("trendsEnemy") == _i && treands_mainidx == 1;
					int _topY = _itemY + listY;
					int _topY2 = _topY - _itemOffY;
					UtilAPI.drawBox(5, listX, _topY2, listW, _h);
					int _drawY;
					// A row scrolled partly above the top has its text start at listY so that it
					// stays inside the clip.
					if (_topY2 < listY) {
						_drawY = listY;
					} else {
						_drawY = _topY2;
					}
					int _bottomY = listY + listH;
					// text height is clipped to the list bottom, the selection frame is not
					int _drawH = _h;
					if (_drawY + _h > _bottomY) {
						_drawH = _bottomY - _drawY;
					}
					BasePaint.setColor(3328089);
					// mili_corps is indexed by list position, so it must hold at least getItemNum
					// entries whenever the list is drawn.
					BasePaint.drawStringRect(mili_corps[_i], listX + 5, _topY2, listX + 5, _drawY, listW - 15, _drawH);
					if (_selected) {
						UtilAPI.drawBox(3, listX - 2, (_topY - 3) - _itemOffY, listW + 4, _h + 6);
					}
				}
			}
			// The caller's clip is restored before the button so that later drawing is not
			// confined to the list area.
			BasePaint.setClip(_backupClip[0], _backupClip[1], _backupClip[2], _backupClip[3]);
			UtilAPI.drawButton(listX - 2, listY + listH, 10, listW + 10, "", false);
		}
		CommandList.draw("trendsEnemy", treands_mainidx == 0, true);
	}

	/**
	 * BOX1_H is the leftover content height after the margins, the button, the header box and one
	 * text line. It can go negative on small screens if FontH is large.
	 */
	public static void initTrendsAtt() {
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = (FontH * 2) + 10;
		BOX1_H = (UtilAPI.ComSecondUI_CONTENT_H - 20) - BH - BOX_H - FontH;
		String[] _cmds = new String[]{"trendsEnemy_flush", "trendsEnemy_return"};
		CommandList.destroy("trendsEnemy", true);
		Command.newCmd(_cmds[0], 8, 2574, 2574, "刷新", BW);
		Command.newCmd(_cmds[1], 8, 2547, 2547, "返回", BW);
		// Commands are only added when the group is newly created. A return value other than 0
		// keeps whatever positions already exist.
		if (CommandList.newCmdGroup("trendsEnemy") == 0) {
			CommandList.addGroupCmd("trendsEnemy", _cmds[0], (UtilAPI.ComSecondUI_X + BOX_W) - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10);
			int _x = UtilAPI.ComSecondUI_X + 5;
			// _w and _y are calculated here, but only _y sets a position.
			int _w = (UtilAPI.ComSecondUI_W - 10 - (BW * 4)) / 3;
			int _y = ((UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H) - 5) - BH;
			CommandList.addGroupCmd("trendsEnemy", _cmds[1], _x + BOX_W - BW, _y);
		}
		// Clears the pending flag so the status box shows figures, not the refreshing text, until
		// a refresh is pressed.
		isReqTdEnemy = false;
	}

	public static int runTrendsAtt() {
		if (BaseInput.isSingleKeyPressed(262144)) {
			CommandList.setSelectIdx("trendsEnemy", CommandList.getCmdNum("trendsEnemy") - 1);
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		if (CommandList.run("trendsEnemy", treands_mainidx == 0 ? 3 : 2).endsWith("2")) {
			byte _selectIdx = CommandList.getSelectIdx("trendsEnemy");
			// Refresh requests page 0 and sets the pending flag first, so the draw shows the
			// refreshing text at once.
			if (_selectIdx == 0) {
				isReqTdEnemy = true;
				reqCountryMilitary(mili_id, mili_city, 0);
			} else if (_selectIdx == 1) {
				CommandList.destroy("trendsEnemy", true);
				return 0;
			}
		}
		return -1;
	}

	public static void drawTrendsAtt() {
		UIHandler.drawComSecondUI((short) 2618);
		// Despite its name, this holds the left x of the content, and _x holds the top y.
		int _backupClip = UtilAPI.ComSecondUI_X + 5;
		int _x = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, _backupClip, _x, BOX_W, BOX_H);
		int _y = _x + 5;
		UtilAPI.drawString(mili_TypeNm, _backupClip + 5, _y, 0, 8321219);
		_y += FontH;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(461, "di_地点", null) + mili_city + "(" + mili_scale.substring(0, 1) + " " + mili_x + "," + mili_y + ")", _backupClip + 5, _y, 0, 8321219);
		_y = _x + BOX_H + 5;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(463, "di_目前战况", null), _backupClip + 5, _y + 5, 0, 16383799);
		_y += FontH + 2;
		UtilAPI.drawBox(5, _backupClip, _y, BOX_W, BOX1_H);
		String _str;
		if (isReqTdEnemy) {
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(102, "di_联网刷新中", null), _backupClip + 5, _y + 5, 0, 838860);
		} else {
			_str = SentenceExtraction.getSentenceByTitle(127, "di_城墙剩余", null) + mili_citydef;
			UtilAPI.drawString(_str, _backupClip + 5, _y + 5, 0, 838860);
			_y += 5;
			_str = SentenceExtraction.getSentenceByTitle(125, "di_攻防剩余", null) + mili_attSoldier;
			UtilAPI.drawString(_str, _backupClip + 5, _y + FontH, 0, 13421772);
			_str = SentenceExtraction.getSentenceByTitle(126, "di_守方剩余", null) + mili_defSoldier;
			UtilAPI.drawString(_str, _backupClip + 5, _y + (FontH * 2), 0, 13421772);
		}
		CommandList.draw("trendsEnemy", true, true);
	}

	public static void initTabArmy() {
		// Each tab button is 50 px plus two horizontal gaps wide. _gapW spreads four such widths
		// across the tab width with three gaps, and can be negative if the tab is narrow.
		int _w = (GAP_X * 2) + 50;
		int _h = UtilAPI.getButtonHeight(8);
		int _gapW = (contentTabPos[2] - (_w * 4)) / 3;
		mainTabPanel = (short) (_h + 6);
		ItemList.destroy("tabarmy");
		short[] _posInfo = new short[4];
		_posInfo[0] = contentTabPos[0];
		_posInfo[1] = (short) (UtilAPI.getButtonHeight(12) + contentTabPos[1]);
		_posInfo[2] = (short) (contentTabPos[2] - 10);
		_posInfo[3] = (short) ((contentTabPos[3] - UtilAPI.getButtonHeight(12)) - ((GAP_Y + _h) * 2));

		ItemList.newItemList("tabarmy", _posInfo);
		infoBtn = new short[]{(short) (contentTabPos[0] + 5),
				contentTabPos[1], (short) _w, (short) _h};
		trendsBtn = new short[]{(short) (contentTabPos[0] + 5 + _w + 5),
				contentTabPos[1], (short) _w, (short) _h};
		planBtn = new short[]{(short) ((contentTabPos[0] + 5) + ((_w + 5) * 2)),
				contentTabPos[1], (short) _w, (short) _h};
		int _y = (mainTabPos[1] + mainTabPos[3]) + 3;
		upbtn = new short[]{mainTabPos[0], (short) _y, (short) _w, (short) _h};
		pagebtn = new short[]{(short) (mainTabPos[0] + _gapW + _w), (short) _y, (short) _w, (short) _h};
		downbtn = new short[]{(short) (mainTabPos[0] + (_gapW + _w) * 2), (short) _y, (short) _w, (short) _h};
		Command.destroy();
		String[] _cmd = new String[]{"armyResetName", "armycheck0",
				"armycheck1", "armycheck2", "armycheck3", "armycheck4"};
		// Six commands are created with width _w. Only the rename command uses picture 2582; the
		// rest use 2545.
		for (int _i = 0; _i < 6; _i++) {
			int _pic;
			if (_cmd[_i].equals("armyResetName")) {
				_pic = 2582;
			} else {
				_pic = 2545;
			}
			Command.newCmd(_cmd[_i], 8, _pic, _pic, "", _w);
		}
		armyinfo_det1 = new short[]{(short) ((contentTabPos[0] + contentTabPos[2]) - 10 - _w),
				(short) (((contentTabPos[1] + contentTabPos[3]) - _h * 2) - 8), (short) _w, (short) _h};
		armyinfo_det2 = new short[]{(short) ((contentTabPos[0] + contentTabPos[2]) - 10 - _w),
				(short) ((contentTabPos[1] + contentTabPos[3]) - _h), (short) _w, (short) _h};
		button_right = new short[]{mainTabPos[0], (short) ((mainTabPos[1] + mainTabPos[3]) + 3), (short) _w, (short) _h};
		armyInfo_escortsBtn = new short[]{(short) ((mainTabPos[0] + _w) + 30), (short) ((mainTabPos[1] + mainTabPos[3]) + 3), (short) _w, (short) _h};
		armyInfo_mallBtn = new short[]{(short) (mainTabPos[0] + (_w + 30) * 2), (short) ((mainTabPos[1] + mainTabPos[3]) + 3), (short) _w, (short) _h};
		// -1 marks that no sub-tab has been chosen yet, so the next runTabArmy initialises the
		// info sub-tab.
		tabarmy_labelidx = (byte) -1;
	}

	public static int runTabArmy() {
		// The previous index is kept so that a change of sub-tab this frame triggers that
		// sub-tab's init instead of its run. It runs only on the next frame.
		byte _selectIdx = tabarmy_labelidx;
		if (BaseInput.isPointerAction(1, infoBtn[0], infoBtn[1], infoBtn[2], infoBtn[3])) {
			tabarmy_labelidx = 0;
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, trendsBtn[0], trendsBtn[1], trendsBtn[2], trendsBtn[3])) {
			tabarmy_labelidx = 1;
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, planBtn[0], planBtn[1], planBtn[2], planBtn[3])) {
			tabarmy_labelidx = 2;
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(8)) {
			// Moving right past the last sub-tab, or left past the first, switches the outer
			// "country" panel to tab 4 or tab 2 instead of wrapping around.
			if (tabarmy_labelidx == 2) {
				LablePanel.setSelectIdx("country",(byte) 4);
			} else {
				tabarmy_labelidx = (byte) (tabarmy_labelidx + 1);
			}
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(4)) {
			if (tabarmy_labelidx == 0) {
				LablePanel.setSelectIdx("country",(byte) 2);
			} else {
				tabarmy_labelidx = (byte) (tabarmy_labelidx - 1);
			}
			BaseInput.clearState();
		}
		if (_selectIdx == tabarmy_labelidx && tabarmy_labelidx != -1) {
			if (tabarmy_labelidx == 0) {
				return runTabArmyInfo();
			}
			if (tabarmy_labelidx == 1) {
				return runTabArmyTrends();
			}
			if (tabarmy_labelidx == 2) {
				return runTabArmyPlan();
			}
		} else if (tabarmy_labelidx == 0 || tabarmy_labelidx == -1) {
			tabarmy_labelidx = (byte) 0;
			initTabArmyInfo();
			// Corps info is requested only once, while corpSubHeadIds is still null and the
			// country has a corps id above 0.
			if ((corpSubHeadIds == null) && (Country.getCurCountryCorpsId() > 0)) {
				reqCountryCorpInfo(Country.getCurCountryCorpsId());
			}
		} else if (tabarmy_labelidx == 1) {
			initTabArmyTrends();
		} else if (tabarmy_labelidx == 2) {
			initTabArmyPlan();
		}
		return -1;
	}

	public static void choosedTabArmy() {
		if (tabarmy_labelidx == 0) {
			choosedTabArmyInfo();
		} else if (tabarmy_labelidx == 1) {
			choosedTabArmyTrends();
		} else if (tabarmy_labelidx == 2) {
			choosedTabArmyPlan();
		}
	}

}
