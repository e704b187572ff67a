package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

//CaptureChooseStage的含义为：
//0代表攻占选择国家，1代表攻占选择城市，2代表攻占选择领地，3代表攻占选择仇人，4代表攻占选择仇人领地，5代表最近攻占信息，6代表领地收藏

public class Expedition {
	// 攻占国家列表的list.len
	static int Captur_Country_itemlen;
	// 攻占用返回和翻页签
	static byte CaptureChooseStage;
	// 攻占国家列表list.idx
	static int Capture_Country_Itemidx;
	// 攻占
	static int captureStatus;
	static String capture_CmdNm;
	static int capture_Labelidx;
	// 攻占主界面选择项(0为左面板的列表，1为右面板的指令)
	static int capture_Mainidx;
	static int capture_cityidx;
	static int capture_countryidx;
	static int capture_revengeridx;
	static byte cityfiefReqType;
	static String[] collect_fief_city;
	static short[] collect_fief_cityx;
	static String[] collect_fief_country;
	static long[] collect_fief_id;
	static String[] collect_fief_king;
	static byte[] collect_fief_kinglevel;
	static byte[] collect_fief_level;
	static String[] collect_fief_name;
	static byte[] collect_fief_state;
	// 列表区域位置
	static short[] contentTabPos;
	/** 攻占 - enemyCityInfo - 被选中的城池所属国家名称 */
	static String enemyCity_country;
	/** 攻占 - enemyCityInfo - 城池旗帜 */
	static String enemyCity_flag;
	/** 攻占 - enemyCityInfo - 对应的城池名称 */
	static String[] enemyCity_name;
	/** 攻占 - enemyCityInfo - 对应的城池规模 */
	static byte[] enemyCity_scale;
	/** 攻占 - enemyCountryList - 敌国名称 */
	static String[] enemyCountry_name;
	/** 攻占 - enemyFiefInfo - 对应的领地ID */
	static long[] enemyFief_ID;
	static byte[] enemyFief_level;
	static String[] enemyFief_name;
	static byte[] enemyFief_npc;
	/** 攻占 - enemyFiefInfo - 对应的领地所属领主等级 */
	static byte[] enemyFief_ownlevel;
	/** 攻占 - enemyFiefInfo - 对应的领地所属领主名称 */
	static String[] enemyFief_ownname;
	/** 攻占 - enemyFiefInfo - 对应的领地状态 */
	static byte[] enemyFief_status;
	/** 攻占 - enemyFiefInfo - 被选中的城池名称 */
	static String enemycurCity_name;
	/** 攻占 - enemyFiefInfo - 被选中的城池X坐标 */
	static short enemycurCity_x;
	/** 攻占 - enemyFiefInfo - 被选中的城池Y坐标 */
	static short enemycurCity_y;
	/** 攻占 - enemyFiefInfo - 被选中的城池所属国家名称 */
	static String enemycurCountry_name;
	// 翻页
	static int pageCur;
	static int pageMax;
	static String[] recent_city;
	static short[] recent_cityx;
	static short[] recent_cityy;
	static String[] recent_country;
	static String[] recent_fiefName;
	static byte[] recent_fiefState;
	static long[] recent_fiefid;
	static String[] recent_king;
	static byte[] recent_kingNpc;
	static byte[] recent_kinglevel;
	static byte[] recent_level;
	static byte[] revenger_level;
	/** 攻占 - revengerList - 仇人名称 */
	static String[] revenger_name;
	static byte[] revenger_status;
	/** 攻占 - revengerList - 仇人称号 */
	static String[] revenger_title;
	static String[] revengerfief_city;
	static short[] revengerfief_cityx;
	static short[] revengerfief_cityy;
	static String revengerfief_countryname;
	static String[] revengerfief_fiefname;
	static long[] revengerfief_id;
	static byte[] revengerfief_level;
	static byte[] revengerfief_scale;
	// 选择条目时记录的当前页码，返回上一层时使用
	static short temp_CapturePage;
	// 按钮宽度
	static int BW;

