/*
 * Loads a tile map from a stream and draws it by cutting fixed-size cells out of one sheet image.
 * load reads the sheet id, an index colour, the grid size, the cell size and a data type. It then
 * fills the row-by-column byte grid, except for TYPE_RANDOM, where tiles is left unset. Each byte
 * names a cell on the sheet, counted left to right and then top to bottom. paint draws only the
 * grid cells under a viewport offset, while draw walks the whole grid and clips the full sheet to
 * each cell.
 */
package engineBase.res;

import engineBase.graphics.Graphics;
import engineBase.util.GameboxAPI;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * <p>
 * Title: TileLayer
 * </p>
 * <p>
 * Description:贴图层
 * </p>
 * 
 */
public class TileLayer extends Res {

	/** tiles矩阵 */
	public static final byte TYPE_MATRIX = 0;

	/** tiles随机数 */
	public static final byte TYPE_RANDOM = 1;

	/** 数据类型 */
	byte dataType = TYPE_MATRIX;

	/** 基本图片资源ID */
	short basePicID;

	/** 基本图片 */
	Png basePic;

	/** 索引色 */
	byte indexColor;

	/** 地图块矩阵 */
	byte[][] tiles;

	/** 块宽度 */
	int tileWidth = 16;

	/** 块高度 */
	int tileHeight = 16;

	/**
	 * Creates a new instance of TileLayer
	 */
	public TileLayer() {
	}

	/**
	 * 得到块宽度
	 * 
	 * @return 块宽度
	 */
	public int getTitleWidth() {

		return tileWidth;
	}

	/**
	 * 得到块高度
	 * 
	 * @return 块高度
	 */
	public int getTitleHeight() {

		return tileHeight;
	}

	/**
	 * 获取行数
	 * 
	 * @return int
	 */
	public int getRows() {
		return tiles.length;
	}

	/**
	 * 获取列数
	 * 
	 * @return int
	 */
	public int getCols() {
		// Reading row 0 gives the column count for every row because load allocates a rectangular
		// grid.
		return tiles[0].length;
	}

