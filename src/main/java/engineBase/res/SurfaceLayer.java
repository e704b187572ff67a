/*
 * Holds a ground layer of map elements and draws the visible ones in one of two modes; each
 * element points at a sprite or PNG resource. In the flat mode, load reads every element up front,
 * and paint or draw test each one against the view. In the cached mode, loadRectArea stores
 * per-block element lists in two parallel vectors keyed by packed column and row. flushRectInfo
 * then moves a width-by-height window of blocks into rectDatas, taking blocks from that cache and
 * returning displaced ones to it, and paintRect walks the window. setIsCache picks which path
 * paint takes.
 */
package engineBase.res;

import engineBase.debug.Debug;
import engineBase.gameUnit.Sprite;
import engineBase.graphics.Graphics;
import engineBase.util.GameboxAPI;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

/**
 * 地表层
 * 
 */
public class SurfaceLayer extends Res {

    /**
     * One row per element: resource id, series, x, y and draw flag, in that order.
     */
    short[][] refs;
    /**
     * Palette index per element, passed to Png.draw.
     */
    byte[] colorIndex;
    /**
     * Sprite per SpriteInfo element, created in load or lazily on first draw; it stays null for
     * PNG elements.
     */
    Sprite sprs[];
    /**
     * Resolved resource per element; a null entry is looked up again on every paint or draw until
     * it resolves.
     */
    Res[] refRes;
    /**
     * Start of the current block window, set by flushRectInfo and used by paintRect for its
     * overlap test.
     */
    public short curBufferStartRow;
    public short curBufferStartCol;
    /**
     * Parallel to cacheAreas: the same index holds a packed block key here and that block's
     * element array there, so every insert and removal must touch both. Lower indices are older,
     * which the trim in flushRectInfo relies on.
     */
    private Vector cacheAreasKey;
    private Vector cacheAreas;
    /**
     * Indexed [w][h][element][field]; the fields are resource id, x, y and a packed series/frame
     * value.
     */
    protected short[][][][] rectDatas; // 每块地图的数据
    /**
     * When true, paint hands over to paintRect instead of walking refs.
     */
    boolean isCache;

    public SurfaceLayer() {
        // -1 until flushRectInfo records a window.
        curBufferStartRow = -1;
        curBufferStartCol = -1;
        cacheAreasKey = new Vector();
        cacheAreas = new Vector();
    }

    protected void setIsCache(boolean isCache) {
        this.isCache = isCache;
    }

    /**
     * 载入
     */
    protected void load(DataInputStream dis) throws IOException {
        dis.readShort();// w 无用
        dis.readShort();// h 无用
        // Element count; it sizes all four per-element arrays.
        short dataLen = dis.readShort();
        refRes = new Res[dataLen];
        refs = new short[dataLen][5];
        colorIndex = new byte[dataLen];
        sprs = new Sprite[dataLen];
        for (int i = 0; i < refs.length; i++) {
            refs[i][0] = dis.readShort();// 引用RES的id
            colorIndex[i] = dis.readByte();
            refRes[i] = getRes(refs[i][0]); // 取对应id的资源
            refs[i][1] = dis.readByte();
            refs[i][2] = dis.readShort();
            refs[i][3] = dis.readShort();
            refs[i][4] = dis.readByte();
            
            // 初始化每个元素对应的精灵
            if (refRes[i] instanceof SpriteInfo) {
                // 随机初始化一帧
                Random r = new Random();
                int fSize = ((SpriteInfo) refRes[i]).getSeriesSize(refs[i][1]);
                sprs[i] = new Sprite((SpriteInfo) refRes[i], refs[i][2], refs[i][3]);
                // The unsigned shift clears the sign bit, so the modulo yields 0..fSize-1; for
                // example, fSize 4 gives a random starting frame from 0 to 3.
                short frameIndex = (short) ((r.nextInt() >>> 1) % fSize);
                sprs[i].showFrame(refs[i][1], frameIndex);
            }
        }

    }

