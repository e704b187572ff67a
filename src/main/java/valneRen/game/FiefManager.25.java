package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.data.Depot;
import valneRen.data.Fief;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

public class FiefManager {
	//屏高竖屏开始
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static int GAP_X = SCREEN_W * 5 / 240;
	static int GAP_Y = SCREEN_H * 5 / 320;

	static int BOX_W = 0;
	static int BOX1_H = 0;
	//屏高竖屏结束
	static int BW;
	
	static byte[][] CITY_TRAITTYPE;
	static int[] City_FIEFNUM;
	static int[] City_FIFFMAX;
	static long[] City_IDs;
	static String[] City_Name;
	static byte[] City_RATE;
	static int[][] City_loc;
	static String[] City_scale;
	
	static int[] button_Skillreturn;
	static int Prop_MainIdx; //1为按钮 点击使用

	
	static byte propInitType;
	static int PropItemType;
	static short[] PropItemIdS;
	static int[] PropItemQuan;
	static short[] PropItemIconRes;
	static String[] PropItemName;
	static String[] PropItemDesc;
	
	static short selectUseItemId;
	static short selectUseItemNum;
	static int ItemValueType;
	
	static int UseExpMeoth; 
	
	static int	PropType;
	static int PropStatus;
	static int PropStatus_Choose;
	static int PropStatus_USE;
	static int PropStatus_PropUp;
	static int PropStatus_Buy;
	static int PropStatus_someBuy;
	static int PropIdx;
	static int useItemNum; //使用道具数量
	
	static int fiefIdx; //选择的封地idx
	static long fiefId; //选择的封地Id
	static int buildIdx;//建筑idx
	static long buildSpeedUpTimeType;

	private static void drawCityPane(int cx, int x, int y, int w, int h){
		int type = valneRen.data.City.getType(City_IDs[cx]);
		int icon = valneRen.data.City.getTypeIcon(type);
		int cW = BaseRes.getResWidth(icon, 0);
		int cH = BaseRes.getResHeight(icon, 0);
		int cX = x;
		int cY = y + (h - cH) / 2;
		BaseRes.drawPng(icon, cX, cY, 0);
		int textX = x + GAP_X + cW;
		int textY = y;
		// Value types 0 and 1 show name, scale and coordinates from city data; other types show
		// tax rate, trait and fief count from this class's arrays.
		if(ItemValueType == 0  || ItemValueType == 1){
			valneRen.data.City.getIdx(City_IDs[cx]);
			String scale = valneRen.data.City.getNames(City_IDs[cx]);
			UtilAPI.drawString(scale, textX, textY, 0, 0xF9FF37);
				String [][] data = null;
				textY = y + 18;
				String rate = SentenceExtraction.getSentenceByTitle(190, "di_规模", data);
				rate = rate+valneRen.data.City.getTypeName(valneRen.data.City.getType(City_IDs[cx]));
				UtilAPI.drawString(rate, textX, textY, 0, 0x5FD6D6);
				
				 rate = SentenceExtraction.getSentenceByTitle(852, "di_坐标", data);
				rate = rate+"("+valneRen.data.City.getCoordinateXs(City_IDs[cx])
				+","
				+valneRen.data.City.getCoordinateYs(City_IDs[cx])+")";
				textY = y + 36;
				UtilAPI.drawString(rate, textX, textY, 0, 0xCCCCCC);
		}else{
			 // Only the first character of the scale name is shown, and the two coordinates are
			 // joined with no separator.
			 String scale = City_scale[cx].substring(0, 1);
			 scale = City_Name[cx] + "("+scale+" " 
					 + City_loc[cx][0]+City_loc[cx][1]
					 + ")";
			UtilAPI.drawString(scale, textX, textY, 0, 0xF9FF37);
		 
			String [][] data = null;
			textY = y + 18;
			String rate = SentenceExtraction.getSentenceByTitle(194, "di_税率", data);
			rate = rate+City_RATE[cx]+"%";
			UtilAPI.drawString(rate, textX, textY, 0, 0x5FD6D6);
			
			String Trait =  SentenceExtraction.getSentenceByTitle(193, "di_天赋", data);
			Trait = Trait+valneRen.data.City.getTraitName(CITY_TRAITTYPE[cx][0]);
			UtilAPI.drawString(Trait, textX + BasePaint.getStringWidth(rate)+GAP_X, textY, 0, 0xE7FF6A);
			
			String maxNum =  SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", data);
			maxNum = maxNum+City_FIEFNUM[cx]+"/"+City_FIFFMAX[cx];
			textY = y + 36;
			UtilAPI.drawString(maxNum, textX, textY, 0, 0xCCCCCC);
		}
	}
	 
