package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

/**
 * Screen controller for the message centre: report documents, mail, system notices and
 * customer-service questions. All state is static, so only one message screen exists at a time,
 * and init() must run before run() or draw().
 */
public class MessageManage {
	public static final byte RESP_TYPE_SEND_NEW = 1;
	public static final byte RESP_TYPE_SLOVE = 3;
	public static final byte RESP_TYPE_LIST = 0;
	public static final byte RESP_TYPE_SEND = 2;
	public static final byte RESP_TYPE_PRAISE = 4;

	final static byte STATUSBATTLE_DETAIL = 0;
	final static byte STATUSBATTLE_PROCESS = 1;
	final static byte STATUSBATTLE_RESULT = 2;
	final static byte STATUSBATTLE_LOSE = 3;
	final static byte STATUSBATTLE_ENEMYLOSE = 4;
	final static String LabelPanel_MainMenu = "menu";
	final static String infopanel_Battle = "battle";

	static final String itemlist_alltab = "all";
	static final String itemlist_doctab = "doc";
	static final String itemlist_mailtab = "mail";
	static final String itemlist_systab = "sys";

	public static final short F_TYPE_FIEF_ATT = 1;
	public static final short F_TYPE_FIEF_DEF = 2;
	public static final short F_TYPE_CITY_ATT = 3;
	public static final short F_TYPE_CITY_DEF = 4;
	public static final short F_TYPE_RECOUSE_ATT = 5;
	public static final short F_TYPE_RECOUSE_DEF = 6;
	public static final short F_TYPE_HUANG_ATT = 7;
	public static final short F_TYPE_ARMY_ATT = 8;
	public static final short F_TYPE_ARMY_DEF = 9;
	public static final short F_TYPE_HURDLE_GUARD = 10;
	public static final short F_TYPE_CITYRUN = 11;
	public static final short F_TYPE_CITYOWNER = 12;

	public static final byte TYPE_DOC_BATTLE_REPORT = 16;
	public static final byte TYPE_DOC_ALARM_REPORT = 17;
	public static final byte TYPE_DOC_OTHER = 18;
	public static final byte TYPE_DOC = 19;
	public static final byte TYPE_LETTER_RECIEVE = 32;
	public static final byte TYPE_LETTER_SEND = 33;
	public static final byte TYPE_LETTER = 34;
	public static final byte TYPE_SYSTEM_PUBLIC = 48;
	public static final byte TYPE_SYSTEM_EVENT = 49;
	public static final byte TYPE_SYSTEM_ACTIVITY = 50;
	public static final byte TYPE_SYSTEM = 51;
	public static final byte TYPE_CLAN_BATTLE_REPORT = 64;
	public static final byte TYPE_BROTHER_BATTLE_REPORT = 80;

	static final byte MAILSTATUS_DETAIL = 0;
	static final byte MAILSTATUS_MAILERLIST = 1;
	static final byte MAILSTATUS_KING = 2;
	static final int MSG_MAX = 50;

	static byte secondUIMainIdx = 0;// 二级界面第一层的主索引；

	final static int SCREEN_W = BaseUtil.getScreenW();
	final static int SCREEN_H = BaseUtil.getScreenH();
	final static int FONT_H = BasePaint.getFontHeight();
	final static int BH = UtilAPI.getButtonHeight(8);
	static int GAP_X = SCREEN_W * 5 / 240, GAP_Y = 0;
	static int BOX_W = 0, BOX1_H = 0;
	static int BW = GAP_X * 2 + 40;
	static int BW2 = GAP_X * 2 + 60;

	static int STATUS_MAINMENU = 0;
	static int STATUS_WARN = 1;
	static int STATUS_BATTLE = 2;
	static int STATUS_DOCELSE = 3;
	static int STATUS_MAIL = 4;
	static int STATUS_SYS = 5;
	static int STATUS_POP = 6;
	static int STATUS_ALLOPER = 7;
	static int STATUS_MAIL_SET = 8;

