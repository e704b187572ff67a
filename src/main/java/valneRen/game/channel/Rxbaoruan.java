/*
 * Handles a channel whose login makes no SDK call. login() only clears token, and the polled
 * runLogin() waits until token is set, runs network setup if the connection style is 0, and then
 * submits the token as account, CSID and password. pay() builds the payment callback URL from
 * Recharge.rubyUrl, and reqRubyResult() shows error replies from the charge-address request.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.Recharge;
import valneRen.game.UtilAPI;

public class Rxbaoruan {
	public static String token; 
	private static String orderString;
	private static String moneyString;
	private static final String chargeAction = "/rxbaoruan/charge/makeurl.action?";// 获取充值地址action
	private static final String callBackAction = "/rxbaoruan/charge/pay.action?";// 当充值成功后通知action
	public static final int STATUS_INIT = 0;
	public static final int STATUS_RUNLOGIN = 1;
	public static final int STATUS_HTTPCONFIG = 3;
	public static final int STATUS_MAINMENU = 2;
	public static int status;

	public static void initLogin() {
		MainMenu.init();
		status = STATUS_INIT;
	}

	public static void login() {
		token = "";
		status = STATUS_RUNLOGIN;
	}

	public static void runLogin() {
		if (status == STATUS_RUNLOGIN) {
			// While token is empty the poll does nothing, so the state waits here until a value is
			// assigned.
			if ("".equals(token)&&"".equals(token)) {

			} else {
				//没有网络进行http连接
				if(BaseIO.getHttpConnStyle()==0){
					initHttpConfig();
				}else{
					status = STATUS_MAINMENU;
					// 设置提示信息不为登录错误
					Login.setIsCheck(false);
					if(GameManager.getClientUiLevel()!=0){
						LoginNew.setAccount(token);
						LoginNew.setCSID(token);
						LoginNew.setPassword(token);
						LoginNew.gotoBeginNext(3);
					}else{
						LoginNew.setAccount(token);
						LoginNew.setCSID(token);
						LoginNew.setPassword(token);
						Login.passportLogin();
					}
				}
			}
		}  
		else if (status == STATUS_INIT) {
		          if(GameManager.getClientUiLevel()!=0){
		            LoginNew.init();
		          }else{
		            PageMain.setStatus(2);
		            MainMenu.init();
		          }
		         
		        } else if (status == STATUS_HTTPCONFIG) {
		          runHttpConfig();
		        }
		        else if (status == STATUS_MAINMENU) {
		          MainMenu.run();
		        }else {
		          status = STATUS_INIT;
		        }
	}
	
	public static void pay(String orderId,String number) {
		// Requires a non-empty token and a server address that is non-null, non-empty and not
		// "-1". Each failure shows its own big tip.
		if (token!=null&&!token.equals("")) {
			if (Recharge.rubyUrl != null
					&& !Recharge.rubyUrl.equals("")
					&& !Recharge.rubyUrl.equals("-1")) {
				orderString = Recharge.rubyUrl + callBackAction + "orderId=" + orderId;
				moneyString = number;
			} else {
				UtilAPI.initComBigTip("服务器地址无效！", 1);
			}
		} else {
			UtilAPI.initComBigTip("登录token失效，请重新登录！", 1);
		}
	}
	
	/**
	 * 向ruby请求充值地址返回
	 * 
	 * @param data
	 */
	public static void reqRubyResult(String data) {
		String[] str = ExtAPI.split(data, "`");
		// A reply must split on the backtick into exactly two parts, such as "-2`message".
		if (str.length != 2) {
			UtilAPI.initComBigTip("正在获取充值地址异常，请稍后重试！", 1);
			return;
		}
		// A first part that starts with "-" and parses below zero marks an error, and the second
		// part is shown as its text.
		if (str[0].startsWith("-") && BaseUtil.intValue(str[0]) < 0) {// 充值地址错误信息
			UtilAPI.initComTip(str[1]);
			return;
		}
	}

	static boolean isConfiged;

	static void initHttpConfig() {
		isConfiged = false;
		status = STATUS_HTTPCONFIG;
		UtilAPI.initComConnectTip("正在为你适配网络，请稍候...");
		UtilAPI.setTipIsAlph(false);
	}

	/**
	 * Two-phase: the first poll runs the config and shows the result tip, and later polls only
	 * advance that tip until it ends.
	 */
	static void runHttpConfig() {
		if (!isConfiged) {
			int configResult = BaseIO.httpConfig(GameDef.getHttpConfigUrl());
			String content;
			if (configResult == -1) {
				content = "配置失败，默认使用连接方式：直连！";
			} else if (configResult == 0) {
				content = "配置成功，连接方式：代理！";
			} else {
				content = "配置成功，连接方式：直连！";
			}
			UtilAPI.initComTip(content);
			UtilAPI.setTipIsAlph(false);
			isConfiged = true;
		} else {
			if (UtilAPI.runComTip() == 0) {
				status = STATUS_RUNLOGIN;
			}
		}
	}
	
	
	/**
	 * 绘制登录界面
	 */
	public static void drawLogin() {
		MainMenu.draw();
	}
}
