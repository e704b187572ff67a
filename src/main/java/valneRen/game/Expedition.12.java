package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Army;
import valneRen.data.ArmyAction;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * Static screen controller for the expedition flow. Every field is shared state, so only one
 * expedition, capture or army pop-up is live at a time, and each init method has to run before its
 * run and draw methods.
 */
public class Expedition 
{
    static int SCREEN_W = BaseUtil.getScreenW();
    static int SCREEN_H = BaseUtil.getScreenH();
    /**
     * The horizontal gap scales with screen width on a 240-pixel base. For example, a
     * 480-pixel-wide screen gives 480 * 5 / 240 = 10, and widths under 48 give 0.
     */
    static int GAP_X = Expedition.SCREEN_W * 5 / 240;
    static int FontH;
    static int Captur_Country_itemlen;
    static int StrategeAdjust_Mainidx;
    static byte expedMenu_idx;
    static long CallGeneralId;
    static long expedArmyId;
    static long fiefId;
    static long[] expedGeneralIDs;
    static int ExpedStatus;
    public static byte armyPopType;
    static int status;
    static int capture_Mainidx;
    static int capture_Labelidx;
    static int captureStatus;
    static int captureExport;
    static int forceRecallType;
    static int BW;
    static int BW3;
    static short[] mainTabPos;
    static short[][] captureTabRes;
    
