/*
 * Builds request packets for the planting feature and parses the server's replies into Hubu,
 * PlantSteal and Depot state. Each req method stamps its request time, clears the matching
 * response time, writes its fields to an output stream opened under a fixed key, and queues the
 * bytes with PacketBuffer under its own message id. Each resp method reads, in a fixed order, from
 * the input named by dis: first a result byte, then a message string, then a payload only when the
 * result allows it. Because fields are consumed one after another, every read must match the
 * server's layout exactly, or each later field is misread.
 */
package valneRen.game.Internal.cpData;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.conn.PacketBuffer;
import valneRen.data.Depot;
import valneRen.data.Role;
import valneRen.game.Internal.PlantSteal;
import valneRen.game.Internal.data.Hubu;
import valneRen.game.Internal.data.VegetationScript;

public class CpHubu {
    /**
     * Each exchange keeps a pair of timestamps. The req method sets the request time and zeroes
     * the response time, and most reply handlers do the reverse, so a nonzero request time with a
     * zero response time marks a request still awaiting its reply.
     */
    public static long reqHubuInfoTime_pre = 0l;
    public static long respHubuInfoTime_pre = 0l;
    public static int respHubuInfoResult = 0;
    public static String respHubuInfoResultInfo;

    public static long reqPlantInfoTime_pre = 0l;
    public static long respPlantInfoTime_pre = 0l;

    public static long reqPlantTime_pre = 0l;
    public static long respPlantTime_pre = 0l;
    public static int respPlant_result = 0;
    public static String respPlant_resultInfo;

    public static long reqPlantActionTime_pre = 0l;
    public static long respPlantActionTime_pre = 0l;
    public static int respPlantAction_result = 0;
    public static String respPlantAction_resultInfo;

    public static long reqReapListTime_pre = 0l;
    public static long respReapListTime_pre = 0l;
    public static int respReapList_result = 0;
    public static String respReapList_resultInfo;

    public static long reqPickTime_pre = 0l;
    public static long respPickTime_pre = 0l;
    public static int respPick_result = 0;
    public static String respPick_resultInfo;
    /**
     * These are reset to 0 and -1 on every pick reply, so a failed pick leaves these values rather
     * than those of an earlier pick.
     */
    public static long respPick_roleId;
    public static int respPick_plantIndx;

    public static long reqLogTime_pre = 0l;
    public static long respLogTime_pre = 0l;
    /**
     * These are parallel arrays of one shared length, replaced all together on a successful log
     * reply and left untouched on failure.
     */
    public static long[] logTimes;
    public static byte[] logTypes;
    public static String[] logTypeNames;
    public static String[] logDecs;

    /******************************************************/
    /*----------------请求户部信息---------------------------*/
    /******************************************************/
    public static void reqHubuInfo() {
        reqHubuInfoTime_pre = BaseUtil.getCurTime();
        respHubuInfoTime_pre = 0;

        // The stream is opened, converted to bytes and closed under one key; this request carries
        // no fields, only its message id.
        BaseIO.openDos("REQ_HUBU_INFO");
        byte[] datas = BaseIO.dos2DataArray("REQ_HUBU_INFO");
        BaseIO.closeDos("REQ_HUBU_INFO");
        PacketBuffer.addSendPacket((short) 25376, datas);
    }

    /*************************************************************/
    /*-------------返回户部信息---------------------------------*/
    /*************************************************************/
    public static void respHubuInfo(String dis) {
        reqHubuInfoTime_pre = 0l;
        respHubuInfoTime_pre = BaseUtil.getCurTime();
        respHubuInfoResult = BaseIO.readByte(dis);
        respHubuInfoResultInfo = BaseIO.readUTF(dis);

        // Here only a result of exactly 0 carries a payload, whereas the other handlers accept any
        // non-negative result.
        if (respHubuInfoResult == 0) {
            Hubu.updateDepartmentInfo(dis);
        }
    }



    /******************************************************/
    /*----------------请求种菜---------------------------*/
    /******************************************************/
    public static void reqPlant(int index, int indexItem, int indexPlant) {
        reqPlantTime_pre = BaseUtil.getCurTime();
        respPlantTime_pre = 0l;

        BaseIO.openDos("REQ_HUBU_PLANT");
        // Each argument is cast to a byte, so values above 127 wrap around; for example, 200 is
        // sent as -56.
        BaseIO.writeByte("REQ_HUBU_PLANT", (byte) index);//户部或斥候
        BaseIO.writeByte("REQ_HUBU_PLANT", (byte) indexItem);//物品种类
        BaseIO.writeByte("REQ_HUBU_PLANT", (byte) indexPlant);//播种位置
        byte[] datas = BaseIO.dos2DataArray("REQ_HUBU_PLANT");
        BaseIO.closeDos("REQ_HUBU_PLANT");
        PacketBuffer.addSendPacket((short) 25377, datas);
    }

