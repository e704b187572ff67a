/*
 * Keeps the rendering view chosen by the engine's graphics type, CanvasNM for type 0 and CanvasGL
 * otherwise, and forwards input queries, lifecycle calls and state saving to that class. Each
 * method reads GraphicsManager.getType() on every call instead of caching it. Instance forwarders
 * dereference the field for the current type, and checkView leaves the field for the other type
 * null. So checkView must run before getView or any instance forwarder, and again whenever the
 * type changes.
 */
package main;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import engineBase.graphics.GraphicsManager;

import scriptAPI.baseAPI.BasePaint;

public class MainCanvas {

	/**
	 * After checkView, only the field matching the current type is non-null.
	 */
	CanvasGL canvasGl;
	CanvasNM canvasNM;
	static MainCanvas instance;
	static MainMIDlet activity;

	/**
	 * The context must be a MainMIDlet; the latest construction becomes the shared instance.
	 */
	public MainCanvas(Context context) {
		activity = (MainMIDlet) context;
		instance = this;
	}

	public static MainCanvas getInstance() {
		return instance;
	}

	public Context getContext() {
		return activity;
	}

	public void checkView() {
		// The paint cache is cleared before a new view is built. For type 0, building CanvasNM
		// runs its full init, which creates a new GameMain.
		BasePaint.clearCache();

		if (GraphicsManager.getType() == 0) {
			canvasNM = new CanvasNM(activity);
			canvasGl = null;
		} else {
			canvasGl = new CanvasGL(activity);
			canvasNM = null;
		}
	}

	public View getView() {
		if (GraphicsManager.getType() == 0) {
			return canvasNM;
		} else {
			return canvasGl;
		}
	}

