/*
 * Routes each server response to a handler chosen by its short type code. Codes -1 to -4 are
 * handled first without parsing the payload: -1, -3 and -4 drop the session ID and then, depending
 * on the client UI level and page status, reset the LoginNew view or call PageMain.initExit, while
 * -2 only shows a tip; all four return true. Every other code goes through BaseIO.openDis and then
 * one long if-else chain, where a static handler receives dis, or the raw byte array for a few
 * login and world codes. After the chain, dis is closed and false is returned. All readers share
 * one stream, so a branch that reads header bytes before delegating decides where its handler
 * starts reading, and codes that match no branch are only logged.
 */
package valneRen.conn;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.ArmyAction;
import valneRen.data.City;
import valneRen.data.Country;
import valneRen.data.Depot;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Item;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.Account;
import valneRen.game.ActiveDegree;
import valneRen.game.ArenaManage;
import valneRen.game.ArmyActionManage;
import valneRen.game.ArmyMall;
import valneRen.game.BanYouManage;
import valneRen.game.Battle;
import valneRen.game.BattleField;
import valneRen.game.Chat;
import valneRen.game.CityManager;
import valneRen.game.CountryManager;
import valneRen.game.EquipLianhun;
import valneRen.game.Escorts;
import valneRen.game.Expedition;
import valneRen.game.FiefManager;
import valneRen.game.Fight;
import valneRen.game.FriendManage;
import valneRen.game.GameCopyer;
import valneRen.game.GameManager;
import valneRen.game.GeneralExtend;
import valneRen.game.GeneralManage;
import valneRen.game.Internal.cpData.CpBingbu;
import valneRen.game.Internal.cpData.CpGongbu;
import valneRen.game.Internal.cpData.CpHubu;
import valneRen.game.Internal.cpData.CpInternal;
import valneRen.game.Internal.cpData.CpXingbu;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.MailSet;
import valneRen.game.Mall;
import valneRen.game.Market;
import valneRen.game.MessageManage;
import valneRen.game.MineAchieve;
import valneRen.game.PersonShiftServer;
import valneRen.game.RoleManager;
import valneRen.game.TaskManage;
import valneRen.game.TopListView;
import valneRen.game.Treasure;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.VipModule;
import valneRen.game.World;
import valneRen.game.channel.MoZuan;
import valneRen.game.channel.Share;
import valneRen.game.channel.TencentOpenPf;

/** 服务器消息解析类 */
public class PacketExe {
	
