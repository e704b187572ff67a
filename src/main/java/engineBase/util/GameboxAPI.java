/*
 * Static helpers for the game engine: timed waits, image loading, font-aware text wrapping and
 * paging, delimiter splitting, substring and replace routines, hex formatting, stream closing that
 * accepts null, length-prefixed UTF-8 strings, random numbers and rectangle tests. Text layout
 * takes two steps: split(String, Font, int) breaks text into lines no wider than a given width,
 * and split(String[], int) groups those lines into pages. writeUTF and readUTF form a pair, a
 * two-byte length followed by the UTF-8 bytes. The class holds no fields, and getRandomInt relies
 * on MyRandom's shared generator.
 */
package engineBase.util;

import engineBase.debug.Debug;
import engineBase.graphics.Font;
import engineBase.graphics.Graphics;
import engineBase.graphics.Image;
import engineBase.main.SysDef;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * 自已定义的一些工具函数
 */
public class GameboxAPI {

    /**
     * 线程睡眠的函数
     *
     * @param millis
     */
    public static void sleep(long millis) { // 睡眠函数
        try {
            // An interrupt or other exception just ends the sleep early and is not rethrown, so
            // callers cannot tell a short sleep from a full one.
            Thread.sleep(millis);
        } catch (Exception e) {
        }
    }

    public static void waitGame(long timer) {
        long time = System.currentTimeMillis();
        // Polls in 100 ms steps, so the wait can overshoot by up to one step: with timer 250 the
        // checks fall near 0, 100, 200 and 300 ms.
        while (System.currentTimeMillis() - time < timer) {
            sleep(100);
        }
    }

    /**
     * 从文件系统载入图片
     *
     * @param name
     * @return
     */
    public static Image createImage(String name) {
        Image img = null;
        try {
            img = Image.createImage(name);
        } catch (Exception ex) {
            // On failure the name is logged and null is returned, so callers must check the result
            // before using it.
            Debug.println("从文件系统载入图片出错：" + name);
            ex.printStackTrace();
        }
        return img;
    }

    /**
     * 判断一个short型的数组中是否存在需要的short型数字
     *
     * @param buff
     * @param n
     * @return true 存在  false不存在
     */
    public static boolean isContain(short[] buff, short n) {
        if (buff == null) {
            return false;
        }
        for (int a = 0; a < buff.length; a++) {
            if (buff[a] == n) {
                return true;
            }
        }
        return false;
    }

    /**
     * 除法，有余数时向上取整
     *
     * @param a
     * @param b
     * @return
     */
    public static int divEnter(int a, int b) {
        // Adds 1 only when there is a remainder: divEnter(7, 2) is 3 + 1 = 4, and divEnter(6, 2)
        // is 3 for positive operands. b = 0 throws ArithmeticException.
        return a / b + (a % b == 0 ? 0 : 1);
    }


//***********************************************************************************

