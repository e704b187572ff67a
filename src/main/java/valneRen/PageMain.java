/*
 * Drives the client's page state machine: run() is the per-frame update and draw() the per-frame
 * render, and both dispatch on the shared byte status to the class that owns the screen. Each
 * frame run() first pumps PassportConn, HttpConn and runAPIHttp. It then either runs a pre-game
 * page directly or, for in-game pages, does anti-addiction, heartbeat-timeout and missing-country
 * checks, shared data ticks and guide and achievement overlays before the page itself. Pages hand
 * control back through setStatus, setTempStatus and invokeReturn, with tempStatus holding the
 * return target. getCurTime supplies a server-synchronised clock for heartbeats, token resends and
 * ID date checks.
 */
package valneRen;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.AigameAPI;
import scriptAPI.extAPI.AlipayAPI;
import scriptAPI.extAPI.AlipayNewAPI;
import scriptAPI.extAPI.BaiduAPI;
import scriptAPI.extAPI.BoyaAPI;
import scriptAPI.extAPI.DangleYAPI;
import scriptAPI.extAPI.DjGameAPI;
import scriptAPI.extAPI.GoogleInApp;
import scriptAPI.extAPI.GwanAPI;
import scriptAPI.extAPI.HuaweiAPI;
import scriptAPI.extAPI.LenovoAPI;
import scriptAPI.extAPI.PpsAPI;
import scriptAPI.extAPI.PptvyAPI;
import scriptAPI.extAPI.RxBaoruanAPI;
import scriptAPI.extAPI.ShareAPI;
import scriptAPI.extAPI.SogouAPI;
import scriptAPI.extAPI.TencentDTAPI;
import scriptAPI.extAPI.UniPayApi;
import scriptAPI.extAPI.UnionPayApi;
import scriptAPI.extAPI.WeiXinWFTAPI;
import scriptAPI.extAPI.XUCZBACCAPI;
import scriptAPI.extAPI.XiaomiAPI;
import scriptAPI.extAPI.YidongMMAPI;
import scriptAPI.extAPI.YouxitangNewAPI;

import valneRen.conn.HttpConn;
import valneRen.conn.PacketBuffer;
import valneRen.conn.PassportConn;
import valneRen.data.ArmyAction;
import valneRen.data.City;
import valneRen.data.Country;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.ActiveDegree;
import valneRen.game.ArenaManage;
import valneRen.game.ArmyActionManage;
import valneRen.game.BanYouManage;
import valneRen.game.BattleField;
import valneRen.game.Carton;
import valneRen.game.Chat;
import valneRen.game.CityManager;
import valneRen.game.CountryManager;
import valneRen.game.Demo;
import valneRen.game.DepotManage;
import valneRen.game.Escorts;
import valneRen.game.Expedition;
import valneRen.game.FiefManager;
import valneRen.game.FiefNewScene;
import valneRen.game.FiefScene;
import valneRen.game.Fight;
import valneRen.game.ForceGuide;
import valneRen.game.Freshman;
import valneRen.game.FriendManage;
import valneRen.game.GameCopyer;
import valneRen.game.GameManager;
import valneRen.game.GeneralManage;
import valneRen.game.Guide;
import valneRen.game.Login;
import valneRen.game.LoginNew;
import valneRen.game.Logo;
import valneRen.game.MMhelp;
import valneRen.game.MainMenu;
import valneRen.game.Mall;
import valneRen.game.Market;
import valneRen.game.MessageManage;
import valneRen.game.MineAchieve;
import valneRen.game.MusicUseList;
import valneRen.game.PersonShiftServer;
import valneRen.game.Properties;
import valneRen.game.RoleManager;
import valneRen.game.SceneLoading;
import valneRen.game.TaskManage;
import valneRen.game.TopListView;
import valneRen.game.TopShow;
import valneRen.game.Treasure;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;
import valneRen.game.VipModule;
import valneRen.game.World;
import valneRen.game.channel.Mol;
import valneRen.game.channel.Share;
import valneRen.game.channel.TencentOpenPf;
import valneRen.game.channel.VnptEpay;
import valneRen.game.channel.YeeYk;

/**
 * Every member is static, so status, tempStatus and the tip sub-states are one global set shared
 * by every caller of setStatus, setTempStatus or invokeReturn.
 */
public class PageMain 
{
	/**
	 * Puts the machine on the logo page and prepares it, so the first run() and draw() dispatch to
	 * Logo.
	 */
	public static void init()
	{
		status = STATUS_LOGO;
		Logo.init(0);
	}
	/**
	 * Does one pass of the same data ticks that run() repeats on every in-game frame, plus
	 * Login.loading, and caches the current anti-addiction tip text in FCMTipStr for later
	 * dialogs.
	 */
	public static void loading1() {
		Player.getRetrict();
		FCMTipStr = Player.getFCMTip();
		Role.run();
		Fief.run();
		City.run();
		General.run();
		BattleField.runData();
		ArmyAction.run();
		TaskManage.runOnlineTaskTime();
		SceneLoading.runDownloadBackstage();
		Login.loading();
		MusicUseList.runMusic();

		Country.getId();
		Guide.getIsGuide();
		MineAchieve.getAchieveTipWorld();
	}

	/**
	 * Loads the world first and then initialises the in-game managers, resetting
	 * GameCopyer.chapter_status to 0 and setting GeneralManage.isExit to true.
	 */
	public static void loading2()
	{
		// 加载世界
		World.loading();

		CityManager.init();
		CountryManager.init();
		
		GeneralManage.isExit = true;
		RoleManager.init();
		Chat.init();
		FiefManager.init();
		FriendManage.init();
		
		GameCopyer.chapter_status = 0;
		MessageManage.init();
		
		TaskManage.getAchieveEnter();
	}

