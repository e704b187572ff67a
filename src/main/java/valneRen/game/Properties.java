/*
 * Reads the key=value text resource /script/defautConfig.properties into two parallel arrays and
 * answers lookups by scanning them linearly. loadProperties has to run before any lookup, because
 * the key array is only allocated while the text is split. Each typed getter wraps one fixed key.
 * A missing key yields an empty string, which getMacrosResNum and getClientSpecilAttr turn into
 * the defaults 1 and specilAttr_普通.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

public class Properties {
	/**
	 * Name under which BaseIO tracks the input stream while the file is read.
	 */
	private static final String disName = "defautconfig";
	public static boolean isInit;
	
	private static final String path = "/script/defautConfig.properties";
	private static String perStream;
	
	/**
	 * Parallel arrays: index i in both holds the key and value parsed from line i of the file.
	 */
	private static String[] propertiesKey;
	private static String[] propertiesValue;
	
	public final static byte specilAtrr_体验 = 1;//本地体验版
	public final static byte specilAttr_普通  = 0;//普通帐号
	
	public final static String splitKey = "\n";
	
	
	/**
	 * 根据关键字的前缀、后缀 查询value,查询的keys最好要有一定的规则
	 * @param prefix
	 * @param suffix
	 * @return key前缀、后缀匹配成功的value
	 */
	public static String getProperty(String prefix, String suffix) {
		// The first match wins, and the "." after the prefix stops prefix "channel" with suffix
		// "gw" from matching a key such as "channelX.gw", while it still matches "channel.gw".
		for (int i = 0; i < propertiesKey.length; i++) {
			if (propertiesKey[i].startsWith(prefix + ".")
					&& propertiesKey[i].endsWith(suffix)) {
				return propertiesValue[i];
			}
		}
		// An empty string rather than null signals that nothing matched.
		return "";
	}

	/**
	 * 根据关键字KEY查找VALUE
	 * @param key
	 * @return 查找成功的value
	 */
	public static String getProperty(String key) {
		// The key is compared exactly and case-sensitively; if a key appears on several lines, the
		// earliest one wins.
		for (int i = 0; i < propertiesKey.length; i++) {
			if (propertiesKey[i].equals(key)) {
				return propertiesValue[i];
			}
		}
		return "";
	}
	
	/**
	 * 读取默认配置文件 存到成员变量里面
	 */
	public static void loadProperties() {
		BaseIO.openDis(path,
				disName);
		byte[] buff = BaseIO.dis2ByteArray(disName);
		BaseIO.closeDis(disName);

		// 读取默认配置文件
		perStream = BaseUtil.toString(buff);
		// If the bytes do not convert to text, nothing is parsed: isInit stays false and the
		// arrays stay null.
		if (perStream != null) {
			splitPropertiesStream();
		}
	}

	/**
	 * 
	 * 解析默认配置文件
	 * 
	 */
	private static void splitPropertiesStream() {
		String st[] = ExtAPI.split(perStream, splitKey);
		if (st != null && st.length > 0) {
			for (int i = 0; i < st.length; i++) {
				// Strips a trailing carriage return so that CRLF files give the same keys and
				// values as LF files.
				if (st[i].endsWith("\r")) {
					st[i] = st[i].substring(0, st[i].length() - 1);
				}
			}
			// Each line gets one slot, blank lines included; a blank line becomes an empty key
			// with an empty value.
			int size = st.length;
			propertiesKey = new String[size];
			propertiesValue = new String[size];
			for (int i = 0; i < size; i++) {
				int index = st[i].indexOf("=");
				// index <= 0 covers both a line with no "=" and a line that starts with "=";
				// either way the whole line becomes the key, e.g. "=abc" gives key "=abc" and
				// value "". Otherwise the split is at the first "=", so "a=b=c" gives key "a" and
				// value "b=c".
				if (index <= 0) {
					propertiesKey[i] = st[i];
					propertiesValue[i] = "";
				} else {
					propertiesKey[i] = st[i].substring(0, index);
					propertiesValue[i] = st[i].substring(index + 1);
				}
			}
		}
		// isInit is set even when the split yields no lines, and in that case the arrays keep
		// whatever they held before.
		isInit = true;
	}

	/**
	 * 打印默认配置文件
	 */
	public static void print() {
		// A null key array means loadProperties never parsed the file.
		if (propertiesKey == null) {
			BaseUtil.print("读取配置文件失败");
			return;
		}
		for (int i = 0; i < propertiesKey.length; i++) {
			BaseUtil.println(propertiesKey[i] + "=" + propertiesValue[i]);
		}
	}

	/**
	 * 客户端接口版本
	 * 
	 * @return
	 */
	public static String getIntVersion() {
		return getProperty("version.num");
	}

	/**
	 * 完整版本号
	 * 
	 * @return
	 */
	public static String getFullVersion() {
		return getProperty("version.fullnum");
	}

	/**
	 * 资源版本号
	 * 
	 * @return
	 */
	public static String getResVersion() {
		return getProperty("version.res");
	}
	
	/**
	 * assets版本
	 * 
	 * @return
	 */
	public static String getAssetsVertion() {
		return getProperty("version.assets");
	}
	
	
	/**
	 * 脚本数据网关
	 * 
	 * @return
	 */
	public static String getGW() {
		return getProperty("channel.gw");
	}
	
	/**
	 * 退出下载地址
	 * @return
	 */
	public static String getExitGW(){
		return getProperty("channel.channelExitNet");
	}
	
	/**
	 * 通行证URL
	 * 
	 * @return
	 */
	public static String[] getPassportUrl() {
		// 相应url以","分割
		return ExtAPI.split(getProperty("channel.passport"), ",", true);
	}
	
	/**
	 * 渠道ID
	 * 
	 * @return
	 */
	public static String getChannelId() {
		return getProperty("channel.motherId");
	}
	
	/**
	 * 渠道二级ID
	 * 
	 * @return
	 */
	public static String getChannelSecondId(){
		return getProperty("channel.id");
	}
	
	/**
	 * 渠道类型
	 * 
	 * @return
	 */
	public static String getChannelSuffix() {
		return getProperty("channel.suffix");
	}
	
	/**
	 * 渠道号
	 * 
	 * @return
	 */
	public static String getChannelNum() {
		return getProperty("channel.num");
	}

	/**
	 * 获取机型系统
	 * 
	 * @return
	 */
	public static String getMacrosOs() {
		return getProperty("macros.os");
	}

	/**
	 * 获取机型类型号
	 * 
	 * @return
	 */
	public static String getMacrosType() {
		return getProperty("macros.typeNum");
	}

	/**
	 * 资源分辨率代表，非数字时为1
	 * 
	 * @return
	 */
	public static int getMacrosResNum() {
		String str = getProperty("macros.resNum");
		// "2" gives 2, while an empty or non-numeric value such as "hd" gives 1.
		return BaseUtil.isDigital(str) ? BaseUtil.intValue(str) : 1;
	}

	/**
	 * 机型类型,决定显示与输入机型
	 * @return
	 */
	public static String getMacrosShowType() {
		return getProperty("macros.resType");
	}

	/**
	 * 获取客户端特殊属性（体验版本标识），无效时为普通
	 * @return
	 */
	public static byte getClientSpecilAttr() {
		String str = getProperty("channel.specilAttr");
		// "1" returns specilAtrr_体验, a missing key ("") falls back to 0, and the cast keeps only
		// the low byte of larger numbers.
		if (str!=null&&!str.equals("")&&BaseUtil.isDigital(str)) {
			return (byte)BaseUtil.intValue(str);
		}
		return Properties.specilAttr_普通;
	}
	
	/**
	 * 返回gamekey
	 * @return
	 */
	public static String getGameKey(){
		return getProperty("gamekey");
	}
	
	
	/**
	 * 返回分享连接
	 * @return
	 */
	public static String getShareLink(){
		return getProperty("packetGame.shareLink");
	}
	public static String getPacketName(){
		return getProperty("packetName.j2me");
	}
}
