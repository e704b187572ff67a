/*
 * purchase takes the payment page URL and returns without opening it or charging anything.
 */
package scriptAPI.extAPI;

/**
 * MOL 支付页面的替身：不打开，不付款。
 */
public class MolAPI {

	public static void purchase(String url) {}
}
