package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;

/**
 * Customer-service screen state: open tickets, the new-ticket form and help/notice entry points,
 * all held in static fields shared by every caller.
 */
public class MessageManage {
	static byte now_csconns_status;
	static long[] msg_id;
	static byte[] msg_isnew_status;
	/**
	 * Per-ticket state codes, index-aligned with msg_id. Codes 3, 4 and 5 count as closed; 0, 1
	 * and 2 as still open.
	 */
	static byte[] msg_status; // 0:新信息0x02,1:后台在处理,2:正在处理(如有回复加入通知),3:新问题已处理0x0a,4:旧问题做评价加入通知,5:旧问题已处理未评价
	static long[] msg_cdtime;
	static long[] msg_cdtimestart;
	static int Lable_Sel_Idx;
	static int Main_Sel_Idx;
	static int msg_sel_idx;
	static byte mainMenuIdx;
	static String[] faq_title;
	static String[][] faq_detail;
	static int faqtitle_selidx;
	static int faqdetail_selidx;
	static String faqask_detail;
	static String user_phone_num;
	static boolean faqask_user_phone_num_ctrl;
	static boolean IsSignResolve;
	static boolean IsShowPop;
	static boolean isShowAgreement;
	static boolean showAgreement_isAgree;
	static String eva_opinion; // 反馈
	static byte server_evaluate_type; // 1:差评价 2：中评价 3：好评
	static boolean IsShowEvaluate;
	static String newfaqmsg_String;
	static String faqdetail_ownerautoString;
	static boolean IsShowMMHelp;// 客服中心

	/**
	 * now_csconns_status: 0 is the ticket list, 1 the new-ticket form, 2 a single ticket's view.
	 */
	static byte[][] status;
	static int notice_selidx;

