/*
 * Image wrapper holding exactly one backend image, Image_NM or Image_GL, chosen from
 * GraphicsManager.getType() when a static factory builds it. Each factory creates an empty Image
 * and fills only the backend for the current mode, and instance methods forward to that same
 * backend, so the mode must stay fixed for the image's life. getGraphics lazily builds and caches
 * a Graphics bound to the backend's drawing context until releaseGraphics drops it. rotate is a
 * standalone Bitmap helper that does not touch either backend.
 */
package engineBase.graphics;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import engineBase.graphics.normal.Image_NM;
import engineBase.graphics.opengl.Image_GL;

import java.io.InputStream;

public class Image {
	/**
	 * Cached drawing context; null until getGraphics and again after releaseGraphics.
	 */
	Graphics g;

	Image_NM image_NM;

	Image_GL image_GL;

	public Image_NM getImage_NM() {
		return image_NM;
	}

	public Image_GL getImage_GL() {
		return image_GL;
	}

	/**
	 * Only the backend for the current mode receives the activity, so the mode should be set
	 * first.
	 */
	public static void setActivity(Activity activity) {
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			Image_NM.setActivity(activity);
		} else {
			Image_GL.setActivity(activity);
		}

	}

	public static Image createImage(int width, int height, boolean isRGB) {
		Image image = new Image();
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			image.image_NM = Image_NM.createImage(width, height, isRGB);
		} else {
			image.image_GL = Image_GL.createImage(width, height, isRGB);
		}
		return image;
	}

	public static Image createImage(String filePath) {
		Image image = new Image();
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			image.image_NM = Image_NM.createImage(filePath);
		} else {
			image.image_GL = Image_GL.createImage(filePath);
		}
		return image;
	}

	/**
	 * In OpenGL mode the bitmap goes through Image_GL.createImageByBitmap.
	 */
	public static Image createImage(Bitmap filePath) {
		Image image = new Image();
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			image.image_NM = Image_NM.createImage(filePath);
		} else {
			image.image_GL = Image_GL.createImageByBitmap(filePath);
		}
		return image;
	}

	public static Image createImage(InputStream is) {
		Image image = new Image();
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			image.image_NM = Image_NM.createImage(is);
		} else {
			image.image_GL = Image_GL.createImage(is);
		}
		return image;
	}

	/**
	 * The region and transform are applied by the backend to source_image's backend image of the
	 * same mode.
	 */
	public static Image createImage(Image source_image, int x, int y,
			int width, int height, int transform) {

		Image image = new Image();
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			image.image_NM = Image_NM.createImage(source_image.image_NM, x, y,
					width, height, transform);
		} else {
			image.image_GL = Image_GL.createImage(source_image.image_GL, x, y,
					width, height, transform);
		}
		return image;
	}

	public static Image createImage(int[] rgb, int width, int height) {
		Image image = new Image();
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			image.image_NM = Image_NM.createImage(rgb, width, height);
		} else {
			image.image_GL = Image_GL.createImage(rgb, width, height);
		}
		return image;
	}

	public static Image createImage(Bitmap bitmap, int x, int y, int width,
			int height) {
		Image image = new Image();
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			image.image_NM = Image_NM.createImage(bitmap, x, y, width, height);
		} else {
			image.image_GL = Image_GL.createImage(bitmap, x, y, width, height);
		}
		return image;
	}

	/**
	 * Returns the same Graphics on every call until releaseGraphics; it wires in the backend's
	 * context and, in OpenGL mode, replaces the Graphics_GL the field initializer made.
	 */
	public Graphics getGraphics() {
		if (g == null) {
			g = new Graphics();
			if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
				g.g_NM = image_NM.getGraphics();
			} else {
				g.g_GL = image_GL.getGraphics();
			}
		}
		return g;
	}

	public int getWidth() {
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			return image_NM.getWidth();
		} else {
			return image_GL.getWidth();
		}
	}

	public int getHeight() {
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			return image_NM.getHeight();
		} else {
			return image_GL.getHeight();
		}
	}

	/**
	 * Only normal mode fills rgbData; in OpenGL mode the array is left untouched.
	 */
	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y,
			int width, int height) {
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			image_NM.getRGB(rgbData, offset, scanlength, x, y, width, height);
		}
	}

	public static Image createRGBImage(int[] rgb, int width, int height,
			boolean processAlpha) {

		Image image = new Image();
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			image.image_NM = Image_NM.createRGBImage(rgb, width, height, processAlpha);
		} else {
			image.image_GL = Image_GL.createRGBImage(rgb, width, height, processAlpha);
		}
		return image;
	}

	/**
	 * Rotates by angle degrees about the centre, e.g. 90 turns a 100x50 bitmap into 50x100. On
	 * success the source is recycled and the new bitmap returned, so callers must use only the
	 * return value; angle 0, a null source or an OutOfMemoryError return the source unchanged.
	 */
	public static Bitmap rotate(Bitmap src, int angle) {
		GraphicsManager.getType();
		if (angle != 0 && src != null) {
			Matrix matrix = new Matrix();
			matrix.setRotate(angle, (float) src.getWidth() / 2f,
					(float) src.getHeight() / 2f);

			Bitmap dest = null;
			try {
				dest = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
						matrix, true);
				// Bitmap.createBitmap can hand back the source itself, which must then not be
				// recycled.
				if (src != dest) {
					src.recycle();
					src = dest;
				}
			} catch (OutOfMemoryError e) {
			}
		}

		return src;
	}

	/**
	 * Nulls the backend reference, so later calls on this Image throw; the cached Graphics is not
	 * cleared here.
	 */
	public void recyle() {
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			image_NM.recyle();
			image_NM = null;
		} else {
			image_GL.recyle();
			image_GL = null;
		}
	}

	/**
	 * Releases the backend's drawing context and drops the cache so the next getGraphics builds a
	 * fresh one.
	 */
	public void releaseGraphics() {
		if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
			image_NM.releaseGraphics();
		} else {
			image_GL.releaseGraphics();
		}
		g = null;
	}

}
