/*
 * Keeps up to 50 named scrolling lists in parallel static arrays, each list occupying the slot
 * that getIdx finds by name. newItemList must be called first because it allocates the storage on
 * first use. addItem, setItem and delItem maintain each list's total content height, which the
 * scroll clamping in runItemList, AutoCroll and drawScroll relies on. runItemList is meant to be
 * called every frame: it reads keys, wheel and pointer, moves the scroll offset and focus, and
 * returns an encoded result. The key-repeat timing and drag state are static fields shared by all
 * lists, so only one list can be driven at a time.
 */
package valneRen.game.comUI;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;

public class ItemList {
	
	/**
	 * Gap added after every item when positions are summed; with heights 20 and 30, item 2 starts
	 * at 20+3+30+3 = 56.
	 */
	public final static int lineSpace = 3;
	
	public final static int ITEMLIST_MAX = 50;

	/**
	 * runItemList adds this to the focused index when a confirm happens, so a caller can tell
	 * "chose item 4" (10004) from "focus is on item 4" (4).
	 */
	public final static int CHOSE_ADD = 10000;
	
	private static String[] listNames = null;
	// per list: x, y, w, view height, scroll offset, total content height
	private static short[][] posInfos = null;
	/**
	 * Per list: scrollbar x, y, track height, and an index into UtilAPI.ScrollType whose third
	 * entry supplies the thumb image.
	 */
	private static short[][] roll_posInfos = null;
	/**
	 * Per list: item heights in a 200-slot array; the first zero ends the list, so a height of
	 * zero cannot be stored as an item.
	 */
	private static short[][] items = null;
	/**
	 * selectIdx is the focused item; tempSelectIdx is the item pressed by the pointer, and is -1
	 * when no tap is pending.
	 */
	private static short[] selectIdx = null, tempSelectIdx = null;
	
	/**
	 * Drag target: -1 for none, 0 for the list body, 1 for the scrollbar. Once set, the other
	 * region is ignored until the drag ends.
	 */
	static byte ROLL_TYPE = -1;
	
	/**
	 * Time of the last key-repeat step; 0 means no direction key is being held.
	 */
	static long tempPressTime;
	static int tempPointY;

	private static void init() {
		listNames = new String[ITEMLIST_MAX];
		posInfos = new short[ITEMLIST_MAX][];
		roll_posInfos = new short[ITEMLIST_MAX][];
		items = new short[ITEMLIST_MAX][];
		selectIdx = new short[ITEMLIST_MAX];
		tempSelectIdx = new short[ITEMLIST_MAX];
	}
	
	/**
	 * Returns 2 for a null v or a name already in use, 1 when all 50 slots are taken, and 0 on
	 * success. v fills the six geometry fields in order and may hold at most six entries; missing
	 * entries stay 0. The default scrollbar sits at the list's right edge with the view height and
	 * style 0.
	 */
	public static int newItemList(String name, short[] v) {
		if (v == null)
			return 2;
		if (listNames == null) {
			init();
		}
		for (int i = 0; i < listNames.length; i++) {
			if (listNames[i] != null && listNames[i].equals(name)) {
				return 2;
			}
		}
		for (int i = 0; i < listNames.length; i++) {
			if (listNames[i] == null) {
				listNames[i] = name;
				posInfos[i] = new short[6];
				for (int j = 0; j < v.length; j++) {
					posInfos[i][j] = v[j];
				}
				roll_posInfos[i] = new short[]{
						(short) (posInfos[i][0] + posInfos[i][2]), 
						posInfos[i][1], 
						posInfos[i][3], 
						(short) 0
				};
				tempSelectIdx[i] = -1;
				return 0;
			}
		}
		BaseUtil.println("添加列表缓冲区溢出！");
		return 1;
	}
	
