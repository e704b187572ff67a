package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class MineAchieve {
    static final int SCREEN_W = BaseUtil.getScreenW();
    static int SCREEN_H = BaseUtil.getScreenH();
    static int FontH = BasePaint.getFontHeight();
    static final int BH = UtilAPI.getButtonHeight(8);

    static int[] FontColor;
    public static long[][] ACHIEVEMENT_ID;  //成就id
    public static String[][] ACHIEVEMENT_NAME; //成就name
    public static byte[][] ACHIEVEMENT_STATUS;//成就状态
    public static long[][] ACHIEVEMENT_PROGRESS;//进度显示值
    public static long[][] ACHIEVEMENT_MAXPROGRESS;//进度最大值
    public static String[][] ACHIEVEMENT_CONT;   //获得说明
    public static String[][] ACHIEVEMENT_ARMCONT;//武器说明
    public static String[][] ACHIEVEMENT_AWORD;  //奖励说明
    public static String[][] ACHIEVEMENT_TITLE;   //成就称号
    public static long[][] OTHERACHIEVEMENT_ID;  //成就id
    public static String[][] OTHERACHIEVEMENT_NAME; //成就name
    public static byte[][] OTHERACHIEVEMENT_STATUS;//成就状态
    public static long[][] OTHERACHIEVEMENT_PROGRESS;//进度显示值
    public static long[][] OTHERACHIEVEMENT_MAXPROGRESS;//进度最大值
    public static String[][] OTHERACHIEVEMENT_CONT;   //获得说明
    public static String[][] OTHERACHIEVEMENT_ARMCONT;//武器说明
    public static String[][] OTHERACHIEVEMENT_AWORD;  //奖励说明
    public static String[][] OTHERACHIEVEMENT_TITLE;   //成就称号
    public static boolean ACHIEVE_SHOW; //是否显示成就
    public static short MAX_ACHIEVEMENT;             //最大成就值
    public static short DONE_ACHIEVEMENT;            //成就完成
    public static short MAX_NICKNAME;                //最大昵称
    public static short OTHERMAX_ACHIEVEMENT;             //最大成就值
    public static short OTHERDONE_ACHIEVEMENT;            //成就完成
    public static short OTHERMAX_NICKNAME;                //最大昵称
    public static long USING_ID; //激活id
    public static String USING_NICKNAMES; //激活称号
    public static long[] NICKNAME_ID;//昵称id
    public static byte[] NICKNAME_QUANLITY;//出处品质
    public static String[] NICKNAME_TILE;    //称号
    public static String[] NICKNAME_Achieve; //成就名称
    public static String[] NICKNAME_DRENATION; //潜能来源
    public static String[] NICKNAME_CONT;   //称号详细
    public static long OTHERUSING_ID; //激活id
    public static String OTHERUSING_NICKNAMES; //激活称号
    public static long[] OTHERNICKNAME_ID;//昵称id
    public static byte[] OTHERNICKNAME_QUANLITY;//出处品质
    public static String[] OTHERNICKNAME_TILE;    //称号
    public static String[] OTHERNICKNAME_Achieve; //成就名称
    public static String[] OTHERNICKNAME_DRENATION; //潜能来源
    public static String[] OTHERNICKNAME_CONT;   //称号详细
    //新获得成就
    public static int AchieveNewDoneLength;
    public static boolean isOwnSelf;
    public static boolean isNewDoneAchieve = false;

    public static long[] newDoneAchieveIds;

    public static byte[] newDoneAchieveQuaue;
    public static String[] newDoneAchieveNm;
    //成就弹框显示
    static String[] newAchieveNm;
    static byte[] newAchieveQuaue;
    static String AchievePopList;
    static String AchievePopCom;
    static int AchieveTip_w;
    static int AchieveTip_h;
    static int Stip_x;
    static int Stip_y;
    static int AchiPop_Idx;
    static boolean AchieveTipWorld;
    static int AchievePopPanel;
    static short[] AchievePopPos;


    public static short reqIsAchiList;
    static boolean RoleReqAchieve;

    public static void drawAchievePoup() {
        int totalH = BaseRes.getResHeight(2933, 0);
        int startY = Stip_y + totalH+10;
        // List height is what is left of the tip box below the header, the command button and the
        // margins. For example, with Stip_y 40, AchieveTip_h 300, BH 30 and a header 20 tall,
        // startY is 70 and listH is 40+300-30-4-70-10 = 226.
        int listH = Stip_y + AchieveTip_h - BH - 4-startY-10;
        drawSmallSecondUI((short) 3501);
        CommandList.draw(AchievePopCom, AchiPop_Idx == 1, false);
        if (AchievePopPos == null) {
            // The list rectangle is computed on the first draw and then reused, so later changes
            // to Stip_x or Stip_y do not move it.
            AchievePopPos = new short[]{(short) (Stip_x + 5), (short) startY, (short) (BaseUtil.getScreenW() - 10-Stip_x*2), (short) listH};
        }
        // With no items, a placeholder text is drawn in place of the list and the scroll bar and
        // rows are skipped.
        if (ItemList.getItemNum(AchievePopList) <= 0) {
            UtilAPI.drawBox(5, Stip_x + 5, startY, AchievePopPos[2], listH+5);
            UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(2060, "di_\u63d0\u793a\u6682\u65e0\u6210\u5c31\u4fe1\u606f", null), Stip_x + 5, startY + 10, 0x7ef8c3, 0, 0);
            return;
        }
        UtilAPI.drawBox(5, Stip_x + 5, startY, AchievePopPos[2], listH+5);
        ItemList.drawScroll(AchievePopList, AchievePopPos[0] + AchievePopPos[2] - 10, AchievePopPos[1], AchievePopPos[3]);

        int[] clip = BasePaint.getClip();
        // The height argument simplifies to AchievePopPos[3]. The clip keeps scrolled rows inside
        // the list box, and the caller's clip is restored afterwards.
        BasePaint.setClip(AchievePopPos[0], AchievePopPos[1], AchievePopPos[2], AchievePopPos[1] + AchievePopPos[3] - AchievePopPos[1]);
        int startYPos = ItemList.getPosInfo(AchievePopList)[4];
        for (int i = 0; i < ItemList.getItemNum(AchievePopList); i++) {
            int pos = ItemList.getItemPos(AchievePopList, i);
            // This skips rows scrolled fully above the top edge, where the row's bottom is at or
            // above the viewport top.
            if (pos + AchievePopPanel - startYPos <= 0) {
                continue;
            }
            // This skips rows that start below the viewport, with 10 pixels of slack at the
            // bottom.
            if (pos - startYPos > AchievePopPos[1] + AchievePopPos[3] - AchievePopPos[1] - 10) {
                continue;
            }
            int px = AchievePopPos[0] + 0;
            int py = pos + AchievePopPos[1] - startYPos;
            int pw = AchievePopPos[2] - 10;
            int ph = AchievePopPanel;
            drawAchievePopComplete(i, px, py, pw, ph);
            UtilAPI.drawButton(px, py + FontH+10, 10, AchievePopPos[2], "", false);
        }
        BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
    }


    static void drawAchievePopComplete(int idx, int x, int y, int w, int h) {

        // The name and the suffix are placed after the measured width of the prefix, so all three
        // pieces sit on one line.
        String achieTi = SentenceExtraction.getSentenceByTitle(2044, "di_\u6807\u9898\u65b0\u6210\u5c31", null);
        UtilAPI.drawString((idx + 1) + "." + achieTi, x + 5, (h - BasePaint.getFontHeight()) / 2 + y, 0, UIHandler.SysFontColor[0]);
        UtilAPI.drawString(newAchieveNm[idx], x + 5 + BasePaint.getStringWidth((idx + 1) + "." + achieTi), y + (h - BasePaint.getFontHeight()) / 2, 0,
                (newAchieveQuaue[idx] > 0 && newAchieveQuaue[idx] - 1 < 4) ? FontColor[newAchieveQuaue[idx] - 1] : UIHandler.SysFontColor[0]);
        UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2030, "di_\u6807\u9898\u8fbe\u6210", null), x + 5 + BasePaint.getStringWidth((idx + 1) + "." + achieTi + newAchieveNm[idx]), y + (h - BasePaint.getFontHeight()) / 2, 0, UIHandler.SysFontColor[0]);
        
    }

    public static boolean getAchieveTipWorld() {
        return AchieveTipWorld;
    }


    public static void startAchieveSprite() {
        // Only the pending flag is cleared. The new-done arrays stay in place for the popup to
        // read.
        destroyAchieve();
        BaseRes.newSprite("achievetip1", 3574, 0, 0);
        AchieveTipWorld = true;
        BaseRes.playSprite("achievetip1", 0, 0);
        // The popup takes the same array references as the new-done data rather than copies, so a
        // later respAchieveNewDone that allocates new arrays does not change what the open popup
        // shows.
        newAchieveQuaue = newDoneAchieveQuaue;
        newAchieveNm = newDoneAchieveNm;
    }

    public static void runAchieveSprite() {
        int isplaying = BaseRes.isPlaying("achievetip1");
        // Going from playing to done switches pages once. Clearing AchieveTipWorld stops the
        // switch and the popup init from repeating on later frames.
        if (isplaying == 1 && AchieveTipWorld == true) {
            AchieveTipWorld = false;
            PageMain.setStatus(66);
            MineAchieve.setStatus(10);
            initAchievePoup();
        }
        BaseRes.runSprite("achievetip1");

    }

    public static void drawAchieveSprite() {
        BaseRes.moveSprite("achievetip1", SCREEN_W / 2, SCREEN_H / 3);
        BaseRes.drawSprite("achievetip1", 0);
        runAchieveSprite();
    }

    static void destroyAchieve() {
        MineAchieve.isNewDoneAchieve = false;
    }

    /**
     * Status 1 reads the other player's titles and any other status reads one's own. The method
     * returns -1 when the list is absent or the id is not found; otherwise it returns the quality
     * byte widened to long.
     */
    public static long getCallQuaue(long pId) {
        int pos = -1;
        // 状态为1时查询他人的称号数据
        if (MineAchieve.getCallStatus() == 1) {
            if (MineAchieve.OTHERNICKNAME_ID == null) return -1;
            for (int i = 0; i < MineAchieve.OTHERNICKNAME_ID.length; i++) {
                if (pId == MineAchieve.OTHERNICKNAME_ID[i]) {
                    pos = i;
                    break;
                }
            }
            if (pos == -1) {
                return -1;
            }
            return MineAchieve.OTHERNICKNAME_QUANLITY[pos];
        }
        if (MineAchieve.NICKNAME_ID == null) return -1;
        for (int i = 0; i < MineAchieve.NICKNAME_ID.length; i++) {
            if (pId == MineAchieve.NICKNAME_ID[i]) {
                pos = i;
                break;
            }
        }
        if (pos == -1) {
            return -1;
        }
        return MineAchieve.NICKNAME_QUANLITY[pos];
    }

    /**
     * This clears the own and other achievement caches and title lists together. The achievement
     * max and done counters and the new-achievement state are left as they are.
     */
    public static void destroyAchieveData() {
        MineAchieve.ACHIEVEMENT_ID = null;
        MineAchieve.ACHIEVEMENT_NAME = null;
        MineAchieve.ACHIEVEMENT_STATUS = null;
        MineAchieve.ACHIEVEMENT_PROGRESS = null;
        MineAchieve.ACHIEVEMENT_MAXPROGRESS = null;
        MineAchieve.ACHIEVEMENT_CONT = null;
        MineAchieve.ACHIEVEMENT_ARMCONT = null;
        MineAchieve.ACHIEVEMENT_AWORD = null;
        MineAchieve.ACHIEVEMENT_TITLE = null;
        MineAchieve.OTHERACHIEVEMENT_ID = null;
        MineAchieve.OTHERACHIEVEMENT_NAME = null;
        MineAchieve.OTHERACHIEVEMENT_STATUS = null;
        MineAchieve.OTHERACHIEVEMENT_PROGRESS = null;
        MineAchieve.OTHERACHIEVEMENT_MAXPROGRESS = null;
        MineAchieve.OTHERACHIEVEMENT_CONT = null;
        MineAchieve.OTHERACHIEVEMENT_ARMCONT = null;
        MineAchieve.OTHERACHIEVEMENT_AWORD = null;
        MineAchieve.OTHERACHIEVEMENT_TITLE = null;

        MineAchieve.MAX_NICKNAME = 0;
        MineAchieve.USING_ID = 0;
        MineAchieve.USING_NICKNAMES = null;
        MineAchieve.NICKNAME_ID = null;
        MineAchieve.NICKNAME_TILE = null;
        MineAchieve.NICKNAME_QUANLITY = null;
        MineAchieve.NICKNAME_Achieve = null;
        MineAchieve.NICKNAME_DRENATION = null;
        MineAchieve.NICKNAME_CONT = null;
        MineAchieve.OTHERMAX_NICKNAME = 0;
        MineAchieve.OTHERUSING_ID = 0;
        MineAchieve.OTHERUSING_NICKNAMES = null;
        MineAchieve.OTHERNICKNAME_ID = null;
        MineAchieve.OTHERNICKNAME_TILE = null;
        MineAchieve.OTHERNICKNAME_QUANLITY = null;
        MineAchieve.OTHERNICKNAME_Achieve = null;
        MineAchieve.OTHERNICKNAME_DRENATION = null;
        MineAchieve.OTHERNICKNAME_CONT = null;

    }

    static void drawSmallSecondUI(short title) {
        UtilAPI.drawButton(Stip_x, Stip_y, 9, AchieveTip_w, title, false);
        UtilAPI.drawBox(4, Stip_x, Stip_y + UtilAPI.getButtonHeight(9), AchieveTip_w, AchieveTip_h - UtilAPI.getButtonHeight(9));
    }

    static void drawSmallSecondUI(String title) {
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, 9, UtilAPI.ComSecondUI_W,
                title, false);
        UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9));
    }

    //新获得成就
    public static void reqAchieveNewDone() {
        // The request has an empty body. The reply arrives in respAchieveNewDone.
        byte[] data = new byte[]{};
        PacketBuffer.addSendPacket((short) 4482, data);
    }

    //反馈新获得成就
    public static void respAchieveNewDone(String dataIn) {
        // A count of zero or less leaves the flag and the previous new-achievement arrays as they
        // were.
        AchieveNewDoneLength = BaseIO.readByte(dataIn);
        if (AchieveNewDoneLength > 0) {
            isNewDoneAchieve = true;
            newDoneAchieveIds = new long[AchieveNewDoneLength];
            newDoneAchieveQuaue = new byte[AchieveNewDoneLength];
            newDoneAchieveNm = new String[AchieveNewDoneLength];
            // Each entry is read in wire order: id (long), quality (byte), then name (UTF).
            for (int i = 0; i < AchieveNewDoneLength; i++) {
                newDoneAchieveIds[i] = BaseIO.readLong(dataIn);
                newDoneAchieveQuaue[i] = BaseIO.readByte(dataIn);
                newDoneAchieveNm[i] = BaseIO.readUTF(dataIn);
            }
        }
    }

    public static boolean getIsNewDoneAchieve() {
        // The popup request fires only when page states 66, 50, 14 and 58 are not active and no
        // tip sprite is running. The flag is cleared here, so each batch of new achievements
        // triggers one request.
        if (isNewDoneAchieve && PageMain.getStatus() != 66 && AchieveTipWorld == false && PageMain.getStatus() != 50 && PageMain.getStatus() != 14 && PageMain.getStatus() != 58) {
            MineAchieve.reqAchievementList((byte) 1, -100, null);
            isNewDoneAchieve = false;
            return true;
        }
        return false;
    }

    public static short getMaxAchievement() {
        return MAX_ACHIEVEMENT;
    }

    public static short getDoneAchievement() {
        // The own list is fetched lazily, once per RoleReqAchieve arming, and only while nothing
        // is cached and reqIsAchiList is zero.
        if (ACHIEVEMENT_ID == null && (reqIsAchiList | 0) == 0 && RoleReqAchieve) {
            MineAchieve.reqAchievementList((byte) 1, -100, null);
            MineAchieve.reqNicknameList(-100, null);
            // Disarming here keeps repeated calls from sending the same two requests again.
            RoleReqAchieve = false;
        }
        return DONE_ACHIEVEMENT;
    }

    //请求
    public static void reqAchievementList(byte reqType, long ReqID, String ReqName) {
        // The fields are written in the order listed in the block below. A null name is sent as
        // flag 0 with an empty string, so the packet layout stays the same either way.
        BaseIO.openDos("reqAchievementList");
        BaseIO.writeByte("reqAchievementList", reqType);
        if (ReqName == null) {
            BaseIO.writeByte("reqAchievementList", (byte) 0);
            BaseIO.writeLong("reqAchievementList", ReqID);
            BaseIO.writeUTF("reqAchievementList", "");
        } else {
            BaseIO.writeByte("reqAchievementList", (byte) 1);
            BaseIO.writeLong("reqAchievementList", ReqID);
            BaseIO.writeUTF("reqAchievementList", ReqName);
        }

        //message [activity type]--1 byte[byte]
        //message [whether a role name is given]--1 byte
        //message [role id]--8 bytes[long]
        //message [role name]--normal string[utf]
        byte[] dat = BaseIO.dos2DataArray("reqAchievementList");
        BaseIO.closeDos("reqAchievementList");
        // The reply to this request is handled by respAchievementList.
        PacketBuffer.addSendPacket((short) 4480, dat);
    }

    //回复成就
    public static void respAchievementList(String data) {
        //true 时为自己的成就数据
        boolean isOwn = BaseIO.readBoolean(data);
        //是否显示成就
        boolean isShow = BaseIO.readBoolean(data);
        if(isOwn){
            ACHIEVE_SHOW =isShow;
            // The visibility setting is applied only from one's own data, never from another
            // player's.
            MineAchieve.setShiledAchieve(ACHIEVE_SHOW);
        }
        //max achievement
        short max = BaseIO.readShort(data);
        //done achievement
        short done = BaseIO.readShort(data);
        //activity type
        int actType = BaseIO.readByte(data) - 1;

        //achievement amount of the activity requested
        //成就id列表数量
        short aAmount = BaseIO.readShort(data);

        // The whole list is read into local arrays first, so the stream is consumed in wire order
        // whichever cache (own or other) it ends up in.
        long[] id = new long[aAmount];
        byte[] status = new byte[aAmount];
        String[] name = new String[aAmount];
        long[] cur = new long[aAmount];
        long[] maxProgress = new long[aAmount];
        for (int i = 0; i < aAmount; i++) {
            id[i] = BaseIO.readLong(data);
            status[i] = BaseIO.readByte(data);
            name[i] = BaseIO.readUTF(data);
            cur[i] = BaseIO.readLong(data);
            maxProgress[i] = BaseIO.readLong(data);
        }
        // isOwnSelf records which cache this response filled, for the views built afterwards.
        MineAchieve.isOwnSelf = isOwn;
        if (isOwn) {
            boolean isUpdate=false;
            if (MineAchieve.ACHIEVEMENT_ID == null) {
                MineAchieve.ACHIEVEMENT_ID = new long[4][];
                MineAchieve.ACHIEVEMENT_NAME = new String[4][];
                MineAchieve.ACHIEVEMENT_STATUS = new byte[4][];
                MineAchieve.ACHIEVEMENT_PROGRESS = new long[4][];
                MineAchieve.ACHIEVEMENT_MAXPROGRESS = new long[4][];
                MineAchieve.ACHIEVEMENT_CONT = new String[4][];
                MineAchieve.ACHIEVEMENT_ARMCONT = new String[4][];
                MineAchieve.ACHIEVEMENT_AWORD = new String[4][];
                MineAchieve.ACHIEVEMENT_TITLE = new String[4][];
            }
            // The totals are overwritten by every own response, whatever activity type it carries.
            MineAchieve.MAX_ACHIEVEMENT = max;
            MineAchieve.DONE_ACHIEVEMENT = done;
            // The cache for this type is rebuilt only when it is missing or the count changed.
            // When rebuilt, entries are copied by position; otherwise each incoming id is matched
            // against the cached ids, and ids not already cached are dropped.
            if (MineAchieve.ACHIEVEMENT_ID[actType] == null || aAmount != MineAchieve.ACHIEVEMENT_ID[actType].length) {
                // Rebuilding leaves the CONT, ARMCONT, AWORD and TITLE rows for this type null,
                // since this response carries none of those texts.
                MineAchieve.ACHIEVEMENT_ID[actType] = new long[aAmount];
                MineAchieve.ACHIEVEMENT_NAME[actType] = new String[aAmount];
                MineAchieve.ACHIEVEMENT_STATUS[actType] = new byte[aAmount];
                MineAchieve.ACHIEVEMENT_PROGRESS[actType] = new long[aAmount];
                MineAchieve.ACHIEVEMENT_MAXPROGRESS[actType] = new long[aAmount];
                MineAchieve.ACHIEVEMENT_CONT[actType] = new String[aAmount];
                MineAchieve.ACHIEVEMENT_ARMCONT[actType] = new String[aAmount];
                MineAchieve.ACHIEVEMENT_AWORD[actType] = new String[aAmount];
                MineAchieve.ACHIEVEMENT_TITLE[actType] = new String[aAmount];
                isUpdate = true;
            }
            for (int i = 0; i < aAmount; i++) {
                if (!isUpdate) {
                    for (int j = 0; j < MineAchieve.ACHIEVEMENT_ID[actType].length; j++) {
                        if (id[i] == MineAchieve.ACHIEVEMENT_ID[actType][j]) {
                            MineAchieve.ACHIEVEMENT_NAME[actType][j] = name[i];
                            MineAchieve.ACHIEVEMENT_STATUS[actType][j] = status[i];
                            MineAchieve.ACHIEVEMENT_PROGRESS[actType][j] = cur[i];
                            MineAchieve.ACHIEVEMENT_MAXPROGRESS[actType][j] = maxProgress[i];
                            break;
                        }
                    }
                } else {
                    MineAchieve.ACHIEVEMENT_ID[actType][i] = id[i];
                    MineAchieve.ACHIEVEMENT_STATUS[actType][i] = status[i];
                    MineAchieve.ACHIEVEMENT_NAME[actType][i] = name[i];
                    MineAchieve.ACHIEVEMENT_PROGRESS[actType][i] = cur[i];
                    MineAchieve.ACHIEVEMENT_MAXPROGRESS[actType][i] = maxProgress[i];

                }
            }
        } else {
            boolean isUpdate=false;
            if (MineAchieve.OTHERACHIEVEMENT_ID == null) {
                MineAchieve.OTHERACHIEVEMENT_ID = new long[4][];
                MineAchieve.OTHERACHIEVEMENT_NAME = new String[4][];
                MineAchieve.OTHERACHIEVEMENT_STATUS = new byte[4][];
                MineAchieve.OTHERACHIEVEMENT_PROGRESS = new long[4][];
                MineAchieve.OTHERACHIEVEMENT_MAXPROGRESS = new long[4][];
                MineAchieve.OTHERACHIEVEMENT_CONT = new String[4][];
                MineAchieve.OTHERACHIEVEMENT_ARMCONT = new String[4][];
                MineAchieve.OTHERACHIEVEMENT_AWORD = new String[4][];
                MineAchieve.OTHERACHIEVEMENT_TITLE = new String[4][];
            }
            MineAchieve.OTHERMAX_ACHIEVEMENT = max;
            MineAchieve.OTHERDONE_ACHIEVEMENT = done;
            if (MineAchieve.OTHERACHIEVEMENT_ID[actType] == null || aAmount != MineAchieve.OTHERACHIEVEMENT_ID[actType].length) {
                MineAchieve.OTHERACHIEVEMENT_ID[actType] = new long[aAmount];
                MineAchieve.OTHERACHIEVEMENT_NAME[actType] = new String[aAmount];
                MineAchieve.OTHERACHIEVEMENT_STATUS[actType] = new byte[aAmount];
                MineAchieve.OTHERACHIEVEMENT_PROGRESS[actType] = new long[aAmount];
                MineAchieve.OTHERACHIEVEMENT_MAXPROGRESS[actType] = new long[aAmount];
                MineAchieve.OTHERACHIEVEMENT_CONT[actType] = new String[aAmount];
                MineAchieve.OTHERACHIEVEMENT_ARMCONT[actType] = new String[aAmount];
                MineAchieve.OTHERACHIEVEMENT_AWORD[actType] = new String[aAmount];
                MineAchieve.OTHERACHIEVEMENT_TITLE[actType] = new String[aAmount];
                isUpdate=true;
            }
            for (int i = 0; i < aAmount; i++) {
                if(!isUpdate){
                    for (int j = 0; j < MineAchieve.OTHERACHIEVEMENT_ID[actType].length; j++) {
                        if (id[i] == MineAchieve.OTHERACHIEVEMENT_ID[actType][j]) {
                            MineAchieve.OTHERACHIEVEMENT_NAME[actType][j] = name[i];
                            MineAchieve.OTHERACHIEVEMENT_STATUS[actType][j] = status[i];
                            MineAchieve.OTHERACHIEVEMENT_PROGRESS[actType][j] = cur[i];
                            MineAchieve.OTHERACHIEVEMENT_MAXPROGRESS[actType][j] = maxProgress[i];
                            break;
                        }
                    }
                }else{
                    MineAchieve.OTHERACHIEVEMENT_ID[actType][i] = id[i];
                    MineAchieve.OTHERACHIEVEMENT_STATUS[actType][i] = status[i];
                    MineAchieve.OTHERACHIEVEMENT_NAME[actType][i] = name[i];
                    MineAchieve.OTHERACHIEVEMENT_PROGRESS[actType][i] = cur[i];
                    MineAchieve.OTHERACHIEVEMENT_MAXPROGRESS[actType][i] = maxProgress[i];
                }

            }
        }
        // Each activity type ANDs its own mask into reqIsAchiList once its list has arrived.
        if (actType == 0) {
            reqIsAchiList &= 0x111;
        } else if (actType == 1) {
            reqIsAchiList &= 0x1011;
        } else if (actType == 2) {
            reqIsAchiList &= 0x1101;
        } else if (actType == 3) {
            reqIsAchiList &= 0x1110;
        }
        // The item views are rebuilt after the caches and the request mask are updated, so they
        // read the new data.
        initAchieveItem();
    }

}
