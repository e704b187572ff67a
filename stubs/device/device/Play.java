package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import main.CanvasNM;
import main.MainMIDlet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The device stand-in start: it stands in for a phone running the game. It launches MainMIDlet on
 * Robolectric as a 320-dpi landscape screen of 1600x960 px (the game's 800x480 at its 160 dpi; at
 * 320 dpi checkDensity picks the Canvas back end), starts the stand-in servers (server.StandIns)
 * when they are there, runs the main looper in real time and plays a script, one step a line:
 *   tap X Y     a touch at X,Y in game pixels (800x480, as in the shots)
 *   type TEXT   TEXT into the open text dialog, then its OK button
 *   back        the Back key
 *   wait MS     the game runs for MS milliseconds
 *   shot NAME   the screen into target/play/NAME.png (800x480)
 * Empty lines and lines starting with # are skipped. The game's log goes to standard output.
 *   mvn -q test -Dtest=Play -Dplay=stubs/device/login.txt
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class Play {
	Activity activity;
	long real0, uptime0;
	Bitmap screen;

	@Test
	public void play() throws Exception {
		start();
		steps(Files.readAllLines(Paths.get(System.getProperty("play", "stubs/device/login.txt")), StandardCharsets.UTF_8));
	}

	/** The servers, then the game on the device (the tests start it the same way). */
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		engineBase.debug.Debug.isDebug = true;
		// the device plays every sound file as a silent clip that does not end (a short looping clip
		// would make the shadow player queue ever more events)
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000000000, 0));
		try {
			Class.forName("server.StandIns").getMethod("start").invoke(null);
		} catch (ClassNotFoundException e) {
			System.out.println("play: no stand-in servers (server.StandIns)");
		}
		activity = Robolectric.buildActivity(MainMIDlet.class).setup().get();
		real0 = System.nanoTime();
		uptime0 = SystemClock.uptimeMillis();
	}

	public void steps(List<String> steps) throws Exception {
		for (String line : steps) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) continue;
			System.out.println("play: " + line);
			String[] w = line.split("\\s+", 2);
			String arg = w.length > 1 ? w[1] : "";
			switch (w[0]) {
			case "tap":
				String[] xy = arg.split("\\s+");
				long down = SystemClock.uptimeMillis();
				touch(down, MotionEvent.ACTION_DOWN, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				touch(down, MotionEvent.ACTION_UP, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				break;
			case "type":
				EditText edit = find(decor(), EditText.class);
				if (edit == null) throw new AssertionError("no open text dialog for: " + line);
				edit.setText(arg);
				find(decor(), Button.class).performClick();
				run(200);
				break;
			case "back":
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				run(100);
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				run(100);
				break;
			case "wait":
				run(Long.parseLong(arg));
				break;
			case "shot":
				shot(arg);
				break;
			default:
				throw new AssertionError("unknown step: " + line);
			}
		}
	}

	/**
	 * Runs the main looper for ms of real time, its clock kept up with the real one (at most 40 ms
	 * a step), and draws the window whenever a view asked for it (invalidate), as a device would.
	 */
	void run(long ms) throws InterruptedException {
		long end = System.nanoTime() + ms * 1000000L;
		do {
			Thread.sleep(2);
			long lag = (System.nanoTime() - real0) / 1000000L - (SystemClock.uptimeMillis() - uptime0);
			if (lag > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(lag, 40)));
			else shadowOf(Looper.getMainLooper()).idle();
			if (decor().isDirty()) draw();
		} while (System.nanoTime() < end);
	}

	float scale() {
		return (float) CanvasNM.curDensityDpi / CanvasNM.targetDensityDpi;
	}

	View decor() {
		return activity.getWindow().getDecorView();
	}

	void touch(long down, int action, float x, float y) throws InterruptedException {
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x * scale(), y * scale(), 0);
		decor().dispatchTouchEvent(e);
		e.recycle();
		run(120);
	}

	static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v) && v.isShown()) return type.cast(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), type);
				if (t != null) return t;
			}
		}
		return null;
	}

	/** The window drawn at game pixels (the view draws at the screen's density, then scaled down). */
	Bitmap draw() {
		View v = decor();
		if (screen == null) {
			screen = Bitmap.createBitmap(Math.round(v.getWidth() / scale()), Math.round(v.getHeight() / scale()), Bitmap.Config.ARGB_8888);
			screen.setDensity(activity.getResources().getDisplayMetrics().densityDpi);
		}
		screen.eraseColor(0);
		Canvas c = new Canvas(screen);
		c.scale(1 / scale(), 1 / scale());
		v.draw(c);
		return screen;
	}

	void shot(String name) throws Exception {
		Files.createDirectories(Paths.get("target/play"));
		try (FileOutputStream out = new FileOutputStream("target/play/" + name + ".png")) {
			draw().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("play: wrote target/play/" + name + ".png");
	}
}
