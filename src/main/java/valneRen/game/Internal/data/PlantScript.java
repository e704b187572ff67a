/*
 * Loads the fertile-land table from a server string into parallel arrays indexed by record order,
 * reading a short count followed by one fixed-layout record per entry.
 */
package valneRen.game.Internal.data;

import scriptAPI.baseAPI.BaseIO;

import valneRen.data.Item;

public class PlantScript {

	/** ---------------------------------沃土信息--------------------------------------- */

	public static short[]	ids;
	public static String[]	names;
	public static byte[]	types;
	public static short[]	useCounts;
	public static int[]		cds;
	public static byte[]	addHealthValues;
	public static byte[]	moneyTypes;
	public static short[]	moneys;
	public static short[]	moneys_gold;
	public static short[]	icons;
	public static short[]	itemIds;

	/**
	 * Each record is: short id, UTF name, byte type, short use count, int cd, byte health value,
	 * byte money type, two short costs and a short item ID. Icons are not in the stream; each one
	 * is derived from its item ID through Item.getIcon while loading.
	 */
	public static void loadScript(String data) {
		short sum = BaseIO.readShort(data);

		ids = new short[sum];
		names = new String[sum];
		types = new byte[sum];
		useCounts = new short[sum];
		cds = new int[sum];
		addHealthValues = new byte[sum];
		moneyTypes = new byte[sum];
		moneys = new short[sum];
		moneys_gold = new short[sum];
		itemIds = new short[sum];
		icons = new short[sum];

		for (int i = 0; i < sum; i++) {
			ids[i] = BaseIO.readShort(data);
			names[i] = BaseIO.readUTF(data);
			types[i] = BaseIO.readByte(data);
			useCounts[i] = BaseIO.readShort(data);
			cds[i] = BaseIO.readInt(data);
			addHealthValues[i] = BaseIO.readByte(data);
			moneyTypes[i] = BaseIO.readByte(data);
			moneys[i] = BaseIO.readShort(data);
			moneys_gold[i] = BaseIO.readShort(data);
			itemIds[i] = BaseIO.readShort(data);
			icons[i] = Item.getIcon(itemIds[i]);
		}
	}

}