	static int runCaptureMainMenu() {
		int panel_sta = UtilAPI.runButtonSelect();
		int list_sta = 0;

		switch (panel_sta) {

		case 0: {// 主界面选择
			int currentLabelidx = capture_Labelidx;
			LablePanel.run("capture", 3);
			capture_Labelidx = LablePanel.getSelectIdx("capture");

			// This key jumps from the list to the command area and puts the focus on the last
			// command of the "capturefief" group.
			if (BaseInput.isSingleKeyPressed(262144)) {
				capture_Mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("capturefief", CommandList.getCmdNum("capturefief") - 1);
				BaseInput.clearState();
			}
			int selected_idx = CommandList.getSelectIdx("capturefief");
			resetCaptureMainMenuCmd(selected_idx);
			// Only from the first command does this key leave the command area and return to the
			// list.
			if (selected_idx == 0 && capture_Mainidx == 1) {
				if(BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) {
					//退出指令区，回到列表
					capture_Mainidx = 0;
					BaseInput.clearState();
					return -1;
				}
			}
			String cmd = CommandList.run("capturefief", capture_Mainidx == 1 ? 3 : 2);
			// CommandList.run returns the command name with a one-character suffix; "2" means the
			// command was confirmed, so the name is stored and list_sta makes the dispatch below
			// act on it.
			if (cmd.endsWith("2")) {
				capture_Mainidx = 1;
				// The suffix is stripped so capture_CmdNm matches the group command names, e.g.
				// "capturefief_up2" becomes "capturefief_up".
				capture_CmdNm = cmd.substring(0, cmd.length() - 1);
				list_sta = 1;
			} else if (cmd.endsWith("1")) {
				// A move into the command area is refused on a later page whose list is empty or
				// still loading (itemlen -1 or 0); the key state is cleared instead.
				if (pageCur > 1 && Captur_Country_itemlen <= 0) {
					BaseInput.clearState();
				} else {
					capture_Mainidx = 1;
					capture_CmdNm = cmd.substring(0, cmd.length() - 1);
				}
				return -1;
			} else {
				list_sta = 0;
			}

			// An unchanged tab means the list runs as usual; a changed tab reloads page 1 of the
			// stage that belongs to it (0, 3, 5 or 6).
			int newLabelidx = capture_Labelidx;
			if(currentLabelidx == newLabelidx) {
				int country_sta = runCapturePanelCountry();
				if (country_sta == 1) {
					capture_Mainidx = 1;
				} else if (country_sta == 0) {
					capture_Mainidx = 0;
				}
			} else if(newLabelidx == 0) {
				//攻城掠地
				setCaptureExport(0);
				initCaptureDataCountry(0, 1);
				initCapturePanelCountry();
			} else if(newLabelidx == 1) {
				//我的仇人
				setCaptureExport(0);
				initCaptureDataCountry(3, 1);
				initCapturePanelCountry();
			} else if(newLabelidx == 2) {
				//掠夺信息
				setCaptureExport(0);
				initCaptureDataCountry(5, 1);
				initCapturePanelCountry();
			} else if(newLabelidx == 3) {
				//领地收藏
				setCaptureExport(0);
				initCaptureDataCountry(6, 1);
				initCapturePanelCountry();
			}
		}
			break;

		case 2: // 按了右soft
			list_sta = 0;
			break;

		default:
		}

		// The dispatch runs when a command was confirmed or the right soft key was pressed; which
		// branch runs depends on whether the list or the command area has the focus.
		if (list_sta != 0 || panel_sta == 2) {
			switch(capture_Mainidx) {
			//左侧
			case 0:
				choosedCapturePanelCountry();
				break;
			//右侧
			case 1:
				// Paging works only on the first tab and only inside 1..pageMax, so up on page 1
				// and down on the last page do nothing.
				if (capture_CmdNm.equals("capturefief_up") == true && pageCur > 1) {
					if(capture_Labelidx == 0) {
						setCaptureExport(1);
						initCaptureDataCountry(CaptureChooseStage, pageCur - 1); // 数据初始化
					}
				} else if (capture_CmdNm.equals("capturefief_down") == true && pageCur < pageMax) {
					if(capture_Labelidx == 0) {
						setCaptureExport(1);
						initCaptureDataCountry(CaptureChooseStage, pageCur + 1); // 数据初始化
					}
				} else if (capture_CmdNm.equals("capturefief_return") == true) {
					if(capture_Labelidx == 0) {
						// 攻城掠地
						if(CaptureChooseStage == 0) {
							//选择国家中，返回主界面
							BaseInput.clearKeyEvent();
							LablePanel.destory("capture");
							// Returning 0 tells the caller to leave the capture screen; -1 keeps
							// it open.
							return 0;
						}else {
							// Going back waits until the current request has answered, because
							// itemlen stays -1 until then; the level above is reloaded on the page
							// saved when an item was chosen.
							if(Captur_Country_itemlen != -1){
								//依次返回上一层选择
								CaptureChooseStage = (byte) (CaptureChooseStage-1); 
								setCaptureExport(0);
								initCaptureDataCountry(CaptureChooseStage, temp_CapturePage); // 数据初始化
							}
						}
					}else if(capture_Labelidx == 1) {
						//我的仇人
						if(CaptureChooseStage == 3) {
							//选择仇人中，返回主界面
							LablePanel.destory("capture");
							return 0;
						}else {
							// On the enemy tab, returning from stage 4 leads to stage 3, which is
							// always loaded from page 1.
							CaptureChooseStage = (byte) (CaptureChooseStage-1); 
							if(CaptureChooseStage == 3) {
								setCaptureExport(0);
								initCaptureDataCountry(CaptureChooseStage, 1); // 数据初始化
							}
						}
						
					}else if(capture_Labelidx == 2) {
						//掠夺信息
						LablePanel.destory("capture");
						return 0;
					}else if(capture_Labelidx == 3) {
						//领地收藏
						LablePanel.destory("capture");
						return 0;
					}
				}
				break;
			}
		}
		return -1;
	}

