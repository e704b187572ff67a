package valneRen.game;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;

/**
 * Client side of the city request/response exchanges. Each req* method frames one request packet,
 * and each *Result method parses the reply in the exact field order it was written in. The static
 * fields hold state shared with the campaign and collection screens.
 */
public class CityManager {

	static int CountryCResu;
	static int CurCollectNum;
	static int MaxCollectNum;
	static long CurCoin;
	static long MaxCoin;
	static long CurFood;
	static long MaxFood;
	static int statusCity;
	static long campaignTime;
	static short campaignNum;
	static String campaign_cityOwner;
	static int status;
	static int visCityCorpsSoAmount;
	static int visCityDef;
	public static boolean isReqPoint;
	static int selfCampaignState;
	static long City_ID;
	static byte electionStatus;
	static boolean yielSuccess;
	static int STATUS_QUITTIP;
	static int campaignStatus;
	static long cityId;
	static String CountryResultStr;
	static String City_Name;
	static boolean isReport;
	static boolean isCountryCoolectSuc;

	public static void reqCityFiefExpelResult(String content) {
		UtilAPI.isTip = false;
		// Only states 0 through -6 produce a tip. Any other value shows nothing but still clears
		// the request flag on RoleManager.
		byte state = BaseIO.readByte(content);
		if (state == 0) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(305, "di_提示驱逐封地", null));
		} else if (state == -1) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(312, "di_提示分配封地", null));
		} else if (state == -2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(307, "di_提示没有权限", null));
		} else if (state == -3) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(313, "di_提示空闲封地", null));
		} else if (state == -4) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null));
		} else if (state == -5) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(315, "di_提示基地驱逐", null));
		} else if (state == -6) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(316, "di_提示无驱逐令", null));
		}
		// This clears RoleManager's flag, not the isReqPoint field of this class.
		RoleManager.isReqPoint = false;
	}

	static void reqCityTraitInfo(long cid, String cName) {
		// Every request method follows the same layout. A flag byte of 1 is followed by the name
		// in UTF, and a flag byte of 0 is followed by the numeric id. The name wins whenever it is
		// non-null, and cid is then ignored.
		BaseIO.openDos("reqCityTraitInfo");
		if (cName != null) {
			BaseIO.writeByte("reqCityTraitInfo", (byte) 1);
			BaseIO.writeUTF("reqCityTraitInfo", cName);
		} else {
			BaseIO.writeByte("reqCityTraitInfo", (byte) 0);
			BaseIO.writeLong("reqCityTraitInfo", cid);
		}

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityTraitInfo");
		BaseIO.closeDos("reqCityTraitInfo");
		PacketBuffer.addSendPacket((short) 4898, sendBytes);
	}

	public static void reqCityTraitInfoResult(String content) {
		byte status = BaseIO.readByte(content);

		// Trait data follows only on status 0. On any other status the reply is ignored and no tip
		// is shown.
		if (status == 0) {
			resetCityTraitInfo(content);
		}

	}

	static void resetCityTraitInfo(String content) {
		long id = BaseIO.readLong(content);
		// The read order here must match the server's layout exactly: id, level, four ints, type,
		// then effect.
		byte level = BaseIO.readByte(content);
		int nextCoinNeed = BaseIO.readInt(content);
		int nextFoodNeed = BaseIO.readInt(content);
		int nextTimeNeed = BaseIO.readInt(content);
		int upgradeToTime = BaseIO.readInt(content);

		byte traitType = BaseIO.readByte(content);
		int traitEffect = BaseIO.readInt(content);

		valneRen.data.City.setTraitEffectLevel(id, level);
		valneRen.data.City.setTraitEffectNextCoinNeed(id, nextCoinNeed);
		valneRen.data.City.setTraitEffectNextFoodNeed(id, nextFoodNeed);
		valneRen.data.City.setTraitEffectNextTimeNeed(id, nextTimeNeed);
		valneRen.data.City.setTraitEffectUpgradeToTime(id, upgradeToTime);

		valneRen.data.City.setTraitType(id, traitType);
		valneRen.data.City.setTraitEffect(id, traitEffect);
	}

	static void reqCityTraitLevelUp(long cid, String cName) {
		BaseIO.openDos("reqCityTraitLevelUp");
		if (cName != null) {
			BaseIO.writeByte("reqCityTraitLevelUp", (byte) 1);
			BaseIO.writeUTF("reqCityTraitLevelUp", cName);
		} else {
			BaseIO.writeByte("reqCityTraitLevelUp", (byte) 0);
			BaseIO.writeLong("reqCityTraitLevelUp", cid);
		}

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityTraitLevelUp");
		BaseIO.closeDos("reqCityTraitLevelUp");
		PacketBuffer.addSendPacket((short) 4900, sendBytes);
	}

	public static void reqCityTraitLevelUpResult(String content) {
		byte status = BaseIO.readByte(content);

		if (status == 0) {
			// The outer byte gates the whole reply. The inner byte carries the level-up result,
			// and trait data follows only when the inner byte is 0.
			status = BaseIO.readByte(content);

			if (status == 0) {
				resetCityTraitInfo(content);
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(317, "di_提示请求成功", null));
				RoleManager.IncreaseTalent = true;
			} else if (status == -4) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null));
			} else if (status == -5) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(302, "di_提示粮食不够", null));
			} else if (status == -1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(318, "di_提示天赋升级", null));
			} else if (status == -2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(319, "di_提示天赋最值", null));
			} else if (status == -3) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null));
			}
		}
	}

	static void reqCityResetTax(long cid, String cName, int taxRate) {
		BaseIO.openDos("reqCityResetTax");
		if (cName != null) {
			BaseIO.writeByte("reqCityResetTax", (byte) 1);
			BaseIO.writeUTF("reqCityResetTax", cName);
		} else {
			BaseIO.writeByte("reqCityResetTax", (byte) 0);
			BaseIO.writeLong("reqCityResetTax", cid);
		}
		// The tax rate is sent as a full int after the city identifier.
		BaseIO.writeInt("reqCityResetTax", taxRate);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCityResetTax");
		BaseIO.closeDos("reqCityResetTax");
		PacketBuffer.addSendPacket((short) 4902, sendBytes);
	}

	public static void reqCityResetTaxResult(String content) {
		UtilAPI.isTip = false;
		byte status = BaseIO.readByte(content);

		if (status == 0) {
			long id = BaseIO.readLong(content);
			int rate = BaseIO.readInt(content);
			valneRen.data.City.setTaxRate(id, rate);
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(320, "di_提示调整成功", null));
			RoleManager.RateFlag = true;
		} else if (status == 1) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(137, "di_提示没有城池", null));
		} else if (status == 2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(307, "di_提示没有权限", null));
		}
	}

	static void reqCityChangeShowResidePermission(long cid, String cName, int permission) {
		BaseIO.openDos("reqCityChangeShowResidePermission");
		if (cName != null) {
			BaseIO.writeByte("reqCityChangeShowResidePermission", (byte) 1);
			BaseIO.writeUTF("reqCityChangeShowResidePermission", cName);
		} else {
			BaseIO.writeByte("reqCityChangeShowResidePermission", (byte) 0);
			BaseIO.writeLong("reqCityChangeShowResidePermission", cid);
		}

		// The permission is truncated to a byte, so only values from -128 to 127 reach the server
		// unchanged.
		BaseIO.writeByte("reqCityChangeShowResidePermission", (byte) permission);

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityChangeShowResidePermission");
		BaseIO.closeDos("reqCityChangeShowResidePermission");
		PacketBuffer.addSendPacket((short) 4907, sendBytes);
	}

	public static void reqCityChangeShowResidePermissionResult(String content) {
		byte status = BaseIO.readByte(content);
		UtilAPI.setIsTip(false);

		if (status == 0) {
			long cityId = BaseIO.readLong(content);
			byte value = BaseIO.readByte(content);
			valneRen.data.City.setShowResidePermission(cityId, value);
			RoleManager.isTaxSuccess = true;
			// After storing the server's value, this also writes RoleManager.TaxButton for
			// RoleManager.city_sel. When both refer to the same city, the local button value is
			// the one that remains.
			valneRen.data.City.setShowResidePermission(RoleManager.city_sel, RoleManager.TaxButton);
		}
	}

	static void reqCityYield(long cid, String cName, long oid, String oName) {
		BaseIO.openDos("reqCityYield");
		if (cName != null) {
			BaseIO.writeByte("reqCityYield", (byte) 1);
			BaseIO.writeUTF("reqCityYield", cName);
		} else {
			BaseIO.writeByte("reqCityYield", (byte) 0);
			BaseIO.writeLong("reqCityYield", cid);
		}
		if (oName != null) {
			BaseIO.writeByte("reqCityYield", (byte) 1);
			BaseIO.writeUTF("reqCityYield", oName);
		} else {
			BaseIO.writeByte("reqCityYield", (byte) 0);
			BaseIO.writeLong("reqCityYield", oid);
		}

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityYield");
		BaseIO.closeDos("reqCityYield");
		PacketBuffer.addSendPacket((short) 4909, sendBytes);
	}

	public static void reqCityYield(String content) {
		UtilAPI.isTip = false;
		byte state = BaseIO.readByte(content);
		// Base info is parsed before the state is checked, so the reply always carries a city
		// block, whatever the state.
		valneRen.data.City.loadCityBaseInfo(content);
		if (state == -4) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2129, "di_没有指定君主", null));
		} else if (state == 1) {
			// Success switches the page into the quit-tip status. If the active nickname equals
			// the warlord title, the nickname is also cleared, since that title no longer applies.
			yielSuccess = true;
			status = STATUS_QUITTIP;
			if (MineAchieve.NICKNAME_TILE != null) {
				if (MineAchieve.USING_NICKNAMES.equals(SentenceExtraction.getSentenceByTitle(2268, "di_军阀", null))) {
					MineAchieve.USING_NICKNAMES = "";
				}
			}
			// The success text ends with RoleManager.CityInput[0], taken from the input field and
			// not from the reply.
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(322, "di_提示让贤成功", null) + RoleManager.CityInput[0], 1);
		} else if (state == -2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(307, "di_提示没有权限", null));
		} else if (state == -5) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(321, "di_提示指定自己", null));
		} else if (state == -3) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null));
		} else if (state == -6) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(323, "di_提示都城让贤", null));
		}
	}

	static void reqCityCollection(long cid, String cityName, byte levey) {
		BaseIO.openDos("reqCityCollection");
		if (cityName != null) {
			BaseIO.writeByte("reqCityCollection", (byte) 1);
			BaseIO.writeUTF("reqCityCollection", cityName);
		} else {
			BaseIO.writeByte("reqCityCollection", (byte) 0);
			BaseIO.writeLong("reqCityCollection", cid);
		}
		BaseIO.writeByte("reqCityCollection", levey);

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityCollection");
		BaseIO.closeDos("reqCityCollection");
		PacketBuffer.addSendPacket((short) 4912, sendBytes);
	}

	public static void reqCityCollectionResult(String content) {
		UtilAPI.isTip = false;
		boolean result = BaseIO.readBoolean(content);
		String msg = BaseIO.readUTF(content);
		byte status = BaseIO.readByte(content);
		byte load = BaseIO.readByte(content);
		// When load is 1, a full city info block replaces the coin and food pair. The tip or exam
		// handling still runs afterwards.
		if (load == 1) {
			valneRen.data.City.loadCityBaseInfo(content);
		} else {
			Role.setCoin(BaseIO.readLong(content));
			Role.setFood(BaseIO.readLong(content));
		}
		// Status 1 only shows the message as a tip. Any other status passes the message to the
		// exam view, with result deciding success or failure.
		if (status == 1) {
			UtilAPI.initComTip(msg);
		} else {
			if (result) {
				RoleManager.Exam_String = msg;
				RoleManager.isExamSuccess = true;
				RoleManager.initExamCity();
			} else {
				RoleManager.isExamSuccess = false;
				RoleManager.Exam_String = msg;
				RoleManager.initExamCity();
			}
		}
	}

	static void reqCityCountryCollectInfo(long cid, String cName) {
		BaseIO.openDos("reqCityCountryCollectInfo");
		if (cName != null) {
			BaseIO.writeByte("reqCityCountryCollectInfo", (byte) 1);
			BaseIO.writeUTF("reqCityCountryCollectInfo", cName);
		} else {
			BaseIO.writeByte("reqCityCountryCollectInfo", (byte) 0);
			BaseIO.writeLong("reqCityCountryCollectInfo", cid);
		}

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityCountryCollectInfo");
		BaseIO.closeDos("reqCityCountryCollectInfo");
		PacketBuffer.addSendPacket((short) 4914, sendBytes);
	}

	public static void reqCityCountryCollectInfoResult(String content) {
		UtilAPI.isTip = false;
		byte load = BaseIO.readByte(content);
		if (load == 1) {
			valneRen.data.City.loadCityBaseInfo(content);
		} else {
			// The counts arrive as bytes and widen to int, so values above 127 would come through
			// negative.
			byte CountryCoolectT = BaseIO.readByte(content);
			byte CurCollectNumt = BaseIO.readByte(content);
			byte MaxCollectNumt = BaseIO.readByte(content);
			long CurCoinT = BaseIO.readLong(content);
			long MaxCoinT = BaseIO.readLong(content);
			long CurFoodT = BaseIO.readLong(content);
			long MaxFoodt = BaseIO.readLong(content);

			CountryCResu = CountryCoolectT;
			CurCollectNum = CurCollectNumt;
			MaxCollectNum = MaxCollectNumt;
			CurCoin = CurCoinT;
			MaxCoin = MaxCoinT;
			CurFood = CurFoodT;
			MaxFood = MaxFoodt;
			// Status 10 selects the country-collection view, which initCountrycoolce builds from
			// the values just stored.
			statusCity = 10;
			initCountrycoolce();
		}
	}

	static void reqCityCountryCollect(long cid, String cName) {
		BaseIO.openDos("reqCityCountryCollect");
		if (cName != null) {
			BaseIO.writeByte("reqCityCountryCollect", (byte) 1);
			BaseIO.writeUTF("reqCityCountryCollect", cName);
		} else {
			BaseIO.writeByte("reqCityCountryCollect", (byte) 0);
			BaseIO.writeLong("reqCityCountryCollect", cid);
		}

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityCountryCollect");
		BaseIO.closeDos("reqCityCountryCollect");
		PacketBuffer.addSendPacket((short) 4916, sendBytes);
	}

	public static void reqCityCountryCollectResult(String content) {
		boolean result = BaseIO.readBoolean(content);
		String msg = BaseIO.readUTF(content);

		byte load = BaseIO.readByte(content);
		if (load == 1) {
			valneRen.data.City.loadCityBaseInfo(content);
		} else {
			Role.setCoin(BaseIO.readLong(content));
			Role.setFood(BaseIO.readLong(content));
			// Without a city block, the reply carries role coin and food first, then country coin
			// and food, in that order.
			Country.setCountryCoin(BaseIO.readLong(content));
			Country.setCountryFood(BaseIO.readLong(content));
		}
		isCountryCoolectSuc = result;
		CountryResultStr = msg;
		// A null message falls back to a generic success or failure sentence chosen by result. An
		// empty message is kept as it is.
		if (msg == null) {
			if (result) {
				CountryResultStr = SentenceExtraction.getSentenceByTitle(324, "di_提示征收成功", null);
			} else {
				CountryResultStr = SentenceExtraction.getSentenceByTitle(325, "di_提示征收失败", null);
			}
		}
	}

	static void runCampaign() {
		if (campaignStatus == -1) {
			return;
		}

		// A deadline of zero or less means no refresh is pending. This also stops runCampaign from
		// sending requests before any campaign info has arrived.
		if (campaignTime <= 0) {
			return;
		}

		// The deadline is cleared after the request is queued, so the refresh fires once per
		// deadline. The new reply sets the next deadline through flushCampaignInfo.
		if (campaignTime <= PageMain.getCurTime()) {
			reqCityOwnerCampaignInfo(cityId, null);
			campaignTime = 0;
		}

	}

	static long getCampaignRemainTime() {
		// This never goes below zero, so a passed deadline shows as 0 and not as a negative count.
		long time = campaignTime - PageMain.getCurTime();
		if (time < 0)
			time = 0;
		return time;
	}

	static void reqCityOwnerCampaignInfo(long id, String city) {
		BaseIO.openDos("reqCityOwnerCampaignInfo");
		if (city != null) {
			BaseIO.writeByte("reqCityOwnerCampaignInfo", (byte) 1);
			BaseIO.writeUTF("reqCityOwnerCampaignInfo", city);
		} else {
			BaseIO.writeByte("reqCityOwnerCampaignInfo", (byte) 0);
			BaseIO.writeLong("reqCityOwnerCampaignInfo", id);
		}

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityOwnerCampaignInfo");
		BaseIO.closeDos("reqCityOwnerCampaignInfo");
		PacketBuffer.addSendPacket((short) 4928, sendBytes);
	}

	public static void reqCityOwnerCampaignInfoResult(String content) {
		byte load = BaseIO.readByte(content);
		if (load == 1) {
			valneRen.data.City.loadCityBaseInfo(content);
		} else {
			flushCampaignInfo(content);
		}

	}

	private static void flushCampaignInfo(String content) {
		long nt = PageMain.getCurTime();
		long cid = BaseIO.readLong(content);
		// A reply for any city other than City_ID is dropped before its status is read. The
		// remaining fields stay unread, and the campaign state for the current city is left
		// unchanged.
		if (City_ID != cid) {
			return;
		}
		campaignStatus = BaseIO.readByte(content);
		if (campaignStatus == 0) {
			campaign_cityOwner = BaseIO.readUTF(content);
			// The server sends a relative remaining time as an int. It is turned into an absolute
			// deadline against the clock sampled at method entry. For example, 30000 received at
			// time 1000000 gives a deadline of 1030000.
			campaignTime = (long) BaseIO.readInt(content) + nt;
			campaignNum = BaseIO.readShort(content);

			flushCampaignRoleInfo(0, content);

		} else if (campaignStatus == 1) {
			selfCampaignState = BaseIO.readByte(content);
			campaignTime = (long) BaseIO.readInt(content) + nt;
			visCityCorpsSoAmount = BaseIO.readInt(content);
			visCityDef = BaseIO.readInt(content);

		} else if (campaignStatus == 2) {
			selfCampaignState = BaseIO.readByte(content);
			// Status 2 gets an extra 2000 on its deadline. runCampaign therefore re-requests a
			// little later than the server's stated remaining time.
			campaignTime = (long) BaseIO.readInt(content) + nt + 2000;
		}
		// This is the second pass over campaignStatus, after all fields of the reply have been
		// read. Any other status value leaves statusCity and electionStatus as they were but still
		// clears isReqPoint and the tip flag.
		if (campaignStatus == 0) {
			statusCity = 12;
			electionStatus = 0;
			initElection(City_Name);
		} else if (campaignStatus == 1) {
			statusCity = 12;
			electionStatus = 12;
			initElection(City_Name);
		} else if (campaignStatus == 2) {
			statusCity = 12;
			electionStatus = 22;
			initElection(City_Name);
		}
		isReqPoint = false;
		UtilAPI.isTip = false;
	}

	static void reqCityOwnerCampaignCtrl(long cid, String cName, long cityid, String cityName, int ctrl) {
		BaseIO.openDos("reqCityOwnerCampaignCtrl");
		if (cName != null) {
			BaseIO.writeByte("reqCityOwnerCampaignCtrl", (byte) 1);
			BaseIO.writeUTF("reqCityOwnerCampaignCtrl", cName);
		} else {
			BaseIO.writeByte("reqCityOwnerCampaignCtrl", (byte) 0);
			BaseIO.writeLong("reqCityOwnerCampaignCtrl", cid);
		}
		if (cityName != null) {
			BaseIO.writeByte("reqCityOwnerCampaignCtrl", (byte) 1);
			BaseIO.writeUTF("reqCityOwnerCampaignCtrl", cityName);
		} else {
			BaseIO.writeByte("reqCityOwnerCampaignCtrl", (byte) 0);
			BaseIO.writeLong("reqCityOwnerCampaignCtrl", cityid);
		}

		BaseIO.writeByte("reqCityOwnerCampaignCtrl", (byte) ctrl);

		byte[] sendBytes = BaseIO.dos2DataArray("reqCityOwnerCampaignCtrl");
		BaseIO.closeDos("reqCityOwnerCampaignCtrl");
		PacketBuffer.addSendPacket((short) 4934, sendBytes);
	}

	public static void reqCityOwnerCampaignCtrlResult(String content) {
		UtilAPI.isTip = false;
		byte load = BaseIO.readByte(content);
		if (load == 1) {
			valneRen.data.City.loadCityBaseInfo(content);
		} else {
			// result flag is read but not used
			BaseIO.readBoolean(content);
			String msg = BaseIO.readUTF(content);
			flushCampaignInfo(content);
			isReport = false;
			// This runs after flushCampaignInfo, so it overrides the electionStatus that method
			// set from the campaign status.
			electionStatus = 54;
			initCommonTip(msg);
		}
	}
}
