/*
 * Holds one image resource's parsed data and turns it into engine Images on demand. The loaders
 * fill in either the width, height, per-colour png bytes and sub-rectangles, or just a reference
 * id and colour. Every getter and drawer on a reference forwards to the png that ResManager.getPng
 * returns. Decoded images live in the static allBufferPngImages table under this object's key plus
 * "_colour" or "@name", so clearImage can drop only this png's entries while the raw png bytes
 * stay for decoding again.
 */
package engineBase.res;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import engineBase.graphics.Graphics;
import engineBase.graphics.Image;
import engineBase.graphics.normal.Image_NM;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * 图片资源：普通png(IMAGE)、彩色png(COLORIMAGE，每种颜色一张png)、染色引用(COLORREF)、普通引用(NORMALREF)
 * 数据格式（id、类型由 Res.getRes 读；整数均为大端）：
 * IMAGE：short 宽, short 高, int 长度 + png数据, short 子区域数, 每个子区域 short x,y,w,h
 * COLORIMAGE：short 宽, short 高, byte 颜色数, 每种颜色 int 长度 + png数据, 子区域同上
 * COLORREF：short 引用id, byte 颜色；NORMALREF：short 引用id
 * 图片在第一次使用时由png数据生成，放在共享的 allBufferPngImages 中
 */
public class Png extends Res {
	// 所有已生成的图片（key：本png的key + 颜色 / 名字），由ResManager统一清除
	public static Hashtable<String, Image> allBufferPngImages = new Hashtable<String, Image>();
	/**
	 * Incremented once per instance, so every Png gets its own key prefix.
	 */
	private static int keyCount;

	byte type;
	short width, height;
	// 每种颜色一份png数据（普通png只有一份）
	byte[][] pngDatas;
	// 子区域 {x,y,w,h}
	short[][] rects;
	// 引用的png资源id及颜色
	short refId;
	/**
	 * Stays -1 until loadColorRefPng reads a colour.
	 */
	byte refColor = -1;
	private final String key = "png" + (keyCount++);

	public Png(byte type) {
		this.type = type;
	}

	public void loadNormalImage(DataInputStream ds) throws IOException {
		width = ds.readShort();
		height = ds.readShort();
		pngDatas = new byte[1][];
		pngDatas[0] = readData(ds);
		readRects(ds);
	}

	public void readColorImgData(DataInputStream ds) throws IOException {
		width = ds.readShort();
		height = ds.readShort();
		pngDatas = new byte[ds.readByte()][];
		for (int i = 0; i < pngDatas.length; i++) {
			pngDatas[i] = readData(ds);
		}
		readRects(ds);
	}

	public void loadColorRefPng(DataInputStream ds) throws IOException {
		refId = ds.readShort();
		refColor = ds.readByte();
	}

	public void loadNormalRefPng(DataInputStream ds) throws IOException {
		refId = ds.readShort();
	}

	private static byte[] readData(DataInputStream ds) throws IOException {
		byte[] data = new byte[ds.readInt()];
		ds.readFully(data);
		return data;
	}

	private void readRects(DataInputStream ds) throws IOException {
		// Each rectangle is x, y, w, h; a count of 0 leaves only the whole-image fallback in
		// getSelRefInfo.
		rects = new short[ds.readShort()][4];
		for (int i = 0; i < rects.length; i++) {
			for (int j = 0; j < 4; j++) {
				rects[i][j] = ds.readShort();
			}
		}
	}

	private boolean isRef() {
		return type == RES_TYPE_COLORREF || type == RES_TYPE_NORMALREF;
	}

	// 引用类型取被引用的png
	private Png ref(boolean canLoad) {
		// canLoad is passed on to ResManager. A null result means the target png is not available,
		// and callers then return 0, an all-zero rectangle, null, or nothing.
		return ResManager.getPng(refId, canLoad);
	}

	public int getWidth() {
		if (isRef()) {
			Png png = ref(true);
			return png == null ? 0 : png.getWidth();
		}
		return width;
	}

	public int getHeight() {
		if (isRef()) {
			Png png = ref(true);
			return png == null ? 0 : png.getHeight();
		}
		return height;
	}

	/**
	 * 子区域 {x,y,w,h}；index为-1或无此子区域时为整张图
	 */
	public short[] getSelRefInfo(int index) {
		if (isRef()) {
			Png png = ref(true);
			return png == null ? new short[4] : png.getSelRefInfo(index);
		}
		// With 3 rectangles, index 3 or -1 returns {0, 0, width, height} as a new array; a valid
		// index returns the stored array itself.
		if (index < 0 || index >= rects.length) {
			return new short[] { 0, 0, width, height };
		}
		return rects[index];
	}

