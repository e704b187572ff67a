/*
 * Client side of the internal-affairs network exchange, written as pairs of request and response
 * methods. Each request method writes its arguments into a named BaseIO output stream, turns that
 * stream into a byte array and queues it with PacketBuffer under a fixed opcode. The matching
 * response method parses the reply field by field. Each pair shares static fields: a request time
 * set on send and cleared on reply, a response time zeroed on send and set on reply, and the
 * result code and text read from the head of most replies. Replies are read strictly in stream
 * order, and the payload is handed to Internal, InternalScript, RitesDepartmentManager,
 * OfficerDepartmentManager, Depot and the department classes, so each helper must consume exactly
 * its own section before the next read.
 */
package valneRen.game.Internal.cpData;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.conn.PacketBuffer;
import valneRen.data.Depot;
import valneRen.data.SentenceExtraction;
import valneRen.game.Internal.OfficerDepartmentManager;
import valneRen.game.Internal.RitesDepartmentManager;
import valneRen.game.Internal.data.Bingbu;
import valneRen.game.Internal.data.Gongbu;
import valneRen.game.Internal.data.HouseScript;
import valneRen.game.Internal.data.Internal;
import valneRen.game.Internal.data.InternalScript;
import valneRen.game.Internal.data.PlantScript;
import valneRen.game.Internal.data.VegetationScript;
import valneRen.game.Internal.data.Xingbu;

public class CpInternal {

    //========================================================================================
    // 获取内政数据
    public static long reqInternalInfoTime_pre;
    /**
     * Zero while a ReqInternalInfo is waiting and set when the reply arrives, so a nonzero
     * reqInternalInfoTime_pre paired with a zero value here means the reply is still awaited.
     */
    public static long respInternalInfoTime_pre;
    /**
     * Starts at -1 before any reply; only 0 lets RespInternalInfo go on to parse the internal
     * data.
     */
    public static int respInternalInfo_result = -1;
    public static String respInternalInfo_resultInfo = "";

    public static void ReqInternalInfo() {
        reqInternalInfoTime_pre = BaseUtil.getCurTime();
        respInternalInfoTime_pre = 0;
        // The result text is preset from SentenceExtraction on every send, so it already holds
        // that sentence until a reply's own text overwrites it.
        respInternalInfo_resultInfo = SentenceExtraction.getSentenceByTitle(1129, "di_联网超时", null);

        BaseIO.openDos("ReqInternalInfo");
        // The body is only a zero short; ReqInternalScript sends a zero byte instead.
        BaseIO.writeShort("ReqInternalInfo", (short) 0);
        byte[] tempBuffer = BaseIO.dos2DataArray("ReqInternalInfo");
        BaseIO.closeDos("ReqInternalInfo");
        PacketBuffer.addSendPacket((short) 25344, tempBuffer);
    }

    public static void RespInternalInfo(String strPacket){
        reqInternalInfoTime_pre = 0;
        respInternalInfoTime_pre = BaseUtil.getCurTime();


        // The result byte and result text lead the reply and are read before the branch, which
        // leaves the stream positioned at the data block.
        respInternalInfo_result = BaseIO.readByte(strPacket);
        respInternalInfo_resultInfo = BaseIO.readUTF(strPacket);
        // On any nonzero result nothing more is read, and Internal keeps its previous data.
        if(respInternalInfo_result == 0){
            //读取内政数据
            Internal.ReadInternalDatas(strPacket);
        }
    }

    //内政 逻辑脚本  预读取
    public static long reqInternalScriptTime_pre;
    public static long respInternalScriptTime_pre;
    public static int respInternalScript_result;
    public static String respInternalScript_resultInfo;

    public static void ReqInternalScript(){
        reqInternalScriptTime_pre = BaseUtil.getCurTime();
        respInternalScriptTime_pre = 0;
        BaseIO.openDos("ReqInternalScript");
        BaseIO.writeByte("ReqInternalScript", (byte) 0);
        byte[] tempBuffer = BaseIO.dos2DataArray("ReqInternalScript");
        BaseIO.closeDos("ReqInternalScript");
        PacketBuffer.addSendPacket((short) 25361,tempBuffer);
    }

