package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.ResIdMapping;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

// Grab battle field screens: the city detail row, the not-yet-open general list and the
// last result view, with their input handling.
public class BattleField
{
    static byte InDianaStatusOpen;

    static int FontH = BasePaint.getFontHeight();

    static int BOX_W = UtilAPI.ComSecondUI_W - 15;

    static int BW, BH;

    static int NoOpenLength, NoOpen_idx, LastResult_idx;

    static String NoOpenList;

    static String LastReport;

    static int[] NoOpenButton_return;

    static int[] pageUp;

    static int[] pageDown;

    static int[] PageIdx;

    static int[] CheckLastResulButton;

    static short[] NoOpenpos;
    
    static int BOX_H, title_panel;
    
    static byte[] grab_state, grab_icon_idx;
    
    static long[] grab_id, grab_remainTime, grab_wall;

    static byte[][] grab_lvLimit;

    static String[] grab_name;
    
    static int ChooseCityindiana_sel, CleanTimeStatus;
    
    static boolean data;
    
    static int  colorWhite;
    
    public static short[][] gene_Page;
    
    static final short[] typeicons;
    
    public static String[][] gene_name;
    
    public static int[][] gene_level, gene_head;
    
    public static long[][] gene_soldierNm;

    public static String[][] gene_soldName;
    
    static byte InDianaStatus;
      
    static int  bFontColor[];
    
    static void drawInDianaDetail(int idx, int x, int y, int w, int h)
    {
        // Indexed by grab_state, which runs 0..4; states 0 and 1 both fall on the first entries,
        // and state 0 prints no label before the time text.
        String[] state = new String[5];

        state[0] = "";

        state[1] = SentenceExtraction.getSentenceByTitle(116, "di_开始", null);

        state[2] = SentenceExtraction.getSentenceByTitle(117, "di_派兵", null);

        state[3] = SentenceExtraction.getSentenceByTitle(118, "di_战斗", null);

        state[4] = SentenceExtraction.getSentenceByTitle(119, "di_结束", null);
      
        short icon;
        
        // grab_icon_idx picks an entry of typeicons, so it must stay within that array's length;
        // the mapped id is what BaseRes draws.
        icon = ResIdMapping.getMappingId(typeicons[grab_icon_idx[idx]]);

        int hh, ww;

        ww = BaseRes.getResWidth(icon, 0);
        hh = BaseRes.getResHeight(icon, 0);

        BaseRes.drawPng(icon, x + 5, y + (h - hh) / 2, 0);
      
        // The three text lines are centred as a block of three font heights inside h; the name
        // sits on the first line, right of the icon plus two 5 px gaps.
        UtilAPI.drawString(grab_name[idx], x + ww + 5 + 5, y + (h - (BasePaint.getFontHeight() * 3)) / 2,0, 0x339999);
        
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(120, "di_进场级别", null) + grab_lvLimit[idx][0] + "-" + grab_lvLimit[idx][1] + SentenceExtraction.getSentenceByTitle(223, "di_等级", null), x + ww + 5 + 5, y + (h - (BasePaint.getFontHeight() * 3)) / 2 + FontH,0, 0x7ef8c3);

