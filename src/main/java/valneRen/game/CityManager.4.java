package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseRes;

import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.LablePanel;

public class CityManager {
	
	static byte ApplyFiefStatus;		// 申请领地的状态
	public static byte rankType;
	
	
	//修塔修路
	public static short[] SecondContPos; //第二页用来存放控件坐标信息
	static int BOX_W, BOX_H;
	static int RepairWall_IDX;
	public static short[] fix_returnBtn;
	public static byte fix_labelidx, fix_mainidx;
	static long fix_cityid; //修复的城池id
	static int[] fix_traffics, fix_defends;
	private static int[] fix_turrets;
	static int fix_attDefAdd; //攻防加成
	static int ItemListIDx;//记录列表索引
	//修城垣
	static byte fixStatus;//0无效，1信息选择页，2选择修复数值,3输出提示框
	static long adjustValue;//修复值
	static byte payTypes;//修复方式，0钱粮修复，1金币修复
	//申请领地需要的铜钱
	static long applyFiefNeedCoin;
	
	//申请领地的城池信息
	static long applyCityId;	
	static byte applyCityScale;
	static int applyCityX;
	static int applyCityY;
 
	static byte isReqApply;
	
	//信息界面显示状态
	static int infoStatus;
	static int status;

	static int BH = UtilAPI.getButtonHeight( 8);
	static int BW;

	static int STATUS_MAINMENU;
	static int INFOSTATUS_APPLY;
	static int INFOSTATUS_KINGINFO;		// 君主信息
	static int INFOSTATUS_INTOFIEF;		// 进入领地
	static int INFOSTATUS_FIEFCHECK;	// 你的领地信息界面（来自"进入领地"）
	static int INFOSTATUS_FIX;
	static int INFOSTATUS_ANNOUNCE;		// 公告
	static int INFOSTATUS_SWITCHOWNFIEF;
	private static int INFOSTATUS_TOTEM;

	static int runInfo() {
		
		if( infoStatus == INFOSTATUS_APPLY ) {
			return runApplyFief();
		}
		else if( infoStatus == INFOSTATUS_KINGINFO ) {
			
			return FriendManage.runKing();
		}
		else if( infoStatus == INFOSTATUS_INTOFIEF ) {
			
			int r = FiefManager.runComListChoose();
			if( r == 0 ) {
				return 0;
			}
			else if(  r == 1) {
				long[] fiefId = valneRen.data.Fief.getIds();
				int index = FiefManager.ItemListIDx;
				boolean isExists = false;
				for( int i = 0; i < fiefId.length; i++ ) {
					// The loop does not stop at the first match; it only reports whether the
					// chosen fief id is among the player's own fiefs.
					if( fiefId[i] == FiefManager.Fief_IDs[index] ){
						isExists = true;
					}
				}
				// Own fief: switch to page 12 and enter it. Someone else's fief: show its
				// read-only info page.
				if( isExists == true ) {
					
					PageMain.setTempStatus( PageMain.getTempStatus() );
					FiefManager.init();
					PageMain.setStatus(12);
					FiefManager.setCurFiefId( FiefManager.Fief_IDs[index] );
				}
				else {
					
					infoStatus = INFOSTATUS_FIEFCHECK;
					initFief( 
							CityFief_cityname, (byte) valneRen.data.City.getType( cityId), 
							(short) valneRen.data.City.getCoordinateXs( cityId ), 
							(short) valneRen.data.City.getCoordinateYs( cityId), 
							CityFief_country, valneRen.data.Country.getFlagTitle(),
							CityFief_fiefname[index], CityFief_king[index], 
							(byte) valneRen.data.City.getCityOwnerLevel(cityId), 
							CityFief_kingNpc[index], CityFief_fiefid[index], 
							CityFief_fieflevel[index], CityFief_fiefstatus[index]);
				}
			}
		}
		else if( infoStatus == INFOSTATUS_FIEFCHECK ) {
			
			return runFief();
		}
		else if( infoStatus == INFOSTATUS_FIX ) {
			
			return runFix();
		}
		else if( infoStatus == INFOSTATUS_ANNOUNCE ) {
			
			int r = runInfoAnnounce();
			if( r == 1 ) {
				
				// Only the city owner, matched by role name, may edit the notice. Others get a tip
				// and return to the main menu.
				if( !valneRen.data.City.getCityOwners(cityId).equals( Role.getName() ) ) {
					
					UtilAPI.initComTip( SentenceExtraction.getSentenceByTitle( 198, "di_提示修改公告", null));		// 不是城主无权修改公告						
					status = STATUS_MAINMENU;
				}
				else {
					
					BaseInput.showText( "announce", SentenceExtraction.getSentenceByTitle( 1788, "di_标题修改公告", null),
							announce, 0, 0, 15, 0, false);
				}
			}
			else if( r == 0 ) {
				return 0;
			}
			else if( r == 2 ) {
				
				// The request is only sent when the text actually changed. announce must not be
				// null here, or equals throws.
				if( !announce.equals( valneRen.data.City.getNotices(cityId) ) ) {
					
					reqModifyNotice( cityId, null, announce);
					UtilAPI.initComConnectTip( SentenceExtraction.getSentenceByTitle( 1788, "di_标题修改公告", null));		// 联网修改公告中
					return 0;
				}
				else {
					
					UtilAPI.initComTip( SentenceExtraction.getSentenceByTitle( 199, "di_提示公告未改", null));		// 公告未修改
				}
			}
		}
		else if( infoStatus == INFOSTATUS_SWITCHOWNFIEF ) {
			
			int r = FiefManager.runComListChoose();
			if( r == 0 ) {
				return 0;
			}
			else if(  r == 1) {
				
				PageMain.setTempStatus( PageMain.getTempStatus() );
				PageMain.setStatus(12);
				FiefManager.setCurFiefId( FiefManager.Fief_IDs[FiefManager.ItemListIDx] );
				FiefManager.init();
			}
		}
		else if( infoStatus == INFOSTATUS_TOTEM ) {
			if( runCityTotem() == 0 )
				return 0;
		}
		
		return -1;
	}

