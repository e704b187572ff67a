package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class CountryManager {

	static String[] dutyNames1;
	static String[][] dutyNames2;
	static String[][] dutyRoleNames;
	static byte pointillu_mainidx;
	static int pointDuty_sel;

	static byte pointStatus;
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static int BW2;

	/*******************************************************************************************
	 ********************************* point ***************************************************
	 ******************************************************************************************/

	/*
	 * ItemList dutymana
	 */
	public static int runPointDutyMana() {
		int ret;
		int ret2;
		ret = 0;
		ret2 = UtilAPI.runButtonSelect();
		if (ret2 == 0) {
			int selIdx = ItemList.runItemList("dutymana", pointillu_mainidx == 0 ? 3 : 2);
			// An empty duty list cannot take focus, so focus moves to the command bar on every
			// frame that has no duty rows.
			if (ItemList.getItemNum("dutymana") == 0 && pointillu_mainidx == 0) {
				pointillu_mainidx = 1;
				ret = 0;
			} else if (selIdx == ItemList.getItemNum("dutymana") && pointillu_mainidx == 0) {
				pointillu_mainidx = 1;
				BaseInput.clearState();
				ret = 0;
			} else if (selIdx <= -100) {
				pointillu_mainidx = 0;
				BaseInput.clearState();
				ret = 0;
			} else if (selIdx >= 10000) {
				pointillu_mainidx = 0;
				ret = 1;
			}
			// The button layer is polled again because the list step above may have changed its
			// state within this same frame.
			ret2 = UtilAPI.runButtonSelect();
			if (ret2 == 0) {
				// Pressing key 1 while the first command is selected returns focus to the list
				// above it.
				if (CommandList.getSelectIdx("dutymana") == 0
						&& (BaseInput.isSingleKeyPressed(1) || BaseInput
								.isSteadyKeyPressed(1))) {
					pointillu_mainidx = 0;
					BaseInput.clearState();
				}
				// Key 262144 jumps focus straight to the last command in the bar, which is the
				// return button in the bar built for this screen.
				if (BaseInput.isSingleKeyPressed(262144)) {
					pointillu_mainidx = 1;
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx("dutymana", CommandList.getCmdNum("dutymana") - 1);
					BaseInput.clearState();
				}
				String cmdname = CommandList.run("dutymana", pointillu_mainidx == 1 ? 3 : 2);
				// A command result ending in "2" counts as a confirm and one ending in "1" as a
				// move into the bar; any other result is ignored.
				if (cmdname.endsWith("2")) {
					ret = 1;
				} else if (cmdname.endsWith("1")) {
					pointillu_mainidx = 1;
					BaseInput.clearState();
				}
			}
		}
		// Runs on a confirm from the button layer (ret2 == 2) or on a confirm picked from the list
		// or command bar (ret == 1); which action follows depends on pointillu_mainidx, where 0 is
		// the duty list and 1 is the command bar.
		if (ret2 == 2 || ret == 1) {
			if (pointillu_mainidx == 0) {
				String dutyName = Country.getDutyName(Role.getCountryDuty());
				// Only holders of the duty whose name matches this sentence may appoint; everyone
				// else gets a tip and nothing changes.
				if (dutyName.equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", null))) {
					String roleName = dutyRoleNames[pointDuty_sel][ItemList.getSelectIdx("dutymana")];
					pointStatus = 3;
					// An empty slot (null role name) opens popup variant 0, and a filled slot
					// opens variant 1.
					if (roleName == null)
						initPointPop(0);
					else
						initPointPop(1);
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(427, "di_提示国王任命", null));
				}
			} else if (pointillu_mainidx == 1) {
				BaseInput.clearState();
				return 0;
			}
		}
		// -1 means stay on this screen; 0 means leave it.
		return -1;
	}

	public static void drawPointDutyMana() {
		UIHandler.drawComSecondUI((short) 2823);
		CommandList.draw("dutymana", pointillu_mainidx == 1, false);
		int dutyPosY = 0;
		int duty_bg_w = 0;
		int duty_bg_h = 0;
		int duty_itemY = 0;
		int duty_bg_startX = ItemList.getPosInfo("dutymana")[0];
		int duty_bg_startY = ItemList.getPosInfo("dutymana")[1];
		int duty_bg_w2 = ItemList.getPosInfo("dutymana")[2];
		int duty_bg_h2 = ItemList.getPosInfo("dutymana")[3];
		ItemList.drawScroll("dutymana",duty_bg_startX + duty_bg_w2, duty_bg_startY, duty_bg_h2);
		// The row height is the total content height split evenly over the rows minus a 3 px gap,
		// so 300 px over 5 rows gives 57 px. A list with no rows would divide by zero here.
		int duty_item_h = ItemList.getPosInfo("dutymana")[5] / ItemList.getItemNum("dutymana") - 3;
		int duty_scroll_y = ItemList.getPosInfo("dutymana")[4];
		int[] duty_oldClip = BasePaint.getClip();
		BasePaint.setClip(duty_bg_startX, duty_bg_startY - 3, duty_bg_w2, duty_bg_h2);
		for (int dutyIdx = 0; dutyIdx < ItemList.getItemNum("dutymana"); dutyIdx++) {
			dutyPosY = ItemList.getItemPos("dutymana", dutyIdx);
			// Only rows that overlap the visible window after scrolling are drawn, which keeps
			// off-screen rows from being painted.
			if (dutyPosY + duty_item_h - duty_scroll_y > 0 && dutyPosY - duty_scroll_y <= duty_bg_h2) {
				boolean isDutySel = (ItemList.getSelectIdx("dutymana") == dutyIdx && pointillu_mainidx == 0) ? true : false;
				duty_itemY = dutyPosY + duty_bg_startY;
				duty_bg_w = duty_bg_startX;
				duty_bg_h = duty_itemY - duty_scroll_y;
				UtilAPI.drawBox(5, duty_bg_w, duty_bg_h, duty_bg_w2, duty_item_h);
				String dutyName = dutyNames2[pointDuty_sel][dutyIdx];
				String roleName = dutyRoleNames[pointDuty_sel][dutyIdx];
				// A blank per-slot duty name falls back to the group name for the selected duty
				// group.
				if (dutyName == null || (dutyName != null && dutyName.equals("")))
					dutyName = dutyNames1[pointDuty_sel];
				UtilAPI.drawString(dutyName + "：", duty_bg_w + 5, duty_bg_h, 0, 0xf9ff37);
				if (roleName != null)
					UtilAPI.drawString(roleName,
							duty_bg_w + 10
									+ BasePaint.getStringWidth(dutyName + "："), duty_bg_h, 0,
							UIHandler.SysFontColor[2]);
				else
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null),
							duty_bg_w + 10
									+ BasePaint.getStringWidth(dutyName + "："), duty_bg_h, 0,
							UIHandler.SysFontColor[2]);
				if (isDutySel) {
					UtilAPI.drawBox(3, duty_bg_w - 2, duty_itemY - 3 - duty_scroll_y, duty_bg_w2 + 4,
							duty_item_h + 6);
				}
			}
		}
		// The old clip is restored so that later drawing is not cut to the list area.
		BasePaint.setClip(duty_oldClip[0], duty_oldClip[1], duty_oldClip[2], duty_oldClip[3]);
		UtilAPI.drawButton(duty_bg_startX-2,duty_bg_startY+duty_bg_h2,10,duty_bg_w2+10,"",false);
	}
	
	
	
	/*******************************************************************************************
	 ********************************* walker ***************************************************
	 ******************************************************************************************/
	
	static byte walker_mainidx;
	static byte walkerStatus;
	static byte memberStatus;
	static byte recruit_mainidx;
	static byte vagrant_RoleLevels[];
	static byte vagrant_RoleSexs[];
	static String vagrant_RoleNames[];
	static short[][] pages_Role;
	static short[] page_VagrantList;
	public static short[] SecondContPos;
	public static boolean isReqWalker;
	
	public static void initMemberTabWalker() {
		String[] command = { "add", "recover", "walkerillu", "up", "page", "down", "return" };
		Command.destroy();
		CommandList.destroy("walker",true);
		Command.newCmd(command[0], 8, 3272, 3272, "添加游民", BW2);
		Command.newCmd(command[1], 8, 3269, 3269, "全部恢复", BW2);
		Command.newCmd(command[2], 8, 2708, 2708, "", BW2);
		Command.newCmd(command[3], 8, 2612, 2612, "", BW);
		Command.newCmd(command[4], 8, -1, -1, "0/0", BW);
		Command.newCmd(command[5], 8, 2617, 2617, "", BW);
		Command.newCmd(command[6], 8, 2547, 2547, "", BW);
		// The group positions are added only when newCmdGroup returns 0; any other value leaves
		// the existing group in place.
		if (CommandList.newCmdGroup("walker") == 0) {
			int cmdx = UtilAPI.ComSecondUI_X + 5;
			int cmdy = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 10
					- BH * 2;
			int cmdy2 = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5
					- BH;
			// The gaps spread three BW2 buttons evenly over the row width less a 5 px margin on
			// each side; the second row does the same for four BW buttons.
			int dis = (UtilAPI.ComSecondUI_W - 10 - BW2 * 3) / 2;
			int dis2 = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
			CommandList.addGroupCmd("walker", command[0], cmdx, cmdy);
			CommandList.addGroupCmd("walker", command[1], cmdx + BW2 + dis, cmdy);
			CommandList.addGroupCmd("walker", command[2], cmdx + (BW2 + dis) * 2, cmdy);
			CommandList.addGroupCmd("walker", command[3], cmdx, cmdy2);
			CommandList.addGroupCmd("walker", command[4], cmdx + BW + dis2, cmdy2);
			CommandList.addGroupCmd("walker", command[5], cmdx + (BW + dis2) * 2, cmdy2);
			CommandList.addGroupCmd("walker", command[6], cmdx + (BW + dis2) * 3, cmdy2);
		}
		ItemList.destroy("walker");
		short rulerContInfo[] = new short[4];
		rulerContInfo[0] = SecondContPos[0];
		rulerContInfo[1] = SecondContPos[1];
		rulerContInfo[2] = SecondContPos[2];
		// The list area stops above the two command rows: two button heights plus 10 px are taken
		// off its height.
		rulerContInfo[3] = (short) (SecondContPos[3] - BH * 2 - 10);
		ItemList.newItemList("walker", rulerContInfo);
		walker_mainidx = 0;
	}

	public static int runMemberTabWalker() {
		int ret;
		int ret2;
		ret = 0;
		ret2 = UtilAPI.runButtonSelect();
		if (ret2 == 0) {
			int selIdx = ItemList.runItemList("walker", walker_mainidx == 0 ? 3 : 2);
			// This branch checks recruit_mainidx, while the matching branch in the duty screen
			// checks the list focus flag.
			if (ItemList.getItemNum("walker") == 0 && recruit_mainidx == 0) {
				walker_mainidx = 1;
				ret = 0;
			} else if (selIdx == ItemList.getItemNum("walker") && walker_mainidx == 0) {
				walker_mainidx = 1;
				BaseInput.clearState();
				ret = 0;
			} else if (selIdx <= -100) {
				walker_mainidx = 0;
				ret = 0;
			} else if (selIdx >= 10000) {
				walker_mainidx = 0;
				ret = 1;
			}
			ret2 = UtilAPI.runButtonSelect();
			if (ret2 == 0) {
				if (CommandList.getSelectIdx("walker") == 0
						&& (BaseInput.isSingleKeyPressed(1) || BaseInput
								.isSteadyKeyPressed(1))) {
					walker_mainidx = 0;
					BaseInput.clearState();
				}
				if (BaseInput.isSingleKeyPressed(262144)) {
					walker_mainidx = 1;
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx("walker", CommandList.getCmdNum("walker") - 1);
					BaseInput.clearState();
				}
				String cmdname = CommandList.run("walker", walker_mainidx == 1 ? 3 : 2);
				if (cmdname.endsWith("2")) {
					ret = 1;
				} else if (cmdname.endsWith("1")) {
					walker_mainidx = 1;
				}
			}
		}
		if (ret2 == 2 || ret == 1) {
			// A confirm while the list has focus opens the recover popup for the selected vagrant.
			if (walker_mainidx == 0) {
				// selected vagrant: open the recover popup
				memberStatus = 6;
				walkerStatus = 4;
				CountryManager.initWalker();
			} else if (walker_mainidx == 1) {
				byte cmdIdx = CommandList.getSelectIdx("walker");
				if (cmdIdx == 0) {
					memberStatus = 6;
					walkerStatus = 2;
					CountryManager.initWalker();
				} else if (cmdIdx == 1) {
					// Recover-all sends action 1 with no name, passing the page count from
					// page_VagrantList[0].
					reqCountryVagrantSet(1, -1L, null, page_VagrantList[0], -1, -1, -1, -1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(428,
							"di_联网全部恢复",null));
				} else if (cmdIdx == 2) {
					memberStatus = 6;
					walkerStatus = 0;
					CountryManager.initWalker();
				} else if (cmdIdx == 3) {
					// page_VagrantList holds [0] = the total page count and [1] = the current
					// page, counted from 1; paging is clamped to 1..total, and the list is cleared
					// and a request flagged before it is refilled.
					if (page_VagrantList[1] > 1) {
						ItemList.delAllItem("walker");
						isReqWalker = true;
						reqCountryVagrantList(page_VagrantList[1] - 1);
					}
				} else if (cmdIdx == 5) {
					if (page_VagrantList[1] < page_VagrantList[0]) {
						ItemList.delAllItem("walker");
						isReqWalker = true;
						reqCountryVagrantList(page_VagrantList[1] + 1);
					}
				} else if (cmdIdx == 6) {
					return 0;
				}
			}
		}
		return -1;
	}

	public static void drawMemberTabWalker() {
		if (page_VagrantList != null) {
			// The page command shows "current/total", for example "2/5".
			Command.resetDec("page",page_VagrantList[1] +"/"+page_VagrantList[0]);
		}
		CommandList.draw("walker", walker_mainidx == 1, false);
		int walker_posX = ItemList.getPosInfo("walker")[0];
		int walker_posY = ItemList.getPosInfo("walker")[1];
		int walker_w = ItemList.getPosInfo("walker")[2];
		int walker_h = ItemList.getPosInfo("walker")[3];
		int walkerItemPosY = 0;
		int walkerBg_y = 0;
		int walkItem_h = 0;
		int walkerItem_y = 0;
		if (ItemList.getItemNum("walker") <= 0) {
			UtilAPI.drawBox(5, walker_posX, walker_posY, walker_w, walker_h);
			// With no rows, isReqWalker decides between the loading text and the empty-list text.
			UtilAPI.drawStokeText(isReqWalker? SentenceExtraction.getSentenceByTitle(429,"di_游民列表", null):SentenceExtraction.getSentenceByTitle(430,"di_没有游民", null), 
					walker_posX+5,
					walker_posY+10, 0x7ef8c3, 0, 0);
		} else {
			ItemList.drawScroll("walker", walker_posX + walker_w, walker_posY, walker_h);
			walkItem_h = ItemList.getPosInfo("walker")[5] / ItemList.getItemNum("walker") - 3;
			int walker_scroll_py = ItemList.getPosInfo("walker")[4];
			int[] walker_oldClip = BasePaint.getClip();
			BasePaint.setClip(walker_posX, walker_posY - 3, walker_w, walker_h);
			for (int i = 0; i < ItemList.getItemNum("walker"); i++) {
				walkerItemPosY = ItemList.getItemPos("walker", i);
				if (walkerItemPosY + walkItem_h - walker_scroll_py > 0
						&& walkerItemPosY - walker_scroll_py <= walker_h) {
					boolean isWalkerSel = (ItemList.getSelectIdx("walker") == i && walker_mainidx == 0) ? true
							: false;
					walkerBg_y = walkerItemPosY + walker_posY;
					UtilAPI.drawBox(5, walker_posX, walkerBg_y - walker_scroll_py, walker_w,
							walkItem_h);
					// Vagrant arrays are indexed by list row, so they must stay the same length as
					// the item list.
					String name = vagrant_RoleNames[i];
					// Sex value 0 is shown as female and any other value as male.
					String sex = vagrant_RoleSexs[i] == 0 ? SentenceExtraction.getSentenceByTitle(222, "di_女",null) 
							: SentenceExtraction.getSentenceByTitle(221, "di_男",null);
					int level = vagrant_RoleLevels[i];
					UtilAPI.drawString(name + " (" + sex + " "+SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{
								new String[]{"等级",""+level}
							})+")", walker_posX + 5,
							walkerBg_y + 3 - walker_scroll_py, 0, 0x339999);
					if (isWalkerSel) {
						walkerItem_y = walkerBg_y - 3;
						UtilAPI.drawBox(3, walker_posX - 2, walkerItem_y - walker_scroll_py,
								walker_w + 4, walkItem_h + 6);
					}
				}
			}
			BasePaint.setClip(walker_oldClip[0], walker_oldClip[1], walker_oldClip[2],
					walker_oldClip[3]);
			UtilAPI.drawButton(walker_posX-2,walker_posY+walker_h,10,walker_w+10,"",false);
		}

	}
	
	/*
	 * walkerStatus: 0 rules, 2 add, 3 add confirmation tip, 4 recover popup
	 */
	public static void initWalker() {
		if (walkerStatus == 0) {
			CountryManager.initIllu(SentenceExtraction.getSentenceByTitle(431,"di_说明游民",null));
		} else if (walkerStatus == 2) {
			CountryManager.initMemberRank();
		} else if (walkerStatus == 4) {
			CountryManager.initWalkerPop();
		}
	}

	public static int runWalker() {
		if (walkerStatus == 0) {
			return CountryManager.runIllu();
		} else if (walkerStatus == 2) {
			int ret = CountryManager.runMemberRank();
			// From the rank list, 1 means a ruler was picked, which opens a confirm tip (state 3),
			// and 0 means going back.
			if (ret == 1) {
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(432,"re_提示添加游民",new String[][]{
							new String[]{"君主名",roleNames[memberRank_labelidx][ItemList.getSelectIdx("memberrank")]}
						}),0);
				walkerStatus = 3;
			} else if (ret == 0) {
				UIHandler.isDrawAlph = true;
				return 0;
			}
		} else if (walkerStatus == 3) {
			int ret = UtilAPI.runComTip();
			// Tip result 1 cancels back to the rank list; result 0 sends the add request using the
			// first entry of each pages_Role row.
			if (ret == 1) {
				walkerStatus = 2;
			} else if (ret == 0) {
				reqCountryVagrantSet(2, -1L,
						roleNames[memberRank_labelidx][ItemList.getSelectIdx("memberrank")],
						1, pages_Role[0][0], pages_Role[1][0], pages_Role[2][0],pages_Role[3][0]);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2173, "di_添加游民", null));
				return 0;
			}
		} else if (walkerStatus == 4) {
			return CountryManager.runWalkerPop();
		}
		return -1;
	}

	public static void drawWalker() {
		if (walkerStatus == 0) {
			CountryManager.drawIllu(null, (short)(2659));
		} else if (walkerStatus == 2) {
			CountryManager.drawMemberRank();
		}else if(walkerStatus == 3){
			UtilAPI.drawComTip();
		} else if (walkerStatus == 4) {
			CountryManager.drawWalkerPop();
		}
	}
	
	public static void initWalkerPop() {
		String[] cmdStr = {"walkerrecover_rec","walkerrecover_return"};
		CommandList.destroy("walkerrecover",true);
		Command.newCmd(cmdStr[0], 7, 3318, 3318,"恢复",BW);
		Command.newCmd(cmdStr[1], 7, 2938, 2938,"返回",BW);
		int recpop_w = BW;
		int recpop_h = UtilAPI.getButtonHeight(7)*2+30;
		int recpop_x = (SCREEN_W-recpop_w)/2;
		int recpop_y = (SCREEN_H-recpop_h)/2;
		if(CommandList.newCmdList("walkerrecover",recpop_x,recpop_y,recpop_w,recpop_h)==0){
			CommandList.addCmd("walkerrecover",cmdStr[0]);
			CommandList.addCmd("walkerrecover",cmdStr[1]);
		}
	}
	
	public static int runWalkerPop() {
		if (CommandList.run("walkerrecover", 3).endsWith("2")) {
			byte recPopIdx = CommandList.getSelectIdx("walkerrecover");
			// The popup list is destroyed before the action runs, so it must be rebuilt through
			// initWalkerPop before it is shown again.
			CommandList.destroy("walkerrecover",true);
			if(recPopIdx == 0){
				String name = vagrant_RoleNames[ItemList.getSelectIdx("walker")];
				reqCountryVagrantSet(0,-1L,name,page_VagrantList[0],-1,-1,-1,-1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(433,"di_联网恢复国民",null));
				return 0;
			}else if(recPopIdx == 1)
				return 0;
		}
		return -1;
	}
	
	public static void drawWalkerPop() {
		UtilAPI.drawBox(4, CommandList.getPosInfo("walkerrecover")[0]-5, CommandList.getPosInfo("walkerrecover")[1]-5, CommandList.getPosInfo("walkerrecover")[2]+10,
				CommandList.getPosInfo("walkerrecover")[3]+10);
		CommandList.draw("walkerrecover", true, true);
	}
	
	static byte memberRank_labelidx;
	static String[][] roleNames;
	static byte memberRank_isReq;
	
	/**
	 * memberRank_isReq is a bit set of pending requests; a flag counts as set when any of its bits
	 * are on.
	 */
	static boolean isMemberRank(int flag){
		return (flag&memberRank_isReq)>0?true:false;
	}
	
	static void setMemberRankConnect(int flag){
		memberRank_isReq |=flag;
	}
	
	static void clearMemberRankConnect(byte flag){
		// XOR with 255 inverts the 8 flag bits, so the AND clears only the given bits; for
		// example, flag 0b0100 keeps every bit except bit 2.
		flag = (byte)(flag^255);
		memberRank_isReq &= flag;
	}
	
	static void clearAllConnect(){
		memberRank_isReq = 0;
	}
}
