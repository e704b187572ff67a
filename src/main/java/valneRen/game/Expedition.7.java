package valneRen.game;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Army;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class Expedition {
	static String comName;
	static byte   expedGene_mainidx;
	static String expedGene_cmdNm;
	
//	通用征伐
	static long   fiefId;
	static int expedType;
	static byte   CityInfo_Scale;
	static long[] expedFief_geIds;
	
	static String expedOwnerName;
	
	static long[] storeGene;
	static byte   expedGenen_choNum;
	
	//扫荡相关
	static String saoInputTile;
	static int  saoHLevel_limit;
	
	public static int runSaohuangChooseGene() {
		int ret = -1;
		int keyRet = UtilAPI.runButtonSelect();
		if (keyRet == 0) {
			byte selectIdx = CommandList.getSelectIdx(comName);
			// Mode 3 marks focus on the VIP close button; pressing key 2 or key 1 there sends
			// focus back to command 0 or 4 in mode 1.
			if (expedGene_mainidx == 1 || expedGene_mainidx == 3) {
				if (VipModule.select_close_btn) {
					if (BaseInput.isSingleKeyPressed(2)) {
						expedGene_mainidx = 1;
						VipModule.select_close_btn = false;
						CommandList.setSelectIdx(comName, (byte) 0);
						BaseInput.clearState();
					} else if (BaseInput.isSingleKeyPressed(1)) {
						expedGene_mainidx = 1;
						VipModule.select_close_btn = false;
						CommandList.setSelectIdx(comName, (byte)4);
						BaseInput.clearState();
					}
				} else {
					
					if (selectIdx == 0) { 
						if (BaseInput.isSingleKeyPressed(1)) {
							VipModule.select_close_btn = true;
							expedGene_mainidx = 3;
							BaseInput.clearState();
						}
					} else if (selectIdx == 4) {
						if (BaseInput.isSingleKeyPressed(2)) {
							VipModule.select_close_btn = true;
							expedGene_mainidx = 3;
							BaseInput.clearState();
						}
					}
					
				}
				
				if (selectIdx == 1) {
					if (BaseInput.isSingleKeyPressed(2)) {
						expedGene_mainidx = 0;
						BaseInput.clearState();
					}
				} else if (selectIdx == 2) {
					if (BaseInput.isSingleKeyPressed(1)) {
						expedGene_mainidx = 0;
						BaseInput.clearState();
					}
				}
				
			}
			
			//翻页
			if (BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(comName, (byte)1);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(comName, (byte)(CommandList.getCmdNum(comName) - 1));
				BaseInput.clearState();
			 }
			
			//扫荡等级
			String saoSTR=	BaseInput.getText("autoaddpower_inputtext");
		       if(!saoSTR.equals("")){
		 		 if(BaseUtil.isDigital(saoSTR)){
			  			int saop=BaseUtil.intValue(saoSTR);
				  		   // A new level is taken only when it differs from the current one, and
				  		   // the frame ends right after (return -1) with the text and keys
				  		   // cleared, so the same input is not applied twice.
				  		   if(saoHLevel_limit!=saop){
				  			   // In mode 100 the level is clamped to 1..10; for example, typing 15
				  			   // stores 10 and typing 0 stores 1.
				  			   if(expedType==100){
				  			  
				   			  if(saop<1)
				   				 saoHLevel_limit=1;
					  		   
					  		   else if(saop > 10)
				   				 saoHLevel_limit=10;
				   			  else
				   				saoHLevel_limit=saop;
				   		  
							  }
				  			   else if(expedType==101){
				  				  // In mode 101 the lower bound is 1 and the upper bound is
				  				  // VipModule.grardMaxLvl; any other expedType leaves
				  				  // saoHLevel_limit unchanged.
				  				  saoHLevel_limit=saop;
				  				  if(saop<1)
						   				 saoHLevel_limit=1;
							  		   
							  		   else if(saop >= VipModule.grardMaxLvl)
						   				 saoHLevel_limit=VipModule.grardMaxLvl;
				  			   }
				  			   

				  		   BaseInput.clearText("autoaddpower_inputtext");
				  		   BaseInput.clearState();
								 return -1;
							  }
				  		
	  			
				}
				
				
		  }
			String expedLists=CommandList.run(comName, ((expedGene_mainidx == 1)?3:2));
				// CommandList.run returns the command name with a one-digit status appended. A
				// trailing 2 selects the command, while a trailing 1 only moves focus, and both
				// strip that digit to leave the bare name.
				if(expedLists.endsWith(2+"")){
					expedGene_mainidx = 1;
					expedGene_cmdNm = expedLists.substring(0,expedLists.length()-1);
					keyRet =2;
				}
				else if(expedLists.endsWith(1+"")){
					expedGene_mainidx = 1;
					expedGene_cmdNm = expedLists.substring(0,expedLists.length()-1);
					return -1;
				}	
			
				int itemRet = ItemList.runItemList(comName, ((expedGene_mainidx == 0)?3:2));
			
				// itemRet values from ItemList: >= 10000 confirms the highlighted general, a value
				// equal to the item count leaves the list downward to command 2, -1 leaves it
				// upward to command 1, and <= -100 keeps focus in the list.
				if (ItemList.getItemNum(comName) != 0) {////大于0 个武将 正常的 处理 
					if (itemRet >= 10000) {
						expedGene_mainidx = 0;
						keyRet = 2;
					} else if (itemRet == ItemList.getItemNum(comName)) {
						expedGene_mainidx = 1;
						CommandList.setSelectIdx(comName, (byte)2);
						BaseInput.clearState();
					} else if (itemRet == -1) {
						expedGene_mainidx = 1;
						CommandList.setSelectIdx(comName, (byte)1);
						BaseInput.clearState();
					} else if (itemRet <= -100) {
						expedGene_mainidx = 0;
					}	

					
				}else{////空 没有武将 ....  可以对其他 按钮操作
					// With an empty general list, focus is pushed to the command buttons so they
					// stay reachable.
					if(itemRet ==0){
						if(expedGene_mainidx == 0 )
							expedGene_mainidx = 1;
						   
					}
				}
				
		     
		} 
			
		
		if (keyRet == 2) {
			// While a sweep is running (switch state 1), the general selection cannot be changed.
			if (expedGene_mainidx == 0) {
				if(VipModule.vipSwitchOpen[VipModule.tempopenid] == 1){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2415, "di_请先中止再修改", null));
					return -1;
				}	
				int idx = ItemList.getSelectIdx(comName);
				// The extra checks for level, troop size and unit type apply only to garrisoning
				// (type 5) or to an attack on a city that has an owner, meaning the name is
				// neither empty nor the "none" sentence.
				if(expedType==5 ||  (expedType==0
						&& (expedOwnerName!=null&& !expedOwnerName.equals(SentenceExtraction.getSentenceByTitle(2274, "di_无", null)))&&!expedOwnerName.equals(""))) 
				{
					
					int genType = Army.getSoldierTypeByGeneralId(expedFief_geIds[idx]);
					String tips = "";
					if(expedType==5)
						tips =SentenceExtraction.getSentenceByTitle(622, "di_驻防城池", null);
					else tips = SentenceExtraction.getSentenceByTitle(623, "di_攻占城池", null);
					
					if (General.getLevel(0, General.getIdx(0, expedFief_geIds[idx])) < 15) {//等级不够15级
						UtilAPI.initComTip(tips+SentenceExtraction.getSentenceByTitle(624, "di_需要15级", null));
						return -1;
					}
					
					// The troop requirement depends on city scale: scale 0 needs 2000, scales 1
					// and 2 need 1000, and scales 3 and 4 need 500. Troops are counted as training
					// population times the soldier number.
					if(CityInfo_Scale==0 && Soldier.getTrainPopulation(genType) * Army.getSoldierNumByGeneralId(expedFief_geIds[idx]) < 2000){
						UtilAPI.initComTip(tips + SentenceExtraction.getSentenceByTitle(2475, "re_带兵不足", new String[][] { { "数量", "2000" } }));
						return -1;
					}
					if((CityInfo_Scale==1 || CityInfo_Scale==2 )&& Soldier.getTrainPopulation(genType) * Army.getSoldierNumByGeneralId(expedFief_geIds[idx]) < 1000){
						UtilAPI.initComTip(tips + SentenceExtraction.getSentenceByTitle(2475, "re_带兵不足", new String[][] { { "数量", "1000" } }));
						return -1;
					}
					if((CityInfo_Scale==3 || CityInfo_Scale==4 )&& Soldier.getTrainPopulation(genType) * Army.getSoldierNumByGeneralId(expedFief_geIds[idx]) < 500 ){
						UtilAPI.initComTip(tips + SentenceExtraction.getSentenceByTitle(2475, "re_带兵不足", new String[][] { { "数量", "500" } }));
						return -1;
					}					
					if (Soldier.getTrainPopulation(genType) * Army.getSoldierNumByGeneralId(expedFief_geIds[idx]) < 500) {
						UtilAPI.initComTip(tips+SentenceExtraction.getSentenceByTitle(625, "di_需要带兵", null));
						return -1;
					} else if (genType == 0 || genType == 1 || genType == 2  || genType == 3 || genType == 5 && expedType==5 || genType == 6) {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2182, "re_携带兵行为", new String[][] { { "兵种", "、"+(expedType!=5 ? "":SentenceExtraction.getSentenceByTitle(2265, "di_冲城车", null))}, {"行为", tips} }));
						return -1;
					}
					
				}
				if(Army.getSoldierTypeByGeneralId(expedFief_geIds[idx])==5 &&  (expedType==5  || expedType==4 
						|| expedType==2||expedType==1||expedType==6||expedType==7)){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2262, "di_冲城车无法出征", null));
					return -1;
				}
			    	
				// Type 8 expeditions may leave with no troops assigned.
				if(Army.getSoldierNum(General.getArmys(0, General.getIdx(0, expedFief_geIds[idx]))) <=0&& expedType!=8){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(627, "di_提示没有配兵", null));
					return -1;
	 			}
				
				if(!General.isEnoughHealthToExpedition(expedFief_geIds[idx])){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(628, "di_提示体力不足出征", null));
					return -1;
			    }	
				
				if(General.getStatus(0, General.getIdx(0, expedFief_geIds[idx])) != 0){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(629, "di_提示将领忙", null));
					return -1;
			    }	
				// storeGene works as a selection mask parallel to expedFief_geIds: a value below 0
				// means not chosen. The count is rebuilt from the array before and after each
				// toggle, so a stale expedGenen_choNum cannot let a sixth general in.
				if (storeGene[idx] < 0) {
					expedGenen_choNum = 0;
					for (int i = 0; i < storeGene.length; i++) {
						if (storeGene[i] >= 0)
							expedGenen_choNum++;
					}
					
					// At most 5 generals can be chosen at once; with 4 already chosen, this pick
					// makes 5 and the next one is refused with a tip.
					if (expedGenen_choNum < 5) {
						storeGene[idx] = expedFief_geIds[idx];
						expedGenen_choNum += 1;
					} else {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(630, "di_提示同时5个", null));
						return -1;
					}
				} else {
					storeGene[idx] = -1;
					expedGenen_choNum = 0;
					for (int i = 0; i < storeGene.length; i++) {
						if (storeGene[i] >= 0)
							expedGenen_choNum++;
					}
				}
			} else if (expedGene_mainidx == 1) {
				if (expedGene_cmdNm.equals("saohuang_input")) {
					if(VipModule.vipSwitchOpen[VipModule.tempopenid] == 1){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2415, "di_请先中止再修改", null));
						return -1;
					}	
					BaseInput.showText("autoaddpower_inputtext", saoInputTile, saoHLevel_limit+ "",
							0, 1,
							2, 1, false);
					BaseInput.clearState();
				} 
				else if (expedGene_cmdNm.equals("saohuang_switch")) {
					if(VipModule.vipSwitchOpen[VipModule.tempopenid] == 1){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2415, "di_请先中止再修改", null));
						return -1;
					}	
					return 2;
				}
				//开启或关闭扫荡
				else if(expedGene_cmdNm.equals("saohuang_open")){
					 // Starting a sweep needs at least one chosen general and a level above 0;
					 // stopping a sweep that is already running skips both checks.
					 if(VipModule.vipSwitchOpen[VipModule.tempopenid] == 0){
							 if (expedGenen_choNum == 0) {
									UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(616, "di_提示选择将领", null));
									return -1;
								}
							 if(saoHLevel_limit<=0){
								 UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2418, "di_选择扫荡的黄巾等级", null));
								 return -1;
							 }
							 
						 }
						if(expedType==100){
					        	// Each sweep mode has its own switch request id (8 for expedType
					        	// 100, 10 for 101), and the request asks for the opposite of the
					        	// current vipSwitchOpen state, so this button toggles the sweep.
					        	if(VipModule.vipSwitchOpen[VipModule.tempopenid]==1){
					        		VipModule.reqVIPItemSwitch((short)8, 0);
					        	}else if(VipModule.vipSwitchOpen[VipModule.tempopenid]==0){
					        		VipModule.reqVIPItemSwitch((short)8, 1);
					        	}
						} else if(expedType==101){
				        	if(VipModule.vipSwitchOpen[VipModule.tempopenid]==1){
				        		VipModule.reqVIPItemSwitch((short)10, 0);
				        	}else if(VipModule.vipSwitchOpen[VipModule.tempopenid]==0){
				        		VipModule.reqVIPItemSwitch((short)10, 1);
				        	}
						}
					   
					 return 4;
				}
				else if(expedGene_cmdNm.equals("saohuang_piliang")){
					//批量扫荡自动扫荡
					if(VipModule.vipSwitchOpen[VipModule.tempopenid] == 1){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2415, "di_请先中止再修改", null));
						return -1;
					}	
					return 3;
				}
				else if(expedGene_cmdNm.equals("saohuang_record")){
					if(expedType==100){
			        	VipModule.reqVIPRecord((short) 8);
					} else if(expedType==101){
			        	VipModule.reqVIPRecord((short) 10);
					}
		        	UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2404, "di_联网请求数据中", null));
		        	return 5;
				}
				else if(expedGene_cmdNm.equals("saohuang_set")){
		        	return 6;
				}
			}
		}
		
		return ret;
	}

	
	//把要存的数据写到文件里
	public static void wrietSaoHuangCG(String filename,byte dType)
	{	
	    BaseIO.writeLong(filename, fiefId);
	    // The level is narrowed to a byte; the clamps in the input handler keep mode 100 within
	    // 1..10, while mode 101 is bounded only by VipModule.grardMaxLvl.
	    BaseIO.writeByte(filename, ((byte)saoHLevel_limit));
		// The count is written before the ids, and exactly that many ids follow because only
		// entries >= 0 are written. A reader must take the count first to know how many longs to
		// read before dType.
		BaseIO.writeByte(filename, expedGenen_choNum);//已选将领数
		for (int i = 0; i < storeGene.length; i++) {
			if (storeGene[i] >= 0) {
				BaseIO.writeLong(filename, storeGene[i]);
			}
		}
		BaseIO.writeByte(filename, dType); //远征类型
	}
	
	 /**
	  * Returns the value from BaseMath.isContains for fief within expedFief_geIds.
	  */
	 static int getShaohuangIdx(long fief)
	  {
	    return BaseMath.isContains(fief, expedFief_geIds);
	  }
	  
}
