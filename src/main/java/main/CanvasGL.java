/*
 * Sets up the engine for the activity and runs the game once per GL frame. The constructor works
 * out the logical screen size from display density and registers the activity with the engine's
 * subsystems. update, called each frame, creates GameMain on the first frame and then runs logic
 * and drawing. Android key and touch callbacks write static fields that the game polls through the
 * static query methods; clearStat and resetPointer wipe those fields. Pause, start and screen-off
 * notices are passed to the game or blank the frame.
 */
package main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import engineBase.graphics.Font;
import engineBase.graphics.Graphics;
import engineBase.graphics.Image;
import engineBase.graphics.opengl.base.BaseGLSurfaceView;
import engineBase.io.HttpConnection;
import engineBase.io.Rms;
import engineBase.io.sound.Sound;
import engineBase.io.sound.SoundManager;
import engineBase.main.SysDef;
import engineBase.res.ResManager;
import engineBase.util.SendSmsThread;

import game.GameMain;

import java.lang.reflect.Method;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.extAPI.ExtAPI;

/**
 * OpenGL绘图视图（CanvasNM的OpenGL版）：MyRenderer每帧在GL线程调用update()，
 * 游戏逻辑与绘制都在其中进行，画到逻辑尺寸的缓冲图上，再由MyRenderer缩放到屏幕
 */
public class CanvasGL extends BaseGLSurfaceView {
	/**
	 * Current pointer in logical pixels while a finger is down or dragging; -1 when there is none.
	 */
	public static int pointerX = -1;
	public static int pointerY = -1;

	/** 目标密度dpi */
	public static int targetDensityDpi = 160;
	/**
	 * The density the display actually reports; together with targetDensityDpi it forms the
	 * physical-to-logical ratio.
	 */
	public static int curDensityDpi;

	GameMain gameMain;

	/** 拖动起点 */
	static int[] dragStartPoint = { -1, -1 };
	public static int pointReleasePosX = -1, pointReleasePosY = -1;
	public static int tempPointStartPosX = -1, tempPointStartPosY = -1;
	public static int pointStartPosX = -1, pointStartPosY = -1;
	/** 单次点取坐标 */
	public static int singlePointX = -1, singlePointY = -1;
	/** 是否重置触屏 */
	static boolean isResetPointer;
	/** 是否清空键值 */
	public static boolean isClearState;
	/**
	 * Each key is its own bit, so several keys can be set at once in keySteady and keySingle.
	 */
	public static final int KEY_UP = 1;
	public static final int KEY_DOWN = 2;
	public static final int KEY_LEFT = 4;
	public static final int KEY_RIGHT = 8;
	public static final int KEY_FIRE = 65536;
	public static final int KEY_SOFTKEY1 = 131072;
	public static final int KEY_SOFTKEY2 = 262144;
	/**
	 * keySteady holds a bit while its key is down; keySingle keeps it from the press until it is
	 * polled, even after release.
	 */
	public static int keySteady;
	public static int keySingle;

	private static MainMIDlet activity;

	public CanvasGL(Context context) {
		super(context);
		// The context must be the MainMIDlet activity, or this cast throws.
		activity = (MainMIDlet) context;
		initDensityDpi();
		baseSet();
	}

	private static int screenWidth;
	private static int screenHeight;

	/** 同CanvasNM.initDensityDpi */
	public static void initDensityDpi() {
		// 全屏区域长和高
		DisplayMetrics displayMetrics = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		// getRealMetrics is called by reflection to get the full display size; a failure is only
		// printed.
		try {
			Class clazz = Class.forName("android.view.Display");
			Method method = clazz.getMethod("getRealMetrics", DisplayMetrics.class);
			method.invoke(display, displayMetrics);
		} catch (Exception e) {
			e.printStackTrace();
		}

		curDensityDpi = displayMetrics.densityDpi;
		// targetDensityDpi is only ever lowered, here and by the caps below.
		if (targetDensityDpi > curDensityDpi)
			targetDensityDpi = curDensityDpi;

		int screenW_ = displayMetrics.widthPixels;
		int screenH_ = displayMetrics.heightPixels;

		// Landscape is assumed, so the longer side becomes the width.
		if (screenW_ < screenH_) {
			int temp = screenW_;
			screenW_ = screenH_;
			screenH_ = temp;
		}

		// Below API 28 the notch length is added to the width.
		if (Build.VERSION.SDK_INT < 28) {
			screenW_ = screenW_ + MainMIDlet.notchL;
		}

		// Example: a 2560x1600 screen at 160 dpi keeps target 160 and gives width 2560. That
		// exceeds 1280, so target becomes 1280*160/2560 = 80 and the logical size is 1280x800,
		// which passes the height cap.
		screenWidth = screenW_ * targetDensityDpi / curDensityDpi;
		screenHeight = screenH_ * targetDensityDpi / curDensityDpi;

		if (screenWidth > 1280) {
			targetDensityDpi = 1280 * curDensityDpi / screenW_;
			screenWidth = screenW_ * targetDensityDpi / curDensityDpi;
			screenHeight = screenH_ * targetDensityDpi / curDensityDpi;
		}

		if (screenHeight > 800) {
			int newTargetDpi = 800 * curDensityDpi / screenH_;
			// The height cap lowers the dpi only when that is smaller than what the width cap
			// left, so both limits hold.
			if (targetDensityDpi > newTargetDpi) {
				targetDensityDpi = newTargetDpi;
				screenWidth = screenW_ * targetDensityDpi / curDensityDpi;
				screenHeight = screenH_ * targetDensityDpi / curDensityDpi;
			}
		}

		BaseExt.setNotchLength(MainMIDlet.notchL * targetDensityDpi / curDensityDpi);

		SysDef.SCREEN_W_0 = screenW_;
		SysDef.SCREEN_H_0 = screenH_;

		SysDef.SCREEN_W = screenWidth;
		SysDef.SCREEN_H = screenHeight;
	}

