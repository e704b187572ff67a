package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;

import valneRen.PageMain;
import valneRen.data.Country;
import valneRen.data.Depot;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Social;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class Chat 
{
  static int cityListPanelIdx;
  static long[] citys;
  static int[] coorPanelPos;
  static int cuiShowIdx;
  static int curShowTypeIdx;
  static int infoH;
  public static boolean isHDShow;
  static int menuH;
  static int menuW;
  static int menuX;
  static int menuY;
  static String[][][] messages;
  static long preSendTime;
  static int privateInputListSelectIdx;
  static int showX;
  static int showY;
  static int status;
  static byte[] typeIdxs;
  static int SCREEN_W;
  static int SCREEN_H;
  static int SCREEN_X;
  static int SCREEN_Y;
  static final int FONT_HEIGHT;
  static int[] MESSAGE_TYPE;
  static String tabName;
  static String messageListName;
  static int showW;
  static int showH;
  static int lineH;
  static int lineSpace;
  static String inputName;
  static int inputChannelType;
  static String inputRecieveName;
  static long inputCityId;
  static long send_time;
  static String privateInputListName;
  static String privateInputCmdName;
  static String[] privateInputContent;
  static String privateInputName;
  static String ownCityListName;
  static int listItemH;
  static String cmdListName;
  static String cityChatCmdName;
  static String cityChatInputName;
  static String cityChatInputContent;
  static byte HD_STATE;
  
  /**
   * Returns 0 when the menu should close (status set to 0) and 1 while it stays open.
   */
  static int runPrivateMenu() {
    
    String str;
    // Text typed into either input box is copied into privateInputContent. An empty result leaves
    // the old value, so a box cannot be cleared this way.
    for (int i = 0; i < 2; i++) {
      str = BaseInput.getText(privateInputName + i);
      if (!str.equals("")) {
        privateInputContent[i] = str;
      }
    }
    // On platform form 3 the name box is reopened on every frame while row 0 is selected, so text
    // is edited in place.
    if(BaseExt.getCurPatForm() == 3){
      if(privateInputListSelectIdx == 0){
        privateInputContent[privateInputListSelectIdx] = BaseInput.getText(privateInputName + privateInputListSelectIdx);
        BaseInput.showText(1, privateInputName + privateInputListSelectIdx, privateInputListSelectIdx == 0 ? SentenceExtraction.getSentenceByTitle(169, "di_名字", null) : SentenceExtraction.getSentenceByTitle(170, "di_内容", null), privateInputContent[privateInputListSelectIdx], 0, 1, 50, 0, false);
      }
    }
    final String runIdx = CommandList.run(privateInputListName, 3);
    privateInputListSelectIdx = CommandList.getSelectIdx(privateInputListName);
    
    // A run result ending in "2" means the selected row was confirmed. Row 0 edits the name, row 1
    // looks up the named role, and row 2 closes the menu.
    if (runIdx.endsWith("2")) {
      if(privateInputListSelectIdx == 0){
        BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, privateInputName + privateInputListSelectIdx, privateInputListSelectIdx == 0 ? SentenceExtraction.getSentenceByTitle(169, "di_名字", null) : SentenceExtraction.getSentenceByTitle(170, "di_内容", null), privateInputContent[privateInputListSelectIdx], 0, 1, 50, 0, false);
      
      }
      else if(privateInputListSelectIdx == 1){
        // The player's own name is rejected before any network lookup is made.
        if(Role.getName().equals(privateInputContent[0])){
          UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(171, "di_提示不能私聊", null));
        }
        else{
          UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(172, "di_联网查找君主", null));
          FriendManage.reqRoleInfo(-1L, privateInputContent[0]);
          
        }
        
        
      }else if( privateInputListSelectIdx ==2){
        
          status = 0;
          return 0;
        
      }
        // Input state is cleared after the confirm is handled, so the same key press is not seen
        // again next frame.
        BaseInput.clearState();
      
    }
    
    return 1;
  }

  static void drawPrivateMenu() {
    int titleX = coorPanelPos[0];
    int titleY = coorPanelPos[1];

    drawMenuTitle((short)0xB1A, coorPanelPos[0], coorPanelPos[1], coorPanelPos[2]);
    UtilAPI.drawBox(4, titleX, titleY, coorPanelPos[2], coorPanelPos[3]);
    UtilAPI.drawBox(5, titleX + 5, titleY + 5, coorPanelPos[2] - 10, infoH);

    int boxX, boxY, boxW, boxH;
    String str = ":";
    int strLen = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(169, "di_名字", null) + str);
    BasePaint.setColor(UIHandler.SysFontColor[2]);
    
    final int[] curClip = BasePaint.getClip();
    
    // Only row 0, the name field, is drawn here. The label is placed to the left of the box by its
    // measured width.
    for (int i = 0; i < 1; i++) {
      String cmdName = i + privateInputCmdName;
      boxX = CommandList.getGroupCmdPosX(privateInputListName, cmdName);
      boxY = CommandList.getGroupCmdPosY(privateInputListName, cmdName);
      boxW = Command.getCmdWidth(cmdName);
      boxH = Command.getCmdHeight(cmdName);
      BasePaint.setColor(UIHandler.SysFontColor[2]);
      UtilAPI.drawStokeText((i == 0 ? (SentenceExtraction.getSentenceByTitle(169, "di_名字", null) + str) : (SentenceExtraction.getSentenceByTitle(170, "di_内容", null) + str)), boxX - strLen, boxY + (boxH - FONT_HEIGHT) / 2, 0x829696, 0, 0);
      
      
      UtilAPI.drawButton(boxX, boxY, 0x0b, boxW, null, false);

      boxW -= 2;
      // The text is clipped to the box minus 2 px so a long name does not spill out, and the saved
      // clip is restored afterwards.
      BasePaint.setClip(boxX, boxY, boxW, boxH);
      BasePaint.setColor(0);

      BasePaint.drawString((privateInputContent[i]), boxX + 4, boxY + (boxH - FONT_HEIGHT) / 2, 0);
      BasePaint.setClip(curClip[0], curClip[1], curClip[2], curClip[3]);

      
      // The highlight box is 4 px larger than the field on every side.
      if (privateInputListSelectIdx == i) {
        boxX -= 4;
        boxY -= 4;
        boxW += 8;
        boxH += 8;
        UtilAPI.drawBox(3, boxX, boxY, boxW, boxH);
      }
    }
    CommandList.draw(privateInputListName, true);
  }
  
  public static void privateChat() {
	    // Private chat uses channel type 4 with the name entered in row 0 as receiver. It also
	    // clears the input and closes both the menu and the HD view.
	    inputRecieveName = privateInputContent[0];
	    inputChannelType = 4;
	    BaseInput.clearText(inputName);
	    status = 0;
	    HD_STATE = 0;
	  }

  static void initCityChatMenu() {
    // Width grows with the screen: at 240 wide it is 240*40/240+200 = 240, and at 480 wide it is
    // 280.
    menuW = SCREEN_W * 40 / 240 + 200;
    menuH = 250;
    menuX = SCREEN_X + (SCREEN_W - menuW) / 2;
    menuY = SCREEN_Y + (SCREEN_H - 250) / 2;
    cityListPanelIdx = 0;
    ItemList.destroy(ownCityListName);
    // The list height leaves room for the bottom bar, margins and a button. There is one row per
    // city id, taken fresh on each init.
    ItemList.newItemList(ownCityListName, new short[] { (short)(menuX + 6), (short)(menuY + 6), (short)(menuW - 18), (short)(menuH - UIHandler.BH - 10 - 5 - UtilAPI.getButtonHeight(9)) });
    citys = valneRen.data.City.getCurIds();
    for (int i = 0; i < citys.length; i++) {
      ItemList.addItem(ownCityListName, listItemH);
    }
    CommandList.destroy(cmdListName, true);
    CommandList.newCmdGroup(cmdListName);
    int buttonH = UtilAPI.getButtonHeight(8);
    int buttonW = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", null)) + 40;
    int buttonX = menuX + menuW - buttonW - 5;
    int buttonY = menuY + menuH - buttonH - 6;
    String cmdName = "3" + cityChatCmdName;
    Command.newCmd(cmdName, 8, 2547, 2547, "", buttonW);
    CommandList.addGroupCmd(cmdListName, cmdName, buttonX, buttonY);
  }

  static int runCityChatMenu() {
    String str = BaseInput.getText(cityChatInputName);
    if (!str.equals("")) {
      cityChatInputContent = str;
    }
    int buttonSelect = UtilAPI.runButtonSelect();
    if (buttonSelect == 0) {
      String cmdName = CommandList.run(cmdListName, 2);
      if (cmdName.endsWith("1")) {
        cityListPanelIdx = 1;
      } else if (cmdName.endsWith("0")) {
        int listRun = ItemList.runItemList(ownCityListName, 2);
        // A result of -100 or less puts focus back on the list panel.
        if (listRun <= -100) {
          cityListPanelIdx = 0;
        }
        if (listRun >= 0 && listRun < 100) {
          if (cityListPanelIdx == 0) {
            int itemRun = ItemList.runItemList(ownCityListName, 1);
            // An item result of 10000 or more counts as a confirm, the same as buttonSelect 2.
            if (itemRun >= 10000) {
              buttonSelect = 2;
            }
            // Moving past the last city (index == citys.length) hands focus to the command panel.
            if (itemRun == citys.length) {
              cityListPanelIdx = 1;
              BaseInput.clearState();
            }
          } else if (CommandList.getSelectIdx(cmdListName) == 0 && BaseInput.isSingleKeyPressed(1)) {
            cityListPanelIdx = 0;
            BaseInput.clearState();
          } else {
            String panelCmdName = CommandList.run(cmdListName, 1);
            if (panelCmdName.endsWith("1")) {
              cityListPanelIdx = 1;
            } else if (panelCmdName.endsWith("2")) {
              buttonSelect = 2;
            }
          }
        }
      }
    }
    if (buttonSelect == 2) {
      BaseInput.clearState();
      if (cityListPanelIdx == 0) {
        // chat in the selected city's channel
        inputRecieveName = "";
        // The selected list index is used directly as an index into citys, so the list and citys
        // must keep the same order and length.
        inputCityId = citys[ItemList.getSelectIdx(ownCityListName)];
        inputChannelType = 5;
        status = 0;
        return 0;
      }
      if (CommandList.getSelectIdx(cmdListName) == 0) {
        status = 0;
        return 0;
      }
    }
    return 1;
  }

  static void drawCityChatMenu() {
    final int[] curClip = BasePaint.getClip();
    drawMenuTitle(SentenceExtraction.getSentenceByTitle(173, "di_标题选择城池", null), menuX, menuY - 5, menuW);
    UtilAPI.drawBox(4, menuX - 1, menuY - 5, menuW + 2, menuH + 7);
    short[] posInfo = ItemList.getPosInfo(ownCityListName);
    // The clip is 20 px wider than the list so the scroll bar drawn to its right stays visible.
    BasePaint.setClip(posInfo[0], posInfo[1] - 3, posInfo[2] + 20, posInfo[3]);
    int itemNum = ItemList.getItemNum(ownCityListName);
    int selectIdx = ItemList.getSelectIdx(ownCityListName);
    for (int i = 0; i < itemNum; i++) {
      int itemY = posInfo[1] + ItemList.getItemPos(ownCityListName, i) - posInfo[4];
      // only items inside the visible list area are drawn
      if (itemY < posInfo[1] + posInfo[3] && itemY + listItemH > posInfo[1]) {
        UtilAPI.drawBox(5, posInfo[0], itemY, posInfo[2], listItemH);
        BasePaint.setColor(selectIdx == i ? 7265480 : UIHandler.SysFontColor[2]);
        BasePaint.drawString(valneRen.data.City.getNames(citys[i]) + "  (" + valneRen.data.City.getCoordinateXs(citys[i]) + "," + valneRen.data.City.getCoordinateYs(citys[i]) + ")", posInfo[0] + 6, (listItemH - FONT_HEIGHT) / 2 + itemY, 0);
        if (cityListPanelIdx == 0 && ItemList.getSelectIdx(ownCityListName) == i) {
          UtilAPI.drawBox(3, posInfo[0] - 3, itemY - 3, posInfo[2] + 6, listItemH + 6);
        }
      }
    }
    ItemList.drawScroll(ownCityListName, posInfo[0] + posInfo[2] + 3, posInfo[1], posInfo[3]);
    BasePaint.setClip(curClip[0], curClip[1], curClip[2], curClip[3]);
    CommandList.draw(cmdListName, cityListPanelIdx == 1, cityListPanelIdx == 1);
  }
  
  static void initBuySpreakerTip() {
    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(174, "di_提示数量不足", null), 0);
    UtilAPI.setIsTip(false);
  }

  static void runBuySpeakerTip() {
      final int tipResult = UtilAPI.runComTip();
      if (tipResult == 0) {
      FiefManager.initBuy(9);
      FiefManager.setReqItemMallSTA(1);
      } else if (tipResult == 1) {
        // Cancel closes the HD view when it is shown, otherwise the whole chat menu.
        if(isHDShow){
          HD_STATE = 0;
        }else{
          status = 0;
        }
      }
  }

  static void drawBuySpreakerTip() {
      UtilAPI.drawComTip();
  }

  static void resetMessageList() {
    ItemList.destroy(messageListName);
    ItemList.newItemList(messageListName, new short[] { (short)showX, (short)showY, (short)showW, (short)showH });
    // Type index 0 is replaced by cuiShowIdx. An index past the end of MESSAGE_TYPE falls back to
    // the selected tab.
    if(curShowTypeIdx == 0){
      curShowTypeIdx = cuiShowIdx;
    }
    int typeIdx = curShowTypeIdx >= MESSAGE_TYPE.length ? LablePanel.getSelectIdx(tabName) : curShowTypeIdx;
    
    if (messages == null) {
      return;
    }
    
    // The loop assumes messages and typeIdxs both hold 400 slots, and empty slots are skipped.
    // Each row height is one line height plus spacing per line, so a 3-line message at lineH 20
    // and lineSpace 2 is 66.
    for (int i = 0; i < 400; i++) {
      final String[][] messageStr = messages[i];
      if (messageStr == null) {
        continue;
      }
      if (messageStr == null) {
        continue;
      }
      // type 1 shows the messages of every channel
      if (MESSAGE_TYPE[typeIdx] != 1 && typeIdx != typeIdxs[i]) {
        continue;
      }
      ItemList.addItem(messageListName, (lineH + lineSpace) * messageStr.length);
    }
  }
  
  static boolean sendMSG(int typeIdx, long nextFID, String chatMessage, String recieverName) {
    final long curTime = PageMain.getCurTime();
    int val;
    String tip;
    // An empty message is rejected before the rate check, so it never updates preSendTime and does
    // not start a new 5000 ms wait.
    if (chatMessage.equals("")) {
      tip = SentenceExtraction.getSentenceByTitle(176, "di_提示内容为空", null);
      val = 0;
    } else if (curTime - preSendTime < 5000) {
      tip = SentenceExtraction.getSentenceByTitle(183, "di_提示发言频繁", null);
      val = 0;
    } else {
      int channel = MESSAGE_TYPE[typeIdx];
      if(channel == 2){
        
        // Channel 2 needs at least one of item 9 in the depot. If there are none, the buy menu
        // opens instead of a tip and the method returns false at once, without touching
        // preSendTime.
        if(Depot.getAmount(9L) <= 0){
          initShowMenu(25);
          return false;
        }
        tip = null;
      }else if (channel == 16) {
        if(Country.getId() < 0L){
          tip = SentenceExtraction.getSentenceByTitle(175, "di_提示没有国家", null);
        }else{
          if(!Country.isHasPermission(9)){
            tip = SentenceExtraction.getSentenceByTitle(177, "di_提示游民发言", null);
          }else{
            tip = null;
          }
        }
      } else if(channel == 256) {
        if(Country.getCurCountryCorpsId() == -1L){
          tip = SentenceExtraction.getSentenceByTitle(178, "di_提示没有军团", null);
        }else{
          tip = null;
        }
      }else if(channel == 32) {
        if(!Social.isHaveClanRelation()){
          tip = SentenceExtraction.getSentenceByTitle(179, "di_提示没有师门", null);
        }else{
          tip = null;
        }
      }else if(channel == 64){
        if(!Social.isHaveBrotherRelation()){
          tip = SentenceExtraction.getSentenceByTitle(180, "di_提示没有结拜", null);
        }else{
          tip = null;
        }
      }else if(channel == 8 && recieverName.equals("")){
        tip = SentenceExtraction.getSentenceByTitle(181, "di_提示没有对象", null);
      }else{
        tip = null;
      }
      // Once send_time is anything but -1, every channel is refused, even one that passed its own
      // check above, so this check overrides them all.
      if(send_time != -1L){
        tip = SentenceExtraction.getSentenceByTitle(182, "di_提示不能发言", null);
      }
      if(tip == null){
        preSendTime = curTime;
        reqSendMSG(channel, nextFID, recieverName, chatMessage);
        // send_time is set only when the channel second id is "FCM", which leaves later sends
        // blocked by the check above.
        if(Properties.getChannelSecondId().equals("FCM")){
          send_time = PageMain.getCurTime();
        }
        val = 1;
      }else{
        val = 0;
      }
    }
    // A tip is shown only for a refused send. The no-item path returned earlier and shows its own
    // menu instead.
    if (tip != null) {
      UtilAPI.initComTip(tip);
      UtilAPI.setTipIsAlph(false);
    }
    
    return val == 1 ? true : false;
  }

}