    public static void RespInternalScript(String strPacket){
        reqInternalScriptTime_pre = 0;
        respInternalScriptTime_pre = BaseUtil.getCurTime();
        // This reply has no result text; a single status byte comes before the script data and is
        // kept only in a local.
        byte ret = BaseIO.readByte(strPacket);

        if(ret == 0){
            // The loaders share one stream, so their order must match the reply layout; moving or
            // dropping one shifts every later read, including the settings read below.
            InternalScript.ReadScriptFromServer(strPacket);             //内政脚本
            InternalScript.ReadDepartmentScript(strPacket);             //内政部门脚本
            InternalScript.ReadScriptOfficePropertyScirpt(strPacket);   //内政武将的所有属性脚本
            VegetationScript.loadScript(strPacket);                     // 雇工相关的脚本
            PlantScript.loadScript(strPacket);                          //种植相关的脚本
            InternalScript.ReadScriptTaskScirpt(strPacket);             //任务
            HouseScript.loadScript(strPacket);                          //房屋脚本

            // The plain settings come after all the script blocks and are stored straight into
            // InternalScript statics in this fixed order, the last one as a byte.
            InternalScript.郎中经验刷新间隔秒 = BaseIO.readInt(strPacket);
            InternalScript.郎中间隔经验 = BaseIO.readShort(strPacket);
            InternalScript.郎中忠诚度刷新间隔秒 = BaseIO.readInt(strPacket);
            InternalScript.郎中间隔忠诚度 = BaseIO.readShort(strPacket);
            InternalScript.郎中任命间隔时间秒 = BaseIO.readInt(strPacket);
            InternalScript.俸禄转黄金比 = BaseIO.readInt(strPacket);
            InternalScript.施肥减少时间 = BaseIO.readInt(strPacket);
            InternalScript.文官忠诚上限 = BaseIO.readInt(strPacket);
            InternalScript.文官俸禄对应忠诚上限 = BaseIO.readByte(strPacket);
        }
    }

    //内政界面基础信息请求
    public static long ReqOfficeBaseInfoTime_pre;
    public static long RespOfficeBaseInfoTime_pre;
    public static int ReqOfficeBaseInfo_result;
    public static String ReqOfficeBaseInfo_resultInfo;
    /**
     * The body is empty; only the opcode marks the request.
     */
    public static void ReqOfficeBaseInfo(){
        ReqOfficeBaseInfoTime_pre = BaseUtil.getCurTime();
        RespOfficeBaseInfoTime_pre = 0;
        BaseIO.openDos("ReqOfficeBaseInfo");
        byte[] tempBuffer = BaseIO.dos2DataArray("ReqOfficeBaseInfo");
        BaseIO.closeDos("ReqOfficeBaseInfo");
        PacketBuffer.addSendPacket((short) 25345,tempBuffer);
    }

    public static void RespOfficeBaseInfo(String strPacket){
        ReqOfficeBaseInfoTime_pre = 0;
        RespOfficeBaseInfoTime_pre = BaseUtil.getCurTime();
        ReqOfficeBaseInfo_result = BaseIO.readByte(strPacket);
        ReqOfficeBaseInfo_resultInfo =BaseIO.readUTF(strPacket);
        if(ReqOfficeBaseInfo_result == 0){
            // The refresh reader gets 0 here and 1 in RespOfficeListRefresh, so one reader serves
            // both the base-info load and a refresh.
            Internal.ReadOfficerListRefreshData(0,strPacket);
            Internal.ReadOfficerListData(strPacket,0);
            OfficerDepartmentManager.ReadData(strPacket);
            Internal.ReadOfficeRedPoint(strPacket);
            // Runs last so that it acts on the red-point state that ReadOfficeRedPoint has just
            // read.
            Internal.UpdateInternalRedPoint(InternalScript.DEPARTMENT_OFFICER,(byte)0);
        }
    }

    //任务相关
    //领取任务奖励
    public static long Req_libutaskAwardTime_pro;
    public static long Resp_libutaskAwardTime_pro;
    public static int Resp_libutaskAward_result;
    public static String Resp_libutaskAward_resultInfo;
    public static void Req_libutaskAward(int taskId){
        Req_libutaskAwardTime_pro = BaseUtil.getCurTime();
        Resp_libutaskAwardTime_pro = 0;

        BaseIO.openDos("Req_libutaskAward");
        // The task id is the whole body, written as an int.
        BaseIO.writeInt("Req_libutaskAward",taskId);
        byte[] data = BaseIO.dos2DataArray("Req_libutaskAward");
        BaseIO.closeDos("Req_libutaskAward");
        PacketBuffer.addSendPacket((short) 25411,data);
    }

