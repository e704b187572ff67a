package valneRen.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import device.Play;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import valneRen.PageMain;

/** World's main menu: 寻宝 lists the server's treasures, 任务 its tasks, 成就 the player's own achievements. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class ShopJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void treasureTasksAndAchievementsListTheServersData() throws Exception {
		device.start();
		run("wait 14000", "tap 400 240", "wait 1500", "tap 445 178", "wait 800", "type standin1", "tap 445 215",
				"wait 800", "type 123456", "wait 300", "tap 400 278", "wait 8000", "tap 400 370", "wait 12000");
		// 寻宝: the four unowned treasures the server seeds, one in each capital
		run("tap 40 466", "wait 1200", "tap 297 202", "wait 3000");
		assertEquals(PageMain.STATUS_TREASURE, PageMain.getStatus());
		// These fields are read by name through reflection, so a renamed field fails only when the
		// test runs, not when it compiles.
		String[] names = ReflectionHelpers.getStaticField(Treasure.class, "treasure_names");
		String[] cities = ReflectionHelpers.getStaticField(Treasure.class, "treasure_cityNames");
		// All four entries are the same treasure kind; only their cities differ.
		assertArrayEquals(new String[] {"铜矿宝藏", "铜矿宝藏", "铜矿宝藏", "铜矿宝藏"}, names);
		// The cities are checked as a set because the server's order is not fixed here.
		assertTrue(Arrays.asList(cities).containsAll(Arrays.asList("洛阳", "许昌", "成都", "建业")));
		// 任务: the server's tasks in their tabs
		run("tap 733 437", "wait 1500", "tap 40 466", "wait 1200", "tap 497 236", "wait 3000");
		assertEquals(PageMain.STATUS_TASK, PageMain.getStatus());
		// Tab 0 must hold exactly three titles, in any order; tab 3 holds one.
		List<String> main = Arrays.asList(TaskManage.taskTitles[0]);
		assertEquals(3, main.size());
		assertTrue(main.containsAll(Arrays.asList("初入乱世", "招贤纳士", "在线礼包")));
		assertArrayEquals(new String[] {"国家建设"}, TaskManage.taskTitles[3]);
		// 成就: the player's own list, first tab, level 1 reached and level 10 not yet
		run("back", "wait 1500", "tap 40 466", "wait 1200", "tap 397 270", "wait 3000");
		assertEquals(PageMain.STATUS_ACHIEVE, PageMain.getStatus());
		assertTrue(MineAchieve.isOwnSelf);
		assertEquals(5, MineAchieve.MAX_ACHIEVEMENT);
		assertArrayEquals(new String[] {"初出茅庐", "小有名气"}, MineAchieve.ACHIEVEMENT_NAME[0]);
		// One status per name, in the names' order: 2 reached, 0 not yet.
		assertArrayEquals(new byte[] {2, 0}, MineAchieve.ACHIEVEMENT_STATUS[0]);
	}
}
