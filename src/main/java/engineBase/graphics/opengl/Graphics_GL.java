/*
 * Draws lines, rectangles, images and text into an OpenGL ES 1.x framebuffer through the GL10
 * context taken from MyRenderer, under an orthographic projection whose origin is the bottom-left
 * corner. Drawing sits between begin() and end(). begin() saves both matrices, binds frameBuffer
 * and re-applies the clip. end() rebinds the earlier framebuffer and pops the matrices. On the
 * first begin() a one-pixel test sets clientFrameBufferType, a static flag that tells the shape
 * and image routines whether to flip y. Shape calls switch GL to untextured mode and back, and
 * text is drawn as cached images from Font_GL.
 */
package engineBase.graphics.opengl;

import android.graphics.Paint;

import engineBase.graphics.opengl.base.CCTexture2D;
import engineBase.graphics.opengl.base.MyRenderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11ExtensionPack;

/**
 * ClassName Graphics_GL
 * <p/>
 * 绘制基本图形（直线，矩形），颜色设置，绘制字符串等工具类
 */
public class Graphics_GL
{
    /**
     * Captured from MyRenderer.gl when the object is built, so the renderer's context must exist
     * by then.
     */
    private GL10 gl;

    private int frameWidth;

    private int frameHeight;

    /**
     * Framebuffer bound by begin(); set through setBuffer.
     */
    private int frameBuffer;

    /**
     * Clip rectangle as passed to setClip, in caller coordinates and before any y flip or
     * clamping.
     */
    private int rectX;

    private int rectY;

    private int rectW;

    private int rectH;

    /**
     * Colour components scaled to 0..1 for glColor4f.
     */
    private float red;

    private float green;

    private float blue;

    /**
     * Current colour as 0xRRGGBB without alpha; also the cache key for text images.
     */
    private int color;

    /**
     * Opacity as a percentage 0..100, divided by 100 when passed to glColor4f.
     */
    private int alpha;

    private Font_GL font;

    /**
     * Direct buffer that GL reads vertices from; it holds 24 shorts, more than the 8 in vertices.
     */
    private ShortBuffer mVertices;

    /**
     * Scratch x,y pairs copied into mVertices before each shape draw.
     */
    short[] vertices = new short[8];

    public static final byte BASELINE = 64;

    public static final byte BOTTOM = 2;

    public static final byte HCENTER = 32;

    public static final byte LEFT = 8;

    public static final byte RIGHT = 16;

    public static final byte TOP = 1;

    public static final byte VCENTER = 4;

    public static final int TRANS_MIRROR = 2;

    public static final int TRANS_MIRROR_ROT180 = 1;

    public static final int TRANS_NONE = 0;

    public static final int TRANS_ROT180 = 3;

    /**
     * Framebuffer currently targeted, shared by all instances: begin() and end() set it, and
     * setClip and drawImageInRect read it to detect the default framebuffer 0.
     */
    private static int curFrameBuffer;

    /**
     * Binding found by begin() and rebound by end(); only one level is kept per object.
     */
    private int oldFrameBuffer;

    /**
     * Only stored and returned here.
     */
    private int texName;

    /**
     * One Paint shared by every Graphics_GL and by the fonts set on them; setFont changes its text
     * size for all.
     */
    static Paint p = new Paint();

    public Graphics_GL()
    {
        // The default font measures the shared paint before its size is set, so setPaint below
        // recomputes its height at size 16.
        font = new Font_GL(Font_GL.SIZE_SMALL);
        p.setTextSize(font.fontSize);
        font.setPaint(p);
        gl = MyRenderer.gl;

        // A direct buffer in native byte order is needed because GL reads vertex data from native
        // memory.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 6);
        byteBuffer.order(ByteOrder.nativeOrder());
        mVertices = byteBuffer.asShortBuffer();
    }

    /**
     * 设置要绘制到的帧缓冲以及帧缓冲的宽高
     */
    public void setBuffer(int buffer, int w, int h)
    {
        // Resets the clip size to the whole buffer but keeps rectX and rectY; begin() applies it.
        frameBuffer = buffer;
        frameHeight = h;
        frameWidth = w;
        rectW = w;
        rectH = h;
    }

