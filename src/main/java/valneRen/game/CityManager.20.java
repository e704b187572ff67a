package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import valneRen.conn.PacketBuffer;
import valneRen.data.Fief;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;

public class CityManager {
	static int reportState = 0;                    //战报状态
	public static byte election_state = 0;
	static int Support_sel = 0, ComSupport_sel = 0, OtherCompSel = 0, CompType = 0;
	static int accessItem_Sel = 0;
	static int SupportLength = 0, Count = 0, SelfSupport = 0;
	static String ComDec;       //倡议内容
	static String[][] supporterNames;//倡议人支持者列表
	static byte isReqApply = 0;  // [0无状态,1有申请资格,2没有申请资格]
	static long applyCityId;
	static boolean isReport, IsNoReport;
	static boolean isdreation, isReqCompList;
	static String Command_Response;
	static int statusCity;
	public static byte stateForCom = 0;
	static int campaignStatus = 0;//0竞选中1备战中
	static byte[] campaignSelfStatus;     //0备战中1竞选中2等级未达到3人数已满4b没有可竞选城市
	static int RoleInfo_return = 0, enterBattleStatus = 0;
	static byte electionStatus = 0;
	static String City_Name;
	static long City_ID;
	public static boolean isReqPoint;    //是否正在选城主
	static String []campaignerName;//倡议人名字列表
	static String []prepareRoleNames;//备战中角色列表
	static String []toSupporterName;//需要支持的列表
	/**
	 * Drives the election screens one frame at a time, dispatching on electionStatus. It returns
	 * -1 while the screen stays open and 0 or a sub-screen's action when it should close. Each
	 * state here must have a matching branch in drawElection.
	 */
	public static int runElection() {
		int action;
		if (electionStatus == 0) { //选城主之前
			action = runCityOwerComp();
			if (action == 0) {
				reqCityOwnerCampaignRoleList(City_ID, City_Name);
			} else if (action == 1) {
				reqCityOwnerCampaignRoleList(City_ID, City_Name);
			} else if (action == 2) {
				SelfSupport = SupportLength;
				electionStatus = 2;
				initCompDetail();
			}else if(action==5){
				isdreation=true;
				electionStatus=67;
				initDretination(ComDec);
			} else if (action == 4) {
				return 0;
			}
		} else if (electionStatus == 6) { //倡议支持与攻城中
			action = runSupportSB();
			if (action == 2) {
				SetEnterBattleStatus(0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
				// CompType is 0 only when the player's own name starts with the selected
				// campaigner's name and ends with ">". Every other case gives 1. When
				// campaignStatus is 0, CompType picks the row of supporterNames shown later.
				if (Role.getName().startsWith(campaignerName[Support_sel])) {

					if (Role.getName().endsWith(">")) {
						CompType = 0;
					} else {
						CompType = 1;
					}
				} else {
					CompType = 1;
				}
				SetReqDataorRepain(0);
				// SetReqDataorRepain and CompType must be set before this request, because the
				// reply depends on them.
				reqCityOwnerRoleCampaignInfo(0, City_Name, 0, campaignerName[Support_sel]);
			} else if (action == 1) {
				electionStatus = 8;
				initOtherComp(Count);
			} else if (action == 4) {
				electionStatus = 0;
			} else if(action==0){
				SetEnterBattleStatus(2);
				// This branch works from toSupporterName[0] rather than the selected row, so that
				// list must hold at least one name here.
				if(Role.getName().startsWith(toSupporterName[0])) {
					if(Role.getName().endsWith(">")) {
						CompType=0;
					} else {
						CompType=1;
					}
				} else {
					CompType=1;
				}
				SetReqDataorRepain(0);
				reqCityOwnerRoleCampaignInfo(0, City_Name, 0, toSupporterName[0]);
			}
		} else if (electionStatus == 4) { //查看倡议人列表
			action = runComptionerList();
			if (action == 0) {
				electionStatus = 0;
			} else if (action == 1) {
				isReqCompList = true;
				stateForCom = 0;
				SetEnterBattleStatus(0);
				if (Role.getName().startsWith(campaignerName[Support_sel])) {

					if (Role.getName().endsWith(">")) {
						CompType = 0;
					} else {
						CompType = 1;
					}
				} else {
					CompType = 1;
				}
				SetReqDataorRepain(0);
				reqCityOwnerRoleCampaignInfo(0, City_Name, 0, campaignerName[Support_sel]);
			} else if (action == 2) {
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(290, "di_联网报名中", null));
				reqCityOwnerCampaignCtrl(City_ID, City_Name, 0, null, 0);
			}
		} else if (electionStatus == 2) { //倡议详细信息
			action = runCompDetail();
		} else if (electionStatus == 12) { //攻城-攻防支持
			action = runTabAccess();
		} else if (electionStatus == 14) { //(攻防)支持列表
			action = runAccessSupportList();
			if (action == 0) {
				electionStatus = 12;
			} else if (action == 1) {
				// Looking up your own name is refused with a tip instead of sending a request.
				if (supporterNames[0][Support_sel].equals(Role.getName())) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
				} else {
					// RoleInfo_return records which screen state 65 goes back to when the monarch
					// view closes: 0 returns to 14, 1 to 18, 2 to 52, 3 to 68 and 4 to 2.
					SetRoleInfo_return(0);
					FriendManage.setKingShowType(0);
					FriendManage.reqRoleInfo(-1, supporterNames[0][Support_sel]);

					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
					electionStatus = 65;
				}
			}
		} else if (electionStatus == 18) { //选人
			action = runElectionerCheck();
			if (action == 4) {
				electionStatus = 12;
				initTabAccess();
			} else if (action == 2) {
				{
					// The supporter row is CompType only while campaigning (campaignStatus 0).
					// Otherwise row 1 is always used.
					if (supporterNames[(campaignStatus == 0 ? CompType : 1)][ComSupport_sel].equals(Role.getName())) {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
					} else {
						SetRoleInfo_return(1);
						FriendManage.setKingShowType(0);
						FriendManage.reqRoleInfo(-1, supporterNames[(campaignStatus == 0 ? CompType : 1)][ComSupport_sel]);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
						electionStatus = 65;
					}
				}
			} else if (action == 1) {
				initSupportList();
				electionStatus = 68;
				// The temp status remembers the caller, 18 or 52, so that state 68 can choose
				// where to return.
				setTempStatus((byte) 18);
			} else if (action == 0) {

				if (prepareRoleNames[Support_sel].equals(Role.getName())) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
				} else {
					SetRoleInfo_return(1);
					FriendManage.setKingShowType(0);
					FriendManage.reqRoleInfo(-1, prepareRoleNames[Support_sel]);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
					electionStatus = 65;
				}
			}
		} else if (electionStatus == 8) { //其他倡议
			action = runOtherComp();
			if (action == 1) {
				electionStatus = 6;
			} else if (action == 0) {
				SetEnterBattleStatus(0);
				if (Role.getName().startsWith(campaignerName[Support_sel])) {

					if (Role.getName().endsWith(">")) {
						CompType = 0;
					} else {
						CompType = 1;
					}
				} else {
					CompType = 1;
				}
				SetReqDataorRepain(0);
				reqCityOwnerRoleCampaignInfo(0, City_Name, 0, campaignerName[Support_sel]);
			}
		} else if (electionStatus == 22) { //攻城战况
			action = runTabBattle();
		}
		else if (electionStatus == 52) { //详细信息
			action = runElectionerCheck();
			if (action == 0) {
				String tempString = campaignerName[Support_sel];
				// enterBattleStatus tells which list the detail screen was opened from. A value of
				// 2 means toSupporterName[0], 0 means campaignerName at OtherCompSel, and 1 means
				// prepareRoleNames. Any other value uses campaignerName at Support_sel.
				if (enterBattleStatus == 2) {
					tempString = toSupporterName[0];
				} else if (enterBattleStatus == 0) {
					tempString = campaignerName[OtherCompSel];
				} else if (enterBattleStatus == 1) {
					tempString = prepareRoleNames[Support_sel];
				} else {
					tempString = campaignerName[Support_sel];
				}
				if (tempString.equals(Role.getName())) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
				} else {
					SetRoleInfo_return(2);
					FriendManage.setKingShowType(0);
					FriendManage.reqRoleInfo(-1, tempString);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
					electionStatus = 65;
				}
			} else if (action == 1) {
				electionStatus = 68;
				initSupportList();
				setTempStatus((byte) 52);
			} else if (action == 2) {
				if (supporterNames[(campaignStatus == 0 ? CompType : 1)][ComSupport_sel].equals(Role.getName())) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
				} else {
					SetRoleInfo_return(2);
					FriendManage.setKingShowType(0);
					FriendManage.reqRoleInfo(-1, supporterNames[(campaignStatus == 0 ? CompType : 1)][ComSupport_sel]);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
					electionStatus = 65;
				}
			} else if (action == 3) {
				reqCityOwnerCampaignCtrl(City_ID, City_Name, 0, campaignerName[Support_sel], 1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
			} else if (action == 4) {
				// Going back depends on the report state. IsNoReport or state 0 returns to the
				// campaigner list (4) and state 1 returns to support (6). Otherwise
				// campaignSelfStatus[0] decides: 1 returns to state 0, and any other value returns
				// to the detail screen (2).
				if (IsNoReport || (getReportState() == 0)) {
					electionStatus = 4;
				} else if (getReportState() == 1) {
					electionStatus = 6;
				} else {
					if (campaignSelfStatus[0] == 1) {
						electionStatus = 0;
					} else {
						electionStatus = 2;
						initCompDetail();
					}
				}
			}
		} else if (electionStatus == 54) { //通用的tip
			action = runCommonTip();
			// When isReport is false, the tip's action is returned to the caller unchanged, and
			// the election is not re-initialised.
			if (isReport == false) {
				return action;
			}
			if (action == 0) {
				electionStatus = 0;
				initElection(City_Name);
			}
		} else if (electionStatus == 66) { //战场信息
			action = runFightPop();
		} else if (electionStatus == 68) { //支持者列表
			action = runSupportList();
			if (action == 1) {
				// A return to 52 resets Support_sel to 0. A return to 18 restores the item chosen
				// on the access tab.
				if ((election_state == 0 && getReportState() == 1)
						|| (getTempStatus() == 52 && getReportState() == 2)) {
					Support_sel = 0;
					electionStatus = 52;
				} else {
					if (election_state == 1) {
						Support_sel = accessItem_Sel;
						electionStatus = 18;
					} else {
						electionStatus = 52;
					}
				}
			} else if (action == 0) {
				if (reportState == 2) {
					if (supporterNames[(campaignStatus == 0 ? CompType : 1)][Support_sel].equals(Role.getName())) {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
					} else {
						FriendManage.reqRoleInfo(-1, supporterNames[(campaignStatus == 0 ? CompType : 1)][Support_sel]);
						SetRoleInfo_return(3);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
						electionStatus = 65;
						FriendManage.setKingShowType(0);
					}
				} else if (reportState == 1) {
					if (supporterNames[(campaignStatus == 0 ? CompType : 1)][Support_sel].equals(Role.getName())) {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
					} else {
						FriendManage.reqRoleInfo(-1, supporterNames[(campaignStatus == 0 ? CompType : 1)][Support_sel]);
						SetRoleInfo_return(3);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
						electionStatus = 65;
						FriendManage.setKingShowType(0);
					}
				} else if (reportState == 0) {
					if (supporterNames[(campaignStatus == 0 ? CompType : 1)][Support_sel].equals(Role.getName())) {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(291, "di_提示不能查询", null));
					} else {
						FriendManage.reqRoleInfo(-1, supporterNames[(campaignStatus == 0 ? CompType : 1)][Support_sel]);
						SetRoleInfo_return(3);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
						electionStatus = 65;
						FriendManage.setKingShowType(0);
					}
				}
			}
		} else if (electionStatus == 65) { //查看君主信息
			// A find result of 0 closes the whole election screen, and -1 only clears the result.
			// The monarch view runs only once the result is 1.
			int action1 = FriendManage.getFindResult();
			if (action1 == 0) {
				return 0;
			} else if (action1 == -1) {
				FriendManage.clearFindResult();
			} else if (action1 == 1) {
				action1 = FriendManage.runKing();
				if (action1 == 0) {
					action1 = RoleInfo_return;
					if (action1 == 0) {
						electionStatus = 14;
					} else if (action1 == 1) {
						electionStatus = 18;
					} else if (action1 == 2) {  //查看竞选人信息
						electionStatus = 52;
					} else if (action1 == 3) {
						electionStatus = 68;
					} else if (action1 == 4) {
						electionStatus = 2;
					} else {
						// An unknown RoleInfo_return closes the screen instead of leaving it in
						// state 65.
						return 0;
					}
				}
			}
		} else if (electionStatus == 67) {
			action = runDretination();
			if (action == 0) {
				electionStatus = 0;
				isdreation = false;
			}
		}else if (electionStatus == 64) { //征讨城主Tips
		action = Expedition.runExped();
		if(action == 0) {
			return action;
		}else if (action == -100) {
		return 0;
		}}
		// The hourglass is drawn over every state while a city-owner choice request is pending.
		if (isReqPoint) UtilAPI.showHourGlass();
		return -1;
	}

	/**
	 * Each branch draws the state handled by runElection. States 18 and 52 share the
	 * campaigner-detail drawing.
	 */
	public static void drawElection() {

		if (electionStatus == 0) {
			drawCityOwerComp();
		} else if (electionStatus == 6) {
			drawSupportSB();
		} else if (electionStatus == 4) {
			drawComptionerList();
		} else if (electionStatus == 2) {
			drawCompDetail();
		} else if (electionStatus == 12) {
			drawTabAccess();
		} else if (electionStatus == 14) {
			drawAccessSupportList();
		} else if ((electionStatus == 18)) {
			drawElectionerCheck();
		} else if (electionStatus == 8) {
			drawOtherCompSupport();
		} else if (electionStatus == 22) {
			drawTabBattle();
		} else if (electionStatus == 52) {
			drawElectionerCheck();
		} else if (electionStatus == 54) {
			drawCommonTip();
		} else if (electionStatus == 66) {
			drawFightPop();
		} else if (electionStatus == 68) {
			drawSupportList();
		} else if (electionStatus == 65) {
			FriendManage.drawKing();
		} else if (electionStatus == 67) {
			drawDretination();
		}
		else if(electionStatus == 64){
			Expedition.drawExped();
		}
	}

	public static void initElectionerCheck() {
		initComptionerDetail();
	}

	public static int runElectionerCheck() {
		return runComptionerDetail();
	}

	public static void drawElectionerCheck() {
		drawComptionerDetail();
	}

	public static void SetReportState(int arg) {
		reportState = arg;
	}

	public static int getReportState() {
		return reportState;
	}

	/**
	 * Resets the shown monarch fields to the "requesting data" sentence and zeroes the numbers, so
	 * that old values are not shown before the reply arrives.
	 */
	static void destryRoleInfo() {
		FriendManage.kingName = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
		FriendManage.kingCountry = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
		FriendManage.kingLevel = 0;
		FriendManage.kingDuty = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
		FriendManage.kingPopular = 0;
		FriendManage.kingBattlePoint = 0;
		FriendManage.kingRank = 0;
		FriendManage.kingContri = 0;
		FriendManage.kingArmyName = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
	}

	/**
	 * The command list result ends in a status digit. For "2" the digit is stripped and
	 * Command_Response stays empty. For "1", "3", "4" or "5" the whole string is stored and
	 * returned. Any other ending, an empty result included, gives "no".
	 */
	static String runCommandlist(String value) {
		Command_Response = "";
		String result = CommandList.run(value, 3);
		if (result.endsWith("2")) {
			return result.substring(0, result.length() - 1);
		} else if (result.endsWith("1")) {
			Command_Response = result;
			return result;
		} else if (result.endsWith("3")) {
			Command_Response = result;
			return result;
		} else if (result.endsWith("4")) {
			Command_Response = result;
			return result;
		} else if (result.endsWith("5")) {
			Command_Response = result;
			return result;
		}

		return "no";
	}

	/**
	 * 申请封地
	 *
	 * @param id      城市ID
	 * @param name    城市名称
	 * @param country 国家
	 */
	static void reqApplyFief(int country, long id, String name) {
		// 0x130B
		BaseIO.openDos("reqApplyFief");
		// Field order must match the server: the country byte comes first, then a 1 flag followed
		// by the name, or a 0 flag followed by the long id.
		BaseIO.writeByte("reqApplyFief", (byte) country);
		// A non-null name always wins, and the id is then not sent.
		if (name != null) {
			BaseIO.writeByte("reqApplyFief", (byte) 1);
			BaseIO.writeUTF("reqApplyFief", name);
		} else {
			BaseIO.writeByte("reqApplyFief", (byte) 0);
			BaseIO.writeLong("reqApplyFief", id);
		}
		// The body must be taken before closeDos, because the same key names the stream for open,
		// write, copy and close.
		byte[] body = BaseIO.dos2DataArray("reqApplyFief");
		BaseIO.closeDos("reqApplyFief");
		PacketBuffer.addSendPacket((short) 4875, body);
	}

	/**
	 * 申请封地-返回
	 *
	 * @param info 返回信息
	 */
	public static void ReqApplyFiefResult(String info) {
		// Reads must follow the packet order. The status comes first, and only on status 0 do the
		// fiefs follow, then a flag, then city base info, which is present only when that flag is
		// false.
		byte status = BaseIO.readByte(info);
		if (status == 0) {
			Fief.loadFiefs(info);
			boolean f = BaseIO.readBoolean(info);
			if (f != false) {
			} else {
				valneRen.data.City.loadCityBaseInfo(info);
			}
		}
		// The tip is cleared on every result, success or failure, before the new message is shown.
		UtilAPI.setIsTip(false);
		if (status == 0) {
			// isReqApply becomes 1 on success and 2 on any failure, matching its field comment.
			isReqApply = 1;
			statusCity = 22;
			// applyCityId has to be set before this reply arrives, because the fief name is looked
			// up from it.
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(203, "re_提示进入封地", new String[][]{{"封地名", valneRen.data.City.getNames(applyCityId)}}), 0);
		} else {
			isReqApply = 2;
			// Status codes -1 to -5 have their own messages, and any other nonzero status gives
			// the generic failure tip.
			if (status == -1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(292, "di_提示没有空位", null));
			} else if (status == -2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(293, "di_提示封地上限", null));
			} else if (status == -3) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null));
			} else if (status == -4) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(294, "di_提示金钱不足", null));
			} else if (status == -5) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(295, "di_提示等待城主", null));
			} else {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(296, "di_提示申请失败", null));
			}
		}
	}

	/**************** ------------连接城市信息------------- ******************************/
	public static void reqCityConnectCity(long cityId, String cityName) {
		BaseIO.openDos("reqCityConnectCities");
		// As in reqApplyFief, a non-null name is sent with a 1 flag, and otherwise a 0 flag is
		// followed by the id.
		if (cityName != null) {
			BaseIO.writeByte("reqCityConnectCities", (byte) 1);
			BaseIO.writeUTF("reqCityConnectCities", cityName);
		} else {
			BaseIO.writeByte("reqCityConnectCities", (byte) 0);
			BaseIO.writeLong("reqCityConnectCities", cityId);
		}
		byte[] body = BaseIO.dos2DataArray("reqCityConnectCities");
		BaseIO.closeDos("reqCityConnectCities");
		PacketBuffer.addSendPacket((short) 4891, body);
	}

}