    /**
     * Reads one block's element list (id, x, y, packed series/frame byte), appends it to the cache
     * under its block key and returns the key vector itself.
     */
    protected Vector loadRectArea(DataInputStream dis, int col, int row) throws IOException {
        short refLength = dis.readShort();
        short[][] ref = new short[refLength][4];
        for (int i = 0; i < refLength; i++) {
            ref[i][0] = dis.readShort();
            ref[i][1] = dis.readShort();
            ref[i][2] = dis.readShort();
            ref[i][3] = dis.readByte();
        }
        // 高16位为col，低16位为row
        int key = ((col << 16) & 0xffff0000) + (row & 0xffff);
        cacheAreasKey.addElement(new Integer(key));
        cacheAreas.addElement(ref);
        return cacheAreasKey;
    }

    /**
     * 释放资源
     */
    @Override
    public void destroy() {
        // Destroys each resolved resource and drops it from ResManager by id; elements not yet
        // resolved are skipped.
        for (int i = 0; i < refRes.length; i++) {
            if (refRes[i] != null) {
                refRes[i].destroy();
                ResManager.clearRes(refRes[i].id);
            }
        }
    }

    @Override
    public void drawEx(Graphics g, int x, int y, int drawX, int drawY, int clipW, int clipH) {

    }

    /**
     * Clips to the target rectangle at (baseX, baseY), then draws each element whose box meets the
     * world view (drawX, drawY, clipW, clipH). World x maps to screen x + baseX - drawX; for
     * example, an element at 100 with drawX 80 and baseX 10 lands at 30.
     */
    protected void paint(Graphics g, int baseX, int baseY, int drawX, int drawY, int clipW, int clipH) {
        if (isCache) {
            paintRect(g, baseX, baseY, drawX, drawY, clipW, clipH);
            return;
        }
        g.setClip(baseX, baseY, clipW, clipH);
        for (int i = 0; i < refs.length; i++) {
            if (refRes[i] == null) {
                // Lazy lookup; a resource that is still missing is skipped for this frame and
                // retried on the next one.
                refRes[i] = ResManager.getRes(refs[i][0], false);
                if (refRes[i] == null) {
                    continue;
                }
            }
            if (refRes[i] instanceof SpriteInfo) {
                SpriteInfo si = (SpriteInfo) refRes[i];
                // Top-left of the series box: the anchor minus the series base offset.
                int x = refs[i][2] - si.getBaseX_series(refs[i][1]);
                int y = refs[i][3] - si.getBaseY_series(refs[i][1]);
                int _w = si.getWidth(refs[i][1]);
                int _h = si.getHeight(refs[i][1]);
                if (sprs[i] == null) {
                    sprs[i] = new Sprite(si, refs[i][2], refs[i][3]);
                }
                // 绘制边界是相对baseX,baseY计算的
                int rect = GameboxAPI.inField(x, y, _w, _h, drawX, drawY, clipW, clipH);
                // Only codes 2 and 4 from inField lead to a draw.
                if (rect == 2 || rect == 4) {
                    sprs[i].move(refs[i][2] + baseX - drawX, refs[i][3] + baseY - drawY);
                    sprs[i].play(refs[i][1], -1);
                    sprs[i].draw(g, refs[i][4]);
                }
            } else if (refRes[i] instanceof Png) {
                Png png = (Png) refRes[i];
                int rect = GameboxAPI.inField(refs[i][2], refs[i][3], png.getSelRefInfo(refs[i][1])[2], png.getSelRefInfo(refs[i][1])[3], drawX, drawY, clipW,
                        clipH);
                if (rect == 2 || rect == 4) {
                    ((Png) refRes[i]).draw(g, refs[i][2] + baseX - drawX, refs[i][3] + baseY - drawY, colorIndex[i], refs[i][1], refs[i][4], true);
                }
            }
        }
        // The clip is widened back to the full short range so later drawing is not cut.
        g.setClip(0, 0, 32767, 32767);
    }