	/**
	 * 基础设置
	 */
	private void baseSet() {
		ResManager.setActivity(activity);
		Image.setActivity(activity);
		Sound.setActivity(activity);
		SoundManager.setActivity(activity);
		Rms.setContent(activity);
		HttpConnection.setContent(activity);
		SendSmsThread.setContext(activity);

		ResManager.init();
		ResManager.setResBufSize(10 * 1024 * 1024);

		SysDef.font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, 16);
		BasePaint.setFont(SysDef.font);
		ExtAPI.setFont(SysDef.font);
	}

	/**
	 * 每帧由MyRenderer在GL线程调用：第一帧创建游戏（游戏创建图片需要GL环境），之后运行逻辑并绘制
	 */
	@Override
	public void update() {
		try {
			Graphics gg = getGraphics();
			// The game is built on the first frame, on the GL thread, after the graphics have been
			// handed to the paint and resource layers.
			if (gameMain == null) {
				gg.setFont(new Font(16));
				BaseRes.setGraphics(gg);
				BasePaint.setGraphics(gg);
				BasePaint.setDefualtGraphics(gg);
				gameMain = new GameMain();
				gameMain.init();
			}
			// Each frame runs logic first, then the script API, then drawing.
			gameMain.run();
			gameMain.runAPI();
			gameMain.draw(gg);

			// While the screen is off, the finished frame is overdrawn black.
			if (!show) {
				gg.setColor(0x000000);
				gg.setClip(0, 0, screenWidth, screenHeight);
				gg.fillRect(0, 0, screenWidth, screenHeight);
			}
			// isClearState lasts only until the end of the frame that sees it, and it is reset
			// even when the frame throws.
			isClearState = false;
		} catch (Exception e) {
			e.printStackTrace();
			isClearState = false;
		}
	}

	/**
	 * 保存视图状态
	 */
	public Bundle saveState() {
		Bundle map = new Bundle();

		map.putIntArray("mAppleList", new int[] { 2, 4 });

		map.putInt("mDirection", Integer.valueOf(78));

		return map;
	}

	/**
	 * 读取保存的视图状态
	 */
	public void restoreState(Bundle savedInstanceState) {
		int[] mAppleList = savedInstanceState.getIntArray("mAppleList");

		int mDirection = (Integer) savedInstanceState.getInt("mDirection");
	}

	/**
	 * 重写键盘按下事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Each handled key sets its bit in both masks; all other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			keySingle |= KEY_SOFTKEY2;
			keySteady |= KEY_SOFTKEY2;
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			keySingle |= KEY_FIRE;
			keySteady |= KEY_FIRE;
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			keySingle |= KEY_UP;
			keySteady |= KEY_UP;
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			keySingle |= KEY_DOWN;
			keySteady |= KEY_DOWN;
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			keySingle |= KEY_LEFT;
			keySteady |= KEY_LEFT;
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			keySingle |= KEY_RIGHT;
			keySteady |= KEY_RIGHT;
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 重写键盘按键松开事件
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Release clears only keySteady, so a quick tap still reaches isSingleKeyPressedAction
		// once.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			keySteady &= ~KEY_SOFTKEY2;
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			keySteady &= ~KEY_FIRE;
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			keySteady &= ~KEY_UP;
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			keySteady &= ~KEY_DOWN;
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			keySteady &= ~KEY_LEFT;
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			keySteady &= ~KEY_RIGHT;
			return true;
		}

		return super.onKeyUp(keyCode, event);
	}

	/**
	 * 重写触摸屏事件（坐标换算为逻辑像素）
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		// The cast truncates before scaling: x 1000 at 440 dpi with target 160 becomes
		// 1000*160/440 = 363.
		int x = (int) event.getX() * targetDensityDpi / curDensityDpi;
		int y = (int) event.getY() * targetDensityDpi / curDensityDpi;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			isResetPointer = false;

			singlePointX = x;
			singlePointY = y;

			pointerX = x;
			pointerY = y;

			pointReleasePosX = -1;
			pointReleasePosY = -1;

			pointStartPosX = x;
			pointStartPosY = y;
			tempPointStartPosX = x;
			tempPointStartPosY = y;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			singlePointX = -1;
			singlePointY = -1;

			pointerX = -1;
			pointerY = -1;

			dragStartPoint[0] = -1;
			dragStartPoint[1] = -1;

			isResetPointer = false;

			pointReleasePosX = x;
			pointReleasePosY = y;

			pointStartPosX = -1;
			pointStartPosY = -1;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// After resetPointer, moves do not update the pointer or drag until the next down or
			// up clears isResetPointer.
			if (!isResetPointer) {
				if (dragStartPoint[0] == -1) {
					dragStartPoint[0] = x;
				}
				if (dragStartPoint[1] == -1) {
					dragStartPoint[1] = y;
				}
				pointerX = x;
				pointerY = y;
			}

			pointReleasePosX = -1;
			pointReleasePosY = -1;

			// A move with no recorded start, as after an up, records one here.
			if (pointStartPosX == -1 || pointStartPosY == -1) {
				pointStartPosX = x;
				pointStartPosY = y;
				tempPointStartPosX = x;
				tempPointStartPosY = y;
			}
		}
		return true;
	}

	public static boolean isSingleKeyPressedAction(int pk) {
		// Reading consumes the queried bits, so a press is reported true once. With several bits,
		// any set bit gives true and all of them are cleared.
		boolean flag = (keySingle & pk) > 0;
		keySingle &= ~pk;
		return flag;
	}

	public static boolean isSteadyKeyPressedAction(int pk) {
		return (pk & keySteady) > 0 ? true : false;
	}

	public static boolean isRepeatedKeyPressedAction(int pk) {
		return (pk & keySteady) > 0 ? true : false;
	}

	/**
	 * 清空按键事件
	 */
	public static void clearKeyEvent() {
		keySingle = 0;
		keySteady = 0;
	}

	/**
	 * 触屏事件是否需要执行（同CanvasNM.isPointerAction）
	 */
	public static boolean isPointerAction(byte actionType, int x, int y, int w, int h) {
		// Action 0 is true when no tap point is held; 1 needs the tap point inside; 2 needs a held
		// tap with the current pointer inside; 8 needs a drag under way with the pointer inside.
		// Any other value tests the tap point alone.
		if (actionType == 0) {
			return singlePointX != -1 || singlePointY != -1 ? false : true;
		} else if (actionType == 1) {
			return singlePointX == -1 || singlePointY == -1 ? false : isPointTouched(x, y, w, h);
		} else if (actionType == 2) {
			return singlePointX == -1 || singlePointY == -1 ? false : isPointLongTouched(x, y, w, h);
		} else if (actionType == 8) {
			return getDragStartPoint() == null ? false : isPointLongTouched(x, y, w, h);
		} else {
			return isPointTouched(x, y, w, h);
		}
	}

	public static boolean isPointerAction(byte actionType, int[] rect) {
		return isPointerAction(actionType, rect[0], rect[1], rect[2], rect[3]);
	}

	public static boolean isPointerAction(byte actionType) {
		return isPointerAction(actionType, 0, 0, screenWidth, screenHeight);
	}

	/** 点击范围 */
	private static boolean isPointTouched(int x, int y, int width, int height) {
		// Edges are inclusive: a rectangle at x 0 with width 10 accepts 0 through 10.
		return (singlePointX >= x) && (singlePointX <= (x + width)) && (singlePointY >= y)
				&& (singlePointY <= (y + height));
	}

	/** 长按范围 */
	private static boolean isPointLongTouched(int x, int y, int width, int height) {
		return (pointerX >= x) && (pointerX <= (x + width)) && (pointerY >= y) && (pointerY <= (y + height));
	}

	/**
	 * 拖动起点
	 */
	public static int[] getDragStartPoint() {
		// Returns the internal array itself, not a copy, so writes to it change the drag state.
		return (dragStartPoint[0] == -1 || dragStartPoint[1] == -1) ? null : dragStartPoint;
	}

	/** 拖动终点 */
	public static int[] getDragEndPoint() {
		// Null when there is no drag start; otherwise a new array holding the current pointer.
		return (dragStartPoint[0] == -1 || dragStartPoint[1] == -1) ? null : (new int[] { pointerX, pointerY });
	}

	/** 初始化触屏数据 */
	public static void resetPointer() {
		pointerX = -1;
		pointerY = -1;
		singlePointX = -1;
		singlePointY = -1;
		dragStartPoint[0] = -1;
		dragStartPoint[1] = -1;
		// The key masks are left alone here; clearStat clears them as well.
		isResetPointer = true;
	}

	/** 清空按键与触屏状态 */
	public static void clearStat() {
		clearKeyEvent();

		resetPointer();

		isClearState = true;
	}

	protected void hideNotify() {
		pause();
	}

	/** 锁屏时停止显示画面 */
	protected void screenOff() {
		// update then paints every frame black until showNotify sets show again.
		show = false;
	}

	protected void showNotify() {
		start();
		show = true;
	}

	boolean show = true;

	public void pause() {
		if (gameMain != null) {
			gameMain.pause();
		}
	}

	public void start() {
		if (gameMain != null) {
			gameMain.start();
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);

		if (visibility == View.VISIBLE) {
			activity.uiConfig();
		}
	}
}