	/**
	 * Per-frame update. The network pumps run before the dispatch in every state, STATUS_PAUSE
	 * included, so queued requests keep moving while paused. The early returns in the in-game
	 * branch (timeout, missing country, active guide) also skip the FPS accounting at the end, so
	 * those frames are not counted.
	 */
	public static void run()
	{
		PassportConn.run();
		HttpConn.run();
		runAPIHttp();
		switch (status)
		{
		case STATUS_PAUSE:
			break;
		case STATUS_LOGO:
			Logo.run();
			break;
		case STATUS_CHOOSE_COUNTRY:
			//选择国家时去掉沙漏
			UtilAPI.removeHourGlass();
			runChooseCountry();
			break;
		case STATUS_COUNTRY_EXCHANGE_TIP:
			runCountryExchangeTip();
			break;
		case STATUS_GAMERESTRICT:
			break;
		case STATUS_EXITTIP: // 服务器被 从新登录 页面切出来
			runExitTip();
			break;
		case STATUS_LOGIN:
			Login.run();
			break;
		case STATUS_MAINMENU:
			MainMenu.run();
			break;

		case STATUS_CARTON: // 掉帧  
			Carton.run();
			break;
		// While the anti-addiction dialog is up, the network is pumped and background downloads
		// keep running; runFCMLogic puts back FCM_TEMPSTATUS when the dialog ends.
		case STATUS_FCM:
			PassportConn.run();
			HttpConn.run();
			SceneLoading.runDownloadBackstage();
			runFCMLogic();
			break;
		// Every status not handled above is an in-game page. A non-null anti-addiction tip parks
		// the current page in FCM_TEMPSTATUS and switches to STATUS_FCM. The rest of this frame
		// still runs, but the inner switch has no STATUS_FCM case, so the dialog takes over from
		// the next frame through the outer STATUS_FCM branch.
		default:
			// 游戏限制 登陆时 设置
			Player.getRetrict();
			String fcmTip = Player.getFCMTip();
			FCMTipStr = fcmTip;
			if (fcmTip != null) {
				// Any FCM state other than 3 opens the Main sub-state. State 3 shows only a plain
				// tip in the success sub-state, and closing it resumes the saved page.
				if(Player.getFCMState() != 3){
					String realNameInfo = Player.getRealNameInfo();
					// When no real-name info is recorded (empty or "0"), a two-button tip is
					// built. Otherwise a large tip is shown and the small-tip flag is cleared, so
					// runFCMLogic handles only the large tip.
					if (realNameInfo.equals("") || realNameInfo.equals("0")) {
						String[] strs = {"fcm_rezheng", "fcm_fanhui"};
						short[] funcIds = { 10631, 2547 };
						String[] tipStrings0 = { "认证", "返回" };
						UtilAPI.initTip(fcmTip, strs, funcIds, tipStrings0, 0);
					} else {
						UtilAPI.initComBigTip(fcmTip, 1);
						UtilAPI.setIsTip(false);
					}
					FCM_TEMPSTATUS = (byte) status;
					status = STATUS_FCM;
					FCMMainstatus = FCMMainstatus_Main;
				}else{
					FCM_TEMPSTATUS = (byte) status;
					status = STATUS_FCM;
					FCMMainstatus = FCMMainstatus_success;
					UtilAPI.initComTip(fcmTip);
				}
			}
			// runLivePacket raises liveCount once per LIVE_TIME. With 20 000 ms and TIMEOUT_COUNT
			// 15, fifteen heartbeats sent with no resetLiveCount call in between (about 300 s)
			// force the timeout exit. The counter is cleared first so the next session starts from
			// zero.
			if (liveCount >= TIMEOUT_COUNT)
			{
				resetLiveCount(); // 继续走 状态机
				initExit(EXIT_TIP_TYPE_TIME_OUT);
				return;
			}
			// Pages numbered at or below STATUS_LOGIN that reach this branch (STATUS_DEMO,
			// STATUS_FRESHMAN, STATUS_SHIFTSERVER) and STATUS_LOGINNEW send no heartbeats, so
			// their counter is held at zero.
			if (status <= STATUS_LOGIN || status == STATUS_LOGINNEW)
			{
				resetLiveCount();
			}
			// A country id of -1 on an in-game page (status at least STATUS_WORLD, except
			// STATUS_LOGINNEW) diverts to the country tip, which leads to country selection.
			// Returning here skips the page for this frame.
			if(Country.getId() == -1 && status >= STATUS_WORLD && status != STATUS_LOGINNEW)
			{
				initCountryExchangeTip(COUNTRYEXCHANGETIPTYPE_NULL);
				return;
			}
			UtilAPI.removeHourGlass();
			
			// The shared data ticks and the heartbeat run before the page's own run call on every
			// in-game frame.
			Role.run();
			Fief.run();
			City.run();
			General.run();
			BattleField.runData();
			runLivePacket();
			
			ArmyAction.run();
			TaskManage.runOnlineTaskTime();
			SceneLoading.runDownloadBackstage();
			MusicUseList.runMusic();
			
			// An active guide replaces the page update completely: the page, the achievement check
			// and the platform hooks below are all skipped for this frame.
			if (Guide.getIsGuide())
			{
				Guide.run();
				return;
			}
			if(status > STATUS_LOGIN)
			{
				// On a newly completed achievement whose sprite is not yet showing, MineAchieve
				// receives the previous return target and tempStatus becomes the current page. The
				// sprite is then started with main status 9.
				if(!MineAchieve.getAchieveTipWorld() && MineAchieve.getIsNewDoneAchieve())
				{
					MineAchieve.setUponStatus(getTempStatus());
					setTempStatus(status);
					MineAchieve.startAchieveSprite();
					MineAchieve.setAchieveMainStatus(9);
				}
			}
			// Most pages signal they are finished by returning 0 (MessageManage by a negative
			// value), and then invokeReturn routes by tempStatus.
			switch (status)
			{
			case STATUS_TOP_SHOW:
				TopShow.run();
				break;
			case STATUS_DEMO:
				Demo.run();
				break;
			case STATUS_ACTIVEDEGREE:
				// A finished activity page goes to the task page when it was opened from either
				// fief map, or when the task page was already the return target. The last page
				// becomes tempStatus, so the task page's own invokeReturn goes back there.
				// Otherwise it returns normally.
				if (ActiveDegree.run() == 0)
				{
					if (ActiveDegree.getLastPageStatus() == STATUS_FIEF_MAP)
					{
						setTempStatus(ActiveDegree.getLastPageStatus());
						setStatus(STATUS_TASK);
						TaskManage.init();
					}
					else if (ActiveDegree.getLastPageStatus() == STATUS_NEWFIEF_MAP)
					{
						setTempStatus(ActiveDegree.getLastPageStatus());
						setStatus(STATUS_TASK);
						TaskManage.init();
					}
					else if (tempStatus == STATUS_TASK)
					{
						setTempStatus(ActiveDegree.getLastPageStatus());
						setStatus(STATUS_TASK);
						TaskManage.init();
					}
					else
					{
						invokeReturn();
					}
				}
				break;
			case STATUS_VIPMODULE:
				if (VipModule.run() == 0)
				{
					// vipLoginFrom 2 sends the player on to the mall instead of returning.
					if (VipModule.vipLoginFrom == 2)
					{
						setStatus(STATUS_MALL);
						Mall.init();
					}
					else
					{
						invokeReturn();
					}
				}
				break;
			case STATUS_WORLD: // 世界 
				World.run();
				break;
			case STATUS_COUNTRY:
				CountryManager.run();
				break;
			case STATUS_CITY:
				CityManager.run();
				break;
			case STATUS_FIEF:
				FiefManager.run();
				break;
			case STATUS_FIEF_MAP:
				FiefScene.run();
				break;
			case STATUS_NEWFIEF_MAP:
				FiefNewScene.run();
				break;
			case STATUS_BATTLE:
				Fight.run();
				break;
			case STATUS_EXPEDITION:
				// Result 0 returns. Result 1 opens the fief page for Expedition's current fief on
				// tab index 2 and leaves tempStatus unchanged, so the fief page keeps the same
				// return target. Any other result stays on the expedition page.
				int re = Expedition.run();
				if (re == 0)
				{
					invokeReturn();
				}
				else if (re == 1)
				{
					setTempStatus(getTempStatus());
					FiefManager.init();
					FiefManager.setCurFiefId(Expedition.getCurFiefId());
					setStatus(STATUS_FIEF);
					FiefManager.changeTabIdx(2);

				}
				break;
			case STATUS_GENERAL:
				if (GeneralManage.run() == 0)
				{
					invokeReturn();
				}
				break;
			case STATUS_DEPOT:
				DepotManage.run();
				break;
			case STATUS_FRIEND:
				FriendManage.run();
				break;
			case STATUS_TASK:
				if (TaskManage.run() == 0)
				{
					invokeReturn();
				}
				break;
			case STATUS_MESSAGE:
				re = MessageManage.run();
				if (re < 0)
				{
					invokeReturn();
				}
				break;
			case STATUS_MARKET:
				Market.run();
				break;
			case STATUS_MALL:
				if (Mall.run() == 0)
				{
					invokeReturn();
				}
				break;
			case STATUS_CHAT:
				Chat.run();
				break;
			case STATUS_ARMY_ACTION:
				ArmyActionManage.run();
				break;
			case STATUS_TOP_LIST:
				if (TopListView.runTopAll() == 0)
				{
					// Input state is cleared before returning, so the next page starts with no
					// pending input.
					BaseInput.clearState();
					invokeReturn();
				}
				break;
			case STATUS_RESOURCE:
				if (Expedition.runSource() == 0)
				{
					invokeReturn();
				}
				break;
			case STATUS_TECH:
				if (FiefManager.runTech() == 0)
				{
					invokeReturn();
				}
				break;
			case STATUS_ROLE:
				if (RoleManager.run() == 0)
				{
					invokeReturn();
				}
				break;
			case STATUS_FRESHMAN:
				if (Freshman.run() == 0)
				{
					// A finished freshman page always leads to the main menu rather than to
					// tempStatus.
					setStatus(STATUS_MAINMENU);
					MainMenu.init();
				}
				break;
			case STATUS_SCENELOADING:
				SceneLoading.run();
				break;
			case STATUS_BATTLEFIELD: // 战阵
				if (BattleField.run() == 0)
				{
					BattleField.hurdleState = -1;
					invokeReturn();
				}
				break;
			case STATUS_MMHelp:
				if (MMhelp.run() == 0)
				{
					invokeReturn();
				}
				break;
			case STATUS_ACHIEVE:
				if (MineAchieve.run() == 0)
				{
					invokeReturn();
				}
				break;
				//--------------------切换服务器---------------------------	
			case STATUS_SHIFTSERVER:
				// invokeReturn runs its scene initialisation first. Then status is forced to
				// tempStatus, which invokeReturn does not change, so the final page is the saved
				// one rather than the one invokeReturn set.
				if (PersonShiftServer.run() == 0)
				{
					invokeReturn();
					setStatus(getTempStatus());
				}
			break;
			//--------------------切换服务器---------------------------	
			case STATUS_GAMECOPYER: // 副本
				// Exit states 0, 2 and 3 reload through SceneLoading.init(2). State 1 opens the
				// battle field with BattleField.init(0, 0), and 4 returns normally. Any other
				// value leaves the copy page in place.
				if (GameCopyer.run() == 0)
				{
					if (GameCopyer.getCopyerExporState() == 0)
					{
						SceneLoading.init(2);
					}
					else if (GameCopyer.getCopyerExporState() == 1)
					{
						setStatus(STATUS_BATTLEFIELD);
						BattleField.init(0, 0);
					}
					else if (GameCopyer.getCopyerExporState() == 2)
					{
						SceneLoading.init(2);
					}
					else if (GameCopyer.getCopyerExporState() == 3)
					{
						SceneLoading.init(2);
					}
					else if (GameCopyer.getCopyerExporState() == 4)
					{
						invokeReturn();
					}
				}
				break;
			case STATUS_BANYOU: // 版优画面
				if (BanYouManage.run() == 0)
				{
					invokeReturn();
					// As with server shifting, the page ends on tempStatus after invokeReturn has
					// run its initialisation.
					setStatus(getTempStatus());
				}
				break;
			case STATUS_LOGINNEW:
				LoginNew.run();
				break;
			case STATUS_FORCEGUIDE: // 强制引导
				ForceGuide.run();
				break;
			case STATUS_LINSHI:
				// This page signals completion with -1 rather than 0 and always lands on the world
				// page.
				if (TencentOpenPf.run() == -1)
				{
					World.init();
					setStatus(STATUS_WORLD);
				}
				break;
			case STATUS_ARENA:
				if (ArenaManage.run() == 0)
				{
					invokeReturn();
				}
				break;
			case STATUS_SHARE:
				// Share results 0 and 1 both move to the page held in Share.status; other results
				// stay on the share tip.
				int page = Share.runShareTip();
				if (page == 0 || page == 1)
				{
					setStatus(Share.status);
				}
				break;
			case STATUS_TREASURE: {
				if (Treasure.run() == 0)
				{
					invokeReturn();
				}
			}
			break;
		 case STATUS_YABIAO:
               if (Escorts.run() == 0)
               {
           		invokeReturn();
               }
              break;

			}
			// Platform hooks run after the page. runJ2me and runAndroid are empty, and runIOS and
			// runFlash act only for platform codes 2 and 3.
			runJ2me();
			runAndroid();
			runIOS();// 系统每次都续接一次 苹果(如果当前没绑定,上次绑定失败) 把token 发送给服务器
			runFlash();
			break;
		}
		
		// Frames are counted until at least 1000 ms have built up, then FPS takes the count and
		// both counters restart. For example, steady 50 ms frames reach totalt = 1000 on the 20th
		// frame, so FPS = 20. Time past 1000 ms in the last step is dropped, not carried over.
		if(pret == -1){
			pret = BaseUtil.getCurTime();
		}
		else{
			long t = BaseUtil.getCurTime();
			totalt += t - pret;
			fpscount++;
			if(totalt >= 1000){
				FPS = fpscount;
				fpscount = 0;
				totalt = 0;
			}
			pret = BaseUtil.getCurTime();
		}
	}

