/*
 * Builds and opens a payment gateway request for the current recharge: the order, amount and
 * selected channel from Recharge are combined with the fixed p-fields into a query string, an
 * HMAC-MD5 signature over the same fields in a fixed order is appended, and pay hands the result
 * to BaseUtil.browseURL. Recharge.order, Recharge.chargeValue and the selected channelPassage
 * entry are read at call time, so they must be set before pay.
 */
package scriptAPI.extAPI;

import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.game.Recharge;

public class YeePayAPI {
	public static String onlinePaymentReqURL = "https://www.yeepay.com/app-merchant-proxy/node?";

	public static String callbackURL = "callbackURL";

	public static String p0_Cmd = "Buy";
	// p0_Cmd：在线支付请求 固定值 "Buy" 。

	public static String p1_MerId = "";
	// 商家编号

	public static String p2_Order = "";
	// p2_Order：商家的定单号

	public static String p3_Amt = "0.01";
	// 支付金额，单位元。

	public static String p4_Cur = "";
	// 交易币种

	public static String p5_Pid = "productname";
	// 商品名称

	public static String p6_Pcat = "producttype";
	// 商品种类

	public static String p7_Pdesc = "productdesc";
	// 商品描述

	public static String p8_Url = "";
	// 商家接受支付成功数据的地址

	public static String p9_SAF = "0";
	// p9_SAF:需要填写送货信息 0：不需要 1:需要

	public static String pa_MP = "userId or other";
	// 商家扩展信息

	public static String pd_FrpId = "";
	// 支付通道编码

	public static String pr_NeedResponse = "1";
	// 应答机制

	public static String payurl = "";
	// 支付请求的完整网址


	//加密源串 hmac = p0_Cmd+p1_MerId+p2_Order+p3_Amt+p4_Cur+p5_Pid+p6_Pcat+p7_Pdesc+p8_Url+p9_SAF+pa_MP+pd_FrpId+pr_NeedResponse

	public static String fixedkey = "YOUR_FIXED_KEY";
	public static String key = "";
	public static String hmac = "";

	public static String[] PD_FRPID = { "", "", "", "" };
	// 按充值通道选取的支付通道编码



	/*
	 * 密钥计算方法 1.hmacSign(String aValue, String aKey)
	 * 调用该方法对明文源串(即上面的hmac字符串)加密。
	 * *aValue：明文源串 *aKey：密钥
	 * 2.String getHmac(String[] params , String keyValue )
	 * 把各参数依次拼接后再用hmacSign计算。
	 * */


	public static String getCheckInfo(){
		// The check value is made by the MD5 helper from order number, amount and fixedkey, and is
		// embedded in the callback URL.
		return new MD5().checkInfo (getP2_order(), getP3_Amt(), fixedkey);
	}

	public static void pay()
	{
		BaseUtil.browseURL(getPayurl());
	}
	static String getP2_order()
	{
		return Recharge.order;
	}
	static String getcallbackURL()
	{
		// This also overwrites the static callbackURL field; getPayurl reaches this method through
		// both getParameter and getHmacParameter, so it runs twice per payment URL.
		return callbackURL = GameDef.passportUrl + "asset/charge/yeepay.action?checkInfo="+ getCheckInfo();
	}
	static String getP3_Amt()
	{
		return Recharge.chargeValue;
	}
	static String getHmacParameter()
	{
		// This field order is the signature source order, so reordering or changing any value
		// alters the resulting hmac.
		return p0_Cmd + p1_MerId + getP2_order() + getP3_Amt() + p4_Cur + p5_Pid + p6_Pcat + p7_Pdesc + getcallbackURL() + p9_SAF +pa_MP + 
			getPd_FrpID(Recharge.channelPassage[Recharge.ChargeList_Sel]) +	pr_NeedResponse;
	}
	static String getParameter()
	{
		return "p0_Cmd="+p0_Cmd+""+p1_MerId+"&p2_Order="+getP2_order()+""+
			getP3_Amt()+"&p4_Cur="+p4_Cur+"&p5_Pid="+p5_Pid+"&p6_Pcat="+p6_Pcat+"&p7_Pdesc="+p7_Pdesc+"&p8_Url="+getcallbackURL()+
			""+p9_SAF+""+pa_MP+""+getPd_FrpID(Recharge.channelPassage[Recharge.ChargeList_Sel])+"&pr_NeedResponse="+pr_NeedResponse;
	}
	static String getPayurl()
	{
		// The finished URL is stored in payurl as well as returned.
		return payurl = onlinePaymentReqURL + getParameter()+"&hmac="+hmacSign(getHmacParameter(), key);
	}
	static String getPd_FrpID(int payChannel)
	{
		// Channel codes 2713, 2714 and 2715 pick PD_FRPID entries 0 to 2, and any other code, for
		// example 0, falls to entry 3.
		if(payChannel==2713){
			return PD_FRPID[0];
		}
		else if(payChannel==2714){
			return PD_FRPID[1];
		}else if(payChannel==2715){
			return PD_FRPID[2];
		}else{
			return PD_FRPID[3];
		}

	}


