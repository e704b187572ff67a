package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class CityManager {
	
	static short[] mainTabPos;
	static short[] contentTabPos;
	static short[] sceneButtonPos;
	static short[] ownCityNum;
	static byte[] ownFiefNum;
	static byte[] ownResourceNum;
	static int Player_ItemlistIdx;
	static String[] cityPlayer_Names;
	static String[] cityPlayer_Country;
	static String[] cityPlayer_CountryName;
	static long[] cityPlayer_IDs;
	static byte[] cityPlayer_Levels;
	static byte[] cityPlayer_Npc;
	static String[] cityPlayer_armyName;
	static short[] cityPlayer_head;
	static byte[] cityPlayer_inarmyDuty;
	static byte[] cityPlayer_sex;
	static short[] RoleInfoAchieve;
	static long[] battlePoint;
	static long[] contribution;
	static String[] dutyInCountry;
	static long[] popular;
	static int[] popularRank;
	static byte[] roleStatus;
	static long[] neighborCity_IDs;
	static int mainMenuIdx;
	static int status;
	static int STATUS_PLAYER;
	static int BOX_W;
	static int BOX_H;

	static void resetAnnounceCmd(int type) {
		{
			int i;
			int[] BUTTON_ID = { 2848, 2547 };
			int[] BUTTON_ID1 = { 2570, 2569 };
			String[] cc = { "announce_repair", "announce_return", "announce_sure", "announce_cancel" };

			// The group is destroyed and rebuilt so the pair of buttons can be swapped between
			// type 0 (repair/return) and type 1 (confirm/cancel). Any other type leaves the group
			// empty.
			CommandList.destroy("announce", true);
			Command.newCmd(cc[0], 8, BUTTON_ID[0], BUTTON_ID[0], "", BW);
			Command.newCmd(cc[1], 8, BUTTON_ID[1], BUTTON_ID[1], "", BW);
			Command.newCmd(cc[2], 8, BUTTON_ID1[0], BUTTON_ID1[0], "", BW); // 确定
			Command.newCmd(cc[3], 8, BUTTON_ID1[1], BUTTON_ID1[1], "", BW); // 取消

			if (CommandList.newCmdGroup("announce") == 0) {
				i = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
				if (type == 0) {
					CommandList.addGroupCmd("announce", cc[0], UtilAPI.ComSecondUI_X + 5, i);
					CommandList.addGroupCmd("announce", cc[1], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
							- BW, i);
				} else if (type == 1) {
					CommandList.addGroupCmd("announce", cc[2], UtilAPI.ComSecondUI_X + 5, i);
					CommandList.addGroupCmd("announce", cc[3], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
							- BW, i);
				}
			}
		}
	}

	static byte announceType;
	static byte Fix_Mainidx;

	static int runInfoAnnounce() {
		int i;
		String s;
		{
			// The panel's text field is copied into announce only when it is non-empty and has
			// changed, so clearing the field never wipes the stored text.
			if ((s = BaseInput.getText("announce")).equals("") == false && s.equals(announce) == false) {
				announce = s;
			}
			// Focus moves to the buttons when the panel reports 2, or on the first pass when the
			// text already fits (posInfo[7] <= posInfo[3]) and there is nothing to scroll.
			if (InfoPanel.run("announce", ((Fix_Mainidx==0)?3:2)) == 2
					|| (Fix_Mainidx==0 && InfoPanel.getPosInfo("announce")[7] <= InfoPanel
					.getPosInfo("announce")[3])) {
				Fix_Mainidx = 1;
			}
			// Pressing key 1 on the first button gives focus back to the scrolling text.
			if (Fix_Mainidx == 1 && CommandList.getSelectIdx("announce") == 0
					&& (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
				Fix_Mainidx = 0;
				BaseInput.clearState();
			}
			
			if (BaseInput.isSingleKeyPressed(131072)) {
				Fix_Mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("announce", 0);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				Fix_Mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("announce", CommandList.getCmdNum("announce") - 1);
				BaseInput.clearState();
			}
			// Button 0 acts as repair, then confirm, and button 1 acts as return, then cancel,
			// depending on announceType. Results: 1 means switched to confirm mode, 2 means
			// confirmed, 0 means closed, and -1 means still running.
			if (CommandList.run("announce", 3).endsWith("2")) {
				i = CommandList.getSelectIdx("announce");
				if (i == 0) {
					if (announceType == 0) {
						announceType = 1;
						resetAnnounceCmd(1);
						return 1;
					} else if (announceType == 1) {
						return 2;
					}
				} else if (i == 1) {
					if (announceType == 0) {
						CommandList.destroy("announce", true);
						return 0;
					} else if (announceType == 1) {
						announceType = 0;
						resetAnnounceCmd(0);
					}
				}
			}
			return -1;
		}
	}

	static String announce;
	static byte annoucekindType;

	static void setInfoAnnounceStep(int step) {
		announceType = (byte) step;
		resetAnnounceCmd(announceType);
	}

	static void drawInfoAnnounce(int flagID, String str) {
		int x;
		int y;
		String s;
		{
			if (str != null) {
				UIHandler.drawComSecondUI(str);
			} else {
				UIHandler.drawComSecondUI((short) flagID);
			}
			x = UtilAPI.ComSecondUI_X + 5;
			y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
			UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);
			InfoPanel.drawScroll("announce", x + BOX_W, y + 3, BOX_H - 6);
			{
				String[][] sentenceReplace = (String[][]) null;
				s = SentenceExtraction.getSentenceByTitle(197, "di_\u6ca1\u6709\u516c\u544a", sentenceReplace);
				if (annoucekindType != 0) {
					s = SentenceExtraction.getSentenceByTitle(2269, "di_\u6ca1\u6709\u5ba3\u8a00", sentenceReplace);
				}
				// When announce is empty, the stock "no announcement" sentence is shown, or the
				// alternate sentence when annoucekindType is non-zero. The text is offset by the
				// panel's scroll position.
				UtilAPI.drawStokeTextRect(
						(!(announce.equals(""))) ? announce : (s), x + 5, y + 5- InfoPanel.getPosInfo("announce")[5], x, y, BOX_W, BOX_H, 0xCCCCCC, 0);
			}
			CommandList.draw("announce", Fix_Mainidx == 1, false);
		}
	}

	static int GAP_X = SCREEN_W * 5 / 240;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;

	static void initTabPlayer() {
		int i;
		int page_x;
		int page_w;
		{
			int gap;
			i = BaseRes.getResHeight(2503, 0);
			short[] rc;
			rc = new short[4];
			rc[0] = contentTabPos[0];
			// The list starts below the tab header image (resource 2503) plus a 5 px margin, so
			// its height shrinks by the same amount.
			rc[1] = (short) (contentTabPos[1] + i + 5);
			rc[2] = (short) (contentTabPos[2] - 10);
			rc[3] = (short) (contentTabPos[3] - i - 5);
			ItemList.destroy("player");
			if (ItemList.newItemList("player", rc) == 0) {
				if (cityPlayer_IDs != null) {
					for (i = 0; i < cityPlayer_IDs.length; i++) {
						ItemList.addItem("player", 60);
					}
				}
			}
			i = UtilAPI.getButtonHeight(8);
			// The page row shares mainTabPos[2] among one wide button (GAP_X*2+50) and three
			// buttons of width GAP_X*2+40, with the leftover split into three gaps. For example,
			// with GAP_X 5 and width 240, gap = (240 - 60 - 150) / 3 = 10.
			gap = (mainTabPos[2] - (GAP_X * 2 + 50) - (GAP_X * 2 + 40) * 3) / 3;
			page_x = mainTabPos[0];
			page_w = (GAP_X * 2 + 50);
			CityManager.button_uppage = new int[] { page_x, mainTabPos[1] + mainTabPos[3] + 3, page_w, i };
			CityManager.button_page = new int[] { page_x + gap + page_w, mainTabPos[1] + mainTabPos[3] + 3,
					(GAP_X * 2 + 40), i };
			CityManager.button_downpage = new int[] { page_x + gap * 2 + page_w + (GAP_X * 2 + 40),
					mainTabPos[1] + mainTabPos[3] + 3, (GAP_X * 2 + 40), i };
			Player_ItemlistIdx = 0;
			BaseInput.clearText("compage");
		}
	}

	static int pageMax;
	static int curPage;
	static boolean isReqPlayer;
	static long cityId;
	static int[] button_page;
	static int[] button_uppage;
	static int[] button_downpage;

	static int runTabPlayer() {
		int i;
		int item_num;
		boolean isItemClick;
		int pos_x;
		int pos_y;
		int pos_w;
		int pos_h;
		String s;
		int k;
		{
			isItemClick = false;
			item_num = ItemList.getItemNum("player");
			pos_x = button_page[0];
			pos_y = button_page[1];
			pos_w = button_page[2];
			pos_h = button_page[3];
			// Each page button maps to its fixed offset past item_num. A tap is ignored while the
			// list is empty, because the offsets would then collide with row indices.
			if (BaseInput.isPointerAction(1, pos_x, pos_y, pos_w, pos_h)) {
				if (item_num != 0) {
					Player_ItemlistIdx = item_num;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					return 1;
				} else {
					BaseInput.clearState();
				}
			} else if (BaseInput.isPointerAction(1, pos_x = button_uppage[0],
					pos_y = button_uppage[1], pos_w = button_uppage[2], pos_h = button_uppage[3])) {
				if (item_num != 0) {
					Player_ItemlistIdx = item_num + 1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					return 1;
				} else {
					BaseInput.clearState();
				}
			} else if (BaseInput.isPointerAction(1, pos_x = button_downpage[0],
					pos_y = button_downpage[1], pos_w = button_downpage[2], pos_h = button_downpage[3])) {
				if (item_num != 0) {
					Player_ItemlistIdx = item_num + 2;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					return 1;
				} else {
					BaseInput.clearState();
				}
			}
			// Selection indices at or past item_num address the three page buttons: item_num is
			// the page-number button, item_num + 1 is previous page and item_num + 2 is next page.
			// Key 2 walks forward through them and key 1 walks back.
			if (Player_ItemlistIdx >= item_num) {
				if (BaseInput.isSingleKeyPressed(2)) {
					Player_ItemlistIdx++;
					BaseInput.clearState();
					// Moving past the last button clamps back to item_num + 2 and returns 3 so the
					// caller can pass focus onward.
					if (Player_ItemlistIdx == item_num + 3) {
						Player_ItemlistIdx--;
						return 3;
					}
				} else if (BaseInput.isSingleKeyPressed(1)) {
					Player_ItemlistIdx--;
					BaseInput.clearState();
					// Only reachable when item_num is 0 and the index starts at 0; the index is
					// clamped back to 0 and 2 is returned so focus leaves the list upward.
					if (Player_ItemlistIdx == -1) {
						Player_ItemlistIdx = 0;
						return 2;
					}
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					isItemClick = true;
					BaseInput.clearState();
				}
			}
			{
				k = ItemList.runItemList("player", 3);
			}
			// ItemList.runItemList encodes its result: k >= 10000 is a confirm on row k - 10000
			// (for example 10003 opens row 3), k <= -100 is a pointer hit on row -k - 100 (for
			// example -102 selects row 2), and any other value is the plain focused row, with -1
			// meaning focus left the top of the list.
			if (k >= 10000) {
				Player_ItemlistIdx = k;
				Player_ItemlistIdx = k - 10000;
				isItemClick = true;
			} else if (k <= -100) {
				Player_ItemlistIdx = -k - 100;
				return 1;
			} else if (Player_ItemlistIdx < item_num) {
				Player_ItemlistIdx = k;
				if (Player_ItemlistIdx == -1) {
					return 2;
				}
			}
			// The page typed into the "compage" field is acted on only when it is numeric, within
			// 1..pageMax and different from the current page. A request is also never sent while
			// one is pending (isReqPlayer) or while no player data has loaded.
			if (!(s = BaseInput.getText("compage")).equals("") && BaseUtil.isDigital(s)) {
				if (pageMax != 0 && !isReqPlayer && cityPlayer_IDs != null && !s.equals("" + curPage)) {
					i = BaseUtil.intValue(s);
					if (i >= 1 && i <= pageMax) {
						long cityID = cityId;
						CityManager.reqCityRoleList(i, cityID, valneRen.data.City.getNames(cityID));
						// Items are cleared at once so the old page is not drawn under new data.
						// The draw path then shows Player_REQRESULT until the list is rebuilt.
						ItemList.delAllItem("player");
						Player_REQRESULT = SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42",
								(String[][]) null);
						BaseInput.clearText("compage");
					}
				}
			}
			if (cityPlayer_IDs == null) {
				UtilAPI.showHourGlass();
			}
			if (isItemClick) {
				choosedTabPlayer();
				return 1;
			}
			return 0;
		}
	}

	static void choosedTabPlayer() {
		{
			int item_num;
			item_num = ItemList.getItemNum("player");
			// This handles the confirmed selection. Rows below item_num open a player, and
			// item_num through item_num + 2 are the page buttons in the same order runTabPlayer
			// uses.
			if (Player_ItemlistIdx < item_num) {
				// The list's own role goes to the role screen (status 42). Anyone else is passed
				// with every parallel array at the same index, so all cityPlayer_* and stat arrays
				// must have the same length as cityPlayer_IDs.
				if (cityPlayer_Names[Player_ItemlistIdx].equals(Role.getName())) {
					RoleManager.init();
					PageMain.setStatus(42);
				} else {
					FriendManage.initKingData(cityPlayer_Names[Player_ItemlistIdx],
							cityPlayer_Npc[Player_ItemlistIdx], cityPlayer_IDs[Player_ItemlistIdx],
							cityPlayer_sex[Player_ItemlistIdx], cityPlayer_Levels[Player_ItemlistIdx],
							cityPlayer_Country[Player_ItemlistIdx], cityPlayer_CountryName[Player_ItemlistIdx],
							popular[Player_ItemlistIdx], popularRank[Player_ItemlistIdx],
							dutyInCountry[Player_ItemlistIdx],
							contribution[Player_ItemlistIdx],
							ownCityNum[Player_ItemlistIdx],
							ownFiefNum[Player_ItemlistIdx],
							ownResourceNum[Player_ItemlistIdx],
							battlePoint[Player_ItemlistIdx],
							roleStatus[Player_ItemlistIdx],
							cityPlayer_armyName[Player_ItemlistIdx],
							cityPlayer_inarmyDuty[Player_ItemlistIdx],
							cityPlayer_head[Player_ItemlistIdx], RoleInfoAchieve[Player_ItemlistIdx],
							RoleInfoAchieve[Player_ItemlistIdx]);
					initPlayer();
					status = STATUS_PLAYER;
					UIHandler.isDrawAlph = true;
				}
			} else if (Player_ItemlistIdx == item_num) {
				{
					String[][] sentenceReplace = (String[][]) null;
					String title = SentenceExtraction.getSentenceByTitle(115, "di_\u6807\u9898\u8f93\u5165\u9875\u7801",
							sentenceReplace);
					BaseInput.showText("compage", title, "" + curPage, 0, 1, 5, 1, false);
				}
			} else if (Player_ItemlistIdx == item_num + 1) {
				// Previous and next page are only requested inside 1..pageMax, so presses on the
				// first or last page do nothing.
				if (curPage > 1) {
					long cityID = cityId;
					CityManager.reqCityRoleList(curPage - 1, cityID, valneRen.data.City.getNames(cityID));
					ItemList.delAllItem("player");
					Player_REQRESULT = SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42",
							(String[][]) null);
				}
			} else if (Player_ItemlistIdx == item_num + 2) {
				if (curPage < pageMax) {
					long cityID = cityId;
					CityManager.reqCityRoleList(curPage + 1, cityID, valneRen.data.City.getNames(cityID));
					ItemList.delAllItem("player");
					Player_REQRESULT = SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42",
							(String[][]) null);
				}
			}
		}
	}

	static String Player_REQRESULT;

	static void drawTabPlayer() {
		int gap_flg;
		{
			if (mainMenuIdx == 1) {
				gap_flg = 1;
			} else {
				gap_flg = 0;
			}
			BaseRes.drawPng(3309, contentTabPos[0], contentTabPos[1], 0);
			ItemList.drawScroll("player",
					contentTabPos[0] + ItemList.getPosInfo("player")[2] + 5,
					ItemList.getPosInfo("player")[1], ItemList.getPosInfo("player")[3]);
			{
				int itemHeight;
				int i;
				int item_num;
				int img_x;
				int img_y;
				int item_y;
				int y = 0;
				{
					int w_img;
					int img_id;
					item_num = ItemList.getItemNum("player");
					// A populated list clears isReqPlayer, and an empty or unloaded list sets it.
					// runTabPlayer reads this flag to block a second page request while one is
					// still pending.
					if (cityPlayer_IDs != null && ItemList.getItemNum("player") != 0) {
						isReqPlayer = false;
						int item_x = ItemList.getPosInfo("player")[0];
						int item_w = ItemList.getPosInfo("player")[2];
						// posInfo[5] appears to be total content height. Dividing it by the item
						// count gives the row pitch, and 3 px is taken off as spacing between
						// boxes.
						itemHeight = ItemList.getPosInfo("player")[5] / ItemList.getItemNum("player") - 3;
						i = ItemList.getPosInfo("player")[1];
						int[] clip = BasePaint.getClip();
						BasePaint.setClip(item_x, i - 3,
								contentTabPos[2] - 3,
								ItemList.getPosInfo("player")[3] + 6);
						// shift by the list's scroll offset
						i -= ItemList.getPosInfo("player")[4];
						for (int iii = 0; iii < item_num; iii++) {
							y = ItemList.getItemPos("player", iii);
							// Only rows that overlap the visible window after scrolling
							// (posInfo[4]) are drawn. The clip set above trims partial rows, and
							// it is restored afterwards.
							if (y - ItemList.getPosInfo("player")[4] <= ItemList.getPosInfo("player")[3]
									&& y - ItemList.getPosInfo("player")[4] + itemHeight > 0) {
								item_y = i + y;
								UtilAPI.drawBox(5, item_x, item_y, item_w, itemHeight);
								img_id = UtilAPI.getAsynchronousIcon(cityPlayer_head[iii], 0);
								img_x = item_x + 5;
								img_y = (itemHeight - BaseRes.getResHeight(img_id, 0)) / 2 + item_y;
								BaseRes.drawPng(img_id, img_x, img_y, 0);
								w_img = BaseRes.getResWidth(img_id, 0);
								UtilAPI.drawString(
										cityPlayer_Names[iii],
										img_x + w_img + GAP_X,
										item_y, 0, 13421772);
								
								img_x += w_img;
								UtilAPI.drawString(
										"(" + (cityPlayer_sex[iii] == 0 ? SentenceExtraction
												.getSentenceByTitle(222, "di_\u5973", (String[][]) null)
												: SentenceExtraction.getSentenceByTitle(221, "di_\u7537", (String[][]) null)) + ")",
										img_x+ GAP_X + BasePaint.getStringWidth(cityPlayer_Names[iii]), item_y,
										0, 16383799);
								String str;
								{
									String[][] sentenceReplace = (String[][]) null;
									str = SentenceExtraction.getSentenceByTitle(223, "di_\u7b49\u7ea7", sentenceReplace);
								}
								UtilAPI.drawString(str + ":" + cityPlayer_Levels[iii],
										img_x + GAP_X,
										item_y + 20,
										0, 15204202);
								{
									String[][] sentenceReplace = (String[][]) null;
									str = SentenceExtraction.getSentenceByTitle(224, "di_\u5b98\u804c", sentenceReplace);
								}
								str += dutyInCountry[iii];
								UtilAPI.drawString(str,
										img_x + GAP_X,
										item_y + 40,
										0, 3381657);
							
								if ((Player_ItemlistIdx == iii) && gap_flg != 0) {
									UtilAPI.drawBox(3, item_x - 2, item_y - 3, item_w + 4,	itemHeight + 6);
								}
							}
						}
						BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
					} else {
						isReqPlayer = true;
						y = ItemList.getPosInfo("player")[0];
						int item_x = ItemList.getPosInfo("player")[1];
						int item_w = ItemList.getPosInfo("player")[2];
						int item_y1 = ItemList.getPosInfo("player")[3];
						UtilAPI.drawBox(5, y, item_x, item_w, item_y1);
						item_x += 5;
						UtilAPI.drawString(Player_REQRESULT, y + 5, item_x, 0,
								13421772);
					}
					UtilAPI.drawButton(button_page[0], button_page[1], 8, button_page[2],
							(curPage + "/") + pageMax,
							(Player_ItemlistIdx == item_num) && gap_flg != 0 );
					UtilAPI.drawButton(button_uppage[0], button_uppage[1], 8, button_uppage[2],
							2612,
							(Player_ItemlistIdx == item_num + 1) && gap_flg != 0 );
					UtilAPI.drawButton(button_downpage[0], button_downpage[1], 8, button_downpage[2],
							2617,
							(Player_ItemlistIdx == item_num + 2) && gap_flg != 0 );
				}
			}
		}
	}

	static int playerStatus;
	static final int PLAYERSTATUS_MAIN = 0;

	static void initPlayer() {
		{
			FriendManage.initKing(0);
			playerStatus = PLAYERSTATUS_MAIN;
		}
	}

	static int runPlayer() {
		if (playerStatus == PLAYERSTATUS_MAIN) {
			return FriendManage.runKing();
		}
		return -1;
	}

	static void drawPlayer() {
		{
			if (playerStatus == PLAYERSTATUS_MAIN) {
				FriendManage.drawKing();
			}
		}
	}

	static void initTabNeighbor() {
		{
			int i;
			i = UtilAPI.getButtonHeight(8);
			sceneButtonPos = new short[]{ (short) (mainTabPos[0] + 2),
					(short) (mainTabPos[1] + mainTabPos[3] + 3), 50, (short) i };
			ItemList.destroy("neighbor");
			{
				short[] rc = new short[4];
				rc[0] = contentTabPos[0];
				rc[1] = contentTabPos[1];
				rc[2] = contentTabPos[2];
				rc[3] = contentTabPos[3];
				if (ItemList.newItemList("neighbor", rc) == 0) {
					if (neighborCity_IDs != null) {
						for (i = 0; i < neighborCity_IDs.length; i++) {
							ItemList.addItem("neighbor", 55);
						}
					}
				}
			}
		}
	}

	static int Neighbor_Mainidx;

	static int runTabNeighbor() {
		{
			boolean isItemClick = false;
			short pos_x, pos_y, pos_w, pos_h;
			int item_num = ItemList.getItemNum("neighbor");
			pos_x = sceneButtonPos[0];
			pos_y = sceneButtonPos[1];
			pos_w = sceneButtonPos[2];
			pos_h = sceneButtonPos[3];
			if (BaseInput.isPointerAction(1, pos_x, pos_y, pos_w, pos_h)
					|| BaseInput.isSingleKeyPressed(131072)) {
				// Either a tap on the scene button or key 131072 moves focus onto the button,
				// which sits at index item_num just past the last neighbor row.
				Neighbor_Mainidx = item_num;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 1;
			}
			if (Neighbor_Mainidx == item_num) {
				if (BaseInput.isSingleKeyPressed(2)) {
					BaseInput.clearState();
					return 3;
				} else if (BaseInput.isSingleKeyPressed(1)) {
					Neighbor_Mainidx--;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					Neighbor_Mainidx = item_num;
					isItemClick = true;
					BaseInput.clearState();
				}
			}
			{
				int k = ItemList.runItemList("neighbor", 3);
				// This uses the same ItemList result encoding as the player tab: k >= 10000 is a
				// confirm, k <= -100 is a pointer hit, and -1 means focus left the top.
				if (k >= 10000) {
					k -= 10000;
					Neighbor_Mainidx = k;
					isItemClick = true;
				} else if (k <= -100) {
					Neighbor_Mainidx = -k - 100;
					return 1;
				} else if (Neighbor_Mainidx < item_num) {
					Neighbor_Mainidx = k;
					if (Neighbor_Mainidx == -1) {
						return 2;
					}
				}
			}
			// Both paths return 0, so a confirm only has the side effects of choosedTabNeighbor.
			if (isItemClick) {
				choosedTabNeighbor();
				return 0;
			}
			return 0;
		}
	}

}