    /**
     * -1 means not yet tested; 0 and 1 are as described below. Being static, the test runs once
     * for all instances.
     */
    private static byte clientFrameBufferType = -1;

    /**
     * 设置OpenGL帧缓冲服务器客户端类型。
     * 客户端类型:
     * 0 - 像素存储在从上向下的方式，像素数组第一个元素存储屏幕左上角
     * 1 - 像素存储在从下向上的方式，像素数组第一个元素存储屏幕左下角
     *
     */
    private void checkClientFrameBufferType()
    {
        // Set to 0 first so the begin() below does not recurse into this method and the test
        // shapes are drawn without a y flip.
        clientFrameBufferType = 0;

        int w = frameWidth;
        int h = frameHeight;

        // 接下来绘制到屏幕上的东西用于测试服务器客户端结构
        begin();
        {
            setClip(0,0,w,h);
            setColor(0x00ff00);
            // The green background has red byte 0; the yellow test pixel has red byte 0xff.
            fillRect(0, 0, w, h);

            // 在绘制 测试点
            int tw = 1;
            int th = 1;
            // The 1x1 clip and fill at caller (0,0) mark which corner that point reaches in this
            // buffer.
            setClip(0,0,tw,th);
            setColor(0xffff00);
            fillRect(0, 0, tw, th);
        }
        ByteBuffer pixelBuffer = ByteBuffer.allocate(5 * 3 * 2);
        // Reads from the GL bottom-left origin; the first byte is that pixel's red channel. If it
        // is not 0xff the test pixel landed elsewhere, so y must be flipped (type 1). On a GL
        // error the type stays 0.
        gl.glReadPixels(0, 0, 2, 2, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixelBuffer);
        if (gl.glGetError() == GL10.GL_NO_ERROR)
        {
            byte[] pixelArray = new byte[5 * 3 * 2];
            pixelBuffer.get(pixelArray);
            if(pixelArray[0] != (byte) 0xff)
            {
                clientFrameBufferType = 1;
            }
        }
        // 还原
        setClip(0,0,w,h);
        // Clears the buffer to opaque black after the test.
        setColor(0x00);
        fillRect(0, 0, w, h);
        end();

    }

    /**
     * 准备工作 绑定帧缓冲，设置视图矩阵
     * end方法中会重新设回
     */
    public void begin()
    {

        // Set first so setClip below, and the test run by checkClientFrameBufferType, see the new
        // target.
        curFrameBuffer = frameBuffer;
        if(clientFrameBufferType == -1)
            checkClientFrameBufferType();

        // Both matrices are pushed here and popped in end(), so every begin needs a matching end
        // on the same object.
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glPushMatrix();
        gl.glLoadIdentity();

        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glPushMatrix();
        gl.glLoadIdentity();

        int[] tmp = new int[1];
        // The queried binding is saved as oldFrameBuffer so end() can rebind it.
        gl.glGetIntegerv(0x8CA6, tmp, 0);
        oldFrameBuffer = tmp[0];
        ((GL11ExtensionPack) gl).glBindFramebufferOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES, frameBuffer);
        gl.glClear(GL10.GL_DEPTH_BUFFER_BIT);
        // The projection spans frameWidth by frameHeight pixels, with y growing upward from the
        // bottom edge.
        gl.glOrthof(0, frameWidth, 0, frameHeight, -1, 1);
        gl.glViewport(0, 0, frameWidth, frameHeight);

