package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;

import valneRen.PageMain;
import valneRen.data.Country;
import valneRen.data.Fief;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

public class CityManager {
	
	static long City_ID;
	static byte City_rate;
	static short City_x;
	static short City_y;
	static String City_Name;
	static String City_flag;
	static String City_country;
	static byte City_Scale;
	
	static String City_king;
	static byte City_kinglevel;
	
	static byte City_talentType;
	static byte City_talentVal;
	static int City_fiefNum;
	static int City_fiefMax;
	
	static int City_garrisonNum;
	static int City_garrisonMax;
	
	static int city_attDefPlus;  
	
	static int City_traffic;
	
	static int City_trafficMax;
	
	static int City_defend;
	
	static int City_defendMax;
	
	static boolean isReq;
	static int 		CountryCResu;
	static int 		Look_MainIDx;
	static boolean nearMainCity;
	public static boolean isCityDetail;
	static int STATUS_MAINMENU;
	
	static int[] button_LookReturn;
	static int[] button_surebutton;
	static int[] button_drenation;
	
	private static long City_toTemLeftTime;  
	private	static short City_totemId;        
	
	private static int City_turretNum;   
	private static int City_turretMax;  
	
	
	/**
	 * Each array holds {current, max}. Only indices 0 and 1 are read, so every array needs at
	 * least two elements.
	 */
	public static void resetComCityFix(int[] defendRes, int[] trafficRes,
			int[] turretRes) {
		City_defend = defendRes[0];
		City_defendMax = defendRes[1];
		
		City_traffic = trafficRes[0];
		City_trafficMax = trafficRes[1];
		
		City_turretNum = turretRes[0];
		City_turretMax = turretRes[1];
	}

	static int GAP_X = SCREEN_W * 5 / 240;
	static int BOX_W, BOX_H;
	static int FontH = BasePaint.getFontHeight();
	static int BW;
	
