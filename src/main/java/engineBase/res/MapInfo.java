/*
 * Holds one map's drawing layers and a list of placed decorative objects, keeps a sliding window
 * of map cells in memory, and paints both. loadRectArea must run first: it reads the map size,
 * builds the layers (or reuses existing ones by position) and then lets each layer read its area
 * data for every start rect. flushMapInfo later moves the window, and each layer reloads what it
 * needs. The last layer that reports returns cacheAreasKey, which getCacheRects merges with the
 * window cells. Act-layer calls go to the first ActLayer in the list, and the buffer sizes are
 * static, so every instance shares them.
 */
package engineBase.res;

import engineBase.gameUnit.Sprite;
import engineBase.graphics.Graphics;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

public class MapInfo extends Res
{
  public int width,height;
  /**
   * Static window size in cells, shared by every instance; flushMapInfo and getCacheRects both
   * read it.
   */
  public static byte mapBufferRow,mapBufferCol;
  /**
   * Static and set by loadRectArea, so the most recently loaded map sets these for all instances.
   */
  public static short mapBufferW,mapBufferH;
  /**
   * Top-left cell of the current window; -1 until the first flushMapInfo(row, col) call.
   */
  public short curBufferStartRow,curBufferStartCol;
  /**
   * First start-rect position read by loadRectArea; getloadStartRectPos returns it only once.
   */
  short[] loadStartRectPos;
  /**
   * colorIndex, serieShow and the acts* and flips arrays are parallel, all indexed by the same
   * object index; actsRes and actsSpr are filled lazily by drawUp.
   */
  public byte[] colorIndex;
  public byte[] serieShow;
  public  short[] actsResId;
  public  short[] actsX;
  public  short[] actsY;
  public  Res[] actsRes;
  public  Sprite[] actsSpr;
  public  byte[] flips;
  public AttrLayer attr;
  public SurfaceLayer surface;
  public TileLayer title;
 
  /**
   * Layers in stream order; paint and draw walk them from last to first.
   */
  Vector layers;
  public static int mapCacheMaxSize=20;//最大可缓存20个地图碎块
  /**
   * Integer keys, each packing a row and a column; replaced wholesale by whichever layer reported
   * last.
   */
  public Vector cacheAreasKey;

  public MapInfo()
  {
    curBufferStartRow=-1;
    curBufferStartCol=-1;
    cacheAreasKey=new Vector();
    layers = new Vector();
  }
 
  
  /**
   * Destroys each layer, then releases every object resource id through ResManager; actsResId must
   * already be set.
   */
  public void destroy()
  {
    for(int i=0;i<layers.size();i++)
    {
      Res tmp=(Res)layers.elementAt(i);
      tmp.destroy();
    }
    for(int i=0;i<actsResId.length;i++){
    	ResManager.clearRes(actsResId[i]);
    }
  }
  
	/**
	 * Paints layers from last to first, so the first layer in the list ends on top. An ActLayer is
	 * skipped here, and a layer of any other unlisted type draws nothing. The clip is reset after
	 * each layer so one layer's clip cannot cut the next.
	 */
	public void paint( Graphics g, int bg, int midGround, int focus, int tag, int posX, int posY ) {
		for( int i = layers.size( ) - 1; i >= 0; i-- ) {
			Res tt = ( Res ) layers.elementAt( i );
			if( tt instanceof TileLayer ) {
				TileLayer t = ( TileLayer ) tt;
				t.paint( g, bg, midGround, focus, tag, posX, posY );
			} else if( (tt instanceof SurfaceLayer) && !(tt instanceof ActLayer) ) {
				SurfaceLayer t = ( SurfaceLayer ) tt;
				t.paint( g, bg, midGround, focus, tag, posX, posY );
			} else if( tt instanceof RandomTileLayer ) {
				RandomTileLayer t = ( RandomTileLayer ) tt;
				t.paint( g, bg, midGround, focus, tag, posX, posY );
			} else if( tt instanceof RuleTileLayer ) {
				RuleTileLayer t = ( RuleTileLayer ) tt;
				t.paint( g, bg, midGround, focus, tag, posX, posY );
			} else if( tt instanceof WapLayer ) {
				WapLayer t = ( WapLayer ) tt;
				t.paint( g, bg, midGround, focus, tag, posX, posY );
			}
			g.setClip( 0, 0 ,32767 ,32767);
		}
	}
	
