/*
 * Wraps a GL texture and its pixel size, built by static factories from a blank bitmap, an asset
 * path, a stream, a bitmap, an int pixel array, a color-shifted copy of a bitmap, or rendered
 * text. Each factory builds or decodes an Android Bitmap, hands it to CCTexture2D, and records
 * width and height. setActivity must be called before loading from an asset path, because that
 * factory reads the activity's assets. getGraphics lazily attaches a framebuffer to the texture so
 * it can be drawn into, and recyle or releaseGraphics free the texture and framebuffer through
 * MyRenderer.gl.
 */
package engineBase.graphics.opengl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import engineBase.debug.Debug;
import engineBase.graphics.GraphicsManager;
import engineBase.graphics.opengl.base.CCTexture2D;
import engineBase.graphics.opengl.base.MyRenderer;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11ExtensionPack;

public class Image_GL {
	
	/**
	 * Static and shared by all instances; it is set by setActivity and read only by the asset-path
	 * factory.
	 */
	private static Activity activity;	
	
	/**
	 * Stays null when a decoding factory fails, and width and height then stay 0.
	 */
	CCTexture2D tex;
	int width;
	int height;
	Graphics_GL g;	
	
	/**
	 * Filled by createFrameBuffer with the generated framebuffer name, and handed back to GL for
	 * deletion in releaseGraphics.
	 */
	private int framebufferIds[];	
	private int renderbufferIds[];

	public static void setActivity(Activity activity){
		Image_GL.activity = activity;
	}
	
	protected Image_GL () {
			
	}
	
	public CCTexture2D getTexture(){
		return tex;
	}
	
	/**
	 * hasAlpha picks ARGB_8888 (4 bytes per pixel) or RGB_565 (2 bytes, no alpha channel), and the
	 * blank bitmap's size becomes the image size.
	 */
	public static Image_GL createImage (int width, int height, boolean hasAlpha) {
		Image_GL img = new Image_GL();
		Bitmap.Config config;
		if(hasAlpha){
			config = Bitmap.Config.ARGB_8888;
		}else{
			config = Bitmap.Config.RGB_565;
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, config);
		img.tex = new CCTexture2D(bitmap);
		img.width = width;
		img.height = height;
		return img;
	}
	
