package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.FB;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;

/**
 * Client side of the copy screens: builds request packets and parses their replies into the static
 * tables below, which the screens read.
 */
public class GameCopyer {
	static byte CREATEGROUPSTATUS;

	static byte STATUS;
	static byte STATELESS;

	static int CopyerUniteSelect;
	static int CreateMain_Idx;
	static int CreateSelCom_Sel;
	static int GeneralDetail_Sel;
	static String CreateCopyerJoinCom;
	static boolean isCreateQuaeaReq;

	public static int GroupTeamId;
	public static int GroupSectionId;
	public static int GroupTeamState;
	public static String GroupSectionRestrict;
	public static int GroupTeamSize;
	public static long[] team_c_id;
	public static String[] team_c_name;
	public static byte[] team_c_level;
	public static int[] GroupGeneralLength;
	public static String[][] team_cg_name;
	public static short[][] team_guanhuan;
	public static short[][] team_cg_headidx;
	public static byte[][] team_cg_level;
	public static byte[][] team_cg_kind;
	public static byte[][] team_cg_stype;
	public static int[][] team_cg_health;
	public static int[][] team_cg_healthMax;
	public static int[][][] team_cg_smount;

	static short chapterUniteId;
	public static byte chapter_status;
	public static byte chapter_tempstatus;

	static int ChooseSelect;
	public static short[] chapter_ids;
	public static String[] chapter_names;
	public static short[] chapter_numres;
	public static short[] chapter_nameres;
	public static short[] chapter_icons;
	public static boolean[] chapter_isOpen;

	public static short[][] chapter_sections;
	public static boolean[][] chapter_sections_isopen;
	public static byte[][] chapter_sections_ranklevel;

