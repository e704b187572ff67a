package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class Expedition {
 	static byte Garrison_LabelIdx;
 	static byte Garrison_MenuIdx;
 	static short[] contentTabPos;
	static short[][] garrison_buttonlist;
	static short[][] garrison_buttonlistTemp;

 	// 驻守
	static int pageCur ; // 当前页、最大页
	static int pageMax ;
	static int garrison_itemlen; // 都用于驻守界面
	static int garrison_itemidx;
	static int attack_itemlen;
	static byte reqMinesStatus ;
	static int garrison_type;
	static String[] enemyFief_name;  				// 敌方
	static byte cityfiefReqType;
	static long[] garrison_cityId;
	static long[] garrison_curResourceId;
	static long[] edge_city_Id;
	static int fiefIdx;
	static int FiefListExport;						//国家列表展开类型
	public static void setFiefListExport(int type){
		FiefListExport = type;
	}
	static int getFiefListExport(){
		return FiefListExport;
	}

	static int runGarrisonMainmenu(){
		if(Garrison_LabelIdx == 2){
			if(garrison_type == 4){
				if(garrison_itemlen != valneRen.data.City.getCurIds().length){
					attack_itemlen = -1;
					initGarrisonMenuData(4,1);
					initGarrisonMenuPanel();
				}
			}
		}

		int m_select,m_adjust,m_top;
		m_select = UtilAPI.runButtonSelect();
		int result_temp = 0;
		if(m_select == 0)
		{
			byte temp_lab = Garrison_LabelIdx;
			LablePanel.run("garrison", 3);
			Garrison_LabelIdx =  ( byte )LablePanel.getSelectIdx("garrison");;

			if(BaseInput.isSingleKeyPressed(262144)){
				// Key code 262144 moves focus straight to the last button (index = button count),
				// which is the cancel/close button in every layout built by initGarrisonMenuPanel.
				Garrison_MenuIdx = (byte)(garrison_buttonlistTemp.length);
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			if(temp_lab == Garrison_LabelIdx){

				result_temp = runGarrisonMenuPanel();
				if(result_temp == 1){
					Garrison_MenuIdx = 1;
				}
				else if(result_temp == 0){
					Garrison_MenuIdx = 0;
				}

			}
			else{

				if(Garrison_LabelIdx == 0){
					initGarrisonMenuData(0,1);
				}
				else if(Garrison_LabelIdx == 1){
					initGarrisonMenuData(2,1);
				}
				else if(Garrison_LabelIdx == 2){
					initGarrisonMenuData(3,1);
				}
				else if(Garrison_LabelIdx == 3){
					initGarrisonMenuData(5,1);
				}
				else if(Garrison_LabelIdx == 4){
					initGarrisonMenuData(6,1);
				}

				initGarrisonMenuPanel();
			}


			if(Garrison_MenuIdx==0){
				BaseInput.clearKeyEvent();//清空闪属性的事件
			}
			// runButtonlist works on zero-based button indices while Garrison_MenuIdx is
			// one-based, with 0 meaning the item list holds focus; hence the -1 here and the +1
			// below.
			m_adjust = runButtonlist(Garrison_MenuIdx-1,garrison_buttonlistTemp);
			// A result of 100 or more encodes a confirmed button as 100 + index, so m_top is set
			// and the action runs this frame. For example, 102 selects button index 2, and
			// Garrison_MenuIdx becomes 3.
			if(m_adjust>=100){
				m_adjust -= 100;
				m_top = 1;
				Garrison_MenuIdx = (byte)(m_adjust+1);
			}else if(m_adjust<=-100){
				m_adjust = -m_adjust;//第一次匹配到负数的时候，需要变成 输入第几个元素
				m_adjust -= 100;
				m_top = 0;
				Garrison_MenuIdx = (byte)(m_adjust+1);
			}
			else
			{
				m_top = 0;
				if(m_adjust==-1){
					Garrison_MenuIdx = 0;
				}else{
					if(m_adjust==garrison_buttonlistTemp.length){
						Garrison_MenuIdx = (byte)(garrison_buttonlistTemp.length);
					}else{
						Garrison_MenuIdx =(byte)( m_adjust + 1);
					}
				}
			}
		}else
		{
			m_top = 0;
		}

		String pageNum = BaseInput.getText("cityFief");
		// 避免输入的页数与当前页相同
		if(!pageNum.equals("") && BaseUtil.isDigital(pageNum) && pageMax != 0 && !pageNum.equals(pageCur+"")){
			int pageInt = BaseUtil.intValue(pageNum);
			if(pageInt >= 1 && pageInt <= pageMax){
				String str = valneRen.data.City.getNames(Fief.getCityId(fiefIdx));
				setFiefListExport(1);// 国家列表展开来源设定为 1
				reqCityFiefList(str,pageInt);
				// A negative item count marks the list as waiting for a reply, which keeps the
				// hourglass shown until new data resets it.
				garrison_itemlen = -1;
				BaseInput.clearText("cityFief");
			}
		}

		if(m_select == 2 ||m_top != 0){
				if(Garrison_MenuIdx == 0){
					choosedGarrsionMenu();
				}
				else{
					// The last button is always cancel, because every layout puts
					// garrison_buttonlist[4] last. Returning 0 closes the garrison menu; -1 keeps
					// it open.
					if(Garrison_MenuIdx == garrison_buttonlistTemp.length){
						BaseInput.clearState();
						return 0;
					}
					else{
						// Button 1 toggles between paired views: own fiefs (0) and enemy fiefs
						// (1), edge cities (3) and own cities (4).
						if(Garrison_MenuIdx == 1){
							if(garrison_type == 0){
								initGarrisonMenuData(1,1);
							}
							else if(garrison_type == 1){
								initGarrisonMenuData(0,1);
							}
							else if(garrison_type == 3){
								initGarrisonMenuData(4,1);
							}
							else if(garrison_type == 4){
								initGarrisonMenuData(3,1);
							}
							initGarrisonMenuPanel();
							BaseInput.clearState();
							return (-1);

						}else if(garrison_type == 1){
							if(Garrison_MenuIdx == 2){ // 点输入页码
								BaseInput.showText("cityFief",SentenceExtraction.getSentenceByTitle(115, "di_\u6807\u9898\u8f93\u5165\u9875\u7801", (String[][]) null), pageCur +"", 0, 1, 5, 1, false);

							}else if(Garrison_MenuIdx == 3){ // 点上一页
								if(pageCur > 1){
									String str = valneRen.data.City.getNames(Fief.getCityId(fiefIdx));
									setFiefListExport(1);// 国家列表展开来源设定为 1
									reqCityFiefList(str,pageCur-1);
									garrison_itemlen = -1;
								}
							}else if(Garrison_MenuIdx == 4){ // 点下一页
									if(pageCur < pageMax){
										String str = valneRen.data.City.getNames(Fief.getCityId(fiefIdx));
										setFiefListExport(1);// 国家列表展开来源设定为 1
										reqCityFiefList(str,pageCur+1);
										garrison_itemlen = -1;
									}
							}
						}
					}
				}
			}
			if(garrison_itemlen < 0){
				UtilAPI.showHourGlass();
			}
	return (-1);
	}

	static void drawGarrisonMainmenu(){

		drawComMenuBottom();
		LablePanel.draw("garrison");
		drawGarrisonMenuPanel();
		int title = -1;
		if(garrison_type == 0 || garrison_type == 3 || garrison_type == 4){
			if(garrison_type == 0) {title = 2831;}
			else if(garrison_type == 3){title = 2920;}
			else if(garrison_type == 4){title = 2575;}

			UtilAPI.drawButton(garrison_buttonlist[0][0], garrison_buttonlist[0][1], 8,garrison_buttonlist[0][2], title, Garrison_MenuIdx == 1);
			UtilAPI.drawButton(garrison_buttonlist[4][0], garrison_buttonlist[4][1], 8,garrison_buttonlist[4][2], 2547, Garrison_MenuIdx == 2);
		}
		else if( garrison_type == 1){
			// 返回、页码、上一页、下一页、取消
			UtilAPI.drawButton(garrison_buttonlist[0][0], garrison_buttonlist[0][1], 8,garrison_buttonlist[0][2], 2633, Garrison_MenuIdx == 1);
			// The page button shows its label as "current / max" instead of a resource text id.
			UtilAPI.drawButton(garrison_buttonlist[1][0], garrison_buttonlist[1][1], 8,garrison_buttonlist[1][2], pageCur + " / "+pageMax, Garrison_MenuIdx == 2);
			UtilAPI.drawButton(garrison_buttonlist[2][0], garrison_buttonlist[2][1], 8,garrison_buttonlist[2][2], 2612, Garrison_MenuIdx == 3);
			UtilAPI.drawButton(garrison_buttonlist[3][0], garrison_buttonlist[3][1], 8,garrison_buttonlist[3][2], 2617, Garrison_MenuIdx == 4);
			UtilAPI.drawButton(garrison_buttonlist[4][0], garrison_buttonlist[4][1], 8,garrison_buttonlist[4][2], 2547, Garrison_MenuIdx == 5);
		}
		else {
			UtilAPI.drawButton(garrison_buttonlist[4][0], garrison_buttonlist[4][1], 8,garrison_buttonlist[4][2], 2547, Garrison_MenuIdx == 1);
		}
	}

	static void initGarrisonMenuPanel(){
		// On label 1 the item count comes from the mine resource ids once they are loaded, not
		// from the type-specific data.
		if(garrison_curResourceId != null && Garrison_LabelIdx == 1){
			garrison_itemlen = garrison_curResourceId.length;
		}
		int itemheight = BaseRes.getResHeight(2511,0);
		int buttonHeight = UtilAPI.getButtonHeight(8);
		short[] rec = new short[4];
		rec[0] = contentTabPos[0];
		rec[1] = (short)(contentTabPos[1]+itemheight);
		rec[2] = contentTabPos[2];
		// The list area leaves room for the header row and for the button row below it.
		rec[3] = (short)(contentTabPos[3]-itemheight-buttonHeight);

		 if( garrison_type == 0 || garrison_type == 3 || garrison_type == 4){

			garrison_buttonlistTemp = new short[2][];
			garrison_buttonlistTemp[0]=garrison_buttonlist[0];
			garrison_buttonlistTemp[1]=garrison_buttonlist[4];
		}
		 else if(garrison_type == 1){
			garrison_buttonlistTemp = garrison_buttonlist;
		 }
		 else{
			 garrison_buttonlistTemp=new short[1][];
			 garrison_buttonlistTemp[0]=garrison_buttonlist[4];
			 // Layouts with only a cancel button still keep the header offset but drop the
			 // button-row reduction.
			 rec = new short[]{contentTabPos[0],(short)(contentTabPos[1]+itemheight),contentTabPos[2],(short)(contentTabPos[3]-itemheight)};
		 }

		ItemList.destroy("garrsion");
		int ret = ItemList.newItemList("garrsion",rec);
		if(ret == 0){
			// Items are added only when the list was created (ret 0). A negative garrison_itemlen,
			// meaning data is still pending, adds none.
			for(int i = 0; i<garrison_itemlen;++i){
				ItemList.addItem("garrsion",60);
			}
		}
		// Focus is reset to the list top only when the reload did not come from paging (source 1),
		// so that page turns keep the current button focus.
		if(getFiefListExport() == 0){
			ItemList.setFocus("garrsion", 0);
			Garrison_MenuIdx = (byte)garrison_buttonlistTemp.length;
			Garrison_MenuIdx = 0;
		}
	}

	/**
	 * 驻守子界面数据初始化，按类型加载或请求列表数据
	 * */

	static void initGarrisonMenuData(int type,int flag){
		garrison_type = (byte)type;
		// Types that load data asynchronously leave the count at -1 until their reply arrives;
		// types 0 and 4 read local data and set it at once.
		garrison_itemlen = -1;

		if(garrison_type == 0){
			FiefManager.Fief_IDs = Fief.getCurFiefs();
			garrison_itemlen = Fief.getCurFiefs().length;

		}
		else if(garrison_type == 1){
			// The enemy fief list is requested only once. Later visits reuse the cached names and
			// rebuild the panel directly.
			if(enemyFief_name == null){
				pageCur = 1;
				pageMax = 1;
				String str = valneRen.data.City.getNames(Fief.getCityId(fiefIdx));
				setFiefListExport(0);// 国家列表展开来源设定为 0
				reqCityFiefList(str,1);
				cityfiefReqType = 1;
			}
			else{
				garrison_itemlen =  enemyFief_name.length;
				initGarrisonMenuPanel();
			}
		}
		else if(garrison_type == 2){
			reqOwnMines();
			reqMinesStatus = 0;
		}
		else if (garrison_type == 3){
			if(edge_city_Id != null){
				garrison_itemlen = edge_city_Id.length;
				initGarrisonMenuPanel();
			}
			else{
			reqEdgeCitys();
			}
		}
		else if(garrison_type == 4){
			garrison_cityId = valneRen.data.City.getCurIds();
			garrison_itemlen = garrison_cityId.length;
		}
		else if(garrison_type == 5){
			reqLastGarrisonList();
		}
		else if(garrison_type == 6){
			reqGetFavoriteSpace();
			setFavoriteSpaceResultReturn(3);
		}
	}

	/***
	 * 驻守的子界面列表
	 * 返回 0 焦点回到列表，返回 1 焦点移到按钮，其余返回 -1
	 * */

	static int runGarrisonMenuPanel(){

		// Mode 3 is used when the list owns focus (menu index 0); otherwise mode 2 is passed.
		int m_select = ItemList.runItemList("garrsion",(Garrison_MenuIdx == 0)? 3:2);
		garrison_itemidx = m_select;

		// Values of 10000 or more encode a confirmed item as 10000 + index.
		if(m_select >=10000){
			garrison_itemidx	-=10000;
			choosedGarrsionMenu();
			BaseInput.clearState();
		}
		else if(m_select <= -100){
			garrison_itemidx = -m_select - 100;
			BaseInput.clearState();
			return 0;
		}
		else {
			// Moving past the last item hands focus to the buttons. An empty or pending list hands
			// it over immediately, so the user is never stuck on an empty list.
			if(m_select == garrison_itemlen && garrison_itemlen > 0){//越过列表末尾，只有列表有内容的时候才进
					BaseInput.clearState();
					return 1;
			}
			else if( Garrison_MenuIdx == 0  && garrison_itemlen <= 0){
				BaseInput.clearState();
				return 1;
			}
			// -1 means no item is focused; the index is clamped to 0 so later lookups stay in
			// range.
			if(garrison_itemidx == -1){
				garrison_itemidx = 0;
			}
		}
		return (-1);
	}
}