	// /////////////////////////////////////////选择客服
	static void chooseCS() {
		byte i;
		if (Lable_Sel_Idx == 0) {
			if (now_csconns_status == 0) {
				switch (Main_Sel_Idx) {
					case 0:
						break;
					case 1:// 新建问题
						// With five tickets held, a new one opens only if at least one of them is
						// closed (state 3, 4 or 5). With fewer than five, the form opens at once.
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
						// An out-of-range selection is reset to -1 rather than used as an index.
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
						// faq_title has one more slot than faq_detail: index faq_title.length
						// means the player's own custom title. Indices 1..length-1 map to
						// faq_detail[idx-1], and 0 or -1 means nothing chosen. For example, with 4
						// titles, 4 is custom and 2 reads faq_detail[1].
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
						// Each check returns before sending, so the order sets which tip the
						// player sees first.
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
						// The body must be 5 to 100 characters. A phone number may be empty or at
						// least 11 characters; anything from 1 to 10 characters is rejected.
						if (faqask_detail.length() < 5) {
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2356, "di_自定义问题描述短", null));
						} else if (faqask_detail.length() > 100) {
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2357, "di_自定义问题描述长", null));
						} else if (user_phone_num.length() < 11 && user_phone_num.length() > 0) {
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2361, "di_输入手机号码错误", null));
						} else {
							// For the account-deletion title the agreement checkbox must be ticked
							// before sending.
							if (faq_title[faqtitle_selidx - 1].equals(
									SentenceExtraction.getSentenceByTitle(2893, "di_账号注销申请", null))) {
								if (!showAgreement_isAgree) {
									UtilAPI.initFontTip(
											SentenceExtraction.getSentenceByTitle(2891, "di_请仔细阅读并勾选同意", null)
													+ SentenceExtraction.getSentenceByTitle(2896, "di_游戏账号注销协议", null));
									return;
								}
							}
							String detail = "";
							if (faqtitle_selidx == faq_title.length) {
								detail = faqdetail_ownerautoString;
							} else {
								if (faqdetail_selidx == faq_detail[faqtitle_selidx - 1].length) {
									detail = faqdetail_ownerautoString;
								} else {
									// Preset details are 1-based, hence the -1.
									detail = faq_detail[faqtitle_selidx - 1][faqdetail_selidx - 1];
								}
							}

							// Type 0 opens a new ticket with id 0; type 1 below appends to an
							// existing ticket id.
							ReqSendNewMail((byte) 0, 0, faq_title[faqtitle_selidx - 1], detail, faqask_detail,
									user_phone_num);
						}
						break;
					case 5:// 更换问题股
						initChooseFAQ(faq_title, (byte) 0);
						break;
					case 6:// 阅读协议
						// Toggles the agreement tick; case 7 only displays the agreement text.
						showAgreement_isAgree = !showAgreement_isAgree;
						break;
					case 7:// 游戏账号注销协议
						isShowAgreement = true;
						Agreement.init(2, 1, false, true);
						break;
				}
			} else if (now_csconns_status == 2) {// 评价
				if (IsShowEvaluate) {// 评论中
					switch (Main_Sel_Idx) {
						case 0:// 取消
							IsShowEvaluate = false;
							break;
						case 1:// 发送
							UtilAPI.initComConnectTip(
									SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", null));
							// msg_sel_idx must still point at a valid ticket here; no bounds check
							// is made in this branch.
							ReqSolveAndPraise(msg_id[msg_sel_idx], (byte) 1, (short) server_evaluate_type,
									eva_opinion);
							break;
						case 2:// 好评
							// Rating codes sent to the server: 3 good, 2 neutral, 1 bad.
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
						case 2:// 完成问题
							// Marking as solved is offered only for open tickets. It raises a
							// confirm tip and sets IsSignResolve for the tip's handler.
							if (msg_status[msg_sel_idx] != 3 && msg_status[msg_sel_idx] != 4
									&& msg_status[msg_sel_idx] != 5) {
								IsSignResolve = true;
								UtilAPI.initComBigTip(
										SentenceExtraction.getSentenceByTitle(2363, "di_标记问题已解决", null), 0);
								UtilAPI.setIsTip(true);
							}

							break;
						case 3:
							// States 3 and 4 open the rating panel. State 5 (closed, not rated)
							// falls through to the cooldown check and then does nothing.
							if (msg_status[msg_sel_idx] == 3 || msg_status[msg_sel_idx] == 4) {
								initCS_conns_evaluate();
								IsShowEvaluate = true;
							} else {
								// A nonzero msg_cdtime is a pending cooldown measured from
								// msg_cdtimestart. Once it has elapsed the value is zeroed, so
								// later presses skip the time comparison.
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
							if (msg_cdtime[msg_sel_idx] != 0) {
								if (BaseUtil.getCurTime()
										- msg_cdtimestart[msg_sel_idx] < msg_cdtime[msg_sel_idx]) {
									// Unlike case 3, an active cooldown here returns without a
									// tip, and the input clearing at the end is skipped.
									return;
								} else {
									msg_cdtime[msg_sel_idx] = 0;
								}
							}
							if (msg_status[msg_sel_idx] == 3 || msg_status[msg_sel_idx] == 4
									|| msg_status[msg_sel_idx] == 5) {// 问题已关闭
								// A closed ticket takes no follow-up text, so any draft is
								// discarded.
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
			switch (Main_Sel_Idx) {
				// Help cases 1, 2, 3 and 5 differ only in the section id passed to
				// initSecondMenuData: 1, 2, 3 and 4.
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
					// No notice selected; returns before input state is cleared.
					if(notice_selidx == -1){
						return;
					}
					// Notice bodies are fetched lazily. A null entry triggers a request, and a
					// cached body is shown directly.
					if (Login.annoice_Content[notice_selidx] == null) {
						Login.reqReadNotice(Login.annoice_id[notice_selidx]);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", null));
					} else {
						Resp_noticecontent();
					}
					break;
			}
		}
		// Clear the pending key and button state so the same press is not handled again on the
		// next frame.
		BaseInput.clearState();
		BaseInput.clearKeyEvent();
		UtilAPI.releaseButtonSelect();
	}
	private static int isShowRealNameDelete = 0;
	private static int isShowAccountDelete = 0 ;

	public static void setCS_RealNameDelete(){
		isShowRealNameDelete = 1 ;
	}
	public static void setCS_accountDelete(){
		isShowAccountDelete = 1 ;
	}
	// //////////////////////////////////////////////客服
	static void initCS_conns() {
		now_csconns_status = 0;
		IsShowPop = false;
		Lable_Sel_Idx = 0;
		Main_Sel_Idx = 2;
		mainMenuIdx = 0;
		msg_sel_idx = -1;
		IsSignResolve = false;
		// The ticket list is requested only when nothing is held yet; otherwise the existing list
		// is refreshed locally.
		if (msg_id == null || msg_id.length == 0) {
			ReqCSList();
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", null));
		} else {
			cs_conns_refresh();
		}

	}

}
