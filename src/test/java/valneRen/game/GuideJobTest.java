package valneRen.game;

import static org.junit.Assert.assertEquals;

import device.Play;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import valneRen.PageMain;
import valneRen.data.Fief;

/**
 * The forced tutorial (FORCEGUIDE 74) of a newly registered role, walked by stubs/device/guide.txt: the farm it builds, the
 * expedition against the scripted band, the scripted battle of script/battle.rp, and its end in the fief scene.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class GuideJobTest {
	Play device = new Play();

	@Test
	public void newRoleWalksTheTutorialThroughItsBattleToTheFief() throws Exception {
		// The steps come from the file, so the test follows changes to it. Only the line that
		// starts the battle is fixed here.
		List<String> steps = Files.readAllLines(Paths.get("stubs/device/guide.txt"), StandardCharsets.UTF_8);
		// If the file loses this exact line, indexOf gives -1 and subList throws before anything
		// runs.
		int battle = steps.indexOf("tap 191 418");
		device.start();
		device.steps(steps.subList(0, battle));
		// the march menu of the expedition the tutorial sent; the farm it had built stands at place 4
		assertEquals(20, ForceGuide.step_2);
		int fief = Fief.getIdx(FiefNewScene.curFiefId);
		assertEquals(1, Fief.getBuildStatus(fief, Fief.getBuildIdx(fief, 4)));
		// The two lines from that tap start the scripted battle: guide step 1, battle 1.
		device.steps(steps.subList(battle, battle + 2));
		assertEquals(1, ForceGuide.step);
		assertEquals(1, Fight.curBattleId);
		// The rest of the script runs to its end.
		device.steps(steps.subList(battle + 2, steps.size()));
		assertEquals(1, ForceGuide.isForceGuiding);
		assertEquals(PageMain.STATUS_NEWFIEF_MAP, PageMain.getStatus());
	}
}
