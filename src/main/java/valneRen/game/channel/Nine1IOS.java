/*
 * Declares a status field with login and main-menu constants, but every method body is empty, so
 * calling any of them has no effect.
 */
package valneRen.game.channel;

public class Nine1IOS {

    static int status = 0;
    static final int STATUS_NINE1_LOGIN = 0; //91登陆
    static final int STATUS_MAINMENU = 1;  //91等命令

    public static void init() {
    }

    public static void initLogin() {
    }

    public static void runLogin() {
    }

    public static void drawLogin() {
    }

    public static void loginGame() {
    }

    public static void nine1Login() {
    }
}
