/*
 * Static facade that scripts call to load and draw resources, manage named sprites and maps, and
 * control sound. Sprites and maps live in two static tables keyed by names the script chooses.
 * Most methods look the name up and quietly return a default (nothing, 0, -1, null or a status
 * code) when it is absent, so an entry must be created with newSprite, newMap or newBufferMap
 * before it is used. Every draw call uses the Graphics stored by setGraphics. Loading and buffer
 * clearing are handed to ResManager and Res, and sound calls go to one SoundManager taken when the
 * class loads.
 */
package scriptAPI.baseAPI;

import engineBase.gameUnit.Map;
import engineBase.gameUnit.Sprite;
import engineBase.graphics.Graphics;
import engineBase.io.sound.SoundManager;
import engineBase.res.HttpResChannel;
import engineBase.res.MapInfo;
import engineBase.res.Png;
import engineBase.res.Res;
import engineBase.res.ResManager;
import engineBase.res.RmsResChannel;
import engineBase.res.SpriteInfo;
import engineBase.res.WapLayer;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class BaseRes {
    static Graphics graphics;
    /**
     * Raw table from sprite name to Sprite. Values are cast to Sprite on every read, so nothing
     * else may be stored here. clearSprites swaps in a fresh table.
     */
    static Hashtable sprites = new Hashtable();
    /**
     * Map objects keyed by the name given to newMap or newBufferMap. Each map keeps its own
     * mapOffX/mapOffY used when drawing its active layer.
     */
    static Hashtable<String, Map> maps = new Hashtable();
    /**
     * Fetched once at class initialization and shared by every sound method below.
     */
    static SoundManager soundManager = SoundManager.getInstance();

    public static void setGraphics(Graphics g) {
        graphics = g;
    }

    public static void init() {
        ResManager.init();
    }

    public static void setResBufSize(int max_len) {
        ResManager.setResBufSize(max_len);
    }

    public static void setRmsResChannelMaxSize(int maxSize) {
        ResManager.setRmsResChannelMaxSize(maxSize);
    }

    public static void addHttpResChannel(String url_str, String rms_name, int maxSize) {
        HttpResChannel httpResChannel = new HttpResChannel();
        httpResChannel.init(url_str, rms_name, maxSize);
        ResManager.addResChannel(httpResChannel);
    }

    public static void closeLoadingList() {
        ResManager.closeLoadingList();
    }

    public static boolean isRmsChannelSpaceFull() {
        return RmsResChannel.isSpaceFull;
    }

    public static int getResWidth(int resID, int index) {
        Res res = Res.getRes(resID);
        return Res.getWidth(res, index);
    }

    public static int getResHeight(int resID, int index) {
        Res res = Res.getRes(resID);
        return Res.getHeight(res, index);
    }

    /**
     * clearRes and checkClearRes differ only in the flag passed to clearAllBuffer: true here,
     * false in the check variant.
     */
    public static void clearRes() {
        ResManager.clearAllBuffer(true);
    }

    public static void checkClearRes() {
        ResManager.clearAllBuffer(false);
    }

    public static void clearRes(int resID) {
        ResManager.clearRes(resID);
    }

    /**
     * Queries with the load flag set to false, and reports only whether ResManager hands back a
     * resource.
     */
    public static boolean isResExist(int id) {
        return ResManager.getRes(id, false) != null;
    }

    public static void drawPng(int resID, int x, int y, int index) {
        Res.draw(graphics, resID, x, y, index);
    }

    public static void drawPng(int resID, int x, int y, int index, boolean canLoad) {
        Res res = ResManager.getRes(resID, canLoad);
        Res.draw(graphics, res, x, y, index);
    }

    /**
     * Draws a sub-rectangle of a PNG. Nothing is drawn when ResManager returns no Png for the id.
     */
    public static void drawPng(int pngID, int x, int y, int x_src, int y_src, int srcW, int srcH, int transform, boolean canLoad) {
        Png png = ResManager.getPng(pngID, canLoad);
        if (png != null) {
            Res.drawRegion(graphics, png.getImage(canLoad), x_src, y_src, srcW, srcH, transform, x, y, 0);
        }
    }

    public static void newPngImage(String imageName, int pngID, int imgW, int imgH, int imgColum, int width) {
        Res res = Res.getRes(pngID);
        // Does nothing unless the id already resolves to a Png. Other resource kinds are ignored.
        if (res == null || !(res instanceof Png)) {
            return;
        }
        Png png = (Png) res;
        png.newImage(imageName, imgW, imgH, imgColum, width);
    }

    public static void drawPng(int pngID, String imgName, int x, int y, int index, boolean canLoad) {
        Res res = ResManager.getRes(pngID, canLoad);
        Graphics g = graphics;
        // Returns quietly when no Graphics has been set or the resource is unavailable, and
        // non-Png resources are skipped.
        if (g == null || res == null) {
            return;
        }
        if (res instanceof Png) {
            ((Png) res).draw(imgName, g, x, y, index);
        }
    }

    public static void clearImg(int pngID) {
        ResManager.clearImg(pngID);
    }

    public static void clearAllImg() {
        ResManager.clearAllImg(true);
    }

    public static void checkClearAllImg() {
        ResManager.clearAllImg(false);
    }

    public static void clearPngData() {
        ResManager.clearAllPngData();
    }

    public static int newSprite(String name, int spriteRes, int x, int y) {
        // Same as the five-argument form with loading allowed.
        return newSprite(name, spriteRes, x, y, true);
    }

    /**
     * Return codes: 2 means the name is already taken and the existing sprite is kept, 1 means the
     * sprite resource is not available, and 0 means a new Sprite was stored. The resource is cast
     * to SpriteInfo, so passing an id of another resource type throws ClassCastException.
     */
    public static int newSprite(String name, int spriteRes, int x, int y, boolean canLoad) {
        if (sprites.containsKey(name)) {
            return 2;
        }
        Res res = ResManager.getRes(spriteRes, canLoad);
        if (res != null) {
            Sprite sprite = new Sprite((SpriteInfo) res, x, y);
            sprites.put(name, sprite);
            return 0;
        }
        return 1;
    }

    public static void setSpriteInfo(String spriteName, int spriteInfoRes) {
        Object obj = sprites.get(spriteName);
        if (obj == null) {
            return;
        }
        // Looked up with loading off, so only a resource ResManager already returns is used.
        // Non-SpriteInfo results leave the sprite unchanged.
        Res res = ResManager.getRes(spriteInfoRes, false);
        if (res == null || !(res instanceof SpriteInfo)) {
            return;
        }
        ((Sprite) obj).setSpriteInfo((SpriteInfo) res);
    }

    public static void playSprite(String name, int series, int frameIndex) {
        Object tempObj = sprites.get(name);
        if (tempObj == null) {
            return;
        }
        ((Sprite) tempObj).play(series, frameIndex);
    }

    public static void showFrame(String name, int series, int frameIndex, boolean createClipRgn) {
        Object tempObj = sprites.get(name);
        if (tempObj == null) {
            return;
        }
        ((Sprite) tempObj).showFrame(series, frameIndex, createClipRgn);
    }

    /**
     * Returns 0 while the sprite is playing, 1 when it is stopped and 2 when no sprite has that
     * name.
     */
    public static int isPlaying(String name) {
        Object tempObj = sprites.get(name);
        if (tempObj == null) {
            return 2;
        }
        return !((Sprite) tempObj).isPlaying ? 1 : 0;
    }

    public static void runSprite(String name) {
        Object tempObj = sprites.get(name);
        if (tempObj == null) {
            return;
        }
        ((Sprite) tempObj).run();
    }

    public static void moveSprite(String name, int x, int y) {
        Object tempObj = sprites.get(name);
        if (tempObj == null) {
            return;
        }
        ((Sprite) tempObj).move(x, y);
    }

    /**
     * Offsets come from the current series. Transform 2 or 3 gives offsetX = width - 2*baseX, and
     * 1 or 3 gives offsetY = height - 2*baseY. For example, width 40 and baseX 12 with transform 2
     * give offsetX 16 and offsetY 0. Transform 3 gets both offsets, and any other value gets none.
     */
    public static void drawSprite(String name, int transform) {
        Object tempObj = sprites.get(name);
        if (tempObj == null) {
            return;
        }
        Sprite sprite = (Sprite) tempObj;
        int series = sprite.getCurSeries();
        SpriteInfo sprInfo = sprite.getSpriteInfo();
        int width = sprInfo.getWidth(series);
        int height = sprInfo.getHeight(series);
        short baseX = sprInfo.getBaseX_series(series);
        short baseY = sprInfo.getBaseY_series(series);
        int offsetX = 0;
        int offsetY = 0;
        if (transform == 2 || transform == 3) {
            offsetX = width - (baseX * 2);
        }
        if (transform == 1 || transform == 3) {
            offsetY = height - (baseY * 2);
        }
        sprite.draw(graphics, offsetX, offsetY, transform);
    }

    /**
     * Number of frames in the sprite's current series, or 0 for an unknown name.
     */
    public static int getSpriteFrameNum(String name) {
        Object tempObj = sprites.get(name);
        if (tempObj != null) {
            Sprite sprite = (Sprite) tempObj;
            return sprite.getSpriteInfo().getSeriesSize(sprite.getCurSeries());
        }
        return 0;
    }

    /**
     * -1 marks an unknown name, so it cannot be confused with series 0.
     */
    public static int getSpriteSeries(String spriteName) {
        Object tempObj = sprites.get(spriteName);
        if (tempObj == null) {
            return -1;
        }
        return ((Sprite) tempObj).getCurSeries();
    }

    public static int getSpriteFrame(String spriteName) {
        Object tempObj = sprites.get(spriteName);
        if (tempObj == null) {
            return -1;
        }
        return ((Sprite) tempObj).getCurFrame();
    }

    /**
     * An unknown name yields 0, which cannot be told apart from a sprite sitting at x = 0.
     * getSpriteY and the size and base getters behave the same way.
     */
    public static int getSpriteX(String name) {
        if (sprites.get(name) == null) {
            return 0;
        }
        return ((Sprite) sprites.get(name)).x;
    }

    public static int getSpriteY(String name) {
        Object tempObj = sprites.get(name);
        if (tempObj == null) {
            return 0;
        }
        return ((Sprite) tempObj).y;
    }

    public static int getSpriteW(String name) {
        Object tempObj = sprites.get(name);
        if (tempObj != null) {
            Sprite sprite = (Sprite) tempObj;
            return sprite.getSpriteInfo().getWidth(sprite.getCurSeries());
        }
        return 0;
    }

    public static int getSpriteH(String name) {
        Object tempObj = sprites.get(name);
        if (tempObj != null) {
            Sprite sprite = (Sprite) tempObj;
            return sprite.getSpriteInfo().getHeight(sprite.getCurSeries());
        }
        return 0;
    }

    public static int getSpriteBaseX(String name) {
        Object tempObj = sprites.get(name);
        if (tempObj != null) {
            Sprite sprite = (Sprite) tempObj;
            return sprite.getSpriteInfo().getBaseX_series(sprite.getCurSeries());
        }
        return 0;
    }

    public static int getSpriteBaseY(String name) {
        Object tempObj = sprites.get(name);
        if (tempObj != null) {
            Sprite sprite = (Sprite) tempObj;
            return sprite.getSpriteInfo().getBaseY_series(sprite.getCurSeries());
        }
        return 0;
    }

    public static void setSpriteX(String name, int x) {
        Object tempObj = sprites.get(name);
        if (tempObj == null) {
            return;
        }
        ((Sprite) tempObj).x = x;
    }

    public static void setSpriteY(String name, int y) {
        Object tempObj = sprites.get(name);
        if (tempObj == null) {
            return;
        }
        ((Sprite) tempObj).y = y;
    }

    /**
     * The clearAll flag is passed to destroySprInfo, and the entry is removed either way.
     */
    public static void clearSprite(String name, boolean clearAll) {
        Object tempObj = sprites.get(name);
        if (tempObj == null) {
            return;
        }
        ((Sprite) tempObj).destroySprInfo(clearAll);
        sprites.remove(name);
    }

    /**
     * Destroys every sprite's info with the given flag, then empties the table and assigns a new
     * one.
     */
    public static void clearSprites(boolean clearAll) {
        Enumeration e = sprites.keys();
        String key;
        while (e.hasMoreElements()) {
            key = (String) e.nextElement();
            ((Sprite) sprites.get(key)).destroySprInfo(clearAll);
        }
        sprites.clear();
        sprites = new Hashtable();
    }

    /**
     * Insertion sort by ascending y. Null names and names with no sprite are dropped. A sprite
     * goes in before the first kept entry with strictly greater y, so equal y keeps input order.
     * Example: A(y=50), B(y=20), C(y=50) gives [A], then [B,A] because 50 > 20, then C is appended
     * because neither 20 nor 50 exceeds 50, so the result is B, A, C. A name repeated in the input
     * appears twice.
     */
    public static String[] sortSprite(String[] names) {
        Vector sortSprs = new Vector();
        boolean flag;
        for (int nameCount = 0; nameCount < names.length; nameCount++) {
            if (names[nameCount] != null) {
                Object temp = sprites.get(names[nameCount]);
                if (temp != null) {
                    int curSprY = ((Sprite) temp).y;
                    flag = false;
                    int sortSprCount = 0;
                    while (true) {
                        if (sortSprCount >= sortSprs.size()) {
                            break;
                        }
                        // getSpriteY looks the name up again in the table. Names in sortSprs
                        // always have a sprite, so this reads that sprite's y.
                        if (getSpriteY((String) sortSprs.elementAt(sortSprCount)) > curSprY) {
                            sortSprs.insertElementAt(names[nameCount], sortSprCount);
                            flag = true;
                            break;
                        } else {
                            sortSprCount++;
                        }
                    }
                    if (!flag) {
                        sortSprs.addElement(names[nameCount]);
                    }
                } else {
                    continue;
                }
            }
        }
        // The array is sized to the kept names only, so it is empty when no name matched.
        String[] name_temp = new String[sortSprs.size()];
        for (int i = 0; i < sortSprs.size(); i++) {
            name_temp[i] = (String) sortSprs.elementAt(i);
        }
        return name_temp;
    }

    /**
     * An existing name is left untouched. The map is not replaced and the new offsets are ignored.
     */
    public static void newMap(String mapName, int mapID, int offsetX, int offsetY) {
        if (maps.containsKey(mapName)) {
            return;
        }
        Map cacheMap = new Map(Res.getMapInfo(mapID));
        // The short casts wrap values outside -32768..32767. For example, an offset of 40000 is
        // stored as -25536.
        cacheMap.mapOffX = (short) offsetX;
        cacheMap.mapOffY = (short) offsetY;
        maps.put(mapName, cacheMap);
    }

    public static void resetBufferImage(String mapName) {
        if (!maps.containsKey(mapName))
            return;
        maps.get(mapName).resetBuf();
    }

    /**
     * Returns true when a map with that name already exists and nothing is created. Returns false
     * after creating and storing a new cache map, which is the opposite of the usual success
     * convention.
     */
    public static boolean newBufferMap(String name, int maxSize, int mapID, byte[] wap) {
        if (maps.containsKey(name)) {
            return true;
        }
        Map map = new Map();
        map.initCacheMap(maxSize, mapID, wap);
        maps.put(name, map);
        return false;
    }

    /**
     * Unlike newBufferMap, always builds a new cache map and stores it under the name, replacing
     * any earlier entry.
     */
    public static void resetBufferMap(String name, int maxSize, int mapID, byte[] wap) {
        maps.remove(name);
        Map map = new Map();
        map.initCacheMap(maxSize, mapID, wap);
        maps.put(name, map);
    }

    /**
     * Data is passed on only when the named map exists and isCache() reports true. Otherwise it is
     * dropped.
     */
    public static void recieveBufferMapData(String name, byte[] data) {
        if (!maps.containsKey(name)) {
            return;
        }
        Map map = maps.get(name);
        if (!map.isCache()) {
            return;
        }
        map.recieveDatas(data);
    }

    /**
     * -1 means no map has that name. Any other value is whatever Map.run returns.
     */
    public static int runMap(String name, int mapX, int mapY, int moveSpeed) {
        if (!maps.containsKey(name)) {
            return -1;
        }
        return maps.get(name).run(mapX, mapY, moveSpeed);
    }

    public static short[][] getBufferReqDatas(String mapName) {
        if (!maps.containsKey(mapName)) {
            return null;
        }
        return maps.get(mapName).getReqArea();
    }

    /**
     * This getter and the next three read the map's MapInfo buffer fields and return 0 for an
     * unknown name.
     */
    public static int getBufferMapStartRow(String mapName) {
        if (!maps.containsKey(mapName)) {
            return 0;
        }
        return maps.get(mapName).mapInfo.curBufferStartRow;
    }

    public static int getBufferMapStartCol(String mapName) {
        if (!maps.containsKey(mapName)) {
            return 0;
        }
        return maps.get(mapName).mapInfo.curBufferStartCol;
    }

    public static int getBufferMapRectW(String mapName) {
        if (!maps.containsKey(mapName)) {
            return 0;
        }
        return maps.get(mapName).mapInfo.mapBufferW;
    }

    public static int getBufferMapRectH(String mapName) {
        if (!maps.containsKey(mapName)) {
            return 0;
        }
        return maps.get(mapName).mapInfo.mapBufferH;
    }

    public static short[][] getBufferMapCacheRects(String mapName) {
        if (!maps.containsKey(mapName)) {
            return null;
        }
        return maps.get(mapName).mapInfo.getCacheRects();
    }

    /**
     * Writes static MapInfo fields shared by all maps: tileSize goes into mapBufferRow and
     * queueNum into mapBufferCol. Both are cast to byte, so 200 becomes -56.
     */
    public static void setBufferMapBaseInfo(int tileSize, int queueNum, int maxSize) {
        MapInfo.mapBufferRow = (byte) tileSize;
        MapInfo.mapBufferCol = (byte) queueNum;
        MapInfo.mapCacheMaxSize = maxSize;
    }

    public static void setBufferMapWapBaseInfo(short[] pngID) {
        WapLayer.setCachePathLineResIds(pngID);
    }

    public static void resetLayer(String mapName) {
        if (!maps.containsKey(mapName)) {
            return;
        }
        maps.get(mapName).mapInfo.resetLayer();
    }

    public static void setBaseActLevel(String mapName, int baseLevel) {
        if (!maps.containsKey(mapName)) {
            return;
        }
        maps.get(mapName).mapInfo.setBaseActLevel(baseLevel);
    }

    public static void setLevelShowInfo(String mapName, int level, boolean showDirect) {
        if (!maps.containsKey(mapName)) {
            return;
        }
        maps.get(mapName).mapInfo.setLevelShowInfo(level, showDirect);
    }

    public static void runActLayer(String mapName) {
        if (!maps.containsKey(mapName)) {
            return;
        }
        maps.get(mapName).mapInfo.runActLayer();
    }

    /**
     * Ignored when either the map or the sprite is missing. The layer receives the same Sprite
     * object held in the table, so later changes made through setSpriteX or moveSprite apply to
     * it.
     */
    public static void addToLayer(String mapName, int layer, String sprName, int dir) {
        if (!maps.containsKey(mapName)) {
            return;
        }
        Object spr = sprites.get(sprName);
        if (spr != null) {
            Sprite sprite = (Sprite) spr;
            maps.get(mapName).mapInfo.addToLayer(layer, sprite, dir);
        }
    }

    /**
     * The map's own offsets are passed together with the caller's mapX and mapY.
     */
    public static void drawActLayer(String mapName, int mapX, int mapY) {
        if (!maps.containsKey(mapName)) {
            return;
        }
        Map map = maps.get(mapName);
        map.mapInfo.drawActLayer(graphics, map.mapOffX, map.mapOffY, mapX, mapY);
    }

    public static void drawMap(String name) {
        if (!maps.containsKey(name)) {
            return;
        }
        Map map = maps.get(name);
        if (map == null) {
            return;
        }
        map.paint(graphics);
    }

    public static int getMapW(String name) {
        if (!maps.containsKey(name)) {
            return 0;
        }
        return (int) maps.get(name).getWidth();
    }

    public static int getMapH(String name) {
        if (!maps.containsKey(name)) {
            return 0;
        }
        return (int) maps.get(name).getHeight();
    }

    public static int getMapOffX(String name) {
        if (!maps.containsKey(name)) {
            return 0;
        }
        return maps.get(name).mapOffX;
    }

    public static int getMapOffY(String name) {
        if (!maps.containsKey(name)) {
            return 0;
        }
        return maps.get(name).mapOffY;
    }

    public static void setMapOffX(String name, int x) {
        if (!maps.containsKey(name)) {
            return;
        }
        maps.get(name).mapOffX = x;
    }

    public static void setMapOffY(String name, int y) {
        if (!maps.containsKey(name)) {
            return;
        }
        maps.get(name).mapOffY = y;
    }

    /**
     * The map's destroy runs only when clearAll is true. The table entry is removed in both cases.
     */
    public static void clearMap(String name, boolean clearAll) {
        Map map = maps.get(name);
        if (map == null) {
            return;
        }
        if (clearAll) {
            map.destroy();
        }
        maps.remove(name);
    }

    public static byte[] getData(String rms_url, String id, String order, boolean canLoad) {
        return ResManager.getData(rms_url, id, order, canLoad);
    }

    /**
     * Background music is handled separately from effect sounds. The count is passed to
     * playBackMusic.
     */
    public static void playSound(String filePath, int count) {
        soundManager.playBackMusic(filePath, count);
    }

    public static void pauseSound() {
        soundManager.pauseBackMusic();
    }

    public static void resumeSound() {
        soundManager.resumeBackMusic();
    }

    public static void stopSound() {
        soundManager.stopBackMusic();
    }

    public static int getVolume() {
        return soundManager.getVolume();
    }

    public static void setVolume(int volume) {
        soundManager.setVolume(volume);
    }

    public static int getSoundState() {
        return soundManager.getSoundState();
    }

    /**
     * Always passes 0 as the second argument to playEffectSound.
     */
    public static void playEffectSound(String filePath) {
        soundManager.playEffectSound(filePath, 0);
    }

    public static void stopEffectSound(String filePath) {
        soundManager.stopEffectSound(filePath);
    }

    public static int getEffectSoundVolume() {
        return soundManager.getEffectSoundVolume();
    }

    public static void setEffectSoundVolume(int volume) {
        soundManager.setEffectSoundVolume(volume);
    }

    /**
     * Calls SoundManager.stopSound rather than the background-music or effect-specific stops.
     */
    public static void stopAllSound() {
        soundManager.stopSound();
    }
}
