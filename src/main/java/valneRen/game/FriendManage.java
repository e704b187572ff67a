/*
 * Runs the social screens of the game. A five-tab main menu shows friends, strangers, enemies, the
 * master/apprentice group and sworn brothers, and each tab opens its own sub-screens: request
 * lists, candidate search, group mail, report list, the player detail page, city and fief lists
 * and private chat. Everything is static: the host calls init once, then run and draw every frame.
 * The field status picks the tab family, while shimenStatus, brotherStatus, relationStatus and
 * kingStatus pick the step inside each family. Outgoing requests are written with BaseIO into a
 * byte array and queued on PacketBuffer under a numeric opcode. The matching Result methods parse
 * the reply strings field by field, fill the shared static arrays (player_IDs, reqIds, reqRoleIds,
 * the report and RoleCity arrays, the king fields) and rebuild the visible lists, and sub-screens
 * return 0 from their run method to hand control back to whoever opened them.
 */
package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import scriptAPI.baseAPI.BaseInput;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Social;
import scriptAPI.baseAPI.BaseRes;
import valneRen.game.comUI.RollField;
import valneRen.data.Country;
import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;

/**
 * Static holder for the social-relation screens (friend, stranger, enemy lists), the delete flow,
 * finding a king by name and the king detail page with its sub-dialogs. All state is static, so
 * only one such screen can be active at a time.
 */
// Manages friends, brothers, clan requests and reports.
// The chat dialog, social info requests and the replies to clan, relation and report requests are handled here.
// Members used here and declared elsewhere in the class:
//   public static void initTabShiTu()
//   static void initShimenChoseMem()
//   static void resetChoseMasList(int i)
//   public static void initTabBrother()
//   public static void initBrotherMana(int i)
//   public static void initArmyActList()
//   public static void initTabRelation()
//   public static void initRelDel()
public class FriendManage {
	/**
	 * runArmyAct and drawArmyAct compare armyactStatus with the literals 0, 2 and 3 rather than
	 * with these names, and initArmyAct always starts at 0, so changing a value here alone changes
	 * no behaviour.
	 */
	static final byte ArmyactStatus_DelsSure = 3;
	static final byte ArmyactStatus_Detail = 2;
	static final byte ArmyactStatus_List = 0;
	/**
	 * Control bytes for ReqActBrotherCtrl. Callers pass literals: 0 when inviting from the player
	 * page, 1 when accepting a request, 2 when leaving, and 3 or 10 through broMana_DelType to
	 * reject one request or all of them. ReqActBrotherCtrlResult reloads the social data or the
	 * brother request list only for reply types 1, 2 and 3.
	 */
	public static final byte Bro_CTRL_TYPE_ADD_APPLY = 0;// 拜帖
	public static final byte Bro_CTRL_TYPE_AGREE_APPLY = 1;// 同意拜帖
	public static final byte Bro_CTRL_TYPE_DEL_ALLAPPLY = 10;
	public static final byte Bro_CTRL_TYPE_DEL_APPLY = 3;
	public static final byte Bro_CTRL_TYPE_REMOVE = 2;
	/**
	 * Values taken by brotherStatus. initBrother, runBrother and drawBrother switch on the same
	 * numbers written as literals, so a value changed here has to be changed in all three methods
	 * as well.
	 */
	static final byte BrotherStatus_ArmyActList = 2;
	static final byte BrotherStatus_BroMana = 4;
	static final byte BrotherStatus_DELSURE = 9;
	static final byte BrotherStatus_DRENATION = 13;
	static final byte BrotherStatus_Kinginfo = 8;
	static final byte BrotherStatus_MailAll = 0;
	static final byte BrotherStatus_QUITSURE = 6;
	static final byte BrotherStatus_SEARCHROLE = 11;
	static final byte BrotherStatus_Tip = 12;
	static final byte BrotherStatus_WANTBRO = 10;
	/**
	 * Result codes in the first byte of the reqActClanCtrl reply. reqActClanCtrlResult maps each
	 * listed negative code to its own sentence, except -3, which shows the same generic failure
	 * sentence as any code it does not match; 0 is success.
	 */
	public static final int CLANCTR_RESULT_ACTIVE_CHARACTER_IS_CLAN_MEMBER = -10;
	public static final int CLANCTR_RESULT_ACTIVE_CHARACTER_IS_IN_CLAN = -15;
	public static final int CLANCTR_RESULT_AIM_CHARACTER_HAS_NEW_COUNTRY = -18;
	public static final int CLANCTR_RESULT_AIM_CHARACTER_NOT_FOUND = -2;
	public static final int CLANCTR_RESULT_BOTH_IN_CLAN = -6;
	public static final int CLANCTR_RESULT_CAN_NOT_BE_CLAN_YOURSELF = -1;
	public static final int CLANCTR_RESULT_CAN_NOT_KICK_YOURSELF = -11;
	public static final int CLANCTR_RESULT_CLAN_MEMBER_FULL = -8;
	public static final int CLANCTR_RESULT_HAS_NEW_COUNTRY = -17;
	public static final int CLANCTR_RESULT_IS_ENEMY = -13;
	public static final int CLANCTR_RESULT_LEVEL_DOWN = -16;
	public static final int CLANCTR_RESULT_LEVEL_LESS_THAN_STUDENT = -14;
	public static final int CLANCTR_RESULT_MASTER_APPLY_NOT_ALLOW = -4;
	public static final int CLANCTR_RESULT_MEMBER_APPLY_NOT_ALLOW = -5;
	public static final int CLANCTR_RESULT_NO_IN_THE_SAME_COUNTRY = -12;
	public static final int CLANCTR_RESULT_PASSIVE_CHARACTER_IS_CLAN_MEMEBER = -7;
	public static final int CLANCTR_RESULT_PASSIVE_CHARACTER_IS_IN_CLAN = -9;
	public static final int CLANCTR_RESULT_SUCCESS = 0;
	public static final int CLANCTR_RESULT_TIME_OUT = -3;
	/**
	 * Result codes for the country member request. reqCountryMemberCtrlResult only tells 0 apart
	 * from every other value: 0 closes the connect tip, and anything else shows one invite-failed
	 * sentence.
	 */
	public static final int COUNTRYMEMBERCTRL_RESULT_ACTER_ALREADY_HAS_COUNTRY = -5;
	public static final int COUNTRYMEMBERCTRL_RESULT_ACTER_HAS_NO_COUNTRY = -1;
	public static final int COUNTRYMEMBERCTRL_RESULT_CHARACTERID_ERROR = -9;
	public static final int COUNTRYMEMBERCTRL_RESULT_CITY_BE_ATT = -20;
	public static final int COUNTRYMEMBERCTRL_RESULT_COUNTRYID_ERROR = -2;
	public static final int COUNTRYMEMBERCTRL_RESULT_COUNTRY_FULL = -7;
	public static final int COUNTRYMEMBERCTRL_RESULT_COUNTRY_NO_EXIST = -6;
	public static final int COUNTRYMEMBERCTRL_RESULT_CTRL_AIM_ALREADY_HAS_COUNTRY = -4;
	public static final int COUNTRYMEMBERCTRL_RESULT_CTRL_AIM_ISNOT_COUNTRY_PEOPLE = -11;
	public static final int COUNTRYMEMBERCTRL_RESULT_CTRL_AIM_NOT_EXIST = -3;
	public static final int COUNTRYMEMBERCTRL_RESULT_HAS_IN_COUCORPS = -15;
	public static final int COUNTRYMEMBERCTRL_RESULT_HAS_IN_SET_UP_COUNTRY = -16;
	public static final int COUNTRYMEMBERCTRL_RESULT_NO_JOIN = -12;
	public static final int COUNTRYMEMBERCTRL_RESULT_NO_PERMISSION = -10;
	public static final int COUNTRYMEMBERCTRL_RESULT_OTHER_FAIL = -8;
	public static final int COUNTRYMEMBERCTRL_RESULT_QUISLE_CAN_NOT_HAS_BROTHER = -17;
	public static final int COUNTRYMEMBERCTRL_RESULT_QUISLE_CAN_NOT_HAS_CLAN = -18;
	public static final int COUNTRYMEMBERCTRL_RESULT_QUISLE_CAN_NOT_HAS_COUCORPS = -19;
	public static final int COUNTRYMEMBERCTRL_RESULT_QUISLE_GOLD_NO_ENOUGH = -21;
	public static final int COUNTRYMEMBERCTRL_RESULT_SEND_APPLY = 1;
	public static final int COUNTRYMEMBERCTRL_RESULT_SUCCESS = 0;
	public static final int COUNTRYMEMBERCTRL_RESULT_THE_SAME_COUNTRY = -14;
	public static final int COUNTRYMEMBERCTRL_RESULT_TIME_OUT = -13;
	/**
	 * Control bytes for reqActClanCtrl. Callers pass literals: 0 and 2 from the player page, 1 and
	 * 3 to accept a request, 5 and 6 to reject one, 20 and 21 to reject all, 7 to kick, and 4 both
	 * for leaving and for dismissing the group. reqActClanCtrlResult shows a wait-for-confirmation
	 * tip only for replies of type 0 and 2.
	 */
	public static final byte CTRL_TYPE_ADD_MASTER_APPLY = 0;// 请为
	public static final byte CTRL_TYPE_ADD_MEMBER_APPLY = 2;// 请加我为
	public static final byte CTRL_TYPE_AGREE_MASTER_APPLY = 1;// 同意请为师父
	public static final byte CTRL_TYPE_AGREE_MEMBER_APPLY = 3;// 同意加为徒弟
	public static final byte CTRL_TYPE_DEL_MASTER_ALLAPPLY = 20;
	public static final byte CTRL_TYPE_DEL_MASTER_APPLY = 5;
	public static final byte CTRL_TYPE_DEL_MEMBER_ALLAPPLY = 21;
	public static final byte CTRL_TYPE_DEL_MEMBER_APPLY = 6;
	public static final byte CTRL_TYPE_KICK = 7;// 逐出师门
	public static final byte CTRL_TYPE_REMOVE = 4;// 脱离师门
	/**
	 * Row of the highlighted city in the viewed player's city list, and so the index into every
	 * RoleCity_ array when a city is opened. It is stored as a byte, so a row above 127 cannot be
	 * held.
	 */
	static byte Citylist_ItemIdx;
	static final String Citylist_ItemName = "citylist";
	static byte Citylist_Mianidx;
	static byte FiefSwitchType;
	/**
	 * Values taken by kingStatus on the player detail page. runKing and drawKing test literals; 1
	 * to 4 are the city list, one city, the fief list and one fief, in the order these names give.
	 */
	static final int KingStatus_Achieve = 17;
	static final int KingStatus_BaiShi = 14;
	static final int KingStatus_BrotherSure = 5;
	static final int KingStatus_CallName = 18;
	static final int KingStatus_Chat = 9;
	static final int KingStatus_CityInfo = 2;
	static final int KingStatus_CityList = 1;
	static final int KingStatus_CountrySure = 13;
	static final int KingStatus_DeSure = 15;
	static final int KingStatus_FiefInfo = 4;
	static final int KingStatus_FiefList = 3;
	static final int KingStatus_FriendSure = 7;
	static final int KingStatus_Info = 0;
	static final int KingStatus_Mail = 10;
	static final int KingStatus_Resource = 16;
	static final int KingStatus_StudentSure = 11;
	/**
	 * Parallel arrays for the viewed player's fiefs, all sized by the count byte in
	 * reqRoleFiefListResult. FiefManager.ItemListIDx picks the same row from each array when a
	 * fief is opened from runKing.
	 */
	static long[] PlayerFief_Id;
	static String[] PlayerFief_city;
	static String PlayerFief_country;
	static String PlayerFief_king;
	static byte[] PlayerFief_level;
	static String[] PlayerFief_name;
	static byte[] PlayerFief_scale;
	static short[] PlayerFief_x;
	static short[] PlayerFief_y;
	/**
	 * Codes read as the first byte of the reqActRoleRelation reply. reqActRoleRelationResult shows
	 * one sentence for each code from -1 to -7; any other non-zero code leaves the tip text empty.
	 */
	public static final int ROLE_RELATION_RESULT_AMOUNT_MAX = -2;
	public static final int ROLE_RELATION_RESULT_CAN_NOT_ADD_BRO = -6;
	public static final int ROLE_RELATION_RESULT_CAN_NOT_ADD_CLAN = -7;
	public static final int ROLE_RELATION_RESULT_CAN_NOT_ADD_NPC = -5;
	public static final int ROLE_RELATION_RESULT_CAN_NOT_ADD_YOURSELF = -4;
	public static final int ROLE_RELATION_RESULT_CHARACTER_NOT_FOUND = -1;
	public static final int ROLE_RELATION_RESULT_HAS_ALREADY_EXIST = -3;
	public static final int ROLE_RELATION_RESULT_SUCCESS = 0;
	/**
	 * Parallel arrays for one page of the viewed player's cities. reqRoleCityListResult
	 * reallocates all of them from one count, and resetCityConnectFix and resetRoleCityTotem patch
	 * single rows found by RoleCity_ID, so every array here must keep the same length.
	 */
	static long[] RoleCity_ID;
	static String[] RoleCity_Name;
	static byte[] RoleCity_Scale;
	static String[] RoleCity_country;
	/**
	 * Page numbers from the city list reply. choosedKingCityList requests the previous page only
	 * while RoleCity_curPage is above 1 and the next page only while it is below RoleCity_maxPage;
	 * on page 2 of 3 both buttons send a request, on page 1 of 1 neither does.
	 */
	static byte RoleCity_curPage;
	static String[] RoleCity_flag;
	static short[] RoleCity_geMax;
	static short[] RoleCity_geNum;
	static String[] RoleCity_king;
	static byte[] RoleCity_kinglevel;
	static byte RoleCity_maxPage;
	static byte[] RoleCity_rate;
	private static short[] RoleCity_totem;
	private static long[] RoleCity_totemLeftTime;
	/**
	 * Values taken by shimenStatus. initShiMen, runShiMen and drawShiMen use the numbers as
	 * literals; step 4 is the delete-all confirmation, reached from the request list or from the
	 * management screen.
	 */
	static final byte SHIMENSTATSU_DRENATIOPN = 20;
	static final byte SHIMENSTATUS_ARMYACT = 15;
	static final byte SHIMENSTATUS_CHOOSEMASTER = 6;
	static final byte SHIMENSTATUS_CHOOSEMEM = 8;
	static final byte SHIMENSTATUS_DELSURE = 4;
	static final byte SHIMENSTATUS_DISMISS = 13;
	static final byte SHIMENSTATUS_DISMISSSURE = 19;
	static final byte SHIMENSTATUS_FIND = 9;
	static final byte SHIMENSTATUS_KINGINFO = 2;
	static final byte SHIMENSTATUS_MAILALL = 11;
	static final byte SHIMENSTATUS_MANA = 17;
	static final byte SHIMENSTATUS_QUIT = 10;
	static final byte SHIMENSTATUS_REQ = 0;
	static final byte SHIMENSTATUS_TASKAWORD = 18;
	/**
	 * Status bytes handled by reqSocialNeedUpdateInfoResult. Codes 1, 2 and 4 are followed by a
	 * short count of pending requests; codes 3, 5, 6, 7 and 8 carry no payload and mark Social
	 * lists 3, 4, 2, 0 and 1 as stale, so the next visit to that tab requests it again.
	 */
	public static final int SOCIALNEEDUPDATETYPE_BROTHERREQ = 4;
	public static final int SOCIALNEEDUPDATETYPE_BROTHERRLIST = 5;
	public static final int SOCIALNEEDUPDATETYPE_CLAN = 3;
	public static final int SOCIALNEEDUPDATETYPE_CLANREQ1 = 1;
	public static final int SOCIALNEEDUPDATETYPE_CLANREQ2 = 2;
	public static final int SOCIALNEEDUPDATETYPE_FRIEND = 7;
	public static final int SOCIALNEEDUPDATETYPE_REVENGER = 6;
	public static final int SOCIALNEEDUPDATETYPE_STRANGE = 8;
	/**
	 * Values of status, which run and draw switch on. Other methods set status with the literals
	 * 0, 2, 4 and 6 when they open or leave a sub-screen, so these names and those literals must
	 * stay equal.
	 */
	static final byte STATUS_BROTHER = 6;
	static final byte STATUS_MAINMENU = 0;
	static final byte STATUS_RELATIONSHIP = 2;
	static final byte STATUS_SHIMEN = 4;
	/**
	 * Content rectangle of a second-level panel below its label row: x moves in by 5, width
	 * shrinks by 15, and y moves down by the label image height plus 5. initShimenMana,
	 * initManaTabMem and initShimenChoseMaster each recompute it before building their lists.
	 */
	static short[] SecondContPos;

	public static final int TYPE_AGREE_ALL_APPLY = 7;
	public static final int TYPE_AGREE_JION = 4;
	public static final int TYPE_AGREE_QUISLE = 9;
	public static final int TYPE_ANSWER_INVITE = 2;
	public static final int TYPE_APPLY_JOIN = 3;
	public static final int TYPE_APPLY_QUISLE = 8;
	public static final int TYPE_CANCEL_APPLY = 11;
	public static final int TYPE_DEL_ALL_APPLY = 6;
	public static final int TYPE_DEL_PEOPLE = 5;
	public static final int TYPE_DEL_QUISLE_APPLY = 10;
	public static final int TYPE_INVITE = 1;
	/**
	 * Report list family: 0 for the master/apprentice group and 1 for brothers. It indexes the
	 * outer report arrays, which initReportList creates with length 2, so only these two values
	 * fit.
	 */
	public static byte armyActType;
	static byte armyAct_mainidx;
	static byte armyactStatus;
	/**
	 * Centred main background as {x, y, width, height}; initMaiMenu derives mainTabPos from it,
	 * and drawMainMenu draws the outer frame with it.
	 */
	static short[] boxBakPos;
	static String brotherCmdNm;
	static String chatOrient;
	static byte choseMas_labelidx;
	static byte choseMas_mainidx;
	static byte choseMem_mainidx;
	static short comSmallX;
	static short comSmallY;
	/**
	 * Status byte of the viewed player, read as the third field from the end of the player info
	 * reply and passed on to CityManager.initFief when a fief is opened.
	 */
	static byte curKingStatus;
	static boolean isCityListReq;
	static boolean isClanUpdate;
	static boolean isFromAddFriend;
	static boolean isFromBrother;
	/**
	 * True while the friend, stranger or enemy list is being requested; the list area then shows
	 * the waiting text and runTabRelation shows the hourglass. reqSocialInfoResult clears it only
	 * when Expedition.hatepeople is non-zero.
	 */
	public static boolean isRelationReq;
	public static boolean isReqArmyAct;
	static boolean isReqChoseMas;
	static short kingAchieve;
	static String kingArmyName;
	static long kingBattlePoint;
	static short kingCall;
	static short kingCity;
	static long kingContri;
	static String kingCountry;
	static String kingDuty;
	static byte kingFief;
	static String kingFlag;
	static short kingHead;
	/**
	 * Id of the player shown on the detail page. reqRoleInfoResult sets it to -1 when the lookup
	 * fails, and also when a private-chat lookup finds an NPC.
	 */
	static long kingID;
	static byte kingInArmyDuty;
	static byte kingLevel;
	static byte kingNPC;
	static String kingName;
	static long kingPopular;
	static int kingRank;
	static byte kingResource;
	static byte kingSex;
	static int kingStatus;
	/**
	 * Layout of the player detail page: 0 builds the browse layout with chat, apply, mail and
	 * resource buttons, 1 builds the request layout with agree, reject and return.
	 */
	static byte kingType;
	static short kinginfo_Mianidx;
	/**
	 * Screen and font metrics are read once, at class initialization. Java runs these static
	 * initializers in text order, so GAP_X and GAP_Y see SCREEN_W and SCREEN_H, and BW and BW2 see
	 * GAP_X.
	 */
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static final int FontH = BasePaint.getFontHeight();
	/**
	 * Margins scale with the screen: a 240x320 screen gives GAP_X 5 and GAP_Y 5, and a 480x640
	 * screen gives 10 and 10, because the integer division happens after the multiplication.
	 */
	static int GAP_X = SCREEN_W * 5 / 240;
	static int GAP_Y = SCREEN_H * 5 / 320;
	static int BOX_H = 0;
	static int BOX1_H = 0;

	/**
	 * Button widths follow GAP_X: on a 240-wide screen BW is 50 and BW2 is 70; on a 480-wide
	 * screen they are 60 and 80.
	 */
	static int BW = GAP_X * 2 + 40;
	static int BW2 = GAP_X * 2 + 60; // 按钮的宽度

	/**
	 * Tab shown on the last pass. Setting it to -1 makes runMainMenu see a tab change on the next
	 * pass and rebuild the tab's contents.
	 */
	static int mainTabIdx;
	static byte status;
	static short returnButtonPos[];

	/**
	 * Image id pairs for the two tabs of the master management panel, passed to LablePanel.addTab
	 * in this order, so tab 0 is the apply list and tab 1 the member list in runShimenMana.
	 */
	static final short[][] MasterManagerTabs = { { 3096, 3095 }, { 3100, 3099 }, };
	/**
	 * Name typed in the find dialog. runFindKing only replaces it with non-empty input that
	 * differs, so the last name stays until another is typed; runShiMen, runBrother and
	 * runRelation reject it when it is empty or equal to the player's own name.
	 */
	static String fingKingName = "";
	static String mailCont = "";
	static String mailTitle = "";
	static String chatCont = "";
	/**
	 * Outcome of the last reqRoleInfo: 0 while waiting, 1 when the reply found the player, -1 when
	 * it did not. Screens that show the detail page test it through getFindResult before drawing
	 * or running it.
	 */
	static byte isCanFind = 0;
	public static short[] player_StrongerDrena;
	public static byte player_Type;
	public static short[] player_addBtn;
	public static short[] player_delBtn;

	public static byte relation_mainidx;
	public static byte reldel_mainidx;
	/**
	 * Report data indexed as [armyActType][row]. The rows are allocated by
	 * reqClanBrotherBattleReportListResult, and the reportcontents rows are filled later, one
	 * entry at a time, by checkReportResult.
	 */
	static long[][] reportIds;
	static byte[][] reportStates;
	static String[][] reportTiles;
	static String[][] reportcontents;
	/**
	 * Candidate lists indexed as [type][row]: types 0 and 1 back the two tabs of the find-a-master
	 * screen, type 2 backs the find-an-apprentice list. reqClanReqRoleListResult allocates all
	 * five outer arrays together, with three rows each.
	 */
	static String[][] reqRoleCountryFlags;
	static long[][] reqRoleIds;
	static byte[][] reqRoleLevels;
	static String[][] reqRoleNames;
	static byte[][] reqRoleSexs;
	/**
	 * Chooses what reqSocialInfoResult does with a reply: 0 rebuilds the social tab that matches
	 * the loaded type, 1 builds the MessageManage mail recipient arrays from the friend list.
	 */
	static byte reqSocialInfoTempStatus;
	/**
	 * Step inside the friend/stranger/enemy screen: 0 delete list, 2 delete confirmation, 4 player
	 * page, 6 find dialog, 8 illustration; the relationStatus_ names below hold the same values.
	 */
	static byte relationStatus;
	static final byte relationStatus_DEL = 0;
	static final byte relationStatus_DELCERTAIN = 2;
	static final byte relationStatus_Find = 6;
	static final byte relationStatus_PlayerInfo = 4;
	static final byte relationStatus_StrongerDrena = 8;

	static byte shimenMa_labelidx;
	static byte shimenMa_mainidx;

	/**
	 * Shimen step to go back to when the player page closes: 0 request list, 6 find master, 8 find
	 * apprentice, 17 management, and -1 to leave the shimen screen altogether.
	 */
	static byte shimen_tempStatus;
	static short shitu_MasterBtn[];
	static String shitu_cmdNm;

	/**
	 * Calls destroy first so command groups, lists and request arrays left from an earlier visit
	 * are dropped before the main menu is rebuilt.
	 */
	public static void init() {
		destroy();
		status = STATUS_MAINMENU;
		initMaiMenu();
		UIHandler.setSecondUIIsAlpha(false);
	}