	static final short[][] mainTabs = { { 2332, 2327 }, { 2333, 2328 },
			{ 2334, 2329 }, { 2335, 2330 }, { 10587, 2638 } };
	static String mailreceiver = "";
	static String mailtitle = "";
	static String mailcont = "";
	static final String[] MSG_STATUS_NAME = {
			SentenceExtraction.getSentenceByTitle(2343, "di_未回复", (String[][]) null),
			SentenceExtraction.getSentenceByTitle(2343, "di_未回复", (String[][]) null),
			SentenceExtraction.getSentenceByTitle(2342, "di_已回复", (String[][]) null),
			SentenceExtraction.getSentenceByTitle(2341, "di_未评价", (String[][]) null),
			SentenceExtraction.getSentenceByTitle(2341, "di_未评价", (String[][]) null),
			SentenceExtraction.getSentenceByTitle(2340, "di_已评价", (String[][]) null) };
	static boolean faqask_user_phone_num_ctrl = false;
	static final short[][] BattleInfoMainTabs = { { 2385, 2384 },
			{ 2389, 2388 }, { 2357, 2356 } };
	static boolean isVS = false;
	static int isVSShare = 0;
	static final short[][] OwnEnemyLossTabs = { { 3090, 3089 }, { 3098, 3097 } };
	static final short[][] EnemyLossTabs = { { 3092, 3091 }, { 3104, 3103 } };
	public static boolean IsReqArenaMsg = false;
	static long courseOfCombat_MailId = -1L;

	static short[] mainTabPos = null;
	static short[] returnButtonPos = null;
	static short[] readButtonPos = null;
	static short[] delButtonPos = null;
	static short[] contentTabPos = null;
	static short[] boxBakPos = null;
	static short[] lastBtn = null;
	static short[] nextBtn = null;
	static short[] returnBtn = null;
	static short[] mailSendBtn = null, mailRecetnBtn = null, mailSetBtn = null,
			mailRecBtn = null, mailTitleBtn = null, mailContBtn = null,
			mailFriendBtn = null, mailSerBtn = null, mailRecPeBtn = null,
			mailWriteBtn = null, sureSendBtn = null;
	public static short[] SecondContPos = null;
	static short[] warnDocBtn = null, elseDocBtn = null, docDocBtn = null,
			delBtn = null, offSysBtn = null, eventSysBtn = null,
			actSysBtn = null, unreadSysBtn = null, unreadDocBtn = null;
	public static short[] loseSoldierType = null;
	static short[] auto_annoice_pos = null;

	final static short RESULT_FAIL = -1;
	final static short RESULT_SUCCESS = 0;
	final static short RESULT_NOT_FOUNT = -2;

	// 问题反馈部分
	static short[] Service_Conn_Pos = null;
	static short[] Service_Auto_Pos = null;
	static short[] AddNewFAQ_Pos;
	static short[] NEWDetailMsg_pos;
	static short[] NEWFAQ_agree_pos;
	static short[] NEWFAQ_answerd_pos;
	static short[] NEWFAQ_send_pos;
	static int[][] fiveautofaq_pos;
	static int[] tips_pos;
	static short[] eva_bad_pos;
	static short[] eva_normal_pos;
	static short[] eva_perfect_pos;
	static short[] eva_opinion_pos;
	static short[] eva_return_pos;
	static short[] eva_sure_pos;
	static short[] show_evaluate_bgpos;
	static String eva_opinion;
	static String eva_string;
	static byte server_evaluate_type;
	static boolean IsShowEvaluate;
	static boolean IsSignResolve;
	static String[][] faq_detail;
	static String[] faq_title;
	static String faqask_detail;
	static String faqdetail_ownerautoString;
	static int faqdetail_selidx;
	static int faqtitle_selidx;
	static String newfaqmsg_String;
	static String user_phone_num;
	static int Lable_Sel_Idx;
	static int Main_Sel_Idx;
	static byte Taball_MainIdx;
	static byte connsj_status;
	static byte now_csconns_status;
	static boolean isToServer;
	static int notice_selidx;
	static byte showpoptype;
	static long[] msg_cdtime;
	static long[] msg_cdtimestart;
	static long[] msg_date;
	static long[] msg_id;
	static byte[] msg_isnew_status;
	static int msg_sel_idx;
	static byte[] msg_status;
	static String[] msg_title;
	static long[][] msgdetail_date;
	static String[][] msgdetail_sendername;
	static byte[][] msgdetail_status;
	static String[][] msgdetail_string;
	static byte[][] msgdetail_type;

