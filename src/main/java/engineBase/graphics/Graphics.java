/*
 * Drawing facade over two renderers: Graphics_NM, which draws onto an Android Canvas, and
 * Graphics_GL for OpenGL. Every method reads GraphicsManager.getType() and forwards to one
 * backend, so the object must have been built for the active mode: createGraphics_NM(canvas) and
 * createGraphics_GL make screen instances, while Image.getGraphics makes one bound to an image.
 * The current Font is also kept here so getFont can return it. begin and end bracket OpenGL
 * drawing and do nothing in normal mode; fillArc and fillTriangle draw only in normal mode.
 */
package engineBase.graphics;

import android.graphics.Canvas;

import engineBase.graphics.normal.Graphics_NM;
import engineBase.graphics.opengl.Graphics_GL;
import engineBase.main.SysDef;

public class Graphics {

    /**
     * X-axis 镜象变换。
     */
    public static final int TRANS_MIRROR = 2;

    /**
     * 旋转180度变换。
     */
    public static final int TRANS_ROT180 = 3;

    /**
     * X-axis 镜像变换，然后旋转180度。
     */
    public static final int TRANS_MIRROR_ROT180 = 1;

    /**
     * Transform codes are small values 0 to 3 handed to the backends' drawRegion and drawImg; the
     * anchor flags instead are distinct bits, so ORing them, e.g. TOP|LEFT = 9, keeps each flag
     * recoverable.
     */
    public static final int TRANS_NONE = 0;

    /**
     * 锚参数，锚点坐标是其子区域的左上角。默认是参考点。
     */
    public final static byte TOP = 1;

    /**
     * 锚参数，锚点坐标是其子区域的底边中线点。
     */
    public final static byte BOTTOM = 2;

    /**
     * 锚参数，锚点坐标是其子区域中央的垂直中线。
     */
    public final static byte VCENTER = 4;

    /**
     * 锚参数，锚点坐标是其子区域的左边中线点。
     */
    public final static byte LEFT = 8;

    /**
     * 锚参数，锚点坐标是其区域的右边中线点。
     */
    public final static byte RIGHT = 0x10;

    /**
     * 锚参数，锚点坐标是其区域中央的横向中线。
     */
    public final static byte HCENTER = 0x20;
    /**
     * 锚参数，基准线中心。
     */
    public final static byte BASELINE = 0x40;

    /**
     * Null until createGraphics_NM or Image.getGraphics sets it, so normal-mode calls need one of
     * those paths.
     */
    Graphics_NM g_NM;

    /**
     * The initializer gives every instance a Graphics_GL, including normal-mode ones;
     * createGraphics_GL and Image.getGraphics then replace it.
     */
    Graphics_GL g_GL = new Graphics_GL();

    /**
     * Starts as SysDef.font as read when the instance is built; only setFont changes it.
     */
    Font font = SysDef.font;

    /**
     * Protected so instances come from the factories or Image.getGraphics, which fill in the
     * backend.
     */
    protected Graphics() {
    }

    /**
     * The Canvas is handed to Graphics_NM, which does the drawing on it.
     */
    public static Graphics createGraphics_NM(Canvas canvas) {
        Graphics graphics = new Graphics();
        graphics.g_NM = new Graphics_NM(canvas);
        return graphics;
    }

    public static Graphics createGraphics_GL() {
        Graphics graphics = new Graphics();
        graphics.g_GL = new Graphics_GL();
        return graphics;
    }

    public Graphics_GL getGraphics_GL() {
        return g_GL;
    }

    public Graphics_NM getGraphics_NM() {
        return g_NM;
    }

