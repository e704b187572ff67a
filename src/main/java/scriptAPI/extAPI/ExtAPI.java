/*
 * Splits strings into fields by a separator of any length, or wraps them into lines by pixel width
 * using the font given to setFont.
 */
package scriptAPI.extAPI;

import java.util.Vector;

import engineBase.graphics.Font;
import engineBase.util.GameboxAPI;

/**
 * 字符串切割：按分隔符（可为多个字符，如 "\r\n#"）切成字段，或按像素宽度折行（宽度用 setFont 给的字体量）。
 */
public class ExtAPI {
	static Font font;

	public static void setFont(Font f) {
		font = f;
	}

	/**
	 * 按分隔符切割。中间的空字段保留（调用处以 "" 判断），开头或结尾的一个分隔符不产生字段：
	 * "`a``b`" 得到 {"a", "", "b"}；不含分隔符时得到整串一个字段；null 得到 null。
	 */
	public static String[] split(String str, String sep) {
		if (str == null) {
			return null;
		}
		if (str.startsWith(sep)) {
			str = str.substring(sep.length());
		}
		if (str.endsWith(sep)) {
			str = str.substring(0, str.length() - sep.length());
		}
		return split(str, sep, false);
	}

	/**
	 * 按分隔符切割，每个分隔符前后各为一个字段；dropEmpty 为 true 时去掉所有空字段。
	 */
	public static String[] split(String str, String sep, boolean dropEmpty) {
		if (str == null) {
			return null;
		}
		Vector<String> v = new Vector<String>();
		int start = 0;
		int i;
		// Trace for "a,,b" with ",": the separators at 1 and 2 give "a" and "", and the tail gives
		// "b". With dropEmpty the empty field is skipped, leaving {"a", "b"}.
		while ((i = str.indexOf(sep, start)) != -1) {
			if (!dropEmpty || i > start) {
				v.addElement(str.substring(start, i));
			}
			start = i + sep.length();
		}
		// With dropEmpty false, a trailing separator still adds a final empty field: "a," gives
		// {"a", ""}.
		if (!dropEmpty || start < str.length()) {
			v.addElement(str.substring(start));
		}
		String[] a = new String[v.size()];
		v.copyInto(a);
		return a;
	}

	/**
	 * 按 setFont 给的字体折行，每行不超过 width 像素（至少放下一个字）；各行首尾相接即原串（不含换行符时）。
	 * 第三个参数各调用处都传 0，不参与计算。
	 */
	public static String[] split(String str, int width, int unused) {
		// Wrapping is left to GameboxAPI.split, with whatever font was set last.
		return GameboxAPI.split(str, font, width);
	}
}
