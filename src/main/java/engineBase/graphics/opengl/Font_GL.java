/*
 * Measures text with an Android Paint and caches rendered text images, keyed first by the text and
 * then by colour, for the OpenGL drawing code. Width and height queries go through the Paint p. It
 * starts as the Paint shared by Graphics_GL and is replaced through setPaint, and
 * Graphics_GL.setFont sets that Paint's text size before handing it over. getCharImage builds
 * images on demand with Image_GL.createStringImage. When a string not yet cached arrives, it may
 * recycle and drop the whole cache, depending on Graphics_GL.drawStringStyle.
 */
package engineBase.graphics.opengl;

import android.graphics.Paint;

import engineBase.graphics.opengl.base.CCTexture2D;

import java.util.Hashtable;

import scriptAPI.baseAPI.BaseUtil;

public class Font_GL
{
    /**
     * The outer key is the drawn text, either one character or a whole string. The inner key is
     * the 0xRRGGBB colour. An inner table stays empty for text whose measured width is zero.
     */
    private Hashtable<String, Hashtable<Integer, Image_GL>> fontImages = new Hashtable<String, Hashtable<Integer, Image_GL>>();
    
    int fontSize;
    
    Paint p;
    
    /**
     * Line height in pixels, ceil(descent - ascent) of the current paint: ascent -15.2 and descent
     * 4.1 give 20.
     */
    int charH;
    
    /**
     * charH is taken from the shared paint at whatever text size it holds now, not fontSize; a
     * later setPaint after the size is set recomputes it.
     */
    public Font_GL(int size)
    {
        this.fontSize = size;
        p = Graphics_GL.p;
        Paint.FontMetrics fm = p.getFontMetrics();
        charH = (int) Math.ceil(fm.descent - fm.ascent);
    }
    
    /**
     * Only the third argument is used, as the size; the first two are ignored.
     */
    public static Font_GL getFont(int s, int n, int m)
    {
        return new Font_GL(m);
    }
    
    public void setPaint(Paint paint)
    {
        this.p = paint;
        Paint.FontMetrics fm = paint.getFontMetrics();
        charH = (int) Math.ceil(fm.descent - fm.ascent);
    }
    
    public int stringWidth(String string)
    {
        return (int) p.measureText(string);
    }

    /**
     * j is a length, not an end index: i=2, j=3 measures characters 2 to 4.
     */
    public int substringWidth(String str, int i, int j)
    {
        return (int) p.measureText(str, i, j + i);
    }
    
    public int charWidth(char ch)
    {
        return (int) p.measureText("" + ch);
    }

    /**
     * j is passed as the character count, the same (start, length) convention as substringWidth.
     */
    public int charsWidth(char[] ch, int i, int j)
    {
        return (int) p.measureText(ch, i, j);
    }
    
    public int getHeight()
    {
        return charH;
    }
    
    public static byte FACE_PROPORTIONAL = 0;
    public static byte FACE_SYSTEM = 0;
    public static final byte SIZE_MEDIUM = 20;
    public static final int SIZE_LARGE = 30;
    public static final byte SIZE_SMALL = 16;
    public static byte STYLE_PLAIN = 0;
    
    public Image_GL getCharImage(String ch, int color)
    {
        // Images are created on demand and cached per text and colour; the returned image is
        // shared, not copied.
        Hashtable<Integer, Image_GL> imgHashTable = fontImages.get(ch);
        if(imgHashTable == null)
        {
            boolean bClearCache = false;
            // 字符串绘制以字符为单位优化
            if(Graphics_GL.drawStringStyle == 0)
            {
                // Style 0 caches one image per character, so the limit counts images across all
                // strings and colours; reaching 3000 clears everything.
                int maxCharCount = 3000; //3000个
                int curCharCount = 0;
                for(Hashtable<Integer, Image_GL> hashtable : fontImages.values())
                {
                    curCharCount += hashtable.values().size();
                }
                if(curCharCount >= maxCharCount)
                    bClearCache = true;
            }
            // 字符串绘制以字符串为单位优化
            else if(Graphics_GL.drawStringStyle == 1)
            {
                // Style 1 limits the total area of string images tracked by CCTexture2D to twice
                // the screen's pixel count, e.g. 480x800 gives 768000; the tracked area is zeroed
                // because every image is about to be recycled.
                int maxSize = BaseUtil.getScreenW() * BaseUtil.getScreenH() * 2; // 字符串缓存大于该值时清空
                int curCacheSize = CCTexture2D.getStrImageArea();
                if(curCacheSize >= maxSize)
                {
                    CCTexture2D.addStrImageArea(-curCacheSize);
                    bClearCache = true;
                }
            }

            // Eviction is checked only when a new text is seen; adding a colour to text already
            // cached never clears.
            if(bClearCache)
            {
                for(Hashtable<Integer, Image_GL> hashtable : fontImages.values())
                {
                    for(Image_GL img : hashtable.values())
                    {
                        img.recyle();
                    }
                }
                fontImages.clear();
            }

            imgHashTable = new Hashtable<Integer, Image_GL>();
            // 空白字符串不用绘制图片
            if(stringWidth(ch) > 0)
            {
                Image_GL img = Image_GL.createStringImage(ch, fontSize, color);
                imgHashTable.put(color, img);
            }
            // The empty table is still stored, so blank text later returns null without another
            // eviction check.
            fontImages.put(ch, imgHashTable);
        }
        else if(!imgHashTable.containsKey(color) && stringWidth(ch) > 0)
        {
            // Text already cached gets one more image for each new colour.
            Image_GL img = Image_GL.createStringImage(ch, fontSize, color);
            imgHashTable.put(color, img);
        }
        // Null when the text has zero width.
        return imgHashTable.get(color);
    }
}