	public Image getImage(boolean canLoad) {
		return getImage(-1, canLoad);
	}

	/**
	 * 取指定颜色的图片，没有生成过则由png数据生成
	 */
	public Image getImage(int colorIndex, boolean canLoad) {
		if (isRef()) {
			Png png = ref(canLoad);
			// A colour reference replaces the caller's colour with refColor; a plain reference
			// passes colorIndex through.
			return png == null ? null : png.getImage(type == RES_TYPE_COLORREF ? refColor : colorIndex, canLoad);
		}
		// Out-of-range colours, including the -1 of the one-argument form, fall back to colour 0.
		if (colorIndex < 0 || colorIndex >= pngDatas.length) {
			colorIndex = 0;
		}
		String imgKey = key + "_" + colorIndex;
		Image img = allBufferPngImages.get(imgKey);
		if (img == null) {
			// Decoding happens only on a cache miss; later calls reuse the same Image until
			// clearImage removes it.
			img = Image.createImage(new ByteArrayInputStream(pngDatas[colorIndex]));
			allBufferPngImages.put(imgKey, img);
		}
		return img;
	}

	/**
	 * 整图以指定变换绘制
	 */
	@Override
	public void draw(Graphics g, int x, int y, int trans) {
		draw(g, x, y, -1, -1, trans, true);
	}

	/**
	 * 以指定颜色绘制子区域index（-1为整图）
	 */
	public void draw(Graphics g, int x, int y, int colorIndex, int index, int trans, boolean canLoad) {
		Image img = getImage(colorIndex, canLoad);
		if (img == null) {
			return;
		}
		short[] rect = getSelRefInfo(index);
		drawRegion(g, img, rect[0], rect[1], rect[2], rect[3], trans, x, y, 0);
	}

	/**
	 * 视口绘制：整图中(viewX,viewY)起宽w高h的部分，不变换地画在(x,y)
	 */
	@Override
	public void drawEx(Graphics g, int x, int y, int viewX, int viewY, int w, int h) {
		Image img = getImage(true);
		if (img == null) {
			return;
		}
		drawRegion(g, img, viewX, viewY, w, h, TRANS_NONE, x, y, 0);
	}

	/**
	 * 由整图生成一张改变颜色的命名图片（BaseRes.newPngImage）：alpha为透明度百分比（小于0保持原透明度），
	 * red/green/blue为颜色增量；同名图片已存在时不再生成
	 */
	public void newImage(String name, int alpha, int red, int green, int blue) {
		if (isRef()) {
			Png png = ref(true);
			if (png != null) {
				png.newImage(name, alpha, red, green, blue);
			}
			return;
		}
		// The '@' separator keeps named variants apart from colour images, which use '_'.
		String imgKey = key + "@" + name;
		if (allBufferPngImages.containsKey(imgKey)) {
			return;
		}
		// Named variants are always made from colour 0's png bytes, and the decoded bitmap is
		// recycled as soon as Image_NM.createImage returns.
		Bitmap src = BitmapFactory.decodeByteArray(pngDatas[0], 0, pngDatas[0].length);
		Image_NM img = Image_NM.createImage(src, alpha, red, green, blue);
		src.recycle();
		if (img != null) {
			allBufferPngImages.put(imgKey, Image.createImage(img.getBitMap()));
		}
	}

	/**
	 * 绘制newImage生成的命名图片
	 */
	public void draw(String name, Graphics g, int x, int y, int trans) {
		if (isRef()) {
			// Unlike newImage, this looks up the reference with canLoad false, so drawing never
			// triggers a load.
			Png png = ref(false);
			if (png != null) {
				png.draw(name, g, x, y, trans);
			}
			return;
		}
		Image img = allBufferPngImages.get(key + "@" + name);
		if (img != null) {
			drawRegion(g, img, 0, 0, img.getWidth(), img.getHeight(), trans, x, y, 0);
		}
	}

	/**
	 * 释放本png生成的所有图片（png数据保留，需要时重新生成）
	 */
	public void clearImage() {
		Iterator<String> it = allBufferPngImages.keySet().iterator();
		while (it.hasNext()) {
			String k = it.next();
			// The separator after the key matters. For key png1, the prefix png1_ does not match
			// png10_0, so another png's images survive.
			if (k.startsWith(key + "_") || k.startsWith(key + "@")) {
				Image img = allBufferPngImages.get(k);
				// Removal goes through the iterator so the key set can change during the walk; the
				// image is recycled after it leaves the table.
				it.remove();
				if (img != null) {
					img.recyle();
				}
			}
		}
	}

	@Override
	public void destroy() {
		clearImage();
	}
}
