/*
 * Gives scripts binary I/O through handles keyed by alias strings: read streams over assets or
 * byte arrays, in-memory write buffers, HTTP connections and record stores, each kept in a static
 * Hashtable. A caller opens a handle under an alias, passes that same alias to the read, write or
 * request methods, and closes it to drop the entry. Every read and write method catches all
 * exceptions, prints them and returns 0, false or an empty string, so an unknown alias or the end
 * of data never reaches the caller as an error. HTTP and record-store aliases that are already
 * open are reused.
 */
package scriptAPI.baseAPI;

import android.content.Context;
import android.content.res.AssetManager;

import engineBase.io.HttpConnection;
import engineBase.io.Rms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.util.Hashtable;

import main.MainMIDlet;

public class BaseIO {
	/**
	 * Read streams by alias, filled by either openDis overload.
	 */
	private static Hashtable diss = new Hashtable();
	/**
	 * Each write alias has a DataOutputStream here wrapping the ByteArrayOutputStream kept under
	 * the same alias in baoss.
	 */
	private static Hashtable doss = new Hashtable();
	private static Hashtable baoss = new Hashtable();

	// Http Connect
	static boolean isConnConfiged = false;
	/**
	 * One HttpConnection per alias, created by openHttp and removed by closeHttp.
	 */
	private static Hashtable httpConns = new Hashtable();
	// Rms
	private static Hashtable rmss = new Hashtable();