        // The white default also covers any state outside 0..4, though state[] would then throw
        // before the draw.
        int font_color = bFontColor[colorWhite];
        if (grab_state[idx] == 0 || grab_state[idx] == 1) //开始
        {
            font_color = bFontColor[colorWhite];
        }
        else if (grab_state[idx] == 2)//派兵
        {
            font_color = 0xff00;
        }
        else if (grab_state[idx] == 3 || grab_state[idx] == 4)//打仗中,结束
        {
            font_color = 0xff0000;
        }
        // Remaining time is held in milliseconds and shown in seconds, e.g. 90500 ms becomes 90 s
        // before clock formatting.
        UtilAPI.drawString(state[grab_state[idx]] + SentenceExtraction.getSentenceByTitle(1438, "di_时间", null) + ":" + UtilAPI.secondToClockType(grab_remainTime[idx] / 1000),x + ww + 5 + 5,y + (h - (BasePaint.getFontHeight() * 3) ) / 2 + FontH * 2,0, font_color);
    }

    static void initInDianaNoOpen()
    {
        //返回 翻页键 翻页信息
        int jjg = (UtilAPI.ComSecondUI_W - 10 - (BW * 4) - 10) / 3;

        NoOpenButton_return = new int[] {
            UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5,
            UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH
        };

        pageUp = new int[] {
            UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH,
            BW, BH
        };

        pageDown = new int[] {
            UtilAPI.ComSecondUI_X + 5 + BW + jjg,
            UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH
        };

        PageIdx = new int[] {
            UtilAPI.ComSecondUI_X + 5 + 2 * BW + jjg * 2,
            UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH
        };

        CheckLastResulButton = new int[] {
            UtilAPI.ComSecondUI_X + 5,
            UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - BH - 5, BW * 2, BH
        };
        
        // Title panel holds three text lines plus 4 px padding above and below.
        title_panel = 4 + FontH * 3 + 4;
        
        // The list is rebuilt from scratch each time the screen opens, so the old one is released
        // first.
        ItemList.destroy(NoOpenList);
        int iH = FontH * 3;
        // Rows are at least 60 px high so the head icon fits even with a small font.
        if (FontH * 3 < 60)
        {
            iH = 60;
        }
        NoOpenpos = new short[] { 
            (short)(UtilAPI.ComSecondUI_X + 5), 
            (short)(UtilAPI.ComSecondUI_CONTENT_Y + 5 + title_panel + FontH), 
            (short)BOX_W,
            (short)(BOX_H - (5 + title_panel + FontH)) 
        };
        
        // Items are only added when the list is created successfully; a non-zero return leaves the
        // list empty and the draw shows the empty text.
        if (ItemList.newItemList(NoOpenList, NoOpenpos) == 0)
        {
            // 增加内容
            for (int idx = 0; idx < NoOpenLength; idx++)
            {
                ItemList.addItem(NoOpenList, iH);
            }
        }

        NoOpen_idx = 0;

        // Clearing the page-number input keeps a stale entry from triggering a page jump on the
        // first run.
        BaseInput.clearText("compage");
    }

    static int runInDianaNoOpen()
    {
        // Once the grab changes state the screen switches to the open status and asks the server
        // for battle info instead of staying on this list.
        if (isGrabStateUpdate(getGrabIdx(grab_id[ChooseCityindiana_sel])) == true)
        {
            InDianaStatus = InDianaStatusOpen;
            setIsBattle(false);
            reqGrabBattleInfo(grab_id[ChooseCityindiana_sel]);
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求",null));
        }
        boolean timeout = false;
        
        int sel_btn = UtilAPI.runButtonSelect();
        ItemList.getSelectIdx(NoOpenList);
        if (sel_btn == 0)
        {
            if (BaseInput.isPointerAction(1, NoOpenButton_return[0], NoOpenButton_return[1], NoOpenButton_return[2], NoOpenButton_return[3])
                  || BaseInput.isSingleKeyPressed(262144))
            {
                // Focus indices: 0 list, 1 page up, 2 page down, 3 page box, 4 return; draw and
                // the return values below use the same numbering.
                NoOpen_idx = 4;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
                // 右软键返回
            }
            // 向上翻页键
            else if (BaseInput.isPointerAction(1, pageUp[0], pageUp[1], pageUp[2], pageUp[3])
                  || BaseInput.isSingleKeyPressed(131072))
            {
                NoOpen_idx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            // 向下翻页键
            else if (BaseInput.isPointerAction(1, pageDown[0], pageDown[1], pageDown[2], pageDown[3]))
            {
                NoOpen_idx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            else if (BaseInput.isPointerAction(1, PageIdx[0], PageIdx[1], PageIdx[2], PageIdx[3]))
            {
                NoOpen_idx = 3;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            }
            else
            {
                // Up and down keys only move between buttons while focus is off the list; the list
                // handles its own keys.
                if (NoOpen_idx != 0)
                {
                    // 按上下方向键切换按钮
                    if (BaseInput.isSingleKeyPressed(1))
                    {
                        // No bounds are applied here, so the index can leave 0..4 and then no
                        // button is highlighted and confirm returns -1.
                        NoOpen_idx--;
                        BaseInput.clearState();
                    }
                    else if (BaseInput.isSingleKeyPressed(2))
                    {
                        NoOpen_idx++;
                        BaseInput.clearState();
                    }
                    // 中间键按下，确认当前按钮
                    else if (BaseInput.isSingleKeyPressed(65536))
                    {
                        timeout = true;
                        BaseInput.clearState();
                    }
                }
            }
        }
        
        int act = ItemList.runItemList(NoOpenList, 0x03);
        
        if(ItemList.getItemNum(NoOpenList) != 0)
        {
            // Reaching past the last item hands focus to the page-up button.
            if (act == ItemList.getItemNum(NoOpenList))
            {
                if((ItemList.getItemNum(NoOpenList)-1) == (ItemList.getItemNum(NoOpenList)-1))
                {
                    NoOpen_idx = 1;
                }
            }
            else if (act <= -100)
            {
                NoOpen_idx = 0;
            }
            else if (act >= 10000)
            {
                NoOpen_idx = 0;
                timeout = true;
            BaseInput.clearState();
            }
        }

        String text = BaseInput.getText("compage");

        if (!text.equals(""))
        {
            if (BaseUtil.isDigital(text))
            {
            	if( gene_name != null )
            	{
            		// Typing the page already shown does nothing, so only a different page
            		// triggers a request.
            		if (!text.equals((gene_Page[ChooseCityindiana_sel][0])+""))
            		{
                        // While a request is pending, further page input is ignored so only one
                        // request runs at a time.
                        if (data == false)
                        {
                    		int pageNum  = BaseUtil.intValue(text);
                    		// Page numbers outside 1..total pages are dropped and the text stays
                    		// in the input.
                    		if( pageNum >= 1 && (pageNum <= gene_Page[ChooseCityindiana_sel][1]) )
                    		{
		                        // Old rows are removed before the request so stale generals are
		                        // not drawn against the new page.
		                        ItemList.delAllItem(NoOpenList);
		                        reqGrabCityDetail(grab_id[ChooseCityindiana_sel],pageNum);
		                        data = true;
                    			BaseInput.clearText("compage");
                    		}
                        }
            		}
            	}
            }
        }
        
        if(data)
        {
            UtilAPI.showHourGlass();
        }

        // A confirm key or the button selector's value 2 acts on the current focus; paging is
        // withheld while data is pending.
        if (timeout || sel_btn == 2)
        {
            if ( NoOpen_idx == 0)
            {
                return 0;
            }
            // 向上翻页键
            else if ( NoOpen_idx == 1)
            {
                if(data == false)
                {
                    return 1;
                }
            }
            else if (NoOpen_idx == 2)
            {
                if(data == false)
                {
                    return 2;
                }
            }
            else if (NoOpen_idx == 3)
            {
                return 3;
            }
            else if (NoOpen_idx == 4)
            {
                // 右软健
                return 4;
            }
        }

        // -1 means stay on this screen.
        return -1;
    }

    static void drawInDianaNoOpen()
    {
        UIHandler.drawComSecondUI((short) 2784);
        
        int x = NoOpenpos[0];
        int y = NoOpenpos[1];
        int w = NoOpenpos[2];
        int h = NoOpenpos[3];
        
        short cmd_id[] = {68,67,63,56 , 60};
        
        // The city icon cycles through five images by selection index.
        int cmd_idx = ChooseCityindiana_sel%5;
        
        short cmd_img = ResIdMapping.getMappingId(cmd_id[cmd_idx]);
        
        int cmd_h = BaseRes.getResHeight(cmd_img, 0);
        int cmd_w = BaseRes.getResWidth(cmd_img, 0);
        
        UtilAPI.drawBox(5, x, UtilAPI.ComSecondUI_CONTENT_Y+5, w, title_panel);
        
        BaseRes.drawPng(cmd_img, x + 5, UtilAPI.ComSecondUI_CONTENT_Y+5 + (title_panel-cmd_h)/2, 0);
        
        int yH = UtilAPI.drawStokeTextRect(grab_name[ChooseCityindiana_sel], x + cmd_w + 5 + 5, UtilAPI.ComSecondUI_CONTENT_Y+5 + (title_panel-(FontH*3+4))/2, x + cmd_w + 5 + 5,
                                           UtilAPI.ComSecondUI_CONTENT_Y+5 + (title_panel-(FontH*3+4))/2, w, title_panel, 0x7ef8c3,0);
        
        yH = UtilAPI.drawStokeTextRect(SentenceExtraction.getSentenceByTitle(130, "di_城墙",null) + grab_wall[ChooseCityindiana_sel], x + cmd_w + 5 + 5, yH, x + cmd_w + 5 + 5,
                                           yH, w, title_panel, 0x7ef8c3,0);
        
        UtilAPI.drawStokeTextRect(SentenceExtraction.getSentenceByTitle(121, "di_开始时间",null) + UtilAPI.secondToClockType(grab_remainTime[ChooseCityindiana_sel] / 1000), x + cmd_w + 5 + 5, yH, x + cmd_w + 5 + 5,
                                           yH, w, title_panel, bFontColor[colorWhite],0);
        
        int cmd_more = 3488;
        
        int cmd_more_h = BaseRes.getResHeight(cmd_more, 0);
        
        // The "more" marker is centred vertically in the gap between the title panel and the list
        // top.
        BaseRes.drawPng(cmd_more, x  , UtilAPI.ComSecondUI_CONTENT_Y+5 + title_panel + (y-(UtilAPI.ComSecondUI_CONTENT_Y+5 + title_panel) - cmd_more_h) / 2, 0);

        UtilAPI.drawButton(PageIdx[0], PageIdx[1], 8, PageIdx[2], gene_Page[ChooseCityindiana_sel][0] + "/" + gene_Page[ChooseCityindiana_sel][1], NoOpen_idx == 3);

        // Reset here, so data only stays true until the next draw after a request.
        data = false;

        if (ItemList.getItemNum(NoOpenList) > 0 && gene_name != null)
        {
        	BaseUtil.getScreenW();
        	
            UIHandler.drawDownLine();
            
            ItemList.drawScroll(NoOpenList, x + w, y, h);
            
            int padding = 3;
            // Row height is the list's total height divided evenly among items, minus 3 px
            // spacing.
            int item_h = ItemList.getPosInfo(NoOpenList)[5] / ItemList.getItemNum(NoOpenList) - padding;
            int scroll_y = ItemList.getPosInfo(NoOpenList)[4];
            
            int[] clip_data = BasePaint.getClip();
            
            // Clipping keeps scrolled rows from drawing outside the list area; the earlier clip is
            // restored afterwards.
            BasePaint.setClip(x, y - 3, w, h);
            // 绘制列表
            for (int item = 0; item < ItemList.getItemNum(NoOpenList); item++)
            {
                int item_y = ItemList.getItemPos(NoOpenList, item);

                // Only rows that overlap the visible window after scrolling are drawn.
                if (item_y + item_h - scroll_y > 0 && item_y - scroll_y <= h)
                {
                    boolean sel = false;
                    if (ItemList.getSelectIdx(NoOpenList) == item)
                    {
                        // The selection frame only shows while focus is on the list, not on a
                        // button.
                        if (NoOpen_idx == 0)
                        {
                            sel = true;
                        }
                    }

                    short condIcon;
                    
                    getGrabIdx(grab_id[ChooseCityindiana_sel]);

                    // gene_head, gene_name, gene_level and the soldier arrays are indexed by
                    // selected city and then row, so each row needs data at that index.
                    condIcon = UtilAPI.getAsynchronousIcon(gene_head[ChooseCityindiana_sel][item],0);

                    int dy = BaseRes.getResHeight(condIcon, 0);
                    int dx = BaseRes.getResWidth(condIcon, 0);
                    
                    if(gene_name != null && gene_name[ChooseCityindiana_sel] != null )
                    {
	                     // 绘制武将列表
	                    UtilAPI.drawBox(5, x, y + item_y - scroll_y, w, item_h);
	
	                    BaseRes.drawPng(condIcon, x + 5, y + item_y
	                            + (item_h - dy) / 2 - scroll_y, 0);
	                    
	                    if(gene_name == null)
	                    {
	                    	continue;
	                    }
	
	                    // Rows are numbered from 1 on screen while item indices start at 0.
	                    String text = (item + 1) + ". " + gene_name[ChooseCityindiana_sel][item] + gene_level[ChooseCityindiana_sel][item]; 
	    
	                    UtilAPI.drawString(text,
	                        x + dx + 5 + 5,
	                        y + item_y
	                        + (item_h - ((BasePaint.getFontHeight() * 2))) / 2 - scroll_y, 0, 0x7ef8c3);
	
	                    UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1981, "di_标题兵力",null) + ":" + gene_soldName[ChooseCityindiana_sel][item] + gene_soldierNm[ChooseCityindiana_sel][item], x + dx + 5 + 5,
	                        y + (item_h - ((BasePaint.getFontHeight() * 2))) / 2 + FontH + item_y - scroll_y, 0, bFontColor[colorWhite]);
                    }
                    
                    if (sel)
                    {

                        // The frame is drawn 2 to 3 px outside the row so it surrounds the row
                        // box.
                        UtilAPI.drawBox(
                            3, x - 2, y + item_y - 3 - scroll_y, w + 4, item_h + 6);
                        // 绘制选中的武将对象
                    }
                }
            }

            BasePaint.setClip(clip_data[0], clip_data[1], clip_data[2], clip_data[3]);
        }
        else
        {
            UtilAPI.drawBox(5, x, y, w, h);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空",null), x + 5,
			            y + 10, 0x7ef8c3, 0, 0);
    
        }
        {

            int id = 2547;
         
            UtilAPI.drawButton(NoOpenButton_return[0], NoOpenButton_return[1], 8, NoOpenButton_return[2], id, NoOpen_idx == 4);

            id = 2612;

            UtilAPI.drawButton(pageUp[0], pageUp[1], 8, pageUp[2],  id, NoOpen_idx == 1);

            // 向下翻页按钮
            id = 2617;

            UtilAPI.drawButton(pageDown[0], pageDown[1], 8,
                pageDown[2], id, NoOpen_idx == 2);
        }
    }

    static int LastResultButton[];
    
    static void initLastResult(String log)
    {
        // The return button sits at the bottom right, at the same place as on the general list.
        LastResultButton = new int[] {
            UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5,
            UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH
        };    
        
        LastResult_idx = 0;
        
        LastReport = log;
    }
    
    
    static int runLastResult()
    {
        boolean timeout = false;

        int sel_btn = UtilAPI.runButtonSelect();

        if (sel_btn == 0)
        {

            if (BaseInput.isPointerAction(1, 
                LastResultButton[0], LastResultButton[1], LastResultButton[2], LastResultButton[3])
                  || BaseInput.isSingleKeyPressed(262144))
            {
                LastResult_idx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
                // 右软键返回
            }
            else
            {
                // 按上下方向键停留在返回按钮
                if (BaseInput.isSingleKeyPressed(1))
                {
                    LastResult_idx = 0;
                    BaseInput.clearState();
                    
                }
                else if (BaseInput.isSingleKeyPressed(2))
                {
                    LastResult_idx = 0;
                    BaseInput.clearState();
                }
                // 中间键按下，确认当前按钮
                else if (BaseInput.isSingleKeyPressed(65536)) 
                {
                    timeout = true;
                    BaseInput.clearState();
                }
            }
        }        

        if (timeout || sel_btn == 2)
        {
            if ( LastResult_idx == 0)
            {
                return 0;
            }            
        }

        return -1;
    }

    static void drawLastResult()
    {
        UIHandler.drawComSecondUI((short) 3208);
                
        int w = UtilAPI.ComSecondUI_X + 5;
        int h = UtilAPI.ComSecondUI_CONTENT_Y + 5;
        
        int w1 = UtilAPI.ComSecondUI_W - 10;
        // The report box leaves room at the bottom for two button heights plus margins.
        int h1 = UtilAPI.ComSecondUI_CONTENT_H - 10 - BH - BH - 10;

        UtilAPI.drawBox(5, w, h, w1, h1);

        UtilAPI.drawStokeTextRect(LastReport, w+5, h+5, w+5, h+5, w1-5, h1, 0x7ef8c3,0);
        
        UtilAPI.drawButton(LastResultButton[0], LastResultButton[1], 8, LastResultButton[2], 2547, LastResult_idx == 0);
    }

     static void initInDianaOpen()
    {
        // State 2 means troops are still being sent, state 3 fighting; other states keep the
        // current battle flag.
        if (grab_state[ChooseCityindiana_sel] == 2)
        {
            setIsBattle(false);
        }
        else if (grab_state[ChooseCityindiana_sel] == 3) //战斗中
        {
            setIsBattle(true);
        }
        reqGrabBattleInfo(grab_id[ChooseCityindiana_sel]);
        // A CleanTimeStatus of 1 shows the refresh text instead of the normal request text.
        UtilAPI.initComConnectTip(CleanTimeStatus == 1 ?
                                  SentenceExtraction.getSentenceByTitle(102, "di_联网刷新中", null) :
                                  SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求",null));
    }


}
