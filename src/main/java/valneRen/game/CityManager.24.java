package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import valneRen.conn.PacketBuffer;
import valneRen.game.comUI.ItemList;

public class CityManager {
	private static short[] nowActiveTotemBtnPos;
	private static int cityTotem_mainIdx;
	private static boolean isReqCityTotemInfo;
	private static long nowCheckCityId;
	private static String nowCheckCityKingName;
	private static int nowCheckCityScale;
	private static short nowCheckCityTotemId;
	private static long nowCheckTotemLeftTime;
	private static int status_totem;
	private static short[] cityTotemReturnBtnPos;
	private static short[] totemItemListBoxPos;
	private static int totemItemH;
	private static int curTotemItemSelectIdx;
	private static short curSelectTotemId;
	static int BW;

	public static boolean isReqPoint;
	static int campaignStatus;
	/**
	 * The info request is sent before the main screen is built, so the hourglass shows until the
	 * reply clears isReqCityTotemInfo.
	 */
	private static void initCityTotem(long cityId, int scale,
			short totemId, long totemEndTime, String kingName) {
		nowCheckCityId = cityId;
		nowCheckCityScale = scale;
		nowCheckCityKingName = kingName;
		nowCheckCityTotemId = totemId;
		nowCheckTotemLeftTime = totemEndTime;
		reqCityTotemInfo(cityId);
		status_totem = 0;
		initTotemMain();
	}

	/**
	 * Sub-state 0 is the main list, 1 open, 2 extend, 3 change. Returns 0 only when the main
	 * screen asks to close; otherwise -1.
	 */
	private static int runCityTotem() {
		if (status_totem == 0) {
			int ret = runTotemMain();
			if (ret == 0) {
				return 0;
			} else if (ret == 1) {// extend
				short toTotem = curSelectTotemId;
				long totemNeed = valneRen.data.City
						.getTotemExtendCost(nowCheckCityScale);
				long nowLeftTime = nowCheckTotemLeftTime;
				// The sub-state is set before its init call so the next frame runs and draws the
				// chosen dialog.
				status_totem = 2;
				initExtendTotem(toTotem, totemNeed, nowLeftTime);
			} else if (ret == 2) {// open
				short toTotem = curSelectTotemId;
				long totemNeed = valneRen.data.City
						.getTotemOpenCost(nowCheckCityScale);
				String kingName = nowCheckCityKingName;
				status_totem = 1;
				initOpenTotem(toTotem, totemNeed, kingName);
			} else if (ret == 3) {// change
				short fromTotem = nowCheckCityTotemId;
				short toTotem = curSelectTotemId;
				long fromTotemLeftTime = nowCheckTotemLeftTime;
				status_totem = 3;
				initChangeTotem(fromTotem, toTotem, fromTotemLeftTime);
			}

		} else if (status_totem == 1) {
			int ret = runOpenTotem();
			if (ret == 0) {
				status_totem = 0;
			} else if (ret == 1) {
				status_totem = 0;
				initTotemMain();
			}
		} else if (status_totem == 2) {
			int ret = runExtendTotem();
			if (ret == 0) {
				status_totem = 0;
			} else if (ret == 1) {
				status_totem = 0;
				initTotemMain();
			}
		} else if (status_totem == 3) {
			int ret = runChangeTotem();
			if (ret == 0) {
				status_totem = 0;
			} else if (ret == 1) {
				status_totem = 0;
				initTotemMain();
			}
		}

		return -1;
	}

	private static void drawCityTotem() {
		if (status_totem == 0) {
			drawTotemMain();
		} else if (status_totem == 1) {
			drawOpenTotem();
		} else if (status_totem == 2) {
			drawExtendTotem();
		} else if (status_totem == 3) {
			drawChangeTotem();
		}
	}

	private static void initTotemMain() {
		int listBoxX = UtilAPI.ComSecondUI_X + 10;
		int listBoxY = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 105;
		int listBoxW = UtilAPI.ComSecondUI_W - 20;
		int listBoxH = UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9) - 105
				- UtilAPI.getButtonHeight(8) - 25;

