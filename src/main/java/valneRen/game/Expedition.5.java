package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import valneRen.data.Army;
import valneRen.data.Country;
import valneRen.data.General;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

/**
 * Holds the state of the expedition general-selection page. All fields are static, so there is
 * only one page state at a time.
 */
public class Expedition{
	
	static long fiefId;
	
	
	//城池的规模：0-4：一级城市-五级城市
	static byte CityInfo_Scale;
	static int expedType=0;//出征的类型值，5为驻防
	static String expedOwnerName=null;
	
	
	//页面选择部分
	static long[] expedFief_geIds;//过滤后的武将，符合出征条件的排在前面
	static byte expedGene_mainidx;//0-焦点在人上；1-焦点在按钮上
	static String  expedGene_cmdNm=null;
	static byte expedGenen_choNum=0;
	
	/**
	 * storeGene is indexed in step with expedFief_geIds. A value of -1 marks a slot that is not
	 * chosen.
	 */
	static long[] storeGene;//数据为负，则说明没有选择，否则表示已选择
	
	//出征兵种限制：兵种及对应的最低兵力
	private static short[] exceptionLimit_soldierTypes;
	/**
	 * exceptionLimit_soldierNums is parallel to exceptionLimit_soldierTypes and must be at least
	 * as long.
	 */
	private static int[] exceptionLimit_soldierNums;



