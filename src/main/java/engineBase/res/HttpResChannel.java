/*
 * Downloads resources and other files over HTTP in fixed-size chunks, first asking the server for
 * a total size and then fetching each byte range. Resources are cached by numeric id in dataBuffer
 * and resSizes, and other files by name in fileDataBuffer and fileSizes. A chunk that failed stays
 * null and is fetched again on the next request, so reqRes or reqData may need repeating before
 * getResData, getRes or getData(String) return the joined bytes. init must run first: until then
 * requests return at once and close fails on the null connection.
 */
package engineBase.res;

import engineBase.io.HttpConnection;
import engineBase.util.GameboxAPI;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Hashtable;

public class HttpResChannel implements ResChannel {

	private HttpConnection httpConn = null;
	Hashtable resSizes = new Hashtable(); // 每个资源包的大小
	Hashtable dataBuffer = new Hashtable(); // 下载的数据缓存
	Hashtable fileSizes = new Hashtable(); // 每个文件的大小
	Hashtable fileDataBuffer = new Hashtable(); // 下载的数据缓存
	public int maxPacketSize;
	/**
	 * Static, so init on any instance sets the server URL and resource path for all instances.
	 */
	private static String SERVER_URL = null;
	private static String RES_PATH = null;

	public void init(String url, String path, int packetSize) {

		maxPacketSize = packetSize;
		SERVER_URL = url;
		RES_PATH = path;

		httpConn = new HttpConnection(packetSize);
	}

	public void close() {
		httpConn.close();
	}

