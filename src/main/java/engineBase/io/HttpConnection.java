/*
 * Runs HTTP and HTTPS requests on a background thread that polls a shared URL field, so callers
 * hand over one request at a time and collect the response bytes later. startURL or startURLPost
 * sets the request type and body and then stores the URL. run() checks that field every 300 ms and
 * sends "https:" URLs to the HTTPS path and other "http" URLs to the plain path. Each path reads
 * the body into a reusable buffer, copies it into respData and clears httpURL, which ends the busy
 * state. Callers read the result with checkRespData or pollRespData, and the HTTPS certificate is
 * read through the Context given to setContent.
 */
package engineBase.io;

import android.content.Context;

import engineBase.debug.Debug;
import engineBase.util.GameboxAPI;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpConnection implements Runnable {
	/** GET请求 */
	public static final byte REQ_TYPE_GET = 0;
	/** POST请求 */
	public static final byte REQ_TYPE_POST = 1;

	/** HTTP连接是否有必要走代理 */
	public static boolean isUseAgent = true;
	/** HTTPS连接是否使用证书 */
	boolean isNeedSSL = true;
	
	/**
	 * Passed to HttpsUtil by openHttps to read the certificate from assets; it stays null until
	 * setContent is called.
	 */
	private static Context context;
	
	/**
	 * 设置读取证书所用的Context
	 */
	public static void setContent(Context c) {
		context = c;
	}
	
	/**
	 * 标记代理已配置，并关闭代理
	 * @return 始终返回1
	 */
	public static int autoConfig(String agent) {
		isInit = true;
		isUseAgent = false;
		// The agent argument is ignored; setting isInit is what lets startURLPost proceed, and the
		// result is REQ_TYPE_GET ^ 1, that is 0 ^ 1 = 1.
		return REQ_TYPE_GET ^ 1;
	}

	/**
	 * 取URL中的主机部分
	 * @param url 完整的URL地址, 必须以协议名开头, 如 http或https
	 * @param reserve true-原样返回完整URL, false-只返回主机部分
	 * @return 主机串或完整URL
	 */
	@Deprecated
	public static String getURLorHost(String url, boolean reserve) {
		int begin = url.indexOf("//") + 2;
		int end = url.indexOf('/', begin);
		String host = end != -1 ? url.substring(begin, end) : url.substring(begin);
		if (!reserve) {
			return host;
		} else {
			// The host is still computed, but with reserve true the input comes back unchanged.
			return url;
		}
	}
	
	/** 响应数据缓冲区大小 */
	int respBufSize = 10240;
	
	/** 响应数据缓存 */
	byte[] respBuf = new byte[respBufSize];
	
	/** 请求结束后是否停止HTTP线程 */
	boolean isCut = false;
	
	/** 是否已完成过一次连接尝试 */
	boolean isConfig = false;

	/**
	 * 新建一个HTTP处理线程
	 * @param buffSize 响应数据缓冲区大小
	 */
	public HttpConnection(int buffSize) {
		// Replaces the default 10240-byte buffer with one of buffSize bytes and starts the worker
		// thread at once, so the instance has a running thread from construction.
		respBufSize = buffSize;
		respBuf = new byte[respBufSize];
		init();
	}

	/** HTTP当前运行状态 */
	boolean isRun = false;

	/** 当前有效的HTTP线程 */
	private volatile Thread worker;

	/**
	 * 启动HTTP子线程
	 */
	private void init() {
		isRun = true;
		Thread httpTh = new Thread(this);
		// worker is set before start() so the new thread passes its loop check against
		// Thread.currentThread(); a later init() replaces worker, and the older thread leaves its
		// loop at its next check.
		worker = httpTh;
		httpTh.start();
	}

	/**
	 * HTTP完成后显式调用关闭连接
	 */
	public void close() {
		// Only clears the flag; the worker exits at its next loop check, and startURL starts a new
		// thread if called afterwards.
		isRun = false;
	}

	/**
	 * 发出HTTP请求
	 * 
	 * @param url
	 *            请求的URL
	 * @return 请求是否成功
	 */
	public boolean startURL(String url) {
		reqType = REQ_TYPE_GET;
		// GET requests carry no body, so body data left from an earlier POST is dropped here.
		reqData = null;
		return startURL(url, false);
	}

	/**
	 * 发出POST请求
	 * @param url 请求的URL 
	 * @param data POST写入的消息内容
	 * @return 请求是否成功
	 */
	public boolean startURLPost(String url, byte[] data) {
		reqType = REQ_TYPE_POST;
		reqData = data;
		return startURL(url, true);
	}

	/**
	 * 建立网络连接
	 * 
	 * @param url
	 *            请求的URL
	 * @param isPost
	 *            是否是POST类型请求
	 * @return boolean 是否成功
	 */
	private boolean startURL(String url, boolean isPost) {
		// Only POST requests need isInit; GET requests pass this check even before autoConfig.
		if (isPost && !isInit) {
			Debug.println("HTTP启动异常，代理未配置！请调用configAgent方法进行配置！");
			return false;
		}

		// One request at a time: while a URL is pending or in progress this returns false and
		// leaves httpURL as it is.
		if (isBusy())
			return false;

		// An unread response is only logged; it stays in respData until the caller polls it or a
		// later successful read replaces it.
		if (respData != null) {
			Debug.println("缓冲数据非空，强制启动新请求！上一次响应数据丢失");
		}

		// Restarts the worker if close() or an isCut request stopped it.
		if (!isRun)
			init();

		// Storing the URL last is what hands the request to the worker, which polls this field.
		httpURL = url;

		return true;
	}
	
	/**
	 * Pending request; non-null means busy, and the worker sets it back to null when the request
	 * ends, successfully or not.
	 */
	String httpURL = null;
	
	byte reqType = REQ_TYPE_GET; 
	
	/** 请求数据流 */
	byte[] reqData = null;
	
	/**
	 * Last complete response, written by the worker thread and left for the caller to read.
	 */
	byte[] respData = null;
	
	/** 
	 * 查询响应数据是否就绪
	 * @return 响应数据
	 */
	public byte[] checkRespData() {
		return respData;
	}
	
	/** 
	 * 提取响应数据，并清空缓冲区
	 * @return 响应数据
	 */
	public byte[] pollRespData() {
		// Returns null when no response is waiting; clearing the field makes the next
		// checkRespData see no data.
		byte[] pollData = respData;
		respData = null;
		return pollData;
	}

	HttpURLConnection conn;
	HttpsURLConnection connHttps;
	@Override
	public void run() {
		// The loop also stops when worker names another thread, so only the newest thread from
		// init() keeps serving requests.
		while (isRun && worker == Thread.currentThread()) {
			try {
				if (httpURL == null) { //无连接等待
					GameboxAPI.sleep(300);
					continue;
				}
				// The "https:" test must come first, because an https URL also starts with "http".
				if (httpURL.startsWith("https:")) {
					httpsConnectUrl();
					continue;
				}
				if (httpURL.startsWith("http")) {
					httpConnectUrl();
					continue;
				}
			} catch (Exception e) {
				// Exceptions that escape either request path still clear the URL so the instance
				// stops reporting busy.
				Debug.println("HTTP连接异常：" + e.toString() + " | " + httpURL);
				httpURL = null;
				if (isCut) {
					isRun = false;
				}
				isConfig = true;
			}
		}
	}
	
	private void httpConnectUrl() {
		try {
			conn = open(httpURL, reqType);
			// Output is enabled only for POST, whose body is written before the response is
			// requested.
			conn.setDoOutput(reqType == HttpConnection.REQ_TYPE_POST);
			conn.setDoInput(true);
			conn.setConnectTimeout(10000); //在10秒内如果接不上,就抛java.net.SocketTimeoutException
			conn.setReadTimeout(30000); // 在30秒内取数据没反应就抛java.net.SocketTimeoutException
			conn.setRequestProperty("Connection", "Close");
			conn.setRequestProperty("accept", "*/*");

			if(reqType == HttpConnection.REQ_TYPE_POST && reqData != null) {
				DataOutputStream writer = 
					new DataOutputStream(conn.getOutputStream());
				writer.write(reqData);
				writer.flush();
				writer.close();
			}
			
			conn.getRequestProperty("location");
			// Getting the input stream sends the request; isConfig then records that a connection
			// attempt reached a response stream.
			InputStream is = conn.getInputStream();
			isConfig = true;

			if (conn.getResponseCode() == 200) {
				DataInputStream dis = new DataInputStream(is);
				int b = 0;
				int i = 0;
				// The body is read one byte at a time into respBuf, starting at index 0 on every
				// request.
				while ((b = dis.read()) != -1) {
					respBuf[i] = (byte) b;
					i++;
				}

				// Example: with the default 10240-byte buffer, a 500-byte body yields a new
				// 500-byte array copied from respBuf, so the shared buffer can be reused by the
				// next request.
				if (i < respBuf.length) {
					respData = new byte[i];
					System.arraycopy(respBuf, 0, respData, 0, respData.length);
				}

				dis.close();
			} else {
				// Non-200 codes are only logged and leave respData as it was.
				Debug.println("HTTP请求得到异常响应码：" + conn.getResponseCode() + " | " + httpURL);
			}

			if (is != null) {
				is.close();
			}

			// 置空url
			httpURL = null;

			// With isCut set the worker stops after this single request.
			if (isCut) {
				isRun = false;
			}

		} catch (Exception e) {
			// Failures only log and clear the URL; respData is left untouched, so the caller sees
			// no new data rather than an error.
			Debug.println("HTTP连接异常：" + e.toString() + " | " + httpURL);

			// 置空url
			httpURL = null;

			if (isCut) {
				isRun = false;
			}

			isConfig = true;
		}
	}
	
	/**
	 * Same steps as httpConnectUrl but through openHttps; isCut is checked after the try, so it
	 * applies on success and failure alike, and isConfig is not set on failure here.
	 */
	private void httpsConnectUrl() {
		try {
			connHttps = openHttps(httpURL, reqType);
			
			connHttps.setDoOutput(reqType == HttpConnection.REQ_TYPE_POST);
			connHttps.setDoInput(true);
			connHttps.setConnectTimeout(10000); //在10秒内如果接不上,就抛java.net.SocketTimeoutException
			connHttps.setReadTimeout(30000); // 在30秒内取数据没反应就抛java.net.SocketTimeoutException
			connHttps.setRequestProperty("Connection", "Close");
			connHttps.setRequestProperty("accept", "*/*");

			if(reqType == HttpConnection.REQ_TYPE_POST && reqData != null) {
				DataOutputStream writer = 
					new DataOutputStream(connHttps.getOutputStream());
				writer.write(reqData);
				writer.flush();
				writer.close();
			}
			
			connHttps.getRequestProperty("location");
			InputStream is = connHttps.getInputStream();
			isConfig = true;

			if (connHttps.getResponseCode() == 200) {
				DataInputStream dis = new DataInputStream(is);
				int b = 0;
				int i = 0;
				while ((b = dis.read()) != -1) {
					respBuf[i] = (byte) b;
					i++;
				}

				if (i < respBuf.length) {
					respData = new byte[i];
					System.arraycopy(respBuf, 0, respData, 0, respData.length);
				}

				dis.close();
			} else {
				Debug.println("HTTP请求得到异常响应码：" + connHttps.getResponseCode() + " | " + httpURL);
			}

			if (is != null) {
				is.close();
			}

			// 置空url
			httpURL = null;

		} catch (Exception e) {
			Debug.println("HTTP连接异常：" + e.toString() + " | " + httpURL);

			// 置空url
			httpURL = null;
		}
		
		if (isCut) {
			isRun = false;
		}
	}

	/**
	 * 是否忙碌状态
	 * 
	 * @return boolean
	 */
	public boolean isBusy() {
		// True from startURL until the worker finishes or fails the request.
		return httpURL != null;
	}
	
	/** HTTP代理配置是否可用 */
	public static boolean isInit = false;
	
	/**
	 * 已弃用
	 * @return 始终返回false
	 */
	@Deprecated
	public static boolean configAgent() {
		return false;
	}
	
	/**
	 * 打开HTTP连接. 如果配置代理，结果默认走代理
	 * @param url 请求的URL
	 * @param type 请求类型 REQ_TYPE_GET or REQ_TYPE_POST
	 * @return HTTP连接
	 * @throws Exception 连接异常
	 */
	public static HttpURLConnection open(String url, byte type) 
	throws Exception {
		HttpURLConnection ulc;
		// Both branches open the connection the same way; the flag only adds the X-Online-Host
		// header with the host from getURLorHost.
		if (isUseAgent) {
			ulc = (HttpURLConnection) new URL(url).openConnection();
			ulc.setRequestProperty("X-Online-Host", getURLorHost(url, false));
		} else {
			ulc = (HttpURLConnection) new URL(url).openConnection();
		}

		// Any type other than REQ_TYPE_GET is sent as POST.
		if (type == REQ_TYPE_GET)
			ulc.setRequestMethod("GET");
		else
			ulc.setRequestMethod("POST");

		return ulc;
	}
	
	/**
	 * 打开HTTPS连接, 使用assets中的证书. 未启用SSL或证书不可用时返回原有连接
	 * @param url 请求的URL
	 * @param type 请求类型 REQ_TYPE_GET or REQ_TYPE_POST
	 * @return HTTPS连接
	 * @throws Exception 连接异常
	 */
	public HttpsURLConnection openHttps(String url, byte type) throws Exception {
		// 从assets 读取证书
		try {
			
			// With SSL off, or with no SSLContext below, the connHttps field is returned as it
			// stands and no new connection is opened.
			if (!isNeedSSL) {
				return connHttps;
			}

			// The SSLContext trusts the certificate HttpsUtil decrypts from assets using the
			// static context.
			SSLContext sslContext = HttpsUtil.getSSLContextWithCer(context);
			if( sslContext == null){
				return connHttps; 
			}
			
			connHttps = (HttpsURLConnection) new URL(url).openConnection();
			connHttps.setRequestMethod(type == REQ_TYPE_GET ? "GET" : "POST");
			connHttps.setSSLSocketFactory(sslContext.getSocketFactory());
			// Hostname checks go to the platform's default verifier, wrapped by HttpsUtil.
			connHttps.setHostnameVerifier(HttpsUtil.GetHostnameVerifierOutCer(HttpsURLConnection.getDefaultHostnameVerifier()));
		} catch (IOException e) {
		}
		
		// Also reached after an IOException, which is swallowed; other exceptions propagate to
		// httpsConnectUrl.
		return connHttps;
	}
}
