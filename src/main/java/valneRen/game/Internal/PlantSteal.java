/*
 * Runs a screen for picking from other roles' plantations. init sends a reap-list request, and run
 * shows a connection tip until the response arrives; it then builds the main layout with three
 * tabs of role lists. loadRoleList and the two updatePlantInfo overloads parse response strings
 * with BaseIO. They fill per-tab role tables and a slot cache of plantation data keyed by
 * departmentRoleId. A pending queue of role ids is drained one request at a time by
 * runWaitLoadPlantInfo. The selected role's cached arrays are aliased into main_* fields for input
 * and drawing. run returns 0 when the tip returns 0, on an error result or on the return button,
 * and -1 otherwise.
 */
package valneRen.game.Internal;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.Internal.cpData.CpHubu;
import valneRen.game.Internal.data.Hubu;
import valneRen.game.Internal.data.InternalScript;
import valneRen.game.Internal.data.VegetationScript;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.game.comUI.RollField;

/**
 * All state is static and shared between calls; init clears the caches and initMain rebuilds the
 * layout, so init must run before run and draw.
 */
public class PlantSteal {
	private static final String MAIN_LABLEPANEL = "PlantSteal";
	/**
	 * One row per tab; each pair of shorts is passed as is to LablePanel.addTab as that tab's
	 * title.
	 */
	private static final short[][] main_lables = new short[][]{{2352, 2352}, {12303, 12303}, {12304, 12304}};
	private static final String roleList = "plantSteal_roleList";
	/**
	 * Phase used by both run and draw: waiting for the reap list, or the main screen.
	 */
	private static byte status;
	private static final byte STATUS_LOADROLELIST = 0;
	private static final byte STATUS_MAIN = 1;
	/**
	 * Daily pick total and its limit, copied from Hubu in loadRoleList and raised after each
	 * successful pick.
	 */
	private static int stealCount;
	private static int stealCountMax;
	/**
	 * Indexed [tab][row] for three tabs; the four per-role tables share the same indices.
	 */
	private static long[][] roleIds;
	private static String[][] roleNames;
	private static byte[][] stealCounts;
	private static byte[][] stealCountMaxs;
	/**
	 * Slot table of roles whose plant info is cached, where a 0 entry marks a free slot. Every
	 * plant* array below is parallel to it and grown together with it in updatePlantInfo.
	 */
	private static long[] departmentRoleId;
	/**
	 * BaseUtil.getCurTime at caching; a slot younger than 60000 ms is reused instead of being
	 * requested again.
	 */
	private static long[] plantInfo_loadTime;
	private static int[] departmentLevel;
	private static int[] plantStolenNum;
	private static short[][] plantUnLockLevels;
	private static short[][] plantRefIds;
	private static long[][] plantTimes;
	private static short[][] plantHealths;
	private static short[][][] plantGoods;
	private static boolean[][] plantIsSteals;
	/**
	 * Role ids waiting for a plant-info request; 0 entries are free, capacity 100.
	 */
	private static long[] main_plant_waitUpdate_roleIds;
	/**
	 * 0 while browsing, 1 while waiting for a pick response.
	 */
	private static byte mainStatus;
	private static int main_label_idx;
	private static int main_stealCount;
	private static int main_stealCountMax;
	/**
	 * These alias the current tab's arrays, so writes through them change that tab's data as well.
	 */
	private static long[] roleList_ids;
	private static String[] roleList_name;
	private static byte[] roleList_stealCount;
	private static byte[] roleList_stealCountMax;
	/**
	 * Encodes the pressed target: -1 none, 1 return button, 10+n role row n, 1000+n plant n.
	 */
	private static int main1_selectIdx = -1;
	private static int roleList_selectIdx = -1;
	private static long main_plantRoleId;
	private static int main_departmentLevel;
	private static String main_palntRoleName;
	/**
	 * Aliases of the selected role's cached arrays set by resetPlant; main_plantIcons alone is
	 * built fresh there.
	 */
	private static short[] main_plantUnLockLevels;
	private static short[] main_plantRefIds;
	private static short[] main_plantIcons;
	private static long[] main_plantTimes;
	private static short[] main_plantHealths;
	private static short[][] main_plantGoods;
	private static boolean[] main_plantIsSteals;
	/**
	 * Rectangles stored as {x, y, w, h}; main_returnButton adds a fifth element, the style passed
	 * to drawButton.
	 */
	private static short[] main_bakPos;
	private static short[] main_mainPos;
	private static short[] main_box1_pos;
	private static short[] main_box2_pos;
	private static short[] main_returnButton;
	private static short[] main_roleList_pos;
	/**
	 * Plant rectangles before the horizontal scroll offset is added.
	 */
	private static short[][] main_plantPoss;
	private static int main_plantRectW;
	/**
	 * Horizontal scroll of the plant layout, clamped to the range [box width - main_plantRectW,
	 * 0].
	 */
	private static int main_plantOffx;
	/**
	 * Press point of the current touch; it is set back to -1 once the pointer moves more than 5
	 * px, so that release is not taken as a tap.
	 */
	private static int main_plantStartPointX = -1;
	private static int main_plantStartPointY = -1;
	/**
	 * Last pointer point during a press or drag; -1 when no press is in progress.
	 */
	private static int main_plantTempPointX = -1;
	private static int main_plantTempPointY = -1;

	public static void init() {
		// The tip is configured before the request so that run can poll it from the first frame;
		// both caches are cleared so that plant info from an earlier visit is requested again.
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
		UtilAPI.setIsTimeoutRetip(false);
		UtilAPI.setIsTip(false);
		CpHubu.reqReapList(0);
		status = STATUS_LOADROLELIST;
		clearReapListInfo();
		clearPlantInfo();
	}


