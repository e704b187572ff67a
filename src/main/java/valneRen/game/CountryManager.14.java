package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.game.comUI.RollField;

public class CountryManager {
	static int BOX_W = UtilAPI.ComSecondUI_W - 10;// 批发的尺寸
	static int BOX_H;
	static int BOX1_H;
	static short[] armyBtn;// 军情
	static short[] eventBtn;// 大事记
	static byte tabTrend_mainidx;
	static int mainMenuIdx;
	
	static short[] upbtn;
	static short[] pagebtn;
	static short[] downbtn;
	static short[] contentTabPos;// 内容区
	static int mainTabPanel;// 消息多文本绘制时用
	static int FontH;
	static int BH = UtilAPI.getButtonHeight(8);// 按钮高
	static int BW;// 通用按钮宽
	
	static short[][]  pages_News;// [0]军情、[1]大事记，各为{总页数, 当前页}
	
	static String[] eventContents;
	static long[] eventTime;
	static long[] militaryId;
	static String[] militaryTiles;
	
	static byte trendlabel_idx;// 当前切到哪个标签 同于与记录部队情报的跳转
	static boolean isReqTrendArmy;
	static boolean isReqTrendEvent;
	
	public static int runTabTrends()// 军情大事记
	{
		int result=-1;
		byte k=trendlabel_idx;
		final int sel=UtilAPI.runButtonSelect();
		// 切标签
		if(BaseInput.isPointerAction(1,armyBtn[0], armyBtn[1], armyBtn[2], armyBtn[3]))
		{
			trendlabel_idx=0;
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1,eventBtn[0], eventBtn[1], eventBtn[2],  eventBtn[3]))
		{
			trendlabel_idx=1;
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1,upbtn[0], upbtn[1], upbtn[2],  upbtn[3]))
		{
			tabTrend_mainidx=1;
			mainMenuIdx=1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1,pagebtn[0], pagebtn[1], pagebtn[2],  pagebtn[3]))
		{
			tabTrend_mainidx=2;
			mainMenuIdx=1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		else if(BaseInput.isPointerAction(1,downbtn[0], downbtn[1], downbtn[2],  downbtn[3]))
		{
			tabTrend_mainidx=3;
			mainMenuIdx=1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		else
		{
			if(BaseInput.isSingleKeyPressed(8))
			{
				// Right on the last tab, or left on the first, passes control to the neighbouring
				// panel tab ("country" index 3 or 1) rather than wrapping.
				if(trendlabel_idx==1)
				{
					LablePanel.setSelectIdx("country", 3);
					BaseInput.clearState();
				}
				else trendlabel_idx++;
			}
			else if(BaseInput.isSingleKeyPressed(4))
			{
				if(trendlabel_idx==0)
				{
					LablePanel.setSelectIdx("country", 1);
					BaseInput.clearState();
				}
				else trendlabel_idx--;
			}
			if(tabTrend_mainidx!=0)
			{
				if(BaseInput.isSingleKeyPressed(1))
				{
					tabTrend_mainidx--;
					// With an empty list, moving up from the page buttons to the list row would
					// leave nothing to select, so the method returns 0 instead.
					if(ItemList.getItemNum("trends")==0&&tabTrend_mainidx==0)return 0;
					BaseInput.clearState();
				}
				else if(BaseInput.isSingleKeyPressed(2))
				{
					// Down from the last page button (index 3) leaves this panel and returns 2 to
					// the caller.
					if(tabTrend_mainidx>=3)return 2;
					tabTrend_mainidx++;
					BaseInput.clearState();
				}
				else if(BaseInput.isSingleKeyPressed(65536))
				{
					choosedTabTrends();
					BaseInput.clearState();
				}			
			}
			
			int item=ItemList.runItemList("trends", mainMenuIdx==1?3:2);		
			// 刷新上下 按中间
			if(ItemList.getItemNum("trends")==0&&tabTrend_mainidx==0)
			{
				tabTrend_mainidx=1;
			}
			else if(item>=10000)
			{
				choosedTabTrends();					
			}
			else if(item<=-100)
			{
				mainMenuIdx=1;	
				tabTrend_mainidx=0;
			}	
			else if(item==ItemList.getItemNum("trends")&&mainMenuIdx==1&&sel !=0)
			{
				tabTrend_mainidx=1;
			}
			else if(item==-1)
			{
				return 0;
			}
		}
		// 状态
		if(trendlabel_idx!=k||trendlabel_idx==-1)
		{
			toFlushTrendList();
		}
		// 翻页
		String re=BaseInput.getText("CountryTrepage");
		// Page jump applies only when the typed text is a number, differs from the current page,
		// lies in 1..total pages, and no request is pending for the active tab; otherwise the text
		// is left as is and ignored.
		if(!re.equals("")&&BaseUtil.isDigital(re)&&pages_News!=null)
		{
			if(pages_News[trendlabel_idx]!=null&&
					!(re.equals(""+pages_News[trendlabel_idx][1]))&&
					(trendlabel_idx==0?!isReqTrendArmy:!isReqTrendEvent))// 都是非请求页
			{
				int p=BaseUtil.intValue(re);
				if(p>=1&&p<=pages_News[trendlabel_idx][0])
				{
					ItemList.delAllItem("trends");
					reqCountryNews(trendlabel_idx,p);
					// Setting the pending flag blocks further paging and shows the hourglass until
					// the reply arrives; the list was emptied just before, so the empty-list
					// message reads as "requesting".
					if(trendlabel_idx==0)isReqTrendArmy=true;
					else if(trendlabel_idx==1)isReqTrendEvent=true;
					BaseInput.clearText("CountryTrepage");
				}
			}
		}
		
		if((trendlabel_idx==0&&isReqTrendArmy)||(trendlabel_idx==1&&isReqTrendEvent))
			UtilAPI.showHourGlass();
		return result;
	}
	public static void toFlushTrendList()
	{
		// -1 is treated as the army tab and reset to 0, so an unset index still leads to a valid
		// tab.
		if(trendlabel_idx==0||trendlabel_idx==-1)// 军情
		{
			trendlabel_idx=0;
			// The first visit to a tab asks the server for page 1; later visits rebuild rows from
			// the cached arrays without a request.
			if(!isReqTrendArmy)// 没请求过
			{
				isReqTrendArmy=true;
				ItemList.delAllItem("trends");
				reqCountryNews(0,1);
			}
			else initTabTrendsArmy();
		}
		else if(trendlabel_idx==1)// 大事件
		{
			if(!isReqTrendEvent)// 没请求过
			{
				isReqTrendEvent=true;
				ItemList.delAllItem("trends");
				reqCountryNews(1,1);
			}
			else initTabTrendsEvent();
		}		
	}
	public static void choosedTabTrends()
	{
		if(trendlabel_idx==0)// 军情
		{
			if(tabTrend_mainidx==0)
			{
				// 向联网请求军情详细信息
				reqCountryMilitary(militaryId[ItemList.getSelectIdx("trends")],"",1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(460, "di_联网请求军情", (String[][]) null));
			}
			else if(tabTrend_mainidx==1)// 上一页
			{
				// Previous and next are refused at the page bounds and while a request is pending,
				// so repeated presses cannot send duplicate requests.
				if(pages_News[0][1]>1&&!isReqTrendArmy)// 不是第一页
				{
					isReqTrendArmy=true;
					reqCountryNews(trendlabel_idx,pages_News[0][1]-1);
					ItemList.delAllItem("trends");
				}
			}
			else if(tabTrend_mainidx==2)// 翻页
			{
				// Opens page-number input prefilled with the current page; the entered value is
				// handled later in runTabTrends.
				BaseInput.showText("CountryTrepage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", (String[][]) null), pages_News[trendlabel_idx][1]+"", 0, 1, 5, 1, false);
			}
			else if(tabTrend_mainidx==3)// 下一页
			{
				if(pages_News[0][1]<pages_News[0][0]&&!isReqTrendArmy)// 不是最后一页
				{
					isReqTrendArmy=true;
					reqCountryNews(trendlabel_idx,pages_News[0][1]+1);
					ItemList.delAllItem("trends");
				}
			}
		}
		else if(trendlabel_idx==1)// 大事记
		{
			if(tabTrend_mainidx==1)// 上一页
			{
				if(pages_News[1][1]>1&&!isReqTrendEvent)// 不是第一页
				{
					isReqTrendEvent=true;
					reqCountryNews(trendlabel_idx,pages_News[1][1]-1);
					ItemList.delAllItem("trends");
				}
			}
			else if(tabTrend_mainidx==2)// 翻页
			{
				BaseInput.showText("CountryTrepage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", (String[][]) null), pages_News[trendlabel_idx][1]+"", 0, 1, 5, 1, false);
			}
			else if(tabTrend_mainidx==3)// 下一页
			{
				if(pages_News[1][1]<pages_News[1][0]&&!isReqTrendEvent)// 不是最后一页
				{
					isReqTrendEvent=true;
					reqCountryNews(trendlabel_idx,pages_News[1][1]+1);
					ItemList.delAllItem("trends");
				}
			}
		}
		
	}

	public static void drawTabTrends() {
		
		int tab_h=UtilAPI.getButtonHeight(10+2);
		int x=contentTabPos[0];
		int y=contentTabPos[1]+tab_h;
		if(ItemList.getItemNum("trends")<=0)
		{
			UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3]-tab_h);
			String msg=((trendlabel_idx==0&&isReqTrendArmy)||(trendlabel_idx==1&&isReqTrendEvent))?
					SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null):SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][]) null);
			UtilAPI.drawStokeText(msg, x+5, y+10, 0x7EF8C3, 0, 0);
		}
		else
		{
			ItemList.drawScroll("trends", contentTabPos[0] + contentTabPos[2] - 5, y, contentTabPos[3]-tab_h);				
			int[] clip=BasePaint.getClip();
			BasePaint.setClip(contentTabPos[0], y-3, contentTabPos[2], contentTabPos[3]-tab_h);
			short[] rect=ItemList.getPosInfo("trends");
			int oy=rect[4];// 滚动偏移
			for(int i=0;i<ItemList.getItemNum("trends");i++)
			{
				int pos=ItemList.getItemPos("trends", i);
				int ey=y+pos;
				// Draws only rows that overlap the visible area after subtracting the scroll
				// offset oy.
				if(mainTabPanel+pos-oy>0&&pos-oy <= contentTabPos[3] - tab_h)// 显示区域
				{
					boolean focus=mainMenuIdx==1&&tabTrend_mainidx==0&&ItemList.getSelectIdx("trends")==i;
					UtilAPI.drawBox(5, x, ey-oy, contentTabPos[2]-10,FontH*2+6);
					// A row partly scrolled above the top is clipped at the content top y, and its
					// height h is cut so it does not go past the bottom edge.
					int miY=ey-oy<y?y:ey-oy;// 非滚动框区域显示
					int h=mainTabPanel;
					int cy=miY+h;
					// Example: if the bottom edge is 200 and cy is 230, h is reduced by 30.
					if(cy>y+contentTabPos[3]-tab_h)h-=cy-(y+contentTabPos[3]-tab_h);
					if(trendlabel_idx==0)
					{
						BasePaint.setColor(0x7EF8C3);//部队动态颜色
						BasePaint.drawStringRect(militaryTiles[i], x+5, ey-oy+3, x, miY, contentTabPos[2]-20,h);
						
					}
					else
					{
						UtilAPI.drawString(UtilAPI.getDataString(eventTime[i]), x+5, ey-oy+3, 0, 0x7EF8C3);						
						//左右移动
						RollField.draw("eventcontent"+i,eventContents[i], x+5,  ey-oy+3+FontH, contentTabPos[2]-20, BasePaint.getStringWidth(eventContents[i])>contentTabPos[2]-20, 0x5FD6D6);
					}
					if(focus)// 选中
					{
						UtilAPI.drawBox(3, x - 2, ey-oy-3, contentTabPos[2]-6, 6+FontH*2+6);
					}
				}
			}
			// Restores the clip saved before the list so later drawing is not cut off.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

		}
		UtilAPI.drawButton(armyBtn[0], armyBtn[1], 12, armyBtn[2], trendlabel_idx==0?2399:2393, trendlabel_idx==0);
		UtilAPI.drawButton(eventBtn[0], eventBtn[1], 12, eventBtn[2], trendlabel_idx==1?2400:2394, trendlabel_idx==1);
		UtilAPI.drawButton(upbtn[0], upbtn[1], 8, upbtn[2], 2612, tabTrend_mainidx==1&&mainMenuIdx==1);
		// The page label shows "current/total" from pages_News and is skipped until page data
		// exists and a tab is chosen.
		if(pages_News!=null&&trendlabel_idx!=-1)UtilAPI.drawButton(pagebtn[0], pagebtn[1], 8, pagebtn[2], pages_News[trendlabel_idx][1]+"/"+pages_News[trendlabel_idx][0], tabTrend_mainidx==2&&mainMenuIdx==1);
		UtilAPI.drawButton(downbtn[0], downbtn[1], 8, downbtn[2], 2617, tabTrend_mainidx==3&&mainMenuIdx==1);
	}
	
	static void initTabTrendsArmy()
	{
		ItemList.delAllItem("trends");
		if(militaryTiles!=null)
		{
			for(int i=0;i<militaryTiles.length;i++)
			{
				// Every row has a fixed height of two text lines plus 6, matching the box drawn in
				// drawTabTrends.
				ItemList.addItem("trends", FontH*2+6);
			}
		}
		// Focus is reset to the first row each time the list is rebuilt.
		ItemList.setFocus("trends", 0);
	}
	static void initTabTrendsEvent()
	{
		ItemList.delAllItem("trends");
		if(eventContents!=null)
		{
			for(int i=0;i<eventContents.length;i++)
			{
				ItemList.addItem("trends", FontH*2+6);
			}
		}
		ItemList.setFocus("trends", 0);
	}

	/** 作战动态的状态 */
	public static byte trendstatus;
	/** 请求敌方动态 */
	public static boolean isReqTdEnemy;
	