	static void drawInfo() {

		if( infoStatus == INFOSTATUS_APPLY ) {			
			drawApplyFief();
		}
		else if( infoStatus == INFOSTATUS_KINGINFO) {
			
			FriendManage.drawKing();
		}
		else if( infoStatus == INFOSTATUS_INTOFIEF ) {
							
			FiefManager.drawComListChoose();
		}
		else if( infoStatus == INFOSTATUS_FIEFCHECK ) {
						
			drawFief();
		}
		else if( infoStatus == INFOSTATUS_FIX ) {
			drawFix();
		}
		else if( infoStatus == INFOSTATUS_ANNOUNCE ) {
			drawInfoAnnounce( 2788, null);
		}
		else if( infoStatus == INFOSTATUS_SWITCHOWNFIEF ) {
					
			FiefManager.drawComListChoose();
		}
		else if( infoStatus == INFOSTATUS_TOTEM ) {
			drawCityTotem();
		}
	}

	/**
	 * 初始化领地申请界面
	 * 
	 *  @param applyCityId		申请领地的城池ID	long
	 *  @param applyCityName	申请领地的城池名	String
	 * 	@param applyCityScale	申请领地的城池规模	byte
	 * 	@param applyCityX		申请领地的城池坐标X	int
	 * 	@param applyCityY		申请领地的城池坐标Y	int
	 */	
	public static void initApplyFief( long applyCityId, String applyCityName, byte applyCityScale, 
			int applyCityX, int applyCityY) {

		// 铜钱数
		int[] applyFiefCoins = { 1000, 2000, 5000, 10000, 20000, 80000, 200000, 500000, 1500000};
		
		// Fee tier grows with the number of fiefs already held. No fiefs (length 0) gives -1,
		// which is clamped to the first tier. More than nine fiefs stays on the last tier, so the
		// array index is always in 0..8. For example, three fiefs gives idx 2 and a fee of 5000.
		int idx = valneRen.data.Fief.getCurFiefs().length - 1;
		if( idx < 0 ) {
			idx = 0;
		}
		else if( idx > 8 ) {
			idx = 8;
		}
		applyFiefNeedCoin = applyFiefCoins[idx];
		
		CityManager.applyCityId		= applyCityId;
		CityManager.applyCityScale	= applyCityScale;
		CityManager.applyCityX		= applyCityX;
		CityManager.applyCityY		= applyCityY;
		
		ApplyFiefStatus = 0;
		initInfoApplyFief( applyCityName );
	}
	
