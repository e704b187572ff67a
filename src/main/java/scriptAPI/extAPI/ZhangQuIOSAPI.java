/*
 * Returns fixed values: getCurState always 1, getUid the literal "uid" and getUsername "username";
 * login, reset and register change nothing.
 */
package scriptAPI.extAPI;

public class ZhangQuIOSAPI {
	public static int getCurState() {
		return 1;
	}


	public static void reqLogin(String username, String password) {

	}

	public static void resetLoginState() {

	}


	public static void regesit(String username, String password) {


	}

	public static String getUid() {
		return "uid";
	}

	public static String getUsername(){
		return "username";
	}
}
