/*
 * Parses a sprite resource from one stream: an image with sub-rectangles, then series of frames.
 * It draws a frame by placing each part's sub-rectangle relative to the series base point through
 * the embedded Png.
 */
package engineBase.res;

import engineBase.graphics.Graphics;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * 精灵资源：一张带子区域的图（同 IMAGE），若干动作系列，每个系列若干帧，每帧若干部件
 * 数据格式（见 load）：图（同 Png 的 IMAGE）, short 每帧延迟, byte 系列数, 每个系列：
 * short 宽,高,基点x,基点y, byte 帧数, 每帧 byte 部件数, 每个部件 short 子区域,x,y
 */
public class SpriteInfo extends Res {
	// 系列列表，每个元素为该系列的帧列表(Vector)，每帧为部件数组 short[n][3]：子区域, x, y
	public Vector frames = new Vector();
	// 每帧延迟（毫秒）
	public int delay;
	// 部件所在的图
	Png png = new Png(RES_TYPE_IMAGE);
	// 每个系列的 {宽, 高, 基点x, 基点y}
	short[][] seriesInfo;

	public void load(DataInputStream ds) throws IOException {
		// Order matters: the embedded Png reads the image block first, and the delay and series
		// data follow in the same stream.
		png.loadNormalImage(ds);
		delay = ds.readShort();
		seriesInfo = new short[ds.readByte()][4];
		for (int s = 0; s < seriesInfo.length; s++) {
			for (int i = 0; i < 4; i++) {
				seriesInfo[s][i] = ds.readShort();
			}
			Vector series = new Vector();
			byte frameNum = ds.readByte();
			for (int f = 0; f < frameNum; f++) {
				short[][] parts = new short[ds.readByte()][3];
				for (int p = 0; p < parts.length; p++) {
					for (int i = 0; i < 3; i++) {
						parts[p][i] = ds.readShort();
					}
				}
				series.addElement(parts);
			}
			frames.addElement(series);
		}
	}

	public int getWidth(int series) {
		return seriesInfo[series][0];
	}

	public int getHeight(int series) {
		return seriesInfo[series][1];
	}

	public short getBaseX_series(int series) {
		return seriesInfo[series][2];
	}

	public short getBaseY_series(int series) {
		return seriesInfo[series][3];
	}

	public int getSeriesSize(int series) {
		return ((Vector) frames.elementAt(series)).size();
	}

	/**
	 * 在基点(x,y)绘制系列series的第frame帧；trans为翻转（1上下，2左右，3两者），在系列的外框内翻转
	 */
	@Override
	public void drawEx(Graphics g, int x, int y, int colorIndex, int series, int frame, int trans) {
		short[][] parts = (short[][]) ((Vector) frames.elementAt(series)).elementAt(frame);
		short[] info = seriesInfo[series];
		// Parts are positioned from the series' top-left corner, found by subtracting the base
		// point from (x, y).
		int left = x - info[2];
		int top = y - info[3];
		for (int i = 0; i < parts.length; i++) {
			short[] rect = png.getSelRefInfo(parts[i][0]);
			int px = parts[i][1];
			int py = parts[i][2];
			if ((trans & 2) != 0) {
				// Mirroring happens within the series box. For width 64, a part at 10 with a
				// 20-wide rectangle lands at 64 - 10 - 20 = 34. The same trans is passed on, so
				// the part image itself is flipped too.
				px = info[0] - px - rect[2];
			}
			if ((trans & 1) != 0) {
				py = info[1] - py - rect[3];
			}
			png.draw(g, left + px, top + py, colorIndex, parts[i][0], trans, true);
		}
	}

	@Override
	public void draw(Graphics g, int x, int y, int trans) {
		// Draws frame 0 of series 0 in the default colour.
		drawEx(g, x, y, -1, 0, 0, trans);
	}

	@Override
	public void destroy() {
		png.clearImage();
	}
}
