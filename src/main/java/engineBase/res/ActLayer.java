/*
 * Keeps a layer's placed animations in up to five draw levels. Each level is a pair of parallel
 * vectors: one holds entries (a Sprite, or the raw short[4] record while ResManager has no
 * resource for its id), the other holds a flip byte at the same index. load reads the records and
 * flushBaseAct builds a y-ordered base list from them. resetLayer copies that list into the level
 * set by setBaseActLevel, and addToLayer inserts further sprites. run advances sprites and
 * resolves raw records, and draw paints the visible levels from level 0 upward.
 */
package engineBase.res;

import engineBase.gameUnit.Sprite;
import engineBase.graphics.Graphics;
import engineBase.util.GameboxAPI;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Hashtable;
import java.util.Vector;

public class ActLayer extends SurfaceLayer {
    public static final int LEVELMAX = 5;
    /**
     * Maps a level number (Integer) to its Vector of entries. allFlips holds the matching
     * flip-byte Vector under the same key, and the two must keep the same length and order.
     */
    Hashtable allActs = new Hashtable();
    Hashtable allFlips = new Hashtable();
    private int baseLevel;
    /**
     * The y-ordered base entries built by flushBaseAct and kept across resetLayer calls; baseFlips
     * runs parallel to it.
     */
    Vector baseActs = new Vector();
    Vector baseFlips = new Vector();
    /**
     * Per-level hide flag: 1 makes run and draw skip the level, and the default 0 lets it be
     * processed.
     */
    private byte[] isLevelDraw = new byte[5];

    protected void load(DataInputStream dis) throws IOException {
        int i;

        dis.readShort();
        dis.readShort();
        short rectSize = dis.readShort();
        if (rectSize < 0) {
            throw new IOException("invalid act count: " + rectSize);
        }
        this.refRes = new Res[rectSize];
        this.refs = (short[][]) Array.newInstance(short.class, new int[]{rectSize, 4});
        this.colorIndex = new byte[rectSize];
        this.sprs = new Sprite[rectSize];
        for (i = 0; i < this.refs.length; i++) {
            this.refs[i][0] = dis.readShort();
            this.colorIndex[i] = dis.readByte();
            this.refRes[i] = ResManager.getRes(this.refs[i][0], false);
            byte tmpseries = dis.readByte();
            this.refs[i][1] = dis.readShort();
            this.refs[i][2] = dis.readShort();
            byte tmpflips = dis.readByte();
            // The series sits above the low three bits that hold the flips. Series 2 with flips 1
            // packs to 17, which sort and run read back as 17>>>3&31 = 2 and 17&7 = 1.
            this.refs[i][3] = (short) ((tmpseries << 3) + tmpflips);
        }
        flushBaseAct();
    }

    /**
     * canDraw true stores 0 and false stores 1. Levels of 5 or more are ignored, and a negative
     * level throws ArrayIndexOutOfBoundsException.
     */
    protected void setLevelShowInfo(int level, boolean canDraw) {
        if (level < this.isLevelDraw.length) {
            this.isLevelDraw[level] = canDraw ? (byte) 0 : (byte) 1;
        }
    }

    public short[][][][] getRectDatas() {
        return this.rectDatas;
    }

    /**
     * Rebuilds baseActs from the loaded records, or from rectDatas when isCache is set. sort must
     * still see the old baseActs, because it takes matching sprites out of it for reuse, so the
     * lists are swapped only at the end. Old sprites left unmatched are dropped.
     */
    public void flushBaseAct() {
        int i;
        int j;
        Vector tmpActs = new Vector();
        Vector tmpFlips = new Vector();
        if (!this.isCache) {
            for (i = 0; i < this.refs.length; i++) {
                sort(tmpActs, tmpFlips, this.refs[i]);
            }
            // The load-time arrays are released once their content is in tmpActs.
            this.refRes = null;
            this.refs = null;
            this.colorIndex = null;
            this.sprs = null;
        } else {
            for (i = 0; i < this.rectDatas.length; i++) {
                for (j = 0; j < this.rectDatas[i].length; j++) {
                    short[][] acts = this.rectDatas[i][j];
                    for (int k = 0; k < acts.length; k++) {
                        sort(tmpActs, tmpFlips, acts[k]);
                    }
                }
            }
        }
        this.baseActs = null;
        this.baseFlips = null;
        this.baseActs = tmpActs;
        this.baseFlips = tmpFlips;
    }

