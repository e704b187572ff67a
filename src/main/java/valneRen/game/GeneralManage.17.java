package valneRen.game;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.conn.PacketBuffer;
import valneRen.data.Depot;
import valneRen.data.Equip;
import valneRen.data.General;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.data.Skill;
import valneRen.game.comUI.ItemList;

public class GeneralManage {
	public static boolean isReqGeneSkill = false;

	//----装备强化参数------
	static byte 	equipstatus 			= 0;							//区别装备强化状态
	static long		equipChoosedIds			= 0;
	static byte		equipStronger_mainidx	= 0;
	static short[] strongMetial;
	static final int SCREEN_W          = BaseUtil.getScreenW();
	static final int FONT_H            = BasePaint.getFontHeight();
	static int 		 BOX_W 					= 0;
	static int 		 BOX1_H 				= 0;
	static short[] SecondContPos;
	static int 		BH 				= UtilAPI.getButtonHeight(8);
	static int 		BW;
	/// <summary>
	/// 初始化强化材料按钮位置
	/// </summary>
	public static void initEquipStrTabStr(){	
		int U_w = UtilAPI.ComSecondUI_W - 30;
		// The material button is centred horizontally and placed one font line plus 15 pixels
		// below the content top; SecondContPos must be set before this runs.
		strongMetial = new short[]{(short)((SCREEN_W-U_w)/2), (short)(SecondContPos[1]+15+FONT_H), (short)U_w, 
				(short)UtilAPI.getButtonHeight(12)};
	}
	
	public static int runEquipStrTabStr(){	
		// Touching the material button only focuses it; the selection opens on the confirm key.
		if(BaseInput.isPointerAction(1, strongMetial[0], strongMetial[1], strongMetial[2], strongMetial[3])) {//点击强化材料
			UtilAPI.initButtonSelect();
			equipStronger_mainidx = 0;
			BaseInput.clearState();
			return 0;
		}

		if(BaseInput.isSingleKeyPressed(2)){	
			if(equipStronger_mainidx == 0){	
				BaseInput.clearState();
				equipStronger_mainidx = 1;
				return 1;
			}
		}
		if (BaseInput.isSingleKeyPressed(65536)) { //强化材料确定
			equipStronger_mainidx = 0;	
			choosedEquipStrTabStr();
			BaseInput.clearState();
		}
		return -1;
	}

	public static void choosedEquipStrTabStr(){
		// The first entry of the enhance material array is the item id and the second is the
		// required amount, as used when drawing.
		FiefManager.initProp(getMerialItem(Equip.getEnhancedMaterialItems(equipChoosedIds)[0]),
				4420);
		equipstatus = 3;
		FiefManager.PropItemType = 100;//强化材料
		FiefManager.initChooseProp();
	}

