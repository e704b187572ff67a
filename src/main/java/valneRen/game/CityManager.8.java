package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

/**
 * Holds the city screen state as static fields; status picks the top view and ManageStatus picks
 * the panel inside the manage view.
 */
public class CityManager {
	//屏幕高
	static int SCREEN_H = BaseUtil.getScreenH();

	//间距和字体高度
	static int GAP_Y = 0;
	static int FontH = BasePaint.getFontHeight();
	
	static int status;
	static int statusFief;
	static int mainMenuIdx;
	static int STATUS_MAINMENU;
	static int STATUS_MANEGE;
	
//	/**************************** 周边城池 ****************************/
	static int STATUS_NEIGHBOR;
	static short[] mainTabPos;
	static short[] contentTabPos;
	static short[] sceneButtonPos;
	static int statusNeighber;
	//当前选择的城市
	static int Neighbor_Mainidx;
	//周边城池的名称
	static String[] neighborCity_Name;
	//周边城池的防御
	static int[] neighborCity_defend;
	static int[] neighborCity_defendMax;
	//周边城池的城主
	static String[] neighborCity_OwnerName;
	//周边城池的城主等级
	static byte[] neighborCity_OwnerLevel;
	//周边城池所属国
	static String[] neighborCity_Country;
	static String[] neighborCity_flag;
	//周边城池的id
	static long[] neighborCity_IDs;
	//周边城池的交通
	static int[] neighborCity_traffic;
	static int[] neighborCity_trafficMax;
	//周边城池的x坐标
	static short[] neighborCity_x;
	//周边城池的y坐标
	static short[] neighborCity_y;
	//周边城池领地
	static int[] neighborCity_fief;
	static int[] neighborCity_fiefMax;
	//周边城池规模
	static byte[] neighborCity_scale;
	//城池税率
	static byte[] neighborCity_tax;
	//城池天赋技能类型
	static byte[] neighborCity_talenttype;
	//城池天赋技能值
	static byte[] neighborCity_talentvalue;
	static short[] neighborCity_ge;
	static short[] neighborCity_geMax;
	//城池图腾id
	private static short[] neighborCity_totemId;
	//城池图腾领取剩余时间
	private static long[] neighborCity_totemLeftTime;
	//城池箭塔数
	private static int neighborCity_turret[];
	private static int neighborCity_turretMax[];
	/********************************************************************************/
	
	/****************************领地****************************/
	/** 领地的名称 */
	 static String Fief_fiefname;
	/** 领地所在城市的名称 */
	 static String Fief_cityname;
	/** 领地所在城市的规模 */
	 static byte Fief_cityscale;
	/** 领地所在城市的x坐标 */
	 static short Fief_cityx;
	/** 领地所在城市的y坐标 */
	 static short Fief_cityy;
	/** 领地所属国 */
	 static String Fief_country;
	/** 国旗 */
	 static String Fief_countryFlag;
	/** 领地的id */
	 static long Fief_fiefid;
	/** 领地的城主 */
	 static String Fief_king;
	/** 领地城主的等级 */
	 static int Fief_kinglevel;
	/** 领地城主的类型 */
	 static byte Fief_kingNpc;
	/** 领地的等级 */
	 static byte Fief_fieflevel;
	/** 领地的状态 */
	 static byte Fief_fiefstatus;
	/*********************************************************/
	
	/** 城池公告 */
	 static String announce;

