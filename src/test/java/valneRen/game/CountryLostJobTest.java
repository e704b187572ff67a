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
import valneRen.data.Country;

/** A lord whose country fell: the tip, then the server's country list; joining 魏 logs him in again into his fief. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class CountryLostJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void aLordWithoutCountryChoosesOneAndIsLoggedInAgain() throws Exception {
		device.start();
		// Logs in as standin2, the lord whose country fell.
		run("wait 14000", "tap 400 240", "wait 1500", "tap 445 178", "wait 800", "type standin2", "tap 445 215",
				"wait 800", "type 123456", "wait 300", "tap 400 278", "wait 8000", "tap 400 370", "wait 12000");
		// the heartbeat says he is in no country: the tip 灭国
		assertEquals(PageMain.STATUS_COUNTRY_EXCHANGE_TIP, PageMain.getStatus());
		// -1 means no country.
		assertEquals(-1, Country.getId());
		// its OK: the existing countries as the server lists them
		run("tap 400 271", "wait 3000");
		assertEquals(PageMain.STATUS_CHOOSE_COUNTRY, PageMain.getStatus());
		assertArrayEquals(new String[] { "汉", "魏", "蜀", "吴" }, CountryManager.Countrylist_name);
		// The ids line up with the names, so 魏 is 2, the id checked after joining.
		assertArrayEquals(new long[] { 1, 2, 3, 4 }, CountryManager.Countrylist_id);
		// 魏's row, its 加入, the apply tip, 确定: he joins 魏 and the game logs him in again into the fief
		run("tap 400 188", "wait 2000", "tap 237 411", "wait 1500", "tap 233 270", "wait 1500", "tap 233 270", "wait 11500");
		assertEquals(PageMain.STATUS_NEWFIEF_MAP, PageMain.getStatus());
		assertEquals(2, Country.getId());
	}
}
