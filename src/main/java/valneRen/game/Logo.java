/*
 * Runs the startup and exit splash screens as one static state machine, where status picks the
 * logo that run() and draw() handle on each frame. The static initializer loads the sentence
 * table, then init(0) reads the properties and picks the channel logo or the game logo, and any
 * other argument goes to the exit screen. While a startup logo shows, runLoadLogo spreads resource
 * loading over cycles of the spinner animation. The game logo hands off to the menu or login page
 * only after its time has passed, drawGameLogo has read the saved data and loading is done, so
 * draw() must run between run() calls.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Nine1;
import valneRen.game.channel.Share;
import valneRen.game.channel.XUCZB;
import valneRen.game.channel.Youxitang;

public class Logo
{
	public final static String	LoadIMG					= "load.png";
	public final static int		LOADROLL_UW				= 30;				// 一个步长图片的长度;
	public final static int		LOADROLL_UH				= 30;   			// 一个步长图片的高度;
	public final static int		LOADROLL_MAXSTEP		= 14;				// 步长总数;

	public final static int		LOADROLLTIME_GAP		= 40;				// 加载动画的帧间隔

	public static long			last_loadROLLTime;							// 上次更新图片的时间
	public static boolean		isLoadDone;									// 资源是否加载完毕
	public static byte			loadROLL_step;								// 加载动画的当前帧;
	public final static byte	load_maxstep			= 6;				// 资源加载的总步数;
	public static byte			load_step;									// 资源加载的当前步骤;
	
	/**
	 * Status values that run() and draw() switch on; STATUS_LOAD_LOGO has no case there, so that
	 * status draws and runs nothing.
	 */
	static final int	STATUS_CHANNEL_LOGO =	0;
	static final int	STATUS_GAME_LOGO =		1;
	static final int	STATUS_EXIT_LOGO =		2;
	static final int	STATUS_LOAD_LOGO =		3;
	
	static final String channelLogoName =		"cLogo.png";
	static final String channelLogoName91_IOS =	"91LoGo.png";
	static final String gameLogoName =			"gLogo.png";
	
	/**
	 * Durations are compared against differences of PageMain.getCurTime(), so they share its unit.
	 */
	static final int CLOGO_SHOW_TIME =			5000;
	static final int GLOGO_SHOW_TIME =			6000;
	
	static int status;
	
	/**
	 * SCREEN_W is fixed when the class loads, but SCREEN_H is read again in init and initExitLogo,
	 * so the height can follow screen changes.
	 */
	static final int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	
	/**
	 * -1 means the timer has not started; drawChannelLogo sets it on its first call.
	 */
	public static long cLogoShowTimeCount = -1;
	static long gLogoShowTimeCount = -1;
	
	// 是否读取过存档数据
	static boolean isReadRMS;
	/**
	 * Runs once before any other Logo code, so the sentences used by drawExitLogo's buttons are
	 * loaded before any screen is drawn.
	 */
	static
	{
		BaseUtil.println("多语言提取器正在初始化1111！！！");
		BaseIO.openDis("/script/sentence.txt", "sentence");
		byte[] sentence = BaseIO.dis2ByteArray("sentence");
		BaseIO.closeDis("sentence");
		SentenceExtraction.loadAllSentence(sentence);
		
		loadROLL_step = 0;
		load_step = 0;
	}
	
	/**
	 * Properties are loaded first because the device type, UI level and channel choice below all
	 * read from them.
	 */
	public static void init(int status)
	{
		SCREEN_H = BaseUtil.getScreenH();
		if( status ==0 )
		{
			Properties.loadProperties();
			Share.isCanPlatformShare();
			GameDef.setPassportUrls(Properties.getPassportUrl());
			String arg = Properties.getMacrosType();
			// Only macro type "005" gives device type 1; every other value gives 0.
			if(arg.equals("005")) BaseExt.setDeviceType(1);
			else BaseExt.setDeviceType(0);
			String arg2 = Properties.getMacrosShowType();
			// Only "HighFull" gives UI level 1, and that level later decides between LoginNew and
			// Login.
			if(!arg2.equals("HighFull")) {
				GameManager.setClientUiLevel((byte) 0);
			}
			else{
				GameManager.setClientUiLevel((byte) 1);
			}
			UIHandler.setClientUiLimite();
			UtilAPI.reSetUtilAPI();
			// Platform 3 always takes the channel-logo path, which there draws the login
			// background instead of an image; the listed channel ids also get a channel logo, and
			// the rest go straight to the game logo.
			if(BaseExt.getCurPatForm()==3){
				initChannelLogo();
			}
			else if(Properties.getChannelId().equals("dangle") || Properties.getChannelId().equals("jiugame")  
					||Properties.getChannelId().equals("feiliu") || Properties.getChannelId().equals("anzhi") || Properties.getChannelId().equals("appstoreUCZB") 
					|| Properties.getChannelId().equals("appstoreTX") || (Properties.getChannelId().equals("gamebox") && Properties.getChannelSecondId().equals("wjtx")) 
					||Properties.getChannelId().equals("sogou") || Properties.getChannelId().equals("ydjd") || Properties.getChannelId().equals("bdch") || Properties.getChannelId().equals("tianyi") ){
				initChannelLogo();
			}
			else {
				initGameLogo();
			}
		}
		else
			initExitLogo();
	}
	
	public static void run()
	{
		switch( status )
		{
		case STATUS_CHANNEL_LOGO:
			runChannelLogo();
			break;
			
		case STATUS_GAME_LOGO:
			runGameLogo();
			break;
			
		case STATUS_EXIT_LOGO:
			runExitLogo();
			break;
		}
	}
	
	public static void draw()
	{
		switch( status )
		{
		case STATUS_CHANNEL_LOGO:
			drawChannelLogo();
			break;
					
		case STATUS_GAME_LOGO:
			drawGameLogo();
			break;
			
		case STATUS_EXIT_LOGO:
			drawExitLogo();
			break;
		}
	}
	
	static void initChannelLogo()
	{
		status = STATUS_CHANNEL_LOGO;
		cLogoShowTimeCount = -1;
		if(BaseExt.getCurPatForm()==3)
		{
			LoginNew.initLoginBak();
		}
		else
		{
			BasePaint.newImage(channelLogoName);
		}
		
		initLoadLogo();
	}

	
	/**
	 * On platform 3 this waits until the scene's load state is null, then either goes to the game
	 * logo or, for the gamebox/FCM channel, does the saved-data reads itself and jumps to page 71.
	 * On other platforms it waits until the channel logo has shown for CLOGO_SHOW_TIME since its
	 * first draw.
	 */
	static void runChannelLogo()
	{
		if(BaseExt.getCurPatForm()==3)
		{
			LoginNew.runLoginBak();
			if(BaseExt.getResLoadState("sc/fiefScene.sc")==null)
			{
				if (Properties.getChannelId().equals("gamebox") && Properties.getChannelSecondId().equals("FCM"))
				{
					GameManager.readTempPassportUrl();
					GameManager.flushScriptVersion();
					GameManager.readGameSet();
					GameManager.loadGameDat();
					GameManager.loadScriptName();
					UtilAPI.changeSKIN_TYPE(0);
					PageMain.setStatus(0);
					LoginNew.init();
					PageMain.setStatus(71);
				}
				else
				{
					initGameLogo();
				}
				
			}
		}
		else if( cLogoShowTimeCount != -1 && PageMain.getCurTime() - cLogoShowTimeCount >= CLOGO_SHOW_TIME )
		{
			initGameLogo();
		}
		// Loading goes on every frame whichever branch ran, so resources keep loading while the
		// logo shows.
		runLoadLogo();
	}
	
	static void drawChannelLogo()
	{
		if(BaseExt.getCurPatForm()==3)
		{
			LoginNew.drawLoginBak();
			
			String State = BaseExt.getResLoadState("sc/fiefScene.sc");
			if(State!=null) {
				// The state is a comma-separated pair, e.g. "3,10" gives 3 and 10 to drawLoading;
				// a string without a comma would leave strs[1] out of range.
				String[] strs = ExtAPI.split(State, ",");
				SceneLoading.drawLoading("fiefScene", BaseUtil.intValue(strs[0]), BaseUtil.intValue(strs[1]), UtilAPI.AllTip);
			}	
			return;
		}
		if( Properties.getChannelId().equals("jiugame") )
		{
			BasePaint.setColor(0xf68538);
		}
		else
		{
			BasePaint.setColor( UIHandler.SysFontColor[1] );
		}
		BasePaint.fillRect( 0, 0, SCREEN_W, SCREEN_H );
		BasePaint.drawImage( channelLogoName, (SCREEN_W-BasePaint.getImageWidth(channelLogoName))/2, (SCREEN_H-BasePaint.getImageHeight(channelLogoName))/2, 0, 0 );
		
		// Starting the timer at the first draw, not in init, gives the image its full time on
		// screen.
		if( cLogoShowTimeCount == -1 )
		{
			cLogoShowTimeCount = PageMain.getCurTime();
		}
		drawLoadLogo();
	}
	
	static void destroyChannelLogo()
	{
		BasePaint.clearImage(channelLogoName);
	}
	
	static void initGameLogo()
	{
		status = STATUS_GAME_LOGO;
		
		BasePaint.newImage(gameLogoName);
		
		gLogoShowTimeCount = -1;
		
		initLoadLogo();
	}
	
	static void runGameLogo()
	{
		if( gLogoShowTimeCount < 0 )
		{
			gLogoShowTimeCount = PageMain.getCurTime();
		}
		
		// All three must hold: if loading takes 8000 after the timer starts, the switch waits for
		// isLoadDone rather than leaving at 6000.
		if( PageMain.getCurTime() - gLogoShowTimeCount >= GLOGO_SHOW_TIME && isReadRMS && isLoadDone)
		{
			// All three images are released before leaving, since this screen does not come back.
			destroy();
			GameManager.loadScriptName();
			UtilAPI.changeSKIN_TYPE(0);
			if(GameManager.getClientUiLevel() == 0 && Properties.getMacrosOs().equals("j2me")){
				UIHandler.setIsDrawBufImage((byte) 1);
				UIHandler.setSelectBakImage();
			}
			// A pending carton plays first (page 64); otherwise UI level 1 goes to page 71 through
			// LoginNew, with page 0 set before its init, and level 0 goes to the main menu on page
			// 2.
			if(GameManager.getCartonNeedPlay()){
				GameManager.closeCartonRms("无名", (short)128);
				Carton.init(0);
				PageMain.setStatus(64);
				Carton.setCartonReturn(0);
				MainMenu.setStartCartonPress(true);
			}
			else{
				if(GameManager.getClientUiLevel() == 1){
					PageMain.setStatus(0);
					LoginNew.init();
					PageMain.setStatus(71);
				}
				else{
					PageMain.setStatus(2);
					MainMenu.init();
					Login.init();
				}
				
			}
			if(BaseExt.getCurPatForm() != 3)
				Login.reqPearlUrl();
			// The activation message is sent only while no "activite_msg" record store exists.
			if( !BaseIO.isRmsExist("activite_msg") )
			{
				Login.sendActiveMsg();
			}
		}
		
		runLoadLogo();
	}
	

	static void drawGameLogo()
	{
		BasePaint.setColor( UIHandler.SysFontColor[1] );
		BasePaint.fillRect( 0, 0, SCREEN_W, SCREEN_H );
		BasePaint.drawImage( gameLogoName, (SCREEN_W-BasePaint.getImageWidth(gameLogoName))/2, (SCREEN_H-BasePaint.getImageHeight(gameLogoName))/2, 0, 0 );
		
		// The saved-data reads happen once, from draw, and isReadRMS also lets runGameLogo go on,
		// so the game logo is drawn at least once before the handoff.
		if( !isReadRMS )
		{
			isReadRMS = true;
		
			GameManager.readTempPassportUrl();
			GameManager.flushScriptVersion();
			GameManager.readGameSet();
			GameManager.loadGameDat();
			GameManager.loadScriptName();
			GameManager.isFirstSetup();
		}
		
		drawLoadLogo();
	}
	
	static void destroyGameLogo()
	{
		BasePaint.clearImage(gameLogoName);
	}
	
	public static String getUrl()
	{
		return Properties.getExitGW();
	}
	
	public static String getAvisitUrl()
	{
		return Properties.getGW();
	}
	
	/**
	 * Some channels show a two-button exit screen on page 0, a few hand exit to their channel
	 * class, and all others exit at once; UCZB and dangleY split further by GameDef.getChannel().
	 */
	static void initExitLogo()
	{
		SCREEN_H = BaseUtil.getScreenH();
		if( Properties.getChannelId().startsWith("paopao") || Properties.getChannelId().equals("jiugame")||Properties.getChannelId().equals("dangle")|| Properties.getChannelId().equals("UC") || Properties.getChannelId().equals("feiliu")||Properties.getChannelId().equals("bdch") || Properties.getChannelId().equals("YueNan")){
			PageMain.setStatus( 0 );
			status = STATUS_EXIT_LOGO;
			BasePaint.newImage(channelLogoName);
		
		}else if( Properties.getChannelId().startsWith("XUCZB") ){
			XUCZB.exit();
		
		}
		else if( Properties.getChannelId().startsWith("youxitang")  ){
			Youxitang.exit();
		
	    }
		else if(Properties.getChannelId().startsWith("UCZB") ) {
			if(GameDef.getChannel().startsWith("000036")|| GameDef.getChannel().startsWith("000041")){
				BaseUtil.exit();
			}else{
				PageMain.setStatus( 0 );
				status = STATUS_EXIT_LOGO;
				BasePaint.newImage(channelLogoName);
			}
		}else if(Properties.getChannelId().startsWith("dangleY") ) {
			if(GameDef.getChannel().equals("0000430000") ){
				PageMain.setStatus( 0 );
				status = STATUS_EXIT_LOGO;
				BasePaint.newImage(channelLogoName);
			}else{
				BaseUtil.exit();
			}
		}
		else if(Properties.getChannelId().startsWith("Nine1")){
			Nine1.exit();
		}
		else{
			BaseUtil.exit();
		}
		
	}
	
	static void runExitLogo()
	{
		// Taps in the 50x50 bottom-left or bottom-right corners, or key codes 131072 and 262144,
		// pick answer 0 or 1; answer 0 opens the exit URL before exiting.
		int ans = -1;
		if( BaseInput.isPointerAction( 1, 0, SCREEN_H-50, 50, 50 ) )
		{
			ans = 0;
		}
		else if(BaseInput.isPointerAction( 1, SCREEN_W-50, SCREEN_H-50, 50, 50 ) )
		{
			ans = 1;
		}
		else if( BaseInput.isSingleKeyPressed( 131072 ) )
		{
			ans = 0;
		}
		else if( BaseInput.isSingleKeyPressed( 262144 ) )
		{
			ans = 1;
		}
		if( ans == 0 )
		{
			BaseUtil.browseURL(getUrl());
			BaseUtil.exit();
		}
		else if( ans == 1 )
		{
			BaseUtil.exit();
		}
	}
	
	static void drawExitLogo()
	{
		int fontH = BasePaint.getFontHeight();
		if( Properties.getChannelId().equals("jiugame") )
		{
			BasePaint.setColor(0xf68538);
		}
		else
		{
			BasePaint.setColor(UIHandler.SysFontColor[1]);
		}
		BasePaint.fillRect( 0, 0, SCREEN_W, SCREEN_H );
		
		if(Properties.getChannelId().equals("bdch")){
			int w = BasePaint.getStringWidth("更多精彩游戏");
			// The box is three font lines plus 10 high, e.g. font height 20 gives h = 70 and y =
			// (SCREEN_H - 70) / 2, and twice the first line's width wide, drawn from an x that
			// centres only that first line.
			int h = BasePaint.getFontHeight()*3 + 10;
			int x = (SCREEN_W-BasePaint.getStringWidth("更多精彩游戏"))/2;
			int y = (SCREEN_H-3*BasePaint.getFontHeight() - 10)/2;
			UtilAPI.drawStokeTextRect("更多精彩游戏\n尽在游戏频道\ng.10086.cn\n", x, y, x, y, 2*w, h, 0x00ffffff, 0x00000000);
		}
		else{
			BasePaint.drawImage(channelLogoName, (SCREEN_W-BasePaint.getImageWidth(channelLogoName))/2, (SCREEN_H-BasePaint.getImageHeight(channelLogoName))/2, 0, 0 );
		}
		
		int buttonH = UtilAPI.getButtonHeight(12);
		// The left button pairs with answer 0 in runExitLogo and the right one with answer 1.
		int y = UIHandler.SCREEN_H - buttonH;
		String[][] notTrans = null;
		UtilAPI.drawButton( 0, y, 8, 70, SentenceExtraction.getSentenceByTitle( 2113, "di_进入", notTrans ), false );
		UtilAPI.drawButton( SCREEN_W-70, UIHandler.SCREEN_H - buttonH, 8, 70, SentenceExtraction.getSentenceByTitle( 166, "di_按钮退出", notTrans ), false );
	}
	
	
	public static void destroy()
	{
	    	destroyChannelLogo();
			destroyGameLogo();
			destroyLoadLogo();
	}
	
	public static void initLoadLogo()
	{
		BasePaint.newImage(LoadIMG);
	}
	
	/**
	 * Each call moves the spinner at most one frame once 40 has passed, so a full cycle of 14
	 * frames takes at least 560. At each wrap load_step goes from -n to n+1, which makes loadRes
	 * run step n+1 once. With the step starting at 0, six wraps bring it to -6 and set isLoadDone,
	 * after about 3360 at best. Nothing here clears isLoadDone again.
	 */
	public static void runLoadLogo()
	{
	    // 加载动画帧切换
        if (BaseUtil.getCurTime() - last_loadROLLTime >= LOADROLLTIME_GAP) {
            last_loadROLLTime = BaseUtil.getCurTime();
            loadROLL_step++;
        }
        if (loadROLL_step == LOADROLL_MAXSTEP) {
            loadROLL_step = 0;
            load_step = (byte) (-load_step + 1);
        }

        loadRes(load_step);
        
		if (load_step == load_maxstep || load_step == -load_maxstep) {
			isLoadDone = true;
		}
	}
	
	/**
	 * A positive step means that step has not run yet. Only steps 1 and 4 do any loading; the
	 * negation at the end marks the step done, so later calls with the same step do nothing.
	 */
	public static void loadRes(int step)
	{
        if(  step == 1 )
        {
    		if( GameManager.getClientUiLevel() == 1 )LoginNew.loading();
    		else Login.loading();
        }
        else if( step == 2 )
        {
      
        }
        else if( step == 3 )
        {
        	 
        }
        else if( step == 4 )
        {
            PageMain.loading1();
            PageMain.loading2();
        } 
        // 取负表示该步已加载完成
        if (step > 0) {
            load_step = (byte) -load_step;
        }
	}
	
	/**
	 * The load image is a horizontal strip of 30x30 frames; frame k is cut from x = 30k and drawn
	 * centred across the screen, 25 below the vertical centre.
	 */
	public static void drawLoadLogo()
	{
	    // 绘制加载动画
        BasePaint.drawImage(LoadIMG, loadROLL_step * LOADROLL_UW, 0, LOADROLL_UW, LOADROLL_UH, 0, (SCREEN_W - LOADROLL_UW) / 2,
                (SCREEN_H - LOADROLL_UH) / 2 + 25, 0);
	}
	
	public static void destroyLoadLogo()
	{
		BasePaint.clearImage(LoadIMG);
	}
}