	/**
	 * 运行领地申请界面
	 * 
	 * @return	-1: 无操作	l: 对应选项
	 */
	public static int runApplyFief() {
		
		if( ApplyFiefStatus == 0 ) {
			return runInfoApplyFief();
		}
		else if( ApplyFiefStatus == 1 ) {
			return runApplyFiefInto();
		}

		return -1;
	}
	
	/**
	 * 绘制领地申请界面
	 */	
	public static void drawApplyFief() {
		
		UtilAPI.drawComTip();
	}	
	
	/**
	 * 初始化领地申请到铜钱信息界面
	 */
	static void initInfoApplyFief( String cityName ) {
		
		// 城池等级号
		valneRen.data.City.getTypeName( applyCityScale ).substring( 0, 1 );
		
		// 提示信息
		UtilAPI.initComBigTip( SentenceExtraction.getSentenceByTitle( 200, "re_开辟封地", 
				new String[][] { { "数量1", "" + applyFiefNeedCoin }, 
								 { "城池名", cityName },
								 { "城池规模", "" }, 
								 { "城池坐标X", "" + applyCityX },
								 { "城池坐标Y", "" + applyCityY }
				}), 0);
		isReqApply = -1;
	}
		
	static int runInfoApplyFief() {
		
		// isReqApply is -1 while the cost prompt is open. It is set to 0 once the request is sent,
		// and the values 1 and 2 are checked here. Any negative value falls through to the prompt
		// handling below.
		if( isReqApply >= 0 ) {
			
			if( isReqApply == 1 ) {
				isReqApply = -1;
				initApplyFiefInto();
				ApplyFiefStatus = 1;
			}
			else if( isReqApply == 2 ) {
				isReqApply = -1;
				return 0;
			}
			else if( isReqApply == 0 ) {			// 返回提示
				
				UtilAPI.setIsTip( false );
				int r = UtilAPI.runComTip();
				if( r == 0 ) {
					isReqApply = -1;
					return 0;
				}
			}
		}
		else {
			
			int r = UtilAPI.runComTip();
			if( r == 0 ) {
				
				// 不够铜钱
				if( applyFiefNeedCoin > Role.getCoin())		
				{
					UtilAPI.initComTip( SentenceExtraction.getSentenceByTitle( 201, "di_提示铜钱不足", null));	// "铜钱不足"					
					return 0;
				}
				else {
					reqApplyFief( 0, applyCityId, null);
					UtilAPI.initComConnectTip( SentenceExtraction.getSentenceByTitle( 202, "di_联网开辟封地", null));			// "联网开辟封地中"
					// Set after the connect tip is shown, so later frames go through the waiting
					// branch above and not through the cost prompt again.
					isReqApply = 0;
					return 0;
				}
			}
			else if( r == 1) {
				return 0;
			}
		}
		
		return -1;
	}
	
	/**
	 * 初始化领地申请成功  进入领地的提示界面
	 */
	public static void initApplyFiefInto() {

		UtilAPI.initComBigTip( SentenceExtraction.getSentenceByTitle( 203, "re_提示进入封地", 
				new String[][] { { "封地名", Fief.getName( Fief.getIdx( Fief.getFiefs( applyCityId)[ 0]))} }), 0);
	}
	
	/**
	 * 运行领地申请成功  进入领地的提示界面
	 * 
	 * @return	-1: 无操作	l: 对应选项
	 */	
	public static int runApplyFiefInto() {
		
		int r = UtilAPI.runComTip();
		if( r == 0 ) {
			
			long[] fiefs = Fief.getFiefs( applyCityId);
			
			// 进入领地
			World.enterFief( -1, fiefs != null ? fiefs[ 0] : -1 );
		}		
		else if( r == 1) {			
			return 0;
		}
		
		return -1;
	}	
	
