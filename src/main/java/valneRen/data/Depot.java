/*
 * Holds the player's depot as two parallel static arrays of item ids and amounts, filled by
 * loadDepot from a server data stream. loadDepot reads gold, silver and the item pairs, then hands
 * the same stream to Equip.loadDepotEquip before reading the capacity fields. The query methods
 * scan the arrays linearly and need loadDepot to have run first, since destroy and the initial
 * state leave them null. Loading also raises a refresh flag that getIsRefresh consumes once.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

import valneRen.conn.PacketBuffer;
import valneRen.game.RoleManager;

/**
 * 仓库
 */
public class Depot {
	public static final int THING_TYPE_ITEM = 0;
	public static final int THING_TYPE_EQUIP = 1;

	static short[] ids;
	static short[] amounts;

	static short curDepotMax;   // 当前仓库上限
	static short depotMax;      // 最大仓库数(升级上限)
	static short spaceUpNeedGold;// 下次升级需要消耗的金币
	static short spaceUpNum;     // 扩容数量
	static boolean isRefreshTreasure; //是否需要刷新

	public static void destroy() {
		ids = null;
		amounts = null;
	}

	/**
	 * Fields are read in stream order, and Equip.loadDepotEquip consumes its own section between
	 * the item pairs and the capacity fields, so moving or removing any read shifts every later
	 * value.
	 */
	public static void loadDepot(String data) {
		Player.setGold(BaseIO.readLong(data));
		Player.setSilver(BaseIO.readLong(data));

		int len = BaseIO.readShort(data);
		ids = new short[len];
		amounts = new short[len];

		for (int i = 0; i < len; i++) {
			ids[i] = BaseIO.readShort(data);
			amounts[i] = BaseIO.readShort(data);
		}

		Equip.loadDepotEquip(data);

		curDepotMax = BaseIO.readShort(data);
		depotMax = BaseIO.readShort(data);
		spaceUpNeedGold = BaseIO.readShort(data);
		// Unlike the other capacity fields, spaceUpNum takes a single byte in the stream.
		spaceUpNum = BaseIO.readByte(data);

		isRefreshTreasure = true;
	}

	/**
	 * Sends command 0x1104 with a one-byte payload of zero and changes no local state.
	 */
	public static void reqFlushDepot() {
		byte[] datas = new byte[1];
		datas[0] = (byte) 0;

		PacketBuffer.addSendPacket((short) 0x1104, datas);
	}

	/**
	 * Returns the first slot whose id matches, or -1; each short id is widened to long for the
	 * comparison.
	 */
	static int getIdx(long id) {
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] == id) return i;
		}

		return -1;
	}

	public static short[] getIds() {
		return ids;
	}

	public static short[] getAmounts() {
		return amounts;
	}

	/**
	 * The first pass counts matches so the result is sized exactly, and the second copies ids in
	 * depot order; getSelTypeItemAmounts uses the same filter and order, so index k of both
	 * results refers to the same slot.
	 */
	public static short[] getSelTypeItems(int type) {
		int cnt = 0;

		for (int i = 0; i < ids.length; i++) {
			if (Item.getType(ids[i]) == type) cnt++;
		}

		short[] rest = new short[cnt];
		int idx = 0;

		for (int i = 0; i < ids.length; i++) {
			if (Item.getType(ids[i]) == type) rest[idx++] = ids[i];
		}

		return rest;
	}

	public static short[] getSelTypeItemAmounts(int type) {
		int cnt = 0;

		for (int i = 0; i < ids.length; i++) {
			if (Item.getType(ids[i]) == type) cnt++;
		}

		short[] rest = new short[cnt];
		int idx = 0;

		for (int i = 0; i < ids.length; i++) {
			if (Item.getType(ids[i]) == type) rest[idx++] = amounts[i];
		}

		return rest;
	}

	/**
	 * Adds up every slot with this id, so duplicate slots are summed; an absent id gives 0.
	 */
	public static int getAmount(long id) {
		int amount = 0;

		for (int i = 0; i < ids.length; i++) {
			if (ids[i] == id) amount += amounts[i];
		}

		return amount;
	}

	/**
	 * Writes the amount, truncated to short, into every matching slot, so with two slots of id 5,
	 * setAmount(5, 3) makes getAmount(5) return 6.
	 */
	public static void setAmount(long id, int amount) {
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] == id) amounts[i] = (short) amount;
		}
	}

	public static int getCurDepotMax() {
		return curDepotMax;
	}

	public static int getDepotMax() {
		return depotMax;
	}

	public static int getSpaceUpNeedGold() {
		return spaceUpNeedGold;
	}

	public static int getSpaceUpNum() {
		return spaceUpNum;
	}

	/**
	 * Returns true only once after each loadDepot, clearing both this flag and
	 * RoleManager.RefershFlag; later calls return false until the next load.
	 */
	public static boolean getIsRefresh() {
		if (isRefreshTreasure) {
			isRefreshTreasure = false;
			RoleManager.RefershFlag = false;

			return true;
		}
		return false;
	}
}
