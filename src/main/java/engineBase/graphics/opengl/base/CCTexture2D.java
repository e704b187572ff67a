/*
 * Wraps an OpenGL ES 1.x texture built from a Bitmap or from rendered text. init copies the source
 * into the top-left of a power-of-two bitmap, and name() uploads that bitmap on first use on the
 * GL thread, then frees it. draw maps a source rectangle to texture coordinates and renders a
 * four-vertex triangle strip. The vertex and coordinate buffers are static and shared by every
 * texture, so all drawing must stay on the one GL thread.
 */
package engineBase.graphics.opengl.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * OpenGL纹理：由Bitmap或字符串生成，纹理宽高取2的幂，内容放在左上角
 * Bitmap在GL线程第一次使用（name()或绘制）时才上传，所以可以在任意线程创建
 */
public class CCTexture2D {
	// 字符串图片占用的总面积（像素），Font_GL据此清除字符串缓存
	private static int strImageArea;

	/**
	 * Each buffer holds one quad, four vertices of two floats, and every draw call refills it.
	 */
	private static FloatBuffer vertices = newBuffer();
	private static FloatBuffer coords = newBuffer();

	// 等待上传的图
	private Bitmap bitmap;
	/**
	 * OpenGL texture id; 0 means not yet uploaded, or released.
	 */
	private int name;
	// 内容宽高
	private int width, height;
	// 纹理宽高（2的幂）
	private int pixelsWide, pixelsHigh;
	// 缩放绘制时用线性过滤
	private boolean scalable;

	public CCTexture2D(Bitmap bitmap) {
		init(bitmap);
	}

	/**
	 * 以字体名、字号、颜色绘制字符串生成纹理；颜色不带alpha时为不透明
	 */
	public CCTexture2D(String str, String fontName, int size, int argb) {
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
		p.setTextSize(size);
		// Any colour whose alpha byte is zero is made opaque, so 0x00FF0000 becomes 0xFFFF0000 and
		// a fully transparent colour cannot be asked for.
		p.setColor((argb & 0xFF000000) == 0 ? argb | 0xFF000000 : argb);
		Paint.FontMetrics fm = p.getFontMetrics();
		int w = (int) Math.ceil(p.measureText(str));
		int h = (int) Math.ceil(fm.descent - fm.ascent);
		// Bitmap.createBitmap rejects a zero size, so an empty string still gets a 1x1 bitmap; the
		// area added below uses the unclamped w*h, which is 0 in that case.
		Bitmap b = Bitmap.createBitmap(w > 0 ? w : 1, h > 0 ? h : 1, Bitmap.Config.ARGB_8888);
		// Putting the baseline at -ascent places the top of the tallest glyphs at row 0.
		new Canvas(b).drawText(str, 0, -fm.ascent, p);
		init(b);
		strImageArea += w * h;
	}

	private static FloatBuffer newBuffer() {
		// GL pointer data must come from direct buffers in native byte order; this one holds 8
		// floats of 4 bytes each.
		return ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	private void init(Bitmap src) {
		width = src.getWidth();
		height = src.getHeight();
		pixelsWide = pot(width);
		pixelsHigh = pot(height);
		// RGB_565 sources keep their format; every other config is copied as ARGB_8888.
		bitmap = Bitmap.createBitmap(pixelsWide, pixelsHigh, src.getConfig() == Bitmap.Config.RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);
		new Canvas(bitmap).drawBitmap(src, 0, 0, null);
	}

	/**
	 * Returns the smallest power of two not below n: 100 gives 128, 128 stays 128, and 0 or a
	 * negative value gives 1.
	 */
	private static int pot(int n) {
		int p = 1;
		while (p < n) {
			p <<= 1;
		}
		return p;
	}

	public static int getStrImageArea() {
		return strImageArea;
	}

	public static void addStrImageArea(int area) {
		strImageArea += area;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int pixelsWidth() {
		return pixelsWide;
	}

	public int pixelsHeight() {
		return pixelsHigh;
	}

	/**
	 * 纹理名，未上传时先上传（须在GL线程调用）
	 */
	public int name() {
		// Runs once, because after the upload the bitmap is recycled and set to null. A released
		// texture (name 0, bitmap null) returns 0 from then on.
		if (name == 0 && bitmap != null) {
			GL10 gl = MyRenderer.gl;
			int[] t = new int[1];
			gl.glGenTextures(1, t, 0);
			name = t[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, name);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			bitmap.recycle();
			bitmap = null;
		}
		return name;
	}

	public void setScalableMode(boolean scalable) {
		this.scalable = scalable;
	}

	/**
	 * 把纹理中(sx,sy,w,h)区域画到(x,y)；transform第0位上下翻转，第1位左右翻转
	 */
	public void drawAtPoint(GL10 gl, int x, int y, int sx, int sy, int w, int h, int transform) {
		// The destination size equals the source size, so the region is drawn 1:1.
		draw(gl, x, y, w, h, sx, sy, w, h, transform);
	}

	/**
	 * 把整个内容画到矩形(x,y,w,h)中
	 */
	public void drawInRect(GL10 gl, int x, int y, int w, int h, int transform) {
		draw(gl, x, y, w, h, 0, 0, width, height, transform);
	}

	private void draw(GL10 gl, int x, int y, int w, int h, int sx, int sy, int sw, int sh, int transform) {
		// This call triggers the lazy upload; a texture with no id and no pending bitmap draws
		// nothing.
		if (name() == 0) {
			return;
		}
		// Pixel coordinates become fractions of the padded size. With width 100 in a 128 texture,
		// drawInRect gives s1 = 100/128 = 0.78125, so the padding is never sampled.
		float s0 = (float) sx / pixelsWide, s1 = (float) (sx + sw) / pixelsWide;
		float t0 = (float) sy / pixelsHigh, t1 = (float) (sy + sh) / pixelsHigh;
		float tmp;
		// Swapping a pair of coordinates mirrors the sampling: bit value 2 swaps s (left-right)
		// and bit value 1 swaps t (top-bottom).
		if ((transform & 2) != 0) {
			tmp = s0; s0 = s1; s1 = tmp;
		}
		if ((transform & 1) != 0) {
			tmp = t0; t0 = t1; t1 = tmp;
		}
		// put leaves the position at 8, and resetting it to 0 lets GL read from the start. The
		// vertex order is top-left, top-right, bottom-left, bottom-right, as the strip needs.
		vertices.put(new float[] { x, y, x + w, y, x, y + h, x + w, y + h }).position(0);
		coords.put(new float[] { s0, t0, s1, t0, s0, t1, s1, t1 }).position(0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, name);
		// The filter is set on every draw because it belongs to the bound texture, and scalable
		// can change between draws.
		int filter = scalable ? GL10.GL_LINEAR : GL10.GL_NEAREST;
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, filter);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, filter);
		// Bitmap上传的是预乘alpha的像素
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, coords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	public void releaseTexture(GL10 gl) {
		if (name != 0 && gl != null) {
			gl.glDeleteTextures(1, new int[] { name }, 0);
		}
		// The id is cleared even when no gl is given. With the bitmap also gone, later draws do
		// nothing.
		name = 0;
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}
}
