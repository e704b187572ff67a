package scriptAPI.extAPI;

/**
 * 腾讯应用宝（App Store 内购）接口的替身：没有要释放的。
 */
public class TencentAppstoreAPI {

	/**
	 * Nothing is held, so there is nothing to release here.
	 */
	public static void interfaceDestroy() {}
}