	/**
	 * 加载资源
	 * 
	 * @param _dis
	 * 
	 * @throws IOException
	 */
	protected void load(DataInputStream _dis) throws IOException {
		basePicID = _dis.readShort();
		indexColor = _dis.readByte();
		if (basePicID >= 0) {
			// A non-negative id loads the sheet now; a negative id leaves it null, and paint tries
			// again through ResManager.
			basePic = getPng(basePicID);
		} else {
			basePic = null;
		}
		short row = _dis.readShort();
		short col = _dis.readShort();
		tileWidth = _dis.readShort();
		tileHeight = _dis.readShort();
		dataType = _dis.readByte();
		// 随机类型不读取地图块信息
		if (dataType == TYPE_RANDOM) {
			return;
		}
		// 记录地图块信息
		tiles = new byte[row][col];
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				// read returns 0 to 255 for each byte, and the cast keeps only the low 8 bits, so
				// values above 127 are stored as negative bytes.
				tiles[i][j] = (byte) _dis.read();
			}
		}

	}

	/**
	 * 所占资源释放
	 * 
	 */
	@Override
	public void destroy() {
		if (basePic != null) {
			basePic.destroy();
			// After destroying the sheet, its entry is also dropped from ResManager by its id.
			ResManager.clearRes(basePic.id);
		}
	}

	/**
	 * 绘制tileLayer
	 * 
	 * @param _g
	 *            画笔
	 * @param _x
	 *            绘制的左上角x坐标
	 * @param _y
	 *            绘制的左上角y坐标
	 */
	protected void paint(Graphics _g, int _x, int _y, int viewPortX, int viewPortY, int viewPortWidth, int viewPortHeight) {

		// The sheet is fetched lazily when load left it null, and nothing is drawn without it;
		// maxTilePerRow below rounds the sheet width up, e.g. width 100 and tileWidth 16 give 6 +
		// 1 = 7.
		if (basePic == null && (basePic = ResManager.getPng(basePicID, false)) == null) {
			return;
		}
		// 一行最大贴图块数
		int maxTilePerRow = basePic.getWidth() / tileWidth + (basePic.getWidth() % tileWidth == 0 ? 0 : 1);
		// 初始绘制x坐标
		int sx = 0;
		// 初始绘制y坐标
		int sy = 0;
		// 屏幕上最多绘制块时,最宽块
		int maxWidthTileNum = (viewPortX / tileWidth);
		// 屏幕上最多绘制块时,最高块
		int maxHeightTileNum = (viewPortY / tileHeight);
		// 最右侧绘制块
		int rightSideTileNum = maxWidthTileNum + GameboxAPI.divEnter(viewPortWidth, tileWidth);
		// 最下侧绘制块
		int belowSideTileNum = maxHeightTileNum + GameboxAPI.divEnter(viewPortHeight, tileHeight);
		// The first column and row are clamped only after the last ones were derived from them,
		// and the last are clamped to the grid edge so the loops stay inside tiles.
		if (maxWidthTileNum < 0) {
			maxWidthTileNum = 0;
		}
		if (maxHeightTileNum < 0) {
			maxHeightTileNum = 0;
		}
		if (rightSideTileNum >= tiles[0].length) {
			rightSideTileNum = tiles[0].length - 1;
		}
		if (belowSideTileNum >= tiles.length) {
			belowSideTileNum = tiles.length - 1;
		}
		for (int j = maxHeightTileNum; j <= belowSideTileNum; j++) {
			for (int i = maxWidthTileNum; i <= rightSideTileNum; i++) {
				// Subtracting the viewport remainder lets the first tile start left of or above _x
				// when the view is mid-tile, e.g. viewPortX 40 with tileWidth 16 starts at column
				// 2, drawn at _x - 8.
				sx = (i - maxWidthTileNum) * tileWidth + _x - (viewPortX) % tileWidth;
				sy = (j - maxHeightTileNum) * tileHeight + _y - (viewPortY) % tileHeight;
				// Cell t sits at sheet column t % maxTilePerRow and row t / maxTilePerRow, so t =
				// 9 with 7 per row takes the source rectangle at (32, 16).
				drawRegion(_g, basePic.getImage(false), tileWidth * ((int) tiles[j][i] % maxTilePerRow), tileHeight * ((int) tiles[j][i] / maxTilePerRow), tileWidth, tileHeight, 0, sx, sy, 0);
			}
		}
		// Widens the clip again so drawing after this layer is not limited by a clip left behind.
		_g.setClip(0, 0, 32767, 32767);
	}

	/**
	 * 绘制tileLayer
	 * 
	 * @param _g
	 *            画笔
	 * @param _x
	 *            绘制的左上角x坐标
	 * @param _y
	 *            绘制的左上角y坐标
	 */
	@Override
	public void draw(Graphics _g, int _x, int _y, int _id) {
		// Unlike paint, draw does not try to reload a missing sheet.
		if (basePic == null) {
			return;
		}

		// 一行最大贴图块数
		int maxTilePerRow = basePic.getWidth() / tileWidth + (basePic.getWidth() % tileWidth == 0 ? 0 : 1);
		for (int j = 0; j < tiles.length; j++) {
			for (int i = 0; i < tiles[j].length; i++) {
				if (inField(_x, _y, i * tileWidth, j * tileHeight, tileWidth, tileHeight)) {

					// Each cell is clipped to its own screen rectangle and the whole sheet is
					// drawn offset so only the chosen cell shows: for i = 3, tile 9, 7 per row and
					// width 16, the sheet goes to 16 - _x, which puts its column-2 cell at 48 -
					// _x, inside the clip.
					_g.setClip(i * tileWidth - _x, j * tileHeight - _y, tileWidth, tileHeight);
					basePic.draw(_g, tileWidth * i - ((int) tiles[j][i] % maxTilePerRow) * tileWidth - _x, tileHeight * j - ((int) tiles[j][i] / maxTilePerRow) * tileHeight - _y, indexColor, -1, 0, true);
				}
			}
		}
	}

	@Override
	public void drawEx(Graphics g, int _x, int _y, int regionW, int regionH, int anchor, int transform) {
	}

	public void draw(Graphics _g, int _x, int _y, int _id, Vector _absoluteX) {

	}

}
