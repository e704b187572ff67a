package valneRen.game;
import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;

/**
 * Client side of the arena: builds request packets and parses the matching responses into static
 * state read by the arena screens.
 */
public class ArenaManage {

	static long precheck_time; // 上次记录刷新CD的时间
	static long refresh_lefttime; // 刷新按钮剩余CD时间

	public static short status; // 所处的阶段
	static int TopList;
	static short curVStime; // 当前挑战次数
	static short buyVsTimeNeed; // 购买挑战次数花费
	static byte todayBuyVsTimes; // 今日已买次数

	static byte IsGainYesterday; // 是否能领昨日奖励

	static int ArenaCoin;

	static byte Att_TeamStrategy; // 进攻阵容策略
	static byte Def_TeamStrategy; // 防守阵容策略

	public static final String[] STRATEGY_STRINGS;

	static byte TeamAdjustType; // 阵容类型

	static byte curRefreshBtnShowType; // 刷新按钮状态 0：无挑战次数 1：刷新冷却中 2：可挑战
	static byte buyRefreshCDTime; // 消除CD时间的花费

	/**
	 * The reply is read in a fixed order: result, tip text, yesterday flag, coin, arena coin. The
	 * server's tip is kept unless a known error code replaces it.
	 */
	public static void RespArenaDailyBonus(String pData) {
		byte i_result = BaseIO.readByte(pData);
		String s_result_tips = BaseIO.readUTF(pData);
		IsGainYesterday = BaseIO.readByte(pData);
		Role.setCoin(BaseIO.readLong(pData));
		ArenaCoin = BaseIO.readInt(pData);

		if (i_result != 0) { // 领取结果
			if (i_result == -1) {
				s_result_tips = SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null);
			} else if (i_result == -2) {
				s_result_tips = SentenceExtraction.getSentenceByTitle(2555,
						"di_已领取过奖励", null);
			} else if (i_result == -3) {
				s_result_tips = SentenceExtraction.getSentenceByTitle(2556,
						"di_暂无上期奖励", null);		
			} else if (i_result == -10) {
				s_result_tips = SentenceExtraction.getSentenceByTitle(68,
						"di_提示未开放", null);			
			}
		}

