package valneRen.game;

import static org.junit.Assert.assertEquals;

import device.Play;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.Role;

/** In the fief: the main hall's upgrade goes into the build queue; the market shows the server's rates; the tavern lists the generals on offer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class FiefManageJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void hallUpgradesMarketAndTavernShowTheServersData() throws Exception {
		device.start();
		run("wait 14000", "tap 400 240", "wait 1500", "tap 445 178", "wait 800", "type standin1", "tap 445 215",
				"wait 800", "type 123456", "wait 300", "tap 400 278", "wait 8000", "tap 400 370", "wait 10000");
		// the main hall, its upgrade panel, its upgrade button: the 4608 reply puts the level-1 hall in the queue, upgrading
		run("tap 400 240", "wait 2500", "tap 185 417", "wait 2500", "tap 185 417", "wait 2500");
		assertEquals(0, Fief.getBuildType(0, 0));
		// The level stays 1 while the upgrade runs; status 2 is the upgrading state, with one
		// entry queued.
		assertEquals(1, Fief.getBuildLevels(0, 0));
		assertEquals(2, Fief.getBuildStatus(0, 0));
		assertEquals(1, Fief.getBuildQueue(0));
		// the market: 100 national gold left, 1 gold = 1000 coin / 1000 food, coin:food 8, for the role's level
		run("tap 40 103", "wait 2500");
		assertEquals(PageMain.STATUS_MARKET, PageMain.getStatus());
		// These are static fields filled by the market's reply, read right after the screen opens.
		assertEquals(100, Market.marketCanUseGold);
		assertEquals(1000, Market.goldToCoinBase);
		assertEquals(1000, Market.goldToFoodBase);
		assertEquals(8, Market.coinToFood);
		// This follows the role's level rather than a fixed number, so it holds for a role at any
		// level.
		assertEquals(Role.getLevel(), Market.toLevel);
		// back, then the tavern: the three generals on offer (4635)
		run("back", "wait 1500", "tap 189 138", "wait 2500");
		// 10 is FiefNewScene's UI status for the tavern.
		assertEquals(10, FiefNewScene.UI_status);
		assertEquals(3, GeneralManage.RecruitGeneral_Names.length);
		// The first name on offer is checked by position, so the server's order matters.
		assertEquals("张嶷", GeneralManage.RecruitGeneral_Names[0]);
	}
}
