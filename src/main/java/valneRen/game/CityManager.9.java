package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;

import valneRen.PageMain;
import valneRen.data.ArmyAction;
import valneRen.data.Country;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

public class CityManager
{
	static long City_ID;
	
	static String City_Name;
	
	static byte City_Scale;
	
	static String City_flag;
	
	static String City_king;
	
	static String Fief_cityname;
	
	static byte Fief_cityscale;
	
	static short Fief_cityx;
	
	static short Fief_cityy;
	
	static String Fief_country;
	
	static String Fief_countryFlag;
	
	static long Fief_fiefid;
	
	static byte Fief_fieflevel;
	
	static String Fief_fiefname;
	
	static byte Fief_fiefstatus;
	
	static String Fief_king;
	
	static byte Fief_kingNpc;
	
	static int Fief_kinglevel;
	
	// 选择出发封地后的操作：0 侦查，1 攻击，2 驻守
	static byte fief_expedtype;
	
	static long fief_fromid;
	
	static boolean isBattle;
	
	public static boolean isReqPoint;
	
	static int GAP_X = CityManager.SCREEN_W * 5 / 240;

	static int FontH = BasePaint.getFontHeight();
	
	static int BH = UtilAPI.getButtonHeight(8);
	
	static int BW;
	
	static int statusFief;
	
	static int statusCity;

