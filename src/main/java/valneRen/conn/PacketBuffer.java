/*
 * Holds the outgoing packet queue and a table of partly received payloads keyed by a long unique
 * id. Callers queue packets with addSendPacket, and HttpConn serialises the whole queue into one
 * request body through getSendData. Incoming chunks are joined through addUniqueData until a final
 * chunk arrives. checkClearBuffer wipes the chunk table once nothing is queued and no HttpConn
 * slot is busy.
 */
package valneRen.conn;

import scriptAPI.baseAPI.BaseIO;

import valneRen.GameDef;

public class PacketBuffer {
	public static void init(){
		
	}
	/**
	 * Caps the send queue at 10 entries; getSendData writes the entry count as a single byte,
	 * which this size keeps in range.
	 */
	public static final byte PACKET_BUF_SIZE = 10;
	
	static long sessionID;
	public static void setsessionID(long sid){
		sessionID = sid;
	}
	public static void removeSessionID(){
		sessionID = 0;
	}
	static int recvBufOff = 0;
	
	//send
	static int sendBufOff = 0;
	static short[] sendTypes = new short[PACKET_BUF_SIZE];
	static long[] sendUnique = new long[PACKET_BUF_SIZE];
	static byte[][] sendDatas = new byte[PACKET_BUF_SIZE][];
	
	/**
	 * Queues a plain packet with unique 0; when all PACKET_BUF_SIZE entries are taken it returns
	 * false and the packet is not queued.
	 */
	public static boolean addSendPacket(short pType,byte[] aData){
		if(sendBufOff<PacketBuffer.sendTypes.length){
			sendTypes[sendBufOff] = pType;
			sendDatas[sendBufOff] = aData;
			sendUnique[sendBufOff] = 0;
			sendBufOff++;
			return true;
		}
		return false;
	}
	public static boolean addSendPacket(long unique,short pType){
		if(sendBufOff<PacketBuffer.sendTypes.length){
			sendTypes[sendBufOff] = pType;
			sendDatas[sendBufOff] = new byte[0];
			sendUnique[sendBufOff] = unique;
			sendBufOff++;
			return true;
		}
		return false;
	}
	public static void clearSendBuf(){
		sendBufOff = 0;
	}
	
	/**
	 * Joins version, client type and channel with backticks, so values 3, 1 and 7 give 3`1`7.
	 */
	public static String getPacketHeader(){
		String packetHeader = "";
		packetHeader += GameDef.getVersion();
		packetHeader += "`"+GameDef.getClientType();
		packetHeader += "`"+GameDef.getChannel();
		return packetHeader;
	}
	
	//*******************************************************
	//recv
	static short[] recvTypes = new short[PACKET_BUF_SIZE];
	static byte[][] recvDatas = new byte[PACKET_BUF_SIZE][];
	
	public static byte[] getSendData(){
		if(sendBufOff<=0)return null;
		// Closing first discards any stream still open under the name packet.
		BaseIO.closeDos("packet");
		BaseIO.openDos("packet");
		// Layout is the header string, the entry count, then for each entry the session id, unique
		// id, payload length as a short, type and payload bytes.
		BaseIO.writeUTF("packet", getPacketHeader());
		BaseIO.writeByte("packet", (byte)sendBufOff);
		for (int i = 0; i < sendBufOff; i++) {
			BaseIO.writeLong("packet",sessionID);
			BaseIO.writeLong("packet",sendUnique[i]);
			BaseIO.writeShort("packet",(short) sendDatas[i].length);
			BaseIO.writeShort("packet",sendTypes[i]);
			BaseIO.writeByteArray("packet", sendDatas[i]);
		}
		byte[] data = BaseIO.dos2DataArray("packet");
		BaseIO.closeDos("packet");
		clearSendBuf();
		return data;
	}
	
	////////////////////////////////////////////////////////////////////
	static final int MAX_UNIQUE = PACKET_BUF_SIZE*3;
	static long bufferUnique[] = new long[MAX_UNIQUE];
	static byte[][] bufferDatas = new byte[MAX_UNIQUE][0];
	static byte[] getUniqueData(long unique){
		for (int i = 0; i < bufferUnique.length; i++) {
			if(bufferUnique[i] == unique){
				return bufferDatas[i];
			}
		}
		return null;
	}
	/**
	 * An existing slot with this unique yields its stored bytes followed by data, so 3 stored and
	 * 2 new give 5. With add set the joined bytes are kept; otherwise the slot is freed and the
	 * joined bytes returned. With no match and add set, a copy goes into the first free slot, and
	 * nothing is stored if none is free; the unmatched path returns data unchanged.
	 */
	static byte[] addUniqueData(long unique,byte[] data, boolean add){
		for (int i = 0; i < bufferUnique.length; i++) {
			if(bufferUnique[i] == unique){
				byte[] temp = new byte[data.length+bufferDatas[i].length];
				for (int j = 0; j < temp.length; j++) {
					if(j<bufferDatas[i].length)
						temp[j] = bufferDatas[i][j];
					else{
						temp[j] = data[j-bufferDatas[i].length];
					}
				}
				if(add)
					bufferDatas[i] = temp;
				else{
					bufferUnique[i] = 0;
					bufferDatas[i] = new byte[0];
				}
				return temp;
			}
		}
		if(add)
		for (int i = 0; i < bufferUnique.length; i++) {
			if(bufferUnique[i] == 0){
				isHaveBuffer = true;
				bufferUnique[i] = unique;
				bufferDatas[i] = new byte[data.length];
				for (int j = 0; j < bufferDatas[i].length; j++) {
					bufferDatas[i][j] = data[j];
				}
				break;
			}
		}
		return data;
	}
	static boolean removeUnique(long unique){
		for (int i = 0; i < bufferUnique.length; i++) {
			if(bufferUnique[i] == unique){
				bufferUnique[i] = 0;
				bufferDatas[i] = new byte[0];
				return true;
			}
		}
		return false;
	}
	static boolean isHaveBuffer = false;
	static void checkClearBuffer(){
		// Skips while packets still await sending or when no chunk was stored since the last
		// clear.
		if(sendBufOff>0||(!isHaveBuffer))return;
		boolean isClear = true;
		for (int i = 0; i < HttpConn.isBusys.length; i++) {
			if(HttpConn.isBusys[i]){
				isClear = false;
			}
		}
		if(isClear){
			isHaveBuffer = false;
			for (int i = 0; i < bufferUnique.length; i++) {
				bufferUnique[i] = 0;
				bufferDatas[i] = new byte[0];
			}
		}
	}
}
