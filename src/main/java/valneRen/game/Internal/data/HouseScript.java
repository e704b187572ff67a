/*
 * Loads a per-level house table from a stream into parallel arrays indexed by row, one row per
 * level. It also tracks the highest level seen.
 */
package valneRen.game.Internal.data;

import scriptAPI.baseAPI.BaseIO;

public class HouseScript {
	
	public final static short [] HOUSE = {12403,12404,12405,12406,12407}; 
	public final static short [] HOUSE_ICON = {12408,12409,12410,12411,12412}; 
	
	public static byte[] levels;
	public static int levelMax;
	public static int[] buildTimes;
	public static int[] build_fengluNeeds;
	public static int[] repair_fengluNeeds;
	public static int[] repair_goldNeeds;
	public static String[] effectDecs;
	
	public static void loadScript (String recvStr) {
		// The row count is one byte, and every array is replaced at this size.
		int printSize = BaseIO.readByte(recvStr);
		HouseScript.levels = new byte[printSize];
		HouseScript.buildTimes = new int[printSize];
		HouseScript.build_fengluNeeds = new int[printSize];
		HouseScript.repair_fengluNeeds = new int[printSize];
		HouseScript.repair_goldNeeds = new int[printSize];
		HouseScript.effectDecs = new String[printSize];
		for (int i=0; i<printSize; i++) {
			byte level = BaseIO.readByte(recvStr);
			HouseScript.levels[i] = level;
			HouseScript.buildTimes[i] = BaseIO.readShort(recvStr);
			HouseScript.build_fengluNeeds[i] = BaseIO.readShort(recvStr);
			HouseScript.repair_fengluNeeds[i] = BaseIO.readShort(recvStr);
			HouseScript.repair_goldNeeds[i] = BaseIO.readShort(recvStr);
			HouseScript.effectDecs[i] = BaseIO.readUTF(recvStr);

			// levelMax is only ever raised and never reset, so after several loads it holds the
			// highest level across all of them. Rows need not be sorted by level.
			if (HouseScript.levelMax < level) {
				HouseScript.levelMax = level;
			}
		}
	}
}
