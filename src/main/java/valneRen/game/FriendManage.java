package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * Static screen state for the friend, master/apprentice and brother menus. Every field is static,
 * so only one instance of this page exists at a time, and init() must clear what a previous visit
 * left behind.
 */
public class FriendManage {
	static final byte ArmyactStatus_DelsSure = 3;
	static final byte ArmyactStatus_Detail = 2;
	static final byte ArmyactStatus_List = 0;
	static int Bother_BOX_H;
	public static final byte Bro_CTRL_TYPE_ADD_APPLY = 0;// 拜帖
	public static final byte Bro_CTRL_TYPE_AGREE_APPLY = 1;// 同意拜帖
	public static final byte Bro_CTRL_TYPE_DEL_ALLAPPLY = 10;
	public static final byte Bro_CTRL_TYPE_DEL_APPLY = 3;
	public static final byte Bro_CTRL_TYPE_REMOVE = 2;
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
	static int Choose_find;
	static byte Citylist_ItemIdx;
	static final String Citylist_ItemName = "citylist";
	static byte Citylist_Mianidx;
	static byte FiefSwitchType;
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
	static long[] PlayerFief_Id;
	static String[] PlayerFief_city;
	static String PlayerFief_country;
	static String PlayerFief_king;
	static byte[] PlayerFief_level;
	static String[] PlayerFief_name;
	static byte[] PlayerFief_scale;
	static short[] PlayerFief_x;
	static short[] PlayerFief_y;
	public static final int ROLE_RELATION_RESULT_AMOUNT_MAX = -2;
	public static final int ROLE_RELATION_RESULT_CAN_NOT_ADD_BRO = -6;
	public static final int ROLE_RELATION_RESULT_CAN_NOT_ADD_CLAN = -7;
	public static final int ROLE_RELATION_RESULT_CAN_NOT_ADD_NPC = -5;
	public static final int ROLE_RELATION_RESULT_CAN_NOT_ADD_YOURSELF = -4;
	public static final int ROLE_RELATION_RESULT_CHARACTER_NOT_FOUND = -1;
	public static final int ROLE_RELATION_RESULT_HAS_ALREADY_EXIST = -3;
	public static final int ROLE_RELATION_RESULT_SUCCESS = 0;
	static long[] RoleCity_ID;
	static String[] RoleCity_Name;
	static byte[] RoleCity_Scale;
	static String[] RoleCity_country;
	static byte RoleCity_curPage;
	static int[] RoleCity_defend;
	static int[] RoleCity_defendMax;
	static int[] RoleCity_fiefMax;
	static int[] RoleCity_fiefNum;
	static String[] RoleCity_flag;
	static short[] RoleCity_geMax;
	static short[] RoleCity_geNum;
	static String[] RoleCity_king;
	static byte[] RoleCity_kinglevel;
	static byte RoleCity_maxPage;
	static byte[] RoleCity_rate;
	static byte[] RoleCity_talentType;
	static byte[] RoleCity_talentVal;
	private static short[] RoleCity_totem;
	private static long[] RoleCity_totemLeftTime;
	static int[] RoleCity_traffic;
	static int[] RoleCity_trafficMax;
	private static int[] RoleCity_turret;
	private static int[] RoleCity_turretMax;
	static short[] RoleCity_x;
	static short[] RoleCity_y;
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
	public static final int SOCIALNEEDUPDATETYPE_BROTHERREQ = 4;
	public static final int SOCIALNEEDUPDATETYPE_BROTHERRLIST = 5;
	public static final int SOCIALNEEDUPDATETYPE_CLAN = 3;
	public static final int SOCIALNEEDUPDATETYPE_CLANREQ1 = 1;
	public static final int SOCIALNEEDUPDATETYPE_CLANREQ2 = 2;
	public static final int SOCIALNEEDUPDATETYPE_FRIEND = 7;
	public static final int SOCIALNEEDUPDATETYPE_REVENGER = 6;
	public static final int SOCIALNEEDUPDATETYPE_STRANGE = 8;
	static final byte STATUS_BROTHER = 6;
	static final byte STATUS_MAINMENU = 0;
	static final byte STATUS_RELATIONSHIP = 2;
	static final byte STATUS_SHIMEN = 4;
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
	static byte applyManaType;
	public static byte armyActType;
	static byte armyAct_mainidx;
	static byte armyactStatus;
	static short[] boxBakPos;
	static byte broMana_DelType;
	static byte broMana_mainidx;
	static String brotherCmdNm;
	static byte brotherStatus;
	static byte brother_mainidx;
	static String chatOrient;
	static byte choseMas_labelidx;
	static byte choseMas_mainidx;
	static byte choseMem_mainidx;
	static short comSmallX;
	static short comSmallY;
	static short[] contentTabPos;
	static byte curKingStatus;
	static boolean isCityListReq;
	static boolean isClanUpdate;
	static boolean isFromAddFriend;
	static boolean isFromBrother;
	public static boolean isRelationReq;
	public static boolean isReqArmyAct;
	static boolean isReqBroApply;
	static boolean isReqBrother;
	static boolean isReqChoseMas;
	static boolean isReqChoseMem;
	static boolean isReqShitu;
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
	static byte kingType;
	static short kinginfo_Mianidx;
	static String mailOrient;
	static int mainMenuIdx;
	static short[] mainTabPos;
	/**
	 * Screen and font sizes are read once, when the class loads. A later change in screen size
	 * does not move the layout values derived from them.
	 */
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static final int FontH = BasePaint.getFontHeight();
	/**
	 * Gaps scale with the screen. A width of 240 gives 240 * 5 / 240 = 5, and 480 gives 10.
	 * Integer division truncates, so widths below 48 give 0.
	 */
	static int GAP_X = SCREEN_W * 5 / 240;
	static int GAP_Y = SCREEN_H * 5 / 320;
	static int BOX_W = 0;
	static int BOX_H = 0;
	static int BOX1_H = 0;

