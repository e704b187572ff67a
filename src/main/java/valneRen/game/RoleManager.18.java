package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Equip;
import valneRen.data.General;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class RoleManager {

	static int FontH;
	static int BH;
	
	static byte equiement_mainidx;
	static int mainMenuIdx; // 主界面元素选中序号
	
	
	static String Equiment_List;
	static int EquimentSel;
    static short[] contentTabPos;
    static boolean isReq;
	
	static short[] Equiement_chargeBtn; // [x, y, w, h]
	static short[] moreEquiementBtn; // [x, y, w, h]
	static short[] treasure_Expan; // [x, y, w, h]
	static short[] Strong_btn; // [x, y, w, h]
	
 
	static  int BOX_W;
    static  int BOX_H;	
	
	/**
	 * Handles one frame of input for the equipment tab. equiement_mainidx holds the focus: 0, 1, 3
	 * and 4 are the four buttons and 2 is the item list. Returns 2 only when key code 2 is pressed
	 * while focus is on 4; every other path returns -1.
	 */
	static int runTabEquiement() 
	{
		// A pointer tap on a button wins over key input. It moves focus straight to that button
		// and clears the input state, so the same event is not handled again below.
		if(BaseInput.isPointerAction(1, 
				Equiement_chargeBtn[0], Equiement_chargeBtn[1], Equiement_chargeBtn[2], Equiement_chargeBtn[3])){
			equiement_mainidx = 0;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, 
				moreEquiementBtn[0], moreEquiementBtn[1], moreEquiementBtn[2], moreEquiementBtn[3])){
			equiement_mainidx = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, 
				 treasure_Expan[0], treasure_Expan[1] , treasure_Expan[2] , treasure_Expan[3])){
			
			equiement_mainidx = 3;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, 
				Strong_btn[0], Strong_btn[1] , Strong_btn[2] , Strong_btn[3])){
			
			equiement_mainidx = 4;
			mainMenuIdx = 0;
			
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isSingleKeyPressed(131072)){
			equiement_mainidx = 4;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else
		{
			// Direction and confirm keys are read only while focus is off the list. While the list
			// has focus, ItemList handles those keys itself.
			if(equiement_mainidx != 2){			
				if(BaseInput.isSingleKeyPressed(2))
				{
					if( equiement_mainidx == 3 ) equiement_mainidx = 0;
					else if( equiement_mainidx == 4 ){
						// This check repeats the outer one, so it is always true here. The return
						// skips clearState and SetEquiment and hands control back to the caller
						// with mainMenuIdx set to 1.
						if( equiement_mainidx == 4 ){
							equiement_mainidx = 4;
							mainMenuIdx = 1;
							return 2;
						}
					}else equiement_mainidx++;
					BaseInput.clearState();
				}else if(BaseInput.isSingleKeyPressed(1))
				{
					if( equiement_mainidx == 1){
						equiement_mainidx = 0;
					}
					else if(equiement_mainidx == 0){
						equiement_mainidx = 3;
					}
					else if(equiement_mainidx == 4){
						equiement_mainidx = 2;
					}
					BaseInput.clearState();
				}else if(BaseInput.isSingleKeyPressed(65536)){
					choosedTabEquiement();
					BaseInput.clearState();
				}
			}
			
			// The list runs every frame, even when a button has focus. The result is read as
			// follows: <= -100 puts focus back on the list, >= 10000 confirms the selected item, a
			// value equal to the item count moves focus to button 4, and -1 moves focus to button
			// 1.
			int modify = ItemList.runItemList(Equiment_List, 3);
			EquimentSel = ItemList.getSelectIdx(Equiment_List);
			if( modify <= -100 ){
				mainMenuIdx = 0;
				equiement_mainidx = 2;
				BaseInput.clearState();
			}
			
			if( equiement_mainidx == 2 )
			{
				// An empty list cannot keep focus, so focus falls back to button 1.
				if( ItemList.getItemNum(Equiment_List) <=0 && mainMenuIdx == 0 && equiement_mainidx == 2){
						 equiement_mainidx = 1;
						 BaseInput.clearState();
				}
				else
				{    
					if(modify >= 10000){
						choosedTabEquiement();
					}				
					else if( modify <= -100 ){
						mainMenuIdx = 0;				
						equiement_mainidx = 2;
						BaseInput.clearState();
					}
					else if( modify==ItemList.getItemNum(Equiment_List) && mainMenuIdx == 0  && equiement_mainidx == 2){
			
						 mainMenuIdx = 0;	
						 equiement_mainidx = 4;
						 BaseInput.clearState();
					}
					else if( modify==-1){
						mainMenuIdx = 0;	
						 equiement_mainidx = 1;
						 BaseInput.clearState();
					}
				}
			}
		}
		 // While focus is on button 4, SetEquiment is not called.
		 if (equiement_mainidx != 4){
			 RoleManager.SetEquiment(equiement_mainidx,mainMenuIdx);
		 }
		
		return -1;
	}
	
	static void drawTabEquiement(){
		// 装备界面
		int moveY = contentTabPos[1], startX = contentTabPos[0];
		int iW = BaseRes.getResWidth(2005, 0), // 金币和银币图标区域宽高
				iH = BaseRes.getResHeight(2005, 0), 
				fontH = UtilAPI.getNumH(5);
		
		BaseRes.drawPng(2479, startX, moveY, 0); // 绘制标题图片	

		UtilAPI.drawBox(5, startX, moveY += FontH, BOX_W, BOX_H); // 绘制内容面板
		
		// Splits the spare panel height into three equal gaps around the two coin icons. For
		// example, BOX_H 100 and iH 20 give gaps of 20.
		int gapY = ((BOX_H - iH * 2) / 3);
		
		int coinY = moveY + gapY;
		BaseRes.drawPng(2006, startX + 5, coinY, 0); // 绘制金币图片
		
		int goldNum = (int) Player.getGold(); // 金币数字
		UtilAPI.drawNum(5, goldNum, -1, startX + iW + 10, coinY + (iH - fontH) / 2, true);
		BaseRes.drawPng(2005, startX + 5, coinY += (gapY + iH), 0); // 绘制银币图片
		
		int silverNum = (int) Player.getSilver(); // 银币数字
		UtilAPI.drawNum(6, silverNum, -1, startX + 10 + iW, coinY + (iH - fontH) / 2, true);
		moveY += BOX_H;
		
		int x = contentTabPos[1], y;
		int titleY = (moveY + moveY + BH - iH) / 2;
		BaseRes.drawPng(2480, startX, titleY, 0); // 绘制标题图片	
	
		int baseY = ItemList.getPosInfo(Equiment_List)[1]; // 列表区域Y
		final int baseW1 = ItemList.getPosInfo(Equiment_List)[2], // 列表区域宽高
				 baseH1 = ItemList.getPosInfo(Equiment_List)[3];
		int fontW =  UtilAPI.getNumW(5);
		 x = startX + 5;
		int aX = BaseRes.getResWidth(2478, 0);
		x += aX;
		 y = (titleY + titleY + BaseRes.getResHeight(2478, 0) - UtilAPI.getNumH(5)) / 2;
		
		UtilAPI.drawSign(14, 5, x, y); 
		
		// Counts of 100 or more are drawn as a whole number, with the closing sign placed four
		// digit widths along. Smaller counts are drawn as two separate digits, so 7 shows as "07".
		if( Equip.getDepotEquipNum() >= 100 ){
			UtilAPI.drawNum(5, Equip.getDepotEquipNum(), -1, x+ fontW, y, true);
			UtilAPI.drawSign(15, 5, x + fontW*4, y); 
		}else{
			UtilAPI.drawNum(5, Equip.getDepotEquipNum()/10, -1, x+ fontW, y, true);	
			UtilAPI.drawNum(5, Equip.getDepotEquipNum()%10, -1, x+ fontW*2, y, true);	
			UtilAPI.drawSign(15, 5, x + fontW*3, y);
		}
		
		 if( ItemList.getItemNum(Equiment_List) <=0 ){
			 UtilAPI.drawBox(5, startX, baseY, contentTabPos[2], baseH1);
			 String str ="";
			 
			 if( isReq )				
			str = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
			 else
			str = SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null);

			 UtilAPI.drawStokeText(str, startX + 5, baseY + 10, 0x7EF8C3, 0, 0);
		 }
		 else
		 {
			 ItemList.drawScroll(Equiment_List, startX + 5 + baseW1, baseY, baseH1 );
			// 每个项目有底图，distanceY 为单项高度
			int distanceY = ItemList.getPosInfo(Equiment_List)[5]/ItemList.getItemNum(Equiment_List)-3;
			 final int maxDisdanceY = ItemList.getPosInfo(Equiment_List)[4];
			 // The clip is saved here and restored after the loop, so rows that scroll out of view
			 // cannot draw over the buttons.
			 int[] clip = BasePaint.getClip();
			 BasePaint.setClip(startX, baseY-3, baseW1, baseH1);
			for(int i = 0; i < ItemList.getItemNum(Equiment_List); i++){ // 绘制物品项底图
				int itemY = ItemList.getItemPos(Equiment_List, i);
				// A row is drawn only if some part of it, after subtracting the offset at position
				// index 4, falls inside the visible list height.
				if((itemY + distanceY - maxDisdanceY) > 0 &&
						(itemY - maxDisdanceY )<= baseH1)	{ // 在显示区域内才绘制
					
						 
						boolean selectOn = (ItemList.getSelectIdx(Equiment_List) == i && equiement_mainidx == 2) 
								&& mainMenuIdx == 0;
				
						int idx = i;
						
						int rowY = baseY + itemY - maxDisdanceY;
						UtilAPI.drawBox(5, startX, rowY, baseW1, distanceY);
							
						long equipmentid = 0;
						int equipIconId = 2125;
						int baseX = startX + 5;
						// List indices first cover the depot items and then the loaded items. For
						// example, with 5 depot items, i = 7 reads getLoadedEquip()[2].
						if( i < Equip.getDepotEquip().length )
						{
							equipmentid = Equip.getDepotEquip()[idx];
							// Picks a fallback icon by type. Type 3 keeps the default 2125, and
							// unknown types get 0.
							if(Equip.getType(equipmentid) == 0)
								equipIconId = 2122;
							else if(Equip.getType(equipmentid) == 1)	
								equipIconId = 2121;
							else if(Equip.getType(equipmentid) == 2)	
								equipIconId = 2124;			
							else if(Equip.getType(equipmentid) != 3)	
								equipIconId = 0;
							
							short rid = (short)UtilAPI.getAsynchronousIcon(Equip.getIcon(equipmentid), 0) ;
							// Uses the type icon until the remote icon resource exists.
							if( !BaseRes.isResExist(rid)  ){
								rid = (short)equipIconId;
							}
														
							int iconW = BaseRes.getResWidth(rid, 0), 
									 iconH = BaseRes.getResHeight(rid, 0);
								// A rid of -1 has no size of its own, so a 48x48 box is used to
								// keep the layout in place.
								if(rid == -1){
									iconW = 48;
									iconH = 48;
								}							
						
								int iconY = rowY + (distanceY - iconH)/2;
							// 绘制无底色图标，y坐标需要偏移，保证居中
						      BaseRes.drawPng(rid, baseX, iconY, 0);		
						      //装备特效 24*24
							final int spriteW = 24;
							if( Equip.getIconEffect(equipmentid) >= 0 ){
	 						String id = "equipEffect" + Equip.getIconEffect(equipmentid);
	 						BaseRes.newSprite(id, Equip.getIconEffect(equipmentid), -1,
	 								-1);
	 						BaseRes.playSprite(id, 0, -1);
	 						BaseRes.runSprite(id);
	 						BaseRes.moveSprite(id, baseX + spriteW, iconY + 24);
	 						BaseRes.drawSprite(id, 0);
	 					}
							
							String nstring = "★";	
							equipmentid = Equip.getDepotEquip()[idx];
	
								
								// The loop adds one star per quality step on top of the starting
								// star, so quality 2 shows three stars.
								for(int k = 0;k < Equip.getEquipQuality(equipmentid);k++){
									nstring+="★";
					 				}
								
								String str = Equip.getName(equipmentid);
								if(Equip.getEquipEnhancedNum(equipmentid) > 0){
									str = str + "+" + Equip.getEquipEnhancedNum(equipmentid);
					 			}
								
								//文字段落
								int textX = startX + 10 + iconW; 
								
								String cont1 = str;        
								
								int eqlevl = Equip.getEquipQuality(equipmentid);
								// The quality is clamped to the QUALITYSTRS range, and % 4 then
								// keeps it inside the four-entry colour table.
								if( eqlevl <0 )
									eqlevl =0;
								if( eqlevl >= Equip.QUALITYSTRS.length )
									eqlevl = Equip.QUALITYSTRS.length -1;
								final int[] fontcolor=new int[]{0XD5D3D3,0X23BEE5,0X24F009,0XFFFF00};
								cont1 = cont1 + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级",Equip.getLevel(equipmentid) + ""}}) + ")";
								// Centres the two text lines of a depot row inside the row height.
								int textY = (distanceY-FontH*2)/2 + rowY;
								UtilAPI.drawString(cont1, textX, textY, 0, fontcolor[eqlevl % 4]);// 绘制物品项名称
								
								
								String cont2 = SentenceExtraction.getSentenceByTitle(1813, "di_标题品质", null) + ":" + nstring + "(" + Equip.getEquipQualityName(equipmentid) + ")";
								textY += FontH;
								UtilAPI.drawString(cont2, textX, textY, 0, fontcolor[eqlevl % 4]);// 绘制物品品质
				
										
						}
						else
					     {
							 // Shifts the index past the depot items into the loaded array.
							 idx-=Equip.getDepotEquip().length;
							 equipmentid = Equip.getLoadedEquip()[idx];
							 if(Equip.getType(equipmentid) == 0)
									equipIconId = 2122;
								else if(Equip.getType(equipmentid) == 1)	
									equipIconId = 2121;
								else if(Equip.getType(equipmentid) == 2)	
									equipIconId = 2124;			
								else if(Equip.getType(equipmentid) != 3)	
									equipIconId = 0;
					 						
							short rid =(short)UtilAPI.getAsynchronousIcon(Equip.getIcon(equipmentid), 0) ;
							if( !BaseRes.isResExist(rid)  ){
								rid = (short)equipIconId;
							}
														
							int iconW = BaseRes.getResWidth(rid, 0), 
									 iconH = BaseRes.getResHeight(rid, 0);
								if(rid == -1){
									iconW = 48;
									iconH = 48;
								}							
								int iconY = rowY + (distanceY - iconH)/2;
							// 绘制无底色图标，y坐标需要偏移，保证居中
						      BaseRes.drawPng(rid, baseX, iconY, 0);	
						      //装备特效 24*24
							final int spriteW = 24;
							if( Equip.getIconEffect(equipmentid) >= 0 ){
	 						String id = "equipEffect" + Equip.getIconEffect(equipmentid);
	 						BaseRes.newSprite(id, Equip.getIconEffect(equipmentid), -1,
	 								-1);
	 						BaseRes.playSprite(id, 0, -1);
	 						BaseRes.runSprite(id);
	 						BaseRes.moveSprite(id, baseX + spriteW, iconY + 24);
	 						BaseRes.drawSprite(id, 0);
	 					}
							String nstring = "★";	
							equipmentid = Equip.getLoadedEquip()[idx];	
							
								for(int k = 0;k < Equip.getEquipQuality(equipmentid);k++){
									nstring+="★";
					 				}
								
								String str = Equip.getName(equipmentid);							
								if(Equip.getEquipEnhancedNum(equipmentid) > 0){							
									str = str + "+" + Equip.getEquipEnhancedNum(equipmentid);
					 			}
								
							int eqlevl = Equip.getEquipQuality(equipmentid);
							int generalID   = General.getIdx(0, Equip.getEquipGeneralId(equipmentid));
							//文字段落
							int textX = startX + 10 + iconW;  

								
								String cont1 = str;        
								final int[] fontcolor=new int[]{0XD5D3D3,0X23BEE5,0X24F009,0XFFFF00};
								if( eqlevl <0 )
									eqlevl =0;
								if( eqlevl >= Equip.QUALITYSTRS.length )
									eqlevl = Equip.QUALITYSTRS.length - 1;
								cont1 = cont1 + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级",Equip.getLevel(equipmentid) + ""}}) + ")";
								// Loaded rows have a third line for the general's name, so three
								// lines are centred instead of two.
								int textY = (distanceY-FontH*3)/2 + rowY;
								UtilAPI.drawString(cont1, textX, textY, 0, fontcolor[eqlevl % 4]);// 绘制物品项名称
								
								
								String cont2 = SentenceExtraction.getSentenceByTitle(1813, "di_标题品质", null) + ":" + nstring + "(" + Equip.getEquipQualityName(equipmentid) + ")";
								textY += FontH;
								UtilAPI.drawString(cont2, textX, textY, 0, fontcolor[eqlevl % 4]);// 绘制物品品质
								
								String cont3 = SentenceExtraction.getSentenceByTitle(1814, "di_标题装备将领", null) + General.getName(0, generalID);
								textY += FontH;
								UtilAPI.drawString(cont3, textX, textY, 0, fontcolor[eqlevl % 4]);// 绘制装备将领
								
						 }
					 	
							if(selectOn){
								// The highlight box starts 3 pixels higher and is 6 pixels taller
								// than the row, so it frames the row's backing box evenly.
								itemY -= 3; // Y坐标值需要修改，保证在底板中居中
								UtilAPI.drawBox(3, startX - 2, baseY + itemY-maxDisdanceY , baseW1+4, distanceY+6);
								
							}
					}
				}
				BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
				
		// A button is drawn as selected only while it has focus and mainMenuIdx is 0.
		UtilAPI.drawButton(Equiement_chargeBtn[0], Equiement_chargeBtn[1], 8, Equiement_chargeBtn[2],  2557,
				(equiement_mainidx == 0 && mainMenuIdx == 0));
		
		UtilAPI.drawButton(moreEquiementBtn[0], moreEquiementBtn[1], 8, moreEquiementBtn[2], 2648,
				(equiement_mainidx == 1 && mainMenuIdx == 0));
		
		UtilAPI.drawButton(treasure_Expan[0], treasure_Expan[1], 8, treasure_Expan[2], 2887,
				(equiement_mainidx == 3 && mainMenuIdx == 0));
		
		UtilAPI.drawButton(Strong_btn[0], Strong_btn[1], 8, Strong_btn[2], 2655,
				(equiement_mainidx == 4 && mainMenuIdx == 0));
	}

	

}