		UtilAPI.initComTip(s_result_tips);
	}

	/**
	 * Fields are written in fixed order: action, position, general id, then both swap positions.
	 * All are always sent, even when the action does not use some of them.
	 */
	public static void ReqArenaGenChange(byte i_action_id, byte i_pos,
			long i_gen_id, short i_A_pos, short i_B_pos) {
		BaseIO.openDos("ArenaGenChange");

		// 执行操作
		BaseIO.writeByte("ArenaGenChange", i_action_id);

		BaseIO.writeByte("ArenaGenChange", i_pos);
		// 穿戴卸下要用到的武将
		BaseIO.writeLong("ArenaGenChange", i_gen_id);

		// 位置交换需要用到参数
		BaseIO.writeShort("ArenaGenChange", i_A_pos);
		BaseIO.writeShort("ArenaGenChange", i_B_pos);
		byte[] wBuf = BaseIO.dos2DataArray("ArenaGenChange");
		BaseIO.closeDos("ArenaGenChange");
		PacketBuffer.addSendPacket((short) 0x626A, wBuf);

		// 连网提示
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2557,
				"di_联网保存阵容信息", null));
	}

	/**
	 * On success the team is re-read and the team adjustment view reopens with the last adjust
	 * type. Non-zero results change nothing here.
	 */
	public static void RespArenaGenChange(String pData) {
		UtilAPI.setIsTip(false);
		short i_result = BaseIO.readShort(pData);

		if (i_result == 0) { // 成功
			ReadArenaTeam(pData);
			status = 1;
			initTeamAdjust(TeamAdjustType);
		}
	}

	public static void ReqArenaAttTimes(byte i_type) {
		BaseIO.openDos("ArenaAttTimes");
		BaseIO.writeByte("ArenaAttTimes", i_type);

		byte[] wBuf = BaseIO.dos2DataArray("ArenaAttTimes");
		BaseIO.closeDos("ArenaAttTimes");
		PacketBuffer.addSendPacket((short) 0x626C, wBuf);
	}

	public static void RespArenaAttTimes(String pData) {
		UtilAPI.setIsTip(false);
		byte i_type = BaseIO.readByte(pData);
		short i_result = BaseIO.readShort(pData);
		Player.setGold(BaseIO.readLong(pData));
		String s_update_result_tips = "";
		if (i_result == 0) { // 成功
			// The fields that follow a success depend on i_type, so the read order must match the
			// server's layout for each type. An unknown type reads nothing more.
			if (i_type == 2) {// 刷新新的三个排名
				ReadArena3Att(pData);
				TopList = BaseIO.readInt(pData);
			} else if (i_type == 0) {// 刷新挑战次数
				curVStime = BaseIO.readShort(pData);
				buyVsTimeNeed = BaseIO.readShort(pData);
				todayBuyVsTimes = BaseIO.readByte(pData);
			} else if (i_type == 1) {
				curVStime = BaseIO.readShort(pData);
				buyVsTimeNeed = BaseIO.readShort(pData);
				todayBuyVsTimes = BaseIO.readByte(pData);
				buyRefreshCDTime = BaseIO.readByte(pData);
				refresh_lefttime = BaseIO.readLong(pData);
				// Record when the cooldown was received, so the elapsed time can be measured
				// against refresh_lefttime later.
				precheck_time = PageMain.getCurTime();
			}

		} else {// 失败
			if (i_result == -1) {
				s_update_result_tips = SentenceExtraction.getSentenceByTitle(
						314, "di_提示其他错误", null);
			} else if (i_result == -2) { // 金币不足
				s_update_result_tips = SentenceExtraction.getSentenceByTitle(
						2558, "di_金币不足", null);
			} else if (i_result == -3) { // 超过最大购买次数
				s_update_result_tips = SentenceExtraction.getSentenceByTitle(
						2559, "di_超过最大购买次数", null);
			} else if (i_result == -4) { // 消除刷新CD时间失败

				s_update_result_tips = SentenceExtraction.getSentenceByTitle(
						2560, "di_消除冷却时间失败", null);
			} else if (i_result == -5) { // 无刷新时间提示
				s_update_result_tips = SentenceExtraction.getSentenceByTitle(
						2561, "di_没有冷却时间", null);
			} else if(i_result == -11){//排行榜刷新中	
				s_update_result_tips = SentenceExtraction.getSentenceByTitle(
						2562, "di_排行榜刷新中", null);			
			}

		}
		
		// The refresh button is in cooldown (1) while the time since precheck_time is below the
		// server's remaining cooldown. Otherwise it shows 0 when no challenges are left and 2 when
		// one is possible. For example, refresh_lefttime 30000 with 10000 elapsed gives 1. This
		// runs on failure too, so the button state is always recomputed from the last stored
		// values.
		if (refresh_lefttime > 0 && PageMain.getCurTime() - precheck_time < refresh_lefttime) {
			curRefreshBtnShowType = 1;
		} else if (curVStime <= 0) {
			curRefreshBtnShowType = 0;
		} else {
			curRefreshBtnShowType = 2;
		}

	}


	public static void ReqArenaBattle(long i_camp_id, int i_att_rank,
			int i_def_rank) {
		BaseIO.openDos("ArenaBattle");
		BaseIO.writeLong("ArenaBattle", i_camp_id);
		BaseIO.writeInt("ArenaBattle", i_att_rank);
		BaseIO.writeInt("ArenaBattle", i_def_rank);
		byte[] wBuf = BaseIO.dos2DataArray("ArenaBattle");
		BaseIO.closeDos("ArenaBattle");
		PacketBuffer.addSendPacket((short) 0x626E, wBuf);
	}

	public static void RespArenaBattle(String pData) {
		UtilAPI.setIsTip(false);
		short i_att_result = BaseIO.readShort(pData);
		String s_update_result_info = "";

		// Result -8 is handled like success: both the main arena data and the three opponents are
		// read with no tip. Results -7 and -9 carry the same refreshed data after a tip.
		if (i_att_result == 0 || i_att_result == -8) {
			ReadArenaMainMsg(pData);
			ReadArena3Att(pData);
			s_update_result_info = "";
		} else if (i_att_result == -1) { // 错误提示
			s_update_result_info = SentenceExtraction.getSentenceByTitle(314,
					"di_提示其他错误", null);

		} else if (i_att_result == -2) { // 阵容错误
			s_update_result_info = SentenceExtraction.getSentenceByTitle(2568,
					"di_竞技场阵容错误", null);

		} else if (i_att_result == -3) { // 挑战次数已用完
			s_update_result_info = SentenceExtraction.getSentenceByTitle(2512,
					"di_挑战次数不够", null);

		} else if (i_att_result == -4) { // 挑战冷却中
			s_update_result_info = SentenceExtraction.getSentenceByTitle(2567,
					"di_竞技场挑战冷却中", null);
		} else if (i_att_result == -5) { // 被攻击方正在战斗中
			s_update_result_info = SentenceExtraction.getSentenceByTitle(2566,
					"di_当前挑战的君主正在战斗", null);

		} else if (i_att_result == -6) { // 挑战方正在战斗中
			s_update_result_info = SentenceExtraction.getSentenceByTitle(2565,
					"di_当前正在战斗中", null);
		} else if (i_att_result == -7) { // 挑战对象排名已变化
			s_update_result_info = SentenceExtraction.getSentenceByTitle(2564,
					"di_挑战的君主排名已变化", null);
			ReadArenaMainMsg(pData);
			ReadArena3Att(pData);		
		} else if (i_att_result == -9) { // 自己的排名已变化
			s_update_result_info = SentenceExtraction.getSentenceByTitle(2563,
					"di_当前排名已变化", null);
			ReadArenaMainMsg(pData);
			ReadArena3Att(pData);
		} else if (i_att_result == -10) {
			s_update_result_info = SentenceExtraction.getSentenceByTitle(68,
					"di_提示未开放", null);
		} else if(i_att_result ==-11){//排行榜刷新中	
			s_update_result_info = SentenceExtraction.getSentenceByTitle(
					2562, "di_排行榜刷新中", null);			
		}
		// A tip is shown only when a result code set a message. Unlisted codes stay silent.
		if (!s_update_result_info.equals("")) {
			UtilAPI.initComBigTip(s_update_result_info, 1);
			UtilAPI.setIsTip(true);
		}
	}

	public static void ReqArenaTeamStrategy(byte i_pos, byte i_strategy) {

		BaseIO.openDos("ArenaTeamStrategy");

		// 0 攻 1 防
		BaseIO.writeByte("ArenaTeamStrategy", i_pos);
		BaseIO.writeByte("ArenaTeamStrategy", i_strategy);

		byte[] wBuf = BaseIO.dos2DataArray("ArenaTeamStrategy");
		BaseIO.closeDos("ArenaTeamStrategy");
		PacketBuffer.addSendPacket((short) 0x6270, wBuf);
	}

	public static void RespArenaTeamStrategy(String pData) {
		byte i_result = BaseIO.readByte(pData);
		byte i_pos = BaseIO.readByte(pData);

		// The strategy byte is present only for position 0 (attack) or 1 (defence). Any other
		// position leaves both strategies unchanged.
		if (i_pos == 0)
			Att_TeamStrategy = BaseIO.readByte(pData);
		else if (i_pos == 1)
			Def_TeamStrategy = BaseIO.readByte(pData);

		// 强制纠正
		if (Def_TeamStrategy >= STRATEGY_STRINGS.length) {
			Def_TeamStrategy = 0;
		}
		if (Att_TeamStrategy >= STRATEGY_STRINGS.length) {
			Att_TeamStrategy = 0;
		}

		// The tip depends only on i_result. The strategy value was already stored before this
		// check, whatever the result.
		if (i_result == 0) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2569,
					"di_调整策略成功", null), 1);
			UtilAPI.setIsTip(true);
		} else if (i_result == 1) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2570,
					"di_调整策略失败", null), 1);
			UtilAPI.setIsTip(true);
		}

	}


	public static void RefreshRecordlist() {
	}

	/**
	 * Returns 0 when both positions are equal and 1 when they differ, for positions 0 and 1. Any
	 * other attack position gives -1, whatever the defence position is.
	 */
	static byte GetCammp(int i_attPos, int i_defPos) { //转化编号

		if (i_attPos == 0) {
			if (i_defPos == 0) {
				return 0;
			} else {
				return 1;
			}
		} else if (i_attPos == 1) {
			if (i_defPos == 0) {
				return 1;
			} else {
				return 0;
			}
		} else {
			return -1;
		}
	}

}