	//修塔修路
	public static void initFix( int rankType, long cityid, int[] defence, int[] traffics, int[] turrets, int attDefAdd) {
		
		fix_cityid = cityid;
		fix_defends = defence;
		fix_traffics = traffics;
		fix_turrets = turrets;
		fix_attDefAdd = attDefAdd;
		CityManager.rankType = ( byte) rankType;
		fixStatus = 1;
		initFixInfo();
		setFixInfoLabel( rankType );
		//请求 数据
		reqRepair( cityid, null, 4, 0, 0);
	}
	
	public static void resetFixAtr( int[] defence, int[] traffics, int[] turrets, int attDefAdd ) {
		fix_defends = defence;
		fix_traffics = traffics;
		fix_attDefAdd = attDefAdd;
		fix_turrets = turrets;
	}
	
	public static int runFix() {
		
		if( fixStatus == 1 ) {
			return runFixInfo();
		}
		else if( fixStatus == 2 ) {
			
			long ret = CountryManager.runAdjust();
			String content = "";
			// -100 from runAdjust means the adjust step was backed out. The tab selection is saved
			// before initFixInfo rebuilds the panel, then restored, so the player stays on the
			// same tab.
			if( ret == -100 ) {
				fixStatus = 1;
				int temp = getFixInfoLabel();
				initFixInfo();
				setFixInfoLabel( temp );
			}
			else if( ret >= 0 ) {
				
				adjustValue = ret;
				
				// Worked previews for ret = 3000. Grain tower: 3000/60 = 50 and 3000/3000 = 1.
				// Gold tower: 3000*1000 = 3,000,000 and that value /50 = 60,000. Integer division
				// drops remainders, so grain values under 60 show 0.
				if( fix_labelidx == 0 ) {
					
					// payTypes is 0 for grain-and-coin and 1 for gold. Any other value leaves
					// content empty, and an empty tip is still shown.
					if( payTypes == 0 ) {
						content = SentenceExtraction.getSentenceByTitle( 2621, "re_粮食修塔收益", 
								new String[][]{	{ "数量1", "" + ret }, 
												{ "数量2", "" + ( ret / 60 ) },
												{ "数量3", "" + ( ret / 3000 ) }
								});
					}
					else if( payTypes == 1 ) {
						content = SentenceExtraction.getSentenceByTitle( 2622, "re_黄金修塔收益", 
								new String[][]{	{ "数量1", "" + ret }, 
												{ "数量2", "" + ( ret * 1000 ) },
												{ "数量3", "" + ( ( ret * 1000 ) / 50 ) }
								});
					}
				}
				else if( fix_labelidx == 1 ) {
					
					if( payTypes == 0 ) {
						content = SentenceExtraction.getSentenceByTitle( 204, "re_粮食城垣", 
								new String[][]{	{ "数量1", "" + ( ret ) }, 
												{ "数量2", "" + ( ret / 60 ) },
												{ "数量3", "" + ( ret / 3000 ) }
								});
					}
					else if( payTypes == 1 ) {
						content = SentenceExtraction.getSentenceByTitle( 205, "re_黄金城垣", 
							new String[][]{	{ "数量1", "" + ret }, 
											{ "数量2", "" + ( ret * 1000 ) },
											{ "数量3", "" + ( ret * 20 ) }
							});
					}
				}
				else if( fix_labelidx == 2 ) {
					
					if( payTypes == 0 ) {
						content = SentenceExtraction.getSentenceByTitle( 206, "re_粮食道路", 
								new String[][]{	{ "数量1", "" + ( ret ) }, 
												{ "数量2", "" + ( ret / 300 ) },
												{ "数量3", "" + ( ret / 3000 ) }
								});
					}
					else if( payTypes == 1 ) {
						content = SentenceExtraction.getSentenceByTitle( 207, "re_黄金道路", 
							new String[][]{	{ "数量1", "" + ret }, 
											{ "数量2", "" + ( ret * 500 ) },
											{ "数量3", "" + ( ret * 50 ) }
							});
					}
				}
				// Every path through ret >= 0 moves on to the confirm tip, even when fix_labelidx
				// is outside 0..2 and no text was built.
				UtilAPI.initComBigTip( content, 0);
				fixStatus = 3;
			}
		}
		else if( fixStatus == 3 ) {
			
			int r = UtilAPI.runComTip();
			if( r == 0 ) {
				CommandList.destroy( "adjust", true );
				
				String tempTitle = "";
				if( fix_labelidx == 0 ) {
					tempTitle = SentenceExtraction.getSentenceByTitle( 2626, "di_修塔", null);
				}
				else if( fix_labelidx == 1 ) {
					tempTitle = SentenceExtraction.getSentenceByTitle( 2186, "di_修墙", null);
				}
				else if( fix_labelidx == 2 ) {
					tempTitle = SentenceExtraction.getSentenceByTitle( 196, "di_修路", null);
				}
				
				//请求联网  修塔 修墙 修路
				UtilAPI.initComConnectTip( tempTitle );
				// Maps the tab to the repair type sent in the request: tower (0) is 3, wall (1) is
				// 1, road (2) is 2. Any other tab also sends 1. The local name hides the static
				// rankType field.
				int rankType = ( fix_labelidx == 0 ? 3 : ( fix_labelidx == 1 ? 1 : ( fix_labelidx == 2 ? 2 : 1 ) ) );
				// Sent before the panel is rebuilt. The connect tip covers the screen until the
				// reply arrives.
				reqRepair( fix_cityid, null, rankType, payTypes, adjustValue);
				//回到 修复动作选择
				fixStatus = 1;
				int temp = getFixInfoLabel();
				initFixInfo();
				setFixInfoLabel( temp );
			}
			else if( r == 1 ) {
				// Cancelling the confirm tip returns to the value picker. The "adjust" list is
				// only destroyed on confirm, so it stays alive for that step.
				fixStatus = 2;
				
			}
		}
		
		return -1;
	}
	
