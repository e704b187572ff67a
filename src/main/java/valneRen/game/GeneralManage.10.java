package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.General;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class GeneralManage {
	public static long[] General_IDs;
	static byte General_Property;
	static byte General_List_Type;
	static String[] General_Names;
	static byte GeneralStatus;
	static int GeneralMain_Idx;
	static int AttributeListIdx;
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static short state_clLoxy;
	static int generalIdx,General_status;
	static int BH = UtilAPI.getButtonHeight(8);//行高
	static int GAP_X = SCREEN_W * 3 / 240;//命令按钮和详情面版的间距
	static int BW;
	static String state_choosedCmdNm;//记录选择的指令
	static short[] mainTabContentPos;
	static String GeneralStateInfo;//状态标签的详情工具字符串
	static int addLoyMax;
	static int AttributeButtonIdx;
	static short[][][] AttributeButtonlist_pos;
	static short[][][] AttributeButtonlist_size;
	static short[][] AttributeButtonlist_res;
	static String attributeListName;
	static int potention;
	static String[] skillIllu;
	static void drawTabAttribute() {
		short[] a_posinfo = ItemList.getPosInfo(attributeListName);
		// Scroll offset of the attribute list; every y inside the clipped area subtracts it so
		// rows and buttons move with the scroll.
		int sc_p = a_posinfo[4];
		ItemList.drawScroll(attributeListName, mainTabContentPos[0]+mainTabContentPos[2]-7, mainTabContentPos[1]+5, ItemList.getPosInfo(attributeListName)[3]);
		// The previous clip is saved here and restored after the text is drawn, so the skill popup
		// below is not cut off by the list bounds.
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(mainTabContentPos[0], mainTabContentPos[1]+5, mainTabContentPos[2], ItemList.getPosInfo(attributeListName)[3]);
		//选中框
		if (((AttributeListIdx == 0)||(AttributeListIdx == 1)||((AttributeListIdx > 5) && (AttributeListIdx<10))||(General_List_Type==2)) && (GeneralMain_Idx == 1))
			UtilAPI.drawButton(mainTabContentPos[0]+5, (mainTabContentPos[1]+5 + ItemList.getItemPos(attributeListName, AttributeListIdx)) - sc_p,
					12, mainTabContentPos[2]-15, "", false);
		int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
		//buttonlist
		if (General_List_Type!=2) {
			UtilAPI.drawButton(AttributeButtonlist_pos[2][0][0], (AttributeButtonlist_pos[2][0][1]-sc_p), 8, 
					AttributeButtonlist_size[2][0][0], AttributeButtonlist_res[2][0], AttributeButtonIdx==2 ? true:false);
			//按钮栏
			short[][] szBtnIcons = {{2090,2088},{2094,2093}};//0为未选中，1为选中
			int btn_w = BaseRes.getResWidth(2089,0);
			int btn_h = BaseRes.getResHeight(2089,0);
			for(int i=3;i<6;i++) {
				for(int j=0;j<AttributeButtonlist_pos[i].length;j++) {
					BaseRes.drawPng(2089, AttributeButtonlist_pos[i][j][0], AttributeButtonlist_pos[i][j][1]-sc_p, 0);
					// Size is taken from the selected icon and used to center both states, so the
					// two icons in a pair are expected to share dimensions.
					int icon_w = BaseRes.getResWidth(szBtnIcons[j][1],0);
					int icon_h = BaseRes.getResHeight(szBtnIcons[j][1],0);
					// Maps the 3x2 button grid to AttributeButtonIdx: row i, column j gives
					// (i-3)*2+j+3, so rows 3..5 yield indices 3..8; e.g. i=4, j=1 gives 6.
					if ((i-3)*2+j+3==AttributeButtonIdx) {
						BaseRes.drawPng(szBtnIcons[j][1], AttributeButtonlist_pos[i][j][0]+(btn_w-icon_w)/2
							, AttributeButtonlist_pos[i][j][1]+(btn_h-icon_h)/2-sc_p, 0);
					}else {
						BaseRes.drawPng(szBtnIcons[j][0], AttributeButtonlist_pos[i][j][0]+(btn_w-icon_w)/2
								, AttributeButtonlist_pos[i][j][1]+(btn_h-icon_h)/2-sc_p, 0);
					}
				}
			}
		}
		//绘制文字字符串
		String[] drawDatas = {SentenceExtraction.getSentenceByTitle(1254, "di_突围能力", null)
				,SentenceExtraction.getSentenceByTitle(1238, "di_成长值", null)
				,SentenceExtraction.getSentenceByTitle(405, "di_可配点数", null)
				,SentenceExtraction.getSentenceByTitle(1221, "di_武力", null)+":"
				,SentenceExtraction.getSentenceByTitle(2089, "di_攻击", null)+":"
				,SentenceExtraction.getSentenceByTitle(1222, "di_智力", null)+":"
				,SentenceExtraction.getSentenceByTitle(2083, "di_防御", null)+":"
				,SentenceExtraction.getSentenceByTitle(1223, "di_统帅", null)+":"
				,SentenceExtraction.getSentenceByTitle(1255, "di_配兵上限", null)
				,SentenceExtraction.getSentenceByTitle(1256, "di_俸禄", null)
				,SentenceExtraction.getSentenceByTitle(1257, "di_归属君主", null)
				,SentenceExtraction.getSentenceByTitle(1258, "di_所属国", null)};
		String[] values = {""+General.getEscapeAbility(General_Property, idx),""+General.getGrowing(General_Property, idx)
				,""+potention
				,""+General.getForce(General_Property, idx),""+General.getAttPlus(General_Property, idx)
				,""+General.getMind(General_Property, idx),""+General.getDefPlus(General_Property, idx)
				,""+General.getLeadership(General_Property, idx),""+General.getArmyMax(General_Property, idx)
				,General.getSalary(General_Property, idx)+SentenceExtraction.getSentenceByTitle(1919, "di_标题铜钱", null)
				, General.getOwnRoleName(idx), General.getOwnCityNames(idx)};
		int boundsW = mainTabContentPos[0];
		int boundsH = mainTabContentPos[1];
		// With General_List_Type 2 all 12 rows are drawn; otherwise the last two (owning lord and
		// owning country) are skipped, so values must stay index-aligned with drawDatas.
		for(int i=0;i<drawDatas.length-((General_List_Type==2) ? 0 : 2) ;i++) {
			if (i>2) {
				UtilAPI.drawString(drawDatas[i], boundsW+5, (boundsH+5)+ItemList.getItemPos(attributeListName,i)-sc_p, 0, 0x339999);
				UtilAPI.drawString(values[i], boundsW+5+BasePaint.getStringWidth(drawDatas[i]), (boundsH+5)+ItemList.getItemPos(attributeListName,i)-sc_p, 0, 0x7EF8C3);
			}else {
				UtilAPI.drawString(drawDatas[i], boundsW+5, (boundsH+5)+ItemList.getItemPos(attributeListName,i)-sc_p, 0, 0x339999);
				UtilAPI.drawString(values[i], boundsW+5+BasePaint.getStringWidth(drawDatas[i]), (boundsH+5)+ItemList.getItemPos(attributeListName,i)-sc_p, 0, 0x7EF8C3);
			}
		}
		// Restored before drawGeneralSkill so the popup may extend beyond the list area.
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		//在规定框里，处理弹出的技能框。
		if (GeneralMain_Idx == 1) {
			if (AttributeListIdx == 1) {
				drawGeneralSkill(mainTabContentPos[0]+5+10,mainTabContentPos[1]+5+ItemList.getItemPos(attributeListName,AttributeListIdx)-sc_p
						, mainTabContentPos[2]/2, mainTabContentPos[3]/4, skillIllu[3]);
			}else if (AttributeListIdx == 6) {
				drawGeneralSkill(mainTabContentPos[0]+5+10, mainTabContentPos[1]+5+ItemList.getItemPos(attributeListName,AttributeListIdx)-sc_p
						, mainTabContentPos[2]/2, mainTabContentPos[3]/4, skillIllu[4]);
			}else if (AttributeListIdx>=3 && AttributeListIdx<=5) {
				// Rows 3..5 anchor the popup to their second button and use skillIllu[0..2]; rows
				// 1 and 6 use skillIllu[3] and [4].
				drawGeneralSkill(AttributeButtonlist_pos[AttributeListIdx][1][0]+20, AttributeButtonlist_pos[AttributeListIdx][1][1]
						, mainTabContentPos[2]/2, mainTabContentPos[3]/4, skillIllu[AttributeListIdx-3]);
			}
		}
	}
	    //这个是状态技能的弹框
	static void drawGeneralSkill(int x, int y, int w, int maxH, String text) {
	        int w1 = w - 10;
	        int h = UtilAPI.getStringInRectHeight(text, w1);
	        // The height is either the text height plus a 10 px margin, when the text overflows
	        // maxH-10, or exactly maxH; e.g. maxH 60 with text 55 gives 65, with text 30 gives 60.
	        h = h > maxH - 10 ? (h + 10) : maxH;
	        
	        // 超出屏幕右侧时移到左边
	        if ((x + w) > SCREEN_W) {
	            x = x - w;
	            if (x < 0) {
	                x = (SCREEN_W - w) / 2;
	            }
	        }
	        // 超出屏幕底部时上移，并再向左移
	        if ((y + h) > SCREEN_H) {
	            // Off the bottom, the box moves above the anchor and is shifted left by another
	            // width, to avoid covering the anchor item.
	            int newY = y - h;
	            y = newY < 0 ? (SCREEN_H - newY) / 2 : newY;
	            int newX = x - w;
	            x = newX < 0 ? (SCREEN_W - w) / 2 : newX;
	        }
	        if (drawPopBox(x, y, w,  h, w/5, h/5, 30)) {
	            x = x + 5;
	            y = y + 5;
	            // The 5 px inset on each side matches the 10 px taken off both w1 and h.
	            UtilAPI.drawStokeTextRect(text, x, y, x, y, w1, h - 10, 8321219, 0);
	        }
	}
	    
	    /**
	     * All six commands are registered here, but resetStateCommand only adds four or five of
	     * them to the group, depending on status.
	     */
	    static void initTabState(){
	        String[] strNm_cmds = {"addExp","addLoyal","addEnergy","callback","opencommand","commanddelay"};
	        CommandList.destroy("Infopanel_State", true);
	        
	        Command.newCmd(strNm_cmds[0], 8, 2580, 2580, "增加", BW);
	        Command.newCmd(strNm_cmds[1], 8, 2650, 2650, "提升", BW);
	        Command.newCmd(strNm_cmds[2], 8, 2562, 2562, "加体", BW);
	        Command.newCmd(strNm_cmds[3], 8, 2912, 2912, "召回", BW);
	        Command.newCmd(strNm_cmds[4], 8, 2566, 2566, "开启", BW);
	        Command.newCmd(strNm_cmds[5], 8, 2579, 2579, "延期", BW);
	        resetStateCommand(0, 0);
	        
	        if (General_List_Type==2) {

	            InfoPanel.destroy("Infopanel_State");
	            InfoPanel.newInfoPanel("Infopanel_State", new short[] {mainTabContentPos[0]
	            		,mainTabContentPos[1],mainTabContentPos[2],(short)(mainTabContentPos[3]-UtilAPI.getButtonHeight(8))});
	            InfoPanel.setSize("Infopanel_State", mainTabContentPos[2]
	            		, BasePaint.getFontHeight()*13);
	        }else {
	            InfoPanel.destroy(GeneralStateInfo);
	            InfoPanel.newInfoPanel(GeneralStateInfo, new short[] {mainTabContentPos[0]
	            		,mainTabContentPos[1],mainTabContentPos[2],(short)(mainTabContentPos[3]-UtilAPI.getButtonHeight(8))});
	            InfoPanel.setSize(GeneralStateInfo, mainTabContentPos[2]
	            		, UIHandler.FontH+UIHandler.BH*5);
	        }
	    }
	    /**
	     * addloxy moves the column up, e.g. for scrolling; sCmdIdx restores the selection after a
	     * rebuild.
	     */
	    public static void resetStateCommand(int addloxy, int sCmdIdx){
	        String[] strNm_cmds = {"addExp","addLoyal","addEnergy","callback","opencommand","commanddelay"};
	        CommandList.destroy("Infopanel_State", false);
	        // Right-aligned column: its left edge sits GAP_X*2+40+5 px in from the right edge of
	        // the content area.
	        int state_clLox = mainTabContentPos[0]+mainTabContentPos[2] -(GAP_X*2+40)-5;
	        // Statuses 1, 2 and 7 add "callback" at the top and start at the panel's top; the
	        // other statuses start two rows lower without it. In both cases the last slot is
	        // "commanddelay" when a leadership timer is running, otherwise "opencommand".
	        if (!((General_status==1)||(General_status==2)||(General_status==7))) {
	            state_clLoxy = (short)(5+mainTabContentPos[1]+UIHandler.BH*2-addloxy);
	            if (UIHandler.SCREEN_H<=240) state_clLoxy-=5;
	            // Commands are only added when the group is newly created, which happens when the
	            // call returns 0.
	            if (CommandList.newCmdGroup("Infopanel_State")==0) {
	                CommandList.addGroupCmd("Infopanel_State", strNm_cmds[0], state_clLox, state_clLoxy);
	                CommandList.addGroupCmd("Infopanel_State", strNm_cmds[1], state_clLox, state_clLoxy+UIHandler.BH);
	                CommandList.addGroupCmd("Infopanel_State", strNm_cmds[2], state_clLox, state_clLoxy+UIHandler.BH*2);
	                if (General.getLeadershipStateTime(General.getIdx(General_Property, General_IDs[generalIdx]))>0) {
	                    CommandList.addGroupCmd("Infopanel_State", strNm_cmds[5], state_clLox, state_clLoxy+UIHandler.BH*3);
	                }else {
	                    CommandList.addGroupCmd("Infopanel_State", strNm_cmds[4], state_clLox, state_clLoxy+UIHandler.BH*3);
	                }
	            }
	        }
	        else {
	            state_clLoxy = (short)(5+mainTabContentPos[1]-addloxy);
	            if (CommandList.newCmdGroup("Infopanel_State")==0) {
	                CommandList.addGroupCmd("Infopanel_State", strNm_cmds[3], state_clLox, state_clLoxy);
	                CommandList.addGroupCmd("Infopanel_State", strNm_cmds[0], state_clLox, state_clLoxy+UIHandler.BH*2);
	                CommandList.addGroupCmd("Infopanel_State", strNm_cmds[1], state_clLox, state_clLoxy+UIHandler.BH*3);
	                CommandList.addGroupCmd("Infopanel_State", strNm_cmds[2], state_clLox, state_clLoxy+UIHandler.BH*4);
	                if (General.getLeadershipStateTime(General.getIdx(General_Property, General_IDs[generalIdx]))>0) {
	                    CommandList.addGroupCmd("Infopanel_State", strNm_cmds[5], state_clLox, state_clLoxy+UIHandler.BH*5);
	                }else {
	                    CommandList.addGroupCmd("Infopanel_State", strNm_cmds[4], state_clLox, state_clLoxy+UIHandler.BH*5);
	                }
	            }
	        }
	        CommandList.setSelectIdx("Infopanel_State", sCmdIdx);
	    }
	    static int runTabState() {
	        if (General_List_Type==2) {
	            int runTip = InfoPanel.run("Infopanel_State", 3);
	            if (runTip==1) {
	                return 0;
	            }else if (runTip==2){
	                return 2;
	            }else {
	                return -1;
	            }
	        }else {
	            // The selection is read before the panel runs, so the edge checks below use the
	            // index from the start of this frame.
	            byte origin_cmdIdx = CommandList.getSelectIdx("Infopanel_State");
	            // A status change rebuilds the column, since the command set depends on
	            // General_status, and keeps the selected index.
	            if (isGeneStatusChange()) {
	                resetStateCommand(0, origin_cmdIdx);
	            }
	            int runTip = InfoPanel.run(GeneralStateInfo, 3);
	        
	            // Panel results 2 and 1 (next/previous tab) are only honored when the selection
	            // sits on the last or first command; otherwise the key is left to move within the
	            // list.
	            if (runTip==2) {
	                if (origin_cmdIdx==CommandList.getCmdNum("Infopanel_State")-1) {
	                    return 2;
	                }
	            }else if (runTip==1) {
	                if (origin_cmdIdx==0) {
	                    return 0;
	                }
	            }
	           
	            if (origin_cmdIdx==0) {
	                if (BaseInput.isSingleKeyPressed(1)) {
	                    // Clearing the input keeps the same key press from triggering a second
	                    // action in the next frame.
	                    BaseInput.clearState(); // 动作连续执行问题
	                    return 0;
	                }
	            }else if (origin_cmdIdx==CommandList.getCmdNum("Infopanel_State")-1) {
	                if (BaseInput.isSingleKeyPressed(2)) {
	                    BaseInput.clearState(); // 动作连续执行问题
	                    return 2;
	                }
	            }
	        
	            if (UtilAPI.runButtonSelect()==0) {
	                String temp = CommandList.run("Infopanel_State", 3);
	                // CommandList returns the command name with a one-character suffix: "2" runs
	                // the action here, "1" hands it back to the caller as return value 1.
	                if (temp.endsWith("2")) {
	                    state_choosedCmdNm = temp.substring(0,temp.length()-1);
	                    choosedTabState();
	                }else if (temp.endsWith("1")) {
	                    state_choosedCmdNm = temp.substring(0,temp.length()-1);
	                    return 1;
	                }  
	            }   
	        }
	        return -1;
	    }
		static void choosedTabState() {
	        String str;
	        // Status 9 blocks every state action with the "waiting for dismissal" tip.
	        if (General_status==9) {
	        	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2297, "di_提示等待解雇", null));
	        }else {
	        	int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
	        	
	        	String[] strNm_cmds = {"addExp","addLoyal","addEnergy","callback","opencommand","commanddelay"};
	            if (state_choosedCmdNm.equals(strNm_cmds[0])) {
	                if (General_status!=0) {
	                	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1264, "di_提示目前该将",null));
	                }else {
	                    GeneralStatus = 12;
	                    FiefManager.initProp(4, 4630);
	                }
	            }else if (state_choosedCmdNm.equals(strNm_cmds[1])) {
	                // Headroom between current and maximum loyalty; it is the upper bound passed
	                // to the adjust dialog, and 0 or less means loyalty is already full.
	                addLoyMax = General.getFealtyMax(General_Property, idx) - General.getFealty(General_Property, idx);//可提升的最大值
	                if (addLoyMax>0) {
	                    GeneralStatus = 6;
	                    str = SentenceExtraction.getSentenceByTitle(1265, "re_忠诚铜钱", new String[][] 
	                    		{{"数量",""+General.getFealtyUpgradeNeed(General_Property, idx,1)}});
	                    str+="\n"+SentenceExtraction.getSentenceByTitle(1237, "di_忠诚度", null)+General.getFealty(General_Property, idx)
	                    		+"/"+General.getFealtyMax(General_Property, idx)
	                    		+"\n"+SentenceExtraction.getSentenceByTitle(836, "di_现有铜钱", null)+Role.getCoin()
	                    		+"\n"+SentenceExtraction.getSentenceByTitle(837, "di_现有黄金", null)+Player.getGold();
	                    CountryManager.initAdjust(1L, addLoyMax, str, SentenceExtraction.getSentenceByTitle(1266, "di_提升数", null));
	                }else {
	                	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1267, "di_提示忠诚已满",null));
	                }
	            }else if (state_choosedCmdNm.equals(strNm_cmds[2])) {
	                if (General_status!=0) {
	                	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1264, "di_提示目前该将",null));
	                }else {
	                	if (General.getHealth(General_Property, idx)<General.getHealthMax(General_Property, idx)) {
	                		GeneralStatus = 12;
		                    FiefManager.initProp(5, 4632);
	                	}else {
	                		UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1268, "di_提示体力已满",null));
	                	}
	                }
	            }else if (state_choosedCmdNm.equals(strNm_cmds[3])) {
	                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(638, "re_提示确定召回", new String[][] {{"将领名",General_Names[generalIdx]}}), 0);
	                GeneralStatus = 20;
	            }else if (state_choosedCmdNm.equals(strNm_cmds[4])||state_choosedCmdNm.equals(strNm_cmds[5])) {
	                if (General_status!=0) {
	                	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1264, "di_提示目前该将",null));
	                }else {
	                    GeneralStatus = 12;
	                    // Note that this takes generalIdx, the list position, while the other
	                    // General calls take idx from getIdx.
	                    int itemType = General.getLeadershipUseItem(generalIdx);
	                    if (itemType>=0) {
	                        FiefManager.initProp(new short[] {(short) itemType}, 4650);
	                    }else {
	                        FiefManager.initProp(General.getLeadershipStateActItemType(), 4650);
	                    }
	                }
	            }   
	        }
	    }
}
