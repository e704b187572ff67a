package valneRen.game;

import java.lang.reflect.Array;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.Internal.IndustryDepartmentManager;
import valneRen.game.Internal.InternalCommon;
import valneRen.game.Internal.MoneyDepartmentManager;
import valneRen.game.Internal.OfficerDepartmentManager;
import valneRen.game.Internal.PunishDepartmentManager;
import valneRen.game.Internal.RitesDepartmentManager;
import valneRen.game.Internal.SoldierDepartmentManager;
import valneRen.game.Internal.cpData.CpInternal;
import valneRen.game.Internal.data.Internal;
import valneRen.game.Internal.data.InternalScript;
import valneRen.game.channel.Share;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class RoleManager {


    static short[] boxBakPos;
    static short[] mainTabPos;
    static short[] contentTabPos;


    static int GAP_X;
    static int mNum;


    private static String department_InternalInfoPanel;


    private static boolean isinternalInfoDrag;

    private static short[][] listBtnPos;


    private static short[] punishmentDepartment_btnpos;
    private static short[] workerDepartment_btnpos;
    private static short[] soliderDepartment_btnpos;
    private static short[] ritesDepartment_btnpos;
    private static short[] officeDepartment_btnpos;
    private static short[] moneyDepartment_btnpos;
    private static short[] interalRuleBtn;

    private static int tabInternal_selectIndex;

    private static int popInternalType;
    private static int tempPopInternalType;

    private static String[] INTERNA_NAMES;

    static int SCREEN_W = BaseUtil.getScreenW();
    static int SCREEN_H;
    private static boolean isReqInternalBaseInfo;


    private static int runTabInternal() {
        // An open tip is modal. Input goes only to the tip until it returns a non-negative result.
        if (UtilAPI.isTip()) {
            if (UtilAPI.runComTip() >= 0) {
                UtilAPI.setIsTip(false);
            }
            return -1;
        } else if (isReqInternalBaseInfo) {
            // While a base-info request is pending, no input is handled. The wait ends after 20000
            // ms even if no response has come, so the tab cannot stay locked.
            if (BaseUtil.getCurTime() - CpInternal.reqInternalInfoTime_pre > 20000) {
                isReqInternalBaseInfo = false;
            }
            // A positive response time means the reply has arrived, so the wait ends on the same
            // frame.
            if (CpInternal.respInternalInfoTime_pre > 0) {
                isReqInternalBaseInfo = false;
            }
            return -1;
        } else {
            int nButtonState = UtilAPI.runButtonSelectRelease();
            // Department buttons react only after a successful response (result 0). After a
            // failure, the tab only shows the error text.
            if (!isReqInternalBaseInfo && CpInternal.respInternalInfo_result == 0) {
                if (nButtonState == 0) {
                    InfoPanel.run(department_InternalInfoPanel, 3);
                    isinternalInfoDrag = InfoPanel.GetisInfoDrag(department_InternalInfoPanel);
                    // Buttons are hit-tested only when the panel is not being dragged. Otherwise a
                    // scroll gesture would also select a department.
                    if (!isinternalInfoDrag) {
                        int contentTop = contentTabPos[1] + 10;
                        int contentBottom = contentTabPos[3] - 20 + contentTop;
                        short viewY = InfoPanel.getPosInfo(department_InternalInfoPanel)[5];
                        short[][] btnPosList = {officeDepartment_btnpos, moneyDepartment_btnpos, ritesDepartment_btnpos, soliderDepartment_btnpos, workerDepartment_btnpos, punishmentDepartment_btnpos};
                        // 将按钮的纵向位置换算为可视区域内的点击区域
                        short[][] hitPos = (short[][]) Array.newInstance(short.class, 6, 2);
                        // This clips each button's hit area to the visible content strip so hidden
                        // parts cannot be tapped. For example, with contentTabPos[1]=100 and
                        // contentTabPos[3]=300, the strip runs from 110 to 390. A button at y=200
                        // with h=60 and viewY=120 starts at 80, so it is clipped to y=110, h=30. A
                        // button starting below the strip is moved to y=-100, h=1 so it never
                        // matches.
                        for (int j = 0; j < 6; j++) {
                            int btnY = btnPosList[j][1] - viewY;
                            int btnH = btnPosList[j][3];
                            int btnBottom = btnY + btnH;
                            if (btnY < contentTop) {
                                btnH -= contentTop - btnY;
                                btnY = contentTop;
                            } else if (btnY > contentBottom) {
                                btnY = -100;
                                btnH = 1;
                            }
                            // The bottom is trimmed using the unclipped bottom edge. A button
                            // taller than the strip can therefore lose height at both ends.
                            if (btnBottom > contentBottom) {
                                btnH -= btnBottom - contentBottom;
                            }
                            hitPos[j] = new short[]{(short) btnY, (short) btnH};
                        }
                        short officeY = hitPos[0][0];
                        short officeH = hitPos[0][1];
                        short moneyY = hitPos[1][0];
                        short moneyH = hitPos[1][1];
                        short ritesY = hitPos[2][0];
                        short ritesH = hitPos[2][1];
                        short soliderY = hitPos[3][0];
                        short soliderH = hitPos[3][1];
                        short workerY = hitPos[4][0];
                        short workerH = hitPos[4][1];
                        short punishY = hitPos[5][0];
                        short punishH = hitPos[5][1];

                        if (BaseInput.isPointerAction(1, moneyDepartment_btnpos[0], moneyY, moneyDepartment_btnpos[2], moneyH)) {
                            UtilAPI.initButtonSelectRelease();
                            tabInternal_selectIndex = 0;
                        } else if (BaseInput.isPointerAction(1, officeDepartment_btnpos[0], officeY, officeDepartment_btnpos[2], officeH)) {
                            UtilAPI.initButtonSelectRelease();
                            tabInternal_selectIndex = 1;
                        } else if (BaseInput.isPointerAction(1, ritesDepartment_btnpos[0], ritesY, ritesDepartment_btnpos[2], ritesH)) {
                            UtilAPI.initButtonSelectRelease();
                            tabInternal_selectIndex = 2;
                        } else if (BaseInput.isPointerAction(1, soliderDepartment_btnpos[0], soliderY, soliderDepartment_btnpos[2], soliderH)) {
                            UtilAPI.initButtonSelectRelease();
                            tabInternal_selectIndex = 3;
                        } else if (BaseInput.isPointerAction(1, workerDepartment_btnpos[0], workerY, workerDepartment_btnpos[2], workerH)) {
                            UtilAPI.initButtonSelectRelease();
                            tabInternal_selectIndex = 4;
                        } else if (BaseInput.isPointerAction(1, punishmentDepartment_btnpos[0], punishY, punishmentDepartment_btnpos[2], punishH)) {
                            UtilAPI.initButtonSelectRelease();
                            tabInternal_selectIndex = 5;
                        } else if (BaseInput.isPointerAction(1, interalRuleBtn[0], interalRuleBtn[1], interalRuleBtn[2], interalRuleBtn[3])) {
                            UtilAPI.initButtonSelectRelease();
                            tabInternal_selectIndex = 6;
                        } else {
                            // A press outside every button clears the selection, so a later
                            // release opens nothing.
                            tabInternal_selectIndex = -1;
                        }
                    }
                } else if (nButtonState == 1) {
                    // While the press continues, the panel keeps scrolling and the drag flag is
                    // refreshed for the release check.
                    InfoPanel.run(department_InternalInfoPanel, 3);
                    isinternalInfoDrag = InfoPanel.GetisInfoDrag(department_InternalInfoPanel);
                } else if (nButtonState == 2) {
                    // On release, a selection opens only if the gesture was not a drag.
                    if (!isinternalInfoDrag && chooseTabInternal() == 1) {
                        return 1;
                    }
                }
                Internal.CheckUpdate();
            }
            return -1;
        }
    }

    private static void drawTabInternal() {
        int fontHeight = BasePaint.getFontHeight();
        if (isReqInternalBaseInfo) {
            String strLoading = SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", (String[][]) null);
            UtilAPI.drawStokeText(strLoading, contentTabPos[0] + ((contentTabPos[2] - BasePaint.getStringWidth(strLoading)) / 2), contentTabPos[1] + (contentTabPos[3] / 2), 13421772, 0, 0);
        } else if (CpInternal.respInternalInfo_result < 0) {
            UtilAPI.drawStokeText(CpInternal.respInternalInfo_resultInfo, contentTabPos[0] + ((contentTabPos[2] - BasePaint.getStringWidth(CpInternal.respInternalInfo_resultInfo)) / 2), contentTabPos[1] + (contentTabPos[3] / 2), 13421772, 0, 0);
        } else {
            int resW = BaseRes.getResWidth(12337, 0);
            int resH = BaseRes.getResHeight(12337, 0);
            // With a null button list nothing is drawn. Only the first six entries are drawn, one
            // per department, because btn_res and indexToDepartment hold six items.
            int i = listBtnPos == null ? 0 : listBtnPos.length;
            int[] btn_res = {12339,12341,12340, 12337, 12338, 12342};
            short[] indexToDepartment = {InternalScript.DEPARTMENT_FOOD, InternalScript.DEPARTMENT_OFFICER, InternalScript.DEPARTMENT_RAIT, InternalScript.DEPARTMENT_SOLIDER, InternalScript.DEPARTMENT_WORK, InternalScript.DEPARTMENT_PUNISHMENT};
            int bt_levelH = fontHeight + 10;
            String strInterLevel = SentenceExtraction.getSentenceByTitle(1586, "di_级", (String[][]) null);
            String strunLockInterLevel = SentenceExtraction.getSentenceByTitle(2738, "di_级解锁", (String[][]) null);


            int _x = contentTabPos[0];
            int _y = contentTabPos[1] + 10;
            int panelW = contentTabPos[2];
            int panelH = contentTabPos[3] - 20;

            InfoPanel.drawScroll(department_InternalInfoPanel, _x + panelW - 15, _y, panelH);
            short ViewY = InfoPanel.getPosInfo(department_InternalInfoPanel)[5];
            // The clip is saved before narrowing it to the scroll area and restored afterwards, so
            // later drawing such as the rule button is not cut off.
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(_x, _y, panelW, panelH);
            for (int j = 0; j < i; j++) {
                short[] listBtnPosXY = listBtnPos[j];
                if (j < 6) {

                    //绘制边框
                    int bt_posX = listBtnPosXY[0];
                    // Button rows are stored in content coordinates, and the scroll offset is
                    // subtracted so they move with the panel.
                    int bt_posY = listBtnPosXY[1] - ViewY;
                    short bt_posW = listBtnPosXY[2];
                    short bt_posH = listBtnPosXY[3];
                    UtilAPI.drawBox((byte) 4, bt_posX - 2, bt_posY - 2, bt_posW + 4, bt_posH + 4);

                    //绘制图片
                    BaseRes.drawPng(btn_res[j], bt_posX, bt_posY, 0);
                    //绘制数据
                    bt_posY = bt_posY + bt_posH - bt_levelH;
                    UtilAPI.drawBox((byte) 7, bt_posX, bt_posY, bt_posW, bt_levelH);
                    int valLevel = Internal.GetInternalLevel(indexToDepartment[j]);
                    String strLevel = valLevel + strInterLevel;

                    // A department at level 0 whose unlock level is above the current officer
                    // level shows the unlock requirement instead of "0".
                    if(valLevel==0){
                        if(Internal.GetinternalLockLevel(indexToDepartment[j])>Internal.GetInternalLevel(InternalScript.DEPARTMENT_OFFICER)) {
                            strLevel = INTERNA_NAMES[1] + Internal.GetinternalLockLevel(indexToDepartment[j]) + strunLockInterLevel;
                        }
                    }
                    //绘制职位字体
                    BasePaint.setColor(13421772);
                    BasePaint.drawString(strLevel, (bt_posX + ((bt_posW - BasePaint.getStringWidth(strLevel)) / 2)), (bt_posY + ((bt_levelH - fontHeight) / 2)), 0);
                    //绘制官职字体
                    String strDepartment = INTERNA_NAMES[j];
                    UtilAPI.drawStokeText(strDepartment, (listBtnPos[j][0] + ((resW - BasePaint.getStringWidth(strDepartment)) / 2)), (listBtnPos[j][1] - ViewY) + resH + 5, 13421772, 0, 0);

                    //绘制红点
                    int dem_redID = Internal.GetInternalRedPoints(indexToDepartment[j]);
                    // The red dot is drawn only for the value 1, aligned to the top-right corner
                    // of the button.
                    if (dem_redID == 1) {
                        int tWidth = BaseRes.getResWidth(8149, 0);
                        BaseRes.getResHeight(8149, 0);
                        BaseRes.drawPng(8149, listBtnPos[j][0] + listBtnPos[j][2] - tWidth, listBtnPos[j][1] - ViewY, 0);
                    }
                }
            }


            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
        // The rule button is drawn outside the clipped area and in every state, including loading
        // and error.
        UtilAPI.drawButton(interalRuleBtn[0], interalRuleBtn[1], interalRuleBtn[4], interalRuleBtn[2], 2659, tabInternal_selectIndex == 6);
    }

    /**
     * The requested type is kept so the popup can be reopened after the script data arrives.
     */
    private static void initInternalPop(int internalType) {
        tempPopInternalType = internalType;
        // Without script ids no department can initialise. The popup switches to the loading tip
        // (type 6) and sends the request first.
        if (InternalScript.getIds() == null) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", (String[][]) null));
            UtilAPI.setIsTimeoutRetip(false);
            UtilAPI.setIsTip(false);
            CpInternal.ReqInternalScript();
            popInternalType = 6;
            return;
        }
        if (internalType == 0) {
            MoneyDepartmentManager.init();
        } else if (internalType == 1) {
            OfficerDepartmentManager.Init();
        } else if (internalType == 2) {
            RitesDepartmentManager.Init();
        } else if (internalType == 3) {
            SoldierDepartmentManager.init();
        } else if (internalType == 4) {
            IndustryDepartmentManager.init();
        } else if (internalType == 5) {
            PunishDepartmentManager.init();
        } else if (internalType == 7) {
            InternalCommon.initRule(28);
            UIHandler.isDrawAlph = true;
        }
        // The type is set only after the matching init has run, so drawing never reaches an
        // uninitialised manager.
        popInternalType = internalType;
    }


    /**
     * Returns 0 when the active popup closes, and -1 while it stays open.
     */
    private static int runInternalPop() {
        if (popInternalType == 0) {
            if (MoneyDepartmentManager.run() == 0) {
                return 0;
            }
        } else if (popInternalType == 1) {
            if (OfficerDepartmentManager.Run() == 0) {
                return 0;
            }
        } else if (popInternalType == 2) {
            if (RitesDepartmentManager.Run() == 0) {
                return 0;
            }
        } else if (popInternalType == 3) {
            if (SoldierDepartmentManager.run() == 0) {
                return 0;
            }
        } else if (popInternalType == 4) {
            if (IndustryDepartmentManager.run() == 0) {
                return 0;
            }
        } else if (popInternalType == 5) {
            if (PunishDepartmentManager.run() == 0) {
                return 0;
            }
        } else if (popInternalType == 6) {
            // Closing the loading tip ends the popup without opening the department.
            if (UtilAPI.runComTip() == 0) {
                return 0;
            }
            // Once the script response is in, init runs again with the saved type. The ids check
            // then passes and the real popup replaces the tip.
            if (CpInternal.respInternalScriptTime_pre > 0) {
                initInternalPop(tempPopInternalType);
            }
        } else if (popInternalType == 7 && InternalCommon.runRule() == 0) {
            return 0;
        }
        // Update checks run every frame while a popup stays open.
        Internal.CheckUpdate();
        return -1;
    }

    /**
     * Each type draws only its own manager. An unknown type draws nothing.
     */
    private static void drawInternalPop() {
        if (popInternalType == 0) {
            MoneyDepartmentManager.draw();
        } else if (popInternalType == 1) {
            OfficerDepartmentManager.Draw();
        } else if (popInternalType == 2) {
            RitesDepartmentManager.Draw();
        } else if (popInternalType == 3) {
            SoldierDepartmentManager.draw();
        } else if (popInternalType == 4) {
            IndustryDepartmentManager.draw();
        } else if (popInternalType == 5) {
            PunishDepartmentManager.draw();
        } else if (popInternalType == 6) {
            UtilAPI.drawComTip();
        } else if (popInternalType == 7) {
            InternalCommon.drawRule();
        }
    }

    public static void initTabInfo() {
        int nBg_Info_Tb = BaseRes.getResHeight(1876, 0);
        short[] bakPos = UIHandler.setMainBak();
        short Width = bakPos[0];
        short Height = bakPos[1];
        // The main box is centred on screen. For example, SCREEN_W=480 and Width=400 give x=40.
        boxBakPos = new short[]{(short)((SCREEN_W-Width)/2), (short)((SCREEN_H-Height)/2), Width,Height};
        // The tab area is inset 10 px on each side, 35 px at the top, and 35 px at the bottom (h
        // loses 70).
        short x = (short) (boxBakPos[0] + 10);
        short y = (short) (boxBakPos[1] + 35);
        short w = (short) (boxBakPos[2] - 20);
        short h = (short) (boxBakPos[3] - 70);
        mainTabPos = new short[]{x, y, w, h};
        // The content area sits below the tab header image (resource 1876 height) with a further 5
        // px inset, so width and height each shrink by 10.
        contentTabPos = new short[]{(short) (mainTabPos[0] + 5), (short) ((mainTabPos[1] + nBg_Info_Tb) + 5), (short) (mainTabPos[2] - 10), (short) ((mainTabPos[3] - nBg_Info_Tb) - 10)};

        contentTabPos = new short[]{(short) (mainTabPos[0] + 5), (short) ((mainTabPos[1] + nBg_Info_Tb) + 5), (short) (mainTabPos[2] - 10), (short) ((mainTabPos[3] - nBg_Info_Tb) - 10)};
        mNum = Role.getMineNum();
        int maxShowItems = 11;
        String[] cmdNames = new String[]{"inforank", "infoCheckAchi", "infoCheckAchiName", "infocheck1", "infocheck2", "infocheck3", "infoaccess", "infomana"};
        short[][] cmdData = {{2891, 2891}, {2545, 2545}, {2545, 2545}, {2545, 2545}, {2545, 2545}, {2545, 2545}, {2545, 2545}, {2823, 2823}};

        // Each row is 6 px taller than a type-8 button, which leaves spacing between rows.
        int ITEMHEIGHT = UtilAPI.getButtonHeight(8) + 6;
        int CMD_W = (GAP_X * 2) + 40;
        // Any earlier list is destroyed first so repeated init does not stack rows.
        ItemList.destroy("info");
        // Rows are added only when the list was newly created (result 0).
        if (ItemList.newItemList("info", new short[]{contentTabPos[0], contentTabPos[1], contentTabPos[2], contentTabPos[3]}) == 0) {
            for (int i = 0; i < maxShowItems; i++) {
                ItemList.addItem("info", ITEMHEIGHT);
            }
        }
        // All commands are cleared before the eight tab commands are created, so names are not
        // duplicated.
        Command.destroy();

        for (int i = 0; i < 8; i++) {
            if (i == 0) {
                Command.newCmd(cmdNames[i], 8, cmdData[i][0], cmdData[i][1], "", CMD_W);
            } else {
                Command.newCmd(cmdNames[i], 8, cmdData[i][0], cmdData[i][1], "", CMD_W);
            }
        }

        // Buttons are placed in the group only when it was newly created. They are right-aligned
        // 10 px inside the content area, starting at row 4 of the item list.
        if (CommandList.newCmdGroup("info") == 0) {
            //添加按钮
            for (int i = 0; i < 8; i++) {
                CommandList.addGroupCmd("info", cmdNames[i], (contentTabPos[0] + contentTabPos[2]) - 10 - CMD_W, ItemList.getItemPos("info", i + 4) + contentTabPos[1]);
            }
        }
        // Focus starts on row 1.
        ItemList.setFocus("info", 1);
        Share.initShareBtn(Share.di_等级);

    }



}
