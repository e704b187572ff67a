/*
 * Base class for every resource, with abstract draw, drawEx and destroy plus static helpers.
 * getRes(DataInputStream) reads an id and a type byte and builds the matching subclass, reading a
 * map's layers in stream order. The int-id helpers fetch resources through ResManager and cast
 * them. The remaining statics are geometry: anchor offsets, transformed sub-rectangle and point
 * positions, and a screen overlap test.
 */
package engineBase.res;

import engineBase.debug.Debug;
import engineBase.graphics.Graphics;
import engineBase.graphics.Image;
import engineBase.main.SysDef;

import java.io.DataInputStream;
import java.io.IOException;

public abstract class Res
{
	/**  资源类型定义  */
	// null等同
	public final static byte RES_TYPE_NULL = 0x0;
	// png
	public final static byte RES_TYPE_IMAGE = 0x1;
	// sprite
	public final static byte RES_TYPE_SPRITE = 0x3;
	// 地图/层资源
	public final static byte RES_TYPE_MAP = 0x4;
	// 染色引用png（指定颜色）
	public final static byte RES_TYPE_COLORREF = 0x5;
	// 普通引用png（指定文件后缀名）
	public final static byte RES_TYPE_NORMALREF = 0x6;
	// 彩色png
	public final static byte RES_TYPE_COLORIMAGE = 0xd;
	
	/**  统一资源混合模式定义  */
	public static final int TRANS_NONE = 0;
	public static final int TRANS_MIRROR_ROT180 = 1;
	public static final int TRANS_MIRROR = 2;
	public static final int TRANS_ROT180 = 3;
	public static final int TRANS_MIRROR_ROT270 = 4;
	public static final int TRANS_ROT90 = 5;
	public static final int TRANS_ROT270 = 6;
	public static final int TRANS_MIRROR_ROT90 = 7;
	/**
	 * Each TRANS_ value maps to itself, so drawRegion passes trans through unchanged. A value
	 * outside 0..7 throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] TRANS_ARRAYS = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
	/** 引擎使用的基础变换模式 */
	public static final int DEF_NONE = 0;
	public static final int DEF_ROT90 = 1;
	public static final int DEF_ROT180 = 2;
	public static final int DEF_ROT270 = 3;
	public static final int DEF_MIRROR = 4;
	public static final int DEF_MIRROR_ROT90 = 5;
	public static final int DEF_MIRROR_ROT180 = 6;
	public static final int DEF_MIRROR_ROT270 = 7;
	/** 特殊变换模式，没法直接应用到Graphics上，需要先转化 */
	public static final int[] TRANS_RESULT = new int[]{0, 6, 4, 2};
	
	public static final int NOKIA_TRANS_NONE = 0;
	public static final int NOKIA_TRANS_ROT90 = 90;
	public static final int NOKIA_TRANS_ROT180 = 180;
	public static final int NOKIA_TRANS_ROT270 = 270;
	public static final int NOKIA_TRANS_MIRROR = 0x00002000;
	public static final int NOKIA_TRANS_MIRROR_ROT90 = NOKIA_TRANS_MIRROR + NOKIA_TRANS_ROT90;
	public static final int NOKIA_TRANS_MIRROR_ROT180 = 16384;
	public static final int NOKIA_TRANS_MIRROR_ROT270 = 16474;
	/**
	 * The entry at each TRANS_ value's index is the constant of the same name in this group. For
	 * example, index 1 (TRANS_MIRROR_ROT180) holds NOKIA_TRANS_MIRROR_ROT180.
	 */
	public static final int[] NOKIA_TRANS_ARRAYS = new int[]{NOKIA_TRANS_NONE, NOKIA_TRANS_MIRROR_ROT180, NOKIA_TRANS_MIRROR, NOKIA_TRANS_ROT180, 
			NOKIA_TRANS_MIRROR_ROT270, NOKIA_TRANS_ROT90, NOKIA_TRANS_ROT270, NOKIA_TRANS_MIRROR_ROT90};
	
	public short id;
	
	public boolean isLocalRes;
	
