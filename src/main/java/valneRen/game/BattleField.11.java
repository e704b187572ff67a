package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.ResIdMapping;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.LablePanel;

public class BattleField {
   static int SCREEN_W = BaseUtil.getScreenW();
   static int FontH = BasePaint.getFontHeight();
   static byte status;
   static int BOX_W = UtilAPI.ComSecondUI_W - 15;
   static int BOX1_H;
   static int BW;
   static int BW2;
   static int BH;
   static byte statusMain = 1;
   public static long grab_attAmount;
   public static long grab_defAmount;
   public static int grab_remainDef;
   public static String grab_maxCountry;
   public static String grab_maxPerson;
   static long[] grab_remainTime;
   static int colorWhite;
   static int[] bFontColor;
   static byte InDianaStatusMain;
   static byte InDianaStatusOpen;
   static byte InDianaStatus;
   static String InDianaDrenation;
   static String startInfo;
   static final short[][] MainTabs;
   static byte IndianaOpenStatus;
   static byte IndinaOpenStart;
   static byte IndinaOpenBattleFieldDrenation;
   static byte IndinaJoinExpetion;
   static byte IndinaLimitLevel;
   static short[] SecondContPos;
   static int mainTabIdx;
   static String Infopanel_BattleProcess;
   static String BattleProcessResult;
   static byte[] grab_state;
   static long[] grab_id;
   static String[] grab_name;
   static byte[][] grab_lvLimit;
   static boolean isBattle;
   static int detail_idx;
   static int battlePro_mainidx;
   static int ChooseCityindiana_sel;

   /**
    * Drives the city-open sub-screen one frame at a time and dispatches on IndianaOpenStatus. It
    * returns -1 to keep the screen open and 0 when an expedition ends with 0 or -100; in other
    * cases the raw id of the active sub-screen is passed on.
    */
   static int runInDianaOpen() {
      int id = -1;
      if (IndianaOpenStatus == IndinaOpenStart) {
         // Button ids depend on isBattle. In battle mode "check" is button 0, so join, drenation
         // and return are 1, 2 and 3. Outside battle those same buttons are 0, 1 and 2.
         id = runIndinaOpenStart();
         if (isBattle) {
            if (id == 0) {
               // The connect tip is shown before the request is sent, so it covers the wait for
               // the reply.
               UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(122, "di_提示抢城夺宝", (String[][])null));
               setGrabIdxExport((byte)1);
               reqGrabCityInfo();
               return -1;
            }

            if (id == 1) {
               // The level range is inclusive at both ends: row [0] is the minimum and row [1] the
               // maximum for the chosen city.
               if (grab_lvLimit[ChooseCityindiana_sel][0] <= Role.getLevel() && grab_lvLimit[ChooseCityindiana_sel][1] >= Role.getLevel()) {
                  IndianaOpenStatus = IndinaJoinExpetion;
                  Expedition.initExped((String)null, (byte)12, grab_id[ChooseCityindiana_sel], grab_name[ChooseCityindiana_sel]);
               } else {
                  UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(123, "di_提示等级不符", (String[][])null));
               }
            } else if (id == 2) {
               // An empty InDianaDrenation means the text has not been loaded yet, so it is
               // requested. Otherwise the cached text is shown without a new request.
               if (InDianaDrenation.equals("")) {
                  ReqInDianaDrenation(IndinaOpenBattleFieldDrenation, false);
               } else {
                  IndianaOpenStatus = IndinaOpenBattleFieldDrenation;
                  initDrenation(InDianaDrenation);
               }
            } else if (id == 3) {
               InDianaStatus = InDianaStatusMain;
            }
         } else if (id == 0) {
            // This is the same inclusive level check as in battle mode, reached through button 0
            // because "check" is absent.
            if (grab_lvLimit[ChooseCityindiana_sel][0] <= Role.getLevel() && grab_lvLimit[ChooseCityindiana_sel][1] >= Role.getLevel()) {
               IndianaOpenStatus = IndinaJoinExpetion;
               Expedition.initExped((String)null, (byte)12, grab_id[ChooseCityindiana_sel], grab_name[ChooseCityindiana_sel]);
            } else {
               UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(123, "di_提示等级不符", (String[][])null));
            }

