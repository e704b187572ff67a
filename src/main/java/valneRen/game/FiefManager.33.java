package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BasePaint;
import valneRen.conn.PacketBuffer;
import valneRen.data.Depot;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

/**
 * Client-side fief screen state plus the send/receive pairs for fief packets; each *Result method
 * must consume the packet fields in exactly the order the server writes them, because BaseIO reads
 * sequentially.
 */
public class FiefManager
{
    static final int FONT_H = BasePaint.getFontHeight();

    static int BOX_W = 0;
    static int BOX1_H = 0;
    static int BOX2_H = 0;
    static int comListPanel;

    static int buildstatus;
    static short[] contentTabPos;
    public static String[] garrison_NameOri;

    static void soldierRecruitCancle(long userfiefid, long fiefid, long barrackId)
    {
        BaseIO.openDos("soldierRecruitCancle");
        BaseIO.writeLong("soldierRecruitCancle", userfiefid);
        BaseIO.writeLong("soldierRecruitCancle", fiefid);
        BaseIO.writeLong("soldierRecruitCancle", barrackId);
        byte[] data = BaseIO.dos2DataArray("soldierRecruitCancle");
        BaseIO.closeDos("soldierRecruitCancle");
        PacketBuffer.addSendPacket((short)4674, data);
    }
    public static void soldierRecruitCancleResult(String packet)
    {
        // Result -3 carries full fief and city data, -4 carries one fief's builds keyed by the
        // leading long, and 0 carries depot, coin and food; barrack info follows in every case, so
        // it is read last.
        byte result= BaseIO.readByte(packet);
        if(result == (byte)-3)
        {
            Fief.loadFiefs(packet);
            valneRen.data.City.loadCityBaseInfo(packet);
        }
        else if(result == (byte)-4)
        {
            Fief.flushBuilds(BaseIO.readLong(packet), packet);
        }
        else if(result == (byte)0)
        {
            Depot.loadDepot(packet);
            Role.setCoin(BaseIO.readLong(packet));
            Role.setFood(BaseIO.readLong(packet));
        }
        Fief.loadBarrackInfo(packet);
        if(result == (byte)0)
            UtilAPI.isTip = false;
        else
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1346, "di_\u63d0\u793a\u53d6\u6d88\u5931\u8d25",(String[][])null));
        buildstatus = 3;
        initBuildCheck();
    }
    static void techResearch(long userfiefid, int techId, int curLevel, int points, int time, int packetid)
    {
        BaseIO.openDos("techResearch");
        BaseIO.writeLong("techResearch", userfiefid);
        // techId, points, time and packetid are cast to a byte and curLevel to a short, so larger
        // values are truncated on the wire.
        BaseIO.writeByte("techResearch", (byte)techId);
        BaseIO.writeShort("techResearch", (short)curLevel);
        BaseIO.writeByte("techResearch", (byte)points);
        BaseIO.writeByte("techResearch", (byte)time);
        BaseIO.writeByte("techResearch", (byte)packetid);
        byte[] packet = BaseIO.dos2DataArray("techResearch");
        BaseIO.closeDos("techResearch");
        PacketBuffer.addSendPacket((short)4671, packet);
    }
    static int ItemListIDx;
    public static void techResearchResult(String packet)
    {
        //看是否有错误信息
        byte error = BaseIO.readByte(packet);
        String errmsg = BaseIO.readUTF(packet);
        Fief.flushTech(packet);
        if(error ==(byte) 0)
            UtilAPI.setIsTip(false);
        else
            UtilAPI.initComBigTip(errmsg, 1);
    }
    static void techResearchCancle(long userFiefId,long fiefId,int techId)
    {
        // Reuses the "techResearch" stream name; this is fine only because the stream is opened
        // and closed within this one call.
        BaseIO.openDos("techResearch");
        BaseIO.writeLong("techResearch", userFiefId);
        BaseIO.writeLong("techResearch", fiefId);
        BaseIO.writeShort("techResearch", (short)techId);
        byte[] packet = BaseIO.dos2DataArray("techResearch");
        BaseIO.closeDos("techResearch");
        PacketBuffer.addSendPacket((short)4676, packet);
    }
    public static void techResearchCancleResult(String packet)
    {
        byte result= BaseIO.readByte(packet);
        if(result == (byte)-3)
        {
            Fief.loadFiefs(packet);
            valneRen.data.City.loadCityBaseInfo(packet);
        }
        else if(result == (byte)-4)
        {
            Fief.flushBuilds(BaseIO.readLong(packet), packet);
        }
        else if(result == (byte)0)
        {
            Depot.loadDepot(packet);
            Role.setCoin(BaseIO.readLong(packet));
            Role.setFood(BaseIO.readLong(packet));
        }
        // For -5 the packet carries no tech block, so flushTech is skipped; every other result,
        // success or failure, ends with tech data.
        if(result != (byte)-5)
            Fief.flushTech(packet);
        if(result == (byte)0)
        {
            UtilAPI.isTip = false;
            initSchool();
        }
        else
        {
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1346, "di_\u63d0\u793a\u53d6\u6d88\u5931\u8d25",(String[][])null) + "\n" + SentenceExtraction.getSentenceByTitle(803,"di_\u63d0\u793a\u53d6\u6d88\u79d1\u6280",(String[][])null), 0);
        }
    }
    static long fiefId;
    static void soldierDissolve(long soldier,int type,int amount)
    {
        BaseIO.openDos("generalWithSoldier");
        BaseIO.writeLong("generalWithSoldier", soldier);
        BaseIO.writeShort("generalWithSoldier", (short)type);
        BaseIO.writeInt("generalWithSoldier", amount);
        byte[] packet = BaseIO.dos2DataArray("generalWithSoldier");
        BaseIO.closeDos("generalWithSoldier");
        PacketBuffer.addSendPacket((short)4651, packet);
    }
    public static void soldierDissolveResult(String result)
    {
        // Non-negative means success, but the soldier list is read and applied either way, so a
        // failed dissolve still refreshes the local counts.
        byte BackType=BaseIO.readByte(result);//处理成功>=0否则fail
        long fiefid=BaseIO.readLong(result);
        // getIdx result is passed on unchecked; if the fief is not loaded, the setters receive
        // whatever index it returns.
        int i = Fief.getIdx(fiefid);
        // Length is a signed byte; a value above 127 would be negative and new byte[ln] would
        // throw.
        byte ln=BaseIO.readByte(result);
        byte[]types=new byte[ln];
        int[]amount=new int[ln];
        for (int k = 0; k < ln; k++) {
            types[k]=BaseIO.readByte(result);
            amount[k]=BaseIO.readInt(result);
        }
        Fief.setSoldierTypes(i, types);
        Fief.setSoldierNums(i, amount);
        if(BackType>=0)
            UtilAPI.isTip = false;
        else
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(944,"di_\u63d0\u793a\u89e3\u6563\u5931\u8d25",(String[][])null));
        resetIdleSoldierItem();
    }
    public static int garrisonAmount;
    public static int garrisonMax;
    public static short  CurEmployNum;
    public static short TotalEmployNum;
    public static int soldierAmount;
    public static int pageMax;
    public static int curPage;//驻守将领列表

    public static long garrisonGenerals[];
    public static int garrisonHead[];
    public static String garrisonNames[];

    public static short garrisonGuanhuan[];
    public static byte garrisonLevels[];
    public static byte garrisonSoldierTypes[];
    public static int garrisonAmounts[];
    public static long[] garrisonRoles;
    public static String[] garrisonRoleNames;
    public static byte[] garrison_IsEmploy;

    static void reqGarrisonList(long userFiefId, int page)
    {
        BaseIO.openDos("reqGarrisonList");
        BaseIO.writeLong("reqGarrisonList", userFiefId);
        BaseIO.writeByte("reqGarrisonList", (byte)page);
        byte[] data = BaseIO.dos2DataArray("reqGarrisonList");
        BaseIO.closeDos("reqGarrisonList");
        PacketBuffer.addSendPacket((short)4652, data);
    }
    public static void reqGarrisonListResult(String packet)
    {
        // Leading long is skipped; the byte after it chooses between a garrison page (0) and a
        // full fief reload.
        BaseIO.readLong(packet);
        if(BaseIO.readByte(packet) == (byte)0)
        {
            flushGarrisonList(packet);
        }
        else
        {
            Fief.loadFiefs(packet);
        }
    }
    static void fiefGarrison(long userFiefId, long[] generalIds)
    {
        BaseIO.openDos("generalWithSoldier");
        BaseIO.writeLong("generalWithSoldier", userFiefId);
        // Count goes out as one byte, so more than 127 ids would be sent as a negative count while
        // every id is still written.
        BaseIO.writeByte("generalWithSoldier", (byte)generalIds.length);
        for(int i = 0; i < generalIds.length; i++)
        {
            BaseIO.writeLong("generalWithSoldier", generalIds[i]);
        }
        byte[] data = BaseIO.dos2DataArray("generalWithSoldier");
        BaseIO.closeDos("generalWithSoldier");
        PacketBuffer.addSendPacket((short)4653, data);
    }
    public static void fiefGarrisonResult(String packet)
    {
        // The long and byte after the error code are discarded; the remaining payload is read only
        // on success.
        byte error = BaseIO.readByte(packet);
        BaseIO.readLong(packet);
        BaseIO.readByte(packet);
        if(error == (byte)0)
        {
            //驻守成功，更新所有状态
            if(BaseIO.readByte(packet) == (byte)0)
            {
                flushGarrisonList(packet);
            }
            else
            {
                Fief.loadFiefs(packet);
            }
            // The loop index is a byte and len is a signed byte, so len above 127 would read as
            // negative and skip the loop.
            byte len = BaseIO.readByte(packet);
            // Each status byte is read only when the general is found locally, so an unknown id
            // leaves its byte unread and misaligns later reads in this packet.
            for(byte i = 0; i < len; i++)
            {
                long generalId = BaseIO.readLong(packet);
                int idx = General.getIdx(0, generalId);
                if(idx >= 0)
                {
                    General.setStatus(0, idx, BaseIO.readByte(packet));
                }
            }
        }
        // The tip is always closed and the tab rebuilt, even on error, so the screen never waits
        // on a failed garrison.
        UtilAPI.setIsTip(false);
        initGarrisonTab(Expedition.GarrisonType);
    }

    static short GarrisonItemPanelH;
    /**
     * Reads the garrison page in wire order: two shorts of totals, two shorts of employ counts, an
     * int soldier total, page max and current page bytes, then a byte count of rows. All parallel
     * garrison arrays are reallocated to that count, so any index kept from a previous page may be
     * out of range.
     */
    public static void flushGarrisonList(String packet)
    {
        garrisonAmount = BaseIO.readShort(packet);
        garrisonMax = BaseIO.readShort(packet);

        CurEmployNum = (short)BaseIO.readShort(packet);
        TotalEmployNum = (short)BaseIO.readShort(packet);

        soldierAmount = BaseIO.readInt(packet);
        pageMax = BaseIO.readByte(packet);
        curPage = BaseIO.readByte(packet);

        // Row count is a signed byte, so more than 127 rows would arrive negative and the array
        // allocation would throw.
        int count = BaseIO.readByte(packet);
        garrisonGenerals = new long[count];
        garrisonHead = new int[count];
        garrisonNames = new String[count];

        garrisonGuanhuan = new short[count];
        garrisonLevels = new byte[count];
        garrisonSoldierTypes = new byte[count];
        garrisonAmounts = new int[count];
        garrisonRoles = new long[count];
        garrisonRoleNames = new String[count];
        garrison_IsEmploy = new byte[count];
        garrison_NameOri = new String[count];

        for(int i = 0; i < count; i++)
        {
            garrisonGenerals[i] = BaseIO.readLong(packet);
            garrisonHead[i] = BaseIO.readInt(packet);
            garrisonNames[i] = BaseIO.readUTF(packet);
            garrisonGuanhuan[i] = BaseIO.readShort(packet);
            garrisonLevels[i] = BaseIO.readByte(packet);
            garrisonSoldierTypes[i] = BaseIO.readByte(packet);
            garrisonAmounts[i] = BaseIO.readInt(packet);
            garrisonRoles[i] = BaseIO.readLong(packet);
            garrisonRoleNames[i] = BaseIO.readUTF(packet);
            garrison_IsEmploy[i] = BaseIO.readByte(packet);
            garrison_NameOri[i] = BaseIO.readUTF(packet);
        }

        // status 0 rebuilds only the "garrison" list, and only when the role's country duty type
        // is not 5 or the current fief is owned by the player; otherwise the old list has been
        // destroyed and no rows are added.
        if (status== 0)
        {
            ItemList.destroy("garrison");
            if(ItemList.newItemList("garrison", new short[] {(short)(1+contentTabPos[0]+4), (short)(contentTabPos[1]+FONT_H*2+BOX1_H+10), (short)(BOX_W-15), (short)BOX2_H}) == 0 && (Role.getCountryDutytype() != 5 || Fief.isCurFiefOwner(fiefId)))
            {
                for(int i = 0; i < garrisonGenerals.length; i++)
                {
                    ItemList.addItem("garrison", GarrisonItemPanelH);
                }
            }
        }
        else
        {
            UtilAPI.setIsTip(false);
            ItemListIDx = 0;
            ItemList.destroy("itemlist");
            if(ItemList.newItemList("itemlist", new short[] {(short)(UtilAPI.ComSecondUI_X+5), (short)(UtilAPI.ComSecondUI_CONTENT_Y+5), (short)(UtilAPI.ComSecondUI_W-10), (short)(UtilAPI.ComSecondUI_CONTENT_H-15-BH)}) == 0)
                for(int i = 0; i < garrisonGenerals.length; i++)
                {
                    ItemList.addItem("itemlist", comListPanel);
                }
            ItemList.destroy("garrison");
            short[] garrisonRect = new short[] {(short)(1+contentTabPos[0]+4), (short)(contentTabPos[1]+BH*2+BOX1_H+5+5+2), (short)(BOX_W-15), (short)BOX2_H};
            GarrisonItemPanelH=(short)60;
            if(ItemList.newItemList("garrison", garrisonRect) == 0 && garrisonGenerals!=null)
            {
                for(int i = 0; i < garrisonGenerals.length; i++)
                {
                    ItemList.addItem("garrison", GarrisonItemPanelH);
                }
            }
        }
    }
    static void fiefForceExpel(long userFiefId, long generalId)
    {
        BaseIO.openDos("fiefForceExpel");
        BaseIO.writeLong("fiefForceExpel", userFiefId);
        BaseIO.writeLong("fiefForceExpel", generalId);
        byte[] data = BaseIO.dos2DataArray("fiefForceExpel");
        BaseIO.closeDos("fiefForceExpel");
        PacketBuffer.addSendPacket((short)4655, data);
    }
    public static void fiefForceExpelResult(String packet)
    {
        // First byte and long are discarded; the next byte picks the success layout.
        BaseIO.readByte(packet);
        BaseIO.readLong(packet);
        if(BaseIO.readByte(packet) == (byte)0)
        {
            byte count = BaseIO.readByte(packet);
            for(int i = 0; i < count; i++)
            {
                long generalId = BaseIO.readLong(packet);
                byte status = BaseIO.readByte(packet);
                int idx = General.getIdx(0, generalId);
                if(idx >= 0)
                {
                    General.setStatus(0, idx, status);
                }
            }
            // Clearing the array before initGarrisonTab makes the tab build against no rows;
            // flushGarrisonList then refills it from the rest of this packet.
            garrisonGenerals = null;
            initGarrisonTab(Expedition.GarrisonType);
            flushGarrisonList(packet);
        }
        else
        {
            Fief.loadFiefs(packet);
        }
        UtilAPI.setIsTip(false);
    }
    public static void reqFiefInfo(int range, long coordinate)
    {
        BaseIO.openDos("reqFiefInfo");
        BaseIO.writeByte("reqFiefInfo", (byte)range);
        BaseIO.writeLong("reqFiefInfo", coordinate);
        byte[] data = BaseIO.dos2DataArray("reqFiefInfo");
        BaseIO.closeDos("reqFiefInfo");
        PacketBuffer.addSendPacket((short)4678, data);
    }
    public static void reqFiefInfoResult(String packet)
    {
        if(BaseIO.readByte(packet) == (byte)0)
        {
            long coordinate = BaseIO.readLong(packet);
            // A negative coordinate means there is no fief to load, and its data block is not
            // read.
            if(coordinate >= 0)
            {
                Fief.loadFief(coordinate, packet);
                Fief.flushBuilds(coordinate, packet);
            }
        }
    }
    public static int status;
    /**
     * Button height used to offset both garrison list rectangles and to trim the popup list's
     * height.
     */
    static int BH = UtilAPI.getButtonHeight(8);

    public static void destroyTech()
    {
    }

}
