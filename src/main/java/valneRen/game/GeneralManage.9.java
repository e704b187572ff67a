package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * 武将详细信息
 */
public class GeneralManage {
	static int AttributeButtonIdx;
	static byte GeneralStatus;
	static int GeneralTab_Idx;//武将标签
	public static long[] General_IDs;
	static String[] General_Names;
	static byte General_Property;
	static String[] General_Types;
	static int General_status;//武将状态
	static boolean IsShowHelp;//是否在看帮助
	static int[] addPoint;
	static int generalIdx;
	static short[] general_Heads;
	static short[] general_guanhuans;
	static final int FONT_H = BasePaint.getFontHeight();
	static int GAP_X = GeneralManage.SCREEN_W * 3 / 240;
	static int BH = UtilAPI.getButtonHeight((byte)8);
	static byte General_List_Type;
	static short General_ICON_HEAD;//武将头像
	static short[][] Command_Res;
	static int GeneralMain_Idx;
	//主窗口
	static short[] mainPadPos;
	//上tab
	static short[] mainTabPos;
	//下箱子
	static short[] mainTabContentPos;
	static short[] button_changename;
	static short[] button_train;
	static short[] button_promote;
	static short[] button_exped;
	static short[] button_checkequip;
	static short[] button_return;
	//属性
	static int AttributeListIdx;
	static short[][][] AttributeButtonlist_pos;//主要是按钮位置
	static short[][][] AttributeButtonlist_size;//按钮大小
	static short[][] AttributeButtonlist_res;//按钮资源
	static String attributeListName;
	static int potention;

