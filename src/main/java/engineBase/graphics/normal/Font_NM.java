package engineBase.graphics.normal;

import android.graphics.Paint;

/**
 * <b>字体类</b> <br>
 * 默认共支持:<br>
 * 1.SIZE_SMALL 16象素<br>
 * 2.SIZE_MEDIUM 20象素<br>
 * 3.SIZE_LARGE 30象素<br>
 * <br>
 * 支持静态方法 getFont用于获取基于指定字号的字体类对象Font_NM<br>
 * 支持两个方法: stringWidth和getHeight 用于获取某一字符串的象素长度及字体高度 <br>
 * 字号通过修改Graphics_NM类中的paint对象的textSize属性来实现<br>
 */
public class Font_NM {
	/** 16象素大小的标准字号 **/
	public final static byte SIZE_SMALL = 16;
	/** 20象素大小的标准字号 **/
	public final static byte SIZE_MEDIUM = 20;
	/** 30象素大小的标准字号 **/
	public final static int SIZE_LARGE = 30;
	public static byte FACE_SYSTEM = 0;
	public static byte FACE_PROPORTIONAL = 0;
	public static byte STYLE_PLAIN = 0;
	/** 定义字号大小 **/
	int fontSize;
	/** 定义字体高度 **/
	int charH;
	/** 定义Paint成员对象 **/
	Paint paint;

	/**
	 * 字体类构造器函数<br>
	 * 
	 * @param fontSize
	 *            字号大小
	 */
	public Font_NM(int fontSize) {
		// The height is read from the shared Graphics_NM paint, so it reflects that paint's
		// current text size, not fontSize; setPaint recomputes it once the size is applied.
		this.fontSize = fontSize;
		// 获取Graphics_NM类中的paint字体属性类对象
		paint = Graphics_NM.paint;
		// 通过Paint的getFontMetrics方法,获得FontMetrics字体属性类对象fm
		Paint.FontMetrics fm = paint.getFontMetrics();
		// 通过FontMetrics类中的descent与ascent相减就得到了字体高度
		charH = (int) Math.ceil(fm.descent - fm.ascent);
	}

	/**
	 * 获取字体的静态方法<br>
	 * 
	 * @param face
	 *            参数一 被忽略 可传0
	 * @param style
	 *            参数二 被忽略 可传0
	 * @param size
	 *            参数三 用于获取的字体大小
	 * @return 返回基于参数三的字体大小而产生的Font_NM对象<br>
	 *         可通过此类重新定义需要的任何字体大小
	 */
	public static Font_NM getFont(int face, int style, int size) {
		// face and style are ignored; every call allocates a new instance even for the same size.
		return new Font_NM(size);
	}

	public void setPaint(Paint paint) {
		this.paint = paint;
		// 通过Paint的getFontMetrics方法,获得FontMetrics字体属性类对象fm
		Paint.FontMetrics fm = paint.getFontMetrics();
		// 通过FontMetrics类中的descent与ascent相减就得到了字体高度
		charH = (int) Math.ceil(fm.descent - fm.ascent);
	}

	/**
	 * 获取字符串长度像素<br>
	 * 
	 * @param str
	 * @return 字符串长度像素
	 */
	public int stringWidth(String str) {
		return (int) paint.measureText(str);
	}

	/**
	 * 获取子字符串长度像素<br>
	 * 
	 * @param str
	 * @return 字符串长度像素
	 */
	public int substringWidth(String str, int start, int end) {
		// The third argument is treated as a length: the measured range is start to start+end,
		// unlike charsWidth, which passes end straight through.
		return (int) paint.measureText(str, start, (end + start));
	}

	public int charWidth(char ch) {
		// Measures a one-character string, so the result is truncated to whole pixels like the
		// other width methods.
		return (int) paint.measureText(ch + "");
	}

	public int charsWidth(char chs[], int start, int end) {
		return (int) paint.measureText(chs, start, end);
	}

	/**
	 * 获取字体高度像素<br>
	 * 
	 * @return 字体高度像素
	 */
	public int getHeight() {
		return charH;
	}

}
