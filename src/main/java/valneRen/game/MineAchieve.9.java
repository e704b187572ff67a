package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;

public class MineAchieve {
    public static byte[][] ACHIEVEMENT_STATUS;
    public static long[][] ACHIEVEMENT_ID;
    public static long[][] ACHIEVEMENT_MAXPROGRESS;
    public static long[][] ACHIEVEMENT_PROGRESS;
    public static String[][] ACHIEVEMENT_CONT;
    public static String[][] ACHIEVEMENT_ARMCONT;
    public static String[][] ACHIEVEMENT_TITLE;
    public static String[][] ACHIEVEMENT_AWORD;
    public static short MAX_NICKNAME;
    public static long[] NICKNAME_ID;
    public static String[] NICKNAME_TILE;
    public static byte[] NICKNAME_QUANLITY;
    public static String[] NICKNAME_Achieve;
    public static String[] NICKNAME_DRENATION;
    public static String[] NICKNAME_CONT;
    public static boolean[] NICKNAME_CANEFFECT;
    public static long[] NICKNAME_REMAINTM;
    public static long USING_ID;
    public static String USING_NICKNAMES;
    public static long USING_NICK_REMAINTM;
    public static long OTHERUSING_ID;
    public static String OTHERUSING_NICKNAMES;
    public static short OTHERMAX_NICKNAME;
    public static long[] OTHERNICKNAME_ID;
    public static String[] OTHERNICKNAME_TILE;
    public static byte[] OTHERNICKNAME_QUANLITY;
    public static String[] OTHERNICKNAME_Achieve;
    public static String[] OTHERNICKNAME_DRENATION;
    public static String[] OTHERNICKNAME_CONT;
    public static boolean[] OTHERNICKNAME_CANEFFECT;
    public static boolean isOwnCall;
    public static int reqIsCallList;
    public static long[] CoolId;
    public static String[] CoolName;
    public static long[] Gold;
    public static long ALLGold;
    static int AchieveChooseSel;
    static int AchieveTabIdx;
    static int CallCoolLength;
    static int IsAcvition;
    static long[] RemainTime;
    static boolean RoleReqCall;
    static int isReliveSingle;
    static int status;
    static String ComCallCool;

    //请求成就详情
    public static void reqAchievementCont(byte sort, long id, short type) {
        BaseIO.openDos("reqAchievementCont");
        BaseIO.writeByte("reqAchievementCont", sort);
        BaseIO.writeLong("reqAchievementCont", id);
        BaseIO.writeShort("reqAchievementCont", type);
        byte[] data = BaseIO.dos2DataArray("reqAchievementCont");
        BaseIO.closeDos("reqAchievementCont");
        PacketBuffer.addSendPacket((short) 4484, data);

    }

