/*
 * Stores the client's persistent state in BaseIO record stores and pushes parts of it into the
 * runtime. That state covers the settings byte array, script tables, the chosen passport URL,
 * cartoon and FB progress flags, BanYou sign-in flags, dynamic scripts, notch offsets and three
 * versioned agreement texts. Most reads check that the store and record exist, open a data input
 * keyed by a name, read fields in write order and close it. Writes build bytes in a keyed output
 * buffer and store them with setRecord. The script loaders compare GameDef.getResVersion with
 * curRmsScriptVersion, so flushScriptVersion must run before them, and dynamic updates are a
 * polled state machine driven by initDynamicsScript and runDynamicsScript.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;
import scriptAPI.extAPI.XGAPI;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.conn.PassportConn;
import valneRen.data.BanYou;
import valneRen.data.Equip;
import valneRen.data.FB;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Item;
import valneRen.data.Mine;
import valneRen.data.NameScript;
import valneRen.data.SentenceExtraction;
import valneRen.data.Skill;
import valneRen.data.Soldier;

public class GameManager {

    /* 游戏设置 */
    static byte[] gameSet = new byte[GameManager.GAMESET_NUM];

    /**
     * Store holding the settings record, index RMS_GAME_INFO_IDX_GAMESET, and the one-boolean
     * reset-check record, index RMS_GAME_INFO_RESETCHECK.
     */
    static final String RMS_GAME_INFO = "king_Info1.35";
    public static final int RMS_GAME_INFO_IDX_INFO = 1; //基本信息
    public static final int RMS_GAME_INFO_IDX_GAMESET = 2; //游戏设置
    /**
     * A missing or false value in this record makes readGameSet delete the whole store, write true
     * here and save the in-memory settings again.
     */
    public static final int RMS_GAME_INFO_RESETCHECK = 3;
    /* 游戏设置 */
    public static final int GAMESET_CONN = 0; //连接方式
    /**
     * Indexes into gameSet. The bytes at GAMESET_CONN, GAMESET_MEMORY and GAMESET_CACHE are pushed
     * into BaseIO and BaseRes on every read and save, and the last two are used as indexes into
     * MEMORY and CACHE.
     */
    public static final int GAMESET_MSG_MINE = 1; //是否推送信息
    public static final int GAMESET_MUSIC = 2; //音乐音效
    public static final int GAMESET_MSG_PHYSICAL = 3; //体力推送提示
    public static final int GAMESET_QUALITY = 4; // 画质
    public static final int GAMESET_MSG_CITY_FIGHT = 5; // 攻占城池提示
    public static final int GAMESET_WORLDSHOW = 6; //隐藏大地图上面的野怪
    public static final int GAMESET_BATTLEQUANLITY = 7; //战斗效果
    public static final int GAMESET_BATTLESHOW = 8; //战斗画面显示
    public static final int GAMESET_FIEFSHOW = 9; //庄园建筑显示
    public static final int GAMESET_CHAT_RECIEVE_STYLE = 10; //取消/接受全服聊天
    public static final int GAMESET_FIEFSET = 11; //内政自动办事
    public static final int GAMESET_MEMORY = 12; //内存
    public static final int GAMESET_BINGDINGTIP = 13; //绑定提示
    public static final int GAMESET_CACHE = 14; //缓存
    public static final int GAMESET_VOLUME = 15; //音量
    public static final int GAMESET_NOTCHCTRL = 16;
    /**
     * Minimum length of gameSet, one above the highest index. A new setting needs an index below
     * this value, and this value raised to match.
     */
    public static final int GAMESET_NUM = 17;

    /* RMS存储信息 */
    public static final byte RMS_GAMECOPYISFIRST = 6;
    /**
     * Record indexes 6 to 8 share the RMS_GMAE_NAME store with records 1 to 5 declared below, so
     * the two sets of numbers must not collide.
     */
    public static final byte RMS_GAMESMSTIME = 7;
    public static final byte RMS_FIRSTSETUP = 8;

    /* 游戏数据存储 */
    public static final String RMS_GMAE_NAME = "king_game1.330314";
    /**
     * Layout of the RMS_GMAE_NAME records. Record 1 holds a long update time. Record 2 holds a
     * boolean, a UTF name and a short head index. Record 3 holds a boolean. Record 4 holds FB or
     * copyer flags. Record 5 holds the BanYou pairs.
     */
    public static final byte RMS_GAME_UPDATE = 1;
    public static final byte RMS_GAME_CARTON = 2;
    public static final byte RMS_GAME_iosPINGJIA = 3;
    public static final byte RMS_GAME_COPYERCARTON = 4;
    public static final byte RMS_GAME_BANYOU = 5;

    /** 描述当前客户端运行的UI层级 */
    public static byte CLIENT_UI_LEVLE;
    /** 普通 */
    public static final byte CLIENT_UI_LEVLE_普通 = 0;
    /** 高清 */
    public static final byte CLIENT_UI_LEVLE_高清 = 1;

    /* 内存(20M,3M,1.5M) 缓存(150k,50k,10k,cache关) */
    public static final int[] MEMORY = {20*1024*1024, 3*1024*1024, (int)(1.5*1024*1024)};
    /**
     * Indexed by gameSet[GAMESET_CACHE] and passed to BaseRes.setRmsResChannelMaxSize, so that
     * byte must be 0 to 3. MEMORY above has three entries, so gameSet[GAMESET_MEMORY] must be 0 to
     * 2, or applying settings throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] CACHE = {150*1024, 50*1024, 10*1024, 0};

    /**
     * Version of the scripts held in RMS_SCRIPT, set by flushScriptVersion and saveScriptVersion.
     * It stays 0 until one of them runs, so any positive bundled resource version wins in the
     * loaders.
     */
    public static long curRmsScriptVersion;

    /* 脚本 RMS */
    public static final String RMS_SCRIPT = "king_script1.34";
    /**
     * Record 1 of RMS_SCRIPT holds the long version. Script records start at 2, so a record id is
     * the scriptNames index plus REQ_RESOURCE_SCRIPT_ITEM.
     */
    public static final int REQ_RESOURCE_SCRIPT_VERSION = 1; // 脚本版本信息
    public static final int REQ_RESOURCE_SCRIPT_ITEM = 2;
    public static final int REQ_RESOURCE_SCRIPT_ITEMEFFECT = 3;
    public static final int REQ_RESOURCE_SCRIPT_EQUIP = 4;
    public static final int REQ_RESOURCE_SCRIPT_EQUIPTYPE = 5;
    public static final int REQ_RESOURCE_SCRIPT_EQUIPEFFECT = 6;
    public static final int REQ_RESOURCE_SCRIPT_BUILDING = 7;
    public static final int REQ_RESOURCE_SCRIPT_TECH = 8;
    public static final int REQ_RESOURCE_SCRIPT_TECHEFFECT = 9;
    public static final int REQ_RESOURCE_SCRIPT_SOLDIER = 10;
    public static final int REQ_RESOURCE_SCRIPT_SKILL = 11;
    public static final int REQ_RESOURCE_SCRIPT_SKILLEFFECT = 12;
    public static final int REQ_RESOURCE_SCRIPT_ROLEPROF = 13;
    public static final int REQ_RESOURCE_SCRIPT_MINE = 14;
    public static final int REQ_RESOURCE_SCRIPT_GUIDE = 15;
    public static final int REQ_RESOURCE_SCRIPT_MM = 16;
    public static final int REQ_RESOURCE_SCRIPT_NEWFLESH = 17;
    public static final int REQ_RESOURCE_SCRIPT_FAQ = 18;
    public static final int REQ_RESOURCE_SCRIPT_FB = 19;
    public static final int REQ_RESOURCE_SCRIPT_FBEVENT = 20;
    public static final int REQ_RESOURCE_SCRIPT_BANYOU = 21; // 版运
    public static final int REQ_RESOURCE_SCRIPT_ROLENAME = 22; // 角色命名脚本
    public static final int REQ_RESOURCE_SCRIPT_SENTENCE = 23; // 句子脚本
    public static final int REQ_RESOURCE_SCRIPT_AREACODE = 24; // 区号脚本
    public static final int REQ_RESOURCE_SCRIPT_EQUIPICONEFFECT = 25; // 武器特效
    /**
     * Order must match the ids from REQ_RESOURCE_SCRIPT_ITEM upward, since the name at index i is
     * stored as record i + 2. For example, index 21, sentence.txt, is record 23,
     * REQ_RESOURCE_SCRIPT_SENTENCE. Inserting a name here shifts every later record id.
     */
    public static final String[] scriptNames = { "scriptItem.sc", "scriptItemEffect.sc", "scriptEquip.sc",
            "scriptEquipType.sc", "scriptEquipEffect.sc", "scriptBuilding.sc", "scriptTech.sc", "scriptTechEffect.sc",
            "scriptSoldier.sc", "scriptSkill.sc", "scriptSkillEffect.sc", "scriptRoleProf.sc", "scriptMine.sc",
            "scriptGuide.sc", "scriptMMhelp.sc", "scriptFreshman.sc", "FAQ.txt", "scriptFB.sc",
            "scriptFBEvent.sc", "scriptBanyou.sc", "scriptRoleName.sc", "sentence.txt", "scriptAreaCode.sc", "scriptEquipIconEffect.sc"
    };

    /**
     * Loaded from record RMS_GAME_UPDATE by loadGameDat and overwritten by saveLastUpTime.
     */
    public static long last_updateTime = 0;
    /**
     * Read from record RMS_GAME_CARTON by loadGameDat. closeCartonRms writes false into that
     * record, so the next load sets this to false.
     */
    public static boolean isCartonNeedPlay = true;

    /**
     * Indexed [chapter][section][0..2]. loadCopyerRms creates it once with the widest section
     * count as its second size, and closeCopyerCartonRms indexes it directly, so it needs that
     * load first.
     */
    static boolean[][][] SectionIsCarton;
    /**
     * Rows of four ints. Element 0 is the chapter id compared with FB_Chapid, and elements 1 to 3
     * are the 0/1 flags set by closeFBCartonRms.
     */
    static int[][] sectionId;
    /**
     * Row count read from record 4 by loadFBCartonRms, or 1 for the default table.
     */
    static int sectionNum;

    /**
     * Starts as sentence 1189 with a fallback title. loadGameDat replaces it from record 2, and
     * closeCartonRms sets it directly.
     */
    public static String Carton_PlayerNm = SentenceExtraction.getSentenceByTitle(1189, "di_无名", null);
    public static short Carton_PlayerHead = 128;
    /**
     * Loaded from record RMS_GAMECOPYISFIRST by loadisFirstFB. Its default is true, and
     * choseIsFirstFBRMS writes the record without touching this field.
     */
    public static boolean isFirstFB = true;

    /**
     * gameSet holds one byte per GAMESET_* index. This returns that live array, so writes through
     * it change settings in memory but are neither stored nor applied until saveGameSet runs.
     */
    public static byte[] getGameSet(){
        return gameSet;
    }
    
    /**
     * No bounds check, so index must be below gameSet.length, which is at least GAMESET_NUM after
     * a read.
     */
    public static int getGameSet(int index){
        return gameSet[index];
    }
    
    /**
     * Narrows value to a signed byte, so 200 is stored as -56. The change takes effect and
     * persists only when saveGameSet is called.
     */
    public static void setGameSet(int index, int value){
        gameSet[index] = (byte) value;
    }

    /**
     * Loads settings at start-up and applies them to BaseIO, BaseRes and XGAPI. If the store
     * exists without a true reset-check flag, the store is wiped, the flag is written as true and
     * the current in-memory array is saved and applied. Otherwise the settings record is read
     * back. With no store at all, the defaults in memory are applied but nothing is written.
     */
    public static void readGameSet() {
        // Stays false when the check record is absent, which sends control into the reset branch
        // below.
        boolean isFirst = false;

        if (BaseIO.isRmsExist(RMS_GAME_INFO)) {
            BaseIO.openRms(RMS_GAME_INFO);
            if (BaseIO.isRecordExist(RMS_GAME_INFO, RMS_GAME_INFO_RESETCHECK)) {
                byte[] tempDatas = BaseIO.getRecord(RMS_GAME_INFO, RMS_GAME_INFO_RESETCHECK);
                BaseIO.openDis(tempDatas, RMS_GAME_INFO);
                isFirst = BaseIO.readBoolean(RMS_GAME_INFO);
                BaseIO.closeDis(RMS_GAME_INFO);
            }
            if (!isFirst) {
                // Deleting the store drops the old settings record too. saveGameSet further down
                // writes the current in-memory array back into a new one.
                BaseIO.deleteRms(RMS_GAME_INFO);
                BaseIO.closeRms(RMS_GAME_INFO);
                BaseIO.openDos(RMS_GAME_INFO);
                // Records that the check has run, so the next start takes the normal read path
                // below.
                BaseIO.writeBoolean(RMS_GAME_INFO, true);
                byte[] datas = BaseIO.dos2DataArray(RMS_GAME_INFO);
                BaseIO.closeDos(RMS_GAME_INFO);

                BaseIO.openRms(RMS_GAME_INFO);
                BaseIO.setRecord(RMS_GAME_INFO, RMS_GAME_INFO_RESETCHECK, datas);
                BaseIO.closeRms(RMS_GAME_INFO);

                if (gameSet != null) {
                    BaseIO.setHttpConnStyle(gameSet[GAMESET_CONN]);
                    BaseRes.setResBufSize(MEMORY[gameSet[GAMESET_MEMORY]]); //缓存设置
                    BaseRes.setRmsResChannelMaxSize(CACHE[gameSet[GAMESET_CACHE]]);

                    XGAPI.saveGameSet(gameSet);
                }

                saveGameSet();
                // Returns before the settings record is read, so the values that were just saved
                // stay in memory.
                return;
            }

            if (BaseIO.isRecordExist(RMS_GAME_INFO, RMS_GAME_INFO_IDX_GAMESET)) {
                byte[] tempDatas = BaseIO.getRecord(RMS_GAME_INFO, RMS_GAME_INFO_IDX_GAMESET);
                if (tempDatas != null) {
                    BaseIO.openDis(tempDatas, RMS_GAME_INFO);
                    // The length prefix comes first, matching saveGameSet. It is a signed byte, so
                    // a stored array must stay under 128 entries to read back.
                    byte len = BaseIO.readByte(RMS_GAME_INFO);
                    // Allocates at least GAMESET_NUM slots, so indexes added after the record was
                    // written read as 0. For example, a stored length of 15 gives 17 slots, with
                    // slots 15 and 16 left at zero, and a longer stored array keeps all its bytes.
                    gameSet = new byte[len >= GAMESET_NUM ? len : GAMESET_NUM];
                    for (int i = 0; i < len; ++i) {
                        gameSet[i] = BaseIO.readByte(RMS_GAME_INFO);
                    }
                    BaseIO.closeDis(RMS_GAME_INFO);
                }
            }

            BaseIO.closeRms(RMS_GAME_INFO);
        }

        // Reached both after a normal read and when no store exists. In the second case only the
        // default values are applied.
        if (gameSet != null) {
            BaseIO.setHttpConnStyle(gameSet[GAMESET_CONN]);
            BaseRes.setResBufSize(MEMORY[gameSet[GAMESET_MEMORY]]);
            BaseRes.setRmsResChannelMaxSize(CACHE[gameSet[GAMESET_CACHE]]);
            XGAPI.saveGameSet(gameSet);
        }
    }

    /**
     * Persists gameSet as a length byte followed by every entry, in record
     * RMS_GAME_INFO_IDX_GAMESET, then reapplies the connection, memory, cache and chat settings.
     * The usual pattern is one or more setGameSet calls followed by a single call here.
     */
    public static void saveGameSet() {
        if (gameSet != null) {
            BaseIO.openDos(RMS_GAME_INFO);
            // This cast pairs with readByte in readGameSet, so the array length must stay below
            // 128.
            BaseIO.writeByte(RMS_GAME_INFO, (byte) gameSet.length);
            for (int i = 0; i < gameSet.length; ++i) {
                BaseIO.writeByte(RMS_GAME_INFO, gameSet[i]);
            }
            byte[] temps = BaseIO.dos2DataArray(RMS_GAME_INFO);
            BaseIO.closeDos(RMS_GAME_INFO);

            BaseIO.openRms(RMS_GAME_INFO);
            BaseIO.setRecord(RMS_GAME_INFO, RMS_GAME_INFO_IDX_GAMESET, temps);
            BaseIO.closeRms(RMS_GAME_INFO);
        }

        if (gameSet != null) {
            BaseIO.setHttpConnStyle(gameSet[GAMESET_CONN]);
            BaseRes.setResBufSize(MEMORY[gameSet[GAMESET_MEMORY]]);
            BaseRes.setRmsResChannelMaxSize(CACHE[gameSet[GAMESET_CACHE]]);
            // The chat receive style is applied only on this path. readGameSet does not call Chat.
            Chat.setMsgRecieveStyle(gameSet[GAMESET_CHAT_RECIEVE_STYLE]);
            XGAPI.saveGameSet(gameSet);
        }
    }

    public static long getCurRmsScriptVersion() {
        return curRmsScriptVersion;
    }

    public static void setCurRmsScriptVersion(long curRmsScriptVersion) {
        GameManager.curRmsScriptVersion = curRmsScriptVersion;
    }

    /**
     * Reads the long in record 1 of RMS_SCRIPT into curRmsScriptVersion. If the store, record or
     * data is absent, the field keeps its previous value. It must run before the loaders that
     * compare this value with the bundled resource version.
     */
    public static void flushScriptVersion() {
        if (BaseIO.isRmsExist(RMS_SCRIPT)) {
            BaseIO.openRms(RMS_SCRIPT);
            if (BaseIO.isRecordExist(RMS_SCRIPT, REQ_RESOURCE_SCRIPT_VERSION)) {
                byte[] data = BaseIO.getRecord(RMS_SCRIPT, REQ_RESOURCE_SCRIPT_VERSION);
                if (data != null) {
                    BaseIO.openDis(data, RMS_SCRIPT);
                    curRmsScriptVersion = BaseIO.readLong(RMS_SCRIPT);
                    BaseIO.closeDis(RMS_SCRIPT);
                }
            }
            BaseIO.closeRms(RMS_SCRIPT);
        }
    }

    /**
     * Copies every bundled /script/ file into RMS_SCRIPT at record index + 2, using the file name
     * itself as the stream key. The version record is not changed here, so saveScriptVersion
     * separately decides whether the loaders later read these records.
     */
    public static void saveLocalScriptToRms() {
        for (int i = 0; i < scriptNames.length; ++i) {
            BaseIO.openDis("/script/" + scriptNames[i], scriptNames[i]);
            byte[] data = BaseIO.dis2ByteArray(scriptNames[i]);
            BaseIO.closeDis(scriptNames[i]);
            saveScript(i, data);
        }
    }

    /**
     * Updates the in-memory version first, then writes it as a long into record 1 of RMS_SCRIPT.
     */
    public static void saveScriptVersion(long version) {
        setCurRmsScriptVersion(version);
        BaseIO.openDos(RMS_SCRIPT);
        BaseIO.writeLong(RMS_SCRIPT, version);// 设置当前版本
        byte[] versionData = BaseIO.dos2DataArray(RMS_SCRIPT);
        BaseIO.closeDos(RMS_SCRIPT);

        BaseIO.openRms(RMS_SCRIPT);
        BaseIO.setRecord(RMS_SCRIPT, REQ_RESOURCE_SCRIPT_VERSION, versionData);
        BaseIO.closeRms(RMS_SCRIPT);
    }

    /**
     * Linear, case-sensitive exact match. Returns the scriptNames index, which is the record id
     * minus 2, or -1 when the name is not listed.
     */
    public static int getScriptIdx(String fileName) {
        for (int i = 0; i < scriptNames.length; ++i) {
            if (scriptNames[i].equals(fileName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A name missing from scriptNames maps to -1, which the int overload ignores, so its data is
     * not stored.
     */
    public static void saveScript(String fileName, byte[] data) {
        int idx = getScriptIdx(fileName);
        saveScript(idx, data);
    }

    /**
     * idx is a scriptNames index, not a record id. For example, idx 21 (sentence.txt) is written
     * to record 23.
     */
    public static void saveScript(int idx, byte[] data) {
        if (idx < 0) {
            return;
        }
        BaseIO.openRms(RMS_SCRIPT);
        BaseIO.setRecord(RMS_SCRIPT, idx + REQ_RESOURCE_SCRIPT_ITEM, data);
        BaseIO.closeRms(RMS_SCRIPT);
    }

    /**
     * 加载名称脚本
     */
    static void loadScriptName() {
        // When the bundled resources are newer than the stored scripts, the role-name file comes
        // from /script/, otherwise from RMS record 22. For example, resource version 5 against
        // stored version 3 reads the bundled file.
        boolean isFromRes = (GameDef.getResVersion() > curRmsScriptVersion);
        // The store is opened on the bundled-file path too, so the closeRms below pairs with this
        // open in both cases.
        if (isFromRes || BaseIO.isRmsExist(RMS_SCRIPT)) {
            BaseIO.openRms(RMS_SCRIPT);
            int scriptID = REQ_RESOURCE_SCRIPT_ROLENAME;
            if (isFromRes) {
                // Subtracting REQ_RESOURCE_SCRIPT_ITEM turns record id 22 back into scriptNames
                // index 20, scriptRoleName.sc.
                BaseIO.openDis("/script/" + scriptNames[scriptID - REQ_RESOURCE_SCRIPT_ITEM], RMS_SCRIPT);
            } else {
                if (BaseIO.isRecordExist(RMS_SCRIPT, scriptID)) {
                    byte[] tmp = BaseIO.getRecord(RMS_SCRIPT, scriptID);
                    if (tmp != null) {
                        BaseIO.openDis(tmp, RMS_SCRIPT);
                    }
                }
            }

            // NameScript reads from the stream opened under the RMS_SCRIPT key on whichever path
            // was taken.
            NameScript.readScript(RMS_SCRIPT);
            BaseIO.closeDis(RMS_SCRIPT);

            BaseIO.closeRms(RMS_SCRIPT);
        }
    }
    
    /**
     * 加载句子脚本
     */
    public static void loadSentenceScript() {
        // Unlike the other loaders, this prefers record 23 whenever it exists and falls back to
        // the bundled sentence.txt otherwise. The version comparison plays no part here.
        BaseIO.openRms(GameManager.RMS_SCRIPT);
        int scriptID = GameManager.REQ_RESOURCE_SCRIPT_SENTENCE;
        byte[] tmp;

        if (BaseIO.isRecordExist(GameManager.RMS_SCRIPT, scriptID)) {
            tmp = BaseIO.getRecord(GameManager.RMS_SCRIPT, scriptID);
        } else {
            // The bundled file is read whole into tmp under a stream keyed by its own file name.
            BaseIO.openDis("/script/" + GameManager.scriptNames[scriptID - GameManager.REQ_RESOURCE_SCRIPT_ITEM], GameManager.scriptNames[scriptID - GameManager.REQ_RESOURCE_SCRIPT_ITEM]);
            tmp = BaseIO.dis2ByteArray(GameManager.scriptNames[scriptID - GameManager.REQ_RESOURCE_SCRIPT_ITEM]);
            BaseIO.closeDis(GameManager.RMS_SCRIPT);
        }
        BaseIO.closeRms(GameManager.RMS_SCRIPT);

        // Parsing runs after the store is closed because the bytes are already in memory.
        SentenceExtraction.loadAllSentence(tmp);
    }
    /**
     * 加载区号脚本
     */
    public static void loadAreaCodeScript() {
        // Same source choice as loadScriptName, but for record 24, the area-code file, which
        // Account.loadAreaCodeScript reads from the stream keyed RMS_SCRIPT.
        boolean isFromRes = (GameDef.getResVersion() > curRmsScriptVersion);
        if (isFromRes || BaseIO.isRmsExist(RMS_SCRIPT)) {
            BaseIO.openRms(RMS_SCRIPT);
            int scriptID = REQ_RESOURCE_SCRIPT_AREACODE;
            if (isFromRes) {
                BaseIO.openDis("/script/" + scriptNames[scriptID - REQ_RESOURCE_SCRIPT_ITEM], RMS_SCRIPT);
            } else {
                if (BaseIO.isRecordExist(RMS_SCRIPT, scriptID)) {
                    byte[] tmp = BaseIO.getRecord(RMS_SCRIPT, scriptID);
                    if (tmp != null) {
                        BaseIO.openDis(tmp, RMS_SCRIPT);
                    }
                }
            }

            Account.loadAreaCodeScript(RMS_SCRIPT);
            BaseIO.closeDis(RMS_SCRIPT);
            
            BaseIO.closeRms(RMS_SCRIPT);
        }
    }

    /**
     * 加载所有脚本
     */
    static void loadAllScript() {
        // Loads every table in scriptNames order. One version comparison picks either all bundled
        // files or all RMS records for the whole pass, so a single call never mixes the two
        // sources.
        boolean isFromRes = (GameDef.getResVersion() > curRmsScriptVersion);
        if (isFromRes || BaseIO.isRmsExist(RMS_SCRIPT)) {
            BaseIO.openRms(RMS_SCRIPT);
            for (int i = 0; i < scriptNames.length; ++i) {
                // Record id for index i. For example, i = 0 gives 2, REQ_RESOURCE_SCRIPT_ITEM.
                int scriptID = (i + REQ_RESOURCE_SCRIPT_ITEM);
                if (isFromRes) {
                    BaseIO.openDis("/script/" + scriptNames[i], RMS_SCRIPT);
                } else {
                    if (BaseIO.isRecordExist(RMS_SCRIPT, scriptID)) {
                        byte[] tmp = BaseIO.getRecord(RMS_SCRIPT, scriptID);
                        if (tmp != null) {
                            BaseIO.openDis(tmp, RMS_SCRIPT);
                        }
                    }
                }

                // Dispatches on record id to the table that parses the stream. Ids 23 and 24,
                // sentence and area code, have no reader in this chain, since loadSentenceScript
                // and loadAreaCodeScript handle them.
                if (scriptID == REQ_RESOURCE_SCRIPT_ITEM) {
                    Item.loadItems(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_ITEMEFFECT) {
                    Item.loadItemEffect(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_EQUIP) {
                    Equip.loadEquipDef(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_EQUIPTYPE) {
                    Equip.loadEquipType(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_EQUIPEFFECT) {
                    Equip.loadEquipEffect(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_BUILDING) {
                    Fief.loadBuildType(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_TECH) {
                    Fief.loadTechType(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_TECHEFFECT) {
                    Fief.loadTechEffect(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_SOLDIER) {
                    Soldier.loadSoldierType(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_SKILL) {
                    Skill.loadSkillDef(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_SKILLEFFECT) {
                    Skill.loadSkillEffect(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_ROLEPROF) {
                    General.loadProf(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_MINE) {
                    Mine.loadMineBaseInfo(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_GUIDE) {
                    Guide.loadGuide(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_MM) {
                    MMhelp.loadMM(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_NEWFLESH) {
                    Freshman.loadFreshman(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_FAQ) {
                    MMhelp.loadQuestion(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_FB) {
                    FB.readFBScript(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_FBEVENT) {
                    FB.readFBEventScript(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_BANYOU) {
                    BanYou.readScrrpt(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_ROLENAME) {
                    NameScript.readScript(RMS_SCRIPT);
                } else if (scriptID == REQ_RESOURCE_SCRIPT_EQUIPICONEFFECT) {
                    Equip.loadEquipIconEffect(RMS_SCRIPT);
                }

                // Closed after each table so the next iteration can reopen a stream under the same
                // RMS_SCRIPT key.
                BaseIO.closeDis(RMS_SCRIPT);
            }

            BaseIO.closeRms(RMS_SCRIPT);
        }
    }
    /**
     * Answer to the last list request. It is null while waiting, an empty array when nothing needs
     * updating, and otherwise the file entries from the reply.
     */
    static String[] needUpdateFiles;
    /**
     * Path passed to the most recent list request.
     */
    static String curCheckPath;

    /**
     * Read-and-clear. A second call before a new answer arrives returns null, which
     * runDynamicsScript treats as still waiting.
     */
    public static String[] getNeedUpdateFiles() {
        String[] fileList = needUpdateFiles;
        needUpdateFiles = null;
        return fileList;
    }

    /**
     * Clears the previous answer and queues a list request through PassportConn with id 91, page
     * size 30 and targets 2,3,4,5. The date sent is the newer of the bundled and stored script
     * versions. For example, resource 20 and stored 25 send date=25.
     */
    static void reqResourceUpdateList(String path) {
        long resDat = GameDef.getResVersion();
        long rmsDat = getCurRmsScriptVersion();
        curCheckPath = path;
        needUpdateFiles = null;
        PassportConn.addSendInfo(91, //
                "resource/list.action?" +
                "path=" + path + //
                "&pageSize=" + 30 +//
                "&date=" + (resDat > rmsDat ? resDat : rmsDat) + //
                "&target=2,3,4,5");
    }

    /**
     * Queues a list request for one named file newer than date. Unlike the one-argument form, it
     * leaves needUpdateFiles as it is.
     */
    static void reqResourceUpdateList(String path, String name, long date) {
        curCheckPath = path;
        PassportConn.addSendInfo(91,
                "resource/list.action?" +
                "path=" + path +
                "&name=" + name +
                "&pageSize=" + 30 +//
                "&date=" + date +
                "&target=2,3,4,5");
    }

    /**
     * A reply of "-1" yields an empty list. Otherwise the reply is split on backquotes, the first
     * four fields are skipped and the rest become file entries. For example, eight fields give
     * four entries, fields 4 to 7, and four or fewer give an empty array. A null result throws on
     * equals.
     */
    public static void reqResourceUpdateListResult(String result) {
        if (result.equals("-1")) {
            needUpdateFiles = new String[0];
        } else {
            String[] files = ExtAPI.split(result, "`");
            if (files.length > 4) {
                needUpdateFiles = new String[files.length - 4];
                for (int i = 0; i < needUpdateFiles.length; ++i) {
                    needUpdateFiles[i] = files[i + 4];
                }
            } else {
                needUpdateFiles = new String[0];
            }
        }
    }

    /**
     * Record 1 holds a UTF channel id followed by a byte index into GameDef.PASSPORT_URLS.
     */
    static final String RMS_TEMP_PASSPORT_URL = "tempPassportUrl";

    /**
     * Restores the saved passport URL index only when the stored channel equals
     * GameDef.getChannel() and the index lies inside PASSPORT_URLS. Otherwise the current URL is
     * kept.
     */
    public static void readTempPassportUrl() {
        if (BaseIO.isRmsExist(RMS_TEMP_PASSPORT_URL)) {
            BaseIO.openRms(RMS_TEMP_PASSPORT_URL);
            if (BaseIO.isRecordExist(RMS_TEMP_PASSPORT_URL, 1)) {
                byte[] temp = BaseIO.getRecord(RMS_TEMP_PASSPORT_URL, 1);
                if (temp != null) {
                    BaseIO.openDis(temp, RMS_TEMP_PASSPORT_URL);
                    String channelID = BaseIO.readUTF(RMS_TEMP_PASSPORT_URL);
                    byte urlIdx = BaseIO.readByte(RMS_TEMP_PASSPORT_URL);

                    // A choice saved under a different channel is ignored.
                    if (channelID.equals(GameDef.getChannel())) {
                        if (urlIdx >= 0 && urlIdx < GameDef.PASSPORT_URLS.length) {
                            GameDef.setPassportUrl(GameDef.PASSPORT_URLS[urlIdx]);
                            PassportConn.setSelPassportUrlIdx(urlIdx);
                        }
                    }

                    BaseIO.closeDis(RMS_TEMP_PASSPORT_URL);
                }
            }
            BaseIO.closeRms(RMS_TEMP_PASSPORT_URL);
        }
    }

    /**
     * The index is narrowed to a byte to match readByte on load. An index above 127 would read
     * back negative and fail the range check there.
     */
    public static void saveTempPassportUrl() {
        BaseIO.openDos(RMS_TEMP_PASSPORT_URL);
        BaseIO.writeUTF(RMS_TEMP_PASSPORT_URL, GameDef.getChannel());
        BaseIO.writeByte(RMS_TEMP_PASSPORT_URL, (byte) PassportConn.getSelPassportUrlIdx());
        byte[] tmp = BaseIO.dos2DataArray(RMS_TEMP_PASSPORT_URL);
        BaseIO.closeDos(RMS_TEMP_PASSPORT_URL);
        
        BaseIO.openRms(RMS_TEMP_PASSPORT_URL);
        BaseIO.setRecord(RMS_TEMP_PASSPORT_URL, 1, tmp);
        BaseIO.closeRms(RMS_TEMP_PASSPORT_URL);
    }
    
    //获取
    public static void loadGameDat() {
        // Reads records 1, 2, 3 and 6 of RMS_GMAE_NAME in turn, each only when present and
        // non-null. Only records 1 and 2 update fields here, and record 6 is loaded into isFirstFB
        // by loadisFirstFB.
        if (BaseIO.isRmsExist(GameManager.RMS_GMAE_NAME)) {
            BaseIO.openRms(GameManager.RMS_GMAE_NAME);
            byte[] temp = null;

            if (BaseIO.isRecordExist(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_UPDATE)) {
                temp = BaseIO.getRecord(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_UPDATE);
                if (temp != null) {
                    BaseIO.openDis(temp, GameManager.RMS_GMAE_NAME);
                    last_updateTime = BaseIO.readLong(GameManager.RMS_GMAE_NAME);
                    BaseIO.closeDis(GameManager.RMS_GMAE_NAME);
                }
            }

            if (BaseIO.isRecordExist(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_CARTON)) {
                temp = BaseIO.getRecord(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_CARTON);
                if (temp != null) {
                    BaseIO.openDis(temp, GameManager.RMS_GMAE_NAME);
                    // Field order must match closeCartonRms: flag, then UTF name, then short head
                    // index.
                    isCartonNeedPlay = BaseIO.readBoolean(GameManager.RMS_GMAE_NAME);
                    Carton_PlayerNm = BaseIO.readUTF(GameManager.RMS_GMAE_NAME);
                    Carton_PlayerHead = BaseIO.readShort(GameManager.RMS_GMAE_NAME);
                    BaseIO.closeDis(GameManager.RMS_GMAE_NAME);
                }
            }

            if (BaseIO.isRecordExist(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_iosPINGJIA)) {
                temp = BaseIO.getRecord(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_iosPINGJIA);
                if (temp != null) {
                    BaseIO.openDis(temp, GameManager.RMS_GMAE_NAME);
                    BaseIO.readBoolean(GameManager.RMS_GMAE_NAME);
                    BaseIO.closeDis(GameManager.RMS_GMAE_NAME);
                }
            }

            if (BaseIO.isRecordExist(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAMECOPYISFIRST)) {
                temp = BaseIO.getRecord(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAMECOPYISFIRST);
                if (temp != null) {
                    BaseIO.openDis(temp, GameManager.RMS_GMAE_NAME);
                    BaseIO.readBoolean(GameManager.RMS_GMAE_NAME);
                    BaseIO.closeDis(GameManager.RMS_GMAE_NAME);
                }
            }
            BaseIO.closeRms(GameManager.RMS_GMAE_NAME);
        }
    }

    //保存上次的升级时间
    public static void saveLastUpTime(long time) {
        // Sets the field, then overwrites record 1 with that single long.
        last_updateTime = time;
        BaseIO.openDos(GameManager.RMS_GMAE_NAME);
        BaseIO.writeLong(GameManager.RMS_GMAE_NAME, last_updateTime);
        byte[] temp = BaseIO.dos2DataArray(GameManager.RMS_GMAE_NAME);
        BaseIO.closeDos(GameManager.RMS_GMAE_NAME);
        BaseIO.openRms(GameManager.RMS_GMAE_NAME);
        BaseIO.setRecord(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_UPDATE, temp);
        BaseIO.closeRms(GameManager.RMS_GMAE_NAME);
    }
    
    /**
     * Login.isMustActivie becomes true unless record 8 holds false. setup then writes false, so
     * only a run where the record is missing or true sees true.
     */
    public static void isFirstSetup() {
        boolean firstSetup = true;
        if (BaseIO.isRecordExist(RMS_GMAE_NAME, RMS_FIRSTSETUP)) {
            byte[] temp = BaseIO.getRecord(RMS_GMAE_NAME, RMS_FIRSTSETUP);
            if (temp != null) {
                BaseIO.openDis(temp, "firstsetup");
                firstSetup = BaseIO.readBoolean("firstsetup");
                BaseIO.closeDis("firstsetup");
            }
        }
        
        Login.isMustActivie = firstSetup;
        setup();
    }
    
    /**
     * Writes false into record 8 through a buffer keyed "firstsetup". After this, isFirstSetup
     * reports false.
     */
    public static void setup() {
        BaseIO.openDos("firstsetup");
        BaseIO.writeBoolean("firstsetup", false);
        byte[] temp = BaseIO.dos2DataArray("firstsetup");
        BaseIO.closeDos("firstsetup");
        BaseIO.openRms(RMS_GMAE_NAME);
        BaseIO.setRecord(RMS_GMAE_NAME, RMS_FIRSTSETUP, temp);
        BaseIO.closeRms(RMS_GMAE_NAME);
    }

    static int ChapidxLength;
    public static boolean[] BanYouCheckSet;//记录版运福利是否签过到
    /**
     * Parallel to BanYouCheckSet: BanYouid[i] is the id whose sign-in flag is BanYouCheckSet[i].
     */
    public static short[] BanYouid; 
    /**
     * Entry count, set by both closeBanyouRms and loadBanyouRms.
     */
    public static int BanyouRmsLength;

    public static boolean getCartonNeedPlay() {
        if (Properties.getMacrosOs().equals("j2me")) {
        } else {
        }
        return false;
    }

    /**
     * Updates the name and head fields and writes record 2 as false, name, head, so the next
     * loadGameDat sets isCartonNeedPlay to false.
     */
    public static void closeCartonRms(String userName, short head_Idx) {
        Carton_PlayerNm = userName;
        Carton_PlayerHead = head_Idx;
        BaseIO.openDos(GameManager.RMS_GMAE_NAME);
        BaseIO.writeBoolean(GameManager.RMS_GMAE_NAME, false);
        BaseIO.writeUTF(GameManager.RMS_GMAE_NAME, userName);
        BaseIO.writeShort(GameManager.RMS_GMAE_NAME, head_Idx);
        byte[] data = BaseIO.dos2DataArray(GameManager.RMS_GMAE_NAME);
        BaseIO.closeDos(GameManager.RMS_GMAE_NAME);

        BaseIO.openRms(GameManager.RMS_GMAE_NAME);
        BaseIO.setRecord(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_CARTON, data);
        BaseIO.closeRms(GameManager.RMS_GMAE_NAME);
    }

    /**
     * Sets flag column section_chap_id, 1 to 3, for chapter FB_Chapid and rewrites record 4 as a
     * row count followed by four ints per row. Only the first theFirstFB rows of the passed table
     * are searched and written. A known chapter is flagged in place, and an unknown one is
     * appended as an extra row. With theFirstFB of 0 neither loop runs, so record 4 is stored with
     * no bytes.
     */
    public static void closeFBCartonRms(int FB_Chapid, int[][] sectionId, int section_chap_id, int theFirstFB) {
        BaseIO.openDos(GameManager.RMS_GMAE_NAME);
        boolean havesetted = false;
        // Finds whether the chapter already has a row among the first theFirstFB entries.
        for (int i = 0; i < theFirstFB; ++i) {
            if (FB_Chapid == sectionId[i][0]) {
                havesetted = true;
                break;
            }
        }
        if (havesetted) {
            for (int i = 0; i < theFirstFB; ++i) {
                //有这一章节收过碎片
                GameManager.sectionId = sectionId;
                if (i == 0) {
                    // The count is written once before the first row. In this branch it is
                    // theFirstFB, since no row is added.
                    BaseIO.writeInt(GameManager.RMS_GMAE_NAME, theFirstFB);// 章节数
                }
                if (FB_Chapid == GameManager.sectionId[i][0]) {
                    GameManager.sectionId[i][section_chap_id] = 1;
                }
                for (int j = 0; j < 4; ++j) {
                    BaseIO.writeInt(GameManager.RMS_GMAE_NAME, GameManager.sectionId[i][j]);
                }
            }
        } else {
            boolean have = false;
            for (int i = 0; i < theFirstFB; ++i) {
                if (i == 0) {
                    // One extra row is allocated for the new chapter, and the count written is
                    // theFirstFB + 1.
                    GameManager.sectionId = new int[theFirstFB + 1][4];
                    BaseIO.writeInt(GameManager.RMS_GMAE_NAME, GameManager.sectionId.length);// 收过福利的章节,(包括这次未保存的副本)
                }
                for (int j = 0; j < 4; ++j) {
                    GameManager.sectionId[i][j] = sectionId[i][j];
                    BaseIO.writeInt(GameManager.RMS_GMAE_NAME, GameManager.sectionId[i][j]);
                }
                // Appends the new chapter after the last existing row is copied. For example,
                // theFirstFB 2 with rows {5,1,0,0} and {7,0,0,0}, FB_Chapid 9 and section_chap_id
                // 2 writes 3, 5,1,0,0, 7,0,0,0, 9,0,1,0.
                if (i == theFirstFB - 1 && !have) {
                    // 追加本次的章节
                    GameManager.sectionId[theFirstFB][0] = FB_Chapid;
                    BaseIO.writeInt(GameManager.RMS_GMAE_NAME, GameManager.sectionId[theFirstFB][0]);
                    for (int j = 1; j < 4; ++j) {
                        if (j == section_chap_id) {
                            GameManager.sectionId[theFirstFB][j] = 1;
                        } else {
                            GameManager.sectionId[theFirstFB][j] = 0;
                        }
                        BaseIO.writeInt(GameManager.RMS_GMAE_NAME, GameManager.sectionId[theFirstFB][j]);
                    }
                    have = true;
                }
            }
        }
        byte[] data = BaseIO.dos2DataArray(GameManager.RMS_GMAE_NAME);
        BaseIO.closeDos(GameManager.RMS_GMAE_NAME);
        BaseIO.openRms(GameManager.RMS_GMAE_NAME);
        BaseIO.setRecord(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_COPYERCARTON, data);
        BaseIO.closeRms(GameManager.RMS_GMAE_NAME);
    }

    /**
     * Reads record 4 as a row count and then four ints per row into sectionId and sectionNum. If
     * the store is absent, both fields keep their earlier values.
     */
    public static void loadFBCartonRms() {
        if (BaseIO.isRmsExist(GameManager.RMS_GMAE_NAME)) {
            BaseIO.openRms(GameManager.RMS_GMAE_NAME);
            if (BaseIO.isRecordExist(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_COPYERCARTON)) {
                byte[] data = BaseIO.getRecord(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_COPYERCARTON);
                if (data != null) {
                    BaseIO.openDis(data, GameManager.RMS_GMAE_NAME);
                    int sector_Num = BaseIO.readInt(GameManager.RMS_GMAE_NAME);
                    sectionNum = sector_Num;
                    GameManager.sectionId = new int[sector_Num][4];
                    for (int i = 0; i < sector_Num; ++i) {
                        for (int j = 0; j < 4; ++j) {
                            GameManager.sectionId[i][j] = BaseIO.readInt(GameManager.RMS_GMAE_NAME);
                        }
                    }
                    BaseIO.closeDis(GameManager.RMS_GMAE_NAME);
                }
            } else {
                // A store without record 4 starts with one zero row, so callers can index row 0.
                sectionId = new int[1][4];
                sectionNum = 1;
                for (int i = 0; i < 1; ++i) {
                    for (int j = 0; j < 4; ++j) {
                        sectionId[i][j] = 0;
                    }
                }
            }
        }
    }

    /**
     * Clears one flag, then writes record 4 as ChapidxLength followed by three booleans per
     * section, using SectionIdxLength[i] sections for chapter i. For example, lengths {2,3} write
     * one int and (2+3)*3 = 15 booleans. SectionIsCarton must already be sized by loadCopyerRms.
     */
    public static void closeCopyerCartonRms(int Chap_idx, int Sector_Idx, int Copyer_Idx, int ChapidxLength, int[] SectionIdxLength) {
        BaseIO.openDos(GameManager.RMS_GMAE_NAME);
        SectionIsCarton[Chap_idx][Sector_Idx][Copyer_Idx] = false;
        BaseIO.writeInt(GameManager.RMS_GMAE_NAME, ChapidxLength);
        for (int i = 0; i < ChapidxLength; ++i) {
            for (int j = 0; j < SectionIdxLength[i]; ++j) {
                for (int k = 0; k < 3; ++k) {
                    BaseIO.writeBoolean(GameManager.RMS_GMAE_NAME, SectionIsCarton[i][j][k]);
                }
            }
        }

        byte[] data = BaseIO.dos2DataArray(GameManager.RMS_GMAE_NAME);
        BaseIO.closeDos(GameManager.RMS_GMAE_NAME);

        BaseIO.openRms(GameManager.RMS_GMAE_NAME);
        BaseIO.setRecord(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_COPYERCARTON, data);
        BaseIO.closeRms(GameManager.RMS_GMAE_NAME);
    }

    /**
     * Fills SectionIsCarton from record 4, or sets every used flag to true when the record is
     * missing. The caller's ChapidxLength and SectionIdxlength decide how much is read, not the
     * count stored in the record.
     */
    public static void loadCopyerRms(int ChapidxLength, int[] SectionIdxlength) {
        if (BaseIO.isRmsExist(GameManager.RMS_GMAE_NAME)) {
            BaseIO.openRms(GameManager.RMS_GMAE_NAME);
            if (BaseIO.isRecordExist(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_COPYERCARTON)) {
                byte[] data = BaseIO.getRecord(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_COPYERCARTON);
                if (data != null) {
                    // Sized once as ChapidxLength by the largest SectionIdxlength entry by 3. For
                    // example, {2,5,3} gives a second size of 5, and later calls reuse that size.
                    if (SectionIsCarton == null) {
                        int secid = 0;
                        for (int i = 0; i < SectionIdxlength.length; ++i) {
                            if (secid < SectionIdxlength[i]) {
                                secid = SectionIdxlength[i];
                            }
                        }
                        SectionIsCarton = new boolean[ChapidxLength][secid][3];
                    }
                    BaseIO.openDis(data, GameManager.RMS_GMAE_NAME);
                    // Skips the chapter count that closeCopyerCartonRms writes first.
                    BaseIO.readInt(GameManager.RMS_GMAE_NAME);
                    for (int i = 0; i < ChapidxLength; ++i) {
                        for (int j = 0; j < SectionIdxlength[i]; ++j) {
                            for (int k = 0; k < 3; ++k) {
                                SectionIsCarton[i][j][k] = BaseIO.readBoolean(GameManager.RMS_GMAE_NAME);
                            }
                        }
                    }
                    BaseIO.closeDis(GameManager.RMS_GMAE_NAME);
                }
            } else {
                if (SectionIsCarton == null) {
                    int secid = 0;
                    for (int i = 0; i < SectionIdxlength.length; ++i) {
                        if (secid < SectionIdxlength[i]) {
                            secid = SectionIdxlength[i];
                        }
                    }
                    SectionIsCarton = new boolean[ChapidxLength][secid][3];
                }
                for (int i = 0; i < ChapidxLength; ++i) {
                    for (int j = 0; j < SectionIdxlength[i]; ++j) {
                        for (int k = 0; k < 3; ++k) {
                            // With no saved record, every flag in range starts true.
                            SectionIsCarton[i][j][k] = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes length and then length pairs of (short id, boolean flag) into record 5. Both arrays
     * must hold at least length items.
     */
    public static void closeBanyouRms(boolean[] CheckSet, int length, short[] id) {
        BaseIO.openDos(GameManager.RMS_GMAE_NAME);
        BaseIO.writeInt(GameManager.RMS_GMAE_NAME, length);
        BanyouRmsLength = length;
        for (int i = 0; i < length; ++i) {
            BaseIO.writeShort(GameManager.RMS_GMAE_NAME, id[i]);
            BaseIO.writeBoolean(GameManager.RMS_GMAE_NAME, CheckSet[i]);
        }
        byte[] data = BaseIO.dos2DataArray(GameManager.RMS_GMAE_NAME);
        BaseIO.closeDos(GameManager.RMS_GMAE_NAME);

        BaseIO.openRms(GameManager.RMS_GMAE_NAME);
        BaseIO.setRecord(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_BANYOU, data);
        BaseIO.closeRms(GameManager.RMS_GMAE_NAME);
    }

    /**
     * Reads record 5 in the same pair order into new BanYouid and BanYouCheckSet arrays. A store
     * without the record gets one placeholder entry, id 0 with flag false, and with no store the
     * fields keep their values, which are null if never set.
     */
    public static void loadBanyouRms() {
        if (BaseIO.isRmsExist(GameManager.RMS_GMAE_NAME)) {
            BaseIO.openRms(GameManager.RMS_GMAE_NAME);
            if (BaseIO.isRecordExist(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_BANYOU)) {
                byte[] data = BaseIO.getRecord(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAME_BANYOU);
                if (data != null) {
                    BaseIO.openDis(data, GameManager.RMS_GMAE_NAME);
                    int len = BaseIO.readInt(GameManager.RMS_GMAE_NAME);
                    BanyouRmsLength = len;
                    BanYouid = new short[len];
                    BanYouCheckSet = new boolean[len];
                    for (int i = 0; i < len; ++i) {
                        BanYouid[i] = BaseIO.readShort(GameManager.RMS_GMAE_NAME);
                        BanYouCheckSet[i] = BaseIO.readBoolean(GameManager.RMS_GMAE_NAME);
                    }
                    BaseIO.closeDis(GameManager.RMS_GMAE_NAME);
                }
            } else {
                BanYouid = new short[1];
                BanYouCheckSet = new boolean[1];
                BanyouRmsLength = 1;
                BanYouid[0] = 0;
                BanYouCheckSet[0] = false;
            }
        }
    }

    public static boolean getisFirstFB() {
        return isFirstFB;
    }

    /**
     * Writes the flag into record 6 without changing isFirstFB. loadisFirstFB reads it back.
     */
    public static void choseIsFirstFBRMS(boolean toChose) {
        BaseIO.openDos(GameManager.RMS_GMAE_NAME);
        BaseIO.writeBoolean(GameManager.RMS_GMAE_NAME, toChose);
        byte[] data = BaseIO.dos2DataArray(GameManager.RMS_GMAE_NAME);
        BaseIO.closeDos(GameManager.RMS_GMAE_NAME);
        BaseIO.openRms(GameManager.RMS_GMAE_NAME);
        BaseIO.setRecord(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAMECOPYISFIRST, data);
        BaseIO.closeRms(GameManager.RMS_GMAE_NAME);
    }

    /**
     * A store without record 6 resets isFirstFB to true. A missing store leaves the field as it
     * is.
     */
    public static void loadisFirstFB() {
        if (BaseIO.isRmsExist(GameManager.RMS_GMAE_NAME)) {
            BaseIO.openRms(GameManager.RMS_GMAE_NAME);
            if (BaseIO.isRecordExist(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAMECOPYISFIRST)) {
                byte[] data = BaseIO.getRecord(GameManager.RMS_GMAE_NAME, GameManager.RMS_GAMECOPYISFIRST);
                if (data != null) {
                    BaseIO.openDis(data, GameManager.RMS_GMAE_NAME);
                    isFirstFB = BaseIO.readBoolean(GameManager.RMS_GMAE_NAME);
                    BaseIO.closeDis(GameManager.RMS_GMAE_NAME);
                }
            } else {
                isFirstFB = true;
            }
        }
    }

    /**
     * Record 1 holds an int count, and each record from 2 on holds a UTF name, a long version and
     * script bytes, so entry i sits at record i + 2.
     */
    public static final String RMS_DYNAMICS_SCRIPTS = "dynamics_scripts1.34";
    /**
     * Name and version of the entry last read or searched. getDynamicsScriptsIdx and
     * getDynamicsScriptData overwrite these as a side effect.
     */
    public static String cur_DYNAMICS_SCRIPTS_name;
    /**
     * Cached count from record 1. The append methods place new entries at this value + 2, so it
     * must be current before they run.
     */
    public static int cur_DYNAMICS_SCRIPTS_num = 0;
    public static long cur_DYNAMICS_SCRIPTS_version = -1;

    /**
     * Scans records 2 to count + 1 for an exact name match and returns that record number. For
     * example, with count 3 and the name in the second entry, it returns 3. On a miss or a missing
     * store it returns -1 and sets the name to the query with version -1.
     */
    public static int getDynamicsScriptsIdx(String name) {
        if (BaseIO.isRmsExist(RMS_DYNAMICS_SCRIPTS)) {
            BaseIO.openRms(RMS_DYNAMICS_SCRIPTS);
            byte[] temps = BaseIO.getRecord(RMS_DYNAMICS_SCRIPTS, 1);
            BaseIO.openDis(temps, "dynamics_scHead");
            // Refreshes the cached count, which updateDynamicsScripts relies on when it appends.
            cur_DYNAMICS_SCRIPTS_num = BaseIO.readInt("dynamics_scHead");
            BaseIO.closeDis("dynamics_scHead");

            // Null records are skipped and the scan goes on.
            for (int i = 0; i < cur_DYNAMICS_SCRIPTS_num; ++i) {
                temps = BaseIO.getRecord(RMS_DYNAMICS_SCRIPTS, i + 2);
                if (temps != null) {
                    BaseIO.openDis(temps, "dynamics_sc");
                    cur_DYNAMICS_SCRIPTS_name = BaseIO.readUTF("dynamics_sc");
                    cur_DYNAMICS_SCRIPTS_version = BaseIO.readLong("dynamics_sc");

                    if (cur_DYNAMICS_SCRIPTS_name != null
                            && cur_DYNAMICS_SCRIPTS_name.equals(name)) {
                        BaseIO.closeDis("dynamics_sc");
                        BaseIO.closeRms(RMS_DYNAMICS_SCRIPTS);
                        return i + 2;
                    }
                    BaseIO.closeDis("dynamics_sc");
                }
            }
            BaseIO.closeRms(RMS_DYNAMICS_SCRIPTS);
        }

        cur_DYNAMICS_SCRIPTS_name = name;
        cur_DYNAMICS_SCRIPTS_version = -1;
        return -1;
    }

    /**
     * 获取动态脚本数量
     */
    public static int getDynamicSriptsNum() {
        // Returns the count from record 1 and caches it, or -1 when the store does not exist
        // without touching the cache. saveLocalDynamicScirpts treats -1 and 0 alike as empty.
        if (BaseIO.isRmsExist(RMS_DYNAMICS_SCRIPTS)) {
            BaseIO.openRms(RMS_DYNAMICS_SCRIPTS);
            byte[] temps = BaseIO.getRecord(RMS_DYNAMICS_SCRIPTS, 1);
            BaseIO.openDis(temps, "dynamics_scHead");
            cur_DYNAMICS_SCRIPTS_num = BaseIO.readInt("dynamics_scHead");
            BaseIO.closeDis("dynamics_scHead");
            BaseIO.closeRms(RMS_DYNAMICS_SCRIPTS);

            return cur_DYNAMICS_SCRIPTS_num;
        } else {
            return -1;
        }
    }

    /**
     * idx is a record number, 2 or higher, as returned by the search or append methods. The
     * record's name and version go into the cur_ fields, and what dis2ByteArray gives after them
     * is returned, or null when the record is absent.
     */
    public static byte[] getDynamicsScriptData(int idx) {
        byte[] datas = null;

        BaseIO.openRms(RMS_DYNAMICS_SCRIPTS);
        byte[] temps = BaseIO.getRecord(RMS_DYNAMICS_SCRIPTS, idx);
        BaseIO.closeRms(RMS_DYNAMICS_SCRIPTS);

        if (temps != null) {
            BaseIO.openDis(temps, "dynamics_sc");
            cur_DYNAMICS_SCRIPTS_name = BaseIO.readUTF("dynamics_sc");
            cur_DYNAMICS_SCRIPTS_version = BaseIO.readLong("dynamics_sc");
            datas = BaseIO.dis2ByteArray("dynamics_sc");
            BaseIO.closeDis("dynamics_sc");
        }

        return datas;
    }

    /**
     * Replaces the entry with this name in place, or appends it and bumps the count. Returns the
     * record number used. For example, a new name with count 5 is written to record 7, the count
     * becomes 6, and 7 is returned.
     */
    public static int updateDynamicsScripts(String fileName, long lastUpdate, byte[] data) {
        int record_idx = getDynamicsScriptsIdx(fileName);

        BaseIO.openDos("dynamics_sc");
        BaseIO.writeUTF("dynamics_sc", fileName);
        BaseIO.writeLong("dynamics_sc", lastUpdate);
        BaseIO.writeByteArray("dynamics_sc", data);
        byte[] temps = BaseIO.dos2DataArray("dynamics_sc");
        BaseIO.closeDos("dynamics_sc");

        // -1 means the name was not found, since entry records start at 2.
        if (record_idx < 2) {
            BaseIO.openRms(RMS_DYNAMICS_SCRIPTS);
            BaseIO.setRecord(RMS_DYNAMICS_SCRIPTS, cur_DYNAMICS_SCRIPTS_num + 2, temps);
            BaseIO.closeRms(RMS_DYNAMICS_SCRIPTS);
            updataDynamicsScriptNum();
            return cur_DYNAMICS_SCRIPTS_num + 1;
        } else {
            BaseIO.openRms(RMS_DYNAMICS_SCRIPTS);
            BaseIO.setRecord(RMS_DYNAMICS_SCRIPTS, record_idx, temps);
            BaseIO.closeRms(RMS_DYNAMICS_SCRIPTS);
            return record_idx;
        }
    }

    /**
     * Appends without looking for an existing entry of the same name, at the cached count + 2.
     * From a count of 0, the first entry goes to record 2 and 2 is returned. It also sets the
     * cached version to the one stored.
     */
    public static int saveDynamicScripts(String fileName, long version, byte[] data) {
        BaseIO.openDos("dynamics_sc");
        BaseIO.writeUTF("dynamics_sc", fileName);
        BaseIO.writeLong("dynamics_sc", version);
        BaseIO.writeByteArray("dynamics_sc", data);
        byte[] temps = BaseIO.dos2DataArray("dynamics_sc");
        BaseIO.closeDos("dynamics_sc");

        BaseIO.openRms(RMS_DYNAMICS_SCRIPTS);
        BaseIO.setRecord(RMS_DYNAMICS_SCRIPTS, cur_DYNAMICS_SCRIPTS_num + 2, temps);
        BaseIO.closeRms(RMS_DYNAMICS_SCRIPTS);
        updataDynamicsScriptNum();
        cur_DYNAMICS_SCRIPTS_version = version;
        return cur_DYNAMICS_SCRIPTS_num + 1;
    }

    /**
     * Increments the cached count and rewrites record 1. No other method here writes the header
     * record.
     */
    public static void updataDynamicsScriptNum() {
        ++cur_DYNAMICS_SCRIPTS_num;
        BaseIO.openDos("dynamics_sc");
        BaseIO.writeInt("dynamics_sc", cur_DYNAMICS_SCRIPTS_num);
        byte[] temps = BaseIO.dos2DataArray("dynamics_sc");
        BaseIO.closeDos("dynamics_sc");

        BaseIO.openRms(RMS_DYNAMICS_SCRIPTS);
        BaseIO.setRecord(RMS_DYNAMICS_SCRIPTS, 1, temps);
        BaseIO.closeRms(RMS_DYNAMICS_SCRIPTS);
    }

    /**
     * Bundled dynamic scripts seeded into the store when it is empty. Each name is looked up under
     * /script/ and skipped when that file is not bundled.
     */
    public static final String[] LOCAL_DYNAMICS_SCRIPTS = {"1-1-1.sc", "1-1-2.sc",
        "1-1-3.sc", "1-2-1.sc", "1-2-3.sc", "1-3-1.sc", "1-3-2.sc",
        "1-3-3.sc", "1-3-a.sc", "1-4-1.sc", "1-4-2.sc", "1-4-3.sc",
        "1-5-1.sc", "1-5-2.sc", "1-5-3.sc", "1-6-1.sc", "1-6-2.sc",
        "1-6-3.sc", "1-7-1.sc", "1-7-2.sc", "1-7-3.sc", "1-8-1.sc",
        "1-8-3.sc", "1-9-1.sc", "1-9-3.sc", "1-10-1.sc", "1-10-2.sc", "1-10-3.sc",
        "1-11-1.sc", "1-11-2.sc", "1-11-3.sc", "1-12-1.sc",
        "2-1-1.sc", "2-1-3.sc", "2-2-1.sc", "2-2-2.sc",
        "2-2-3.sc", "2-3-1.sc", "2-3-3.sc", "2-4-1.sc",
        "2-4-3.sc", "2-5-1.sc", "2-5-3.sc", "2-6-1.sc",
        "2-6-2.sc", "2-6-3.sc", "2-7-1.sc", "2-7-2.sc",
        "2-7-3.sc", "2-8-3.sc", "2-8-12.sc", "2-9-1.sc", "2-9-3.sc", "2-10-1.sc",
        "2-10-3.sc", "2-11-1.sc", "2-11-3.sc",
        "2-12-1.sc", "2-12-2.sc", "2-12-3.sc",
        "3-1-1.sc", "3-1-3.sc", "3-2-1.sc", "3-2-3.sc",
        "3-3-1.sc", "3-3-3.sc", "3-4-1.sc", "3-4-3.sc",
        "3-5-1.sc", "3-5-3.sc", "3-6-1.sc", "3-6-3.sc",
        "3-7-1.sc", "3-7-3.sc", "3-8-1.sc", "3-8-3.sc",
        "3-9-1.sc", "3-9-3.sc", "3-10-1.sc", "3-10-3.sc",
        "3-11-1.sc", "3-11-3.sc", "3-12-1.sc", "3-12-3.sc",
        "3-13-1.sc", "3-13-3.sc", "3-14-1.sc", "3-14-2.sc",
        "3-14-3.sc",
        "4-1-1.sc", "4-1-2.sc", "4-1-3.sc", "4-2-1.sc",
        "4-2-3.sc", "4-3-1.sc", "4-3-3.sc", "4-4-1.sc",
        "4-4-2.sc", "4-4-3.sc", "4-5-1.sc", "4-5-3.sc",
        "4-6-1.sc", "4-6-3.sc", "4-7-1.sc", "4-7-3.sc",
        "4-8-1.sc", "4-8-3.sc", "4-9-1.sc", "4-9-2.sc",
        "4-9-3.sc", "4-10-1.sc", "4-10-3.sc",
        "4-11-1.sc", "4-11-3.sc", "4-12-1.sc", "4-12-3.sc",
        "4-13-1.sc", "4-13-2.sc",
        "5-1-1.sc", "5-1-2.sc", "5-1-3.sc", "5-2-1.sc",
        "5-2-3.sc", "5-3-1.sc", "5-3-3.sc", "5-4-1.sc",
        "5-4-2.sc", "5-4-3.sc", "5-5-1.sc", "5-5-3.sc",
        "5-6-1.sc", "5-6-2.sc", "5-6-3.sc", "5-7-1.sc",
        "5-7-2.sc", "5-7-3.sc", "5-8-1.sc", "5-8-3.sc",
        "5-9-1.sc", "5-9-3.sc", "5-10-1.sc", "5-10-3.sc",};

    /**
     * Seeds only when the store is missing or its count is 0, so a populated store gets no second
     * copy of these names.
     */
    public static void saveLocalDynamicScirpts() {
        if (getDynamicSriptsNum() <= 0) {
            for (int i = 0; i < LOCAL_DYNAMICS_SCRIPTS.length; ++i) {
                saveLocalDynamicScript(LOCAL_DYNAMICS_SCRIPTS[i]);
            }
        }
    }

    /**
     * A null or empty name, or a file not bundled, is skipped. Found files are stored with the
     * bundled resource version as their version.
     */
    public static void saveLocalDynamicScript(String name) {
        if (name == null || name.equals("")) {
            return;
        }

        if (BaseIO.isLocalExit("/script/" + name)) {
            BaseIO.openDis("/script/" + name, "dy_script");
            byte[] temps = BaseIO.dis2ByteArray("dy_script");
            BaseIO.closeDis("dy_script");
            saveDynamicScripts(name, GameDef.getResVersion(), temps);
        }
    }
    /**
     * Stage of the update state machine: 1 waits for the file list and 2 downloads.
     * initDynamicsScript and runDynamicsScript set it.
     */
    public static byte updateDynamics_stage;
    /**
     * Server path for both the list request and each download. It must be set before
     * initDynamicsScript.
     */
    public static String updateDynamicsPath;
    public static String[] needFiles;
    /**
     * Start of the current stage, taken from PageMain.getCurTime and used for both timeouts.
     */
    public static long updateDynamics_startTime;
    /**
     * Downloaded bytes, one slot per needFiles entry. Null slots are fetched again on every poll.
     */
    public static byte[][] fileDatas;

    /**
     * Starts an update only when size is 1. It clears needFiles, enters stage 1, asks for files
     * under updateDynamicsPath with this name newer than version, and shows a connecting tip for
     * up to 60 seconds. Any other size changes nothing.
     */
    public static void initDynamicsScript(String name, long version, int size) {
        if (size == 1) {
            needFiles = null;
            updateDynamics_stage = 1;
            reqResourceUpdateList(updateDynamicsPath, name, version);
            //提示
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1190, "di_联网资源版本", null));
            UtilAPI.setIsTip(false);
            UtilAPI.setTipShowTime(60 * 1000);
            updateDynamics_startTime = PageMain.getCurTime();
        }
    }

    /**
     *
     * @return 1: 完成 0成功 -1:加载 3:报错
     */
    public static int runDynamicsScript() {
        // Polled repeatedly. Stage 1 returns 1 for an empty list, 3 after 30 seconds without an
        // answer, and moves to stage 2 with -1 when files are listed. Stage 2 returns 3 after 30
        // seconds per file, and 0 once every file is fetched and stored. Otherwise it returns -1.
        if (updateDynamics_stage == 1) {
            String[] files = getNeedUpdateFiles();
            needFiles = files;
            if (needFiles != null) {
                if (needFiles.length == 0) {
                    return 1;
                }

                String[] fileTmps = new String[needFiles.length];
                String[] fileNames = new String[needFiles.length];
                int[] lastIdx = new int[needFiles.length];
                // Takes the text after the last slash by reversing the entry. For "a/b/c.sc", the
                // reverse "cs.c/b/a" has its first slash at 4, so lastIdx is 8 - 4 = 4 and the
                // name is "c.sc". Each entry must contain a slash, or substring starts past the
                // end and throws.
                for (int i = 0; i < needFiles.length; ++i) {
                    fileTmps[i] = "";
                    for (int j = needFiles[i].length() - 1; j >= 0; --j) {
                        fileTmps[i] += needFiles[i].substring(j, j + 1);
                    }
                    lastIdx[i] = needFiles[i].length() - fileTmps[i].indexOf("/");
                    fileNames[i] = needFiles[i].substring(lastIdx[i], needFiles[i].length());
                }
                needFiles = fileNames;
                //提示
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1192, "re_联网更新脚本",
                        new String[][]{new String[]{"脚本数", "0/" + needFiles.length}})
                );
                UtilAPI.setIsTip(false);
                // The tip's display time grows with the number of files, 40 seconds each.
                UtilAPI.setTipShowTime(needFiles.length * 40 * 1000);
                updateDynamics_stage = 2;// 加载
                updateDynamics_startTime = PageMain.getCurTime();
                fileDatas = new byte[needFiles.length][];
                return -1;
            }

            // Reached only while the list answer is still null.
            UtilAPI.runComTip();
            if (PageMain.getCurTime() - updateDynamics_startTime >= 30 * 1000) {
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1191, "di_提示资源超时", null));
                return 3;
            }
        } else if (updateDynamics_stage == 2) {
            UtilAPI.runComTip();
            // The limit scales with the file count. For example, 4 files allow 120 seconds from
            // the moment the list arrived.
            if (PageMain.getCurTime() - updateDynamics_startTime >= needFiles.length * 30 * 1000) {
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1193, "di_提示下资超时", null));
                return 3;
            }

            int cur_loadNum = 0;
            for (int i = 0; i < needFiles.length; ++i) {
                if (fileDatas[i] == null) {
                    // Retried on each poll for files still missing. A null return counts as not
                    // loaded yet.
                    fileDatas[i] = BaseRes.getData(GameDef.getResourceHttpUrl(), updateDynamicsPath, needFiles[i], false);
                }

                if (fileDatas[i] != null) {
                    cur_loadNum++;
                }
            }

            UtilAPI.setTipString(SentenceExtraction.getSentenceByTitle(1192, "re_联网更新脚本",
                    new String[][]{new String[]{"脚本数", cur_loadNum + "/" + needFiles.length}}));

            // Once every file is present, each one is stored, replacing an older entry with the
            // same name.
            if (cur_loadNum == needFiles.length) {
                for (int i = 0; i < needFiles.length; ++i) {
                    if (fileDatas[i] == null) {
                        fileDatas[i] = BaseRes.getData(GameDef.getResourceHttpUrl(), updateDynamicsPath, needFiles[i], false);
                    }

                    long time = PageMain.getCurTime();
                    // 年*10000 + 月*100 + 日
                    int dat = BaseUtil.getField(time, 1) * 10000
                            + BaseUtil.getField(time, 2) * 100
                            + BaseUtil.getField(time, 5);
                    // The date number from the current time, not a server version, becomes each
                    // entry's stored version.
                    updateDynamicsScripts(needFiles[i], dat, fileDatas[i]);
                }
                // Drops the buffers after storing. The stage value is left unchanged.
                needFiles = null;
                fileDatas = null;
                return 0;
            }
        }
        return -1;
    }

    public static void drawDynamicsScript() {
        UtilAPI.drawComTip();
    }
    
    /**
     * Deletes the dynamic script, game data, script, settings, guide and update-check stores.
     * Fields cached in memory, such as curRmsScriptVersion, gameSet and the agreement texts, keep
     * their values until they are reloaded.
     */
    public static void clearPlayerRms() {
        BaseIO.openRms(GameManager.RMS_DYNAMICS_SCRIPTS);//动态脚本
        BaseIO.deleteRms(GameManager.RMS_DYNAMICS_SCRIPTS);
        
        BaseIO.openRms(GameManager.RMS_GMAE_NAME);//换时间、推荐评价、玩家激活、副本收福利
        BaseIO.deleteRms(GameManager.RMS_GMAE_NAME);
        
        BaseIO.openRms(GameManager.RMS_SCRIPT);//名称、句子、区号脚本
        BaseIO.deleteRms(GameManager.RMS_SCRIPT);     
        
        BaseIO.openRms(GameManager.RMS_GAME_INFO);
        BaseIO.deleteRms(GameManager.RMS_GAME_INFO);       
        
        BaseIO.openRms("king_guide_1321313");
        BaseIO.deleteRms("king_guide_1321313");    
        
        BaseIO.deleteRms(RMS_CHECKUPDATERESOURCE); //更新时间
    }
    
    /**
     * Record 1 holds the long time of the last resource check.
     */
    private static final String RMS_CHECKUPDATERESOURCE = "checkUpdateResource";
    
    /**
     * Returns false only when a stored time exists and less than seven days have passed since it.
     * Seven days is 7*24*60*60*1000 = 604,800,000 ms, which fits in an int before widening.
     * Otherwise, including when nothing is stored, it returns true.
     */
    public static boolean isCheckUpdateResource() {
        boolean res = true;
        
        if(BaseIO.isRmsExist(RMS_CHECKUPDATERESOURCE)) {
            BaseIO.openRms(RMS_CHECKUPDATERESOURCE);
            if(BaseIO.isRecordExist(RMS_CHECKUPDATERESOURCE, 1)) {
                byte[] temp = BaseIO.getRecord(RMS_CHECKUPDATERESOURCE, 1);
                if(temp!=null) {
                    BaseIO.openDis(temp, RMS_CHECKUPDATERESOURCE);
                    long lastUpdateResourceTime = BaseIO.readLong(RMS_CHECKUPDATERESOURCE);
                    
                    if(BaseUtil.getCurTime() - lastUpdateResourceTime < 7 * 24 * 60 * 60 * 1000) {
                        res = false;
                    }
                    BaseIO.closeDis(RMS_CHECKUPDATERESOURCE);
                }
            }
            BaseIO.closeRms(RMS_CHECKUPDATERESOURCE);
        }
        
        return res;
    }
    
    /**
     * Stamps the current time, so isCheckUpdateResource returns false for the next seven days.
     */
    public static void resetNotUpdateRourceTime() {
        BaseIO.openDos(RMS_CHECKUPDATERESOURCE);
        BaseIO.writeLong(RMS_CHECKUPDATERESOURCE, BaseUtil.getCurTime());
        byte[] temp = BaseIO.dos2DataArray(RMS_CHECKUPDATERESOURCE);
        BaseIO.closeDos(RMS_CHECKUPDATERESOURCE);
        
        BaseIO.openRms(RMS_CHECKUPDATERESOURCE);
        BaseIO.setRecord(RMS_CHECKUPDATERESOURCE, 1, temp);
        BaseIO.closeRms(RMS_CHECKUPDATERESOURCE);
    }
    
    /**
     * Meant to hold CLIENT_UI_LEVLE_普通 or CLIENT_UI_LEVLE_高清. No range check is made.
     */
    public static void setClientUiLevel(byte clientuiLevel){
        CLIENT_UI_LEVLE = clientuiLevel;
    }
    
    public static byte getClientUiLevel(){
        return CLIENT_UI_LEVLE;
    }

    /**
     * Record 1 holds two ints, left then right.
     */
    private static final String RMS_NOTCH_CTRL = "king_notchCtrl";

    /**
     * -1 marks a side as not loaded yet. loadNotchCtrl replaces it with the stored value or 0.
     */
    private static int notch_leftCtrl = -1;
    private static int notch_rightCtrl = -1;
    
    /**
     * Updates memory and the store together, so the getters do not reload.
     */
    public static void setNotchCtrl(int left, int right){
        notch_leftCtrl = left;
        notch_rightCtrl = right;
        saveNotchCtrl(left, right);
    }
    
    /**
     * The first read loads both sides, and the right getter shares that load.
     */
    public static int getNotchCtrl_left(){
        if(notch_leftCtrl==-1){
            loadNotchCtrl();
        }
        return notch_leftCtrl;
    }
    
    public static int getNotchCtrl_right(){
        if(notch_rightCtrl==-1){
            loadNotchCtrl();
        }
        return notch_rightCtrl;
    }
    
    private static void saveNotchCtrl(int left, int right){
        BaseIO.openDos(RMS_NOTCH_CTRL);
        BaseIO.writeInt(RMS_NOTCH_CTRL, left);
        BaseIO.writeInt(RMS_NOTCH_CTRL, right);
        
        byte[] temp = BaseIO.dos2DataArray(RMS_NOTCH_CTRL);
        BaseIO.closeDos(RMS_NOTCH_CTRL);
        
        BaseIO.openRms(RMS_NOTCH_CTRL);
        BaseIO.setRecord(RMS_NOTCH_CTRL, 1, temp);
        BaseIO.closeRms(RMS_NOTCH_CTRL);
    }
    
    /**
     * Both sides are set to 0 before reading, so a missing store or record still ends the -1 state
     * and stops further loads.
     */
    private static void loadNotchCtrl(){
        notch_leftCtrl = 0;
        notch_rightCtrl = 0;
        if(BaseIO.isRmsExist(RMS_NOTCH_CTRL)){
            BaseIO.openRms(RMS_NOTCH_CTRL);
            if(BaseIO.isRecordExist(RMS_NOTCH_CTRL, 1)){
                byte[] temp = BaseIO.getRecord(RMS_NOTCH_CTRL, 1);
                if(temp!=null){
                    BaseIO.openDis(temp, RMS_NOTCH_CTRL);
                    notch_leftCtrl = BaseIO.readInt(RMS_NOTCH_CTRL);
                    notch_rightCtrl = BaseIO.readInt(RMS_NOTCH_CTRL);
                    BaseIO.closeDis(RMS_NOTCH_CTRL);
                }
            }
        }
    }

    /** RMS记录 用户协议 */
    private static String RMS_AGREEMENT = "kingAgreement";
    /**
     * Cached agreement text, version and consent. A null text or negative version makes the
     * getters call loadAgreement.
     */
    private static String curAgreement;
    private static int curAgreementVersion = -1;
    private static boolean curAgreement_isAgree = false;
    /**
     * Updates the cache and writes record 1 as UTF text, int version and boolean consent, in the
     * order loadAgreement reads them.
     */
    public static void saveAgreement(String agreement, int version, boolean isAgree) {
        curAgreement = agreement;
        curAgreementVersion = version;
        curAgreement_isAgree = isAgree;

        BaseIO.openDos(RMS_AGREEMENT);
        BaseIO.writeUTF(RMS_AGREEMENT, agreement);
        BaseIO.writeInt(RMS_AGREEMENT, version);
        BaseIO.writeBoolean(RMS_AGREEMENT, isAgree);
        byte[] tmp = BaseIO.dos2DataArray(RMS_AGREEMENT);
        BaseIO.closeDos(RMS_AGREEMENT);

        BaseIO.openRms(RMS_AGREEMENT);
        BaseIO.setRecord(RMS_AGREEMENT, 1, tmp);
        BaseIO.closeRms(RMS_AGREEMENT);
    }

    /**
     * Loads the stored agreement, then compares it with a bundled sentence shaped like
     * "version=N&&text". When N is above the stored version, the text and version replace the
     * cache and are saved. For example, a bundled version of 3 against a stored 2 is adopted,
     * while against a stored 3 it is ignored.
     */
    public static void loadAgreement() {
        if (BaseIO.isRmsExist(RMS_AGREEMENT)) {
            BaseIO.openRms(RMS_AGREEMENT);
            if (BaseIO.isRecordExist(RMS_AGREEMENT, 1)) {
                byte[] temp = BaseIO.getRecord(RMS_AGREEMENT, 1);
                if (temp != null) {
                    BaseIO.openDis(temp, RMS_AGREEMENT);
                    curAgreement = BaseIO.readUTF(RMS_AGREEMENT);
                    curAgreementVersion = BaseIO.readInt(RMS_AGREEMENT);
                    curAgreement_isAgree = BaseIO.readBoolean(RMS_AGREEMENT);
                    BaseIO.closeDis(RMS_AGREEMENT);
                }
            }
            BaseIO.closeRms(RMS_AGREEMENT);
        }

        // Channels whose id starts with "g139" use sentence 2632, and all others use 1543.
        final boolean isNeedAgree = Properties.getChannelId().startsWith("g139");
        int idx = isNeedAgree ? 2632 : 1543;

        // sentence_VALUE is indexed from 0 while sentence ids start at 1, hence idx - 1.
        String ori = SentenceExtraction.sentence_VALUE[idx - 1];
        String[] oTemps = ExtAPI.split(ori, "&&");
        // Only text containing "&&" is considered. The part before it must be the version key.
        if (oTemps.length > 1) {
            String[] keysTemp = ExtAPI.split(oTemps[0], "=");
            if (keysTemp.length > 0) {
                if (keysTemp[0].equals("version")) {
                    String ve = keysTemp[1];
                    // keysTemp[1] needs an "=" in the key part. A non-numeric version leaves the
                    // cache as loaded.
                    if (BaseUtil.isDigital(ve)) {
                        int version = BaseUtil.intValue(ve);
                        if (version > curAgreementVersion) {
                            curAgreement = oTemps[1];
                            curAgreementVersion = version;
                            curAgreement_isAgree = false; //没更新版本前是没同意
                            // saveAgreement overwrites the false set above. Consent is stored as
                            // true unless the channel id starts with "txdt".
                            boolean isAgree = !Properties.getChannelId().startsWith("txdt");
                            saveAgreement(curAgreement, curAgreementVersion, isAgree);
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads lazily while the version is still -1, and a version from the store or sentence
     * replaces it.
     */
    public static int getAgreementVersion() {
        if (curAgreementVersion < 0) {
            loadAgreement();
        }
        return curAgreementVersion;
    }

    /**
     * Loads while the text is null. If neither the store nor the sentence supplies text, every
     * call loads again.
     */
    public static String getAgreement() {
        if (curAgreement == null) {
            loadAgreement();
        }
        return curAgreement;
    }

    public static boolean getAgreement_isAgree(){
        if (curAgreement == null) {
            loadAgreement();
        }
        return curAgreement_isAgree;
    }
    
    /**
     * Chooses the same channel-dependent sentence as loadAgreement and formats it with args,
     * passing curAgreement as is. This method does not load the cache, so curAgreement may still
     * be null here.
     */
    public static String getAgreement(String[][] args) {
        final boolean isNeedAgree = Properties.getChannelId().startsWith("g139");
        String key = isNeedAgree ? "di_说明用户协议139g" : "re_说明用户协议";
        int idx = isNeedAgree ? 2632 : 1543;
        return SentenceExtraction.getSentence(idx, key, curAgreement, args);
    }

    /**
     * Store for privacy text, version and consent, with the same record layout as the agreement
     * store.
     */
    private static String RMS_PRIVACY = "kingPrivacyAgreement";
    private static String curPrivacy;
    private static int curPrivacyVersion = -1;
    private static boolean curPrivacy_isAgree = false;
    /**
     * Updates the cache and writes record 1 as UTF text, int version and boolean consent.
     */
    public static void savePrivacy(String protocol, int version, boolean isAgree) {
        curPrivacy = protocol;
        curPrivacyVersion = version;
        curPrivacy_isAgree = isAgree;
        
        BaseIO.openDos(RMS_PRIVACY);
        BaseIO.writeUTF(RMS_PRIVACY, protocol);
        BaseIO.writeInt(RMS_PRIVACY, version);
        BaseIO.writeBoolean(RMS_PRIVACY, isAgree);
        byte[] tmp = BaseIO.dos2DataArray(RMS_PRIVACY);
        BaseIO.closeDos(RMS_PRIVACY);
        
        BaseIO.openRms(RMS_PRIVACY);
        BaseIO.setRecord(RMS_PRIVACY, 1, tmp);
        BaseIO.closeRms(RMS_PRIVACY);
    }
    
    /**
     * Follows the same steps as loadAgreement for sentence id 2889, with two differences.
     * getSentenceByTitle supplies the text when the array slot is null. A newer bundled version is
     * always saved with consent false.
     */
    private static void loadPrivacy() {
        if (BaseIO.isRmsExist(RMS_PRIVACY)) {
            BaseIO.openRms(RMS_PRIVACY);
            if (BaseIO.isRecordExist(RMS_PRIVACY, 1)) {
                byte[] temp = BaseIO.getRecord(RMS_PRIVACY, 1);
                if (temp != null) {
                    BaseIO.openDis(temp, RMS_PRIVACY);
                    curPrivacy = BaseIO.readUTF(RMS_PRIVACY);
                    curPrivacyVersion = BaseIO.readInt(RMS_PRIVACY);
                    curPrivacy_isAgree = BaseIO.readBoolean(RMS_PRIVACY);
                    BaseIO.closeDis(RMS_PRIVACY);
                }
            }
            BaseIO.closeRms(RMS_PRIVACY);
        }
        
        // Index 2888 is sentence id 2889, the same id used by the fallback call below.
        String ori = SentenceExtraction.sentence_VALUE[2888];
        if (ori == null) {
            //没有内容时使用默认隐私政策内容
            final String defStr = SentenceExtraction.getSentenceByTitle(2889, "di_隐私政策内容", null);
            ori = defStr;
        }
        
        String[] oTemps = ExtAPI.split(ori, "&&");
        if (oTemps.length > 1) {
            String[] keysTemp = ExtAPI.split(oTemps[0], "=");
            if (keysTemp.length > 0) {
                if (keysTemp[0].equals("version")) {
                    String ve = keysTemp[1];
                    if (BaseUtil.isDigital(ve)) {
                        int version = BaseUtil.intValue(ve);
                        // A newer bundled version resets consent, so getPrivacy_isAgree returns
                        // false until savePrivacy is called with true.
                        if (version > curPrivacyVersion) {
                            curPrivacy = oTemps[1];
                            curPrivacyVersion = version;
                            curPrivacy_isAgree = false; //没更新版本前是没同意
                            savePrivacy(curPrivacy, version, curPrivacy_isAgree);
                        }
                    }
                }
            }
        }
    }
    /**
     * Loads lazily while the version is still -1.
     */
    public static int getPrivacyVersion() {
        if (curPrivacyVersion < 0) {
            loadPrivacy();
        }
        return curPrivacyVersion;
    }
    
    /**
     * Loads while the text is null, so repeated calls reload until some text is found.
     */
    public static String getPrivacy() {
        if (curPrivacy == null) {
            loadPrivacy();
        }
        return curPrivacy;
    }
    
    public static boolean getPrivacy_isAgree(){
        if (curPrivacy == null) {
            loadPrivacy();
        }
        return curPrivacy_isAgree;
    }
    
    /**
     * Formats sentence 2889 with the cached privacy text and args. This method does not load the
     * cache.
     */
    public static String getPrivacy(String[][] args) {
        int idx = 2889;
        return SentenceExtraction.getSentence(idx, "di_隐私政策内容", curPrivacy, args);
    }

    /**
     * Store for the account-deletion protocol text, version and consent, with the same layout as
     * the agreement store.
     */
    private static String RMS_DELETE_PROTOCOL = "kingDeleteAgreement";
    private static String curDeleteProrocol;
    private static int curDeleteProrocolVersion = -1;
    private static boolean curDeleteProrocol_isAgree = false;
    /**
     * Updates the cache and writes record 1 as UTF text, int version and boolean consent.
     */
    public static void saveDeleteProrocol(String protocol, int version, boolean isAgree) {
        curDeleteProrocol = protocol;
        curDeleteProrocolVersion = version;
        curDeleteProrocol_isAgree = isAgree;
        
        BaseIO.openDos(RMS_DELETE_PROTOCOL);
        BaseIO.writeUTF(RMS_DELETE_PROTOCOL, protocol);
        BaseIO.writeInt(RMS_DELETE_PROTOCOL, version);
        BaseIO.writeBoolean(RMS_DELETE_PROTOCOL, isAgree);
        byte[] tmp = BaseIO.dos2DataArray(RMS_DELETE_PROTOCOL);
        BaseIO.closeDos(RMS_DELETE_PROTOCOL);
        
        BaseIO.openRms(RMS_DELETE_PROTOCOL);
        BaseIO.setRecord(RMS_DELETE_PROTOCOL, 1, tmp);
        BaseIO.closeRms(RMS_DELETE_PROTOCOL);
    }
    
    /**
     * Follows the same steps as loadPrivacy, using sentence id 2897, read from
     * sentence_VALUE[2896], with getSentenceByTitle as the fallback when that slot is null.
     */
    public static void loadDeleteProtocol() {
        if (BaseIO.isRmsExist(RMS_DELETE_PROTOCOL)) {
            BaseIO.openRms(RMS_DELETE_PROTOCOL);
            if (BaseIO.isRecordExist(RMS_DELETE_PROTOCOL, 1)) {
                byte[] temp = BaseIO.getRecord(RMS_DELETE_PROTOCOL, 1);
                if (temp != null) {
                    BaseIO.openDis(temp, RMS_DELETE_PROTOCOL);
                    curDeleteProrocol = BaseIO.readUTF(RMS_DELETE_PROTOCOL);
                    curDeleteProrocolVersion = BaseIO.readInt(RMS_DELETE_PROTOCOL);
                    curDeleteProrocol_isAgree = BaseIO.readBoolean(RMS_DELETE_PROTOCOL);
                    BaseIO.closeDis(RMS_DELETE_PROTOCOL);
                }
            }
            BaseIO.closeRms(RMS_DELETE_PROTOCOL);
        }
        
        String ori = SentenceExtraction.sentence_VALUE[2896];
        if (ori == null) {
            //没有内容时使用默认注销协议内容
            final String defStr = SentenceExtraction.getSentenceByTitle(2897, "di_游戏账号注销协议内容", null);
            ori = defStr;
        }
        
        String[] oTemps = ExtAPI.split(ori, "&&");
        if (oTemps.length > 1) {
            String[] keysTemp = ExtAPI.split(oTemps[0], "=");
            if (keysTemp.length > 0) {
                if (keysTemp[0].equals("version")) {
                    String ve = keysTemp[1];
                    if (BaseUtil.isDigital(ve)) {
                        int version = BaseUtil.intValue(ve);
                        // A newer bundled version resets consent to false and saves it, so
                        // getDeleteProrocol_isAgree returns false until it is saved again with
                        // true.
                        if (version > curDeleteProrocolVersion) {
                            curDeleteProrocol = oTemps[1];
                            curDeleteProrocolVersion = version;
                            curDeleteProrocol_isAgree = false; //没更新版本前是没同意
                            saveDeleteProrocol(curDeleteProrocol, version, curDeleteProrocol_isAgree);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Loads lazily while the version is still -1.
     */
    public static int getDeleteProrocolVersion() {
        if (curDeleteProrocolVersion < 0) {
            loadDeleteProtocol();
        }
        return curDeleteProrocolVersion;
    }
    
    /**
     * Loads while the text is null, so repeated calls reload until some text is found.
     */
    public static String getDeleteProrocol() {
        if (curDeleteProrocol == null) {
            loadDeleteProtocol();
        }
        return curDeleteProrocol;
    }
    
    public static boolean getDeleteProrocol_isAgree(){
        if (curDeleteProrocol == null) {
            loadDeleteProtocol();
        }
        return curDeleteProrocol_isAgree;
    }
    
    /**
     * Formats sentence 2897 with the cached deletion text and args. This method does not load the
     * cache.
     */
    public static String getDeleteProrocol(String[][] args) {
        int idx = 2897;
        return SentenceExtraction.getSentence(idx, "di_游戏账号注销协议内容", curDeleteProrocol, args);
    }
}
