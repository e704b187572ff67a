/*
 * Runs every arena screen as one static state machine. init() works out the layout, and the status
 * field picks which screen draw() paints and which runXxx() handler run() calls each frame; a
 * handler returns 0 to step back one level. Server traffic goes through ReqXxx methods, which
 * write fields into a named BaseIO stream and queue a packet with PacketBuffer. RespXxx methods
 * read the reply in a fixed field order into the shared static arrays, then switch status or show
 * a tip. Each initXxx builds the position arrays and ItemList/CommandList entries that its drawXxx
 * and runXxx read by string key, so it must run first.
 */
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
import scriptAPI.baseAPI.BaseInput;
import valneRen.data.Player;
import valneRen.data.Soldier;
import valneRen.game.comUI.RollField;
import valneRen.game.comUI.InfoPanel;
import valneRen.data.General;
import valneRen.data.Equip;
import valneRen.data.Item;
import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;
import valneRen.data.Role;

public class ArenaManage {

	/**
	 * Set once in init() from UtilAPI.getButtonHeight(8); every row of buttons in the arena
	 * screens uses it as its height, together with BW or BW2 as the width.
	 */
	static int BH; // 通用按钮高度
	
	public static final byte STRATEGY_BEST_ATT = (byte) 0; // 0 最优攻击,
	public static final byte STRATEGY_STRONG_ATT = (byte) 1; // 1 最强攻击,
	public static final byte STRATEGY_WEEK_ATT = (byte) 2; // 2 剿灭攻击,
	/**
	 * Indexed directly by Att_TeamStrategy and Def_TeamStrategy in drawTeamAdjust; ReadArenaTeam
	 * and RespArenaTeamStrategy reset any value at or above this array's length to 0 before it is
	 * used here.
	 */
	public static final String[] STRATEGY_STRINGS = {
		SentenceExtraction.getSentenceByTitle(37, "di_最优攻击", null),
		SentenceExtraction.getSentenceByTitle(38, "di_最强攻击", null),
		SentenceExtraction.getSentenceByTitle(39, "di_剿灭攻击", null)
	};
	
	/**
	 * The 0/1 pattern also appears in TeamAdjustType and as the first index of Choose_Solid_Type
	 * and Choose_Solid_Num, although those places use the literal numbers.
	 */
	public static final byte CAMP_ATT = 0;
	public static final byte CAMP_DEF = 1;
	
	/**
	 * Same numbering as TeamAdjustType: 0 opens the team screen for the attacking line-up, 1 for
	 * the defending one.
	 */
	static final byte Type_Attack = 0;
	static final byte Type_Defend = 1;
	
	/**
	 * These three values match the action codes passed as the first argument of ReqArenaShopInfo
	 * (1 open, 2 refresh, 3 buy) and echoed back as readShort in RespArenaShopInfo.
	 */
	public static final short VS_ITEM_请求 = 1;
	public static final short VS_ITEM_刷新 = 2;
	public static final short VS_ITEM_购买 = 3;
	
	// 通用结果
	public static final byte RESULT_SUCCESS = 0;
	/**
	 * RespArenaMainMsg compares its result byte with literal values: -1 and -2 show the generic
	 * error, and -3 is followed by a level byte used in the tip.
	 */
	public static final byte RESULT_ERROR = -1;
	public static final byte RESULT_UNOPEN = -2;
	public static final byte RESULT_LIMITLEVEL = -3;
	public static final byte RESULT_NOREFRESH_TIME = -5;
	
	// 攻击次数购买结果
	public static final byte RESULT_ATT_SUCCESS = 0;
	/**
	 * RespArenaAttTimes maps -1 to -5 and -11 of its short result to tips with literals rather
	 * than these names.
	 */
	public static final byte RESULT_ATT_ERROR = -1;
	public static final byte RESULT_ATT_NOT_GOID_ERROR = -2;
	public static final byte RESULT_ATT_MAX_BUY_ERROR = -3;
	public static final byte RESULT_ATT_CLEARTIME_FAIL_ERROR = -4;
	
	// 商店结果
	public static final byte RESULT_SHOP_SUCCESS = 0;
	/**
	 * RespArenaShopInfo uses the same numbers plus -7, and shows no tip for -4 after a purchase.
	 */
	public static final byte RESULT_SHOP_FAIL = -1;
	public static final byte RESULT_SHOP_NOT_VSCOIN = -2;
	public static final byte RESULT_SHOP_FAIL_ADDBAG = -3;
	public static final byte RESULT_SHOP_FAIL_REFRESHDB = -4;
	public static final byte RESULT_SHOP_FAIL_BUYED = -5;
	public static final byte RESULT_SHOP_FAIL_NOITEM = -6;
	
	// 挑战结果
	public static final byte RESULT_VS_SUCCESS = 0;
	/**
	 * RespArenaBattle treats -8 the same as 0 (reads new main data and opponents), and -7 and -9
	 * also re-read that data after setting their tip.
	 */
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
	
	/**
	 * True when the screen is wider than tall; it switches init, initMainMenu and initTeamAdjust
	 * between a landscape and a portrait layout.
	 */
	static boolean IsLandScape;
	/**
	 * {x, y, w, h} of the background frame, centred on the screen from the size
	 * UIHandler.setMainBak returns.
	 */
	static short[] boxbakpos; // 框背景位置{x,y,w,h}
	/**
	 * The close icon sits flush with the right edge of the common panel and 5 px above its top;
	 * runMainMenu widens its hit area.
	 */
	static short[] Second_btnclose_posinfo; // 关闭{x,y,w,h}
	
	/**
	 * mainselidx 0-6 index mainCmdPos, 7 means the opponent list has focus and 8 means the close
	 * icon; mainCmdPos holds the seven {x, y, w, h} button rects built by initMainMenu.
	 */
	static short mainselidx, mainpos[], mainCmdPos[][];

	/**
	 * run() and draw() compare against these values, but many handlers assign the raw numbers
	 * (status = 1, 3, 4, 5, 8, 9, 10, 11, 12, 14, 15), so renumbering a constant means updating
	 * those literals too.
	 */
	public static final short status_MainMenu = 0;
	public static final short status_TeamAdjust = 1;
	public static final short status_Shop = 2;
	public static final short status_Introduce = 3;
	public static final short status_Dailybonus = 4;
	public static final short status_Record = 5;
	public static final short status_Toplist = 6;
	/**
	 * Out of sequence on purpose of the numbering only: 15 is the rules page opened from the
	 * toplist, and runToplist sets it with the literal 15.
	 */
	public static final short status_Toplistinfo = 15;
	public static final short status_BuyTimes = 7;
	
	
	/**
	 * Screens 8-14 are the second-level screens reached from team adjust, the shop and the records
	 * list.
	 */
	public static final short status_GenChoose = 8;
	public static final short status_SolidChoose = 9;
	public static final short status_ShopItemCheck = 10;
	public static final short status_SolidAdjust = 11;
	public static final short status_ChangeStratege = 12;
	public static final short status_RecordDetail = 13;
	public static final short status_ShopIntroduce = 14;
	
	
	// 竞技条信息
	static byte arenaAttCanAtt[];
	/**
	 * The arenaAtt* arrays are parallel, one entry per challengeable opponent, and are replaced
	 * whole by ReadArena3Att; arenaselidx indexes them.
	 */
	static short arenaAttackLV[];
	static long arenaAttackID[];
	static String arenaAttackName[];
	static int arenaAttackHeadIcon[];
	static short arenaAtt_Snum[][];
	static short arenaAtt_Stype[][];
	/**
	 * Rank of each opponent, shown in the list and sent as the second field of ReqArenaBattle.
	 */
	static int arenaAttacktop[];
	/**
	 * AttackIDX is only initialised here.
	 */
	static byte AttackIDX = -1;
	
	/**
	 * YesterdayRank 0 means no reward to claim; ArenaCoin is the shop currency, refreshed by shop
	 * and daily-bonus replies.
	 */
	static int YesterdayRank, ArenaCoin;
	// 是否可以领取昨日奖励：0可以领取
	static byte IsGainYesterday;
	/**
	 * Server text shown before the claim question when the daily-bonus button is confirmed.
	 */
	static String DailyBonusInfo;

	// toplist
	static int TopList;
	/**
	 * Toplist paging: tp_pagenum rows per page, tp_curpage zero-based, tp_totalpage computed in
	 * initToplist; toplist_seldix is the row on the current page, not an index into
	 * Toplist_record.
	 */
	static int tp_curpage, tp_pagenum, tp_totalpage, toplist_seldix;
	static String[] Toplist_Name, Toplist_country;
	/**
	 * Toplist_record holds the rank numbers shown in the first column; its length decides the page
	 * count.
	 */
	static int[] Toplist_Level, Toplist_record;
	/**
	 * Only toplist_returnbtpos among these is assigned here; it is also reused by the rules panel.
	 */
	static short[] toplist_returnbtpos, UpPos, DownPos, upheadbgpos;
	static int toplisthspace;
	static short[][] toplist_pagebtnpos;
	static short toplist_infobtnpos[], toplist_mainidx;

	// record
	static byte record_isread[]; // 0 未读 1已读
	/**
	 * The record_* arrays are parallel, one entry per battle record, filled by ReadArenaMainMsg;
	 * record_winorlose 1 is a win, anything else a loss.
	 */
	static byte record_winorlose[];
	static short record_returnbtnpos[];
	public static String record_title[];
	/**
	 * Looked up by id through GetArenaRecordAttTimeById.
	 */
	public static long record_battleTime[];
	static String record_anemyName[];
	/**
	 * Stored as a non-negative value; ReadArenaMainMsg flips negative values, so the sign never
	 * reaches drawRecord or GetCammp.
	 */
	static int record_changerange[];
	static long record_id[];
	static byte[] record_anemyLV;
	static int record_selidx;
	/**
	 * Raw long from the server per record; GetPreTime subtracts it from record_prechecktime to
	 * produce the "ago" text.
	 */
	static long record_pretime[];
	/**
	 * Client time (PageMain.getCurTime) when the record list was last read.
	 */
	static long record_prechecktime;
	/**
	 * Wider button width (80) used for the refresh, daily-bonus and shop buttons and for the
	 * strategy popup.
	 */
	static int BW2;

	// shop
	static short shop_posinfo[][];
	/**
	 * Shop item arrays filled by RespArenaShopInfo, parallel to itemsId and indexed by
	 * shop_selidx; itemquality indexes the quality colour table and Equip.QUALITYSTRS for
	 * equipment.
	 */
	static byte[] itemquality;
	static String[] itemName;
	static short[] itemIconId;
	static String[] itemInfo;
	/**
	 * 1 marks an item already bought; runShop refuses to open its detail page.
	 */
	static byte[] itemsIsBuy;
	/**
	 * Coin cost of a shop refresh; runShop checks it against ArenaCoin before sending the request.
	 */
	static short shopRefreshNeedCoin;
	static int shop_selidx;
	/**
	 * Shown with the cost in the refresh confirmation tip.
	 */
	static short shopRefreshTimes;

	// team adjust
	static String arenaAttSolidMsg = "", infoString;
	/**
	 * teamadjust_* are {x, y, w, h} rects for the strategy, back and confirm buttons; Team_cmdPos
	 * holds the five formation cells.
	 */
	static short teamadjust_stratege[], teamadjust_returnpos[], teamadjust_surepos[];
	static int teamwidth, teamheight;
	static short Team_cmdPos[][];
	static int DownBlockSpace;
	static int DownBlockWidth;
	/**
	 * Soldier type and count being edited for the chosen general; a type of -1 means no soldiers,
	 * and runSolidChoose then sends a request that empties the slot.
	 */
	static short genchooseStype = -1, genchooseSnum = 0;
	static short genchoose_solidpos[];
	static short genchoose_returnpos[];
	static int genchoose_mainidx;
	/**
	 * Def_Team* and Att_Team* arrays are parallel per formation slot; an ID below 0 marks an empty
	 * slot. They are replaced whole by ReadArenaTeam.
	 */
	static long Def_TeamID[];// 竟技防守队伍
	static long Att_TeamID[];// 竟技攻击队伍
	static short Def_TeamStype[];// 竟技防守武将Id
	static short Att_TeamStype[];// 竟技进攻武将Id
	static short Def_TeamSnum[];// 竟技防守武将人数
	static short Att_TeamSnum[];// 竟技进攻武将人数
	static byte Att_TeamStrategy; // 竟技攻防策略

	// change stratege
	static short[] changestratege_boxpos;
	/**
	 * Rect index 0-2 are the three strategy buttons; index 3 is a full-screen rect that catches
	 * taps outside them.
	 */
	static short[][] changestratege_btnpos;
	static short changestratege_mainidx;

	/**
	 * solid_mainidx 0-4 index solid_cmdpos and 5 means the soldier list has focus; solid_sselidx
	 * is the highlighted row in that list.
	 */
	static int solid_mainidx;
	/**
	 * Row index into Choose_Solid_Type[TeamAdjustType] and Choose_Solid_Num[TeamAdjustType].
	 */
	static int solid_sselidx;
	static boolean IsInShowItemDetail;
	/**
	 * Highlighted opponent row; also the index used for arenaAttackID and arenaAttacktop when a
	 * battle is requested.
	 */
	static short arenaselidx;
	static int arenainfo_mainidx;

	
	/**
	 * Id of the record whose battle report was last requested, -1 when none; GetBattleCamp
	 * searches record_id for it.
	 */
	static long reqRecordMsgId = -1;

	/**
	 * Whatever the original note says, runTeamAdjust uses it to mark that the "fewer than five
	 * generals" confirmation tip is open; answering it sends or drops the battle request.
	 */
	static boolean IsReqBattle; // 是否请求过战报
	
	/**
	 * Values stored in record_isread per record.
	 */
	static final byte Msg_Unread = 0;
	static final byte Msg_Isread = 1;
	
	/**
	 * Built by initShopItem from equipment or item data and drawn inside the ArenaShopItemDetail
	 * panel.
	 */
	static String  shopitem_desc; //道具的描述文字
	/**
	 * 0 is the scrollable description panel, 1 the buy button, 2 the back button.
	 */
	static short  shopitem_mainidx;
	/**
	 * Two {x, y, w, h} rects: index 0 buy (left), index 1 back (right).
	 */
	static short shopitem_posinfo[][];
	