	static void drawCaptureMainMenu() {
		drawComMenuBottom();
		LablePanel.draw("capture");
		CommandList.draw("capturefief", capture_Mainidx == 1, false);
		
		if(capture_Labelidx == 0) {
			int y = CommandList.getGroupCmdPosY("capturefief", "capturefief_up"); // Y坐标
			int leftX = CommandList.getGroupCmdPosX("capturefief", "capturefief_return");
			int rightX = CommandList.getGroupCmdPosX("capturefief", "capturefief_down");
			// The page counter "cur/max" is centred between the down and return commands, measured
			// from the right edge of the down button, with 30 pixels kept as margin.
			int x = rightX + (leftX - rightX - BW - 30) / 2 + BW; // X坐标
			int dis = 3;
			x += UtilAPI.drawNum(1, pageCur, -1, x, y + dis, true);
			x += UtilAPI.drawSign(11, 1, x, y + dis);
			UtilAPI.drawNum(1, pageMax, -1, x, y + dis, true);
		}
		drawCapturePanelCountry();
	}

	/**
	 * This rebuilds the "capturecountry" list with one row per entry; fief rows (stage 2) are 60
	 * high and others 55. If the count is -1 or 0, the list has no rows.
	 */
	static void initCapturePanelCountry() {
		short[] itemcontentTabPos = new short[4];

		itemcontentTabPos[0] = contentTabPos[0];
		itemcontentTabPos[1] = contentTabPos[1];
		itemcontentTabPos[2] = contentTabPos[2];
		itemcontentTabPos[3] = contentTabPos[3];
		int itemh = 55;
		if(CaptureChooseStage == 2) {
			itemh = 60;
		}
		ItemList.destroy("capturecountry");
		if (ItemList.newItemList("capturecountry", itemcontentTabPos) == 0) {
			for (int i = 0; i < Captur_Country_itemlen; i++) {
				ItemList.addItem("capturecountry", itemh); 
			}
		}
		ItemList.setFocus("capturecountry", 0);
		// The focus returns to the list only when the export flag is 0; paging sets it to 1, so
		// the command area stays focused.
		if(getCaptureExport() == 0) {
			capture_Mainidx = 0;
		}
	}

