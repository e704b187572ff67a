package valneRen.game;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Equip;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;

public class ArenaManage {

    public static final String[] STRATEGY_STRINGS;

    static String[] itemName;
    static byte[] itemquality;
    static int[] itemsCoin;
    static short[] itemIconId;
    static byte[] itemsIsBuy;
    static String[] itemInfo;
    static byte[] itemsType;
    static short[] itemsId;
    static short buyVsTimeNeed;
    static long refresh_lefttime;
    static byte[] record_winorlose;
    static String[] record_anemyName;
    static long precheck_time;
    static int[] Toplist_Level;
    static long[] record_pretime;
    static long[] record_id;
    static short[] itemsGrid;
    static long[] Def_TeamID;
    static byte buyRefreshCDTime;
    public static short status;
    static short[] arenaAttackLV;
    static String[] arenaAttackName;
    static long record_prechecktime;
    static short shopRefreshTimes;
    static short[] Choose_Solid_Type[];
    static int[] arenaAttacktop;
    static int[] Toplist_record;
    static int ArenaCoin;
    static short curVStime;
    static short Att_TeamStype[];
    static int[][] Choose_Solid_Num;
    static int BH;
    static long[] Att_TeamID;
    static short Att_TeamSnum[];
    static short Def_TeamStype[];
    static short Def_TeamSnum[];
    static byte[] record_anemyLV;
    static String DailyBonusInfo;
    static long[] arenaAttackID;
    static short[][] arenaAtt_Stype;
    static byte[] record_isread;
    static int[] arenaAttackHeadIcon;
    static int TopList;
    static byte[] arenaAttCanAtt;
    public static long[] record_battleTime;
    static byte IsGainYesterday;
    static short shopitem_mainidx;
    static int shop_selidx;
    static String shopitem_desc;
    static short shopRefreshNeedCoin;
    static byte Att_TeamStrategy;
    static byte Def_TeamStrategy;
    static short[][] shopitem_posinfo;
    static int YesterdayRank;
    public static String[] record_title;
    static byte todayBuyVsTimes;
    static String[] Toplist_Name;
    static int[] record_changerange;
    static String[] Toplist_country;
    static short[][] arenaAtt_Snum;