	/* 竞技场主入口 */
	public static void init() {

		// A square screen counts as portrait because only width strictly greater than height
		// selects landscape.
		int cw = BaseUtil.getScreenW(), ch = BaseUtil.getScreenH();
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
		// BH must be set before initMainMenu and every other init, because they all lay out rows
		// with it.
		BH = UtilAPI.getButtonHeight(8);
		
		// A second, wider button width used where labels are longer.
		BW2 = 80;
		int modeButtonH = UtilAPI.getButtonHeight(9);
		// title关闭按钮
		Second_btnclose_posinfo = new short[] {
				(short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BaseRes.getResWidth(1937, 0)),
				(short) (UtilAPI.ComSecondUI_Y - 5), (short) BaseRes.getResWidth(1937, 0),
				(short) BaseRes.getResHeight(1937, 0) };

		// The content area starts below the title bar and one button row; portrait adds one extra
		// font line plus 5 px because the rank text sits on its own line above the buttons.
		if (IsLandScape) {
			mainpos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
					(short) (UtilAPI.ComSecondUI_Y + modeButtonH + 10 + BH),
					(short) (UtilAPI.ComSecondUI_W - 10),
					(short) (UtilAPI.ComSecondUI_H - modeButtonH - 20 - BH * 2) };
		} else {
			// The height shrinks by the same extra amount so the bottom edge stays where the
			// landscape layout puts it.
			mainpos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
					(short) (UtilAPI.ComSecondUI_Y + modeButtonH + 10 + BH +  BasePaint.getFontHeight() + 5),
					(short) (UtilAPI.ComSecondUI_W - 10),
					(short) (UtilAPI.ComSecondUI_H - modeButtonH - 20 - BH * 2 - BasePaint.getFontHeight() - 5) };
		}
		// Rebuilds the opponent list from the arenaAttackID data just read, so ReadArena3Att must
		// have run before init().
		initMainMenu();
		status = status_MainMenu;
		
		// Clearing these here means a pending report lookup or short-team confirmation never
		// survives reopening the arena.
		reqRecordMsgId = -1;
		IsReqBattle = false;
	}
	/**
	 * These are the values curRefreshBtnShowType takes, which decide what the button at
	 * mainCmdPos[3] does and which icon it shows.
	 */
	final static byte SHOWTYPE_ADDTIMES = 0;
	final static byte SHOWTYPE_CDCLEAR = 1;
	final static byte SHOWTYPE_REFRESH = 2;

	/**
	 * Set while the shop refresh confirmation tip is open; runShop handles that tip before any
	 * other input.
	 */
	static boolean IsShowRefreshCheck;
	/**
	 * These two flags mark which confirmation tip is open on the main menu, so runMainMenu sends
	 * the matching request on "yes".
	 */
	static boolean IsShowByCDClear;
	static boolean IsShowByAddTimes;

	/**
	 * Lays out the main menu: seven buttons, an optional daily-bonus sprite and the scrolling
	 * opponent list with one challenge button per row. It then decides which action the refresh
	 * button offers from the attempt count and cooldown.
	 */
	public static void initMainMenu() {
		
		// Index 0-2: top row of three BW buttons; 3: the refresh/buy button to the right of the
		// info block; 4-6: bottom row of three BW2 buttons (team, daily bonus, shop).
		mainCmdPos = new short[7][];
		
		int cmd_x = 0, cmd_y = 0;
		// Landscape right-aligns the top row, leaving room for the close icon; portrait centres it
		// under the rank line.
		if (IsLandScape) {
			cmd_y = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5;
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
		// The y places it beside the two info boxes drawn by drawMainMenu: for example, with font
		// height 16 the block is 16*2+15 = 47 high, and with BH 30 the offset below the top row is
		// (47-30)/2+5 = 13.
		mainCmdPos[3] = new short[] {
				(short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10 - BW2),
				(short) (cmd_y + BH + 5 + (( BasePaint.getFontHeight()*2+ 15 - BH)/2 + 5)),
				(short) BW2, (short) BH };

		// The bottom row sits 5 px above the panel's lower edge.
		cmd_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;

		mainCmdPos[4] = new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) cmd_y, (short) BW2,
				(short) BH };
		mainCmdPos[5] = new short[] { (short) ((UtilAPI.ComSecondUI_X + (UtilAPI.ComSecondUI_W - BW2) / 2)),
				(short) cmd_y, (short) BW2, (short) BH };

		mainCmdPos[6] = new short[] { (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW2),
				(short) cmd_y, (short) BW2, (short) BH };

		
		
		
		// The sprite is created when yesterday's reward is unclaimed and the rank is not negative,
		// centred a little off the daily-bonus button; drawMainMenu only animates it when
		// YesterdayRank is positive.
		if (IsGainYesterday == 0 && YesterdayRank >= 0) {
			BaseRes.newSprite("ArenaMainMenuDailyBonusSprite", 8111,
					(mainCmdPos[5][0] + mainCmdPos[5][2] / 2 - 3),
					(mainCmdPos[5][1] + mainCmdPos[5][3] / 2 - 2) );
			BaseRes.moveSprite("ArenaMainMenuDailyBonusSprite",
					(mainCmdPos[5][0] + mainCmdPos[5][2] / 2 - 3),
					(mainCmdPos[5][1] + mainCmdPos[5][3] / 2 - 2) );
			BaseRes.playSprite("ArenaMainMenuDailyBonusSprite", 0, -1);
		}

		
		// The list begins below the title bar, the top button row and the two-line info block,
		// plus the gaps between them.
		int listY = 0;
		{
			// Same height as temp_halfheight in drawMainMenu, so the list starts where the info
			// block ends.
			int cmdblockh = BasePaint.getFontHeight() * 2 + 15;

			listY = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5 + cmdblockh + 10
					+ 5 + BH + 5;
			if (!IsLandScape) {
				listY += BasePaint.getFontHeight()+5;
			}

			int throughAreaY = listY;
			// Whatever remains down to 10 px above the bottom button row becomes the list height.
			int throughAreaH = UtilAPI.ComSecondUI_H + UtilAPI.ComSecondUI_Y - 5 - BH - 10 - listY - 5;

			int throughAreaX = UtilAPI.ComSecondUI_X + 5;
			int throughAreaW = UtilAPI.ComSecondUI_W - 10;
			short[] ITEM_AREA_POS = new short[] { (short) throughAreaX, (short) (throughAreaY + 5), (short) throughAreaW,
					(short) throughAreaH };
			// Destroying first keeps repeated calls (each main-data reply re-runs init) from
			// stacking old rows and commands under the same key.
			ItemList.destroy("ArenaMainMenuAttList");
			CommandList.destroy("ArenaMainMenuAttList", true);

			// Each row is as tall as the head icons plus 10 px padding.
			int ItemH = BaseRes.getResHeight(128, 0) + 10;

			ItemList.newItemList("ArenaMainMenuAttList", ITEM_AREA_POS);

			if (arenaAttackID != null && arenaAttackID.length > 0) {
				for (int i = 0; i < arenaAttackID.length; i++) {
					ItemList.addItem("ArenaMainMenuAttList", ItemH);
				}
			}

			int cmdx = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 25 - BW;
			// The challenge button icon depends on the platform form reported by BaseExt.
			int attCmdIconId = BaseExt.getCurPatForm()==1?10821:3461;
			if (arenaAttackID != null && arenaAttackID.length > 0) {
				CommandList.newCmdGroup("ArenaMainMenuAttList");

				for (int i = 0; i < arenaAttackID.length; i++) {

					// Each challenge button is vertically centred in its row; runMainMenu moves
					// these buttons every frame to follow scrolling.
					int curY = ItemList.getItemPos("ArenaMainMenuAttList", i);
					Command.newCmd("ArenaMainMenuAttList" + i, 8, attCmdIconId, 
							attCmdIconId, "", BW);
					CommandList.addGroupCmd("ArenaMainMenuAttList", "ArenaMainMenuAttList" + i, cmdx,
							ITEM_AREA_POS[1] + curY + (ItemH - BH) / 2);
				}
			}

			// Focus resets to the first opponent and the first top-row button.
			arenaselidx = 0;
		}
		// Reopening the main menu also closes any pending confirmation for buying attempts or
		// clearing the cooldown.
		mainselidx = 0;
		IsShowByCDClear = false;
		IsShowByAddTimes = false;
		// Registers the share button for the ranking context; drawMainMenu draws it only on this
		// screen.
		Share.initShareBtn(Share.di_竞技排名);

		// With no attempts left the button buys attempts; otherwise, if no cooldown is stored or
		// it has run out, it refreshes the opponents; else it clears the cooldown. Example:
		// refresh_lefttime 60000 ms checked 5000 ms ago gives 5000 < 60000, so SHOWTYPE_CDCLEAR.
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
		// The buffered background image is drawn first so every screen starts from the same
		// backdrop.
		UIHandler.drawBakBufImage();
		// Every screen other than the main menu is painted over the main menu, so popups and
		// second-level screens always have it behind them; the daily-bonus status (4) draws only
		// this backdrop and the tip.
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
			// The soldier-count slider is drawn by CountryManager; run() reads its result.
			CountryManager.drawAdjust();
		} else if (status == status_ChangeStratege) {
			// The strategy popup is drawn over the team screen it was opened from.
			drawTeamAdjust();
			drawChangeStratege();
		} else if (status == status_RecordDetail) {
			// Battle report playback belongs to MessageManage; GetBattleCamp reads status 13 to
			// know a report is showing.
			MessageManage.drawBattle();
		} else if (status == status_ShopIntroduce) {
			UIHandler.drawIllu();
		} else if (status == status_Toplistinfo) {
			UIHandler.drawIllu();
		}
		// The shared tip is drawn last so it covers whichever screen is active.
		if (UtilAPI.isTip) {
			UtilAPI.drawComTip();
		}
	}

	/* 主界面操作 */
	public static int run() {

		// 竞技
		if (status == status_MainMenu) {
			// Only the main menu can return 0 to the caller, which means the whole arena page
			// closes; every other status returns -1 and just steps back.
			if (runMainMenu() == 0)
				return 0;
		} else if (status == status_Record) {
			// Going back from the records re-registers the ranking share button, because the main
			// menu draws it again.
			if (runRecord() == 0) {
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
			// The daily-bonus question uses the shared tip: 0 confirms and sends the claim, 1
			// cancels; either way control goes back to the main menu.
			int rest = UtilAPI.runComTip();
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
			// CountryManager.runAdjust returns the chosen count when it is 0 or more, or -100 when
			// cancelled; both return to the soldier screen, but only a count changes
			// genchooseSnum.
			short solid = (short) CountryManager.runAdjust();
			if (solid >= 0) {
				genchooseSnum = solid;
				status = status_SolidChoose;
			} else if (solid == -100) {
				status = status_SolidChoose;
			}
		} else if (status == status_ChangeStratege) {
			// runChangeStratege returns -100 to cancel, 0-2 for a chosen strategy, or -1 to keep
			// waiting.
			short strategy = runChangeStratege();
			if (strategy == -100) {
				status = status_TeamAdjust;
			} else if (strategy >= 0) {
				status = status_TeamAdjust;
				// 发消息 到服务器 修改
				if (strategy != (TeamAdjustType == 0 ? Att_TeamStrategy : Def_TeamStrategy)) {
					// The request is only sent when the choice differs from the side's current
					// strategy, so picking the same one just closes the popup.
					ReqArenaTeamStrategy(TeamAdjustType, (byte) strategy);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2503, "di_联网请求修改策略中", null));
					
				}
			}
		} else if (status == status_RecordDetail) {
			// When the report closes, the record list is rebuilt so the rows and focus are fresh.
			if (MessageManage.runBattle() == 0) {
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
		// -1 tells the caller to stay on the arena page.
		return -1;
	}

	// 0: buy challenge attempts, 1: cooling down (clear CD), 2: refresh
	static byte curRefreshBtnShowType;

	/**
	 * Handles one frame of main-menu input in priority order: the buy-attempts confirmation, the
	 * clear-cooldown confirmation, any other tip, the close icon, then buttons, keys and the
	 * opponent list. Returns 0 to close the arena, otherwise -1.
	 */
	public static int runMainMenu() {
		// Answer 0 sends a buy request only when the player's gold covers buyVsTimeNeed; otherwise
		// the shortage tip replaces the question and nothing is sent.
		if(IsShowByAddTimes){
			int tipResult = UtilAPI.runComTip();
			if(tipResult==0){
				// The gold check happens locally, but RespArenaAttTimes still handles a
				// server-side gold shortage (-2).
				if(Player.getGold()<buyVsTimeNeed){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null));
					IsShowByAddTimes=false;
					return -1;
				}
				// Type 0 buys attempts; the reply arrives in RespArenaAttTimes.
				ReqArenaAttTimes((byte)0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2504, "di_联网购买次数中", null));
				IsShowByAddTimes=false;
			}else if(tipResult==1){
				UtilAPI.setIsTip(false);
				IsShowByAddTimes=false;
			}
			return -1;
		}
		// Same pattern for clearing the cooldown, priced by buyRefreshCDTime and sent as type 1.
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
		// Any other tip (results, errors) swallows input until it is answered.
		if(UtilAPI.isTip) {
			if(UtilAPI.runComTip()>=0)UtilAPI.setIsTip(false);
			return -1;
		}
		// The close icon's hit area is enlarged: it starts 10 px higher and is 15 px wider and 20
		// px taller than the icon.
		if(BaseInput.isPointAction(1,Second_btnclose_posinfo[0],Second_btnclose_posinfo[1]-10,Second_btnclose_posinfo[2]+15,Second_btnclose_posinfo[3]+20))return 0;
		// State 0 accepts new input this frame; state 2 fires the action for the current
		// mainselidx. A pointer hit calls initButtonSelect and clears input, which starts the
		// press handling for the next frames.
		int buttonState = UtilAPI.runButtonSelect();
		boolean decide = false;
		if(buttonState == 0) {
			boolean pointed = false;
			// The first button whose rect contains the pointer takes focus, and keys and the list
			// are skipped for that frame.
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
				// Key 262144 moves focus to the close index 8 and fires it at once, so this key
				// exits the arena.
				if(BaseInput.isSingleKeyPressed(262144)) {
					mainselidx = 8;
					BaseInput.clearState();
					decide = true;
				}else if(BaseInput.isSingleKeyPressed(1)) {
					// Key 1 moves focus backwards: 0 goes to the close icon (8), 4 jumps to the
					// list (7), the list keeps focus, 8 goes to the shop button (6), and any other
					// index decreases by one.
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
					// Key 2 moves focus forwards: the close icon goes to 0, the shop button to the
					// close icon, the refresh button (3) into the list (7), the list keeps focus,
					// and any other index increases by one.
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
					// Key 65536 fires the focused control without moving focus.
					BaseInput.clearState();
					decide = true;
				}
				// runItemList's return value signals leaving the list. The row count means it ran
				// off the end and focus goes to the team button (4). -1 means it ran off the top
				// and focus goes to the refresh button (3). Values of -100 or less give the list
				// focus. Values of 10000 and above change nothing here.
				short lSelIdx = (short)ItemList.runItemList("ArenaMainMenuAttList",3);
				arenaselidx = (short)ItemList.getSelectIdx("ArenaMainMenuAttList");
				CommandList.setSelectIdx("ArenaMainMenuAttList", arenaselidx);
				// Focus changes from the list only apply while it has rows; with no opponents the
				// list can never take focus this way.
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
				// Each row's challenge button is moved to its row's current screen y (list top
				// minus scroll offset), centred in the row. The x of the first button is reused
				// for all, since they share one column.
				int btnNum = ItemList.getItemNum("ArenaMainMenuAttList");
				if(btnNum>0){
					// getPosInfo index 1 is the list's top and index 4 its scroll offset, so their
					// difference converts item positions to screen coordinates.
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
		// The second half handles the confirmed action; it also runs in the frame a key fires,
		// with the focus index set above.
		if(buttonState == 2 || decide) {
			if(mainselidx == 0) {
				// The toplist opens only after RespArenaToplistInfo arrives, which sets status 6.
				ReqArenaToplistInfo();
			}else if(mainselidx == 1){
				// The record list is built from the records already held, so no request is needed.
				initRecord();
				status = 5;
			}else if(mainselidx == 2){
				// The rules text is cached in UIHandler.DrenationInfo[12]; when missing it is
				// requested and the user must confirm again once it has arrived.
				if(UIHandler.DrenationInfo!=null&&UIHandler.DrenationInfo[12]!=null) {
					status = 3;
					UIHandler.initIllu(UIHandler.DrenationInfo[12], (short)3671, null, 0);
				}else {
					UIHandler.reqDrenationInfo((byte)12);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
				}
			}else if(mainselidx == 3){
				// The refresh button acts on curRefreshBtnShowType: 2 sends a refresh at once, 1
				// asks to pay buyRefreshCDTime gold, 0 asks to pay buyVsTimeNeed gold and shows
				// how many attempts were bought today.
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
				// The claim is refused locally when already taken (IsGainYesterday 1) or when
				// YesterdayRank is 0. Otherwise status 4 shows DailyBonusInfo and the question,
				// and run() sends the claim.
				if(IsGainYesterday==1){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2508, "di_已领取昨天竞技场奖励", null));
					return -1;
				}
				// Any non-zero rank reaches the question, including values the sprite condition in
				// initMainMenu would reject.
				if(YesterdayRank==0){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2509, "di_没有礼包可领", null));
					return -1;
				}else{
					status = 4;
					UtilAPI.initComBigTip(DailyBonusInfo+SentenceExtraction.getSentenceByTitle(2510, "di_是否领取", null), 0);
					UtilAPI.setIsTip(true);
				}
			}else if(mainselidx == 6){
				// Action 1 requests the current shop; the shop opens in RespArenaShopInfo.
				ReqArenaShopInfo((short)1,(byte)0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2511, "di_请求商城信息", null));
			}else if(mainselidx == 7){
				// A challenge needs an attempt and no running cooldown, mirroring the refresh
				// button's state; only show type 2 goes on to the team screen.
				if(curRefreshBtnShowType==0){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2512, "di_挑战次数不够", null));
					return -1;
				}else if(curRefreshBtnShowType==1){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2513, "di_战斗冷却中", null));
					return -1;
				}else{
					// Merges the opponent's soldiers into at most five distinct types with summed
					// counts, with -1 marking an unused slot. Example: types {3, 3, 5} with counts
					// {100, 50, 0} give slots 3 = 150 and 5 = 0, total 150. A sixth distinct type
					// finds no slot and is dropped.
					short[] artype = new short[5];
					int[]artypenum = new int[5];
					for(int j=0;j<5;j++){
						artype[j] = -1;
						artypenum[j] = -1;
					}
					int count=0;
					// The bounds and null checks let a missing opponent entry fall through to the
					// "empty" message.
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
					// A total of zero (no soldiers or only non-positive counts) shows the "empty"
					// text; otherwise each type is listed as name-count, joined by the "、"
					// separator.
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
					// Opening with type 0 selects the attack line-up and shows arenaAttSolidMsg
					// above the formation.
					initTeamAdjust((byte)0);
					status = 1;
				}
			}else if(mainselidx == 8) {
				return 0;
			}
		}
		// The refresh state (2) stays until a server reply recomputes it. Otherwise the state is
		// recomputed every frame, so the button switches from clearing the cooldown to refreshing
		// when the countdown ends, and to buying when no attempts are left.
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

	static short record_mainidx;// 0战报列表 1 返回竞技场

	/**
	 * Paints the main menu: title bar, rank line, cooldown and attempts boxes, the seven buttons,
	 * the clipped opponent list with its challenge buttons, the bonus sprite and the share button.
	 */
	public static void drawMainMenu() {
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 10700, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9), UtilAPI.ComSecondUI_W,
				UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));

		// The close icon drops 5 px while it has focus, as the selection cue.
		BaseRes.drawPng(1937, Second_btnclose_posinfo[0], Second_btnclose_posinfo[1] + (mainselidx == 8 ? 5 : 0), 0);

		// Running y for the rank line and the info block below it.
		int temp_y = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5 * 2;

		BasePaint.setColor(0xD0D0D0);
		String temp_str;
		// Landscape places the rank on the left of the top button row; portrait centres it on its
		// own line and pushes the block down by one more font line.
		temp_str = SentenceExtraction.getSentenceByTitle(2516, "di_我的排行", null) + TopList;
		if (IsLandScape) {
			BasePaint.drawString(temp_str, UtilAPI.ComSecondUI_X + 10, temp_y - (BH - BasePaint.getFontHeight()) / 2, 0);
			temp_y += BH + 5;
		} else {
			BasePaint.drawString(temp_str, UtilAPI.ComSecondUI_X + (UtilAPI.ComSecondUI_W - BasePaint.getStringWidth(temp_str)) / 2, temp_y - 5, 0);
			temp_y += (BasePaint.getFontHeight() + 5) + BH + 5;
		}

		// The two info boxes share the width left after the BW2 refresh button and margins.
		// Example: panel width 400 and BW2 80 give (400-30-80)/2 = 145 px each.
		int temp_btnwidth = (UtilAPI.ComSecondUI_W - 30 - BW2) / 2;

		// Two text lines (label and value) plus padding.
		int temp_halfheight = BasePaint.getFontHeight() * 2 + 15;
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X + 5, temp_y - 5, UtilAPI.ComSecondUI_W - 10, temp_halfheight + 10);

		UtilAPI.drawBox(7, UtilAPI.ComSecondUI_X + 10, temp_y, temp_btnwidth, temp_halfheight);

		temp_str = SentenceExtraction.getSentenceByTitle(73, "di_冷却时间", null);
		if (BasePaint.getStringWidth(temp_str) > temp_btnwidth) {
			RollField.draw("ArenaMainMenuMsgCDTIME", temp_str, UtilAPI.ComSecondUI_X + 10, temp_y + 5, temp_btnwidth, true, 0xFFFFFF);
		} else {
			BasePaint.drawString(temp_str, UtilAPI.ComSecondUI_X + 10 + (temp_btnwidth - BasePaint.getStringWidth(temp_str)) / 2, temp_y + 5, 0);
		}

		// Remaining cooldown in seconds = (refresh_lefttime - elapsed since precheck_time) / 1000.
		// Example: 90000 ms with 30000 ms elapsed shows 60 seconds as a clock string. Once elapsed
		// exceeds the stored time, the default string is kept.
		String timeStr = "00:00:00";
		if (refresh_lefttime != 0) {
			if (PageMain.getCurTime() - precheck_time <= refresh_lefttime) {
				long lefttime = (refresh_lefttime - PageMain.getCurTime() + precheck_time) / 1000;
				timeStr = UtilAPI.secondToClockType(lefttime);
			}
		}
		// The countdown is hidden whenever it reads all zeros, which also covers an expired or
		// absent cooldown.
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

		// One icon per mainCmdPos index; entry 0 changes with the platform form and entry 3
		// follows curRefreshBtnShowType.
		short[] iconList = new short[] { 2214, 3222, 3671, 10701, 10702, 10709, 10710 };
		if (BaseExt.getCurPatForm() == 1) {
			iconList[0] = 10820;
		}
		// Button 3's icon shows which of the three actions it will take.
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
		// The list frame and scroll bar are drawn before clipping, so they are not cut off by the
		// list area.
		short[] temp_list_pos = ItemList.getPosInfo("ArenaMainMenuAttList");
		UtilAPI.drawBox(4, temp_list_pos[0], temp_list_pos[1] - 5, temp_list_pos[2], temp_list_pos[3] + 10);
		ItemList.drawScroll("ArenaMainMenuAttList", temp_list_pos[0] + temp_list_pos[2] - 10, temp_list_pos[1], temp_list_pos[3]);
		// The previous clip is saved and restored after the rows, so scrolled rows cannot paint
		// outside the list.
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
				// Screen y = item position + list top - scroll offset, the same conversion
				// runMainMenu uses for the buttons.
				temp_y = ItemList.getItemPos("ArenaMainMenuAttList", i) + temp_list_pos[1] - temp_list_pos[4];
				UtilAPI.drawBox(5, temp_list_pos[0] + 5, temp_y, temp_btnwidth, temp_halfheight);
				// arenaAttackHeadIcon holds an index from 0 to 7 into temp_JN_icon; any other
				// value falls back to the first icon.
				short temp_IconID = 128;
				for (int j = 0; j < temp_JN_icon.length; j++) {
					if (arenaAttackHeadIcon[i] == j) {
						temp_IconID = temp_JN_icon[j];
						break;
					}
				}
				// The icon's width, despite the variable name, is what the name column is shifted
				// by.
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

				// The row highlight is only shown while the list itself has focus.
				if (i == arenaselidx && mainselidx == 7) {
					UtilAPI.drawBox(3, temp_list_pos[0] + 2, temp_y - 3, temp_btnwidth + 6, temp_halfheight + 6);
				}
			}
		}

		// Challenge buttons are drawn inside the clip and shown as selectable only when the list
		// has focus.
		CommandList.draw("ArenaMainMenuAttList", mainselidx == 7);
		BasePaint.setClip(oldclip[0], oldclip[1], oldclip[2], oldclip[3]);

		// The sprite is only advanced and drawn when the reward is unclaimed and the rank is
		// positive.
		if (IsGainYesterday == 0 && YesterdayRank > 0) {
			BaseRes.runSprite("ArenaMainMenuDailyBonusSprite");
			BaseRes.drawSprite("ArenaMainMenuDailyBonusSprite", 0);
		}

		// The share button is skipped when the main menu is only a backdrop for another status.
		if (status == 0) {
			Share.drawShareBtn(UtilAPI.ComSecondUI_X + 10 + BasePaint.getStringWidth(temp_str) + BaseRes.getResWidth(10800, 0), UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5);
		}

	}

	/**
	 * Builds the records screen: a back button at the lower right and a scrolling list with one
	 * row and one detail button per record. Focus starts on the back button and any previous
	 * report request is cleared.
	 */
	public static void initRecord() {
		short temp_x = (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW);
		short temp_y = (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);

		record_returnbtnpos = new short[] { temp_x, temp_y, (short) BW, (short) BH };

		short[] temp_listposinfo = new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 10), (short) (UtilAPI.ComSecondUI_W - 10),
				(short) (UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9) - BH - 20) };

		ItemList.destroy("ArenaRecordList");
		CommandList.destroy("ArenaRecordList", true);
		ItemList.newItemList("ArenaRecordList", temp_listposinfo);

		// Rows are one text line plus 10 px.
		int temp_itemheight = 10 + BasePaint.getFontHeight();
		if (record_winorlose != null && record_winorlose.length > 0) {
			CommandList.newCmdGroup("ArenaRecordList");
			for (int i = 0; i < record_winorlose.length; i++) {
				ItemList.addItem("ArenaRecordList", temp_itemheight);
			}
			int temp_px = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 20;
			for (int i = 0; i < record_winorlose.length; i++) {
				Command.newCmd("ArenaRecordList" + i, 8, 3222, 3222, "", BW);
				// A record with an empty title has its button parked off-screen at (-100, -BW), so
				// it cannot be hit; runRecord keeps it there.
				if (record_title[i].equals("")) {
					CommandList.addGroupCmd("ArenaRecordList", "ArenaRecordList" + i, -100, -BW);
				} else {
					CommandList.addGroupCmd("ArenaRecordList", "ArenaRecordList" + i, temp_px, temp_listposinfo[1] + ItemList.getItemPos("ArenaRecordList", i) + (temp_itemheight - BH) / 2);
				}
			}
		}

		// Focus index 1 is the back button, 0 the list.
		reqRecordMsgId = -1;
		record_mainidx = 1;
	}

	/**
	 * Returns 0 when the back button is confirmed; selecting a titled record requests its report
	 * and stays.
	 */
	public static int runRecord() {
		int res = -1;

		int temp_j;

		// While a tip is open (including the connection tip for a report request) only the tip
		// runs.
		if (UtilAPI.isTip) {
			temp_j = UtilAPI.runComTip();
			if (temp_j >= 0) {
				UtilAPI.setIsTip(false);
			}
		} else {
			int selectRes = UtilAPI.runButtonSelect();
			boolean isSelect = false;
			if (selectRes == 0) {
				// Tapping the back button gives it focus and starts the press; the key and list
				// handling below still run in the same frame.
				if (BaseInput.isPointerAction(1, record_returnbtnpos[0], record_returnbtnpos[1], record_returnbtnpos[2], record_returnbtnpos[3])) {
					record_mainidx = 1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}

				// Key 1 moves focus from the back button into the list only when there are rows;
				// there is no key to move back out other than the list's own edges.
				if (BaseInput.isSingleKeyPressed(65536)) {
					isSelect = true;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(1)) {
					if (record_mainidx == 1 && ItemList.getItemNum("ArenaRecordList") > 0) {
						record_mainidx = 0;
						BaseInput.clearState();
					}
				}

				// List return codes: 10000 and above, -1 and -100 or less all give the list focus;
				// the row count moves focus to the back button.
				temp_j = ItemList.runItemList("ArenaRecordList", 3);

				record_selidx = ItemList.getSelectIdx("ArenaRecordList");

				// update View
				if (ItemList.getItemNum("ArenaRecordList") > 0) {
					// These reactions only apply while the list has rows.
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
				// Detail buttons follow scrolling each frame, and the command list's selection is
				// synced to the list's selected row.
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
			// Confirming a row with a non-empty title asks MessageManage for that record's report
			// and remembers its id for GetBattleCamp.
			if (selectRes == 2 || isSelect) {
				if (record_mainidx == 0) {
					// The null check guards a missing title; an empty title means no report and
					// nothing is sent.
					if (record_title[record_selidx] != null && (record_title[record_selidx].equals("") == false)) {
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2518, "di_联网请求战报信息", null));
						// Set before the request so that GetBattleCamp can match the record while
						// the report is shown.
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
	 * Returns 0 or 1 (or -1 when not found) for the battle being viewed. In status 13 it finds the
	 * record whose id matches reqRecordMsgId; otherwise it uses record 0. Either way GetCammp
	 * combines the win flag with the rank change.
	 */
	public static byte GetBattleCamp() {
		byte res = -1;
		// Status 13 is the report playback screen set up elsewhere in the arena flow.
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
			// Outside the report screen only the first record is consulted, so the record arrays
			// must hold at least one entry here.
			res = GetCammp(record_winorlose[0], record_changerange[0]);
		}
		return res;
	}

	/**
	 * Paints the record list: result text and arrow icon, rank change, opponent name and relative
	 * time per row, with the selection frame and the back button.
	 */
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
		// The name column gets what is left after the result-plus-number column, the
		// arrow-plus-time column, margins and the button width. The width templates "胜"+20990 and
		// "999小时前" reserve space for the widest expected values.
		tempNameWidth -= (20 + BasePaint.getStringWidth("胜" + 20990)) + (BaseRes.getResWidth(10715, 0) + BasePaint.getStringWidth("999小时前")) + 30;
		// The detail button's column is taken from the name width as well.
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
				// record_winorlose 1 picks the win text, colour and icon; any other value is shown
				// as a loss.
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
				// A zero change still reserves the column's width, so names in all rows stay
				// aligned.
				if (record_changerange[i] == 0) {
					tempX += (BaseRes.getResWidth(10715, 0) + 5) + BasePaint.getStringWidth(29900 + "");
				} else {
					BasePaint.setColor(tempColor);
					BaseRes.drawPng(tempResId, tempX, temp_y + (tempHeight - BaseRes.getResHeight(tempResId, 0)) / 2, 0);
					tempX += (BaseRes.getResWidth(10715, 0) + 5);
					tempName = " " + record_changerange[i];
					BasePaint.drawString(tempName,
							tempX + (BasePaint.getStringWidth(29900 + "") - BasePaint.getStringWidth(record_changerange[i] + "")) / 2, temp_y + tempY2, 0);
					tempX += BasePaint.getStringWidth(20990 + "");
				}
				tempX += 5;
				BasePaint.setColor(0xFFFFFF);
				// Names wider than their column scroll with RollField under a per-row key; shorter
				// ones are centred.
				if (BasePaint.getStringWidth(record_anemyName[i]) > tempNameWidth) {
					RollField.draw("ArenaRecordAnemyName" + i, record_anemyName[i], tempX, temp_y + tempY2, tempNameWidth, true, 0xFFFFFF);
				} else {
					BasePaint.drawString(record_anemyName[i], tempX + (tempNameWidth - BasePaint.getStringWidth(record_anemyName[i])) / 2, temp_y + tempY2, 0);
				}
				tempX += 5 + tempNameWidth;
				// Turns the stored time into text such as "2 hours ago" relative to when the list
				// was read.
				String tempPreTime = GetPreTime(record_pretime[i]);
				temp_offx = (BasePaint.getStringWidth("999小时前") - BasePaint.getStringWidth(tempPreTime)) / 2;
				BasePaint.drawString(tempPreTime, tempX + temp_offx, temp_y + tempY2, 0);
				// The highlight is only drawn while the list has focus.
				if (record_selidx == i && record_mainidx == 0) {
					UtilAPI.drawBox(3, temp_listposinfo[0] + 2, temp_y - 3,
							temp_listposinfo[2] - 14, tempHeight + 6);
				}
			}
		} else {
			// Without records only the "no records" text is drawn.
			BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2521, "di_暂无记录", null), UtilAPI.ComSecondUI_X + 10, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 10, 0);
		}
		CommandList.draw("ArenaRecordList", record_mainidx == 0);

		BasePaint.setClip(oldclip[0], oldclip[1], oldclip[2], oldclip[3]);

		UtilAPI.drawButton(record_returnbtnpos[0], record_returnbtnpos[1], 8, record_returnbtnpos[2], 2547, record_mainidx == 1);

	}

	/**
	 * Formats the age of a record: (record_prechecktime - time) / 1000 seconds, expressed in the
	 * largest unit reached, with 30-day months. Example: a difference of 7200000 ms is 7200 s,
	 * which is at least 3600, so it reads 2 followed by the hours-ago text.
	 */
	public static String GetPreTime(long time) {
		// record_prechecktime is fixed when the list is read, so the text does not advance while
		// the screen stays open.
		long tmptime = ArenaManage.record_prechecktime - time;
		tmptime = tmptime / 1000;
		// Thresholds are checked from largest to smallest, and integer division drops the
		// remainder (90 minutes shows as 1 hour).
		if (tmptime >= 30 * 24 * 3600)
			return tmptime / (30 * 24 * 3600) + SentenceExtraction.getSentenceByTitle(2522, "di_月前", null);
		else if (tmptime >= 24 * 3600)
			return tmptime / (24 * 3600) + SentenceExtraction.getSentenceByTitle(2523, "di_天前", null);
		else if (tmptime >= 3600)
			return tmptime / (3600) + SentenceExtraction.getSentenceByTitle(2524, "di_小时前", null);
		else if (tmptime >= 60)
			return tmptime / (60) + SentenceExtraction.getSentenceByTitle(2525, "di_分钟前", null);
		else
			return tmptime + SentenceExtraction.getSentenceByTitle(2526, "di_秒前", null);
	}

	/**
	 * Linear search by id; returns "" when there are no records or no match, the same value as an
	 * empty title.
	 */
	public static String GetArenaRecordMsgById(long id) {
		if (record_id == null || record_id.length <= 0)
			return "";

		for (int i = 0; i < record_id.length; i++)
			if (record_id[i] == id)
				return record_title[i];

		return "";
	}

	/**
	 * Same search, returning -1 when nothing matches.
	 */
	public static long GetArenaRecordAttTimeById(long id) {
		if (record_id == null || record_id.length <= 0)
			return -1;

		for (int i = 0; i < record_id.length; i++)
			if (record_id[i] == id)
				return record_battleTime[i];

		return -1;
	}
	
	/**
	 * Resets to the first page and computes the page count as the entry count rounded up to whole
	 * pages of 10. Example: 23 entries give 2 + 1 = 3 pages; a null array counts as one page.
	 */
	public static void initToplist() {
		tp_curpage = 0;
		tp_pagenum = 10;
		// The null case follows a toplist reply that has not arrived.
		if (Toplist_record == null)
			tp_totalpage = 1;
		else
			tp_totalpage = Toplist_record.length / tp_pagenum + (Toplist_record.length % tp_pagenum == 0 ? 0 : 1);
		int btY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
		
		toplist_returnbtpos = new short[] {(short)(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW), (short)(btY), (short)BW, (short)BH};
		toplist_infobtnpos = new short[] {(short)(UtilAPI.ComSecondUI_X + 5), (short)(btY), (short)BW, (short)BH};
		
		// Five BW buttons share the bottom row with four equal gaps between them.
		int spWidth = (UtilAPI.ComSecondUI_W - (5 + 5) - BW * 5) / 4;
		
		// Slots 1-3 of that row: previous page, page indicator, next page; slot 0 is the rules
		// button and slot 4 the back button.
		toplist_pagebtnpos = new short[3][];
		toplist_pagebtnpos[0] = new short[] {(short)(UtilAPI.ComSecondUI_X + 5 + spWidth + BW), (short)(btY), (short)BW, (short)BH};
		toplist_pagebtnpos[1] = new short[] {(short)(UtilAPI.ComSecondUI_X + 5 + (spWidth + BW) * 2), (short)(btY), (short)BW, (short)BH};
		toplist_pagebtnpos[2] = new short[] {(short)(UtilAPI.ComSecondUI_X + 5 + (spWidth + BW) * 3), (short)(btY), (short)BW, (short)BH};
		RefreshTopList();
		// Focus starts on the next-page button (index 4).
		toplist_mainidx = 4;
	}
	
	/**
	 * Rebuilds the list with as many rows as the current page shows: a full page before the last
	 * page, and on the last page the remainder, or a full page when it divides evenly. Example: 23
	 * entries on page index 2 give 23 % 10 = 3 rows.
	 */
	public static void RefreshTopList() {
		ItemList.destroy("ArenaToplist");
		short[] listRect = new short[] {(short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 10), (short)(UtilAPI.ComSecondUI_W - 5 - 5), (short)(UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9) - BH - 20)};
		ItemList.newItemList("ArenaToplist", listRect);
		int num = 0;
		// tp_totalpage must already be set by initToplist.
		if (tp_curpage < tp_totalpage - 1) {
			num = tp_pagenum;
		} else {
			if (Toplist_record == null) {
				num = 0;
			} else {
				num = Toplist_record.length % tp_pagenum;
				if (num == 0)
					num = tp_pagenum;
			}
		}
		int itmH = BasePaint.getFontHeight() + 10;
		// Rows are only added for a positive count; drawToplist maps them to entries with the page
		// offset.
		if (num > 0)
		for (int i = 0; i < num; i++)
			ItemList.addItem("ArenaToplist", itmH);
	}
	
	/**
	 * Focus indexes: 0 list, 1 rules, 2 previous page, 3 page indicator, 4 next page, 5 back.
	 * Returns 0 when back is confirmed.
	 */
	public static int runToplist() {
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0)
				UtilAPI.setIsTip(false);
			return -1;
		}
		boolean isEnd = false;
		int sbtn = UtilAPI.runButtonSelect();
		if (sbtn == 0) {
			// Pointer hits on the bottom buttons move focus; page buttons map to indexes 2-4 by
			// their position in toplist_pagebtnpos.
			if (BaseInput.isPointerAction(1, toplist_returnbtpos[0], toplist_returnbtpos[1], toplist_returnbtpos[2], toplist_returnbtpos[3])) {
				toplist_mainidx = 5;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, toplist_infobtnpos[0], toplist_infobtnpos[1], toplist_infobtnpos[2], toplist_infobtnpos[3])) {
				toplist_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			// Every page button is tested even after a hit; at most one rect contains the pointer,
			// so the last hit decides.
			for (int pb = 0; pb < toplist_pagebtnpos.length; pb++)
				if (BaseInput.isPointerAction(1, toplist_pagebtnpos[pb][0], toplist_pagebtnpos[pb][1], toplist_pagebtnpos[pb][2], toplist_pagebtnpos[pb][3])) {
					toplist_mainidx = (short)(pb + 2);
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}
			// Key 65536 fires the focused control.
			if (BaseInput.isSingleKeyPressed(65536)) {
				BaseInput.clearState();
				isEnd = true;
			} else if (BaseInput.isSingleKeyPressed(1)) {
				// Key 1 steps focus back one index, leaving 1 for the list (0); the list keeps
				// focus.
				if (toplist_mainidx != 0)
					if (toplist_mainidx == 1) {
						toplist_mainidx = 0;
						BaseInput.clearState();
					} else {
						toplist_mainidx--;
						BaseInput.clearState();
					}
			} else if (BaseInput.isSingleKeyPressed(2)) {
				// Key 2 steps focus forward to at most 5; from the list (0) it does nothing.
				if (toplist_mainidx != 0)
					if (toplist_mainidx >= 5) {
						toplist_mainidx = 5;
						BaseInput.clearState();
					} else {
						toplist_mainidx++;
						BaseInput.clearState();
					}
			}
			// List return codes give the list focus for 10000 and above, -1 and -100 or less; the
			// row count moves focus to the rules button.
			int lir = ItemList.runItemList("ArenaToplist", 3);
			toplist_seldix = ItemList.getSelectIdx("ArenaToplist");
			if (ItemList.getItemNum("ArenaToplist") > 0)
				if (lir >= 10000) {
					toplist_mainidx = 0;
				} else if (lir == ItemList.getItemNum("ArenaToplist")) {
					toplist_mainidx = 1;
				} else if (lir == -1) {
					toplist_mainidx = (short)(0);
				} else if (lir <= -100) {
					toplist_mainidx = (short)(0);
				}
		}
		// Actions for the focused control; nothing happens while the list itself has focus.
		if (sbtn == 2 || isEnd) {
			if (toplist_mainidx != 0)
				if (toplist_mainidx == 1) {
					// Rules text is cached in DrenationInfo[14]; if absent it is requested, and
					// status 15 shows it once available.
					if (UIHandler.DrenationInfo != null && UIHandler.DrenationInfo[14] != null) {
						ArenaManage.status = 15;
						UIHandler.initIllu(UIHandler.DrenationInfo[14], (short)3671, null, 0);
					} else {
						UIHandler.reqDrenationInfo((byte)14);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
					}
				} else if (toplist_mainidx == 2) {
					// Paging rebuilds the list so the row count matches the new page; the first
					// and last pages ignore further presses.
					if (tp_curpage != 0) {
						tp_curpage--;
						RefreshTopList();
					}
				} else if (toplist_mainidx == 3) {
				} else if (toplist_mainidx == 4) {
					// Pressing the page indicator (3) does nothing.
					if (tp_curpage < tp_totalpage - 1) {
						tp_curpage++;
						RefreshTopList();
					}
				} else if (toplist_mainidx == 5) {
					return 0;
				}
		}
		return -1;
	}
	
	/**
	 * Paints the toplist page: for each row, the rank number on the left, the name centred and the
	 * country on the right, plus the five bottom buttons with the page indicator text.
	 */
	public static void drawToplist() {
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2892, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9), UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));
		short[] listRect = ItemList.getPosInfo("ArenaToplist");
		UtilAPI.drawBox(4, listRect[0], listRect[1] - 5, listRect[2], listRect[3] + 5 * 2);
		int[] oc = BasePaint.getClip();
		ItemList.drawScroll("ArenaToplist", listRect[0] + listRect[2] - 10, listRect[1], listRect[3]);
		BasePaint.setClip(listRect[0], listRect[1], listRect[2], listRect[3]);
		int itmNum = ItemList.getItemNum("ArenaToplist");
		if (itmNum > 0) {
			int itmH = BasePaint.getFontHeight() + 10;
			// The country column is sized from a sample string, and the name column gets the rest
			// minus room for a three-digit rank.
			int rankW = BasePaint.getStringWidth("国家：" + "AFG");
			int nameW = listRect[2] - rankW - 20 - BasePaint.getStringWidth("999");
			for (int i = 0; i < itmNum; i++) { 
				// Row i of page p shows entry p * tp_pagenum + i; the loop stops if that index
				// passes the array's end.
				int dix = (tp_curpage * tp_pagenum) + i;
				if (dix >= Toplist_record.length)
					break;
				int itmy = ItemList.getItemPos("ArenaToplist", i) + listRect[1] - listRect[4];
				UtilAPI.drawBox(5, listRect[0] + 5, itmy, listRect[2] - 10 - 10, itmH);
				BasePaint.drawString(Toplist_record[dix] + "", listRect[0] + 5 + 5, itmy + (itmH - BasePaint.getFontHeight()) / 2, 0);
				// Long names and countries scroll with RollField using per-row keys; short ones
				// are centred in their column.
				if (BasePaint.getStringWidth(Toplist_Name[dix]) > nameW)
					RollField.draw("ArenaTopListName" + i, Toplist_Name[dix], listRect[0] + BasePaint.getStringWidth("999") + 10, itmy + (itmH - BasePaint.getFontHeight()) / 2, nameW, true, 0x00FFFFFF);
				else
					BasePaint.drawString(Toplist_Name[dix], listRect[0] + 5 + (listRect[2] - 10 - 10 - BasePaint.getStringWidth(Toplist_Name[dix])) / 2, itmy + (itmH - BasePaint.getFontHeight()) / 2, 0);
				if (BasePaint.getStringWidth(Toplist_country[dix]) > rankW)
					RollField.draw("ArenaTopListCountry" + i, Toplist_country[dix], listRect[0] + listRect[2] - 5 - 10 - rankW, itmy + (itmH - BasePaint.getFontHeight()) / 2, rankW, true, 0x00FFFFFF);
				else 
					BasePaint.drawString(Toplist_country[dix], listRect[0] + listRect[2] - 5 - 10 - (rankW + BasePaint.getStringWidth(Toplist_country[dix]) ) / 2, itmy + (itmH - BasePaint.getFontHeight()) / 2, 0);
				// The highlight only shows while the list has focus.
				if (toplist_seldix == i && toplist_mainidx == 0) {
					UtilAPI.drawBox(3, listRect[0] + 2, itmy - 3, listRect[2] - 14, itmH + 6);
				}
			}
		}
		BasePaint.setClip(oc[0], oc[1], oc[2], oc[3]);
		UtilAPI.drawButton(toplist_infobtnpos[0], toplist_infobtnpos[1], 8, toplist_infobtnpos[2], 3671, toplist_mainidx == 1);
		UtilAPI.drawButton(toplist_pagebtnpos[0][0], toplist_pagebtnpos[0][1], 8, toplist_pagebtnpos[0][2], 2612, toplist_mainidx == 2);
		UtilAPI.drawButton(toplist_pagebtnpos[2][0], toplist_pagebtnpos[2][1], 8, toplist_pagebtnpos[2][2], 2617, toplist_mainidx == 4);
		// The indicator shows the page as a 1-based current/total pair, for example "2/3".
		UtilAPI.drawButton(toplist_pagebtnpos[1][0], toplist_pagebtnpos[1][1], 8, toplist_pagebtnpos[1][2], (tp_curpage + 1) + "/" + tp_totalpage, toplist_mainidx == 3);
		UtilAPI.drawButton(toplist_returnbtpos[0], toplist_returnbtpos[1], 8, toplist_returnbtpos[2], 2547, toplist_mainidx == 5);
	}
	
	/**
	 * Builds a scrollable panel holding the arena rules text. It overwrites toplist_returnbtpos
	 * with the same back-button rect the toplist uses.
	 */
	public static void initArenaInfo() {
		infoString = SentenceExtraction.getSentenceByTitle(2527, "di_竞技场规则", null);
		int btY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
		// The rect is identical to the toplist's back button, so the shared field holds the same
		// value for both screens.
		toplist_returnbtpos = new short[] {(short)(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW), (short)(btY), (short)BW, (short)BH};
		short[] listRect = new short[] {(short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 10), (short)(UtilAPI.ComSecondUI_W - 5 - 5), (short)(UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9) - BH - 20)};
		InfoPanel.destroy("ArenaIntroduceInfo");
		InfoPanel.newInfoPanel("ArenaIntroduceInfo", listRect);
		// The panel's content height is the wrapped text height at the panel width minus 20, plus
		// 20 px of padding.
		int infoH = UtilAPI.getStringInRectHeight(infoString, listRect[2] - 20) + 20;
		InfoPanel.setSize("ArenaIntroduceInfo", listRect[2], infoH);
	}
	/**
	 * Returns 0 when the back button (arenainfo_mainidx 1) is confirmed; index 0 is the text
	 * panel.
	 */
	public static int runArenaInfo() {
		boolean isEnd = false;
		int sbtn = UtilAPI.runButtonSelect();
		if (sbtn == 0) {
			if (BaseInput.isPointerAction(1, toplist_returnbtpos[0], toplist_returnbtpos[1], toplist_returnbtpos[2], toplist_returnbtpos[3])) {
				arenainfo_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			
			if (BaseInput.isSingleKeyPressed(65536)) {
				BaseInput.clearState();
				isEnd = true;
			} else if (BaseInput.isSingleKeyPressed(1)) {
				if (arenainfo_mainidx != 0) {
					arenainfo_mainidx--;
					BaseInput.clearState();
				}
			} else if (BaseInput.isSingleKeyPressed(2)) {
				
			}
			// When the panel reports 2, focus moves to the back button.
			int lir = InfoPanel.run("ArenaIntroduceInfo", 3);
			if (lir == 2) {
				// 01 is an octal literal with the value 1.
				arenainfo_mainidx = 01;
				BaseInput.clearState();
			}
		}
		// With focus on the panel, confirming does nothing.
		if (sbtn == 2 || isEnd) {
			if (arenainfo_mainidx != 0)
				if (arenainfo_mainidx == 1) {
					return 0; 
				}
		}
		return -1;
	}
	/**
	 * Draws the rules panel with its scroll bar and the back button; the text is shifted up by the
	 * panel's scroll offset (getPosInfo index 5).
	 */
	public static void drawArenaInfo() {
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 3671, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9), UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));
		short[] listRect = InfoPanel.getPosInfo("ArenaIntroduceInfo");
		UtilAPI.drawBox(4, listRect[0], listRect[1] - 5, listRect[2], listRect[3] + 5 * 2);
		
		int[] oc = BasePaint.getClip();
		InfoPanel.drawScroll("ArenaIntroduceInfo", listRect[0] + listRect[2] - 10, listRect[1], listRect[3]);
		BasePaint.setClip(listRect[0], listRect[1], listRect[2], listRect[3]);
		// The text is clipped to the panel, so only the visible part of the scrolled text appears.
		BasePaint.drawStringRect(infoString, listRect[0] + 5, listRect[1] - listRect[5] + 5, listRect[0] + 5, listRect[1] + 5, listRect[2] - 10 - 10, listRect[3] - 10);
		BasePaint.setClip(oc[0], oc[1], oc[2], oc[3]);
		UtilAPI.drawButton(toplist_returnbtpos[0], toplist_returnbtpos[1], 8, toplist_returnbtpos[2], 2547, arenainfo_mainidx == 1);
	}

	static byte TeamAdjustType; // 0:attacker 1:defencer
	static int team_main_idx;// 0~4:team 5:确定 6:修改战斗策略 7:返回

	/**
	 * Lays out the five formation cells and three bottom buttons for the attack (0) or defence (1)
	 * line-up, with focus on the back button. It requests the soldier lists that are still
	 * missing.
	 */
	public static void initTeamAdjust(byte AdjustType) {
		TeamAdjustType = AdjustType;
		// Index 7 is the back button, per team_main_idx's own note.
		team_main_idx = 7;
		short Pos[] = new short[4];
		Pos[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		Pos[1] = (short) (UtilAPI.ComSecondUI_Y + UtilAPI
				.getButtonHeight(9)
				+ 5
				+ BasePaint.getFontHeight() + 3);
		Pos[2] = (short) (UtilAPI.ComSecondUI_W - 10);
		Pos[3] = (short) (UtilAPI.ComSecondUI_H
				- UtilAPI.getButtonHeight(9)
				- BH - 15 - BasePaint.getFontHeight() - 3);

		// The attack screen needs one more text line for the opponent's soldier summary, so the
		// cells start lower and are shorter.
		if (TeamAdjustType == 0) {
			Pos[1] += BasePaint.getFontHeight() + 3;
			Pos[3] -= BasePaint.getFontHeight() + 3;
		}

		// Landscape places three cells in the first row and two centred in the second; portrait
		// uses two columns and three rows, with the fifth cell alone at the left.
		if (IsLandScape) {
			teamwidth = (Pos[2] - 10 - 10) / 3;
			teamheight = (Pos[3] - 5 - 10) / 2;
			Team_cmdPos = new short[5][];
			Team_cmdPos[0] = new short[4];
			Team_cmdPos[0][0] = (short) (Pos[0] + 5);
			Team_cmdPos[0][1] = (short) (Pos[1] + 5);
			Team_cmdPos[0][2] = (short) teamwidth;
			Team_cmdPos[0][3] = (short) teamheight;

			Team_cmdPos[1] = new short[4];
			Team_cmdPos[1][0] = (short) (Pos[0] + 10 + teamwidth);
			Team_cmdPos[1][1] = (short) (Pos[1] + 5);
			Team_cmdPos[1][2] = (short) teamwidth;
			Team_cmdPos[1][3] = (short) teamheight;

			Team_cmdPos[2] = new short[4];
			Team_cmdPos[2][0] = (short) (Pos[0] + 15 + teamwidth * 2);
			Team_cmdPos[2][1] = (short) (Pos[1] + 5);
			Team_cmdPos[2][2] = (short) teamwidth;
			Team_cmdPos[2][3] = (short) teamheight;

			// The gap that centres the two lower cells. Example: a content width of 400 with cells
			// 126 wide gives (400-252)/3 = 49 px on each side and between them.
			int distance = (Pos[2] - teamwidth * 2) / 3;

			Team_cmdPos[3] = new short[4];
			Team_cmdPos[3][0] = (short) (Pos[0] + distance);
			Team_cmdPos[3][1] = (short) (Pos[1] + 10 + teamheight);
			Team_cmdPos[3][2] = (short) teamwidth;
			Team_cmdPos[3][3] = (short) teamheight;

			Team_cmdPos[4] = new short[4];
			Team_cmdPos[4][0] = (short) (Pos[0] + distance * 2 + teamwidth);
			Team_cmdPos[4][1] = (short) (Pos[1] + 10 + teamheight);
			Team_cmdPos[4][2] = (short) teamwidth;
			Team_cmdPos[4][3] = (short) teamheight;
		} else {
			// Portrait: two columns with 5 px margins, rows separated by 1 px.
			teamwidth = (Pos[2] - 10 - 5) / 2;
			teamheight = (Pos[3] - 2) / 3;
			Team_cmdPos = new short[5][];
			Team_cmdPos[0] = new short[4];
			Team_cmdPos[0][0] = (short) (Pos[0] + 5);
			Team_cmdPos[0][1] = Pos[1];
			Team_cmdPos[0][2] = (short) teamwidth;
			Team_cmdPos[0][3] = (short) teamheight;

			Team_cmdPos[1] = new short[4];
			Team_cmdPos[1][0] = (short) (Pos[0] + 10 + teamwidth);
			Team_cmdPos[1][1] = Pos[1];
			Team_cmdPos[1][2] = (short) teamwidth;
			Team_cmdPos[1][3] = (short) teamheight;

			Team_cmdPos[2] = new short[4];
			Team_cmdPos[2][0] = (short) (Pos[0] + 5);
			Team_cmdPos[2][1] = (short) (Pos[1] + 1 + teamheight);
			Team_cmdPos[2][2] = (short) teamwidth;
			Team_cmdPos[2][3] = (short) teamheight;

			Team_cmdPos[3] = new short[4];
			Team_cmdPos[3][0] = (short) (Pos[0] + 10 + teamwidth);
			Team_cmdPos[3][1] = (short) (Pos[1] + 1 + teamheight);
			Team_cmdPos[3][2] = (short) teamwidth;
			Team_cmdPos[3][3] = (short) teamheight;

			Team_cmdPos[4] = new short[4];
			Team_cmdPos[4][0] = (short) (Pos[0] + 5);
			Team_cmdPos[4][1] = (short) (Pos[1] + 2 + teamheight * 2);
			Team_cmdPos[4][2] = (short) teamwidth;
			Team_cmdPos[4][3] = (short) teamheight;
		}

		// Back button at the lower right, confirm at the lower left and strategy centred, all on
		// the same row.
		teamadjust_returnpos = new short[4];
		teamadjust_returnpos[0] = (short) (UtilAPI.ComSecondUI_X
				+ UtilAPI.ComSecondUI_W - 5 - BW);
		teamadjust_returnpos[1] = (short) (UtilAPI.ComSecondUI_Y
				+ UtilAPI.ComSecondUI_H - 5 - BH);
		teamadjust_returnpos[2] = (short) BW;
		teamadjust_returnpos[3] = (short) BH;

		// The confirm button is only drawn and usable in attack mode.
		teamadjust_surepos = new short[4];
		teamadjust_surepos[0] = (short) (UtilAPI.ComSecondUI_X + 5);

		teamadjust_surepos[1] = teamadjust_returnpos[1];
		teamadjust_surepos[2] = (short) BW2;
		teamadjust_surepos[3] = (short) BH;

		// The strategy button opens the popup built by intChangeStratege, which positions itself
		// above this rect.
		teamadjust_stratege = new short[4];
		teamadjust_stratege[0] = (short) (UtilAPI.ComSecondUI_X + (UtilAPI.ComSecondUI_W - BW2) / 2);
		teamadjust_stratege[1] = teamadjust_returnpos[1];
		teamadjust_stratege[2] = (short) BW2;
		teamadjust_stratege[3] = (short) BH;

		// With no soldier data at all, type 2 asks for both sides at once; otherwise only the
		// current side is requested, and only when that side's list is missing.
		if (Choose_Solid_Type == null) {
			ReqArenaSolidInfo((byte) 2);
		} else if (Choose_Solid_Type[TeamAdjustType] == null) {
			ReqArenaSolidInfo(TeamAdjustType);
		}

		// Opening the team screen clears any short-team confirmation still pending.
		IsReqBattle = false;
	}

	/**
	 * Handles the team screen: the short-team confirmation first, then any tip, then pointer, keys
	 * and confirmation. Returns 0 when back (7) is confirmed.
	 */
	public static int runTeamAdjust() {
		// "Yes" sends the battle against the highlighted opponent using its id and rank and the
		// player's own rank TopList; "no" just closes the question.
		if (IsReqBattle) {
			int ret = UtilAPI.runComTip();
			if (ret == 0) {// yes
				ReqArenaBattle(arenaAttackID[arenaselidx],
						arenaAttacktop[arenaselidx], TopList);
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(2528, "di_请求战斗中", null));
				UtilAPI.setIsTip(false);
				IsReqBattle = false;
			} else if (ret == 1) {// no
				UtilAPI.setIsTip(false);
				IsReqBattle = false;
			}
			return -1;
		}

		// Other tips, such as the "no attack line-up" warning, block input until answered.
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0)
				UtilAPI.setIsTip(false);
			return -1;
		}

		int result = UtilAPI.runButtonSelect();

		boolean selectTeam = false;
		// Bottom buttons are checked first; a cell hit later in the same frame overrides the focus
		// they set.
		if (result == 0) {
			if (BaseInput.isPointerAction(1,
					teamadjust_returnpos[0], teamadjust_returnpos[1],
					teamadjust_returnpos[2], teamadjust_returnpos[3])) {
				team_main_idx = 7;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(
					1, teamadjust_stratege[0],
					teamadjust_stratege[1], teamadjust_stratege[2],
					teamadjust_stratege[3])) {
				team_main_idx = 6;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(
					1, teamadjust_surepos[0],
					teamadjust_surepos[1], teamadjust_surepos[2],
					teamadjust_surepos[3])) {
				team_main_idx = 5;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			// Tapping a cell gives it focus; the first matching cell wins.
			for (int i = 0; i < Team_cmdPos.length; i++) {
				if (BaseInput.isPointerAction(
						1, Team_cmdPos[i][0],
						Team_cmdPos[i][1], Team_cmdPos[i][2], Team_cmdPos[i][3])) {
					team_main_idx = i;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					break;
				}
			}

			if (BaseInput.isSingleKeyPressed(65536)) {
				selectTeam = true;
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(1)) {
				// Key 1 from the strategy button (6) goes to confirm (5) in attack mode or
				// straight to the last cell (4) in defence, where confirm is hidden; from 0 it
				// does nothing.
				if (team_main_idx != 0) {
					if (team_main_idx == 6) {
						if (TeamAdjustType == 0)
							team_main_idx = 5;
						else
							team_main_idx = 4;

						BaseInput.clearState();
					} else {
						team_main_idx--;
						BaseInput.clearState();
					}
				}
			} else if (BaseInput.isSingleKeyPressed(2)) {
				// Key 2 from the last cell goes to confirm in attack mode or to strategy in
				// defence, and stops at back (7).
				if (team_main_idx != 7) {
					if (team_main_idx == 4) {
						if (TeamAdjustType == 0)
							team_main_idx = 5;
						else
							team_main_idx = 6;// 防守方没有确定
						BaseInput.clearState();
					} else {
						team_main_idx++;
						BaseInput.clearState();
					}
				}
			}
			// 显示引导提示
			if (InfoPanel
					.run("ArenaIntroduceInfo", 3) == 2) {
				// This runs the panel registered as ArenaIntroduceInfo by initArenaInfo; a result
				// of 2 only sets that panel's focus field.
				arenainfo_mainidx = 1;
				BaseInput.clearState();
			}
		}
		if (result == 2 || selectTeam) {
			// Confirming a cell opens the general picker for that slot (status 8).
			if (team_main_idx >= 0 && team_main_idx <= 4) {
				initGenChoose();
				status = 8;
			} else if (team_main_idx == 5) {
				// Confirm does nothing in defence mode. In attack mode it counts filled slots (ID
				// >= 0): none gives a warning, fewer than five asks for confirmation, five or more
				// sends the battle. Example: IDs {12, -1, 30, -1, -1} give 2 filled, so the
				// question is shown.
				if (TeamAdjustType == 0) {
					boolean Teamrong = false;
					int sum = 0;
					// A null or empty attack array counts as no line-up.
					if (Att_TeamID != null && Att_TeamID.length > 0) {
						for (int s = 0; s < Att_TeamID.length; s++) {
							if (Att_TeamID[s] >= 0) {
								Teamrong = true;
								sum++;
							}
						}
					}

					// The warning replaces the request, so an empty line-up never reaches the
					// server.
					if (!Teamrong) {
						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(2529, "di_未配置进攻阵容",
										null));
						return -1;
					}

					// Fewer than five generals is allowed but needs confirmation, which the top of
					// this method handles next frame.
					if (sum < 5) {
						UtilAPI.initComBigTip(
								SentenceExtraction.getSentenceByTitle(2530,
										"di_提示当前上阵将领不足", null),
								0);
						UtilAPI.setIsTip(true);
						IsReqBattle = true;
						return -1;
					} else {
						ReqArenaBattle(arenaAttackID[arenaselidx],
								arenaAttacktop[arenaselidx], TopList);
						UtilAPI.initComConnectTip(SentenceExtraction
								.getSentenceByTitle(2528, "di_请求战斗中", null));
					}
				}
			} else if (team_main_idx == 6) {
				// The status is set before intChangeStratege, which reads the current side's
				// strategy to place its focus.
				status = 12;
				intChangeStratege();
			} else if (team_main_idx == 7) {
				return 0;
			}
		}
		return -1;
	}

	/**
	 * Paints the team screen: title, inner frame, current strategy line, opponent summary in
	 * attack mode, five formation cells with head, halo and soldier text or an empty-slot icon,
	 * then the bottom buttons.
	 */
	public static void drawTeamAdjust() {
		int button_height = UtilAPI
				.getButtonHeight(9);

		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y,
				9, UtilAPI.ComSecondUI_W, 10704, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X,
				UtilAPI.ComSecondUI_Y + button_height, UtilAPI.ComSecondUI_W,
				UtilAPI.ComSecondUI_H - button_height);

		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_Y + button_height + 5,
				UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_H
						- button_height - BH - 15);

		// The strategy name comes from STRATEGY_STRINGS using the current side's strategy byte.
		String str_strategy = SentenceExtraction.getSentenceByTitle(2531,
				"di_当前策略", null)
				+ STRATEGY_STRINGS[(TeamAdjustType == 0) ? Att_TeamStrategy
						: Def_TeamStrategy];

		// When the text is too wide it is drawn as a scrolling field one text line lower than the
		// plain-string position.
		if (BasePaint.getStringWidth(str_strategy) > UtilAPI.ComSecondUI_W - 20) {
			RollField.draw(
					"ArenaTeamAdjustShowStratege",
					str_strategy,
					UtilAPI.ComSecondUI_X + 10,
					UtilAPI.ComSecondUI_Y + button_height + 8
							+ BasePaint.getFontHeight() + 3,
					UtilAPI.ComSecondUI_W - 20, true, 16777215);
		} else {
			BasePaint.drawString(str_strategy, UtilAPI.ComSecondUI_X + 10,
					UtilAPI.ComSecondUI_Y + button_height + 8, 0);
		}

		if (TeamAdjustType == 0) {
			if (BasePaint.getStringWidth(arenaAttSolidMsg) > UtilAPI.ComSecondUI_W - 20) {
				RollField.draw("ArenaTeamAdjustAttSolidMsg",
						arenaAttSolidMsg, UtilAPI.ComSecondUI_X + 10,
						UtilAPI.ComSecondUI_Y + button_height + 8
								+ BasePaint.getFontHeight() + 3,
						UtilAPI.ComSecondUI_W - 20, true, 16777215);
			} else {
				BasePaint.drawString(arenaAttSolidMsg, UtilAPI.ComSecondUI_X
						+ 10, UtilAPI.ComSecondUI_Y + button_height + 8
						+ BasePaint.getFontHeight() + 3, 0);
			}
		}

		// The cells show the side chosen by TeamAdjustType; another value would leave these null
		// and every cell empty.
		short Stype[] = null;
		long ID[] = null;
		short Snum[] = null;
		if (TeamAdjustType == 1) {
			ID = Def_TeamID;
			Stype = Def_TeamStype;
			Snum = Def_TeamSnum;
		} else if (TeamAdjustType == 0) {
			ID = Att_TeamID;
			Stype = Att_TeamStype;
			Snum = Att_TeamSnum;
		}

		for (int i = 0; i < Team_cmdPos.length; i++) {
			UtilAPI.drawBox(8, Team_cmdPos[i][0],
					Team_cmdPos[i][1], Team_cmdPos[i][2], Team_cmdPos[i][3]);

			boolean haveGeneral = false;
			// A slot counts as occupied when its ID is 0 or more and the general is found.
			if (ID != null && i < ID.length) {
				if (ID[i] >= 0) {
					int gindex = General.getIdx(0, ID[i]);
					// An ID that General.getIdx cannot find skips the cell's remaining drawing: no
					// placeholder and no selection frame.
					if (gindex < 0)
						continue;
					haveGeneral = true;
					short head_id = General.getHead(0, gindex);
					// The vertical space left beside the head and one text line is split into
					// three equal gaps. Example: a 90 px cell with a 48 px head and 16 px font
					// gives (90-48-16)/3 = 8 px.
					int levhei = (Team_cmdPos[i][3]
							- BaseRes.getResHeight(head_id, 0) - BasePaint
							.getFontHeight()) / 3;

					BaseRes.drawPng(head_id, Team_cmdPos[i][0]
							+ (Team_cmdPos[i][2] - BaseRes.getResWidth(head_id, 0))
							/ 2, Team_cmdPos[i][1] + levhei, 0);

					// A positive halo value is drawn as an animated sprite centred on the head,
					// but only when UIHandler maps it to an effect id above 0.
					short guanhuan = General.getGuanhuan(0, gindex);
					if (guanhuan > 0) {
						int gid = UIHandler.GetGuanHuanUIEffects(guanhuan);
						if (gid > 0) {
							int x = Team_cmdPos[i][0]
									+ (Team_cmdPos[i][2] - BaseRes.getResWidth(
											head_id, 0)) / 2
									+ BaseRes.getResWidth(head_id, 0) / 2;
							int y = Team_cmdPos[i][1] + levhei
									+ BaseRes.getResHeight(head_id, 0) / 2;
							// The sprite key includes the general's id, so each general's halo
							// keeps its own animation state between frames.
							String sprite = "ArenalAdjustGeneralGuanhuan_"
									+ ID[i];
							BaseRes.newSprite(sprite, gid, x, y);
							if (1 == BaseRes.isPlaying(sprite)) {
								BaseRes.playSprite(sprite, 0, -1);
							}
							BaseRes.setSpriteX(sprite, x);
							BaseRes.setSpriteY(sprite, y);
							BaseRes.runSprite(sprite);
							BaseRes.drawSprite(sprite, 0);
						}
					}

					// The text shows soldier type and count, with the "none" text when the count
					// is 0.
					String name = Soldier.getName(Stype[i])
							+ ":"
							+ (Snum[i] == 0 ? SentenceExtraction
									.getSentenceByTitle(2274, "di_无", null)
									: Integer.toString(Snum[i]));
					BasePaint
							.drawString(
									name,
									Team_cmdPos[i][0]
											+ (Team_cmdPos[i][2] - BasePaint
													.getStringWidth(name)) / 2,
									Team_cmdPos[i][1] + levhei * 2
											+ BaseRes.getResHeight(head_id, 0), 0);
				}
			}

			// Empty slots (including IDs beyond the array) show a placeholder icon, in a different
			// version while focused.
			if (!haveGeneral) {
				short icon_id;

				if (team_main_idx == i)
					icon_id = 10719;
				else
					icon_id = 10718;

				BaseRes.drawPng(
						icon_id,
						Team_cmdPos[i][0]
								+ (Team_cmdPos[i][2] - BaseRes.getResWidth(
										icon_id, 0)) / 2,
						Team_cmdPos[i][1]
								+ (Team_cmdPos[i][3] - BaseRes.getResHeight(
										icon_id, 0)) / 2, 0);
			}

			// The selection frame is drawn around the focused cell whatever it holds.
			if (team_main_idx == i) {
				UtilAPI.drawBox(3, Team_cmdPos[i][0] - 3,
						Team_cmdPos[i][1] - 3, Team_cmdPos[i][2] + 6,
						Team_cmdPos[i][3] + 6);
			}
		}

		// The confirm button is only drawn for the attack line-up, matching runTeamAdjust's key
		// skipping.
		if (TeamAdjustType == 0)
			UtilAPI.drawButton(teamadjust_surepos[0], teamadjust_surepos[1],
					8, teamadjust_surepos[2], 3141,
					team_main_idx == 5);
		UtilAPI.drawButton(teamadjust_stratege[0], teamadjust_stratege[1],
				8, teamadjust_stratege[2], 2634,
				team_main_idx == 6);
		UtilAPI.drawButton(teamadjust_returnpos[0], teamadjust_returnpos[1],
				8, teamadjust_returnpos[2], 2547,
				team_main_idx == 7);
	}

	/**
	 * Prepares the strategy popup: focus on the side's current strategy (out-of-range values
	 * become 0), a box above the strategy button, three stacked buttons and a catch-all rect.
	 */
	static void intChangeStratege() {
		if (TeamAdjustType == 0)
			changestratege_mainidx = (short) Att_TeamStrategy;
		else
			changestratege_mainidx = (short) Def_TeamStrategy;
		// Out-of-range values at either end fall back to the first strategy.
		if (changestratege_mainidx < 0)
			changestratege_mainidx = 0;
		else if (changestratege_mainidx >= STRATEGY_STRINGS.length)
			changestratege_mainidx = 0;

		// The box is 60 + 3 * BH tall and sits 10 px above the strategy button row. Example: with
		// BH 30 it is 150 tall and the buttons start at offsets 15, 60 and 105.
		int btn_height = BH;
		int box_x = (BaseUtil.getScreenW() - 20 - BW2) / 2;
		// The x is centred on the whole screen rather than on the panel.
		int box_y = teamadjust_stratege[1] - 10 - 60 - btn_height * 3;

		changestratege_boxpos = new short[4];
		changestratege_boxpos[0] = (short) box_x;
		changestratege_boxpos[1] = (short) box_y;
		changestratege_boxpos[2] = (short) (BW2 + 20);
		changestratege_boxpos[3] = (short) (60 + btn_height * 3);

		// Four rects: three buttons and one covering the whole screen.
		changestratege_btnpos = new short[4][];
		changestratege_btnpos[0] = new short[4];
		changestratege_btnpos[1] = new short[4];
		changestratege_btnpos[2] = new short[4];

		changestratege_btnpos[0][0] = (short) (box_x + 10);
		changestratege_btnpos[0][1] = (short) (box_y + 15);
		changestratege_btnpos[0][2] = (short) BW2;
		changestratege_btnpos[0][3] = (short) btn_height;

		changestratege_btnpos[1][0] = changestratege_btnpos[0][0];
		changestratege_btnpos[1][1] = (short) (box_y + 30 + btn_height);
		changestratege_btnpos[1][2] = changestratege_btnpos[0][2];
		changestratege_btnpos[1][3] = changestratege_btnpos[0][3];

		changestratege_btnpos[2][0] = changestratege_btnpos[0][0];
		changestratege_btnpos[2][1] = (short) (box_y + 45 + btn_height * 2);
		changestratege_btnpos[2][2] = changestratege_btnpos[0][2];
		changestratege_btnpos[2][3] = changestratege_btnpos[0][3];

		// Rect 3 spans the screen, so a tap outside the buttons selects index 3, which
		// runChangeStratege turns into a cancel (-100).
		changestratege_btnpos[3] = new short[] { 0, 0,
				(short) BaseUtil.getScreenW(), (short) BaseUtil.getScreenH() };
	}

	/**
	 * Parallel to Choose_Gen_ids: true when that general already fills a slot of the current
	 * side's team.
	 */
	static boolean[] genchoose_isinteam; // 那些武将在队伍中

	/**
	 * Returns the chosen strategy 0-2, -100 to cancel, or -1 while still open. Pointer hits take
	 * priority over keys in the same frame.
	 */
	static short runChangeStratege(){
		if(UtilAPI.isTip){
			if(UtilAPI.runComTip()>=0){
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		int mainbtn=UtilAPI.runButtonSelect();
		boolean isKeyFire = false;
		if(mainbtn==0){
			int i=0;
			// The first rect containing the pointer wins; buttons come before the full-screen
			// rect, so any tap selects something.
			for(;i<changestratege_btnpos.length;i++){
				if(BaseInput.isPointerAction(1,
						changestratege_btnpos[i][0], changestratege_btnpos[i][1],
						changestratege_btnpos[i][2], changestratege_btnpos[i][3])){
					changestratege_mainidx=(short) i;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					break;
				}
			}
			// 未点中按钮时才处理按键
			if(i>=changestratege_btnpos.length){
				if(BaseInput.isSingleKeyPressed(65536)){
					isKeyFire=true;
					BaseInput.clearState();
				}
				else if(BaseInput.isSingleKeyPressed(1)){
					// Pre-decrement, then clamp at 0.
					if(--changestratege_mainidx<0){changestratege_mainidx=0;}
					BaseInput.clearState();
				}
				else if(BaseInput.isSingleKeyPressed(2)){
					if(++changestratege_mainidx>2){changestratege_mainidx=2;}
					BaseInput.clearState();
				}
			}
		}
		// Confirming maps the focused index straight to the return value.
		if(mainbtn==2||isKeyFire){
			if(changestratege_mainidx==0){
				return 0;
			}
			if(changestratege_mainidx==1){
				return 1;
			}
			if(changestratege_mainidx==2){
				return 2;
			}
			if(changestratege_mainidx==3){
				return -100;
			}
		}
		return -1;
	}
	/**
	 * Draws the popup box and its three buttons; the catch-all rect has no visual.
	 */
	static void drawChangeStratege(){
		int i2=0;
		UtilAPI.drawBox(4,changestratege_boxpos[0],changestratege_boxpos[1],changestratege_boxpos[2],changestratege_boxpos[3]);
		// Text ids for the three strategy buttons, in the order of their indexes.
		int[] btntxtid={2964,2963,2956};
		for(;i2<btntxtid.length;i2++){
			UtilAPI.drawButton(changestratege_btnpos[i2][0], changestratege_btnpos[i2][1],
					8, changestratege_btnpos[i2][2], btntxtid[i2], changestratege_mainidx==i2);
		}
	}
	
	// 初始化武将选择列表
	static void initGenChoose()
	{
		// Builds the general picker for the slot team_main_idx. It lists every general whose
		// status is not 3, marks which of them already sit on the current side's team, and puts
		// focus on the slot's own general or else on the first free one.
		int i,i2,i3;
		// General.getGenerals(0) supplies all candidate ids; the local isinteam array here only
		// records the status-3 filter, not team membership.
		long[] gen_ids = General.getGenerals(0);
		boolean[] isinteam = new boolean[gen_ids.length];
		i=i2=0;
		for(;i<gen_ids.length;i++)
		{
			i3=General.getStatus(0, General.getIdx(0, gen_ids[i]));
			// First pass counts the kept generals so Choose_Gen_ids can be sized exactly; the
			// second pass copies them in the same order.
			if(i3!=3)
			{
				isinteam[i]=false;
				i2++;
			}
			else
			{
				isinteam[i]=true;
			}
		}
		Choose_Gen_ids = new long[i2];
		i2=0;
		i=0;
		for(;i<gen_ids.length;i++)
		{
			if(!isinteam[i])
			{
				Choose_Gen_ids[i2]=gen_ids[i];
				i2++;
			}
		}
		
		// The list fills the panel between the title bar and the bottom button row.
		short[] pos = new short[]{
			(short)(UtilAPI.ComSecondUI_X+5),
			(short)(UtilAPI.ComSecondUI_Y+UtilAPI.getButtonHeight(9)+10),
			(short)(UtilAPI.ComSecondUI_W-10),
			(short)(UtilAPI.ComSecondUI_H-UtilAPI.getButtonHeight(9)-BH-20)
		};
		// Destroyed and recreated so each opening reflects the current roster.
		ItemList.destroy("ArenaGenChooseList");
		ItemList.newItemList("ArenaGenChooseList",pos);
		if (Choose_Gen_ids!=null) {
			i=0;
			for (; i < Choose_Gen_ids.length; i++) {
				// Each row is 60 px tall, the same fixed height drawGenChoose uses for its frames.
				ItemList.addItem("ArenaGenChooseList", 60);
			}
		}
		CommandList.destroy("ArenaGenChooseList", true);
		int btnx=UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-25-BW2;
		// The per-row buttons are only created when newCmdGroup returns 0.
		if (CommandList.newCmdGroup("ArenaGenChooseList")==0) {
			i=0;
			for (; i < Choose_Gen_ids.length; i++) {
				Command.newCmd("ArenaGenChooseList"+i, 8, 2680, 2680, "", BW2);
				// Each button sits 2 px above its row's bottom, right-aligned; runGenChoose moves
				// them with scrolling.
				CommandList.addGroupCmd("ArenaGenChooseList", "ArenaGenChooseList"+i, 
						btnx, ItemList.getItemPos("ArenaGenChooseList", i)+pos[1]+60-BH-2);
			}
		}
		int return_bty = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
				- BH;
		// Back button at the lower right and the soldier button at the lower left.
		genchoose_returnpos = new short[] { 
				(short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 -BW),
				(short) return_bty,
				(short) BW, (short) BH };
		genchoose_solidpos = new short[] { 
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) return_bty,
				(short) BW, (short) BH };
		// The team array is chosen by TeamAdjustType and must be non-null below, so ReadArenaTeam
		// must have run.
		long[] team=null;
		if(TeamAdjustType==1){
			team=Def_TeamID;
		}
		else if(TeamAdjustType==0){
			team=Att_TeamID;
		}
		// A general counts as on the team when its id matches any slot of the current side.
		genchoose_isinteam = new boolean[Choose_Gen_ids.length];
		i=0;
		for(;i<genchoose_isinteam.length;i++){
			i2=0;
			for(;i2<team.length;i2++){
				if(team[i2]==Choose_Gen_ids[i]){
					genchoose_isinteam[i]=true;
					break;
				}
			}
		}
		// team_main_idx must be 0-4 here, which runTeamAdjust ensures by only opening this screen
		// from a cell. If the slot holds a general, that general gets focus.
		long leader = team[team_main_idx];
		if(leader>=0){
			i=0;
			for(;i<Choose_Gen_ids.length;i++){
				if(leader == Choose_Gen_ids[i]){
					ItemList.setFocus("ArenaGenChooseList", i);
					general_selidx = i;
				}
			}
		}
		else{
			// For an empty slot, focus goes to the first general not already on the team.
			i=0;
			for(;i<genchoose_isinteam.length;i++){
				if(!genchoose_isinteam[i])
				{
					general_selidx = i;
					ItemList.setFocus("ArenaGenChooseList", i);
					break;
				}
			}
			// When every listed general is already on the team, focus falls back to row 0.
			if(i>=genchoose_isinteam.length){
				general_selidx = 0;
				ItemList.setFocus("ArenaGenChooseList", 0);
			}
		}
		// Focus starts on the list.
		genchoose_mainidx = 0;
	}
	
	/**
	 * Handles the general picker: genchoose_mainidx 0 is the list, 1 the soldier button, 2 back.
	 * Confirming the list moves on to soldier selection; confirming 1 or 2 returns 0 to the team
	 * screen.
	 */
	static int runGenChoose()
	{
		if(UtilAPI.isTip){
			if(UtilAPI.runComTip()>=0){
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		// Set when key 65536 fires the focused control this frame.
		boolean iskeyacn=false;
		int i=0, i2=0;
		// Same button-state protocol as the other screens: 0 reads input, 2 fires the focused
		// action.
		int action = UtilAPI.runButtonSelect();
		if(action==0)
		{
			// Pointer hits move focus to back or the soldier button, and the press then completes
			// through the button state.
			if(BaseInput.isPointerAction(1, genchoose_returnpos[0],
					genchoose_returnpos[1], genchoose_returnpos[2], genchoose_returnpos[3])){
				genchoose_mainidx=2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			else if(BaseInput.isPointerAction(1, genchoose_solidpos[0], 
					genchoose_solidpos[1], genchoose_solidpos[2], genchoose_solidpos[3])){
				// 进入配兵
				genchoose_mainidx=1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if(BaseInput.isSingleKeyPressed(65536)){
				iskeyacn=true;
				BaseInput.clearState();
			}
			else if(BaseInput.isSingleKeyPressed(1)){
				// Key 1 steps focus from back to the soldier button, and from the soldier button
				// into the list.
				if(genchoose_mainidx!=0){
					if(genchoose_mainidx==1){
						genchoose_mainidx=0;
						BaseInput.clearState();
					}
					else{
						--genchoose_mainidx;
						BaseInput.clearState();
					}
				}
			}
			else if(BaseInput.isSingleKeyPressed(2)){
				// Key 2 steps forward to at most back (2); from the list it does nothing.
				if(genchoose_mainidx!=0){
					if(genchoose_mainidx>=2){
						genchoose_mainidx=2;
						BaseInput.clearState();
					}
					else{
						++genchoose_mainidx;
						BaseInput.clearState();
					}
				}
			}
			// List return codes: 10000 and above, -1 and -100 or less give the list focus; the row
			// count moves focus to the soldier button.
			int result = ItemList.runItemList("ArenaGenChooseList", 3);
			general_selidx = ItemList.getSelectIdx("ArenaGenChooseList");
			i2=ItemList.getItemNum("ArenaGenChooseList");
			// Row buttons are repositioned every frame by the list's top and scroll offset so they
			// follow scrolling.
			if (i2 > 0) {
				if (result >= 10000) {
					genchoose_mainidx=0;
				}
				else if(result == ItemList.getItemNum("ArenaGenChooseList")) {
					genchoose_mainidx=1;
				}
				else if (result == -1) {
					genchoose_mainidx=0;
				}
				else if (result <= -100) {
					genchoose_mainidx=0;
				}
				// All buttons share the x of button 0.
				int cmdx = CommandList.getGroupCmdPosX("ArenaGenChooseList", "ArenaGenChooseList"+0);
				short[] poss = ItemList.getPosInfo("ArenaGenChooseList");
				i=0;
				for(;i<i2;i++){
					CommandList.setGroupCmdPos("ArenaGenChooseList", "ArenaGenChooseList"+i, cmdx, 
							ItemList.getItemPos("ArenaGenChooseList", i)+poss[1]-poss[4]+60-BH-2);
				}
			}
		}
		// Confirm actions for the focused control.
		if(action==2||iskeyacn){
			if(genchoose_mainidx==0){
				// The team arrays are chosen by side; the chosen general's existing soldier type
				// and count are copied from the same slot index.
				long[] team=null;
				short[] stypes=null;
				short[] snums=null;
				if(TeamAdjustType==1){
					team=Def_TeamID;
					stypes=Def_TeamStype;
					snums=Def_TeamSnum;
				}
				else if(TeamAdjustType==0){
					team=Att_TeamID;
					stypes=Att_TeamStype;
					snums=Att_TeamSnum;
				}
				
				// The id of the highlighted general in the list.
				long geecid = Choose_Gen_ids[general_selidx];
				// A general may only fill this slot if it is not in another slot. When the slot
				// already holds a different general, the picked one is checked against all slots;
				// re-picking the slot's own general skips the check.
				if(team[team_main_idx]>=0){
					if(team[team_main_idx]!=geecid){
						i=0;
						for(;i<team.length;i++){
							if(team[i]==geecid){
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2532, "di_该将领已经处于编队中", (String[][])null));
								return -1;
							}
						}
					}
				}
				else{
					i=0;
					for(;i<team.length;i++){
						if(team[i]==geecid){
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2532, "di_该将领已经处于编队中", (String[][])null));
							return -1;
						}
					}
				}
				// If the general is on the team (in this slot), its current soldiers are
				// preloaded; otherwise the editor starts with no type (-1) and count 0.
				if(team==null||team.length<=0){
					genchooseStype=-1;
					genchooseSnum=0;
				}
				else{
					// The loop leaves i at team.length when there is no match, which selects the
					// "none" defaults.
					i=0;
					for(;i<team.length;i++){
						if(team[i]==Choose_Gen_ids[general_selidx]){
							genchooseStype = stypes[i];
							genchooseSnum = snums[i];
							break;
						}
					}
					if(i>=team.length){
						genchooseStype=-1;
						genchooseSnum=0;
					}
				}
				
				// initSolidChoose builds the soldier screen before status 9 makes run() dispatch
				// to it.
				initSolidChoose();
				status=9;
			}
			else if(genchoose_mainidx==1){
				// The soldier button returns to the team screen rather than opening anything,
				// whatever the original note says.
				return 0;
			}
			else if(genchoose_mainidx==2){
				// Going back also destroys RollField's scroll state before returning to the team
				// screen.
				RollField.destroy();
				return 0;
			}
		}
		return -1;
	}
	/**
	 * Paints the general picker: per row a head with optional halo, name and level, the soldier
	 * summary for generals on the team, and a marker for the slot's own general or other team
	 * members; then the two bottom buttons.
	 */
	static void drawGenChoose(){
		int i,i2,i3;
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 
				9, UtilAPI.ComSecondUI_W, 2680, 
				false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, 
				UtilAPI.ComSecondUI_Y+UtilAPI.getButtonHeight(9), 
				UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H-UtilAPI.getButtonHeight(9));
		short[] poss = ItemList.getPosInfo("ArenaGenChooseList");
		UtilAPI.drawBox(4,
				poss[0], poss[1]-5,
				poss[2], poss[3]+10);
		int[] vrect = BasePaint.getClip();
		byte offset_x=5;
		ItemList.drawScroll("ArenaGenChooseList", 
				poss[0]+poss[2]-10, poss[1], poss[3]);
		BasePaint.setClip(poss[0], poss[1], poss[2], poss[3]);
		i=0;
		i3 = ItemList.getItemNum("ArenaGenChooseList");
		long[] team=null;
		short[] stypes=null;
		short[] snums=null;
		if(TeamAdjustType==1){
			team=Def_TeamID;
			stypes=Def_TeamStype;
			snums=Def_TeamSnum;
		}
		else if(TeamAdjustType==0){
			team=Att_TeamID;
			stypes=Att_TeamStype;
			snums=Att_TeamSnum;
		}
		// team_main_idx is clamped to 0-4 before indexing the team.
		if(team_main_idx<0)
		{
			team_main_idx=0;
		}
		else if(team_main_idx>=5)
		{
			team_main_idx=4;
		}
		// The general in the slot being edited, used for the main marker.
		long main_id = team[team_main_idx];
		if(i3>0){
			// The name and soldier text column is what remains after margins, the 60 px head area
			// and the row button.
			int infow = poss[2]-30-60-BW2;
			for(;i<i3;i++){
				// Row y in screen space = item position + list top - scroll offset.
				int y = ItemList.getItemPos("ArenaGenChooseList", i)+poss[1]-poss[4];
				UtilAPI.drawBox(5, poss[0]+offset_x, 
						y, poss[2]-offset_x*4, 60);
				// Each listed id is converted to its General index for head, name, level and army
				// limit.
				i2 = General.getIdx(0, Choose_Gen_ids[i]);
				int icon_x, icon_y;
				//将领头像
				short headico = General.getHead(0, i2);
				int gm_w = BaseRes.getResWidth(headico, 0);
				int gm_h = BaseRes.getResWidth(headico, 0);
				icon_x = poss[0]+offset_x*2;
				icon_y = y+offset_x;
				BaseRes.drawPng(headico, icon_x, icon_y, 0);
				//关环图标
				short guanhuan = General.getGuanhuan(0, i2);
				// The halo is drawn only for a positive halo value that UIHandler maps to an
				// effect id above 0; sprite keys are per general id.
				if(guanhuan>0){
					int eff = UIHandler.GetGuanHuanUIEffects(guanhuan);
					if(eff > 0){
						int x = poss[0]+10+gm_w/2-2;	//修正
						int y2 = y+5+gm_h/2;	//修正
						String guanhuangkey = "ArenalChooseGeneralGuanhuan_"+Choose_Gen_ids[i];
						BaseRes.newSprite(guanhuangkey, eff, x, y2);
						if(1==BaseRes.isPlaying(guanhuangkey)){
							BaseRes.playSprite(guanhuangkey, 0, -1);
						}
						BaseRes.setSpriteX(guanhuangkey, x);
						BaseRes.setSpriteY(guanhuangkey, y2);
						BaseRes.runSprite(guanhuangkey);
						BaseRes.drawSprite(guanhuangkey, 0);
					}
				}
				String msg = General.getName(0, i2);
				// Name followed by the level in parentheses and the level suffix text.
				String leve = "("+General.getLevel(0, i2)+")"+SentenceExtraction.getSentenceByTitle(1586, "di_级", (String[][])null);
				msg += leve;
				// Text too wide for the column scrolls under a per-row key; otherwise it is
				// centred.
				if(BasePaint.getStringWidth(msg)>infow){
					RollField.draw("ArenaGenChooseGenName"+i, msg, 
							poss[0]+60, 
							y+(30-BasePaint.getFontHeight())/2, 
							infow, true,
							0xffffff);
				}
				else{
					BasePaint.drawString(msg, 
							poss[0]+60+(infow-BasePaint.getStringWidth(msg))/2, 
							y+(30-BasePaint.getFontHeight())/2, 
							0);
				}
				// 查找该武将在队伍中的位置，不在队伍中为-1
				int teamPos=0;
				for(;teamPos<team.length;teamPos++){
					if(team[teamPos]==Choose_Gen_ids[i]){
						break;
					}
				}
				if(teamPos>=team.length){
					teamPos=-1;
				}
				// Generals on the team show their soldier icon and "count/limit(type)"; others
				// show "0/limit".
				if(teamPos>=0){
					short stypeico = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(stypes[teamPos]), 1);
					int stypeico_w = BaseRes.getResWidth(stypeico, 0);
					BaseRes.drawPng(stypeico, poss[0]+60,
							y+(90-BaseRes.getResHeight(stypeico, 0))/2, 0);
					// The limit comes from General.getArmyMax, the same cap the soldier screen
					// fills to.
					msg = snums[teamPos]+"/"+General.getArmyMax(0, i2)+"("+Soldier.getName(stypes[teamPos])+")";
					if(BasePaint.getStringWidth(msg)>(infow-stypeico_w)){
						RollField.draw("ArenaGenChooseSolidMsg"+i, msg, 
								poss[0]+60+stypeico_w, 
								y+(90-BasePaint.getFontHeight())/2, infow-stypeico_w, true,
								0xffffff);
					}
					else{
						BasePaint.drawString(msg,
								poss[0]+60+(infow+stypeico_w-BasePaint.getStringWidth(msg))/2, 
								y+(90-BasePaint.getFontHeight())/2, 0);
					}
				}
				else{
					// Off-team generals have no soldier type, so only the empty count and the
					// limit are shown.
					msg = "0/"+General.getArmyMax(0, i2);
					if(BasePaint.getStringWidth(msg)>(infow)){
						RollField.draw("ArenaGenChooseSolidMsg"+i, msg, 
								poss[0]+60, 
								y+(90-BasePaint.getFontHeight())/2, infow, true,
								0xffffff);
					}
					else{
						BasePaint.drawString(msg,
								poss[0]+60+offset_x+(infow-BasePaint.getStringWidth(msg))/2, 
								y+(90-BasePaint.getFontHeight())/2, 0);
					}
				}
				//主将标识
				if(main_id==Choose_Gen_ids[i]){
					// The slot's own general gets one marker; other team members get a different
					// one.
					BaseRes.drawPng(10712, poss[0]+offset_x*3+gm_w, 
							y+(30-BaseRes.getResHeight(10712, 0))/2, 0);
				}
				else if(genchoose_isinteam[i]){
					BaseRes.drawPng(10713, poss[0]+offset_x*3+gm_w, 
							y+(30-BaseRes.getResHeight(10713, 0))/2, 0);
				}
				// The highlight is only drawn while the list has focus.
				if(general_selidx==i&&genchoose_mainidx==0){
					UtilAPI.drawBox(3, poss[0]+2, y-3, poss[2]-7*2, 66);
				}
			}
		}
		// Row buttons are drawn with no selected state.
		CommandList.draw("ArenaGenChooseList", false);
		BasePaint.setClip(vrect[0], vrect[1], vrect[2], vrect[3]);
		UtilAPI.drawButton(genchoose_solidpos[0], genchoose_solidpos[1], 
				8, genchoose_solidpos[2], 2570, 
				genchoose_mainidx==1);
		UtilAPI.drawButton(genchoose_returnpos[0], genchoose_returnpos[1], 
				8, genchoose_returnpos[2], 2547, 
				genchoose_mainidx==2);
	}

	/**
	 * Index into Choose_Gen_ids, kept in step with the picker list's selection.
	 */
	static int general_selidx;// 当前选中武将索引

	/**
	 * First index is the side (0 attack, 1 defence); rows are kept aligned with Choose_Solid_Type
	 * by the sort in RespArenaSolidInfo.
	 */
	static int[][] Choose_Solid_Num;// 可选兵种的兵力
	/**
	 * Filled lazily by RespArenaSolidInfo as a two-entry array; rows are sorted by descending type
	 * value.
	 */
	static short[][] Choose_Solid_Type;// 可选兵种类型

	/**
	 * Rebuilt by initGenChoose each time the picker opens, so it only holds generals whose status
	 * is not 3.
	 */
	static long[] Choose_Gen_ids; // 玩家选择上阵武将IDS

	// 带兵选择
	static short[][] solid_cmdpos;

	// 初始化带兵选择界面数据
	static void initSolidChoose() {

		// The height of the info rows above the soldier list.
		int btn_h = BasePaint.getFontHeight() + 10 + BH;

		// Buttons 0-2 sit in a row under the general header. In runSolidChoose, 0 fills to the
		// army limit, 1 clears, and 2 opens the count slider. Button 3 (lower left) saves and 4
		// (lower right) goes back.
		solid_cmdpos = new short[5][];

		// Header of 60 px, margins and one text line.
		int base_mark_y = UtilAPI.ComSecondUI_Y + 5
				+ 60 + 5
				+ 10
				+ BasePaint.getFontHeight();
		solid_cmdpos[0] = new short[] { (short) (UtilAPI.ComSecondUI_X + 10),
				(short) base_mark_y, (short) BW, (short) BH };
		solid_cmdpos[1] = new short[] {
				(short) (UtilAPI.ComSecondUI_X + (UtilAPI.ComSecondUI_W - BW) / 2),
				(short) base_mark_y, (short) BW, (short) BH };
		solid_cmdpos[2] = new short[] {
				(short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10 - BW),
				(short) base_mark_y, (short) BW, (short) BH };

		// The save and back buttons share the bottom row.
		base_mark_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
				- BH;
		solid_cmdpos[3] = new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) base_mark_y, (short) BW, (short) BH };
		solid_cmdpos[4] = new short[] {
				(short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW),
				(short) base_mark_y, (short) BW, (short) BH };

		// Focus starts on back (4).
		solid_mainidx = 4;

		// The list takes the space between the header, the info rows with the "choose a type"
		// prompt, and the bottom buttons.
		short[] newItemListPosInfo = {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_Y + 5
						+ 60 + 5 + btn_h + 5 + BasePaint
							.getFontHeight()),
				(short) (UtilAPI.ComSecondUI_W - 10),
				(short) (UtilAPI.ComSecondUI_H
						- 10
						- 60
						- 5
						- BH
						- 5
						- btn_h
						- 5
						- BasePaint.getFontHeight()) };
		// Destroyed first so repeated openings do not accumulate rows.
		ItemList.destroy("ArenaSolidChooseList");
		ItemList.newItemList("ArenaSolidChooseList", newItemListPosInfo);

		// One row per available soldier type for the current side; without data the list stays
		// empty.
		if (Choose_Solid_Type != null && Choose_Solid_Type.length > TeamAdjustType
				&& Choose_Solid_Type[TeamAdjustType] != null) {

			// Rows are one text line plus 6 px.
			int item_h = 6 + BasePaint.getFontHeight();
			for (int idx = 0; idx < Choose_Solid_Type[TeamAdjustType].length; idx++) {
				ItemList.addItem("ArenaSolidChooseList", item_h);
			}
		}
	}

	// 运行带兵选择界面
	static int runSolidChoose() {

		// Tips (warnings or the save connection tip) block input until answered.
		if (UtilAPI.isTip) {

			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
			return -1;
		}

		// Set when key 65536 fires the focused control this frame.
		boolean isupButton = false;
		// Same button-state protocol: 0 reads input, 2 fires the action for solid_mainidx.
		int buttonSelect = UtilAPI.runButtonSelect();
		if (buttonSelect == 0) {

			// The first button rect hit takes focus.
			for (int i = 0; i < solid_cmdpos.length; i++)
				if (BaseInput.isPointerAction(1, solid_cmdpos[i][0],
						solid_cmdpos[i][1], solid_cmdpos[i][2],
						solid_cmdpos[i][3])) {
					solid_mainidx = i;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					break;
				}

			// Key 65536 fires the focused control.
			if (BaseInput.isSingleKeyPressed(65536)) {
				isupButton = true;
				BaseInput.clearState();
			}

			else if (BaseInput.isSingleKeyPressed(1)) {

				// Key 1 from save (3) goes into the list (5); the list and button 0 keep focus;
				// other buttons step back by one.
				if (solid_mainidx == 3) {
					solid_mainidx = 5;
					BaseInput.clearState();
				}

				else if (solid_mainidx != 5) {
					if (solid_mainidx == 0)
						BaseInput.clearState();
					else {
						solid_mainidx--;
						BaseInput.clearState();
					}
				}
			}

			else if (BaseInput.isSingleKeyPressed(2)) {

				// Key 2 from the last top-row button (2) goes into the list; back (4) and the list
				// keep focus; others step forward by one.
				if (solid_mainidx == 2) {
					solid_mainidx = 5;
					BaseInput.clearState();
				}

				else if (solid_mainidx == 4)
					BaseInput.clearState();
				else if (solid_mainidx != 5) {
					solid_mainidx++;
					BaseInput.clearState();
				}
			}

			// List return codes: 10000 and above and -100 or less give the list focus, the row
			// count moves focus to save (3), -1 to button 2.
			int itemidx = ItemList.runItemList("ArenaSolidChooseList", 3);
			solid_sselidx = ItemList.getSelectIdx("ArenaSolidChooseList");

			// These reactions only apply while the list has rows.
			if (ItemList.getItemNum("ArenaSolidChooseList") > 0)
				if (itemidx >= 10000) {
					solid_mainidx = 5;
				} else if (itemidx == ItemList.getItemNum("ArenaSolidChooseList")) {
					solid_mainidx = 3;
				} else if (itemidx == -1) {
					solid_mainidx = 2;
				} else if (itemidx <= -100) {
					solid_mainidx = 5;
				}
		}

		// Actions for the focused control, one case per index.
		if (buttonSelect == 2 || isupButton) {
			switch (solid_mainidx) {
			// Fills the count to the general's army limit, but only when a soldier type is chosen.
			case 0:
				if (genchooseStype >= 0)
					genchooseSnum = (short) General.getArmyMax(0,
							General.getIdx(0,
									Choose_Gen_ids[general_selidx]));

				break;

			// Clears both type and count; saving then sends a request that empties the slot.
			case 1:
				genchooseSnum = 0;
				genchooseStype = -1;

				break;

			// Opens the CountryManager slider from 0 to the army limit, labelled with the count
			// available for the highlighted row. status 11 lets run() read the chosen value.
			case 2:
				if (genchooseStype >= 0) {
					long maxsoldier = General.getArmyMax(0,
							General.getIdx(0,
									Choose_Gen_ids[general_selidx]));
					// solid_sselidx must point at a valid row for the label's lookup.
					CountryManager.initAdjust(
							0L,
							maxsoldier,
							SentenceExtraction
									.getSentenceByTitle(1299, "di_带兵数量", (String[][]) null)
									+ ArenaManage.Choose_Solid_Num[TeamAdjustType][solid_sselidx],
							SentenceExtraction
									.getSentenceByTitle(2078, "di_带兵数", (String[][]) null));
					// The slider draws over the backdrop while status is 11; run() returns to
					// status 9 afterwards.
					status = 11;
				} else
					UtilAPI.initComTip(SentenceExtraction
							.getSentenceByTitle(2533, "di_当前没有选中士兵", (String[][]) null));

				break;

			// Save sends ReqArenaGenChange for this side and slot; RespArenaGenChange reloads the
			// team on success.
			case 3:
				{
					// With no soldier type the slot is emptied by sending general id -1 and type
					// and count -1.
					if (genchooseStype < 0) {
						ReqArenaGenChange(
								TeamAdjustType,
								(byte) team_main_idx,
								-1L,
								(short) -1,
								(short) -1);
						return -1;
					}

					// A chosen type with a zero count is rejected locally.
					if (genchooseSnum == 0) {
						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(2534, "di_配兵数量不能为0", (String[][]) null));
						return -1;
					}

					// Sends side, slot, general id, soldier type and count, in that order.
					ReqArenaGenChange(TeamAdjustType, (byte) team_main_idx,
							Choose_Gen_ids[general_selidx], genchooseStype,
							genchooseSnum);
					break;
				}

			// Back returns 0, and run() then goes back to the general picker.
			case 4:
				return 0;

			// Confirming a list row chooses that soldier type and fills the count to the army
			// limit.
			case 5:
				{
					// The type comes from the current side's sorted list at the highlighted row.
					genchooseStype = ArenaManage.Choose_Solid_Type[ArenaManage.TeamAdjustType][solid_sselidx];
					genchooseSnum = (short) General.getArmyMax(0,
							General.getIdx(0,
									Choose_Gen_ids[general_selidx]));
				}
			}
		}

		return -1;
	}

	// 绘制带兵选择界面
	static void drawSolidChoose() {

		// The soldier screen has no title bar; its frame covers the whole panel.
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y,
				UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H);

		int curr_x = UtilAPI.ComSecondUI_X + 5;
		int curr_y = UtilAPI.ComSecondUI_Y + 5;
		// Header block holding the general's head, name, and profession with level.
		UtilAPI.drawBox(5, curr_x, curr_y, UtilAPI.ComSecondUI_W - 10,
				60);

		// The general is looked up through Choose_Gen_ids[general_selidx], so the picker's
		// selection must still be valid.
		int idx = General.getIdx(0, Choose_Gen_ids[general_selidx]);
		short ico = General.getHead(0, idx);
		int ico_w = BaseRes.getResWidth(ico, 0);

		BaseRes.drawPng(ico, curr_x + 5, curr_y
				+ (60 - BaseRes.getResHeight(ico, 0))
				/ 2, 0);

		String genral_name = General.getName(0, idx);
		BasePaint.drawString(genral_name, curr_x + 5 + 10 + ico_w, curr_y
				+ (30 - BasePaint.getFontHeight())
				/ 2, 0);

		String solp_namestr = General.getProf(0, idx);
		int genlvl = General.getLevel(0, idx);
		BasePaint.drawString(
				solp_namestr
						+ "("
						+ genlvl
						+ SentenceExtraction
								.getSentenceByTitle(1586, "di_级", (String[][]) null) + ")",
				curr_x + 5 + 10 + ico_w, curr_y
						+ (90
						- BasePaint.getFontHeight()) / 2, 0);

		short[] itemlistinfo2 = ItemList.getPosInfo("ArenaSolidChooseList");
		// The box above the list is stretched by this height to enclose the info rows and the
		// prompt line.
		int btn_h = BasePaint.getFontHeight() * 2 + 10 + BH;

		curr_y = UtilAPI.ComSecondUI_Y + 5 + 60
				+ 5;
		curr_y += 5;

		// One frame encloses the info rows, the prompt and the list.
		UtilAPI.drawBox(4, itemlistinfo2[0], itemlistinfo2[1] - 5
				- btn_h, itemlistinfo2[2],
				itemlistinfo2[3] + 10 + btn_h);

		// The current type, or the "none" text when genchooseStype is -1.
		BasePaint.drawString(SentenceExtraction
				.getSentenceByTitle(31, "di_带兵", (String[][]) null)
				+ (genchooseStype == -1 ? SentenceExtraction
						.getSentenceByTitle(2274, "di_无", (String[][]) null) : Soldier
						.getName(genchooseStype)), curr_x + 10, curr_y, 0);

		// Current count against the general's army limit, in the right half.
		BasePaint.drawString(
				SentenceExtraction.getSentenceByTitle(2257, "di_兵数", (String[][]) null) + ":"
						+ genchooseSnum + "/"
						+ General.getArmyMax(0, idx), curr_x + UtilAPI.ComSecondUI_W / 2
						+ 5, curr_y, 0);

		// The prompt sits one text line above the list.
		BasePaint.drawString(
				SentenceExtraction.getSentenceByTitle(2535, "di_请选择更换兵种", (String[][]) null),
				curr_x + 5,
				itemlistinfo2[1] - 5 - BasePaint.getFontHeight(), 0);

		int[] clipPos = BasePaint.getClip();
		ItemList.drawScroll("ArenaSolidChooseList", itemlistinfo2[0]
				+ itemlistinfo2[2] - 10, itemlistinfo2[1], itemlistinfo2[3]);
		BasePaint.setClip(itemlistinfo2[0], itemlistinfo2[1],
				itemlistinfo2[2], itemlistinfo2[3]);

		// Rows are drawn clipped to the list, at screen y = list top + item position - scroll
		// offset.
		int solednum = ItemList.getItemNum("ArenaSolidChooseList");
		if (solednum > 0) {

			int solidselect_name_h = 6 + BasePaint.getFontHeight();

			for (int idy = 0; idy < solednum; idy++) {

				// Same conversion as the other lists, so rows follow scrolling.
				int itempos = itemlistinfo2[1]
						+ ItemList.getItemPos("ArenaSolidChooseList", idy)
						- itemlistinfo2[4];
				UtilAPI.drawBox(5, itemlistinfo2[0] + 5, itempos,
						itemlistinfo2[2] - 10 * 2, solidselect_name_h);

				// The soldier icon comes through UtilAPI.getAsynchronousIcon.
				short solid_ico = UtilAPI.getAsynchronousIcon(Soldier
						.getSmallIcon(ArenaManage.Choose_Solid_Type[TeamAdjustType][idy]), 1);
				int solid_ico_w = BaseRes.getResWidth(solid_ico, 0);

				BaseRes.drawPng(solid_ico, itemlistinfo2[0] + 10,
						itempos
								+ (solidselect_name_h - BaseRes
										.getResHeight(solid_ico, 0))
								/ 2, 0);

				// The type name followed by the count available for that type.
				String solid_TypeStr = Soldier
						.getName(ArenaManage.Choose_Solid_Type[TeamAdjustType][idy])
						+ "  " + ArenaManage.Choose_Solid_Num[TeamAdjustType][idy];
				BasePaint.drawString(solid_TypeStr, itemlistinfo2[0] + 10 + 5
						+ solid_ico_w, itempos + 3, 0);

				// The highlight only shows while the list has focus.
				if (solid_sselidx == idy && solid_mainidx == 5)
					UtilAPI.drawBox(3, itemlistinfo2[0] + 2, itempos - 3,
							itemlistinfo2[2] - 14, solidselect_name_h + 6);
			}

		}

		BasePaint.setClip(clipPos[0], clipPos[1], clipPos[2], clipPos[3]);

		// Text ids for the five buttons, in solid_cmdpos order.
		short[] buttonstring = new short[] { 2551, 2564, 2558, 2572, 2547 };

		for (int i = 0; i < solid_cmdpos.length; i++) {
			UtilAPI.drawButton(solid_cmdpos[i][0], solid_cmdpos[i][1],
					8, solid_cmdpos[i][2],
					buttonstring[i], solid_mainidx == i);
		}
	}

	// 初始化商店
	static void initShop() {

		// The three bottom buttons share one row.
		short buttontop_y = (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H
				- 5 - BH);
		// shop_posinfo[i] maps to shop_mainidx i + 1: refresh (left), help (centre), back (right);
		// index 0 is the item list.
		shop_posinfo = new short[][] {
				{ (short) (UtilAPI.ComSecondUI_X + 5), buttontop_y, (short) BW,
						(short) BH },
				{
						(short) (UtilAPI.ComSecondUI_X
								+ (UtilAPI.ComSecondUI_W - BW) / 2),
						buttontop_y, (short) BW, (short) BH },
				{
						(short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W
								- 5 - BW), buttontop_y, (short) BW,
						(short) BH } };

		// A negative focus from earlier state is reset to the list.
		if (shop_mainidx < 0)
			shop_mainidx = 0;

		// The list sits below the coin box row and above the buttons.
		short[] newitemlistposinfo = {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_Y
						+ UtilAPI.getButtonHeight(9) + 10
						+ (BasePaint.getFontHeight() + 6) + 5),
				(short) (UtilAPI.ComSecondUI_W - 10),
				(short) (UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9) - BH - 30
						- BasePaint.getFontHeight() - 6) };
		// Recreated on every shop reply, since RespArenaShopInfo calls this after replacing the
		// item arrays.
		ItemList.destroy("ArenaShopMianItem");
		ItemList.newItemList("ArenaShopMianItem", newitemlistposinfo);

		// One 60 px row per item.
		if (ArenaManage.itemsId != null && ArenaManage.itemsId.length > 0) {
			for (int i = 0; i < ArenaManage.itemsId.length; i++) {
				ItemList.addItem("ArenaShopMianItem", 60);
			}
		}

		// The previous selection is kept across refreshes; a negative value is reset to 0.
		if (shop_selidx >= 0)
			ItemList.setFocus("ArenaShopMianItem", shop_selidx);
		else
			shop_selidx = 0;
	}

	/**
	 * Values 1-3 match the bottom buttons' order in shop_posinfo.
	 */
	static int shop_mainidx; //0 barter 1 refresh 2 help 3 back

	/**
	 * Grid slot sent as the second field of ReqArenaShopInfo when buying.
	 */
	static short[] itemsGrid; //商会道具格子	
	static int[] itemsCoin; //道具兑换竞技币
	static short[] itemsId; //道具Id
	static byte[] itemsType; //0: item 1: equip

	//detail page button size
	static int BW;

	/**
	 * Handles the shop list: the refresh confirmation first, then tips, then input. Confirming a
	 * row opens item detail, button 1 asks to refresh, 2 shows help, and 3 returns 0.
	 */
	static int runShop()
	{		
		// "Yes" on the refresh question sends action 2 only if ArenaCoin covers
		// shopRefreshNeedCoin; "no" just closes it.
		if(IsShowRefreshCheck)
		{
			int ret = UtilAPI.runComTip();
			if (ret == 0)
			{
				IsShowRefreshCheck = false;
				UtilAPI.setIsTip(false);
				// The coin check is local; RespArenaShopInfo still handles a server-side shortage
				// (-2).
				if(ArenaCoin < shopRefreshNeedCoin)
				{					
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2536, "di_竞技币不足刷新", null));
					return -1;
				}
				
				// The reply replaces the item arrays and rebuilds the list through initShop.
				ReqArenaShopInfo((short)2, (byte)0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2537, "di_请求刷新商城道具", null));
			}
			else if (ret == 1)
			{
				IsShowRefreshCheck = false;
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		// Other tips block input until answered.
		if(UtilAPI.isTip)
		{
			if(UtilAPI.runComTip() >= 0)
			{
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		
		// Set when key 65536 fires the focused control this frame.
		boolean isSel = false;
		int btnSel = UtilAPI.runButtonSelect();
		if(btnSel == 0)
		{
			boolean isHit = false;
			// A button hit moves focus to i + 1; keys and the list are skipped in that frame.
			for(int i=0; i<shop_posinfo.length; i++)
			{
				if(BaseInput.isPointerAction(1, shop_posinfo[i][0], shop_posinfo[i][1], shop_posinfo[i][2], shop_posinfo[i][3]))
				{
					// Offset by one because index 0 is the list.
					shop_mainidx = i+1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					isHit = true;
					break;
				}
			}
			if(!isHit)
			{
				// Key 65536 fires the focused control.
				if(BaseInput.isSingleKeyPressed(65536))
				{
					BaseInput.clearState();
					isSel = true;
				}
				else if(BaseInput.isSingleKeyPressed(2))
				{
					// Key 2 steps forward among the buttons up to back (3); from the list it does
					// nothing.
					if(shop_mainidx != 0 )
					{
						shop_mainidx++ ;
						if(shop_mainidx >3)
							shop_mainidx = 3;
						BaseInput.clearState();
					}
				}
				else if(BaseInput.isSingleKeyPressed(1))
				{
					// Key 1 steps back among the buttons, and from refresh (1) into the list (0).
					if(shop_mainidx != 0 )
					{
						shop_mainidx-- ;
						if(shop_mainidx < 0)
							shop_mainidx = 0;
						BaseInput.clearState();
					}
				}
					
				
				// List return codes: 10000 and above, -1 and -100 or less give the list focus; the
				// row count moves focus to refresh (1).
				int item = ItemList.runItemList("ArenaShopMianItem", 3);
				shop_selidx = ItemList.getSelectIdx("ArenaShopMianItem");
				// These reactions only apply while the list has rows.
				if (ItemList.getItemNum("ArenaShopMianItem") > 0)
				{
					if (item >= 10000)
					{
						shop_mainidx = 0;
					}
					else if (item == ItemList.getItemNum("ArenaShopMianItem"))
					{
						shop_mainidx = 1;
					}
					else if (item == -1)
					{
						shop_mainidx = 0;
					}					
					else if (item <= -100)
					{
						shop_mainidx = 0;
					}
				}
			}			
		}
		
		if(btnSel == 2 || isSel)
		{
			// Confirming a row checks, in order, that the list exists, the id is not negative, and
			// the item is not already bought, before opening detail (status 10).
			if(shop_mainidx == 0)
			{			
				// A null list means no shop reply has been read.
				if(itemsId == null)
				{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2538, "di_商品列表为空", null));
					return -1;
				}
				// A negative id marks a slot with no goods.
				if(itemsId[shop_selidx] < 0)
				{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2539, "di_没有相应的道具", null));
					return -1;
				}
				// Bought items cannot be opened again.
				if(itemsIsBuy[shop_selidx] == 1)
				{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2540, "di_本道具已经购买", null));
					return -1;
				}
				// Status is set before initShopItem, which reads the selected item's type and id.
				status = 10;
				initShopItem();
			}
			else if(shop_mainidx == 1)
			{
				// Asks to refresh, showing the coin cost and the refresh count in the tip.
				IsShowRefreshCheck = true;
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2541, "re_提示消耗竞技币刷新商品", new String[][]{{"数量", ""+shopRefreshNeedCoin},{"次数", ""+shopRefreshTimes}}), 0);
				UtilAPI.setIsTip(true);
			}
			else if(shop_mainidx == 2)
			{
				// Help text is cached in DrenationInfo[13]; if absent it is requested, otherwise
				// status 14 shows it.
				if(UIHandler.DrenationInfo == null || UIHandler.DrenationInfo[13] == null)
				{
					UIHandler.reqDrenationInfo((byte)13);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
				}
				else
				{
					status = 14;
					UIHandler.initIllu(UIHandler.DrenationInfo[13], (short)3671, null, 0);
				}
			}
			else if(shop_mainidx == 3)
				return 0;
		}
		return -1;
	}
	
	/**
	 * Paints the shop: title, coin box with icon, the clipped item list with name, price and
	 * bought mark, and the three buttons.
	 */
	static void drawShop()
	{
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y , 9, UtilAPI.ComSecondUI_W, 10710, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9), UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));
		
		int coin_h = BasePaint.getFontHeight() + 6;
		// The coin box is sized to fit a nine-digit sample number plus padding.
		int coin_w = BasePaint.getStringWidth("999999999") + 20;
		int coin_x = UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - coin_w - 10;
		int coin_y = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5;
		UtilAPI.drawBox(5, coin_x, coin_y, coin_w , coin_h);
		
		// The coin icon's size is measured once and reused for each row's price line.
		int cionIcon_w = BaseRes.getResWidth(10714, 0);
		int cionIcon_h = BaseRes.getResHeight(10714, 0);
		BasePaint.drawString(""+ArenaCoin, coin_x + (coin_w - BasePaint.getStringWidth(""+ArenaCoin))/2, coin_y + 3, 0);
		// The icon sits just left of the coin box.
		BaseRes.drawPng(10714, coin_x - cionIcon_w, coin_y + (coin_h - cionIcon_h)/2 , 0);
		
		short[] posinfo = ItemList.getPosInfo("ArenaShopMianItem");
		UtilAPI.drawBox(4, posinfo[0], posinfo[1]-5, posinfo[2], posinfo[3] + 10);
		
		int itemSum = ItemList.getItemNum("ArenaShopMianItem");
		if(itemSum > 0)
		{
			String ShopPrice = SentenceExtraction.getSentenceByTitle(868, "di_售价", null);  
			int ShopPrice_w =  BasePaint.getStringWidth(ShopPrice);
			
			int Clip[] = BasePaint.getClip();
			// Colour table indexed by itemquality for equipment rows; plain items use a fixed
			// colour.
			int qualityColor[] = {0xd5d3d3, 0x23bee5, 0x24f009, 0xffff00};
			int item_h = 60;
			int item_y;
			
			ItemList.drawScroll("ArenaShopMianItem", posinfo[0] + posinfo[2] - 5, posinfo[1], posinfo[3]);
			BasePaint.setClip(posinfo[0], posinfo[1], posinfo[2], posinfo[3]);
			
			for (int i=0; i<itemSum; i++)
			{
				int icon_id=0, icon_w = 0, icon_h = 0;
				int icon_y = 0;
				
				// Row y in screen space = list top + item position - scroll offset.
				item_y = posinfo[1] + ItemList.getItemPos("ArenaShopMianItem", i) - posinfo[4];
				UtilAPI.drawBox(5, posinfo[0] + 5, item_y, posinfo[2] - 15, item_h);
				
				int name_h=30;
				
				String name = ""; 
				int color = 0;
				
				// Type 1 is equipment (name with quality suffix from Equip), type 0 an item; any
				// other type leaves no icon and an empty name.
				if(itemsType[i] == 1)
				{
					color = qualityColor[itemquality[i]];
					icon_id = Equip.getIconNotInDepot(itemsId[i]);
					name = Equip.getNameNotInDepot(itemsId[i]) + "("+Equip.QUALITYSTRS[itemquality[i]]+")";
				}
				else if(itemsType[i] == 0)
				{
					color = 0xd0d0d0;
					icon_id = Item.getIcon(itemsId[i]);
					name = Item.getName(itemsId[i]);
				}
				
				BasePaint.setColor(color);
				int data_x = posinfo[0] + 10; 
				icon_w = BaseRes.getResWidth(icon_id, 0);
				icon_h = BaseRes.getResHeight(icon_id, 0);
				icon_y = item_y + (item_h - icon_h)/2;
				BaseRes.drawPng(icon_id, data_x, icon_y, 0);
				
				data_x += icon_w + 10;
				
				// The name is centred in the row's top 30 px band.
				icon_y = item_y + (name_h - BasePaint.getFontHeight())/2;
				BasePaint.drawString(name, data_x, icon_y, 0);
				
				//标明价格
				BasePaint.drawString(ShopPrice, data_x, item_y + (name_h*3 - BasePaint.getFontHeight())/2, 0);
				// The coin icon and the price follow the "price" label on the row's lower line.
				data_x += ShopPrice_w + 5;
				BaseRes.drawPng(10714, data_x, item_y + (name_h*3 - cionIcon_h)/2, 0);
				BasePaint.drawString(""+itemsCoin[i], data_x+cionIcon_w, item_y + (name_h*3 - BasePaint.getFontHeight())/2, 0);
				
				// A bought item gets a mark near the panel's right edge.
				if(itemsIsBuy[i] == 1)
				{
					BaseRes.drawPng(10711, UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 20 - BaseRes.getResWidth(10711, 0), item_y + (item_h - BaseRes.getResHeight(10711, 0))/2, 0);
				}
				// The highlight only shows while the list has focus.
				if(i == shop_selidx && shop_mainidx == 0)
				{
					UtilAPI.drawBox(3, posinfo[0] + 2, item_y - 3, posinfo[2] - 9, item_h + 6);
				}
			}	
			BasePaint.setClip(Clip[0], Clip[1], Clip[2], Clip[3]);
		}
		// Bottom buttons; each is highlighted when shop_mainidx equals its index + 1.
		UtilAPI.drawButton(shop_posinfo[0][0], shop_posinfo[0][1], 8, shop_posinfo[0][2], 2574, shop_mainidx == 1);
		UtilAPI.drawButton(shop_posinfo[1][0], shop_posinfo[1][1], 8, shop_posinfo[1][2], 3671, shop_mainidx == 2);
		UtilAPI.drawButton(shop_posinfo[2][0], shop_posinfo[2][1], 8, shop_posinfo[2][2], 2547, shop_mainidx == 3);
	}
	

