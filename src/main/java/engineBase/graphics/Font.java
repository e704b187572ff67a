/*
 * Game font that wraps exactly one backend font, Font_NM for normal drawing or Font_GL for OpenGL,
 * chosen from GraphicsManager.getType() at construction. Every metric call checks the type again
 * and forwards to the matching backend, so the type must not change after fonts exist or the unset
 * backend field is used. Graphics.setFont passes the backend object on to the drawing backend.
 */
package engineBase.graphics;

import android.graphics.Paint;

import engineBase.graphics.normal.Font_NM;
import engineBase.graphics.opengl.Font_GL;

//////////////////////////////////////////////////////////////

//功能：字体类，处理游戏字体显示问题，支持中文。


////////////////////////////////////////////////////////////
public class Font {
	final public static byte SIZE_SMALL = 16;
	final public static byte SIZE_MEDIUM = 20;
	final public static int SIZE_LARGE = 30;
	// 暂时都为系统
	public static byte FACE_SYSTEM;
	/**
	 * Never assigned, so these hold 0; getFont ignores face and style anyway.
	 */
	public static byte STYLE_PLAIN;
	public static byte FACE_PROPORTIONAL;
	int fontSize;
	Font_NM fontNM;
	Font_GL fontGL;

	/**
	 * Only the backend for the current mode is built; the other field stays null.
	 */
	public Font(int size) {
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			fontNM = new Font_NM(size);
		} else {
			fontGL = new Font_GL(size);
		}
		fontSize = size;
	}

	/**
	 * Builds a new Font on each call with no caching; only size is used.
	 */
	public static Font getFont(int face, int style, int size) {
		return new Font(size);
	}

	/**
	 * Lets the backend copy its font settings onto an Android Paint.
	 */
	protected void setPaint(Paint paint) {
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			fontNM.setPaint(paint);
		} else
			fontGL.setPaint(paint);
	}

	/** 返回字符串" horizontal advance", in pixels, */
	public int stringWidth(String src) {
		// Forwards to whichever backend matches the mode checked at call time.
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			return fontNM.stringWidth(src);
		}
		return fontGL.stringWidth(src);
	}

	/** 返回字符串" horizontal advance", in pixels, */
	public int substringWidth(String str, int offset, int len) {
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			return fontNM.substringWidth(str, offset, len);
		}
		return fontGL.substringWidth(str, offset, len);
	}

	/** 返回字符宽度 */
	public int charWidth(char ch) {
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			return fontNM.charWidth(ch);
		}
		return fontGL.charWidth(ch);
	}

	/**
	 * Measures length chars starting at offset, as the backend computes them.
	 */
	public int charsWidth(char[] ch, int offset, int length) {
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			return fontNM.charsWidth(ch, offset, length);
		}
		return fontGL.charsWidth(ch, offset, length);
	}

	/** 行高 */
	public int getHeight() {
		// Line height from the backend, which Debug uses to space its rows.
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			return fontNM.getHeight();
		}
		return fontGL.getHeight();
	}
}