	/**
	 * Replaces the scrollbar rectangle; rollInfo may hold at most four entries, and missing ones
	 * become 0.
	 */
	public static boolean resetItemListRollInfo(String name, short[] rollInfo) {
		int idx = getIdx(name);
		if (idx >= 0) {
			roll_posInfos[idx] = new short[4];
			for (int i = 0; i < rollInfo.length; i++) {
				roll_posInfos[idx][i] = rollInfo[i];
			}
			return true;
		} else {
			BaseUtil.println("找不到列表！");
			return false;
		}
	}
	
	/**
	 * Writes h into the first empty slot and stores the running sum of heights and spacing into
	 * the total height. An unknown name does nothing.
	 */
	public static void addItem(String name, int h) {
		int idx = getIdx(name);
		if (idx >= 0) {
			if (items[idx] == null) 
				items[idx] = new short[200];
			int tempH = 0;
			for (int i = 0; i < items[idx].length; i++) {
				tempH += items[idx][i] + lineSpace;
				if (items[idx][i] == 0) {
					items[idx][i] = (short) h;
					tempH += items[idx][i];
					break;
				}
			}
			posInfos[idx][5] = (short) tempH;
		}
	}
	
	/**
	 * Subtracts the item's height plus spacing from the total, shifts the later items left by one
	 * and zeroes the last slot.
	 */
	public static void delItem(String name, int idx) {
		int i = getIdx(name);
		if (i >= 0 && items[i] != null) {
			if (idx < 0 || idx >= items[i].length)
				return;
			posInfos[i][5] -= items[i][idx] + lineSpace;
			for (int j = 0; j < items[i].length; j++) {
				if (j == (items[i].length - 1)) {
					items[i][items[i].length - 1] = 0;
				} else if (j >= idx) {
					items[i][j] = items[i][j + 1];
				}
			}
		}
	}
	
	/**
	 * Deletes from the last item to the first, so every index passed to delItem is still valid
	 * when it is used.
	 */
	public static void delAllItem(String name) {
		int idx = getIdx(name);
		if (idx < 0 || items[idx] == null)
			return;
		int n = getItemNum(name);
		for (int i = n - 1; i >= 0; i--) {
			delItem(name, i);
		}
	}
	
	/**
	 * Only existing items can be resized: if idx is at or past the first empty slot, the old
	 * height is restored and nothing else changes. Otherwise the total is recomputed as the sum of
	 * heights plus one gap fewer than the item count; for example, heights 20 and 30 with item 1
	 * set to 40 give 23+43-3 = 63.
	 */
	public static void setItem(String name, int idx, int h) {
		
		if (h <= 0 || idx < 0)
			return;
		
		int i = getIdx(name);
		if (i < 0 || items[i] == null)
			return;
		
		short oldH = items[i][idx];
		items[i][idx] = (short) h;
		
		int tempH = 0;
		for (int j = 0; j < items[i].length; j++) {
			if (items[i][j] != 0) {
				tempH += items[i][j] + lineSpace;
			} else {
				if (idx >= j) {
					items[i][idx] = oldH;
					return;
				} else {
					break;
				}
			}
		}
		
		posInfos[i][5] = (short) (tempH - lineSpace);
		
	}
	
	/**
	 * Focuses idx and scrolls by the least amount that shows the item fully. With a view height of
	 * 100 and offset 0, an item at 120 with height 30 ends at 150 > 100, so the offset becomes 50.
	 */
	public static void setFocus(String name, int idx) {
		int i = getIdx(name);
		if (i < 0)
			return;
		int n = getItemNum(name);
		if (idx < 0 || idx >= n) 
			return;
		selectIdx[i] = (short) idx;
		int iY = getItemPos(name, idx);
		int viewH = posInfos[i][3], oY = posInfos[i][4];
		if (iY - oY < 0) {
			posInfos[i][4] = (short) (iY - getItemPos(name, 0));
		} else if (iY + (items[i][idx]) - oY > viewH) {
			posInfos[i][4] = (short) (iY + (items[i][idx]) - viewH);
		}
	}
	
	public static void setOffY(String name, int offY) {
		int idx = getIdx(name);
		if (idx >= 0) {
			posInfos[idx][4] = (short) offY;
		}
	}
	