	/**
	 * Always returns -1; the screen closes itself by calling PageMain.invokeReturn when the main
	 * menu returns 0. While a common tip is up only the tip runs, so no screen takes input beneath
	 * it.
	 */
	public static int run() {
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() == 0) {
				// Closing a tip also clears isFromAddFriend and isFromBrother, so a later player
				// page does not preselect a command meant for an earlier search.
				destyBoolean();
				UtilAPI.isTip = false;
			}
			return -1;
		}

		switch (status) {
		case STATUS_MAINMENU:
			if (runMainMenu() == 0) {
				PageMain.invokeReturn();
				destroy();
			}
			break;
		case STATUS_RELATIONSHIP:
			if (runRelation() == 0) {
				status = STATUS_MAINMENU;
				CommandList.destroy();
				Command.destroy();
				ItemList.destroy();
				// initMaiMenu recreates the label panel, which would reset the tab selection, so
				// the selected tab is read before and restored after; setLableIdx also sets
				// mainTabIdx to -1 so that tab is rebuilt on the next pass.
				int idx = getLableIdx();
				initMaiMenu();
				setLableIdx(idx);
			}
			break;
		case STATUS_SHIMEN:
			if (runShiMen() == 0) {
				status = STATUS_MAINMENU;
				CommandList.destroy();
				Command.destroy();
				ItemList.destroy();
				int idx = getLableIdx();
				initMaiMenu();
				setLableIdx(idx);
			}
			break;
		case STATUS_BROTHER:
			if (runBrother() == 0) {
				status = STATUS_MAINMENU;
				CommandList.destroy();
				Command.destroy();
				ItemList.destroy();
				int idx = getLableIdx();
				initMaiMenu();
				setLableIdx(idx);
			}
			break;
		}

		return -1;
	}

	/**
	 * Draw order: saved background, the first-level frame for any sub-screen, the dimming overlay,
	 * the active screen, and the common tip last so it stays on top of everything.
	 */
	public static void draw() {
		UIHandler.drawBakBufImage();
		if(status != 0){
			UIHandler.drawFirstLevelUI();
		}
		if (UIHandler.isDrawAlph) {
			// On the main menu the overlay is drawn for this frame only; the flag is cleared so
			// later frames skip it until a sub-screen raises it again.
			if(status == 0){
				UIHandler.isDrawAlph = false;
			}
			
			UIHandler.fillAlphaRect(
					UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0],
					UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1],
					0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}

		switch (status) {
		case STATUS_MAINMENU:
			drawMainMenu();
			break;
		case STATUS_RELATIONSHIP:
			drawRelation();
			break;
		case STATUS_SHIMEN:
			drawShiMen();
			break;
		case STATUS_BROTHER:
			drawBrother();
			break;
		}
		

		if (UtilAPI.isTip) {
			UtilAPI.drawComTip();
		}
	}

	/**
	 * UI registries are destroyed first, then the request, report and candidate arrays are nulled,
	 * so the next visit requests all of them again.
	 */
	public static void destroy() {
		Command.destroy();
		CommandList.destroy();
		InfoPanel.destroy();
		LablePanel.destroy();
		ItemList.destroy();

		// 举报
		destroyreport();

		destroyReqList();

		destroyreqRole();

	}

	/**
	 * Worked layout: with a 220x300 background on a 240x320 screen, boxBakPos is {10, 10, 220,
	 * 300}, mainTabPos is {20, 45, 200, 230}, and contentTabPos starts at {25, 50 + TH} with size
	 * {190, 220 - TH}, TH being the tab strip height.
	 */
	public static void initMaiMenu() {
		short[][] MainTabs = {
				{ 2353, 2352 },
				{ 2365, 2364 },
				{ 2339, 2338 },
				{ 2371, 2370 },
				{ 2359, 2358 }, };
		// Height reserved for the tab strip; contentTabPos starts this far below mainTabPos plus a
		// 5 pixel margin and loses the same height plus 10.
		int TH = UtilAPI.getButtonHeight(1) - 5;
		short[] bakSize = UIHandler.setMainBak();
		short boxW = bakSize[0];
		short boxH = bakSize[1];
		boxBakPos = new short[] { (short) ((SCREEN_W - boxW) / 2), (short) ((SCREEN_H - boxH) / 2), boxW, boxH };
		mainTabPos = new short[] { (short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + 35),
				(short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - 70) };
		contentTabPos = new short[] { (short) (mainTabPos[0] + 5), (short) (mainTabPos[1] + 5 + TH),
				(short) (mainTabPos[2] - 10), (short) (mainTabPos[3] - TH - 10) };
		LablePanel.destory("maimenu");
		LablePanel.newLablePanel("maimenu", mainTabPos);
		for (int i = 0; i < 5; i++) {
			LablePanel.addTab("maimenu", MainTabs[i], "");
		}
		// Return button at the bottom right, just below mainTabPos and 2 pixels in from its right
		// edge, BW wide and BH high.
		returnButtonPos = new short[] { (short) (mainTabPos[0] + mainTabPos[2] - BW - 2),
				(short) (mainTabPos[1] + mainTabPos[3] + 3), (short) BW, (short) BH };

		// mainTabIdx -1 forces the first runMainMenu pass into the tab initialization branch;
		// mainMenuIdx 1 starts focus on the return button rather than inside the tab.
		mainTabIdx = -1;
		mainMenuIdx = 1;

		UIHandler.initCloseButton();
	}

	public static void setLableIdx(int index) {
		mainTabIdx = -1;
		LablePanel.setSelectIdx("maimenu", index);
	}

	public static int getLableIdx() {
		return LablePanel.getSelectIdx("maimenu");

	}

	/**
	 * mainMenuIdx is the focus: 0 inside the tab, 1 on the return button. Each pass runs the label
	 * panel first; if the tab equals last pass's tab its run method executes, otherwise its data
	 * is taken from Social and the tab rebuilt. A confirm with focus inside the tab dispatches to
	 * that tab's choose method; with focus on return it clears Social data and returns 0 so run
	 * closes the screen.
	 */
	public static int runMainMenu() {
		// 如果没拿到好友数据，就进入请求状态
		// return 0 = 关闭界面
		int cmdType = UtilAPI.runButtonSelect();

		boolean isResetItem = false;
		// 标签面板功能
		if (cmdType == 0) {
			// Keeping the old tab lets a tab switch be told from a normal pass. When Social
			// reports the current tab's data as updated, the saved value becomes -1 so the tab is
			// rebuilt with the new data.
			int prevMainTabIdx = mainTabIdx;
			LablePanel.run("maimenu", 3);
			mainTabIdx = LablePanel.getSelectIdx("maimenu");

			if (mainTabIdx >= 0 && Social.isUpdated(mainTabIdx))
				prevMainTabIdx = -1;

			// 返回
			if (BaseInput.isPointerAction(1, returnButtonPos[0],
					returnButtonPos[1], returnButtonPos[2], returnButtonPos[2])) {
				// A tap on the return button area only moves focus to the button and resets button
				// selection; the screen is closed by a later confirm, not by the tap.
				mainMenuIdx = 1;
				BaseInput.clearState();
				UtilAPI.initButtonSelect();
			} else if (BaseInput.isSingleKeyPressed(262144) || UIHandler.runCloseButton()==1) {
				mainMenuIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else {

				// Key 1 moves focus from the return button into the tab; key 65536 puts focus on
				// return and sets isResetItem, which runs the close branch further down in the
				// same pass.
				if (mainMenuIdx != 0) {
					if (BaseInput.isSingleKeyPressed(1)) {
						mainMenuIdx = 0;
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(65536)) {
						mainMenuIdx = 1;
						BaseInput.clearState();
						// 关闭界面
						isResetItem = true;
					}
				}

				// Same tab as last pass: a tab whose Social data is flagged stale has its request
				// sent again first, with the reply routed to tab refresh (status 0), and then the
				// tab runs as usual.
				if (prevMainTabIdx == mainTabIdx) {
					// 显示面板内容
					int tabResult = -1;
					if (mainTabIdx < 2) {
						if (Social.isNeedUpdate(mainTabIdx)) {
							// 请求数据
							reqSocialInfo(mainTabIdx);
							setReqSocialInfoStatus(0);
						}
						tabResult = runTabRelation();
					} else if (mainTabIdx == 2) { // 仇人
						// The enemy tab also calls Expedition.setHatePeo(1) before requesting;
						// reqSocialInfoResult reads Expedition.hatepeople to choose between
						// refreshing the relation tab and running its capture check.
						if (Social.isNeedUpdate(2)) {
							// 请求数据
							Expedition.setHatePeo(1);
							reqSocialInfo(mainTabIdx);
							setReqSocialInfoStatus(0);

						}
						tabResult = runTabRelation();
					} else if (mainTabIdx == 3) {
						if (Social.isNeedUpdate(3)) {
							reqSocialInfo(mainTabIdx);
							setReqSocialInfoStatus(0);
						}
						tabResult = runTabShitTu();
					} else if (mainTabIdx == 4) {
						if (Social.isNeedUpdate(4)) {
							reqSocialInfo(mainTabIdx);
							setReqSocialInfoStatus(0);
						}
						tabResult = runTabBrother();
					}
					// A tab's run method returns 1 to pass focus to the return button and 0 to
					// keep it inside; -1 leaves the focus as it is.
					if (tabResult >= 0)
						mainMenuIdx = tabResult;
				} else {
					// 获取当前面板的数据
					player_IDs = Social.getIds(mainTabIdx);
					// 初始化面板数据
					if (mainTabIdx < 3) {
						// Tab changed: player_IDs stays null until Social holds that list, so the
						// list is requested and the tab's waiting flag raised before the tab is
						// built, and the tab first draws its waiting state.
						if (player_IDs == null) {
							Expedition.setHatePeo(1);
							reqSocialInfo(mainTabIdx);
							setReqSocialInfoStatus(0);
							isRelationReq = true;
						}
						initTabRelation();
					} else if (mainTabIdx == 3) {
						if (player_IDs == null) {
							// The group list is requested here only when Social.getClan() is -1;
							// for any other value the tab is built from whatever player_IDs holds.
							if (Social.getClan() == -1) {
								Expedition.setHatePeo(1);
								reqSocialInfo(mainTabIdx);
								setReqSocialInfoStatus(0);
								isReqShitu = true;
							}
						}
						initTabShiTu();
					} else if (mainTabIdx == 4) {
						if (player_IDs == null) {
							Expedition.setHatePeo(1);
							reqSocialInfo(mainTabIdx);
							setReqSocialInfoStatus(0);
							isReqBrother = true;
						}
						initTabBrother();
					}

				}
			}
		}

		// Confirm handling. isResetItem lets key 65536 reach this branch in the same pass, and
		// because that key also set mainMenuIdx to 1 it lands on the close case.
		if (cmdType == 2 || isResetItem) {
			if (mainMenuIdx == 0) {
				if (mainTabIdx < 3)
					choosedTabRelation();
				else if (mainTabIdx == 3)
					choosedTabShiTu();
				else if (mainTabIdx == 4)
					choosedTabBrother();
			} else if (mainMenuIdx == 1) {
				// Clearing Social here means the next visit sees null lists and requests
				// everything again.
				Social.destroy(); // 清空好友/仇人数据
				player_IDs = null;
				return 0;
			}
		}
		return -1;
	}

	public static void drawMainMenu() {
		UIHandler.drawComBak();

		UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2],
				boxBakPos[3]);

		// ------面板背景----------
		UtilAPI.drawBox(6, mainTabPos[0], boxBakPos[1] + 6, mainTabPos[2],
				contentTabPos[1] - boxBakPos[1] - 4);

		// 内容条
		UtilAPI.drawBox(6, mainTabPos[0], mainTabPos[1] + mainTabPos[3] - 3,
				mainTabPos[2], BH + 9);

		// ----关闭----
		UIHandler.drawCloseButton();
		// ------标签面板----------
		LablePanel.draw("maimenu");

		// ----内容-----------
		if (mainTabIdx < 3 && mainTabIdx >= 0) {

			String[] labels = new String[3];
			labels[0] = SentenceExtraction.getSentenceByTitle(1041, "di_好友", null);
			labels[1] = SentenceExtraction.getSentenceByTitle(1042, "di_陌生人", null);
			labels[2] = SentenceExtraction.getSentenceByTitle(1043, "di_仇人", null);
			int size = 0;
			if (player_IDs != null)
				size = player_IDs.length;

			// Header counter: with 12 friends it reads as the friends label followed by 12/100; a
			// null list counts as 0.
			String str = labels[mainTabIdx] + size + "/100";

			UtilAPI.drawStokeText(str, mainTabPos[0] + 2, boxBakPos[1] + 6,
					0x7EF8C3, 0x000000, 0);
			drawTabRelation();
		} else if (mainTabIdx == 3) {
			drawTabShiTu();
		} else if (mainTabIdx == 4) {
			String str = SentenceExtraction.getSentenceByTitle(1044, "di_成员列表", null);
			int size = 0;
			if (player_IDs != null)
				size = player_IDs.length;
			// Brother header shows the member count out of 7, for example (3/7) with three
			// members.
			str += "(" + size + "/7)";

			UtilAPI.drawStokeText(str, mainTabPos[0] + 2, boxBakPos[1] + 6,
					0x7EF8C3, 0x000000, 0);

			drawTabBrother();
		}
		// --------返回----------------
		// 绘制按钮
		UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8,
				returnButtonPos[2], 2547, mainMenuIdx == 1);
	}

	/**
	 * Builds the group tab from Social.getClan(). Value 2 gets the two request counters, the
	 * explanation button and the two apply buttons; value 1 gets report and quit buttons plus a
	 * clickable master row above the apprentice list; value 0 gets mail, manage, report, dismiss,
	 * reward and recruit buttons. Values other than 2 also get a list with one 30 high row per id
	 * in player_IDs.
	 */
	public static void initTabShiTu() {
		// 初始化
		String[] cmdStrs = { "shitu_baishiReq", "shitu_shoutuReq",
				"shitu_drenation", "shitu_baishi", "shitu_shoutu",
				"shitu_armyact", "shitu_quit", "shitu_mailall", "shitu_mana",
				"shitu_dismiss", "shitu_takeaword" };
		String[] cmdTexts = { "", "", "师徒说明", "我要拜师", "我要收徒", "师门战报",
				"退出师门", "群发邮件", "师门管理", "解散师门", "领取奖励" };
		short[] icons = { -1, -1, 3679, 2902, 2903, 3128, 3273, 3126, 3127,
				3116, 2639, -1 };
		CommandList.destroy("shitu", true);

		// Each command is destroyed by name before being created again, because Command.newCmd is
		// called with the same names every time the tab is rebuilt.
		for (int i = 0; i < cmdStrs.length; i++)
			Command.destroy(cmdStrs[i]);

		// The first three commands are 30 pixels wider than the rest; they are the centred stacked
		// buttons of the layout without a list.
		Command.newCmd(cmdStrs[0], 8, icons[0], icons[0],
				cmdTexts[0], BW2 + 30);
		Command.newCmd(cmdStrs[1], 8, icons[1], icons[1],
				cmdTexts[1], BW2 + 30);
		Command.newCmd(cmdStrs[2], 8, icons[2], icons[2],
				cmdTexts[2], BW2 + 30);
		for (int i = 3; i < cmdStrs.length; i++)
			Command.newCmd(cmdStrs[i], 8, icons[i], icons[i],
					cmdTexts[i], BW2);

		int itemType = 30;
		int hspace = 5;
		int vspace = BH;
		int x = mainTabPos[0];
		int y = mainTabPos[1] + mainTabPos[3];
		int listY = 0;
		CommandList.newCmdGroup("shitu");

		// 师门身份 -1: 未知 0: 未加入师门 1: 徒弟 2: 师傅
		if (Social.getClan() == 2) {

			// Centred column for the three stacked buttons; with SCREEN_W 240 and BW2 70 this
			// gives x = (240 - 70 - 5) / 2 = 82.
			int cmdX = (SCREEN_W - BW2 - hspace) / 2;
			// Vertical gap: the top half of the content area minus three button heights, split
			// into four; with a 200 high area and BH 20 the gap is (100 - 60) / 4 = 10.
			int space = (contentTabPos[3] / 2 - vspace * 3) / 4;
			CommandList.addGroupCmd("shitu", cmdStrs[0], cmdX, contentTabPos[1]
					+ space);
			CommandList.addGroupCmd("shitu", cmdStrs[1], cmdX, contentTabPos[1]
					+ space * 2 + vspace);
			CommandList.addGroupCmd("shitu", cmdStrs[2], cmdX, contentTabPos[1]
					+ space * 3 + vspace * 2);

			y += 3;
			CommandList.addGroupCmd("shitu", cmdStrs[3], x, y);
			CommandList.addGroupCmd("shitu", cmdStrs[4], x + BW2 + hspace, y);

		} else if (Social.getClan() == 1) {
			CommandList.addGroupCmd("shitu", cmdStrs[5], x, y += 3);
			CommandList.addGroupCmd("shitu", cmdStrs[6], x + BW2 + hspace, y);

			// 初始化师傅按钮
			shitu_MasterBtn = new short[] { contentTabPos[0],
					(short) (contentTabPos[1] + 25),
					contentTabPos[2], 30 };
			// The list fills the content area below the 25 pixel title row and the 30 pixel master
			// row, with a 25 pixel margin on each side of that master row.
			BOX_H = contentTabPos[3] - 50 - 30;
			listY = contentTabPos[1] + 50 + 30;
		} else if (Social.getClan() == 0) {
			// 群发/管理、战报/解散排在下方两行
			int cmdX = (SCREEN_W - BW2 * 2 - hspace) / 2;
			// Two rows of paired buttons at the bottom of the content area; the second row is BH +
			// 5 lower than the first.
			int cmdY = contentTabPos[1] + contentTabPos[3] - BH * 2 - hspace;
			CommandList.addGroupCmd("shitu", cmdStrs[7], cmdX, cmdY);
			CommandList.addGroupCmd("shitu", cmdStrs[8], cmdX + BW2 + hspace, cmdY);

			cmdY += 5;
			CommandList.addGroupCmd("shitu", cmdStrs[5], cmdX, cmdY + BH);
			CommandList
					.addGroupCmd("shitu", cmdStrs[9], cmdX + BW2 + hspace, cmdY + BH);

			// 领取奖励/收徒
			y += 3;
			CommandList.addGroupCmd("shitu", cmdStrs[10], x, y);
			CommandList.addGroupCmd("shitu", cmdStrs[4], cmdX + BW2 / 2 + hspace, y);

			BOX_H = contentTabPos[3] - 25 - 10 - BH * 2;
			listY = contentTabPos[1] + 25;
		}

		// 列表
		if (Social.getClan() != 2) {
			// No list is built when getClan() is 2, and runTabShitTu and drawTabShiTu skip their
			// list code for that value as well.
			ItemList.destroy("shitu");
			if (ItemList.newItemList("shitu", new short[] { contentTabPos[0],
					(short) listY, (short) (contentTabPos[2] - 10),
					(short) BOX_H }) == 0) {
				if (player_IDs != null)
					for (int i = 0; i < player_IDs.length; i++)
						ItemList.addItem("shitu", itemType);
			}
		}
		// shitu_mainidx is the focus: 2 on the command list, 1 on the apprentice list, 0 on the
		// master row. Every rebuild starts with focus on the commands.
		shitu_mainidx = 2;

	}

	/**
	 * Returns 1 to move focus to the return button, 0 after an action or a focus change has been
	 * taken, and -1 otherwise.
	 */
	public static int runTabShitTu() {
		if (shitu_mainidx == 2) {
			byte isQuit = CommandList.getSelectIdx("shitu");

			// Key 2 on the last command leaves the tab; key 1 on the first command moves focus to
			// the list, but only for getClan() values 1 and 0, which have one.
			if ((BaseInput.isSingleKeyPressed(2) && isQuit == (CommandList
					.getCmdNum("shitu") - 1))) {

				BaseInput.clearState();
				return 1;
			} else if (BaseInput.isSingleKeyPressed(1)
					&& isQuit == 0) {

				if (Social.getClan() == 1) {
					shitu_mainidx = 1;
				} else if (Social.getClan() == 0) {
					shitu_mainidx = 1;
				}
				BaseInput.clearState();
			}
		} else if (shitu_mainidx == 0) {

			// With focus on the master row, key 2 moves focus to the list and key 65536 opens the
			// master's page.
			if (BaseInput.isSingleKeyPressed(2)) { // 取消
				shitu_mainidx = 1;
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(65536)) { // 确定
				shitu_mainidx = 0;
				BaseInput.clearState();

				choosedTabShiTu();
				return 0;
			}
		}

		// CommandList.run gets 3 while the commands hold focus and 2 otherwise. A result ending in
		// 2 is treated as activation and one ending in 1 as focus moving onto the commands; in
		// both cases the last character is stripped to recover the command name.
		String str = CommandList.run("shitu", shitu_mainidx == 2 ? 3 : 2);

		if (str.endsWith("2")) {
			shitu_cmdNm = str.substring(0, str.length() - 1);
			choosedTabShiTu();
			return 0;
		} else if (str.endsWith("1")) {
			shitu_cmdNm = str.substring(0, str.length() - 1);
			shitu_mainidx = 2;
			return 0;

		}

		if (Social.getClan() == 1) { // 0: 未加入师门
										// 1:徒弟
										// 2:师傅
			if (BaseInput.isPointerAction(1,
					shitu_MasterBtn[0], shitu_MasterBtn[1], shitu_MasterBtn[2],
					shitu_MasterBtn[3])) {
				shitu_mainidx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return 0;
			}
		}

		if (Social.getClan() != 2) {
			// runItemList's result is read by value: the item count means focus left past the last
			// row, -1 past the first row, values at or below -100 a tap on a row, and values at or
			// above 10000 an activation. The city list recovers the row as v - 10000 or -v - 100,
			// so 10003 is row 3 and -102 is row 2.
			int tmpSelect = ItemList.runItemList("shitu", (shitu_mainidx == 1 ? 3
					: 2));

			// An empty list cannot keep focus, so focus passes straight back to the commands.
			if (ItemList.getItemNum("shitu") <= 0 && shitu_mainidx == 1
					&& mainMenuIdx == 0) {
				shitu_mainidx = 2;
			} else if (tmpSelect == ItemList.getItemNum("shitu")
					&& shitu_mainidx == 1 && mainMenuIdx == 0) {
				shitu_mainidx = 2;
				BaseInput.clearState();
			} else if (tmpSelect <= -100) {

				shitu_mainidx = 1;
				return 0;

			} else if (tmpSelect >= 10000)
				choosedTabShiTu();
			else if (tmpSelect == -1) { // 列表顶部再向上，焦点移到师父按钮
				if (Social.getClan() == 1) {
					shitu_mainidx = 0;
				}
			}
		}

		// In this layout the two request buttons carry counters drawn by drawTabShiTu, so their
		// own text is kept empty.
		if (Social.getClan() == 2) {

			Command.resetDec("shitu_baishiReq", "");
			Command.resetDec("shitu_shoutuReq", "");

		}

		if (isReqShitu)
			UtilAPI.showHourGlass();
		return -1;
	}

	/**
	 * Acts on shitu_mainidx: 0 opens the master's page, 1 opens the selected apprentice's page or
	 * the player's own role screen, 2 runs the command named by shitu_cmdNm. While the group data
	 * is still being requested it only shows a waiting tip.
	 */
	public static void choosedTabShiTu() {
		if (isReqShitu) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1045,
					"di_联网师徒关系", null));
			return;
		}else if (shitu_mainidx == 0) { // 师父信息
			// shimen_tempStatus -1 makes runShiMen leave the shimen screen when the page closes.
			// The request goes by name because only the master's name is held, not an id.
			shimen_tempStatus = -1;
			status = 4;
			initShiMen(2);
			reqRoleInfo(-1, Social.getMasterName());
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
					2100, "di_获取君信息", null));
			setKingShowType(0);
			return;
		} else if (shitu_mainidx == 1) { // 徒弟信息

			int selectID = ItemList.getSelectIdx("shitu");
			// Choosing one's own row opens the role manager screen instead of a player page.
			if (Role.getName().equals(Social.getName(3,player_IDs[selectID]))) {
				RoleManager.init();
				PageMain.setStatus(42);
				PageMain.setTempStatus(6);
				return;
			} else {
				shimen_tempStatus = -1;
				status = 4;
				initShiMen(2);
				reqRoleInfo(player_IDs[selectID], null);
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(2100, "di_获取君信息", null));
				setKingShowType(0);
			}
		} else if (shitu_mainidx == 2) {
			// These names must match cmdStrs in initTabShiTu, since shitu_cmdNm comes from the
			// command that was run.
			String[] ShituCmdstrs = { "shitu_baishiReq", "shitu_shoutuReq",
					"shitu_drenation", "shitu_baishi", "shitu_shoutu",
					"shitu_armyact", "shitu_quit", "shitu_mailall",
					"shitu_mana", "shitu_dismiss", "shitu_takeaword" };

			if (shitu_cmdNm.equals(ShituCmdstrs[0])) { // 拜师请求
				// 打开拜师界面
				if (Social.getApplyMasterReqNum() <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							1046, "di_提示拜师请求", null));
					UtilAPI.setTipIsAlph(false);
				} else {
					// applyManaType 0 selects the master-apply requests and 1 the apprentice-apply
					// requests; initShiMen(0) requests that list and initBrotherMana draws it.
					applyManaType = 0;
					status = 4;
					initShiMen(0);
				}
			} else if (shitu_cmdNm.equals(ShituCmdstrs[1])) {
				// 打开收徒界面
				if (Social.getApplyMemReqNum() <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							1047, "di_提示收徒请求", null));
				} else {
					applyManaType = 1;
					status = 4;
					initShiMen(0);
				}
			} else if(shitu_cmdNm.equals(ShituCmdstrs[2])){
				// The explanation text is cached in UIHandler.DrenationInfo[6]. When it is absent,
				// a fetch is started behind a connect tip and status is not changed here.
				UIHandler.isDrawAlph= true;
				if(UIHandler.DrenationInfo!=null && UIHandler.DrenationInfo[6]!=null){
					status = 4;
					initShiMen(20);
				}else{
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
					UIHandler.reqDrenationInfo((byte)6);
				}
			}else if (shitu_cmdNm.equals(ShituCmdstrs[3])) {
				// 我要拜师
				initShiMen(6);
				status = 4;
			} else if (shitu_cmdNm.equals(ShituCmdstrs[4])) {
				// 我要收徒
				initShiMen(8);
				status = 4;
			} else if (shitu_cmdNm.equals(ShituCmdstrs[5])) {
				// 师门战报
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68,
						"di_提示未开放", null));
			} else if (shitu_cmdNm.equals(ShituCmdstrs[6])) {
				// 退出师门
				initShiMen(10);
				status = 4;
			} else if (shitu_cmdNm.equals(ShituCmdstrs[7])) {
				// 群发邮件
				initShiMen(11);
				status = 4;
			} else if (shitu_cmdNm.equals(ShituCmdstrs[8])) {
				// 师门管理
				initShiMen(17);
				status = 4;
			} else if (shitu_cmdNm.equals(ShituCmdstrs[9])) {
				// 解散师门
				initShiMen(13);
				status = 4;
			} else if (shitu_cmdNm.equals(ShituCmdstrs[10])) {
				// 领取奖励
				initShiMen(18);
				status = 4;
			}

		}
		return;
	}

    static int BH = UtilAPI.getButtonHeight(8); // 按钮的高度

    static short[] contentTabPos = null; // 整个内容区域
    static int mainMenuIdx; // --- 交互处理

    // ------------------------------ 师徒
    static byte applyManaType = 0;
    static public long[] player_IDs = null; // 师门成员的id
    static boolean isReqShitu = false; // 是否在请求师徒页面时

    // ------------------------------ 师门
    static byte shimenStatus; // --- 流程处理
    /** 最近操作的师徒id列表 */
    static long[][] reqIds;
    // ------------------------------- 查找师门
    static boolean isReqChoseMem = false; // 是否请求收徒
    static int Choose_find = 0; // 0拜师 1收徒，查找到了结果 返回时的判断

    static byte shitu_mainidx = 0;// 师徒菜单

    /** 拜师或收徒页面 */
    public static void drawTabShiTu() {
        // 拜师或收徒页面
        if (isReqShitu) {
            // 绘制边框
            UtilAPI.drawBox(5, contentTabPos[0], contentTabPos[1], contentTabPos[2], contentTabPos[3]);
            // While the group data is being requested, only the box and the waiting text are
            // drawn; the commands and list are skipped.
            UtilAPI.drawStokeText(SentenceExtraction
                            .getSentenceByTitle(1045, "di_联网师徒关系", null), contentTabPos[0] + 5, contentTabPos[1] + 10,
                    0x7ef8c3, 0, 0);
        } else {
            // ########################################## 师徒列表
            // 师徒列表菜单
            CommandList
                    .draw("shitu", shitu_mainidx == 2 && mainMenuIdx == 0, false);

            // Value 2 layout: the top half shows the two counters over their buttons and the
            // bottom half a box with the no-group text.
            if (Social.getClan() == 2) // 无门
            {
                // 提供拜师和收徒的入口
                UtilAPI
                        .drawBox(5, contentTabPos[0], contentTabPos[1] + contentTabPos[3] / 2, contentTabPos[2],
                                contentTabPos[3] / 2);
                int textColor = 0x339999;
                BasePaint.setColor(textColor);
                // Same centring as the stacked buttons built in initTabShiTu, so the counters line
                // up with those buttons.
                int btnX1 = (SCREEN_W - BW2 - 5) / 2;
                // Same gap formula as in initTabShiTu; the counters sit one gap, and two gaps plus
                // one button height, below the content top.
                int offset = (contentTabPos[3] / 2 - BH * 3) / 4;

                int w = UtilAPI.getNumW(5);
                int h = UtilAPI.getNumH(5);
                int resW = BaseRes.getResWidth(2900, 0);
                int resH = BaseRes.getResHeight(2900, 0);
                // Width of an icon and the bracketed two-digit counter: icon width, 3 pixels, two
                // number widths and 4 pixels; with a 20 wide icon and 8 wide digits that is 43.
                int midX = (resW + 3 + w * 2 + 4);
                // Centres that group inside a button BW2 + 30 wide: with btnX1 82, BW2 70 and a
                // group of 43, startX = 82 + (100 - 43) / 2 = 110.
                int startX = btnX1 + (BW2 + 30 - midX) / 2;
                // 画请求信息
                BaseRes.drawPng(2854, startX, contentTabPos[1] + offset + (BH - resH) / 2, 0);
                UtilAPI.drawSign(14, 5, startX + resW + 3, contentTabPos[1] + offset + (BH - h) / 2);
                UtilAPI.drawNum(5, Social.getApplyMasterReqNum(), -1, startX + resW + w + 5,
                        contentTabPos[1] + offset + (BH - h) / 2, true);
                UtilAPI.drawSign(15, 5, startX + resW + w * 2 + 7, contentTabPos[1] + offset + (BH - h) / 2);

                BaseRes.drawPng(2900, startX, contentTabPos[1] + offset * 2 + BH + (BH - resH) / 2, 0);
                UtilAPI.drawSign(14, 5, startX + resW + 3, contentTabPos[1] + offset * 2 + BH + (BH - h) / 2);
                UtilAPI.drawNum(5, Social.getApplyMemReqNum(), -1, startX + resW + w + 5, contentTabPos[1] + offset * 2 + BH
                        + (BH - h) / 2, true);
                UtilAPI.drawSign(15, 5, startX + resW + w * 2 + 5, contentTabPos[1] + offset * 2 + BH + (BH - h) / 2);

                BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(1048, "di_未有师徒", null), contentTabPos[0] + 5,
                        contentTabPos[1] + contentTabPos[3] / 2 + 5, contentTabPos[0] + 5, contentTabPos[1]
                                + contentTabPos[3] / 2 + 5, contentTabPos[2] - 10, contentTabPos[3] / 2 - 10);
            } else {
                // Value 1 layout: a title icon, the master's row framed 30 pixels high, and below
                // it the apprentice count out of 30.
                if (Social.getClan() == 1)
                {
                    // 师傅信息
                    // 画标志
                    BaseRes.drawPng(3492, contentTabPos[0], contentTabPos[1]
                            + (BaseRes.getResWidth(3489, 0) - 25) / 2, 0);
                    UtilAPI.drawBox(5, contentTabPos[0], contentTabPos[1] + 25, contentTabPos[2], 30);
                    // The master row is highlighted only when it holds focus.
                    if (shitu_mainidx == 0) {
                        UtilAPI.drawBox(3, contentTabPos[0] - 2, contentTabPos[1] + 25 - 2, contentTabPos[2] + 4, 34);
                    }
                    // ------------------ 取得信息
                    String mname = Social.getMasterName();
                    String mcou = Social.getMasterCountryFlags();
                    int mlevel = Social.getMasterLevel();
                    String msex = Social.getMasterSex() == 0 ? SentenceExtraction.getSentenceByTitle(
                            222, "di_女", null) : SentenceExtraction.getSentenceByTitle(221, "di_男", null);
                    // Builds the suffix two spaces, sex, then country flag and level in brackets,
                    // the same format every list in this file uses.
                    msex =  "  " + msex +" (" + mcou + " " + SentenceExtraction.getSentenceByTitle(2267,
                            "re_等级", new String[][]{{"等级",mlevel+""}}) + ")";
                    // ------------------ 显示信息
                    UtilAPI.drawStokeText(mname, contentTabPos[0] + 5, contentTabPos[1] + 25 + (30 - FontH) / 2,
                            0x7ef8c3, 0, 0);
                    int offsetx = 15;
                    UtilAPI.drawStokeText(msex,
                            contentTabPos[0] + offsetx + BasePaint.getStringWidth(mname) - 5, contentTabPos[1] + 25
                                    + (30 - FontH) / 2, 0x339999, 0, 0);

                    // 画标志
                    int w = BaseRes.getResWidth(3489, 0);
                    int y = contentTabPos[1] + 55;
                    // Apprentice count shown against a limit of 30, for example 4/30; a null list
                    // counts as 0.
                    UtilAPI.drawString(player_IDs == null ? 0 + "/30" : player_IDs.length + "/30", contentTabPos[0] + w
                            + 5, y + (30 - FontH) / 2, 0, 0xf9ff37);
                    BaseRes.drawPng(3489, contentTabPos[0], y + (BaseRes.getResWidth(3489, 0) - 25) / 2, 0);

                } else if (Social.getClan() == 0)
                {
                    int h = BaseRes.getResHeight(3489, 0);
                    int w = BaseRes.getResWidth(3489, 0);
                    int y = contentTabPos[1] + (25 - h) / 2;
                    // Value 0 layout: only the count line above the list.
                    UtilAPI.drawString(player_IDs == null ? 0 + "/30" : player_IDs.length + "/30", contentTabPos[0] + w
                            + 5, contentTabPos[1] + (25 - UIHandler.FontH) / 2, 0, 0xf9ff37);
                    BaseRes.drawPng(3489, contentTabPos[0], y, 0);
                }

                // The list is created only for values 0 and 1, and only after the tab was
                // initialized, so drawing stops here until it exists.
                if (ItemList.getPosInfo("shitu") == null) {
                    return;
                }

                // 列表区域
                int posX = ItemList.getPosInfo("shitu")[0];
                int posY = ItemList.getPosInfo("shitu")[1]; // 画框时Y坐标
                int w = ItemList.getPosInfo("shitu")[2]; // 画框时的宽
                int h = ItemList.getPosInfo("shitu")[3]; // 画框时的高
                // Rows are drawn only once data is in and isRelationReq is not raised; otherwise
                // the empty box with waiting or no-apprentice text is shown.
                if (ItemList.getItemNum("shitu") > 0 && isRelationReq == false) {
                    // 画滚动条
                    ItemList.drawScroll("shitu", posX + w, posY, h);
                    // Row height is ItemList posInfo[5] divided by the row count, minus 3 for a
                    // gap: with posInfo[5] 150 and 5 rows each box is 27 high.
                    int baseH = ItemList.getPosInfo("shitu")[5] / ItemList.getItemNum("shitu");
                    baseH -= 3;
                    int scrollY = ItemList.getPosInfo("shitu")[4];
                    int[] clip = BasePaint.getClip();
                    BasePaint.setClip(posX, posY - 3, w, h);

                    // Any exception while drawing rows is caught and ignored, so the clip set
                    // above is still restored afterwards.
                    try {
                        for (int i = 0; i < ItemList.getItemNum("shitu"); i++) {
                            int _y = ItemList.getItemPos("shitu", i);
                            // Skips rows wholly above or below the visible box: a row at 0 with
                            // height 27 and scroll 40 ends above the top and is not drawn.
                            if (_y + baseH - scrollY <= 0 || (_y - scrollY) > h) {
                                continue;
                            }

                            boolean select = false;
                            if (ItemList.getSelectIdx("shitu") == i && shitu_mainidx == 1 && mainMenuIdx == 0) {
                                select = true;
                            }

                            UtilAPI.drawBox(5, posX, posY + _y - scrollY, w, baseH);
                            String text = null;
                            // 显示
                            text = Social.getName(3, player_IDs[i]);
                            String curC = Social.getCountryFlag(3, player_IDs[i]);
                            int level = Social.getLevel(3, player_IDs[i]);
                            String sex = Social.getSex(3, player_IDs[i]) == 0 ? SentenceExtraction
                                    .getSentenceByTitle(222, "di_女", null) : SentenceExtraction.getSentenceByTitle(221, "di_男", null);
                            sex = "  " + sex + " (" + curC + " " + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级",level+""}})+ ")";

                            String joinLevel = SentenceExtraction.getSentenceByTitle(1050,
                                    "di_入门等级", null)
                                    + "："
                                    + SentenceExtraction.getSentenceByTitle(2267, "re_等级",
                                    new String[][]{{"等级", (int) Social.getClanMemJoinLevel(
                                            player_IDs[i]) + ""}});

                            // The battle merit value is appended after the join level, and
                            // RollField scrolls the whole line when it is wider than the row.
                            String zgDic = "   "+SentenceExtraction.getSentenceByTitle(2608, "di_获得战功值", null)+"："+Social.getClanMemZG(player_IDs[i]);

                            String showStr = text + sex + joinLevel + zgDic;
                            // 文字超出宽度时滚动显示
                            RollField.draw("StudentInfo", showStr, posX + 5, posY + _y - scrollY + (baseH - FontH) / 2, w - 10, w - 10 < BasePaint.getStringWidth(showStr), 0x7ef8c3);
                            if (select) {
                                // 画高亮
                                UtilAPI.drawBox(3, posX - 2, posY + _y - scrollY - 3, w + 4, baseH + 6);
                            }
                        }
                    } catch (Exception e) {
                    }

                    BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
                } else {
                    // 无徒弟
                    // 显示文字
                    UtilAPI.drawBox(5, posX, posY, w, h);
                    // Empty list: shows the waiting text while the group request is pending,
                    // otherwise the no-apprentice text.
                    UtilAPI
                            .drawStokeText(
                                    isReqShitu ? SentenceExtraction.getSentenceByTitle(219, "di_请求中",
                                            null) : SentenceExtraction.getSentenceByTitle(1049, "di_没有徒弟", null),
                                    posX + 5, posY + 10, 0x7ef8c3, 0, 0);
                }
            }
        }
    }


    /* ----------------------------- 以下是师徒事件 --------------------------- */
    /** 初始化师徒页面 */
    static void initShiMen(int menuIdx) {
        // Stores the step, raises the dimming overlay and prepares that step: 0 requests the list
        // for applyManaType, 6 builds the master search, 8 requests apprentice candidates, 10 and
        // 13 show confirmations, 11 opens group mail, 15 the report list, 17 requests list 0 and
        // builds management, 18 hands over to TaskManage, 20 shows the illustration.
        shimenStatus = (byte) menuIdx;
        UIHandler.isDrawAlph = true;

        if (shimenStatus == 0) {
            // 请求列表
            reqClanReqList(applyManaType);
            initBrotherMana(applyManaType);
        } else if (shimenStatus == 6) {
            // 寻找师门界面
            initShimenChoseMaster();
        } else if (shimenStatus == 8) {
            // 收徒页面
            // 请求收徒列表
            reqClanReqRoleList((byte) 2);
            // isReqChoseMem keeps the hourglass and waiting text up until reqClanReqRoleListResult
            // receives the type 2 reply and clears it.
            isReqChoseMem = true;
            initShimenChoseMem();
        } else if (shimenStatus == 10) {
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1051, "di_提示退出师门", null), 0);
        } else if (shimenStatus == 11) {
            // 群发邮件
            initAllMail(SentenceExtraction.getSentenceByTitle(1053, "di_师门所有", null));
        } else if (shimenStatus == 13) {
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1052, "di_提示解散师门", null), 0);
        } else if (shimenStatus == 15) {
            // 初始化军团事件
            initArmyAct(0);
        } else if (shimenStatus == 17) {
            // 请求成员
            reqClanReqList(0);
            // 初始化师门管理
            initShimenMana();
        } else if (shimenStatus == 18) {
            // 初始化任务管理
            TaskManage.init();
            TaskManage.setMainMenuIdx(2);
        } else if (shimenStatus == 20) {
            UIHandler.initIllu(UIHandler.DrenationInfo[6], (short) 3679, null, 0);
        }
    }

    /** 执行师徒事件 */
    static int runShiMen() {
        // Returns 0 when the shimen screen should close back to the main menu and -1 to stay; the
        // step runs on shimenStatus.
        if (shimenStatus == 0) {
            // 请求成员列表主菜单
            int idx = runBrotherMana();
            if (idx == 0) {
                // 返回
                return 0;

            } else if (idx == 1) {
                // 清空列表
                shimen_tempStatus = 0;
                // reqIds and its row for applyManaType must already have been filled by
                // flushClanReqList when this branch runs.
                if (reqIds[applyManaType].length > 0) {
                    // 清除所有请求
                    UtilAPI.initComBigTip(SentenceExtraction
                            .getSentenceByTitle(1054, "di_提示删除全部", null), 0);
                    shimenStatus = 4;
                } else {
                    // 无可删除项
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1055, "di_提示无可删除", null));
                }
            } else if (idx == 2) {
                // 选择君王
                int i = ItemList.getSelectIdx("broMana");
                // shimen_tempStatus 0 brings the user back to this request list when the page
                // closes. setKingShowType(1) is called after reqRoleInfo because reqRoleInfo
                // itself resets kingType to 0.
                shimen_tempStatus = 0;
                shimenStatus = 2;
                reqRoleInfo(reqIds[applyManaType][i], null);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2100,
                        "di_获取君信息", null));
                setKingShowType(1); // 从请求列表中选取
            }

        } else if (shimenStatus == 4) {
            // 删除全部
            int idx = UtilAPI.runComTip();
            // Confirming sends type 20 or 21 to reject every master or apprentice request;
            // cancelling returns to the step saved in shimen_tempStatus.
            if (idx == 0) {
                // 确定删除全部
                if (applyManaType == 0) {
                    reqActClanCtrl(-1, null, 20);
                } else if (applyManaType == 1) {
                    reqActClanCtrl(-1, null, 21);
                }
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1056, "di_联网拒绝请求", null));
                // From the request list (0) or the tab itself (-1) the screen closes; from
                // management (17) it returns there.
                if (shimen_tempStatus == 0 || shimen_tempStatus == -1) {
                    return 0;
                } else {
                    shimenStatus = shimen_tempStatus;
                }
            } else if (idx == 1) {
                shimenStatus = shimen_tempStatus;
            }
        } else if (shimenStatus == 2) {
            // 申请君王信息
            int idx = getFindResult();
            if (idx == 0) {
                // 返回
                return 0;
            } else if (idx == -1) {
                // 清空
                clearFindResult();

            } else if (idx == 1) {
                // 选定
                int idx2 = runKing();

                // Page closed: the saved shimen_tempStatus picks which list to rebuild. Returning
                // to management selects its second tab.
                if (idx2 == 0) {
                    // 返回
                    if (shimen_tempStatus == 0) {
                        shimenStatus = 0;
                        initBrotherMana(applyManaType);
                    } else if (shimen_tempStatus == 6) {
                        shimenStatus = 6;
                        initShimenChoseMaster();
                    } else if (shimen_tempStatus == 8) {
                        shimenStatus = 8;
                        initShimenChoseMem();
                    } else if (shimen_tempStatus == 17) {
                        shimenStatus = 17;
                        initShimenMana();
                        // 设置主菜单第二项
                        setShimenLabelIdx(1);
                    } else if (shimen_tempStatus == -1) {
                        return 0;
                    }
                } else if (idx2 == 1) {
                    // 同意
                    if (applyManaType == 0) {
                        // 同意拜师
                        reqActClanCtrl(kingID, null, 1);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1057, "di_联网同意拜师", null));
                    } else if (applyManaType == 1) {
                        // 同意收徒
                        reqActClanCtrl(kingID, null, 3);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1058, "di_联网同意收徒", null));
                    }
                    // After agreeing the shimen screen closes; the agree request goes out with
                    // kingID as the target.
                    return 0;
                } else if (idx2 == 2) {
                    // 拒绝
                    if (applyManaType == 0) {
                        // 拒绝拜师
                        reqActClanCtrl(kingID, null, 5);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1059, "di_联网拒绝拜师", null));
                    } else if (applyManaType == 1) {
                        // 拒绝收徒
                        reqActClanCtrl(kingID, null, 6);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1060, "di_联网拒绝收徒", null));
                    }

                    // After rejecting, the request list is rebuilt from reqIds at once;
                    // reqActClanCtrlResult flushes it again when its reply carries a list.
                    shimenStatus = 0;
                    initBrotherMana(applyManaType);
                }
            }
        } else if (shimenStatus == 6) {
            // 寻找师门
            return runShimenChoseMaster();
        } else if (shimenStatus == 9) {
            // 查找君主
            int idx = getFindResult();
            // No lookup result yet, so the find dialog is still running; its confirm validates the
            // name and then sends a lookup by name.
            if (idx == 0) {
                // 回车(寻找君主)
                int idx2 = runFindKing();
                if (idx2 == 0) {
                    shimenStatus = shimen_tempStatus;
                } else if (idx2 == 1) {
                    // 选定
                    if (getFindKingName().equals("")) // 君主名为空
                    {
                        // 提示
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1061,
                                "di_提示君主名为空", null));
                        // 返回上一步
                        if (Choose_find == 0) {
                            // Choose_find tells which search opened the dialog: 0 goes back to the
                            // master search, 1 to the apprentice search.
                            shimenStatus = 6;
                        } else if (Choose_find == 1) {
                            shimenStatus = 8;
                        }
                    } else if (getFindKingName().equals(Role.getName())) // 名字是自己的
                    {
                        // Searching for oneself is refused with a different sentence for the
                        // master and the apprentice case.
                        if (Choose_find == 0) {
                            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1062,
                                    "di_提示自己为师", null));
                            // 再选择
                            shimenStatus = 6;

                        } else if (Choose_find == 1) {
                            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1063,
                                    "di_提示自己为徒", null));
                            // 再选择
                            shimenStatus = 8;
                        }
                    } else {
                        // 请求君主信息
                        reqRoleInfo(-1, getFindKingName());
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2100,
                                "di_获取君信息", null));
                        setKingShowType(0); // 通过名字查到
                    }
                }

            } else if (idx == -1) {
                // 返回
                clearFindResult();
            } else if (idx == 1) {
                // Lookup succeeded, so the page step takes over and shows the found player.
                shimenStatus = 2;
            }
        } else if (shimenStatus == 8) {
            // 收徒选择
            return runShimenChoseMem();
        } else if (shimenStatus == 10) {
            // 退出师门
            int idx = UtilAPI.runComTip();

            if (idx == 0) {
                // Leaving sends type 4 with the player's own name, not an id.
                reqActClanCtrl(-1, Role.getName(), 4);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1064, "di_联网退出师门", null));
                return 0;
            } else if (idx == 1) {
                return 0;
            }
        } else if (shimenStatus == 11) {
            // 群发邮件
            int idx = runAllMail();
            if (idx == 0) {
                // 返回
                return 0;
            } else if (idx == 1) {
                // 有内容则发送
                if (mailTitle.equals("")) {
                    // 提示标题为空
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1065, "di_提示邮标为空", null));
                    // Empty title: the tip is shown and status goes to 0, which leaves this screen
                    // for the main menu rather than staying in the mail dialog.
                    status = 0;
                } else if (mailCont.equals("")) {
                    // 提示邮件为空
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1066, "di_提示邮容为空", null));
                    status = 0;
                } else {
                    // 群发邮件
                    MessageManage.reqSendMsg(2, "", mailTitle, mailCont);

                    return 0;
                }
            }
        } else if (shimenStatus == 13) {
            // 解散师门
            int idx = UtilAPI.runComTip();

            if (idx == 0) {
                // Dismissing needs two confirmations: step 13 asks once, then step 19 asks again
                // before anything is sent.
                shimenStatus = 19;
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1052, "di_提示解散师门", null), 0);
            } else if (idx == 1) {
                return 0;
            }
        } else if (shimenStatus == 15) {
            // 军团活动
            int idx = runArmyAct();
            if (idx == 0) {
                return 0;
            }

        } else if (shimenStatus == 17) {
            // 师门管理
            return runShimenMana();
        } else if (shimenStatus == 18) {
            return TaskManage.run(); // 任务管理
        } else if (shimenStatus == 19) {
            // 再次确认解散师门
            int idx = UtilAPI.runComTip();

            if (idx == 0) {
                // The dismiss request is the same type 4 with the player's own name as leaving;
                // only the connect text differs.
                reqActClanCtrl(-1, Role.getName(), 4);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1067, "di_联网解散师门", null));
                return 0;
            } else if (idx == 1) {
                return 0;
            }
        } else if (shimenStatus == 20) {
            return UIHandler.runIllu();
        }
        return -1;
    }

	/**
	 * Mirrors runShiMen: each step draws its own screen, and steps 4, 10, 13 and 19 draw only the
	 * common tip.
	 */
	static void drawShiMen(){
		if( shimenStatus==0 )
		{
			drawBrotherMana();
		}else if( shimenStatus==2 )
		{
			if( getFindResult()==1 )
				drawKing();
		}else if( shimenStatus==4 )
		{
			UtilAPI.drawComTip();
		}else if( shimenStatus==6 )
		{
			drawShimenChoseMaster();
		}else if( shimenStatus==8 )
		{
			drawShimenChoseMem();
		}else if( shimenStatus==9 )
		{
			drawFindKing();
		}else if( shimenStatus==10 )
		{
			UtilAPI.drawComTip();
		}else if( shimenStatus==11 )
		{
			drawAllMail();
		}else if( shimenStatus==13 )
		{
			UtilAPI.drawComTip();
		}else if( shimenStatus==15 )
		{
			drawArmyAct();
		}else if( shimenStatus==17 )
		{
			drawShimenMana();
		}
		else if( shimenStatus==18 )
		{
			TaskManage.draw();
		}
		else if( shimenStatus==19 )
		{
			UtilAPI.drawComTip();
		}
		else if( shimenStatus==20 )
		{
			UIHandler.drawIllu();
		}
	}

	static void setChooseFind(int Type)
	{
		Choose_find=Type;
	}

	/**
	 * Builds the management panel: a two-tab label panel over the whole second-level content area,
	 * and a reject-all and a return command along the bottom.
	 */
	static void initShimenMana(){
		String[] CmdName={"shimenMana_rejust","shimenMana_return"};
		// Height of the label row image; content starts this much lower and is this much shorter.
		int offsetY=BaseRes.getResHeight(1876, 0);
		SecondContPos=new short[]{(short)(UtilAPI.ComSecondUI_X+5),(short)(UtilAPI.ComSecondUI_CONTENT_Y+offsetY+5),
				(short)(UtilAPI.ComSecondUI_W-15), (short)(UtilAPI.ComSecondUI_CONTENT_H-offsetY-10)};
		LablePanel.destory("shimenMana");
		LablePanel.newLablePanel("shimenMana", new short[]{(short)UtilAPI.ComSecondUI_X,(short)UtilAPI.ComSecondUI_CONTENT_Y,(short)UtilAPI.ComSecondUI_W,(short)UtilAPI.ComSecondUI_CONTENT_H});
		for( int i=0;i<2;i++ ){
			LablePanel.addTab("shimenMana", MasterManagerTabs[i], null);
		}
		CommandList.destroy("shimenMana", true);
		Command.newCmd(CmdName[0], 8, 2893, 2893, "全部拒绝", BW2);	
		Command.newCmd(CmdName[1], 8, 2547, 2547, "", BW);
		if(CommandList.newCmdGroup("shimenMana")==0){
			int initX, initY;
			initX = UtilAPI.ComSecondUI_X + 5;
			initY = UtilAPI.ComSecondUI_CONTENT_Y+UtilAPI.ComSecondUI_CONTENT_H-5-BH;
			CommandList.addGroupCmd("shimenMana", CmdName[0], initX, initY);
			initX = UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW;
			CommandList.addGroupCmd("shimenMana", CmdName[1], initX, initY);          
		}
		// -1 makes the first runShimenMana pass see a tab change and build tab 0.
		shimenMa_labelidx = -1; 
	}
	static void setShimenLabelIdx(int ma_labelidx){
		shimenMa_labelidx = -1;
		LablePanel.setSelectIdx("shimenMana", ma_labelidx);

	}
	/**
	 * The tab runs only when the selection equals last pass's; on a change the new tab is built
	 * first and runs from the next pass.
	 */
	static int runShimenMana(){
		LablePanel.run("shimenMana", 3);
		int labelidx = LablePanel.getSelectIdx("shimenMana");
		if (shimenMa_labelidx == labelidx) {
			if (shimenMa_labelidx == 0) {
				// isUpdateClan returns true once after each flushClanReqList, so the apply list is
				// rebuilt exactly once per reply.
				if(isUpdateClan())initManaTabApply();
				return runManaTabApply();
			} else if (shimenMa_labelidx == 1) {
				return runManaTabMem();
			}
		} else if (shimenMa_labelidx != labelidx) {
			shimenMa_labelidx = (byte) labelidx;
			if (shimenMa_labelidx == 0) {
				// When no master-apply row is held yet, isReqBroApply is raised so the tab shows
				// the waiting text, and a request-list fetch is sent.
				if(reqIds==null||reqIds[0]==null){
					isReqBroApply=true;
					reqClanReqList(2);
				}
				initManaTabApply();
			}else if(shimenMa_labelidx==1){
				initManaTabMem();
			}
		}
		return -1;
	}
	static void drawShimenMana() {
				
		UtilAPI.drawBox(5,UtilAPI.ComSecondUI_X,UtilAPI.ComSecondUI_Y,UtilAPI.ComSecondUI_W, 50);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 3127, false);
		
		LablePanel.draw("shimenMana");
		if (shimenMa_labelidx == 0) {
			drawManaTabApply();
		} else if (shimenMa_labelidx == 1) {
			drawManaTabMem();
		}
	}
