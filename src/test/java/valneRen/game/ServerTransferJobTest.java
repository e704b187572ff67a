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

/**
 * Server transfer: the merged 本地二区's role moves to 本地一区 (passport); logging in there while the transfer runs
 * shows its screen (6438), cancelling it (6440) lets the role into the game again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class ServerTransferJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void aMergedServersRoleIsTransferredAndTheTransferCancelled() throws Exception {
		device.start();
		run("wait 14000", "tap 400 240", "wait 1500", "tap 445 178", "wait 800", "type standin1", "tap 445 215",
				"wait 800", "type 123456", "wait 300", "tap 400 278", "wait 8000");
		// the server list, 本地二区 (merged): its role, then the running servers it may move to
		run("tap 435 332", "wait 2500", "tap 290 215", "wait 800", "tap 298 395", "wait 3000", "tap 400 170", "wait 1500");
		// STATUS 9 with ChallStatus 2 is the list of servers the merged one's role may move to.
		assertEquals(9, LoginNew.STATUS);
		assertEquals(2, LoginNew.ChallStatus);
		// The first target offered has key "1"; the same key is the one logged into below.
		assertEquals("1", LoginNew.targetKey[2][LoginNew.shiftSer_idx[0]]);
		// 本地一区, 确定: the transfer is requested; 确定 logs into 本地一区
		run("tap 380 148", "wait 1500", "tap 297 270", "wait 2500");
		// ChallStatus 6 once the request is accepted; the next 确定 logs in.
		assertEquals(6, LoginNew.ChallStatus);
		run("tap 297 270", "wait 8000");
		assertEquals("1", LoginNew.partition_choosed_key);
		// 进入游戏 is refused while the transfer runs: its screen, 取消转服, 确定
		run("tap 400 370", "wait 4000");
		// STATUS 11 is the transfer screen shown in place of the fief. PersonStatus starts at 1
		// there and is 3 after the cancel.
		assertEquals(11, LoginNew.STATUS);
		assertEquals(1, LoginNew.PersonStatus);
		run("tap 297 270", "wait 1500", "tap 297 270", "wait 3000");
		assertEquals(3, LoginNew.PersonStatus);
		// logged in again, 进入游戏 enters the fief
		run("tap 297 270", "wait 4000", "tap 400 370", "wait 12000");
		assertEquals(PageMain.STATUS_NEWFIEF_MAP, PageMain.getStatus());
	}
}