	static final int STEADYPRESSDELAY = 400;
	static final int ROLL_SPEED = 20;
	static final int DRAG_SPEED = 20;
	static int steadyPressDelay = STEADYPRESSDELAY;
	static final int DRAG_ACT_DELAY = 250;
	static long dragTime;
	static int tempDragPointY = -1;
	
	/**
	 * Bit 1 of runType enables keys and bit 2 enables the pointer. Normally the result is the
	 * focused index. A confirm returns index+CHOSE_ADD, up at the first item returns -1, down at
	 * the last item returns n, a completed tap returns -(index+100), and an unknown name returns
	 * -1. List input is handled only when UtilAPI.runButtonSelect returns 0.
	 */
	public static int runItemList(String name, int runType) {
		long t = PageMain.getCurTime();
		int idx = getIdx(name);
		if (idx >= 0) {
			
			final int select = selectIdx[idx], tempSelect = tempSelectIdx[idx];
			
			int n = getItemNum(name);
			int x = (int) posInfos[idx][0], y = posInfos[idx][1] + 3, w = posInfos[idx][2], h = posInfos[idx][3], 
					offY = posInfos[idx][4], totalH = posInfos[idx][5], result = -1;
			
			result = UtilAPI.runButtonSelect();
			int pointY = BaseInput.getMouseY(), pointX = BaseInput.getMouseX();
			
			int wheel = BaseInput.getMouseWheelPos();
			
			final boolean inList = pointX >= x && pointX <= x + w && pointY >= y && pointY <= y + h;
			
			if (result == 0) {
				
				// Key 65536 sets the result to 2, which the end of the method turns into a confirm
				// return.
				if ((runType & 1) == 1 && BaseInput.isSingleKeyPressed(65536)) {
					final int OPEN = 2;
					result = OPEN;
					steadyPressDelay = STEADYPRESSDELAY;
					tempPressTime = 0;
					BaseInput.clearState();
					
				} else if ((runType & 1) == 1 && 
						(BaseInput.isSingleKeyPressed(1) 
					|| BaseInput.isSteadyKeyPressed(1))) {
					// Holding a key repeats the move only after steadyPressDelay ms. For up, the
					// delay goes 420→400 on the first press, then 400→120→100, and then drops by
					// 20 per step to a floor of 40.
					if (t - tempPressTime < steadyPressDelay) {
						return selectIdx[idx];
					} 
					if (tempPressTime == 0)
						steadyPressDelay = STEADYPRESSDELAY + 20;
					else if (steadyPressDelay == STEADYPRESSDELAY)
						steadyPressDelay = 120;
					tempPressTime = t;
					if (steadyPressDelay > 40) {
						steadyPressDelay -= DRAG_SPEED;
					}
					// Moves up one item and, if that item's top is above the view, scrolls so it
					// sits at the top.
					if (select > 0) {
						int iY = getItemPos(name, select - 1);
						if (iY - offY < 0) {
							posInfos[idx][4] = (short) (iY - getItemPos(name, 0));
						}
						selectIdx[idx]--;
						if (BaseInput.isSingleKeyPressed(1)) {
							BaseInput.clearState();
						}
					} else {
						return -1;
					}
				} else if ((runType & 1) == 1 &&
						(BaseInput.isSingleKeyPressed(2) 
					|| BaseInput.isSteadyKeyPressed(2))) {
					if (t - tempPressTime < steadyPressDelay) {
						return selectIdx[idx];
					} 
					// Down uses the same repeat scheme but resets to 200 and floors at 60, so it
					// repeats more slowly than up.
					if (tempPressTime == 0)
						steadyPressDelay = STEADYPRESSDELAY + 20;
					else if (steadyPressDelay == STEADYPRESSDELAY)
						steadyPressDelay = 200;
					tempPressTime = t;
					if (steadyPressDelay > 60) {
						steadyPressDelay -= DRAG_SPEED;
					}
					if (select < n - 1) {
						int nextSelect = select + 1, iY = getItemPos(name, nextSelect);
						// Scrolls so the next item's bottom edge lines up with the view's bottom.
						if (iY + items[idx][nextSelect] - offY > h) {
							posInfos[idx][4] = (short) (iY + items[idx][nextSelect] - h);							
						}
						selectIdx[idx]++;
						if (BaseInput.isSingleKeyPressed(2)) {
							BaseInput.clearState();
						}
					} else {
						return n;
					}
				} else if (wheel > 0 && inList) {
					posInfos[idx][4] -= BaseMath.abs(wheel) * ROLL_SPEED;
					if (posInfos[idx][4] < 0) 
						posInfos[idx][4] = 0;
				} else if (wheel < 0 && inList) {
					if (posInfos[idx][5] > h) {
						posInfos[idx][4] += BaseMath.abs(wheel) * ROLL_SPEED;					
						if (posInfos[idx][5] - posInfos[idx][4] < h) 
							posInfos[idx][4] = (short) (posInfos[idx][5] - h);
					}
				} else {
					// With no key, wheel or button input, the repeat timing resets so the next
					// press starts from the long delay.
					if ((runType & 1) == 1) {
						steadyPressDelay = STEADYPRESSDELAY;
						tempPressTime = 0;
					}
					if ((runType & 2) == 2) {
						pointY = BaseInput.getPointY();
						pointX = BaseInput.getPointX();
						int rollX = roll_posInfos[idx][0], rollY = roll_posInfos[idx][1], 
								rollH = roll_posInfos[idx][2];
						// The thumb size comes from its image; the width is raised to at least 10
						// so the scrollbar stays hittable.
						int childW = BaseRes.getResWidth(UtilAPI.ScrollType[roll_posInfos[idx][3]][2], 0),
							chickH = BaseRes.getResHeight(UtilAPI.ScrollType[roll_posInfos[idx][3]][2], 0);
						if (childW < 10) {
							childW = 10;
						}
						if (BaseInput.isPointerAction(8, 
								0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH())) {
							if ((ROLL_TYPE == -1 || ROLL_TYPE == 0) 
									&& BaseInput.isPointerAction(8, x, y, w, h)) {
								ROLL_TYPE = 0;
							} else if ((ROLL_TYPE == -1 || ROLL_TYPE == 1)
									&&BaseInput.isPointerAction(8, 
											rollX, rollY, childW, rollH)) {
								ROLL_TYPE = 1;
							}
							if (ROLL_TYPE == 0) {
								// On the first frame of a drag, the start Y and time are recorded,
								// and the visible item under the pointer becomes the pending tap
								// and the focus.
								if (tempDragPointY == -1) {
									tempDragPointY = pointY;
									tempPointY = pointY;
									dragTime = t;
									int n2 = 0;
									for (int i = 0; i < n; i++) {
										int iY = n2 - offY;
										if (iY < h && n2 + items[idx][i] - offY > 0) {
											int iH = items[idx][i];
											int field = BaseUtil.inField(pointX, pointY, 
												2, 2, x, y + iY, w, iH);
											if (field != 1) {
												tempSelectIdx[idx] = (short) i;
												tempPointY = pointY;
												selectIdx[idx] = tempSelectIdx[idx];
											}
										}
										n2 += items[idx][i] + lineSpace;
									}
								} else {
									// On later frames, the offset moves by the pointer delta, so
									// dragging up scrolls down. It is clamped to totalH-viewH, and
									// forced to 0 when negative or when the content fits.
									posInfos[idx][4] += tempDragPointY - pointY;
									tempDragPointY = pointY;
									if (posInfos[idx][4] > posInfos[idx][5] - posInfos[idx][3]) {
										posInfos[idx][4] = (short) (posInfos[idx][5] - posInfos[idx][3]);
									}
									if (posInfos[idx][4] < 0 || posInfos[idx][5] - posInfos[idx][3] < 0) {
										posInfos[idx][4] = 0;
									}
								}
							} else if (ROLL_TYPE == 1) {
								if (tempDragPointY == -1) {
									tempDragPointY = pointY;
									tempPointY = pointY;
									dragTime = t;
								} else {
									// Maps the pointer's place on the track to an offset with
									// (totalH-viewH)*(pointY-rollY)/(rollH-thumbH). For example,
									// totalH 300, view 100, track 200, thumb 20 and pointer 90
									// below the track top give 200*90/180 = 100.
									posInfos[idx][4] = (short) ((posInfos[idx][5] - posInfos[idx][3]) * (pointY - rollY) / (rollH - chickH));
									if (posInfos[idx][4] > posInfos[idx][5] - posInfos[idx][3]) {
										posInfos[idx][4] = (short) (posInfos[idx][5] - posInfos[idx][3]);
									}
									if (posInfos[idx][4] < 0 || posInfos[idx][5] - posInfos[idx][3] < 0) {
										posInfos[idx][4] = 0;
									}
								}
							}
							// A pending tap is dropped after 250 ms of holding or after 50 px of
							// movement, so drags and long presses do not count as taps.
							if (t - dragTime >= DRAG_ACT_DELAY) {
								tempSelectIdx[idx] = -1;
							}
							if (BaseMath.abs(pointY - tempPointY) > 50) {
								tempSelectIdx[idx] = -1;
							}
						} else {
							// A release (pointX -1) with a pending tap returns -(select+100), so
							// focus 3 gives -103, and clears the drag state.
							if (tempSelectIdx[idx] != -1 && pointX == -1) {
								result = select;
								UtilAPI.initButtonSelect();
								tempSelectIdx[idx] = -1;
								tempDragPointY = -1;
								BaseInput.clearState();
								return (-(result + 100));
							} else if (BaseInput.isPointerAction(1, 
									0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)) {
								// A press inside the list focuses the visible item under the
								// pointer and scrolls it fully into view. A press on the scrollbar
								// jumps the offset straight to that track position.
								int n2 = 0;
								if (BaseInput.isPointerAction(1, x, y, w, h)) {
									tempDragPointY = -1;
									for (int i = 0; i < n; i++) {
										int iY = n2 - offY;
										if (iY < h && n2 + items[idx][i] - offY > 0) {
											if (BaseInput.isPointerAction(1, 
													x, y + iY, w, items[idx][i])) {
												tempPointY = pointY;
												tempSelectIdx[idx] = (byte) i;
												selectIdx[idx] = (short) i;
												int iY2 = getItemPos(name, i);
												if (iY2 - offY < 0) {
													posInfos[idx][4] = (short) (iY2 - getItemPos(name, 0));
												} else if (iY2 + (items[idx][i]) - offY > h) {
													posInfos[idx][4] = (short) (iY2 + (items[idx][i]) - h);
												}
											}
										}
										n2 += items[idx][i] + lineSpace;
									}
								} else if (BaseInput.isPointerAction(1, 
											rollX, rollY, childW, rollH)) {
									tempDragPointY = -1;
									posInfos[idx][4] = (short) ((posInfos[idx][5] - posInfos[idx][3]) * (pointY - rollY) / (rollH - chickH));
									if (posInfos[idx][4] > posInfos[idx][5] - posInfos[idx][3]) {
										posInfos[idx][4] = (short) (posInfos[idx][5] - posInfos[idx][3]);
									}
									if (posInfos[idx][4] < 0 || posInfos[idx][5] - posInfos[idx][3] < 0) {
										posInfos[idx][4] = 0;
									}
								}
							} else {
								// With no pointer activity, the drag target and start point reset.
								ROLL_TYPE = -1;
								tempDragPointY = -1;
							}
						}
					}
				}
			}
			if (result == 2) {
				BaseInput.clearState();
				return selectIdx[idx] + CHOSE_ADD;
			} else {
				if (BaseInput.isPointerAction(8, x, y, w, h)) {
					UtilAPI.releaseButtonSelect();
				}
				return selectIdx[idx];
			}
		}
		return -1;
	}
	