	// 获取帧数Fps
	private static long pret = -1, totalt;
	/**
	 * Stays at -1, which is what GetFPS reports, until one full second has been measured.
	 */
	private static int FPS = -1;
	private static int fpscount;
	public static int GetFPS() 
	{ 
		return FPS;
	}
	
	/**
	 * Per-frame render, dispatched on the same status as run(). Overlays are drawn after the page
	 * so they land on top: achievement sprite, guide, hourglass, world top message, and finally
	 * the font tip in every state. The returned string is always "aa".
	 */
	public static String draw()
	{
		switch (status)
		{
		case STATUS_PAUSE:
			break;
		case STATUS_EXITTIP: // 服务器被 从新登录 页面切出来
			drawExitTip();
			break;
		case STATUS_COUNTRY_EXCHANGE_TIP:
			drawCountryExchangeTip();
			break;
		case STATUS_CHOOSE_COUNTRY:
			drawChooseCountry();
			break;
		case STATUS_CARTON: // 卡顿 
			Carton.draw();
			break;
		case STATUS_GAMERESTRICT: // 游戏受限
			UtilAPI.drawComTip();
			break;
		case STATUS_MAINMENU:
			MainMenu.draw();
			break;
		case STATUS_LOGO:
			Logo.draw();
			break;
		case STATUS_FCM:
			// The anti-addiction dialog is drawn over the buffered background image, with the
			// guide layer between them when a guide is active.
			UIHandler.drawBakBufImage();
			if (status != STATUS_TOP_SHOW && Guide.getIsGuide())
			{
				Guide.draw();
			}
			drawFCMLogic();
			break;
		case STATUS_LOGIN:
			Login.draw();
			break;
		default:
			switch (status)
			{
			case STATUS_CHAT:
				Chat.draw();
				break;
			case STATUS_DEMO:
				Demo.draw();
				break;
			case STATUS_ACTIVEDEGREE:
				ActiveDegree.draw();
				break;
			case STATUS_VIPMODULE:
				VipModule.draw();
				break;
			case STATUS_WORLD:
				World.draw();
				break;
			case STATUS_CITY:
				CityManager.draw();
				break;
			case STATUS_COUNTRY:
				CountryManager.draw();
				break;
			case STATUS_FIEF:
				FiefManager.draw();
				break;
			case STATUS_FRIEND:
				FriendManage.draw();
				break;
			case STATUS_FIEF_MAP:
				FiefScene.draw();
				break;
			case STATUS_NEWFIEF_MAP:
				FiefNewScene.draw();
				break;
			case STATUS_BATTLE:
				Fight.draw();
				break;
			case STATUS_GENERAL:
				GeneralManage.draw();
				break;
			case STATUS_TASK:
				TaskManage.draw();
				break;
			case STATUS_DEPOT:
				DepotManage.draw();
				break;
			case STATUS_MESSAGE:
				MessageManage.draw();
				break;
			case STATUS_MARKET:
				Market.draw();
				break;
			case STATUS_MALL:
				Mall.draw();
				break;
			case STATUS_ARMY_ACTION:
				ArmyActionManage.draw();
				break;
			case STATUS_TOP_LIST:
				TopListView.drawTopAll();
				break;
			case STATUS_RESOURCE:
				Expedition.drawSource();
				break;
			case STATUS_TECH:
				FiefManager.drawTech();
				break;
			case STATUS_ROLE:
				RoleManager.draw();
				break;
			case STATUS_EXPEDITION:
				Expedition.draw();
				break;
			case STATUS_TOP_SHOW:
				TopShow.draw();
				break;
			case STATUS_FRESHMAN:
				Freshman.draw();
				break;
			case STATUS_SCENELOADING:
				SceneLoading.draw();
				break;
			case STATUS_BATTLEFIELD: // 战阵
				BattleField.draw();
				break;
			case STATUS_MMHelp:
				MMhelp.draw();
				break;
			case STATUS_ACHIEVE:
				MineAchieve.draw();
				break;
				//--------------------切换服务器---------------------------	
			case STATUS_SHIFTSERVER:
				PersonShiftServer.draw();
			break;
			//--------------------切换服务器---------------------------	
			case STATUS_GAMECOPYER: // 副本
				GameCopyer.draw();
				break;
			case STATUS_BANYOU:
				BanYouManage.draw();
				break;
			case STATUS_LOGINNEW:
				LoginNew.draw();
				break;
			case STATUS_FORCEGUIDE: // 强制引导
				ForceGuide.draw();
				break;
			case STATUS_LINSHI:
				TencentOpenPf.draw();
				break;
			case STATUS_ARENA:
				ArenaManage.draw();
				break;
			case STATUS_SHARE:
				Share.drawShareTip();
				break;
			case STATUS_TREASURE:
				Treasure.draw();
				break;
			 case STATUS_YABIAO:
	             Escorts.draw();
	            break;
			}
			if(MineAchieve.getAchieveTipWorld())
			{
				MineAchieve.drawAchieveSprite();
			}
			if(status != STATUS_TOP_SHOW && Guide.getIsGuide() && status!=STATUS_FCM){
				Guide.draw();
			}
			// The hourglass is centred from the size of resource 3030: x = (screen width − image
			// width) / 2, so an 800-wide screen and a 100-wide image give 350.
			UtilAPI.drawHourGlass(
					(BaseUtil.getScreenW() - BaseRes.getResWidth(3030, 0)) / 2, 
					(BaseUtil.getScreenH() - BaseRes.getResHeight(3030, 0)) / 2);
			World.drawTopMSG();
			break;
		}
		BasePaint.setColor(0xffffff);
		UtilAPI.drawFontTip();
		return "aa";
	}

