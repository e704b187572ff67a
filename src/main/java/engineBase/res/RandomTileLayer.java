/*
 * Draws a tile layer in one of two modes. When loadTiles has filled the whole-map tiles grid,
 * paint draws straight from that grid. Otherwise paint draws the buffer areas held in rectDatas.
 * In buffered mode, loadRectArea pushes each area it reads into three parallel cache vectors.
 * flushRectInfo then moves areas between that cache and the current window, so it must run before
 * paint can use rectDatas and tilePosInfo. Tile values below zero mark empty cells and are never
 * drawn.
 */
package engineBase.res;

import engineBase.debug.Debug;
import engineBase.graphics.Graphics;
import engineBase.util.GameboxAPI;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * 随机图层
 * @see TileLayer
 */
public class RandomTileLayer extends Res
{
	/**  记录瓦片序号 */
	private byte[][] tiles;
	
	/**  每条边的瓦片总数  */
	private int row;
	private int col;
	
	/**  砖块拼接资源列表  */
	private short[] spliceResIds;
	/**
	 * Parallel to spliceResIds: entry i is the resource fetched for id i. Whole-map paint draws
	 * from this array, while buffered paint draws by the id.
	 */
	private Res[] spliceRes;
	
	/**  地图显示区内的瓦片列表  */
	private byte[][][][] rectDatas;
	
	/**
	 *  瓦片偏移,x(col),y(row)
	 *  对应了缓冲区内的每一格在地图中的缓冲区标号, 用于确定显示位置
	 */
	private int[][] tilePosInfo;
	
	/** 当前地图缓冲区的左上角对应的地图缓冲区位置 */
	public short curBufferStartRow = -1;
	/**
	 * Both stay -1 until the first flushRectInfo. Buffered paint multiplies them by the MapInfo
	 * buffer sizes to find each buffer's right and bottom edge.
	 */
	public short curBufferStartCol = -1;
	
	/**  每个瓦片的宽高  */
	private int tileW;
	private int tileH;
	
	public void setTileW(int tempTileW)
	{
		this.tileW = tempTileW;
	}
	
	public int getTileW()
	{
		return tileW;
	}
	
	public void setTileH(int tempTileH)
	{
		this.tileH = tempTileH;
	}
	
	public int getTileH()
	{
		return tileH;
	}
	
	public void setRow(int tempRow)
	{
		this.row = tempRow;
	}
	
	public int getRow()
	{
		return row;
	}
	
	public void setCol(int tempCol)
	{
		this.col = tempCol;
	}
	
	public int getCol()
	{
		return col;
	}
	
	/**
	 * 设置缓存集合
	 * @param datas  缓存集合
	 */
	public void setCacheDatas(byte[][][][] datas)
	{
		this.rectDatas = datas;
	}
	
	public byte[][][][] getCacheDatas()
	{
		return rectDatas;
	}

	/**
	 * Only the first call fills the splice arrays. Later calls still read and discard the ids, so
	 * the stream stays positioned at the data that follows.
	 */
	protected void loadRectBaseInfo(DataInputStream ds) throws IOException
	{
		this.tileW = ds.readShort();
		this.tileH = ds.readShort();
		
		/** 砖块列表 */
		byte size = ds.readByte();
		// 正常情况下，所有区域应该适用一套拼接资源列表
		if (spliceResIds == null)
		{
			spliceResIds = new short[size];
			spliceRes = new Res[size];
			for (int i = 0; i < size; ++i)
			{
				spliceResIds[i] = ds.readShort();
				spliceRes[i] = ResManager.getRes(spliceResIds[i], true);
			}
		}
		else
		{
			for (int i = 0; i < size; ++i)
			{
				ds.readShort();
			}
		}
	}
	