	/**
	 * Once delay has passed since time (0 means now), each call advances the offset by 1. It
	 * returns -1 for an unknown name, 2 when the content fits the view, 3 when the end is reached
	 * and the offset wraps to 0, and 0 otherwise.
	 */
	public static int AutoCroll(String name, long delay, long time) {
		int idx = -1;
		long t = (time == 0 ? PageMain.getCurTime() : time);
		boolean isOver = PageMain.getCurTime() - t >= delay;
		if ((idx = getIdx(name)) < 0)
			return -1;
		int h = (posInfos[idx][5] - posInfos[idx][3]);
		if (isOver) {
			if (h <= 0)
				return 2;
			else if (posInfos[idx][4] == h) {
				posInfos[idx][4] = 0;
				return 3;
			}
			posInfos[idx][4]++;
			if (posInfos[idx][4] > h) 
				posInfos[idx][4] = 0;
		}
		return 0;
	}
	
	public static void drawScroll(String name, int x, int y, int h) {
		int idx = -1;
		if ((idx = getIdx(name)) < 0)
			return;
		// Draws the scrollbar only when the content is taller than the view, passing the scroll
		// range and the current offset.
		if (posInfos[idx][3] < posInfos[idx][5]) {
			UtilAPI.drawNewScroll(x, y, h, 
				posInfos[idx][5] - posInfos[idx][3], posInfos[idx][4], 0, 0);
		}
	}
	
