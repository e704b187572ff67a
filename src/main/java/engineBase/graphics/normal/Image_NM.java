package engineBase.graphics.normal;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.io.InputStream;

/**
 * 一般图形类<br>
 */
public class Image_NM {
	/** 定义bitMap对象 */
	protected Bitmap bitMap;
	/** 定义graphics对象 */
	Graphics_NM graphics;
	/** 定义canvas对象 */
	Canvas canvas;
	private static Activity activity;
	/**
	 * Placeholder bitmap that a released canvas is pointed at so it no longer refers to the
	 * image's bitmap.
	 */
	private static Bitmap mFreeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);

	public Image_NM() {// 默认构建子
	}

	public static void setActivity(Activity activity) {
		Image_NM.activity = activity;
	}

	public Bitmap getBitMap() {
		return bitMap;
	}

	/**
	 * <b>创建空白图片</b> <br>
	 * 
	 * @param width
	 *            图片宽度
	 * @param height
	 *            图片高度
	 * @param able
	 *            是否透明 true 透明 false 不透明
	 */
	public static Image_NM createImage(int width, int height, boolean able) {
		Image_NM image_NM = new Image_NM();
		image_NM.bitMap = Bitmap.createBitmap(width, height, able ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
		return image_NM;
	}

	/**
	 * <b>立即加载图片</b> <br>
	 * 该方法为加载图片的资源<br>
	 * 
	 * @param filename
	 *            assets目录中的文件名称
	 */
	public static Image_NM createImage(String filename) {
		Image_NM image_NM = new Image_NM();
		try {
			// Requires setActivity to have been called first; on any failure bitMap stays null and
			// a non-null image is still returned.
			InputStream is = activity.getAssets().open(filename);
			image_NM.bitMap = BitmapFactory.decodeStream(is);
			// The stream is not closed if decoding throws.
			is.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return image_NM;
	}

	/**
	 * <b>立即加载图片</b> <br>
	 * 该方法通过自定义Bitmap加载图片<br>
	 * 
	 * @param bitmap
	 *            位图源
	 * 
	 * @return 图片
	 */
	public static Image_NM createImage(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		Image_NM image_NM = new Image_NM();
		image_NM.bitMap = bitmap;
		return image_NM;
	}

	/**
	 * <b>立即加载图片</b> <br>
	 * 该方法为加载图片的资源<br>
	 * 
	 * @param is
	 *            图片流
	 */
	public static Image_NM createImage(InputStream is) {
		Image_NM image_NM = new Image_NM();
		try {
			image_NM.bitMap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image_NM;
	}

	/**
	 * <b>立即加载图片</b> 该方法为加载图片的资源<br>
	 * 从已有的图片中加载<br>
	 * 
	 * @param source
	 *            自定义Image对象
	 * @param x
	 *            从自定义Image对象的x坐标取景
	 * @param y
	 *            从自定义Image对象的y坐标取景
	 * @param width
	 *            取景宽度
	 * @param height
	 *            取景高度
	 * @param transform
	 *            取景方式(未使用)
	 */
	public static Image_NM createImage(Image_NM source, int x, int y, int width, int height, int transform) {
		Image_NM image_NM = new Image_NM();

		try {
			// On failure the returned image has a null bitMap; getWidth and getHeight then report
			// 0.
			image_NM.bitMap = Bitmap.createBitmap(source.bitMap, x, y, width, height);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image_NM;
	}

	/**
	 * <b>在运行时从ARGB颜色和alpha值的数组创建图像</b><br>
	 * 
	 * @param rgb
	 *            用于生产图片的颜色数组
	 * @param width
	 *            图片宽
	 * @param height
	 *            图片高
	 */
	public static Image_NM createImage(int[] rgb, int width, int height) {
		try {
			Image_NM image_NM = new Image_NM();
			image_NM.bitMap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			image_NM.bitMap.setPixels(rgb, 0, width, 0, 0, width, height);
			return image_NM;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * <b>特定参数创建图片拷贝图片</b> <br>
	 * 可用于改变图片颜色<br>
	 * 
	 * @param bitmap
	 *            Bitmap 对象
	 * @param alpha
	 *            透明度百分比,小于0时保持原透明度
	 * @param red
	 *            red 增量
	 * @param green
	 *            green 增量
	 * @param blue
	 *            blue 增量
	 */
	public static Image_NM createImage(Bitmap bitmap, int alpha, int red, int green, int blue) {
		if (bitmap == null) {
			return null;
		}
		try {
			if (alpha >= 0) {
				// 根据alpha 100% 为 FF 换算 alpha
				alpha = 0xFF * alpha / 100;
			}

			int bmWidth = bitmap.getWidth();
			int bmHeight = bitmap.getHeight();
			int iARGB[] = new int[bmWidth * bmHeight];
			bitmap.getPixels(iARGB, 0, bmWidth, 0, 0, bmWidth, bmHeight);
			for (int y = 0; y < bmHeight; y++) {
				for (int x = 0; x < bmWidth; x++) {
					int index = y * bmWidth + x;
					int r = (iARGB[index] >> 16) & 0xFF;// 求当前r
					int g = (iARGB[index] >> 8) & 0xFF;// 求当前g
					int b = (iARGB[index]) & 0xFF;// 求当前b

					r = Math.max(0, r + red);
					g = Math.max(0, g + green);
					b = Math.max(0, b + blue);

					// Each channel is clamped to 0..255 before the masks below are applied.
					if (r > 255) {
						r = 255;
					}
					if (g > 255) {
						g = 255;
					}
					if (b > 255) {
						b = 255;
					}

					// 将alpha设置为目标颜色
					if (iARGB[index] != 0x00000000 && alpha >= 0) {
						// Pixels that are exactly 0 keep alpha 0; any other pixel gets the new
						// alpha with its colour bits cleared, and they are rebuilt from r, g, b on
						// the next line.
						iARGB[index] = alpha << 24;
					}
					// 按照指定交换颜色
					iARGB[index] = (iARGB[index] & 0xFF000000) + ((r << 16) & 0x00FF0000) + ((g << 8) & 0x0000FF00)
							+ (b & 0x000000FF);
				}
			}
			Image_NM bitmapNew = createImage(iARGB, bmWidth, bmHeight);

			return bitmapNew;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 获取能使用的Grapchics对象 */
	public Graphics_NM getGraphics() {
		if (graphics == null) {
			if (canvas == null) {
				// The canvas and Graphics_NM are created lazily once and reused; bitMap must be
				// mutable.
				canvas = new Canvas();
				canvas.setBitmap(bitMap);
			}
			graphics = new Graphics_NM(canvas);
		}
		return graphics;
	}

	/** 获取图片的宽度 */
	public int getWidth() {
		return bitMap != null ? bitMap.getWidth() : 0;
	}

	/** 获取图片的高度 */
	public int getHeight() {
		return bitMap != null ? bitMap.getHeight() : 0;
	}

	/**
	 * 根据Image 获取相应的int数组<br>
	 * 
	 * @param array
	 *            返回数组
	 * @param offset
	 *            写入数组的起始索引
	 * @param scanlength
	 *            数组中每行的跨度
	 * @param x
	 *            起始x轴
	 * @param y
	 *            起始y轴
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 */
	public void getRGB(int[] array, int offset, int scanlength, int x, int y, int width, int height) {
		bitMap.getPixels(array, offset, scanlength, x, y, width, height);
	}

	/**
	 * 根据 int[] 数组创建图片
	 * 
	 * @param rgbData
	 *            各个象素数据
	 * @param width
	 *            图片宽度
	 * @param height
	 *            图片高度
	 * @param isTransparent
	 *            是否透明(未使用)
	 * @return Image_NM 图片对象
	 */
	public static Image_NM createRGBImage(int[] rgbData, int width, int height, boolean isTransparent) {
		Image_NM image_NM = new Image_NM();
		image_NM.bitMap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		image_NM.bitMap.setPixels(rgbData, 0, width, 0, 0, width, height);
		return image_NM;
	}

	/**
	 * 将bitmap根据指定角度旋转, 可以是任意角度<br>
	 * 
	 * @param bitmap
	 *            Bitmap对象
	 * @param degrees
	 *            旋转的角度,0-360
	 * @return 旋转后的新图像
	 */
	public static Bitmap rotate(Bitmap bitmap, int degrees) {
		// 若旋转图形无意义,则返回默认图形
		if (degrees == 0 || bitmap == null) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		// 設置旋轉角度
		matrix.setRotate(degrees, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
		Bitmap newBitmap = null;
		try {
			// 根據角度的旋轉重新生成一個Bitmap
			newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			// 生成了新圖則回收原圖
			if (bitmap != newBitmap) {
				// The input bitmap is recycled when a new one is produced, so callers must not use
				// it afterwards. On OutOfMemoryError the original is returned unchanged.
				bitmap.recycle();
				bitmap = newBitmap;
			}
		} catch (OutOfMemoryError ex) {

		}
		return bitmap;
	}

	/**
	 * 删除图片
	 */
	public void recyle() {
		releaseGraphics();
		if (this.bitMap != null) {
			bitMap.recycle();
			bitMap = null;
		}
	}

	/**
	 * 释放图形上下文对象的资源
	 */
	public void releaseGraphics() {
		if (canvas != null) {
			// The graphics field is cleared too, so getGraphics afterwards builds a new canvas
			// on the image's bitmap.
			canvas.setBitmap(mFreeBitmap);
			canvas = null;
			graphics = null;
		}
	}
}
