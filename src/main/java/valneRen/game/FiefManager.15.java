package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Depot;
import valneRen.data.Fief;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class FiefManager {
	static final int SCREEN_W=BaseUtil.getScreenW();
	static final int FONT_H=BasePaint.getFontHeight();
	//==列表信息框默认内容与大小＝－
	static int GAP_X=SCREEN_W*5/240;
	static int GAP_Y=SCREEN_H*5/320;
	static int BOX_W=0;
	static int BOX1_H=0;
	static int BOX2_H=0;
	static int BH=UtilAPI.getButtonHeight(8);
	static int BW;
	static int BW2;
	
	//==建筑升级面板参数-=
	static int HouseType;
	static int buildLevelUP_MainIdx=0;
	static int fiefIdx;
	static long fiefId;
	static int buildIdx;
	static int buildRemoveStatus=0;
	
	static byte BuildCancle_MainIdx=0;
	static byte BuildCancle_Type=0;
	
	static void drawBuildLevelBuild(){
		byte buildType=Fief.getBuildType(fiefIdx, buildIdx);
		int buildLvMax=Fief.getBuildLvMax(fiefId, buildType);
		// Nothing is drawn for a building already at its maximum level, so the upgrade panel stays
		// blank.
		if(buildLvMax== Fief.getBuildLevels(fiefIdx, buildIdx)){
			return;
		}
		UIHandler.drawComSecondUI((short)2739);
		int png2487H=BaseRes.getResHeight(2487, 0);
		BaseRes.drawPng(2487, UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_CONTENT_Y+5, 0);
		BaseRes.drawPng(2486, UtilAPI.ComSecondUI_X+5,UtilAPI.ComSecondUI_CONTENT_Y+10+BOX1_H+png2487H, 0);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X+5,UtilAPI.ComSecondUI_CONTENT_Y+5+png2487H, BOX_W, BOX1_H);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_CONTENT_Y+10+BOX1_H+png2487H*2, BOX_W, BOX2_H);
		InfoPanel.drawScroll("levelbuild", UtilAPI.ComSecondUI_X+ BOX_W, UtilAPI.ComSecondUI_CONTENT_Y+10+BOX1_H+png2487H*2+5, BOX2_H-10);
		InfoPanel.drawScroll("levelbuild1", UtilAPI.ComSecondUI_X+ BOX_W, UtilAPI.ComSecondUI_CONTENT_Y+10+png2487H, BOX1_H-10);
		CommandList.draw("buildlevel", buildLevelUP_MainIdx==2);
		int extendHouseY=0;
		byte buildLevels=Fief.getBuildLevels(fiefIdx, buildIdx);
		// With HouseType 0..3 the two text rows are spread evenly over BOX1_H. For example,
		// BOX1_H=60 and FONT_H=12 give a gap of (60-24)/3=12.
		if(HouseType<=3){
			extendHouseY=(BOX1_H-FONT_H*2)/3;
		}
		//资源产量显示
		short dy = InfoPanel.getPosInfo("levelbuild1")[5];
		int sx=UtilAPI.ComSecondUI_X+10;
		int sy=UtilAPI.ComSecondUI_CONTENT_Y+5+png2487H-dy;
		// The clip saved here is restored after each clipped block, so later drawing is not cut
		// off.
		int[] clip=BasePaint.getClip();
		BasePaint.setClip(UtilAPI.ComSecondUI_X+10, UtilAPI.ComSecondUI_CONTENT_Y+7+png2487H, BOX_W, BOX1_H-7);
		
		// Types 0..3 index showName directly. Type 3 shows the level itself as the value.
		if(buildType<=3){
			String[] showName=new String[]{SentenceExtraction.getSentenceByTitle(744, "di_\u94dc\u94b1\u4ea7\u91cf", null),SentenceExtraction.getSentenceByTitle(2158, "di_\u4eba\u53e3\u4e0a\u9650", null),SentenceExtraction.getSentenceByTitle(743, "di_\u7cae\u98df\u4ea7\u91cf", null),SentenceExtraction.getSentenceByTitle(816, "di_\u79d1\u6280\u9650\u7ea7", null)};
			int[] propertyNum=new int[]{0,0};
			if(buildType==0){
				propertyNum[0]=Fief.getBuildCoinAdd(buildType, buildLevels);
				propertyNum[1]=Fief.getBuildCoinAdd(buildType, buildLevels+1);
			}else if(buildType==1){
				propertyNum[0]=Fief.getBuildPolulationAdd(buildType, buildLevels);
				propertyNum[1]=Fief.getBuildPolulationAdd(buildType, buildLevels+1);
			}else if(buildType==2){
				propertyNum[0]=Fief.getBuildFoodAdd(buildType, buildLevels);
				propertyNum[1]=Fief.getBuildFoodAdd(buildType, buildLevels+1);
			}else if(buildType==3){
				propertyNum[0]=buildLevels;
				propertyNum[1]=buildLevels+1;
			}
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(817, "di_\u5f53\u524d", null), sx, sy+extendHouseY, 0, 0xd88c4b);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(818, "di_\u4e0b\u7ea7", null), sx, sy+FONT_H+extendHouseY*2, 0, 0xd88c4b);
			UtilAPI.drawString(showName[buildType], sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(817, "di_\u5f53\u524d", null))+5, sy+extendHouseY, 0, 0x7ef8c3);
			UtilAPI.drawString(showName[buildType], sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(818, "di_\u4e0b\u7ea7", null))+5, sy+FONT_H+extendHouseY*2, 0, 0x7ef8c3);
			UtilAPI.drawString(propertyNum[0]+"", sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(817, "di_\u5f53\u524d", null)+showName[buildType])+5, sy+extendHouseY, 0, 0xf9ff37);
			// The next-level value is offset using the width of the "current" label, plus 10 extra
			// pixels.
			UtilAPI.drawString(propertyNum[1]+"", sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(817, "di_\u5f53\u524d", null)+showName[buildType])+15, sy+FONT_H+extendHouseY*2, 0, 0xf9ff37);
		}else{
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(817, "di_\u5f53\u524d", null), sx, sy, 0, 0xd88c4b);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1804, "di_\u6807\u9898\u5f81\u5175\u961f\u5217", null)+":"+Fief.getBuildMaxQueueNum(buildType, buildLevels), sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(817, "di_\u5f53\u524d", null))+5, sy, 0, 0x7ef8c3);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(819, "di_\u53ef\u62db\u5175\u79cd", null)+":", sx, sy+BasePaint.getFontHeight(), 0, 0x7ef8c3);
			BasePaint.setColor(0xf9ff37);
			String[] soldiers=new String[Soldier.getIds().length];
			for(int i=0;i<Soldier.getIds().length;i++){
				// A soldier is listed when this building type trains it and the current level
				// meets its requirement. Null entries are left for drawItemsIntRect.
				if(buildLevels>=Soldier.getTrainBuildingLevel(Soldier.getIds()[i])&&buildType==Soldier.getTrainBuildings(Soldier.getIds()[i])){
					soldiers[i]=Soldier.getName(Soldier.getIds()[i]);
				}else{
					soldiers[i]=null;
				}
			}
			// drawItemsIntRect returns the y after the last row, so the next-level section starts
			// below the wrapped list.
			sy=drawItemsIntRect(sx, sy+BasePaint.getFontHeight(), sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(819, "di_\u53ef\u62db\u5175\u79cd", null)+":"), BOX_W-15, soldiers);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(818, "di_\u4e0b\u7ea7", null), sx, sy, 0, 0xd88c4b);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1804, "di_\u6807\u9898\u5f81\u5175\u961f\u5217", null)+":"+Fief.getBuildMaxQueueNum(buildType, buildLevels+1), sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(818, "di_\u4e0b\u7ea7", null)+":")+GAP_X, sy, 0, 0x7ef8c3);
			sy+=BasePaint.getFontHeight();
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(819, "di_\u53ef\u62db\u5175\u79cd", null)+":", sx, sy, 0, 0x7ef8c3);
			BasePaint.setColor(0xf9ff37);
			soldiers=new String[Soldier.getIds().length];
			for(int i=0;i<Soldier.getIds().length;i++){
				// This is the same test as above, but against the next level.
				if((buildLevels+1)>=Soldier.getTrainBuildingLevel(Soldier.getIds()[i])&&buildType==Soldier.getTrainBuildings(Soldier.getIds()[i])){
					soldiers[i]=Soldier.getName(Soldier.getIds()[i]);
				}else{
					soldiers[i]=null;
				}
			}
			drawItemsIntRect(sx, sy, sx+BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(819, "di_\u53ef\u62db\u5175\u79cd", null)+":"), BOX_W-15, soldiers);
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		//资源消耗
		dy=InfoPanel.getPosInfo("levelbuild")[5];
		sy=UtilAPI.ComSecondUI_CONTENT_Y+10+BOX1_H+png2487H*2;
		int png1989H=BaseRes.getResHeight(1989, 0);
		clip=BasePaint.getClip();
		
		String str[]=new String[5];
		str[0]=SentenceExtraction.getSentenceByTitle(739, "di_\u9700\u8981\u7cae\u98df", null)+":";
		str[1]=SentenceExtraction.getSentenceByTitle(740, "di_\u9700\u8981\u94dc\u94b1", null)+":";
		str[2]=SentenceExtraction.getSentenceByTitle(741, "di_\u524d\u63d0\u5efa\u7b51", null)+":";
		str[3]=SentenceExtraction.getSentenceByTitle(820, "di_\u524d\u63d0\u79d1\u6280", null);
		str[4]=SentenceExtraction.getSentenceByTitle(742, "di_\u5efa\u9020\u65f6\u95f4", null)+":";
		BasePaint.setClip(UtilAPI.ComSecondUI_X+5, sy, BOX_W-10, BOX2_H);
		for(int j=0;j<str.length;j++){
			BasePaint.setColor(0x7ef8c3);
			BasePaint.drawString(str[j], sx, sy+FONT_H*j-dy+5, 0);
		}
		// All costs and prerequisites are read for the next level, buildLevels+1.
		int ff=buildLevels+1;
		String preBuildName=SentenceExtraction.getSentenceByTitle(2043, "di_\u6807\u9898\u65e0", null);
		// -1 means there is no prerequisite, and the "none" text is kept.
		if(Fief.getBuildPreType(buildType, ff)!=-1){
			preBuildName=Fief.getBuildName(Fief.getBuildPreType(buildType, ff));
		}
		String cdName=SentenceExtraction.getSentenceByTitle(2043, "di_\u6807\u9898\u65e0", null);
		if(Fief.getBuildPreTechType(buildType, ff)!=-1){
			cdName=Fief.getTechName(Fief.getBuildPreTechType(buildType, ff));
		}
		String msg[]=new String[]{""+Fief.getBuildUpgradeNeed_food(buildType, ff),""+Fief.getBuildUpgradeNeed_coin(buildType, ff),Fief.getBuildPreLevel(buildType, ff)+SentenceExtraction.getSentenceByTitle(1586, "di_\u7ea7", null)+preBuildName,cdName,UtilAPI.secondToClockType(Fief.getBuildUpgradeNeed_time(buildType, ff))};
		
		for(int j=0;j<str.length;j++){
			BasePaint.setColor(0xf9ff37);
			if(j==4){
				// The icon is centred on the last row, the time row. This holds only while str has
				// exactly 5 entries with time last.
				BaseRes.drawPng(1989, sx+5+BasePaint.getStringWidth(str[j]), sy+FONT_H*(str.length-1)-dy+5+(FONT_H-png1989H)/2, 0);
				// The time text is shifted right past the icon width.
				BasePaint.drawString(msg[j], sx+10+BasePaint.getStringWidth(str[j])+BaseRes.getResWidth(1989, 0), sy+FONT_H*j-dy+5, 0);
			}else{
				BasePaint.drawString(msg[j], sx+BasePaint.getStringWidth(str[j]), sy+FONT_H*j-dy+5, 0);
			}
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
	/**
	 * Lays out the remove-type menu. BOX1_H takes 5/7 of the content height, and the rest, after
	 * three buttons, is the spare gap.
	 */
	static void initBuildRemoveType(){
		BOX_W=UtilAPI.ComSecondUI_W-GAP_X*2;
		int rectH=UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-UtilAPI.ComSecondUI_CONTENT_Y;
		BOX1_H=(rectH)*5/7;
		int cmdRectH=UtilAPI.getButtonHeight(8)*3;	//3指按钮个数
		GAP_Y=rectH-BOX1_H-cmdRectH;
		// If the three buttons don't fit, the shortfall is taken from the box and the gap is set
		// to 0.
		if(GAP_Y<0){
			BOX1_H+=GAP_Y;
			GAP_Y=0;
		}
		// The spare space is split into fifths. One goes above the list and three are spread
		// inside the list rect.
		GAP_Y/=5;
		int buttonW=BW2;
		// The old list is destroyed first, so the commands are added only when newCmdList returns
		// 0 for a fresh list.
		CommandList.destroy("removetype", false);
		Command.newCmd("removetype_one", 8, 2553,2553, "", BW2);
		Command.newCmd("removetype_all", 8, 2556,2556, "", BW2);
		Command.newCmd("removetype_return", 8, 2547,2547, "", BW2);
		if(CommandList.newCmdList("removetype", (SCREEN_W-buttonW)/2, UtilAPI.ComSecondUI_CONTENT_Y+BOX1_H+GAP_Y*2, buttonW, cmdRectH+GAP_Y*3)==0){
			CommandList.addCmd("removetype", "removetype_one");
			CommandList.addCmd("removetype", "removetype_all");
			CommandList.addCmd("removetype", "removetype_return");
		}
	}
	/**
	 * Handles the remove-type menu for one frame. Returns 1 after a removal kind is chosen and the
	 * confirm panel is set up, 0 for return, and -1 while nothing is decided.
	 */
	static int runBuildRemoveType(){
		// Key 262144 only moves the selection onto the last command, which is return. The choice
		// still goes through CommandList.run, and the state is cleared so the same press is not
		// read twice.
		if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("removetype", CommandList.getCmdNum("removetype")-1);
			BaseInput.clearState();
		}
		String str=CommandList.run("removetype", 3);
		// A result ending in "2" is the confirm event. Any other result leaves the menu open.
		if(str.endsWith("2")){
			byte selectIdx=CommandList.getSelectIdx("removetype");
			if(selectIdx==0){	//单拆
				initBuildRemoveTip(0);
				return 1;
			}else if(selectIdx==1){	//全拆
				initBuildRemoveTip(1);
				return 1;
			}else if(selectIdx==2){
				return 0;
			}
		}
		return -1;
	}
	static void drawBuildRemoveType(){
		UIHandler.drawComSecondUI((short)2750);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X+GAP_X, UtilAPI.ComSecondUI_CONTENT_Y+GAP_Y, BOX_W, BOX1_H);
		//-=绘制拆除类型=-
		CommandList.draw("removetype", true);
		BasePaint.setColor(0xf9ff37);
		BasePaint.drawString(SentenceExtraction.getSentenceByTitle(821, "di_\u62c6\u9664\u7c7b\u578b", null), (SCREEN_W-BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(821, "di_\u62c6\u9664\u7c7b\u578b", null)))/2, UtilAPI.ComSecondUI_Y+GAP_Y+BOX1_H/2, 0);
	}
	/**
	 * Status 0 is single removal, 1 is full removal, and 2 is full removal lacking the item. The
	 * status selects the title, the text and the confirm action.
	 */
	static void initBuildRemoveTip(int status){	//拆除审查面板
		buildRemoveStatus=status;
		BOX_W=UtilAPI.ComSecondUI_W-10;
		// The box fills the content area above one button row, leaving 15 pixels of margin.
		BOX1_H=UtilAPI.ComSecondUI_CONTENT_H-BH-15;
		CommandList.destroy("removesure", true);
		Command.newCmd("removesure_sure", 8, 2570, 2570, "", BW);
		Command.newCmd("removesure_return", 8, 2547, 2547, "", BW);
		// Buttons are placed only when the group is newly created. The sure button goes
		// bottom-left and return goes bottom-right.
		if(CommandList.newCmdGroup("removesure")==0){
			int buttonY=UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH;
			CommandList.addGroupCmd("removesure", "removesure_sure", UtilAPI.ComSecondUI_X+5, buttonY);
			CommandList.addGroupCmd("removesure", "removesure_return", UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW, buttonY);
		}
	}
	/**
	 * Handles the confirm panel. Returns 2 after a request is sent and the connect tip is shown, 1
	 * when the prop panel opens, 0 on return, and -1 otherwise.
	 */
	static int runBuildRemoveTip(){
		// Key 131072 selects the first command and key 262144 selects the last. Neither confirms
		// by itself.
		if(BaseInput.isSingleKeyPressed(131072)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("removesure", 0);
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("removesure", CommandList.getCmdNum("removesure")-1);
			BaseInput.clearState();
		}
		String str=CommandList.run("removesure", 3);
		if(str.endsWith("2")){
			byte selectIdx=CommandList.getSelectIdx("removesure");
			if(selectIdx==0){
				// buildRemoveStatus also indexes the info text in drawBuildRemoveTip, so it must
				// stay within 0..2.
				if(buildRemoveStatus==0){
					// The command group is destroyed before the request so the next panel can
					// rebuild it.
					CommandList.destroy("removesure", true);
					buildUpdate(1, fiefId, Fief.getBuildPos(fiefIdx, buildIdx), Fief.getBuildType(fiefIdx, buildIdx));
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(822, "di_\u8054\u7f51\u5c1d\u8bd5\u62c6\u9664", null));
					return 2;
				}else if(buildRemoveStatus==1){	//全拆
					// Full removal needs an act item of kind 1. With no such item, or after the
					// item ran out (status 2), the prop panel for 4621 opens instead.
					short[] id=Item.getActItems(1);
					if(id==null){
						initProp(1, 4621);
						return 1;
					}else{
						// Only the first returned item id is checked for stock.
						if(Depot.getAmount(id[0])>0){
							CommandList.destroy("removesure", true);
							buildCompleteRemove(fiefId, Fief.getBuildId(fiefIdx, buildIdx));
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(823, "di_\u8054\u7f51\u62c6\u9664\u5168\u90e8", null));
							return 2;
						}else{
							// With no stock the panel stays open and switches to the missing-item
							// text. The next confirm then opens the prop panel.
							buildRemoveStatus=2;
						}
					}
				}else if(buildRemoveStatus==2){
					CommandList.destroy("removesure", true);
					initProp(1, 4621);
					return 1;
				}
			}else if(selectIdx==1){
				CommandList.destroy("removesure", true);
				return 0;
			}
		}
		return -1;
	}
	static void drawBuildRemoveTip(){
		if(buildRemoveStatus==0){
			UIHandler.drawComSecondUI((short)2750);
		}else{
			UIHandler.drawComSecondUI((short)2764);
		}
		String[]info=new String[]{SentenceExtraction.getSentenceByTitle(824, "di_\u8bf4\u660e\u62c6\u9664", null),SentenceExtraction.getSentenceByTitle(2072, "di_\u786e\u8ba4\u5f7b\u5e95", null),SentenceExtraction.getSentenceByTitle(2152, "di_\u7f3a\u5c11\u706b\u836f\u6876", null)};
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_CONTENT_Y+5, BOX_W, BOX1_H);
		BasePaint.setColor(0x4ffedb);
		BasePaint.drawStringRect(info[buildRemoveStatus], UtilAPI.ComSecondUI_X+10, UtilAPI.ComSecondUI_CONTENT_Y+10, UtilAPI.ComSecondUI_X+10, UtilAPI.ComSecondUI_CONTENT_Y+10, BOX_W-15, BOX1_H);
		CommandList.draw("removesure", true);
	}
	/**
	 * Resets the main index and records the type before building the cancel panel. The panel uses
	 * the same layout as the remove confirm.
	 */
	static void initBuildCancle(int type){
		BuildCancle_Type=(byte)type;
		BuildCancle_MainIdx=0;
		BOX_W=UtilAPI.ComSecondUI_W-10;
		BOX1_H=UtilAPI.ComSecondUI_CONTENT_H-15-BH;
		CommandList.destroy("cancelbuild", true);
		Command.newCmd("cancelbuild_sure", 8, 2570, 2570, "", BW);
		Command.newCmd("cancelbuild_return", 8, 2547, 2547, "", BW);
		if(CommandList.newCmdGroup("cancelbuild")==0){
			int buttonY=UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH;
			CommandList.addGroupCmd("cancelbuild", "cancelbuild_sure", UtilAPI.ComSecondUI_X+5, buttonY);
			CommandList.addGroupCmd("cancelbuild", "cancelbuild_return", UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-5-BW, buttonY);
		}
	}
}
