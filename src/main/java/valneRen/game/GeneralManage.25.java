package valneRen.game;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Army;
import valneRen.data.Depot;
import valneRen.data.Equip;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;

public class GeneralManage {

    static byte General_List_Type;

    static byte GeneralStatus;
    //=============================英雄列表返回信息=============================
    public static long[] General_IDs; //武将ID
    static int EquimentCtype;//英雄装备类型
    //=============================刷新列表返回信息=============================
    static byte GeneralRecruit_MainIdx;
    //=============================刷新列表返回信息=============================
    static byte generalFlushReturn;
    static long[] RecruitGeneral_IDs; //可招募英雄ID
    static String[] RecruitGeneral_Names; //可招募英雄名称
    public static short[] RecruitGeneral_Guanhuans; //可招募英雄官衔
    static byte[] RecruitGeneral_Level; //可招募英雄等级
    static short[] recruiteGeneral_Heads; //可招募英雄 头像id
    static byte[] RecruitGeneral_Types; //可招募英雄类型
    static short[][] RecruitGeneral_Attribute;
    //==============================查看武将技能=========================
    public static boolean isReqGeneSkill;
    static short[] ownFamousGuanhuans; //名将官衔
    static short[] ownFamousHeads; //名将头像id
    static byte[] ownFamousLevels; //名将等级
    static String[] ownFamousNames; //名将名称
    static long[] ownFamousToTimes; //名将到期时间
    static int GenralDrawLength;
    static long[] equipID;
    static long equipChooseGeneIds;