	public static void drawFix() {
		if( fixStatus == 1 ) {
			drawFixInfo();
		}
		else if( fixStatus == 2 ) {
			CountryManager.drawAdjust();
		}
		else if( fixStatus == 3 ) {
			UtilAPI.drawComTip();
		}
	}
	
	public static void initFixInfo() {
		
		// Content area sits below a header strip that is as tall as resource 1876, with a 5 px
		// margin on each side. BOX_H also leaves room for the back button row.
		int height	= BaseRes.getResHeight( 1876, 0 );
		SecondContPos = new short[4];
		SecondContPos[0] = ( short ) ( UtilAPI.ComSecondUI_X + 5 );
		SecondContPos[1] = ( short ) ( UtilAPI.ComSecondUI_CONTENT_Y + height + 5 );
		SecondContPos[2] = ( short ) ( UtilAPI.ComSecondUI_W - 10 );
		SecondContPos[3] = ( short ) ( UtilAPI.ComSecondUI_CONTENT_H - height - 10 );
		
		BOX_W = SecondContPos[2];
		BOX_H = SecondContPos[3] - BH - 5;

		// 按钮
		short[][] iconRes = { { 12047, 12039 }, 									// 修塔
									  { 2223, 2222 }, 								// 修城墙
									  { 2221, 2220 },								// 修路 
									  { 12048, 12040 },
									  { 3313, 3312 },
									  { 3311, 3310 }
									};
		
		LablePanel.destory( "fixcity");
		LablePanel.newLablePanel( "fixcity", new short[] { (short) UtilAPI.ComSecondUI_X, (short) UtilAPI.ComSecondUI_CONTENT_Y, (short) UtilAPI.ComSecondUI_W, (short) UtilAPI.ComSecondUI_CONTENT_H} );
		
		for( int i = 0; i < iconRes.length; i++ )
		{
			// Tab order must match the fix_labelidx checks: 0 to 2 are tower, wall and road,
			// handled by runFixInfoTabWall; 3 to 5 are handled by runRepair.
			LablePanel.addTab( "fixcity", iconRes[ i], null);
		}
		
		// 设置返回按钮位置
		fix_returnBtn = new short[] { ( short ) ( UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW), ( short ) ( UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH), ( short ) BW, ( short ) BH };

		// -1 matches no tab, so the next runFixInfo sees a selection change and runs the init for
		// the chosen tab.
		fix_labelidx = -1;
		fix_mainidx = 0;
	}
	
