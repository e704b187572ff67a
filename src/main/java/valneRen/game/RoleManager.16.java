package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Depot;
import valneRen.data.Equip;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class RoleManager {
	
	static byte EquiementStatus;
	static int LabelId;
	static int BW;
	static int BH;
	static boolean isFirstUI;				//存储上一个UI是不是第一个UI，便于返回	
	static boolean isFirstUI1;
	static boolean canClick;
	
	private static boolean isOpenMulti;		//道具批量使用
	
	static byte treaStatus ;			//当前宝物界面的状态
	
	static byte trealist_mainidx;
	
	//查看UI
	static byte treasure_labelidx;							//标签标号
	static short[] treasure_IDS;									//物品列表IDS,用于记录大分类下的物品ID号
	

	static String Infopanel_Look;							//InfoPanel读取道具信息
	static String look_str;
	static int Look_MainIDx;				//查看界面当前选中的按钮

	static boolean afterOpen;
	static boolean isShow;
	static boolean isShowDrop;
	
	//效果介绍区域
	static short[] SecondContPos;					//滚动窗体的坐标
	static int [] button_LookReturn;					//返回按钮
	static int [] button_LookUse;					//使用按钮
	static int [] button_Throw;						// 丢弃按钮
	private static int[] button_openMulti ;	//批量
	
	//丢弃
	static int dropThingType;						//物品种类 0为道具，1为装备
	static long dropThingId;								//物品ID
	static int dropAmount;								//物品数量
	static long dropGeneralId;						//装备拥有者ID
	
	static final short[][] TreaseTabs;

	
	static int runlook() {
		boolean isCancel = false;
		int result = UtilAPI.runButtonSelect();
		// Result 0 means the shared button-select step passed input through; 2 is handled below as
		// a confirm, same as the key mapped to isCancel.
		if (result == 0) {
			if (!isShowDrop) {	//不显示掉落时
				InfoPanel.run(Infopanel_Look, 3);
			} else if (canClick && isShow) {		//显示掉落和可以使用
				// Focus value 4 means the info panel has focus. Once its scroll offset reaches the
				// limit at index 7 (or run returns 2) focus drops back to a button, here Use (1).
				if (InfoPanel.run(Infopanel_Look, Look_MainIDx == 4 ? 3 : 2) == 2
						|| (InfoPanel.getPosInfo(Infopanel_Look)[3] >= InfoPanel.getPosInfo(Infopanel_Look)[7] && Look_MainIDx == 4)) {
					Look_MainIDx = 1;
				}
				if (Look_MainIDx == 1
						&& (BaseInput.isSingleKeyPressed(1) || BaseInput
								.isSteadyKeyPressed(1))) {
					Look_MainIDx = 4;
					BaseInput.clearState();
				}
			} else {		//显示掉落不能使用时
				// Without a Use button, leaving the panel lands on Throw (2) instead of Use.
				if (InfoPanel.run(Infopanel_Look, Look_MainIDx == 4 ? 3 : 2) == 2
						|| (InfoPanel.getPosInfo(Infopanel_Look)[3] >= InfoPanel.getPosInfo(Infopanel_Look)[7] && Look_MainIDx == 4)) {
					Look_MainIDx = 2;
				}
				if (Look_MainIDx == 2 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
					Look_MainIDx = 4;
					BaseInput.clearState();
				}
				
			}
			
			// 返回按钮
			if (BaseInput.isPointerAction(1, button_LookReturn[0], button_LookReturn[1], button_LookReturn[2], button_LookReturn[3])
					|| BaseInput.isSingleKeyPressed(262144)) {
				Look_MainIDx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			// 丢弃按钮
			if (isShowDrop
					&& BaseInput.isPointerAction(1, button_Throw[0], button_Throw[1], button_Throw[2], button_Throw[3])) {
				Look_MainIDx = 2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			// 使用道具按钮
			if (canClick && isShow) {
				if (BaseInput.isPointerAction(1, button_LookUse[0], button_LookUse[1], button_LookUse[2], button_LookUse[3])
						|| BaseInput.isSingleKeyPressed(131072)) {
					Look_MainIDx = 1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}
				//批量处理
				if(isOpenMulti ){
					if (BaseInput.isPointerAction(1, button_openMulti[0], button_openMulti[1], button_openMulti[2], button_openMulti[3])) {
						Look_MainIDx = 3;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
						BaseUtil.println("点击批量使用");
					}
				}
			}

			// Key 1 cycles focus among the visible buttons: with Use shown 1→0→2→1, otherwise
			// Return and Throw swap. Any other value, such as 3 or 4, is left unchanged.
			if (BaseInput.isSingleKeyPressed(1)) {
				if (canClick && isShow) {
					if (Look_MainIDx == 1) {
						Look_MainIDx = 0;
					} else if (Look_MainIDx == 0) {
						Look_MainIDx = 2;
					} else if (Look_MainIDx == 2) {
						Look_MainIDx = 1;
					}
				} else {
					if (Look_MainIDx == 2) {
						Look_MainIDx = 0;
					} else if (Look_MainIDx == 0) {
						Look_MainIDx = 2;
					}
				}
				BaseInput.clearState();
			}
			// Key 2 moves focus back one step. When only Return and Throw are shown it can only go
			// from 2 to 0.
			if (BaseInput.isSingleKeyPressed(2)) {
				if (canClick && isShow) {
					if (Look_MainIDx == 1) {
						Look_MainIDx = 2;
					} else if (Look_MainIDx == 2) {
						Look_MainIDx = 0;
					}
				} else {
					if (Look_MainIDx == 2) {
						Look_MainIDx = 0;
					}
				}
				BaseInput.clearState();
			}
			
			if(BaseInput.isSingleKeyPressed(65536)) {
				isCancel = true;
				BaseInput.clearState();
			}
		}
		
		// Every action is decided here from the focused button, so pointer taps above only set
		// Look_MainIDx and the confirm does the work.
		if ((isCancel || result == 2)) {
			
			
			if (canClick && isShow) {
				// 返回键处理
				if (Look_MainIDx == 0) {
					if (isFirstUI) {
						return 0;
					} else {
						treaStatus = 0;
					}
				}
				// 使用键处理
				else if (Look_MainIDx == 1) {
					if (isFirstUI) {
						// Items are read from Depot directly when the look screen was opened from
						// the first UI, and from treasure_IDS (the filtered tab list) otherwise.
						// The index must come from the list matching that source.
						if (Depot.getIds()[ItemList
						                   .getSelectIdx("treasure")] == 31) {		//角色改名
							treaStatus = 11;
							initRoleChangeName();
						} else {
							setUseItemStatus(0);
							reqUseItem(Depot.getIds()[ItemList.getSelectIdx("treasure")], 1);
							
							if (LabelId == 1)
								UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1847, "di_提示使用道具", (String[][]) null));
							else {
								
								UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1848, "di_提示开启宝箱", (String[][]) null));						
								
							}
							// afterOpen keeps trealist_mainidx when initTreasureList rebuilds the
							// list after the request.
							afterOpen = true;
							
						}
					} else {
						if (treasure_IDS[ItemList.getSelectIdx("treasureList")] == 31) {
							treaStatus = 11;
							initRoleChangeName();
						} else {
							setUseItemStatus(0);
							reqUseItem(treasure_IDS[ItemList.getSelectIdx("treasureList")], 1);
							if (LabelId == 1)
								UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1847, "di_提示使用道具", (String[][]) null));
							else
								UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1848, "di_提示开启宝箱", (String[][]) null));
							afterOpen = true;
						}
						
					}
				}
				
				else if (Look_MainIDx == 2) {
					if (isShowDrop) {
						ItemList.getSelectIdx("treasure");
						int tmpDropAmount = 0;
						int tmpDropItemIds = 0;
						//idx 是物品列表的索引
						if (isFirstUI) {
							int idx = ItemList.getSelectIdx("treasure");
							tmpDropItemIds = Depot.getIds()[idx];
							tmpDropAmount = Depot.getAmounts()[idx];
						} else {
							int idx = ItemList.getSelectIdx("treasureList");
							tmpDropItemIds = treasure_IDS[idx];
							// Tab 0 is the full list, so it shares Depot's indices. Tab n reads
							// amounts from type n-1, so idx must index that filtered array.
							if (treasure_labelidx == 0)
								tmpDropAmount = Depot.getAmounts()[idx];
							else
								tmpDropAmount = Depot
								.getSelTypeItemAmounts(treasure_labelidx - 1)[idx];
						}
	
						treaStatus = 4;
						// Type 0 means an item, and -1 stands for no owner, which items do not
						// have.
						RoleManager.initThingDrop(0, tmpDropItemIds, tmpDropAmount, -1L);
					} else {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", (String[][]) null));
					}
				} else if(Look_MainIDx == 3) {		//批量使用
					if (isOpenMulti) {
						ItemList.getSelectIdx("treasure");
						int tmpDropAmount = 0;
						int tmpDropItemIds = 0;
						//idx 是物品列表的索引
						if (isFirstUI) {
							int idx = ItemList.getSelectIdx("treasure");
							tmpDropItemIds = Depot.getIds()[idx];
							tmpDropAmount = Depot.getAmounts()[idx];
						} else {
							int idx = ItemList.getSelectIdx("treasureList");
							tmpDropItemIds = treasure_IDS[idx];
							if (treasure_labelidx == 0)
								tmpDropAmount = Depot.getAmounts()[idx];
							else
								tmpDropAmount = Depot
								.getSelTypeItemAmounts(treasure_labelidx - 1)[idx];
						}
	
						treaStatus = 12;
						// The id is cut to short before being widened back to int, so ids above
						// 32767 would wrap.
						RoleManager.initOpenMulti((short)tmpDropItemIds, tmpDropAmount);
					} else {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", (String[][]) null));
					}
				}
			} 
			else {
				if (Look_MainIDx == 0) {
					if (isFirstUI) {			
						isShow = true;
						return 0;
					} else {
						isShow = true;
						treaStatus = 0;
					}
				} else if (Look_MainIDx == 2) {
					
					if (isShowDrop) {
						ItemList.getSelectIdx("treasure");
						int tmpDropAmount = 0;
						int tmpDropItemIds = 0;
						//idx 是物品列表的索引
						if (isFirstUI) {
							int idx = ItemList.getSelectIdx("treasure");
							tmpDropItemIds = Depot.getIds()[idx];
							tmpDropAmount = Depot.getAmounts()[idx];
						} else {
							int idx = ItemList.getSelectIdx("treasureList");
							tmpDropItemIds = treasure_IDS[idx];
							// Here tab 5 reads type 5, not 4 as in the branches above, so amounts
							// for that tab come from a different array here.
							if (treasure_labelidx == 0)
								tmpDropAmount = Depot.getAmounts()[idx];
							else if (treasure_labelidx == 5)
								tmpDropAmount = Depot
								.getSelTypeItemAmounts(5)[idx];
							else
								tmpDropAmount = Depot
								.getSelTypeItemAmounts(treasure_labelidx - 1)[idx];
						}

						treaStatus = 4;
						RoleManager.initThingDrop(0, tmpDropItemIds, tmpDropAmount, -1L);
					} else {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1849, "di_提示丢弃", (String[][]) null));
					}
				} 
			}
		}
		return -1;
			
	}

	static void drawlook() {
		int scrollX = UtilAPI.ComSecondUI_X + 5; // 滚动条位置的基准x
		// Box height and y split the second UI so that the text area takes three quarters of it,
		// less the button row, BH and padding. The remaining quarter sits above it.
		drawSmallSecondUI((short) 2545);
		int width = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2; // 道具效果介绍的宽度
		int height = UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9) - BH - 5 - 4; // 道具效果介绍的高度
		int x = UtilAPI.ComSecondUI_X + 5; // 道具效果介绍的x
		int y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2545, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2;
		UtilAPI.drawBox(5, x, y, width, height);
		UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1], 8, button_LookReturn[2], 2547, Look_MainIDx == 0);
		if (isShowDrop) {
			UtilAPI.drawButton(button_Throw[0], button_Throw[1], 8, button_Throw[2], 2865, Look_MainIDx == 2);
		}
		if (canClick && isShow) {

			UtilAPI.drawButton(button_LookUse[0], button_LookUse[1], 8, button_LookUse[2], (LabelId == 1 ? 2899 : 2566), Look_MainIDx == 1);
			
			if (isOpenMulti ) {
				UtilAPI.drawButton(button_openMulti[0], button_openMulti[1], 8, button_openMulti[2], 12036, Look_MainIDx == 3);
			}
		}
		// Index 5 is the panel's scroll offset. Text is drawn shifted up by it and clipped to the
		// box rows starting at y + 5.
		short offsetY = InfoPanel.getPosInfo(Infopanel_Look)[5];
		UtilAPI.drawStokeTextRect(look_str, x + 5, y + 5 - offsetY, x + 5, y + 5, width - 10, InfoPanel.getPosInfo(Infopanel_Look)[3], UIHandler.SysFontColor[0], 0);
		InfoPanel.drawScroll(Infopanel_Look, scrollX + BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 8 + 3, y + 3,
				InfoPanel.getPosInfo(Infopanel_Look)[3]);
		Share.drawShareBtn((BaseUtil.getScreenW() + UtilAPI.ComSecondUI_W) / 2 - BaseRes.getResWidth(10800, 0),
				y - BaseRes.getResHeight(10800, 0) - 5);
		
	}
	
	/**
	 * State is stored here and read later by runThingDrop when the confirm tip returns.
	 */
	static void initThingDrop(int thingType, long thingId, int amount, long generalId) {
		dropThingType = thingType;
		dropThingId = thingId;
		dropAmount = amount;
		dropGeneralId = generalId;		
		String words = "";
		if (thingType == 0) {
			words = SentenceExtraction.getSentenceByTitle(1824, "re_提示丢弃道具",
					new String[][]{{"数量", "" + amount}, {"道具", Item.getName((int)thingId)}});
		} else {
			words = SentenceExtraction.getSentenceByTitle(1825, "re_提示丢弃装备",
					new String[][]{{"装备", Equip.getName(thingId)}});
		}
		UtilAPI.initComBigTip(words, 0);
	}

	static int runThingDrop() {
		int result = UtilAPI.runComTip();
		// 0 is confirm and 1 is cancel. Items return to the treasure flow using isFirstUI, while
		// equipment uses isFirstUI1 and EquiementStatus.
		if (result == 0) {
			afterOpen = true;		
			reqThingDrop(dropThingType, dropThingId, dropAmount, dropGeneralId);
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1850, "di_提示物品丢弃", (String[][]) null));
			if (dropThingType == 0) {
				if (isFirstUI) {					//进入装备界面的窗口在第一个
					return 0; 				//退出
				} else {
					treaStatus = 0;
					// The list is rebuilt so it shows the amount after the drop.
					initTabTreasure();
				}
			} else {
				if (isFirstUI1) {
					return 0;
				} else {
					EquiementStatus = 0;
				}
			}
		} else if (result == 1) {
			if (dropThingType == 0) {
				if (isFirstUI) {					//进入装备界面的窗口在第一个
					return 0; 				//退出
				} else {
					treaStatus = 0;
				}
			} else {
				if (isFirstUI1) {
					return 0;
				} else {
					EquiementStatus = 0;
				}
			}
		}
		return -1;
	}

	static void drawThingDrop() {
		UtilAPI.drawComTip();
	}
	
	private static void initOpenMulti(int curOpenMultiItemId, int amount) {
		RoleManager.curOpenMultiItemId = curOpenMultiItemId;
		
		String effect = Item.getDec(curOpenMultiItemId) + Item.getEffectDec(curOpenMultiItemId);
		CountryManager.initAdjust((long)1, 
				amount, 
				SentenceExtraction.getSentenceByTitle(2609, "re_宝箱批量开启",new String[][]{{"道具名",Item.getName(curOpenMultiItemId)},{"使用效果",effect}}), 
				SentenceExtraction.getSentenceByTitle(860, "di_输入道具", (String[][]) null));
	}
	
	
	/**
	 * 
	 * @return 输入的数量；-100 为退出，-1 为无操作
	 */
	private static int runOpenMuti() {
		// -100 exits, any value of 0 or more is the amount entered, and other negatives mean
		// nothing happened this frame.
		long num = CountryManager.runAdjust();
		if (num == -100L) {
			return -100;
		} else if(num >= 0L){
			BaseUtil.println("数量：" + num);
			return (int) num;
		}
		return -1;
	}
	
	private static void drawOpenMuti() {
		CountryManager.drawAdjust();
	}
	
	private static int curOpenMultiItemId;
	static int flushTreaseState;

	static void setFlushTrease(int state) {
		flushTreaseState = state;
	}
	static int getFlushTrease() {
		return flushTreaseState;
	}
	
	
	public static void initTreasureList() {
		String[] cmdName = { "up", "page", "down", "return", "refresh" };
		int height = BaseRes.getResHeight(1876, 0);	//标签的高底
		SecondContPos = new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + height + 5),
				(short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - height - 10) };
		String[][] titles_table = null;

		SentenceExtraction.getSentenceByTitle(1395, "di_全部", titles_table);
		SentenceExtraction.getSentenceByTitle(1651, "di_宝物", titles_table);
		SentenceExtraction.getSentenceByTitle(1650, "di_加速", titles_table);
		SentenceExtraction.getSentenceByTitle(1649, "di_生产", titles_table);
		SentenceExtraction.getSentenceByTitle(660, "di_宝箱", titles_table);
		SentenceExtraction.getSentenceByTitle(1809, "di_标题任务", titles_table);
		
		// The selected tab is read before the panel is destroyed, so the rebuild keeps the same
		// tab. A -1 falls back to tab 0.
		int selectlabelIndex = LablePanel.getSelectIdx("treasureList");
		LablePanel.destory("treasureList");
		ItemList.destroy("treasureList");

		LablePanel.newLablePanel("treasureList", new short[] { (short) (UtilAPI.ComSecondUI_X), (short) (UtilAPI.ComSecondUI_CONTENT_Y), (short) (UtilAPI.ComSecondUI_W),
				(short) (UtilAPI.ComSecondUI_CONTENT_H) });
		// Exactly six tabs, matching the six titles loaded above. TreaseTabs must have at least
		// six entries.
		for (int i = 0; i < 6; ++i) {
			LablePanel.addTab("treasureList", TreaseTabs[i], null);
		}

		Command.destroy();
		CommandList.destroy("treasureList", false);
		Command.newCmd(cmdName[4], 8, 2574, 2574, "刷新", BW);
		Command.newCmd(cmdName[3], 8, 2547, 2547, "", BW);
		// The buttons are placed only when the group is newly created (0). Refresh goes in the
		// first of four BW slots and Return in the fourth.
		if (CommandList.newCmdGroup("treasureList") == 0) {
			int px = UtilAPI.ComSecondUI_X + 5;
			int py = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
			int deltax = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
			CommandList.addGroupCmd("treasureList", cmdName[4], px + 5, py);
			CommandList.addGroupCmd("treasureList", cmdName[3], px + (BW + deltax) * 3, py);
		}

		short[] listPanelPos = new short[4];
		listPanelPos[0] = SecondContPos[0];
		listPanelPos[1] = SecondContPos[1];
		listPanelPos[2] = SecondContPos[2];
		// The list stops above the command row: 5 + 10 padding plus the button height BH.
		listPanelPos[3] = (short) (SecondContPos[3] - 5-10 - BH);
		ItemList.newItemList("treasureList", listPanelPos);

		// -1 forces the first tab check to be treated as a change.
		treasure_labelidx = -1;
		if (!afterOpen)
			trealist_mainidx = 0;
		if (selectlabelIndex == -1) {
			LablePanel.setSelectIdx("treasureList", 0);
		} else {
			LablePanel.setSelectIdx("treasureList", selectlabelIndex);
		}
	}
}
