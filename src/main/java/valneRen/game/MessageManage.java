/*
 * Runs the in-game message centre as static screens: a five-tab list (all, documents, letters,
 * system, customer service), detail pages for warnings, battle reports, letters and system
 * notices, a letter composer, and a customer-service area with tickets, FAQ forms, help and
 * notices. run() handles input and draw() renders, both checking modal flags such as
 * UtilAPI.isTip, IsShowPop and shownotice_detail before dispatching on statusUI. Messages live in
 * parallel static arrays indexed [box][slot], 50 slots, box 0 received and box 1 sent, filled by
 * loadMsg and addMsg. Requests leave through PacketBuffer; matching Resp* and *Result methods
 * parse replies and refresh screens.
 */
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
import scriptAPI.baseAPI.BaseRes;
import valneRen.game.comUI.LablePanel;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;
import scriptAPI.extAPI.ExtAPI;
import valneRen.game.channel.Share;
import valneRen.data.Soldier;
import valneRen.PageMain;
import valneRen.data.Role;
import java.lang.reflect.Array;
import valneRen.data.Depot;

/**
 * 消息管理
 */
/**
 * destroy() run() draw()
 * 战报管理
 */
public class MessageManage {
	public static final byte RESP_TYPE_SEND_NEW = 1;
	public static final byte RESP_TYPE_SLOVE = 3;
	public static final byte RESP_TYPE_LIST = 0;
	public static final byte RESP_TYPE_SEND = 2;
	public static final byte RESP_TYPE_PRAISE = 4;

	/**
	 * Named values for statusBattle; runBattle and drawBattle compare against the literals 0 to 4
	 * in this same order: 0 info page, 1 replay, 2 result detail, 3 own losses, 4 enemy losses.
	 */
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

	/**
	 * Message type codes stored in types[][]. The last code of each group (19, 34, 51) also works
	 * as a group filter in getMsgs, which matches that code and the four codes below it, so 19
	 * gathers the document types 16, 17 and 18.
	 */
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

	/**
	 * Values of mailStatus as used by initMail, runMail and drawMail: 0 letter detail, 1 contact
	 * chooser, 2 the FriendManage view opened by the interact command.
	 */
	static final byte MAILSTATUS_DETAIL = 0;
	static final byte MAILSTATUS_MAILERLIST = 1;
	static final byte MAILSTATUS_KING = 2;
	/**
	 * Capacity of one message box. initData, addMsg, delMsg, getIdx, getAllMsgs and getMsgs all
	 * use the literal 50 instead of this constant, so changing the capacity means changing those
	 * loops too.
	 */
	static final int MSG_MAX = 50;

	/**
	 * Detail screens use 0 for the scrolling content panel and 1 or 2 for the buttons;
	 * runWarnDetail treats 1 as the delete button and 2 as return, and the other detail screens
	 * use 1 for their command row.
	 */
	static byte secondUIMainIdx = 0;// 二级界面第一层的主索引；

	final static int SCREEN_W = BaseUtil.getScreenW();
	final static int SCREEN_H = BaseUtil.getScreenH();
	final static int BH = UtilAPI.getButtonHeight(8);
	/**
	 * Horizontal padding scaled from a 240-pixel reference width: a 240-wide screen gives 5 and a
	 * 480-wide one 10. BW and BW2 add 40 and 60 to twice this, so 240 pixels yields button widths
	 * 50 and 70. All are computed once at class load.
	 */
	static int GAP_X = SCREEN_W * 5 / 240, GAP_Y = 0;
	static int BW = GAP_X * 2 + 40;
	static int BW2 = GAP_X * 2 + 60;

	/**
	 * Values of statusUI. run() and draw() branch on them: MAINMENU is the tabbed list, the others
	 * are full-screen detail pages, the bulk-operation confirmation and the mail-settings screen.
	 */
	static int STATUS_MAINMENU = 0;
	static int STATUS_WARN = 1;
	static int STATUS_BATTLE = 2;
	static int STATUS_DOCELSE = 3;
	static int STATUS_MAIL = 4;
	static int STATUS_SYS = 5;
	static int STATUS_POP = 6;
	static int STATUS_ALLOPER = 7;
	static int STATUS_MAIL_SET = 8;

	/**
	 * One pair per main tab in mainTabIdx order (0 all, 1 documents, 2 letters, 3 system, 4
	 * customer service), passed to LablePanel.addTab by initMainMenu; runMainMenu uses the same
	 * order to pick each tab's init and run.
	 */
	static final short[][] mainTabs = { { 2332, 2327 }, { 2333, 2328 },
			{ 2334, 2329 }, { 2335, 2330 }, { 10587, 2638 } };
	/**
	 * Composer field values. runTabMailWrite copies them from the text-input buffers each frame,
	 * and choosedTabMail clears all three after a successful send.
	 */
	static String mailreceiver = "";
	static String mailtitle = "";
	static String mailcont = "";
	/**
	 * Label per ticket status, indexed directly by msg_status (0 to 5) in drawCS_conns; statuses 0
	 * and 1 share one sentence, as do 3 and 4, so the array must keep six entries.
	 */
	static final String[] MSG_STATUS_NAME = {
			SentenceExtraction.getSentenceByTitle(2343, "di_未回复", (String[][]) null),
			SentenceExtraction.getSentenceByTitle(2343, "di_未回复", (String[][]) null),
			SentenceExtraction.getSentenceByTitle(2342, "di_已回复", (String[][]) null),
			SentenceExtraction.getSentenceByTitle(2341, "di_未评价", (String[][]) null),
			SentenceExtraction.getSentenceByTitle(2341, "di_未评价", (String[][]) null),
			SentenceExtraction.getSentenceByTitle(2340, "di_已评价", (String[][]) null) };
	/**
	 * Gates the phone-number row: when false, chooseCS case 3 opens no input and
	 * drawCS_conns_sendNEWFAQ draws no phone field, so user_phone_num stays empty and passes the
	 * submit check.
	 */
	static boolean faqask_user_phone_num_ctrl = false;
	/**
	 * Tab pairs for the battle info page (0 detail, 1 awards, 2 generals, as drawBattleInfo
	 * dispatches), the own-loss page and the enemy-loss page (each 0 generals, 1 soldiers).
	 */
	static final short[][] BattleInfoMainTabs = { { 2385, 2384 },
			{ 2389, 2388 }, { 2357, 2356 } };
	static final short[][] OwnEnemyLossTabs = { { 3090, 3089 }, { 3098, 3097 } };
	static final short[][] EnemyLossTabs = { { 3092, 3091 }, { 3104, 3103 } };
	/**
	 * When true, battle pages read the single fight_* record loaded by loadArenaInfo instead of
	 * the fightRecord_* arrays at choosedMesIdx. SetIsReqArenaMsg sets it, reqCheckMsg and init
	 * clear it.
	 */
	public static boolean IsReqArenaMsg = false;
	/**
	 * Mail id whose replay lines courseOfCombat currently caches; -1 means none, so the first
	 * replay reply always allocates a fresh array.
	 */
	static long courseOfCombat_MailId = -1L;

	/**
	 * Button rectangles as {x, y, width, height}; returnBtn and delBtn are rebuilt by each detail
	 * screen's init, so their values belong to whichever page was opened last.
	 */
	static short[] lastBtn = null;
	static short[] nextBtn = null;
	static short[] returnBtn = null;
	static short[] mailSendBtn = null, mailRecBtn = null, mailWriteBtn = null;
	static short[] delBtn = null;
	public static short[] loseSoldierType = null;

	final static short RESULT_FAIL = -1;
	final static short RESULT_SUCCESS = 0;
	final static short RESULT_NOT_FOUNT = -2;

	// 问题反馈部分
	static short[] Service_Conn_Pos = null;
	static short[] Service_Auto_Pos = null;
	static short[] NEWDetailMsg_pos;
	static short[] NEWFAQ_answerd_pos;
	/**
	 * Hit rectangles of the five help icons on the customer-service help sub-tab, filled by
	 * CS_NoticeList and tested by runCS_autos.
	 */
	static int[][] fiveautofaq_pos;
	/**
	 * Frame of the FAQ choice pop-up as {x, y, w, h}, sized by initChooseFAQ and drawn by
	 * drawChooseFAQ.
	 */
	static int[] tips_pos;
	static short[] eva_bad_pos;
	static short[] eva_normal_pos;
	static short[] eva_perfect_pos;
	static short[] eva_opinion_pos;
	static short[] eva_return_pos;
	static short[] eva_sure_pos;
	static short[] show_evaluate_bgpos;
	static String eva_string;
	/**
	 * Set while the mark-resolved confirmation is up; run() then sends ReqSolveAndPraise with
	 * isSolved 0 on confirm and clears it on either answer.
	 */
	static boolean IsSignResolve;
	/**
	 * Customer-service sub-tab: 0 tickets and their forms, 1 help icons and notices.
	 */
	static int Lable_Sel_Idx;
	static byte connsj_status;
	/**
	 * One-shot flag from setSelectServer; runTabMailWrite consumes it by moving composer focus to
	 * index 4.
	 */
	static boolean isToServer;
	/**
	 * Which list the FAQ pop-up shows: 0 categories from faq_title, 1 details of the chosen
	 * category. run() uses it to decide whether the pick sets faqtitle_selidx or faqdetail_selidx.
	 */
	static byte showpoptype;

	/**
	 * Focus in the battle replay page: 0 the text panel, 1 the command row.
	 */
	public static byte battlePro_mainidx = 0;
	/**
	 * Letters sub-label (0 inbox, 1 sent, 2 compose) and documents sub-label (0 unread, 1
	 * warnings, 2 battle reports, 3 other); both are -1 right after their tab's init so the first
	 * run builds a list.
	 */
	static byte maillabel_idx = 0, doclabel_idx = 0;
	/**
	 * Focus in the contact chooser: 0 the list, 1 the return command.
	 */
	public static byte mailer_mainidx = 0;
	/**
	 * Page last requested by reqCheckCourseOfCombat; reqCheckCourseOfCombatResult compares it with
	 * the page count when deriving lines per page.
	 */
	static int BattleInfoPage;

	static byte battlelose_labelidx = 0;
	/**
	 * Pending letters sub-label; runTabMail copies maillabel_setIdx into maillabel_idx on the
	 * first frame after maillable_reset is set, then clears the reset.
	 */
	static byte maillabel_setIdx = 0;
	static boolean maillable_reset;

	/**
	 * Unread count in box 0 after the last loadMsg; a rise on the next load raises the update
	 * flag.
	 */
	static int MessageSize = 0;
	/**
	 * Box-0 message count at the moment a message was opened; draw() compares it with the current
	 * count to keep choosedMesIdx on the same message.
	 */
	static int MessgeLength = 0;
	/**
	 * While true, run() gives all input to UIHandler.runIllu until it returns a non-negative
	 * value, and drawCS_autos draws the illustrated notice on top.
	 */
	static boolean shownotice_detail = false;
	/**
	 * Text shown in the replay panel: the joined lines of the current page, or the fetching
	 * sentence when none of that page is cached.
	 */
	public static String CombatProcessCont;

	/**
	 * Arena battle record loaded by loadArenaInfo; the battle pages read these instead of the
	 * fightRecord_* arrays while IsReqArenaMsg is true.
	 */
	static String fight_aim;
	static String fight_awards;
	static String[] fight_captiveinfos;
	static int fight_deadsoldiernum;
	static short[][] fight_deadsoldiers;
	static short[][] fight_hurtsoldiers;
	static short[][] fight_killSoldiers;
	static int fight_killsoldiernums;
	static String fight_result;
	static String[] fight_roleinfos;
	static byte fight_type;

	/**
	 * Per-box message data indexed [box][slot], box 0 received and box 1 sent, each row 50 long. A
	 * slot is empty when its ids entry is negative, which getAllMsgs uses as the end of the list.
	 */
	static long[][] acterIds;
	static String[][] acterNames;
	static String[][] titles;
	static String[][] contents;
	static String[] typeName;
	static byte[][] types;
	static long[][] sendTimes;
	/**
	 * Slot of the opened message at open time; draw() adds the growth of the box-0 count since
	 * then to get choosedMesIdx.
	 */
	static int messgeChooseIdx;
	/**
	 * Routes the next reqCheckMsg reply in reqCheckMsgResult: 0 normal detail, 3 the automatic
	 * system-notice page, anything else FriendManage.checkReportResult. The non-zero routes reset
	 * it to 0 after use.
	 */
	static int reqCheckMsgType;
	/**
	 * 0 for warnings, 1 for other documents; it only changes the title resource drawn by
	 * drawWarnDetail.
	 */
	static byte docType;

	/**
	 * Recent contacts from reqLastMailRolesResult, parallel by index to mailer_names, mailer_sex,
	 * mailer_level and mailer_Country.
	 */
	static short[] lastMailRoleHeadResIds;
	static long[] lastMailRoleIds;
	/**
	 * Type byte sent with a letter through reqSendMsg.
	 */
	static byte mailToType;
	public static String[] mailer_Country;

	/**
	 * While true, run() hands input to Agreement.run until it returns 0 or 1, and drawMainMenu
	 * draws the agreement on top.
	 */
	static boolean isShowAgreement;
	/**
	 * Two-step trigger set by setCS_accountDelete: runCS turns 1 into opening the new-ticket form,
	 * then at 2 waits for the FAQ list and preselects the account-deletion category before going
	 * back to 0. isShowRealNameDelete works the same for the real-name category.
	 */
	private static int isShowAccountDelete;
	private static int isShowRealNameDelete;

	// 审核是否同意游戏协议条款
	static boolean showAgreement_isAgree = false;

	/**
	 * Resets the message centre to its main menu: drops the shared CommandList, Command, InfoPanel
	 * and ItemList state, clears the versus, arena and agreement flags and the two deletion
	 * triggers, and rebuilds the tab layout through initMainMenu.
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
	 * Handles one frame of input. Modal layers are checked in priority order (tip, help, notice,
	 * agreement, FAQ pop-up) and only the first active one runs; otherwise statusUI picks the
	 * screen. Returns -1 only when the main menu asks to leave, after destroying the command
	 * widgets; every other path returns 0.
	 */
	@SuppressWarnings("unused")
	public static int run() {
		if (UtilAPI.isTip) {
			// Mark-resolved confirmation: result 0 sends the resolve request for the selected
			// ticket and 1 cancels; both close the tip and drop IsSignResolve.
			if (IsSignResolve) {// 标记解决
				int result = UtilAPI.runComTip();
				if (result == 0) {// 发送解决标记，同时回到列表
					ReqSolveAndPraise(MessageManage.msg_id[msg_sel_idx],
							(byte) 0, (short) 0, "");
					IsSignResolve = false;
					UtilAPI.setIsTip(false);
				} else if (result == 1) {// 取消提交，回到评价界面
					IsSignResolve = false;
					UtilAPI.setIsTip(false);
				}
			} else {
				// Plain tip: only result 0 closes it; any other result keeps it up.
				int result = UtilAPI.runComTip();
				if (result == 0) {
					UtilAPI.setIsTip(false);
				}
			}

		} else if (IsShowMMHelp) {
			// Help closes when MMhelp.run returns 0 or when MMhelp's own status has dropped to 0.
			int _result = MMhelp.run();
			if (_result == 0) {
				IsShowMMHelp = false;
			} else if (MMhelp.status == 0) {
				IsShowMMHelp = false;
			}
		} else if (shownotice_detail) {
			// The illustrated notice closes as soon as runIllu reports a non-negative result.
			if (UIHandler.runIllu() >= 0) {
				shownotice_detail = false;
			}
		} else if (isShowAgreement) {
			// Agreement closes on result 0 or 1; the checkbox state is changed elsewhere (chooseCS
			// case 6), not here.
			int result = Agreement.run();
			if (result == 0 || result == 1) {
				isShowAgreement = false;
			}
		} else if (IsShowPop) {
			// A pick from the FAQ pop-up. Index 0 is its return entry, and an index i from 1 up
			// stands for list entry i-1, so the stored selections are 1-based.
			int _result = runChooseFAQ();
			if (_result >= 0) {
				IsShowPop = false;
				// Category chosen: stored 1-based, detail and custom text cleared, focus moved to
				// the category row (5). Picking return (0) leaves faqtitle_selidx at 0, which
				// later validation treats as nothing chosen.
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
					// The last detail of a category is its custom entry. For the account-deletion
					// and real-name categories the custom text is that last detail string itself;
					// for other categories a text input opens. Example: three details and pick 3
					// is the custom entry.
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
					// Focus returns to the detail row of the form.
					Main_Sel_Idx = 1;
				}
			}
		} else {
			// No modal layer is active, so the current screen runs; detail screens that return 0
			// hand control back to the main menu.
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
				// Battle pages own extra named widgets, released by destroyBattle before returning
				// to the list.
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
				// Bulk confirmation: on 0 the queued request goes out (first byte 0 for delete, 1
				// for mark read, with OperCont as the scope code) and a connecting tip replaces
				// the dialog; the screen stays until reqCtrlMsgResult rebuilds the menu. Result 1
				// cancels straight back to the list.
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
				// Mail settings run until MailSet.run returns 0.
				if (MailSet.run() == 0) {
					statusUI = STATUS_MAINMENU;
				}
			}
		}
		return 0;
	}

	/**
	 * Renders the frame for the state run() left. Second-level screens draw the first-level UI
	 * beneath them; the alpha veil is drawn while UIHandler.isDrawAlph is set, and reaching the
	 * main menu switches the veil off after this frame.
	 */
	public static void draw() {
		UIHandler.drawBakBufImage();
		if (statusUI != STATUS_MAINMENU) {
			UIHandler.drawFirstLevelUI();
		}
		if (UIHandler.isDrawAlph) {
			if (statusUI == STATUS_MAINMENU)
				UIHandler.isDrawAlph = false;
			UIHandler.fillAlphaRect(
					UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0],
					UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1],
					0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}
		// While a tip is up only the tip is drawn, except on the customer-service tab, whose
		// drawCS paints the tip over its own content.
		if ((!UtilAPI.isTip)
				|| (statusUI == STATUS_MAINMENU && mainTabIdx == 4)) {
			// Keeps choosedMesIdx on the opened message as new box-0 messages are inserted at the
			// front by addMsg. Example: a message opened at slot 3 with 10 messages; two arrive,
			// the count is 12, so the index becomes 3 + (12 - 10) = 5.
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
	 * Drops the cached ticket list so the next initCS_conns, finding msg_id null, requests it
	 * again from the server.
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
	 * Releases both message boxes with their report details and the ticket cache.
	 */
	public static void destroy() {
		destroyData();
		DestroyKeFuMsgCache();
	}

	/** ----------主界面区----------- */
	/** 主界面焦点索引 */
	static byte mainMenuIdx;
	/** 主Tab索引 */
	static byte mainTabIdx;
	/** 主界面背景 */
	static short[] boxBakPos;
	/** 主Table的位置,大小 */
	static short[] mainTabPos; 
	/** 列表项高度 */
	static short mainTabPanel; 
	/** 已读按钮位置,大小 */
	static short[] readButtonPos;
	/** 删除按钮位置,大小 */
	static short[] delButtonPos;
	/** 邮件设置按钮位置，大小 */
	static short[] mailSetBtn;
	/**是否点击了邮件设置按钮*/
	static boolean isActionMailSet;
	/**是否要显示评论界面*/
	static boolean IsShowEvaluate;
	/**是否点击了评论界面的帮助按钮*/
	static boolean IsShowMMHelp;
	/**************************************************************************************************
	 * 主界面
	 **************************************************************************************************/
	/** 初始化主界面 */
	static void initMainMenu() {
		// Forces the list state first, since initMainMenu is also called by reqCtrlMsgResult while
		// a confirmation or detail page is up.
		statusUI = STATUS_MAINMENU;

		// Height of resource 1876, used as the offset between the tab strip top and the content
		// area below it.
		int oneRollH = BaseRes.getResHeight(1876, 0);

		// Lays out the window from the background size: boxBakPos centred, mainTabPos inset 10 px
		// each side with 35 px on top and 70 px less height, contentTabPos below the tab strip.
		// Example: a 220x300 background on 240x320 gives box (10,10) and tab area (20,45,200,230).
		short[] bakSize = UIHandler.setMainBak();// 背景尺寸
		int bakW = bakSize[0], bakH = bakSize[1];
		boxBakPos = new short[4];
		boxBakPos[0] = (short) ((SCREEN_W - bakW) / 2);
		boxBakPos[1] = (short) ((SCREEN_H - bakH) / 2);
		boxBakPos[2] = (short) bakW;
		boxBakPos[3] = (short) bakH;

		// Tab位置,大小
		mainTabPos = new short[] { (short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + 35), (short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - 70) };
		// 内容位置,大小
		contentTabPos = new short[] { (short) (mainTabPos[0] + 5), (short) (mainTabPos[1] + oneRollH + 5), (short) (mainTabPos[2] - 20), (short) (mainTabPos[3] - oneRollH - 10) };

		// 返回按钮位置
		int bw = 50 + GAP_X * 2;
		// Bottom buttons share the row 3 px below the tab area: return at its right edge, read-all
		// at its left edge, delete-all centred on the screen. The mail-settings button sits 15 px
		// above the strip at the right.
		returnButtonPos = new short[] { (short) (mainTabPos[0] + mainTabPos[2] - bw - 2), (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) bw, (short) BH };
		// 已读按钮位置
		readButtonPos = new short[] { (short) (mainTabPos[0] + 2), (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) bw, (short) BH };
		// 删除按钮位置
		delButtonPos = new short[] { (short) ((SCREEN_W - bw) / 2), (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) bw, (short) BH };
		// 邮件设置按钮位置
		mailSetBtn = new short[] { (short) (mainTabPos[0] + mainTabPos[2] - 15 - bw), (short) (mainTabPos[1] - 15), (short) bw, (short) BH };

		// 创建主界面的标签列表
		LablePanel.destory("menu");
		// The strip is destroyed and rebuilt each time, so re-entering never keeps stale tabs or a
		// stale selection.
		LablePanel.newLablePanel("menu", mainTabPos);
		for (int s = 0; s < mainTabs.length; s++) {
			LablePanel.addTab("menu", mainTabs[s], null);
		}

		// Focus starts on return (1) and mainTabIdx is -1, so the first runMainMenu sees a tab
		// change and builds the selected tab.
		mainMenuIdx = 1;
		mainTabIdx = -1;

		UIHandler.initCloseButton();
		isActionMailSet = false;
	}

	/**
	 * Selects tabs 1 to 4 only; 0 and out-of-range values are ignored. Resetting mainTabIdx forces
	 * runMainMenu to rebuild the tab even if it is already current, which runMesDetail relies on
	 * to reopen the letters tab.
	 */
	public static void setSelectTab(int index) {
		if (index <=0 || index>4) {
			return;
		}
		mainTabIdx = -1;
		LablePanel.setSelectIdx("menu", index);
	}

	public static int getSelectTab() {
		return LablePanel.getSelectIdx("menu");
	}

	/**
	 * Main-menu input. mainMenuIdx 0 means focus in the tab content, 1 on the return button.
	 * Returns -1 to leave the message centre and 0 otherwise.
	 */
	static int runMainMenu() {

		int r = 0;
		// The code treats a 0 from runButtonSelect as an ordinary input frame; a 2, like the
		// confirm key setting r, triggers the focused action further down.
		int action = UtilAPI.runButtonSelect();
		// A tap on return counts only when no evaluation dialog is open and, on the
		// customer-service tab, only on the help sub-tab or the ticket list; on the ticket forms
		// the tap falls through to normal handling and the sub-screen uses it for its own return.
		if (action == 0) {
			// 返回按钮action
			if (IsShowEvaluate
					|| mainTabIdx == 4 && Lable_Sel_Idx != 1
					&& (Lable_Sel_Idx != 0 || now_csconns_status != 0)
					|| !BaseInput.isPointerAction(1, returnButtonPos[0],
							returnButtonPos[1], returnButtonPos[2], returnButtonPos[3])) {
				// A tap on the mail-settings button only marks it; the settings screen opens when
				// activation arrives below.
				if (!BaseInput.isPointerAction(1, mailSetBtn[0],
						mailSetBtn[1], mailSetBtn[2], mailSetBtn[3])) {

					// Key 262144 or the close button moves focus to return without acting.
					if (BaseInput.isSingleKeyPressed(262144)
							|| UIHandler.runCloseButton() == 1) {
						mainMenuIdx = 1;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					} else {
						// Keys 1 and 2 move focus between content and return only while return is
						// focused; the confirm key 65536 there sets r so the action runs this
						// frame.
						if (mainMenuIdx != 0) {
							if (BaseInput.isSingleKeyPressed(1)) {
								mainMenuIdx = 0;
								BaseInput.clearState();
							} else if (BaseInput.isSingleKeyPressed(2)) {
								mainMenuIdx = 1;
								BaseInput.clearState();
							} else if (BaseInput.isSingleKeyPressed(65536)) {
								// 确认键
								r = 1;
								BaseInput.clearState();
							}
						}

						// The tab strip is frozen while the evaluation dialog is open, so its keys
						// cannot switch tabs underneath it.
						if (!IsShowEvaluate) {
							LablePanel.run("menu", 2);
						}

						byte mti = (byte) LablePanel.getSelectIdx("menu");
						// isNeedUpdate() is evaluated first and clears the flag, so getisUpdate()
						// afterwards sees only a flag raised again in between; on the
						// customer-service tab a pending update is consumed without rebuilding.
						if ((isNeedUpdate() && mainTabIdx != 4) || mti != mainTabIdx || getisUpdate()) {
							mainTabIdx = mti;
							// Tab changed or data updated: the new tab's init builds its list and
							// focus; its run starts on the next frame.
							if (mainTabIdx == 0) {
								initTabAll();
							} else if (mainTabIdx == 1) {
								initTabDoc();
							} else if (mainTabIdx == 2) {
								initTabMail();
							} else if (mainTabIdx == 3) {
								initTabSys();
							} else if (mainTabIdx == 4) {
								initCS();
							}
						} else {
							int tabRet = -1;
							if (mainTabIdx == 0) {
								tabRet = runTabAll();
							} else if (mainTabIdx == 1) {
								tabRet = runTabDoc();
							} else if (mainTabIdx == 2) {
								tabRet = runTabMail();
							} else if (mainTabIdx == 3) {
								tabRet = runTabSys();
							} else if (mainTabIdx == 4) {
								tabRet = runCS();
							}
							// Tab runs report focus moves: 0 to the content, 1 to return; -1
							// leaves focus unchanged.
							if (tabRet == 0) {
								mainMenuIdx = 0;
							} else if (tabRet == 1) {
								mainMenuIdx = 1;
							}
						}
					}

				} else {
					isActionMailSet = true;
					UtilAPI.initButtonSelect();
				}
			} else {
				mainMenuIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
		}
		// Activation: a pending mail-settings tap opens MailSet; otherwise the focused control
		// decides.
		if (action == 2 || r != 0) {
			if (isActionMailSet) {// 邮件设置按钮操作
				MailSet.init();
				statusUI = STATUS_MAIL_SET;
				isActionMailSet = false;
			} else {
				// 退出消息界面
				if (mainMenuIdx == 1) {
					// Activation with return focused leaves: the menu panel and roll fields are
					// dropped and -1 propagates to run(), which also destroys the command widgets.
					BaseInput.clearState();
					InfoPanel.destroy("menu");
					RollField.destroy();
					return -1;
				} else if (mainMenuIdx == 0 && mainTabIdx == 0) {
					choosedTabAll();
				} else if (mainMenuIdx == 0 && mainTabIdx == 1) {
					choosedTabDoc();
				} else if (mainMenuIdx == 0 && mainTabIdx == 2) {
					choosedTabMail();
				} else if (mainMenuIdx == 0 && mainTabIdx == 3) {
					choosedTabSys();
				} else if (mainMenuIdx == 0 && mainTabIdx == 4) {
					chooseCS();
				}
			}
		}
		return 0;
	}

	/**
	 * Draws the window, tab strip and current tab. Tabs 0 to 3 get a heading of sentence 1658
	 * followed by unread/total; e.g. on the documents tab with 2 unread of 7 documents it ends in
	 * 2/7.
	 */
	static void drawMainMenu() {
			// 界面底框
			UIHandler.drawComBak(); // 底图

			UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);// 背景大框

			// 标题区box
			UtilAPI.drawBox(6, mainTabPos[0], boxBakPos[1] + 6, mainTabPos[2], contentTabPos[1]
					- boxBakPos[1] - 7);

			// 按钮区Box
			UtilAPI.drawBox(6, mainTabPos[0], mainTabPos[1] + mainTabPos[3] - 3, mainTabPos[2], BH + 9);

			UIHandler.drawCloseButton();
			// 标签
			LablePanel.draw("menu");

			/** 绘制标题 */
			String stringTitle = "";
			if (mainTabIdx == 0) {
				// The all-tab unread figure sums the document, system and letter groups, while its
				// total is every filled box-0 slot.
				int len = getMsgs(19, 0).length
						+ getMsgs(51, 0).length
						+ getMsgs(34, 0).length;
				stringTitle = len + "/" + getAllMsgs(0).length;
				drawTabAll();
			} else if (mainTabIdx == 1) {
				stringTitle = getMsgs(19, 0).length
						+ "/" + getMsgs(19, 2).length;
				drawTabDoc();
			} else if (mainTabIdx == 2) {
				stringTitle = getMsgs(34, 0).length
						+ "/" + getMsgs(34, 2).length;
				drawTabMail();
			} else if (mainTabIdx == 3) {
				stringTitle = getMsgs(51, 0).length
						+ "/" + getMsgs(51, 2).length;
				drawTabSys();
			} else if (mainTabIdx == 4) {
				drawCS();
			}
			if (mainTabIdx != 4) {
				stringTitle = SentenceExtraction.getSentenceByTitle(1658, "di_消息列表", (String[][]) null) + stringTitle;
				UtilAPI.drawStokeText(stringTitle,
						mainTabPos[0] + 5,
						boxBakPos[1] + (mainTabPos[1] - boxBakPos[1] - FONT_H) / 2,
						8321219, 0x00, 0);
			}

			// Return is hidden while the evaluation dialog, help or a notice is shown; on the
			// customer-service tab it is drawn focused when either sub-tab has Main_Sel_Idx 0.
			if (((mainTabIdx != 4 || !IsShowEvaluate) && !IsShowMMHelp) && !shownotice_detail) {
				UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, returnButtonPos[2], 2547,
						mainMenuIdx == 1 || (mainTabIdx == 4 
								&& Lable_Sel_Idx == 0 && Main_Sel_Idx == 0)
								|| (mainTabIdx == 4 && Lable_Sel_Idx == 1 && Main_Sel_Idx == 0));
				
			}
			UtilAPI.drawButton(mailSetBtn[0], mailSetBtn[1], 8, mailSetBtn[2], 12257, isActionMailSet);
			if (isShowAgreement) {
				Agreement.draw();
			}
	}

	/**************************************************************************************************
	 * 所有消息列表
	 **************************************************************************************************/
	/** 设置子菜单焦点索引 */
	public static void setTaball_MainIdx(int index) {
		// Lets other screens set focus among the list (0), read-all (1) and delete-all (2) of the
		// current tab.
		Taball_MainIdx = (byte) index;
	}

	/**************************************************************************************************
	 * 初始化 所有消息列表
	 **************************************************************************************************/
	static void initTabAll() {
		// Two text rows with 2 px padding each, but at least 50 px: FONT_H 16 gives 36, which is
		// raised to 50.
		mainTabPanel = (short) (2 * (FONT_H + 2));
		if (mainTabPanel < 50) {
			mainTabPanel = 50;
		}
		ItemList.destroy();

		// MesId is the box-0 list in slot order, so item i is also slot i; choosedTabAll relies on
		// this.
		MesId = getAllMsgs(0);
		int ret = ItemList.newItemList("all", contentTabPos);
		if (ret == 0) {
			for (int i = 0; i < MesId.length; i++) {
				ItemList.addItem("all", mainTabPanel);
			}
		}
		// Focus starts on the first list item with the tab content focused; roll fields are reset
		// because item ids are reused.
		Taball_MainIdx = 0;
		mainMenuIdx = 0;
		RollField.destroy();
	}

	/**************************************************************************************************
	 * 所有消息列表运行
	 **************************************************************************************************/
	static int runTabAll() {
		// A tap on read-all or delete-all only focuses that button and restarts the button-select
		// sequence; the action runs when runMainMenu reports activation and calls choosedTabAll.
		if (BaseInput.isPointerAction(1, readButtonPos[0], readButtonPos[1],
				readButtonPos[2], readButtonPos[3])) {
			Taball_MainIdx = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, delButtonPos[0],
				delButtonPos[1], delButtonPos[2], delButtonPos[3])) {
			Taball_MainIdx = 2;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else {
			// Key 8 jumps to the documents tab and returns 1, which runMainMenu turns into return
			// focus until the documents tab resets it on its first run.
			if (BaseInput.isSingleKeyPressed(8)) {
				LablePanel.setSelectIdx("menu", 1);
				BaseInput.clearState();
				return 1;
			} else if (Taball_MainIdx != 0) {
				if (BaseInput.isSingleKeyPressed(2)) {
					if (Taball_MainIdx < 2) {
						Taball_MainIdx++;
						BaseInput.clearKeyEvent();
					} else {
						return 1;
					}
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearState();
					choosedTabAll();
				} else if (BaseInput.isSingleKeyPressed(1)) {
					Taball_MainIdx--;
					BaseInput.clearKeyEvent();
				}
			}
			// The list gets full key handling (3) only when it holds focus, otherwise 2. Results:
			// 10000 or more opens the selected item, -100 or less refocuses the list, and a value
			// equal to the item count moves focus to read-all.
			int ret = ItemList.runItemList("all", mainMenuIdx == 0 && Taball_MainIdx == 0 ? 3 : 2);
			if (ret >= 10000) {
				choosedTabAll();
			} else if (ret <= -100) {
				mainMenuIdx = 0;
				Taball_MainIdx = 0;
			} else if (ret == ItemList.getItemNum("all") && (Taball_MainIdx == 0)) {
				Taball_MainIdx = 1;
			}
		}
		return -1;
	}

	/**************************************************************************************************
	 * 所有消息列表选中
	 **************************************************************************************************/
	static void choosedTabAll() {
		// 0 opens the selected message via statusJump, reading its type from slot idx because this
		// tab lists slots in order. 2 queues a bulk delete and 1 a bulk mark-read, both with scope
		// code 1, and shows the confirmation that run() handles under STATUS_ALLOPER.
		if (Taball_MainIdx == 0) {
			int idx = ItemList.getSelectIdx("all");
			getIdx(0, MesId[idx]);
			statusJump(MesId[idx], types[0][idx]);
		} else if (Taball_MainIdx == 2) {
			statusUI = STATUS_ALLOPER;
			OperType = 0;
			OperCont = 1;
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1705, "di_提示删全消息", (String[][]) null), 0);
		} else if (Taball_MainIdx == 1) {
			// 标记已读
			statusUI = STATUS_ALLOPER;
			OperType = 1;
			OperCont = 1;
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1706, "di_提示标记已读", (String[][]) null), 0);
		}
	}

	/**************************************************************************************************
	 * 所有消息列表绘制
	 **************************************************************************************************/
	static void drawTabAll() {
		// Draws only visible items, clipped to the content box; each shows a read-state icon, send
		// time, a scrolling title and, when Login.isVN() is false, a badge for types 48 and 32.
		short x = contentTabPos[0], y = contentTabPos[1];
		int iflag = 0;
		long sendtime;
		String title;

		if (ItemList.getItemNum("all") <= 0) {
			UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3]);// 内容背景框
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][]) null), x + 5, y + 10,
					8321219, 0x00, 0);
		} else {
			ItemList.drawScroll("all", contentTabPos[0] + contentTabPos[2], contentTabPos[1],
					contentTabPos[3]);
			// 裁减区域
			int clip[] = BasePaint.getClip();
			BasePaint.setClip(contentTabPos[0], contentTabPos[1] - 3, contentTabPos[2],
					contentTabPos[3]);

			short[] pos = ItemList.getPosInfo("all");
			for (int i = 0; i < ItemList.getItemNum("all");) {
				// Item top is posRoll minus the scroll (info entry 4); it is drawn when its bottom
				// is past 0 and its top is at most the box height. Example: height 50, scroll 120,
				// item at 60 gives 50 + 60 - 120 = -10, so it is skipped.
				int posRoll = ItemList.getItemPos("all", i);
				// 只绘制可见区域内的项
				if (mainTabPanel + posRoll - pos[4] > 0
						&& posRoll - pos[4] <= contentTabPos[3]) {
					iflag = (mainMenuIdx == 0 && Taball_MainIdx == 0
							&& ItemList.getSelectIdx("all") == i ? 0x1 : 0x00);
					int checkHeight = posRoll+y-pos[4];
					// 内容背景框
					UtilAPI.drawBox(5, x, checkHeight, contentTabPos[2] - 7,
							mainTabPanel);

					/** ----消息item绘制---- */
					int mti = getIdx(0, MesId[i]);
					// MesId[i] is mapped back to its slot to fetch read state, type, title and
					// send time.
					int status = MessageManage.status[0][mti];
					int type = MessageManage.types[0][mti];
					title = MessageManage.titles[0][mti];
					sendtime = sendTimes[0][mti];
					int statusIcon;
					// Status 0 (unread) uses icon 1993, any other status 1994.
					if (status == 0) {
						statusIcon = 1993;
					} else {
						statusIcon = 1994;
					}
					int StatusH = BaseRes.getResHeight(statusIcon, 0);
					int StatusW = BaseRes.getResWidth(statusIcon, 0);

					// 绘制状态图标
					BaseRes.drawPng(statusIcon, x + 5,
							checkHeight + (FONT_H - StatusH) / 2, 0);

					UtilAPI.drawString(UtilAPI.getDataString(sendtime), x + 10 + StatusW, checkHeight, 0,
							UIHandler.SysFontColor[2]);
					// 绘制标题
					String rollId = new StringBuffer().append("allmail").append(i).toString();
					RollField.draw(rollId, title, x + 5, checkHeight
							+ FONT_H, contentTabPos[2]- 16, ((iflag == 0x00) ? false
							: (contentTabPos[2]-16) < BasePaint.getStringWidth(title)), 6280918);

					/** 绘制类型标志 */
					if (!Login.isVN()) {
						if (type == 48) {
							BaseRes.drawPng(10722, x + contentTabPos[2] - 10
									- BaseRes.getResWidth(10722, 0), checkHeight
									+ (mainTabPanel - BaseRes.getResHeight(10722, 0)) / 2, 0);
						} else if (type == 32) {
							BaseRes.drawPng(10723, x + contentTabPos[2] - 10
									- BaseRes.getResWidth(10723, 0), checkHeight
									+ (mainTabPanel - BaseRes.getResHeight(10723, 0)) / 2, 0);
						}
					}
					// The focus frame is drawn 2 to 3 px outside the selected item and 6 px
					// taller.
					if (iflag != 0x00) {
						UtilAPI.drawBox(3, x - 2, y + posRoll - pos[4] - 3,
								contentTabPos[2], mainTabPanel + 6);
					}
				}
				i++;
			}
			// Restores the caller's clip before the buttons, which lie outside the list area.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		UtilAPI.drawButton(readButtonPos[0], readButtonPos[1], 8, readButtonPos[2],
				2641, mainMenuIdx == 0 && Taball_MainIdx == 1);
		UtilAPI.drawButton(delButtonPos[0], delButtonPos[1], 8, delButtonPos[2],
				2640, mainMenuIdx == 0 && Taball_MainIdx == 2);
	}

	/************************************布局变量定义*************************************/
	static short[] contentTabPos, unreadDocBtn, warnDocBtn, docDocBtn, elseDocBtn; // TAB1

	/***************************************数据变量定义******************************************/
	static int statusUI;

	/**
	 * 公文初始化
	 */
	static void initTabDoc() {

		// (FONT_H + 2 << 1) parses as (FONT_H + 2) * 2 because + binds tighter than <<, the same
		// item height as the all tab, floored at 50.
		mainTabPanel = (short) (FONT_H + 2 << 1);
		if (mainTabPanel < 50)
			mainTabPanel = 50;

		// The list sits one button row plus 10 px below the top; runTabDoc replaces it per
		// sub-label with a slightly different top.
		ItemList.destroy();
		ItemList.newItemList("doc", new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12) + 10),
				contentTabPos[2], (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });

		// Four sub-label buttons of width 2*GAP_X + 40, with 5 px gaps unless four buttons plus 15
		// px exceed the content width. Exactly 82 px (GAP_X 21) is widened to 90. Example: GAP_X 5
		// gives 50, and 4*50 + 15 = 215 is compared with the width.
		int btnWidth = GAP_X * 2 + 40;

		int gap = 5;
		if (btnWidth * 4 + 15 > contentTabPos[2])
			gap = 0;
		if (btnWidth == 82)
			btnWidth += 8;
		int btnHeight = UtilAPI.getButtonHeight(12);

		unreadDocBtn = new short[] { (short) (contentTabPos[0] + 5), (short) contentTabPos[1], (short) btnWidth, (short) btnHeight };
		warnDocBtn = new short[] { (short) (contentTabPos[0] + 5 + btnWidth + gap), (short) contentTabPos[1], (short) btnWidth, (short) btnHeight };
		docDocBtn = new short[] { (short) (contentTabPos[0] + 5 + (btnWidth + gap) * 2), (short) contentTabPos[1], (short) btnWidth, (short) btnHeight };
		elseDocBtn = new short[] { (short) (contentTabPos[0] + 5 + (btnWidth + gap) * 3), (short) contentTabPos[1], (short) btnWidth, (short) btnHeight };

		// doclabel_idx -1 makes the first runTabDoc build the unread list and reset focus.
		Taball_MainIdx = 0;
		doclabel_idx = -1;
	}

	/**
	 * 公文显示
	 */
	static int runTabDoc() {
		// Sub-label at entry; any change this frame from a tap or keys 8 and 4, or a -1, rebuilds
		// the list at the end.
		byte lastDoclabelIdx = doclabel_idx;
		if (BaseInput.isPointerAction(1, readButtonPos[0], readButtonPos[1], readButtonPos[2], readButtonPos[3])) {
			Taball_MainIdx = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, delButtonPos[0], delButtonPos[1], delButtonPos[2], delButtonPos[3])) {
			Taball_MainIdx = 2;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, unreadDocBtn[0], unreadDocBtn[1], unreadDocBtn[2], unreadDocBtn[3])) {
			doclabel_idx = 0;
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, warnDocBtn[0], warnDocBtn[1], warnDocBtn[2], warnDocBtn[3])) {
			doclabel_idx = 1;
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, docDocBtn[0], docDocBtn[1], docDocBtn[2], docDocBtn[3])) {
			doclabel_idx = 2;
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, elseDocBtn[0], elseDocBtn[1], elseDocBtn[2], elseDocBtn[3])) {
			doclabel_idx = 3;
			BaseInput.clearState();
		} else {
			// Keys 8 and 4 walk the sub-labels and, at either end, switch to the letters or all
			// tab, returning 1.
			if (BaseInput.isSingleKeyPressed(8)) {
				if (doclabel_idx == 3) {
					LablePanel.setSelectIdx("menu", 2);
					BaseInput.clearState();
					return 1;
				}
				doclabel_idx++;
			} else if (BaseInput.isSingleKeyPressed(4)) {
				if (doclabel_idx == 0) {
					LablePanel.setSelectIdx("menu", 0);
					BaseInput.clearState();
					return 1;
				}
				doclabel_idx--;
			}
			// 列表选择刷新控制
			if (Taball_MainIdx != 0) {// 按钮控制时屏蔽分页刷新和点播列表索引时的列表刷新
				if (BaseInput.isSingleKeyPressed(2)) {
					if (Taball_MainIdx >= 2) {
						return 1;
					}
					Taball_MainIdx++;
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					choosedTabDoc();
				} else if (BaseInput.isSingleKeyPressed(1)) {
					Taball_MainIdx--;
				}
				BaseInput.clearKeyEvent();
			}
			// Same list result codes as the all tab: 10000 or more opens, -100 or less refocuses
			// the list, the item count moves focus to read-all.
			int status = ItemList.runItemList("doc", mainMenuIdx == 0 && Taball_MainIdx == 0 ? 3 : 2);
			if (status >= 10000) {
				choosedTabDoc();
			} else if (status <= -100) {
				mainMenuIdx = 0;
				Taball_MainIdx = 0;
			} else if (status == ItemList.getItemNum("doc")) {
				if (Taball_MainIdx == 0) {
					Taball_MainIdx = 1;
				}
			}
		}

		// Rebuild: -1 and 0 both become the unread list; focus returns to the list and roll fields
		// reset because item ids are reused by the new list.
		if (lastDoclabelIdx != doclabel_idx || doclabel_idx == -1) {
			switch (doclabel_idx) {
			case 0:
			case -1:
				doclabel_idx = 0;
				initTabDocUnread();
				break;
			case 1:
				initTabDocWarn();
				break;
			case 2:
				initTabDocBattle();
				break;
			case 3:
				initTabDocElse();
				break;
			}
			RollField.destroy();
			mainMenuIdx = 0;
			Taball_MainIdx = 0;
		}
		return -1;
	}

	/**
	 * Opens the selected document or queues a bulk operation. Bulk scope codes for documents are
	 * doclabel_idx + 2: 2 unread, 3 warnings, 4 battle reports, 5 other.
	 */
	static void choosedTabDoc() {
		if (Taball_MainIdx == 0) {
			int selectIndex = ItemList.getSelectIdx("doc");
			// MesId here is filtered, so the list position differs from the slot; getIdx supplies
			// the slot for the type lookup.
			int index = getIdx(0, MesId[selectIndex]);
			statusJump(MesId[selectIndex], types[0][index]);
		} else if (Taball_MainIdx == 2) {
			statusUI = STATUS_ALLOPER;
			OperType = 0;// 删除
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1707, "di_提示删此公文", null), 0);
			OperCont = (byte) (doclabel_idx + 2);
		} else if (Taball_MainIdx == 1) {
			statusUI = STATUS_ALLOPER;
			OperType = 1;// 已读
			OperCont = (byte) (doclabel_idx + 2);
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1708, "di_提示标此公文", null), 0);
		}
	}

	/**
	 * 绘制公文列表画布
	 */
	static void drawTabDoc() {
		// Same item drawing as drawTabAll but below the sub-label row, without type badges, and
		// with the sub-label buttons showing active or inactive images.
		int itemHeight = UtilAPI.getButtonHeight(12);
		short x = contentTabPos[0];
		int y = contentTabPos[1] + itemHeight + 5;

		if (ItemList.getItemNum("doc") <= 0) { // 列表为空的情况
			UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3] - itemHeight);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), x + 5, y + 10, 0x7EF8C3, 0, 0);
		} else {
			ItemList.drawScroll("doc", contentTabPos[0] + contentTabPos[2], y, contentTabPos[3] - itemHeight);
			int[] Clip = BasePaint.getClip();
			BasePaint.setClip(contentTabPos[0], y - 3, contentTabPos[2], contentTabPos[3] - itemHeight - 10);
			short[] posInfo = ItemList.getPosInfo("doc");
			int clipY = posInfo[4];
			for (int i = 0; i < ItemList.getItemNum("doc"); i++) {
				int itemPos = ItemList.getItemPos("doc", i);

				if (mainTabPanel + itemPos - clipY <= 0 || itemPos - clipY > contentTabPos[3]) {
					continue;
				}
				boolean selected = (mainMenuIdx == 0 && Taball_MainIdx == 0 && ItemList.getSelectIdx("doc") == i) ? true : false;

				// Item y is the list top plus its offset minus the scroll.
				itemPos = y + itemPos;
				itemPos = itemPos - clipY;

				UtilAPI.drawBox(5, x, itemPos, contentTabPos[2] - 7, mainTabPanel);
				int idx = getIdx(0, MesId[i]);
				byte readStatus = status[0][idx];
				byte type = types[0][idx];
				String title = titles[0][idx];
				long sendTime = sendTimes[0][idx];
				int resId = (readStatus == 0) ? 1993 : 1994;

				int picH = BaseRes.getResHeight(resId, 0);
				int picW = BaseRes.getResWidth(resId, 0);
				BaseRes.drawPng(resId, x + 5, itemPos + (FONT_H - picH) / 2, 0);
				UtilAPI.drawString(UtilAPI.getDataString(sendTime), x + 10 + picW, itemPos, 0, UIHandler.SysFontColor[2]);
				RollField.draw(("docmail" + i), title, x + 5, itemPos + FONT_H, contentTabPos[2] - 16, selected && contentTabPos[2] - 16 < BasePaint.getStringWidth(title),
						0x5FD6D6);
				if (selected) {
					UtilAPI.drawBox(3, x - 2, itemPos - 3, contentTabPos[2], mainTabPanel + 6);
				}
			}
			BasePaint.setClip(Clip[0], Clip[1], Clip[2], Clip[3]);
		}
		// Each sub-label button picks its image by whether it is the current doclabel_idx.
		UtilAPI.drawButton(unreadDocBtn[0], unreadDocBtn[1], 12, unreadDocBtn[2], (doclabel_idx == 0) ? 2405 : 2410, doclabel_idx == 0);
		UtilAPI.drawButton(warnDocBtn[0], warnDocBtn[1], 12, warnDocBtn[2], (doclabel_idx == 1) ? 2406 : 2411, doclabel_idx == 1);
		UtilAPI.drawButton(docDocBtn[0], docDocBtn[1], 12, docDocBtn[2], (doclabel_idx == 2) ? 2407 : 2412, doclabel_idx == 2);
		UtilAPI.drawButton(elseDocBtn[0], elseDocBtn[1], 12, elseDocBtn[2], (doclabel_idx == 3) ? 2408 : 2413, doclabel_idx == 3);

		UtilAPI.drawButton(readButtonPos[0], readButtonPos[1], 8, readButtonPos[2], 2641, mainMenuIdx == 0 && Taball_MainIdx == 1);
		UtilAPI.drawButton(delButtonPos[0], delButtonPos[1], 8, delButtonPos[2], 2640, mainMenuIdx == 0 && Taball_MainIdx == 2);
	}

	/**
	 * 公文未读列表
	 */
	static void initTabDocUnread() {
		// Unread documents: getMsgs(19, 0) takes types 15 to 19 with status 0.
		ItemList.destroy("doc");
		ItemList.newItemList("doc", new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2],
				(short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
		ItemList.delAllItem("doc");
		MesId = getMsgs(19, 0);
		for (int i = 0, len = MesId.length; i < len; i++) {
			ItemList.addItem("doc", mainTabPanel);
		}
	}

	/**
	 * 警报列表
	 */
	static void initTabDocWarn() {
		ItemList.destroy("doc");
		ItemList.newItemList("doc", new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2],
				(short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
		ItemList.delAllItem("doc");
		// All warnings: type 17 with any status (status argument 2).
		MesId = getMsgs(17, 2);
		for (int i = 0, len = MesId.length; i < len; i++) {
			ItemList.addItem("doc", mainTabPanel);
		}
	}

	/**
	 * 战报列表
	 */
	static void initTabDocBattle() {
		ItemList.destroy("doc");
		ItemList.newItemList("doc", new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2],
				(short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
		ItemList.delAllItem("doc");
		// All battle reports: type 16 with any status.
		MesId = getMsgs(16, 2);
		for (int i = 0, len = MesId.length; i < len; i++) {
			ItemList.addItem("doc", mainTabPanel);
		}
	}

	/**
	 * 其他列表
	 */
	static void initTabDocElse() {
		ItemList.destroy("doc");
		ItemList.newItemList("doc", new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2],
				(short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
		// All other documents: type 18 with any status.
		MesId = getMsgs(18, 2);
		for (int i = 0, len = MesId.length; i < len; i++) {
			ItemList.addItem("doc", mainTabPanel);
		}
	}

	/**
	 * 邮件信息初始化
	 */
	static void initTabMail() {
		// Three sub-label buttons with fixed 5 px gaps; the 82-to-90 widening matches initTabDoc.
		mainTabPanel = (short) (FONT_H + 2 << 1);
		if (mainTabPanel < 50)
			mainTabPanel = 50;

		ItemList.destroy();
		ItemList.newItemList("mail", new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12) + 10), contentTabPos[2],
				(short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
		int btnWidth = GAP_X * 2 + 40;
		int btnHeight = UtilAPI.getButtonHeight(12);

		if (btnWidth == 82)
			btnWidth += 8;
		mailRecBtn = new short[] { (short) (contentTabPos[0] + 5), (short) contentTabPos[1], (short) btnWidth, (short) btnHeight };
		mailSendBtn = new short[] { (short) (contentTabPos[0] + 5 + btnWidth + 5), (short) contentTabPos[1], (short) btnWidth, (short) btnHeight };
		mailWriteBtn = new short[] { (short) (contentTabPos[0] + 5 + (btnWidth + 5) * 2), (short) contentTabPos[1], (short) btnWidth, (short) btnHeight };

		// maillabel_idx -1 plus maillable_reset makes the first runTabMail open sub-label
		// maillabel_setIdx, which keeps the last value given to setTabMailIdx (0 until one is
		// given).
		Taball_MainIdx = 0;
		maillabel_idx = -1;
		maillable_reset = true;
		mailToType = 0;
	}

	/**
	 * Queues a letters sub-label for the next runTabMail; runMesDetail uses it with 2 to open the
	 * composer for a reply.
	 */
	public static void setTabMailIdx(int idx) {
		maillable_reset = true;
		maillabel_setIdx = (byte) idx;
	}

    static int runTabMail() {
        // Tab index before this frame's input; a change means the new tab's list must be built
        byte nextButtonSetIdx = maillabel_idx;
        // A queued sub-label takes effect before input, so unless it equals the previous label it
        // counts as a change and its list is built this frame.
        if (maillable_reset) {
            maillable_reset = false;
            maillabel_idx = maillabel_setIdx;
        }
        if (BaseInput.isPointerAction(1, readButtonPos[0], readButtonPos[1], readButtonPos[2], readButtonPos[3])) {
            Taball_MainIdx = 1;
            mainMenuIdx = 0;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1, delButtonPos[0], delButtonPos[1], delButtonPos[2], delButtonPos[3])) {
            Taball_MainIdx = 2;
            mainMenuIdx = 0;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1, mailRecBtn[0], mailRecBtn[1], mailRecBtn[2], mailRecBtn[3])) {
            maillabel_idx = 0;
            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1, mailSendBtn[0], mailSendBtn[1], mailSendBtn[2], mailSendBtn[3])) {
            maillabel_idx = 1;
            BaseInput.clearState();
        } else if (BaseInput.isPointerAction(1, mailWriteBtn[0], mailWriteBtn[1], mailWriteBtn[2], mailWriteBtn[3])) {
            maillabel_idx = 2;
            BaseInput.clearState();
        }
        // Keys 8 and 4 walk inbox, sent and compose; past compose the system tab opens, before
        // inbox the documents tab, both returning 1.
        if (BaseInput.isSingleKeyPressed(8)) {
            if (maillabel_idx >= 2) {
                LablePanel.setSelectIdx("menu", 3);
                BaseInput.clearState();
                return 1;
            }
            maillabel_idx = (byte)(maillabel_idx + 1);
        } else if (BaseInput.isSingleKeyPressed(4)) {
            if (maillabel_idx == 0) {
                LablePanel.setSelectIdx("menu", 1);
                BaseInput.clearState();
                return 1;
            }
            maillabel_idx = (byte)(maillabel_idx - 1);
        }
        // Unchanged sub-label: compose has its own run; the two lists share the read/delete focus
        // logic of the other tabs.
        if (nextButtonSetIdx == maillabel_idx && maillabel_idx != -1) {
            if (maillabel_idx == 2) {
                return MessageManage.runTabMailWrite();
            }
            if (Taball_MainIdx != 0) {
                if (BaseInput.isSingleKeyPressed(2)) {
                    if (Taball_MainIdx >= 2) {
                        return 1;
                    }
                    Taball_MainIdx = (byte)(Taball_MainIdx + 1);
                } else if (BaseInput.isSingleKeyPressed(65536)) {
                    MessageManage.choosedTabMail();
                    return -1;
                } else if (BaseInput.isSingleKeyPressed(1)) {
                    Taball_MainIdx = (byte)(Taball_MainIdx - 1);
                }
                BaseInput.clearKeyEvent();
            }
            int btn_idx = ItemList.runItemList("mail", mainMenuIdx == 0 && Taball_MainIdx == 0 ? 3 : 2);
            if (btn_idx >= 10000) {
                MessageManage.choosedTabMail();
            } else if (btn_idx <= -100) {
                mainMenuIdx = 0;
                Taball_MainIdx = 0;
            } else if (btn_idx == ItemList.getItemNum("mail") && Taball_MainIdx == 0) {
                Taball_MainIdx = 1;
            }
        } else {
            // Sub-label changed: inbox builds from cached letters; sent first asks the server for
            // the sent list and shows what is cached until reqSendLetterResult rebuilds it;
            // compose lays out its form.
            if (maillabel_idx == 0 || maillabel_idx == -1) {
                maillabel_idx = 0;
                MessageManage.initTabMailRec();
            } else if (maillabel_idx == 1) {
                MessageManage.reqSendLetter();
                MessageManage.initTabMailSend();
            } else if (maillabel_idx == 2) {
                MessageManage.initTabMailWrite();
            }
            RollField.destroy();
            Taball_MainIdx = 0;
            mainMenuIdx = 0;
        }
        return -1;
    }

    /**
     * Acts on the focused control of the current letters sub-label. Inbox bulk scope is 6 and sent
     * 7; the sent list has delete but no mark-read branch.
     */
    static void choosedTabMail() {
        if (maillabel_idx == 0) {
            if (Taball_MainIdx == 0) {
                MessageManage.statusJump(MesId[ItemList.getSelectIdx("mail")], (byte) 32);
            } else if (Taball_MainIdx == 2) {
                statusUI = STATUS_ALLOPER;
                OperType = 0;
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1709, "di_\u63d0\u793a\u5220\u6536\u4ef6\u7bb1", null), 0);
                OperCont = 6;
            } else if (Taball_MainIdx == 1) {
                statusUI = STATUS_ALLOPER;
                OperType = 1;
                OperCont = 6;
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1710, "di_\u63d0\u793a\u6807\u6536\u4ef6\u7bb1", null), 0);
            }
        } else if (maillabel_idx == 1) {
            if (Taball_MainIdx == 0) {
                MessageManage.statusJump(MesId[ItemList.getSelectIdx("mail")], (byte) 33);
            } else if (Taball_MainIdx == 2) {
                statusUI = STATUS_ALLOPER;
                OperType = 0;
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1711, "di_\u63d0\u793a\u5220\u53d1\u4ef6\u7bb1", null), 0);
                OperCont = 7;
            }
        } else if (maillabel_idx == 2) {
            // Compose controls by Taball_MainIdx: 0 recent contacts and 1 friends both open the
            // contact chooser (STATUS_MAIL, mailStatus 1) with a request pending; 2 jumps to the
            // customer-service tab; 3 to 5 open text inputs limited to 10, 20 and 100 characters;
            // 6 sends.
            if (Taball_MainIdx == 0) {
                isReqMailer = true;
                MessageManage.reqLastMailRoles();
                MessageManage.initMail(1);
                statusUI = STATUS_MAIL;
            } else if (Taball_MainIdx == 1) {
                Expedition.setHatePeo(1);
                FriendManage.reqSocialInfo(0);
                FriendManage.setReqSocialInfoStatus(1);
                MessageManage.initMail(1);
                statusUI = STATUS_MAIL;
                isReqMailer = true;
            } else if (Taball_MainIdx == 2) {
                LablePanel.setSelectIdx("menu", 4);
                BaseInput.clearText();
            } else if (Taball_MainIdx == 3) {
                BaseInput.showText("receiver", SentenceExtraction.getSentenceByTitle(1660, "di_\u6536\u4ef6\u4eba", null), mailreceiver, 0, 2, 10, 0, false);
            } else if (Taball_MainIdx == 4) {
                BaseInput.showText("title", SentenceExtraction.getSentenceByTitle(1661, "di_\u6807\u9898", null), mailtitle, 0, 0, 20, 0, false);
            } else if (Taball_MainIdx == 5) {
                BaseInput.showText("content", SentenceExtraction.getSentenceByTitle(170, "di_\u5185\u5bb9", null), mailcont, 0, 0, 100, 0, false);
            } else if (Taball_MainIdx == 6) {
                // Send checks receiver, title and content in that order and shows a tip for the
                // first empty one; on success the request goes out and fields and input buffers
                // are cleared.
                if (mailreceiver.equals("")) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1712, "di_\u63d0\u793a\u6536\u4ef6\u4eba\u7a7a", null));
                } else if (mailtitle.equals("")) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1713, "di_\u63d0\u793a\u6807\u9898\u7a7a", null));
                } else if (mailcont.equals("")) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1714, "di_\u63d0\u793a\u5185\u5bb9\u7a7a", null));
                } else {
                    // runTabMailWrite sets mailToType to 0 in both of its branches, so letters
                    // from the composer go out with type 0.
                    if (mailToType == 0) {
                        MessageManage.reqSendMsg(0, mailreceiver, mailtitle, mailcont);
                    } else if (mailToType == 1) {
                        MessageManage.reqSendMsg(1, mailreceiver, mailtitle, mailcont);
                    }
                    statusUI = STATUS_MAINMENU;
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1682, "di_\u8054\u7f51\u53d1\u9001\u90ae\u4ef6", null));
                    mailreceiver = "";
                    mailtitle = "";
                    mailcont = "";
                    BaseInput.clearText();
                }
            }
        }
    }

    /**
     * Compose draws its own form; the two lists draw like the documents tab but take data from box
     * 0 for inbox and box 1 for sent.
     */
    static void drawTabMail() {
        short i;
        int i2 = contentTabPos[1] + UtilAPI.getButtonHeight(12) + 5;
        if (maillabel_idx == 2) {
            MessageManage.drawTabMailWrite();
        } else {
            if (ItemList.getItemNum("mail") <= 0) {
                UtilAPI.drawBox(5, contentTabPos[0], i2, contentTabPos[2], contentTabPos[3] - UtilAPI.getButtonHeight(12));
                UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", null), contentTabPos[0] + 5, i2 + 10, 8321219, 0, 0);
            } else {
                ItemList.drawScroll("mail", contentTabPos[0] + contentTabPos[2], i2, contentTabPos[3] - UtilAPI.getButtonHeight(12));
                int[] clip = BasePaint.getClip();
                BasePaint.setClip(contentTabPos[0], i2 - 3, contentTabPos[2], contentTabPos[3] - UtilAPI.getButtonHeight(12) - 10);
                i = ItemList.getPosInfo("mail")[4];
                for (int j = 0; j < ItemList.getItemNum("mail"); j++) {
                    int k = ItemList.getItemPos("mail", j);
                    boolean isSelect = mainMenuIdx == 0 && Taball_MainIdx == 0 && ItemList.getSelectIdx("mail") == j;
                    if (mainTabPanel + k - i > 0 && k - i <= contentTabPos[3]) {
                        UtilAPI.drawBox(5, contentTabPos[0], k + i2 - i, contentTabPos[2] - 7, mainTabPanel);
                        // Slot lookup and row data use box 1 on the sent sub-label and box 0 on
                        // inbox.
                        int idx = getIdx(maillabel_idx == 0 ? 0 : 1, MesId[j]);
                        byte status01 = status[maillabel_idx == 0 ? 0 : 1][idx];
                        String sendSr = maillabel_idx == 0 ? SentenceExtraction.getSentenceByTitle(1662, "di_\u53d1\u4ef6\u4eba", null) : SentenceExtraction.getSentenceByTitle(1660, "di_\u6536\u4ef6\u4eba", null);
                        String titleSr = titles[maillabel_idx == 0 ? 0 : 1][idx];
                        long sendTime = sendTimes[maillabel_idx == 0 ? 0 : 1][idx];
                        int res = status01 == 0 ? 1993 : 1994;
                        BaseRes.drawPng(res, contentTabPos[0] + 5, (FONT_H - BaseRes.getResHeight(res, 0)) / 2 + (k + i2 - i), 0);
                        UtilAPI.drawString(UtilAPI.getDataString(sendTime), contentTabPos[0] + 5 + 5 + BaseRes.getResWidth(res, 0), k + i2 - i, 0, UIHandler.SysFontColor[2]);
                        UtilAPI.drawString(titleSr, contentTabPos[0] + 5, k + i2 - i + FONT_H, 0, 6280918);
                        RollField.draw("mail" + ("mail" + j), titleSr, contentTabPos[0] + 5, k + i2 - i + FONT_H, contentTabPos[2] - 5 - 11, isSelect && contentTabPos[2] - 16 < BasePaint.getStringWidth(titleSr), 6280918);
                        if (isSelect) {
                            UtilAPI.drawBox(3, contentTabPos[0] - 2, k + i2 - i - 3, contentTabPos[2], 6 + mainTabPanel);
                        }
                    }
                }
                BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
            }
            UtilAPI.drawButton(readButtonPos[0], readButtonPos[1], 8, readButtonPos[2], 2641, mainMenuIdx == 0 && Taball_MainIdx == 1);
            UtilAPI.drawButton(delButtonPos[0], delButtonPos[1], 8, delButtonPos[2], 2640, mainMenuIdx == 0 && Taball_MainIdx == 2);
        }
        UtilAPI.drawButton(mailRecBtn[0], mailRecBtn[1], 12, mailRecBtn[2], maillabel_idx == 0 ? 2415 : 2419, maillabel_idx == 0);
        UtilAPI.drawButton(mailSendBtn[0], mailSendBtn[1], 12, mailSendBtn[2], maillabel_idx == 1 ? 2416 : 2420, maillabel_idx == 1);
        UtilAPI.drawButton(mailWriteBtn[0], mailWriteBtn[1], 12, mailWriteBtn[2], maillabel_idx == 2 ? 2417 : 2421, maillabel_idx == 2);
    }

    /**
     * Sent list from box 1 in slot order; empty until box 1 has been loaded.
     */
    static void initTabMailSend() {
        ItemList.destroy("mail");
        ItemList.newItemList("mail", new short[]{contentTabPos[0], (short)(contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2], (short)(contentTabPos[3] - UtilAPI.getButtonHeight(12))});
        MesId = ids[1] != null ? getAllMsgs(1) : new long[0];
        int len = MesId.length;
        for (int i = 0; i < len; i++) {
            ItemList.addItem("mail", mainTabPanel);
        }
    }

    /**
     * Inbox list: every type-32 letter with any status.
     */
    static void initTabMailRec() {
        ItemList.destroy("mail");
        ItemList.newItemList("mail", new short[]{contentTabPos[0], (short)(contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2], (short)(contentTabPos[3] - UtilAPI.getButtonHeight(12))});
        MesId = getMsgs(32, 2);
        int len = MesId.length;
        for (int i = 0; i < len; i++) {
            ItemList.addItem("mail", mainTabPanel);
        }
    }

    static void initTabMailWrite() {
        ItemList.delAllItem("mail");
        // The width of the three top buttons depends on GAP_X, which is only set where it is declared.
        int w = 50 + (GAP_X * 2);
        int i = UtilAPI.getButtonHeight(12);
        // Vertical gap: the height left after the label row, two button rows and three text rows,
        // split six ways. Example: height 200, label row 20, BH 20, FONT_H 16 gives (200 - 20 - 40
        // - 48) / 6 = 15.
        GAP_Y = ((contentTabPos[3] - i) - (BH * 2)) - (FONT_H * 3);
        GAP_Y /= 6;
        // Horizontal gap for three buttons of width w in four spaces: content width 190 and w 60
        // give (190 - 180) / 4 = 2.
        int GAP_X_ = (contentTabPos[2] - (w * 3)) / 4;
        mailRecetnBtn = new short[]{(short)(contentTabPos[0] + GAP_X_), (short)(contentTabPos[1] + i + GAP_Y), (short)w, (short)BH};
        mailFriendBtn = new short[]{(short)(contentTabPos[0] + (GAP_X_ * 2) + w), (short)(contentTabPos[1] + i + GAP_Y), (short)w, (short)BH};
        mailSerBtn = new short[]{(short)(contentTabPos[0] + (GAP_X_ * 3) + (w * 2)), (short)(contentTabPos[1] + i + GAP_Y), (short)w, (short)BH};
        sureSendBtn = new short[]{(short)((SCREEN_W - w) / 2), (short)((contentTabPos[1] + contentTabPos[3]) - BH - GAP_Y), (short)w, (short)BH};
        // The field box is four fifths of the width; its height is what remains after four gaps,
        // and its three fields are half its width and spaced evenly inside it.
        BOX_W = (contentTabPos[2] * 4) / 5;
        BOX1_H = ((contentTabPos[3] - i) - (BH * 2)) - (GAP_Y * 4);
        int gap_x = BOX_W / 2;
        int gap_y = (BOX1_H - (FONT_H * 3)) / 4;
        int labelW = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1660, "di_\u6536\u4ef6\u4eba", null) + "\uff1a");
        // Fields start after the receiver label so that label plus field is centred on screen;
        // drawTabMailWrite aligns all three labels to the receiver label's width.
        short x = (short)(((SCREEN_W - labelW - gap_x) / 2) + labelW);
        short y = (short)(mailSerBtn[1] + BH + GAP_Y);
        mailRecPeBtn = new short[]{x, (short)(y + gap_y), (short)gap_x, (short)FONT_H};
        mailTitleBtn = new short[]{x, (short)(y + FONT_H + (gap_y * 2)), (short)gap_x, (short)FONT_H};
        mailContBtn = new short[]{x, (short)(y + (FONT_H * 2) + (gap_y * 3)), (short)gap_x, (short)FONT_H};
        Taball_MainIdx = 0;
    }

    /**
     * Lets another screen ask the composer to focus the title field (index 4) on its next frame.
     */
    public static void setSelectServer() {
        isToServer = true;
    }

    /**
     * Sets the receiver shown in the composer; runMail uses it after a contact pick and
     * runMesDetail for replies.
     */
    public static void setSendMailName(String name) {
        mailreceiver = name;
    }

    /**
     * Each frame copies any non-empty text from the three input buffers into the composer fields,
     * so an empty buffer never erases a field.
     */
    static int runTabMailWrite() {
        if (isToServer) {
            isToServer = false;
            Taball_MainIdx = 4;
        }
        if (!BaseInput.getText("receiver").equals("")) {
            mailreceiver = BaseInput.getText("receiver");
        }
        if (!BaseInput.getText("title").equals("")) {
            mailtitle = BaseInput.getText("title");
        }
        if (!BaseInput.getText("content").equals("")) {
            mailcont = BaseInput.getText("content");
        }
        // A receiver equal to the customer-service sentence (1659) is cleared instead of kept.
        if (mailreceiver.equals(SentenceExtraction.getSentenceByTitle(1659, "di_\u5ba2\u670d", null))) {
            mailToType = 0;
            mailreceiver = "";
        } else {
            mailToType = 0;
        }
        // Button order fixes the Taball_MainIdx values: 0 recent, 1 friends, 2 service, 3
        // receiver, 4 title, 5 content, 6 send.
        short[][] bpos = {mailRecetnBtn, mailFriendBtn, mailSerBtn, mailRecPeBtn, mailTitleBtn, mailContBtn, sureSendBtn};
        byte selectIdx = (byte)Expedition.runButtonlist(Taball_MainIdx, bpos);
        // runButtonlist result: 7 moves focus out (returns 1), index+100 activates that button,
        // -(index+100) only focuses it, any other value except -1 is the new focus. Example: 104
        // activates the title field.
        if (selectIdx == 7) {
            return 1;
        }
        if (selectIdx >= 100) {
            Taball_MainIdx = (byte)(selectIdx - 100);
            mainMenuIdx = 0;
            choosedTabMail();
        } else if (selectIdx <= -100) {
            Taball_MainIdx = (byte)((-selectIdx) - 100);
            mainMenuIdx = 0;
        } else if (selectIdx != -1) {
            Taball_MainIdx = selectIdx;
        }
        return -1;
    }

    static byte
            syslabel_idx;	//系统消息类型选择下标

    static short actSysBtn[],		//四类系统消息按钮
            eventSysBtn[],
            offSysBtn[],
            unreadSysBtn[],
    //写邮件按钮
    mailRecetnBtn[],	//最近联系人
            mailFriendBtn[],	//好友
            mailSerBtn[],		//客服联系
            sureSendBtn[],        //最终确定
            mailRecPeBtn[],	//收件人
            mailTitleBtn[],	//标题
            mailContBtn[];	//内容

    //收件人列表数据
    public static byte[] mailer_level,mailer_sex;
    public static boolean isReqMailer;		//是否正在请求收件人列表

    //点击事件
    static byte Taball_MainIdx,		//功能界面标签下标
    OperType,OperCont;	//选择邮件功能名称和操作性
    //按钮间距大小
    static int BOX_W, BOX1_H;

    /**
     * Draws buttons, the field box and the three labelled fields; the title and content fields
     * draw their text with drawStringInLine, in colour 16711680 when focused and 15204202
     * otherwise.
     */
    static void drawTabMailWrite() {
        //按钮
        UtilAPI.drawButton(mailRecetnBtn[0], mailRecetnBtn[1], 8, mailRecetnBtn[2],
                2647, mainMenuIdx==0 && Taball_MainIdx==0);
        UtilAPI.drawButton(mailFriendBtn[0], mailFriendBtn[1], 8, mailFriendBtn[2],
                2637, mainMenuIdx==0 && Taball_MainIdx==1);
        UtilAPI.drawButton(mailSerBtn[0], mailSerBtn[1], 8, mailSerBtn[2],
                2638, mainMenuIdx==0 && Taball_MainIdx==2);
        UtilAPI.drawButton(sureSendBtn[0], sureSendBtn[1], 8, sureSendBtn[2],
                2601, mainMenuIdx==0 && Taball_MainIdx==6);
        //按钮底
        UtilAPI.drawBox(5,(SCREEN_W-BOX_W)/2, mailSerBtn[1]+BH+GAP_Y,BOX_W,BOX1_H);
        int buttonHeight=UtilAPI.getButtonHeight(11);
        String recvLabel=SentenceExtraction.getSentenceByTitle(1660, "di_\u6536\u4ef6\u4eba", (String[][]) null)+"\uff1a";
        String titleLabel=SentenceExtraction.getSentenceByTitle(1661, "di_\u6807\u9898", (String[][]) null)+"\uff1a";
        String contLabel=SentenceExtraction.getSentenceByTitle(170, "di_\u5185\u5bb9", (String[][]) null)+"\uff1a";
        BasePaint.setFont(0, 12);
        //各标签按收件人标签的宽度对齐
        UtilAPI.drawStokeText(recvLabel, mailRecPeBtn[0]-BasePaint.getStringWidth(recvLabel), mailRecPeBtn[1],
                8321219, 0, 0);
        UtilAPI.drawButton(mailRecPeBtn[0], mailRecPeBtn[1]+(FONT_H-buttonHeight)/2, 11, mailRecPeBtn[2],
                mailreceiver, mainMenuIdx==0 && Taball_MainIdx==3);
        UtilAPI.drawStokeText(titleLabel, mailTitleBtn[0]-BasePaint.getStringWidth(recvLabel), mailTitleBtn[1],
                8321219, 0, 0);
        UtilAPI.drawButton(mailTitleBtn[0], (FONT_H-buttonHeight)/2+mailTitleBtn[1], 11, mailTitleBtn[2],
                "", mainMenuIdx==0 && Taball_MainIdx==4);
        UtilAPI.drawStringInLine(mailtitle, mailTitleBtn[0], mailTitleBtn[1], mailTitleBtn[2],
                mainMenuIdx==0 && Taball_MainIdx==4 ? 16711680 : 15204202);
        UtilAPI.drawStokeText(contLabel, mailContBtn[0]-BasePaint.getStringWidth(recvLabel), mailContBtn[1],
                8321219, 0, 0);
        UtilAPI.drawButton(mailContBtn[0], mailContBtn[1]+(FONT_H-buttonHeight)/2, 11, mailContBtn[2],
                "", mainMenuIdx==0 && Taball_MainIdx==5);
        UtilAPI.drawStringInLine(mailcont, mailContBtn[0], mailContBtn[1], mailContBtn[2],
                mainMenuIdx==0 && Taball_MainIdx==5 ? 16711680 : 15204202);
        BasePaint.resetDefaultFont();
        // Focus for fields 3 to 5 is one frame moved down by the field spacing, which is equal
        // because the three fields were spaced evenly in initTabMailWrite.
        if(Taball_MainIdx>=3 && Taball_MainIdx<=5 && mainMenuIdx==0) {
            UtilAPI.drawBox(3,mailContBtn[0]-4,
                    mailRecPeBtn[1]-4+(Taball_MainIdx-3)*(mailTitleBtn[1]-mailRecPeBtn[1])+(FONT_H-buttonHeight)/2,
                    mailContBtn[2]+8, UtilAPI.getButtonHeight(11)+8);
        }
    }

    //初始化收件人列表数据
    public static void initMailerData(String[] names,byte[] sex,byte[] level,String[] country) {
        // Installs a contact list from another screen; the four arrays are taken as parallel by
        // index and must be the same length.
        mailer_names=names;
        mailer_sex=sex;
        mailer_level=level;
        mailer_Country=country;
    }
    /**
     * Builds the contact chooser inside the standard second-level frame: a return command at the
     * bottom right and one 30 px item per name. With no names the list stays empty and
     * drawToMailList shows the requesting or empty text.
     */
    public static void initToMailList() {
        String buttonname[]= new String[]{"choosemailer_return"};
        CommandList.destroy("choosemailer", true);
        Command.newCmd(buttonname[0], 8, 2547,
        		2547, "", BW);
        if(CommandList.newCmdGroup("choosemailer")==0) {
            CommandList.addGroupCmd("choosemailer", buttonname[0],
                    UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW,
                    UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
        }
        ItemList.destroy("choosemailer");
        if(ItemList.newItemList("choosemailer", new short[] {
                (short)(UtilAPI.ComSecondUI_X +5),(short) (UtilAPI.ComSecondUI_CONTENT_Y +5),
                (short)(UtilAPI.ComSecondUI_W-10),(short) (UtilAPI.ComSecondUI_CONTENT_H -15-BH)
        })==0 && mailer_names!=null){
            for(int i=0;i<mailer_names.length;i++) {
                ItemList.addItem("choosemailer",30);
            }
        }
        mailer_mainidx=0;
    }
    /**
     * Returns 1 when a contact is picked, 0 when return is activated, -1 otherwise.
     */
    public static int runToMailList() {
        int idx=UtilAPI.runButtonSelect();
        if(0==idx){
            if(mailer_mainidx==1) {
                byte commadidx= CommandList.getSelectIdx("choosemailer");
                if(((BaseInput.isSingleKeyPressed(1)||BaseInput.isSteadyKeyPressed(1)) && commadidx == 0)) {
                    mailer_mainidx=0;
                    BaseInput.clearState();
                }
            }
            // Key 262144 jumps to the return command.
            if(BaseInput.isSingleKeyPressed(262144)) {
                mailer_mainidx=1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("choosemailer",CommandList.getCmdNum("choosemailer")-1);
                BaseInput.clearState();
            }
            // The code treats a command result ending in '2' as activation, turned into idx 2
            // below, and one ending in '1' as focus on the command.
            String cmdstr= CommandList.run("choosemailer", mailer_mainidx==1?3:2);
            if(cmdstr.endsWith("2")) {
                idx=2;
            }else if(cmdstr.endsWith("1")) {
                mailer_mainidx=1;
            }

            int index=ItemList.runItemList("choosemailer", mailer_mainidx!=0?2:3);
            // An empty list hands focus to return; the list results follow the same codes as the
            // main tabs, with 10000 or more picking the item.
            if(ItemList.getItemNum("choosemailer")<=0 && mailer_mainidx==0) {
                mailer_mainidx=1;
            }else if(index==ItemList.getItemNum("choosemailer") && mailer_mainidx==0) {
                mailer_mainidx=1;
                BaseInput.clearState();
            }else if(index<=-100){
                mailer_mainidx=0;
            }else if(index>=10000) {
                mailer_mainidx=0;
                idx=2;
            }
        }
        // Activation decides by focus: on the list it returns 1, on the return command 0.
        if(idx==2) {
            if(mailer_mainidx==0) {
                return 1;
            }
            if(mailer_mainidx==1) {
                return 0;
            }
        }
        return -1;
    }
    /**
     * While isReqMailer is true the requesting text replaces the list. Each row shows the name
     * and, after it, gender, country and level.
     */
    public static void drawToMailList() {
        UIHandler.drawComSecondUI((short) 2907);
        CommandList.draw("choosemailer", mailer_mainidx==1, false);
        //收件人项目
        short x=(short)ItemList.getPosInfo("choosemailer")[0];
        short y=(short)ItemList.getPosInfo("choosemailer")[1];
        short w=(short)ItemList.getPosInfo("choosemailer")[2];
        short h=(short)ItemList.getPosInfo("choosemailer")[3];
        if(ItemList.getItemNum("choosemailer")>0 && !isReqMailer) {
            ItemList.drawScroll("choosemailer",x+w,y,h);
            // Row box height: ItemList info entry 5 divided by the item count, minus 3.
            int itemh= ItemList.getPosInfo("choosemailer")[5]/ItemList.getItemNum("choosemailer")-3;
            short moveposy=ItemList.getPosInfo("choosemailer")[4];
            int osclip[]=BasePaint.getClip();BasePaint.setClip(x,y-3,w,h);
            for(int i=0;i<ItemList.getItemNum("choosemailer");i++){
                int posy= ItemList.getItemPos("choosemailer", i);
                if((posy+itemh-moveposy)>0 && (posy-moveposy)<=h) {
                    boolean ischoose= ItemList.getSelectIdx("choosemailer")==i && mailer_mainidx ==0;
                    int ry= y+posy;
                    UtilAPI.drawBox(5,x, ry-moveposy, w, itemh);
                    posy=y-moveposy+posy;

                    String name= mailer_names[i];
                    String Country = mailer_Country[i];
                    byte level = mailer_level[i];
                    String sexstr = mailer_sex[i]==0
                            ? SentenceExtraction.getSentenceByTitle(222, "di_\u5973", (String[][]) null)
                            : SentenceExtraction.getSentenceByTitle(221, "di_\u7537", (String[][]) null);
                    // The level is given to sentence 2267 as a substitution pair.
                    sexstr = sexstr+" ("+Country+" "+SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7",
                            new String[][] {{"\u7b49\u7ea7",""+(int)level}})+")";
                    UtilAPI.drawStokeText(name,x+5,ry+(itemh-FONT_H)/2-moveposy,
                            8321219,0,0);
                    UtilAPI.drawStokeText(sexstr, x+15 + BasePaint.getStringWidth(name) - 5, ry+(itemh-FONT_H)/2-moveposy,
                            3381657,0,0);
                    if(ischoose) {
                        UtilAPI.drawBox(3,x-2,posy-3,w+4, itemh+6);
                    }
                }
            }
            BasePaint.setClip(osclip[0],osclip[1],osclip[2],osclip[3]);
        }else {
            UtilAPI.drawBox(5, x, y, w, h);
            UtilAPI.drawStokeText(isReqMailer
                    ?SentenceExtraction.getSentenceByTitle(219, "di_\u8bf7\u6c42\u4e2d", (String[][]) null)
                    :SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", (String[][]) null),
                    x+5,y+10,8321219,0,0);
        }
    }
    //系统消息界面
    static void initTabSys() {
        // Same layout as the documents tab with four sub-labels; the gap test counts three 5 px
        // gaps as gap*3.
        if((mainTabPanel=(short) ((FONT_H+2)*2))<50)
            mainTabPanel=50;
        ItemList.destroy("sys");
        ItemList.newItemList("sys",
                new short[] {contentTabPos[0],(short)(contentTabPos[1]+UtilAPI.getButtonHeight(12)+10),
                        contentTabPos[2],(short)(contentTabPos[3]-UtilAPI.getButtonHeight(12))});		//初始化ItemList

        int gap=5;
        int swidth=GAP_X*2 +40, height=UtilAPI.getButtonHeight(12);
        if(swidth*4+gap*3>contentTabPos[2])
            gap=0;
        //宽度为82时加宽8
        if(swidth==82){
            swidth += 8;
        }

        unreadSysBtn=new short[] {(short)(contentTabPos[0]+5),contentTabPos[1],(short)swidth,(short)height};	//未读
        offSysBtn=new short[] {(short)(contentTabPos[0]+5+swidth+gap),contentTabPos[1],(short)swidth,(short)height};
        eventSysBtn=new short[] {(short)(contentTabPos[0]+5+(swidth+gap)*2),contentTabPos[1],(short)swidth,(short)height};
        actSysBtn=new short[] {(short)(contentTabPos[0]+5+(swidth+gap)*3),contentTabPos[1],(short)swidth,(short)height};
        // -1 forces the unread list on the first run.
        Taball_MainIdx=0;
        syslabel_idx=-1;
    }

    /**
     * Mirrors runTabDoc: sub-labels 0 unread, 1 type 48, 2 type 49, 3 type 50; key 8 past the last
     * goes to the customer-service tab and key 4 before the first to letters.
     */
    static int runTabSys() {
        byte tempidx= syslabel_idx;
        if(BaseInput.isPointerAction(1,
                readButtonPos[0],readButtonPos[1], readButtonPos[2], readButtonPos[3])){
            Taball_MainIdx=1;
            mainMenuIdx=0;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
        }else if(BaseInput.isPointerAction(1,
                delButtonPos[0],delButtonPos[1], delButtonPos[2], delButtonPos[3])){
            Taball_MainIdx=2;
            mainMenuIdx=0;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();//按下时清空一次输入状态
        }else if(BaseInput.isPointerAction(1,
                unreadSysBtn[0],unreadSysBtn[1], unreadSysBtn[2], unreadSysBtn[3])){
            syslabel_idx = 0;
            BaseInput.clearState();
        }else if(BaseInput.isPointerAction(1,
                offSysBtn[0],offSysBtn[1], offSysBtn[2], offSysBtn[3])){
            syslabel_idx = 1;
            BaseInput.clearState();
        }else if(BaseInput.isPointerAction(1,
                eventSysBtn[0],eventSysBtn[1], eventSysBtn[2], eventSysBtn[3])){
            syslabel_idx = 2;
            BaseInput.clearState();
        }else if(BaseInput.isPointerAction(1,
                actSysBtn[0],actSysBtn[1], actSysBtn[2], actSysBtn[3])){
            syslabel_idx = 3;
            BaseInput.clearState();
        }
        if(BaseInput.isSingleKeyPressed(8)) {
            if(syslabel_idx < 3) {
                syslabel_idx++;
            }else if(syslabel_idx==3) {
                LablePanel.setSelectIdx("menu", 4);
                BaseInput.clearState();
                return 1;
            }
        }else if(BaseInput.isSingleKeyPressed(4)) {
            if(syslabel_idx==0) {
                LablePanel.setSelectIdx("menu", 2);
                BaseInput.clearState();
                return 1;
            }
            syslabel_idx--;
        }
        // Unchanged label: list and bulk-button focus as in the other tabs. Changed or -1: rebuild
        // the list for the label and reset focus and roll fields.
        if(tempidx==syslabel_idx && syslabel_idx!=-1){
            if(Taball_MainIdx!=0) {
                if(BaseInput.isSingleKeyPressed(2)) {
                    if(Taball_MainIdx<2)
                        Taball_MainIdx++;
                    else{
                        return 1;
                    }
                }
                else if(BaseInput.isSingleKeyPressed(65536)) {
                    choosedTabSys();
                }else if(BaseInput.isSingleKeyPressed(1)) {
                    Taball_MainIdx--;
                }
                BaseInput.clearKeyEvent();
            }
            int index=ItemList.runItemList("sys", mainMenuIdx==0 && Taball_MainIdx ==0?3:2);
            if(index>=10000) {
                choosedTabSys();
            }else if(index<=-100) {
                Taball_MainIdx=mainMenuIdx=0;
            }else if(index==ItemList.getItemNum("sys") && Taball_MainIdx ==0) {
                Taball_MainIdx=1;
            }
        }else{
            switch(syslabel_idx){
                case 0:
                case -1:
                    syslabel_idx = 0;
                    initTabSysUnread();
                    break;
                case 1:
                    initTabSysOff();
                    break;
                case 2:
                    initTabDocEvent();
                    break;
                case 3:
                    initTabDocAct();
                    break;
            }
            RollField.destroy();
            Taball_MainIdx =0;
            mainMenuIdx=0;
        }
        return -1;
    }
    /**
     * Bulk scope codes for system messages are syslabel_idx + 8: 8 unread, 9 to 11 the three
     * types.
     */
    static void choosedTabSys(){
        if(Taball_MainIdx ==0) {
            // Type 51 is passed for every system message so statusJump opens the system detail
            // page whatever the exact type.
            statusJump(MesId[ItemList.getSelectIdx("sys")],
                    (byte) 51);
        }else if(Taball_MainIdx ==2) {
            statusUI=STATUS_ALLOPER; OperType= 0;
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1715,
                    "di_\u63d0\u793a\u5220\u7cfb\u6d88\u606f", (String[][]) null), 0);
            OperCont=(byte) (syslabel_idx+8);
        }else if(Taball_MainIdx ==1) {
            statusUI=STATUS_ALLOPER; OperType= 1;
            OperCont=(byte) (syslabel_idx+8);
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1716,
                    "di_\u63d0\u793a\u6807\u7cfb\u6d88\u606f", (String[][]) null), 0);
        }
    }

	/**
	 * Font height read once at class load; item heights, row spacing and panel sizes throughout
	 * derive from it.
	 */
	static final int FONT_H = BasePaint.getFontHeight();

	static void drawTabSys(){

		// Same item drawing as drawTabDoc; the list starts one label row plus 5 px below the
		// content top.
		final short[] btns = MessageManage.contentTabPos;
		final short panelx = btns[0];
		int liney = btns[1];
		
		int bh2 = UtilAPI.getButtonHeight(12);
		if(ItemList.getItemNum("sys")<=0)
		{
			UtilAPI.drawBox(5, panelx, liney + bh2, btns[2], btns[3] - bh2);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5,"di_列表为空", null), panelx + 5, liney + bh2 + 10, 0x7EF8C3, 0,0);
		}
		else
		{
			ItemList.drawScroll("sys", MessageManage.contentTabPos[0] + MessageManage.contentTabPos[2], MessageManage.contentTabPos[1] + bh2, MessageManage.contentTabPos[3] - bh2); 
			final int[] cp = BasePaint.getClip();
			BasePaint.setClip(MessageManage.contentTabPos[0], contentTabPos[1] +bh2+ 5 - 3, MessageManage.contentTabPos[2], MessageManage.contentTabPos[3] - bh2 - 10);
			final short ss = ItemList.getPosInfo("sys")[4];
			liney += bh2+ 5;
			for(int i = 0; i < ItemList.getItemNum("sys"); i++)
			{
				int yy = ItemList.getItemPos("sys",i);
				if (mainTabPanel + yy - ss > 0
						&& yy - ss <= MessageManage.contentTabPos[3]) 
				{
					final boolean ic = (mainMenuIdx == 0 && Taball_MainIdx == 0 && (ItemList.getSelectIdx("sys")==i));
					yy += liney;
					yy -= ss;
					UtilAPI.drawBox(5, panelx, yy, MessageManage.contentTabPos[2] - 7, mainTabPanel);
					int idx = getIdx(0, MesId[i]);
					int sta = status[0][idx];
					int type = types[0][idx];
					String name = titles[0][idx];
					long sendTime = sendTimes[0][idx];
					int resId = sta == 0 ? 1993 : 1994;
					int rh = BaseRes.getResHeight(resId, 0);
					int rw = BaseRes.getResWidth(resId, 0);
					BaseRes.drawPng(resId, panelx + 5 , yy + (FONT_H - rh) / 2, 0);
					UtilAPI.drawString(UtilAPI.getDataString(sendTime), panelx + 5 + 5 + rw, yy, 0, UIHandler.SysFontColor[2]); 
					RollField.draw("sysmail" + i, name, panelx + 5, yy + FONT_H, MessageManage.contentTabPos[2] - 16, ic && MessageManage.contentTabPos[2] - 16 < BasePaint.getStringWidth(name),0x5FD6D6);
					if(ic)
					{
						UtilAPI.drawBox(3, panelx - 2, yy - 3 , MessageManage.contentTabPos[2], mainTabPanel + 6);
					}
				}
			}
			
			BasePaint.setClip(cp[0], cp[1], cp[2], cp[3]);
		}
		UtilAPI.drawButton(unreadSysBtn[0], unreadSysBtn[1], 12, unreadSysBtn[2], syslabel_idx == 0 ?  2423:  2428, syslabel_idx == 0);
		UtilAPI.drawButton(offSysBtn[0], offSysBtn[1], 12, offSysBtn[2], syslabel_idx == 1 ?  2424: 2429, syslabel_idx == 1);
		UtilAPI.drawButton(eventSysBtn[0], eventSysBtn[1], 12, eventSysBtn[2], syslabel_idx == 2 ?  2425 : 2430, syslabel_idx == 2);
		UtilAPI.drawButton(actSysBtn[0], actSysBtn[1], 12, actSysBtn[2], syslabel_idx == 3 ? 2426: 2431, syslabel_idx == 3);
		UtilAPI.drawButton(readButtonPos[0], readButtonPos[1], 8, readButtonPos[2], 2641, mainMenuIdx == 0 && Taball_MainIdx == 1);
		UtilAPI.drawButton(delButtonPos[0], delButtonPos[1], 8, delButtonPos[2], 2640, mainMenuIdx == 0 && Taball_MainIdx == 2);
		
	}

	/**
	 * Builds a centred pop-up listing strArr with a return entry at the bottom and sets IsShowPop
	 * so run() routes input to it. Width is the wider of the longest string and BW2+20, plus 20;
	 * height fits n+1 rows of bh+5 plus 20. Example: 3 strings, bh 20 gives 4*25 + 20 = 120.
	 */
	static void initChooseFAQ(String[] strArr,byte type)
	{
		if(strArr!=null&&strArr.length>=0)			
		{			
		    int maxw = 0;
			for(int i=0;i<strArr.length;i++)
			{
				maxw = BaseMath.max(maxw,BasePaint.getStringWidth(strArr[i]));
			}
			final int bw = BaseMath.max(maxw,BW2+20);
			final int bh = UtilAPI.getButtonHeight(8);
			tips_pos = new int[] {(BaseUtil.getScreenW()-bw-20)/2,(BaseUtil.getScreenH()-(strArr.length+1)*(bh+5)-20)/2,bw+20,(strArr.length+1)*(bh+5)+20};			
			// Main_Sel_Idx -1 clears form focus while the pop-up is open.
			Main_Sel_Idx = -1;
			IsShowPop = true;
			CommandList.destroy("ChooseFAQ", true);
			CommandList.newCmdGroup("ChooseFAQ");
			// Command name0 is return, so picking it yields 0; names 1 to n hold strArr[0] to
			// strArr[n-1], stacked from the top.
			Command.newCmd("ChooseFAQ" + "name0", 7, -1, -1, SentenceExtraction.getSentenceByTitle(2606,"di_返回",null), bw);
			CommandList.addGroupCmd("ChooseFAQ", "ChooseFAQ" + "name0", tips_pos[0]+ (tips_pos[2] - bw) / 2, tips_pos[1]+ tips_pos[3] - 10 - bh);
			for(int i=1;i<=strArr.length;i++)
			{
					Command.newCmd("ChooseFAQ" + "name" + i, 7, -1, -1, strArr[i-1], bw);
					CommandList.addGroupCmd("ChooseFAQ", "ChooseFAQ" + "name" + i, tips_pos[0] + (tips_pos[2] - bw) / 2, tips_pos[1] + 10 + (i-1)*(bh+5));
			}
			// Tells run() whether the pick is a category (0) or a detail (1).
			showpoptype = type;
		}
	}

	/**
	 * Returns the picked command index (0 return, i for strArr[i-1]) when the command result ends
	 * in '2', else -1.
	 */
	static int runChooseFAQ()
	{
		String ret = CommandList.run("ChooseFAQ", 3);
		if(ret.endsWith("2"))
		{
			return CommandList.getSelectIdx("ChooseFAQ");
		}
		return -1;
	}
	
	/**
	 * Frame then commands; drawCS calls it while IsShowPop is set.
	 */
	static void drawChooseFAQ()
	{
		UtilAPI.drawBox(4, tips_pos[0], tips_pos[1], tips_pos[2], tips_pos[3]);
		CommandList.draw("ChooseFAQ", true);
	}
	/**
	 * Lays out the customer-service tab: two sub-label buttons across the top, a new-ticket button
	 * at the bottom left, a send button on the return row and the agreement checkbox near the
	 * content bottom, then opens the ticket sub-tab.
	 */
	static void initCS()
	{
		int bh2 = UtilAPI.getButtonHeight(12);
		Service_Conn_Pos = new short[]{(short) (MessageManage.contentTabPos[0]+5), (short) (MessageManage.contentTabPos[1]), (short) BW2, (short) bh2};
		Service_Auto_Pos = new short[]{(short) (MessageManage.contentTabPos[0]+10+BW2), (short) (MessageManage.contentTabPos[1]), (short) BW2, (short) bh2};
			AddNewFAQ_Pos = new short[]{ MessageManage.mainTabPos[0],  (short)(MessageManage.mainTabPos[1] + MessageManage.mainTabPos[3] +3), (short) BW2, (short) BH};	
		NEWFAQ_send_pos = new short[]{(short) (MessageManage.contentTabPos[0]), (short) (returnButtonPos[1]), (short) BW2, (short) BH};
		String str1 = SentenceExtraction.getSentenceByTitle(2891,"di_请仔细阅读并勾选同意", null);
		String str2 = SentenceExtraction.getSentenceByTitle(2896,"di_游戏账号注销协议", null);
		int w1 = BasePaint.getStringWidth(str1);
		int w2 = BasePaint.getStringWidth(str2);
		int h1 = BasePaint.getFontHeight();
		int ww = BaseRes.getResWidth(1656, 0);
		int hh = BaseRes.getResHeight(1656, 0);
		int xx = MessageManage.contentTabPos[0] + 25;
		int yy = MessageManage.contentTabPos[1] + MessageManage.contentTabPos[3] - UtilAPI.getButtonHeight(12) - 5;
		// Ten values: checkbox rect {x, y, w, h}, image ids 1656 and 1657 (drawn as the box and
		// its tick in drawCS_conns_sendNEWFAQ), then the agreement title rect starting after the
		// checkbox and the prompt text width.
		NEWFAQ_agree_pos = new short[]{(short)(xx),(short)(yy),(short)(ww),(short)(hh),(short)1656,(short)1657
				,(short)(xx+ww+w1),(short)(yy),(short)(w2),(short)(hh)};			
		IsShowEvaluate = false;
		initCS_conns();		
	}

	/**
	 * While evaluating, only the evaluation dialog runs. Otherwise handles sub-label taps and
	 * keys, the confirm key (chooseCS), then either rebuilds a newly chosen sub-tab or runs the
	 * current one, and finally advances the two deletion triggers.
	 */
	static int runCS()
	{
		if(IsShowEvaluate)
		{
			runCS_conns_evaluate();
			return -1;
		}
		int oldLabelIdx = Lable_Sel_Idx;
		
		if(BaseInput.isPointerAction(1, Service_Conn_Pos[0], Service_Conn_Pos[1], Service_Conn_Pos[2], Service_Conn_Pos[3]))
		{
			Lable_Sel_Idx = 0;
			UtilAPI.initButtonSelect();
		}
		else if(BaseInput.isPointerAction(1, Service_Auto_Pos[0], Service_Auto_Pos[1], Service_Auto_Pos[2], Service_Auto_Pos[3]))
		{
			Lable_Sel_Idx = 1;
			UtilAPI.initButtonSelect();
		}
		
		// Key 8 moves only from tickets to help; key 4 from tickets goes to the letters... no, to
		// main tab 3 (system), and from help back to tickets.
		if(BaseInput.isSingleKeyPressed(8))
		{
			if(Lable_Sel_Idx==0)
			{
				Lable_Sel_Idx = 1;
			}
		}
		else if(BaseInput.isSingleKeyPressed(4))
		{
			if(Lable_Sel_Idx==0)
			{
				LablePanel.setSelectIdx("menu", 3);
				BaseInput.clearState();
			}
			else
			{
				Lable_Sel_Idx -= 1;
			}
		}
		if(BaseInput.isSingleKeyPressed(65536))
		{
			chooseCS();
		}
		// Changing sub-tab rebuilds it this frame and skips its run until the next.
		if(oldLabelIdx != Lable_Sel_Idx && Lable_Sel_Idx != -1)
		{
			if(Lable_Sel_Idx == 0)
			{
				initCS_conns();
			}
			else if(Lable_Sel_Idx == 1)
			{
				initCS_autos();
			}
		}
		else
		{
			if(Lable_Sel_Idx == 0)
			{
				runCS_conns();
			}
			else if(Lable_Sel_Idx == 1)
			{
				runCS_autos();
			}
		}
		//从账号注销到选择FAQ
		if(isShowAccountDelete == 1)
		{
			// Step 1: open the new-ticket form, which requests the FAQ list; the counter becomes 2
			// and waits until faq_title arrives.
			isShowAccountDelete += 1;
			mainMenuIdx = 0;
			now_csconns_status = 1;
			initCS_conns_sendNEWFAQ();
		}
		//选择FAQ
		if(isShowAccountDelete == 2 && faq_title !=null)
		{
			// Step 2: find the category titled sentence 2893 and, inside it, the detail with the
			// same text, storing both 1-based; that detail becomes the custom description. With no
			// matching category faqtitle_selidx keeps the -1 set by the form reset.
			isShowAccountDelete = 0;
			String AccountDelete_stqititle = SentenceExtraction.getSentenceByTitle(2893,"di_账号注销申请", null);
			for(int i=0;i<faq_title.length;i++)
			{
				if(faq_title[i].equals(AccountDelete_stqititle))
				{
					faqtitle_selidx = i+1;
					break;
				}
			}
			if(faqtitle_selidx>0)//找到相同的string
			{
				String[] faqdetail_arr = faq_detail[faqtitle_selidx-1];
				
				for(int i=0;i<faqdetail_arr.length;i++)
				{
					if(faqdetail_arr[i].equals(AccountDelete_stqititle))
					{
						faqdetail_selidx = i+1;
						faqdetail_ownerautoString = faqdetail_arr[i];
						break;
					}
				}
			}
		}
		//从实名认证注销到选择FAQ
		if(isShowRealNameDelete == 1)
		{
			// Same two steps for the real-name category, sentence 2894.
			isShowRealNameDelete += 1;
			mainMenuIdx = 0;
			now_csconns_status = 1;
			initCS_conns_sendNEWFAQ();
		}
		//选择FAQ
		if(isShowRealNameDelete == 2 && faq_title !=null)
		{
			isShowRealNameDelete = 0;
			String RealNameDelete_stqititle = SentenceExtraction.getSentenceByTitle(2894,"di_实名认证解除申请", null);
			for(int i=0;i<faq_title.length;i++)
			{
				if(faq_title[i].equals(RealNameDelete_stqititle))
				{
					faqtitle_selidx = i+1;
					break;
				}
			}
			if(faqtitle_selidx>0)//找到相同的string
			{
				String[] faqdetail_arr = faq_detail[faqtitle_selidx-1];				
				for(int i=0;i<faqdetail_arr.length;i++)
				{
					if(faqdetail_arr[i].equals(RealNameDelete_stqititle))
					{
						faqdetail_selidx = i+1;
						faqdetail_ownerautoString = faqdetail_arr[i];
						break;
					}
				}
			}
		}
		return -1;
	}
	/**
	 * Draws the tab frame, sub-label buttons and a note beside them that scrolls when wider than
	 * the space left, then the active sub-tab, and last any tip or FAQ pop-up on top.
	 */
	static void drawCS()
	{
		final int bh2 = UtilAPI.getButtonHeight(12);	
		UtilAPI.drawBox(5, MessageManage.contentTabPos[0], MessageManage.contentTabPos[1] + bh2+5, MessageManage.contentTabPos[2]+10, MessageManage.contentTabPos[3] - bh2-5);
		UtilAPI.drawButton(Service_Conn_Pos[0], Service_Conn_Pos[1], 12, Service_Conn_Pos[2], 10102, Lable_Sel_Idx == 0 && mainMenuIdx == 0);
		UtilAPI.drawButton(Service_Auto_Pos[0], Service_Auto_Pos[1], 12, Service_Auto_Pos[2], 10103, Lable_Sel_Idx == 1 && mainMenuIdx == 0);
		String str=	SentenceExtraction.getSentenceByTitle(2439,"di_仅保留最近五个问题的往来信息", null);
		int strWidth = BasePaint.getStringWidth(str);
		if(strWidth>MessageManage.contentTabPos[0]+MessageManage.contentTabPos[2]+10-Service_Auto_Pos[0]-Service_Auto_Pos[2]-5)
		{
			RollField.draw("CSHELPTIP",str,Service_Auto_Pos[0]+Service_Auto_Pos[2]+5, Service_Auto_Pos[1]+(Service_Auto_Pos[3]-BasePaint.getFontHeight())/2, MessageManage.contentTabPos[0]+MessageManage.contentTabPos[2]+10-Service_Auto_Pos[0]-Service_Auto_Pos[2]-5,true,0x3FFF3F);
		}
		else
		{
			UtilAPI.drawStokeText(str,Service_Auto_Pos[0]+Service_Auto_Pos[2]+5, Service_Auto_Pos[1]+(Service_Auto_Pos[3]-BasePaint.getFontHeight())/2, 0x3FFF3F ,0,0);
		}
		
		
		if(Lable_Sel_Idx == 0)
		{
			drawCS_conns();
		}
		
		else if(Lable_Sel_Idx == 1)
		{
			drawCS_autos();
		}
		if(UtilAPI.isTip)
		{
			UtilAPI.drawComTip();
		}
		if(IsShowPop)
		{
			drawChooseFAQ();
		}
	}

	static byte[] msg_status; // 0:新信息0x02,1:后台在处理,2:正在处理(如有回复加入通知),3:新问题已处理0x0a,4:旧问题做评价加入通知,5:旧问题已处理未评价
	static String eva_opinion; // 反馈
	static byte server_evaluate_type; // 1:差评价 2：中评价 3：好评

	/**
	 * Read state per box and slot: 0 unread, non-zero read; loadMsgInfo and mark-read replies set
	 * 1.
	 */
	static byte[][] status;

	// /////////////////////////////////////////选择客服
	static void chooseCS() {
		// Performs the action for the focused control, chosen by sub-tab (Lable_Sel_Idx), ticket
		// screen (now_csconns_status 0 list, 1 new ticket, 2 conversation) and Main_Sel_Idx. Ends
		// by clearing input and releasing button select, except on early returns.
		byte i;
		if (Lable_Sel_Idx == 0) {
			if (now_csconns_status == 0) {
				switch (Main_Sel_Idx) {
					case 0:
						break;
					case 1:// 新建问题
						// With five tickets a new one is allowed only if some ticket has status 3,
						// 4 or 5; otherwise a full-list tip shows. Example: statuses {0,2,1,3,0}
						// allow it because of the 3.
						if (msg_id.length == 5) {
							for (i = 0; i < 5; i++) {
								if (msg_status[i] == 3 || msg_status[i] == 4 || msg_status[i] == 5) {
									mainMenuIdx = 0;
									now_csconns_status = 1;
									initCS_conns_sendNEWFAQ();
									return;
								}
							}
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2351, "di_问题数满无法新建", null));
						} else {
							mainMenuIdx = 0;
							now_csconns_status = 1;
							initCS_conns_sendNEWFAQ();
						}
						break;
					case 2:// 查看信息
						// Viewing marks the ticket as seen and requests its conversation; the
						// detail screen opens when RespCSMsgDetail arrives. An out-of-range
						// selection is reset to -1 instead.
						if (msg_sel_idx < 0 || msg_sel_idx >= msg_id.length) {
							msg_sel_idx = -1;
						} else {
							msg_isnew_status[msg_sel_idx] = 1;
							ReqCSMsgDetail(msg_id[msg_sel_idx]);
						}
						break;
				}
			} else if (now_csconns_status == 1) {
				switch (Main_Sel_Idx) {
					case 0:
						now_csconns_status = 0;
						Main_Sel_Idx = -1;
						break;
					case 1:// 自动问题
						// New-ticket form. The last category (index equal to faq_title.length) is
						// the free-text one: its detail row opens a text input instead of a detail
						// list, and 0 or -1 asks for a category first.
						if (faqtitle_selidx == faq_title.length) {
							BaseInput.showText("autoFAQtitledetail_input",
									SentenceExtraction.getSentenceByTitle(2353, "di_请输需问题", null),
									faqdetail_ownerautoString, 0, 2, 20, 0, false);
						} else if (faqtitle_selidx == -1 || faqtitle_selidx == 0) {
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2354, "di_请选问题标题", null));
						} else {
							initChooseFAQ(faq_detail[faqtitle_selidx - 1], (byte) 1);
						}
						break;
					case 2:// 人工问题
						// The question input needs a category; where a custom description is used
						// it must first be 2 to 20 characters.
						if (faqtitle_selidx == -1 || faqtitle_selidx == 0) {
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2355, "di_请选问题分类", null));
						} else if (faqtitle_selidx == faq_title.length) {
							if (faqdetail_ownerautoString.length() < 2) {
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2356, "di_自定义问题描述短", null));
							} else if (faqdetail_ownerautoString.length() > 20) {
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2357, "di_自定义问题描述长", null));
							} else {
								BaseInput.showText("faqask_detail_input",
										SentenceExtraction.getSentenceByTitle(2353, "di_请输需问题", null),
										faqask_detail, 0, 5, 100, 0, false);
							}
						}
						else {
							if (faqdetail_selidx == -1 || faqdetail_selidx == 0) {
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2354, "di_请选问题标题", null));
							} else if (faqdetail_selidx == faq_detail[faqtitle_selidx - 1].length) {
								if (faqdetail_ownerautoString.length() < 2) {
									UtilAPI.initComTip(
											SentenceExtraction.getSentenceByTitle(2356, "di_自定义问题描述短", null));

								} else if (faqdetail_ownerautoString.length() > 20) {
									UtilAPI.initComTip(
											SentenceExtraction.getSentenceByTitle(2357, "di_自定义问题描述长", null));
								} else {
									BaseInput.showText("faqask_detail_input",
											SentenceExtraction.getSentenceByTitle(2353, "di_请输需问题", null),
											faqask_detail, 0, 5, 100, 0, false);
								}
							} else {
								BaseInput.showText("faqask_detail_input",
										SentenceExtraction.getSentenceByTitle(2353, "di_请输需问题", null), faqask_detail,
										0, 5, 100, 0, false);
							}
						}

						break;
					case 3:// 手机号码
						if (faqask_user_phone_num_ctrl)
							BaseInput.showText("faqask_user_phone_num_input",
									SentenceExtraction.getSentenceByTitle(2358, "di_输手机便于回访", null),
									user_phone_num, 0, 3, 11, 1, false);
						break;
					case 4:// 完成新建
						// Submit checks in order: category chosen; custom description 2 to 20
						// characters where used, otherwise a detail chosen; question text 5 to
						// 100; phone empty or at least 11 characters. Example: phone 12345 fails,
						// an empty phone passes.
						if (faqtitle_selidx == -1 || faqtitle_selidx == 0) {
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2359, "di_未选择一个问题", null));
							return;
						}
						if (faqtitle_selidx == faq_title.length) {
							if (faqdetail_ownerautoString.length() < 2) {
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2356, "di_自定义问题描述短", null));
								return;
							}
							if (faqdetail_ownerautoString.length() > 20) {
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2357, "di_自定义问题描述长", null));
								return;
							}
						} else {
							if (faqdetail_selidx == faq_detail[faqtitle_selidx - 1].length) {
								if (faqdetail_ownerautoString.length() < 2) {
									UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2356, "di_自定义问题描述短", null));
									return;
								}
								if (faqdetail_ownerautoString.length() > 20) {
									UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2357, "di_自定义问题描述长", null));
									return;
								}
							} else if (faqdetail_selidx == -1 || faqdetail_selidx == 0) {
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2360, "di_未选择一个问题描述", null));
								return;
							}
						}
						if (faqask_detail.length() < 5) {
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2356, "di_自定义问题描述短", null));
						} else if (faqask_detail.length() > 100) {
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2357, "di_自定义问题描述长", null));
						} else if (user_phone_num.length() < 11 && user_phone_num.length() > 0) {
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2361, "di_输入手机号码错误", null));
						} else {
							// Account-deletion tickets also need the agreement box ticked.
							if (faq_title[faqtitle_selidx - 1].equals(
									SentenceExtraction.getSentenceByTitle(2893, "di_账号注销申请", null))) {
								if (!showAgreement_isAgree) {
									UtilAPI.initFontTip(
											SentenceExtraction.getSentenceByTitle(2891, "di_请仔细阅读并勾选同意", null)
													+ SentenceExtraction.getSentenceByTitle(2896, "di_游戏账号注销协议", null));
									return;
								}
							}
							// The detail sent is the custom text for the free-text category or a
							// custom detail, otherwise the chosen detail string.
							String detail = "";
							if (faqtitle_selidx == faq_title.length) {
								detail = faqdetail_ownerautoString;
							} else {
								if (faqdetail_selidx == faq_detail[faqtitle_selidx - 1].length) {
									detail = faqdetail_ownerautoString;
								} else {
									detail = faq_detail[faqtitle_selidx - 1][faqdetail_selidx - 1];
								}
							}

							// New tickets use type 0 and id 0; the fifth and sixth arguments carry
							// the question text then the phone number.
							ReqSendNewMail((byte) 0, 0, faq_title[faqtitle_selidx - 1], detail, faqask_detail,
									user_phone_num);
						}
						break;
					case 5:// 更换问题股
						// The category row reopens the category pop-up.
						initChooseFAQ(faq_title, (byte) 0);
						break;
					case 6:// 阅读协议
						showAgreement_isAgree = !showAgreement_isAgree;
						break;
					case 7:// 游戏账号注销协议
						isShowAgreement = true;
						Agreement.init(2, 1, false, true);
						break;
				}
			} else if (now_csconns_status == 2) {// 评价
				// Evaluation dialog: 1 sends rating and opinion; 2, 3 and 4 set rating 3, 2 and 1;
				// 5 opens opinion input up to 100 characters.
				if (IsShowEvaluate) {// 评论中
					switch (Main_Sel_Idx) {
						case 0:// 取消
							IsShowEvaluate = false;
							break;
						case 1:// 发送
							UtilAPI.initComConnectTip(
									SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", null));
							ReqSolveAndPraise(msg_id[msg_sel_idx], (byte) 1, (short) server_evaluate_type,
									eva_opinion);
							break;
						case 2:// 好评
							server_evaluate_type = 3;
							break;
						case 3:// 中评
							server_evaluate_type = 2;
							break;
						case 4:// 差评
							server_evaluate_type = 1;
							break;
						case 5:// 评价
							BaseInput.showText("CS_conns_Evaluate_input",
									SentenceExtraction.getSentenceByTitle(2362, "di_输入意见反馈", null), eva_opinion, 0, 5,
									100, 0, false);
							break;
					}

				} else {// 处理中
					switch (Main_Sel_Idx) {
						case 0:
							now_csconns_status = 0;
							Main_Sel_Idx = -1;
							break;
						case 1:// 评价
							break;
						// Resolve is offered only for open tickets (not 3, 4 or 5); run() finishes
						// it after the confirmation tip.
						case 2:// 完成问题
							if (msg_status[msg_sel_idx] != 3 && msg_status[msg_sel_idx] != 4
									&& msg_status[msg_sel_idx] != 5) {
								IsSignResolve = true;
								UtilAPI.initComBigTip(
										SentenceExtraction.getSentenceByTitle(2363, "di_标记问题已解决", null), 0);
								UtilAPI.setIsTip(true);
							}

							break;
						case 3:
							// Send: closed statuses 3 and 4 open the evaluation. Otherwise, while
							// the cooldown runs (time since msg_cdtimestart below msg_cdtime) a
							// wait tip shows; once passed it is cleared. Open tickets then send
							// follow-up text of 5 to 100 characters. Example: a 60000 ms cooldown
							// started 45000 ms ago blocks.
							if (msg_status[msg_sel_idx] == 3 || msg_status[msg_sel_idx] == 4) {
								initCS_conns_evaluate();
								IsShowEvaluate = true;
							} else {
								if (msg_cdtime[msg_sel_idx] != 0) {
									if (BaseUtil.getCurTime()
											- msg_cdtimestart[msg_sel_idx] < msg_cdtime[msg_sel_idx]) {
										UtilAPI.initComTip(
												SentenceExtraction.getSentenceByTitle(2364, "di_请等待时间冷却", null));
										return;
									} else {
										msg_cdtime[msg_sel_idx] = 0;
									}
								}
								if (msg_status[msg_sel_idx] == 0 || msg_status[msg_sel_idx] == 1
										|| msg_status[msg_sel_idx] == 2) {// 新增内容
									if (newfaqmsg_String.length() < 5) {
										UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2365, "di_输问题描述短", null));
									} else if (newfaqmsg_String.length() > 100) {
										UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2366, "di_输问题描述长", null));
									} else {
										ReqSendNewMail((byte) 1, msg_id[msg_sel_idx], "", "", newfaqmsg_String, "");
									}
								} else if (msg_status[msg_sel_idx] == 3 || msg_status[msg_sel_idx] == 4
										|| msg_status[msg_sel_idx] == 5) {// 问题已关闭
								}
							}

							break;
						case 4:// 插入新问题
							// Input row: the same cooldown check without a tip; closed tickets
							// only clear the draft.
							if (msg_cdtime[msg_sel_idx] != 0) {
								if (BaseUtil.getCurTime()
										- msg_cdtimestart[msg_sel_idx] < msg_cdtime[msg_sel_idx]) {
									return;
								} else {
									msg_cdtime[msg_sel_idx] = 0;
								}
							}
							if (msg_status[msg_sel_idx] == 3 || msg_status[msg_sel_idx] == 4
									|| msg_status[msg_sel_idx] == 5) {// 问题已关闭
								newfaqmsg_String = "";
							} else {
								BaseInput.showText("addnewques_input",
										SentenceExtraction.getSentenceByTitle(2353, "di_请输需问题", null), newfaqmsg_String,
										0, 5, 100, 0, false);
							}

							break;
					}
				}

			}
		} else if (Lable_Sel_Idx == 1) {
			// Help sub-tab: 1, 2, 3 and 5 open MMhelp sections 1 to 4, 4 shows the user agreement,
			// 6 opens the selected notice, first requesting its content if it is not cached.
			switch (Main_Sel_Idx) {
				case 1:// 游戏帮助
					MMhelp.setMMhelpPath(0);
					MMhelp.initSecondMenuData((short) 1);
					MMhelp.status = 2;
					MMhelp.initSecondMenu();
					IsShowMMHelp = true;
					break;
				case 2:// 常见问题
					MMhelp.setMMhelpPath(0);
					MMhelp.initSecondMenuData((short) 2);
					MMhelp.status = 2;
					MMhelp.initSecondMenu();
					IsShowMMHelp = true;
					break;
				case 3:// 功能操作
					MMhelp.setMMhelpPath(0);
					MMhelp.initSecondMenuData((short) 3);
					MMhelp.status = 2;
					MMhelp.initSecondMenu();
					IsShowMMHelp = true;
					break;
				case 4:// 用户协议
					Login.initUserTreaty(MMhelp.question);
					MMhelp.status = 4;
					IsShowMMHelp = true;
					break;
				case 5:// 更多帮助
					MMhelp.setMMhelpPath(0);
					MMhelp.initSecondMenuData((short) 4);
					MMhelp.status = 2;
					MMhelp.initSecondMenu();
					IsShowMMHelp = true;
					break;
				case 6:// 公告
					if(notice_selidx == -1){
						return;
					}
					if (LoginNew.annoice_Content[notice_selidx] == null) {
						LoginNew.reqReadNotice(LoginNew.annoice_id[notice_selidx]);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", null));
					} else {
						Resp_noticecontent();
					}
					break;
			}
		}
		BaseInput.clearState();
		BaseInput.clearKeyEvent();
		UtilAPI.releaseButtonSelect();
	}

	/**
	 * Arms the real-name path; runCS advances it over its next frames.
	 */
	public static void setCS_RealNameDelete(){
		isShowRealNameDelete = 1 ;
	}
	/**
	 * Arms the account-deletion path; runCS advances it over its next frames.
	 */
	public static void setCS_accountDelete(){
		isShowAccountDelete = 1 ;
	}
	// //////////////////////////////////////////////客服
	static void initCS_conns() {
		// Opens the ticket list: resets form and selection, focuses the list (Main_Sel_Idx 2), and
		// either requests the list or rebuilds it from the cache.
		now_csconns_status = 0;
		IsShowPop = false;
		Lable_Sel_Idx = 0;
		Main_Sel_Idx = 2;
		mainMenuIdx = 0;
		msg_sel_idx = -1;
		IsSignResolve = false;
		if (msg_id == null || msg_id.length == 0) {
			ReqCSList();
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", null));
		} else {
			cs_conns_refresh();
		}

	}

    static short[] returnButtonPos;   //返回按钮位置，用户联系客服界面
    static short[] AddNewFAQ_Pos;     //添加新的问答流程按钮位置，用户联系客服界面

    static short[] NEWFAQ_send_pos;   //发送按钮位置，发送新的询问界面
    static short[] NEWFAQ_agree_pos;  //同意、取消按钮位置，发送新的询问界面

    /**
     * Its meaning depends on the screen: list (0 return, 1 new ticket, 2 list), form (0 return, 1
     * detail, 2 question, 3 phone, 4 send, 5 category, 6 checkbox, 7 agreement), conversation,
     * evaluation and help each number their own controls.
     */
    static int Main_Sel_Idx = -1; // 0-返回按钮 1-确定按钮 2-满意 3-一般 4-不满意 5-意见反馈

    static String faq_title[];      //FAQ问题标题
    static String faqask_detail = ""; // 常见问题输入文本
    static String faqdetail_ownerautoString = "";
    /**
     * Both are 1-based positions in faq_title and faq_detail[faqtitle_selidx - 1]; 0 and -1 mean
     * nothing chosen.
     */
    static int faqdetail_selidx = -1; //-1：未选择
    static int faqtitle_selidx = -1; //-1：未选择，>0为其它类型

    static String user_phone_num = "";

    static long msg_id[];       //message's ID list,to initial msgID data
    static int msg_sel_idx = -1; // 当前所选的问题

    /**
     * Ticket list frame: keys walk the tickets and the new-ticket and return buttons; the form and
     * conversation screens delegate to their own runs.
     */
    static int runCS_conns() {
        if (now_csconns_status == 0) {
            // Key 2 advances through tickets; past the last it wraps msg_sel_idx to 0 and focuses
            // new ticket, then return. Example: 3 tickets, selection 2 goes to 3, which is at
            // least 3, so the selection is 0 and focus 1.
            if (BaseInput.isSingleKeyPressed(2)) {
                if (Main_Sel_Idx == -1 || Main_Sel_Idx == 2) {//消息列表
                    Main_Sel_Idx = 2;
                    if (msg_id != null && msg_id.length > 0) {
                        if (msg_sel_idx < msg_id.length) {
                            msg_sel_idx++;
                            if (msg_sel_idx >= msg_id.length) {
                                msg_sel_idx = 0;
                                Main_Sel_Idx = 1;
                                BaseInput.clearState();
                            }
                        } else {
                            Main_Sel_Idx = 1;
                            BaseInput.clearState();
                        }
                    } else {
                        Main_Sel_Idx = 1;
                        BaseInput.clearState();
                    }
                } else if (Main_Sel_Idx == 1) {
                    Main_Sel_Idx = 0;
                    BaseInput.clearState();
                } else if (Main_Sel_Idx == 0) {
                    BaseInput.clearState();
                }
            } else if (BaseInput.isSingleKeyPressed(1)) {
                // Key 1 goes back: return to new ticket to the last ticket, then up the list,
                // stopping at the first.
                if (Main_Sel_Idx == 0) {
                    Main_Sel_Idx = 1;
                    BaseInput.clearState();
                } else if (Main_Sel_Idx == 1) {
                    Main_Sel_Idx = 2;
                    if (msg_id != null && msg_id.length > 0) {
                        msg_sel_idx = msg_id.length - 1;
                    } else {
                        msg_sel_idx = -1;
                    }
                    BaseInput.clearState();
                } else if (Main_Sel_Idx == 2) {
                    if (msg_sel_idx > 0) {
                        msg_sel_idx--;
                        BaseInput.clearState();
                    }
                } else if (Main_Sel_Idx == -1) {
                    Main_Sel_Idx = 2;
                    msg_sel_idx = -1;
                    if (msg_id != null && msg_id.length > 0) {
                        msg_sel_idx = 0;
                    }
                }
            }
            short[] pos = AddNewFAQ_Pos;
            if (BaseInput.isPointerAction(1, pos[0], pos[1], pos[2], pos[3])) {
                //添加新的询问
                Main_Sel_Idx = 1;
                mainMenuIdx = 0;
                UtilAPI.initButtonSelect();
            } else if (BaseInput.isPointerAction(8, returnButtonPos[0], returnButtonPos[1], returnButtonPos[2], returnButtonPos[3])) {
                //退出
                Main_Sel_Idx = 0;
                UtilAPI.initButtonSelect();
            }
            //消息列表，结果中带有被操作的序号
            int result = ItemList.runItemList("CS_CONNS_ITEMLIST", 3);
            if (ItemList.getItemNum("CS_CONNS_ITEMLIST") > 0) {
                // Item codes carry the index: 10000+i selects ticket i and restarts button select,
                // -100-i selects it. Example: -102 selects ticket 2.
                if (result >= 10000) {
                    msg_sel_idx = result - 10000;
                    UtilAPI.initButtonSelect();
                    Main_Sel_Idx = 2;
                    mainMenuIdx = 0;
                } else if (result <= -100) {
                    msg_sel_idx = -result - 100;
                    Main_Sel_Idx = 2;
                    mainMenuIdx = 0;
                }
            }
        } else if (now_csconns_status == 1) {
            runCS_conns_sendNEWFAQ();
        } else if (now_csconns_status == 2) {
            runCS_conns_msgdetail();
        }
        return -1;
    }

    /**
     * Rebuilds the ticket list with one row per ticket, placed under the header row, and focuses
     * the first; nothing happens when no tickets are cached. Row height is font height + 10.
     */
    static void cs_conns_refresh() {
        if (msg_id != null && msg_id.length > 0) {
            ItemList.destroy("CS_CONNS_ITEMLIST");
            int itemHeight = BasePaint.getFontHeight() + 10;
            //列表从表头下方开始
            int listY = contentTabPos[1] + UtilAPI.getButtonHeight(12) + 10 + 10 + itemHeight;
            short[] listPos = new short[]{(short) (contentTabPos[0] + 10), (short) listY,
                    (short) (contentTabPos[2] - 25), (short) (contentTabPos[3] + contentTabPos[1] - listY - 5)};
            ItemList.newItemList("CS_CONNS_ITEMLIST", listPos);
            for (int i = 0; i < msg_id.length; i++) {
                ItemList.addItem("CS_CONNS_ITEMLIST", itemHeight);
            }
            ItemList.setFocus("CS_CONNS_ITEMLIST", 0);
        }
    }

    static void drawCS_conns() {
        // List screen: a header of number, topic and status columns; the topic column takes what
        // the other two leave of the width less 30.
        if (now_csconns_status == 0) {
            int butHeight = UtilAPI.getButtonHeight(12);
            int fontHeight = BasePaint.getFontHeight();
            BasePaint.setColor(0x00);
            int idX = contentTabPos[0] + 15;
            int headY = contentTabPos[1] + butHeight + 10;
            String idTitle = SentenceExtraction.getSentenceByTitle(2336, "di_序号", (String[][]) null);
            String topicTitle = SentenceExtraction.getSentenceByTitle(2337, "di_主题", (String[][]) null);
            String statusTitle = SentenceExtraction.getSentenceByTitle(2338, "di_状态", (String[][]) null);
            int idW = BasePaint.getStringWidth(idTitle) + 10;
            // The status column fits the widest label, sentence 2340, plus 10.
            int statusW = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2340, "di_已评价", (String[][]) null)) + 10;
            int topicW = contentTabPos[2] - 30 - idW - statusW;
            int rowH = fontHeight + 10;
            //画表头
            UtilAPI.drawBox(23, idX, headY, idW, rowH);
            int topicX = idX + idW;
            UtilAPI.drawBox(23, topicX, headY, topicW, rowH);
            int statusX = topicX + topicW;
            UtilAPI.drawBox(23, statusX, headY, statusW, rowH);
            BasePaint.setColor(0xffffff);
            int textY = headY + 5;
            BasePaint.drawString(idTitle, idX + 5, textY, 0);
            BasePaint.drawString(topicTitle, (topicW - BasePaint.getStringWidth("主题")) / 2 + topicX, textY, 0);
            BasePaint.drawString(statusTitle, (statusW - BasePaint.getStringWidth("状态")) / 2 + statusX, textY, 0);
            if (msg_id != null && msg_id.length > 0 && ItemList.getItemNum("CS_CONNS_ITEMLIST") > 0) {
                short[] posInfo = ItemList.getPosInfo("CS_CONNS_ITEMLIST");
                int[] clip = BasePaint.getClip();
                ItemList.drawScroll("CS_CONNS_ITEMLIST", posInfo[0] + posInfo[2] + 5, posInfo[1] + 5, posInfo[3] - 10);
                BasePaint.setClip(contentTabPos[0] + 10, posInfo[1], contentTabPos[2] - 20, posInfo[3]);
                for (int i = 0; i < msg_id.length; i++) {
                    int rowY = posInfo[1] + ItemList.getItemPos("CS_CONNS_ITEMLIST", i) - posInfo[4];
                    UtilAPI.drawBox(24, idX, rowY, idW, rowH);
                    UtilAPI.drawBox(24, topicX, rowY, topicW, rowH);
                    UtilAPI.drawBox(24, statusX, rowY, statusW, rowH);
                    if (msg_sel_idx == i && Main_Sel_Idx == 2) {
                        //画选中框
                        int selX = idX - 5;
                        int selY = rowY - 3;
                        int selH = fontHeight + 16;
                        UtilAPI.drawBox(3, selX, selY, idW + 10, selH);
                        UtilAPI.drawBox(3, selX + idW, selY, topicW + 10, selH);
                        UtilAPI.drawBox(3, selX + idW + topicW, selY, statusW + 10, selH);
                    }
                    BasePaint.setColor(0xffffff);
                    rowY += 5;
                    // The row number is centred using the width of a single digit.
                    BasePaint.drawString("" + (i + 1), (idW - BasePaint.getStringWidth("2")) / 2 + idX, rowY, 0);
                    // Topics wider than the column are drawn on one clipped line, others centred.
                    if (BasePaint.getStringWidth(msg_title[i]) >= topicW) {
                        UtilAPI.drawStringInLine(msg_title[i], topicX + 4, rowY, topicW, 0xffffff);
                    } else {
                        BasePaint.drawString(msg_title[i], (topicW - BasePaint.getStringWidth(msg_title[i])) / 2 + topicX, rowY, 0);
                    }
                    // Statuses 2 and 5 use colour 0x00ff00; 0, 1, 3 and 4 use 0xff0000.
                    if (msg_status[i] == 2 || msg_status[i] == 5) {
                        BasePaint.setColor(0x00ff00);
                    } else if (msg_status[i] == 0 || msg_status[i] == 1 || msg_status[i] == 4 || msg_status[i] == 3) {
                        if (msg_isnew_status[i] == 0) {
                            BasePaint.setColor(0xff0000);
                        } else {
                            BasePaint.setColor(0xff0000);
                        }
                    }
                    BasePaint.drawString(MSG_STATUS_NAME[msg_status[i]], statusX + 5, rowY, 0);
                }
                BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
            }
            //添加新的询问按钮
            short[] pos = AddNewFAQ_Pos;
            UtilAPI.drawButton(pos[0], pos[1], 8, pos[2], 10588, Main_Sel_Idx == 1);
        } else if (now_csconns_status == 1) {
            drawCS_conns_sendNEWFAQ();
        } else if (now_csconns_status == 2) {
            drawCS_conns_msgdetail();
        }
    }

    /**
     * Clears the form, focuses the category row and requests the FAQ list; the form shows
     * placeholders until RespCSFAQList fills faq_title.
     */
    static void initCS_conns_sendNEWFAQ() {
        faqtitle_selidx = -1;
        faqdetail_selidx = -1;
        faqdetail_ownerautoString = "";
        faqask_detail = "";
        user_phone_num = "";
        msg_sel_idx = -1;
        Main_Sel_Idx = 5;
        BaseInput.clearState();
        BaseInput.clearText();
        ReqCSFAQList();
    }

    /**
     * titletype_num is 1 when the chosen category's title equals sentence 2893; only then are the
     * checkbox and agreement title tappable.
     */
    static int runCS_conns_sendNEWFAQ() {
        int butHeight = UtilAPI.getButtonHeight(12);
        BasePaint.getFontHeight();
        int titletype_num = 0;
        if (faqtitle_selidx > 0) {
            if (faq_title[faqtitle_selidx - 1].equals(SentenceExtraction.getSentenceByTitle(2893, "di_账号注销申请", (String[][]) null))) {
                //选中了退订项目
                titletype_num = 1;
            }
        }
        // Key 2 cycles focus 5, 1, 2, 3, 4, 0; key 1 runs the same chain backwards; it stops at
        // either end.
        if (BaseInput.isSingleKeyPressed(2)) {
            if (Main_Sel_Idx == 5) {//标题类型
                Main_Sel_Idx = 1;
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 1) {//自主输入标题
                Main_Sel_Idx = 2;
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 2) {//自主输入问题
                Main_Sel_Idx = 3;
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 3) {//联系电话
                Main_Sel_Idx = 4;
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 4) {//发送
                Main_Sel_Idx = 0;
                BaseInput.clearState();
            }
        } else if (BaseInput.isSingleKeyPressed(1)) {
            if (Main_Sel_Idx == 0) {
                Main_Sel_Idx = 4;//发送
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 4) {//联系电话
                Main_Sel_Idx = 3;
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 3) {//自主输入问题
                Main_Sel_Idx = 2;
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 2) {//自主输入标题
                Main_Sel_Idx = 1;
                BaseInput.clearState();
            } else if (Main_Sel_Idx == 1) {//标题类型
                Main_Sel_Idx = 5;
                BaseInput.clearState();
            }
        }
        //退出
        if (BaseInput.isPointerAction(1, returnButtonPos[0], returnButtonPos[1], returnButtonPos[2], returnButtonPos[3])) {
            // Tap rectangles match the rows drawn by drawCS_conns_sendNEWFAQ: category, detail,
            // question box and phone field, plus return and send.
            Main_Sel_Idx = 0;
            UtilAPI.initButtonSelect();
        } else if (BaseInput.isPointerAction(1, NEWFAQ_send_pos[0], NEWFAQ_send_pos[1], NEWFAQ_send_pos[2], NEWFAQ_send_pos[3])) {
            //发送
            Main_Sel_Idx = 4;
            UtilAPI.initButtonSelect();
        } else if (BaseInput.isPointerAction(1, contentTabPos[0] + 5, contentTabPos[1] + butHeight + 10, contentTabPos[2], butHeight)) {
            //标题类型
            Main_Sel_Idx = 5;
            UtilAPI.initButtonSelect();
        } else if (BaseInput.isPointerAction(1, contentTabPos[0] + 5, contentTabPos[1] + butHeight * 2 + 15, contentTabPos[2], butHeight)) {
            //自主输入标题
            Main_Sel_Idx = 1;
            UtilAPI.initButtonSelect();
        } else if (BaseInput.isPointerAction(1, contentTabPos[0] + 5, contentTabPos[1] + butHeight * 3 + 20, contentTabPos[2], contentTabPos[3] - butHeight * 4 - 30)) {
            //自主输入问题
            Main_Sel_Idx = 2;
            UtilAPI.initButtonSelect();
        } else if (BaseInput.isPointerAction(1, contentTabPos[0] + 10 + BasePaint.getStringWidth("手机号："), contentTabPos[1] + contentTabPos[3] - 5 - butHeight, contentTabPos[2], butHeight)) {
            //联系电话输入
            Main_Sel_Idx = 3;
            UtilAPI.initButtonSelect();
        }
        if (titletype_num == 1) {
            if (BaseInput.isPointerAction(1, NEWFAQ_agree_pos[0], NEWFAQ_agree_pos[1], NEWFAQ_agree_pos[2], NEWFAQ_agree_pos[3])) {
                //同意按钮
                Main_Sel_Idx = 6;
                UtilAPI.initButtonSelect();
            } else if (BaseInput.isPointerAction(1, NEWFAQ_agree_pos[6], NEWFAQ_agree_pos[7], NEWFAQ_agree_pos[8], NEWFAQ_agree_pos[9])) {
                //取消按钮
                Main_Sel_Idx = 7;
                UtilAPI.initButtonSelect();
            }
        }
        if (faq_title == null) {
            //问题列表还没初始化完成
        } else {
            //选择标题
            if (faqtitle_selidx == faq_title.length) {
                //自主输入问题的标题
                String value = BaseInput.getText("autoFAQtitledetail_input");
                // Text is adopted only when non-empty and different, then the buffers are cleared
                // so it is taken once.
                if (!value.equals("")) {
                    if (!faqdetail_ownerautoString.equals(value)) {
                        faqdetail_ownerautoString = value;
                        BaseInput.clearText("autoFAQtitledetail_input");
                        BaseInput.clearText();
                    }
                }
            } else if (faqtitle_selidx != 0 && faqtitle_selidx != -1) {
                if (faqdetail_selidx == faq_detail[faqtitle_selidx - 1].length) {
                    //自主输入问题的标题
                    String value = BaseInput.getText("autoFAQtitledetail_input");
                    if (!value.equals("")) {
                        if (!faqdetail_ownerautoString.equals(value)) {
                            faqdetail_ownerautoString = value;
                            BaseInput.clearText("autoFAQtitledetail_input");
                            BaseInput.clearText();
                        }
                    }
                }
            }
        }
        //自主输入问题
        String value = BaseInput.getText("faqask_detail_input");
        // Question text is adopted only once the FAQ data has arrived.
        if (faq_detail != null) {
            if (!value.equals("")) {
                if (!faqask_detail.equals(value)) {
                    faqask_detail = value;
                    BaseInput.clearText("faqask_detail_input");
                    BaseInput.clearText();
                }
            }
        }
        //联系电话
        value = BaseInput.getText("faqask_user_phone_num_input");//只接受数字
        // Phone text is adopted only if BaseUtil.isDigital accepts it; other input is left in the
        // buffer.
        if (!value.equals("")) {
            if (BaseUtil.isDigital(value)) {
                if (!user_phone_num.equals(value)) {
                    user_phone_num = value;
                    BaseInput.clearText("faqask_user_phone_num_input");
                    BaseInput.clearText();
                }
            }
        }
        return -1;
    }

    /**
     * Draws the form rows (category, detail, question box and optional phone row) with a focus
     * frame for 5, 1 or 2; placeholders appear while nothing is chosen or entered.
     */
    static void drawCS_conns_sendNEWFAQ() {
        int bh = UtilAPI.getButtonHeight(12);
        int fontHeight = BasePaint.getFontHeight();
        UtilAPI.drawBox(2, contentTabPos[0] + 5, contentTabPos[1] + bh + 10, contentTabPos[2], bh);
        UtilAPI.drawBox(2, contentTabPos[0] + 5, contentTabPos[1] + 2 * bh + 15, contentTabPos[2], bh);
        UtilAPI.drawBox(2, contentTabPos[0] + 5, contentTabPos[1] + 3 * bh + 20, contentTabPos[2], contentTabPos[3] - 4 * bh - 30);

        if (Main_Sel_Idx == 5) {
            UtilAPI.drawBox(3, contentTabPos[0], contentTabPos[1] + bh + 5, contentTabPos[2] + 10, bh + 10);
        } else if (Main_Sel_Idx == 1) {
            UtilAPI.drawBox(3, contentTabPos[0], contentTabPos[1] + 2 * bh + 10, contentTabPos[2] + 10, bh + 10);
        } else if (Main_Sel_Idx == 2) {
            UtilAPI.drawBox(3, contentTabPos[0], contentTabPos[1] + 3 * bh + 15, contentTabPos[2] + 10, contentTabPos[3] - 4 * bh - 20);
        }
        BasePaint.setColor(0xffffff);
        if (faqtitle_selidx == -1 || faqtitle_selidx == 0 || faq_title == null) {
            String faqproblemdesString = SentenceExtraction.getSentenceByTitle(2381, "di_选择问题类型必选", null);
            BasePaint.drawString(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + bh + 10 + (bh - fontHeight) / 2, 0);
        } else {
            BasePaint.drawString(faq_title[faqtitle_selidx - 1], contentTabPos[0] + 10, contentTabPos[1] + bh + 10 + (bh - fontHeight) / 2, 0);
        }

        // Detail row: the chosen detail, or the custom text for the last detail or the free-text
        // category, or the placeholder when empty.
        if (faq_title == null || faqtitle_selidx == -1 || faqtitle_selidx == 0) {
            String faqproblemdesString = SentenceExtraction.getSentenceByTitle(2380, "di_选择问题描述必选", null);
            BasePaint.drawString(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, 0);
        } else if (faq_detail != null) {
            if (faqdetail_selidx != 0 && faqdetail_selidx != -1) {
                if (faqdetail_selidx == faq_detail[faqtitle_selidx - 1].length) {
                    if (faqdetail_ownerautoString.equals("")) {
                        String faqproblemdesString = SentenceExtraction.getSentenceByTitle(2380, "di_选择问题描述必选", null);
                        BasePaint.drawString(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, 0);
                    } else {
                        String faqproblemdesString = faqdetail_ownerautoString;
                        BasePaint.drawString(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, 0);
                        BasePaint.drawStringRect(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, contentTabPos[2] - 10, fontHeight);
                    }
                } else {
                    BasePaint.drawString(faq_detail[faqtitle_selidx - 1][faqdetail_selidx - 1], contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, 0);
                }
            } else if (faqtitle_selidx == faq_title.length) {
                if (faqdetail_ownerautoString.equals("")) {
                    String faqproblemdesString = SentenceExtraction.getSentenceByTitle(2380, "di_选择问题描述必选", null);
                    BasePaint.drawString(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, 0);
                } else {
                    String faqproblemdesString = faqdetail_ownerautoString;
                    BasePaint.drawStringRect(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2,
                            contentTabPos[2] - 10, fontHeight);
                }
            } else {
                String faqproblemdesString = SentenceExtraction.getSentenceByTitle(2380, "di_选择问题描述必选", null);
                BasePaint.drawString(faqproblemdesString, contentTabPos[0] + 10, contentTabPos[1] + 2 * bh + 15 + (bh - fontHeight) / 2, 0);
            }
        }
        // An empty question box shows the length hint in colour 0x9c9c9c, replaced by sentence
        // 2895 for the two account categories.
        if (faqask_detail.equals("")) {
            BasePaint.setColor(0x9c9c9c);
            String faqaskdetailString = SentenceExtraction.getSentenceByTitle(2382, "di_问题详细描述长度限制", null);
            if (faqtitle_selidx > 0) {
                String categorystring = faq_title[faqtitle_selidx - 1];
                String faqwarnsortString = SentenceExtraction.getSentenceByTitle(2893, "di_账号注销申请", null);
                String faqcancelcertficationString = SentenceExtraction.getSentenceByTitle(2894, "di_实名认证解除申请", null);
                if (categorystring.equals(faqwarnsortString) || categorystring.equals(faqcancelcertficationString)) {
                    faqaskdetailString = SentenceExtraction.getSentenceByTitle(2895, "di_账号注销申请输入提示", null);
                }

            }
            BasePaint.drawStringRect(faqaskdetailString, contentTabPos[0] + 30, contentTabPos[1] + 3 * bh + 45, contentTabPos[0] + 30, contentTabPos[1] + 3 * bh + 45,
                    contentTabPos[2] - 50, contentTabPos[3] - 4 * bh - 55);
        } else {
            BasePaint.setColor(0xffffff);
            String faqAskdetailString = faqask_detail;
            BasePaint.drawStringRect(faqAskdetailString, contentTabPos[0] + 10, contentTabPos[1] + 3 * bh + 25, contentTabPos[0] + 10, contentTabPos[1] + 3 * bh + 25,
                    contentTabPos[2] - 10, contentTabPos[3] - 4 * bh - 40);
        }

        if (faqask_user_phone_num_ctrl) {
            BasePaint.setColor(0xffffff);
            String USERphoneString = SentenceExtraction.getSentenceByTitle(2384, "di_手机号", null);
            BasePaint.drawString(USERphoneString, contentTabPos[0] + 5, contentTabPos[1] + contentTabPos[3] - 5 - (bh + fontHeight) / 2, 0);
            UtilAPI.drawBox(2, contentTabPos[0] + 10 + BasePaint.getStringWidth(USERphoneString), contentTabPos[1] + contentTabPos[3] - 5 - bh, contentTabPos[2] - BasePaint.getStringWidth(USERphoneString) - 5, bh);
            if (Main_Sel_Idx == 3) {
                UtilAPI.drawBox(3, contentTabPos[0] + 5 + BasePaint.getStringWidth(USERphoneString), contentTabPos[1] + contentTabPos[3] - 10 - bh, contentTabPos[2] - BasePaint.getStringWidth(USERphoneString) + 5, bh + 10);
            }
            String phoneNumWarnString = SentenceExtraction.getSentenceByTitle(2383, "di_手机号长度限制客服", null);
            if (user_phone_num.equals("")) {
                BasePaint.setColor(0x9c9c9c);
                if (BasePaint.getStringWidth(phoneNumWarnString) > contentTabPos[2] - BasePaint.getStringWidth("手机号：") - 10) {
                    RollField.draw("NEWFAQ_PHONENUM_ROLLFIELD", phoneNumWarnString, contentTabPos[0] + 15 + BasePaint.getStringWidth("手机号："), contentTabPos[1] + contentTabPos[3] - 5 - (bh + fontHeight) / 2,
                            contentTabPos[2] - BasePaint.getStringWidth("手机号：") - 10, true, 0x9c9c9c);
                } else {
                    BasePaint.drawString(phoneNumWarnString, contentTabPos[0] + 15 + BasePaint.getStringWidth("手机号："), contentTabPos[1] + contentTabPos[3] - 5 - (bh + fontHeight) / 2, 0);
                }
            } else {
                BasePaint.setColor(0xffffff);
                String phoneNumString = user_phone_num;
                BasePaint.drawString(phoneNumString, contentTabPos[0] + 15 + BasePaint.getStringWidth("手机号："), contentTabPos[1] + contentTabPos[3] - 5 - (bh + fontHeight) / 2, 0);
            }
        }
        UtilAPI.drawButton(NEWFAQ_send_pos[0], NEWFAQ_send_pos[1], 6, NEWFAQ_send_pos[2], 2601, Main_Sel_Idx != 4);
        //账号注销申请时显示协议勾选
        if (faqtitle_selidx > 0) {
            String categorystring = faq_title[faqtitle_selidx - 1];
            String faqwarnsortString = SentenceExtraction.getSentenceByTitle(2893, "di_账号注销申请", null);
            if (categorystring.equals(faqwarnsortString)) {
                // The checkbox image, with the tick drawn 2 px right and up when agreed, then the
                // prompt and the underlined agreement title.
                int agree_xOffset = NEWFAQ_agree_pos[0];
                int agree_yOffset = NEWFAQ_agree_pos[1];
                int agree_w = NEWFAQ_agree_pos[2];
                int agree_h = NEWFAQ_agree_pos[3];
                short noagree_pngid = NEWFAQ_agree_pos[4];
                short agree_pngid = NEWFAQ_agree_pos[5];
                String noticeString = SentenceExtraction.getSentenceByTitle(2891, "di_请仔细阅读并勾选同意", null);
                String noticeString1 = SentenceExtraction.getSentenceByTitle(2896, "di_游戏账号注销协议", null);
                int y = agree_yOffset + (agree_h - fontHeight) / 2;
                BaseRes.drawPng(noagree_pngid, agree_xOffset, agree_yOffset, 0);
                if (showAgreement_isAgree) {
                    BaseRes.drawPng(agree_pngid, agree_xOffset + 2, agree_yOffset - 2, 0);
                }
                BasePaint.setColor(0xFF7F50);
                BasePaint.drawString(noticeString, agree_xOffset + agree_w + 5, y, 0);
                BasePaint.setColor(0xCCCCCC);
                BasePaint.drawString(noticeString1, agree_xOffset + agree_w + 5 + BasePaint.getStringWidth(noticeString), y, 0);
                BasePaint.drawLine(agree_xOffset + agree_w + 5 + BasePaint.getStringWidth(noticeString), y + fontHeight, agree_xOffset + agree_w + 5 + BasePaint.getStringWidth(noticeString) + BasePaint.getStringWidth(noticeString1), y + fontHeight);
            }
        }
    }

    /**
     * Enters the conversation screen for msg_sel_idx: resolve button left of return, an input row
     * near the bottom and a scrolling panel sized to the entries.
     */
    static void initCS_conns_msgdetail() {
        BaseInput.clearText();
        BaseInput.clearState();
        int fontHeight = BasePaint.getFontHeight();
        now_csconns_status = 2;
        mainMenuIdx = 0;
        Main_Sel_Idx = -1;
        NEWFAQ_answerd_pos = new short[]{(short) (returnButtonPos[0] - 10 - BW2), returnButtonPos[1], (short) BW2, (short) BH};

        NEWDetailMsg_pos = new short[]{(short) (contentTabPos[0] + 5),
                (short) (contentTabPos[1] + contentTabPos[3] - fontHeight - 15 - fontHeight),
                contentTabPos[2], (short) (fontHeight + 10)};
        // Panel height is the content height minus the label row, the title line and the input row
        // with their margins.
        int panel_rectheight = contentTabPos[3] - UtilAPI.getButtonHeight(12) - 20 - 2 * fontHeight - 20 - fontHeight;
        int panel_rectWidth = contentTabPos[2] - 20;
        int panel_rectX = contentTabPos[0] + 10;
        int panel_rectY = contentTabPos[1] + UtilAPI.getButtonHeight(12) + 15 + fontHeight;
        InfoPanel.destroy("CS_conns_msgdetail");
        InfoPanel.newInfoPanel("CS_conns_msgdetail", new short[]{(short) panel_rectX, (short) panel_rectY, (short) panel_rectWidth, (short) panel_rectheight});
        int paintheight = 0;
        // Content height adds 5 + wrapped height + 5 per entry. Example: three entries 40 px high
        // give 150; with a 120 px panel the scroll is set to 30 to show the newest.
        for (int i = 0; i < msgdetail_string[msg_sel_idx].length; i++) {
            int addheight = UtilAPI.getStringInRectHeight(msgdetail_sendername[msg_sel_idx][i] + ":" + msgdetail_string[msg_sel_idx][i], panel_rectWidth - 10);
            paintheight += 5 + addheight + 5;
        }
        InfoPanel.setSize("CS_conns_msgdetail", panel_rectWidth, paintheight);
        //内容超出面板时滚动到底部
        if (paintheight > panel_rectheight) {
            InfoPanel.setOffy("CS_conns_msgdetail", paintheight - panel_rectheight);
        }
        newfaqmsg_String = "";
        IsShowEvaluate = false;
    }

    /**
     * Moves focus among panel (5), input (4), send (3), resolve (2) and return (0), skipping
     * controls the ticket state hides: status 5 goes from the panel straight to return, closed 3
     * and 4 to send, and a running cooldown skips the input.
     */
    static int runCS_conns_msgdetail() {
        if (BaseInput.isSingleKeyPressed(2)) {
            int selIdx = Main_Sel_Idx;
            if (selIdx == 5) {
                // From the panel, key 2 leaves only when InfoPanel.run returns 2 or info entry 3
                // exceeds entry 7.
                if (InfoPanel.run("CS_conns_msgdetail", 3) == 2 || InfoPanel.getPosInfo("CS_conns_msgdetail")[3] > InfoPanel.getPosInfo("CS_conns_msgdetail")[7]) {
                    byte[] status = msg_status;
                    int sel = msg_sel_idx;
                    if (status[sel] != 3 && status[sel] != 4) {
                        if (status[sel] == 5) {
                            Main_Sel_Idx = 0;
                            BaseInput.clearState();
                        } else if (msg_cdtime[sel] != 0) {
                            Main_Sel_Idx = 3;
                            BaseInput.clearState();
                        } else {
                            Main_Sel_Idx = 4;
                            BaseInput.clearState();
                        }
                    } else {
                        Main_Sel_Idx = 3;
                        BaseInput.clearState();
                    }
                }
            } else if (selIdx == -1) {
                Main_Sel_Idx = 5;
                BaseInput.clearState();
            } else if (selIdx == 5) {
                byte[] status = msg_status;
                int sel = msg_sel_idx;
                if (status[sel] != 3 && status[sel] != 4) {
                    if (status[sel] == 5) {
                        Main_Sel_Idx = 0;
                        BaseInput.clearState();
                    } else if (msg_cdtime[sel] != 0) {
                        Main_Sel_Idx = 3;
                        BaseInput.clearState();
                    } else {
                        Main_Sel_Idx = 4;
                        BaseInput.clearState();
                    }
                } else {
                    Main_Sel_Idx = 3;
                    BaseInput.clearState();
                }
            } else if (selIdx == 4) {
                Main_Sel_Idx = 3;
                BaseInput.clearState();
            } else if (selIdx == 3) {
                byte[] status = msg_status;
                int sel = msg_sel_idx;
                if (status[sel] != 3 && status[sel] != 4 && status[sel] != 5) {
                    Main_Sel_Idx = 2;
                    BaseInput.clearState();
                } else {
                    Main_Sel_Idx = 0;
                    BaseInput.clearState();
                }
            } else if (selIdx == 2) {
                Main_Sel_Idx = 0;
                BaseInput.clearState();
            }
        } else if (BaseInput.isSingleKeyPressed(1)) {
            int selIdx = Main_Sel_Idx;
            if (selIdx == 0) {
                byte[] status = msg_status;
                int sel = msg_sel_idx;
                if (status[sel] != 3 && status[sel] != 4) {
                    if (status[sel] == 5) {
                        Main_Sel_Idx = 5;
                        BaseInput.clearState();
                    } else {
                        Main_Sel_Idx = 2;
                        BaseInput.clearState();
                    }
                } else {
                    Main_Sel_Idx = 3;
                    BaseInput.clearState();
                }
            } else if (selIdx == 2) {
                Main_Sel_Idx = 3;
                BaseInput.clearState();
            } else if (selIdx == 3) {
                byte[] status = msg_status;
                int sel = msg_sel_idx;
                if (status[sel] != 3 && status[sel] != 4) {
                    if (msg_cdtime[sel] != 0) {
                        Main_Sel_Idx = 5;
                        BaseInput.clearState();
                    } else {
                        Main_Sel_Idx = 4;
                        BaseInput.clearState();
                    }
                } else {
                    Main_Sel_Idx = 5;
                    BaseInput.clearState();
                }
            } else if (selIdx == 4) {
                Main_Sel_Idx = 5;
                BaseInput.clearState();
            }
        } else {
            // Taps: return always focuses; send only if the status is not 5; resolve and the input
            // row only for open tickets, the input also needing no cooldown.
            short[] returnPos = returnButtonPos;
            if (BaseInput.isPointerAction(1, returnPos[0], returnPos[1], returnPos[2], returnPos[3])) {
                Main_Sel_Idx = 0;
                UtilAPI.initButtonSelect();
            } else {
                short[] sendPos = NEWFAQ_send_pos;
                if (BaseInput.isPointerAction(1, sendPos[0], sendPos[1], sendPos[2], sendPos[3])) {
                    if (msg_status[msg_sel_idx] != 5) {
                        Main_Sel_Idx = 3;
                        UtilAPI.initButtonSelect();
                    }
                } else {
                    short[] answeredPos = NEWFAQ_answerd_pos;
                    if (BaseInput.isPointerAction(1, answeredPos[0], answeredPos[1], answeredPos[2], answeredPos[3])) {
                        byte[] status = msg_status;
                        int sel = msg_sel_idx;
                        if (status[sel] != 3 && status[sel] != 4 && status[sel] != 5) {
                            Main_Sel_Idx = 2;
                            UtilAPI.initButtonSelect();
                        }
                    } else {
                        short[] detailPos = NEWDetailMsg_pos;
                        if (BaseInput.isPointerAction(1, detailPos[0], detailPos[1], detailPos[2], detailPos[3])) {
                            byte[] status = msg_status;
                            int sel = msg_sel_idx;
                            if (status[sel] != 3 && status[sel] != 4 && status[sel] != 5 && msg_cdtime[sel] == 0) {
                                Main_Sel_Idx = 4;
                                UtilAPI.initButtonSelect();
                            }
                        }
                    }
                }
            }
        }
        // Follow-up text from the input buffer is adopted once and the buffer cleared.
        String text = BaseInput.getText("addnewques_input");
        if (!text.equals("") && !newfaqmsg_String.equals(text)) {
            newfaqmsg_String = text;
            BaseInput.clearText("addnewques_input");
            BaseInput.clearText();
        }
        InfoPanel.run("CS_conns_msgdetail", 3);
        return -1;
    }

    /**
     * Draws buttons for the ticket state, the title (scrolling if too wide), the clipped
     * conversation and a footer: the solved note for 5, a countdown during cooldown, otherwise the
     * input row; closed tickets get the evaluate hint and, when open, the dialog.
     */
    static void drawCS_conns_msgdetail() {
        String text;
        int fontHeight = BasePaint.getFontHeight();
        if (!IsShowEvaluate) {
            byte[] status = msg_status;
            int sel = msg_sel_idx;
            if (status[sel] != 3 && status[sel] != 4) {
                if (status[sel] != 5) {
                    short[] sendPos = NEWFAQ_send_pos;
                    UtilAPI.drawButton(sendPos[0], sendPos[1], 6, sendPos[2], 2601, Main_Sel_Idx != 3);
                }
            } else {
                // Closed tickets 3 and 4 reuse the send position with image 10589; chooseCS opens
                // the evaluation for them.
                short[] sendPos = NEWFAQ_send_pos;
                UtilAPI.drawButton(sendPos[0], sendPos[1], 6, sendPos[2], 10589, Main_Sel_Idx != 3);
            }
        }
        byte[] status = msg_status;
        int sel = msg_sel_idx;
        if (status[sel] != 3 && status[sel] != 4 && status[sel] != 5) {
            short[] answeredPos = NEWFAQ_answerd_pos;
            UtilAPI.drawButton(answeredPos[0], answeredPos[1], 6, answeredPos[2], 10590, Main_Sel_Idx != 2);
        }
        short[] posInfo = InfoPanel.getPosInfo("CS_conns_msgdetail");
        InfoPanel.drawScroll("CS_conns_msgdetail", posInfo[0] + posInfo[2], posInfo[1] + 5, posInfo[3] - 10);
        String[][] strArr = (String[][]) null;
        String titleLabel = SentenceExtraction.getSentenceByTitle(2337, "di_主题", strArr) + "：";
        if (BasePaint.getStringWidth(titleLabel + msg_title[msg_sel_idx]) > posInfo[2] + 20) {
            RollField.draw("MSG_DETAIL_TITLE_ROLLFIELD", titleLabel + msg_title[msg_sel_idx], posInfo[0] + 5, (posInfo[1] - fontHeight) - 3, posInfo[2] + 10, true, 16777215);
        } else {
            UtilAPI.drawStokeText(titleLabel + msg_title[msg_sel_idx], posInfo[0] + 5, (posInfo[1] - fontHeight) - 3, 16777215, 0, 0);
        }
        int scrollOffset = posInfo[5];
        int contentWidth = posInfo[2] - 10;
        int[] clip = BasePaint.getClip();
        BasePaint.setClip(posInfo[0], posInfo[1], contentWidth, posInfo[3]);
        int index = 0;
        int offsetY = 0;
        // Draw each message entry, skipping those outside the visible panel area
        while (index < msgdetail_string[msg_sel_idx].length) {
            String line = msgdetail_sendername[msg_sel_idx][index] + ":" + msgdetail_string[msg_sel_idx][index];
            int textWidth = contentWidth - 10;
            int itemHeight = UtilAPI.getStringInRectHeight(line, textWidth) + 5;
            byte[][] types = msgdetail_type;
            int typeSel = msg_sel_idx;
            // Entries of type 0 and 1 get different boxes and name colours; other types are not
            // drawn but still take vertical space.
            if (types[typeSel][index] == 0) {
                // An entry is drawn only if it overlaps the panel; its top is panel top minus
                // scroll plus the running offset.
                if ((posInfo[1] - scrollOffset) + offsetY <= posInfo[1] + posInfo[3] && (posInfo[1] - scrollOffset) + offsetY + itemHeight >= posInfo[1]) {
                    UtilAPI.drawBox(23, posInfo[0], (posInfo[1] - scrollOffset) + offsetY, contentWidth, itemHeight);
                    BasePaint.setColor(65526);
                    BasePaint.drawString(msgdetail_sendername[msg_sel_idx][index] + ":", posInfo[0] + 5, (posInfo[1] - scrollOffset) + offsetY, 0);
                    BasePaint.setColor(16777215);
                    BasePaint.drawStringRect(msgdetail_string[msg_sel_idx][index], posInfo[0] + 5 + BasePaint.getStringWidth(msgdetail_sendername[msg_sel_idx][index] + ":"), (posInfo[1] - scrollOffset) + offsetY, posInfo[0] + 5, posInfo[1], contentWidth - 5, posInfo[3]);
                }
            } else if (types[typeSel][index] == 1 && (posInfo[1] - scrollOffset) + offsetY <= posInfo[1] + posInfo[3] && (posInfo[1] - scrollOffset) + offsetY + itemHeight >= posInfo[1]) {
                UtilAPI.drawBox(24, posInfo[0], (posInfo[1] - scrollOffset) + offsetY, contentWidth, itemHeight);
                BasePaint.setColor(16751616);
                BasePaint.drawString(msgdetail_sendername[msg_sel_idx][index] + ":", posInfo[0] + 5, (posInfo[1] - scrollOffset) + offsetY, 0);
                BasePaint.setColor(16777215);
                BasePaint.drawStringRect(msgdetail_string[msg_sel_idx][index], posInfo[0] + 5 + BasePaint.getStringWidth(msgdetail_sendername[msg_sel_idx][index] + ":"), (posInfo[1] - scrollOffset) + offsetY, posInfo[0] + 5, posInfo[1], textWidth, posInfo[3]);
            }
            offsetY += 5 + itemHeight;
            index++;
        }
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        String evaluateTip = SentenceExtraction.getSentenceByTitle(2442, "di_请点击按钮对服务进行评价", strArr);
        String solvedButtonTip = SentenceExtraction.getSentenceByTitle(2443, "di_请点击已解决按钮", strArr);
        String solvedTip = SentenceExtraction.getSentenceByTitle(2444, "di_此问题已解决感谢来访和评价", strArr);
        byte[] status2 = msg_status;
        int sel2 = msg_sel_idx;
        if (status2[sel2] != 3 && status2[sel2] != 4) {
            if (status2[sel2] == 5) {
                if (BasePaint.getStringWidth(solvedTip) > contentTabPos[2]) {
                    RollField.draw("Roll_cs_tipmsg", solvedTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] + 8) / 2), posInfo[2], true, 65280);
                } else {
                    UtilAPI.drawStokeText(solvedTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] + 8) / 2), 65280, 0, 0);
                }
            } else if (msg_cdtime[sel2] != 0) {
                long curTime = BaseUtil.getCurTime();
                long[] cdStart = msg_cdtimestart;
                int cdSel = msg_sel_idx;
                // An expired cooldown is cleared here, so the input row returns on the next frame.
                if (curTime - cdStart[cdSel] >= msg_cdtime[cdSel]) {
                    msg_cdtime[cdSel] = 0;
                } else {
                    short[] detailPos = NEWDetailMsg_pos;
                    UtilAPI.drawBox(29, detailPos[0], detailPos[1], detailPos[2], detailPos[3]);
                    if (BasePaint.getStringWidth(solvedButtonTip) > contentTabPos[2]) {
                        RollField.draw("Roll_cs_tipmsg", solvedButtonTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + NEWDetailMsg_pos[3] + 5, posInfo[2], true, 65280);
                    } else {
                        UtilAPI.drawStokeText(solvedButtonTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + NEWDetailMsg_pos[3] + 5, 65280, 0, 0);
                    }
                    BasePaint.setColor(16777215);
                    BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2348, "di_请等待回复", strArr), NEWDetailMsg_pos[0] + 5, NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] - fontHeight) / 2), 0);
                    BasePaint.setColor(16711680);
                    long[] cdTime = msg_cdtime;
                    int remainSel = msg_sel_idx;
                    // Remaining = cooldown - (now - start); under a minute shows seconds,
                    // otherwise minutes and seconds. Example: 95000 ms shows 1 and 35.
                    long remaining = (cdTime[remainSel] - BaseUtil.getCurTime()) + msg_cdtimestart[remainSel];
                    if (remaining < 60000) {
                        text = (remaining / 1000) + SentenceExtraction.getSentenceByTitle(2133, "di_时间秒", strArr);
                    } else {
                        text = (remaining / 60000) + SentenceExtraction.getSentenceByTitle(2084, "di_时间分", strArr)
                                + ((remaining % 60000) / 1000) + SentenceExtraction.getSentenceByTitle(2133, "di_时间秒", strArr);
                    }
                    BasePaint.drawString(text, NEWDetailMsg_pos[0] + 5 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2348, "di_请等待回复", strArr)), NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] - fontHeight) / 2), 0);
                    BasePaint.setColor(16777215);
                    BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2349, "di_后可再次发送信息", strArr), NEWDetailMsg_pos[0] + 5 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2348, "di_请等待回复", strArr) + text), NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] - fontHeight) / 2), 0);
                }
            } else if (newfaqmsg_String.equals("")) {
                short[] detailPos = NEWDetailMsg_pos;
                UtilAPI.drawBox(11, detailPos[0], detailPos[1], detailPos[2], detailPos[3]);
                if (Main_Sel_Idx == 4) {
                    short[] focusPos = NEWDetailMsg_pos;
                    UtilAPI.drawBox(3, focusPos[0] - 5, focusPos[1] - 5, focusPos[2] + 10, focusPos[3] + 10);
                }
                BasePaint.setColor(16777215);
                BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2350, "di_请输入您想继续咨询的问题", strArr), NEWDetailMsg_pos[0] + 5, NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] - fontHeight) / 2), 0);
                if (BasePaint.getStringWidth(solvedButtonTip) > contentTabPos[2]) {
                    RollField.draw("Roll_cs_tipmsg", solvedButtonTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + NEWDetailMsg_pos[3] + 5, posInfo[2], true, 65280);
                } else {
                    UtilAPI.drawStokeText(solvedButtonTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + NEWDetailMsg_pos[3] + 5, 65280, 0, 0);
                }
            } else {
                short[] detailPos = NEWDetailMsg_pos;
                UtilAPI.drawBox(11, detailPos[0], detailPos[1], detailPos[2], detailPos[3]);
                if (Main_Sel_Idx == 4) {
                    short[] focusPos = NEWDetailMsg_pos;
                    UtilAPI.drawBox(3, focusPos[0] - 5, focusPos[1] - 5, focusPos[2] + 10, focusPos[3] + 10);
                }
                String inputText = newfaqmsg_String;
                short[] inputPos = NEWDetailMsg_pos;
                UtilAPI.drawStringInLine(inputText, inputPos[0] + 5, inputPos[1] + ((inputPos[3] - fontHeight) / 2), inputPos[2] - 10, 16777215);
                if (BasePaint.getStringWidth(solvedButtonTip) > contentTabPos[2]) {
                    RollField.draw("Roll_cs_tipmsg", solvedButtonTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + NEWDetailMsg_pos[3] + 5, posInfo[2], true, 65280);
                } else {
                    UtilAPI.drawStokeText(solvedButtonTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + NEWDetailMsg_pos[3] + 5, 65280, 0, 0);
                }
            }
        } else if (BasePaint.getStringWidth(evaluateTip) > contentTabPos[2]) {
            RollField.draw("Roll_cs_tipmsg", evaluateTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] + 8) / 2), posInfo[2], true, 65280);
        } else {
            UtilAPI.drawStokeText(evaluateTip, posInfo[0] + 5, NEWDetailMsg_pos[1] + ((NEWDetailMsg_pos[3] + 8) / 2), 65280, 0, 0);
        }
        if (IsShowEvaluate) {
            drawCS_conns_evaluate();
        }
    }

	static int notice_selidx;// 当前点击标签的索引

	// cs请求的内容部分
	static short[] auto_annoice_pos;

	/**
	 * Lays out the evaluation dialog inside the standard second-level frame, clears the opinion,
	 * preselects rating 3 and focuses it.
	 */
	static void initCS_conns_evaluate() {
		BaseInput.clearText();
		show_evaluate_bgpos = new short[] { (short)UtilAPI.ComSecondUI_X, (short)UtilAPI.ComSecondUI_Y,
				(short)UtilAPI.ComSecondUI_W, (short)UtilAPI.ComSecondUI_H };// 背景框位置信息
		String[][] components = null;
		eva_string = valneRen.data.SentenceExtraction.getSentenceByTitle(2385, "di_问题完毕感谢咨询", components);
		eva_opinion = "";
		server_evaluate_type = 3;// 满意
		String strMan = valneRen.data.SentenceExtraction.getSentenceByTitle(2344, "di_满意", components);
		String strBiao = valneRen.data.SentenceExtraction.getSentenceByTitle(2345, "di_一般", components);
		String strCha = valneRen.data.SentenceExtraction.getSentenceByTitle(2346, "di_不满意", components);
		String strFeed = valneRen.data.SentenceExtraction.getSentenceByTitle(2347, "di_意见反馈", components) + ":";
		int tipheight = UtilAPI.getStringInRectHeight(eva_string, show_evaluate_bgpos[2] - 20);
		int titleheight = UtilAPI.getButtonHeight(9);
		int icon_w = BaseRes.getResWidth(0x678, 0);
		int icon_h = BaseRes.getResHeight(0x678, 0);
		// Spreads the three choices evenly: width less margins, three icons, three 5 px
		// icon-to-text gaps and the texts, split into four. Example: width 200, icon 20, texts 90
		// gives (200 - 20 - 60 - 15 - 90) / 4 = 3.
		int space_w = (show_evaluate_bgpos[2] - 20 - 3 * icon_w - 15 - BasePaint.getStringWidth(strMan + strBiao + strCha)) / 4;
		// 满意，一般，不满意，图标位置和区域
		eva_perfect_pos = new short[] { (short) (show_evaluate_bgpos[0] + 10 + space_w),
				(short) (show_evaluate_bgpos[1] + titleheight + 10 + tipheight + BasePaint.getFontHeight()),
				(short) (icon_w + 5 + BasePaint.getStringWidth(strMan)), (short) icon_h, };
		eva_normal_pos = new short[] { (short) (eva_perfect_pos[0] + space_w + icon_w + 5 + BasePaint.getStringWidth(strMan)),
				(short) eva_perfect_pos[1], (short) (icon_w + 5 + BasePaint.getStringWidth(strBiao)), (short) icon_h, };
		eva_bad_pos = new short[] { (short) (eva_normal_pos[0] + space_w + icon_w + 5 + BasePaint.getStringWidth(strBiao)),
				(short) eva_perfect_pos[1], (short) (icon_w + 5 + BasePaint.getStringWidth(strCha)), (short) icon_h, };
		// 意见反馈位置区域
		eva_opinion_pos = new short[] { (short) (show_evaluate_bgpos[0] + 10 + BasePaint.getStringWidth(strFeed)),
				(short) (eva_perfect_pos[1] + eva_perfect_pos[3] + BasePaint.getFontHeight()),
				(short) (show_evaluate_bgpos[2] - 20 - BasePaint.getStringWidth(strFeed)),
				(short) (show_evaluate_bgpos[1] + show_evaluate_bgpos[3] - titleheight - 10 - eva_perfect_pos[1]
						- eva_perfect_pos[3] - BasePaint.getFontHeight()) };
		// 确定，返回按钮位置区域
		eva_sure_pos = new short[] { (short) show_evaluate_bgpos[0],
				(short) (show_evaluate_bgpos[1] + show_evaluate_bgpos[3] + 2 - 4 - UtilAPI.getButtonHeight(1)),
				(short) BW, (short) UtilAPI.getButtonHeight(1) };
		// BW is not set here, so both buttons take the width BW holds as declared (GAP_X * 2 + 40).
		eva_return_pos = new short[] { (short) (show_evaluate_bgpos[0] + show_evaluate_bgpos[2] - BW),
				(short) (show_evaluate_bgpos[1] + show_evaluate_bgpos[3] - UtilAPI.getButtonHeight(1)), (short) BW,
				(short) UtilAPI.getButtonHeight(1) };

		Main_Sel_Idx = 2;// 默认选择为满意
	}

	/**
	 * Confirm runs chooseCS; key 2 cycles 2, 3, 4, 5, 1, 0 and key 1 the reverse; taps focus
	 * controls, with 5 px of slack around the choices and opinion box.
	 */
	static int runCS_conns_evaluate() {
		if (BaseInput.isSingleKeyPressed(65536)) {
			chooseCS();
		} else if (BaseInput.isSingleKeyPressed(2)) {
			if (Main_Sel_Idx == -1) {
				Main_Sel_Idx = 2;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 2) {
				Main_Sel_Idx = 3;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 3) {
				Main_Sel_Idx = 4;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 4) {
				Main_Sel_Idx = 5;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 5) {
				Main_Sel_Idx = 1;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 1) {
				Main_Sel_Idx = 0;
				BaseInput.clearState();
			}
		} else if (BaseInput.isSingleKeyPressed(1)) {
			if (Main_Sel_Idx == -1) {
				Main_Sel_Idx = 2;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 0) {
				Main_Sel_Idx = 1;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 1) {
				Main_Sel_Idx = 5;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 5) {
				Main_Sel_Idx = 4;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 4) {
				Main_Sel_Idx = 3;
				BaseInput.clearState();
			} else if (Main_Sel_Idx == 3) {
				Main_Sel_Idx = 2;
				BaseInput.clearState();
			}
		} else if (BaseInput.isPointerAction(1, eva_return_pos[0], eva_return_pos[1], eva_return_pos[2], eva_return_pos[3])) {
			Main_Sel_Idx = 0;
			UtilAPI.initButtonSelect();
		} else if (BaseInput.isPointerAction(1, eva_sure_pos[0], eva_sure_pos[1], eva_sure_pos[2], eva_sure_pos[3])) {
			Main_Sel_Idx = 1;
			UtilAPI.initButtonSelect();
		} else if (BaseInput.isPointerAction(1, eva_perfect_pos[0] - 5, eva_perfect_pos[1] - 5, eva_perfect_pos[2] + 10,
				eva_perfect_pos[3] + 10)) {
			Main_Sel_Idx = 2;
			UtilAPI.initButtonSelect();
		} else if (BaseInput.isPointerAction(1, eva_normal_pos[0] - 5, eva_normal_pos[1] - 5, eva_normal_pos[2] + 10,
				eva_normal_pos[3] + 10)) {
			Main_Sel_Idx = 3;
			UtilAPI.initButtonSelect();
		} else if (BaseInput.isPointerAction(1, eva_bad_pos[0] - 5, eva_bad_pos[1] - 5, eva_bad_pos[2] + 10,
				eva_bad_pos[3] + 10)) {
			Main_Sel_Idx = 4;
			UtilAPI.initButtonSelect();
		} else if (BaseInput.isPointerAction(1, eva_opinion_pos[0] - 5, eva_opinion_pos[1] - 5, eva_opinion_pos[2] + 10,
				eva_opinion_pos[3] + 10)) {
			Main_Sel_Idx = 5;
			UtilAPI.initButtonSelect();
		}

		// Opinion text is adopted once and the buffer cleared.
		String text = BaseInput.getText("CS_conns_Evaluate_input");
		if (!text.equals("")) {
			if (!eva_opinion.equals(text)) {
				eva_opinion = text;
				BaseInput.clearText("CS_conns_Evaluate_input");
				BaseInput.clearText();
			}
		}
		return -1;
	}

	/**
	 * The chosen rating gets overlay image 0x679 on its icon; focus frames use the same rectangles
	 * as the taps.
	 */
	static void drawCS_conns_evaluate() {
		int titleheight = UtilAPI.getButtonHeight(9);// 标题高度
		int fontHeight = BasePaint.getFontHeight();
		UtilAPI.drawBox(24, show_evaluate_bgpos[0] - 15, show_evaluate_bgpos[1] + titleheight - 15,
				show_evaluate_bgpos[2] + 30, show_evaluate_bgpos[3] - titleheight + 15);
		UtilAPI.drawButton(show_evaluate_bgpos[0] - 15, show_evaluate_bgpos[1] + 5 - 15, 9, show_evaluate_bgpos[2] + 30, 0x278a,
				false);
		int[] clip=BasePaint.getClip();
		BasePaint.setClip(show_evaluate_bgpos[0], show_evaluate_bgpos[1] + titleheight, show_evaluate_bgpos[2], show_evaluate_bgpos[3] - titleheight - 10- UtilAPI.getButtonHeight(8));
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		UtilAPI.drawBox(23, show_evaluate_bgpos[0], show_evaluate_bgpos[1] + titleheight, show_evaluate_bgpos[2], show_evaluate_bgpos[3] - titleheight + 2 - 10- UtilAPI.getButtonHeight(8));
		UtilAPI.drawButton(eva_sure_pos[0], eva_sure_pos[1], 6, eva_sure_pos[2], 0x295d, Main_Sel_Idx != 1);
		UtilAPI.drawButton(eva_return_pos[0], eva_return_pos[1], 6, eva_return_pos[2], 0x09f3, Main_Sel_Idx != 0);
		BasePaint.setColor(0xffffff);
		BasePaint.drawStringRect(eva_string, show_evaluate_bgpos[0] + 10, show_evaluate_bgpos[1] + titleheight + 10,
				show_evaluate_bgpos[0] + 10, show_evaluate_bgpos[1] + 10, show_evaluate_bgpos[2] - 20, show_evaluate_bgpos[3]);// 提示语
		// 满意，一般，不满意，意见反馈
		int icon_w = BaseRes.getResWidth(0x678, 0);
		int icon_h = BaseRes.getResHeight(0x678, 0);
		String[][] components = null;
		String strMan = valneRen.data.SentenceExtraction.getSentenceByTitle(2344, "di_满意", components);
		String strBiao = valneRen.data.SentenceExtraction.getSentenceByTitle(2345, "di_一般", components);
		String strCha = valneRen.data.SentenceExtraction.getSentenceByTitle(2346, "di_不满意", components);
		String strFeed = valneRen.data.SentenceExtraction.getSentenceByTitle(2347, "di_意见反馈", components);

		// 满意，一般，不满意图标及文字
		BaseRes.drawPng(0x678, eva_perfect_pos[0], eva_perfect_pos[1], 0);
		BasePaint.drawString(strMan, eva_perfect_pos[0] + icon_w + 5, eva_perfect_pos[1] + (icon_h - fontHeight) / 2, 0);
		BaseRes.drawPng(0x678, eva_normal_pos[0], eva_normal_pos[1], 0);
		BasePaint.drawString(strBiao, eva_normal_pos[0] + icon_w + 5, eva_normal_pos[1] + (icon_h - fontHeight) / 2, 0);
		BaseRes.drawPng(0x678, eva_bad_pos[0], eva_bad_pos[1], 0);
		BasePaint.drawString(strCha, eva_bad_pos[0] + icon_w + 5, eva_bad_pos[1] + (icon_h - fontHeight) / 2, 0);
		// 选择
		if (server_evaluate_type == 3) {
			BaseRes.drawPng(0x679, eva_perfect_pos[0], eva_perfect_pos[1], 0);
		} else if (server_evaluate_type == 2) {
			BaseRes.drawPng(0x679, eva_normal_pos[0], eva_normal_pos[1], 0);
		} else if (server_evaluate_type == 1) {
			BaseRes.drawPng(0x679, eva_bad_pos[0], eva_bad_pos[1], 0);
		}
		// 意见反馈说明
		BasePaint.drawString(strFeed, show_evaluate_bgpos[0] + 5, eva_perfect_pos[1] + eva_perfect_pos[3] + fontHeight, 0);
		UtilAPI.drawBox(7, eva_opinion_pos[0], eva_opinion_pos[1], eva_opinion_pos[2], eva_opinion_pos[3] - 5);
		BasePaint.drawStringRect(eva_opinion, eva_opinion_pos[0] + 5, eva_opinion_pos[1] + 5, eva_opinion_pos[0] + 5,
				eva_opinion_pos[1] + 5, eva_opinion_pos[2] - 10, eva_opinion_pos[3] - 10);

		if (Main_Sel_Idx == 2) {
			UtilAPI.drawBox(3, eva_perfect_pos[0] - 5, eva_perfect_pos[1] - 5, eva_perfect_pos[2] + 10,
					eva_perfect_pos[3] + 10);
		} else if (Main_Sel_Idx == 3) {
			UtilAPI.drawBox(3, eva_normal_pos[0] - 5, eva_normal_pos[1] - 5, eva_normal_pos[2] + 10, eva_normal_pos[3] + 10);
		} else if (Main_Sel_Idx == 4) {
			UtilAPI.drawBox(3, eva_bad_pos[0] - 5, eva_bad_pos[1] - 5, eva_bad_pos[2] + 10, eva_bad_pos[3] + 10);
		} else if (Main_Sel_Idx == 5) {
			UtilAPI.drawBox(3, eva_opinion_pos[0] - 5, eva_opinion_pos[1] - 5, eva_opinion_pos[2] + 10,
					eva_opinion_pos[3] + 5);
		}
	}

	static void initCS_autos() {
		// Clears the notice selection and detail, sizes the notice list under the help icons, and
		// requests the notice list behind a connecting tip.
		notice_selidx = -1;
		shownotice_detail = false;
		int titleheight = UtilAPI.getButtonHeight(12);
		int fontHeight = BasePaint.getFontHeight();
		int icon_w = BaseRes.getResWidth(0x277a, 0);
		int icon_h = BaseRes.getResHeight(0x277a, 0);
		// 一行放不下时占两行
		if (icon_w * 5 + 12 >= contentTabPos[2] - 10)
			icon_h = icon_h * 2 + 10;
		auto_annoice_pos = new short[] { (short) (contentTabPos[0] + 5), (short) (contentTabPos[1] + titleheight + 5 + fontHeight + icon_h + 10),
				(short) (contentTabPos[2] - 10), (short) (contentTabPos[3] - titleheight - 5 - icon_h - 10 - fontHeight), };

		LoginNew.reqNoticeList(0);

		String[][] componentsGlobal = null;
		UtilAPI.initComConnectTip(valneRen.data.SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", componentsGlobal));
	}

	/**
	 * Main_Sel_Idx 1 to 5 are the help icons and 6 the notice list with notice_selidx. Key 2 from
	 * -1 goes to 1 and then onward to 6, which selects notice 0.
	 */
	static int runCS_autos()
	{
		if( BaseInput.isSingleKeyPressed( 2 ) )
		{
			if(Main_Sel_Idx == -1)
			{
				Main_Sel_Idx = 1;
				BaseInput.clearState();
			}
			else if(Main_Sel_Idx < 6)
			{
				Main_Sel_Idx++;
				BaseInput.clearState();
				if( Main_Sel_Idx == 6 )
				{
					 notice_selidx = 0;
				}
			}
			else if(Main_Sel_Idx == 6)
			{
				int sel = ItemList.runItemList( "Game_annoice", 3 );
				if( sel >= 0 && sel < ItemList.getItemNum("Game_annoice") )
				{
					Main_Sel_Idx = 6;
				    notice_selidx = sel;
				    BaseInput.clearState();
				}
				else if( sel <= -100)
				{
					Main_Sel_Idx = 6;
				    notice_selidx = -sel-100;
				    BaseInput.clearState();
				}
				else if( sel >= 10000 )
				{
					Main_Sel_Idx = 6;
				    notice_selidx = sel-10000;
				    BaseInput.clearState();
				}
			}
		}
		else if( BaseInput.isSingleKeyPressed( 1 ) )
		{
			if(Main_Sel_Idx == 6)
			{
				int sel = ItemList.runItemList( "Game_annoice", 3 );
				if( sel >= 0 && sel < ItemList.getItemNum("Game_annoice") )
				{
					Main_Sel_Idx = 6;
				    notice_selidx = sel;
				    BaseInput.clearState();
				}
				else if( sel < 0 )
				{
					Main_Sel_Idx = 5;
					notice_selidx = 0;
					BaseInput.clearState();
				}
				else if( sel <= -100)
				{
					Main_Sel_Idx = 6;
				    notice_selidx = -sel-100;
				    BaseInput.clearState();
				}
				else if( sel >= 10000 )
				{
					Main_Sel_Idx = 6;
				    notice_selidx = sel-10000;
				    BaseInput.clearState();
				}
			}
			else if(Main_Sel_Idx > 1)
			{
				Main_Sel_Idx--;
				BaseInput.clearState();
			}
			else if(Main_Sel_Idx < 1)
			{
				Main_Sel_Idx = 1;
				BaseInput.clearState();
			}
		}

		// The list runs every frame: 10000+i selects and focuses notice i, -100-i selects it.
		int sel = ItemList.runItemList( "Game_annoice", 3 );
		if( sel >= 10000 )
		{
			Main_Sel_Idx = 6;
		    notice_selidx = sel-10000;
		    BaseInput.clearState();
		    UtilAPI.initButtonSelect();
		}
		else if( sel <= -100)
		{
			notice_selidx = -sel-100;
			Main_Sel_Idx = 6;
		    BaseInput.clearState();
		}
		// Icon taps select 1 to 5 and end the frame.
		for( int i=0; i<5; i++ )
		{
			if( BaseInput.isPointerAction( 1,  fiveautofaq_pos[i][0], fiveautofaq_pos[i][1], fiveautofaq_pos[i][2], fiveautofaq_pos[i][3] ) )
			{
				Main_Sel_Idx = i+1;
				UtilAPI.initButtonSelect();
				return -1;
			}
		}
		return -1;
	}
	//================================公告列表界面================================
	static void CS_NoticeList()
	{
		// Builds the notice screen: resets selection, sizes one item per notice from its wrapped
		// title plus a sample time line, and computes the five icon hit areas in one row or, if
		// five do not fit, three plus two.
		Main_Sel_Idx = -1;
		mainMenuIdx = 0;
		msg_sel_idx = -1;
		IsShowMMHelp = false;

		int playerH = UtilAPI.getButtonHeight(12);
		int fontH = BasePaint.getFontHeight();
		int height = 0;
		int width = BaseRes.getResWidth(10106, 0);
		int isLong = BaseRes.getResHeight(10106, 0);
		if( width * 5 + 12 >= contentTabPos[2]-10 )
		{
			height = isLong*2+10;
		}
		else
		{
			height = isLong;
		}

		auto_annoice_pos = new short[]
                    {
			(short)(contentTabPos[0]+5),
			(short)(contentTabPos[1]+ playerH+5+fontH+height+10),
			(short)(contentTabPos[2]-10),
			(short)(contentTabPos[3]-playerH-5-height-10-fontH)
                    };
		ItemList.destroy("Game_annoice");
		ItemList.newItemList("Game_annoice",auto_annoice_pos);
		for(int i = 0; i < LoginNew.annoice_id.length; i++)
		{
			int fH = UtilAPI.getStringInRectHeight( LoginNew.annoice_title[i], contentTabPos[2]-45 );
			// A fixed sample string measures a time line so every item reserves the same height
			// for it.
			int sH = UtilAPI.getStringInRectHeight( "活动时间:2222-22-22 22:22 至 2222-22-22 22:22", contentTabPos[2]-45 );
			ItemList.addItem("Game_annoice", fH+sH+6);
		}
		ItemList.setFocus("Game_annoice", 0);

		int spaceWidth = 10;
		int img = BaseRes.getResWidth(10123, 0);
		int imgH = BaseRes.getResHeight(10123, 0);
		// One-row spacing is (width + 10 - 5 icons) / 6, two rows use (width + 10 - 3 icons) / 4.
		// Example: width 230, icon 40: 5*40 + 12 = 212 is below 220, one row, spacing (240 - 200)
		// / 6 = 6.
		int space = (contentTabPos[2]+spaceWidth - width*5)/6;
		if( width * 5 + 12 >= contentTabPos[2]-10 )
		{
			space = (contentTabPos[2]+spaceWidth - width*3)/4;
		}
		if( height == isLong )
		{
			fiveautofaq_pos = new int[][]
			{
				{
					contentTabPos[0] + space+ (width-img)/2,
					contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2,
					img, imgH
				},
				{
					contentTabPos[0] + space*2 + width + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2,
					img, imgH
				},
				{
					contentTabPos[0] + space*3 + width*2 + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2,
					img, imgH
				},
				{
					contentTabPos[0] + space*4 + width*3 + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2,
					img, imgH
				},
				{
					contentTabPos[0] + space*5 + width*4 + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2,
					img, imgH
				}
			};
		}
		else
		{
			fiveautofaq_pos = new int[][]
			{
				{
					contentTabPos[0] + space + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2,
					img, imgH
				},
				{
					contentTabPos[0] + space*2 + width + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2,
					img, imgH
				},
				{
					contentTabPos[0] + space*3 + width*2 + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2,
					img, imgH
				},
				{
					contentTabPos[0] + space + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2+isLong+5,
					img, imgH
				},
				{
					contentTabPos[0] + space*2 + width + (width-img)/2,
					contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2+isLong+5,
					img, imgH
				}
			};
		}
		// Clears the connecting tip shown by initCS_autos.
		UtilAPI.setIsTip(false);
	}
	//===============打开公告===============
	static void Resp_noticecontent()
	{
		// notice_selidx must be a valid index into LoginNew.annoice_Content when this runs.
		shownotice_detail = true;
		// run() routes input to the illustration while shownotice_detail is true.
		UIHandler.initIllu( LoginNew.annoice_Content[notice_selidx], (short)3499, null, 0 );
	}
	static void drawCS_autos()
   {
		// Draws the five icons with the selected one as image 10123 and the others 10125, in the
		// same one- or two-row layout as CS_NoticeList, then the notice list and the help and
		// notice overlays.
		int playerH = UtilAPI.getButtonHeight(12);
		int fontH = BasePaint.getFontHeight();
		int iscont_m = 0;
		int width = BaseRes.getResWidth(10106, 0);
		int isLong = BaseRes.getResHeight(10106, 0);
		int imgWidth = BaseRes.getResWidth(10123, 0);
		int imgH = BaseRes.getResHeight(10123, 0);
		int space = (contentTabPos[2]+10 - width*5)/6;
		if( width * 5 + 12 >= contentTabPos[2]-10 )
		{
			space = (contentTabPos[2]+10 - width*3)/4;
			iscont_m = 1;
		}
		if( iscont_m == 1)
		{
			int img = Main_Sel_Idx == 1? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2, 0);
   		img = Main_Sel_Idx == 2 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space*2 + width + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2, 0);
   		img = Main_Sel_Idx == 3 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space*3 + width*2 + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2, 0);
   		img = Main_Sel_Idx == 4 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2+isLong+5, 0);
   		img = Main_Sel_Idx == 5 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space*2 + width + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH + (isLong-imgH)/2+isLong+5, 0);
   		BaseRes.drawPng( 10106, contentTabPos[0] + space, contentTabPos[1] + playerH+5+fontH, 0);
   		BaseRes.drawPng( 10107, contentTabPos[0] + space*2 + width, contentTabPos[1] + playerH+5+fontH, 0);
   		BaseRes.drawPng( 10108, contentTabPos[0] + space*3 + width*2, contentTabPos[1] + playerH+5+fontH, 0);
   		BaseRes.drawPng( 10109, contentTabPos[0] + space, contentTabPos[1] + playerH+5+fontH+isLong+5, 0);
   		BaseRes.drawPng( 10110, contentTabPos[0] + space*2 + width, contentTabPos[1] + playerH+5+fontH+isLong+5, 0);
		}
		else
		{
			int img = Main_Sel_Idx == 1 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2, 0);
   		img = Main_Sel_Idx == 2 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space*2 + width + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2, 0);
   		img = Main_Sel_Idx == 3 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space*3 + width*2 + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2, 0);
   		img = Main_Sel_Idx == 4 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space*4 + width*3 + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2, 0);
   		img = Main_Sel_Idx == 5 ? 10123:10125;
			BaseRes.drawPng( img, contentTabPos[0] + space*5 + width*4 + (width-imgWidth)/2, contentTabPos[1] + playerH+5+fontH+ (isLong-imgH)/2, 0);
		 	BaseRes.drawPng( 10106, contentTabPos[0] + space, contentTabPos[1] + playerH+5+fontH, 0);
   		BaseRes.drawPng( 10107, contentTabPos[0] + space*2 + width, contentTabPos[1] + playerH+5+fontH, 0);
   		BaseRes.drawPng( 10108, contentTabPos[0] + space*3 + width*2, contentTabPos[1] + playerH+5+fontH, 0);
   		BaseRes.drawPng( 10109, contentTabPos[0] + space*4 + width*3, contentTabPos[1] + playerH+5+fontH, 0);
   		BaseRes.drawPng( 10110, contentTabPos[0] + space*5 + width*4, contentTabPos[1] + playerH+5+fontH, 0);
		}

		ItemList.drawScroll( "Game_annoice", contentTabPos[0]+contentTabPos[2]-10, contentTabPos[1] + playerH+5+fontH*3,
			contentTabPos[3] - playerH - 5-fontH*3 - 10 );
		short pos[] = ItemList.getPosInfo("Game_annoice");
		// Without a list yet, a fallback rectangle with scroll 0 is used.
		if(pos==null)
		{
			int height = isLong;
			if( iscont_m == 1 )
			{
				height = isLong*2+10;
			}
			pos = new short[]
            {
				(short)(contentTabPos[0]+5),
				(short)(contentTabPos[1] +playerH+5+fontH+height+10),
				(short)(contentTabPos[2]-10),
				(short)(contentTabPos[3]-playerH-5-height-10-fontH),
				(short)0
            };
		}
		int y = pos[4];
		if(LoginNew.annoice_id!=null)
		{
			int clip[] = BasePaint.getClip();
			BasePaint.setClip( auto_annoice_pos[0], auto_annoice_pos[1],
					auto_annoice_pos[2]+30, auto_annoice_pos[3]-5);
			BasePaint.setColor( 0x7EF8C3 );
			int x = 5;
			// Items start 5 px below the list top, shifted by the scroll; each advances by title
			// height + 5 + time height + 2.
			int startY = auto_annoice_pos[1] + x -y;
			for( int i=0; i<LoginNew.annoice_id.length; i++ )
			{
				int fH = UtilAPI.getStringInRectHeight( LoginNew.annoice_title[i],
						contentTabPos[2]-45 );
				int timeH = UtilAPI.getStringInRectHeight(
					"活动时间:2222-22-22 22:22 至 2222-22-22 22:22", contentTabPos[2]-45 );
				int sH = fH+x-5;
				if( startY<= auto_annoice_pos[1]+auto_annoice_pos[3]-5 &&
					startY+sH+timeH+2>= auto_annoice_pos[1] )
				{
					UtilAPI.drawBox( 23, contentTabPos[0]+20, startY, contentTabPos[2]-35,
							sH+timeH+2 );
					// clamp the visible part of each line to the list area
					int sY = startY;
					int sH1 = fH+2;
					if( sY<pos[1] )
					{
						sY = pos[1];
					}
					else if( sY>pos[1]+pos[3] )
					{
						sY = pos[3];
						sH1 = 0;
					}
					else	if( sY+sH1>pos[1]+pos[3] )
					{
						sH1 = pos[1]+pos[3]-sY;
					}
					BasePaint.drawStringRect( (i+1)+" - "+LoginNew.annoice_title[i], contentTabPos[0]+25, startY, contentTabPos[0]+25, sY,
							contentTabPos[2]-45, sH1 );
					int tY = startY+fH+2;
					sY = tY;
					sH1 = timeH+2;
					if( sY<pos[1] )
					{
						sY = pos[1];
					}
					else if( sY>pos[1]+pos[3] )
					{
						sY = pos[3];
						sH1 = 0;
					}
					else	if( sY+sH1>pos[1]+pos[3] )
					{
						sH1 = pos[1]+pos[3]-sY;
					}
					String strings[][] = null;
					// The time line is built from sentences 2440 and 2441 around the notice's
					// start and end strings.
					String sName = SentenceExtraction.getSentenceByTitle( 2440,
						"di_活动时间", strings ) +LoginNew.annoice_start[i]+" "+SentenceExtraction.getSentenceByTitle( 2441,
							"di_至", strings )+LoginNew.annoice_end[i];
					BasePaint.drawStringRect( sName, contentTabPos[0]+25, tY,
					contentTabPos[0]+25, sY, contentTabPos[2]-45, sH1 );
					if(i==notice_selidx)
					{
						UtilAPI.drawBox( 3, contentTabPos[0]+15, startY-5, contentTabPos[2]-25,
								sH+timeH+12 );
					}
				}
				startY+=fH+5+timeH+2;
			}
			BasePaint.setClip( clip[0], clip[1], clip[2], clip[3] );
		}
		if( IsShowMMHelp )
		{
			MMhelp.draw();
		}
		if( shownotice_detail )
		{
			UIHandler.drawIllu();
		}
	}

	static String[] msg_title;                                                           // 玩家问题Title
	static byte[] msg_isnew_status;                                                      // 玩家问题是否需要新邮件提醒
	static long[] msg_date;                                                              // 玩家问题条目更新时间
	static long[] msg_cdtime;                                                            // 玩家评价问题等待时间
	static long[] msg_cdtimestart;                                                       // 本地计算玩家评价问题等待时间

	static byte  now_csconns_status;                                                     // 当前客户服务状态

	static byte[][] msgdetail_type;                                                      // 详细条目类型
	static byte[][] msgdetail_status;                                                    // 详细条目状态
	static String[][] msgdetail_sendername;                                              // 沟通条目发送者名(系统或玩家)
	static String[][] msgdetail_string;                                                  // 沟通条目发送内容
	static long[][] msgdetail_date;                                                      // 沟通条目发送时间

	static String newfaqmsg_String;                                                      // 当前问题咨询内容

	static String[][] faq_detail;                                                        // 常见问题解答

	static long[] MesId;                                                                 // 未读信息Id

	static boolean IsShowPop;                                                            // 是否显示常见问题解答窗口
	static boolean isNeedUpdate;                                                         // 是否需要在界面拉取的接口
	
	// 收到客服沟通列表状态
	public static void RespLiveCsListStatus(String m){
		// Reads a count and, per entry, an id then a status byte; a matching ticket takes the
		// status and is marked new (0). Nothing is read when no tickets are cached or the count is
		// not positive, and any entry raises isNeedUpdate.
		byte isQuity = BaseIO.readByte(m);
		short i, j;
		if (msg_id == null || msg_id.length <= 0){
			return;
		}
		if(isQuity <= 0){
			return;
		}
		isNeedUpdate = true;
		for(i=0;i<isQuity;i++){
			long id = BaseIO.readLong(m);
			for(j=0;j<msg_id.length;j++){
				if(msg_id[j] != id){
					continue;
				}
				msg_status[j] = BaseIO.readByte(m);
				msg_isnew_status[j] = 0;
				break;
			}
		}
		return;
	}

	// 发送请求客户服务沟通列表
	static void ReqCSList(){// s_Req
		// Empty request: opens a named output stream, takes its bytes and sends them with opcode
		// 0x6230.
		String dataStream = "CSLIST";
		BaseIO.openDos(dataStream);
		byte[] sendData = BaseIO.dos2DataArray(dataStream);
		BaseIO.closeDos(dataStream);
		PacketBuffer.addSendPacket((short) 0x6230, sendData);
	}
	// 发送解决或者评价
	static void ReqSolveAndPraise(long id,byte isSolved,short level,String evaluatetext){// s_send
		// Writes id, isSolved, rating and opinion in that order. Callers pass isSolved 0 with
		// rating 0 to mark resolved, and 1 with server_evaluate_type and the opinion to evaluate.
		String dataStream = "CSSOLVEANDPRAISE";
		BaseIO.openDos(dataStream);
		BaseIO.writeLong(dataStream, id);
		BaseIO.writeByte(dataStream, isSolved);
		BaseIO.writeShort(dataStream, level);
		BaseIO.writeUTF(dataStream, evaluatetext);
		byte[] sendData = BaseIO.dos2DataArray(dataStream);
		BaseIO.closeDos(dataStream);
		PacketBuffer.addSendPacket((short)(0x6237), sendData);
	}
	// 收到客户服务列表
	public static void RespCSList(String m){// s_recv 请求错误返回负数，正常返回0及数据。
		// Reads an error code and a mode byte first, the mode being present even on errors. Errors
		// -1, -2, -3 and -1002 show a tip and return to the list; the other listed negative codes
		// only show a tip.
		UtilAPI.setIsTip(false);
		short errorCode = BaseIO.readShort(m);
		byte isAll = BaseIO.readByte(m);
		if (errorCode == -1) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2367, "di_载入失败",
					(String[][]) null));
			now_csconns_status = 0;
			return;
		} else if (errorCode == -2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2351, "di_问题数满无法新建", (String[][]) null));
			now_csconns_status = 0;
			return;
		} else if (errorCode == -3) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2368, "di_邮件已评价不可回复", (String[][]) null));
			now_csconns_status = 0;
			return;
		} else if (errorCode == -1002) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2369, "di_找不到对应邮件", (String[][]) null));
			now_csconns_status = 0;
			return;
		} else if (errorCode == -1003) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2370, "di_标题类型为空", (String[][]) null));
		} else if (errorCode == -1004) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2371, "di_标题类型长度错误", (String[][]) null));
		} else if (errorCode == -1005) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2372, "di_标题为空", (String[][]) null));
		} else if (errorCode == -1006) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2373, "di_标题长度错误", (String[][]) null));
		} else if (errorCode == -1007) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2374, "di_内容为空", (String[][]) null));
		} else if (errorCode == -1008) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2375, "di_内容长度错误", (String[][]) null));
		} else if (errorCode == -1009) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2361, "di_输入手机号码错误", (String[][]) null));
		} else if (errorCode == -1010) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2376, "di_玩家评价意见过长", (String[][]) null));
		} else if (errorCode == -10) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2364, "di_请等待时间冷却", (String[][]) null));
		} else if (errorCode == 0) {
			byte num = BaseIO.readByte(m);
			int i;
			// Modes 0 and 1 replace the whole cache with num tickets, detail arrays left empty
			// until fetched, cooldowns zeroed, and rebuild the list with focus and draft reset.
			if ((isAll == 0) || (isAll == 1)) {
				msg_id = new long[num];
				msg_title = new String[num];
				msg_status = new byte[num];
				msg_isnew_status = new byte[num];
				msg_date = new long[num];
				msg_cdtime = new long[num];
				msg_cdtimestart = new long[num];
				msgdetail_type = new byte[num][];
				msgdetail_status = new byte[num][];
				msgdetail_sendername = new String[num][];
				msgdetail_string = new String[num][];
				msgdetail_date = new long[num][];
				for (i = 0; i < num; i++) {
					msg_id[i] = BaseIO.readLong(m);
					msg_title[i] = BaseIO.readUTF(m);
					msg_status[i] = BaseIO.readByte(m);
					msg_isnew_status[i] = BaseIO.readByte(m);
					msg_date[i] = BaseIO.readLong(m);
					msg_cdtime[i] = 0;
					msg_cdtimestart[i] = 0;
				}
				Main_Sel_Idx = -1;
				msg_sel_idx = -1;
				mainMenuIdx = 0;
				IsShowPop = false;
				now_csconns_status = 0;
				faqask_detail = "";
				MessageManage.cs_conns_refresh();
			} else if (isAll == 1) {
				int j;
				short j00 = 2;
				if (msg_id.length < 3 + j00) {
					long[] msg_id_new = new long[msg_id.length + 1];
					long[] tmp_id_new = msg_id;
					String[] msg_title_new = new String[msg_id.length + 1];
					String[] tmp_title_new = msg_title;
					byte[] msg_status_new = new byte[msg_id.length + 1];
					byte[] tmp_status_new = msg_status;
					byte[] msg_isnew_status_new = new byte[msg_id.length + 1];
					byte[] tmp_isnew_status_new = msg_isnew_status;
					long[] msg_date_new = new long[msg_id.length + 1];
					long[] tmp_date_new = msg_date;
					long[] msg_cdtime_new = new long[msg_id.length + 1];
					long[] tmp_cdtime_new = msg_cdtime;
					long[] msg_cdtimestart_new = new long[msg_id.length + 1];
					long[] tmp_cdtimestart_new = msg_cdtimestart;
					byte[][] msgdetail_type_new = new byte[msg_id.length + 1][];
					byte[][] tmp_type_new = msgdetail_type;
					byte[][] msgdetail_status_new = new byte[msg_id.length + 1][];
					byte[][] tmp_status_new2 = msgdetail_status;
					String[][] msgdetail_sendername_new = new String[msg_id.length + 1][];
					String[][] tmp_sendername_new = msgdetail_sendername;
					String[][] msgdetail_string_new = new String[msg_id.length + 1][];
					String[][] tmp_string_new = msgdetail_string;
					long[][] msgdetail_date_new = new long[msg_id.length + 1][];
					long[][] tmp_date_new2 = msgdetail_date;
					msg_id = msg_id_new;
					msg_title = msg_title_new;
					msg_status = msg_status_new;
					msg_isnew_status = msg_isnew_status_new;
					msg_date = msg_date_new;
					msg_cdtime = msg_cdtime_new;
					msg_cdtimestart = msg_cdtimestart_new;
					msgdetail_type = msgdetail_type_new;
					msgdetail_status = msgdetail_status_new;
					msgdetail_sendername = msgdetail_sendername_new;
					msgdetail_string = msgdetail_string_new;
					msgdetail_date = msgdetail_date_new;
					msg_id[0] = BaseIO.readLong(m);
					msg_title[0] = BaseIO.readUTF(m);
					msg_status[0] = BaseIO.readByte(m);
					msg_isnew_status[0] = BaseIO.readByte(m);
					msg_date[0] = BaseIO.readLong(m);
					msg_cdtime[0] = 0;
					for (j = 1; j < msg_id.length; j++) {
						msg_id[j] = tmp_id_new[j - 1];
						msg_title[j] = tmp_title_new[j - 1];
						msg_status[j] = tmp_status_new[j - 1];
						msg_isnew_status[j] = tmp_isnew_status_new[j - 1];
						msg_date[j] = tmp_date_new[j - 1];
						msg_cdtime[j] = tmp_cdtime_new[j - 1];
						msg_cdtimestart[j] = tmp_cdtimestart_new[j - 1];
						msgdetail_type[j] = tmp_type_new[j - 1];
						msgdetail_status[j] = tmp_status_new2[j - 1];
						msgdetail_sendername[j] = tmp_sendername_new[j - 1];
						msgdetail_string[j] = tmp_string_new[j - 1];
						msgdetail_date[j] = tmp_date_new2[j - 1];
					}
				} else {
					for (j = 4; j > 0; j--) {
						msg_id[j] = msg_id[j - 1];
						msg_title[j] = msg_title[j - 1];
						msg_status[j] = msg_status[j - 1];
						msg_isnew_status[j] = msg_isnew_status[j - 1];
						msg_date[j] = msg_date[j - 1];
						msg_cdtime[j] = msg_cdtime[j - 1];
						msg_cdtimestart[j] = msg_cdtimestart[j - 1];
						msgdetail_type[j] = msgdetail_type[j - 1];
						msgdetail_status[j] = msgdetail_status[j - 1];
						msgdetail_sendername[j] = msgdetail_sendername[j - 1];
						msgdetail_string[j] = msgdetail_string[j - 1];
						msgdetail_date[j] = msgdetail_date[j - 1];
					}
					msg_id[0] = BaseIO.readLong(m);
					msg_title[0] = BaseIO.readUTF(m);
					msg_status[0] = BaseIO.readByte(m);
					msg_isnew_status[0] = BaseIO.readByte(m);
					msg_date[0] = BaseIO.readLong(m);
				}
				Main_Sel_Idx = -1;
				msg_sel_idx = -1;
				mainMenuIdx = 0;
				IsShowPop = false;
				now_csconns_status = 0;
				faqask_detail = "";
				MessageManage.cs_conns_refresh();
			} else if ((isAll == 3) || (isAll == 4)) {
				// Modes 3 and 4 update one ticket by id: 3 opens the evaluation dialog, 4 closes
				// it with a thanks tip and returns to the list. An unknown id shows a plain error
				// tip and returns.
				long myid = BaseIO.readLong(m);
				int seleIdx = -1;
				for (i = 0; i < msg_id.length; i++) {
					if (msg_id[i] != myid) {
						continue;
					}
					seleIdx = i;
					break;
				}
				if (seleIdx == -1) {
					now_csconns_status = 0;
					Main_Sel_Idx = -1;
					UtilAPI.initComTip("error");
					return;
				}
				String title = BaseIO.readUTF(m);
				msg_status[seleIdx] = BaseIO.readByte(m);
				msg_isnew_status[seleIdx] = BaseIO.readByte(m);
				msg_date[seleIdx] = BaseIO.readLong(m);
				msg_cdtime[seleIdx] = 0;
				newfaqmsg_String = "";
				if (isAll == 3) {
					MessageManage.initCS_conns_evaluate();
					IsShowEvaluate = true;
				} else if (isAll == 4) {
					IsShowEvaluate = false;
					now_csconns_status = 0;
					Main_Sel_Idx = -1;
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2377, "di_感谢评价",
							(String[][]) null));
				}
				MessageManage.cs_conns_refresh();
			}
		}
	}
	// 发送请求新建客户服务沟通列表
	static void ReqSendNewMail(byte tp,long keyID,String titleStr,String detailStr,String Tel,String textStr){// s_send
		// Writes type, ticket id, category title, detail and two more strings in argument order,
		// then shows a sending tip. Type 0 is a new ticket with id 0, type 1 a follow-up to ticket
		// keyID.
		String dataStream = "CSSendNewMail";
		BaseIO.openDos(dataStream);
		BaseIO.writeByte(dataStream, tp);
		BaseIO.writeLong(dataStream, keyID);
		BaseIO.writeUTF(dataStream, titleStr);
		BaseIO.writeUTF(dataStream, detailStr);
		BaseIO.writeUTF(dataStream, Tel);
		BaseIO.writeUTF(dataStream, textStr);
		byte[] sendData = BaseIO.dos2DataArray(dataStream);
		BaseIO.closeDos(dataStream);
		PacketBuffer.addSendPacket((short) 0x6234, sendData);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2378, "di_发送客服问题中",
				(String[][]) null));
	}
	// 发送请求获取常见问题列表
	static void ReqCSFAQList(){// s_Req
		// Empty request for the FAQ categories, opcode 0x6235.
		String dataStream = "CSFAQLIST";
		BaseIO.openDos(dataStream);
		byte[] sendData = BaseIO.dos2DataArray(dataStream);
		BaseIO.closeDos(dataStream);
		PacketBuffer.addSendPacket((short) 0x6235, sendData);
	}
	// 收到常见问题列表
	public static void RespCSFAQList(String m){// s_recv
		// Reads a byte count of categories, each a title and a byte count of detail strings,
		// replacing faq_title and faq_detail.
		byte mainCount = BaseIO.readByte(m);
		faq_title = new String[mainCount];
		faq_detail = new String[mainCount][];
		byte i;
		for (i = 0; i < mainCount; i++) {
			faq_title[i] = BaseIO.readUTF(m);
			byte sonCount = BaseIO.readByte(m);
			faq_detail[i] = new String[sonCount];
			for (byte j = 0; j < sonCount; j++) {
				faq_detail[i][j] = BaseIO.readUTF(m);
			}
		}
	}
	// 发送请求单个问题聊天记录
	static void ReqCSMsgDetail(long realID){// s_Req
		// Sends the ticket id with opcode 0x6232; the stream key matches ReqCSFAQList's but is
		// opened and closed within each call.
		String dataStream = "CSFAQLIST";
		BaseIO.openDos(dataStream);
		BaseIO.writeLong(dataStream, realID);
		byte[] sendData = BaseIO.dos2DataArray(dataStream);
		BaseIO.closeDos(dataStream);
		PacketBuffer.addSendPacket((short) 0x6232, sendData);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容",
				(String[][]) null));
	}
	// 收到单个问题聊天记录
	public static void RespCSMsgDetail(String m){// s_recv
		// On success the status goes to the ticket found by id, while date, cooldown and entries
		// are stored at msg_sel_idx, the ticket selected when the request was made. A non-zero
		// cooldown starts counting from now.
		short errorCode = BaseIO.readShort(m);
		int i, j;
		UtilAPI.setIsTip(false);
		if (errorCode == 0) {
			long id = BaseIO.readLong(m);
			int r1 = -1;
			for (i = 0; i < msg_id.length; i++) {
				if (msg_id[i] != id) {
					continue;
				}
				r1 = i;
				break;
			}
			msg_status[r1] = BaseIO.readByte(m);
			String title = BaseIO.readUTF(m);
			msg_date[msg_sel_idx] = BaseIO.readLong(m);
			msg_cdtime[msg_sel_idx] = BaseIO.readLong(m);
			if (msg_cdtime[msg_sel_idx] != 0) {
				msg_cdtimestart[msg_sel_idx] = BaseUtil.getCurTime();
			}
			// Zero entries nulls that ticket's conversation arrays.
			short msgsize = BaseIO.readShort(m);
			if (msgsize == 0) {
				msgdetail_type[msg_sel_idx] = null;
				msgdetail_status[msg_sel_idx] = null;
				msgdetail_sendername[msg_sel_idx] = null;
				msgdetail_string[msg_sel_idx] = null;
				msgdetail_date[msg_sel_idx] = null;
			} else {
				msgdetail_type[msg_sel_idx] = new byte[msgsize];
				msgdetail_status[msg_sel_idx] = new byte[msgsize];
				msgdetail_sendername[msg_sel_idx] = new String[msgsize];
				msgdetail_string[msg_sel_idx] = new String[msgsize];
				msgdetail_date[msg_sel_idx] = new long[msgsize];
				for (j = 0; j < msgsize; j++) {
					msgdetail_type[msg_sel_idx][j] = BaseIO.readByte(m);
					msgdetail_status[msg_sel_idx][j] = BaseIO.readByte(m);
					msgdetail_sendername[msg_sel_idx][j] = BaseIO.readUTF(m);
					msgdetail_string[msg_sel_idx][j] = BaseIO.readUTF(m);
					msgdetail_date[msg_sel_idx][j] = BaseIO.readLong(m);
				}
			}
			// The conversation screen is built only after the data is in place.
			MessageManage.initCS_conns_msgdetail();
		} else if (errorCode == -1) {
			UtilAPI.initComTip("RESULT_FAIL");
		} else if (errorCode == -2) {
			UtilAPI.initComTip("RESULT_NOT_FOUNT");
		} else if (errorCode == -1007) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2374, "di_内容为空", (String[][]) null));
		} else if (errorCode == -1008) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2379, "di_发送内容过长",
					(String[][]) null));
		} else if (errorCode == -10) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2364, "di_请等待时间冷却", (String[][]) null));
		} else {
			UtilAPI.initComTip("Error!");
		}
	}
	
    // 显示未读系统消息
    static void initTabSysUnread(){
    	// Unread system messages: getMsgs(51, 0) takes types 47 to 51 with status 0.
    	short i;short[]tempPos;
    	ItemList.destroy("sys");
		tempPos=new short[]{contentTabPos[0], 
    			(short) (contentTabPos[1]+UtilAPI.getButtonHeight(12)), 
    			contentTabPos[2], 
    			(short) (contentTabPos[3]-UtilAPI.getButtonHeight(12))};
        ItemList.newItemList("sys", tempPos);
		MesId = getMsgs(51, 0);
    	int msgCount =MesId.length;
    	for(i=0;i<msgCount;i++){
    	    ItemList.addItem("sys", mainTabPanel);
    	}
    }

   static void initTabSysOff() {
      // Type-48 system messages with any status.
      ItemList.destroy("sys");
      ItemList.newItemList("sys",
            new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2],
                  (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
      MesId = getMsgs(48, 2);
      for (int i = 0, len = MesId.length; i < len; i++) {
         ItemList.addItem("sys", mainTabPanel);
      }
   }

   static void initTabDocEvent() {
      // Type-49 system messages with any status.
      ItemList.destroy("sys");
      ItemList.newItemList("sys",
            new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2],
                  (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
      MesId = getMsgs(49, 2);
      for (int i = 0, len = MesId.length; i < len; i++) {
         ItemList.addItem("sys", mainTabPanel);
      }
   }

   static void initTabDocAct() {
      // Type-50 system messages with any status.
      ItemList.destroy("sys");
      ItemList.newItemList("sys",
            new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2],
                  (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
      MesId = getMsgs(50, 2);
      for (int i = 0, len = MesId.length; i < len; i++) {
         ItemList.addItem("sys", mainTabPanel);
      }
   }
   /**
    * Opens the detail page for a message id and type. The slot comes from box 1 for sent letters
    * (33) and box 0 otherwise; if the content, or for battle reports the aim, is not cached it
    * shows a connecting tip and requests it.
    */
   static void statusJump(long chooseMesId, byte chooseMesType) {
      UIHandler.isDrawAlph = true;
      MessageManage.chooseMesId = chooseMesId;
      if (chooseMesType == 33) {
         choosedMesIdx = MessageManage.getIdx(1, chooseMesId);
      } else {
         choosedMesIdx = MessageManage.getIdx(0, chooseMesId);

      }
      MessageManage.chooseMesType = chooseMesType;
      if (chooseMesType == 17) {
         statusUI = STATUS_WARN;
         initWarnDetail(0);
         if ((contents[0][choosedMesIdx] == null)) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", null));
            reqCheckMsg(MessageManage.chooseMesId);
         }
      } else if (chooseMesType == 16) {
         statusUI = STATUS_BATTLE;
         initBattle();
         if ((fightRecord_aim[choosedMesIdx] == null)) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1684, "di_联网请求战报", null));
            reqCheckMsg(MessageManage.chooseMesId);
         }
      } else if (chooseMesType == 18) {
         statusUI = STATUS_DOCELSE;
         initWarnDetail(1);
         if ((contents[0][choosedMesIdx] == null)) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", null));
            reqCheckMsg(MessageManage.chooseMesId);
         }
      } else if (chooseMesType == 32 || chooseMesType == 33) {
         // Letters open the mail screen in detail mode, which reads box 0 for type 32 and box 1
         // for 33.
         statusUI = STATUS_MAIL;
         initMesDetail();
         initMail(0);
         int idx = 1;
         if (MessageManage.chooseMesType == 32) {
            idx = 0;
         }
         if ((contents[idx][choosedMesIdx] == null)) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", null));
            reqCheckMsg(MessageManage.chooseMesId);
         }
      } else if (chooseMesType == 51 || chooseMesType == 50
            || chooseMesType == 49 || chooseMesType == 48) {
         statusUI = STATUS_SYS;
         initSysDetail();
         if ((contents[0][choosedMesIdx] == null)) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", null));
            reqCheckMsg(MessageManage.chooseMesId);
         }
      }
      // Snapshot for draw(), which shifts choosedMesIdx as new box-0 messages arrive.
      messgeChooseIdx = choosedMesIdx;
      MessgeLength = MessageManage.getAllMsgs(0).length;
   }

   static void initWarnDetail(int type) {
      // Lays out the warning or other-document page: delete at the bottom left, return at the
      // bottom right, a title row and a scrolling panel sized to the cached text.
      docType = (byte) type;
      int btnW = GAP_X * 2 + 50;
      BOX_W = UtilAPI.ComSecondUI_W - 10;
      BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH - FONT_H - 6;
      int btnY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
      delBtn = new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) btnY, (short) btnW, (short) BH };
      returnBtn = new short[] { (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - btnW), (short) btnY,
            (short) btnW, (short) BH };
      InfoPanel.destroy("battle");
      InfoPanel.newInfoPanel("battle",
            new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
                  (short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + (FONT_H + 6)), (short) BOX_W, (short) (BOX1_H - 10) });
      if (contents[0][choosedMesIdx] != null) {
         int textH = UtilAPI.getStringInRectHeight(contents[0][choosedMesIdx], BOX_W - 30);
         InfoPanel.setSize("battle", BOX_W - 10, textH);
      }
      // Focus starts on delete (1).
      secondUIMainIdx = 1;
   }

   static int runWarnDetail() {
      // Returns 0 after activating delete, which also requests the deletion, or return; -1
      // otherwise. Taps and keys 131072 and 262144 focus delete and return.
      int btnSelect = UtilAPI.runButtonSelect();
      boolean confirm = false;
      if (btnSelect == 0) {
         if (BaseInput.isPointerAction(1, delBtn[0], delBtn[1], delBtn[2], delBtn[3])) {
            secondUIMainIdx = 1;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
         } else if (BaseInput.isPointerAction(1, returnBtn[0], returnBtn[1], returnBtn[2], returnBtn[3])) {
            secondUIMainIdx = 2;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
         } else if (BaseInput.isSingleKeyPressed(131072)) {
            secondUIMainIdx = 1;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
         } else if (BaseInput.isSingleKeyPressed(262144)) {
            secondUIMainIdx = 2;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
         } else {
            // Panel focus leaves to delete when InfoPanel.run returns 2 or info entry 3 exceeds
            // entry 7.
            if (InfoPanel.run("battle", secondUIMainIdx == 0 ? 3 : 2) == 2
                  || InfoPanel.getPosInfo("battle")[3] > InfoPanel.getPosInfo("battle")[7] && secondUIMainIdx == 0) {
               secondUIMainIdx = 1;
            }
            if (secondUIMainIdx != 0) {
               // Keys 2 and 1 step focus 0 to 1 to 2 and back; confirm activates.
               if (BaseInput.isSingleKeyPressed(2)) {
                  if (secondUIMainIdx < 2) {
                     secondUIMainIdx++;
                  }
                  BaseInput.clearState();
               } else if (BaseInput.isSingleKeyPressed(1)) {
                  if (secondUIMainIdx > 0) {
                     secondUIMainIdx--;
                  }
                  BaseInput.clearState();
               } else if (BaseInput.isSingleKeyPressed(65536)) {
                  BaseInput.clearState();
                  confirm = true;
               }
            }
         }
      }
      if (btnSelect != 2 && !confirm) {
         return -1;
      }
      // 1 = delete button, 2 = return button
      if (secondUIMainIdx == 1) {
         // Delete sends op 0 with scope -1 for this single message id.
         reqCtrlMsg(0, -1, chooseMesId);
         UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1685, "di_联网删某消息", null));
      }
      return 0;
   }

   static void drawWarnDetail() {
      // Title row, then the content clipped to its box and offset by the scroll (info entry 5).
      if (docType == 0) {
         UIHandler.drawComSecondUI((short) 2812);
      } else {
         UIHandler.drawComSecondUI((short) 3124);
      }
      int x = UtilAPI.ComSecondUI_X + 5;
      int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
      UtilAPI.drawBox(5, x, y, BOX_W, FONT_H + 6);
      String title = SentenceExtraction.getSentenceByTitle(1661, "di_标题", null) + "："
            + titles[0][choosedMesIdx];
      int textX = x + 5;
      UtilAPI.drawString(title, textX, y + 5, 0, 16383799);
      int boxY = y + (FONT_H + 6 + 5);
      UtilAPI.drawBox(5, x, boxY, BOX_W, BOX1_H);
      int textY = boxY + 5;
      InfoPanel.drawScroll("battle", x + BOX_W - 7, textY, BOX1_H - 10);
      short scrollY = InfoPanel.getPosInfo("battle")[5];
      if (contents[0][choosedMesIdx] != null) {
         BasePaint.setColor(3328089);
         BasePaint.drawStringRect(contents[0][choosedMesIdx], textX, textY - scrollY, textX, textY, BOX_W - 15,
               BOX1_H - 10);
      }
      UtilAPI.drawButton(delBtn[0], delBtn[1], 8, delBtn[2], 2643, secondUIMainIdx == 1);
      UtilAPI.drawButton(returnBtn[0], returnBtn[1], 8, returnBtn[2], 2547, secondUIMainIdx == 2);
   }

   static void initBattle() {
      // Battle report pages start on the info page.
      statusBattle = 0;
      initBattleInfo();
   }

   static int runBattle() {
      // Returns 0 only from the info page; the other pages go back to it, and leaving the replay
      // rebuilds the info page while keeping its selected label.
      if (statusBattle == 0) {
         return runBattleInfo();
      }
      if (statusBattle == 1) {
         if (runBattleProcess() == 0) {
            statusBattle = 0;
            int selectIdx = LablePanel.getSelectIdx("battle");
            initBattleInfo();
            setBattleInfoLabel(selectIdx);
         }
      } else if (statusBattle == 2) {
         if (runBattleDetail() == 0) {
            statusBattle = 0;
         }
      } else if (statusBattle == 3) {
         if (runBattleLose() == 0) {
            statusBattle = 0;
         }
      } else if (statusBattle == 4) {
         if (runBattleEneLose() == 0) {
            statusBattle = 0;
         }
      }
      return -1;
   }

   static void drawBattle() {
      if (statusBattle == 0) {
         drawBattleInfo();
      } else if (statusBattle == 1) {
         drawBattleProcess();
      } else if (statusBattle == 2) {
         drawBattleDetai();
      } else if (statusBattle == 3) {
         drawBattleLose();
      } else if (statusBattle == 4) {
         drawBattleEneLose();
      }
   }

   static void destroyBattle() {
      // Frees the named widgets the battle pages create.
      InfoPanel.destroy("battle");
      LablePanel.destory("battle");
      LablePanel.destory("enemylose");
      CommandList.destroy("battle", true);
      CommandList.destroy("battledetail", true);
      CommandList.destroy("enemylose", true);
      ItemList.destroy("battleGene");
      ItemList.destroy("battleloseGene");
   }

   static void initBattleDetail() {
      // Result page: a title area of two text rows, a scrolling result panel sized to the arena
      // result or this report's cached result, and return at the bottom right.
      BOX_W = UtilAPI.ComSecondUI_W - 10;
      BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - BH - (FONT_H * 2 + 6);
      int btnY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
      returnBtn = new short[] { (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW), (short) btnY,
            (short) BW, (short) BH };
      InfoPanel.destroy("battle");
      InfoPanel.newInfoPanel("battle",
            new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
                  (short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + (FONT_H * 2 + 6) + 5), (short) BOX_W,
                  (short) (BOX1_H - 10) });
      if (GetIsReqArenaMsg()) {
         if (fight_result != null) {
            int textH = UtilAPI.getStringInRectHeight(fight_result, BOX_W - 30);
            InfoPanel.setSize("battle", BOX_W - 10, textH);
         }
      } else {
         if (fightResults[choosedMesIdx] != null) {
            int textH = UtilAPI.getStringInRectHeight(fightResults[choosedMesIdx], BOX_W - 30);
            InfoPanel.setSize("battle", BOX_W - 10, textH);
         }
      }
      secondUIMainIdx = 1;
   }

   static int runBattleDetail() {
      // Returns 0 when return is activated. Panel focus (0) leaves to return (1) when the panel
      // reports 2 or info entry 3 is at least entry 7.
      int btnSelect = UtilAPI.runButtonSelect();
      boolean confirm = false;
      if (btnSelect == 0) {
         int run = InfoPanel.run("battle", secondUIMainIdx == 0 ? 3 : 2);
         if (run == 2
               || InfoPanel.getPosInfo("battle")[3] >= InfoPanel.getPosInfo("battle")[7] && secondUIMainIdx == 0) {
            secondUIMainIdx = 1;
            if (run == 2) {
               BaseInput.clearState();
            }
         }
         if (BaseInput.isPointerAction(1, returnBtn[0], returnBtn[1], returnBtn[2], returnBtn[3])) {
            UtilAPI.initButtonSelect();
            secondUIMainIdx = 1;
            BaseInput.clearState();
         } else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            secondUIMainIdx = 1;
            BaseInput.clearState();
         } else if (secondUIMainIdx == 1) {
            if (BaseInput.isSingleKeyPressed(1)) {
               secondUIMainIdx = 0;
            } else if (BaseInput.isSingleKeyPressed(65536)) {
               confirm = true;
            }
         }
      }
      if (confirm || btnSelect == 2) {
         if (secondUIMainIdx == 1) {
            return 0;
         }
         BaseInput.clearState();
      }
      return -1;
   }

   static void drawBattleDetai() {
      // Arena title and time come from ArenaManage, otherwise the mail's; a null result shows the
      // fetching text and an empty one the no-result text.
      UIHandler.drawComSecondUI((short) 2921);
      int x = UtilAPI.ComSecondUI_X + 5;
      int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
      UtilAPI.drawBox(5, x, y, BOX_W, FONT_H * 2 + 6);
      if (GetIsReqArenaMsg()) {
         UtilAPI.drawString(ArenaManage.GetArenaRecordMsgById(chooseMesId), x + 5, y + 5, 0, 16383799);
         UtilAPI.drawString(UtilAPI.getDataString(ArenaManage.GetArenaRecordAttTimeById(chooseMesId)), x + 5,
               y + 5 + FONT_H, 0, 16383799);
      } else {
         UtilAPI.drawString(titles[0][choosedMesIdx], x + 5, y + 5, 0, 16383799);
         UtilAPI.drawString(UtilAPI.getDataString(sendTimes[0][choosedMesIdx]), x + 5, y + 5 + FONT_H, 0,
               16383799);
      }
      int boxY = y + (FONT_H * 2 + 11);
      UtilAPI.drawBox(5, x, boxY, BOX_W, BOX1_H);
      InfoPanel.drawScroll("battle", BOX_W + x - 5, boxY + 3, BOX1_H - 6);
      String result;
      if (GetIsReqArenaMsg()) {
         result = fight_result;
      } else {
         result = fightResults[choosedMesIdx];
      }
      if (result == null) {
         UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(133, "di_内容获取", null), x + 5, boxY + 5,
               8321219, 0, 0);
      } else if (result.equals("")) {
         UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1663, "di_无战役结果", null), x + 5,
               boxY + 5, 8321219, 0, 0);
      } else {
         BasePaint.setColor(8321219);
         BasePaint.drawStringRect(result, x + 5, boxY - InfoPanel.getPosInfo("battle")[5] + 5, x + 5, boxY + 5,
               BOX_W - 20, BOX1_H - 10);
      }
      UtilAPI.drawButton(returnBtn[0], returnBtn[1], 8, returnBtn[2], 2547, secondUIMainIdx == 1);
   }

    static boolean isVS;//攻防；是否可以点击“攻”查看战斗详情
    static int isVSShare;//攻防
    /**
     * runBattle uses 0 info page, 1 replay, 2 result, 3 own losses, 4 enemy losses.
     */
    static byte statusBattle;//0：无；1：回合进行；2：最终结果
    static long[][] ids;//seqid    ids[0]  战报信息
    static byte[] fightRecord_type;//战报类型type
    static String[] courseOfCombat;//攻占记录
    static int courseOfCombat_perPage;//攻占记录每页显示条数
    static int courseOfCombat_Length;//攻占记录条目长度
    static int courseOfCombat_curPage;//攻占记录当前页码
    static int courseOfCombat_pageMax;//攻占记录最大页码
    static String[] fightResults;//战役 + 攻防　最终结果
    static int choosedMesIdx;//列表中选中某个战报，在全局战报列表中的位置。ids[0][choosedMesIdx]-表示战报seqId。
    static long chooseMesId;// 战报信息，选中的战报seqId
    public static byte checkType;//查看战斗时使用 0代表军团 1战役
    public static short[] SecondContPos;//二级界面背景框信息
    public static short battleInfo_boxh;//战报详情上框的高
    public static byte battleinfo_labelidx;//战报 Label 焦点
    public static byte battleinfo_mainidx;//战报详情界面 0Label处　１command处

    public static void initBattleProcess(int aCheckType) {
        // Replay page: an attack command on its own row, then up, page indicator, down and return.
        // Gaps split the width left by four BW buttons into three. The starting page is 1, the
        // value just set as focus.
        checkType = (byte) aCheckType;
        BOX_W = UtilAPI.ComSecondUI_W - 10;
        BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - BH * 2 - 0;
        final String[] keys = new String[]{"process_war", "process_up", "process_page", "process_down", "process_return"};

        CommandList.destroy("process", true);
        Command.newCmd(keys[0], 8, 3136, 3136, "", BW2);//进攻
        Command.newCmd(keys[1], 8, 2612, 2612, "", BW);//上移
        Command.newCmd(keys[2], 8, -1, -1, "0/0", BW);//页码
        Command.newCmd(keys[3], 8, 2617, 2617, "", BW);//下移
        Command.newCmd(keys[4], 8, 2547, 2547, "", BW);//返回
        if (0 == CommandList.newCmdGroup("process")) {
            final int space = (UtilAPI.ComSecondUI_W - BW * 4 - 10) / 3;
            final int dy = UtilAPI.ComSecondUI_H + UtilAPI.ComSecondUI_Y - 5 - BH;
            CommandList.addGroupCmd("process", keys[0], UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - BH * 2);
            CommandList.addGroupCmd("process", keys[1], UtilAPI.ComSecondUI_X + 5, dy);
            CommandList.addGroupCmd("process", keys[2], UtilAPI.ComSecondUI_X + 5 + BW + space, dy);
            CommandList.addGroupCmd("process", keys[3], UtilAPI.ComSecondUI_X + 5 + (space + BW) * 2, dy);
            CommandList.addGroupCmd("process", keys[4], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, dy);
        }

        battlePro_mainidx = 1;/**选中处于进攻*/
        setBattleProcessPanel(battlePro_mainidx);

        // Clears leftover page-number input.
        BaseInput.clearText("compage");
        BaseInput.clearText();
    }

    public static void setBattleProcessPanel(int cpage) {
        InfoPanel.destroy("battle");
        InfoPanel.newInfoPanel("battle", new short[]{(short) (UtilAPI.ComSecondUI_X + 5),
                (short) (UtilAPI.ComSecondUI_CONTENT_Y + 10), (short) (BOX_W), (short) (BOX1_H - 10)});
        CombatProcessCont = SentenceExtraction.getSentenceByTitle(133, "di_内容获取", null);
        // The page indicator shows current/max before any content check.
        Command.resetDec("process_page", courseOfCombat_curPage + "/" + courseOfCombat_pageMax);
        if (courseOfCombat == null)
            return;
        int cc = courseOfCombat_perPage;//每页显示条目
        int curLen;
        int len = courseOfCombat_Length;
        if (cpage * cc <= len)
            curLen = cc * cpage;
        else
            curLen = len;/** len < curLen */
        int showTitleid = (cpage - 1) * courseOfCombat_perPage;
        if (showTitleid > courseOfCombat_Length)
            return;
        if (showTitleid >= 0) {
            String content = "";
            for (int i = showTitleid; i < curLen; i++) {
                if (courseOfCombat[i] != null)
                    content += (courseOfCombat[i]) + "\n";
            }
            if (!content.equals(""))
                CombatProcessCont = content;
        }
        int h = UtilAPI.getStringInRectHeight(CombatProcessCont, BOX_W - 20);
        InfoPanel.setSize("battle", BOX_W - 10, h);
    }

    /**
     * Scrolls the panel or runs the commands: up and down fetch a page whose lines are not cached,
     * and the page command opens numeric input whose valid value (1 to max, not the current page)
     * requests that page. Returns 0 on return.
     */
    public static int runBattleProcess() {
        int behave;
        behave = InfoPanel.run("battle", battlePro_mainidx == 0 ? 3 : 2);
        if (behave == 2) {
            BaseInput.clearState();
        }
        if (behave == 2 || InfoPanel.getPosInfo("battle")[3] >= InfoPanel.getPosInfo("battle")[7] && battlePro_mainidx == 0) {
            battlePro_mainidx = 1;
        }

        // Key 131072 focuses the first command and 262144 the last.
        if (BaseInput.isSingleKeyPressed(131072)) {
            battlePro_mainidx = 1;/**选中处于command上*/
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("process", 0);
            BaseInput.clearState();
        } else if (BaseInput.isSingleKeyPressed(262144)) {
            battlePro_mainidx = 1;
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("process", CommandList.getCmdNum("process") - 1);
            BaseInput.clearState();
        }
        if (battlePro_mainidx == 1 && CommandList.getSelectIdx("process") == 0) {
            if (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) {
                battlePro_mainidx = 0;
                BaseInput.clearState();
            }
        }
        String tmpStr = CommandList.run("process", battlePro_mainidx == 1 ? 3 : 2);
        if (tmpStr.endsWith("2")) {
            byte idx = CommandList.getSelectIdx("process");
            // Attack enters the fight for this report through ArmyActionManage, passing 4.
            if (idx == 0) {//进攻
                ArmyActionManage.enterFight(chooseMesId, 4);
            } else if (idx == 1) {//上移page
                if (courseOfCombat_curPage > 1) {
                    setBattleProcessPanel(--courseOfCombat_curPage);
                    if (CombatProcessCont.startsWith(SentenceExtraction.getSentenceByTitle(133, "di_内容获取", null))) {
                        // checkType 0 requests through this class, 1 through BattleField.
                        if (checkType == 0)//军团
                            reqCheckCourseOfCombat(chooseMesId, courseOfCombat_curPage);
                        else if (checkType == 1)//战役
                            BattleField.reqCheckCourseOfCombat(chooseMesId, courseOfCombat_curPage);
                    }
                }
            } else if (idx == 2) {//page
                // 调用InputText组件输入页码
                BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", null), "" + courseOfCombat_curPage, 0, 1, 5, 1, false);
            } else if (idx == 3) {//下移page
                if (courseOfCombat_curPage < courseOfCombat_pageMax) {
                    setBattleProcessPanel(++courseOfCombat_curPage);
                    if (CombatProcessCont.startsWith(SentenceExtraction.getSentenceByTitle(133, "di_内容获取", null))) {
                        if (checkType == 0)//军团
                            reqCheckCourseOfCombat(chooseMesId, courseOfCombat_curPage);
                        else if (checkType == 1)//战役
                            BattleField.reqCheckCourseOfCombat(chooseMesId, courseOfCombat_curPage);
                    }
                }
            } else if (idx == 4) {//返回
                CommandList.destroy("process", true);
                InfoPanel.destroy("battle");
                return 0;
            }
        } else if (tmpStr.endsWith("1")) {
            battlePro_mainidx = 1;
        }

        String compage = BaseInput.getText("compage");
        if (!compage.equals("") && BaseUtil.isDigital(compage)) {//输入页码
            if (courseOfCombat_curPage != 0 && !compage.equals(courseOfCombat_curPage + "")) {
                if (CombatProcessCont != null) {
                    int t = BaseUtil.intValue(compage);
                    if (t >= 1 && t <= courseOfCombat_pageMax) {
                        courseOfCombat_curPage = t;
                        if (checkType == 0)//军团
                            reqCheckCourseOfCombat(chooseMesId, t);
                        else if (checkType == 1)//战役
                            BattleField.reqCheckCourseOfCombat(chooseMesId, t);
                        setBattleProcessPanel(courseOfCombat_curPage);
                        BaseInput.clearText("compage");
                        BaseInput.clearText();
                    }
                }
            }
        }
        if (CombatProcessCont == null) {
            UtilAPI.showHourGlass();
        }

        return -1;
    }

    /**
     * Null content shows the fetching text, empty content the no-result text, otherwise the
     * scrolled text.
     */
    public static void drawBattleProcess() {
        UIHandler.drawComSecondUI((short) 2857);/** comUI 二级界面1 */
        int dx = UtilAPI.ComSecondUI_X + 5;
        int dy = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        UtilAPI.drawBox(5, dx, dy, BOX_W, BOX1_H);
        InfoPanel.drawScroll("battle", dx + BOX_W - 5, dy + 3, BOX1_H - 6);
        String message;
        if (CombatProcessCont == null) {
            message = SentenceExtraction.getSentenceByTitle(133, "di_内容获取", null);
            UtilAPI.drawStokeText(message, dx + 5, dy + 5, 8321219, 0, 0);
        } else if (CombatProcessCont.equals("")) {
            message = SentenceExtraction.getSentenceByTitle(1663, "di_无战役结果", null);
            UtilAPI.drawStokeText(message, dx + 5, dy + 5, 8321219, 0, 0);
        } else {//绘制已经获取的战场信息
            short yy = InfoPanel.getPosInfo("battle")[5];
            BasePaint.setColor(8321219);
            BasePaint.drawStringRect(CombatProcessCont, dx + 5, dy - yy + 5, dx + 5, dy + 5, BOX_W - 20, BOX1_H - 10);
        }
        CommandList.draw("process", battlePro_mainidx == 1, true);
    }

    static void initBattleInfo() {

        /**
         * 设置战报详情背景
         */
        int w1 = BaseRes.getResHeight(1876, 0);
        SecondContPos = new short[]{
                (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + w1 + 5), (short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - w1 - 10)};
        // Content box below the tab strip; battleInfo_boxh leaves room for two button rows and 10
        // px.
        battleInfo_boxh = (short) (SecondContPos[3] - BH * 2 - 10);

        final String[] keys = new String[]{"battle_result", "battle_process", "battle_del", "battle_return"};

        LablePanel.destory("battle");
        LablePanel.newLablePanel("battle", new short[]{(short) UtilAPI.ComSecondUI_X, (short) UtilAPI.ComSecondUI_CONTENT_Y, (short) UtilAPI.ComSecondUI_W, (short) UtilAPI.ComSecondUI_CONTENT_H});
        /**静态已经输入*/
        for (int i = 0; i < 3; i++) {
            LablePanel.addTab("battle", BattleInfoMainTabs[i], null);
        }
        // -1 forces the first run to build the selected label.
        battleinfo_labelidx = -1;

        CommandList.destroy("battle", true);
        Command.newCmd(keys[0], 8, 2921, 2921, null, BW2 + 30);/** 战斗结果 */
        Command.newCmd(keys[1], 8, 2857, 2857, null, BW2 + 30);/** 战报回放 */
        Command.newCmd(keys[2], 8, 2643, 2643, "删除", BW);/** 删除 */
        Command.newCmd(keys[3], 8, 2547, 2547, "返回", BW);/** 返回 */
        // Result and replay stack on the left, delete sits between replay and return on the second
        // row; in arena mode delete is placed off screen at x -BW.
        if (0 == CommandList.newCmdGroup("battle")) {
            final int dy = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - BH * 2;
            final int space = (UtilAPI.ComSecondUI_W - 10 - (BW2 + 30 + BW * 2)) / 2;//间距
            /** ---dy---btn整行,----dy + BH---btn第二行 */
            CommandList.addGroupCmd("battle", keys[0], UtilAPI.ComSecondUI_X + 5, dy);/** 战斗结果 */
            CommandList.addGroupCmd("battle", keys[1], UtilAPI.ComSecondUI_X + 5, dy + BH + 5);/** 战报回放 */
            if (GetIsReqArenaMsg())
                CommandList.addGroupCmd("battle", keys[2], -BW, BH);
            else
                CommandList.addGroupCmd("battle", keys[2], UtilAPI.ComSecondUI_X + 5 + BW2 + 30 + space, dy + BH + 5);/** 删除 */
            CommandList.addGroupCmd("battle", keys[3], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, dy + BH + 5);
        }

        // Focus starts on the command row at replay.
        CommandList.setSelectIdx("battle", 1);
        battleinfo_mainidx = 1;
    }

    /**
     * Selects label 0 to 2 and clears battleinfo_labelidx so the next run rebuilds it.
     */
    public static void setBattleInfoLabel(int aBattleInfo_labelidx) {
        if (aBattleInfo_labelidx >= 0 && aBattleInfo_labelidx < 3) {
            battleinfo_labelidx = -1;// to initLabel
            LablePanel.setSelectIdx("battle", aBattleInfo_labelidx);
        }
    }

    /**
     * Runs the label strip, command row and current label; returns 0 after delete or exit, -1
     * otherwise.
     */
    static int runBattleInfo() {

        int OK_RETURN = 0;
        int btnIdx = UtilAPI.runButtonSelect();
        if (btnIdx == 0) {// focus on label

            byte t_labelIdx = battleinfo_labelidx;
            LablePanel.run("battle", 3);
            battleinfo_labelidx = (byte) LablePanel.getSelectIdx("battle");

            // Key 1 on the first command moves focus up into the label content.
            if ((battleinfo_mainidx == 1) && CommandList.getSelectIdx("battle") == 0) {//上
                if (BaseInput.isSingleKeyPressed(1)) {
                    battleinfo_mainidx = 0;
                    BaseInput.clearState();
                }
            }

            if (BaseInput.isSingleKeyPressed(262144)) {
                battleinfo_mainidx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("battle", CommandList.getCmdNum("battle") - 1);
                BaseInput.clearState();
                return -1;
            }

            String tmpStr = CommandList.run("battle", battleinfo_mainidx == 1 ? 3 : 2);
            if (tmpStr.endsWith("2")) {
                OK_RETURN = 1;
                BaseInput.clearState();
            } else {
                if (tmpStr.endsWith("1")) {
                    battleinfo_mainidx = 1;
                    BaseInput.clearState();
                    return -1;
                }
            }

            // Same label: run it (detail and generals report focus; awards has no list, so focus
            // stays on the commands). New label: build it.
            if (t_labelIdx == battleinfo_labelidx) {
                int newLabel = -1;
                if (battleinfo_labelidx == 0) {
                    newLabel = runBattleTabDetail();
                } else if (battleinfo_labelidx == 1) {
                    battleinfo_mainidx = 1;
                } else if (battleinfo_labelidx == 2) {
                    newLabel = runBattleTabGeneral();
                }
                if (newLabel >= 0) {
                    battleinfo_mainidx = (byte) newLabel;
                }
            } else {// initLabelInfo;
                if (battleinfo_labelidx == 0) {
                    initBattleTabDetail();
                } else if (battleinfo_labelidx == 2) {
                    initBattleTabGeneral();
                }
            }
        }

        if (btnIdx == 2 || OK_RETURN == 1) {//enter
            if (battleinfo_mainidx == 1) {
                byte cmdIdx = CommandList.getSelectIdx("battle");
                // Result: outside arena mode it is blocked with a tip for record types 5 and 11;
                // otherwise the result is requested if missing and the result page opens.
                if (cmdIdx == 0) {//查看战斗
                    if (!isVS && fightRecord_type[choosedMesIdx] == 5) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1717, "di_提示攻打结果", null));
                    } else if (!isVS && fightRecord_type[choosedMesIdx] == 11) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1718, "di_提示上轮结果", null));
                    } else {

                        if (fightResults[choosedMesIdx] == null) {
                            reqFightResult(chooseMesId);
                        }
                        initBattleDetail();
                        statusBattle = 2;
                        isVSShare = 0;
                    }
                } else if (cmdIdx == 1) {
                    // Replay: drops cached lines and requests page 1.
                    initBattleProcess(0);
                    statusBattle = 1;

                    /* reset */
                    courseOfCombat = null;
                    reqCheckCourseOfCombat(chooseMesId, 1);
                } else if (cmdIdx == 2) {// delete
                    // Delete only acts outside arena mode; it requests deletion and closes the
                    // page.
                    if (!GetIsReqArenaMsg()) {
                        reqCtrlMsg(0, -1, ids[0][choosedMesIdx]);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1686, "di_联网删某邮件", null));
                        return 0;
                    }
                } else if (cmdIdx == 3) {// exit
                    return 0;
                }
            } else if (battleinfo_mainidx == 0) {
                // With focus in the detail label, confirm runs the focused check command.
                if (battleinfo_labelidx == 0) {
                    choosedBattleTabDetail();
                }
            }
        }
        return -1;
    }

    static void drawBattleInfo() {
        UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, 60);
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2911, false);/** 　装饰*/
        LablePanel.draw("battle");

        CommandList.draw("battle", battleinfo_mainidx == 1, true);

        byte labelIdx = battleinfo_labelidx;
        if (labelIdx == 0) {// 战报详情
            drawBattleTabDetail();
        } else if (labelIdx == 1) {
            drawBattleTabAward();
        } else if (labelIdx == 2) {
            drawBattleTabGeneral();
        }
    }

    /**
     * Detail label: seven label/value rows with four check commands beside rows 3 to 6 (0-based).
     * Item height is the larger of FONT_H and BH plus 2; the panel is sized for seven rows plus
     * 10.
     */
    public static void initBattleTabDetail() {
        String battleinfoDetail_cmdname[] = {"battledetail_check1", "battledetail_check2", "battledetail_check3", "battledetail_check4"};

        CommandList.destroy("battledetail", true);
        Command.newCmd(battleinfoDetail_cmdname[0], 8, 2545, 2545, "查看", BW);
        Command.newCmd(battleinfoDetail_cmdname[1], 8, 2545, 2545, "查看", BW);
        Command.newCmd(battleinfoDetail_cmdname[2], 8, 2545, 2545, "查看", BW);
        Command.newCmd(battleinfoDetail_cmdname[3], 8, 2545, 2545, "查看", BW);

        int itemH = FONT_H > BH ? FONT_H : BH;
        itemH += 2;
        if (0 == CommandList.newCmdGroup("battledetail")) {
            int ydiv = SecondContPos[1] + 5 + 3 * itemH;
            CommandList.addGroupCmd("battledetail", battleinfoDetail_cmdname[0], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv);
            CommandList.addGroupCmd("battledetail", battleinfoDetail_cmdname[1], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv + itemH);
            CommandList.addGroupCmd("battledetail", battleinfoDetail_cmdname[2], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv + 2 * itemH);
            CommandList.addGroupCmd("battledetail", battleinfoDetail_cmdname[3], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv + 3 * itemH);
        }

        InfoPanel.destroy("battledetail");

        InfoPanel.newInfoPanel("battledetail", new short[]{SecondContPos[0], SecondContPos[1], SecondContPos[2], MessageManage.battleInfo_boxh});

        InfoPanel.setSize("battledetail", SecondContPos[2], itemH * 7 + 10);
        // Share button: arena uses isVSShare (1 ranking share, 2 hide); mail reports share only
        // when the result text equals a fixed victory string, chosen by record type 1, 5 or other.
        if (isVSShare == 1) {
            Share.initShareBtn(Share.di_竞技排名);
            isVSShare = 0;
        } else if (isVSShare == 2) {
            Share.initShareBtn("");  //为了隐藏已经存在的分享按钮
            isVSShare = 0;
        } else {
            if (fightRecord_result[choosedMesIdx] != null) {
                if (fightRecord_result[choosedMesIdx].equals("我军胜利!")) {
                    int temp = fightRecord_type[choosedMesIdx];
                    if (temp == 1) {  //掠夺成功
                        Share.initShareBtn(Share.di_掠夺成功);
                    } else if (temp == 5) { //占领资源
                        Share.initShareBtn(Share.di_占领资源);
                    } else { //战报
                        Share.initShareBtn(Share.di_战报);
                    }
                } else {
                    Share.initShareBtn("");  //为了隐藏已经存在的分享按钮
                }
            } else {
                Share.initShareBtn(""); //为了隐藏已经存在的分享按钮
            }
        }
    }

    /**
     * Returns 1 to hand focus to the command row when key 2 is pressed on the last check, 0 after
     * a check fires or gains focus, -1 otherwise. Focusing the first check scrolls to the top, the
     * third or fourth to the bottom.
     */
    public static int runBattleTabDetail() {
        byte oldKey = CommandList.getSelectIdx("battledetail");
        if ((oldKey == (CommandList.getCmdNum("battledetail") - 1))
                && BaseInput.isSingleKeyPressed(2)) {
            if (battleinfo_mainidx == 0) {
                BaseInput.clearState();
                return 1;
            }
        }
        byte keyState = (byte) ((battleinfo_mainidx == 0) ? 3 : 2);
        String ret = CommandList.run("battledetail", keyState);
        if (ret.endsWith("2")) {
            choosedBattleTabDetail();
            BaseInput.clearState();
            return 0;

        } else if (ret.endsWith("1")) {
            BaseInput.clearState();
            return 0;
        }

        InfoPanel.run("battledetail", 2);

        byte newkey = CommandList.getSelectIdx("battledetail");
        if (oldKey != newkey) {
            if (newkey == 0) {
                InfoPanel.getPosInfo("battledetail")[5] = 0;
            } else if (newkey > (2 - 1)) {
                int dscpos = InfoPanel.getPosInfo("battledetail")[7] - InfoPanel.getPosInfo("battledetail")[3];
                if (dscpos > 0) {
                    InfoPanel.getPosInfo("battledetail")[5] = (short) dscpos;
                }
            }
        }

        // keep the check buttons aligned with the scrolled panel content
        String battleinfoDetail_cmdname[] = {"battledetail_check1", "battledetail_check2", "battledetail_check3", "battledetail_check4"};
        int itemH = FONT_H > BH ? FONT_H : BH;
        itemH += 2;
        int ydiv = SecondContPos[1] + 5 + 3 * itemH;
        short dscpos = InfoPanel.getPosInfo("battledetail")[5];
        CommandList.setGroupCmdPos("battledetail", battleinfoDetail_cmdname[0], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv - dscpos);
        CommandList.setGroupCmdPos("battledetail", battleinfoDetail_cmdname[1], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv + itemH - dscpos);
        CommandList.setGroupCmdPos("battledetail", battleinfoDetail_cmdname[2], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv + 2 * itemH - dscpos);
        CommandList.setGroupCmdPos("battledetail", battleinfoDetail_cmdname[3], UtilAPI.ComSecondUI_X + (int) SecondContPos[2] - BW, ydiv + 3 * itemH - dscpos);

        return -1;
    }

    /**
     * Checks 0 and 2 open the enemy-loss page on labels 0 and 1; checks 1 and 3 the own-loss page
     * on labels 0 and 1.
     */
    public static void choosedBattleTabDetail() {
        byte idx = CommandList.getSelectIdx("battledetail");
        if (idx == 0) {
            statusBattle = 4;
            initBattleEneLose();
        } else if (idx == 1) {
            statusBattle = 3;
            initBattleLose();
        } else if (idx == 2) {
            statusBattle = 4;
            initBattleEneLose();
            setBattleEneLoseLabel(1);
        } else if (idx == 3) {
            statusBattle = 3;
            initBattleLose();
            setBattleLoseLabel(1);
        }
    }

    /**
     * Values fall back to the failed sentence when data is missing; captives show list lengths,
     * kills and losses the numeric totals, both gated on the aim being present.
     */
    public static void drawBattleTabDetail() {
        final int ComSecondUI_X = UtilAPI.ComSecondUI_X;
        final int ComSecodnUI_BOXEDGE = 5;
        UtilAPI.drawBox(5, SecondContPos[0], SecondContPos[1], SecondContPos[2] + ComSecodnUI_BOXEDGE, MessageManage.battleInfo_boxh);
        InfoPanel.drawScroll("battledetail", ComSecondUI_X + (int) SecondContPos[2] + 3, SecondContPos[1], MessageManage.battleInfo_boxh);

        int dscpos = InfoPanel.getPosInfo("battledetail")[5];
        int oldClip[] = BasePaint.getClip();
        BasePaint.setClip(SecondContPos[0], SecondContPos[1] + ComSecodnUI_BOXEDGE, SecondContPos[2] + ComSecodnUI_BOXEDGE, MessageManage.battleInfo_boxh - (2 * ComSecodnUI_BOXEDGE));

        int basex = SecondContPos[0] + ComSecodnUI_BOXEDGE;
        int y = SecondContPos[1] + ComSecodnUI_BOXEDGE;
        int itemH = FONT_H > BH ? FONT_H : BH;
        itemH += 2;
        y -= dscpos;
        String valueFailed = SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", null);
        String labels[] = {SentenceExtraction.getSentenceByTitle(1438, "di_时间", null) + ":", SentenceExtraction.getSentenceByTitle(27, "di_军队目标", null), SentenceExtraction.getSentenceByTitle(2110, "di_结果", null) + ":", SentenceExtraction.getSentenceByTitle(2085, "di_俘虏将领", null) + ":", SentenceExtraction.getSentenceByTitle(2069, "di_被俘奖励", null) + ":", SentenceExtraction.getSentenceByTitle(1687, "di_联网消灭敌兵", null), SentenceExtraction.getSentenceByTitle(1688, "di_联网损失兵力", null)};
        final String values[];
        if (GetIsReqArenaMsg() == true) {
            values = new String[]{UtilAPI.getDataString(ArenaManage.GetArenaRecordAttTimeById(chooseMesId)), fight_aim != null && !fight_aim.equals("") ? fight_aim : valueFailed, (fight_result == null || fight_result.equals("")) ? valueFailed : fight_result, fight_captiveinfos == null ? valueFailed : (fight_captiveinfos.length + ""), fight_becaptiveinfos == null ? valueFailed : (fight_becaptiveinfos.length + ""), (fight_aim == null || fight_aim.equals("")) ? valueFailed : (fight_killsoldiernums + ""), (fight_aim == null || fight_aim.equals("")) ? valueFailed : (fight_deadsoldiernum + ""),};
        } else {
            values = new String[]{(sendTimes == null || sendTimes[0] == null) ? valueFailed : UtilAPI.getDataString(sendTimes[0][MessageManage.choosedMesIdx]), (fightRecord_aim != null && fightRecord_aim[MessageManage.choosedMesIdx] != null) ? fightRecord_aim[MessageManage.choosedMesIdx] : valueFailed, (fightRecord_result != null && fightRecord_result[MessageManage.choosedMesIdx] != null) ? fightRecord_result[MessageManage.choosedMesIdx] : valueFailed, (fightRecord_captiveInfos == null || fightRecord_captiveInfos[MessageManage.choosedMesIdx] == null) ? valueFailed : (fightRecord_captiveInfos[choosedMesIdx].length + ""), (fightRecord_beCaptiveInfos == null || fightRecord_beCaptiveInfos[MessageManage.choosedMesIdx] == null) ? valueFailed : (fightRecord_beCaptiveInfos[choosedMesIdx].length + ""), (fightRecord_aim == null || fightRecord_aim[MessageManage.choosedMesIdx] == null) ? valueFailed : (fightRecord_killSoldierNums[choosedMesIdx] + ""), (fightRecord_aim == null || fightRecord_aim[MessageManage.choosedMesIdx] == null) ? valueFailed : (fightRecord_deadSoldierNums[choosedMesIdx] + ""),};
        }

        for (int j = 0; j < values.length; j++) {
            UtilAPI.drawString(labels[j], basex, y, 0, 0xCCCCCC);
            UtilAPI.drawString(values[j], basex + BasePaint.getStringWidth(labels[j]), y, 0, 0x7ef8c3);
            y += itemH;
        }

        CommandList.draw("battledetail", battleinfo_mainidx == 0, false);

        BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);

        Share.drawShareBtn(SecondContPos[0] + SecondContPos[2] - 21, SecondContPos[1] - 28);
    }

    /**
     * Empty awards show the no-spoils text, null awards the failed text.
     */
    public static void drawBattleTabAward() {
        final int ComSecodnUI_BOXEDGE = 5;
        UtilAPI.drawBox(5, SecondContPos[0], SecondContPos[1], SecondContPos[2], MessageManage.battleInfo_boxh);

        int basex = SecondContPos[0] + ComSecodnUI_BOXEDGE;
        int y = SecondContPos[1] + ComSecodnUI_BOXEDGE;
        if (GetIsReqArenaMsg() == true) {
            if (fight_awards != null) {
                if (fight_awards.equals("")) {
                    UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1719, "di_提示无战利品", null),
                            basex, y, 0, 0xCCCCCC);
                } else {
                    BasePaint.setColor(0xCCCCCC);
                    BasePaint.drawStringRect(fight_awards,
                            basex, y, basex, y,
                            SecondContPos[2] - (2 * ComSecodnUI_BOXEDGE),
                            MessageManage.battleInfo_boxh - (2 * ComSecodnUI_BOXEDGE));
                }
            } else {
                UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", null),
                        basex, y, 0, 0xCCCCCC);
            }
        } else {
            if (fightRecord_awards != null && fightRecord_awards[choosedMesIdx] != null) {
                if (fightRecord_awards[choosedMesIdx].equals("")) {
                    UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1719, "di_提示无战利品", null),
                            basex, y, 0, 0xCCCCCC);
                } else {
                    BasePaint.setColor(0xCCCCCC);
                    BasePaint.drawStringRect(fightRecord_awards[choosedMesIdx],
                            basex, y, basex, y,
                            SecondContPos[2] - (2 * ComSecodnUI_BOXEDGE),
                            MessageManage.battleInfo_boxh - (2 * ComSecodnUI_BOXEDGE));
                }
            } else {
                UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", null),
                        basex, y, 0, 0xCCCCCC);
            }
        }
    }

    /**
     * One 60 px item per role info string of this report.
     */
    public static void initBattleTabGeneral() {
        ItemList.destroy("battleGene");
        if (ItemList.newItemList("battleGene", new short[]{SecondContPos[0], SecondContPos[1], SecondContPos[2], MessageManage.battleInfo_boxh}) == 0) {
            int rinfo = 0;
            if (fightRecord_roleInfos != null && fightRecord_roleInfos[choosedMesIdx] != null) {
                rinfo = fightRecord_roleInfos[choosedMesIdx].length;
            }
            for (int i = 0; i < rinfo; i++) {
                ItemList.addItem("battleGene", 60);
            }
        }
    }

    /**
     * Returns 1 to hand focus to the commands when empty or when the result equals the item count,
     * 0 when an item is selected or focused.
     */
    public static int runBattleTabGeneral() {
        byte keyState = (byte) ((battleinfo_mainidx == 0) ? 3 : 2);
        int ret = ItemList.runItemList("battleGene", keyState);

        if (ItemList.getItemNum("battleGene") <= 0) {
            if (battleinfo_mainidx == 0) {
                return 1;
            }
        }

        if (ret == ItemList.getItemNum("battleGene") && battleinfo_mainidx == 0) {
            battleinfo_mainidx = 1;
            BaseInput.clearState();
            return 1;
        }
        if (ret <= -100) {
            battleinfo_mainidx = 0;
            BaseInput.clearState();
            return 0;
        }
        if (ret >= 10000) {
            battleinfo_mainidx = 0;
            BaseInput.clearState();
            return 0;
        }

        return -1;
    }

    /**
     * Each entry is split on newlines; the first line is drawn as a heading and up to two more 20
     * px apart below it.
     */
    public static void drawBattleTabGeneral() {
        short x = ItemList.getPosInfo("battleGene")[0];
        short y = ItemList.getPosInfo("battleGene")[1];
        short w = ItemList.getPosInfo("battleGene")[2];
        short h = ItemList.getPosInfo("battleGene")[3];

        if (ItemList.getItemNum("battleGene") <= 0) {
            UtilAPI.drawBox(5, x, y, w, h);

            int basex = x + 5;

            int y2 = y + 10;
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1720, "di_提示无将领", null),
                    basex, y2, 0x7ef8c3, 0x000000, 0);

        } else {
            ItemList.drawScroll("battleGene", x + w, y, h);

            int scrollTop = ItemList.getPosInfo("battleGene")[5] / ItemList.getItemNum("battleGene") - 3;
            final short scrollY = ItemList.getPosInfo("battleGene")[4];
            int oldClip[] = BasePaint.getClip();
            BasePaint.setClip(x, y - 3, w, h);
            for (int i = 0; i < ItemList.getItemNum("battleGene"); i++) {
                int basey = ItemList.getItemPos("battleGene", i);

                if ((basey + scrollTop - scrollY) <= 0 || (basey - scrollY) > h) //超出删除
                {
                    continue;
                }
                boolean isShow = (ItemList.getSelectIdx("battleGene") == i) && (battleinfo_mainidx == 0);
                int boxY = y + basey;
                UtilAPI.drawBox(5, x, boxY - scrollY, w, scrollTop);
                int textY = y - scrollY + basey;
                int lv1LabelColor = 0xCCCCCC;
                int lv2LabelColor = 0x32c859;
                String tempString = null;
                String lines[] = null;
                int n = 3;
                if (GetIsReqArenaMsg() == true) {
                    tempString = fight_roleinfos[i];
                    lines = ExtAPI.split(tempString, "\n");
                    n = lines.length;
                    if (n > 3) {
                        n = 3;
                    }

                } else {
                    tempString = fightRecord_roleInfos[choosedMesIdx][i];
                    lines = ExtAPI.split(tempString, "\n");
                    n = lines.length;
                    if (n > 3) {
                        n = 3;
                    }
                }

                // The first line is drawn in 0xCCCCCC, later lines in 0x32c859.
                String tempName = lines[0];
                UtilAPI.drawString(tempName, x + 5, textY, 0, lv1LabelColor);
                for (int k = 1; k < n; k++) {
                    UtilAPI.drawString(lines[k], x + 5, textY + (k * 20), 0, lv2LabelColor);
                }

                if (isShow == true) {
                    UtilAPI.drawBox(3, x - 2, boxY - 3 - scrollY, w + 4, scrollTop + 6);
                }
            }
            BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
        }
    }

//	被俘将领
	static String[] fight_becaptiveinfos;

	// ------------------------------战斗失败
	static byte battlelose_mainidx;
	/**
	 * Own-loss page: two labels (captured generals, soldiers) and a return command; BOX1_H leaves
	 * one button row.
	 */
	static void initBattleLose() {
		int h = BaseRes.getResHeight(1876, 0);
		SecondContPos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + h + 5),
		(short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - h - 10) };
		BOX1_H = SecondContPos[3] - BH - 5;

		final String[] cmd = { "enemylose_return" };
		// 标签页
		int mainX = UtilAPI.ComSecondUI_X;
		int mainY = UtilAPI.ComSecondUI_CONTENT_Y;
		LablePanel.destory("enemylose");
		LablePanel.newLablePanel("enemylose", new short[] { (short) mainX, (short) mainY, (short) UtilAPI.ComSecondUI_W,
				(short) UtilAPI.ComSecondUI_CONTENT_H });
		for (int i = 0; i < 2; i++) {
			LablePanel.addTab("enemylose", OwnEnemyLossTabs[i], null);
		}
		// 按钮
		CommandList.destroy("enemylose", true);
		Command.newCmd(cmd[0], 8, 2547, 2547, "返回", BW);
		if (CommandList.newCmdGroup("enemylose") == 0) {
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;
			CommandList.addGroupCmd("enemylose", cmd[0], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, y);
		}

		battlelose_mainidx = 0;
		battlelose_labelidx = -1;
	}
	/**
	 * Selects label 0 or 1 and clears the index so the next run rebuilds it.
	 */
	public static void setBattleLoseLabel(int idx) {
		if (idx < 0 || idx > 1) { return; }
		battlelose_labelidx = -1;
		LablePanel.setSelectIdx("enemylose", idx);
	}
	/**
	 * Returns 0 only when return is activated with focus on the command row.
	 */
	static int runBattleLose() {
		int runButtonSelect = UtilAPI.runButtonSelect();
		int result = 0;
		if (runButtonSelect == 0) {
			byte oldidx = battlelose_labelidx;
			LablePanel.run("enemylose", 3);
			battlelose_labelidx = (byte) LablePanel.getSelectIdx("enemylose");
			if (battlelose_mainidx == 1 && CommandList.getSelectIdx("enemylose") == 0
					&& (BaseInput.isSingleKeyPressed(1)
							|| BaseInput.isSteadyKeyPressed(1))) {
				battlelose_mainidx = 0;
				BaseInput.clearState();
			}
			if (BaseInput.isSingleKeyPressed(262144)) {
				battlelose_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("enemylose", CommandList.getCmdNum("enemylose") - 1);
				BaseInput.clearState();
				return -1;
			}

			String cmd = CommandList.run("enemylose", (battlelose_mainidx == 1) ? 3 : 2);
			if (cmd.endsWith("2")) {// 返回按钮
				BaseInput.clearState();
				result = 1;
			} else if (cmd.endsWith("1")) {
				battlelose_mainidx = 1;
				BaseInput.clearState();
				return -1;
			}
			byte newidx = battlelose_labelidx;
			if (oldidx == newidx) {
				int idx = -1;
				if (newidx == 0) {
					idx = runBattleLoseTabGeneral();
				} else if (newidx == 1) {
					idx = runBattleLoseTabSoldier();
				}
				if (idx >= 0) {
					battlelose_mainidx = (byte) idx;
				}
			} else {
				if (newidx == 0) {
					initBattleLoseTabGeneral();
				} else if (newidx == 1) {
					initBattleLoseTabSoldier();
				}
			}
		}
		if ((runButtonSelect != 2 && result == 0) || battlelose_mainidx != 1) {
			return -1;
		} else
			return 0;
	}
	static void drawBattleLose() {
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, 60);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 3132, false);
		LablePanel.draw("enemylose");
		byte idx = battlelose_labelidx;
		if (idx == 0) {
			drawBattleLoseTabGeneral();
		} else if (idx == 1) {
			drawBattleLoseTabSoldier();
		}
		CommandList.draw("enemylose", battlelose_mainidx == 1, true);
	}
	// 被俘将领列表
	public static void initBattleLoseTabGeneral() {
		// One 60 px item per captured-general string.
		ItemList.destroy("battleloseGene");
		short[] rect = { SecondContPos[0], SecondContPos[1], SecondContPos[2], (short) BOX1_H };
		if (ItemList.newItemList("battleloseGene", rect) == 0) {
			int itemW = 60;
			if (GetIsReqArenaMsg()) {
				if (fight_becaptiveinfos != null)
					for (int i = 0; i < fight_becaptiveinfos.length; i++)
						ItemList.addItem("battleloseGene", itemW);
			} else {
				if (fightRecord_beCaptiveInfos != null && fightRecord_beCaptiveInfos[choosedMesIdx] != null)
					for (int i = 0; i < fightRecord_beCaptiveInfos[choosedMesIdx].length; i++)
						ItemList.addItem("battleloseGene", itemW);
			}
		}
	}
	public static int runBattleLoseTabGeneral() {
		// Returns 1 when empty or past the last item, 0 when an item is selected or focused.
		int select = ItemList.runItemList("battleloseGene", (battlelose_mainidx == 0) ? 3 : 2);
		// 无被俘将领
		if (ItemList.getItemNum("battleloseGene") <= 0 && battlelose_mainidx == 0) {
			return 1;
		}
		if (select == ItemList.getItemNum("battleloseGene") && battlelose_mainidx == 0) {
			battlelose_mainidx = 1;
			BaseInput.clearState();
			return 1;
		} else if (select <= -100) {
			battlelose_mainidx = 0;
			BaseInput.clearState();
			return 0;
		} else if (select >= 10000) {
			battlelose_mainidx = 0;
			BaseInput.clearState();
			return 0;
		}
		return -1;
	}
	public static void drawBattleLoseTabGeneral() {
		int x = ItemList.getPosInfo("battleloseGene")[0];
		int y = ItemList.getPosInfo("battleloseGene")[1];
		int w = ItemList.getPosInfo("battleloseGene")[2];
		int h = ItemList.getPosInfo("battleloseGene")[3];
		int txtX = x + 5;
		if (ItemList.getItemNum("battleloseGene") <= 0) {// 无被俘将领
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1664, "di_无被俘将领", null), txtX, y + 10, 0x7EF8C3, 0, 0);
		} else {
			ItemList.drawScroll("battleloseGene", x + w, y, h);
			int DH = ItemList.getPosInfo("battleloseGene")[5] / ItemList.getItemNum("battleloseGene") - 3;// 底格高度
			short curPos = ItemList.getPosInfo("battleloseGene")[4];// 当前滚动坐标
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(x, y - 3, w, h);
			for (int i = 0; i < ItemList.getItemNum("battleloseGene"); i++) {
				int pos = ItemList.getItemPos("battleloseGene", i) + DH;
				if (pos - curPos <= 0 || ItemList.getItemPos("battleloseGene", i) - curPos > h)
					continue;

				boolean hasFocus = (ItemList.getSelectIdx("battleloseGene") == i) && battlelose_mainidx == 0;
				pos += y - DH;
				UtilAPI.drawBox(5, x, pos - curPos, w, DH);

				pos = y - curPos + ItemList.getItemPos("battleloseGene", i);
				String v = GetIsReqArenaMsg() ? fight_becaptiveinfos[i] : fightRecord_beCaptiveInfos[choosedMesIdx][i];
				String[] tmp = ExtAPI.split(v, "\n");
				int seg = tmp.length;
				if (seg > 3)
					seg = 3;
				UtilAPI.drawString(tmp[0], txtX, pos, 0, 0xCCCCCC);
				for (int k = 1; k < seg; k++) {
					UtilAPI.drawString(tmp[k], txtX, pos + k * 20, 0, 0x32C859);
				}

				if (hasFocus) {
					pos -= 3;
					UtilAPI.drawBox(3, x - 2, pos, w + 4, DH + 6);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

			UIHandler.drawDownLine();
		}
	}
	// 士兵信息
	public static void initBattleLoseTabSoldier() {
		// Builds loseSoldierType as the union of dead and wounded soldier types: dead types in
		// order, then wounded types not already listed. Example: dead {3,10},{5,2} and wounded
		// {5,4},{7,1} give types 3, 5, 7.
		InfoPanel.destroy("battle");
		short[] rect = { SecondContPos[0], (short) (SecondContPos[1] + 5), SecondContPos[2],
						 (short) (BOX1_H - 10) };
		InfoPanel.newInfoPanel("battle", rect);
		short[][] ownKill = null;
		short[][] ownHurt = null;
		if (GetIsReqArenaMsg()) {
			ownKill = fight_deadsoldiers;
			ownHurt = fight_hurtsoldiers;
		} else {
			if (fightRecord_deadSoldierNums != null && fightRecord_deadSoldiers[choosedMesIdx] != null)
				ownKill = fightRecord_deadSoldiers[choosedMesIdx];
			if(fightRecord_hurtSoldiers!=null&&fightRecord_hurtSoldiers[choosedMesIdx]!=null)
				ownHurt=fightRecord_hurtSoldiers[choosedMesIdx];
		}

		// First pass only counts the union so the array can be sized exactly.
		int itemNum = 0;
		if( ownKill != null){
			itemNum = ownKill.length;
		}
		if(ownHurt != null){
			int allKill = itemNum;
			for (int ownHurtIndex = 0; ownHurtIndex < ownHurt.length; ownHurtIndex++) {
				boolean isRepeat = true;
				for (int ownKillIndex = 0; ownKillIndex < itemNum; ownKillIndex++) {
					if (ownHurt[ownHurtIndex][0] == ownKill[ownKillIndex][0]) {
						isRepeat = false;
						break;
					}
				}
				if (isRepeat) {//如果不跟死亡的有数据时
					allKill ++;  
				}
			}
			itemNum = allKill;
		}

		loseSoldierType = new short[itemNum];
		int killlength = 0;
		if(ownKill != null){
			killlength = ownKill.length;
			for ( int killIndex = 0; killIndex < killlength; killIndex++) {
				loseSoldierType[killIndex] = ownKill[killIndex][0];
			}
		}
		if(ownHurt != null){
			int killLoopIndex = killlength;
			for (int ownHurtIndex = 0; ownHurtIndex < ownHurt.length; ownHurtIndex++) {
				boolean isRepeat = true;
				for (int ownKillIndex = 0; ownKillIndex < killlength; ownKillIndex++) {
					if (ownHurt[ownHurtIndex][0] == ownKill[ownKillIndex][0]) {
						isRepeat = false;
						break;
					}
				}
				if (isRepeat) {//如果不跟死亡的有数据时
					loseSoldierType[killLoopIndex] = ownHurt[ownHurtIndex][0];
					killLoopIndex++;
				}
			}
		}
		

		// The panel is sized for one header row plus one row per type.
		int h = (int) (FONT_H * (loseSoldierType.length + 1));
		InfoPanel.setSize("battle", BOX_W - 10, h);
	}
	public static int runBattleLoseTabSoldier() {
		int idx = InfoPanel.run("battle", (battlelose_mainidx == 0) ? 3 : 2);
		if (idx != 2 && (InfoPanel.getPosInfo("battle")[3] < InfoPanel.getPosInfo("battle")[7] || battlelose_mainidx != 0))
			return -1;
		else {
			BaseInput.clearState();
			return 1;
		}
	}
	/**
	 * Three columns: type name, dead count and wounded count, 0 when the type is absent from that
	 * list. With the example above, type 5 shows 2 and 4 and type 7 shows 0 and 1.
	 */
	public static void drawBattleLoseTabSoldier() {
		UtilAPI.drawBox(5, SecondContPos[0], SecondContPos[1], SecondContPos[2]+5, BOX1_H);
		int x = SecondContPos[0] + 5;
		int y = SecondContPos[1] + 5;
		if (loseSoldierType.length > 0) {
			short[][] ownKill = null;
			short[][] ownHurt = null;
			if (GetIsReqArenaMsg()) {
				ownKill = fight_deadsoldiers;
				ownHurt = fight_hurtsoldiers;
			} else {
				if (fightRecord_deadSoldierNums != null && fightRecord_deadSoldiers[choosedMesIdx] != null) {
					ownKill = fightRecord_deadSoldiers[choosedMesIdx];
				}
				if(fightRecord_hurtSoldiers != null && fightRecord_hurtSoldiers[choosedMesIdx] != null){
					ownHurt = fightRecord_hurtSoldiers[choosedMesIdx];
				}
			}		
			
			InfoPanel.drawScroll("battle", SecondContPos[0] + SecondContPos[2] - 5, y, BOX1_H - 10);
			y -= InfoPanel.getPosInfo("battle")[5];
			int txtX = x + SecondContPos[2] / 3;
			int totalX = x + SecondContPos[2] * 2 / 3;
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(SecondContPos[0], SecondContPos[1] + 5, SecondContPos[2], BOX1_H - 10);
			// 兵种
			if (y + FONT_H > SecondContPos[1] + 5) {
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(843, "di_兵种", null), x + 15, y, 0,
						0x339999);
				// 阵亡
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1665, "di_阵亡", null), txtX, y, 0,
						0x339999);
				//伤兵
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(945, "di_伤兵", null), totalX, y, 0,
						0x339999);
			}

			y += FONT_H;
			for (int row = 0; row < loseSoldierType.length; row++) {
				if (y + FONT_H <= SecondContPos[1] + 5 || y >= SecondContPos[1] + 5 + BOX1_H)
					continue;
				UtilAPI.drawString((row + 1) + "." + Soldier.getName(loseSoldierType[row]), x, y + (FONT_H * row), 0,
						0x7EF8C3);
				// Dead count is looked up by type in the dead list.
				boolean canNotDead = true;
				if (ownKill != null) {
					for (int col = 0; col < ownKill.length; col++) {
						if (loseSoldierType[row] == ownKill[col][0]) {
							UtilAPI.drawString("" + ownKill[col][1], txtX, y + (FONT_H * row), 0,
									0x7EF8C3);
							canNotDead = false;
							break;
						}
					}
				}
				if (canNotDead)
					UtilAPI.drawString("0", txtX, y + (FONT_H * row), 0, 0x7EF8C3);

				boolean canNotHurt = true;
				if (ownHurt != null) {
					for (int col = 0; col < ownHurt.length; col++) {
						if (loseSoldierType[row] == ownHurt[col][0]) {
							UtilAPI.drawString("" + ownHurt[col][1], totalX, y + (FONT_H * row), 0,
									0x7EF8C3);
							canNotHurt = false;
							break;
						}
					}
				}
				if (canNotHurt)
					UtilAPI.drawString("0", totalX, y + (FONT_H * row), 0, 0x7EF8C3);

			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		} else {
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1666, "di_我军无伤兵", null), x + 5, y + 10, 0x7EF8C3,
					0, 0);
		}
	}

	//--------------------------------战攻胜利
	static void initBattleEneLose() {
		// Enemy-loss page: captives and soldier-loss labels with a return command.
		int h = BaseRes.getResHeight(1876, 0);
		SecondContPos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + h + 5),
		(short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - h - 10) };
		BOX1_H = SecondContPos[3] - BH - 5;

		final String[] cmd = { "enemyEnelose_return" };
		// 标签页
		int mainX = UtilAPI.ComSecondUI_X;
		int mainY = UtilAPI.ComSecondUI_CONTENT_Y;
		LablePanel.destory("enemyEnelose");
		LablePanel.newLablePanel("enemyEnelose", new short[] { (short) mainX, (short) mainY, (short) UtilAPI.ComSecondUI_W,
				(short) UtilAPI.ComSecondUI_CONTENT_H });
		for (int i = 0; i < 2; i++) {
			LablePanel.addTab("enemyEnelose", EnemyLossTabs[i], null);
		}
		// 按钮
		CommandList.destroy("enemyEnelose", true);
		Command.newCmd(cmd[0], 8, 2547, 2547, "返回", BW);
		if (CommandList.newCmdGroup("enemyEnelose") == 0) {
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - BH - 5;
			CommandList.addGroupCmd("enemyEnelose", cmd[0], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, y);
		}

		battleEnemy_mainidx = 0;
		battleEnemy_labelidx = -1;
	}
	public static void setBattleEneLoseLabel(int idx) {
		if (idx < 0 || idx > 1) { return; }
		battleEnemy_labelidx = -1;
		LablePanel.setSelectIdx("enemyEnelose", idx);
	}

	static byte mailStatus; // 0-邮件详细;1-发件人列表;2-交互
	static byte chooseMesType; // 消息类型(32、33)
	public static String[] mailer_names; // 发件人
	public static int battleEnemy_mainidx; // 0-队列;1-按钮
	// **战况
	public static int battleEnemy_labelidx; // 0-综合;1-部队
	// 战报详细(敌俘获、敌部队损失)
	static String[][] fightRecord_captiveInfos; // 各场战斗俘获详细说明[战斗idx][俘获敌idx]
	static short[][][] fightRecord_killSoldiers; // 各场战斗敌部队损失[战斗idx][兵idx][0兵种;1损失]

	/**
	 * Returns 0 only when return is activated with focus on the command row (1).
	 */
	static int runBattleEneLose() {
		int tmp_selectidx = -1;
		boolean cmdConfirmed = false;
		int cmdkeyret = UtilAPI.runButtonSelect();
		if (cmdkeyret == 0) {
			tmp_selectidx = battleEnemy_labelidx;
			LablePanel.run("enemyEnelose", 3);
			battleEnemy_labelidx = (byte) LablePanel.getSelectIdx("enemyEnelose");
			if (battleEnemy_mainidx == 1 && CommandList.getSelectIdx("enemyEnelose") == 0) {
				if (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) {
					battleEnemy_mainidx = 0;
					BaseInput.clearState();
				}
			}
			if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				battleEnemy_mainidx = 1;
				CommandList.setSelectIdx("enemyEnelose", CommandList.getCmdNum("enemyEnelose") - 1);
				BaseInput.clearState();
				return -1;
			}
			String ret = CommandList.run("enemyEnelose", battleEnemy_mainidx == 1 ? 3 : 2);
			if (ret.endsWith("2")) {
				cmdConfirmed = true;
				BaseInput.clearState();
			} else if (ret.endsWith("1")) {
				battleEnemy_mainidx = 1;
				BaseInput.clearState();
				return -1;
			}
			if (tmp_selectidx == battleEnemy_labelidx) {
				int cmdretidx = -1;
				if (battleEnemy_labelidx == 0) {
					cmdretidx = runBattleEnemyTabGeneral();
				} else if (battleEnemy_labelidx == 1) {
					cmdretidx = runBattleEnemyTabSoldier();
				}
				if (cmdretidx >= 0) {
					battleEnemy_mainidx = (byte) cmdretidx;
				}
			} else {
				if (battleEnemy_labelidx == 0) {
					initBattleEnemyTabGeneral();
				} else if (battleEnemy_labelidx == 1) {
					initBattleEnemyTabSoldier();
				}
			}
		}
		if (!(cmdkeyret == 2 || cmdConfirmed)) {
			return -1;
		}
		if (battleEnemy_mainidx != 1) {
			return -1;
		}
		return 0;
	}

	static void drawBattleEneLose() {
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, 60);
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 3107, false);
		LablePanel.draw("enemyEnelose");
		CommandList.draw("enemyEnelose", battleEnemy_mainidx == 1, true);
		if (battleEnemy_labelidx == 0) {
			drawBattleEnemyTabGeneral();
		} else if (battleEnemy_labelidx == 1) {
			drawBattleEnemyTabSoldier();
		}
	}

	public static void initBattleEnemyTabGeneral() {
		// One 60 px item per captive string.
		ItemList.destroy("battleEneGene");
		short[] tmppos = new short[4];
		tmppos[0] = SecondContPos[0];
		tmppos[1] = SecondContPos[1];
		tmppos[2] = SecondContPos[2];
		tmppos[3] = (short) (BOX1_H);
		int tmpret = ItemList.newItemList("battleEneGene", tmppos);
		if (tmpret == 0) {
			int size = 0;
			if (GetIsReqArenaMsg()) {
				if (fight_captiveinfos != null) {
					size = fight_captiveinfos.length;
				}
			} else {
				if (fightRecord_captiveInfos != null && fightRecord_captiveInfos[choosedMesIdx] != null) {
					size = fightRecord_captiveInfos[choosedMesIdx].length;
				}
			}
			for (int i = 0; i < size; i++) {
				ItemList.addItem("battleEneGene", 60);
			}
		}
	}

	/**
	 * Returns 1 when empty or past the last item (focus to return), 0 when an item is selected or
	 * focused.
	 */
	public static int runBattleEnemyTabGeneral() {
		int cmdkeyret = -1;
		int key1 = 3;
		if (battleEnemy_mainidx != 0)
			key1 = 2;
		cmdkeyret = ItemList.runItemList("battleEneGene", key1);
		if (ItemList.getItemNum("battleEneGene") <= 0 && battleEnemy_mainidx == 0) {
			return 1;// 焦点移到按钮
		}
		if (!(cmdkeyret == -1)
				&& (cmdkeyret == ItemList.getItemNum("battleEneGene") && battleEnemy_mainidx == 0)) {
			battleEnemy_mainidx = 1;
			BaseInput.clearState();
			return 1;// 焦点移到按钮
		}
		if (cmdkeyret <= -100) {
			battleEnemy_mainidx = 0;
			BaseInput.clearState();
			return 0;// 焦点回到列表
		}
		if (cmdkeyret >= 10000) {
			battleEnemy_mainidx = 0;
			BaseInput.clearState();
			return 0;
		}

		return -1;
	}

	public static void drawBattleEnemyTabGeneral() {
		// Same three-line entry drawing as the generals list.
		short listx = ItemList.getPosInfo("battleEneGene")[0];
		short listy = ItemList.getPosInfo("battleEneGene")[1];
		short listw = ItemList.getPosInfo("battleEneGene")[2];
		short listh = ItemList.getPosInfo("battleEneGene")[3];
		int bx = listx;
		int by = listy;

		if (ItemList.getItemNum("battleEneGene") <= 0) {
			UtilAPI.drawBox(5, bx, by, listw + 5, listh);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1667, "di_没有俘虏", (String[][]) null), bx + 5, by + 10,
					8321219, 0, 0);
		} else {
			ItemList.drawScroll("battleEneGene", listx + listw, listy, listh);

			int itemh = ItemList.getPosInfo("battleEneGene")[5] / ItemList.getItemNum("battleEneGene") - 3;
			short listysc = ItemList.getPosInfo("battleEneGene")[4];// scroll top

			int[] oldclip = BasePaint.getClip();
			BasePaint.setClip(bx, by - 3, listw, listh);
			for (int i = 0; i < ItemList.getItemNum("battleEneGene"); i++) {
				int itempos = ItemList.getItemPos("battleEneGene", i);

				if (itempos + itemh - listysc <= 0) {
					continue;
				}
				if (itempos - listysc > listh) {
					continue;
				}
				int ishighlight = (ItemList.getSelectIdx("battleEneGene") == i && battleEnemy_mainidx == 0) ? 1 : 0;// info是否高亮
				by = listy + itempos;
				UtilAPI.drawBox(5, bx, by - listysc, listw, itemh);

				int tx = bx+5;
				int ty = listy - listysc + itempos;
				String info = GetIsReqArenaMsg() ? fight_captiveinfos[i] : fightRecord_captiveInfos[choosedMesIdx][i];
				String[] strings = ExtAPI.split(info, "\n");
				int len = strings.length;
				if (len > 3) {
					len = 3;
				}
				UtilAPI.drawString(strings[0], tx,  ty, 0, 0xcccccc);
				for (int j = 1; j <len; j++) {
					int _h = 20;
					UtilAPI.drawString(strings[j], tx,  ty+_h*j, 0, 0x32c859);
				}
				if (ishighlight != 0) {
					by -= 3;
					UtilAPI.drawBox(3, bx - 2, by - listysc, listw + 4, itemh + 6);
				}
			}
			BasePaint.setClip(oldclip[0],oldclip[1],oldclip[2],oldclip[3]);
			UIHandler.drawDownLine();
		}
	}

	public static void initBattleEnemyTabSoldier() {
		// Panel height is one FONT_H row per killed-soldier entry, 0 when there are none.
		InfoPanel.destroy("battle");
		short[] infopos = new short[4];
		infopos[0] = SecondContPos[0];
		infopos[1] = (short) (SecondContPos[1] + 5);
		infopos[2] = SecondContPos[2];
		infopos[3] = (short) (BOX1_H - 10);
		InfoPanel.newInfoPanel("battle", infopos);

		// 部队损失
		int tmph = 0;
		if (GetIsReqArenaMsg()) {
			if (fight_killSoldiers != null)
				tmph = fight_killSoldiers.length * FONT_H;
		} else {
			if (fightRecord_killSoldiers != null && fightRecord_killSoldiers[choosedMesIdx] != null)
				tmph = fightRecord_killSoldiers[choosedMesIdx].length * FONT_H;
		}
		InfoPanel.setSize("battle", BOX_W - 10, tmph);
	}

	public static int runBattleEnemyTabSoldier() {
		int cmdkeyret = InfoPanel.run("battle", battleEnemy_mainidx == 0 ? 3 : 2);
		if (cmdkeyret == 2 || ((InfoPanel.getPosInfo("battle")[3] >= InfoPanel.getPosInfo("battle")[7])
				&& battleEnemy_mainidx == 0)) {
			BaseInput.clearState();
			return 1;
		}
		return -1;
	}

	public static void drawBattleEnemyTabSoldier() {
		// Two columns, type name and loss count; rows outside the clip are skipped.
		int bX = SecondContPos[0];
		int bY = SecondContPos[1];
		// 背景
		UtilAPI.drawBox(5, bX, bY, SecondContPos[2] + 5, BOX1_H);

		int mX = SecondContPos[0] + 5;
		int mY = SecondContPos[1] + 5;
		short[][] killsoldiers = null;
		if (GetIsReqArenaMsg()) {
			killsoldiers = fight_killSoldiers;
		} else {
			if (fightRecord_killSoldiers != null && fightRecord_killSoldiers[choosedMesIdx] != null)
				killsoldiers = fightRecord_killSoldiers[choosedMesIdx];
		}
		if (killsoldiers != null) {
			InfoPanel.drawScroll("battle", SecondContPos[0] + SecondContPos[2] - 5, mY, BOX1_H - 10);

			int infoy = mY - InfoPanel.getPosInfo("battle")[5];
			int bingzhongx = mX;
			int liangx = SecondContPos[2] / 3 + bingzhongx;
			int[] oldclip = BasePaint.getClip();
			BasePaint.setClip(SecondContPos[0], SecondContPos[1] + 5, SecondContPos[2], BOX1_H - 10);
			for (int i = 0; i < killsoldiers.length; i++) {
				int infoy1 = infoy + i * FONT_H + FONT_H;
				if (infoy1 <= mY || infoy1 - FONT_H >= mY + BOX1_H)
					continue;
				String bz = i + 1 + "." + Soldier.getName(killsoldiers[i][0]);
				UtilAPI.drawString(bz, bingzhongx, infoy1-FONT_H, 0, 8321219);
				UtilAPI.drawString(killsoldiers[i][1] + "", liangx, infoy1-FONT_H, 0, 8321219);
			}
			BasePaint.setClip(oldclip[0],oldclip[1],oldclip[2],oldclip[3]);
		} else {
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1668, "di_敌军无损", (String[][]) null),
					mX + 5, mY + 10, 8321219, 0, 0);
		}
	}

	// **邮件消息
	static void initMail(int status) {
		// mailStatus 0 opens the letter detail, 1 the contact chooser; 2 is entered from
		// runMesDetail.
		mailStatus = (byte) status;
		UIHandler.isDrawAlph = true;
		if (mailStatus == 0) {
			initMesDetail();
		} else if (mailStatus == 1) {
			initToMailList();
		}
	}

	/**
	 * Returns 0 to leave the mail screen. A contact pick sets the composer receiver and clears
	 * input; in status 2 FriendManage's search result drives it, and leaving its view returns to
	 * the detail.
	 */
	static int runMail() {
		if (mailStatus == 0) {
			return runMesDetail();
		} else if (mailStatus == 1) {
			int retCode = runToMailList();
			if (retCode == 0) {
				return 0;
			} else if (retCode == 1) {
				// 发件人索引
				setSendMailName(mailer_names[ItemList.getSelectIdx("choosemailer")]);
				BaseInput.clearText();
				return 0;
			}
		} else if (mailStatus == 2) {
			int findkingret = FriendManage.getFindResult();
			if (findkingret == 0) {
				return 0;
			} else if (findkingret == -1) {
				FriendManage.clearFindResult();
			} else if (findkingret == 1) {
				int runret = FriendManage.runKing();
				if (runret == 0) {
					mailStatus = 0;
					initMesDetail();
				}
			}
		}
		return -1;
	}

	static void drawMail() {
		if (mailStatus == 0) {
			drawMesDetail();
		} else if (mailStatus == 1) {
			drawToMailList();
		} else if (mailStatus == 2) {
			int findkingret = FriendManage.getFindResult();
			if (findkingret != 0) {
				if (findkingret == -1) {
					FriendManage.clearFindResult();
				} else if (findkingret == 1) {
					FriendManage.drawKing();
				}
			}
		}
	}

	static void initMesDetail() {
		// Inbox letters (32) get reply, delete and interact spaced (W - 10 - 4*BW) / 3 apart; sent
		// letters only get delete. Return is always bottom right. The panel is sized to the cached
		// content of box 0 or 1.
		int cmdW = UtilAPI.ComSecondUI_W;
		int cmdY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
		int cmdNum = 4;
		String[] cmdName = { "mesDetail_reply", "mesDetail_del", "mesDetail_king", "mesDetail_return" };
		CommandList.destroy("mesDetail", true);
		// 新建命令
		Command.newCmd(cmdName[0], 8, 3256, 3256, "回复", BW);
		Command.newCmd(cmdName[1], 8, 2643, 2643, "删除", BW);
		Command.newCmd(cmdName[2], 8, 3260, 3260, "交互", BW);
		Command.newCmd(cmdName[3], 8, 2547, 2547, "返回", BW);
		if (CommandList.newCmdGroup("mesDetail") == 0) {
			if (chooseMesType == 32) {
				int tmi = (cmdW - 10 - BW * cmdNum) / (cmdNum - 1);
				int addx = UtilAPI.ComSecondUI_X + 5;
				CommandList.addGroupCmd("mesDetail", cmdName[0], addx, cmdY);
				CommandList.addGroupCmd("mesDetail", cmdName[1], addx + tmi + BW, cmdY);
				CommandList.addGroupCmd("mesDetail", cmdName[2], addx + (tmi + BW) * 2, cmdY);
			} else {
				CommandList.addGroupCmd("mesDetail", cmdName[1], UtilAPI.ComSecondUI_X + 5, cmdY);
			}
			CommandList.addGroupCmd("mesDetail", cmdName[3],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, cmdY);
		}
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - BH - 25 - (FONT_H + 6) * 2 - FONT_H;
		InfoPanel.destroy("battle");
		short infox = (short) (UtilAPI.ComSecondUI_X + 5);
		short infoy = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 15 + (FONT_H + 6) * 2 + FONT_H);
		short infow = (short) (BOX_W);
		short infoh = (short) (BOX1_H - 10);
		short[] infopos = new short[4];
		infopos[0] = infox;
		infopos[1] = infoy;
		infopos[2] = infow;
		infopos[3] = infoh;
		InfoPanel.newInfoPanel("battle", infopos);
		int chooseMesTab = chooseMesType == 32 ? 0 : 1;
		if (contents[chooseMesTab][choosedMesIdx] != null) {
			int tmpH = UtilAPI.getStringInRectHeight(contents[chooseMesTab][choosedMesIdx], BOX_W - 30);
			InfoPanel.setSize("battle", BOX_W - 10, tmpH);
		}
		secondUIMainIdx = 1;
	}

	static int runMesDetail() {
		// Panel focus leaves to the commands when the panel reports 2 or info entry 3 exceeds
		// entry 7.
		int cmdkeyret = InfoPanel.run("battle", secondUIMainIdx == 0 ? 3 : 2);
		if (cmdkeyret == 2 || (InfoPanel.getPosInfo("battle")[3] > InfoPanel.getPosInfo("battle")[7] && secondUIMainIdx == 0))
			secondUIMainIdx = 1;

		String cmdkeyCmdName[] = { "mesDetail_reply", "mesDetail_del", "mesDetail_king", "mesDetail_return" };
		if (BaseInput.isSingleKeyPressed(131072)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("mesDetail", 0);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("mesDetail", CommandList.getCmdNum("mesDetail") - 1);
			BaseInput.clearState();
		}
		if (CommandList.getSelectIdx("mesDetail") == 0 && secondUIMainIdx == 1) {
			if (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) {
				secondUIMainIdx = 0;
				BaseInput.clearState();
			}
		}
		String ret = CommandList.run("mesDetail", secondUIMainIdx == 1 ? 3 : 2);
		if (ret.endsWith("2")) {
			// The command name is the result without its last character.
			String cmdkeycmd = ret.substring(0, ret.length() - 1);
			if (cmdkeycmd.equals(cmdkeyCmdName[0])) {
				CommandList.destroy("mesDetail", true);
				int tmp = chooseMesType == 32 ? 0 : 1;
				String sendName = acterNames[tmp][choosedMesIdx];
				if (sendName.equals(SentenceExtraction.getSentenceByTitle(150, "di_系统", (String[][]) null))) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1669, "di_不给系统邮件", (String[][]) null));
				} else {
					// setSelectTab(2) forces the letters tab to rebuild and setTabMailIdx(2) opens
					// it on the composer with the sender as receiver.
					setSelectTab(2);
					setTabMailIdx(2);
					setSendMailName(sendName);
				}
				return 0;// 回到上一层
			} else if (cmdkeycmd.equals(cmdkeyCmdName[1])) {
				CommandList.destroy("mesDetail", true);
				if (chooseMesType == 32)
					reqCtrlMsg(0, -1, chooseMesId);
				else if (chooseMesType == 33)
					reqCtrlMsg(0, 0, chooseMesId);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1686, "di_联网删某邮件", (String[][]) null));
				return 0;
			} else if (cmdkeycmd.equals(cmdkeyCmdName[2])) {
				int tmpindex = chooseMesType == 32 ? 0 : 1;
				String roleName = acterNames[tmpindex][choosedMesIdx];
				// The sender being the player opens the player's own role page; otherwise the
				// sender's info is requested and mailStatus 2 shows it.
				if (roleName.equals(Role.getName())) {
					// 发件人是自己时打开自己的角色界面
					RoleManager.init();
					PageMain.setStatus(42);
				} else {
					CommandList.destroy("mesDetail", true);
					tmpindex = chooseMesType == 32 ? 0 : 1;
					String roleName1 = acterNames[tmpindex][choosedMesIdx];
					FriendManage.reqRoleInfo(-1L, roleName1);
					FriendManage.initKing(0);
					mailStatus = 2;
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1689, "di_联网发件人", (String[][]) null));
				}
			} else if (cmdkeycmd.equals(cmdkeyCmdName[3])) {
				CommandList.destroy("mesDetail", true);
				return 0;// 回到上一层
			}
		}
		return -1;
	}

	static void initSysDetail() {

		// Delete and return commands with focus on return, a content panel, and a share button for
		// two titles compared as fixed strings.
		int by = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
		String[] btns = new String[2];
		btns[0] = "sysDetail_del";
		btns[1] = "sysDetail_return";

		CommandList.destroy("sysDetail", true);
		Command.newCmd(btns[0], 8, 2643, 2643, "删除", BW);
		Command.newCmd(btns[1], 8, 2547, 2547, "返回", BW);
		if (CommandList.newCmdGroup("sysDetail") == 0) {
			CommandList.addGroupCmd("sysDetail", btns[0], UtilAPI.ComSecondUI_X + 5, by);
			CommandList.addGroupCmd("sysDetail", btns[1],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, by);
		}
		CommandList.setSelectIdx("sysDetail", (byte) 1);

		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - BH - 25 - (FONT_H + 6) * 2;
		InfoPanel.destroy("battle");
		InfoPanel.newInfoPanel("battle",
				new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
						(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + (FONT_H + 6)), (short) BOX_W,
						(short) (BOX1_H - 10) });

		if (contents[0][choosedMesIdx] != null) {
			int h = UtilAPI.getStringInRectHeight(contents[0][choosedMesIdx], BOX_W - 30);
			InfoPanel.setSize("battle", BOX_W - 10, h);
		}
		if (titles[0][choosedMesIdx] != null) {
			if (titles[0][choosedMesIdx].equals("参与建国成功")) {
				Share.initShareBtn(Share.di_建国);
			} else if (titles[0][choosedMesIdx].equals("城主更替")) {
				Share.initShareBtn(Share.di_城主让贤);
			} else {
				Share.initShareBtn("");
			}
		}
		secondUIMainIdx = 1;
	}

	static int runSysDetail() {
		// Returns 0 after delete, which requests it, or return.
		int type = MessageManage.secondUIMainIdx == 0 ? 3 : 2;
		if (InfoPanel.run("battle", type) == 2
				|| InfoPanel.getPosInfo("battle")[3] > InfoPanel.getPosInfo("battle")[7]
						&& MessageManage.secondUIMainIdx == 0) {
			MessageManage.secondUIMainIdx = 1;
		}
		if (BaseInput.isSingleKeyPressed(131072)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("sysDetail", (byte) 0);
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("sysDetail", (byte) (CommandList.getCmdNum("sysDetail") - 1));
			BaseInput.clearState();
		}
		if (CommandList.getSelectIdx("sysDetail") == 0) {
			if (MessageManage.secondUIMainIdx == 1 && BaseInput.isSingleKeyPressed(1)) {
				MessageManage.secondUIMainIdx = 0;
				BaseInput.clearState();
			}
		}
		String command = CommandList.run("sysDetail", MessageManage.secondUIMainIdx != 1 ? 2 : 3);
		if (command.endsWith("2")) {
			byte btnidx = CommandList.getSelectIdx("sysDetail");
			CommandList.destroy("sysDetail", true);
			if (btnidx == 0) {// 删除
				reqCtrlMsg(0, -1, MessageManage.chooseMesId);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1685, "di_联网删某消息", null));
				CommandList.destroy("sysDetail", true);
				return 0;
			} else if (btnidx == 1) {// 返回
				CommandList.destroy("sysDetail", true);
				return 0;
			}
		}
		return -1;
	}

	static void drawSysDetail() {
		// Title row (scrolling if long), content, time row and commands.
		UIHandler.drawComSecondUI((short) 2814);
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		int x = UtilAPI.ComSecondUI_X + 5;
		String str = null;
		// 标题
		UtilAPI.drawBox(5, x, y, BOX_W, FONT_H + 6);
		RollField.draw("recent", titles[0][choosedMesIdx], x + 5, y + (FONT_H + 6 - FONT_H) / 2, BOX_W - 8,
				BasePaint.getStringWidth(titles[0][choosedMesIdx]) > BOX_W - 8, 0x00CCCCCC);
		y += FONT_H + 6 + 5;
		// 内容
		UtilAPI.drawBox(5, x, y, BOX_W, BOX1_H);
		InfoPanel.drawScroll("battle", x + BOX_W - 7, y + 5, BOX1_H - 10);

		// 获取显示消息
		short posY = InfoPanel.getPosInfo("battle")[5];
		str = SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", null);
		if (contents[0][choosedMesIdx] != null) {
			str = contents[0][choosedMesIdx];
			// 城主更替消息只在内容含有自己的名字时才显示分享按钮
			if (!titles[0][choosedMesIdx].equals("城主更替") || str.indexOf(Role.getName())>=0)
			{
				Share.drawShareBtn((BOX_W - BaseRes.getResWidth(10800, 0)) / 2 + UtilAPI.ComSecondUI_X + 5,
						y + BOX1_H + FONT_H + 5 + 10);
			}
			
		}

		BasePaint.drawStringRect(str, x + 5, y + 5 - posY, x + 5, y + 5, BOX_W - 10, BOX1_H - 10);

		y += BOX1_H + 5;

		// 时间
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5 , y, BOX_W, FONT_H + 6);
		UtilAPI.drawString(UtilAPI.getDataString(sendTimes[0][choosedMesIdx]), UtilAPI.ComSecondUI_X + 10,
				y + 3, 0, 0xCCCCCC);
		CommandList.draw("sysDetail", MessageManage.secondUIMainIdx == 1, true);
	}

	static void drawMesDetail() {
		// Title, sender or, on the sent list, receiver, time and content; when Login.isVN() is
		// true a badge is drawn for type 32.
		UIHandler.drawComSecondUI((short) 2815);
		int type = chooseMesType == 32 ? 0 : 1;
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		// 标题
		UtilAPI.drawBox(5, x, y, BOX_W, FONT_H + 6);
		String sTitle = null;
		sTitle = SentenceExtraction.getSentenceByTitle(1661, "di_标题", null) + "：" + titles[type][choosedMesIdx];
		int title_dx = 5;
		int title_dy = 3;
		// 利用标题绘制模式绘制标题,以显示所有文字(如标题过长则循环显示)
		if (BasePaint.getStringWidth(sTitle) > BOX_W - 10) {
			RollField.draw("MSGDETAIL", sTitle, x + title_dx, y + title_dy, BOX_W - 10, true, 0xF9FF37);
		} else {
			UtilAPI.drawString(sTitle, x + title_dx, y + title_dy, 0, 0xF9FF37);
		}

		// 发信人(收信人)
		y += FONT_H + 11;
		UtilAPI.drawBox(5, x, y, BOX_W, FONT_H * 2 + 6);
		String sActer = null;
		if (mainTabIdx == 2 && maillabel_idx == 1) {
			sActer = SentenceExtraction.getSentenceByTitle(1660, "di_收件人", null);
		} else {
			sActer = SentenceExtraction.getSentenceByTitle(1662, "di_发件人", null) + "：";
		}
		UtilAPI.drawString(sActer, x + 5, y + 3, 0, 0x339999);
		UtilAPI.drawString(acterNames[type][choosedMesIdx],
				x + 5 + BasePaint.getStringWidth(sActer), y + 3, 0, 0xE6BB76);

		// 时间
		UtilAPI.drawString(UtilAPI.getDataString(sendTimes[type][choosedMesIdx]), x + 5, y + FONT_H + 3, 0,
				0xCCCCCC);

				// Badge placed at the right of the sender box, vertically centred.
				if(Login.isVN())
			 {
			 	//通用底图
			 		 if(types[type][choosedMesIdx]== 32){
			 		BaseRes.drawPng(10723, (x + BOX_W) - 10 - BaseRes.getResWidth(10723, 0), y + (FONT_H*2+6 - BaseRes.getResHeight(10723, 0))/2, 0);
			 	}
			 }

		y += FONT_H * 2 + 5 + 6;

		// 内容
		UtilAPI.drawBox(5, x, y, BOX_W, BOX1_H);
		InfoPanel.drawScroll("battle", x + BOX_W - 7, y + 5, BOX1_H - 10);

		// 获取显示消息
		short posY = InfoPanel.getPosInfo("battle")[5];
		String sContent = SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", null);
		if (contents[type][choosedMesIdx] != null) {
			sContent = contents[type][choosedMesIdx];
		}
		BasePaint.drawStringRect(sContent, x + 5, y + 5 - posY, x + 5, y + 5, BOX_W - 10, BOX1_H - 10);

		CommandList.draw("mesDetail", MessageManage.secondUIMainIdx == 1, true);
	}

	static void destroyData() {
		// Drops both boxes and all battle-report arrays; the next loadMsg starts fresh and counts
		// as a first load.
		ids = null;
		types = null;
		acterIds = null;
		acterNames = null;
		titles = null;
		contents = null;
		sendTimes = null;
		status = null;

		fightRecord_type = null;
		fightRecord_aim = null;
		fightRecord_result = null;
		fightRecord_captiveInfos = null;
		fightRecord_beCaptiveInfos = null;
		fightRecord_killSoldierNums = null;
		fightRecord_killSoldiers = null;
		fightRecord_deadSoldierNums = null;
		fightRecord_deadSoldiers = null;
		fightRecord_hurtSoldiers = null;
		fightRecord_awards = null;
		fightRecord_roleInfos = null;
		fightResults = null;
	}

	static String[] fightRecord_aim; // 目的
	static String[] fightRecord_result; // 结果
	static int[] fightRecord_killSoldierNums; // 杀敌数量
	static int[] fightRecord_deadSoldierNums; // 阵亡数量

	static String[][] fightRecord_beCaptiveInfos; // 被俘数据库
	static short[][][] fightRecord_deadSoldiers; // 阵亡部队数据库
	static short[][][] fightRecord_hurtSoldiers; // 伤兵部队数据库
	static String[] fightRecord_awards; // 奖励数据库
	static String[][] fightRecord_roleInfos; // 主角信息

	static void initData(int sub) {
		// Allocates the two-box arrays on first use, then gives box sub 50 fresh slots with ids
		// and types -1. Box 0 also gets fresh battle-report arrays, dropping cached report
		// details.
		if (ids == null) {
			ids = new long[2][];
			types = new byte[2][];
			acterIds = new long[2][];
			acterNames = new String[2][];
			titles = new String[2][];
			contents = new String[2][];
			sendTimes = new long[2][];
			status = new byte[2][];
		}
		ids[sub] = new long[50];
		types[sub] = new byte[50];
		acterIds[sub] = new long[50];
		acterNames[sub] = new String[50];
		titles[sub] = new String[50];
		contents[sub] = new String[50];
		sendTimes[sub] = new long[50];
		status[sub] = new byte[50];

		if (sub == 0) {
			fightRecord_type = new byte[50];
			fightRecord_aim = new String[50];
			fightRecord_result = new String[50];
			fightRecord_captiveInfos = new String[50][];
			fightRecord_beCaptiveInfos = new String[50][];
			fightRecord_killSoldierNums = new int[50];
			fightRecord_killSoldiers = new short[50][][];
			fightRecord_deadSoldierNums = new int[50];
			fightRecord_deadSoldiers = new short[50][][];
			fightRecord_hurtSoldiers = new short[50][][];
			fightRecord_awards = new String[50];
			fightRecord_roleInfos = new String[50][];
			fightResults = new String[50];

		}

		for (int i = 0; i < 50; i++) {

			ids[sub][i] = -1;
			types[sub][i] = -1;
		}
	}

	// 收到消息
	public static void loadMsg(String file, int sub, boolean isLoadHistory) {
		// Parses a message list and merges it into box sub through addMsg. Each message is id,
		// type, two strings, send time and status; isLoadHistory becomes addMsg's onlyNew.
		boolean isFirstLoadAllMsg = false;
		if (MessageManage.ids == null) {
			isFirstLoadAllMsg = true;
		}
		boolean isFirstLoadSub = false;
		if (ids == null || ids[sub] == null) {
			initData(sub);
			isFirstLoadSub = true;
		}
		// An empty list returns early unless loading history, where addMsg then leaves the box
		// empty.
		byte size = BaseIO.readByte(file);
		if (size <= 0 && !isLoadHistory) {
			return;
		}
		long[] msgIDs = new long[size];
		byte[] msgTypes = new byte[size];
		String[] msgTitles = new String[size];
		String[] msgContents = new String[size];
		long[] msgSendTimes = new long[size];
		byte[] msgStatus = new byte[size];
		long oldMailId = -1;
		boolean hasreadUnchiefmail = false;
		// Tracks today's type-48 messages (getField 5 equal to now's): oldMailId ends as the last
		// unread one seen before any read one. Example: unread A, unread B, read C gives B; read C
		// then unread A gives -1.
		for (int i = 0; i < size; i++) {
			msgIDs[i] = BaseIO.readLong(file);
			msgTypes[i] = BaseIO.readByte(file);
			msgTitles[i] = BaseIO.readUTF(file);
			msgContents[i] = BaseIO.readUTF(file);
			msgSendTimes[i] = BaseIO.readLong(file);
			msgStatus[i] = BaseIO.readByte(file);

			// 当天发送的48类消息
			if (msgTypes[i] == 48 && BaseUtil.getField(msgSendTimes[i], 5) ==
					(BaseUtil.getField(PageMain.getCurTime(), 5))) {
				if (msgStatus[i] == 1 && oldMailId < 0) {
					hasreadUnchiefmail = true;
				}
				if (msgStatus[i] == 0 && hasreadUnchiefmail == false) {
					oldMailId = msgIDs[i];
				}

			}
		}
		addMsg(isLoadHistory, sub, msgIDs, msgTypes, msgTitles, msgContents, msgSendTimes, msgStatus);
		// Later box-0 loads play a sound on j2me and flag the menu for a rebuild.
		if (sub == 0 && !isFirstLoadSub) { // 如果不是首次加载该类消息
			if (Properties.getMacrosOs().equals("j2me")) {
				MusicUseList.MusicPlayUtil(1, 1, "choose.mav", 1);
			}
			MessageManage.isUpdateMessage(true);
		}
		// 如果首次读取msg
		if (isFirstLoadAllMsg && oldMailId >= 0) {
			// On the very first load that message's content is requested with route 3, which shows
			// it through TopShow.
			reqCheckMsg(oldMailId);
			setReqCheckMsgType(3);
		}

		// A higher unread count than before also flags an update.
		int oldsize = MessageSize;
		MessageSize = getMSGNum(0);
		if (getMSGNum(0) > oldsize) {
			MessageManage.isUpdateMessage(true);
		}

	}

	/**
	 * Returns the update flag and clears it.
	 */
	static boolean isNeedUpdate() {
		boolean temp = MessageManage.isNeedUpdate;
		MessageManage.isNeedUpdate = false;
		return temp;
	}

	static void isUpdateMessage(boolean isUpdate) {
		MessageManage.isNeedUpdate = isUpdate;
	}

	/**
	 * Reads the update flag without clearing it.
	 */
	public static boolean getisUpdate() {
		return isNeedUpdate;
	}

	// Stores the new message list, keeping cached details of messages that were already known;
	// unless onlyNew is set, the remaining slots are filled with the previous messages.
	static void addMsg(boolean onlyNew, int msgType, long[] msgIds, byte[] msgTypes, String[] names,
			String[] msgTitles, long[] times, byte[] msgStatus) {
		long[] backIds = ids[msgType];
		byte[] backTypes = types[msgType];
		long[] backActerIds = acterIds[msgType];
		String[] backActerNames = acterNames[msgType];
		String[] backTitles = titles[msgType];
		String[] backContents = contents[msgType];
		long[] backSendTimes = sendTimes[msgType];
		byte[] backStatus = status[msgType];

		byte[] backRecordType = fightRecord_type;
		String[] backRecordAim = fightRecord_aim;
		String[] backRecordResult = fightRecord_result;
		String[][] backRecordCaptiveInfos = fightRecord_captiveInfos;
		String[][] backRecordBeCaptiveInfos = fightRecord_beCaptiveInfos;
		int[] backRecordKillSoldierNums = fightRecord_killSoldierNums;
		short[][][] backRecordKillSoldiers = fightRecord_killSoldiers;
		int[] backRecordDeadSoldierNums = fightRecord_deadSoldierNums;
		short[][][] backRecordDeadSoldiers = fightRecord_deadSoldiers;
		short[][][] backRecordHurtSoldiers = fightRecord_hurtSoldiers;
		String[] backRecordAwards = fightRecord_awards;
		String[][] backRecordRoleInfos = fightRecord_roleInfos;
		String[] backFightResults = fightResults;

		// The old arrays are held in locals before initData replaces them, so cached details can
		// be matched by id.
		initData(msgType);

		int num = msgIds.length;
		if (num > 50) {
			num = 50;
		}
		int oldIdx = 0;
		for (int i = 0; i < num; i++) {
			ids[msgType][i] = msgIds[i];
			types[msgType][i] = msgTypes[i];
			acterNames[msgType][i] = names[i];
			titles[msgType][i] = msgTitles[i];
			sendTimes[msgType][i] = times[i];
			status[msgType][i] = msgStatus[i];
			// Cached sender id, content and report details follow a message to its new slot.
			// Example: id 77 moving from slot 0 to slot 2 keeps its content.
			for (int j = 0; j < backIds.length; j++) {
				if (ids[msgType][i] != backIds[j]) {
					continue;
				}
				acterIds[msgType][i] = backActerIds[j];
				contents[msgType][i] = backContents[j];
				if (msgType == 0) {
					fightRecord_type[i] = backRecordType[j];
					fightRecord_aim[i] = backRecordAim[j];
					fightRecord_result[i] = backRecordResult[j];
					fightRecord_captiveInfos[i] = backRecordCaptiveInfos[j];
					fightRecord_beCaptiveInfos[i] = backRecordBeCaptiveInfos[j];
					fightRecord_killSoldierNums[i] = backRecordKillSoldierNums[j];
					fightRecord_killSoldiers[i] = backRecordKillSoldiers[j];
					fightRecord_deadSoldierNums[i] = backRecordDeadSoldierNums[j];
					fightRecord_deadSoldiers[i] = backRecordDeadSoldiers[j];
					fightRecord_hurtSoldiers[i] = backRecordHurtSoldiers[j];
					fightRecord_awards[i] = backRecordAwards[j];
					fightRecord_roleInfos[i] = backRecordRoleInfos[j];
					fightResults[i] = backFightResults[j];
				}
				break;
			}
		}
		// Remaining slots take old entries from slot 0 on. Example: 3 new ones and a full old box
		// place old slots 0 to 46 into 3 to 49.
		if (!onlyNew) {
			for (; num < 50; num++) {
				ids[msgType][num] = backIds[oldIdx];
				types[msgType][num] = backTypes[oldIdx];
				acterIds[msgType][num] = backActerIds[oldIdx];
				acterNames[msgType][num] = backActerNames[oldIdx];
				titles[msgType][num] = backTitles[oldIdx];
				contents[msgType][num] = backContents[oldIdx];
				sendTimes[msgType][num] = backSendTimes[oldIdx];
				status[msgType][num] = backStatus[oldIdx];
				if (msgType == 0) {
					fightRecord_type[num] = backRecordType[oldIdx];
					fightRecord_aim[num] = backRecordAim[oldIdx];
					fightRecord_result[num] = backRecordResult[oldIdx];
					fightRecord_captiveInfos[num] = backRecordCaptiveInfos[oldIdx];
					fightRecord_beCaptiveInfos[num] = backRecordBeCaptiveInfos[oldIdx];
					fightRecord_killSoldierNums[num] = backRecordKillSoldierNums[oldIdx];
					fightRecord_killSoldiers[num] = backRecordKillSoldiers[oldIdx];
					fightRecord_deadSoldierNums[num] = backRecordDeadSoldierNums[oldIdx];
					fightRecord_deadSoldiers[num] = backRecordDeadSoldiers[oldIdx];
					fightRecord_hurtSoldiers[num] = backRecordHurtSoldiers[oldIdx];
					fightRecord_awards[num] = backRecordAwards[oldIdx];
					fightRecord_roleInfos[num] = backRecordRoleInfos[oldIdx];
					fightResults[num] = backFightResults[oldIdx];
				}
				oldIdx++;
			}
		}
	}

	/**
	 * Parses an arena battle into fight_* when resultId is the chosen id, in the same field order
	 * as loadMsgInfo's report branch; otherwise shows the failed tip. Then opens the battle pages
	 * in versus mode with the share mode set from the result.
	 */
	public static void loadArenaInfo(byte fightType, long resultId, String json) {
		if (chooseMesId == resultId) {
			fight_type = BaseIO.readByte(json);
			fight_aim = BaseIO.readUTF(json);
			fight_result = BaseIO.readUTF(json);
			int len = BaseIO.readByte(json);
			fight_captiveinfos = new String[len];
			for (int i = 0; i < len; i++) {
			   fight_captiveinfos[i] = BaseIO.readUTF(json);
			}
			len = BaseIO.readByte(json);
			fight_becaptiveinfos = new String[len];
			for (int i = 0; i < len; i++) {
				fight_becaptiveinfos[i] = BaseIO.readUTF(json);
			}
			fight_killsoldiernums = BaseIO.readInt(json);
			fight_killSoldiers = null;
			if (fight_killsoldiernums > 0) {
				len = BaseIO.readByte(json);
				fight_killSoldiers = new short[len][2];
				for (int i = 0; i < len; i++) {
					fight_killSoldiers[i][0] = BaseIO.readShort(json);
					fight_killSoldiers[i][1] = BaseIO.readShort(json);
				}
			}
			fight_deadsoldiernum = BaseIO.readInt(json);
			fight_deadsoldiers = null;
			fight_hurtsoldiers = null;
			if (fight_deadsoldiernum > 0) {
				len = BaseIO.readByte(json);
				fight_deadsoldiers = new short[len][2];
				for (int i = 0; i < len; i++) {
					fight_deadsoldiers[i][0] = BaseIO.readShort(json);
					fight_deadsoldiers[i][1] = BaseIO.readShort(json);
				}
				len = BaseIO.readByte(json);
				fight_hurtsoldiers = new short[len][2];
				for (int i = 0; i < len; i++) {
					fight_hurtsoldiers[i][0] = BaseIO.readShort(json);
					fight_hurtsoldiers[i][1] = BaseIO.readShort(json);
				}
			}
			fight_awards = BaseIO.readUTF(json);
			String honor = SentenceExtraction.getSentenceByTitle(1670, "di_战利品", null);
			// The spoils heading, sentence 1670, is stripped from the front of the award text.
			if (fight_awards.startsWith(honor)) {
				fight_awards = fight_awards.substring(honor.length(),
						fight_awards.length());
			}

			len = BaseIO.readByte(json);
			fight_roleinfos = new String[len];
			for (int i = 0; i < len; i++) {
				fight_roleinfos[i] = BaseIO.readUTF(json);
			}

			// A trailing flag says whether depot data follows in the stream.
			if(BaseIO.readBoolean(json)){
				Depot.loadDepot(json);}
			initBattle();

			ArenaManage.status = 13;
			isVS = true;

			if (fight_result != null && fight_result.equals("我军胜利!")) {
			   isVSShare = 1;
			} else {
				isVSShare =2;
			}
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1406,
					"di_内容取失败", null));
		}
	}

	/**
	 * Fills the detail for reqpId in box msgType: battle reports (type 16) get the record fields,
	 * others a content string. Marks the message read; returns false if not found, reading
	 * nothing.
	 */
	static boolean loadMsgInfo(int msgType, long reqpId, String json) {
		BaseUtil.println("reqpId = " + reqpId);
		int idx = getIdx(msgType, reqpId);
		if (idx >= 0) {
			if (types[msgType][idx] == 16) {
				fightRecord_type[idx] = BaseIO.readByte(json);
				fightRecord_aim[idx] = BaseIO.readUTF(json);
				fightRecord_result[idx] = BaseIO.readUTF(json);
				int len = BaseIO.readByte(json);
				fightRecord_captiveInfos[idx] = new String[len];
				for (int i = 0; i < len; i++) {
					fightRecord_captiveInfos[idx][i] = BaseIO.readUTF(json);
				}
				len = BaseIO.readByte(json);
				fightRecord_beCaptiveInfos[idx] = new String[len];
				for (int i = 0; i < len; i++) {
					fightRecord_beCaptiveInfos[idx][i] = BaseIO.readUTF(json);
				}
				fightRecord_killSoldierNums[idx] = BaseIO.readInt(json);
				// The kill list follows only when the total is positive; the dead and wounded
				// lists follow only a positive dead total.
				if (fightRecord_killSoldierNums[idx] > 0) {
					len = BaseIO.readByte(json);
					fightRecord_killSoldiers[idx] = new short[len][2];
					for (int i = 0; i < len; i++) {
						fightRecord_killSoldiers[idx][i][0] = BaseIO.readShort(json);
						fightRecord_killSoldiers[idx][i][1] = BaseIO.readShort(json);
					}
				}
				fightRecord_deadSoldierNums[idx] = BaseIO.readInt(json);
				if (fightRecord_deadSoldierNums[idx] > 0) {
					len = BaseIO.readByte(json);
					fightRecord_deadSoldiers[idx] = new short[len][2];
					for (int i = 0; i < len; i++) {
						fightRecord_deadSoldiers[idx][i][0] = BaseIO.readShort(json);
						fightRecord_deadSoldiers[idx][i][1] = BaseIO.readShort(json);
					}
					len = BaseIO.readByte(json);
					fightRecord_hurtSoldiers[idx] = new short[len][2];
					for (int i = 0; i < len; i++) {
						fightRecord_hurtSoldiers[idx][i][0] = BaseIO.readShort(json);
						fightRecord_hurtSoldiers[idx][i][1] = BaseIO.readShort(json);
					}
				}
				fightRecord_awards[idx] = BaseIO.readUTF(json);
				String honor = SentenceExtraction.getSentenceByTitle(1670, "di_战利品", null);
				if (fightRecord_awards[idx].startsWith(honor)) {
					fightRecord_awards[idx] = fightRecord_awards[idx].substring(honor.length(),
							fightRecord_awards[idx].length());
				}
				len = BaseIO.readByte(json);
				fightRecord_roleInfos[idx] = new String[len];
				for (int i = 0; i < len; i++) {
					fightRecord_roleInfos[idx][i] = BaseIO.readUTF(json);
				}
			} else {
				contents[msgType][idx] = BaseIO.readUTF(json);
			}
			status[msgType][idx] = 1;
			if(BaseIO.readBoolean(json))
			{Depot.loadDepot(json);}
			return true;
		}
		return false;
	}

	/**
	 * Removes a message: entries after it shift left one slot; a message in the last slot is
	 * cleared instead.
	 */
	static void delMsg(int msgType, long reqpId) {
		int idx = getIdx(msgType, reqpId);
		if (idx >= 0) {
			for (int i = 0; i < 50; i++) {
				if (idx == 50 - 1) {
					ids[msgType][idx] = -1;
					types[msgType][idx] = -1;
					acterIds[msgType][idx] = -1;
					acterNames[msgType][idx] = null;
					titles[msgType][idx] = null;
					contents[msgType][idx] = null;
					sendTimes[msgType][idx] = 0;
					status[msgType][idx] = 0;

					if (msgType == 0) {
						fightRecord_type[idx] = 0;
						fightRecord_aim[idx] = null;
						fightRecord_result[idx] = null;
						fightRecord_captiveInfos[idx] = null;
						fightRecord_beCaptiveInfos[idx] = null;
						fightRecord_killSoldierNums[idx] = 0;
						fightRecord_killSoldiers[idx] = null;
						fightRecord_deadSoldierNums[idx] = 0;
						fightRecord_deadSoldiers[idx] = null;
						fightRecord_hurtSoldiers[idx] = null;
						fightRecord_awards[idx] = null;
						fightRecord_roleInfos[idx] = null;
						fightResults[idx] = null;
					}

				} else {
					if (i > idx) {
						ids[msgType][i - 1] = ids[msgType][i];
						types[msgType][i - 1] = types[msgType][i];
						acterIds[msgType][i - 1] = acterIds[msgType][i];
						acterNames[msgType][i - 1] = acterNames[msgType][i];
						titles[msgType][i - 1] = titles[msgType][i];
						contents[msgType][i - 1] = contents[msgType][i];
						sendTimes[msgType][i - 1] = sendTimes[msgType][i];
						status[msgType][i - 1] = status[msgType][i];

						if (msgType == 0) {
							fightRecord_type[i - 1] = fightRecord_type[i];
							fightRecord_aim[i - 1] = fightRecord_aim[i];
							fightRecord_result[i - 1] = fightRecord_result[i];
							fightRecord_captiveInfos[i - 1] = fightRecord_captiveInfos[i];
							fightRecord_beCaptiveInfos[i - 1] = fightRecord_beCaptiveInfos[i];
							fightRecord_killSoldierNums[i - 1] = fightRecord_killSoldierNums[i];
							fightRecord_killSoldiers[i - 1] = fightRecord_killSoldiers[i];
							fightRecord_deadSoldierNums[i - 1] = fightRecord_deadSoldierNums[i];
							fightRecord_deadSoldiers[i - 1] = fightRecord_deadSoldiers[i];
							fightRecord_hurtSoldiers[i - 1] = fightRecord_hurtSoldiers[i];
							fightRecord_awards[i - 1] = fightRecord_awards[i];
							fightRecord_roleInfos[i - 1] = fightRecord_roleInfos[i];
							fightResults[i - 1] = fightResults[i];
						}
					}
				}
			}
		}
	}

	/**
	 * Linear search for the first slot with id reqpId; -1 for a negative id or no match.
	 */
	static int getIdx(int msgType, long reqpId) {
		int idx = -1;
		if (reqpId < 0) {
			return idx;
		}
		for (int i = 0; i < 50; i++) {
			if (ids[msgType][i] == reqpId) {
				idx = i;
				break;
			}
		}
		return idx;
	}

	/**
	 * Ids up to the first empty (negative) slot; empty when the box is not loaded. Example: ids 5,
	 * 9, -1 gives {5, 9}.
	 */
	static long[] getAllMsgs(int msgType) {
		int num = 0;
		if (ids != null && ids[msgType] != null) {
			num = 50;
			for (int i = 0; i < 50; i++) {
				if (ids[msgType][i] < 0) {
					num = i;
					break;
				}
			}
		}
		long[] allMsgs = new long[num];
		for (int i = 0; i < num; i++) {
			allMsgs[i] = ids[msgType][i];
		}
		return allMsgs;
	}

	/**
	 * Box-0 ids matching msgType or, for group codes 19, 34 and 51, any type from msgType-4
	 * upward. status0 2 means any status, otherwise an exact match. Counts first, then fills.
	 */
	static long[] getMsgs(int msgType, int status0) {
		if (types == null) {
			return new long[0];
		}
		int saveNum = 0;
		for (int i = 0; i < 50; i++) {
			if (types[0][i] == msgType || ((msgType == 34 || msgType == 51 || msgType == 19)
					&& msgType - types[0][i] > 0 && msgType - types[0][i] < 5)) {
				if (status0 == 2 || status[0][i] == status0) {
					saveNum++;
				}
			}
		}
		long[] msgs = new long[saveNum];
		int idx = 0;
		for (int i = 0; i < 50; i++) {
			if (types[0][i] == msgType || ((msgType == 34 || msgType == 51 || msgType == 19)
					&& msgType - types[0][i] > 0 && msgType - types[0][i] < 5)) {
				if (status0 == 2 || status[0][i] == status0) {
					msgs[idx++] = ids[0][i];
				}
			}
		}
		return msgs;
	}

    // Counts inbox mails with the given status plus new system messages
    static int getMSGNum(int msgStatus)
    {
        // Box-0 slots with the given status plus tickets with status 2 or 4 whose msg_isnew_status
        // is 0.
        int count = 0;
        if (ids != null && ids[0] != null)
        {
            for (int i = 0; i < ids[0].length; i++)
            {
                if (ids[0][i] >= 0L && status[0][i] == msgStatus)
                    count++;
            }
        }
        if (msg_id != null && msg_id.length > 0)
        {
            for (int i = 0; i < msg_id.length; i++)
            {
                if ((msg_status[i] == 2 || msg_status[i] == 4) && msg_isnew_status[i] == 0)
                    count++;
            }
        }
        return count;
    }

    /**
     * Sentence per type code; any other code gets a fixed literal.
     */
    static String getTypeName(int type)
    {
        String typeName;
        switch(type)
        {
        case 16:
            typeName = SentenceExtraction.getSentenceByTitle(1671, "di_\u516c\u6587\u6218\u62a5", ((String [][]) (null)));
            break;

        case 17:
            typeName = SentenceExtraction.getSentenceByTitle(1672, "di_\u516c\u6587\u8b66\u62a5", ((String [][]) (null)));
            break;

        case 18:
            typeName = SentenceExtraction.getSentenceByTitle(1673, "di_\u516c\u6587\u5176\u4ed6", ((String [][]) (null)));
            break;

        case 32:
            typeName = SentenceExtraction.getSentenceByTitle(1674, "di_\u6536\u4ef6\u7bb1", ((String [][]) (null)));
            break;

        case 33:
            typeName = SentenceExtraction.getSentenceByTitle(1675, "di_\u53d1\u4ef6\u7bb1", ((String [][]) (null)));
            break;

        case 48:
            typeName = SentenceExtraction.getSentenceByTitle(1676, "di_\u7cfb\u7edf\u5b98\u65b9", ((String [][]) (null)));
            break;

        case 49:
            typeName = SentenceExtraction.getSentenceByTitle(1677, "di_\u7cfb\u7edf\u4e8b\u4ef6", ((String [][]) (null)));
            break;

        case 50:
            typeName = SentenceExtraction.getSentenceByTitle(1678, "di_\u7cfb\u7edf\u6d3b\u52a8", ((String [][]) (null)));
            break;

        case 64:
            typeName = SentenceExtraction.getSentenceByTitle(1679, "di_\u5e08\u95e8\u6218\u62a5", ((String [][]) (null)));
            break;

        case 80:
            typeName = SentenceExtraction.getSentenceByTitle(1680, "di_\u7ed3\u62dc\u6218\u62a5", ((String [][]) (null)));
            break;

        default:
            typeName = "\u5176\u4ed6";
            break;
        }
        return typeName;
    }

    /**
     * Requests a message's details by id and leaves arena mode, so the reply is parsed as a mail.
     */
    public static void reqCheckMsg(long msgId)
    {
        BaseIO.openDos("reqCheckMsg");
        BaseIO.writeLong("reqCheckMsg", msgId);
        byte data[] = BaseIO.dos2DataArray("reqCheckMsg");
        BaseIO.closeDos("reqCheckMsg");
        PacketBuffer.addSendPacket((short) 4372, data);
        IsReqArenaMsg = false;
    }

    public static void setReqCheckMsgType(int reqCheckMsgType)
    {
        MessageManage.reqCheckMsgType = reqCheckMsgType;
    }

    /**
     * Switches battle pages to the arena record and remembers its id for loadArenaInfo's match.
     */
    public static void SetIsReqArenaMsg(boolean isArena, long chooseMesId)
    {
        IsReqArenaMsg = isArena;
        MessageManage.chooseMesId = chooseMesId;
    }

    public static boolean GetIsReqArenaMsg()
    {
        return IsReqArenaMsg;
    }

    /**
     * Route 0 parses arena or mail detail and resizes the open panel; plunder warnings on the
     * warning page get an explanation appended. Route 3 parses and shows type 48 through TopShow.
     * Others go to FriendManage.
     */
    public static void reqCheckMsgResult(String stream)
    {
        if (reqCheckMsgType == 0)
        {
            UtilAPI.setIsTip(false);
            if (GetIsReqArenaMsg())
            {
                loadArenaInfo(BaseIO.readByte(stream), BaseIO.readLong(stream), stream);
                return;
            }
            if (!loadMsgInfo(BaseIO.readByte(stream), BaseIO.readLong(stream), stream))
            {
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1406, "di_\u5185\u5bb9\u53d6\u5931\u8d25", ((String [][]) (null))));
            }
            if (chooseMesType == 33)
            {
                if (contents[1][choosedMesIdx] != null)
                {
                    int height = UtilAPI.getStringInRectHeight(contents[1][choosedMesIdx], BOX_W - 30);
                    InfoPanel.setSize("battle", BOX_W - 10, height);
                }
            } else
            if (contents[0][choosedMesIdx] != null)
            {
                if (statusUI == STATUS_WARN)
                {
                    String noParams[][] = null;
                    // Plunder warnings get an explanation appended
                    if (titles[0][choosedMesIdx].equals(SentenceExtraction.getSentenceByTitle(1681, "di_\u63a0\u593a\u8b66\u62a5", noParams)))
                    {
                        contents[0][choosedMesIdx] = contents[0][choosedMesIdx] + "\n"
                                + SentenceExtraction.getSentenceByTitle(1722, "di_\u8bf4\u660e\u63a0\u593a\u65b9\u6cd5", noParams);
                    }
                }
                int height = UtilAPI.getStringInRectHeight(contents[0][choosedMesIdx], BOX_W - 30);
                InfoPanel.setSize("battle", BOX_W - 10, height);
            }
        } else
        if (reqCheckMsgType == 3)
        {
            byte boxType = BaseIO.readByte(stream);
            long msgId = BaseIO.readLong(stream);
            loadMsgInfo(boxType, msgId, stream);
            int idx = getIdx(boxType, msgId);
            if (idx >= 0 && types[boxType][idx] == 48)
            {
                PageMain.setTempStatus(PageMain.getStatus());
                PageMain.setStatus(56);
                TopShow.initSystemMail(ids[boxType][idx], titles[boxType][idx], contents[boxType][idx], sendTimes[boxType][idx]);
            }
            reqCheckMsgType = 0;
        } else
        {
            FriendManage.checkReportResult(stream);
            reqCheckMsgType = 0;
        }
    }

    /**
     * Three fields: the first byte (0 from delete paths, 1 from mark-read), the scope code, and
     * the message id, -1 for bulk.
     */
    static void reqCtrlMsg(int boxType, int ctrlType, long msgId)
    {
        BaseIO.openDos("reqDelMsg");
        BaseIO.writeByte("reqDelMsg", (byte) boxType);
        BaseIO.writeByte("reqDelMsg", (byte) ctrlType);
        BaseIO.writeLong("reqDelMsg", msgId);
        byte data[] = BaseIO.dos2DataArray("reqDelMsg");
        BaseIO.closeDos("reqDelMsg");
        PacketBuffer.addSendPacket((short) 4374, data);
    }

    /**
     * Scopes 0 and 7 map to box 1, others to box 0. A third byte of 1 lists ids to mark read;
     * otherwise a fresh list for the box follows. The menu is rebuilt on the same tab, with a
     * failure tip if result is 1.
     */
    public static void reqCtrlMsgResult(String stream)
    {
        byte result = BaseIO.readByte(stream);
        byte ctrlBoxType = BaseIO.readByte(stream);
        int box;
        if (ctrlBoxType != 0 && ctrlBoxType != 7)
            box = 0;
        else
            box = 1;
        if (BaseIO.readByte(stream) == 1)
        {
            byte count = BaseIO.readByte(stream);
            for (int i = 0; i < count; i++)
            {
                int idx = getIdx(box, BaseIO.readLong(stream));
                if (idx >= 0)
                    status[box][idx] = 1;
            }
        } else
        {
            loadMsg(stream, box, true);
        }
        UtilAPI.setIsTip(false);
        // The tab is saved before initMainMenu and restored after, because the strip is rebuilt.
        int selectTab = getSelectTab();
        initMainMenu();
        setSelectTab(selectTab);
        if (result == 1)
        {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(558, "di_\u63d0\u793a\u64cd\u4f5c\u5931\u8d25", ((String [][]) (null))));
        }
    }

    /**
     * Writes type, receiver, title and content as one packet, opcode 4376.
     */
    static void reqSendMsg(int type, String receiver, String title, String content)
    {
        BaseIO.openDos("reqSendMsg");
        BaseIO.writeByte("reqSendMsg", (byte) type);
        BaseIO.writeUTF("reqSendMsg", receiver);
        BaseIO.writeUTF("reqSendMsg", title);
        BaseIO.writeUTF("reqSendMsg", content);
        byte data[] = BaseIO.dos2DataArray("reqSendMsg");
        BaseIO.closeDos("reqSendMsg");
        PacketBuffer.addSendPacket((short) 4376, data);
    }

    /**
     * On success the reply carries the sent list; the server's tip text is shown either way.
     */
    public static void reqSendMsgResult(String stream)
    {
        byte result = BaseIO.readByte(stream);
        String tip = BaseIO.readUTF(stream);
        if (result == 0)
            loadMsg(stream, 1, false);
        UtilAPI.initComTip(tip);
    }

    /**
     * Single-byte request for the sent list.
     */
    static void reqSendLetter()
    {
        PacketBuffer.addSendPacket((short) 4378, new byte[] {1});
    }

    /**
     * initData(1) first empties box 1, so addMsg's fill copies only empty slots and the box holds
     * just the received list.
     */
    public static void reqSendLetterResult(String stream)
    {
        initData(1);
        loadMsg(stream, 1, false);
        if (maillabel_idx == 1 && mainTabIdx == 2)
            initTabMailSend();
    }

    /**
     * Remembers page and mail id, then requests that page of replay lines.
     */
    static void reqCheckCourseOfCombat(long chooseMesId, int page)
    {
        BattleInfoPage = page;
        MessageManage.chooseMesId = chooseMesId;
        BaseIO.openDos("reqCheckCourseOfCombat");
        BaseIO.writeLong("reqCheckCourseOfCombat", chooseMesId);
        BaseIO.writeShort("reqCheckCourseOfCombat", (short) page);
        byte data[] = BaseIO.dos2DataArray("reqCheckCourseOfCombat");
        BaseIO.closeDos("reqCheckCourseOfCombat");
        PacketBuffer.addSendPacket((short) 4381, data);
    }

    /**
     * Reads length, page count, current page, start and count, storing lines at start+i. Lines per
     * page: count if count*pages covers the length, else length/pages rounded up. Example: 25
     * lines, 3 pages, 8 returned: 24 < 25, so 9.
     */
    public static void reqCheckCourseOfCombatResult(String stream)
    {
        UtilAPI.setIsTip(false);
        if (BaseIO.readByte(stream) == 0)
        {
            long mailId = BaseIO.readLong(stream);
            courseOfCombat_Length = BaseIO.readShort(stream);
            short length = (short) courseOfCombat_Length;
            // Reuse the cached lines only for the same mail with the same line count
            if (mailId != courseOfCombat_MailId || courseOfCombat == null || courseOfCombat.length != length)
                courseOfCombat = new String[Math.max(courseOfCombat_Length, 0)];
            courseOfCombat_MailId = mailId;
            courseOfCombat_pageMax = BaseIO.readShort(stream);
            courseOfCombat_curPage = BaseIO.readShort(stream);
            // At least one page, since the per-page formula divides by it.
            if (courseOfCombat_pageMax <= 0)
                courseOfCombat_pageMax = 1;
            short start = BaseIO.readShort(stream);
            byte count = BaseIO.readByte(stream);
            if (count * courseOfCombat_pageMax < courseOfCombat_Length)
            {
                if (courseOfCombat_pageMax == 1 || BattleInfoPage != courseOfCombat_pageMax)
                    courseOfCombat_perPage = courseOfCombat_Length / courseOfCombat_pageMax
                            + (courseOfCombat_Length % courseOfCombat_pageMax == 0 ? 0 : 1);
            } else
            {
                courseOfCombat_perPage = count;
            }
            for (int i = 0; i < count; i++)
            {
                String line = BaseIO.readUTF(stream);
                int pos = start + i;
                if (pos >= 0 && pos < courseOfCombat.length)
                    courseOfCombat[pos] = line;
            }

            int height;
            if (courseOfCombat != null)
            {
                height = 0;
                for (int i = 0; i < count; i++)
                {
                    int pos = start + i;
                    if (pos >= 0 && pos < courseOfCombat.length)
                        height += UtilAPI.getStringInRectHeight(courseOfCombat[pos], BOX_W - 20);
                }
            } else
            {
                height = 0;
            }
            // Scroll reset to top and the panel sized to this page's wrapped height plus 20.
            InfoPanel.getPosInfo("battle")[6] = 0;
            InfoPanel.getPosInfo("battle")[5] = 0;
            InfoPanel.setSize("battle", BOX_W, height + 20);
        } else
        {
            courseOfCombat = null;
        }
        setBattleProcessPanel(courseOfCombat_curPage);
    }

    static void reqFightResult(long msgId)
    {
        BaseIO.openDos("reqFightResult");
        BaseIO.writeLong("reqFightResult", msgId);
        byte data[] = BaseIO.dos2DataArray("reqFightResult");
        BaseIO.closeDos("reqFightResult");
        PacketBuffer.addSendPacket((short) 4383, data);
    }

    /**
     * Stores the result text for the report and lays out the result page again.
     */
    public static void reqFightResultResult(String stream)
    {
        if (BaseIO.readByte(stream) == 0)
        {
            int idx = getIdx(0, BaseIO.readLong(stream));
            if (idx >= 0)
                fightResults[idx] = BaseIO.readUTF(stream);
            initBattleDetail();
        }
    }

    /**
     * Single-byte request for recent contacts.
     */
    static void reqLastMailRoles()
    {
        PacketBuffer.addSendPacket((short) 6154, new byte[] {0});
    }

    /**
     * Reads count contacts (id, name, head resource, gender, level, country), clears the pending
     * flag and rebuilds the chooser.
     */
    public static void reqLastMailRolesResult(String stream)
    {
        byte count = BaseIO.readByte(stream);
        lastMailRoleIds = new long[count];
        mailer_names = new String[count];
        lastMailRoleHeadResIds = new short[count];
        mailer_sex = new byte[count];
        mailer_level = new byte[count];
        mailer_Country = new String[count];
        for (int i = 0; i < count; i++)
        {
            lastMailRoleIds[i] = BaseIO.readLong(stream);
            mailer_names[i] = BaseIO.readUTF(stream);
            lastMailRoleHeadResIds[i] = BaseIO.readShort(stream);
            mailer_sex[i] = BaseIO.readByte(stream);
            mailer_level[i] = BaseIO.readByte(stream);
            mailer_Country[i] = BaseIO.readUTF(stream);
        }
        isReqMailer = false;
        initToMailList();
    }

    static void drawDocElse()
    {
    }

    static void initDocElse()
    {
    }

    static int runDocElse()
    {
        return -1;
    }
}
