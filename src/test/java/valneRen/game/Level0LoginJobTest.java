package valneRen.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import device.Play;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import valneRen.PageMain;
import valneRen.data.Role;

/**
 * The way into the game at UI level 0 (Login's own screen), as with macros.resType other than HighFull: the level is
 * set where Logo sets it from that setting, before the title menu reads it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class Level0LoginJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void loginScreenListsTheServersAndEntersTheFiefWithTheRole() throws Exception {
		device.start();
		// The wait puts the setting after the game's own start-up. Set earlier, it would be
		// overwritten; set later, the title menu would already have read the level.
		run("wait 2000");
		GameManager.setClientUiLevel((byte) 0);
		// the privacy page: agree, confirm; then the title menu
		run("wait 12000", "tap 400 379", "wait 1000", "tap 215 377", "wait 2000");
		assertEquals(PageMain.STATUS_MAINMENU, PageMain.getStatus());
		// the third entry opens Login's options; 返回 leads to Login's own screen
		run("tap 400 456", "wait 1500", "tap 400 184", "wait 1500");
		assertEquals(PageMain.STATUS_LOGIN, PageMain.getStatus());
		run("tap 400 75", "wait 800", "type standin1", "tap 400 115", "wait 800", "type 123456", "wait 500",
				"tap 400 156", "wait 3000");
		// Row 2 of targetName is the list shown, with both names checked in order.
		assertArrayEquals(new String[] { "本地一区", "本地二区" }, Login.targetName[2]);
		// A single tap on the first server enters the fief with the account's role, with no role
		// choice in between.
		run("tap 400 76", "wait 10000");
		assertEquals(PageMain.STATUS_FIEF_MAP, PageMain.getStatus());
		assertEquals("守关人", Role.getName());
	}
}