    /**
     * Reuses a sprite from the old baseActs with the same id, position, series and flips, removing
     * it there so it cannot match twice. Otherwise a SpriteInfo resource yields a new sprite. A
     * resource of any other type leaves entry null, so the record is dropped, and a missing
     * resource keeps the raw array.
     */
    private void sort(Vector tmpActs, Vector tmpFlips, short[] act) {
        int i;
        // resource not loaded yet: the raw data is kept and turned into a sprite later in run()
        Object entry = act;
        Sprite spr = null;
        short id = act[0];
        short x = act[1];
        short y = act[2];
        short flips1 = (short) (act[3] >>> 3 & 31);
        byte flips2 = (byte) (act[3] & 7);
        int i2 = 0;
        while (i2 < this.baseActs.size()) {
            Object baseAct = this.baseActs.elementAt(i2);
            byte f = ((Byte) this.baseFlips.elementAt(i2)).byteValue();
            if (baseAct instanceof Sprite) {
                Sprite s = (Sprite) baseAct;
                if (s.getSpriteInfo().id == id && s.x == x && s.y == y && flips1 == s.getCurSeries() && f == flips2) {
                    spr = s;
                    this.baseActs.removeElementAt(i2);
                    this.baseFlips.removeElementAt(i2);
                    break;
                }
            }
            i2++;
        }
        Res res;
        if (spr == null) {
            res = ResManager.getRes(id, false);
            if (res != null) {
                if (res instanceof SpriteInfo) {
                    spr = new Sprite((SpriteInfo) res, x, y);
                    spr.play(flips1, -1);
                }
                entry = spr;
            }
        } else {
            entry = spr;
        }
        // The entry goes before the first one with a greater y, so the list stays ascending by y
        // and an equal y lands after existing ones. With ys 10, 20, 30, a new 20 goes to index 2,
        // and its flip byte is inserted at the same index.
        if (entry != null) {
            boolean isAdded = false;
            i2 = 0;
            while (true) {
                i = i2;
                if (i >= tmpActs.size()) {
                    break;
                }
                int y2;
                Object other = tmpActs.elementAt(i);
                if (other instanceof Sprite) {
                    y2 = ((Sprite) other).y;
                } else {
                    y2 = ((short[]) other)[2];
                }
                if (y2 > y) {
                    tmpActs.insertElementAt(entry, i);
                    tmpFlips.insertElementAt(new Byte(flips2), i);
                    isAdded = true;
                    break;
                }
                i2 = i + 1;
            }
            if (!isAdded) {
                tmpActs.addElement(entry);
                tmpFlips.addElement(new Byte(flips2));
            }
        }
    }

    /**
     * Clears every level, so sprites added through addToLayer are gone, and refills only
     * baseLevel. Raw records whose resource is now a SpriteInfo become sprites inside baseActs
     * itself, so the conversion lasts across resets. Copying into new vectors keeps later
     * addToLayer inserts out of baseActs.
     */
    public void resetLayer() {
        int v;
        this.allActs.clear();
        this.allFlips.clear();
        Vector tmpActs = new Vector();
        Vector tmpFlips = new Vector();
        int i = 0;
        while (true) {
            v = i;
            if (v >= this.baseActs.size()) {
                break;
            }
            int i2 = v + 1;
            i = v;
            Object baseAct = this.baseActs.elementAt(i);
            if (!(baseAct instanceof Sprite)) {
                short[] act = (short[]) baseAct;
                Res res = ResManager.getRes(act[0], false);
                if (res != null && (res instanceof SpriteInfo)) {
                    short x = act[1];
                    short y = act[2];
                    byte flips1 = (byte) (act[3] >>> 3 & 31);
                    Sprite spr = new Sprite((SpriteInfo) res, x, y);
                    spr.play(flips1, -1);
                    this.baseActs.setElementAt(spr, v);
                }
            }
            tmpActs.addElement(this.baseActs.elementAt(v));
            tmpFlips.addElement(this.baseFlips.elementAt(v));
            i = i2;
        }
        this.allActs.put(new Integer(this.baseLevel), tmpActs);
        this.allFlips.put(new Integer(this.baseLevel), tmpFlips);
    }

    /**
     * Takes effect at the next resetLayer; entries already placed stay in their level.
     */
    public void setBaseActLevel(int level) {
        this.baseLevel = level;
    }

    /**
     * Levels of 5 or more are ignored, and a level's two vectors are created on first use. The
     * sprite is placed in y order as in sort, with dir stored as its flip byte. A negative level
     * is stored but never visited, since run and draw only walk levels 0 to 4.
     */
    public void addToLayer(int level, Sprite spr, int dir) {
        if (level < 5) {
            Vector tmpFlips;
            Integer kind = new Integer(level);
            Vector tmpv;
            if (this.allActs.containsKey(kind)) {
                tmpv = (Vector) this.allActs.get(kind);
                tmpFlips = (Vector) this.allFlips.get(kind);
            } else {
                tmpv = new Vector();
                tmpFlips = new Vector();
                this.allActs.put(kind, tmpv);
                this.allFlips.put(kind, tmpFlips);
            }
            boolean isAdded = false;
            int i = 0;
            while (true) {
                if (i >= tmpv.size()) {
                    break;
                }
                int y;
                Object act = tmpv.elementAt(i);
                if (act instanceof Sprite) {
                    y = ((Sprite) act).y;
                } else {
                    y = ((short[]) act)[2];
                }
                if (y > spr.y) {
                    tmpv.insertElementAt(spr, i);
                    tmpFlips.insertElementAt(new Byte((byte) dir), i);
                    isAdded = true;
                    break;
                }
                i++;
            }
            if (!isAdded) {
                tmpv.addElement(spr);
                tmpFlips.addElement(new Byte((byte) dir));
            }
        }
    }

