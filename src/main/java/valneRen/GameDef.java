/*
 * Holds game-wide constants and static settings: server URLs, version numbers, channel data, and
 * bit values for key actions. The version, channel and client-type reads go to Properties on each
 * call. The URLs live in static fields that every caller shares. If no passport URL has been set,
 * getHttpConfigUrl falls back to the first entry of PASSPORT_URLS, so setPassportUrls must run
 * before it.
 */
package valneRen;

import scriptAPI.baseAPI.BaseUtil;

import valneRen.game.Properties;

/**
 * 游戏中专用的宏
 */
public class GameDef {
	public final static String CHANNEL = "0000020000";
	public final static String gameKey = "diwang.sanguo";

	public static final int SERVER_DEBUG = 0;
	
	//用于更新的版本号
	static int HttpVersion;
	
	public static String [] PASSPORT_URLS;
	public static String passportUrl;
	public static String pearlUrl;
	public static String httpURL;
	public static String resourceHttpURL;
	public static String clientUpdataHttpURL;
	public static String shiftserverHttpURL;
	
	public static String getPassportUrl() {
		return passportUrl;
	}
	public static void setPassportUrl(String url) {
		passportUrl = url;
	}
	/**
	 * The first array entry becomes the active passport URL, so the array must hold at least one
	 * element.
	 */
	public static void setPassportUrls(String[] urls){
		PASSPORT_URLS = urls;
		setPassportUrl(PASSPORT_URLS[0]);
	}
	public static String getGameHttpUrl() {
		return httpURL;
	}
	public static void setGameHttpUrl(String url) {
		httpURL = url + "/kingWapServer/HttpClient";
	}
	public static String getResourceHttpUrl() {
		return resourceHttpURL;
	}
	public static void setResourceHttpUrl(String url) {
		resourceHttpURL = url;
	}
	public static String getClientUpdataHttpUrl() {
		return clientUpdataHttpURL;
	}
	public static void setClientUpdataHttpUrl(String url) {
		clientUpdataHttpURL = url;
	}
	public static String getShiftServerHttpUrl() {
		return shiftserverHttpURL;
	}
	public static void setShiftServerHttpUrl(String url) {
		shiftserverHttpURL = url;
	}
	public static String getHttpConfigUrl() {
		if(passportUrl == null){
			passportUrl = PASSPORT_URLS[0];
		}
		String url = passportUrl;
		if (url.startsWith("http://")) {
			url = url.substring(7,url.length());
		}
		if (!url.endsWith("/")) {
			url = url + "/";
		}
		url = url + "system/user/password.action";
		return url;
	}
	
	//游戏版本号
	public static int getVersion()   {
		return BaseUtil.intValue(Properties.getIntVersion());
	}
	
	//资源版本号
	public static long getResVersion()   {
		return BaseUtil.longValue(Properties.getResVersion());
	}
	
	//游戏完整版本号
	public static String getFullVersion() {
		return Properties.getFullVersion();
	}
	//用于更新功能的版本号
	public static int getHttpVersion() {
		return HttpVersion;
	}
	public static void setHttpVersion(int ver) {
		HttpVersion = ver;
	}
	//客户端类型 以NUM+TYPE的格式来表示。
	public static String getClientType() {
		// Joins the resource number and the type as strings, e.g. "3" and "A" give "3A".
		return Properties.getMacrosResNum() + Properties.getMacrosType();
	}
	//渠道号
	public static String getChannel() {
		return Properties.getChannelNum();
	}	
	//渠道名称
	public static String getChannelName() {
		return Properties.getChannelId();
	}
	
	public static String getGameKey() {
		String str = Properties.getGameKey();
		// A null or empty configured key falls back to the built-in gameKey constant.
		if(str == null || str.equals("")) 
			str = gameKey;
		return str;
	}
	
	/**
	 * Each value is a single bit, so flags can be combined with OR and tested with AND. Names
	 * sharing a value, such as the three 0x8000 entries, match the same bit.
	 */
	public static final int KEY_ACT_FUBEN = 0x1000;//副本  
	public static final int KEY_ACT_BATTLE = 0x800; //战斗	
	public static final int KEY_ACT_TASK = 0x400; //任务
	public static final int KEY_ACT_SOCIAL = 0x200; //社交
	public static final int KEY_ACT_COUNTRY = 0x100; //郡县
	public static final int KEY_ACT_MAIL = 0x80; //邮件
	public static final int KEY_ACT_PRODUCT = 0x40; //生产
	public static final int KEY_ACT_EXPEDITION  = 0x20; //远征
	public static final int KEY_ACT_ARMYACTION  = 0x10; //部队行动
	public static final int KEY_ACT_CHAT  = 0x4000; //聊天
	public static final int KEY_ACT_CHAT_BATTLE  = 0x4000; //聊天战斗
	public static final int KEY_ACT_GAME_STYLE_SWITCH  = 0x2000; //游戏模式
	public static final int KEY_ACT_FIEFSCENE_MILITARY_SWITCH  = 0x8000; //领地界面和军营界面的切换
	public static final int KEY_ACT_MINIMAP  = 0x8000; //小地图
	public static final int KEY_ACT_BATTLEINFO_SHOW  = 0x8000; //显示战斗信息详情
}