	/** 周边城池 */
	static void choosedTabNeighbor() {
		 //判断是不是可以点击
		int neighborSize = ItemList.getItemNum("neighbor");
		// An index equal to the item count means the trailing button below the list is selected,
		// not a city; it only shows the not-open tip.
		if (Neighbor_Mainidx == neighborSize) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68, "di_\u63d0\u793a\u672a\u5f00\u653e", null));
		} else if (Neighbor_Mainidx < neighborSize) {
			UIHandler.isDrawAlph = true;
			//刷新当前城池的数据
			initCityData(neighborCity_Name[Neighbor_Mainidx], neighborCity_OwnerName[Neighbor_Mainidx],
					neighborCity_OwnerLevel[Neighbor_Mainidx], neighborCity_Country[Neighbor_Mainidx], 
					neighborCity_flag[Neighbor_Mainidx], neighborCity_IDs[Neighbor_Mainidx], 
					neighborCity_traffic[Neighbor_Mainidx], neighborCity_trafficMax[Neighbor_Mainidx],
					neighborCity_defend[Neighbor_Mainidx], neighborCity_defendMax[Neighbor_Mainidx], 
					neighborCity_x[Neighbor_Mainidx], neighborCity_y[Neighbor_Mainidx], 
					neighborCity_fief[Neighbor_Mainidx], neighborCity_fiefMax[Neighbor_Mainidx], 
					neighborCity_scale[Neighbor_Mainidx], neighborCity_tax[Neighbor_Mainidx], 
					neighborCity_talenttype[Neighbor_Mainidx], neighborCity_talentvalue[Neighbor_Mainidx], 
					neighborCity_ge[Neighbor_Mainidx], neighborCity_geMax[Neighbor_Mainidx], 
					false, "", (byte) -1, null, null);
			// Must run after initCityData so totem and turret values attach to the city just
			// loaded; the view is then switched to the neighbor state.
			addCityExtData(neighborCity_totemId[Neighbor_Mainidx], neighborCity_totemLeftTime[Neighbor_Mainidx], 
					neighborCity_turret[Neighbor_Mainidx], neighborCity_turretMax[Neighbor_Mainidx]);
			initCity();
			initNeighber();
		}
	}

	/** 绘制周边城池 */
	static void drawTabNeighbor() {
		boolean isOn;
		if(mainMenuIdx == 1)
			isOn = true;
		else
			isOn = false;
		
		int neighborSize = ItemList.getItemNum("neighbor");
		short contentX = contentTabPos[0];
		short contentY = contentTabPos[1];
		short neighborW = ItemList.getPosInfo("neighbor")[2];
		short neighborH = ItemList.getPosInfo("neighbor")[3];

		// A null ID array means the data has not arrived yet and shows the loading text; a
		// non-null but empty list shows the empty-list text.
		if (neighborCity_IDs == null || neighborSize == 0) {
			UtilAPI.drawBox(5, contentX, contentY , neighborW,neighborH);
			UtilAPI.drawString(neighborCity_IDs == null ? SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", null) 
					: (neighborSize == 0 ? SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", null) : ""), 
							contentX + 5, contentY + 5, 0, 0x7EF8C3);
		} else {
			
			// The clip is saved and restored afterwards so rows scrolled outside the list box do
			// not draw over the rest of the screen.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(contentX, contentY - 3, neighborW, neighborH);
			int neighborItemY = contentY - ItemList.getPosInfo("neighbor")[4];
			// Row height is the total scroll height split evenly over the items, minus a 3 pixel
			// gap; with 300 over 5 items each row is 57 pixels.
			int neighbodItemH = ItemList.getPosInfo("neighbor")[5] / ItemList.getItemNum("neighbor") - 3;

			for (int i = 0; i < neighborSize; i++) {
				int neighborItemPos = ItemList.getItemPos("neighbor", i);
				// Only rows that overlap the visible window are drawn: the row top must be at most
				// neighborH below the scroll offset and its bottom above zero.
				if(neighborItemPos - ItemList.getPosInfo("neighbor")[4] <= neighborH
						&& neighborItemPos - ItemList.getPosInfo("neighbor")[4] + neighbodItemH > 0){ 
					UtilAPI.drawBox(5, contentX, neighborItemY + neighborItemPos,neighborW - 10,neighbodItemH);
					short cityIconIndex = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(neighborCity_scale[i]), 0);
					int cityIconH = BaseRes.getResHeight(cityIconIndex, 0);
					int cityIconW = BaseRes.getResWidth(cityIconIndex, 0);
					BaseRes.drawPng(cityIconIndex, contentX + 5, neighborItemY + neighborItemPos + (neighbodItemH - cityIconH) / 2, 0);
					// Takes only the first character of the scale type name as a short tag, so
					// that name must not be empty.
					String neighborCityNameTemp = valneRen.data.City.getTypeName(neighborCity_scale[i]).substring(0, 1);
					String neighborCityName = neighborCity_Name[i] + "(" + neighborCityNameTemp + " "
									+ neighborCity_x[i] + "," + neighborCity_y[i] + ")";
					UtilAPI.drawString(neighborCityName,contentX + 10 + cityIconW ,
							neighborItemY + neighborItemPos + (neighbodItemH/2 - FontH), 0, 0xE6BB76);
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(191, "di_\u5c5e\u56fd", null) 
							+ neighborCity_Country[i] + "(" + neighborCity_flag[i] + ")",contentX + 10 + cityIconW
							,neighborItemY + neighborItemPos + (neighbodItemH/2) , 0, 0xE7FF6A);
					if (i == Neighbor_Mainidx && isOn) {
						UtilAPI.drawBox(3, contentX-2,neighborItemY + neighborItemPos-3, neighborW -6 ,neighbodItemH + 6);
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		// The button counts as selected when the cursor sits one past the last list item.
		UtilAPI.drawButton(sceneButtonPos[0],sceneButtonPos[1],8,sceneButtonPos[2],2554, isOn && Neighbor_Mainidx == neighborSize);
	}

	/** 周边城池的初始化 */
	static void initNeighber() {
		status = STATUS_NEIGHBOR;
		statusNeighber = 0;
	}

	/** 周边城池的逻辑 */
	static int runNeighber() {
		// Only sub-state 0 exists; any other value does nothing and returns -1.
		if (statusNeighber == 0) 
			return runCity();
		return -1;
	}

	/** 周边城池的绘制 */
	static void drawNeighber() {
		if (statusNeighber == 0)
			drawCity();
	}
	
	/** 管理城池 */
	static int Manage_MainIdx;
	static final short[] MANAGE_BUTTONRES;

	/** 管理菜单列表的框 */
	static void initTabManage() {
		RoleManager.ISFROMWHERE = 43;
		int width = contentTabPos[2] / 2;
		int height = UtilAPI.getButtonHeight(22);
		ItemList.destroy("manage");
		if (ItemList.newItemList("manage", 
				new short[]{
			(short) (contentTabPos[0] + contentTabPos[2] / 4),
			(short) (contentTabPos[1] + 10 + GAP_Y),
			(short) width,
			(short) (contentTabPos[3] - (GAP_Y + 10) * 2) }) == (byte) 0) {
			// One list item is added per button resource, so the button table and the choices
			// handled in choosedTabManage must stay in step.
			int itemNum = MANAGE_BUTTONRES == null ? 0 : MANAGE_BUTTONRES.length;
			for(int i = 0; i < itemNum ; i++)
				ItemList.addItem("manage", height);
		}
	}

	/** 管理菜单列表的逻辑 */
	static int runTabManage() {
		// The list result is encoded: -1 backs out, the item count selects the trailing button,
		// 10000+n confirms item n, and -(100+n) only moves the focus to n.
		Manage_MainIdx = ItemList.runItemList("manage", 3);
		if (Manage_MainIdx == -1)
			return 2;
		int value = ItemList.getItemNum("manage");
		if(Manage_MainIdx == value)
			return 3;
		else if (Manage_MainIdx >= 10000) {
			Manage_MainIdx -= 10000;
			choosedTabManage();
			return 1;
		} else if (Manage_MainIdx <= -100) {
			// Decodes a focus move: -103 becomes 103 and then 3.
			Manage_MainIdx = -Manage_MainIdx;
			Manage_MainIdx -= 100;
			return 1;
		} else if (Manage_MainIdx == -1) {
			Manage_MainIdx = 0;
		}
		return 0;
	}
	
	/** 管理城主界面,由管理城主的菜单列表那里点击按钮后转到相应的城主界面 */
	static void choosedTabManage() {
		// Index 0 opens the totem panel without checking ownership; indexes 1 to 6 need the player
		// to own the city, otherwise a not-owner tip is shown.
		if (Manage_MainIdx == 0) {
			status = STATUS_MANEGE;
			ManageStatus = 101;
			initCityTotem(cityId, valneRen.data.City.getType(cityId), valneRen.data.City.getCityTotemId(cityId), 
					valneRen.data.City.getCityTotemLeftTime(cityId), valneRen.data.City.getCityOwners(cityId));
		} else if (Manage_MainIdx == 1) {
			status = STATUS_MANEGE;
			// Ownership is a name match between the city owner and the role, so getCityOwners must
			// not return null here.
			if (valneRen.data.City.getCityOwners(cityId).equals(Role.getName())) {
				ManageStatus = 99;
				//城主界面，状态=城主
				RoleManager.prostatus = 30;
				RoleManager.isCityManager = true;
				initManageExple();
			} else {
				ManageStatus = 88;
				initNoOwerCity();
			}
		} else if (Manage_MainIdx == 2) {
			status = STATUS_MANEGE;
			if (valneRen.data.City.getCityOwners(cityId).equals(Role.getName())) {
				ManageStatus = 98;
				//天赋，状态=城主
				RoleManager.prostatus = 40;
				RoleManager.isCityManager = true;
				initManageTalent();
			} else {
				ManageStatus = 88;
				initNoOwerCity();
			}
		} else if (Manage_MainIdx == 3) {
			status = STATUS_MANEGE;
			if (valneRen.data.City.getCityOwners(cityId).equals(Role.getName())) {
				ManageStatus = 97;
				RoleManager.prostatus = 50;
				RoleManager.isCityManager = true;
				initManageTax();
			} else {
				ManageStatus = 88;
				initNoOwerCity();
			}
		} else if (Manage_MainIdx == 4) {
			status = STATUS_MANEGE;
			if (valneRen.data.City.getCityOwners(cityId).equals(Role.getName())) {
				ManageStatus = 96;
				RoleManager.prostatus = 60;
				RoleManager.isCityManager = true;
				initManagerGassion();
			} else {
				ManageStatus = 88;
				initNoOwerCity();
			}
		} else if (Manage_MainIdx == 5) {
			status = STATUS_MANEGE;
			if (valneRen.data.City.getCityOwners(cityId).equals(Role.getName())) {
				ManageStatus = 95;
				RoleManager.prostatus = 61;
				RoleManager.isCityManager = true;
				initInfoAnnounce(valneRen.data.City.getNotices(cityId));
				BaseInput.showText("announce", SentenceExtraction.getSentenceByTitle(225, "di_\u6807\u9898\u7f16\u8f91\u516c\u544a", null), 
						announce, 0, 0, 15, 0, false);
			} else {
				ManageStatus = 88;
				initNoOwerCity();
			}
		} else if (Manage_MainIdx == 6) {
			status = STATUS_MANEGE;
			if (valneRen.data.City.getCityOwners(cityId).equals(Role.getName())) {
				ManageStatus = 94;
				RoleManager.prostatus = 80;
				RoleManager.isCityManager = true;
				initCityHomedown();
			} else {
				ManageStatus = 88;
				initNoOwerCity();
			}
		} else if (Manage_MainIdx == 7) {
			status = STATUS_MANEGE;
			if (valneRen.data.City.getCityOwners(cityId).equals(Role.getName()))
			{
				ManageStatus = 93;
				RoleManager.prostatus = 29;
				RoleManager.isCityManager = true;
				initManageEXAMCITY(2);
			}
			else{
				ManageStatus = 93;
				RoleManager.prostatus = 29;
				RoleManager.isCityManager = true;
				initManageEXAMCITY(2);
				RoleManager.IsNoCityOwer=true;
			}
		}
		// Every choice turns on the dimmed background for the second-level view, including the
		// not-owner tip.
		UIHandler.isDrawAlph = true;
		UIHandler.setSecondUIIsAlpha((byte) 2);
	}

	/** 绘制管理菜单列表 */
	static void drawTabManag() {
		int[] clip = BasePaint.getClip();
		short[] manageItemPos = ItemList.getPosInfo("manage");
		BasePaint.setClip(mainTabPos[0], manageItemPos[1], mainTabPos[2],
				manageItemPos[3]);
		int itemX = contentTabPos[0] + contentTabPos[2] / 4;
		int itemY = ItemList.getPosInfo("manage")[1] - ItemList.getPosInfo("manage")[4];
		int size = ItemList.getItemNum("manage");
		for (int i = 0; i < size; i++) {
			UtilAPI.drawButton(itemX, itemY + ItemList.getItemPos("manage", i), 22, contentTabPos[2] / 2, MANAGE_BUTTONRES[i], 
					Manage_MainIdx == i && mainMenuIdx == 1);
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		if (size > 1 && SCREEN_H < 320) {
			int idx = Manage_MainIdx;
			ItemList.drawScroll("manage", itemX + contentTabPos[2] / 2 + 10, manageItemPos[1], manageItemPos[3]);
		}
	}

	/** 主城管理内部界面 */
	static byte ManageStatus;
	
	/** 管理界面逻辑，根据ManageStatus跳到相应的逻辑，状态101为图腾领取 */
	public static int runManage() {
		int r=-1;
		byte st = ManageStatus;
		// All owner panels share the city detail logic; they differ only in the prostatus set
		// before entry.
		if (st == 99 || st == 98 || st == 97 || st == 95 || st == 94  || st == 96 ||st ==93) 
			r = runManageExple();
		else if (st == 101)
		{
			r = runCityTotem();
			// A zero result from the totem panel means it was closed, so control goes back to the
			// main menu.
			if(r==0)
				status = STATUS_MAINMENU;
		}
		else if (st == 88)
			r = runNoOwerCity();
		else if(st==75)
		{
			int tip=UtilAPI.runComTip();
			if(tip==1){
				ManageStatus = 94;
				RoleManager.prostatus = 80;
				RoleManager.isCityManager = true;
				initCityHomedown();
			}
			else if(tip==0){
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(226, "di_\u8054\u7f51\u8ba9\u8d24", null));
				reqCityYield(cityId, cityName, 0, RoleManager.CityInput[0]);
				status = STATUS_MAINMENU;
			}
		}
		else if(st==73)
		{
			// Prop results 0 and 1 both return to the main menu; any other value is passed
			// straight back to the caller.
			int prop=FiefManager.runProp();
			if(prop==0)
			{
				status=STATUS_MAINMENU;
			}
			else if(prop==1)
			{
				status=STATUS_MAINMENU;
			}
			else
				return prop;
		}

		return r;
	}

	/** 主城管理界面绘制 */
	public static void drawManage() {
		byte st = ManageStatus;
		if (st == 99 || st == 98 || st == 97 || st == 95 || st == 94 || st == 96 ||st == 93) 
			drawManageExple();		
		else if (st == 101)
			drawCityTotem();
		else if (st == 88)
			drawNoOwerCity();
		else if(st==75)
			UtilAPI.drawComTip();
		else if(st==73)
			FiefManager.drawProp();
	}

	/** 非城主 */
	static void initNoOwerCity() {
		// Index 0 shows no tip because the totem panel needs no ownership.
		if (Manage_MainIdx == 0) {
		} else if (Manage_MainIdx == 1) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(227, "di_\u63d0\u793a\u65e0\u6cd5\u9a71\u9010", null), 1);
		} else if (Manage_MainIdx == 2) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(228, "di_\u63d0\u793a\u63d0\u5347\u5929\u8d4b", null), 1);
		} else if (Manage_MainIdx == 3) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(229, "di_\u63d0\u793a\u8c03\u6574\u7a0e\u7387", null), 1);
		} else if (Manage_MainIdx == 4) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(230, "di_\u63d0\u793a\u9a7b\u9632\u7ba1\u7406", null), 1);
		} else if (Manage_MainIdx == 5) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(231, "di_\u63d0\u793a\u7f16\u8f91\u516c\u544a", null), 1);

		} else if (Manage_MainIdx == 6) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(232, "di_\u63d0\u793a\u57ce\u4e3b\u8ba9\u8d24", null), 1);

		} else if (Manage_MainIdx == 7) {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(233, "di_\u63d0\u793a\u57ce\u4e3b\u5f81\u6536", null), 1);

		}
	}

	/**
	 * Either tip answer, 0 or 1, closes the tip with result 0; -1 means it is still open.
	 */
	static int runNoOwerCity() {
		int ret = UtilAPI.runComTip();
		if (ret == 1) {
			return 0;
		} else if (ret == 0) {
			return 0;
		}
		return -1;
	}

	static void drawNoOwerCity() {
		UtilAPI.drawComTip();
	}

	/** 当前管理的城池的领地列表 */
	static void initManageExple() {
		RoleManager.initCityPanel();
		SetFiefStyle(0);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", null));
		// The fief list request is sent after the panel and loading tip are set up so its reply
		// lands in a ready panel.
		reqCityFiefList(cityId, null,1);
	}
	
	static int runManageExple() {
		return RoleManager.runCityDetail();
	}
	
	static void drawManageExple() {
		RoleManager.drawCityDetail();
	}
	
	/** 当前管理的城池天赋 */
	static void initManageTalent() {
		RoleManager.initTalent();
	}

	/** 当前管理的城池税率 */
	static void initManageTax() {
		RoleManager.initCityPanel();
		// Both branches offer the same 5 to 30 percent range; only the line breaks in the text
		// differ by macro type.
		if (Properties.getMacrosType().equals("005")) {
			CountryManager.initAdjust(
					5,
					30,
					SentenceExtraction.getSentenceByTitle(234, "di_\u7a0e\u7387\u8303\u56f4", null)
							+ "   5%-30%\n"
							+ SentenceExtraction.getSentenceByTitle(235, "di_\u5f53\u524d\u7a0e\u7387", null)
							+ "   " + valneRen.data.City.getTaxRates(cityId) + "%\n"
							+ SentenceExtraction.getSentenceByTitle(236, "di_\u7a0e\u7387\u6ce8\u610f", null),
					SentenceExtraction.getSentenceByTitle(2184, "di_\u65b0\u7a0e\u7387", null));
		} else {
			CountryManager.initAdjust(
					5,
					30,
					SentenceExtraction.getSentenceByTitle(234, "di_\u7a0e\u7387\u8303\u56f4", null)
							+ "\n 5%-30%\n"
							+ SentenceExtraction.getSentenceByTitle(235, "di_\u5f53\u524d\u7a0e\u7387", null)
							+ "\n " + valneRen.data.City.getTaxRates(cityId) + "%\n"
							+ SentenceExtraction.getSentenceByTitle(236, "di_\u7a0e\u7387\u6ce8\u610f", null),
					SentenceExtraction.getSentenceByTitle(2184, "di_\u65b0\u7a0e\u7387", null));
		}
	}
	
	/** 当前管理的城池城主让贤 */
	static void initCityHomedown() {
		RoleManager.initCityPanel();
		RoleManager.initHomeDown();
	}
	/** 当前管理的城池驻防 */
	static void initManagerGassion() {
		RoleManager.initCityPanel();	
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", null));
		// The general selection is reset to 0 before the garrison list request so the reply starts
		// at the first entry.
		SetCityGeneral(0);
		reqCityGarrisonList(cityId, cityName, 0);	
	}
	
	/** 城主征收 */
	 static void initManageEXAMCITY(int index) {
		RoleManager.isROLE=false;
		UIHandler.isDrawAlph=true;	
		RoleManager.initCityPanel();
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", null));	
		// Index 1 collects for City_ID and City_Name, index 2 for the current cityId and cityName;
		// any other value sends nothing.
		if(index==1)
		reqCityCollection(City_ID,City_Name,(byte) 0);
		else if(index==2)
		reqCityCollection(cityId,cityName,(byte) 0);
	}
	
	/**************************领地*************************************/
	/** 初始化攻破领地 */
	static void initFief(String cityName, byte cityScale, short startX, short startY,
			String country, String countryflag, String fiefName, String king, int kinglevel,
			int kingNPC, long fiefId,byte fiefLevel, byte fiefStatus) {
		// Resets the fief sub-state so a new fief view always starts in state 0 before
		// initFiefInfo runs.
		statusFief=0;
		
		/** 领地所在城市的名称 */
		Fief_cityname = cityName;
		/** 领地城主的类型 */
		Fief_kingNpc = (byte) kingNPC;
		/** 领地所在城市的规模 */
		Fief_cityscale = cityScale;
		/** 领地所在城市的x坐标 */
		Fief_cityx = startX;
		/** 领地所在城市的y坐标 */
		Fief_cityy = startY;
		/** 领地所属国 */
		Fief_country = country;
		/** 国旗 */
		Fief_countryFlag = countryflag;
		/** 领地的id */
		Fief_fiefid = fiefId;
		/** 领地的名称 */
		Fief_fiefname = fiefName;
		/** 领地的城主 */
		Fief_king = king;
		/** 领地城主的等级 */
		Fief_kinglevel = kinglevel;
		/** 领地的等级 */
		Fief_fieflevel = fiefLevel;
		/** 领地的状态 */
		Fief_fiefstatus = fiefStatus;
		initFiefInfo();
	}

	/*******以下是当前城池******/
	/** 当前城池的ID */
	static long cityId;
	/** 当前城池的名字 */
	static String cityName;
	/** 城池的ID和名字 */
	static long City_ID;
	static String City_Name;
}
