/*
 * Keeps equipment definitions in parallel arrays indexed by record position and finds records by
 * script id with a linear search. Getters fall back to -1, 0, false or an empty string when the id
 * is absent. Type names, effect text and enhancement data come from EquipType through each
 * record's type, so those methods rely on EquipType's tables being loaded.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

class EquipDef {
	static short[] equipScriptIds;
	static boolean[] isFamous;
	static String[] equipNames;
	static byte[] level;
	static short[] baseParam;
	static short[] types;
	static String famousDecs[];
	static short[] iconResIds;

	/**
	 * Each record is read in a fixed field order, and the final byte of every record is read and
	 * discarded to keep the stream aligned for the next record.
	 */
	static void loadEquipDef(String data) {
		int len = BaseIO.readShort(data);
		equipScriptIds = new short[len];
		isFamous = new boolean[len];
		level = new byte[len];
		baseParam = new short[len];
		equipNames = new String[len];
		types = new short[len];
		famousDecs = new String[len];
		iconResIds = new short[len];

		for (int i = 0; i < len; i++) {
			equipScriptIds[i] = BaseIO.readShort(data);
			equipNames[i] = BaseIO.readUTF(data);
			types[i] = BaseIO.readShort(data);

			// Any nonzero byte counts as famous.
			isFamous[i] = BaseIO.readByte(data) != 0;

			famousDecs[i] = BaseIO.readUTF(data);
			level[i] = BaseIO.readByte(data);
			baseParam[i] = BaseIO.readShort(data);

			iconResIds[i] = BaseIO.readShort(data);
			BaseIO.readByte(data);
		}
	}

	/**
	 * With duplicate script ids the first record wins.
	 */
	static int getIdx(int equipScriptId) {
		for (int i = 0; i < equipScriptIds.length; i++) {
			if (equipScriptIds[i] == equipScriptId) return i;
		}

		return -1;
	}

	static int getIcon(int equipScriptId) {
		int idx = getIdx(equipScriptId);
		if (idx >= 0) return iconResIds[idx];

		return -1;
	}

	static boolean isFamous(int equipScriptId) {
		int idx = getIdx(equipScriptId);
		if (idx >= 0) return isFamous[idx];

		return false;
	}

	public static int getLevel(int equipScriptId) {
		int idx = getIdx(equipScriptId);
		if (idx >= 0) return level[idx];

		return 0;
	}

	public static int getBaseParam(int equipScriptId) {
		int idx = getIdx(equipScriptId);
		if (idx >= 0) return baseParam[idx];

		return 0;
	}

	public static String getName(int equipScriptId) {
		int idx = getIdx(equipScriptId);
		if (idx >= 0) return equipNames[idx];

		return "";
	}

	public static int getType(int equipScriptId) {
		int idx = getIdx(equipScriptId);
		if (idx >= 0) return types[idx];

		return -1;
	}

	public static String getFamousDecs(int equipScriptId) {
		int idx = getIdx(equipScriptId);
		if (idx >= 0) return famousDecs[idx];

		return "";
	}

	public static String getTypeNameById(int equipScriptId) {
		int idx = getIdx(equipScriptId);
		if (idx >= 0) return getTypeName(types[idx]);

		return "";
	}

	public static String getTypeName(int type) {
		return EquipType.getName(type);
	}

	/**
	 * Adds the type's enhancement bonus at level lv to the base parameter and renders the effect
	 * text from that sum; base 10 with a bonus of 4 produces text built from 14. lv must be a
	 * valid index into that type's enhancement array.
	 */
	public static String getEffectDecById(int equipScriptId, int lv) {
		int idx = getIdx(equipScriptId);
		if (idx >= 0) {
			int ep = EquipType.getEnhancedParam(types[idx])[lv];
			int ps = baseParam[idx] + ep;
			String effectDes = getEffectDec(types[idx], ps);
			return effectDes;
		}

		return "";
	}

	/**
	 * The second argument is the number substituted into the kind-1 text, so getEffectDecById
	 * passes it the summed parameter rather than a level.
	 */
	public static String getEffectDec(int equipType, int lv) {
		return EquipType.getEffectDec(equipType, lv);
	}

	public static short[] getEnhancedMaterialItems(int type, int lv, int percent) {
		return EquipType.getEnhancedMaterialItems(type, lv, percent);
	}

	/**
	 * The parameter types shadows the static field, hence EquipDef.types for the type lookup;
	 * element 1 of the byte array is used as the enhancement level. An unknown id gives 0, and a
	 * type without an enhancement table gives the base parameter alone.
	 */
	public static int getEffectValue(int equipScriptId, byte[] types) {
		int idx = getIdx(equipScriptId);
		int e = 0;

		if (idx >= 0) {
			e += baseParam[idx];
			short[] enhancedParams = EquipType.getEnhancedParam(EquipDef.types[idx]);
			if (enhancedParams != null) {
				e += enhancedParams[types[1]];
			}
		}
		return e;
	}
}
