package valneRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.EditText;

import main.MainMIDlet;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.extAPI.ExtAPI;
import valneRen.data.SentenceExtraction;
import valneRen.game.GameManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Text splitting, the UI sentences (script/sentence.txt) and the settings (script/defautConfig.properties),
 * read as the program reads them at its start (MainMIDlet -> CanvasNM -> PageMain.init -> Logo).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class TextSettingsTest {

	@Test
	public void splitKeepsInnerEmptyFieldsAndDropsOneEdgeSeparator() {
		// passport replies: fields on a backquote, empty fields in the middle keep their places
		assertArrayEquals(new String[] { "s1", "1001", "", "", "", "0" }, ExtAPI.split("s1`1001````0", "`"));
		// A single trailing separator gives no empty last field.
		assertArrayEquals(new String[] { "-1", "账号或密码错误" }, ExtAPI.split("-1`账号或密码错误`", "`"));
		// One separator is dropped at each edge, while the empty field between a and b stays.
		assertArrayEquals(new String[] { "a", "", "b" }, ExtAPI.split("`a``b`", "`"));
		// a separator of several characters (the sentence file's entries)
		assertArrayEquals(new String[] { "1\tdi_x\tx", "2\tdi_y\ty" }, ExtAPI.split("1\tdi_x\tx\r\n#2\tdi_y\ty\r\n#", "\r\n#"));
		assertArrayEquals(new String[] { "abc" }, ExtAPI.split("abc", "`"));
		// Null text gives null rather than an empty array.
		assertNull(ExtAPI.split(null, "`"));
		// the passport URL list drops every empty field
		assertArrayEquals(new String[] { "http://a/", "http://b/" }, ExtAPI.split(",http://a/,,http://b/,", ",", true));
	}

	@Test
	public void sentencesLoadedAtStart() {
		// Each test builds the activity itself, because the sentences and settings are only read
		// at its start.
		Robolectric.buildActivity(MainMIDlet.class).setup();
		// The number is the entry's place in the file, and the title must match the entry at that
		// place.
		assertEquals("联网军情获取", SentenceExtraction.getSentenceByTitle(1, "di_联网军情获取", null));
		assertEquals("适龄提示内容", SentenceExtraction.getSentenceByTitle(2919, "di_适龄提示内容", null));
		// a title that is not the one at that place gives nothing
		assertEquals("", SentenceExtraction.getSentenceByTitle(2, "di_联网军情获取", null));
		// a re_ entry replaces each ${key} it is given (BattleField's call)
		assertEquals("今日闯关 数量1:3 数量2:2 时间:00:10:00", SentenceExtraction.getSentenceByTitle(113, "re_今日闯关",
				new String[][] { { "数量1", "3" }, { "数量2", "2" }, { "时间", "00:10:00" } }));
	}

	@Test
	public void settingsLoadedAtStart() {
		Robolectric.buildActivity(MainMIDlet.class).setup();
		assertArrayEquals(new String[] { "http://127.0.0.1:18080/" }, GameDef.PASSPORT_URLS);
		assertEquals("http://127.0.0.1:18080/", GameDef.getPassportUrl());
		assertEquals("127.0.0.1:18080/system/user/password.action", GameDef.getHttpConfigUrl());
		assertEquals(1430000, GameDef.getVersion());
		assertEquals("2005", GameDef.getClientType());
		assertEquals("000001", GameDef.getChannel());
		assertEquals("standin", GameDef.getChannelName());
		// an empty gamekey falls back to the built-in one
		assertEquals(GameDef.gameKey, GameDef.getGameKey());
		// macros.resType=HighFull: UI level 1 (LoginNew)
		assertEquals(1, GameManager.getClientUiLevel());
	}

	@Test
	public void inputDialogOpensWithTheGivenText() {
		Robolectric.buildActivity(MainMIDlet.class).setup();
		// the run's first input dialog (a mail's receiver, as setSendMailName gives it): title, edit field, buttons
		BaseInput.showText("receiver", "收件人", "张飞", 0, 2, 10, 0, false);
		// The dialog is the content view's first child; after its title, its second child is the
		// edit field.
		ViewGroup editor = (ViewGroup) ((ViewGroup) MainMIDlet.instance.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("张飞", ((EditText) editor.getChildAt(1)).getText().toString());
	}
}
