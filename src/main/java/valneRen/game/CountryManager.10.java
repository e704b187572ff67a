package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class CountryManager
{
  static int BOX_H;
  static int ReqJoinType;
  public static short[] SecondContPos;
  static byte[] dutyMaxPeople;
  static String[] dutyNames1;
  static String[][] dutyRoleNames;
  static short[][] dutyTypes;
  public static boolean isReqPoint;
  static byte memberRank_labelidx;
  static byte memberStatus;
  static short[] pages_ReqJoin;
  static int pointDuty_sel;
  static byte pointPopType;
  static byte pointStatus;
  static byte point_mainidx;
  static byte recruitStatus;
  static String[] reqJoin_RoleNames;
  static String[][] roleNames;
  static int SCREEN_W = BaseUtil.getScreenW();
  static int SCREEN_H = BaseUtil.getScreenH();
  static int BOX_W = UtilAPI.ComSecondUI_W - 10;
  static int BH = UtilAPI.getButtonHeight(8);
  static int BW;
  static int BW2;
  static int FontH;
  static byte RECRUITSTATUS_SET;
  static byte RECRUITSTATUS_POP;
  static int countryJoinSet;
  static int tempcountryJoinSet;

  public static void initRecruit()
  {
    if (recruitStatus == RECRUITSTATUS_SET) {
      initRecruitSet(countryJoinSet);
    } else if (recruitStatus == RECRUITSTATUS_POP) {
      initRecruitPop();
    }
  }

  public static int runRecruit()
  {
    int ret = -1;
    if (recruitStatus == RECRUITSTATUS_SET) {
      int type = runRecruitSet();
      // -100: the return button was chosen
      if (type == -100)
        return 0;
      // Only 0, 1 and 2 reach the server; -1 means nothing was confirmed this frame.
      if (type >= 0) {
        if (type == 0) {
          UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(416,
            "di_\u8054\u7f51\u81ea\u7531\u52a0\u5165", (String[][]) null));
          reqCountryReqJoinSet(0);
        } else if (type == 1) {
          UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(417,
            "di_\u8054\u7f51\u5ba1\u6279\u52a0\u5165", (String[][]) null));
          reqCountryReqJoinSet(1);
        } else if (type == 2) {
          UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(418,
            "di_\u8054\u7f51\u62d2\u7edd\u52a0\u5165", (String[][]) null));
          reqCountryReqJoinSet(2);
        }
      }
    } else if (recruitStatus == RECRUITSTATUS_POP) {
      return runRecruitPop();
    }

    return ret;
  }

  public static void drawRecruit()
  {
    if (recruitStatus == RECRUITSTATUS_SET) {
      drawRecruitSet();
    } else if (recruitStatus == RECRUITSTATUS_POP) {
      drawRecruitPop();
    }
  }

  static void setReqJoinType(int type)
  {
    ReqJoinType = type;
  }

  public static void initRecruitSet(int countryJoinSet)
  {
    String[] name = { "freeadd", "applyadd", "rejustadd", "recruit_return2" };
    CommandList.destroy("recruitSet", true);
    Command.newCmd(name[0], 8, 2710, 2710, "", BW2);

    Command.newCmd(name[1], 8, 2704, 2704, "", BW2);

    Command.newCmd(name[2], 8, 2692, 2692, "", BW2);

    Command.newCmd(name[3], 8, 2547, 2547, "", BW2);

    int x = (SCREEN_W - BW2) / 2;
    // Four buttons of BH + 5 each are stacked up from 5 px above the bottom edge of the panel.
    int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - (BH + 5) * 4;
    if (CommandList.newCmdList("recruitSet", x, y, BW2, (BH + 5) * 4) == 0) {
      for (int i = 0; i < 4; i++)
        CommandList.addCmd("recruitSet", name[i]);
    }
    int rule_ButtonHeight = BaseRes.getResHeight(2464, 0);
    BOX_W = UtilAPI.ComSecondUI_W - 10;
    // The text box gets whatever height is left after the header image (twice), a 20 px margin and
    // the button column. For example, content 300, image 20, BH 30 gives 300 - 40 - 20 - 140 =
    // 100.
    BOX_H = UtilAPI.ComSecondUI_CONTENT_H - rule_ButtonHeight * 2 - 20 - CommandList.getPosInfo("recruitSet")[3];
  }

  public static int runRecruitSet()
  {
    // This key jumps the selection to the last command, the return button, and clears input so the
    // same press is not handled again this frame.
    if (BaseInput.isSingleKeyPressed(262144)) {
      UtilAPI.initButtonSelect();
      CommandList.setSelectIdx("recruitSet", CommandList.getCmdNum("recruitSet") - 1);
      BaseInput.clearState();
    }
    int type = -1;
    // A result from CommandList.run ending in "2" is treated as a confirmed command; any other
    // result leaves the screen idle and returns -1.
    if (CommandList.run("recruitSet", 3).endsWith("2")) {
      // The current join mode is kept in tempcountryJoinSet before the request goes out, so the
      // prior value is still at hand while countryJoinSet is being changed.
      tempcountryJoinSet = countryJoinSet;
      type = CommandList.getSelectIdx("recruitSet");
      // Index 3 is the return button. It is reported as -100 so the caller can tell it apart from
      // the join modes 0 to 2, which are sent to the server.
      if (type == 3)
        return -100;
    }
    else {
      return -1;
    }
    return type;
  }

  public static void drawRecruitSet()
  {
    UIHandler.drawComSecondUI((short)2709);

    CommandList.draw("recruitSet", true, false);

    int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
    int x = UtilAPI.ComSecondUI_X + 5;
    int leader_ButtonHeight = BaseRes.getResHeight(2464, 0);
    BaseRes.drawPng(2464, x, y, 0);
    y += leader_ButtonHeight;

    UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);

    // A negative countryJoinSet shows the pending-request text. Otherwise it indexes str, so it
    // must be 0, 1 or 2.
    if (countryJoinSet >= 0) {
      String[] str = new String[3];
      str[0] = SentenceExtraction.getSentenceByTitle(419, "di_\u81ea\u7531\u52a0\u5165", (String[][]) null);
      str[1] = SentenceExtraction.getSentenceByTitle(420, "di_\u5ba1\u6279\u52a0\u5165", (String[][]) null);
      str[2] = SentenceExtraction.getSentenceByTitle(421, "di_\u62d2\u7edd\u52a0\u5165", (String[][]) null);

      UtilAPI.drawStokeText(str[countryJoinSet], x + 5, y + 10, 8321219, 0, 0);
    } else {
      UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(219, "di_\u8bf7\u6c42\u4e2d", (String[][]) null),
        x + 5, y + 10, 8321219, 0, 0);
    }

    // This image is drawn just below the text box, 5 px past its height.
    BaseRes.drawPng(3490, x, y + (BOX_H + 5), 0);
  }

  public static void initRecruitPop()
  {
    String[] str = { "popagree", "popdel", "popreturn" };

    int h = UtilAPI.getButtonHeight(7);
    // Room for three buttons plus 20 px of padding around them.
    h = h * 3 + 20;
    CommandList.destroy("pop", true);
    Command.newCmd(str[0], 7, 3277, 3277, "批准", BW2);

    Command.newCmd(str[1], 7, 3278, 3278, "删除", BW2);

    Command.newCmd(str[2], 7, 2938, 2938, "返回", BW2);

    if (CommandList.newCmdList("pop", (SCREEN_W - BW2) / 2, (SCREEN_H - h) / 2, BW2, h) == 0) {
      CommandList.addCmd("pop", str[0]);
      CommandList.addCmd("pop", str[1]);
      CommandList.addCmd("pop", str[2]);
    }
  }

  public static int runRecruitPop()
  {
    int type = -1;
    String temp = CommandList.run("pop", 3);
    if (temp.endsWith("2")) {
      type = CommandList.getSelectIdx("pop");
    }
    else {
      return -1;
    }
    switch (type)
    {
    case 0:
      // Control codes 2 and 3 act on the applicant chosen in the "recruit" list, using the first
      // entry of pages_ReqJoin as the page.
      reqCountryReqJoinCtrl(2, -1L, 
        reqJoin_RoleNames[ItemList.getSelectIdx("recruit")], 
        pages_ReqJoin[0]);

      UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(422,
        "di_\u8054\u7f51\u6279\u51c6\u52a0\u5165", (String[][]) null));

      return 0;
    case 1:
      reqCountryReqJoinCtrl(3, -1L, 
        reqJoin_RoleNames[ItemList.getSelectIdx("recruit")], 
        pages_ReqJoin[0]);

      UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(423,
        "di_\u8054\u7f51\u5355\u4f53\u5220\u9664", (String[][]) null));

      return 0;
    case 2:
      // Return closes the popup without sending anything.
      return 0;
    }
    return -1;
  }

  public static void drawRecruitPop()
  {
    // The frame reaches 10 px beyond the list on the left, top and right, and 10 px past its
    // bottom edge in total.
    UtilAPI.drawBox(4, CommandList.getPosInfo("pop")[0] - 10, CommandList.getPosInfo("pop")[1] - 10, CommandList.getPosInfo("pop")[2] + 20, CommandList.getPosInfo("pop")[3] + 10);

    CommandList.draw("pop", true, false);
  }

  public static void initMemberTabPoint()
  {
    String[] name = { "dutymana", "return" };
    Command.destroy();
    CommandList.destroy("point", true);
    Command.newCmd(name[0], 8, 2822, 2822, "", BW2);
    Command.newCmd(name[1], 8, 2547, 2547, "", BW2);
    if (CommandList.newCmdGroup("point") == 0) {
      int posy = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
      CommandList.addGroupCmd("point", name[0], UtilAPI.ComSecondUI_X + 5, posy);
      CommandList.addGroupCmd("point", name[1], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW2, posy);
    }

    ItemList.destroy("point");
    // The list is shortened by BH + 5 so the button row fits under it.
    short[] posInfo = { SecondContPos[0], SecondContPos[1], SecondContPos[2], (short)(SecondContPos[3] - BH - 5) };
    if (ItemList.newItemList("point", posInfo) == 0) {
      if (dutyNames1 != null) {
        for (int i = 0; i < dutyNames1.length; i++) {
          ItemList.addItem("point", FontH);
        }
      }
    }
    // Focus starts on the buttons (1); 0 means the duty list has focus.
    point_mainidx = 1;
  }

  public static int runMemberTabPoint()
  {
    int type;
    int i = UtilAPI.runButtonSelect();

    if (i == 0)
    {
      // The selection is read before the list runs, so pointDuty_sel holds the row chosen as of
      // the previous frame. initPointDutyMana sizes its list from that row.
      pointDuty_sel = ItemList.getSelectIdx("point");
      int choosenIndex = ItemList.runItemList("point", point_mainidx == 0 ? 3 : 2);
      // When the list is empty, focus cannot stay on it and moves back to the buttons.
      if ((ItemList.getItemNum("point") == 0) && (point_mainidx == 0)) {
        point_mainidx = 1;
        type = 0;
      } else if ((choosenIndex == ItemList.getItemNum("point")) && (point_mainidx == 0)) {
        // moved past the last item: focus goes to the buttons
        point_mainidx = 1;
        BaseInput.clearState();
        type = 0;
      } else if (choosenIndex <= -100) {
        point_mainidx = 0;
        type = 0;
      } else if (choosenIndex >= 10000) {
        // an item was confirmed
        point_mainidx = 0;
        type = 1;
      } else {
        type = 0;
      }

      i = UtilAPI.runButtonSelect();
      if (i == 0) {
        // Pressing key 1 on the first button hands focus back to the list.
        if ((CommandList.getSelectIdx("point") == 0)
          && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
          point_mainidx = 0;
          BaseInput.clearState();
        }
        if (BaseInput.isSingleKeyPressed(262144)) {
          point_mainidx = 1;
          UtilAPI.initButtonSelect();
          CommandList.setSelectIdx("point", CommandList.getCmdNum("point") - 1);
          BaseInput.clearState();
        }
        String temp = CommandList.run("point", point_mainidx == 1 ? 3 : 2);
        if (temp.endsWith("2")) {
          type = 1;
        }
        else if (temp.endsWith("1")) {
          point_mainidx = 1;
        }
      }
    }
    else {
      type = 0;
    }

    // When an item or a button is confirmed, or runButtonSelect returns 2, the focused element
    // decides the next screen: a list item opens duty management and the first button opens the
    // explanation.
    if ((i == 2) || (type != 0)) {
      if (point_mainidx == 0) {
        memberStatus = 4;

        pointStatus = 2;
        initPoint();
      } else if (point_mainidx == 1) {
        byte idx = CommandList.getSelectIdx("point");
        if (idx == 0) {
          memberStatus = 4;
          pointStatus = 0;
          initPoint();
        } else if (idx == 1) {
          return 0;
        }
      }
    }
    return -1;
  }

  public static void drawMemberTabPoint() {
    boolean isSelect = point_mainidx == 1;
    CommandList.draw("point", isSelect, false);

    short itemListX = ItemList.getPosInfo("point")[0];
    short itemListY = ItemList.getPosInfo("point")[1];
    short itemListW = ItemList.getPosInfo("point")[2];
    short itemListH = ItemList.getPosInfo("point")[3];
    if (ItemList.getItemNum("point") <= 0) {
      UtilAPI.drawBox(5, itemListX, itemListY, itemListW, itemListH);
      String str = isReqPoint
        ? SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", (String[][]) null)
        : SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", (String[][]) null);
      UtilAPI.drawStokeText(str, itemListX + 5, itemListY + 10, 8321219, 0, 0);
    } else {
      ItemList.drawScroll("point", itemListX + itemListW, itemListY, itemListH);
      // Rows share the total content height evenly, minus a 3 px gap. For example, 5 items over
      // 200 px gives 200 / 5 - 3 = 37.
      int itemHeight = ItemList.getPosInfo("point")[5] / ItemList.getItemNum("point") - 3;
      short drawOffsetY = ItemList.getPosInfo("point")[4];

      int[] clip = BasePaint.getClip();
      BasePaint.setClip(itemListX, itemListY - 3, itemListW, itemListH);
      for (int i = 0; i < ItemList.getItemNum("point"); i++) {
        int itemY = ItemList.getItemPos("point", i);
        // Rows wholly above or below the visible window are skipped. drawOffsetY is the scroll
        // offset.
        if ((itemY + itemHeight - drawOffsetY <= 0) || (itemY - drawOffsetY > itemListH)) {
          continue;
        }
        int drawItemY = itemY + itemListY;
        isSelect = ItemList.getSelectIdx("point") == i;
        isSelect = isSelect && (point_mainidx == 0);
        // count the posts of this duty that are filled
        int num = 0;
        // Null entries are empty posts, so num counts only the filled ones for the "num / max"
        // label.
        for (int j = 0; j < dutyRoleNames[i].length; j++) {
          if (dutyRoleNames[i][j] == null)
            continue;
          num++;
        }
        String str = dutyNames1[i];
        UtilAPI.drawBox(5, itemListX, drawItemY - drawOffsetY, itemListW, itemHeight);
        UtilAPI.drawString(str, itemListX + 5, drawItemY - drawOffsetY, 0, 3328089);
        String str2 = " " + num + " / " + dutyMaxPeople[i];
        UtilAPI.drawString(str2, itemListX + 5 + 
          BasePaint.getStringWidth(dutyNames1[i]), drawItemY - drawOffsetY, 0, 3381657);

        if (isSelect) {
          UtilAPI.drawBox(3, itemListX - 2, drawItemY - 3 - drawOffsetY, itemListW + 4, itemHeight + 6);
        }
      }

      // Restores the caller's clip, so the scroll button and later drawing are not cut off.
      BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
      UtilAPI.drawButton(itemListX - 2, itemListY + itemListH, 10, itemListW + 10, "", false);
    }
  }

  public static void initPoint() {
    int flag = pointStatus;
    switch (flag) {
    case 0:
      initIllu(SentenceExtraction.getSentenceByTitle(424, "di_\u8bf4\u660e\u5b98\u804c", (String[][]) null));
      break;
    case 2:
      initPointDutyMana();
    }
  }

  public static int runPoint()
  {
    int ret = -1;
    int flag = pointStatus;
    switch (flag) {
    case 0:
      return runIllu();
    case 2:
      return runPointDutyMana();
    case 3:
      // A result of 1 from the popup rebuilds the duty list, so it shows the change; a result of 0
      // just goes back to it.
      ret = runPointPop();
      if (ret == 0)
        pointStatus = 2;
      else if (ret == 1) {
        pointStatus = 2;
        initPointDutyMana();
      }
      break;
    case 4:
      ret = runMemberRank();
      if (ret == 0) {
        pointStatus = 2;
      }
      else if (ret == 1)
      {
        // The duty code is chosen by the selected duty row and post, and the target role by the
        // selected rank tab and entry.
        reqCountryDutyCtrl(dutyTypes[ItemList.getSelectIdx("point")][ItemList.getSelectIdx("dutymana")], -1L, 
          roleNames[memberRank_labelidx][ItemList.getSelectIdx("memberrank")]);

        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(425,
          "di_\u8054\u7f51\u5b98\u804c\u64cd\u4f5c", (String[][]) null));

        pointStatus = 2;
      }
    }

    return -1;
  }

  public static void drawPoint() {
    int flag = pointStatus;
    switch (flag) {
    case 0:
      drawIllu(null, (short)2659);
      break;
    case 2:
      drawPointDutyMana();
      break;
    case 3:
      drawPointPop();
      break;
    case 4:
      drawMemberRank();
    }
  }

  public static void initPointPop(int type)
  {
    pointPopType = (byte)type;
    CommandList.destroy("pointPop", true);
    Command.newCmd("pointPop_return", 7, 2938, 2938, "", BW2);
    int buttonHeight = UtilAPI.getButtonHeight(7);

    int startX = (SCREEN_W - BW2) / 2;
    // Type 0 (an empty post) offers appoint and return. Any other type offers remove, change and
    // return. Each button slot is 10 px taller than the button. For example, a 30 px button gives
    // 80 px for two slots or 120 px for three.
    if (type == 0) {
      buttonHeight += 10;
      int h = buttonHeight * 2;

      Command.newCmd("pointPop_Point", 7, 2926, 2926, "", BW2);
      if (CommandList.newCmdList("pointPop", startX, (SCREEN_H - h) / 2, BW2, h) == 0) {
        CommandList.addCmd("pointPop", "pointPop_Point");
        CommandList.addCmd("pointPop", "pointPop_return");
      }
    } else {
      Command.newCmd("pointPop_remove", 7, 2930, 2930, "", BW2);

      Command.newCmd("pointPop_recharge", 7, 2923, 2923, "", BW2);
      buttonHeight += 10;
      int h = buttonHeight * 3;
      if (CommandList.newCmdList("pointPop", startX, (SCREEN_H - h) / 2, BW2, h) == 0) {
        CommandList.addCmd("pointPop", "pointPop_remove");

        CommandList.addCmd("pointPop", "pointPop_recharge");
        CommandList.addCmd("pointPop", "pointPop_return");
      }
    }
  }

  public static int runPointPop()
  {
    String temp = CommandList.run("pointPop", 3);
    String str = null;
    if (temp.endsWith("2")) {
      // The trailing status character is removed before the command name is compared.
      str = temp.substring(0, temp.length() - 1);
      if (str.startsWith("pointPop_remove")) {
        // Code 0 removes the official in the selected post of the selected duty.
        reqCountryDutyCtrl(0, -1L, 
          dutyRoleNames[ItemList.getSelectIdx("point")]
          [ItemList.getSelectIdx("dutymana")]);

        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(426,
          "di_\u8054\u7f51\u64a4\u9664\u5b98\u5458", (String[][]) null));

        return 0;

      }
      // Both change and appoint go on to choosing a member rank (status 4).
      if (str.startsWith("pointPop_recharge")) {
        pointStatus = 4;

        initMemberRank();
      } else if (str.startsWith("pointPop_Point")) {
        pointStatus = 4;
        initMemberRank();
      } else if (str.startsWith("pointPop_return")) {
        return 0;
      }
    }
    return -1;
  }

  public static void drawPointPop()
  {
    UtilAPI.drawBox(4, CommandList.getPosInfo("pointPop")[0] - 10, CommandList.getPosInfo("pointPop")[1] - 10, CommandList.getPosInfo("pointPop")[2] + 20, CommandList.getPosInfo("pointPop")[3] + 20);

    CommandList.draw("pointPop", true, false);
  }

  public static void initPointDutyMana()
  {
    CommandList.destroy("dutymana", true);
    Command.newCmd("manareturn", 8, 2547, 2547, "", BW);
    int x = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW;
    int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH;
    if (CommandList.newCmdList("dutymana", x, y, BW, BH) == 0) {
      CommandList.addCmd("dutymana", "manareturn");
    }

    ItemList.destroy("dutymana");
    // The list fills the panel content, with 5 px insets, and leaves BH + 15 px at the bottom for
    // the return button.
    short[] posInfo = { (short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_CONTENT_Y + 5),
      (short)(UtilAPI.ComSecondUI_W - 15), (short)(UtilAPI.ComSecondUI_CONTENT_H - 15 - BH) };
    if (ItemList.newItemList("dutymana", posInfo) == 0) {
      // There is one row per post type of the duty chosen in the member tab. pointDuty_sel must be
      // a valid index into dutyTypes.
      for (int i = 0; i < dutyTypes[pointDuty_sel].length; i++) {
        ItemList.addItem("dutymana", FontH + 6);
      }
    }
  }
}