	//总绘制
	static void drawGeneral() {
		// While help is shown, it replaces the whole panel.
		if(IsShowHelp){
			UIHandler.drawIllu();return;
		}
		//主窗口
		UtilAPI.drawBox((byte)6, mainPadPos[0], mainPadPos[1], mainPadPos[2], mainPadPos[3]);
		int general_icon = UtilAPI.getAsynchronousIcon(general_Heads[generalIdx], 0);
		BaseRes.drawPng(general_icon, mainPadPos[0]+5, mainPadPos[1]+5, 0);
		if (general_guanhuans[generalIdx] > 0) {
			int frameIdx = UIHandler.GetGuanHuanUIEffects(general_guanhuans[generalIdx]);
			if (frameIdx > 0) {
				int x = BaseRes.getResWidth(general_icon, 0);
				int y = BaseRes.getResHeight(general_icon, 0);
				x = mainPadPos[0] + 5 + x / 2;
				y = mainPadPos[1] + 5 + y / 2;
				// The sprite name includes the general's id, so each general gets its own halo
				// sprite.
				String name = "selfgeneraldetail_guanhuan" + General_IDs[generalIdx];
				BaseRes.newSprite(name, frameIdx, 0, 0);
				// Restarts looped play (-1) whenever isPlaying reports 1.
				if (1 == BaseRes.isPlaying(name)) {
					BaseRes.playSprite(name, 0, -1);
				}
				BaseRes.setSpriteX(name, x);
				BaseRes.setSpriteY(name, y);
				BaseRes.runSprite(name);
				BaseRes.drawSprite(name, 0);
			}
		}
		int txtpad_x = mainPadPos[0]+10+BaseRes.getResWidth(General_ICON_HEAD, 0);
		UtilAPI.drawBox((byte)7, txtpad_x, mainPadPos[1]+5, mainPadPos[2]-(BaseRes.getResWidth(General_ICON_HEAD, 0)+12), BaseRes.getResHeight(General_ICON_HEAD, 0));
		// Splits the spare height into three equal gaps around the two text lines. For example, a
		// 60 px icon with 16 px fonts gives (60-32)/3 = 9.
		int gapy = (BaseRes.getResHeight(General_ICON_HEAD, 0)-BasePaint.getFontHeight()*2)/3;
		UtilAPI.drawString(General_Names[generalIdx], mainPadPos[0]+10+BaseRes.getResWidth(General_ICON_HEAD, 0)+GAP_X, mainPadPos[1]+5+gapy , 0, 8321219);
		UtilAPI.drawString(General_Types[generalIdx]+"("+SentenceExtraction.getSentenceByTitle(2267, "re_等级",new String[][]{ { "等级" ,""+General.getLevel(0, General.getIdx(0, General_IDs[generalIdx]))}})+") ", mainPadPos[0]+10+BaseRes.getResWidth(General_ICON_HEAD, 0)+GAP_X, mainPadPos[1]+5+gapy *2+BasePaint.getFontHeight(), 0, 16383799);
		LablePanel.draw("general_labelname");
		//tab
		switch (GeneralTab_Idx) {
		case 0://属性
			//标签选页背景
			UtilAPI.drawBox((byte)5, mainTabContentPos[0], mainTabContentPos[1], mainTabContentPos[2], mainTabContentPos[3]);
			drawTabAttribute();
			break;
		case 1://状态
			UtilAPI.drawBox((byte)5, mainTabContentPos[0], mainTabContentPos[1], mainTabContentPos[2], mainTabContentPos[3]);
			drawTabState();
			break;
		case 2://士兵
			UtilAPI.drawBox((byte)5, mainTabContentPos[0], mainTabContentPos[1], mainTabContentPos[2], mainTabContentPos[3]);
			drawTabAddsoldier();
			break;
		case 3://装备
			drawTabEquip();
			break;
		case 4://提升
			UtilAPI.drawBox((byte)5, mainTabContentPos[0], mainTabContentPos[1], mainTabContentPos[2], mainTabContentPos[3]);
			drawGrowUp();
			break;
		}////*****************************button****************************
		//changename
		UtilAPI.drawButton( button_changename[0], button_changename[1], (byte)8, button_changename[2], Command_Res[19][0], GeneralMain_Idx==0);
		// List type 2 shows only expedition and training. Tab 3 shows only equipment check. Tab 4
		// shows neither.
		if (General_List_Type == 2) 
		{
			//出征
			UtilAPI.drawButton( button_exped[0], button_exped[1], (byte)8, button_exped[2], 2593, GeneralMain_Idx==2);
			//训练
			UtilAPI.drawButton( button_train[0], button_train[1], (byte)8, button_train[2], 2595, GeneralMain_Idx==3);
		} 
		else if(GeneralTab_Idx == 3)
		{
			//查看装备
			UtilAPI.drawButton( button_checkequip[0], button_checkequip[1], (byte)8, button_checkequip[2], 2652, GeneralMain_Idx==2);
		}
		else if (GeneralTab_Idx != 4) 
		{
			int state = General.getStatus(0,General.getIdx(0,General_IDs[generalIdx]));
			if (state == 5) 
			{
				UtilAPI.drawButton( button_train[0], button_train[1], (byte)8, button_train[2], 2904, GeneralMain_Idx==3);
			} 
			else 
			{
				//训练
				UtilAPI.drawButton( button_train[0], button_train[1], (byte)8, button_train[2], 2578, GeneralMain_Idx==3);
			}
			//出征
			UtilAPI.drawButton( button_exped[0], button_exped[1], (byte)8, button_exped[2], 2546, GeneralMain_Idx==2);
			if (state == 9) 
			{
				UtilAPI.drawButton( button_promote[0], button_promote[1], (byte)8, button_promote[2], 2649, GeneralMain_Idx==4);
				// The remaining time comes in milliseconds and is converted to seconds here.
				long remaintime=General.getSackRemainTime(0, General.getIdx(0,General_IDs[generalIdx]))/1000;
				if (remaintime>0) {
					UtilAPI.secondToClockType(remaintime);
				}
				BasePaint.setColor(8321219);
			} else {
				UtilAPI.drawButton( button_promote[0], button_promote[1], (byte)8, button_promote[2], 2649, GeneralMain_Idx==4);
			}
		}
		//exit
		UtilAPI.drawButton( button_return[0], button_return[1], (byte)8, button_return[2], Command_Res[13][0], GeneralMain_Idx==5);
		Share.drawShareBtn(mainTabPos[0] + mainTabPos[2] - BaseRes.getResWidth(10800, 0) - 3, mainTabPos[1] - 3);
	}

