package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.data.ArmyAction;
import valneRen.data.Fief;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.Internal.data.Internal;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

/**
 * FIEF相关的逻辑数据处理类
 */
public class FiefManager {

    // 屏幕宽高
    static final int SCREEN_W = BaseUtil.getScreenW();
    static final int SCREEN_H = BaseUtil.getScreenH();

    /**
     * Gaps scale from a 240x320 layout, e.g. a 480-wide screen gives GAP_X = 5 * 480 / 240 = 10.
     */
    static int GAP_X = 5 * SCREEN_W / 240;
    static int GAP_Y = 5 * SCREEN_H / 320;

    // 第二层框高度
    static int BOX1_H = 0;

    static int BW; // 按钮长度

    static int BW2; // 弹出菜单宽度
    static int buildIdx; // 建筑Idx

    static int studyTachId; // 科技IDx

    static int fiefIdx;
    static int Recruiting_IDx;

    static String[] Prop_Command_Name;

    static int PropStatus; // 道具的使用状态
    static int PropStatus_Choose; // 命令选择状态
    static int PropStatus_USE; // 使用道具状态
    static int PropStatus_someBuy;// 购买x个道具
    static long buildSpeedUpTimeType;// 哪一类加速 0科技 1建筑 2征兵

    // 道具列表
    static short[] PropItemIdS; // ID
    static String[] PropItemName; // 道具名称
    static String[] PropItemDesc; // 道具简介
    static int[] PropItemQuan; // 道具数量
    static short[] PropItemIconRes; // 图标
    static int PropIdx; // 使用Ix

    static int PropItemType; // 道具类型
    static int PropType; // 道具分类代号
    static int Prop_MainIdx;// 命令选择

    //　购买状态
    public static byte BUYSTATUS;

    public static int buyGoodId;
    static long[] GoodIds;
    static int[] Stages;
    static short[] PriceGolds;
    static short[] PriceSilvers;


