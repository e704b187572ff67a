package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.GfanAPI;

import valneRen.GameDef;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Nine1IOS;
import valneRen.game.channel.UCZBIOS;
import valneRen.game.channel.ZhangQuIOS;

/**
 * Login screen driver: STATUS is the outer login state, Bstatus the sub-screen inside the begin
 * page; runBeginMain and drawBeginMain must branch on the same Bstatus values so input and drawing
 * stay in step.
 */
public class LoginNew {

	public static byte STATUS;

	static byte Bstatus;
	public static boolean isCheckAcc = true;
	public static String accountnew = "";// 输入的账号
	public static String passWordnew = "";// 输入的密码
	static boolean isRememberPassword = true;
	static String[] passwordUpdateValue;

	/**
	 * Handles a begin-screen item: 3 logs in, 4 registers, 5 creates a guest account, 7 opens
	 * settings, 8 asks to quit, -100 starts a channel login. Other values do nothing.
	 */
	public static void gotoBeginNext(int itIndex) {
		if (itIndex == 2) {
		} else if (itIndex == 3) {
			// When the account check is on, empty fields are reported before any request is sent;
			// with it off, the passport request goes out with whatever is stored.
			if (isCheckAcc) {
				if (accountnew.equals("") && passWordnew.equals("")) {
					UtilAPI.initNewComTip(
							(byte) 0,
							SentenceExtraction.getSentenceByTitle(1470,
									"di_提示账密不空", (String[][]) null),
							(byte) 0);
				} else if (accountnew.equals("")) {
					UtilAPI.initNewComTip(
							(byte) 0,
							SentenceExtraction.getSentenceByTitle(1476,
									"di_提示账号不空", (String[][]) null),
							(byte) 0);
				} else if (passWordnew.equals("")) {
					UtilAPI.initNewComTip(
							(byte) 0,
							SentenceExtraction.getSentenceByTitle(2131,
									"di_密码不能为空", (String[][]) null),
							(byte) 0);
				} else {
					UtilAPI.initNewComTip(
							(byte) 1,
							SentenceExtraction.getSentenceByTitle(1505,
									"di_提示通行证登", (String[][]) null),
							(byte) 0);
					// The waiting tip lasts 30 seconds for each passport URL plus one spare, e.g.
					// 3 URLs give (3+1)*30000 = 120000 ms.
					UtilAPI.setTipShowTime((GameDef.PASSPORT_URLS.length + 1) * 30000);
					// For this channel the lowercasing happens before the length checks, so a
					// length failure replaces the waiting tip shown above.
					if(Properties.getChannelSecondId().startsWith("zhangqu")){
						accountnew = accountnew.toLowerCase();
						passWordnew = passWordnew.toLowerCase();
						// Both the account and the password must be 6 to 20 characters long,
						// counting both ends.
						if (accountnew.length() < 6 || accountnew.length() > 20) {
							UtilAPI.initNewComTip((byte) 0, "账号总字符数在6-20之间", (byte) 0);
						} else if (passWordnew.length() < 6 || passWordnew.length() > 20) {
							UtilAPI.initNewComTip((byte) 0, "密码总字符数在6-20之间", (byte) 0);
						} else {
							ZhangQuIOS.reqLogin(accountnew, passWordnew);
						}
					}else{
						reqPassportLogin();
						
					}
					
				}
			} else {
				UtilAPI.initNewComTip(
						(byte) 1,
						SentenceExtraction.getSentenceByTitle(1505,
								"di_提示通行证登", (String[][]) null),
						(byte) 0);
				UtilAPI.setTipShowTime((GameDef.PASSPORT_URLS.length + 1) * 30000);
				reqPassportLogin();
			}
		} else if (itIndex == 4) {// 注册
			// This branch picks the register screen by prefix, while item 5 compares exact channel
			// ids.
			if (Properties.getChannelId().startsWith("dangleY")) {
				initRegeditMainToMultiACC();
			}
			else if (Properties.getChannelId().startsWith("jifengy")) {
				// Returns early so that STATUS stays as it is; the register flow belongs to the
				// channel SDK.
				GfanAPI.zhuce();
				return;
			} else {
				initRegeditMain();
				
			}
			STATUS = 2;
		} else if (itIndex == 5) {

			// Channels in this list get a "not open" tip instead of guest registration.
			if ((Properties.getChannelId().equals("dangleY") && !Properties
					.getChannelSecondId().equals("dangleYIOS"))
					|| Properties.getChannelId().equals("jifengy")
					|| Properties.getChannelId().equals("koudaibashi")
					|| Properties.getChannelId().equals("baiduy")
					|| Properties.getChannelSecondId().startsWith(
							"zhangqu")) {
				UtilAPI.initNewComTip((byte) 0, SentenceExtraction
						.getSentenceByTitle(68, "di_提示未开放",
								(String[][]) null), (byte) 0);
			} else {
				reqRegist("vistor4", "123456", "123456", null, 1);
				UtilAPI.initNewComTip((byte) 1, SentenceExtraction
						.getSentenceByTitle(1368, "di_游客生成",
								(String[][]) null), (byte) 0);
				// Here the timeout comes from Properties.getPassportUrl(), not
				// GameDef.PASSPORT_URLS as in item 3.
				UtilAPI.setTipShowTime((Properties.getPassportUrl().length + 1) * 30000);
			}
		} else if (itIndex == 7) {
			STATUS = 10;
			initGameSetMain();
		} 	else if (itIndex == 8) {
			// Bstatus 5 runs this yes/no tip. setIsTip(false) keeps the generic tip branch at the
			// top of runBeginMain from consuming it.
			isDrawAlph = true;
			Bstatus = 5;
			UtilAPI.initNewComTip((byte) 2, SentenceExtraction
					.getSentenceByTitle(1953, "di_提示退出游戏",
							(String[][]) null), (byte) 0);
			UtilAPI.setIsTip(false);
		} else if (itIndex == -100) {
			// Only these channel ids get a login on -100. XUCZB needs a matching second id as
			// well.
			if (Properties.getChannelId().equals("nine1IOS")) {
				Nine1IOS.loginGame();
			} else if (Properties.getChannelId().equals("XUCZB")) {
				if (Properties.getChannelSecondId().equals("UCZBIOS")
						|| Properties.getChannelSecondId().equals("UCDWSGIOS")) {
					UCZBIOS.runLogin();
				}
			} else if (Properties.getChannelSecondId().equals(
					"appstoreUCZBIOS")) {
				UCZBIOS.runLogin();
			}
		}
	}