	public static byte battlePro_mainidx = 0;
	static byte maillabel_idx = 0, syslabel_idx = 0, doclabel_idx = 0;
	public static byte mailer_mainidx = 0;
	public static int battleEnemy_mainidx = 0;
	public static int battleEnemy_labelidx = 0;
	public static byte battleinfo_mainidx = 0;
	public static byte battleinfo_labelidx = 0;
	public static short battleInfo_boxh;
	static int BattleInfoPage;

	static byte battlelose_mainidx = 0, battlelose_labelidx = 0;
	static byte maillabel_setIdx = 0;
	static boolean maillable_reset;
	static long[] MesId = null;

	static int MessageSize = 0;
	static int MessgeLength = 0;
	static boolean IsShowMMHelp = false;
	static boolean IsShowPop = false;
	static boolean shownotice_detail = false;
	public static String CombatProcessCont;
	static String[] courseOfCombat = null;
	static int courseOfCombat_Length;
	static int courseOfCombat_curPage;
	static int courseOfCombat_pageMax;
	static int courseOfCombat_perPage;

	static String[] fightRecord_aim;
	static String[] fightRecord_awards;
	static String[][] fightRecord_beCaptiveInfos;
	static String[][] fightRecord_captiveInfos;
	static int[] fightRecord_deadSoldierNums;
	static short[][][] fightRecord_deadSoldiers;
	static short[][][] fightRecord_hurtSoldiers;
	static int[] fightRecord_killSoldierNums;
	static short[][][] fightRecord_killSoldiers;
	static String[] fightRecord_result;
	static String[][] fightRecord_roleInfos;
	static byte[] fightRecord_type;
	static String[] fightResults;
	static String fight_aim;
	static String fight_awards;
	static String[] fight_becaptiveinfos;
	static String[] fight_captiveinfos;
	static int fight_deadsoldiernum;
	static short[][] fight_deadsoldiers;
	static short[][] fight_hurtsoldiers;
	static short[][] fight_killSoldiers;
	static int fight_killsoldiernums;
	static String fight_result;
	static String[] fight_roleinfos;
	static byte fight_type;
	static byte statusBattle;

	static long[][] acterIds;
	static String[][] acterNames;
	static long[][] ids;
	static String[][] titles;
	static String[][] contents;
	static String[] typeName;
	static byte[][] types;
	static byte[][] status;
	static long[][] sendTimes;
	public static byte checkType;
	static long chooseMesId;
	static byte chooseMesType;
	static int choosedMesIdx;
	static int messgeChooseIdx;
	static int reqCheckMsgType;
	static byte docType;
	static byte OperCont;
	static byte OperType;
	static byte mainMenuIdx;
	static byte mainTabIdx;
	static short mainTabPanel;
	static int statusUI;

	static boolean isActionMailSet;
	static boolean isNeedUpdate;
	public static boolean isReqMailer;
	static short[] lastMailRoleHeadResIds;
	static long[] lastMailRoleIds;
	static byte mailStatus;
	static byte mailToType;
	public static String[] mailer_Country;
	public static byte[] mailer_level;
	public static String[] mailer_names;
	public static byte[] mailer_sex;

	static boolean isShowAgreement;
	private static int isShowAccountDelete;
	private static int isShowRealNameDelete;

	// 审核是否同意游戏协议条款
	static boolean showAgreement_isAgree = false;

	/**
	 * Resets the screen to the main menu. Every shared UI widget is destroyed first, so nothing
	 * left over from another screen is drawn or takes input here.
	 */
	public static void init()
	{
		CommandList.destroy();
		Command.destroy();
		InfoPanel.destroy();
		ItemList.destroy();
		statusUI = STATUS_MAINMENU;
		isVS = false;
		initMainMenu();
		World.switchFlicker(1, false);
		UIHandler.setSecondUIIsAlpha(false);
		IsReqArenaMsg = false;
		isShowAgreement = false;
		// 清空 游戏返回游戏或切换账号登录时不为0
		isShowAccountDelete = 0;
		isShowRealNameDelete = 0;
	}