    /******************************************************/
    /*----------------返回播种---------------------------*/
    /******************************************************/
    public static void respPlant(String dis) {
        respPlantTime_pre = BaseUtil.getCurTime();
        respPlant_result = BaseIO.readByte(dis);
        respPlant_resultInfo = BaseIO.readUTF(dis);

        // The payload order is money (int), slot index (byte), then the plant data that
        // Hubu.updatePlantInfo consumes, then item id (short) and amount (int). The item fields
        // can only be read after updatePlantInfo has taken its share.
        if (respPlant_result >= 0) {
            Hubu.departmentMoney = BaseIO.readInt(dis);

            byte index = BaseIO.readByte(dis);
            Hubu.updatePlantInfo(index, dis);

            int itemId = BaseIO.readShort(dis);
            int itemAmount = BaseIO.readInt(dis);

            // The result of isContains is used as an index into VegetationScript.ids, with a
            // negative value meaning no match. If itemId equals ids[2], for instance, depot item
            // itemIds[2] has its amount set to the returned total.
            int id = BaseMath.isContains((short) itemId, VegetationScript.ids);
            if (id >= 0) {
                int itemId2 = VegetationScript.itemIds[id];
                Depot.setAmount(itemId2, itemAmount);
            }
        }
    }

    /*******************************************************/
    /*-----------请求采摘--------------------------*/
    /******************************************************/
    public static void reqPick(int index, long roleId) {
        reqPickTime_pre = BaseUtil.getCurTime();
        respPickTime_pre = 0l;

        BaseIO.openDos("REQ_HUBU_PLANT_PICK");
        // The body is one byte of index followed by the 8-byte roleId.
        BaseIO.writeByte("REQ_HUBU_PLANT_PICK", (byte) index);
        BaseIO.writeLong("REQ_HUBU_PLANT_PICK", roleId);
        byte[] datas = BaseIO.dos2DataArray("REQ_HUBU_PLANT_PICK");
        BaseIO.closeDos("REQ_HUBU_PLANT_PICK");
        PacketBuffer.addSendPacket((short) 25380, datas);
    }

    /******************************************************/
    /*----------------返回采摘---------------------------*/
    /******************************************************/
    public static void respPick(String dis) {
        respPickTime_pre = BaseUtil.getCurTime();
        reqPickTime_pre = 0l;
        respPick_result = BaseIO.readByte(dis);
        respPick_resultInfo = BaseIO.readUTF(dis);

        // The defaults are set before the result check, so callers see a cleared target whenever
        // the pick is rejected.
        respPick_roleId = 0l;
        respPick_plantIndx = -1;
        if (respPick_result >= 0) {
            // In this reply the role id comes before the money, unlike the plant and action
            // replies, which start with money.
            long roleId = BaseIO.readLong(dis);
            Hubu.departmentMoney = BaseIO.readInt(dis);

            byte index = BaseIO.readByte(dis);
            respPick_roleId = roleId;
            respPick_plantIndx = index;

            // 自己的菜地更新户部，别人的菜地更新偷菜数据
            if (roleId == Role.getId()) {
                Hubu.updatePlantInfo(index, dis);
            } else {
                PlantSteal.updatePlantInfo(roleId, index, dis);
            }
        }
    }

    /*******************************************************/
    /*-----------请求浇水和杀虫--------------------------*/
    /******************************************************/
    public static void reqPlantAction(int index,
                                      int action, int plantId, int plantMax) {
        reqPlantActionTime_pre = BaseUtil.getCurTime();
        respPlantActionTime_pre = 0l;

        BaseIO.openDos("REQ_HUBU_PLANT_ACTION");
        // The action byte is written before the index, which is not the parameter order; the
        // server reads them in this written order.
        BaseIO.writeByte("REQ_HUBU_PLANT_ACTION", (byte) action);
        BaseIO.writeByte("REQ_HUBU_PLANT_ACTION", (byte) index);
        BaseIO.writeByte("REQ_HUBU_PLANT_ACTION", (byte) plantId);
        BaseIO.writeByte("REQ_HUBU_PLANT_ACTION", (byte) plantMax);
        byte[] datas = BaseIO.dos2DataArray("REQ_HUBU_PLANT_ACTION");
        BaseIO.closeDos("REQ_HUBU_PLANT_ACTION");
        PacketBuffer.addSendPacket((short) 25382, datas);
    }

