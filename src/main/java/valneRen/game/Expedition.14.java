package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.City;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class Expedition {
	
	/**
	 * The horizontal gap scales with the screen width, for example 5 at a width of 240 and 10 at
	 * 480.
	 */
	static int GAP_X = 5 * SCREEN_W / 240;
	/**
	 * 攻方状态STATUS
	 * */
	private static final int STATUS_ATTACK_MAIN=0;
	private static final int STATUS_ATTACK_INFO=2;
	private static final int STATUS_EXPED=4;
	private static final int STATUS_TIP=8;
	private static final int STATUS_FAVORITE=10;
	static int attackStatus;
	static int CityAttch;
	/**
	 * 当前城池信息:cityId + 城名 + 君主
	 * */
	static long CityInfo_CityID,fiefId;
	static String CityInfo_CityName,CityInfo_King;
	/**
	 * 当前的界面ID
	 */
	static	int status;
	/**
	 *国家名
	 * */
	static String[] enemyCountry_name;
	/**城池个数*/
	static short[] enemyCountry_citynum;
	/**
	 *国家称号
	 * */
	static String[] enemyCountry_title;
	// ＃＃＃＃＃＃＃＃＃＃城池列表信息＃＃＃＃＃＃＃＃＃＃＃＃
	/**城池名*/ 
	static String[]  enemyCity_name;
	/**规模*/
	static byte[] enemyCity_scale;
	/**坐标x*/
	static short[]  enemyCity_x;
	/**坐标y*/
	static short[]  enemyCity_y;
	/**地名处标志*/
	static String enemyCity_flag;
	/**封地个数*/
    static short[]  enemyCity_fiefNum;
    // ＃＃＃＃＃＃＃＃＃＃封地列表信息＃＃＃＃＃＃＃＃＃＃＃＃＃＃
    /**封地名*/
    static String[] enemyFief_name;
    /**封地等级*/
    static byte[] enemyFief_level;
    /**封地君主姓名*/
    static String[] enemyFief_ownname;
    /**封地状态:0:正常,1:免战,2:新手保护*/
    static byte[] enemyFief_status;
    /**复仇列表信息*/
	static String[] revenger_name;
	static byte[] revenger_sex;
	static byte[] revenger_level;
	static String[] revenger_country;
	static String[] revenger_title;
	static byte[] revenger_status;
	static short[] revenger_png;
	/**复仇封地列表信息*/
	static String[] revengerfief_fiefname;
	static byte[] revengerfief_level;
	/**最近访问封地列表信息*/
	static String[] recent_fiefName;
	static byte[] recent_level;
	static String[] recent_king;
	static byte[] recent_kinglevel;
	static byte[] recent_fiefState;
	/**收藏封地列表信息*/
	static String[] collect_fief_name;
	static byte[] collect_fief_level;
	static String[] collect_fief_king;
	static byte[] collect_fief_kinglevel;
	static byte[] collect_fief_state;
	
	
	/**
	 * 占领地列表当前显示的类型:0国家,1城池,2封地,3复仇者,4复仇封地,5最近访问,6收藏
	 *  */
	static byte CaptureChooseStage=0;
	/**国家列表项索引及长度*/
	static  int Capture_Country_Itemidx,Captur_Country_itemlen,capture_Mainidx=0;
	/**占领地标签页TAB*/
	static short[] contentTabPos;

	/**
	 * Resets the attack flow to its main menu.
	 */
	static void initAttack(){
		// This sets the screen ID before the main menu is built, then starts at the main attack
		// view.
		status = 3;
		attackStatus = STATUS_ATTACK_MAIN;
		initAttackMainMenu();
	}
	
	static int runAttack(){
		if (UtilAPI.isTip) {
		    	int rc=UtilAPI.runComTip();
		    	if (rc < 0) {
		    		
		    	}else {
		    		UtilAPI.isTip=false;
		    	}
	    }else {
	    	// While a common tip is showing, the attack state machine is paused; a negative tip
	    	// result keeps the tip open and any other result closes it.
	    	if(attackStatus == STATUS_ATTACK_MAIN) return runAttackMainMenu();else
	    	if(attackStatus == STATUS_ATTACK_INFO) { 
	    		// These locals hide the static status field, so that screen ID is not changed by
	    		// the sub-screen results.
	    		int status = runAttackInfo();
	    		if(status == -100){
	    			attackStatus = STATUS_ATTACK_MAIN;
	    			CommandList.destroy("attackinfo",true);
	    		}else if(status == 0){
	    			// The expedition is started from the city fields saved by the info screen, so
	    			// those fields must already be filled before status 0 arrives.
	    			initExped(null,0,CityInfo_CityID,CityInfo_CityName,CityInfo_King);
	    			attackStatus = STATUS_EXPED;
	    		}else if(status == 1){
	    			attackStatus = STATUS_TIP;
	    			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(247,"di_联网侦查信息",null));
	    			// The consume request is sent under a connect tip. Its result comes back
	    			// through the STATUS_TIP branch.
	    			reqDetectConsume(fiefId,0,CityInfo_CityID,CityInfo_CityName);
	    		}else if(status == 2){
	    			CityManager.setExport(3);
	    			ReqAddFavoriteSpace(1,CityInfo_CityID,0);
	    			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2168,"di_收藏城池",null));
	    		}
	    	}else if(attackStatus == STATUS_EXPED) { 
	    		int status = runExped();
	    		if(status == 0){
	    			attackStatus = STATUS_ATTACK_MAIN;
		    		initAttackMainMenu();
	    		}else if(status == -100)return - 100;
	 	    }else if(attackStatus == STATUS_TIP){
	 	    	// In the tip state, a result of 1 returns to the info view with no request, and 0
	 	    	// sends the detect request and then returns to the info view.
	 	    	int status = UtilAPI.runComTip();
	 	    	if(status == 1){
	 	    		attackStatus = STATUS_ATTACK_INFO;
	 	    	}else if(status == 0){
	 	    		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(239,"di_联网请求侦查",null));
	 	    		attackStatus = STATUS_ATTACK_INFO;
	 				reqDetect(fiefId,0,CityInfo_CityID);
	 	    	}
	 	    }else if(attackStatus == STATUS_FAVORITE){
	  	    	int status = RoleManager.runComPanel();
	  		    if(status == 0){
		  			attackStatus = STATUS_ATTACK_INFO;
		  		}else if(status == 1){
		  			// A final argument of 1 is sent when cancelling a favourite, while adding one
		  			// at 129 sends 0.
		  			ReqAddFavoriteSpace(1,CityInfo_CityID,1);
		  			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(241,"di_联网取消收藏",null));
		  		}
		  	}
	    }
		return -1;
	}
	

	/**
	 * Draws the screen for the current attack state, and the common tip when one is active.
	 */
	static void drawAttack(){
		if ( attackStatus == STATUS_ATTACK_MAIN )  {
			drawAttackMainMenu();
		}else  if(attackStatus == STATUS_ATTACK_INFO ) {
			drawAttackInfo();
		}else  if(attackStatus == STATUS_EXPED ) {
			drawExped();
		}else  if(attackStatus == STATUS_TIP ) {
			UtilAPI.drawComTip();
		}else  if(attackStatus == STATUS_FAVORITE ) {
			RoleManager.drawComPanel();
		}
		// The common tip is drawn last so that it covers whichever screen is underneath.
		if (UtilAPI.isTip) {
		    UtilAPI.drawComTip();
		}
	}
 
	static void setCityAttch(int attch){
		CityAttch = attch;
	}
	
	//_______________________________________________________ 占领地____________________-
	static void drawCapturePanelCountry(){
		int x =contentTabPos[0];
		int y =contentTabPos[1];
		int w =contentTabPos[2]-10;
		String tip = SentenceExtraction.getSentenceByTitle(5,"di_列表为空",null);
		// A length of -1 shows the initial-list hint, while 0 or any other negative length shows
		// the empty-list text.
		if(Captur_Country_itemlen <= 0) {
			if(Captur_Country_itemlen == -1)
				tip = SentenceExtraction.getSentenceByTitle(650,"di_初始列表",null);
			UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3]);
			UtilAPI.drawString(tip, x + 5, y + 5, 0, 0x339999);
		}else{
			// Row height is the list's total height split evenly between items, minus 3 pixels of
			// spacing; for example a height of 300 with 5 items gives 57.
			final int itemH =ItemList.getPosInfo("capturecountry")[5]/ItemList.getItemNum("capturecountry")-3;
			ItemList.drawScroll("capturecountry", x + w + 3, y, contentTabPos[3]);
			// The current clip is saved here and put back after the loop, so the narrowed list
			// clip does not affect later drawing.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(x, y - 3 , w, contentTabPos[3]);
			int posy = y - ItemList.getPosInfo("capturecountry")[4];
			// Each data array read for the current stage must have at least as many entries as the
			// "capturecountry" list has items.
			for (int i = 0; i < ItemList.getItemNum("capturecountry"); i++) {
				// 验证边界，绘制
				int py = ItemList.getItemPos("capturecountry", i);
				// Rows lying fully above or below the visible area, after subtracting the scroll
				// offset in slot 4, are skipped; the clip hides any row that is only partly
				// visible.
				if(py-ItemList.getPosInfo("capturecountry")[4]> contentTabPos[3] ||py-ItemList.getPosInfo("capturecountry")[4]+ itemH<=0)  continue;
					py+=posy;
					UtilAPI.drawBox(5, x, py, w, itemH);
					short icon;
					if(CaptureChooseStage == 0) {
						icon= World.getSystemCountryIcon(enemyCountry_title[i]);
						int iconW = BaseRes.getResWidth(icon, 0);
						BaseRes.drawPng(icon, x + 5,py+(itemH-BaseRes.getResHeight(icon, 0))/ 2,0);
						String name = enemyCountry_name[i] + "(" + enemyCountry_title[i] + ")";
						UtilAPI.drawString(name, x + iconW + 10, py + 5, 0, 0x7EF8C3);
						name = SentenceExtraction.getSentenceByTitle(1891,"di_标题城池数",null) + ":" + enemyCountry_citynum[i];
						UtilAPI.drawString(name, x + iconW + 10, py + itemH/ 2, 0, 0x339999);
					}else if(CaptureChooseStage ==1){
						icon=  UtilAPI.getAsynchronousIcon(City.getTypeIcon(  enemyCity_scale[i]),0); 
						int iconW=BaseRes.getResWidth(icon,0);
						int iconH=BaseRes.getResHeight(   icon,0); 
						// Only the first character of the type name is shown, so the type name
						// must not be empty.
						String buff = City.getTypeName(   enemyCity_scale[i]).substring(0,1);
						BaseRes.drawPng(icon, x+5, (itemH  -iconH)/2+py, 0);
						String name = enemyCity_name[i] + "(" +buff+" "+ enemyCity_x[i] + "," + enemyCity_y[i] + ")" + enemyCity_flag;
						UtilAPI.drawString(name, x + iconW + 10, py+ 5, 0, 0x7EF8C3);
						name = SentenceExtraction.getSentenceByTitle(388,"di_封地数",null) + enemyCity_fiefNum[i];
						UtilAPI.drawString(name, x + iconW + 10, py + itemH / 2, 0, 0x339999);
					}else 
					if(CaptureChooseStage ==2){
						icon=  UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0,enemyFief_level[i]),0); 
						int iconW=BaseRes.getResWidth(icon,0);
						BaseRes.drawPng(icon, x+5, (itemH  -BaseRes.getResHeight(icon,0))/2+py, 0);
						String name = enemyFief_name[i] + "(" + SentenceExtraction.getSentenceByTitle(2267,"re_等级",new String[][] {{"等级","" + enemyFief_level[i]}})+ ")";
						UtilAPI.drawString(name, x + iconW + 10, py, 0, 0x7EF8C3);
						name = SentenceExtraction.getSentenceByTitle(1969,"di_标题君主",null) + ":" + enemyFief_ownname[i] + "(" + SentenceExtraction.getSentenceByTitle(2267,"re_等级",new String[][] {{"等级","" + enemyFief_level[i]}})+ ")";
						UtilAPI.drawString(name, x + iconW + 10, py + itemH/3, 0, 0x339999);
						String status = SentenceExtraction.getSentenceByTitle(243,"di_正常",null);
						if(enemyFief_status[i] == 1)
							status = SentenceExtraction.getSentenceByTitle(244,"di_免战",null);
						else if(enemyFief_status[i] == 2)
							status = SentenceExtraction.getSentenceByTitle(245,"di_新手保护",null);
						UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null) + ":", x + iconW + 10,
								py + itemH/3 + 16, 0, 0x339999);
						// The status value starts where the label ends. Status 0 is drawn in the
						// normal colour and any other status in yellow.
						UtilAPI.drawString(status, x + iconW + 10 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null)+":"),
								py + itemH/3 + 16, 0, enemyFief_status[i] == 0?0x339999:0xF9FF37);
					}else if(CaptureChooseStage ==3){
						String re = "";
						if(revenger_sex[i] == 1)
							re = SentenceExtraction.getSentenceByTitle(221,"di_男",null);
						else
							re = SentenceExtraction.getSentenceByTitle(222,"di_女",null);
						// Layout uses the size of resource 129, while the image actually drawn
						// comes from revenger_png.
						int iconW=BaseRes.getResWidth(129,0);
						int iconH=BaseRes.getResHeight(   129,0); 
						BaseRes.drawPng(UtilAPI.getAsynchronousIcon(revenger_png[i],0), x+5, (itemH -iconH)/2+py, 0);
						String name = revenger_name[i] + "(" + re+ ","+SentenceExtraction.getSentenceByTitle(2267,"re_等级",
								new String[][] {{"等级","" + revenger_level[i]}}) + ")";
						UtilAPI.drawString(name, x + iconW + 10, py, 0, 0x7EF8C3);
						name = SentenceExtraction.getSentenceByTitle(2093,"di_国家",null) + ":" + revenger_country[i] + "(" + revenger_title[i] + ")";
						UtilAPI.drawString(name, x + iconW + 10, py + itemH/3, 0, 0x339999);
						String status = SentenceExtraction.getSentenceByTitle(243,"di_正常",null);
						if(revenger_status[i] == 1)
							status = SentenceExtraction.getSentenceByTitle(244,"di_免战",null);
						else if(revenger_status[i] == 2)
							status = SentenceExtraction.getSentenceByTitle(245,"di_新手保护",null);
						UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null) + ":", x + iconW + 10,
								py + itemH/3 + 16, 0, 0x339999);
						UtilAPI.drawString(status, x + iconW + 10 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null)+":"),
								py + itemH/3 + 16, 0, revenger_status[i] == 0?0x339999:0xF9FF37);
					}else if(CaptureChooseStage ==4){
						  icon=  UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0,revengerfief_level[i]),0); 
						 int iconW=BaseRes.getResWidth(icon,0);
						 int iconH=BaseRes.getResHeight(   icon,0); 
						 BaseRes.drawPng(icon, x+GAP_X, (itemH  -iconH)/2+py, 0);	
						 UtilAPI.drawString(revengerfief_fiefname[i], x+iconW+GAP_X * 2 , py, 0, 0x7EF8C3);
						 UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(223,"di_等级",null) + ":" + revengerfief_level[i], x + iconW+2*GAP_X, py+itemH/2, 0, 0xF9FF37);
					}
					else if(CaptureChooseStage ==5){
						  icon=  UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0, recent_level[i]),0); 
						 int iconW=BaseRes.getResWidth(icon,0);
						 BaseRes.drawPng(icon, x+5, (itemH  -BaseRes.getResHeight(icon,0))/2+py, 0);
						 String name = recent_fiefName[i] + "(" + SentenceExtraction.getSentenceByTitle(2267,"re_等级",new String[][] {{"等级","" + recent_level[i]}})+ ")";
						 UtilAPI.drawString(name, x + iconW + 15, py, 0, 0x7EF8C3);
						 name = SentenceExtraction.getSentenceByTitle(1969,"di_标题君主",null) + ":" + recent_king[i] + "(" +
								 SentenceExtraction.getSentenceByTitle(32,"res_将领等级",new String[][] {{"等级","" + recent_kinglevel[i]}})+ ")";
						 UtilAPI.drawString(name, x + iconW + 15, py + itemH/3, 0, 0x339999);
						String status = SentenceExtraction.getSentenceByTitle(243,"di_正常",null);
						if(recent_fiefState[i] == 1)
							status = SentenceExtraction.getSentenceByTitle(244,"di_免战",null);
						else if(recent_fiefState[i] == 2)
							status = SentenceExtraction.getSentenceByTitle(245,"di_新手保护",null);
						UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null) + ":", x + iconW + 15,
								py + itemH/3 + 16, 0, 0x339999);
						UtilAPI.drawString(status, x + iconW + 15 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null) +":"),
								py + itemH/3 + 16, 0, recent_fiefState[i] == 0?0x339999:0xF9FF37);
					}
				else if(CaptureChooseStage ==6){
					  icon=  UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0, collect_fief_level[i]),0); 
					int iconW=BaseRes.getResWidth(icon,0);
					 BaseRes.drawPng(icon, x+5, (itemH  -BaseRes.getResHeight(icon,0))/2+py, 0);
					String name = collect_fief_name[i] + "(" + SentenceExtraction.getSentenceByTitle(32,"res_将领等级",new String[][] {{"等级","" + collect_fief_level[i]}}) + ")";
					 UtilAPI.drawString(name, x + iconW + 15, py, 0, 0x7EF8C3);
					 name = SentenceExtraction.getSentenceByTitle(1969,"di_标题君主",null) + ":" + collect_fief_king[i] + "(" + SentenceExtraction.getSentenceByTitle(32,"res_将领等级",new String[][] {{"等级","" + collect_fief_kinglevel[i]}}) + ")";
					 UtilAPI.drawString(name, x + iconW + 15, py + itemH/3, 0, 0x339999);
					String status = SentenceExtraction.getSentenceByTitle(243,"di_正常",null);
					if(collect_fief_state[i] == 1)
						status = SentenceExtraction.getSentenceByTitle(244,"di_免战",null);
					else if(collect_fief_state[i] == 2)
						status = SentenceExtraction.getSentenceByTitle(245,"di_新手保护",null);
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null) + ":", x + iconW + 15,
							py + itemH/3 + 16, 0, 0x339999);
					UtilAPI.drawString(status, x + iconW + 15 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",null) +":"),
							py + itemH/3 + 16, 0, collect_fief_state[i] == 0?0x339999:0xF9FF37);
				}
					// The selection frame is only drawn while capture_Mainidx is 0, and it is
					// drawn 3 pixels higher and larger than the row so it surrounds the row box.
					if(Capture_Country_Itemidx == i && capture_Mainidx ==0){
						py-=3;
						UtilAPI.drawBox(3, x-2, py, w+4, itemH+6);
					}
				}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}
}