	/**
	 * Returns the live array, so writing to it changes that list's geometry and scroll state
	 * directly.
	 */
	public static short[] getPosInfo(String name) {
		int i = getIdx(name);
		if (i >= 0) {
			return posInfos[i];
		} else {
			return null;
		}
	}
	
	public static int getSelectIdx(String name) {
		int idx = getIdx(name);
		if (idx >= 0) {
			return selectIdx[idx];
		}
		return -1;
	}
	
	public static void destroy(String name) {
		int idx = getIdx(name);
		if (idx >= 0) {
			listNames[idx] = null;
			posInfos[idx] = null;
			items[idx] = null;
			roll_posInfos[idx] = null;
			selectIdx[idx] = 0;
		}
	}
	
	/**
	 * Clears every slot but keeps the arrays allocated, so newItemList reuses them without calling
	 * init again.
	 */
	public static void destroy() {
		if (listNames == null) {
			return;
		}
		for (int i = 0; i < listNames.length; i++) {
			listNames[i] = null;
			posInfos[i] = null;
			items[i] = null;
			roll_posInfos[i] = null;
			selectIdx[i] = 0;
		}
	}
	
	/**
	 * Returns the item's top relative to the list content by summing heights plus spacing. It
	 * returns -1 for an unknown name, a list with no items, or idx outside 0..199; it does not
	 * check against the item count.
	 */
	public static int getItemPos(String name, int idx) {
		
		int i = getIdx(name);
		if (i < 0)
			return -1;
		
		short[] temp = items[i];
		if (temp == null)
			return -1;
		
		int h = 0;
		for (int j = 0; j < temp.length; j++) {
			if (j == idx)
				return h;
			h += temp[j] + lineSpace;
		}
		return -1;
	}

	public static int getItemH(String name, int idx) {
		
		int i = getIdx(name);
		if (i < 0)
			return -1;
		
		short[] temp = items[i];
		if (temp == null || idx >= temp.length || idx < 0)
			return -1;
		
		return temp[idx];
		
	}
	
	/**
	 * Counts heights up to the first zero slot.
	 */
	public static int getItemNum(String name) {
		
		int idx = getIdx(name);
		if (idx < 0)
			return 0;
		
		int result = 0, i;
		if (items[idx] == null)
			return 0;
		for (i = 0; i < items[idx].length; i++) {
			if (items[idx][i] == 0)
				break;
			result++;
		}
		
		return result;
		
	}
	
	/**
	 * Linear search over the slots; name must be non-null because equals is called on it.
	 */
	private static int getIdx(String name) {
		if (listNames == null)
			return -1;
		for (int i = 0; i < listNames.length; i++) {
			if (listNames[i] != null && name.equals(listNames[i])) {
				return i;
			}
		}
		return -1;
	}
	
}
