package engineBase.graphics.normal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import engineBase.main.SysDef;

/**
 * 一般图形类<br>
 */
public class Graphics_NM {

	/**
	 * The constant for the <code>TOP</code> alignment.
	 */
	public static final byte TOP = 0x01;
	/**
	 * Bit mask for the horizontal position constants.
	 */
	public static final byte LEFT = 0x08;
	/**
	 * Bit mask for the horizontal position constants.
	 */
	public static final byte RIGHT = 0x10;
	/**
	 * The constant for the <code>BOTTOM</code> alignment.
	 */
	public static final byte BOTTOM = 0x02;
	/**
	 * Bit mask for the vertical position constants.
	 */
	public static final byte VCENTER = 0x04;
	/**
	 * The constant for the <code>HCENTER</code> alignment.
	 */
	public static final byte HCENTER = 0x20;
	/**
	 * The constant for the <code>BASELINE</code> alignment.
	 */
	public static final byte BASELINE = 0x40;
	/**
	 * 用于表示图像镜像翻转的常数 <br>
	 */
	public static final int TRANS_NONE = 0x00000000;
	/**
	 * These are bit flags tested with &, so TRANS_ROT180 (3) sets both the mirror and the vertical
	 * flip bits at once.
	 */
	public static final int TRANS_MIRROR_ROT180 = 0x00000001;
	public static final int TRANS_MIRROR = 0x00000002;
	public static final int TRANS_ROT180 = 0x00000003;
	/** 绘制用的Paint画笔类对象<br>
	 * 字号等属性全由本Paint对象控制传递<br>
	 ***/
	static Paint paint = new Paint();
	/** 定义一个Canvas类对象,由构造器传入 */
	private Canvas canvas;
	/** 定义字号大小 **/
	private Font_NM font;
	/** 缓存的字体高度,在构造方法与setFont方法中计算 */
	private int charH;

	/**
	 * The paint is static and shared by every Graphics_NM and Font_NM, so text size, colour, style
	 * and alpha set through one instance affect all others.
	 */
	public Graphics_NM(Canvas canvas) {
		this.canvas = canvas;
		// 保存画笔状态
		canvas.save();
		// 设置画笔裁剪区域
		canvas.clipRect(0, 0, SysDef.SCREEN_W, SysDef.SCREEN_H);
		// 使笔触呈现平滑
		paint.setAntiAlias(true);
		// 配置默认字号大小
		font = new Font_NM(Font_NM.SIZE_SMALL);
		// 设置字号大小
		paint.setTextSize(font.fontSize);
		// The text size must be set before setPaint so the font's cached height matches the new
		// size.
		font.setPaint(paint);
		// 通过Paint的getFontMetrics方法,获得FontMetrics字体属性类对象fm
		Paint.FontMetrics fm = paint.getFontMetrics();
		// 通过FontMetrics类中的descent与ascent相减就得到了字体高度
		charH = (int) Math.ceil(fm.descent - fm.ascent);
		// 记录当前剪切区域
		rect = canvas.getClipBounds();
	}

	/**
	 * Order matters: setTextSize first, then setPaint, so both this charH and the font's are
	 * computed from the new size.
	 */
	public void setFont(Font_NM font) {
		// 设置字号大小
		paint.setTextSize(font.fontSize);
		font.setPaint(paint);
		this.font = font;
		// 通过Paint的getFontMetrics方法,获得FontMetrics字体属性类对象fm
		Paint.FontMetrics fm = paint.getFontMetrics();
		// 通过FontMetrics类中的descent与ascent相减就得到了字体高度
		charH = (int) Math.ceil(fm.descent - fm.ascent);
	}

	public Font_NM getFont() {
		return font;
	}

	/**
	 * A colour with zero alpha bits is treated as opaque, so fully transparent colours cannot be
	 * set here; use setAlpha afterwards. Example: 0x00FF0000 becomes 0xFFFF0000.
	 */
	public void setColor(int color) {
		// 若没有透明度,就使用不透明
		if ((color & 0xFF000000) == 0)
			color = 0xFF000000 + (color & 0x00FFFFFF);
		paint.setColor(color);
	}