	public static int run() {
		switch (status) {
			case STATUS_LOADROLELIST:
				if (UtilAPI.runComTip() == 0) {
					return 0;
				}
				// A positive response time means the reap list has arrived; a negative result
				// shows its text and returns 0 without building the main screen.
				if (CpHubu.respReapListTime_pre > 0) {
					if (CpHubu.respReapList_result < 0) {
						UtilAPI.initFontTip(CpHubu.respReapList_resultInfo);
						return 0;
					} else {
						initMain();
						status = STATUS_MAIN;
					}
				}
				break;
			case STATUS_MAIN:
				if (runMain() == 0) {
					return 0;
				}
				break;
		}
		return -1;
	}

	public static void draw() {
		switch (status) {
			case STATUS_LOADROLELIST:
				UtilAPI.drawComTip();
				break;
			case STATUS_MAIN:
				drawMain();
				break;
		}
	}


	/**
	 * Lays out the main screen from the screen size. For 1024x600 the background is (112, 60, 800,
	 * 480) and the main area is (137, 90, 750, 400). The daily-total box is then 450 wide at (437,
	 * 75).
	 */
	private static void initMain() {
		int canvasW = BaseUtil.getScreenW();
		int canvasH = BaseUtil.getScreenH();
		int w = 800;
		if (w > canvasW) w = canvasW;
		int h = 480;
		if (h > canvasH) h = canvasH;
		main_bakPos = new short[]{(short) ((canvasW - w) / 2), (short) ((canvasH - h) / 2), (short) w, (short) h};
		main_mainPos = new short[]{(short) (main_bakPos[0] + 25), (short) (main_bakPos[1] + 20 + 10),
				(short) (main_bakPos[2] - 25 * 2), (short) (main_bakPos[3] - 20 - 60)};
		LablePanel.destory(MAIN_LABLEPANEL);
		LablePanel.newLablePanel(MAIN_LABLEPANEL, main_mainPos);
		for (int i = 0; i < main_lables.length; i++) {
			LablePanel.addTab(MAIN_LABLEPANEL, main_lables[i], "");
		}
		main_label_idx = 0;
		int box1W = main_mainPos[2] - 300;
		main_box1_pos = new short[]{
				(short) (main_mainPos[0] + main_mainPos[2] - box1W),
				(short) (main_mainPos[1] + 25 - 40),
				(short) box1W,
				(short) 40};
		int rightSC = 5;
		// The return button widens with the screen: for 1024 px, 5*1024/240 is 21 in integer math,
		// doubled to 42, so the button is 82 wide and 102 tall.
		int sideW = rightSC * canvasW / 240 * 2;
		int bw = 40;
		bw += sideW;
		UtilAPI.getButtonHeight(0x08);
		main_returnButton = new short[]{
				(short) (main_mainPos[0] + main_mainPos[2] - bw - 10),
				(short) (main_mainPos[1] + main_mainPos[3] + 12),
				(short) bw,
				(short) (sideW + 60),
				(short) 0x08};
		short[] roleListPos = new short[]{
				(short) (main_mainPos[0] + 10),
				(short) (main_mainPos[1] + 40),
				120,
				(short) (main_mainPos[3] - 60)};
		ItemList.destroy(roleList);
		ItemList.newItemList(roleList, roleListPos);
		// The plant box sits 20 px to the right of the 120 px role list and takes the remaining
		// width less 30.
		main_box2_pos = new short[]{
				(short) (main_mainPos[0] + roleListPos[2] + 20),
				(short) (roleListPos[1] - 5),
				(short) (main_mainPos[2] - roleListPos[2] - 30),
				(short) (roleListPos[3] + 10)};
		main1_selectIdx = -1;
		roleList_selectIdx = -1;
		main_label_idx = 0;
		main_stealCount = stealCount;
		main_stealCountMax = stealCountMax;
		// Starts on tab 0 and queues the first role's plant info; with an empty tab nothing is
		// selected and drawMain shows a message instead.
		roleList_ids = roleIds[main_label_idx];
		roleList_name = roleNames[main_label_idx];
		roleList_stealCount = stealCounts[main_label_idx];
		roleList_stealCountMax = stealCountMaxs[main_label_idx];
		resetRoleList();
		if (roleList_ids.length > 0) {
			roleList_selectIdx = 0;
			addWaitLoadPlantInfo(roleList_ids[roleList_selectIdx]);
		} else {
			roleList_selectIdx = -1;
		}
		clearMain_plantInfo();
		main_plantOffx = 0;
		main_plantStartPointX = -1;
		main_plantStartPointY = -1;
		main_plantTempPointX = -1;
		main_plantTempPointY = -1;
	}

	/**
	 * Rebuilds one ItemList row per role, each 50 px high (10 + 2*20), and moves focus back to the
	 * first row.
	 */
	private static void resetRoleList() {
		if (roleList_name != null) {
			ItemList.delAllItem(roleList);
			for (int i = 0; i < roleList_name.length; i++) {
				int itemH = 10;
				itemH += 20 * 2;
				ItemList.addItem(roleList, itemH);
			}
			ItemList.setFocus(roleList, 0);
		}
	}

