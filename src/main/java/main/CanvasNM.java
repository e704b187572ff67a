/*
 * Renders the game into an off-screen image at a scaled-down logical resolution and copies it onto
 * this Android view, while a Handler loop runs game logic about every 40 ms. Construction works in
 * a fixed order: density setup, engine wiring, game creation, the off-screen image, then the first
 * tick. The image size and touch scaling depend on the screen size and dpi that are computed
 * first. Key and touch callbacks write into static fields, which game code polls through the
 * static query methods, and clearStat and resetPointer wipe that state.
 */
package main;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import engineBase.graphics.Font;
import engineBase.graphics.Graphics;
import engineBase.graphics.Image;
import engineBase.io.HttpConnection;
import engineBase.io.Rms;
import engineBase.io.sound.Sound;
import engineBase.io.sound.SoundManager;
import engineBase.main.SysDef;
import engineBase.res.ResManager;
import engineBase.util.SendSmsThread;
import engineBase.util.Text;

import game.GameMain;

import java.io.InputStream;
import java.lang.reflect.Method;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.extAPI.ExtAPI;

/**
 * 绘图视图
 */
public class CanvasNM extends View {
	/**
	 * Current touch position in logical pixels, or -1 when no finger is down or after
	 * resetPointer.
	 */
	public static int pointerX = -1;
	public static int pointerY = -1;

	/** 目标密度dpi */
	public static int targetDensityDpi = 160;
	/**
	 * Real display density from initDensityDpi; it is the divisor in every physical-to-logical
	 * conversion, so it must be set before any touch or draw.
	 */
	public static int curDensityDpi;

	GameMain gameMain;
	/**
	 * Milliseconds between the starts of two consecutive update ticks.
	 */
	static long allTime;
	/** 逻辑运行时间 */
	static long runTime;
	/** 绘制时间 */
	static long drawTime;

	/**
	 * update does nothing while this is false; init sets it before the first tick.
	 */
	boolean isRuning;
	/** 拖动起点 */
	static int[] dragStartPoint = { -1, -1 };
	/**
	 * Where the finger last lifted, cleared to -1 on each down and move, so a non-negative value
	 * means a release not yet followed by a new touch.
	 */
	public static int pointReleasePosX = -1, pointReleasePosY = -1;
	/**
	 * Copy of the gesture start, set together with pointStartPos but not cleared on release;
	 * MainCanvas can overwrite it.
	 */
	public static int tempPointStartPosX = -1, tempPointStartPosY = -1;
	/**
	 * Start of the current gesture, or -1 after release; a move while it is -1 adopts the move
	 * position as the start.
	 */
	public static int pointStartPosX = -1, pointStartPosY = -1;
	/** 单次点取坐标 */
	public static int singlePointX = -1, singlePointY = -1;
	/** 是否重置触屏 */
	static boolean isResetPointer;
	/** 是否清空键值 */
	public static boolean isClearState;
	private static CanvasNM instance;
	private static Graphics g;
	/**
	 * Each key constant is a distinct power of two, so several keys fit in one int mask; KEY_FIRE
	 * is 1<<16 and the soft keys are 1<<17 and 1<<18.
	 */
	public static final int KEY_UP = 1;
	public static final int KEY_DOWN = 2;
	public static final int KEY_LEFT = 4;
	public static final int KEY_RIGHT = 8;
	public static final int KEY_FIRE = 65536;
	public static final int KEY_SOFTKEY1 = 131072;
	public static final int KEY_SOFTKEY2 = 262144;
	/**
	 * Bits for keys held right now: set on key down, cleared on key up.
	 */
	public static int keySteady;
	/**
	 * Bits for presses not yet consumed: set on key down, cleared only by isSingleKeyPressedAction
	 * or clearKeyEvent.
	 */
	public static int keySingle;

	private static MainMIDlet activity;

	/**
	 * The context must be a MainMIDlet, or the cast throws. activity is stored before init because
	 * initDensityDpi reads it.
	 */
	public CanvasNM(Context context) {
		super(context);
		instance = this;
		activity = (MainMIDlet) context;
		this.setFocusable(true);
		init();
	}

	public static CanvasNM getInstance() {
		return instance;
	}

	private static int screenWidth;
	private static int screenHeight;