    public static void generalPracticeResult(String result) {
        byte errorCode = BaseIO.readByte(result);//0 成功 -1 体力不足 -2 铜钱不足 -3 黄金不足 -4 将领不在 -5 不空闲 -7 无法续练
        byte payType = BaseIO.readByte(result);//0 铜钱 其他 黄金
        long generalId = BaseIO.readLong(result);
        BaseIO.readInt(result);
        long Tototime = BaseIO.readLong(result);
        long pracitceCoin = BaseIO.readLong(result);
        // The status byte is read only when this flag byte is 0; if it is nonzero the stream stops
        // here and no general, time or currency is updated.
        if (BaseIO.readByte(result) == 0) {
            int idx = General.getIdx(0, generalId);
            if (idx >= 0) {
                General.setStatus(0, idx, BaseIO.readByte(result));
                // The server sends a remaining duration, so the local end time is the current
                // client time plus that duration; e.g. now 1000 and duration 600 give 1600.
                General.setTrainToTime(0, idx, PageMain.getCurTime() + Tototime);
                // payType 0 means the returned amount is the new copper balance; any other value
                // means it is the new gold balance.
                if (payType == 0) {
                    Role.setCoin(pracitceCoin);
                } else {
                    Player.setGold(pracitceCoin);
                }
            }
            UtilAPI.isTip = false;
        }

        // Only code 0 opens the training view; codes -6, below -7 or above 0 fall through to an
        // empty tip string.
        if (errorCode == 0) {
            GeneralStatus = 16;
            initGeneralTrainning();
        } else {
            String str = errorCode == -1 ? SentenceExtraction.getSentenceByTitle(1343, "di_提示体力不足", null)
                    : errorCode == -2 ? SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null)
                    : errorCode == -3 ? SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null)
                    : errorCode == -4 ? SentenceExtraction.getSentenceByTitle(300, "di_提示将领不在", null)
                    : errorCode == -5 ? SentenceExtraction.getSentenceByTitle(2070, "di_不空闲", null)
                    : errorCode == -7 ? SentenceExtraction.getSentenceByTitle(1344, "di_提示无法续练", null) : "";
            UtilAPI.initComTip(str);
        }
        //重新加载将领
        initGeneralData(General_List_Type);
    }

    static byte statusGeneralExport;

    static void reqGeneralPracticeCancel(long generalid) {
        BaseIO.openDos("reqGeneralPracticeCancel");
        BaseIO.writeLong("reqGeneralPracticeCancel", generalid);
        byte[] array = BaseIO.dos2DataArray("reqGeneralPracticeCancel");
        BaseIO.closeDos("reqGeneralPracticeCancel");
        PacketBuffer.addSendPacket((short) 4645, array);
    }

    public static void reqGeneralPracticeCancelResult(String result) {
        byte errorCode = BaseIO.readByte(result);
        String sucessTip = BaseIO.readUTF(result);
        byte isGeneralExport = BaseIO.readByte(result);
        //0：英雄存在，其他：英雄不在
        if (isGeneralExport == 0) {
            General.loadGeneral(0, result);
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1345, "di_提示将领为空", null));
        }
        // The failure tip is shown after the missing-general tip, so on a double failure the later
        // call decides what the user sees.
        if (errorCode == 0) {
            UtilAPI.initComBigTip(sucessTip, (byte) 1);
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1346, "di_提示取消失败", null));
        }
    }

    //武将重返山林
    static void generalREgain(long generalId) {
        BaseIO.openDos("generalAddPoint");
        BaseIO.writeLong("generalAddPoint", generalId);
        byte[] array = BaseIO.dos2DataArray("generalAddPoint");
        BaseIO.closeDos("generalAddPoint");
        PacketBuffer.addSendPacket((short) 4684, array);
    }

    public static void generalREgainResult(String result) {
        byte errorCode = BaseIO.readByte(result);
        String sucessTip = BaseIO.readUTF(result);
        long generalid = BaseIO.readLong(result);
        long playerCoin = BaseIO.readLong(result);
        // The coin balance is applied before the error check, so it is updated even when dismissal
        // fails.
        Role.setCoin(playerCoin);
        if (errorCode == 0) {
            // Local equipment and army links are dropped before the general list is reloaded,
            // keeping them from pointing at a removed general.
            Equip.delGeneral(generalid);
            General.loadGenerals(0, result);
            Depot.loadDepot(result);
            Army.delGeneral(generalid);
            UtilAPI.initComBigTip(sucessTip, (byte) 1);
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1347, "di_提示解雇失败", null));
        }
        // When entered through the export path, the return flag is latched to 1 so the reply sends
        // the user back to the fief view's tab 2 instead of the general tab.
        if (getGeneralExport() == 1 && statusReqReturn == 0) {
            statusReqReturn = 1;
        }
        if (statusReqReturn == 1) {
            if (getGeneralExport() == 1) {
                FiefManager.init();
                FiefManager.setCurFiefId(RoleManager.General_FiefId);
                FiefManager.changeTabIdx(2);
                PageMain.setStatus(12);
                UtilAPI.initComBigTip(sucessTip, (byte) 1);
            } else {
                FiefManager.status = 0;
                initGeneralTab(GeneralManage.General_List_Type);
            }
        } else {
            FiefManager.status = 0;
            initGeneralTab(GeneralManage.General_List_Type);
        }
    }

    //遣散
    static void generalThrow(long generalId) {
        BaseIO.openDos("generalAddPoint");
        BaseIO.writeLong("generalAddPoint", generalId);
        byte[] array = BaseIO.dos2DataArray("generalAddPoint");
        BaseIO.closeDos("generalAddPoint");
        PacketBuffer.addSendPacket((short) 4644, array);
    }

    public static void generalThrowResult(String result) {
        byte errorCode = BaseIO.readByte(result);
        String sucessTip = BaseIO.readUTF(result);
        long generalid = BaseIO.readLong(result);
        long playerCoin = BaseIO.readLong(result);
        Role.setCoin(playerCoin);
        if (errorCode == 0) {
            // Same flow as the return-to-the-hills reply, but the army entry is removed before the
            // general list is reloaded.
            Equip.delGeneral(generalid);
            Army.delGeneral(generalid);
            General.loadGenerals(0, result);
            Depot.loadDepot(result);
            UtilAPI.initComBigTip(sucessTip, (byte) 1);
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1347, "di_提示解雇失败", null));
        }
        if (getGeneralExport() == 1 && statusReqReturn == 0) {
            statusReqReturn = 1;
        }
        if (statusReqReturn == 1) {
            if (getGeneralExport() == 1) {
                FiefManager.init();
                FiefManager.setCurFiefId(RoleManager.General_FiefId);
                FiefManager.changeTabIdx(2);
                PageMain.setStatus(12);
                UtilAPI.initComBigTip(sucessTip, (byte) 1);
            } else {
                FiefManager.status = 0;
                initGeneralTab(GeneralManage.General_List_Type);
            }
        } else {
            FiefManager.status = 0;
            initGeneralTab(GeneralManage.General_List_Type);
        }
    }

    //武将带兵
    static void generalWithSoldier(long generalId, int soliderType, int soliderNum, int gold) {
        BaseIO.openDos("generalWithSoldier");
        BaseIO.writeLong("generalWithSoldier", generalId);
        BaseIO.writeByte("generalWithSoldier", (byte) soliderType);
        BaseIO.writeShort("generalWithSoldier", (short) soliderNum);
        BaseIO.writeInt("generalWithSoldier", gold);
        byte[] array = BaseIO.dos2DataArray("generalWithSoldier");
        BaseIO.closeDos("generalWithSoldier");
        PacketBuffer.addSendPacket((short) 4646, array);
    }

    public static void generalWithSoldierResult(String result) {
        byte errorCode = BaseIO.readByte(result);
        long generalId = BaseIO.readLong(result);
        // Two shorts are skipped here; the reads must stay in this exact order or every later
        // field shifts.
        BaseIO.readShort(result);
        BaseIO.readShort(result);
        short soldierType = BaseIO.readShort(result);
        short soldierNum = BaseIO.readShort(result);
        // The army is updated before the error code is checked, so a failed reply still overwrites
        // the local soldier type and count; idx comes from getIdx and is not tested for -1.
        int idx = General.getIdx(0, generalId);
        long armyid = General.getArmys(0, idx);

        Army.setGeneral(armyid, generalId);
        Army.setSoldierType(armyid, soldierType);
        Army.setSoldierNum(armyid, soldierNum);
        // In this reply 1 means success, unlike most other replies here where 0 does.
        if (errorCode == 1) {
            int fiefIdx = Fief.getIdx(General.getOwnFiefIds(0, idx));
            // Only on success does the reply append the fief depot's soldier list, a byte count
            // followed by type/amount pairs.
            byte fiefDepotNum = BaseIO.readByte(result);//玩家占领的城池仓库里综兵数量
            byte[] fief_type = new byte[fiefDepotNum];
            int[] fief_num = new int[fiefDepotNum];
            for (int k = 0; k < fiefDepotNum; k++) {
                fief_type[k] = BaseIO.readByte(result);
                fief_num[k] = BaseIO.readInt(result);
            }
            Fief.setSoldierTypes(fiefIdx, fief_type);
            Fief.setSoldierNums(fiefIdx, fief_num);
        }

        if (errorCode == 1) {
            UtilAPI.isTip = false;
            if (getGeneralExport() == 1 && statusReqReturn == 0) {
                statusReqReturn = 1;
            }
            if (statusReqReturn == 1) {
                FiefManager.init();
                // The fief id comes from the currently selected general, not from the general in
                // the reply.
                FiefManager.setCurFiefId(General.getOwnFiefIds(0, RoleManager.GeneralSel_idx));
                FiefManager.changeTabIdx(2);
                PageMain.setStatus(12);
            } else {
                initGeneralData(General_List_Type);
                exit();
            }
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1348, "di_提示配兵失败", null));
            initTabAddsoldier();
            GeneralStatus = 2;
        }
    }

    static void generalFlushList(int type) {
        //将领刷新
        generalFlushReturn = 0;
        BaseIO.openDos("generalAddPoint");
        BaseIO.writeByte("generalAddPoint", (byte) type);
        byte[] array = BaseIO.dos2DataArray("generalAddPoint");
        BaseIO.closeDos("generalAddPoint");
        PacketBuffer.addSendPacket((short) 4635, array);
    }

    static void generalFlushReturn(int status) {
        generalFlushReturn = (byte) status;
    }

    public static void generalFlushListResult(String result) {
        BaseIO.readByte(result);
        BaseIO.readUTF(result);
        long totoTime = BaseIO.readLong(result);
        long currentTime = PageMain.getCurTime();
        // The next free refresh time is stored as an absolute client time, computed from the
        // remaining duration the server sends.
        Role.setFlushGeneralTime(currentTime + totoTime);
        Depot.loadDepot(result);
        // The count is a signed byte, so more than 127 entries would read as negative and the
        // array allocation would throw.
        int length = BaseIO.readByte(result);
        RecruitGeneral_IDs = new long[length];
        RecruitGeneral_Names = new String[length]; //可招募英雄名称
        RecruitGeneral_Guanhuans = new short[length]; //可招募英雄官衔
        RecruitGeneral_Level = new byte[length]; //可招募英雄等级
        recruiteGeneral_Heads = new short[length]; //可招募英雄 头像id
        RecruitGeneral_Types = new byte[length]; //可招募英雄类型
        // Slots 0-3 hold four shorts read later in the row; slot 4 holds the byte read right after
        // level, so the row order differs from the slot order.
        RecruitGeneral_Attribute = new short[length][5];
        for (int i = 0; i < length; i++) {
            RecruitGeneral_IDs[i] = BaseIO.readLong(result);
            RecruitGeneral_Names[i] = BaseIO.readUTF(result);
            RecruitGeneral_Guanhuans[i] = BaseIO.readShort(result);
            RecruitGeneral_Level[i] = BaseIO.readByte(result);
            RecruitGeneral_Attribute[i][4] = BaseIO.readByte(result);
            recruiteGeneral_Heads[i] = BaseIO.readShort(result);
            RecruitGeneral_Types[i] = BaseIO.readByte(result);
            RecruitGeneral_Attribute[i][0] = BaseIO.readShort(result);
            RecruitGeneral_Attribute[i][1] = BaseIO.readShort(result);
            RecruitGeneral_Attribute[i][2] = BaseIO.readShort(result);
            RecruitGeneral_Attribute[i][3] = BaseIO.readShort(result);
        }
        UtilAPI.isTip = false;
        // A value of 1 set by generalFlushReturn sends the result to the new fief scene, UI state
        // 10; any other value shows fief manager state 4.
        if (generalFlushReturn == 1) {
            FiefNewScene.status = 1;
            FiefNewScene.UI_status = 10;
        } else {
            FiefManager.status = 4;
        }
        GeneralStatus = 1;
        initGeneralRecuit();
    }

    //招募英雄
    static void generalRecruit(long generalId, long generalTempId) {
        BaseIO.openDos("generalWithSoldier");
        BaseIO.writeLong("generalWithSoldier", generalId);
        BaseIO.writeLong("generalWithSoldier", generalTempId);
        byte[] array = BaseIO.dos2DataArray("generalWithSoldier");
        BaseIO.closeDos("generalWithSoldier");
        PacketBuffer.addSendPacket((short) 4648, array);
    }

    public static void generalRecruitResult(String result) {
        byte errorCode = BaseIO.readByte(result);
        // errorCode 1 means the general cap has been reached; any other nonzero code is a generic
        // recruitment failure. Both return to recruit tab 2.
        if (errorCode == 0) {
            General.loadGenerals(0, result);
        }
        if (errorCode == 0) {
            UtilAPI.isTip = false;
            FiefManager.status = 0;
            initGeneralTab(General_List_Type);
        } else if (errorCode == 1) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1349, "di_提示武将上限", null));
            GeneralRecruit_MainIdx = 2;
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(943, "di_提示招募失败", null));
            GeneralRecruit_MainIdx = 2;
        }
    }

    //武将使用道具
    static void reqGeneralUseItem(long generalId, int itemID, short itemNum) {
        BaseIO.openDos("reqGeneralUseItem");
        BaseIO.writeLong("reqGeneralUseItem", generalId);
        BaseIO.writeShort("reqGeneralUseItem", (short) itemID);
        BaseIO.writeShort("reqGeneralUseItem", itemNum);
        byte[] array = BaseIO.dos2DataArray("reqGeneralUseItem");
        BaseIO.closeDos("reqGeneralUseItem");
        PacketBuffer.addSendPacket((short) 4650, array);
    }

    public static void reqGeneralUseItemResult(String result) {
        BaseIO.readByte(result);
        Depot.loadDepot(result);

        // The count byte picks the layout: 0 means one general record follows, any other value
        // means a full list follows.
        byte generalNum = BaseIO.readByte(result);
        if (generalNum == 0) {
            General.loadGeneral(0, result);
        } else {
            General.loadGenerals(0, result);
        }
        UtilAPI.setIsTip(false);
        
        initGeneralData(General_List_Type);
    }
    //--------------------------------------------装备-----------------

    public static void reqGeneralEquipInfo(long generalID) {
        BaseIO.openDos("reqGeneralEquipInfo");
        BaseIO.writeLong("reqGeneralEquipInfo", generalID);
        byte[] array = BaseIO.dos2DataArray("reqGeneralEquipInfo");
        BaseIO.closeDos("reqGeneralEquipInfo");
        PacketBuffer.addSendPacket((short) 4688, array);
    }

    public static void reqGeneralEquipInfoResult(String result) {
        byte generalNum = BaseIO.readByte(result);
        if (generalNum == 0) {
            General.loadGeneralEquip(result);
        } else {
            General.loadGenerals(0, result);
        }
        // The equipment cache is refreshed for equipChooseGeneIds, not for the general named in
        // the request, so that field must be set before the reply arrives.
        equipID = General.getEquip(equipChooseGeneIds);
    }

    static byte statusReqReturn;

    public static void reqGeneralEquipCtrl(long generalID, long equipID, int Ctype) {
        // The control type is kept for later screens, since the reply does not echo it.
        EquimentCtype = Ctype;
        BaseIO.openDos("reqGeneralEquipCtrl");
        BaseIO.writeLong("reqGeneralEquipCtrl", generalID);
        BaseIO.writeLong("reqGeneralEquipCtrl", equipID);
        BaseIO.writeByte("reqGeneralEquipCtrl", (byte) Ctype);
        byte[] array = BaseIO.dos2DataArray("reqGeneralEquipCtrl");
        BaseIO.closeDos("reqGeneralEquipCtrl");
        PacketBuffer.addSendPacket((short) 4690, array);
    }

    static void setGeneralExport(byte status) {
        statusGeneralExport = status;
    }

    static byte getGeneralExport() {
        return statusGeneralExport;
    }

    public static void reqGeneralEquipCtrlResult(String result) {
        // The reply layout is: success flag, tip text, layout byte, then general data, depot and
        // army, all read in that order whatever the outcome.
        boolean isSucessEquing = BaseIO.readBoolean(result);
        String sucessTip = BaseIO.readUTF(result);
        byte generalNum = BaseIO.readByte(result);
        if (generalNum == 0) {
            General.loadGeneralEquip(result);
            General.loadGeneral(0, result);
        } else {
            General.loadGenerals(0, result);
        }
        Depot.loadDepot(result);
        Army.loadArmy(result);
        equipID = General.getEquip(equipChooseGeneIds);
        if (isSucessEquing) {
            if (statusReqReturn == 1) {
                // On the return-to-role path the general list may not have been built yet, so type
                // 1 is loaded first.
                if (GeneralManage.General_IDs == null) {
                    initGeneralData((byte) 1);
                }
                UtilAPI.setIsTip(false);
                RoleManager.flushEquiementList();
                RoleManager.EquiementStatus = 6;
                RoleManager.initToEquiReturn(sucessTip);
            } else if (statusReqReturn == 0) {
                UtilAPI.initComBigTip(sucessTip, (byte) 1);
                UtilAPI.setIsTip(true);
            }
        } else {
            if (statusReqReturn == 1) {
                RoleManager.EquiementStatus = 8;
                UtilAPI.initComBigTip(sucessTip, (byte) 1);
                UtilAPI.setIsTip(true);
            } else if (statusReqReturn == 0) {
                UtilAPI.initComTip(sucessTip);
                UtilAPI.setIsTip(true);
            }
        }
    }

    public static void reqGeneralEquipLevelup(long generalID, long equipID, int itemType) {

        BaseIO.openDos("reqGeneralEquipLevelup");
        BaseIO.writeLong("reqGeneralEquipLevelup", generalID);
        BaseIO.writeLong("reqGeneralEquipLevelup", equipID);
        BaseIO.writeByte("reqGeneralEquipLevelup", (byte) itemType);

        byte[] array = BaseIO.dos2DataArray("reqGeneralEquipLevelup");
        BaseIO.closeDos("reqGeneralEquipLevelup");
        PacketBuffer.addSendPacket((short) 4692, array);
    }

    public static void reqGeneralEquipLevelupReuslt(String result) {
        boolean isLevelupSucess = BaseIO.readBoolean(result);
        String sucessTip = BaseIO.readUTF(result);
        byte generalNum = BaseIO.readByte(result);
        if (generalNum == 0) {
            General.loadGeneralEquip(result);
            General.loadGeneral(0, result);
        } else if (generalNum == 1) {
            General.loadGenerals(0, result);
        }
        Depot.loadDepot(result);
        equipID = General.getEquip(equipChooseGeneIds);
        UtilAPI.initComBigTip(sucessTip, (byte) 1);
        // The share prompt is detected by matching the tip text; indexOf(...) > 0 fails when the
        // match sits at position 0.
        if (isLevelupSucess && sucessTip.indexOf("强化等级→20") > 0) {
            Share.initShareTip(Share.di_强化);
        }

    }
    //--------------------------------武将技能相关
    public static void reqGeneralSkillInfo(long generalID) {
        BaseIO.openDos("reqGeneralSkillInfo");
        BaseIO.writeLong("reqGeneralSkillInfo", generalID);
        byte[] array = BaseIO.dos2DataArray("reqGeneralSkillInfo");
        BaseIO.closeDos("reqGeneralSkillInfo");
        PacketBuffer.addSendPacket((short) 4704, array);
    }

    public static void reqGeneralSkillInfoResult(String result) {
        byte status = BaseIO.readByte(result);
        // Here 1 means a full general list follows; any other value means a skill record only.
        if (status == 1) {
            General.loadGenerals(0, result);
        } else {
            General.loadGeneralSkill(result);
        }
        initTabSkill();
        isReqGeneSkill = false;
    }

    public static void reqGeneralSkillCtrl(int type, long generalID, int skillLevel) {

        BaseIO.openDos("reqGeneralSkillCtrl");
        BaseIO.writeByte("reqGeneralSkillCtrl", (byte) type);
        BaseIO.writeLong("reqGeneralSkillCtrl", generalID);
        BaseIO.writeShort("reqGeneralSkillCtrl", (short) skillLevel);

        byte[] array = BaseIO.dos2DataArray("reqGeneralSkillCtrl");
        BaseIO.closeDos("reqGeneralSkillCtrl");
        PacketBuffer.addSendPacket((short) 4706, array);
    }

    public static void reqGeneralSkillCtrlResult(String result) {

        BaseIO.readByte(result);
        String sucessTip = BaseIO.readUTF(result);
        // A value of 1 means a full list; otherwise a single general record is followed by its
        // skill data.
        byte typelevel = BaseIO.readByte(result);
        if (typelevel == 1) {
            General.loadGenerals(0, result);
        } else {
            General.loadGeneral(0, result);
            General.loadGeneralSkill(result);

        }
        Depot.loadDepot(result);
        UtilAPI.initComBigTip(sucessTip, (byte) 1);
        initTabSkill();
        initSkill();

    }

    static void destroyOwnFamous() {
        ownFamousNames = null;
        ownFamousGuanhuans = null;
        ownFamousHeads = null;
        ownFamousLevels = null;
        ownFamousToTimes = null;
    }

    /**
     * Arrays are sized from a signed short, so a negative count throws on allocation; expiry times
     * become absolute by adding the client time at parse, e.g. 300 left at time 5000 gives 5300.
     */
    static void flushOwnFamous(String result) {

        long curTimeFrash = PageMain.getCurTime();
        short len = BaseIO.readShort(result);
        ownFamousNames = new String[len];
        ownFamousGuanhuans = new short[len];
        ownFamousHeads = new short[len];
        ownFamousLevels = new byte[len];
        ownFamousToTimes = new long[len];
        GenralDrawLength = len;
        for (int i = 0; i < len; i++) {
            ownFamousNames[i] = BaseIO.readUTF(result);
            ownFamousGuanhuans[i] = BaseIO.readShort(result);
            ownFamousHeads[i] = BaseIO.readShort(result);
            ownFamousLevels[i] = BaseIO.readByte(result);
            ownFamousToTimes[i] = BaseIO.readLong(result) + curTimeFrash;

        }

    }

    /**
     * Returns the time left until the given absolute time, clamped at 0 once it has passed.
     */
    static long getCampaignRemainTime(long total) {
        long remaiTime = total - PageMain.getCurTime();
        if (remaiTime < 0) {
            remaiTime = 0;
        }
        return remaiTime;
    }

    /**
     * A refresh is needed when no list is cached yet or any cached entry has reached its expiry
     * time.
     */
    static boolean isNeedReqUpdate() {
        long currentTime = PageMain.getCurTime();
        if (GeneralManage.ownFamousToTimes == null) {
            return true;
        }
        for (int i = 0; i < GeneralManage.ownFamousToTimes.length; i++) {
            if (currentTime >= GeneralManage.ownFamousToTimes[i]) {
                return true;
            }
        }
        return false;
    }

    //请求名将列表
    static void reqOwnFamousLst() {
        // The request body is a single zero byte.
        PacketBuffer.addSendPacket((short) 4728,
                new byte[]{(byte) 0});
    }
}
