package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class CityManager {

	static int SCREEN_W = BaseUtil.getScreenW();
	static int FontH = BasePaint.getFontHeight();
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static int BW2;
	static int BOX_W;
	static int BOX_H;
	static int statusCity;
	static String City_king;
    static byte City_kinglevel;//级别
	static String City_country;
	static String City_flag;
	static long City_ID;
	static int City_traffic, City_trafficMax, City_defend, City_defendMax, City_fiefNum, City_fiefMax, City_garrisonNum, City_garrisonMax;
	static byte City_Scale;//规模
	static String City_Name;//名称
	static String City_annoice;//公告
	static short City_x, City_y;//城的坐标
	static byte City_rate,City_talentType,City_talentVal;//潜力和专长

	static boolean isBattle;//是否在战斗中
	
	/*-----------------------------------城的扩展属性--------------------------------*/
	
	private static short City_totemId;//图腾
	private static long City_toTemLeftTime;//剩余时间
	private static int City_turretNum, City_turretMax;
	
	/**
	 * @param name 城市名称
	 * @param king 国王
	 * @param kingLevel 国王等级
	 * @param country 国家
	 * @param flag 旗号
	 * @param id 城id
	 * @param traffic 交通当前
	 * @param trafficMax 交通最大
	 * @param defend 城防当前
	 * @param defendMax 城防最大
	 * @param x 城x
	 * @param y 城y
	 * @param fiefNum 封地当前
	 * @param fiefMax 封地最大
	 * @param cityScale 城规模
	 * @param rate 城气运
	 * @param talentType 天赋类型
	 * @param talentVal 天赋值
	 * @param garrison 驻防当前
	 * @param garrisonMax 驻防最大
	 * @param isBattle 是否在战争中
	 * @param annoice 城公告
	 * @param famousResideRate 名人居住比例
	 * @param peopleNums 名人数量
	 * @param CityInfo_Awards 奖励
	 */
	static void initCityData(String name, String king, int kingLevel, String country, String flag,
			long id, int traffic, int trafficMax, int defend, int defendMax, short x, short y,
			int fiefNum, int fiefMax, byte cityScale, byte rate, byte talentType, byte talentVal,
			int garrison, int garrisonMax, boolean isBattle,
			String annoice,byte famousResideRate,short[] peopleNums, long[] CityInfo_Awards){
		City_ID = id;
		City_Scale = cityScale;
		City_Name = name;
		City_x = x;
		City_y = y;
		City_rate = rate;
		City_talentType = talentType;
		City_talentVal = talentVal;
		City_traffic = traffic;
		City_trafficMax = trafficMax;
		City_defend = defend;
		City_defendMax = defendMax;
		City_fiefNum = fiefNum;
		City_fiefMax = fiefMax;
		City_king = king;
		// The cast keeps only the low 8 bits, so levels outside -128..127 wrap.
		City_kinglevel = (byte) kingLevel;
		City_country = country;
		City_flag = flag;
		City_garrisonNum = garrison;
		City_garrisonMax = garrisonMax;
		CityManager.isBattle = isBattle;
		City_annoice = annoice;
		
		// These arrays go to Expedition as passed, without a copy, so later changes by the caller
		// show through.
		Expedition.CityInfo_FamousResideRate = famousResideRate;
		Expedition.CityInfo_FamousAmout = peopleNums;
		Expedition.CityInfo_Awards = CityInfo_Awards;
	}
	
	/**
	 * battleNum and battleMax are stored as the turret count and turret maximum.
	 */
	public static void addCityExtData(short totemId, long toTemLftTime, int battleNum, int battleMax) {
		City_totemId = totemId;
		City_toTemLeftTime = toTemLftTime;
		City_turretNum = battleNum;
		City_turretMax = battleMax;
		
		// This uses City_ID, so initCityData must run before it for the same city.
		checkTotemTimeOut(City_ID, totemId, City_toTemLeftTime, false);
	}
	
	static void initKingCityInfo() {
		isReqPoint=false;
		// The bottom button row sits 5 pixels above the panel bottom.
		int boxY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
		
		int offset = 0;
		int box_x = UtilAPI.ComSecondUI_X+5;
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		int ailConH = BaseRes.getResHeight(UtilAPI.getAsynchronousIcon(63, 0), 0);
		// The list and the right-hand buttons start 15 pixels below the content top, plus the
		// height of resource 63.
		int cmdShowY = UtilAPI.ComSecondUI_CONTENT_Y+15 + ailConH;
		int btnY;
		
		// The old "cityinfo" group is destroyed before it is rebuilt, so a repeat call does not
		// keep stale buttons from the other branch.
		CommandList.destroy("cityinfo", true);
		CommandList.newCmdGroup("cityinfo");
		
		
		//本国城市初始
		if (Country.getName().equals(City_country)) {
			// The own-city box reserves two button rows; the foreign-city box reserves one.
			BOX_H = UtilAPI.ComSecondUI_CONTENT_H-BH*2-20;
			btnY = boxY - BH - 5;

			//如果城市没有封地，且城市不属于自己，显示下面的按钮
			if (Fief.getFiefs(City_ID).length == 0&&!valneRen.data.City.isCityOwner(City_ID)) {
				final String button_tag[] = {"countryinfocheck", "kinginfocheck", "kinginfofiefcheck",
		    			"city_levy", "country_levy", "cityelection",
		    			"kinginfoopen", "intoownercity", "cityinforeturn", 
		    			"watchbattle", "cityinfogarrison", "cityinforepair", "cityTotemCheck"};
				final short button_res_n[] = {2545, 2545, 2545,
						2832, 2672, 2840,
						2050, 2048, 2547,
						3255, 2544, 2667, 2545};
				Command.newCmd(button_tag[0], 8, (short)button_res_n[0],(short)button_res_n[0], "查看", BW);
				Command.newCmd(button_tag[1], 8, (short)button_res_n[1],(short)button_res_n[1], "查看", BW);
				Command.newCmd(button_tag[2], 8, (short)button_res_n[2],(short)button_res_n[2], "查看", BW);
				Command.newCmd(button_tag[3], 8, (short)button_res_n[3],(short)button_res_n[3], "城主征收", BW2);
				Command.newCmd(button_tag[4], 8, (short)button_res_n[4],(short)button_res_n[4], "国家征收", BW2);
				Command.newCmd(button_tag[5], 8, (short)button_res_n[5],(short)button_res_n[5], "竞选", BW2);
				Command.newCmd(button_tag[6], 8, (short)button_res_n[6],(short)button_res_n[6], "开辟封地", BW2);
				Command.newCmd(button_tag[7], 8, (short)button_res_n[7],(short)button_res_n[7], "进入城池", BW2);
				Command.newCmd(button_tag[8], 8, (short)button_res_n[8],(short)button_res_n[8], "返回", BW2);
				Command.newCmd(button_tag[9], 8, (short)button_res_n[9],(short)button_res_n[9], "观战", BW2);
				Command.newCmd(button_tag[10], 8, (short)button_res_n[10],(short)button_res_n[10], "驻防", BW);
				Command.newCmd(button_tag[11], 8, (short)button_res_n[11],(short)button_res_n[11], "修筑城池", BW2);
				Command.newCmd(button_tag[12], 8, (short)button_res_n[12],(short)button_res_n[12], "查看", BW);
				
				CommandList.addGroupCmd("cityinfo", button_tag[offset], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY);
				CommandList.addGroupCmd("cityinfo", button_tag[1], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH + 3);
				// The right-hand column skips the rows at BH*2 and BH*3, and each row adds 3 extra
				// pixels per step: +3, +9, +12, +15 for rows 1, 4, 5 and 6.
				CommandList.addGroupCmd("cityinfo", button_tag[10], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH * 4 + 9);
				CommandList.addGroupCmd("cityinfo", button_tag[2], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH * 5 + 12);
				CommandList.addGroupCmd("cityinfo", button_tag[12], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH * 6 + 15);
				CommandList.addGroupCmd("cityinfo", button_tag[3], box_x, btnY);
				CommandList.addGroupCmd("cityinfo", button_tag[4], (SCREEN_W - BW2) / 2, btnY);
				if (isBattle) {
					CommandList.addGroupCmd("cityinfo", button_tag[9], BOX_W + box_x - BW2,btnY);
				} else {
					CommandList.addGroupCmd("cityinfo", button_tag[5], BOX_W + box_x - BW2,btnY);
				}
				
				// Two equal gaps between three BW2-wide buttons on one row. For example, BOX_W 230
				// and BW2 70 give (230 - 210) / 2 = 10.
				offset = (BOX_W - (BW2 * 3)) / 2;
				
				CommandList.addGroupCmd("cityinfo", button_tag[6], box_x, btnY + 5 + BH);
				CommandList.addGroupCmd("cityinfo", button_tag[11], box_x + BW2+offset, btnY + 5 + BH);
				CommandList.addGroupCmd("cityinfo", button_tag[8], BOX_W + box_x - BW2,btnY + 5 + BH);
			} else {//显示这些按钮
				final String button_tag[] = {"countryinfocheck", "kinginfocheck", "kinginfofiefcheck",
		    			"city_levy", "country_levy", "cityelection",
		    			"intocityfief", "intoownercity", "cityinforeturn", 
		    			"watchbattle", "cityinfogarrison", "cityinforepair", "kinginfoopen", "cityTotemCheck"};
				final short button_res_n[] = {2545, 2545, 2545,
						2832, 2672, 2840,
						2049, 2048, 2547,
						3255, 2544, 2667, 2050, 2545};
				Command.newCmd(button_tag[0], 8, (short)button_res_n[0],(short)button_res_n[0], "查看", BW);
				Command.newCmd(button_tag[1], 8, (short)button_res_n[1],(short)button_res_n[1], "查看", BW);
				Command.newCmd(button_tag[2], 8, (short)button_res_n[2],(short)button_res_n[2], "查看", BW);
				
				Command.newCmd(button_tag[3], 8, (short)button_res_n[3],(short)button_res_n[3], "城主征收", BW2);
				Command.newCmd(button_tag[4], 8, (short)button_res_n[4],(short)button_res_n[4], "国家征收", BW2);
				Command.newCmd(button_tag[5], 8, (short)button_res_n[5],(short)button_res_n[5], "竞选", BW2);
				
				Command.newCmd(button_tag[6], 8, (short)button_res_n[6],(short)button_res_n[6], "进入封地", BW2);
				Command.newCmd(button_tag[7], 8, (short)button_res_n[7],(short)button_res_n[7], "进入城池", BW2);
				Command.newCmd(button_tag[8], 8, (short)button_res_n[8],(short)button_res_n[8], "返回", BW2);
				
				Command.newCmd(button_tag[9], 8, (short)button_res_n[9],(short)button_res_n[9], "观战", BW2);
				Command.newCmd(button_tag[10], 8, (short)button_res_n[10],(short)button_res_n[10], "驻防", BW);
				Command.newCmd(button_tag[11], 8, (short)button_res_n[11],(short)button_res_n[11], "修筑城池", BW2);
				Command.newCmd(button_tag[12], 8, (short)button_res_n[12],(short)button_res_n[12], "开辟封地", BW2);
				Command.newCmd(button_tag[13], 8, (short)button_res_n[13],(short)button_res_n[13], "查看", BW);
				
				// offset is still 0 here, so this adds button_tag[0]; it is reused below as button
				// spacing, so any use of it before that point must read 0.
				CommandList.addGroupCmd("cityinfo", button_tag[offset], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY);
				CommandList.addGroupCmd("cityinfo", button_tag[1], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH + 3);
				CommandList.addGroupCmd("cityinfo", button_tag[10], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH * 4 + 9);
				CommandList.addGroupCmd("cityinfo", button_tag[2], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH * 5 + 12);
				CommandList.addGroupCmd("cityinfo", button_tag[13], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+UIHandler.BH * 6 + 15);
				
				CommandList.addGroupCmd("cityinfo", button_tag[3], box_x, btnY);
				CommandList.addGroupCmd("cityinfo", button_tag[4], (SCREEN_W - BW2) / 2, btnY);
				if (isBattle) {
					CommandList.addGroupCmd("cityinfo", button_tag[9], BOX_W + box_x - BW2,btnY);
				} else {
					CommandList.addGroupCmd("cityinfo", button_tag[5], BOX_W + box_x - BW2,btnY);
				}
				
				// The same second-row slot holds either "open fief" (when there are no fiefs yet)
				// or "enter fief".
				if (Fief.getFiefs(City_ID).length == 0) {
					CommandList.addGroupCmd("cityinfo", button_tag[12], box_x, btnY + 5 + BH);
				} else {
					CommandList.addGroupCmd("cityinfo", button_tag[6], box_x, btnY + 5 + BH);
				}
				
				offset = (BOX_W - (BW2 * 3)) / 2;
				CommandList.addGroupCmd("cityinfo", button_tag[7], box_x + BW2+offset, btnY + 5 + BH);
				CommandList.addGroupCmd("cityinfo", button_tag[8], BOX_W + box_x - BW2,btnY + 5 + BH);
				
				
			}
			
			// The default focus is index 7 of the group, counted in the order the commands were
			// added above.
			CommandList.setSelectIdx("cityinfo", 7);

		} else {//其他国家城市初始
			BOX_H = UtilAPI.ComSecondUI_CONTENT_H-BH-15;
			final String button_tag[] = {"countryinfocheck", "kinginfocheck", "kinginfofiefcheck",
					"detectenemy", "attackenemy", "citycollect", "watchbattle", "cityinforeturn"};
			final short button_res_n[] = {2545, 2545, 2545,
					2623, 2604, 2614, -1, 2547};
    		// The bound 8 must match the length of both arrays above.
    		for (int i = 0; i < 8; i++) {
    			Command.newCmd(button_tag[i], 8, (short)button_res_n[i],(short)button_res_n[i], "", BW);
    		}
    		// The watchbattle entry was created with res -1, so its icon is set here after
    		// creation.
    		Command.resetShowRes("watchbattle", 3255, 3255);
    		
    		// Four BW-wide buttons across the content width leave three gaps. For example, width
    		// 240 - 10 = 230 and BW 50 give (230 - 200) / 3 = 10, so the x positions are box_x,
    		// +60, +120 and +180.
    		offset = ((UtilAPI.ComSecondUI_W-10) - (BW * 4)) / 3;//四个按钮以及两边，需要计算三份offset
    		CommandList.addGroupCmd("cityinfo", button_tag[0], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY);
    		CommandList.addGroupCmd("cityinfo", button_tag[1], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY + FontH);
    		CommandList.addGroupCmd("cityinfo", button_tag[2], UtilAPI.ComSecondUI_X+BOX_W-BW-10,  cmdShowY+ FontH * 5);
			
    		CommandList.addGroupCmd("cityinfo", button_tag[3], box_x, boxY);
    		CommandList.addGroupCmd("cityinfo", button_tag[4], box_x + BW + offset, boxY);
    		if (isBattle) {
    			CommandList.addGroupCmd("cityinfo", button_tag[6], box_x + ((BW) + offset) * 2, boxY);
    		} else {
    			CommandList.addGroupCmd("cityinfo", button_tag[5], box_x + ((BW) + offset) * 2, boxY);
    		}
    		CommandList.addGroupCmd("cityinfo", button_tag[7], box_x + ((BW) + offset) * 3, boxY);
    		
    		// For a foreign city the default focus is index 4, which is the return button, added
    		// fifth.
    		CommandList.setSelectIdx("cityinfo", 4);
		}
		
		ItemList.destroy("cityinfo");
		// Rows are added only when the list is newly created, which is when newItemList returns 0.
		if (ItemList.newItemList(
				"cityinfo",
				new short[] { (short) box_x,(short) cmdShowY, (short) (BOX_W), (short) (BOX_H - ailConH - 15) }) == 0) {
			// The list always gets 2 + 6 + 1 = 9 rows. The first two use the larger of the button
			// height and the font height.
			for (int i = 0; i < 2; ++i) {
				if (BH > FontH) {
					ItemList.addItem("cityinfo", BH + 3);
				} else {
					ItemList.addItem("cityinfo", FontH - 3);
				}
			}
			for (int i = 0; i < 6; ++i) {
				ItemList.addItem("cityinfo", BH - 2);
			}
			// Java string concatenation would print a null notice as the text "null", so it is
			// replaced with an empty string before measuring.
			if (City_annoice== null) {
				City_annoice = "";
			}
			short h = UtilAPI.getStringInRectHeight(SentenceExtraction.getSentenceByTitle(1899, "di_标题公告", (String[][]) null)+":"+City_annoice, BOX_W-10);
			// The last row's height is the wrapped height of the notice title plus the notice
			// text, at BOX_W - 10 width.
			ItemList.addItem("cityinfo", h - 3);
		}
	}
	
	
	/**
	 * 城外页面
	 */
	static void drawCity() {
		// A pending tip replaces every state's page until it is cleared.
		if (UtilAPI.isTip) {
			UtilAPI.drawComTip();
			return;
		}
		
		// statusCity selects the page to draw. Values with no branch draw nothing, and 16 and 19
		// draw the same page.
		if (statusCity == 2) {
			Expedition.drawExped();
		} else if (statusCity == 0) {//普通的城市信息
			drawKingCityInfo();
		} else if (statusCity == 16) {
			Expedition.drawAttackInfo();
		} else if (statusCity == 3) {
			UtilAPI.drawComTip();
		} else if (statusCity == 5) {//国家
			FriendManage.drawKing();
		} else if (statusCity == 6) {
			drawApplyFief();
		} else if (statusCity == 7) {
			FiefManager.drawComListChoose();
		} else if (statusCity == 8) {
			drawFief();
		} else if (statusCity == 9) {
			drawManageExple();
		} else if (statusCity == 10) {
			drawCountryCoolec();
		} else if (statusCity == 11) {
			drawCountryCoolectSure();
		} else if (statusCity == 12) {
			drawElection();
		} else if (statusCity == 13) {
			drawDretination();
		} else if (statusCity == 14) {
			drawFix();
		} else if (statusCity == 17) {
			CountryManager.drawCountryDetail();
		} else if (statusCity == 19) {
			Expedition.drawAttackInfo();
		} else if (statusCity == 20) {
			RoleManager.drawComPanel();
		} else if (statusCity == 21) {
			// State 21 draws the popup over the city info page, so the page must be drawn first.
			drawKingCityInfo();
			UIHandler.drawComPop();
		} else if (statusCity == 22) {
			UtilAPI.drawComTip();
		} else if (statusCity == 23) {// 图腾
			drawCityTotem();
		} else if (statusCity == 24) {
			Treasure.drawDetail_byCity();
		}
	}

	/**
	 * This resets to the plain city info state before rebuilding the buttons and list.
	 */
	public static void initFriendOrEnemy() {
		statusCity = 0;
		initKingCityInfo();
	}

	public static boolean isReqPoint;
	
}