    /**
     * i2 holds the level number because i is reused as the entry index inside the level loop.
     */
    public void run() {
        int l = this.isLevelDraw.length;
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 < 5) {
                if (i2 >= l || this.isLevelDraw[i2] != (byte) 1) {
                    Integer kind = new Integer(i2);
                    Vector tmpv = null;
                    if (this.allActs.containsKey(kind)) {
                        tmpv = (Vector) this.allActs.get(kind);
                    }
                    if (tmpv != null) {
                        // Walks backward so that removeElementAt only shifts entries already
                        // visited. A raw record becomes a sprite when its resource is a
                        // SpriteInfo; that sprite is first run on the next call. The record is
                        // removed from both vectors when the resource has another type, and it
                        // stays as it is while there is no resource.
                        for (i = tmpv.size() - 1; i >= 0; i--) {
                            Object act = tmpv.elementAt(i);
                            if (act instanceof Sprite) {
                                ((Sprite) act).run();
                            } else {
                                short[] rectActs = (short[]) act;
                                short id = rectActs[0];
                                short x = rectActs[1];
                                short y = rectActs[2];
                                byte flips1 = (byte) (rectActs[3] >>> 3 & 31);
                                Res res = ResManager.getRes(id, false);
                                if (res != null) {
                                    if (res instanceof SpriteInfo) {
                                        Sprite spr = new Sprite((SpriteInfo) res, x, y);
                                        spr.play(flips1, -1);
                                        tmpv.setElementAt(spr, i);
                                    } else {
                                        tmpv.removeElementAt(i);
                                        ((Vector) this.allFlips.get(kind)).removeElementAt(i);
                                    }
                                }
                            }
                        }
                    }
                    i = i2 + 1;
                } else {
                    i = i2 + 1;
                }
            } else {
                return;
            }
        }
    }

    /**
     * Paints levels 0 to 4 in order, so higher levels cover lower ones. Within a level, entries
     * are painted in ascending y order, so those with greater y are painted last. Raw records are
     * skipped until run replaces them.
     */
    public void draw(Graphics g, int left, int top, int width, int height, boolean drawScale) {
        int l = this.isLevelDraw.length;
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 < 5) {
                if (i2 >= l || this.isLevelDraw[i2] != (byte) 1) {
                    Integer kind = new Integer(i2);
                    Vector tmpv = null;
                    if (this.allActs.containsKey(kind)) {
                        tmpv = (Vector) this.allActs.get(kind);
                    }
                    if (tmpv != null) {
                        i = 0;
                        while (true) {
                            int i3 = i;
                            if (i3 >= tmpv.size()) {
                                break;
                            }
                            int i4 = i3 + 1;
                            i = i3;
                            Object act = tmpv.elementAt(i);
                            if (act instanceof Sprite) {
                                Sprite s = (Sprite) act;
                                int series = s.getCurSeries();
                                SpriteInfo sInfo = s.getSpriteInfo();
                                // The box for the current series starts at the sprite position
                                // minus the series base offset, so a sprite at (100, 80) with base
                                // (16, 32) is tested from (84, 48). It is compared with the view
                                // left, top, width, height, and only the inField results 2 and 4
                                // lead to painting.
                                int rectX = sInfo.getBaseX_series(series);
                                int rectY = sInfo.getBaseY_series(series);
                                int rectWidth = sInfo.getWidth(series);
                                int rectHeight = sInfo.getHeight(series);
                                int rel = GameboxAPI.inField(s.x - rectX, s.y - rectY, rectWidth, rectHeight, left, top, width, height);
                                if (rel == 2 || rel == 4) {
                                    // The flip byte is read from the parallel allFlips vector at
                                    // the same index as the sprite.
                                    s.draw(g, left, top, ((Byte) ((Vector) this.allFlips.get(kind)).elementAt(i)).byteValue());
                                }
                            }
                            i = i4;
                        }
                    }
                    i = i2 + 1;
                } else {
                    i = i2 + 1;
                }
            } else {
                return;
            }
        }
    }
}