	static int IlluType;
	static String IlluComString;
	static String IlluTip;
	static short IlluTipResId;
	/**
	 * A null text is stored as an empty string so the height measure and later drawing have a
	 * string to work on.
	 */
	static void initIllu(int type, String str, short resId){
		button_Skillreturn = new int[]{
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - (GAP_X * 2 + 40),
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - GAP_Y - 5 - UtilAPI.getButtonHeight(8), 
				GAP_X + 40,
				UtilAPI.getButtonHeight(8)};
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 10 - GAP_Y * 2 - UtilAPI.getButtonHeight(8);
		InfoPanel.destroy("illu");
		short[] rect = new short[]{
				(short)(UtilAPI.ComSecondUI_X + 5), 
				(short)(UtilAPI.ComSecondUI_CONTENT_Y + 10),
				(short)(BOX_W - 10),
				(short)(BOX1_H)
		};
		InfoPanel.newInfoPanel("illu", rect);
		if(str == null){
			str = "";
		}
		int h = UtilAPI.getStringInRectHeight(str, (BOX_W - 10));
		InfoPanel.setSize("illu", (BOX_W - 10), h);
		IlluType = type;
		IlluComString = str;
		IlluTipResId = resId;
	}
	/**
	 * Returns 0 when the panel is closed by confirm or the return button and -1 while it stays
	 * open; the text is cleared on close.
	 */
	static int runIllu(){
		int comBack = UtilAPI.runButtonSelect();
		if(comBack == 0){
			// Tapping the return button only selects it; the close happens through the
			// button-select result on a later frame.
			if(BaseInput.isPointerAction(1, button_Skillreturn[0], button_Skillreturn[1], button_Skillreturn[2], button_Skillreturn[3])){
				BaseInput.clearState();
				UtilAPI.initButtonSelect();
			}
			InfoPanel.run("illu", 3);
			if(BaseInput.isSingleKeyPressed(262144)){
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			else if(BaseInput.isSingleKeyPressed(65536)){
				comBack = 2;
			}
		}
		if(comBack == 2){
			IlluComString = "";
			return 0;
		}
		return -1;
	}
	static void drawIllu(){
		short resId = IlluTipResId;
		// A resource id of -1 means the title comes from the IlluTip string instead of a resource.
		if(resId != -1){
			UIHandler.drawComSecondUI(IlluTipResId);
		}
		else{
			UIHandler.drawComSecondUI(IlluTip);
		}
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + 5,
				BOX_W,
				BOX1_H);
		UtilAPI.drawButton(button_Skillreturn[0], button_Skillreturn[1], 8, button_Skillreturn[2], GeneralManage.Command_Res[13][0], true);
		InfoPanel.drawScroll("illu", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 15, InfoPanel.getPosInfo("illu")[1], InfoPanel.getPosInfo("illu")[3] - 10);
		int[] clip = BasePaint.getClip();
		// Type 0 draws the fixed skill help under its own clip; types 1 and 2 draw IlluComString;
		// other types draw only the frame.
		if(IlluType == 0){//武将技能说明
			BasePaint.setClip(UtilAPI.ComSecondUI_X + 10, UtilAPI.ComSecondUI_CONTENT_Y + 10, BOX_W - 10, BOX1_H - 10);
			drawIlluGeneralSkill();
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		else if(IlluType == 1 || IlluType == 2){
			drawIlluComPane();
		}
		 
	}
	static void drawIlluComPane(){
		BasePaint.setColor(UIHandler.SysFontColor[2]);
		// Offset 5 of the panel position info is the scroll amount, so the text moves up as the
		// panel scrolls.
		int textOffy = (short)InfoPanel.getPosInfo("illu")[5];
		BasePaint.drawStringRect(IlluComString, UtilAPI.ComSecondUI_X + 10, UtilAPI.ComSecondUI_CONTENT_Y + 10 - textOffy, UtilAPI.ComSecondUI_X + 10, UtilAPI.ComSecondUI_CONTENT_Y + 10, BOX_W - 20, BOX1_H - 10);
	}
	
	static void drawIlluGeneralSkill(){
		int[] clip = BasePaint.getClip();
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 10 - InfoPanel.getPosInfo("illu")[5];
		int x = UtilAPI.ComSecondUI_X + 10;
		BasePaint.getFontHeight();
		BaseRes.drawPng(2490, x, y, 0);
		int h = BaseRes.getResHeight(2490, 0);
		y += h;
		String [][] data = null;
		// drawStringRect returns the y below the wrapped text, so each icon is placed under the
		// paragraph before it.
		y = BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(853, "di_1点武力", data),
				x, y, clip[0], clip[1], clip[2], clip[3]);
		BaseRes.drawPng(2491, x, y, 0);
		h = BaseRes.getResHeight(2491, 0);
		y += h;
		y = BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(854, "di_1点智力", data),
				x, y, clip[0], clip[1], clip[2], clip[3]);
		BaseRes.drawPng(2489, x, y, 0);
		h = BaseRes.getResHeight(2489, 0);
		y += h;
		y = BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(855, "di_1点统帅", data),
				x, y, clip[0], clip[1], clip[2], clip[3]);
		BaseRes.drawPng(2493, x, y, 0);
		h = BaseRes.getResHeight(2493, 0);
		y += h;
		BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(856, "di_说明成长值", data),
				x, y, clip[0], clip[1], clip[2], clip[3]);

	}
	public static short GetSelectUseItemId(){
		return selectUseItemId;
	}
	public static short GetSelectUseItemNum(){
		return selectUseItemNum;
	}
	public static void initProp(int type ,int propType){
		// Both initProp overloads clear the speed-up type and start in the choose state; this one
		// loads ids by item type, either at once or after a server request.
		buildSpeedUpTimeType = -1;
		propInitType = 0;
		PropItemType = type;
		PropType = propType;
		PropItemIdS = null;
		PropStatus = PropStatus_Choose;
		if(Item.isNeedReqActItemLists()){
			Item.reqActItemList();
		}
		else{
			PropItemIdS = Item.getActItems(type);
		}
		initChooseProp();
	}
	/**
	 * Uses a given id list; PropItemType -1 keeps runProp from reloading the list by type.
	 */
	public static void initProp(short[] items,int propType){
		buildSpeedUpTimeType = -1;
		propInitType = 1;
		PropItemType = -1;
		PropType = propType;
		PropItemIdS = items;
		PropStatus = PropStatus_Choose;
		initChooseProp();
	}
	public static int runProp(){
		// When the item list had to be requested from the server, the ids arrive later; the first
		// frame they are available the list data and rows are built here.
		if(PropItemIdS == null && !Item.isNeedReqActItemLists()){
			PropItemIdS = Item.getActItems(PropItemType);
			initChooseProp();
		}
		int back = -1;
		if(PropStatus == PropStatus_Choose){
			back = runChooseProp();
		}else if(PropStatus == PropStatus_USE){
			back = runPropUse();
		}else if(PropStatus == PropStatus_Buy){
			int comBack = runBuy();
			// Both a finished and a cancelled purchase return to the list and rebuild it, so the
			// quantities shown include anything just bought.
			if(comBack == 1){
				PropStatus = PropStatus_Choose;
				initChooseProp();
			}
			else if(comBack == 0){
				PropStatus = PropStatus_Choose;
				initChooseProp();
			}
		}else if(PropStatus == PropStatus_PropUp){
			runPropPopMenu();
		}else if(PropStatus == PropStatus_someBuy){
		// Amount picking is delegated to the shared adjust dialog; its result is read as a long
		// and cast to int for the quantity checks below.
		long	comBack = CountryManager.runAdjust();
			// A result of -100 from the adjust dialog means cancel; values of zero or more are the
			// amount chosen.
			if(comBack == -100){
				PropStatus = PropStatus_Choose;
			}
			else if(comBack >= 0){
				useItemNum = (int)comBack;
				// Item 115 is used on the current general, not on the fief, and the request is
				// sent only if the owned quantity covers the chosen amount.
				if(PropItemIdS[PropIdx] == 115){
					if(PropItemQuan[PropIdx] >= (int)comBack){
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(887, "di_联网增加状态", null));
						GeneralManage.reqGeneralUseItem(GeneralManage.General_IDs[GeneralManage.generalIdx], PropItemIdS[PropIdx], (short)useItemNum);
						return 0;
					}
					else{
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2629, "di_提示令牌数量", null));
					}
				}
				else if(PropItemType == 0){
					if(PropItemQuan[PropIdx] >= (int)comBack){
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
						buildItemUse(PropType, fiefId, PropItemIdS[PropIdx], Fief.getBuildId(fiefIdx, buildIdx), (short)useItemNum);
						return 0;
					}
					else{
						UtilAPI.initComTip(("您拥有的鲁公数量不够!"));
					}
				}
				else if(PropItemType == 6){
					if(PropItemQuan[PropIdx] >= (int)comBack){
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
						buildItemUse(PropType, fiefId, PropItemIdS[PropIdx], Fief.getBuildId(fiefIdx, buildIdx), (short)useItemNum);
						return 0;
					}
					else{
						UtilAPI.initComTip(("您拥有的招募令数量不够!"));
					}
				}
				else{
					// Type 2 items other than ids 0 and 358 go through fiefItemUse, but only when
					// the game version is 1430000 or higher.
					if(Item.getType(PropItemIdS[PropIdx])==2 && PropItemIdS[PropIdx] != 0 && PropItemIdS[PropIdx] != 358 && GameDef.getVersion() >= 1430000){
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
						fiefItemUse(PropType, fiefId, PropItemIdS[PropIdx], useItemNum);
						return 0;
					}
					else if(PropType == 25351){
						selectUseItemId= PropItemIdS[PropIdx];
						selectUseItemNum=(short) useItemNum;
						return 1;
					}
					else{
						if(PropItemQuan[PropIdx] >= (int)comBack){
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
							// The item id here is read from the type 4 active item list at
							// PropIdx, not from PropItemIdS.
							GeneralManage.generalItemUse(PropType, GeneralManage.General_IDs[GeneralManage.generalIdx], Item.getActItems(4)[PropIdx], (int)comBack);
						}
						else{
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(857, "di_提示兵书数量", null));
						}
					}
				}
			}
		}
		return back;
	}
	public static void drawProp(){
		if(PropStatus == PropStatus_Choose){
			drawChooseProp();
		}else if(PropStatus == PropStatus_USE){
			drawPropUse();
		}else if(PropStatus == PropStatus_Buy){
			drawBuy();
		}else if(PropStatus == PropStatus_PropUp){
			drawPropPopMenu();
		}else if(PropStatus == PropStatus_someBuy){
			CountryManager.drawAdjust();
		}
		
	}
	
	static void UseExpMeothSet(int path){
		UseExpMeoth = path;
	}
	
	/**
	 * Rebuilds the choose list layout and rows. With no ids yet the list is created empty and rows
	 * are added once runProp loads the ids.
	 */
	static void initChooseProp(){
		if(PropItemIdS != null){
			initPropData();
		}
		Prop_MainIdx = 0;
		GAP_X = SCREEN_W * 5 / 240;
		BOX_W = UtilAPI.ComSecondUI_W - GAP_X * 2 - 15;
		int boxH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - UtilAPI.ComSecondUI_CONTENT_Y;
		GAP_Y = SCREEN_H * 5 / 240;
		BOX1_H = boxH - UtilAPI.getButtonHeight(8) - GAP_Y * 4;
		int itemH = BasePaint.getFontHeight() * 2 + 4;
		// Rows are two text lines plus 4 pixels, but never less than 55 pixels high.
		itemH = itemH < 55 ? 55 : itemH;//最低高度
		{
			short[] rect = new short[]{(short)(UtilAPI.ComSecondUI_X + GAP_X), (short)(UtilAPI.ComSecondUI_CONTENT_Y + GAP_Y), (short)(BOX_W), (short)BOX1_H};
			ItemList.destroy("chooseprop");
			if(ItemList.newItemList("chooseprop",rect) == 0){
				if(PropItemIdS == null){
					return;
				}
				for(int i = 0; i < PropItemIdS.length; i++){
					ItemList.addItem("chooseprop",itemH);
				}
			}
		}
	}
	static void initPropData(){
		// All four arrays are sized to and indexed like PropItemIdS, so PropIdx addresses the same
		// item in each.
		PropItemQuan = new int[PropItemIdS.length];
		PropItemIconRes = new short[PropItemIdS.length];
		PropItemName = new String[PropItemIdS.length];
		PropItemDesc = new String[PropItemIdS.length];
		for(int i = 0; i < PropItemIdS.length; i++){
			PropItemQuan[i] = Depot.getAmount(PropItemIdS[i]);
			PropItemName[i] = Item.getName(PropItemIdS[i]);
			PropItemIconRes[i] = Item.getIcon(PropItemIdS[i]);
			// The shown description is the base text followed by the effect text, with no
			// separator.
			PropItemDesc[i] = Item.getDec(PropItemIdS[i]) + Item.getEffectDec(PropItemIdS[i]);
		}
	}
	
	static int runChooseProp(){
		// While a tip is open it takes all input; the list runs again only after the tip closes.
		if(UtilAPI.isTip){
			if(UtilAPI.runComTip() >= 0){
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		boolean isUse = false;
		int comBack = UtilAPI.runButtonSelect();
		if(comBack == 0){
			int x = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW;
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - GAP_Y - UtilAPI.getButtonHeight(8);
			if(BaseInput.isPointerAction(1, x, y, BW,UtilAPI.getButtonHeight(8)))
			{
				Prop_MainIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			else{
				if(BaseInput.isSingleKeyPressed(262144)){
					Prop_MainIdx = 1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				}
				if(Prop_MainIdx == 1){
					if(BaseInput.isSingleKeyPressed(65536)){
						BaseInput.clearState();
						isUse = true;
					}else if(BaseInput.isSingleKeyPressed(1)){
						Prop_MainIdx = 0;
						isUse = false;
					}
					BaseInput.isSingleKeyPressed(2);
					BaseInput.clearKeyEvent();
				}
	 
				int itemId = PropIdx;
				// On the first row an up key press is not given to the list, so it does not wrap
				// or move focus away from the top item.
				if(PropIdx != 0 || (PropIdx == 0 && !BaseInput.isSingleKeyPressed(1))){
					PropIdx = ItemList.runItemList("chooseprop", 3);
				}
				// A result equal to the item count means the cursor moved past the last row, so
				// focus passes to the bottom button.
				if(PropIdx == ItemList.getItemNum("chooseprop") && Prop_MainIdx == 0){
					Prop_MainIdx = 1;
				}else{
					// ItemList.runItemList encodes its result: values of 10000 or more mean the
					// row at (value - 10000) was activated, values of -100 or less mean row
					// (-value - 100) was picked, and -1 means no selection. For example 10003
					// selects row 3 and uses it; -102 selects row 2.
					if(PropIdx >= 10000){
						PropIdx -= 10000;
						isUse = true;
					}
					else if(PropIdx <= -100){
						PropIdx = -PropIdx - 100;
						Prop_MainIdx = 0;
					}
					else if(PropIdx == -1){
						PropIdx = 0;
					}
					
				}
				// The scrolling text field is keyed by row index, so it is destroyed when the
				// selection changes and the next row starts its own scroll.
				if(itemId != PropIdx){
					RollField.destroy("propItem" + itemId);
				}
			}
		}
		if(comBack == 2 || isUse){
			// Prop_MainIdx 0 means focus is on the list and opens the item menu; 1 means the
			// bottom button, which leaves with 0.
			if(Prop_MainIdx == 0){//选择 使用
			 int result=initPropPopMenu();
			if(result==-1){   //道具信息弹框
				PropStatus = PropStatus_PropUp;
			}}else if(Prop_MainIdx == 1){
			buildSpeedUpTimeType = -1;
				return 0;
			}
		}
		return -1;
	}
}
