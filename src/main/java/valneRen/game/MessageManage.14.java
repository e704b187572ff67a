package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class MessageManage {
   static final int FONT_H = BasePaint.getFontHeight();
   static final int BH = UtilAPI.getButtonHeight(8);
   static int GAP_X;
   static int BOX_W;
   static int BOX1_H;
   static int BW;

   static byte statusBattle;
   static int statusUI;
   static int STATUS_WARN;
   static int STATUS_BATTLE;
   static int STATUS_DOCELSE;
   static int STATUS_MAIL;
   static int STATUS_SYS;

   static String fight_result;
   static String[] fightRecord_aim;
   static String[] fightResults;
   static int messgeChooseIdx;
   static long[] MesId;
   static int MessgeLength;
   static long chooseMesId;
   static byte chooseMesType;
   static int choosedMesIdx;

   static long[][] sendTimes;
   static String[][] contents;
   static String[][] titles;
   static short[] contentTabPos;
   static short mainTabPanel;
   static short[] delBtn;
   static short[] returnBtn;
   static byte docType;
   static byte secondUIMainIdx;
   /**
    * The three tab initialisers differ only in the message category passed to getMsgs. Each
    * rebuilds the "sys" list below a 12-unit header, with one row per message id.
    */
   static void initTabSysOff() {
      ItemList.destroy("sys");
      ItemList.newItemList("sys",
            new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2],
                  (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
      MesId = getMsgs(48, 2);
      for (int i = 0, len = MesId.length; i < len; i++) {
         ItemList.addItem("sys", mainTabPanel);
      }
   }

   static void initTabDocEvent() {
      ItemList.destroy("sys");
      ItemList.newItemList("sys",
            new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2],
                  (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
      MesId = getMsgs(49, 2);
      for (int i = 0, len = MesId.length; i < len; i++) {
         ItemList.addItem("sys", mainTabPanel);
      }
   }

   static void initTabDocAct() {
      ItemList.destroy("sys");
      ItemList.newItemList("sys",
            new short[] { contentTabPos[0], (short) (contentTabPos[1] + UtilAPI.getButtonHeight(12)), contentTabPos[2],
                  (short) (contentTabPos[3] - UtilAPI.getButtonHeight(12)) });
      MesId = getMsgs(50, 2);
      for (int i = 0, len = MesId.length; i < len; i++) {
         ItemList.addItem("sys", mainTabPanel);
      }
   }
   static void statusJump(long chooseMesId, byte chooseMesType) {
      UIHandler.isDrawAlph = true;
      MessageManage.chooseMesId = chooseMesId;
      if (chooseMesType == 33) {
         // Type 33 mail is looked up in list 1 and every other type in list 0. The index found
         // here is reused for contents, titles, fightRecord_aim and fightResults, so it must match
         // the row used below.
         choosedMesIdx = MessageManage.getIdx(1, chooseMesId);
      } else {
         choosedMesIdx = MessageManage.getIdx(0, chooseMesId);

      }
      MessageManage.chooseMesType = chooseMesType;
      if (chooseMesType == 17) {
         statusUI = STATUS_WARN;
         initWarnDetail(0);
         // Message types 17, 18 and 48 to 51 read their body from row 0 of contents. A null entry
         // means the body has not been fetched yet, so a connect tip is shown and a check request
         // is sent for the chosen id.
         if ((contents[0][choosedMesIdx] == null)) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", null));
            reqCheckMsg(MessageManage.chooseMesId);
         }
      } else if (chooseMesType == 16) {
         statusUI = STATUS_BATTLE;
         initBattle();
         // A battle report counts as loaded once fightRecord_aim has an entry at this index; until
         // then a request is sent.
         if ((fightRecord_aim[choosedMesIdx] == null)) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1684, "di_联网请求战报", null));
            reqCheckMsg(MessageManage.chooseMesId);
         }
      } else if (chooseMesType == 18) {
         statusUI = STATUS_DOCELSE;
         initWarnDetail(1);
         if ((contents[0][choosedMesIdx] == null)) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", null));
            reqCheckMsg(MessageManage.chooseMesId);
         }
      } else if (chooseMesType == 32 || chooseMesType == 33) {
         statusUI = STATUS_MAIL;
         initMesDetail();
         initMail(0);
         // Mail keeps type 32 bodies in row 0 and type 33 bodies in row 1 of contents, matching
         // the getIdx list chosen above.
         int idx = 1;
         if (MessageManage.chooseMesType == 32) {
            idx = 0;
         }
         if ((contents[idx][choosedMesIdx] == null)) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", null));
            reqCheckMsg(MessageManage.chooseMesId);
         }
      } else if (chooseMesType == 51 || chooseMesType == 50
            || chooseMesType == 49 || chooseMesType == 48) {
         statusUI = STATUS_SYS;
         initSysDetail();
         if ((contents[0][choosedMesIdx] == null)) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容", null));
            reqCheckMsg(MessageManage.chooseMesId);
         }
      }
      // This runs after the type branches, so the list cursor follows the chosen message even when
      // its body is still being fetched. A type outside the handled codes leaves statusUI
      // unchanged.
      messgeChooseIdx = choosedMesIdx;
      // The length always comes from list 0, including when the chosen message came from list 1.
      MessgeLength = MessageManage.getAllMsgs(0).length;
   }

   static void initWarnDetail(int type) {
      docType = (byte) type;
      // The button width and box sizes are recomputed on every open, because the battle detail
      // screen reuses BOX_W, BOX1_H and returnBtn with its own values.
      int btnW = GAP_X * 2 + 50;
      BOX_W = UtilAPI.ComSecondUI_W - 10;
      BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH - FONT_H - 6;
      int btnY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
      delBtn = new short[] { (short) (UtilAPI.ComSecondUI_X + 5), (short) btnY, (short) btnW, (short) BH };
      returnBtn = new short[] { (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - btnW), (short) btnY,
            (short) btnW, (short) BH };
      InfoPanel.destroy("battle");
      InfoPanel.newInfoPanel("battle",
            new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
                  (short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + (FONT_H + 6)), (short) BOX_W, (short) (BOX1_H - 10) });
      // When the body is already cached, the scroll panel is sized to its wrapped height.
      // Otherwise it keeps the default size until a later init after the fetch.
      if (contents[0][choosedMesIdx] != null) {
         int textH = UtilAPI.getStringInRectHeight(contents[0][choosedMesIdx], BOX_W - 30);
         InfoPanel.setSize("battle", BOX_W - 10, textH);
      }
      // Focus starts on the delete button: 0 means the scrolling text, 1 means delete and 2 means
      // return.
      secondUIMainIdx = 1;
   }

   /**
    * This returns -1 while the screen stays open and 0 once it should close. Confirming delete
    * also sends a delete request before returning.
    */
   static int runWarnDetail() {
      int btnSelect = UtilAPI.runButtonSelect();
      boolean confirm = false;
      // Touching or pressing the soft keys only moves focus and restarts the button animation. The
      // action itself runs when runButtonSelect later reports 2.
      if (btnSelect == 0) {
         if (BaseInput.isPointerAction(1, delBtn[0], delBtn[1], delBtn[2], delBtn[3])) {
            secondUIMainIdx = 1;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
         } else if (BaseInput.isPointerAction(1, returnBtn[0], returnBtn[1], returnBtn[2], returnBtn[3])) {
            secondUIMainIdx = 2;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
         } else if (BaseInput.isSingleKeyPressed(131072)) {
            secondUIMainIdx = 1;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
         } else if (BaseInput.isSingleKeyPressed(262144)) {
            secondUIMainIdx = 2;
            UtilAPI.initButtonSelect();
            BaseInput.clearState();
         } else {
            // Focus leaves the text for the delete button when the panel reports 2, or when the
            // content fits without scrolling (view height in slot 3 is larger than content height
            // in slot 7).
            if (InfoPanel.run("battle", secondUIMainIdx == 0 ? 3 : 2) == 2
                  || InfoPanel.getPosInfo("battle")[3] > InfoPanel.getPosInfo("battle")[7] && secondUIMainIdx == 0) {
               secondUIMainIdx = 1;
            }
            if (secondUIMainIdx != 0) {
               // Keys 2 and 1 move focus within the range 0 to 2 and clamp at both ends, so focus
               // can return up to the text panel.
               if (BaseInput.isSingleKeyPressed(2)) {
                  if (secondUIMainIdx < 2) {
                     secondUIMainIdx++;
                  }
                  BaseInput.clearState();
               } else if (BaseInput.isSingleKeyPressed(1)) {
                  if (secondUIMainIdx > 0) {
                     secondUIMainIdx--;
                  }
                  BaseInput.clearState();
               } else if (BaseInput.isSingleKeyPressed(65536)) {
                  BaseInput.clearState();
                  confirm = true;
               }
            }
         }
      }
      // The method exits only on a confirm or a finished button animation; otherwise the screen
      // stays open.
      if (btnSelect != 2 && !confirm) {
         return -1;
      }
      // 1 = delete button, 2 = return button
      if (secondUIMainIdx == 1) {
         reqCtrlMsg(0, -1, chooseMesId);
         UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1685, "di_联网删某消息", null));
      }
      return 0;
   }

   static void drawWarnDetail() {
      if (docType == 0) {
         UIHandler.drawComSecondUI((short) 2812);
      } else {
         UIHandler.drawComSecondUI((short) 3124);
      }
      int x = UtilAPI.ComSecondUI_X + 5;
      int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
      UtilAPI.drawBox(5, x, y, BOX_W, FONT_H + 6);
      String title = SentenceExtraction.getSentenceByTitle(1661, "di_标题", null) + "："
            + titles[0][choosedMesIdx];
      int textX = x + 5;
      UtilAPI.drawString(title, textX, y + 5, 0, 16383799);
      int boxY = y + (FONT_H + 6 + 5);
      UtilAPI.drawBox(5, x, boxY, BOX_W, BOX1_H);
      int textY = boxY + 5;
      InfoPanel.drawScroll("battle", x + BOX_W - 7, textY, BOX1_H - 10);
      // Slot 5 of the panel position is the current scroll offset, and the text is drawn shifted
      // up by it.
      short scrollY = InfoPanel.getPosInfo("battle")[5];
      if (contents[0][choosedMesIdx] != null) {
         BasePaint.setColor(3328089);
         BasePaint.drawStringRect(contents[0][choosedMesIdx], textX, textY - scrollY, textX, textY, BOX_W - 15,
               BOX1_H - 10);
      }
      UtilAPI.drawButton(delBtn[0], delBtn[1], 8, delBtn[2], 2643, secondUIMainIdx == 1);
      UtilAPI.drawButton(returnBtn[0], returnBtn[1], 8, returnBtn[2], 2547, secondUIMainIdx == 2);
   }

   static void initBattle() {
      statusBattle = 0;
      initBattleInfo();
   }

   /**
    * This always returns -1, so the battle view never closes from here. Each sub-screen hands
    * control back to state 0 (the info view) when it returns 0.
    */
   static int runBattle() {
      if (statusBattle == 0) {
         return runBattleInfo();
      }
      if (statusBattle == 1) {
         if (runBattleProcess() == 0) {
            // The label selection is read before initBattleInfo rebuilds the panels and is
            // restored afterwards, so the user comes back to the same tab.
            statusBattle = 0;
            int selectIdx = LablePanel.getSelectIdx("battle");
            initBattleInfo();
            setBattleInfoLabel(selectIdx);
         }
      } else if (statusBattle == 2) {
         if (runBattleDetail() == 0) {
            statusBattle = 0;
         }
      } else if (statusBattle == 3) {
         if (runBattleLose() == 0) {
            statusBattle = 0;
         }
      } else if (statusBattle == 4) {
         if (runBattleEneLose() == 0) {
            statusBattle = 0;
         }
      }
      return -1;
   }

   static void drawBattle() {
      if (statusBattle == 0) {
         drawBattleInfo();
      } else if (statusBattle == 1) {
         drawBattleProcess();
      } else if (statusBattle == 2) {
         drawBattleDetai();
      } else if (statusBattle == 3) {
         drawBattleLose();
      } else if (statusBattle == 4) {
         drawBattleEneLose();
      }
   }

   static void destroyBattle() {
      InfoPanel.destroy("battle");
      LablePanel.destory("battle");
      LablePanel.destory("enemylose");
      CommandList.destroy("battle", true);
      CommandList.destroy("battledetail", true);
      CommandList.destroy("enemylose", true);
      ItemList.destroy("battleGene");
      ItemList.destroy("battleloseGene");
   }

   static void initBattleDetail() {
      BOX_W = UtilAPI.ComSecondUI_W - 10;
      // The header box here holds two text lines (the title and the time), so the body box is
      // smaller than the one on the warn screen.
      BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 20 - BH - (FONT_H * 2 + 6);
      int btnY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
      // BW must already be set before this runs; this method never assigns it.
      returnBtn = new short[] { (short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW), (short) btnY,
            (short) BW, (short) BH };
      InfoPanel.destroy("battle");
      InfoPanel.newInfoPanel("battle",
            new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
                  (short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + (FONT_H * 2 + 6) + 5), (short) BOX_W,
                  (short) (BOX1_H - 10) });
      // Arena records use the single fight_result string. Other reports use fightResults at the
      // chosen index.
      if (GetIsReqArenaMsg()) {
         if (fight_result != null) {
            int textH = UtilAPI.getStringInRectHeight(fight_result, BOX_W - 30);
            InfoPanel.setSize("battle", BOX_W - 10, textH);
         }
      } else {
         if (fightResults[choosedMesIdx] != null) {
            int textH = UtilAPI.getStringInRectHeight(fightResults[choosedMesIdx], BOX_W - 30);
            InfoPanel.setSize("battle", BOX_W - 10, textH);
         }
      }
      secondUIMainIdx = 1;
   }

   /**
    * This screen has only a return button. It returns 0 only when focus is on it (index 1) at
    * confirm time; a confirm with focus on the text just clears input.
    */
   static int runBattleDetail() {
      int btnSelect = UtilAPI.runButtonSelect();
      boolean confirm = false;
      if (btnSelect == 0) {
         int run = InfoPanel.run("battle", secondUIMainIdx == 0 ? 3 : 2);
         if (run == 2
               || InfoPanel.getPosInfo("battle")[3] >= InfoPanel.getPosInfo("battle")[7] && secondUIMainIdx == 0) {
            secondUIMainIdx = 1;
            if (run == 2) {
               BaseInput.clearState();
            }
         }
         if (BaseInput.isPointerAction(1, returnBtn[0], returnBtn[1], returnBtn[2], returnBtn[3])) {
            UtilAPI.initButtonSelect();
            secondUIMainIdx = 1;
            BaseInput.clearState();
         } else if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            secondUIMainIdx = 1;
            BaseInput.clearState();
         } else if (secondUIMainIdx == 1) {
            // From the return button, key 1 moves focus up to the scrolling text.
            if (BaseInput.isSingleKeyPressed(1)) {
               secondUIMainIdx = 0;
            } else if (BaseInput.isSingleKeyPressed(65536)) {
               confirm = true;
            }
         }
      }
      if (confirm || btnSelect == 2) {
         if (secondUIMainIdx == 1) {
            return 0;
         }
         BaseInput.clearState();
      }
      return -1;
   }

   static void drawBattleDetai() {
      UIHandler.drawComSecondUI((short) 2921);
      int x = UtilAPI.ComSecondUI_X + 5;
      int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
      UtilAPI.drawBox(5, x, y, BOX_W, FONT_H * 2 + 6);
      if (GetIsReqArenaMsg()) {
         UtilAPI.drawString(ArenaManage.GetArenaRecordMsgById(chooseMesId), x + 5, y + 5, 0, 16383799);
         UtilAPI.drawString(UtilAPI.getDataString(ArenaManage.GetArenaRecordAttTimeById(chooseMesId)), x + 5,
               y + 5 + FONT_H, 0, 16383799);
      } else {
         UtilAPI.drawString(titles[0][choosedMesIdx], x + 5, y + 5, 0, 16383799);
         UtilAPI.drawString(UtilAPI.getDataString(sendTimes[0][choosedMesIdx]), x + 5, y + 5 + FONT_H, 0,
               16383799);
      }
      int boxY = y + (FONT_H * 2 + 11);
      UtilAPI.drawBox(5, x, boxY, BOX_W, BOX1_H);
      InfoPanel.drawScroll("battle", BOX_W + x - 5, boxY + 3, BOX1_H - 6);
      String result;
      if (GetIsReqArenaMsg()) {
         result = fight_result;
      } else {
         result = fightResults[choosedMesIdx];
      }
      // A null result means the report has not been fetched yet. An empty string means it was
      // fetched but there is no battle result, and each case shows its own message.
      if (result == null) {
         UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(133, "di_内容获取", null), x + 5, boxY + 5,
               8321219, 0, 0);
      } else if (result.equals("")) {
         UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1663, "di_无战役结果", null), x + 5,
               boxY + 5, 8321219, 0, 0);
      } else {
         BasePaint.setColor(8321219);
         BasePaint.drawStringRect(result, x + 5, boxY - InfoPanel.getPosInfo("battle")[5] + 5, x + 5, boxY + 5,
               BOX_W - 20, BOX1_H - 10);
      }
      UtilAPI.drawButton(returnBtn[0], returnBtn[1], 8, returnBtn[2], 2547, secondUIMainIdx == 1);
   }
}
