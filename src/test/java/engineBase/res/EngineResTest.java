package engineBase.res;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import engineBase.graphics.Image;
import main.MainMIDlet;
import scriptAPI.baseAPI.BaseRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A resource of each kind loads from the app's assets (data/<id>.dat) and draws, through
 * BaseRes / ResManager with the engine set up by MainMIDlet as the program does it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class EngineResTest {
	Bitmap screen;

	@Before
	public void setUp() {
		// The activity has to be set up first, so that MainMIDlet sets up the engine that BaseRes
		// and ResManager load through.
		Robolectric.buildActivity(MainMIDlet.class).setup();
		Image image = Image.createImage(200, 150, true);
		// Every BaseRes draw below goes to this 200x150 image, so reading its bitmap reads back
		// what was drawn.
		BaseRes.setGraphics(image.getGraphics());
		screen = image.getImage_NM().getBitMap();
	}

	/** IMAGE 30001 (32x32, border 0xFFE696, inside 0xC8781E) and NORMALREF 12079 -> label 30012 (96x22, 0x146E6E). */
	@Test
	public void imageAndReferenceLoadAndDraw() {
		assertEquals(32, BaseRes.getResWidth(30001, 0));
		assertEquals(32, BaseRes.getResHeight(30001, 0));
		BaseRes.drawPng(30001, 10, 10, 0);
		assertEquals(0xFFFFE696, screen.getPixel(10, 10));
		assertEquals(0xFFC8781E, screen.getPixel(26, 26));
		// Drawn at 10, the 32-pixel image covers 10..41, so 42 stays untouched and reads 0.
		assertEquals(0, screen.getPixel(42, 42));

		// a reference takes size and image from the one it names; mirrored (trans 2) it stays in its place
		assertEquals(96, BaseRes.getResWidth(12079, 0));
		assertEquals(22, BaseRes.getResHeight(12079, 0));
		// At (0,60) the 96x22 label covers x 0..95 and y 60..81; x 96 and y 82 lie just outside
		// it.
		BaseRes.drawPng(12079, 0, 60, 2);
		assertEquals(0xFF146E6E, screen.getPixel(0, 60));
		assertEquals(0xFF146E6E, screen.getPixel(95, 81));
		assertEquals(0, screen.getPixel(96, 60));
		assertEquals(0, screen.getPixel(0, 82));
	}

	/** SPRITE 30002: 24x24 box, base point (12,24), black corners, pink ring 0xFFC8F0, clear inside. */
	@Test
	public void spriteDrawsAroundItsBasePoint() {
		assertEquals(0, BaseRes.newSprite("spr", 30002, 50, 100));
		assertEquals(24, BaseRes.getSpriteW("spr"));
		assertEquals(24, BaseRes.getResHeight(30002, 0));
		BaseRes.drawSprite("spr", 0);
		// With base point (12,24) placed at (50,100), the box covers x 38..61 and y 76..99; 37 and
		// 100 lie just outside it.
		assertEquals(0xFF000000, screen.getPixel(38, 76));
		assertEquals(0xFFFFC8F0, screen.getPixel(47, 76));
		assertEquals(0xFF000000, screen.getPixel(61, 99));
		assertEquals(0, screen.getPixel(50, 88));
		assertEquals(0, screen.getPixel(37, 76));
		assertEquals(0, screen.getPixel(38, 100));
	}

	/** MAP 1 (1600x960, tile layer of 32x32 tiles 30020 = 0x588C3E, attribute layer), as FiefScene shows it. */
	@Test
	public void mapLoadsAndPaints() {
		assertEquals(1600, BaseRes.getResWidth(1, 0));
		assertEquals(960, BaseRes.getResHeight(1, 0));
		BaseRes.newMap("fief", 1, 0, 0);
		assertEquals(1600, BaseRes.getMapW("fief"));
		BaseRes.drawMap("fief");
		// the map goes through its RGB 565 buffer image, so the colour comes back within a few steps
		assertNear(0xFF588C3E, screen.getPixel(0, 0));
		// The last pixel of the 200x150 image, so the map fills the whole target.
		assertNear(0xFF588C3E, screen.getPixel(199, 149));
	}

	static void assertNear(int expected, int actual) {
		// Each of the four 8-bit channels, alpha included, may differ by up to 8; on a miss both
		// colours show in hex.
		for (int shift = 0; shift < 32; shift += 8) {
			if (Math.abs((expected >>> shift & 0xFF) - (actual >>> shift & 0xFF)) > 8) {
				assertEquals(Integer.toHexString(expected), Integer.toHexString(actual));
			}
		}
	}
}
