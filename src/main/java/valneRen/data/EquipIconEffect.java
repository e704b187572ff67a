/*
 * Reads rows of id, equip script id and sprite id from a stream; getSpriteId returns the sprite of
 * the first row whose equip id matches, or -1 when none does.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

class EquipIconEffect {
	static short[] ids;
	static short[] equipIds;
	static short[] spriteIds;

	static void loadEquipIconEffect(String file) {
		int len = BaseIO.readShort(file);
		ids = new short[len];
		equipIds = new short[len];
		spriteIds = new short[len];

		for (int i = 0; i < len; i++) {
			ids[i] = BaseIO.readShort(file);

			equipIds[i] = BaseIO.readShort(file);
			spriteIds[i] = BaseIO.readShort(file);
		}
	}

	static int getSpriteId(int equipScriptId) {
		for (int i = 0; i < equipIds.length; i++) {
			if (equipIds[i] == equipScriptId) return spriteIds[i];
		}

		return -1;
	}
}