	/**
	 * The status byte is read first, and further fields are read only for some statuses, so each
	 * branch must consume exactly what the server sent after that byte.
	 */
	public static void respFBStatus(String str) {
		chapter_status = BaseIO.readByte(str);
		getisReqFBFight();
		// Entry ports 0, 2 and 3 run the full status handling; port 1 only refreshes and clears
		// the fight request.
		if (getCopyerEnterPort() == 0
				|| getCopyerEnterPort() == 2
				|| getCopyerEnterPort() == 3) {
			// The fight request flag stays set only while status is 1 or 2, the two values that
			// lead to reqFBFightInfo.
			if ((chapter_status != 1)
					&& (chapter_status != 2)) {
				setisReqFBFight(false);
			}
			if (chapter_status == 0) {
				if (chapter_tempstatus == 10 || chapter_tempstatus == 11) {
					UtilAPI
							.initComTip(SentenceExtraction
									.getSentenceByTitle(1162,
											"di_联网队伍解散", null));
				}
				if (runFBStatus()) {
					reqFBS();
				} else {
					init((byte) 0);
					PageMain.setStatus(69);
				}
			} else if ((chapter_status == 1)
					|| (chapter_status == 2)) {
				reqFBFightInfo();
			} else if (chapter_status == 3) {
				reqFBResultInfo(0);
				runFBStatus();
			} else if ((chapter_status == 4)
					|| (chapter_status == 5)) {
				UtilAPI.setIsTip(false);
				PageMain.setStatus(69);
				setStatus((byte) 4);
				initBattleFinal((byte) 1);
				runFBStatus();
			} else if (chapter_status == 9
					|| chapter_status == 10
					|| chapter_status == 11) {
				// Statuses 9 to 11 carry a short section id and then an int team id, in that
				// order.
				int extroid = BaseIO.readShort(str);
				int extroid_int = BaseIO.readInt(str);
				if (getIsMoreCopyer()) {
					reqFBStart((short) extroid, extroid_int, true);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(2086, "di_副本开启", null)
							+ "...");
				} else {
					reqFBTeamDetail((short) extroid, extroid_int, true);
					if (getCopyerEnterPort() != 3) {
						initComTip((byte) 1, SentenceExtraction
								.getSentenceByTitle(1183, "di_联网更新队伍", null));
					}
				}
			} else if (chapter_status == 6
					|| chapter_status == 7
					|| chapter_status == 8) {
				// This string is read and dropped so that nothing left from this reply is taken as
				// part of the next read.
				BaseIO.readUTF(str);
			}
		} else if (getCopyerEnterPort() == 1) {
			runFBStatus();
			BaseUtil.println("退出" + PageMain.getStatus());
			setisReqFBFight(false);
		}
	}

	static byte FINALBAT_STATUS;

	public static void reqFBS() {
		PacketBuffer.addSendPacket((short)6448, new byte[0]);
	}

	public static void respFBS(String str) {
		UtilAPI.setIsTip(false);
		byte ok = BaseIO.readByte(str);
		if (ok == 0) {
			byte chapter_num = BaseIO.readByte(str);
			chapter_ids = new short[chapter_num];
			chapter_names = new String[chapter_num];
			chapter_numres = new short[chapter_num];
			chapter_nameres = new short[chapter_num];
			chapter_icons = new short[chapter_num];
			chapter_isOpen = new boolean[chapter_num];
			chapter_sections = new short[chapter_num][];
			chapter_sections_isopen = new boolean[chapter_num][];
			chapter_sections_ranklevel = new byte[chapter_num][];
			for (int i = 0; i < chapter_num; i++) {
				chapter_ids[i] = BaseIO.readShort(str);
				chapter_icons[i] = BaseIO.readShort(str);
				chapter_numres[i] = BaseIO.readShort(str);
				chapter_nameres[i] = BaseIO.readShort(str);
				chapter_names[i] = BaseIO.readUTF(str);
				chapter_isOpen[i] = BaseIO.readBoolean(str);
				if (chapter_isOpen[i]) {
					byte section_num = BaseIO.readByte(str);
					chapter_sections[i] = new short[section_num];
					chapter_sections_isopen[i] = new boolean[section_num];
					chapter_sections_ranklevel[i] = new byte[section_num];
					for (int j = 0; j < section_num; j++) {
						chapter_sections[i][j] = BaseIO.readShort(str);
						chapter_sections_isopen[i][j] = BaseIO.readBoolean(str);
						chapter_sections_ranklevel[i][j] = BaseIO
								.readByte(str);
					}
				} else {
					chapter_sections[i] = new short[0];
					chapter_sections_isopen[i] = new boolean[0];
					chapter_sections_ranklevel[i] = new byte[0];
				}
			}
			// A nonzero status means a run is returning, so the section matching chapterUniteId is
			// searched for and focused again.
			if (chapter_status != 0) {
				PageMain.setStatus(69);
				int selectOpen = ChooseSelect;
				boolean IsChange = false;
				for (int i = 0; i < chapter_ids.length; i++) {
					for (int j = 0; j < chapter_sections[i].length; j++) {
						if (chapterUniteId == chapter_sections[i][j]) {
							IsChange = true;
							selectOpen = j;
							CopyerUniteSelect = i;
							break;
						}
					}
					if (IsChange) {
						break;
					}
				}
				if (IsChange) {
					setStatus((byte) 0);
					if (chapter_status == 4
							|| chapter_status == 5) {
						// After a final battle with FINALBAT_STATUS 4 or 5, focus moves to the
						// next section, but never past the last one in the chapter.
						if ((FINALBAT_STATUS == 5 || FINALBAT_STATUS == 4)
								&& selectOpen != chapter_sections[CopyerUniteSelect].length - 1)
							selectOpen += 1;
					}
					STATELESS = 2;
					ChooseSelect = selectOpen;
					initChooseCross();
					setChooseFonce(selectOpen);
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							1184, "di_提示再次挑战", null));
				}
			} else {
				GameManager.choseIsFirstFBRMS(false);
				if (getCopyerExporState() == 3
						|| getCopyerExporState() == 4) {
					int selectSection;
					int selectChapter = 0;
					boolean IsChapter = false;
					// The chapter picked is the one just before the first closed chapter, or the
					// last chapter when all are open. With open flags {true, true, false} it is
					// index 1.
					for (int i = 0; i < chapter_isOpen.length; i++) {
						if (!chapter_isOpen[i]) {
							selectChapter = i - 1;
							IsChapter = true;
							break;
						}
					}
					if (IsChapter) {
						CopyerUniteSelect = selectChapter;
					} else {
						CopyerUniteSelect = (chapter_isOpen.length - 1);
					}
					// selectSection is the index UtilAPI.getExitGroupIdx reports, or the section
					// count, minus one. With 4 sections and no result from getIsExitGroup it
					// becomes 3, the last section.
					selectSection = UtilAPI
							.getIsExitGroup(false, chapter_sections_isopen[CopyerUniteSelect]) ? UtilAPI
							.getExitGroupIdx(false, chapter_sections_isopen[CopyerUniteSelect])
							: chapter_sections_isopen[CopyerUniteSelect].length;
					selectSection = selectSection - 1;
					ChooseSelect = selectSection;
					initChooseCross();
					// The clamp to 0 comes after ChooseSelect is set, so it changes only the focus
					// passed to setChooseFonce.
					if (selectSection < 0
							|| selectSection > (chapter_sections_isopen[CopyerUniteSelect].length - 1)) {
						selectSection = 0;
					}
					setChooseFonce(selectSection);
					PageMain.setStatus(69);
					STATUS = 0;
					STATELESS = 2;
				} else if (getCopyerEnterPort() == 2) {
					// Team_SectionIds must be built here, before any respFBGroups, because that
					// reply looks sections up in it.
					Team_SectionIds = getGroupFB((short) GroupSectionId);
					boolean IsChange = false;
					for (int i = 0; i < chapter_ids.length; i++) {
						for (int j = 0; j < chapter_sections[i].length; j++) {
							if (GroupSectionId == chapter_sections[i][j]) {
								IsChange = true;
								ChooseSelect = j;
								CopyerUniteSelect = i;
								break;
							}
						}
						if (IsChange) {
							break;
						}
					}
					initGroupCopyer();
					STATUS = 0;
					STATELESS = 4;
				} else {
					init((byte) 0);
					PageMain.setStatus(69);
				}
			}
		} else {
			UtilAPI
					.initComTip(SentenceExtraction.getSentenceByTitle(1185,
							"di_提示下载失败", null));
		}
	}

	public static short[] Team_SectionIds;
	public static int[][] Team_TeamIds;
	public static byte[][] Team_TeamSize;
	public static String[][] Team_TeamName;
	public static String[][] Team_TeamRestrict;

	/**
	 * Returns null for a single-player section. Otherwise element 0 is SectionId, followed by
	 * every other open, non-single section in open chapters, in chapter order. With SectionId 5
	 * and qualifying sections 7 and 9 the result is {5, 7, 9}.
	 */
	public static short[] getGroupFB(short SectionId) {
		if (!FB.isSingleFB(SectionId)) {
			// FBSum starts at 1 for SectionId itself. Both loops must test the same condition, or
			// the fill loop would overrun or leave trailing zeros.
			int FBSum = 1;
			for (int i = 0; i < chapter_ids.length; i++) {
				if (chapter_isOpen[i]) {
					for (int j = 0; j < chapter_sections[i].length; j++) {
						if (chapter_sections[i][j] != SectionId
								&& !FB.isSingleFB(chapter_sections[i][j])
								&& chapter_sections_isopen[i][j]) {
							FBSum += 1;
						}
					}
				}
			}
			short[] groupFB = new short[FBSum];
			int index = 1;
			groupFB[0] = SectionId;
			for (int i = 0; i < chapter_ids.length; i++) {
				if (chapter_isOpen[i]) {
					for (int j = 0; j < chapter_sections[i].length; j++) {
						if (chapter_sections[i][j] != SectionId
								&& !FB.isSingleFB(chapter_sections[i][j])
								&& chapter_sections_isopen[i][j]) {
							groupFB[index] = chapter_sections[i][j];
							index += 1;
						}
					}
				}
			}
			return groupFB;
		}
		return null;
	}

	public static void reqFBGroups(short SectionId) {
		BaseIO.openDos("reqFBGroups");
		BaseIO.writeShort("reqFBGroups", SectionId);
		byte[] body = BaseIO.dos2DataArray("reqFBGroups");
		BaseIO.closeDos("reqFBGroups");
		PacketBuffer.addSendPacket((short)6450, body);
	}

	/**
	 * A reply with no teams returns before the section id is read, and it leaves the stored team
	 * lists and the menu as they were.
	 */
	public static void respFBGroups(String str) {
		isCreateQuaeaReq = false;
		byte teamsum = BaseIO.readByte(str);
		if (teamsum > 0) {
			short sectionid = BaseIO.readShort(str);
			int[] tempTeamId = new int[teamsum];
			byte[] tempTeamSize = new byte[teamsum];
			String[] tempTeamName = new String[teamsum];
			String[] tempTeamRestrict = new String[teamsum];
			for (int i = 0; i < teamsum; i++) {
				tempTeamId[i] = BaseIO.readInt(str); // 队伍ID
				tempTeamSize[i] = BaseIO.readByte(str); // 队伍人数
				tempTeamRestrict[i] = BaseIO.readUTF(str); // 队伍限制
				tempTeamName[i] = BaseIO.readUTF(str); // 队伍名称
			}
			// Teams for a section that is not in Team_SectionIds are parsed but not stored.
			int secIdx = -1;
			for (int i = 0; i < Team_SectionIds.length; i++) {
				if (sectionid == Team_SectionIds[i]) {
					secIdx = i;
					break;
				}
			}
			if (secIdx >= 0) {
				// The per-section tables are created once, on the first stored reply, with one row
				// for each entry of Team_SectionIds. Later replies replace only their own row.
				if (Team_TeamIds == null) {
					int ls = Team_SectionIds.length;
					Team_TeamIds = new int[ls][];
					Team_TeamSize = new byte[ls][];
					Team_TeamName = new String[ls][];
					Team_TeamRestrict = new String[ls][];
				}
				Team_TeamIds[secIdx] = tempTeamId;
				Team_TeamSize[secIdx] = tempTeamSize;
				Team_TeamName[secIdx] = tempTeamName;
				Team_TeamRestrict[secIdx] = tempTeamRestrict;
			}
			// The house list is rebuilt from the current selection. When the join command list is
			// not empty, the cursor moves to the join list and to its first entry.
			initDefereHouse(CreateSelCom_Sel * 2);
			if (CommandList.getCmdNum(CreateCopyerJoinCom) > 0) {
				CreateMain_Idx = 1;
				CommandList.setSelectIdx(CreateCopyerJoinCom, 0);
			}
		}
	}

	public static void reqFBJoinTeam(short SectionId, int TeamId) {
		BaseIO.openDos("reqFBJoinTeam");
		BaseIO.writeShort("reqFBJoinTeam", SectionId);
		BaseIO.writeInt("reqFBJoinTeam", TeamId);
		byte[] body = BaseIO.dos2DataArray("reqFBJoinTeam");
		BaseIO.closeDos("reqFBJoinTeam");
		PacketBuffer.addSendPacket((short)6452, body);
	}

	/**
	 * On success the status is requested again, and that reply drives the screen. On failure the
	 * server message is shown.
	 */
	public static void respFBJoinTeam(String str) {
		byte ok = BaseIO.readByte(str);
		String msg = BaseIO.readUTF(str);
		if (ok == 0) {
			reqFBStatus();
		} else {
			UtilAPI.initComTip(msg);
		}
	}

	public static void reqFBTeamDetail(short SectionId, int TeamId,
			boolean isEnter) {
		// This flag marks the coming detail reply as requested. respFBTeamDetail clears it on
		// every path.
		setIsteamReq(true);
		BaseIO.openDos("reqFBTeamDetail");
		BaseIO.writeShort("reqFBTeamDetail", SectionId);
		BaseIO.writeInt("reqFBTeamDetail", TeamId);
		BaseIO.writeBoolean("reqFBTeamDetail", isEnter);
		byte[] body = BaseIO.dos2DataArray("reqFBTeamDetail");
		BaseIO.closeDos("reqFBTeamDetail");
		PacketBuffer.addSendPacket((short)6454, body);
	}

	static long backLastRessRefresh;
	static boolean isBackRefreshPress;

	public static void respFBTeamDetail(String str) {
		UtilAPI.setIsTip(false);
		// This reply starts with the status byte, before the ok byte, so chapter_status is updated
		// even when ok is not 0.
		chapter_status = BaseIO.readByte(str);
		byte ok = BaseIO.readByte(str);
		if (ok == 0) {
			GroupTeamId = BaseIO.readInt(str);
			GroupSectionId = BaseIO.readShort(str);
			GroupSectionRestrict = BaseIO.readUTF(str);
			byte teamSize = BaseIO.readByte(str);
			team_c_id = new long[teamSize];
			team_c_name = new String[teamSize];
			team_c_level = new byte[teamSize];

			team_cg_name = new String[teamSize][];
			team_guanhuan = new short[teamSize][];
			team_cg_headidx = new short[teamSize][];
			team_cg_level = new byte[teamSize][];
			team_cg_kind = new byte[teamSize][];
			team_cg_health = new int[teamSize][];
			team_cg_healthMax = new int[teamSize][];
			team_cg_stype = new byte[teamSize][];
			team_cg_smount = new int[teamSize][][];

			GroupGeneralLength = new int[teamSize];
			GroupTeamSize = teamSize;
			// Read order for each member: id, name, level, general count, then the fields of each
			// general. It must match the server's order exactly.
			for (int i = 0; i < teamSize; i++) {
				team_c_id[i] = BaseIO.readLong(str);
				team_c_name[i] = BaseIO.readUTF(str);
				team_c_level[i] = BaseIO.readByte(str);
				byte cgSize = BaseIO.readByte(str);
				GroupGeneralLength[i] = cgSize;
				team_cg_name[i] = new String[cgSize];
				team_guanhuan[i] = new short[cgSize];
				team_cg_headidx[i] = new short[cgSize];
				team_cg_level[i] = new byte[cgSize];
				team_cg_kind[i] = new byte[cgSize];
				team_cg_health[i] = new int[cgSize];
				team_cg_healthMax[i] = new int[cgSize];
				team_cg_stype[i] = new byte[cgSize];
				// Each general has two ints read one after the other into slots 0 and 1.
				team_cg_smount[i] = new int[cgSize][2];

				for (int j = 0; j < cgSize; j++) {
					team_cg_name[i][j] = BaseIO.readUTF(str);
					team_guanhuan[i][j] = BaseIO.readShort(str);
					team_cg_headidx[i][j] = BaseIO.readShort(str);
					team_cg_level[i][j] = BaseIO.readByte(str);
					team_cg_kind[i][j] = BaseIO.readByte(str);
					team_cg_health[i][j] = BaseIO.readInt(str);
					team_cg_healthMax[i][j] = BaseIO.readInt(str);
					team_cg_stype[i][j] = BaseIO.readByte(str);
					team_cg_smount[i][j][0] = BaseIO.readInt(str);
					team_cg_smount[i][j][1] = BaseIO.readInt(str);
				}
			}
			setStatus((byte) 1);
			byte teamState = 0;
			// With status 9, teamState is 2 when every member brought generals and the team size
			// equals either end of FB.getJoinNumRange. It is 1 when the team is below the minimum
			// and at least one member brought generals, and 0 in all other cases, including an
			// empty team.
			if (chapter_status == 9) {
				// team state from member count and whether members brought generals
				teamState = 2;
				if (teamSize == 0) {
					teamState = 0;
				} else {

					boolean ExistGroup = false;
					boolean Group = true;
					for (int i = 0; i < teamSize; i++) {
						if (GroupGeneralLength[i] > 0) {
							ExistGroup = true;
							break;
						}
					}
					for (int i = 0; i < teamSize; i++) {
						if (GroupGeneralLength[i] <= 0) {
							Group = false;
							break;
						}
					}
					// getJoinNumRange index 1 is compared as the top of the range and index 0 as
					// the bottom. With range {2, 4}, sizes 2 and 4 can give state 2 and size 1 can
					// give state 1.
					if (teamSize != FB
							.getJoinNumRange((short) GroupSectionId)[1]
							|| !Group) {
						if (teamSize != FB
								.getJoinNumRange((short) GroupSectionId)[0]
								|| !Group) {
							if (teamSize < FB
									.getJoinNumRange((short) GroupSectionId)[0]
									&& ExistGroup) {
								teamState = 1;
							} else {
								teamState = 0;
							}
						}
					}
				}
			} else if (chapter_status == 10) {
				teamState = 3;
			} else if (chapter_status == 11) {
				teamState = 4;
			} else if (chapter_status == 0) {
				teamState = 5;
			}
			GroupTeamState = teamState;
			if (getIsteamReq()) {
				PageMain.setStatus(69);
			}
			// Both branches record the refresh time in seconds. Only the second branch also
			// rebuilds the create-group screen. The first, for port 3 without create status 1,
			// leaves the screen untouched.
			if (CREATEGROUPSTATUS == 1 || getIsteamReq()) {
				if (getCopyerEnterPort() == 3
						&& CREATEGROUPSTATUS != 1) {
					backLastRessRefresh = PageMain.getCurTime() / 1000;
					isBackRefreshPress = true;
				} else {
					backLastRessRefresh = PageMain.getCurTime() / 1000;
					isBackRefreshPress = true;
					setStatus((byte) 1);
					initMainCreateGroup(teamState);
				}
			} else if (CREATEGROUPSTATUS == 4
					&& !getIsteamReq()) {
				// The team may have shrunk since the last reply, so an index past the end falls
				// back to the first member.
				if (GeneralDetail_Sel >= team_c_name.length) {
					GeneralDetail_Sel = 0;
				}
				initGeneralDetail();
			}
		} else {
			// A failure tip is shown only while the create-group screen is open. Other failures
			// are silent.
			if (PageMain.getStatus() == 69
					&& STATUS == 1 && CREATEGROUPSTATUS == 1) {
				UtilAPI
						.initComTip(SentenceExtraction.getSentenceByTitle(
								1186, "di_提示队伍更败", null));
			}
		}
		setIsteamReq(false);
	}

	public static void reqFBExitTeam(short SectionId, int TeamId) {
		BaseIO.openDos("reqFBExitTeam");
		BaseIO.writeShort("reqFBExitTeam", SectionId);
		BaseIO.writeInt("reqFBExitTeam", TeamId);
		byte[] body = BaseIO.dos2DataArray("reqFBExitTeam");
		BaseIO.closeDos("reqFBExitTeam");
		PacketBuffer.addSendPacket((short)6458, body);
	}

	public static void respFBExitTeam(String str) {
		byte ok = BaseIO.readByte(str);
		String msg = BaseIO.readUTF(str);
		if (ok == 0) {
			reqFBStatus();
			// After leaving a team the entry port is set to 2, so the next status reply takes the
			// group-copy path.
			GameCopyer.setCopyerEnterPort((byte) 2);
		} else {
			UtilAPI.initComTip(msg);
		}
	}

	/**
	 * Each request writes its fields into a stream named after the method, turns it into a body
	 * array, and closes the stream before the packet is queued.
	 */
	public static void reqFBStart(short SectionId, int TeamId, boolean isEnter) {
		BaseIO.openDos("reqFBStart");
		BaseIO.writeShort("reqFBStart", SectionId);
		BaseIO.writeInt("reqFBStart", TeamId);
		BaseIO.writeBoolean("reqFBStart", isEnter);
		byte[] body = BaseIO.dos2DataArray("reqFBStart");
		BaseIO.closeDos("reqFBStart");
		PacketBuffer.addSendPacket((short)6459, body);
	}

	public static void respFBStart(String str) {
		byte ok = BaseIO.readByte(str);
		String msg = BaseIO.readUTF(str);
		if (ok == 0) {
			reqFBStatus();
		} else {
			UtilAPI.initComTip(msg);
		}
	}

	public static void reqFBRecords(short SectionId) {
		BaseIO.openDos("reqFBRecords");
		BaseIO.writeShort("reqFBRecords", SectionId);
		byte[] body = BaseIO.dos2DataArray("reqFBRecords");
		BaseIO.closeDos("reqFBRecords");
		PacketBuffer.addSendPacket((short)6460, body);
	}
}