    /**
     * 将字符串分隔开
     *
     * @param strSrc
     * @param f
     * @param lineW
     * @return
     */
    public static final String[] split(String strSrc, Font f, int lineW) {
        if (strSrc == null) {
            return null;
        }
        // A character wider than lineW at the start of a line would make the default branch cut an
        // empty line and retry the same character forever; raising lineW to one full-width glyph
        // avoids that for characters no wider than it.
        if (lineW < f.charWidth('哈')) {
            lineW = f.charWidth('哈');
        }
        Vector v = new Vector();
        int lw = 0;
        int i = 0;
        StringBuffer b;
        // i indexes what is left of strSrc and lw is the width used on the current line; each
        // finished line is cut off the front, so both restart at 0.
        while (strSrc.length() > i) {
            char ch = strSrc.charAt(i);
            switch (ch) {
                case '\n':
                    v.addElement(strSrc.substring(0, i));
                    i++;
                    strSrc = strSrc.substring(i);
                    i = 0;
                    lw = 0;
                    continue;

                // Control characters are removed in place, and continue without advancing i makes
                // the character that slid into position i be examined next.
                case '\r':
                    b = new StringBuffer(strSrc);
                    b.deleteCharAt(i);
                    strSrc = b.toString();
                    continue;

                case '\f':
                    b = new StringBuffer(strSrc);
                    b.deleteCharAt(i);
                    strSrc = b.toString();
                    // The form feed adds a separate marker entry to the result without ending the
                    // line being built.
                    v.addElement("下一页");
                    continue;

                case 9:// 制表符tab键 空两格显示
                    b = new StringBuffer(strSrc);
                    b.deleteCharAt(i);
                    // A tab becomes two full-width spaces, which later passes measure like any
                    // other character.
                    b.insert(i, "　　");
                    strSrc = b.toString();
                    continue;

                case '\b':// 退格符
                    b = new StringBuffer(strSrc);
                    b.deleteCharAt(i);
                    strSrc = b.toString();
                    continue;
                default:
                    // A character that does not fit ends the line before it and starts the next
                    // one. With lineW 30 and 12-wide characters the widths run 12, 24, then 36 >
                    // 30, so each line holds two.
                    if (f.charWidth(ch) + lw > lineW) {
                        v.addElement(strSrc.substring(0, i));
                        strSrc = strSrc.substring(i);
                        i = 0;
                        lw = 0;
                    } else {
                        lw += f.charWidth(ch);
                        i++;
                    }
                    break;
            }
        }

        // The remainder is always added, so an empty string yields one empty line and text ending
        // in a newline yields an empty last line.
        v.addElement(strSrc);
        String a[] = new String[v.size()];
        v.copyInto(a);
        return a;
    }

    /**
     * 将字符串分隔开，并设置每页显示多少行
     *
     * @param str
     * @param lineNumber
     * @return
     */
    public static final String[][] split(String[] str, int lineNumber) {
        // Page count is the line count over lineNumber, rounded up: 7 lines at 3 per page give
        // pages of 3, 3 and 1. An empty array gives no pages, and lineNumber 0 throws
        // ArithmeticException.
        String a[][] = new String[(str.length % lineNumber == 0) ? str.length / lineNumber
                : str.length / lineNumber + 1][];
        Vector tv = new Vector();
        int d = 0;
        for (int i = 0; i < str.length; i++) {
            tv.addElement(str[i]);
            // A page is flushed when it reaches lineNumber lines or at the last line, so only the
            // final page can be shorter.
            if ((i + 1) % lineNumber == 0 || i == str.length - 1) {
                a[d] = new String[tv.size()];
                tv.copyInto(a[d]);
                tv.removeAllElements();
                d++;
            }
        }
        return a;
    }

    /**
     * 根据分隔符来切割
     *
     * @param str
     * @param s
     * @return
     */
    public static final String[] split(String str, String s) {
        Vector v = new Vector();
        boolean stop = false;
        int start = 0;
        while (!stop) {
            // start moves one character past each match, so splitting "a,,b" on "," first collects
            // "a", "" and "b".
            int i = str.indexOf(s, start);
            if (i == -1) {
                i = str.length();
                stop = true;
            }
            v.addElement(str.substring(start, i));
            start = i + 1;
        }
        // 去掉空字符串的影响
        for (int i = 0; i < v.size(); i++) {
            if (((String) v.elementAt(i)).length() == 0) {
                v.removeElementAt(i);
                i--;
            }
        }

        String a[] = new String[v.size()];
        v.copyInto(a);
        System.gc();
        return a;
    }

    /**
     * 根据分隔符来切割，限制最大的切割次数
     *
     * @param str
     * @param s
     * @param size
     * @return
     */
    public static final String[] split(String str, String s, int size) {
        Vector v = new Vector();
        boolean stop = false;
        int start = 0;
        int cut = 0;
        while (!stop) {
            int i = str.indexOf(s, start);
            if (i == -1) {
                i = str.length();
                stop = true;
            }
            v.addElement(str.substring(start, i));
            start = i + 1;
            cut++;
            // cut counts pieces, so at most size + 1 are collected and the rest is discarded:
            // "a,b,c,d" on "," with size 1 keeps "a" and "b" and drops "c,d".
            if (cut > size) {
                stop = true;
            }
        }
        // 去掉空字符串的影响
        for (int i = 0; i < v.size(); i++) {
            if (((String) v.elementAt(i)).length() == 0) {
                v.removeElementAt(i);
                i--;
            }
        }

        String a[] = new String[v.size()];
        v.copyInto(a);
        System.gc();
        return a;
    }

