/*
 * Holds per-type equipment data: a name, an effect id, an enhancement bonus for each level and a
 * material cost for each level, plus a separate refining-material table. Effect descriptions are
 * delegated to EquipEffect through the type's effect id. The cost lookups clamp the level into the
 * table's range before indexing.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

class EquipType {
	static short[] equipTypeIds;
	static String[] typeNames;
	static short[] typeEffects;
	static short[][][] enhancedMaterialItems;
	static short[][] enhancedParam;
	static short[][][] lianhunItems;

	static void loadEquipType(String data) {
		int len = BaseIO.readShort(data);
		equipTypeIds = new short[len];
		typeNames = new String[len];
		typeEffects = new short[len];

		enhancedParam = new short[len][];
		enhancedMaterialItems = new short[len][][];

		for (int i = 0; i < len; i++) {
			equipTypeIds[i] = BaseIO.readShort(data);
			typeNames[i] = BaseIO.readUTF(data);
			typeEffects[i] = BaseIO.readShort(data);

			int pl = BaseIO.readByte(data);
			enhancedParam[i] = new short[pl];

			for (int j = 0; j < pl; j++) {
				enhancedParam[i][j] = BaseIO.readShort(data);
			}

			int iml = BaseIO.readByte(data);


			// Material rows are keyed 1-based by the stream's key byte, so key k fills row k-1;
			// keys must lie in 1..iml, and a row whose key never appears stays {0, 0}.
			enhancedMaterialItems[i] = new short[iml][2];

			for (int j = 0; j < iml; j++) {
				int key = BaseIO.readByte(data);

				enhancedMaterialItems[i][key - 1][0] = BaseIO.readShort(data);
				enhancedMaterialItems[i][key - 1][1] = BaseIO.readShort(data);
			}
		}
	}

	/**
	 * Rows are stored by position only, but getLianhunItems indexes them with getIdx over
	 * equipTypeIds, so both streams must list types in the same order.
	 */
	static void loadEquipLianhunMaterialInfo(String data) {
		int len = BaseIO.readShort(data);
		lianhunItems = new short[len][][];

		for (int i = 0; i < len; i++) {
			int iml = BaseIO.readByte(data);
			lianhunItems[i] = new short[iml][2];

			for (int j = 0; j < iml; j++) {
				int key = BaseIO.readByte(data);

				lianhunItems[i][key - 1][0] = BaseIO.readShort(data);
				lianhunItems[i][key - 1][1] = BaseIO.readShort(data);
			}
		}
	}

	static int getIdx(int type) {
		for (int i = 0; i < equipTypeIds.length; i++) {
			if (equipTypeIds[i] == type) return i;
		}

		return -1;
	}

	static String getName(int type) {
		int idx = getIdx(type);

		if (idx >= 0) return typeNames[idx];

		return "";
	}

	static short[] getEnhancedParam(int type) {
		int idx = getIdx(type);
		if (idx >= 0) {
			return enhancedParam[idx];
		}

		return null;
	}

	static String getEffectDec(int type, short[][] pp, byte[] tt) {
		int idx = getIdx(type);
		if (idx >= 0) {
			return EquipEffect.getInfo(typeEffects[idx], pp, tt);
		}

		return "";
	}

	static String getEffectDec(int type, int lv) {
		int idx = getIdx(type);
		if (idx >= 0) {
			return EquipEffect.getInfo(typeEffects[idx], lv);
		}

		return "";
	}

	/**
	 * Clamps lv into the row range, then scales the point count by percent with integer division
	 * and a floor of 1: a row {item, 30} gives 15 at percent 50, and at percent 2 it gives 0,
	 * raised to 1. Returns {item id, points}, or null for an unknown type.
	 */
	static short[] getEnhancedMaterialItems(int type, int lv, int percent) {
		int idx = getIdx(type);

		if (idx >= 0) {
			if (lv < 0) lv = 0;
			if (lv >= enhancedMaterialItems[idx].length) lv = enhancedMaterialItems[idx].length - 1;

			int pointNum = enhancedMaterialItems[idx][lv][1];
			pointNum = pointNum * percent / 100;// 根据百分比计算得出消耗的点化点
			if (pointNum < 1) pointNum = 1;// 默认点化点

			return new short[]{enhancedMaterialItems[idx][lv][0], (short) pointNum};
		}

		return null;
	}

	/**
	 * Applies the same level clamping but returns the stored points without any percent scaling.
	 */
	static short[] getLianhunItems(int type, int lv, int percent) {
		int idx = getIdx(type);

		if (idx >= 0) {
			if (lv < 0) lv = 0;
			if (lv >= lianhunItems[idx].length) lv = lianhunItems[idx].length - 1;

			short lianhunpoint = lianhunItems[idx][lv][1];

			return new short[]{lianhunItems[idx][lv][0], lianhunpoint};
		}

		return null;
	}
}
