/*
 * Fetches resources over one socket connection shared by all instances. reqRes sends a type 0x0100
 * packet naming "<id>.dat" and puts an empty-string marker in resBuffer. getRes then drains
 * received packets and parses each type 0x1100 reply into a Res stored under its id. It returns
 * and removes the requested Res once it has arrived, and null before that. Each received packet's
 * play id is stored and stamped on later requests and keep-alives.
 */
package engineBase.res;

import engineBase.debug.Debug;
import engineBase.io.Packet;
import engineBase.io.SocketConnection;
import engineBase.util.GameboxAPI;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Hashtable;

public class SocketResChannel implements ResChannel {

	/**
	 * Exceeding this limit only logs a message; nothing is evicted.
	 */
	static int RES_BUF_MAX = 20;
	/**
	 * Each entry maps an Integer id to either "" (requested, not yet arrived) or the parsed Res.
	 */
	Hashtable resBuffer;
	static SocketConnection socketConn;
	static long socketPlayId;

	// 资源通道（socket连接）
	public SocketResChannel(String serverIp, boolean isDomain, int serverPort) {
		resBuffer = new Hashtable();
		if (socketConn != null) {
			socketConn.close();
		}
		// A new channel closes and replaces the connection shared through the static field.
		socketConn = new SocketConnection(serverIp, isDomain, serverPort);
	}

	// 请求资源
	public void reqRes(int resId, boolean gameboxRes) {
		Integer iResId;
		iResId = new Integer(resId);
		// A pending or arrived id is not sent again until getRes or removeRes removes it.
		if (resBuffer.containsKey(iResId)) {//已请求过则不重复请求
			return;
		}
		try {
			ByteArrayOutputStream bArr = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bArr);
			// 写入请求名
			GameboxAPI.writeUTF(resId + ".dat", dos);
			Packet packet = new Packet((short) 0x0100, bArr.toByteArray());
			packet.setPlayId(socketPlayId);
			socketConn.sendPacket(packet);
			dos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// The marker is stored even when sending threw, so that id is not requested again until
		// removeRes.
		resBuffer.put(iResId, "");
		Debug.println("socket请求资源：" + resId + "共：" + resBuffer.size());
	}

	// 操作资源包
	public Res getRes(int resId) {
		// The first poll takes any packet; a packet of another type only updates the play id.
		// Later polls ask for type 0x1100.
		Packet pk = socketConn.pollRecvPacket();
		ByteArrayInputStream bais;
		DataInputStream dis;
		while (pk != null) {
			socketPlayId = pk.getPlayId();
			try {
				bais = new ByteArrayInputStream(pk.getData());
				dis = new DataInputStream(bais);
				switch (pk.getType()) {
				case 0x1100:
					exec_Resp_getResource(dis);
					break;
				}
				dis.close();

			} catch (Exception e) {
				Debug.println("解资源包时出错：" + e.toString());
			}
			pk = socketConn.pollRecvPacket((short) 0x1100, true);
		}
		Integer idRes = new Integer(resId);
		// The instanceof test tells an arrived Res apart from the "" marker and from an absent id.
		if (resBuffer.get(idRes) instanceof Res) {
			Res res = (Res) resBuffer.get(idRes);//获取已加载成功的资源
			if (res != null) {
				resBuffer.remove(idRes);
			}
			Debug.println("socket资源获取成功：" + resId + "剩：" + resBuffer.size());
			return res;
		}
		return null;
	}

	// 删除资源
	public void removeRes(int resId) {
		Integer idRes;			
		idRes = new Integer(resId);
		resBuffer.remove(idRes);
	}

	// 解析资源包
	public void exec_Resp_getResource(DataInputStream os) {
		try {
			String resStrId = GameboxAPI.readUTF(os).trim();
			os.readInt();//总字节长度，不使用
			int resId = -1;
			try {
				// A reply whose name is not a number is dropped without being stored.
				resId = Integer.parseInt(resStrId);
			} catch (Exception e) {
				return;
			}
			// 解析资源
			Res res = Res.getRes(os);
			res.id = (short) resId;

			if (resBuffer.size() > RES_BUF_MAX) {
				// 超出缓冲区
				Debug.println("通道资源缓冲溢出！" + resBuffer.size());
			}
			// The key comes from the short res.id, not from resId.
			Integer idRes = new Integer(res.id);
			resBuffer.put(idRes, res);
			Debug.println("socket下载资源完成："+ resId);
		} catch (Exception ex) {
			Debug.println("下载资源出错：" + ex.toString());
		}
	}

	// 保持连接
	public void keepAlive() {
		// A heartbeat is a type 0 packet with a one-byte payload.
		Packet pk = new Packet((short) 0, new byte[1]);
		pk.setPlayId(socketPlayId);
		socketConn.sendPacket(pk);//保持心跳

	}
	// 释放资源
	public void close() {
	}

	public void reqData(String dataName, String logicCh, String dataType, boolean gameboxRes) {
	}

	public byte[] getData(String resName) {
		return null;
	}

	public byte[] getResData(int resId) {
		return null;
	}

	public void removeData(String resName) {
	}
}