	/**
	 * Shows a role's cached plantation; it does nothing if the role has no cache slot. The name
	 * comes from the current tab, or is empty if the role is not in it. An icon is -1 when the ref
	 * id is missing from VegetationScript, and drawMain skips negative icons.
	 */
	private static void resetPlant(long roleId) {
		int roleIdx = BaseMath.isContains(roleId, departmentRoleId);
		if (roleIdx < 0) {
			return;
		}
		main_plantRoleId = roleId;
		int listIdx = BaseMath.isContains(roleId, roleList_ids);
		if (listIdx >= 0) {
			main_palntRoleName = roleList_name[listIdx];
		} else {
			main_palntRoleName = "";
		}
		main_departmentLevel = departmentLevel[roleIdx];
		main_plantUnLockLevels = plantUnLockLevels[roleIdx];
		main_plantRefIds = plantRefIds[roleIdx];
		main_plantTimes = plantTimes[roleIdx];
		main_plantHealths = plantHealths[roleIdx];
		main_plantGoods = plantGoods[roleIdx];
		main_plantIsSteals = plantIsSteals[roleIdx];
		int cnt = main_plantRefIds.length;
		main_plantIcons = new short[cnt];
		for (int i = 0; i < cnt; i++) {
			int idx = BaseMath.isContains(main_plantRefIds[i], VegetationScript.ids);
			if (idx >= 0) {
				main_plantIcons[i] = VegetationScript.icons[idx];
			} else {
				main_plantIcons[i] = -1;
			}
		}
		int x = main_box2_pos[0];
		int y = main_box2_pos[1];
		int w = main_box2_pos[2];
		int h = main_box2_pos[3];
		int fontH = BasePaint.getFontHeight();
		// The first font height of the box is kept for the plantation title bar.
		y += fontH;
		h -= fontH;
		int plantCnt = main_plantRefIds.length;
		main_plantPoss = new short[plantCnt][];
		main_plantRectW = 460;
		int plantGapW = 60;
		int plantW = 100;
		int plantH = 50;
		int rowH;
		// Short boxes shrink the row spacing: h = 180 gives rowH = (180 - 50 - 30) / 2 = 50.
		if (h < 200) {
			rowH = (h - plantH - 30) / 2;
		} else {
			rowH = 60;
		}
		int[] tempX = new int[plantCnt];
		int[] tempY = new int[plantCnt];
		tempX[0] = 0;
		tempX[1] = plantGapW;
		tempY[0] = rowH;
		tempY[1] = 0;
		// the remaining plants are laid out in groups of three, each group rising diagonally
		for (int i = 2; i < plantCnt; i++) {
			// With rowH 60 and gap 60, plants 0 and 1 sit at (0, 60) and (60, 0). Plants 2 to 4
			// sit at (60, 120), (120, 60) and (180, 0), and plants 5 to 7 at (180, 120), (240, 60)
			// and (300, 0).
			int r = i - 2;
			int col = r % 3;
			tempX[i] = (r / 3 * 2 + 1) * plantGapW + plantGapW * col;
			tempY[i] = rowH * 2 - col * rowH;
		}
		// The 460 px layout is centred only when the box is wide enough; otherwise it starts at
		// the left edge and is scrolled with main_plantOffx.
		if (w >= main_plantRectW) {
			x += (w - main_plantRectW) / 2;
		}
		// Centres vertically the block of height 2*rowH + plantH.
		y += (h - (rowH * 2 + plantH)) / 2;
		for (int i = 0; i < plantCnt; i++) {
			int xx = tempX[i] + x;
			int yy = tempY[i] + y;
			short[] pos = new short[]{(short) xx, (short) yy, (short) plantW, (short) plantH};
			main_plantPoss[i] = pos;
		}
	}


	/**
	 * Nulling main_plantRefIds marks the plant area as not shown, so runMain retries resetPlant on
	 * each frame until the selected role's data is cached.
	 */
	private static void clearMain_plantInfo() {
		main_departmentLevel = 0;
		main_plantRoleId = 0;
		main_palntRoleName = null;
		main_plantUnLockLevels = null;
		main_plantRefIds = null;
		main_plantIcons = null;
		main_plantTimes = null;
		main_plantHealths = null;
		main_plantGoods = null;
	}


