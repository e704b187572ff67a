/*
 * A static drawing front end for script code. It holds the current Graphics target, a current
 * font, and two caches: fonts keyed by size and images keyed by string id. Clip, color, shape,
 * text and image calls are forwarded to that target. Images are loaded from ".png" resources,
 * created blank or decoded from bytes, then drawn by id through Res.drawRegion. setGraphics must
 * run before any drawing call, and setDefualtGraphics before resetCurGraphics, which undoes
 * setCurGraphics.
 */
package scriptAPI.baseAPI;

import engineBase.graphics.Font;
import engineBase.graphics.Graphics;
import engineBase.graphics.Image;
import engineBase.main.SysDef;
import engineBase.res.Res;
import engineBase.util.GameboxAPI;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Hashtable;

import scriptAPI.extAPI.ExtAPI;

public class BasePaint {
	
	/**
	 * Anchor bits, combinable with bitwise OR, passed unchanged as the position of drawString and
	 * the anchor of drawImage.
	 */
	public static final int VCENTER = 1 << 2;
	public static final int HCENTER = 1 << 5;
	public static final int BOTTOM = 1 << 1;
	public static final int TOP = 1 << 0;
	public static final int RIGHT = 1 << 4;
	public static final int LEFT = 1 << 3;
		
	/**
	 * Transform codes passed as rel through drawImage to Res.drawRegion.
	 */
	public static final int TRANS_MIRROR_ROT180 = 1;
	public static final int TRANS_MIRROR = 2;
	public static final int TRANS_NONE = 0;
	public static final int TRANS_ROT180 = 3;
		
	/**
	 * Target of every drawing call here; null until setGraphics, and only the font setters check
	 * for null.
	 */
	private static Graphics g;
	/**
	 * Target restored by resetCurGraphics after drawing into a cached image.
	 */
	private static Graphics tempGraphics;
	/**
	 * Font used for measuring and wrapping; getFontHeight, getStringWidth and drawStrRect need it
	 * set first.
	 */
	private static Font font;
	private static Hashtable<Integer, Font> fonts = new Hashtable<Integer, Font>();
	private static Hashtable<String, Image> images = new Hashtable<String, Image>();
						
	public BasePaint(){
	}
		
	public static void setDefualtGraphics(Graphics _g){
		tempGraphics = _g;
	}
	
	public static void setGraphics(Graphics _g){
		g = _g;
	}
	
	/**
	 * Unlike clearImage, this drops entries without calling recyle on them.
	 */
	public static void clearCache(){
		fonts = new Hashtable<Integer, Font>();
		images = new Hashtable<String, Image>();
	}
	
	public static void setFont(Font f){
		font = f;
		if(g != null){
			g.setFont(font);
		}
	}
	