	/**
	 * 设置颜色<br>
	 * 红色取低8位放入r通道,蓝色取低8位放入b通道<br>
	 * 绿色取低8位放入g通道<br>
	 * 
	 * @param red
	 *            颜色r值
	 * @param green
	 *            颜色g值
	 * @param blue
	 *            颜色b值
	 */
	public void setColor(int red, int green, int blue) {
		// Only the low 8 bits of each component are kept, so setColor(255, 9, 0) gives
		// 0xFFFF0900.
		red = (red << 16) & 0x00FF0000;
		green = (green << 8) & 0x0000FF00;
		blue &= 0x000000FF;
		paint.setColor(red + 0xFF000000 + green + blue);
	}

	/**
	 * 设置透明度<br>
	 * 
	 * @param alpha
	 *            参数0X00~0XFF为一个字节的数<br>
	 *            0X88 为50%透明度
	 */
	public void setAlpha(int alpha) {
		// 设置透明度
		paint.setAlpha(alpha);
	}

	// 缓存最后的剪切区域四个值
	Rect rect;

	/**
	 * 设置剪切区域<br>
	 * 
	 * @param x
	 *            剪切x坐(相对于屏幕)
	 * @param y
	 *            剪切y坐(相对于屏幕)
	 * @param width
	 *            剪切矩形宽度
	 * @param height
	 *            剪切矩形高赋
	 */
	public void setClip(int x, int y, int width, int height) {
		// Restores the state saved in the constructor or the previous setClip and saves again, so
		// clips replace each other instead of intersecting. Each call relies on exactly one
		// pending save.
		canvas.restore();
		canvas.save();
		// 设置画笔裁剪区域
		canvas.clipRect(x, y, (x + width), (y + height));
		// The cached rect is what the getClip methods and drawRegion use; it is not intersected
		// with the screen clip.
		rect.left = x;
		rect.right = x + width;
		rect.top = y;
		rect.bottom = y + height;
	}

	/** 将所建立的画笔层  从画布移除 **/
	public void restore() {
		canvas.restore();
	}

	/**
	 * 获取当前图形上下文剪切区域的x偏移量<br>
	 */
	public int getClipX() {
		return rect.left;
	}

	/**
	 * 获取当前图形上下文剪切区域的y偏移量<br>
	 */
	public int getClipY() {
		return (rect.top);
	}

	/**
	 * 获取当前图形上下文剪切区域的宽度<br>
	 */
	public int getClipWidth() {
		return rect.right - rect.left;
	}

	/**
	 * 获取当前图形上下文剪切区域的高度<br>
	 */
	public int getClipHeight() {
		return (rect.bottom - rect.top);
	}