    /**
     * 截取能显示的字符串
     *
     * @param str
     * @param g
     * @param totalW
     * @return
     */
    public static final String subString(String str, Font g, int totalW) {
        // A negative width or an empty string gives ""; a width of 0 keeps only leading zero-width
        // characters.
        if (totalW < 0 || str.length() <= 0) {
            return "";
        }

        int w = 0;
        int i = 0;

        // A character is taken only when it still fits within totalW.
        while (i < str.length() && w + g.charWidth(str.charAt(i)) <= totalW) {
            w += g.charWidth(str.charAt(i));
            i++;
        }

        // With 10-wide characters and totalW 25 the loop takes two (10, then 20) and stops because
        // 30 > 25.
        return str.substring(0, i);
    }

    /**
     * 截取特定的字符串
     *
     * @param str
     * @param cBgin
     * @param cEnd
     * @return
     */
    public static final String subString(String str, char cBgin, char cEnd) {
        int first, last;

        // Adding 1 turns a missing character's -1 into 0, which the check below detects, and cEnd
        // is searched only after cBgin.
        first = str.indexOf(cBgin) + 1;
        last = str.indexOf(cEnd, first) + 1;

        if (first == 0 || last == 0) {
            return "null";
        }

        last--;

        // For "a[bc]d" with '[' and ']': first = 2, last = 5 - 1 = 4, giving "bc". If either
        // character is missing, the four-letter text "null" is returned.
        return str.substring(first, last);
    }

    /**
     * 替换字符串
     *
     * @param str
     * @param s
     * @param ns
     * @return
     */
    public static final String replace(String str, String s, String ns) {
        // The search goes on after each inserted ns, so ns may contain s; an empty s replaces nothing.
        int i = 0;
        boolean flag = s.length() > 0;
        while (flag) {
            i = str.indexOf(s, i);
            if (i == -1) {
                flag = false;
                continue;
            }
            str = new StringBuffer().append(str.substring(0, i)).append(ns)
                    .append(str.substring(i + s.length())).toString();
            // The next search starts after the inserted text: replacing "a" with "aa" in "xa"
            // gives "xaa" and stops instead of growing forever.
            i += ns.length();
        }
        return str;
    }