	/**
	 * The cache key is the size alone and every created font is proportional plain, so two calls
	 * with the same size share one Font.
	 */
	public static void setFont(int fontType, int fontSize){
		Integer key = new Integer(fontSize);
		Font f = fonts.get(key);
		if(f == null){
			f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, fontSize);
			fonts.put(fontSize, f);
		}
		font = f;
		if(g != null){
			g.setFont(font);
		}
		ExtAPI.setFont(font);
	}
	
	public static void resetDefaultFont(){
		font = SysDef.font;
		if(g != null){
			g.setFont(font);
		}
		ExtAPI.setFont(font);
	}
	
	public static int getFontHeight(){
		// Adds 5 pixels of line spacing, so a 16-pixel font gives 21.
		return font.getHeight() + 5;
	}
	
	public static int getStringWidth(String str){
		return font.stringWidth(str);
	}

	public static void setClip(int X, int Y, int W, int H) {
		g.setClip(X, Y, W, H);
	}

	public static int[] getClip(){
		int w = g.getClipWidth();
		int h = g.getClipHeight();
		int x = g.getClipX();
		int y = g.getClipY();
		return new int[]{x, y, w, h};
	}
	
	public static void setColor(int Color) {
		g.setColor(Color);
	}

	public static void drawRect(int X, int Y, int W, int H) {
		g.drawRect(X, Y, W, H);
	}

	public static void drawLine(int X1, int Y1, int X2, int Y2) {
		g.drawLine(X1, Y1, X2, Y2);
	}

	public static void fillRect(int X, int Y, int W, int H) {
		g.fillRect(X, Y, W, H);
	}
	
	public static void fillAlphaRect(int color, int alpha ,int X, int Y, int W, int H){
		g.setColor(color);
		// Alpha is a percentage scaled with integer division: 50 gives 127; afterwards alpha is
		// reset to opaque 255.
		int a = alpha * 255 / 100;
		g.setAlpha(a);
		g.fillRect(X, Y, W, H);
		g.setAlpha(255);
	}

	public static void drawString(String string, int x, int y, int position) {
		g.drawString(string, x, y, position);
	}
	
	public static int drawStringRect(String text, int x, int y,
			int clipx, int clipy, int clipw, int cliph){
		// Uses 2 extra pixels between lines and returns only the bottom y of the last line.
		int[] out = drawStrRect(text, x, y, clipx, clipy, clipw, cliph, 2);
		return out[1];
	}
	
	// Draws text wrapped inside the given rectangle; "<br/>" and "\n" break lines.
	// Returns the end x position and the bottom y of the last line.
	public static int[] drawStrRect(String text, int x, int y, int clipx,
			int clipy, int clipw, int cliph, int nHeight) {
		// Saves the caller's clip so it can be restored at the end.
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		g.setClip(clipx, clipy, clipw, cliph - 2);
		String str = text;
		int brIdx;
		// Turns each "<br/>" into "\n" so only one break character is handled below.
		while ((brIdx = str.indexOf("<br/>")) >= 0) {
			str = str.substring(0, brIdx) + "\n"
					+ str.substring(brIdx + 5, str.length());
		}
		int fontHeight = getFontHeight();
		while (str.length() > 0) {
			// Index just past the first newline, or 0 when there is none.
			int endIdx = (str.indexOf("\n")) + 1;
			// Count of characters that fit from x to the right edge, measured with one fixed
			// character's width: clipw 200, x 40 past clipx, width 16 gives 10.
			int len = (clipw - (x - clipx))
					/ font.charWidth('\u5bbd');
			// With no newline, or one past the fitting count, the chunk is cut at that count.
			if (endIdx <= 0 || endIdx > len) {
				endIdx = len;
			}
			int temp = str.length() > endIdx ? endIdx : str.length();
			String s = str.substring(0, temp);
			int l = s.length() - 1;
			String s_ = s.substring(0, l >= 0 ? l : 0);
			// Draws only when the line overlaps the clip rectangle vertically; a trailing newline
			// is stripped.
			if (y + fontHeight >= clipy && y <= clipy + cliph) {
				if (s.endsWith("\n")) {
					g.drawString(s_, x, y, 0);
				} else {
					g.drawString(s, x, y, 0);
				}
			}
			// A lone leading newline resets x without adding a line height.
			if (s.startsWith("\n") && !str.equals("\n")) {
				str = str.substring(endIdx);
				x = clipx;
				continue;
			}
			// The chunk was cut by width, so the remaining space is filled one character at a
			// time.
			if (!s.endsWith("\n")) {
				int wid = font.stringWidth(s);
				x += wid;
				if (str.length() <= endIdx) {
					break;
				}
				str = str.substring(endIdx);
				// Draws characters while each still ends before the right edge; a newline met here
				// drops to the next line.
				while (font.charWidth(str.charAt(0)) + x < clipx + clipw) {
					if (str.charAt(0) == '\n') {
						x = clipx;
						y += fontHeight + nHeight;
						str.length();
					}
					if (str.charAt(0) != '\n') {
						if (y + fontHeight >= clipy && y <= clipy + cliph) {
							g.drawChar(str.charAt(0), x, y, 0);
						}
						x += font.charWidth(str.charAt(0));
					}
					if (str.length() <= 1) {
						str = "";
						break;
					}
					str = str.substring(1);
				}
				if (str.length() <= 0) {
					continue;
				}
				// The line is full, so y moves down unless only a trailing newline remains.
				if (!str.equals("\t\n") && !str.equals("\n")) {
					y += fontHeight + nHeight;
				}
				x = clipx;
			} else {
				x = clipx;
				y += fontHeight + nHeight;
				str = str.substring(endIdx);
			}

		}
		// Restores the caller's clip; the returned y is the bottom of the last line.
		g.setClip(clipX, clipY, clipWidth, clipHeight);
		return new int[] {x, y + fontHeight};
	}

	public static void newImage(String id){
		boolean tid = images.containsKey(id);
		if(!tid){
			// Appends ".png" when missing, but caches under the id as given; a failed load caches
			// nothing.
			Image img = GameboxAPI.createImage(id.endsWith(".png")?id:(id+".png"));
			if(img != null){
				images.put(id, img);
			}
		}
	}
	
	/**
	 * Returns true when the id already existed and nothing was created, false after creating a
	 * blank image.
	 */
	public static boolean createImage(String id, int w, int h, boolean isAlpha) {
		boolean tid = images.containsKey(id);
		if(!tid){
			final Image db = Image.createImage(w, h ,isAlpha);
			images.put(id, db);
			return false;
		}
	    return true;
	}
	
	/**
	 * Same return rule; a decode failure prints the stack trace, caches nothing and still returns
	 * false.
	 */
	public static boolean createImage(String id, final byte[] bytes) {
		boolean tid = images.containsKey(id);
		if(!tid){
			try {
				final Image db = Image.createImage(new DataInputStream(new ByteArrayInputStream(bytes)));
				if (images != null) {
					images.put(id, db);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
	    return true;
	}
	
	/**
	 * An unknown id does nothing; otherwise the current target is ended and both this class and
	 * BaseRes draw into the image, keeping the current font.
	 */
	public static void setCurGraphics(String dbid){
		if(!images.containsKey(dbid)){
			return;
		}
		final Image db = images.get(dbid);
		g.end();
		final Graphics graphics = db.getGraphics();
		graphics.begin();
		graphics.setFont(font == null ? SysDef.font : font);
		BaseRes.setGraphics(graphics);
		BasePaint.setGraphics(graphics);
	}
	
	/**
	 * Returns both classes to the default target set by setDefualtGraphics.
	 */
	public static void resetCurGraphics(){
		g.end();
		tempGraphics.begin();
		BaseRes.setGraphics(tempGraphics);
		BasePaint.setGraphics(tempGraphics);
		tempGraphics.setFont(font == null ? SysDef.font : font);
	}
	
	/**
	 * Unknown ids give 0, here and in getImageHeight.
	 */
	public static int getImageWidth(String id){
		if(images.containsKey(id)){
			return images.get(id).getWidth();
		}
		return 0;
	}
	
	public static int getImageHeight(String id){
		if(images.containsKey(id)){
			return images.get(id).getHeight();
		}
		return 0;
	}
	
	
	/**
	 * 清楚图片
	 * 
	 * @param dbid
	 */
	public static void clearImage(String dbid) {
		if (images.containsKey(dbid)) {
			final Image db = images.get(dbid);
			if (db != null) {
				db.recyle();
			}
			images.remove(dbid);

		}
	}
	
	/**
	 * Releases the image's Graphics but keeps the image cached.
	 */
	public static void clearGraphics(String dbid){
		if(images.containsKey(dbid)){
			final Image db = images.get(dbid);
			if(db != null){
				db.releaseGraphics();
			}
		}
	}
	
	public static boolean isImageExist(String dbid) {
		return images.containsKey(dbid);
	}

	public static boolean drawImage(String id, int x, int y, int rel, int anchor) {
		// Draws the whole image; an unknown id gives size 0 and returns false.
		return drawImage(id, 0, 0, getImageWidth(id), getImageHeight(id), rel, x, y, anchor);
	}
	
	/**
	 * 画图片
	 * 
	 * @param id
	 * @param sx
	 * @param sy
	 * @param sw
	 * @param sh
	 * @param rel
	 * @param x
	 * @param y
	 * @param anchor
	 */
	public static boolean drawImage(String id, int sx, int sy, int sw, int sh, int rel, int x, int y, int anchor) {
		// Returns false without drawing when the id is not cached.
		Image dbid = images.get(id);
		if(dbid != null){
			Res.drawRegion(g, dbid, sx, sy, sw, sh, rel, x, y, anchor);
			return true;
		}
		return false;
	}
}