	public static int runMain() {
		switch (mainStatus) {
			case 0:
				runWaitLoadPlantInfo();
				// Once the pending request for the selected role has been answered, its plantation
				// is shown without further input.
				if (main_plantRefIds == null) {
					if (departmentRoleId != null && roleList_selectIdx >= 0) {
						long roleid = roleList_ids[roleList_selectIdx];
						int idx = BaseMath.isContains(roleid, departmentRoleId);
						if (idx >= 0) {
							resetPlant(roleid);
						}
					}
				}

				LablePanel.run(MAIN_LABLEPANEL, 2);
				byte tempLabelIdx = (byte) LablePanel.getSelectIdx(MAIN_LABLEPANEL);
				// On a tab change, the daily total is reset from the shared value and the role
				// tables are switched to the new tab. The first role is then selected and shown
				// from cache or queued.
				if (main_label_idx != tempLabelIdx) {
					main_label_idx = tempLabelIdx;
					// 重置当前总和
					main_stealCount = stealCount;
					main_stealCountMax = stealCountMax;
					// 设置当前列表
					roleList_ids = roleIds[main_label_idx];
					roleList_name = roleNames[main_label_idx];
					roleList_stealCount = stealCounts[main_label_idx];
					roleList_stealCountMax = stealCountMaxs[main_label_idx];
					// 重置角色列表
					resetRoleList();
					if (roleList_name.length > 0) {
						// 先清空
						clearMain_plantInfo();
						roleList_selectIdx = 0;
						long roleid = roleList_ids[roleList_selectIdx];
						boolean isUpdate = false;
						if (departmentRoleId != null) {
							int idx = BaseMath.isContains(roleid, departmentRoleId);
							// Cached data loaded within the last 60000 ms is shown directly; older
							// or missing data is queued for a new request.
							if (idx >= 0 && BaseUtil.getCurTime() - plantInfo_loadTime[idx] < 60 * 1000) {
								isUpdate = true;
							}
						}
						if (isUpdate) {
							resetPlant(roleid);
						} else {
							addWaitLoadPlantInfo(roleList_ids[roleList_selectIdx]);
						}
					} else {
						roleList_selectIdx = -1;
					}
				} else {
					// Input is read while runButtonSelect returns 0; when it returns 2, the target
					// stored in main1_selectIdx is acted on.
					int tempButtonIdx = UtilAPI.runButtonSelect();
					if (tempButtonIdx == 0) {
						main1_selectIdx = 0;
						// A press on the return button starts the confirm sequence and records
						// target 1.
						if (BaseInput.isPointerAction(1, main_returnButton[0], main_returnButton[1], main_returnButton[2], main_returnButton[3])) {
							UtilAPI.initButtonSelect();
							BaseInput.clearState();
							main1_selectIdx = 1;
						} else {
							int cnt = ItemList.getItemNum(roleList);
							if (cnt > 0) {
								tempButtonIdx = ItemList.runItemList(roleList, 2);
								// ItemList reports a pressed row as -100 - row: -103 selects row
								// 3, stored as 13.
								if (tempButtonIdx <= -100) {
									main1_selectIdx = 10 + (-tempButtonIdx - 100);
								}
							}
							if (main_plantPoss != null && main_plantRefIds != null) {
								int x = BaseInput.getPointX();
								int y = BaseInput.getPointY();
								int cnt2 = main_plantPoss.length;
								// A negative pointer x means the pointer is up. If the press point
								// survived the drag check, the first plant for which inField
								// returns something other than 1 for both the press and last
								// points becomes the target.
								if (x < 0 && main_plantStartPointX >= 0) {
									for (int i = 0; i < cnt2; i++) {
										int sx = main_plantPoss[i][0] + main_plantOffx;
										int sy = main_plantPoss[i][1];
										int sw = main_plantPoss[i][2];
										int sh = main_plantPoss[i][3];
										boolean startOut = BaseUtil.inField(main_plantStartPointX, main_plantStartPointY, 5, 5, sx, sy, sw, sh) == 1;
										boolean releaseOut = BaseUtil.inField(main_plantTempPointX, main_plantTempPointY, 5, 5, sx, sy, sw, sh) == 1;
										if (!(startOut || releaseOut)) {
											UtilAPI.initButtonSelect();
											main1_selectIdx = 1000 + i;
											break;
										}
									}
								}
								int sx = main_box2_pos[0];
								int sy = main_box2_pos[1];
								int sw = main_box2_pos[2];
								int sh = main_box2_pos[3];
								// A press or drag inside the plant box starts tracking only when
								// no press is already being tracked.
								if (main_plantTempPointX < 0 && (BaseInput.isPointerAction(1, sx, sy, sw, sh)
										|| BaseInput.isPointerAction(8, sx, sy, sw, sh))) {
									main_plantStartPointX = x;
									main_plantStartPointY = y;
									main_plantTempPointX = x;
									main_plantTempPointY = y;
								}
								// Dragging scrolls only when the box is narrower than the layout.
								// For a 400 px box the offset stays within [-60, 0].
								if (sw < main_plantRectW && BaseInput.isPointerAction(8, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH())) {
									if (main_plantTempPointX >= 0) {
										main_plantOffx += x - main_plantTempPointX;
										if (main_plantOffx > 0) {
											main_plantOffx = 0;
										}
										if (main_plantOffx < sw - main_plantRectW) {
											main_plantOffx = sw - main_plantRectW;
										}
										main_plantTempPointX = x;
										main_plantTempPointY = y;
										// Moving more than 5 px from the press point turns the
										// touch into a drag, so its release selects no plant.
										if (BaseMath.abs(x - main_plantStartPointX) > 5 || BaseMath.abs(main_plantTempPointY - main_plantStartPointY) > 5) {
											main_plantStartPointX = -1;
											main_plantStartPointY = -1;
										}
									}
								}
								// Release ends tracking after the tap check above has run.
								if (x < 0) {
									main_plantStartPointX = -1;
									main_plantStartPointY = -1;
									main_plantTempPointX = -1;
									main_plantTempPointY = -1;
								}
							}
						}
					} else if (tempButtonIdx == 2) {
						if (main1_selectIdx == 1) {
							main1_selectIdx = -1;
							BaseInput.clearState();
							return 0;
						} else if (main1_selectIdx >= 1000) {
							int idx = main1_selectIdx - 1000;
							// Only a planted slot whose ready time is 0 or already past sends a
							// pick request for that slot index and role; mainStatus 1 then waits
							// for the response.
							if (main_plantRefIds[idx] > 0) {
								long endTime = main_plantTimes[idx];
								if (endTime == 0 || (endTime > 0 && endTime - PageMain.getCurTime() <= 0)) {
									UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
									UtilAPI.setIsTimeoutRetip(false);
									UtilAPI.setIsTip(false);
									CpHubu.reqPick(idx, main_plantRoleId);
									mainStatus = 1;
								}
							}
						} else if (main1_selectIdx >= 10) {
							int selectidx = main1_selectIdx - 10;
							// Pressing the role already selected changes nothing; another row
							// clears the shown plantation and reloads it like a tab change.
							if (roleList_selectIdx != selectidx) {
								roleList_selectIdx = selectidx;
								// 先清空
								clearMain_plantInfo();
								long roleid = roleList_ids[roleList_selectIdx];
								boolean isUpdate = false;
								if (departmentRoleId != null) {
									int idx = BaseMath.isContains(roleid, departmentRoleId);
									if (idx >= 0 && BaseUtil.getCurTime() - plantInfo_loadTime[idx] < 60 * 1000) {
										isUpdate = true;
									}
								}
								if (isUpdate) {
									resetPlant(roleid);
								} else {
									addWaitLoadPlantInfo(roleList_ids[roleList_selectIdx]);
								}
							}
						}
						// Every confirmation, handled or not, clears the target and the input
						// state.
						main1_selectIdx = -1;
						BaseInput.clearState();
					}
				}
				break;
			case 1:
				// If the tip returns 0, browsing resumes without reading a result.
				if (UtilAPI.runComTip() == 0) {
					mainStatus = 0;
				} else {
					// The response has arrived: its text is shown and the plantation is re-aliased
					// from the cache before the result is applied.
					if (CpHubu.respPickTime_pre > 0) {
						UtilAPI.initFontTip(CpHubu.respPick_resultInfo);
						mainStatus = 0;
						resetPlant(main_plantRoleId);
						if (CpHubu.respPick_result == 0) {
							int selectPlant = CpHubu.respPick_plantIndx;
							if (selectPlant < main_plantIsSteals.length) {
								main_plantIsSteals[selectPlant] = true;
							}
							int current = 0;
							int max = 0;
							// current counts stolen flags and max counts planted slots. With 6
							// slots, 4 planted and 2 flagged, the row shows 2/4.
							for (int i = 0; i < main_plantIsSteals.length; i++) {
								if(main_plantIsSteals[i]) {
									current++;
								}
								if(main_plantRefIds[i] > 0) {
									max ++;
								}
							}
							int idxRole = BaseMath.isContains(main_plantRoleId, roleList_ids);
							if(idxRole >=0) {
								roleList_stealCount[idxRole] = (byte)current;
								roleList_stealCountMax[idxRole] = (byte)max;
							}
							// The cached stolen flag is also set through the slot table for the
							// picked role.
							idxRole = BaseMath.isContains(main_plantRoleId, departmentRoleId);
							if(idxRole >=0) {
								boolean[] temp = plantIsSteals[idxRole];
								if(temp != null) {
									if(selectPlant < temp.length) {
										temp[selectPlant] = true;
									}
								}
							}
							// A role can appear in several tabs, so every matching row in every
							// tab receives the new counts.
							for (int i = 0; i < roleIds.length; i++) {
								long[] temp = roleIds[i];
								for (int j = 0; j < temp.length; j++) {
									if(temp[j] == main_plantRoleId) {
										stealCounts[i][j] = (byte)current;
										stealCountMaxs[i][j] = (byte)max;
									}
								}
							}
							// The daily total rises only below its limit and is written back to
							// the shared value and Hubu, so that later tab switches read it.
							if(main_stealCount < main_stealCountMax) {
								main_stealCount ++;
								stealCount = main_stealCount;
								Hubu.plantStealNum = main_stealCount;
							}
							return -1;
						}
					}
				}
				break;
		}
		return -1;
	}