	static int runKingCityInfo()   
	{
        // On this key the selection jumps to the last command of "cityinfo". Input state is then
        // cleared so the same press is not handled again further down this frame.
        if (BaseInput.isSingleKeyPressed(262144))
        {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("cityinfo", CommandList.getCmdNum("cityinfo")-1);
            BaseInput.clearState();
        }
        
		// The selection is recorded before run/scroll so that a change can be detected below and
		// the list refocused.
		byte lastSelectedIdx = CommandList.getSelectIdx("cityinfo");
		String keys = CommandList.run("cityinfo", 3);
		
		// CommandList.run reports an activated command as its name followed by the suffix "2".
		// Anything else falls through to the list-scrolling branch below.
		if (keys.endsWith("2")) {
			String key = keys.substring(0, keys.length() - 1);
			if (key.equals("kinginfocheck")) {
				
				int buttonY = CommandList.getGroupCmdPosY("cityinfo", "kinginfocheck");
				int buttonH = UtilAPI.getButtonHeight(8);
				buttonH = buttonH*2/3;
				
				short cityIcon = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(City_Scale), 0);
				int cityIconH = BaseRes.getResHeight(cityIcon, 0);
				
				// button scrolled above the visible list area: ignore the press
				if(buttonY + buttonH < UtilAPI.ComSecondUI_CONTENT_Y + 15 + cityIconH) {
					return -1;
				}
				
				if (!City_king.equals("")) 
				{
					if (City_king.equals(Role.getName())) 
					{
						RoleManager.init();
						PageMain.setStatus(42);
						PageMain.setTempStatus(6);
					}else{
						statusCity = 5;
						FriendManage.reqRoleInfo(-1L, City_king);
						FriendManage.initKing(0);
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902,
								"di_\u63d0\u793a\u67e5\u770b\u541b\u4e3b\u4fe1\u606f", null));
					}
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(249, "di_\u63d0\u793a\u6ca1\u6709\u57ce\u4e3b", null));
				}
			} else if (key.equals("kinginfoopen")) {
				if (Fief.getCurFiefs().length < Role.getFiefNumMax()) {
					statusCity = 6;
					initApplyFief(City_ID, City_Name, City_Scale,
							City_x, City_y);
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(250, "re_\u5f00\u8f9f\u6570\u91cf", new String[][]{
							{"\u6570\u91cf", ((int)Role.getFiefNumMax())+""}}));
				}
			} else if (key.equals("intoownercity")) {
				int stages = valneRen.data.City.isDetailLoaded(City_ID);
				// Detail stage 0 opens the city menu at once. Stage 1 first requests the city data
				// from the server. Any other value does nothing.
				if (stages == 0) {
					PageMain.setStatus(10);
					setStatus(STATUS_MAINMENU);
					UIHandler.setSecondUIIsAlpha(false);
					setCurCity(City_ID);
				} else if (stages == 1) {
					reqCityInfo(0, City_ID, null);
					setReqCityInfoType(1);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(188, "di_\u8054\u7f51\u57ce\u6c60\u6570\u636e", null));
				}
			} else if (key.equals("detectenemy")) {
				statusCity = 3;
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(247, "di_\u8054\u7f51\u4fa6\u67e5\u4fe1\u606f", null));
				Expedition.reqDetectConsume(Expedition.fiefId, 0, City_ID, City_Name);
			} else if (key.equals("attackenemy")) {
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", null));
				Expedition.reqCityAttAword(City_ID);
			} else if (key.equals("cityinforeturn")) {
				CommandList.destroy("cityinfo", true);
				 return 0;
			} else if (key.equals("citycollect")) {
				setExport(0);
				Expedition.ReqAddFavoriteSpace(1, City_ID, 0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2168, "di_\u6536\u85cf\u57ce\u6c60", null));
			} else if (key.equals("city_levy")) {
				isCityDetail = true;
				if(valneRen.data.City.isCityOwner(City_ID))
				{
					statusCity = 9;
					RoleManager.prostatus = 29;
					RoleManager.isCityManager= true;
					
					initManageEXAMCITY(1);
				}	else{
					statusCity = 9;
					RoleManager.prostatus = 29;
					RoleManager.isCityManager= true;
					
					initManageEXAMCITY(1);
					RoleManager.IsNoCityOwer=true;
				}
				
			} else if (key.equals("country_levy")) 
			{
				String capitalType = valneRen.data.City.getTypeName(City_Scale);
				// A city whose type name equals the capital-city sentence cannot be levied. The
				// test compares display text, so it relies on both lookups returning the same
				// localized string.
				if (capitalType.equals(SentenceExtraction.getSentenceByTitle(251, "di_\u90fd\u57ce", null))) 
				{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(252, "di_\u63d0\u793a\u4e0d\u80fd\u5f81\u6536", null));
				} else 
				{
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(253, "di_\u8054\u7f51\u8f7d\u5165\u4e2d", null));
					// status_nie tells the shared reqCityConnectCity response which flow to
					// continue: 1 for levy and 0 for election.
					status_nie=1;
					reqCityConnectCity(0L, Country.getCapitalName());
				}
			} else if (key.equals("intocityfief")) {
				// Only the first fief of the city is entered. An empty fief list shows a tip
				// instead.
				if (Fief.getFiefs(City_ID).length > 0) {
					World.enterFief(-1,
							Fief.getFiefs(City_ID)[0]);  
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(254, "di_\u63d0\u793a\u6ca1\u6709\u5c01\u5730", null));
				}
			} else if (key.equals("cityelection")) 
			{
				if(valneRen.data.Role.getCountryDutytype() == 5) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(255, "di_\u63d0\u793a\u4e0d\u80fd\u7ade\u9009", null));
					
				} else {
					
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(253, "di_\u8054\u7f51\u8f7d\u5165\u4e2d", null));
					status_nie=0;
					reqCityConnectCity(0L, Country.getCapitalName());
				}
			} else if (key.equals("countryinfocheck")) {
				int buttonY = CommandList.getGroupCmdPosY("cityinfo", "countryinfocheck");
				int buttonH = UtilAPI.getButtonHeight(8);
				buttonH = buttonH*2/3;
				
				short cityIcon = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(City_Scale), 0);
				int cityIconH = BaseRes.getResHeight(cityIcon, 0);
				
				if(buttonY + buttonH < UtilAPI.ComSecondUI_CONTENT_Y + 15 + cityIconH) {
					return -1;
				}
				
				if (City_country.equals("")) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(256, "di_\u63d0\u793a\u91ce\u57ce", null));
				} else if (Country.getName().equals(City_country)) {
					CountryManager.init();
					PageMain.setStatus(8);
					PageMain.setTempStatus(6);
				} else {
					CountryManager.reqCountryInfo(-1L, City_country, 1);
					CountryManager.setReqCountryStatus(3);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1462, "di_\u8054\u7f51\u56fd\u5bb6\u8be6\u7ec6", null));
				}
			} else if(key.equals("kinginfofiefcheck")) {
				int buttonY = CommandList.getGroupCmdPosY("cityinfo", "kinginfofiefcheck");
				int buttonH = UtilAPI.getButtonHeight(8);
				buttonH = buttonH*2/3;
				
				short cityIcon = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(City_Scale), 0);
				int cityIconH = BaseRes.getResHeight(cityIcon, 0);
				
				if(buttonY + buttonH < UtilAPI.ComSecondUI_CONTENT_Y + 15 + cityIconH) {
					return -1;
				}
				
				if (City_fiefNum <= 0) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(257, "di_\u63d0\u793a\u65e0\u5c01\u5730", null));
				} else {
					statusCity = 7;
					FiefManager.initComListChoose(0, 4);
					UIHandler.isDrawAlph = true;
					Expedition.setFiefListExport(0);
					Expedition.reqCityFiefList(City_Name, 1);
					FiefManager.isReq = true;
					Expedition.cityfiefReqType = 0;
				}
			} else if(key.equals("watchbattle"))
			{
				ArmyActionManage.enterFight(City_ID,3);
			}
			else if (key.equals("cityinfogarrison")) {
				int buttonY = CommandList.getGroupCmdPosY("cityinfo", "cityinfogarrison");
				int buttonH = UtilAPI.getButtonHeight(8);
				buttonH = buttonH*2/3;
				
				short cityIcon = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(City_Scale), 0);
				int cityIconH = BaseRes.getResHeight(cityIcon, 0);
				
				if(buttonY + buttonH < UtilAPI.ComSecondUI_CONTENT_Y + 15 + cityIconH) {
					return -1;
				}
				Expedition.initExped(null, 5,
						City_ID, City_Name);
				statusCity = 2;
			} else if(key.equals("cityinforepair")) 
			{
				CityManager.initFix(1, City_ID, 
						new int[]{City_defend,City_defendMax}, 
						new int[]{City_traffic, City_trafficMax}, 
						new int[]{City_turretNum, City_turretMax}, 
						city_attDefPlus);
				statusCity = 14;
			}  else if(key.equals("cityTotemCheck")) {
				
				statusCity = 23;
				CityManager.initCityTotem(City_ID, City_Scale, City_totemId, City_toTemLeftTime, City_king);
				
			} else if(key.equals("treasure"))
			{
				Treasure.initDetail_byCity(City_ID);
		       statusCity = 24;
			}
			// Every handled command keeps the screen open with -1. Only "cityinforeturn" returns
			// 0, and it destroys the command list first.
			return -1;
		}else{
			if(UtilAPI.runButtonSelect()==0)
			{
				ItemList.runItemList("cityinfo", 2);
				if(lastSelectedIdx!=CommandList.getSelectIdx("cityinfo"))
				{
					// Keeps the list scrolled to the row that belongs to the newly selected
					// command. Selections 0 and 1 map to row 0, 2 to row 4, 3 to row 5, and
					// anything above 3 to row 8. This mapping depends on the command order of the
					// "cityinfo" list.
					byte selectIdx = CommandList.getSelectIdx("cityinfo");
					if(selectIdx==0||selectIdx==1)
					ItemList.setFocus("cityinfo", 0);
					else if(selectIdx==2)
					ItemList.setFocus("cityinfo",4);  
					else if(selectIdx==3)
					ItemList.setFocus("cityinfo",5);
					else 
					ItemList.setFocus("cityinfo",8);
				}
				UtilAPI.releaseButtonSelect();
			}
		}
		
		short scrollPos = ItemList.getPosInfo("cityinfo")[4];
		short ITEM_START_Y = ItemList.getPosInfo("cityinfo")[1];
		int buttonX = UtilAPI.ComSecondUI_X + BOX_W - BW - 10;
		
		// The list buttons are repositioned every frame from their item's offset minus the scroll
		// position, so they follow the rows as they scroll. The item indices (0, 1, 4, 5, 6) must
		// match the order of the title rows in drawKingCityInfo.
		CommandList.setGroupCmdPos("cityinfo", "countryinfocheck", buttonX, ITEM_START_Y + ItemList.getItemPos("cityinfo", 0) - scrollPos);
		CommandList.setGroupCmdPos("cityinfo", "kinginfocheck", buttonX, ITEM_START_Y + ItemList.getItemPos("cityinfo", 1) - scrollPos);
		CommandList.setGroupCmdPos("cityinfo", "cityinfogarrison", buttonX, ITEM_START_Y + ItemList.getItemPos("cityinfo", 4) - scrollPos);
		CommandList.setGroupCmdPos("cityinfo", "kinginfofiefcheck", buttonX, ITEM_START_Y + ItemList.getItemPos("cityinfo", 5) - scrollPos);
		CommandList.setGroupCmdPos("cityinfo", "cityTotemCheck", buttonX, ITEM_START_Y + ItemList.getItemPos("cityinfo", 6) - scrollPos);
		
		return -1;
	}
	
	static void drawKingCityInfo() {
		
        {
        	UIHandler.drawComSecondUI((short) 2784);
    		
    		int boxX = UtilAPI.ComSecondUI_X + 5, boxY = UtilAPI.ComSecondUI_CONTENT_Y + 5;
    		UtilAPI.drawBox(5,boxX, boxY, BOX_W, BOX_H);

    		int contentX = boxX + 5, contentY = boxY + 5;
    		
    		short cityIcon = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(City_Scale), 0);
    		int cityIconW = BaseRes.getResWidth(cityIcon, 0);
    		int cityIconH = BaseRes.getResHeight(cityIcon, 0);
    		BaseRes.drawPng(cityIcon, contentX, contentY, 0);

    		UtilAPI.drawString(City_Name, contentX + cityIconW + 5, contentY, 0, 16383799);
    		UtilAPI.drawString("(" + City_x + "," + City_y + ")" , contentX + cityIconW + 5 + BasePaint.getStringWidth(City_Name), contentY, 0, 16383799);

    		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(190, "di_\u89c4\u6a21", null), contentX + cityIconW + 5, contentY + FontH, 0, 3381657);
    		String CityScale_name = valneRen.data.City.getTypeName(City_Scale);
    		UtilAPI.drawString(CityScale_name, 
    				contentX + cityIconW + 5 + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(192, "di_\u57ce\u4e3b", null)) , contentY + FontH , 0, 15204202);
    		int printX = contentX;
    		int printY = UtilAPI.ComSecondUI_CONTENT_Y + 15 + cityIconH;
    		ItemList.drawScroll("cityinfo", BOX_W + printX - 15, printY, ItemList.getPosInfo("cityinfo")[3] - 3);
    		
    		int[] clip = BasePaint.getClip();
			// Rows are clipped to the box area under the header icon. The previous clip is
			// restored afterwards so later drawing is not cut.
			BasePaint.setClip(printX , printY, BOX_W, BOX_H - cityIconH - 15);
    		String kingName = City_king;
    		String country = City_country + "(" + City_flag + ")";
    		
    		String sCity_Name = SentenceExtraction.getSentenceByTitle(2043, "di_\u6807\u9898\u65e0", null);
    		
    		// An empty king or country name is shown with the "none" sentence. Otherwise the level
    		// or flag is appended in parentheses.
    		kingName = City_king.equals("") ? sCity_Name : kingName + "("	+ SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7", new String[][] { { "\u7b49\u7ea7", City_kinglevel + "" } }) + ")";
    		country = City_country.equals("") ? sCity_Name : country  ;
    		
    		short scrollPos = ItemList.getPosInfo("cityinfo")[4];
    		short totemIdx = CityManager.City_totemId;
    		String totemname = valneRen.data.City.getTotemName(totemIdx);
    		
    		String title[] = {
    				SentenceExtraction.getSentenceByTitle(2093, "di_\u56fd\u5bb6", null) + "：",
    				SentenceExtraction.getSentenceByTitle(192, "di_\u57ce\u4e3b", null),
    				SentenceExtraction.getSentenceByTitle(193, "di_\u5929\u8d4b", null),
    				SentenceExtraction.getSentenceByTitle(194, "di_\u7a0e\u7387", null),
    				SentenceExtraction.getSentenceByTitle(195, "di_\u9a7b\u9632", null) + ":",
    				SentenceExtraction.getSentenceByTitle(1984, "di_\u6807\u9898\u5c01\u5730", null) + ":",
    				SentenceExtraction.getSentenceByTitle(2612, "di_\u56fe\u817e", null) + ": "
    		};
    		String context[] = {
    				country,
    				kingName,
    				valneRen.data.City.getTraitName(City_talentType) + "+" + City_talentVal +"%",
    				City_rate+"%",
    				City_garrisonNum+"/"+City_garrisonMax,
    				City_fiefNum+"/"+City_fiefMax,
    				totemname
    		};
    		
    		String test = "";
    		{
    			for (int i = 0; i < title.length; i++) {
    				int h = ItemList.getItemPos("cityinfo", i) - scrollPos;
    				UtilAPI.drawString(title[i], printX + 5, printY + h, 0, 3381657);

    				// Each value scrolls with RollField only when it is wider than the space
    				// between its title and the button column.
    				RollField.draw("rollcityinfo" + i, context[i], printX + 5 + BasePaint.getStringWidth(title[i]), printY + h, UtilAPI.ComSecondUI_X + BOX_W - BW - 10	- (printX + 5 + BasePaint.getStringWidth(title[i]) + 5), BasePaint.getStringWidth(context[i]) > UtilAPI.ComSecondUI_X + BOX_W - BW - 10	- (printX + 5 + BasePaint.getStringWidth(title[i]) + 5), 15204202);

    			}
    			
    			{
    				// The notice is item 7, drawn after the seven title rows. When the city has no
    				// notice text, the "no notice" sentence is used.
    				int h = ItemList.getItemPos("cityinfo", 7) - scrollPos;
    				test = valneRen.data.City.getNotices(City_ID);
    				if (test == null) {
    					test = SentenceExtraction.getSentenceByTitle(197, "di_\u6ca1\u6709\u516c\u544a", null);
    				}

    				BasePaint.setColor(0x32c859);   
    				String testStr = SentenceExtraction.getSentenceByTitle(1899, "di_\u6807\u9898\u516c\u544a", null) + ":" + test;
    				
    				BasePaint.drawStringRect(testStr, printX + 5, printY + h, printX + 5, printY, BOX_W - 15, BOX_H - cityIconH - 15);
    			}
    		}
			
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			
			byte selectIdx = CommandList.getSelectIdx("cityinfo");
			int[] clip1 = BasePaint.getClip();
			BasePaint.setClip(UtilAPI.ComSecondUI_X, printY, UtilAPI.ComSecondUI_W, BOX_H - cityIconH - 15);
			
			// commands drawn inside the scrolling list area, clipped to it
			String[] spcialCmdName = new String[]{
				"countryinfocheck",
				"kinginfocheck",
				"cityinfogarrison",
				"kinginfofiefcheck",
				"cityTotemCheck",
			};
			{
				for(int i=0;i<CommandList.getCmdNum("cityinfo");i++)
				{
					String cmdname1 = CommandList.getCmdName("cityinfo", i);
					for(int j=0;j<spcialCmdName.length;j++)
					{
						if(cmdname1.equals(spcialCmdName[j]))
						{
							CommandList.drawCmd("cityinfo", spcialCmdName[j], selectIdx==i, true);
						}	
					}
				}
			}
			BasePaint.setClip(clip1[0], clip1[1], clip1[2], clip1[3]);
			
			{
				for(int i=0;i<CommandList.getCmdNum("cityinfo");i++)
				{
					String cmdname = CommandList.getCmdName("cityinfo", i);
					boolean ishave=true;
					for(int j=0;j<spcialCmdName.length;j++)
					{
						if(cmdname.equals(spcialCmdName[j])){
							ishave=false;
							break;
						}	
					}
					if(ishave)
					CommandList.drawCmd("cityinfo", cmdname, selectIdx==i, true);
				}
			}	
		}
        
	}

	static int status_nie;
	static int statusCity;
	
	static void initCountrycoolce()
	{
		valneRen.game.RoleManager.isROLE=false;
		int bW=GAP_X*2+40;
		int buttonH = UtilAPI.getButtonHeight(8);
		button_LookReturn=new int[]{UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-bW-5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-buttonH,
				bW,buttonH};
		button_surebutton=new int[]{UtilAPI.ComSecondUI_X + 5,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-buttonH,
				bW,buttonH};
		
		// Centres the middle button in the gap between the other two: the confirm button's right
		// edge plus the return button's left edge, halved. With the confirm button at 10..50 and
		// the return button at 200..240 (bW 40), this gives (50 + 160) / 2 = 105, so the middle
		// button spans 105..145.
		button_drenation=new int[]{( button_surebutton[0] + bW + button_LookReturn[0] - bW) / 2
				,UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-buttonH,bW,buttonH};
		// The view starts on index 1 only when no request is pending, CountryCResu is 0 and
		// nearMainCity is false. Otherwise it starts on index 0.
		if(!isReq&&CountryCResu==0&&!nearMainCity)
			Look_MainIDx=1;
		else
			Look_MainIDx=0;
		UIHandler.isDrawAlph = true;
	}
	
}
