package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.game.comUI.RollField;

/**
 * 消息管理
 */
public class MessageManage
{
	/**
	 * Read once when the class loads; the row layout in drawTabSys uses it as the height of the
	 * icon/date line.
	 */
	static final int FONT_H = BasePaint.getFontHeight();
	static final int BH = UtilAPI.getButtonHeight(8);
	static int BW2;
	static byte mainMenuIdx;
	
	static short[] contentTabPos;
	static short mainTabPanel;
	static short[] mainTabPos;
	static byte Taball_MainIdx;

	static int tips_pos[];

	static short[] delButtonPos, readButtonPos, returnButtonPos;
	static short[] AddNewFAQ_Pos, NEWFAQ_send_pos,NEWFAQ_agree_pos;
	static String[][] faq_detail;
	static String faqdetail_ownerautoString;
    static int faqdetail_selidx;
    static int faqtitle_selidx;
    static String[] faq_title;
    static short[] Service_Conn_Pos, Service_Auto_Pos;
    static byte now_csconns_status;
    static byte[][] types;
    static String[][] titles;
    static byte[][] status;
    static long[][] sendTimes;
    static long[] MesId;
    static byte syslabel_idx;
	static void drawTabSys(){

		final short[] btns = MessageManage.contentTabPos;
		final short panelx = btns[0];
		int liney = btns[1];
		
		int bh2 = UtilAPI.getButtonHeight(12);
		if(ItemList.getItemNum("sys")<=0)
		{
			UtilAPI.drawBox(5, panelx, liney + bh2, btns[2], btns[3] - bh2);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5,"di_列表为空", null), panelx + 5, liney + bh2 + 10, 0x7EF8C3, 0,0);
		}
		else
		{
			// The scroll bar sits on the right edge of the content area and starts below the
			// sub-tab button row (bh2 high), so it spans the remaining height only.
			ItemList.drawScroll("sys", MessageManage.contentTabPos[0] + MessageManage.contentTabPos[2], MessageManage.contentTabPos[1] + bh2, MessageManage.contentTabPos[3] - bh2); 
			final int[] cp = BasePaint.getClip();
			// Clip to the list area so rows scrolled partly out of view are cut off; the previous
			// clip is saved first and restored after the loop.
			BasePaint.setClip(MessageManage.contentTabPos[0], contentTabPos[1] +bh2+ 5 - 3, MessageManage.contentTabPos[2], MessageManage.contentTabPos[3] - bh2 - 10);
			// Element 4 of the list position info is used as the scroll offset: every row's y is
			// shifted up by it.
			final short ss = ItemList.getPosInfo("sys")[4];
			liney += bh2+ 5;
			for(int i = 0; i < ItemList.getItemNum("sys"); i++)
			{
				int yy = ItemList.getItemPos("sys",i);
				// Only rows overlapping the visible area are drawn; a row is skipped once its
				// bottom is above the top or its top is past the content height.
				if (mainTabPanel + yy - ss > 0
						&& yy - ss <= MessageManage.contentTabPos[3]) 
				{
					// A row shows as selected only when focus is on the list itself (menu 0, tab
					// 0) and it is the list's selected index.
					final boolean ic = (mainMenuIdx == 0 && Taball_MainIdx == 0 && (ItemList.getSelectIdx("sys")==i));
					yy += liney;
					yy -= ss;
					UtilAPI.drawBox(5, panelx, yy, MessageManage.contentTabPos[2] - 7, mainTabPanel);
					// Message data is looked up by id rather than by row, so the row order in
					// "sys" may differ from the order of the data arrays.
					int idx = getIdx(0, MesId[i]);
					int sta = status[0][idx];
					int type = types[0][idx];
					String name = titles[0][idx];
					long sendTime = sendTimes[0][idx];
					// Status 0 picks the first icon and any other status the second.
					int resId = sta == 0 ? 1993 : 1994;
					int rh = BaseRes.getResHeight(resId, 0);
					int rw = BaseRes.getResWidth(resId, 0);
					BaseRes.drawPng(resId, panelx + 5 , yy + (FONT_H - rh) / 2, 0);
					UtilAPI.drawString(UtilAPI.getDataString(sendTime), panelx + 5 + 5 + rw, yy, 0, UIHandler.SysFontColor[2]); 
					// The title scrolls only when the row is selected and the text is wider than
					// the row width minus 16.
					RollField.draw("sysmail" + i, name, panelx + 5, yy + FONT_H, MessageManage.contentTabPos[2] - 16, ic && MessageManage.contentTabPos[2] - 16 < BasePaint.getStringWidth(name),0x5FD6D6);
					if(ic)
					{
						UtilAPI.drawBox(3, panelx - 2, yy - 3 , MessageManage.contentTabPos[2], mainTabPanel + 6);
					}
				}
			}
			
			BasePaint.setClip(cp[0], cp[1], cp[2], cp[3]);
		}
		// Each sub-tab button gets a different image when it is the active filter (syslabel_idx 0
		// to 3).
		UtilAPI.drawButton(unreadSysBtn[0], unreadSysBtn[1], 12, unreadSysBtn[2], syslabel_idx == 0 ?  2423:  2428, syslabel_idx == 0);
		UtilAPI.drawButton(offSysBtn[0], offSysBtn[1], 12, offSysBtn[2], syslabel_idx == 1 ?  2424: 2429, syslabel_idx == 1);
		UtilAPI.drawButton(eventSysBtn[0], eventSysBtn[1], 12, eventSysBtn[2], syslabel_idx == 2 ?  2425 : 2430, syslabel_idx == 2);
		UtilAPI.drawButton(actSysBtn[0], actSysBtn[1], 12, actSysBtn[2], syslabel_idx == 3 ? 2426: 2431, syslabel_idx == 3);
		UtilAPI.drawButton(readButtonPos[0], readButtonPos[1], 8, readButtonPos[2], 2641, mainMenuIdx == 0 && Taball_MainIdx == 1);
		UtilAPI.drawButton(delButtonPos[0], delButtonPos[1], 8, delButtonPos[2], 2640, mainMenuIdx == 0 && Taball_MainIdx == 2);
		
	}
	 
	static boolean IsShowPop;
	static int Main_Sel_Idx;
	
	static void initChooseFAQ(String[] strArr,byte type)
	{
		// The length test is always true, so only null skips the setup; an empty array still
		// builds a popup with just the back button.
		if(strArr!=null&&strArr.length>=0)			
		{			
		    int maxw = 0;
			for(int i=0;i<strArr.length;i++)
			{
				maxw = BaseMath.max(maxw,BasePaint.getStringWidth(strArr[i]));
			}
			// The popup is at least BW2+20 wide, so short choices still give the back button a
			// usable width.
			final int bw = BaseMath.max(maxw,BW2+20);
			final int bh = UtilAPI.getButtonHeight(8);
			// Popup box: one row of bh+5 per choice plus one for the back button, 10 of padding at
			// top and bottom, centered on screen. With 3 choices and bh 30 the height is 4*35+20 =
			// 160.
			tips_pos = new int[] {(BaseUtil.getScreenW()-bw-20)/2,(BaseUtil.getScreenH()-(strArr.length+1)*(bh+5)-20)/2,bw+20,(strArr.length+1)*(bh+5)+20};			
			Main_Sel_Idx = -1;
			IsShowPop = true;
			// The previous group is destroyed first, so reopening the popup never keeps commands
			// from a different choice list.
			CommandList.destroy("ChooseFAQ", true);
			CommandList.newCmdGroup("ChooseFAQ");
			// Command name0 is the back button and is placed at the bottom; the choices are
			// name1..nameN, so a command index i maps to strArr[i-1].
			Command.newCmd("ChooseFAQ" + "name0", 7, -1, -1, SentenceExtraction.getSentenceByTitle(2606,"di_返回",null), bw);
			CommandList.addGroupCmd("ChooseFAQ", "ChooseFAQ" + "name0", tips_pos[0]+ (tips_pos[2] - bw) / 2, tips_pos[1]+ tips_pos[3] - 10 - bh);
			for(int i=1;i<=strArr.length;i++)
			{
					Command.newCmd("ChooseFAQ" + "name" + i, 7, -1, -1, strArr[i-1], bw);
					CommandList.addGroupCmd("ChooseFAQ", "ChooseFAQ" + "name" + i, tips_pos[0] + (tips_pos[2] - bw) / 2, tips_pos[1] + 10 + (i-1)*(bh+5));
			}
			showpoptype = type;
		}
	}
	
	 static byte showpoptype;
	static int runChooseFAQ()
	{
		String ret = CommandList.run("ChooseFAQ", 3);
		// Only a result ending in "2" counts as a pick; any other result returns -1, meaning
		// nothing was chosen this frame.
		if(ret.endsWith("2"))
		{
			return CommandList.getSelectIdx("ChooseFAQ");
		}
		return -1;
	}
	
	static void drawChooseFAQ()
	{
		UtilAPI.drawBox(4, tips_pos[0], tips_pos[1], tips_pos[2], tips_pos[3]);
		CommandList.draw("ChooseFAQ", true);
	}
	static void initCS()
	{
		int bh2 = UtilAPI.getButtonHeight(12);
		Service_Conn_Pos = new short[]{(short) (MessageManage.contentTabPos[0]+5), (short) (MessageManage.contentTabPos[1]), (short) BW2, (short) bh2};
		Service_Auto_Pos = new short[]{(short) (MessageManage.contentTabPos[0]+10+BW2), (short) (MessageManage.contentTabPos[1]), (short) BW2, (short) bh2};
			AddNewFAQ_Pos = new short[]{ MessageManage.mainTabPos[0],  (short)(MessageManage.mainTabPos[1] + MessageManage.mainTabPos[3] +3), (short) BW2, (short) BH};	
		NEWFAQ_send_pos = new short[]{(short) (MessageManage.contentTabPos[0]), (short) (returnButtonPos[1]), (short) BW2, (short) BH};
		String str1 = SentenceExtraction.getSentenceByTitle(2891,"di_请仔细阅读并勾选同意", null);
		String str2 = SentenceExtraction.getSentenceByTitle(2896,"di_游戏账号注销协议", null);
		int w1 = BasePaint.getStringWidth(str1);
		int w2 = BasePaint.getStringWidth(str2);
		int h1 = BasePaint.getFontHeight();
		int ww = BaseRes.getResWidth(1656, 0);
		int hh = BaseRes.getResHeight(1656, 0);
		int xx = MessageManage.contentTabPos[0] + 25;
		int yy = MessageManage.contentTabPos[1] + MessageManage.contentTabPos[3] - UtilAPI.getButtonHeight(12) - 5;
		NEWFAQ_agree_pos = new short[]{(short)(xx),(short)(yy),(short)(ww),(short)(hh),(short)1656,(short)1657
				,(short)(xx+ww+w1),(short)(yy),(short)(w2),(short)(hh)};			
		IsShowEvaluate = false;
		initCS_conns();		
	}
	
	static boolean IsShowEvaluate;
	static int Lable_Sel_Idx;
	static int runCS()
	{
		// While the evaluation screen is shown it takes all input and the tab logic below does not
		// run.
		if(IsShowEvaluate)
		{
			runCS_conns_evaluate();
			return -1;
		}
		int oldLabelIdx = Lable_Sel_Idx;
		
		if(BaseInput.isPointerAction(1, Service_Conn_Pos[0], Service_Conn_Pos[1], Service_Conn_Pos[2], Service_Conn_Pos[3]))
		{
			Lable_Sel_Idx = 0;
			UtilAPI.initButtonSelect();
		}
		else if(BaseInput.isPointerAction(1, Service_Auto_Pos[0], Service_Auto_Pos[1], Service_Auto_Pos[2], Service_Auto_Pos[3]))
		{
			Lable_Sel_Idx = 1;
			UtilAPI.initButtonSelect();
		}
		
		if(BaseInput.isSingleKeyPressed(8))
		{
			if(Lable_Sel_Idx==0)
			{
				Lable_Sel_Idx = 1;
			}
		}
		else if(BaseInput.isSingleKeyPressed(4))
		{
			// Left on the first label hands focus back to the menu's label 3 and clears input so
			// the same press is not handled again this frame.
			if(Lable_Sel_Idx==0)
			{
				LablePanel.setSelectIdx("menu", 3);
				BaseInput.clearState();
			}
			else
			{
				Lable_Sel_Idx -= 1;
			}
		}
		if(BaseInput.isSingleKeyPressed(65536))
		{
			chooseCS();
		}
		// When the label changed this frame, its page is rebuilt instead of run; it runs from the
		// next frame on.
		if(oldLabelIdx != Lable_Sel_Idx && Lable_Sel_Idx != -1)
		{
			if(Lable_Sel_Idx == 0)
			{
				initCS_conns();
			}
			else if(Lable_Sel_Idx == 1)
			{
				initCS_autos();
			}
		}
		else
		{
			if(Lable_Sel_Idx == 0)
			{
				runCS_conns();
			}
			else if(Lable_Sel_Idx == 1)
			{
				runCS_autos();
			}
		}
		//从账号注销到选择FAQ
		if(isShowAccountDelete == 1)
		{
			isShowAccountDelete += 1;
			mainMenuIdx = 0;
			now_csconns_status = 1;
			initCS_conns_sendNEWFAQ();
		}
		//选择FAQ
		if(isShowAccountDelete == 2 && faq_title !=null)
		{
			isShowAccountDelete = 0;
			String AccountDelete_stqititle = SentenceExtraction.getSentenceByTitle(2893,"di_账号注销申请", null);
			for(int i=0;i<faq_title.length;i++)
			{
				// Selection indices are 1-based so that 0 means "nothing found". faqtitle_selidx
				// is not reset before the search, so an earlier selection stays if no title
				// matches.
				if(faq_title[i].equals(AccountDelete_stqititle))
				{
					faqtitle_selidx = i+1;
					break;
				}
			}
			if(faqtitle_selidx>0)//找到相同的string
			{
				String[] faqdetail_arr = faq_detail[faqtitle_selidx-1];
				
				for(int i=0;i<faqdetail_arr.length;i++)
				{
					// The detail entry is matched by the same sentence as the title.
					if(faqdetail_arr[i].equals(AccountDelete_stqititle))
					{
						faqdetail_selidx = i+1;
						faqdetail_ownerautoString = faqdetail_arr[i];
						break;
					}
				}
			}
		}
		//从实名认证注销到选择FAQ
		if(isShowRealNameDelete == 1)
		{
			isShowRealNameDelete += 1;
			mainMenuIdx = 0;
			now_csconns_status = 1;
			initCS_conns_sendNEWFAQ();
		}
		//选择FAQ
		if(isShowRealNameDelete == 2 && faq_title !=null)
		{
			isShowRealNameDelete = 0;
			String RealNameDelete_stqititle = SentenceExtraction.getSentenceByTitle(2894,"di_实名认证解除申请", null);
			for(int i=0;i<faq_title.length;i++)
			{
				if(faq_title[i].equals(RealNameDelete_stqititle))
				{
					faqtitle_selidx = i+1;
					break;
				}
			}
			if(faqtitle_selidx>0)//找到相同的string
			{
				String[] faqdetail_arr = faq_detail[faqtitle_selidx-1];				
				for(int i=0;i<faqdetail_arr.length;i++)
				{
					if(faqdetail_arr[i].equals(RealNameDelete_stqititle))
					{
						faqdetail_selidx = i+1;
						faqdetail_ownerautoString = faqdetail_arr[i];
						break;
					}
				}
			}
		}
		return -1;
	}
	static void drawCS()
	{
		final int bh2 = UtilAPI.getButtonHeight(12);	
		UtilAPI.drawBox(5, MessageManage.contentTabPos[0], MessageManage.contentTabPos[1] + bh2+5, MessageManage.contentTabPos[2]+10, MessageManage.contentTabPos[3] - bh2-5);
		UtilAPI.drawButton(Service_Conn_Pos[0], Service_Conn_Pos[1], 12, Service_Conn_Pos[2], 10102, Lable_Sel_Idx == 0 && mainMenuIdx == 0);
		UtilAPI.drawButton(Service_Auto_Pos[0], Service_Auto_Pos[1], 12, Service_Auto_Pos[2], 10103, Lable_Sel_Idx == 1 && mainMenuIdx == 0);
		String str=	SentenceExtraction.getSentenceByTitle(2439,"di_仅保留最近五个问题的往来信息", null);
		int strWidth = BasePaint.getStringWidth(str);
		// The available width runs from after the auto button to the panel's right edge (+10),
		// less a 5 gap; longer text scrolls instead of being drawn flat.
		if(strWidth>MessageManage.contentTabPos[0]+MessageManage.contentTabPos[2]+10-Service_Auto_Pos[0]-Service_Auto_Pos[2]-5)
		{
			RollField.draw("CSHELPTIP",str,Service_Auto_Pos[0]+Service_Auto_Pos[2]+5, Service_Auto_Pos[1]+(Service_Auto_Pos[3]-BasePaint.getFontHeight())/2, MessageManage.contentTabPos[0]+MessageManage.contentTabPos[2]+10-Service_Auto_Pos[0]-Service_Auto_Pos[2]-5,true,0x3FFF3F);
		}
		else
		{
			UtilAPI.drawStokeText(str,Service_Auto_Pos[0]+Service_Auto_Pos[2]+5, Service_Auto_Pos[1]+(Service_Auto_Pos[3]-BasePaint.getFontHeight())/2, 0x3FFF3F ,0,0);
		}
		
		
		if(Lable_Sel_Idx == 0)
		{
			drawCS_conns();
		}
		
		else if(Lable_Sel_Idx == 1)
		{
			drawCS_autos();
		}
		if(UtilAPI.isTip)
		{
			UtilAPI.drawComTip();
		}
		// The FAQ popup is drawn last so it covers the page and any tip.
		if(IsShowPop)
		{
			drawChooseFAQ();
		}
	}
	
	

    static short[] actSysBtn;
	 static short[] eventSysBtn;
	 static short[] offSysBtn;
	 static short[] unreadSysBtn;
	
	

	private static int isShowAccountDelete;
	private static int isShowRealNameDelete;	

}