	/**
	 * Messages indexed by checkIdCard's result codes. runFCMLogic puts the chosen one in front of
	 * the unverified notice.
	 */
	static final String check_Error[] = { "格式不合法", "请使用18位二代身份证!", "身份证号码出生日期超出范围或含有非法字符!", "身份证号码校验错误!", "身份证地区非法!", "未成年!", };
	/**
	 * Accepted values for the first two ID characters, each paired with a region name; checkIdCard
	 * compares only the codes.
	 */
	static final String check_area[][] = { { "11", "北京" }, { "12", "天津" }, { "13", "河北" }, { "14", "山西" }, { "15", "内蒙古" }, { "21", "辽宁" }, { "22", "吉林" }, { "23", "黑龙江" }, { "31", "上海" }, { "32", "江苏" }, { "33", "浙江" }, { "34", "安徽" }, { "35", "福建" }, { "36", "江西" }, { "37", "山东" }, { "41", "河南" }, { "42", "湖北" }, { "43", "湖南" }, { "44", "广东" }, { "45", "广西" }, { "46", "海南" }, { "50", "重庆" }, { "51", "四川" }, { "52", "贵州" }, { "53", "云南" }, { "54", "西藏" }, { "61", "陕西" }, { "62", "甘肃" }, { "63", "青海" }, { "64", "宁夏" }, { "65", "新疆" }, { "71", "台湾" }, { "81", "香港" }, { "82", "澳门" }, { "91", "国外" }, };

	/**
	 * Narrows to byte, so values outside -128..127 would wrap; every status constant here fits.
	 */
	public static void setStatus(int newStatus)
	{
		status = (byte) newStatus;
	}

	public static int getStatus()
	{
		return status;
	}

	/**
	 * Return target read by invokeReturn, runExitTip and start(); it is an int while status is a
	 * byte.
	 */
	public static void setTempStatus(int newStatus)
	{
		tempStatus = newStatus;
	}

	public static int getTempStatus()
	{
		return tempStatus;
	}

	/**
	 * Leaves the current page for the one named by tempStatus. The two fief maps and the world are
	 * re-entered through their loaders rather than set directly. Any other target falls back to
	 * the new fief map on platform 3 and to the world page elsewhere. tempStatus itself is never
	 * changed here.
	 */
	public static void invokeReturn()
	{
		switch (tempStatus)
		{
		case STATUS_FIEF_MAP:
			SceneLoading.init(0);
			break;
		case STATUS_NEWFIEF_MAP:
			World.enterFief(-1, FiefNewScene.getCurFiefId());
			break;
		case STATUS_WORLD:
			SceneLoading.init(2);
			break;
		default:
			if(BaseExt.getCurPatForm() == 3){
				FiefNewScene.init(FiefNewScene.getCurFiefId());
				setStatus(STATUS_NEWFIEF_MAP);
			}else{
			World.init();
			setStatus(STATUS_WORLD);
			}
			break;
		}
	}

	// 服务器被 从新登录 页面切出来  注意：为了防止短时间多次设置退出错误代码，及重复设置退出状态
	public static final int EXIT_TIP_TYPE_SERVER_INITING = -1;
	public static final int EXIT_TIP_TYPE_SERVER_MAXONLINE = -2;
	public static final int EXIT_TIP_TYPE_SERVER_SVRSTOP = -3;
	public static final int EXIT_TIP_TYPE_NOTICE_RELOGIN = -4;
	public static final int EXIT_TIP_TYPE_TIME_OUT = -5; // 超时退出
	static int exitTipType;

	/**
	 * Switches to the exit tip and builds its message by type; a type outside the five constants
	 * shows an empty tip. The saved tempStatus is later compared by runExitTip with the login
	 * pages to decide whether login must be rebuilt.
	 */
	public static void initExit(int type)
	{
		if (status != STATUS_EXITTIP)
		{
			tempStatus = status;
		}
		exitTipType = type;
		status = PageMain.STATUS_EXITTIP;
		
		String tip = "";
        if(type == EXIT_TIP_TYPE_SERVER_INITING)// 服务器正在准备
		{
			tip = SentenceExtraction.getSentenceByTitle(2209, "di_服务启动", null);
		}else if(type == EXIT_TIP_TYPE_SERVER_MAXONLINE)// 服务器爆满
		{
			tip = SentenceExtraction.getSentenceByTitle(2210, "di_服务爆满", null);
		}else if(type == EXIT_TIP_TYPE_SERVER_SVRSTOP)// 服务器已关闭
		{
			tip = SentenceExtraction.getSentenceByTitle(2211, "di_服务关闭", null);
		}else if(type == EXIT_TIP_TYPE_NOTICE_RELOGIN)// 帐号异常
		{
			tip = SentenceExtraction.getSentenceByTitle(2212, "di_帐号异常", null);
		}else if(type == EXIT_TIP_TYPE_TIME_OUT)// 掉线
		{
			tip = SentenceExtraction.getSentenceByTitle(2213, "di_提示掉线", null);
		}

		UtilAPI.initComTip(tip);
	}