	/**
	 * This records the stage and sets itemlen to -1 as a loading marker until the reply fills the
	 * data. Stages 3 to 6 are not paged, so they are fixed at page 1 of 1.
	 */
	static void initCaptureDataCountry(int type, int index) {
		CaptureChooseStage = (byte) type;
		Captur_Country_itemlen = -1;
		if(CaptureChooseStage == 0) {
			// 攻占 - 请求敌国国家列表
			reqEnemyCountryList(index);
			setReqEnemyCountryListSTA(0);
		}else if(CaptureChooseStage == 1) {
			// 攻占 - 请求敌国城市列表
			reqEnemyCountryCityList(enemyCity_country, index);
		}else if(CaptureChooseStage == 2) {
			setFiefListExport(0);
			// 攻占 - 请求城池领地列表
			reqCityFiefList(enemycurCity_name, index);
			cityfiefReqType = 1;
		}else if(CaptureChooseStage == 3) {
			// 攻占 - 我的仇人列表
			pageCur = 1;
			pageMax = 1;
			reqEnemyList();
		}else if(CaptureChooseStage == 4) {
			// 攻占 - 仇人领地列表
			pageCur = 1;
			pageMax = 1;
			// Capture_Country_Itemidx must still hold the enemy chosen at stage 3, because it
			// selects the name that is sent.
			reqEnemyFiefList(0L, revenger_name[Capture_Country_Itemidx]);
		}else if(CaptureChooseStage == 5) {
			// 攻占 - 最近攻占信息列表
			pageCur = 1;
			pageMax = 1;
			reqLastAttFiefList();
		}else if(CaptureChooseStage == 6) {
			// 攻占 - 收藏领地列表
			pageCur = 1;
			pageMax = 1;
			reqGetFavoriteSpace();
			setFavoriteSpaceResultReturn(0);
		}
	}

	/**
	 * Returns 1 when the focus should go to the command area, 0 when it stays on the list, and 2
	 * when nothing changed.
	 */
	static int runCapturePanelCountry() {
		if (Captur_Country_itemlen == -1) {
			UtilAPI.showHourGlass();
		}

		if (Captur_Country_itemlen <= 0) {

			// An empty or loading list cannot hold the focus, so the focus moves to the command
			// area once.
			if (capture_Mainidx == 0) {
				// 列表为空时切到指令区
				capture_Mainidx = 1;
				return 1;		
			}
		} else {

			Capture_Country_Itemidx = ItemList.runItemList("capturecountry", 3);
			// runItemList encodes events in its return value: 10000+i means row i was confirmed,
			// and -100-i means leave the list at row i. For example, 10003 confirms row 3.
			if (Capture_Country_Itemidx >= 10000) {
				Capture_Country_Itemidx = Capture_Country_Itemidx - 10000;
				choosedCapturePanelCountry();
				BaseInput.clearState();
			} else if (Capture_Country_Itemidx <= -100) {
				Capture_Country_Itemidx = -Capture_Country_Itemidx - 100;
				capture_Mainidx = 0;
				BaseInput.clearState();
				return 0;
			} else if (Capture_Country_Itemidx == Captur_Country_itemlen && Captur_Country_itemlen > 0) {
				return 1;
			} else if (capture_Mainidx == 0 && Captur_Country_itemlen <= 0) {
				return 1;
			}else if (Capture_Country_Itemidx == -1) {
				Capture_Country_Itemidx = 0;
			}
		}
		return 2;
	}

