package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseRes;
import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Depot;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Item;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

/**
 * Client-side handling of fief actions. Each request method writes a named output stream and
 * queues one packet. Each *Result method reads its reply in the same field order the server writes
 * it, so reads must not be reordered or skipped.
 */
public class FiefManager {
	static byte[][] CITY_TRAITTYPE;
	static int[][] CITY_TRAITVAL;
	static int[] City_FIEFNUM;
	static int[] City_FIFFMAX;
	static long[] City_IDs;
	static String[] City_Name;
	static byte[] City_RATE;
	static int[][] City_loc;
	static String[] City_scale;
	static int InfoStatus;
	static short[] PropItemIdS;
	static int buildstatus;
	static long cityId;
	static int comListPanel;
	public static int curPage;
	static int fiefIdx;
	public static int pageMax;
	public static int status;
	static long fiefId;
	static int PropIdx;

	public static void coinAddResult(String packet) {
		byte result = BaseIO.readByte(packet);
		// A -1 result means client state is out of date. The packet then carries the full fief
		// list and city info, which are reloaded in place of a single-fief update.
		if (result == -1) {
			Fief.loadFiefs(packet);
			valneRen.data.City.loadCityBaseInfo(packet);
		} else if (result == 0) {
			// The depot block comes first in the payload, before the fief id. Reading the id
			// before it would misalign every later field.
			Depot.loadDepot(packet);
			int idx = Fief.getIdx(BaseIO.readLong(packet));
			// An unknown fief id skips both the setter and flushFiefState. The rest of the packet
			// is then left unread.
			if (idx >= 0) {
				Fief.setCoinAdd(idx, BaseIO.readShort(packet));
				Fief.flushFiefState(idx, packet);
			}
		}
		if (result == 0) {
			String[][] noArgs = (String[][]) null;
			String tip = SentenceExtraction.getSentenceByTitle(723, "di_\u63d0\u793a\u94dc\u94b1\u589e\u4ea7", noArgs)
					+ "25%";
			// bonus level: 0 = 25%, 1 = 50%, 2 = 100%
			int plusLevel = 1;
			Item.getType(Fief.getCoinPlusItemActType(1));
			short[] itemIds = PropItemIdS;
			int itemIdx = PropIdx;
			// The tier shown comes from the item chosen in PropItemIdS at PropIdx. Ids 105 and 106
			// give 50%, 353 gives 100%, and any other id keeps the 25% default.
			if (itemIds[itemIdx] != 105 && itemIds[itemIdx] != 106) {
				if (itemIds[itemIdx] == 353) {
					tip = SentenceExtraction.getSentenceByTitle(723, "di_\u63d0\u793a\u94dc\u94b1\u589e\u4ea7", noArgs)
							+ "100%";
					plusLevel = 2;
				} else {
					plusLevel = 0;
				}
			} else {
				tip = SentenceExtraction.getSentenceByTitle(723, "di_\u63d0\u793a\u94dc\u94b1\u589e\u4ea7", noArgs) + "50%";
			}
			UtilAPI.initComBigTip(tip + "\n"
					+ SentenceExtraction.getSentenceByTitle(1805, "di_\u6807\u9898\u5269\u4f59\u65f6\u95f4", noArgs) + ":"
					+ UtilAPI.secondToClockType(Fief.getCoinPlusTime(fiefIdx, plusLevel)) + "\n", 0);
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(902, "di_\u63d0\u793a\u589e\u4ea7\u5931\u8d25",
					(String[][]) null));
		}
	}

	public static void foodAddResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == -1) {
			Fief.loadFiefs(packet);
			valneRen.data.City.loadCityBaseInfo(packet);
		} else if (result == 0) {
			Depot.loadDepot(packet);
			int idx = Fief.getIdx(BaseIO.readLong(packet));
			if (idx >= 0) {
				Fief.setFoodAdd(idx, BaseIO.readShort(packet));
				Fief.flushFiefState(idx, packet);
			}
		}
		if (result == 0) {
			String[][] noArgs = (String[][]) null;
			String tip = SentenceExtraction.getSentenceByTitle(722, "di_\u63d0\u793a\u7cae\u98df\u589e\u4ea7", noArgs)
					+ "25%";
			short[] itemIds = PropItemIdS;
			int itemIdx = PropIdx;
			// bonus level: 0 = 25%, 1 = 50%, 2 = 100%
			int plusLevel;
			// Ids 103 and 104 give the 50% tier (level 1), 352 gives 100% (level 2), and anything
			// else gives 25% (level 0). The level chooses which remaining time is read for the
			// tip.
			if (itemIds[itemIdx] != 103 && itemIds[itemIdx] != 104) {
				if (itemIds[itemIdx] == 352) {
					tip = SentenceExtraction.getSentenceByTitle(722, "di_\u63d0\u793a\u7cae\u98df\u589e\u4ea7", noArgs)
							+ "100%";
					plusLevel = 2;
				} else {
					plusLevel = 0;
				}
			} else {
				tip = SentenceExtraction.getSentenceByTitle(722, "di_\u63d0\u793a\u7cae\u98df\u589e\u4ea7", noArgs) + "50%";
				plusLevel = 1;
			}
			UtilAPI.initComBigTip(tip + "\n"
					+ SentenceExtraction.getSentenceByTitle(1805, "di_\u6807\u9898\u5269\u4f59\u65f6\u95f4", noArgs) + ":"
					+ UtilAPI.secondToClockType(Fief.getFoodPlusTime(fiefIdx, plusLevel)) + "\n", 0);
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(902, "di_\u63d0\u793a\u589e\u4ea7\u5931\u8d25",
					(String[][]) null));
		}
	}

	public static void buildQueueAddResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == -1) {
			Fief.loadFiefs(packet);
			valneRen.data.City.loadCityBaseInfo(packet);
		} else if (result == 0) {
			Depot.loadDepot(packet);
			int idx = Fief.getIdx(BaseIO.readLong(packet));
			if (idx >= 0) {
				// The reply carries the new queue maximum as one byte. The tip shows it for the
				// fief at fiefIdx, not for the id in the reply.
				Fief.setBuildQueueMax(idx, BaseIO.readByte(packet));
				Fief.flushFiefState(idx, packet);
			}
		}
		if (result == 0) {
			String[][] noArgs = (String[][]) null;
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(903, "di_\u5fad\u5f79\u4ee4\u4f7f", noArgs)
					+ Fief.getBuildQueueMax(fiefIdx) + "\n"
					+ SentenceExtraction.getSentenceByTitle(1805, "di_\u6807\u9898\u5269\u4f59\u65f6\u95f4", noArgs) + ":"
					+ UtilAPI.secondToClockType(Fief.getBuildQueuePlusTime(fiefIdx, 0)), 1);
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1339, "di_\u63d0\u793a\u589e\u52a0\u5931\u8d25",
					(String[][]) null));
		}
	}

	static void fiefReName(long targetFiefId, String newName) {
		BaseIO.openDos("fiefReName");
		BaseIO.writeLong("fiefReName", targetFiefId);
		BaseIO.writeUTF("fiefReName", newName);
		byte[] data = BaseIO.dos2DataArray("fiefReName");
		BaseIO.closeDos("fiefReName");
		PacketBuffer.addSendPacket((short) 4623, data);
	}

	public static void fiefReNameResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == 0) {
			long renamedId = BaseIO.readLong(packet);
			String newName = BaseIO.readUTF(packet);
			int idx = Fief.getIdx(renamedId);
			if (idx >= 0) {
				Fief.setName(idx, newName);
			}
		}
		if (result == 0) {
			// A successful rename needs no tip. The name is already updated locally if the fief is
			// known. Results 1 and 2 select the two known failure tips, and any other result shows
			// nothing.
			UtilAPI.isTip = false;
		} else if (result == 1) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(904, "di_\u63d0\u793a\u540d\u79f0\u4e0d\u7b26",
					(String[][]) null));
		} else if (result == 2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(905, "di_\u63d0\u793a\u9053\u5177\u4e0d\u8db3",
					(String[][]) null));
		}
		// The view returns to the info tab after every rename reply, including failures.
		status = 0;
		initInfoTab();
	}

	static void fiefMoveAbleCitys(int page) {
		BaseIO.openDos("fiefMoveAbleCitys");
		BaseIO.writeLong("fiefMoveAbleCitys", Role.getCounty());
		BaseIO.writeShort("fiefMoveAbleCitys", (short) page);
		BaseIO.writeLong("fiefMoveAbleCitys", Fief.getCityId(fiefIdx));
		byte[] data = BaseIO.dos2DataArray("fiefMoveAbleCitys");
		BaseIO.closeDos("fiefMoveAbleCitys");
		PacketBuffer.addSendPacket((short) 4624, data);
	}

	public static void fiefMoveAbleCitysResult(String packet) {
		// Any nonzero first byte means a page of cities follows. On zero, the previous City_*
		// arrays stay as they were and are listed again.
		if (BaseIO.readByte(packet) != 0) {
			pageMax = BaseIO.readShort(packet);
			curPage = BaseIO.readShort(packet);
			// count is a signed byte, so one page holds at most 127 cities. A negative count would
			// make the array allocation throw.
			byte count = BaseIO.readByte(packet);
			City_IDs = new long[count];
			City_Name = new String[count];
			City_scale = new String[count];
			City_loc = new int[count][2];
			City_RATE = new byte[count];
			City_FIEFNUM = new int[count];
			City_FIFFMAX = new int[count];
			CITY_TRAITTYPE = new byte[count][];
			CITY_TRAITVAL = new int[count][];
			for (int i = 0; i < count; i++) {
				City_IDs[i] = BaseIO.readLong(packet);
				City_Name[i] = BaseIO.readUTF(packet);
				City_RATE[i] = BaseIO.readByte(packet);
				City_scale[i] = BaseIO.readUTF(packet);
				City_loc[i][0] = BaseIO.readInt(packet);
				City_loc[i][1] = BaseIO.readInt(packet);
				City_FIEFNUM[i] = BaseIO.readInt(packet);
				City_FIFFMAX[i] = BaseIO.readInt(packet);
				// Each city ends with a variable-length trait list of byte type / int value pairs.
				// traitCount must be read before the pairs.
				int traitCount = BaseIO.readInt(packet);
				CITY_TRAITTYPE[i] = new byte[traitCount];
				CITY_TRAITVAL[i] = new int[traitCount];
				for (int j = 0; j < traitCount; j++) {
					CITY_TRAITTYPE[i][j] = BaseIO.readByte(packet);
					CITY_TRAITVAL[i][j] = BaseIO.readInt(packet);
				}
			}
			for (int i = 0; i < count; i++) {}
		}
		UtilAPI.setIsTip(false);
		ItemList.delAllItem("itemlist");
		// One list row is added per city, with the same panel id, so the row index matches the
		// index into the City_* arrays.
		for (int i = 0; i < City_IDs.length; i++) {
			ItemList.addItem("itemlist", comListPanel);
		}
		ItemList.setFocus("itemlist", 0);
	}

	static void fiefMove(long targetFiefId, int index, int moveMode, long targetCityId, String targetName) {
		BaseIO.openDos("fiefMove");
		BaseIO.writeLong("fiefMove", targetFiefId);
		// index is narrowed to a short, so only the low 16 bits are sent.
		BaseIO.writeShort("fiefMove", (short) index);
		BaseIO.writeByte("fiefMove", (byte) moveMode);
		// mode 0 moves to a city by id, any other mode by name
		if (moveMode == 0) {
			BaseIO.writeLong("fiefMove", targetCityId);
		} else {
			BaseIO.writeUTF("fiefMove", targetName);
		}
		byte[] data = BaseIO.dos2DataArray("fiefMove");
		BaseIO.closeDos("fiefMove");
		PacketBuffer.addSendPacket((short) 4626, data);
	}

	public static void fiefMoveResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == 0) {
			fiefId = BaseIO.readLong(packet);
			cityId = BaseIO.readLong(packet);
			// When the fief's index is looked up, the move reply's second byte decides whether
			// depot data follows. A further boolean decides whether city base info follows after
			// that.
			Fief.setCityId(Fief.getIdx(fiefId), cityId);
			if (BaseIO.readByte(packet) == 0) {
				Depot.loadDepot(packet);
				if (BaseIO.readBoolean(packet)) {
					valneRen.data.City.loadCityBaseInfo(packet);
				}
			}
		}
		UtilAPI.setIsTip(false);
		if (result == -1) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(906, "di_\u63d0\u793a\u6ca1\u6709\u6307\u5b9a",
					(String[][]) null));
		} else if (result == -2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(907, "di_\u63d0\u793a\u8fc1\u5c01\u65e0\u6548",
					(String[][]) null));
		} else if (result == -3) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(908, "di_\u63d0\u793a\u6ca1\u6709\u7a7a\u5c01",
					(String[][]) null));
		} else if (result == -4) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(909, "di_\u63d0\u793a\u65e0\u53ef\u8fc1\u57ce",
					(String[][]) null));
		} else if (result == -5) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(910,
					"di_\u63d0\u793a\u539f\u5c01\u5730\u57ce\u6c60", (String[][]) null));
		} else if (result == -6) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_\u63d0\u793a\u5176\u4ed6\u9519\u8bef",
					(String[][]) null));
		} else if (result == -7) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(705, "di_\u63d0\u793a\u57fa\u5730\u8fc1\u5c01",
					(String[][]) null));
		} else if (result == -8) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(137, "di_\u63d0\u793a\u6ca1\u6709\u57ce\u6c60",
					(String[][]) null));
		} else if (result == -9) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(911, "di_\u63d0\u793a\u4e0d\u5c5e\u4e8e\u60a8",
					(String[][]) null));
		} else if (result == 0) {
			FriendManage.reqRoleInfo(-1L, Role.getName());
			reqFiefInfo(0, fiefId);
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(912, "di_\u63d0\u793a\u8fc1\u5c01\u5931\u8d25",
					(String[][]) null));
		}
		// On success the info tab is rebuilt. On failure the info view stays in state 8 so the
		// move screen remains open.
		if (result == 0) {
			status = 0;
			initInfoTab();
		} else {
			InfoStatus = 8;
		}
	}

	static void fiefRemove(long targetFiefId) {
		BaseIO.openDos("fiefRemove");
		BaseIO.writeLong("fiefRemove", targetFiefId);
		byte[] data = BaseIO.dos2DataArray("fiefRemove");
		BaseIO.closeDos("fiefRemove");
		PacketBuffer.addSendPacket((short) 4627, data);
	}

	public static void fiefRemoveResult(String packet) {
		byte result = BaseIO.readByte(packet);
		// Both 0 and -6 carry a fief list and are handled as a successful removal. The tip is
		// suppressed and the client reloads into the world page.
		if (result == 0 || result == -6) {
			Fief.loadFiefs(packet);
			if (BaseIO.readByte(packet) == 0) {
				valneRen.data.City.loadCityBaseInfo(packet);
			}
			// Ownership is repaired locally, without waiting for a server refresh. This keeps
			// every general pointing at a fief the client still holds. If no fiefs remain,
			// generals keep their old ids.
			long[] generals = General.getGenerals(0);
			if (generals != null) {
				long[] curFiefs = Fief.getCurFiefs();
				if (curFiefs != null && curFiefs.length > 0) {
					// generals whose fief no longer exists are reassigned to the first remaining fief
					long firstFiefId = curFiefs[0];
					int generalCount = generals.length;
					for (int i = 0; i < generalCount; i++) {
						// isContains returns a negative value when the general's fief id is absent
						// from the current list.
						if (BaseMath.isContains(General.getOwnFiefIds(0, i), curFiefs) < 0) {
							General.setOwnFiefId(0, i, firstFiefId);
						}
					}
				}
			}
		}
		UtilAPI.setIsTip(false);
		if (result != 0 && result != -6) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(913, "di_\u63d0\u793a\u5f03\u5c01\u5931\u8d25",
					(String[][]) null));
			status = 0;
			initInfoTab();
		} else {
			// Images are always dropped before leaving the fief view. Other resources are also
			// cleared, except on j2me.
			BaseRes.clearAllImg();
			if (!Properties.getMacrosOs().equals("j2me")) {
				BaseRes.clearRes();
			}
			World.init();
			PageMain.setStatus(6);
		}
	}

	/**
	 * The packet id is supplied by the caller, so this same layout (fief, slot as short, item id,
	 * count) serves several item-use requests.
	 */
	static void buildItemUse(int packetId, long targetFiefId, int slot, long itemId, short itemCount) {
		BaseIO.openDos("buildItemUse");
		BaseIO.writeLong("buildItemUse", targetFiefId);
		BaseIO.writeShort("buildItemUse", (short) slot);
		BaseIO.writeLong("buildItemUse", itemId);
		BaseIO.writeShort("buildItemUse", itemCount);
		byte[] data = BaseIO.dos2DataArray("buildItemUse");
		BaseIO.closeDos("buildItemUse");
		PacketBuffer.addSendPacket((short) packetId, data);
	}

	public static void buildSpeedUpResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == -1) {
			Fief.loadFiefs(packet);
			valneRen.data.City.loadCityBaseInfo(packet);
		} else if (result == 0 || result == -2) {
			// Result -2 still carries refreshed build data for the fief, but no depot block. Only
			// 0 is followed by a depot update.
			Fief.flushBuilds(BaseIO.readLong(packet), packet);
			if (result == 0) {
				Depot.loadDepot(packet);
			}
		}
		if (result == 0) {
			UtilAPI.isTip = false;
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(914, "di_\u63d0\u793a\u4f7f\u7528\u5931\u8d25",
					(String[][]) null));
		}
	}

	public static void techSpeedUpResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == -1) {
			Fief.loadFiefs(packet);
			valneRen.data.City.loadCityBaseInfo(packet);
		} else if (result == 0) {
			// Tech data always precedes the optional research block, whose presence is flagged by
			// the byte read next. The depot comes last.
			Fief.loadTech(packet);
			if (BaseIO.readByte(packet) == 0) {
				Fief.flushTechResearchInfo(packet);
			}
			Depot.loadDepot(packet);
		} else if (result == -2) {
			Fief.flushBuilds(BaseIO.readLong(packet), packet);
		}
		if (result == 0) {
			UtilAPI.isTip = false;
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(914, "di_\u63d0\u793a\u4f7f\u7528\u5931\u8d25",
					(String[][]) null));
		}
	}

	public static void soldierRecruitSpeedupResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == -1) {
			Fief.loadFiefs(packet);
			valneRen.data.City.loadCityBaseInfo(packet);
		} else if (result == -2) {
			Fief.flushBuilds(BaseIO.readLong(packet), packet);
		} else if (result == 0) {
			Fief.loadBarrackInfo(packet);
			Depot.loadDepot(packet);
			// The soldier list is stored against the currently selected fief, fiefIdx, not an id
			// from the packet.
			byte soldierCount = BaseIO.readByte(packet);
			byte[] soldierTypes = new byte[soldierCount];
			int[] soldierNums = new int[soldierCount];
			for (int i = 0; i < soldierCount; i++) {
				soldierTypes[i] = BaseIO.readByte(packet);
				soldierNums[i] = BaseIO.readInt(packet);
			}
			Fief.setSoldierTypes(fiefIdx, soldierTypes);
			Fief.setSoldierNums(fiefIdx, soldierNums);
		}
		if (result == 0) {
			UtilAPI.isTip = false;
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(699, "di_\u63d0\u793a\u52a0\u901f\u5931\u8d25",
					(String[][]) null));
		}
		// The build check view is reinitialised in state 3 whatever the result.
		buildstatus = 3;
		initBuildCheck();
	}

	static void buildCompleteRemove(long targetFiefId, long buildId) {
		// The stream name only keys BaseIO's buffer. The packet sent is 4621 with the fief id
		// followed by the build id.
		BaseIO.openDos("buildQueueAdd");
		BaseIO.writeLong("buildQueueAdd", targetFiefId);
		BaseIO.writeLong("buildQueueAdd", buildId);
		byte[] data = BaseIO.dos2DataArray("buildQueueAdd");
		BaseIO.closeDos("buildQueueAdd");
		PacketBuffer.addSendPacket((short) 4621, data);
	}

	public static void buildCompleteRemoveResult(String packet) {
		byte result = BaseIO.readByte(packet);
		if (result == -1) {
			Fief.loadFiefs(packet);
			valneRen.data.City.loadCityBaseInfo(packet);
		} else if (result == 0 || result == -2) {
			Fief.flushBuilds(BaseIO.readLong(packet), packet);
			if (result == 0) {
				Depot.loadDepot(packet);
			}
		}
		if (result == 0) {
			UtilAPI.isTip = false;
			initBuildTab();
		} else {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(915, "di_\u63d0\u793a\u62c6\u9664\u5931\u8d25",
					(String[][]) null));
		}
	}

	/**
	 * Both arguments are narrowed to shorts after the mode byte and fief id. Values above 32767
	 * wrap.
	 */
	static void buildUpdate(int mode, long targetFiefId, int firstArg, int secondArg) {
		BaseIO.openDos("fiefMove");
		BaseIO.writeByte("fiefMove", (byte) mode);
		BaseIO.writeLong("fiefMove", targetFiefId);
		BaseIO.writeShort("fiefMove", (short) firstArg);
		BaseIO.writeShort("fiefMove", (short) secondArg);
		byte[] data = BaseIO.dos2DataArray("fiefMove");
		BaseIO.closeDos("fiefMove");
		PacketBuffer.addSendPacket((short) 4608, data);
	}
}