    static void drawShopItem() {
        int top = UtilAPI.ComSecondUI_Y;
        int x = UtilAPI.ComSecondUI_X + 5;
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, top, 9, UtilAPI.ComSecondUI_W, 2560, false);
        int y = top + UtilAPI.getButtonHeight(9);
        UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, y, UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));
        y += 10;
        UtilAPI.drawBox(5, x, y - 5, UtilAPI.ComSecondUI_W - 10, ((UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9)) - BH) - 15);
        x += 10;
        int[] qualityColors = new int[]{14013395, 2342629, 2420745, 16776960};
        int qualityColor;
        int icon;
        String itemName;
        int textColor;
        // Type 1 is equipment, shown in its quality colour with the quality name appended. Type 0
        // is a plain item in the default text colour. Any other type draws icon 0 with empty text.
        if (itemsType[shop_selidx] == 1) {
            // itemquality indexes both qualityColors and Equip.QUALITYSTRS, so it must stay within
            // 0..3.
            qualityColor = qualityColors[itemquality[shop_selidx]];
            icon = Equip.getIconNotInDepot(itemsId[shop_selidx]);
            itemName = Equip.getNameNotInDepot(itemsId[shop_selidx]) + "(" + Equip.QUALITYSTRS[itemquality[shop_selidx]] + ")";
            textColor = qualityColor;
        } else if (itemsType[shop_selidx] == 0) {
            icon = Item.getIcon(itemsId[shop_selidx]);
            String itemName2 = Item.getName(itemsId[shop_selidx]);
            textColor = 13684944;
            itemName = itemName2;
        } else {
            itemName = "";
            icon = 0;
            textColor = 0;
        }
        BasePaint.setColor(13684944);
        // The icon and name are each centred vertically within a 60-pixel row. For example, a
        // 40-pixel icon is drawn 10 pixels below y.
        BaseRes.drawPng(icon, x, (60 - BaseRes.getResHeight(icon, 0)) / 2 + y, 0);
        BasePaint.setColor(textColor);
        BasePaint.drawString(itemName, (x + 10) + BaseRes.getResWidth(icon, 0), ((60 - BasePaint.getFontHeight()) / 2) + y, 0);
        BasePaint.setColor(13684944);
        y += 70;
        itemName = SentenceExtraction.getSentenceByTitle(2547, "di_现有竞技币", null);
        int resWidth = BaseRes.getResWidth(10714, 0);
        int coinHeight = BaseRes.getResHeight(10714, 0);
        int fontHeight = BasePaint.getFontHeight() + 6;
        // The value column is placed after the widest label, the "existing coins" text, plus the
        // coin icon and a 10-pixel gap. This lets both the price row and the balance row line up
        // at the same valueX.
        resWidth = (resWidth + 10) + BasePaint.getStringWidth(itemName);
        BasePaint.drawString(SentenceExtraction.getSentenceByTitle(868, "di_售价", null), x, y + 3, 0);
        int valueX = resWidth + x;
        // The coin icon sits directly left of the number, centred within a row 6 pixels taller
        // than the font.
        BaseRes.drawPng(10714, valueX - BaseRes.getResWidth(10714, 0), ((fontHeight - coinHeight) / 2) + y, 0);
        BasePaint.drawString(itemsCoin[shop_selidx] + "", valueX, y + 3, 0);
        y += fontHeight + 10;
        BasePaint.drawString(SentenceExtraction.getSentenceByTitle(2547, "di_现有竞技币", null), x, y + 3, 0);
        BaseRes.drawPng(10714, valueX - BaseRes.getResWidth(10714, 0), ((fontHeight - coinHeight) / 2) + y, 0);
        BasePaint.drawString(ArenaCoin + "", valueX, y + 3, 0);
        short[] posInfo = InfoPanel.getPosInfo("ArenaShopItemDetail");
        UtilAPI.drawBox(8, posInfo[0], posInfo[1], posInfo[2], posInfo[3]);
        BasePaint.setColor(3328089);
        BasePaint.drawStringRect(shopitem_desc, posInfo[0] + 5, posInfo[1] - posInfo[5], posInfo[0] + 5, posInfo[1], posInfo[2] - 10, posInfo[3]);
        // shopitem_mainidx selects the focus. 0 highlights the description box, and 1 and 2
        // highlight the two buttons.
        if (shopitem_mainidx == 0) {
            UtilAPI.drawBox(3, posInfo[0] - 3, posInfo[1] - 3, posInfo[2] + 6, posInfo[3] + 6);
        }
        UtilAPI.drawButton(shopitem_posinfo[0][0], shopitem_posinfo[0][1], 8, shopitem_posinfo[0][2], 2560, shopitem_mainidx == 1);
        UtilAPI.drawButton(shopitem_posinfo[1][0], shopitem_posinfo[1][1], 8, shopitem_posinfo[1][2], 2547, shopitem_mainidx == 2);
    }

    public static void ReqArenaMainMsg() {
        BaseIO.openDos("ArenaMainMsg");
        byte[] dos2DataArray = BaseIO.dos2DataArray("ArenaMainMsg");
        BaseIO.closeDos("ArenaMainMsg");
        // The request has an empty body, and the packet id alone identifies it.
        PacketBuffer.addSendPacket((short) 25184, dos2DataArray);
    }

    public static void ReadArenaTeam(String str) {
        byte readByte = BaseIO.readByte(str);
        Def_TeamID = new long[readByte];
        Def_TeamStype = new short[readByte];
        Def_TeamSnum = new short[readByte];
        // The defending team is read before the attacking team, each as repeated id, type and
        // count triples.
        for (int i = 0; i < readByte; i++) {
            Def_TeamID[i] = BaseIO.readLong(str);
            Def_TeamStype[i] = BaseIO.readShort(str);
            Def_TeamSnum[i] = BaseIO.readShort(str);
        }
        readByte = BaseIO.readByte(str);
        Att_TeamID = new long[readByte];
        Att_TeamStype = new short[readByte];
        Att_TeamSnum = new short[readByte];
        for (int i2 = 0; i2 < readByte; i2++) {
            Att_TeamID[i2] = BaseIO.readLong(str);
            Att_TeamStype[i2] = BaseIO.readShort(str);
            Att_TeamSnum[i2] = BaseIO.readShort(str);
        }
        Def_TeamStrategy = BaseIO.readByte(str);
        Att_TeamStrategy = BaseIO.readByte(str);
        // Strategy indexes from the server are clamped into STRATEGY_STRINGS so later lookups
        // cannot run past the array. Only the upper bound is checked, so a negative byte passes
        // through unchanged.
        if (Def_TeamStrategy >= STRATEGY_STRINGS.length) {
            Def_TeamStrategy = (byte) 0;
        }
        if (Att_TeamStrategy >= STRATEGY_STRINGS.length) {
            Att_TeamStrategy = (byte) 0;
        }
    }

    public static void ReadArena3Att(String str) {
        byte readByte = BaseIO.readByte(str);
        arenaAttackID = new long[readByte];
        arenaAttackLV = new short[readByte];
        arenaAttackHeadIcon = new int[readByte];
        arenaAttacktop = new int[readByte];
        arenaAttackName = new String[readByte];
        arenaAttCanAtt = new byte[readByte];
        arenaAtt_Stype = new short[readByte][];
        arenaAtt_Snum = new short[readByte][];
        for (int i = 0; i < readByte; i++) {
            arenaAttackID[i] = BaseIO.readLong(str);
            arenaAttackLV[i] = BaseIO.readShort(str);
            arenaAttackHeadIcon[i] = BaseIO.readInt(str);
            arenaAttacktop[i] = BaseIO.readInt(str);
            arenaAttackName[i] = BaseIO.readUTF(str);
            arenaAttCanAtt[i] = BaseIO.readByte(str);
            // Each opponent carries its own troop count, so the inner arrays can differ in length
            // per opponent.
            byte readByte2 = BaseIO.readByte(str);
            arenaAtt_Stype[i] = new short[readByte2];
            arenaAtt_Snum[i] = new short[readByte2];
            // This guard only skips the inner loop. The per-opponent arrays are still allocated
            // even when empty.
            if (readByte2 > 0) {
                for (int i2 = 0; i2 < readByte2; i2++) {
                    arenaAtt_Stype[i][i2] = BaseIO.readShort(str);
                    arenaAtt_Snum[i][i2] = BaseIO.readShort(str);
                }
            }
        }
    }

    public static void ReadArenaMainMsg(String str) {
        TopList = BaseIO.readInt(str);
        curVStime = BaseIO.readShort(str);
        buyVsTimeNeed = BaseIO.readShort(str);
        todayBuyVsTimes = BaseIO.readByte(str);
        buyRefreshCDTime = BaseIO.readByte(str);
        refresh_lefttime = BaseIO.readLong(str);
        // Local timestamp taken when refresh_lefttime arrives, so the remaining time can be
        // counted down against elapsed client time.
        precheck_time = PageMain.getCurTime();
        byte readByte2 = BaseIO.readByte(str);
        record_winorlose = new byte[readByte2];
        record_changerange = new int[readByte2];
        record_anemyName = new String[readByte2];
        record_anemyLV = new byte[readByte2];
        record_pretime = new long[readByte2];
        record_id = new long[readByte2];
        record_title = new String[readByte2];
        record_battleTime = new long[readByte2];
        record_isread = new byte[readByte2];
        // The loop counter is a byte, so this relies on the record count staying below 128. The
        // count comes from a signed byte, so a wire value above 127 already arrives negative, and
        // array allocation would fail before this point.
        for (readByte2 = (byte) 0; readByte2 < record_winorlose.length; readByte2 = (byte) (readByte2 + 1)) {
            record_winorlose[readByte2] = BaseIO.readByte(str);
            record_changerange[readByte2] = BaseIO.readInt(str);
            // The gain or loss is stored as a magnitude. The sign is dropped here, and
            // record_winorlose tells which way it went, e.g. -15 is kept as 15.
            if (record_changerange[readByte2] < 0) {
                int[] iArr = record_changerange;
                iArr[readByte2] = -iArr[readByte2];
            }
            record_anemyName[readByte2] = BaseIO.readUTF(str);
            record_anemyLV[readByte2] = BaseIO.readByte(str);
            record_pretime[readByte2] = BaseIO.readLong(str);
            record_id[readByte2] = BaseIO.readLong(str);
            record_title[readByte2] = BaseIO.readUTF(str);
            record_battleTime[readByte2] = BaseIO.readLong(str);
            record_isread[readByte2] = BaseIO.readByte(str);
        }
        // Taken after all records are parsed, marking when this record list was last refreshed.
        record_prechecktime = PageMain.getCurTime();
    }

    public static void RespArenaMainMsg(String str) {
        UtilAPI.setIsTip(false);
        byte readByte = BaseIO.readByte(str);
        // -1 and -2 both show the generic error tip. -3 carries one extra byte, the required
        // level, which fills the "等级" parameter of the message.
        if (readByte == (byte) -1) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null));
        } else if (readByte == (byte) -2) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null));
        } else if (readByte == (byte) -3) {
            String[][] params = new String[][]{{"等级", BaseIO.readByte(str) + ""}};
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2548, "re_提示开放竞技场等级", params));
        } else if (readByte == (byte) 0) {
            // The success payload is one stream read in a fixed order: teams, then the three
            // opponents, then main info, then the daily bonus fields. Changing this order
            // desynchronises every later read.
            ReadArenaTeam(str);
            ReadArena3Att(str);
            ReadArenaMainMsg(str);
            IsGainYesterday = BaseIO.readByte(str);
            YesterdayRank = BaseIO.readInt(str);
            DailyBonusInfo = BaseIO.readUTF(str);
            init();
            // The current page is remembered before switching to the arena page (84), so it can be
            // restored when the arena closes.
            PageMain.setTempStatus(PageMain.getStatus());
            PageMain.setStatus(84);
        }
    }

    public static void ReqArenaShopInfo(short s, byte b) {
        BaseIO.openDos("ArenaShopMsg");
        // s is written before b. RespArenaShopInfo reads the operation back as a short, which
        // matches s being 1 open, 2 refresh or 3 buy.
        BaseIO.writeShort("ArenaShopMsg", s);
        BaseIO.writeByte("ArenaShopMsg", b);
        byte[] dos2DataArray = BaseIO.dos2DataArray("ArenaShopMsg");
        BaseIO.closeDos("ArenaShopMsg");
        PacketBuffer.addSendPacket((short) 25188, dos2DataArray);
    }

    public static void RespArenaShopInfo(String str) {
        UtilAPI.setIsTip(false);
        byte readByte = BaseIO.readByte(str);
        // readShort is the operation this reply answers: 1 open, 2 refresh, 3 buy. readByte is
        // that operation's result code, 0 meaning success.
        short readShort = BaseIO.readShort(str);
        byte readByte2 = BaseIO.readByte(str);
        ArenaCoin = BaseIO.readInt(str);
        shopRefreshNeedCoin = BaseIO.readShort(str);
        shopRefreshTimes = BaseIO.readShort(str);
        itemsGrid = new short[readByte2];
        itemsId = new short[readByte2];
        itemsCoin = new int[readByte2];
        itemsIsBuy = new byte[readByte2];
        itemsType = new byte[readByte2];
        itemquality = new byte[readByte2];
        itemIconId = new short[readByte2];
        itemName = new String[readByte2];
        itemInfo = new String[readByte2];
        // Each shop entry is a fixed sequence of fields on the wire, and the count is a signed
        // byte, so a shop holds at most 127 entries.
        for (int i = 0; i < readByte2; i++) {
            itemsGrid[i] = BaseIO.readShort(str);
            itemsId[i] = BaseIO.readShort(str);
            itemsCoin[i] = BaseIO.readInt(str);
            itemsIsBuy[i] = BaseIO.readByte(str);
            itemsType[i] = BaseIO.readByte(str);
            itemquality[i] = BaseIO.readByte(str);
            itemIconId[i] = BaseIO.readShort(str);
            itemName[i] = BaseIO.readUTF(str);
            itemInfo[i] = BaseIO.readUTF(str);
        }
        // Shop state and the item list are rebuilt before any result tip is shown, so the list is
        // current even when the operation failed.
        status = (short) 2;
        initShop();
        String sentenceByTitle;
        if (readShort == (short) 3) {
            if (readByte == (byte) 0) {
                sentenceByTitle = SentenceExtraction.getSentenceByTitle(1703, "di_提示购买成功", null);
            } else if (readByte == (byte) -1) {
                sentenceByTitle = SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null);
            } else if (readByte == (byte) -2) {
                sentenceByTitle = SentenceExtraction.getSentenceByTitle(2545, "di_竞技币不足购买", null);
            } else if (readByte == (byte) -3) {
                sentenceByTitle = SentenceExtraction.getSentenceByTitle(2549, "di_提示商品没有成功添加", null);
            } else if (readByte != (byte) -4) {
                if (readByte == (byte) -5) {
                    sentenceByTitle = SentenceExtraction.getSentenceByTitle(2550, "di_物品已购买过", null);
                } else if (readByte == (byte) -6) {
                    sentenceByTitle = SentenceExtraction.getSentenceByTitle(2551, "di_没有相应物品", null);
                } else if (readByte == (byte) -7) {
                    sentenceByTitle = SentenceExtraction.getSentenceByTitle(2552, "di_宝库空间不足", null);
                } else {
                    sentenceByTitle = "";
                }
            } else {
                sentenceByTitle = "";
            }
        } else {
            if (readShort == (short) 2) {
                if (readByte == (byte) 0) {
                    sentenceByTitle = SentenceExtraction.getSentenceByTitle(2553, "di_刷新成功", null);
                } else if (readByte == (byte) -1) {
                    sentenceByTitle = SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null);
                } else if (readByte == (byte) -2) {
                    sentenceByTitle = SentenceExtraction.getSentenceByTitle(2545, "di_竞技币不足购买", null);
                } else {
                    sentenceByTitle = "";
                }
            } else if (readShort == (short) 1 && readByte == (byte) -1) {
                sentenceByTitle = SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null);
            } else {
                sentenceByTitle = "";
            }
        }
        // An empty message means nothing to announce. The tip flag is set only when a message is
        // actually shown.
        if (!sentenceByTitle.equals("")) {
            UtilAPI.initComBigTip(sentenceByTitle, 1);
            UtilAPI.setIsTip(true);
        }
    }

    public static void ReqArenaToplistInfo() {
        BaseIO.openDos("ArenaTopListMsg");
        byte[] dos2DataArray = BaseIO.dos2DataArray("ArenaTopListMsg");
        BaseIO.closeDos("ArenaTopListMsg");
        PacketBuffer.addSendPacket((short) 25186, dos2DataArray);
        // A connecting tip is shown while waiting for the reply. RespArenaToplistInfo clears it
        // with setIsTip(false).
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(55, "di_联网获取信息", null));
    }

    public static void RespArenaToplistInfo(String str) {
        UtilAPI.setIsTip(false);
        // The toplist count is a short, unlike the byte counts used elsewhere, and allows up to
        // 32767 entries.
        short readShort = BaseIO.readShort(str);
        Toplist_record = new int[readShort];
        Toplist_Name = new String[readShort];
        Toplist_country = new String[readShort];
        Toplist_Level = new int[readShort];
        for (int i = 0; i < readShort; i++) {
            Toplist_record[i] = BaseIO.readInt(str);
            Toplist_Name[i] = BaseIO.readUTF(str);
            Toplist_country[i] = BaseIO.readUTF(str);
            Toplist_Level[i] = BaseIO.readInt(str);
        }
        // Status 6 is the toplist view. It is set before initToplist so initialisation sees the
        // new view.
        status = (short) 6;
        initToplist();
    }

    public static void ReqArenaSolidInfo(byte b) {
        BaseIO.openDos("ArenaSolidInfo");
        BaseIO.writeByte("ArenaSolidInfo", b);
        byte[] dos2DataArray = BaseIO.dos2DataArray("ArenaSolidInfo");
        BaseIO.closeDos("ArenaSolidInfo");
        PacketBuffer.addSendPacket((short) 25192, dos2DataArray);
        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2554, "di_联网获取配兵信息", null));
    }

    public static void RespArenaSolidInfo(String str) {
        int i = 0;
        UtilAPI.setIsTip(false);
        byte readByte = BaseIO.readByte(str);
        // Both side arrays are created together on the first response and reused later. A reply
        // that fills only one side leaves the other side's previous list in place.
        if (Choose_Solid_Type == null) {
            Choose_Solid_Type = new short[2][];
            Choose_Solid_Num = new int[2][];
        }
        // Codes 0 and 1 refill just that side, used directly as the index. Code 2 carries both
        // sides in order, side 0 first, then side 1. Any other code reads nothing more, and the
        // existing lists are still re-sorted below.
        if (readByte == (byte) 0 || readByte == (byte) 1) {
            int i2 = readByte;
            short readShort = BaseIO.readShort(str);
            Choose_Solid_Type[i2] = new short[readShort];
            Choose_Solid_Num[i2] = new int[readShort];
            while (i < readShort) {
                Choose_Solid_Type[i2][i] = BaseIO.readShort(str);
                Choose_Solid_Num[i2][i] = BaseIO.readInt(str);
                i++;
            }
        } else if (readByte == (byte) 2) {
            short readShort = BaseIO.readShort(str);
            Choose_Solid_Type[0] = new short[readShort];
            Choose_Solid_Num[0] = new int[readShort];
            for (int i3 = 0; i3 < readShort; i3++) {
                Choose_Solid_Type[0][i3] = BaseIO.readShort(str);
                Choose_Solid_Num[0][i3] = BaseIO.readInt(str);
            }
            readShort = BaseIO.readShort(str);
            Choose_Solid_Type[1] = new short[readShort];
            Choose_Solid_Num[1] = new int[readShort];
            // i is still 0 here because the code 2 branch uses i3 for side 0, so the shared
            // counter starts clean for side 1.
            while (i < readShort) {
                Choose_Solid_Type[1][i] = BaseIO.readShort(str);
                Choose_Solid_Num[1][i] = BaseIO.readInt(str);
                i++;
            }
        }
        // Sort each soldier type list in descending order
        if (Choose_Solid_Type != null) {
            for (int i4 = 0; i4 < Choose_Solid_Type.length; i4++) {
                if (Choose_Solid_Type[i4] != null) {
                    int length = Choose_Solid_Type[i4].length;
                    // Reads element 0 before the loop, so each non-null list reached here is
                    // expected to hold at least one entry.
                    short s = Choose_Solid_Type[i4][0];
                    int i5 = 0;
                    while (i5 < length) {
                        short s2 = Choose_Solid_Type[i4][i5];
                        short s3 = s2;
                        int i6 = i5;
                        // Selection pass: scans from the end down to i5 for the largest remaining
                        // type. With a strict less-than, the first of equal maxima found from the
                        // end wins, e.g. [3, 7, 5, 7] puts the 7 at index 3 first.
                        for (int i7 = length - 1; i7 > i5; i7--) {
                            if (s3 < Choose_Solid_Type[i4][i7]) {
                                s3 = Choose_Solid_Type[i4][i7];
                                i6 = i7;
                            }
                        }
                        // Only the type list is reordered here. Choose_Solid_Num keeps its
                        // received order, so its index no longer lines up with the swapped types.
                        Choose_Solid_Type[i4][i5] = Choose_Solid_Type[i4][i6];
                        Choose_Solid_Type[i4][i6] = s2;
                        i5++;
                    }
                }
            }
        }
    }

    public static void ReqArenaDailyBonus() {
        BaseIO.openDos("ArenaDailBonusMsg");
        byte[] dos2DataArray = BaseIO.dos2DataArray("ArenaDailBonusMsg");
        BaseIO.closeDos("ArenaDailBonusMsg");
        PacketBuffer.addSendPacket((short) 25190, dos2DataArray);
    }
}
