package valneRen.game;
import scriptAPI.baseAPI.BaseInput;

import valneRen.PageMain;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class ArenaManage {
	public static short status;
	
	// 0: buy challenge attempts, 1: cooling down (clear CD), 2: refresh
	static byte curRefreshBtnShowType;
	
	static short[][] mainCmdPos;
	static int BH;
	static short mainselidx;
	static short[][]arenaAtt_Stype;
	static short[][]arenaAtt_Snum;
	static short arenaselidx;
	static String arenaAttSolidMsg="";
	
	static boolean IsShowByAddTimes;
	static boolean IsShowByCDClear;
	static short[] Second_btnclose_posinfo;
	static long refresh_lefttime;
	static long precheck_time;
	static byte buyRefreshCDTime;
	static short buyVsTimeNeed;
	static byte todayBuyVsTimes;
	
	static short curVStime;
	
	static int YesterdayRank;
	static byte IsGainYesterday;
	static String DailyBonusInfo;

	/**
	 * Runs one frame of the arena main menu. Returns 0 to close the menu (close hotspot, or
	 * confirming the close entry at index 8) and -1 to stay open.
	 */
	public static int runMainMenu() {
		// The purchase dialogs must be handled before the generic tip check: both set
		// UtilAPI.isTip, so the generic branch would otherwise swallow the confirm result without
		// sending the request.
		if(IsShowByAddTimes){
			int tipResult = UtilAPI.runComTip();
			if(tipResult==0){
				// The gold check happens client-side before the request; on failure the dialog
				// flag is cleared so the next frame shows only the shortage tip.
				if(Player.getGold()<buyVsTimeNeed){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null));
					IsShowByAddTimes=false;
					return -1;
				}
				ReqArenaAttTimes((byte)0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2504, "di_联网购买次数中", null));
				IsShowByAddTimes=false;
			}else if(tipResult==1){
				UtilAPI.setIsTip(false);
				IsShowByAddTimes=false;
			}
			return -1;
		}
		if(IsShowByCDClear){
			int tipResult = UtilAPI.runComTip();
			if(tipResult==0){
				if(Player.getGold()<buyRefreshCDTime){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null));
					IsShowByCDClear=false;
					return -1;
				}
				ReqArenaAttTimes((byte)1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2505, "di_联网购买清除CD中", null));
				IsShowByCDClear=false;
			}else if(tipResult==1){
				UtilAPI.setIsTip(false);
				IsShowByCDClear=false;
			}
			return -1;
		}
		if(UtilAPI.isTip) {
			if(UtilAPI.runComTip()>=0)UtilAPI.setIsTip(false);
			return -1;
		}
		// The close hotspot is padded beyond its stored rectangle (10 up, 15 wider, 20 taller) to
		// make it easier to hit.
		if(BaseInput.isPointAction(1,Second_btnclose_posinfo[0],Second_btnclose_posinfo[1]-10,Second_btnclose_posinfo[2]+15,Second_btnclose_posinfo[3]+20))return 0;
		int buttonState = UtilAPI.runButtonSelect();
		boolean decide = false;
		if(buttonState == 0) {
			boolean pointed = false;
			for(int i=0;i<mainCmdPos.length;i++) {
				if(BaseInput.isPointerAction(1,mainCmdPos[i][0],mainCmdPos[i][1],mainCmdPos[i][2],mainCmdPos[i][3])) {
					mainselidx = (short)i;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					pointed = true;
					break;
				}
			}
			if(!pointed) {
				// Key 262144 jumps straight to the close entry and confirms it in the same frame.
				if(BaseInput.isSingleKeyPressed(262144)) {
					mainselidx = 8;
					BaseInput.clearState();
					decide = true;
				}else if(BaseInput.isSingleKeyPressed(1)) {
					// Key navigation is not linear: 0 wraps to 8, 8 goes to 6, 4 goes to 7, and 7
					// ignores this key.
					if(mainselidx == 0) {
						mainselidx = 8;
						BaseInput.clearState();
					}else if(mainselidx == 4){
						mainselidx = 7;
						BaseInput.clearState();
					}else if(mainselidx == 7){
					}else if(mainselidx == 8){
						mainselidx = 6;
						BaseInput.clearState();
					}else {
						mainselidx -= 1;
						BaseInput.clearState();
					}
				}else if(BaseInput.isSingleKeyPressed(2)) {
					// Reverse of the mapping above: 8 wraps to 0, 6 goes to 8, 3 goes to 7, and 7
					// ignores this key.
					if(mainselidx == 8) {
						mainselidx = 0;
						BaseInput.clearState();
					}else if(mainselidx == 6){
						mainselidx = 8;
						BaseInput.clearState();
					}else if(mainselidx == 3){
						mainselidx = 7;
						BaseInput.clearState();
					}else if(mainselidx == 7){
					}else {
						mainselidx += 1;
						BaseInput.clearState();
					}
				}
				else if(BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearState();
					decide = true;
				}
				short lSelIdx = (short)ItemList.runItemList("ArenaMainMenuAttList",3);
				arenaselidx = (short)ItemList.getSelectIdx("ArenaMainMenuAttList");
				CommandList.setSelectIdx("ArenaMainMenuAttList", arenaselidx);
				// Return codes from the list move focus out of it: equal to the item count selects
				// entry 4, -1 selects entry 3, and -100 or lower selects entry 7. Values of 10000
				// and above are ignored.
				if(ItemList.getItemNum("ArenaMainMenuAttList")>0){
					if(lSelIdx<10000){
						if(lSelIdx==ItemList.getItemNum("ArenaMainMenuAttList")){
							mainselidx=4;
						}else if(lSelIdx==-1){
							mainselidx=3;
						}
						else if(lSelIdx<=-100){
							mainselidx=7;
						}
					}
				}
				int btnNum = ItemList.getItemNum("ArenaMainMenuAttList");
				if(btnNum>0){
					// Command buttons are re-centred on every list row each frame, so they follow
					// scrolling. Example: a row at y=40 with height 60, BH=30 and offset 5 puts
					// the button at 40+5+15=60.
					int label = ItemList.getPosInfo("ArenaMainMenuAttList")[1] - ItemList.getPosInfo("ArenaMainMenuAttList")[4];
					int cmdPosX= CommandList.getGroupCmdPosX("ArenaMainMenuAttList", "ArenaMainMenuAttList"+0);
					for(int i=0;i<btnNum;i++){
						int btnH = ItemList.getItemH("ArenaMainMenuAttList", i);
						int btnY	= ItemList.getItemPos("ArenaMainMenuAttList", i);
						CommandList.setGroupCmdPos("ArenaMainMenuAttList", "ArenaMainMenuAttList"+i, cmdPosX, btnY + label + (btnH-BH)/2);
					}
				}
			}
		}
		if(buttonState == 2 || decide) {
			if(mainselidx == 0) {
				ReqArenaToplistInfo();
			}else if(mainselidx == 1){
				initRecord();
				status = 5;
			}else if(mainselidx == 2){
				// The entry-12 info is fetched once; after that, the cached copy opens the
				// illustration view directly.
				if(UIHandler.DrenationInfo!=null&&UIHandler.DrenationInfo[12]!=null) {
					status = 3;
					UIHandler.initIllu(UIHandler.DrenationInfo[12], (short)3671, null, 0);
				}else {
					UIHandler.reqDrenationInfo((byte)12);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
				}
			}else if(mainselidx == 3){
				if(curRefreshBtnShowType==2){
					ReqArenaAttTimes((byte)2);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(102, "di_联网刷新中", null));
				}else if(curRefreshBtnShowType==1){
					IsShowByCDClear=true;
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2506, "re_提示花费黄金解除冷却", new String[][]{{"数量",""+buyRefreshCDTime}}), 0);
					UtilAPI.setIsTip(true);
				}else if(curRefreshBtnShowType==0){
					IsShowByAddTimes=true;
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2507, "re_提示消耗黄金购买挑战次数", new String[][]{{"数量",""+buyVsTimeNeed},{"次数",""+todayBuyVsTimes}}), 0);
					UtilAPI.setIsTip(true);
				}
			}else if(mainselidx == 4){
				initTeamAdjust((byte)1);
				status = 1;
			}else if(mainselidx == 5){
				if(IsGainYesterday==1){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2508, "di_已领取昨天竞技场奖励", null));
					return -1;
				}
				if(YesterdayRank==0){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2509, "di_没有礼包可领", null));
					return -1;
				}else{
					status = 4;
					UtilAPI.initComBigTip(DailyBonusInfo+SentenceExtraction.getSentenceByTitle(2510, "di_是否领取", null), 0);
					UtilAPI.setIsTip(true);
				}
			}else if(mainselidx == 6){
				ReqArenaShopInfo((short)1,(byte)0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2511, "di_请求商城信息", null));
			}else if(mainselidx == 7){
				// Attacking is refused while curRefreshBtnShowType says attempts are exhausted (0)
				// or the battle is cooling down (1).
				if(curRefreshBtnShowType==0){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2512, "di_挑战次数不够", null));
					return -1;
				}else if(curRefreshBtnShowType==1){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2513, "di_战斗冷却中", null));
					return -1;
				}else{
					// Merges the selected opponent's soldier slots into at most 5 distinct types,
					// summing the counts per type. Counts of zero or below add nothing, and types
					// after the fifth distinct one are dropped.
					short[] artype = new short[5];
					int[]artypenum = new int[5];
					for(int j=0;j<5;j++){
						artype[j] = -1;
						artypenum[j] = -1;
					}
					int count=0;
					// The bounds check covers arenaAtt_Stype only; arenaAtt_Snum is assumed to
					// have the same shape.
					if(arenaAtt_Stype!=null&&arenaselidx<arenaAtt_Stype.length&&arenaselidx>=0&&arenaAtt_Stype[arenaselidx]!=null){
						for(int i=0;i<arenaAtt_Stype[arenaselidx].length;i++){
							if(arenaAtt_Stype[arenaselidx][i]!=-1){
								for(int j=0;j<5;j++){
									if(artype[j]==-1){
										artype[j] = arenaAtt_Stype[arenaselidx][i];
										if(arenaAtt_Snum[arenaselidx][i]>0){
											artypenum[j] = arenaAtt_Snum[arenaselidx][i];
										}else{
											artypenum[j] = 0;
										}
										count += artypenum[j];
										break;
									}else if(artype[j]==arenaAtt_Stype[arenaselidx][i]){
										if(arenaAtt_Snum[arenaselidx][i]>0){
											artypenum[j] += arenaAtt_Snum[arenaselidx][i];
											count += arenaAtt_Snum[arenaselidx][i];
										}
										break;
									}
								}
							}
						}				
					}
					// When no troops are counted, the message reads as empty even if some type
					// entries were found.
					if(count<=0){
						arenaAttSolidMsg = SentenceExtraction.getSentenceByTitle(2514, "di_对方兵力", null)+":"+SentenceExtraction.getSentenceByTitle(2515, "di_空", null);
					}else{
						arenaAttSolidMsg = SentenceExtraction.getSentenceByTitle(2514, "di_对方兵力", null);
						boolean first=true;
						for(int j=0;j<5;j++){
							if(artype[j]!=-1){
								if(first==true){
									first=false;
								}else{
									arenaAttSolidMsg += "、";
								}
								arenaAttSolidMsg += Soldier.getName(artype[j]) + "-" + artypenum[j];
							}
						}
					}
					initTeamAdjust((byte)0);
					status = 1;
				}
			}else if(mainselidx == 8) {
				return 0;
			}
		}
		// State 2 (refresh) is sticky and is cleared only outside this method. Otherwise, no
		// attempts left gives 0, and an unexpired cooldown gives 1. The cooldown counts from
		// precheck_time, so with refresh_lefttime=30000 it stays 1 until 30000 ms have passed.
		if(curRefreshBtnShowType!=2) {
			if(curVStime <=0){
				curRefreshBtnShowType=0;
			}else if(refresh_lefttime > 0 && PageMain.getCurTime()-precheck_time< refresh_lefttime){
				curRefreshBtnShowType=1;
			}else{
				curRefreshBtnShowType=2;
			}
		}
		return -1;
	}
}