	/**
	 * Stream layout: a short id, a byte type, then the data that the subclass loader reads. A map
	 * reads its width and height as shorts, then a layer count byte. Each layer is a type byte
	 * followed by its data; types 1, 2, 3, 7, 8 and 9 are read, and any other type reads nothing
	 * more. An unknown resource type closes the stream and returns null.
	 */
	public static Res getRes(DataInputStream ds) throws IOException
	{
		Res temp = null;
		short localId = ds.readShort();
		byte type = ds.readByte();
		Debug.println("读取资源|| resType = " + type + "   id = " + localId);
		switch (type)
		{
		case RES_TYPE_COLORREF:
			temp = new Png(RES_TYPE_COLORREF);
			((Png) temp).loadColorRefPng(ds);
			((Png) temp).id = localId;
			break;
		case RES_TYPE_NORMALREF:
			temp = new Png(RES_TYPE_NORMALREF);
			((Png) temp).loadNormalRefPng(ds);
			((Png) temp).id = localId;
			break;
		case RES_TYPE_IMAGE:
			temp = new Png(RES_TYPE_IMAGE);
			((Png) temp).loadNormalImage(ds);
			((Png) temp).id = localId; // png文件需要设置id
			break;
		case RES_TYPE_COLORIMAGE:
			temp = new Png(RES_TYPE_COLORIMAGE);
			((Png) temp).readColorImgData(ds);
			((Png) temp).id = localId; 
			break;
		case RES_TYPE_SPRITE:
			temp = new SpriteInfo();
			((SpriteInfo) temp).load(ds);
			temp.id = localId;
			break;
		case RES_TYPE_MAP:
			temp = new MapInfo();
			temp.id = localId;
			((MapInfo) temp).width = ds.readShort();
			((MapInfo) temp).height = ds.readShort();
			byte layerNum = ds.readByte();
			for (int i = 0; i < layerNum; ++i)
			{
				byte layerType = ds.readByte();
				// Type 1 is also kept as the map's title, and types 2 and 3 are linked as surface
				// and attr. Every layer that is read is appended to layers in stream order.
				if (layerType == 1)
				{
					TileLayer layer = new TileLayer();
					layer.load(ds);
					// 显示层用的背景层
					((MapInfo) temp).title = layer;
					((MapInfo) temp).layers.addElement(layer);
				}
				else if (layerType == 2)
				{
					SurfaceLayer layer = new SurfaceLayer();
					layer.load(ds);
					// 建立联系
					((MapInfo) temp).surface = layer;
					((MapInfo) temp).layers.addElement(layer);
				}
				else if (layerType == 3)
				{
					AttrLayer layer = new AttrLayer();
					layer.load(ds);
					// 建立联系
					((MapInfo) temp).attr = layer;
					((MapInfo) temp).layers.addElement(layer);
				}
				else if (layerType == 7)
				{
					ActLayer layer = new ActLayer();
					layer.load(ds);
					((MapInfo) temp).layers.addElement(layer);
				}
				else if (layerType == 8)
				{
					// Loading through loadTiles leaves the random layer's tiles grid filled, so
					// its paint takes the whole-map branch.
					RandomTileLayer layer = new RandomTileLayer();
					layer.loadTiles(ds);
					((MapInfo) temp).layers.addElement(layer);
				}
				else if (layerType == 9)
				{
					RuleTileLayer layer = new RuleTileLayer();
					layer.loadTiles(ds);
					((MapInfo) temp).layers.addElement(layer);
				}
			}
			break;
		default:
			ds.close();
			break;
		}
		return temp;
	}
	
	public abstract void draw(Graphics g, int x, int y, int trans);
	
	public abstract void drawEx(Graphics g, int x, int y, int viewX, int viewY, int w, int h);
	
	public abstract void destroy();
	
	/**
	 * The typed getters below cast this result, so a resource of another type throws
	 * ClassCastException.
	 */
	public static Res getRes(int resId)
	{
		return ResManager.getRes(resId, true);
	}
	
	public static Png getPng(int resId)
	{
		Res temp = getRes(resId);
		if (temp != null)
		{
			return (Png)temp;
		}
		return null;
	}
	
	public static SpriteInfo getSpriteInfo(int resId)
	{
		Res temp = getRes(resId);
		if (temp != null)
		{
			return (SpriteInfo)temp;
		}
		return null;
	}
	
	public static MapInfo getMapInfo(int resId)
	{
		Res temp = getRes(resId);
		if (temp != null)
		{
			return (MapInfo) temp;
		}
		return null;
	}
	
	/**
	 * Png returns its own width, SpriteInfo returns the width of the given frame, and MapInfo
	 * returns its stored width. Null or any other subclass gives 0.
	 */
	public static int getWidth(Res res, int frame)
	{
		if (res != null)
		{
			if (res instanceof Png)
			{
				return ((Png)res).getWidth();
			}
			else if (res instanceof SpriteInfo)
			{
				return ((SpriteInfo)res).getWidth(frame);
			}
			else if (res instanceof MapInfo)
			{
				return ((MapInfo) res).width;
			}
		}
		return 0;
	}
	