	static String[] targetTypeName;

	static boolean isDrawAlph;
	static boolean isReqPassport;
	/**
	 * Runs one frame of the begin page. It returns -1 while the page stays open, or passes on a
	 * result code from the sub-screen.
	 */
	static int runBeginMain() {
		// 提示页

		if (UtilAPI.isTip) {
			int tipRet = UtilAPI.runNewComTip();
			if (tipRet >= 0) {
				if (Bstatus == 1) {
					if (UtilAPI.getTipString().equals(
							SentenceExtraction.getSentenceByTitle(1619,
									"di_提示服异重试", (String[][]) null))) {
						if (targetTypeName != null) {
							initServiceMain();
							setServiceExport((byte) 3);
							STATUS = 5;
						}

					}
				}
				UtilAPI.setIsTip(false);
			}

			return -1;
		}

		if (Bstatus == 9) {
			if (runBeginInto() == 0) {
				initBegin();
				Bstatus = 1;
			}
		} else if (Bstatus == 1) {

			int beginIdx = 0;

			// Channels with their own login UI use runChannelBegin. This list must match the one
			// in drawBeginMain, which lacks appstoreTX, tiantian, txdt and Qzone and compares m360
			// and rx360 exactly.
			if (Properties.getChannelId().startsWith("tencent")
					|| Properties.getChannelId().startsWith("XUCZB")
					|| Properties.getChannelId().startsWith("Nine1")
					|| Properties.getChannelId().startsWith("appstoreTX")
					|| Properties.getChannelId().startsWith("nine1IOS")
					|| Properties.getChannelSecondId().startsWith(
							"appstoreUCZBIOS")
					|| Properties.getChannelId().startsWith("tiantian")
					|| Properties.getChannelSecondId().startsWith(
							"appstoreAppFame")
					|| Properties.getChannelId().startsWith("txdt")
					|| Properties.getChannelId().startsWith("Qzone")
					|| Properties.getChannelId().startsWith("m360")
					|| Properties.getChannelId().startsWith("rx360")
					|| Properties.getChannelSecondId().startsWith("facebookios")
					|| Properties.getChannelSecondId().equals("facebook")
					|| Properties.getChannelId().startsWith("pps")) {
				beginIdx = runChannelBegin();
			}else if (Properties.getChannelId().startsWith("dangleY")) {
				beginIdx = runMultiAcountBegin();
			} else {
				beginIdx = runBegin();
			}
			// Codes 2, 6, 7 and 9 are handled here. Any other code is returned to the caller.
			if (beginIdx == 2) {
				isRememberPassword = !isRememberPassword;
			} else if (beginIdx == 6) {
				isDrawAlph = true;
				Bstatus = 6;
				initHelp();
			} else if (beginIdx == 7) {
				STATUS = 10;
				initGameSetMain();
			} else if (beginIdx == 9) {
				isDrawAlph = false;
				Bstatus = 7;
				initMultiAcountList();
			} else {
				return beginIdx;
			}

		} else if (Bstatus == 2) {
			if (UIHandler.runNewIllu() == 0) {
				Bstatus = 1;
				initBeginMain();
			}
		} else if (Bstatus == 3) {
			if (UIHandler.runNewIllu() == 0) {
				Bstatus = 6;
				initHelp();
			}
		} else if (Bstatus == 4) {
			int conRes = runActivityList();
			// Codes 0 to 3 are consumed with no action. Only 4 leaves the list.
			if (conRes == 0 || conRes == 1 || conRes == 2 || conRes == 3) {
			} else if (conRes == 4) {
				Bstatus = 1;
				initBeginMain();
			}
		} else if (Bstatus == 5) {
			int conRes = UtilAPI.runNewComTip();
			if (conRes == 0) {
				Logo.initExitLogo();
			} else if (conRes == 1) {
				Bstatus = 1;
				initBeginMain();
			}
		} else if (Bstatus == 6) {
			int conRes = runHelp();

			if (conRes == 0) {
				Bstatus = 1;
				initBeginMain();
			} else if (conRes == 1) {

				Bstatus = 3;

				// The customer service text is the title, then channel contact lines, usually
				// followed by the gamebox line. The first matching branch wins, so a later zhangqu
				// check never runs because g139/zhangqu comes first.
				String url = "";
				url = SentenceExtraction.getSentenceByTitle(1407,
						"di_gamebox", (String[][]) null)
						+ "\n";
				String diTitleTipin = SentenceExtraction.getSentenceByTitle(
						1551, "di_客服电话", (String[][]) null);
				String telNum = "";
				if (Properties.getChannelId().startsWith("tencent")) {
					telNum = "4000000001\n" + url;
				} else if (Properties.getChannelId().startsWith("txdt")) {
					telNum = "4000000001\n" + url;
				} else if (Properties.getChannelId().startsWith("Nine")) {
					telNum = "0000-0000001\n" + url;
				} else if (Properties.getChannelSecondId().startsWith("songgang")) {
					UIHandler.initNewIllu(
							"http://store.example/contact.aspx", 0);
					// These channels show their own text, and Bstatus stays 3, so the illustration
					// closes back to help.
					return -1;
				} else if (Properties.getChannelId().startsWith("FanTi")
						|| Properties.getChannelSecondId().endsWith("foreign")) {
					if (Properties.getChannelSecondId().endsWith("googleplay")
							|| Properties.getChannelSecondId().endsWith(
									"facebook")
							|| Properties.getChannelSecondId().endsWith(
									"foreign")) {
						telNum = "(+86)0000-0000002\nskype：support01\nEMAIL：service@studio.example";
					} else {
						telNum = "0000-0000002\n" + url;
					}
				} else if (Properties.getChannelId().startsWith("appstore91")) {
					telNum = "4000000002\n" + url;
				} else if (Properties.getChannelId().startsWith("XUCZB")
						|| Properties.getChannelSecondId().startsWith(
								"appstoreUCZBIOS")) {
					if (Properties.getChannelSecondId().startsWith("UCDWSGIOS")) {
						telNum = "4000000003\n" + url;
					} else {
						telNum = "4000000003\n" + url;
					}
				} else if (Properties.getChannelId().startsWith("g139")
						|| Properties.getChannelSecondId().startsWith("zhangqu")) {
					telNum = "4000000004\n客服邮箱：support@partner.example";
				} else if (Properties.getChannelId().startsWith("appstoreTX")) {
					telNum = "4000000001\n" + url;
				} else if (Properties.getChannelSecondId().startsWith("FCM")) {
					telNum = "00.00000001\n";
				} else if (Properties.getChannelSecondId().startsWith("ydjd")) {
					telNum = "4000000005\n";
				} else if (Properties.getChannelSecondId().startsWith("facebookios")) {
					telNum = "（+86）0000-0000002\nskype：support01\nEMAIL：service@studio.example";
				} else if (Properties.getChannelId().startsWith("pps")) {
					UIHandler.initNewIllu(
							"在线客服：\nhttp://faq.g.pps.tv/", 0);
					return -1;
				} else if (Properties.getChannelSecondId().startsWith("zhangqu")) {
					telNum = "4000000004\n" + url;
				}else {
					telNum = "4000000002\n" + url;
				}

				UIHandler.initNewIllu(diTitleTipin + telNum, 0);
			} else if (conRes == 2) {
				UtilAPI.initNewComTip(
						(byte) 1,
						SentenceExtraction.getSentenceByTitle(1554,
								"di_找回密码", (String[][]) null), (byte) 0);
				reqResetPassword();
			} else if (conRes == 3) {
				// Bstatus 8 is a yes/no tip. Answer 0 opens Properties.getGW() whichever of codes
				// 3, 4 or 7 led here. Either answer returns to help.
				Bstatus = 8;
				UtilAPI.initNewComTip((byte) 2, SentenceExtraction
						.getSentenceByTitle(2162, "di_是访问官网",
								(String[][]) null), (byte) 0);
				UtilAPI.setIsTip(false);
			} else if (conRes == 4) {
				Bstatus = 8;
				UtilAPI.initNewComTip((byte) 2, SentenceExtraction
						.getSentenceByTitle(1620, "di_提示访问中心",
								(String[][]) null), (byte) 0);
				UtilAPI.setIsTip(false);
			} else if (conRes == 5) {
			} else if (conRes == 6) {
				Bstatus = 10;
				initAppstorePassWordChange();
			} else if (conRes == 7) {
				Bstatus = 8;
				UtilAPI.initNewComTip((byte) 2, "是否进入'更多游戏'", (byte) 0);
				UtilAPI.setIsTip(false);
			} else {
				return conRes;
			}
		} else if (Bstatus == 8) {
			int conRes = UtilAPI.runNewComTip();

			if (conRes == 0) {
				BaseUtil.browseURL(Properties.getGW());
				Bstatus = 6;
			} else if (conRes == 1) {
				Bstatus = 6;
			}

		} else if (Bstatus == 7) {
			if (runMultiAcountList() >= 0) {
				Bstatus = 1;
			}
		} else if (Bstatus == 10) {
			int conRes = runAppstorePassWordChange();
			if (conRes == 3) {
				Bstatus = 6;
				initHelp();
			} else if (conRes == 4) {
				// passwordUpdateValue holds account, old password, new password and the repeat, in
				// that order. Each check stops at the first failure, and only a full pass asks for
				// confirmation.
				if (passwordUpdateValue[1].equals("")) {
					UtilAPI.initNewComTip(
							(byte) 0,
							SentenceExtraction.getSentenceByTitle(1628,
									"di_提示有效密码", (String[][]) null),
							(byte) 0);
				} else {
					if (passwordUpdateValue[2].equals("")) {
						UtilAPI.initNewComTip(
								(byte) 0,
								SentenceExtraction.getSentenceByTitle(1539,
										"di_标题新密码", (String[][]) null),
								(byte) 0);
					} else {
						if (passwordUpdateValue[3].equals("")) {
							UtilAPI.initNewComTip(
									(byte) 0,
									SentenceExtraction.getSentenceByTitle(1539,
											"di_标题新密码", (String[][]) null),
									(byte) 0);
						} else {
							if (!passwordUpdateValue[2]
									.equals(passwordUpdateValue[3])) {
								UtilAPI.initNewComTip(
										(byte) 0,
										SentenceExtraction.getSentenceByTitle(
												1622, "di_提示重密不同",
												(String[][]) null), (byte) 0);
							} else {
								// Both copies must be at least 6 characters long and contain only
								// digits or English letters.
								if (passwordUpdateValue[2].length() < 6) {
									UtilAPI.initNewComTip(
											(byte) 0,
											SentenceExtraction
													.getSentenceByTitle(1481,
															"di_提示新密6位",
															(String[][]) null),
											(byte) 0);
								} else if (passwordUpdateValue[3].length() < 6) {
									UtilAPI.initNewComTip(
											(byte) 0,
											SentenceExtraction
													.getSentenceByTitle(1623,
															"di_提示重密6位",
															(String[][]) null),
											(byte) 0);
								} else {
									if (!BaseUtil
											.isDigitalOrEn(passwordUpdateValue[2])
											|| !BaseUtil
													.isDigitalOrEn(passwordUpdateValue[3])
											|| !BaseUtil
													.isDigitalOrEn(passwordUpdateValue[2])) {
										UtilAPI.initNewComTip(
												(byte) 0,
												SentenceExtraction
														.getSentenceByTitle(
																1621,
																"di_提示密码12位",
																(String[][]) null),
												(byte) 0);
									}
									else
									{
										Bstatus = 11;
										UtilAPI.initNewComTip(
												(byte) 2,
												SentenceExtraction
														.getSentenceByTitle(
																1630,
																"di_提示确定更密",
																(String[][]) null),
												(byte) 0);
									}
								}
							}
						}
					}
				}

			} else {
				return conRes;
			}

		} else if (Bstatus == 11) {
			// Bstatus 11 uses runComTip, not runNewComTip. Answer 0 sends the change and shows a
			// network tip, and either answer goes back to Bstatus 10.
			int conRes = UtilAPI.runComTip();
			if (conRes == 0) {
				Bstatus = 10;
				reqPasswordModify(passwordUpdateValue[0],
						passwordUpdateValue[1], passwordUpdateValue[2],
						passwordUpdateValue[3]);
				UtilAPI.initNewComTip(
						(byte) 1,
						SentenceExtraction.getSentenceByTitle(1610,
								"di_联网正修密码", (String[][]) null), (byte) 0);
			} else if (conRes == 1) {
				Bstatus = 10;
				initPassWordChange();
			}
		}
		return -1;
	}

