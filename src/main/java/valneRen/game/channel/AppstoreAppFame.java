/*
 * Login hooks for this channel; switchAccount is the only method that acts.
 */
package valneRen.game.channel;

import valneRen.PageMain;
import valneRen.game.Login;
import valneRen.game.LoginNew;

public class AppstoreAppFame {

	static final int STATUS_UC_LOGIN = 0;
	static final int STATUS_MAINMENU = 1;
	static int status;

	public static void loginAppFame() {

	}

	public static void runLogin() {

	}

	public static void drawLogin() {

	}

	/**
	 * Clears the stored passport info and LoginNew state, then exits the game.
	 */
	public static void switchAccount() {
		Login.destroyPassportInfo();
		LoginNew.destory();
		PageMain.exitGame();
	}

}