	/**
	 * Draws the background, the tabs and the daily total, then the clipped role list and the plant
	 * area. When no role exists it draws a message instead, and during a pick it draws the tip on
	 * top.
	 */
	public static void drawMain() {
		int fontH = UIHandler.FontH;
		final long curTime = PageMain.getCurTime();
		UIHandler.drawComBak();
		final int X = main_bakPos[0];
		final int Y = main_bakPos[1];
		final int W = main_bakPos[2];
		final int H = main_bakPos[3];
		UtilAPI.drawBox(1, X, Y, W, H);
		final int X1 = main_mainPos[0] - 2;
		final int Y1 = main_mainPos[1] - 20;
		final int W1 = main_mainPos[2] + 4;
		final int H1 = main_mainPos[3] + 65;
		UtilAPI.drawBox(6, X1, Y1, W1, H1);
		LablePanel.draw(MAIN_LABLEPANEL);
		if (main_stealCount >= 0) {
			String s = SentenceExtraction.getSentenceByTitle(2728, "re_今日已采摘他人", new String[][]{{"采摘次数", main_stealCount + "/" + main_stealCountMax}});
			UtilAPI.drawStokeText(s, main_box1_pos[0] + main_box1_pos[2] - BasePaint.getStringWidth(s) - 10, main_box1_pos[1] + (main_box1_pos[3] - fontH) / 2, 0x7ef8c3, 0, 0);
		}
		String s = SentenceExtraction.getSentenceByTitle(2759, "di_已采摘", null);
		String s1 = SentenceExtraction.getSentenceByTitle(2760, "di_未种植", null);
		String s2 = SentenceExtraction.getSentenceByTitle(2762, "di_当前无可采摘君主", null);
		String s3 = SentenceExtraction.getSentenceByTitle(2763, "di_您的植物园未被采摘", null);
		int cnt1 = ItemList.getItemNum(roleList);
		if (cnt1 > 0) {
			short[] pos = ItemList.getPosInfo(roleList);
			final int rX = pos[0];
			final int rY = pos[1];
			final int rW = pos[2];
			final int rH = pos[3];
			final int offy = pos[4];
			UtilAPI.drawBox(5, rX - 5, rY - 5, rW + 10, rH + 10);
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(rX, rY, rW, rH);
			final int cnt2 = roleList_name.length;
			// Row height is the sixth value of the ItemList position info divided by the item
			// count, less 2.
			final int rectH = pos[5] / ItemList.getItemNum(roleList) - 2;
			for (int i = 0; i < cnt1 && i < cnt2; i++) {
				int yy = ItemList.getItemPos(roleList, i) - offy;
				// Rows wholly outside the clipped list are skipped.
				if (yy >= rH || yy + rectH <= 0) {
					continue;
				}
				yy += rY;
				if (roleList_selectIdx == i) {
					UtilAPI.drawBox(7, rX, yy, rW, rectH);
				} else {
					UtilAPI.drawBox(5, rX, yy, rW, rectH);
				}
				if (main1_selectIdx == 10 + i) {
					UtilAPI.drawBox(5, rX, yy, rW, rectH);
				}
				String textName = roleList_name[i];
				int stealCnt = roleList_stealCount[i];
				int stealCntMax = roleList_stealCountMax[i];
				int x = rX + (rW - BasePaint.getStringWidth(textName)) / 2;
				int y = yy + (rectH - fontH * 2 - 2) / 2;
				int wid = BasePaint.getStringWidth(textName);
				// Names wider than the list scroll through RollField, keyed per row so that each
				// row keeps its own scroll.
				if (wid > rW) {
					RollField.draw(new StringBuilder("plantSteal_").append(i).toString(), textName, rX, y, rW, true, 0xcccccc);
				} else {
					BasePaint.setColor(0xcccccc);
					BasePaint.drawString(textName, x, y, 0);
				}
				textName = s + stealCnt + "/" + stealCntMax;
				// A maximum of 0 shows the not-planted text; a row whose count has reached its
				// maximum is drawn grey.
				if (stealCntMax == 0) {
					textName = s1;
				}
				BasePaint.setColor(0x00ff00);
				if (stealCnt >= stealCntMax) {
					BasePaint.setColor(0x808080);
				}
				x = rX + (rW - BasePaint.getStringWidth(textName)) / 2;
				y += fontH + 2;
				BasePaint.drawString(textName, x, y, 0);
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			final int x = main_box2_pos[0];
			final int y = main_box2_pos[1];
			final int w = main_box2_pos[2];
			final int h = main_box2_pos[3];
			UtilAPI.drawBox(5, x, y, w, h);
			// Until resetPlant has filled the arrays, a loading text is drawn in the plant box.
			if (main_plantRefIds != null && main_plantPoss != null && main_plantPoss.length > 0) {
				clip = BasePaint.getClip();
				BasePaint.setClip(x, y, w, h);
				s = SentenceExtraction.getSentenceByTitle(2761, "re_种植园", new String[][]{{"名称", main_palntRoleName}});
				int x2 = x + 2;
				int y2 = y + 2;
				int w2 = w - 4;
				int h2 = fontH + 6;
				UtilAPI.drawBox(5, x2, y2, w2, h2);
				UtilAPI.drawStokeText(s, x2 + (w2 - BasePaint.getStringWidth(s)) / 2, y2 + (h2 - fontH) / 2, 0xcccccc, 0, 0);
				cnt1 = main_plantPoss.length;
				for (int i = 0; i < cnt1; i++) {
					int sx = main_plantPoss[i][0] + main_plantOffx;
					int sy = main_plantPoss[i][1];
					int sw = main_plantPoss[i][2];
					int sh = main_plantPoss[i][3];
					BaseRes.drawPng(12356, sx, sy, 0);
					// The pressed plant's base image is drawn a second time.
					if (main1_selectIdx >= 1000 && main1_selectIdx - 1000 == i) {
						BaseRes.drawPng(12356, sx, sy, 0);
					}
					// A slot whose unlock level exceeds the role's level shows that level and
					// nothing else. An unlock level of -1 never counts as locked.
					if (main_plantUnLockLevels[i] > main_departmentLevel) {
						BaseRes.drawPng(8144, sx + 37, sy + 7, 0);
						sx += 40;
						int w1 = 20;
						int h1 = 16;
						sy += sh - 8;
						UtilAPI.drawBox(2, sx, sy, w1, h1);
						int sw2 = UtilAPI.getNumW(6, main_plantUnLockLevels[i]);
						int sh2 = UtilAPI.getNumH(6);
						UtilAPI.drawNum(6, main_plantUnLockLevels[i], -1, sx + (w1 - sw2) / 2, sy + (h1 - sh2) / 2, true);
						continue;
					} else if (main_plantRefIds[i] <= 0) {
						continue;
					} else {
						short ref = main_plantIcons[i];
						if (ref >= 0) {
							BaseRes.drawPng(ref, sx + (sw - BaseRes.getResWidth(ref, 0)) / 2, sy - BaseRes.getResHeight(ref, 0) / 4, 0);
						}
					}
					long endTime = main_plantTimes[i];
					endTime -= curTime;
					int health = main_plantHealths[i];
					// A past ready time means ripe: remaining/total goods are shown. Font 5 is
					// used when the slot is not stolen and more than half remains (6/10 gives 60 >
					// 50), otherwise font 6.
					if (endTime < 0) {
						boolean isStolen = main_plantIsSteals[i];
						short[] gs = main_plantGoods[i];
						String temp = gs[0] + "/" + gs[1];
						int fontType;
						if (!isStolen && gs[0] * 100 / gs[1] > 50) {
							fontType = 5;
						} else {
							fontType = 6;
						}
						// The width estimate is one digit width times the string length, used only
						// to centre the text.
						int fw = UtilAPI.getNumW(fontType) * temp.length();
						int ny = sy + sh + 1;
						int nx = sx + (sw - fw) / 2;
						int w1 = UtilAPI.drawNum(fontType, gs[0], -1, nx, ny, true);
						nx += w1;
						w1 = UtilAPI.drawSign(11, fontType, nx, ny);
						nx += w1;
						UtilAPI.drawNum(fontType, gs[1], 2, nx, ny, true);
					} else {
						// A growing plant shows its health in font 4 above 40 (font 8 otherwise),
						// and its remaining time in seconds below it.
						int boxW = 28;
						int fontType = 8;
						if (health > 40) {
							fontType = 4;
						}
						int fw = UtilAPI.getNumW(fontType, health);
						int boxH = UtilAPI.getNumH(fontType) + 4;
						sy += sh - boxH + 4;
						int bx = sx + (sw - boxW) / 2;
						UtilAPI.drawBox(2, bx, sy, boxW, boxH);
						UtilAPI.drawNum(fontType, health, -1, bx + (boxW - fw) / 2, sy + (boxH - UtilAPI.getNumH(fontType)) / 2, true);
						endTime /= 1000;
						UtilAPI.drawTime(endTime, 6, sx + (sw - UtilAPI.getTimeW(endTime, 6)) / 2, sy + boxH);
					}
				}
				BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			} else {
				s = SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null);
				UtilAPI.drawStokeText(s, x + (w - BasePaint.getStringWidth(s)) / 2, y + 100, 0xcccccc, 0, 0);
			}
		} else {
			s = s3;
			// An empty tab 2 shows one message and the other tabs show another.
			if (main_label_idx != 2) {
				s = s2;
			}
			UtilAPI.drawStokeText(s, main_mainPos[0] + (main_mainPos[2] - BasePaint.getStringWidth(s)) / 2, main_mainPos[1] + 150, 0xcccccc, 0, 0);
		}
		UtilAPI.drawButton(main_returnButton[0], main_returnButton[1], main_returnButton[4], main_returnButton[2], 0x09f3, main1_selectIdx == 1);
		switch (mainStatus) {
			case 0:
				break;
			case 1:
				UtilAPI.drawComTip();
				break;
		}
	}