	/**
	* 出征页面过滤：符合出征条件的武将排在前面
	*/
	public static void filterExpedGene()
	{
		//取出当前城中武将
		long[] geIds = General.getFiefGenerals(fiefId, 0);
		// If the fief has no generals, expedFief_geIds keeps its previous contents instead of
		// being cleared.
		if( geIds.length<=0 )
			return;
				
		boolean flag1=false,flag2=false,flag3=false;
		String[][] sArray=null;
		//当前职务是否为游民
		flag1=SentenceExtraction.getSentenceByTitle(434, "di_游民", sArray).equals(Country.getDutyName(Role.getCountryDuty()));
		
		//出征目标有归属者
		flag2=expedOwnerName!=null && ! expedOwnerName.equals(SentenceExtraction.getSentenceByTitle(2274, "di_无", sArray)) && expedOwnerName.equals("")==false;
		
		int soldierType;
		
		//count1：符合条件的武将数；count2、count3：前后两部分已填入的数目
		int count1=0,count2=0,count3=0;
		
		//统计符合出征条件的武将
		for (int i = 0; i < geIds.length; i++) {
			// The soldier type is read once per general and is reused by every type rule below.
			soldierType=Army.getSoldierTypeByGeneralId(geIds[i]);

			//驻防或攻占城池时的限制
			if(expedType==5 || (expedType==0 && flag2) || (expedType==0 && flag1)){
				
				//等级不足15级
				if(General.getLevel(0, General.getIdx(0, geIds[i]))<15)
					continue ;

				//按城池规模限制带兵数
				if(CityInfo_Scale==0 &&
				  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 2000)
					continue ;
				// Scales 1 and 2 share a 1000 threshold. For example, 4 population × 300 soldiers
				// = 1200 passes.
				if((CityInfo_Scale==1 || CityInfo_Scale==2)&&
				  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 1000)
					continue ;
				if((CityInfo_Scale==3 || CityInfo_Scale==4)&&
				  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 500)
					continue ;

				  
				  // This 500 floor applies whatever the city scale, so it also catches scale
				  // values outside 0-4. Example: a type whose training population is 2, leading
				  // 240 soldiers, gives 480 and is excluded.
				  if(Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 500)
					  continue ;

			      

				//游民的兵种限制
				if(   (flag1 && expedType==5) || (flag1 && (soldierType==0 || soldierType==1 || soldierType==2 || soldierType==3 || soldierType==4 || soldierType==6 || soldierType==10 || soldierType==13))  )
				  continue;
				//非游民的兵种限制
				if(  !flag1 && (soldierType==0 || soldierType==1 || soldierType==2 || soldierType==3 || soldierType==6 || (soldierType==5 && expedType==5)) )
				  continue;
				  
			}

			
			//冲车过滤
			if( soldierType==5 )
			{
				//冲车不能用于这些出征类型
				if(  expedType==5 || expedType==4 || expedType==2 || expedType==1 || expedType==6 || expedType==7 )
				  continue;
			}
			// Type 8 skips the requirement to have soldiers assigned. Health and an idle status
			// (0) are still required.
			if( (Army.getSoldierNum(General.getArmys(0 , General.getIdx(0, geIds[i])))>0||expedType==8) && General.isEnoughHealthToExpedition(geIds[i]) && General.getStatus(0, General.getIdx(0, geIds[i])) == 0 )
			{
				count1++;
			}
			
		}
		// The array has the same length as geIds, so every general in the fief is listed, and the
		// eligible ones come first.
		expedFief_geIds=new long[geIds.length];
		//符合条件的武将放在前面，其余放在后面
		for (int i = 0; i < geIds.length; i++) {
			soldierType=Army.getSoldierTypeByGeneralId(geIds[i]);
			flag3=true;
			//驻防或攻占城池时的限制
			if(expedType==5 || (expedType==0 && flag2) || (expedType==0 && flag1)){
				
				//等级不足15级
				if(General.getLevel(0, General.getIdx(0, geIds[i]))<15)
					flag3=false;

				//按城池规模限制带兵数
				if(CityInfo_Scale==0 &&
				  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 2000)
					flag3=false;
				if((CityInfo_Scale==1 || CityInfo_Scale==2)&&
				  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 1000)
					flag3=false;
				if((CityInfo_Scale==3 || CityInfo_Scale==4)&&
				  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 500)
					flag3=false;

				  
				  if(Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(geIds[i]) < 500)
					  flag3=false;

				//游民的兵种限制
				if(   (flag1 && expedType==5) || (flag1 && (soldierType==0 || soldierType==1 || soldierType==2 || soldierType==3 || soldierType==4 || soldierType==6 || soldierType==10 || soldierType==13))  )
				  flag3=false;
				//非游民的兵种限制
				if(  !flag1 && (soldierType==0 || soldierType==1 || soldierType==2 || soldierType==3 || soldierType==6 || (soldierType==5 && expedType==5))  )
				  flag3=false;
				  
				  
			}
			
			//冲车过滤
			if( soldierType==5 )
			{
				//冲车不能用于这些出征类型
				if(  expedType==5 || expedType==4 || expedType==2 || expedType==1 || expedType==6 || expedType==7 )
				  flag3=false;
			}
			
			if( (Army.getSoldierNum(General.getArmys(0 , General.getIdx(0, geIds[i])))>0||expedType==8) && General.isEnoughHealthToExpedition(geIds[i]) && General.getStatus(0, General.getIdx(0, geIds[i])) == 0 )
			{
			}
			else{
				// This is the same condition as the count1 test in the first pass; failing it
				// moves the general to the back section.
				flag3=false;
			}
			
			if(flag3)
			{
				// Eligible generals take slots 0..count1-1 in their original order. count2 never
				// exceeds count1 when both passes agree.
				expedFief_geIds[count2]=geIds[i];
				count2++;
			}
			else
			{
				// Ineligible generals fill the slots after the first count1 entries, so the second
				// pass must apply exactly the same tests as the first pass. If the two passes
				// disagree, count1+count3 can collide with entries already written or run past the
				// end of the array.
				expedFief_geIds[count1+count3]=geIds[i];
				count3++;
			}
		}


	}
	/**
	* 出征选将页面的操作处理，返回所选命令，无命令时返回-1
	*/
	public static int runExpedChooseGene(){
		String labelTip=null;
		int rev=UtilAPI.runButtonSelect();
		int counts;
		if(rev==0){
			counts=CommandList.getSelectIdx("expedGene");
			
			if(expedGene_mainidx==1){
				if( counts==0 && (BaseInput.isSingleKeyPressed(2) || BaseInput.isSteadyKeyPressed(2)) )
				{
					expedGene_mainidx=0;
		    		BaseInput.clearState();
				}
				else if( counts==1 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1)) )
				{
					expedGene_mainidx=0;
		    		BaseInput.clearState();
				}
					
				
			}
			