    /**
     * 选择道具
     */
    static void drawChooseProp() {

        UIHandler.drawComSecondUI((short) 2745);
        if (ItemList.getItemNum("chooseprop") <= 0) {
            UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + GAP_Y, UtilAPI.ComSecondUI_W - 10, BOX1_H + 6);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"", ""}}), UtilAPI.ComSecondUI_X + 10,
                    UtilAPI.ComSecondUI_CONTENT_Y + GAP_Y + 10, 0x007ef8c3, 0, 0);
        } else {
            ItemList.drawScroll("chooseprop", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX1_H + 6);
            int[] oldclip = BasePaint.getClip();
            short sBarYpos = ItemList.getPosInfo("chooseprop")[4];
            // Each row's height is the list's height from getPosInfo index 5 divided by the item
            // count, minus 3. The divide is reached only in the branch where the count is above 0.
            int nMaxBarHeigt = ItemList.getPosInfo("chooseprop")[5] / ItemList.getItemNum("chooseprop") - 3;
            BasePaint.setClip(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_CONTENT_Y + GAP_Y, UtilAPI.ComSecondUI_W, BOX1_H + 6);
            for (int i = 0; i < PropItemIdS.length; i++) {
                int posY = ItemList.getItemPos("chooseprop", i);
                int nDrawY = posY - sBarYpos;
                // Only rows that overlap the clipped window of height BOX1_H + 6 are drawn; rows
                // scrolled fully above or below it are skipped.
                if (nDrawY < BOX1_H + 6 && nDrawY + nMaxBarHeigt > 0)
                    drawPropItem(i, UtilAPI.ComSecondUI_X + GAP_X, (UtilAPI.ComSecondUI_CONTENT_Y + GAP_Y + 4) + posY
                            - sBarYpos, ItemList.getPosInfo("chooseprop")[2], nMaxBarHeigt, PropIdx == i);

            }
            // The previous clip is restored so the buttons drawn after the list are not cut off.
            BasePaint.setClip(oldclip[0], oldclip[1], oldclip[2], oldclip[3]);
            UtilAPI.drawButton(UtilAPI.ComSecondUI_X + GAP_X, UtilAPI.ComSecondUI_CONTENT_Y + UtilAPI.ComSecondUI_CONTENT_H - GAP_Y
                    - UtilAPI.getButtonHeight(8) - 6, 10,
                    ItemList.getPosInfo("chooseprop")[2], "", false);
        }
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H
                - GAP_Y - UtilAPI.getButtonHeight(8), 8, BW,
                2547, Prop_MainIdx == 1);
    }

    static void drawPropItem(int nIndex, int drawX, int drawY, int package_w, int package_h, boolean isSelect) {
        // 竖条
        UtilAPI.drawBox(5, drawX, drawY, package_w, package_h);
        // 外框底纹
        if (isSelect && Prop_MainIdx == 0) {
            UtilAPI.drawBox(3, drawX - 4, drawY - 4, package_w + 8, package_h + 8);
        }
        // Icon
        short ddz = UtilAPI.getAsynchronousIcon(PropItemIconRes[nIndex], 0);
        int ddz_h = BaseRes.getResHeight(ddz, 0);
        int ddz_w = BaseRes.getResWidth(ddz, 0);
        // The icon is centred vertically within the row of height package_h.
        BaseRes.drawPng(ddz, GAP_X + drawX, (package_h - ddz_h) / 2 + drawY, 0);
        // 道具名称和数量

        BasePaint.setColor(isSelect ? 0x00d8db8a : UIHandler.SysFontColor[2]);
        BasePaint.drawString(
                PropItemName[nIndex],
                GAP_X * 2 + drawX + ddz_w,
                (package_h - UIHandler.FontH * 2) / 2 + drawY, 0);

        // Line layout is name, then "(quantity)" placed after the name's width, then the unit text
        // placed after the width of name plus "(quantity)".
        BasePaint.drawString(
                SentenceExtraction.getSentenceByTitle(858, "di_个", (String[][]) null),
                GAP_X * 4 + drawX + ddz_w + BasePaint.getStringWidth((PropItemName[nIndex]) + "(" + PropItemQuan[nIndex] + ")"),
                (package_h - UIHandler.FontH * 2) / 2 + drawY, 0);

        BasePaint.setColor(isSelect ? 0x00ff9537 : UIHandler.SysFontColor[2]);
        BasePaint.drawString("(" + PropItemQuan[nIndex] + ")", GAP_X * 4 + drawX + ddz_w + BasePaint.getStringWidth((PropItemName[nIndex])),
                (package_h - UIHandler.FontH * 2) / 2 + drawY, 0);
        // 道具描述
        int sx = drawX + GAP_X * 2 + ddz_w;
        // The description sits one font height below the name line.
        int sy = ((package_h - UIHandler.FontH * 2) / 2 + drawY) + BasePaint.getFontHeight();
        int sw = package_w - 15 - ddz_w - 20;
        String PrintString = PropItemDesc[nIndex];
        // Only the selected row scrolls its description; other rows draw it statically within
        // width sw.
        if (isSelect)
            RollField.draw("propItem" + nIndex, PropItemDesc[nIndex], sx, sy, sw, true, 0x00339999);
        else
            UtilAPI.drawStringInLine(PrintString, sx, sy, sw, UIHandler.SysFontColor[2]);
    }

    /**
     * Builds the "PropPop" command menu for the item at PropIdx. Returns -1 when a menu was set
     * up, or 1 when only a shortage tip is shown and no menu exists.
     */
    static int initPropPopMenu() {
        // Gaps are recomputed here from the current screen size before the menu geometry uses
        // them.
        GAP_X = 5 * SCREEN_W / 240;
        GAP_Y = 5 * SCREEN_H / 320;
        int nPopWidth = BW2;
        // The default popup is three button rows high; each row is a type-7 button plus one
        // vertical gap.
        int nPopHeight = (UtilAPI.getButtonHeight(7) + 5 * SCREEN_H / 320) * 3;

        // Any earlier "PropPop" list is destroyed first, so each call rebuilds the menu from
        // scratch.
        CommandList.destroy("PropPop", true);

        // This branch covers items whose type is not 4, 0 or 6 and whose id is not 115; everything
        // else falls through to the four-row menu below.
        if (PropItemType != 4 && PropItemIdS[PropIdx] != 115 && PropItemType != 0 && PropItemType != 6) {
            // A type-2 item other than ids 0 and 358 gets the batch-use entry (name 9), but only
            // when the game version is at least 1430000.
            if ((Item.getType(PropItemIdS[PropIdx]) == 2) && (PropItemIdS[PropIdx] != 0) && (PropItemIdS[PropIdx] != 358)
                    && GameDef.getVersion() >= 1430000) {
                int nBoxHeight = (UtilAPI.getButtonHeight(7) + 5 * SCREEN_H / 320) * 4;
                Command.newCmd(Prop_Command_Name[0], 7, 2940, 2940, "", BW2 * 4 / 3);
                Command.newCmd(Prop_Command_Name[1], 7, 2943, 2943, "", BW2 * 4 / 3);
                Command.newCmd(Prop_Command_Name[2], 7, 2938, 2938, "", BW2 * 4 / 3);
                Command.newCmd(Prop_Command_Name[9], 7, 3315, 3315, "", BW2 * 4 / 3);

                // With none in stock, only names 0 and 2 are listed and the box shrinks to three
                // rows.
                if (PropItemQuan[PropIdx] > 0) {
                    // Commands are added only when newCmdList returns 0; the addCmd order is the
                    // order the entries appear in the menu.
                    if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nBoxHeight)
                            / 2, nPopWidth, nBoxHeight) == 0) {

                        CommandList.addCmd("PropPop", Prop_Command_Name[1]);
                        CommandList.addCmd("PropPop", Prop_Command_Name[9]);
                        CommandList.addCmd("PropPop", Prop_Command_Name[0]);
                        CommandList.addCmd("PropPop", Prop_Command_Name[2]);
                    }
                } else {
                    nBoxHeight = (UtilAPI.getButtonHeight(7) + 5 * SCREEN_H / 320) * 3;

                    if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nBoxHeight)
                            / 2, nPopWidth, nBoxHeight) == 0) {
                        CommandList.addCmd("PropPop", Prop_Command_Name[0]);
                        CommandList.addCmd("PropPop", Prop_Command_Name[2]);
                    }
                }
                return -1;
            }

            // For PropType 25351 there is no fallback to the shop: an empty stock shows a tip and
            // returns 1 with no menu built.
            if (PropType == 25351) {
                if (PropItemQuan[PropIdx] > 0) {
                    Command.newCmd(Prop_Command_Name[1], 7, 2943, 2943, "", BW2 * 4 / 3);

                    Command.newCmd(Prop_Command_Name[2], 7, 2938, 2938, "", BW2 * 4 / 3);

                    if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nPopHeight)
                            / 2, nPopWidth, nPopHeight) == 0) {
                        CommandList.addCmd("PropPop", Prop_Command_Name[1]);
                        CommandList.addCmd("PropPop", Prop_Command_Name[2]);
                    }
                    return -1;

                } else {
                    UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(905, "di_提示道具不足", (String[][]) null));
                    return 1;
                }
            }

            Command.newCmd(Prop_Command_Name[0], 7, 2940, 2940, "", BW2);
            Command.newCmd(Prop_Command_Name[1], 7, 2943, 2943, "", BW2);
            Command.newCmd(Prop_Command_Name[2], 7, 2938, 2938, "", BW2);

            if (PropItemQuan[PropIdx] > 0) {
                if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nPopHeight)
                        / 2, nPopWidth, nPopHeight) == 0) {

                    CommandList.addCmd("PropPop", Prop_Command_Name[1]);
                    CommandList.addCmd("PropPop", Prop_Command_Name[0]);
                    CommandList.addCmd("PropPop", Prop_Command_Name[2]);
                }
            } else {
                nPopHeight = (UtilAPI.getButtonHeight(7) + 5 * SCREEN_H / 320) * 3;

                if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nPopHeight)
                        / 2, nPopWidth, nPopHeight) == 0) {
                    CommandList.addCmd("PropPop", Prop_Command_Name[0]);
                    CommandList.addCmd("PropPop", Prop_Command_Name[2]);
                }
            }
            return -1;
        }

        // Four rows leave room for the batch-use entry that the in-stock menu below adds.
        nPopHeight = (UtilAPI.getButtonHeight(7) + 5 * SCREEN_H / 320) * 4;
        Command.newCmd(Prop_Command_Name[0], 7, 2940, 2940, "", BW2 * 4 / 3);
        Command.newCmd(Prop_Command_Name[1], 7, 2943, 2943, "", BW2 * 4 / 3);
        Command.newCmd(Prop_Command_Name[2], 7, 2938, 2938, "", BW2 * 4 / 3);
        Command.newCmd(Prop_Command_Name[9], 7, 3315, 3315, "", BW2 * 4 / 3);

        // Items that pass this test get a menu without batch use, with commands registered again
        // at the narrower width BW2.
        if ((PropItemIdS[PropIdx] == 101
                || !(PropItemType == 4 || PropItemType == 0 && PropItemIdS[PropIdx] != 26 || PropItemType == 6))
                && PropItemIdS[PropIdx] != 115) {
            Command.newCmd(Prop_Command_Name[0], 7, 2940, 2940, "", BW2);
            Command.newCmd(Prop_Command_Name[1], 7, 2943, 2943, "", BW2);
            Command.newCmd(Prop_Command_Name[2], 7, 2938, 2938, "", BW2);

            if (PropItemQuan[PropIdx] > 0) {
                if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nPopHeight)
                        / 2, nPopWidth, nPopHeight) == 0) {

                    CommandList.addCmd("PropPop", Prop_Command_Name[1]);
                    CommandList.addCmd("PropPop", Prop_Command_Name[0]);
                    CommandList.addCmd("PropPop", Prop_Command_Name[2]);
                }
                return -1;
            }
            nPopHeight = (UtilAPI.getButtonHeight(7) + 5 * SCREEN_H / 320) * 3;

            CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nPopHeight)
                    / 2, nPopWidth, nPopHeight);
            CommandList.addCmd("PropPop", Prop_Command_Name[0]);
            CommandList.addCmd("PropPop", Prop_Command_Name[2]);
            return -1;
        }

        if (PropItemQuan[PropIdx] > 0) {
            if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nPopHeight)
                    / 2, nPopWidth, nPopHeight) == 0) {

                CommandList.addCmd("PropPop", Prop_Command_Name[1]);
                CommandList.addCmd("PropPop", Prop_Command_Name[9]);
                CommandList.addCmd("PropPop", Prop_Command_Name[0]);
                CommandList.addCmd("PropPop", Prop_Command_Name[2]);
            }
        } else {
            nPopHeight = (UtilAPI.getButtonHeight(7) + 5 * SCREEN_H / 320) * 3;

            if (CommandList.newCmdList("PropPop", (SCREEN_W - nPopWidth) / 2, (SCREEN_H - nPopHeight)
                    / 2, nPopWidth, nPopHeight) == 0) {
                CommandList.addCmd("PropPop", Prop_Command_Name[0]);
                CommandList.addCmd("PropPop", Prop_Command_Name[2]);
            }
        }

        return -1;
    }

    /**
     * Handles input for the "PropPop" menu and switches PropStatus according to the chosen
     * command.
     */
    static void runPropPopMenu() {

        // Pressing this key moves the selection onto command name 2 and clears the input state, so
        // the press is not handled twice.
        if (BaseInput.isSingleKeyPressed(262144)) {
            UtilAPI.initButtonSelect();
            CommandList.setSelectIdx("PropPop", Prop_Command_Name[2]);
            BaseInput.clearState();
        }

        String sCmdID = CommandList.run("PropPop", 3);
        // CommandList.run returns the command name followed by a trailing "2" once an entry is
        // chosen; only such results are acted on, and the last character is dropped to get the
        // name back.
        if (sCmdID.endsWith("2")) {
            String sCmdName = sCmdID.substring(0, sCmdID.length() - 1);
            CommandList.destroy("PropPop", true);

            if (sCmdName.equals(Prop_Command_Name[0])) { // 前往商城
                setReqItemMallSTA(0);
                initBuy(PropItemIdS[PropIdx]);
                PropStatus = PropStatus_Choose;
            } else if (sCmdName.equals(Prop_Command_Name[1])) { // 使用道具
                if (PropItemIdS[PropIdx] == 80) {// 加速道具
                    int nIdx = Expedition.expedArmyId;
                    // A remaining time under 1,200,000 ms (20 minutes) is refused with a tip, and
                    // the menu returns to the choose state without using the item.
                    if (ArmyAction.getExpeditionRemainTime(ArmyAction.getExpeditionIdx(nIdx)) < 1200000L) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(16, "di_提示不能加速1", (String[][]) null));
                        PropStatus = PropStatus_Choose;
                        return;
                    }
                }
                UseExpMeothSet(0);

                PropStatus = PropStatus_USE;
                // PropStatus is set before initPropUse runs, so that setup sees the use state.
                initPropUse();
            } else if (sCmdName.equals(Prop_Command_Name[2])) { // 取消操作
                PropStatus = PropStatus_Choose;
            } else if (sCmdName.equals(Prop_Command_Name[9])) { // 批量使用
                UseExpMeothSet(1);
                PropStatus = PropStatus_someBuy;
                String title = null;
                String desc = null;
                if (Item.getType(PropItemIdS[PropIdx]) == 2) {
                    desc = Item.getDec(PropItemIdS[PropIdx]) + Item.getEffectDec(PropItemIdS[PropIdx]);

                    title = SentenceExtraction.getSentenceByTitle(2609, "re_宝箱批量开启", new String[][]{
                            {"道具名", Item.getName(PropItemIdS[PropIdx])},
                            {"使用效果", desc}});
                } else {
                    title = Item.getDec(PropItemIdS[PropIdx]) + Item.getEffectDec(PropItemIdS[PropIdx]);
                    desc = "" + Item.getEffectDec(PropItemIdS[PropIdx]);
                    String effectTitle = SentenceExtraction.getSentenceByTitle(859, "re_使用效果", new String[][]{{"使用效果", desc}});
                    if (desc != null && !desc.equals("")) {
                        title = effectTitle;
                    }
                }
                String tile = SentenceExtraction.getSentenceByTitle(860, "di_输入道具", (String[][]) null);
                int stepValue = 0;
                // stepValue is the number of items needed to cover the remaining time. Each item
                // is worth effectValue[0] hours plus effectValue[1] minutes, in seconds. For
                // example, {2, 30} gives 9000 s per item, so 20000 s remaining gives 20000 / 9000
                // + 1 = 3.
                if (buildSpeedUpTimeType == 0) {// 科技加速
                    long time = Fief.getTechTrainRemainTime(studyTachId);
                    int[] effectValue = Item.getEffectRealValue(PropItemIdS[PropIdx]);
                    stepValue = (int) (time / (effectValue[0] * 60 * 60
                            + effectValue[1] * 60)) + 1;
                } else if (buildSpeedUpTimeType == 1) {// 建造加速
                    long time = Fief.getBuildRemainTime(fiefIdx, buildIdx) / 1000;
                    int[] effectValue = Item.getEffectRealValue(PropItemIdS[PropIdx]);
                    stepValue = (int) (time / (effectValue[0] * 60 * 60
                            + effectValue[1] * 60)) + 1;
                } else if (buildSpeedUpTimeType == 2) {// 征兵加速
                    long time = Fief.getBarrackTrainSoldierRemainTime(fiefIdx, buildIdx)[Recruiting_IDx] / 1000;
                    // For recruiting, only the hour part of the effect is counted.
                    stepValue = (int) (time / (Item.getEffectRealValue(PropItemIdS[PropIdx])[0] * 60 * 60)) + 1;
                }
                int maxNum = 1;
                if (PropType == 25351) {
                    int[][] effectValue = Item.getEffectValue(PropItemIdS[PropIdx]);
                    int perValue = 0;
                    // If the effect table is empty, perValue stays 0.
                    if ((effectValue == null ? 0 : effectValue.length) > 0 && (effectValue[0] != null)
                            && (effectValue[0].length > 0))
                        perValue = effectValue[0][0];

                    int loyalty = Internal.GetSetLoyalValue();
                    if (loyalty > 0) {
                        // This is ceiling division: loyalty 25 with 10 per item gives 2 + 1 = 3
                        // items.
                        maxNum = (short) (loyalty / perValue + (((loyalty % perValue == 0) ? 0 : 1)));
                    }
                } else {
                    maxNum = stepValue;
                }
                // The adjust range is capped at 100, then at maxNum unless maxNum is 0, then at
                // the quantity held. For example, a need of 3 with 2 in stock gives 2.
                int maxlen = 100;
                if (maxNum != 0) {
                    maxlen = BaseMath.min(maxlen, maxNum);
                }
                maxlen = BaseMath.min(maxlen, PropItemQuan[PropIdx]);
                // The count picker runs from 1 to maxlen and starts at 1.
                CountryManager.initAdjust(1L, maxlen, title, tile);
                CountryManager.setAdjustValue(1L);
            }

        }
    }

    /**
     * The item list is drawn under the popup, so the list stays visible behind the menu.
     */
    static void drawPropPopMenu() {
        drawChooseProp();
        UtilAPI.drawBox(
                4,
                CommandList.getPosInfo("PropPop")[0] - GAP_X * 4,
                CommandList.getPosInfo("PropPop")[1] - GAP_Y * 2,
                CommandList.getPosInfo("PropPop")[2] + GAP_X * 8,
                CommandList.getPosInfo("PropPop")[3] + GAP_Y * 4);
        CommandList.draw("PropPop", true, true);

    }


    /**
     * This path fetches the shop list for the item and shows a connecting tip before the adjust
     * screen is set up.
     */
    public static void initBuy(int propid) {
        buyGoodId = propid;
        reqItemMallGoods(propid); // 拉取列表
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(861, "di_联网商品列表", (String[][]) null));
        initBuyAdjust();
    }

    /**
     * This path needs no list request: the one good passed in fills single-element arrays, and the
     * flow goes straight to the adjust state (BUYSTATUS 2).
     */
    public static void initBuyDIR(int propid, long goodid, int stage, short price_gold, short price_sliver) {
        setEnterPort(0);
        buyGoodId = propid;
        GoodIds = new long[]{goodid};
        Stages = new int[]{stage};
        PriceGolds = new short[]{price_gold};
        PriceSilvers = new short[]{price_sliver};
        BUYSTATUS = 2;
        initBuyAdjust();
        initBuyAdjustData();
    }

    // BUYSTATUS: 0 道具介绍, 2 购买调整, 4 充值
    public static int runBuy() {
        if (BUYSTATUS == 0) {
            if (runPropDesc() == 0)
                return 0;
        } else if (BUYSTATUS == 2) {
            // While a tip is shown it takes the whole frame, and the adjust step does not run
            // until the tip closes.
            if (UtilAPI.isTip) {
                if (UtilAPI.runComTip() >= 0)
                    UtilAPI.setIsTip(false);
                return -1;
            }
            // A result of 1 or 0 is passed to the caller, 2 switches to recharge, and any other
            // value keeps the adjust screen open.
            int ret = runBuyAdjust();
            if (ret == 1) {
                return 1;
            } else if (ret == 0) {
                return 0;
            } else if (ret == 2) {
                BUYSTATUS = 4;
                Recharge.init();
            }
        } else if (BUYSTATUS == 4) {
            // When recharge ends, the adjust screen is set up again, so its data is rebuilt after
            // the balance may have changed.
            if( Recharge.run() == 0){
                BUYSTATUS = 2;
                initBuyAdjust();
                initBuyAdjustData();
            }
        }
        return -1;
    }

    public static void drawBuy() {
        if (BUYSTATUS == 0) {
            drawPropDesc();
        } else if (BUYSTATUS == 2) {
            drawBuyAdjust();
        } else if (BUYSTATUS == 4) {
            Recharge.draw();
        }
    }

}
