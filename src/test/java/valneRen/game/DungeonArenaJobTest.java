package valneRen.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import device.Play;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import valneRen.PageMain;
import valneRen.data.FB;
import valneRen.data.Role;

/** From the battlefield hub: the dungeon's chapters, the arena's bonus claimed, the corps escorts listed, a section's opening cutscene. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class DungeonArenaJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void dungeonChaptersArenaBonusAndEscortsFromTheHub() throws Exception {
		device.start();
		// Logs in as standin1, as the other job tests do.
		run("wait 14000", "tap 400 240", "wait 1500", "tap 445 178", "wait 800", "type standin1", "tap 445 215",
				"wait 800", "type 123456", "wait 300", "tap 400 278", "wait 8000", "tap 400 370", "wait 12000");
		// the bottom key 战场, its row 副本: the server's chapters, the first open with its one section
		run("tap 464 464", "wait 3000", "tap 300 110", "wait 3000");
		assertEquals(PageMain.STATUS_GAMECOPYER, PageMain.getStatus());
		assertArrayEquals(new String[] {"黄巾之乱", "讨伐董卓"}, GameCopyer.chapter_names);
		// Only the first chapter is open, and its section list holds section 1 alone.
		assertArrayEquals(new boolean[] {true, false}, GameCopyer.chapter_isOpen);
		assertArrayEquals(new short[] {1}, GameCopyer.chapter_sections[0]);
		// back to the hub, its row 个人竞技; 昨日奖励, 确定: the coin goes up by the server's 1000
		run("back", "wait 1500", "tap 300 295", "wait 3000");
		assertEquals(PageMain.STATUS_ARENA, PageMain.getStatus());
		// The coin is read before the claim, so the check holds whatever coin the account starts
		// with.
		long coin = Role.getCoin();
		run("tap 400 418", "wait 1500", "tap 238 270", "wait 2500");
		assertEquals(coin + 1000, Role.getCoin());
		// This is 1 once yesterday's bonus has been taken.
		assertEquals(1, ArenaManage.IsGainYesterday);
		// the tip away, the close corner, 战场 again, its row 军团押镖: the two escorts on the road
		run("back", "wait 1500", "tap 645 50", "wait 6000", "tap 464 464", "wait 3000", "tap 300 357", "wait 3000");
		assertEquals(PageMain.STATUS_YABIAO, PageMain.getStatus());
		// escortRoleNames is not public, so it is read by reflection; get(null) works because the
		// field is static.
		Field names = Escorts.class.getDeclaredField("escortRoleNames");
		names.setAccessible(true);
		assertArrayEquals(new String[] {"张辽", "甘宁"}, ((String[][]) names.get(null))[0]);
		// its close corner, 战场, 副本, the open chapter, 进入关卡: the section's first carton (scriptFB) fetched into the
		// dynamic store and playing; the skip button ends it, the section's screen opens; 返回, 进入关卡 again: that screen at once
		run("tap 728 440", "wait 3000", "tap 464 464", "wait 3000", "tap 300 110", "wait 3000", "tap 300 105", "wait 2500",
				"tap 190 418", "wait 3000");
		assertEquals(GameCopyer.CartonState, GameCopyer.STATELESS);
		assertEquals(2, Carton.getisInit());
		assertTrue(GameManager.getDynamicsScriptsIdx(FB.getFirstCarton((short) 1)) > 1);
		run("tap 773 453", "wait 2000");
		assertEquals(GameCopyer.CreateFonce, GameCopyer.STATELESS);
		// This wait is only 300 ms, because the section's screen must come at once, without the
		// carton.
		run("tap 617 418", "wait 2000", "tap 190 418", "wait 300");
		assertEquals(GameCopyer.CreateFonce, GameCopyer.STATELESS);
	}
}