    public static void Resp_libutaskAward(String strPacket){

        Req_libutaskAwardTime_pro = 0;
        Resp_libutaskAwardTime_pro = BaseUtil.getCurTime();
        Resp_libutaskAward_result = BaseIO.readByte(strPacket);
        Resp_libutaskAward_resultInfo = BaseIO.readUTF(strPacket);
        // Unlike most replies here, any non-negative result is accepted, so a positive code still
        // carries the award payload.
        if(Resp_libutaskAward_result >= 0){
            // The id is held until after the officer loop so the task can be cleared from its
            // officers once their experience is updated.
            int taskId = BaseIO.readInt(strPacket);
            RitesDepartmentManager.ReadTaskListData(strPacket,1);

            // A one-byte count is followed by that many entries, each an officer id whose
            // experience block UpdateOfficerExp consumes; a count of zero or less skips the loop.
            byte offsetCount = BaseIO.readByte(strPacket);
            for(int i=0;i<offsetCount;i++){
                long faceId = BaseIO.readLong(strPacket);
                Internal.UpdateOfficerExp(faceId,strPacket);
            }
            Internal.RemoveOfficerDoTask(taskId);
            // The inventory section comes before the changed salary amount in the stream, so this
            // order is fixed.
            Depot.loadDepot(strPacket);
            int modifyMoney = BaseIO.readInt(strPacket);
            Internal.SetInternalSalary(modifyMoney);

        }
    }

    //请求升级内政部门
    public static long ReqInternalLevelUpTime_pre;
    public static long RespInternalLevelUpTime_pre;
    public static int ReqInternalLevelUp_result;
    public static String ReqInternalLevelUp_resultInfo;
    public static void ReqInternalLevelUp(short departmentId, short refreshType){
        ReqInternalLevelUpTime_pre = BaseUtil.getCurTime();
        RespInternalLevelUpTime_pre = 0;
        BaseIO.openDos("ReqInternalLevelUp");
        // Both shorts are narrowed to a byte, so values outside -128..127 wrap; for example, 300
        // is sent as 44.
        BaseIO.writeByte("ReqInternalLevelUp",(byte)departmentId);
        BaseIO.writeByte("ReqInternalLevelUp",(byte)refreshType);
        byte[] tempByteArray = BaseIO.dos2DataArray("ReqInternalLevelUp");
        BaseIO.closeDos("ReqInternalLevelUp");
        PacketBuffer.addSendPacket((short) 25346,tempByteArray);
    }

    public static void RespInternalLevelUp(String strPacket){
        ReqInternalLevelUpTime_pre = 0;
        RespInternalLevelUpTime_pre = BaseUtil.getCurTime();
        ReqInternalLevelUp_result = BaseIO.readByte(strPacket);
        ReqInternalLevelUp_resultInfo = BaseIO.readUTF(strPacket);
        if(ReqInternalLevelUp_result == 0){
            // On success only the single department record and the inventory are reread.
            Internal.ReadInternalSingleData(strPacket);
            Depot.loadDepot(strPacket);
        }
    }


    //招募武将刷新
    public static long ReqOfficeListRefreshTime_pre;
    public static long RespOfficeListRefreshTime_pre;
    public static int ReqOfficeListRefresh_result;
    public static String ReqOfficeListRefresh_resultInfo;

    public static void ReqOfficeListRefresh(short refreshType){
        ReqOfficeListRefreshTime_pre = BaseUtil.getCurTime();
        RespOfficeListRefreshTime_pre = 0;
        BaseIO.openDos("ReqOfficeListRefresh");
        // Narrowed to one byte like the arguments of ReqInternalLevelUp.
        BaseIO.writeByte("ReqOfficeListRefresh",(byte)refreshType);
        byte[] tempByteArray = BaseIO.dos2DataArray("ReqOfficeListRefresh");
        BaseIO.closeDos("ReqOfficeListRefresh");
        PacketBuffer.addSendPacket((short) 25347,tempByteArray);
    }

