package valneRen.game;

import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Fief;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class FiefManager {
   static boolean adjustsure;
   static int fiefIdx;
   static long fiefId;
   static int AdjustSoldierType;
   static int AdjustNum;
   static int AdjustMax;
   static byte AdjustType;
   public static byte average_type;
   static int BH = UtilAPI.getButtonHeight(8);
   static int BW;
   static int buildIdx;
   static int WoundList_Idx;
   static byte SchoolStatus;
   static byte Study_MainIdx;
   static int StudyItemList_Idx;
   static int StudyItem_PanelH;
   static int studyTachId;
   static byte[] StudeyItem_IDs;
   static int BOX_W = 0;
   static int BOX1_H = 0;
   static int BOX2_H = 0;
   static short[] button_studyLevel;
   static short[] button_studyRemove;
   static short[] button_studyreturn;

   /**
    * Prepares the quantity picker for one of four modes: 0 recruits, 2 recruits with the second
    * train-amount mode, 1 dissolves idle soldiers, and 3 heals wounded soldiers of the entry
    * selected by WoundList_Idx. Each mode sets its own AdjustMax, which becomes the picker's upper
    * bound. The lower bound is always 1.
    */
   static void initBuildSoldierAdjust(int adjustType, int soldierType) {
      AdjustSoldierType = soldierType;
      adjustsure = false;
      String[][] noParams = (String[][])null;
      int soldierNum;
      long maxAmount;
      if (adjustType == 0) {
         AdjustMax = Soldier.getCanTrainSoldierAmount(soldierType, 0);
         String name = Soldier.getName(soldierType);
         soldierNum = Fief.getSoldierNumBySoldierType(fiefIdx, soldierType);
         // Affordable count is the smaller of the coin-limited and food-limited quotients. For
         // example, 500 coin at 20 each gives 25 and 300 food at 30 each gives 10, so 10 is shown.
         // The quotients are only displayed; the picker is capped by AdjustMax.
         int resourceCount = (int)(Role.getCoin() / (long)Soldier.getTrainCoin(soldierType));
         int count = (int)(Role.getFood() / (long)Soldier.getTrainFood(soldierType));
         if (resourceCount >= count) {
            resourceCount = count;
         }

         // Population headroom divided by per-soldier population, shown as a separate limit.
         count = (int)((Role.getPopulationMax() - Role.getPopulation()) / (long)Soldier.getTrainPopulation(soldierType));
         maxAmount = (long)AdjustMax;
         CountryManager.initAdjust(1L, maxAmount, SentenceExtraction.getSentenceByTitle(779, "di_招募数量", noParams) + SentenceExtraction.getSentenceByTitle(780, "di_当前空闲", noParams) + name + " " + soldierNum + "\n" + SentenceExtraction.getSentenceByTitle(781, "di_资源可招", noParams) + " " + resourceCount + "\n" + SentenceExtraction.getSentenceByTitle(782, "di_人口可招", noParams) + " " + count, SentenceExtraction.getSentenceByTitle(783, "di_招募数", noParams));
      } else if (adjustType == 2) {
         AdjustMax = Soldier.getCanTrainSoldierAmount(soldierType, 1);
         String name = Soldier.getName(soldierType);
         soldierNum = Fief.getSoldierNumBySoldierType(fiefIdx, soldierType);
         // This mode charges twice the coin and food per soldier, so both quotients halve. For
         // example, 500 coin at 20 each gives 12 instead of 25.
         int resourceCount = (int)(Role.getCoin() / (long)(Soldier.getTrainCoin(soldierType) * 2));
         int foodCount = (int)(Role.getFood() / (long)(Soldier.getTrainFood(soldierType) * 2));
         if (resourceCount >= foodCount) {
            resourceCount = foodCount;
         }

         int populationCount = (int)((Role.getPopulationMax() - Role.getPopulation()) / (long)Soldier.getTrainPopulation(soldierType));
         maxAmount = (long)AdjustMax;
         CountryManager.initAdjust(1L, maxAmount, SentenceExtraction.getSentenceByTitle(784, "di_解散数量", noParams) + "\n" + SentenceExtraction.getSentenceByTitle(780, "di_当前空闲", noParams) + name + " " + soldierNum + "\n" + SentenceExtraction.getSentenceByTitle(781, "di_资源可招", noParams) + " " + resourceCount + "\n" + SentenceExtraction.getSentenceByTitle(782, "di_人口可招", noParams) + " " + populationCount, SentenceExtraction.getSentenceByTitle(783, "di_招募数", noParams));
      } else if (adjustType == 1) {
         AdjustMax = Fief.getSoldierNumBySoldierType(fiefIdx, soldierType);
         soldierNum = Fief.getSoldierNumBySoldierType(fiefIdx, soldierType);
         String name = Soldier.getName(soldierType);
         maxAmount = (long)AdjustMax;
         CountryManager.initAdjust(1L, maxAmount, SentenceExtraction.getSentenceByTitle(784, "di_解散数量", noParams) + "\n" + SentenceExtraction.getSentenceByTitle(785, "di_空闲数", noParams) + name + " " + soldierNum, SentenceExtraction.getSentenceByTitle(786, "di_解散数", noParams));
      } else if (adjustType == 3) {
         AdjustMax = Fief.getHurtSoldierNum(fiefIdx, WoundList_Idx);
         String name = Soldier.getName(soldierType);
         maxAmount = (long)AdjustMax;
         CountryManager.initAdjust(1L, maxAmount, SentenceExtraction.getSentenceByTitle(787, "di_治愈数量", noParams) + "\n" + SentenceExtraction.getSentenceByTitle(788, "di_当前伤兵", noParams) + ":" + name + " " + AdjustMax, SentenceExtraction.getSentenceByTitle(789, "di_治疗数", noParams));
      }

      // Stored last because runBuildSoldierAdjust branches on it for both the confirm tip and the
      // request it sends.
      AdjustType = (byte)adjustType;
   }

   /**
    * Returns 1 once a request has been sent, or for mode 3. Returns 0 when the picker reports
    * -100, and -1 while still in progress. Runs in two phases: the picker, then, once adjustsure
    * is set, the confirm tip.
    */
   static int runBuildSoldierAdjust() {
      Object text;
      if (adjustsure) {
         text = UtilAPI.getNormalTipCmd(UtilAPI.runComTip());
         if (((String)text).equals(UtilAPI.tipCommandSure)) {
            if (AdjustType == 0) {
               // Recruiting sends the building position, while dissolving sends none. The last
               // argument separates mode 0 (0) from mode 2 (1).
               soldierRecruit(fiefId, Fief.getBuildPos(fiefIdx, buildIdx), AdjustSoldierType, AdjustNum, 0);
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(757, "di_联网正在招募", (String[][])null));
               return 1;
            }

            if (AdjustType == 1) {
               soldierDissolve(fiefId, AdjustSoldierType, AdjustNum);
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(790, "di_联网正在解散", (String[][])null));
               return 1;
            }

            if (AdjustType == 2) {
               soldierRecruit(fiefId, Fief.getBuildPos(fiefIdx, buildIdx), AdjustSoldierType, AdjustNum, 1);
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(757, "di_联网正在招募", (String[][])null));
               return 1;
            }

            // Healing sends no request here and only reports completion.
            if (AdjustType == 3) {
               return 1;
            }
         } else if (((String)text).equals(UtilAPI.tipCommandReturn)) {
            // Returning drops back to the picker with the chosen number discarded on the next
            // pick.
            adjustsure = false;
         } else {
            byte averageType;
            if (((String)text).equals("allaverage")) {
               // The average variants pass -1 for "all" and -2 for "idle". They record
               // average_type, 0 for normal recruiting and 1 otherwise, and stay in this screen
               // waiting for the connection tip instead of returning 1.
               SetAvervalue(-1);
               averageType = (byte)(AdjustType == 0 ? 0 : 1);
               average_type = averageType;
               soldierAverageRecuit(fiefId, AdjustSoldierType, AdjustNum, 1, averageType);
               adjustsure = false;
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(791, "di_联网平均招募", (String[][])null));
            } else if (((String)text).equals("idleaverge")) {
               SetAvervalue(-2);
               averageType = (byte)(AdjustType == 0 ? 0 : 1);
               average_type = averageType;
               soldierAverageRecuit(fiefId, AdjustSoldierType, AdjustNum, 0, averageType);
               adjustsure = false;
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(791, "di_联网平均招募", (String[][])null));
            }
         }
      } else {
         long adjustResult = CountryManager.runAdjust();
         // -100 is the picker's cancel value and ends the adjust screen with 0.
         if (adjustResult == -100L) {
            return 0;
         }

         // Any non-negative result is taken as the chosen amount and moves to the confirm phase.
         if (adjustResult >= 0L) {
            adjustsure = true;
            AdjustNum = (int)adjustResult;
            if (AdjustType == 0) {
               text = SentenceExtraction.getSentenceByTitle(792, "re_提示招募兵种", new String[][]{{"数量", AdjustNum + ""}, {"兵种名", Soldier.getName(AdjustSoldierType)}});
               String[] commands = new String[]{UtilAPI.tipCommandSure, "allaverage", "idleaverge", UtilAPI.tipCommandReturn};
               short[] icons = new short[]{3265, 3270, 3263, UtilAPI.tipCommandReturnRes[0]};
               String[] labels = new String[4];
               String[][] noParams = (String[][])null;
               labels[0] = SentenceExtraction.getSentenceByTitle(793, "di_提示普通招募", noParams);
               labels[1] = SentenceExtraction.getSentenceByTitle(794, "di_提示全部平均", noParams);
               labels[2] = SentenceExtraction.getSentenceByTitle(795, "di_提示空闲平均", noParams);
               labels[3] = SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", noParams);
               UtilAPI.initTip((String)text, commands, icons, labels, 0);
            } else if (AdjustType == 1) {
               // Only dissolving clamps to AdjustMax, the current idle count, before confirming.
               if (AdjustNum > AdjustMax) {
                  AdjustNum = AdjustMax;
               }

               UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(796, "re_提示确定解散", new String[][]{{"数量", AdjustNum + ""}, {"兵种名", Soldier.getName(AdjustSoldierType)}}), 0);
               // Preselects the second command in the dissolve confirm list.
               CommandList.setSelectIdx(UtilAPI.tipCmdListName, 1);
            } else if (AdjustType == 2) {
               text = SentenceExtraction.getSentenceByTitle(797, "re_提示确定急招", new String[][]{{"数量", AdjustNum + ""}, {"兵种名", Soldier.getName(AdjustSoldierType) + ""}});
               String[] commands = new String[]{UtilAPI.tipCommandSure, "allaverage", "idleaverge", UtilAPI.tipCommandReturn};
               short[] icons = new short[]{3265, 3270, 3263, UtilAPI.tipCommandReturnRes[0]};
               String[] labels = new String[4];
               String[][] noParams = (String[][])null;
               labels[0] = SentenceExtraction.getSentenceByTitle(798, "di_普通急招", noParams);
               labels[1] = SentenceExtraction.getSentenceByTitle(794, "di_提示全部平均", noParams);
               labels[2] = SentenceExtraction.getSentenceByTitle(795, "di_提示空闲平均", noParams);
               labels[3] = SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", noParams);
               UtilAPI.initTip((String)text, commands, icons, labels, 0);
            } else if (AdjustType == 3) {
               // Healing skips confirmation entirely.
               return 1;
            }
         }
      }

      return -1;
   }

   static void drawBuildSoldierAdjust() {
      if (adjustsure) {
         UtilAPI.drawComTip();
      } else {
         CountryManager.drawAdjust();
      }

   }

   public static void initSchool() {
      initCheckAllSchool();
      SchoolStatus = 0;
   }

   /**
    * State machine over SchoolStatus. 0 is the school overview, 1 is upgrade, 2 and 3 are demolish
    * type and tip, 4 is the item step, 5 is study detail, 6 is the cancel-research tip, and 7 and
    * 8 are research confirm tips. A return of 0 leaves the school; -1 keeps it open.
    */
   public static int runSchool() {
      if (SchoolStatus == 0) {
         return runCheckAllSchool();
      } else if (SchoolStatus == 1) {
         int levelResult = runBuildLevelBuild();
         if (levelResult == 0) {
            SchoolStatus = 0;
            initCheckAllSchool();
         } else if (levelResult == 1) {
            return 0;
         }

         return -1;
      } else if (SchoolStatus == 2) {
         int removeTypeResult = runBuildRemoveType();
         if (removeTypeResult == 0) {
            SchoolStatus = 0;
            initCheckAllSchool();
         } else if (removeTypeResult == 1) {
            SchoolStatus = 3;
         }

         return -1;
      } else if (SchoolStatus == 3) {
         int removeTipResult = runBuildRemoveTip();
         if (removeTipResult == 0) {
            // Backing out of the demolish tip reinitialises the type screen rather than the
            // overview.
            SchoolStatus = 2;
            initBuildRemoveType();
         } else if (removeTipResult == 1) {
            SchoolStatus = 4;
         } else if (removeTipResult == 2) {
            return 0;
         }

         return -1;
      } else if (SchoolStatus == 4) {
         int propResult = runProp();
         if (propResult == 0) {
            SchoolStatus = 0;
            initCheckAllSchool();
         } else if (propResult == 1) {
            return 0;
         }

         return -1;
      } else if (SchoolStatus == 5) {
         int detailResult = runBuildStudyDetail();
         if (detailResult == 0) {
            // Returning from detail keeps the overview as it was, without reinitialising it.
            SchoolStatus = 0;
         }

         return -1;
      } else {
         int tipResult;
         if (SchoolStatus == 6) {
            tipResult = UtilAPI.runComTip();
            if (tipResult == 0) {
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(799, "di_提示取消升级", (String[][])null));
               // Cancelling uses the building id, while research requests use the building
               // position.
               techResearchCancle(fiefId, Fief.getBuildId(fiefIdx, buildIdx), studyTachId);
            } else if (tipResult == 1) {
               initSchool();
            }

            return -1;
         } else if (SchoolStatus == 7) {
            tipResult = UtilAPI.runComTip();
            if (tipResult == 0) {
               // Researches the selected tech at its next level. The two confirm states differ
               // only in the last argument, 1 here and 0 in state 8.
               techResearch(fiefId, Fief.getBuildPos(fiefIdx, buildIdx), StudeyItem_IDs[StudyItemList_Idx], Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx]) + 1, 0, 1);
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(800, "di_联网研究科技", (String[][])null));
               SchoolStatus = 0;
               initCheckAllSchool();
            } else if (tipResult == 1) {
               // Declining a research confirm goes back to the detail view, which is reinitialised
               // first.
               initBuildStudyDetail();
               SchoolStatus = 5;
            }

            return -1;
         } else {
            if (SchoolStatus == 8) {
               tipResult = UtilAPI.runComTip();
               if (tipResult == 0) {
                  techResearch(fiefId, Fief.getBuildPos(fiefIdx, buildIdx), StudeyItem_IDs[StudyItemList_Idx], Fief.getTechLevel(StudeyItem_IDs[StudyItemList_Idx]) + 1, 0, 0);
                  UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(800, "di_联网研究科技", (String[][])null));
                  SchoolStatus = 0;
                  initCheckAllSchool();
               } else if (tipResult == 1) {
                  initBuildStudyDetail();
                  SchoolStatus = 5;
               }
            }

            return -1;
         }
      }
   }

   public static void drawSchool() {
      if (SchoolStatus == 0) {
         drawCheckSchool();
      } else if (SchoolStatus == 1) {
         drawBuildLevelBuild();
      } else if (SchoolStatus == 2) {
         drawBuildRemoveType();
      } else if (SchoolStatus == 3) {
         drawBuildRemoveTip();
      } else if (SchoolStatus == 4) {
         drawProp();
      } else if (SchoolStatus == 5) {
         drawBuildStudyDetail();
      } else if (SchoolStatus == 6) {
         UtilAPI.drawComTip();
      } else if (SchoolStatus == 7) {
         UtilAPI.drawComTip();
      } else if (SchoolStatus == 8) {
         UtilAPI.drawComTip();
      }

   }

   /**
    * studyTachId is reset to -1 so the next runCheckAllSchool sees a change if any research is
    * active and builds the matching layout.
    */
   static void initCheckAllSchool() {
      StudeyItem_IDs = Fief.getTechs();
      studyTachId = -1;
      initCheckSchool();
   }

   static int runCheckAllSchool() {
      // The layout is rebuilt only when the researching tech changes, not on every call.
      int previousTechId = studyTachId;
      studyTachId = -1;

      // find the technology currently being researched in this fief
      for(int i = 0; i < StudeyItem_IDs.length; ++i) {
         // Only the first tech with status 0 trained in this fief counts. If none match,
         // studyTachId stays -1.
         if (Fief.getTechStatus(StudeyItem_IDs[i]) == 0 && Fief.getTechTrainFiefID(StudeyItem_IDs[i]) == fiefId) {
            studyTachId = StudeyItem_IDs[i];
            break;
         }
      }

      if (previousTechId != studyTachId) {
         if (studyTachId >= 0) {
            initCheckSchoolLeveling();
         } else {
            initCheckSchool();
         }
      }

      return runCheckSchool();
   }

   static void initCheckSchool() {
      // The top box is sized from the building icon's height plus 6 pixels. The list box takes the
      // remaining content height after the icon box, a 20 pixel margin, one large button and one
      // standard button.
      int resHeight = BaseRes.getResHeight(UtilAPI.getAsynchronousIcon(Fief.getBuildIcon(Fief.getBuildType(fiefIdx, buildIdx), 1), 0), 0);
      int buttonHeight = UtilAPI.getButtonHeight(12);
      BOX_W = UtilAPI.ComSecondUI_W - 10;
      BOX1_H = resHeight + 6;
      BOX2_H = UtilAPI.ComSecondUI_CONTENT_H - BOX1_H - 20 - buttonHeight - BH;
      int buttonX = UtilAPI.ComSecondUI_X + BOX_W - BW;
      int contentY = UtilAPI.ComSecondUI_CONTENT_Y;
      // The return button sits 5 pixels above the bottom edge of the second-level UI.
      int returnY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
      StudyItem_PanelH = BasePaint.getFontHeight() * 2;
      // Panels are two font lines tall but never less than 60 pixels, so two buttons fit.
      if (StudyItem_PanelH < 60) {
         StudyItem_PanelH = 60;
      }

      // free vertical space in a panel once both buttons are placed
      int spare = StudyItem_PanelH - BH * 2;
      button_studyLevel = new short[]{(short)buttonX, (short)(spare / 3 + contentY), (short)BW, (short)BH};
      button_studyRemove = new short[]{(short)buttonX, (short)(contentY + spare * 2 / 3 + BH), (short)BW, (short)BH};
      button_studyreturn = new short[]{(short)buttonX, (short)returnY, (short)BW, (short)BH};
      // The list is destroyed first so that recreating it under the same name starts empty.
      ItemList.destroy("itemlist_study");
      // Rows are added only if the list was created (result 0), one row per tech in
      // StudeyItem_IDs.
      if (ItemList.newItemList("itemlist_study", new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_CONTENT_Y + 10 + buttonHeight + BOX1_H), (short)(UtilAPI.ComSecondUI_W - 10), (short)BOX2_H}) == 0) {
         for(int i = 0; i < StudeyItem_IDs.length; ++i) {
            ItemList.addItem("itemlist_study", StudyItem_PanelH);
         }
      }

      Study_MainIdx = 0;
   }
}
