/*
 * Provides a scrolling game map that answers obstacle queries from a bit-packed grid and draws the
 * ground through a ring-shaped off-screen buffer, redrawing only the block column or row that
 * scrolls into view. For streamed maps it keeps a window of loaded areas around the camera. Each
 * call to run moves the camera, clamps it to the map and to that window, and decides which strip
 * of areas to request next. Requested data arrives through recieveDatas, goes to ResManager, and
 * is applied on a later run by flushCacheMapInfo. Callers collect each request once through
 * getReqArea.
 */
package engineBase.gameUnit;

import engineBase.graphics.Graphics;
import engineBase.graphics.GraphicsManager;
import engineBase.graphics.Image;
import engineBase.main.SysDef;
import engineBase.res.MapInfo;
import engineBase.res.Res;
import engineBase.res.ResManager;
import engineBase.util.GameboxAPI;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class Map {
	/**
	 * Bit flags for the dir argument of run; several can be combined, such as LEFT | UP.
	 */
	static final int LEFT = 1;
	static final int RIGHT = 2;
	static final int UP = 4;
	static final int DOWN = 8;
	private static int mapIdx; //当前地图的id
	private static Image bufImage;
	/**
	 * Static, so the buffer image and its reset flag are shared by every Map instance; calling
	 * resetBuf on any instance forces the next paint to redraw the whole buffer.
	 */
	private static boolean isBufReset = true; //缓存地图信息的图像是否需要重新绘制
	/**
	 * 缓存图像偏移幅度
	 */
	public static final int bufAreaSize = 32;
	static int bufAreaW = 32;
	static int bufAreaH = 32;
	/**
	 * 缓存画布
	 */
	public static Graphics bufG;
	private int zoom;
	private int normal;
	/**
	 * Number of valid flags in the last byte of each obstacle row, from 1 to 8; 8 means that byte
	 * is full.
	 */
	private byte lastBit;
	public int mapOffX; //地图的偏移
	public int mapOffY;
	
	private int reqSize;;
	private int reqDir;
	private long reqTime;
	/**
	 * Milliseconds after which a pending request with no new strip asked is dropped, so a lost
	 * reply can't block later requests.
	 */
	private final static int REQTIME_COUNT = 60000;
	public boolean isInvokeReqDatas;
	/**
	 * 地图缓存块数据数组
	 */
	private short[][] reqArea;
	byte[] recieveDatas;
	/**
	 * Set when the loaded window has just changed; run reports it by adding 1 to its result.
	 */
	boolean isEndFlushCacheMapInfo;
	
	public MapInfo mapInfo;
	int mapWidth;
	int mapHeight;
	
	int propW;
	int propH;
	byte propField[];		//障碍信息  用来存储二维数组的字段
	int propArrayWidth;	//障碍矩阵的宽度  用来恢复二维数组
	int propArrayHeight;	//障碍矩阵的高度

	private boolean isCache;
	int bufTileX; //缓存地块的第几个
	int bufTileY;
	int startOffX; //缓存地块的起始点
	int startOffY;
	int mapStartOffX; //缓存地块的起始偏移，因为地图画布不一定刚好为整像素的偏移
	int mapStartOffY;
	
	int bakOffX;
	int bakOffY;
	
	public Map() {
		lastBit = (byte) (1 << 3);
		bufTileX = 0;
		bufTileY = 0;
		startOffX = 0;
		startOffY = 0;
		mapStartOffX = 0;
		mapStartOffY = 0;
		
		bakOffX = 0;
		bakOffY = 0;
		
		reqDir = -1;
	}

	public Map(MapInfo mapInfo) {
		lastBit = (byte) (1 << 3);
		bufTileX = 0;
		bufTileY = 0;
		startOffX = 0;
		startOffY = 0;
		mapStartOffX = 0;
		mapStartOffY = 0;
		
		bakOffX = 0;
		bakOffY = 0;
		
		reqDir = -1;
		
		this.mapInfo = mapInfo;
		mapWidth = mapInfo.width;
		mapHeight = mapInfo.height;

		propW = this.mapInfo.attr.getPropW();
		propH = this.mapInfo.attr.getPropH();
		// Two ceiling divisions: pixels to obstacle cells, then cells to bytes. For mapWidth 1000
		// and propW 16 this gives 63 cells, packed into 8 bytes per row.
		propArrayWidth = mapWidth / propW + (mapWidth % propW == 0 ? 0 : 1);
		propArrayWidth = (propArrayWidth / 8) + ((propArrayWidth % 8) == 0 ? 0 : 1);
		propArrayHeight = mapHeight / propH + (mapHeight % propH == 0 ? 0 : 1);
		propField = new byte[propArrayWidth * propArrayHeight];

		for (int i = 0; i < propArrayHeight; i++) {
			for (int j = 0; j < propArrayWidth; j++) {
				propField[i * propArrayWidth + j] = getAttcompress(i, j);
			}
		}
		// With 63 cells per row, 63 % 8 = 7, so the last byte of each row holds only 7 flags; a
		// remainder of 0 means the last byte is full and is stored as 8.
		lastBit = (byte) ((mapWidth / propW + (mapWidth % propW == 0 ? 0 : 1)) % 8);
		lastBit = (lastBit == 0 ? 8 : lastBit);
		// The new map needs a full buffer redraw on its next paint.
		resetBuf();
	}

	/**
	 * Packs up to 8 obstacle flags of one row into a byte, first flag in the highest set bit; the
	 * end index is capped at the row length, so the last byte of a row holds the remaining flags.
	 */
	private byte getAttcompress(int row, int col) {
		int start = col * 8, j = 0;
		byte bit = 0;
		while (start < (j = ((col + 1) * 8 >= mapInfo.attr.propInfo[0].length ? mapInfo.attr.propInfo[0].length
				: (col + 1) * 8))) {
			bit <<= 1;
			bit |= mapInfo.attr.propInfo[row][start++];
		}
		return bit;
	}

	public int getWidth() {
		return mapInfo.width;
	}

	public int getHeight() {
		return mapInfo.height;
	}

	/**
	 * Coordinates outside the map return 1, so edges count as obstacles.
	 */
	public byte getProp(int x, int y) {
		if (x < 0 || y < 0 || x >= mapWidth || y >= mapHeight)
			return 1;
		int posX = x / propW;
		int posY = y / propH;
		// rem is the position of the cell inside its byte; posX then becomes the byte index.
		int rem = posX % 8;//余数
		
		posX = posX / 8;
		if(posX < 0){
			posX = 0;
		}else if(posX >= propArrayWidth){
			posX = propArrayWidth - 1;
		}
		
		if(posY < 0){
			posY = 0;
		}else if(posY >= propArrayHeight){
			posY = propArrayHeight - 1;
		}
		
		int bit = 0;
		if (posX == propArrayWidth - 1 && lastBit != 8) {
			// getAttcompress fills a short last byte from bit lastBit-1 downwards. With lastBit 7
			// and rem 0 the shift is 6, which reads the first flag of that byte.
			bit = propField[posY * propArrayWidth + posX] >>> (lastBit - 1 - rem);// lastbit n表示该字节的最低位 rem表示移动几位到最低位   n-1-rem表示移动几位才能够到达最低位
		} else {
			bit = propField[posY * propArrayWidth + posX] >>> (7 - rem);
		}
		// Masking with 1 leaves only the wanted flag, whatever the higher bits or the sign
		// extension of the byte.
		bit = bit & 1;
		
		return (byte) bit;
	}
	
	/**
	 * Besides the shared flag, this clears the ring cursors and phase offsets that paintByTexture
	 * rebuilds on the next full redraw.
	 */
	public void resetBuf(){
		isBufReset = true;
		bufTileX = 0;
		bufTileY = 0;
		startOffX = 0;
		startOffY = 0;
		mapStartOffX = 0;
		mapStartOffY = 0;
	}
	
	public static Image getMapBufImage(){
		if(bufImage == null){
			// Each axis is divEnter of the screen size times the 32-pixel block, plus one more
			// block, so a partly scrolled block always has room in the buffer.
			bufImage = Image.createImage(	GameboxAPI.divEnter(SysDef.SCREEN_W, bufAreaW) * bufAreaW + bufAreaW, 
											GameboxAPI.divEnter(SysDef.SCREEN_H, bufAreaH) * bufAreaH + bufAreaH, false);//一块Image缓存地图
		}
		return bufImage;
	}
	
	public void paint(Graphics c, int clipX, int clipY, int srcX, int srcY, int clipWidth, int clipHeight) {
		paintByTexture(c, clipX, clipY, srcX, srcY, clipWidth, clipHeight);
	}
	
	
	private void paintByTexture(Graphics c, int clipX, int clipY, int srcX, int srcY, int clipWidth, int clipHeight){
		// A jump of more than one block since the last paint can't be covered by redrawing a
		// single strip, so the whole buffer is redrawn.
		if((Math.abs(srcX - bakOffX) > bufAreaW) || (Math.abs(srcY - bakOffY) > bufAreaH) ){
			resetBuf();
		}
		bakOffX = srcX;
		bakOffY = srcY;
		int mapAreaWidth = GameboxAPI.divEnter(clipWidth, bufAreaW) * bufAreaW + bufAreaW;//缓存画面比绘制区域多出一块缓存块
		int mapAreaHeight = GameboxAPI.divEnter(clipHeight, bufAreaH) * bufAreaH + bufAreaH;;

		Image buf;
		int tileStartX, tileStartY, dw, dh, tileX, tileY, tmpStartX, tmpStartY;
		if(isBufReset){//如果缓存背景需要重新绘制
			isBufReset = false;
			if(bufImage == null){
				bufImage = Image.createImage(mapAreaWidth, mapAreaHeight, false);//一块Image缓存地图
			}
			bufG = bufImage.getGraphics();
			startOffX  = srcX;
			startOffY = srcY;
			// The pixel phase of the first redraw inside a block; later positions are aligned to
			// this phase, not to multiples of 32.
			mapStartOffX = srcX % bufAreaW;
			mapStartOffY = srcY % bufAreaH;
			bufTileX = 0;
			bufTileY = 0;
			buf = bufImage;
			bufG.begin();
			mapInfo.paint(bufG, 0, 0, srcX, srcY, mapAreaWidth, mapAreaHeight);
		}else{
			bufG.begin();
			buf = bufImage;
		}
		// Snaps srcX down to the block grid shifted by the phase. For phase 10 and srcX 75 this
		// gives (65 / 32) * 32 + 10 = 74.
		tileStartX = (srcX - mapStartOffX) / bufAreaW * bufAreaW + mapStartOffX;//按缓存块对齐的地图起始偏移
		tileStartY = (srcY - mapStartOffY) / bufAreaH * bufAreaH + mapStartOffY;//按缓存块对齐的地图起始偏移
		
		// Integer division rounds toward zero, so positions left of the phase need one block
		// subtracted to stay floored.
		if(srcX < mapStartOffX){
			tileStartX -= bufAreaW;
		}
		if(srcY < mapStartOffY){
			tileStartY -= bufAreaH;
		}
		
		// Moving the origin back by a whole buffer width keeps srcX - startOffX non-negative. A
		// full wrap leaves the ring slot of each map block unchanged.
		if(srcX < startOffX){
			startOffX -= mapAreaWidth;
		}
		if (srcY < startOffY) {
			startOffY -= mapAreaHeight;
		}
		// Ring slot where the visible area starts. With a 288-pixel buffer (9 blocks) and srcX -
		// startOffX = 100, tileX = 100 / 32 = 3.
		tileX = ((srcX - startOffX) % mapAreaWidth) / bufAreaW;
		tileY = ((srcY - startOffY) % mapAreaHeight) / bufAreaH;
		
		if(tileX < 0){
			tileX += mapAreaWidth / bufAreaW;
		}
		if(tileY < 0){
			tileY += mapAreaHeight / bufAreaH;
		}
		
		if(bufImage != null){
			// The view has entered a new block column, so one column of the ring is repainted.
			// When moving right it takes the map position of the buffer's last column; when moving
			// left it takes the new first column.
			if(tileX != bufTileX){
					tmpStartX = (mapAreaWidth / bufAreaW - 1) * bufAreaW + tileStartX;//默认更新最右侧一列缓存块对应的地图位置
					if(bufTileX == 0 && Math.abs(tileX - bufTileX)!=1 ){
						bufTileX = tileX;
						tmpStartX = tileStartX;
					}else if(tileX > bufTileX || Math.abs(tileX - bufTileX)!=1){
						
					}else if(tileX < bufTileX){
						tmpStartX = tileStartX;
						bufTileX = tileX;
					}
					dw = bufTileX * bufAreaW;
					dh = tileY * bufAreaH;
					// A ring column wraps vertically. The first paint fills slot rows from tileY
					// down to the bottom, and the second fills rows 0 to tileY with the map area
					// just below them.
					mapInfo.paint(bufG, dw, dh, tmpStartX, tileStartY, bufAreaW, bufImage.getHeight() - dh);
					mapInfo.paint(bufG, dw, 0, tmpStartX, tileStartY + bufImage.getHeight() - dh, bufAreaW, dh);
					bufTileX = tileX;
				}
			// Same update for one row of blocks when the view enters a new block row, wrapping
			// horizontally at tileX.
			if(tileY != bufTileY){
					tmpStartY = (mapAreaHeight / bufAreaH - 1) * bufAreaH + tileStartY;//默认更新最下方一行缓存块对应的地图位置
					if(bufTileY == 0 && Math.abs(tileY - bufTileY)!=1 ){
						bufTileY = tileY;
						tmpStartY = tileStartY;
					}else if(tileY > bufTileY || Math.abs(tileY - bufTileY)!=1){
						
					}else if(tileY < bufTileY){
						tmpStartY = tileStartY;
						bufTileY = tileY;
					}
					dw = tileX * bufAreaW;
					dh = bufTileY * bufAreaH;
					mapInfo.paint(bufG, dw, dh, tileStartX, tmpStartY, bufImage.getWidth() - dw, bufAreaH);
					mapInfo.paint(bufG, 0, dh, tileStartX + bufImage.getWidth() - dw, tmpStartY, dw, bufAreaH);
					bufTileY = tileY;
				}
			bufG.end();
			//缓存图像按环形使用，需分四块裁剪绘制
			//tileX和tileY可用于确定clip缓存块的范围
			c.setClip(clipX, clipY, clipWidth, clipHeight);
			// Shifts the target back by the pixels scrolled inside the current block, so the block
			// that is partly off screen lines up with the clip.
			clipX -= (srcX - startOffX) % bufAreaW;
			clipY -= (srcY - startOffY) % bufAreaH;			//需要将没能裁剪到的残余部分坐标系拉回来
			// The ring is drawn as four pieces, from slot (tileX, tileY) to the end and then the
			// wrapped parts, so it shows on screen as one continuous picture.
			Res.drawRegion(c, buf, tileX * bufAreaW, tileY * bufAreaH, mapAreaWidth - tileX * bufAreaW, mapAreaHeight - tileY * bufAreaH,
					0, clipX, clipY, 0);
			
			Res.drawRegion(c, buf, tileX * bufAreaW, 0, mapAreaWidth - tileX * bufAreaW, tileY * bufAreaH, 0, clipX, clipY + (mapAreaHeight - bufAreaH * tileY), 0);
			
			Res.drawRegion(c, buf, 0, tileY * bufAreaH, tileX * bufAreaW, mapAreaHeight - tileY * bufAreaH, 0, clipX + (mapAreaWidth - bufAreaW * tileX), clipY, 0);

			Res.drawRegion(c, buf, 0, 0, tileX * bufAreaW, tileY * bufAreaH, 0, clipX + (mapAreaWidth - tileX * bufAreaW), clipY + (mapAreaHeight - tileY * bufAreaH), 0);
		}
	}

	public void paint(Graphics c) {
		// Only graphics type 0 uses the ring buffer; other types paint the visible area straight
		// from mapInfo every frame.
		if(GraphicsManager.getType() == 0){
			paint(c, 0, 0, mapOffX, mapOffY, SysDef.SCREEN_W, SysDef.SCREEN_H);
		}else{
			mapInfo.paint(c, 0, 0, mapOffX, mapOffY, SysDef.SCREEN_W, SysDef.SCREEN_H);
		}
	}

	public void drawUp(Graphics g, int x, int y, int anchor) {
		mapInfo.drawUp(g, x, y, anchor);
	}

	public void destroy() {
		if (mapInfo != null) {
			mapInfo.destroy();
			ResManager.clearRes(mapInfo.id);
		}
	}

	/**
	 * Starts a streamed map at camera position (x, y). The first area data is loaded at once, and
	 * the window start is clamped so a full mapBufferRow by mapBufferCol window lies inside the
	 * map.
	 */
	public void initCacheMap(int x, int y, byte[] recieveDatas) {
		isCache = true;
		mapInfo = new MapInfo();
		mapOffX = x;
		mapOffY = y;
		this.recieveDatas = recieveDatas;
		invokeCacheDatas(true);
		mapWidth = mapInfo.width;
		mapHeight = mapInfo.height;
		short start[] = mapInfo.getloadStartRectPos();
		int startRow = start[0];
		int startCol = start[1];
		if(startRow < 0) startRow = 0;
		if(startCol < 0) startCol = 0;
		int maxRow = mapHeight / MapInfo.mapBufferH + (mapHeight % MapInfo.mapBufferH == 0 ? 0 : 1);
		int maxCol = mapWidth / MapInfo.mapBufferW + (mapWidth % MapInfo.mapBufferW == 0 ? 0 : 1);
		// Pulls the window back from the far edge. For example, with 10 area rows, a window of 4
		// rows and start row 8, only 2 rows remain, so the start becomes 6.
		if(maxRow - startRow < MapInfo.mapBufferRow){
			startRow = maxRow - MapInfo.mapBufferRow;
		}
		if (maxCol - startCol < MapInfo.mapBufferCol) {
			startCol = maxCol - MapInfo.mapBufferCol;
		}
		if(startRow < 0) startRow = 0;
		if(startCol < 0) startCol = 0;
		mapInfo.flushMapInfo(startRow, startCol);
		releaseCacheDatas();
		isEndFlushCacheMapInfo = true;
	}

	public boolean isCache() {
		return isCache;
	}

	/**
	 * Returns the (row, col) area coordinates of the strip beside the loaded window in direction
	 * dir (0 left, 1 right, 2 top, 3 bottom). It returns null when no strip is needed or a request
	 * is already pending.
	 */
	private short[][] reqCacheDatas(int dir) {
		short[][] rs = null;
		if(dir == -1 || !isCache()|| isCacheDataReqing()){
			return rs;
		}
		int x = mapOffX + SysDef.SCREEN_W / 2;
		int y = mapOffY + SysDef.SCREEN_H / 2;
		int areaRow = y / MapInfo.mapBufferH; //中心点所在的缓存块row
		int areaCol = x / MapInfo.mapBufferW;
		int centerRow = mapInfo.curBufferStartRow + MapInfo.mapBufferRow / 2;
		int centerCol = mapInfo.curBufferStartCol + MapInfo.mapBufferCol / 2;
		if (dir == 0 && mapInfo.curBufferStartCol > 0) {//left
			// A strip is asked for only once the camera's centre area has passed the window centre
			// toward that side; otherwise it returns without recording a request.
			if(areaCol >= centerCol){
				isInvokeReqDatas = false;
				return rs;
			}
			this.reqDir = dir;
			this.reqSize = 1;
			rs = new short[MapInfo.mapBufferRow][2];
			for (int i = 0; i < rs.length; i++) {
				rs[i][0] = (short) (mapInfo.curBufferStartRow + i);
				rs[i][1] = (short) (mapInfo.curBufferStartCol - 1);
			}
		} else if (dir == 1 && mapInfo.curBufferStartCol + MapInfo.mapBufferCol < mapWidth / MapInfo.mapBufferW + (mapWidth % MapInfo.mapBufferW == 0 ? 0 : 1)) {//right
			if(areaCol <= centerCol){
				isInvokeReqDatas = false;
				return rs;
			}
			this.reqDir = dir;
			this.reqSize = 1;
			rs = new short[MapInfo.mapBufferRow][2];
			for (int i = 0; i < rs.length; i++) {
				rs[i][0] = (short) (mapInfo.curBufferStartRow + i);
				rs[i][1] = (short) (mapInfo.curBufferStartCol + MapInfo.mapBufferCol);
			}
		} else if (dir == 2 && mapInfo.curBufferStartRow > 0) {//top
			if (areaRow >= centerRow) {
				isInvokeReqDatas = false;
				return rs;
			}
			this.reqDir = dir;
			this.reqSize = 1;
			rs = new short[MapInfo.mapBufferCol][2];
			for (int i = 0; i < rs.length; i++) {
				rs[i][0] = (short) (mapInfo.curBufferStartRow - 1);
				rs[i][1] = (short) (mapInfo.curBufferStartCol + i);
			}
		} else if (dir == 3 && (mapInfo.curBufferStartRow + MapInfo.mapBufferRow < mapHeight / MapInfo.mapBufferH + (mapHeight % MapInfo.mapBufferH == 0 ? 0 : 1))) {//bottom
			if (areaRow <= centerRow) {
				isInvokeReqDatas = false;
				return rs;
			}
			this.reqDir = dir;
			this.reqSize = 1;
			rs = new short[MapInfo.mapBufferCol][2];
			for (int i = 0; i < rs.length; i++) {
				rs[i][0] = (short) (mapInfo.curBufferStartRow + MapInfo.mapBufferRow);
				rs[i][1] = (short) (mapInfo.curBufferStartCol + i);
			}
		}
		isInvokeReqDatas = false;

		if (rs != null) {
			boolean flag = true;
			for (int i = 0; i < rs.length; i++) {
				// The key puts the row in the high 16 bits and the column in the low 16 bits, the
				// same form as the entries in cacheAreasKey.
				Integer key = new Integer(((rs[i][0] << 16) & 0xffff0000) + (rs[i][1] & 0x0000ffff));
				if (mapInfo.cacheAreasKey.contains(key)) {
					rs[i][0] = -1;
					rs[i][1] = -1;
				}else{
					flag = false;
				}
			}
			// Every area of the strip is cached already, so the window is moved at once and
			// nothing is sent. isInvokeReqDatas must be true first, because flushCacheMapInfo does
			// nothing otherwise.
			if(flag){
				isInvokeReqDatas = true;
				flushCacheMapInfo();
				rs = null;
			}
		}
		return rs;
	}

	/**
	 * A reqDir of -1 marks that no request is pending; reqCacheDatas and flushCacheMapInfo both
	 * test it.
	 */
	private void releaseCacheDatas() {
		reqDir = -1;
		reqSize = -1;
		isInvokeReqDatas = false;
	}

	private boolean isCacheDataReqing() {
		return reqDir != -1;
	}

	public void recieveDatas(byte[] data) {
		this.recieveDatas = data;
	}

	/**
	 * Used only for streamed maps; parses one block of area data into mapInfo, creating mapInfo if
	 * needed.
	 */
	public void loadRectArea(byte[] data){
		if(isCache()){
			if(mapInfo == null){
				mapInfo = new MapInfo();
			}
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			try {
				mapInfo.loadRectArea(dis);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				bais.close();
				dis.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}
	
	/**
	 * Moves the loaded window by reqSize areas in reqDir, around the area under the camera centre.
	 * It then clears the pending request and flags the change for run.
	 */
	private boolean flushCacheMapInfo(){
		if(mapInfo == null || !isCache() || !isInvokeReqDatas || reqDir == -1){
			return false;
		}
		int areaRow = (mapOffY + SysDef.SCREEN_H / 2) / MapInfo.mapBufferH;
		int areaCol = (mapOffX + SysDef.SCREEN_W / 2) / MapInfo.mapBufferW;
		mapInfo.flushMapInfo(areaRow, areaCol, reqDir, reqSize);
		releaseCacheDatas();
		isEndFlushCacheMapInfo = true;
		return true;
	}
	
	/**
	 * 处理接收到的缓存块数据
	 * @param isLoad 是否直接加载数据，否则交给ResManager处理
	 */
	private void invokeCacheDatas(boolean isLoad) {
		if (recieveDatas == null) {
			return;
		}
		if (isLoad) {
			loadRectArea(recieveDatas);
			recieveDatas = null;
			isInvokeReqDatas = true;
		} else {
			ResManager.bufferMap = this;
			ResManager.bufferMapData = recieveDatas;
			recieveDatas = null;
		}
	}
	
	/**
	 * Order matters: received data is handed off and any ready window shift applied before the
	 * camera moves, and the next request is computed from the new position. Returns 0 normally, 2
	 * when the camera was held by the loaded window, plus 1 if the window changed this call.
	 */
	public int run(int dir, int screenCameraMoveSpeedX, int screenCameraMoveSpeedY){
		int cons = 0x00;
		invokeCacheDatas(false);
		flushCacheMapInfo();
		if((dir & LEFT) == LEFT){
			mapOffX -= screenCameraMoveSpeedX;
			int lmt = mapInfo.curBufferStartCol * MapInfo.mapBufferW;
			// A window not at the map edge keeps the camera bufAreaW + 32 = 64 pixels inside its
			// border. With curBufferStartCol 3 the limit is 3 * mapBufferW + 64.
			if (lmt != 0)
				lmt += (bufAreaW + 32);
			if (mapOffX < 0) {
				mapOffX = 0;
				cons = 0;
			} else if (mapOffX < lmt) {
				mapOffX = lmt;
				cons = 2;
			}
		}
		if((dir & RIGHT) == RIGHT){
			mapOffX += screenCameraMoveSpeedX;
			int lmt = (mapInfo.curBufferStartCol + MapInfo.mapBufferCol) * MapInfo.mapBufferW - (bufAreaW + 32);
			// The map edge is checked before the window limit, and reaching the map edge doesn't
			// set cons.
			if (mapOffX + SysDef.SCREEN_W > mapWidth) {
				mapOffX = mapWidth - SysDef.SCREEN_W;
			} else if (mapOffX + SysDef.SCREEN_W > lmt) {
				mapOffX = lmt - SysDef.SCREEN_W;
				cons = 2;
			}
		}
		if((dir & UP) == UP){
			mapOffY -= screenCameraMoveSpeedY;
			int lmt = mapInfo.curBufferStartRow * MapInfo.mapBufferH;
			if (lmt != 0)
				lmt += (bufAreaH + 32);
			if (mapOffY < 0) {
				mapOffY = 0;
			} else if (mapOffY < lmt) {
				mapOffY = lmt;
				cons = 2;
			}
		}
		if((dir & DOWN) == DOWN){
			mapOffY += screenCameraMoveSpeedY;
			int lmt = (mapInfo.curBufferStartRow + MapInfo.mapBufferRow) * MapInfo.mapBufferH - (bufAreaH + 32);
			if (mapOffY + SysDef.SCREEN_H > mapHeight) {
				mapOffY = mapHeight - SysDef.SCREEN_H;
			} else if (mapOffY + SysDef.SCREEN_H > lmt) {
				mapOffY = lmt - SysDef.SCREEN_H;
				cons = 2;
			}
		}
		reqArea = reqCacheDatas(getReqDir());
		long now = System.currentTimeMillis();
		if (reqArea != null) {
			reqTime = now;
		} else if (now - reqTime > REQTIME_COUNT) {
			releaseCacheDatas();
			reqTime = now;
		}
		if (isEndFlushCacheMapInfo) {
			isEndFlushCacheMapInfo = false;
			cons++;
		}
		return cons;
	}
	

	/**
	 * Chooses a direction along the axis where the camera's area is farther from the window
	 * centre. If the window can't move that way, it picks a direction on the other axis. Equal
	 * offsets, including both zero, go to the column branch. There, with areaCol equal to
	 * centerCol and the window not at column 0, it returns 0, which reqCacheDatas then rejects.
	 */
	private int getReqDir() {
		int x = mapOffX + SysDef.SCREEN_W / 2;
		int y = mapOffY + SysDef.SCREEN_H / 2;
		int areaRow = y / MapInfo.mapBufferH; //中心点所在的缓存块row
		int areaCol = x / MapInfo.mapBufferW;
		int centerRow = mapInfo.curBufferStartRow + MapInfo.mapBufferRow / 2;
		int centerCol = mapInfo.curBufferStartCol + MapInfo.mapBufferCol / 2;
		
		int offRow = Math.abs(areaRow - centerRow);
		int offCol = Math.abs(areaCol - centerCol);
		if(offRow > offCol){
			if(areaRow > centerRow){
				// The window can still move down only while its last row is before the map's last
				// area row, found by ceiling division of mapHeight.
				if(mapInfo.curBufferStartRow + MapInfo.mapBufferRow < mapHeight / MapInfo.mapBufferH + (mapHeight % MapInfo.mapBufferH == 0 ? 0 : 1)){//bottom
					return 3;//bottom
				}else if(areaCol > centerCol){
					return 1;
				}else{
					return 0;
				}
			}else{
				if(mapInfo.curBufferStartRow != 0){//top
					return 2;//top
				}else if(areaCol > centerCol){
					return 1;
				}else{
					return 0;
				}
			}
		}else{
			if(areaCol > centerCol){
				if(mapInfo.curBufferStartCol + MapInfo.mapBufferCol < mapWidth / MapInfo.mapBufferW + (mapWidth % MapInfo.mapBufferW == 0 ? 0 : 1)){//right
					return 1;
				}else if(areaRow > centerRow){
					return 3;
				}else{
					return 2;
				}
			}else{
				if(mapInfo.curBufferStartCol == 0){
					if(areaRow > centerRow){
						return 3;
					}else{
						return 2;
					}
				}else{
					return 0;
				}
			}
		}
	}

	/**
	 * Hands out the pending request at most once; the next call returns null until run builds a
	 * new one.
	 */
	public short[][] getReqArea() {
		short[][] r = reqArea;
		reqArea = null;
		return r;
	}
}
