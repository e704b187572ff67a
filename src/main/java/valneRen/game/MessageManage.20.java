package valneRen.game;

import java.lang.reflect.Array;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Depot;
import valneRen.data.SentenceExtraction;

public class MessageManage {

	static long[][] ids;
	static byte[][] types;
	static long[][] acterIds;
	static String[][] acterNames;
	static String[][] titles;
	static String[][] contents;
	static long[][] sendTimes;
	static byte[][] status;


	static byte[] fightRecord_type;
	static String[] fightRecord_aim;
	static String[] fightRecord_result;
	static String[][] fightRecord_captiveInfos;
	static String[][] fightRecord_beCaptiveInfos;
	static int[] fightRecord_killSoldierNums;
	static short[][][] fightRecord_killSoldiers;
	static int[] fightRecord_deadSoldierNums;
	static short[][][] fightRecord_deadSoldiers;
	static short[][][] fightRecord_hurtSoldiers;
	static String[] fightRecord_awards;
	static String[][] fightRecord_roleInfos;
	static String[] fightResults;

	static long chooseMesId;

	static byte fight_type;
	static String fight_aim;
	static String fight_result;
	static String[] fight_captiveinfos;
	static String[] fight_becaptiveinfos;
	static int fight_killsoldiernums;
	static short[][] fight_killSoldiers;
	static int fight_deadsoldiernum;
	static short[][] fight_deadsoldiers;
	static short[][] fight_hurtsoldiers;
	static String fight_awards;
	static String[] fight_roleinfos;

	static boolean isVS;
	static int isVSShare;

