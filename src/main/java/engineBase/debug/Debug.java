/*
 * Collects frame-rate, skipped-frame and heap-use figures and shows them as an on-screen overlay,
 * and offers console logging that only runs when isDebug is set. run() is meant to be called once
 * per frame: it counts frames, and once more than a second has passed it computes the frame rate,
 * samples the heap, rebuilds the three cached text lines if any figure changed and raises isDirty.
 * skipFrame() adds to a counter that each such window resets. draw paints the cached lines plus
 * the free-form debug string, and getRefreshWidth/getRefreshHeight size the area they cover.
 */
package engineBase.debug;

import engineBase.graphics.Font;
import engineBase.graphics.Graphics;

import java.util.Vector;

//////////////////////////////////////////////////////////////

//功能：输出调试和取资信息


////////////////////////////////////////////////////////////
public class Debug {
	private static String FPS = "FPS:";
	private static String SkipFrame = "SkipFrame:";
	private static int bakFps;
	private static int bakSkipFrame;
	private static int fps;
	private static int x = 0;
	private static int y = 20;
	private static long fpsCount;
	private static long fpsSTime = System.currentTimeMillis();
	private static long skipFrameCount;
	/**
	 * Set to true by run whenever the overlay text was rebuilt; nothing in this class clears it.
	 */
	public static boolean isDirty;

	/**
	 * Counts within the current one-second window only, because run zeroes the counter after each
	 * window.
	 */
	public static void skipFrame() {
		skipFrameCount++;
	}

	/**
	 * Rows are spaced by the font height from (0, 20): memory at y, fps at y+h, skipped frames at
	 * y+2h, debug at y+3h. Lines are null until the first window closes, so they draw as empty
	 * strings.
	 */
	public static void draw(Graphics g) {
		g.setFont(font);
		g.setColor(16777215);
		g.drawString(memoryDec == null ? "" : memoryDec, x, y, 0);
		g.drawString(fpsDec == null ? "" : fpsDec, x, y + font.getHeight(), 0);
		g.drawString(skipFrameDec == null ? "" : skipFrameDec, x,
				y + font.getHeight() * 2, 0);
		g.drawString(String.valueOf(debug), x, y + font.getHeight() * 3, 0);
	}

	/**
	 * Forces a collection first so the figure reflects live data; used heap is total minus free
	 * memory.
	 */
	public final static long getMemUse() {
		System.gc();
		return Runtime.getRuntime().totalMemory()
				- Runtime.getRuntime().freeMemory();
	}

	public static final long MemUse = 544616L;

	private static String UseMemory = "使用内存:"; // "\u4f7f\u7528\u5185\u5b58:"

	private static long useMemory;
	public static boolean isDebug = false;
	public static String debug = "";
	private static long bakUseMemory;
	static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);
	private static String memoryDec;

	private static String fpsDec;
	private static String skipFrameDec;

	/**
	 * Never narrower than 120; otherwise 30 plus the wider of the memory and fps lines, e.g.
	 * widths 100 and 80 give max(120, 130) = 130.
	 */
	public static int getRefreshWidth() {
		return Math.max(
				120,
				30 + Math.max(font.stringWidth(memoryDec == null ? "" : memoryDec),
						font.stringWidth(fpsDec == null ? "" : fpsDec)));
	}

	public static int getRefreshHeight() {
		return 45;
	}

	/**
	 * The frame is counted before the elapsed time is checked, so it is part of the window.
	 * Example: 59 frames in 1005 ms gives 1000*59/1005 = 58 by integer division; the window must
	 * exceed 1000 ms, not merely reach it.
	 */
	public static void run() {
		bakFps = fps;
		bakUseMemory = useMemory;
		fpsCount++;
		long l1 = System.currentTimeMillis() - fpsSTime;
		if (l1 > 1000) {
			fps = (int) (1000 * fpsCount / l1);
			fpsCount = 0;
			fpsSTime = System.currentTimeMillis();
			// The strings are rebuilt only when heap use, frame rate or skip count differs from
			// the values compared here, so unchanged figures leave the text and isDirty alone.
			if ((useMemory = Runtime.getRuntime().totalMemory()
					- Runtime.getRuntime().freeMemory()) != bakUseMemory
					|| bakFps != fps || bakSkipFrame != skipFrameCount) {
				memoryDec = UseMemory.concat(String.valueOf(useMemory));
				fpsDec = FPS.concat(String.valueOf(fps));
				skipFrameDec = SkipFrame.concat(String.valueOf(skipFrameCount));
				isDirty = true;
			}
			// Reset whether or not the text changed, so the shown count is per window.
			skipFrameCount = 0;
		}
	}

	// 用来调试时打印错误消息
	public static Vector debugStrs = new Vector();

	/**
	 * Keeps at most 100 messages by dropping index 0, the oldest, once the Vector grows past that.
	 */
	public static final void println(String msg) {
		if (isDebug) {
			System.out.println(msg);
			debugStrs.addElement(msg);
			if (debugStrs.size() > 100)
				debugStrs.removeElementAt(0);
		}
	}

	public static final void println() {
		if (isDebug) {
			System.out.println();
		}
	}

	public static final void print(String s) {
		if (isDebug) {
			System.out.print(s);
		}
	}

	public static final void println(long lo) {
		if (isDebug) {
			System.out.print(lo);
		}
	}

	public static final void println(Object lo) {
		if (isDebug) {
			System.out.print(lo);
		}
	}

	/**
	 * Each element goes on its own line; passing null throws only when isDebug is set, since the
	 * array is touched only inside the check.
	 */
	public static final void println(String[] a) {
		if (isDebug) {
			for (int i = 0; i < a.length; i++) {
				System.out.println(a[i]);
			}
		}
	}

	/**
	 * Integer division rounds the byte count down to whole kilobytes.
	 */
	public static final void printTotalMemory() {
		if (isDebug) {
			System.out.println("Total Memory = "
					+ (Runtime.getRuntime().totalMemory() / 1024) + "(K byte)");
		}
	}

	public static final void printFreeMemory() {
		if (isDebug) {
			System.out.println("Free Memory = "
					+ (Runtime.getRuntime().freeMemory() / 1024) + "(K byte)");
		}
	}
}
