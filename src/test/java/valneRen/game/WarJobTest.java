package valneRen.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** After a march: the army actions screen lists it; the battlefield hub opens with the server's hurdle info. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class WarJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void armyActionsListTheMarchAndTheBattlefieldShowsTheHurdles() throws Exception {
		device.start();
		run("wait 14000", "tap 400 240", "wait 1500", "tap 445 178", "wait 800", "type standin1", "tap 445 215",
				"wait 800", "type 123456", "wait 300", "tap 400 278", "wait 8000", "tap 400 370", "wait 12000");
		// 出征, 附近义贼, the first band, 出征, 周仓, 出征 (the preview), 确定: he marches; 返回 to the fief
		run("tap 336 464", "wait 2500", "tap 400 95", "wait 2500", "tap 100 95", "wait 1500", "tap 185 418", "wait 1500",
				"tap 300 140", "wait 1000", "tap 185 418", "wait 2500", "tap 182 418", "wait 2500", "tap 618 418", "wait 2000");
		// The id is read after the march, from General's list 0.
		long zhou = General.getRoleID(0, General.getIdxByName(0, "周仓"));
		// the left key 军情, then its 刷新: the army actions asked anew from the server list his march
		run("tap 12 69", "wait 3000", "tap 48 462", "wait 3000");
		assertEquals(PageMain.STATUS_ARMY_ACTION, PageMain.getStatus());
		// A set request time with the flag cleared: the refresh was sent and its reply handled.
		assertTrue(ArmyActionManage.reqArmyLastTime > 0);
		assertFalse(ArmyActionManage.IsReqArmyAction);
		// One item in the full list: this march only.
		assertEquals(1, ArmyActionManage.tabAllItemlen);
		assertTrue(ArmyAction.getExpeditionIdxByGeneralId(zhou) >= 0);
		// its return button, then the bottom key 战场: the hurdle info (open, 5 PK times, 5 hurdle times)
		run("tap 752 462", "wait 1500", "tap 464 464", "wait 3000");
		assertEquals(PageMain.STATUS_BATTLEFIELD, PageMain.getStatus());
		// 1 is the open state; left and total are both 5, so none has been used.
		assertEquals(1, BattleField.hurdleState);
		assertEquals(5, BattleField.hurdleLeftTime);
		assertEquals(5, BattleField.hurdleTime);
	}
}