	/**
	 * The current page is saved first so that going back can restore it. Stages 0, 1 and 3 move
	 * one level down; stages 2, 4 and 5 either show a tip when the fief status is 1 or 2, or open
	 * the fief view.
	 */
	static void choosedCapturePanelCountry() {
		temp_CapturePage = (short) pageCur;
		if(CaptureChooseStage == 0) {
			// 选中敌国，进入城市列表
			enemyCity_country = enemyCountry_name[Capture_Country_Itemidx];
			capture_countryidx = Capture_Country_Itemidx;
			setCaptureExport(0);
			initCaptureDataCountry(1, 1);
		}else if(CaptureChooseStage == 1) {
			// 选中城池，进入领地列表
			enemycurCity_name = enemyCity_name[Capture_Country_Itemidx];
			capture_cityidx = Capture_Country_Itemidx;
			setCaptureExport(0);
			initCaptureDataCountry(2, 1);
		}else if(CaptureChooseStage == 2) {
			// 领地列表
			if (enemyFief_status[Capture_Country_Itemidx] == 1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(640, "di_\u63d0\u793a\u5bf9\u65b9\u514d\u6218", (String[][]) null));
			} else if (enemyFief_status[Capture_Country_Itemidx] == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(641, "di_\u63d0\u793a\u5bf9\u65b9\u65b0\u624b", (String[][]) null));
			} else {
				captureStatus = 2;
				CityManager.initFief(enemycurCity_name, enemyCity_scale[capture_cityidx], enemycurCity_x, enemycurCity_y, enemycurCountry_name, enemyCity_flag, enemyFief_name[Capture_Country_Itemidx],enemyFief_ownname[Capture_Country_Itemidx],enemyFief_ownlevel[Capture_Country_Itemidx] ,enemyFief_npc[Capture_Country_Itemidx],enemyFief_ID[Capture_Country_Itemidx] ,enemyFief_level[Capture_Country_Itemidx],enemyFief_status[Capture_Country_Itemidx]);
			}
		}else if(CaptureChooseStage == 3) {
			// 仇人列表
			capture_revengeridx = Capture_Country_Itemidx;
			setCaptureExport(0);
			initCaptureDataCountry(4, 1);
		}else if(CaptureChooseStage == 4) {
			// 仇人领地列表
			if (revenger_status[capture_revengeridx] == 1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(640, "di_\u63d0\u793a\u5bf9\u65b9\u514d\u6218", (String[][]) null));
			} else if (revenger_status[capture_revengeridx] == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(641, "di_\u63d0\u793a\u5bf9\u65b9\u65b0\u624b", (String[][]) null));
			} else {
				captureStatus = 2;
				CityManager.initFief(revengerfief_city[Capture_Country_Itemidx], revengerfief_scale[Capture_Country_Itemidx], revengerfief_cityx[Capture_Country_Itemidx], revengerfief_cityy[Capture_Country_Itemidx],revengerfief_countryname, revenger_title[capture_revengeridx], revengerfief_fiefname[Capture_Country_Itemidx], revenger_name[capture_revengeridx], revenger_level[capture_revengeridx],(byte) 0,revengerfief_id[Capture_Country_Itemidx],revengerfief_level[Capture_Country_Itemidx],revenger_status[capture_revengeridx]);
			}
		}else if(CaptureChooseStage == 5) {
			// 最近攻占信息列表
			if (recent_fiefState[Capture_Country_Itemidx] == 1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(640, "di_\u63d0\u793a\u5bf9\u65b9\u514d\u6218", (String[][]) null));
			} else if (recent_fiefState[Capture_Country_Itemidx] == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(641, "di_\u63d0\u793a\u5bf9\u65b9\u65b0\u624b", (String[][]) null));
			} else {
				captureStatus = 2;
				CityManager.initFief(recent_city[Capture_Country_Itemidx], (byte) 0, recent_cityx[Capture_Country_Itemidx], recent_cityy[Capture_Country_Itemidx],recent_country[Capture_Country_Itemidx], SentenceExtraction.getSentenceByTitle(185, "di_\u672a\u77e5", (String[][]) null), recent_fiefName[Capture_Country_Itemidx],recent_king[Capture_Country_Itemidx],recent_kinglevel[Capture_Country_Itemidx] ,recent_kingNpc[Capture_Country_Itemidx],recent_fiefid[Capture_Country_Itemidx],recent_level[Capture_Country_Itemidx],recent_fiefState[Capture_Country_Itemidx]);
			}
		}else if(CaptureChooseStage == 6) {
			// 收藏领地列表
			if (collect_fief_state[Capture_Country_Itemidx] == 1) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(641, "di_\u63d0\u793a\u5bf9\u65b9\u65b0\u624b", (String[][]) null));
			} else if (collect_fief_state[Capture_Country_Itemidx] == 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(641, "di_\u63d0\u793a\u5bf9\u65b9\u65b0\u624b", (String[][]) null));
			} else {
				captureStatus = 2;
				// The state value is also given where the other stages give the NPC flag, and the
				// x coordinate is given twice.
				CityManager.initFief(collect_fief_city[Capture_Country_Itemidx], (byte) 0, collect_fief_cityx[Capture_Country_Itemidx], collect_fief_cityx[Capture_Country_Itemidx],collect_fief_country[Capture_Country_Itemidx], "\u672a\u77e5", collect_fief_name[Capture_Country_Itemidx],collect_fief_king[Capture_Country_Itemidx],collect_fief_kinglevel[Capture_Country_Itemidx] ,collect_fief_state[Capture_Country_Itemidx],collect_fief_id[Capture_Country_Itemidx],collect_fief_level[Capture_Country_Itemidx],collect_fief_state[Capture_Country_Itemidx]);
			}
		}
	}
}
