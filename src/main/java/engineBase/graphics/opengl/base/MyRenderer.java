/*
 * Drives each GL frame by throttling to a fixed frame period, letting the view draw into an
 * off-screen buffer image through gg, and then drawing that buffer into the screen rectangle
 * through g. The surface callbacks store the GL context in the static field and call resize, which
 * creates the buffer or rebuilds it when the screen size changes. A screenshot is requested with
 * setScreenshots, taken at the end of the next frame that reaches the screen, and fetched once
 * with getScreenshotsBitmap.
 */
package engineBase.graphics.opengl.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;

import engineBase.graphics.Graphics;
import engineBase.graphics.GraphicsManager;
import engineBase.graphics.Image;
import engineBase.graphics.opengl.base.types.CGSize;
import engineBase.main.SysDef;

import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MyRenderer implements GLSurfaceView.Renderer {
	long lastDrawFrameTime;
	Graphics g;
	Graphics gg;

	Image bufferImage;
	/**
	 * Target frame period in milliseconds; onDrawFrame sleeps so that frames start at least this
	 * far apart.
	 */
	int frameDelay = 25;
	private boolean isScreenshots;
	private int startX, startY, width, height;

	public static GL10 gl;
	private CGSize surfaceSize_;
	BaseGLSurfaceView view;
	private static MyRenderer instance;
	private Bitmap screenshotsBitmap;
	
	
	public MyRenderer(BaseGLSurfaceView view) {
		this.view = view;
		instance = this;
	}

	public static MyRenderer getInstance() {
		return instance;
	}

	@Override
	public void onDrawFrame(GL10 gl) {

		try {

			// Sleeps for the rest of the period, and always for at least 1 ms. For example, if 10
			// ms have passed since the last frame it sleeps 25 - 10 = 15 ms, and if 30 ms have
			// passed it sleeps 1 ms.
			long _frameTime = System.currentTimeMillis() - lastDrawFrameTime;
			_frameTime = frameDelay - _frameTime;
			if (_frameTime <= 0) {
				_frameTime = 1;
			}
			Thread.sleep(_frameTime);
			lastDrawFrameTime = System.currentTimeMillis();

			gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

			gg.begin();
			{
				view.update();
			}

			// When the graphics type is 0 the frame ends here: gg is not ended, the buffer is not
			// drawn to the screen, and any pending screenshot waits for a later frame.
			if (GraphicsManager.getType() == 0) {
				return;
			}
			gg.end();
			g.begin();
			// Draws the buffer image, sized SCREEN_W by SCREEN_H, into the screen rectangle
			// starting at SCREEN_Y.
			g.setClip(0, SysDef.SCREEN_Y, SysDef.SCREEN_W_0, SysDef.SCREEN_H_0);
			g.getGraphics_GL().drawImageInRect(bufferImage.getImage_GL(), 0, SysDef.SCREEN_Y, SysDef.SCREEN_W_0, SysDef.SCREEN_H_0, 0);
			g.end();

			// Runs after the buffer reaches the screen, so the pixels read back are the composed
			// frame.
			if (isScreenshots) {
				isScreenshots = false;
				screenshots();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {

		GraphicsManager.checkIfContextSupportsFrameBufferObject(gl);
		MyRenderer.gl = gl;

		
		resize();
	}
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		GraphicsManager.checkIfContextSupportsFrameBufferObject(gl);
		MyRenderer.gl = gl;

		setOpenglDefaultValues(gl);
		Image.setActivity(view.activity);
		resize();
	}

	/**
	 * The first call creates g and the buffer. Later calls rebuild the buffer only when its size
	 * no longer matches SCREEN_W by SCREEN_H, recycling the old one first. Every call resets the
	 * screen buffer size on g.
	 */
	private void resize() {
		surfaceSize_ = CGSize.make(SysDef.SCREEN_W_0, SysDef.SCREEN_H_0);

		if (g == null) {
			g = Graphics.createGraphics_GL();
			bufferImage = Image.createImage(SysDef.SCREEN_W, SysDef.SCREEN_H, false);
			bufferImage.getImage_GL().getTexture().setScalableMode(true);
			gg = bufferImage.getGraphics();
		} else if (bufferImage != null && (bufferImage.getWidth() != SysDef.SCREEN_W || bufferImage.getHeight() != SysDef.SCREEN_H)) {
			surfaceSize_ = null;
			getSurfaceSize_();
			bufferImage.recyle();
			bufferImage = null;
			bufferImage = Image.createImage(SysDef.SCREEN_W, SysDef.SCREEN_H, false);
			bufferImage.getImage_GL().getTexture().setScalableMode(true);
			gg = bufferImage.getGraphics();
		}
		g.getGraphics_GL().setBuffer(0, SysDef.SCREEN_W_0, SysDef.SCREEN_H_0);
	}

	public CGSize getSurfaceSize_() {
		if (surfaceSize_ == null) {
			surfaceSize_ = CGSize.make(SysDef.SCREEN_W_0, SysDef.SCREEN_H_0);
		}
		return surfaceSize_;
	}

	private void setOpenglDefaultValues(GL10 gl) {

		gl.glClearColor(1, 1, 1, 1);
		gl.glShadeModel(GL10.GL_FLAT);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		gl.glDisable(GL10.GL_DITHER);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glEnable(GL10.GL_BLEND);
		gl.glEnable(GL10.GL_SCISSOR_TEST);

	}

	protected Graphics getGraphics() {
		return gg;
	}

	/**
	 * Only stores the rectangle; the pixels are read during the next onDrawFrame, where the GL
	 * context is current.
	 */
	public void setScreenshots(int x, int y, int w, int h) {
		this.startX = x;
		this.startY = y;
		this.width = w;
		this.height = h;
		isScreenshots = true;
	}

	private void screenshots() {

		int w = width;
		int h = height;
		int bitmapBuffer[] = new int[w * h];
		int bitmapSource[] = new int[w * h];
		IntBuffer intBuffer = IntBuffer.wrap(bitmapBuffer);
		intBuffer.position(0);
		gl.glReadPixels(startX, startY, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, intBuffer);
		int offset1, offset2;
		// flip rows vertically and swap red and blue channels
		for (int i = 0; i < h; i++) {
			for (int j = 0; j < w; j++) {
				offset1 = i * w + j;
				offset2 = (h - i - 1) * w + j;
				int texturePixel = bitmapBuffer[offset1];
				// Row i is written to row h-1-i, and bits 0-7 are swapped with bits 16-23. For
				// example, 0xFF112233 becomes 0xFF332211.
				int blue = (texturePixel >> 16) & 0xff;
				int red = (texturePixel << 16) & 0x00ff0000;
				int pixel = (texturePixel & 0xff00ff00) | red | blue;
				bitmapSource[offset2] = pixel;
			}
		}
		screenshotsBitmap = Bitmap.createBitmap(bitmapSource, width, height, Bitmap.Config.ARGB_8888);

	}

	/**
	 * Returns a copy and recycles the stored bitmap, so each screenshot can be fetched only once;
	 * returns null when none is waiting.
	 */
	public Bitmap getScreenshotsBitmap() {
		if (screenshotsBitmap != null) {
			Bitmap bm = Bitmap.createBitmap(screenshotsBitmap.getWidth(), screenshotsBitmap.getHeight(),
					screenshotsBitmap.hasAlpha() ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas();
			canvas.setBitmap(bm);
			canvas.drawBitmap(screenshotsBitmap, 0, 0, null);
			screenshotsBitmap.recycle();
			screenshotsBitmap = null;
			return bm;
		}
		return null;
	}
}