    public static void RespOfficeListRefresh(String strPacket){
        ReqOfficeListRefreshTime_pre = 0;
        RespOfficeListRefreshTime_pre = BaseUtil.getCurTime();
        ReqOfficeListRefresh_result = BaseIO.readByte(strPacket);
        ReqOfficeListRefresh_resultInfo = BaseIO.readUTF(strPacket);
        if(ReqOfficeListRefresh_result == 0){
            // Refresh data, department state, then inventory, in the order they appear in the
            // reply.
            Internal.ReadOfficerListRefreshData(1,strPacket);
            OfficerDepartmentManager.ReadData(strPacket);
            Depot.loadDepot(strPacket);
        }
    }


    //招募已刷新的武将，任命干部，罢免干部
    public static long ReqOfficeAppointTime_pre;
    public static long RespOfficeAppointTime_pre;
    public static int ReqOfficeAppoint_result;
    public static String ReqOfficeAppoint_resultInfo;

    public static void ReqOfficeAppoint(short departmentId, short appointType, long faceId){
        ReqOfficeAppointTime_pre = BaseUtil.getCurTime();
        RespOfficeAppointTime_pre = 0;

        BaseIO.openDos("ReqOfficeListRefresh");
        BaseIO.writeByte("ReqOfficeListRefresh",(byte)departmentId);
        BaseIO.writeByte("ReqOfficeListRefresh",(byte)appointType);
        // Layout is department byte, appointment type byte, then the officer id as a long.
        BaseIO.writeLong("ReqOfficeListRefresh",faceId);
        byte[] tempByteArray = BaseIO.dos2DataArray("ReqOfficeListRefresh");
        BaseIO.closeDos("ReqOfficeListRefresh");
        PacketBuffer.addSendPacket((short) 25348,tempByteArray);
    }

    public static void RespOfficeAppoint(String strPacket){
        ReqOfficeAppointTime_pre = 0;
        RespOfficeAppointTime_pre = BaseUtil.getCurTime();
        ReqOfficeAppoint_result = BaseIO.readByte(strPacket);
        ReqOfficeAppoint_resultInfo = BaseIO.readUTF(strPacket);

        if(ReqOfficeAppoint_result == 0){
            // Department and type come back in the reply and decide which optional fields follow.
            short departmentId = (short)BaseIO.readByte(strPacket);
            short appointType = (short)BaseIO.readByte(strPacket);//0 解雇  1 任命为部门主管  2 任命为部门副手
            long orgFaceId = BaseIO.readLong(strPacket);
            // The experience block of the officer named in the reply follows its id directly.
            Internal.UpdateOfficerExp(orgFaceId,strPacket);
            //新武将信息
            int bingli = BaseIO.readInt(strPacket);
            // Loyalty defaults to the civil-officer maximum and is read from the stream only for
            // an officer-department appointment of type 1 or 2. Example: a type 0 dismissal in
            // that department reads no loyalty field and passes the maximum.
            int loyal = Internal.GetWenguanMax();
            if(departmentId == InternalScript.DEPARTMENT_OFFICER){
                if(appointType == 1|| appointType == 2){
                    //读取文官的新的忠诚度
                    loyal = BaseIO.readShort(strPacket);
                }
            }else if(departmentId == InternalScript.DEPARTMENT_SOLIDER){
                // Each of the other listed departments appends its own status fields; a department
                // not matched here appends nothing.
                Bingbu.activityNum = BaseIO.readByte(strPacket);
                Bingbu.countPrecent = BaseIO.readInt(strPacket);
            }else if(departmentId == InternalScript.DEPARTMENT_WORK){
                Gongbu.addPrecent = BaseIO.readInt(strPacket);
                Gongbu.timePrecent = BaseIO.readInt(strPacket);
            }else if(departmentId == InternalScript.DEPARTMENT_RAIT){
                RitesDepartmentManager.remainSeconds = BaseIO.readInt(strPacket);
            }
            // Applies the change from values already parsed; it takes no stream, so every read for
            // this reply is finished by now.
            Internal.ControlOfficerAppoint(departmentId,appointType,orgFaceId,bingli,loyal);
        }
    }

    //控制武将
    /**
     * controlType
     *       0 ：招募刚生成的
     *       1 ：斩杀
     *       2 ：释放标记该武将将得到额外的忠诚度加成
     *       3 ：融合
     *       4 ：开除    仅限于刑部斩杀武将
     *  faceId    faceIds 输入流中的武将
     */
    public static long ReqOfficerControlTime_pre;
    public static long RespOfficerControlTime_pre;
    public static int ReqOfficerControl_result;
    public static String ReqOfficerControl_resultInfo;