	/**
	 * One input tick. Overlays are checked in a fixed order: tip, help, notice detail, agreement,
	 * question popup, then the current page. Only the first one that is active runs. Returns -1
	 * only when the main menu asks to leave, and 0 otherwise.
	 */
	@SuppressWarnings("unused")
	public static int run() {
		if (UtilAPI.isTip) {
			// When a question is being marked as resolved, confirming sends the resolve request
			// for the selected question. The request carries type 0, a score of 0 and an empty
			// opinion. Either answer clears the flag and closes the tip.
			if (IsSignResolve) {// 标记解决
				int result = UtilAPI.runComTip();
				if (result == 0) {// 发送解决标记，同时回到列表
					// msg_id and msg_sel_idx must still be valid here. DestroyKeFuMsgCache() nulls
					// msg_id, so this line would throw if the cache had already been cleared.
					ReqSolveAndPraise(MessageManage.msg_id[msg_sel_idx],
							(byte) 0, (short) 0, "");
					IsSignResolve = false;
					UtilAPI.setIsTip(false);
				} else if (result == 1) {// 取消提交，回到评价界面
					IsSignResolve = false;
					UtilAPI.setIsTip(false);
				}
			} else {
				int result = UtilAPI.runComTip();
				if (result == 0) {
					UtilAPI.setIsTip(false);
				}
			}

		} else if (IsShowMMHelp) {
			int _result = MMhelp.run();
			if (_result == 0) {
				IsShowMMHelp = false;
			} else if (MMhelp.status == 0) {
				IsShowMMHelp = false;
			}
		} else if (shownotice_detail) {
			if (UIHandler.runIllu() >= 0) {
				shownotice_detail = false;
			}
		} else if (isShowAgreement) {
			int result = Agreement.run();
			if (result == 0 || result == 1) {
				isShowAgreement = false;
			}
		} else if (IsShowPop) {
			int _result = runChooseFAQ();
			if (_result >= 0) {
				IsShowPop = false;
				// showpoptype 0 is the question-category popup. Result 0 leaves without changing
				// the page. Any other result picks a category and clears the earlier sub-question
				// choice before moving to page 5.
				if (showpoptype == 0) {
					faqtitle_selidx = _result;
					if (_result == 0)
						return 0;
					int length = faq_title.length;
					faqdetail_selidx = -1;
					faqdetail_ownerautoString = "";
					Main_Sel_Idx = 5;
				} else if (showpoptype == 1) {
					faqdetail_selidx = _result;
					// A result equal to the sub-question count picks the last entry, the free-form
					// question. For the two account requests, that entry's stored text is used as
					// it is. Any other category opens text input, up to 20 characters, for the
					// player's own description.
					if (_result != 0
							&& _result == faq_detail[faqtitle_selidx - 1].length) {// 客服问题为自定义问题
						String fathertitle = faq_title[faqtitle_selidx - 1];
						// 账号注销管理业务
						String account_delete = SentenceExtraction
								.getSentenceByTitle(2893, "di_账号注销申请",
										(String[][]) null);
						String account_back = SentenceExtraction
								.getSentenceByTitle(2894, "di_实名认证解除申请",
										(String[][]) null);
						if (fathertitle.equals(account_delete)
								|| fathertitle.equals(account_back)) {
							faqdetail_ownerautoString = faq_detail[faqtitle_selidx - 1][faqdetail_selidx
									- 1];
						} else {
							BaseInput.showText("autoFAQtitledetail_input",
									"请输入你想要描述的问题",
									faqdetail_ownerautoString, 0, 2, 20, 0,
									false);
						}
					}
					Main_Sel_Idx = 1;
				}
			}
		} else {
			// Each sub-page returns 0 when it closes, and the screen then falls back to the main
			// menu. The battle page also frees its own data before leaving.
			if (statusUI == STATUS_MAINMENU) {
				if (runMainMenu() < 0) {
					CommandList.destroy();
					Command.destroy();
					return -1;
				}
			} else if (statusUI == STATUS_WARN) {
				if (runWarnDetail() == 0) {
					statusUI = STATUS_MAINMENU;
				}
			} else if (statusUI == STATUS_BATTLE) {
				if (runBattle() == 0) {
					destroyBattle();
					statusUI = STATUS_MAINMENU;
				}
			} else if (statusUI == STATUS_DOCELSE) {
				if (runWarnDetail() == 0) {
					statusUI = STATUS_MAINMENU;
				}
			} else if (statusUI == STATUS_MAIL) {
				if (runMail() == 0) {
					statusUI = STATUS_MAINMENU;
				}
			} else if (statusUI == STATUS_SYS) {
				if (runSysDetail() == 0) {
					statusUI = STATUS_MAINMENU;
				}
			} else if (statusUI == STATUS_ALLOPER) {
				int result = UtilAPI.runComTip();
				if (result == 0) {
					String mystr = "";
					if (OperType == 0) {
						reqCtrlMsg(0, OperCont, -1);
						mystr = SentenceExtraction.getSentenceByTitle(412,
								"di_联网全部删除", (String[][]) null);
					} else if (OperType == 1) {
						reqCtrlMsg(1, OperCont, -1);
						mystr = SentenceExtraction.getSentenceByTitle(1657,
								"di_全部已读", (String[][]) null);
					}
					UtilAPI.initComConnectTip(mystr);
				} else if (result == 1) {
					statusUI = STATUS_MAINMENU;
				}
			} else if (statusUI == STATUS_MAIL_SET) {
				if (MailSet.run() == 0) {
					statusUI = STATUS_MAINMENU;
				}
			}
		}
		return 0;
	}