    /**
     * 判断字符串中是否含有该字节
     *
     * @param str
     * @param each
     * @return
     */
    public static boolean contain(String str, String each) {
        StringBuffer b = new StringBuffer(str);
        for (int i = 0; i < b.length(); i++) {
            // Each character is compared as a one-character string, so only an each of length 1
            // can ever match.
            if (each.equals(new StringBuilder().append(b.charAt(i)).toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把int转成8位的16进制字符串
     *
     * @param aabbggrr
     * @return
     */
    public final static String decToHex(int aabbggrr) {
        StringBuffer b = new StringBuffer();
        b.append("0x");
        for (int i = 0; i < 8; i++) {
            // Digit i takes the 4 bits at shift (7 - i) * 4, most significant first, and the mask
            // discards any sign bits: 255 gives "0x000000FF" and -1 gives "0xFFFFFFFF".
            int n = (int) (aabbggrr >> ((7 - (i % 8)) * 4) & 0XF);
            if (n < 10) {
                b.append(n);
            } else {
                n -= 10;
                b.append((char) (n + 'A'));
            }
        }
        return b.toString();
    }

    /**
     * 关闭输入流
     *
     * @param in
     */
    public static void closeDataInputSream(DataInputStream in) {
        // Each close helper accepts null and swallows close exceptions, so cleanup code can call
        // them without checks.
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 关闭字节输入流
     *
     * @param in
     */
    public static void closeByteArrayInputStream(ByteArrayInputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 关闭输出流
     *
     * @param out
     */
    public static void closeDataOutputStream(DataOutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 关闭字节输出流
     *
     * @param out
     */
    public static void closeByteArrayOutputStream(ByteArrayOutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 关闭各种输入输出数据流
     *
     * @param byteInStream
     * @param dataInStream
     */
    public static void closeInputStream(ByteArrayInputStream byteInStream, DataInputStream dataInStream) {
        closeByteArrayInputStream(byteInStream);
        closeDataInputSream(dataInStream);
    }

    /**
     * 关闭输出数据流
     *
     * @param byteOutStream
     * @param dataOutStream
     */
    public static void closeOutputStream(ByteArrayOutputStream byteOutStream, DataOutputStream dataOutStream) {
        closeByteArrayOutputStream(byteOutStream);
        closeDataOutputStream(dataOutStream);
    }

    /**
     * 用颜色填充整个屏幕
     *
     * @param g
     * @param argb
     */
    public static void drawColorScreen(Graphics g, int argb) {
        // The clip is reset to the whole screen first so an earlier clip cannot limit the fill; it
        // stays set after the call.
        g.setClip(0, 0, SysDef.SCREEN_W, SysDef.SCREEN_H);
        g.setColor(argb);
        g.fillRect(0, 0, SysDef.SCREEN_W, SysDef.SCREEN_H);
    }

    /**
     * 传入一个int型的数据，返回该数据一共有几位
     *
     * @param n
     * @return
     */
    public static byte getIntLen(int n) {
        byte count = 1;
        // Counts decimal digits by repeated division: 0 gives 1, 12345 gives 5.
        while (n / 10 >= 1) {
            n /= 10;
            count++;
        }
        return count;
    }

    /**
     * 用utf-8这个编译方式写出一个字符串
     *
     * @param out
     * @param str
     */
    public static void writeUTF(DataOutputStream out, String str) {
        try {
            byte[] b = str.getBytes("UTF-8");
            // A two-byte length from writeShort is followed by the raw UTF-8 bytes, the layout
            // readUTF expects; write errors are ignored.
            out.writeShort(b.length);
            out.write(b);
        } catch (IOException e) {
        }
    }

    public static void writeUTF(String str, DataOutputStream out) {
        writeUTF(out, str);
    }

    /**
     * 用utf-8这个编译方式读出一个字符串
     *
     * @param in
     * @return
     */
    public static String readUTF(DataInputStream in) {
        try {
            // Reads the two-byte length, then exactly that many bytes; any IOException, including
            // running out of input, yields null.
            short length = in.readShort();
            byte[] b2 = new byte[length];
            for (int i = 0; i < length; i++) {
                b2[i] = (byte) in.readByte();
            }
            return new String(b2, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 一个随机数获得的函数
     *
     * @param range
     * @return
     */
    public static int getRandomInt(int range) {
        return MyRandom.getRandomInt(range);
    }

    /**
     * 判断一个区域在另一个区域中的关系 返回的是 外 内 交叉
     *
     * @param x
     * @param y
     * @param w
     * @param h
     * @param x1
     * @param y1
     * @param w1
     * @param h1
     * @return FIELD_IN:在区域内  FIELD_CROSS:交叉  FIELD_OUT:在区域外
     */
    public static int inField(int x, int y, int w, int h, int x1, int y1, int w1, int h1) {
        // FIELD_IN needs the first rectangle strictly inside the second: (5,5,10,10) in
        // (0,0,20,20) passes since 5 > 0 and 15 < 20. A shared edge fails that test and falls to
        // the inclusive overlap check, giving FIELD_CROSS.
        if (x > x1 && y > y1 && x + w < x1 + w1 && y + h < y1 + h1) {
            return FIELD_IN;
        } else if (x <= x1 + w1 && y <= y1 + h1 && x + w >= x1 && y + h >= y1) {
            return FIELD_CROSS;
        } else {
            return FIELD_OUT;
        }
    }

    /**
     * 判断一个点是否在一个区域中
     *
     * @param px
     * @param py
     * @param x
     * @param y
     * @param w
     * @param h
     * @return true:在区域内  false:不在
     */
    public static boolean inField(int px, int py, int x, int y, int w, int h) {
        // Bounds are inclusive on both ends, so a width of 10 covers x through x + 10.
        return (px >= x && px <= x + w && py >= y && py <= y + h);
    }

    public static boolean isNumic(char a) {
        return a >= '0' && a <= '9';
    }

    /**
     * 在一个区域中
     */
    public static final int FIELD_IN = 2;

    /**
     * 交叉
     */
    public static final int FIELD_CROSS = 4;

    /**
     * 在区域外
     */
    public static final int FIELD_OUT = 1;
}