	/**
	 * The static accessors read the static input fields of the selected class, so they do not need
	 * a view instance.
	 */
	public static int getPointX() {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.pointerX;
		} else {
			return CanvasGL.pointerX;
		}
	}

	public static int getPointY() {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.pointerY;
		} else {
			return CanvasGL.pointerY;
		}
	}

	public static int getPointReleasePosX() {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.pointReleasePosX;
		} else {
			return CanvasGL.pointReleasePosX;
		}
	}

	/**
	 * The setters let game code consume a release or move the remembered start by writing into the
	 * selected class.
	 */
	public static void setPointReleasePosX(int pointReleasePosX) {
		if (GraphicsManager.getType() == 0) {
			CanvasNM.pointReleasePosX = pointReleasePosX;
		} else {
			CanvasGL.pointReleasePosX = pointReleasePosX;
		}
	}

	public static int getPointReleasePosY() {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.pointReleasePosY;
		} else {
			return CanvasGL.pointReleasePosY;
		}
	}

	public static void setPointReleasePosY(int pointReleasePosY) {
		if (GraphicsManager.getType() == 0) {
			CanvasNM.pointReleasePosY = pointReleasePosY;
		} else {
			CanvasGL.pointReleasePosY = pointReleasePosY;
		}
	}

	public static int getTempPointStartPosX() {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.tempPointStartPosX;
		} else {
			return CanvasGL.tempPointStartPosX;
		}
	}

	public static void setTempPointStartPosX(int tempPointStartPosX) {
		if (GraphicsManager.getType() == 0) {
			CanvasNM.tempPointStartPosX = tempPointStartPosX;
		} else {
			CanvasGL.tempPointStartPosX = tempPointStartPosX;
		}
	}

	public static int getTempPointStartPosY() {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.tempPointStartPosY;
		} else {
			return CanvasGL.tempPointStartPosY;
		}
	}

	public static void setTempPointStartPosY(int tempPointStartPosY) {
		if (GraphicsManager.getType() == 0) {
			CanvasNM.tempPointStartPosY = tempPointStartPosY;
		} else {
			CanvasGL.tempPointStartPosY = tempPointStartPosY;
		}
	}

	public static int getPointStartPosX() {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.pointStartPosX;
		} else {
			return CanvasGL.pointStartPosX;
		}
	}

	public static int getPointStartPosY() {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.pointStartPosY;
		} else {
			return CanvasGL.pointStartPosY;
		}
	}

	/**
	 * Behaviour follows the selected class; for CanvasNM, a single-key check also clears the bits
	 * it read.
	 */
	public static boolean isSingleKeyPressedAction(int code) {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.isSingleKeyPressedAction(code);
		} else {
			return CanvasGL.isSingleKeyPressedAction(code);
		}
	}

	public static boolean isSteadyKeyPressedAction(int code) {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.isSteadyKeyPressedAction(code);
		} else {
			return CanvasGL.isSteadyKeyPressedAction(code);
		}
	}

	public static boolean isRepeatedKeyPressedAction(int code) {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.isRepeatedKeyPressedAction(code);
		} else {
			return CanvasGL.isRepeatedKeyPressedAction(code);
		}
	}

	/**
	 * Only the selected class's masks are cleared; the other class's static state is left as it
	 * is.
	 */
	public static void clearKeyEvent() {
		if (GraphicsManager.getType() == 0) {
			CanvasNM.clearKeyEvent();
		} else {
			CanvasGL.clearKeyEvent();
		}
	}

	public static boolean isPointerAction(byte actionType, int x, int y, int width, int height) {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.isPointerAction(actionType, x, y, width, height);
		} else {
			return CanvasGL.isPointerAction(actionType, x, y, width, height);
		}
	}

	public static boolean isPointerAction(byte actionType, int[] area) {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.isPointerAction(actionType, area);
		} else {
			return CanvasGL.isPointerAction(actionType, area);
		}
	}

	/**
	 * Without a rect, the selected class uses its own full-screen area.
	 */
	public static boolean isPointerAction(byte actionType) {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.isPointerAction(actionType);
		} else {
			return CanvasGL.isPointerAction(actionType);
		}
	}

	public static int[] getDragStartPoint() {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.getDragStartPoint();
		} else {
			return CanvasGL.getDragStartPoint();
		}
	}

	public static int[] getDragEndPoint() {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.getDragEndPoint();
		} else {
			return CanvasGL.getDragEndPoint();
		}
	}

	public static void resetPointer() {
		if (GraphicsManager.getType() == 0) {
			CanvasNM.resetPointer();
		} else {
			CanvasGL.resetPointer();
		}
	}

	public static void clearStat() {
		if (GraphicsManager.getType() == 0) {
			CanvasNM.clearStat();
		} else {
			CanvasGL.clearStat();
		}
	}

	/**
	 * Reports the selected class's flag; for CanvasNM it stays raised until the next frame is
	 * drawn.
	 */
	public static boolean isClearState() {
		if (GraphicsManager.getType() == 0) {
			return CanvasNM.isClearState;
		} else {
			return CanvasGL.isClearState;
		}
	}

	/**
	 * The lifecycle forwarders need checkView to have created the view for the current type.
	 */
	protected void screenOff() {
		if (GraphicsManager.getType() == 0) {
			canvasNM.screenOff();
		} else {
			canvasGl.screenOff();
		}
	}

	protected void hideNotify() {
		if (GraphicsManager.getType() == 0) {
			canvasNM.hideNotify();
		} else {
			canvasGl.hideNotify();
		}
	}

	protected void showNotify() {
		if (GraphicsManager.getType() == 0) {
			canvasNM.showNotify();
		} else {
			canvasGl.showNotify();
		}
	}

	/**
	 * Same shutdown as CanvasNM.exit: onDestroy is called directly, then the process ends.
	 */
	public static void exit() {
		activity.onDestroy();
		System.exit(0);
	}

	/**
	 * The Bundle comes from the active view; restoreState hands one back to the same type.
	 */
	public Bundle saveState() {
		if (GraphicsManager.getType() == 0) {
			return canvasNM.saveState();
		} else {
			return canvasGl.saveState();
		}
	}

	public void restoreState(Bundle savedInstanceState) {
		if (GraphicsManager.getType() == 0) {
			canvasNM.restoreState(savedInstanceState);
		} else {
			canvasGl.restoreState(savedInstanceState);
		}
	}

	public void getDrawingRect(Rect r) {
		// Fills r with the active view's drawing area, using the View method.
		if (GraphicsManager.getType() == 0) {
			canvasNM.getDrawingRect(r);
		} else {
			canvasGl.getDrawingRect(r);
		}
	}

}
