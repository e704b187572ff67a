package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CountryManager {
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static int BW2;
	
	// 同盟部分
	static short[][] page_Alliance;
	static String[][] allianceReq_CountryNames;// 同盟申请国家列表 0：我方发出的申请 1：收到的申请
	static String[][] alliance_CountryNames;// 国家列表
	static String[][] alliance_CountryFlags;// 国家国旗
	static String[][] alliance_KingNames;
	static short[][] alliance_CityNums;
	static long[][] alliance_CountryId; 
	
	static byte allyStatus;
	static byte allyadd_mainidx;// 0listitem 1按钮 
	static byte allyapply_mainidx;// 0listitem 1按钮 
	static byte allyapply_labelidx;
	static byte ally_poptype;//弹窗
	static boolean isReq;// 是否正在请求
	
	public static short[] SecondContPos;
	
	static short[] allyapply_returnbtn;// button
	
	
	/**
	 * State machine over allyStatus: 0 is the add list, 2 the application tabs, 4 a popup, 6 and 7
	 * country detail opened from add or apply, 8 the dissolve confirm. Returns 0 to leave the
	 * alliance screen, -1 to stay, or the popup result in state 4.
	 */
	public static int runAlly(){
		int result = -1;
		
		if( allyStatus == 0 ){
			int addRes = runAllyAdd();
			
			if( addRes == 0 ){
				return 0;
			}
			else if( addRes == 1 ){// 加入同盟
				allyStatus = 4;
				initAllyPop(1);
			}
		}
		else if( allyStatus == 2 ){
			int applyRes = runAllyApply();
			if( applyRes == 0 ){
				return 0;
			} else if( applyRes == 1 ){
				// 弹窗
				allyStatus = 4;
				// Tab 0 holds applications we sent, so it gets popup type 2 (view/withdraw); any
				// other tab gets type 3 (view/agree/reject).
				if (allyapply_labelidx == 0) {
					// 我方发出的申请弹窗
					initAllyPop(2);
				} else {
					initAllyPop(3);
				}
			}
		}
		else if( allyStatus == 4 ){
			result = runAllyPop();
		}
		else if( allyStatus == 6 ){
			int backRes = runCountryDetail();
			if( backRes == 0 ){
				allyStatus = 0;
			}
			else if( backRes == 1 ){
				return 0;
			}
		}
		else if( allyStatus == 7 ){
			int backRes = runCountryDetail();
			if( backRes == 0 ){
				allyStatus = 2;
			}
		}else if( allyStatus == 8 ){
		int killalianceResult = UtilAPI. runComTip();
		if(killalianceResult == 0){
		// Dissolving uses row 0 (current allies) at the "ally" list selection; a tip result of 1
		// goes back to the popup state 4 without sending anything.
		reqCountryRelationCtrl(3, alliance_CountryNames[0][ ItemList.getSelectIdx("ally")], page_Alliance[0][0]);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(491, "di_联网解除同盟", null));
		return 0;
		}else if(killalianceResult == 1){
		allyStatus = 4;
		}
		}
		return result;
	}
	
	public static void drawAlly(){
		if( allyStatus == 0 ){
			drawAllyAdd();
		}
		else if( allyStatus == 2 ){
			drawAllyApply();
		}
		else if( allyStatus == 4 ){
            // The popup is drawn over the list it came from: type 1 over the add list, types 2 and
            // 3 over the apply tabs; type 0 has no list behind it.
            if (ally_poptype != 0) {
                if (ally_poptype == 1) {
                    drawAllyAdd();
                } else {
                    drawAllyApply();
                }
            }
            drawAllyPop();
		}
		else if( allyStatus == 6 ){
			drawCountryDetail();
		}
		else if( allyStatus == 7 ){
			drawCountryDetail();
		}else if( allyStatus == 8 ){
		UtilAPI. drawComTip();
		}
	}
	
	// ===============  alliance ============ //
	public static void initAllyPop(int popType){
		String[] btnIDs = null;
		short[] btnTitleIds = null;
		short[] btnTitleIds2 = null;
		byte type = (byte)popType;
		ally_poptype = type;
		if( type == 0 ){ // 同盟弹窗
			btnIDs = new String[]{"release","pop_return1"};
			btnTitleIds = new short[]{2925,2938};
			btnTitleIds2 = new short[]{2925,2938};
		}
		else if( type == 1 ){ // 同盟弹窗
			btnIDs = new String[]{"checkadd","ally","pop_return2"};
			btnTitleIds = new short[]{2933,2924, 2938};
			btnTitleIds2 = new short[]{2933,2924, 2938};
		}
		else if( type == 2 ){ // 同盟弹窗
			btnIDs = new String[]{"checkmyapl","removeapply","pop_return3" };
			btnTitleIds = new short[]{2933,2922, 2938};
			btnTitleIds2 = new short[]{2933,2922, 2938};
		}
		else if( type == 3 ){ // 同盟弹窗
			btnIDs = new String[]{"checkallyapl","agreeally","rejust", "pop_return3" };
			btnTitleIds = new short[]{2933,2929, 2922, 2938};
			btnTitleIds2 = new short[]{2933,2929, 2922, 2938};
		}
		// Height gives each button its height plus 10 pixels; with 3 buttons of height 30 this is
		// 120.
		int gh = btnIDs.length*(UtilAPI.getButtonHeight(7)+10);
		
		// Old popup and its commands are destroyed first, since the same IDs are recreated each
		// time the popup opens.
		CommandList.destroy("ally_pop", true);
		for( int i = 0; i < btnIDs.length; i++ ){
			Command.destroy(btnIDs[i]);
		}
		for( int i = 0; i < btnIDs.length; i++ ){
			Command.newCmd(btnIDs[i], 7, btnTitleIds[i], btnTitleIds2[i], "", BW2);
		}
		
		int gx = (SCREEN_W-BW2)/2;
		int gy = (SCREEN_H-gh)/2;
		
		int result = CommandList.newCmdList("ally_pop", gx, gy, BW2, gh);
		if( result == 0 ){
			for( int i = 0; i < btnIDs.length; i++ ){
				CommandList.addCmd("ally_pop", btnIDs[i]);
			}
		}
	}
	
	public static int runAllyPop(){
		String cmdName = CommandList.run("ally_pop", 3);
		
		// Only a command name ending in "2" counts as activated; the suffix is stripped to recover
		// the button ID before matching.
		if( cmdName.endsWith("2") ){
			String realID = cmdName.substring(0, cmdName.length()-1);
			// Choosing release does not send the request yet; it opens a confirm tip and moves to
			// state 8, which sends the dissolve request only when the tip returns 0.
			if (realID.startsWith("release")) {
				// 解除盟国关系后一定时间内不能与该国再次结盟
				UtilAPI.initComBigTip("解除盟国关系后一定时间内无法再次与该国结盟，您确定要解除盟国关系吗？", 0);
				allyStatus = 8;
				return -1;
			} else if (realID.startsWith("checkadd")) {
				setReqCountryStatus(5);
				reqCountryInfo(alliance_CountryId[1][ ItemList.getSelectIdx("allyadd")], alliance_CountryNames[1][ ItemList.getSelectIdx("allyadd")], 1);
			} else if (realID.startsWith("ally")){
				reqCountryRelationCtrl(1, alliance_CountryNames[1][ ItemList.getSelectIdx("allyadd")], page_Alliance[1][0]);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(492, "di_联网请求同盟", null));
				allyStatus = 0;
			} else if( realID.startsWith("checkmyapl") ){
				setReqCountryStatus(6);
				// Checking a sent or received application passes -1 as the country id, so the
				// lookup goes by name only.
				reqCountryInfo(-1L,allianceReq_CountryNames[allyapply_labelidx][ ItemList.getSelectIdx("allyapply")], 1);
			} else if( realID.startsWith("removeapply") ){
				reqCountryRelationCtrl(5,allianceReq_CountryNames[0][ ItemList.getSelectIdx("allyapply")], 1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(493, "di_联网撤销申请", null));
				return 0;
			} else if( realID.startsWith("checkallyapl") ){
				setReqCountryStatus(6);
				reqCountryInfo(-1L,allianceReq_CountryNames[allyapply_labelidx][ ItemList.getSelectIdx("allyapply")], 1);
			}else if( realID.startsWith("agreeally") ){
				reqCountryRelationCtrl(2,allianceReq_CountryNames[1][ ItemList.getSelectIdx("allyapply")], 1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(494, "di_联网同意申请", null));
				return 0;
			} else if( realID.startsWith("rejust") ){
				reqCountryRelationCtrl(4, allianceReq_CountryNames[1][ ItemList.getSelectIdx("allyapply")], 1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(495, "di_联网拒绝申请", null));
				return 0;
			}  else if( realID.startsWith("pop_return1") ){
				return 0;
			} else if( realID.startsWith("pop_return2") ){
				allyStatus = 0;
			} else if( realID.startsWith("pop_return3") ){
				allyStatus = 2;
			}
		}
		
		return -1;
	}
	
	public static void drawAllyPop(){
		UtilAPI.drawBox(4, CommandList.getPosInfo("ally_pop")[0]-10, CommandList.getPosInfo("ally_pop")[1]-10, 
				CommandList.getPosInfo("ally_pop")[2]+20, CommandList.getPosInfo("ally_pop")[3]+20);
		CommandList.draw("ally_pop",true, false);
	}

	// 联网
	public static void initAllyAdd(){
		String[] btnIDs = new String[]{"up", "page", "down", "return"};
		
		Command.destroy();
		CommandList.destroy("allyadd", false);
		Command.newCmd(btnIDs[0], 8, 2612, 2612, "", BW);
		Command.newCmd(btnIDs[1], 8, -1, -1, "0/0", BW);
		Command.newCmd(btnIDs[2], 8, 2617, 2617, "", BW);
		Command.newCmd(btnIDs[3], 8, 2547, 2547, "", BW);
		
		if( CommandList.newCmdGroup("allyadd") == 0 ){
			int gx = UtilAPI.ComSecondUI_X + 5;
			int gy = UtilAPI.ComSecondUI_CONTENT_Y+ UtilAPI.ComSecondUI_CONTENT_H-5-BH;
			int s = ( UtilAPI.ComSecondUI_W - 5 - 5 - BW*4 )/3;
			
			CommandList.addGroupCmd("allyadd", btnIDs[0], gx, gy);
			CommandList.addGroupCmd("allyadd", btnIDs[1], gx+BW+s, gy);
			CommandList.addGroupCmd("allyadd", btnIDs[2], gx+(BW+s)*2, gy);
			CommandList.addGroupCmd("allyadd", btnIDs[3], gx+(BW+s)*3, gy);
		}
		
		ItemList.destroy("allyadd");
		int result = ItemList.newItemList("allyadd", new short[]{(short)( UtilAPI.ComSecondUI_X + 5), (short)( UtilAPI.ComSecondUI_CONTENT_Y+5), 
				(short)( UtilAPI.ComSecondUI_W - 15), (short)( UtilAPI.ComSecondUI_CONTENT_H-15-BH)});
		if( result == 0 ){
			// One 60-pixel row per name in row 1 of alliance_CountryNames, so that row must be
			// filled before this runs.
			for( int i = 0; i < alliance_CountryNames[1].length; i++ ){
				ItemList.addItem("allyadd", 60);
			}
		}
		
		allyadd_mainidx = 0;
	}
	
	/**
	 * Focus is split by allyadd_mainidx: 0 means the country list, 1 the bottom buttons. Returns 0
	 * only for the return button, otherwise -1.
	 */
	public static int runAllyAdd(){
		int mode = 0;
		int button = UtilAPI.runButtonSelect();
		if( button == 0 ){
			// Key 1 on the first button moves focus back up to the list, but only when the list
			// has items.
			if( CommandList.getSelectIdx("allyadd") == 0 && allyadd_mainidx == 1 
					&& (BaseInput.isSingleKeyPressed(1)||BaseInput.isSteadyKeyPressed(1))
					&& ItemList.getItemNum("allyadd") > 0 ){
				allyadd_mainidx = 0;
				BaseInput.clearState();
			}
			
			// Key 262144 jumps focus straight to the last button, which is return.
			if( BaseInput.isSingleKeyPressed(262144) ){
				allyadd_mainidx = 1;
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx("allyadd", CommandList.getCmdNum("allyadd")-1);
				BaseInput.clearState();
			}
			
			String cmdName = CommandList.run("allyadd", allyadd_mainidx==1?3:2);
			if( cmdName.endsWith("1") ){
				mode = 0;
				allyadd_mainidx = 1;
				BaseInput.clearState();
			}
			else if( cmdName.endsWith("2") ){
				allyadd_mainidx = 1;
				BaseInput.clearState();
				mode = 1;
			}
			
			button = UtilAPI.runButtonSelect();
			if( button == 0 ){
				int idx = ItemList.runItemList("allyadd", allyadd_mainidx==0?3:2);
				
				// Moving past the last item hands focus to the buttons; -100 or lower returns it
				// to the list; 10000 or higher counts as an activation.
				if( ItemList.getItemNum("allyadd") == idx && allyadd_mainidx==0 ){
					allyadd_mainidx = 1;
				}
				else if( idx <= -100 ){
					allyadd_mainidx = 0;
				}
				else if( idx >= 10000 ){
					mode = 1;
				}
			}
		}
		
		// Nothing happens unless a command or item was activated or the button selector reported
		// 2.
		if( mode == 0 && button != 2 ){
			return -1;
		}
		
		if( allyadd_mainidx == 0 ){
			initAllyPop(1);
			allyStatus = 4;
		}
		else if( allyadd_mainidx == 1 ){
			byte idx = (byte)CommandList.getSelectIdx("allyadd");
			
			if( idx == 0 ){
				// page_Alliance[1] holds the total page count at 0 and the current page at 1;
				// previous and next are only requested inside 1 to total.
				if ( page_Alliance[1][1] > 1) {
					setReqNormalCountrySTA(0);
					reqNormalCountry(page_Alliance[1][1]-1,0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(413, "di_联网上一页", null));
				}
			}
			else if( idx == 1 ){
				
			}
			else if( idx == 2 ){
				if ( page_Alliance[1][1] < page_Alliance[1][0]) {
					setReqNormalCountrySTA(0);
					reqNormalCountry(page_Alliance[1][1]+1,0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(410, "di_联网下一页", null));
				}
			}
			else if( idx == 3 ){
				return 0;
			}
		}
		
		return -1;
	}
	
	public static void drawAllyAdd(){
		UIHandler.drawComSecondUI( (short)2706 );
		
		if( page_Alliance != null ){
			Command.resetDec("page", page_Alliance[1][1]+"/"+page_Alliance[1][0]);
		}
		
		CommandList.draw("allyadd", allyadd_mainidx==1, false);
		
		short x = ItemList.getPosInfo("allyadd")[0];
		short y = ItemList.getPosInfo("allyadd")[1];
		short w = ItemList.getPosInfo("allyadd")[2];
		short h = ItemList.getPosInfo("allyadd")[3];
		
		if( ItemList.getItemNum("allyadd") <= 0 ){
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(isReq? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null): 
				SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), x+5, y+10, 8321219, 0, 0);
		}
		else{
			ItemList.drawScroll("allyadd", x+w, y, h);
			
			// Row height is the full content height divided by item count, less 3 pixels of
			// spacing.
			int itemH = ItemList.getPosInfo("allyadd")[5]/ItemList.getItemNum("allyadd")-3;
			short offset = ItemList.getPosInfo("allyadd")[4];
			int[] oldC = BasePaint.getClip();
			BasePaint.setClip(x, y-3, w, h);

			for( int i = 0; i < ItemList.getItemNum("allyadd"); i++ ){
				int i_y_ = ItemList.getItemPos("allyadd", i);
				// Rows entirely above the scrolled view or starting below it are skipped; the clip
				// also trims partly visible rows.
				if( i_y_+itemH-offset <= 0 || i_y_-offset > h ){
					continue;
				}
				
				int iY = y+i_y_;
				boolean isSelect = ItemList.getSelectIdx("allyadd")==i&&allyadd_mainidx==0;
		
				// 背景
				UtilAPI.drawBox(5, x, iY-offset, w, itemH);
				// 中心旗子
				short flag = World.getSystemCountryIcon(alliance_CountryFlags[1][i]);
		            // Icon 1360 is drawn as 2126 instead.
		            if(flag==1360)flag=2126;
				flag = UtilAPI.getAsynchronousIcon(flag, 0);
				int flagW = BaseRes.getResWidth(flag, 0);
				int flagH = BaseRes.getResHeight(flag, 0);
				BaseRes.drawPng(flag, x+5, iY+(itemH-flagH)/2-offset, 0);
				
				// 中心字
				String content = alliance_CountryNames[1][i]+"("+alliance_CountryFlags[1][i]+")";
				int textx = x+5+5+flagW;
				UtilAPI.drawString(content, textx, iY-offset, 0, 8321219);
				
				content = SentenceExtraction.getSentenceByTitle(330, "di_国王", null)+":"+alliance_KingNames[1][i];
				UtilAPI.drawString(content, textx, iY+20-offset, 0, 3328089);
				
				content = SentenceExtraction.getSentenceByTitle(1891, "di_标题城池数", null)+":"+alliance_CityNums[1][i];
				UtilAPI.drawString(content, textx, iY+20+20-offset, 0, 3328089);
				
				// 选中框
				if( isSelect ){
					UtilAPI.drawBox(3, x-2, iY-3-offset, w+4, itemH+6);
				}
			}
			
			// The caller's clip is restored so later drawing is not confined to the list area.
			BasePaint.setClip(oldC[0], oldC[1], oldC[2], oldC[3]);
		}
	}
	
	// 联网申请
	public static void initAllyApply(){
		int tabTailH = BaseRes.getResHeight( 1876, 0 );
		// Content sits under the tab strip, whose height is read from resource 1876.
		SecondContPos = new short[]{
				(short)( UtilAPI.ComSecondUI_X + 5),
				(short)( UtilAPI.ComSecondUI_CONTENT_Y+tabTailH+5),
				(short)( UtilAPI.ComSecondUI_W - 15),
				(short) ( UtilAPI.ComSecondUI_CONTENT_H - tabTailH - 10 )};
		
		short[][] tabInfo = new short[][]{
				{2225, 2224},
				{2227, 2226}
		};
		LablePanel.destory("allyapply");
		LablePanel.newLablePanel("allyapply", 
				new short[]{(short)UtilAPI.ComSecondUI_X, (short)UtilAPI.ComSecondUI_CONTENT_Y, (short)UtilAPI.ComSecondUI_W, (short)UtilAPI.ComSecondUI_CONTENT_H});
		for( int i = 0; i < tabInfo.length; i++ ){
			LablePanel.addTab("allyapply", tabInfo[i], "");
		}
		
		int btnY = UtilAPI.ComSecondUI_CONTENT_Y+ UtilAPI.ComSecondUI_CONTENT_H-5-BH;
		allyapply_returnbtn = new short[]{(short)( UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW), (short)btnY, 
				(short)BW, (short)BH};

		ItemList.destroy("allyapply");
		ItemList.newItemList("allyapply", new short[]{ (short) SecondContPos[0], (short) SecondContPos[1], (short) SecondContPos[2], 
				(short)(SecondContPos[3]-5-BH) });
		
		allyapply_mainidx = 0;
		// No tab is selected yet (-1), so allianceReq_CountryNames must not be indexed by this
		// until a tab is chosen.
		allyapply_labelidx = -1;
	}
	
}