		// 宝物列表
		{
			totemItemListBoxPos = new short[] { (short) listBoxX,
					(short) listBoxY, (short) listBoxW, (short) listBoxH };
			// Any earlier list with this name is destroyed first so rows are not added twice when
			// the screen is rebuilt.
			ItemList.destroy("ITEMLIST_CITY_TOTEM");
			short[] pos = new short[] { (short) (listBoxX + 10),
					(short) (listBoxY + 15), (short) (listBoxW - 20),
					(short) (listBoxH - 30) };
			ItemList.newItemList("ITEMLIST_CITY_TOTEM", pos);
			totemItemH = 60;
			short[] tst = valneRen.data.City.getTotemIds();
			// A null id array gives an empty list rather than failing.
			int itemNum = (tst == null ? 0 : tst.length);
			for (int i = 0; i < itemNum; i++) {
				ItemList.addItem("ITEMLIST_CITY_TOTEM", totemItemH);
			}
		}

		// 返回按钮
		{
			int btnW = BW;
			int btnH = UtilAPI.getButtonHeight(8);
			int btnX = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - btnW
					- 15;
			int btnY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - btnH
					- 15;
			cityTotemReturnBtnPos = new short[] { (short) btnX, (short) btnY,
					(short) btnW, (short) btnH };
		}
		// 当前坐城活动宝物按钮
		{
			int btnIdx = valneRen.data.City.getTotemIdx(nowCheckCityTotemId);
			// The active-totem button exists only when the index is above 0; otherwise its
			// position is null and the click test skips it.
			if (btnIdx > 0) {
				nowActiveTotemBtnPos = new short[4];
				int btnW = BW;
				int btnH = UtilAPI.getButtonHeight(8);
				int btnX = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - btnW
						- 15;
				int btnY = listBoxY - btnH - 20;
				nowActiveTotemBtnPos[0] = (short) (btnX);
				nowActiveTotemBtnPos[1] = (short) (btnY);
				nowActiveTotemBtnPos[2] = (short) (btnW);
				nowActiveTotemBtnPos[3] = (short) (btnH);
			} else {
				nowActiveTotemBtnPos = null;
			}
		}

