package valneRen.game;
import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Depot;
import valneRen.data.FB;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;

public class GameCopyer {
    
    static byte STATUS;
    static boolean CopyerGonglueReq;
    
    public static boolean isFBCarton = false;
    static long usetime;
    static byte starLevel;
    static String effect;
    static short chapterUniteId;
    static short sectionId;
    static int selfPaid;
    static int enemyPaid;
    
    static boolean IsFirestClear;
    static String firstAword;
    static byte isOpenAword;
    static byte[] gotBoxIdx = null;
    static String[] boxContent;
    static byte canAidTimes;
    static int teamid;
    static byte status_FightCaton;
    
    public static String[] records_cname;
    public static String[] records_ccountry;
    public static long[] records_cid;
    public static long[] records_time;
    public static long[] records_mailid;
    static boolean isReqFBFight = false;
    
    // Packs the ids into one army id: fbID in the low bits, sceneIdx at bit 16, bossIdx at bit 24, mid at bit 32
    public static long getFBArmyID(short fbID, int sceneIdx, int bossIdx, long mid) {
        // The shifts on sceneIdx and bossIdx are done in int before widening, so values above 0xFF
        // or 0xFFFF overlap higher fields; mid must fit 32 bits.
        return ((long) fbID) | sceneIdx << 16 | bossIdx << 24 | mid << 32;
    }
    
    public static void respFBRecords(String p) {
        int i;
        // A negative count means no records; -1 also clears the pending strategy request flag.
        short occurnum = BaseIO.readShort(p);
        if (occurnum >= 0) {
            // The count is a signed byte, so at most 127 records are read.
            byte num = BaseIO.readByte(p);
            records_cid = new long[num];
            records_cname = new String[num];
            records_ccountry = new String[num];
            records_time = new long[num];
            records_mailid = new long[num];
            
            for (i = 0; i < num; i++) {
                records_cid[i] = BaseIO.readLong(p);
                records_cname[i] = BaseIO.readUTF(p);
                records_ccountry[i] = BaseIO.readUTF(p);
                records_time[i] = BaseIO.readLong(p);
                records_mailid[i] = BaseIO.readLong(p);
            }
        } else if (occurnum == -1) {
            CopyerGonglueReq = false;
        }
    }
    
    static void setisReqFBFight(boolean b) {
        isReqFBFight = b;
    }
    
    static boolean getisReqFBFight() {
        return isReqFBFight;
    }
    
    public static byte chapter_status = 0;
    public static byte chapter_tempstatus = 0;
    static long fightID;
    
    public static void reqFBFightInfo() {
        PacketBuffer.addSendPacket((short) 6461, new byte[0]);
    }
    
    /**
     * Chapter status 1 or 2 carries the fight data; any other status ends the fight.
     */
    public static void respFBFightInfo(String p) {
        UtilAPI.setIsTip(false);
        chapter_status = BaseIO.readByte(p);
        // Only statuses 1 and 2 carry fight id, aid times, section and team; other statuses leave
        // the previous values.
        if (chapter_status == 1 || chapter_status == 2) {
            fightID = BaseIO.readLong(p);
            canAidTimes = BaseIO.readByte(p);
            sectionId = BaseIO.readShort(p);
            teamid = BaseIO.readInt(p);
            Fight.setCanAidTime(canAidTimes);
            runFBStatus();
            
            if (PageMain.getStatus() == 69
                    || GameCopyer.getisReqFBFight()) {
                // A temp status of -1 skips the carton check and enters the fight directly,
                // returning to status 69 afterwards.
                if (chapter_tempstatus != -1) {
                    GameManager.loadFBCartonRms();
                    int ok = 0;
                    int f;
                    // If no section matches, ok stays 0 and f equals sectionNum, so the
                    // sectionId[f] test below is never reached.
                    for (f = 0; f < GameManager.sectionNum; f++) {
                        if (GameManager.sectionId[f][0] == sectionId) {
                            ok = 1;
                            break;
                        }
                    }
                    
                    // Play the section carton first unless it was already shown or the build skips it
                    if ((Properties.getMacrosType().equals("003")
                            || ((ok != 0) && (GameManager.sectionId[f][2] == 1))
                            || Properties.getChannelId().equals("YueNan")
                            || Properties.getChannelId().equals("FanTi"))) {
                        ArmyActionManage.enterFight(fightID, 2);
                        setFBFight(true);
                    } else {
                        // Shows the section carton before the fight; closeFBCartonRms marks it so
                        // the next request enters the fight directly.
                        PageMain.setStatus(69);
                        STATUS = 5;
                        status_FightCaton = 0;
                        MainMenu.setStartCartonPress(true);
                        Carton.init(FB.getSecondCarton(sectionId));
                        isFBCarton = true;
                        Carton.setCartonReturn(-1);
                        GameManager.closeFBCartonRms(sectionId, GameManager.sectionId,
                                2, GameManager.sectionNum);
                    }
                } else {
                    PageMain.setTempStatus(69);
                    ArmyActionManage.enterFight(fightID, 2);
                    setFBFight(true);
                }
            }
        } else {
            if (PageMain.getStatus() == 69
                    || GameCopyer.getisReqFBFight()) {
                UtilAPI
                        .initComTip(SentenceExtraction.getSentenceByTitle(
                                1187, "di_\u63d0\u793a\u526f\u6218\u7ed3\u675f", (String[][]) null));
            }
        }
        // Cleared on every response, whatever the status, so a later unrequested response does not
        // start a fight.
        setisReqFBFight(false);
    }
    