	/**
	 * Draws object index at its map position minus the camera offset; for example actsX 300 with
	 * cournX 120 lands at x 180. An out-of-range index returns quietly. The resource and the
	 * Sprite are made on first use and reused after that.
	 */
	public void drawUp( Graphics g, int index, int cournX, int cournY ) {
		if( index < 0 || index > actsRes.length - 1) return;
		if( actsRes[ index ] == null ) {
			actsRes[ index ] = ResManager.getRes( actsResId[ index ], false );
		}
		Res res = actsRes[ index ];
		if( res == null ) return;
		if(res instanceof SpriteInfo ) {
			if ( actsSpr[ index ] == null ) {
				Random rn = new Random();
				SpriteInfo resInfo = ( SpriteInfo )res;
				int count = resInfo.getSeriesSize( serieShow[ index ] );
				actsSpr[ index ] = new Sprite( resInfo, actsX[ index ], actsY[ index ] );
				// start on a random frame of the series
				actsSpr[ index ].showFrame( serieShow[ index ], ( short ) ( ( rn.nextInt( ) >>> 1 ) % count ) );
				actsSpr[ index ].play( serieShow[ index ], - 1 );
			}
			actsSpr[ index ].move( actsX[ index ] - cournX , actsY[ index ] - cournY );
			actsSpr[ index ].run( );
			actsSpr[ index ].draw( g, flips[ index ] );
		} else if( res instanceof Png ) {
			Png resInfo = ( Png ) res;
			resInfo.draw( g, actsX[ index ] - cournX, actsY[ index ] - cournY, colorIndex[ index ], serieShow[ index ], flips[ index ], false );
		}
	}

	/**
	 * Reads width from the sprite series or from element 2 of the Png ref info. It returns 0 while
	 * drawUp has not yet loaded the resource. The index is not range-checked.
	 */
	public int getSelUpObjWidth( int i ) {
		if( actsRes[ i ] == null ) return 0;
		
		if( actsRes[ i ] instanceof SpriteInfo ) {
			SpriteInfo spr = ( SpriteInfo ) actsRes[ i ];
			return spr.getWidth( serieShow[ i ] );
		} else if( actsRes[ i ] instanceof Png ) {
			Png png = ( Png ) actsRes[ i ];
			return png.getSelRefInfo( serieShow[ i ] )[ 2 ];
		}
		
		return 0;
	}

	/**
	 * Same as the width lookup, but uses element 3 of the Png ref info.
	 */
	public int getSelUpObjHeight( int i ) {
		if( actsRes[ i ] == null ) return 0;
		
		if( actsRes[ i ] instanceof SpriteInfo ) {
			SpriteInfo spr = ( SpriteInfo ) actsRes[ i ];
			return spr.getHeight( serieShow[ i ] );
		} else if( actsRes[ i ] instanceof Png ) {
			Png png = ( Png ) actsRes[ i ];
			return png.getSelRefInfo( serieShow[ i ] )[ 3 ];
		}
		
		return 0;
	}

	/**
	 * Only sprites have a series base point; a Png or an unloaded resource gives 0.
	 */
	public int getSelUpObjBaseX( int i ) {
		if( actsRes[ i ] == null ) return 0;
		
		if( actsRes[ i ] instanceof SpriteInfo ) {
			SpriteInfo spr = ( SpriteInfo ) actsRes[ i ];
			return spr.getBaseX_series( serieShow[ i ] );
		}
		
		return 0;
	}

	public int getSelUpObjBaseY( int i ) {
		if( actsRes[ i ] == null ) return 0;
		
		if( actsRes[ i ] instanceof SpriteInfo ) {
			SpriteInfo spr = ( SpriteInfo ) actsRes[ i ];
			return spr.getBaseY_series( serieShow[ i ] );
		}
		
		return 0;
	}
	