	/**执行数据包**/
	public static boolean packetExec(short Type, byte[] data, String dis) {
		// Codes -1, -3 and -4 run the same three-way branch. They return before openDis, so
		// neither openDis nor closeDis runs for them, and no byte of data is read.
		if (Type == -1) {
			// The session ID is removed first, on every path of this branch, before any UI state
			// is touched.
			PacketBuffer.removeSessionID();
			// The path depends on two values. With UI level 1 and status 71,
			// LoginNew.initServiceMain runs after STATUS is set to 5 and the service export to 3.
			// With UI level 1 and any other status, the page status is set first. At any other UI
			// level, the code goes to PageMain.initExit.
			if (GameManager.getClientUiLevel() == 1 && PageMain.getStatus() == 71) {
				LoginNew.STATUS = 5;
				LoginNew.setServiceExport((byte) 3);
				LoginNew.initServiceMain();
				// The tip text comes from SentenceExtraction.getSentenceByTitle with 2022 and a
				// title key, and both level-1 paths show the same tip; the last path shows none
				// here.
				UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(2022, "di_提示账号异常", null), (byte) 0);
			}else if (GameManager.getClientUiLevel() == 1) {
				// Unlike the status-71 path, this one leaves LoginNew.STATUS and the service
				// export untouched. It sets the page status, reinitialises LoginNew and calls
				// PageMain.exitGame, in that order.
				PageMain.setStatus(71);
				LoginNew.init();
				PageMain.exitGame();
				UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(2022, "di_提示账号异常", null), (byte) 0);
			}else {
				// initExit receives the original negative code, the only place in these branches
				// where -1, -3 and -4 reach a callee as distinct values.
				PageMain.initExit(Type);
			}
			return true;
		}if (Type == -3) {
			PacketBuffer.removeSessionID();
			if (GameManager.getClientUiLevel() == 1 && PageMain.getStatus() == 71) {
				LoginNew.STATUS = 5;
				LoginNew.setServiceExport((byte) 3);
				LoginNew.initServiceMain();
				UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(2022, "di_提示账号异常", null), (byte) 0);
			}else if (GameManager.getClientUiLevel() == 1) {
				PageMain.setStatus(71);
				LoginNew.init();
				PageMain.exitGame();
				UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(2022, "di_提示账号异常", null), (byte) 0);
			}else {
				PageMain.initExit(Type);
			}
			return true;
		}if (Type == -4) {
			PacketBuffer.removeSessionID();
			if (GameManager.getClientUiLevel() == 1 && PageMain.getStatus() == 71) {
				LoginNew.STATUS = 5;
				LoginNew.setServiceExport((byte) 3);
				LoginNew.initServiceMain();
				UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(2022, "di_提示账号异常", null), (byte) 0);
			}else if (GameManager.getClientUiLevel() == 1) {
				PageMain.setStatus(71);
				LoginNew.init();
				PageMain.exitGame();
				UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(2022, "di_提示账号异常", null), (byte) 0);
			}else {
				PageMain.initExit(Type);
			}
			return true;
		}if (Type == -2) {
			// Level 1 uses initNewComTip. Other levels call Login.tipCancle first and then show
			// the same text through initComTip.
			if (GameManager.getClientUiLevel() == 1) {
				UtilAPI.initNewComTip((byte) 0, "服务器已人满为患，请稍候再试或尝试其他服务器！", (byte) 0);
			}else {
				Login.tipCancle();
				UtilAPI.initComTip("服务器已人满为患，请稍候再试或尝试其他服务器！");
			}
			// True is returned only from these four early codes; every code that reaches the chain
			// below, handled or not, returns false.
			return true;
		}
		
		// openDis is given both data and dis. From here on, branches read the payload field by
		// field from dis, so each read must match the order in which the fields are laid out in
		// the packet.
		BaseIO.openDis(data, dis);// 转换dis
			
			// The chain is tested top to bottom with equality checks, so the first branch whose
			// code equals Type handles the packet and no later branch sees it.
			if (Type == -32768) {// 账号密码登陆返回消息
				if (GameManager.getClientUiLevel() == 1) {
					// Account login, registration, plain login and role-creation results, and the
					// two world refresh codes -32760 and -32755, receive the raw byte array
					// instead of dis.
					LoginNew.invokeAccountLoginResult(data);
				}else {
					Login.invokeAccountLoginResult(data);
				}
				
			} else if (Type == -32763) {// 扫码登陆返回消息
				// The code-login result goes to Login at every UI level, unlike the account-login
				// result above, which is split by level.
				Login.respCodeLogin(dis);

			} else if (Type == -32765) {// 角色基本信息
				// The base-info response goes to LoginNew with no UI-level check.
				LoginNew.respLoginBaseinfo(dis);

			} else if (Type == -32767) {// 设置会话ID
				// One leading byte is read and discarded so that readLong starts on the session
				// ID. Without this read, the long would take bytes 0 to 7 instead of 1 to 8, and
				// the stored ID would be wrong.
				BaseIO.readByte(dis);
				PacketBuffer.setsessionID(BaseIO.readLong(dis));

			} else if (Type == -32766) {// 账号注册
				Login.initRegistResult(data);

			} else if (Type == -32764) {// 账号登陆返回接收消息
				Login.invokeLoginResult(data);

			} else if (Type == -32762) {// 创建角色
				if (GameManager.getClientUiLevel() == 1) {
					LoginNew.invokeCreatePlayerResult(data);
				}else {
					Login.invokeCreatePlayerResult(data);
				}
			} else if (Type == -32760) {
				World.flushWorldMap(data);

			} else if (Type == -32758) {//获取国家信息
				// Both header bytes are read here, so every handler below starts after them.
				// Example: with type 0 and otherType 1, nothing further is read, and the rest of
				// the packet stays unread until closeDis.
				byte type = BaseIO.readByte(dis);
				byte otherType = BaseIO.readByte(dis);
				if (type == 0) {
					if (otherType != (byte) 1) {// 登陆时返回国家信息
						Country.loadCountry(dis);
					}
				} else {
					// A non-zero type goes to LoginNew only at UI level 1 with status 71; in every
					// other case CountryManager handles it. Both receive otherType as a separate
					// argument.
					if (GameManager.getClientUiLevel() == 1 && PageMain.getStatus() == 71) {
						LoginNew.reqCountryInfoResult(dis, otherType);
					}else {
					CountryManager.reqCountryInfoResult(dis, otherType);
					}
				}
			} else if (Type == -32757) {// 选择国家（设置籍贯信息）
				// Status 4 or 71 sends the result to a login handler chosen by UI level. Any other
				// status sends it to CountryManager.reqChooseCountryResult, whatever the UI level.
				if (PageMain.getStatus() == 4 || PageMain.getStatus() == 71) {
					if (GameManager.getClientUiLevel() == 1) {
						LoginNew.invokeChooseCountryResult(dis);
					}else {
					Login.invokeChooseCountryResult(dis);
					}
				} else {
					CountryManager.reqChooseCountryResult(dis);
				}
			} else if (Type == -32755) {
				// Like -32760, this world update receives the raw array, not dis.
				World.addCityFlushDatas(data);

			} else if (Type == -32752) {
				World.reqCityCoordinateResult(dis);

			} else if (Type == -32750) {
				World.reqFightingCityResult(dis);

			} else if (Type == -32748) {
				Login.reqCharaterListResult(dis);

			} else if (Type == -32746) {
				Login.reqSelCharaterResult(dis);

			} else if (Type == -32736) {
				// Role resources are refreshed from this packet alone; the heartbeat below
				// refreshes role data through Role.flushRoleInfo instead.
				Role.reqFlushRoleResourceResult(dis);

			} else if (Type == -32508) {
				Depot.loadDepot(dis);
				// Login.reqOtherBaseInfoResult runs only when Login.isReqOtherBaseInfo reports
				// true, and always after the depot has been loaded from the same packet.
				if (Login.isReqOtherBaseInfo()) {
					Login.reqOtherBaseInfoResult();
				}
			} else if (Type == -32512) {
				// The two fief mall codes go to FiefManager, while the item shop list -32511
				// further down goes to Mall.
				FiefManager.reqItemMallGoodsResult(dis);
			} else if (Type == -32510) {
				FiefManager.buyMallGoodResult(dis);
			} else if (Type == -32509) {
				RoleManager.reqThingDropResult(dis);
			} else if (Type == -32496) {
				// The live counter and live time are refreshed on every heartbeat, even when the
				// page status is 4 or below and no payload is read.
				PageMain.resetLiveCount();
				PageMain.flushLiveTime();// 心跳包刷新游戏时间
				// At status 4 or below, the flag byte and everything after it are skipped, and dis
				// is closed with the data unread.
				if(PageMain.getStatus()> 4){
				// Only a flag byte equal to 1 starts the full refresh. Any other value, such as 0
				// or 2, reads nothing more.
				boolean isFlushAllData = BaseIO.readByte(dis) == 1 ? true : false;
					if (isFlushAllData) {
						// The sections are read in a fixed sequence from one stream, and each
						// loader consumes exactly its own section. Reordering or removing any call
						// here would make every later reader start at the wrong offset.
						Role.flushRoleInfo(dis);//角色核心信息
						Country.flushCountryInfo(dis);//国家核心信息
						Chat.recieveMSG(dis);//接收聊天信息
						MessageManage.loadMsg(dis, 0, false);//加载邮件数据
						TaskManage.loadTaskUpdateInfo(dis);//加载任务数据
						Fief.flushSoldierInfo(dis);//城池核心信息
						Fief.flushGarrisonInfo(dis);
						
						// A UTF string for the top notice sits between the garrison data and the
						// action flag.
						World.addTopNotice(BaseIO.readUTF(dis));
						// When this boolean is true, all army actions are reloaded. When it is
						// false, only the expedition states and then the garrison states are
						// refreshed, in that order.
						boolean isRequireUpdate = BaseIO.readBoolean(dis);
						if (isRequireUpdate) {
							ArmyAction.loadAllActions(dis);
						} else {
							ArmyAction.flushExpeditionStatus(dis);
							ArmyAction.flushGarrisionStates(dis);
						}
						boolean isFightCountryUpdate = BaseIO.readBoolean(dis);
						// The boolean is stored on City as a flag and is not acted on here.
						City.setIsNeedUpdate(isFightCountryUpdate);
						
						// The server time arrives as a long and replaces the client's current time
						// through setCurTime.
						PageMain.setCurTime(BaseIO.readLong(dis));//联网更新时间
						//功能开启刷新
						TaskManage.setFinsihChievement(BaseIO.readBoolean(dis));
						
						// Player receives, in this order, a boolean, a byte and a UTF string. Each
						// one decides where the next read begins.
						Player.setRetrict(BaseIO.readBoolean(dis));
						Player.setFCMState(BaseIO.readByte(dis));
						Player.setFCMTip(BaseIO.readUTF(dis));
						
						// The percent is one byte, while the chapter icon and section are shorts,
						// so these three reads take 1, 2 and 2 bytes, 5 bytes in total.
						GameCopyer.setFBCurChapterPercent(BaseIO.readByte(dis));
						GameCopyer.setFBCurChtIcon(BaseIO.readShort(dis));
						GameCopyer.setFBCurSection(BaseIO.readShort(dis));
						
						// MessageManage reads its own status section here, between the copy fields
						// and the growth switch byte.
						MessageManage.RespLiveCsListStatus(dis);
						
						// The growth switch is a single byte handed to GeneralManage.
						GeneralManage.SetGrowUpSwitch(BaseIO.readByte(dis));
						// This byte is read and discarded so that Account.updateLimitInfo starts
						// at its own data.
						BaseIO.readByte(dis);
						Account.updateLimitInfo(dis);
					}
				}

			} else if (Type == -32494) {// 发送聊天
				Chat.reqSendMSGResult(dis);

			} else if (Type == -32493) {// 联盟信息接收设置
				Chat.reqSetMsgRecieveStyleResult(dis);

			} else if (Type == -32442) {
				// The activity item list is loaded straight into Item rather than through a
				// manager class.
				Item.loadActItemLists(dis);
			} else if (Type == -32368) {
				World.respForceMapData(dis);

			} else if (Type == -32366) {
				World.respForceMapCity(dis);

			} else if (Type == -32448) {
				RoleManager.reqRoleStatusListResult(dis);

			} else if (Type == -32446) {
				RoleManager.reqRoleStatusSetResult(dis);

			} else if (Type == -32444) {
				RoleManager.reqUseItemResult(dis);

			} else if (Type == -32437) {
				// Role info and country-change tips go to CountryManager, while the neighbouring
				// role status, item-use and rename results go to RoleManager.
				CountryManager.reqRoleAllBaseInfoResult(dis);

			} else if (Type == -32435) {// 玩家国家变了
				CountryManager.reqRoleCountryExchangeTipResult(dis);

			} else if (Type == -32440) {
				RoleManager.reqRoleRenameResult(dis);

			} else if (Type == -32400) {
				// The five rank-list codes from -32400 to -32393 all go to TopListView, one
				// handler per list kind.
				TopListView.reqRoleRankListResult(dis);

			} else if (Type == -32398) {
				TopListView.reqGeeneralRankListResult(dis);

			} else if (Type == -32396) {
				TopListView.reqCountryRankListResult(dis);

			} else if (Type == -32394) {
				TopListView.reqCountryCorpsRankListResult(dis);

			} else if (Type == -32393) {
				TopListView.reqInternalRankListResult(dis);

			} else if (Type == -32241) {
				// Fief rename, resource, build, tech, soldier, garrison and prisoner results from
				// here on go to FiefManager; the two info codes -32182 and -32181 go to Fief
				// instead.
				FiefManager.fiefReNameResult(dis);

			} else if (Type == -32254) {
				FiefManager.coinAddResult(dis);

			} else if (Type == -32252) {
				FiefManager.foodAddResult(dis);

			} else if (Type == -32250) {
				FiefManager.buildQueueAddResult(dis);

			} else if (Type == -32240) {
				FiefManager.fiefMoveAbleCitysResult(dis);

			} else if (Type == -32256) {
				FiefManager.buildUpdateResult(dis);

			} else if (Type == -32255) {
				FiefManager.buildUpdateResultList(dis);

			} else if (Type == -32248) {
				FiefManager.buildSpeedUpResult(dis);

			} else if (Type == -32245) {
				FiefManager.techSpeedUpResult(dis);

			} else if (Type == -32243) {
				FiefManager.buildCompleteRemoveResult(dis);

			} else if (Type == -32195) {
				FiefManager.soldierRecruitResult(dis);

			} else if (Type == -32184) {
				FiefManager.soldierAverageRecuitResult(dis);

			} else if (Type == -32193) {
				FiefManager.techResearchResult(dis);

			} else if (Type == -32192) {
				FiefManager.soldierRecruitSpeedupResult(dis);

			} else if (Type == -32190) {
				FiefManager.soldierRecruitCancleResult(dis);

			} else if (Type == -32188) {
				FiefManager.techResearchCancleResult(dis);

			} else if (Type == -32213) {
				FiefManager.soldierDissolveResult(dis);

			} else if (Type == -32212) {
				FiefManager.reqGarrisonListResult(dis);

			} else if (Type == -32238) {
				FiefManager.fiefMoveResult(dis);

			} else if (Type == -32237) {
				FiefManager.fiefRemoveResult(dis);

			} else if (Type == -32211) {
				FiefManager.fiefGarrisonResult(dis);

			} else if (Type == -32209) {// 强制驱逐驻守
				FiefManager.fiefForceExpelResult(dis);

			} else if (Type == -32208) {
				FiefManager.hurtSoldierCureResult(dis);

			} else if (Type == -32207) {
				FiefManager.reqHurtSoldierCurePreInfoResult(dis);

			} else if (Type == -32206) {
				FiefManager.hurtSoldierDissolveResult(dis);

			} else if (Type == -32186) {
				FiefManager.reqFiefInfoResult(dis);

			} else if (Type == -32182) {
				Fief.respTechInfoResult(dis);

			} else if (Type == -32181) {
				Fief.reqBuildInfoResult(dis);

			} else if (Type == -32229) {
				// General list, recruit, training, equipment, skill and method-market results go
				// to GeneralManage.
				GeneralManage.generalFlushListResult(dis);

			} else if (Type == -32216) {
				GeneralManage.generalRecruitResult(dis);

			} else if (Type == -32236) {
				GeneralManage.generalRenameResult(dis);

			} else if (Type == -32235) {
				// A first byte of 0 is needed before the switch byte is read. Any other first byte
				// leaves the rest unread, and a switch value outside 0 and 1 loads nothing.
				if (BaseIO.readByte(dis) == 0) {
					byte switchType = BaseIO.readByte(dis);
					if (switchType == 0||switchType == 1) {
						// The switch value, 0 or 1, is passed to General.loadGenerals along with
						// the stream.
						General.loadGenerals(switchType, dis);
					}
				}

			} else if (Type == -32416) {
				// The depot space result goes to RoleManager, though it sits among the general
				// codes.
				RoleManager.reqDepotSpaceUpResult(dis);

			} else if (Type == -32222) {
				GeneralManage.generalPracticeResult(dis);

			} else if (Type == -32220) {
				GeneralManage.generalThrowResult(dis);

			} else if (Type == -32180) {
				GeneralManage.generalREgainResult(dis);

			} else if (Type == -32227) {
				GeneralManage.generalResetPoint(dis);

			} else if (Type == -32225) {
				GeneralManage.generalIncreaseFealtyResult(dis);

			} else if (Type == -32224) {
				GeneralManage.generalAddPointResult(dis);

			} else if (Type == -32234) {
				GeneralManage.generalAddExpResult(dis);

			} else if (Type == -32232) {
				GeneralManage.generalAddHealthResult(dis);

			} else if (Type == -32218) {
				GeneralManage.generalWithSoldierResult(dis);

			} else if (Type == -32221) {
				GeneralManage.reqGeneralPracticeNeedInfoResult(dis);

			} else if (Type == -32219) {
				GeneralManage.reqGeneralPracticeCancelResult(dis);

			} else if (Type == -32174) {
				GeneralManage.reqGeneralEquipCtrlResult(dis);

			} else if (Type == -32176) {
				GeneralManage.reqGeneralEquipInfoResult(dis);

			} else if (Type == -32172) {
				GeneralManage.reqGeneralEquipLevelupReuslt(dis);

			} else if (Type == -7553) {
				// Codes -7553 to -7551 go to EquipLianhun even though they are listed among the
				// general equipment codes.
				EquipLianhun.respLianhunMaterialInfo(dis);

			} else if (Type == -7552) {
				EquipLianhun.respLianhun(dis);

			} else if (Type == -7551) {
				EquipLianhun.respRule(dis);

			} else if (Type == -32160) {
				// 主动技能 拥有技能列表
				GeneralManage.reqGeneralSkillInfoResult(dis);

			} else if (Type == -32158) {// 学习
				// Each skill, method and portrait result below is a single call into GeneralManage
				// with the whole remaining stream.
				GeneralManage.reqGeneralSkillCtrlResult(dis);

			} else if (Type == -32142) {// 方法战法市场 查询
				GeneralManage.reqFamousSearchResult(dis);

			} else if (Type == -32140) {// 购买方法与战法
				GeneralManage.reqFamousBuyResult(dis);

			} else if (Type == -32136) {// 查看全部方法战法
				GeneralManage.reqOwnFamousList(dis);

			} else if (Type == -32138) {// 方法战法详细
				GeneralManage.reqFamousDetailResult(dis);

			} else if (Type == -32144) {
				GeneralManage.reqGeneralFamousListResult(dis);

			} else if (Type == -32214) {// 更换头像
				GeneralManage.reqGeneralUseItemResult(dis);

			} else if (Type == -32143) {//国家 方法战法查阅
				GeneralManage.reqFamousList_CountryResult(dis);

			} else if (Type == -32141) {//查访
				GeneralManage.reqFamousVisitResult(dis);

			} else if (Type == -32139) {//武将结束成长
				GeneralManage.respGrowUPresult(dis);

			} else if (Type == -32204) {
				// Prisoner results go to FiefManager, and the detail info -32205 goes there as
				// well.
				FiefManager.prisonerLureResult(dis);

			} else if (Type == -32197) {
				FiefManager.prisonerGiveUpResult(dis);

			} else if (Type == -32202) {
				FiefManager.prisonerReleaseResult(dis);

			} else if (Type == -32200) {
				FiefManager.prisonerSaveResult(dis);

			} else if (Type == -32205) {// 俘虏信息
				FiefManager.reqPrisonerCtrlInfoResult(dis);

			}
			// 远征
			else if (Type == -32215) {
				// This code goes to Expedition, though its neighbours go to FiefManager.
				Expedition.reqBathAddArmyResult(dis);

			} else if (Type == -31989) {
				// City apply, role list and link results go to CityManager.
				CityManager.ReqApplyFiefResult(dis);

			} else if (Type == -31987) {
				CityManager.reqCityRoleListResult(dis);

			} else if (Type == -31973) {
				CityManager.reqCityConnectCityResult(dis);
			} else if (Type == -32480) {
				// A switch byte of 0 reloads Role from the stream; any other value sends the rest
				// to FriendManage.reqRoleInfoResult.
				byte switchType = BaseIO.readByte(dis);
				if (switchType == 0) {
					Role.loadRole(dis);
				} else {
					FriendManage.reqRoleInfoResult(dis);// 求助查看人物信息
				}

			} else if (Type == -31985) {
				FriendManage.reqRoleCityListResult(dis);

			} else if (Type == -32000) {
				// Type 0 goes to CityManager and type 1 to Expedition. Any other value runs no
				// handler, and the data after the type byte is left unread.
				byte type = BaseIO.readByte(dis);// 区分自己与敌方
				if (type == 0) {
					CityManager.reqCityFiefListResult(dis);
				}else if (type == 1) {
					Expedition.reqCityFiefListResult(dis);
				}

			} else if (Type == -31996) {
				CityManager.repairResult(dis);
			} else if (Type == -31994) {
				CityManager.repairRankResult(dis);
			} else if (Type == -31995) {
				CityManager.reqCityAttDefAddInfoResult(dis);
			} else if (Type == -31992) {
				CityManager.reqModifyNoticeResult(dis);

			} else if (Type == -31984) {
				// The same split as -32000: type 0 goes to FriendManage and type 1 to Expedition,
				// and any other value runs nothing.
				byte type = BaseIO.readByte(dis);// 区分自己与敌方
				if (type == 0) {
					FriendManage.reqRoleFiefListResult(dis);
				}else if (type == 1) {
					Expedition.reqEnemyFiefListResult(dis);
				}

			} else if (Type == -31998) {
				CityManager.reqCityGarrisonListResult(dis);
			}
			else if (Type == -32476){
				// Clan, brother and relation results go to FriendManage, and so does -31744, the
				// country-member result.
				FriendManage.reqActClanCtrlResult(dis);
			}else if (Type == -32474){
				FriendManage.ReqActBrotherCtrlResult(dis);
			}else if (Type == -32478){
				FriendManage.reqActRoleRelationResult(dis);
			}else if (Type == -31744){
				FriendManage.reqCountryMemberCtrlResult(dis);
			}else if (Type == -31978) {
				CityManager.reqCityGarrisonResult(dis);
			}

			else if (Type == -31976) {
				// City info, expel, recall, trait, tax, yield, collection and campaign results
				// from here go to CityManager.
				CityManager.reqCityInfoResult(dis);
			} else if (Type == -31982) {
				CityManager.reqCityForceExpelResult(dis);
			} else if (Type == -31980) {
				CityManager.reqCityForceRecallResult(dis);
			} else if (Type == -31968) {
				CityManager.reqCityFiefExpelResult(dis);
			} else if (Type == -31966) {
				CityManager.reqCityTraitInfoResult(dis);
			} else if (Type == -31964) {
				CityManager.reqCityTraitLevelUpResult(dis);
			} else if (Type == -31962) {
				CityManager.reqCityResetTaxResult(dis);
			} else if (Type == -31957) {
				CityManager.reqCityChangeShowResidePermissionResult(dis);
			} else if (Type == -31955) {
				CityManager.reqCityYield(dis);
			} else if (Type == -31952) {
				CityManager.reqCityCollectionResult(dis);
			} else if (Type == -31950) {
				CityManager.reqCityCountryCollectInfoResult(dis);
			} else if (Type == -31948) {
				CityManager.reqCityCountryCollectResult(dis);
			} else if (Type == -31936) {
				CityManager.reqCityOwnerCampaignInfoResult(dis);
			} else if (Type == -31930) {
				CityManager.reqCityOwnerCampaignCtrlResult(dis);
			} else if (Type == -31934) {
				CityManager.reqCityOwnerRoleCampaignInfo(dis);
			} else if (Type == -31932) {
				CityManager.reqCityOwnerCampaignRoleListResult(dis);
			} else if (Type == -31424) {
				// Expedition handles thief and resource lists, launching, recall, strategy,
				// speed-up, enemy lists, favourites, detection, attack lists, edge cities and
				// mines.
				Expedition.reqThiefListResult(dis);
			} else if (Type == -31422) {
				Expedition.reqResourceListResult(dis);
			} else if (Type == -31456) {
				Expedition.expeditionPreTipInfoResult(dis);
			} else if (Type == -31454) {
				Expedition.expeditionResult(dis);
			} else if (Type == -31450) {
				Expedition.forceRecallResult(dis);
			} else if (Type == -31448) {
				Expedition.changeStrategyResult(dis);
			} else if (Type == -31452) {
				Expedition.expeditionSpeedUpResult(dis);
			} else if (Type == -31408) {
				Expedition.reqEnemyCountryListResult(dis);
			} else if (Type == -31406) {
				Expedition.reqEnemyCountryCityListResult(dis);
			} else if (Type == -32000) {
				Expedition.reqCityFiefListResult(dis);
			} else if (Type == -31392) {
				Expedition.reqEnemyListResult(dis);
			} else if (Type == -31984) {
				Expedition.reqEnemyFiefListResult(dis);
			} else if (Type == -31470) {
				Expedition.ReqAddFavoriteSpaceResult(dis);
			} else if (Type == -31390) {
				Expedition.reqLastAttFiefListResult(dis);
			} else if (Type == -31472) {
				Expedition.reqGetFavoriteSpaceResult(dis);
			} else if (Type == -31443) {
				Expedition.reqDetectConsumeResult(dis);
			} else if (Type == -31445) {
				Expedition.reqDetectResult(dis);
			}else if (Type == -31488) {
				Expedition.ReqExpeditionAttCityListResult(dis);
			}else if (Type == -31486) {
				Expedition.reqLastAttCityListResult(dis);
			}
			else if (Type == -31376) {
				Expedition.reqLastGarrisonListResult(dis);
			}else if (Type == -31374) {
				Expedition.reqEdgeCitysResult(dis);
			}else if (Type == -31372) {
				Expedition.reqOwnMinesResult(dis);
			}else if (Type == -31370) {
				Expedition.reqGiveUpResourceResult(dis);
			}else if (Type == -31972) {
				Expedition.reqCityAttAwordResult(dis);
			}else if (Type == -31946) {
				// Both totem codes go to CityManager, placed after the expedition codes.
				CityManager.reqCityTotemCtrlResult(dis);
			}else if (Type == -31947) {
				CityManager.reqCityTotemInfoResult(dis);
			}
			else if (Type == -31232) {
				// Army action results go to ArmyActionManage; the heartbeat reloads ArmyAction
				// directly instead.
				ArmyActionManage.reqArmyActionResult(dis);
			} else if (Type == -32492) {
				// Mail checks, controls, sends, letters, combat course, last roles and fight
				// results all go to MessageManage.
				MessageManage.reqCheckMsgResult(dis);
			} else if (Type == -32490) {
				MessageManage.reqCtrlMsgResult(dis);
			} else if (Type == -32488) {
				MessageManage.reqSendMsgResult(dis);
			} else if (Type == -32486) {
				MessageManage.reqSendLetterResult(dis);
			} else if (Type == -32483) {
				MessageManage.reqCheckCourseOfCombatResult(dis);
			} else if (Type == -30710) {
				MessageManage.reqLastMailRolesResult(dis);
			} else if (Type == -32481) {
				MessageManage.reqFightResultResult(dis);
			} else if (Type == -32464) {
				// Task list, info, award and activity results go to TaskManage.
				TaskManage.reqFlushTaskListResult(dis);
			} else if (Type == -32462) {
				TaskManage.reqTaskInfoResult(dis);
			} else if (Type == -32460) {
				TaskManage.reqGainAward(dis);
			} else if (Type == -32458) {
				TaskManage.respActivityTask(dis);
			}
			// 战役
			else if (Type == -30976) {
				// Battle loading goes to Battle, while the next three codes go to Fight.
				Battle.loadBattle(dis);
			} else if (Type == -30974) {
				Fight.loadBattleInfo(dis);
			} else if (Type == -30970) {
				Fight.loadBatBattleInfo(dis);
			} else if (Type == -30972) {
				Fight.reqSelectAttAimResult(dis);
			}
			// 军团
			else if (Type == -31696) {
				// Corps, news, alliance, notice, donation, duty, join and vagrant results go to
				// CountryManager.
				CountryManager.ReqCountryCorpListResult(dis);
			} else if (Type == -31694) {
				CountryManager.reqCountryCorpCreateResult(dis);
			} else if (Type == -31700) {
				CountryManager.reqCountryNewsResult(dis);
			} else if (Type == -31708) {
				CountryManager.reqCountryAllianceResult(dis);
			} else if (Type == -31730) {
				CountryManager.reqCountryNoticeModifyResult(dis);
			} else if (Type == -31740) {
				CountryManager.reqCityListResult(dis);
			} else if (Type == -31732) {
				CountryManager.reqCountryDonateResourceResult(dis);
			} else if (Type == -31734) {
				CountryManager.reqCountryDonateIntegralResult(dis);
			} else if (Type == -31736) {
				CountryManager.reqPointAddResult(dis);
			} else if (Type == -31738) {
				CountryManager.reqRolesListResult(dis);
			} else if (Type == -31728) {
				CountryManager.reqCountryReqJoinListResult(dis);
			} else if (Type == -31722) {
				CountryManager.reqCountryDutyListResult(dis);
			} else if (Type == -31718) {
				CountryManager.reqCountryVagrantListResult(dis);
			} else if (Type == -31726) {
				CountryManager.reqCountryReqJoinSetResult(dis);
			} else if (Type == -31724) {
				CountryManager.reqCountryReqJoinCtrlResult(dis);
			} else if (Type == -31716) {
				CountryManager.reqCountryVagrantSetResult(dis);
			} else if (Type == -31720) {
				CountryManager.reqCountryDutyCtrlResult(dis);
			} else if (Type == -31715) {
				CountryManager.reqCountryAssignResourceTipResult(dis);
			} else if (Type == -31714) {
				CountryManager.reqCountryAssignResourceResult(dis);
			} else if (Type == -31712) {
				// A leading byte of 0 selects the subsidy handler, and any other value the salary
				// handler. The byte is consumed here, so neither handler reads it.
				if(BaseIO.readByte(dis) == 0){
					CountryManager.reqCountryGetSubsidyResult(dis);		
				}else{
					CountryManager.reqCountryGetSalaryResult(dis);
				}
			} else if (Type == -31710) {
				CountryManager.reqCountryApplyResourceResult(dis);
			} else if (Type == -31706) {
				// Like the country-info query, this result goes to LoginNew only at UI level 1
				// with status 71, and to CountryManager otherwise.
				if (GameManager.getClientUiLevel() == 1 && PageMain.getStatus() == 71) {
					LoginNew.reqNormalCountryResult(dis);
				}else {
					CountryManager.reqNormalCountryResult(dis);
				}
			} else if (Type == -31702) {
				CountryManager.reqCountryAllianceReqListResult(dis);
			} else if (Type == -31704) {
				CountryManager.reqCountryRelationCtrlResult(dis);
			} else if (Type == -31686) {
				CountryManager.reqCountryCorpMemCtrlResult(dis);
			} else if (Type == -31690) {
				CountryManager.reqCountryCorpRoleListResult(dis);
			} else if (Type == -31688) {
				CountryManager.reqCountryCorpReqListResult(dis);
			} else if (Type == -31692) {
				CountryManager.reqCountryCorpInfoResult(dis);
			} else if (Type == -31684) {
				CountryManager.reqCountryCorpApplySetResult(dis);
			} else if (Type == -31682) {
				CountryManager.reqCountryCorpNoticeModifyResult(dis);
			} else if (Type == -31681) {
				CountryManager.reqCountryCorpMaxMemNumUpResult(dis);
			} 
			else if (Type == -31662) {
				// Soldier conversion and the two rename results also go to CountryManager.
				CountryManager.reqCountryCreateCanConverSoldiersResult(dis);
			} else if (Type == -31660) {
				CountryManager.reqCountryCreateUseItemConverArmyResult(dis);
			} else if (Type == -31659) {
				CountryManager.respCountryResetName(dis);
			}else if (Type == -31658) {
				CountryManager.respCorpsResetName(dis);
			}
			else if (Type == -31698) {
				CountryManager.reqCountryMilitaryResult(dis);
			} 
			// 国家创建
			else if (Type == -31680) {
				// Country creation codes, from -31680 down to -31664, plus abdication and its
				// cancel, go to CountryManager.
				CountryManager.reqCreateCountryResult(dis);
			} else if (Type == -31678) {
				CountryManager.reqCreateCountryInfoResult(dis);
			} else if (Type == -31674) {
				CountryManager.reqCountryCreateRoleListResult(dis);
			} else if (Type == -31672) {
				CountryManager.reqCountryCreateApplyRoleListResult(dis);
			} else if (Type == -31669) {
				CountryManager.reqCountryCreateOwnItemRoleListResult(dis);
			} else if (Type == -31667) {
				CountryManager.reqCountryCreateApplyCtrlResult(dis);
			} else if (Type == -31665) {
				CountryManager.reqCountryCreateCancelResult(dis);
			} else if (Type == -31664) {
				CountryManager.reqCountryCreateMemCtrlResult(dis);
			} else if (Type == -31697) {
				CountryManager.reqCountryAbdicateResult(dis);
			} else if (Type == -31699) {
				CountryManager.reqCountryCancelADBResult(dis);
			}
			// 市场
			else if (Type == -32432) {
				// The market info load and the exchange result go to Market.
				Market.loadMarketInfo(dis);
			} else if (Type == -32430) {
				Market.reqExchangeResult(dis);
			}
			// 人际信息
			else if (Type == -30720) {
				// Social info, clan and brother lists and update info go to FriendManage.
				FriendManage.reqSocialInfoResult(dis);
			} else if (Type == -30718) {
				FriendManage.reqClanReqListResult(dis);
			} else if (Type == -30716) {
				FriendManage.reqClanReqRoleListResult(dis);
			} else if (Type == -30714) {
				FriendManage.reqClanBrotherBattleReportListResult(dis);
			} else if (Type == -30712) {
				FriendManage.reqBrotherReqListResult(dis);
			} else if (Type == -30707) {
				FriendManage.reqSocialNeedUpdateInfoResult(dis);
			}
			/**请求物品商店*/
			else if (Type == -32511) {
				// The item shop list goes to Mall, unlike the fief mall codes near the top of the
				// chain.
				Mall.loadMallGoods(dis);
			}
			// 驿站
			else if (Type == -30464) {
				// Hurdle info, levels, selection, mail and gold use go to BattleField.
				BattleField.reqHurdleInfoResult(dis);
			} else if (Type == -30460) {
				BattleField.reqHurdleLevelsResult(dis);
			} else if (Type == -30456) {
				BattleField.respHurdleSelectResult(dis);
			}else if (Type == -30458) {
				BattleField.reqHurdleLevelsDetailResult(dis);            
			} else if (Type == -30462) {
				BattleField.reqHurdleUnreadMailResult(dis);
			} else if (Type == -30454) {
				BattleField.reqHurdleUseGoldResult(dis);
			} else if (Type == -30452) {
				BattleField.reqHurdleMailResult(dis);
			} else if (Type == -30442) {
				// This code reuses the combat-course handler of -32483, so both codes parse the
				// same layout.
				MessageManage.reqCheckCourseOfCombatResult(dis);
			} else if (Type == -30440) {
				BattleField.RespInDianaDrenation(dis);
			}
			// 义军屯田
			else if (Type == -30450) {
				// Grab city info, detail, report and battle codes also go to BattleField.
				BattleField.reqGrabCityInfoResult(dis);
			} else if (Type == -30448) {
				BattleField.respGrabCityDetailResult(dis);
			} else if (Type == -30444) {
				BattleField.reqGrabReportResult(dis);
			} else if (Type == -30446) {
				BattleField.reqGrabBattleInfoResult(dis);
			}
			// 成就
			else if (Type == -32384) {// 成就列表
				// Achievement and title codes from -32384 to -32373 go to MineAchieve.
				MineAchieve.respAchievementList(dis);
			} else if (Type == -32382) {// 达成新成就
				MineAchieve.respAchieveNewDone(dis);
			} else if (Type == -32380) {// 获取成就内容
				MineAchieve.respAchievementCont(dis);
			} else if (Type == -32378) {// 已有称号列表
				MineAchieve.respNicknameList(dis);
			} else if (Type == -32376) {// 使用称号
				MineAchieve.respActivationNickname(dis);
			}else if (Type == -32374) {
				MineAchieve.respActivationUseGold(dis);
			}
			else if (Type == -32373) {// 成就显示控制
				MineAchieve.respAchieveShowCtrl(dis);
			}else if (Type == -32744) {
				// This single code goes to UIHandler rather than to a game manager.
				UIHandler.resultReqDrenationInfo(dis);
			} 
			// 角色移民
			else if (Type == -30432) {
				// Shift-server illustration, checks, commit, info and cancel results go to
				// PersonShiftServer.
				PersonShiftServer.respShiftServerIllu(dis);
			} else if (Type == -30430) {
				PersonShiftServer.respShiftServerCanMove(dis);
			} else if (Type == -30428) {
				PersonShiftServer.respShiftserverCommit(dis);
			} else if (Type == -30426) {
				PersonShiftServer.respShiftserverInfo(dis);
			} else if (Type == -30424) {
				PersonShiftServer.cancelShiftServerResult(dis);
			} 
			// 副本
			else if (Type == -30416) {
				// Copy list, groups, team, status, start, records, fight and result codes from
				// -30416 to -30402 go to GameCopyer.
				GameCopyer.respFBS(dis);
			} else if (Type == -30414) {
				GameCopyer.respFBGroups(dis);
			} else if (Type == -30412) {
				GameCopyer.respFBJoinTeam(dis);
			} else if (Type == -30410) {
				GameCopyer.respFBTeamDetail(dis);
			} else if (Type == -30408) {
				GameCopyer.respFBStatus(dis);
			} else if (Type == -30406) {
				GameCopyer.respFBExitTeam(dis);
			} else if (Type == -30405) {
				GameCopyer.respFBStart(dis);
			} else if (Type == -30404) {
				GameCopyer.respFBRecords(dis);
			} else if (Type == -30403) {
				GameCopyer.respFBFightInfo(dis);
			} else if (Type == -30402) {
				GameCopyer.respFBResultInfo(dis);
			}
			// 伴友
			else if (Type == -32734) {
				// BanYouManage has one code.
				BanYouManage.respBanyou(dis);
			} 
			else if (Type == -32761) {// 创建角色
				// This result always goes to LoginNew, with no UI-level check, unlike -32762
				// above.
				LoginNew.reqCreateRoleJoinCountryResult(dis);

			} 
			
			else if (Type == -8192) {
				// 不做处理
			}
			
			else if (Type == -8187) {// 同步第三方社交平台的基本信息
				
				 // Codes -8191 to -8180, except the ignored -8192, go to one channel handler. The
				 // branches are not in numeric order, which has no effect because each test is an
				 // equality check.
				 TencentOpenPf.reqSetTXOpenBaseInfoResult(dis);
				
			} else if (Type == -8190) {//获取腾讯充值任务列表
				
				TencentOpenPf.reqTaskListResult(dis);
			} else if (Type == -8189) {//领取物品奖励
				
				TencentOpenPf.reqRewardResult(dis);
			} else if (Type == -8191) {//领取腾讯好友是本页面的信息

				TencentOpenPf.reqTXFriendInfoResult(dis);
			} else if (Type == -8188) {//发送头顶冒泡信息

				TencentOpenPf.reqDynamicsResult(dis);
				
			} else if (Type == -8185) {//获取本日任务列表

				TencentOpenPf.reqCurDayTaskInfoResult(dis);
				
			} else if (Type == -8184) {//领取本日任务奖励

				TencentOpenPf.reqGainDayTaskAwardResult(dis);
				
			} else if (Type == -8183) {//获取升级任务列表

				TencentOpenPf.reqLevelUpTaskInfoResult(dis);
				
			} else if (Type == -8182) {//领取升级任务奖励

				TencentOpenPf.reqGainLevelUpTaskAwardResult(dis);
				
			} else if (Type == -8181) {//领取直购信息
				
				TencentOpenPf.reqDirectBuyInfoResult(dis);
				
			} else if (Type == -8180) {//领取VIP和周礼包信息

				TencentOpenPf.reqUpdateVipStateResult(dis);
				
			} else if (Type == -32732) {//获取防沉迷信息

				// This code sits among the channel codes but goes to Login.
				Login.reqFCMVerifyResult(dis);
				
			}
				
			else if (Type == -8176) {//获取本日任务列表

				// Codes -8176 to -8168, in steps of two, go to MoZuan and mirror the day-task,
				// level-up-task and VIP handlers above.
				MoZuan.reqCurDayTaskInfoResult(dis);
				
			} else if (Type == -8174) {//领取本日任务奖励

				MoZuan.reqGainDayTaskAwardResult(dis);
				
			} else if (Type == -8172) {//获取升级任务列表

				MoZuan.reqLevelUpTaskInfoResult(dis);
				
			} else if (Type == -8170) {//领取升级任务奖励

				MoZuan.reqGainLevelUpTaskAwardResult(dis);
				
			} else if (Type == -8168) {//领取VIP和周礼包信息

				MoZuan.reqUpdateVipStateResult(dis);				
			} 

			else if (Type == -7680) {// 活跃度
				// Activity, sign-in, make-up sign-in and cumulative reward results go to
				// ActiveDegree.
				ActiveDegree.respHouyedu(dis);
			} else if (Type == -7676) {// 签到
				ActiveDegree.respQiandao(dis);
			} else if (Type == -7678) {// 补签
				ActiveDegree.respBuQian(dis);
			} else if (Type == -7674) {// 领取累计奖
				ActiveDegree.respLingQuLeiJiJiang(dis);
			} 
			/**VIP礼包主信息*/
			else if (Type == -7648) {
				// VipModule handles -7648 to -7644 here, and -7547 and -7546 further down.
				VipModule.respVipMainInfo(dis);
			}			
			/**VIP礼包领取或者购买操作*/
			else if (Type == -7647) {
				VipModule.reqVIPItemResult(dis);
			}
			/**自动驱逐和强驱逐设置更改*/
			else if (Type == -7646) {
				VipModule.reqVIPItemSwitchResult(dis);
			}
			else if (Type == -7645) {
				VipModule.reqVIPRecordResult(dis);
			}		
			/**放弃荣誉度消耗*/
			else if (Type == -7644) {
				VipModule.reqOneAddHonestDecResult(dis);
			}			
			
			else if (Type == -7632) {// 咨询列表
				// Consult list, detail and FAQ results go to MessageManage, which also reads a
				// status section inside the heartbeat.
				MessageManage.RespCSList(dis);
			} else if (Type == -7630) {// 咨询详情
				MessageManage.RespCSMsgDetail(dis);
			} else if (Type == -7626) {// 常见问题
				MessageManage.RespCSFAQList(dis);
			} 
			/**服务器返回雇佣主面板回调*/
			else if (Type == -7600) {
				// The employ panel result goes to FiefManager, far from the other fief codes.
				FiefManager.respEmployInfo(dis);
			}			
			// 竞技场
			else if (Type == -7584) {
				// Arena codes from -7584 to -7568, in steps of two, go to ArenaManage in no
				// particular order.
				ArenaManage.RespArenaMainMsg(dis);
			}else if (Type == -7580) {
				ArenaManage.RespArenaShopInfo(dis);
			}else if (Type == -7576) {
				ArenaManage.RespArenaSolidInfo(dis);
			}else if (Type == -7582) {
				ArenaManage.RespArenaToplistInfo(dis);
			}else if (Type == -7578) {
				ArenaManage.RespArenaDailyBonus(dis);
			}else if (Type == -7574) {
				ArenaManage.RespArenaGenChange(dis);
			}else if (Type == -7572) {
				ArenaManage.RespArenaAttTimes(dis);
			}else if (Type == -7570) {
				ArenaManage.RespArenaBattle(dis);
			}else if (Type == -7568) {
				ArenaManage.RespArenaTeamStrategy(dis);
			}
			//分享字段
			else if (Type == -7566) {
				// The share result is a single code handled by Share.
				Share.reqShareResult(dis);
			}
			//镖车
			else if (Type == -7565) {
				// Escort codes -7565 to -7561 go to Escorts; -7560 and -7559 go to ArmyMall.
				Escorts.respEscortInfo(dis);
			}else if (Type == -7564) {
				Escorts.respToEscortListRefresh(dis);
			}else if (Type == -7563) {
				Escorts.respEscortRule(dis);
			}else if (Type == -7562) {
				Escorts.respEscort(dis);
			}else if (Type == -7561) {
				Escorts.respBuyKey(dis);
			}else if (Type == -7559) {
				ArmyMall.respInfo(dis);
			}else if (Type == -7560) {
				ArmyMall.respBuy(dis);
			}
			//藏宝
			else if (Type == -7558) {
				// Treasure codes -7558 to -7554 and the free-treasure code -7406 go to Treasure.
				Treasure.respTreasureInfo(dis);
			}else if (Type == -7557) {//返回藏宝道具的使用情况
				Treasure.respItemUse(dis);
			}else if (Type == -7556) {
				Treasure.respRule(dis);
			}else if (Type == -7555) {
				Treasure.respGiveUpTreasure(dis);
			}else if (Type == -7554) {
				Treasure.respDetail(dis);
			}else if (Type == -7406) {
				Treasure.respFreeTreasureInfo(dis);
			}
			else if (Type == -7550) {
				// Each of the codes -7550 to -7543 has its own handler, spread across
				// CountryManager, Account, VipModule, Chat, GeneralExtend and MailSet.
				CountryManager.respMinshengInfo(dis);
			}
			else if (Type == -7548) {
				Account.respUpdateBudingInfo(dis);
			}
			else if (Type == -7547) {
				VipModule.respAutoHitbanditSetInfo(dis);
			}
			else if (Type == -7546) {
				VipModule.respAutoHitbanditSet(dis);
			}
			else if (Type == -7545) {
				Chat.respChatSet(dis);
			}
			else if (Type == -7544) {
				GeneralExtend.respExtend(dis);
			}
			else if (Type == -7543) {
				MailSet.respMailSet(dis);
			}
			
			/**内政主面板*/
			else if (Type == -7424) {
				// CpInternal handles -7424 to -7418 and -7360 to -7357, as well as -7407, -7417
				// and -7416 near the end of the chain.
				CpInternal.RespInternalInfo(dis);
			}
			/**官职基本信息信息更新*/
			else if (Type == -7423) {
				CpInternal.RespOfficeBaseInfo(dis);
			}
			/**内政升级结果*/
			else if (Type == -7422) {
				CpInternal.RespInternalLevelUp(dis);
			}
			/**刷新官员列表*/
			else if (Type == -7421) {
				CpInternal.RespOfficeListRefresh(dis);
			}
			/**任命官员*/
			else if (Type == -7420) {
				CpInternal.RespOfficeAppoint(dis);
			}
			else if (Type == -7419) {
				CpInternal.RespOfficerControl(dis);
			}
			/**官员列表*/
			else if (Type == -7418) {
				CpInternal.RespOfficerList(dis);
			}
			/**户部-主面板*/
			else if (Type == -7392) {
				// CpHubu codes run from -7392 to -7386 with one handler each.
				CpHubu.respHubuInfo(dis);
			}
			/**户部-处理种植*/
			else if (Type == -7391) {
				CpHubu.respPlant(dis);
			}
			/**户部-收获列表*/
			else if (Type == -7390) {
				CpHubu.respReapList(dis);
			}
			/**户部-种植面板各种状态信息情况*/
			else if (Type == -7389) {
				CpHubu.respPlantInfo(dis);
			}
			/**户部-处理采摘*/
			else if (Type == -7388) {
				CpHubu.respPick(dis);
			}
			/**户部-处理日志*/
			else if (Type == -7387) {
				CpHubu.respLog(dis);
			}
			/**户部-处理取消种植、删除地块或重播*/
			else if (Type == -7386) {
				CpHubu.respPlantAction(dis);
			}
			/**吏部-查询任务信息*/
			else if (Type == -7360) {
				CpInternal.Resp_libutask_info(dis);
			}			
			/**吏部-取得任务列表*/
			else if (Type == -7359) {
				CpInternal.Resp_libutaskList(dis);
			}	
			/**吏部-某任务分配*/
			else if (Type == -7358) {
				CpInternal.Resp_libutaskDispatch(dis);
			}
			/**吏部-任务领取奖励*/
			else if (Type == -7357) {
				CpInternal.Resp_libutaskAward(dis);
			}
			/**工部-主面板*/
			else if (Type == -7328) {
				// CpGongbu handles -7328 to -7326; -7325 has an explicit empty branch, so it is
				// neither handled nor logged as unknown.
				CpGongbu.respGongbuInfo(dis);
			}
			/**工部-屋子升级*/
			else if (Type == -7327) {
				CpGongbu.respHouseLevelUp(dis);
			}
			/**工部-处理产出*/
			else if (Type == -7326) {
				CpGongbu.respHouseReward(dis);
			}
			else if (Type == -7325) {
				// 不做处理
			}
			/**兵部-主面板*/
			else if (Type == -7344) {
				// CpBingbu handles -7344 and -7343.
				CpBingbu.respBingbuInfo(dis);
			}
			/**兵部-参军队列刷新*/
			else if (Type == -7343) {
				CpBingbu.respRefresh(dis);
			}
			/**刑部-主面板*/
			else if (Type == -7322) {
				// CpXingbu handles -7322, -7321 and -7320.
				CpXingbu.respXingbuInfo(dis);
			}
			/**刑部-查看历史*/
			else if (Type == -7320) {
				CpXingbu.respLog(dis);
			}
			/**刑部-使用追缉名单*/
			else if (Type == -7321) {
				CpXingbu.respUseRoster(dis);
			}
			
			else if (Type == -7407) {
				CpInternal.RespInternalScript(dis);
			}
			else if (Type == -7417) {
				CpInternal.Resp_InternalUseItem(dis);
			}
			else if (Type == -7416) {
				CpInternal.RespOfficerRenameResult(dis);
			}
			else {
				// Unknown codes are only logged. dis is still closed and false is returned,
				// exactly as for handled codes.
				BaseUtil.println("未知响应数据包：pType=" + Type);
			}
		// closeDis runs after every branch of the chain, including the empty and unknown ones, but
		// not after the four early returns.
		BaseIO.closeDis(dis);
		return false;
	}
}
