/*
 * App Store purchase hooks whose bodies do nothing. Methods that return int give -1, except
 * getChargeIdx, which gives 0. getIconName gives null, so callers always receive these fixed
 * results.
 */
package valneRen.game.channel;

public class Appstore {

	public static void init() {

	}

	public static void reqVedifyResult(String payResult) {

	}

	public static void draw() {

	}

	public static int run() {
		return -1;
	}


	public static void setProductResInfo(String productId, String resName,
			String[][] prices) {

	}

	static int getResIdx(String resName) {
		return -1;
	}

	static String getIconName(String productId) {
		return null;
	}

	static void initShowProductList() {

	}

	static int runShowProductList() {
		return -1;
	}

	static void drawShowProductList() {

	}

	static String curBuyProduct;

	public static void initBuyProduct(String productId) {

	}

	static int runBuyProduct() {
		return -1;
	}

	static void drawBuyProduct() {

	}

	public static int getChargeIdx(String chagerName) {

		return 0;
	}
}