//------------------------------------------------------------------------------------	
	static void initShopItem()
	{
		// Two buttons: buy (focus 1) at the left, back (focus 2) at the right.
		shopitem_posinfo = new short[2][];
		short y = (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		shopitem_posinfo[0] = new short[]{(short)(UtilAPI.ComSecondUI_X+5), y, (short)BW, (short)BH};
		shopitem_posinfo[1] = new short[]{(short)(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW -5), y, (short)BW, (short)BH};
		
		// Height available below the title bar and above the buttons.
		int h = UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9) - 20 - BH - 5;
		
		// Two lines: price and current coins.
		int item_h = (BasePaint.getFontHeight() + 6)*2; 
		// The description panel starts below the 60 px name row and the two coin lines.
		short[] panel_posinfo = new short[] {(short) (UtilAPI.ComSecondUI_X + 10),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 10 + 30 + 60 + item_h),
				(short) (UtilAPI.ComSecondUI_W - 20), (short) (h - 60 - item_h - 30)};
		
		InfoPanel.destroy("ArenaShopItemDetail");
		InfoPanel.newInfoPanel("ArenaShopItemDetail", panel_posinfo);
		
		// The description is built by type: equipment shows level and description, items show
		// description and effect, and any other type shows the "none" text.
		shopitem_desc = "";
		// shop_selidx must still point at a valid item from the last shop reply.
		if(itemsType[shop_selidx] == 1)
		{
			shopitem_desc += SentenceExtraction.getSentenceByTitle(2542, "di_装备等级", null) + Equip.getLevelNotInDepot(itemsId[shop_selidx]) + "级" + "\n"; 
			shopitem_desc += SentenceExtraction.getSentenceByTitle(2543, "di_装备说明", null) + Equip.getDesc(itemsId[shop_selidx]);
		}
		else if(itemsType[shop_selidx] == 0)
		{
			shopitem_desc += SentenceExtraction.getSentenceByTitle(2544, "di_竞技商城道具说明", null) + Item.getDec(itemsId[shop_selidx]) + Item.getEffectDec(itemsId[shop_selidx]);
		}
		else
		{
			shopitem_desc += SentenceExtraction.getSentenceByTitle(2544, "di_竞技商城道具说明", null) + SentenceExtraction.getSentenceByTitle(2274, "di_无", null);
		}
		// Panel content height = wrapped text height at the panel width minus 10, plus 10.
		int str_h = UtilAPI.getStringInRectHeight(shopitem_desc, panel_posinfo[2] -10) + 10;
		InfoPanel.setSize("ArenaShopItemDetail", panel_posinfo[2], str_h);
		
		// Focus starts on buy.
		shopitem_mainidx = 1;
	}
	
	/**
	 * Handles the item detail page. Focus 0 scrolls the description, 1 buys after a local coin
	 * check, 2 returns 0 to the shop list.
	 */
	static int runShopItem()
	{
		// Tips, including the purchase connection tip, block input.
		if(UtilAPI.isTip)
		{
			if(UtilAPI.runComTip() >= 0)
			{
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		boolean isSel = false;
		int btnSel = UtilAPI.runButtonSelect();
		if(btnSel == 0)
		{
			// Tapping buy or back moves focus and starts the press; keys and the panel are skipped
			// for that frame.
			if(BaseInput.isPointerAction(1, shopitem_posinfo[0][0], shopitem_posinfo[0][1], shopitem_posinfo[0][2], shopitem_posinfo[0][3]))
			{
				shopitem_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			else if(BaseInput.isPointerAction(1, shopitem_posinfo[1][0], shopitem_posinfo[1][1], shopitem_posinfo[1][2], shopitem_posinfo[1][3]))
			{
				shopitem_mainidx = 2;
				BaseInput.clearState();
				UtilAPI.initButtonSelect();
			}
			else
			{
				if(BaseInput.isSingleKeyPressed(65536))
				{
					isSel = true;
					BaseInput.clearState();
				}			
				else if(BaseInput.isSingleKeyPressed(1))
				{
					// Key 1 steps back from back to buy, and from buy into the panel; the panel
					// keeps focus.
					if(shopitem_mainidx != 0 )
					{
						shopitem_mainidx-- ;
						if(shopitem_mainidx < 0)
							shopitem_mainidx = 0;
						BaseInput.clearState();
					}
				}
				else if(BaseInput.isSingleKeyPressed(2))
				{
					// Key 2 steps forward from buy to back; from the panel it does nothing.
					if(shopitem_mainidx != 0 )
					{
						shopitem_mainidx++ ;
						if(shopitem_mainidx >2)
							shopitem_mainidx = 2;
						BaseInput.clearState();
					}
				}
				// The panel runs in mode 3 while focused and in mode 2 otherwise; a result of 2
				// returns focus to buy.
				int ret = InfoPanel.run("ArenaShopItemDetail", shopitem_mainidx == 0 ? 3 : 2);				
				// The inner repeated test is always true here and just clears input.
				if(ret== 2)
				{
					shopitem_mainidx = 1;
					if(ret == 2)
						BaseInput.clearState();
				}
			}
		}
		if(btnSel == 2 || isSel)
		{
			// Buying sends action 3 with the item's grid slot, once ArenaCoin covers the price.
			if(shopitem_mainidx == 1)
			{		
				// A local check; the server reply can still report -2 for a shortage.
				if(ArenaCoin < itemsCoin[shop_selidx])
				{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2545, "di_竞技币不足购买", null));
					return -1;
				}
				
				// The grid slot is narrowed to a byte because the request's second field is one
				// byte.
				ReqArenaShopInfo((short)3, (byte)itemsGrid[shop_selidx]);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2546, "di_请求购买物品", null));
			}
			else if(shopitem_mainidx == 2)
				return 0;
		}
		return -1;
	}

    /**
     * Paints the item detail page: name row with icon, price and current coins aligned in one
     * column, the description panel (framed when focused) and the two buttons.
     */
    static void drawShopItem() {
        int top = UtilAPI.ComSecondUI_Y;
        int x = UtilAPI.ComSecondUI_X + 5;
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, top, 9, UtilAPI.ComSecondUI_W, 2560, false);
        // y walks down the page: the title bar, then a 10 px gap.
        int y = top + UtilAPI.getButtonHeight(9);
        UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, y, UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));
        y += 10;
        UtilAPI.drawBox(5, x, y - 5, UtilAPI.ComSecondUI_W - 10, ((UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9)) - BH) - 15);
        x += 10;
        // The same quality colours as drawShop, written in decimal.
        int[] qualityColors = new int[]{14013395, 2342629, 2420745, 16776960};
        int qualityColor;
        int icon;
        String itemName;
        int textColor;
        // Type 1 is equipment and uses the quality colour; type 0 is an item in the fixed colour;
        // any other type draws nothing useful.
        if (itemsType[shop_selidx] == 1) {
            qualityColor = qualityColors[itemquality[shop_selidx]];
            icon = Equip.getIconNotInDepot(itemsId[shop_selidx]);
            itemName = Equip.getNameNotInDepot(itemsId[shop_selidx]) + "(" + Equip.QUALITYSTRS[itemquality[shop_selidx]] + ")";
            textColor = qualityColor;
        } else if (itemsType[shop_selidx] == 0) {
            icon = Item.getIcon(itemsId[shop_selidx]);
            String itemName2 = Item.getName(itemsId[shop_selidx]);
            textColor = 13684944;
            itemName = itemName2;
        } else {
            // With an unknown type, resource 0 and an empty name are drawn.
            itemName = "";
            icon = 0;
            textColor = 0;
        }
        BasePaint.setColor(13684944);
        BaseRes.drawPng(icon, x, (60 - BaseRes.getResHeight(icon, 0)) / 2 + y, 0);
        BasePaint.setColor(textColor);
        BasePaint.drawString(itemName, (x + 10) + BaseRes.getResWidth(icon, 0), ((60 - BasePaint.getFontHeight()) / 2) + y, 0);
        BasePaint.setColor(13684944);
        // Moves past the 60 px name row.
        y += 70;
        itemName = SentenceExtraction.getSentenceByTitle(2547, "di_现有竞技币", null);
        int resWidth = BaseRes.getResWidth(10714, 0);
        int coinHeight = BaseRes.getResHeight(10714, 0);
        int fontHeight = BasePaint.getFontHeight() + 6;
        // Both value columns start after the "current coins" label, the icon and a 10 px gap, so
        // price and balance line up.
        resWidth = (resWidth + 10) + BasePaint.getStringWidth(itemName);
        BasePaint.drawString(SentenceExtraction.getSentenceByTitle(868, "di_售价", null), x, y + 3, 0);
        // The coin icon is drawn just left of the value on both lines.
        int valueX = resWidth + x;
        BaseRes.drawPng(10714, valueX - BaseRes.getResWidth(10714, 0), ((fontHeight - coinHeight) / 2) + y, 0);
        BasePaint.drawString(itemsCoin[shop_selidx] + "", valueX, y + 3, 0);
        y += fontHeight + 10;
        BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2547, "di_现有竞技币", null), x, y + 3, 0);
        BaseRes.drawPng(10714, valueX - BaseRes.getResWidth(10714, 0), ((fontHeight - coinHeight) / 2) + y, 0);
        BasePaint.drawString(ArenaCoin + "", valueX, y + 3, 0);
        // The description is clipped by drawStringRect to the panel and shifted by the panel's
        // scroll offset (index 5).
        short[] posInfo = InfoPanel.getPosInfo("ArenaShopItemDetail");
        UtilAPI.drawBox(8, posInfo[0], posInfo[1], posInfo[2], posInfo[3]);
        BasePaint.setColor(3328089);
        BasePaint.drawStringRect(shopitem_desc, posInfo[0] + 5, posInfo[1] - posInfo[5], posInfo[0] + 5, posInfo[1], posInfo[2] - 10, posInfo[3]);
        // The frame shows that the panel has focus.
        if (shopitem_mainidx == 0) {
            UtilAPI.drawBox(3, posInfo[0] - 3, posInfo[1] - 3, posInfo[2] + 6, posInfo[3] + 6);
        }
        UtilAPI.drawButton(shopitem_posinfo[0][0], shopitem_posinfo[0][1], 8, shopitem_posinfo[0][2], 2560, shopitem_mainidx == 1);
        UtilAPI.drawButton(shopitem_posinfo[1][0], shopitem_posinfo[1][1], 8, shopitem_posinfo[1][2], 2547, shopitem_mainidx == 2);
    }

    /**
     * Sends an empty-bodied request for the arena main data; the reply is parsed by
     * RespArenaMainMsg.
     */
    public static void ReqArenaMainMsg() {
        BaseIO.openDos("ArenaMainMsg");
        byte[] dos2DataArray = BaseIO.dos2DataArray("ArenaMainMsg");
        BaseIO.closeDos("ArenaMainMsg");
        // The named stream is opened, converted to bytes and closed before queuing, the same
        // pattern every Req method follows.
        PacketBuffer.addSendPacket((short) 25184, dos2DataArray);
    }

    /**
     * Reads both line-ups: a count byte then (long id, short type, short count) per defence slot,
     * the same for attack, then the defence and attack strategy bytes. Strategies at or above the
     * table length become 0.
     */
    public static void ReadArenaTeam(String str) {
        byte readByte = BaseIO.readByte(str);
        // Arrays are sized from the count, replacing the old ones whole.
        Def_TeamID = new long[readByte];
        Def_TeamStype = new short[readByte];
        Def_TeamSnum = new short[readByte];
        for (int i = 0; i < readByte; i++) {
            Def_TeamID[i] = BaseIO.readLong(str);
            Def_TeamStype[i] = BaseIO.readShort(str);
            Def_TeamSnum[i] = BaseIO.readShort(str);
        }
        // The same byte variable is reused for the attack count.
        readByte = BaseIO.readByte(str);
        Att_TeamID = new long[readByte];
        Att_TeamStype = new short[readByte];
        Att_TeamSnum = new short[readByte];
        for (int i2 = 0; i2 < readByte; i2++) {
            Att_TeamID[i2] = BaseIO.readLong(str);
            Att_TeamStype[i2] = BaseIO.readShort(str);
            Att_TeamSnum[i2] = BaseIO.readShort(str);
        }
        // Defence strategy comes before attack strategy in the stream.
        Def_TeamStrategy = BaseIO.readByte(str);
        Att_TeamStrategy = BaseIO.readByte(str);
        // Clamping keeps STRATEGY_STRINGS indexing in range when drawing.
        if (Def_TeamStrategy >= STRATEGY_STRINGS.length) {
            Def_TeamStrategy = (byte) 0;
        }
        if (Att_TeamStrategy >= STRATEGY_STRINGS.length) {
            Att_TeamStrategy = (byte) 0;
        }
    }

    /**
     * Reads the opponent list: a count byte, then per opponent id, level, head index, rank, name,
     * challengeable flag, and a count byte of (type, count) soldier pairs.
     */
    public static void ReadArena3Att(String str) {
        byte readByte = BaseIO.readByte(str);
        // All arenaAtt* arrays are rebuilt together so they stay the same length.
        arenaAttackID = new long[readByte];
        arenaAttackLV = new short[readByte];
        arenaAttackHeadIcon = new int[readByte];
        arenaAttacktop = new int[readByte];
        arenaAttackName = new String[readByte];
        arenaAttCanAtt = new byte[readByte];
        arenaAtt_Stype = new short[readByte][];
        arenaAtt_Snum = new short[readByte][];
        for (int i = 0; i < readByte; i++) {
            arenaAttackID[i] = BaseIO.readLong(str);
            arenaAttackLV[i] = BaseIO.readShort(str);
            arenaAttackHeadIcon[i] = BaseIO.readInt(str);
            arenaAttacktop[i] = BaseIO.readInt(str);
            arenaAttackName[i] = BaseIO.readUTF(str);
            arenaAttCanAtt[i] = BaseIO.readByte(str);
            // Each opponent carries its own soldier list, possibly empty.
            byte readByte2 = BaseIO.readByte(str);
            arenaAtt_Stype[i] = new short[readByte2];
            arenaAtt_Snum[i] = new short[readByte2];
            // A zero count leaves empty arrays rather than null, so runMainMenu's loop simply does
            // nothing.
            if (readByte2 > 0) {
                for (int i2 = 0; i2 < readByte2; i2++) {
                    arenaAtt_Stype[i][i2] = BaseIO.readShort(str);
                    arenaAtt_Snum[i][i2] = BaseIO.readShort(str);
                }
            }
        }
    }

    /**
     * Reads the main status and records: rank, attempts, attempt price, attempts bought today,
     * cooldown-clear price and cooldown remaining. It then reads a count byte of records, each
     * with result, rank change, opponent name and level, time, id, title, battle time and read
     * flag.
     */
    public static void ReadArenaMainMsg(String str) {
        TopList = BaseIO.readInt(str);
        // curVStime 0 or less makes the refresh button offer to buy attempts.
        curVStime = BaseIO.readShort(str);
        buyVsTimeNeed = BaseIO.readShort(str);
        todayBuyVsTimes = BaseIO.readByte(str);
        buyRefreshCDTime = BaseIO.readByte(str);
        // Stored in milliseconds as used by drawMainMenu's countdown.
        refresh_lefttime = BaseIO.readLong(str);
        // Stamping receipt time lets the countdown run as now - precheck_time without further
        // replies.
        precheck_time = PageMain.getCurTime();
        // The record count is read into a byte, then the loop reuses that byte as its index.
        byte readByte2 = BaseIO.readByte(str);
        record_winorlose = new byte[readByte2];
        record_changerange = new int[readByte2];
        record_anemyName = new String[readByte2];
        record_anemyLV = new byte[readByte2];
        record_pretime = new long[readByte2];
        record_id = new long[readByte2];
        record_title = new String[readByte2];
        record_battleTime = new long[readByte2];
        record_isread = new byte[readByte2];
        // The loop bound is the new array length, which equals the count just read.
        for (readByte2 = (byte) 0; readByte2 < record_winorlose.length; readByte2 = (byte) (readByte2 + 1)) {
            record_winorlose[readByte2] = BaseIO.readByte(str);
            record_changerange[readByte2] = BaseIO.readInt(str);
            // Negative changes are made positive, so the win flag alone carries direction for
            // drawRecord and GetCammp.
            if (record_changerange[readByte2] < 0) {
                int[] iArr = record_changerange;
                iArr[readByte2] = -iArr[readByte2];
            }
            record_anemyName[readByte2] = BaseIO.readUTF(str);
            record_anemyLV[readByte2] = BaseIO.readByte(str);
            record_pretime[readByte2] = BaseIO.readLong(str);
            record_id[readByte2] = BaseIO.readLong(str);
            record_title[readByte2] = BaseIO.readUTF(str);
            record_battleTime[readByte2] = BaseIO.readLong(str);
            record_isread[readByte2] = BaseIO.readByte(str);
        }
        // Reference point for GetPreTime, taken after all records are read.
        record_prechecktime = PageMain.getCurTime();
    }

    /**
     * Handles the reply to ReqArenaMainMsg. Errors show a tip (-3 includes the required level).
     * Result 0 reads team, opponents, main data and bonus fields in that exact order, initialises
     * the screens and switches the page.
     */
    public static void RespArenaMainMsg(String str) {
        UtilAPI.setIsTip(false);
        // The connection tip is cleared first so the result tip or the arena can show.
        byte readByte = BaseIO.readByte(str);
        if (readByte == (byte) -1) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null));
        } else if (readByte == (byte) -2) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null));
        } else if (readByte == (byte) -3) {
            // For -3 the server appends the level byte used as the tip parameter.
            String[][] params = new String[][]{{"等级", BaseIO.readByte(str) + ""}};
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2548, "re_提示开放竞技场等级", params));
        } else if (readByte == (byte) 0) {
            // The order must match the server: teams, then opponents, then main data, then the
            // bonus fields.
            ReadArenaTeam(str);
            ReadArena3Att(str);
            ReadArenaMainMsg(str);
            IsGainYesterday = BaseIO.readByte(str);
            YesterdayRank = BaseIO.readInt(str);
            DailyBonusInfo = BaseIO.readUTF(str);
            // init() runs after all data is read, because it lays out lists from the new arrays.
            init();
            // The current page status is saved before switching, so the caller can return to it.
            PageMain.setTempStatus(PageMain.getStatus());
            PageMain.setStatus(84);
        }
    }

    /**
     * Writes a short action code (1 open, 2 refresh, 3 buy) and a byte grid slot (0 except for
     * buying).
     */
    public static void ReqArenaShopInfo(short s, byte b) {
        BaseIO.openDos("ArenaShopMsg");
        BaseIO.writeShort("ArenaShopMsg", s);
        BaseIO.writeByte("ArenaShopMsg", b);
        byte[] dos2DataArray = BaseIO.dos2DataArray("ArenaShopMsg");
        BaseIO.closeDos("ArenaShopMsg");
        PacketBuffer.addSendPacket((short) 25188, dos2DataArray);
    }

    /**
     * Reads result, echoed action and item count, then coins, refresh price and refresh count,
     * then each item. It always reopens the shop list (status 2) before choosing a tip from the
     * action and result.
     */
    public static void RespArenaShopInfo(String str) {
        UtilAPI.setIsTip(false);
        byte readByte = BaseIO.readByte(str);
        // The echoed action decides which set of result messages applies.
        short readShort = BaseIO.readShort(str);
        byte readByte2 = BaseIO.readByte(str);
        // The coin balance is updated on every reply, whatever the result.
        ArenaCoin = BaseIO.readInt(str);
        shopRefreshNeedCoin = BaseIO.readShort(str);
        shopRefreshTimes = BaseIO.readShort(str);
        // All item arrays are rebuilt together at the new count.
        itemsGrid = new short[readByte2];
        itemsId = new short[readByte2];
        itemsCoin = new int[readByte2];
        itemsIsBuy = new byte[readByte2];
        itemsType = new byte[readByte2];
        itemquality = new byte[readByte2];
        itemIconId = new short[readByte2];
        itemName = new String[readByte2];
        itemInfo = new String[readByte2];
        for (int i = 0; i < readByte2; i++) {
            itemsGrid[i] = BaseIO.readShort(str);
            itemsId[i] = BaseIO.readShort(str);
            itemsCoin[i] = BaseIO.readInt(str);
            itemsIsBuy[i] = BaseIO.readByte(str);
            itemsType[i] = BaseIO.readByte(str);
            itemquality[i] = BaseIO.readByte(str);
            itemIconId[i] = BaseIO.readShort(str);
            itemName[i] = BaseIO.readUTF(str);
            itemInfo[i] = BaseIO.readUTF(str);
        }
        // Even a failed buy returns to the list, since status is set before any result check.
        status = (short) 2;
        initShop();
        String sentenceByTitle;
        // Buy results: 0 success, -1 generic, -2 coins, -3 not added, -5 already bought, -6 no
        // such item, -7 storage full; -4 and unknown codes give no tip.
        if (readShort == (short) 3) {
            if (readByte == (byte) 0) {
                sentenceByTitle = SentenceExtraction.getSentenceByTitle(1703, "di_提示购买成功", null);
            } else if (readByte == (byte) -1) {
                sentenceByTitle = SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null);
            } else if (readByte == (byte) -2) {
                sentenceByTitle = SentenceExtraction.getSentenceByTitle(2545, "di_竞技币不足购买", null);
            } else if (readByte == (byte) -3) {
                sentenceByTitle = SentenceExtraction.getSentenceByTitle(2549, "di_提示商品没有成功添加", null);
            } else if (readByte != (byte) -4) {
                if (readByte == (byte) -5) {
                    sentenceByTitle = SentenceExtraction.getSentenceByTitle(2550, "di_物品已购买过", null);
                } else if (readByte == (byte) -6) {
                    sentenceByTitle = SentenceExtraction.getSentenceByTitle(2551, "di_没有相应物品", null);
                } else if (readByte == (byte) -7) {
                    sentenceByTitle = SentenceExtraction.getSentenceByTitle(2552, "di_宝库空间不足", null);
                } else {
                    sentenceByTitle = "";
                }
            } else {
                sentenceByTitle = "";
            }
        } else {
            // Refresh results 0, -1 and -2 get tips; opening (action 1) only reports -1.
            if (readShort == (short) 2) {
                if (readByte == (byte) 0) {
                    sentenceByTitle = SentenceExtraction.getSentenceByTitle(2553, "di_刷新成功", null);
                } else if (readByte == (byte) -1) {
                    sentenceByTitle = SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null);
                } else if (readByte == (byte) -2) {
                    sentenceByTitle = SentenceExtraction.getSentenceByTitle(2545, "di_竞技币不足购买", null);
                } else {
                    sentenceByTitle = "";
                }
            } else if (readShort == (short) 1 && readByte == (byte) -1) {
                sentenceByTitle = SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null);
            } else {
                sentenceByTitle = "";
            }
        }
        // An empty message means no tip; otherwise it is shown in the large tip style.
        if (!sentenceByTitle.equals("")) {
            UtilAPI.initComBigTip(sentenceByTitle, 1);
            UtilAPI.setIsTip(true);
        }
    }

    /**
     * Asks for the ranking list; the reply opens the toplist through RespArenaToplistInfo.
     */
    public static void ReqArenaToplistInfo() {
        BaseIO.openDos("ArenaTopListMsg");
        byte[] dos2DataArray = BaseIO.dos2DataArray("ArenaTopListMsg");
        BaseIO.closeDos("ArenaTopListMsg");
        PacketBuffer.addSendPacket((short) 25186, dos2DataArray);
        // The connection tip is raised here, unlike most Req methods whose callers raise it.
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(55, "di_联网获取信息", null));
    }

    /**
     * Reads a short entry count, then per entry rank, name, country and level, replaces the
     * toplist arrays and opens the toplist (status 6).
     */
    public static void RespArenaToplistInfo(String str) {
        UtilAPI.setIsTip(false);
        // A short count allows more entries than the byte counts used elsewhere.
        short readShort = BaseIO.readShort(str);
        Toplist_record = new int[readShort];
        Toplist_Name = new String[readShort];
        Toplist_country = new String[readShort];
        Toplist_Level = new int[readShort];
        for (int i = 0; i < readShort; i++) {
            Toplist_record[i] = BaseIO.readInt(str);
            Toplist_Name[i] = BaseIO.readUTF(str);
            Toplist_country[i] = BaseIO.readUTF(str);
            Toplist_Level[i] = BaseIO.readInt(str);
        }
        // Status is set before initToplist, which computes pages from the new data.
        status = (short) 6;
        initToplist();
    }

    /**
     * Requests soldier lists: 0 or 1 for one side, 2 for both; the connection tip is raised here.
     */
    public static void ReqArenaSolidInfo(byte b) {
        BaseIO.openDos("ArenaSolidInfo");
        BaseIO.writeByte("ArenaSolidInfo", b);
        byte[] dos2DataArray = BaseIO.dos2DataArray("ArenaSolidInfo");
        BaseIO.closeDos("ArenaSolidInfo");
        PacketBuffer.addSendPacket((short) 25192, dos2DataArray);
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2554, "di_联网获取配兵信息", null));
    }

    /**
     * Reads soldier lists into Choose_Solid_Type and Choose_Solid_Num. A leading byte 0 or 1 fills
     * that side, and 2 fills both, each list being a short count and (short type, int count)
     * pairs. Every non-empty list is then sorted by descending type.
     */
    public static void RespArenaSolidInfo(String str) {
        // i is shared by the one-side loop and the second list of the both-sides case; the first
        // list of that case uses its own counter, so i is still 0 there.
        int i = 0;
        UtilAPI.setIsTip(false);
        byte readByte = BaseIO.readByte(str);
        // The two-side arrays are created on the first reply only; later replies replace one or
        // both inner arrays.
        if (Choose_Solid_Type == null) {
            Choose_Solid_Type = new short[2][];
            Choose_Solid_Num = new int[2][];
        }
        // The side byte doubles as the first index.
        if (readByte == (byte) 0 || readByte == (byte) 1) {
            int i2 = readByte;
            short readShort = BaseIO.readShort(str);
            Choose_Solid_Type[i2] = new short[readShort];
            Choose_Solid_Num[i2] = new int[readShort];
            while (i < readShort) {
                Choose_Solid_Type[i2][i] = BaseIO.readShort(str);
                Choose_Solid_Num[i2][i] = BaseIO.readInt(str);
                i++;
            }
        } else if (readByte == (byte) 2) {
            // Attack list (0) first, then defence (1).
            short readShort = BaseIO.readShort(str);
            Choose_Solid_Type[0] = new short[readShort];
            Choose_Solid_Num[0] = new int[readShort];
            for (int i3 = 0; i3 < readShort; i3++) {
                Choose_Solid_Type[0][i3] = BaseIO.readShort(str);
                Choose_Solid_Num[0][i3] = BaseIO.readInt(str);
            }
            // The second count reuses the same variable.
            readShort = BaseIO.readShort(str);
            Choose_Solid_Type[1] = new short[readShort];
            Choose_Solid_Num[1] = new int[readShort];
            while (i < readShort) {
                Choose_Solid_Type[1][i] = BaseIO.readShort(str);
                Choose_Solid_Num[1][i] = BaseIO.readInt(str);
                i++;
            }
        }
        // Sort each soldier type list in descending order
        if (Choose_Solid_Type != null) {
            // A selection sort per side. For each position i5 it scans from the end down to i5 + 1
            // for a larger type, then swaps that type and its count into place. Example: types {3,
            // 7, 5} with counts {10, 20, 30} become {7, 3, 5}/{20, 10, 30}, then {7, 5, 3}/{20,
            // 30, 10}.
            for (int i4 = 0; i4 < Choose_Solid_Type.length; i4++) {
                if (Choose_Solid_Type[i4] != null && Choose_Solid_Type[i4].length > 0) {
                    int length = Choose_Solid_Type[i4].length;
                    short s = Choose_Solid_Type[i4][0];
                    int i5 = 0;
                    while (i5 < length) {
                        short s2 = Choose_Solid_Type[i4][i5];
                        short s3 = s2;
                        int i6 = i5;
                        // Strict < keeps the rightmost candidate only when it is strictly larger,
                        // so equal types stay where they are found.
                        for (int i7 = length - 1; i7 > i5; i7--) {
                            if (s3 < Choose_Solid_Type[i4][i7]) {
                                s3 = Choose_Solid_Type[i4][i7];
                                i6 = i7;
                            }
                        }
                        // The type list and Choose_Solid_Num are swapped together, so each
                        // count stays at the same index as its type.
                        Choose_Solid_Type[i4][i5] = Choose_Solid_Type[i4][i6];
                        Choose_Solid_Type[i4][i6] = s2;
                        int n2 = Choose_Solid_Num[i4][i5];
                        Choose_Solid_Num[i4][i5] = Choose_Solid_Num[i4][i6];
                        Choose_Solid_Num[i4][i6] = n2;
                        i5++;
                    }
                }
            }
        }
    }

    /**
     * Sends an empty-bodied claim for yesterday's reward; RespArenaDailyBonus handles the reply.
     */
    public static void ReqArenaDailyBonus() {
        BaseIO.openDos("ArenaDailBonusMsg");
        byte[] dos2DataArray = BaseIO.dos2DataArray("ArenaDailBonusMsg");
        BaseIO.closeDos("ArenaDailBonusMsg");
        PacketBuffer.addSendPacket((short) 25190, dos2DataArray);
    }

	/**
	 * Client time when refresh_lefttime was received; it is reset by every reply that carries a
	 * new cooldown.
	 */
	static long precheck_time; // 上次记录刷新CD的时间
	/**
	 * Milliseconds left on the cooldown at precheck_time; 0 or less means none.
	 */
	static long refresh_lefttime; // 刷新按钮剩余CD时间

	/**
	 * run() and draw() dispatch on this; RespXxx methods also set it directly.
	 */
	public static short status; // 所处的阶段
	/**
	 * Attempts left; 0 or less makes the refresh button offer a purchase.
	 */
	static short curVStime; // 当前挑战次数
	static short buyVsTimeNeed; // 购买挑战次数花费
	static byte todayBuyVsTimes; // 今日已买次数

	static byte Def_TeamStrategy; // 防守阵容策略

	static byte buyRefreshCDTime; // 消除CD时间的花费

	/**
	 * Reads result, server tip, claimed flag, role coins and arena coins. Known failure codes
	 * replace the server's text; the tip is always shown, including on success.
	 */
	public static void RespArenaDailyBonus(String pData) {
		// Every field is read whatever the result, so the stream stays aligned.
		byte i_result = BaseIO.readByte(pData);
		String s_result_tips = BaseIO.readUTF(pData);
		IsGainYesterday = BaseIO.readByte(pData);
		Role.setCoin(BaseIO.readLong(pData));
		ArenaCoin = BaseIO.readInt(pData);

		// Codes -1, -2, -3 and -10 have local texts; any other failure keeps the server's tip.
		if (i_result != 0) { // 领取结果
			if (i_result == -1) {
				s_result_tips = SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null);
			} else if (i_result == -2) {
				s_result_tips = SentenceExtraction.getSentenceByTitle(2555,
						"di_已领取过奖励", null);
			} else if (i_result == -3) {
				s_result_tips = SentenceExtraction.getSentenceByTitle(2556,
						"di_暂无上期奖励", null);		
			} else if (i_result == -10) {
				s_result_tips = SentenceExtraction.getSentenceByTitle(68,
						"di_提示未开放", null);			
			}
		}

		// initComTip is used here without setIsTip, unlike the large-tip paths.
		UtilAPI.initComTip(s_result_tips);
	}

	/**
	 * Sends one slot change as a byte side, byte slot index, long general id and two shorts.
	 * runSolidChoose passes soldier type and count, or -1, -1, -1 to empty the slot. It raises the
	 * connection tip itself.
	 */
	public static void ReqArenaGenChange(byte i_action_id, byte i_pos,
			long i_gen_id, short i_A_pos, short i_B_pos) {
		BaseIO.openDos("ArenaGenChange");

		// 执行操作
		BaseIO.writeByte("ArenaGenChange", i_action_id);

		BaseIO.writeByte("ArenaGenChange", i_pos);
		// 穿戴卸下要用到的武将
		BaseIO.writeLong("ArenaGenChange", i_gen_id);

		// 位置交换需要用到参数
		BaseIO.writeShort("ArenaGenChange", i_A_pos);
		BaseIO.writeShort("ArenaGenChange", i_B_pos);
		byte[] wBuf = BaseIO.dos2DataArray("ArenaGenChange");
		BaseIO.closeDos("ArenaGenChange");
		// The packet id is given in hex here while older methods use decimal.
		PacketBuffer.addSendPacket((short) 0x626A, wBuf);

		// 连网提示
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2557,
				"di_联网保存阵容信息", null));
	}

	/**
	 * Only result 0 reads the updated line-ups and reopens the team screen for the same side;
	 * other results just clear the connection tip and stay on the soldier screen.
	 */
	public static void RespArenaGenChange(String pData) {
		UtilAPI.setIsTip(false);
		short i_result = BaseIO.readShort(pData);

		// initTeamAdjust resets focus and layout and may request missing soldier lists.
		if (i_result == 0) { // 成功
			ReadArenaTeam(pData);
			status = 1;
			initTeamAdjust(TeamAdjustType);
		}
	}

	/**
	 * Sends one byte: 0 buy attempts, 1 clear the cooldown, 2 refresh the opponents, as
	 * runMainMenu calls it.
	 */
	public static void ReqArenaAttTimes(byte i_type) {
		BaseIO.openDos("ArenaAttTimes");
		BaseIO.writeByte("ArenaAttTimes", i_type);

		byte[] wBuf = BaseIO.dos2DataArray("ArenaAttTimes");
		BaseIO.closeDos("ArenaAttTimes");
		PacketBuffer.addSendPacket((short) 0x626C, wBuf);
	}

	/**
	 * Reads type, result and new gold. On success the fields that follow depend on the type, and
	 * the refresh button's state is recomputed from the new values.
	 */
	public static void RespArenaAttTimes(String pData) {
		UtilAPI.setIsTip(false);
		byte i_type = BaseIO.readByte(pData);
		short i_result = BaseIO.readShort(pData);
		// Gold is updated from every reply, success or not.
		Player.setGold(BaseIO.readLong(pData));
		String s_update_result_tips = "";
		// Type 2 brings a new opponent list followed by the player's rank.
		if (i_result == 0) { // 成功
			// The main menu's list is not rebuilt here.
			if (i_type == 2) {// 刷新新的三个排名
				ReadArena3Att(pData);
				TopList = BaseIO.readInt(pData);
			} else if (i_type == 0) {// 刷新挑战次数
				curVStime = BaseIO.readShort(pData);
				buyVsTimeNeed = BaseIO.readShort(pData);
				todayBuyVsTimes = BaseIO.readByte(pData);
			} else if (i_type == 1) {
				// Clearing the cooldown also returns attempts, prices and a new cooldown,
				// re-stamped from now.
				curVStime = BaseIO.readShort(pData);
				buyVsTimeNeed = BaseIO.readShort(pData);
				todayBuyVsTimes = BaseIO.readByte(pData);
				buyRefreshCDTime = BaseIO.readByte(pData);
				refresh_lefttime = BaseIO.readLong(pData);
				precheck_time = PageMain.getCurTime();
			}

		} else {// 失败
			// Failure codes map to tips, but this method never shows s_update_result_tips.
			if (i_result == -1) {
				s_update_result_tips = SentenceExtraction.getSentenceByTitle(
						314, "di_提示其他错误", null);
			} else if (i_result == -2) { // 金币不足
				s_update_result_tips = SentenceExtraction.getSentenceByTitle(
						2558, "di_金币不足", null);
			} else if (i_result == -3) { // 超过最大购买次数
				s_update_result_tips = SentenceExtraction.getSentenceByTitle(
						2559, "di_超过最大购买次数", null);
			} else if (i_result == -4) { // 消除刷新CD时间失败

				s_update_result_tips = SentenceExtraction.getSentenceByTitle(
						2560, "di_消除冷却时间失败", null);
			} else if (i_result == -5) { // 无刷新时间提示
				s_update_result_tips = SentenceExtraction.getSentenceByTitle(
						2561, "di_没有冷却时间", null);
			} else if(i_result == -11){//排行榜刷新中	
				s_update_result_tips = SentenceExtraction.getSentenceByTitle(
						2562, "di_排行榜刷新中", null);			
			}

		}
		
		// The cooldown is checked first here, unlike initMainMenu and runMainMenu, which check
		// attempts first. Example: 0 attempts with 10 s of cooldown left gives state 1 here.
		if (refresh_lefttime > 0 && PageMain.getCurTime() - precheck_time < refresh_lefttime) {
			curRefreshBtnShowType = 1;
		} else if (curVStime <= 0) {
			curRefreshBtnShowType = 0;
		} else {
			curRefreshBtnShowType = 2;
		}

	}


	/**
	 * Writes the opponent's id, the opponent's rank and the player's own rank in that order, as
	 * runTeamAdjust passes arenaAttackID, arenaAttacktop and TopList.
	 */
	public static void ReqArenaBattle(long i_camp_id, int i_att_rank,
			int i_def_rank) {
		BaseIO.openDos("ArenaBattle");
		BaseIO.writeLong("ArenaBattle", i_camp_id);
		BaseIO.writeInt("ArenaBattle", i_att_rank);
		BaseIO.writeInt("ArenaBattle", i_def_rank);
		byte[] wBuf = BaseIO.dos2DataArray("ArenaBattle");
		BaseIO.closeDos("ArenaBattle");
		PacketBuffer.addSendPacket((short) 0x626E, wBuf);
	}

	/**
	 * Reads a short result. On 0 or -8 it reads new main data then the opponent list; -7 and -9
	 * read the same data after setting their message; other codes only set a tip. The status is
	 * not changed here.
	 */
	public static void RespArenaBattle(String pData) {
		UtilAPI.setIsTip(false);
		short i_att_result = BaseIO.readShort(pData);
		String s_update_result_info = "";

		// Main data comes before the opponent list here, the reverse of RespArenaMainMsg, so the
		// stream order differs between the two replies.
		if (i_att_result == 0 || i_att_result == -8) {
			ReadArenaMainMsg(pData);
			ReadArena3Att(pData);
			s_update_result_info = "";
		} else if (i_att_result == -1) { // 错误提示
			s_update_result_info = SentenceExtraction.getSentenceByTitle(314,
					"di_提示其他错误", null);

		} else if (i_att_result == -2) { // 阵容错误
			s_update_result_info = SentenceExtraction.getSentenceByTitle(2568,
					"di_竞技场阵容错误", null);

		} else if (i_att_result == -3) { // 挑战次数已用完
			s_update_result_info = SentenceExtraction.getSentenceByTitle(2512,
					"di_挑战次数不够", null);

		} else if (i_att_result == -4) { // 挑战冷却中
			s_update_result_info = SentenceExtraction.getSentenceByTitle(2567,
					"di_竞技场挑战冷却中", null);
		} else if (i_att_result == -5) { // 被攻击方正在战斗中
			s_update_result_info = SentenceExtraction.getSentenceByTitle(2566,
					"di_当前挑战的君主正在战斗", null);

		} else if (i_att_result == -6) { // 挑战方正在战斗中
			s_update_result_info = SentenceExtraction.getSentenceByTitle(2565,
					"di_当前正在战斗中", null);
		} else if (i_att_result == -7) { // 挑战对象排名已变化
			s_update_result_info = SentenceExtraction.getSentenceByTitle(2564,
					"di_挑战的君主排名已变化", null);
			// After a rank change the fresh data is read, so a retry uses current ranks.
			ReadArenaMainMsg(pData);
			ReadArena3Att(pData);		
		} else if (i_att_result == -9) { // 自己的排名已变化
			s_update_result_info = SentenceExtraction.getSentenceByTitle(2563,
					"di_当前排名已变化", null);
			ReadArenaMainMsg(pData);
			ReadArena3Att(pData);
		} else if (i_att_result == -10) {
			s_update_result_info = SentenceExtraction.getSentenceByTitle(68,
					"di_提示未开放", null);
		} else if(i_att_result ==-11){//排行榜刷新中	
			s_update_result_info = SentenceExtraction.getSentenceByTitle(
					2562, "di_排行榜刷新中", null);			
		}
		// A large tip appears only for results with a message; success shows none.
		if (!s_update_result_info.equals("")) {
			UtilAPI.initComBigTip(s_update_result_info, 1);
			UtilAPI.setIsTip(true);
		}
	}

	/**
	 * Writes the side byte (0 attack, 1 defence) and the new strategy byte.
	 */
	public static void ReqArenaTeamStrategy(byte i_pos, byte i_strategy) {

		BaseIO.openDos("ArenaTeamStrategy");

		// 0 攻 1 防
		BaseIO.writeByte("ArenaTeamStrategy", i_pos);
		BaseIO.writeByte("ArenaTeamStrategy", i_strategy);

		byte[] wBuf = BaseIO.dos2DataArray("ArenaTeamStrategy");
		BaseIO.closeDos("ArenaTeamStrategy");
		PacketBuffer.addSendPacket((short) 0x6270, wBuf);
	}

	/**
	 * Reads result and side, then a strategy byte for side 0 or 1; both strategies are clamped.
	 * Result 0 shows success, 1 failure, any other value no tip.
	 */
	public static void RespArenaTeamStrategy(String pData) {
		byte i_result = BaseIO.readByte(pData);
		byte i_pos = BaseIO.readByte(pData);

		// No strategy byte is read for any other side value.
		if (i_pos == 0)
			Att_TeamStrategy = BaseIO.readByte(pData);
		else if (i_pos == 1)
			Def_TeamStrategy = BaseIO.readByte(pData);

		// 强制纠正
		if (Def_TeamStrategy >= STRATEGY_STRINGS.length) {
			Def_TeamStrategy = 0;
		}
		if (Att_TeamStrategy >= STRATEGY_STRINGS.length) {
			Att_TeamStrategy = 0;
		}

		// The tip is shown on the team screen, because run() already set status 1 when the request
		// was sent.
		if (i_result == 0) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2569,
					"di_调整策略成功", null), 1);
			UtilAPI.setIsTip(true);
		} else if (i_result == 1) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2570,
					"di_调整策略失败", null), 1);
			UtilAPI.setIsTip(true);
		}

	}


	public static void RefreshRecordlist() {
	}

	/**
	 * Combines a win flag and a non-negative rank change: 0 for a win with no change or a loss
	 * with a change, 1 for a win with a change or a loss without, -1 when the first value is
	 * neither 0 nor 1. Example: a win (1) with a change of 25 gives 0.
	 */
	static byte GetCammp(int i_attPos, int i_defPos) { //转化编号

		if (i_attPos == 0) {
			if (i_defPos == 0) {
				return 0;
			} else {
				return 1;
			}
		} else if (i_attPos == 1) {
			if (i_defPos == 0) {
				return 1;
			} else {
				return 0;
			}
		} else {
			return -1;
		}
	}
}
