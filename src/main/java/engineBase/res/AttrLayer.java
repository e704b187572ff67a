/*
 * Loads a grid of one-byte cell attributes from run-length data and can paint it as filled propW
 * by propH rectangles, with one fixed colour per attribute code.
 */
package engineBase.res;

import engineBase.graphics.Graphics;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Array;

public class AttrLayer extends Res {
	public static final int ATTR_TRANSPARENT = 0;
	public static final int ATTR_RED = 1;
	public static final int ATTR_BLUE = 2;
	public static final int ATTR_YELLOW = 3;
	public static final int ATTR_GRAY = 4;
	public static final int ATTR_PINK = 5;
	public static final int ATTR_WHITE = 6;
	
	public byte[][] propInfo;
	
	int propW = 8, propH=8;
	protected void load(DataInputStream dis) throws IOException {
		propW = dis.readShort();
		propH = dis.readShort();
		short width = dis.readShort();
		short height = dis.readShort();
		if (width < 0 || height < 0) {
			throw new IOException("invalid attribute layer size: " + width + "x" + height);
		}
		
		// The first size read becomes the outer index, which draw steps vertically by propH. The
		// second becomes the inner index, stepped horizontally by propW. Cells not covered by any
		// run stay 0, which is transparent.
		propInfo = (byte[][])Array.newInstance(byte.class, new int[] {width, height});
		for (int i = 0; i < propInfo.length; i++) {
			byte v = dis.readByte();
			int index = 0;
			// v counts bytes, each run is a (count, value) pair
			for (int j = 0; j < v; j += 2) {
				byte num = dis.readByte();
				byte p = dis.readByte();
				// Each (count, value) pair fills count cells starting at index. With v = 4 and
				// bytes 3, 1, 2, 0, a row starts 1, 1, 1, 0, 0. A run past the row end fails the
				// load, and a negative count fills nothing.
				if (index + num > propInfo[i].length) {
					throw new IOException("attribute run exceeds row length");
				}
				for (int a = 0; a < num; a++) {
					propInfo[i][index] = p;
					index++;
				}
			}
		}
	}
	
	public int getPropW(){
		return propW;
	}
	
	public int getPropH(){
		return propH;
	}
	
	public void destroy() {
		propInfo = null;
	}

	public void draw(Graphics g, int x, int y, int dir) {
		for(int j=0;j<propInfo.length;j++){
			for(int i=0;i<propInfo[j].length;i++){
				switch(propInfo[j][i]){
				case ATTR_TRANSPARENT: 
					break;
				case ATTR_RED: 
					g.setColor(255, 0, 0);
					break;
				case ATTR_BLUE: 
					g.setColor(0, 0, 255);
					break;
				case ATTR_YELLOW: 
					g.setColor(0, 255, 255);
					break;
				case ATTR_GRAY: 
					g.setColor(128, 128, 128);
					break;
				case ATTR_PINK: 
					g.setColor(128, 0, 0);
					break;
				case ATTR_WHITE: 
					g.setColor(255, 255, 255);
					break;
				}
				// A code outside 0 to 6 sets no colour but is still filled, using whatever colour
				// the Graphics last had.
				if(propInfo[j][i]!=ATTR_TRANSPARENT){
					g.fillRect(x+i*propW, y+j*propH, propW, propH);
				}
			}
		}
	}
	
	public void drawEx(Graphics g, int x, int y, int cx, int cy, int cw, int ch) {
	}
}