    /**
     * Keeps the control type from the last reply whose result was non-negative.
     */
    public static int ReqOfficerControl_ControlType;

    public static void ReqOfficerControl(short controlType, long faceId,long[] faceIds, byte state){
        ReqOfficerControlTime_pre = BaseUtil.getCurTime();
        RespOfficerControlTime_pre = 0;
        BaseIO.openDos("ReqOfficerControl");
        BaseIO.writeByte("ReqOfficerControl",(byte)controlType);
        BaseIO.writeLong("ReqOfficerControl",faceId);
        // Only type 3 carries a list, as a count byte followed by that many long ids, and a null
        // array sends a count of 0. Every other type goes straight from the officer id to the
        // state byte.
        if(controlType == 3){
            int count = faceIds == null? 0: faceIds.length;
            BaseIO.writeByte("ReqOfficerControl",(byte)count);
            for(int i=0;i<count;i++){
                BaseIO.writeLong("ReqOfficerControl",faceIds[i]);
            }
        }
        // The state byte comes last for every control type.
        BaseIO.writeByte("ReqOfficerControl",state);
        byte[] tempByteArray = BaseIO.dos2DataArray("ReqOfficerControl");
        BaseIO.closeDos("ReqOfficerControl");
        PacketBuffer.addSendPacket((short) 25349,tempByteArray);
    }

    public static void RespOfficerControl(String strPacket){
        ReqOfficerControlTime_pre = 0;
        RespOfficerControlTime_pre = BaseUtil.getCurTime();
        ReqOfficerControl_result = BaseIO.readByte(strPacket);
        ReqOfficerControl_resultInfo = BaseIO.readUTF(strPacket);

        // As in Resp_libutaskAward, any non-negative result is parsed.
        if(ReqOfficerControl_result >= 0){
            short controlType = (short)BaseIO.readByte(strPacket);
            ReqOfficerControl_ControlType = controlType;
            long faceIds = BaseIO.readLong(strPacket);
            if(controlType == 0){
                // For type 0 the department manager is told of the recruit before the general
                // update reads the rest of the stream.
                OfficerDepartmentManager.UpdateRecuitSuccess(faceIds);
            }
            // UpdateOfficerControl reads the type-specific remainder of the reply itself.
            Internal.UpdateOfficerControl(controlType,faceIds,strPacket);
        }
    }

    //内政武将列表数据请求
    public static long ReqOfficerListTime_pre;
    public static long RespOfficerListTime_pre;
    public static int ReqOfficerList_result;
    public static String ReqOfficerList_resultInfo ;

    public static void ReqOfficerList(){
        ReqOfficerListTime_pre = BaseUtil.getCurTime();
        RespOfficerListTime_pre = 0;
        BaseIO.openDos("ReqOfficerList");
        byte[] tempByteArray = BaseIO.dos2DataArray("ReqOfficerList");
        BaseIO.closeDos("ReqOfficerList");
        PacketBuffer.addSendPacket((short) 25350,tempByteArray);
    }

    public static void RespOfficerList(String strPacket){
        ReqOfficerListTime_pre = 0;
        RespOfficerListTime_pre = BaseUtil.getCurTime();
        ReqOfficerList_result = BaseIO.readByte(strPacket);
        ReqOfficerList_resultInfo = BaseIO.readUTF(strPacket);

        if(ReqOfficerList_result == 0){
            // The list reader gets 1 here and 0 in RespOfficeBaseInfo, where the list arrives
            // inside the base-info reply.
            Internal.ReadOfficerListData(strPacket,1);
        }
    }


    //内政获取部门详细所有任务数据
    public static long Req_libutask_infoTime_pro;
    public static long Resp_libutask_infoTime_pro;
    public static int Resp_libutask_infoTime_result;
    public static String Resp_libutask_infoTime_resultInfo;

    public static void  Req_libutask_info(){
        Req_libutask_infoTime_pro = BaseUtil.getCurTime();
        Resp_libutask_infoTime_pro = 0;
        BaseIO.openDos("REQ_LIBUTASK_INFO");
        byte[] data = BaseIO.dos2DataArray("REQ_LIBUTASK_INFO");
        BaseIO.closeDos("REQ_LIBUTASK_INFO");
        PacketBuffer.addSendPacket((short) 25408,data);
    }