    /**
     * Passes the backend font matching the current mode; a Font built under the other mode has
     * null there.
     */
    public void setFont(Font font) {
        this.font = font;
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.setFont(font.fontNM);
        } else {
            g_GL.setFont(font.fontGL);
        }
    }

    public Font getFont() {
        return font;
    }

    /**
     * 设定当前Graphics的颜色（没有设定alpha）
     *
     * @param color 颜色值（rgb）
     */
    public void setColor(int color) {
        // Takes a packed RGB value such as 0xFFFFFF; alpha is set separately through setAlpha.
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.setColor(color);
        } else {
            g_GL.setColor(color);
        }
    }

    /**
     * 设定当前Graphics的颜色（没有设定alpha）
     *
     * @param red   红色色度
     * @param green 绿色分量
     * @param blue  蓝色分量
     */
    public void setColor(int red, int green, int blue) {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.setColor(red, green, blue);
        } else {
            g_GL.setColor(red, green, blue);
        }
    }

    /**
     * The value goes to the backend unchecked.
     */
    public void setAlpha(int alpha) {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.setAlpha(alpha);
        } else {
            g_GL.setAlpha(alpha);
        }
    }

    /**
     * 设定当前Graphics剪切区域
     *
     * @param x      剪切区域的逻辑原点的x坐标。
     * @param y      剪切区域的逻辑原点的y坐标。
     * @param width  剪切区域的宽度。
     * @param height 剪切区域的高度。
     */
    public void setClip(int x, int y, int width, int height) {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.setClip(x, y, width, height);
        } else {
            g_GL.setClip(x, y, width, height);
        }
    }

    /**
     * The clip getters read back whatever rectangle the backend holds after setClip.
     */
    public int getClipX() {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            return g_NM.getClipX();
        } else {
            return g_GL.getClipX();
        }
    }

    public int getClipY() {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            return g_NM.getClipY();
        } else {
            return g_GL.getClipY();
        }
    }

    public int getClipWidth() {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            return g_NM.getClipWidth();
        } else {
            return g_GL.getClipWidth();
        }
    }

    public int getClipHeight() {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            return g_NM.getClipHeight();
        } else {
            return g_GL.getClipHeight();
        }
    }

    /**
     * 在画布上画一条线
     *
     * @param x1 线（x1，y1）和（x2，y2）的起点x坐标
     * @param y1 线（x1，y1）和（x2，y2）的起点y坐标
     * @param x2 线（x1，y1）和（x2，y2）的终点x坐标
     * @param y2 线（x1，y1）和（x2，y2）的终点y坐标
     */
    public void drawLine(int x1, int y1, int x2, int y2) {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.drawLine(x1, y1, x2, y2);
        } else {
            g_GL.drawLine(x1, y1, x2, y2);
        }
    }

    /**
     * 在画布上画一个矩形框
     *
     * @param x      矩形区域的左上角x坐标
     * @param y      矩形区域的左上角y坐标
     * @param width  矩形的宽
     * @param height 矩形的高
     */
    public void drawRect(int x, int y, int width, int height) {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.drawRect(x, y, width, height);
        } else {
            g_GL.drawRect(x, y, width, height);
        }
    }

    public void fillRect(int x, int y, int width, int height) {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.fillRect(x, y, width, height);
        } else {
            g_GL.fillRect(x, y, width, height);
        }
    }

    /**
     * Does nothing in OpenGL mode, so callers get no arc there.
     */
    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.fillArc(x, y, width, height, startAngle, arcAngle);
        }
    }

    /**
     * Likewise drawn only in normal mode.
     */
    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.fillTriangle(x1, y1, x2, y2, x3, y3);
        }
    }

    /**
     * 画一个字符
     *
     * @param character 需要画的字符
     * @param x         指定的x坐标
     * @param y         指定的y坐标
     * @param anchor    画锚。参见Graphics 类
     */
    public void drawChar(char character, int x, int y, int anchor) {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.drawChar(character, x, y, anchor);
        } else {
            g_GL.drawChar(character, x, y, anchor);
        }
    }

    /**
     * 画多个字符
     *
     * @param data   内含字符的字符数组
     * @param offset 字符数组中需要画的第一个字符的索引
     * @param length 需要画的字符数
     * @param x      到画字符串的锚的x坐标
     * @param y      到画字符串的锚的y坐标
     * @param anchor 画锚  参见Graphics类
     */
    public void drawChars(char[] data, int offset, int length, int x, int y,
                          int anchor) {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.drawChars(data, offset, length, x, y, anchor);
        } else {
            g_GL.drawChars(data, offset, length, x, y, anchor);
        }
    }

    /**
     * 指定字体和锚画出一个字符串
     *
     * @param str    待显示的字符串
     * @param x      到画字符串的锚的x坐标
     * @param y      到画字符串的锚的y坐标
     * @param anchor 画锚  参见Graphics类
     */
    public void drawString(String str, int x, int y, int anchor) {
        // Debug.draw passes anchor 0 here; how anchors are applied is left to the backend.
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.drawString(str, x, y, anchor);
        } else {
            g_GL.drawString(str, x, y, anchor);
        }
    }

    /**
     * 指定字体和锚画出子串
     *
     * @param str    父基串
     * @param offset 字串的开始字符位置
     * @param width  字串的宽度
     * @param x      到画字符串的锚的x坐标
     * @param y      到画字符串的锚的y坐标
     * @param anchor 画锚 参见Graphics类
     */
    public void drawSubstring(String str, int offset, int width, int x, int y,
                              int anchor) {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.drawSubstring(str, offset, width, x, y, anchor);
        } else {
            g_GL.drawSubstring(str, offset, width, x, y, anchor);
        }
    }

    /**
     * Uses the Image's backend object for the current mode; an Image made under the other mode has
     * null there.
     */
    public void drawRegion(Image image, int x, int y,
                           int width, int height, int transform, int destX, int destY, int anchor) {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.drawRegion(image.image_NM, x, y, width, height, transform, destX, destY, anchor);
        } else {
            g_GL.drawRegion(image.image_GL, x, y, width, height, transform, destX, destY, anchor);
        }
    }

    /**
     * @param image     资源图片句柄
     * @param x         目标x坐标
     * @param y         目标y坐标
     * @param transform 图片的翻转或旋转方式
     * @param anchor    图片锚点
     */
    public void drawImg(Image image, int x, int y, int transform, int anchor) {
        // Draws the whole image with a transform, unlike drawImage which has none.
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.drawImg(image.image_NM, x, y, transform, anchor);
        } else {
            g_GL.drawImg(image.image_GL, x, y, transform, anchor);
        }


    }

    public void drawImage(Image img, int x, int y,
                          int anchor) {
        if (GraphicsManager.getType() == GraphicsManager.TYPE_NORMAL) {
            g_NM.drawImage(img.image_NM, x, y, anchor);
        } else {
            g_GL.drawImage(img.image_GL, x, y, anchor);
        }
    }


    /**
     * begin and end are meant to surround OpenGL drawing; in normal mode both do nothing.
     */
    public void begin() {
        if (GraphicsManager.getType() != GraphicsManager.TYPE_NORMAL) {
            g_GL.begin();
        }
    }

    public void end() {
        if (GraphicsManager.getType() != GraphicsManager.TYPE_NORMAL) {
            g_GL.end();
        }
    }

}