	static int BH = UtilAPI.getButtonHeight(8);
	/**
	 * Button width is two gaps plus 40. With GAP_X = 5 this is 50, and BW2 is 70.
	 */
	static int BW = GAP_X * 2 + 40;
	static int BW2 = GAP_X * 2 + 60;

	static int mainTabIdx;
	static byte status;
	static short returnButtonPos[];

	static final short[][] MasterManagerTabs = { { 3096, 3095 }, { 3100, 3099 }, };
	static String fingKingName = "";
	static String mailCont = "";
	static String mailTitle = "";
	static String chatCont = "";
	static byte isCanFind = 0;
	public static long[] player_IDs;
	public static short[] player_StrongerDrena;
	public static byte player_Type;
	public static short[] player_addBtn;
	public static short[] player_delBtn;

	public static byte relation_mainidx;
	public static byte reldel_mainidx;
	static long[][] reportIds;
	static byte[][] reportStates;
	static String[][] reportTiles;
	static String[][] reportcontents;
	static String[][] reqCountryFlags;
	static long[][] reqIds;
	static byte[][] reqLevels;
	static String[][] reqNames;
	static String[][] reqRoleCountryFlags;
	static long[][] reqRoleIds;
	static byte[][] reqRoleLevels;
	static String[][] reqRoleNames;
	static byte[][] reqRoleSexs;
	static byte[][] reqSexs;
	static byte reqSocialInfoTempStatus;
	static byte relationStatus;
	static final byte relationStatus_DEL = 0;
	static final byte relationStatus_DELCERTAIN = 2;
	static final byte relationStatus_Find = 6;
	static final byte relationStatus_PlayerInfo = 4;
	static final byte relationStatus_StrongerDrena = 8;

	static byte shimenMa_labelidx;
	static byte shimenMa_mainidx;
	static byte shimenStatus;

	static byte shimen_tempStatus;
	static short shitu_MasterBtn[];
	static String shitu_cmdNm;

	static byte shitu_mainidx;

	/**
	 * Call destroy() before building the main menu, so widgets and lists left from an earlier
	 * visit do not linger alongside the new ones.
	 */
	public static void init() {
		destroy();
		status = STATUS_MAINMENU;
		initMaiMenu();
		UIHandler.setSecondUIIsAlpha(false);
	}