/************************************************弟子申请****************************************************/
	static void initManaTabApply(){
		// Apply tab: reject-all and return commands at the bottom, and one 30 high row per entry
		// of reqIds[0].
		String[] CmdName={"applymana_allrejust","applymana_return"};
		CommandList.destroy("applymana", true);
		Command.newCmd(CmdName[0], 8, 2893, 2893, "全部拒绝", BW2);	
		Command.newCmd(CmdName[1], 8, 2547, 2547, "", BW);
		if(CommandList.newCmdGroup("applymana")==0){
			CommandList.addGroupCmd("applymana",CmdName[0],  UtilAPI.ComSecondUI_X+5,
					UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
			CommandList.addGroupCmd("applymana",CmdName[1], 
					UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW,
					UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		}
		
		ItemList.destroy("applymana");
		if( ItemList.newItemList("applymana",new short[]{SecondContPos[0],SecondContPos[1],SecondContPos[2],
				 (short) (SecondContPos[3]-5-BH)})==0 ){
			if(reqIds!=null&&reqIds[0]!=null)for(int i=0;i<reqIds[0].length;i++)
				ItemList.addItem("applymana", 30);
		}
		// Focus starts on the list (0); 1 puts it on the commands.
		shimenMa_mainidx=0;
	}
	/**
	 * Returns 0 when the return command is chosen; every other outcome stays on the screen with
	 * -1.
	 */
	static int runManaTabApply(){
		int flag_=UtilAPI.runButtonSelect();
		if(flag_==0){
			if(shimenMa_mainidx==1){
				byte selectIdx=CommandList.getSelectIdx("applymana");
				if( (BaseInput.isSingleKeyPressed(1)||BaseInput.isSteadyKeyPressed(1))&&selectIdx==0 ){
					shimenMa_mainidx=0;
					BaseInput.clearState();
				}
			}
			// Key 131072 jumps to the first command and key 262144 to the last; both move focus to
			// the commands.
			if( BaseInput.isSingleKeyPressed(131072) ){
				shimenMa_mainidx=1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("applymana", 0); 
				BaseInput.clearState();
			}else if( BaseInput.isSingleKeyPressed(262144) ){
				shimenMa_mainidx=1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("applymana", CommandList.getCmdNum("applymana")-1); 
				BaseInput.clearState();
			}
			// A result ending in 2 becomes a confirm; one ending in 1 moves focus to the commands
			// and ends the pass early.
			String flag=CommandList.run("applymana",shimenMa_mainidx==1?3:2);
			if( flag.endsWith("2") ){
				flag_=2;
			}else if( flag.endsWith("1") ){
				shimenMa_mainidx=1;
				return -1;
			}
			
			// Same runItemList result handling as the other lists; an activation also becomes a
			// confirm with focus on the list.
			int flag2=ItemList.runItemList("applymana",shimenMa_mainidx!=0?2:3);
			if( ItemList.getItemNum("applymana")<=0 && shimenMa_mainidx==0 )
				shimenMa_mainidx=1;
			else if( flag2==ItemList.getItemNum("applymana") && shimenMa_mainidx==0 ){
				shimenMa_mainidx=1;BaseInput.clearState();
			}else if( flag2<=-100 ){
				shimenMa_mainidx=0;
			}
			else if( flag2>=10000 ){
				shimenMa_mainidx=0;
				flag_=2;
			}
		}
		// applyManaType is forced to 0 here, because this tab only shows master-apply requests.
		if( flag_ == 2){
			applyManaType =0;
			// The inner if and its else-if form a single statement under this if, so nothing below
			// runs while reqIds or its row 0 is missing.
			if(reqIds!=null&&reqIds[0]!=null)
			if( shimenMa_mainidx==0 ){
				int selectIdx2=ItemList.getSelectIdx("applymana");
				if(reqIds[applyManaType].length>0){
					applyManaType =0;
					// Coming back from the page returns to management (17), which then selects its
					// second tab.
					shimen_tempStatus = 17;
					shimenStatus =2;
					reqRoleInfo(reqIds[0][selectIdx2], null);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2100,"di_获取君信息",null));
					setKingShowType(1);
				}
			}else if( shimenMa_mainidx==1 ){
				byte selectIdx=CommandList.getSelectIdx("applymana");
				// Command index 1 is return and 0 is reject-all, following the order the commands
				// were added to the group.
				if( selectIdx==1 ){
					CommandList.destroy("applymana", true);
					ItemList.destroy("applymana");
					return 0;
				}
				else if( selectIdx==0 ){
					applyManaType =0;
					shimen_tempStatus = 17;
					if(reqIds[0].length>0){
						UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1054,"di_提示删除全部", null), 0);
						shimenStatus = 4;
					}else{
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1055, "di_提示无可删除", null));
					}
				}
			}
		}
		
		return -1;
	}
	/**
	 * Draws the apply rows as name, then sex, country flag and level; reqNames, reqSexs, reqLevels
	 * and reqCountryFlags rows 0 must be as long as reqIds[0], which set the row count.
	 */
	static void drawManaTabApply(){
		CommandList.draw("applymana", shimenMa_mainidx==1, false);
		int px = ItemList.getPosInfo("applymana")[0];
		int py = ItemList.getPosInfo("applymana")[1];
		int pw = ItemList.getPosInfo("applymana")[2];
		int ph = ItemList.getPosInfo("applymana")[3];
		if(ItemList.getItemNum("applymana")>0&&!isReqBroApply){
			ItemList.drawScroll("applymana", px+pw, py,ph);
			// Row height is posInfo[5] divided by the row count, minus 3: 150 over 5 rows gives 27
			// high boxes.
			int itemh=ItemList.getPosInfo("applymana")[5]/ItemList.getItemNum("applymana")-3;
			int topY=ItemList.getPosInfo("applymana")[4];
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(px, py-3, pw, ph); 
			// A failure while drawing rows is caught and ignored, so the clip is restored below.
			try {
				for (int i = 0; i < ItemList.getItemNum("applymana"); i++) {
					// Rows are skipped when wholly above the box (top plus height not below the
					// scroll) or wholly below it (top minus scroll past the box height).
					int mem_y = ItemList.getItemPos("applymana", i);
					// 超出头部
					if (mem_y + itemh - topY <= 0) {
						continue;
					}
					// 超出底部
					if (mem_y - topY > ph) {
						continue;
					}
					boolean isSel = ItemList.getSelectIdx("applymana") == i&&shimenMa_mainidx==0;
					UtilAPI.drawBox(5, px, py+ mem_y - topY, pw,itemh);
					
					int tempY=py-topY+mem_y;
					String lvCName=SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级",reqLevels[0][i]+""}});
					String sexName=reqSexs[0][i] == 0?
							SentenceExtraction.getSentenceByTitle(222, "di_女", null):
								SentenceExtraction.getSentenceByTitle(221, "di_男", null);
					String titleName=reqNames[0][i];
					
					String middleStr="  "+sexName+" ("+reqCountryFlags[0][i]+" "+lvCName+")";
					// 8321219 and 3381657 are the decimal forms of 0x7EF8C3 and 0x339999, the name
					// and detail colours used by the other lists.
					UtilAPI.drawStokeText(titleName, px+5, tempY+(itemh-FontH)/2, 8321219, 0, 0);
					UtilAPI.drawStokeText(middleStr, px+15+BasePaint.getStringWidth(titleName)-5, tempY+(itemh-FontH)/2, 3381657, 0, 0);
					if(isSel){
						tempY-=3;
						UtilAPI.drawBox(3,px-2,tempY,pw+4,itemh+6 );
					}	
				}
			} catch (Exception e) {}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

		}else{
			UtilAPI.drawBox(5, px, py, pw,ph);
			UtilAPI.drawStokeText(isReqBroApply?
					SentenceExtraction.getSentenceByTitle(219,  "di_请求中",null):
				SentenceExtraction.getSentenceByTitle(5, "di_列表为空",null),
			px+5,py+10, 8321219, 0, 0);
		}
	}
	/**
	 * Member tab: a single return command and one row per id in player_IDs; SecondContPos is
	 * recomputed the same way as in initShimenMana.
	 */
	static void initManaTabMem(){
		String[] CmdName={"tudiMa_return"};
		int offsetY=BaseRes.getResHeight(1876, 0);
		CommandList.destroy("tudiMa", true);
		Command.newCmd(CmdName[0], 8, 2547, 2547, "",BW);
		if(CommandList.newCmdGroup("tudiMa")==0)
			CommandList.addGroupCmd("tudiMa",CmdName[0],
					UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW,
					UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
		
		SecondContPos=new short[]{(short)(UtilAPI.ComSecondUI_X+5),(short)(UtilAPI.ComSecondUI_CONTENT_Y+offsetY+5),
				(short)(UtilAPI.ComSecondUI_W-15), (short)(UtilAPI.ComSecondUI_CONTENT_H-offsetY-10)};
		
		ItemList.destroy("tudiMa");
		if( ItemList.newItemList("tudiMa",new short[]{SecondContPos[0],SecondContPos[1],SecondContPos[2],
				 (short) (SecondContPos[3]-5-BH)})==0 ){
			if(player_IDs!=null)for(int i=0;i<player_IDs.length;i++)
				ItemList.addItem("tudiMa", 30);
		}
		
		shimenMa_mainidx=0;
	}
	/**
	 * Returns 0 when return is chosen; confirming a row opens that member's page.
	 */
	static int runManaTabMem(){
		int flag_=UtilAPI.runButtonSelect();
		if(flag_==0){
			// Key 1 on the commands moves focus back to the list; this tab has only one command,
			// so no index check is needed.
			if(shimenMa_mainidx==1&&BaseInput.isSingleKeyPressed(1)){
				shimenMa_mainidx=0;
				BaseInput.clearState();
			}
			
			if( BaseInput.isSingleKeyPressed(262144) ){
				shimenMa_mainidx=1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("tudiMa", CommandList.getCmdNum("tudiMa")-1); 
				BaseInput.clearState();
			}
			
			String flag=CommandList.run("tudiMa", shimenMa_mainidx==1?3:2);
			if( flag.endsWith("2") ){
				flag_=2;
			}else if( flag.endsWith("1") ){
				shimenMa_mainidx=1;
			}
			int flag2=ItemList.runItemList("tudiMa",shimenMa_mainidx!=0?2:3);
			if( ItemList.getItemNum("tudiMa")<=0 && shimenMa_mainidx==0 )
				shimenMa_mainidx=1;
			else if( flag2==ItemList.getItemNum("tudiMa") && shimenMa_mainidx==0 ){
				shimenMa_mainidx=1;BaseInput.clearState();
			}else if( flag2<=-100 ){
				shimenMa_mainidx=0;
			}
			else if( flag2>=10000 ){
				shimenMa_mainidx=0;
				flag_=2;
			}
		}
		if( flag_ == 2){
			if( shimenMa_mainidx==0 ){
				int selectIdx2=ItemList.getSelectIdx("tudiMa");
				applyManaType =0;
				shimen_tempStatus = 17;
				shimenStatus =2;
				reqRoleInfo(player_IDs[selectIdx2], null);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2100,"di_获取君信息",null));
				// The page is built at once with the browse layout; reqRoleInfoResult builds it
				// again when the reply arrives.
				initKing(0);
			}else if( shimenMa_mainidx==1 ){
					CommandList.destroy("tudiMa", true);
					ItemList.destroy("tudiMa");
					return 0;
			}
		}
		return -1;
	}
	/**
	 * Member rows read Social type 3 data for each id in player_IDs; an empty list shows only the
	 * empty text.
	 */
	static void drawManaTabMem(){
		CommandList.draw("tudiMa", shimenMa_mainidx==1, false);	
		
		int px = ItemList.getPosInfo("tudiMa")[0];
		int py = ItemList.getPosInfo("tudiMa")[1];
		int pw = ItemList.getPosInfo("tudiMa")[2];
		int ph = ItemList.getPosInfo("tudiMa")[3];
		if(ItemList.getItemNum("tudiMa")<=0){
			UtilAPI.drawBox(5, px,py,pw,ph);
			UtilAPI.drawStokeText(
					SentenceExtraction.getSentenceByTitle(5, "di_列表为空",null), px+5, py+10,8321219, 0, 0);
		}else{
			ItemList.drawScroll("tudiMa", px+pw, py,ph);
			int itemh=ItemList.getPosInfo("tudiMa")[5]/ItemList.getItemNum("tudiMa")-3;
			int topY=ItemList.getPosInfo("tudiMa")[4];
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(px, py-3, pw, ph); 
			for (int i = 0; i < ItemList.getItemNum("tudiMa"); i++) {
				int mem_y = ItemList.getItemPos("tudiMa", i);
				// 超出头部
				if (mem_y + itemh - topY <= 0) {
					continue;
				}
				// 超出底部
				if (mem_y - topY > ph) {
					continue;
				}
				boolean isSel = ItemList.getSelectIdx("tudiMa") == i&&shimenMa_mainidx==0;
				UtilAPI.drawBox(5, px, py+ mem_y-topY, pw,itemh);
				
				int tempY=py-topY+mem_y;
				String name=Social.getName(3, player_IDs[i]);
				String countryFlag=Social.getCountryFlag(3, player_IDs[i]);
				int lv=Social.getLevel(3, player_IDs[i]);
				String sexName=Social.getSex(3, player_IDs[i])==0?
						SentenceExtraction.getSentenceByTitle(222, "di_女", null):
							SentenceExtraction.getSentenceByTitle(221, "di_男", null);
				String lvCName=SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级",lv+""}});
				
				String middleStr="  "+sexName+" ("+countryFlag+" "+lvCName+")";
				UtilAPI.drawStokeText(name, px+5, tempY+(itemh-FontH)/2, 8321219, 0, 0);
				UtilAPI.drawStokeText(middleStr, px+15+BasePaint.getStringWidth(name)-5, tempY+(itemh-FontH)/2, 3381657, 0, 0);
				if(isSel){
					tempY-=3;
					UtilAPI.drawBox(3,px-2,tempY,pw+4,itemh+6);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	/**
	 * Apprentice search: a find-by-name and a return command, and one 30 high row per candidate in
	 * reqRoleIds[2].
	 */
	static void initShimenChoseMem(){
		final String CMDS[] = { "choseMem_find", "choseMem_return" };
		CommandList.destroy("choseMem", true);
		Command.newCmd(CMDS[(byte) 0], (byte) 8, (short) 2919,
		    (short) 2919, "自行查找", BW2);

		Command.newCmd(CMDS[(byte) 1], (byte) 8, (short) 2547,
		    (short) 2547, "", BW);
		// add in group
		if (CommandList.newCmdGroup("choseMem") == 0) {

			CommandList.addGroupCmd("choseMem", CMDS[(byte) 0],

			UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y

			+ UtilAPI.ComSecondUI_H - 5 - BH);

			CommandList.addGroupCmd("choseMem", CMDS[(byte) 1],

			UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5

			- BW, UtilAPI.ComSecondUI_Y

			+ UtilAPI.ComSecondUI_H - 5 - BH);
		}
		ItemList.destroy("choseMem");
		short[] listPos = { (short) (UtilAPI.ComSecondUI_X + 5),
		    (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),

		(short) (UtilAPI.ComSecondUI_W - 10),

		(short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BH) };
		// The list is filled only if the type 2 candidates have already arrived; otherwise
		// reqClanReqRoleListResult calls this method again once they do.
		if (ItemList.newItemList("choseMem", listPos) == 0) {
			if (reqRoleIds != null && reqRoleIds[0x2] != null) {
				for (int i = 0; i < reqRoleIds[0x2].length; i++) {
					ItemList.addItem("choseMem", (short) 30);
				}
			}
		}
		// Focus starts on the list.
		choseMem_mainidx = (byte) 0;
	}

	/**
	 * Returns 0 when return is chosen; a row opens that candidate's page, and the find command
	 * opens the find dialog.
	 */
	static int runShimenChoseMem(){
		int key_order = UtilAPI.runButtonSelect();
		if (key_order == 0) {
			byte selIdx;
			if (choseMem_mainidx == 0x1) {
				selIdx = CommandList.getSelectIdx("choseMem");
				if ((BaseInput.isSingleKeyPressed(1) || BaseInput
				    .isSteadyKeyPressed((short) 1))) {
					if (selIdx == 0x0) {
						choseMem_mainidx = 0x0;
						BaseInput.clearState();
					}
				}
			}
			// 0x20000 and 0x40000 are the same codes as 131072 and 262144 used elsewhere: first
			// and last command.
			if (BaseInput.isSingleKeyPressed(0x20000)) {
				choseMem_mainidx = 0x1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("choseMem", 0);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(0x40000)) {
				choseMem_mainidx = 0x1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("choseMem", CommandList
				    .getCmdNum("choseMem") - 1);
				BaseInput.clearState();
			}
			
			String tmpRes = CommandList.run("choseMem",

			choseMem_mainidx == 0x1 ? 3

			: 2);
			if(tmpRes.endsWith("2")){
				key_order = 2;
			}else if(tmpRes.endsWith("1")){
				choseMem_mainidx = 0x1;
			}
			int key_order2 = ItemList.runItemList("choseMem",
			    choseMem_mainidx == 0x0 ?

			    3 : 2);
			if ((ItemList.getItemNum("choseMem") <= 0)
			    && choseMem_mainidx == 0x0) {
				choseMem_mainidx = 0x1;
			} else if (key_order2 == ItemList.getItemNum("choseMem")
			    && choseMem_mainidx == 0) {
				choseMem_mainidx = 0x1;
				BaseInput.clearState();
			} else if (key_order2 <= -100) {
				choseMem_mainidx = 0;
			} else if (key_order2 >= 10000) {
				choseMem_mainidx = 0x0;
				key_order = 0x2;
			}
		}
		// The hourglass stays while the candidate list is pending.
		if (isReqChoseMem) {
			UtilAPI.showHourGlass();
		}
		if (key_order == 2) {
			switch (choseMem_mainidx) {
			case 0x0:
				// A row can only be opened once candidates exist; shimen_tempStatus 8 brings the
				// page back to this search.
				if (reqRoleIds != null && reqRoleIds[0x2] != null
				    && reqRoleIds[0x2].length > 0) {

					shimen_tempStatus = 8;

					shimenStatus = 2;

					reqRoleInfo(
					    reqRoleIds[0x2][ItemList
					        .getSelectIdx("choseMem")], null);

					UtilAPI.initComConnectTip(SentenceExtraction
					    .getSentenceByTitle(2100, "di_获取君信息",
					        null));

					setKingShowType(0);
				}
				break;
			case 0x1:
				// Find command: Choose_find 1 marks this as the apprentice search, so the find
				// step returns here.
				byte key_idx = CommandList.getSelectIdx("choseMem");
				if (key_idx == 0x0) {
					shimen_tempStatus = 8;

					shimenStatus = 9;

					// Choose_find must be set before initFindKing so the find step's validation
					// knows which screen to return to.
					setChooseFind(1);
					initFindKing();
				} else if (key_idx == 0x1) {
					return 0;
				}
				break;
			}
		}
		return -1;
	}

	/**
	 * Draws candidate rows from the type 2 arrays, using the same culling and highlight as the
	 * other lists.
	 */
	static void drawShimenChoseMem(){
		UIHandler.drawComSecondUI((short) 2908);

		CommandList.draw("choseMem", choseMem_mainidx == 0x1,

		false);

		// com draw list box
		short x = ItemList.getPosInfo("choseMem")[0];
		short y = ItemList.getPosInfo("choseMem")[1];
		short w = ItemList.getPosInfo("choseMem")[2];
		short h = ItemList.getPosInfo("choseMem")[3];
		if (ItemList.getItemNum("choseMem") > 0
		    && !isReqChoseMem) {
			ItemList.drawScroll("choseMem", (x + w),

			y, h);

			// Row height is posInfo[5] divided by the row count, minus 3.
			int itemY = (ItemList.getPosInfo("choseMem")[5])

			/ ItemList.getItemNum("choseMem") - 3;
			short scrollY = ItemList.getPosInfo("choseMem")[4];
			// clip
			int oldClip[] = BasePaint.getClip();
			BasePaint.setClip(x, y 

			- 3, w, h);

			for (int i = 0; i < ItemList.getItemNum("choseMem"); i++) {
				int pos = ItemList.getItemPos("choseMem", i);
				// A row is drawn only if part of it lies inside the box.
				if (pos + itemY 

				- scrollY > 0 && pos

				- scrollY <= h) {
					boolean isSelect = ItemList

					.getSelectIdx(("choseMem")) == i

					&& choseMem_mainidx == 0;
					// draw item
					int tmpY = y + pos;
					UtilAPI.drawBox(5, x,
					    tmpY - scrollY, w, itemY);

					tmpY = y 

					- scrollY + pos;

					String userName = reqRoleNames[0x2][i];
					String country = reqRoleCountryFlags[0x2][i];
					byte level = reqRoleLevels[0x2][i];
					String templTxt = "  "

					+ (reqRoleSexs[0x2][i] == 0x0 ?

					SentenceExtraction
					    .getSentenceByTitle(222, "di_女",
					        null)

					: SentenceExtraction

					.getSentenceByTitle(221, "di_男",
					    null))

					+ " ("

					+ (country)

					+ " "

					+ SentenceExtraction

					.getSentenceByTitle(2267,

					"re_等级",
					    new String[][] { { "等级",

					    level + "" } })

					+ ")";

					UtilAPI.drawStokeText(userName, x + 5,
					    tmpY + (itemY - FontH) / 2,

					0x7EF8C3, 0, 0);

					UtilAPI.drawStokeText(templTxt,

					x + 15

				+ BasePaint

					.getStringWidth(userName) - 5,

					tmpY + (itemY - FontH) / 2,

					0x339999, 0, 0);
					if (isSelect) {
						UtilAPI.drawBox(3,
						    x - 2, tmpY 

						- 3, w + 4,
						    itemY + 6);

					}
				}
			}
			BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2],
			    oldClip[3]);
		} else {
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(

			isReqChoseMem ? SentenceExtraction
			    .getSentenceByTitle(
			        219, "di_请求中", null)
			    : SentenceExtraction
			        .getSentenceByTitle(5,
			            "di_列表为空", null), x 

			+ 5, y + 10, 0x7EF8C3, 0, 0);
		}
	}

	/**
	 * Master search: two tabs, each backed by one reqRoleIds type (0 and 1), a find-by-name and a
	 * return command, and an item list created empty and filled by resetChoseMasList.
	 */
	static void initShimenChoseMaster(){
		final String CMDS[] = { "chooseMaster_find",
		    "chooseMaster_return" };
		// Label row image height; the list starts below it.
		int resH = BaseRes.getResHeight(1876, 0);
		SecondContPos = new short[] {
		    (short) (UtilAPI.ComSecondUI_X + 5),

		(short) (UtilAPI.ComSecondUI_CONTENT_Y

		+ resH + 5),

		(short) (UtilAPI.ComSecondUI_W - 15),

		(short) (UtilAPI.ComSecondUI_CONTENT_H

		- resH - 10) };
		// Image id pairs for the two tabs; tab index i shows candidates of reqRoleIds type i.
		final short[][] lab_resIDs = {
		    { (short) 2341, (short) 2340 },

		{ (short) 2377, (short) 2376 }
		};
		LablePanel.destory("chooseMaster");
		LablePanel
		    .newLablePanel(
		        "chooseMaster",

		        new short[] {
		            (short) UtilAPI.ComSecondUI_X,
		            (short) UtilAPI.ComSecondUI_CONTENT_Y,
		            (short) UtilAPI.ComSecondUI_W,
		            (short) UtilAPI.ComSecondUI_CONTENT_H });

		// add panels
		for (int i = 0; i < lab_resIDs.length; i++) {
			LablePanel.addTab("chooseMaster",

			lab_resIDs[i], "");
		}
		CommandList.destroy("chooseMaster", true);
		Command.newCmd(CMDS[(byte) 0], (byte) 8, (short) 2919,
		    (short) 2919, "自行查找", BW2);

		Command.newCmd(CMDS[(byte) 1], (byte) 8, (short) 2547,
		    (short) 2547, "", BW);
		// add in group
		if (CommandList.newCmdGroup("chooseMaster") == 0) {

			// add manual look for teacher
			{
				int x = UtilAPI.ComSecondUI_X + 5;
				int y = UtilAPI.ComSecondUI_CONTENT_Y

				+ UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;

				CommandList.addGroupCmd("chooseMaster",
				    CMDS[(byte) 0], x, y);
			}
			// add return
			{
				int x = UtilAPI.ComSecondUI_X

				+ UtilAPI.ComSecondUI_W - 5 - BW;
				int comY = UtilAPI.ComSecondUI_CONTENT_Y

				+ UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
				CommandList.addGroupCmd("chooseMaster",
				    CMDS[(byte) 1], x, comY);
			}
		}
		ItemList.destroy("chooseMaster");
		short[] listPos = new short[] { SecondContPos[0],
		    SecondContPos[1], SecondContPos[2],

		(short) (SecondContPos[3] - 5 - BH) };
		// Created empty; rows are added only for the selected tab when its data is present.
		ItemList.newItemList("chooseMaster", listPos);

		// labelidx -1 makes the first pass treat tab 0 as newly selected and request it; focus
		// starts on the commands (1).
		choseMas_labelidx = (byte) -1;
		choseMas_mainidx = 1;

	}

	/**
	 * Returns 0 when return is chosen; a row opens that candidate's page, and the find command
	 * opens the find dialog with Choose_find 0.
	 */
	static int runShimenChoseMaster(){
		int key_order2;
		boolean isSubLabel = false;
		int key_order = UtilAPI.runButtonSelect();

		// The label panel runs before any focus handling, so a tab switch is seen in this same
		// pass.
		LablePanel.run("chooseMaster", 3);
		int labelIdx = LablePanel.getSelectIdx("chooseMaster");
		if (key_order == 0) {

			// Same tab as last pass: the list and commands run; on a change the list is cleared
			// and refilled or requested.
			if (choseMas_labelidx == labelIdx) {
				key_order2 = ItemList
				    .runItemList(
				        "chooseMaster",

				        choseMas_mainidx == 0 ?

				        3

				        : 2);// 3,2
				// Same runItemList result handling as the other lists; an activation sets
				// isSubLabel, which acts as a confirm.
				if ((ItemList.getItemNum("chooseMaster") == 0)
				    && choseMas_mainidx == 0) {
					choseMas_mainidx = 1;

				} else if (key_order2 == ItemList
				    .getItemNum("chooseMaster")
				    && choseMas_mainidx == 0) {
					choseMas_mainidx = 1;

					BaseInput.clearState();
				} else if (key_order2 <= -100) {
					choseMas_mainidx = 0;

					return -1;
				} else if (key_order2 >= 10000) {
					choseMas_mainidx = 0;

					isSubLabel = true;
				}
				// Key 1 on the first command moves focus to the list.
				if (BaseInput
				    .isSingleKeyPressed(1)) {
					if (CommandList.getSelectIdx("chooseMaster") == 0) {
						choseMas_mainidx = 0;

						BaseInput.clearState();
					}
				}
				if (BaseInput
				    .isSingleKeyPressed(0x20000)) {
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx("chooseMaster", 0);
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(0x40000)) {
					UtilAPI.initButtonSelect();
					CommandList.setSelectIdx(
					    "chooseMaster", (CommandList
					        .getCmdNum("chooseMaster") - 1));
					BaseInput.clearState();
				}
				// A command result ending in 2 also sets isSubLabel, so it is handled together
				// with a row confirm below.
				String tmpRes = CommandList.run("chooseMaster",

				(choseMas_mainidx != 1) ?

				2
				    : 3);
				if (tmpRes.endsWith("2")) {
					choseMas_mainidx = 1;

					isSubLabel = true;
				} else if (tmpRes.endsWith("1")) {
					choseMas_mainidx = 1;

					BaseInput.clearState();
				}
				// The waiting flag is recomputed every pass from whether the tab's row exists, so
				// it drops as soon as the reply fills it.
				if (reqRoleIds == null
				    || reqRoleIds[choseMas_labelidx] == null) {
					isReqChoseMas = true;
				} else {
					isReqChoseMas = false;
				}

			} else {
				// New tab: its data is requested if missing, then resetChoseMasList adds rows only
				// if that data is already present.
				if (choseMas_labelidx != labelIdx) {
					ItemList.delAllItem("chooseMaster");
					choseMas_labelidx = (byte) labelIdx;
					if (reqRoleIds == null
					    || reqRoleIds[choseMas_labelidx] == null) {
						reqClanReqRoleList(choseMas_labelidx);
						isReqChoseMas = true;
					} else {
						isReqChoseMas = false;
					}

					resetChoseMasList(choseMas_labelidx);
				}
			}
		}
		// The hourglass shows while the current tab's candidates are missing.
		if (isReqChoseMas) {
			UtilAPI.showHourGlass();
		}
		// cmd return
		if (key_order == 2 || isSubLabel) {
			// choseMas_mainidx picks the target: 0 the selected candidate of the current tab, 1
			// the selected command.
			switch (choseMas_mainidx) {
			case 0:
				shimen_tempStatus = 6;

				shimenStatus = 2;

				// Reads the current tab's row; shimen_tempStatus 6 brings the page back to this
				// search.
				reqRoleInfo(
				    reqRoleIds[choseMas_labelidx][ItemList
				        .getSelectIdx("chooseMaster")],
				    null);

				UtilAPI
				    .initComConnectTip(SentenceExtraction
				        .getSentenceByTitle(2100,

				        "di_获取君信息", null));

				setKingShowType(0);
				break;
			case 1:
				byte key_idx = CommandList
				    .getSelectIdx("chooseMaster");
				if (key_idx == 0x0) {
					shimen_tempStatus = 6;

					shimenStatus = 9;

					setChooseFind(0);

					initFindKing();
				} else if (key_idx == 0x1) {
					// Clearing reqRoleIds on return means the next search requests every tab
					// again.
					reqRoleIds = null;
					return 0;
				}
				break;

			}
		}
		return -1;
	}

	/**
	 * Rows are added only when index is the tab on screen, so a reply for another tab does not
	 * fill the visible list.
	 */
	static void resetChoseMasList(int index){
		if (reqRoleIds != null && reqRoleIds[index] != null
		    && index == choseMas_labelidx) {
			for (int i = 0; i < reqRoleIds[index].length; i++) {
				ItemList.addItem("chooseMaster", (short) 30);
			}
		}
	}

	/**
	 * Draws the title, tabs and commands, then the current tab's candidate rows or the waiting or
	 * empty text.
	 */
	static void drawShimenChoseMaster(){
		UtilAPI.drawBox(5,

		UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y,

		UtilAPI.ComSecondUI_W, 50);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X,

		UtilAPI.ComSecondUI_Y, 9,

		UtilAPI.ComSecondUI_W, 2906, false);

		// draw label
		LablePanel.draw("chooseMaster");
		// draw cmd
		CommandList.draw("chooseMaster", choseMas_mainidx == 1,

		false);

		short x;
		short y;
		short w;
		short h;
		// Before the list exists, the same rectangle initShimenChoseMaster would use is recomputed
		// so the empty box still lands in the right place.
		if (ItemList.getPosInfo("chooseMaster") == null) {
			int resH = BaseRes.getResHeight(1876, 0);
			short[] tmpSecondContPos = new short[] {
			    (short) (UtilAPI.ComSecondUI_X + 5),

			(short) (UtilAPI.ComSecondUI_CONTENT_Y

			+ resH + 5),

			(short) (UtilAPI.ComSecondUI_W - 15),

			(short) (UtilAPI.ComSecondUI_CONTENT_H

			- resH - 10) };
			short[] listPos = new short[] { tmpSecondContPos[0],
			    tmpSecondContPos[1], tmpSecondContPos[2],

			(short) (tmpSecondContPos[3] - 5 - BH) };
			x = listPos[0];
			y = listPos[1];
			w = listPos[2];
			h = listPos[3];
		} else {
			x = ItemList.getPosInfo("chooseMaster")[0];
			y = ItemList.getPosInfo("chooseMaster")[1];
			w = ItemList.getPosInfo("chooseMaster")[2];
			h = ItemList.getPosInfo("chooseMaster")[3];
		}

		if (ItemList.getItemNum("chooseMaster") > 0
		    && !isReqChoseMas) {
			ItemList.drawScroll("chooseMaster", (x + w),

			y, h);

			int itemY = (ItemList.getPosInfo("chooseMaster")[5])

			/ ItemList.getItemNum("chooseMaster") - 3;
			short scrollY = ItemList.getPosInfo("chooseMaster")[4];
			// clip
			int oldClip[] = BasePaint.getClip();
			BasePaint.setClip(x, y -

			3, w, h);

			for (int i = 0; i < ItemList.getItemNum("chooseMaster"); i++) {
				int pos = ItemList.getItemPos("chooseMaster", i);
				// Draws only rows that are partly visible inside the box.
				if (pos + itemY

				- scrollY > 0 && pos

				- scrollY <= h) {
					boolean isSelect = ItemList

					.getSelectIdx(("chooseMaster")) == i

					&& choseMas_mainidx == 0;
					// draw item
					int tmpY = y + pos;
					UtilAPI.drawBox(5, x,
					    tmpY -

					    scrollY, w, itemY);
					tmpY -=

					scrollY;
					// The arrays are read with the current tab index, so their rows must match the
					// row count resetChoseMasList added.
					String userName = reqRoleNames[choseMas_labelidx][i];
					String country = reqRoleCountryFlags[choseMas_labelidx][i];
					byte level = reqRoleLevels[choseMas_labelidx][i];
					String templTxt = "  "

					+ (reqRoleSexs[choseMas_labelidx][i] == 0x0 ?

					SentenceExtraction
					    .getSentenceByTitle(222, "di_女",
					        null)

					: SentenceExtraction

					.getSentenceByTitle(221, "di_男",
					    null))

					+ " ("

					+ (country)

					+ " "

					+ SentenceExtraction

					.getSentenceByTitle(2267,

					"re_等级",
					    new String[][] { { "等级",

					    level + "" } })

					+ ")";

					UtilAPI.drawStokeText(userName, x + 5,
					    tmpY

					    + (30 - FontH) / 2, 0x7EF8C3, 0, 0);

					UtilAPI.drawStokeText(templTxt,

					x + 15

				+ BasePaint

					.getStringWidth(userName) - 5,

					tmpY + (30 - FontH) / 2,

					0x339999, 0, 0);

					if (isSelect) {
						UtilAPI.drawBox(3,
						    x -

						    2, tmpY -

						    3, w + 4,
						    itemY + 6);
					}

				}

			}
			BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2],
			    oldClip[3]);
		} else {
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(

			isReqChoseMas ? SentenceExtraction
			    .getSentenceByTitle(
			        219, "di_请求中", null)
			    : SentenceExtraction
			        .getSentenceByTitle(5,
			            "di_列表为空", null), x 

			+ 5, y + 10, 0x7EF8C3, 0, 0);
		}
	}

	// sets up the find-king dialog
	public static void initFindKing(){
		final String CMDS[] = { "findKing_input",
		    "findKing_sure", "findKing_return" };
		final int fh = UtilAPI.getButtonHeight(9);
		// BOX_W and BOX_H are shared with the mail, chat, king info and city list layouts;
		// drawFindKing reads them, so the last init wins. With ComSecondUI_W 220, BOX_W is 165.
		BOX_W = UtilAPI.ComSecondUI_W * 3 / 4;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H / 2;
		comSmallX = (short) ((SCREEN_W - BOX_W) / 2);
		comSmallY = (short) ((SCREEN_H - BOX_H) / 2);
		// Height left for the input area below the title strip and above the buttons; the input
		// row sits half of what remains after 25 pixels of margins.
		int cmdHeight = BOX_H - fh - 15 - BH;
		// Worked example: BOX_H 150, a 20 high title strip and BH 20 give cmdHeight 95 and
		// contentAltHeight (95 - 25) / 2 = 35.
		int contentAltHeight = (cmdHeight - 10 - 15) / 2;
		// add create cmd control
		CommandList.destroy("findKing", true);
		// add edit name cmd
		Command.newCmd(CMDS[(byte) 0], (byte) 11, (short) -1,

		(short) -1, "",

		BOX_W

		- 20);
		// add find cmd
		Command.newCmd(CMDS[(byte) 1], (byte) 8, (short) 2570,
		    (short) 2570, "", BW);

		Command.newCmd(CMDS[(byte) 2], (byte) 8, (short) 2547,
		    (short) 2547, "", BW);

		// add command in a group
		if (CommandList.newCmdGroup("findKing") == 0) {
			// add edit area
			{
				// The input command sits one line below the prompt text, which drawFindKing places
				// FontH above it.
				int x = comSmallX + 10;
				int y = comSmallY + fh + 5

				+ (contentAltHeight + FontH);
				CommandList.addGroupCmd("findKing",
				    CMDS[(byte) 0], x, y);
			}

			// add sure and return
			{
				int x = comSmallX + 5;
				int y = comSmallY + BOX_H - 5 - BH;
				CommandList.addGroupCmd("findKing",
				    CMDS[(byte) 1], x, y);

				x = comSmallX + BOX_W - 5 - BW;
				CommandList.addGroupCmd("findKing",
				    CMDS[(byte) 2], x, y);
			}
		}
		// A previous lookup's result is cleared so screens gated on getFindResult show the dialog,
		// not an old page.
		clearFindResult();
	}

    static short[] mainTabPos;    //主界面tab位置
    static byte brother_mainidx;	//兄弟结拜界面状态
    static boolean isReqBrother = false;	//是否正在请求兄弟数据
    static int Bother_BOX_H = 0;// 兄弟信息显示 列表高
    static byte brotherStatus;    //点击兄弟子界面状态标识
    static boolean isReqBroApply = false;	//查看兄弟申请

    /**
     * Returns 1 on the confirm command, 0 on return, and -1 otherwise; index 0 is the input field,
     * 1 confirm, 2 return.
     */
    public static int runFindKing() {

        //获取输入内容
        String inputName = BaseInput.getText("findKing");
        // The typed text is read back every pass under the key 'findKing'; only non-empty text
        // that differs is stored, and the overlay is raised again.
        if (!inputName.equals("") && !inputName.equals(fingKingName)) {
            fingKingName = inputName;
            UIHandler.isDrawAlph = true;
        }

        // Key 131072 jumps to the confirm command and key 262144 to the last one, return.
        if (BaseInput.isSingleKeyPressed(131072)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("findKing", 1);
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("findKing", CommandList.getCmdNum("findKing") - 1);
            BaseInput.clearState();
        }
        // Always passes 3, so the commands always hold focus in this dialog.
        String s = CommandList.run("findKing", 3);
        if (s.endsWith("2")) {
            byte sel = CommandList.getSelectIdx("findKing");
            if (sel == 0) {
                // Opens the text input bound to the key 'findKing', prefilled with the current
                // name; its result is picked up by getText at the top of later passes.
                BaseInput.showText("findKing", SentenceExtraction.getSentenceByTitle(1068, "di_\u6807\u9898\u541b\u4e3b\u540d\u5b57", null), fingKingName, 0, 0, 16, 0, false);
            } else if (sel == 1) {
                return 1;
            } else if (sel == 2) {
                CommandList.destroy("findKing", true);
                return 0;
            }
        }
        return -1;
    }

    public static String getFindKingName() {
        return fingKingName;
    }

    /**
     * Draws the title strip, the frame, the inner box, the commands and the prompt, then the typed
     * name inside the input field.
     */
    public static void drawFindKing() {
        int h = UtilAPI.getButtonHeight(9);
        UtilAPI.drawButton((SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2, 9, BOX_W, 2861, false);
        UtilAPI.drawBox(4, (SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2 + h, BOX_W, BOX_H - h);

        UtilAPI.drawBox(5, comSmallX + 5, comSmallY + h + 5, BOX_W - 10, BOX_H - h - 15 - BH);
        CommandList.draw("findKing", true);
        int y = CommandList.getGroupCmdPosY("findKing", "findKing_input");
        // Prompt placed one line above the input field, corrected for the difference between the
        // font and the input's button heights.
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1069, "di_\u6807\u9898\u8f93\u5165\u541b\u4e3b", null), comSmallX + 10, y - (FontH - UtilAPI.getButtonHeight(11)) / 2 - FontH, 0, 3381657);

        //显示输入文字
        if (!fingKingName.equals("")) {
            int x = CommandList.getGroupCmdPosX("findKing", "findKing_input");
            int rollW = BOX_W - 20 - 10;
            // Names wider than the field scroll through RollField; shorter names are drawn in one
            // line.
            if (BasePaint.getStringWidth(fingKingName) > rollW) {
                RollField.draw("fingKingName", fingKingName, x + 5, y - (FontH - UtilAPI.getButtonHeight(11)) / 2, rollW, rollW < BasePaint.getStringWidth(fingKingName), 16383799);
            } else {
                UtilAPI.drawStringInLine(fingKingName, x + 5, y - (FontH - UtilAPI.getButtonHeight(11)) / 2, rollW + 10, 16383799);
            }
        }
    }

    //功能:	结拜标签页的初始化
    public static void initTabBrother() {
        // Builds the brother tab. With no brothers the group holds, in order, the request counter,
        // the explanation and the want-brother command; with brothers it holds mail, battle,
        // manage, quit and want-brother. The item list gets one row per brother.
        String[] ss = {"bro_sendall",
            "bro_battle",
            "bro_mana",
            "bro_quit",
            "bro_wantbro",
            "bro_req",
            "bro_drenation"
        };
        // All seven commands are created each time, but only those added to the group below are
        // shown.
        CommandList.destroy("brother", true);
        Command.newCmd(ss[0], 8, 3126, 3126, "", BW2);
        Command.newCmd(ss[1], 8, 3115, 3115, "", BW2);
        Command.newCmd(ss[2], 8, 2881, 2881, "", BW2);
        Command.newCmd(ss[3], 8, 3108, 3108, "", BW2);
        Command.newCmd(ss[5], 8, -1, -1, "", BW2 + 30);
        Command.newCmd(ss[6], 8, 3680, 3680, "结拜说明", BW2 + 30);
        Command.newCmd(ss[4], 8, 3303, 3303, "我要结拜", BW2);
        CommandList.newCmdGroup("brother");
        if (player_IDs == null || player_IDs.length == 0) { //表示没有，可以结拜
            Bother_BOX_H = contentTabPos[3];
            // Gap for the two stacked buttons: a 200 high area and BH 20 give (100 - 40) / 3 = 20.
            int addH = (Bother_BOX_H / 2 - BH * 2) / 3;
            UtilAPI.getNumW(5);

            CommandList.addGroupCmd("brother", ss[5], (SCREEN_W - 10 - BW2) / 2, mainTabPos[1] + addH + UtilAPI.getButtonHeight(4));
            CommandList.addGroupCmd("brother", ss[6], (SCREEN_W - 10 - BW2) / 2, mainTabPos[1] + 2 * addH + UtilAPI.getButtonHeight(4) + BH);
            CommandList.addGroupCmd("brother", ss[4], mainTabPos[0], mainTabPos[1] + mainTabPos[3] + 3);

        } else {
            // With brothers, the list stops 10 pixels plus two button rows above the content
            // bottom, leaving room for the two rows of commands.
            Bother_BOX_H = contentTabPos[3] - 10 - BH * 2;
            CommandList.addGroupCmd("brother", ss[0], (SCREEN_W - BW2 * 2 - 5) / 2, contentTabPos[1] + contentTabPos[3] - BH * 2 - 5);
            CommandList.addGroupCmd("brother", ss[1], (SCREEN_W - BW2 * 2 - 5) / 2 + 5 + BW2, contentTabPos[1] + contentTabPos[3] - BH * 2 - 5);
            CommandList.addGroupCmd("brother", ss[2], (SCREEN_W - BW2 * 2 - 5) / 2, mainTabPos[1] + mainTabPos[3] - BH - 5);
            CommandList.addGroupCmd("brother", ss[3], (SCREEN_W - BW2 * 2 - 5) / 2 + 5 + BW2, mainTabPos[1] + mainTabPos[3] - BH - 5);
            CommandList.addGroupCmd("brother", ss[4], mainTabPos[0], mainTabPos[1] + mainTabPos[3] + 3);
        }
        ItemList.destroy("brother");
        // Rows are added only when player_IDs holds brothers.
        if (ItemList.newItemList("brother", new short[]{contentTabPos[0], contentTabPos[1], contentTabPos[2], (short) Bother_BOX_H}) == 0 && player_IDs != null) {
            for (int i = 0; i < player_IDs.length; i++) {
                ItemList.addItem("brother", 30);
            }
        }
        // Focus starts on the commands (1); 0 is the list.
        brother_mainidx = 1;
    }

