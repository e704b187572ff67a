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
import valneRen.data.Depot;
import valneRen.data.Role;
import valneRen.game.Internal.cpData.CpInternal;
import valneRen.game.Internal.data.Hubu;
import valneRen.game.Internal.data.Internal;
import valneRen.game.Internal.data.InternalScript;
import valneRen.game.comUI.ItemList;

/** The lord panel from the HUD head, its internal affairs and 户部, then the depot from the bottom key 宝库. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class RoleJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void lordPanelInternalAffairsAndDepotShowTheServersData() throws Exception {
		device.start();
		run("wait 14000", "tap 400 240", "wait 1500", "tap 445 178", "wait 800", "type standin1", "tap 445 215",
				"wait 800", "type 123456", "wait 300", "tap 400 278", "wait 8000", "tap 400 370", "wait 12000");
		// the HUD head: the lord panel on its info tab, with the role the server keeps
		run("tap 15 15", "wait 3000");
		assertEquals(PageMain.STATUS_ROLE, PageMain.getStatus());
		// mainTabIdx tells the tabs apart under the one status STATUS_ROLE: 0 info, 5 internal
		// affairs, 3 depot.
		assertEquals(0, RoleManager.mainTabIdx);
		assertEquals("守关人", Role.getName());
		assertEquals(1, Role.getLevel());
		// the internal affairs tab: the six departments at the server's levels and unlock levels
		run("tap 628 46", "wait 3000");
		assertEquals(5, RoleManager.mainTabIdx);
		// Result 0 from the internal info reply; the checks below read what that reply filled.
		assertEquals(0, CpInternal.respInternalInfo_result);
		assertEquals(6, Internal.GetInternalIds().length);
		// Food is at level 1, and punishment unlocks only at level 5, above the role's level 1.
		assertEquals(1, Internal.GetInternalLevel(InternalScript.DEPARTMENT_FOOD));
		assertEquals(5, Internal.GetinternalLockLevel(InternalScript.DEPARTMENT_PUNISHMENT));
		// 户部: its page with the server's fields and salary (the role's silver)
		run("tap 205 169", "wait 3000");
		// 13 is RoleManager's own status for 户部's page.
		assertEquals(13, RoleManager.status);
		assertEquals(1, Hubu.departmentLevel);
		// 1000 is the salary, the role's silver.
		assertEquals(1000, Hubu.departmentMoney);
		// Three steals at most, and four plant refs.
		assertEquals(3, Hubu.plantStealMax);
		assertEquals(4, Hubu.plantRefIds.length);
		// back to the fief, then the bottom key 宝库: the depot tab lists the server's items
		run("tap 733 455", "wait 1500", "back", "wait 1500", "tap 432 464", "wait 3000");
		assertEquals(PageMain.STATUS_ROLE, PageMain.getStatus());
		assertEquals(3, RoleManager.mainTabIdx);
		// One item kind, id 1, five of it, in a depot of 50. The treasure list shows one entry.
		assertArrayEquals(new short[] {1}, Depot.getIds());
		assertEquals(5, Depot.getAmount(1));
		assertEquals(50, Depot.getCurDepotMax());
		assertEquals(1, ItemList.getItemNum("treasure"));
	}
}