	// Stores the new message list, keeping cached details of messages that were already known;
	// unless onlyNew is set, the remaining slots are filled with the previous messages.
	static void addMsg(boolean onlyNew, int msgType, long[] msgIds, byte[] msgTypes, String[] names,
			String[] msgTitles, long[] times, byte[] msgStatus) {
		// Kept in locals so the previous list stays readable after initData(msgType) sets up this
		// type's arrays again. The new rows are then rebuilt from these copies.
		long[] backIds = ids[msgType];
		byte[] backTypes = types[msgType];
		long[] backActerIds = acterIds[msgType];
		String[] backActerNames = acterNames[msgType];
		String[] backTitles = titles[msgType];
		String[] backContents = contents[msgType];
		long[] backSendTimes = sendTimes[msgType];
		byte[] backStatus = status[msgType];

		byte[] backRecordType = fightRecord_type;
		String[] backRecordAim = fightRecord_aim;
		String[] backRecordResult = fightRecord_result;
		String[][] backRecordCaptiveInfos = fightRecord_captiveInfos;
		String[][] backRecordBeCaptiveInfos = fightRecord_beCaptiveInfos;
		int[] backRecordKillSoldierNums = fightRecord_killSoldierNums;
		short[][][] backRecordKillSoldiers = fightRecord_killSoldiers;
		int[] backRecordDeadSoldierNums = fightRecord_deadSoldierNums;
		short[][][] backRecordDeadSoldiers = fightRecord_deadSoldiers;
		short[][][] backRecordHurtSoldiers = fightRecord_hurtSoldiers;
		String[] backRecordAwards = fightRecord_awards;
		String[][] backRecordRoleInfos = fightRecord_roleInfos;
		String[] backFightResults = fightResults;

		// The record arrays are only carried over for msgType 0, and each is indexed by the same
		// slot as the message it belongs to.
		initData(msgType);

		int num = msgIds.length;
		// Each type holds at most 50 slots, so server entries past the 50th are dropped.
		if (num > 50) {
			num = 50;
		}
		int oldIdx = 0;
		for (int i = 0; i < num; i++) {
			ids[msgType][i] = msgIds[i];
			types[msgType][i] = msgTypes[i];
			acterNames[msgType][i] = names[i];
			titles[msgType][i] = msgTitles[i];
			sendTimes[msgType][i] = times[i];
			status[msgType][i] = msgStatus[i];
			// The incoming list has no sender id, content or fight details. When an id was already
			// known, those fields are taken from its old slot so the details do not have to be
			// fetched again.
			for (int j = 0; j < backIds.length; j++) {
				if (ids[msgType][i] != backIds[j]) {
					continue;
				}
				acterIds[msgType][i] = backActerIds[j];
				contents[msgType][i] = backContents[j];
				if (msgType == 0) {
					fightRecord_type[i] = backRecordType[j];
					fightRecord_aim[i] = backRecordAim[j];
					fightRecord_result[i] = backRecordResult[j];
					fightRecord_captiveInfos[i] = backRecordCaptiveInfos[j];
					fightRecord_beCaptiveInfos[i] = backRecordBeCaptiveInfos[j];
					fightRecord_killSoldierNums[i] = backRecordKillSoldierNums[j];
					fightRecord_killSoldiers[i] = backRecordKillSoldiers[j];
					fightRecord_deadSoldierNums[i] = backRecordDeadSoldierNums[j];
					fightRecord_deadSoldiers[i] = backRecordDeadSoldiers[j];
					fightRecord_hurtSoldiers[i] = backRecordHurtSoldiers[j];
					fightRecord_awards[i] = backRecordAwards[j];
					fightRecord_roleInfos[i] = backRecordRoleInfos[j];
					fightResults[i] = backFightResults[j];
				}
				break;
			}
		}
		// Fills slots num..49 with the old list in its old order, starting from old slot 0. There
		// is no check against ids already placed from the new list.
		if (!onlyNew) {
			for (; num < 50; num++) {
				ids[msgType][num] = backIds[oldIdx];
				types[msgType][num] = backTypes[oldIdx];
				acterIds[msgType][num] = backActerIds[oldIdx];
				acterNames[msgType][num] = backActerNames[oldIdx];
				titles[msgType][num] = backTitles[oldIdx];
				contents[msgType][num] = backContents[oldIdx];
				sendTimes[msgType][num] = backSendTimes[oldIdx];
				status[msgType][num] = backStatus[oldIdx];
				if (msgType == 0) {
					fightRecord_type[num] = backRecordType[oldIdx];
					fightRecord_aim[num] = backRecordAim[oldIdx];
					fightRecord_result[num] = backRecordResult[oldIdx];
					fightRecord_captiveInfos[num] = backRecordCaptiveInfos[oldIdx];
					fightRecord_beCaptiveInfos[num] = backRecordBeCaptiveInfos[oldIdx];
					fightRecord_killSoldierNums[num] = backRecordKillSoldierNums[oldIdx];
					fightRecord_killSoldiers[num] = backRecordKillSoldiers[oldIdx];
					fightRecord_deadSoldierNums[num] = backRecordDeadSoldierNums[oldIdx];
					fightRecord_deadSoldiers[num] = backRecordDeadSoldiers[oldIdx];
					fightRecord_hurtSoldiers[num] = backRecordHurtSoldiers[oldIdx];
					fightRecord_awards[num] = backRecordAwards[oldIdx];
					fightRecord_roleInfos[num] = backRecordRoleInfos[oldIdx];
					fightResults[num] = backFightResults[oldIdx];
				}
				oldIdx++;
			}
		}
	}

