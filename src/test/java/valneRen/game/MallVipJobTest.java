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

/** The mall from World's main menu, and the VIP page from the mall and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class MallVipJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void vipPageOpensFromTheMallWithTheServersFunctions() throws Exception {
		device.start();
		// The same login path as the other job tests: account, password, login, then 进入游戏, and a
		// wait for the fief scene.
		run("wait 14000", "tap 400 240", "wait 1500", "tap 445 178", "wait 800", "type standin1", "tap 445 215",
				"wait 800", "type 123456", "wait 300", "tap 400 278", "wait 8000", "tap 400 370", "wait 12000");
		// The left soft key opens World's menu; its entry at 397,236 is the mall.
		run("tap 40 466", "wait 1200", "tap 397 236", "wait 3000");
		assertEquals(PageMain.STATUS_MALL, PageMain.getStatus());
		run("tap 749 108", "wait 3000");
		assertEquals(PageMain.STATUS_VIPMODULE, PageMain.getStatus());
		assertEquals(2, VipModule.vipLoginFrom);
		assertTrue(VipModule.funcNames.length > 0);
		// Back from the VIP page must return to the mall it was opened from, not to the fief.
		run("back", "wait 2500");
		assertEquals(PageMain.STATUS_MALL, PageMain.getStatus());
	}
}