	/**
	 * Sends at most one plant-info request per call, and only if none was sent in the last 10000
	 * ms. Entries whose cache is fresh are cleared on the way. An entry stays queued until
	 * updatePlantInfo removes it, so an unanswered role is requested again after 10 s.
	 */
	private static void runWaitLoadPlantInfo() {
		if (main_plant_waitUpdate_roleIds != null) {
			final long curTime = BaseUtil.getCurTime();
			if (CpHubu.reqPlantInfoTime_pre == 0 || curTime - CpHubu.reqPlantInfoTime_pre > 10000) {
				int cnt = main_plant_waitUpdate_roleIds.length;
				for (int i = 0; i < cnt; i++) {
					long roleid = main_plant_waitUpdate_roleIds[i];
					if (roleid > 0) {
						boolean isUpdate = false;
						if (departmentRoleId != null) {
							int idx = BaseMath.isContains(roleid, departmentRoleId);
							if (idx >= 0 && curTime - plantInfo_loadTime[idx] < 60 * 1000) {
								isUpdate = true;
							}
						}
						if (!isUpdate) {
							CpHubu.reqPlantInfo(roleid);
							return;
						} else {
							main_plant_waitUpdate_roleIds[i] = 0;
						}
					}
				}
			}
		}
	}

	/**
	 * Reads three tabs in order. Each tab has a count byte, then per role a long id, a UTF name, a
	 * pick-count byte and a maximum byte. The daily totals are taken from Hubu.
	 */
	public static void loadRoleList(final String input) {
		stealCount = Hubu.plantStealNum;
		stealCountMax = Hubu.plantStealMax;
		roleIds = new long[3][];
		roleNames = new String[3][];
		stealCounts = new byte[3][];
		stealCountMaxs = new byte[3][];
		for (int i = 0; i < 3; i++) {
			byte cnt = BaseIO.readByte(input);
			long[] ids = new long[cnt];
			String[] names = new String[cnt];
			byte[] stealCnt = new byte[cnt];
			byte[] stealCntMax = new byte[cnt];
			for (int j = 0; j < cnt; j++) {
				ids[j] = BaseIO.readLong(input);
				names[j] = BaseIO.readUTF(input);
				stealCnt[j] = BaseIO.readByte(input);
				stealCntMax[j] = BaseIO.readByte(input);

			}
			roleIds[i] = ids;
			roleNames[i] = names;
			stealCounts[i] = stealCnt;
			stealCountMaxs[i] = stealCntMax;
		}
	}

