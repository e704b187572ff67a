package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Army;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.ItemList;

public class FiefManager {
    public static int curPage;
    public static int pageMax;
    static int comListPanel;
    static boolean isReq;
    static int ItemType;
    static int ItemValueType;
    static long[] Fief_IDs;
    static long[] General_IDs;
    static long[] longID;
    static long cityId;
    static int[] button_ItemlistReturn;
    static int[] button_ItemlistUP;
    static int[] button_ItemlistDown;
    static int[] button_ItemlistPage;
    static int[] button_ItemlistGarrison;
    static int ItemList_MainIDx;
    static int ItemListIDx;
    static boolean isPage;
    public static int[] garrisonAmounts;
    public static byte[] garrisonLevels;
    public static byte[] garrisonSoldierTypes;
    public static int[] garrisonHead;
    public static String[] garrisonNames;
    public static long[] garrisonGenerals;
    public static byte[] garrison_IsEmploy;
    public static String[] garrison_NameOri;
    public static String[] garrisonRoleNames;
    public static short[] garrisonGuanhuan;

    static final int FontH = BasePaint.getFontHeight();
    static int GAP_X = SCREEN_W * 5 / 240;

    /**
     * Draws the shared second-level list panel; ItemType picks the title and which row painter is
     * used (0 fief, 1 general, 2 city, 3 garrison), and ItemValueType picks the data source within
     * a type.
     */
    static void drawComListChoose() {
        if (ItemType == 0) {
            if (ItemValueType == 5) {
                UIHandler.drawComSecondUI((short) 2849);
            } else {
                UIHandler.drawComSecondUI((short) 2753);
            }
        } else if (ItemType == 1) {
            UIHandler.drawComSecondUI((short) 2744);
        } else if (ItemType == 2) {
            UIHandler.drawComSecondUI((short) 2863);
        } else if (ItemType == 3) {
            UIHandler.drawComSecondUI((short) 2916);
        }
        ItemList.drawScroll("itemlist", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5, ItemList.getPosInfo("itemlist")[3]);
        UtilAPI.drawButton(button_ItemlistReturn[0], button_ItemlistReturn[1], 8, button_ItemlistReturn[2], 2547, ItemList_MainIDx == 4);
        if (isPage) {
            UtilAPI.drawButton(button_ItemlistUP[0], button_ItemlistUP[1], 8, button_ItemlistUP[2], 2612, ItemList_MainIDx == 1);
            UtilAPI.drawButton(button_ItemlistDown[0], button_ItemlistDown[1], 8, button_ItemlistDown[2], 2617, ItemList_MainIDx == 2);
            UtilAPI.drawButton(button_ItemlistPage[0], button_ItemlistPage[1], 8, button_ItemlistPage[2], (FiefManager.curPage) + "/" + (FiefManager.pageMax), ItemList_MainIDx == 3);
        }
        // The garrison button shares focus index 1 with the page-up button, so both light up
        // together if paging is also on for this list.
        if (ItemType == 1 && ItemValueType == 3) {
            UtilAPI.drawButton(button_ItemlistGarrison[0], button_ItemlistGarrison[1], 8, button_ItemlistGarrison[2], 2546, ItemList_MainIDx == 1);
        }
        int itemX = UtilAPI.ComSecondUI_X + 10;
        int itemY = UtilAPI.ComSecondUI_CONTENT_Y + 10 - ItemList.getPosInfo("itemlist")[4];
        int itemW = ItemList.getPosInfo("itemlist")[2] - 10;
        int itemH = comListPanel;
        // The list is drawn only when it has rows and no request is pending; otherwise a single
        // box with either the "requesting" or "list empty" message is drawn and the method returns
        // before the clip is changed.
        if (ItemList.getItemNum("itemlist") != 0 && !FiefManager.isReq) {
            UIHandler.drawDownLine();
        } else {
            UtilAPI.drawBox(5, itemX - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, itemW + 10, ItemList.getPosInfo("itemlist")[3]);
            UtilAPI.drawStokeText(FiefManager.isReq ? valneRen.data.SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null) : valneRen.data.SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null), itemX, UtilAPI.ComSecondUI_CONTENT_Y + 10, 13421772, 0, 0);
            return;
        }
        // The current clip is saved here and restored after the loop, so rows scrolled past the
        // panel edge are cut off without leaving the clip narrowed for later drawing.
        int[] srcClip = BasePaint.getClip();
        BasePaint.setClip(itemX - 5, UtilAPI.ComSecondUI_CONTENT_Y + 5 - 3, itemW, ItemList.getPosInfo("itemlist")[3]);
        for (int i = 0; i < ItemList.getItemNum("itemlist"); i++) {
            int itemPos = ItemList.getItemPos("itemlist", i);
            // Rows lying wholly outside the visible window are skipped: a row is off-screen when
            // its top, shifted by the scroll offset (getPosInfo[4]), is at or below the visible
            // height (getPosInfo[3]), or when its bottom is at or above zero.
            if (itemPos - ItemList.getPosInfo("itemlist")[4] >= ItemList.getPosInfo("itemlist")[3] || itemPos - ItemList.getPosInfo("itemlist")[4] + itemH <= 0) {
                // nothing to do
            } else {
                // Row boxes start 5 pixels above the scrolled row position; the highlight box
                // below is drawn 3 pixels higher again and 4 wider and 6 taller so it frames the
                // row box.
                int screenY = itemY - 5 + itemPos;
                UtilAPI.drawBox(5, itemX - 5, screenY, itemW, itemH);
                // The highlight shows only while focus is on the list itself (ItemList_MainIDx 0);
                // other values of ItemList_MainIDx mark the buttons drawn above.
                if (FiefManager.ItemListIDx == i && FiefManager.ItemList_MainIDx == 0) {
                    UtilAPI.drawBox(3, itemX - 7, itemY - 8 + itemPos, itemW + 4, itemH + 6);
                }
                if (ItemType == 0) {
                    drawFiefPane(i, itemX, screenY, itemW, itemH);
                } else if (ItemType == 1) {
                    drawGeneralPane(i, itemX, screenY, itemW, itemH);
                } else if (ItemType == 2) {
                    drawCityPane(i, itemX, screenY, itemW, itemH);
                } else if (ItemType == 3) {
                    drawGarrisonPane(i, itemX, screenY, itemW, itemH);
                }
            }
        }
        BasePaint.setClip(srcClip[0], srcClip[1], srcClip[2], srcClip[3]);
    }

    /**
     * Paints one fief row; idx indexes a different source array for each ItemValueType (1 city
     * fiefs, 3 a player's fiefs, 4 enemy fiefs, otherwise Fief_IDs looked up through Fief).
     */
    private static void drawFiefPane(int idx, int itemX, int itemY, int itemW, int itemH) {
        short iconID;
        int spaceH = FontH;
        int iconW = BaseRes.getResWidth(64, 0);
        int iconH = BaseRes.getResHeight(64, 0);
        if (FiefManager.ItemValueType == 1) {
            byte buildIcon = Fief.getBuildIcon(0, CityManager.CityFief_fieflevel[idx]);
            iconID = UtilAPI.getAsynchronousIcon(buildIcon, 0);
            // The three lines are spread evenly: the free height (itemH minus three font heights)
            // is split into four gaps. For example, itemH 60 and FontH 12 leave 24, giving gaps of
            // 6 and text tops at 6, 24 and 42.
            UtilAPI.drawString(CityManager.CityFief_fiefname[idx] + "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", CityManager.CityFief_fieflevel[idx] + ""}}) + ")", itemX + iconW + GAP_X, itemY + (itemH - spaceH * 3) / 4, 0, 16383799);
            UtilAPI.drawString(CityManager.CityFief_king[idx], itemX + iconW + GAP_X, itemY + (itemH - spaceH * 3) * 2 / 4 + spaceH, 0, 16383799);
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2171, "di_所在城", null) + "：" + CityManager.CityFief_cityname + "(" + CityManager.CityFief_cityx + "," + CityManager.CityFief_cityy + ")", itemX + iconW + GAP_X, itemY + (itemH - spaceH * 3) * 3 / 4 + spaceH * 2, 0, 3381657);
        } else if (FiefManager.ItemValueType == 3) {
            byte buildIcon = Fief.getBuildIcon(0, FriendManage.PlayerFief_level[idx]);
            iconID = UtilAPI.getAsynchronousIcon(buildIcon, 0);
            UtilAPI.drawString(FriendManage.PlayerFief_name[idx] + "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", FriendManage.PlayerFief_level[idx] + ""}}) + ")", itemX + iconW + GAP_X, itemY, 0, 16383799);
            String kingStatus = SentenceExtraction.getSentenceByTitle(243, "di_正常", null);
            // Status 1 and 2 replace the default "normal" text; any other value keeps it.
            if (FriendManage.curKingStatus == 1) {
                kingStatus = SentenceExtraction.getSentenceByTitle(244, "di_免战", null);
            } else if (FriendManage.curKingStatus == 2) {
                kingStatus = SentenceExtraction.getSentenceByTitle(245, "di_新手保护", null);
            }
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1978, "di_标题状态", null) + ":" + kingStatus, itemX + iconW + GAP_X, itemY + itemH / 3, 0, 15204202);
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2171, "di_所在城", null) + "：" + FriendManage.PlayerFief_city[idx] + "(" + FriendManage.PlayerFief_x[idx] + "," + FriendManage.PlayerFief_y[idx] + ")", itemX + iconW + GAP_X, itemY + itemH * 2 / 3, 0, 3381657);
        } else if (ItemValueType == 4) {
            byte buildIcon = Fief.getBuildIcon(0, Expedition.enemyFief_level[idx]);
            iconID = UtilAPI.getAsynchronousIcon(buildIcon, 0);
            // Only this branch widens the text offset by 10 pixels instead of adding GAP_X.
            iconW += 10;
            String str = Expedition.enemyFief_name[idx];
            UtilAPI.drawString(str, itemX + iconW, itemY, 0, 8321219);
            UtilAPI.drawString(Expedition.enemyFief_ownname[idx] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", Expedition.enemyFief_ownlevel[idx] + ""}}) + ")", itemX + iconW, itemY + 16, 0, 16383799);
            String kingStatus = SentenceExtraction.getSentenceByTitle(243, "di_正常", null);
            if (Expedition.enemyFief_status[idx] == 1) {
                kingStatus = SentenceExtraction.getSentenceByTitle(244, "di_免战", null);
            } else if (Expedition.enemyFief_status[idx] == 2) {
                kingStatus = SentenceExtraction.getSentenceByTitle(245, "di_新手保护", null);
            }
            UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1978, "di_标题状态", null) + ":" + kingStatus, itemX + iconW, itemY + 32, 0, 15204202);
        } else {
            int fiefIdx = Fief.getIdx(Fief_IDs[idx]);
            long fiefCtId = Fief.getCityId(fiefIdx);
            int fiefCtIdx = valneRen.data.City.getIdx(fiefCtId);
            byte buildIcon = Fief.getBuildIcon(0, Fief.getLevel(fiefIdx));
            iconID = UtilAPI.getAsynchronousIcon(buildIcon, 0);
            // Shifting itemX here also moves the icon drawn at the end of the method, because both
            // use the same variable.
            itemX += 5;
            UtilAPI.drawString(Fief.getName(fiefIdx) + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", Fief.getLevel(fiefIdx) + ""}}) + ")", itemX + iconW, itemY + 3, 0, 13421772);
            // The city line is drawn only when the fief's city is found locally (index of 0 or
            // more); only the first character of the city type name is shown.
            if (fiefCtIdx >= 0) {
                String cityType = valneRen.data.City.getTypeName(valneRen.data.City.getType(fiefCtId)).substring(0, 1);
                UtilAPI.drawString(valneRen.data.City.getNames(fiefCtId) + "(" + cityType + " " + valneRen.data.City.getCoordinateXs(fiefCtId) + "," + valneRen.data.City.getCoordinateYs(fiefCtId) + ")", itemX + iconW, itemY + itemH / 2, 0, 3328089);
            }
        }
        // The icon is vertically centred using the height of resource 64, not the height of the
        // loaded icon.
        BaseRes.drawPng(iconID, itemX, itemY + (itemH - iconH) / 2, 0, false);
    }

    /**
     * Paints one general row: head icon with an optional halo effect, then name with level or
     * status, then soldiers and health lines 20 pixels apart.
     */
    private static void drawGeneralPane(int idx, int itemX, int itemY, int itemW, int itemH) {
        int isSeled;
        int generalIdx = General.getIdx(0, FiefManager.General_IDs[idx]);
        int iconID = UtilAPI.getAsynchronousIcon(General.getHead(0, generalIdx), 0);
        int iconW = BaseRes.getResWidth(iconID, 0);
        int iconH = BaseRes.getResHeight(iconID, 0);

        BaseRes.drawPng(iconID, itemX + 5, itemY + (itemH - iconH) / 2, 0);
        short guanhuan = General.getGuanhuan(0, generalIdx);
        if (guanhuan > 0) {
            int effectId = UIHandler.GetGuanHuanUIEffects(guanhuan);
            if (effectId > 0) {
                // The sprite name comes from General.getName with the list index idx, while other
                // calls here use generalIdx; the name has to stay stable so each frame reuses the
                // same sprite.
                String spiteName = General.getName(0, idx) + "_guanhuan";
                int x = itemX + 5 + iconW / 2;
                int y = itemY + (itemH - iconH) / 2 + iconH / 2;
                BaseRes.newSprite(spiteName, effectId, 0, 0);
                // The sprite is restarted with an endless loop (-1) only when isPlaying reports 1.
                if (1 == BaseRes.isPlaying(spiteName))
                    BaseRes.playSprite(spiteName, 0, -1);
                BaseRes.setSpriteX(spiteName, x);
                BaseRes.setSpriteY(spiteName, y);
                BaseRes.runSprite(spiteName);
                BaseRes.drawSprite(spiteName, 0);
            }
        }
        // In ItemValueType 3, a longID entry of zero or more adds marker image 1640 over the
        // head's corner.
        if (FiefManager.ItemValueType == 3 && FiefManager.longID[idx] >= 0) {
            BaseRes.drawPng(1640, itemX + 5, itemY + 5, 0);
        }
        int txtX = itemX + iconW + 10;
        isSeled = FiefManager.ItemListIDx == idx ? 1 : 0;
        isSeled = FiefManager.ItemList_MainIDx == 0 ? isSeled : 0;
        BasePaint.setColor(isSeled != 0 ? 5242587 : UIHandler.SysFontColor[2]);

        BasePaint.drawString(General.getName(0, idx), txtX, itemY, 0);
        BasePaint.setColor(isSeled != 0 ? 16383799 : UIHandler.SysFontColor[2]);
        // Status 0 shows level and profession, status 9 shows a fixed dismissed label, and any
        // other status indexes GeneralManage.GeneralState, so that array must cover every other
        // status value.
        if (General.getStatus(0, generalIdx) == 0) {
            BasePaint.drawString("(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", General.getLevel(0, idx) + ""}}) + General.getProf(0, generalIdx) + ")", txtX + BasePaint.getStringWidth(General.getName(0, idx)) + GAP_X, itemY, 0);
        } else if (General.getStatus(0, generalIdx) == 9) {
            BasePaint.drawString("(解雇)", txtX + BasePaint.getStringWidth(General.getName(0, idx)) + GAP_X, itemY, 0);
        } else {
            BasePaint.drawString("(" + GeneralManage.GeneralState[General.getStatus(0, generalIdx)] + ")", txtX + BasePaint.getStringWidth(General.getName(0, idx)) + GAP_X, itemY, 0);
        }
        isSeled = FiefManager.ItemListIDx == idx ? 1 : 0;
        isSeled = FiefManager.ItemList_MainIDx == 0 ? isSeled : 0;
        //兵种
        itemY += 20;
        BasePaint.setColor(isSeled != 0 ? 5242587 : UIHandler.SysFontColor[2]);
        BaseRes.drawPng(2004, txtX, itemY + 4, 0);
        long soldierNum = Army.getSoldierNum(General.getArmys(0, generalIdx));
        int stype = Army.getSoldierTypeByGeneralId(General_IDs[idx]);
        String fightStr;
        // A negative soldier count or a negative soldier type both show the "no troops assigned"
        // text instead of count/max.
        if (soldierNum < 0 || stype < 0) {
            fightStr = valneRen.data.SentenceExtraction.getSentenceByTitle(30, "di_未配兵", null);
            BasePaint.drawString(fightStr, txtX + BaseRes.getResWidth(2013, 0) + 5, itemY, 0);
        } else {
            fightStr = Army.getSoldierNum(General.getArmys(0, generalIdx)) + "/" +
                    General.getArmyMax(0, generalIdx) + "(" + Soldier.getName(stype) + ")";
            BasePaint.drawString(fightStr, txtX + BaseRes.getResWidth(2013, 0) + 5, itemY, 0);
        }
        //兵力
        itemY += 20;
        BaseRes.drawPng(2007, txtX, itemY + 3, 0);
        BasePaint.drawString(General.getHealth(0, generalIdx) + "/" + General.getHealthMax(0, generalIdx), txtX + BaseRes.getResWidth(2013, 0) + GAP_X, itemY, 0);
    }

    /**
     * Paints one garrison row from the parallel garrison arrays, which must all hold at least
     * idx+1 entries.
     */
    private static void drawGarrisonPane(int idx, int itemX, int itemY, int itemW, int itemH) {
        int isSelected = FiefManager.ItemListIDx == idx ? 1 : 0;
        isSelected = FiefManager.ItemList_MainIDx == 0 ? isSelected : 0;
        short iconId = UtilAPI.getAsynchronousIcon(garrisonHead[idx], 0);
        itemX += 5;
        itemY += 5;
        BaseRes.drawPng(iconId, itemX, itemY, 0);
        int iconW = BaseRes.getResWidth(iconId, 0);
        int iconH = BaseRes.getResHeight(iconId, 0);
        short guanhuanLev = garrisonGuanhuan[idx];
        if (guanhuanLev > 0) {
            int effectId = UIHandler.GetGuanHuanUIEffects(guanhuanLev);
            if (effectId > 0) {
                int x = itemX + iconW / 2;
                int y = itemY + iconH / 2;
                // The general id is appended to the sprite name so that each garrison row keeps
                // its own halo animation.
                String spiteName = "fiefGarrison_guanhuan" + garrisonGenerals[idx];
                BaseRes.newSprite(spiteName, effectId, 0, 0);
                if (1 == BaseRes.isPlaying(spiteName))
                    BaseRes.playSprite(spiteName, 0, -1);
                BaseRes.setSpriteX(spiteName, x);
                BaseRes.setSpriteY(spiteName, y);
                BaseRes.runSprite(spiteName);
                BaseRes.drawSprite(spiteName, 0);
            }
        }
        String txt = garrisonNames[idx];
        UtilAPI.drawString(txt, itemX + iconW + GAP_X, itemY - 5, 0, isSelected != 0 ? 8321219 : UIHandler.SysFontColor[2]);
        short fifLevel = garrisonLevels[idx];
        txt = "(" + SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级", fifLevel + ""}}) + ")";
        UtilAPI.drawString(txt, itemX + iconW + GAP_X * 2 + BasePaint.getStringWidth(garrisonNames[idx]), itemY - 5, 0, isSelected != 0 ? 16383799 : UIHandler.SysFontColor[2]);

        txt = SentenceExtraction.getSentenceByTitle(31, "di_带兵", null) + Soldier.getName(garrisonSoldierTypes[idx]) + garrisonAmounts[idx];
        UtilAPI.drawString(txt, itemX + iconW + GAP_X, itemY + 20 - 5, 0, isSelected != 0 ? 0x5FD6D6 : UIHandler.SysFontColor[2]);
        // Hired troops (garrison_IsEmploy 1) show the original owner's name with the mercenary
        // suffix; every other value shows the lord label and role name.
        txt = garrison_IsEmploy[idx] == 1 ? garrison_NameOri[idx] + SentenceExtraction.getSentenceByTitle(2588, "di_的佣兵部队", null) : (SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", null) + "：" + garrisonRoleNames[idx]);
        UtilAPI.drawString(txt, itemX + GAP_X + iconW, itemY + 40 - 5, 0, isSelected != 0 ? 16383799 : UIHandler.SysFontColor[2]);
    }
}
