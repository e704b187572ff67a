/*
 * Parses one department reply into static fields in a fixed read order. The salary is also passed
 * to Internal.SetInternalSalary. Four parallel effect arrays that share one index are rebuilt on
 * every call.
 */
package valneRen.game.Internal.data;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;

public class Bingbu {
	public static int gold;
	
	public static int fenglu;
	public static int fengluNeed;
	public static int countPrecent; 
	public static int activityNum;
	public static short [] effectIds;
	public static String [] effectDecs;
	public static long [] effectEndTimes;
	public static int[] effectIcons;
	
	public static void updateDepartmentInfo (String recvStr) {

		Bingbu.fenglu = BaseIO.readInt(recvStr);
		Internal.SetInternalSalary(Bingbu.fenglu);
		Bingbu.fengluNeed = BaseIO.readShort(recvStr);
		Bingbu.gold = BaseIO.readShort(recvStr);
		Bingbu.activityNum = BaseIO.readByte(recvStr);
		Bingbu.countPrecent = BaseIO.readInt(recvStr);

		// The effect count is one byte, and all four arrays are replaced at this size.
		int effectNums = BaseIO.readByte(recvStr);
		Bingbu.effectIds = new short[effectNums];
		Bingbu.effectDecs = new String[effectNums];
		Bingbu.effectIcons = new int[effectNums];
		Bingbu.effectEndTimes = new long[effectNums];
		for (int i=0; i<effectNums; i++) {
			Bingbu.effectIds[i] = BaseIO.readShort(recvStr);
			Bingbu.effectDecs[i] = BaseIO.readUTF(recvStr);
			// Remaining seconds become an end time on PageMain's clock: 30 remaining at clock
			// 10000 gives 40000, and 0 or less stores 0.
			long effectRemainTM = BaseIO.readInt(recvStr);
			if (effectRemainTM > 0) {
				Bingbu.effectEndTimes[i] = PageMain.getCurTime() + effectRemainTM*1000;
			} else {
				Bingbu.effectEndTimes[i] = 0;
			}
			Bingbu.effectIcons[i] = BaseIO.readShort(recvStr);
		}

	}
	
}