	private static void clearReapListInfo() {
		roleIds = null;
		roleNames = null;
		stealCounts = null;
		stealCountMaxs = null;
	}


	/**
	 * Caches one role's plantation. The stream holds a long role id, then level, stolen-count and
	 * slot-count bytes. Each slot has a land byte and a short ref id, and detail fields follow
	 * only when the ref id is positive.
	 */
	public static void updatePlantInfo(final String input) {
		final long roleid = BaseIO.readLong(input);
		byte level = BaseIO.readByte(input);
		byte stolenNum = BaseIO.readByte(input);
		byte plantNum = BaseIO.readByte(input);
		short[] unLockLevels = new short[plantNum];
		short[] refIds = new short[plantNum];
		long[] runOutTimes = new long[plantNum];
		short[] healths = new short[plantNum];
		short[][] goods = new short[plantNum][];
		boolean[] plantIsSteal = new boolean[plantNum];
		short[] levels = InternalScript.getHubuProp_Levels();
		short[] fieldValues = InternalScript.getHubuProp_unlockField();
		for (int i = 0; i < plantNum; i++) {
			byte land = BaseIO.readByte(input);
			short unLockLevel = -1;
			// Unlock level is the smallest configured level whose unlock value exceeds land. With
			// levels {1, 5, 10}, values {2, 4, 6} and land 3, it is min(5, 10) = 5; -1 if none
			// qualify.
			for (int j = 0; j < fieldValues.length; j++) {
				short tempLevel = levels[j];
				if (fieldValues[j] > land) {
					if (unLockLevel == -1 || tempLevel < unLockLevel) {
						unLockLevel = tempLevel;
					}
				}
			}
			unLockLevels[i] = unLockLevel;
			refIds[i] = BaseIO.readShort(input);
			if (refIds[i] > 0) {
				int plantedNum = BaseIO.readInt(input);
				long curtime = PageMain.getCurTime();
				// Seconds remaining become an absolute time in ms; 0 stays 0, which both the pick
				// check and drawMain treat as ready.
				runOutTimes[i] = BaseIO.readInt(input) * 1000;
				if (runOutTimes[i] > 0) {
					runOutTimes[i] = runOutTimes[i] + curtime;
				}
				short[] temp = new short[]{BaseIO.readShort(input), BaseIO.readShort(input)};
				goods[i] = temp;
				healths[i] = (short) BaseIO.readByte(input);
				// These fields are read and discarded so that the fields after them stay aligned
				// in the stream.
				int lastDuration = BaseIO.readInt(input);
				int totalDuration = BaseIO.readInt(input);
				short addHealthRatio = BaseIO.readShort(input);
				int needHealth = BaseIO.readInt(input);
				short plus = BaseIO.readShort(input);
				plantIsSteal[i] = BaseIO.readBoolean(input);
			}
		}
		// Uses the role's existing slot, else the first slot whose id is 0. If neither exists,
		// every table grows by 10, copying the old references, and the first new slot is used. The
		// first call creates 10 slots and uses slot 0.
		int idx = -1;
		if (departmentRoleId == null) {
			departmentRoleId = new long[10];
			plantInfo_loadTime = new long[10];
			departmentLevel = new int[10];
			plantStolenNum = new int[10];
			plantUnLockLevels = new short[10][];
			plantRefIds = new short[10][];
			plantTimes = new long[10][];
			plantHealths = new short[10][];
			plantGoods = new short[10][][];
			plantIsSteals = new boolean[10][];
			idx = 0;
		} else {
			idx = BaseMath.isContains(roleid, departmentRoleId);
			if (idx < 0) {
				idx = BaseMath.isContains(0L, departmentRoleId);
				if (idx < 0) {
					// no free slot: grow all tables by 10
					idx = departmentRoleId.length;
					int add = 10;
					long[] newRoleIds = new long[idx + add];
					long[] newLoadTime = new long[idx + add];
					int[] newLevel = new int[idx + add];
					int[] newStolenNum = new int[idx + add];
					short[][] newUnLockLevels = new short[idx + add][];
					short[][] newRefIds = new short[idx + add][];
					long[][] newTimes = new long[idx + add][];
					short[][] newHealths = new short[idx + add][];
					short[][][] newGoods = new short[idx + add][][];
					boolean[][] newIsSteals = new boolean[idx + add][];
					for (int i = 0; i < idx; i++) {
						newRoleIds[i] = departmentRoleId[i];
						newLoadTime[i] = plantInfo_loadTime[i];
						newLevel[i] = departmentLevel[i];
						newStolenNum[i] = plantStolenNum[i];
						newUnLockLevels[i] = plantUnLockLevels[i];
						newRefIds[i] = plantRefIds[i];
						newTimes[i] = plantTimes[i];
						newHealths[i] = plantHealths[i];
						newGoods[i] = plantGoods[i];
						newIsSteals[i] = plantIsSteals[i];
					}
					departmentRoleId = newRoleIds;
					plantInfo_loadTime = newLoadTime;
					departmentLevel = newLevel;
					plantStolenNum = newStolenNum;
					plantUnLockLevels = newUnLockLevels;
					plantRefIds = newRefIds;
					plantTimes = newTimes;
					plantHealths = newHealths;
					plantGoods = newGoods;
					plantIsSteals = newIsSteals;
				}
			}
		}
		departmentRoleId[idx] = roleid;
		// The load time drives the 60 s freshness check, and removing the id from the queue stops
		// further requests.
		plantInfo_loadTime[idx] = BaseUtil.getCurTime();
		departmentLevel[idx] = level;
		plantStolenNum[idx] = stolenNum;
		plantUnLockLevels[idx] = unLockLevels;
		plantRefIds[idx] = refIds;
		plantTimes[idx] = runOutTimes;
		plantHealths[idx] = healths;
		plantGoods[idx] = goods;
		plantIsSteals[idx] = plantIsSteal;
		delWaitLoadPlantInfo(roleid);
	}


