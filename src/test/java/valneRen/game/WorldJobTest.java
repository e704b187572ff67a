package valneRen.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import device.Play;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import valneRen.PageMain;

/** In the game: the world map from the fief scene's HUD, and World's main menu into each screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class WorldJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void worldMapShowsTheServersCitiesAndTheMenuOpensEachScreen() throws Exception {
		device.start();
		run("wait 14000", "tap 400 240", "wait 1500", "tap 445 178", "wait 800", "type standin1", "tap 445 215",
				"wait 800", "type 123456", "wait 300", "tap 400 278", "wait 8000", "tap 400 370", "wait 10000");
		assertEquals(PageMain.STATUS_NEWFIEF_MAP, PageMain.getStatus());
		// the right soft key: the world map, with the cities the server sent
		run("tap 760 466", "wait 6000");
		assertEquals(PageMain.STATUS_WORLD, PageMain.getStatus());
		assertTrue(Arrays.asList(World.cityNames).contains("洛阳"));
		run("tap 760 466", "wait 6000");
		assertEquals(PageMain.STATUS_NEWFIEF_MAP, PageMain.getStatus());
		// the left soft key opens the menu; each entry {x, y, status of its screen}
		int[][] entries = { { 297, 168, 16 }, { 397, 168, 40 }, { 497, 168, 36 }, { 397, 202, 20 }, { 297, 236, 34 },
				{ 397, 236, 28 }, { 497, 236, 22 }, { 297, 270, 24 }, { 497, 270, 62 } };
		for (int[] e : entries) {
			run("tap 40 466", "wait 1200", "tap " + e[0] + " " + e[1], "wait 3000");
			// The message names the entry's tap point, so a failure says which entry.
			assertEquals("menu entry at " + e[0] + "," + e[1], e[2], PageMain.getStatus());
			run("back", "wait 1500");
			// Each entry must end back in the fief scene, or the next menu tap lands on another
			// screen.
			assertEquals("back from " + e[2], PageMain.STATUS_NEWFIEF_MAP, PageMain.getStatus());
		}
	}
}