	private static String encodingCharset = "UTF-8";
    public static void init() {
	
	}

	/**
	 * @param aValue
	 * @param aKey
	 * @return
	 */
	public static String hmacSign(String aValue, String aKey) {
		// Follows the HMAC scheme with 64-byte pads: pad bytes past the key length are set to 0x36
		// or 0x5C, key bytes are XORed with those values, then md5 hashes inner pad plus message
		// and outer pad plus that digest. A key over 64 bytes makes fill throw
		// IllegalArgumentException. If UTF-8 encoding throws, both strings fall back to the
		// platform default charset.
		String result = null;
		byte k_ipad[] = new byte[64];
		byte k_opad[] = new byte[64];
		byte keyb[];
		byte value[];
		try {
			keyb = aKey.getBytes(encodingCharset);
			value = aValue.getBytes(encodingCharset);
		} catch (Exception e) {
			keyb = aKey.getBytes();
			value = aValue.getBytes();
		}
		fill(k_ipad, keyb.length, k_ipad.length, (byte) 0x36);
		fill(k_opad, keyb.length, k_opad.length, (byte) 0x5C);
		for (int i = 0; i < keyb.length; i++) {
			k_ipad[i] = (byte) (keyb[i] ^ 0x36);
			k_opad[i] = (byte) (keyb[i] ^ 0x5c);
		}
		byte dg[] = md5(k_ipad, k_opad, value);
		result = toHex(dg);
		return result;
	}

	private static byte[] md5(byte[] k_ipad, byte[] k_opad, byte[] value) {
		MD5 dMd5 = new MD5();
		// The inner hash must come first, since the outer hash runs over its result.
		byte[] dg = dMd5.digest(k_ipad, k_ipad.length, value, value.length);
		dg = dMd5.digest(k_opad, k_opad.length, dg, dg.length);
		return dg;
	}

	public static String toHex(byte input[]) {
		if (input == null) {
			return null;
		}
		StringBuffer output = new StringBuffer(input.length * 2);

		for (int i = 0; i < input.length; i++) {
			// Masking maps negative bytes into 0 to 255, and the leading 0 keeps two digits per
			// byte: 0x0A gives "0a" and -1 gives "ff".
			int current = input[i] & 0xff;

			if (current < 16) {
				output.append("0");
			}
			output.append(Integer.toString(current, 16));

		}
		return output.toString();
	}

	public static String getHmac(String[] fields, String hmacKey) {
		// Null or empty fields give null instead of a signature; otherwise fields are joined with
		// no separator, so {"a","bc"} and {"ab","c"} sign the same text.
		if (fields == null || fields.length == 0) {
			return null;
		}
		StringBuffer temp = new StringBuffer();
		for (int i = 0; i < fields.length; i++) {
			temp.append(fields[i]);
		}
		String hex = hmacSign(temp.toString(), hmacKey);
		return hex;
	}

	/**
	 * Fills the specified array with byte.
	 * 说明：相当于Arrays.fill方法。
	 * 
	 * @param a
	 * @param fromIndex
	 * @param toIndex
	 * @param val
	 */
	public static void fill(byte a[], int fromIndex, int toIndex, byte val) {
		rangeCheck(a.length, fromIndex, toIndex);
		for (int i = fromIndex; i < toIndex; i++) {
			a[i] = val;
		}
	}

	private static void rangeCheck(int length, int fromIndex, int toIndex) {
		if (fromIndex > toIndex) {
			throw new IllegalArgumentException("fromIndex(" + fromIndex
					+ ") > toIndex(" + toIndex + ")");
		}
		if (fromIndex < 0) {
			throw new ArrayIndexOutOfBoundsException(fromIndex);
		}
		if (toIndex > length) {
			throw new ArrayIndexOutOfBoundsException(toIndex);
		}
	}
}
