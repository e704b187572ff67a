package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Army;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

/**
 * Role panel drawing and input: building summaries per fief and the role status list, whose rows
 * are fixed titles followed by one row per timed effect.
 */
public class RoleManager
{
	static int CityList_Idx;
	static int ItemStateLength;
	static int TrendsList_Idx;
	static String[] effectDecs;
	static short[] effectIds;
	static int mainMenuIdx;
	static long[] stateIds;
	static boolean isEffectDisappear;
  //===========================================================================================================//
	/**用于保存城池ID*/
	static long[] Fief_IDs;
	static int selList;
	static int GAP_X; //icon与文字的距离
	static int studyQ;
	/**画建筑信息
	 * index为Fief_IDs中的下标
	 * x,y坐标，width,height 画框的宽和高
	 * buidType建筑模块类型*/
	public static void drawBuilding(int index,int x,int y,int width,int height,int buidType)
	{
		int baseX = x;
		boolean curIdx = false;//表示index 就是当前选中项
		/*判断index 是否选中项*/
		if(TrendsList_Idx == 0 && selList == index)
			curIdx = true;
		else 
			curIdx = false;
		int buildIdx = Fief.getIdx(Fief_IDs[index]);
		short buildicon =  UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(0,Fief.getLevel(buildIdx)), 0);
		short opts = 0;
		int buiHihgth = BaseRes.getResHeight(buildicon,opts);
		int iconWidth = BaseRes.getResWidth(buildicon, opts);
		int iconY = y + (height-buiHihgth)/2;
		
		BaseRes.drawPng(buildicon,baseX,iconY,opts);//画 小建筑
		
		int[] hurtSoldierNums = Fief.getHurtSoldierNums()[buildIdx];
		int[] soldierNums = Fief.getSoldierNums()[buildIdx];
		//收集状态为0的科技下标
		int[] techIdxs = new int[studyQ];
		int techCount = 0;
		for(int i=0;i<Fief.getTechs().length;i++)
		{
			if(Fief.getTechStatus(Fief.getTechs()[i]) == 0)
			{
				techIdxs[techCount] = i;
				techCount++;
			}
		}
		//查找本城池正在研究的科技
		byte techId = 0;
		boolean researching = false;
		// Walks exactly studyQ slots, not techCount; slots past techCount stay 0 and so read
		// Fief.getTechs()[0]. When no match is found, techId keeps the last tech checked, but
		// researching stays false, so techId is not shown.
		for(int i=0;i<studyQ;i++)
		{
			techId = Fief.getTechs()[techIdxs[i]];
			if(Fief.getTechTrainFiefID(techId) == Fief_IDs[index])
			{
				researching = true;
				break;
			}
		}
		
		int queueAmount;
		int queueMax;
		int hurtSum;
		if(buidType == 0)
		{
			queueAmount = Fief.getBuildingQueueAmount(index);
			queueMax = Fief.getBuildQueueMax(index);
			hurtSum = 0;
		}
		else if(buidType == 2)
		{
			queueAmount = Fief.getTrainNum(index);
			queueMax = Fief.getTrainMax(index);
			hurtSum = 0;
		}
		else if(buidType == 4)
		{
			queueAmount = Fief.getTechResearchingNum();
			queueMax = Fief.getTechResearchingMax();
			hurtSum = 0;
		}
		else if(buidType == 10)
		{
			for(int i=0;i<soldierNums.length;i++)
			{
				int soldierNum = soldierNums[i];
			}
			queueAmount = 0;
			queueMax = 0;
			hurtSum = 0;
		}
		else if(buidType == 12)
		{
			hurtSum = 0;
			for(int i=0;i<hurtSoldierNums.length;i++)
				hurtSum +=hurtSoldierNums[i];
			queueAmount = 0;
			queueMax = 0;
		}
		else
		{
			queueAmount = 0;
			queueMax = 0;
			hurtSum = 0;
		}
		// General data is reset before the counts below so getFiefGenerals reflects this fief.
		GeneralManage.initGeneralData((byte)0);
		int armysize =0;
		// armysize sums the soldiers of every general stationed in this fief (type 0); it is shown
		// only for buidType 10.
		for(int i=0;i<General.getFiefGenerals(Fief_IDs[index],0).length;i++)
		{
			armysize += Army.getSoldierNum(Army.getArmyId(General.getFiefGenerals(Fief_IDs[index],0)[i]));
		}
		int startx = baseX + 5;
		// Width left for text after the 5-pixel inset, the icon and GAP_X; it decides whether the
		// title fits on one line.
		int bgWidth = baseX + width - startx - iconWidth - GAP_X;
		
