/*
 * Plays background music and sound effects through BaseRes and tracks the music's lifecycle in
 * playState. MusicPlayUtil starts, pauses or resumes the single music track, remembering its file
 * and loop count so RESUME can replay it, while effects are fired or stopped by name. Track
 * changes go through switchFadeMusic, which only records a pending file and fade targets.
 * runMusic, called repeatedly, advances playState from sound-system polling, rolls to another map
 * track when one ends, and steps the volume fade that performs the actual switch. notPlay gates
 * most playback calls.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseRes;

import valneRen.PageMain;

public class MusicUseList 
{
	// 音乐序号
	public static final int MUSIC_TYPE = 0;
	/**
	 * Any type other than MUSIC_TYPE is handled as an effect by MusicPlayUtil and the volume
	 * helpers, not just this value.
	 */
	public static final int EFFECT_TYPE = 1;
	/**
	 * Mark values for MusicPlayUtil; RESUME only acts on music, and the effect branch ignores it.
	 */
	public static final int START = 1;
	public static final int STOP = 0;
	public static final int RESUME = 2;

	public static final String RES_MUSIC_LOGIN = "login.mp3";// 登陆音乐

	public static final String RES_MUSIC_BATTLEFIELD1 = "battlefield1.mp3";// 战场音乐1
	public static final String RES_MUSIC_BATTLEFIELD2 = "battlefield2.mp3";// 战场音乐2
	public static final String RES_MUSIC_MAP1 = "map1.mp3";// 地图音乐1

	public static final String RES_MUSIC_MAP2 = "map2.mp3";// 地图音乐2

	public static final String RES_MUSIC_EFF_TRAINNING_步兵营 = "choose.mp3";// 训练步兵营音效
	public static final String RES_MUSIC_EFF_TRAINNING_弓兵营 = "choose.mp3";// 训练弓兵营音效
	public static final String RES_MUSIC_EFF_TRAINNING_骑兵营 = "choose.mp3";// 训练骑兵营音效
	public static final String RES_MUSIC_EFF_TRANNING_战车营 = "choose.mp3";// 训练战车营音效

	public static final String RES_MUSIC_EFF_BUILDLEVELUP = "choose.mp3";// 建筑升级完成音效
	public static final String RES_MUSIC_EFF_BUILDBUTTON = "choose.mp3";// 建筑面板按钮音效
	public static final String RES_MUSIC_EFF_CHOOSEBUTTON = "choose.mp3";// 选择面板按钮音效
	public static final String RES_MUSIC_EFF_SURE = "choose.mav";// 确认按钮音效

	public static final String RES_MUSIC_EFF_FIGHTING_CITY = "choose.mp3";// 攻打城攻防音效
	public static final String RES_MUSIC_EFF_MESSAGE = "choose.mav";// 消息按钮音效

	public static final String RES_MUSIC_EFF_BUILDING = "menu.mid";// 建设建筑间歇音乐

	public static final String RES_MUSIC_EFF_COIN = "choose.mp3";// 获得银币或者金币音效

	public static final String RES_MUSIC_EFF_CATCALL = "choose.mp3";// 建筑升级叫声音效
	public static final String RES_MUSIC_EFF_CHEER = "choose.mp3";// 建筑升级欢呼音效
	public static final String RES_MUSIC_EFF_RETURN = "choose.mav";// 召回疗伤按钮音效

	public static final String RES_MUSIC_EFF_ATT_刺 = "Attack2.mp3";// 攻打城战斗音效
	public static final String RES_MUSIC_EFF_ATT_弓弩 = "Attack3.mp3";// 攻打城战斗音效
	public static final String RES_MUSIC_EFF_ATT_投石 = "Attack4.mp3";// 攻打城战斗音效
	public static final String RES_MUSIC_EFF_ATT_冲城 = "Attack5.mp3";// 攻打城战斗音效
	public static final String RES_MUSIC_EFF_ATT_挥砍 = "Attack1.mp3";// 攻打城战斗音效
	public static final String RES_MUSIC_EFF_DEAD_女骑 = "choose.mp3";// 攻打城战斗音效
	public static final String RES_MUSIC_EFF_DEAD_男骑 = "choose.mp3";// 攻打城战斗音效
	public static final String RES_MUSIC_EFF_DEAD_女步 = "choose.mp3";// 攻打城战斗音效
	public static final String RES_MUSIC_EFF_DEAD_男步 = "choose.mp3";// 攻打城战斗音效
	public static final String RES_MUSIC_EFF_DEAD_战车 = "choose.mp3";// 攻打城战斗音效
	public static final String RES_MUSIC_EFF_DEAD_城墙 = "choose.mp3";// 攻打城战斗音效
	public static final String RES_MUSIC_EFF_RETREAT_骑 = "choose.mp3";// 骑兵逃跑
	public static final String RES_MUSIC_EFF_RETREAT_步 = "choose.mp3";// 步兵逃跑
	public static final String RES_MUSIC_EFF_RETREAT_战 = "choose.mp3";// 兵车逃跑

	public static final String RES_MUSIC_EFF_SKILL_散射 = "choose.mp3";// 散射
	public static final String RES_MUSIC_EFF_SKILL_连击 = "choose.mp3";// 连击
	public static final String RES_MUSIC_EFF_SKILL_盾阵 = "choose.mp3";// 盾阵
	public static final String RES_MUSIC_EFF_SKILL_散阵 = "choose.mp3";// 散阵
	public static final String RES_MUSIC_EFF_SKILL_贯穿 = "choose.mp3";// 贯穿
	public static final String RES_MUSIC_EFF_SKILL_枪阵 = "choose.mp3";// 枪阵
	public static final String RES_MUSIC_EFF_SKILL_乱射 = "choose.mp3";// 乱射
	public static final String RES_MUSIC_EFF_SKILL_格挡 = "choose.mp3";// 格挡
	public static final String RES_MUSIC_EFF_SKILL_暴击 = "choose.mp3";// 暴击
	public static final String RES_MUSIC_EFF_SKILL_奇袭 = "choose.mp3";// 奇袭
	public static final String RES_MUSIC_EFF_SKILL_穿透 = "choose.mp3";// 穿透
	public static final String RES_MUSIC_EFF_SKILL_斩将 = "choose.mp3";// 斩将
	public static final String RES_MUSIC_EFF_SKILL_溅射 = "choose.mp3";// 溅射
	public static final String RES_MUSIC_EFF_SKILL_冲锋 = "choose.mp3";// 冲锋
	public static final String RES_MUSIC_EFF_SKILL_践踏 = "choose.mp3";// 践踏

	/**
	 * Loop count handed to playSound; START sets it to its times before playing, and RESUME replays
	 * file_now with it.
	 */
	private static byte loop = -1;
	private static String file_now;
	/**
	 * Within this class it is only ever assigned one of the state values below, never a
	 * combination, so the masked tests elsewhere act as equality checks.
	 */
	public static byte playState = 0;
	/**
	 * Single-bit values: 关闭 0, 播放中 1, 播放完毕 2, 播放暂停 4, 启动 8, 系统暂停 16.
	 */
	public static byte state_关闭 = 0;
	public static byte state_播放完毕 = 1 << 1;
	public static byte state_播放中 = 1;
	public static byte state_启动 = 1 << 3;
	public static byte state_播放暂停 = 1 << 2;
	public static byte state_系统暂停 = 1 << 4;
	/**
	 * Two fade phases for switchFadeMusic: isStartFadeIn lowers the volume toward fade_toVolume,
	 * then isStartFadeOut raises the new track toward fade_returnVolume; fade_startTime and
	 * fade_startVolume are re-based at the start of each phase.
	 */
	public static boolean isStartFadeIn;
	public static boolean isStartFadeOut;
	public static long fade_startTime;
	public static long fade_startVolume;

	/**
	 * -1 marks fade targets and durations as unset between switches.
	 */
	public static int fade_toVolume = -1;

	/**
	 * Pending track and loop value, held until the fade-down phase ends and fadeInVolume starts
	 * them.
	 */
	public static byte switch_loop = -1;
	public static String switch_file;

	public static int fade_toLastTime = -1;
	public static int fade_returnLastTime = -1;

	public static int fade_returnVolume = -1;

	/**
	 * The guard lets STOP and RESUME through even when notPlay is true. This matters because STOP
	 * itself sets 播放暂停, which makes notPlay true, so later START calls are ignored until a RESUME.
	 */
	public static void MusicPlayUtil(int type, int mark, String resName, int times)
	{
		if (!notPlay() || mark == RESUME || mark == STOP)
		{
			if (type == MUSIC_TYPE)
			{
				if (mark == START)
				{
					// Only one music track plays at a time; times is cast to byte, so values
					// outside -128..127 wrap.
					BaseRes.stopAllSound();
					loop = (byte) times;
					BaseRes.playSound(resName, loop);
					playState = state_启动;

					// Remembered together with loop so RESUME and playMapMusic can tell what is
					// current.
					file_now = resName;
				} else if (mark == STOP)
				{
					BaseRes.pauseSound();
					playState = state_播放暂停;
				} else if (mark == RESUME)
				{
					// With no remembered file, RESUME only resets playState to 启动, which still
					// lifts the pause check in notPlay.
					if (file_now != null && !file_now.equals(""))
					{
						BaseRes.stopAllSound();
						BaseRes.playSound(file_now, loop);
					}

					playState = state_启动;
				}
			} else
			{
				if (mark == START)
					BaseRes.playEffectSound(resName);
				else if (mark == STOP)
					BaseRes.stopEffectSound(resName);
			}
		}
	}

	/**
	 * 设置音量，参数1为类型，0代表音乐类型，非0代表音效类型；参数2为音量大小，超出0到100的值会被截取到该范围
	 * 
	 * @param idx 类型
	 * @param num 音量
	 */
	public static void MusicSetVolumeUtil(int idx, int num)
	{
		// Example: 150 is stored as 100 and -5 as 0; the fade steps rely on this clamp when their
		// interpolation overshoots.
		if (num > 100)
			num = 100;
		else if (num < 0)
			num = 0;

		if (idx == MUSIC_TYPE)
		{
			BaseRes.setVolume(num);
		} else
			BaseRes.setEffectSoundVolume(num);
	}

	/**
	 * 获取音量，参数用来标识是要获取音乐还是音效的音量，0代表音乐，非0代表音效
	 * 
	 * @param idx 类型
	 * @return 音量
	 */
	public static int MusicGetVolumeUtil(int idx)
	{
		if (idx == MUSIC_TYPE)
			return BaseRes.getVolume();
		else
			return BaseRes.getEffectSoundVolume();
	}

	public static byte getState()
	{
		return playState;
	}

	/**
	 * 当前音乐的文件名
	 * 
	 * @return 文件名
	 */
	public static String getFileNow() {
		return file_now;
	}

	/**
	 * 随机播放地图音乐
	 */
	public static void playMapMusic() {
		if(notPlay()) return;
		String resName;
		// t == 1 picks map1; any other result picks map2.
		int t = BaseMath.getRandam(2);
		if (t == 1)
		{
			resName = RES_MUSIC_MAP1;
		} else
		{
			resName = RES_MUSIC_MAP2;
		}

		// If the chosen track is already current, it restarts at once with loop 0 and no fade.
		if (file_now != null && file_now.equals(resName))
		{
			MusicPlayUtil(MUSIC_TYPE, START, file_now, 0);

			return;
		}

		// Otherwise the volume fades down to 0 over 2000 ms, the track switches, and the volume
		// returns to the pre-switch level (-1) over 2000 ms.
		switchFadeMusic(resName, 0, 0, 2000, -1, 2000);
	}

	/**
	 * 更新音乐状态
	 */
	public static void runMusic() {
		// -1：当前没有声音在播放
		if (BaseRes.getSoundState() == -1)
		{
			// When the sound system reports silence, a playing track is marked finished; a track
			// still in 启动 keeps that state.
			if ((playState & state_播放中) == state_播放中)
				playState = state_播放完毕;
			if ((playState & state_播放暂停) == state_播放暂停)
			{
				// 要怎么处理？
			}
		}else if ((playState & state_启动) == state_启动)
		{
			// Promotion from 启动 needs a non -1 sound state, so at least one poll passes between
			// START and 播放中.
			playState = state_播放中;
		}
		

		// Only map tracks roll over: a random map track starts with loop 0 and resets playState to
		// 启动, so this fires once per finished track.
		if ((playState & state_播放完毕) == state_播放完毕 && file_now.startsWith("map")) {
			String music;
			int t = BaseMath.getRandam(2);
			if (t == 1)
				music = RES_MUSIC_MAP1;
			else
				music = RES_MUSIC_MAP2;

			MusicPlayUtil(MUSIC_TYPE, START, music, 0);
		}

		fadeInOut();
	}

	/**
	 * 切换音乐：先把当前音乐音量渐变到指定值，再播放新音乐并把音量渐变回返回音量
	 * 
	 * @param file_new 将要播放的音乐名称
	 * @param loopMode 将要播放的音乐的循环参数
	 * @param toVolume 切换前需要达到的音量
	 * @param toLastTime 达到该音量所用的时间，单位毫秒
	 * @param returnVolume 新音乐需要恢复到的音量，-1表示以当前音乐音量为目标
	 * @param returnLastTime 恢复音量所用的时间，单位毫秒
	 */
	public static void switchFadeMusic(String file_new, int loopMode, int toVolume, int toLastTime, int returnVolume,
			int returnLastTime) {
		if (notPlay()) return;
		// Local copy of the loop argument; the loop field is only set when the track actually
		// starts in MusicPlayUtil.
		byte loop = (byte) loopMode;
		// -1 resolves to the current music volume now, before the fade lowers it.
		if (returnVolume == -1)
			returnVolume = MusicGetVolumeUtil(MUSIC_TYPE);

		switch_file = file_new;
		fade_toVolume = toVolume;
		fade_toLastTime = toLastTime;

		fade_returnVolume = returnVolume;
		fade_returnLastTime = returnLastTime;

		isStartFadeIn = true;

		// Interpolation bases: fadeInVolume measures elapsed time and volume change from these.
		fade_startVolume = MusicGetVolumeUtil(MUSIC_TYPE);
		fade_startTime = PageMain.getCurTime();

		switch_loop = loop;

	}

	public static void fadeInOut() {
		// Recovery runs before the fade-down step, so a recovery phase armed by a finishing
		// fade-down first moves the volume on the following call.
		recoverValume();
		fadeInVolume();
	}

	public static void closeAllSound() {
		// 关闭 matches none of notPlay's checks, so this call does not block later playback.
		playState = state_关闭;
		BaseRes.stopAllSound();
	}

	/**
	 * 暂停背景音乐
	 * 
	 * @param idx
	 *            为state_系统暂停时把播放状态设为state_系统暂停，恢复音频需调用resumeAllSound方法
	 */
	public static void pauseAllSound(int idx) {
		MusicPlayUtil(MUSIC_TYPE, STOP, null, -1);
		// 系统暂停 replaces the 播放暂停 set by STOP, so notPlay's pause test stops matching while the
		// track stays paused.
		if (idx == state_系统暂停)
			playState = state_系统暂停;
	}

	public static void resumeAllSound() {
		// RESUME passes MusicPlayUtil's guard even while paused.
		MusicPlayUtil(MUSIC_TYPE, RESUME, null, -1);
	}

	public static void fadeInVolume() {
		if (!isStartFadeIn)
			return;
		int toVolume;
		int curVolume = MusicGetVolumeUtil(MUSIC_TYPE);
		// This is the completion test for a downward fade. Once the volume is at or below the
		// target, the volume is pinned, the pending track starts, and the recovery phase begins
		// from fade_toVolume at the current time.
		if (fade_toVolume >= curVolume) {
			toVolume = fade_toVolume;
			MusicSetVolumeUtil(MUSIC_TYPE, toVolume);
			isStartFadeIn = false;
			isStartFadeOut = true;

			fade_startVolume = fade_toVolume;
			fade_toVolume = -1;
			fade_toLastTime = -1;
			fade_startTime = PageMain.getCurTime();

			MusicPlayUtil(MUSIC_TYPE, START, switch_file, switch_loop);
			switch_file = null;

			return;
		}

		if (fade_toLastTime <= 0)
			toVolume = fade_toVolume;
		else {
			// Linear step. For example, start 80, target 0, 2000 ms: after 1000 ms, 80 +
			// (-80)*1000/2000 = 40. Past the duration the result drops below the target and is
			// clamped to 0, and the completion check ends the phase on the next call.
			toVolume = (int) (fade_startVolume + (fade_toVolume - fade_startVolume)
					* (PageMain.getCurTime() - fade_startTime) / fade_toLastTime);
		}
		MusicSetVolumeUtil(MUSIC_TYPE, toVolume);
	}

	public static void recoverValume() {
		if (!isStartFadeOut)
			return;
		int toVolume;
		int curVolume = MusicGetVolumeUtil(MUSIC_TYPE);
		// Mirror of fadeInVolume for an upward fade: once the volume reaches fade_returnVolume the
		// phase ends and the fade fields reset to -1. A target at or below the current volume ends
		// it immediately.
		if (fade_returnVolume <= curVolume) {
			toVolume = fade_returnVolume;
			MusicSetVolumeUtil(MUSIC_TYPE, toVolume);
			isStartFadeOut = false;
			fade_startVolume = -1;
			fade_returnLastTime = -1;
			fade_startTime = -1;
			return;
		}

		if (fade_returnLastTime <= 0)
			toVolume = fade_returnVolume;
		else {
			// Example: from 0 back to 80 over 2000 ms, after 500 ms the volume is 0 + 80*500/2000
			// = 20.
			toVolume = (int) (fade_startVolume + (fade_returnVolume - fade_startVolume)
					* (PageMain.getCurTime() - fade_startTime) / fade_returnLastTime);
		}

		MusicSetVolumeUtil(MUSIC_TYPE, toVolume);
	}

	public static boolean notPlay() {
		// True on j2me builds, when the client UI level is 0, when game setting 2 equals 1, or
		// while music is in 播放暂停.
		return Properties.getMacrosOs().equals("j2me")
				|| GameManager.getClientUiLevel() == 0
				|| GameManager.getGameSet(2) == 1
				|| (playState & state_播放暂停) == state_播放暂停;
	}
}