    public static void reqFBResultInfo(int isMore) {
        BaseIO.openDos("reqFBResultInfo");
        BaseIO.writeByte("reqFBResultInfo", (byte) isMore);
        byte[] param = BaseIO.dos2DataArray("reqFBResultInfo");
        BaseIO.closeDos("reqFBResultInfo");
        PacketBuffer.addSendPacket((short) 6462, param);
    }
    
    public static void respFBResultInfo(String m) {
        UtilAPI.setIsTip(false);
        // Marks the award view as answered before the result is parsed, even when the result is a
        // failure.
        isOpenAword = 2;
        UtilAPI.removeHourGlass();
        byte c = BaseIO.readByte(m);
        if (c == 0) {
            chapterUniteId = BaseIO.readShort(m);
            selfPaid = BaseIO.readInt(m);
            enemyPaid = BaseIO.readInt(m);
            usetime = BaseIO.readLong(m);
            starLevel = BaseIO.readByte(m);
            effect = BaseIO.readUTF(m);
            IsFirestClear = BaseIO.readBoolean(m);
            // The first-clear award is only present in the packet on a first clear; otherwise
            // firstAword keeps its old value.
            if (IsFirestClear) {
                firstAword = BaseIO.readUTF(m);
            }
            boolean isHaveMoreData = BaseIO.readBoolean(m);
            // Optional box data: indexes of the boxes got, then the box contents
            if (isHaveMoreData) {
                byte length = BaseIO.readByte(m);
                // Box arrays are replaced only when more data follows; otherwise the previous box
                // data stays.
                gotBoxIdx = new byte[length];
                for (int i = 0; i < length; i++) {
                    gotBoxIdx[i] = BaseIO.readByte(m);
                }
                length = BaseIO.readByte(m);
                boxContent = new String[length];
                for (int i = 0; i < length; i++) {
                    boxContent[i] = BaseIO.readUTF(m);
                }
            }
            // The result screen opens only when the chapter is finished; other statuses keep the
            // fields for later.
            if (chapter_status == 3) {
                PageMain.setStatus(69);
                setStatus((byte) 4);
                initBattleFinal((byte) 0);
            }
        } else {
            // A nonzero result code refreshes the copy status and tells the player to refresh the
            // copy.
            reqFBStatus();
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
                    1188, "di_\u63d0\u793a\u91cd\u65b0\u5237\u526f", (String[][]) null));
        }
    }
    
    /**
     * Returns the id of the first item the depot lacks for the given copy, or -1.
     */
    public static short isEnoughItems(short fbid) {
        short[][] items = FB.getUse(fbid);
        // A copy with no item cost always counts as having enough items.
        if (items == null) {
            return -1;
        }
        for (int i = 0; i < items.length; i++) {
            // Column 0 is the item id and column 1 the required amount.
            if (items[i][1] > Depot.getAmount(items[i][0])) {
                return items[i][0];
            }
        }
        
        return -1;
    }
    
    /**
     * Checks whether the name before the trailing fullwidth bracket part is the own role's name.
     */
    public static boolean isRoleSelf(String str) {
        
        // Only names ending in a fullwidth closing bracket are compared; any other string returns
        // false.
        if (str.endsWith("\uff1e")) {
            int index = str.length() - 1;
            String temp2 = "";
            for (int i = index; i >= 0; i--) {
                String temp = str.substring(i, i + 1);
                temp2 += temp;
            }
            // temp2 is the string reversed, so this maps the position of the last fullwidth
            // opening bracket back to an index in str, counted from one.
            int index2 = str.length() - temp2.indexOf("\uff1c");
            String temp3 = "";
            // Copies characters up to the last opening bracket, dropping the trailing closing
            // bracket; for "Ann＜Wei＞" index2 is 4 and temp3 becomes "Ann".
            for (int i = 0; i < str.length() - 1 && i != index2 - 1; i++) {
                temp3 += str.substring(i, i + 1);
            }
            
            if (temp3.equals(Role.getName())) {
                return true;
            }
        }
        return false;
    }
    
    static void getIullStatus() {
    }
    
    static void setIullStatus() {
    }
}