    /**
     * 绘自身坐标
     */
    @Override
    public void draw(Graphics g, int clipX, int clipY, int flag) {
        // Same walk as paint, with four differences: the view is tested with the inherited inField
        // against (clipX, clipY), and PNGs are placed at their position minus the clip origin.
        // Sprites are also advanced with run(), and they are drawn where the Sprite already
        // stands, with no move and no clip.
        for (int i = 0; i < refs.length; i++) {
            if (refRes[i] == null) {
                refRes[i] = ResManager.getRes(refs[i][0], false);
                if (refRes[i] == null) {
                    continue;
                }
            }
            if (refRes[i] instanceof SpriteInfo) {
                SpriteInfo si = (SpriteInfo) refRes[i];
                int x = refs[i][2] - si.getBaseX_series(refs[i][1]);
                int y = refs[i][3] - si.getBaseY_series(refs[i][1]);
                int _w = si.getWidth(refs[i][1]);
                int _h = si.getHeight(refs[i][1]);
                if (sprs[i] == null) {
                    sprs[i] = new Sprite(si, refs[i][2], refs[i][3]);
                }
                boolean rect = inField(clipX, clipY, x, y, _w, _h);
                if (rect) {
                    sprs[i].play(refs[i][1], -1);
                    sprs[i].run();
                    sprs[i].draw(g, refs[i][4]);
                }
            } else if (refRes[i] instanceof Png) {
                Png png = (Png) refRes[i];
                boolean rect = inField(clipX, clipY, refs[i][2], refs[i][3], png.getSelRefInfo(refs[i][1])[2], png.getSelRefInfo(refs[i][1])[3]);
                if (rect) {
                    ((Png) refRes[i]).draw(g, refs[i][2] - clipX, refs[i][3] - clipY, colorIndex[i], refs[i][1], refs[i][4], true);
                }
            }
        }

    }