	public static int getHeight(Res res, int frame)
	{
		if (res != null)
		{
			if (res instanceof Png)
			{
				return ((Png)res).getHeight();
			}
			else if (res instanceof SpriteInfo)
			{
				return ((SpriteInfo)res).getHeight(frame);
			}
			else if (res instanceof MapInfo)
			{
				return ((MapInfo) res).height;
			}
		}
		return 0;
	}
	
	/**
	 * 以指定变换绘制
	 * @param g  画笔
	 * @param img  图片本身
	 * @param x  图块区域在图片内位置
	 * @param y
	 * @param w  图块区域宽度
	 * @param h  图块区域高度
	 * @param trans  渲染方式
	 * @param dx  图块在屏幕上位置
	 * @param dy
	 * @param anchor  锚点
	 */
	public static void drawRegion(Graphics g, Image img, int x, int y, int w, int h, int trans, int dx, int dy, int anchor)
	{
		g.drawRegion(img, x, y, w, h, TRANS_ARRAYS[trans], dx, dy, anchor);
	}
	
	/**
	 * Turns anchor bits into the offset from the anchor point to the top-left. For x, bit 8 gives
	 * 0 and wins over 0x20 (half width), which wins over 0x10 (full width). For y, bit 1 gives 0
	 * and wins over 4 (half height), which wins over 2 (full height). No matching bit gives 0.
	 * Example: anchor 0x22 at 40 by 30 gives {20, 30}.
	 */
	public static int[] getAuthOff(int anchor, int width, int height)
	{
		int x = 0, y = 0;
		if ((anchor & 8) != 0)
		{
			x = 0;
		}
		else if ((anchor & 0x20) != 0)
		{
			x = width / 2;
		}
		else if ((anchor & 0x10) != 0)
		{
			x = width;
		}
		if ((anchor & 1) != 0)
		{
			y = 0;
		}
		else if ((anchor & 4) != 0)
		{
			y = height / 2;
		}
		else if ((anchor & 2) != 0)
		{
			y = height;
		}
		return new int[]{x, y};
	}
	
	/**
	 * 通过给定偏移值返回变换后的偏移值
	 * @param img  图片本身
	 * @param trans  变换方式
	 * @param offXYWH  x偏移，y偏移，宽，高
	 * @return
	 */
	public static int[] getTransOff(Image img, int trans, int[] offXYWH)
	{
		// Maps a sub-rectangle of img to its place in the transformed image, and swaps width and
		// height in the four quarter-turn cases. Example: TRANS_ROT180 on a 100 by 50 image with
		// {10, 5, 20, 10} gives {70, 35, 20, 10}. A trans value not listed leaves x and y at 0.
		int[] newOffXYWH = new int[4];
		int imgW = img.getWidth();
		int imgH = img.getHeight();
		// 宽高默认保持不变，宽高互换的变换中再交换
		newOffXYWH[2] = offXYWH[2];
		newOffXYWH[3] = offXYWH[3];
		// 参照变换公式进行运算
		switch (trans)
		{
		case TRANS_NONE:
		{
			newOffXYWH[0] = offXYWH[0];
			newOffXYWH[1] = offXYWH[1];
			break;
		}
		case TRANS_ROT270:
		{
			newOffXYWH[0] = offXYWH[1];
			newOffXYWH[1] = imgW - offXYWH[0] - offXYWH[2];
			newOffXYWH[2] = offXYWH[3];
			newOffXYWH[3] = offXYWH[2];
			break;
		}
		case TRANS_ROT180:
		{
			newOffXYWH[0] = imgW - offXYWH[0] - offXYWH[2];
			newOffXYWH[1] = imgH - offXYWH[3] - offXYWH[1];
			break;
		}
		case TRANS_ROT90:
		{
			newOffXYWH[0] = imgH - offXYWH[3] - offXYWH[1];
			newOffXYWH[1] = offXYWH[0];
			newOffXYWH[2] = offXYWH[3];
			newOffXYWH[3] = offXYWH[2];
			break;
		}
		case TRANS_MIRROR:
		{
			newOffXYWH[0] = imgW - offXYWH[0] - offXYWH[2];
			newOffXYWH[1] = offXYWH[1];
			break;
		}
		case TRANS_MIRROR_ROT90:
		{
			newOffXYWH[0] = imgH - offXYWH[3] - offXYWH[1];
			newOffXYWH[1] = imgW - offXYWH[0] - offXYWH[2];
			newOffXYWH[2] = offXYWH[3];
			newOffXYWH[3] = offXYWH[2];
			break;
		}
		case TRANS_MIRROR_ROT180:
		{
			newOffXYWH[0] = offXYWH[0];
			newOffXYWH[1] = imgH - offXYWH[3] - offXYWH[1];
			break;
		}
		case TRANS_MIRROR_ROT270:
		{
			newOffXYWH[0] = offXYWH[1];
			newOffXYWH[1] = offXYWH[0];
			newOffXYWH[2] = offXYWH[3];
			newOffXYWH[3] = offXYWH[2];
			break;
		}
		}
		return newOffXYWH;
	}
	
