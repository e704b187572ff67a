/*
 * Loads the crop table from a server string into parallel arrays. Two fields per crop are not in
 * the stream and are derived during the load: the icon, through Item.getIcon, and the unlock
 * level, from the hubu unlock lists in InternalScript.
 */
package valneRen.game.Internal.data;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseMath;

import valneRen.data.Item;

public class VegetationScript {

	/** ---------------------------------作物信息--------------------------------------- */

	public static short[]	ids;
	public static String[]	names;
	public static int[]		moneys;
	public static int[]		produces;
	public static int[]		seed_moneys;
	public static short[]	itemIds;
	public static short[]	unlockLevels;
	public static short[]	icons;
	public static byte[]	isAbleBuys;

	public static void loadScript(String data) {
		short sum = BaseIO.readShort(data);

		ids = new short[sum];
		names = new String[sum];
		moneys = new int[sum];
		produces = new int[sum];
		seed_moneys = new int[sum];
		itemIds = new short[sum];
		unlockLevels = new short[sum];
		icons = new short[sum];
		isAbleBuys = new byte[sum];

		// Both lists are fetched once before the loop and treated as parallel: position k of the
		// plant list pairs with level k of the level list.
		short[] hbLvs = InternalScript.getHubuProp_Levels();
		short[] hbplant = InternalScript.getHubuProp_unlockPlant();

		for (int i = 0; i < sum; i++) {
			ids[i] = BaseIO.readShort(data);
			names[i] = BaseIO.readUTF(data);
			moneys[i] = BaseIO.readInt(data);
			produces[i] = BaseIO.readInt(data);
			seed_moneys[i] = BaseIO.readInt(data);
			itemIds[i] = BaseIO.readShort(data);
			icons[i] = Item.getIcon(itemIds[i]);

			// 户部解锁表中未列出的作物默认1级解锁
			int idx = BaseMath.isContains(ids[i], hbplant);
			short lv = idx >= 0 ? hbLvs[idx] : 1;
			unlockLevels[i] = lv;

			// Read after the derived fields because it is the last field of each record in the
			// stream.
			isAbleBuys[i] = BaseIO.readByte(data);
		}
	}
}