	//标签详细初始化
	static void initTabAttribute() {
		//可配点的属性 的前两个动态数据结构不用。
		AttributeButtonlist_pos[0] = new short[1][2]; AttributeButtonlist_size[0] = new short[1][2]; AttributeButtonlist_res[0] = new short[1];
		// Rows 0, 1 and 5 to 9 get one-slot placeholders so that every row is non-null before the
		// flat-index walks. Row 5 is then replaced by the two-button row built in the loop below.
		AttributeButtonlist_pos[1] = new short[1][2]; AttributeButtonlist_size[1] = new short[1][2]; AttributeButtonlist_res[1] = new short[1];
		for (int i = 5; i < 10; i++) {
			AttributeButtonlist_pos[i] = new short[1][2]; AttributeButtonlist_size[i] = new short[1][2]; AttributeButtonlist_res[i] = new short[1];
		}
		// 可配点屏幕的位置
		// 武将可配点的x坐标 加上按钮属性两个字
		int y = 5+mainTabContentPos[1] + FONT_H * 2;
		// Buttons start to the right of the label text plus a three-digit sample, so a value up to
		// 100 fits before them.
		int x = 5+mainTabContentPos[0] + BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(405, "di_可配点数", null)+"100");
		AttributeButtonlist_pos[2] = new short[1][2]; AttributeButtonlist_size[2] = new short[1][2]; AttributeButtonlist_res[2] = new short[1];
		AttributeButtonlist_pos[2][0][0] = (short) (x); AttributeButtonlist_pos[2][0][1] = (short)(y);
		AttributeButtonlist_size[2][0][0] = (short)(GAP_X*2 + 40); AttributeButtonlist_size[2][0][1] =(short) UtilAPI.getButtonHeight((byte)8); 
		AttributeButtonlist_res[2][0] = Command_Res[5][0];
		for (int i = 3; i < 6; i++) {
			int h=i-3;
			AttributeButtonlist_pos[i] = new short[2][2]; AttributeButtonlist_size[i] = new short[2][2]; AttributeButtonlist_res[i] = new short[2];
			for (int j = 0; j < AttributeButtonlist_pos[i].length; j++) {
				AttributeButtonlist_pos[i][j][0] = (short)(j*(BaseRes.getResWidth(2089, 0)+5)+x);
				AttributeButtonlist_pos[i][j][1] = (short) (mainTabContentPos[1]+(UIHandler.FontH+3)*4+h*2*(UIHandler.FontH+3)+3);
				AttributeButtonlist_size[i][j][0] = (short)BaseRes.getResWidth(2089, 0); AttributeButtonlist_size[i][j][1] = (short)BaseRes.getResHeight(2089, 0);
			}
		}
		// List type 2 shows 12 rows, and all other types show 10. Only row 2 is taller, at
		// FontH*2.
		int Item_Count = (General_List_Type==2)?12:10;
		short[] padpos = new short[]{mainTabContentPos[0], mainTabContentPos[1], mainTabContentPos[2], (short)(mainTabContentPos[3] - 10)};
		// The old list is destroyed before it is recreated under the same name. Items are added
		// only when creation returns 0.
		ItemList.destroy(attributeListName);
		if(ItemList.newItemList(attributeListName, padpos)==0)
		for (int i = 0; i < Item_Count; i++) {
			if (i == 2) {//可配点那一行较高
				ItemList.addItem(attributeListName, UIHandler.FontH * 4 / 2);
			}else {
				ItemList.addItem(attributeListName, UIHandler.FontH );
			}
		}
		AttributeButtonIdx = 0;
		// The potential points are cached here. choosedTabAttribute then decrements this copy
		// locally for each point it sends.
		potention = General.getPotentialPoint(General_Property, General.getIdx(General_Property, General_IDs[generalIdx])); 
		addPoint = new int[3] ; 
	}
	
	/**
	 * Returns 0, 1, 2 or -1. In list type 2 only the item list is driven. Otherwise the buttons
	 * are run first and then the list, and a list selection moves button focus to the first button
	 * of that row.
	 */
	static int runTabAttribute(){
		if (General_List_Type==2) {
			int status = ItemList.runItemList(attributeListName, 3);
			AttributeListIdx = status;
			if (status == -1) {
				BaseInput.clearState();
				return 0;
			}else if(status == ItemList.getItemNum(attributeListName)){
				BaseInput.clearState();
				return 2;
			}else if (status>=10000) {
				AttributeListIdx = status - 10000;
				BaseInput.clearState();
				return 1;
			}else if(status<=-100){
				AttributeListIdx = -status-100;
				BaseInput.clearState();
				return 1;
			}else {
				BaseInput.clearState();
				return -1;
			}
		}else {
			short[][][] tempbuttonInfo = new short[AttributeButtonlist_pos.length][][];
			short[] pad=ItemList.getPosInfo(attributeListName);
			for (int i = 0; i < AttributeButtonlist_pos.length; i++) {
				tempbuttonInfo[i] = new short[AttributeButtonlist_pos[i].length][2];
				for (int j = 0; j < AttributeButtonlist_pos[i].length; j++) {
					// Hit-testing uses the button positions shifted up by pad[4], so buttons track
					// the list as it scrolls. The stored positions stay unscrolled.
					tempbuttonInfo[i][j][1] = (short) (AttributeButtonlist_pos[i][j][1]-pad[4]);
					tempbuttonInfo[i][j][0] = AttributeButtonlist_pos[i][j][0];
				}
			}
			switch (AttributeButtonIdx) {
			case 0:
				int status = -1;
				if(BaseInput.isSingleKeyPressed(1)){
					status = 0;
				}
				if(status!=-1){
					return status;
				}
				break;
			case 12:
				int state = -1;
				if(BaseInput.isSingleKeyPressed(2)){
					state = 2;
				}
				if(state!=-1){
					return state;
				}
				break;
			default:
				break;
			}
			int idx = UtilAPI.runActionList( AttributeButtonIdx, tempbuttonInfo, AttributeButtonlist_size, 0, 1, (byte)3);
			// runActionList encodes its result as 100+index or -(100+index). Any other value is a
			// plain focus index.
			if(idx>=100) { //选中
				AttributeButtonIdx = idx-100;
				choosedTabAttribute();
			}else if (idx<=-100) { //选中
				AttributeButtonIdx = -idx-100;
				AttributeListIdx = returnButtonListRow( AttributeButtonIdx, AttributeButtonlist_pos);
				// Only rows below 10 can take list focus. The list has 10 items unless
				// General_List_Type is 2.
				if(AttributeListIdx<10 && AttributeListIdx!=-1){
					ItemList.setFocus(attributeListName, AttributeListIdx);
				}
				return 1;
			}else if (AttributeButtonIdx!=idx) {
				AttributeButtonIdx = idx;
				AttributeListIdx = returnButtonListRow( AttributeButtonIdx, AttributeButtonlist_pos);
				if(AttributeListIdx<10 && AttributeListIdx!=-1){
					ItemList.setFocus(attributeListName, AttributeListIdx);
				}
			}
			// 有子层列表
			int listreturn = ItemList.runItemList(attributeListName, 2);
			 if (listreturn<=-100) {
				int num = -listreturn-100;
				AttributeListIdx = num;
				AttributeButtonIdx = returnButtonIdx(num, AttributeButtonlist_pos);
				UtilAPI.releaseButtonSelect();
				return 1;
			}
		}
		return -1;
	}

	static void choosedTabAttribute() {
		 // While a general is waiting to be dismissed (status 9), every attribute action only
		 // shows a tip.
		 if(General_status==9){//等待解雇
			 UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2297, "di_提示等待解雇",null));
			 return;
		 }
		if (AttributeButtonIdx==12) {
			GeneralStatus = 9;
			initGeneralSkillIllu();
		} else if (AttributeButtonIdx==2) {// 推荐点数加点
			GeneralStatus = 12;
			// 打开分配界面
			FiefManager.initProp(3, 4637);
		} else if ((AttributeButtonIdx-3)%2==0&&((AttributeButtonIdx-3)/2)>=0&&((AttributeButtonIdx-3)/2)<3) {// 点击可配点加点 0 武力 2智力 4统帅
			if (potention>0) {
				// addPoint accumulates across clicks, and the running totals for all three stats
				// are sent with each request. It is reset only in initTabAttribute.
				addPoint[(AttributeButtonIdx-3)/2]+=1;
				potention=potention-1;
			//加一点请求
				generalAddPoint(General_IDs[generalIdx] , addPoint[0], addPoint[1], addPoint[2]);
				//tip加点信息
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1203, "di_联网将领加点",null));
			}
		} else if ((AttributeButtonIdx-3)%2==1&&((AttributeButtonIdx-3)/2)>=0&&((AttributeButtonIdx-3)/2)<3) {
			if (potention>0) {//升级所有属性 小tip
				GeneralStatus = 14;
				String[] cmds={SentenceExtraction.getSentenceByTitle(1252, "di_此",null),
								"",
								SentenceExtraction.getSentenceByTitle(1221, "di_武力",null),
								SentenceExtraction.getSentenceByTitle(1222, "di_智力",null),
								SentenceExtraction.getSentenceByTitle(1223, "di_统帅",null),"",""};
				String sentence =  SentenceExtraction.getSentenceByTitle(1253, "re_提示全加属性", new String[][]{
					{"属性类别",cmds[(AttributeButtonIdx/2)>0&&(AttributeButtonIdx/2)<=4?(AttributeButtonIdx/2):0]}
				});
				
				UtilAPI.initComBigTip(sentence , 0);
				// Preselects the second command of the tip's command list.
				CommandList.setSelectIdx(UtilAPI.tipCmdListName, 1);
			}
		}
	}
	
	/**
	 * Maps a flat button index to the row that owns it. Buttons are counted row by row in array
	 * order. With the layout from initTabAttribute (rows 0, 1 and 2 hold one button each, rows 3
	 * to 5 hold two), flat index 3 or 4 gives row 3 and index 5 gives row 4. An index past the
	 * last button returns -1.
	 */
	static int returnButtonListRow(int AttributeButtonIdx ,short[][][] list) {
		int listidx=-1,btnsIdx=-1;
		for (int i = 0; i < list.length; i++) {
			for (int j = 0; j < list[i].length; j++) {
				btnsIdx++;
				if(btnsIdx==AttributeButtonIdx) {
					listidx=i;
					break;
				}
			}
			if(listidx!=-1){
				return listidx;
			}
		}
		return listidx;
	}
	/**
	 * The inverse of returnButtonListRow: it gives the flat index of the first button in row
	 * listidx by adding up the button counts of every earlier row. With the same layout, row 4
	 * gives 1+1+1+2 = 5. listidx must not exceed list.length.
	 */
	static int returnButtonIdx(int listidx ,short[][][] list) {
		int return_Idx=0;
		for (int i = 0; i < listidx; i++) {
			for (int j = 0; j < list[i].length; j++) {
				return_Idx++;
			}
		}
		return return_Idx;
	}
}