	/**
	 * Updates one slot of an already cached role in place, reading the same detail layout minus
	 * the stolen flag. It is ignored if the role has no slot, and leaves unlock levels and stolen
	 * flags untouched.
	 */
	public static void updatePlantInfo(final long roleid, int selectIdx, final String input) {
		short refId = BaseIO.readShort(input);
		long curtime = PageMain.getCurTime();
		int plantedNum = BaseIO.readInt(input);
		long runOutTime = BaseIO.readInt(input) * 1000L;
		if (runOutTime > 0) {
			runOutTime += curtime;
		}
		short[] goods = new short[]{BaseIO.readShort(input), BaseIO.readShort(input)};
		byte health = BaseIO.readByte(input);
		int lastDuration = BaseIO.readInt(input);
		int totalDuration = BaseIO.readInt(input);
		short addHealthRatio = BaseIO.readShort(input);
		int needHealth = BaseIO.readInt(input);
		int idx = BaseMath.isContains(roleid, departmentRoleId);
		if (idx >= 0) {
			plantRefIds[idx][selectIdx] = refId;
			plantTimes[idx][selectIdx] = runOutTime;
			plantGoods[idx][selectIdx] = goods;
			plantHealths[idx][selectIdx] = health;
		}
		delWaitLoadPlantInfo(roleid);
	}

	private static void clearPlantInfo() {
		departmentRoleId = null;
		plantInfo_loadTime = null;
		departmentLevel = null;
		plantStolenNum = null;
		plantUnLockLevels = null;
		plantRefIds = null;
		plantTimes = null;
		plantHealths = null;
		plantGoods = null;
		plantIsSteals = null;
		main_plant_waitUpdate_roleIds = null;
	}

	/**
	 * Allocates the 100-entry queue on first use; an id already queued is not added again, and a
	 * new id takes the first 0 entry.
	 */
	private static void addWaitLoadPlantInfo(long roleid) {
		if (main_plant_waitUpdate_roleIds == null) {
			main_plant_waitUpdate_roleIds = new long[100];
		}
		int idx = BaseMath.isContains(roleid, main_plant_waitUpdate_roleIds);
		if (idx < 0) {
			idx = BaseMath.isContains(0L, main_plant_waitUpdate_roleIds);
			main_plant_waitUpdate_roleIds[idx] = roleid;
		}

	}

	/**
	 * Frees the id's entry, if queued, so runWaitLoadPlantInfo stops requesting it.
	 */
	private static void delWaitLoadPlantInfo(long roleid) {
		if (main_plant_waitUpdate_roleIds != null) {
			int idx = BaseMath.isContains(roleid, main_plant_waitUpdate_roleIds);
			if (idx >= 0) {
				main_plant_waitUpdate_roleIds[idx] = 0;
			}
		}
	}

}
