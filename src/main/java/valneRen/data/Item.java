/*
 * Holds the item table and the table of items usable per action type, both decoded from BaseIO
 * streams into static parallel arrays in which one index describes one entry. loadItems fills the
 * item arrays and must run before any getter, since getIdx reads ids without a null check. Each
 * getter maps an id to its row through getIdx's linear scan and returns a default when the id is
 * absent. loadActItemLists fills ACTTYPES and itemUse, isNeedReqActItemLists reports whether that
 * has happened, and reqActItemList sends packet 4422. Effect texts are built by pairing each
 * item's effect ids and values with templates from ItemEffect.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.conn.PacketBuffer;

public class Item {
	/**
	 * Parallel arrays: entry i of each describes the item whose id is ids[i]. loadItems sizes all
	 * of them to the same length and replaces them on every call.
	 */
	static short[] ids;
	static byte[] types;
	static byte[] useProps;
	static String[] names;
	static String[] decs;
	static short[] icons;
	static byte[] isBatch;
	/**
	 * effectIds[i][j] names an effect of item i, and effects[i][j] holds that effect's integer
	 * values in the order getEffectDec substitutes them into the effect text.
	 */
	static short[][] effectIds;
	static int[][][] effects;
	static short[] skills;

	/**
	 * Their getters treat a null array like an unknown id and answer 0, or null for inItems.
	 */
	static int[] inCoins;
	static int[] inFoods;
	static int[] inSilvers;
	static short[][][] inItems;

	/**
	 * Parallel to itemUse: ACTTYPES[i] is an action type and itemUse[i] the item ids listed for
	 * it. itemUse stays null until loadActItemLists runs.
	 */
	static byte[] ACTTYPES;
	static short[][] itemUse;

	//基本类型
	public static final short 宝物类 = 0;
	public static final short 加速类 = 1;
	public static final short 生产类 = 2;
	public static final short 材料类 = 4;
	/**
	 * The values are not declared in numeric order (3 follows 4, and 5 follows 6), so compare
	 * against the constants rather than relying on declaration order.
	 */
	public static final short 宝箱类 = 3;
	public static final short 技能类 = 6;
	public static final short 任务类 = 5;

	public static final short 徭役令 = 0;
	public static final short 屯田令 = 1;
	public static final short 高级屯田令 = 2;
	public static final short 铁矿 = 3;
	public static final short 黄巾头巾 = 4;
	public static final short 旌旗 = 5;
	public static final short 迁封令 = 6;
	public static final short 精铁宝箱 = 7;
	public static final short 高级迁封令 = 8;
	public static final short 传音符 = 9;
	public static final short 传音符小礼包 = 10;
	public static final short 传音符大礼包 = 11;
	public static final short 活血丹 = 12;
	public static final short 小还丹 = 13;
	public static final short 大还丹 = 14;
	public static final short 九转金丹 = 15;
	public static final short 普通兵书 = 16;
	public static final short 高级兵书 = 17;
	public static final short 兵法心得 = 18;
	public static final short 洗髓丹 = 19;
	public static final short 招贤令 = 20;
	public static final short 免战牌 = 21;
	public static final short 鲁公手册 = 22;
	public static final short 鲁公图册 = 23;
	public static final short 鲁公古籍 = 24;
	public static final short 鲁公宝典 = 25;
	public static final short 鲁公秘录 = 26;
	public static final short 招募令 = 27;
	public static final short 高级招募令 = 28;
	public static final short 紧急招募令 = 29;
	public static final short 火药桶 = 30;
	public static final short 名帖 = 31;
	public static final short 通商令 = 32;
	public static final short 高级通商令 = 33;
	public static final short 水晶 = 34;
	public static final short 玄铁 = 35;
	public static final short 新手礼包 = 36;
	public static final short 新手礼包2 = 37;
	public static final short 游戏礼包3 = 38;
	public static final short 普通武器宝箱 = 39;
	public static final short 游戏礼包4 = 40;
	public static final short 游戏礼包5 = 41;
	public static final short 游戏礼包6 = 42;
	public static final short 游戏礼包7 = 43;
	public static final short 游戏礼包8 = 44;
	public static final short 游戏礼包9 = 45;
	public static final short 游戏礼包10 = 46;
	public static final short 中级武器宝箱 = 47;
	public static final short 高级武器宝箱 = 48;
	public static final short 普通护具宝箱 = 49;
	public static final short 中级护具宝箱 = 50;
	public static final short 高级护具宝箱 = 51;
	public static final short 坐骑宝箱 = 52;
	public static final short 实木宝箱 = 53;
	public static final short 粮草辎重包大 = 54;
	public static final short 资源辎重小 = 55;
	public static final short 粮草辎重包中 = 56;
	public static final short 资源辎重中 = 57;
	public static final short 青铜宝箱 = 58;
	public static final short 青铜钥匙 = 59;
	public static final short 白银宝箱 = 60;
	public static final short 白银钥匙 = 61;
	public static final short 黄金宝箱 = 62;
	public static final short 黄金钥匙 = 63;
	public static final short 战鼓 = 64;
	public static final short 高级战鼓 = 65;
	public static final short 八阵图 = 66;
	public static final short 高级八阵图 = 67;
	public static final short 精铁钥匙 = 68;
	public static final short 白金宝箱 = 69;
	public static final short 如意宝箱 = 70;
	public static final short 天赐宝箱 = 71;
	public static final short 白金钥匙 = 72;
	public static final short 如意钥匙 = 73;
	public static final short 天赐钥匙 = 74;
	public static final short 奖励宝箱 = 75;
	public static final short 初级行军符 = 76;
	public static final short 中级行军符 = 77;
	public static final short 高级行军符 = 78;
	public static final short 特级行军符 = 79;
	public static final short 行军令 = 80;
	public static final short 铜钱辎重中 = 81;
	public static final short 粮草辎重包小 = 82;
	public static final short 铜钱辎重大 = 83;
	public static final short 资源辎重大 = 84;
	public static final short 钻石礼包 = 85;
	public static final short 金礼包 = 86;
	public static final short 银礼包 = 87;
	public static final short 内测礼包 = 88;
	public static final short 兵符 = 89;
	public static final short 复仇檄文 = 90;
	public static final short 铜钱辎重小 = 91;
	public static final short 木牛流马 = 92;
	public static final short 讨伐诏书 = 93;
	public static final short 激活码礼包 = 94;
	public static final short 白银兑换券50 = 95;
	public static final short 白银兑换券100 = 96;
	public static final short 白银兑换券300 = 97;
	public static final short 白银兑换券1000 = 98;
	public static final short 惊喜宝箱 = 99;
	public static final short 无敌礼包 = 100;
	public static final short 驱逐令 = 101;
	public static final short 悬赏令 = 102;
	public static final short 神农符 = 103;
	public static final short 大神农符 = 104;
	public static final short 财神符 = 105;
	public static final short 大财神符 = 106;
	public static final short 福神符 = 107;
	public static final short 大福神符 = 108;
	public static final short 练兵符 = 109;
	public static final short 大练兵符 = 110;
	public static final short 新手保护道具 = 111;
	public static final short 玉玺 = 112;
	public static final short 虎符 = 113;
	public static final short 印绶 = 114;
	public static final short 令牌 = 115;
	public static final short 元宝 = 116;
	public static final short 勇士令 = 117;
	public static final short 专属礼包 = 118;
	public static final short 冰玉 = 119;
	public static final short 浆果 = 120;
	public static final short 灵草 = 121;
	public static final short 玉露 = 122;
	public static final short 仙芝 = 123;
	public static final short 初级暴击技能书 = 124;
	public static final short 中级暴击技能书 = 125;
	public static final short 高级暴击技能书 = 126;
	public static final short 初级连击技能书 = 127;
	public static final short 中级连击技能书 = 128;
	public static final short 高级连击技能书 = 129;
	public static final short 初级格挡技能书 = 130;
	public static final short 中级格挡技能书 = 131;
	public static final short 高级格挡技能书 = 132;
	public static final short 初级斩将技能书 = 133;
	public static final short 中级斩将技能书 = 134;
	public static final short 高级斩将技能书 = 135;
	public static final short 初级践踏技能书 = 136;
	public static final short 中级践踏技能书 = 137;
	public static final short 高级践踏技能书 = 138;
	public static final short 初级奇袭技能书 = 139;
	public static final short 中级奇袭技能书 = 140;
	public static final short 高级奇袭技能书 = 141;
	public static final short 初级散阵技能书_副本142 = 142;
	public static final short 中级散阵技能书_副本142 = 143;
	public static final short 高级散阵技能书_副本142 = 144;
	public static final short 初级穿透技能书 = 145;
	public static final short 中级穿透技能书 = 146;
	public static final short 高级穿透技能书 = 147;
	public static final short 初级乱射技能书 = 148;
	public static final short 中级乱射技能书 = 149;
	public static final short 高级乱射技能书 = 150;
	public static final short 初级散射技能书_副本151 = 151;
	public static final short 中级散射技能书_副本151 = 152;
	public static final short 高级散射技能书_副本151 = 153;
	public static final short 初级盾阵技能书 = 154;
	public static final short 中级盾阵技能书 = 155;
	public static final short 高级盾阵技能书 = 156;
	public static final short 初级冲锋技能书 = 157;
	public static final short 中级冲锋技能书 = 158;
	public static final short 高级冲锋技能书 = 159;
	public static final short 初级枪阵技能书_副本160 = 160;
	public static final short 中级枪阵技能书_副本160 = 161;
	public static final short 高级枪阵技能书_副本160 = 162;
	public static final short 初级溅射技能书 = 163;
	public static final short 中级溅射技能书 = 164;
	public static final short 高级溅射技能书 = 165;
	public static final short 初级贯穿技能书 = 166;
	public static final short 中级贯穿技能书 = 167;
	public static final short 高级贯穿技能书 = 168;
	public static final short 建国道具礼包 = 169;
	public static final short 技能书礼包 = 170;
	public static final short 材料礼包 = 171;
	public static final short 招贤金榜 = 172;
	public static final short 铠甲宝箱 = 173;
	public static final short 高级铠甲宝箱 = 174;
	public static final short 中级坐骑宝箱 = 175;
	public static final short 中级头盔宝箱 = 176;
	public static final short 高级坐骑宝箱 = 177;
	public static final short 镔铁材料包 = 178;
	public static final short 水晶材料包 = 179;
	public static final short 玄铁材料包 = 180;
	public static final short 冰玉材料包 = 181;
	public static final short 浆果资源包 = 182;
	public static final short 灵草资源包 = 183;
	public static final short 玉露资源包 = 184;
	public static final short 仙芝资源包 = 185;
	/**
	 * From here the ids jump to 352–364 and 389 and are declared out of numeric order, for example
	 * 典民令 (358) after 孟德新书 (359).
	 */
	public static final short 沙场点兵 = 357;
	public static final short 孟德新书 = 359;
	public static final short 典民令 = 358;
	public static final short 孙子兵法 = 360;
	public static final short 太平要术 = 361;
	public static final short 北斗七星 = 362;
	public static final short 八门金锁 = 363;
	public static final short 高级金榜 = 364;
	public static final short 招财进宝 = 353;
	public static final short 风调雨顺 = 352;
	public static final short 璞玉 = 354;
	public static final short 和氏璧 = 355;
	public static final short 鲁公心诀 = 356;
	public static final short 图腾碎片 = 389;

	/**
	 * Every code here lies between 0 and 101, so it fits a signed byte and getActItems can match
	 * it against the stored ACTTYPES bytes. Coin codes 23–25 and food codes 26–28 each form START,
	 * MID and END runs; build queue codes 29–30 form START and END.
	 */
	public static final int ACTTYPE_BUILDSPEEDUP = 0;
	public static final int ACTTYPE_BUILDCOMPLETEREMOVE = 1;
	public static final int ACTTYPE_GENERAL_RESETPOINT = 3;
	public static final int ACTTYPE_GENERAL_ADDEXP = 4;
	public static final int ACTTYPE_GENERAL_ADDHEALTH = 5;
	public static final int ACTTYPE_SOLDIER_RECRUIT_SPEEDUP = 6;
	public static final int ACTTYPE_COIN_ADD = 7;
	public static final int ACTTYPE_FOOD_ADD = 8;
	public static final int ACTTYPE_BUILDQUEUE_ADD = 9;
	public static final int ACTTYPE_BUILDQUEUE_ADD_START = 29;
	public static final int ACTTYPE_BUILDQUEUE_ADD_END = 30;
	public static final int ACTTYPE_FIEF_MOVE = 10;
	public static final int ACTTYPE_FIEF_RENAME = 11;
	public static final int ACTTYPE_COIN_ADD_START = 23;
	public static final int ACTTYPE_COIN_ADD_END = 25;
	public static final int ACTTYPE_FOOD_ADD_START = 26;
	public static final int ACTTYPE_FOOD_ADD_END = 28;
	public static final int ACTTYPE_EXPEDITION_SPEEDUP1 = 12;
	public static final int ACTTYPE_EXPEDITION_SPEEDUP2 = 13;
	public static final int ACTTYPE_GENERAL_FLUSHLIST = 2;
	public static final int ACTTYPE_EQUIPSTRONGER_ITEM = 100;
	public static final int ACTTYPE_EQUIP_INJECT_SOUL_头盔 = 33;
	public static final int ACTTYPE_EQUIP_INJECT_SOUL_铠甲 = 34;
	public static final int ACTTYPE_EQUIP_INJECT_SOUL_坐骑 = 36;
	public static final int ACTTYPE_EQUIP_INJECT_SOUL_武器 = 35;

	public static final int ACTTYPE_TREASURE = 101;
	public static final int ACTTYPE_GENERAL_LEADERSHIP = 31;
	public static final int ACTTYPE_COIN_ADD_MID = 24;
	public static final int ACTTYPE_FOOD_ADD_MID = 27;

	//军士停战
	public static final int ACTTYPE_ROLESTATE_TRUCE = 14;
	//军士增加属性
	public static final int ACTTYPE_ROLESTATE_ADD_ATT = 15;
	//增加防御属性
	public static final int ACTTYPE_ROLESTATE_ADD_DEF = 16;
	//增加捕捉俘虏机率
	public static final int ACTTYPE_ROLESTATE_ADD_CAPTURE_PROBABILITY = 17;
	//增加资源获得量、武将经验、全军战功
	public static final int ACTTYPE_ROLESTATE_ADD_RES_HONOR_GAIN_BATTLE = 18;
	//增加武将修炼速度
	public static final int ACTTYPE_ROLESTATE_ADD_EXP_GENERAL_GAIN = 19;
	//军力突破场地
	public static final int ACTTYPE_ROLESTATE_ADD_POWER_BREAK_FIEF = 20;
	//增加忠诚度减损效果
	public static final int ACTTYPE_ROLESTATE_ADD_FEALTY_DROP = 21;
	public static final int ACTTYPE_ROLESTATE_ADD_GAIN_BY_PLUNDER = 22;
	public static final int ACTTYPE_ROLESTATE_ADD_CHARACTER_CAPTURE_PROBABILITY = 32;

	/**
	 * True until loadActItemLists has assigned itemUse. After that it stays false, even when the
	 * loaded list has zero entries.
	 */
	public static boolean isNeedReqActItemLists() {
		return itemUse == null;
	}

	public static void reqActItemList() {
		// Hands packet type 4422 with a one-byte body of 0 to PacketBuffer.addSendPacket. Nothing
		// here updates itemUse.
		PacketBuffer.addSendPacket((short) 4422, new byte[]{0});
	}

	/**
	 * Stream layout: an entry count byte, then for each entry an action type byte, an item count
	 * byte and that many item id shorts. The counts are signed bytes, so a count byte of 128 or
	 * more turns negative and the array allocation throws NegativeArraySizeException.
	 */
	public static void loadActItemLists(String p) {
		int count = BaseIO.readByte(p);
		ACTTYPES = new byte[count];
		itemUse = new short[count][];
		for (int i = 0; i < itemUse.length; i++) {
			ACTTYPES[i] = BaseIO.readByte(p);
			int tCount = BaseIO.readByte(p);
			itemUse[i] = new short[tCount];
			for (int j = 0; j < itemUse[i].length; j++) {
				itemUse[i][j] = BaseIO.readShort(p);
			}
		}
	}

	/**
	 * Returns the itemUse row of the first ACTTYPES entry equal to acttype, or null if nothing
	 * matches or the table is not loaded. Stored bytes are sign-extended, so an acttype above 127
	 * never matches. The row returned is the table's own array, so writing into it changes later
	 * results.
	 */
	public static short[] getActItems(int acttype) {
		if (ACTTYPES != null) {
			for (int i = 0; i < ACTTYPES.length; i++) {
				if (ACTTYPES[i] == acttype) {
					return itemUse[i];
				}
			}
		}
		return null;
	}

	/**
	 * Each record holds, in order: id short, name UTF, type short, description UTF, a skipped
	 * short and int, useProp byte, icon short, batch byte, skill short, and a skipped byte, int
	 * and byte. The effect list follows, then four sections that are read only so the next record
	 * starts at the right place.
	 */
	public static void loadItems(String p) {
		// The count is a signed short and sizes all ten arrays, so a negative value throws before
		// any record is read.
		int len = BaseIO.readShort(p);
		ids = new short[len];
		types = new byte[len];
		useProps = new byte[len];
		names = new String[len];
		decs = new String[len];
		icons = new short[len];
		isBatch = new byte[len];
		effectIds = new short[len][];
		effects = new int[len][][];
		skills = new short[len];

		for (int i = 0; i < ids.length; i++) {
			ids[i] = (short) BaseIO.readShort(p);
			names[i] = BaseIO.readUTF(p);
			// The type arrives as a short but is kept as a byte, so 300 is stored as 44, and
			// getType returns that narrowed value.
			types[i] = (byte) BaseIO.readShort(p);
			decs[i] = BaseIO.readUTF(p);
			// The values of this read and of the three after skills are dropped. Each read must
			// still match the sender's field width, or every later field shifts.
			BaseIO.readShort(p);
			BaseIO.readInt(p);
			useProps[i] = (byte) BaseIO.readByte(p);
			icons[i] = (short) BaseIO.readShort(p);
			isBatch[i] = BaseIO.readByte(p);
			skills[i] = (short) BaseIO.readShort(p);
			BaseIO.readByte(p);
			BaseIO.readInt(p);
			BaseIO.readByte(p);

			// Effect list: a count byte, then for each effect an id short, a value count byte and
			// that many ints.
			int llen = BaseIO.readByte(p);
			effectIds[i] = new short[llen];
			effects[i] = new int[llen][];
			for (int j = 0; j < llen; j++) {
				effectIds[i][j] = (short) BaseIO.readShort(p);
				int llcount = BaseIO.readByte(p);
				effects[i][j] = new int[llcount];
				for (int k = 0; k < llcount; k++) {
					effects[i][j][k] = BaseIO.readInt(p);
				}
			}

			// the remaining sections are read only to advance the stream
			int triggerCount = BaseIO.readByte(p);
			// A trigger carries a byte for types 4, 5, 10, 11, 12 and 13, an int for types 6 to 9,
			// and a UTF string for type 16. Any other type is read as the type byte alone.
			for (int j = 0; j < triggerCount; j++) {
				byte type = (byte) BaseIO.readByte(p);
				if (type == 4) {
					BaseIO.readByte(p);
				} else if (type == 10) {
					BaseIO.readByte(p);
				} else if (type == 5) {
					BaseIO.readByte(p);
				} else if (type == 11) {
					BaseIO.readByte(p);
				} else if (type == 6) {
					BaseIO.readInt(p);
				} else if (type == 7) {
					BaseIO.readInt(p);
				} else if (type == 8) {
					BaseIO.readInt(p);
				} else if (type == 9) {
					BaseIO.readInt(p);
				} else if (type == 12) {
					BaseIO.readByte(p);
				} else if (type == 13) {
					BaseIO.readByte(p);
				} else if (type == 16) {
					BaseIO.readUTF(p);
				}
			}
			// Each group starts with a type byte. Type 0 holds a count of short pairs, type 2 a
			// count of (short, byte, short) records, and types 1 and 3 a count of records with
			// three shorts plus a count-prefixed short list. Other types are read as the type byte
			// alone.
			int inGroup = BaseIO.readByte(p);
			for (int j = 0; j < inGroup; j++) {
				byte gtyep = BaseIO.readByte(p);
				if (gtyep == 0) {
					int gcount = BaseIO.readByte(p);
					for (int k = 0; k < gcount; k++) {
						BaseIO.readShort(p);
						BaseIO.readShort(p);
					}
				} else if (gtyep == 1) {
					int gcount = BaseIO.readByte(p);
					for (int k = 0; k < gcount; k++) {
						BaseIO.readShort(p);
						BaseIO.readShort(p);
						BaseIO.readShort(p);
						int jcount = BaseIO.readByte(p);
						for (int m = 0; m < jcount; m++) {
							BaseIO.readShort(p);
						}
					}
				} else if (gtyep == 2) {
					int gcount = BaseIO.readByte(p);
					for (int k = 0; k < gcount; k++) {
						BaseIO.readShort(p);
						BaseIO.readByte(p);
						BaseIO.readShort(p);
					}
				} else if (gtyep == 3) {
					int gcount = BaseIO.readByte(p);
					for (int k = 0; k < gcount; k++) {
						BaseIO.readShort(p);
						BaseIO.readShort(p);
						BaseIO.readShort(p);
						int jcount = BaseIO.readByte(p);
						for (int m = 0; m < jcount; m++) {
							BaseIO.readShort(p);
						}
					}
				} else if (gtyep == 15) {
					int gcount = BaseIO.readByte(p);
					for (int k = 0; k < gcount; k++) {
						BaseIO.readUTF(p);
						BaseIO.readByte(p);

						int oacount = BaseIO.readByte(p);
						for (int m = 0; m < oacount; m++) {
							BaseIO.readShort(p);
						}
						oacount = BaseIO.readByte(p);
						for (int m = 0; m < oacount; m++) {
							BaseIO.readShort(p);
						}
						oacount = BaseIO.readByte(p);
						for (int m = 0; m < oacount; m++) {
							BaseIO.readShort(p);
						}

						BaseIO.readShort(p);
					}
					// Once a type 15 group has been consumed, reading goes on with the next group
					// of this item.
					continue;
				} else if (gtyep == 14) {
					int gcount = BaseIO.readByte(p);
					for (int k = 0; k < gcount; k++) {
						BaseIO.readUTF(p);
						BaseIO.readByte(p);

						int oacount = BaseIO.readByte(p);
						for (int m = 0; m < oacount; m++) {
							BaseIO.readShort(p);
						}
						oacount = BaseIO.readByte(p);
						for (int m = 0; m < oacount; m++) {
							BaseIO.readShort(p);
						}
						oacount = BaseIO.readByte(p);
						for (int m = 0; m < oacount; m++) {
							BaseIO.readShort(p);
						}
					}
				}
			}
			// Another section: each entry is a type byte, followed by a short only when the type
			// is 2.
			int groupCount = BaseIO.readByte(p);
			for (int j = 0; j < groupCount; j++) {
				byte type = BaseIO.readByte(p);
				if (type == 2) {
					BaseIO.readShort(p);
				}
			}
			// Last section of the record: type 0 entries hold a count of (short, byte, int)
			// records, type 1 entries a count of (short, byte) records, and any other type is the
			// type byte alone.
			int llenall = BaseIO.readByte(p);
			for (int j = 0; j < llenall; j++) {
				int etype = BaseIO.readByte(p);
				if (etype == 0) {
					int cnt = BaseIO.readByte(p);
					for (int k = 0; k < cnt; k++) {
						BaseIO.readShort(p);
						BaseIO.readByte(p);
						BaseIO.readInt(p);
					}
				} else if (etype == 1) {
					int cnt = BaseIO.readByte(p);
					for (int k = 0; k < cnt; k++) {
						BaseIO.readShort(p);
						BaseIO.readByte(p);
					}
				}
			}
		}
	}

	/**
	 * getEffectDec and getEffectRealValue skip any effect for which ItemEffect.getIdx returns a
	 * negative index, so the effects need loading before those calls return text or values.
	 */
	public static void loadItemEffect(String p) {
		ItemEffect.loadEffects(p);
	}

	/**
	 * Linear scan that returns the first row whose id equals id, or -1. Rows that repeat an
	 * earlier id are never reached, and an id outside the short range never matches.
	 */
	private static int getIdx(int id) {
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] == id) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The getters that follow share one pattern: an unknown id yields "" for name and description,
	 * -1 for type, useProp, icon and skill, and 0 for isBatch.
	 */
	public static String getName(int id) {
		int idx = getIdx(id);
		return ((idx >= 0) ? names[idx] : "");
	}

	public static int getType(int id) {
		int idx = getIdx(id);
		return ((idx >= 0) ? types[idx] : -1);
	}

	public static int getUseProp(int id) {
		int idx = getIdx(id);
		return ((idx >= 0) ? (int) useProps[idx] : -1);
	}

	public static short getIcon(int id) {
		int idx = getIdx(id);
		return (short) ((idx >= 0) ? icons[idx] : -1);
	}

	public static String getDec(int id) {
		int idx = getIdx(id);
		return ((idx >= 0) ? decs[idx] : "");
	}

	public static byte getIsBat(int id) {
		int idx = getIdx(id);
		return ((idx >= 0) ? isBatch[idx] : 0);
	}


	/**
	 * Concatenates, with no separator, the filled-in template of every effect that ItemEffect
	 * recognises. An unknown id, or an item with no effects, gives "". For values {10, 5}, replace
	 * is called twice: first at the first '#' with "10", then with "5".
	 */
	public static String getEffectDec(int id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			String str = "";
			for (int i = 0; i < effectIds[idx].length; i++) {
				int effectIdx = ItemEffect.getIdx(effectIds[idx][i]);
				if (effectIdx >= 0) {
					int[] eValue = effects[idx][i];
					// The template is fetched by passing both the effect id and the number of
					// values this item supplies for it.
					String eDec = ItemEffect.getDec(effectIds[idx][i], eValue.length);
					if (eValue != null) {
						for (int j = 0; j < eValue.length; j++) {
							int v = eValue[j];
							// The position of '#' is looked up again on each pass, so value j goes
							// to whichever '#' comes first in the text left by the previous
							// replace. When no '#' remains, the rest of the values are dropped.
							int vIdx = eDec.indexOf("#");
							if (vIdx >= 0) {
								eDec = BaseUtil.replace(eDec, vIdx, v + "");
							}
						}
					}
					str += eDec;
				}
			}
			return str;
		}
		return "";
	}

	/**
	 * Returns the value array of the first effect that ItemEffect recognises, skipping
	 * unrecognised ones, or null if there is none or the id is unknown.
	 */
	public static int[] getEffectRealValue(int id) {
		int idx = getIdx(id);
		if (idx >= 0) {
			for (int i = 0; i < effectIds[idx].length; i++) {
				int effectIdx = ItemEffect.getIdx(effectIds[idx][i]);
				if (effectIdx >= 0) {
					return effects[idx][i];
				}
			}
		}
		return null;
	}

	/**
	 * Returns the item's whole effects row, which is the stored array itself: an empty array for
	 * an item with no effects and null for an unknown id.
	 */
	public static int[][] getEffectValue(int id) {
		int idx = getIdx(id);
		return ((idx >= 0) ? effects[idx] : null);
	}

	public static int getSkill(int id) {
		int idx = getIdx(id);
		return ((idx >= 0) ? skills[idx] : -1);
	}

	/**
	 * Returns 0 both when the id is unknown and when inCoins is null, so callers cannot tell
	 * either case from a stored 0.
	 */
	public static int getInCoins(int id) {
		int idx = getIdx(id);
		return ((idx >= 0 && inCoins != null) ? inCoins[idx] : 0);
	}

	public static int getInFoods(int id) {
		int idx = getIdx(id);
		return ((idx >= 0 && inFoods != null) ? inFoods[idx] : 0);
	}

	public static int getInSilvers(int id) {
		int idx = getIdx(id);
		return ((idx >= 0 && inSilvers != null) ? inSilvers[idx] : 0);
	}

	public static short[][] getInItems(int id) {
		int idx = getIdx(id);
		return ((idx >= 0 && inItems != null) ? inItems[idx] : null);
	}


}
