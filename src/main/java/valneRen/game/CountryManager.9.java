package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CountryManager {
   public static short[] SecondContPos;
   static String[] dutyNames1;
   public static boolean isReqPoint;
   public static boolean isReqRecruit;
   public static boolean isReqWalker;
   public static byte memberMana_labelidx;
   static byte memberStatus;
   public static byte member_mainidx;
   static short[] page_VagrantList;
   static short[] pages_ReqJoin;
   static short[][] pages_Role;
   static byte recruitStatus;
   static byte recruit_mainidx;
   static byte[] reqJoin_RoleLevels;
   static String[] reqJoin_RoleNames;
   static byte[] reqJoin_RoleSexs;
   static short[] roleDutys;
   static byte[][] roleLevels;
   static String[][] roleNames;
   static byte[][] roleSexs;
   static byte rolelist_return;
   static int BH = UtilAPI.getButtonHeight(8);
   static int BW;
   static int BW2;
   static boolean isReq;
   static byte RECRUITSTATUS_SET;
   static byte RECRUITSTATUS_POP;

   public static int runMemberMember() {
      int buttonResult = UtilAPI.runButtonSelect();
      boolean confirmed = false;
      if (buttonResult == 0) {
         // Focus rule shared with the recruit tab: mainidx 0 means the item list has focus, 1
         // means the command bar has it. The second argument passes 3 to the part with focus and 2
         // to the other.
         int listResult = ItemList.runItemList("member", member_mainidx == 0 ? 3 : 2);
         // An empty list cannot hold focus, so focus moves to the command bar at once.
         if (ItemList.getItemNum("member") == 0 && member_mainidx == 0) {
            member_mainidx = 1;
         } else if (listResult == ItemList.getItemNum("member") && member_mainidx == 0) {
            member_mainidx = 1;
            BaseInput.clearState();
         } else if (listResult <= -100) {
            member_mainidx = 0;
         } else if (listResult >= 10000) {
            member_mainidx = 0;
            confirmed = true;
         }

         // The button state is read again after the list has run, because the list step may have
         // started a button press that this frame must see.
         buttonResult = UtilAPI.runButtonSelect();
         if (buttonResult == 0) {
            // Pressing key 1 while the first command is selected moves focus back up to the list.
            if (CommandList.getSelectIdx("member") == 0 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
               member_mainidx = 0;
               BaseInput.clearState();
            }

            // Key 262144 jumps straight to the last command, which in this menu is the return
            // command.
            if (BaseInput.isSingleKeyPressed(262144)) {
               member_mainidx = 1;
               UtilAPI.initButtonSelect();
               CommandList.setSelectIdx("member", CommandList.getCmdNum("member") - 1);
               BaseInput.clearState();
            }

            String cmdResult = CommandList.run("member", member_mainidx == 1 ? 3 : 2);
            // The command result is tested by its last character: "2" counts as a confirm and "1"
            // as focus arriving at the bar.
            if (cmdResult.endsWith("2")) {
               BaseInput.clearState();
               confirmed = true;
            } else if (cmdResult.endsWith("1")) {
               member_mainidx = 1;
            }
         }
      }

      // page number typed into the page input box
      String pageText = BaseInput.getText("compage");
      if (!pageText.equals("") && BaseUtil.isDigital(pageText)) {
         // A page is only requested when the typed number differs from the current page and lies
         // in 1..total, with total in pages_Role[0][0] and current in pages_Role[0][1]. For
         // example, with 5 pages and page 2 shown, typing "4" requests page 4, while "2", "0" or
         // "6" is ignored.
         if (pages_Role != null && pages_Role[0] != null && !pageText.equals("" + pages_Role[0][1])) {
            int page = BaseUtil.intValue(pageText);
            if (page >= 1 && page <= pages_Role[0][0]) {
               String tip = SentenceExtraction.getSentenceByTitle(386, "di_联网翻页中", (String[][])null);
               UtilAPI.initComConnectTip(tip);
               reqRolesList(4, page);
               // rolelist_return is set to 0 each time a role list page is requested.
               rolelist_return = 0;
               BaseInput.clearText("compage");
            }
         }
      }

      if (buttonResult == 2 || confirmed) {
         if (member_mainidx == 1) {
            byte selectIdx = (byte)CommandList.getSelectIdx("member");
            if (selectIdx == 0) {
               // The first command leaves the member list and returns to the management tabs,
               // which are rebuilt by initMemberMainMenu.
               memberStatus = 0;
               initMemberMainMenu();
               UIHandler.isDrawAlph = true;
            } else if (selectIdx == 1) {
               // Previous and next only make a request when the page stays in range, so the first
               // and last pages send nothing.
               if (pages_Role[0][1] > 1) {
                  String tip = SentenceExtraction.getSentenceByTitle(413, "di_联网上一页", (String[][])null);
                  UtilAPI.initComConnectTip(tip);
                  reqRolesList(4, pages_Role[0][1] - 1);
                  rolelist_return = 0;
               }
            } else if (selectIdx == 2) {
               BaseInput.showText("compage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", (String[][])null), "" + pages_Role[0][1], 0, 1, 5, 1, false);
            } else if (selectIdx == 3) {
               if (pages_Role[0][1] < pages_Role[0][0]) {
                  String tip = SentenceExtraction.getSentenceByTitle(410, "di_联网下一页", (String[][])null);
                  UtilAPI.initComConnectTip(tip);
                  reqRolesList(4, pages_Role[0][1] + 1);
                  rolelist_return = 0;
               }
            } else if (selectIdx == 4) {
               // Returning tears down all commands and command lists before reporting 0 to the
               // caller.
               Command.destroy();
               CommandList.destroy();
               return 0;
            }
         }
      }

      return -1;
   }

   public static void drawMemberMember() {
      UIHandler.drawComSecondUI((short)2683);
      if (pages_Role != null) {
         Command.resetDec("page", pages_Role[0][1] + "/" + pages_Role[0][0]);
      }

      CommandList.draw("member", member_mainidx == 1, false);
      short x = ItemList.getPosInfo("member")[0];
      short y = ItemList.getPosInfo("member")[1];
      short w = ItemList.getPosInfo("member")[2];
      short h = ItemList.getPosInfo("member")[3];
      if (ItemList.getItemNum("member") <= 0) {
         UtilAPI.drawBox(5, x, y, w, h);
         String emptyText;
         if (!isReq) {
            emptyText = SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][])null);
         } else {
            emptyText = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][])null);
         }

         UtilAPI.drawStokeText(emptyText, x + 5, y + 10, 8321219, 0, 0);
      } else {
         ItemList.drawScroll("member", x + w, y, h);
         // The row height is the list's content height divided by the row count, less 3 for the
         // gap. For example, 300 over 10 rows gives rows 27 pixels high.
         int itemHeight = ItemList.getPosInfo("member")[5] / ItemList.getItemNum("member") - 3;
         short scrollY = ItemList.getPosInfo("member")[4];
         int[] clip = BasePaint.getClip();
         // The clip starts 3 pixels above the list so the highlight frame, which is drawn 3 pixels
         // higher, is not cut off on the top row.
         BasePaint.setClip(x, y - 3, w, h);

         for(int index = 0; index < ItemList.getItemNum("member"); ++index) {
            int itemPos = ItemList.getItemPos("member", index);
            // Only rows that overlap the visible band between scrollY and scrollY + h are drawn.
            if (itemPos + itemHeight - scrollY > 0 && itemPos - scrollY <= h) {
               boolean selected = ItemList.getSelectIdx("member") == index && member_mainidx == 0;
               int itemY = y + itemPos;
               UtilAPI.drawBox(5, x, itemY - scrollY, w, itemHeight);
               String sex;
               // A sex value of 0 is shown as female and any other value as male.
               if (roleSexs[0][index] == 0) {
                  sex = SentenceExtraction.getSentenceByTitle(222, "di_女", (String[][])null);
               } else {
                  sex = SentenceExtraction.getSentenceByTitle(221, "di_男", (String[][])null);
               }

               String dutyName = Country.getDutyName(roleDutys[index]);
               int textX = x + 5;
               int textY = y + 3 + itemPos - scrollY;
               UtilAPI.drawString(dutyName, textX, textY, 0, 6280918);
               String roleText;
               // An empty role name marks a duty that no one holds, which is shown with the "none"
               // caption in place of name, sex and level.
               if (!roleNames[0][index].equals("")) {
                  String[][] params = new String[1][];
                  String[] levelParam = new String[]{"等级", "" + roleLevels[0][index]};
                  params[0] = levelParam;
                  roleText = " " + roleNames[0][index] + "(" + sex + " " + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", params) + ")";
               } else {
                  roleText = SentenceExtraction.getSentenceByTitle(2043, "di_标题无", (String[][])null);
               }

               UtilAPI.drawString(roleText, textX + BasePaint.getStringWidth(Country.getDutyName(roleDutys[index])), textY, 0, 8321219);
               if (selected) {
                  itemY = itemY - 3;
                  UtilAPI.drawBox(3, x - 2, itemY - scrollY, w + 4, itemHeight + 6);
               }
            }
         }

         // The clip saved before drawing the rows is put back so later drawing is not confined to
         // the list.
         BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
         UtilAPI.drawButton(x, y + h, 10, w, "", false);
      }
   }

   public static void initMemberMainMenu() {
      int tabHeight = BaseRes.getResHeight(1876, 0);
      // The content area sits below the tab strip, inset by 5 on each side: x + 5, y + tab height
      // + 5, width - 15, height - tab height - 10.
      SecondContPos = new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(UtilAPI.ComSecondUI_CONTENT_Y + tabHeight + 5), (short)(UtilAPI.ComSecondUI_W - 15), (short)(UtilAPI.ComSecondUI_CONTENT_H - tabHeight - 10)};
      // Each tab takes a pair of image ids, passed to addTab as given.
      short[][] tabRes = new short[][]{{2179, 2175}, {2180, 2176}, {2181, 2177}};
      LablePanel.destory("manage");
      LablePanel.newLablePanel("manage", new short[]{(short)UtilAPI.ComSecondUI_X, (short)UtilAPI.ComSecondUI_CONTENT_Y, (short)UtilAPI.ComSecondUI_W, (short)UtilAPI.ComSecondUI_CONTENT_H});

      for(int tab = 0; tab < 3; ++tab) {
         LablePanel.addTab("manage", tabRes[tab], "");
      }

      // Setting the label index to -1 makes the next runMemberMainMenu see a change and run the
      // request/init branch for whichever tab is selected.
      memberMana_labelidx = -1;
      isReqRecruit = false;
      isReqPoint = false;
      isReqWalker = false;
   }

   public static void setMemberMainMenuLabel(int index) {
      // Resetting to -1 forces the chosen tab to be set up again on the next run, even if it was
      // already the selected tab.
      memberMana_labelidx = -1;
      if (index >= 0) {
         LablePanel.setSelectIdx("manage", index);
      }

   }

   public static int runMemberMainMenu() {
      byte previousIdx = memberMana_labelidx;
      LablePanel.run("manage", 3);
      byte currentIdx = (byte)LablePanel.getSelectIdx("manage");
      memberMana_labelidx = currentIdx;
      int result = -1;
      // Input reaches a tab only when the selection was already on it the previous frame, so the
      // frame in which the tab changes sets up data and passes no key to the new tab's list.
      if (previousIdx == currentIdx) {
         if (previousIdx == 0) {
            result = runMemberTabRecruit();
         } else if (previousIdx == 1) {
            result = runMemberTabPoint();
         } else if (previousIdx == 2) {
            result = runMemberTabWalker();
         }
      } else if (previousIdx != currentIdx || previousIdx == -1) {
         // tab changed: request its data once
         short page;
         // Only the first switch to a tab requests its data; the isReq flags keep a tab from
         // re-requesting when the user returns to it, and initMemberMainMenu clears them so the
         // next menu open fetches fresh lists.
         if (memberMana_labelidx == 0 && !isReqRecruit) {
            short[] reqJoins = pages_ReqJoin;
            // Reopening the recruit tab resumes the page held in pages_ReqJoin[0] when it is past
            // the first; otherwise page 1 is requested.
            if (reqJoins != null && reqJoins[0] > 1) {
               page = reqJoins[0];
            } else {
               page = 1;
            }

            reqCountryReqJoinList(page);
            isReqRecruit = true;
            initMemberTabRecruit();
         } else if (memberMana_labelidx == 1 && !isReqPoint) {
            // Clearing dutyNames1 before initMemberTabPoint lets the null check below tell whether
            // that init supplied duty names; only when it did not is the point list emptied and
            // requested from the server.
            dutyNames1 = null;
            initMemberTabPoint();
            if (dutyNames1 == null) {
               ItemList.delAllItem("point");
               reqCountryDutyList();
               isReqPoint = true;
            }
         } else if (memberMana_labelidx == 2 && !isReqWalker) {
            // The vagrant list keeps its current page in index 1, unlike pages_ReqJoin which keeps
            // it in index 0.
            if (page_VagrantList != null && page_VagrantList[1] > 1) {
               page = page_VagrantList[1];
            } else {
               page = 1;
            }

            isReqWalker = true;
            reqCountryVagrantList(page);
            initMemberTabWalker();
         }
      }

      return result;
   }

   public static void drawMemberMainMenu() {
      UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X + 1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W - 2, 60);
      UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2685, false);
      LablePanel.draw("manage");
      if (memberMana_labelidx == 0) {
         drawMemberTabRecruit();
      } else if (memberMana_labelidx == 1) {
         drawMemberTabPoint();
      } else if (memberMana_labelidx == 2) {
         drawMemberTabWalker();
      }

   }

   public static void initMemberTabRecruit() {
      String[] cmdNames = new String[]{"allagree", "alldelete", "recruitset", "up", "page", "down", "recruit_return"};
      Command.destroy();
      // The layout is rebuilt only when newCmdGroup returns 0; any other result leaves the group
      // as it is.
      CommandList.destroy("recruit", true);
      Command.newCmd(cmdNames[0], (byte)8, 2701, 2701, "", BW2);
      Command.newCmd(cmdNames[1], (byte)8, 2640, 2640, "", BW2);
      Command.newCmd(cmdNames[2], (byte)8, 2709, 2709, "", BW2);
      Command.newCmd(cmdNames[3], (byte)8, 2612, 2612, "", BW);
      Command.newCmd(cmdNames[4], (byte)8, -1, -1, "0/0", BW);
      Command.newCmd(cmdNames[5], (byte)8, 2617, 2617, "", BW);
      Command.newCmd(cmdNames[6], (byte)8, 2547, 2547, "", BW);
      if (CommandList.newCmdGroup("recruit") == 0) {
         int left = UtilAPI.ComSecondUI_X + 5;
         // The layout has two button rows at the bottom of the content area: three wide buttons
         // (BW2) above and four narrow ones (BW) below, spread with even gaps across the width
         // less 10.
         int firstRowY = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 10 - BH * 2;
         int secondRowY = UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - 5 - BH;
         int firstRowGap = (UtilAPI.ComSecondUI_W - 10 - BW2 * 3) / 2;
         int secondRowGap = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
         CommandList.addGroupCmd("recruit", cmdNames[0], left, firstRowY);
         CommandList.addGroupCmd("recruit", cmdNames[1], left + BW2 + firstRowGap, firstRowY);
         CommandList.addGroupCmd("recruit", cmdNames[2], left + (BW2 + firstRowGap) * 2, firstRowY);
         CommandList.addGroupCmd("recruit", cmdNames[3], left, secondRowY);
         CommandList.addGroupCmd("recruit", cmdNames[4], left + BW + secondRowGap, secondRowY);
         CommandList.addGroupCmd("recruit", cmdNames[5], left + (BW + secondRowGap) * 2, secondRowY);
         CommandList.addGroupCmd("recruit", cmdNames[6], left + (BW + secondRowGap) * 3, secondRowY);
      }

      ItemList.destroy("recruit");
      // The list is shortened by the two button rows plus a 10-pixel margin so it ends above them.
      ItemList.newItemList("recruit", new short[]{SecondContPos[0], SecondContPos[1], SecondContPos[2], (short)(SecondContPos[3] - BH * 2 - 10)});
      recruit_mainidx = 0;
   }

   public static int runMemberTabRecruit() {
      int buttonResult = UtilAPI.runButtonSelect();
      boolean confirmed = false;
      if (buttonResult == 0) {
         int listResult = ItemList.runItemList("recruit", recruit_mainidx == 0 ? 3 : 2);
         if (ItemList.getItemNum("recruit") == 0 && recruit_mainidx == 0) {
            recruit_mainidx = 1;
         } else if (listResult == ItemList.getItemNum("recruit") && recruit_mainidx == 0) {
            recruit_mainidx = 1;
            BaseInput.clearState();
         } else if (listResult <= -100) {
            recruit_mainidx = 0;
         } else if (listResult >= 10000) {
            recruit_mainidx = 0;
            confirmed = true;
         }

         buttonResult = UtilAPI.runButtonSelect();
         if (buttonResult == 0) {
            if (CommandList.getSelectIdx("recruit") == 0 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))) {
               recruit_mainidx = 0;
               BaseInput.clearState();
            }

            if (BaseInput.isSingleKeyPressed(262144)) {
               recruit_mainidx = 1;
               UtilAPI.initButtonSelect();
               CommandList.setSelectIdx("recruit", CommandList.getCmdNum("recruit") - 1);
               BaseInput.clearState();
            }

            String cmdResult = CommandList.run("recruit", recruit_mainidx == 1 ? 3 : 2);
            if (cmdResult.endsWith("2")) {
               confirmed = true;
            } else if (cmdResult.endsWith("1")) {
               recruit_mainidx = 1;
            }
         }
      }

      if (buttonResult == 2 || confirmed) {
         // A confirm while the list has focus opens the recruit popup for the selected request; a
         // confirm on the bar opens the settings view instead.
         if (recruit_mainidx == 0) {
            memberStatus = 2;
            recruitStatus = RECRUITSTATUS_POP;
            initRecruit();
         } else if (recruit_mainidx == 1) {
            byte selectIdx = (byte)CommandList.getSelectIdx("recruit");
            if (selectIdx == 0) {
               // An id of -1 and a null name act on every request on the current page: action 0
               // approves them all and action 1 deletes them all.
               reqCountryReqJoinCtrl(0, -1L, (String)null, pages_ReqJoin[0]);
               String tip = SentenceExtraction.getSentenceByTitle(411, "di_联网全部批准", (String[][])null);
               UtilAPI.initComConnectTip(tip);
            } else if (selectIdx == 1) {
               reqCountryReqJoinCtrl(1, -1L, (String)null, pages_ReqJoin[0]);
               String tip = SentenceExtraction.getSentenceByTitle(412, "di_联网全部删除", (String[][])null);
               UtilAPI.initComConnectTip(tip);
            } else if (selectIdx == 2) {
               memberStatus = 2;
               recruitStatus = RECRUITSTATUS_SET;
               initRecruit();
            } else if (selectIdx == 3) {
               // Paging in range requests the adjacent page; the connect tip is shown even when
               // nothing was requested.
               if (pages_ReqJoin[0] > 1) {
                  reqCountryReqJoinList(pages_ReqJoin[0] - 1);
                  isReq = true;
               }

               String tip = SentenceExtraction.getSentenceByTitle(413, "di_联网上一页", (String[][])null);
               UtilAPI.initComConnectTip(tip);
            } else if (selectIdx == 5) {
               if (pages_ReqJoin[0] < pages_ReqJoin[1]) {
                  reqCountryReqJoinList(pages_ReqJoin[0] + 1);
                  isReq = true;
               }

               String tip = SentenceExtraction.getSentenceByTitle(410, "di_联网下一页", (String[][])null);
               UtilAPI.initComConnectTip(tip);
            } else if (selectIdx == 6) {
               return 0;
            }
         }
      }

      return -1;
   }

   public static void drawMemberTabRecruit() {
      // For join requests, pages_ReqJoin holds the current page in index 0 and the total in index
      // 1.
      if (pages_ReqJoin != null) {
         Command.resetDec("page", pages_ReqJoin[0] + "/" + pages_ReqJoin[1]);
      }

      CommandList.draw("recruit", recruit_mainidx == 1, false);
      short x = ItemList.getPosInfo("recruit")[0];
      short y = ItemList.getPosInfo("recruit")[1];
      short w = ItemList.getPosInfo("recruit")[2];
      short h = ItemList.getPosInfo("recruit")[3];
      if (ItemList.getItemNum("recruit") <= 0) {
         UtilAPI.drawBox(5, x, y, w, h);
         String emptyText;
         // With an empty list the caption depends on whether the join list has been requested yet.
         if (!isReqRecruit) {
            emptyText = SentenceExtraction.getSentenceByTitle(415, "di_加入请求", (String[][])null);
         } else {
            emptyText = SentenceExtraction.getSentenceByTitle(414, "di_招收列表", (String[][])null);
         }

         UtilAPI.drawStokeText(emptyText, x + 5, y + 10, 8321219, 0, 0);
      } else {
         ItemList.drawScroll("recruit", x + w, y, h);
         int itemHeight = ItemList.getPosInfo("recruit")[5] / ItemList.getItemNum("recruit") - 3;
         short scrollY = ItemList.getPosInfo("recruit")[4];
         int[] clip = BasePaint.getClip();
         BasePaint.setClip(x, y - 3, w, h);

         for(int index = 0; index < ItemList.getItemNum("recruit"); ++index) {
            int itemPos = ItemList.getItemPos("recruit", index);
            if (itemPos + itemHeight - scrollY > 0 && itemPos - scrollY <= h) {
               boolean selected = ItemList.getSelectIdx("recruit") == index && recruit_mainidx == 0;
               int itemY = y + itemPos;
               UtilAPI.drawBox(5, x, itemY - scrollY, w, itemHeight);
               String sex;
               if (reqJoin_RoleSexs[index] == 0) {
                  sex = SentenceExtraction.getSentenceByTitle(222, "di_女", (String[][])null);
               } else {
                  sex = SentenceExtraction.getSentenceByTitle(221, "di_男", (String[][])null);
               }

               String[][] params = new String[1][];
               String[] levelParam = new String[]{"等级", "" + reqJoin_RoleLevels[index]};
               params[0] = levelParam;
               String roleText = reqJoin_RoleNames[index] + " (" + sex + " " + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", params) + ")";
               UtilAPI.drawString(roleText, x, y + 3 + itemPos - scrollY, 0, 3381657);
               if (selected) {
                  itemY = itemY - 3;
                  UtilAPI.drawBox(3, x - 2, itemY - scrollY, w + 4, itemHeight + 6);
               }
            }
         }

         BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
         UtilAPI.drawButton(x, h + y, 10, w, "", false);
      }
   }
}
