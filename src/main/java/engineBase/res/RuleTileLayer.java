/*
 * Holds one rule tile layer of a map and draws it in one of two modes: a whole grid read by
 * loadTiles into tiles, or a moving window of map areas held in rectDatas. In area mode,
 * loadRectBaseInfo reads the tile size and resource lists first. Each loadRectArea call decodes
 * one area into the three cache vectors, and flushRectInfo moves areas between that cache and the
 * window whenever the window origin changes. paint draws the grid whenever tiles is set and
 * otherwise the window, so an area layer must be flushed before it is painted. Packed positions
 * and cache keys keep a row in the high 16 bits and a column in the low 16 bits.
 */
package engineBase.res;

import engineBase.debug.Debug;
import engineBase.graphics.Graphics;
import engineBase.util.GameboxAPI;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Vector;

public class RuleTileLayer extends Res {

    private int tileW, tileH;
    private int row, col;
    /**
     * A negative value means an empty tile; any other value both selects the resource in
     * spliceRes[splice] and gives the block offset inside that resource (see paint).
     */
    private byte[][][] tiles;//[spliceCount][row][col]
    private short spliceResIds[][];
    /**
     * Parallel to spliceResIds; a slot stays null where its id is negative.
     */
    private Res spliceRes[][];
    /**
     * Window slot [0][0] holds the area at (curBufferStartRow, curBufferStartCol); a slot is null
     * if its area was in neither the old window nor the cache at the last flush.
     */
    private byte[][][][][] rectDatas;//[rectRow][rectCol][spliceIndex][lines][cells]
    /**
     * Each entry is the tile row and column of its area's top-left tile, e.g. 0x00040010 is row 4,
     * column 16.
     */
    private int[][] tilePosInfo;//左2字节纵索引、右2字节横索引
    /**
     * Area indices of the window origin, -1 until the first flush; paint uses them to find area
     * edges.
     */
    public short curBufferStartRow = -1, curBufferStartCol = -1;//当前地图区域起始的行列 
    /**
     * Parallel vectors: one index describes one area (packed area key, packed tile origin, tile
     * array); index 0 is the oldest entry.
     */
    private Vector cacheAreasKey = new Vector(), cacheAreasPos = new Vector(), cacheAreas = new Vector();

    public void setTileW(int tmp) {
        this.tileW = tmp;
    }

    public int getTileW() {
        return tileW;
    }

    public void setTileH(int tmp) {
        this.tileH = tmp;
    }

    public int getTileH() {
        return tileH;
    }

    public void setRow(int tmp) {
        this.row = tmp;
    }

    public int getRow() {
        return row;
    }

    public void setCol(int tmp) {
        this.col = tmp;
    }

    public int getCol() {
        return col;
    }

    public void setSpliceResIds(short tmp[][]) {
        spliceResIds = tmp;
    }

    public short[][] getSpliceResIds() {
        return spliceResIds;
    }

    public void setRectDatas(byte[][][][][] tmp) {
        rectDatas = tmp;
    }

    public byte[][][][][] getRectDatas() {
        return rectDatas;
    }

    /** 加载分区基本信息：图块尺寸与图块组合资源 */
    protected void loadRectBaseInfo(DataInputStream dis) throws IOException {
        tileW = dis.readShort();
        tileH = dis.readShort();
        byte splicCount = dis.readByte();//图块组合资源个数
        if (splicCount < 0) {
            throw new IOException("invalid splice count: " + splicCount);
        }
        // Only the first call builds the resource lists; later calls still consume the same bytes
        // so the stream stays aligned, but keep the lists already loaded.
        if (spliceResIds == null) {
            spliceResIds = new short[splicCount][];
            spliceRes = new Res[splicCount][];
            byte resTemp;
            for (int i = 0; i < splicCount; i++) {
                resTemp = dis.readByte();
                if (resTemp < 0) {
                    throw new IOException("invalid res count: " + resTemp);
                }
                spliceResIds[i] = new short[resTemp];
                spliceRes[i] = new Res[resTemp];
                for (int j = 0; j < resTemp; j++) {
                    spliceResIds[i][j] = dis.readShort();
                    if (spliceResIds[i][j] >= 0) {
                        // A negative id leaves a null slot, which both paint branches skip.
                        spliceRes[i][j] = ResManager.getRes(spliceResIds[i][j], true);
                    }
                }
            }
        } else {
            //不覆盖原有资源信息，仅跳过这部分数据
            int resCount;
            for (int i = 0; i < splicCount; i++) {
                resCount = dis.readByte();
                for (int j = 0; j < resCount; j++) {
                    dis.readShort();
                }
            }
        }
    }