	/**
	 * 判断区域是否与以给定视口为起点的屏幕范围相交
	 * @param viewX  视口位置
	 * @param viewY
	 * @param x  区域位置
	 * @param y
	 * @param w  区域宽度
	 * @param h  区域高度
	 */
	public static boolean inField(int viewX, int viewY, int x, int y, int w, int h)
	{
		// Edges are inclusive, so a region that only touches the screen counts as overlapping. The
		// screen size comes from SysDef, not from a parameter. Example: viewX 0 and region x -10
		// with w 10 gives 0 >= 0, so the result is true.
		return w + x >= viewX && h + y >= viewY && x <= viewX + SysDef.SCREEN_W && y <= viewY + SysDef.SCREEN_H;
	}
	
	public static void draw(Graphics g, int resId, int x, int y, int trans)
	{
		// The lookup runs on every call and only logs when nothing is found, while the Res
		// overload skips null silently.
		Res res = getRes(resId);
		if (res == null)
		{
			Debug.println("绘制资源为空 ： " + resId);
		}
		else
		{
			res.draw(g, x, y, trans);
		}
	}
	
	public static void draw(Graphics g, Res res, int x, int y, int trans)
	{
		if (res != null)
		{
			res.draw(g, x, y, trans);
		}
	}
	
	/**
	 * 自定义变换，通过给定图片位置变换到屏幕坐标上去
	 * 注意：因为图片可能是一切切后的结果，所以变换时也要区别对待
	 * 会有少1像素的可能，请先底层绘制的地方进行其它检验
	 * @param trans  图片变换
	 * @param width  原始图片宽度     
	 * @param height 原始图片高度
	 * @param x  区域在原始图片中的坐标
	 * @param y
	 * @return  返回变换后的坐标
	 */
	public static int[] getTransOff(int trans, int width, int height, int x, int y)
	{
		// Uses DEF_ numbering, not TRANS_. Example: DEF_ROT90 with width 100 and height 50 maps
		// (10, 5) to (45, 10). A trans value not listed returns {0, 0}.
		int newX = 0;
		int newY = 0;
		switch (trans){
		case DEF_NONE:
		{
			newX = x;
			newY = y;
			break;
		}
		case DEF_ROT90:
		{
			newY = x;
			newX = height - y;
			break;
		}
		case DEF_ROT180:
		{
			newX = width - x;
			newY = height - y;
			break;
		}
		case DEF_ROT270:
		{
			newX = y;
			newY = width - x;
			break;
		}
		case DEF_MIRROR:
		{
			newX = width - x;
			newY = y;
			break;
		}
		case DEF_MIRROR_ROT90:
		{
			newX = height - y;
			newY = width - x;
			break;
		}
		case DEF_MIRROR_ROT180:
		{
			newX = x;
			newY = height - y;
			break;
		}
		case DEF_MIRROR_ROT270:
		{
			newX = y;
			newY = x;
			break;
		}
		}
		return new int[]{newX, newY};
	}
	
	/**
	 * Subtracting w or h makes the result the transformed rectangle's top-left corner. Example:
	 * DEF_ROT90 on 100 by 50 with a 20 by 10 rectangle at (10, 5) gives (35, 10). Only the
	 * position comes back, not a swapped size.
	 */
	public static int[] getTransOff(int trans, int width, int height, int x, int y, int w, int h)
	{
		int newX = 0;
		int newY = 0;
		switch (trans){
		case DEF_NONE:
			newX = x;
			newY = y;
			break;
		case DEF_ROT90:
			newX = height - y - h;
			newY = x;
			break;
		case DEF_ROT180:
			newX = width - x - w;
			newY = height - y - h;
			break;
		case DEF_ROT270:
			newX = y;
			newY = width - x - w;
			break;
		case DEF_MIRROR:
			newX = width - x - w;
			newY = y;
			break;
		case DEF_MIRROR_ROT90:
			newX = height - y - h;
			newY = width - x - w;
			break;
		case DEF_MIRROR_ROT180:
			newX = x;
			newY = height - y - h;
			break;
		case DEF_MIRROR_ROT270:
			newX = y;
			newY = x;
			break;
		}
		return new int[]{newX, newY};
	}
}