	/// <summary>
	/// 装备强化界面
	/// </summary>
	public static void drawEquipStrTabStr(){
		UtilAPI.drawBox(5, SecondContPos[0], SecondContPos[1], BOX_W, BOX1_H);
		//绘制所需要材料
		int c = SecondContPos[0] + 5;
		int y = SecondContPos[1] + 5 ;
		short[] item = Equip.getEnhancedMaterialItems(equipChoosedIds);
		String metialName = Item.getName(item[0]);
		long amount = Depot.getAmount(item[0]);
		// The amount turns to the second colour when stock is below the required amount.
		int color =  amount >= item[1] ?3328089:15204202;
		String []	[] params = null;
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1306, "di_强化材料", params), c , y + 5, 0 , 6280918);
		// 材料Box
		UtilAPI.drawButton(strongMetial[0], strongMetial[1], 12, strongMetial[2], "", equipStronger_mainidx == 0);
		//绘制材料
		String text = metialName + " " + amount + "/" + item[1];
		
		UtilAPI.drawString(text, strongMetial[0]+5, strongMetial[1]+ ((strongMetial[3]-FONT_H)/2), 0
				,equipStronger_mainidx != 0 ? 8321219 : color 
						);		
		y += FONT_H + UtilAPI.getButtonHeight(12) + 20;
		//强化成功率
		int succRate = Equip.getEquipEnhancedSucRate(equipChoosedIds);
		int QUOTE = 100;
		// succRate is in hundredths of a percent: 1234 gives tmp 12 and a remainder of 34, shown
		// as "12.34%"; 1205 pads the remainder to "12.05%".
		int tmp = succRate/QUOTE;
		int rub = tmp*QUOTE;
		String add = (succRate - rub) < 10 ? "0" + (succRate - rub) : "" + (succRate - rub);
		String successRate = tmp + "." + add+"%";
		// A whole-number rate drops the decimal part, so 1200 shows "12%" rather than "12.00%".
		if(succRate-rub<=0){	
			successRate = tmp+"%";
		}
		text = SentenceExtraction.getSentenceByTitle(1307, "di_强化效果", params)+Equip.getEnhancedTypeName(equipChoosedIds)
				+"↑"+Equip.getEnhancedPromoteValue(equipChoosedIds);
		///强化效果
		UtilAPI.drawString(text, c , y , 0, 13421772);
		y += FONT_H;
		text = SentenceExtraction.getSentenceByTitle(1308, "di_强化成功率", params)+successRate;
		int textW = BasePaint.getStringWidth(text);
		UtilAPI.drawString(text, c, y, 0, 13421772);
		//强化次数
		int SafeTimes = Equip.getEquipEnhancedCurSafeTimes(equipChoosedIds);
		int SafeMaxTimes = Equip.getEquipEnhancedAllSafeTimes(equipChoosedIds);
		text = "("+SentenceExtraction.getSentenceByTitle(2611, "di_强化保底次数", params)+
				SafeTimes+"/"+SafeMaxTimes+")";
		UtilAPI.drawString(text, textW + c, y, 0, 13421772);	
		
		// The failure line is drawn only when the fail rate is positive and the enhance level is
		// at least 10; from level 20 the same rate is labelled as a destroy rate instead of a
		// level-drop rate.
		if(Equip.getEquipEnhancedFailRate(equipChoosedIds,false) >0 && Equip.getEquipEnhancedNum(equipChoosedIds) >= 10){//10级以上显示失败
			text = SentenceExtraction.getSentenceByTitle(1309, "di_失败掉级率", params);
			if (Equip.getEquipEnhancedNum(equipChoosedIds)>=20) {//20级以上显示---报废
				text = SentenceExtraction.getSentenceByTitle(1310, "di_失败损毁率", params);
			}
			UtilAPI.drawString(text+Equip.getEquipEnhancedFailRate(equipChoosedIds,false) + "%", 
					c , 
					y + FONT_H, 0, 13421772);
		}
	}
	
	public static short[] SKILL_IDS;

	static int GeneralMain_Idx = 0;
	public static long[]  General_IDs;
	static byte 		  General_Property;

	static void initTabSkill(){
		SKILL_IDS = General.getSkill(General_IDs[generalIdx]);
		if(SKILL_IDS == null) {
			// isReqGeneSkill stops a second request while the first is pending; meanwhile five -1
			// slots draw as locked.
			if(!isReqGeneSkill) {
				isReqGeneSkill = true;
				reqGeneralSkillInfo(General_IDs[generalIdx]);
				SKILL_IDS = new short[]{-1,-1,-1,-1,-1};
			}			
		}
		ItemList.destroy("skilltab");	
		// The list is rebuilt each time with five fixed rows of height 60, matching the five skill
		// slots.
		if (ItemList.newItemList("skilltab", new short[]{mainTabContentPos[0], mainTabContentPos[1],(short)(mainTabContentPos[2]-5), mainTabContentPos[3]}) == 0) {
			for(int i=0;i<5;i++){
				ItemList.addItem("skilltab", 60);
			}
		}
	}
	static int runTabSkill(){
		if(GeneralMain_Idx == 1){
			if(BaseInput.isSingleKeyPressed(2)){
				BaseInput.clearState();
				return 2;
			}
			if(BaseInput.isSingleKeyPressed(1)){
				BaseInput.clearState();
				return 0;
			}
		}
		return -1;
	}

	static void drawTabSkill(){
		int x = ItemList.getPosInfo("skilltab")[0];
		int y = ItemList.getPosInfo("skilltab")[1];
		int w = ItemList.getPosInfo("skilltab")[2];
		int h = ItemList.getPosInfo("skilltab")[3];
		if (ItemList.getItemNum("skilltab") <= 0) {
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][])null), x+5, y+10, 8321219, 0, 0);
			
		}else{
			ItemList.drawScroll("skilltab", (x+w), y, h);
			int itemw = w;
			// Row height is the list's total content height divided evenly by the row count, minus
			// 3 for spacing.
			int itemh = ItemList.getPosInfo("skilltab")[5]/ItemList.getItemNum("skilltab")-3;
			short scrollY = ItemList.getPosInfo("skilltab")[4]; 
			int rx = x;
			int ry = y ;
			int clip[] = BasePaint.getClip();
			BasePaint.setClip(x, y-3, w, h);
			for(int i = 0; i < ItemList.getItemNum("skilltab"); i++){
				int pos =  ItemList.getItemPos("skilltab", i);
				// Rows wholly above or below the visible window after scrolling are skipped.
				if(pos+itemh-scrollY<=0||pos-scrollY>h){continue;}
				boolean IsSelect = false;//是否选中
				if(ItemList.getSelectIdx("skilltab") == i && GeneralMain_Idx ==1){
					IsSelect = true;
				}
				ry = y+pos;
				UtilAPI.drawBox(5, rx, ry-scrollY, itemw, itemh);
				//绘制图标
				ry = y-scrollY+pos;
				int tempItemw = BaseRes.getResWidth(2120, 0);
				int temp_itemh = BaseRes.getResHeight(2120,0);
				
				// A negative skill id marks a locked slot.
				if(SKILL_IDS[i] <0){//锁
					BaseRes.drawPng(2120, rx+5, ry+(itemh-temp_itemh)/2, 0);
					int Smonteh = (itemh-FONT_H*2)/3;
					String []	[] params = null;
					String text = SentenceExtraction.getSentenceByTitle(2177, "di_未解锁", params);
					UtilAPI.drawString(text, rx+tempItemw+10, ry + Smonteh, 0, 0xFF0000);
					text = SentenceExtraction.getSentenceByTitle(1311, "di_学技解锁", params);
					UtilAPI.drawString(text, rx+tempItemw+10, ry + Smonteh*2+FONT_H, 0, UIHandler.SysFontColor[2]);
				}else{
					short temp = SKILL_IDS[i];
					// Slots 0 and 1 both read the first level name, so level 0 and 1 show the same
					// label; level 4 shows no suffix.
					String [] skilllevel = new String[5];
					String	[] []	params = null;
					skilllevel[0] = SentenceExtraction.getSentenceByTitle(1312, "di_初级", params)		;
					skilllevel[1] = SentenceExtraction.getSentenceByTitle(1312, "di_初级", params)		;
					skilllevel[2] = SentenceExtraction.getSentenceByTitle(1313, "di_中级", params)		;
					skilllevel[3] = SentenceExtraction.getSentenceByTitle(1314, "di_高级", params)		;
					skilllevel[4] = "";
					String Item_text = Skill.getName(temp)+ "(" +skilllevel[Skill.getLevel(temp)]+")";
					BaseRes.drawPng(2126, rx+5, ry+(itemh-temp_itemh)/2, 0);
					int Smonteh = (itemh-FONT_H*2)/3;
					UtilAPI.drawString(Item_text, rx+tempItemw+10, ry + Smonteh, 0, 8321219);
					UtilAPI.drawStringInLine(Skill.getEffectDec(temp), rx+10+tempItemw, ry + Smonteh*2+FONT_H, w-15-tempItemw, 3328089);
				}
				if(IsSelect){
					ry-=3;
					UtilAPI.drawBox(3, rx-2, ry, itemw+4, itemh+6);
				}
			}
			// The clip saved before the loop is restored so later drawing is not cut off.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}


	static int 			           growup_count;
	static int 	 	        growup_check_idx;
	static short[]			mainPadPos;
	static short[]			mainTabContentPos;

	public static void SetGrowUpSwitch(byte b){
		GrowUpSwitch =b;
	}
	static byte GrowUpSwitch;
	static void initGrowUp(){
		// Vertical space left after four text lines and one image of resource 10099 is split into
		// six equal gaps.
		int y_space = (mainTabContentPos[3]-BasePaint.getFontHeight()*4-BaseRes.getResHeight(10099, 0))/6;		
		int youset = BaseRes.getResWidth(2089, 0);
		int textw = BaseRes.getResHeight(2089, 0);
		int y = mainTabContentPos[1] + y_space * 4  + BaseRes.getResHeight(10099, 0) + BasePaint.getFontHeight()*2;
		String text = SentenceExtraction.getSentenceByTitle(2436, "di_保底次数", (String[][])null);//保底次数
		int w = BasePaint.getStringWidth(text);
		int w1 = BasePaint.getStringWidth("四个字大加一") + 10;
		int h = UtilAPI.getButtonHeight(11);
		// Rows are: count box, minus, count value, plus, then two bottom buttons; runGrowUp uses
		// rows 1 to 5.
		growUP_cmd_posinfo = new int[][]{
				{mainTabContentPos[0]+15+w+youset,y,w1,h},//次数输入框
				{mainTabContentPos[0]+10+w,y+BasePaint.getFontHeight()+y_space,youset,textw},//减号
				{mainTabContentPos[0]+15+w+youset,y+BasePaint.getFontHeight()+y_space+(h-textw)/2,w1,h},//输入Int
				{mainTabContentPos[0]+20+w+youset+w1,y+BasePaint.getFontHeight()+y_space,youset,textw},//加号
				{mainPadPos[0]+5,mainPadPos[1]+mainPadPos[3]-BH-5,BW, BH},
				{mainPadPos[0]+(mainPadPos[2]-BW)/2,mainPadPos[1]+mainPadPos[3]-BH-5,BW, BH},
		};
		GeneralMain_Idx = 1;		
		growup_count = 1;
		// Focus starts on check index 3, the send button handled in chooseGrowUp.
		growup_check_idx = 3;
	}
	static int[][]	growUP_cmd_posinfo;
	static int runGrowUp(){
		String name = BaseInput.getText("GrowUpInput_Count");
		// Input is taken only when it is non-empty, all digits, under four characters and
		// different from the current count, so an unchanged box is not re-parsed every frame.
		if(!name.equals("") && BaseUtil.isDigital(name) && !name.equals(""+growup_count) && name.length()<4){
			int count = BaseUtil.intValue(name);
			// The count is clamped to at least 1 and at most the stock of item 286, but never
			// below 1 even with an empty stock, and then capped at 99.
			if(count<1){growup_count = 1;}
			else if(count>Depot.getAmount(286)){ growup_count = BaseMath.max(1, (int)Depot.getAmount(286));}
			else{growup_count = count;}
			growup_count = BaseMath.min(growup_count, 99);
			// Clearing the text makes the next frame skip this block until the player types again.
			BaseInput.clearText("GrowUpInput_Count");
		}
		if(BaseInput.isSingleKeyPressed(2)){
			growup_check_idx++;
			// Moving right past the last button (index 4) hands focus on to GeneralMain_Idx 5
			// instead of wrapping.
			if(growup_check_idx>4){growup_check_idx = 4;GeneralMain_Idx = 5;}
			BaseInput.clearState();
			return -1;
		}
		if(BaseInput.isSingleKeyPressed(1)){
			growup_check_idx--;
			// Moving left past the first button hands focus back to GeneralMain_Idx 0.
			if(growup_check_idx<0){growup_check_idx = 0;GeneralMain_Idx = 0;}
			BaseInput.clearState();
			return -1;
		}
		// Touch areas are rows 1 to 5 of growUP_cmd_posinfo, mapped to check indices 0 to 4; row
		// 0, the count box, has no touch handler here.
		if(BaseInput.isPointAction(1, growUP_cmd_posinfo[1][0], growUP_cmd_posinfo[1][1], growUP_cmd_posinfo[1][2], growUP_cmd_posinfo[1][3]))
		{
			growup_check_idx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return -1;
		}
		if(BaseInput.isPointAction(1, growUP_cmd_posinfo[2][0], growUP_cmd_posinfo[2][1], growUP_cmd_posinfo[2][2], growUP_cmd_posinfo[2][3]))
		{
			growup_check_idx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return -1;
		}
		if(BaseInput.isPointAction(1, growUP_cmd_posinfo[3][0], growUP_cmd_posinfo[3][1], growUP_cmd_posinfo[3][2], growUP_cmd_posinfo[3][3]))
		{
			growup_check_idx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return -1;
		}
		if(BaseInput.isPointAction(1, growUP_cmd_posinfo[4][0], growUP_cmd_posinfo[4][1], growUP_cmd_posinfo[4][2], growUP_cmd_posinfo[4][3]))
		{
			growup_check_idx = 3;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return -1;
		}
		if(BaseInput.isPointAction(1, growUP_cmd_posinfo[5][0], growUP_cmd_posinfo[5][1], growUP_cmd_posinfo[5][2], growUP_cmd_posinfo[5][3]))
		{
			growup_check_idx = 4;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return -1;
		}
		return -1;
	}
	static void chooseGrowUp(){
		switch(growup_check_idx){
		case 0:
			growup_count --;
			if(growup_count<1){growup_count=1;}
			break;
		case 1:
			BaseInput.showText("GrowUpInput_Count", SentenceExtraction.getSentenceByTitle(2429, "di_输入培养次数", (String[][])null), ""+growup_count, 1, 1, 3, 0, false);
			break;
		case 2:
			growup_count ++;
			// Incrementing uses the same bounds as typed input: no more than the stock of item
			// 286, at least 1, at most 99.
			if(growup_count>Depot.getAmount(286)){ growup_count = BaseMath.max(Depot.getAmount(286), 1);}
			growup_count = BaseMath.min(99, growup_count);
			break;
		case 3:
			int idx = General.getIdx(General_Property, General_IDs[generalIdx]);
			// A zero maximum means growth is already full, so no request is sent.
			if(General.getMaxGrowUpTimes(General_Property, idx) ==0){
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2426, "di_将领成长值已满", (String[][])null));
				return;
			}
			// Packet 4725 carries the role id and the count; the reply is handled in
			// respGrowUPresult.
			PacketBuffer.addSendPacket((short)4725, GetGrowUPData(General.getRoleID(General_Property, idx), (short)growup_count));
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2428, "di_请求将领培养中", (String[][])null));
			break;
		case 4:
			IsShowHelp = true;
			UIHandler.initIllu(SentenceExtraction.getSentenceByTitle(2427, "di_将神魂说明", (String[][])null), (short)1628, null, 0x0);
			break;
		default:
			break;
		}
	}
	static boolean IsShowHelp = false;//显示将神魂说明
	public static void respGrowUPresult(String s){
		UtilAPI.setIsTip(false);
		IsShowBuy = false;
		IsBuying = false;
		// The first byte is the result code; codes 0, 1 and 2 are followed by a long and general
		// data, which must be read in this order to keep the stream aligned.
		byte result = BaseIO.readByte(s);
		if(result == 0){
			BaseIO.readLong(s);
			General.loadGeneral(0, s);
			// After any reply that reloads the general, the count goes back to 1.
			growup_count = 1;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2430, "di_培养失败", (String[][])null));
		}else if(result==1){
			BaseIO.readLong(s);
			General.loadGeneral(0, s);
			growup_count = 1;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2431, "di_培养成功", (String[][])null));
		}else if(result==2){
			BaseIO.readLong(s);
			General.loadGeneral(0, s);
			growup_count = 1;
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2432, "di_批量培养成功", (String[][])null)
					+General.getGrowing(General_Property, General.getIdx(General_Property, General_IDs[generalIdx])));
		}else if(result ==-1){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", (String[][])null));
		}else if(result==-2){
			// Code -2 turns the tip flag back on and raises a big tip offering the shop; IsShowBuy
			// marks that this tip is active.
			UtilAPI.setIsTip(true);
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2433, "di_确认前往商城购买将神魂", (String[][])null),0);
			IsShowBuy  = true;
		}else if(result ==-3){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2426, "di_将领成长值已满", (String[][])null));
		}else if(result ==-4){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2434, "di_将领非培养状态", (String[][])null));
		}else if(result ==-5){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", (String[][])null));
		}else{
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", (String[][])null));
		}
	}
	public static boolean IsShowBuy = false;//显示购买将神魂提示
	public static boolean IsBuying = false;

	static int generalIdx;
}
