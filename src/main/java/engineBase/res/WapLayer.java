/*
 * Holds a window of path-line data around the current map view, draws it, and keeps areas that
 * scroll out in a bounded cache. loadRectArea reads one area of cell bytes and appends it to three
 * parallel vectors: a packed map key, a packed start position and the byte grid. These stay
 * aligned by index because every add and remove touches all three. flushRectInfo rebuilds the
 * areaRow by areaCol window for a new origin, reusing overlapping areas, taking new ones from the
 * cache and caching those that leave. paint draws each nonzero cell with an image chosen through
 * bufferPathLineResIds.
 */
package engineBase.res;

import engineBase.debug.Debug;
import engineBase.graphics.Graphics;
import engineBase.util.GameboxAPI;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public class WapLayer extends Res {

	/** Y轴间距数，也是画布剪切区域的Y轴基数 */
	private short tileH;

	/** X轴间距数，也是画布剪切区域的X轴基数 */
	private short tileW;

	/** 地图的行 */
	private short row;

	/** 地图的列 */
	private short col;

	/** 路径数据 */
	private byte[][][][] rectDatas;

	/** 路径数据图片id列 */
	private static short[] bufferPathLineResIds = { 16, 15, 13, 14, 17, 18 };

	/** 城市资源id */
	private static short cityResId;

	/**
	 * Map row and column of the window origin, written by flushRectInfo and used by paint to find
	 * neighbouring buffer edges; -1 until the first flush.
	 */
	public short curBufferStartRow = -1;

	public short curBufferStartCol = -1;

	/** 缓存的矩形数据key值 */
	private Vector cacheAreasKey = new Vector();

	/** 缓存矩形数据位置 */
	private Vector cacheAreasPos = new Vector();

	/** 缓存矩形数据 */
	private Vector cacheAreas = new Vector();

	/** 每个矩形都有个位置信息 */
	private int[][] tilePosInfo;

	/** 唯一构造函数 */
	public WapLayer() {
	}

	public void setTileW(int value) {
		tileW = (short) value;
	}

	public int getTileW() {
		return (int) tileW;
	}

	public void setTileH(int value) {
		tileH = (short) value;
	}

	public int getTileH() {
		return (int) tileH;
	}

	public void setRow(int value) {
		row = (short) value;
	}

	public int getRow() {
		return (int) row;
	}

	public void setCol(int value) {
		col = (short) value;
	}

	public int getCol() {
		return (int) col;
	}

	public static void setCachePathLineResIds(short[] value) {
		bufferPathLineResIds = value;
	}

	public static short[] getCachePathLineResIds() {
		return bufferPathLineResIds;
	}

	public static void setCityResId(short value) {
		cityResId = value;
	}

	public void setCachePathLines(byte[][][][] value) {
		rectDatas = value;
	}

	public byte[][][][] getCachePathLines() {
		return rectDatas;
	}

	/**
	 * 
	 * @param _dis
	 * @throws IOException
	 */
	protected void loadRectBaseInfo(DataInputStream _dis) throws IOException {
		// paint uses tileW as the horizontal step and half of tileH as the vertical step.
		tileW = _dis.readShort();
		tileH = _dis.readShort();
	}

	/**
	 * 
	 * @param _dis
	 * @param _row
	 * @param _col
	 * @return
	 * @throws IOException
	 */
	protected Vector loadRectArea(DataInputStream _dis, int _row, int _col) throws IOException {
		short areaRow = _dis.readShort();
		byte areaLines = _dis.readByte();
		short areaCol = _dis.readShort();
		byte areaCells = _dis.readByte();
		// Area is indexed [line][cell], as paint walks it, [row][column].
		byte[][] area = new byte[areaLines][areaCells];
		for (int i = 0; i < areaLines; i++) {
			for (int j = 0; j < areaCells; j++) {
				area[i][j] = _dis.readByte();
			}
		}
		// Packs the first row high and the first column low, the same 16/16 layout that paint unpacks from tilePosInfo.
		cacheAreasPos.addElement(new Integer(((areaRow << 16) & 0xffff0000) + ((areaCol) & 0x0000ffff)));
		cacheAreas.addElement(area);
		// The key packs the map row and column passed in, e.g. row 3 and column 5 give 0x00030005;
		// it is appended without checking for an existing key, so indexOf later finds the earliest
		// entry.
		cacheAreasKey.addElement(new Integer(((_row << 16) & 0xffff0000) + ((_col) & 0x0000ffff)));
		// Returns the key vector itself rather than a copy.
		return cacheAreasKey;
	}

	/**
	 * 
	 * @param _g
	 * @param _x
	 * @param _y
	 * @param _tmpSclip_x
	 * @param _tmpSclip_y
	 * @param visibleW
	 * @param visibleH
	 */
	protected void paint(Graphics _g, int _x, int _y, int _tmpSclip_x, int _tmpSclip_y, int visibleW, int visibleH) {
		_g.setClip(_x, _y, visibleW, visibleH);
		for (int i = 0; i < rectDatas.length; i++) {
			for (int j = 0; j < rectDatas[i].length; j++) {
				// 绘制路径数据
				byte[][] rectData = rectDatas[i][j];
				// The low 16 bits give the first column and the high bits the first row, and rows
				// advance by half a tile height, so tileW 32, tileH 16 and 0x00020003 start the
				// area at (96, 16).
				int rectDataStartX = (tilePosInfo[i][j] & 0x0000ffff) * tileW;
				int rectDataStartY = ((tilePosInfo[i][j] >>> 16) & 0x0000ffff) * (tileH / 2);

				for (int k1 = 0; k1 < rectData.length; k1++) {
					for (int k2 = 0; k2 < rectData[k1].length; k2++) {
						// Cell value v picks bufferPathLineResIds[v - 1], so 0 and negative values
						// draw nothing; with the default table, 3 selects res 13.
						int tmpResIndex = rectData[k1][k2] - 1;
						if (tmpResIndex < 0) {
							continue;
						}
						int tmpX = rectDataStartX + k2 * tileW;
						int tmpY = rectDataStartY + k1 * (tileH / 2);
						// The visibility check gets a box two tiles wide and one tall, and the
						// cell is drawn only when it returns 2 or 4.
						int visibleInfo = GameboxAPI.inField(tmpX, tmpY, tileW * 2, tileH, _tmpSclip_x, _tmpSclip_y, visibleW, visibleH);
						int nextTileXPos = curBufferStartCol + j + 1;
						int nextTileYPos = curBufferStartRow + i + 1;
						if (visibleInfo == 2 || visibleInfo == 4) {
							short resId = bufferPathLineResIds[tmpResIndex];
							if (resId >= 0 && getRes(resId) instanceof Png) {
								// Except in the last buffer column or row, a cell is skipped once
								// tmpX plus half a tile passes (curBufferStartCol + j + 1) *
								// MapInfo.mapBufferW, or tmpY plus half a tile passes the matching
								// bottom edge.
								boolean isDraw = true;
								// 超出右侧相邻缓冲区的不绘制
								if (j < rectDatas[i].length - 1 && tmpX + (tileW / 2) > nextTileXPos * MapInfo.mapBufferW) {
									isDraw = false;
								}
								// 超出下方相邻缓冲区的不绘制
								if (i < rectDatas.length - 1 && tmpY + (tileH / 2) > nextTileYPos * MapInfo.mapBufferH) {
									isDraw = false;
								}
								if (isDraw) {
									// Map coordinates become screen coordinates by subtracting the
									// visible origin and adding the draw position.
									Res.draw(_g, resId, tmpX + _x - _tmpSclip_x, tmpY + _y - _tmpSclip_y, 0);
								}
							}
						}
					}

				}
			}

		}
		_g.setClip(0, 0, 32767, 32767);
	}

	/**
	 * 加载地图矩形区域数据
	 * 
	 * @param beginDom 当前横坐标，基于(0,0)点 <br/>
	 *            设置当前缓冲区域时，使用像素 <br/>
	 *            其它情况下以图块计算
	 * @param beginDiag 当前纵坐标，基于(0,0)点 <br/>
	 *            设置当前缓冲区域时，使用像素 <br/>
	 *            其它情况下以图块计算
	 * @param lastBeginDom 上次设置缓冲数据坐标X
	 * @param lastBeginDiag 上次设置缓冲数据坐标Y
	 * @param areaRow 缓冲区Y轴基数
	 * @param areaCol 缓冲区X轴基数
	 * @return 返回矩形数据容器Vector
	 */
	protected Vector flushRectInfo(int beginDom, int beginDiag, int lastBeginDom, int lastBeginDiag, int areaRow, int areaCol) {
		// On the first call, the old window is a set of null slots of the new size.
		if (rectDatas == null) {
			rectDatas = new byte[areaRow][areaCol][][];
			tilePosInfo = new int[areaRow][areaCol];
		}
		byte[][][][] tmpRectDatas = new byte[areaRow][areaCol][][];
		int[][] tmpTilePosInfo = new int[areaRow][areaCol];
		byte[][] remained = new byte[areaRow][areaCol];
		// 首先进行缓冲区数据拷贝
		for (int i = 0; i < areaRow; i++) {
			for (int j = 0; j < areaCol; j++) {
				int tmpI = beginDom + i;
				int tmpJ = beginDiag + j;
				// A slot comes from the cache when there is no previous window or its map position
				// lies outside it; otherwise it is copied from the old arrays at its offset.
				// Moving a 3 by 3 window from (0,0) to (1,0), new rows 0 and 1 come from old rows
				// 1 and 2, and new row 2 comes from the cache.
				if (lastBeginDom < 0 || lastBeginDiag < 0 || tmpI < lastBeginDom || tmpI >= (lastBeginDom + areaRow) || tmpJ < lastBeginDiag
						|| tmpJ >= (lastBeginDiag + areaCol)) {
					Integer cachKey = new Integer(((tmpI << 16) & 0xffff0000) + ((tmpJ) & 0x0000ffff));
					if (cacheAreasKey.contains(cachKey)) {
						int cacheIndex = cacheAreasKey.indexOf(cachKey);
						tmpRectDatas[i][j] = (byte[][]) cacheAreas.elementAt(cacheIndex);
						tmpTilePosInfo[i][j] = ((Integer) cacheAreasPos.elementAt(cacheIndex)).intValue();
						// 只要拷贝后的位置索引正确，源标示就可以删除
						cacheAreasKey.removeElementAt(cacheIndex);
						cacheAreasPos.removeElementAt(cacheIndex);
						cacheAreas.removeElementAt(cacheIndex);
					} else {
						// A miss only logs, and the slot stays null.
						Debug.println("wap层次刷新缓冲数据错误！");
					}
				} else {
					tmpRectDatas[i][j] = rectDatas[tmpI - lastBeginDom][tmpJ - lastBeginDiag];
					tmpTilePosInfo[i][j] = tilePosInfo[tmpI - lastBeginDom][tmpJ - lastBeginDiag];
					// remained is indexed by old position, so the next pass can tell which old
					// slots are still in use.
					remained[tmpI - lastBeginDom][tmpJ - lastBeginDiag] = 1;
				}
			}
		}
		if (lastBeginDom >= 0 && lastBeginDiag >= 0) {
			// 其次，将未保留的数据保存入cache
			for (int i = 0; i < areaRow; i++) {
				for (int j = 0; j < areaCol; j++) {
					// Each old slot not carried over is cached under its map key, after removing
					// any entry with that key so keys stay unique; in the example, old row 0
					// becomes keys (0,0) to (0,2).
					if (remained[i][j] != 1) {
						int cachKey = -1;
						cachKey = (lastBeginDom + i) << 16 & 0xffff0000;
						cachKey += (lastBeginDiag + j) & 0x0000ffff;
						int index = cacheAreasKey.indexOf(new Integer(cachKey));
						if (index >= 0) {
							cacheAreasKey.removeElementAt(index);
							cacheAreasPos.removeElementAt(index);
							cacheAreas.removeElementAt(index);
						}
						cacheAreasKey.addElement(new Integer(cachKey));
						cacheAreasPos.addElement(new Integer(tilePosInfo[i][j]));
						cacheAreas.addElement(rectDatas[i][j]);
					}
				}
			}
		} // else 地图刚刚初始化，没有可以直接cache的数据！
		int cacheMaxSize = MapInfo.mapCacheMaxSize;
		// Entries are appended at the end, so trimming from index 0 drops the oldest first until
		// the size is at most MapInfo.mapCacheMaxSize.
		while (cacheAreasKey.size() > cacheMaxSize) {
			cacheAreasKey.removeElementAt(0);
			cacheAreasPos.removeElementAt(0);
			cacheAreas.removeElementAt(0);
		}
		rectDatas = null;
		tilePosInfo = null;
		// The swap comes after caching because the caching pass reads the old arrays.
		rectDatas = tmpRectDatas;
		tilePosInfo = tmpTilePosInfo;
		curBufferStartRow = (short) beginDom;
		curBufferStartCol = (short) beginDiag;
		return cacheAreasKey;
	}

	@Override
	public void destroy() {
	}

	@Override
	public void draw(Graphics _g, int _x, int _y, int _id) {
	}

	@Override
	public void drawEx(Graphics g, int _x, int _y, int regionW, int regionH, int anchor, int transform) {
	}

	/**
	 * load()
	 * 
	 * @param _dis
	 * @throws IOException
	 */
	protected void load(DataInputStream _dis) throws IOException {

	}
}