			//游标左右跳
			if( BaseInput.isSingleKeyPressed(131072) )
		    {
	    		UtilAPI.initButtonSelect();
	    		
		    	CommandList.setSelectIdx("expedGene", 1);
		    	BaseInput.clearState();
		    }
		    else if( BaseInput.isSingleKeyPressed(262144) )
		    {
	    		UtilAPI.initButtonSelect();
	    		
		    	CommandList.setSelectIdx("expedGene",CommandList.getCmdNum("expedGene")-1);
		    	BaseInput.clearState();
		    }
			// The mode argument is 3 when focus is on the buttons and 2 otherwise. ItemList below
			// uses the opposite mapping, so only one of the two takes the keys.
			String cmd = CommandList.run("expedGene",expedGene_mainidx==1?3:2);
			// Command names end in a digit code. A trailing "2" confirms, and the digit is
			// stripped to get the stored command name. A trailing "1" only moves focus.
			if( cmd.endsWith("2") )
			{
				expedGene_mainidx=1;
				expedGene_cmdNm=cmd.substring(0, cmd.length()-1);
				rev=2;
			}else if(  cmd.endsWith("1") )
			{
				expedGene_mainidx=1;
				expedGene_cmdNm=cmd.substring(0, cmd.length()-1);
				return -1;
			}
			
