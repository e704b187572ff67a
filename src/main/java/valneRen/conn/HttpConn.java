/*
 * Drives the game-server HTTP exchange each time run is called, over two named connection slots.
 * Packets queued in PacketBuffer go out on an idle slot, and at most one binary response is read
 * per call. That response is either stored as a partial chunk or, once complete, passed to
 * PacketExe. The slots' busy flags are public so that PacketBuffer clears its chunk table only
 * when no slot is busy.
 */
package valneRen.conn;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;

public class HttpConn {
	static String[] httpNames = {"h1","h2"};
	public static boolean[] isBusys = new boolean[httpNames.length];
	static long[] timeCounts = new long[httpNames.length];
	static long OUTTIME = 30000;
	public static void init(){
		
	}
	public static void run(){
		long curTime = BaseUtil.getCurTime();
		String url = GameDef.getGameHttpUrl();
		boolean isUsed = false;
		for (int i = 0; i < isBusys.length; i++) {
			String httpName = httpNames[i];
			// getSendData empties the queue, so a later slot sends in the same run only if packets
			// were queued again meanwhile, for example by the addData branch below.
			if((!isBusys[i])&&PacketBuffer.sendBufOff>0){
				BaseIO.openHttp(httpName, url, PacketBuffer.getSendData(), GameDef.getHttpConfigUrl());
				isBusys[i] = true;
				timeCounts[i] = BaseUtil.getCurTime();
			}
			// only one response is handled per run
			if(!isUsed){
				if(BaseIO.checkRespData(httpName)){
					
					byte[] respData = BaseIO.pollRespData(httpName);
					BaseIO.openDis(respData,"respPack");
					byte packCnt = BaseIO.readByte("respPack");
					for (int j = 0; j < packCnt; j++) {
						byte cnt = BaseIO.readByte("respPack");
						boolean isBreak = false;
						for (int k = 0; k < cnt; k++) {
							@SuppressWarnings("unused")
							long sessionID = BaseIO.readLong("respPack");
							long unique = BaseIO.readLong("respPack");
							int datasLen = BaseIO.readInt("respPack");
							short pType = BaseIO.readShort("respPack");
							boolean addData = BaseIO.readBoolean("respPack");
							// A negative length or one longer than the whole response cannot be
							// read, so the rest of this response is abandoned.
							if(respData == null || datasLen < 0 || datasLen > respData.length){
								isBreak = true;
								break;
							}
							byte[] bArray = new byte[datasLen];
							BaseIO.readByteArray("respPack", bArray);
							// The chunk is appended to any earlier chunks for this unique id. With
							// addData false the joined payload is executed, and a true result from
							// packetExec stops the remaining packs.
							byte[] dataRec = PacketBuffer.addUniqueData(unique, bArray, addData);
							if(addData){
								PacketBuffer.addSendPacket(unique, pType);
							}else{
								isBreak = PacketExe.packetExec(pType, dataRec, "packetExe");
							}
						}
						if(isBreak)
							break;
					}
					BaseIO.closeDis("respPack");
					
					isBusys[i] = false;
					
					isUsed = true;
				}
			}
			// Runs after the response check, so a slot just freed by a reply is skipped; a slot
			// waiting OUTTIME or longer since it sent is closed without a reply.
			if(isBusys[i]&&BaseUtil.getCurTime()-timeCounts[i]>=OUTTIME){
				isBusys[i] = false;
				BaseIO.closeHttp(httpName);
			}
		}
		PacketBuffer.checkClearBuffer();
	}
}
