package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class CountryManager {
	public static boolean isReqPoint = false;
	public static boolean isReqWalker = false;
	static String[] dutyNames1;
	static String[][] dutyNames2;//官员待显示内容
	//各级官员职位id
	static short[][] dutyTypes;
	static String[][] dutyRoleNames;
	static byte[][] dutyRoleLevels;
	static byte[] dutyMaxPeople;
	static int pointDuty_sel;

	// 流浪武将
	static short[] page_VagrantList;
	static String[] vagrant_RoleNames;
	static byte[] vagrant_RoleSexs;
	static byte[] vagrant_RoleLevels;
	
	static String donateIllu;
	static String curWantAssignRoleName;
	static long wantAssignCoin;
	static long wantAssignFood;

	// 申请结盟
	static short[][] page_Alliance;
	static String[][] alliance_CountryNames;
	static String[][] alliance_CountryFlags;
	static String[][] alliance_KingNames;
	static short[][] alliance_CityNums;
	static long[][] alliance_CountryId;
	static byte[][] alliance_KingLevel;

	static byte memberStatus;
	static byte storeStatus;
	
	static int BOX_W = UtilAPI.ComSecondUI_W - 10;
	static int BH = UtilAPI.getButtonHeight(8);
	
	static int ReqJoinType;

	static int FontH;
	
	static void reqCountryReqJoinCtrl(int type, long id, String name, int status) {
		setReqJoinType(type);
		BaseIO.openDos("reqCountryReqJoinCtrl");
		BaseIO.writeByte("reqCountryReqJoinCtrl", (byte) type);
		if (name == null) {
			BaseIO.writeByte("reqCountryReqJoinCtrl", (byte) 0);
			BaseIO.writeLong("reqCountryReqJoinCtrl", id);
		} else {
			BaseIO.writeByte("reqCountryReqJoinCtrl", (byte) 1);
			BaseIO.writeUTF("reqCountryReqJoinCtrl", name);
		}
		BaseIO.writeShort("reqCountryReqJoinCtrl", (short) status);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryReqJoinCtrl");
		BaseIO.closeDos("reqCountryReqJoinCtrl");
		PacketBuffer.addSendPacket((short) 5140,
				sendBytes);
	}

	public static void reqCountryReqJoinCtrlResult(String data) {
		byte type = BaseIO.readByte(data);
		byte result = BaseIO.readByte(data);
		String title;
		if (result == 0) {
			// 刷新加入申请的人员列表
			flushCountryReqJoinList(data);
			UtilAPI.setIsTip(false);
		} else {
			title = SentenceExtraction.getSentenceByTitle(543,
					"di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u5728",
					(String[][]) null);
			UtilAPI.initComTip(title);
		}
		// The reply's type is checked apart from the result, so a type of 0 switches to the plain
		// member menu even when the result reported a missing country.
		if (type == 0) {
			// 返回类型为0则直接成为普通成员
			memberStatus = 0;
			initMemberMainMenu();
			UIHandler.isDrawAlph = true;

		} else {
			// ReqJoinType is the type recorded when the request was sent, so it selects the
			// failure text even if the reply's own type differs; 0 and 1 are batch approve and
			// delete, 2 and 3 single approve and delete.
			if (ReqJoinType == 0) {
				String muliti = SentenceExtraction
						.getSentenceByTitle(
								560,
								"di_\u63d0\u793a\u6279\u51c6\u5931\u8d25",
								(String[][]) null);
				UtilAPI.initComTip(muliti);
			} else if (ReqJoinType == 1) {
				String muliti = SentenceExtraction
						.getSentenceByTitle(
								561,
								"di_\u63d0\u793a\u5220\u9664\u5931\u8d25",
								(String[][]) null);
				UtilAPI.initComTip(muliti);
			} else if (ReqJoinType == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(562,"di_\u63d0\u793a\u5355\u4f53\u6279\u51c6",(String[][]) null));
			} else if (ReqJoinType == 3) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(563,"di_\u63d0\u793a\u5355\u4f53\u5220\u9664",(String[][]) null));
			} else {
				String muliti = SentenceExtraction
						.getSentenceByTitle(
								558,
								"di_\u63d0\u793a\u64cd\u4f5c\u5931\u8d25",
								(String[][]) null);
				UtilAPI.initComTip(muliti);
			}
		}
	}


	static void destroyDuty() {
		dutyNames1 = null;
		dutyNames2 = null;
		dutyTypes = null;
		dutyRoleNames = null;
		dutyRoleLevels = null;
	}

	static void reqCountryDutyList() {
		// The duty list request has a one-byte body of 0.
		byte[] sendBytes = new byte[] { 0 };
		PacketBuffer.addSendPacket((short) 5142, sendBytes);
	}

	public static void reqCountryDutyListResult(String data) {
		byte type = BaseIO.readByte(data);
		if (type == 0) {
			byte count = BaseIO.readByte(data);
			// The count byte is signed, so a value above 127 arrives negative and array creation
			// fails; every per-duty array shares this length.
			dutyNames1 = new String[count];
			dutyMaxPeople = new byte[count];
			dutyNames2 = new String[count][];
			dutyTypes = new short[count][];
			dutyRoleNames = new String[count][];
			dutyRoleLevels = new byte[count][];
			for (int i = 0; i < count; i++) {
				dutyNames1[i] = BaseIO.readUTF(data);
				dutyMaxPeople[i] = BaseIO.readByte(data);
				byte tyeCount = BaseIO.readByte(data);
				dutyNames2[i] = new String[tyeCount];
				dutyTypes[i] = new short[tyeCount];
				dutyRoleNames[i] = new String[tyeCount];
				dutyRoleLevels[i] = new byte[tyeCount];
				for (int j = 0; j < tyeCount; j++) {
					dutyTypes[i][j] = BaseIO.readShort(data);
					dutyNames2[i][j] = BaseIO.readUTF(data);
					// A zero flag means the post is filled and a name and level follow; any other
					// value leaves the name null and the level 0 for a vacant post.
					byte isNull = BaseIO.readByte(data);
					if (isNull == 0) {
						dutyRoleNames[i][j] = BaseIO.readUTF(data);
						dutyRoleLevels[i][j] = BaseIO.readByte(data);
					}
				}
			}
			ItemList.delAllItem("point");
			if (dutyNames1 != null) {
				for (int i = 0; i < dutyNames1.length; i++) {
					ItemList.addItem("point", FontH );
				}
			}
			ItemList.destroy("dutymana");
			if(ItemList.newItemList("dutymana", new short[] {
					(short) (UtilAPI.ComSecondUI_X+5),// 横坐标
					(short) (UtilAPI.ComSecondUI_CONTENT_Y+5),
					(short) (UtilAPI.ComSecondUI_W - 15),
					(short) (UtilAPI.ComSecondUI_CONTENT_H - 15-BH) })==0)
			{
				// Only the sub-duties of the currently selected top duty get rows in "dutymana";
				// if the server returns fewer duties than before, pointDuty_sel can index past the
				// new array.
				if(dutyTypes != null && dutyTypes[pointDuty_sel]!= null){
					for (int i = 0; i < dutyTypes[pointDuty_sel].length; i++) {
						ItemList.addItem("dutymana", FontH +6);
					}
				}
			}
		}
		// Cleared after any reply, including a non-zero type, so the screen can send a new
		// request.
		isReqPoint = false;
	}

	static void reqCountryDutyCtrl(int type, long id, String name) {
		// This packet reuses the stream key "reqCountryReqJoinCtrl"; since it is opened and closed
		// within this call, it must not run while another request holds that key open.
		BaseIO.openDos("reqCountryReqJoinCtrl");
		BaseIO.writeShort("reqCountryReqJoinCtrl", (short) type);
		if (name == null) {
			BaseIO.writeByte("reqCountryReqJoinCtrl", (byte) 0);
			BaseIO.writeLong("reqCountryReqJoinCtrl", id);
		} else {
			BaseIO.writeByte("reqCountryReqJoinCtrl", (byte) 1);
			BaseIO.writeUTF("reqCountryReqJoinCtrl", name);
		}
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryReqJoinCtrl");
		BaseIO.closeDos("reqCountryReqJoinCtrl");
		PacketBuffer.addSendPacket((short) 5144, sendBytes);
	}

	public static void reqCountryDutyCtrlResult(String data) {
		byte result = BaseIO.readByte(data);
		String muliti = "";
		if (result == 0) {
			short type = BaseIO.readShort(data);
			String name;
			// The inner break only leaves the current top duty, so the same type is searched for
			// again in later groups; a type listed twice would read the name and level twice and
			// misalign the stream.
			for (int i = 0; i < dutyTypes.length; i++) {
				for (int j = 0; j < dutyTypes[i].length; j++) {
					if (type == dutyTypes[i][j]) {
						name = BaseIO.readUTF(data);
						// An empty name from the server means the post is now vacant and is stored
						// as null, matching how the list reply leaves unfilled posts null.
						dutyRoleNames[i][j] = name.equals("") ? null : name;
						dutyRoleLevels[i][j] = BaseIO.readByte(data);
						// 找到后跳到下一级职位
						break;
					}
				}
			}
			UtilAPI.setIsTip(false);
		} else {
			if (result == -1) {
				muliti = SentenceExtraction.getSentenceByTitle(307,
						"di_\u63d0\u793a\u6ca1\u6709\u6743\u9650",
						(String[][]) null);
			} else if (result == -2) {
				muliti = SentenceExtraction.getSentenceByTitle(564,
						"di_\u63d0\u793a\u804c\u4f4d\u5df2\u6ee1",
						(String[][]) null);
			} else if (result == -3) {
				muliti = SentenceExtraction.getSentenceByTitle(558,
						"di_\u63d0\u793a\u64cd\u4f5c\u5931\u8d25",
						(String[][]) null);
			} else if (result == -10) {
				muliti = SentenceExtraction.getSentenceByTitle(543,
						"di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u5728",
						(String[][]) null);
			}
			// A result code not listed here leaves the tip text empty.
			UtilAPI.initComTip(muliti);
		}

	}

	static void destroyVagrantList() {// vagrant
		page_VagrantList = null;
		vagrant_RoleNames = null;
		vagrant_RoleSexs = null;
		vagrant_RoleLevels = null;
	}

	static void reqCountryVagrantList(int pageNum) {
		BaseIO.openDos("reqCountryVagrantList");
		BaseIO.writeShort("reqCountryVagrantList", (short) pageNum);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryVagrantList");
		BaseIO.closeDos("reqCountryVagrantList");
		PacketBuffer.addSendPacket((short) 5146, sendBytes);
	}

	public static void reqCountryVagrantListResult(String data) {
		byte type = BaseIO.readByte(data);
		if (type == 0) {
			flushCountryVagrantList(data);
		}
		isReqWalker = false;
	}

	static void flushCountryVagrantList(String data) {
		// Holds two shorts read in order from the reply, ahead of the entry count.
		page_VagrantList = new short[2];
		page_VagrantList[0] = BaseIO.readShort(data);
		page_VagrantList[1] = BaseIO.readShort(data);
		byte num = BaseIO.readByte(data);
		vagrant_RoleNames = new String[num];
		vagrant_RoleSexs = new byte[num];
		vagrant_RoleLevels = new byte[num];
		for (int i = 0; i < num; i++) {
			vagrant_RoleNames[i] = BaseIO.readUTF(data);
			vagrant_RoleSexs[i] = BaseIO.readByte(data);
			vagrant_RoleLevels[i] = BaseIO.readByte(data);
		}
		// Clears the pending flag here as well, since this method is also reached from the vagrant
		// set reply, not only from the list reply.
		isReqWalker = false;
		ItemList.delAllItem("walker");
		// One list row per vagrant, each FontH + 6 high; a count of zero leaves "walker" empty.
		for (int i = 0; i < vagrant_RoleNames.length; i++) {
			ItemList.addItem("walker", FontH + 6);
		}
	}

	static void reqCountryVagrantSet(int rangeType, long id, String name,
			int duty, int refuseToadd, int refuseMove, int noPet, int noShopping) {
		BaseIO.openDos("reqCountryVagrantSet");
		BaseIO.writeByte("reqCountryVagrantSet", (byte) rangeType);
		if (name == null) {
			BaseIO.writeByte("reqCountryVagrantSet", (byte) 0);
			BaseIO.writeLong("reqCountryVagrantSet", id);
		} else {
			BaseIO.writeByte("reqCountryVagrantSet", (byte) 1);
			BaseIO.writeUTF("reqCountryVagrantSet", name);
		}
		BaseIO.writeShort("reqCountryVagrantSet", (short) duty);
		BaseIO.writeShort("reqCountryVagrantSet", (short) refuseToadd);
		BaseIO.writeShort("reqCountryVagrantSet", (short) refuseMove);
		BaseIO.writeShort("reqCountryVagrantSet", (short) noPet);
		BaseIO.writeShort("reqCountryVagrantSet", (short) noShopping);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryVagrantSet");
		BaseIO.closeDos("reqCountryVagrantSet");
		PacketBuffer.addSendPacket((short) 5148, sendBytes);
	}

	public static void reqCountryVagrantSetResult(String data) {
		byte result = BaseIO.readByte(data);
		String muliti = "";
		if (result == 0) {
			byte banNums = BaseIO.readByte(data);
			// The reads must follow the exact order of the reply: vagrant page, then the role
			// lists, with a third role list only present when nothing was banned.
			flushCountryVagrantList(data);
			flushRoleList(data);
			flushRoleList(data);
			// banNums is non-zero when some targets could not be set; the third role list is then
			// absent from the reply and a failure tip is shown.
			if (banNums == 0) {
				flushRoleList(data);
				UtilAPI.setIsTip(false);
			} else {
				muliti = SentenceExtraction.getSentenceByTitle(558,
						"di_\u63d0\u793a\u64cd\u4f5c\u5931\u8d25",
						(String[][]) null);
				UtilAPI.initComTip(muliti);
			}
		} else {
			muliti = SentenceExtraction.getSentenceByTitle(543,
					"di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u5728",
					(String[][]) null);
			UtilAPI.initComTip(muliti);
		}
	}

	static void reqCountryAssignResourceTip(String name) {

		BaseIO.openDos("reqCountryAssignResourceTip");
		BaseIO.writeUTF("reqCountryAssignResourceTip", name);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryAssignResourceTip");
		BaseIO.closeDos("reqCountryAssignResourceTip");
		PacketBuffer.addSendPacket((short) 5149,
				 sendBytes);
	}

	static void destroywantAssign() {
		curWantAssignRoleName = null;
		wantAssignCoin = 0;
		wantAssignFood = 0;
	}

	public static void reqCountryAssignResourceTipResult(String data) {
		// 国家不存在 // 对象不在|否则则进入具体选项
		byte result = BaseIO.readByte(data);
		if (result == 0) {
			byte type = BaseIO.readByte(data);
			if (type == 0) {
				curWantAssignRoleName = BaseIO.readUTF(data);
				wantAssignCoin = BaseIO.readLong(data);
				wantAssignFood = BaseIO.readLong(data);
				UtilAPI.setIsTip(false);
				// Slots 0 and 1 both carry the same lord-name key for the sentence template; the
				// other six are numeric placeholders filled from this reply and from Country.
				String[][] nameStrings = new String[8][];
				nameStrings[0] = new String[]{"\u541b\u4e3b\u540d",curWantAssignRoleName};
				nameStrings[1] = new String[]{"\u541b\u4e3b\u540d",curWantAssignRoleName};
				nameStrings[2] = new String[]{"\u6570\u91cf1",wantAssignCoin+""};
				nameStrings[3] = new String[]{"\u6570\u91cf2",wantAssignFood+""};
				nameStrings[4] = new String[]{"\u6570\u91cf3",Country.getCountryCoin()+""};
				nameStrings[5] = new String[]{"\u6570\u91cf4",Country.getCountryFood()+""};
				nameStrings[6] = new String[]{"\u6570\u91cf5",Country.getcanAssignCoin()+""};
				nameStrings[7] = new String[]{"\u6570\u91cf6",Country.getcanAssignFoods()+""};
				donateIllu = SentenceExtraction.getSentenceByTitle(565,
						"re_\u5206\u914d\u5bf9\u8c61", nameStrings);
				// Text height is measured 20 pixels narrower than the box so it fits inside the
				// box's inner margin.
				int height = UtilAPI.getStringInRectHeight(donateIllu, BOX_W - 20);
				CountryManager.setDonateIllu(donateIllu);
				CountryManager.setDonateIlluSize(height);
				// Status 6 opens the assign dialogue; it is set only when the target was found.
				storeStatus = 6;
			} else {
				String muliti = SentenceExtraction
						.getSentenceByTitle(
								566,
								"di_\u63d0\u793a\u541b\u4e3b\u4e0d\u5728",
								(String[][]) null);
				UtilAPI.initComTip(muliti);
			}
		} else if (result == 1) {
			String muliti = SentenceExtraction
					.getSentenceByTitle(543, "di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u5728",
							(String[][]) null);
			UtilAPI.initComTip(muliti);
		} else if (result == 2) {
			String muliti = SentenceExtraction
					.getSentenceByTitle(
							566,
							"di_\u63d0\u793a\u541b\u4e3b\u4e0d\u5728",
							(String[][]) null);
			UtilAPI.initComTip(muliti);
		} else {
			String muliti = SentenceExtraction
					.getSentenceByTitle(543,
							"di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u5728",
							(String[][]) null);
			UtilAPI.initComTip(muliti);
		}
	}

	static void reqCountryAssignResource(long id, String name, int type,
			long count) {
		BaseIO.openDos("reqCountryAssignResource");
		if (name == null) {
			BaseIO.writeByte("reqCountryAssignResource", (byte) 0);
			BaseIO.writeLong("reqCountryAssignResource", id);
		} else {
			BaseIO.writeByte("reqCountryAssignResource", (byte) 1);
			BaseIO.writeUTF("reqCountryAssignResource", name);
		}
		BaseIO.writeByte("reqCountryAssignResource", (byte) type);
		BaseIO.writeLong("reqCountryAssignResource", count);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryAssignResource");
		BaseIO.closeDos("reqCountryAssignResource");
		PacketBuffer.addSendPacket((short) 5150,
				sendBytes);
	}

	public static void reqCountryAssignResourceResult(String data) {
		// 失败则直接提示失败
		byte result = BaseIO.readByte(data);
		// The name and today's info are always read before the result is checked, since the reply
		// carries them on failure too and later reads depend on the stream position.
		String strName = BaseIO.readUTF(data);
		Country.flushTodayInfo(data);
		if (result == 0) {
			UtilAPI.initComBigTip(strName, 1);
		} else {
			String muliti = "";
			if (result == -1) {
				muliti = SentenceExtraction.getSentenceByTitle(566,
						"di_\u63d0\u793a\u541b\u4e3b\u4e0d\u5728",
						(String[][]) null);
				UtilAPI.initComTip(muliti);
			} else if (result == -2) {
				muliti = SentenceExtraction.getSentenceByTitle(567,
						"di_\u63d0\u793a\u56fd\u5e93\u6ca1\u94b1",
						(String[][]) null);
				UtilAPI.initComTip(muliti);
			} else if (result == -3) {
				muliti = SentenceExtraction.getSentenceByTitle(569,
						"di_\u63d0\u793a\u94dc\u94b1\u8d85\u8fc7",
						(String[][]) null);
				UtilAPI.initComTip(muliti);
			} else if (result == -4) {
				muliti = SentenceExtraction.getSentenceByTitle(570,
						"di_\u63d0\u793a\u7cae\u98df\u8d85\u8fc7",
						(String[][]) null);
				UtilAPI.initComTip(muliti);
			} else if (result == -5) {
				muliti = SentenceExtraction.getSentenceByTitle(571,
						"di_\u63d0\u793a\u5206\u914d\u6743\u9650",
						(String[][]) null);
				UtilAPI.initComTip(muliti);
			} else if (result == -6) {
				muliti = SentenceExtraction.getSentenceByTitle(572,
						"di_\u63d0\u793a\u5206\u914d\u5931\u8d25",
						(String[][]) null);
				UtilAPI.initComTip(muliti);
			}
		}
	}

	// 薪俸
	 static void reqCountryGetSubsidy(int type) {
		BaseIO.openDos("reqCountryGetSubsidy");
		BaseIO.writeByte("reqCountryGetSubsidy", (byte) type);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryGetSubsidy");
		BaseIO.closeDos("reqCountryGetSubsidy");
		PacketBuffer.addSendPacket((short) 5152, sendBytes);
	}

	public static void reqCountryGetSubsidyResult(String data) {
		// 显示文字
		BaseIO.readByte(data);
		String strName = BaseIO.readUTF(data);
		BaseIO.readLong(data);
		BaseIO.readLong(data);
		Role.setCoin(BaseIO.readLong(data));
		Role.setFood(BaseIO.readLong(data));
		Country.flushTodayInfo(data);
		UtilAPI.initComBigTip(strName, 1);
	}

	/**
	 * Reads the same layout as the subsidy reply and must stay in step with it.
	 */
	public static void reqCountryGetSalaryResult(String data) {
		// 显示文字
		BaseIO.readByte(data);
		String strName = BaseIO.readUTF(data);
		BaseIO.readLong(data);
		BaseIO.readLong(data);
		Role.setCoin(BaseIO.readLong(data));
		Role.setFood(BaseIO.readLong(data));
		Country.flushTodayInfo(data);
		UtilAPI.initComBigTip(strName, 1);
	}

	static void reqCountryApplyResource(long coin, long food, String name) {
		BaseIO.openDos("reqCountryApplyResource");
		BaseIO.writeLong("reqCountryApplyResource", coin);
		BaseIO.writeLong("reqCountryApplyResource", food);
		BaseIO.writeUTF("reqCountryApplyResource", name);
		byte[] sendBytes = BaseIO.dos2DataArray("reqCountryApplyResource");
		BaseIO.closeDos("reqCountryApplyResource");
		PacketBuffer.addSendPacket((short) 5154, sendBytes);
	}

	public static void reqCountryApplyResourceResult(String data) {
		byte result = BaseIO.readByte(data);
		String msg = "";
		if (result == 0) {
			msg = SentenceExtraction.getSentenceByTitle(573,
					"di_\u63d0\u793a\u7533\u8bf7\u63d0\u4ea4",
					(String[][]) null);
			UtilAPI.initComBigTip(msg, 1);

		} else {
			msg = SentenceExtraction.getSentenceByTitle(296,
					"di_\u63d0\u793a\u7533\u8bf7\u5931\u8d25",
					(String[][]) null);
			UtilAPI.initComTip(msg);
		}
	}

	static void destroyAlliance() {
		page_Alliance = null;
		alliance_CountryNames = null;
		alliance_CountryFlags = null;
		alliance_KingNames = null;
		alliance_CityNums = null;
		alliance_CountryId = null;
		alliance_KingLevel = null;
	}
}
