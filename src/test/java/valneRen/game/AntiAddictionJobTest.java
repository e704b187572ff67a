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
import valneRen.data.Player;

/** Anti-addiction: an account with no real-name record gets the heartbeat's tip; 认证 with a name and an ID number verifies it (4132). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class AntiAddictionJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void anUnverifiedAccountIsVerifiedFromTheTip() throws Exception {
		device.start();
		// Logs in as standin3 with password 123456; the waits cover the logo, the login and the
		// entry into the game.
		run("wait 14000", "tap 400 240", "wait 1500", "tap 445 178", "wait 800", "type standin3", "tap 445 215",
				"wait 800", "type 123456", "wait 300", "tap 400 278", "wait 8000", "tap 400 370", "wait 12000");
		// Without a real-name record the game stops on this tip rather than going on to the fief.
		assertEquals(PageMain.STATUS_FCM, PageMain.getStatus());
		// 认证, the name and the ID number, 确定: the server's answer
		run("tap 233 271", "wait 1500", "tap 400 222", "wait 800", "type 张三", "tap 370 252", "wait 800",
				"type 11010519900307123X", "wait 500", "tap 243 299", "wait 1500");
		// "1" once the server has accepted the name and the ID number.
		assertEquals("1", Player.getRealNameInfo());
		assertEquals("实名认证成功，祝您游戏愉快！", UtilAPI.getTipString());
		// its 确定: the game goes on
		run("tap 400 270", "wait 2000");
		assertEquals(PageMain.STATUS_NEWFIEF_MAP, PageMain.getStatus());
	}
}