    /**
     * Rebuilds the width-by-height block window whose first cell is (preRow, preCol); preRow steps
     * along the first index and fills the high half of the key, and preCol steps along the second.
     * Cells that were inside the old window at (lastRow, lastCol) come from rectDatas and the rest
     * come from the cache, so loadRectArea must already have stored those blocks. A negative
     * lastRow or lastCol means there is no old window.
     */
    protected Vector flushRectInfo(int preRow, int preCol, int lastRow, int lastCol, int width, int height) {
        if (rectDatas == null) {
            rectDatas = new short[width][height][][];
        }
        short[][][][] newAreaInfo = new short[width][height][][];
        // 标记旧缓冲区中被复用的块
        byte[][] test = new byte[width][height];

        // For example, take a 3x3 window moving from (0,0) to (1,0): new cells at w=0 and w=1
        // reuse old columns 1 and 2, w=2 (col 3) comes from the cache, and old column 0 stays
        // unmarked in test.
        for (int w = 0; w < width; w++) {
            for (int h = 0; h < height; h++) {
                int col = preRow + w;
                int row = preCol + h;
                if (lastRow >= 0 && lastCol >= 0 && col >= lastRow && col < lastRow + width && row >= lastCol && row < lastCol + height) {
                    newAreaInfo[w][h] = rectDatas[col - lastRow][row - lastCol];
                    test[col - lastRow][row - lastCol] = 1;
                } else {
                    int key = ((col << 16) & 0xffff0000) + (row & 0xffff);
                    Integer _key = new Integer(key);
                    // A cache hit is removed, so a block sits in either the window or the cache,
                    // not both.
                    if (cacheAreasKey.contains(_key)) {
                        int oldIndex = cacheAreasKey.indexOf(_key);
                        newAreaInfo[w][h] = (short[][]) cacheAreas.elementAt(oldIndex);
                        cacheAreasKey.removeElementAt(oldIndex);
                        cacheAreas.removeElementAt(oldIndex);
                    } else {
                        // The cell stays null when its block was never loaded.
                        Debug.println("地表层刷新数据错误！");
                    }
                }
            }
        }
        // 未被复用的旧块放回缓存
        if (lastRow >= 0 && lastCol >= 0) {
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    if (test[i][j] == 0) {
                        int key = (((lastRow + i) << 16) & 0xffff0000) + ((lastCol + j) & 0xffff);
                        Integer _key = new Integer(key);
                        // Any entry under the same key is removed first, so the key appears once
                        // and the block becomes the newest entry.
                        int oldIndex = cacheAreasKey.indexOf(_key);
                        if (oldIndex >= 0) {
                            cacheAreasKey.removeElementAt(oldIndex);
                            cacheAreas.removeElementAt(oldIndex);
                        }
                        cacheAreasKey.addElement(_key);
                        cacheAreas.addElement(rectDatas[i][j]);
                    }
                }
            }
        }
        int cacheNum = MapInfo.mapCacheMaxSize;
        // Evicts from the front (the oldest keys) until the cache holds at most mapCacheMaxSize
        // blocks.
        while (cacheAreasKey.size() > cacheNum) {
            cacheAreasKey.removeElementAt(0);
            cacheAreas.removeElementAt(0);
        }
        rectDatas = null;
        rectDatas = newAreaInfo;
        // This recorded start is what paintRect uses to find block boundaries.
        curBufferStartRow = (short) preRow;
        curBufferStartCol = (short) preCol;
        return cacheAreasKey;
    }

    /**
     * Draws every element of every block in the window; it does nothing until flushRectInfo has
     * built one.
     */
    protected void paintRect(Graphics g, int baseX, int baseY, int drawX, int drawY, int clipW, int clipH) {
        if (rectDatas == null) {
            return;
        }
        g.setClip(baseX, baseY, clipW, clipH);
        for (int w = 0; w < rectDatas.length; w++) {
            for (int h = 0; h < rectDatas[w].length; h++) {
                short[][] data = rectDatas[w][h];
                for (int i = 0; i < data.length; i++) {
                    short id = data[i][0];
                    short px = data[i][1];
                    short py = data[i][2];
                    // The low 3 bits are the frame index and the next 5 are the series; for
                    // example, 43 (0b101011) gives series 5 and index 3.
                    int series = (data[i][3] >>> 3) & 0x1f;
                    int index = data[i][3] & 0x7;

                    Res res = ResManager.getRes(id, true);
                    if (res != null) {
                        if (res instanceof SpriteInfo) {
                            SpriteInfo si = (SpriteInfo) res;
                            short basex = si.getBaseX_series(series);
                            short basey = si.getBaseY_series(series);
                            int width = si.getWidth(series);
                            int height = si.getHeight(series);

                            // Visibility uses this base-offset box, while drawing passes the
                            // anchor px, py.
                            int x = px - basex;
                            int y = py - basey;

                            int rect = GameboxAPI.inField(x, y, width, height, drawX, drawY, clipW, clipH);
                            if (rect == 2 || rect == 4) {
                                // 起点落在前面块中的元素不再绘制
                                boolean canPaint=true;
                                if (h>0) {
                                    // For example, with curBufferStartCol 2, h 1 and mapBufferW 64
                                    // the threshold is 192, so an element at x 180 is skipped
                                    // here. Block index h is compared against x, and w against y.
                                    if (x<(curBufferStartCol + h) * MapInfo.mapBufferW) {
                                        canPaint=false;
                                    }
                                } 
                                if (w>0) {
                                    if (y<(curBufferStartRow + w) * MapInfo.mapBufferH) {
                                        canPaint=false;
                                    }
                                }
                                if (canPaint) {
                                    si.draw(g, px + baseX - drawX, py + baseY - drawY, index);
                                }
                            }
                        } else if (res instanceof Png) {
                            Png png = ((Png) res);                                                        
                            // PNG boxes use the whole image size at px, py, with no base offset.
                            int rect = GameboxAPI.inField(px, py, png.getWidth(), png.getHeight(), drawX, drawY, clipW, clipH);
                            if (rect == 2 || rect == 4) {
                                boolean canPaint=true;
                                if (h>0) {
                                    if (px<(curBufferStartCol + h) * MapInfo.mapBufferW) {
                                        canPaint=false;
                                    }
                                } 
                                if (w>0) {
                                    if (py<(curBufferStartRow + w) * MapInfo.mapBufferH) {
                                        canPaint=false;
                                    }
                                }
                                if (canPaint) {
                                    png.draw(g, px + baseX - drawX, py + baseY - drawY, index);
                                }
                            }
                        }
                    }
                }
            }
        }
        g.setClip(0, 0, 32767, 32767);
    }
}