        // Re-applies the stored clip now that curFrameBuffer is set, because setClip's y
        // conversion depends on it.
        setClip(rectX, rectY, rectW, rectH);
        setImageMode(gl);
    }

    /**
     * 将帧缓冲重新指回原目标
     * 还原矩阵
     */
    public void end()
    {
        // Reset before the rebind so later setClip and drawImageInRect calls treat the restored
        // target correctly.
        curFrameBuffer = oldFrameBuffer;
        ((GL11ExtensionPack) gl).glBindFramebufferOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES, oldFrameBuffer);
        setImageMode(gl);
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glPopMatrix();
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glPopMatrix();
    }

    /**
     * 设置当前画笔要用的字体
     */
    public void setFont(Font_GL font)
    {
        // The shared paint takes the new size before the font reads its metrics, so the font's
        // height matches fontSize.
        p.setTextSize(font.fontSize);
        font.setPaint(p);
        this.font = font;
    }

    /**
     * 返回当前画笔要用的字体
     */
    public Font_GL getFont()
    {
        return font;
    }

    /**
     * 返回字体的高度
     */
    public int getFontHeight()
    {
        int height = 0;
        if (font != null)
        {
            height = font.getHeight();
        }
        return height;
    }

    /**
     * 设置画笔颜色，以0x#00RRGGBB表示
     */
    public void setColor(int color)
    {
        // With no alpha byte the colour is fully opaque. Otherwise the alpha byte 0..255 is
        // scaled to a percentage from 0 to 100.
        int alpha = color & 0xFF000000;
        if (alpha == 0x00)
        {
            this.alpha = 100;
        }
        else
        {
            // Example: 0x80FF0000 gives alpha 128*100/255 = 50, and red 1.0.
            this.alpha = ((alpha >> 24) & 0xff) * 100 / 255;
            if (this.alpha > 100)
            {
                this.alpha = 100;
            }
        }
        this.color = color & 0x00FFFFFF;

        red = (float) ((color >> 16) & 0xff) / 255;
        green = (float) ((color >> 8) & 0xff) / 255;
        blue = (float) ((color) & 0xff) / 255;
    }

    public void setColor(int red, int green, int blue)
    {
        // Leaves alpha as set by an earlier setColor or setAlpha.
        this.red = (float) red / 255;
        this.green = (float) green / 255;
        this.blue = (float) blue / 255;

        color = ((red << 16) & 0x00ff0000) + ((green << 8) & 0x0000ff00)
                + ((blue) & 0x000000ff);
    }

    /**
     * 设置透明度 0,255
     */
    public void setAlpha(int newAlpha)
    {
        // Integer division truncates: 255 gives 100, 128 gives 50, 1 gives 0.
        alpha = newAlpha * 100 / 255;
    }


    /**
     * 设置裁剪区域
     */
    public void setClip(int x, int y, int width, int height)
    {
        // Stored before flipping or clamping, so the getters return the caller's values.
        rectX = x;
        rectY = y;
        rectW = width;
        rectH = height;

        // 默认帧缓冲的y轴方向相反，需转换
        if(curFrameBuffer == 0)
        {
            // Example: frameHeight 800, y 100, height 200 gives scissor y 500.
            y = frameHeight - rectY - rectH;
        }

        // Negative sizes are clamped only for glScissor; the stored rectW and rectH keep them.
        if (width < 0)
        {
            width = 0;
        }
        if (height < 0)
        {
            height = 0;
        }
        gl.glScissor(x, y, width, height);
    }

    public void setTexName(int name)
    {
        texName = name;
    }

    public int getTexName()
    {
        return texName;
    }

    /**
     * 返回当前裁剪区域的X坐标
     */
    public int getClipX()
    {
        return rectX;
    }

    /**
     * 返回当前裁剪区域的y坐标
     */
    public int getClipY()
    {
        return rectY;
    }

    /**
     * 返回当前裁剪区域的宽度值
     */
    public int getClipWidth()
    {
        return rectW;
    }

    /**
     * 返回当前裁剪区域的高度值
     */
    public int getClipHeight()
    {
        return rectH;
    }

    /**
     * 在指定两点之间画一条直线
     */
    public void drawLine(int x1, int y1, int x2, int y2)
    {
        // 服务器客户端坐标系不一致，y需转换一下
        if(clientFrameBufferType == 1)
        {
            y2 = frameHeight - y2;
            y1 = frameHeight - y1;
        }
        // Only the first four entries (two points) are read by GL; the rest of vertices is copied
        // but unused.
        vertices[0] = (short) x1;
        vertices[1] = (short) y1;

        vertices[2] = (short) x2;
        vertices[3] = (short) y2;
        mVertices.put(vertices);
        // put advances the buffer position, so resetting it makes GL read from the first vertex
        // and the next put write from the start.
        mVertices.position(0);
        // Texturing is turned off for the flat-colour line, then restored with setImageMode.
        setOtherMode(gl);
        gl.glColor4f(red, green, blue, (float) alpha / 100.0f);
        gl.glVertexPointer(2, GL10.GL_SHORT, 0, mVertices);
        gl.glDrawArrays(GL10.GL_LINES, 0, 2);
        // Colour is reset to opaque white so later textured draws are not tinted by the shape
        // colour.
        gl.glColor4f(1, 1, 1, 1);
        setImageMode(gl);
    }

    /**
     * 画一个指定区域的矩形框
     */
    public void drawRect(int x, int y, int width, int height)
    {
        gl.glLineWidth(1.0f);
        // The flip measures to the rectangle's bottom edge: frameHeight 800, y 100, height 50
        // becomes y 650.
        if(clientFrameBufferType == 1)
            y = frameHeight - y - height;
        vertices[0] = (short) x;
        vertices[1] = (short) y;

        vertices[2] = (short) (x + width);
        vertices[3] = (short) y;

        vertices[4] = (short) (x + width);
        vertices[5] = (short) (y + height);

        vertices[6] = (short) x;
        vertices[7] = (short) (y + height);
        mVertices.put(vertices);
        mVertices.position(0);
        setOtherMode(gl);
        gl.glColor4f(red, green, blue, (float) alpha / 100.0f);
        gl.glVertexPointer(2, GL10.GL_SHORT, 0, mVertices);
        // The corners are in perimeter order, so LINE_LOOP closes the outline.
        gl.glDrawArrays(GL10.GL_LINE_LOOP, 0, 4);
        gl.glColor4f(1, 1, 1, 1);
        setImageMode(gl);
    }

    /**
     * 填充一个指定区域的矩形
     */
    public void fillRect(int x, int y, int width, int height)
    {
        if(clientFrameBufferType == 1)
            y = frameHeight - y - height;
        vertices[0] = (short) x;
        vertices[1] = (short) y;

        vertices[2] = (short) (x + width);
        vertices[3] = (short) y;

        // A triangle strip needs the corners in zigzag order; perimeter order would draw two
        // crossed triangles.
        vertices[4] = (short) x;
        vertices[5] = (short) (y + height);

        vertices[6] = (short) (x + width);
        vertices[7] = (short) (y + height);


        mVertices.put(vertices);
        mVertices.position(0);
        setOtherMode(gl);
        gl.glColor4f(red, green, blue, (float) alpha / 100.0f);
        gl.glVertexPointer(2, GL10.GL_SHORT, 0, mVertices);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        gl.glColor4f(1, 1, 1, 1);
        setImageMode(gl);
    }

    /**
     * 将openGL相关参数设置成画图片时的参数
     */
    private static void setImageMode(GL10 gl)
    {
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    }

    /**
     * 将opengl设置成画非图片时的参数
     */
    private static void setOtherMode(GL10 gl)
    {
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // The source-alpha blend function lets the alpha given to glColor4f weight the shape
        // colour when blending is on.
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
    }

    /**
     * 字符串绘制策略
     * 0 - 逐个字符绘制
     * 1 - 以整串字符串为单位绘制
     */
    public static int drawStringStyle = 1;

    /**
     * 在指定位置上画字符串
     * ch 要画的字符  x,y是坐标，anchor是锚点
     */
    public void drawChar(char ch, int x, int y, int anchor)
    {
        // Goes through drawString, so the string style and BASELINE handling apply.
        drawString(ch + "", x, y, anchor);
    }

    /**
     * 在指定点(x,y)上画字符串,anchor是锚点
     * 以字符为单位绘制
     */
    public void drawChars(char[] str, int offset, int len, int x, int y, int anchor)
    {
        Image_GL img = null;
        int strlen = str.length;
        // Each character's image is drawn with the same anchor at a running x, and x grows by that
        // image's width. Characters with no image (zero width) or past the end of str add nothing.
        for (int i = 0; i < len; i++)
        {
            if (offset + i < strlen)
            {
                String ch = str[offset + i] + "";
                img = font.getCharImage(ch, color);
                if (img != null)
                {
                    drawImage(img, x, y, anchor);
                    x += img.getWidth();
                }
            }
        }
    }

    /**
     * 在指定位置上画字符串
     * str 要画的字符串  x,y是坐标，anchor是锚点
     */
    public void drawString(String str, int x, int y, int anchor)
    {
        if (str == null || str.equals(""))
        {
            return;
        }
        // For BASELINE, y is moved up by the ascent, where the string image has its baseline.
        if ((anchor & BASELINE) != 0)
            y += (int) p.ascent();
        // Style 0 draws and caches each character; style 1 caches the whole string as one image.
        if(drawStringStyle == 0)
        {
            drawChars(str.toCharArray(), 0, str.length(), x, y, anchor);
        }
        else
        {
            Image_GL img =  font.getCharImage(str, color);
            if(img != null)
                drawImage(img, x, y, anchor);
        }
    }

    /**
     * 在指定点(x,y)上画字符串的一部分
     */
    public void drawSubstring(String str, int offset, int len, int x, int y,
                              int anchor)
    {
        // substring throws if offset or offset + len is out of range.
        String subStr = str.substring(offset, offset + len);
        drawString(subStr, x, y, anchor);
    }


    /**
     * 在x,y位置上按指定变换绘制图像
     */
    public void drawImg(Image_GL img, int x, int y, int transform, int anchor)
    {
        drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
    }

    /**
     * 在(x,y)位置为锚点画整幅图像
     */
    public void drawImage(Image_GL img, int x, int y, int anchor)
    {
        drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), TRANS_NONE, x, y, anchor);
    }

    public void drawRegion(Image_GL img, int x_src, int y_src, int width, int height,
                            int transform, int x_dest, int y_dest, int anchor)
    {
        CCTexture2D tex = img.tex;
        // HCENTER wins over RIGHT and VCENTER over BOTTOM; LEFT and TOP need no shift. Example:
        // width 100, HCENTER and x_dest 200 give 150. The shifts use the region size, not the
        // whole image.
        if ((anchor & HCENTER) != 0)
            x_dest -= width / 2;
        else if ((anchor & RIGHT) != 0)
            x_dest -= width;
        if ((anchor & VCENTER) != 0)
            y_dest -= height / 2;
        else if ((anchor & BOTTOM) != 0)
            y_dest -= height;
        // 服务器客户端的y坐标系不同，需要转换
        if(clientFrameBufferType == 1)
        {
            // 切换竖直翻转标志位
            transform = (transform & 1) == 0 ? (transform | 1) : (transform & ~1) ;
            // Toggling bit 0 swaps TRANS_NONE with TRANS_MIRROR_ROT180 and TRANS_MIRROR with
            // TRANS_ROT180. y is then measured to the region's bottom edge: frameHeight 800, y
            // 100, height 50 give 650.
            y_dest = frameHeight - y_dest - height;
        }

        tex.drawAtPoint(gl, x_dest, y_dest, x_src, y_src, width, height, transform);
    }

    /**
     * 在指定矩形的区域x,y,w,h上画一幅图片
     *
     *@param img 原图片
     *@param x 要画到的位置x
     *@param y　要画到的位置y
     *@param w  要画到的宽
     *@param h　要画到的高
     *@param transform　提供的变换方式
     */
    public void drawImageInRect(Image_GL img, int x, int y, int w, int h, int transform)
    {
        CCTexture2D tex = img.tex;
        // 绘制到默认帧缓冲0时切换竖直翻转标志位
        if(curFrameBuffer == 0) {
            // Unlike drawRegion, the flip here depends on curFrameBuffer being 0, not on
            // clientFrameBufferType, and no anchor is applied.
            transform = (transform & 1) == 0 ? (transform | 1) : (transform & ~1) ;
            y = frameHeight - y - h;
        }

        tex.drawInRect(gl, x, y, w, h, transform);
    }
}
