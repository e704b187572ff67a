/*
 * Base GLSurfaceView that installs a MyRenderer built with itself, makes the view focusable for
 * key and touch input, and calls Text.init. Subclasses supply update, and getGraphics forwards to
 * the renderer.
 */
package engineBase.graphics.opengl.base;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;

import engineBase.graphics.Graphics;
import engineBase.util.Text;

public abstract class BaseGLSurfaceView extends GLSurfaceView{
	private MyRenderer mRenderer;
	Activity activity;
	
	public BaseGLSurfaceView(Context context) {
		super(context);
		// The context must be an Activity, or this cast throws ClassCastException.
		activity = (Activity) context;
		mRenderer = new MyRenderer(BaseGLSurfaceView.this);
		this.setRenderer(mRenderer);
		setFocusable(true);
		setFocusableInTouchMode(true);

		Text.init();
	}
	
	/**
	 * Resumes the render thread and restores focus so the view keeps receiving key and touch input.
	 */
	public void resume(){
		this.onResume();
		setFocusable(true);
		setFocusableInTouchMode(true);
	}
	
	public abstract void update();

	public Graphics getGraphics() {		
		return mRenderer.getGraphics();
	}

}