    //成就详情响应
    public static void respAchievementCont(String data) {
        byte state = BaseIO.readByte(data);
        long id = BaseIO.readLong(data);
        // The server's sort is one-based; subtracting 1 makes it the first index into the
        // ACHIEVEMENT_* tables, so a received 1 selects row 0 and a received 0 gives -1 and fails
        // the array access.
        byte sort = (byte) (BaseIO.readByte(data) - 1);

        if (state == 0) {
            //取成就信息
            byte achieveStatus = BaseIO.readByte(data);
            long progress = BaseIO.readLong(data);
            long maxprogress = BaseIO.readLong(data);
            String cont = BaseIO.readUTF(data);
            String armCont = BaseIO.readUTF(data);
            //跳过未使用的时间字段
            BaseIO.readLong(data);
            String titles = BaseIO.readUTF(data);
            String awords = BaseIO.readUTF(data);

            for (int i = 0; i < ACHIEVEMENT_ID[sort].length; i++) {
                // Every matching slot is updated, not just the first; negative ids never match, so
                // they can mark unused slots.
                if (ACHIEVEMENT_ID[sort][i] >= 0 && ACHIEVEMENT_ID[sort][i] == id) {

                    ACHIEVEMENT_STATUS[sort][i] = achieveStatus;
                    ACHIEVEMENT_PROGRESS[sort][i] = progress;
                    ACHIEVEMENT_MAXPROGRESS[sort][i] = maxprogress;
                    ACHIEVEMENT_CONT[sort][i] = cont;
                    ACHIEVEMENT_ARMCONT[sort][i] = armCont;
                    ACHIEVEMENT_AWORD[sort][i] = awords;
                    ACHIEVEMENT_TITLE[sort][i] = titles;
                }
            }

            UtilAPI.setIsTip(false);
            status = 2;

            //切换下对话框
            UIHandler.fillAlphaRect(1714690, 80, 0, 0, BaseUtil.getScreenW(),
                    BaseUtil.getScreenH());
            //成就弹窗显示
            if (ACHIEVEMENT_STATUS[sort][AchieveChooseSel] == 0) {
                String status2 = ACHIEVEMENT_CONT[sort][AchieveChooseSel]
                        + "\n" + "("
                        + ACHIEVEMENT_ARMCONT[sort][AchieveChooseSel] + ")"
                        + "\n" + "("
                        + ACHIEVEMENT_PROGRESS[sort][AchieveChooseSel]
                        + "/" + ACHIEVEMENT_MAXPROGRESS[sort][AchieveChooseSel]
                        + ")";
                setAchieveStatus(0);
                initAchieveDetail(status2, ACHIEVEMENT_STATUS[AchieveTabIdx][AchieveChooseSel]);
            } else if (ACHIEVEMENT_STATUS[sort][AchieveChooseSel] == 2) {
                setAchieveStatus(1);
                String status2 = ACHIEVEMENT_CONT[sort][AchieveChooseSel]
                        + "\n" + "("
                        + ACHIEVEMENT_ARMCONT[sort][AchieveChooseSel] + ")"
                        + "\n" + "("
                        + ACHIEVEMENT_PROGRESS[sort][AchieveChooseSel]
                        + "/" + ACHIEVEMENT_MAXPROGRESS[sort][AchieveChooseSel]
                        + ")" + SentenceExtraction.getSentenceByTitle(1780, "di_标题称号", null) + ":"
                        + ACHIEVEMENT_TITLE[sort][AchieveChooseSel]
                        + "\n"
                        + SentenceExtraction.getSentenceByTitle(2035, "di_标题奖励", null)
                        + ACHIEVEMENT_AWORD[sort][AchieveChooseSel];
                initAchieveDetail(status2, ACHIEVEMENT_STATUS[AchieveTabIdx][AchieveChooseSel]);
            } else if (ACHIEVEMENT_STATUS[sort][AchieveChooseSel] == 3) {
                setAchieveStatus(1);
                String status2 = ACHIEVEMENT_CONT[sort][AchieveChooseSel]
                        + "\n" + "("
                        + ACHIEVEMENT_ARMCONT[sort][AchieveChooseSel] + ")"
                        + "\n" + "("
                        + ACHIEVEMENT_PROGRESS[sort][AchieveChooseSel]
                        + "/" + ACHIEVEMENT_MAXPROGRESS[sort][AchieveChooseSel]
                        + ")" + SentenceExtraction.getSentenceByTitle(1780, "di_标题称号", null) + ":"
                        + ACHIEVEMENT_TITLE[sort][AchieveChooseSel];
                initAchieveDetail(status2, ACHIEVEMENT_STATUS[AchieveTabIdx][AchieveChooseSel]);
            }
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1406, "di_内容取失败", null));
        }
    }



    public static void getDoneCallName() {
        if (NICKNAME_TILE == null) {
            // A list is requested only while no own titles are loaded, no request flag is set, and
            // RoleReqCall is on; clearing RoleReqCall first lets this run at most once per arming.
            if (reqIsCallList == 0 && RoleReqCall) {//默认是0
                RoleReqCall = false;
                // With no name given, the request is sent with a 0 flag byte and an empty string,
                // and -100 is passed as lastid.
                reqNicknameList(-100, null);
            }
        }
    }

    //请求称号列表
    public static void reqNicknameList(long lastid, String indexPropernName) {
        BaseIO.openDos("reqNicknameList");
        if (indexPropernName == null) {
            BaseIO.writeByte("reqNicknameList", (byte) 0);
            BaseIO.writeLong("reqNicknameList", lastid);
            BaseIO.writeUTF("reqNicknameList", "");
        } else {
            BaseIO.writeByte("reqNicknameList", (byte) 1);
            BaseIO.writeLong("reqNicknameList", lastid);
            BaseIO.writeUTF("reqNicknameList", indexPropernName);
        }
        byte[] data = BaseIO.dos2DataArray("reqNicknameList");
        BaseIO.closeDos("reqNicknameList");
        PacketBuffer.addSendPacket((short) 4486, data);
    }

    //称号列表响应
    public static void respNicknameList(String data) {
        boolean Ownsort = BaseIO.readBoolean(data);
        short maxNick = BaseIO.readShort(data);
        long usingNicks = BaseIO.readLong(data);
        String usingNick = BaseIO.readUTF(data);
        short length = BaseIO.readShort(data);
        long[] ID = new long[length];
        String[] Tile = new String[length];
        byte[] QUANLITY = new byte[length];
        String[] Achieve = new String[length];
        String[] DRENATION = new String[length];
        String[] CONT = new String[length];
        long[] CDTIME = new long[length];
        boolean[] CANEFFECT = new boolean[length];
        for (int i = 0; i < length; i++) {
            ID[i] = BaseIO.readLong(data);
            QUANLITY[i] = BaseIO.readByte(data);
            Tile[i] = BaseIO.readUTF(data);
            Achieve[i] = BaseIO.readUTF(data);
            DRENATION[i] = BaseIO.readUTF(data);
            CONT[i] = BaseIO.readUTF(data);
            CANEFFECT[i] = BaseIO.readBoolean(data);
            CDTIME[i] = BaseIO.readLong(data);
            // USING_NICK_REMAINTM is set from whichever list matches the in-use id, even when the
            // list belongs to another player.
            if (usingNicks == ID[i]) {
                USING_NICK_REMAINTM = CDTIME[i];
            }
        }
        isOwnCall = Ownsort;
        if (Ownsort) {
            //玩家自身的称号
            MAX_NICKNAME = maxNick;
            USING_ID = usingNicks;
            USING_NICKNAMES = usingNick;
            NICKNAME_ID = ID;
            NICKNAME_TILE = Tile;
            NICKNAME_QUANLITY = QUANLITY;
            NICKNAME_Achieve = Achieve;
            NICKNAME_DRENATION = DRENATION;
            NICKNAME_CONT = CONT;
            NICKNAME_CANEFFECT = CANEFFECT;
            NICKNAME_REMAINTM = CDTIME;
        } else {
            // 查看他人的称号
            OTHERMAX_NICKNAME = maxNick;
            OTHERUSING_ID = usingNicks;
            OTHERUSING_NICKNAMES = usingNick;
            OTHERNICKNAME_ID = ID;
            OTHERNICKNAME_TILE = Tile;
            OTHERNICKNAME_QUANLITY = QUANLITY;
            OTHERNICKNAME_Achieve = Achieve;
            OTHERNICKNAME_DRENATION = DRENATION;
            OTHERNICKNAME_CONT = CONT;
            OTHERNICKNAME_CANEFFECT = CANEFFECT;

        }
        // This is a bitwise AND with the hex mask 0x111 (273), so only bits 0, 4 and 8 of
        // reqIsCallList survive.
        reqIsCallList &= 0x111;
        initCallList();
    }

    //请求激活称号
    public static void reqActivationNickname(long id) {

        BaseIO.openDos("activationNickname");
        BaseIO.writeLong("activationNickname", id);
        byte[] data = BaseIO.dos2DataArray("activationNickname");
        BaseIO.closeDos("activationNickname");
        PacketBuffer.addSendPacket((short) 4488, data);
    }

    //激活称号响应
    public static void respActivationNickname(String data) {

        ALLGold = 0;
        UtilAPI.setIsTip(false);
        byte state = BaseIO.readByte(data);
        String errInfo = BaseIO.readUTF(data);
        // State -2 means the chosen title has other titles cooling down. ALLGold, reset above,
        // becomes the sum of their gold costs, e.g. costs 5 and 12 give 17.
        if (state == -2) {
            //冷却中的称号列表
            long getMillis = PageMain.getCurTime();//获得毫秒数
            // The count is a signed byte, so a value above 127 reads as negative and the array
            // allocation throws.
            byte length = BaseIO.readByte(data);
            long[] id = new long[length];
            long[] tm = new long[length];
            RemainTime = new long[length];
            String[] cont = new String[length];
            Gold = new long[length];
            CoolId = new long[length];
            for (int i = 0; i < length; i++) {
                id[i] = BaseIO.readLong(data);
                cont[i] = BaseIO.readUTF(data);
                tm[i] = BaseIO.readLong(data);
                // Each time left is turned into an absolute deadline by adding the current clock;
                // a time left of 30000 read at 1000 becomes 31000.
                tm[i] = tm[i] + getMillis;
                Gold[i] = BaseIO.readLong(data);
                ALLGold += Gold[i];
            }
            // These assignments replace the arrays allocated above, so RemainTime, CoolName and
            // CoolId always hold this response's values and no stale entries.
            RemainTime = tm;
            CoolName = cont;
            CoolId = id;
            CallCoolLength = length;
            status = 3;
            initCallCool();
        } else if (state == 0) {
            //0：修改成功
            if (IsAcvition == 0) {
                UtilAPI.initComTip(
                        SentenceExtraction.getSentenceByTitle(2064, "di_提示激活成功", null));
                status = 0;
            } else if (IsAcvition == 1) {
                UtilAPI.initComTip(
                        SentenceExtraction.getSentenceByTitle(2065, "di_提示取消激活成功", null));
            }
        } else {
            //其余提示
            UtilAPI.initComTip(errInfo);
            // Every other nonzero state just shows the server's text; only -3 also returns status
            // to 0.
            if (state == -3) {
                status = 0;
            }
        }
    }

    //请求使用金币清除冷却
    public static void reqActivationUseGold(long[] Ids) {
        BaseIO.openDos("reqActivationUseGold");
        // The count goes out as a single byte, so more than 127 ids are sent as a negative count
        // and more than 255 wrap.
        BaseIO.writeByte("reqActivationUseGold", (byte) Ids.length);
        for (int i = 0; i < Ids.length; i++) {
            BaseIO.writeLong("reqActivationUseGold", Ids[i]);
        }
        byte[] data = BaseIO.dos2DataArray("reqActivationUseGold");
        BaseIO.closeDos("reqActivationUseGold");
        PacketBuffer.addSendPacket((short) 4490, data);
    }

    //使用金币清除冷却响应
    public static void respActivationUseGold(String data) {
        // 0：修改成功
        UtilAPI.setIsTip(false);
        byte state = BaseIO.readByte(data);
        String errInfo = BaseIO.readUTF(data);
        // The server's text is shown whatever the state, including on success.
        UtilAPI.initComTip(errInfo);
        if (state == 0) {
            // When isReliveSingle is 0, the cooldown was cleared for the one title picked in the
            // cooldown list, so activating that title is retried with the same index into CoolName
            // and CoolId.
            if (isReliveSingle == 1) {
                status = 0;
                initMainCall();
            } else if (isReliveSingle == 0) {
                String name = CoolName[CommandList.getSelectIdx(ComCallCool)];
                String[][] param = new String[1][2];
                param[0] = new String[]{"称号名", name};
                String sysInfo = SentenceExtraction.getSentenceByTitle(2052, "re_提示称号激活中",
                        param);

                UtilAPI.initComConnectTip(sysInfo);
                reqActivationNickname(CoolId[CommandList.getSelectIdx(ComCallCool)]);
            }
        } else {
            // On failure status goes back to 3, the cooldown view.
            status = 3;
        }
    }


    //请求是否屏蔽成就数据
    public static void reqAchieveShowCtrl() {
        // The request has an empty body; the packet id alone carries it.
        PacketBuffer.addSendPacket((short) 4491, new byte[0]);
    }

    //响应是否屏蔽
    public static void respAchieveShowCtrl(String data) {
        UtilAPI.setIsTip(false);
        //byte-成功失败(1-成功)
        //utf-提示语句
        //boolean-成就是否屏蔽
        byte sort = BaseIO.readByte(data);
        String info = BaseIO.readUTF(data);
        boolean isShow = BaseIO.readBoolean(data);
        // Only a first byte of 1 counts as success; any other value shows the server's text and
        // leaves the shield setting as it was.
        if (sort == 1) {
            setShiledAchieve(isShow);
        } else {
            UtilAPI.initComTip(info);
        }
    }

}