	/**
	 * Reads the arena fight detail straight from the stream. The read order must stay as it is,
	 * because each field is read in sequence. A reply whose id is not the chosen message only
	 * shows the failure tip.
	 */
	public static void loadArenaInfo(byte fightType, long resultId, String json) {
		if (chooseMesId == resultId) {
			fight_type = BaseIO.readByte(json);
			fight_aim = BaseIO.readUTF(json);
			fight_result = BaseIO.readUTF(json);
			int len = BaseIO.readByte(json);
			fight_captiveinfos = new String[len];
			for (int i = 0; i < len; i++) {
			   fight_captiveinfos[i] = BaseIO.readUTF(json);
			}
			len = BaseIO.readByte(json);
			fight_becaptiveinfos = new String[len];
			for (int i = 0; i < len; i++) {
				fight_becaptiveinfos[i] = BaseIO.readUTF(json);
			}
			// The kill list is only present in the stream when the kill count is above 0.
			// Otherwise fight_killSoldiers stays null.
			fight_killsoldiernums = BaseIO.readInt(json);
			fight_killSoldiers = null;
			if (fight_killsoldiernums > 0) {
				len = BaseIO.readByte(json);
				fight_killSoldiers = new short[len][2];
				for (int i = 0; i < len; i++) {
					fight_killSoldiers[i][0] = BaseIO.readShort(json);
					fight_killSoldiers[i][1] = BaseIO.readShort(json);
				}
			}
			// The dead and hurt lists are sent together, and only when the dead count is above 0.
			// Both stay null otherwise.
			fight_deadsoldiernum = BaseIO.readInt(json);
			fight_deadsoldiers = null;
			fight_hurtsoldiers = null;
			if (fight_deadsoldiernum > 0) {
				len = BaseIO.readByte(json);
				fight_deadsoldiers = new short[len][2];
				for (int i = 0; i < len; i++) {
					fight_deadsoldiers[i][0] = BaseIO.readShort(json);
					fight_deadsoldiers[i][1] = BaseIO.readShort(json);
				}
				len = BaseIO.readByte(json);
				fight_hurtsoldiers = new short[len][2];
				for (int i = 0; i < len; i++) {
					fight_hurtsoldiers[i][0] = BaseIO.readShort(json);
					fight_hurtsoldiers[i][1] = BaseIO.readShort(json);
				}
			}
			fight_awards = BaseIO.readUTF(json);
			// Strips the localized loot label from the front of the awards text, so only the
			// reward list itself is kept.
			String honor = SentenceExtraction.getSentenceByTitle(1670, "di_战利品", null);
			if (fight_awards.startsWith(honor)) {
				fight_awards = fight_awards.substring(honor.length(),
						fight_awards.length());
			}

			len = BaseIO.readByte(json);
			fight_roleinfos = new String[len];
			for (int i = 0; i < len; i++) {
				fight_roleinfos[i] = BaseIO.readUTF(json);
			}

			// A trailing flag says whether depot data follows in the same stream.
			if(BaseIO.readBoolean(json)){
				Depot.loadDepot(json);}
			initBattle();

			ArenaManage.status = 13;
			isVS = true;

			// isVSShare is 1 only when the result equals the fixed victory text. Any other result,
			// including null, gives 2.
			if (fight_result != null && fight_result.equals("我军胜利!")) {
			   isVSShare = 1;
			} else {
				isVSShare =2;
			}
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1406,
					"di_内容取失败", null));
		}
	}

	/**
	 * Returns false without reading anything when reqpId is not in the list. Otherwise it fills
	 * the slot and marks it as read.
	 */
	static boolean loadMsgInfo(int msgType, long reqpId, String json) {
		BaseUtil.println("reqpId = " + reqpId);
		int idx = getIdx(msgType, reqpId);
		if (idx >= 0) {
			// Type 16 entries carry a full fight record, which goes into the record arrays at the
			// same slot. Any other type carries only a content string.
			if (types[msgType][idx] == 16) {
				fightRecord_type[idx] = BaseIO.readByte(json);
				fightRecord_aim[idx] = BaseIO.readUTF(json);
				fightRecord_result[idx] = BaseIO.readUTF(json);
				int len = BaseIO.readByte(json);
				fightRecord_captiveInfos[idx] = new String[len];
				for (int i = 0; i < len; i++) {
					fightRecord_captiveInfos[idx][i] = BaseIO.readUTF(json);
				}
				len = BaseIO.readByte(json);
				fightRecord_beCaptiveInfos[idx] = new String[len];
				for (int i = 0; i < len; i++) {
					fightRecord_beCaptiveInfos[idx][i] = BaseIO.readUTF(json);
				}
				fightRecord_killSoldierNums[idx] = BaseIO.readInt(json);
				// As in loadArenaInfo, the soldier lists appear only when their count is above 0.
				// The dead and hurt lists appear together.
				if (fightRecord_killSoldierNums[idx] > 0) {
					len = BaseIO.readByte(json);
					fightRecord_killSoldiers[idx] = new short[len][2];
					for (int i = 0; i < len; i++) {
						fightRecord_killSoldiers[idx][i][0] = BaseIO.readShort(json);
						fightRecord_killSoldiers[idx][i][1] = BaseIO.readShort(json);
					}
				}
				fightRecord_deadSoldierNums[idx] = BaseIO.readInt(json);
				if (fightRecord_deadSoldierNums[idx] > 0) {
					len = BaseIO.readByte(json);
					fightRecord_deadSoldiers[idx] = new short[len][2];
					for (int i = 0; i < len; i++) {
						fightRecord_deadSoldiers[idx][i][0] = BaseIO.readShort(json);
						fightRecord_deadSoldiers[idx][i][1] = BaseIO.readShort(json);
					}
					len = BaseIO.readByte(json);
					fightRecord_hurtSoldiers[idx] = new short[len][2];
					for (int i = 0; i < len; i++) {
						fightRecord_hurtSoldiers[idx][i][0] = BaseIO.readShort(json);
						fightRecord_hurtSoldiers[idx][i][1] = BaseIO.readShort(json);
					}
				}
				fightRecord_awards[idx] = BaseIO.readUTF(json);
				String honor = SentenceExtraction.getSentenceByTitle(1670, "di_战利品", null);
				if (fightRecord_awards[idx].startsWith(honor)) {
					fightRecord_awards[idx] = fightRecord_awards[idx].substring(honor.length(),
							fightRecord_awards[idx].length());
				}
				len = BaseIO.readByte(json);
				fightRecord_roleInfos[idx] = new String[len];
				for (int i = 0; i < len; i++) {
					fightRecord_roleInfos[idx][i] = BaseIO.readUTF(json);
				}
			} else {
				contents[msgType][idx] = BaseIO.readUTF(json);
			}
			// Status 1 marks the message as read, which getMsgs filters on.
			status[msgType][idx] = 1;
			if(BaseIO.readBoolean(json))
			{Depot.loadDepot(json);}
			return true;
		}
		return false;
	}

	/**
	 * Removes a message by moving every later slot down by one. Order is kept, and a missing id
	 * does nothing.
	 */
	static void delMsg(int msgType, long reqpId) {
		int idx = getIdx(msgType, reqpId);
		if (idx >= 0) {
			for (int i = 0; i < 50; i++) {
				// Only the last slot is cleared here, and only when it is the one removed. Empty
				// slots use id -1, which ends the list in getAllMsgs.
				if (idx == 50 - 1) {
					ids[msgType][idx] = -1;
					types[msgType][idx] = -1;
					acterIds[msgType][idx] = -1;
					acterNames[msgType][idx] = null;
					titles[msgType][idx] = null;
					contents[msgType][idx] = null;
					sendTimes[msgType][idx] = 0;
					status[msgType][idx] = 0;

					if (msgType == 0) {
						fightRecord_type[idx] = 0;
						fightRecord_aim[idx] = null;
						fightRecord_result[idx] = null;
						fightRecord_captiveInfos[idx] = null;
						fightRecord_beCaptiveInfos[idx] = null;
						fightRecord_killSoldierNums[idx] = 0;
						fightRecord_killSoldiers[idx] = null;
						fightRecord_deadSoldierNums[idx] = 0;
						fightRecord_deadSoldiers[idx] = null;
						fightRecord_hurtSoldiers[idx] = null;
						fightRecord_awards[idx] = null;
						fightRecord_roleInfos[idx] = null;
						fightResults[idx] = null;
					}

				} else {
					// Slots up to idx stay in place, and from idx+1 on each one moves down a
					// place. Example: with idx 3, slot 4 goes to 3 and slot 5 goes to 4.
					if (i > idx) {
						ids[msgType][i - 1] = ids[msgType][i];
						types[msgType][i - 1] = types[msgType][i];
						acterIds[msgType][i - 1] = acterIds[msgType][i];
						acterNames[msgType][i - 1] = acterNames[msgType][i];
						titles[msgType][i - 1] = titles[msgType][i];
						contents[msgType][i - 1] = contents[msgType][i];
						sendTimes[msgType][i - 1] = sendTimes[msgType][i];
						status[msgType][i - 1] = status[msgType][i];

						if (msgType == 0) {
							fightRecord_type[i - 1] = fightRecord_type[i];
							fightRecord_aim[i - 1] = fightRecord_aim[i];
							fightRecord_result[i - 1] = fightRecord_result[i];
							fightRecord_captiveInfos[i - 1] = fightRecord_captiveInfos[i];
							fightRecord_beCaptiveInfos[i - 1] = fightRecord_beCaptiveInfos[i];
							fightRecord_killSoldierNums[i - 1] = fightRecord_killSoldierNums[i];
							fightRecord_killSoldiers[i - 1] = fightRecord_killSoldiers[i];
							fightRecord_deadSoldierNums[i - 1] = fightRecord_deadSoldierNums[i];
							fightRecord_deadSoldiers[i - 1] = fightRecord_deadSoldiers[i];
							fightRecord_hurtSoldiers[i - 1] = fightRecord_hurtSoldiers[i];
							fightRecord_awards[i - 1] = fightRecord_awards[i];
							fightRecord_roleInfos[i - 1] = fightRecord_roleInfos[i];
							fightResults[i - 1] = fightResults[i];
						}
					}
				}
			}
		}
	}

	static int getIdx(int msgType, long reqpId) {
		int idx = -1;
		// A negative id never matches, since -1 marks an empty slot.
		if (reqpId < 0) {
			return idx;
		}
		for (int i = 0; i < 50; i++) {
			if (ids[msgType][i] == reqpId) {
				idx = i;
				break;
			}
		}
		return idx;
	}

	/**
	 * The list ends at the first negative id, so a full type returns 50 ids. If the arrays are not
	 * set up yet, the result is empty.
	 */
	static long[] getAllMsgs(int msgType) {
		int num = 0;
		if (ids != null && ids[msgType] != null) {
			num = 50;
			for (int i = 0; i < 50; i++) {
				if (ids[msgType][i] < 0) {
					num = i;
					break;
				}
			}
		}
		long[] allMsgs = new long[num];
		for (int i = 0; i < num; i++) {
			allMsgs[i] = ids[msgType][i];
		}
		return allMsgs;
	}

	/**
	 * Only row 0 is scanned. status0 2 means any status, and other values must match exactly. The
	 * array is sized by a first pass, so both loops must apply the same test.
	 */
	static long[] getMsgs(int msgType, int status0) {
		if (types == null) {
			return new long[0];
		}
		int saveNum = 0;
		for (int i = 0; i < 50; i++) {
			// For 34, 51 and 19, the four type codes just below also match. For example, 34 also
			// takes types 30 to 33.
			if (types[0][i] == msgType || ((msgType == 34 || msgType == 51 || msgType == 19)
					&& msgType - types[0][i] > 0 && msgType - types[0][i] < 5)) {
				if (status0 == 2 || status[0][i] == status0) {
					saveNum++;
				}
			}
		}
		long[] msgs = new long[saveNum];
		int idx = 0;
		for (int i = 0; i < 50; i++) {
			if (types[0][i] == msgType || ((msgType == 34 || msgType == 51 || msgType == 19)
					&& msgType - types[0][i] > 0 && msgType - types[0][i] < 5)) {
				if (status0 == 2 || status[0][i] == status0) {
					msgs[idx++] = ids[0][i];
				}
			}
		}
		return msgs;
	}
}
