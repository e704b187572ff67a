package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * Screens for the famous-general ranking list and one owned general's detail view. State is
 * static, so only one instance of each screen exists at a time.
 */
public class GeneralManage {

    static String FamousGenralItemList;
    static int FamousGenralListLength, FamousGenralidx;
    static String generanInfo;
    static int ItemListIDx;
    static int FamousGenral_Sel;
    static int FamousGenralListIdx;
    static int GenralDraw_Sel;
    static String[] famous_Names;
    static short[] famous_Guanhuan;
    static byte[] famous_Levels;
    /**
     * Parallel arrays indexed by list row; rows are drawn only while the index is below
     * famous_Names.length.
     */
    static short[] famous_Heads, famous_Forces, famous_Minds, famous_Leaderships, famous_ShowDetailNeedItems, famous_ShowDetailNeedItemNums, famous_ShowDetailNeedGolds;
    static short[] famous_PageInfos;//[0]为总页数,[1]当页页数
    private static short[] FamousGenralItemLablePos;
    private static int famousGeneral_label_idx;
    private static final short[][] main_lables;
    static int[] UpPage_button, DownPage_button, FamousGenralListReturn_button, PageIdx_button;
    static int BW, BH, page;
    static int comListPanel;
    static boolean GenralUP, GenralUpDown;
    static short[] ownFamousHeads;
    static byte[] ownFamousLevels;
    static String[] ownFamousNames;
    static long[] ownFamousToTimes;
    /**
     * Per-tab staging buffers, indexed by label tab (0 and 1). runFamousGenralList copies a filled
     * slot into the live arrays and then clears it, so each staged page is consumed once.
     */
    static short[][] famous_PageInfos_pre;
    static String[][] famous_Names_pre;
    static short[][] famous_Heads_pre;
    static short[][] famous_Guanhuan_pre;
    static byte[][] famous_Levels_pre;
    static short[][] famous_Forces_pre;
    static short[][] famous_Minds_pre;
    static short[][] famous_Leaderships_pre;
    static short[][] famous_ShowDetailNeedItems_pre;
    static short[][] famous_ShowDetailNeedItemNums_pre;
    static short[][] famous_ShowDetailNeedGolds_pre;

    static {
        // Button height is fixed once here; BW is never assigned in the shown code, so the page
        // button positions depend on its default value.
        BH = UtilAPI.getButtonHeight(8);
    }
    /* >>> 名将状态变量 <<< */
    static String StatusInfo;// 状态
    static String GeneralBelongRole;//归属角色
    static String FiefName1;
    static byte BelongCityType, CityType;
    static String BelongCityName, BelongFiefName, CityName;
    static short BelongCityCoorX, BelongCityCoorY, CityCoorX, CityCoorY;//坐标
    static long BeLongFiefId;
    static int CurSpaceType;
    static int mainTabIdx;

