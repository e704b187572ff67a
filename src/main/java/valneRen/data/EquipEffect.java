/*
 * Maps effect ids to lists of text templates, each tagged with a kind byte, and builds
 * descriptions by filling '#' placeholders through BaseUtil.replace. Both getInfo overloads return
 * an empty string for an unknown id.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

class EquipEffect {
	static short[] equipEffectIds;
	static String[][] effInfo;
	static byte[][] effInfoType;

	static void loadEquipEffect(String data) {
		int len = BaseIO.readShort(data);
		equipEffectIds = new short[len];
		effInfo = new String[len][];
		effInfoType = new byte[len][];

		for (int i = 0; i < len; i++) {
			equipEffectIds[i] = BaseIO.readShort(data);

			int infoLen = BaseIO.readByte(data);
			effInfo[i] = new String[infoLen];
			effInfoType[i] = new byte[infoLen];

			for (int j = 0; j < infoLen; j++) {
				effInfoType[i][j] = BaseIO.readByte(data);

				// Kinds 0, 1 and 2 each read one UTF string; any other kind reads nothing and
				// leaves the entry null, so the stream must carry only these three kinds.
				if (effInfoType[i][j] == 0) {
					effInfo[i][j] = BaseIO.readUTF(data);
				} else if (effInfoType[i][j] == 1) {
					effInfo[i][j] = BaseIO.readUTF(data);
				} else if (effInfoType[i][j] == 2) {
					effInfo[i][j] = BaseIO.readUTF(data);
				}
			}
		}
	}

	static int getIdx(int equipType) {
		for (int i = 0; i < equipEffectIds.length; i++) {
			if (equipEffectIds[i] == equipType) return i;
		}

		return -1;
	}

	/**
	 * For each requested kind tt[i], takes the first template of that kind, substitutes the values
	 * of pp[i] in order using index k, and appends the result in tt order; a kind with no template
	 * adds nothing.
	 */
	static String getInfo(int equipType, short[][] pp, byte[] tt) {
		int idx = getIdx(equipType);
		String eff = "";

		if (idx >= 0) {
			for (int i = 0; i < tt.length; i++) {
				for (int j = 0; j < effInfoType[idx].length; j++) {
					if (tt[i] == effInfoType[idx][j]) {
						String thisEff = effInfo[idx][j];

						for (int k = 0; k < pp[i].length; k++) {
							// Substitution stops once the text has no '#' left.
							if (thisEff.indexOf("#") >= 0)
								thisEff = BaseUtil.replace(thisEff, k, "" + pp[i][k]);
						}

						eff = eff + thisEff;
						// only the first matching entry is used
						break;
					}
				}
			}
		}

		return eff;
	}

	/**
	 * Each kind-1 template overwrites eff, so only the last one is returned, with the position of
	 * its first '#' passed as the second argument to BaseUtil.replace.
	 */
	static String getInfo(int equipType, int lv) {
		int idx = getIdx(equipType);
		String eff = "";

		if (idx >= 0) {
			for (int j = 0; j < effInfo[idx].length; j++) {
				if (effInfoType[idx][j] == 1) {
					String thisEff = effInfo[idx][j];
					eff = BaseUtil.replace(thisEff, thisEff.indexOf("#"), "" + lv);
				}
			}
		}

		return eff;
	}
}