	public static void setFixInfoLabel( int temp ) {
		
		// Clearing fix_labelidx forces the selected tab's init to run again even when the same
		// index is restored.
		fix_labelidx = -1;
		if( temp >= 0 ) {
			LablePanel.setSelectIdx( "fixcity", temp);
		}
	}
	
	public static int getFixInfoLabel() {
		return LablePanel.getSelectIdx( "fixcity");
	}
	
	public static int runFixInfo() {
		
		int r = UtilAPI.runButtonSelect();
		int temp = 0;
		if( r == 0 ) {
			LablePanel.run( "fixcity", 2 );
			int choosed = LablePanel.getSelectIdx( "fixcity");
			
			//返回
			if( BaseInput.isPointerAction( 1, fix_returnBtn[ 0], fix_returnBtn[ 1], fix_returnBtn[ 2], fix_returnBtn[ 3] ) )
		    {
				fix_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
		        return -1;
		    }		
			// The key codes 262144 and 65536 are the values the input layer reports for these
			// actions; they behave the same as tapping the back button.
			if( BaseInput.isSingleKeyPressed( 262144 ) ) {
				fix_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}
			if( fix_mainidx == 1 ) {	//TabArrTop处于选择状态
				
				if( BaseInput.isSingleKeyPressed( 1 ) )	//从TabArrTop到TabArrBottom
				{
					fix_mainidx = 0;
					if( fix_labelidx == 3 || fix_labelidx == 4 || fix_labelidx == 5 ) {
						RepairWall_IDX = 3;
					}
					BaseInput.clearState();
				}
				else if( BaseInput.isSingleKeyPressed( 65536 ) )	//执行BackCommand
				{
					fix_mainidx = 1;
					BaseInput.clearState();
					// temp makes the confirm branch below run as if r were 2, acting on
					// fix_mainidx 1, which means leaving.
					temp = 1;
				}
			}
			// Only a tab that stays selected runs its logic. A change of tab runs that tab's init
			// this frame, and its run step starts on the next frame.
			if( choosed == fix_labelidx ) {
				
				int ret;
				if( fix_labelidx == 0 || fix_labelidx == 1 || fix_labelidx == 2 ) {
					ret = runFixInfoTabWall();
				}
				else if( fix_labelidx == 3 || fix_labelidx == 4 || fix_labelidx == 5 ) {
					ret = runRepair();
				}
				else {
					ret = -1;
				}
				if( ret >= 0 ) {
					// A non-negative result from the tab sets where focus is: 0 is the tab
					// content, 1 is the top tab bar or back.
					fix_mainidx = ( byte ) ret;
				}
			}
			else {
				
				fix_labelidx = ( byte ) choosed;
				if( fix_labelidx == 0 || fix_labelidx == 1 || fix_labelidx == 2 ) {
					initFixInfoTabWall();
				}
				else if( fix_labelidx == 3 || fix_labelidx == 4 || fix_labelidx == 5 ) {
					initRepair();
				}
			}
		}

		if( r == 2 || temp != 0 ) {

			if( fix_mainidx == 0 ) {
				if( fix_labelidx == 0 || fix_labelidx == 1 || fix_labelidx == 2 ) {
					choosedFixInfoTabWall();
				}
				else if( fix_labelidx == 3 || fix_labelidx == 4 || fix_labelidx == 5 ) {
					choosedTabRepairWallTop();
				}
			}
			else if( fix_mainidx == 1 ) {	//返回
				
				// All three UI objects are destroyed before leaving, so the next initFix starts
				// from fresh panels.
				LablePanel.destory( "fixcity");
				CommandList.destroy( "fixwall", true );
				CommandList.destroy( "fixrank", true );
				//回到修复结束
				destoryFix();
				return 0;
			}
		}
		
		return -1;
	}
	
	static byte[] CityFief_fiefstatus;
	static byte[] CityFief_fieflevel;
	static String[] CityFief_fiefname;
	static String[] CityFief_king;
	static byte[] CityFief_kingNpc;
	static long[] CityFief_fiefid;
	static String CityFief_cityname;
	static String CityFief_country;
	

	static long cityId;
	static String announce;
}
