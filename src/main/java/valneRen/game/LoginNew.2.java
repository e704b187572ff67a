package valneRen.game;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.extAPI.TencentAPI;
import scriptAPI.extAPI.UCZBIOSAPI;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.AppstoreAppFame;
import valneRen.game.channel.FaceBookIOS;
import valneRen.game.channel.FacebookAndroid;
import valneRen.game.channel.M360;
import valneRen.game.channel.Nine1;
import valneRen.game.channel.Nine1IOS;
import valneRen.game.channel.Pps;
import valneRen.game.channel.Rx360;
import valneRen.game.channel.TencentAppstore;
import valneRen.game.channel.TencentDT;
import valneRen.game.channel.TencentZone;
import valneRen.game.channel.Tiantian;
import valneRen.game.channel.UCZBIOS;
import valneRen.game.channel.ZhangQuIOS;

public class LoginNew {
	static byte Bstatus;
	public static byte STATUS;
	static byte channellogin_status;
	// -1 when idle; otherwise counts frames until the http config is retried
	public static byte isAutoConfigNet = -1;
	static boolean isDrawAlph;
	static long startTime;
	
	/**
	 * Once per frame: the background always runs first, then a pending network retry takes over
	 * the frame, and only then does the STATUS screen run.
	 */
	public static int run() {
		runLoginBak();
		if(isAutoConfigNet>=0){
			isAutoConfigNet++;
			// The retry fires on the fifth frame after isAutoConfigNet is set to 0. On failure a
			// tip is shown, and the counter always returns to -1 so the retry happens only once.
			if(isAutoConfigNet>=5){
				if(BaseIO.httpConfig(GameDef.getHttpConfigUrl())==-1){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1618, "di_提示失败直连", null));
				}
				isAutoConfigNet = -1;
			}
			// While a retry is pending, no STATUS screen runs and the caller gets -1.
			return -1;
		}
		
		if(STATUS==1){
			int s=runBeginMain();
			// runSDKLogin is called on every frame, even when s is unused. It sets
			// channellogin_status to 0 the first time the SDK reports a login.
			int sdk = runSDKLogin();
			if(Properties.getChannelId().startsWith("Nine1")||
					Properties.getChannelId().startsWith("appstoreTX") ||
					Properties.getChannelId().startsWith("nine1IOS") ||
					Properties.getChannelId().startsWith("XUCZB")||
					Properties.getChannelId().startsWith("tiantian")||
					Properties.getChannelSecondId().startsWith("appstoreAppFame")||
					Properties.getChannelId().startsWith("txdt")||
					Properties.getChannelId().startsWith("Qzone")||
					Properties.getChannelSecondId().startsWith("appstoreUCZBIOS")||
					Properties.getChannelId().startsWith("m360")||
					Properties.getChannelId().startsWith("rx360")||
					Properties.getChannelSecondId().startsWith("facebook")||
					Properties.getChannelSecondId().startsWith("facebookios")||
					Properties.getChannelSecondId().startsWith("zhangqu")||
					Properties.getChannelId().startsWith("pps")){
				// Inside this block a branch acts only on its own trigger value of s. A channel
				// matching none of the branches still falls through to gotoBeginNext(s).
				if(Properties.getChannelId().startsWith("Nine1")&&s==3){
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1609, "di_联网进入登面", null));
					Nine1.init((byte)0);
				}else if(Properties.getChannelId().startsWith("nine1IOS")){
					if(s == 3){
						Nine1IOS.nine1Login();
					}else if(s == 8){
						gotoBeginNext(s);
					}else{
						Nine1IOS.runLogin();
					}
				}else if(Properties.getChannelId().startsWith("m360")&&s==3){
					M360.login();
				}else if(Properties.getChannelId().startsWith("rx360")&&s==3){
					Rx360.login();
				}else if(Properties.getChannelId().startsWith("appstoreTX")&&s==3){
					if(s == 3){
						TencentAppstore.txLogin();
					}else if(s == 7){
						gotoBeginNext(s);
					}else{
						TencentAppstore.runLogin();
					}
				}else if((Properties.getChannelSecondId().equals("UCZBIOS")||
						Properties.getChannelSecondId().equals("UCDWSGIOS"))&&s==3){
					UCZBIOS.ucLogin();
				}else if(Properties.getChannelSecondId().equals("appstoreUCZBIOS")){
					if(s == 3){
						UCZBIOS.ucLogin();
					}else{
						UCZBIOS.runLogin();
					}
				}else if(Properties.getChannelId().startsWith("tiantian")&&s==3){
					Tiantian.runLogin();
				}else if(Properties.getChannelSecondId().startsWith("appstoreAppFame")){
					if(s == 3){
						AppstoreAppFame.loginAppFame();
					}else{
						AppstoreAppFame.runLogin();
					}
				}else if(Properties.getChannelSecondId().startsWith("facebookios")){
					if(s == 3){
						FaceBookIOS.login();
					}else{
						FaceBookIOS.runLogin();
					}
				}else if(Properties.getChannelSecondId().startsWith("facebook")&&s==3){
					if(Properties.getMacrosOs().equals("android")){
						FacebookAndroid.facebookLogin();
					}
				}else if(Properties.getChannelId().startsWith("txdt")&&s==3){
					if(Properties.getMacrosOs().equals("android")){
						TencentDT.runLogin();
					}else{
						TencentDT.txdtLogin();
					}
				}else if(Properties.getChannelId().startsWith("Qzone")&&s==3){
					TencentZone.runLogin();
				}else if(Properties.getChannelSecondId().startsWith("zhangqu")){
					gotoBeginNext(s);
					ZhangQuIOS.runLogin();
				}
				else if(Properties.getChannelId().startsWith("pps")&&s==3){
					Pps.login();
				}else{
					gotoBeginNext(s);
				}
				
			}else if(sdk==-100){
				gotoBeginNext(sdk);
			}
			else{
				gotoBeginNext(s);
			}
		}else if(STATUS==2){
			int s=runRegeditMain();
			gotoRegeditNext(s);
			if(Properties.getChannelSecondId().startsWith("zhangqu")){
				ZhangQuIOS.runRegedit();
			}
		}else if(STATUS==3){
			int s=runCreateRoleMain();
			gotoCreateNext(s);
		}else if(STATUS==4){
			int s=runLoginMain();
			gotoLoginNext(s);
		}else if(STATUS==5){
			int s=runServiceMain();
			gotoServiceNext(s);
		}else if(STATUS==6){
			int s=runCountryMain();
			gotoCountryNext(s);
		}else if(STATUS==7){
			int s=runPasswordMain();
			gotoPasswordNext(s);
		}else if(STATUS == 8){
			// Both results 0 and 1 lead to the server screen with export 3. Any other value keeps
			// this screen.
			int s = runActivityAccount();
			if(s==0){
				STATUS = 5;
				setServiceExport((byte)3);
				initServiceMain();
			}else if(s == 1){
				STATUS = 5;
				setServiceExport((byte)3);
				initServiceMain();
			}
		}else if(STATUS==9){
			int s=runChallengeMain();
			return s;
		}else if(STATUS==10){
			int s = runGameSetMain();
			gotoGameSet(s);
		}else if(STATUS==11){
			int s = runPersonChangeSMain();
			return s;
		}
		return -1;
	}

	public static void draw() {
		
		drawLoginBak();
		if(STATUS==1){
			drawBeginMain();
		}else if(STATUS==2){
			drawRegeditMain();
		}else if(STATUS==3){
			drawCreateRoleMain();
		}else if(STATUS==4){
			drawLoginMain();
		}else if(STATUS==5){
			drawServiceMain();
		}else if(STATUS==6){
			drawCountryMain();
		}else if(STATUS==7){
			drawPasswordMain();
		}else if(STATUS==8){
			drawActivityAccount();
		}else if(STATUS==9){
			drawChallengeMain();
		}else if(STATUS == 10){
			drawGameSetMain();
		}else if(STATUS==11){
			drawPersonChangeSMain();
		}

		// The tip is drawn after the screen so that it stays on top while a retry is pending.
		if(isAutoConfigNet>=0){
			UtilAPI.drawComTip();
		}
	}

	static void clearChannelLogin_status(){
		channellogin_status=-1;
	}
	/**
	 * Returns -100 once per login cycle, when the channel SDK first reports a logged-in state;
	 * otherwise it returns -1. The status guard stops the same login from being reported on later
	 * frames until clearChannelLogin_status resets it.
	 */
	static int runSDKLogin()
	{
		if(!Properties.getChannelId().equals("nine1IOS")){
			if(Properties.getChannelId().equals("XUCZB"))
			{
				// For XUCZB, only these two second ids are polled.
				if((Properties.getChannelSecondId().equals("UCZBIOS")||
						Properties.getChannelSecondId().equals("UCDWSGIOS"))&&channellogin_status==-1)
				{
					if(UCZBIOSAPI.getLoginState()==1)
					{
						channellogin_status=0;
						return -100;
					}
				}
			}else if(Properties.getChannelSecondId().equals("appstoreUCZBIOS")){
				if( channellogin_status == -1 ){
					if(UCZBIOSAPI.getLoginState()==1)
					{
						channellogin_status=0;
						return -100;
					}
				}
			}else if(Properties.getChannelId().startsWith("tiantian")){
				if( channellogin_status == -1 ){
					if(Tiantian.getLoginState()==1)
					{
						channellogin_status=0;
						return -100;
					}
				}
			}
		}
		return -1;
	}
	/**
	 * Picks the entry screen by channel. SDK channels clear the login latch and use the channel
	 * entry screen. dangleY uses the multi-account entry. Every other channel uses the plain begin
	 * screen, or the intro screen while PageMain's status is 0.
	 */
	public static void initBeginMain()
	{	
		initReliveCommonVar();
		intCommonVar();
		if(Properties.getChannelId().startsWith("tencent")||
				Properties.getChannelId().startsWith("XUCZB")||
				Properties.getChannelId().startsWith("Nine1")||
				Properties.getChannelId().startsWith("appstoreTX")
				||Properties.getChannelId().startsWith("nine1IOS")
				||Properties.getChannelSecondId().startsWith("appstoreUCZBIOS")
				||Properties.getChannelId().startsWith("tiantian")
				||Properties.getChannelSecondId().startsWith("appstoreAppFame")
				||Properties.getChannelId().startsWith("txdt")
				||Properties.getChannelId().startsWith("Qzone")
				||Properties.getChannelId().startsWith("m360")
				||Properties.getChannelId().startsWith("rx360")
				||Properties.getChannelSecondId().startsWith("facebookios")
				||Properties.getChannelSecondId().equals("facebook")
				||Properties.getChannelId().startsWith("pps")){
			clearChannelLogin_status();
			initChannelBegin();
			Bstatus=1;
			if(Properties.getChannelId().startsWith("tencent")){
				// For tencent channels the account fields are filled from the SDK's UID and SID.
				setAccount(TencentAPI.getUID());
				setPassword(TencentAPI.getSID());
			}
		}
		else if(Properties.getChannelId().startsWith("dangleY"))
		{
			initMultiAcountBegin();
			Bstatus=1;
		}
		else
		{
			// These suffixes and labels are set before the entry screen is initialised. Channels
			// not listed here keep whatever values were set earlier.
			if(Properties.getChannelId().startsWith("jifengy"))
			{
				setMultiSelectName("帝王号");
				setAccountSuffix("jifengy");
			}
			else if(Properties.getChannelId().startsWith("ydjd"))
			{
				setMultiSelectName("移动号");
				setAccountSuffix("gbyd");
			}else if(Properties.getChannelId().startsWith("g139")||Properties.getChannelId().startsWith("king17")||Properties.getChannelId().startsWith("pptv"))
			{
				setMultiSelectName("139g号");
				setAccountSuffix("139G.cn");
			}
			
			if(PageMain.getStatus()==0){
				initBeginInto();
				Bstatus = 9;
			}else{
				initBegin();
				Bstatus=1;
			}
		
		}
		isDrawAlph = false;
		// The start time is taken after every branch, so the timing used for drawing starts from
		// the moment this screen was entered.
		startTime = PageMain.getCurTime();
	}

}