    public static void Resp_libutask_info(String strPacket){
        Req_libutask_infoTime_pro = 0;
        Resp_libutask_infoTime_pro = BaseUtil.getCurTime();
        Resp_libutask_infoTime_result = BaseIO.readByte(strPacket);
        Resp_libutask_infoTime_resultInfo = BaseIO.readUTF(strPacket);
        if(Resp_libutask_infoTime_result == 0){
            // Same task reader as Resp_libutaskList, called with 0 for this reply and 1 for the
            // list reply.
            RitesDepartmentManager.ReadTaskDatas(strPacket,0);
        }
    }

    //内政任务列表消息数据请求
    public static long Req_libutasklistTime_pro;
    public static long Resp_libutasklistTime_pro;
    public static int Resp_libutasklistTime_result;
    public static String Resp_libutasklistTime_resultInfo;

    public static void Req_libutaskList(){
        Req_libutasklistTime_pro = BaseUtil.getCurTime();
        Resp_libutasklistTime_pro = 0;
        BaseIO.openDos("Req_libutaskList");
        byte[] data = BaseIO.dos2DataArray("Req_libutaskList");
        BaseIO.closeDos("Req_libutaskList");
        PacketBuffer.addSendPacket((short) 25409,data);
    }

    public static void Resp_libutaskList(String strPacket){
        Req_libutasklistTime_pro = 0;
        Resp_libutasklistTime_pro = BaseUtil.getCurTime();
        Resp_libutasklistTime_result = BaseIO.readByte(strPacket);
        Resp_libutasklistTime_resultInfo = BaseIO.readUTF(strPacket);
        if(Resp_libutasklistTime_result == 0){
            RitesDepartmentManager.ReadTaskDatas(strPacket,1);
        }
    }

    //内政部指派任务
    public static long Req_libutaskdispatchTime_pro;
    public static long Resp_libutaskdispatchTime_pro;
    public static int Resp_libutaskdispatchTime_result;
    public static String Resp_libutaskdispatchTime_resultInfo;

    /**
     * The first argument is written as an int, then a count byte and that many long ids; a null
     * array sends a count of 0.
     */
    public static void Req_libutaskDispatch(int faceId, long[] fightFaceId){

        Req_libutaskdispatchTime_pro = BaseUtil.getCurTime();
        Resp_libutaskdispatchTime_pro = 0;

        BaseIO.openDos("Req_libutaskDispatch");
        BaseIO.writeInt("Req_libutaskDispatch",faceId);
        int count = fightFaceId == null? 0:fightFaceId.length;
        BaseIO.writeByte("Req_libutaskDispatch",(byte)count);
        for(int i=0;i<count;i++){
            BaseIO.writeLong("Req_libutaskDispatch",fightFaceId[i]);
        }
        byte[] data = BaseIO.dos2DataArray("Req_libutaskDispatch");
        BaseIO.closeDos("Req_libutaskDispatch");
        PacketBuffer.addSendPacket((short) 25410,data);
    }

    public static void Resp_libutaskDispatch(String strPacket){
        Req_libutaskdispatchTime_pro = 0;
        Resp_libutaskdispatchTime_pro = BaseUtil.getCurTime();
        Resp_libutaskdispatchTime_result = BaseIO.readByte(strPacket);
        Resp_libutaskdispatchTime_resultInfo = BaseIO.readUTF(strPacket);
        if(Resp_libutaskdispatchTime_result == 0){
            // The task record is read before the officer assignment data, matching the reply
            // layout.
            RitesDepartmentManager.ReadSingleTaskFull(strPacket);
            Internal.UpdateOfficerDoTask(strPacket);
        }
    }

    //使用物品
    //物品使用请求
    public static long Req_InternalUseItemTime_pro;
    public static long Resp_InternalUseItemTime_pro;
    public static int Resp_lInternalUseItem_result;
    public static String Resp_InternalUseItem_resultInfo;

    public static int Resp_InternalUseItem_isNeedUpdateInciteList;


