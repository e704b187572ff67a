/*
 * Builds order ids by appending a random number greater than 100 to the fixed PRE_ORDER prefix;
 * for example, 5000 gives "0001155000". getOrder also keeps that number in orderNum.
 */
package valneRen.game.channel;

import scriptAPI.baseAPI.BaseMath;

public class Aigame {

	public static final String PRE_ORDER = "000115";

	private static int orderNum;

	public static void init() {

	}

	public static void pay(String order) {

	}

	public static String getOrder() {
		orderNum = RanodInt();

		return PRE_ORDER + orderNum;
	}

	// draws until the random number is greater than 100
	public static int RanodInt() {
		while (true) {
			int ranint = BaseMath.getRandam(268435455);
			if (ranint > 100) {
				return ranint;
			}
		}
	}
}
