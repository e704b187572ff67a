/*
 * Runs the in-game recharge screen as a state machine keyed by the static byte status. init picks
 * the first state: phone binding, a blocking tip, or the channel list. The host loop then calls
 * run for input and draw for painting on every frame. Picking a channel dispatches on its passage
 * code, channelPassage[ChargeList_Sel], to a card form, the amount screen (status_GB), a channel
 * class or a server request. Requests are queued through PassportConn.addSendInfo, and their
 * replies come back through the req...Result methods, which set order, rubyUrl or the channel
 * arrays and often switch status.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;
import scriptAPI.extAPI.YeePayAPI;
import scriptAPI.extAPI.ZhiFubaoAPI;

import valneRen.GameDef;
import valneRen.conn.PassportConn;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Alipay;
import valneRen.game.channel.AlipayNew;
import valneRen.game.channel.DXDMJD;
import valneRen.game.channel.DangleYNew;
import valneRen.game.channel.BrideTra;
import valneRen.game.channel.MyCard;
import valneRen.game.channel.MyCardAPI;
import valneRen.game.channel.SinaWei;
import valneRen.game.channel.TencentDT;
import valneRen.game.channel.TencentMsdk;
import valneRen.game.channel.UCZBIOS;
import valneRen.game.channel.UniPay;
import valneRen.game.channel.UnionPay;
import valneRen.game.channel.VnptEpay;
import valneRen.game.channel.WeiFuTongWx;
import valneRen.game.channel.XUCZB;
import valneRen.game.channel.YDJD;
import valneRen.game.channel.YeeYk;
import valneRen.game.channel.Yeepay;
import valneRen.game.channel.Youxitang;
import valneRen.game.channel.ZhiHuiYun;
import valneRen.game.channel.Zhifubao;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

public class Recharge {
	/**
	 * Order serial from the last order reply. reqOrder nulls it and reqRechargeOrderResult sets it
	 * only on a non-negative reply. The waiting loops in runGb and runChargetInfo_yeepay treat
	 * null after a reply as failure.
	 */
	public static String order = null;
	/**
	 * Set to 1 when passage 9900 finds ZhiFubaoAPI.isMobile_spExist true, otherwise 0. It decides
	 * whether the confirm step submits a card-style order or calls ZhiFubaoAPI.pay. It also
	 * decides whether the order reply opens Zhifubao's info screen.
	 */
	public static int zhifubao = 0;
	/**
	 * Gateway URL from reqRubyUrlResult. Null or empty means not fetched yet, and reqRubyUrl
	 * writes "-1" while a request is pending so a second request is skipped. The reply resets it
	 * to "" before storing the URL on success.
	 */
	public static String rubyUrl;
	public static String balance_MSDK;
	
	/**
	 * Holds one of the status constants below, and run and draw branch on it. The literal 0 that
	 * some payment branches assign equals status_list.
	 */
	public static byte status;// 显示状态充值入口
	public static final byte status_GB = 3;// 显示状态
	public static final byte status_list = 0;// 显示状态充值列表
	/**
	 * 显示状态充值列表,选项,最后一项
	 */
	public final static byte status_secondlist = 99;
	public final static byte status_info = 1;// 显示状态充值信息
	public final static byte status_chargesure = 2;// 显示状态充值确认
	public final static byte status_goldtip = 4;// 显示状态充值提示
	public final static byte STATUS_APPSTORE = 6;// appStore融合渠道
	/**
	 * In this state run returns 0 as soon as no tip is showing, so the screen closes once the tip
	 * set by init_unCheckBinding is dismissed.
	 */
	public final static byte STATUS_CHECK_ISRECHARGE = 10;// 检查是否可以充值
	public final static byte TIP_TYPE = 0x00;// 提示
	public final static byte STATUS_TIP = 12;// 二次提示确定操作
	/**
	 * Entered from init when a phone binding is required and missing; run and draw delegate to
	 * Account's binding UI.
	 */
	private final static byte STATUS_BINDING = 13;// 账号绑定状态
	// 充值列表的属性,显示数据
	public static int[] channelMode;
	/**
	 * Cache keys parallel to channelData, with -1 marking a free slot. resetChannelData grows it,
	 * and destroy does not clear it, so fetched icons survive reopening the screen.
	 */
	public static int[] modes;
	/**
	 * Null means the list must be fetched. destroy nulls it so the next init_unCheckBinding
	 * requests a fresh list.
	 */
	public static String[] channelId;
	/**
	 * Passage code per row, the value every dispatch in this class branches on.
	 */
	public static int[] channelPassage;
	/**
	 * 充值方式的图片资源
	 */
	public static String[] channelRes;
	public static String[] channelName;
	public static String[] channelDec;
	/**
	 * Address and route from the last line of the list reply; BaseRes.getData uses them to fetch
	 * channel icons.
	 */
	public static String channelResAdress;
	public static String channelResRoute;
	/**
	 * Row index set by initChargeInfo; the card form draws from it and reqCharge takes
	 * channelId[channelIdx] as the typeId.
	 */
	public static short channelIdx;// 通道索引

	/**
	 * Icon bytes per cache slot, indexed by getResIdx(channelMode[i]) and not by list row.
	 */
	public static byte[][] channelData;

	/**
	 * Screen metrics are read once at class load. BOX_W and BOX_H are reassigned by each init
	 * method for its own layout, so a draw method uses whatever the last init left.
	 */
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	static int BOX_W = UtilAPI.ComSecondUI_W - 10;
	public static int info_Infopanle_H;
	static int BOX_H;
	/**
	 * Gaps scale from a 240x320 base: a 480-wide screen gives GAP_X 10, which makes BW 60 and BW2
	 * 80.
	 */
	static int GAP_X = SCREEN_W * 5 / 240;
	static int GAP_Y = SCREEN_H * 5 / 320;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW = GAP_X * 2 + 40;
	static int BW2 = GAP_X * 2 + 60;
	static int FontH = BasePaint.getFontHeight();

	/**
	 * True while the channel list request is outstanding; drawChargeList then shows an hourglass
	 * and a downloading text instead of rows.
	 */
	public static boolean isReqChargeList;

	/**
	 * Uses the binding flow only when Account.getLimitInfo(2) is true and the player's bound phone
	 * number is null or empty. Otherwise it goes straight to the channel check.
	 */
	public static void init() {
		boolean useBinding = Account.getLimitInfo(2);
		boolean isUnBinding = false;
		if(useBinding) {
			String phoneNumber = Player.getBindingPhoneNum();
			boolean isBinded = phoneNumber != null && !phoneNumber.equals("");
			isUnBinding = !isBinded;
		}
		if(isUnBinding) {
			Account.initBinding();
			status = STATUS_BINDING;
		}else {
			init_unCheckBinding();
		}
	}
	
	/**
	 * Channels whose second id starts with "TXPS" get only a not-open tip under
	 * STATUS_CHECK_ISRECHARGE. All others open the list and request it only when channelId is
	 * null. initChargeList runs at once, building an empty list while the reply is pending;
	 * reqRechargeListResult rebuilds it when the data arrives.
	 */
	public static void init_unCheckBinding() {
		if (Properties.getChannelSecondId().startsWith("TXPS")) {// App
																	// Store专用
			status = STATUS_CHECK_ISRECHARGE;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1761,
					"di_提示充值暂未开放", null));
		} else {
			status = status_list;
			// 需要重新拉取才去拉取
			if (channelId == null) {
				isReqChargeList = true;
				reqRechargeList();
			}
			initChargeList();
		}
	}

	/**
	 * Per-frame input step. It returns 0 when the recharge screen should close and -1 to stay
	 * open. The visitor real-name tip runs first and is cleared on result 0 or 1. A shown common
	 * tip then takes all input until runComTip returns a non-negative value, and only after that
	 * does the status branch run.
	 */
	public static int run() {
		if (isVisitorRealName) {
			int resultValue = Login.runVisitorTip();
			if (resultValue == 0 || resultValue == 1) {
				isVisitorRealName = false;
			}
		}
		if (UtilAPI.isTip()) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
		} else {
			if (status == STATUS_CHECK_ISRECHARGE) {
				return 0;
			} else if (status == status_list) {
				Yeepay.run();
				int resultValue=runChargeList();
				if (resultValue == 0) {
					destroy();
					return 0;
				}
			} else if (status == status_info) {
				int resultValue = 0;
				// Picks the info-screen runner by passage code, and draw repeats the same routing
				// for painting. The 29xx codes yield 0 at once, which sends them back to the list.
				if (channelPassage[ChargeList_Sel] == 9900) {
					resultValue = Zhifubao.runChargeInfo();
				} else if (channelPassage[ChargeList_Sel] == 2713 || channelPassage[ChargeList_Sel] == 2714
						|| channelPassage[ChargeList_Sel] == 2715) {
					resultValue = Yeepay.runChargeInfo();
				} else if (channelPassage[ChargeList_Sel] == 6400) {
					resultValue = runChargetInfo_yeepay();
				} else if (channelPassage[ChargeList_Sel] == 2901
						|| channelPassage[ChargeList_Sel] == 2902
						|| channelPassage[ChargeList_Sel] == 2903
						|| channelPassage[ChargeList_Sel] == 2904
						|| channelPassage[ChargeList_Sel] == 2905
						|| channelPassage[ChargeList_Sel] == 2911
						|| channelPassage[ChargeList_Sel] == 2912
						|| channelPassage[ChargeList_Sel] == 2910) {
					resultValue = 0;
				} else if (channelPassage[ChargeList_Sel] == 3401) {
					resultValue = MyCard.runChargeInfo();
				} else {
					resultValue = runChargeInfo();
				}

				// Result 0 returns to the list. Result 2 means pay was pressed: the generic card
				// form checks an empty amount, a non-positive amount, an empty card number and an
				// empty password in that order, each with its own tip. When all pass,
				// status_chargesure opens with a confirm tip that repeats the amount, card number
				// and password; with isPaodou set, an exchange confirm is shown instead of running
				// the checks.
				if (resultValue == 0) {
					status = status_list;
					initChargeList();
				} else if (resultValue == 2) {
					if (channelPassage[ChargeList_Sel] == 9900) {
						Zhifubao.checkzhifuxinxi();
					} else if (channelPassage[ChargeList_Sel] == 2713 || channelPassage[ChargeList_Sel] == 2714
							|| channelPassage[ChargeList_Sel] == 2715) {
						Yeepay.checkzhifuxinxi();
					} else if (channelPassage[ChargeList_Sel] == 6400) {
						Yeepay.checkzhifuxinxi();
					} else if (channelPassage[ChargeList_Sel] == 2901
							|| channelPassage[ChargeList_Sel] == 2902
							|| channelPassage[ChargeList_Sel] == 2903
							|| channelPassage[ChargeList_Sel] == 2904
							|| channelPassage[ChargeList_Sel] == 2905
							|| channelPassage[ChargeList_Sel] == 2911
							|| channelPassage[ChargeList_Sel] == 2912
							|| channelPassage[ChargeList_Sel] == 2910) {
						Yeepay.checkzhifuxinxi();
					} else if (channelPassage[ChargeList_Sel] == 3401) {
						MyCard.checkzhifuxinxi();
					} else if (channelPassage[ChargeList_Sel] == 3403) {
						MyCard.checkzhifuxinxi();
					} else if (isPaodou) {
						status = status_chargesure;
						UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1748,
								"di_提示确定兑换", null), 0);
					} else {
						if (chargeValue.equals("")) {
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1740,
									"di_提示输入充值面额", null));
						} else if (chargeValueInt <= 0) {
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1738,
									"di_提示输正确面额", null));
						} else if (chargeAccount.equals("")) {
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1744,
									"di_提示输充值卡号", null));
						} else if (chargePassword.equals("")) {
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1743,
									"di_提示输充值卡密", null));
						} else {
							status = status_chargesure;
							String title = SentenceExtraction.getSentenceByTitle(1727, "re_提示充值确定", new String[][] { { "钱值", chargeValue } })
									+ "\n" + SentenceExtraction.getSentenceByTitle(1773, "di_标题卡号", null) + chargeAccount
									+ "\n" + SentenceExtraction.getSentenceByTitle(1367, "di_密码", null) + ":" + chargePassword;
							UtilAPI.initComBigTip(title, 0);
						}
					}
				}
			} else if (status == status_secondlist) {
				// MyCard's second list returns 0 on back, which puts the screen back on the
				// channel list.
				if (channelPassage[ChargeList_Sel] == 3402
						|| channelPassage[ChargeList_Sel] == 3403) {
					int resultValue = MyCard.runSecondChargeList();
					if (resultValue == 0) {
						status = status_list;
					}
				}
			} else if (status == status_chargesure) {
				// Confirm dialog: 0 submits, 1 returns to the rebuilt list, and any other value
				// keeps waiting.
				int result = UtilAPI.runComTip();
				if (result == 0) {
					if (channelPassage[ChargeList_Sel] == 9900) {// 支付宝
						// With zhifubao 0 the card-style order path is used; with 1, status resets
						// to the list and ZhiFubaoAPI.pay takes over.
						if (zhifubao == 0) {
							// 支付宝客户端不存在
							int value = chargeValueInt;
							if (!isPaodou) {
								value = value * 100;
							}
							// The branch is chosen with ChargeList_Sel, but the typeId comes from
							// channelIdx, which initChargeInfo set when the form was opened.
							reqCharge(channelId[channelIdx], value, chargeAccount, chargePassword);// 充值
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1762,
									"di_提示充值", null));
							status = status_info;
							// Clears all pending input text so that runChargeInfo does not copy
							// old card data back into the fields later.
							BaseInput.clearText();
						} else {
							// 支付宝客户端存在
							status = 0;
							ZhiFubaoAPI.pay();
						}
					} else if (channelPassage[ChargeList_Sel] == 2713
							|| channelPassage[ChargeList_Sel] == 2714
							|| channelPassage[ChargeList_Sel] == 2715) {
						// Yeepay.intyeepay 0 falls back to the card-style order; any other value
						// leaves payment to YeePayAPI.pay.
						if (Yeepay.intyeepay == 0) {
							int value = chargeValueInt;
							if (!isPaodou) {
								value = value * 100;
							}
							reqCharge(channelId[channelIdx], value, chargeAccount, chargePassword);// 充值
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1762,
									"di_提示充值", null));
							status = status_info;
							BaseInput.clearText();
						} else {
							status = 0;
							YeePayAPI.pay();
						}
					} else if (channelPassage[ChargeList_Sel] == 6400) {// 易宝
						if (Yeepay.intyeepay == 0) {
							int value = chargeValueInt;
							if (!isPaodou) {
								value = value * 100;
							}
							reqCharge(channelId[channelIdx], value, chargeAccount, chargePassword);// 充值
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1762,
									"di_提示充值", null));
							status = status_info;
							BaseInput.clearText();
						} else {
							status = 0;
							Yeepay.pay();
						}
					} else if (channelPassage[ChargeList_Sel] == 2901
							|| channelPassage[ChargeList_Sel] == 2902
							|| channelPassage[ChargeList_Sel] == 2903
							|| channelPassage[ChargeList_Sel] == 2904
							|| channelPassage[ChargeList_Sel] == 2905
							|| channelPassage[ChargeList_Sel] == 2911
							|| channelPassage[ChargeList_Sel] == 2912
							|| channelPassage[ChargeList_Sel] == 2910
							|| channelPassage[ChargeList_Sel] == 2202
							|| channelPassage[ChargeList_Sel] == 2203
							|| channelPassage[ChargeList_Sel] == 2204) {
						// 这些通道不在此处提交
					} else if (channelPassage[ChargeList_Sel] == 3401) {// MyCard
						// Passes the card fields and the order serial that was requested when this
						// row was picked in runChargeList.
						UtilAPI.initComConnectTip("请求充值中...");
						MyCardAPI.inGameReqCharge(channelId[channelIdx], chargeAccount, chargePassword, order);
						status = 0;
					} else {
						int value = chargeValueInt;
						if (!isPaodou) {
							value = value * 100;
						}
						reqCharge(channelId[channelIdx], value, chargeAccount, chargePassword);// 充值
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1762,
								"di_提示充值", null));
						status = status_info;
						BaseInput.clearText();
					}
				} else if (result == 1) {
					status = status_list;
					initChargeList();
				}
			} else if (status ==STATUS_TIP) {
				// On confirm, "PC" and "flash" builds open the pay page in a browser with the
				// passport session id appended. Other builds just return. Both confirm and cancel
				// go back to status_list without rebuilding the item list.
				int result = UtilAPI.runComTip();
				if (result == 0) {
					if (Properties.getMacrosOs().equals("PC")) {

						BaseUtil.browseURL("http://pay.example/pay/gamepay.php?gid="+PassportConn.getCurPassportSessionId());

					} else if (Properties.getMacrosOs().equals("flash")) {
						BaseUtil.browseURL("http://pay.example/pay/gamepay.php?gid="+PassportConn.getCurPassportSessionId());
					}
					status = status_list;
				} else if (result == 1) {
					status = status_list;
				}
			} else if (status == status_GB) {
				// 商品初始化失败时退出
				if(!Recharge.commodityResult){
					return 0;
				}
				// runGb returns 0 on back and 1 once an order serial has arrived. On back, codes
				// 8020, 8102, 9001 and 9602 return to the list and every other code closes the
				// screen. After an order, productOrder starts the channel payment, and only 8020,
				// 8102 and 9001 return to the list.
				int result = runGb();
				if (result == 0) {
					// The length check keeps an out-of-range ChargeList_Sel from indexing
					// channelPassage; cur then stays -1, and that closes the screen.
					int cur = -1;
					if (channelPassage != null && channelPassage.length > ChargeList_Sel) {
						cur = channelPassage[ChargeList_Sel];
					}
					if (cur == 8020
							|| cur == 8102
							|| cur == 9001
							|| cur == 9602) {
						status = status_list;
					}else{
						return 0;
					}
				} else if (result == 1) {
					productOrder();
					int cur = -1;
					if (channelPassage != null && channelPassage.length > ChargeList_Sel) {
						cur = channelPassage[ChargeList_Sel];
					}
					if (cur == 8020
							|| cur == 8102
							|| cur == 9001) {
						status = status_list;
					}else{
						return 0;
					}
				}
			} else if (status == status_goldtip) {
				// Handles the tip built by initGoldTip: the recharge command re-enters init, and
				// any other command closes the screen.
				int result = UtilAPI.runComTip();
				if (result >= 0) {
					String cmd = UtilAPI.getNormalTipCmd(result);
					if (cmd.equals(UtilAPI.CMD_RECHARGE)) {
						init();
					} else {
						return 0;
					}
				}
			} else if (status == STATUS_APPSTORE) {// 苹果融合渠道充值

			}else if( status == STATUS_BINDING){
				// 0 closes the screen. 1 means binding is done, so the flow continues into the
				// channel check without testing binding again.
				int result = Account.runBinding();
				if(result == 0){
					//进行相关退出操作
					return 0;
				}else if(result == 1){
					//进行相关后续操作即充值
					init_unCheckBinding();
				}
			}
		}
		return -1;
	}

	/**
	 * Follows run's dispatch so each state paints what its run step handles. An active common tip
	 * replaces the whole screen, while the visitor tip is painted on top at the end.
	 */
	public static void draw() {
		if (UtilAPI.isTip()) {
			UtilAPI.setTipIsAlph(false);
			UtilAPI.drawComTip();
		} else {
			if (status == STATUS_CHECK_ISRECHARGE) {
				
			}else if (status == status_list) {
				drawChargeList();
			} else if (status == status_info) {
				if (channelPassage[ChargeList_Sel] == 9900) {
					Zhifubao.drawChargeInfo();
				} else if (channelPassage[ChargeList_Sel] == 2713
						|| channelPassage[ChargeList_Sel] == 2714
						|| channelPassage[ChargeList_Sel] == 2715) {
					Yeepay.drawChargeInfo();
				} else if (channelPassage[ChargeList_Sel] == 6400) {
					drawChargetInfo_yeepay();
				} else if (channelPassage[ChargeList_Sel] == 2901
						|| channelPassage[ChargeList_Sel] == 2902
						|| channelPassage[ChargeList_Sel] == 2903
						|| channelPassage[ChargeList_Sel] == 2904
						|| channelPassage[ChargeList_Sel] == 2905
						|| channelPassage[ChargeList_Sel] == 2911
						|| channelPassage[ChargeList_Sel] == 2912
						|| channelPassage[ChargeList_Sel] == 2910) {
					
				} else if (channelPassage[ChargeList_Sel] == 3401) {
					MyCard.drawChargeInfo();
				} else {
					drawChargeInfo();
				}
			} else if (status == status_chargesure) {
				UtilAPI.drawComTip();
			} else if (status == status_secondlist) {
				if (channelPassage[ChargeList_Sel] == 3402
						|| channelPassage[ChargeList_Sel] == 3403) {
					MyCard.drawSecondChargeList();
				}
			} else if (status == status_GB) {
				drawGb();
			} else if (status == status_goldtip) {
				UtilAPI.drawComTip();
			} else if (status == STATUS_TIP) {
				UtilAPI.drawComTip();
			} else if (status == STATUS_APPSTORE) {

			}else if( status == STATUS_BINDING){
				Account.drawBinding();
			}
		}
		
		if (isVisitorRealName) {
			Login.drawVisitorTip();
		}
	}

	/**
	 * Drops the command groups, the info item list and typed text, and nulls channelId so the next
	 * open refetches the list. modes and channelData are kept as the icon cache.
	 */
	public static void destroy() {
		CommandList.destroy("rechargelist", true);
		CommandList.destroy("chargeInfo", true);
		ItemList.destroy("chargeInfo");
		BaseInput.clearText();
		channelId = null;
	}

	/**
	 * Builds a two-command tip, recharge and return, with fixed sentence ids, and enters
	 * status_goldtip; run maps the recharge command back to init.
	 */
	public static void initGoldTip(String tipStr) {
		String[] cmdKeys = new String[] { UtilAPI.CMD_RECHARGE,
				UtilAPI.tipCommandReturn };
		short[] cmdIds = new short[] { 2557,
				2547 };
		String[] cmdNames = new String[] { "充值", "返回" };
		UtilAPI.initTip(tipStr, cmdKeys, cmdIds, cmdNames, 0);
		status = status_goldtip;
	}

	// 充值金币
	final static int MAX_GOLD = 1000000;
	static short comSmallX;
	static short comSmallY;
	/**
	 * Amount text for the status_GB screen, kept as a string and starting at "1". productOrder and
	 * some order replies pass it on to the channel payment classes.
	 */
	public static String chargeNumGold = "1";
	/**
	 * When true the amount is not scaled by 100 and the card-field checks are replaced by an
	 * exchange confirm.
	 */
	static boolean isPaodou;
	/**
	 * Text appended after the order number in drawGb.
	 */
	static String gbToRmb = "";
	/**
	 * Parsed form of chargeValue. It stays 0 until runChargeInfo accepts a numeric entry, and
	 * initChargeInfo resets it to 0.
	 */
	public static int chargeValueInt;
	/**
	 * 0 means a money amount, scaled by 100 on confirm; 1 means a gold count, scaled by 10. initGb
	 * always resets it to 0.
	 */
	private static int chargeType_gb;

	/**
	 * Lays out the amount screen: a box 4/5 of the second-UI width and half its content height,
	 * centred on the screen. It holds an input field after the label and confirm/return buttons on
	 * the bottom edge. The input is half the box wide unless less room remains after the label and
	 * 20 px of padding; for example, BOX_W 200 and a label 120 wide give 60 instead of 100.
	 */
	public static void initGb() {
		String[] cmdNames = new String[] { "buynum_input", "buynum_sure", "buynum_return" };
		int boxHeightStart = UtilAPI.getButtonHeight(9);
		BOX_W = UtilAPI.ComSecondUI_W * 4 / 5;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H / 2;
		comSmallX = (short) ((SCREEN_W - BOX_W) / 2);
		comSmallY = (short) ((SCREEN_H - BOX_H) / 2);
		// Splits the free vertical space into three equal gaps. drawGb recomputes the same formula
		// to place the order line, so the two must stay in step.
		int gap = (BOX_H - boxHeightStart - 15 - BH - FontH * 2) / 3;
		int inputLen = BOX_W / 2;
		int temp = inputLen > BOX_W - 20 - BasePaint.getStringWidth("充值金额(元)：") ? BOX_W - 20 - BasePaint.getStringWidth("充值金额(元)：")
				: inputLen;
		inputLen = temp;

		// The old group is destroyed first, and commands are placed only when newCmdGroup returns
		// 0.
		CommandList.destroy("buynum", true);
		Command.newCmd(cmdNames[0], 11, -1, -1, "", inputLen);
		Command.newCmd(cmdNames[1], 8, 2570, 2570, "", BW);
		Command.newCmd(cmdNames[2], 8, 2547, 2547, "", BW);
		if (CommandList.newCmdGroup("buynum") == 0) {
			CommandList.addGroupCmd("buynum", cmdNames[0], comSmallX + 10 + BasePaint.getStringWidth("充值金额(元)："), comSmallY
					+ boxHeightStart + 5 + gap);
			CommandList.addGroupCmd("buynum", cmdNames[1], comSmallX + 5, comSmallY + BOX_H - 5 - BH);
			CommandList.addGroupCmd("buynum", cmdNames[2], comSmallX + BOX_W - 5 - BW, comSmallY + BOX_H - 5 - BH);
		}
		chargeType_gb = 0;// 充值类型是人民币
	}

	/**
	 * Amount screen sub-state: 0 while editing, 1 while waiting for the order reply.
	 */
	private static int status_gb;

	/**
	 * Returns 0 when the return button is used, 1 when an order serial has arrived, and -1
	 * otherwise.
	 */
	public static int runGb() {
		if (status_gb == 0) {
			// Takes the "goldnum" input only when it is non-empty and changed. Non-numeric text is
			// rejected with a tip and cleared, and numbers above MAX_GOLD are clamped, so
			// "2000000" becomes "1000000".
			String inputStr = BaseInput.getText("goldnum");
			if (!inputStr.equals("") && !inputStr.equals(chargeNumGold)) {
				if (!BaseUtil.isDigital(inputStr)) {
					UtilAPI.initComTip("请输入数值型的面额值!");
					BaseInput.clearText("goldnum");
				} else {
					chargeNumGold = inputStr;
					if (BaseUtil.intValue(inputStr) > MAX_GOLD) {
						chargeNumGold = MAX_GOLD + "";
					}
				}
			}
			// These two single-key checks move the focus straight to the confirm button (index 1)
			// or to the last button.
			if (BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("buynum", 1);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("buynum", CommandList.getCmdNum("buynum") - 1);
				BaseInput.clearState();
			}
			// A command-list result ending in "2" means a command was activated. Index 0 opens
			// text entry, 1 confirms and 2 closes.
			if (CommandList.run("buynum", 3).endsWith("2")) {
				byte sel = CommandList.getSelectIdx("buynum");
				if (sel == 0) {
					String titleStr = "";
					if (chargeType_gb == 0) {
						titleStr = "输入金额数";
					} else if (chargeType_gb == 1) {
						titleStr = SentenceExtraction.getSentenceByTitle(1774,
								"di_标题购买黄金数", null);
					}
					BaseInput.showText("goldnum", titleStr, chargeNumGold, 0, 0, 16,
							1, false);
				} else if (sel == 1) {
					// Confirm scales the amount before reqOrder: a money amount ×100, a gold count
					// ×10. For example, "12" as money sends amount 1200. A non-numeric value does
					// nothing.
					if (BaseUtil.isDigital(chargeNumGold)) {
						int nMoney = BaseUtil.intValue(chargeNumGold);
						if (chargeType_gb == 0) {
							nMoney = nMoney * 100;
						} else if (chargeType_gb == 1) {
							nMoney = nMoney * 10;
						}
						reqOrder("" + nMoney,null);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1746,
								"di_提示生成订单", null));
						// Turning the global tip flag off keeps run from routing input to its tip
						// branch. runGb then drives the connect tip itself in sub-state 1, and
						// drawGb paints it.
						UtilAPI.setIsTip(false);
						status_gb = 1;
					}
				} else if (sel == 2) {
					CommandList.destroy("buynum", true);
					RollField.destroy();
					return 0;
				}
			}
		} else if (status_gb == 1) {
			// Any tip result, such as an error tip being closed, returns to editing. Otherwise,
			// once reqRechargeOrderResult has stamped respRechargerOrderTime, a non-null order
			// yields 1 and a null order drops back to editing.
			if (UtilAPI.runComTip() >= 0) {
				status_gb = 0;
			} else if (respRechargerOrderTime > 0) {
				if (order != null) {
					return 1;
				} else {
					status_gb = 0;
				}
			}
		}
		return -1;
	}

	/**
	 * Paints the title bar, box, inner frame and buttons, then the label and typed amount on the
	 * input row. When an order exists it adds an order-number line, which scrolls only when wider
	 * than BOX_W - 20, and the connect tip while waiting.
	 */
	public static void drawGb() {
		int boxHeightStart = UtilAPI.getButtonHeight(9);
		UtilAPI.drawButton((SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2, 9, BOX_W,
				3076, false);
		UtilAPI.drawBox(4, (SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2 + boxHeightStart, BOX_W,
				BOX_H - boxHeightStart);
		UtilAPI.drawBox(5, comSmallX + 5, comSmallY + boxHeightStart + 5, BOX_W - 10, BOX_H
				- boxHeightStart - 15 - BH);
		CommandList.draw("buynum", true);
		int x = comSmallX + 10;
		int gap = (BOX_H - boxHeightStart - 15 - BH - FontH * 2) / 3;
		String str2 = null;
		if (order != null) {
			str2 = SentenceExtraction.getSentenceByTitle(1775, "di_标题订单号", null) + order + gbToRmb;
		}
		int y2 = CommandList.getGroupCmdPosY("buynum", "buynum_input");
		String titleStr = "";
		if (chargeType_gb == 0) {
			titleStr = "充值金额(元)：";
		} else if (chargeType_gb ==1) {
			titleStr = SentenceExtraction.getSentenceByTitle(1774, "di_标题购买黄金数", null);
		}
		UtilAPI.drawString(titleStr, x, y2 - (FontH - UtilAPI.getButtonHeight(11)) / 2, 0,
				3381657);
		if (str2 != null) {
			RollField.draw("illu", str2, x, y2 + FontH + gap, BOX_W - 20, BasePaint.getStringWidth(str2) > BOX_W - 20,
					3328089);
		}
		if (!chargeNumGold.equals("")) {
			int x2 = CommandList.getGroupCmdPosX("buynum", "buynum_input");
			UtilAPI.drawStringInLine(chargeNumGold, x2 + 5,
					y2 - (FontH - UtilAPI.getButtonHeight(11)) / 2, BOX_W / 2,
					16383799);
		}
		if (status_gb == 1) {
			UtilAPI.drawComTip();
		}
	}

	public static String[] channelDec1;
	public static String[] channelId1;
	public static String[] channelName1;
	public static int[] channelMode1;
	public static String[] channelRes1;
	public static String channelResAdress1;
	public static String channelResRoute1;
	public static int[] channelPassage1;

	/**
	 * Rebuilds the return button at the bottom right and an item list with one row per channelId
	 * entry. Each row is twice the font height but at least 50 px, so FontH 30 gives 60. A null
	 * channelId gives an empty list. The focus starts on the list.
	 */
	public static void initChargeList() {
		String[] cmdNames = new String[] { "rechargelist_return" };
		BOX_W = UtilAPI.ComSecondUI_W - 15;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH - FontH;
		CommandList.destroy("rechargelist", true);
		Command.newCmd(cmdNames[0], 8, 2547, 2547, "", BW);
		if (CommandList.newCmdGroup("rechargelist") == 0) {
			CommandList.addGroupCmd("rechargelist", cmdNames[0], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
					- BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		}
		ItemList.destroy("rechargelist");
		int chargeListItemHeight = FontH * 2;

		if (chargeListItemHeight < 50) {
			chargeListItemHeight = 50;
		}
		if (ItemList.newItemList("rechargelist", new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5 + FontH),
				(short) BOX_W, (short) BOX_H }) == 0) {
			if (channelId != null) {
				for (int i = 0; i < channelId.length; i++) {
					ItemList.addItem("rechargelist", chargeListItemHeight);
				}
			}
		}
		chargelist_mainidx = 0;
	}

	/**
	 * Returns 0 to close the screen, which happens when the return button is activated, and -1
	 * otherwise. chargelist_mainidx 0 means the focus is on the list and 1 on the button. A row
	 * counts as activated by runButtonSelect result 2, a command result ending "2", or an item
	 * result of 10000 or more.
	 */
	public static int runChargeList() {
		boolean isotherrun = false;
		int result = UtilAPI.runButtonSelect();
		if (result == 0) {
			// Single key 1 on the first button hands the focus back to the list.
			if (chargelist_mainidx == 1 && CommandList.getSelectIdx("rechargelist") == 0&& BaseInput.isSingleKeyPressed(1)) {
				chargelist_mainidx = 0;
				BaseInput.clearState();
			}
			if (BaseInput.isSingleKeyPressed(262144)) {
				chargelist_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			int dir = chargelist_mainidx == 1 ? 3 : 2;
			String cmdRet = CommandList.run("rechargelist", dir);
			if (cmdRet.endsWith("2")) {
				isotherrun = true;
				BaseInput.clearState();
			} else if (cmdRet.endsWith("1")) {
				chargelist_mainidx = 1;
				BaseInput.clearState();
				return -1;
			}
			// 列表为空时焦点转到按钮
			if (ItemList.getItemNum("rechargelist") <= 0
					&& chargelist_mainidx == 0) {
				chargelist_mainidx = 1;
			} else {
				int itemRet = ItemList.runItemList("rechargelist", (chargelist_mainidx == 0 ? 3
						: 2));
				if (itemRet == ItemList.getItemNum("rechargelist")&& chargelist_mainidx == 0) {
					chargelist_mainidx = 1;
					BaseInput.clearState();
				} else if (itemRet <= -100) {
					chargelist_mainidx = 0;
				} else if (itemRet >= 10000) {
					chargelist_mainidx = 0;
					isotherrun = true;
				}
			}
		}
		// Stores the selected row in ChargeList_Sel and branches on its passage code. Some codes
		// open the amount screen at once. Others first need rubyUrl: with it set they proceed,
		// otherwise they request it and continue in reqRubyUrlResult. Others request an order and
		// continue in reqRechargeOrderResult, some do nothing here, and unlisted codes open the
		// card form.
		if (result == 2 || isotherrun) {
			if (chargelist_mainidx == 0) {
			
				int idx = ItemList.getSelectIdx("rechargelist");
				UtilAPI.setTipIsAlph(false);
				ChargeList_Sel = idx;
				int cur = channelPassage[idx];
				if (cur == 9900) {// 支付宝充值
					// With the client present, an order is requested and zhifubao is set to 1 so
					// the reply opens Zhifubao's info screen. Without it, zhifubao is 0 and the
					// screen stays on the list.
					ZhiFubaoAPI.init();
					if(ZhiFubaoAPI.isMobile_spExist ){
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1746,
								"di_提示生成订单", null));
						 UtilAPI.setTipIsAlph(false);
						 reqRechargeOrder();
						zhifubao = 1;
					}
					else{
						 zhifubao = 0;
					}	
				}else if(cur == 1101){
					String rurl = rubyUrl;
					if (rurl != null && !rurl.equals("")) {
						order=null;
                        status = status_GB;
                        initGb();
					} else {
						UtilAPI.initComConnectTip("初始化中...");
						reqRubyUrl("com.gbc.ruby.gamebox");
					}
					Yeepay.intyeepay = 1;
				}else if (cur == 2713 || cur == 2714 || cur == 2801 || cur == 1200 || cur == 2715) {
					// 先进行拉取充值信息
					reqRechargeOrder();
					Yeepay.intyeepay = 1;
				}else if (cur == 9602) {
					String rurl = rubyUrl;
					if (rurl != null && !rurl.equals("")) {
						order = null;
						status = status_GB;
						initGb();
					} else {
						UtilAPI.initComConnectTip("初始化中...");
						reqRubyUrl("com.gbc.ruby." + Properties.getChannelId());
					}
				}else if (cur == 321) {
					String rurl = rubyUrl;
					if (rurl != null && !rurl.equals("")) {
						order = null;
						status = status_GB;
						initGb();
					} else {
						UtilAPI.initComConnectTip("初始化中...");
						reqRubyUrl("com.gbc.ruby.dangle");
					}
				} else if (cur == 6400) {
					String rurl = rubyUrl;
					if (rurl != null && !rurl.equals("")) {// 易宝银联充值
                        Yeepay.intyeepay = 1;
                        initChargetInfo_yeepay(ChargeList_Sel);
                        status = status_info;
					} else {
						UtilAPI.initComConnectTip("初始化中...");
						reqRubyUrl("com.gbc.ruby."+Properties.getChannelId());
					}
				} else if (cur == 3000 || cur == 2901 || cur == 2902 || cur == 2903 || cur == 2904
						|| cur == 2905 || cur == 2911 || cur == 2912 || cur == 2910) {
					// 无需处理
				} else if (cur == 9813) {
					// "PC" and "flash" builds get a tip offering to open the pay page, and other
					// builds get a different tip. In both cases STATUS_TIP handles the answer.
					if (Properties.getMacrosOs().equals("PC")) {
						UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1751,
								"di_提示前往充值页面", null), 0);
					} else if (Properties.getMacrosOs().equals("flash")) {
						UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1751,
								"di_提示前往充值页面", null), 0);
					} else {
						UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1758,
								"di_提示电脑开充值地址", null), 1);
					}
					status = STATUS_TIP;
					initChargeList();
				} else if (cur == 2201 || cur == 2202 || cur == 2203 || cur == 2204 || cur == 2205) {
					// 无需处理
				} else if (cur == 700 || cur == 500) {
					order = null;
					status = status_GB;
					initGb();
				} else if (cur == 800 || cur == 801 || cur == 2400 || cur == 2500 || cur == 2600
						|| cur == 4000 || cur == 4300 || cur == 3501 || cur == 3502 || cur == 3503
						|| cur == 3504 || cur == 3505 || cur == 3506 || cur == 3601 || cur == 3602
						|| cur == 3603 || cur == 3604 || cur == 3605 || cur == 3606 || cur == 3101
						|| cur == 3102 || cur == 3103 || cur == 3104 || cur == 3105 || cur == 3106
						|| cur == 4901 || cur == 4902 || cur == 4903 || cur == 4904 || cur == 4905
						|| cur == 5400) {
					// 无需处理
				} else if (cur == 1300) {
					SinaWei.reqRechargeOrder();
				} else if (cur == 9700 || cur == 2000 || cur == 5700 || cur == 6000 || cur == 1500
						|| cur == 1900 || cur == 1901 || cur == 1902 || cur == 1600 || cur == 1700
						|| cur == TencentDT.getPassCode()) {
					// 无需处理
				} else if (cur == 5103 || cur == 5104 || cur == 1501 || cur == 1502 || cur == 1503) {
					// 无需处理
				} else if (cur == 9600) {
					order = null;
					status = status_GB;
					initGb();
				} else if (cur == 6500) {
					reqRechargeOrder();
				} else if (cur == 9200) {
					// 无需处理
				} else if (cur == 3401) {// MyCard支付
					reqRechargeOrder();
					initChargeInfo(idx);
				} else if(cur == 3402) {
					// A non-empty MyCardAPI.jinliu leads to a billing product query, otherwise to
					// the common list request; both show a waiting tip.
					if(MyCardAPI.jinliu!=null && MyCardAPI.jinliu.length>0){
						MyCardAPI.reqBillingProductsQuery();
						UtilAPI.initComConnectTip("正在初始化充值类型，请稍等...");
					}else{
						MyCardAPI.reqCommonChargeList();
						UtilAPI.initComConnectTip("正在初始化充值类型，请稍等...");
					}
				} else if(cur == 3403) {
					// The four new arrays are replaced at once by the member arrays, so the
					// mycard* fields end up referring to the same arrays as the member* fields.
					if(MyCardAPI.jinliu != null && MyCardAPI.jinliu.length>0){
						MyCardAPI.mycardProductServiceId = new String[MyCardAPI.jinliu.length];
						MyCardAPI.mycardFactoryName = new String[MyCardAPI.jinliu.length];
						MyCardAPI.mycardPrice = new String[MyCardAPI.jinliu.length];
						MyCardAPI.mycardGold = new String[MyCardAPI.jinliu.length];
						MyCardAPI.mycardProductServiceId = MyCardAPI.memberProductServiceId;
						MyCardAPI.mycardFactoryName = MyCardAPI.memberFactoryName;
						MyCardAPI.mycardPrice = MyCardAPI.jinliu;
						MyCardAPI.mycardGold = MyCardAPI.gold;
						UtilAPI.setIsTip(false);
						MyCard.initSecondChargeList();
						status = status_secondlist;
					}else{
						initChargeInfo(idx);
						status = status_info;
					}
				} else if (cur == 2301 || cur == 2302 || cur == 2303 || cur == 2304 || cur == 2305
						|| cur == 2306 || cur == 2307) {
					// The serial from YDJD goes with the order request, and curIDx is the last
					// digit minus one, so 2304 gives 3. The order reply then calls YDJD.pay with
					// that index. UniPay (5501-5507) and DXDMJD (6201-6207) follow the same
					// pattern.
					reqRechargeOrder(YDJD.getSerial());
					if (channelPassage[ChargeList_Sel] == 2301) {
						YDJD.curIDx = 0;
					} else if (channelPassage[ChargeList_Sel] == 2302) {
						YDJD.curIDx = 1;
					} else if (channelPassage[ChargeList_Sel] == 2303) {
						YDJD.curIDx = 2;
					} else if (channelPassage[ChargeList_Sel] == 2304) {
						YDJD.curIDx = 3;
					} else if (channelPassage[ChargeList_Sel] == 2305) {
						YDJD.curIDx = 4;
					} else if (channelPassage[ChargeList_Sel] == 2306) {
						YDJD.curIDx = 5;
					} else if (channelPassage[ChargeList_Sel] == 2307) {
						YDJD.curIDx = 6;
					}
				} else if (cur == 5501 || cur == 5502 || cur == 5503 || cur == 5504 || cur == 5505
						|| cur == 5506 || cur == 5507) {
					reqRechargeOrder(UniPay.getSerial());
					if (channelPassage[ChargeList_Sel] == 5501) {
						UniPay.curIDx = 0;
					} else if (channelPassage[ChargeList_Sel] == 5502) {
						UniPay.curIDx = 1;
					} else if (channelPassage[ChargeList_Sel] == 5503) {
						UniPay.curIDx = 2;
					} else if (channelPassage[ChargeList_Sel] == 5504) {
						UniPay.curIDx = 3;
					} else if (channelPassage[ChargeList_Sel] == 5505) {
						UniPay.curIDx = 4;
					} else if (channelPassage[ChargeList_Sel] == 5506) {
						UniPay.curIDx = 5;
					} else if (channelPassage[ChargeList_Sel] == 5507) {
						UniPay.curIDx = 6;
					}
				} else if (cur == 6201 || cur == 6202 || cur == 6203 || cur == 6204 || cur == 6205
						|| cur == 6206 || cur == 6207) {
					// When DXDMJD refuses, a too-frequent tip is shown and the method returns
					// before any order is requested.
					if (!DXDMJD.canPay()) {
						UtilAPI.initComTip("操作过于频繁，请稍候再试！");
						return -1;
					}
					reqRechargeOrder(DXDMJD.getSerial());
					if (channelPassage[ChargeList_Sel] == 6201) {
						DXDMJD.curIDx = 0;
					} else if (channelPassage[ChargeList_Sel] == 6202) {
						DXDMJD.curIDx = 1;
					} else if (channelPassage[ChargeList_Sel] == 6203) {
						DXDMJD.curIDx = 2;
					} else if (channelPassage[ChargeList_Sel] == 6204) {
						DXDMJD.curIDx = 3;
					} else if (channelPassage[ChargeList_Sel] == 6205) {
						DXDMJD.curIDx = 4;
					} else if (channelPassage[ChargeList_Sel] == 6206) {
						DXDMJD.curIDx = 5;
					} else if (channelPassage[ChargeList_Sel] == 6207) {
						DXDMJD.curIDx = 6;
					}
				} else if (cur == 3301 || cur == 3302 || cur == 3303 || cur == 3304 || cur == 3305
						|| cur == 3306 || cur == 3307) {
					// 无需处理
				} else if (cur == 8020 || cur == 8102 || cur == 9001) {
					String rurl = rubyUrl;
					if (rurl != null && !rurl.equals("")) {
						order = null;
						status = status_GB;
						initGb();
					} else {
						UtilAPI.initComConnectTip("初始化中...");
						reqRubyUrl("com.gbc.ruby.gamebox");
					}
				} else {
					// Any code not listed above uses the generic card form.
					initChargeInfo(idx);
					status = status_info;
				}

			} else if (chargelist_mainidx == 1) {
				// Activation with the focus on the button can only be the return command, so the
				// screen closes.
				return 0;
			}
			// Resets scrolling text state after a row has been acted on.
			RollField.destroy();
		}
		return -1;
	}

	/**
	 * Paints the frame and the return button, then either the rows or a placeholder. When rows
	 * exist and no request is pending, each visible row is drawn inside a clip of the list area.
	 * The row height is the list's content height divided by the row count, minus 3; for example,
	 * 300 over 5 rows gives 57.
	 */
	public static void drawChargeList() {
		UIHandler.drawComSecondUI((short) 3290);
		CommandList.draw("rechargelist", chargelist_mainidx == 1, true);
		BaseRes.drawPng(3294, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, 0);
		short x = ItemList.getPosInfo("rechargelist")[0];
		short y = ItemList.getPosInfo("rechargelist")[1];
		short w = ItemList.getPosInfo("rechargelist")[2];
		short h = ItemList.getPosInfo("rechargelist")[3];
		if (ItemList.getItemNum("rechargelist") > 0 && !isReqChargeList) {
			// 画滚动条
			ItemList.drawScroll("rechargelist", x + w, y, h);
			int averageHeight = ItemList.getPosInfo("rechargelist")[5]
					/ ItemList.getItemNum("rechargelist") - 3;
			short top = ItemList.getPosInfo("rechargelist")[4];
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(x, y - 3, w, h);
			for (int i = 0; i < ItemList.getItemNum("rechargelist"); i++) {
				int itemY = ItemList.getItemPos("rechargelist", i);
				// A row is drawn only when its bottom lies below the scroll top and its top is
				// within the visible height h.
				if (itemY + averageHeight - top > 0 && itemY - top <= h) {
					boolean isItemSel = false;
					if (ItemList.getSelectIdx("rechargelist") == i && chargelist_mainidx == 0) {
						isItemSel = true;
					}
					int item_basey = y - top + itemY;
					// 画一个item底框
					UtilAPI.drawBox(5, x, item_basey, w, averageHeight);
					// 查找是否已经取地图资源
					int rindex = getResIdx(channelMode[i]);
					byte[] img_data1 = null;
					if (channelData[rindex] == null) {
						if (channelRes[i] != null && !channelRes[i].equals("")) {
							img_data1 = BaseRes.getData(channelResAdress, channelResRoute, channelRes[i], false);
						}
						if (img_data1 != null) {
							// 有数据
							channelData[rindex] = img_data1;
							BasePaint.createImage(channelRes[i], channelData[rindex]);
						}
						// 未取资源或者资源不存在使用默认资源
						int imagew = BaseRes.getResWidth(2126, 0);
						BaseRes.drawPng(2126, x + 5,
								(averageHeight - BaseRes.getResHeight(2126, 0)) / 2 + item_basey,
								0);
						// 画标题名
						UtilAPI.drawString(channelName[i], x + 10 + imagew, (averageHeight - FontH * 2) / 3 + item_basey,
								0, 8321219);
						
						// 画描述
						int decscriY = (averageHeight - FontH * 2) * 2 / 3 + FontH + item_basey;
						int rollFieldW = w - 15 - imagew;
						RollField.draw("channelName" + i, channelDec[i], x + 10 + imagew, decscriY, rollFieldW, isItemSel
								&& rollFieldW < BasePaint.getStringWidth(channelDec[i]), 3328089);
					} else {
						// 画图片资源
						int imagew = BasePaint.getImageWidth(channelRes[i]);
						int imageh = BasePaint.getImageHeight(channelRes[i]);
						BasePaint.drawImage(channelRes[i], x + 5, (averageHeight - imageh) / 2 + item_basey, 0, 0);
						// 画title字符串
						UtilAPI.drawString(channelName[i], x + 10 + imagew, (averageHeight - FontH * 2) / 3 + item_basey,
								0, 8321219);
						// 画描述
						int decscriY = (averageHeight - FontH * 2) * 2 / 3 + FontH + item_basey;
						int rollFieldW = w - 15 - imagew;
						RollField.draw("channelName" + i, channelDec[i], x + 10 + imagew, decscriY, rollFieldW, isItemSel
								&& rollFieldW < BasePaint.getStringWidth(channelDec[i]), 3328089);
					}
					if (isItemSel) {
						// 选中item画一个边框
						UtilAPI.drawBox(3, x - 2, item_basey - 3, w + 4,
								averageHeight + 6);
					}
				}
			}
			// 恢复
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			UtilAPI.drawButton(x - 3, y - 3, 10, w + 10, "", false);
			UIHandler.drawDownLine();
		} else {
			// Without rows this shows either the downloading text with an hourglass while the
			// request is pending, or the not-open text once an empty list has arrived.
			if (isReqChargeList) {
				UtilAPI.showHourGlass();
			}
			UtilAPI.drawBox(5, x, y, w, h);
			String cont = isReqChargeList ? SentenceExtraction.getSentenceByTitle(1731,
					"di_提示下载充值", null) : SentenceExtraction.getSentenceByTitle(1761,
					"di_提示充值暂未开放", null);
			UtilAPI.drawStokeText(cont, x + 5, y + 10, 8321219, 0,
					0);
		}
	}

	// 充值面额
	public static String chargeValue = "";// 充值面额
	public static String chargeAccount = "";// 充值卡号
	public static String chargePassword = "";// 充值卡密
	/**
	 * 0 puts the focus on the info panel, 1 on the fields and buttons.
	 */
	public static byte chargeInfo_mainidx;

	/**
	 * Lays out the card form for row idx: a scrollable info panel with icon and description above
	 * the amount, card and password inputs and the pay/return buttons. The panel is as tall as the
	 * description plus the icon plus 5, capped so at least 85 px stay for the inputs; BOX_H 300
	 * with a 260 panel caps it at 215. The fields sit on a 25 px pitch plus gap, with gap = (BOX_H
	 * - 75 - panel - 10) / 4.
	 */
	public static void initChargeInfo(int idx) {
		channelIdx = (short) idx;
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
		String[] cmdNames = new String[] { "chargeInfo_value", "chargeInfo_account", "chargeInfo_password",
				"chargeInfo_charge", "chargeInfo_game" };
		int cmdDis = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1367,
				"di_密码", null)
				+ "：");
		int inputw = BOX_W - 25 - cmdDis;
		BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1730,
				"di_提示重选充值方式", null));
		// A zero or negative image height, as before the icon image is created, falls back to 48.
		int imageH = BasePaint.getImageHeight(channelRes[channelIdx]);
		if (imageH <= 0) {
			imageH = 48;
		}
		int tmph = UtilAPI.getStringInRectHeight(channelDec[channelIdx], BOX_W - 15) + BaseRes.getResHeight(imageH, 0);
		info_Infopanle_H = tmph + 5;
		// 输入区至少保留85高度
		if (BOX_H - info_Infopanle_H < 85) {
			info_Infopanle_H = BOX_H - 85;
		}

		InfoPanel.destroy("chargeInfo");
		InfoPanel.newInfoPanel("chargeInfo", new short[] {
				(short) (UtilAPI.ComSecondUI_X + 10),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10),
				(short) (BOX_W - 15), (short) info_Infopanle_H });
		// The content height is set to the uncapped height plus 10, so a capped panel can scroll
		// through the rest.
		InfoPanel.setSize("chargeInfo", BOX_W - 15, tmph + 10);
		int gap = (BOX_H - 75 - info_Infopanle_H - 10) / 4;
		int len = 25;
		int boxHeightStart = UtilAPI.getButtonHeight(11);
		CommandList.destroy("chargeInfo", true);
		Command.newCmd(cmdNames[0], 24, -1, -1, "", inputw);
		Command.newCmd(cmdNames[1], 24, -1, -1, "", inputw);
		Command.newCmd(cmdNames[2], 24, -1, -1, "", inputw);
		Command.newCmd(cmdNames[3], 8, 3076, 3076, "支付",
				BW);
		Command.newCmd(cmdNames[4], 8, 2547, 2547, "返回", BW);
		if (CommandList.newCmdGroup("chargeInfo") == 0) {
			CommandList.addGroupCmd("chargeInfo", cmdNames[0], UtilAPI.ComSecondUI_X + 5 + 10 + cmdDis,
					UtilAPI.ComSecondUI_CONTENT_Y + 5 + info_Infopanle_H + 5 + gap + (len - boxHeightStart) / 2);
			CommandList.addGroupCmd("chargeInfo", cmdNames[1], UtilAPI.ComSecondUI_X + 5 + 10 + cmdDis,
					UtilAPI.ComSecondUI_CONTENT_Y + 5 + info_Infopanle_H + 5 + gap + (len + gap)
							+ (len - boxHeightStart) / 2);
			CommandList.addGroupCmd("chargeInfo", cmdNames[2], UtilAPI.ComSecondUI_X + 5 + 10 + cmdDis,
					UtilAPI.ComSecondUI_CONTENT_Y + 5 + info_Infopanle_H + 5 + gap + (len + gap) * 2
							+ (len - boxHeightStart) / 2);
			CommandList
					.addGroupCmd("chargeInfo", cmdNames[3], UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_H
							+ UtilAPI.ComSecondUI_Y - 10 - BH * 2 + 5 + BH);
			CommandList.addGroupCmd("chargeInfo", cmdNames[4], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
					- BW, UtilAPI.ComSecondUI_H + UtilAPI.ComSecondUI_Y - 10 - BH * 2 + 5 + BH);
		}
		// Old values are cleared and the focus goes to the fields, so each opening starts with an
		// empty form.
		chargeValue = "";
		chargeAccount = "";
		chargePassword = "";
		chargeValueInt = 0;
		chargeInfo_mainidx = 1;
	}

	/**
	 * Returns 2 for pay, 0 for return (after clearing input text), and -1 otherwise. On each frame
	 * it copies changed, non-empty input text into the fields. An amount must be digits or it is
	 * rejected and cleared, so chargeValueInt always matches the last accepted chargeValue.
	 * Emptied input is not copied, so the previous value stays.
	 */
	public static int runChargeInfo() {
		String s = BaseInput.getText("value");
		if (!s.equals("") && !s.equals(chargeValue)) {
			if (BaseUtil.isDigital(s)) {
				chargeValue = s;
				chargeValueInt = BaseUtil.intValue(s);
			} else {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1739, "di_提示输数值型面额", null));
				BaseInput.clearText("value");
			}
		}
		s = BaseInput.getText("chargeaccount");
		if (!s.equals("") && !s.equals(chargeAccount)) {
			chargeAccount = s;
		}
		s = BaseInput.getText("chargepass");
		if (!s.equals("") && !s.equals(chargePassword)) {
			chargePassword = s;
		}
		int infoPanelResult = InfoPanel.run("chargeInfo", chargeInfo_mainidx == 0 ? 3
				: 2);
		// The focus leaves the panel when the panel reports 2 or when its position entry 3 reaches
		// entry 7.
		if (infoPanelResult == 2
				|| InfoPanel.getPosInfo("chargeInfo")[3] >= InfoPanel.getPosInfo("chargeInfo")[7]) {
			chargeInfo_mainidx = 1;
			if (infoPanelResult == 2) {
				BaseInput.clearState();
			}
		}

		if (BaseInput.isSingleKeyPressed(131072)) {
			chargeInfo_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("chargeInfo", "chargeInfo_charge");
			BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {
			chargeInfo_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("chargeInfo", "chargeInfo_game");
			BaseInput.clearState();
		}
		// Single key 1 on the first field moves the focus up to the panel. A held key 1 is
		// consumed without moving it.
		if (chargeInfo_mainidx == 1 && CommandList.getSelectIdx("chargeInfo") == 0) {
			if (BaseInput.isSingleKeyPressed(1)) {
				chargeInfo_mainidx = 0;// 焦点转向充值详情
				BaseInput.clearState();
			} else if (BaseInput.isSteadyKeyPressed(1)) {
				BaseInput.clearState();
			}
		}
		String cmdRet = CommandList.run("chargeInfo", chargeInfo_mainidx == 1 ? 3
				: 2);
		if (cmdRet.endsWith("2")) {
			int idx = CommandList.getSelectIdx("chargeInfo");
			// Indexes 0-2 open text entry, with a length limit of 5 for the amount and 50 for the
			// card number and password. Index 3 is pay and index 4 is return.
			if (idx == 0) {
				BaseInput.showText("value", SentenceExtraction.getSentenceByTitle(1741,
						"di_提示输充值面额", null), chargeValue, 0, 0, 5, 1, false);
			} else if (idx == 1) {
				BaseInput.showText("chargeaccount", SentenceExtraction.getSentenceByTitle(1744,
						"di_提示输充值卡号", null), chargeAccount, 0, 0, 50, 0, false);
			} else if (idx == 2) {
				BaseInput.showText("chargepass", SentenceExtraction.getSentenceByTitle(1742,
						"di_提示输充值密码", null), chargePassword, 0, 0, 50, 0, false);
			} else if (idx == 3) {
				return 2;// 充值
			} else if (idx == 4) {
				BaseInput.clearText();
				return 0;
			}
		} else if (cmdRet.equals("1")) {
			chargeInfo_mainidx = 1;
		}
		return -1;
	}

	/**
	 * Paints the panel contents shifted up by position entry 5 and clipped to the panel. It then
	 * draws the three labels and their values in red on the field rows. The gap formula must match
	 * initChargeInfo or the labels drift off the inputs.
	 */
	public static void drawChargeInfo() {
		UIHandler.drawComSecondUI((short) 3075);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W,
				BOX_H);
		CommandList.draw("chargeInfo", chargeInfo_mainidx == 1, true);
		int x = UtilAPI.ComSecondUI_X + 10;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		InfoPanel.drawScroll("chargeInfo", x - 15 + BOX_W, y + 2, info_Infopanle_H - 7);
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(x, y + 5, BOX_W - 10, info_Infopanle_H - 5);
		int infoPanelTop = InfoPanel.getPosInfo("chargeInfo")[5];
		int[] imageRectSize = drawChannelImage(channelIdx, x, y + 5 - infoPanelTop);
		int imagew = imageRectSize[0];
		int imageh = imageRectSize[1];
		UtilAPI.drawString(channelName[channelIdx], x + 5 + imagew, y + 5 + imageh - FontH - infoPanelTop, 0,
				8321219);
		BasePaint.setColor(3328089);
		BasePaint.drawStringRect(channelDec[channelIdx], x, y + 5 + imageh - infoPanelTop,
				x, y + 5, BOX_W - 10, info_Infopanle_H - 5);
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		UtilAPI.drawButton(x, y + info_Infopanle_H, 10, BOX_W - 10, "", false);
		int w = Command.getCmdWidth("chargeInfo_password");
		int gap = (BOX_H - 75 - info_Infopanle_H - 10) / 4;
		int len = 25;
		y += 5 + info_Infopanle_H;
		int len2 = CommandList.getGroupCmdPosX("chargeInfo", "chargeInfo_value");

		String temP = SentenceExtraction.getSentenceByTitle(1772, "di_标题面额", null);
				
		UtilAPI.drawString(temP, x + 10, y + gap + (len - FontH) / 2, 0,
				13421772);
		
		UtilAPI.drawStringInLine(chargeValue, len2 + 5, y + gap + (len - FontH) / 2, w, 0xff0000);
		String str3 = SentenceExtraction.getSentenceByTitle(1773, "di_标题卡号", null);
		UtilAPI.drawString(str3, x + 10, y + gap * 2 + len + (len - FontH) / 2, 0, 13421772);
		int len3 = CommandList.getGroupCmdPosX("chargeInfo", "chargeInfo_account");
		String str4 = SentenceExtraction.getSentenceByTitle(1367, "di_密码", null);
		UtilAPI.drawStringInLine(chargeAccount, len3 + 5, y + gap * 2 + len + (len - FontH) / 2, w, 0xff0000);

		UtilAPI.drawString(str4 + "：", x + 10, y + gap * 3 + len * 2 + (len - FontH) / 2, 0, 13421772);
		int len4 = CommandList.getGroupCmdPosX("chargeInfo", "chargeInfo_password");
		UtilAPI.drawStringInLine(chargePassword, len4 + 5, y + gap * 3 + len * 2 + (len - FontH) / 2, w, 0xff0000);
	}

	/**
	 * Returns the width and height of the drawn icon. It draws default resource 2126 while the
	 * cache slot is empty and fetches the real image for later calls, as drawChargeList does.
	 */
	public static int[] drawChannelImage(int channelIdx, int x, int y) {
		int rindex = getResIdx(channelMode[channelIdx]);
		int imagew = 0;
		int imageh = 0;
		if (channelData[rindex] == null) {

			byte[] tmpImage = null;
			if (channelRes[channelIdx] != null && !channelRes[channelIdx].equals("")) {
				tmpImage = BaseRes.getData(channelResAdress,
						channelResRoute, channelRes[channelIdx], false);
			}
			if (tmpImage != null) {
				channelData[rindex] = tmpImage;
				BasePaint.createImage(channelRes[channelIdx],
						channelData[rindex]);
			}
			// 没有资源画默认图标
			imagew = BaseRes.getResWidth(2126, 0);
			imageh = BaseRes.getResHeight(2126, 0);
			BaseRes.drawPng(2126, x,y, 0);
		} else {
			imagew = BasePaint.getImageWidth(channelRes[channelIdx]);
			imageh = BasePaint.getImageHeight(channelRes[channelIdx]);
			BasePaint.drawImage(channelRes[channelIdx], x, y, 0, 0);
		}
		return new int[] { imagew, imageh };
	}

	/*********************************************************************
	 * 易宝银联支付
	 ********************************************************************/
	private static int status_chargerInfo_yeepay;

	/**
	 * Builds Yeepay's form and restarts the local sub-state at editing.
	 */
	private static void initChargetInfo_yeepay(int idx) {
		Yeepay.initChargeInfo(idx);
		status_chargerInfo_yeepay = 0;
	}

	/**
	 * Sub-state 0 forwards to Yeepay.runChargeInfo, where 0 or 1 means back. On pay it checks the
	 * amount and requests an order for amount×100, so 30 sends "3000". Sub-state 1 waits like
	 * runGb and returns 2 once order is non-null; run then calls Yeepay.checkzhifuxinxi.
	 */
	private static int runChargetInfo_yeepay() {
		if (status_chargerInfo_yeepay == 0) {
			int result = Yeepay.runChargeInfo();
			if (result == 0) {// 返回
				return 0;
			} else if (result == 1) {
				return 0;
			} else if (result == 2) {// 充值
				if (chargeValue.equals("")) {
					UtilAPI.initFontTip("请输入充值面额!");
					return -1;
				} else if (chargeValueInt <= 0) {
					UtilAPI.initFontTip("请输入正确的充值面额!");
					return -1;
				} else {
					int nMoney = chargeValueInt;
					nMoney = nMoney * 100;
					reqOrder(nMoney + "",null);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1746,
							"di_提示生成订单", null));
					UtilAPI.setIsTip(false);
					status_chargerInfo_yeepay = 1;
				}
			}
		} else if (status_chargerInfo_yeepay == 1) {
			if (UtilAPI.runComTip() >= 0) {
				status_chargerInfo_yeepay = 0;
			} else if (respRechargerOrderTime > 0) {
				if (order != null) {
					return 2;
				} else {
					status_chargerInfo_yeepay = 0;
				}
			}
		}
		return -1;
	}

	private static void drawChargetInfo_yeepay() {
		Yeepay.drawChargeInfo();
		if (status_chargerInfo_yeepay == 1) {
			UtilAPI.drawComTip();
		}
	}

	/******************* 接口请求 ************************/
	public static void reqRechargeOrder() {
		reqOrder("0",null);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1746, "di_提示生成订单", null));
	}
	
	public static void reqRechargeOrder(String serial) {
		reqOrder("0",serial);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1746, "di_提示生成订单", null));
	}

	/**
	 * Builds the query from session, areaKey, a typeId from channelId[ChargeList_Sel] (only when
	 * channelPassage exists), the amount, an optional serial and target=91, then queues it as send
	 * type 13. It resets order, the reply time and the result so the waiting loops react only to
	 * the reply to this request.
	 */
	public static void reqOrder(String amount,String serial) {
		String str = "asset/charge/order-serial.action?session=" + PassportConn.getCurPassportSessionId() + 
				"&areaKey=" + Login.curTargetKey;
		if (channelPassage != null) {
			str = str + "&typeId=" + channelId[ChargeList_Sel];
		}
		str = str + "&amount="+amount;
		if(serial!=null){
			str = str + "&serial="+serial;
		}
		str = str + "&target=91";
		PassportConn.addSendInfo(13, str);
		order = null;
		respRechargerOrderTime =0;
		respRechargerOrderResult = null;
	}

	/**
	 * 0 means no order reply since the last reqOrder; each reply stamps the current time.
	 */
	private static long respRechargerOrderTime;
	private static String respRechargerOrderResult;

	/**
	 * "-1" exactly is a generic failure. A reply starting "-10", such as "-10`msg", shows the
	 * second field in Login's visitor tip and sets isVisitorRealName. Any other negative reply
	 * shows its second field or the generic text. A non-negative reply is the order serial, and
	 * the selected passage code then picks the next step.
	 */
	public static void reqRechargeOrderResult(String result) {
		respRechargerOrderTime = BaseUtil.getCurTime();
		if (result.equals("-1")) {
			respRechargerOrderResult = SentenceExtraction.getSentenceByTitle(1754,
					"di_提示获订号失败", null);
			 UtilAPI.initComTip(respRechargerOrderResult);
			order = null;
		} else if(result.startsWith("-10")){
			String[] rs = ExtAPI.split(result, "`");
			String err =SentenceExtraction.getSentenceByTitle(1754,
					"di_提示获订号失败", null);
			err = rs != null && rs.length >= 2 ? rs[1] : err;
			Login.initVisitorTip(err,true);
			isVisitorRealName = true;
		} else if (result.startsWith("-")) {
			String[] rs = ExtAPI.split(result, "`");
			String err = SentenceExtraction.getSentenceByTitle(1754,
					"di_提示获订号失败", null);
			UtilAPI.initComTip(rs != null && rs.length >= 2 ? rs[1] : err);
		} else {
			UtilAPI.setIsTip(false);
			order = result;
			if (channelPassage != null) {
				int cur = channelPassage[ChargeList_Sel];
				if (cur == 9900) {// 支付宝充值
					UtilAPI.setIsTip(false);
					if (zhifubao == 1) {
						 Zhifubao.initChargeInfo(ChargeList_Sel);
						 status = status_info;
					}
				} else if (cur == 2713 || cur == 2714 || cur == 2715) {
					UtilAPI.setIsTip(false);
					if(Yeepay.intyeepay==1){
						 Yeepay.initChargeInfo(ChargeList_Sel);
						 status = status_info;
					}
				} else if (cur == 6400 || cur == 3000 || cur == 2901 || cur == 2902 || cur == 2903
						|| cur == 2904 || cur == 2905 || cur == 2911 || cur == 2912 || cur == 2910) {
					// 无需处理
				} else if (cur == 1101 || cur == 2801) {
					// Codes 1101 and 2801 pay through XUCZB with chargeNumGold and the order.
					// Channel second ids "UCZBIOS" and "UCDWSGIOS" use UCZBIOS instead. Both
					// return to the list.
					if (!Properties.getChannelSecondId().equals("UCZBIOS")
							&& !Properties.getChannelSecondId().equals("UCDWSGIOS")) {
						XUCZB.startPay(chargeNumGold, order);
						status = status_list;
					} else {
						UCZBIOS.startPay(order);
						status = status_list;
					}
				} else if (cur == 321 || cur == 9700 || cur == 2000 || cur == 8020 || cur == 8102
						|| cur == 9001 || cur == 5700 || cur == 6000 || cur == 700 || cur == 500
						|| cur == 800 || cur == 801 || cur == 1500 || cur == 2201 || cur == 2205
						|| cur == 2500 || cur == 4000 || cur == 4300 || cur == 2202 || cur == 2203
						|| cur == 2204 || cur == 2400 || cur == 3501 || cur == 3502 || cur == 3503
						|| cur == 3504 || cur == 3505 || cur == 3506 || cur == 3601 || cur == 3602
						|| cur == 3603 || cur == 3604 || cur == 3605 || cur == 3606 || cur == 3101
						|| cur == 3102 || cur == 3103 || cur == 3104 || cur == 3105 || cur == 3106
						|| cur == 4901 || cur == 4902 || cur == 4903 || cur == 4904 || cur == 4905
						|| cur == 5400 || cur == 1900 || cur == 1901 || cur == 1902 || cur == 1600
						|| cur == 1700 || cur == 1501 || cur == 1502 || cur == 1503) {
					// 无需处理
				} else if (cur == 2301 || cur == 2302 || cur == 2303 || cur == 2304 || cur == 2305
						|| cur == 2306 || cur == 2307) {
					UtilAPI.setIsTip(false);
					YDJD.pay(YDJD.curIDx, channelDec[ChargeList_Sel], order);
				} else if (cur == 5501 || cur == 5502 || cur == 5503 || cur == 5504 || cur == 5505
						|| cur == 5506 || cur == 5507) {
					UtilAPI.setIsTip(false);
					UniPay.pay(UniPay.curIDx, channelDec[ChargeList_Sel], order);
				} else if (cur == 6201 || cur == 6202 || cur == 6203 || cur == 6204 || cur == 6205
						|| cur == 6206 || cur == 6207) {
					UtilAPI.setIsTip(false);
					DXDMJD.pay(DXDMJD.curIDx, channelDec[ChargeList_Sel], order);
				} else if (cur == 9600 || cur == 9602) {
					// 无需处理
				} else if (cur == 6500) {
					UtilAPI.setIsTip(false);
					status = status_GB;
					initGb();
				} else if (cur == TencentDT.getPassCode()) {
					// 无需处理
				} else if (cur == 5103 || cur == 5104) {
					// 无需处理
				} else if (cur == 3401) {
					UtilAPI.initComConnectTip("请求授权中，请稍后...");
					MyCardAPI.reqIngameAuth(order);
				} else if (cur == 3402) {
					UtilAPI.initComConnectTip("请求充值中，请稍后...");
					// Pays the product at MyCard.mycardChargeList_Sel, with its price parsed to an
					// int.
					MyCardAPI.reqBillingAuth(MyCardAPI.mycardProductServiceId[MyCard.mycardChargeList_Sel], order,
							BaseUtil.intValue(MyCardAPI.mycardPrice[MyCard.mycardChargeList_Sel]));
					status = status_secondlist;
				} else if (cur == 3403) {
					UtilAPI.initComConnectTip("请求充值中，请稍后...");
					MyCardAPI.reqMemberAuth(order,
							BaseUtil.intValue(MyCardAPI.mycardPrice[MyCard.mycardChargeList_Sel]));
					status = status_list;
				} else if (cur == 3301 || cur == 3302 || cur == 3303 || cur == 3304 || cur == 3305
						|| cur == 3306 || cur == 3307) {
					// 无需处理
				} else {
					UtilAPI.setIsTip(false);
					status = status_GB;
					initGb();
				}
			} else {
				// Without channel data the order still opens the amount screen.
				UtilAPI.setIsTip(false);
				// gb充值
				status = status_GB;
				initGb();
			}
		}
	}

	/**
	 * Called by run when runGb returns 1. It needs a numeric chargeNumGold and a non-empty order,
	 * and raises a tip for either failure. WeiFuTongWx serves both 8102 and 9001, told apart by
	 * its boolean argument. Unlisted codes do nothing here.
	 */
	public static void productOrder() {
		if (!chargeNumGold.equals("") && BaseUtil.isDigital(chargeNumGold)) {
				if(order != null && !order.equals("")){
					
					if(channelPassage != null){
						int cur = channelPassage[ChargeList_Sel];
						if(cur == 9600){
							Alipay.setChargeNumGold(chargeNumGold);
							Alipay.startPay();
						}else if (cur == 9602) {
							AlipayNew.startPay(order, chargeNumGold);
						}else if (cur == 700) {
							status = status_list;
							BrideTra.pay(order, chargeNumGold);
						}else if (cur == 8102) {
							WeiFuTongWx.pay(order, chargeNumGold, false);
						}else if (cur == 9001) {
							WeiFuTongWx.pay(order, chargeNumGold, true);
						}else if (cur == 8020) {
							YeeYk.pay();
						}else if (cur == 6500) { //银联海外支付
							UnionPay.setChargeNumGold(chargeNumGold);
							UnionPay.startPay();							
						}
					}
				}else{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1754,
					"di_提示获订号失败", null));
				}
		}
		else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1737,
					"di_提示数量不合法", null));
		}
	}
	
	/**
	 * 发送订单请求反馈。
	 * @param flag -1 表示发送失败
	 */
	public static void reqSendOrder(int flag){
		if(flag == -1){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1756,
					"di_提示发送订单失败", null));
		}else{
			UtilAPI.setIsTip(false);
		}
	}
	
	/**
	 * 商品初始化是否成功
	 */
	public static boolean commodityResult = true;
	
	/**
	 * 初始化商品结果
	 * @param flag 0表示成功 
	 */
	public static void reqInitCommodityResult(int flag){
		if(flag == 0){
			UtilAPI.setIsTip(false);
			commodityResult = true;
		}else if(flag == -1){
			commodityResult = false;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1759,
					"di_提示初始商品失败", null));
		}else if(flag == 1){
			commodityResult = false;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1732,
					"di_提示无此类商品", null));
		}
	}

	/**
	 * Linear search of modes; returns the matching slot's bytes, or null when the mode is not
	 * cached.
	 */
	public static byte[] gettChannelData(int mode) {
		for (int i = 0; i < modes.length; i++) {
			if (modes[i] == mode) {
				return channelData[i];
			}
		}
		return null;
	}

	/**
	 * Writes mode and data into each slot whose data is null, so with two free slots both receive
	 * the same pair.
	 */
	public static void setChannelData(int mode, byte[] data) {
		for (int i = 0; i < channelData.length; i++) {
			if (channelData[i] == null) {
				modes[i] = mode;
				channelData[i] = data;
			}
		}
	}

	/**
	 * Returns the first slot holding mode, or -1.
	 */
	public static int getResIdx(int mode) {
		for (int i = 0; i < modes.length; i++) {
			if (modes[i] == mode) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 获取充值方式
	 */
	public static void reqRechargeList() {
		String ss = "asset/type/list.action?session=" + PassportConn.getCurPassportSessionId();
		ss += "&target=1,2,3,5,6,7,21,91";

		PassportConn.addSendInfo(11, ss);
	}

	// 充值方式索引
	public static byte chargelist_mainidx;
	/**
	 * Row picked last in runChargeList. Every reply handler reads channelPassage at this index, so
	 * it must still match the list when replies arrive.
	 */
	public static int ChargeList_Sel;

	/**
	 * 充值方式列表返回，逐行解析通道信息，最后一行为资源地址与路径
	 */
	public static void reqRechargeListResult(String result) {
		isReqChargeList = false;
		String[] cnd = ExtAPI.split(result, "`");
		if (cnd[0].startsWith("-") && BaseUtil.intValue(cnd[0]) < 0) {
			UtilAPI.initComTip(cnd[1]);
		}else{
			String[] rs = ExtAPI.split(result, "\n", false);
			int rlen = rs.length;
			if (rlen > 0 && !rs[0].equals("")) {
				// A non-empty patch string registers an extra HTTP resource channel before any
				// icon is fetched.
				if (!"".equals(Login.patchString)) {
					BaseRes.addHttpResChannel(GameDef.getResourceHttpUrl(), Login.patchString, 5120);
				}
				int len = rlen - 1;
				channelId = new String[len];
				channelMode = new int[len];
				channelName = new String[len];
				channelDec = new String[len];
				channelRes = new String[len];
				channelPassage = new int[len];
				for (int i = 0; i < len; i++) {
					String[] contentStrs = ExtAPI.split(rs[i], "`", false);
					channelId[i] = contentStrs[0];
					channelMode[i] = BaseUtil.intValue(contentStrs[1]);
					channelName[i] = contentStrs[2];
					channelPassage[i] = BaseUtil.intValue(contentStrs[3]);
					if (contentStrs.length == 5) {
						channelDec[i] = "";
						channelRes[i] = contentStrs[4];
					} else if (contentStrs.length > 5) {
						channelDec[i] = contentStrs[4];
						channelRes[i] = contentStrs[5];
					}
				}
				String[] adress = ExtAPI.split(rs[len], "`");
				channelResAdress = adress[0];
				channelResRoute = adress[1];
				resetChannelData();
				initChargeList();
			} else {
				BaseUtil.println(result);
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1761,
						"di_提示充值暂未开放", null));
			}
		}
	}

	/**
	 * 按资源key修正缓存内容
	 */
	public static void resetChannelData() {
		if (modes == null) {
			modes = new int[channelMode.length];
			channelData = new byte[channelMode.length][];
			for (int i = 0; i < modes.length; i++) {
				modes[i] = -1;
			}
		}
		for (int i = 0; i < channelMode.length; i++) {
			if (BaseMath.isContains(channelMode[i], modes) == -1) {
				int index = BaseMath.isContains(-1, modes);
				if (index < 0) {
					int[] tmp1 = modes;
					int nlen = modes.length + 1;
					byte[][] tmp2 = channelData;
					modes = new int[nlen];
					channelData = new byte[nlen][];
					for (int j = 0; j < tmp1.length; j++) {
						modes[j] = tmp1[j];
						channelData[j] = tmp2[j];
					}
					modes[nlen - 1] = channelMode[i];
					channelData[nlen - 1] = null;
				} else {
					modes[index] = channelMode[i];
					channelData[index] = null;
				}
			}
		}
	}

	static void drawPaopaoChargeInfo(){

	}
	
	static void initPaopaoChargeInfo(int idx){
	}
	
	static int runPaopaoChargeInfo(){
		return 0;
	}
	
	/**
	 * Sends a card order as type 12 with the amount as a raw int and the card number and password
	 * escaped by encodeParam; reqChargeResult handles the reply.
	 */
	public static void reqCharge(String typeId, int amount, String accountname, String password) {
		String ss = "asset/charge/order.action?session=" + PassportConn.getCurPassportSessionId();
		ss += "&typeId=" + typeId + "&amount=" + amount + "&account=" + encodeParam(accountname) + "&password="
				+ encodeParam(password) + "&areaKey=" + Login.curTargetKey;
		ss += "&target=1,91";
		PassportConn.addSendInfo(12, ss);
	}

	/**
	 * Percent-encodes only & = % + # ? and space, as uppercase hex padded to two digits, so "a
	 * b&c" becomes "a%20b%26c". Every other character is kept as is, and null is returned
	 * unchanged.
	 */
	private static String encodeParam(String value) {
		if (value == null) {
			return value;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '&' || c == '=' || c == '%' || c == '+' || c == '#' || c == '?' || c == ' ') {
				String hex = Integer.toHexString(c).toUpperCase();
				sb.append('%');
				if (hex.length() < 2) {
					sb.append('0');
				}
				sb.append(hex);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Closes the tip and opens the amount screen; unlike the runChargeList paths it leaves order
	 * unchanged.
	 */
	public static void initGB_MSDK() {
		UtilAPI.setIsTip(false);
		status = Recharge.status_GB;
		Recharge.initGb();
	}
	
	/**
	 * A negative first field shows the server message. Otherwise a success tip shows the order
	 * number from field 2.
	 */
	public static void reqChargeResult(String result) {
		String[] rs = ExtAPI.split(result, "`");
		if (rs[0].startsWith("-") && BaseUtil.intValue(rs[0]) < 0) {
			UtilAPI.initComTip(rs[1]);
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1736,
					"di_提示提交成功", null)
					+ "！\n" + SentenceExtraction.getSentenceByTitle(1775, "di_标题订单号", null)
					+ rs[1]);
		}
	}
	
	/**
	 * 申请获取接口路径
	 * @param appKey
	 */
	public static void reqRubyUrl(String appKey) {
		String reqName = "system/gateway/access-url.action?identity="+appKey;
		if(rubyUrl == null || "".equals(rubyUrl)){
			rubyUrl="-1";
			PassportConn.addSendInfo(17,reqName);
			BaseUtil.println(GameDef.getPassportUrl()+reqName);
		}
	}
	
	/**
	 * 共用-1为不提示
	 */
	public static void setReqRubyType(int type){
		reqRubyType=type;
	}
	
	private static int reqRubyType;
	/**
	 * 接口路径申请返回
	 * @param result
	 */
	public static void reqRubyUrlResult(String result){
		rubyUrl = "";
		if(reqRubyType != -1){
			UtilAPI.setIsTip(false);
		}
		String[] rs = ExtAPI.split(result,"`");
		if(rs.length != 2){
			if(reqRubyType != -1)
				UtilAPI.initComTip("正在获取充值地址异常，请稍后重试！");
			reqRubyType = 0;
			return;
		}
		if (rs[0].startsWith("-") && BaseUtil.intValue(rs[0]) < 0) {
			if(reqRubyType != -1)
				UtilAPI.initComTip(rs[1]);
		} else {
			rubyUrl = rs[1];
			if(channelPassage != null)
			{
				int cur = channelPassage[ChargeList_Sel];
				if(cur == 6400) {//易宝银联充值
					Yeepay.intyeepay = 1;
					initChargetInfo_yeepay(ChargeList_Sel);
					Recharge.status=status_info;
				}else if (cur == 1101) {
					order=null;
					status = status_GB;
                    Recharge.initGb();
				}else if(cur == 9602){
					AlipayNew.setRubyUrl(rubyUrl);
					order=null;
					status = Recharge.status_GB;
                    Recharge.initGb();
				}else if (cur == 5700 || cur == 2000) {
					// 无需处理
				}else if (cur == 5103 || cur == TencentDT.getPassCode() || cur == 5104) {
					TencentMsdk.setRubyUrl(rubyUrl);
					order = null;
					status = Recharge.status_GB;
					Recharge.initGb();
				}else if(cur == 2400){
					Youxitang.setRubyUrl(rubyUrl);
					reqRechargeOrder();
					return;
				}else if(cur == 321){
					DangleYNew.setRubyUrl(rubyUrl);
					order = null;
					status = Recharge.status_GB;
					Recharge.initGb();
					return;
				}else if(cur == 2910 || cur == 2911 || cur == 2912){//vnpt_epay
					VnptEpay.setRubyUrl(rubyUrl);
					// This local order shadows the static field. The serial goes only into the
					// request, and the field is set from the reply.
					String order = VnptEpay.generateOrder(LoginNew.accountnew);
					reqRechargeOrder(order);
					return;
				}else if(cur == 1700){// 智慧云
					ZhiHuiYun.setRubyUrl(rubyUrl);
				    reqRechargeOrder();
				    return;
				}else if(cur == 8102 || cur == 9001){
					WeiFuTongWx.setRubyUrl(rubyUrl);
						order=null;
						status = Recharge.status_GB;
		                Recharge.initGb();
					return;							
				}else if(cur == 8020){
			        order=null;
					status = Recharge.status_GB;
                    Recharge.initGb();
				}
			}
		}
	}
	/**
	 * Set by "-10" order replies. While true, run and draw drive Login's visitor tip over the
	 * screen until it returns 0 or 1.
	 */
	private static boolean isVisitorRealName;// 游客实名认证提示是否显示
	
}