	/**
	 * When the tip is closed (result 0), UI level 1 goes to LoginNew and any other level to Login.
	 * The login page is rebuilt, after destroying role data and, for Login, all images and
	 * resources, unless the exit came from that same page. A Login that was already the origin
	 * only has its tip cancelled.
	 */
	static void runExitTip()
	{
		if (UtilAPI.runComTip() == 0)
		{
			if(GameManager.getClientUiLevel() == 1)
			{
				setStatus(STATUS_LOGINNEW);
				if (tempStatus != STATUS_LOGINNEW)
				{
					Role.destroyAllData();
					LoginNew.init();
				}
			}else{
				setStatus(STATUS_LOGIN);
				if (tempStatus != STATUS_LOGIN)
				{
					BaseRes.clearAllImg();
					BaseRes.clearRes();
					Role.destroyAllData();
					Login.init();
				}
				else
				{
					Login.tipCancle();
				}
			}
		}
	}

	static void drawExitTip()
	{
		UtilAPI.drawComTip();
	}

	// 初始化国家变更提示
	public static void initCountryExchangeTip(int type)
	{
		status = STATUS_COUNTRY_EXCHANGE_TIP;
		
		String tip = "";
        if (type == COUNTRYEXCHANGETIPTYPE_NULL) // 既将 进入选国 家 画面
		{
			tip = SentenceExtraction.getSentenceByTitle(2255, "di_提示灭国", null);
		}else if (type == COUNTRYEXCHANGETIPTYPE_EXCHANGE) // 转国成功 进入登陆画面
		{
			tip = SentenceExtraction.getSentenceByTitle(2256, "di_提示换国成功", null);
		}
		
		UtilAPI.initComTip(tip);
		countryExchangeTipType = type;
	}

	public static final int COUNTRYEXCHANGETIPTYPE_NULL = 0;
	public static final int COUNTRYEXCHANGETIPTYPE_EXCHANGE = 1;
	static int countryExchangeTipType;

