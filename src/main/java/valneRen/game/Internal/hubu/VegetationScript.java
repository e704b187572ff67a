/*
 * Loads crop definitions into static parallel arrays, one index per crop, replacing any earlier
 * load. Each record is read in a fixed field order, and its icon is taken from Item by item id.
 * Its unlock level is derived from InternalScript's unlock-plant and level tables rather than read
 * from the data.
 */
package valneRen.game.Internal.hubu;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseMath;

import valneRen.data.Item;
import valneRen.game.Internal.libu.InternalScript;

public class VegetationScript {
	public static short[] ids;
	public static String[] names;
	public static int[] moneys;
	public static int[] produces;
	public static int[] seed_moneys;
	public static short[] itemIds;
	public static short[] unlockLevels;
	public static short[] icons;

	public VegetationScript() {
	}

	public static void loadScript(String data) {
		short len = BaseIO.readShort(data);
		ids = new short[len];
		names = new String[len];
		moneys = new int[len];
		produces = new int[len];
		seed_moneys = new int[len];
		itemIds = new short[len];
		unlockLevels = new short[len];
		icons = new short[len];
		short[] propLevels = InternalScript.getHubuProp_Levels();
		short[] unlockPlants = InternalScript.getHubuProp_unlockPlant();

		for (int i = 0; i < len; i++) {
			ids[i] = BaseIO.readShort(data);
			names[i] = BaseIO.readUTF(data);
			moneys[i] = BaseIO.readInt(data);
			produces[i] = BaseIO.readInt(data);
			seed_moneys[i] = BaseIO.readInt(data);
			itemIds[i] = BaseIO.readShort(data);
			icons[i] = Item.getIcon(itemIds[i]);
			// If the crop id is found at position k in unlockPlants, the unlock level is
			// propLevels[k]; otherwise it defaults to 1. With unlockPlants {101, 102} and levels
			// {2, 4}, crop 102 gets 4 and crop 200 gets 1.
			int refIndex = BaseMath.isContains(ids[i], unlockPlants);
			short unlockLevel;
			if (refIndex >= 0) {
				unlockLevel = propLevels[refIndex];
			} else {
				unlockLevel = 1;
			}

			unlockLevels[i] = unlockLevel;
		}

	}
}