		{/*建筑 细节描述*/
			int titleH;
			int kx = startx + iconWidth;
			{/*建筑 标题*/
				String title = String.format("%s(%s)", Fief.getName(buildIdx),
						SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7",""+Fief.getLevel(buildIdx)}}));
				int titleLen = BasePaint.getStringWidth(title);
				int collegeBuildIdx = Fief.getBuildIdx(Fief.getCollege(Fief.getIdx(Fief_IDs[index])));
				if(bgWidth>=titleLen)//title 画在同一行
				{
					if(buidType ==10)
					{
						// buidType 10 prints three text lines (title plus two), so the block is
						// centred on three font heights instead of the icon.
						int ky = y+(height - BasePaint.getFontHeight()*3)/2;
						UtilAPI.drawString( Fief.getName(buildIdx), kx, ky, 0, curIdx?8321219:UIHandler.SysFontColor[2]);
						UtilAPI.drawString( String.format("(%s)", SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7",""+Fief.getLevel(buildIdx)}})), kx + BasePaint.getStringWidth(Fief.getName(buildIdx)), y+(height - BasePaint.getFontHeight()*3)/2, 0, curIdx?16383799:UIHandler.SysFontColor[2]);
					}
					else
					{UtilAPI.drawString( Fief.getName(buildIdx), kx, iconY, 0, curIdx?8321219:UIHandler.SysFontColor[2]);
					UtilAPI.drawString( String.format("(%s)", SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7",""+Fief.getLevel(buildIdx)}})), kx + BasePaint.getStringWidth(Fief.getName(buildIdx)), iconY, 0, curIdx?16383799:UIHandler.SysFontColor[2]);
					}
					
					titleH = BasePaint.getFontHeight();
				}
				else if(bgWidth < titleLen)
				{
					
					UtilAPI.drawString(  Fief.getName(buildIdx), kx, iconY, 0, curIdx?8321219:UIHandler.SysFontColor[2]);
					UtilAPI.drawString( String.format("(%s)", SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7", new String[][]{{"\u7b49\u7ea7",""+Fief.getLevel(buildIdx)}})), kx + BasePaint.getStringWidth(Fief.getName(buildIdx)), iconY, 0, curIdx?16383799:UIHandler.SysFontColor[2]);
					titleH = BasePaint.getFontHeight();
				}
				else
				{
					titleH = 0;
					iconY = 0;
				}
				
			}/*建筑 标题*/
		{/*建筑 描述*/
				String s ;
				int ky;
				int fontColor = 0x339999;
				if(buidType == 10)//将领队列
				{
					// Second and third lines stack one font height apart under the title.
					ky = y+(height - BasePaint.getFontHeight()*3)/2 + titleH;
					s = SentenceExtraction.getSentenceByTitle(1300, "di_\u5c06\u9886\u5e26\u5175", null) +":";
					UtilAPI.drawString(s, kx, ky , 0, curIdx?fontColor:UIHandler.SysFontColor[2]);
					UtilAPI.drawString(""+armysize, kx+BasePaint.getStringWidth(s), ky, 0, curIdx?UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
					s = SentenceExtraction.getSentenceByTitle(1800, "di_\u6807\u9898\u9884\u5907\u5175", null) +": " ;
					UtilAPI.drawString(s, kx, ky+BasePaint.getFontHeight(), 0, curIdx ?fontColor:UIHandler.SysFontColor[2]);
					UtilAPI.drawString(""+Fief.getSoldierAmount(buildIdx), kx+BasePaint.getStringWidth(s), ky+BasePaint.getFontHeight(), 0, curIdx ?UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
				}
				else if(buidType == 12)
				{
					s = SentenceExtraction.getSentenceByTitle(945, "di_\u4f24\u5175", null) +":";//伤兵
					ky = iconY + titleH;
					UtilAPI.drawString(s, kx, ky, 0, curIdx ? fontColor:UIHandler.SysFontColor[2]);//伤兵
					UtilAPI.drawString(""+hurtSum, kx+BasePaint.getStringWidth(s), ky, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
				}
				else if(buidType == 4)//科技院
				{
					long college = Fief.getCollege(Fief.getIdx(Fief_IDs[index]));
					// College id -1 means the fief has no college; that message takes priority
					// over research or upgrade status.
					if(college == -1)
					{
						s=SentenceExtraction.getSentenceByTitle(1801, "di_\u6807\u9898\u65e0\u4e66\u9662", null);
						UtilAPI.drawString(s, kx, iconY+titleH, 0, curIdx ? fontColor:UIHandler.SysFontColor[2]);
					}
					else if(researching)
					{
						s = SentenceExtraction.getSentenceByTitle(1827, "re_\u63d0\u793a\u7814\u7a76\u79d1\u6280", new String[][]{{"\u79d1\u6280",Fief.getTechName(techId)},{"\u65f6\u95f4", UtilAPI.secondToClockType(Fief.getTechTrainRemainTime(techId))  }});//提示：正在研究：
						UtilAPI.drawString(s, kx, iconY+titleH, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
					}
					else if(Fief.getBuildStatus( Fief.getIdx(Fief_IDs[index]) ,collegeBuildIdx) == 2)//书院正在升级
					{
						s = SentenceExtraction.getSentenceByTitle(1802, "di_\u6807\u9898\u4e66\u9662\u6b63\u5728\u5347\u7ea7\u4e2d", null);
						UtilAPI.drawString(s, kx, iconY+titleH, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
					}
					else
					{
						s = SentenceExtraction.getSentenceByTitle(1803, "di_\u6807\u9898\u65e0\u7814\u7a76\u961f\u5217", null);
						UtilAPI.drawString(s , kx, iconY+titleH, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
					}
				}
				else if(buidType == 6)//大厅
				{
					s = SentenceExtraction.getSentenceByTitle(710, "di_\u5c06\u9886", null)+": ";
					ky = iconY + titleH;
					UtilAPI.drawString(s, kx, ky, 0, curIdx ? fontColor : UIHandler.SysFontColor[2]);
					UtilAPI.drawString(""+General.getFiefGenerals(Fief_IDs[index],0).length, kx+BasePaint.getStringWidth(s), ky, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
				}
				else if(buidType == 8)//俘虏
				{
					s = SentenceExtraction.getSentenceByTitle(1982, "di_\u6807\u9898\u4fd8\u864f", null)+":";//俘虏
					ky = iconY + titleH;
					// The label colour here follows CityList_Idx rather than curIdx, unlike the
					// other rows.
					UtilAPI.drawString(s, kx, ky, 0, CityList_Idx==0 ? fontColor : UIHandler.SysFontColor[2]);
					// Type 1 generals of the fief are counted as prisoners.
					UtilAPI.drawString(""+General.getFiefGenerals(Fief_IDs[index],1).length, kx+BasePaint.getStringWidth(s), ky, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
				}
				else if(buidType ==0)//建造队列
				{
					s = SentenceExtraction.getSentenceByTitle(712, "di_\u5efa\u7b51\u961f\u5217", null)+":";
					ky = iconY + titleH;
					UtilAPI.drawString(s, kx,ky, 0,  curIdx ?  fontColor:UIHandler.SysFontColor[2]); 
					UtilAPI.drawString(queueAmount+"/"+queueMax, kx+BasePaint.getStringWidth(s), ky, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
				}
				else
				{
					s = SentenceExtraction.getSentenceByTitle(1804, "di_\u6807\u9898\u5f81\u5175\u961f\u5217", null)+":";
					ky = iconY + titleH;
					UtilAPI.drawString(s, kx,ky, 0,  curIdx ?  fontColor:UIHandler.SysFontColor[2]); 
					
					UtilAPI.drawString(queueAmount+"/"+queueMax, kx+BasePaint.getStringWidth(s), ky, 0, curIdx ? UIHandler.SysFontColor[0]:UIHandler.SysFontColor[2]);
				}
			}
		}
	}/*画建筑 细节描述*/
	static String[] SpeStateTitle;
	static byte stateStatus;
	/**
	 * Requests the status list from the server only on first entry; stateIsReq marks the request
	 * so the empty list reads as pending.
	 */
	public static void initTabState()
	{
		if(stateIds == null)
		{
			reqRoleStatusList();
			stateIsReq = true;
		}
		flushStateList();
	}
	static boolean stateIsReq;
	static int FontH;
	static int RoleStateSel;
	static int panel;
	/**
	 * Returns 0 when the list is empty on the main menu, 2 when the selection moves past the last
	 * row, and -1 otherwise. Codes of 10000 and above confirm a row, and -100 and below leave the
	 * list.
	 */
	public static int runTabState()
	{
		if(isEffectDisappear())
			flushStateList();
		int select = ItemList.runItemList("roleStatusList",3);
		if(ItemList.getItemNum("roleStatusList")<=0&&mainMenuIdx ==0)
		{
			return 0;
		}
		if(select >=10000)
		{
			choosedTabState();
		}
		else if(select <=-100)
		{
			mainMenuIdx = 0;
			BaseInput.clearState();
		}
		else if(select == ItemList.getItemNum("roleStatusList"))
		{
			if(mainMenuIdx == 0)
			return 2;
		}
		return -1;
	}
	public static void choosedTabState()
	{
		int select = RoleStateSel = ItemList.getSelectIdx("roleStatusList");
		initState();
		stateStatus = 0;

		// Rows below ItemStateLength - stateIds.length are the fixed special-state entries; the
		// rest map one-to-one onto stateIds. With ItemStateLength 5 and 3 stateIds, rows 0 and 1
		// are special, and row 3 maps to stateIds[1].
		if(select<ItemStateLength - stateIds.length)
		{
			initStatePop(3);
		}
		else
		{
			int beforeLen = ItemStateLength - stateIds.length;
			int selidx = select - beforeLen;
			// Only a positive state id opens popup type 1; zero or negative ids open type 0.
			if(stateIds[selidx]>0)
			{
				if(stateIds[selidx] == 21)
					initStatePop(1);
				else
				{
					initStatePop(1);
				}
				
			}
			else
			{
				initStatePop(0);
			}
		}
	}
	public static void drawTabState()
	{
		// stateIsReq is recomputed every frame, so the pending text turns into the empty text once
		// stateIds arrives.
		if(stateIds == null)
		{
			stateIsReq = true;
		}
		else
		{
			stateIsReq = false;
		}
		int len = ItemStateLength;

		short startX = ItemList.getPosInfo("roleStatusList")[0];
		short startY = ItemList.getPosInfo("roleStatusList")[1];
		short list_width = ItemList.getPosInfo("roleStatusList")[2];
		short listH = ItemList.getPosInfo("roleStatusList")[3];
		if(ItemList.getItemNum("roleStatusList")<=0)
		{
			UtilAPI.drawBox(5,startX, startY, list_width, listH);
			String s;
			if(stateIsReq)
				s = SentenceExtraction.getSentenceByTitle(219, "di_\u8bf7\u6c42\u4e2d", null);//请求中
			else
				s = SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", null);//列表空
			UtilAPI.drawStokeText(s, startX+5, startY+10, 8321219, 0, 0);
		}
		else
		{
			ItemList.drawScroll("roleStatusList",startX+list_width+5, startY, listH);
			// Base row height is one font line plus 6 pixels of padding; it is reset for each row
			// because active effect rows enlarge it.
			panel = FontH + 6;
			short posY = ItemList.getPosInfo("roleStatusList")[4];
			{
				int[] clip = BasePaint.getClip();
				BasePaint.setClip(startX,startY-3,list_width,listH);
				for(int i = 0;i<ItemList.getItemNum("roleStatusList");i++)
				{
					panel = FontH + 6;
					int itemPos =ItemList.getItemPos("roleStatusList",i);
					boolean selected = mainMenuIdx == 0 && ItemList.getSelectIdx("roleStatusList") == i;
					// Draws only rows that overlap the visible window after scrolling by posY; the
					// clip trims partial rows.
					if(itemPos + panel + panel - posY>0&& itemPos - posY <= listH)
					{
						boolean enabled = false;
						enabled = ItemList.getSelectIdx("roleStatusList") == i && mainMenuIdx == 0;
						int start = itemPos+startY-posY;

						if(i<len-stateIds.length)
						{
							UtilAPI.drawBox(5,startX, start, list_width, panel + 6);
							int headY =start + (panel + 6-BasePaint.getFontHeight())/2;
							
							UtilAPI.drawString(""+(i+1)+"、"+SpeStateTitle[i], startX + 5, headY, 0, selected ?8321219 : UIHandler.SysFontColor[2]);
							if(enabled)
							{
								UtilAPI.drawBox(3,startX - 2, start - 3 , list_width + 4 , panel + 6 + 6);
							}
							
						}
						else
						{
							int selidx = i-(len-stateIds.length);
							// num is the 1-based label continuing after the special-state titles,
							// which equals i + 1.
							int num = len-stateIds.length+selidx+1;

							// An effect with time left takes two lines, the description and the
							// remaining time; the timer value is in milliseconds, so it is divided
							// by 1000 before formatting.
							if(getEffectRemainTime(effectIds[selidx])>0)
							{
								// panel grows in place here, so later height math in this row uses
								// the two-line size.
								UtilAPI.drawBox(5,startX, start, list_width, (panel+=FontH + 6) + 12);
								
								String str = SentenceExtraction.getSentenceByTitle(1805, "di_\u6807\u9898\u5269\u4f59\u65f6\u95f4", null) +"："+UtilAPI.secondToClockType(getEffectRemainTime(effectIds[selidx])/1000);
								int textX = BasePaint.getStringWidth(selidx+"、") + startX + 5;
								int textY = (panel + 12 - BasePaint.getFontHeight()*2)/2 + start + BasePaint.getFontHeight();
								UtilAPI.drawString(str, textX, textY, 0, selected ?UIHandler.SysFontColor[0] : UIHandler.SysFontColor[2]);
								
								//效果描述过长时滚动显示
								int headY = start + (panel + 12 - BasePaint.getFontHeight()*2)/2;
								// Text that is selected and too wide scrolls; otherwise it is
								// drawn clipped to one line.
								if(selected && BasePaint.getStringWidth(num+"、"+effectDecs[selidx]) >= (list_width - 10))
								{
									RollField.draw(num+"、",num+"、"+effectDecs[selidx], startX + 5,headY, list_width-10, BasePaint.getStringWidth(num+"、"+effectDecs[selidx]+"(未开启)")>(list_width-10), selected ?8321219 : UIHandler.SysFontColor[2]);
								}
								else
									UtilAPI.drawStringInLine(num+"、"+effectDecs[selidx], startX + 5, headY, list_width - 5, selected ?8321219 : UIHandler.SysFontColor[2]);
							}
							else
							{
								UtilAPI.drawBox(5,startX, start, list_width, panel + 6);
								String ITEM_StatusStr = num+"、"+effectDecs[selidx]+"("+ SentenceExtraction.getSentenceByTitle(1924, "di_\u6807\u9898\u672a\u5f00\u542f", null)+")";
								int headY = start + (panel + 6 - BasePaint.getFontHeight())/2;
								if(selected && BasePaint.getStringWidth(ITEM_StatusStr) >= (list_width - 10))
								{
									RollField.draw(num+"、",ITEM_StatusStr, startX + 5,headY , list_width-10, BasePaint.getStringWidth(ITEM_StatusStr)>(list_width-10),selected ?8321219 : UIHandler.SysFontColor[2]);
								}
								else
								{
									UtilAPI.drawStringInLine(ITEM_StatusStr, startX + 5, headY, list_width - 5, selected ?8321219 : UIHandler.SysFontColor[2]);
								}
							}
							if(enabled)
							{
								if(getEffectRemainTime(effectIds[selidx])>0)
									UtilAPI.drawBox(3,startX - 2, start - 3 , list_width + 4 , FontH*2 + 18 + 6);
								else
									UtilAPI.drawBox(3,startX - 2, start - 3, list_width + 4, panel + 6 + 6);
							}
							
						}
					}
				}
				// Restores the caller's clip so later drawing is not confined to the list area.
				BasePaint.setClip(clip[0],clip[1],clip[2], clip[3]);
			}
		}
		
	}
}
