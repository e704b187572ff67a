package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Army;
import valneRen.data.Country;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class Expedition{
	static int expedType;
	static int fiefIdx;
	static long[] expedFief_geIds;
	static String expedOwnerName;
	static byte CityInfo_Scale;
	static int status;
	private static short[] exceptionLimit_soldierTypes;
	private static int[] exceptionLimit_soldierNums;
	static byte expedGene_mainidx;
	static byte expedGenen_choNum;
	static long[] storeGene;
	/**
	 * The filters here mirror the greying rules in drawExpedChooseGene, so a change to one needs
	 * the same change in the other.
	 */
	public static void checkStoreGeneSoldier(){ 
		// Walks every stored slot and clears those that no longer meet the rules for the current
		// expedition type, city scale and player duty; negative slots mean empty and are skipped.
		for(int i = 0; i < storeGene.length; i++){
			if(storeGene[i] >= 0){
				int soldier = Army.getSoldierTypeByGeneralId(storeGene[i]);
				boolean isLimited;
				// Only expedType 5, or expedType 0 with a named owner or a player whose duty is
				// the wanderer title, gets the level and population rules below; every other type
				// starts unrestricted.
				if(expedType != 5 && 
						!(expedType == 0 && expedOwnerName != null && !expedOwnerName.equals(SentenceExtraction.getSentenceByTitle(2274, "di_无", null)) && !expedOwnerName.equals("")) && 
						!(expedType == 0 && SentenceExtraction.getSentenceByTitle(434, "di_游民", null).equals(Country.getDutyName(Role.getCountryDuty())))){
					isLimited = false;
				}
				else if(General.getLevel(0, General.getIdx(0, storeGene[i])) < 15
						|| (CityInfo_Scale == 0 && Soldier.getTrainPopulation(soldier) * Army.getSoldierNumByGeneralId(storeGene[i]) < 2000)
						|| ((CityInfo_Scale == 1 || CityInfo_Scale == 2) && Soldier.getTrainPopulation(soldier) * Army.getSoldierNumByGeneralId(storeGene[i]) < 1000)
						|| ((CityInfo_Scale == 3 || CityInfo_Scale == 4) && Soldier.getTrainPopulation(soldier) * Army.getSoldierNumByGeneralId(storeGene[i]) < 500)
						|| Soldier.getTrainPopulation(soldier) * Army.getSoldierNumByGeneralId(storeGene[i]) < 500
						|| (!(soldier != 0 && soldier != 1 && soldier != 2 && soldier != 3 && soldier != 4 
								&& (soldier != 5 || expedType != 5) && soldier != 6 && soldier != 10 && soldier != 13)
								&& SentenceExtraction.getSentenceByTitle(434, "di_游民", null).equals(Country.getDutyName(Role.getCountryDuty())))){
					isLimited = true;
				}
				else{
					// Reached only when the strict rules passed: with a named owner on expedType
					// 0, soldier types 0, 1, 2, 3 and 6 are still refused.
					isLimited = expedType == 0 && expedOwnerName != null 
							&& !expedOwnerName.equals(SentenceExtraction.getSentenceByTitle(2274, "di_无", null)) && !expedOwnerName.equals("")
							&& (soldier == 0 || soldier == 1 || soldier == 2 || soldier == 3 || soldier == 6);
				}
				// Soldier type 5 is barred for expedition types 1, 2, 4, 5, 6 and 7 even when the
				// earlier branches cleared it, so this check must stay after them.
				if(soldier == 5 && (expedType == 5 || expedType == 4 || expedType == 2 || expedType == 1 
						|| expedType == 6 || expedType == 7)){
					isLimited = true;
				}
				
				// Runs last so it can override every earlier outcome: a general with no troops
				// (unless expedType is 8), too little health, or any nonzero status is always
				// dropped, whatever the type or duty checks decided.
				if((Army.getSoldierNum(General.getArmys(0, General.getIdx(0, storeGene[i]))) <= 0 && expedType != 8) || 
						!General.isEnoughHealthToExpedition(storeGene[i]) || General.getStatus(0, General.getIdx(0, storeGene[i])) != 0){
					isLimited = true;
				}
				// Clearing a slot to -1 also lowers the chosen count, so the counter stays equal
				// to the number of non-negative entries as long as it matched on entry.
				if(isLimited){
					storeGene[i] = -1;
					expedGenen_choNum--;
				}
			}
		}
	}
	static int SCREEN_W = BaseUtil.getScreenW();
	static int GAP_X = SCREEN_W * 5 / 240;
	
	public static void drawExpedChooseGene(){   //滚动选择武将界面
		UIHandler.drawComSecondUI((short) 2806);
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawStokeText(Fief.getName(fiefIdx), x, y, 3328089, 0, 0);
		
		if (UIHandler.SCREEN_W <= 240) {
			x += BasePaint.getStringWidth(Fief.getName(fiefIdx)) + 5;
		}else {
			// Wider screens centre the counter instead of placing it right after the fief name.
			x = (SCREEN_W - 30) / 2;
		}
		y += 3;
		x += UtilAPI.drawNum(1, expedGenen_choNum, -1, x, y, true);
		x += UtilAPI.drawSign(11, 1, x, y);
		// Draws the chosen count against a fixed cap of 5, as "n/5".
		x += UtilAPI.drawNum(1, 5, -1, x, y, true);
		
		int primaryListGap = 3;
		int primaryListX = ItemList.getPosInfo("expedGene")[0], 
				primaryListY = ItemList.getPosInfo("expedGene")[1],
				primaryListW = ItemList.getPosInfo("expedGene")[2],
				primaryListH = ItemList.getPosInfo("expedGene")[3];
		if (ItemList.getItemNum("expedGene") <= 0) {
			UtilAPI.drawBox(5, primaryListX, primaryListY, primaryListW, primaryListH);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), 
					primaryListX + 5, primaryListY + 10, 8321219, 0, 0);
		}
		else{
			UIHandler.drawDownLine();
			ItemList.drawScroll("", primaryListX + primaryListW, primaryListY, primaryListH);
			// Row height is the total content height shared evenly by the items, minus the gap;
			// this is only reached when the item count is above zero, so the division is safe.
			int lineH = ItemList.getPosInfo("expedGene")[5] / ItemList.getItemNum("expedGene") - primaryListGap;
			int scrollPage = ItemList.getPosInfo("expedGene")[4];
			// The previous clip is saved so it can be restored after the list; leaving the list
			// clip in place would crop whatever is drawn afterwards, including the command list.
			int[] oldClip = BasePaint.getClip();
			BasePaint.setClip(primaryListX, primaryListY - primaryListGap, primaryListW, primaryListH);
			for (int i = 0; i < ItemList.getItemNum("expedGene"); i++) {
				int pos = ItemList.getItemPos("expedGene", i);
				// Rows scrolled fully above the top or starting below the bottom of the visible
				// list are skipped; the clip rectangle trims any partial rows.
				if (pos + lineH - scrollPage <= 0 || pos - scrollPage > primaryListH) {
					continue;
				}
				boolean selected = ItemList.getSelectIdx("expedGene") == i && expedGene_mainidx == 0;
				y = primaryListY + pos - scrollPage;
				UtilAPI.drawBox(5, primaryListX, y, primaryListW, lineH);
				//武将
				int gIdx = General.getIdx(0, expedFief_geIds[i]);
				if(gIdx != -1){
					String name = General.getName(0, gIdx);
					int statu = General.getStatus(0, gIdx);
					short resId = UtilAPI.getAsynchronousIcon(General.getHead(0, gIdx), 0);
					int headH = BaseRes.getResHeight(resId, 0); 
					int headW = BaseRes.getResWidth(resId, 0);
					int headLeftX = primaryListX + 5;
					int headTopY = primaryListY + (lineH - headH) / 2;
					BaseRes.drawPng(resId, headLeftX, headTopY + pos - scrollPage, 0, false);
					if(storeGene[i] >= 0 && General.isEnoughHealthToExpedition(expedFief_geIds[i])) BaseRes.drawPng(1640, headLeftX, primaryListY + (5 + pos) - scrollPage, 0);
					x = primaryListX + headW + 10;
					BasePaint.setColor(selected?5242587:UIHandler.SysFontColor[2]);
					BasePaint.drawString(name, x, y, 0);
					BasePaint.setColor(!selected?UIHandler.SysFontColor[2]:5242587);
					//将领状态
					if(statu == 0){
						BasePaint.drawString("(" +
								SentenceExtraction.getSentenceByTitle(32, "res_将领等级", 
										new String[][]{{"等级",General.getLevel(0, gIdx)+""}}) + 
										General.getProf(0, gIdx)+")" , 
										x + BasePaint.getStringWidth(name)+GAP_X, y, 0);
					}else{
						BasePaint.drawString("(" + GeneralManage.GeneralState[statu] + ")", 
								x + BasePaint.getStringWidth(name)+GAP_X, y, 0);
					}
					//武将兵力
					int textY = y + 20;
					BasePaint.setColor(selected?3328089:UIHandler.SysFontColor[2]);
					BaseRes.drawPng(2004, x, textY + 4, 0);
					String tempStr;
					long SoldierNum = Army.getSoldierNum(General.getArmys(0, gIdx));
					int SoldierType = Army.getSoldierTypeByGeneralId(expedFief_geIds[i]);
					if(SoldierNum >= 0 && SoldierType >= 0){
						tempStr = Army.getSoldierNum(General.getArmys(0, gIdx)) + "/" + General.getArmyMax(0, gIdx) + "(" + Soldier.getName(SoldierType) + ")"; 
					}else{
						tempStr = SentenceExtraction.getSentenceByTitle(30,"di_未配兵",null);
					}
					BasePaint.drawString(tempStr, x + BaseRes.getResWidth(2013, 0) + GAP_X, textY, 0);
					if(SoldierType >= 0){
						resId = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(SoldierType), 1);
						BaseRes.drawPng(resId, primaryListX + primaryListW - 5 - BaseRes.getResWidth(resId, 0),
								y + lineH - 5 - BaseRes.getResHeight(resId, 0),
								0);
					}
					else{
						BaseRes.drawPng(2125, primaryListX + primaryListW - 5 - BaseRes.getResWidth(2125, 0), y + lineH - 5 - BaseRes.getResHeight(2125, 0),
								0);
					}
					
					textY += 16;
					//武将体力
					BaseRes.drawPng(2007, x + 2, textY+5, 0);
					BasePaint.drawString(General.getHealth(0, gIdx) + "/" + General.getHealthMax(0, gIdx)
							, x + BaseRes.getResWidth(2013, 0) + GAP_X, textY, 0);
					//不能选择状态
					if(exceptionLimit_soldierTypes != null){
						boolean noSelect = false;
						for(int index = 0; index < exceptionLimit_soldierTypes.length; index++){
							int num = exceptionLimit_soldierNums[index];
							if(SoldierType == exceptionLimit_soldierTypes[index] && SoldierNum >= num){
								noSelect = true;
								break;
							}
						}
						if(!noSelect){
							UtilAPI.drawBox(8, primaryListX, y, primaryListW, lineH);
						}
					}
					//选择限制
					String [][] terminolog = (String [][])null;
					boolean isGuishu = SentenceExtraction.getSentenceByTitle(434, "di_游民", terminolog).equals(Country.getDutyName(Role.getCountryDuty()));
					boolean isGuishuOwner = (expedOwnerName != null && !expedOwnerName.equals(SentenceExtraction.getSentenceByTitle(2274, "di_无", terminolog)) && !expedOwnerName.equals(""));
					boolean isLimited = false;
					// Same split as in checkStoreGeneSoldier: ordinary types check only health,
					// troops, status and the type-5 ban, while the stricter branch adds level,
					// population and soldier-type rules.
					if(expedType != 5 && !(expedType == 0 && isGuishuOwner) && !(expedType == 0 && isGuishu)){
						isLimited = (!General.isEnoughHealthToExpedition(expedFief_geIds[i])) ||
								((Army.getSoldierNum(General.getArmys(0, General.getIdx(0, expedFief_geIds[i]))) <= 0) && expedType != 8) ||
								(General.getStatus(0, General.getIdx(0, expedFief_geIds[i])) != 0) ||
								(SoldierType == 5 && (expedType == 5 || expedType == 4 || expedType == 2 || expedType == 1 
										|| expedType == 6 || expedType == 7));
					}
					else{
						// level, trained troops by city scale, soldier type by duty, health, troops and status
						isLimited = General.getLevel(0, General.getIdx(0, expedFief_geIds[i])) < 15 
								|| Soldier.getTrainPopulation(SoldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[i]) < 500
								|| (CityInfo_Scale == 0 && Soldier.getTrainPopulation(SoldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[i]) < 2000)
								|| ((CityInfo_Scale == 1 || CityInfo_Scale == 2) && Soldier.getTrainPopulation(SoldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[i]) < 1000)
								|| ((CityInfo_Scale == 3 || CityInfo_Scale == 4) && Soldier.getTrainPopulation(SoldierType) * Army.getSoldierNumByGeneralId(expedFief_geIds[i]) < 500)
								|| (isGuishu && expedType == 5)
								|| (isGuishu && (SoldierType == 0 || SoldierType == 1 || SoldierType == 2 || SoldierType == 3 || 
										SoldierType == 4 || SoldierType == 6 || SoldierType == 10 || SoldierType == 13))
								|| (!isGuishu && (SoldierType == 0 || SoldierType == 1 || SoldierType == 2 || SoldierType == 3 || 
										SoldierType == 6 || (SoldierType == 5 && expedType == 5)))
								|| (!General.isEnoughHealthToExpedition(expedFief_geIds[i]))
								|| ((Army.getSoldierNum(General.getArmys(0, General.getIdx(0, expedFief_geIds[i]))) <= 0) && expedType != 8)
								|| General.getStatus(0, General.getIdx(0, expedFief_geIds[i])) != 0;
					}
					
					// Limited rows get the style-8 cover, and only unlimited rows show the halo
					// effect.
					if(isLimited){
						UtilAPI.drawBox(8, primaryListX, y, primaryListW, lineH);
					}
					if(!isLimited){
						int guanhuan = General.getGuanhuan(0, gIdx) ;
						//draw
						if(guanhuan > 0)
						{
							int effId = UIHandler.GetGuanHuanUIEffects(guanhuan);
							if(effId > 0)
							{
								int effX = headLeftX + headW / 2 ;
								int effY = primaryListY + (lineH - headH) / 2 + headH /2 + pos - scrollPage;
								// The sprite name includes the general id, so each row plays its
								// own halo animation.
								String uiName = "armyExpDetailDetail_guanhuan" + expedFief_geIds[i];
								BaseRes.newSprite(uiName, effId, 0, 0);
								// The sprite is restarted with an endless loop when isPlaying
								// returns 1, then moved to the head centre each frame.
								if(1 == BaseRes.isPlaying(uiName))
								{
									BaseRes.playSprite(uiName, 0, -1);
								}
								BaseRes.setSpriteX(uiName, effX);
								BaseRes.setSpriteY(uiName, effY);
								BaseRes.runSprite(uiName);
								BaseRes.drawSprite(uiName, 0);
							}
						}
					}
					
					if (selected) {
						// The selection frame is drawn last and padded by the gap on every side so
						// it sits around the row box rather than under it.
						y = primaryListY + pos - scrollPage - primaryListGap;
						UtilAPI.drawBox(3, primaryListX - 2, y, 
								primaryListW + 4, lineH + primaryListGap * 2);
					}
				}
			}
			BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
		}
		// The command list is highlighted when focus index 1 is active; index 0 means the list row
		// has focus.
		CommandList.draw("expedGene", expedGene_mainidx == 1, false);
	}
}