    /******************************************************/
    /*----------------返回浇水和杀虫---------------------------*/
    /******************************************************/
    public static void respPlantAction(String dis) {
        respPlantActionTime_pre = BaseUtil.getCurTime();
        reqPlantActionTime_pre = 0l;
        respPlantAction_result = BaseIO.readByte(dis);
        respPlantAction_resultInfo = BaseIO.readUTF(dis);

        if (respPlantAction_result >= 0) {
            Hubu.departmentMoney = BaseIO.readInt(dis);
            // The slot index byte is read as the argument before updatePlantInfo reads its plant
            // data, so the evaluation order matches the stream. Item info and then the whole depot
            // follow, in that order.
            Hubu.updatePlantInfo(BaseIO.readByte(dis), dis);//种植信息（浇水和杀虫会发生变化）
            Hubu.updateItemInfo(dis);
            Depot.loadDepot(dis);
        }
    }

    /******************************************************/
    /*----------------种菜日志---------------------------*/
    /******************************************************/
    public static void reqLog() {
        reqLogTime_pre = BaseUtil.getCurTime();
        respLogTime_pre = 0l;

        BaseIO.openDos("REQ_HUBU_PLANT_LOG");
        byte[] datas = BaseIO.dos2DataArray("REQ_HUBU_PLANT_LOG");
        BaseIO.closeDos("REQ_HUBU_PLANT_LOG");
        PacketBuffer.addSendPacket((short) 25381, datas);
    }

    /******************************************************/
    /*----------------返回种菜日志---------------------------*/
    /******************************************************/
    public static void respLog(String dis) {
        respLogTime_pre = BaseUtil.getCurTime();
        reqLogTime_pre = 0l;
        // The message string is read only to advance past it and is then discarded.
        byte result = BaseIO.readByte(dis);
        BaseIO.readUTF(dis);

        if (result >= 0) {
            // The entry count is a single signed byte, so at most 127 log entries fit.
            int length = BaseIO.readByte(dis);

            logTimes = new long[length];
            logTypes = new byte[length];
            logTypeNames = new String[length];
            logDecs = new String[length];
            for (int i = 0; i < length; i++) {
                // The stored time is the received value multiplied by 1000; for example, 5 becomes
                // 5000.
                logTimes[i] = BaseIO.readLong(dis) * 1000l;
                logTypes[i] = BaseIO.readByte(dis);
                logTypeNames[i] = BaseIO.readUTF(dis);
                logDecs[i] = BaseIO.readUTF(dis);
            }
        }
    }

    /******************************************************/
    /*----------------可以收获的别人列表-------------------------*/
    /******************************************************/
    public static void reqReapList(int index) {
        reqReapListTime_pre = BaseUtil.getCurTime();
        respReapListTime_pre = 0l;

        BaseIO.openDos("REQ_HUBU_REAP_LIST");
        // Only the one-byte index is sent, with no role id.
        BaseIO.writeByte("REQ_HUBU_REAP_LIST", (byte) index);
        byte[] datas = BaseIO.dos2DataArray("REQ_HUBU_REAP_LIST");
        BaseIO.closeDos("REQ_HUBU_REAP_LIST");
        PacketBuffer.addSendPacket((short) 25378, datas);
    }

    /******************************************************/
    /*----------------返回可以收获的别人列表---------------------------*/
    /******************************************************/
    public static void respReapList(String dis) {
        reqReapListTime_pre = 0l;
        respReapListTime_pre = BaseUtil.getCurTime();
        respReapList_result = BaseIO.readByte(dis);
        respReapList_resultInfo = BaseIO.readUTF(dis);

        if (respReapList_result >= 0) {
            // On success, PlantSteal.loadRoleList consumes the whole remaining payload.
            PlantSteal.loadRoleList(dis);
        }
    }

    /******************************************************/
    /*----------------请求指定某个人的所有种菜---------------------------*/
    /******************************************************/
    public static void reqPlantInfo(long roleId) {
        reqPlantInfoTime_pre = BaseUtil.getCurTime();
        respPlantInfoTime_pre = 0l;

        BaseIO.openDos("REQ_HUBU_PLAYR_PLANT_LIST");
        // The target role id is the only field in this request.
        BaseIO.writeLong("REQ_HUBU_PLAYR_PLANT_LIST", roleId);
        byte[] datas = BaseIO.dos2DataArray("REQ_HUBU_PLAYR_PLANT_LIST");
        BaseIO.closeDos("REQ_HUBU_PLAYR_PLANT_LIST");
        PacketBuffer.addSendPacket((short) 25379, datas);
    }

    /******************************************************/
    /*----------------返回某个人的所有种菜---------------------------*/
    /******************************************************/
    public static void respPlantInfo(String dis) {
        reqPlantInfoTime_pre = 0l;
        respPlantInfoTime_pre = BaseUtil.getCurTime();
        byte result = BaseIO.readByte(dis);
        // As in respLog, the message is skipped rather than stored, so no text is kept for this
        // reply.
        BaseIO.readUTF(dis);

        if (result >= 0) {
            // This uses PlantSteal's single-argument updatePlantInfo, which takes the role from
            // the stream itself, unlike the three-argument form used for picks.
            PlantSteal.updatePlantInfo(dis);
        }
    }

}