	public void drawEx( Graphics g, int bg, int midGround, int focus, int tag, int posX, int posY ) {
	}
  /**
   * Draws every layer except AttrLayer from last to first. The tag argument is not passed on; each
   * layer gets 0.
   */
  public void draw( Graphics g, int midGround, int focus,int tag )
  {
	
    for( int i = layers.size( ) - 1; i >= 0; i-- ) {
    	if(!(layers.elementAt(i) instanceof AttrLayer)) {
    		g.setClip( 0, 0, 32767, 32767 );
        	((Res)layers.elementAt(i)).draw( g, midGround,focus, 0 );
    	}
    }
  }

  /**
   * Forwards to the first ActLayer only; the break stops the search, and with no ActLayer nothing
   * happens. The act-layer methods below follow the same rule.
   */
  public void drawActLayer(Graphics g,int midGround,int focus,int tag,int flag)
  {  
    for(int i=0;i<layers.size();i++)
    {
      Res tmp=(Res)layers.elementAt(i);
      if(tmp instanceof ActLayer)
      {
    	((ActLayer)tmp).draw(g,midGround,focus,tag,flag,false);
    	break;
      }
    }
  }
  public void resetLayer()
  {
    for(int i=0;i<layers.size();i++)
    {
      Res tmp=(Res)layers.elementAt(i);
      if(tmp instanceof ActLayer)
      {
        ((ActLayer)tmp).resetLayer();
        break;
      }
    }    
  }
  public void setBaseActLevel(int level) 
  {
    for(int i=0;i<layers.size();i++)
    {
      Res tmp=(Res)layers.elementAt(i);
      if(tmp instanceof ActLayer)
      {
        ((ActLayer)tmp).setBaseActLevel(level);
        break;
      }
    } 
  }
  public void addToLayer(int layer,Sprite spr,int offY)
  {
    for(int i=0;i<layers.size();i++)
    {
      Res tmp=(Res)layers.elementAt(i);
      if(tmp instanceof ActLayer)
      {
        ((ActLayer)tmp).addToLayer(layer,spr,offY);
        break;
      }
    }
  }
  public void setLevelShowInfo(int level,boolean bshow)
  {
    for(int i=0;i<layers.size();i++)
    {
      Res tmp=(Res)layers.elementAt(i);
      if(tmp instanceof ActLayer)
      {
        ((ActLayer)tmp).setLevelShowInfo(level,bshow);
        break;
      }
    }
  }