	/**
	 * Any I/O or decode failure is printed and swallowed, so the caller gets a non-null image
	 * whose tex is null. The stream is closed in finally whether or not decoding succeeded.
	 */
	public static Image_GL createImage (String filepath) {
		Image_GL img = new Image_GL();
		InputStream stream = null;
		try {
			stream = activity.getAssets().open(filepath);
			if(stream!=null){
				Bitmap bitmap = BitmapFactory.decodeStream(stream);
				if(bitmap!=null){
					img.tex = new CCTexture2D(bitmap);
					img.width = bitmap.getWidth();
					img.height = bitmap.getHeight();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {	
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return img;
	}
	
	/**
	 * Unlike the other decoding factories, a null bitmap gives null rather than an empty image.
	 */
	public static Image_GL createImageByBitmap (Bitmap bitmap) {
		if(bitmap!=null){
			Image_GL img = new Image_GL();
			img.tex = new CCTexture2D(bitmap);
			img.width = bitmap.getWidth();
			img.height = bitmap.getHeight();
			return img;
		}else{
			return null;
		}
	}
	
	/**
	 * The caller's stream is closed here, so it must not be reused afterward.
	 */
	public static Image_GL createImage (InputStream stream) {	
		Image_GL img = new Image_GL();	
		try {				
			Bitmap bitmap = BitmapFactory.decodeStream(stream);
			if(bitmap!=null){
				img.tex = new CCTexture2D(bitmap);
				img.width = bitmap.getWidth();
				img.height = bitmap.getHeight();		
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {	
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return img;
	}
	
	public static Image_GL createImage (Image_GL src, int x, int y, int width, int height, int transform) {
		// sub-image creation is not implemented; returns an empty image
		return new Image_GL();
	}
	
	/**
	 * rgb is read row by row with stride width, so it must hold at least width*height ARGB ints. A
	 * shorter array makes setPixels throw, and the method then returns null.
	 */
	public static Image_GL createImage (int[] rgb, int width, int height) {
		try {
		Image_GL img =new Image_GL( );
		Bitmap.Config config;
		config = Bitmap.Config.ARGB_8888;
		Bitmap bitmap = Bitmap.createBitmap(width, height, config);
		bitmap.setPixels(rgb, 0, width, 0, 0, width, height);
		img.tex = new CCTexture2D(bitmap);
		img.width = width;
		img.height = height;
		return img;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * RTransparentDegree is an opacity percentage applied to every pixel that is not 0; a negative
	 * value keeps each pixel's own alpha.
	 */
	public static  Image_GL createImage (Bitmap srcBitmap,	int RTransparentDegree, 	int RC_Delta, int GC_Delta, int BC_Delta){		
		if(srcBitmap == null)
			return null;
		try {
			int r, g, b;		
			// Scales the percentage to 0..255 with integer math, e.g. 50 gives 50*255/100 = 127;
			// -1 marks "keep source alpha".
			int a = (RTransparentDegree >= 0) ? (RTransparentDegree * 255/100) : -1; 		
			int w = srcBitmap.getWidth();
			int h = srcBitmap.getHeight();
			int[] rgb = new int[w * h];	
			srcBitmap.getPixels(rgb, 0, w, 0, 0, w, h);		
			for ( int y = 0; y < h; y++ ) {
				for ( int x = 0; x < w; x++ ) {
					final int offset = y * w + x;
					int argb = rgb[offset];			
					b = (argb ) & 0xff;
					g = (argb >> 8) & 0xff;
					r = (argb >> 16) & 0xff;					
					// Each channel is clamped to the range 0 to 255 after the delta is added.
					r = (r += RC_Delta) > 255 ? 255 : (r < 0 ? 0 : r);
					g = (g += GC_Delta) > 255 ? 255 : (g < 0 ? 0 : g);
					b = (b += BC_Delta) > 255 ? 255 : (b < 0 ? 0 : b);					
					// A pixel whose argb is exactly 0 keeps alpha 0, so fully transparent areas
					// stay transparent. For example, argb 0xFF102030 with a=127 and all deltas 0
					// becomes 0x7F102030.
					rgb[offset] = ((((argb != 0 && a >= 0)? a << 24 : argb) & 0xFF000000) | ((r  << 16) & 0xFF0000) | ((g << 8) & 0xFF00) | (b & 0xFF)); 					
				}
			}
			// Reuses the pixel-array factory, so a failure there also yields null.
			return createImage(rgb, w, h);		
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The size comes from the rendered text texture, truncated from float to int.
	 */
	public static Image_GL createStringImage (String str, int size, int argb) {
		Image_GL img = new Image_GL();
		CCTexture2D textTex = new CCTexture2D(str, "宋体", size, argb);
		img.tex = textTex;
		img.width = (int)textTex.getWidth();
		img.height = (int)textTex.getHeight();
		return img;
	}
	
	/**
	 * The framebuffer is created once and cached in g, and MyRenderer.gl must already hold the
	 * current context. When FBOs are unsupported, the buffer id passed on to setBuffer is -1.
	 */
	public Graphics_GL getGraphics() {
		if(g==null){
			//create frame buffer
			int frameBuffer = createFrameBuffer(
					MyRenderer.gl, tex.pixelsWidth(), tex.pixelsHeight(), tex.name());
			g = new Graphics_GL();		
			g.setBuffer(
					frameBuffer, 
					this.getWidth(), 
					this.getHeight());	
			g.setTexName(tex.name());
		}
		return g;
	}
	
	/**
	 * Attaches the texture as color attachment 0 of a new framebuffer object, then rebinds
	 * whichever framebuffer was bound before, so the caller's current render target is unchanged.
	 */
	private int createFrameBuffer(GL10 gl, int w , int h, int textureId) {
		GL11ExtensionPack gl11ep;
		if(!GraphicsManager.checkIfContextSupportsFrameBufferObject(gl)){
			Debug.println("unsupportsFrameBufferObject!!!");
			return -1;
		}		
		gl11ep = (GL11ExtensionPack) gl;
		int e;
		// glGetError returns and clears the pending flag, so this drains earlier errors and the
		// later checks report only errors from the calls in this method.
		e = gl.glGetError();
		if(e != GL10.GL_NO_ERROR){
			Debug.println("glGetError:" + e);
		}
		// 创建frame buffer
		framebufferIds = new int[1];
		gl11ep.glGenFramebuffersOES(1, framebufferIds, 0);	
		e = gl.glGetError();
		if(e != GL10.GL_NO_ERROR){
			Debug.println("glGetError:" + e);
		}
		int framebuffer = framebufferIds[0];
		// 保存原来的frame buffer
		int[] oldframbuffer = new int[1];
		gl.glGetIntegerv(GL11ExtensionPack.GL_FRAMEBUFFER_BINDING_OES, oldframbuffer, 0);
	 
		// 绑定frame buffer
		gl11ep.glBindFramebufferOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES, framebuffer);
		e = gl.glGetError();
		if(e != GL10.GL_NO_ERROR){
			Debug.println("glGetError:" + e);
		}
		// 绑定color buffer
		gl11ep.glFramebufferTexture2DOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES,
				GL11ExtensionPack.GL_COLOR_ATTACHMENT0_OES, GL10.GL_TEXTURE_2D, textureId, 0);
		e = gl.glGetError();
		if(e != GL10.GL_NO_ERROR){
			Debug.println("glGetError:" + e);
		}
		// 检查错误
		int status = gl11ep.glCheckFramebufferStatusOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES);
		// Throws with the status in hex if attaching the texture did not produce a complete
		// framebuffer.
		if (status != GL11ExtensionPack.GL_FRAMEBUFFER_COMPLETE_OES) {
			throw new RuntimeException("Framebuffer is not complete: "+ Integer.toHexString(status));
		}
		// 再次绑定原来的frame buffer
		gl11ep.glBindFramebufferOES(GL11ExtensionPack.GL_FRAMEBUFFER_OES,oldframbuffer[0]);
		e = gl.glGetError();
		if(e != GL10.GL_NO_ERROR){
			Debug.println("glGetError:" + e);
		}
		return framebuffer;
	}

	public int getWidth() {
		return width;		
	}
	public int getHeight() {
		return height;		
	}
	
	/**
	 * Builds the same ARGB_8888 texture as createImage(int[], int, int), but catches nothing, so a
	 * too-short array throws to the caller.
	 */
	public static Image_GL createRGBImage(int [] rgb, int w, int h,boolean hasAlpha){
		Image_GL img =new Image_GL( );
		Bitmap.Config config;
		config = Bitmap.Config.ARGB_8888;
		Bitmap bitmap = Bitmap.createBitmap(w, h, config);
		bitmap.setPixels(rgb, 0, w, 0, 0, w, h);
		img.tex = new CCTexture2D(bitmap);
		img.width = w;
		img.height = h;
		return img;
	}
	
	/**
	 * Rotates about the bitmap center, then mirrors according to trans. When degrees is 0 or b is
	 * null, b is returned untouched and trans is ignored. When a new bitmap is made, the input is
	 * recycled, so callers must use only the returned bitmap.
	 */
	public static Bitmap rotate(Bitmap b, int degrees, int trans) {
		if (degrees != 0 && b != null) {
			Matrix m = new Matrix();
			m.setRotate(degrees, (float) b.getWidth() / 2,(float) b.getHeight() / 2);
			// postScale combines with the rotation set above. Bit 0 of
			// trans mirrors horizontally and bit 1 mirrors vertically.
			m.postScale((trans & 1) == 1 ? -1 : 1,
					(trans & 2) == 2 ? -1 : 1);
			try {
				Bitmap bb = Bitmap.createBitmap(b, 0, 0, b.getWidth(),
						b.getHeight(), m, true);
				// createBitmap may return the source itself, and recycling it in that case would
				// destroy the result.
				if (b != bb) {
					b.recycle();
					b = bb;
				}
			} catch (java.lang.OutOfMemoryError ex) {
				// out of memory: keep the original bitmap
			}
		}
		return b;
	}
	
	/**
	 * Frees the GL texture first and then the framebuffer; both go through MyRenderer.gl.
	 */
	public void recyle(){
		tex.releaseTexture(MyRenderer.gl);
		releaseGraphics();
	}

	/**
	 * Does nothing if getGraphics was never called or no GL context is available. Otherwise g is
	 * cleared too, so getGraphics afterward builds a new framebuffer.
	 */
	public void releaseGraphics() {
		if(g!=null){
			GL10 gl = MyRenderer.gl; 
			if(gl!=null){
				if(GraphicsManager.checkIfContextSupportsFrameBufferObject(gl)){
					//是支持frame buffer的，释放frame buffer对象
					GL11ExtensionPack mainGL11ep=(GL11ExtensionPack) gl;
					if(framebufferIds!=null){
						mainGL11ep.glDeleteFramebuffersOES(1, framebufferIds, 0);
					}
					if(renderbufferIds!=null){
						mainGL11ep.glDeleteRenderbuffersOES(1, renderbufferIds, 0);
					}
				}	
				g = null;
			}
		}
	}
	
}