            return -1;
         } else if (id == 1) {
            if (InDianaDrenation.equals("")) {
               ReqInDianaDrenation(IndinaOpenBattleFieldDrenation, false);
            } else {
               IndianaOpenStatus = IndinaOpenBattleFieldDrenation;
               initDrenation(InDianaDrenation);
            }
         } else if (id == 2) {
            InDianaStatus = InDianaStatusMain;
         }
      } else if (IndianaOpenStatus == IndinaOpenBattleFieldDrenation) {
         if (runDrenation() == 0) {
            IndianaOpenStatus = IndinaOpenStart;
         }

         return -1;
      } else if (IndianaOpenStatus == IndinaJoinExpetion) {
         id = Expedition.runExped();
         // An expedition result of 0 or -100 both end this flow with 0. Any other value is
         // returned unchanged.
         if (id == 0 || id == -100) {
            return 0;
         }
      } else if (IndianaOpenStatus == IndinaLimitLevel) {
         // Both 0 and -1 from the tip go back to the start view. Only 0 also forces a -1 return,
         // so the caller keeps this screen open.
         id = UtilAPI.runComTip();
         if (id == 0) {
            IndianaOpenStatus = IndinaOpenStart;
            return -1;
         }

         if (id == -1) {
            IndianaOpenStatus = IndinaOpenStart;
         }
      }

      return id;
   }

   static void drawInDianaOpen() {
      if (IndianaOpenStatus == IndinaOpenStart) {
         drawIndinaOpenStart();
      } else if (IndianaOpenStatus == IndinaOpenBattleFieldDrenation) {
         drawDrenation((short)3207, null);
      } else if (IndianaOpenStatus == IndinaJoinExpetion) {
         Expedition.drawExped();
      } else if (IndianaOpenStatus == IndinaLimitLevel) {
         UtilAPI.drawComTip();
      }

   }

   /**
    * Builds the tab panel and the bottom button row. The row has 4 buttons in battle mode and 3
    * otherwise.
    */
   static void initIndinaOpenStart() {
      int Second0H = BaseRes.getResHeight(1876, 0);
      byte cmdnum = 4;
      String[] cmdName = new String[]{"check", "joinBattle", "drenation", "return"};
      int screenr = SCREEN_W - 20;
      SecondContPos = new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_CONTENT_Y + Second0H + 5), (short)(UtilAPI.ComSecondUI_W - 15), (short)(UtilAPI.ComSecondUI_CONTENT_H - Second0H - 10)};
      LablePanel.destory(startInfo);
      short[] Pos = new short[]{(short)UtilAPI.ComSecondUI_X, (short)(UtilAPI.ComSecondUI_CONTENT_Y + 60), (short)UtilAPI.ComSecondUI_W, (short)(UtilAPI.ComSecondUI_CONTENT_H - 80 + BH)};
      LablePanel.newLablePanel(startInfo, Pos);

      // Only the first two MainTabs entries are added. drawIndinaOpenStart renders only mainTabIdx
      // 0 and 1.
      for(int i = 0; i < 2; ++i) {
         LablePanel.addTab(startInfo, MainTabs[i], null);
      }

      Command.destroy();
      CommandList.destroy(startInfo, false);
      if (isBattle) {
         Command.newCmd(cmdName[0], (byte)8, (short)2545, (short)2545, "", BW);
      }

      Command.newCmd(cmdName[1], (byte)8, (short)3776, (short)3776, "", BW);
      Command.newCmd(cmdName[2], (byte)8, (short)2659, (short)2659, "", BW);
      Command.newCmd(cmdName[3], (byte)8, (short)2547, (short)2547, "", BW);
      if (CommandList.newCmdGroup(startInfo) == 0) {
         int x = UtilAPI.ComSecondUI_X + 5;
         int y = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
         // This spreads 4 buttons evenly across the row. For example, with ComSecondUI_W 300 and
         // BW 60 the gap is (290 - 240) / 3 = 16.
         int w = (UtilAPI.ComSecondUI_W - 10 - BW * cmdnum) / (cmdnum - 1);
         if (isBattle) {
            CommandList.addGroupCmd(startInfo, cmdName[0], x, y);
            CommandList.addGroupCmd(startInfo, cmdName[1], x + BW + w, y);
            CommandList.addGroupCmd(startInfo, cmdName[2], x + (BW + w) * 2, y);
            // The last button is placed from the right edge, so it stays flush even when integer
            // division leaves a rounding remainder.
            CommandList.addGroupCmd(startInfo, cmdName[3], x + UtilAPI.ComSecondUI_W - 10 - BW, y);
         } else {
            // This is the gap for 3 buttons. With the same numbers it is (290 - 180) / 2 = 55.
            w = (UtilAPI.ComSecondUI_W - 10 - BW * (cmdnum - 1)) / (cmdnum - 2);
            CommandList.addGroupCmd(startInfo, cmdName[1], x, y);
            CommandList.addGroupCmd(startInfo, cmdName[2], x + BW + w, y);
            CommandList.addGroupCmd(startInfo, cmdName[3], x + UtilAPI.ComSecondUI_W - 10 - BW, y);
         }
      }

      mainTabIdx = 0;
   }

   /**
    * Returns the index of the button activated this frame, or -1. The selection is read before
    * CommandList.run, so it matches the button that was confirmed.
    */
   static int runIndinaOpenStart() {
      byte next = -1;
      // When the server changes this city's state, the screen switches: state 2 opens the battle
      // view and requests battle info, and state 3 goes back to the main screen.
      if (isGrabStateUpdate(getGrabIdx(grab_id[ChooseCityindiana_sel]))) {
         if (grab_state[ChooseCityindiana_sel] == 2) {
            InDianaStatus = InDianaStatusOpen;
            setIsBattle(true);
            reqGrabBattleInfo(grab_id[ChooseCityindiana_sel]);
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][])null));
         } else if (grab_state[ChooseCityindiana_sel] == 3) {
            status = statusMain;
            initMain();
         }
      }

      detail_idx = CommandList.getSelectIdx(startInfo);
      LablePanel.run(startInfo, 3);
      mainTabIdx = LablePanel.getSelectIdx(startInfo);
      String se = CommandList.run(startInfo, 3);
      // A result ending in "2" is read here as a confirmed button press. Input is cleared on each
      // press so the same key is not handled again next frame.
      if (se.endsWith("2")) {
         if (isBattle) {
            if (detail_idx == 0) {
               BaseInput.clearState();
               UtilAPI.releaseButtonSelect();
               next = 0;
            } else if (detail_idx == 1) {
               BaseInput.clearState();
               UtilAPI.releaseButtonSelect();
               next = 1;
            } else if (detail_idx == 2) {
               BaseInput.clearState();
               UtilAPI.releaseButtonSelect();
               next = 2;
            } else if (detail_idx == 3) {
               BaseInput.clearState();
               UtilAPI.releaseButtonSelect();
               next = 3;
            }
         } else if (detail_idx == 0) {
            BaseInput.clearState();
            UtilAPI.releaseButtonSelect();
            next = 0;
         } else if (detail_idx == 1) {
            BaseInput.clearState();
            UtilAPI.releaseButtonSelect();
            next = 1;
         } else if (detail_idx == 2) {
            BaseInput.clearState();
            UtilAPI.releaseButtonSelect();
            next = 2;
         }
      } else if (isBattle) {
         // Key 262144 is a shortcut to the return button. Its index is 3 in battle mode and 2
         // otherwise.
         if (BaseInput.isSingleKeyPressed(262144)) {
            BaseInput.clearState();
            UtilAPI.releaseButtonSelect();
            next = 3;
         }
      } else if (BaseInput.isSingleKeyPressed(262144)) {
         BaseInput.clearState();
         UtilAPI.releaseButtonSelect();
         next = 2;
      }

      return next;
   }

   static void drawIndinaOpenStart() {
      UIHandler.drawComSecondUI((short)3215);
      int btn_h = UtilAPI.getButtonHeight((byte)8);
      LablePanel.draw(startInfo);
      CommandList.draw(startInfo, true, false);
      int width = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
      int x = UtilAPI.ComSecondUI_X + 5;
      // The text box starts below the 60-pixel title area plus two font lines.
      int y = UtilAPI.ComSecondUI_Y + 60 + BasePaint.getFontHeight() * 2;
      // The CONTENT_Y terms cancel, so titleH is always 55.
      int titleH = UtilAPI.ComSecondUI_CONTENT_Y + 60 - UtilAPI.ComSecondUI_CONTENT_Y - 5;
      int y2 = UtilAPI.ComSecondUI_Y + 25;
      int height = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - btn_h - btn_h - UtilAPI.ComSecondUI_CONTENT_Y - 60 - 25;
      UtilAPI.drawBox(5, x, y + 5 + 3, width, height);
      UtilAPI.drawBox(5, x, UtilAPI.ComSecondUI_Y + 20 + 5, width, UtilAPI.ComSecondUI_CONTENT_Y + 60 - UtilAPI.ComSecondUI_CONTENT_Y - 5);
      // The city picture cycles through five images, chosen by the selected index mod 5.
      int i = ChooseCityindiana_sel % 5;
      short i_m = new short[]{68, 67, 63, 56, 60}[i];
      short picpngid = ResIdMapping.getMappingId(i_m);
      int hh = BaseRes.getResHeight(picpngid, 0);
      int picw = BaseRes.getResWidth(picpngid, 0);
      int i2 = x + 5;
      BaseRes.drawPng(picpngid, i2, y2 + (titleH - hh) / 2, 0);
      if (isBattle) {
         UtilAPI.drawString(grab_name[ChooseCityindiana_sel], x + picw + 10, y2 + (titleH - FontH * 2) / 2, 0, 8321219);
         // grab_remainTime is in milliseconds and is divided by 1000 to get seconds for the clock
         // text.
         UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1405, "di_结束时间", (String[][])null) + UtilAPI.secondToClockType(grab_remainTime[ChooseCityindiana_sel] / 1000L), x + picw + 10, y2 + (titleH - FontH * 2) / 2 + BasePaint.getFontHeight(), 0, 16711680);
      } else {
         UtilAPI.drawString(grab_name[ChooseCityindiana_sel], x + picw + 10, y2 + (titleH - FontH * 2) / 2, 0, 8321219);
         UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(124, "di_派兵时间", (String[][])null) + UtilAPI.secondToClockType(grab_remainTime[ChooseCityindiana_sel] / 1000L), x + picw + 10, y2 + (titleH - FontH * 2) / 2 + BasePaint.getFontHeight(), 0, 65280);
      }

      UIHandler.drawDownLine();
      String s1;
      if (mainTabIdx == 0) {
         if (isBattle) {
            s1 = "\n" + SentenceExtraction.getSentenceByTitle(125, "di_攻防剩余", (String[][])null) + grab_attAmount + "\n" + SentenceExtraction.getSentenceByTitle(126, "di_守方剩余", (String[][])null) + grab_defAmount + "\n" + SentenceExtraction.getSentenceByTitle(127, "di_城墙剩余", (String[][])null) + grab_remainDef;
         } else {
            s1 = "\n" + SentenceExtraction.getSentenceByTitle(128, "di_攻防部队", (String[][])null) + grab_attAmount + "\n" + SentenceExtraction.getSentenceByTitle(129, "di_守方部队", (String[][])null) + grab_defAmount + "\n" + SentenceExtraction.getSentenceByTitle(130, "di_城墙", (String[][])null) + grab_remainDef;
         }

         UtilAPI.drawStokeTextRect(s1, i2, y + 10, i2, y, width, height - 10, bFontColor[colorWhite], 0);
      } else if (mainTabIdx == 1) {
         // A null or empty value is replaced with the "none" sentence and stored back. After this
         // it is never empty, so the check runs once.
         if (grab_maxCountry == null || grab_maxCountry.equals("")) {
            grab_maxCountry = SentenceExtraction.getSentenceByTitle(131, "di_暂无", (String[][])null);
         }

         if (grab_maxPerson == null || grab_maxPerson.equals("")) {
            grab_maxPerson = SentenceExtraction.getSentenceByTitle(131, "di_暂无", (String[][])null);
         }

         s1 = SentenceExtraction.getSentenceByTitle(2093, "di_国家", (String[][])null) + ": " + grab_maxCountry + "\n" + SentenceExtraction.getSentenceByTitle(132, "di_个人", (String[][])null) + ":" + grab_maxPerson;
         UtilAPI.drawStokeTextRect(s1, i2, y + 10, i2, y, width, height - 10, bFontColor[colorWhite], 0);
      }

   }

   /**
    * Lays out the battle-process screen. The war button gets its own row above the bottom row, so
    * cmdnum 4 counts only the bottom buttons when computing the gap.
    */
   static void initBattleProcess() {
      BOX_W = UtilAPI.ComSecondUI_W - 10;
      BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - BH * 2;
      byte cmdnum = 4;
      String[] cmdName = new String[]{"process_war", "process_up", "process_page", "process_down", "process_return"};
      CommandList.destroy("process", true);
      Command.newCmd(cmdName[0], (byte)8, (short)3136, (short)3136, "", BW2);
      Command.newCmd(cmdName[1], (byte)8, (short)2612, (short)2612, "", BW);
      // The page button has no picture, and its text starts as "0/0".
      Command.newCmd(cmdName[2], (byte)8, (short)-1, (short)-1, "0/0", BW);
      Command.newCmd(cmdName[3], (byte)8, (short)2617, (short)2617, "", BW);
      Command.newCmd(cmdName[4], (byte)8, (short)2547, (short)2547, "", BW);
      if (CommandList.newCmdGroup("process") == 0) {
         int w2 = (UtilAPI.ComSecondUI_W - BW * cmdnum - 10) / (cmdnum - 1);
         int h = UtilAPI.ComSecondUI_H + UtilAPI.ComSecondUI_Y - 5 - BH;
         CommandList.addGroupCmd("process", cmdName[0], UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 10 - BH * 2);
         CommandList.addGroupCmd("process", cmdName[1], UtilAPI.ComSecondUI_X + 5, h);
         CommandList.addGroupCmd("process", cmdName[2], UtilAPI.ComSecondUI_X + 5 + BW + w2, h);
         CommandList.addGroupCmd("process", cmdName[3], UtilAPI.ComSecondUI_X + 5 + (BW + w2) * 2, h);
         CommandList.addGroupCmd("process", cmdName[4], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, h);
      }

      battlePro_mainidx = 1;
      InfoPanel.destroy(Infopanel_BattleProcess);
      short[] Pos = new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_CONTENT_Y + 10), (short)BOX_W, (short)(BOX1_H - 10)};
      InfoPanel.newInfoPanel(Infopanel_BattleProcess, Pos);
      // The panel content height comes from the wrapped text height of BattleProcessResult, so the
      // panel can scroll through the whole result.
      int h = UtilAPI.getStringInRectHeight(BattleProcessResult, BOX_W - 20);
      InfoPanel.setSize(Infopanel_BattleProcess, BOX_W - 10, h);
   }

   /**
    * battlePro_mainidx 0 means the info panel has focus, and 1 means the button row has it. The
    * mode passed to run, 3 or 2, follows the focus. Returns 4 when the return button is pressed
    * and -1 otherwise.
    */
   static int runBattleProcess() {
      byte ret = -1;
      int boxih = InfoPanel.run(Infopanel_BattleProcess, battlePro_mainidx == 0 ? 3 : 2);
      if (boxih == 2) {
         BaseInput.clearState();
      }

      // Focus goes back to the buttons when the panel reports 2. It also returns when the panel
      // has focus and position [3] has reached [7].
      if (boxih == 2 || InfoPanel.getPosInfo(Infopanel_BattleProcess)[3] >= InfoPanel.getPosInfo(Infopanel_BattleProcess)[7] && battlePro_mainidx == 0) {
         battlePro_mainidx = 1;
      }

      // Key 131072 jumps to the first button and key 262144 to the last one. Both move focus to
      // the button row.
      if (BaseInput.isSingleKeyPressed(131072)) {
         battlePro_mainidx = 1;
         UtilAPI.initButtonSelect();
         CommandList.setSelectIdx("process", (byte)0);
         BaseInput.clearState();
      } else if (BaseInput.isSingleKeyPressed(262144)) {
         battlePro_mainidx = 1;
         UtilAPI.initButtonSelect();
         CommandList.setSelectIdx("process", (byte)(CommandList.getCmdNum("process") - 1));
         BaseInput.clearState();
      }

      // Key 1, pressed or held, on the first button moves focus into the panel. This lets the user
      // scroll the result.
      if (battlePro_mainidx == 1 && CommandList.getSelectIdx("process") == 0 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
         battlePro_mainidx = 0;
         BaseInput.clearState();
      }

      String cmdret = CommandList.run("process", battlePro_mainidx == 1 ? 3 : 2);
      if (cmdret.endsWith("2")) {
         byte cmdidx = CommandList.getSelectIdx("process");
         // Only index 4, the return button, acts here. It tears down both the group and the panel
         // before returning 4.
         if (cmdidx != 0 && cmdidx != 1 && cmdidx != 2 && cmdidx != 3 && cmdidx == 4) {
            CommandList.destroy("process", true);
            InfoPanel.destroy(Infopanel_BattleProcess);
            ret = 4;
         }
      } else if (cmdret.endsWith("1")) {
         // A result ending in "1" keeps focus on the button row.
         battlePro_mainidx = 1;
      }

      return ret;
   }
}