    //加载图块层
    protected void loadTiles(DataInputStream dis) throws IOException {
        // Unlike loadRectBaseInfo, this always replaces the resource lists.
        tileW = dis.readShort();
        tileH = dis.readShort();
        
        row = dis.readShort();
        col = dis.readShort();
        if (row < 0 || col < 0) {
            throw new IOException("invalid tile layer size: " + row + "x" + col);
        }
        
        byte splicCount = dis.readByte(); //图块组合资源个数
        if (splicCount < 0) {
            throw new IOException("invalid splice count: " + splicCount);
        }
        spliceResIds = new short[splicCount][];
        spliceRes = new Res[splicCount][];
        for (int i = 0; i < splicCount; i++) {
            byte resCount = dis.readByte();
            if (resCount < 0) {
                throw new IOException("invalid res count: " + resCount);
            }
            spliceResIds[i] = new short[resCount];
            spliceRes[i] = new Res[resCount];
            for (int j = 0; j < resCount; j++) {
                spliceResIds[i][j] = dis.readShort();
                if (spliceResIds[i][j] >= 0) {
                    spliceRes[i][j] = ResManager.getRes(spliceResIds[i][j], true);
                }
            }
        }
        // The grid is read layer by layer, then row by row, one signed byte per tile; e.g. 2
        // layers of 10x20 tiles take 400 bytes.
        tiles = new byte[splicCount][row][col];
        for (int i = 0; i < splicCount; i++) {
            for (int m = 0; m < row; m++) {
                for (int n = 0; n < col; n++) {
                    tiles[i][m][n] = dis.readByte();
                }
            }
        }
    }

    //缓存分区信息 
    protected Vector loadRectArea(DataInputStream dis, int rectRow, int rectCol) throws IOException {
        // The header order is row (short), line count (byte), column (short), cell count (byte);
        // areaRow and areaCol are the area's top-left tile in the map, kept for paint.
        short areaRow = dis.readShort();
        byte areaLines = dis.readByte();
        short areaCol = dis.readShort();
        byte areaCells = dis.readByte();
        if (areaLines < 0 || areaCells < 0) {
            throw new IOException("invalid area size: " + areaLines + "x" + areaCells);
        }
        // Needs spliceResIds from an earlier loadRectBaseInfo or loadTiles.
        int spliceCount = spliceResIds.length;
        byte[][][] areaRectTiles = new byte[spliceCount][areaLines][areaCells];
        // With no resource lists, no cell data is read from the stream.
        if (spliceCount > 0) {
            //默认初始化-1；
            for (int m = 0; m < areaLines; m++) {
                for (int n = 0; n < areaCells; n++) {
                    for (int i = 0; i < spliceCount; i++) {
                        areaRectTiles[i][m][n] = -1;
                    }
                }
            }
            byte tmp;
            byte listCount;
            for (int m = 0; m < areaLines; m++) {
                for (int n = 0; n < areaCells; n++) {
                    // Each cell has a count and then that many entries; a layer not named keeps
                    // -1, and a later entry for the same layer overwrites an earlier one.
                    listCount = dis.readByte();
                    for (int j = 0; j < listCount; j++) {
                        tmp = dis.readByte();
                        // The top 3 bits pick the layer and the low 5 bits the index into that
                        // layer's resource list, e.g. 0x43 gives layer 2, index 3.
                        int spliceIdx = (tmp >> 5) & 7;
                        int frameIdx = tmp & 31;
                        // Entries pointing past the loaded lists are dropped.
                        if (spliceIdx >= spliceCount || frameIdx >= spliceResIds[spliceIdx].length) {
                            continue;
                        }
                        areaRectTiles[spliceIdx][m][n] = (byte) frameIdx;//后5位为资源内帧序号，前三位为资源序号
                    }
                }
            }
        }
        //把分区缓冲加入待清理队列
        cacheAreasKey.addElement(new Integer((rectRow << 16 & 0xffff0000) + (rectCol & 0xffff)));
        cacheAreasPos.addElement(new Integer((areaRow << 16 & 0xffff0000) + (areaCol & 0xffff)));
        cacheAreas.addElement(areaRectTiles);
        // Returns the live cache key vector, not a copy.
        return cacheAreasKey;
    }

