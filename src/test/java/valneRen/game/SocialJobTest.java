package valneRen.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import device.Play;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import valneRen.PageMain;
import valneRen.data.Social;
import valneRen.game.comUI.CommandList;

/** World's main menu: a mail written and sent, then in the sent box; the friends; the lords' rankings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class SocialJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void mailSentToAFriendIsKeptAndTheFriendsAndRankingsShowTheServersLords() throws Exception {
		device.start();
		run("wait 14000", "tap 400 240", "wait 1500", "tap 445 178", "wait 800", "type standin1", "tap 445 215",
				"wait 800", "type 123456", "wait 300", "tap 400 278", "wait 8000", "tap 400 370", "wait 12000");
		// 邮件, its 邮件 tab, 写信: receiver, title, content, 发送
		run("tap 40 466", "wait 1200", "tap 297 270", "wait 3000", "tap 292 46", "wait 2000", "tap 210 76", "wait 2000");
		assertEquals(PageMain.STATUS_MESSAGE, PageMain.getStatus());
		run("tap 432 222", "wait 1000", "type 张飞", "wait 500", "tap 432 262", "wait 1000", "type 共讨董卓", "wait 500",
				"tap 432 302", "wait 1000", "type 愿与将军同心协力。", "wait 500", "tap 400 387", "wait 3000");
		assertTrue(Arrays.asList(MessageManage.titles[1]).contains("共讨董卓"));
		// the tip's 确定, then the sent box: its list comes anew from the server (the reply replaces the box)
		run("tap 400 270", "wait 1500", "tap 133 74", "wait 3000");
		assertEquals(1, MessageManage.maillabel_idx);
		assertTrue(Arrays.asList(MessageManage.titles[1]).contains("共讨董卓"));
		assertTrue(MessageManage.MesId.length > 0);
		run("back", "wait 1500");
		// 好友: the server's friend
		run("tap 40 466", "wait 1200", "tap 397 202", "wait 3000");
		assertEquals(PageMain.STATUS_FRIEND, PageMain.getStatus());
		long[] friends = Social.getIds(Social.FRIEND);
		assertEquals(1, friends.length);
		assertEquals("张飞", Social.getName(Social.FRIEND, friends[0]));
		run("back", "wait 1500");
		// 排行: the lords by level
		run("tap 40 466", "wait 1200", "tap 297 236", "wait 3000");
		assertEquals(PageMain.STATUS_TOP_LIST, PageMain.getStatus());
		assertTrue(Arrays.asList(TopListView.roleRank_roleNames[0]).containsAll(Arrays.asList("张飞", "赵云", "甘宁")));
		run("back", "wait 1500");
		// 聊天: two world lines from 张飞, one ending in a face code, one going on after it; each piece once
		run("tap 40 466", "wait 1200", "tap 497 202", "wait 3000");
		int last = Chat.addMSG(new byte[] { 1, 1 }, new String[] { "你好f//001", "你好f//002再见" }, new byte[] { 1, 1 },
				new long[] { 2, 2 }, new String[] { "张飞", "张飞" }, new long[] { 0, 0 }, new byte[] { 0, 0 });
		String[] ends = Chat.messages[last - 1][0], goesOn = Chat.messages[last][0];
		assertEquals("f//001", ends[ends.length - 1]);
		assertEquals(Arrays.asList("f//002", "再见"), Arrays.asList(goesOn).subList(goesOn.length - 2, goesOn.length));
		run("wait 1500");
		// 好友 again, its 师徒 tab: the server's answer (no master, no disciples) builds the 师徒 tab, not the 兄弟 tab
		run("back", "wait 1500", "tap 40 466", "wait 1200", "tap 397 202", "wait 3000", "tap 404 45", "wait 3000");
		assertEquals(2, Social.getClan());
		assertEquals(5, CommandList.getCmdNum("shitu"));
		assertEquals(0, CommandList.getCmdNum("brother"));
	}
}
