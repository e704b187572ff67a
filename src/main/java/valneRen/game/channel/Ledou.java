/*
 * Drives the Ledou login as a small state machine that runLogin advances on each frame. login
 * clears the three ids, switches to the waiting state and starts the SDK. runLoginSDK waits until
 * an id has been filled in, then passes openId as the account, sessionId as the CSID and gameId as
 * the password, through Login at UI level 0 or LoginNew.gotoBeginNext(3) otherwise. pay sends
 * Recharge.order to the SDK.
 */
package valneRen.game.channel;

import scriptAPI.extAPI.LedouAPI;

import valneRen.PageMain;
import valneRen.game.GameManager;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MainMenu;
import valneRen.game.Recharge;

public class Ledou {
	public static int status;
	public static final int STATUS_INIT =0;
	public static final int STATUS_RUNLOGIN =1;
	public static final int STATUS_MAINMENU =2;
	
	public static String gameId;
	public static String openId;
	public static String sessionId;

	public static void initLogin(){
		MainMenu.init();
		status = STATUS_INIT;
	}
	
	public static void login(){
		gameId = "";
		openId = "";
		sessionId = "";
		status = STATUS_RUNLOGIN;
		LedouAPI.login();
	}
	
	public static void runLogin(){
		if(status == STATUS_RUNLOGIN)
			runLoginSDK();
		else if(status == STATUS_INIT)
			runInit();
		else if(status == STATUS_MAINMENU)
			MainMenu.run();
		else
			status = STATUS_INIT;
	}
	
	static void runLoginSDK(){
		
		// Waits only while all three ids are empty; one non-empty id is enough to continue.
		if("".equals(gameId)&&"".equals(openId)&&"".equals(sessionId))
		{
			return;
		}
		
		status = STATUS_MAINMENU;
		// Passportlogin-time polling is turned off before login starts.
		Login.setIsCheck(false);//乐豆不用循环检查
		if(GameManager.getClientUiLevel() == 0){
			LoginNew.setAccount(Ledou.openId);
			LoginNew.setCSID(Ledou.sessionId);
			LoginNew.setPassword(Ledou.gameId);
			Login.passportLogin();
		}
		else{
			LoginNew.setAccount(Ledou.openId);
			LoginNew.setCSID(Ledou.sessionId);
			LoginNew.setPassword(Ledou.gameId);
			LoginNew.gotoBeginNext(3);
		}
	}
	
	static void runInit(){
		// Status stays STATUS_INIT, so this repeats on every runLogin call until login() is
		// called.
		PageMain.setStatus(2);
		MainMenu.init();
	}
	
	
	public static void pay(){
		LedouAPI.pay(Recharge.order);
	}
	
	public static void drawLogin(){
		MainMenu.draw();
	}
}
