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
import valneRen.data.Country;
import valneRen.data.Role;

/** A new account at UI level 1 (LoginNew): register, create the role in the country chosen on the country page, enter the game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class RegisterJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void newAccountRegistersCreatesItsRoleAndStartsTheTutorial() throws Exception {
		device.start();
		// There is no login here: the register entry, the account, the same password twice, the
		// role name, and then the country page. Each type step needs its dialog opened by the tap
		// before it.
		run("wait 14000", "tap 400 240", "wait 1500", "tap 340 313", "wait 1500",
				"tap 448 174", "wait 1200", "type newbie1", "tap 448 209", "wait 1200", "type abc123",
				"tap 448 244", "wait 1200", "type abc123", "wait 500", "tap 450 303", "wait 5000",
				"tap 450 220", "wait 1200", "type 曹新", "tap 575 262", "wait 3000",
				"tap 325 355", "wait 2500", "tap 435 378", "wait 12000");
		// a new role starts in the fief scene with the tutorial over it
		assertEquals(PageMain.STATUS_FORCEGUIDE, PageMain.getStatus());
		assertEquals("曹新", Role.getName());
		// 汉 is the country tapped on the country page.
		assertEquals("汉", Country.getName());
	}
}