	/**
	 * Draws the current sub-screen. With isDrawAlph set and away from the main screen, the begin
	 * page is drawn dimmed behind it, except on the channels listed below.
	 */
	static void drawBeginMain() {
		if (isDrawAlph) {
			if (Bstatus != 1) {
				if (!Properties.getChannelId().equals("nine1IOS")
						&& !Properties.getChannelId().equals("appstore")
						&& !Properties.getChannelId().equals("m360")
						&& !Properties.getChannelId().equals("rx360")) {
					drawBegin();
				}
				// A 0x3c alpha veil lies over the begin page, and a lighter 0x1e veil lies under
				// tips.
				BasePaint.fillAlphaRect(0, 0x3c, 0, 0, BaseUtil.getScreenW(),
						BaseUtil.getScreenH());
			}
		}

		if (Bstatus == 9) {
			drawBeginInto();
		} else if (Bstatus == 1) {

			if (Properties.getChannelId().startsWith("tencent")
					|| Properties.getChannelId().startsWith("XUCZB")
					|| Properties.getChannelId().startsWith("Nine1")
					|| Properties.getChannelId().startsWith("nine1IOS")
					|| Properties.getChannelSecondId().startsWith(
							"appstoreUCZBIOS")
					|| Properties.getChannelSecondId().startsWith(
							"appstoreAppFame")
					|| Properties.getChannelId().equals("m360")
					|| Properties.getChannelId().equals("rx360")
					|| Properties.getChannelSecondId().startsWith("facebookios")
					|| Properties.getChannelSecondId().equals("facebook")
					|| Properties.getChannelId().startsWith("pps")) {
				drawChannelBegin();
			}
			else if (Properties.getChannelId().startsWith("dangleY")) {
				drawMultiAcountBegin();
			}
			else {
				drawBegin();
			}

			
		} else if (Bstatus == 2) {
			UIHandler.drawNewIllu();
		} else if (Bstatus == 3) {
			UIHandler.drawNewIllu();
		} else if (Bstatus == 4) {
			drawActivityList(14, 14);
		} else if (Bstatus == 5) {
			UtilAPI.drawComTip();
		} else if (Bstatus == 6) {
			drawHelp();
		} else if (Bstatus == 8) {
			UtilAPI.drawNewComTip();
		} else if (Bstatus == 7) {
			drawMultiAcountList();
		} else if (Bstatus == 10) {
			drawAppstorePassWordChange();
		} else if (Bstatus == 11) {
			drawPassWordChange();
			UtilAPI.drawComTip();
		}

		if (UtilAPI.isTip) {
			BasePaint.fillAlphaRect(0, 0x1e, 0, 0, BaseUtil.getScreenW(),
					BaseUtil.getScreenH());

			// Unless a passport request is in progress, a timeout tip is reworded as "server
			// error, retry". That is the exact text runBeginMain matches to open server selection.
			if (!isReqPassport) {
				if (UtilAPI.getTipString()
						.equals(
								SentenceExtraction.getSentenceByTitle(1129,
										"di_联网超时", (String[][]) null))) {
					UtilAPI.setTipString(SentenceExtraction.getSentenceByTitle(
							1619, "di_提示服异重试", (String[][]) null));
				} 
			}
			UtilAPI.drawNewComTip();
		}
	}
}