  public void runActLayer()
  {
    for(int i=0;i<layers.size();i++)
    {
      Res tmp=(Res)layers.elementAt(i);
      if(tmp instanceof ActLayer)
      {
        ((ActLayer)tmp).run();
        break;
      }
    }    
  }
  /**
   * Stream order is width, height, buffer width, buffer height, then a layer count with one type
   * byte per layer. When layers already exist, the layer at the same index is reused, so the
   * stream must list the same types in the same order or the cast fails. Types 2 and 7 read
   * nothing more at this stage.
   */
  public void loadRectArea(DataInputStream fis)throws IOException
  {
   
    width=fis.readShort();
    height=fis.readShort();
    mapBufferW =fis.readShort();
    mapBufferH =fis.readShort();
    boolean bExit=false;
    if(layers.size()>0)
    {
      bExit=true;
    }
    byte layerCount=fis.readByte();
    for(int i=0;i<layerCount;i++)
    {
      byte type=fis.readByte();
      if(type==2)
      {
        if(bExit)
        {
          SurfaceLayer layer= (SurfaceLayer)layers.elementAt(i);
        }
        else
        {
          SurfaceLayer layer=new SurfaceLayer();
          layer.setIsCache(true);
          layers.addElement(layer);
        }
      }
      else if(type==7)
      {
       
        if(bExit)
        {
          ActLayer layer=(ActLayer)layers.elementAt(i);
        }
        else
        {
          ActLayer layer=new ActLayer();
          layer.setIsCache(true);
          layers.addElement(layer);
        }
      }
      else if(type==8)
      {
       
        RandomTileLayer layer;
        if(bExit)
        {
          layer=(RandomTileLayer)layers.elementAt(i);
        }
        else
        {
          layer=new RandomTileLayer();
          layers.addElement(layer);
        }
        layer.loadRectBaseInfo(fis);
        // Ceiling division gives the cells needed to cover the map: height 100 with tile height 16
        // gives 6 plus 1, so 7 rows.
        layer.setRow(height/layer.getTileH()+((height%layer.getTileH()==0)?0:1));
        layer.setCol(width/layer.getTileW()+((width%layer.getTileW()==0)?0:1));
      }
      else if(type==9)
      {

        RuleTileLayer layer;
        if(bExit)
        {
          layer=(RuleTileLayer)layers.elementAt(i);
        }
        else
        {
          layer=new RuleTileLayer();
          layers.addElement(layer);
        }
        layer.loadRectBaseInfo(fis);
        layer.setRow(height/layer.getTileH()+((height%layer.getTileH()==0)?0:1));
        layer.setCol(width/layer.getTileW()+((width%layer.getTileW()==0)?0:1));
      }
      else if(type==10)
      {
        WapLayer layer;
        if(bExit)
        {
          layer=(WapLayer)layers.elementAt(i);
        }
        else
        {
          layer=new WapLayer();
          layers.addElement(layer);
        }
        layer.loadRectBaseInfo(fis);
        layer.setRow(height/layer.getTileH()+((height%layer.getTileH()==0)?0:1));
        layer.setCol(width/layer.getTileW()+((width%layer.getTileW()==0)?0:1));
      }

    }
    // Start rects follow as a count and X,Y short pairs; only the first is kept for
    // getloadStartRectPos.
    byte startRectCount=fis.readByte();
    short [][]areas=new short[startRectCount][2];
    for(int i=0;i<startRectCount;i++)
    {
      short posX=fis.readShort();
      short posY=fis.readShort();
      areas[i][0]=posX;
      areas[i][1]=posY;
    }
    if(startRectCount>0)
    {
      loadStartRectPos=areas[0];
    }
    
    // For each start rect, a layer count and type bytes follow, and each layer reads its own area
    // data. Entry j maps to layers.elementAt(j), so entries must line up with the first layers.
    // cacheAreasKey keeps only the last returned value.
    for(int i=0;i<startRectCount;i++)
    {
      byte layerCount2=fis.readByte();
      if(layerCount2>0)
      {
        for(int j=0;j<layerCount2;j++)
        {
          byte type2=fis.readByte();
          if(type2==2)
          {
            SurfaceLayer layer=(SurfaceLayer)layers.elementAt(j);
            cacheAreasKey=layer.loadRectArea(fis, areas[i][0],areas[i][1]);
          }
          else if(type2==7)
          {
            ActLayer layer=(ActLayer)layers.elementAt(j);
            cacheAreasKey=layer.loadRectArea(fis, areas[i][0],areas[i][1]);
          }
          else if(type2==8)
          {
             RandomTileLayer layer=(RandomTileLayer)layers.elementAt(j);
            cacheAreasKey=layer.loadRectArea(fis, areas[i][0],areas[i][1]);
          }
          else if(type2==9)
          {
             RuleTileLayer layer=(RuleTileLayer)layers.elementAt(j);
            cacheAreasKey=layer.loadRectArea(fis, areas[i][0],areas[i][1]);
          }
          else if(type2==10)
          {
            WapLayer layer=(WapLayer)layers.elementAt(j);
            cacheAreasKey=layer.loadRectArea(fis, areas[i][0],areas[i][1]);
          }
        }
      } 
    }

  }
  /**
   * Clears the field before returning, so a second call gets null until the next load.
   */
  public short[] getloadStartRectPos(){
    short[] temp=loadStartRectPos;
    loadStartRectPos=null;
    return temp;
  }
  /**
   * Shifts the window by at most step cells along one axis and reloads only when the shift is
   * positive; any other dir does nothing. Dir 0 and 2 lower the start column or row, and dir 1 and
   * 3 raise it.
   */
  public void flushMapInfo(int row,int col,int dir,int step)
  {
    int s;
    int newStartRow,newStartCol;
    newStartRow=curBufferStartRow;
    newStartCol=curBufferStartCol;
    // the shift is limited to the distance that recenters the buffer
    if(dir==0)
    {
      // d is how far col is short of the window centre. With mapBufferCol 8, start 10, col 11 and
      // step 5: d = 4 - 1 = 3, so s = 3 and the new start is 7, which puts col 11 at offset 4, the
      // centre.
      int d=(mapBufferCol/2-(col-curBufferStartCol));
      s=step;
      if(d<=step)
      {
        s=d;
      }
      newStartCol=curBufferStartCol-s;
    }
    else if(dir==1)
    {
      // This counts from the right edge instead. With mapBufferCol 8, start 10 and col 16, the
      // edge is 17 and one column remains, so d = 3 and the start rises by min(step, 3).
      int d=mapBufferCol/2-(curBufferStartCol+mapBufferCol-1-col) ;
      s=step;
      if(d<=step)
      {
        s=d;
      }
      newStartCol=curBufferStartCol+s;
    }
    else if(dir==2)
    {
      int d=(mapBufferRow/2-(row-curBufferStartRow));
      s=step;
      if(d<=step)
      {
        s=d;
      }
      newStartRow=curBufferStartRow-s;
    }
    else if(dir==3)
    {
      int d=mapBufferRow/2-(curBufferStartRow+mapBufferRow-1-row);
      s=step;
      if(d<=step)
      {
        s=d;
      }
      newStartRow=curBufferStartRow+s;
    }
    else 
    {
      s=0; 
    }
    // A zero or negative shift means the position is already centred on that side, so no layer is
    // touched.
    if(s>0)
    {
      flushMapInfo(newStartRow,newStartCol);
    }
  }
  /**
   * Each layer gets both the new and the old window origin plus the buffer size, so it can work
   * out which cells leave and which enter. An ActLayer also refreshes its base acts after its
   * flush.
   */
  public void flushMapInfo(int startRow,int startCol)
  {
    for(int i=0;i<layers.size();i++)
    {
      Res tmp=(Res)layers.elementAt(i);
      if(tmp instanceof SurfaceLayer)
      {
        cacheAreasKey=((SurfaceLayer)tmp).flushRectInfo( startRow,startCol,curBufferStartRow,curBufferStartCol,mapBufferRow,mapBufferCol);
        if(tmp instanceof ActLayer)
        {
          ((ActLayer)tmp).flushBaseAct();
        }
      }
      else if(tmp instanceof RandomTileLayer)
      {
        cacheAreasKey=((RandomTileLayer)tmp).flushRectInfo(startRow,startCol,curBufferStartRow,curBufferStartCol,mapBufferRow,mapBufferCol);
      }
      else if(tmp instanceof RuleTileLayer)
      {
        cacheAreasKey=((RuleTileLayer)tmp).flushRectInfo(startRow,startCol,curBufferStartRow,curBufferStartCol,mapBufferRow,mapBufferCol);
      }
      else if(tmp instanceof WapLayer)
      {
        cacheAreasKey=((WapLayer)tmp).flushRectInfo(startRow,startCol,curBufferStartRow,curBufferStartCol,mapBufferRow,mapBufferCol);
      }
    }
    // Updated only after all layers are flushed, because each layer needs the old origin.
    curBufferStartRow=(short)startRow;
    curBufferStartCol=(short)startCol;
  }
  /**
   * Returns the window cells in row-major order, then one row/column pair per cached key. For a
   * window starting at (5,3) with 2 rows and 3 columns, entry 4 is i=1, j=1, which gives (6,4).
   */
  public short[][] getCacheRects()
  {
    int count=mapBufferRow*mapBufferCol;

    int levelRect=cacheAreasKey.size();
    short[][] ar=new short[count+levelRect][2];
    for(int i=0;i<mapBufferRow;i++)
    {
      for(int j=0;j<mapBufferCol;j++)
      {
        ar[i*mapBufferCol+j][0]=(short)(curBufferStartRow+i);
        ar[i*mapBufferCol+j][1]=(short)(curBufferStartCol+j);
      }
    }
    // each cached key packs the row in the high 16 bits and the column in the low 16 bits
    for(int i=0;i<levelRect;i++)
    {
      int value=((Integer)cacheAreasKey.elementAt(i)).intValue();
      // For example, the key 0x00070002 gives row 7 and column 2; halves above 32767 turn negative
      // when cast to short.
      ar[i+count][0]=(short)((value>>>16)&0x0000ffff);
      ar[i+count][1]=(short)(value&0x0000ffff);
    }  
    return ar;
  }
}