	/**
	 * Stream layout: tileW, tileH, row and col as shorts, then a byte count of short resource ids,
	 * then row*col tile bytes in row-major order. For example, row 2 and col 3 fills
	 * tiles[0][0..2] and then tiles[1][0..2]. Unlike loadRectBaseInfo, it always replaces the
	 * resource list.
	 */
	protected void loadTiles(DataInputStream ds) throws IOException
	{
		
		this.tileW = ds.readShort();
		this.tileH = ds.readShort();
		/** 地图的格子数 */
		this.row = ds.readShort();
		this.col = ds.readShort();
		/** 砖块列表 */
		byte size = ds.readByte();
		spliceResIds = new short[size];
		spliceRes = new Res[size];
		for (int i = 0; i < size; ++i)
		{
			spliceResIds[i] = ds.readShort();
			spliceRes[i] = ResManager.getRes(spliceResIds[i], true);
		}
		tiles = new byte[row][col];
		for (int y = 0; y < row; ++y)
		{
			for (int x = 0; x < col; ++x)
			{
				tiles[y][x] = ds.readByte();
			}
		}
	}
	
	/**
	 * 从数据流中读取一个矩形区域的信息
	 * @param ds  数据流
	 * @param bufferH  区域所在缓冲区的行号
	 * @param bufferW  区域所在缓冲区的列号
	 * @return  缓存关键字集合
	 * @throws IOException
	 */
	protected Vector loadRectArea(DataInputStream ds, int bufferH, int bufferW) throws IOException
	{
		// 获取区域偏移
		int tileCol = ds.readShort();
		int rows = ds.readByte();
		int tileRow = ds.readShort();
		int cols = ds.readByte();
		// 读入区域数据
		byte[][] datas = new byte[rows][cols];
		for (int y = 0; y < rows; ++y)
		{
			for (int x = 0; x < cols; ++x)
			{
				datas[y][x] = ds.readByte();
			}
		}
		// 进行缓存入队
		cacheAreasKey.addElement(new Integer(((bufferH << 16) & 0xffff0000) + (bufferW & 0x0000ffff)));
		// The first short read goes to the high 16 bits and the second to the low 16. Paint uses
		// the low half times tileW as the area's x origin and the high half times tileH as its y
		// origin. Example: 4 then 10 packs to 0x0004000A, which with 16-pixel tiles places the
		// area 160 px right and 64 px down.
		cacheAreasPos.addElement(new Integer(((tileCol << 16) & 0xffff0000) + (tileRow & 0x0000ffff)));
		cacheAreas.addElement(datas);
		return cacheAreasKey;
	}
	