    //刷新分区缓冲
    protected Vector flushRectInfo(int areaStartRow, int areaStartCol, int bufferStartRow, int bufferStartCol, int bufferRows, int bufferCols) {
        // The first call creates empty window arrays so there is something to swap out at the end.
        if (rectDatas == null) {
            //第一次，先创建数组内容
            int spliceCount = spliceResIds.length;
            rectDatas = new byte[bufferRows][bufferCols][spliceCount][][];
            tilePosInfo = new int[bufferRows][bufferCols];
        }

        //分区缓冲数据
        byte[][][][][] newRectDatas = new byte[bufferRows][bufferCols][spliceResIds.length][][];
        int newPosInfo[][] = new int[bufferRows][bufferCols];
        //标记原缓冲中被复用的分区
        byte[][] flagRectDatas = new byte[bufferRows][bufferCols];
        // New slot (i, n) receives area (areaStartRow + i, areaStartCol + n).
        for (int i = 0; i < bufferRows; i++) {
            for (int n = 0; n < bufferCols; n++) {//刷新的分区
                int rectRow = areaStartRow + i;
                int rectCol = areaStartCol + n;
                //先检测位置是否在原缓冲区域内
                if (bufferStartRow >= 0 && bufferStartCol >= 0 && rectRow >= bufferStartRow && rectRow < bufferStartRow + bufferRows && rectCol >= bufferStartCol && rectCol < bufferStartCol + bufferCols) {
                    //位置在原缓冲区域内，取原缓冲内容并做标记
                    newRectDatas[i][n] = rectDatas[rectRow - bufferStartRow][rectCol - bufferStartCol];
                    newPosInfo[i][n] = tilePosInfo[rectRow - bufferStartRow][rectCol - bufferStartCol];
                    // The flag is indexed by the old slot, so that the step below can find the old
                    // areas that were not reused.
                    flagRectDatas[rectRow - bufferStartRow][rectCol - bufferStartCol] = 1;
                } else {
                    //位置不在原缓冲内，从缓存队列中取
                    Integer areaKey = new Integer(((rectRow << 16 & 0xffff0000) + (rectCol & 0xffff)));
                    // An area taken into the window leaves the cache, so one area never sits in
                    // both.
                    if (cacheAreasKey.contains(areaKey)) {
                        //根据分区系键获取缓冲数据
                        int cacheIdx = cacheAreasKey.indexOf(areaKey);
                        newRectDatas[i][n] = (byte[][][]) cacheAreas.elementAt(cacheIdx);
                        newPosInfo[i][n] = ((Integer) cacheAreasPos.elementAt(cacheIdx)).intValue();
                        //删除已用缓冲
                        cacheAreasKey.removeElementAt(cacheIdx);
                        cacheAreasPos.removeElementAt(cacheIdx);
                        cacheAreas.removeElementAt(cacheIdx);
                    } else {
                        // The slot stays null with position 0; the area must have been cached by
                        // loadRectArea before this flush.
                        Debug.println("规则层刷新缓冲去错误");
                    }
                }
            }
        }

        //把原缓冲中未复用的数据加入待清理队列
        if (bufferStartRow >= 0 && bufferStartCol >= 0) {
            for (int i = 0; i < bufferRows; i++) {
                for (int n = 0; n < bufferCols; n++) {
                    if (flagRectDatas[i][n] == 0) {
                        Integer areaKey = new Integer(((bufferStartRow + i << 16 & 0xffff0000) + (bufferStartCol + n & 0xffff)));
                        int idx = cacheAreasKey.indexOf(areaKey);
                        if (idx >= 0) {//如果要存的数据已有就删除原先的
                            cacheAreasKey.removeElementAt(idx);
                            cacheAreasPos.removeElementAt(idx);
                            cacheAreas.removeElementAt(idx);
                        }
                        cacheAreasKey.addElement(areaKey);
                        cacheAreasPos.addElement(new Integer(tilePosInfo[i][n]));
                        cacheAreas.addElement(rectDatas[i][n]);
                    }
                }
            }
        }

        //超出缓存上限时移除最早加入的缓冲
        while (cacheAreasKey.size() > MapInfo.mapCacheMaxSize) {
            cacheAreasKey.removeElementAt(0);
            cacheAreasPos.removeElementAt(0);
            cacheAreas.removeElementAt(0);
        }
        rectDatas = null;
        tilePosInfo = null;
        rectDatas = newRectDatas;
        tilePosInfo = newPosInfo;
        // Narrowed to short, like the fields it sets.
        curBufferStartRow = (short) areaStartRow;
        curBufferStartCol = (short) areaStartCol;
        return cacheAreasKey;
    }