	/**
	 * Per-frame driver for the fief detail panel. statusFief selects the sub-screen: 0 info panel,
	 * 1 detect-cost confirmation, 2 expedition, 3 choose the departure fief, 4 role panel. Returns
	 * 0 when the player picks return, otherwise -1 so the caller stays on this screen.
	 */
	static int runFief()
	{
		int result = -1;
		if(statusFief == 0)
		{
			// 出征城池选择具体操作
			String str = runFiefInfo();
			String[] actions = {"comfief_detect", "comfief_capture",
					"comfief_collect" ,
					"comfief_garrison" ,"comfief_return" ,
					"comfief_detecting"  };
			if(str == null)
				return result;
			else if(str.equals(actions[0]))
				// 侦察
			{
				// Fiefs flagged with Fief_kingNpc == 1 cannot be detected; only a tip is shown and
				// the state stays at 0.
				if(Fief_kingNpc==1)//提示无法侦查
				{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(237,"di_提示无法侦查",(String[][]) null));
					return result;
				}
				// The departure list opens at its first entry; fief_expedtype 0 tells state 3 to
				// request the detect cost rather than start an expedition.
				int tmpcur = 0;
				FiefManager.initComListChoose(tmpcur, 0);
				UIHandler.isDrawAlph = true;
				fief_expedtype = 0;
				statusFief = 3;
			}
			else if(str.equals(actions[1]))
				// 攻击
			{
				// The previously chosen departure fief may no longer exist, so it is cleared
				// before initExped builds a new expedition.
				if (!Expedition.isFiefLive(Expedition.fiefId))
				{
					Expedition.clearExpedFief();
				}
				// Action type 1 is attack and 6 is garrison, matching the two initExped calls
				// below and in state 3.
				Expedition.initExped(null, 1, Fief_fiefid, Fief_fiefname);
				statusFief = 2;
			}
			else if(str.equals(actions[2]))
				// 联网收藏
			{
				setExport(4);
				Expedition.ReqAddFavoriteSpace(2, Fief_fiefid, 0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(238,"di_联网收藏封地",(String[][]) null));
			}
			else if(str.equals(actions[3]))
				// 驻守
			{
				if (!Expedition.isFiefLive(Expedition.fiefId))
				{
					Expedition.clearExpedFief();
				}
				Expedition.initExped(null, 6, Fief_fiefid, Fief_fiefname);
				statusFief = 2;
			}
			else if(str.equals(actions[4]))
				// 返回
			{
				return 0;
			}
			else if(str.equals(actions[5]))
				// 正在侦查
			{
				//进入行动管理面板
				ArmyActionManage.init();
				PageMain.setStatus(32);
			}
		}
		else if(statusFief == 1)
		{
			// Detect-cost tip: 0 confirms and sends the detect request, 1 cancels. Both rebuild
			// the info buttons, because the ongoing-action state of this fief may have changed.
			int tmp = UtilAPI.runComTip();
			if(tmp == 0)
			{
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(239,"di_联网请求侦查",(String[][]) null));
				statusFief = 0;
				Expedition.reqDetect(fief_fromid, 1, Fief_fiefid);
				initFiefInfo();

			}
			else if(tmp == 1)
			{
				statusFief = 0;
				initFiefInfo();

			}
		}
		else if(statusFief == 2)
		{
			int temp = Expedition.runExped();
			// Expedition.runExped returning 0 or -100 both land here, so the following -100 branch
			// is never reached and runFief keeps returning -1 after an expedition closes.
			if(temp == 0 || temp == -100)
			{
				statusFief = 0;
				initFiefInfo();
			}
			else if(temp == -100)
			{
				return 0;
			}
		}
		else if(statusFief == 3)
		{
			int tmp = FiefManager.runComListChoose();
			if(tmp == 0)
			{
				statusFief = 0;
				initFiefInfo();
			}
			else if(tmp == 1)
			{
				// The departure fief is read from the list row the player chose; Fief_IDs and
				// ItemListIDx must stay aligned with the list FiefManager shows.
				long selFiefId = FiefManager.Fief_IDs[FiefManager.ItemListIDx];
				fief_fromid = selFiefId;
				
				switch(fief_expedtype)
				{
					case 0: 
					{
						// Detect is two-step: first ask for the cost (state 1 shows it), and only
						// send reqDetect after the player confirms.
						Expedition.reqDetectConsume(selFiefId, 1, Fief_fiefid, Fief_fiefname);
						statusFief = 1;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(240,"di_联网侦查消耗",(String[][]) null));
					}
						break;
					case 1: 
					{
						// For attack and garrison the chosen fief becomes the current fief in both
						// managers before the expedition screen opens.
						FiefManager.setCurFiefId(selFiefId);
						Expedition.setCurFief(fief_fromid);
						Expedition.initExped(null, 1, Fief_fiefid, Fief_fiefname);
						statusFief = 2;
					}
						break;
					case 2: 
					{
						FiefManager.setCurFiefId(selFiefId);
						Expedition.setCurFief(fief_fromid);
						Expedition.initExped(null, 6, Fief_fiefid, Fief_fiefname);
						statusFief = 2;
					}
						break;
				}
			}
		}
		else if(statusFief == 4)
		{
			// Role panel result 1 sends a cancel-favorite request (last argument 1); 0 closes the
			// panel.
			int temp = RoleManager.runComPanel();
			if(temp == 1)
			{
				Expedition.ReqAddFavoriteSpace(2, Fief_fiefid, 1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(241,"di_联网取消收藏",(String[][]) null));
			}
			else if(temp == 0)
			{
				statusFief = 0;
			}
		}
		return -1;
	}

	static void drawFief()
	{

		if(statusFief == 0)
		{
			// 出征城池
			drawFiefInfo();
		}
		else if(statusFief == 1)
		{
			// 联网侦察提示
			UtilAPI.drawComTip();
		}
		else if(statusFief == 2)
		{
			// 出征
			Expedition.drawExped();
		}
		else if(statusFief == 3)
		{
			// 侦查选择城池
			FiefManager.drawComListChoose();
		}
		else if(statusFief == 4)
		{
			RoleManager.drawComPanel();
		}
	}

	/**
	 * Builds the "comfief" button group for the fief in Fief_fiefid. Own fiefs get garrison and
	 * return. Other fiefs in the player's country, allied fiefs and foreign fiefs get four
	 * buttons, with attack selected first.
	 */
	static void initFiefInfo()
	{
		int upHeight = UtilAPI.getButtonHeight(8);
		// unitW is the slot width used to right-align the return button in the two-button layout.
		int unitW = GAP_X * 2 + 40;
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - upHeight - 15;

		final String CMD_GROUP = "comfief";
		String[] actions = {"comfief_detect", "comfief_capture",
				"comfief_collect" ,
				"comfief_garrison" ,"comfief_return" ,
				"comfief_detecting"  };
		// Labels line up index by index with actions. The -1 goes with comfief_detecting, which
		// has no label id.
		short[] actionLabel = {(short)2623,(short)2611,(short)2614,(short)2544,
				(short)2547,(short)-1	
		};

		int _x = UtilAPI.ComSecondUI_X + 5;
		int _y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
				- BH;

		// The old group is destroyed first, so calling this again after each sub-screen does not
		// leave duplicate commands behind.
		CommandList.destroy(CMD_GROUP, true);
		for(int i = 0; i < actions.length; i++)
		{
			Command.newCmd(actions[i], 8, 
					actionLabel[i], actionLabel[i],
					SentenceExtraction.getSentenceByTitle(242,"di_按钮侦查中",(String[][]) null), BW);
		}
		CommandList.newCmdGroup(CMD_GROUP);
//	侦察
//  攻城拔寨
//  联网收藏
//  驻守封地
//  返回
//	正在侦察
		Fief_ExpType = (byte)ArmyAction.getExpeditionActTypeByAimTypeAndAimId(1, Fief_fiefid);
		if(Country.getCountryRelationShip(Fief_countryFlag) == 1)// 我的国家
		{
			if(valneRen.data.City.getIdx(Fief_cityname) >= 0)
			{
			   if(Fief.getIdx(Fief_fiefid) >= 0)
			   {
				   //自己的封地
	        	   CommandList.addGroupCmd(CMD_GROUP, actions[3], _x, _y);
				   CommandList.addGroupCmd(CMD_GROUP, actions[4], _x +BOX_W-unitW, _y);
				   
			   }else
			   {
				   // Four buttons of width BW share the panel width less 10 px of margin, so there
				   // are three gaps. For example, W = 230 and BW = 50 gives gap = (230-10-200)/3 =
				   // 6.
				   int gap =  (UtilAPI.ComSecondUI_W - 10 - BW * 4)
							/ 3;
				   CommandList.addGroupCmd(CMD_GROUP, actions[3], _x, _y);
	        	   CommandList.addGroupCmd(CMD_GROUP, actions[1], _x + gap + BW, _y);
				   CommandList.addGroupCmd(CMD_GROUP, actions[2], _x + (gap + BW) * 2, _y);
				   CommandList.addGroupCmd(CMD_GROUP, actions[4], _x + (gap + BW) * 3, _y);
				   CommandList.setSelectIdx(CMD_GROUP, 1);
			   }
			}
			else
			{
				int gap =  (UtilAPI.ComSecondUI_W - 10 - BW * 4)
				/ 3;
				if(Fief_ExpType == 7)
				{
					CommandList.addGroupCmd(CMD_GROUP, actions[5], _x, _y);
				}
				else
				{
					//  侦察
					CommandList.addGroupCmd(CMD_GROUP, actions[0], _x, _y);
				}
				CommandList.addGroupCmd(CMD_GROUP, actions[1], _x + gap + BW, _y);
				CommandList.addGroupCmd(CMD_GROUP, actions[2], _x + (gap + BW) * 2, _y);
				CommandList.addGroupCmd(CMD_GROUP, actions[4], _x + (gap + BW) * 3, _y);
				CommandList.setSelectIdx(CMD_GROUP, 1);
			}
		}else if(Country.getCountryRelationShip(Fief_countryFlag) == 3)//同盟
		{
			int gap =  (UtilAPI.ComSecondUI_W - 10 - BW * 4)
			/ 3;
			if(Fief_ExpType == 7)
			{
				CommandList.addGroupCmd(CMD_GROUP, actions[5], _x, _y);
			}
			else
			{
				//  侦察
				CommandList.addGroupCmd(CMD_GROUP, actions[0], _x, _y);
			}
			CommandList.addGroupCmd(CMD_GROUP, actions[1], _x + gap + BW, _y);
			CommandList.addGroupCmd(CMD_GROUP, actions[2], _x + (gap + BW) * 2, _y);
			CommandList.addGroupCmd(CMD_GROUP, actions[4], _x + (gap + BW) * 3, _y);
			CommandList.setSelectIdx(CMD_GROUP, 1);
		}
		else// 其他国家
		{
			int gap =  (UtilAPI.ComSecondUI_W - 10 - BW * 4)
			/ 3;
			if(Fief_ExpType == 7)
			{
				CommandList.addGroupCmd(CMD_GROUP, actions[5], _x, _y);
			}
			else
			{
				//  侦察
				CommandList.addGroupCmd(CMD_GROUP, actions[0], _x, _y);
			}
			CommandList.addGroupCmd(CMD_GROUP, actions[1], _x + gap + BW, _y);
			CommandList.addGroupCmd(CMD_GROUP, actions[2], _x + (gap + BW) * 2, _y);
			CommandList.addGroupCmd(CMD_GROUP, actions[4], _x + (gap + BW) * 3, _y);
			CommandList.setSelectIdx(CMD_GROUP, 1);
		}
	}
	
	/**
	 * Called every frame from runFiefInfo. It only swaps the detect and detecting commands when
	 * the action type returned by ArmyAction differs from the cached Fief_ExpType.
	 */
	public static void resetFiefInfoCMD()
	{
		byte tmp = (byte)ArmyAction.getExpeditionActTypeByAimTypeAndAimId(1, Fief_fiefid);
		if(tmp!=Fief_ExpType)//正在进行的行动类型有所变化
		{
			Fief_ExpType = tmp;
			if(Fief_ExpType == 7)
			{
				CommandList.resetCmd("comfief", "comfief_detect","comfief_detecting");
			}
			else
			{
				//  侦察
				CommandList.resetCmd("comfief", "comfief_detecting","comfief_detect");
			}
		}
	}
	
	static String runFiefInfo()
	{
		resetFiefInfoCMD();
		String str = null;
		// These two keys jump the selection to the first and the last button. Clearing the state
		// keeps the same press from also reaching CommandList.run.
		if (BaseInput.isSingleKeyPressed(131072))
		{
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("comfief", 0);
			BaseInput.clearState();
		}
		else if (BaseInput.isSingleKeyPressed(262144))
		{
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("comfief", CommandList
					.getCmdNum("comfief") - 1);
			BaseInput.clearState();
		}
		// CommandList.run tags its result with a trailing "2" when a command is activated. Only
		// then is the command id returned with the tag stripped; otherwise null is returned.
		str = CommandList.run("comfief", 3);
		
		if (str.endsWith("2"))
		{
			str = str.substring(0, str.length() - 1);
		}
		else
		{
			str = null;
		}
		return str;
	}
	
	static int BOX_W;
	
	static int BOX_H;

	static byte Fief_ExpType;	
 
	static void drawFiefInfo()
	{
		UIHandler.drawComSecondUI((short) 2787);
		int _x = UtilAPI.ComSecondUI_X + 5;
		int _y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, _x, _y, BOX_W, BOX_H);
		_x += 5;
		_y += 5;
		int _h = 1;

		CommandList.draw("comfief", true, false);

		String[] data = new String[6];
		data[0] = "";
		
		// Only the first character of the scale type name is shown, inside the location bracket.
		String cityscalename = valneRen.data.City.getTypeName(Fief_cityscale).substring(0, 1);
		String fiefStatusStr = SentenceExtraction.getSentenceByTitle(243,"di_正常",(String[][]) null);
		if(Fief_fiefstatus==1)
		{
			fiefStatusStr = SentenceExtraction.getSentenceByTitle(244,"di_免战",(String[][]) null);
		}
		else if(Fief_fiefstatus==2)
		{
			fiefStatusStr = SentenceExtraction.getSentenceByTitle(245,"di_新手保护",(String[][]) null);
		}
		String newStr = SentenceExtraction.getSentenceByTitle(223,"di_等级",(String[][]) null);
		newStr += ":";
		data[1] = newStr;
		newStr = SentenceExtraction.getSentenceByTitle(1978,"di_标题状态",(String[][]) null); newStr += ":";
		data[2] = newStr;
		newStr = SentenceExtraction.getSentenceByTitle(2093,"di_国家",(String[][]) null); newStr += ":";
		data[3] = newStr;
		newStr = SentenceExtraction.getSentenceByTitle(246,"di_所在",(String[][]) null); newStr += ":";
		data[4] = newStr;
		newStr = SentenceExtraction.getSentenceByTitle(1969,"di_标题君主",(String[][]) null); newStr += ":";
		data[5] = newStr;

		String[] data1 = new String[6];
		data1[0] = Fief_fiefname;
		
		String levelstr = SentenceExtraction.getSentenceByTitle(2267,"re_等级",new String[][]{{"等级",Fief_fieflevel+""}});
		
		data1[1] = levelstr;
		data1[2] = fiefStatusStr;
		String countryFlag = Fief_countryFlag;
		// When the flag is "未知", no flag bracket is appended to the country name.
		if (countryFlag.equals("未知"))//未知
		{
			countryFlag="";
		}
		else
		{
			countryFlag = "(" + countryFlag + ")";
		}
		String countryName = Fief_country;
		data1[3] = countryName + countryFlag;
		data1[4] = Fief_cityname + "(" + cityscalename + " " + Fief_cityx + "," + Fief_cityy + ")";
		levelstr = SentenceExtraction.getSentenceByTitle(2267,"re_等级",new String[][]{{"等级",Fief_kinglevel+""}});
		data1[5] = Fief_king + "(" + levelstr + ")";
		
		// Row 0 is the fief name on its own. Rows 1 to 5 draw a label, then its value offset by
		// the label's pixel width.
		UtilAPI.drawString(data1[0], _x, _y + FontH * (_h - 1), 0, 15204202);
		while (_h < 6)
		{
			UtilAPI.drawString(data[_h], _x, _y + FontH * _h, 0,
					6280918);
			UtilAPI.drawString(data1[_h], _x + BasePaint
					.getStringWidth(data[_h]), _y + FontH * _h, 0,
					16383799);
			
			_h++;
		}
	}

	static void setExport(int s)
	{
		EXPORT = s;
	}

	// 出口标志
	static int EXPORT;

	static void setCityIsShow(int flag)
	{
		cityInCountryIsShow = flag;
	}
	static int  cityInCountryIsShow;
	static int getCityIsShow()
	{
		return cityInCountryIsShow;
	}

	static void initCity()
	{
		CityManager.initFriendOrEnemy();
	}

	/**
	 * Per-frame driver for the city screen. A pending tip takes priority over every statusCity
	 * sub-screen. Returning 0 leaves to the world, -1 stays, and some states pass back their own
	 * sub-runner's result.
	 */
	static int runCity()
	{
		if(isReqPoint)
		{
			UtilAPI.showHourGlass();
		}
		if (UtilAPI.isTip)
		{
			if (UtilAPI.runComTip() == 0)
				UtilAPI.isTip = false;
		}
		else if (statusCity == 2)
		{
			int temp = Expedition.runExped();
			if (temp == 0 || temp == -100)
			{
				initCity();
			}
		}
		else if (statusCity == 0)
		{
			return runKingCityInfo();
		}
		else if (statusCity == 16)
		{
			// -100 from the attack info screen returns to the world here. State 19 uses the same
			// screen but only falls back to state 0.
			int temp = Expedition.runAttackInfo();
			// 返回世界
			if (temp == -100)
			{
				return 0;
			}
			if (temp == 0)
			{
				Expedition.initExped(null, 0, City_ID, City_Name, City_king);
				statusCity = 2;
			}
			else if (temp == 1)// 选择了侦查城池
			{
				statusCity = 3;// 选择联网侦查
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(247,"di_联网侦查信息",(String[][]) null));
				Expedition.reqDetectConsume(Expedition.fiefId, 0, City_ID , City_Name);
			}
			else if(temp == 2)
			{
				// While the city is in battle, the third option becomes "watch the siege" instead
				// of "add to favorites".
				if (!isBattle)
				{
					Expedition.ReqAddFavoriteSpace(1, City_ID, 0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2168,"di_收藏城池",(String[][]) null));
				}
				else
				{
					//战斗中，前往战场观看攻城
					ArmyActionManage.enterFight(City_ID, 3);
				}
			}
		}
		else if (statusCity == 3)// 联网侦查
		{
			int temp = UtilAPI.runComTip();
			// 请求联网侦查
			if (temp == 0)
			{
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(239,"di_联网请求侦查",(String[][]) null));
				Expedition.reqDetect(Expedition.fiefId, 0, City_ID);
				initCity();
			}
			else if (temp == 1)// 放弃联网侦查
			{
				initCity();
										
			}							
		}
		else if (statusCity == 5)
		{
			if(FriendManage.runKing() == 0)
			{
				statusCity = 0;
				initKingCityInfo();
			}
		}
		else if (statusCity == 6)
		{
			if (runApplyFief() == 0)
			{
				statusCity = 0;
				initKingCityInfo();
			}
		}
		else if (statusCity == 7)
		{
			int temp = FiefManager.runComListChoose();
			if(temp == 0)
			{
				statusCity = 0;
				initKingCityInfo();
			}
			else if(temp == 1)
			{	
				statusCity = 8;
				// The selected enemy fief index reads from the parallel Expedition.enemyFief_*
				// arrays; all of them must share the list order.
				int tmpcur = FiefManager.ItemListIDx;
				initFief(
						Expedition.enemycurCity_name, City_Scale, 
						Expedition.enemycurCity_x, Expedition.enemycurCity_y, 
						Expedition.enemycurCountry_name, City_flag,
						Expedition.enemyFief_name[tmpcur],
						Expedition.enemyFief_ownname[tmpcur],
						Expedition.enemyFief_ownlevel[tmpcur],
						Expedition.enemyFief_npc[tmpcur],
						Expedition.enemyFief_ID[tmpcur],
						Expedition.enemyFief_level[tmpcur],
						Expedition.enemyFief_status[tmpcur]
						);

			}
		}
		else if(statusCity == 8)
		{
			int tmp = runFief();
			if(tmp == 0)
			{
				statusCity = 0;
				initKingCityInfo();
			}
		}
		else if(statusCity == 9)
		{
			return	runManageExple();
		}
		else if(statusCity == 10)
		{
			return runCountryCoolec();
		}
		else if(statusCity == 11)
		{
			return runCountryCoolectSure();
		}
		else if(statusCity == 12)
		{
			return runElection();
		}
		else if(statusCity == 13)
		{
			return runDretination();
		}
		else if(statusCity == 14)
		{
			int tmp = runFix();
			if(tmp == 0)
			{
				statusCity = 0;
				initKingCityInfo();
			}
		}
		else if(statusCity == 17)
		{
			int tmp = CountryManager.runCountryDetail();
			if(tmp == 0)
			{
				statusCity = 0;
				initKingCityInfo();
			}
			else if(tmp == 1)
			{
				return 0;//返回世界
			}
		}
		else if(statusCity == 19)
		{
			int temp = Expedition.runAttackInfo();
			if (temp == -100)
			{
				statusCity = 0;
			}
			else if (temp == 0)
			{
				Expedition.initExped(null, 0, City_ID, City_Name, City_king);
				statusCity = 2;
			}
			else if (temp == 1)// 选择了侦查城池
			{
				statusCity = 3;// 选择联网侦查
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(247,"di_联网侦查信息",(String[][]) null));
				Expedition.reqDetectConsume(Expedition.fiefId, 0, City_ID , City_Name);
			}
			else if(temp == 2)
			{
				if (!isBattle)
				{
					setExport(1);
					Expedition.ReqAddFavoriteSpace(1, City_ID, 0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2168,"di_收藏城池",(String[][]) null));
				}
				else
				{
					//战斗中，前往战场观看攻城
					ArmyActionManage.enterFight(City_ID, 3);
				}
			}
		}
		else if(statusCity == 20)
		{
			int temp = RoleManager.runComPanel();
			if(temp == 1)
			{
				Expedition.ReqAddFavoriteSpace(1, City_ID, 1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(248,"di_联网取消收藏1",(String[][]) null));
			}
			else if(temp == 0)
			{
				statusCity = 0;
			}
		}	
		else if(statusCity == 21)
		{
			int temp = UIHandler.runComPop();
			if(temp == 0)
			{
				statusCity = 0;
			}
			else if(temp == 1)
			{
				UtilAPI.initComTip("0");
			}
			else if(temp == 2)
			{
				UtilAPI.initComTip("1");
			}
		}
		else if(statusCity == 22)
		{
			int tmp = UtilAPI.runComTip();
			if(tmp == 0)
			{
				// Enters the first fief returned by Fief.getFiefs for this city, so that array
				// must not be empty when this tip is confirmed.
				World.enterFief(-1,Fief.getFiefs(City_ID)[0]);
			}
			else if(tmp == 1)
			{
				return 0;
			}
		}
		else if(statusCity == 23)
		{
			int tmp = runCityTotem();
			if( tmp == 0)
			{
				statusCity = 0;
			}
		}
		else if(statusCity == 24)
		{
			int tmp = Treasure.runDetail_byCity();
			if( tmp == 0)
			{
				statusCity = 0;
			}
		}
		return -1;
	}

	static int ItemListIDx;
}