	/** 参照地图格式
	 * 对应位置的无资源标记是-1 */
	protected void paint(Graphics graph, int x, int y, int viewX, int viewY, int w, int h)
	{
		graph.setClip(x, y, w, h);
		if (tiles != null)
		{
			// The start index comes from the view origin. The end index adds GameboxAPI.divEnter
			// of the view size, and both are then clamped so indexing stays inside the grid.
			int tempColVal = viewX / tileW;
			int tempRowVal = viewY / tileH;
			int endColVal = tempColVal + GameboxAPI.divEnter(w, tileW);
			int endRowVal = tempRowVal + GameboxAPI.divEnter(h, tileH);
			if (tempColVal < 0)
			{
				tempColVal = 0;
			}
			if (tempRowVal < 0)
			{
				tempRowVal = 0;
			}
			if (endColVal >= tiles[0].length)
			{
				endColVal = tiles[0].length - 1;
			}
			if (endRowVal >= tiles.length)
			{
				endRowVal = tiles.length - 1;
			}
			
			for (int ty = tempRowVal; ty <= endRowVal; ty++)
			{
				for (int tx = tempColVal; tx <= endColVal; tx++)
				{
					// Subtracting the view's pixel remainder lets a partly scrolled first tile
					// start left of x. Example: viewX 37 with tileW 16 gives start column 2 and
					// remainder 5, so column 2 lands at x-5.
					int tempX = (tx - tempColVal) * tileW + x - (viewX % tileW);
					int tempY = (ty - tempRowVal) * tileH + y - (viewY % tileH);
					
					int clipX = (tempX > x) ? tempX : x;
					int clipY = (tempY > y) ? tempY : y;
					int clipW = (tempX + tileW) < (x + w) ? (tileW - (clipX - tempX)) : ((x + w) - clipX);
					int clipH = (tempY + tileH) < (y + h) ? (tileH - (clipY - tempY)) : ((y + h) - clipY);
					graph.setClip(clipX, clipY, clipW, clipH); 
					// 修正显示位置
					if (tiles[ty][tx] < 0)
					{
						continue;
					}
					// The tile value picks both the resource and a cell in it. imgCol is the
					// resource width in tiles, rounded up, and the whole image is shifted so that
					// cell sits under the per-tile clip. Example: imgW 40, tileW 16 gives imgCol
					// 3; value 4 gives cutX 1 and cutY 1, so the image is drawn 16 px left and
					// tileH px up.
					int imgW = Res.getWidth(spliceRes[tiles[ty][tx]], 0);
					int imgCol = (imgW / tileW)  + (((imgW % tileW) == 0) ? 0 : 1);
					int cutX = tiles[ty][tx] % imgCol;
					int cutY = tiles[ty][tx] / imgCol;
					Res.draw(graph, spliceRes[tiles[ty][tx]] , tempX - cutX * tileW, tempY - cutY * tileH, Res.TRANS_NONE);
				}
			}
		}
		else
		{
			// 绘制所有缓存
			for (int r = 0; r < rectDatas.length; ++r)
			{
				for (int c = 0; c < rectDatas[r].length; ++c)
				{
					byte[][] data = rectDatas[r][c];
					// 修正缓冲区关键字和偏移的差
					int bAcx = (tilePosInfo[r][c] & 0x0000ffff) * tileW;
					int bAcy = (tilePosInfo[r][c] >>> 16) * tileH;
					for (int ty = 0; ty < data.length; ++ty)
					{
						for (int tx = 0; tx < data[ty].length; ++tx)
						{
							byte index = data[ty][tx];
							if (index < 0)
							{
								continue;
							}
							int offX = bAcx + tx * tileW;
							int offY = bAcy + ty * tileH;
							int status = GameboxAPI.inField(offX, offY, tileW, tileH, viewX, viewY, w, h);
							if (status == 2 || status == 4)
							{
								// Here the tile value indexes the id list, and the id is drawn
								// through Res.draw, which looks the resource up via ResManager.
								short spriteIndex = spliceResIds[index];
								if (spriteIndex < 0)
								{
									// 如果是空图块则跳过
									continue;
								}
								// 额外判断图块是否越过缓冲区右侧或下侧的边界
								boolean allowDraw = true;
								// A tile that reaches past the right or bottom edge of its buffer
								// is dropped, except in the window's last column or row. Example:
								// with mapBufferW 240, curBufferStartCol 0 and c 0, a tile at offX
								// 232 with tileW 16 ends at 248, which is over 240, so it is
								// skipped.
								if (c < rectDatas[r].length - 1
										&& offX + tileW > (curBufferStartCol + c + 1) * MapInfo.mapBufferW)
								{
									allowDraw = false;
								}
								if (r < rectDatas.length - 1)
								{
									if (offY + tileH > (curBufferStartRow + r + 1) * MapInfo.mapBufferH)
									{
										allowDraw = false;
									}
								}
								if (allowDraw)
								{
									Res.draw(graph, spriteIndex , offX + x - viewX, offY + y - viewY, Res.TRANS_NONE);
								}
							}
						}
					}
				}
			}
		}
		graph.setClip(0, 0, 32767, 32767);
	}
	
	/** 缓存部分 ----------------------------*/
	private Vector cacheAreasKey = new Vector(); // 高16位保存行号Y，低16位保存列号X
	/**  因为在使用的数组中保留了区域，这里需要额外保留区域的偏移量  */
	// 偏移信息按块记录，高16位为缓冲区号row，低16位为列号col
	private Vector cacheAreasPos = new Vector();
	private Vector cacheAreas = new Vector();
	
