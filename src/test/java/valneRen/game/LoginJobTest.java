package valneRen.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import device.Play;

import engineBase.io.sound.Sound;
import engineBase.io.sound.SoundManager;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import valneRen.PageMain;
import valneRen.data.Role;

/** The way into the game at UI level 1 (LoginNew), from the start through the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class LoginJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void accountLoginShowsTipsThenEntersTheFiefWithItsRole() throws Exception {
		device.start();
		run("wait 14000", "tap 400 240", "wait 1500");
		assertEquals(PageMain.STATUS_LOGINNEW, PageMain.getStatus());
		// empty fields: the client's own tip, nothing sent
		run("tap 400 278", "wait 1500");
		assertEquals(Login.tips[3], UtilAPI.getTipString());
		// a wrong password: the passport's error text
		run("tap 400 271", "wait 1500", "tap 445 178", "wait 1200", "type standin1", "tap 445 215", "wait 1200",
				"type 999999", "tap 400 278", "wait 3000");
		assertTrue(UtilAPI.getTipString(), UtilAPI.getTipString().contains("账号或密码错误"));
		// the right one lists the account's role, and 进入游戏 enters the fief scene with it
		run("tap 400 271", "wait 1500", "tap 445 215", "wait 1200", "type 123456", "tap 400 278", "wait 4000");
		assertArrayEquals(new String[] { "守关人" }, LoginNew.chooseRole_Name);
		run("tap 400 370", "wait 12000");
		assertEquals(PageMain.STATUS_NEWFIEF_MAP, PageMain.getStatus());
		assertEquals("守关人", Role.getName());
		// login.mp3 was started with -1; the fief fades over to a map track started with 0, and it plays with 0
		assertTrue(MusicUseList.getFileNow(), MusicUseList.getFileNow().startsWith("map"));
		Field music = SoundManager.class.getDeclaredField("musicSound");
		music.setAccessible(true);
		Field loop = Sound.class.getDeclaredField("loopCount");
		loop.setAccessible(true);
		assertEquals(0, loop.getInt(music.get(SoundManager.getInstance())));
	}
}