/** 作战动态主界面 */
	public static int runTrends()
	{
		int result = -1;
		if (trendstatus == 0)// 敌方作战动态
		{
			if (runTrendsEnemy() == 0)return 0;
		}
		else if (trendstatus == 1)// 自己作战动态
		{
			if (runTrendsAtt() == 0)return 0;
		}
		if(isReqTdEnemy)UtilAPI.showHourGlass();
		return result;
	}
	public static void drawTreands() {	
		if (trendstatus == 0)drawTrendsEnemy();
		else if (trendstatus == 1)drawTrendsAtt();
	}
	
	/** 初始化作战动态主界面 */
	public static void initTrendsBatInfo(int trend_id)
	{
		// Only trend_id 2 opens the enemy view; any other value opens the own-trends view.
		if (trend_id == 2) 
		{
			initTrendsEnemy();
			trendstatus = 0;
		} else {
			initTrendsAtt();
			trendstatus = 1;
		}
	}
	//##############敌方动态###################
	/**敌方作战动态*/
	public static String[]  mili_corps;
	/**动态选择框状态*/
	public static byte treands_mainidx;
	public static void initTrendsEnemy()
	{
		/** 批发的尺寸 */
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// Example: with FontH 16, BOX_H is 42, and the list height is what remains after margins,
		// the button row, this box and one text line.
		BOX_H = FontH * 2 + 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - BH - BOX_H
				- FontH;
		String[] ids={"trendsEnemy_flush","trendsEnemy_up","trendsEnemy_page","trendsEnemy_down","trendsEnemy_return"};
		// 按钮
		CommandList.destroy("trendsEnemy", true);
		Command.newCmd(ids[0], 8, 2574, 2574, "刷新", BW);
		Command.newCmd(ids[1], 8, 2612, 2612, "上一页", BW);
		Command.newCmd(ids[2], 8, -1, -1, "0/0", BW);
		Command.newCmd(ids[3], 8, 2617, 2617, "下一页", BW);
		Command.newCmd(ids[4], 8, 2547, 2547, "返回", BW);
		
		// Buttons are placed only when the group is newly created (return 0); an existing group
		// keeps its earlier positions.
		if (CommandList.newCmdGroup("trendsEnemy") == 0)
		{
			CommandList.addGroupCmd("trendsEnemy", ids[0], UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_CONTENT_Y + 10);
			// 翻页
			int offSet = UtilAPI.ComSecondUI_X + 5;
			// Spreads the four paging buttons evenly: the width left after four buttons is split
			// into three equal gaps.
			int dis = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
			for (int i = 1; i < 5; i++)
			{
				CommandList.addGroupCmd("trendsEnemy", ids[i], offSet + dis * (i - 1) + BW * (i - 1), y);
			}
		}
		// 滚动条
		ItemList.destroy("trendsEnemy");
		if (ItemList.newItemList("trendsEnemy", new short[] { (short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_CONTENT_Y + 10 + FontH + BOX_H), (short)BOX_W, (short)BOX1_H }) == 0)
		{
			if(mili_corps!=null&&mili_corps.length>0)
			{
				for(int i=0;i<mili_corps.length;i++)
				{
					// Row height follows the wrapped text height at the list width minus 15, plus
					// 10 padding, so long entries get taller rows.
					ItemList.addItem("trendsEnemy",UtilAPI.getStringInRectHeight(mili_corps[i], BOX_W-15) + 10);
				}
			}
		}
		treands_mainidx =0;
		isReqTdEnemy = false;
	}


	
}