	/**
	 * 画线<br>
	 * 
	 * @param x1
	 *            线一个端点的相对屏幕的X坐标
	 * @param y1
	 *            线一个端点的相对屏幕的Y坐标
	 * @param x2
	 *            线另一个端点的相对屏幕的X坐标
	 * @param y2
	 *            线另一个端点的相对屏幕的Y坐标
	 */
	public void drawLine(int x1, int y1, int x2, int y2) {
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	/**
	 * 画边框<br>
	 * 
	 * @param x
	 *            矩形在屏幕上的左上角x坐标
	 * @param y
	 *            矩形在屏幕上的左上角y坐标
	 * @param width
	 *            边框矩形宽度
	 * @param height
	 *            边框矩形高度
	 */
	public void drawRect(int x, int y, int width, int height) {
		// 设置样式为描边
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	/**
	 * 画填充区域<br>
	 * 
	 * @param x
	 *            矩形在屏幕上的左上角x坐标
	 * @param y
	 *            矩形在屏幕上的左上角y坐标
	 * @param width
	 *            矩形宽度
	 * @param height
	 *            矩形高度
	 */
	public void fillRect(int x, int y, int width, int height) {
		// 设置样式为填充
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	/**
	 * 以填充样式画三角形的三条边<br>
	 * 
	 * @param x1
	 *            线一个端点相对屏幕的X坐标
	 * @param y1
	 *            线一个端点相对屏幕的Y坐标
	 * @param x2
	 *            线一个端点相对屏幕的X坐标
	 * @param y2
	 *            线一个端点相对屏幕的Y坐标
	 * @param x3
	 *            线一个端点相对屏幕的X坐标
	 * @param y3
	 *            线一个端点相对屏幕的Y坐标
	 */
	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		// 设置样式为填充
		Graphics_NM.paint.setStyle(Paint.Style.FILL);
		// 画第一条线
		canvas.drawLine(x1, y1, x2, y2, paint);
		// 画第二条线
		canvas.drawLine(x1, y1, x3, y3, paint);
		// 画第三条线
		canvas.drawLine(x2, y2, x3, y3, paint);
	}

	/**
	 * 画填充圆弧,未实现,不做任何绘制<br>
	 * 
	 * @param x
	 *            矩形在屏幕上的左上角x坐标
	 * @param y
	 *            矩形在屏幕上的左上角y坐标
	 * @param width
	 *            矩形宽度
	 * @param height
	 *            矩形高度
	 * @param startAngle
	 *            开始弧段角度
	 * @param arcAngle
	 *            弧段角度跨度
	 */
	public void fillArc(int x, int y, int width, int height, int startAngle,
			int arcAngle) {
	}

	/**
	 * 画字符<br>
	 * 
	 * @param ch
	 *            字符
	 * @param x
	 *            相对屏幕的x坐标
	 * @param y
	 *            相对屏幕的y坐标
	 * @param anchor
	 *            定位常量
	 */
	public void drawChar(char ch, int x, int y, int anchor) {
		char[] chs = new char[1];
		chs[0] = ch;
		drawString(new String(chs), x, y, anchor);
	}

	/**
	 * 画字符数组<br>
	 * 
	 * @param data
	 *            字符数组
	 * @param offset
	 *            起始偏移量
	 * @param length
	 *            字符个数
	 * @param x
	 *            相对屏幕的x坐标
	 * @param y
	 *            相对屏幕的y坐标
	 * @param anchor
	 *            定位常量(未使用)
	 */
	public void drawChars(char[] data, int offset, int length, int x, int y,
			int anchor) {
		// The anchor is ignored; the text starts at x with its baseline at y.
		canvas.drawText(data, offset, length, (float) x, (float) y, paint);
	}

	public void drawString(String str, int x, int y, int anchor) {
		// 默认定位为TOP | LEFT方式
		// 确定x轴
		if ((anchor & LEFT) == LEFT) {
			// 若为左方对齐,就不用修改x轴坐标
		} else if ((anchor & RIGHT) == RIGHT) {
			// 若为右方对齐,向左偏移字符串宽度
			x -= paint.measureText(str);
		} else if ((anchor & HCENTER) == HCENTER) {
			// 若为中部对齐,向左偏移字符串宽度的一半
			x -= paint.measureText(str) / 2;
		}
		// 确定y轴
		if ((anchor & TOP) == TOP) {
			// 若为上方对齐,就不用修改y轴坐标
		} else if ((anchor & BOTTOM) == BOTTOM) {
			// 若为下方对齐,向上偏移字体高度
			y -= charH;
		} else if ((anchor & VCENTER) == VCENTER) {
			// 若为中部对齐,向上偏移字体高度的一半
			y -= charH / 2;
		}
		// For BASELINE, y is used directly as the baseline below.
		if ((anchor & Graphics_NM.BASELINE) == Graphics_NM.BASELINE) {
			// 基线对齐时启用线性文本
			paint.setLinearText(true);
		}
		// Otherwise the text size is added so that y is the top of the text rather than its
		// baseline.
		canvas.drawText(str, x,
				(anchor & BASELINE) == BASELINE ? y : y + paint.getTextSize(),
				paint);
		if (paint.isLinearText())
			paint.setLinearText(false);
	}

	/**
	 * 将字符串中指定的一段切开来绘制<br>
	 * @param str
	 *            需要切的字符串
	 * @param offset
	 *            切的起点偏移量
	 * @param len
	 *            切的延伸长度
	 * @param x
	 *            起始X轴位置
	 * @param y
	 *            起始Y轴位置
	 * @param anchor
	 *            锚点
	 */
	public void drawSubstring(String str, int offset, int len, int x, int y,
			int anchor) {
		drawString(str.substring(offset, offset + len), x, y, anchor);
	}

	/**
	 * 绘制图片的指定区域,可根据transform进行翻转<br>
	 * 
	 * @param src
	 *            源图片
	 * @param x_src
	 *            源区域x坐标
	 * @param y_src
	 *            源区域y坐标
	 * @param width
	 *            区域宽度
	 * @param height
	 *            区域高度
	 * @param transform
	 *            变幻 参数
	 * @param x_dest
	 *            绘制的X轴坐标
	 * @param y_dest
	 *            绘制的Y轴坐标
	 * @param anchor
	 *            锚点
	 */
	public void drawRegion(Image_NM src, int x_src, int y_src, int width,
			int height, int transform, int x_dest, int y_dest, int anchor) {
		// 根據anchor按區域大小換算為左上角坐標
		if ((anchor & LEFT) == LEFT) {

		} else if ((anchor & RIGHT) == RIGHT) {
			x_dest -= width;
		} else if ((anchor & HCENTER) == HCENTER) {
			x_dest -= width / 2;
		}
		if ((anchor & TOP) == TOP) {

		} else if ((anchor & BOTTOM) == BOTTOM) {
			y_dest -= height;
		} else if ((anchor & VCENTER) == VCENTER) {
			y_dest -= height / 2;
		}
		// 目标区域与剪切区域不相交则不绘制
		if ((x_dest + width) < rect.left || x_dest > rect.right
				|| (y_dest + height) < rect.top || y_dest > rect.bottom) {
			// The edge tests use < and >, so an image touching the clip edge exactly still goes on
			// to draw.
			return;
		}

		int new_x = rect.left > x_dest ? rect.left : x_dest;
		int new_y = rect.top > y_dest ? rect.top : y_dest;
		int new_right = rect.right < (x_dest + width) ? rect.right
				: (x_dest + width);
		int new_bottom = rect.bottom < (y_dest + height) ? rect.bottom
				: (y_dest + height);
		// 将canvas当前裁剪区域保存起来
		canvas.save();
		// The source region is cut out by clipping the whole bitmap to the visible part of the
		// destination rectangle.
		canvas.clipRect(new_x, new_y, new_right, new_bottom);
		int new_x_src = x_src, new_y_src = y_src;
		// 判斷鏡像
		if ((transform & TRANS_MIRROR) == TRANS_MIRROR) {
			// When mirrored, the region's x is measured from the right edge of the source so the
			// flipped drawImg lands the same region at x_dest.
			new_x_src = src.getWidth() - x_src - width;
		}
		if ((transform & TRANS_MIRROR_ROT180) == TRANS_MIRROR_ROT180) {
			new_y_src = src.getHeight() - y_src - height;
		}
		// 繪圖
		drawImg(src, x_dest - new_x_src, y_dest - new_y_src, transform, LEFT | TOP);
		// 恢復保存的裁剪區域
		canvas.restore();
	}

	/**
	 * 绘制图形,可根据transform进行翻转<br>
	 * 翻转时会缩放canvas,调用方需自行保存和恢复canvas状态<br>
	 * 
	 * @param img
	 *            图形
	 * @param x
	 *            绘制图形的X轴坐标
	 * @param y
	 *            绘制图形的Y轴坐标
	 * @param transform
	 *            变幻 参数
	 * @param anchor
	 *            锚点
	 */
	public void drawImg(Image_NM img, int x, int y, int transform, int anchor) {
		// 獲取圖片的Bitmap
		Bitmap bmp = img.bitMap;
		// 根據anchor設定鎖點
		if ((anchor & LEFT) == LEFT) {

		} else if ((anchor & RIGHT) == RIGHT) {
			x -= bmp.getWidth();
		} else if ((anchor & HCENTER) == HCENTER) {
			x -= bmp.getWidth() / 2;
		}

		if ((anchor & TOP) == TOP) {

		} else if ((anchor & BOTTOM) == BOTTOM) {
			y -= bmp.getHeight();
		} else if ((anchor & VCENTER) == VCENTER) {
			y -= bmp.getHeight() / 2;
		}

		// 根据转换方式渲染图片
		int sx = 1;
		int sy = 1;
		if ((transform & TRANS_MIRROR) == TRANS_MIRROR) {
			// Under a negative scale, drawing at -x - width puts the flipped bitmap's left edge
			// back at x.
			x = -x - bmp.getWidth();
			sx = -1;
		}
		if ((transform & TRANS_MIRROR_ROT180) == TRANS_MIRROR_ROT180) {
			y = -y - bmp.getHeight();
			sy = -1;
		}
		// The scale is not undone here; drawRegion wraps this in save/restore, other callers must
		// do the same.
		canvas.scale(sx, sy);
		canvas.drawBitmap(bmp, x, y, paint);
	}

	/**
	 * 手机端提供特有的绘图方法<br>
	 * 用于绘制图片<br>
	 * 
	 * @param img
	 *            手机端资源中引用的指定Image对象
	 * @param x
	 *            相对屏幕的x坐标
	 * @param y
	 *            相对屏幕的y坐标
	 * @param anchor
	 *            定位常量
	 */
	public void drawImage(Image_NM img, int x, int y, int anchor) {
		// 獲取圖片的Bitmap
		Bitmap bmp = img.bitMap;
		// 保存canvas狀態
		int save = canvas.save();
		// 確定x軸
		if ((anchor & LEFT) == LEFT) {
			// 若為左方對齊,就不用修改x軸坐標
		} else if ((anchor & RIGHT) == RIGHT) {
			// 若為右方對齊,按照畫的長度,逆向延伸畫
			x -= bmp.getWidth();
		} else if ((anchor & HCENTER) == HCENTER) {
			x -= bmp.getWidth() / 2;
		}
		// 確定y軸
		if ((anchor & TOP) == TOP) {
			// 若為上方對齊,就不用修改y軸坐標
		} else if ((anchor & BOTTOM) == BOTTOM) {
			// 若為下方對齊,向上偏移圖片高度
			y -= bmp.getHeight();
		} else if ((anchor & VCENTER) == VCENTER) {
			// 若為中部對齊,向上偏移圖片高度的一半
			y -= bmp.getHeight() / 2;
		}
		// Scale by 1 has no effect; the save/restoreToCount pair keeps the canvas state unchanged
		// after the call.
		this.canvas.scale(1, 1);
		canvas.drawBitmap(bmp, x, y, paint);
		// 恢復保存的canvas狀態
		canvas.restoreToCount(save);
	}

	/**
	 * 手机端提供特有的绘图方法<br>
	 * 用于将整张图片缩放绘制到指定区域<br>
	 * 
	 * @param img
	 *            手机端资源中引用的指定Image对象
	 * @param left
	 *            目标区域左边x坐标
	 * @param top
	 *            目标区域上边y坐标
	 * @param right
	 *            目标区域右边x坐标
	 * @param bottom
	 *            目标区域下边y坐标
	 */
	public void drawImage(Image_NM img, int left, int top, int right, int bottom) {
		// 獲取圖片的Bitmap
		Bitmap bmp = img.bitMap;
		// 保存canvas狀態
		int save = canvas.save();
		canvas.scale(1, 1);
		// A null source rect stretches the whole bitmap into the destination rectangle.
		canvas.drawBitmap(bmp, null, new Rect(left, top, right, bottom), paint);
		canvas.restoreToCount(save);
	}

}
