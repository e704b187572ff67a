package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class ArenaManage {

	static int BW; // 通用按钮宽度
	static int BH; // 通用按钮高度
	
	public static final byte STRATEGY_BEST_ATT = (byte) 0; // 0 最优攻击,
	public static final byte STRATEGY_STRONG_ATT = (byte) 1; // 1 最强攻击,
	public static final byte STRATEGY_WEEK_ATT = (byte) 2; // 2 剿灭攻击,
	public static final String[] STRATEGY_STRINGS = {
		SentenceExtraction.getSentenceByTitle(37, "di_最优攻击", null),
		SentenceExtraction.getSentenceByTitle(38, "di_最强攻击", null),
		SentenceExtraction.getSentenceByTitle(39, "di_剿灭攻击", null)
	};
	
	public static final byte CAMP_ATT = 0;
	public static final byte CAMP_DEF = 1;
	
	static final byte Type_Attack = 0;
	static final byte Type_Defend = 1;
	
	/**
	 * Request kinds for arena challenge requests: 1 request, 2 refresh, 3 buy.
	 */
	public static final short VS_ITEM_请求 = 1;
	public static final short VS_ITEM_刷新 = 2;
	public static final short VS_ITEM_购买 = 3;
	
	// 通用结果
	public static final byte RESULT_SUCCESS = 0;
	public static final byte RESULT_ERROR = -1;
	public static final byte RESULT_UNOPEN = -2;
	public static final byte RESULT_LIMITLEVEL = -3;
	public static final byte RESULT_NOREFRESH_TIME = -5;
	
	// 攻击次数购买结果
	public static final byte RESULT_ATT_SUCCESS = 0;
	public static final byte RESULT_ATT_ERROR = -1;
	public static final byte RESULT_ATT_NOT_GOID_ERROR = -2;
	public static final byte RESULT_ATT_MAX_BUY_ERROR = -3;
	public static final byte RESULT_ATT_CLEARTIME_FAIL_ERROR = -4;
	
	// 商店结果
	public static final byte RESULT_SHOP_SUCCESS = 0;
	public static final byte RESULT_SHOP_FAIL = -1;
	public static final byte RESULT_SHOP_NOT_VSCOIN = -2;
	public static final byte RESULT_SHOP_FAIL_ADDBAG = -3;
	public static final byte RESULT_SHOP_FAIL_REFRESHDB = -4;
	public static final byte RESULT_SHOP_FAIL_BUYED = -5;
	public static final byte RESULT_SHOP_FAIL_NOITEM = -6;
	
	// 挑战结果
	public static final byte RESULT_VS_SUCCESS = 0;
	public static final byte RESULT_VS_ERROR = -1;
	public static final short RESULT_VS_CORPS_ERROR = -2;
	public static final short RESULT_VS_TIMES_ERROR = -3;
	public static final short RESULT_VS_CD_TIME_ERROR = -4;
	public static final short RESULT_VS_CHAR_ERROR = -5;
	public static final short RESULT_VS_ME_CHAR_ERROR = -6;
	public static final short RESULT_VS_RANK_ERROR = -7;
	public static final short RESULT_VS_MSGERROR = -8;
	public static final short RESULT_VS_CURRANKCHANGE = -9;
	public static final short RESULT_VS_FUNCTION_ERROR = -10;
	public static final short RESULT_VS_REFRESHING = -11;
	
	static boolean IsLandScape;
	static short[] boxbakpos; // 框背景位置{x,y,w,h}
	static short[] Second_btnclose_posinfo; // 关闭{x,y,w,h}
	
	static short mainselidx, mainpos[], mainCmdPos[][];
	
	public static short status;
	public static final short status_MainMenu = 0;
	public static final short status_TeamAdjust = 1;
	public static final short status_Shop = 2;
	public static final short status_Introduce = 3;
	public static final short status_Dailybonus = 4;
	public static final short status_Record = 5;
	public static final short status_Toplist = 6;
	/**
	 * This value is 15, out of sequence with the statuses around it.
	 */
	public static final short status_Toplistinfo = 15;
	public static final short status_BuyTimes = 7;
	
	
	public static final short status_GenChoose = 8;
	public static final short status_SolidChoose = 9;
	public static final short status_ShopItemCheck = 10;
	public static final short status_SolidAdjust = 11;
	public static final short status_ChangeStratege = 12;
	public static final short status_RecordDetail = 13;
	public static final short status_ShopIntroduce = 14;
	
	
	// 竞技条信息
	static byte arenaAttCanAtt[];
	static short arenaAttackLV[];
	static long arenaAttackID[];
	static String arenaAttackName[];
	static int arenaAttackHeadIcon[];
	static short arenaAtt_Snum[][];
	static short arenaAtt_Stype[][];
	static int arenaAttacktop[];
	static byte AttackIDX = -1;
	
	static int YesterdayRank, ArenaCoin;
	// 是否可以领取昨日奖励：0可以领取
	static byte IsGainYesterday;
	static String DailyBonusInfo;

	// toplist
	static int TopList;
	static int tp_curpage, tp_pagenum, tp_totalpage, toplist_seldix;
	static String[] Toplist_Name, Toplist_country;
	static int[] Toplist_Level, Toplist_record;
	static short[] toplist_returnbtpos, UpPos, DownPos, upheadbgpos;
	static int toplisthspace;
	static short[][] toplist_pagebtnpos;
	static short toplist_infobtnpos[], toplist_mainidx;

	// record
	static byte record_isread[]; // 0 未读 1已读
	static byte record_winorlose[];
	static short record_returnbtnpos[];
	public static String record_title[];
	public static long record_battleTime[];
	static String record_anemyName[];
	static int record_changerange[];
	static long record_id[];
	static byte[] record_anemyLV;
	static int record_selidx;
	static long record_pretime[];
	static long record_prechecktime;
	static short record_mainidx;
	static int BW2;

	// shop
	static short shop_posinfo[][];
	static short[] itemsId;
	static byte[] itemquality;
	static String[] itemName;
	static short[] itemIconId;
	static String[] itemInfo;
	static byte[] itemsIsBuy;
	static byte[] itemsType;
	static short[] itemsGrid;
	static int[] itemsCoin;
	static short shopRefreshNeedCoin;
	static int shop_selidx;
	static short shopRefreshTimes;
	static int shop_mainidx;

	// team adjust
	static String arenaAttSolidMsg = "", infoString;
	static short teamadjust_stratege[], teamadjust_returnpos[], teamadjust_surepos[];
	static int teamwidth, teamheight, team_main_idx;
	static short Team_cmdPos[][];
	static int DownBlockSpace;
	static int DownBlockWidth;
	static byte TeamAdjustType; // 0 攻 1 防
	static short genchooseStype = -1, genchooseSnum = 0;
	static short genchoose_solidpos[];
	static boolean genchoose_isinteam[];
	static short genchoose_returnpos[];
	static int genchoose_mainidx;
	static long Choose_Gen_ids[];// 选择武将的ID数组
	static short Choose_Solid_Type[][];
	static int Choose_Solid_Num[][];
	static long Def_TeamID[];// 竟技防守队伍
	static long Att_TeamID[];// 竟技攻击队伍
	static short Def_TeamStype[];// 竟技防守武将Id
	static short Att_TeamStype[];// 竟技进攻武将Id
	static short Def_TeamSnum[];// 竟技防守武将人数
	static short Att_TeamSnum[];// 竟技进攻武将人数
	static byte Att_TeamStrategy; // 竟技攻防策略
	static byte Def_TeamStrategy;

	// change stratege
	static short[] changestratege_boxpos;
	static short[][] changestratege_btnpos;
	static short changestratege_mainidx;

	static short solid_cmdpos[][];
	static int solid_mainidx;
	static int solid_sselidx;
	static boolean IsInShowItemDetail;
	static short arenaselidx;
	static int arenainfo_mainidx;

	
	static long reqRecordMsgId = -1;
	static int general_selidx;
	
	static boolean IsReqBattle; // 是否请求过战报
	
	static final byte Msg_Unread = 0;
	static final byte Msg_Isread = 1;
	
	static String  shopitem_desc; //道具的描述文字
	static short  shopitem_mainidx;
	static short shopitem_posinfo[][];
	

	/* 竞技场主入口 */
	public static void init() {

		int cw = BaseUtil.getScreenW(), ch = BaseUtil.getScreenH();
		// Landscape is decided only by width being greater than height; a square screen counts as
		// portrait.
		if (cw > ch) {
			IsLandScape = true;
		} else
			IsLandScape = false;

		// boxbakpos={boxbakX,boxbakY,boxbakW,boxbakH};
		short[] bakdata = UIHandler.setMainBak();
		// 大框缩略图
		boxbakpos = new short[] { (short) ((cw - bakdata[0]) / 2), (short) ((ch - bakdata[1]) / 2),
				bakdata[0], bakdata[1] };

		// 按钮的大小
		BW = 60;
		BH = UtilAPI.getButtonHeight(8);
		
		BW2 = 80;
		int modeButtonH = UtilAPI.getButtonHeight(9);
		// title关闭按钮
		Second_btnclose_posinfo = new short[] {
				(short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BaseRes.getResWidth(1937, 0)),
				(short) (UtilAPI.ComSecondUI_Y - 5), (short) BaseRes.getResWidth(1937, 0),
				(short) BaseRes.getResHeight(1937, 0) };

		if (IsLandScape) {
			mainpos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
					(short) (UtilAPI.ComSecondUI_Y + modeButtonH + 10 + BH),
					(short) (UtilAPI.ComSecondUI_W - 10),
					(short) (UtilAPI.ComSecondUI_H - modeButtonH - 20 - BH * 2) };
		} else {
			// Portrait reserves one extra font line plus 5 pixels at the top, so the main area
			// starts lower and is that much shorter.
			mainpos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
					(short) (UtilAPI.ComSecondUI_Y + modeButtonH + 10 + BH +  BasePaint.getFontHeight() + 5),
					(short) (UtilAPI.ComSecondUI_W - 10),
					(short) (UtilAPI.ComSecondUI_H - modeButtonH - 20 - BH * 2 - BasePaint.getFontHeight() - 5) };
		}
		// The main menu layout depends on IsLandScape, BW, BH and BW2, so it must be built after
		// they are set.
		initMainMenu();
		status = status_MainMenu;
		
		// Resetting these makes the next visit request the battle record again.
		reqRecordMsgId = -1;
		IsReqBattle = false;
	}
	static long precheck_time;
	final static byte SHOWTYPE_ADDTIMES = 0;
	final static byte SHOWTYPE_CDCLEAR = 1;
	final static byte SHOWTYPE_REFRESH = 2;
	static byte buyRefreshCDTime;
	static short buyVsTimeNeed;
	static byte curRefreshBtnShowType;
	static long refresh_lefttime;
	
	static boolean IsShowRefreshCheck;
	static boolean IsShowByCDClear;
	static boolean IsShowByAddTimes;
	static byte todayBuyVsTimes;
	static short curVStime;
	
	public static void initMainMenu() {
		
		// Seven button slots: 0 to 2 the top row, 3 beside the info block, 4 to 6 the bottom row.
		mainCmdPos = new short[7][];
		
		int cmd_x = 0, cmd_y = 0;
		if (IsLandScape) {
			cmd_y = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5;
			// In landscape the three top buttons are right-aligned, leaving room for the close
			// button; in portrait they are centred.
			cmd_x = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - (BW + 5) * 3 - BaseRes.getResWidth(1937, 0);

		} else {
			cmd_y = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 10 + BasePaint.getFontHeight() ;
			cmd_x = UtilAPI.ComSecondUI_X + (UtilAPI.ComSecondUI_W - (BW * 3 + 10)) / 2;
		}

		mainCmdPos[0] = new short[] { (short) cmd_x, (short) cmd_y, (short) BW, (short) BH };
		mainCmdPos[1] = new short[] { (short) (cmd_x + BW + 5), (short) cmd_y, (short) BW,
				(short) BH };
		mainCmdPos[2] = new short[] { (short) (cmd_x + (BW + 5) * 2), (short) cmd_y, (short) BW,
				(short) BH };
		// The fourth button sits at the right edge, vertically centred in the two-line info block
		// below the top row.
		mainCmdPos[3] = new short[] {
				(short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10 - BW2),
				(short) (cmd_y + BH + 5 + (( BasePaint.getFontHeight()*2+ 15 - BH)/2 + 5)),
				(short) BW2, (short) BH };

		// Buttons 4 to 6 form the bottom row: left, centre and right, each BW2 wide.
		cmd_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;

		mainCmdPos[4] = new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) cmd_y, (short) BW2,
				(short) BH };
		mainCmdPos[5] = new short[] { (short) ((UtilAPI.ComSecondUI_X + (UtilAPI.ComSecondUI_W - BW2) / 2)),
				(short) cmd_y, (short) BW2, (short) BH };

		mainCmdPos[6] = new short[] { (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW2),
				(short) cmd_y, (short) BW2, (short) BH };

		
		
		
		// The bonus sprite is started only when yesterday's reward is still claimable (0) and a
		// rank exists; it is centred on the middle bottom button, mainCmdPos[5].
		if (IsGainYesterday == 0 && YesterdayRank >= 0) {
			BaseRes.newSprite("ArenaMainMenuDailyBonusSprite", 8111,
					(mainCmdPos[5][0] + mainCmdPos[5][2] / 2 - 3),
					(mainCmdPos[5][1] + mainCmdPos[5][3] / 2 - 2) );
			BaseRes.moveSprite("ArenaMainMenuDailyBonusSprite",
					(mainCmdPos[5][0] + mainCmdPos[5][2] / 2 - 3),
					(mainCmdPos[5][1] + mainCmdPos[5][3] / 2 - 2) );
			BaseRes.playSprite("ArenaMainMenuDailyBonusSprite", 0, -1);
		}

		
		int listY = 0;
		{
			int cmdblockh = BasePaint.getFontHeight() * 2 + 15;

			// The list starts below the mode buttons, the two-line info block (cmdblockh), and the
			// top row of buttons; portrait adds one more font line for the title row.
			listY = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5 + cmdblockh + 10
					+ 5 + BH + 5;
			if (!IsLandScape) {
				listY += BasePaint.getFontHeight()+5;
			}

			int throughAreaY = listY;
			// The list height runs down to the bottom button row, leaving 5 + BH + 10 pixels for
			// it plus margins.
			int throughAreaH = UtilAPI.ComSecondUI_H + UtilAPI.ComSecondUI_Y - 5 - BH - 10 - listY - 5;

			int throughAreaX = UtilAPI.ComSecondUI_X + 5;
			int throughAreaW = UtilAPI.ComSecondUI_W - 10;
			short[] ITEM_AREA_POS = new short[] { (short) throughAreaX, (short) (throughAreaY + 5), (short) throughAreaW,
					(short) throughAreaH };
			// Both the list and its command group are destroyed before rebuilding, so calling
			// initMainMenu again after the opponent data changes does not leave stale rows or
			// buttons.
			ItemList.destroy("ArenaMainMenuAttList");
			CommandList.destroy("ArenaMainMenuAttList", true);

			// Row height is the height of resource 128 plus 10 pixels of padding.
			int ItemH = BaseRes.getResHeight(128, 0) + 10;

			ItemList.newItemList("ArenaMainMenuAttList", ITEM_AREA_POS);

			// With null or empty opponent data the list has no rows and no command group is
			// created.
			if (arenaAttackID != null && arenaAttackID.length > 0) {
				for (int i = 0; i < arenaAttackID.length; i++) {
					ItemList.addItem("ArenaMainMenuAttList", ItemH);
				}
			}

			int cmdx = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 25 - BW;
			// The attack button icon depends on the platform reported by BaseExt.getCurPatForm().
			int attCmdIconId = BaseExt.getCurPatForm()==1?10821:3461;
			if (arenaAttackID != null && arenaAttackID.length > 0) {
				CommandList.newCmdGroup("ArenaMainMenuAttList");

				for (int i = 0; i < arenaAttackID.length; i++) {

					// Each attack button is vertically centred in its row: row top plus (ItemH -
					// BH) / 2, offset by the list area's y.
					int curY = ItemList.getItemPos("ArenaMainMenuAttList", i);
					Command.newCmd("ArenaMainMenuAttList" + i, 8, attCmdIconId, 
							attCmdIconId, "", BW);
					CommandList.addGroupCmd("ArenaMainMenuAttList", "ArenaMainMenuAttList" + i, cmdx,
							ITEM_AREA_POS[1] + curY + (ItemH - BH) / 2);
				}
			}

			arenaselidx = 0;
		}
		mainselidx = 0;
		IsShowByCDClear = false;
		IsShowByAddTimes = false;
		Share.initShareBtn(Share.di_竞技排名);

		// The refresh button has three modes: with no challenges left it offers to buy more; once
		// the cooldown has run out since precheck_time it offers a refresh; otherwise it offers to
		// clear the cooldown.
		if (curVStime <= 0) {
			curRefreshBtnShowType = SHOWTYPE_ADDTIMES;
		} else if (refresh_lefttime <= 0 || 
				(PageMain.getCurTime() - precheck_time) >= refresh_lefttime) {
			curRefreshBtnShowType = SHOWTYPE_REFRESH;
		} else {
			curRefreshBtnShowType = SHOWTYPE_CDCLEAR;
		}
	}
	
	/* 绘制主界面 */
	public static void draw() {
		UIHandler.drawBakBufImage();
		// Every non-main status draws the main menu first, so sub-screens appear as overlays on
		// top of it; the main-menu branch below only draws it once.
		if (status != status_MainMenu)
			drawMainMenu();

		// 竞技
		if (status == status_MainMenu) {
			drawMainMenu();
		} else if (status == status_Record) {
			drawRecord();
		} else if (status == status_Toplist) {
			drawToplist();
		} else if (status == status_Introduce) {
			UIHandler.drawIllu();
		} else if (status == status_TeamAdjust) {
			drawTeamAdjust();
		} else if (status == status_GenChoose) {
			drawGenChoose();
		} else if (status == status_SolidChoose) {
			drawSolidChoose();
		} else if (status == status_Shop) { // 道具
			drawShop();
		} else if (status == status_ShopItemCheck) {
			drawShopItem();
		} else if (status == status_SolidAdjust) {
			CountryManager.drawAdjust();
		} else if (status == status_ChangeStratege) {
			// Strategy change is a popup over the team-adjust screen, so the team screen is drawn
			// first and the strategy box on top.
			drawTeamAdjust();
			drawChangeStratege();
		} else if (status == status_RecordDetail) {
			MessageManage.drawBattle();
		} else if (status == status_ShopIntroduce) {
			UIHandler.drawIllu();
		} else if (status == status_Toplistinfo) {
			UIHandler.drawIllu();
		}
		if (UtilAPI.isTip) {
			UtilAPI.drawComTip();
		}
	}

	/* 主界面操作 */
	public static int run() {

		// 竞技
		if (status == status_MainMenu) {
			// Only the main menu can leave the arena, by returning 0; every other screen goes back
			// to its parent status and run() returns -1.
			if (runMainMenu() == 0)
				return 0;
		} else if (status == status_Record) {
			if (runRecord() == 0) {
				// Coming back from the record screen re-creates the share button for the ranking.
				Share.initShareBtn(Share.di_竞技排名);
				status = status_MainMenu;
			}
		} else if (status == status_Toplist) {
			if (runToplist() == 0)
				status = status_MainMenu;
		} else if (status == status_Introduce) {
			if (UIHandler.runIllu() >= 0)
				status = status_MainMenu;
		} else if (status == status_Dailybonus) {
			int rest = UtilAPI.runComTip();
			// In the daily bonus tip, 0 confirms and sends the claim request with a waiting tip,
			// and 1 cancels; any other value keeps the tip open.
			if (rest == 0) {
				ReqArenaDailyBonus();
				status = status_MainMenu;
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2502, "di_领取竞技每日奖励", null));
			} else if (rest == 1) {
				status = status_MainMenu;
			}
		} else if (status == status_TeamAdjust) {
			if (runTeamAdjust() == 0)
				status = status_MainMenu;
		} else if (status == status_GenChoose) {
			if (runGenChoose() == 0)
				status = status_TeamAdjust;
		} else if (status == status_SolidChoose) {
			if (runSolidChoose() == 0)
				status = status_GenChoose;
		} else if (status == status_Shop) { // 道具
			if (runShop() == 0)
				status = status_MainMenu;
		} else if (status == status_ShopItemCheck) {
			if (runShopItem() == 0)
				status = status_Shop;
		} else if (status == status_SolidAdjust) {
			short solid = (short) CountryManager.runAdjust();
			// A result of 0 or more is the new troop count and is kept in genchooseSnum; -100
			// returns without changing it; any other negative value stays in the adjust screen.
			if (solid >= 0) {
				genchooseSnum = solid;
				status = status_SolidChoose;
			} else if (solid == -100) {
				status = status_SolidChoose;
			}
		} else if (status == status_ChangeStratege) {
			short strategy = runChangeStratege();
			// -100 means the popup was closed without a choice; values of 0 or more are strategy
			// indexes.
			if (strategy == -100) {
				status = status_TeamAdjust;
			} else if (strategy >= 0) {
				status = status_TeamAdjust;
				// 发消息 到服务器 修改
				if (strategy != (TeamAdjustType == 0 ? Att_TeamStrategy : Def_TeamStrategy)) {
					ReqArenaTeamStrategy(TeamAdjustType, (byte) strategy);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2503, "di_联网请求修改策略中", null));
					
				}
			}
		} else if (status == status_RecordDetail) {
			if (MessageManage.runBattle() == 0) {
				// The record list is rebuilt after leaving battle detail so read state shown in
				// the list is refreshed.
				status = status_Record;
				initRecord();
			}
		} else if (status == status_ShopIntroduce) {
			if (UIHandler.runIllu() >= 0)
				status = status_Shop;

		}  else if (status == status_Toplistinfo) {
			if (UIHandler.runIllu() >= 0)
				status = status_Toplist;
		}
		return -1;
	}
}
