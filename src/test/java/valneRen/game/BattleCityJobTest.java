package valneRen.game;

import static org.junit.Assert.assertArrayEquals;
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
import valneRen.data.ArmyAction;
import valneRen.data.General;

/** The city screen's 邻城 tab lists the other capitals; a march that has arrived opens the battle viewer with both sides. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class BattleCityJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void theBattleViewerShowsBothSidesAndTheCityListsItsNeighbours() throws Exception {
		device.start();
		// The same login steps as the other job tests, here as standin1.
		run("wait 14000", "tap 400 240", "wait 1500", "tap 445 178", "wait 800", "type standin1", "tap 445 215",
				"wait 800", "type 123456", "wait 300", "tap 400 278", "wait 8000", "tap 400 370", "wait 12000");
		// 出征, 附近义贼, the first band, 出征, 周仓, 出征 (the preview), 确定: he marches (about 14 s); 返回 to the fief
		run("tap 336 464", "wait 2500", "tap 400 95", "wait 2500", "tap 100 95", "wait 1500", "tap 185 418", "wait 1500",
				"tap 300 140", "wait 1000", "tap 185 418", "wait 2500", "tap 182 418", "wait 2500", "tap 618 418", "wait 1500");
		// while he marches: 世界, the capital, its city screen, the tab 邻城: the other capitals and their lords
		run("tap 720 70", "wait 6000", "tap 400 240", "wait 3000", "tap 400 240", "wait 4000");
		assertEquals(PageMain.STATUS_CITY, PageMain.getStatus());
		run("tap 404 45", "wait 2500");
		// The capitals come in the order the server lists them.
		assertArrayEquals(new String[] { "许昌", "成都", "建业" }, CityManager.neighborCity_Name);
		assertArrayEquals(new String[] { "曹操", "刘备", "孙权" }, CityManager.neighborCity_OwnerName);
		// 返回 to the world map, its right soft key to the fief; by now the march has arrived
		run("tap 770 462", "wait 2500", "tap 780 466", "wait 5000");
		// 军情, the march's row, 指挥战斗: the battle viewer with the server's battle of that march
		long zhou = General.getRoleID(0, General.getIdxByName(0, "周仓"));
		// The waits since the march set out, 6 + 3 + 4 + 2.5 + 2.5 + 5 = 23 s, exceed its 14 s, so
		// it has arrived by this tap.
		run("tap 12 69", "wait 3000", "tap 300 100", "wait 1500", "tap 400 217", "wait 4000");
		assertEquals(PageMain.STATUS_BATTLE, PageMain.getStatus());
		// The march is looked up by his role id, read before the viewer opened.
		int march = ArmyAction.getExpeditionIdxByGeneralId(zhou);
		assertTrue(march >= 0);
		assertEquals(ArmyAction.getExpeditionId()[march], Fight.curBattleId);
		// his side (0) and the band's guard (1); the viewer numbers each name for its sprite
		int own = Fight.getIdx(zhou);
		assertTrue(Fight.allGeneralNames[own].startsWith("周仓"));
		assertEquals(Fight.CAMP_ATT, Fight.allGeneralCamps[own]);
		// The opponent's id is the march's aim, the band's guard.
		int guard = Fight.getIdx(ArmyAction.getExpeditionAimId(march));
		assertTrue(Fight.allGeneralNames[guard].startsWith("黄巾头目"));
		assertEquals(Fight.CAMP_DEF, Fight.allGeneralCamps[guard]);
	}
}