/**
 * Returns 1 to hand focus to the return button, 0 after an action, -1 otherwise.
 */
public static int runTabBrother() {
        // Key 2 on the last command leaves the tab; key 1 on the first command moves focus to the
        // list.
        if (brother_mainidx == 1 && mainMenuIdx == 0) {
            byte sel = CommandList.getSelectIdx("brother");
            if (BaseInput.isSingleKeyPressed(2) && sel == CommandList.getCmdNum("brother") - 1) {
                BaseInput.clearState();
                return 1;
            } else if (BaseInput.isSingleKeyPressed(1) && sel == 0) {
                brother_mainidx = 0;
                BaseInput.clearState();
            }
        }

        // Key 131072 jumps to want-brother: group index 4 with brothers and 2 without, which is
        // where initTabBrother added that command in each layout.
        if (BaseInput.isSingleKeyPressed(131072)) {
            brotherCmdNm = "bro_wantbro";
            CommandList.setSelectIdx("brother", 4);
            if (player_IDs == null || player_IDs.length == 0) { //表示没有，可以结拜
                CommandList.setSelectIdx("brother", 2);
            }
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
            brother_mainidx = 1;
            mainMenuIdx = 0;
            // Without brothers there is no list, so the pass ends here.
            if (player_IDs == null) {
                return -1;
            }
            if (player_IDs.length == 0) {
                return -1;
            }
        }
        // A result ending in 2 runs the command at once; ending in 1 records the name and returns
        // 0 so focus stays on the commands.
        String s = CommandList.run("brother", brother_mainidx == 1 && mainMenuIdx == 0 ? 3 : 2);
        if (s.endsWith("2")) {
            brotherCmdNm = s.substring(0, s.length() - 1);
            choosedTabBrother();
        } else if (s.endsWith("1")) {
            brotherCmdNm = s.substring(0, s.length() - 1);
            return 0;
        }

        //处理列表的操作
        int tmp = ItemList.runItemList("brother", (brother_mainidx == 0 && mainMenuIdx == 0) ? 3 : 2);
        // Same runItemList result handling as the other lists; an activation opens that brother's
        // page.
        if (ItemList.getItemNum("brother") <= 0 && brother_mainidx == 0 && mainMenuIdx == 0) {
            brother_mainidx = 1;
        } else if (tmp == ItemList.getItemNum("brother") && brother_mainidx == 0 && mainMenuIdx == 0) {
            brother_mainidx = 1;
            BaseInput.clearState();
        } else {
            // A tap on a row moves focus to the list and ends the pass.
            if (tmp <= -100) {
                brother_mainidx = 0;
                return 0;
            } else if (tmp >= 10000) {
                choosedTabBrother();
            }
        }
        if (isReqBrother) {
            UtilAPI.showHourGlass();
        }
        return -1;
    }

    /**
     * Focus on the list opens the selected brother's page (step 8); focus on the commands runs the
     * command named by brotherCmdNm.
     */
    public static void choosedTabBrother() {
        if (brother_mainidx == 0) {
            initBrother(8);
            status = 6;
        } else if (brother_mainidx == 1) {
            String[] s = {
                "bro_sendall",
                "bro_battle",
                "bro_mana",
                "bro_quit",
                "bro_wantbro",
                "bro_req",
                "bro_drenation"
            };
            if (brotherCmdNm.equals(s[0])) { //全体兄弟 发邮件
                initBrother(0);
                status = 6;
            } else if (brotherCmdNm.equals(s[1])) { //布阵
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68, "di_\u63d0\u793a\u672a\u5f00\u653e", null));
            } else if (brotherCmdNm.equals(s[2])) { //兄弟管理
                initBrother(4);
                status = 6;
            } else if (brotherCmdNm.equals(s[3])) { //退出结拜
                initBrother(6);
                status = 6;
            } else if (brotherCmdNm.equals(s[4])) {
                initBrother(10);
                status = 6;
            } else if (brotherCmdNm.equals(s[5])) {
                initBrother(4);
                status = 6;
            } else if (brotherCmdNm.equals(s[6])) { //结拜说明
                // The explanation is cached in UIHandler.DrenationInfo[7]; when absent, a fetch is
                // started and status is not changed here.
                UIHandler.isDrawAlph = true;
                if (UIHandler.DrenationInfo != null && UIHandler.DrenationInfo[7] != null) {
                    status = 6;
                    initBrother(13);
                } else {
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", null));
                    UIHandler.reqDrenationInfo((byte) 7);
                }
            }
        }
    }

    //查看兄弟
    public static void drawTabBrother() {
        // The commands are highlighted only while they hold focus and the tab has focus.
        CommandList.draw("brother", brother_mainidx == 1 && mainMenuIdx == 0, false);
        int x = ItemList.getPosInfo("brother")[0], y = ItemList.getPosInfo("brother")[1];
        int w = ItemList.getPosInfo("brother")[2], h = ItemList.getPosInfo("brother")[3];
        if (ItemList.getItemNum("brother") > 0 && !isRelationReq) {   //有兄弟 显示兄弟列表
            ItemList.drawScroll("brother", x + w, y, h);
            // Row height is posInfo[5] divided by the row count, minus 3.
            int itemH = (ItemList.getPosInfo("brother")[5] / ItemList.getItemNum("brother")) - 3;
            short scrollh = ItemList.getPosInfo("brother")[4];
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(x, y - 3, w, h);
            for (int i = 0; i < ItemList.getItemNum("brother"); i++) {
                int itemTop = ItemList.getItemPos("brother", i);
                if (itemTop + itemH - scrollh > 0 && itemTop - scrollh <= h) {
                    int xpress = 0;

                    int itm = ItemList.getSelectIdx("brother");
                    if (itm == i && brother_mainidx == 0 && mainMenuIdx == 0) {
                        xpress = 1;
                    }
                    UtilAPI.drawBox(5, x, y + itemTop - scrollh, w, itemH);
                    String name = Social.getName(4, player_IDs[i]);
                    //国家、等级、性别
                    String txtNation = Social.getCountryFlag(4, player_IDs[i]);
                    String txtLevel = Social.getLevel(4, player_IDs[i]) + "";
                    String txtSex = Social.getSex(4, player_IDs[i]) == 0 ? SentenceExtraction.getSentenceByTitle(222, "di_\u5973", null) : SentenceExtraction.getSentenceByTitle(221, "di_\u7537", null);
                    txtLevel = SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7", new String[][]{{"等级", txtLevel}});
                    txtSex = "" + "  " + txtSex + " (" + txtNation + " " + txtLevel + ")";
                    UtilAPI.drawStokeText(name, x + 5, y - scrollh + itemTop + (itemH - FontH) / 2, 8321219, 0, 0);
                    UtilAPI.drawStokeText(txtSex, x + 5 + 10 + BasePaint.getStringWidth(name) - 5, y - scrollh + itemTop + (itemH - FontH) / 2, 3381657, 0, 0);
                    if (xpress == 1) {
                        itemTop = itemTop - 3;
                        UtilAPI.drawBox(3, x - 2, y - scrollh + itemTop, w + 4, itemH + 6);
                    }
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        } else {
            // Recomputes the request counter's position so it centres inside the request button
            // initTabBrother placed: icon, brackets and a two-digit count inside BW2 + 30.
            int iconx = (SCREEN_W - 10 - BW2 + (BW2 + 30 - (BaseRes.getResWidth(2882, 0) + 3 + 2 * UtilAPI.getNumW(5) + 4))) / 2;
            int icony = mainTabPos[1] + ((Bother_BOX_H / 2 - BH * 2) / 3 + BH) + (BH - BaseRes.getResHeight(2882, 0)) / 2;
            //图片
            BaseRes.drawPng(2882, iconx, icony, 0);
            //符号
            UtilAPI.drawSign(14, 5, iconx + BaseRes.getResWidth(2882, 0) + 3, mainTabPos[1] + ((Bother_BOX_H / 2 - BH * 2) / 3 + BH) + (BH - UtilAPI.getNumH(5)) / 2);
            //提示数字
            UtilAPI.drawNum(5, Social.getBrotherReqNum(), -1, iconx + BaseRes.getResWidth(2882, 0) + 3 + UtilAPI.getNumW(5) + 2, mainTabPos[1] + ((Bother_BOX_H / 2 - BH * 2) / 3 + BH) + (BH - UtilAPI.getNumH(5)) / 2, true);
            //符号
            UtilAPI.drawSign(15, 5, (SCREEN_W - 10 - BW2 + (BW2 + 30 - (BaseRes.getResWidth(2882, 0) + 3 + 2 * UtilAPI.getNumW(5) + 4))) / 2 + BaseRes.getResWidth(2882, 0) + 3 + UtilAPI.getNumW(5) * 2 + 4, mainTabPos[1] + ((Bother_BOX_H / 2 - BH * 2) / 3 + BH) + (BH - UtilAPI.getNumH(5)) / 2);
            // The empty-state box takes the lower half of the brother area; Bother_BOX_H / 2 / 2 *
            // 2 equals the integer half rounded down to an even number.
            UtilAPI.drawBox(5, x, y + Bother_BOX_H / 2 / 2 * 2, w, Bother_BOX_H / 2);
            UtilAPI.drawStokeText(isReqBrother ? SentenceExtraction.getSentenceByTitle(219, "di_\u8bf7\u6c42\u4e2d", null) : SentenceExtraction.getSentenceByTitle(1070, "di_\u8fd8\u672a\u7ed3\u62dc", null), x + 5, y + Bother_BOX_H / 2 / 2 * 2, 8321219, 0, 0);
        }
    }

    //子界面切换初始化
    public static void initBrother(int flag) {
        // Stores the step and prepares it: 0 group mail, 2 reports, 4 management with a request
        // for the brother request list, 6 the leave confirmation, 8 a brother's page, 10 the find
        // dialog, 13 the illustration.
        brotherStatus = (byte) flag;
        if (brotherStatus == 0) { //全体兄弟 发邮件
            initAllMail(SentenceExtraction.getSentenceByTitle(1071, "di_\u6240\u6709\u7ed3\u62dc", null));
        } else if (brotherStatus == 2) { //布阵
            initArmyAct(1);
        } else if (brotherStatus == 4) { //兄弟管理
            // isReqBroApply keeps the waiting text up until the brother request list arrives
            // through flushClanReqList.
            UIHandler.isDrawAlph = true;
            initBrotherMana(2);
            isReqBroApply = true;
            reqBrotherReqList();
        } else if (brotherStatus == 6) { //提示 退出结拜
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1072, "di_\u63d0\u793a\u9000\u51fa\u7ed3\u62dc", null), 0);
        } else if (brotherStatus == 8) { //查看兄弟信息
            int idx = ItemList.getSelectIdx("brother");
            // Choosing one's own row opens the role manager screen instead of a player page.
            if (Social.getName(4, player_IDs[idx]).equals(Role.getName())) {
                RoleManager.init();
                PageMain.setStatus(42);
                PageMain.setTempStatus(6);
                return;
            }
            long ntfid = player_IDs[idx];
            reqRoleInfo(ntfid, null);
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2100, "di_\u83b7\u53d6\u541b\u4fe1\u606f", null));
            // The page is built at once with the browse layout; reqRoleInfoResult builds it again
            // when the reply arrives.
            initKing(0);
        } else if (brotherStatus == 10) {
            initFindKing();
        } else if (brotherStatus == 13) {
            UIHandler.initIllu(UIHandler.DrenationInfo[7], (short) 3680, null, 0);
        }
    }

	/**
	 * Focus in the request management screen: 0 on the list, 1 on the commands.
	 */
	static byte broMana_mainidx;//ui跟踪
	/**
	 * Control type sent when a deletion is confirmed in step 9: 3 for one request, 10 for all of
	 * them.
	 */
	static byte broMana_DelType;//删除类型
	/**
	 * Width shared by the find, mail, chat, king info and city list layouts; each init sets it for
	 * its own screen.
	 */
	static int BOX_W = 0;// 邮件框
	/**
	 * Recipient shown in the mail dialog; runKing sends single mails to it.
	 */
	static String mailOrient;//归属

	/**
	 * Returns 0 to close back to the main menu, -1 to stay; each brotherStatus step runs its own
	 * dialog.
	 */
	public static int runBrother() {
		switch (brotherStatus) {
				case 0://邮件
					// 发送消息
				int retMail = runAllMail();
					if (retMail == 0) {
						return 0;
					} else if (retMail == 1) {// 发送
						if (mailTitle.equals("")) {
							UtilAPI.initComTip(SentenceExtraction
									.getSentenceByTitle(1065, "di_提示邮标为空", null));
							// Empty title: status 0 leaves this screen for the main menu while the
							// tip is shown.
							status = 0;
							break;
						}
						if (mailCont.equals("")) {
							UtilAPI.initComTip(SentenceExtraction
									.getSentenceByTitle(1066, "di_提示邮容为空", null));
							status = 0;
							break;
						}
						// Type 3 sends the mail to the whole brother group; the shimen screen uses
						// type 2 for its group.
						MessageManage.reqSendMsg(3, "", mailTitle, mailCont);
						return 0;
					}
					break;

				case 2:// 军报
					return runArmyAct();
				case 4:// 兄弟管理
					int retMana = runBrotherMana();
					if (retMana == 0) {
						return 0;
					} else if (retMana == 1) {// 全拒
						// Reject-all is offered only when brother requests exist; broMana_DelType
						// 10 is sent if confirmed.
						if (reqIds != null && reqIds[2] != null && reqIds[2].length > 0) {
							broMana_DelType = 10;
							UtilAPI.initComBigTip(SentenceExtraction
									.getSentenceByTitle(1054, "di_提示删除全部", null), 0);
							brotherStatus = 9;
						} else {
							UtilAPI.initComTip(SentenceExtraction
									.getSentenceByTitle(2126, "di_没有结请求", null));
						}
					} else if (retMana == 2) {// 查看
						// applyManaType 2 marks the brother list; the page opens with agree and
						// reject buttons because kingType is set to 1 after reqRoleInfo.
						applyManaType = 2;
						if (reqIds != null && reqIds[2] != null && reqIds[2].length > 0) {
							int selected = ItemList.getSelectIdx("broMana");
							brotherStatus = 8;
							reqRoleInfo(reqIds[2][selected], null);
							UtilAPI.initComConnectTip(SentenceExtraction
									.getSentenceByTitle(2100, "di_获取君信息", null));
							setKingShowType(1);
						}
					}
					break;
				case 6:// 退出结拜确认
				int retTip = UtilAPI.runComTip();
				if (retTip == 0) {
					// Leaving sends control type 2 with the player's own name.
					ReqActBrotherCtrl(-1,Role.getName(),2);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(1073, "di_联网退出结拜", null));
					return 0;
				} else if (retTip == 1) {
					return 0;
				}
					break;
				case 8://君信息
				int retKing = getFindResult();
					if (retKing == 0) {
						return 0;
					} else if (retKing == -1) {
						clearFindResult();
					} else if (retKing == 1) {
						int res = runKing();
						// Closing a page that was opened in the browse layout (kingType 0) closes
						// the screen; otherwise it goes back to the request list.
						if (res == 0) {// 取消
							if (kingType == 0) {
								return 0;
							} else {
								brotherStatus = 4;
								initBrotherMana(2);
							}
						} else if (res == 1) {// 结拜
							// Agreeing targets the row still selected in the broMana list, which
							// is the request the page was opened from.
							ReqActBrotherCtrl(reqIds[2][ItemList
									.getSelectIdx("broMana")], null, 1);
							UtilAPI.initComConnectTip(SentenceExtraction
									.getSentenceByTitle(1074, "di_联网同意结拜", null));
							brotherStatus = 4;
							initBrotherMana(2);
						} else if (res == 2) {// 删除结拜请求
							UtilAPI
									.initComBigTip(
											SentenceExtraction
													.getSentenceByTitle(
															1075,
															"re_提示删结拜请",
															new String[][] { { "君主名", kingName } }),
											0);
							// A single rejection asks first; broMana_DelType 3 tells step 9 to
							// send a single deletion.
							brotherStatus = 9;
							broMana_DelType = 3;
						}
					}
					break;
				case 9:// 删除结拜请求
				int retDel = UtilAPI.runComTip();
				if (retDel == 0) {
					// The confirmed deletion uses the broMana selection and the stored type, then
					// the request list is rebuilt.
					ReqActBrotherCtrl(reqIds[2][ItemList
							.getSelectIdx("broMana")], null, broMana_DelType);
					brotherStatus = 4;
					initBrotherMana(2);
				} else if (retDel == 1) {
					// Cancelling a single deletion reopens the page it came from; cancelling
					// reject-all goes back to the list.
					if (broMana_DelType == 3) {
						initKingInfo(kingType);
						brotherStatus = 8;
					} else {
						brotherStatus = 4;
						initBrotherMana(2);
					}
				}
					break;
				case 10:// 查找君主
				int retFind = getFindResult();
					if (retFind == 0) {
						int retFindKing = runFindKing();
						if (retFindKing == 0) {
							return 0;
						} else if (retFindKing == 1) {// 确定
							// Same name checks as the other find dialogs, with a sentence for the
							// brother case.
							if (getFindKingName().equals("")) {
								UtilAPI
										.initComTip(SentenceExtraction
												.getSentenceByTitle(1061,
														"di_提示君主名为空", null));
							} else if (getFindKingName().equals(Role.getName())) {
								UtilAPI
										.initComTip(SentenceExtraction
												.getSentenceByTitle(1076,
														"di_提示不能拜己", null));
								// Searching for oneself goes back to the main menu and rebuilds
								// the brother tab.
								status = 0;
								initTabBrother();
							} else {
								// isFromBrother makes initKingInfo preselect a command when the
								// found player's page is built.
								isFromBrother = true;
								reqRoleInfo(-1, getFindKingName());
								UtilAPI
										.initComConnectTip(SentenceExtraction
												.getSentenceByTitle(2100,
														"di_获取君信息", null));
								setKingShowType(0);
							}
						}
					} else if (retFind == -1) {// 取消
						isFromBrother = false;
						clearFindResult();
					} else if (retFind == 1) {// 结拜
						// Lookup succeeded: step 11 shows the found player's page.
						initBrother(11);
					}
					break;
				case 11:// 君信息
					if (runKing() == 0) {
						return 0;
					}
					break;
				// Step 12 only shows a tip and closes when it is confirmed.
				case 12:
				if (UtilAPI.runComTip() == 0) {
					return 0;
				}
					break;
				case 13:
				return UIHandler.runIllu();
		}
		return -1;
	}
	/**
	 * Mirrors runBrother; step 8 draws the page only after the lookup succeeded.
	 */
	public static void drawBrother() {
		switch (brotherStatus) {
			case 0:// 邮件
			drawAllMail();
			break;
			case 2:// 军报
			drawArmyAct();
			break;
			case 4:// 兄弟管理
			drawBrotherMana();
			break;
			case 6:// 退出结拜确认
			UtilAPI.drawComTip();
			break;
			case 8:// 君信息
			int retKing = getFindResult();
				if (retKing == 1) {
					drawKing();
				}
				break;
			case 9:// 删除结拜请求
	        UtilAPI.drawComTip();
	        break;
			case 10:// 查找君主
			drawFindKing();
			break;
			case 11:// 君信息
			drawKing();
			break;
			case 12:
	        UtilAPI.drawComTip();
	        break;
			case 13:
	        UIHandler.drawIllu();
	        break;
		}
	}
	/**
	 * Request lists indexed as [type][row]: 0 master applies, 1 apprentice applies, 2 brother
	 * requests. flushClanReqList fills one row of all four arrays together with reqIds.
	 */
	static String[][] reqNames;// 申请列表角色名
	static String[][] reqCountryFlags;// 申请列表阵营标志
	static byte[][] reqLevels;// 申请列表等级
	static byte[][] reqSexs;// 申请列表性别

	/**
	 * Shared request-list screen for all three request types; type picks both the reqIds row and
	 * the title image drawn by drawBrotherMana.
	 */
	public static void initBrotherMana(int type) {
		applyManaType = (byte) type;
		String[] mCmdName = new String[] {"broMana_allrejust","broMana_return"};
		CommandList.destroy("broMana", true);
		Command.newCmd(mCmdName[0], 8, 2893, 2893, "全部拒绝",
				BW2);
		Command.newCmd(mCmdName[1], 8, 2547, 2547, "",
				BW);
		if (CommandList.newCmdGroup("broMana") == 0) {
			CommandList.addGroupCmd("broMana", mCmdName[0], UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y+ UtilAPI.ComSecondUI_H - 5 - BH);
			CommandList.addGroupCmd("broMana", mCmdName[1], UtilAPI.ComSecondUI_X+ UtilAPI.ComSecondUI_W - 5 - BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		}
		ItemList.destroy("broMana");
		if (ItemList.newItemList("broMana", new short[] {(short) (UtilAPI.ComSecondUI_X + 5),(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),(short) (UtilAPI.ComSecondUI_W - 15),
							(short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BH)}) == 0) {
			// The list is filled only when that type's row is already present; flushClanReqList
			// calls this method again when a reply for the same type arrives.
			if (reqIds != null && reqIds[applyManaType] != null) {
				for (int i = 0; i < reqIds[applyManaType].length; i++) {
					ItemList.addItem("broMana", 30);
				}
			}
		}
		// Focus starts on the list.
		broMana_mainidx = 0;
	}
	
	/**
	 * Returns 0 on return, 1 on reject-all, 2 to open the selected request, -1 otherwise; callers
	 * act on the number.
	 */
	public static int runBrotherMana() {
		int ret = UtilAPI.runButtonSelect();
		if (ret == 0) {
			if (broMana_mainidx == 1) {
				int idx = CommandList.getSelectIdx("broMana");
				if(BaseInput.isSingleKeyPressed(1)){
					if(idx == 0){
						broMana_mainidx = 0;
						BaseInput.clearState();
					}					
				}
			}
			// Key 131072 jumps to reject-all (first command) and key 262144 to return (last).
			if(BaseInput.isSingleKeyPressed(131072)){
				broMana_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("broMana", 0);
				BaseInput.clearState();
			}else if(BaseInput.isSingleKeyPressed(262144)){
				broMana_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("broMana", CommandList.getCmdNum("broMana")-1);
				BaseInput.clearState();
			}
			String iStr = CommandList.run("broMana",
					(broMana_mainidx == 1 ? 3
							: 2));
			if (iStr.endsWith("2")) {
				ret = 2;
			} else if (iStr.endsWith("1")) {
				broMana_mainidx = 1;
			}
			int r = ItemList
					.runItemList(
							"broMana",
							(broMana_mainidx != 0 ? 2
									: 3));
			if (ItemList.getItemNum("broMana") <= 0 && broMana_mainidx == 0) {
				broMana_mainidx = 1;
			} else if (r == ItemList.getItemNum("broMana")
					&& broMana_mainidx == 0) {
				broMana_mainidx = 1;
				BaseInput.clearState();
			} else if (r <= -100) {
				broMana_mainidx = 0;
			} else if (r >= 10000) {
				broMana_mainidx = 0;
				ret = 2;
			}
		}
		// The hourglass stays while the brother request list is pending.
		if (isReqBroApply) {
			UtilAPI.showHourGlass();
		}
		// Index 1 is return and 0 is reject-all, following the order they were added.
		if (ret == 2) {
			if (broMana_mainidx == 0) {
				return 2;
			} else if (broMana_mainidx == 1) {
				byte idx = CommandList.getSelectIdx("broMana");
				if (idx == 1) {
					CommandList.destroy("broMana", true);
					ItemList.destroy("broMana");
					return 0;
				} else if (idx == 0) {// 全拒
					return 1;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Title image chosen by applyManaType, so only 0, 1 and 2 can be drawn.
	 */
	public static void drawBrotherMana() {
		short titid = new short[] { 2854, 2900, 2882 }[applyManaType];
		UIHandler.drawComSecondUI(titid);
		CommandList.draw("broMana", broMana_mainidx == 1, false);
		short itemX = ItemList.getPosInfo("broMana")[0];
		short itemY = ItemList.getPosInfo("broMana")[1];
		short itemW = ItemList.getPosInfo("broMana")[2];
		short itemH = ItemList.getPosInfo("broMana")[3];
		if (ItemList.getItemNum("broMana") > 0 && !isReqBroApply) {
			ItemList.drawScroll("broMana", itemX + itemW, itemY,
					itemH);
			// Row height is posInfo[5] divided by the row count, minus 3.
			int secH = ItemList.getPosInfo("broMana")[5]
					/ ItemList.getItemNum("broMana") - 3;
			short offy = ItemList.getPosInfo("broMana")[4];
			int[] oriClip = BasePaint.getClip();
			BasePaint.setClip(itemX, itemY - 3, itemW, itemH);
			// A failure while drawing rows is caught and ignored so the clip is restored.
			try {
				for (int i = 0; i < ItemList.getItemNum("broMana"); i++) {
					int y = ItemList.getItemPos("broMana", i);
					// Rows wholly outside the visible box are skipped.
					if (y + secH - offy <= 0 || y - offy > itemH) {
						continue;
					}
					boolean isSelect = ItemList.getSelectIdx("broMana") == i
							&& broMana_mainidx == 0;
					UtilAPI.drawBox(5, itemX, itemY + y - offy, itemW, secH);
					y = itemY - offy + y;
					String name = reqNames[applyManaType][i];
					String country = reqCountryFlags[applyManaType][i];
					byte level = reqLevels[applyManaType][i];
					String sex = reqSexs[applyManaType][i] == 0 ? SentenceExtraction.getSentenceByTitle(222, "di_女", null)
							: SentenceExtraction.getSentenceByTitle(221, "di_男", null);
					sex = "  "		+ sex
							+ " ("
							+ country
							+ " "
							+ SentenceExtraction.getSentenceByTitle(2267,
									"re_等级",
									new String[][] { { "等级", level + "" } })
							+ ")";
					UtilAPI.drawStokeText(name, itemX+5, y + (secH - FontH) / 2, 0x7EF8C3,
							0, 0);
					UtilAPI.drawStokeText(sex, itemX + 15 + BasePaint.getStringWidth(name) - 5, y
							+ (secH - FontH) / 2, 0x339999, 0, 0);
					if (isSelect) {
						y = y - 3;
						UtilAPI.drawBox(3, itemX - 2, y, itemW + 4,
								secH + 6);
					}
				}
			} catch (Exception e) {
			}
			BasePaint.setClip(oriClip[0], oriClip[1], oriClip[2],
					oriClip[3]);
		} else {
			UtilAPI.drawBox(5, itemX, itemY, itemW, itemH);
			String hint = isReqBroApply ? SentenceExtraction
					.getSentenceByTitle(219, "di_请求中", null)
					: SentenceExtraction.getSentenceByTitle(5, "di_列表为空",
							null);
			UtilAPI.drawStokeText(hint, itemX+5, itemY+10, 0x7EF8C3, 0, 0);
		}
	}
	/**
	 * Builds the mail dialog: title and content inputs, send and return commands, all placed from
	 * BOX_W and BOX_H, which are set here for drawAllMail.
	 */
	public static void initAllMail(String mActName) {
		FriendManage.mailOrient = mActName;
		String[] mailCmdName = new String[] { "mail_inputTitle",
				"mail_inputCont", "mail_send", "mail_return"};
		// Title strip height, subtracted before the gap is computed.
		int towBtnH = UtilAPI.getButtonHeight(9);// 面板顶高度
		BOX_W = UtilAPI.ComSecondUI_W * 3 / 4;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H * 3 / 4;
		comSmallX = (short) ((SCREEN_W - BOX_W) / 2);
		comSmallY = (short) ((SCREEN_H - BOX_H) / 2);
		// Gap between the rows: BOX_H 200, a 20 high strip and BH 20 give (200 - 20 - 15 - 20 -
		// 75) / 4 = 17.
		int yJg = (BOX_H - towBtnH - 15 - BH - 75) / 4;
		CommandList.destroy("mail", true);
		Command.newCmd(mailCmdName[0], 11, -1, -1, "",
				BOX_W / 2);
		Command.newCmd(mailCmdName[1], 11, -1, -1, "",
				BOX_W / 2);
		Command.newCmd(mailCmdName[2], 8, 2833, 2833, "",
				BW);
		Command.newCmd(mailCmdName[3], 8, 2547, 2547, "",
				BW);
		if (CommandList.newCmdGroup("mail") == 0) {
			// Inputs start right after their label, measured from the label text itself; rows sit
			// at two and three gaps plus 25 and 50.
			CommandList.addGroupCmd("mail", mailCmdName[0], comSmallX + 10
					+ BasePaint.getStringWidth("标题："), comSmallY + towBtnH + 5
					+ yJg * 2 + 25 + (25 - UtilAPI.getButtonHeight(11)) / 2);
			CommandList.addGroupCmd("mail", mailCmdName[1], comSmallX + 10
					+ BasePaint.getStringWidth("内容："), comSmallY + towBtnH + 5
					+ yJg * 3 + 50 + (25 - UtilAPI.getButtonHeight(11)) / 2);
			CommandList.addGroupCmd("mail", mailCmdName[2], comSmallX + 10,
					comSmallY + BOX_H - 5 - BH);
			CommandList.addGroupCmd("mail", mailCmdName[3], comSmallX + BOX_W
					- 5 - BW, comSmallY + BOX_H - 5 - BH);
		}
	}
	/**
	 * Returns 1 on send, 0 on return, -1 otherwise. Title and content persist in mailTitle and
	 * mailCont across openings and are not cleared here.
	 */
	public static int runAllMail() {
		// The inputs are read back under the keys 'mailCont' and 'mailTit', which must match the
		// keys passed to showText below.
		String iStr = BaseInput.getText("mailCont");
		if (!iStr.equals("") && !iStr.equals(mailCont)) {
			mailCont = iStr;
			UIHandler.isDrawAlph = true;
		}
		iStr = BaseInput.getText("mailTit");
		if (!iStr.equals("") && !iStr.equals(mailTitle)) {
			mailTitle = iStr;
			UIHandler.isDrawAlph = true;
		}
		// Key 131072 jumps to send (index 2) and key 262144 to return.
		if(BaseInput.isSingleKeyPressed(131072)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("mail", 2);
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("mail", CommandList.getCmdNum("mail")-1);
			BaseInput.clearState();
		}
		// Index 0 edits the title, 1 the content, 2 sends, 3 returns; send and return also destroy
		// the command group.
		iStr = CommandList.run("mail", 3);
		if (iStr.endsWith("2")) {
			byte idx = CommandList.getSelectIdx("mail");
			if (idx == 0) {
				BaseInput
						.showText("mailTit", SentenceExtraction
								.getSentenceByTitle(1661, "di_标题", null),
								mailTitle, 0, 0, 100, 0, false);
			} else if (idx == 1) {
				BaseInput
						.showText("mailCont", SentenceExtraction
								.getSentenceByTitle(170, "di_内容", null),
								mailCont, 0, 0, 100, 0, false);
			} else if (idx == 2) {// 发送
				CommandList.destroy("mail", true);
				return 1;
			} else if (idx == 3) {// 返回
				CommandList.destroy("mail", true);
				return 0;
			}
		}
		return -1;
	}
	/**
	 * Draws the dialog, the recipient, both labels, and the entered title and content inside their
	 * fields.
	 */
	public static void drawAllMail() {
		int towBtnH = UtilAPI.getButtonHeight(9);// 面板顶高度
		UtilAPI.drawButton((SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2,
				9, BOX_W, 2601, false);
		UtilAPI.drawBox(4, (SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2
				+ towBtnH, BOX_W, BOX_H - towBtnH);
		UtilAPI.drawBox(5, comSmallX + 5, comSmallY + towBtnH + 5, BOX_W - 10,
				BOX_H - towBtnH - 15 - BH);
		CommandList.draw("mail", true);
		int px = comSmallX + 10;
		int py = comSmallY + towBtnH + 5;
		// Same gap formula as initAllMail, so labels line up with the inputs placed there.
		int yJg = (BOX_H - towBtnH - 15 - BH - 75) / 4;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(169, "di_名字",
				null)
				+ "：" + mailOrient, px, py + yJg, 0, 0x339999);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1661,
				"di_标题", null)
				+ "：", px, py + yJg * 2 + 25 + (25 - FontH) / 2, 0, 0x339999);
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(170, "di_内容",
				null)
				+ "：", px, py + yJg * 3 + 50 + (25 - FontH) / 2, 0, 0x339999);
		// Entered text is drawn only when non-empty, at the input command's position.
		if (!mailTitle.equals("")) {
			px = CommandList.getGroupCmdPosX("mail", "mail_inputTitle");
			py = CommandList.getGroupCmdPosY("mail", "mail_inputTitle");
			UtilAPI.drawStringInLine(mailTitle,
					px, py
							- (FontH - UtilAPI
									.getButtonHeight(11)) / 2,
							BOX_W / 2, 0xF9FF37);
		}
		if (!mailCont.equals("")) {
			px = CommandList.getGroupCmdPosX("mail", "mail_inputCont");
			py = CommandList.getGroupCmdPosY("mail", "mail_inputCont");
			UtilAPI.drawStringInLine(mailCont,
					px, py
							- (FontH - UtilAPI
									.getButtonHeight(11)) / 2,
							BOX_W / 2, 0xF9FF37);
		}
	}


	/**
	 * Stores the family, raises the waiting flag, requests its report list and builds the list
	 * screen; the reply rebuilds the list and clears the flag.
	 */
	public static void initArmyAct(int type) {
		armyActType = (byte) type;
		isReqArmyAct = true;
		reqClanBrotherBattleReportList(armyActType);
		armyactStatus = 0;
		initArmyActList();
	}

    /**
     * Step 0 returns the list's result directly, so 0 closes the report screen; steps 2 and 3 go
     * back to the list.
     */
    public static int runArmyAct() {
        if (armyactStatus == 0) {
            return runArmyActList();
        }
        if (armyactStatus == 2) {
            if (runArmyActDetail() == 0) {
                armyactStatus = 0;
            }
        } else if (armyactStatus == 3 && UtilAPI.runComTip() == 1) {
            // Step 3 returns to the list when its tip returns 1.
            armyactStatus = 0;
        }
        return -1;
    }

    public static void drawArmyAct() {
        if (armyactStatus == 0) {
            drawArmyActList();
        } else if (armyactStatus == 2) {
            drawArmyActDetail();
        }
    }

    /**
     * Report list: delete-all and return commands, and one 30 high row per report of the current
     * family.
     */
    public static void initArmyActList() {
        String cmdName[] = { "armyact_alldel", "armyact_return" };
        CommandList.destroy("armyact", true);
        Command.newCmd(cmdName[0], (byte) 8, (short) 2640, (short) 2640, "全部删除", BW2);
        Command.newCmd(cmdName[1], (byte) 8, (short) 2547, (short) 2547, "", BW);
        if (CommandList.newCmdGroup("armyact") == 0) {
            CommandList.addGroupCmd("armyact", cmdName[0], (short) (UtilAPI.ComSecondUI_X + 5),
                    (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH));
            CommandList.addGroupCmd("armyact", cmdName[1],
                    (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW),
                    (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH));

        }
        ItemList.destroy("armyact");
        if (ItemList.newItemList("armyact", new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
                (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) (UtilAPI.ComSecondUI_W - 10),
                (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BH) }) == 0) {
            // Rows only exist once the family's report ids have arrived.
            if (reportIds != null && reportIds[armyActType] != null) {
                for (int i = 0; i < reportIds[armyActType].length; ++i) {
                    ItemList.addItem("armyact", (short) 30);
                }
            }
        }
        // Focus starts on the list.
        armyAct_mainidx = 0;
    }

    /**
     * Returns 0 on return; the delete-all command only shows a tip.
     */
    public static int runArmyActList() {
        int ret = UtilAPI.runButtonSelect();

        if (ret == 0) {
            if (armyAct_mainidx == 1) {
                byte idx = CommandList.getSelectIdx("armyact");
                if (BaseInput.isSingleKeyPressed(1)
                        || BaseInput.isSteadyKeyPressed(1)) {
                    if (idx == 0) {
                        armyAct_mainidx = 0;
                        BaseInput.clearState();
                    }
                }
            }

            if (BaseInput.isSingleKeyPressed(131072)) {
                armyAct_mainidx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("armyact", (byte) 0);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(262144)) {
                armyAct_mainidx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("armyact", (byte) (CommandList.getCmdNum("armyact") - 1));
                BaseInput.clearState();
            }

            String rc = CommandList.run("armyact", (armyAct_mainidx == 1) ? 3 : 2);

            if (rc.endsWith("2")) {
                ret = 2;
            } else if (rc.endsWith("1")) {
                armyAct_mainidx = 1;
            }

            int idat = ItemList.runItemList("armyact", (byte) ((armyAct_mainidx == 0) ? 3 : 2));
            if (ItemList.getItemNum("armyact") <= 0 && armyAct_mainidx == 0) {
                armyAct_mainidx = 1;
            } else if (idat == ItemList.getItemNum("armyact") && armyAct_mainidx == 0) {
                armyAct_mainidx = 1;
                BaseInput.clearState();
            } else if (idat <= -100) {
                armyAct_mainidx = 0;
            } else if (idat >= 10000) {
                armyAct_mainidx = 0;
                ret = 2;
            }
        }

        // With focus on the commands, index 1 closes the screen and index 0 shows a tip; a row
        // confirm only reads the selection.
        if (ret == 2) {
            if (armyAct_mainidx == 0) {
                ItemList.getSelectIdx("armyact");
            } else if (armyAct_mainidx == 1) {
                byte idx = CommandList.getSelectIdx("armyact");

                if (idx == 1) {
                    CommandList.destroy("armyact", true);
                    ItemList.destroy("armyact");
                    return 0;
                } else if (idx == 0) {
                    // Delete-all shows a not-open tip and sends nothing.
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(284, "di_提示战未开放", null));
                }
            }
        }
        return -1;
    }

    /**
     * Draws report rows with a state icon and the title; while isReqArmyAct is raised it shows the
     * update text.
     */
    public static void drawArmyActList() {
        UIHandler.drawComSecondUI(SentenceExtraction.getSentenceByTitle(1077, "di_标题共享战报", null));

        CommandList.draw("armyact", armyAct_mainidx == 1, false);
        short iX = ItemList.getPosInfo("armyact")[0], iY = ItemList.getPosInfo("armyact")[1],
                iW = ItemList.getPosInfo("armyact")[2], iH = ItemList.getPosInfo("armyact")[3];
        // Rows are drawn only once data is in and the request is no longer pending.
        if (ItemList.getItemNum("armyact") > 0 && !isReqArmyAct) {
            ItemList.drawScroll("armyact", iX + iW, iY, iH);
            int iHeight = ItemList.getPosInfo("armyact")[5] / ItemList.getItemNum("armyact");
            iHeight -= 3;
            short uY = ItemList.getPosInfo("armyact")[4];
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(iX, iY - 3, iW, iH);
            for (int i = 0; i < ItemList.getItemNum("armyact"); ++i) {
                int dY = ItemList.getItemPos("armyact", i);
                boolean isSelected = (ItemList.getSelectIdx("armyact") == i && armyAct_mainidx == 0);
                // Only rows partly inside the box are drawn.
                if (dY + iHeight - uY > 0 && dY - uY <= iH) {
                    UtilAPI.drawBox((byte) 5, iX, iY + dY - uY, iW, iHeight);
                    dY = iY - uY + dY;
                    int imgID = 0, cH = 0;
                    // reportStates and reportTiles are indexed with the same armyActType and
                    // row index as the items, so their lengths must match reportIds[armyActType],
                    // which set the item count.
                    if (reportStates[armyActType][i] == 0) {
                        imgID = 1993;
                    } else {
                        imgID = 1994;
                    }
                    cH = BaseRes.getResHeight(imgID, 0);

                    int cW = BaseRes.getResWidth(imgID, 0);
                    String cStr = reportTiles[armyActType][i];

                    // State 0 gets the first icon and any other state the second;
                    // checkReportResult sets state 1 when a report's content arrives.
                    BaseRes.drawPng(imgID, iX + 5, dY + (iHeight - cH) / 2, 0);
                    // Title starts after the icon and gets the remaining width minus 15.
                    UtilAPI.drawStringInLine(cStr, iX + 10 + cW, (short) dY, (short) (iW - 15 - cW), 0x7EF8C3);
                    if (isSelected) {
                        dY -= 3;
                        UtilAPI.drawBox((byte) 3, iX - 2, dY, iW + 4, iHeight + 6);
                    }
                }

            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        } else {
            UtilAPI.drawBox((byte) 5, iX, iY, iW, iH);
            UtilAPI.drawStokeText(isReqArmyAct ? SentenceExtraction.getSentenceByTitle(1078, "di_战报更新", null)
                    : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), iX + 5, iY + 10, 0x7EF8C3, 0, 0);
        }
    }

    /**
     * Builds the relation tab for player_Type = mainTabIdx (0 friends, 1 strangers, 2 enemies):
     * friends get add and delete buttons, strangers delete and the extra centred button, enemies
     * only delete.
     */
    public static void initTabRelation() {
        player_Type = (byte) mainTabIdx;
        // Friends put the add button first and delete after it; the other types put delete at the
        // left edge.
        if (player_Type == 0) {
            player_delBtn = new short[] { (short) (mainTabPos[0] + BW2 + 5), (short) (mainTabPos[1] + mainTabPos[3] + 3),
                    (short) BW, (short) BH };
            player_addBtn = new short[] { (short) (mainTabPos[0]), (short) (mainTabPos[1] + mainTabPos[3] + 3),
                    (short) BW2, (short) BH };
        } else {
            player_delBtn = new short[] { (short) (mainTabPos[0]), (short) (mainTabPos[1] + mainTabPos[3] + 3),
                    (short) BW2, (short) BH };
            if (player_Type == 1) {
                player_StrongerDrena = new short[] {
                        (short) (mainTabPos[0] + mainTabPos[2] / 2 - BW / 2), (short) (mainTabPos[1] + mainTabPos[3] + 3),
                        (short) BW, (short) BH };
            }
        }

        // enemy entries need a second line for the hatred value
        int height = 30;
        // Enemy rows are two lines high for the hatred value: with FontH 12 that is 30, the same
        // as other rows.
        if (player_Type == 2) {
            height = FontH * 2 + 6;
        }
        ItemList.destroy("relation");
        if (ItemList.newItemList("relation",
                new short[] { contentTabPos[0], contentTabPos[1], contentTabPos[2], contentTabPos[3] }) == 0) {
            if (player_IDs != null) {
                for (int i = 0; i < player_IDs.length; ++i) {
                    ItemList.addItem("relation", (short) height);
                }
            }
        }

        // Focus starts on the list (0); 1, 2 and 3 are the add, delete and centred buttons.
        relation_mainidx = 0;
    }

    /**
     * Returns 0 after a tap or a row tap, 1 when focus leaves for the return button, -1 otherwise;
     * taps on the buttons only move focus, and the confirm comes later.
     */
    public static int runTabRelation() {
        if (BaseInput.isPointerAction(1, player_delBtn[0], player_delBtn[1], player_delBtn[2],
                player_delBtn[3])) {
            UtilAPI.initButtonSelect();
            relation_mainidx = 2;
            BaseInput.clearState();
            return 0;
        }

        // The add button exists only for friends and the centred button only for strangers, so
        // each tap test is gated by player_Type.
        if (player_Type == 0 && BaseInput.isPointerAction(1, player_addBtn[0],
                player_addBtn[1], player_addBtn[2], player_addBtn[3])) {
            UtilAPI.initButtonSelect();
            relation_mainidx = 1;
            BaseInput.clearState();
            return 0;
        }

        if (player_Type == 1 && BaseInput.isPointerAction(1, player_StrongerDrena[0],
                player_StrongerDrena[1], player_StrongerDrena[2], player_StrongerDrena[3])) {
            UtilAPI.initButtonSelect();
            relation_mainidx = 3;
            BaseInput.clearState();
            return 0;
        }

        // Key 2 steps right through the buttons; from the last one (3 for strangers, 2 otherwise)
        // it returns 1. For friends focus moves 1 to 2 and then leaves.
        if (relation_mainidx != 0 && mainMenuIdx == 0) {
            if (BaseInput.isSingleKeyPressed(2)) {
                BaseInput.clearState();

                if (relation_mainidx >= ((player_Type == 1) ? 3 : 2)) {
                    return 1;
                } else {
                    relation_mainidx++;
                }
            } else if (BaseInput.isSingleKeyPressed(1)) {
                // Key 1 steps left. Friends go 2, 1, 0; other types jump from delete (2) straight
                // to the list, since they have no add button, and from 3 back to 2.
                if (player_Type == 0) {
                    if (relation_mainidx > 0) {
                        relation_mainidx--;
                    }
                } else {
                    if (relation_mainidx == 2) {
                        relation_mainidx = 0;
                    } else if (relation_mainidx > 0) {
                        relation_mainidx--;
                    }
                }
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(65536)) {
                choosedTabRelation();
                BaseInput.clearState();
            }
        }
        int idx = ItemList.runItemList("relation", (byte) ((relation_mainidx == 0 && mainMenuIdx == 0) ? 3 : 2));

        // An empty list passes focus to add for friends; moving past the last row goes to add for
        // friends and to delete for the others.
        if (ItemList.getItemNum("relation") <= 0 && relation_mainidx == 0 && mainMenuIdx == 0) {
            relation_mainidx = 1;
        } else if (idx == ItemList.getItemNum("relation") && relation_mainidx == 0 && mainMenuIdx == 0) {
            if (player_Type == 0) {
                relation_mainidx = 1;
            } else {
                relation_mainidx = 2;
            }
            BaseInput.clearState();
        } else if (idx <= -100) {
            relation_mainidx = 0;
            return 0;
        } else if (idx >= 10000) {
            choosedTabRelation();
        }

        if (isRelationReq) {
            UtilAPI.showHourGlass();
        }

        return -1;
    }

    /**
     * Acts on relation_mainidx: 1 opens the find dialog to add a friend, 2 the delete list, 0 the
     * selected player's page, 3 the illustration.
     */
    public static void choosedTabRelation() {
        if (relation_mainidx == 1) {
            initRelation(6);
            UIHandler.isDrawAlph = true;
            status = 2;
        } else if (relation_mainidx == 2) {
            UIHandler.isDrawAlph = true;
            initRelation(0);
            status = 2;
        } else if (relation_mainidx == 0) {
            UIHandler.isDrawAlph = true;
            initRelation(4);
            status = 2;
            // The page is built by initRelation(4) before the reply, and reqRoleInfoResult builds
            // it again when it arrives.
            reqRoleInfo(player_IDs[ItemList.getSelectIdx("relation")], null);
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2100, "di_获取君信息", null));
        } else if (relation_mainidx == 3) {
            UIHandler.isDrawAlph = true;
            // The illustration text is cached in UIHandler.DrenationInfo[8]; when absent a fetch
            // is started and status is not changed.
            if (UIHandler.DrenationInfo == null || UIHandler.DrenationInfo[8] == null) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
                UIHandler.reqDrenationInfo((byte) 8);
            } else {
                initRelation(8);
                status = 2;
            }

        }
    }

    /**
     * Draws the list, then the buttons for player_Type; each button is highlighted when its
     * relation_mainidx value holds focus.
     */
    public static void drawTabRelation() {
        short iX = ItemList.getPosInfo("relation")[0], iY = ItemList.getPosInfo("relation")[1],
                iW = ItemList.getPosInfo("relation")[2], iH = ItemList.getPosInfo("relation")[3];
        if (ItemList.getItemNum("relation") > 0 && !isRelationReq) {
            ItemList.drawScroll("relation", iX + iW, iY, iH);
            int iHeight = ItemList.getPosInfo("relation")[5] / ItemList.getItemNum("relation");
            iHeight -= 3;
            short uY = ItemList.getPosInfo("relation")[4];
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(iX, iY - 3, iW, iH);
            for (int i = 0; i < ItemList.getItemNum("relation"); ++i) {
                int dY = ItemList.getItemPos("relation", i);
                boolean isSelected = (ItemList.getSelectIdx("relation") == i && relation_mainidx == 0 && mainMenuIdx == 0);
                // Only rows partly inside the box are drawn.
                if (dY + iHeight - uY > 0 && dY - uY <= iH) {
                    UtilAPI.drawBox((byte) 5, iX, iY + dY - uY, iW, iHeight);
                    dY = iY - uY + dY;
                    int posx = 5, range = 10;

                    String name = Social.getName(player_Type, player_IDs[i]);
                    String country = Social.getCountryFlag(player_Type, player_IDs[i]);
                    int lv = Social.getLevel(player_Type, player_IDs[i]);
                    String sex = (Social.getSex(player_Type, player_IDs[i]) == 0)
                            ? SentenceExtraction.getSentenceByTitle(222, "di_女", null)
                            : SentenceExtraction.getSentenceByTitle(221, "di_男", null);
                    String detail = "  " + sex + " (" + country + " "
                            + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] { { "等级", "" + lv } })
                            + ")";

                    // Name and detail use 30 rather than the row height for vertical centring, so
                    // the second enemy line starts one FontH lower.
                    UtilAPI.drawStokeText(name, iX + posx, (short) (dY + (30 - FontH) / 2), 0x7EF8C3, 0, 0);
                    UtilAPI.drawStokeText(detail, iX + posx + range + BasePaint.getStringWidth(name) - 5,
                            (short) (dY + (30 - FontH) / 2), 0x339999, 0, 0);

                    // Enemies get a second line with the hatred value from Social.getHared.
                    if (player_Type == 2) {
                        int hared = Social.getHared(player_IDs[i]);
                        String haredStr = SentenceExtraction.getSentenceByTitle(1079, "di_仇恨值", null) + hared;
                        UtilAPI.drawStokeText(haredStr, iX + posx, (short) (dY + (30 - FontH) / 2 + FontH), 0x32C859, 0, 0);
                    }
                    if (isSelected) {
                        dY -= 3;
                        UtilAPI.drawBox((byte) 3, iX - 2, dY, iW + 4, iHeight + 6);

                    }
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        } else {
            UtilAPI.drawBox((byte) 5, iX, iY, iW, iH);
            UtilAPI.drawStokeText(isRelationReq ? SentenceExtraction.getSentenceByTitle(219, "di_请求中", null)
                    : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), iX + 5, iY + 10, 0x7EF8C3, 0, 0);

        }

        // Add for friends and the centred button for strangers; delete is drawn for all three
        // types.
        if (player_Type == 0) {
            UtilAPI.drawButton(player_addBtn[0], player_addBtn[1], (byte) 8, player_addBtn[2], 2792,
                    relation_mainidx == 1 && mainMenuIdx == 0);
        } else if (player_Type == 1) {
            UtilAPI.drawButton(player_StrongerDrena[0], player_StrongerDrena[1], (byte) 8, player_StrongerDrena[2], 2659,
                    relation_mainidx == 3 && mainMenuIdx == 0);
        }
        UtilAPI.drawButton(player_delBtn[0], player_delBtn[1], (byte) 8, player_delBtn[2], 2643,
                relation_mainidx == 2 && mainMenuIdx == 0);
    }

    /**
     * Cleared whenever a common tip closes, so neither preselection outlives the search that set
     * it.
     */
    static void destyBoolean() {
        isFromAddFriend = false;
        isFromBrother = false;
    }

    /**
     * Stores the step and prepares it: 0 the delete list, 4 the player page, 6 the find dialog, 8
     * the illustration.
     */
    public static void initRelation(int type) {
        relationStatus = (byte) type;
        if (relationStatus == 0) {
            initRelDel();
        } else if (relationStatus == 4) {
            initKing(0);
        } else if (relationStatus == 6) {
            initFindKing();
        } else if (relationStatus == 8) {
            UIHandler.initIllu(UIHandler.DrenationInfo[8], (short) 2659, null, 0);
        }
    }

    /**
     * Returns 0 to leave for the main menu; each relationStatus step runs its own dialog.
     */
    public static int runRelation() {
        if (relationStatus == 0) {
            return runRelDel();
        } else if (relationStatus == 2) {//联网删除请求
            int result = UtilAPI.runComTip();
            if (result == 0) {
                relationStatus = 0;
                // Deleting sends relation type 1 with player_Type as the condition, targeting the
                // row selected in the delete list.
                reqActRoleRelation(player_IDs[ItemList.getSelectIdx("reldel")], null, 1, player_Type);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1080, "di_联网删除请求", null));
            } else if (result == 1) {
                relationStatus = 0;
            }
        } else if (relationStatus == 4) {
            // The page step closes the screen when runKing returns 0.
            int ret = runKing();
            if (ret == 0) return 0;
        } else if (relationStatus == 6) {//查找好友
            int ret = getFindResult();
            // 0 means no lookup yet, so the find dialog runs; -1 clears the failed lookup, and 1
            // switches to the page step.
            if (ret == 0) {
                ret = runFindKing();
                if (ret == 0) return 0;
                else if (ret == 1) {
                    if (getFindKingName().equals("")) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1061, "di_提示君主名为空", null));
                    } else {
                        // Adding oneself is refused and status 0 returns to the main menu.
                        if (getFindKingName().equals(Role.getName())) {
                            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1081, "di_提示不能友己", null));
                            status = 0;
                        } else {
                            // isFromAddFriend makes initKingInfo preselect the befriend command on
                            // the found player's page.
                            isFromAddFriend = true;
                            reqRoleInfo(-1, getFindKingName());
                            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2100, "di_获取君信息", null));
                            setKingShowType(0);
                        }
                    }
                }
            } else if (ret == -1) {
                isFromAddFriend = false;
                clearFindResult();
            } else if (ret == 1) {
                // Lookup succeeded, so the page step shows the found player.
                relationStatus = 4;
            }
        } else if (relationStatus == 8) {
            return UIHandler.runIllu();
        }
        return -1;
    }

    public static void drawRelation() {
        if (relationStatus == 0) {
            drawRelDel();
        } else if (relationStatus == 2) {
            UtilAPI.drawComTip();
        } else if (relationStatus == 4) {
            drawKing();
        } else if (relationStatus == 6) {
            drawFindKing();
        } else if (relationStatus == 8) {
            UIHandler.drawIllu();
        }

    }


    /**
     * Delete list: a return command and one row per id in player_IDs, which must be non-null here;
     * enemy rows are two lines high.
     */
    public static void initRelDel() {
        String[] str = {"reldel_return"};
        CommandList.destroy("reldel", true);
        Command.newCmd(str[0], 8, 2547, 2547, "", BW);
        if (CommandList.newCmdGroup("reldel") == 0) {
            CommandList.addGroupCmd("reldel", str[0], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
        }
        // Enemy rows: 3 + FontH + FontH + 3, for example 30 with FontH 12.
        int height;
        if (player_Type == 2)
            height = 3 + FontH + FontH + 3;
        else
            height = 30;
        ItemList.destroy("reldel");
        if (ItemList.newItemList("reldel", new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
                (short) (UtilAPI.ComSecondUI_W - 10), (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BH)}) == 0) {
            // player_IDs must be non-null when this runs, since its length is read without a
            // check.
            for (int i = 0; i < player_IDs.length; i++) {
                ItemList.addItem("reldel", height);
            }
        }
        reldel_mainidx = 0;

    }

    /**
     * Returns 0 when return is chosen, -1 otherwise; confirming a row opens the delete
     * confirmation (step 2).
     */
    public static int runRelDel() {
        // When Social reports the list changed, for example after a deletion reply, the list is
        // rebuilt before input is handled.
        if (Social.isUpdated(player_Type)) {
            initRelDel();
        }
        int ret = -1;
        int idx = UtilAPI.runButtonSelect();
        if (idx == 0) {
            if (reldel_mainidx == 1) {
                byte returnDirec = CommandList.getSelectIdx("reldel");
                if ((BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))
                        && returnDirec == 0) {
                    reldel_mainidx = 0;
                    BaseInput.clearState();
                }
            }

            if (BaseInput.isSingleKeyPressed(131072)) {
                reldel_mainidx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("reldel", 0);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(262144)) {
                reldel_mainidx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("reldel", CommandList.getCmdNum("reldel") - 1);
                BaseInput.clearState();
            }

            // CommandList.run gets 3 when the return command holds focus, else 2.
            boolean isButtonKey = (reldel_mainidx == 1) ? true : false;
            String cmd = CommandList.run("reldel", isButtonKey ? 3 : 2);
            if (cmd.endsWith("2")) {
                idx = 2;
            } else if (cmd.endsWith("1")) {
                reldel_mainidx = 1;
            }

            isButtonKey = (reldel_mainidx == 0) ? true : false;

            int ret_list = ItemList.runItemList("reldel", isButtonKey ? 3 : 2);
            // runItemList results are ignored when the list is empty and holds focus.
            if (ItemList.getItemNum("reldel") > 0 || reldel_mainidx != 0) {
                if (ret_list == ItemList.getItemNum("reldel") && reldel_mainidx == 0) {
                    reldel_mainidx = 1;
                    BaseInput.clearState();
                } else if (ret_list <= -100) {
                    reldel_mainidx = 0;
                } else if (ret_list >= 10000) {
                    reldel_mainidx = 0;
                    idx = 2;
                }
            }
        }

        // reldel_mainidx picks the target: 0 the selected row, 1 the return command.
        if (idx == 2) {
            switch (reldel_mainidx) {
                case 0: {
                    relationStatus = 2;
                    int reldel_idx = ItemList.getSelectIdx("reldel");
                    String[] str1 = new String[3];
                    str1[0] = SentenceExtraction.getSentenceByTitle(1041, "di_好友", null);
                    str1[1] = SentenceExtraction.getSentenceByTitle(1042, "di_陌生人", null);
                    str1[2] = SentenceExtraction.getSentenceByTitle(1043, "di_仇人", null);
                    // Key/value pairs filled into the confirmation sentence: the relation type
                    // label and the player's name.
                    String[][] data = new String[][]
                            {
                                    new String[]{"社交类型", str1[player_Type]},
                                    new String[]{"君主名", Social.getName(player_Type, player_IDs[reldel_idx])},
                            };
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1082, "re_删除社交", data), 0);
                }
                break;
                case 1: {
                    // Index 1 in reldel_mainidx is the return command; ret 0 closes the screen.
                    ret = 0;
                }
                break;
            }
        }
        return ret;
    }

    /**
     * Draws the delete list in the second-level panel; enemy rows add a hatred line below the
     * name.
     */
    public static void drawRelDel() {
        UIHandler.drawComSecondUI((short) 2905);
        CommandList.draw("reldel", reldel_mainidx == 1 ? true : false, false);

        short x = ItemList.getPosInfo("reldel")[0];
        short y = ItemList.getPosInfo("reldel")[1];
        short w = ItemList.getPosInfo("reldel")[2];
        short h = ItemList.getPosInfo("reldel")[3];

        if (ItemList.getItemNum("reldel") > 0 && !isRelationReq) {
            //数据
            ItemList.drawScroll("reldel", x + w, y, h);
            int dy = ItemList.getPosInfo("reldel")[5] / ItemList.getItemNum("reldel") - 3;
            int vy = ItemList.getPosInfo("reldel")[4];
            int clip[] = BasePaint.getClip();
            BasePaint.setClip(x, y - 3, w, h);
            for (int i = 0; i < ItemList.getItemNum("reldel"); ++i) {
                int drawY = ItemList.getItemPos("reldel", i);
                if ((drawY + dy - vy) <= 0 || drawY - vy > h)
                    continue;
                boolean itemSelect = (ItemList.getSelectIdx("reldel") == i && reldel_mainidx == 0) ? true : false;
                UtilAPI.drawBox(5, x, y + drawY - vy, w, dy);
                drawY = y - vy + drawY;
                String name = Social.getName(player_Type, player_IDs[i]);
                String country = Social.getCountryFlag(player_Type, player_IDs[i]);
                String sex = Social.getSex(player_Type, player_IDs[i]) == 0 ? SentenceExtraction.getSentenceByTitle(222, "di_女", null) : SentenceExtraction.getSentenceByTitle(221, "di_男", null);

                int level = Social.getLevel(player_Type, player_IDs[i]);

                String info = sex + " (" + country + " " +
                        SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", level + ""}}) + ")";

                // Enemy rows start at the row top so both lines fit; other rows are centred
                // vertically.
                if (player_Type == 2) {//仇人
                    UtilAPI.drawStokeText(name, x + 5, drawY,
                            8321219,
                            0,
                            0);
                    UtilAPI.drawStokeText(info, x + 5 + 10 + BasePaint.getStringWidth(name) - 5, drawY,
                            3381657,
                            0,
                            0);
                    int haled = Social.getHared(player_IDs[i]);
                    UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1079, "di_仇恨值", null) + haled, x + 5, drawY + FontH,
                            3328089,
                            0,
                            0);
                } else {
                    UtilAPI.drawStokeText(name, x + 5, drawY + (dy - FontH) / 2,
                            8321219,
                            0,
                            0);
                    UtilAPI.drawStokeText(info, x + 5 + 10 + BasePaint.getStringWidth(name) - 5, drawY + (dy - FontH) / 2,
                            3381657,
                            0,
                            0);
                }
                if (itemSelect) {
                    drawY -= 3;
                    UtilAPI.drawBox(3, x - 2, drawY, w + 4, dy + 6);
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
            // The down line is drawn only when rows exist.
            UIHandler.drawDownLine();
        } else {
            UtilAPI.drawBox(5, x, y, w, h);
            String str = isRelationReq ? SentenceExtraction.getSentenceByTitle(219, "di_请求中", null) :
                    SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null);
            UtilAPI.drawStokeText(str, x + 5, y + 10,
                    8321219,
                    0,
                    0);
        }
    }


    //////////////////////////////////////////////君主信息///////////////////////////////////////
    static void initKing(int type) {
        // Always starts on the info step, whatever sub-dialog was open before.
        kingStatus = 0;
        initKingInfo(type);

    }

    /**
     * Stored for the next initKingInfo; reqRoleInfo resets it to 0, so callers set it after
     * sending the request.
     */
    static void setKingShowType(int type) {
        kingType = (byte) type;
    }

    /**
     * Fills the same king fields as reqRoleInfoResult from a caller's values; it builds no page,
     * so the caller must call initKing afterwards.
     */
    public static void initKingData(String name, byte NPC, long playerID, byte sex, byte level, String country, String flag, long popularity, int rank, String duty, long contri,
                                    short city, byte curFief, byte resource, long battlePower, byte curKingStatus, String armyName, byte armyDuty, short head, short achieve, short call) {
        kingName = name;
        kingID = playerID;
        kingNPC = NPC;
        kingSex = sex;
        kingLevel = level;
        kingCountry = country;
        kingFlag = flag;
        kingPopular = popularity;
        kingRank = rank;
        kingDuty = duty;
        kingContri = contri;
        kingCity = city;
        kingFief = curFief;
        kingResource = resource;
        kingBattlePoint = battlePower;
        // The parameter shadows the field, so the field is named through the class.
        FriendManage.curKingStatus = curKingStatus;
        kingArmyName = armyName;
        kingInArmyDuty = armyDuty;
        kingHead = head;
        kingAchieve = achieve;
        kingCall = call;

    }

    /**
     * Returns 0 when the page should close, 1 and 2 for agree and reject in the request layout, -1
     * otherwise. A failed lookup closes the page at once.
     */
    static int runKing() {
        // -1 means the reply said the player does not exist; the result is cleared so the next
        // search starts clean.
        if (getFindResult() == -1) {
            clearFindResult();
            return 0;
        }
        if (kingStatus == 0) {
            return runKingInfo();
        } else if (kingStatus == 1) {
            runKingCityList();
        } else if (kingStatus == 2) {
            if (CityManager.runCity() == 0) {
                kingStatus = 1;
            }
        } else if (kingStatus == 3) {
            // Fief list: 0 goes back to the info step, 1 opens the chosen fief with rows read at
            // FiefManager.ItemListIDx.
            int ret = FiefManager.runComListChoose();
            if (ret == 0) {
                kingStatus = 0;
                initKingInfo(kingType);
            } else if (ret == 1) {
                kingStatus = 4;
                // Every PlayerFief_ array is indexed with the same row, so all of them must come
                // from one reqRoleFiefListResult.
                CityManager.initFief(PlayerFief_city[FiefManager.ItemListIDx], PlayerFief_scale[FiefManager.ItemListIDx],
                                     PlayerFief_x[FiefManager.ItemListIDx], PlayerFief_y[FiefManager.ItemListIDx],
                                     PlayerFief_country, kingFlag, PlayerFief_name[FiefManager.ItemListIDx], PlayerFief_king,
                                     kingLevel, kingNPC, PlayerFief_Id[FiefManager.ItemListIDx], PlayerFief_level[FiefManager.ItemListIDx],
                                     curKingStatus);
            }
        } else if (kingStatus == 4) {
            if (CityManager.runFief() == 0) {
                kingStatus = 3;
            }
        } else if (kingStatus == 11) //收徒弟
        {
            // Confirmation steps: result 1 cancels and 0 sends the request; both go back to the
            // info step without rebuilding it.
            int result = UtilAPI.runComTip();
            if (result == 1) {
                kingStatus = 0;
            } else if (result == 0) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1083, "di_联网收徒邀请", null));
                // Clan control type 2 is sent with both id and name; the name is written since it
                // is non-null.
                reqActClanCtrl(kingID, kingName, 2);
                kingStatus = 0;
            }
        } else if (kingStatus == 5) //结拜兄弟
        {
            int result = UtilAPI.runComTip();
            if (result == 1) {
                kingStatus = 0;
            } else if (result == 0) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1084, "di_联网结拜邀请", null));
                // Brother control type 0 invites the viewed player.
                ReqActBrotherCtrl(kingID, kingName, 0);
                kingStatus = 0;
            }
        } else if (kingStatus == 14) //拜师请求
        {
            int result = UtilAPI.runComTip();
            if (result == 1) {
                kingStatus = 0;
            } else if (result == 0) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1085, "di_联网拜师请求", null));
                // Clan control type 0 applies to the viewed player as master.
                reqActClanCtrl(kingID, kingName, 0);
                kingStatus = 0;
            }
        } else if (kingStatus == 13)//邀请入国
        {
            int result = UtilAPI.runComTip();
            if (result == 1) {
                kingStatus = 0;
            } else if (result == 0) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1086, "di_联网邀请入国", null));
                // Country member control type 1 invites the viewed player to the country.
                reqCountryMemberCtrl(kingID, kingName, 1);
                kingStatus = 0;
            }

        } else if (kingStatus == 7) {
            // Step 7 only waits for its tip to be cancelled.
            int result = UtilAPI.runComTip();
            if (result == 1) {
                kingStatus = 0;
            }
        } else if (kingStatus == 10) {
            // Single mail: 0 returns to the page; 1 sends when both fields are filled, and the
            // page is rebuilt either way.
            int result = runAllMail();
            if (result == 0) {
                kingStatus = 0;
                initKingInfo(kingType);
            } else if (result == 1) {
                if (mailTitle.equals("")) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1065, "di_提示邮标为空", null));
                } else if (mailCont.equals("")) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1066, "di_提示邮容为空", null));
                } else {
                    // Mail type 0 sends to mailOrient, the name initAllMail got from the page.
                    MessageManage.reqSendMsg(0, mailOrient, mailTitle, mailCont);
                }
                kingStatus = 0;
                initKingInfo(kingType);
            }
        } else if (kingStatus == 9) {//君主聊天
            int result = runKingPriChat();
            if (result == 0) {
                kingStatus = 0;
                initKingInfo(kingType);
            } else if (result == 1) {
                // Private chat sends through Chat with the type at index 8 and shows success or
                // failure from sendMSG's result.
                boolean ret = Chat.sendMSG(Chat.getTypeIdx(8), -1, chatCont, chatOrient);
                if (ret)
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1087, "di_提示发送成功", null));

                else
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1088, "di_提示发送失败", null));

                kingStatus = 0;
                initKingInfo(kingType);
            }

        } else if (kingStatus == 15)//踢出师门
        {
            int result = UtilAPI.runComTip();
            if (result == 0) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1089, "di_联网踢出师门", null));
                // Kicking closes the page once the request is sent; the reply refreshes the member
                // lists.
                reqActClanCtrl(kingID, kingName, 7);
                return 0;
            } else if (result == 1) {
                kingStatus = 0;
            }
        } else if (kingStatus == 16) {//社交为本国奉献值
            // Resource distribution ends when CountryManager.storeStatus is -1 or its dialog
            // returns 0.
            if (CountryManager.storeStatus == -1 || CountryManager.runStoreContri() == 0) {
                kingStatus = 0;
            }
        } else if (kingStatus == 17) {//君主展示荣誉
            int ret = MineAchieve.run();
            if (ret == 0) {
                kingStatus = 0;
                // After the achievement screen an extra dimming layer is drawn once.
                UIHandler.fillAlphaRect(1714690, 80, 0, 0, SCREEN_W, SCREEN_H);
            }
        } else if (kingStatus == 18) {
            int ret = MineAchieve.run();
            if (ret == 0) {
                kingStatus = 0;
                UIHandler.fillAlphaRect(1714690, 80, 0, 0, SCREEN_W, SCREEN_H);
            }
        }
        return -1;
    }

    /**
     * Mirrors runKing: confirmation steps draw the info page under their tip, and the kick step
     * adds a dimming layer between them.
     */
    static void drawKing() {
        if (kingStatus == 0) {
            drawKingInfo();
        } else if (kingStatus == 1) {
            drawKingCityList();
        } else if (kingStatus == 2) {
            CityManager.drawCity();
        } else if (kingStatus == 3) {
            FiefManager.drawComListChoose();
        } else if (kingStatus == 4) {
            CityManager.drawFief();
        } else if (kingStatus == 11) {
            drawKingInfo();
            UtilAPI.drawComTip();
        } else if (kingStatus == 5) {
            drawKingInfo();
            UtilAPI.drawComTip();
        } else if (kingStatus == 14) {
            drawKingInfo();
            UtilAPI.drawComTip();
        } else if (kingStatus == 13) {
            drawKingInfo();
            UtilAPI.drawComTip();
        } else if (kingStatus == 7) {
            drawKingInfo();
            UtilAPI.drawComTip();
        } else if (kingStatus == 10) {
            drawAllMail();
        } else if (kingStatus == 9) {
            drawKingPriChat();
        } else if (kingStatus == 15) {
            drawKingInfo();
            UIHandler.fillAlphaRect(1714690, 80, 0, 0, SCREEN_W, SCREEN_H);
            UtilAPI.drawComTip();
        } else if (kingStatus == 16) {
            CountryManager.drawStoreCountri();
        } else if (kingStatus == 17) {//君主展示荣誉
            MineAchieve.draw();
        } else if (kingStatus == 18) {
            MineAchieve.draw();
        }
    }

    /**
     * Builds the detail page. All 16 commands are created, but only some join the group, and the
     * group order sets their indices: four check buttons first, then the bottom rows. The info
     * panel and its scroll height are set up last.
     */
    static void initKingInfo(int type) {
        kingType = (byte) type;

        // Info box width and height: the panel minus 10 in width and minus two button rows and 20
        // pixels in height.
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - 2 * BH;

        kinginfo_Mianidx = 4;

        // Parallel arrays: usingCmd names, mid image ids and ctitle texts with the same index
        // describe one command.
        String[] usingCmd = new String[16];
        short[] mid = new short[16];
        String[] ctitle = new String[16];
        usingCmd[0] = "kinginfo_AchieveCheck";
        usingCmd[1] = "kinginfo_AchiNameCheck";
        usingCmd[2] = "kinginfo_citycheck";
        usingCmd[3] = "kinginfo_fiefcheck";
        usingCmd[4] = "kinginfo_rescheck";
        usingCmd[5] = "kinginfo_siliao";
        usingCmd[6] = "kinginfo_baishi";
        usingCmd[7] = "kinginfo_shoutu";
        usingCmd[8] = "kinginfo_jiebai";
        usingCmd[9] = "kinginfo_befriend";
        usingCmd[10] = "kinginfo_sendmail";
        usingCmd[11] = "kinginfo_return";
        usingCmd[12] = "kinginfo_agree";
        usingCmd[13] = "king_rejust";
        usingCmd[14] = "king_kick";
        usingCmd[15] = "king_resource";
        mid[0] = 2545;
        mid[1] = 2545;
        mid[2] = 2545;
        mid[3] = 2545;
        mid[4] = 2545;
        mid[5] = 2842;
        mid[6] = 2830;
        mid[7] = 2615;
        mid[8] = 2606;
        mid[9] = 3298;
        mid[10] = 3307;
        mid[11] = 2547;
        mid[12] = 3130;
        mid[13] = 3118;
        mid[14] = 3271;
        mid[15] = 3251;
        ctitle[0] = "";
        ctitle[1] = "";
        ctitle[2] = "";
        ctitle[3] = "";
        ctitle[4] = "";
        ctitle[5] = "私聊";
        ctitle[6] = "拜师";
        ctitle[7] = "";
        ctitle[8] = "";
        ctitle[9] = "";
        ctitle[10] = "";
        ctitle[11] = "";
        ctitle[12] = "同意";
        ctitle[13] = "拒绝";
        ctitle[14] = "剔除";
        ctitle[15] = "发资";

        CommandList.destroy("kinginfo", true);
        // Commands use BW as width; titles are empty for most, so only their images show.
        for (int i = 0; i < usingCmd.length; i++) {
            Command.newCmd(usingCmd[i], 8, mid[i], mid[i], ctitle[i], BW);
        }

        // Group order counts: runKingInfo and drawKingInfo take indices 0 to 3 to be the four
        // check buttons.
        if (CommandList.newCmdGroup("kinginfo") == 0) {
            if (kingType == 0) {
                // The check buttons stack in the right column below the first five text lines, one
                // BH apart.
                CommandList.addGroupCmd("kinginfo", usingCmd[0], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH);
                CommandList.addGroupCmd("kinginfo", usingCmd[1], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH + BH);
                CommandList.addGroupCmd("kinginfo", usingCmd[2], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH + 2 * BH);
                CommandList.addGroupCmd("kinginfo", usingCmd[3], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH + 3 * BH);
                int startX = UtilAPI.ComSecondUI_X + 5;
                int startY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - 2 * BH;
                // Spacing for four buttons across the panel: ComSecondUI_W 220 and BW 50 give (220
                // - 200 - 10) / 3 = 3.
                int space = (UtilAPI.ComSecondUI_W - 4 * BW - 10) / 3;


                CommandList.addGroupCmd("kinginfo", usingCmd[5], startX, startY);
                // Apply-master and recruit appear only for getClan() values 2 and -1; value 0 gets
                // kick or recruit depending on getClanRelation; value 1 gets neither.
                if (Social.getClan() == 2 || Social.getClan() == -1) {
                    CommandList.addGroupCmd("kinginfo", usingCmd[6], startX + BW + space, startY);
                    CommandList.addGroupCmd("kinginfo", usingCmd[7], startX + 2 * (BW + space), startY);
                } else {
                    if (Social.getClan() == 0) {
                        if (Social.getClanRelation(kingName) == 0) {
                            CommandList.addGroupCmd("kinginfo", usingCmd[14], (SCREEN_W - BW) / 2, startY);
                        } else {
                            CommandList.addGroupCmd("kinginfo", usingCmd[7], (SCREEN_W - BW) / 2, startY);
                        }
                    }
                }
                // The brother command ends the first row in every case; the second row holds
                // befriend, mail, resource and return.
                CommandList.addGroupCmd("kinginfo", usingCmd[8], startX + 3 * (BW + space), startY);
                startY += BH + 5;
                space = (UtilAPI.ComSecondUI_W - 4 * BW - 10) / 3;
                CommandList.addGroupCmd("kinginfo", usingCmd[9], startX, startY);
                CommandList.addGroupCmd("kinginfo", usingCmd[10], startX + BW + space, startY);
                CommandList.addGroupCmd("kinginfo", usingCmd[15], startX + 2 * (BW + space), startY);
                CommandList.addGroupCmd("kinginfo", usingCmd[11], startX + 3 * (BW + space), startY);

                // Counting group indices in add order, befriend is 6 for getClan() 1, 7 for 0 and
                // 8 for 2 or -1, so these preselect befriend after a friend search.
                if (isFromAddFriend) {
                    if (Social.getClan() == 1) {
                        CommandList.setSelectIdx("kinginfo", 6);
                    } else if (Social.getClan() == 0) {
                        CommandList.setSelectIdx("kinginfo", 7);
                    } else {
                        CommandList.setSelectIdx("kinginfo", 8);
                    }
                    isFromAddFriend = false;
                }
                // Index 7 is the brother command when getClan() is 2 or -1.
                if (isFromBrother) {
                    CommandList.setSelectIdx("kinginfo", 7);
                    isFromBrother = false;
                }
            } else if (kingType == 1) {
                // Request layout: the same four check buttons, then agree, reject and return in
                // one row.
                CommandList.addGroupCmd("kinginfo", usingCmd[0], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH);
                CommandList.addGroupCmd("kinginfo", usingCmd[1], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH + BH);
                CommandList.addGroupCmd("kinginfo", usingCmd[2], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH + 2 * BH);
                CommandList.addGroupCmd("kinginfo", usingCmd[3], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH + 3 * BH);
                int startX = UtilAPI.ComSecondUI_X + 5;
                int startY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
                // Three buttons spaced across the panel: with ComSecondUI_W 220 and BW 50, (220 -
                // 150 - 10) / 2 = 30.
                int space = (UtilAPI.ComSecondUI_W - 3 * BW - 10) / 2;
                CommandList.addGroupCmd("kinginfo", usingCmd[12], startX, startY);
                CommandList.addGroupCmd("kinginfo", usingCmd[13], startX + BW + space, startY);
                CommandList.addGroupCmd("kinginfo", usingCmd[11], startX + 2 * (BW + space), startY);
            }
        }
        // The info panel's scroll size is 14 text lines plus 10; its view height is BOX_H.
        InfoPanel.destroy("kinginfo");
        InfoPanel.newInfoPanel("kinginfo", new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) UtilAPI.ComSecondUI_W, (short) BOX_H});
        InfoPanel.setSize("kinginfo", UtilAPI.ComSecondUI_W, 14 * FontH + 10);
    }

    /**
     * Runs the selected command, then keeps the panel scroll in step with the selection and moves
     * the check buttons with the text.
     */
    static int runKingInfo() {
        String[] usingCmd = new String[16];
        usingCmd[0] = "kinginfo_AchieveCheck";
        usingCmd[1] = "kinginfo_AchiNameCheck";
        usingCmd[2] = "kinginfo_citycheck";
        usingCmd[3] = "kinginfo_fiefcheck";
        usingCmd[4] = "kinginfo_rescheck";
        usingCmd[5] = "kinginfo_siliao";
        usingCmd[6] = "kinginfo_baishi";
        usingCmd[7] = "kinginfo_shoutu";
        usingCmd[8] = "kinginfo_jiebai";
        usingCmd[9] = "kinginfo_befriend";
        usingCmd[10] = "kinginfo_sendmail";
        usingCmd[11] = "kinginfo_return";
        usingCmd[12] = "kinginfo_agree";
        usingCmd[13] = "king_rejust";
        usingCmd[14] = "king_kick";
        usingCmd[15] = "king_resource";
        // Key 262144 jumps to the last command, which is return in both layouts.
        if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("kinginfo", CommandList.getCmdNum("kinginfo") - 1);
            BaseInput.clearState();
        }
        // The selection before this pass is kept so a change can be seen after the commands run.
        int lastSel = CommandList.getSelectIdx("kinginfo");
        String cmdName = CommandList.run("kinginfo", 3);
        // The name ends in a suffix; only results ending in 2 are treated as activation, and the
        // suffix is stripped.
        if (cmdName.endsWith("2")) {
            cmdName = cmdName.substring(0, cmdName.length() - 1);
            if (cmdName.equals(usingCmd[0])) {
                // -100 in kingAchieve means the player hides achievements; both achievement
                // buttons then only show a tip.
                if (kingAchieve == -100) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1090, "di_提示隐藏成就", null));
                } else {
                    kingStatus = 17;
                    MineAchieve.setCallStatus(1);
                    MineAchieve.init(0);
                }
            } else if (cmdName.equals(usingCmd[1])) {
                if (kingAchieve == -100) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1090, "di_提示隐藏成就", null));
                } else {
                    kingStatus = 18;
                    MineAchieve.setCallStatus(1);
                    MineAchieve.init(1);
                }
            } else if (cmdName.equals(usingCmd[2])) {
                // Requests page 1 of the viewed player's cities; the reply switches to the city
                // list step.
                reqRoleCityList(kingID, null, 1);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(850, "di_联网城池列表", null));
            } else if (cmdName.equals(usingCmd[3])) {
                // Requests the viewed player's fiefs; the reply switches to the fief list step.
                reqRoleFiefList(kingID, kingName);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(189, "di_联网封地列表", null));
            } else if (cmdName.equals(usingCmd[4])) {
                // resource check does nothing here
            } else if (cmdName.equals(usingCmd[11])) {
                // Return, agree and reject destroy the group and report 0, 1 or 2 to the caller.
                CommandList.destroy("kinginfo", true);
                return 0;
            } else if (cmdName.equals(usingCmd[12])) {
                CommandList.destroy("kinginfo", true);
                return 1;
            } else if (cmdName.equals(usingCmd[13])) {
                CommandList.destroy("kinginfo", true);
                return 2;
            } else {
                // Social actions are offered only to real players; kingNPC 0 marks a non-NPC.
                if (kingNPC == 0) {
                    if (cmdName.equals(usingCmd[5])) {
                        initKingPriChat(kingName);
                        kingStatus = 9;
                    } else if (cmdName.equals(usingCmd[6])) {
                        kingStatus = 14;
                        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1091, "re_提示拜师对象", new String[][]{{"君主名", kingName}}), 0);
                    } else if (cmdName.equals(usingCmd[7])) {
                        kingStatus = 11;
                        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1092, "re_提示收徒对象", new String[][]{{"君主名", kingName}}), 0);
                    } else if (cmdName.equals(usingCmd[8])) {
                        kingStatus = 5;
                        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1093, "re_提示结拜对象", new String[][]{{"君主名", kingName}}), 0);
                    } else if (cmdName.equals(usingCmd[9])) {
                        // Befriend sends relation type 0 by name with condition 0, and the reply
                        // adds the player.
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1094, "di_联网加为好友", null));
                        reqActRoleRelation(kingID, kingName, 0, 0);
                    } else if (cmdName.equals(usingCmd[10])) {
                        kingStatus = 10;
                        initAllMail(kingName);
                    } else if (cmdName.equals(usingCmd[14])) {
                        kingStatus = 15;
                        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1095, "re_提示逐出对象", new String[][]{{"君主名", kingName}}), 0);
                    } else if (cmdName.equals(usingCmd[15])) {
                        // Resources can be handed only to someone in the player's own country, and
                        // only when the player's duty name equals one of the three sentences
                        // tested below.
                        if (kingCountry.equals(Country.getName())) {
                            String dutyName = Country.getDutyName(Role.getCountryDuty());
                            if (dutyName.equals(SentenceExtraction.getSentenceByTitle(330, "di_国王", null)) || dutyName.equals(SentenceExtraction.getSentenceByTitle(381, "di_丞相", null))
                                    || dutyName.equals(SentenceExtraction.getSentenceByTitle(382, "di_大都督", null))) {
                                kingStatus = 16;

                                // storeStatus -1 ends the distribution step in runKing until the
                                // reply sets it otherwise.
                                CountryManager.storeStatus = -1;
                                CountryManager.initDonate(SentenceExtraction.getSentenceByTitle(219, "di_请求中", null), new short[]{5981, 5982, 2547}, new String[]{"分配铜钱", "分配粮食", "返回"});
                                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(353, "di_联网分配信息", null));
                                CountryManager.reqCountryAssignResourceTip(kingName);
                            } else {
                                // A tip marked as a tip through UtilAPI.setIsTip, so run shows it
                                // above everything.
                                UtilAPI.setIsTip(true);
                                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(383, "di_提示多多努力", null), 1);
                            }
                        } else {
                            // A different country returns at once with a tip.
                            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1096, "di_提示发放资源", null));
                            return -1;
                        }
                    }
                } else {
                    // NPCs get one tip for every social command.
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1097, "di_提示NPC", null));
                }
            }
        }
        int x;
        int y;
        int w;
        // On a selection change the panel scroll (posInfo[5]) jumps to 0 for the first command,
        // otherwise to posInfo[7] - posInfo[3] when that is positive; 200 and 150 give a scroll of
        // 50.
        InfoPanel.run("kinginfo", 2);
        int selectedIdx = CommandList.getSelectIdx("kinginfo");
        if (lastSel != selectedIdx) {
            if (selectedIdx == 0) {
                InfoPanel.getPosInfo("kinginfo")[5] = 0;
            } else {
                w = InfoPanel.getPosInfo("kinginfo")[7] - InfoPanel.getPosInfo("kinginfo")[3];
                if (w > 0) {
                    InfoPanel.getPosInfo("kinginfo")[5] = (short) w;
                }
            }
        }
        // Top of the check buttons, reused each pass so the scroll offset can be subtracted.
        x = UtilAPI.ComSecondUI_CONTENT_Y + 10 + 5 * FontH;
        y = InfoPanel.getPosInfo("kinginfo")[5];
        // The four check buttons move up by the scroll so they travel with the text inside the
        // clip.
        CommandList.setGroupCmdPos("kinginfo", usingCmd[0], UtilAPI.ComSecondUI_X + BOX_W - BW - 5, x - y);
        CommandList.setGroupCmdPos("kinginfo", usingCmd[1], UtilAPI.ComSecondUI_X + BOX_W - BW - 5, BH + x - y);
        CommandList.setGroupCmdPos("kinginfo", usingCmd[2], UtilAPI.ComSecondUI_X + BOX_W - BW - 5, 2 * BH + x - y);
        CommandList.setGroupCmdPos("kinginfo", usingCmd[3], UtilAPI.ComSecondUI_X + BOX_W - BW - 5, x + 3 * BH - y);
        return -1;
    }

	/**
	 * Draws the info text from the king fields inside a clipped, scrolled box; the first four
	 * commands scroll with it and the rest are drawn after the clip is restored.
	 */
	static void drawKingInfo() {
		UIHandler.drawComSecondUI((short) 2790);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX_H);

		InfoPanel.drawScroll("kinginfo", UtilAPI.ComSecondUI_X + BOX_W, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_H);

		int[] clip = BasePaint.getClip();
		// The clip starts 3 pixels above the text so highlights on the first line are not cut.
		BasePaint.setClip(UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 10 - 3, BOX_W, BOX_H - 10);

		// Scroll offset from the info panel; every line is drawn that much higher.
		int infoScrollY = InfoPanel.getPosInfo("kinginfo")[5];
		int infoDrawLeftX = UtilAPI.ComSecondUI_X + 10;
		int infoDrawY = UtilAPI.ComSecondUI_CONTENT_Y + 10 - infoScrollY;

		// titles
		String[][] temp = null;
		String title0 = SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", temp);
		String title1 = SentenceExtraction.getSentenceByTitle(191, "di_属国", temp);
		String title2 = SentenceExtraction.getSentenceByTitle(223, "di_等级", temp) + ":";
		String title3 = SentenceExtraction.getSentenceByTitle(224, "di_官职", temp);
		String title4 = SentenceExtraction.getSentenceByTitle(1920, "di_标题声望", temp) + ":";
		String title5 = SentenceExtraction.getSentenceByTitle(1896, "di_标题战功", temp) + ":";
		String title6 = SentenceExtraction.getSentenceByTitle(332, "di_排名", temp);
		String title7 = SentenceExtraction.getSentenceByTitle(444, "di_贡献", temp);
		String title8 = SentenceExtraction.getSentenceByTitle(146, "di_军团", temp);
		String title8_2 = SentenceExtraction.getSentenceByTitle(146, "di_军团", temp) + ":" + SentenceExtraction.getSentenceByTitle(2043, "di_标题无", temp);
		String title9 = SentenceExtraction.getSentenceByTitle(1779, "di_标题成就", temp) + ":";
		String title10 = SentenceExtraction.getSentenceByTitle(1780, "di_标题称号", temp) + ":";
		String title11 = SentenceExtraction.getSentenceByTitle(148, "di_城池", temp) + ":";
		String title12 = SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", temp) + ":";
		String title13 = SentenceExtraction.getSentenceByTitle(659, "di_资源", temp) + ":";

		// values
		UtilAPI.drawString(title0, infoDrawLeftX, infoDrawY, 0, 3381657);
		UtilAPI.drawString((kingName == null ? "" : kingName), infoDrawLeftX + BasePaint.getStringWidth(title0), infoDrawY, 0, 6280918);
		infoDrawY += FontH;

		UtilAPI.drawString(title1, infoDrawLeftX, infoDrawY, 0, 3381657);
		UtilAPI.drawString(kingCountry + "(" + kingFlag + ")", infoDrawLeftX + BasePaint.getStringWidth(title1), infoDrawY, 0, 8321219);
		UtilAPI.drawString(title2, infoDrawLeftX + BOX_W / 2, infoDrawY, 0, 3381657);
		UtilAPI.drawString("" + kingLevel, infoDrawLeftX + BOX_W / 2 + BasePaint.getStringWidth(title2), infoDrawY, 0, 16383799);
		infoDrawY += FontH;

		UtilAPI.drawString(title3 + kingDuty, infoDrawLeftX, infoDrawY, 0, 3381657);

		// deal the situation of rolling
		UtilAPI.drawString(title4, infoDrawLeftX + BOX_W / 2, infoDrawY, 0, 3381657);
		// Popularity scrolls when wider than the space between its label and the panel's right
		// edge minus 15.
		RollField.draw("kinginfofriend", "" + kingPopular, infoDrawLeftX + BOX_W / 2 + BasePaint.getStringWidth(title4), infoDrawY, UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - (infoDrawLeftX + BOX_W / 2 + BasePaint.getStringWidth(title4)) - 15, (BasePaint.getStringWidth(kingPopular + "") > UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - (infoDrawLeftX + BOX_W / 2 + BasePaint.getStringWidth(title4)) - 15), 16383799);

		infoDrawY += FontH;
		UtilAPI.drawString(title5 + kingBattlePoint, infoDrawLeftX, infoDrawY, 0, 3381657);
		UtilAPI.drawString(title6 + kingRank, infoDrawLeftX + BOX_W / 2, infoDrawY, 0, 3381657);
		infoDrawY += FontH;

		UtilAPI.drawString(title7 + kingContri, infoDrawLeftX, infoDrawY, 0, 3381657);
		// The army line shows name and duty when the player has an army, otherwise the army label
		// with the none sentence.
		if (kingArmyName != null && !kingArmyName.equals("")) {
			UtilAPI.drawString(title8, infoDrawLeftX + BOX_W / 2, infoDrawY, 0, 3381657);
			// deal the situation of rolling
			RollField.draw("armyGroulkjname", kingArmyName + "(" + Country.getCorpsDutyName(kingInArmyDuty) + ")", infoDrawLeftX + BOX_W / 2 + BasePaint.getStringWidth(title8), infoDrawY, UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - (infoDrawLeftX + BOX_W / 2 + BasePaint.getStringWidth(title8)) - 15, (BasePaint.getStringWidth(kingArmyName + "(" + Country.getCorpsDutyName(kingInArmyDuty) + ")") > UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - (infoDrawLeftX + BOX_W / 2 + BasePaint.getStringWidth(title8)) - 15), 16383799);
		} else {
			UtilAPI.drawString(title8_2, infoDrawLeftX + BOX_W / 2, infoDrawY, 0, 3381657);
		}
		infoDrawY += FontH;

		// -100 in kingAchieve hides both the achievement and the title values behind a dash.
		String achieveValue = kingAchieve == -100 ? "-" : kingAchieve + "";
		UtilAPI.drawString(title9 + achieveValue, infoDrawLeftX, infoDrawY, 0, 3381657);
		// The lower lines are BH apart so they line up with the check buttons on their right.
		infoDrawY += BH;

		String title10Value = kingAchieve == -100 ? "-" : kingCall + "";
		UtilAPI.drawString(title10 + title10Value, infoDrawLeftX, infoDrawY, 0, 3381657);
		infoDrawY += BH;

		UtilAPI.drawString(title11 + kingCity, infoDrawLeftX, infoDrawY, 0, 3381657);
		infoDrawY += BH;

		UtilAPI.drawString(title12 + kingFief, infoDrawLeftX, infoDrawY, 0, 3381657);
		infoDrawY += BH;

		UtilAPI.drawString(title13 + kingResource, infoDrawLeftX, infoDrawY, 0, 3381657);

		// index of the selected command
		byte index = CommandList.getSelectIdx("kinginfo");

		// the first four commands are drawn inside the clip
		for (int i = 0; i < 4; i++) {
			// The first four commands are drawn inside the clip so they scroll out of view with
			// the text.
			byte selected = 0;
			if (index == i) {
				selected = 1;
			}
			
			CommandList.drawCmd("kinginfo", CommandList.getCmdName("kinginfo", i), selected == 1, true);
		}

		// restore the clip
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

		// draw the rest commands

		for (int i = 4; i < CommandList.getCmdNum("kinginfo"); i++) {
			// The bottom rows are drawn outside the clip so they stay visible.
			byte selected = 0;
			if (index == i) {
				selected = 1;
			}

			CommandList.drawCmd("kinginfo", CommandList.getCmdName("kinginfo", i), selected == 1, true);
		}
	}

	/**
	 * Further city list arrays, filled by reqRoleCityListResult with the same count as the others.
	 */
	static short[] RoleCity_x; // X坐标
	static short[] RoleCity_y; // Y坐标
	static int[] RoleCity_fiefNum; // 已占用封地
	static int[] RoleCity_fiefMax; // 最大封地
	static byte[] RoleCity_talentType; // 天赋类型
	static byte[] RoleCity_talentVal; // 天赋增加值

	/**
	 * Builds the city list: previous, next and return commands, and one row per city of at least
	 * 60 pixels.
	 */
	static void initKingCityList() {
		BOX_W = UtilAPI.ComSecondUI_W - 15;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - BH - 15;

		String[] cmd_front = { "king_citylist_up", "king_citylist_down", "king_citylist_return" };

		// add common command
		CommandList.destroy("king_citylist", true);

		Command.newCmd(cmd_front[0], 8, 2612, 2612, "", BW);

		Command.newCmd(cmd_front[1], 8, 2617, 2617, "", BW);

		Command.newCmd(cmd_front[2], 8, 2547, 2547, "", BW);

		// Previous and next sit side by side at the left; return sits at the right, leaving room
		// between them for the page counter.
		if (CommandList.newCmdGroup("king_citylist") == 0)
		{
			int x = UtilAPI.ComSecondUI_X + 5;
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;

			// Space left for the page counter: ComSecondUI_W 220 and BW 50 give (220 - 150 - 40) /
			// 2 = 15.
			int space = (UtilAPI.ComSecondUI_W - BW * 3 - 30 - 10) / 2;

			CommandList.addGroupCmd("king_citylist", cmd_front[0], x, y);
			// The return button ends up at x + BW + 30 + 2 * space + BW, the page counter being
			// drawn in the gap.
			x += BW;

			CommandList.addGroupCmd("king_citylist", cmd_front[1], x, y);
			x += 30;
			x += space * 2;

			CommandList.addGroupCmd("king_citylist", cmd_front[2], x + BW, y);// return button
		}
		/*-------------------------------------------------------------*/
		/*--------------------------城池列表框-------------------------*/
		/*-------------------------------------------------------------*/
		ItemList.destroy("citylist");

		// The list uses the panel top, not the content top, while drawKingCityList draws from the
		// content top.
		short[] itemPos = { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_Y + 5), (short) BOX_W, (short) BOX_H };

		// item height of item list
		int listItemH = FontH * 3;
		// Rows hold three lines: with FontH 16 that is 48, raised to 60; with FontH 24 it stays
		// 72.
		if (listItemH < 60)
		{
			listItemH = 60;
		}

		// RoleCity_ID must be filled, which reqRoleCityListResult does before calling this method.
		if (ItemList.newItemList("citylist", itemPos) == 0) {
			for (int i = 0; i < RoleCity_ID.length; i++) {
				ItemList.addItem("citylist", listItemH);
			}
		}

		// The first city is selected, and the page request flag is cleared.
		Citylist_ItemIdx = 0;
		isCityListReq = false;// 初始化未请求队列
	}

	/**
	 * Handles the commands and the list, then calls choosedKingCityList on a confirm.
	 */
	static void runKingCityList() {
		boolean bChoose = false;
		// handle the select of the button
		int ret = UtilAPI.runButtonSelect();

		
		if (ret == 0) {
			// Key 1 on the first command moves focus to the list.
			if (Citylist_Mianidx == 1 && CommandList.getSelectIdx("king_citylist") == 0 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
				Citylist_Mianidx = 0;
				BaseInput.clearState();
			}


			// handle inupt here
			if (BaseInput.isSingleKeyPressed(262144)) {
				Citylist_Mianidx = 1;
				UtilAPI.initButtonSelect();

				CommandList.setSelectIdx("king_citylist", CommandList.getCmdNum("king_citylist") - 1);
				BaseInput.clearState();
			}

			/*--------------------*/
			/*    run command list    */
			/*--------------------*/
			String path = CommandList.run("king_citylist", Citylist_Mianidx == 1 ? 3 : 2);
			// A command result ending in 2 marks a confirm; one ending in 1 moves focus to the
			// commands and ends the pass.
			if (path.endsWith("2"))
			{
				bChoose = true;
			} else if (path.endsWith("1"))
			{
				Citylist_Mianidx = 1;
				return;
			}

			/*--------------------*/
			/*   run items list   */
			/*--------------------*/
			if (ItemList.getItemNum("citylist") <= 0) {
				// An empty list cannot hold focus.
				Citylist_Mianidx = 1;
			} else {
				// The list gets 3 while it holds focus, else 2.
				int idx = ItemList.runItemList("citylist", (Citylist_Mianidx == 0 ? 3 : 2));

				if (idx >= 10000) {
					// Activation: 10000 is subtracted to get the row, e.g. 10004 is row 4, and the
					// city opens at once.
					idx -= 10000;
					Citylist_ItemIdx = (byte) idx;
					Citylist_Mianidx = 0;

					choosedKingCityList();
					bChoose = true;
				} else if (idx <= -100) {
					// A tap: the row is -v - 100, so -103 selects row 3.
					idx = -idx - 100;
					Citylist_ItemIdx = (byte) idx;
					Citylist_Mianidx = 0;
				} else if (idx == ItemList.getItemNum("citylist"))// down over
				{
					// Moving past the last row gives focus to the commands.
					Citylist_Mianidx = 1;
				} else if (idx != -1)// item has selected toggle the image
				{
					// Any other non-negative result is the newly highlighted row.
					Citylist_ItemIdx = (byte) idx;
				}
			}
		}

		// A confirm reaches choosedKingCityList unless isCityListReq is raised while the
		// 'king_citylist' item list is empty.
		if ((ret == 2 || bChoose)
				&& (ItemList.getItemNum("king_citylist") > 0 || !isCityListReq)) {
			choosedKingCityList();
		}

	}

	/**
	 * Citylist_Mianidx picks the target: 0 opens the selected city, 1 runs the selected command.
	 */
	static void choosedKingCityList() {
		switch (Citylist_Mianidx) {
		case 0:
			// City detail is fed from every RoleCity_ array at the selected row; the extra data
			// passes totem and turret values.
			kingStatus = 2;
			// 初始化城池信息
			CityManager.initCityData(RoleCity_Name[Citylist_ItemIdx], RoleCity_king[Citylist_ItemIdx], RoleCity_kinglevel[Citylist_ItemIdx], RoleCity_country[Citylist_ItemIdx], RoleCity_flag[Citylist_ItemIdx], RoleCity_ID[Citylist_ItemIdx], RoleCity_traffic[Citylist_ItemIdx], RoleCity_trafficMax[Citylist_ItemIdx], RoleCity_defend[Citylist_ItemIdx], RoleCity_defendMax[Citylist_ItemIdx], RoleCity_x[Citylist_ItemIdx], RoleCity_y[Citylist_ItemIdx], RoleCity_fiefNum[Citylist_ItemIdx], RoleCity_fiefMax[Citylist_ItemIdx], RoleCity_Scale[Citylist_ItemIdx], RoleCity_rate[Citylist_ItemIdx], RoleCity_talentType[Citylist_ItemIdx], RoleCity_talentVal[Citylist_ItemIdx], RoleCity_geNum[Citylist_ItemIdx], RoleCity_geMax[Citylist_ItemIdx], false, "", (byte) -1, null, null);

			// Totem and turret values are added separately, after the base city data.
			CityManager.addCityExtData(RoleCity_totem[Citylist_ItemIdx], RoleCity_totemLeftTime[Citylist_ItemIdx], RoleCity_turret[Citylist_ItemIdx], RoleCity_turretMax[Citylist_ItemIdx]);

			CityManager.initCity();
			break;

		case 1:
			byte idx = CommandList.getSelectIdx("king_citylist");

			if (idx == 0) {
				/*----------------------*/
				/*    previous page     */
				/*----------------------*/
				if (RoleCity_curPage > 1) {
					// Paging raises isCityListReq so the list draws the request text until the
					// reply rebuilds it.
					isCityListReq = true;
					// Destroys the 'king_citylist' item list before requesting the new page.
					ItemList.destroy("king_citylist");
					reqRoleCityList(kingID, null, RoleCity_curPage - 1);
				}
			} else if (idx == 1) {
				/*----------------------*/
				/*      next page       */
				/*----------------------*/
				if (RoleCity_curPage < RoleCity_maxPage) {
					// Next page is requested only below RoleCity_maxPage.
					isCityListReq = true;
					ItemList.destroy("king_citylist");
					reqRoleCityList(kingID, null, RoleCity_curPage + 1);
				}
			} else if (idx == 2) {
				/*--------------------*/
				/*       return       */
				/*--------------------*/
				CommandList.destroy("king_citylist", true);
				ItemList.destroy("king_citylist");

				// Return goes back to the info step and rebuilds it with the current kingType.
				kingStatus = 0;
				initKingInfo(kingType);
			}

			break;
		}

	}

	/**
	 * Draws the panel, scroll bar, commands, the page counter between next and return, then the
	 * city rows.
	 */
	static void drawKingCityList() {
		/*----------------------*/
		/*       draw box       */
		/*----------------------*/
		UIHandler.drawComSecondUI((short) 2783);

		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;

		// The scroll bar sits 2 pixels right of the list box.
		ItemList.drawScroll("citylist", x + BOX_W + 2, y, BOX_H);

		/*--------------------*/
		/*  draw down line  */
		/*--------------------*/
		UIHandler.drawDownLine();
		/*--------------------*/
		/*    draw commands   */
		/*--------------------*/
		CommandList.draw("king_citylist", Citylist_Mianidx == 1, false);

		int btn_y = CommandList.getGroupCmdPosY("king_citylist", "king_citylist_up");
		int btn2_x = CommandList.getGroupCmdPosX("king_citylist", "king_citylist_return");
		int btn1_x = CommandList.getGroupCmdPosX("king_citylist", "king_citylist_down");

		// Centres the counter: the gap between next and return, minus 30 and one button width,
		// halved.
		int spaceSpacing = ((btn2_x - btn1_x) - 30 - BW) / 2;
		int num_x = spaceSpacing + btn1_x + BW;

		// Draws current page, a separator and the last page; each draw returns its width, which
		// moves the next one along.
		num_x += UtilAPI.drawNum(1, RoleCity_curPage, -1, num_x, btn_y + 3, true);
		int addwidth = UtilAPI.drawSign(11, 1, num_x, btn_y + 3);
		num_x += addwidth;

		UtilAPI.drawNum(1, RoleCity_maxPage, -1, num_x, btn_y + 3, true);

		/*--------------------*/
		/* draw items list   */
		/*--------------------*/

		if (ItemList.getItemNum("citylist") > 0 && !isCityListReq) {
			// Rows are drawn inside a clip so partly visible rows are cut at the box edges.
			int[] cilp_store = BasePaint.getClip();
			BasePaint.setClip(x, y - 3, BOX_W, BOX_H);

			short[] info = ItemList.getPosInfo("citylist");
			int rolly = info[4];

			// 计算每个item的高度
			int itemH = ItemList.getItemNum("citylist");
			// Row height is posInfo[5] divided by the row count, minus 3: 5 rows of 60 give 57.
			itemH = info[5] / itemH - 3;

			int gap_y = y - rolly;

			// Spacing around the three text lines: with itemH 57 and FontH 16 it is (57 - 48) / 4
			// = 2.
			int gap = (itemH - FontH * 3) / 4;

			for (int i = 0; i < ItemList.getItemNum("citylist"); i++) {
				int nPos = ItemList.getItemPos("citylist", i);
				// Rows wholly below or wholly above the box are skipped.
				if (nPos - rolly >= BOX_H) {
					continue;
				} else if (nPos - rolly + itemH <= 0) {
					continue;
				}

				boolean bSelect = (Citylist_ItemIdx == i && Citylist_Mianidx == 0);

				// Row top in screen coordinates; the box is drawn 3 pixels higher.
				int box_y = nPos + gap_y;

				// draw the list background
				int nRealY = box_y - 3;
				UtilAPI.drawBox(5, x, nRealY, BOX_W, itemH);

				// 2图标
				short icon = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(RoleCity_Scale[i]), 0);
				// Text starts 10 pixels after the city type icon.
				int icon_w = BaseRes.getResWidth(icon, 0);
				BaseRes.drawPng(icon, x + 5, box_y + (itemH - BaseRes.getResHeight(icon, 0)) / 2, 0);

				int textX = x + icon_w + 5 + 5;

				// 3名字
				String name = RoleCity_Name[i] + "(" + valneRen.data.City.getTypeName(RoleCity_Scale[i]).substring(0, 1) + " " + RoleCity_x[i] + "," + RoleCity_y[i] + ")" + RoleCity_flag[i];
				// First line: city name, the first character of its type name, coordinates and
				// flag.
				UtilAPI.drawString(name, textX, box_y + gap, 0, 16383799);

				// 4天赋
				String[][] temp = null;
				String l4_1 = SentenceExtraction.getSentenceByTitle(193, "di_天赋", temp);
				int l4_2_w = BasePaint.getStringWidth(l4_1);
				
				UtilAPI.drawString(l4_1, textX, box_y + gap * 2 + FontH, 0, 3381657);
				// Second line: the trait name and its value as a percentage, placed after the
				// trait label.
				UtilAPI.drawString(valneRen.data.City.getTraitName(RoleCity_talentType[i]) + "+" + RoleCity_talentVal[i] + "%", textX + l4_2_w, box_y + gap * 2 + FontH, 0, 3381657);

				// 5封地
				l4_1 = SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", temp);
				l4_2_w = BasePaint.getStringWidth(l4_1);
				UtilAPI.drawString(l4_1, textX, box_y + gap * 3 + FontH * 2, 0, UIHandler.SysFontColor[2]);
				// Third line: fiefs in use against the maximum, e.g. 3/8.
				UtilAPI.drawString(RoleCity_fiefNum[i] + "/" + RoleCity_fiefMax[i], textX + l4_2_w, box_y + gap * 3 + FontH * 2, 0, UIHandler.SysFontColor[2]);

				if (bSelect) {
					UtilAPI.drawBox(3, x - 2, box_y - 2, BOX_W + 4, itemH + 4);
				}
			}

			BasePaint.setClip(cilp_store[0], cilp_store[1], cilp_store[2], cilp_store[3]);
		} else {
			/*------------------------*/
			/*    draw nothing...     */
			/*------------------------*/
			UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);

			// Empty state: the request text while a page is pending, otherwise the empty-list
			// text.
			UtilAPI.drawStokeText(isCityListReq ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null) : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][]) null), x + 5, y + 10, 8321219, 0, 0);
		}

	}

	// -----------------------------------------------------私聊--------------------------------------//

	// 进入私聊界面
	public static void initKingPriChat(String orient) {
		// Stores the recipient shown in the dialog and used when sending.
		chatOrient = orient;

		String[] cmd_front = { "chat_input", "chat_send", "chat_return" };

		BOX_W = UtilAPI.ComSecondUI_W * 3 / 4;
		// Dialog height: one button row, 15 pixels, four text lines and the title strip.
		BOX_H = BH + 15 + FontH * 4 + UtilAPI.getButtonHeight(9);

		comSmallX = (short) ((SCREEN_W - BOX_W) / 2);
		comSmallY = (short) ((SCREEN_H - BOX_H) / 2);

		CommandList.destroy("chat", true);

		// The chat input uses command type 27, half the dialog wide.
		Command.newCmd(cmd_front[0], 27, -1, -1, "", BOX_W / 2);

		Command.newCmd(cmd_front[1], 8, 2833, 2833, "", BW);

		Command.newCmd(cmd_front[2], 8, 2547, 2547, "", BW);

		if (CommandList.newCmdGroup("chat") == 0)
		{
			// The input sits after the content label, two lines below the title strip.
			CommandList.addGroupCmd("chat", cmd_front[0], comSmallX + 10 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(170, "di_内容", (String[][]) null) + "："), comSmallY + UtilAPI.getButtonHeight(9) + 10 + FontH * 2 + (FontH - UtilAPI.getButtonHeight(11)) / 2);
			CommandList.addGroupCmd("chat", cmd_front[1], comSmallX + 10, comSmallY + BOX_H - 5 - BH);
			CommandList.addGroupCmd("chat", cmd_front[2], comSmallX + BOX_W - 5 - BW, comSmallY + BOX_H - 5 - BH);
		}

	}

    /**
     * Returns 1 on send, 0 on return, -1 otherwise; the typed text persists in chatCont.
     */
    public static int runKingPriChat() {
        // Text is read back under the key 'chat', matching the showText call below.
        String chat = BaseInput.getText("chat");
        if (!chat.equals("") && !chat.equals(chatCont)) {
            chatCont = chat;
            UIHandler.isDrawAlph = true;
        }
        // Key 131072 jumps to send (index 1) and key 262144 to return.
        if (BaseInput.isSingleKeyPressed(131072)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("chat", 1);
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("chat", CommandList.getCmdNum("chat") - 1);
            BaseInput.clearState();
        }
        // Index 0 edits the text, 1 sends, 2 returns; send and return destroy the group.
        if (CommandList.run("chat", 3).endsWith("2")) {
            byte chatIdx = CommandList.getSelectIdx("chat");
            if (chatIdx == 0) {
                String[][] data = null;
                BaseInput.showText("chat", SentenceExtraction.getSentenceByTitle(170, "di_内容", data), chatCont, 0, 0, 100, 0, false);
            } else if (chatIdx == 1) {
                CommandList.destroy("chat", true);
                return 1;
            } else if (chatIdx == 2) {
                CommandList.destroy("chat", true);
                return 0;
            }
        }
        return -1;
    }

    /**
     * Draws the dialog, recipient name, content label and the typed text.
     */
    public static void drawKingPriChat() {
        int titleH = UtilAPI.getButtonHeight(9);
        int tempX = comSmallX;
        int tempY = comSmallY;
        UtilAPI.drawButton((SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2, 9, BOX_W, 2600, false);
        UtilAPI.drawBox(4, (SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2 + titleH, BOX_W, BOX_H - titleH);
        UtilAPI.drawBox(5, tempX + 5, tempY + titleH + 5, BOX_W - 10, BOX_H - titleH - 15 - BH);
        CommandList.draw("chat", true);
        tempX += 10;
        tempY += titleH + 5;
        UtilAPI.getButtonHeight(11);
        String[][] data = null;
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(169, "di_名字", data) + "：" + chatOrient, tempX, tempY + FontH, 0, 3381657);
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(170, "di_内容", data) + "：", tempX, tempY + FontH * 2 + 5, 0, 3381657);
        if (!chatCont.equals("")) {
            tempX = CommandList.getGroupCmdPosX("chat", "chat_input");
            // Typed text is drawn in one line with BOX_H / 2 as its width.
            UtilAPI.drawStringInLine(chatCont, tempX, tempY + FontH * 2 + 5, BOX_H / 2, 16383799);
        }
    }

    /**
     * Request body is a single type byte, sent under opcode 6144; the reply goes to
     * reqSocialInfoResult.
     */
    public static void reqSocialInfo(int type) {
        BaseIO.openDos("reqSocialInfo");
        BaseIO.writeByte("reqSocialInfo", (byte) type);
        byte[] data = BaseIO.dos2DataArray("reqSocialInfo");
        BaseIO.closeDos("reqSocialInfo");
        // Every request method in this file follows the same order: open the named stream, write,
        // copy it to an array, close it, then queue the array.
        PacketBuffer.addSendPacket((short) 6144, data);
    }

    /**
     * Set right after each reqSocialInfo so the reply is handled the way that caller expects.
     */
    public static void setReqSocialInfoStatus(int status) {
        reqSocialInfoTempStatus = (byte) status;
    }

    /**
     * Loads the reply into Social, then refreshes the screen chosen by reqSocialInfoTempStatus; an
     * expedition check runs last when Expedition.hatepeople is 0.
     */
    public static void reqSocialInfoResult(String data) {
        // The connect tip is closed before anything else is shown.
        UtilAPI.setIsTip(false);
        int type = Social.loadSocialInfo(data);
        // Status 0: the type returned by Social.loadSocialInfo picks the tab to rebuild and clears
        // its waiting flag.
        if (reqSocialInfoTempStatus == 0) {
            // Types 0 to 2 rebuild the relation tab only when Expedition.hatepeople is non-zero.
            if (type < 3) {
                if (Expedition.hatepeople != 0) {
                    isRelationReq = false;
                    initTabRelation();
                }
            } else if (type == 4) {
                isReqBrother = false;
                initTabBrother();
            } else if (type == 3) {
                isReqShitu = false;
                initTabShiTu();
            }
        } else if (reqSocialInfoTempStatus == 1) {
            // Status 1 builds the mail recipient arrays from the friend list; Social.getIds(0)
            // must be non-null here.
            int len = Social.getIds(0).length;
            // No friends: the name array is set to null and the other three arrays keep their old
            // contents.
            if (len == 0) {
                MessageManage.mailer_names = null;
            } else {
                MessageManage.mailer_names = new String[len];
                MessageManage.mailer_sex = new byte[len];
                MessageManage.mailer_level = new byte[len];
                MessageManage.mailer_Country = new String[len];
                for (int k = 0; k < len; ++k) {
                    long _id = Social.getIds(0)[k];
                    MessageManage.mailer_names[k] = Social.getName(0, _id);
                    MessageManage.mailer_sex[k] = (byte) Social.getSex(0, _id);
                    MessageManage.mailer_level[k] = (byte) Social.getLevel(0, _id);
                    MessageManage.mailer_Country[k] = Social.getCountryFlag(0, _id);
                }
            }
            // The recipient arrays are handed to MessageManage and its list rebuilt, then its
            // waiting flag cleared.
            MessageManage.initMailerData(MessageManage.mailer_names, MessageManage.mailer_sex, MessageManage.mailer_level, MessageManage.mailer_Country);
            MessageManage.initToMailList();
            MessageManage.isReqMailer = false;
        }
        // With Expedition.hatepeople at 0 this reply serves an expedition check, and player_IDs is
        // replaced with the enemy list.
        if (Expedition.hatepeople == 0) {
            // isHate ends true only if CaptureInfo_King matches an enemy name: each non-matching
            // row sets it false and a match breaks out. An empty or null list leaves isHate
            // unchanged.
            if ((player_IDs = Social.getIds(2)) != null) {
                for (int i = 0; i < player_IDs.length; ++i) {
                    if (Expedition.CaptureInfo_King.equals(Social.getName(2, player_IDs[i]))) {
                        Expedition.isHate = true;
                        break;
                    }
                    Expedition.isHate = false;
                }
            }
            // A match shows a refusal tip; otherwise the expedition screen opens on the captured
            // fief with garrison status 6.
            if (Expedition.isHate) {
                String[][] data1 = null;
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1098, "di_提示无法仇封", data1));
            } else {
                Expedition.initExped(null, 6, Expedition.CaptureInfo_FiefID, Expedition.CaptureInfo_FiefName);
                Expedition.statusGarrison = 6;
            }
        }
    }

    /**
     * Drops all request lists; initReqList will allocate them again.
     */
    static void destroyReqList() {
        reqIds = null;
        reqNames = null;
        reqLevels = null;
        reqSexs = null;
        reqCountryFlags = null;
    }

    /**
     * Allocates the outer arrays once, with three rows each; each reply fills only the row of its
     * own type.
     */
    static void initReqList() {
        if (reqIds == null) {
            reqIds = new long[3][];
            reqNames = new String[3][];
            reqSexs = new byte[3][];
            reqLevels = new byte[3][];
            reqCountryFlags = new String[3][];
        }
    }

    /**
     * Request body is a single type byte, sent under opcode 6146; the reply goes to
     * reqClanReqListResult.
     */
    static void reqClanReqList(int type) {
        BaseIO.openDos("reqClanReqList");
        BaseIO.writeByte("reqClanReqList", (byte) type);
        byte[] data = BaseIO.dos2DataArray("reqClanReqList");
        BaseIO.closeDos("reqClanReqList");
        PacketBuffer.addSendPacket((short) 6146, data);
    }

    /**
     * Reply layout: a type byte, then the list body flushClanReqList reads.
     */
    public static void reqClanReqListResult(String data) {
        initReqList();
        byte type = BaseIO.readByte(data);
        flushClanReqList(type, data);
    }

    /**
     * Read-and-clear flag: returns true once after each flushClanReqList, then false until the
     * next one.
     */
    public static boolean isUpdateClan() {
        boolean temp = isClanUpdate;
        if (temp) {
            isClanUpdate = false;
            temp = true;
        }
        return temp;
    }

    /**
     * Reads a short count, then for each entry a long id, a UTF name, a short that is skipped, a
     * sex byte, a level byte and a UTF country flag. All five rows are replaced, the Social
     * counter for the type updated, and the visible list rebuilt when it shows this type.
     */
    static void flushClanReqList(int type, String data) {
        // The count is a short, unlike the candidate list reply, which uses a byte.
        int len = BaseIO.readShort(data);
        reqIds[type] = new long[len];
        reqNames[type] = new String[len];
        reqSexs[type] = new byte[len];
        reqLevels[type] = new byte[len];
        reqCountryFlags[type] = new String[len];
        for (int i = 0; i < len; ++i) {
            reqIds[type][i] = BaseIO.readLong(data);
            reqNames[type][i] = BaseIO.readUTF(data);
            // This short is read only to move past it.
            BaseIO.readShort(data);
            reqSexs[type][i] = BaseIO.readByte(data);
            reqLevels[type][i] = BaseIO.readByte(data);
            reqCountryFlags[type][i] = BaseIO.readUTF(data);
        }
        // Type 0 updates the master-apply count, 1 the apprentice-apply count and 2 the brother
        // request count, which drive the tab counters.
        if (type == 0) {
            Social.setApplyMasterReqNum(reqIds[type].length);
        } else if (type == 1) {
            Social.setApplyMemReqNum(reqIds[type].length);
        } else if (type == 2) {
            Social.setBrotherReqNum(reqIds[type].length);
        }
        // isUpdateClan lets the management screen rebuild its apply list once.
        isClanUpdate = true;
        // Only the list on screen is rebuilt; a reply for another type only updates data and
        // counters.
        if (type == applyManaType) {
            isReqBroApply = false;
            initBrotherMana(type);
        }
    }

    /**
     * Request body is a single type byte, sent under opcode 6148; the reply goes to
     * reqClanReqRoleListResult.
     */
    static void reqClanReqRoleList(int type) {
        BaseIO.openDos("reqClanReqRoleList");
        BaseIO.writeByte("reqClanReqRoleList", (byte) type);
        byte[] data = BaseIO.dos2DataArray("reqClanReqRoleList");
        BaseIO.closeDos("reqClanReqRoleList");
        PacketBuffer.addSendPacket((short) 6148, data);
    }

    /**
     * Drops all candidate lists.
     */
    static void destroyreqRole() {
        reqRoleIds = null;
        reqRoleNames = null;
        reqRoleLevels = null;
        reqRoleSexs = null;
        reqRoleCountryFlags = null;
    }

    /**
     * Reply layout: a type byte, a count byte, then per entry the same fields as flushClanReqList,
     * including the skipped short.
     */
    public static void reqClanReqRoleListResult(String data) {
        byte type = BaseIO.readByte(data);
        // The count is a byte, so at most 127 candidates fit.
        byte length = BaseIO.readByte(data);
        // The outer arrays are created on the first reply, with three rows each.
        if (reqRoleIds == null) {
            reqRoleIds = new long[3][];
            reqRoleNames = new String[3][];
            reqRoleSexs = new byte[3][];
            reqRoleLevels = new byte[3][];
            reqRoleCountryFlags = new String[3][];
        }
        reqRoleIds[type] = new long[length];
        reqRoleNames[type] = new String[length];
        reqRoleSexs[type] = new byte[length];
        reqRoleLevels[type] = new byte[length];
        reqRoleCountryFlags[type] = new String[length];
        for (int i = 0; i < length; ++i) {
            reqRoleIds[type][i] = BaseIO.readLong(data);
            reqRoleNames[type][i] = BaseIO.readUTF(data);
            BaseIO.readShort(data);
            reqRoleSexs[type][i] = BaseIO.readByte(data);
            reqRoleLevels[type][i] = BaseIO.readByte(data);
            reqRoleCountryFlags[type][i] = BaseIO.readUTF(data);
        }
        // Types 0 and 1 fill the master search tab when it is on screen; type 2 clears the wait
        // flag and rebuilds the apprentice search.
        if (type < 2) {
            resetChoseMasList(type);
        } else {
            isReqChoseMem = false;
            initShimenChoseMem();
        }
    }

    /**
     * Request body is a single zero byte, sent under opcode 6152.
     */
    static void reqBrotherReqList() {
        byte[] data = new byte[1];
        data[0] = 0;
        PacketBuffer.addSendPacket((short) 6152, data);
    }

    /**
     * This reply carries no type byte; it is always read as type 2.
     */
    public static void reqBrotherReqListResult(String data) {
        initReqList();
        flushClanReqList(2, data);
    }

    /**
     * Drops all report data.
     */
    static void destroyreport() {
        reportIds = null;
        reportTiles = null;
        reportStates = null;
        reportcontents = null;
    }

    /**
     * Makes the outer arrays for types 0 and 1 once; each list reply allocates the rows of its own
     * type.
     */
    static void initReportList() {
        if (reportTiles == null) {
            reportIds = new long[2][];
            reportTiles = new String[2][];
            reportStates = new byte[2][];
            reportcontents = new String[2][];
        }
    }

    /**
     * Request body is a single family byte, sent under opcode 6150.
     */
    static void reqClanBrotherBattleReportList(int type) {
        BaseIO.openDos("reqClanBrotherBattleReportList");
        BaseIO.writeByte("reqClanBrotherBattleReportList", (byte) type);
        byte[] data = BaseIO.dos2DataArray("reqClanBrotherBattleReportList");
        BaseIO.closeDos("reqClanBrotherBattleReportList");
        PacketBuffer.addSendPacket((short) 6150, data);
    }

    /**
     * Layout: a type byte (0 or 1), a count byte, then per entry a long id, a UTF title and a
     * state byte. The type's contents are allocated empty with its other rows; a check reply fills
     * them.
     */
    public static void reqClanBrotherBattleReportListResult(String data) {
        initReportList();
        byte type = BaseIO.readByte(data);
        byte len = BaseIO.readByte(data);
        reportIds[type] = new long[len];
        reportTiles[type] = new String[len];
        reportStates[type] = new byte[len];
        reportcontents[type] = new String[len];
        for (int i = 0; i < len; ++i) {
            reportIds[type][i] = BaseIO.readLong(data);
            reportTiles[type][i] = BaseIO.readUTF(data);
            reportStates[type][i] = BaseIO.readByte(data);
        }
        // The list is rebuilt before the waiting flag drops, so the next draw shows the rows.
        initArmyActList();
        isReqArmyAct = false;
    }

    /**
     * Asks MessageManage to fetch the report's content and marks the check type as 1.
     */
    public static void checkReport(long id) {
        MessageManage.reqCheckMsg(id);
        MessageManage.setReqCheckMsgType(1);
    }

    /**
     * reportIds and each of its rows must be non-null when this runs.
     */
    public static void checkReportResult(String data) {
        long id = BaseIO.readLong(data);
        // Every row of both families is scanned for the id; each match reads its own content
        // string.
        for (int i = 0; i < reportIds.length; ++i) {
            for (int j = 0; j < reportIds[i].length; ++j) {
                if (reportIds[i][j] == id) {
                    // A UTF string is read for every matching entry, so with one match the reply
                    // is one long followed by one string.
                    reportcontents[i][j] = BaseIO.readUTF(data);
                    reportStates[i][j] = 1;
                }
            }
        }
    }

    /**
     * Layout: a flag byte 1 and a UTF name when name is given, otherwise 0 and the long id; then
     * the type and condition bytes. Sent under opcode 4386.
     */
    public static void reqActRoleRelation(long sentId, String name, int type, int condition) {
        BaseIO.openDos("ReqActRoleRelation");
        // A non-null name wins, and the id is then not sent.
        if (name != null) {
            BaseIO.writeByte("ReqActRoleRelation", (byte) 1);
            BaseIO.writeUTF("ReqActRoleRelation", name);
        } else {
            BaseIO.writeByte("ReqActRoleRelation", (byte) 0);
            BaseIO.writeLong("ReqActRoleRelation", sentId);
        }
        // Type 0 adds a relation and 1 deletes one; the condition byte carries the relation kind.
        BaseIO.writeByte("ReqActRoleRelation", (byte) type);
        BaseIO.writeByte("ReqActRoleRelation", (byte) condition);
        byte[] data = BaseIO.dos2DataArray("ReqActRoleRelation");
        BaseIO.closeDos("ReqActRoleRelation");
        PacketBuffer.addSendPacket((short) 4386, data);
    }

    /**
     * Reply: a result byte (0 success, negative error), an index byte, then social data.
     */
    public static void reqActRoleRelationResult(String data) {
        // Named type but holds the result code; index tells an add (0) from a delete.
        byte type = BaseIO.readByte(data);
        byte index = BaseIO.readByte(data);
        // The connect tip is closed before the result tip opens.
        UtilAPI.setIsTip(false);
        if (type == 0) {
            String[][] data2;
            // An add returns to the main menu and reloads three social blocks from the reply.
            if (index == 0) {
                data2 = null;
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1099, "di_提示添加成功", data2));
                status = 0;
                Social.loadSocialInfo(data);
                Social.loadSocialInfo(data);
                Social.loadSocialInfo(data);
                // player_IDs is reread so the current tab shows the new list.
                player_IDs = Social.getIds(mainTabIdx);
            } else {
                data2 = null;
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1100, "di_提示删除成功", data2));
                Social.loadSocialInfo(data);
                player_IDs = Social.getIds(mainTabIdx);
                // A deletion reloads one block and rebuilds the delete list.
                initRelDel();
            }
            // The relation tab is rebuilt when PageMain is in status 20.
            if (PageMain.getStatus() == 20) {
                initTabRelation();
            }
        } else {
            // Codes from -1 to -7 pick a sentence; any other code shows an empty tip.
            String tip = "";
            if (type == -1) {
                String[][] data3 = null;
                tip = SentenceExtraction.getSentenceByTitle(1101, "di_提示标君不在", data3);
            } else if (type == -2) {
                String[][] data3 = null;
                tip = SentenceExtraction.getSentenceByTitle(1102, "di_提示名额不足", data3);
            } else if (type == -3) {
                String[][] data3 = null;
                tip = SentenceExtraction.getSentenceByTitle(1103, "di_提示已有关系", data3);
            } else if (type == -4) {
                String[][] data3 = null;
                tip = SentenceExtraction.getSentenceByTitle(1104, "di_提示对象自己", data3);
            } else if (type == -5) {
                String[][] data3 = null;
                tip = SentenceExtraction.getSentenceByTitle(1105, "di_提示仇不能NPC", data3);
            } else if (type == -6) {
                String[][] data3 = null;
                tip = SentenceExtraction.getSentenceByTitle(1106, "di_提示仇不能结", data3);
            } else if (type == -7) {
                String[][] data3 = null;
                tip = SentenceExtraction.getSentenceByTitle(1107, "di_提示仇不能师", data3);
            }
            UtilAPI.initComTip(tip);
        }
    }

    /**
     * Same name-or-id layout as reqActRoleRelation followed by one type byte, sent under opcode
     * 5120.
     */
    public static void reqCountryMemberCtrl(long id, String name, int type) {
        BaseIO.openDos("reqCountryMemberCtrl");
        if (name != null) {
            BaseIO.writeByte("reqCountryMemberCtrl", (byte) 1);
            BaseIO.writeUTF("reqCountryMemberCtrl", name);
        } else {
            BaseIO.writeByte("reqCountryMemberCtrl", (byte) 0);
            BaseIO.writeLong("reqCountryMemberCtrl", id);
        }
        BaseIO.writeByte("reqCountryMemberCtrl", (byte) type);
        byte[] data = BaseIO.dos2DataArray("reqCountryMemberCtrl");
        BaseIO.closeDos("reqCountryMemberCtrl");
        PacketBuffer.addSendPacket((short) 5120, data);
    }

    /**
     * Only the first byte is read: 0 closes the connect tip, any other value shows the
     * invite-failed tip.
     */
    public static void reqCountryMemberCtrlResult(String data) {
        byte index = BaseIO.readByte(data);
        if (index == 0) {
            UtilAPI.setIsTip(false);
        } else {
            String[][] data2 = null;
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1108, "di_提示邀请失败", data2));
        }
    }

    /**
     * Same name-or-id layout followed by one control byte, sent under opcode 4388.
     */
    public static void reqActClanCtrl(long id, String name, int type) {
        BaseIO.openDos("reqActClanCtrl");
        if (name != null) {
            BaseIO.writeByte("reqActClanCtrl", (byte) 1);
            BaseIO.writeUTF("reqActClanCtrl", name);
        } else {
            BaseIO.writeByte("reqActClanCtrl", (byte) 0);
            BaseIO.writeLong("reqActClanCtrl", id);
        }
        BaseIO.writeByte("reqActClanCtrl", (byte) type);
        byte[] data = BaseIO.dos2DataArray("reqActClanCtrl");
        BaseIO.closeDos("reqActClanCtrl");
        PacketBuffer.addSendPacket((short) 4388, data);
    }

	public static void drawArmyActDetail() {

	}

	public static int runArmyActDetail() {
		return -1;
	}

	public static void initArmyActDetail() {

	}

	public static void reqRoleMineList(long playerid, String playerName, int pageNo) {

	}

	public static void reqRoleMineListResult(String loadData) {

	}

	/*************************************************************************
	 * 进师门 下山（仙） 出师（仙）请求返回
	 *************************************************************************/
	public static void reqActClanCtrlResult(String loadData) {
		// Reply layout: result byte, control type byte, a social block, then a byte telling
		// whether a request list follows.
		byte result = BaseIO.readByte(loadData); // 执行结果：0:执行，负数为失败原因
		byte ctrlType = BaseIO.readByte(loadData); // 操作类型
		// The social block is loaded whatever the result, so the tabs reflect the server state
		// after the attempt.
		Social.loadSocialInfo(loadData);
		// 1 means a master-apply list follows and 2 an apprentice-apply list; any other value
		// means none.
		byte hasPlayRelation = BaseIO.readByte(loadData);
		// 有的话检查关系请求列表
		if (hasPlayRelation == 1) {
			// flushClanReqList writes into reqIds rows, which this method does not allocate, so
			// initReqList must have run earlier.
			flushClanReqList(0, loadData);
		} else if (hasPlayRelation == 2) {
			flushClanReqList(1, loadData);
		}

		if (result == 0) {
			// Apply types 0 and 2 show a waiting-for-confirmation tip; every other success only
			// closes the connect tip.
			if (ctrlType == 0 || ctrlType == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1109,
						"di_\u63d0\u793a\u7b49\u5f85\u786e\u8ba4", null));
			} else {
				UtilAPI.setIsTip(false);
				// After a kick, the member list is read again from Social and both the management
				// tab and the group tab are rebuilt.
				if(ctrlType==7){
					
					
					player_IDs = Social.getIds(3);//徒弟
					
					initManaTabMem();
					
					initTabShiTu();
				}
			}
		} else {
			// Each known code picks a sentence; unknown codes fall to the generic failure
			// sentence.
			String tip = "";
			if(result == -1){
				tip =  SentenceExtraction.getSentenceByTitle(1110,
					"di_\u63d0\u793a\u4e0d\u80fd\u5e08\u5df1", null);
			}else if(result == -2){
				tip =  SentenceExtraction.getSentenceByTitle(566,
					"di_\u63d0\u793a\u541b\u4e3b\u4e0d\u5728", null);
			}else if(result == -3){
				tip =  SentenceExtraction.getSentenceByTitle(558,
					"di_\u63d0\u793a\u64cd\u4f5c\u5931\u8d25", null);
			}else if(result == -4){
				tip =  SentenceExtraction.getSentenceByTitle(1111,
					"di_\u63d0\u793a\u5bf9\u65b9\u5c4f\u5e08", null);
			}else if(result == -5){
				tip =  SentenceExtraction.getSentenceByTitle(1112,
					"di_\u63d0\u793a\u5bf9\u65b9\u5c4f\u5f92", null);
			}else if(result == -6){
				tip =  SentenceExtraction.getSentenceByTitle(1113,
					"di_\u63d0\u793a\u5df2\u6709\u4e00\u5e08", null);
			}else if(result == -15){
				tip =  SentenceExtraction.getSentenceByTitle(1114,
					"di_\u63d0\u793a\u5df2\u6709\u5e08\u95e8", null);
			}else if(result == -7){
				tip =  SentenceExtraction.getSentenceByTitle(1115,
					"di_\u63d0\u793a\u5bf9\u65b9\u662f\u5f92", null);
			}else if(result == -8){
				tip =  SentenceExtraction.getSentenceByTitle(1116,
					"di_\u63d0\u793a\u5e08\u95e8\u5df2\u6ee1", null);
			}else if(result == -9){
				tip =  SentenceExtraction.getSentenceByTitle(1117,
					"di_\u63d0\u793a\u5bf9\u65b9\u67d0\u5e08", null);
			}else if(result == -10){
				tip =  SentenceExtraction.getSentenceByTitle(1118,
					"di_\u63d0\u793a\u5b66\u5f92\u4e0d\u5f92", null);
			}else if(result == -12){
				tip =  SentenceExtraction.getSentenceByTitle(1119,
					"di_\u63d0\u793a\u4e0d\u56fd\u4e0d\u5e08", null);
			}else if(result == -13){
				tip =  SentenceExtraction.getSentenceByTitle(1120,
					"di_\u63d0\u793a\u4ec7\u4eba\u4e0d\u5e08", null);
			}else if(result == -11){
				tip =  SentenceExtraction.getSentenceByTitle(1121,
					"di_\u63d0\u793a\u4e0d\u80fd\u5254\u5df1", null);
			}else if(result == -14){
				tip =  SentenceExtraction.getSentenceByTitle(1122,
					"di_\u63d0\u793a\u5e08\u7ea7\u5c0f\u5f92", null);
			}else if(result == -16){
				tip =  SentenceExtraction.getSentenceByTitle(1123,
					"di_\u63d0\u793a30\u7ea7\u4ee5\u4e0a", null);
			}else if(result == -17){
				tip =  SentenceExtraction.getSentenceByTitle(1124,
					"di_\u63d0\u793a\u5efa\u56fd\u671f\u4e0d", null);
			}else if(result == -18){
				tip =  SentenceExtraction.getSentenceByTitle(1125,
					"di_\u63d0\u793a\u5bf9\u65b9\u5728\u5efa", null);
			}
			
			else{
				tip =  SentenceExtraction.getSentenceByTitle(558,
					"di_\u63d0\u793a\u64cd\u4f5c\u5931\u8d25", null);
			}
			
			UtilAPI.initComTip(tip);
		}
	}

	/*************************************************************************
	 * 结拜关系操作请求
	 *************************************************************************/
	public static void ReqActBrotherCtrl(long to_player_id, String to_player_name, int ctrlType) {
		// Same name-or-id layout followed by one control byte, sent under opcode 4390.
		BaseIO.openDos("ReqActBrotherCtrl");
		if (to_player_name != null) {
			BaseIO.writeByte("ReqActBrotherCtrl", (byte) 1);
			BaseIO.writeUTF("ReqActBrotherCtrl", to_player_name);
		} else {
			BaseIO.writeByte("ReqActBrotherCtrl", (byte) 0);
			BaseIO.writeLong("ReqActBrotherCtrl", to_player_id);
		}
		BaseIO.writeByte("ReqActBrotherCtrl", (byte) ctrlType);
		byte[] dop = BaseIO.dos2DataArray("ReqActBrotherCtrl");
		BaseIO.closeDos("ReqActBrotherCtrl");
		// The reply goes to ReqActBrotherCtrlResult.
		PacketBuffer.addSendPacket((short) 4390, dop);
	}

	/*************************************************************************
	 * ReqActBrotherCtrl返回
	 *************************************************************************/
	public static void ReqActBrotherCtrlResult(String loadData) {
		// Reply layout: result byte, control type byte, a UTF tip, then data that depends on the
		// type.
		byte result = BaseIO.readByte(loadData); // 执行结果：0:执行
		byte ctrlType = BaseIO.readByte(loadData); // 操作类型
		// The server's own tip text is shown when the result is not 0.
		String res_tip = BaseIO.readUTF(loadData);
		// Type 1 carries a social block and the brother request list, type 2 only a social block,
		// type 3 only the list.
		if (ctrlType == 1) {
			Social.loadSocialInfo(loadData);
			initReqList();
			flushClanReqList(2, loadData);
		} else if (ctrlType == 2) {
			Social.loadSocialInfo(loadData);
		} else if (ctrlType == 3) {
			initReqList();
			flushClanReqList(2, loadData);
		}

		// The brother request list is always requested again and the waiting flag raised, so the
		// management screen reloads after any brother action.
		reqClanReqList(2);
		isReqBroApply = true;
		// An invite (type 0) shows a waiting-for-confirmation tip; other successes only close the
		// connect tip.
		if (result == 0) {
			if (ctrlType == 0) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1109,
						"di_\u63d0\u793a\u7b49\u5f85\u786e\u8ba4", null));
			} else {
				UtilAPI.setIsTip(false);
			}
		} else {
			UtilAPI.initComTip(res_tip);
		}
	}

	/*************************************************************************
	 * 查看玩家信息
	 *************************************************************************/
	static void reqRoleInfo(long playerid, String playerName) {
		// Resets kingType to 0 before sending; callers that need the request layout call
		// setKingShowType(1) after this method.
		setKingShowType(0);
		BaseIO.openDos("reqRoleInfo");
		// Name lookups write flag 1 and the UTF name; id lookups write flag 0 and the long id.
		if (playerName != null) {
			BaseIO.writeByte("reqRoleInfo", (byte) 1);
			BaseIO.writeUTF("reqRoleInfo", playerName);
		} else {
			BaseIO.writeByte("reqRoleInfo", (byte) 0);
			BaseIO.writeLong("reqRoleInfo", playerid);
		}

		byte[] dop = BaseIO.dos2DataArray("reqRoleInfo");
		BaseIO.closeDos("reqRoleInfo");
		// Sent under opcode 4384; the reply goes to reqRoleInfoResult.
		PacketBuffer.addSendPacket((short) 4384, dop);
		// The old result is cleared so screens gated on getFindResult wait for this reply.
		clearFindResult();
	}
	
	/**
	 * 设置查寻好友结果
	 */
	static void setFindResult(boolean isCan){
		// true stores 1 and false -1; 0 is only set by clearFindResult.
		if(isCan){
			isCanFind = 1;
		}
		else{
			isCanFind = -1;
		}
	}
	/**
	 * 清除查询结果
	 */
	static void clearFindResult(){
		// 0 means no reply yet.
		isCanFind = 0;
	}
	/**
	 * 获得查询结果
	 * @return 1 找到，-1 未找到，0 无结果
	 */
	static int getFindResult(){
		// 1 found, -1 not found, 0 waiting.
		return isCanFind;
	}

	/**
	 * 查看玩家信息返回
	 * 
	 * @param loadData
	 */
	public static void reqRoleInfoResult(String loadData) {
		// Reply layout on success: npc byte, id long, name UTF, head short, sex byte, level byte,
		// country UTF, flag UTF, popularity long, rank int, duty UTF, army name UTF, army duty
		// byte, contribution long, battle power long, city short, fief byte, resource byte, status
		// byte, achievement short, title short.
		byte reqResult = BaseIO.readByte(loadData);
		if (reqResult == 0) {
			// Fields must be read in exactly this order, since each read consumes the next bytes
			// of the reply.
			kingNPC = BaseIO.readByte(loadData); // 玩家NPC 0.否
			kingID = BaseIO.readLong(loadData);
			kingName = BaseIO.readUTF(loadData);
			kingHead = BaseIO.readShort(loadData);
			kingSex = BaseIO.readByte(loadData);
			kingLevel = BaseIO.readByte(loadData);
			kingCountry = BaseIO.readUTF(loadData);
			kingFlag = BaseIO.readUTF(loadData);
			kingPopular = BaseIO.readLong(loadData);
			kingRank = BaseIO.readInt(loadData);
			kingDuty = BaseIO.readUTF(loadData);
			kingArmyName = BaseIO.readUTF(loadData);
			kingInArmyDuty = BaseIO.readByte(loadData);
			kingContri = BaseIO.readLong(loadData);
			kingBattlePoint = BaseIO.readLong(loadData);
			kingCity = BaseIO.readShort(loadData);
			kingFief = BaseIO.readByte(loadData);
			kingResource = BaseIO.readByte(loadData);
			curKingStatus = BaseIO.readByte(loadData);
			kingAchieve = BaseIO.readShort(loadData);
			kingCall = BaseIO.readShort(loadData);

			// In these PageMain states with chat menu type 21 the reply serves a private chat, and
			// no page is opened.
			if (PageMain.status == 6 || PageMain.status == 9
					|| PageMain.status == 13 || PageMain.status == 14) {
				if (Chat.showMenuType == 21) {
					// A player opens the private chat; an NPC resets the chat state and shows an
					// NPC tip.
					if (kingNPC == 0) { // 非npc
						Chat.privateChat();
						UtilAPI.setIsTip(false);
					} else {
						Chat.status = 0;
						Chat.HD_STATE = 0;
						UtilAPI.setIsTip(false);
						setFindResult(false);
						kingID = -1;
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1126, "di_\u63d0\u793a\u79c1\u804aNPC", null));
					}
					// The page is not built in the chat case.
					return;
				}
			}
			// Builds the page with the kingType set by whoever sent the request, then marks the
			// lookup as found.
			initKing(kingType);			
			UtilAPI.setIsTip(false);
			setFindResult(true);
		} else {
			// On failure the chat state is also reset when the request came from a chat in these
			// states.
			if ((PageMain.status == 6 || PageMain.status == 12
					|| PageMain.status == 13)
					&& Chat.showMenuType == 21) {
				Chat.status = 0;
				Chat.HD_STATE = 0;
			}
			UtilAPI.setIsTip(false);
			setFindResult(false);
			// kingID -1 and find result -1 make runKing close the page on its next pass.
			kingID = -1;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2176, "di_\u73a9\u5bb6\u4e0d\u5b58\u5728", null));
		}
	}

	/**
	 * 玩家城市列表信息
	 */

	static int[] RoleCity_traffic, RoleCity_trafficMax, RoleCity_defend,
			RoleCity_defendMax;// 城防

	/**
	 * 修复城市4元素
	 */
	private static int[] RoleCity_turret, RoleCity_turretMax;

	/**
	 * Same name-or-id layout followed by a page byte, sent under opcode 4879.
	 */
	public static void reqRoleCityList(long playerid, String playerName, int pageNo) {
		BaseIO.openDos("reqRoleCityList");
		if (playerName != null) {
			BaseIO.writeByte("reqRoleCityList", (byte) 1);
			BaseIO.writeUTF("reqRoleCityList", playerName);
		} else {
			BaseIO.writeByte("reqRoleCityList", (byte) 0);
			BaseIO.writeLong("reqRoleCityList", playerid);
		}
		// Pages are sent as a byte.
		BaseIO.writeByte("reqRoleCityList", (byte) pageNo);
		byte[] dop = BaseIO.dos2DataArray("reqRoleCityList");
		BaseIO.closeDos("reqRoleCityList");
		PacketBuffer.addSendPacket((short) 4879, dop);

	}
	
	/**
	 * Each array holds {current, max}; the first row whose id matches is updated. Nothing happens
	 * when no list is held or no row matches.
	 */
	public static void resetCityConnectFix(long cityid, int[] defend, int[] traffic, int[] turret){
		
		
		// Called from outside this screen, so a missing list is allowed.
		if (RoleCity_ID == null) {
			return;
		}
		for(int i = 0; i < RoleCity_ID.length; i++){
			// City ids are assumed unique; only the first match is updated.
			if(cityid == RoleCity_ID[i]){
				RoleCity_defend[i] = defend[0];
				RoleCity_defendMax[i] = defend[1];
				RoleCity_traffic[i] = traffic[0];
				RoleCity_trafficMax[i] = traffic[1];
				RoleCity_turret[i] = turret[0];
				RoleCity_turretMax[i] = turret[1];
				return;
			}
		}
	}
	/**
	 * Updates the totem level and remaining time of the first matching city; nothing happens when
	 * no list is held.
	 */
	public static void resetRoleCityTotem(long cityid, short totemLvl, long left){
		if (RoleCity_ID == null) {
			return;
		}
		for(int i = 0; i < RoleCity_ID.length; i++){
			if(cityid == RoleCity_ID[i]){
				RoleCity_totem[i] = totemLvl;
				RoleCity_totemLeftTime[i] = left;
				return;
			}
		}
	}

	/**
	 * A first byte of 0 means a single-city reply, loaded into City when its second byte is 0. Any
	 * other first byte is followed by a byte that must be 0 for a list page; otherwise a
	 * player-not-found tip is shown.
	 */
	public static void reqRoleCityListResult(String loadData) {

		// The meaning of this byte decides which of the two layouts follows.
		byte reqResult = BaseIO.readByte(loadData);
		if (reqResult == 0) {
			// 单个城市基本信息
			if (BaseIO.readByte(loadData) == 0) {
				// Single-city data goes to City, not to the RoleCity_ arrays.
				valneRen.data.City.loadCityBaseInfo(loadData);
			}

		} else if (BaseIO.readByte(loadData) == 0) {

			// Page list: max page, current page and a count byte, then one record per city.
			RoleCity_maxPage = BaseIO.readByte(loadData);
			RoleCity_curPage = BaseIO.readByte(loadData);
			// The count is a byte, and every RoleCity_ array is reallocated with it.
			byte count = BaseIO.readByte(loadData);
			RoleCity_ID = new long[count];
			RoleCity_Scale = new byte[count];
			RoleCity_Name = new String[count];
			RoleCity_x = new short[count];
			RoleCity_y = new short[count];
			RoleCity_rate = new byte[count];
			RoleCity_talentType = new byte[count];
			RoleCity_talentVal = new byte[count];
			RoleCity_traffic = new int[count];
			RoleCity_trafficMax = new int[count];
			RoleCity_defend = new int[count];
			RoleCity_defendMax = new int[count];
			RoleCity_fiefNum = new int[count];
			RoleCity_fiefMax = new int[count];
			RoleCity_geNum = new short[count];
			RoleCity_geMax = new short[count];
			RoleCity_king = new String[count];
			RoleCity_kinglevel = new byte[count];
			RoleCity_country = new String[count];
			RoleCity_flag = new String[count];
			RoleCity_totem = new short[count];
			RoleCity_totemLeftTime = new long[count];
			RoleCity_turret = new int[count];
			RoleCity_turretMax = new int[count];
			// Record layout: id long, scale byte, name UTF, x and y shorts, rate, trait type and
			// trait value bytes, then eight ints, two shorts, king UTF, king level byte, country
			// UTF, flag UTF, totem short and totem time long.
			for (int i = 0; i < count; i++) {
				RoleCity_ID[i] = BaseIO.readLong(loadData);
				RoleCity_Scale[i] = BaseIO.readByte(loadData);
				RoleCity_Name[i] = BaseIO.readUTF(loadData);
				RoleCity_x[i] = BaseIO.readShort(loadData);
				RoleCity_y[i] = BaseIO.readShort(loadData);
				RoleCity_rate[i] = BaseIO.readByte(loadData);
				RoleCity_talentType[i] = BaseIO.readByte(loadData);
				RoleCity_talentVal[i] = BaseIO.readByte(loadData);
				RoleCity_traffic[i] = BaseIO.readInt(loadData);
				RoleCity_trafficMax[i] = BaseIO.readInt(loadData);
				RoleCity_defend[i] = BaseIO.readInt(loadData);
				RoleCity_defendMax[i] = BaseIO.readInt(loadData);
				// The turret values are read between defence and fief counts, even though they are
				// declared after them.
				RoleCity_turret[i] = BaseIO.readInt(loadData);
				RoleCity_turretMax[i] = BaseIO.readInt(loadData);
				RoleCity_fiefNum[i] = BaseIO.readInt(loadData);
				RoleCity_fiefMax[i] = BaseIO.readInt(loadData);
				RoleCity_geNum[i] = BaseIO.readShort(loadData);
				RoleCity_geMax[i] = BaseIO.readShort(loadData);
				RoleCity_king[i] = BaseIO.readUTF(loadData);
				RoleCity_kinglevel[i] = BaseIO.readByte(loadData);
				RoleCity_country[i] = BaseIO.readUTF(loadData);
				RoleCity_flag[i] = BaseIO.readUTF(loadData);
				// Totem fields come last in each record.
				RoleCity_totem[i] = BaseIO.readShort(loadData);
				RoleCity_totemLeftTime[i] = BaseIO.readLong(loadData);
			}
			// The connect tip closes, and the city list step opens with the new page.
			UtilAPI.setIsTip(false);
			// kingStatus 1 makes runKing and drawKing show the city list.
			kingStatus = 1;
			initKingCityList();
		} else {
			// A non-zero second byte shows the player-not-found sentence.
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2176, "di_\u73a9\u5bb6\u4e0d\u5b58\u5728", null));

		}

	}
	/*************************************************************************
	 * 查询玩家占领领地列表
	 *************************************************************************/

	public static void reqRoleFiefList(long playerid, String playerName) {
		// Layout: a leading 0 byte, then the name-or-id flag and value; sent under opcode 4880.
		BaseIO.openDos("reqRoleFiefList");
		// This byte is always 0 and comes before the flag.
		BaseIO.writeByte("reqRoleFiefList", (byte) 0);
		if (playerName != null) {
			BaseIO.writeByte("reqRoleFiefList", (byte) 1);
			BaseIO.writeUTF("reqRoleFiefList", playerName);
		} else {
			BaseIO.writeByte("reqRoleFiefList", (byte) 0);
			BaseIO.writeLong("reqRoleFiefList", playerid);
		}
		byte[] dop = BaseIO.dos2DataArray("reqRoleFiefList");
		BaseIO.closeDos("reqRoleFiefList");
		// The reply goes to reqRoleFiefListResult.
		PacketBuffer.addSendPacket((short) 4880, dop);
	}

	/**
	 * Reply layout on success: king UTF, country UTF, count byte, then per fief id long, name UTF,
	 * level byte, city UTF, scale byte, x and y shorts.
	 */
	public static void reqRoleFiefListResult(String loadData) {

		// 0 is success; any other value shows a fixed not-found text.
		byte reqResult = BaseIO.readByte(loadData);// 结果 0.成功
		if (reqResult == 0) {
			PlayerFief_king = BaseIO.readUTF(loadData);
			PlayerFief_country = BaseIO.readUTF(loadData);

			// Every PlayerFief_ array is reallocated with this count.
			byte count = BaseIO.readByte(loadData);
			PlayerFief_name = new String[count];
			PlayerFief_level = new byte[count];
			PlayerFief_city = new String[count];
			PlayerFief_scale = new byte[count];
			PlayerFief_Id = new long[count];
			PlayerFief_x = new short[count];
			PlayerFief_y = new short[count];
			// Fields are read in record order, which differs from the order the arrays are
			// declared in.
			for (int i = 0; i < count; i++) {
				PlayerFief_Id[i] = BaseIO.readLong(loadData);
				PlayerFief_name[i] = BaseIO.readUTF(loadData);
				PlayerFief_level[i] = BaseIO.readByte(loadData);
				PlayerFief_city[i] = BaseIO.readUTF(loadData);
				PlayerFief_scale[i] = BaseIO.readByte(loadData);
				PlayerFief_x[i] = BaseIO.readShort(loadData);
				PlayerFief_y[i] = BaseIO.readShort(loadData);
			}
			UtilAPI.setIsTip(false);
			// kingStatus 3 makes runKing run FiefManager's list.
			kingStatus = 3;
			// Opens FiefManager's chooser over the arrays just filled.
			FiefManager.initComListChoose(0, 3);
		} else {
			// This failure text is a literal, not a sentence lookup.
			UtilAPI.initComTip("没有此君主");

		}

	}

	/**
	 * 更新玩家社交信息
	 */
	static void reqSocialNeedUpdateInfo() {
		// Request body is a single zero byte, sent under opcode 6157.
		PacketBuffer.addSendPacket((short) 6157, new byte[] { 0 });
	}

	/**
	 * Reads a count byte and that many status entries, then two booleans for whether the player
	 * has a group and a brother relation.
	 */
	public static void reqSocialNeedUpdateInfoResult(String loadData) {
		// Writes the update sentence to the log.
		BaseUtil.println(SentenceExtraction.getSentenceByTitle(1127,"di_\u8054\u7f51\u66f4\u65b0\u793e\u4ea4", null));
		// Worked example: a count of 2 followed by [2, short 3, 7] sets the apprentice-apply count
		// to 3 and marks the friend list stale.
		byte _len = BaseIO.readByte(loadData);

		for (int i = 0; i < _len; i++) {
			// Each entry starts with a status byte; only codes 1, 2 and 4 are followed by a short.
			byte status = BaseIO.readByte(loadData);
			if (status == 1) {

				// Codes 1, 2 and 4 set the master-apply, apprentice-apply and brother request
				// counts.
				Social.setApplyMasterReqNum(BaseIO.readShort(loadData));
			} else if (status == 2) {

				Social.setApplyMemReqNum(BaseIO.readShort(loadData));
			} else if (status == 3) {

				// Codes 3, 5, 6, 7 and 8 mark Social lists 3, 4, 2, 0 and 1 as stale, so those
				// tabs request them on the next visit.
				Social.setIsNeedUpdate(3);
			} else if (status == 4) {// 申请结拜兄弟数更新

				Social.setBrotherReqNum(BaseIO.readShort(loadData));
			} else if (status == 5) {

				Social.setIsNeedUpdate(4);
			} else if (status == 6) {

				Social.setIsNeedUpdate(2);
			} else if (status == 7) {

				Social.setIsNeedUpdate(0);
			} else if (status == 8) {

				Social.setIsNeedUpdate(1);
			}
		}
		// The two booleans follow the entries, so an unknown code carrying a payload would shift
		// these reads.
		Social.setIsHaveClanRelation(BaseIO.readBoolean(loadData));
		Social.setIsHaveBrotherRelation(BaseIO.readBoolean(loadData));
	}
}
