/*
 * Reads and writes length-prefixed packets on data streams. Outer packets carry a long playId
 * between the type and the length, and nested ones do not, so both sides must agree on the outer
 * flag.
 */
package engineBase.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * socket数据包
 * 流上格式：short 类型, [long playId, 仅外层包], int 长度, 数据
 * 组合包内的子包不带playId
 */
public class Packet {
	private short type;
	private byte[] data;
	private long playId;

	public Packet(short type, byte[] data) {
		this.type = type;
		this.data = data;
	}

	public short getType() {
		return type;
	}

	public byte[] getData() {
		return data;
	}

	public int getSize() {
		return data == null ? 0 : data.length;
	}

	public long getPlayId() {
		return playId;
	}

	public void setPlayId(long playId) {
		this.playId = playId;
	}

	/**
	 * 读取一个包，outer为true时读socket流上的外层包（带playId），流上尚无数据时返回null
	 */
	public static Packet readPacket(DataInputStream dis, boolean outer) throws IOException {
		// Only the outer read checks available(), so an empty socket returns null instead of
		// blocking; inner reads assume the bytes are there.
		if (outer && dis.available() <= 0) {
			return null;
		}
		short type = dis.readShort();
		long playId = outer ? dis.readLong() : 0;
		// An outer packet with 3 data bytes spans 2+8+4+3 = 17 bytes on the stream; an inner one
		// spans 9.
		byte[] data = new byte[dis.readInt()];
		dis.readFully(data);
		Packet packet = new Packet(type, data);
		packet.playId = playId;
		return packet;
	}

	public static void sendPacket(DataOutputStream dos, Packet packet, boolean outer) throws IOException {
		dos.writeShort(packet.type);
		if (outer) {
			dos.writeLong(packet.playId);
		}
		// Null data is sent as length 0, so the reader gets an empty array, not null.
		dos.writeInt(packet.getSize());
		if (packet.data != null) {
			dos.write(packet.data);
		}
	}
}