		cityTotem_mainIdx = 0;
		curTotemItemSelectIdx = 0;
	}

	/**
	 * Returns 0 to close, 1 to extend the active totem, 2 to open one, 3 to change to another, -1
	 * to stay.
	 */
	private static int runTotemMain() {
		boolean isRunItemList = false;
		checkTotemTimeOut(nowCheckCityId, nowCheckCityTotemId,
				nowCheckTotemLeftTime, true);
		int ret = UtilAPI.runButtonSelect();
		if (ret == 0) {
			if (BaseInput.isPointerAction(1,
					cityTotemReturnBtnPos[0], cityTotemReturnBtnPos[1],
					cityTotemReturnBtnPos[2], cityTotemReturnBtnPos[3])) {
				isRunItemList = false;
				cityTotem_mainIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (nowActiveTotemBtnPos != null
					&& BaseInput.isPointerAction(1,
							nowActiveTotemBtnPos[0], nowActiveTotemBtnPos[1],
							nowActiveTotemBtnPos[2], nowActiveTotemBtnPos[3])) {
				isRunItemList = false;
				cityTotem_mainIdx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else {
				int itemLen = ItemList.getItemNum("ITEMLIST_CITY_TOTEM");
				// 每项右侧的按钮
				{
					short[] pos = ItemList.getPosInfo("ITEMLIST_CITY_TOTEM");
					short startHX = pos[0];
					short startLY = pos[1];
					short w = pos[2];
					int contentH = totemItemH;
					// pos[4] is subtracted from the top so row buttons follow the list's scrolled
					// offset.
					int topY = startLY - pos[4];
					for (int i = 0; i < itemLen; i++) {
						int itemTopY = topY
								+ ItemList.getItemPos("ITEMLIST_CITY_TOTEM", i);
						int btnW = BW;
						int btnH = UtilAPI.getButtonHeight(8);
						// Each row button is centred vertically: with row height 60 and a button
						// of height 40, it sits 10 below the row top.
						if (BaseInput.isPointerAction(1, startHX + w
										- btnW - 15, itemTopY
										+ (contentH - btnH) / 2,
								btnW, btnH)) {
							cityTotem_mainIdx = 4;
							curTotemItemSelectIdx = i;
							UtilAPI.initButtonSelect();
							BaseInput.clearState();
							break;
						}
					}

				}
				int listRet = ItemList
						.runItemList(
								"ITEMLIST_CITY_TOTEM",
								cityTotem_mainIdx == 0 ? 3 : 2);
				// Results at or above 10000 or at or below -100 count as a list selection; others
				// leave the list inactive.
				if (listRet >= 10000 || listRet <= -100) {
					cityTotem_mainIdx = 3;

					BaseInput.clearState();
					isRunItemList = true;
				} else {
					isRunItemList = false;
				}

			}
		}

		if (ret == 2 || isRunItemList) {
			if (cityTotem_mainIdx == 1) {
				return 0;
			} else if (cityTotem_mainIdx == 2) {
				// Extend from the active button applies only when the city already has a totem
				// above 0.
				if (nowCheckCityTotemId > 0) {
					curSelectTotemId = nowCheckCityTotemId;
					return 1;
				}
			} else if (cityTotem_mainIdx == 3) {
				curTotemItemSelectIdx = ItemList
						.getSelectIdx("ITEMLIST_CITY_TOTEM");
			} else if (cityTotem_mainIdx == 4) {
				BaseInput.clearState();

				// With no active totem any row opens one; otherwise the same totem extends and a
				// different one changes.
				if (nowCheckCityTotemId <= 0) {
					curSelectTotemId = valneRen.data.City
							.getTotemId(curTotemItemSelectIdx);
					return 2;
				} else {
					short tid = valneRen.data.City
							.getTotemId(curTotemItemSelectIdx);
					if (tid == nowCheckCityTotemId) {
						curSelectTotemId = nowCheckCityTotemId;
						return 1;
					} else {
						curSelectTotemId = tid;
						return 3;
					}
				}
			}

		}

		if (isReqCityTotemInfo) {
			UtilAPI.showHourGlass();
		}
		return -1;
	}



	static int Count;
	static int SupportLength;
	static int AccessRoleState;
	static int selfCampaignState;
	static String[] toSupporterName;
	static short[] toSupporterHeadId;
	static byte[] toSupporterLevel;
	static short[] toSupporterDuty;
	static String[][] supporterNames;
	static short[][] supporterHeadIds;
	static byte[][] supporterLevels;
	static int CompType;
	static byte[] campaignSelfStatus;
	static short[][] supporterDuty;
	private static void flushCampaignRoleInfo(int selfType, String dis) {
		// The arrays are allocated together on first use; later calls reuse them and overwrite
		// only the slot for selfType.
		if (campaignSelfStatus == null || supporterHeadIds == null) {
			campaignSelfStatus = new byte[2];
			toSupporterName = new String[2];
			toSupporterHeadId = new short[2];
			toSupporterLevel = new byte[2];
			toSupporterDuty = new short[2];
			supporterNames = new String[2][];
			supporterHeadIds = new short[2][];
			supporterLevels = new byte[2][];
			supporterDuty = new short[2][];
		}
		// The slot is keyed by selfType, so only 0 and 1 are valid; the arrays above are always
		// allocated with length 2.
		campaignSelfStatus[selfType] = BaseIO.readByte(dis);
		if(selfType==0)
		{
			selfCampaignState = campaignSelfStatus[selfType];
		}
		// Status 1 carries one supporter record and status 2 a counted list; any other status
		// reads nothing further, so the stream must hold no more bytes for this block.
		if (campaignSelfStatus[selfType] == 1) {
			toSupporterName[selfType] = BaseIO.readUTF(dis);
			toSupporterHeadId[selfType] = BaseIO.readShort(dis);
			toSupporterLevel[selfType] = BaseIO.readByte(dis);
			toSupporterDuty[selfType] = BaseIO.readShort(dis);
		} else if (campaignSelfStatus[selfType] == 2) {
			short supporterLen = BaseIO.readShort(dis);
			// SupportLength keeps only the most recent list length, whichever slot it was read
			// into.
			SupportLength = supporterLen;
			supporterNames[selfType] = new String[supporterLen];
			supporterHeadIds[selfType] = new short[supporterLen];
			supporterLevels[selfType] = new byte[supporterLen];
			supporterDuty[selfType] = new short[supporterLen];
			// Field order per supporter is name, head id, level, duty, matching the single-record
			// branch above; the reads must follow the sender's order exactly.
			for (int i = 0; i < supporterLen; i++) {
				supporterNames[selfType][i] = BaseIO.readUTF(dis);
				supporterHeadIds[selfType][i] = BaseIO.readShort(dis);
				supporterLevels[selfType][i] = BaseIO.readByte(dis);
				supporterDuty[selfType][i] = BaseIO.readShort(dis);
			}
		}

	}

	static void reqCityOwnerRoleCampaignInfo(long roleId1, String kingName1,
			long roleId2, String kingName2) {
		BaseIO.openDos("reqCityOwnerRoleCampaignInfo");
		// Each target is sent as a flag byte then either the king name (flag 1) or the role id
		// (flag 0); a null name always selects the id.
		if (kingName1 != null) {
			BaseIO.writeByte("reqCityOwnerRoleCampaignInfo", (byte) 1);
			BaseIO.writeUTF("reqCityOwnerRoleCampaignInfo", kingName1);
		} else {
			BaseIO.writeByte("reqCityOwnerRoleCampaignInfo", (byte) 0);
			BaseIO.writeLong("reqCityOwnerRoleCampaignInfo", roleId1);
		}

		if (kingName2 != null) {
			BaseIO.writeByte("reqCityOwnerRoleCampaignInfo", (byte) 1);
			BaseIO.writeUTF("reqCityOwnerRoleCampaignInfo", kingName2);
		} else {
			BaseIO.writeByte("reqCityOwnerRoleCampaignInfo", (byte) 0);
			BaseIO.writeLong("reqCityOwnerRoleCampaignInfo", roleId2);
		}
		// The buffer is copied out before the stream is closed, then queued as packet 4930.
		byte[] data = BaseIO.dos2DataArray("reqCityOwnerRoleCampaignInfo");
		BaseIO.closeDos("reqCityOwnerRoleCampaignInfo");
		PacketBuffer.addSendPacket((short) 4930, data);
	}

	public static void reqCityOwnerRoleCampaignInfo(String dis) {
		UtilAPI.isTip = false;
		// A leading 1 marks failure, and no more of the reply is read; the election screen below
		// is still switched.
		if (BaseIO.readByte(dis) == 1) {
			//失败
		} else {
			// A second flag of 1 means the reply carries city base info instead of campaign role
			// info.
			if(BaseIO.readByte(dis)==1)
			{
				valneRen.data.City.loadCityBaseInfo(dis);
			}
			else
			{
				if (campaignStatus == 0) {
					flushCampaignRoleInfo(CompType, dis);
				} else {
					// While a campaign is running, role info goes into slot CompType only when
					// getReqDataorRepain returns 1; otherwise it fills slot 1.
					if (getReqDataorRepain() == 1) {
						flushCampaignRoleInfo(CompType, dis);
					}
					else {
						flushCampaignRoleInfo(1, dis);
					}
				}
			}
		}
		// Election screen changes only for campaign states 0 and 1; in state 1 it happens only
		// when the reply was not a data refresh.
		if(campaignStatus == 0)
		{
			electionStatus = 52;
			initElectionerCheck();
		}
		else if(campaignStatus == 1)
		{
			if(getReqDataorRepain() != 1)
			{
				electionStatus = 18;
				initElectionerCheck();
			}
		}
		isReqCompList = false;
		isReqPoint = false;
	}
	static byte electionStatus;
	static String[] campaignerName;
	static short[] campaignerHeadIds;
	static byte[] campaignerLevel;
	static short[] campaignerDuty;
	static String[] prepareRoleNames;
	static short[] prepareRoleHeadIds;
	static byte[] prepareRoleLevels;
	static short[] prepareRolesupporterNums;
	static int []prepareCorpsSoAmounts;
	static String[] battleRoleNames;
	static short[] battleRoleHeadIds;
	static byte[] battleRoleLevels;
	static long[] battleFightId;
	static long[] battleScores;
	static boolean[] battleIsOvers;
	static short[] battleCorpsNums;
	static int[] battleCityDefs;
	static int[] battleCitySoNums;

	private static void flushCampaignRoleList(String dis) {

		short len = 0;
		byte listType = BaseIO.readByte(dis);
		if (listType == 0) {
			len = BaseIO.readShort(dis);
			campaignerName = new String[len];
			campaignerHeadIds = new short[len];
			campaignerLevel = new byte[len];
			campaignerDuty = new short[len];
			for (int i = 0; i < len; i++) {
				campaignerName[i] = BaseIO.readUTF(dis);
				campaignerHeadIds[i] = BaseIO.readShort(dis);
				campaignerLevel[i] = BaseIO.readByte(dis);
				campaignerDuty[i] = BaseIO.readShort(dis);
			}
		} else if (listType == 1) {
			len = BaseIO.readShort(dis);
			prepareRoleNames = new String[len];
			prepareRoleHeadIds = new short[len];
			prepareRoleLevels = new byte[len];
			prepareRolesupporterNums = new short[len];
			prepareCorpsSoAmounts = new int[len];
			for (int i = 0; i < len; i++) {
				prepareRoleNames[i] = BaseIO.readUTF(dis);
				prepareRoleHeadIds[i] = BaseIO.readShort(dis);
				prepareRoleLevels[i] = BaseIO.readByte(dis);
				prepareRolesupporterNums[i] = BaseIO.readShort(dis);
				prepareCorpsSoAmounts[i] = BaseIO.readInt(dis);
			}
		} else if (listType == 2) {
			len = BaseIO.readShort(dis);
			battleRoleNames = new String[len];
			battleRoleHeadIds = new short[len];
			battleRoleLevels = new byte[len];
			battleFightId = new long[len];
			battleScores = new long[len];
			battleIsOvers = new boolean[len];
			battleCorpsNums = new short[len];
			battleCityDefs = new int[len];
			battleCitySoNums = new int[len];
			for (int i = 0; i < len; i++) {
				battleRoleNames[i] = BaseIO.readUTF(dis);
				battleRoleHeadIds[i] = BaseIO.readShort(dis);
				battleRoleLevels[i] = BaseIO.readByte(dis);
				battleFightId[i] = BaseIO.readLong(dis);
				battleScores[i] = BaseIO.readLong(dis);
				battleIsOvers[i] = BaseIO.readBoolean(dis);
				// Corps count, city defence and soldier count are sent only for battles that are
				// not over; finished entries leave those three slots at zero.
				if (!battleIsOvers[i]) {
					battleCorpsNums[i] = BaseIO.readShort(dis);
					battleCityDefs[i] = BaseIO.readInt(dis);
					battleCitySoNums[i] = BaseIO.readInt(dis);
				}
			}
		}

		// Count takes the length of whichever list was read; an unknown listType leaves it at 0.
		Count = len;
		if (listType == 0) {
			// This reads campaignSelfStatus, so flushCampaignRoleInfo must have run before a
			// type-0 list arrives, or the array is null here.
			if (campaignSelfStatus[0] == 0) {
				electionStatus = 4;
				initComptionerList(len);
			} else if (campaignSelfStatus[0] == 1) {
				electionStatus = 6;
				initSupportSB();
			}
		} else if (listType == 1) {
			// For the prepare list, self state 0 maps to access state 1 and state 1 maps to 2;
			// other states leave AccessRoleState unchanged.
			if(selfCampaignState==0)
			{
				AccessRoleState = 1;
			}
			else if(selfCampaignState==1)
			{
				AccessRoleState = 2;
			}
		}
	}

	public static void reqCityOwnerCampaignRoleList(long roleId, String kingName) {
		BaseIO.openDos("reqCityOwnerCampaignRoleList");
		if (kingName != null) {
			BaseIO.writeByte("reqCityOwnerCampaignRoleList", (byte) 1);
			BaseIO.writeUTF("reqCityOwnerCampaignRoleList", kingName);
		} else {
			BaseIO.writeByte("reqCityOwnerCampaignRoleList", (byte) 0);
			BaseIO.writeLong("reqCityOwnerCampaignRoleList", roleId);
		}
		byte[] data = BaseIO.dos2DataArray("reqCityOwnerCampaignRoleList");
		BaseIO.closeDos("reqCityOwnerCampaignRoleList");
		PacketBuffer.addSendPacket((short) 4932, data);
	}

	public static void reqCityOwnerCampaignRoleListResult(String dis) {
		if(BaseIO.readByte(dis)==1)
		{
			valneRen.data.City.loadCityBaseInfo(dis);
		}
		else
		{
			// Campaign info is read before the role list because both come from the same stream in
			// that order.
			flushCampaignInfo(dis);
			flushCampaignRoleList(dis);
		}
		isReqPoint = false;
		UtilAPI.isTip = false;
		
	}

	static boolean isReqCompList;
	
}