			int select = ItemList.runItemList("expedGene",expedGene_mainidx==0?3:2);
			if(ItemList.getItemNum("expedGene")!=0){
				// Values of 10000 or more mean an item was confirmed. A value equal to the item
				// count, or -1, means moving past the list's end or start onto the buttons.
				if(select>=10000  )
				{
					expedGene_mainidx=0;
					
					rev=2;
				}
				else if(select==ItemList.getItemNum("expedGene"))
				{
					expedGene_mainidx=1;
					CommandList.setSelectIdx("expedGene", 1);
					BaseInput.clearState();
				}
				else if(select==-1)
				{
					expedGene_mainidx=1;
					CommandList.setSelectIdx("expedGene", 0);
					BaseInput.clearState();
				}
				else if(select<=-100){
					expedGene_mainidx=0;	
				}
			}
			else if(select==0 && expedGene_mainidx==0)
			{
				expedGene_mainidx=1;
			}
		}
		

		if( rev==2 ){
			int icmd;
		    if(expedGene_mainidx==0){
			    icmd=ItemList.getSelectIdx("expedGene");
			    
			    String[][] sArray=null;
				boolean flag1=false,flag2=false;
				//当前职务是否为游民
				flag1=SentenceExtraction.getSentenceByTitle(434, "di_游民", sArray).equals(Country.getDutyName(Role.getCountryDuty()));
				//出征目标有归属者
				flag2=expedOwnerName!=null && ! expedOwnerName.equals(SentenceExtraction.getSentenceByTitle(2274, "di_无", sArray)) && ! expedOwnerName.equals("");
				
				
				int soldierType;
				if(expedType==5 || (expedType==0 && flag2) ||  (expedType==0 && flag1) )
				{
					// icmd indexes the reordered expedFief_geIds, not the fief's original general
					// order.
					soldierType=Army.getSoldierTypeByGeneralId(expedFief_geIds[icmd]);
					
					String strFuyun;
					
					if(expedType==5)
						strFuyun=SentenceExtraction.getSentenceByTitle(622, "di_驻防城池", sArray);
					else
						strFuyun=SentenceExtraction.getSentenceByTitle(623, "di_攻占城池", sArray);

					//等级不足15级
					if(General.getLevel(0, General.getIdx(0, expedFief_geIds[icmd]))<15){
						labelTip=strFuyun+SentenceExtraction.getSentenceByTitle(624, "di_需要15级", sArray);
						UtilAPI.initComTip(labelTip);
						return -1;
					}
					if(CityInfo_Scale==0&&
					   Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[icmd]) < 2000){
						labelTip=strFuyun+SentenceExtraction.getSentenceByTitle(2475, "re_带兵不足", new String[][]{{"数量","2000"}});
						UtilAPI.initComTip(labelTip);
						return -1;
					}
					if((CityInfo_Scale==1||CityInfo_Scale==2)&&
					  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[icmd]) < 1000){
						labelTip=strFuyun+SentenceExtraction.getSentenceByTitle(2475, "re_带兵不足", new String[][]{{"数量","1000"}});
						UtilAPI.initComTip(labelTip);
						return -1;
					}
					if((CityInfo_Scale==3||CityInfo_Scale==4)&&
					  Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[icmd]) < 500){
						// Scales 3 and 4 use the generic "需要带兵" tip instead of a tip giving a
						// number, the same as the general 500 floor.
						labelTip=strFuyun+SentenceExtraction.getSentenceByTitle(625, "di_需要带兵", sArray);
						UtilAPI.initComTip(labelTip);
						return -1;
					}

					if(Soldier.getTrainPopulation(soldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[icmd]) < 500){
						labelTip=strFuyun+SentenceExtraction.getSentenceByTitle(625, "di_需要带兵", sArray);
						UtilAPI.initComTip(labelTip);
						return -1;
					}                                 
					
					
					//游民的限制
					if( flag1 && expedType==5 )
					{
						//提示游民不能执行此项操作
						UtilAPI.initComTip( SentenceExtraction.getSentenceByTitle(827, "di_提示游民操作", sArray) );
						return -1;
					}
					else if( flag1 && ( soldierType==0 || soldierType==1 || soldierType==2 || soldierType==3 || soldierType==4 || soldierType==6 || soldierType==10 || soldierType==13) ) {
						//提示游民不能携带该兵种
						labelTip=SentenceExtraction.getSentenceByTitle(2182, "re_携带兵行为", new String[][]{{"兵种",""},{"行为",strFuyun}});
						UtilAPI.initComTip( labelTip );
						return -1;
					}
					//非游民的限制
					else if( !flag1 && (soldierType==0 || soldierType==1 || soldierType==2 || soldierType==3 || soldierType==6 || (soldierType==5 && expedType==5)) ) {
						//提示不能携带该兵种
						labelTip=SentenceExtraction.getSentenceByTitle(626, "re_提示携带民兵", new String[][]{{"兵种",""+(expedType!=5?"":"、"+SentenceExtraction.getSentenceByTitle(2265, "di_冲城车", sArray))},{"行为",strFuyun}});
						UtilAPI.initComTip( labelTip );
						return -1;
					}
				}
				
				//1. 合法性判断；
				if( Army.getSoldierTypeByGeneralId(expedFief_geIds[icmd]) == 5 && (expedType==5 || expedType==4 || expedType==2 || expedType==1 || expedType==6 || expedType==7 ) )
				{
					//冲车无法出征
					labelTip= SentenceExtraction.getSentenceByTitle(2262, "di_冲城车无法出征", sArray);
					UtilAPI.initComTip( labelTip );
					return -1;
				}

				
				// These checks mirror the ordering conditions in filterExpedGene, so a general
				// placed in the back section reports why here.
				if( Army.getSoldierNum(General.getArmys(0 , General.getIdx(0, expedFief_geIds[icmd]))) <= 0 && expedType != 8 )
				{
					//提示没有配兵
					labelTip= SentenceExtraction.getSentenceByTitle(627, "di_提示没有配兵", sArray);
					UtilAPI.initComTip( labelTip );
					return -1;
				}
				else if( ! General.isEnoughHealthToExpedition(expedFief_geIds[icmd]) )
				{
					//体力不足
					labelTip= SentenceExtraction.getSentenceByTitle(628, "di_提示体力不足出征", sArray);
					UtilAPI.initComTip( labelTip );
					return -1;
				}
				else if( General.getStatus(0, General.getIdx(0, expedFief_geIds[icmd])) != 0 )
				{
					//将领忙
					labelTip= SentenceExtraction.getSentenceByTitle(629, "di_提示将领忙", sArray);
					UtilAPI.initComTip( labelTip );
					return -1;
				}
				
				
				
				// When limits are set, the general's soldier type must appear in the list, and its
				// soldier count must reach that type's minimum. Any failure sets labelTip and
				// blocks selection.
				if(exceptionLimit_soldierTypes!=null){
					long geId=expedFief_geIds[icmd];
					int idx=General.getIdx(0 , geId);
					if(idx>=0){
						long soldiers= Army.getSoldierNum(General.getArmys(0 , idx));
						soldierType=Army.getSoldierTypeByGeneralId(geId);
						boolean flag=false;
						for(int i=0;i<exceptionLimit_soldierTypes.length;i++){
							int amount=exceptionLimit_soldierNums[i];
							if(soldierType==exceptionLimit_soldierTypes[i]){
								flag=true;
								//兵力低于该兵种的最低要求
								if(soldiers<amount){
									labelTip= SentenceExtraction.getSentenceByTitle(2635, "re_出征兵力不足说明", new String[][]{{"兵力",""+amount}});
									// The loop stops at the first matching type that falls short,
									// so only one shortage message is shown.
									break;
								}
							}
						}
						if(! flag){
							labelTip= SentenceExtraction.getSentenceByTitle(2636, "di_兵种限制提示说明", sArray);
						}
						// labelTip is null on entry to this block, so a non-null value here comes
						// only from the limit checks above.
						if(labelTip!=null){
							UtilAPI.initComTip( labelTip );
							return -1;
						}
					}
				}

				//选择或反选
				if(storeGene[icmd]<0){
					// The selection count is recounted from storeGene rather than trusted, which
					// keeps it right after the list is rebuilt.
					expedGenen_choNum=0;
					for (int j = 0; j < storeGene.length; j++) 
						if(storeGene[j]>=0)
							expedGenen_choNum++;
							
					// At most 5 generals can be selected at once. A sixth attempt only shows a
					// tip.
					if( expedGenen_choNum<5 )
					{
						storeGene[icmd]=(long)expedFief_geIds[icmd];
						expedGenen_choNum++;
						
						return -1;
					}
					else
					{
						//提示同时最多5个
						labelTip= SentenceExtraction.getSentenceByTitle(630, "di_提示同时5个", sArray);
						UtilAPI.initComTip( labelTip );
						return -1;
					}
				}else{
					// Deselecting writes -1 back into the slot and recounts.
					storeGene[icmd]=-1;
					
					expedGenen_choNum=0;
					for (int j = 0; j < storeGene.length; j++) 
						if(storeGene[j]>=0)
							expedGenen_choNum++;
						
					
					return -1;
				}
				
		    }else if( expedGene_mainidx==1 ) {
		    	// The button commands map to these return codes: switch=2, exped=1, return=0,
		    	// piliang=3. Any other name falls through to -1.
		    	if( expedGene_cmdNm.equals("expedGene_switch" ) )
		    		return 2;
		    	else 	if( expedGene_cmdNm.equals("expedGene_exped" ) )
		    		return 1;
		    	else 	if( expedGene_cmdNm.equals("expedGene_return" ) )
		    		return 0;
		    	else 	if( expedGene_cmdNm.equals("expedGene_piliang" ) )
		    		return 3;
		    }

		}

		return -1;
	}
	
	public static long[] getExpChooseGenerals(){
		// The array is sized from expedGenen_choNum, so that count must match the number of
		// non-negative storeGene entries, or the copy overruns or leaves trailing zeros.
		long[] geIds=new long[expedGenen_choNum];
		int count=0;
		for (int i = 0; i < storeGene.length; i++) {
			if(storeGene[i]>=0){
				geIds[count]=storeGene[i];
				count++;
			}
		}
		
		return geIds;
	}
	
	
	
}