    /**
     * Fields go out as short, short, long, long and one byte for the amount, so num wraps outside
     * -128..127; for example, 200 is sent as -56.
     */
    public static void Req_InternalUseItem(short departmentId, short decType, long faceId, long itemUid, int num){
        Req_InternalUseItemTime_pro = BaseUtil.getCurTime();
        Resp_InternalUseItemTime_pro = 0;
        BaseIO.openDos("Req_InternalUseItem");
        BaseIO.writeShort("Req_InternalUseItem",departmentId);
        BaseIO.writeShort("Req_InternalUseItem",decType);
        BaseIO.writeLong("Req_InternalUseItem",faceId);
        BaseIO.writeLong("Req_InternalUseItem",itemUid);
        BaseIO.writeByte("Req_InternalUseItem",(byte)num);
        byte[] data = BaseIO.dos2DataArray("Req_InternalUseItem");
        BaseIO.closeDos("Req_InternalUseItem");
        PacketBuffer.addSendPacket((short) 25351,data);
    }

    public static void Resp_InternalUseItem(String strPacket){
        Req_InternalUseItemTime_pro = 0;
        Resp_InternalUseItemTime_pro = BaseUtil.getCurTime();
        // This reply is parsed in full whatever the result code: inventory, two loyalty longs, an
        // optional count, then either the incite section or the department section.
        Resp_lInternalUseItem_result = BaseIO.readByte(strPacket);
        Resp_InternalUseItem_resultInfo = BaseIO.readUTF(strPacket);
        //更新背包中数据
        Depot.loadDepot(strPacket);
        //上一次的忠诚度，读出后不使用
        BaseIO.readLong(strPacket);
        // A positive value is followed by a count byte and leads to the loyalty update; zero or
        // less means no count byte is present.
        long updateLoyal = BaseIO.readLong(strPacket);
        if(updateLoyal > 0){
            short updateCount = (short)BaseIO.readByte(strPacket);
            Internal.UpdateOfficerLoyal(updateLoyal,updateCount);
        }
        //刑部改变生成的情况
        Resp_InternalUseItem_isNeedUpdateInciteList = BaseIO.readByte(strPacket);
        // A value of 1 selects the incite-list section; any other value means a department byte
        // and that department's fields follow instead.
        if(Resp_InternalUseItem_isNeedUpdateInciteList == 1){
            //更新数据即可
            Xingbu.inciteNum = BaseIO.readByte(strPacket);
            Xingbu.updateInciteList(strPacket);
        }else{//一些部门数据更新
            // The officer department and any department not listed carry no extra fields here; the
            // soldier department sends only its percentage, without the activity count read on
            // appointment.
            short departmentId = (short)BaseIO.readByte(strPacket);
            if(departmentId == InternalScript.DEPARTMENT_SOLIDER){
                Bingbu.countPrecent = BaseIO.readInt(strPacket);
            }else if(departmentId == InternalScript.DEPARTMENT_WORK){
                Gongbu.addPrecent = BaseIO.readInt(strPacket);
                Gongbu.timePrecent = BaseIO.readInt(strPacket);
            }else if(departmentId == InternalScript.DEPARTMENT_RAIT){
                RitesDepartmentManager.remainSeconds = BaseIO.readInt(strPacket);
            }
        }
    }

    //文官改名
    public static long Req_OfficerRenameTime_pro;
    public static long Resp_OfficerRenameTime_pro;
    public static int Resp_OfficerRename_result;
    public static String Resp_OfficerRename_resultInfo;

    public static void ReqOfficerRename(long faceId ,String name){
        // Here the packet is queued before the timestamps are set, the reverse order of the other
        // requests.
        BaseIO.openDos("officerRename");
        BaseIO.writeLong("officerRename",faceId);
        BaseIO.writeUTF("officerRename",name);
        byte[] data = BaseIO.dos2DataArray("officerRename");
        BaseIO.closeDos("officerRename");
        PacketBuffer.addSendPacket((short) 25352,data);
        Req_OfficerRenameTime_pro = BaseUtil.getCurTime();
        Resp_OfficerRenameTime_pro = 0;
    }

    public static void RespOfficerRenameResult(String strPacket){
        Req_OfficerRenameTime_pro = 0;
        Resp_OfficerRenameTime_pro = BaseUtil.getCurTime();
        Resp_OfficerRename_result = BaseIO.readByte(strPacket);
        Resp_OfficerRename_resultInfo = BaseIO.readUTF(strPacket);
        if(Resp_OfficerRename_result == 0){
            long faceId = BaseIO.readLong(strPacket);
            String newName = BaseIO.readUTF(strPacket);
            // The new name is applied only when getIdx gives a non-negative index; otherwise the
            // reply changes nothing locally.
            int idx = Internal.getIdx(faceId);
            if(idx >= 0){
                Internal.SetName(idx,newName);
            }
        }
    }
}
