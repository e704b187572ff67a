package valneRen.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import device.Play;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Customer service: a new question is listed as not answered, its detail shows the player's text, 完成问题 and a rating mark it rated. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-xhdpi")
public class CustomerServiceJobTest {
	Play device = new Play();

	void run(String... steps) throws Exception {
		device.steps(Arrays.asList(steps));
	}

	@Test
	public void aQuestionIsAskedListedAndRated() throws Exception {
		device.start();
		// Logs in as standin1, as the other job tests do.
		run("wait 14000", "tap 400 240", "wait 1500", "tap 445 178", "wait 800", "type standin1", "tap 445 215",
				"wait 800", "type 123456", "wait 300", "tap 400 278", "wait 8000", "tap 400 370", "wait 12000");
		// 邮件, 客服, 新建问题: its type, own title, the question, 发送
		run("tap 40 466", "wait 1200", "tap 297 270", "wait 3000", "tap 516 46", "wait 2500", "tap 55 461", "wait 2500",
				"tap 400 108", "wait 1500", "tap 400 222", "wait 1500", "tap 400 137", "wait 1000", "type 充值问题",
				"wait 1000", "tap 400 280", "wait 1000", "type 充值后元宝一直没有到账", "wait 1000", "tap 55 461", "wait 3000");
		// Exactly one question, so the account must begin with none.
		assertEquals(1, MessageManage.msg_id.length);
		// The status is 0 before any answer; once rated it becomes 5, checked at the end.
		assertEquals(0, MessageManage.msg_status[0]);
		// its detail: the player's line
		run("tap 400 150", "wait 3000");
		// The detail holds each message's lines, here only the player's one.
		assertArrayEquals(new String[] { "充值后元宝一直没有到账" }, MessageManage.msgdetail_string[0]);
		// 完成问题, 确定, an opinion, 评价: rated
		run("tap 650 461", "wait 1500", "tap 234 270", "wait 2500", "tap 430 320", "wait 1000", "type 回复及时，谢谢",
				"wait 1000", "tap 177 421", "wait 2500");
		assertEquals(5, MessageManage.msg_status[0]);
	}
}