	/**
	 * Reports whether an asset opens at that path. A leading slash is dropped because asset paths
	 * are relative, so "/data/a.bin" checks "data/a.bin". A missing asset makes open throw, which
	 * yields false.
	 */
	public static boolean isLocalExit(String fileName){
	    boolean flag = true;
	    try {
	        if (fileName.startsWith("/")) {
	            fileName = fileName.substring(1, fileName.length());
	        }
	        Context context = MainMIDlet.instance;
	        AssetManager am = context.getAssets();
	        // The stream is opened only as a test and is closed right away.
	        InputStream is = am.open(fileName);
	        if(is == null) {
	            return false;
	        }
	        try {
	            is.close();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    } catch (Exception e) {
	        flag = false;
	        e.printStackTrace();
	    }
	    return flag;
	}

	/**
	 * If the asset fails to open, nothing is stored, so later reads on this alias find no stream
	 * and return defaults.
	 */
	public static void openDis(String filePath, String alisName) {
		try {
			if (filePath.startsWith("/")) {
				filePath = filePath.substring(1, filePath.length());
			}
			Context context = MainMIDlet.instance;
			AssetManager am = context.getAssets();
			InputStream in = am.open(filePath);
			DataInputStream dataIn = null;
			if (in != null) {
				dataIn = new DataInputStream(
						in);
			}
			if (dataIn != null) {
				diss.put(alisName, dataIn);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void openDis(byte[] data, String alisName) {
		DataInputStream in = new DataInputStream(
				new ByteArrayInputStream(data));
		diss.put(alisName, in);
	}

	public static void openDos(String alisName) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(baos);
		baoss.put(alisName, baos);
		doss.put(alisName, out);
	}

	public static byte readByte(String alisName) {
		try {
			// An unknown alias makes the lookup null and the call throws NullPointerException.
			// That exception is caught below, as is the end of data, and 0 is returned.
			return ((DataInputStream) diss.get(alisName)).readByte();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static short readShort(String alisName) {
		try {
			return ((DataInputStream) diss.get(alisName)).readShort();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static int readInt(String alisName) {
		try {
			return ((DataInputStream) diss.get(alisName)).readInt();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static long readLong(String alisName) {
		try {
			return ((DataInputStream) diss.get(alisName)).readLong();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static boolean readBoolean(String alisName) {
		try {
			return ((DataInputStream) diss.get(alisName)).readBoolean();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static String readUTF(String alisName) {
		try {
			return ((DataInputStream) diss.get(alisName)).readUTF();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Fills buf completely unless the data ends first.
	 */
	public static void readByteArray(String alisName, byte[] buf) {
		try {
			((DataInputStream) diss.get(alisName)).readFully(buf);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the rest of the stream into a 307200-byte buffer until read returns -1. The result is
	 * trimmed to the bytes actually read, so a 1000-byte stream gives a 1000-byte array. If the
	 * total reaches the buffer size, the loop stops and null is returned, so only streams shorter
	 * than 307200 bytes come back. An unknown alias or a read failure also yields null.
	 */
	public static byte[] dis2ByteArray(String alisName) {
		try {
			DataInputStream dis = ((DataInputStream) diss.get(alisName));
			int length = 0;
			int totalNum = 0;
			int maxLen = 300 * 1024;
			byte[] b = new byte[maxLen];
			length = dis.read(b);
			while (length >= 0) {
				totalNum += length;
				if (totalNum >= maxLen) {
					break;
				}
				// Each later read appends at offset totalNum and asks only for the space that is
				// left.
				length = dis
						.read(b, totalNum, maxLen - totalNum);
			}
			if (totalNum < maxLen) {
				byte[] data = new byte[totalNum];
				System.arraycopy(b, 0, data, 0, totalNum);
				return data;
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void writeByte(String alisName, byte b) {
		try {
			((DataOutputStream) doss.get(alisName)).writeByte(b);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void writeShort(String alisName, short s) {
		try {
			((DataOutputStream) doss.get(alisName)).writeShort(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void writeInt(String alisName, int i) {
		try {
			((DataOutputStream) doss.get(alisName)).writeInt(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void writeLong(String alisName, long l) {
		try {
			((DataOutputStream) doss.get(alisName)).writeLong(l);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void writeBoolean(String alisName, boolean b) {
		try {
			((DataOutputStream) doss.get(alisName)).writeBoolean(b);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void writeByteArray(String alisName, byte[] data) {
		try {
			((DataOutputStream) doss.get(alisName)).write(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void writeUTF(String alisName, String str) {
		try {
			((DataOutputStream) doss.get(alisName)).writeUTF(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns a copy of every byte written under the alias so far. DataOutputStream writes
	 * straight through to this buffer, so no flush is needed first. Gives null when the alias is
	 * not open.
	 */
	public static byte[] dos2DataArray(String alisName) {
		ByteArrayOutputStream output = (ByteArrayOutputStream) baoss
				.get(alisName);
		if (output != null) {
			return output.toByteArray();
		}
		return null;
	}

	/**
	 * The entry is removed only after close succeeds; if close throws, the alias stays mapped.
	 */
	public static void closeDis(String alisName) {
		if (diss.containsKey(alisName)) {
			try {
				((DataInputStream) diss.get(alisName)).close();
				diss.remove(alisName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * If closing the DataOutputStream throws, the catch also skips the baoss cleanup, so both
	 * entries remain.
	 */
	public static void closeDos(String alisName) {
		try {
			if (doss.containsKey(alisName)) {
				((DataOutputStream) doss.get(alisName)).close();
				doss.remove(alisName);
			}
			if (baoss.containsKey(alisName)) {
				((ByteArrayOutputStream) baoss.get(alisName)).close();
				baoss.remove(alisName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Networking is auto-configured once, on the first call that passes a non-null proServer; a
	 * null proServer leaves isConnConfiged false. Content of null goes to startURL, and anything
	 * else goes to startURLPost.
	 */
	public static void openHttp(String alisName, String url, byte[] content, String proServer) {
		if (!isConnConfiged && proServer != null) {
			HttpConnection.autoConfig(proServer);
			isConnConfiged = true;
		}
		HttpConnection conn = null;
		Object temp = httpConns.get(alisName);
		if (temp != null) {
			conn = (HttpConnection) temp;
		} else {
			conn = new HttpConnection(1048576);
			httpConns.put(alisName, conn);
		}
		if (content == null) {
			conn.startURL(url);
		} else {
			conn.startURLPost(url, content);
		}
	}

	/**
	 * The first call runs autoConfig and returns its code. Later calls report the mode instead: 1
	 * when isUseAgent is false, 0 when it is true. These codes differ from the 1 and 2 used by
	 * getHttpConnStyle.
	 */
	public static int httpConfig(String proServer) {
		if (!isConnConfiged) {
			int ret = HttpConnection.autoConfig(proServer);
			isConnConfiged = true;
			return ret;
		}
		if (!HttpConnection.isUseAgent) {
			return 1;// 已经设置为WAP联网模式
		} else {
			return 0;// 已经设置为NET联网模式
		}
	}

	/**
	 *
	 * @param style
	 *            要设置的Http联网模式，1：WAP联网；2：NET联网
	 */
	public static void setHttpConnStyle(int style) {
		// 设置Http的联网模式
		if (style == 1 || style == 2) {
			// Style 2 sets isUseAgent to true and style 1 sets it to false. Any other value leaves
			// every flag unchanged.
			HttpConnection.isUseAgent = (style == 2);
			HttpConnection.isInit = true;
			isConnConfiged = true;
			return;
		}
	}

	public static int getHttpConnStyle() {
		// 获取当前的Http联网模式
		if (HttpConnection.isInit) {
			// Returns 2 when an agent is in use and 1 otherwise. Before any initialization it
			// returns 0.
			return HttpConnection.isUseAgent ? 2 : 1;
		}
		return 0;
	}

	public static boolean checkRespData(String alisName) {
		Object temp = httpConns.get(alisName);
		HttpConnection conn = null;
		if (temp != null) {
			conn = (HttpConnection) temp;
		} else {
			return false;
		}
		// Data counts as ready only when the connection is idle and checkRespData returns
		// something non-null.
		if (!conn.isBusy() && conn.checkRespData() != null) {
			return true;
		}
		return false;
	}

	public static byte[] pollRespData(String alisName) {
		if (!checkRespData(alisName)) {
			return null;
		}
		Object temp = httpConns.get(alisName);
		HttpConnection conn = null;
		if (temp != null) {
			conn = (HttpConnection) temp;
		} else {
			return null;
		}
		// Runs only after checkRespData has confirmed an idle connection with data, so this call
		// takes the pending response.
		return conn.pollRespData();
	}

	public static void closeHttp(String alisName) {
		Object temp = httpConns.get(alisName);
		HttpConnection conn = null;
		if (temp != null) {
			conn = (HttpConnection) temp;
		} else {
			// An unknown alias is ignored.
			return;
		}
		conn.close();
		httpConns.remove(alisName);
	}

	public static boolean isRmsExist(String alisName) {
		// Uses a temporary Rms that is closed before returning, independent of the handles in
		// rmss.
		Rms rms = new Rms(alisName);
		boolean isRmsExist = rms.isRmsExist(alisName);
		rms.closeRms();
		return isRmsExist;
	}

	public static void openRms(String alisName) {
		// A second open on the same alias does nothing; closeRms must run before a fresh open
		// takes effect.
		if (rmss.containsKey(alisName)) {
			return;
		} else {
			Rms rms = new Rms(alisName);
			rms.openRms();
			rmss.put(alisName, rms);
		}
	}

	public static boolean isRecordExist(String alisName, int recordId) {
		if (rmss.containsKey(alisName)) {
			return ((Rms) rmss.get(alisName)).isRecordExist(recordId);
		}
		return false;
	}

	public static void deleteRms(String alisName) {
		if (rmss.containsKey(alisName)) {
			((Rms) rmss.get(alisName)).deleteRms();
		}
	}

	public static void closeRms(String alisName) {
		if (rmss.containsKey(alisName)) {
			((Rms) rmss.get(alisName)).closeRms();
			rmss.remove(alisName);
		}
	}

	/**
	 * Like setRecord and getRecord, this does nothing (or returns null) unless the alias was
	 * opened with openRms.
	 */
	public static void clearRecord(String alisName, int recordId) {
		if (rmss.containsKey(alisName)) {
			((Rms) rmss.get(alisName)).clearRecord(recordId);
		}
	}

	public static void setRecord(String alisName, int recordId, byte[] data) {
		if (rmss.containsKey(alisName)) {
			((Rms) rmss.get(alisName)).setRecord(recordId, data);
		}
	}

	public static byte[] getRecord(String alisName, int recordId) {
		if (rmss.containsKey(alisName)) {
			return ((Rms) rmss.get(alisName)).getRecord(recordId);
		}
		return null;
	}
}