	/**
	 * Moves the window of buffer areas so it starts at (row, col); negative oldRow or oldCol mean
	 * there is no previous window. Each new slot is taken from the old window if the two overlap,
	 * or else moved out of the cache. A slot found in neither place logs a message and stays null.
	 * Old areas that are not reused go into the cache under their old keys, and the cache is
	 * trimmed from its oldest end.
	 */
	protected Vector flushRectInfo(int row, int col, int oldRow, int oldCol, int rowNum, int colNum)
	{
		if (this.rectDatas == null)
		{
			rectDatas = new byte[rowNum][colNum][][];
			tilePosInfo = new int[rowNum][colNum]; 
		}
		byte[][][][] newRectDatas = new byte[rowNum][colNum][][];
		int[][] newTilePosInfo = new int[rowNum][colNum];
		// 标记数组，标记哪些区域用到了，哪些区域不需要的
		byte[][] sign = new byte[rowNum][colNum];
		for (int ry = 0; ry < rowNum; ++ry)
		{
			for (int rx = 0; rx < colNum; ++rx)
			{
				// Because + binds tighter than <<, row + ry is shifted as a whole, which matches
				// the key packing in loadRectArea.
				Integer keyVal = new Integer(((row + ry << 16) & 0xffff0000) + ((col + rx) & 0x0000ffff));
				if (oldRow >= 0 && oldCol >= 0 && row + ry >= oldRow && row + ry < oldRow + rowNum && col + rx >= oldCol && col + rx < oldCol + colNum)
				{
					// 满足条件，直接使用
					newRectDatas[ry][rx] = rectDatas[row + ry - oldRow][col + rx - oldCol];
					newTilePosInfo[ry][rx] = tilePosInfo[row + ry - oldRow][col + rx - oldCol];
					sign[row + ry - oldRow][col + rx - oldCol] = 1;
				}
				else if (cacheAreasKey.contains(keyVal))
				{
					// 在缓存中能找到，则直接使用，这种情况下旧的必然没使用，所以不需要取旧屏标记
					int index = cacheAreasKey.indexOf(keyVal);
					// 找到后，将该内容移到新的数组内容中，并移除缓存中对应的内容
					newRectDatas[ry][rx] = (byte[][]) cacheAreas.elementAt(index);
					newTilePosInfo[ry][rx] = ((Integer)cacheAreasPos.elementAt(index)).intValue();
					// 删除该项缓存，注意关键字、位置和数据都要删除
					cacheAreasKey.removeElementAt(index);
					cacheAreasPos.removeElementAt(index);
					cacheAreas.removeElementAt(index);
				}
				else
				{
					// 缓存命中失败！
					Debug.println("随机层刷新缓冲区错误！");
				}
			}
		}
		// 数据取出后再统一入队
		if (oldRow >= 0 && oldCol >= 0)
		{
			// Example: a 3 by 3 window moving from column 2 to column 3 reuses old columns 1 and
			// 2. Old column 0 stays unmarked and is cached with (oldRow + ry) in the high half and
			// 2 in the low half.
			for (int ry = 0; ry < rowNum; ++ry)
			{
				for (int rx = 0; rx < colNum; ++rx)
				{
					if (sign[ry][rx] == 0)
					{
						// 该区域未被使用过，因此将原有区域加入缓存, 缓存关键字入队
						int key = ((oldRow + ry << 16) & 0xffff0000) + ((oldCol + rx) & 0x0000ffff);
						Integer keyVal = new Integer(key);
						int index = cacheAreasKey.indexOf(keyVal);
						if (index >= 0)
						{
							// 如果已存在，则更新缓存
							cacheAreasKey.removeElementAt(index);
							cacheAreasPos.removeElementAt(index);
							cacheAreas.removeElementAt(index);
						}
						cacheAreasKey.addElement(keyVal);
						cacheAreasPos.addElement(new Integer(tilePosInfo[ry][rx]));
						cacheAreas.addElement(rectDatas[ry][rx]);
					}
				}
			}
		}
		// 判断缓存区容量
		int cacheNum = MapInfo.mapCacheMaxSize;
		// Index 0 holds the oldest entry, so eviction removes entries from the front until the
		// count is within MapInfo.mapCacheMaxSize.
		while (cacheAreasKey.size() > cacheNum)
		{
			cacheAreasKey.removeElementAt(0);
			cacheAreasPos.removeElementAt(0);
			cacheAreas.removeElementAt(0);
		}
		// 设置数据
		rectDatas = null;
		tilePosInfo = null;
		rectDatas = newRectDatas;
		tilePosInfo = newTilePosInfo;
		// 更新游标行列
		curBufferStartRow = (short) row;
		curBufferStartCol = (short) col;
		return cacheAreasKey;
	}

	protected void load(DataInputStream ds) throws IOException
	{
	}

	public void draw(Graphics g, int x, int y, int trans)
	{
	}

	public void drawEx(Graphics g, int x, int y, int viewX, int viewY, int w, int h)
	{
	}
	
	public void destroy()
	{
	}
}
