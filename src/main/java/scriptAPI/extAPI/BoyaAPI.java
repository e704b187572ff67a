/*
 * Holds public static serviceId and orderId fields; pay and run have empty bodies and do not set
 * them.
 */
package scriptAPI.extAPI;

public class BoyaAPI {
    public static String serviceId;
    public static String orderId;
    public static void pay(String serviceId,String orderId) {}
    public static void run() {}
}
