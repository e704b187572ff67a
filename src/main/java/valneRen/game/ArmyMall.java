/*
 * Runs a paged mall screen whose items are bought with a point balance, driven by a frame loop
 * that calls run then draw. init sends an info request, and run moves from a fetch state to the
 * main page; the main page nests its own substates for the buy dialog, for waiting on a page or
 * refresh request, and for a tip. Network callbacks respInfo and respBuy only fill staging fields
 * and stamp a response time. The frame code polls those stamps and, through resetMallList, copies
 * staged data into the displayed arrays. All state is static, so one mall screen can be active at
 * a time.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Country;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class ArmyMall {
	/**
	 * Top-level state: STATUS_GETINFO while the first page loads, then STATUS_MAIN; init sets it
	 * back to STATUS_GETINFO.
	 */
	private static int status = 0;
	
	private static final int STATUS_GETINFO = 0;
	private static final int STATUS_MAIN = 1;
	
	/**
	 * Substates kept in status_main; they reuse the values 0 to 3 independently of the top-level
	 * constants.
	 */
	private static final int STATUS_MAIN_MAIN = 0;
	private static final int STATUS_MAIN_BUY = 1;
	private static final int STATUS_MAIN_REFRESHINFO = 2;
	private static final int STATUS_MAIN_TIPINFO = 3;
	
	/**
	 * Substates kept in status_buy while the buy dialog is open.
	 */
	private static final int STATUS_BUY_MAIN = 0;
	private static final int STATUS_BUY_BUY = 1;
	private static final int STATUS_BUY_RESULTTIP = 2;
	
	/**
	 * Must run before run or draw: it sends the first request (type 0, page 1) and resets
	 * status_getInfo, which both runGetInfo and drawGetInfo switch on.
	 */
	public static void init() {
		initGetInfo(0, 1);
		status = STATUS_GETINFO;
	}
	
	/**
	 * Returns 0 when the screen should close (failed first load or the return button) and -1 while
	 * it stays open; runGetInfo reports 0 for failure, 10 for success and -1 while still waiting.
	 */
	public static int run() {
		switch (status) {
		case STATUS_GETINFO:
			switch (runGetInfo()) {
			case 0:
				//初始化失败
				clearInfo();
				return 0;
			case 10:
				//初始化成功，进入正常页面
				initMain();
				status = STATUS_MAIN;
				break;
			}
			break;
		case STATUS_MAIN:
			// An open common tip takes the whole frame, so runMain is not called until runComTip
			// returns a nonnegative value.
			if (UtilAPI.isTip) {
				if (UtilAPI.runComTip() >= 0) {
					UtilAPI.isTip = false;
				}
			} else {
				if (runMain() == 0) {
					clearInfo();
					return 0;
				}	
			}
			break;
		}
		return -1;
	}
	
	/**
	 * Mirrors run's states; the common tip is drawn after the main page so it appears on top.
	 */
	public static void draw() {
		switch (status) {
		case STATUS_GETINFO:
			drawGetInfo();
			break;
		case STATUS_MAIN:
			drawMain();
			if (UtilAPI.isTip) {
				UtilAPI.drawComTip();
			}
			break;
		}
	}
		
	
	/**
	 * Layout rectangles built by initMain as {x, y, w, h}; the button arrays carry a fifth
	 * element, the button style, which is always 8 here.
	 */
	private static short[] main_bakPos;
	private static short[] main_mainpos;
	private static short[] main_box1_pos;
	private static short[] main_refreshButton;
	private static short[] main_returnButton;
	private static short[] prepage_btnpos;
	private static short[] postpage_btnpos;
	private static short[] pageinput_btnpos;
	/**
	 * Key under which the goods ItemList is created, queried and destroyed.
	 */
	private static String goodsList = "armyGoodsList";
	/**
	 * Main-page selection: 1 previous page, 2 next page, 3 return, 4 refresh, row index plus 10
	 * for a list row, and 0 or -1 for nothing highlighted.
	 */
	private static int main_selectIdx = -1;
	
	/**
	 * Shows the connecting tip and sends an info request; type 0 is used for the first load and
	 * page changes, type 1 for the refresh button, which always asks for page 1.
	 */
	private static void initGetInfo(int type, int page) {
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中",null));
		UtilAPI.setIsTimeoutRetip(false);
		UtilAPI.setIsTip(false);
		reqInfo(type, page);
		status_getInfo = 0;
	}
	
	private static int status_getInfo;
	
	/**
	 * While the connecting tip is still running (runComTip below 0) it polls respInfoTime_pre,
	 * which reqInfo zeroes and respInfo stamps. A result of 0 yields 10; any other result swaps in
	 * a tip with the server message and waits in state 1 for it to end. If the tip ends before any
	 * response arrives, it returns 0.
	 */
	private static int runGetInfo() {
		switch (status_getInfo) {
		case 0:
			if (UtilAPI.runComTip() < 0) {
				if (respInfoTime_pre > 0) {
					if (respInfoResult == 0) {
						return 10;
					} else {
						UtilAPI.initComTip(respInfoResultInfo);
						UtilAPI.setIsTip(false);
						status_getInfo = 1;
					}			
				}
			} else {
				return 0;
			}
			break;
		case 1:
			if (UtilAPI.runComTip() >= 0) {
				return 0;
			}
			break;
		}
		return -1;
	}
	
	private static void drawGetInfo() {
		switch (status_getInfo) {
		case 0:
			UtilAPI.drawComTip();
			break;
		case 1:
			UtilAPI.drawComTip();
			break;
		}
	}
	
	/**
	 * Displayed copies of the staged *_pre values, updated only by resetMallList and, for
	 * corpsPoint, by a buy response.
	 */
	private static int mallRefreshNeedCorpsPoint;
	private static int page;
	private static int pageMax;
	private static long corpsPoint;
	private static long mallRefreshTime;
	
	/**
	 * Computes every main-page rectangle from the shared second-UI frame and recreates the goods
	 * list.
	 */
	private static void initMain() {
		status_main = STATUS_MAIN_MAIN;
		main_selectIdx = -1;
		int ui_W = UtilAPI.ComSecondUI_W;
		int ui_H = UtilAPI.ComSecondUI_H;
		int ui_X = UtilAPI.ComSecondUI_X;
		int ui_Y = UtilAPI.ComSecondUI_Y;
		int ui_content_Y = UtilAPI.ComSecondUI_CONTENT_Y;
		int ui_content_H = UtilAPI.ComSecondUI_CONTENT_H;
		
		main_bakPos = new short[] {
			(short)ui_X, (short)ui_Y, (short)ui_W, (short)ui_H,
		};
		
		main_mainpos = new short[] {
			(short)ui_X, (short)ui_content_Y,(short)ui_W, (short)ui_content_H,
		};
		
		int box1_X = main_mainpos[0] + 5;
		int box1_Y = main_mainpos[1] + 5;
		int box1_W = main_mainpos[2] - 10;
		int box1_H = 56;
		main_box1_pos = new short[] {
			(short)box1_X, (short)box1_Y, (short)box1_W, (short)box1_H,
		};
	
		// Integer division runs before the doubling, so the width grows in steps: a 240-pixel
		// screen gives 5 * 2 + 40 = 50, a 480-pixel screen gives 10 * 2 + 40 = 60.
		int btn_W = BaseUtil.getScreenW() * 5 / 240 * 2 + 40; 
		int btn_H = UtilAPI.getButtonHeight(8); 
		// Right-aligned 10 px inside the header box and vertically centred in its 56 px height.
		main_refreshButton = new short[] {
			(short)(box1_X + box1_W - btn_W - 10), (short)((box1_H - btn_H) / 2 + box1_Y), (short)btn_W, (short)btn_H, 8,
		};
		
		// The return button sits 38 px above the content bottom; the previous, page and next
		// buttons share its y and run left to right with 10 px gaps.
		main_returnButton = new short[] {
			(short)(main_mainpos[0] + main_mainpos[2] - btn_W - 10),
			(short)(ui_content_Y + ui_content_H - 38),
			(short)btn_W, (short)btn_H, 8,
		};
		
		prepage_btnpos = new short[] {
			(short)(main_mainpos[0] + 10), main_returnButton[1],
			(short)btn_W, (short)btn_H,
		};
		
		pageinput_btnpos = new short[] {
			(short)(prepage_btnpos[0] + prepage_btnpos[2] + 10), main_returnButton[1],
			(short)btn_W, (short)btn_H,
		};
		
		postpage_btnpos = new short[] {
			(short)(pageinput_btnpos[0] + pageinput_btnpos[2] + 10), main_returnButton[1],
			(short)btn_W, (short)btn_H,
		};
		
		int list_X = box1_X + 5;
		int list_Y = box1_Y + box1_H + 5;
		int list_W = box1_W - 16;
		// Stops 50 px above the content bottom, which leaves room for the button bar that drawMain
		// draws at that height.
		int list_H = (UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H) - list_Y - 50;
		
		// Destroying first keeps a repeated initMain from leaving an old list under the same key.
		ItemList.destroy(goodsList);
		ItemList.newItemList(goodsList, new short[]{(short)list_X, (short)list_Y, (short)list_W, (short)list_H});
		
		// Fills the list from the response that just made runGetInfo return 10.
		resetMallList();
	}
	
	/**
	 * Parallel arrays indexed by list row; goodIdxs maps each row back to its slot index in the
	 * server's page, which buy requests and buy responses use.
	 */
	private static short[] goodIdxs;
	private static short[] goodIds;
	private static short[] goodDefIds;
	private static int[] goodPrices;
	private static short[] goodLimit0;
	private static short[] goodLimit1;
	private static byte[] goodLimitCorpsLevels;
	
	/**
	 * Applies staged data only when its response stamp is newer than the last one applied, so
	 * calling it twice does nothing the second time. Slots with a negative id are dropped and the
	 * rest are packed: staged ids {5, -1, 7} give goodIds {5, 7} and goodIdxs {0, 2}. The list is
	 * then rebuilt with one equal-height row per good and focus on row 0.
	 */
	private static void resetMallList() {
		if (respInfoTime_pre > respInfoTime) {
			respInfoTime = respInfoTime_pre;
			corpsPoint = corpsPoint_pre;
			mallRefreshTime = mallRefreshTime_pre;
			mallRefreshNeedCorpsPoint = mallRefreshNeedCorpsPoint_pre;
			page = page_pre;
			pageMax = pageMax_pre;
			int inMallGoodNum = goodIds_pre.length;
			int validNum = 0;
			for (int i = 0; i < inMallGoodNum; i++) {
				if (goodIds_pre[i] >= 0) {
					validNum++;
				}
			}
			goodIdxs = new short[validNum];
			goodIds = new short[validNum];
			goodDefIds = new short[validNum];
			goodPrices = new int[validNum];
			goodLimit0 = new short[validNum];
			goodLimit1 = new short[validNum];
			goodLimitCorpsLevels = new byte[validNum];
			int idx = 0;
			for (int i = 0; i < inMallGoodNum; i++) {
				if (goodIds_pre[i] >= 0) {
					goodIdxs[idx] = (short)i;
					goodIds[idx] = goodIds_pre[i];
					goodDefIds[idx] = goodDefIds_pre[i];
					goodPrices[idx] = goodPrices_pre[i];
					goodLimit0[idx] = goodLimit0_pre[i];
					goodLimit1[idx] = goodLimit1_pre[i];
					goodLimitCorpsLevels[idx] = goodLimitCorpsLevels_pre[i];
					idx++;
				}
			}
			int itemH = BasePaint.getFontHeight() * 3 + 8;
			ItemList.delAllItem(goodsList);
			for (int i = 0; i < goodIds.length; i++) {
				ItemList.addItem(goodsList, itemH);
			}
			ItemList.setFocus(goodsList, 0);
		}
	}
	
	/**
	 * Returns 0 only when the return button is confirmed, otherwise -1.
	 */
	private static int runMain() {
		switch (status_main) {
		case STATUS_MAIN_MAIN:
			// Case 0 hit-tests the buttons and the list and records the hit in main_selectIdx;
			// case 2 acts on that recorded selection.
			switch (UtilAPI.runButtonSelect()) {
			case 0:
				// Reset to 0 each pass so nothing stays highlighted unless one of the tests below
				// hits.
				main_selectIdx = 0;
				if (BaseInput.isPointerAction(1, prepage_btnpos[0], prepage_btnpos[1], prepage_btnpos[2], prepage_btnpos[3])) {
					main_selectIdx = 1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, postpage_btnpos[0], postpage_btnpos[1], postpage_btnpos[2], postpage_btnpos[3])) {
					main_selectIdx = 2;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if(BaseInput.isPointerAction(1, main_returnButton[0], main_returnButton[1], main_returnButton[2], main_returnButton[3])) {
					main_selectIdx = 3;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, main_refreshButton[0], main_refreshButton[1], main_refreshButton[2], main_refreshButton[3])) {
					main_selectIdx = 4;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if ( ItemList.getItemNum(goodsList) > 0) {
					// Drops an earlier row highlight before the list handles input, so only a
					// fresh tap selects a row.
					if (main_selectIdx >= 10) {
						main_selectIdx = -1; 
					}
					int runInfo = ItemList.runItemList(goodsList, 2);
					// A tapped row is reported as -(100 + row), so -103 means row 3; it is
					// accepted only if that row exists in goodIds.
					if (runInfo <= -100) {
						int idx = -runInfo - 100;
						if (goodIds != null && idx < goodIds.length) {
							main_selectIdx = idx + 10;
							UtilAPI.initButtonSelect();
							BaseInput.clearState();
						}
					}
				}
				break;
			case 2:
				switch (main_selectIdx) {
				case 1:
					// Pages are 1-based; on page 1 no request is sent and only the highlight is
					// cleared.
					if (page - 1 > 0) {
						initGetInfo(0, page - 1);
						status_main = STATUS_MAIN_REFRESHINFO;
					}
					
					main_selectIdx = 0;
					break;
				case 2:
					if (page + 1 <= pageMax) {
						initGetInfo(0, page + 1);
						status_main = STATUS_MAIN_REFRESHINFO;
					}
					main_selectIdx = 0;
					break;
				case 3:
					BaseInput.clearState();
					return 0;
				case 4:
					long curTime = PageMain.getCurTime();
					// The shortage tip appears only while the free refresh time is still in the
					// future and the balance is below the cost. For example, a future refresh time
					// with a balance of 20 and a cost of 50 shows the tip; once the time has
					// passed, a type-1 request is sent whatever the balance.
					if (mallRefreshTime > curTime && corpsPoint < mallRefreshNeedCorpsPoint) {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2666, "di_军团币不足提示",null));
						UtilAPI.setIsTip(false);
						status_main = STATUS_MAIN_TIPINFO;
					} else {
						initGetInfo(1, 1);
						status_main = STATUS_MAIN_REFRESHINFO;
					}
					break;
				default:
					// Opens the buy dialog with a snapshot of the row. The page and the server
					// slot index are passed because reqBuy names the good by them. main_selectIdx
					// stays at 10 or more, so the row stays highlighted behind the dialog.
					if (main_selectIdx >= 10) {
						int idx = main_selectIdx - 10;
						short inMallGoodsIdx = goodIdxs[idx];
						short buy_goodsId = goodIds[idx];
						short buy_itemId = goodDefIds[idx];
						int buy_price = goodPrices[idx];
						short buy_limitNum0 = goodLimit0[idx];
						short buy_limitNum1 = goodLimit1[idx];
						byte buy_limitCorpsLevel = goodLimitCorpsLevels[idx];
						initBuy(buy_goodsId, page, inMallGoodsIdx, buy_itemId, buy_price, buy_limitNum0, buy_limitNum1, corpsPoint, buy_limitCorpsLevel);
						status_main = STATUS_MAIN_BUY;
					}
					break;
				}
				break;
			}
			break;
		case STATUS_MAIN_BUY:
			// The buy dialog returns 0 when it closes, which hands input back to the list.
			if (runBuy() == 0) {
				status_main = STATUS_MAIN_MAIN;
			}
			break;
		case STATUS_MAIN_REFRESHINFO:
			switch (runGetInfo()) {
			// A failed or abandoned request keeps the current list unchanged.
			case 0:
				status_main = STATUS_MAIN_MAIN;
				break;
			case 10:
				resetMallList();
				status_main = STATUS_MAIN_MAIN;
				break;
			}
			break;
		case STATUS_MAIN_TIPINFO:
			if (UtilAPI.runComTip() >= 0) {
				status_main = STATUS_MAIN_MAIN;
			}
			break;
		}
		return -1;
	}
	
	private static int status_main;
	
	/**
	 * Draws the balance header, the refresh cost and countdown, the visible list rows, the page
	 * bar and buttons, and finally the overlay for the current substate.
	 */
	private static void drawMain() {
		int fontH = BasePaint.getFontHeight();
		UIHandler.drawComSecondUI((short)12080);
		
		short box1_X = main_box1_pos[0];
		short box1_Y = main_box1_pos[1];
		short box1_W = main_box1_pos[2];
		short box1_H = main_box1_pos[3];
		UtilAPI.drawBox(24, box1_X, box1_Y, box1_W, box1_H);
		int icon_W = BaseRes.getResWidth(12082, 0);
		int icon_H = BaseRes.getResHeight(12082, 0);
		
		int icon_X = box1_X + 20;
		BaseRes.drawPng(12082, icon_X, box1_Y + (box1_H - icon_H) / 2, 0);
		int box_Y = (box1_H - (fontH + 6)) / 2;
		UtilAPI.drawBox(5, icon_X + icon_W + 5, box1_Y + box_Y, 80, fontH + 6);
		// The balance is centred inside a fixed 80 px box beside the icon.
		String value = corpsPoint + "";
		UtilAPI.drawStokeText(value, icon_X + icon_W + 5 + (80 - BasePaint.getStringWidth(value)) / 2, box1_Y + box_Y + (fontH + 6 - fontH) / 2, 0xffffff, 0, 0);
	
		icon_W = BaseRes.getResWidth(12083, 0);
		icon_H = BaseRes.getResHeight(12083, 0);
		short btnR_X = main_refreshButton[0];
		short btnR_Y = main_refreshButton[1];
		short btnR_W = main_refreshButton[2];
		short btnR_H = main_refreshButton[3];
		short btnR_style = main_refreshButton[4];
		UtilAPI.drawButton(btnR_X, btnR_Y, btnR_style, btnR_W, 2574, main_selectIdx == 4);
		long curTime = PageMain.getCurTime();
		// Seconds left until mallRefreshTime; the cost and countdown are drawn only while that
		// value is not negative. For 3725 s: hour = 1, remainder 125 gives sec = 5 and min = 2,
		// shown as "01:02:05".
		long delta = mallRefreshTime - curTime;
		delta /= 1000;
	
		value = mallRefreshNeedCorpsPoint + "";
		if (delta >= 0) {
			int dX = btnR_X - icon_W - BasePaint.getStringWidth(value) - 10;
			int dY = btnR_Y + (btnR_H - icon_H) / 2;
			BaseRes.drawPng(12083, dX, dY, 0);
			UtilAPI.drawStokeText(value, dX + icon_W + 5, dY + (icon_H - fontH) / 2, 0xffffff, 0, 0);
			int hour = (int)(delta / 3600);
			int min = (int)(delta % 3600);
			int sec = min % 60;
			min /= 60;	
			String text = SentenceExtraction.getSentenceByTitle(2681, "di_免费刷新",null);
			String text1 = (hour < 10 ? "0" : "") + hour + ":" + (min < 10 ? "0" : "") + min + ":" + (sec < 10 ? "0" : "") + sec;
			int w = BasePaint.getStringWidth(text);
			int w1 = BasePaint.getStringWidth(text1);
			// Both texts end 8 px left of the cost icon, placed by the wider one; the countdown is
			// centred under the label.
			int fX = dX - (w > w1 ? w : w1) - 8;
			dY = btnR_Y + (btnR_H - fontH * 2) / 2;
			UtilAPI.drawStokeText(text, fX, dY, 0x339999, 0, 0);
			UtilAPI.drawStokeText(text1, fX + (w - w1) / 2, dY + fontH, 0x339999, 0, 0);
		}
		
		
		if (goodIds != null) {
			int myLvl = Country.getCorpsLevel();
			int goodsNum = ItemList.getItemNum(goodsList);
			
			if (goodsNum > 0) {
				short[] posInfo = ItemList.getPosInfo(goodsList);
				short list_Y = posInfo[1];
				short list_X = posInfo[0];
				short list_W = posInfo[2];
				short list_H = posInfo[3];
				short scrollPos = posInfo[4];
				short maxHeight = posInfo[5];
				int[] rect = BasePaint.getClip();
				
				ItemList.drawScroll(goodsList, list_X + list_W,  list_Y + 5, list_H - 10);
				
				// Reserves 15 px on the right for the scroll bar only when the content is taller
				// than the viewport.
				int scroll = 0;
				if (maxHeight > list_H) {
					scroll = 15;
				}
				list_W -= scroll;
				BasePaint.setClip(list_X, list_Y, list_W, list_H);
				// Every row was added with the same height, so total height divided by the row
				// count gives one row; subtracting 3 leaves a gap between rows.
				int itemH = posInfo[5] / ItemList.getItemNum(goodsList) - 3;
				for (int i = 0 ; i < goodsNum && i <goodIds.length; i++) {
					int itemX = list_X;
					// The row position is relative to the list top minus the scroll offset; rows
					// lying wholly outside the viewport are skipped.
					int itemY = ItemList.getItemPos(goodsList, i) - scrollPos;
					if ((itemY >= list_H) || (itemY + itemH <= 0)) {
						continue;
					}
					itemY += list_Y;
					UtilAPI.drawBox(5, itemX, itemY, list_W, itemH);
					short goodsId = goodDefIds[i];
					short goodsId_Puzzle = Item.getIcon(goodsId);
					short goodsIcon = UtilAPI.getAsynchronousIcon(goodsId_Puzzle, 0);
					String goodsName = Item.getName(goodsId);
					int goodsPrice = goodPrices[i];
					short goodsLimit0 = goodLimit0[i];
					short goodsLimit1 = goodLimit1[i];
					int limitCorpsLevel = goodLimitCorpsLevels[i];
					BaseRes.drawPng(goodsIcon, itemX + 8, itemY + 7, 0);
					BasePaint.setColor(0xdbd9a8);
					BasePaint.drawString(goodsName, itemX + 68, itemY + 8 + (20 - fontH) / 2, 0);
					int dx = itemX + 68;
					int dy = itemY + 35;
					// A goodsLimit1 of 0 means there is no cap: the price moves right and no
					// counter is drawn; otherwise a "limit0/limit1" counter is drawn at the row's
					// right edge.
					if (goodsLimit1 == 0) {
						dx = itemX + 100;
					}
					BaseRes.drawPng(12083, dx, dy, 0);
					value = goodsPrice + "";
					BasePaint.drawString(value, dx +icon_W + 4, dy + (icon_H - fontH) / 2, 0);
					if (goodsLimit1 > 0) {
						value = goodsLimit0 + "/" + goodsLimit1;
						dx = (list_X + list_W) - 10 - 54;
						BasePaint.setColor(0x7ef8c3);
						UtilAPI.drawBox(5, dx - 4, dy + (icon_H - fontH) / 2 - 1, 62, fontH + 2);
						BasePaint.drawString(value, dx + (54 - BasePaint.getStringWidth(value)) / 2, dy + (icon_H - fontH) / 2, 0);
					}
					// A row above the player's level gets a covering box with the required level,
					// drawn across the scroll bar's width as well.
					if (myLvl < limitCorpsLevel) {
						UtilAPI.drawBox(10, list_X, itemY, list_W + scroll, itemH);
						String text = SentenceExtraction.getSentenceByTitle(2682, "re_军团等级解锁",new String[][] {{"限制等级", limitCorpsLevel + ""}});
						BasePaint.setColor(0xdbd9a8);
						dx = (list_W + scroll - BasePaint.getStringWidth(text)) / 2;
						dy = (itemH - fontH) / 2;
						BasePaint.drawString(text, list_X + dx, itemY + dy, 0);
					}
					if (main_selectIdx >= 10) {
						int idx = main_selectIdx - 10;
						if(idx == i) {
							UtilAPI.drawBox(3, list_X - 2, itemY - 2, list_W + scroll + 4, itemH + 4);
						}
					}
				}
				// Restores the clip saved before the list so later drawing is not cut to the list
				// area.
				BasePaint.setClip(rect[0], rect[1], rect[2], rect[3]);
			}
		}
		
		int x = main_mainpos[0] + 2;
		int y = main_mainpos[1] + main_mainpos[3] - 50;
		int w = main_mainpos[2] - 4;
		UtilAPI.drawButton((short)x, (short)y, (short)10, (short)w, false);
		
		if (pageMax > 0) {
			UtilAPI.drawButton(prepage_btnpos[0], prepage_btnpos[1], (short)8, prepage_btnpos[2], 2612, main_selectIdx == 1);
			UtilAPI.drawButton(postpage_btnpos[0], postpage_btnpos[1], (short)8, postpage_btnpos[2], 2617, main_selectIdx == 2);
			UtilAPI.drawButton(pageinput_btnpos[0], pageinput_btnpos[1], (short)8, pageinput_btnpos[2], page + "/" + pageMax, false);
		}
		UtilAPI.drawButton(main_returnButton[0], main_returnButton[1], (short)main_returnButton[4], main_returnButton[2], 2547, main_selectIdx == 3);
		switch (status_main) {
			case STATUS_MAIN_BUY:
				drawBuy();
				break;
			case STATUS_MAIN_REFRESHINFO:
				drawGetInfo();
				break;
			case STATUS_MAIN_TIPINFO:
				UtilAPI.drawComTip();
				break;
		}
	}
	
	/**
	 * Snapshot of the selected good for the buy dialog, filled by initBuy and updated by buy
	 * responses.
	 */
	private static short buy_goodsId;
	private static int buy_inMallPage;
	private static int buy_inMallGoodsIdx;
	private static int buy_itemId;
	private static int buy_price;
	private static int buy_limitNum0;
	private static int buy_limitNum1;
	private static long buy_corpsPoint;
	private static int buy_inputNum;
	private static int buy_inputNumMax;
	private static int buy_limitCorpsLevel;
	private static short[] buy_inputBox_pos;
	private static short[] buy_input_pos;
	private static short[] buy_buyButton;
	private static short[] buy_returnButton;
	/**
	 * Buy-dialog selection: 0 buy, 1 return, 2 dragging the quantity slider, -1 none.
	 */
	private static int buy_selectIdx = -1;
	
	/**
	 * The maximum quantity is the remaining count limit0, or 99 when limit1 is 0 (no cap); the
	 * quantity starts at 1 when anything can be bought. A level below buy_limitCorpsLevel forces
	 * the maximum to 0, and runBuy then refuses to send a request.
	 */
	private static void initBuy(
		short buy_goodsId, int buy_inMallPage, int buy_inMallGoodsIdx, int buy_itemId, int buy_price, int buy_limitNum0, int buy_limitNum1, long buy_corpsPoint, int buy_limitCorpsLevel
	) {
		ArmyMall.buy_goodsId = buy_goodsId;
		ArmyMall.buy_inMallPage = buy_inMallPage;
		ArmyMall.buy_inMallGoodsIdx = buy_inMallGoodsIdx;
		ArmyMall.buy_itemId = buy_itemId;
		ArmyMall.buy_price = buy_price;
		ArmyMall.buy_limitNum0 = buy_limitNum0;
		ArmyMall.buy_limitNum1 = buy_limitNum1;
		ArmyMall.buy_corpsPoint = buy_corpsPoint;
		ArmyMall.buy_limitCorpsLevel = buy_limitCorpsLevel;
		
		buy_inputNumMax = buy_limitNum0;
		if (buy_limitNum1 == 0) {
			buy_inputNumMax = 99;
		}
		if (buy_inputNumMax > 0) {
			buy_inputNum = 1; 
		}  else {
			buy_inputNum = 0;
		}	
		int myLvl = Country.getCorpsLevel();
		if (myLvl < buy_limitCorpsLevel) {
			buy_inputNumMax = 0;
		}
		status_buy = STATUS_BUY_MAIN;
		buy_selectIdx = -1;
		
		
		int ui_X = UtilAPI.ComSecondUI_X;
		int ui_Y = UtilAPI.ComSecondUI_Y;
		int ui_W = UtilAPI.ComSecondUI_W;
		int ui_H = UtilAPI.ComSecondUI_H;
		int ui_content_Y = UtilAPI.ComSecondUI_CONTENT_Y;
		int ui_content_H = UtilAPI.ComSecondUI_CONTENT_H;
		
		short[] buy_bakPos = new short[] {
			(short)ui_X, (short)ui_Y, (short)ui_W, (short)ui_H,
		};
		// Same stepped width formula as the main-page buttons, so the buttons match in size.
		int w = BaseUtil.getScreenW() * 5 / 240 * 2 + 40; 
		int h = UtilAPI.getButtonHeight(8); 
		
		short btn_X = (short)(buy_bakPos[0] + 10);
		short btn_Y = (short)(ui_content_Y + ui_content_H - 38);
		short btn_W = (short)w;
		short btn_H = (short)h;
		short btn_style = 8;
		buy_buyButton = new short[] {
			btn_X, btn_Y, btn_W, btn_H, btn_style,
		};
		
		buy_returnButton = new short[] {
			(short)(buy_bakPos[0] + buy_bakPos[2] - 10 - w), btn_Y, btn_W, btn_H, btn_style,
		};
		
		// The input box is 60 px high and ends 55 px above the content bottom; the slider track
		// sits 20 px above that bottom line.
		buy_inputBox_pos = new short[] {
			buy_bakPos[0], (short)(ui_content_Y + ui_content_H - 55 - 60), buy_bakPos[2], (short)60,
		};
		
		buy_input_pos = new short[] {
			(short)(buy_bakPos[0] + 60), (short)(ui_content_Y + ui_content_H - 55 - 20), (short)(buy_bakPos[2] - 120), btn_H,
		};
	}
	
	private static int status_buy;
	
	/**
	 * Returns 0 when the dialog should close (return button, or the request tip ending without a
	 * reply) and -1 otherwise.
	 */
	private static int runBuy() {
		switch (status_buy) {
		case STATUS_BUY_MAIN:
			int myLvl = Country.getCorpsLevel();
			
			switch (UtilAPI.runButtonSelect()) {
			case 0:
				// The buy button can be hit only when the level requirement is met and nothing is
				// already selected.
				if (myLvl >= buy_limitCorpsLevel && buy_selectIdx == -1) {
					if (BaseInput.isPointerAction(1, buy_buyButton[0], buy_buyButton[1], buy_buyButton[2], buy_buyButton[3])) {
						buy_selectIdx = 0;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
						return -1;
					} 
				}
				if (buy_selectIdx == -1) {
					if (BaseInput.isPointerAction(1, buy_returnButton[0], buy_returnButton[1], buy_returnButton[2], buy_returnButton[3])) {
						buy_selectIdx = 1;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
						return -1;
					}
				}
				// A tap on the track starts a drag, and pointer action 8 anywhere on screen
				// continues it while the selection is 2. The x offset maps proportionally to a
				// quantity: a 200 px track, a maximum of 99 and an offset of 100 give 99 * 100 /
				// 200 = 49. Offsets outside the track clamp to 0 or to the maximum.
				if (BaseInput.isPointerAction(1, buy_input_pos[0], buy_input_pos[1], buy_input_pos[2], buy_input_pos[3])
					|| ((buy_selectIdx == 2) 
						&& BaseInput.isPointerAction(8, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH()))) {
					buy_selectIdx = 2;
					int pointX = BaseInput.getPointX();
					int value = pointX - buy_input_pos[0];
					if (value > 0 && value < buy_input_pos[2]) {
						buy_inputNum = buy_inputNumMax * value / buy_input_pos[2];
					} else if (value <= 0) {
						buy_inputNum = 0;
					} else if (value >= buy_input_pos[2]) {
						buy_inputNum = buy_inputNumMax;
					}
				} else {
					buy_selectIdx = -1;
				}
				break;
			case 2:
				// Sends the request only for a positive quantity with the level met; otherwise it
				// falls through and clears the selection.
				if (buy_selectIdx == 0) {
					if (buy_inputNum > 0 && myLvl >= buy_limitCorpsLevel) {
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(219, "di_请求中",null));
						UtilAPI.setIsTimeoutRetip(false);
						UtilAPI.setIsTip(false);
						reqBuy(buy_inMallPage, buy_inMallGoodsIdx, buy_inputNum);
						status_buy = STATUS_BUY_BUY;
					}
				}
				if (buy_selectIdx == 1) {
					return 0;
				}
				buy_selectIdx = -1;
				BaseInput.clearState();
				break;
			}
			break;
		case STATUS_BUY_BUY:
			if (UtilAPI.runComTip() < 0) {
				// The reply names a server slot, so the row is found by matching goodIdxs. The
				// remaining count and balance are updated in both the dialog and the list, the
				// maximum is recomputed by initBuy's rule, and the quantity is clamped to it. The
				// server message is shown whether or not a row matched.
				if (respBuyTime_pre > 0) {
					short goodIdx = -1;
					for (int i = 0; i < goodIdxs.length; i++) {
						if (goodIdxs[i] == respBuy_goodIdx) {
							goodIdx = (short)i;
							break;
						}
					}
					if (goodIdx >= 0 && goodIdx < goodIds.length) {
						buy_limitNum0 = respBuy_remain;
						buy_corpsPoint = respBuy_corpsPoint;
						
						buy_inputNumMax = buy_limitNum0;
						if (buy_limitNum1 == 0) {
							buy_inputNumMax = 99;
						}
						if (buy_inputNumMax > 0) {
							if (buy_inputNum > buy_inputNumMax) {
								buy_inputNum = buy_inputNumMax;
							}
						} else {
							buy_inputNum = 0;
						}
						
						goodLimit0[goodIdx] = (short)respBuy_remain;
						goodLimit0[goodIdx] = (short)respBuy_remain;
						corpsPoint = respBuy_corpsPoint;
					}
					UtilAPI.initComTip(resBuyResultInfo);
					UtilAPI.setIsTip(false);
					status_buy = STATUS_BUY_RESULTTIP;
				}
			} else {
				// If the request tip finishes without a reply, the dialog closes back to the main
				// page.
				return 0;
			}
			break;
		case STATUS_BUY_RESULTTIP:
			if (UtilAPI.runComTip() >= 0) {
				status_buy = STATUS_BUY_MAIN;
			}
			break;
		}
		return -1;
	}
	
	/**
	 * Draws the item panel with icon, name, limit, price, balance and description, then the
	 * quantity slider or a level-lock message, the buttons and any tip overlay.
	 */
	private static void drawBuy() {
		int fontH = BasePaint.getFontHeight();
		UIHandler.drawComSecondUI((short)2560);
		int ui_X = UtilAPI.ComSecondUI_X;
		int ui_Y = UtilAPI.ComSecondUI_Y;
		int ui_W = UtilAPI.ComSecondUI_W;
		int ui_H = UtilAPI.ComSecondUI_H;
		int ui_content_Y = UtilAPI.ComSecondUI_CONTENT_Y;
		int ui_content_H = UtilAPI.ComSecondUI_CONTENT_H;
		short ibox_Y = buy_inputBox_pos[1];
		short[] buy_bakPos = new short[] {
			(short)ui_X, (short)ui_Y, (short)ui_W, (short)ui_H,
		};
		
		int box_X = buy_bakPos[0] + 5;
		int box_Y = ui_content_Y + 5;
		int box_W = buy_bakPos[2] - 10;
		UtilAPI.drawBox(24, box_X, box_Y, box_W, ui_content_H - 55);
		int icon = Item.getIcon(buy_itemId);
		icon = UtilAPI.getAsynchronousIcon((short)icon, 0);
		int x = box_X + 10;
		int y = box_Y + 10;
		int iconW = BaseRes.getResWidth(icon, 0);
		int iconH = BaseRes.getResHeight(icon, 0);
		BaseRes.drawPng(icon, x, y, 0);	
		String value = Item.getName(buy_itemId);
		x += iconW + 8;
		y += (iconH - fontH * 2 - 5) / 2;
		BasePaint.setColor(0x7ef8c3);
		BasePaint.drawString(value, x, y, 0);
		String text1  = SentenceExtraction.getSentenceByTitle(2683, "di_限购",null);
		String text2 = SentenceExtraction.getSentenceByTitle(2684, "di_不限量", null);
		// Shows "limit0/limit1" when capped, or the unlimited sentence when limit1 is 0.
		value = (buy_limitNum1 == 0 ? text2 : (buy_limitNum0 + "/" + buy_limitNum1)) + "";
		value = text1 + "：" + value;
		BasePaint.drawString(value, x, y + fontH + 5, 0);
		
		int coinW = BaseRes.getResWidth(12082, 0);
		int coinH = BaseRes.getResHeight(12082, 0);	
		text1 = SentenceExtraction.getSentenceByTitle(868, "di_售价", null);
		x = box_X + 10 + 8 - 6;
		y = box_Y + 10 + iconH + 8;
		BasePaint.drawString(text1, x, y, 0);
		x = x + BasePaint.getStringWidth(text1);
		BaseRes.drawPng(12082, x, y + (fontH - coinH) / 2 - 2, 0);
		value = buy_price + "";
		BasePaint.drawString(value, x + coinW + 5, y, 0);
		text1 = SentenceExtraction.getSentenceByTitle(2685, "di_现有军团币", null) + "：";
		
		x = box_X + 10 + 8 - 6 + 160;
		BasePaint.drawString(text1, x, y, 0);
		x += BasePaint.getStringWidth(text1);
		BaseRes.drawPng(12082, x, y + (fontH - coinH) / 2 - 2, 0);
		BasePaint.drawString(buy_corpsPoint + "", x + coinW + 5, y, 0);
		BasePaint.setColor(0x32c859);
		y += fontH + 8;
		// The description is confined to the space between the price line and 10 px above the
		// input box.
		BasePaint.drawStrRect(Item.getDec(buy_itemId) + "\n" + Item.getEffectDec(buy_itemId), 
			box_X + 10 + 2, y, box_X + 10 + 2, y, 
			box_W - (10 + 2) * 2, ibox_Y - y - 10, 2);
		x = box_X + 20;
		y = ibox_Y - 5;
		int inputIW = box_W - (10 + 10) * 2;
		UtilAPI.drawButton(x, y, (short)10, inputIW, -1, false);
		int myLvl = Country.getCorpsLevel();
		if (myLvl >= buy_limitCorpsLevel) {
			short input_X = buy_input_pos[0];
			int input_Y = buy_input_pos[1];
			short input_W = buy_input_pos[2];
			short input_H = buy_input_pos[3];
			// Slider fill in percent, guarded for a maximum of 0: 49 of 99 gives 4900 / 99 = 49.
			int percent = buy_inputNumMax > 0 ? buy_inputNum * 100 / buy_inputNumMax : 0;
			UtilAPI.drawLoading2(input_X, input_Y, input_W, percent, 2);
			// slider arrow at the current percentage
			x = percent * input_W / 100 + input_X - BaseRes.getResWidth(1893, 0) / 2;
			y = (input_H - BaseRes.getResHeight(1893, 0)) / 2 + input_Y - 7;
			BaseRes.drawPng(1893, x, y, 0);
			
 			text1 = SentenceExtraction.getSentenceByTitle(2687, "di_购买数目", null) + "：";
 			int boxW = 100;
			int w = BasePaint.getStringWidth(text1);
			x = input_X + (input_W - w - boxW) / 2;
			y = input_Y - 32;
			BasePaint.setColor(0x7ef8c3);
			BasePaint.drawString(text1, x, y, 0);
			x = x + w;
			// Adds (fontH - (fontH + 6)) / 2, which is -3, so the 6 px taller box is centred on
			// the label's text line.
			y += (fontH - (fontH + 6)) / 2;
			UtilAPI.drawBox(5, x, y, boxW, fontH + 6);
			text2 = buy_inputNum + "/" + buy_inputNumMax;
			int vX = (boxW - BasePaint.getStringWidth(text2)) / 2;
			int vY = (fontH + 6 - fontH) / 2;
			BasePaint.drawString(text2, x + vX, y + vY, 0);
		}  else {
			text1 = SentenceExtraction.getSentenceByTitle(2688, "re_军团等级解锁购买",new String[][] {{"限制等级", buy_limitCorpsLevel + ""}});
			BasePaint.setColor(0xff0000);
			int w = BasePaint.getStringWidth(text1);
			x = x + (inputIW - w) / 2;
			y += 30;
			BasePaint.drawString(text1, x, y, 0);
		}
		
		if (myLvl >= buy_limitCorpsLevel) {
			UtilAPI.drawButton(buy_buyButton[0], buy_buyButton[1], buy_buyButton[4], buy_buyButton[2], 2560, buy_selectIdx == 0);
		}
		UtilAPI.drawButton(buy_returnButton[0], buy_returnButton[1], buy_returnButton[4], buy_returnButton[2], 2547, buy_selectIdx == 1);
		switch (status_buy) {
		case STATUS_BUY_BUY:
			UtilAPI.drawComTip();
			break;
		case STATUS_BUY_RESULTTIP:
			UtilAPI.drawComTip();
			break;
		}
	}
	
	/**
	 * Staging fields written by respInfo and copied into the displayed fields by resetMallList.
	 */
	private static long corpsPoint_pre;
	private static long mallRefreshTime_pre;
	private static int mallRefreshNeedCorpsPoint_pre;
	private static int page_pre;
	private static int pageMax_pre;
	private static short[] goodIds_pre;
	private static short[] goodDefIds_pre;
	private static int[] goodPrices_pre;
	private static byte[] goodLimitCorpsLevels_pre;
	private static short[] goodLimit0_pre;
	private static short[] goodLimit1_pre;
	private static long reqInfoTime_pre;
	private static long respInfoTime_pre;
	private static int respInfoResult;
	private static String respInfoResultInfo;
	private static long respInfoTime;
	/**
	 * Zeroes respInfoTime_pre before sending so runGetInfo waits for this request's reply. The
	 * packet is id 25209 carrying a byte type and a short page.
	 */
	private static void reqInfo(int type, int page) {
		reqInfoTime_pre = BaseUtil.getCurTime();
		respInfoTime_pre = 0;
		BaseIO.openDos("REQ_CORPSMALL_INFO");
		BaseIO.writeByte("REQ_CORPSMALL_INFO", (byte)type);
		BaseIO.writeShort("REQ_CORPSMALL_INFO", (short)page);
		byte[] data = BaseIO.dos2DataArray("REQ_CORPSMALL_INFO");
		BaseIO.closeDos("REQ_CORPSMALL_INFO");
		PacketBuffer.addSendPacket((short)25209, data);
	}
	
	/**
	 * Reads the reply in a fixed order that must match the sender: byte result, UTF message, long
	 * balance, long refresh time, int refresh cost, short page, short page count, and a byte item
	 * count. Each item then carries a short id, short definition id, int price, byte level, short
	 * limit0 and short limit1.
	 */
	public static void respInfo(String key) {
		respInfoTime_pre = BaseUtil.getCurTime();
		respInfoResult = BaseIO.readByte(key);
		respInfoResultInfo = BaseIO.readUTF(key);
		corpsPoint_pre = BaseIO.readLong(key);
		mallRefreshTime_pre = BaseIO.readLong(key);
		mallRefreshNeedCorpsPoint_pre = BaseIO.readInt(key);
		page_pre = BaseIO.readShort(key);
		pageMax_pre = BaseIO.readShort(key);
		int num = BaseIO.readByte(key);
		goodIds_pre = new short[num];
		goodDefIds_pre = new short[num];
		goodPrices_pre = new int[num];
		goodLimitCorpsLevels_pre = new byte[num];
		goodLimit0_pre = new short[num];
		goodLimit1_pre = new short[num];
		for (int i = 0; i < num; i++) {
			goodIds_pre[i] = BaseIO.readShort(key);
			goodDefIds_pre[i] = BaseIO.readShort(key);
			goodPrices_pre[i] = BaseIO.readInt(key);
			goodLimitCorpsLevels_pre[i] = BaseIO.readByte(key);
			goodLimit0_pre[i] = BaseIO.readShort(key);
			goodLimit1_pre[i] = BaseIO.readShort(key);
		}
	}
	
	private static long reqBuyTime_pre;
	private static long respBuyTime_pre;
	private static short respBuy_goodIdx;
	private static String resBuyResultInfo;
	private static int respBuy_remain;
	private static int respBuy_corpsPointUse;
	private static int respBuy_corpsPoint;
	private static int respBuyResult;
	/**
	 * Zeroes respBuyTime_pre so runBuy waits for a fresh reply; the packet is id 25208 carrying
	 * three shorts: page, server slot index and quantity.
	 */
	private static void reqBuy(int inMallPage, int inMallGoodsIdx, int num) {
		reqBuyTime_pre = BaseUtil.getCurTime();
		respBuyTime_pre = 0;
		BaseIO.openDos("REQ_CORPSMALL_BUY");
		BaseIO.writeShort("REQ_CORPSMALL_BUY", (short)inMallPage);
		BaseIO.writeShort("REQ_CORPSMALL_BUY", (short)inMallGoodsIdx);
		BaseIO.writeShort("REQ_CORPSMALL_BUY", (short)num);
		byte[] data = BaseIO.dos2DataArray("REQ_CORPSMALL_BUY");
		BaseIO.closeDos("REQ_CORPSMALL_BUY");
		PacketBuffer.addSendPacket((short)25208, data);
	}
	
	/**
	 * Reads byte result, UTF message, short slot index, then ints for remaining count, points used
	 * and new balance, and stamps respBuyTime_pre, which runBuy polls.
	 */
	public static void respBuy(String key) {
		respBuyTime_pre = BaseUtil.getCurTime();
		respBuyResult = BaseIO.readByte(key);
		resBuyResultInfo = BaseIO.readUTF(key);
		respBuy_goodIdx = BaseIO.readShort(key);
		respBuy_remain = BaseIO.readInt(key);
		respBuy_corpsPointUse = BaseIO.readInt(key);
		respBuy_corpsPoint = BaseIO.readInt(key);
	}
	
	/**
	 * Called on both exit paths from run, after a failed first load and after the return button.
	 */
	private static void clearInfo() {
		
	}
}
