/*
 * Holds order and goods id fields and a random digit helper; init, getPurchaseInfo, startSMS, run
 * and exitGame have empty bodies, and produce16Seriel returns an empty string.
 */
package scriptAPI.extAPI;

import java.util.Random;

import main.MainMIDlet;

public class YDJDApi {
	public static void init(MainMIDlet midlet) {
	}
	private static String orderId;
	private static String goodID;
	
	private static void getPurchaseInfo() {
		
	}

	// Builds a string of the given number of random decimal digits.
	private static String getRandomNum(int length) {
		// A fresh Random is made on every call; a length of 0 or less returns an empty string, and
		// a length of 3 might give "407".
		Random rand = new Random();
		StringBuffer digits = new StringBuffer();
		for (int i = 0; i < length; i++) {
			digits.append(String.valueOf(rand.nextInt(10)));
		}
		return digits.toString();
	}

	public static String produce16Seriel(String st) {
		return "";
	}

	public static void startSMS(String s1, String s2, String s3, String s4,
			String InstanceNumber) {
	}

	public static void run() {

	}
	
	public static void exitGame(){
		
	}
}