    /**
     * Draws the "adjust" list, one row per entry of expedGeneralIDs. Rows are indexed by list
     * position, so expedGeneralIDs must hold at least as many entries as the "adjust" list has
     * items.
     */
    static void drawArmyAdjust()
    {
        final short left = ItemList.getPosInfo("adjust")[0];
        final short top = ItemList.getPosInfo("adjust")[1];
        final short w = ItemList.getPosInfo("adjust")[2];
        final short h = ItemList.getPosInfo("adjust")[3];
        // An empty list gets only a framed box and a message, with no scroll bar, and the command
        // list below is still drawn.
        if (ItemList.getItemNum("adjust") <= 0) {
            UtilAPI.drawBox(5, (int)left, (int)top, (int)w, (int)h);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", (String[][])null), (int)left + 5, (int)top + 10, 8321219, 0, 0);
        }
        else {
            ItemList.drawScroll("adjust", (int)(left + w), (int)top, (int)h);
            // Row height is the list's total content height split evenly across the items, less 3
            // pixels of spacing. For example, a content height of 300 over 4 items gives 300 / 4 -
            // 3 = 72.
            final int itemh = ItemList.getPosInfo("adjust")[5] / ItemList.getItemNum("adjust") - 3;
            final short offsety = ItemList.getPosInfo("adjust")[4];
            // Saves the current clip so the list can clip its rows to its own rectangle and
            // restore the caller's clip afterwards.
            final int[] clip = BasePaint.getClip();
            // The clip starts 3 pixels above top so the selection frame, which is drawn 3 pixels
            // higher than its row, is not cut off on the first row.
            BasePaint.setClip(left, top - 3, w, h);
            for (int idx = 0; idx < ItemList.getItemNum("adjust"); ++idx) {
                final int itemy = ItemList.getItemPos("adjust", idx);
                // Skips rows that have scrolled fully above the visible area, where the bottom
                // edge is at or above top.
                if (itemy + itemh - offsety > 0) {
                    final int realy = itemy - offsety;
                    // Skips rows that start below the visible height; rows that are only partly
                    // visible are still drawn and get trimmed by the clip.
                    if (realy <= h) {
                        // The highlight shows only while focus is on the list
                        // (StrategeAdjust_Mainidx == 0) and on the first menu entry (expedMenu_idx
                        // == 0).
                        final boolean isSelect = ItemList.getSelectIdx("adjust") == idx && Expedition.StrategeAdjust_Mainidx == 0 && Expedition.expedMenu_idx == 0;
                        UtilAPI.drawBox(5, (int)left, top + itemy - offsety, (int)w, itemh);
                        final int gidx = General.getIdx(0, Expedition.expedGeneralIDs[idx]);
                        final short head = UtilAPI.getAsynchronousIcon(General.getHead(0, gidx), 0);
                        final int hw = BaseRes.getResWidth((int)head, 0);
                        final int hh = BaseRes.getResHeight((int)head, 0);
                        int dx = left + 5;
                        int dy = top + realy;
                        // head icon is centred vertically in the row
                        final int hy = dy + (itemh - hh) / 2;
                        BaseRes.drawPng((int)head, dx, hy, 0);
                        final short dc = General.getGuanhuan(0, gidx);
                        if (dc > 0) {
                            final int SpriteID = UIHandler.GetGuanHuanUIEffects((int)dc);
                            if (SpriteID > 0) {
                                final int sx = dx + hw / 2;
                                final int sy = hy + hh / 2;
                                // The sprite name includes the general id, so each row keeps its
                                // own animation state from frame to frame.
                                final String UISprite_Name = "armyExpDetailDetail_guanhuan" + Expedition.expedGeneralIDs[idx];
                                BaseRes.newSprite(UISprite_Name, SpriteID, 0, 0);
                                // Playback is restarted with a loop count of -1 only when
                                // isPlaying reports 1, and the position is updated on every frame.
                                if (1 == BaseRes.isPlaying(UISprite_Name)) {
                                    BaseRes.playSprite(UISprite_Name, 0, -1);
                                }
                                BaseRes.setSpriteX(UISprite_Name, sx);
                                BaseRes.setSpriteY(UISprite_Name, sy);
                                BaseRes.runSprite(UISprite_Name);
                                BaseRes.drawSprite(UISprite_Name, 0);
                            }
                        }
                        final long checkid = General.getArmys(0, gidx);
                        final String checkname = General.getName(0, gidx);
                        final int checklevel = General.getLevel(0, gidx);
                        final String detail = "(" + SentenceExtraction.getSentenceByTitle(32, "res_\u5c06\u9886\u7b49\u7ea7", new String[][] { { "\u7b49\u7ea7", "" + checklevel } }) + ")";
                        dx += hw;
                        UtilAPI.drawString(checkname + detail, dx + Expedition.GAP_X, dy, 0, 16383799);
                        final String ansoldiername = Soldier.getName(Army.getSoldierType(checkid));
                        String soldierdetail = null;
                        if (ansoldiername == null) {
                            soldierdetail = SentenceExtraction.getSentenceByTitle(2179, "di_\u65e0\u914d\u5175", (String[][])null);
                        }
                        else {
                            final long soldierNumber = Army.getSoldierNum(checkid);
                            soldierdetail = ansoldiername + "\uff1a" + soldierNumber;
                        }
                        UtilAPI.drawString(soldierdetail, dx + Expedition.GAP_X, dy + Expedition.FontH, 0, 3381657);
                        // Strategy codes 0 to 3 index this array in order. They match the values 0
                        // to 2 that runArmyPop sends for the first three buttons.
                        final String[] STRATEGE_MODE = { SentenceExtraction.getSentenceByTitle(37, "di_\u6700\u4f18\u653b\u51fb", (String[][])null), SentenceExtraction.getSentenceByTitle(38, "di_\u6700\u5f3a\u653b\u51fb", (String[][])null), SentenceExtraction.getSentenceByTitle(39, "di_\u527f\u706d\u653b\u51fb", (String[][])null), SentenceExtraction.getSentenceByTitle(40, "di_\u57ce\u5899\u653b\u51fb", (String[][])null) };
                        final int strageteArm = ArmyAction.getExpeditionStrategies(ArmyAction.getExpeditionIdx(Expedition.expedArmyId), Expedition.expedGeneralIDs[idx]);
                        String detail_Strateges = null;
                        // Any code outside 0 to 3 is shown with the "general defeated" sentence in
                        // place of a strategy name.
                        if (strageteArm >= 0 && strageteArm <= 3) {
                            detail_Strateges = SentenceExtraction.getSentenceByTitle(41, "di_\u6218\u7565", (String[][])null) + STRATEGE_MODE[strageteArm];
                        }
                        else {
                            detail_Strateges = SentenceExtraction.getSentenceByTitle(637, "di_\u63d0\u793a\u5c06\u9886\u5df2\u8d25", (String[][])null);
                        }
                        UtilAPI.drawString(detail_Strateges, dx + Expedition.GAP_X, dy + Expedition.FontH * 2, 0, 16383799);
                        // The selection frame is drawn last so it sits over the row. It reaches 2
                        // pixels past each side and 3 pixels above and below the row.
                        if (isSelect) {
                            dy -= 3;
                            UtilAPI.drawBox(3, (int)(left - 2), dy, (int)(w + 4), itemh + 6);
                        }
                    }
                }
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
        // Focus moves to the command list when StrategeAdjust_Mainidx is 1.
        CommandList.draw("adjust", Expedition.StrategeAdjust_Mainidx == 1 && Expedition.expedMenu_idx == 0, false);
    }
    
    /**
     * Rebuilds the "armypop" pop-up for the given type. Type 0 offers recall, adjust and return.
     * Type 1 adds target choice. Types 2 and 3 offer the strategy choices and differ only in their
     * header art and in what runArmyPop applies the strategy to. Any other type leaves btnname
     * null, and the loop below then throws.
     */
    public static void initArmyPop(final int type) {
        String[] btnname = null;
        short[] btnnormal = null;
        short[] btnpress = null;
        Expedition.armyPopType = (byte)type;
        if (Expedition.armyPopType == 0) {
            btnname = new String[] { "solecallback", "adjust", "armypopreturn" };
            btnnormal = new short[] { 2961, 2958, 2938 };
            btnpress = new short[] { 2961, 2958, 2938 };
        }
        else if (Expedition.armyPopType == 1) {
            btnname = new String[] { "solecallback", "choosetarget", "adjust", "armypopreturn" };
            btnnormal = new short[] { 2961, 2962, 2958, 2938 };
            btnpress = new short[] { 2961, 2962, 2958, 2938 };
        }
        else if (Expedition.armyPopType == 2) {
            btnname = new String[] { "zuiyou", "zuiqiang", "jiaomie", "straillu", "armypopreturn" };
            btnnormal = new short[] { 2964, 2987, 2956, 2960, 2938 };
            btnpress = new short[] { 2964, 2987, 2956, 2960, 2938 };
        }
        else if (Expedition.armyPopType == 3) {
            btnname = new String[] { "zuiyou", "zuiqiang", "jiaomie", "straillu", "armypopreturn" };
            btnnormal = new short[] { 2964, 2987, 2956, 2960, 2938 };
            btnpress = new short[] { 2964, 2987, 2956, 2960, 2938 };
        }
        // The old list is destroyed before commands are created again under the same names.
        CommandList.destroy("armypop", true);
        for (int i = 0; i < btnname.length; ++i) {
            Command.newCmd(btnname[i], 7, (int)btnnormal[i], (int)btnpress[i], "", Expedition.BW3);
        }
        final int w = Expedition.BW3;
        // The pop-up is as tall as its buttons, each with 5 pixels of spacing, and is centred on
        // the screen.
        final int h = btnname.length * (UtilAPI.getButtonHeight(7) + 5);
        final int x = (Expedition.SCREEN_W - w) / 2;
        final int y = (Expedition.SCREEN_H - h) / 2;
        if (CommandList.newCmdList("armypop", x, y, w, h) == 0) {
            for (int j = 0; j < btnname.length; ++j) {
                CommandList.addCmd("armypop", btnname[j]);
            }
        }
    }
    
    /**
     * Handles one frame of input for the pop-up. Only a result that ends in "2" is treated as an
     * action; the command name is that result with its last character removed.
     */
    public static void runArmyPop() {
        final String runcmd = CommandList.run("armypop", 3);
        if (runcmd.endsWith("2")) {
            final int l = runcmd.length();
            final String cmdname = runcmd.substring(0, l - 1);
            if (cmdname.equals("solecallback")) {
                Expedition.ExpedStatus = 7;
                // The "adjust" list selection has to be a valid index into expedGeneralIDs here.
                final long callerGId = Expedition.expedGeneralIDs[ItemList.getSelectIdx("adjust")];
                initArmyCallOneback(callerGId);
            }
            else if (cmdname.equals("adjust")) {
                initArmyPop(2);
            }
            else if (cmdname.equals("choosetarget")) {}
            // This chain is separate from the one above. After "adjust" switches the pop-up to
            // type 2, the strategy names are checked against the same cmdname and fall through
            // with no match.
            if (cmdname.equals("zuiyou")) {
                // Type 3 applies the strategy to the whole army (mode 1, expedArmyId). The other
                // types apply it to the selected general (mode 0).
                final int strageteMode = (Expedition.armyPopType == 3) ? 1 : 0;
                final long deityId = (Expedition.armyPopType == 3) ? Expedition.expedArmyId : Expedition.expedGeneralIDs[ItemList.getSelectIdx("adjust")];
                changeStrategy(strageteMode, deityId, 0);
                // Status 11 is the status every branch here returns to; each strategy change also
                // opens a connecting tip while the request is pending.
                Expedition.ExpedStatus = 11;
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(62, "di_\u6309\u94ae\u8c03\u6574\u6218\u7565", (String[][])null));
            }
            else if (cmdname.equals("zuiqiang")) {
                final int strageteMode = (Expedition.armyPopType == 3) ? 1 : 0;
                final long deityId = (Expedition.armyPopType == 3) ? Expedition.expedArmyId : Expedition.expedGeneralIDs[ItemList.getSelectIdx("adjust")];
                changeStrategy(strageteMode, deityId, 1);
                Expedition.ExpedStatus = 11;
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(62, "di_\u6309\u94ae\u8c03\u6574\u6218\u7565", (String[][])null));
            }
            else if (cmdname.equals("jiaomie")) {
                final int strageteMode = (Expedition.armyPopType == 3) ? 1 : 0;
                final long deityId = (Expedition.armyPopType == 3) ? Expedition.expedArmyId : Expedition.expedGeneralIDs[ItemList.getSelectIdx("adjust")];
                changeStrategy(strageteMode, deityId, 2);
                Expedition.ExpedStatus = 11;
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(62, "di_\u6309\u94ae\u8c03\u6574\u6218\u7565", (String[][])null));
            }
            else if (cmdname.equals("straillu")) {
                Expedition.ExpedStatus = 14;
                final String title = SentenceExtraction.getSentenceByTitle(36, "di_\u8bf4\u660e\u653b\u51fb\u65b9\u5f0f", (String[][])null);
                CountryManager.initIllu(title);
            }
            else if (cmdname.equals("armypopreturn")) {
                Expedition.ExpedStatus = 11;
            }
        }
    }
    
    public static void drawArmyPop() {
        if (Expedition.armyPopType == 2) {
            UtilAPI.drawBox(4, (int)(CommandList.getPosInfo("armypop")[0] - 10), (int)(CommandList.getPosInfo("armypop")[1] - 10 - Expedition.FontH), (int)(CommandList.getPosInfo("armypop")[2] + 10 + 10), (int)(CommandList.getPosInfo("armypop")[3] + 20 + Expedition.FontH));
            final int bgx = (Expedition.SCREEN_W - BaseRes.getResWidth(2864, 0)) / 2;
            final int bgy = CommandList.getPosInfo("armypop")[1] - 5 - Expedition.FontH;
            BaseRes.drawPng(2864, bgx, bgy, 0);
        }
        else if (Expedition.armyPopType == 3) {
            UtilAPI.drawBox(4, (int)(CommandList.getPosInfo("armypop")[0] - 10), (int)(CommandList.getPosInfo("armypop")[1] - 10 - Expedition.FontH), (int)(CommandList.getPosInfo("armypop")[2] + 10 + 10), (int)(CommandList.getPosInfo("armypop")[3] + 20 + Expedition.FontH));
            final int bgx = (Expedition.SCREEN_W - BaseRes.getResWidth(2894, 0)) / 2;
            final int bgy = CommandList.getPosInfo("armypop")[1] - 5 - Expedition.FontH;
            BaseRes.drawPng(2894, bgx, bgy, 0);
        }
        else {
            UtilAPI.drawBox(4, (int)(CommandList.getPosInfo("armypop")[0] - 10), (int)(CommandList.getPosInfo("armypop")[1] - 10), (int)(CommandList.getPosInfo("armypop")[2] + 10 + 10), (int)(CommandList.getPosInfo("armypop")[3] + 20));
        }
        CommandList.draw("armypop", true);
    }
    
    /**
     * Asks the player to confirm recalling the whole army.
     */
    static void initArmyCallback() {
        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(33, "di_\u63d0\u793a\u5168\u519b\u53ec\u56de", (String[][])null), 0);
    }
    
    /**
     * A result of 0 confirms: forceRecallType is set before the request goes out, and the main
     * expedition menu is rebuilt. A result of 1 only goes back to status 11. Any other result
     * keeps the tip open.
     */
    static void runArmyCallback() {
        final int ret = UtilAPI.runComTip();
        if (ret == 0) {
            Expedition.forceRecallType = 1;
            final long armyid = Expedition.expedArmyId;
            forceRecall(1, new long[] { armyid });
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(34, "di_\u8054\u7f51\u63d0\u793a\u53ec\u56de", (String[][])null));
            Expedition.ExpedStatus = 11;
            initExpedMainMenu();
        }
        else if (ret == 1) {
            Expedition.ExpedStatus = 11;
        }
    }
    
    static void drawArmyCallback() {
        UtilAPI.drawComTip();
    }
    
    /**
     * Stores the general id so runArmyCallOneback can recall that same general after the player
     * confirms.
     */
    static void initArmyCallOneback(final long gId) {
        Expedition.CallGeneralId = gId;
        final int index = General.getIdx(0, Expedition.CallGeneralId);
        final String name = General.getName(0, index);
        UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(638, "re_\u63d0\u793a\u786e\u5b9a\u53ec\u56de", new String[][] { { "\u5c06\u9886\u540d", name } }), 0);
    }
    
    /**
     * The single-general recall uses forceRecall type 0 and the stored CallGeneralId. Unlike the
     * full-army recall, it does not rebuild the main menu.
     */
    static void runArmyCallOneback() {
        final int ret = UtilAPI.runComTip();
        if (ret == 0) {
            Expedition.forceRecallType = 0;
            final long id = Expedition.CallGeneralId;
            forceRecall(0, new long[] { id });
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(19, "di_\u5355\u5175\u53ec\u56de", (String[][])null));
            Expedition.ExpedStatus = 11;
        }
        else if (ret == 1) {
            Expedition.ExpedStatus = 11;
        }
    }
    
    static void drawArmyCallOneback() {
        UtilAPI.drawComTip();
    }
    
    static void initCapture() {
        Expedition.status = 2;
        Expedition.captureStatus = 0;
        initCaptureMainMenu();
    }
    
    /**
     * Runs the capture screen. While a common tip is showing, it takes all input until it returns
     * a result of 0 or more. The return value is -1 for normal running, -100 passed up from
     * runExped, or whatever runCaptureMainMenu returns.
     */
    static int runCapture() {
        if (UtilAPI.isTip) {
            if (UtilAPI.runComTip() >= 0) {
                UtilAPI.isTip = false;
            }
        }
        else {
            if (Expedition.captureStatus == 0) {
                return runCaptureMainMenu();
            }
            if (Expedition.captureStatus == 2) {
                final String runCmd = CityManager.runFiefInfo();
                final String[] cmdname = { "comfief_detect", "comfief_capture", "comfief_collect", "comfief_garrison", "comfief_return", "comfief_detecting" };
                // A null result from the fief info panel means nothing was chosen on this frame.
                if (runCmd == null) {
                    return -1;
                }
                if (runCmd.equals(cmdname[0])) {
                    // Scouting is refused with a tip when the fief's king NPC flag is 1. Otherwise
                    // the scouting cost is requested and confirmed at status 8.
                    if (CityManager.Fief_kingNpc == 1) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(237, "di_\u63d0\u793a\u65e0\u6cd5\u4fa6\u67e5", (String[][])null));
                    }
                    else {
                        Expedition.captureStatus = 8;
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(247, "di_\u8054\u7f51\u4fa6\u67e5\u4fe1\u606f", (String[][])null));
                        reqDetectConsume(Expedition.fiefId, 1, CityManager.Fief_fiefid, "");
                    }
                }
                else if (runCmd.equals(cmdname[1])) {
                    initExped(null, 1, CityManager.Fief_fiefid, CityManager.Fief_fiefname);
                    // Capture (type 1) and garrison (type 6) open the expedition screen inside
                    // capture state 4. A result of 0 from runExped goes back to fief info.
                    Expedition.captureStatus = 4;
                }
                else if (runCmd.equals(cmdname[2])) {
                    CityManager.setExport(2);
                    ReqAddFavoriteSpace(2, CityManager.Fief_fiefid, 0);
                    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(238, "di_\u8054\u7f51\u6536\u85cf\u5c01\u5730", (String[][])null));
                }
                else if (runCmd.equals(cmdname[3])) {
                    initExped(null, 6, CityManager.Fief_fiefid, CityManager.Fief_fiefname);
                    Expedition.captureStatus = 4;
                }
                else if (runCmd.equals(cmdname[4])) {
                    Expedition.captureStatus = 0;
                    CommandList.destroy("comfief", true);
                }
                else if (runCmd.equals(cmdname[5])) {
                    ArmyActionManage.init();
                    PageMain.setStatus(32);
                    PageMain.setTempStatus(6);
                }
            }
            else if (Expedition.captureStatus == 4) {
                final int ret = runExped();
                if (ret == 0) {
                    Expedition.captureStatus = 2;
                    CityManager.initFiefInfo();
                }
                else if (ret == -100) {
                    return -100;
                }
            }
            else {
                if (Expedition.captureStatus == 8) {
                    final int ret = UtilAPI.runComTip();
                    // At the cost confirmation, 1 cancels and 0 sends the scout request. Both go
                    // back to fief info, and -1 is returned either way.
                    if (ret == 1) {
                        Expedition.captureStatus = 2;
                        CityManager.initFiefInfo();
                    }
                    else if (ret == 0) {
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(239, "di_\u8054\u7f51\u8bf7\u6c42\u4fa6\u67e5", (String[][])null));
                        Expedition.captureStatus = 2;
                        reqDetect(Expedition.fiefId, 1, CityManager.Fief_fiefid);
                    }
                    return -1;
                }
                // Status 10 is a panel where 0 goes back to fief info and 1 sends an add-favorite
                // request with a final argument of 1 in place of 0.
                if (Expedition.captureStatus == 10) {
                    final int ret2 = RoleManager.runComPanel();
                    if (ret2 == 0) {
                        Expedition.captureStatus = 2;
                    }
                    else if (ret2 == 1) {
                        ReqAddFavoriteSpace(2, CityManager.Fief_fiefid, 1);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(639, "di_\u63d0\u793a\u53d6\u6d88\u6536\u85cf1", (String[][])null));
                    }
                }
            }
        }
        return -1;
    }
    
    static void drawCapture() {
        if (Expedition.captureStatus == 0) {
            drawCaptureMainMenu();
        }
        else if (Expedition.captureStatus == 2) {
            CityManager.drawFiefInfo();
        }
        else if (Expedition.captureStatus == 4) {
            drawExped();
        }
        else if (Expedition.captureStatus == 8) {
            UtilAPI.drawComTip();
        }
        else if (Expedition.captureStatus == 10) {
            RoleManager.drawComPanel();
        }
        // The tip is drawn after the current state so it appears on top.
        if (UtilAPI.isTip) {
            UtilAPI.drawComTip();
        }
    }
    
    static void setCaptureExport(final int value) {
        Expedition.captureExport = value;
    }
    
    static int getCaptureExport() {
        return Expedition.captureExport;
    }
    
    /**
     * The tab position is copied into a new array, so later changes to this panel's array do not
     * reach mainTabPos.
     */
    static void initCaptureMainMenu() {
        final short[] tabpos = new short[4];
        tabpos[0] = Expedition.mainTabPos[0];
        tabpos[1] = Expedition.mainTabPos[1];
        tabpos[2] = Expedition.mainTabPos[2];
        tabpos[3] = Expedition.mainTabPos[3];
        LablePanel.destory("capture");
        if (LablePanel.newLablePanel("capture", tabpos)) {
            LablePanel.addTab("capture", Expedition.captureTabRes[0], null);
            LablePanel.addTab("capture", Expedition.captureTabRes[1], null);
            LablePanel.addTab("capture", Expedition.captureTabRes[2], null);
            LablePanel.addTab("capture", Expedition.captureTabRes[3], null);
        }
        resetCaptureMainMenuCmd(0);
        // Tab index -1 means no tab is chosen yet, so resetCaptureMainMenuCmd(0) above adds only
        // the return button.
        Expedition.capture_Labelidx = -1;
        Expedition.Captur_Country_itemlen = 0;
        Expedition.capture_Mainidx = 0;
    }
    
    static void resetCaptureMainMenuCmd(final int index) {
        final String[] name = { "capturefief_up", "capturefief_down", "capturefief_return" };
        CommandList.destroy("capturefief", true);
        Command.newCmd(name[0], 8, 2612, 2612, "", Expedition.BW);
        Command.newCmd(name[1], 8, 2617, 2617, "", Expedition.BW);
        Command.newCmd(name[2], 8, 2547, 2547, "", Expedition.BW);
        if (CommandList.newCmdGroup("capturefief") == 0) {
            final short x = Expedition.mainTabPos[0];
            final short y = Expedition.mainTabPos[1];
            final short w = Expedition.mainTabPos[2];
            final short h = Expedition.mainTabPos[3];
            final int dy = y + h + 3;
            // The gap is half of the width left over after three buttons and 40 fixed pixels. For
            // example, w = 200 and BW = 40 give (200 - 120 - 40) / 2 = 20.
            final int gap = (w - Expedition.BW * 3 - 30 - 10) / 2;
            // The up and down buttons are added only on tab 0. The return button keeps a fixed
            // slot on the right, so the selection index can refer to different buttons depending
            // on the tab.
            if (Expedition.capture_Labelidx == 0) {
                CommandList.addGroupCmd("capturefief", name[0], (int)x, dy);
                CommandList.addGroupCmd("capturefief", name[1], x + Expedition.BW, dy);
            }
            CommandList.addGroupCmd("capturefief", name[2], x + (30 + gap * 2 + Expedition.BW * 2), dy);
        }
        CommandList.setSelectIdx("capturefief", index);
    }
}