    //绘制图层
    protected void paint(Graphics g, int x, int y, int clipStartX, int clipStartY, int clipWidth, int clipHeight) {

        // The whole layer is clipped to the viewport at screen (x, y); clipStartX and clipStartY
        // are the map pixel offset of that viewport.
        g.setClip(x, y, clipWidth, clipHeight);
        // 绘制图块地图
        if (tiles != null) {
            // 可视化区域的索引
            int startColIndex = clipStartX / tileW;
            int startRowIndex = clipStartY / tileH;
            int endColIndex = startColIndex + GameboxAPI.divEnter(clipWidth, tileW);
            int endRowIndex = startRowIndex + GameboxAPI.divEnter(clipHeight, tileH);
            if (startColIndex < 0) {
                startColIndex = 0;
            }
            if (startRowIndex < 0) {
                startRowIndex = 0;
            }
            if (endColIndex >= col) {
                endColIndex = col - 1;
            }
            if (endRowIndex >= row) {
                endRowIndex = row - 1;
            }
            int drawStartX, drawStartY;
            int index;
            for (int splice = 0; splice < spliceResIds.length; splice++) {
                for (int i = startRowIndex; i <= endRowIndex; i++) {
                    for (int n = startColIndex; n <= endColIndex; n++) {
                        // 图块索引为负代表空图块
                        index = tiles[splice][i][n];
                        if (index < 0 || index >= spliceRes[splice].length || spliceRes[splice][index] == null) {
                            continue;
                        }
                        // The map offset inside the first tile shifts every tile left or up; e.g.
                        // with tileW 16, clipStartX 40 and x 0, tile 2 is drawn at -8 and tile 3
                        // at 8.
                        drawStartX = (n - startColIndex) * tileW + x - clipStartX % tileW;
                        drawStartY = (i - startRowIndex) * tileH + y - clipStartY % tileH;
                        // 设置剪切区域
                        int cx, cy, cwidth, cheight;
                        // The clip is the tile cell intersected with the viewport, so a resource
                        // larger than a tile draws only its own block.
                        cx = drawStartX > x ? drawStartX : x;
                        cy = drawStartY > y ? drawStartY : y;
                        cwidth = drawStartX + tileW < x + clipWidth ? tileW - (cx - drawStartX) : x + clipWidth - cx;
                        cheight = drawStartY + tileH < y + clipHeight ? tileH - (cy - drawStartY) : y + clipHeight - cy;
                        g.setClip(cx, cy, cwidth, cheight);

                        int resW = Res.getWidth(spliceRes[splice][index], 0);
                        // The number of tile-wide blocks across the resource, rounded up; e.g.
                        // width 48 with tileW 16 gives 3.
                        int resBlockW = resW / tileW + (resW % tileW == 0 ? 0 : 1);
                        // The tile value picks a block in row-major order; with 3 blocks per row,
                        // value 4 is block column 1, row 1, so the image is shifted left by tileW
                        // and up by tileH.
                        int anchorX = (tiles[splice][i][n] % resBlockW) * tileW;
                        int anchorY = (tiles[splice][i][n] / resBlockW) * tileH;
                        Res.draw(g, spliceRes[splice][index], drawStartX - anchorX, drawStartY - anchorY, 0);
                    }
                }
            }

        } // 绘制分区地图
        else {
            int rectAreaW = 0, rectAreaH = 0;
            int rectDraW = 0, rectDraH = 0;
            for (int rectRow = 0; rectRow < rectDatas.length; rectRow++) {
                for (int j = 0; j < rectDatas[rectRow].length; j++) {
                    byte[][][] rectRdata = rectDatas[rectRow][j];
                    // The area origin in map pixels: the low 16 bits are the tile column and the
                    // high 16 bits the tile row.
                    rectDraW = (tilePosInfo[rectRow][j] & 0xffff) * tileW;
                    rectDraH = ((tilePosInfo[rectRow][j] >>> 16) & 0xffff) * tileH;
                    for (int ss = 0; ss < rectRdata.length; ss++) {
                        for (int i = 0; i < rectRdata[ss].length; i++) {
                            for (int n = 0; n < rectRdata[ss][i].length; n++) {
                                if (rectRdata[ss][i][n] < 0) {
                                    continue;
                                }
                                rectAreaW = rectDraW + n * tileW;
                                rectAreaH = rectDraH + i * tileH;
                                //裁剪绘制区，仅绘制屏幕内矩形块
                                int state = GameboxAPI.inField(rectAreaW, rectAreaH, tileW, tileH, clipStartX, clipStartY, clipWidth, clipHeight);
                                // Only tiles for which GameboxAPI.inField returns 2 or 4 are
                                // drawn.
                                if (state == 2 || state == 4) {
                                    if (spliceResIds[ss][rectRdata[ss][i][n]] < 0) {
                                        continue;
                                    }
                                    //越过当前分区右边界或下边界（且不是最后一个分区）的图块跳过不绘制
                                    boolean isVisible = true;
                                    // Slot j's right edge is taken as (curBufferStartCol + j + 1)
                                    // * MapInfo.mapBufferW pixels, and a tile crossing it is
                                    // skipped unless the slot is in the window's last column; the
                                    // row test below works the same way.
                                    if (j < rectDatas[rectRow].length - 1 && rectAreaW + tileW > (curBufferStartCol + j + 1) * MapInfo.mapBufferW) {
                                        isVisible = false;
                                    }
                                    if (rectRow < rectDatas.length - 1 && rectAreaH + tileH > (curBufferStartRow + rectRow + 1) * MapInfo.mapBufferH) {
                                        isVisible = false;
                                    }
                                    if (!isVisible) {
                                        continue;
                                    }
                                    // Draws by resource id, converting map pixels to screen pixels
                                    // through the viewport offset.
                                    Res.draw(g, spliceResIds[ss][rectRdata[ss][i][n]], rectAreaW + x - clipStartX, rectAreaH + y - clipStartY, 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resets the clip to the largest short extent so later drawing is not held to the last
        // tile cell.
        g.setClip(0, 0, 32767, 32767);
    }

    protected void load(DataInputStream dis) throws IOException {
    }

    /**
     * 释放资源
     */
    public void destroy() {
    	
    }

    /**
     * 简化接口 绘制
     */
    public void draw(Graphics g, int x, int y, int anchor) {
    }

    public void drawEx(Graphics g, int x, int y, int anchor, int actionId, int frameId, int seqno) {
    }

}