	/**
	 * Always returns -1. Leaving this page is done through PageMain.invokeReturn() when the main
	 * menu reports 0, not through the return value.
	 */
	public static int run() {
		// An open tip is modal. It takes every frame until runComTip() returns 0, and no
		// sub-screen runs in that time. Closing it also clears the flags through destyBoolean().
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() == 0) {
				destyBoolean();
				UtilAPI.isTip = false;
			}
			return -1;
		}

		switch (status) {
		case STATUS_MAINMENU:
			if (runMainMenu() == 0) {
				PageMain.invokeReturn();
				// destroy() runs after invokeReturn(), so the page's widgets are released only
				// once control has been handed back.
				destroy();
			}
			break;
		case STATUS_RELATIONSHIP:
			if (runRelation() == 0) {
				status = STATUS_MAINMENU;
				CommandList.destroy();
				Command.destroy();
				ItemList.destroy();
				// Read the selected tab before initMaiMenu(). That method destroys and recreates
				// the "maimenu" panel, which would lose the selection, and setLableIdx() then
				// restores it. The same order is used in the two cases below.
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

	public static void draw() {
		UIHandler.drawBakBufImage();
		// The first-level UI is drawn only under sub-screens. The main menu draws its own content
		// straight over the background.
		if(status != 0){
			UIHandler.drawFirstLevelUI();
		}
		// On the main menu the dim flag is cleared, but this frame still fills the rectangle. The
		// overlay therefore disappears from the next frame on.
		if (UIHandler.isDrawAlph) {
			if(status == 0){
				UIHandler.isDrawAlph = false;
			}
			
			// Row getIsDrawSecondAlph() of DrawAlphValue supplies the two fill parameters. The
			// fill covers the whole screen.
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
		

		// The tip is drawn last, so it sits above whatever the current status painted.
		if (UtilAPI.isTip) {
			UtilAPI.drawComTip();
		}
	}

	/**
	 * Releases the shared UI widgets and the cached report, request and role lists. It is safe to
	 * call when nothing has been built, because init() calls it first.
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
	 * Builds the main tab panel and derives the nested layout boxes from the background size. Each
	 * box is stored as {x, y, w, h}.
	 */
	public static void initMaiMenu() {
		short[][] MainTabs = {
				{ 2353, 2352 },
				{ 2365, 2364 },
				{ 2339, 2338 },
				{ 2371, 2370 },
				{ 2359, 2358 }, };
		// The tab row height is one standard button height minus 5. The content area starts below
		// this row.
		int TH = UtilAPI.getButtonHeight(1) - 5;
		short[] bakSize = UIHandler.setMainBak();
		short boxW = bakSize[0];
		short boxH = bakSize[1];
		// Centers the background box. For a 200x300 background on a 240x320 screen this gives {20,
		// 10, 200, 300}.
		boxBakPos = new short[] { (short) ((SCREEN_W - boxW) / 2), (short) ((SCREEN_H - boxH) / 2), boxW, boxH };
		// The tab panel is inset 10 px on each side and 35 px from the top, and it gives up 70 px
		// of height. The example above yields {30, 45, 180, 230}.
		mainTabPos = new short[] { (short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + 35),
				(short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - 70) };
		// The content area is inset a further 5 px on each side, starts below the tab row, and
		// loses TH + 10 of height.
		contentTabPos = new short[] { (short) (mainTabPos[0] + 5), (short) (mainTabPos[1] + 5 + TH),
				(short) (mainTabPos[2] - 10), (short) (mainTabPos[3] - TH - 10) };
		// Destroy any panel with this name first, so a rebuild does not add five more tabs to an
		// existing panel.
		LablePanel.destory("maimenu");
		LablePanel.newLablePanel("maimenu", mainTabPos);
		// The loop count must match the number of rows in MainTabs.
		for (int i = 0; i < 5; i++) {
			LablePanel.addTab("maimenu", MainTabs[i], "");
		}
		// The return button is right-aligned 2 px inside the tab panel, and it sits 3 px below the
		// panel's bottom edge.
		returnButtonPos = new short[] { (short) (mainTabPos[0] + mainTabPos[2] - BW - 2),
				(short) (mainTabPos[1] + mainTabPos[3] + 3), (short) BW, (short) BH };

		// -1 matches no tab index, so the first frame after a rebuild does not count as an
		// already-handled tab.
		mainTabIdx = -1;
		mainMenuIdx = 1;

		UIHandler.initCloseButton();
	}

	/**
	 * Also resets mainTabIdx to -1, so a restored selection is treated the same as a freshly built
	 * menu.
	 */
	public static void setLableIdx(int index) {
		mainTabIdx = -1;
		LablePanel.setSelectIdx("maimenu", index);
	}

	public static int getLableIdx() {
		return LablePanel.getSelectIdx("maimenu");

	}
}