	/**
	 * Derives a landscape logical resolution capped at 1280x800 by lowering the target dpi, then
	 * publishes the physical and logical sizes in SysDef. Example with no notch: 2400x1080 at 480
	 * dpi gives 800x360; 3200x1440 at 160 dpi first gives 3200, so the target becomes
	 * 1280*160/3200 = 64 and the size becomes 1280x576.
	 */
	public static void initDensityDpi() {
		// 全屏区域长和高
		DisplayMetrics displayMetrics = new DisplayMetrics();
		Display display = activity.getWindowManager().getDefaultDisplay();
		try {
			Class clazz = Class.forName("android.view.Display");
			// getRealMetrics reports the full display size, including areas used by system bars; a
			// failure is only printed.
			Method method = clazz.getMethod("getRealMetrics", DisplayMetrics.class);
			method.invoke(display, displayMetrics);
		} catch (Exception e) {
			e.printStackTrace();
		}

		curDensityDpi = displayMetrics.densityDpi;
		// The target never exceeds the real density, so the logical size never exceeds the
		// physical size.
		if (targetDensityDpi > curDensityDpi)
			targetDensityDpi = curDensityDpi;

		int screenW_ = displayMetrics.widthPixels;
		int screenH_ = displayMetrics.heightPixels;

		// Swaps the sides so the width is the longer one, giving landscape sizes whatever the
		// current orientation.
		if (screenW_ < screenH_) {
			int temp = screenW_;
			screenW_ = screenH_;
			screenH_ = temp;
		}

		// On SDK below 28 the notch length is added to the landscape width taken after the swap.
		if (Build.VERSION.SDK_INT < 28) {
			screenW_ = screenW_ + MainMIDlet.notchL;
		}

		// Multiplying before dividing keeps integer precision, e.g. 1080*160/480 = 360.
		screenWidth = screenW_ * targetDensityDpi / curDensityDpi;
		screenHeight = screenH_ * targetDensityDpi / curDensityDpi;

		if (screenWidth > 1280) {
			// Solves for the target that maps the width to 1280, then recomputes both sides with
			// it.
			targetDensityDpi = 1280 * curDensityDpi / screenW_;
			screenWidth = screenW_ * targetDensityDpi / curDensityDpi;
			screenHeight = screenH_ * targetDensityDpi / curDensityDpi;
		}

		if (screenHeight > 800) {
			// The height cap only ever lowers the target further, so the final size meets both
			// caps.
			int newTargetDpi = 800 * curDensityDpi / screenH_;
			if (targetDensityDpi > newTargetDpi) {
				targetDensityDpi = newTargetDpi;
				screenWidth = screenW_ * targetDensityDpi / curDensityDpi;
				screenHeight = screenH_ * targetDensityDpi / curDensityDpi;
			}
		}

		// The notch length is scaled to logical pixels with the same ratio as the screen.
		BaseExt.setNotchLength(MainMIDlet.notchL * targetDensityDpi / curDensityDpi);

		// The _0 sizes are physical pixels after the swap and notch adjustment; SCREEN_W and
		// SCREEN_H are logical.
		SysDef.SCREEN_W_0 = screenW_;
		SysDef.SCREEN_H_0 = screenH_;

		SysDef.SCREEN_W = screenWidth;
		SysDef.SCREEN_H = screenHeight;
	}

	/** 初始化 */
	private void init() {
		initDensityDpi();

		isRuning = true;
		baseSet();
		gameMain = new GameMain();
		gameMain.init();

		initCacheImage();
		update();
	}

	/**
	 * 基础设置
	 */
	private void baseSet() {
		// Gives the activity to the engine helpers before ResManager.init, then installs one
		// 16-size plain proportional font as the shared default.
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
	 * Field initializers run before the constructor body, so the handler already exists when init
	 * calls update.
	 */
	private RefreshHandler mRedrawHandler = new RefreshHandler();

	class RefreshHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			update();
			CanvasNM.this.invalidate();
		}

