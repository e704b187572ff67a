/*
 * Loads a table of plant-care entries into static parallel arrays, one index per entry, replacing
 * any earlier load. Each record is read field by field in a fixed order. The icon is not read from
 * the data; it is derived from the record's item id.
 */
package valneRen.game.Internal.hubu;

import scriptAPI.baseAPI.BaseIO;

import valneRen.data.Item;

public class PlantScript {
	public static short[] ids;
	public static String[] names;
	public static byte[] types;
	public static short[] useCounts;
	public static int[] cds;
	public static byte[] addHealthValues;
	public static byte[] moneyTypes;
	public static short[] moneys;
	public static short[] moneys_gold;
	public static short[] itemIds;
	public static short[] icons;

	public PlantScript() {
	}

	public static void loadScript(String data) {
		short len = BaseIO.readShort(data);
		ids = new short[len];
		names = new String[len];
		types = new byte[len];
		useCounts = new short[len];
		cds = new int[len];
		addHealthValues = new byte[len];
		moneyTypes = new byte[len];
		moneys = new short[len];
		moneys_gold = new short[len];
		itemIds = new short[len];
		icons = new short[len];

		for (int i = 0; i < len; i++) {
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
			// The icon is looked up through Item.getIcon using the item id read just above, so it
			// reflects whatever Item returns at load time.
			icons[i] = Item.getIcon(itemIds[i]);
		}

	}
}