    /**
     * Draws the detail of ownFamousHeads/Names/Levels/ToTimes at GenralDraw_Sel; the caller must
     * keep that index in range for all four arrays.
     */
    static void drawFamousGenral() {//名将详情界面
        UIHandler.drawComSecondUI((short) 3123);
        int buttonH = UtilAPI.getButtonHeight(8);
        LablePanel.draw(generanInfo);
        CommandList.draw(generanInfo, FamousGenralidx == 1, false);
        int boxW = BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X * 2 - 10;
        int boxX = UtilAPI.ComSecondUI_X + 5;
        int textY = UtilAPI.ComSecondUI_Y + 60 + BasePaint.getFontHeight() * 2;
        // The two CONTENT_Y terms cancel, so the content box height is always 55.
        int contentBoxH = UtilAPI.ComSecondUI_CONTENT_Y + 60 - UtilAPI.ComSecondUI_CONTENT_Y - 5;
        int contentBoxTop = UtilAPI.ComSecondUI_Y + 25;
        // The text box takes the space left after the title area, two button heights and the 60 +
        // 25 used above it.
        int textBoxH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH - buttonH - UtilAPI.ComSecondUI_CONTENT_Y - 60 - 25;
        UtilAPI.drawBox(5, boxX, textY + 5 + 5, boxW, textBoxH);
        UtilAPI.drawBox(5, boxX, UtilAPI.ComSecondUI_Y + 20 + 5, boxW, contentBoxH);
        short picid = UtilAPI.getAsynchronousIcon(ownFamousHeads[GenralDraw_Sel], (byte) 0);
        int picH = BaseRes.getResHeight(picid, 0);
        int picW = BaseRes.getResWidth(picid, 0);
        int contentX = boxX + 5;
        int picTop = contentBoxTop + (contentBoxH - picH) / 2;
        BaseRes.drawPng(picid, contentX, picTop, 0);
        UtilAPI.drawString(ownFamousNames[GenralDraw_Sel] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", ownFamousLevels[GenralDraw_Sel] + ""}}) + ")", boxX + picW + 10, picTop, 0, 0x7EF8C3);
        // Remaining time comes in milliseconds and is divided by 1000 before formatting as a clock
        // string.
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1327, "di_失效时间", null) + UtilAPI.secondToClockType(getCampaignRemainTime(ownFamousToTimes[GenralDraw_Sel]) / 1000), boxX + picW + 10, picTop + BasePaint.getFontHeight(), 0, 0xFFFFFF);
        UIHandler.drawDownLine();
        String cityTitle = SentenceExtraction.getSentenceByTitle(148, "di_城池", null) + ": ";
        String fiefTitle = SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", null) + ": ";
        String leaderTitle = SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", null) + ": ";
        if (mainTabIdx == 0) {
            // A fief id of -1 means no owner; only the "no ownership" sentence is shown then.
            if (BeLongFiefId == -1) {
                String toggleString = SentenceExtraction.getSentenceByTitle(1329, "di_无归属", null);
                UtilAPI.drawStokeTextRect(toggleString, contentX, textY + 10, contentX, textY, boxW, textBoxH - 10, 0xFFFFFF, 0);
            } else {
                String str = cityTitle + BelongCityName + "(" + valneRen.data.City.getTypeName(BelongCityType) + BelongCityCoorX + "," + BelongCityCoorY + ")";
                str += ("\n" + fiefTitle + BelongFiefName);
                str += ("\n" + leaderTitle + GeneralBelongRole);
                UtilAPI.drawStokeTextRect(str, contentX, textY + 10, contentX, textY, boxW, textBoxH - 10, 0xFFFFFF, 0);
            }
        } else if (mainTabIdx == 1) {
            UtilAPI.drawStokeTextRect(StatusInfo, contentX, textY + 10, contentX, textY, boxW, textBoxH - 10, 0xFFFFFF, 0);
        } else if (mainTabIdx == 2) {
            // CurSpaceType 0 = city, 1 = city plus fief, 2 = resource point; any other value shows
            // the "on campaign" text.
            if (CurSpaceType == 0) {
                String str = cityTitle + CityName + "(" + valneRen.data.City.getTypeName(CityType) + CityCoorX + "," + CityCoorY + ")";
                UtilAPI.drawStokeTextRect(str, contentX, textY + 10, contentX, textY, boxW, textBoxH - 10, 0xFFFFFF, 0);
            } else if (CurSpaceType == 1) {
                String str = cityTitle + CityName + "(" + valneRen.data.City.getTypeName(CityType) + CityCoorX + "," + CityCoorY + ")";
                str += ("\n" + fiefTitle + FiefName1);
                UtilAPI.drawStokeTextRect(str, contentX, textY + 10, contentX, textY, boxW, textBoxH - 10, 0xFFFFFF, 0);
            } else if (CurSpaceType == 2) {
                String str = SentenceExtraction.getSentenceByTitle(1784, "di_标题资源点", null) + ": " + CityName + "(" + valneRen.data.City.getTypeName(CityType) + CityCoorX + "," + CityCoorY + ")";
                UtilAPI.drawStokeTextRect(str, contentX, textY + 10, contentX, textY, boxW, textBoxH - 10, 0xFFFFFF, 0);
            } else {
                String toggleString = SentenceExtraction.getSentenceByTitle(2073, "di_出征中", null) + "！";
                UtilAPI.drawStokeTextRect(toggleString, contentX, textY + 10, contentX, textY, boxW, textBoxH - 10, 0xFFFFFF, 0);
            }
        }
    }

    /**
     * Only drops the live arrays; the _pre staging buffers are cleared separately through
     * clearFamousData_pre.
     */
    static void destroyFamousList() {
        famous_PageInfos = null;
        famous_Names = null;
        famous_Guanhuan = null;
        famous_Heads = null;
        famous_Levels = null;
        famous_Forces = null;
        famous_Minds = null;
        famous_Leaderships = null;
        famous_ShowDetailNeedItems = null;
        famous_ShowDetailNeedItemNums = null;
        famous_ShowDetailNeedGolds = null;
    }

    static void initFamousGenralList() {
        int x = UtilAPI.ComSecondUI_X;
        int y = UtilAPI.ComSecondUI_Y;
        int w = UtilAPI.ComSecondUI_W;
        int h = UtilAPI.ComSecondUI_H;
        // Widens the panel to 500 when it is narrower; on screens below 500 it uses screen width
        // minus 10 and centres it.
        if (w < 500) {
            int scrW = BaseUtil.getScreenW();
            w = 500 > scrW ? scrW - 10 : 500;
            x = (scrW - w) / 2;
        }
        short[] tempPos = new short[]{(short) x, (short) y, (short) w, (short) h};
        short[] itemPos = new short[]{(short) (tempPos[0] + 15), (short) (tempPos[1] + 30), (short) (tempPos[2] - 30), (short) (tempPos[3] - 70)};
        FamousGenralItemLablePos = itemPos;
        LablePanel.destory("famousGeneralLable");
        LablePanel.newLablePanel("famousGeneralLable", itemPos);
        for (int i = 0; i < main_lables.length; ++i) {
            LablePanel.addTab("famousGeneralLable", main_lables[i], "");
        }

        //初始名将变量
        famousGeneral_label_idx = 0;
        // Both staging slots are cleared before the first request, so a stale page from an earlier
        // visit cannot be copied in.
        destroyFamousList();
        clearFamousData_pre(0);
        clearFamousData_pre(1);
        page = 1;
        int genType = famousGeneral_label_idx;
        reqGeneralFamousList(genType, page);
        // 四个按钮之间的间距
        int gap = (UtilAPI.ComSecondUI_W - 10 - BW * 4) / 3;
        int titleY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
        int y1 = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 3;
        UpPage_button = new int[]{UtilAPI.ComSecondUI_X + 15, y1, BW, BH};
        // Layout order from left to right: up, page index, down, then return aligned to the right
        // edge.
        DownPage_button = new int[]{UtilAPI.ComSecondUI_X + 15 + BW * 2 + gap * 2, y1, BW, BH};
        FamousGenralListReturn_button = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 15, y1, BW, BH};
        PageIdx_button = new int[]{UtilAPI.ComSecondUI_X + 15 + BW + gap, y1, BW, BH};
        BasePaint.getFontHeight();
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1330, "di_名将排行", null), UtilAPI.ComSecondUI_X + 5, titleY + 5, 0, 0x99FF33);
        ItemList.destroy(FamousGenralItemList);
        itemPos = new short[]{(short) (FamousGenralItemLablePos[0] + 15), (short) (FamousGenralItemLablePos[1] + 30), (short) (FamousGenralItemLablePos[2] - 30), (short) (FamousGenralItemLablePos[3] - 33)};
        ItemList.newItemList(FamousGenralItemList, itemPos);
        // Row height is three font lines with a minimum of 60. A 16-pixel font gives 48, which is
        // raised to 60.
        if ((comListPanel = BasePaint.getFontHeight() * 3) < 60) {
            comListPanel = 60;
        }
        ItemListIDx = 0;
        FamousGenralListIdx = 0;
    }

    /**
     * Rebuilds the item list with one row per loaded general and puts focus on the first row.
     */
    static void flushGenral() {
        short[] itemPos = new short[]{(short) (FamousGenralItemLablePos[0] + 15), (short) (FamousGenralItemLablePos[1] + 30), (short) (FamousGenralItemLablePos[2] - 30), (short) (FamousGenralItemLablePos[3] - 33)};
        if (famousGeneral_label_idx == 1) {//史诗
            // The epic tab shortens the list by one font line plus 10 to leave room for the
            // explanation bar drawn under it.
            itemPos[3] -= (BasePaint.getFontHeight() + 10);
        }
        ItemList.newItemList(FamousGenralItemList, itemPos);
        for (int i = 0; i < FamousGenralListLength; i++) {
            ItemList.addItem(FamousGenralItemList, comListPanel);
        }
        ItemList.setFocus(FamousGenralItemList, 0);
    }

    /**
     * Returns 0 for return, 1 for page up, 2 for page input, 3 for page down and 4 for an opened
     * row. It returns -1 when nothing is confirmed.
     */
    static int runFamousGenralList() {//名将
        LablePanel.run("famousGeneralLable", 2);
        byte flag = (byte) LablePanel.getSelectIdx("famousGeneralLable");
        int reTurn = -1;
        int genType = flag;
        // A tab switch always restarts at page 1 and empties the list until the reply fills the
        // staging slot.
        if (famousGeneral_label_idx != flag) {
            famousGeneral_label_idx = flag;
            destroyFamousList();
            clearFamousData_pre(famousGeneral_label_idx);
            ItemList.destroy(FamousGenralItemList);
            reqGeneralFamousList(famousGeneral_label_idx, 1);
        } else {
            // When a staged reply has arrived, it is moved into the live arrays and its slot is
            // cleared. GenralUpDown is reset so a new page number can be typed.
            if (famous_Names_pre[famousGeneral_label_idx] != null) {
                FamousGenralListLength = famous_Names_pre[genType].length;
                famous_PageInfos = famous_PageInfos_pre[genType];
                famous_Names = famous_Names_pre[genType];
                famous_Heads = famous_Heads_pre[genType];
                famous_Guanhuan = famous_Guanhuan_pre[genType];
                famous_Levels = famous_Levels_pre[genType];
                famous_Forces = famous_Forces_pre[genType];
                famous_Minds = famous_Minds_pre[genType];
                famous_Leaderships = famous_Leaderships_pre[genType];
                famous_ShowDetailNeedItems = famous_ShowDetailNeedItems_pre[genType];
                famous_ShowDetailNeedItemNums = famous_ShowDetailNeedItemNums_pre[genType];
                famous_ShowDetailNeedGolds = famous_ShowDetailNeedGolds_pre[genType];
                flushGenral();
                clearFamousData_pre(genType);
                GenralUpDown = false;
            }
        }
        int id = UtilAPI.runButtonSelect();
        if (id == 0) {
            if (BaseInput.isPointerAction(1, FamousGenralListReturn_button[0], FamousGenralListReturn_button[1], FamousGenralListReturn_button[2], FamousGenralListReturn_button[3]) || BaseInput.isSingleKeyPressed(262144)) {
                FamousGenralListIdx = 0;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, UpPage_button[0], UpPage_button[1], UpPage_button[2], UpPage_button[3])) {
                FamousGenralListIdx = 1;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, PageIdx_button[0], PageIdx_button[1], PageIdx_button[2], PageIdx_button[3])) {
                FamousGenralListIdx = 2;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else if (BaseInput.isPointerAction(1, DownPage_button[0], DownPage_button[1], DownPage_button[2], DownPage_button[3])) {
                FamousGenralListIdx = 3;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else {
                if (FamousGenralListIdx != 4) {
                    // Focus ring for keys: code 1 moves 0 to 3, 1 to the list (4) and otherwise
                    // decreases. Code 2 stays on 0, wraps 3 to 0 and otherwise increases.
                    if (BaseInput.isSingleKeyPressed(65536)) {
                        reTurn = 1;
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(1)) {
                        if (FamousGenralListIdx == 0)
                            FamousGenralListIdx = 3;
                        else if (FamousGenralListIdx == 1)
                            FamousGenralListIdx = 4;
                        else
                            FamousGenralListIdx--;
                        BaseInput.clearState();
                    } else if (BaseInput.isSingleKeyPressed(2)) {
                        if (FamousGenralListIdx == 0) {
                        } else if (FamousGenralListIdx == 3)
                            FamousGenralListIdx = 0;
                        else
                            FamousGenralListIdx++;
                        BaseInput.clearState();
                    }
                }
                ItemListIDx = ItemList.runItemList(FamousGenralItemList, 3);
                FamousGenral_Sel = ItemList.getSelectIdx(FamousGenralItemList);
                if (ItemList.getItemNum(FamousGenralItemList) != 0) {
                    // The list reports an activated row as index + 10000, which opens it at once.
                    if (ItemListIDx >= 10000) {
                        ItemListIDx -= 10000;
                        FamousGenralListIdx = 4;
                        reTurn = 1;
                    } else if (ItemListIDx == ItemList.getItemNum(FamousGenralItemList)) {
                        ItemListIDx = ItemList.getItemNum(FamousGenralItemList) - 1;
                        if (ItemListIDx == ItemList.getItemNum(FamousGenralItemList) - 1) {
                            FamousGenralListIdx = 1;
                        }
                    } else if (ItemListIDx == -1) {
                        ItemListIDx = 0;
                    } else if (ItemListIDx <= -100) {
                        ItemListIDx = -ItemListIDx - 100;
                        FamousGenralListIdx = 4;
                    }
                }
            }
        }
        String turnPageNum = BaseInput.getText("famousGeneralPage");
        // A typed page is used only if it is numeric, differs from the current page and lies
        // within 1..total. GenralUpDown blocks a second request until the reply arrives.
        if (!turnPageNum.equals("") && BaseUtil.isDigital(turnPageNum)) {
            if (famous_PageInfos != null) {
                if (!turnPageNum.equals(famous_PageInfos[1] + "")) {
                    if (!GenralUpDown) {
                        int toPage = BaseUtil.intValue(turnPageNum);
                        if (toPage >= 1 && toPage <= famous_PageInfos[0]) {
                            page = toPage;
                            GenralUpDown = true;
                            reqGeneralFamousList(flag, page);
                            BaseInput.clearText("famousGeneralPage");
                        }
                    }
                }
            }
        }
        if (GenralUP) {
            UtilAPI.showHourGlass();
        }
        // Page up and down return only after the list has loaded (GenralUP false), which stops
        // repeated requests while one is pending.
        if (id == 2 || reTurn != -1) {
            if (FamousGenralListIdx == 4)
                return 4;
            else if (FamousGenralListIdx == 3) {
                if (!GenralUP)
                    return 3;
            } else if (FamousGenralListIdx == 2) {
                return 2;
            } else if (FamousGenralListIdx == 1) {
                if (!GenralUP)
                    return 1;
            } else if (FamousGenralListIdx == 0)
                return 0;
        }
        return -1;
    }

    static void drawFamousGenralList() {
        // The list counts as loading whenever the live name array is null, which is the state
        // right after destroyFamousList.
        GenralUP = famous_Names == null;
        UIHandler.drawComSecondUI((short) 2890);
        LablePanel.draw("famousGeneralLable");
        UtilAPI.drawButton(PageIdx_button[0], PageIdx_button[1], 8, PageIdx_button[2], (GenralUP || famous_PageInfos == null) ? ("0/0") : (famous_PageInfos[1] + "/" + famous_PageInfos[0]), FamousGenralListIdx == 2);
        if (ItemList.getItemNum(FamousGenralItemList) <= 0) {
            String str;
            // An empty list shows the "requesting" text while loading and the "no album" text
            // otherwise.
            if (GenralUP || GenralUpDown) {
                str = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
            } else {
                str = SentenceExtraction.getSentenceByTitle(1326, "di_无画册", null);
            }
            int x = UtilAPI.ComSecondUI_X + 30;
            int y = UtilAPI.ComSecondUI_CONTENT_Y + 40;
            UtilAPI.drawStokeText(str, x, y, 0xCCCCCC, 0, 0);
        } else if (famous_Names != null && ItemList.getItemNum(FamousGenralItemList) > 0) {
            short[] infos = ItemList.getPosInfo(FamousGenralItemList);
            int x = infos[0], y = infos[1], w = infos[2], h = infos[3], off = infos[4], length = infos[5];
            int[] clip = BasePaint.getClip();
            ItemList.drawScroll(FamousGenralItemList, x + w, y, h);
            // Content that fits needs no scroll bar, so the row width grows by 12. Otherwise it
            // shrinks by 8 to clear the bar.
            if (length <= h) {
                w += 12;
            } else {
                w -= 8;
            }
            BasePaint.setClip(x, y, w, h);
            // Rows are treated as equal height: total length divided by the row count, minus 2 as
            // a gap.
            int itemOneH = infos[5] / ItemList.getItemNum(FamousGenralItemList) - 2;
            int len = ItemList.getItemNum(FamousGenralItemList);
            for (int i = 0; i < len && i < famous_Names.length; ++i) {
                int posY = ItemList.getItemPos(FamousGenralItemList, i) - off;
                // Rows wholly above or below the clip are skipped and not drawn.
                if (posY + itemOneH <= 0)
                    continue;
                if (posY >= h) {
                    continue;
                }
                UtilAPI.drawBox(5, x, y + posY, w, itemOneH);
                if (ItemListIDx == i && FamousGenralListIdx == 4)
                    UtilAPI.drawBox(3, x, y + posY, w, itemOneH);
                drawGenralDrawListContent(i, x + 10, y + posY, w, itemOneH);
            }
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
            if (famousGeneral_label_idx == 1) {//史诗
                short[] famousLableInfos = FamousGenralItemLablePos;
                String str = SentenceExtraction.getSentenceByTitle(2917, "di_史诗名将劝降说明", null);
                int w1 = famousLableInfos[2];
                int h1 = 7 + 7 + BasePaint.getFontHeight();
                int fontH = BasePaint.getFontHeight();
                int sx = famousLableInfos[0];
                // The epic explanation bar sits at the bottom of the label panel, one font line
                // tall with 7 of padding above and below.
                int sy = famousLableInfos[1] + famousLableInfos[3] - h1;
                UtilAPI.drawBox(5, sx, sy, w1, h1);
                BasePaint.setColor(0xFFFF00);
                BasePaint.drawString(str, sx + (w1 - BasePaint.getStringWidth(str)) / 2, sy + (h1 - fontH) / 2, 0);
            }
        }
        UIHandler.drawDownLine();
        UtilAPI.drawButton(FamousGenralListReturn_button[0], FamousGenralListReturn_button[1], 8, FamousGenralListReturn_button[2], 2547, FamousGenralListIdx == 0);
        UtilAPI.drawButton(UpPage_button[0], UpPage_button[1], 8, UpPage_button[2], 2612, FamousGenralListIdx == 1);
        UtilAPI.drawButton(DownPage_button[0], DownPage_button[1], 8, DownPage_button[2], 2617, FamousGenralListIdx == 3);
    }

}