	/**
	 * Runs each frame while the tip is up and also pumps HttpConn. On closing, NULL opens country
	 * selection. EXCHANGE drops role data, goes to a login page, requests country and role base
	 * info and shows a connecting tip.
	 */
	static void runCountryExchangeTip()
	{
		if (UtilAPI.runComTip() == 0)
		{
			switch (countryExchangeTipType)
			{
			case COUNTRYEXCHANGETIPTYPE_NULL:
				initChooseCountry();
				break;
			case COUNTRYEXCHANGETIPTYPE_EXCHANGE:
				Role.destroyAllData();
				// The login page is chosen here by UI level: level 0 gets Login, and any other
				// level gets LoginNew.
				if(GameManager.getClientUiLevel() == 0)
				{
					Login.init();
					setStatus(PageMain.STATUS_LOGIN);
				}else{
					LoginNew.init();
					setStatus(PageMain.STATUS_LOGINNEW);
				}
				CountryManager.reqCountryInfo(Country.getId(), null, 0);
				CountryManager.reqRoleAllBaseInfo();
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(591, "di_联网更换国家", null));
				break;
			default:
				BaseRes.clearAllImg();
				BaseRes.clearRes();
				Role.destroyAllData();
				if(GameManager.getClientUiLevel() == 0)
				{
					Login.init();
					setStatus(PageMain.STATUS_LOGIN);
				}else{
					LoginNew.init();
					setStatus(PageMain.STATUS_LOGINNEW);
				}
				BaseInput.clearState();
				break;
			}
		}
		HttpConn.run();
	}

	static void drawCountryExchangeTip()
	{
		UIHandler.drawBakBufImage();
		UtilAPI.drawComTip();
	}

	static void initChooseCountry()
	{
		status = STATUS_CHOOSE_COUNTRY;
		CountryManager.initChange();
	}

	/**
	 * CountryManager.runChange returning 0 ends the choice: UI level 0 goes to Login, others to
	 * LoginNew.
	 */
	static void runChooseCountry()
	{
		if (CountryManager.runChange() == 0)
		{
			if(GameManager.getClientUiLevel() == 0)
			{
				setStatus(PageMain.STATUS_LOGIN);
				Login.init();
			}else{
				LoginNew.init();
				setStatus(PageMain.STATUS_LOGINNEW);
			}
		}
		HttpConn.run();
	}

	static void drawChooseCountry()
	{
		UIHandler.drawBakBufImage();
		CountryManager.drawChange();
	}

	// 2分钟 发1次请求
	static final int SENDSAVEDICETOKENTIME_DELAY = 2 * 60 * 1000;
	/**
	 * Set once the server answers "1" through reqSaveDeciveTokenResult; after that runIOS stops
	 * sending.
	 */
	static boolean isSaveDeviceToken;
	/**
	 * Time of the last queued save request. It starts at 0, so the first attempt is not delayed.
	 */
	static long tempSendSaveDiceTokenTime;
	// 上次发送心跳包的时间
	static long preLiveTime;
	public static final int TIMEOUT_COUNT = 15;
	static int liveCount;

	/**
	 * Heartbeat interval in milliseconds, compared against server-synchronised time.
	 */
	static int LIVE_TIME = 20 * 1000;

	public static void flushLiveTime()
	{
		preLiveTime = getCurTime();
	}

	public static void resetLiveCount()
	{
		liveCount = 0;
	}

	/**
	 * Queues an empty-body packet with id 4368 once LIVE_TIME has passed since preLiveTime, but
	 * only on in-game pages. preLiveTime starts at 0, so the first in-game frame sends at once.
	 * Each send restarts the interval and counts toward TIMEOUT_COUNT, and any other flushLiveTime
	 * call also delays the next heartbeat.
	 */
	static void runLivePacket()
	{
		if (getCurTime() - preLiveTime >= LIVE_TIME)
		{
			if (status >= STATUS_WORLD && status != STATUS_LOGINNEW)
			{
				PacketBuffer.addSendPacket((short) 4368, new byte[0]);
				flushLiveTime();
				liveCount++;
			}
		}
	}

	// 服务器 当前时间
	public static long curTime;
	public static long tempSystemTime;

	/**
	 * Stores a server time together with the local clock at that moment; zero or negative values
	 * are ignored and leave the previous sync in place.
	 */
	public static void setCurTime(long t)
	{
		if (t > 0)
		{
			curTime = t;
			tempSystemTime = BaseUtil.getCurTime();
		}
	}

	/**
	 * Returns server time plus local time elapsed since the last sync. For example, server 1 000
	 * 000 stored at local 400 and read at local 900 gives 1 000 500. Before any sync the local
	 * clock seeds the base, so the result tracks local time.
	 */
	public static long getCurTime()
	{
		if (curTime == 0)
		{
			setCurTime(BaseUtil.getCurTime());
		}
		return curTime + BaseUtil.getCurTime() - tempSystemTime;
	}

	/**
	 * Numeric order matters: run() and runLivePacket treat values at or above STATUS_WORLD as
	 * in-game and values at or below STATUS_LOGIN as pre-game. A new page's number therefore
	 * decides whether it gets heartbeats, timeouts and the country check. Values must fit a byte.
	 */
	public static final byte STATUS_PAUSE = -100; // 切屏暂停时的状态
	public static final byte STATUS_LOGO = 0; // 初始时 状态
	public static final byte STATUS_DEMO = 1;
	public static final byte STATUS_MAINMENU = 2;
	public static final byte STATUS_FRESHMAN = 3;
	public static final byte STATUS_LOGIN = 4;
	public static final byte STATUS_WORLD = 6;
	public static final byte STATUS_COUNTRY = 8;
	public static final byte STATUS_NEWFIEF_MAP = 9;
	public static final byte STATUS_CITY = 10;
	public static final byte STATUS_FIEF = 12;
	public static final byte STATUS_FIEF_MAP = 13;
	public static final byte STATUS_BATTLE = 14;
	public static final byte STATUS_EXPEDITION = 15;
	public static final byte STATUS_GENERAL = 16;
	public static final byte STATUS_DEPOT = 18;
	public static final byte STATUS_FRIEND = 20;
	public static final byte STATUS_TASK = 22;
	public static final byte STATUS_MESSAGE = 24;
	public static final byte STATUS_MARKET = 26;
	public static final byte STATUS_MALL = 28;
	public static final byte STATUS_CHAT = 30;
	public static final byte STATUS_ARMY_ACTION = 32;
	public static final byte STATUS_TOP_LIST = 34;
	public static final byte STATUS_RESOURCE = 36;
	public static final byte STATUS_TECH = 40;
	public static final byte STATUS_ROLE = 42;
	public static final byte STATUS_CHOOSE_COUNTRY = 52;
	public static final byte STATUS_COUNTRY_EXCHANGE_TIP = 50;
	public static final byte STATUS_EXITTIP = -1;
	public static final byte STATUS_TOP_SHOW = 56;
	public static final byte STATUS_GUIDE = 54;
	public static final byte STATUS_SCENELOADING = 58;
	public static final byte STATUS_BATTLEFIELD = 60;
	public static final byte STATUS_MMHelp = 62;
	public static final byte STATUS_CARTON = 64; // 掉帧
	public static final byte STATUS_ACHIEVE = 66;
	public static final byte STATUS_ACHIEVETIP = 67;
	//--------------------切换服务器---------------------------
	public static final byte STATUS_SHIFTSERVER = -3;
	//--------------------切换服务器---------------------------
	public static final byte STATUS_GAMECOPYER = 69;
	public static final byte STATUS_BANYOU = 70;
	public static final byte STATUS_LOGINNEW = 71;
	public static final byte STATUS_FORCEGUIDE = 74;
	public static final byte STATUS_TECENTFRIENDS = 72;
	public static final byte STATUS_LINSHI = 75;
	public static final byte STATUS_VIPMODULE = 83;
	public static final byte STATUS_FCM = 68; // 防沉迷
	public static final byte STATUS_ACTIVEDEGREE = 80;
	public static final byte STATUS_ARENA = 84;
    public static final byte STATUS_YABIAO = 87;//押镖
	public static final byte STATUS_SHARE = 85;

	public static final byte STATUS_TREASURE = 86; // 寻宝

	public static final byte STATUS_GAMERESTRICT = -2; 

	

	/**
	 * Current page. It is public and also written directly by several methods here without going
	 * through setStatus.
	 */
	public static byte status;
	static int tempStatus;
	static byte screenType;
	/**
	 * Sub-state of the STATUS_FCM page, one of the FCMMainstatus_ constants; FCM_TEMPSTATUS is the
	 * page resumed when the dialog ends.
	 */
	public static byte FCMMainstatus;
	public static byte FCM_TEMPSTATUS;
	public static final byte FCMMainstatus_Main = 1;
	public static final byte FCMMainstatus_input = 2;
	public static final byte FCMMainstatus_Tip = 3;
	public static final byte FCMMainstatus_success = 4;
	public static final byte FCMMainstatus_Tip_nonage = 5;
	/**
	 * Latest anti-addiction tip text, reused when runFCMLogic rebuilds the Main tip after the
	 * input form closes.
	 */
	static String FCMTipStr = "";

	/**
	 * Stores the current page in tempStatus and enters STATUS_PAUSE, where run() only pumps the
	 * network and draw() shows only the font tip. start() restores whatever tempStatus holds at
	 * that point.
	 */
	public static void pause()
	{
		setTempStatus(getStatus());
		status = PageMain.STATUS_PAUSE;
	}

	public static void start()
	{
		status = (byte) getTempStatus();
	}

	/**
	 * Drops images and role data, resets the soldier conversion count and queues packet 4133 with
	 * an empty body. UI level 1 then goes to LoginNew with LoginPos cleared, and any other level
	 * to the main menu.
	 */
	public static void exitGame() // 通知服务器 退出，并退至 游戏 主界面
	{
		BaseRes.clearAllImg();
		Role.destroyAllData();
		Country.setCanConverSoldierTimes(0);
		PacketBuffer.addSendPacket((short) 4133,new byte[0]);		
		if(GameManager.getClientUiLevel() == 1)
		{
			setStatus(PageMain.STATUS_LOGINNEW);
			LoginNew.LoginPos = null;
			LoginNew.init();
		}else{
			setStatus(PageMain.STATUS_MAINMENU);
			MainMenu.init();
		}

	}

	/**
	 * On platform 2, while the token is not confirmed saved and at least
	 * SENDSAVEDICETOKENTIME_DELAY has passed, sends the bundle identifier and device token to the
	 * passport server. Nothing is sent if either value is null or empty.
	 */
	public static void runIOS()
	{
		if (BaseExt.getCurPatForm() == 2)
		{
			long curTime = getCurTime();
			// 尚未保存 token 时，每隔 SENDSAVEDICETOKENTIME_DELAY 尝试发送一次
			if (!isSaveDeviceToken && curTime - tempSendSaveDiceTokenTime >= SENDSAVEDICETOKENTIME_DELAY)
			{
				String budleIdentifier = BaseExt.getBudleIdentifier();
				String dToken = BaseExt.getDiviceToken();
				if (budleIdentifier != null && !budleIdentifier.equals("") && dToken != null && !dToken.equals(""))
				{
					// The timestamp advances only when addSendInfo accepts the request, so a
					// refused request is tried again on the next frame.
					if (PassportConn.addSendInfo(15, "common/device/save.action?identifier=" + budleIdentifier + "&token=" + dToken))
					{
						tempSendSaveDiceTokenTime = curTime;
					}
				}
			}
		}
	}

	/**
	 * Only the exact reply "1" marks the token saved; null or any other reply leaves runIOS
	 * retrying every two minutes.
	 */
	public static void reqSaveDeciveTokenResult(String result)
	{
		if (result != null && result.equals("1"))
		{
			isSaveDeviceToken = true;
		}
	}

	/**
	 * On platform 3, on in-game pages other than scene loading, polls the load state of the world
	 * scene. Only when that is null does it poll the battle scene, and neither result is used
	 * here.
	 */
	public static void runFlash()
	{
		if (BaseExt.getCurPatForm() == 3)
		{
			if (status >= STATUS_WORLD && status != STATUS_LOGINNEW && status != STATUS_SCENELOADING)
			{
				if (BaseExt.getResLoadState("preLoadsc/worldScene.sc") == null)
					BaseExt.getResLoadState("preLoadsc/battleScene.sc");
			}
		}
	}

	/**
	 * Drives the STATUS_FCM sub-states from tip and form results, writing status back to
	 * FCM_TEMPSTATUS when the player leaves the dialog.
	 */
	static void runFCMLogic()
	{
		// A plain tip raised over the dialog is run first, except in the Tip and Tip_nonage
		// sub-states, which run their own tip below. Closing it in the success sub-state resumes
		// the saved page.
		if (UtilAPI.isTip())
		{
			if (FCMMainstatus != FCMMainstatus_Tip && FCMMainstatus != FCMMainstatus_Tip_nonage && UtilAPI.runComTip() >= 0)
			{
				UtilAPI.setIsTip(false);
				if (FCMMainstatus == FCMMainstatus_success)
				{
					status = FCM_TEMPSTATUS;
				}
			}
		}
		switch (FCMMainstatus)
		{
		case FCMMainstatus_Main:
		{
			// With real-name info present, only result 0 closes the tip. Without it, button 0
			// opens the input form and button 1 resumes the saved page.
			int tipResult = UtilAPI.runComTip();
			String realNameInfo = Player.getRealNameInfo();
			if (!realNameInfo.equals("") && !realNameInfo.equals("0"))
			{
				if (tipResult == 0)
				{
					status = FCM_TEMPSTATUS;
				}
			}
			else if (tipResult == 0)
			{
				FCMMainstatus = FCMMainstatus_input;
				LoginNew.initFCMMain();
				LoginNew.setExportAuthen((byte) 1);
			}
			else if (tipResult == 1)
			{
				status = FCM_TEMPSTATUS;
			}
		}
			break;
		case FCMMainstatus_input:
		{
			// Form result 3 returns to Main and rebuilds its tip from FCMTipStr; result 2 submits
			// the form for validation.
			int inputResult = LoginNew.runFCMMain();
			if (inputResult == 3)
			{
				FCMMainstatus = FCMMainstatus_Main;
				String realNameInfo = Player.getRealNameInfo();
				if (!realNameInfo.equals("") && !realNameInfo.equals("0"))
				{
					UtilAPI.initComBigTip(FCMTipStr, 1);
					UtilAPI.setIsTip(false);
				}
				else
				{
					String[] strs = { "fcm_rezheng", "fcm_fanhui" };
					short[] funcIds = { 10631, 2547 };
					String[] tipStrings0 = { "认证", "关闭" };
					UtilAPI.initTip(FCMTipStr, strs, funcIds, tipStrings0, 0);
				}
			}
			else if (inputResult == 2)
			{
				// Checks run in order: empty name, empty ID, a name of 1 to 20 characters, an ID
				// of exactly 18 characters, then checkIdCard. The first failure shows a tip and
				// keeps the form.
				if (LoginNew.inputFCMStr[0].equals(""))
				{
					UtilAPI.initComTip("姓名不能为空,请输入正确的身份信息！");
				}
				else if (LoginNew.inputFCMStr[1].equals(""))
				{
					UtilAPI.initComTip("身份号码不能为空,请输入正确的身份信息！");
				}
				else if (LoginNew.inputFCMStr[0].length() >= 1 && LoginNew.inputFCMStr[0].length() <= 20)
				{
					if (LoginNew.inputFCMStr[1].length() != 18)
					{
						UtilAPI.initComTip("身份证号输入有误,请输入正确的身份信息！");
					}
					else
					{
						// -1 sends the verification request to the first passport URL. Code 5 asks
						// for under-age confirmation, and any other code shows its check_Error
						// message in the Tip sub-state.
						int checkResult = checkIdCard(LoginNew.inputFCMStr[1]);
						if (checkResult != -1)
						{
							if (checkResult == 5)
							{
								short[] funcIds = { 2570, 2547 };
								String[] btnStrs = { "确定", "返回" };
								UtilAPI.initComBigTipBtnSelf(SentenceExtraction.getSentenceByTitle(2709, "di_防沉迷未成年认证提示", null), funcIds, btnStrs);
								FCMMainstatus = FCMMainstatus_Tip_nonage;
							}
							else
							{
								short[] funcIds = { 2570, 2569 };
								String[] btnStrs = { "确定", "取消" };
								UtilAPI.initComBigTipBtnSelf(check_Error[checkResult] + SentenceExtraction.getSentenceByTitle(1535, "di_提示迷未认证", null), funcIds, btnStrs);
								FCMMainstatus = FCMMainstatus_Tip;
							}
						}
						else
						{
							UtilAPI.initComConnectTip("身份验证中，请稍候...");
							Login.reqFCMVerify(LoginNew.accountnew, LoginNew.inputFCMStr[0], LoginNew.inputFCMStr[1], Properties.getPassportUrl()[0]);
						}
					}
				}
				else
				{
					UtilAPI.initComTip("姓名输入有误,请输入正确的身份信息！");
				}
			}
		}
			break;
		// 0 reopens the form for another attempt; 1 abandons verification and resumes the saved
		// page.
		case FCMMainstatus_Tip:
		{
			int tipResult = UtilAPI.runComTip();
			if (tipResult == 0)
			{
				FCMMainstatus = FCMMainstatus_input;
				LoginNew.initFCMMain();
				LoginNew.setExportAuthen((byte) 1);
			}
			else if (tipResult == 1)
			{
				status = FCM_TEMPSTATUS;
			}
		}
			break;
		case FCMMainstatus_success:
			if (UtilAPI.runComTip() == 0)
			{
				status = FCM_TEMPSTATUS;
			}
			break;
		// 0 confirms and sends the verification anyway; 1 returns to the form for correction.
		case FCMMainstatus_Tip_nonage:
		{
			int tipResult = UtilAPI.runComTip();
			if (tipResult == 0)
			{
				FCMMainstatus = FCMMainstatus_input;
				UtilAPI.initComConnectTip("身份验证中，请稍候...");
				Login.reqFCMVerify(LoginNew.accountnew, LoginNew.inputFCMStr[0], LoginNew.inputFCMStr[1], Properties.getPassportUrl()[0]);
			}
			else if (tipResult == 1)
			{
				FCMMainstatus = FCMMainstatus_input;
				LoginNew.initFCMMain();
				LoginNew.setExportAuthen((byte) 1);
			}
		}
			break;
		}
	}

	/**
	 * Draws the current sub-state, then any plain tip raised over it, so that tip appears on top.
	 */
	static void drawFCMLogic()
	{
		switch (FCMMainstatus)
		{
		case FCMMainstatus_Main:
			UtilAPI.drawComTip();
			break;
		case FCMMainstatus_input:
			LoginNew.drawFCMMain();
			break;
		case FCMMainstatus_Tip:
			UtilAPI.drawComTip();
			break;
		case FCMMainstatus_success:
			UtilAPI.drawComTip();
			break;
		case FCMMainstatus_Tip_nonage:
			UtilAPI.drawComTip();
			break;
		}
		if (UtilAPI.isTip())
		{
			UtilAPI.drawComTip();
		}
	}

	public static void runAndroid()
	{
	}

	public static void runJ2me()
	{
	}

	public static void setAPIStatus(int status)
	{
		API_STATUS = (byte) status;
	}

	public static byte API_STATUS_BAIDU = 1;
	public static byte API_STATUS_TXDT = 2;
	public static byte API_STATUS_Xrenren = 3;
	public static byte API_STATUS_ALIPAY = 4;
	public static byte API_STATUS_PPS = 5;
	public static byte API_STATUS_YOUXITANG = 6;
	public static byte API_STATUS_PPTVY = 7;
	public static byte API_STATUS_XUCZB = 8;
	public static byte API_STATUS_YIDONGMM = 9;
	public static byte API_STATUS_BOYA = 10;
	public static byte API_STATUS_GWAN = 11;
	public static byte API_STATUS_RXBAORUAN = 12;
	public static byte API_STATUS_XIAOMI = 13;
	public static byte API_STATUS_AIGAME = 14;
	public static byte API_STATUS_YDJD = 15;
	public static byte API_STATUS_UNIONPAY = 16;
	public static byte API_STATUS_SOGOUAPI = 17;
	public static byte API_STATUS_DUOKUAPI = 18;
	public static byte API_STATUS_DJGAMEAPI = 19;
	public static byte API_STATUS_LENOVOAPI = 20;
	public static byte API_STATUS_ZHIHUIYUNAPI = 21;
	public static byte API_STATUS_UNIPAYAPI = 22;
	public static byte API_STATUS_SHAREAPI = 23;
	public static byte API_STATUS_GOOGLE = 24;
	public static byte API_STATUS_MOL = 25;
	public static byte API_STATUS_ALIPAYNEW = 26;	
	public static byte API_STATUS_VNPTEPAY = 27;
	public static byte API_STATUS_DANGLEY = 28; 
	public static byte API_STATUS_WFTAPP = 29; 

	public static byte API_STATUS = -1;

	/**
	 * One-shot dispatch: runs the channel selected by setAPIStatus, then resets API_STATUS to -1,
	 * so each selection runs once. Codes with no action (3, 15 and 18) only reset.
	 */
	public static void runAPI()
	{
		if(API_STATUS == API_STATUS_BAIDU)
		{
			BaiduAPI.run();
		}
		else if(API_STATUS == API_STATUS_ALIPAY)
		{
			AlipayAPI.runAPI();
		}
		else if(API_STATUS == API_STATUS_TXDT)
		{
			TencentDTAPI.run();
		}
		else if(API_STATUS == API_STATUS_PPS)
		{
			PpsAPI.run();
		}
		else if(API_STATUS == API_STATUS_YOUXITANG)
		{
			YouxitangNewAPI.run();
		}
		else if(API_STATUS == API_STATUS_PPTVY)
		{
			PptvyAPI.run();
		}
		else if(API_STATUS == API_STATUS_XUCZB)
		{
			XUCZBACCAPI.run();
		}
		else if(API_STATUS == API_STATUS_YIDONGMM)
		{
			YidongMMAPI.run();
		}
		else if(API_STATUS == API_STATUS_BOYA)
		{
			BoyaAPI.run();
		}
		else if(API_STATUS == API_STATUS_GWAN)
		{
			GwanAPI.run();
		}
		else if(API_STATUS == API_STATUS_RXBAORUAN)
		{
			RxBaoruanAPI.run();
		}
		else if(API_STATUS == API_STATUS_XIAOMI)
		{
			XiaomiAPI.run();
		}
		else if(API_STATUS == API_STATUS_AIGAME)
		{
			AigameAPI.run();
		}
		else if(API_STATUS == API_STATUS_YDJD)
		{
		}
		else if(API_STATUS == API_STATUS_UNIONPAY)
		{
			UnionPayApi.runAPI();
		}
		else if(API_STATUS == API_STATUS_SOGOUAPI)
		{
			SogouAPI.run();
		}
		else if(API_STATUS == API_STATUS_DJGAMEAPI)
		{
			DjGameAPI.run();
		}
		else if(API_STATUS == API_STATUS_LENOVOAPI)
		{
			LenovoAPI.run();
		}
		else if(API_STATUS == API_STATUS_ZHIHUIYUNAPI)
		{
			HuaweiAPI.run();
		}
		else if(API_STATUS == API_STATUS_UNIPAYAPI)
		{
			UniPayApi.run();
		}
		else if(API_STATUS == API_STATUS_SHAREAPI)
		{
			ShareAPI.run();
		}
		else if(API_STATUS == API_STATUS_GOOGLE)
		{
			GoogleInApp.run();
		}
		else if(API_STATUS == API_STATUS_MOL)
		{
			Mol.run();
		}
		else if(API_STATUS == API_STATUS_ALIPAYNEW)
		{
			AlipayNewAPI.run();
		}
		else if(API_STATUS == API_STATUS_DANGLEY)
		{
			DangleYAPI.run();
		}
		else if(API_STATUS == API_STATUS_VNPTEPAY)
		{
			VnptEpay.runAPI();			
		}
		else if(API_STATUS == API_STATUS_WFTAPP)
		{
			WeiXinWFTAPI.run();			
		}
		API_STATUS = -1;
	}

	/**
	 * Called at the start of every run() frame, whatever the status.
	 */
	public static void runAPIHttp()
	{
		YeeYk.runPay();
	}

	private static boolean IsWpSetDPI = false;

	/**
	 * Returns -1 when the ID passes, otherwise an index into check_Error: 1 for wrong length, 4
	 * for an unknown area prefix, 0 for a non-digit field and 2 for a bad birth date. They are
	 * checked in that order.
	 */
	public static int checkIdCard(String idCard)
	{
		idCard = idCard.trim(); // 去掉两边的空格
		if (idCard == null || idCard.equals(""))
			return 0; // 身份证号不能为空
		else if (idCard.length() != 18)
			return 1; // 身份证号码长度应该为18位
		else
		{
			String area_code = idCard.substring(0, 2);
			boolean flag = false;
			for (int i = 0; i < check_area.length; i++)
			{
				if (area_code.equals(check_area[i][0]))
				{
					flag = true;
					break;
				}
			}
			if (!flag)
				return 4; // 身份证地区非法
			else
			{
				// Fields by position: 0–5 region digits, 6–9 birth year, 10–11 month, 12–13 day,
				// 14–16 sequence, and 17 a check character that may be a digit, x or X.
				String info = idCard.substring(2, 6);
				String year = idCard.substring(6, 10);
				String month = idCard.substring(10, 12);
				String day = idCard.substring(12, 14);
				String num = idCard.substring(14, 17);//序列号
				String verification = idCard.substring(17, 18);//校验
				// Today's date comes from the server-synchronised getCurTime rather than the local
				// clock.
				int now_year = BaseUtil.getField(getCurTime(), 1);
				int now_month = BaseUtil.getField(getCurTime(), 2);
				int now_day = BaseUtil.getField(getCurTime(), 5);
				BaseUtil.println("info = " + info + ",year=" + year + ",month=" + month + ",day=" + day + ",num=" + num + ",verification=" + verification);
				//验证数据合法性
				if(!BaseUtil.isDigital(info))
				{
					//地区不全是数字
					return 0;
				}
				if(!BaseUtil.isDigital(month))
				{
					//月份不全是数字
					return 0;
				}
				if(!BaseUtil.isDigital(day))
				{
					//日期不全是数字
					return 0;
				}
				if(!BaseUtil.isDigital(num))
				{
					//序列号不全是数字
					return 0;
				}
				if(!BaseUtil.isDigital(verification) && !verification.equals("x") && !verification.equals("X"))
				{
					//校验位不合法
					return 0;
				}
				if(!BaseUtil.isDigital(year))
				{
					return 0;
				}
				int month_day = -1;
				int yt_year = BaseUtil.intValue(year);
				int yt_month = BaseUtil.intValue(month);
				int yt_day = BaseUtil.intValue(day);
				// The birth year must be from 1900 to the current year, and within the current
				// year the month and day must not be later than today.
				if (yt_year < 1900 || yt_year > now_year)
				{
					return 2; // 身份证号码出生年份超出范围
				}
				if(yt_year == now_year)
				{
					if(yt_month > now_month)
						return 2; 
					if(yt_month == now_month && yt_day > now_day)
						return 2; 
				}
				// Days in the birth month: 31 or 30 by month, or 29 for February when the year
				// divides by 4, else 28. A month outside 1–12 leaves month_day at -1 and returns
				// 2. For example, 2000-02-30 gives month_day 29 and day 30, so the result is 2.
				if (yt_month == 1 || yt_month == 3 || yt_month == 5 || yt_month == 7 || yt_month == 8 || yt_month == 10 || yt_month == 12)
				{
					month_day = 31;
				}
				else if (yt_month == 4 || yt_month == 6 || yt_month == 9 || yt_month == 11)
				{
					month_day = 30;
				}
				else if (yt_month == 2)
				{
					if (yt_year % 4 == 0)
					{
						month_day = 29;
					}
					else
					{
						month_day = 28;
					}
				}
				if (month_day > 0)
				{
					if (yt_day < 0 || yt_day > month_day)
					{
						return 2; // 身份证号码出生月份超出范围或含有非法字符!
					}
				}
				else
				{
					return 2; // 身份证号码出生月份超出范围或含有非法字符!
				}
				return -1;
			}
		}
	}
}
