package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class Expedition {
	static int expedType;//进入远征模块类型
	
	static int BH=UtilAPI.getButtonHeight(8);
	static int BW;//友好按钮的宽度
	static int BW2;//友好按钮的宽度
	
	static int FontH;//字体的高度
	static String selectLeveldec;//选择扫荡的黄巾等级
	static short[] selectLeveldec_pos;
	static String saodangNumdec;//扫荡的次数
	static short[] saodangNumdec_pos;
	static String saohuangSelectGeneralDec;//讨伐将领/闯关将领
	static short[] saohuangSelectGeneralDec_pos;
	
	static long[] expedGeneralIDs;//选择出战将领的ids
	
	static int saoHx,saoHh;//进入远征输入数量操作的框
	static int saoHy;//进入远征输入数量操作的框
	
	static String saoInputTile;//扫荡等级/闯关等级
	static short[] saohuang_input_posinfo;//扫荡等级/闯关等级
	static short[] saohuangTitleDec_pos;//自动消灭山寇奖励提示
	static String saohuangTitleDec;//自动消灭山寇奖励提示
	
	static String comsaohuangName;
	static String comName;
	
	static String[] cmdName;//讨伐里面的命令
	
	static long[] expedFief_geIds;//讨伐将领
	
	static long[] storeGene;//已经选择出征将领的id
	static byte expedGene_mainidx;
	static byte expedGenen_choNum;
	static byte firstComeExped;
	
	static int BOX_W;
	
	/**
	 * Lays out the auto-sweep setup panel for expedType 100 (讨伐) or 101 (闯关): caption positions,
	 * the command group, the chosen-general slots and the general list.
	 */
	public static void initSaoHuangChooseGene(){
		int fontHeight=BasePaint.getFontHeight();
		int h=104;
		int disy;
		if(expedType==100){//讨伐
			// Row spacing: 104/4 = 26 for four caption rows; type 101 uses 78/3 = 26 for three
			// rows.
			disy=h/4;
			
			String [][]cont=null;//讨伐	
			saohuangTitleDec=SentenceExtraction.getSentenceByTitle(2719, "di_自动消灭山贼奖励提示", cont);
			saodangNumdec=SentenceExtraction.getSentenceByTitle(2419, "di_扫荡的次数", cont);//扫荡的次数
			selectLeveldec=SentenceExtraction.getSentenceByTitle(2418, "di_选择扫荡的黄巾等级", cont);//选择扫荡的黄巾等级
			saohuangSelectGeneralDec=SentenceExtraction.getSentenceByTitle(2720, "di_选择出征将领", cont)+":";
			saoInputTile=SentenceExtraction.getSentenceByTitle(2420, "di_黄巾等级", cont);
		}else if(expedType==101){//闯关		
			h=78;
			disy=h/3;
			saohuangTitleDec=null;
			
			String [][]cont=null;//闯关
			selectLeveldec=SentenceExtraction.getSentenceByTitle(2421, "di_选择闯关级别", cont);
			saodangNumdec=SentenceExtraction.getSentenceByTitle(2422, "di_本日自动闯关次数", cont);//本日自动闯关次数
			saohuangSelectGeneralDec=SentenceExtraction.getSentenceByTitle(2720, "di_选择出征将领", cont)+":";
			saoInputTile=SentenceExtraction.getSentenceByTitle(83, "di_闯关级别", cont);
		}else{
			disy=h/4;
		}
		int ty=saoHy+30;
		
		short posx=(short)(saoHx+25);

		// For type 101 the title is null, so the level caption starts at saoHy+30 instead of one
		// disy lower.
		if(saohuangTitleDec!=null){
			saohuangTitleDec_pos=new short[]{
				posx,(short)(ty)
			};
			ty+=disy;
		}
		
		selectLeveldec_pos=new short[]{
			posx,(short)(ty)
		};
		ty+=disy;
		saodangNumdec_pos=new short[]{
			posx,(short)(ty)
		};
		ty+=disy;
		saohuangSelectGeneralDec_pos=new short[]{
				posx,(short)(ty)
		};
		int descetX=BasePaint.getStringWidth(selectLeveldec)+10;
		int sh=UtilAPI.getButtonHeight(11);//这个值也是字体的高度
		saohuang_input_posinfo=new short[]{
				(short)(selectLeveldec_pos[0]+descetX),(short)(selectLeveldec_pos[1]+(FontH-sh)/2),50,(short)sh
		};		
	
		
		//选择讨伐将领
		comName=comsaohuangName;
		/**************************************command start********************************************/
			cmdName =new String[]{//讨伐
			 "saohuang_switch",
			 "saohuang_input",
			 "saohuang_open",
			 "saohuang_piliang",
			 "saohuang_record",
			 "saohuang_set"
			};
		// Commands are destroyed and recreated on each entry, so labels and widths follow the
		// current BW and BW2.
		CommandList.destroy(comName, true);
		Command.newCmd(cmdName[0], 8, 2548, 2548, "",BW);
		Command.newCmd(cmdName[1], saohuang_input_posinfo[2], saohuang_input_posinfo[3]);
		Command.newCmd(cmdName[2], 8, -1, -1, "",BW);		
		Command.newCmd(cmdName[3], 8, 3710, 3710, "批量补兵",BW2);		
		Command.newCmd(cmdName[4], 8, 8080, 8080, "",BW);		
		Command.newCmd(cmdName[5], 8, 12259, 12259, "",BW);		
		
		/**************************************command end********************************************/
		if(CommandList.newCmdGroup(comName)==0){
			int comx=UtilAPI.ComSecondUI_X+5;
			int comy=saoHy+saoHh-BH-15;
			BOX_W=UtilAPI.ComSecondUI_W-10;
			
			CommandList.addGroupCmd(comName, cmdName[0], comx+BOX_W-BW-10, saohuangSelectGeneralDec_pos[1]+(fontHeight-BH)/2);
			CommandList.addGroupCmd(comName, cmdName[1], saohuang_input_posinfo[0], saohuang_input_posinfo[1]);	
			CommandList.addGroupCmd(comName, cmdName[2], comx, comy);
			CommandList.addGroupCmd(comName, cmdName[3], comx+(BOX_W-BW2)/2, comy);
			CommandList.addGroupCmd(comName, cmdName[4], comx+BOX_W-BW, comy);
			
			if(expedType==100){//讨伐
				// saohuangTitleDec_pos is only set when saohuangTitleDec is non-null, which
				// happens only for type 100, so this button must stay inside the same type check.
				CommandList.addGroupCmd(comName, cmdName[5], comx+BOX_W-BW-10, saohuangTitleDec_pos[1]);
			}
		}
		filterExpedGene();
		//已经选择出征将领的id
		storeGene=new long[expedFief_geIds.length];
		for(int i=0;i<storeGene.length;i++){
			storeGene[i]=-1;
		}
		expedGene_mainidx=0;
		expedGenen_choNum=0;
		
		// Preselection from expedGeneralIDs runs only while firstComeExped is 0; it is set to -1
		// at once, so later entries keep the empty selection.
		if(Expedition.firstComeExped==0){
			firstComeExped=-1;
			
			
			if(VipModule.vipSwitchOpen[VipModule.tempopenid]==1){//快速讨伐
				if(Expedition.expedGeneralIDs!=null && Expedition.expedGeneralIDs.length!=0){
					for(int i=0;i<Expedition.expedGeneralIDs.length;i++){
						// Only ids that getShaohuangIdx finds (index >= 0) are placed, each at its
						// own slot, so storeGene stays aligned with expedFief_geIds.
						int id=getShaohuangIdx(Expedition.expedGeneralIDs[i]);
						if(id>=0){
							storeGene[id]=Expedition.expedGeneralIDs[i];
							Expedition.expedGenen_choNum++;
						}
					}
				}	
			}
		}
		/**将领选择**/
		ItemList.destroy(comName);
	    // The list fills the area below the h-tall header; its height shrinks by h+55 so it stays
	    // above the bottom button row.
	    short []posinfo=new short[]{
			(short)(UtilAPI.ComSecondUI_X+5),
			(short)(UtilAPI.ComSecondUI_CONTENT_Y+h+20),
			(short)(UtilAPI.ComSecondUI_W-15),
			(short)(UtilAPI.ComSecondUI_CONTENT_H-h-55)
	    };
	    if(ItemList.newItemList(comName,posinfo)==0){
	    	for(int i=0;i<expedFief_geIds.length;i++){
				ItemList.addItem(comName, 60);
			}
	    }
	}
	
}
