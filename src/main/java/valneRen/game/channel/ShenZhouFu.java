/*
 * Checks a prepaid-card recharge against the allowed face values for its channel, then starts the
 * payment through ShenZhouFuAPI and turns the returned code into a readable message. The order
 * number comes from Recharge.order and is appended to the result text. Each channel code in
 * passage is tied by its index to a face-value list and to a card type.
 */
package valneRen.game.channel;

import scriptAPI.extAPI.ShenZhouFuAPI;

import valneRen.game.Recharge;

/** 神州付充值卡充值 */
public class ShenZhouFu {
	private static final String yidongError = "移动卡充值面额不正确。\n允许面额有:10元 20元 30元 50元 100元 300元 500元";
	private static final String liantongError = "联通卡充值面额不正确。\n允许面额有:20元 30元 50元 100元 300元 500元";
	private static final String dianxinError = "电信卡充值面额不正确。\n允许面额有:20元 30元 50元 100元";
	
	/**
	 * Index 0, 1 and 2 match the yidong, liantong and dianxin lists and card types "0", "1" and
	 * "2".
	 */
	private static final String[] passage={
		"1401","1402","1403"	
	};
	
	private static final int[] yidong={10,20,30,50,100,300,500};
	private static final int[] liantong={20,30,50,100,300,500};
	private static final int[] dianxin={20,30,50,100};
	
	public static String reqRecharge(int cardchannel,int amount,String cardid,String cardpwd){
		
		// The fee is sent in hundredths of the amount: 50 becomes "5000".
		String fee = (amount * 100) + "";
		String cardtype = setCardType(cardchannel+"");
		String check=checkCard(cardchannel+"", amount);
		// A validation message is returned without calling the payment API.
		if(!("".equals(check))){
			return check;
		}
		// Recharge.order is read twice, once for the request and once for the message.
		return retMsg(ShenZhouFuAPI.startPay(getOutTradeNo(),fee,amount+"",cardid,cardpwd,cardtype))+"\n订单号:"+getOutTradeNo();
	}

	/** 校验充值信息是否合法 */
	private static String checkCard(String cardchannel, int faceValue) {
		// Example: channel "1402" with amount 10 is not in liantong, so liantongError is returned.
		if(cardchannel.equals(passage[0])){
			for(int i=0;i<yidong.length;i++){
				if(faceValue == yidong[i]){
					return "";
				}
			}
			return yidongError;
		}else if(cardchannel.equals(passage[1])){ 
			for(int i=0;i<liantong.length;i++){
				if(faceValue == liantong[i]){
					return "";
				}
			}
			return liantongError;
		}else if(cardchannel.equals(passage[2])){
			for(int i=0;i<dianxin.length;i++){
				if(faceValue == dianxin[i]){
					return "";
				}
			}
			return dianxinError;
		}
		// A channel outside passage gets a generic channel error.
		return "通道类型有误！";
	}

	/** 解析支付请求返回值 */
	private static String retMsg(String code) {
		// Null, empty and the literal text "null" are reported before parsing; other non-numeric
		// text makes parseInt throw NumberFormatException.
		if(code == null || "".equals(code) || "null".equals(code)){
			return "支付请求返回代码为空！";
		}
		int code2 = Integer.parseInt(code);
		switch(code2){
		case 200:
			return "请求成功";
		case 101:
			return "md5验证失败";
		case 102:
			return "订单号重复";
		case 103:
			return "恶意用户";
		case 104:
			return "序列号，密码简单验证失败";
		case 105:
			return "密码正在处理中";
		case 106:
			return "系统繁忙，暂停提交";
		case 107:
			return "多次支付时卡内余额不足";
		case 201:
			return "证书验证失败";
		case 501:
			return "插入数据库失败";
		case 502:
			return "插入数据库失败";
		case 109:
			return "des解密失败";
		case 0:
			return "网络连接失败";
			
		case 902:
			return "商户参数不全";
		case 903:
			return "商户ID不存在";
		case 904:
			return "商户没有激活";
		case 905:
			return "商户没有使用该接口的权限";
		case 906:
			return "商户没有设置密钥(privateKey)";
		case 907:
			return "商户没有设置 DES密钥";
		case 908:
			return "该笔订单已经处理完成";
		case 909:
			return "该笔订单不符合重复支付的条件";
		case 910:
			return "服务器返回地址，不符合规范";
		case 911:
			return "订单号，不符合规范";
		case 912:
			return "非法订单";
		case 913:
			return "该地方卡暂时不支持 ";
		case 914:
			return "支付金额非法";
		case 915:
			return "卡面额非法";
		case 916:
			return "商户不支持该充值卡的支付";
		case 917:
			return "参数格式不正确";
		}
		// Codes not listed above are echoed back in the message.
		return "找不到匹配代码 code="+code;
	}
	
	@SuppressWarnings("static-access")
	public static String getOutTradeNo(){
		return Recharge.order;
	}
	
	/** 按通道号取卡类型 */
	private static String setCardType(String cardchannel) {
		if(passage[0].equals(cardchannel)){
			return "0";
		} else if(passage[1].equals(cardchannel)){
			return "1";
		} else if(passage[2].equals(cardchannel)){
			return "2";
		}
		// An unknown channel yields an empty card type, though checkCard rejects such channels
		// first.
		return "";
	}

}
