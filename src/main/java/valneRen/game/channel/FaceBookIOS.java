/*
 * Channel hooks for iOS where only account switching does anything: it clears the stored passport
 * and login data, then exits the game.
 */
package valneRen.game.channel;

import valneRen.PageMain;
import valneRen.game.Login;
import valneRen.game.LoginNew;

public class FaceBookIOS 
{

	static final int STATUS_UC_LOGIN = 0;
	static final int STATUS_MAINMENU = 1;
	static int status ;
	public static void switchAccount(){
		Login.destroyPassportInfo();
		LoginNew.destory();
		PageMain.exitGame();
	}
	
	public static void login(){
	}
	
	public static void runLogin(){
		
	}
	public static void drawLogin(){
		
	}
	
}
