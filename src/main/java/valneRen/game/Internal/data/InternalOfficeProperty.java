/*
 * Loads the officer level-to-experience and rank-to-salary tables from a server string into
 * parallel arrays. The lookups find a level or rank value by linear search and return its
 * position, or -1 when the value is absent or nothing has been loaded yet.
 */
package valneRen.game.Internal.data;

import scriptAPI.baseAPI.BaseIO;

class InternalOfficeProperty {

	/** 官员等级相关 */
	public static short[]	levels;
	public static short[]	levelExps;

	/** 官员品阶相关 */
	public static short[]	quality;
	public static short[]	qualitySalarys;

	public static int getLevelIdx(int level) {
		int len = levels == null ? 0 : levels.length;
		for (int i = 0; i < len; i++) {
			if (levels[i] == level) {
				return i;
			}
		}
		return -1;
	}

	public static int getQualityIdx(int quality) {
		int len = InternalOfficeProperty.quality == null ? 0 : InternalOfficeProperty.quality.length;
		for (int i = 0; i < len; i++) {
			if (InternalOfficeProperty.quality[i] == quality) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Reads a byte count followed by (byte level, short exp) pairs, then a byte count followed by
	 * (byte rank, short salary) pairs; the two sections must arrive in this order.
	 */
	public static void ReadScriptFromServer(String dataBase64) {
		byte lsum = BaseIO.readByte(dataBase64);
		levels = new short[lsum];
		levelExps = new short[lsum];
		for (int i = 0; i < lsum; i++) {
			levels[i] = (short) BaseIO.readByte(dataBase64);
			levelExps[i] = BaseIO.readShort(dataBase64);
		}
		byte psum = BaseIO.readByte(dataBase64);
		quality = new short[psum];
		qualitySalarys = new short[psum];
		for (int i = 0; i < psum; i++) {
			quality[i] = (short) BaseIO.readByte(dataBase64);
			qualitySalarys[i] = BaseIO.readShort(dataBase64);
		}
	}
}