	/**
	 * Sizes are fetched and the chunk table allocated on the first call. The table is cached even
	 * with chunks missing, and offsets are summed from the sizes, so a later call fills only the
	 * gaps at their correct start positions. If no sizes can be obtained, nothing is cached.
	 */
	public void reqRes(int id, boolean asyn) {

		if (httpConn == null || httpConn.isBusy()) {
			return;
		}

		try {

			if (httpConn != null) {

				Integer sdId = new Integer(id);

				byte[][] ret = null;

				// 已经下载过数据
				Object o = dataBuffer.get(sdId);
				if (o != null) {
					ret = (byte[][]) o;
				}

				int[] sizes = null;
				o = resSizes.get(sdId);
				if (o == null) { // 第一次访问，获取数据包大小

					sizes = getDataSizes(SERVER_URL, RES_PATH, id + ".dat", asyn);
				} else { // 已经获取过数据包大小
					sizes = (int[]) o;
				}

				if (ret == null) {
					if (sizes != null) {
						ret = new byte[sizes.length][];
					}
				}

				if (ret == null || sizes == null) {
					return;
				}

				int start = 0;
				for (int i = 0; i < ret.length; i++) {

					if (ret[i] == null) {
						ret[i] = getData(SERVER_URL, RES_PATH + id + ".dat", start, sizes[i], asyn);
					}
					start += sizes[i];
				}

				// 缓存数据包
				dataBuffer.put(sdId, ret);
				resSizes.put(sdId, sizes);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Res getRes(int id) {

		try {

			byte[] data = getResData(id);
			if (data != null) {

				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);
				Res res = Res.getRes(dis);
				if (res != null) {
					res.id = (short) id;
				} else {

					// A failed parse drops both the chunks and the sizes, so the next reqRes
					// downloads the resource from scratch.
					removeRes(id);
				}

				return res;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public void removeRes(int id) {

		Integer sdId = new Integer(id);
		dataBuffer.remove(sdId);
		resSizes.remove(sdId);
	}

	public byte[] getResData(int id) {

		Integer sdId = new Integer(id);
		byte[] ret = null;
		Object o = dataBuffer.get(sdId);
		if (o != null) {

			ret = this.getData((byte[][]) o);
		}

		return ret;
	}

	/**
	 * Performs the same chunked download as reqRes, but for any file under path on the given
	 * server, keyed by file name.
	 */
	public void reqData(String serverUrl, String path, String fileName, boolean asyn) {

		if (httpConn == null || httpConn.isBusy()) {
			return;
		}

		try {

			if (httpConn != null) {

				byte[][] ret = null;

				// 已经下载过数据
				Object o = fileDataBuffer.get(fileName);
				if (o != null) {
					ret = (byte[][]) o;
				}

				int[] sizes = null;
				o = fileSizes.get(fileName);
				if (o == null) { // 第一次访问，获取数据包大小

					sizes = getDataSizes(serverUrl, path, fileName, asyn);
				} else { // 已经获取过数据包大小
					sizes = (int[]) o;
				}

				if (ret == null) {
					if (sizes != null) {
						ret = new byte[sizes.length][];
					}
				}

				if (ret == null || sizes == null) {
					return;
				}

				int start = 0;
				for (int i = 0; i < ret.length; i++) {

					if (ret[i] == null) {
						ret[i] = getData(serverUrl, path + fileName, start, sizes[i], asyn);
					}
					start += sizes[i];
				}

				// 缓存数据包
				fileDataBuffer.put(fileName, ret);
				fileSizes.put(fileName, sizes);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public byte[] getData(String name) {

		byte[] ret = null;
		Object o = fileDataBuffer.get(name);
		if (o != null) {

			ret = this.getData((byte[][]) o);
		}

		return ret;
	}

	public void removeData(String name) {

		fileSizes.remove(name);
		fileDataBuffer.remove(name);
	}

	// 获取指定资源的大小
	// path 资源目录, name 资源文件名称
	private int[] getDataSizes(String serverUrl, String path, String name, boolean asyn) {

		if (httpConn.isBusy()) {
			return null;
		}

		if (!httpConn.startURL(serverUrl + "resource/list.action?" + "path=" + path + "&name=" + name + "&target=1")) {

			return null;
		}

		// Polls every 50 ms and stops waiting after 30 seconds, using sleep for synchronous calls
		// and GameboxAPI.waitGame for asynchronous ones.
		long now = System.currentTimeMillis();
		long timeOut = 30 * 1000;
		while (httpConn.isBusy()) {

			if (System.currentTimeMillis() - now > timeOut) {

				break;
			}

			if (!asyn) {
				GameboxAPI.sleep(50);
			} else {
				GameboxAPI.waitGame(50);
			}
		}

		int[] ret = null;
		byte[] buf = null;
		String result = null;
		if (httpConn.checkRespData() != null) {
			try {
				buf = httpConn.pollRespData();
				if (buf == null) {
					return null;
				}
				result = new String(buf, "utf-8");

				if (result != null) {

					String s = result;

					int mark = s.indexOf(":");
					if (mark >= 0) {

						int t = Integer.parseInt(s.substring(0, mark));
						// Only the text before the first colon is read, as the total byte count.
						// Chunks hold maxPacketSize - 1 bytes and the last holds the remainder:
						// with maxPacketSize 1025 and a total of 2500, sizes are 1024, 1024, 452
						// at offsets 0, 1024, 2048. A total of 0 gives no chunks, and a packet
						// size of 1 divides by zero, which the catch turns into null.
						int blockSize = maxPacketSize - 1;

						int size = t / blockSize;
						int rem = t % blockSize;
						if (rem != 0) {
							size++;
						}

						int[] sSizes = new int[size];
						for (int i = 0; i < sSizes.length; i++) {
							sSizes[i] = blockSize;
						}
						if (rem != 0) {
							sSizes[size - 1] = rem;
						}

						ret = sSizes;
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	private byte[] getData(String serverUrl, String name, int start, int size, boolean asyn) {

		if (httpConn.isBusy()) {
			return null;
		}
		if (!httpConn.startURL(serverUrl + "resource/get.action?" + "name=" + name + "&start=" + start + "&length=" + size)) {
			return null;
		}

		// 等待下载成功
		long now = System.currentTimeMillis();
		long timeOut = 30 * 1000;
		while (httpConn.isBusy()) {

			if (System.currentTimeMillis() - now > timeOut) {
				break;
			}

			if (!asyn) {
				GameboxAPI.sleep(50);
			} else {
				GameboxAPI.waitGame(50);
			}
		}

		if (httpConn.checkRespData() != null) {
			byte[] buf = httpConn.pollRespData();
			return buf;
		} else {
			return null;
		}
	}

	/**
	 * Joins the chunks only when none is null and otherwise returns null; an empty table gives an
	 * empty array.
	 */
	private byte[] getData(byte[][] datas) {

		boolean completeFlag = true;
		int size = 0;
		for (int i = 0; i < datas.length; i++) {
			if (datas[i] == null) {
				completeFlag = false;
				break;
			}
			size += datas[i].length;
		}

		byte[] ret = null;

		// 合并数据
		if (completeFlag) {
			ret = new byte[size];
			int pos = 0;
			for (int i = 0; i < datas.length; i++) {
				System.arraycopy(datas[i], 0, ret, pos, datas[i].length);
				pos += datas[i].length;
			}
		}

		return ret;
	}
}