		/**
		 * Removing any pending message 0 before queuing one keeps at most one tick queued, so
		 * repeated calls cannot speed up the loop.
		 */
		public void sleep(long delayMillis) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}
	};

	long startTime;

	/**
	 * 定时执行该方法
	 */
	public void update() {
		try {
			if (isRuning) {
				long sleepTime = 40 - (System.currentTimeMillis() - startTime);
				if (sleepTime <= 0)
					sleepTime = 1;

				// Scheduling comes before the logic, so an exception there is caught and printed
				// without stopping the loop.
				mRedrawHandler.sleep(sleepTime);

				allTime = System.currentTimeMillis() - startTime;
				// Resetting here measures the next delay from the start of this tick, so run time
				// counts against the 40 ms.
				startTime = System.currentTimeMillis();
				long t = System.currentTimeMillis();
				gameMain.run();
				gameMain.runAPI();
				runTime = System.currentTimeMillis() - t;
			}
		} catch (Exception e) {
			e.printStackTrace();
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
	 * Off-screen image at logical size; the game draws into it through gg, and onDraw copies it to
	 * the view.
	 */
	Image image;
	Graphics gg;
	/**
	 * Per instance, so each new CanvasNM binds its graphics again on its first draw.
	 */
	private boolean bound;

	void initCacheImage() {
		image = Image.createImage(screenWidth, screenHeight, false);
		gg = image.getGraphics();
		if (targetDensityDpi != curDensityDpi) {
			// Marks the bitmap with the logical density so that drawing it onto a canvas of the
			// real density scales it up.
			image.getImage_NM().getBitMap().setDensity(targetDensityDpi);
		}
	}

	/**
	 * 绘图
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);

			// The Graphics object is created from the first Canvas each view is given, so a rebuilt
			// view binds it again. Fonts and the shared drawing targets are bound to the view's
			// off-screen graphics gg.
			if (!bound) {
				bound = true;
				g = Graphics.createGraphics_NM(canvas);
				g.setFont(new Font(16));
				gg.setFont(new Font(16));
				BaseRes.setGraphics(gg);
				BasePaint.setGraphics(gg);
				BasePaint.setDefualtGraphics(gg);
			}

			long startMillis = System.currentTimeMillis();
			// The game draws into the off-screen graphics, then the whole image is copied at the
			// origin.
			gameMain.draw(gg);
			g.drawImage(image, 0, 0, 0);

			// After screenOff the frame is covered with black until showNotify sets show again;
			// game drawing still runs.
			if (!show) {
				g.setColor(0x000000);
				g.setClip(0, 0, screenWidth, screenHeight);
				g.fillRect(0, 0, screenWidth, screenHeight);
			}
			drawTime = System.currentTimeMillis() - startMillis;

			// A flag raised by clearStat stays set until the next frame ends, successful or not.
			isClearState = false;
		} catch (Exception e) {
			e.printStackTrace();
			isClearState = false;
		}
	}

	/**
	 * 重写键盘按下事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
	 * 重写触摸屏事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		// The cast applies to getX before the multiply, e.g. 1200.7 at 480 dpi with target 160
		// gives 1200*160/480 = 400.
		int x = (int) event.getX() * targetDensityDpi / curDensityDpi;
		int y = (int) event.getY() * targetDensityDpi / curDensityDpi;
		// getAction is compared whole, so pointer-down and cancel actions match no branch.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A new press re-enables move tracking after resetPointer.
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
			if (!isResetPointer) {
				// The drag start is the position of the gesture's first move, not the down
				// position.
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

			if (pointStartPosX == -1 || pointStartPosY == -1) {
				pointStartPosX = x;
				pointStartPosY = y;
				tempPointStartPosX = x;
				tempPointStartPosY = y;
			}
		}
		// Returning true, including on down, keeps the rest of the gesture coming to this view.
		return true;
	}

	/**
	 * Read-and-clear: true if any bit of pk is pending, then all bits of pk are cleared, e.g. pk
	 * KEY_UP|KEY_FIRE with only fire pending returns true and clears both.
	 */
	public static boolean isSingleKeyPressedAction(int pk) {
		boolean flag = (keySingle & pk) > 0;
		keySingle &= ~pk;
		return flag;
	}

	/**
	 * True while any bit of pk is held; reading does not clear it.
	 */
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
	 * 触屏事件是否需要执行
	 */
	public static boolean isPointerAction(byte actionType, int x, int y, int w, int h) {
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
		// Bounds are inclusive on both edges, e.g. x 10 with width 20 matches 10 through 30.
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
		// Returns the shared array itself, so a caller writing to it changes the drag state.
		return (dragStartPoint[0] == -1 || dragStartPoint[1] == -1) ? null : dragStartPoint;
	}

	/** 拖动终点 */
	public static int[] getDragEndPoint() {
		// The end point is the current pointer, in a new array on each call.
		return (dragStartPoint[0] == -1 || dragStartPoint[1] == -1) ? null : (new int[] { pointerX, pointerY });
	}

	/** 初始化触屏数据 */
	public static void resetPointer() {
		// Clears the tap, pointer and drag data but leaves the start and release fields;
		// isResetPointer blocks move updates until the next down.
		pointerX = -1;
		pointerY = -1;
		singlePointX = -1;
		singlePointY = -1;
		dragStartPoint[0] = -1;
		dragStartPoint[1] = -1;
		isResetPointer = true;
	}

	/** 清空按键与触屏状态 */
	public static void clearStat() {
		clearKeyEvent();

		resetPointer();

		isClearState = true;

	}

	public static void showInputView(String rmsName, String title, String defaultText, int inputType) {
		text = null;
		// Replaces any earlier input view; getText then reads from the newest one.
		text = new Text(activity, instance, rmsName, title, defaultText, inputType);
	}

	/** 文本 */
	private static Text text;

	public static String getText(String name) {
		if (text != null) {
			// Returns an empty string until showInputView has run.
			return text.getText(name);
		} else {
			return "";
		}
	}

	public static void inputName() {
		showInputView("name", "输入您的名字", getText("name"), 0);
	}

	/**
	 * 打開文件
	 * 
	 * @param path  路徑
	 */
	public static InputStream openFileInputStream(String path) {
		InputStream is = null;

		try {
			// Strips one leading slash, because asset paths are relative; returns null after
			// printing if opening fails.
			path = path.startsWith("/") ? path.substring(1, path.length()) : path;
			is = activity.getAssets().open(path);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return is;
	}

	protected void hideNotify() {
		pause();
	}

	/** 锁屏时停止显示画面 */
	protected void screenOff() {
		show = false;
	}

	protected void showNotify() {
		// Resumes the game before frames are shown again.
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

	public static void exit() {
		// Calls onDestroy directly, then ends the process.
		activity.onDestroy();
		System.exit(0);
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);

		if (visibility == View.VISIBLE) {
			// Each time the view becomes visible, the activity applies its UI configuration again.
			activity.uiConfig();
		}
	}

}
