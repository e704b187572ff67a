/*
 * Static helpers for scripts: screen size, the clock and calendar fields, debug output, numeric
 * and character checks on strings, SMS sending, opening a URL through an Android intent, exiting,
 * rectangle tests, and URL encoding and decoding. getField reuses one Date and one Calendar kept
 * in static fields. The last SMS thread is also kept in a static field so getSmsResult can poll
 * it.
 */
package scriptAPI.baseAPI;

import android.content.Intent;
import android.net.Uri;

import engineBase.debug.Debug;
import engineBase.main.SysDef;
import engineBase.util.GameboxAPI;
import engineBase.util.SendSmsThread;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;

import main.MainCanvas;

public class BaseUtil {
    /**
     * These values match the java.util.Calendar field numbers, so they can be passed straight to
     * getField.
     */
    public static final int HOUR_OF_DAY = 11;
    public static final int MINUTE = 12;
    public static final int SECOND = 13;
    public static final int DAY_OF_MONTH = 5;
    public static final int MONTH = 2;
    public static final int YEAR = 1;

    public static int getScreenW() {
        return SysDef.SCREEN_W;
    }

    public static int getScreenH() {
        return SysDef.SCREEN_H;
    }

    public static long getCurTime() {
        return System.currentTimeMillis();
    }

    /**
     * Created on the first getField call and reused after that, so every call shares the same
     * instances.
     */
    static Calendar calendar;
    static Date date;

    /**
     * The month is raised by one so January reads as 1 instead of Calendar's 0. Other fields are
     * returned as Calendar gives them.
     */
    public static int getField(long time, int field) {
        if (date == null) {
            date = new Date(time);
            calendar = Calendar.getInstance();
        } else {
            date.setTime(time);
        }


        calendar.setTime(date);
        int ret = calendar.get(field);
        if (field == Calendar.MONTH) {
            ret++;
        }
        return ret;
    }

    public static void println(String text) {
        Debug.println(text);
    }

    public static void print(String text) {
        Debug.print(text);
    }

    /**
     * Keeps only the first 9 characters so the result fits in an int. "1234567890" parses as
     * 123456789. Non-numeric text throws NumberFormatException.
     */
    public static int intValue(String value) {
        if (value.length() > 9) {
            value = value.substring(0, 9);
        }
        return Integer.parseInt(value);
    }

    /**
     * Parses base 16, so "ff" gives 255.
     */
    public static int int16Value(String value) {
        return Integer.valueOf(value, 16);
    }

    public static long longValue(String value) {
        return Long.parseLong(value);
    }

    /**
     * Empty input is false. Only ASCII '0' to '9' pass, so "12a" is false.
     */
    public static boolean isDigital(String value) {
        if (value.length() == 0) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            byte b = value.getBytes()[i];
            if (b < '0' || b > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike isDigital, an empty string counts as true. Only ASCII letters and digits pass.
     */
    public static boolean isDigitalOrEn(String value) {
        if (value.length() == 0) {
            return true;
        }

        for (int i = 0; i < value.length(); i++) {
            byte b = value.getBytes()[i];
            if ((b < '0' || b > '9') && (b < 'a' || b > 'z') && (b < 'A' || b > 'Z')) {
                return false;
            }
        }
        return true;
    }

    /**
     * False if either side is null, even when both are null.
     */
    public static boolean equals(Object a, Object b) {
        if (a == null || b == null) {
            return false;
        }
        return a.equals(b);
    }

    private static SendSmsThread sst;

    /**
     * Each call replaces the stored thread, so getSmsResult reports only the most recent send.
     */
    public static void sendSms(String num, String text, int service) {
        sst = new SendSmsThread(num, text, service);
        sst.send();
    }

    /**
     * -1 means no SMS has been sent yet.
     */
    public static byte getSmsResult() {
        if (sst != null) {
            return sst.getResult();
        }
        return -1;
    }

    public static void browseURL(String url) {
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        MainCanvas mc = MainCanvas.getInstance();
        mc.getContext().startActivity(it);
    }

    public static void exit() {
        MainCanvas.getInstance();
        MainCanvas.exit();
    }

    public static int inField(int src_x, int src_y, int src_w, int src_h, int rect_x, int rect_y, int rect_w, int rect_h) {
        return GameboxAPI.inField(src_x, src_y, src_w, src_h, rect_x, rect_y, rect_w, rect_h);
    }

    /**
     * Swaps the single character at index for value, which may be any length. "abc", 1, "XY" gives
     * "aXYc". An index outside the string returns an unchanged copy.
     */
    public static String replace(String org, int index, String value) {
        String ret = "";
        char[] temp = org.toCharArray();
        for (int i = 0; i < temp.length; i++) {
            if (i == index) {
                ret += value;
            } else {
                ret += String.valueOf(temp[i]);
            }
        }
        return ret;
    }

    /**
     * Null input or a decoding failure gives an empty string.
     */
    public static String toString(byte[] datas) {
        if (datas != null) {
            try {
                String temp = new String(datas, "utf-8");
                return temp;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * On failure the input is returned unchanged. urlEncode does the same.
     */
    public static String urlDecode(String str) {
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    @Deprecated
    public static String md5(String str) {
        if (str == null || str.trim().length() <= 0) {
            return null;
        }
        return "";
    }

    /**
     * Returns the index of the first array element equal to the given string,
     * or -1 if there is none.
     */
    public static int isConstain(String str_temp, String[] temp) {
        // A null search string returns -1 without scanning, and null array elements are skipped.
        if (str_temp != null) {
            for (int i = 0; i < temp.length; i++) {
                if (temp[i] != null && temp[i].equals(str_temp)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Both edges are inclusive, so x = 10 with startX 0 and w 10 counts as inside.
     */
    public static boolean inField(int x, int y, int startX, int startY, int w, int h) {

        return (x >= startX && x <= startX + w && y >= startY && y <= startY
                + h);
    }
}