	/**
	 * Draws the background, then the first-level frame on every page except the main menu. It then
	 * draws an optional dimming layer over the whole screen, then the current page.
	 */
	public static void draw() {
		UIHandler.drawBakBufImage();
		if (statusUI != STATUS_MAINMENU) {
			UIHandler.drawFirstLevelUI();
		}
		if (UIHandler.isDrawAlph) {
			// The main menu turns the dim flag off after drawing it once, so it never stays over
			// the list after returning from a sub-page.
			if (statusUI == STATUS_MAINMENU)
				UIHandler.isDrawAlph = false;
			UIHandler.fillAlphaRect(
					UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0],
					UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1],
					0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}
		// While a tip is shown, only the tip is drawn. The exception is main-menu tab 4, which is
		// still drawn underneath.
		if ((!UtilAPI.isTip)
				|| (statusUI == STATUS_MAINMENU && mainTabIdx == 4)) {
			// This turns the on-screen choice into an index into the full message list. The offset
			// is the difference between the total count and MessgeLength. For example, with 30
			// messages, MessgeLength 20 and choice 5, the index is 5 + 10 = 15.
			choosedMesIdx = messgeChooseIdx
					+ (getAllMsgs(0).length - MessgeLength);
			if (statusUI == STATUS_MAINMENU) {
				drawMainMenu();
			} else if (statusUI == STATUS_WARN) {
				drawWarnDetail();
			} else if (statusUI == STATUS_BATTLE) {
				drawBattle();
			} else if (statusUI == STATUS_DOCELSE) {
				drawWarnDetail();
			} else if (statusUI == STATUS_MAIL) {
				drawMail();
			} else if (statusUI == STATUS_SYS) {
				drawSysDetail();
			} else if (statusUI == STATUS_ALLOPER) {
				UtilAPI.drawComTip();
			} else if (statusUI == STATUS_MAIL_SET) {
				MailSet.draw();
			}
		} else {
			UtilAPI.drawComTip();
		}
	}

	/**
	 * Clears the cached customer-service question list so the next visit loads it again. After
	 * this, code that indexes msg_id or msg_title needs the list to be filled again first.
	 */
	public static void DestroyKeFuMsgCache() {
		msg_id = null;
		msg_title = null;
		msg_status = null;
		msg_isnew_status = null;
		msg_date = null;
		RollField.destroy();
	}

	/**
	 * Frees the message data first, then the customer-service cache.
	 */
	public static void destroy() {
		destroyData();
		DestroyKeFuMsgCache();
	}

}
