package scriptAPI.extAPI;

import java.security.MessageDigest;

/**
 * MD5 摘要（java.security.MessageDigest），供易宝支付 YeePayAPI 签名用。
 */
public class MD5 {

	/** 两段数据先后接起来的 MD5 摘要：a 的前 aLen 字节，再 b 的前 bLen 字节。 */
	public byte[] digest(byte[] a, int aLen, byte[] b, int bLen) {
		try {
			// A new MessageDigest is made on each call, so calls never share digest state.
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(a, 0, aLen);
			md.update(b, 0, bLen);
			return md.digest();
		} catch (Exception e) {
			// Any failure, including a missing MD5 algorithm, gives null instead of a digest.
			return null;
		}
	}

	/** 回调校验串：订单号、金额、密钥接起来（UTF-8）的 MD5，十六进制小写。 */
	public String checkInfo(String order, String amount, String key) {
		byte[] b;
		try {
			b = (order + amount + key).getBytes("UTF-8");
		} catch (Exception e) {
			// This falls back to the default charset only if UTF-8 is rejected, and the digest can
			// then differ.
			b = (order + amount + key).getBytes();
		}
		// An empty second part adds nothing, so this is the MD5 of the joined string alone.
		return YeePayAPI.toHex(digest(b, b.length, new byte[0], 0));
	}
}
