/*
 * Caches game resources by integer id in the shared table allRes. Missing ones are loaded from app
 * assets, the local store, an HTTP connection or a pluggable ResChannel. A blocking getRes loads
 * in place or waits for the cache to fill; a non-blocking one queues the id in reqReses. The
 * single loader thread started by init drains that queue, retries queued file downloads, applies
 * pending map-area data and pings an idle socket channel. HTTP progress is handed between calls
 * through the three-byte status array.
 */
package engineBase.res;

import android.app.Activity;

import engineBase.debug.Debug;
import engineBase.gameUnit.Map;
import engineBase.graphics.Image;
import engineBase.io.HttpConnection;
import engineBase.io.SocketConnection;
import engineBase.util.GameboxAPI;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Vector;

/**
 * Runnable only so one instance can be the loader thread's body; all state is static and shared
 * with caller threads.
 */
public class ResManager implements Runnable{
	//资源状态定义
	public static byte STATUS_IDLESSE = 0;//空闲
	public static byte STATUS_LOAD_FILE = 1;//读取文件
	public static byte STATUS_LOAD_NET = 2;//读取网络资源
    //资源状态
	public static byte[] status = new byte[3];
	//所有加载到内存中的资源
	public static Hashtable<Integer,Res> allRes = new Hashtable<Integer,Res>();
	public static Vector bufferedIDS = new Vector();//已加载的资源ids
	public static String RES_SERVER_URL = "";
	//资源缓存空间
	public static int RES_BUF_SIZE = 0;
	public static int RES_BUF_MAX = 10 * 1024 * 1024;//默认最大为10M
	//请求加载的资源id顺序列表
	private static Vector reqReses = new Vector();
	//资源加载底层通道
	private static ResChannel resChannel;
	//local
	public static String commPath = "data/";
	private static Activity activity;
	public final static int BUF_MAX_INIT = 360 * 1000;
	//资源线程
	private static Thread threadResLoad = null;
	//读锁
	static Object readLock = new Object();
	
	public static Map bufferMap;
	public static byte[] bufferMapData;
	/**
	 * Set by closeLoadingList; run empties both request queues when it sees it and clears it at
	 * the end of every pass.
	 */
	static boolean isCloseLoadingList;//关闭所有资源加载列表,过场景时
	//单机本地硬存储资源通道
	private static RmsResChannel rmsResChannel;
	//http所用
	public static final int REQFILE_TIME_DELAY = 1000*60;
	private static HttpConnection httpConn;
	private static SocketConnection socketConn;
	private static boolean isRun = true;
	/**
	 * Drops any channel and HTTP connection and sets isRun back to true, so a loader thread that
	 * survived an earlier close keeps looping.
	 */
	public static void init(){
		resChannel = null;
		
		httpConn = null;
		rmsResChannel = new RmsResChannel();
		// The local store is created on each init, but the loader thread is started only when none is running.
		rmsResChannel.init("res_Rms", 1024000);
		
		isRun = true;
		if(threadResLoad==null||!threadResLoad.isAlive()){
			threadResLoad = new Thread(new ResManager());
			threadResLoad.start();
		}
	}
	public static void setActivity(Activity ac){activity=ac;}
	public static void setResBufSize(int resBufMax){
		RES_BUF_MAX = resBufMax;
	}
	public static void setRmsResChannelMaxSize(int size) {
		if (rmsResChannel != null) { 
			rmsResChannel.setMaxSize(size);
		}
	}
	/**
	 * The previous channel is closed before being replaced; passing null closes the current one
	 * and leaves none.
	 */
	public static void addResChannel(ResChannel channel){
		if(resChannel!=null){
			resChannel.close();
		}
		resChannel = channel;
	}
	/**
	 * Splits the id into two bytes, e.g. id 0x0123 gives idH 0x0100, status[1] 0x01 and status[2]
	 * 0x23.
	 */
	private static void setStatus(byte reses,short id){
		status[0] = reses;
		short idH = (short) (id&0xff00);
		status[1] = (byte)(idH>>8);
		status[2] = (byte) ((id)&0xff);
	}
	/**
	 * 获取资源，先从内存中获取，无则再加载
	 * 如果是非阻塞加载，则立即返回，由资源线程加载完后，缓存在内存中
	 * 如果是阻塞加载，则等待加载完成后返回
	 */
	public static Res getRes(int id,boolean blocking){
		if(id<0){return null;}//ResID为负数时返回空null
		// A cached entry is returned at once; a blocking miss first calls readRes with isFile
		// true, which looks only at assets and the local store and starts no network request.
		Res res = getRes(id);
		if(res!=null){
			return res;
		}else if(blocking){
			//加载并返回res
			res = ResManager.readRes(id,blocking,true);
			if(res!=null){
				return res;
			}else{
				//有可能在同步加载时，以前请求过非阻塞无缓存空间了
			}
		}
		// Non-blocking requests are dropped when RES_BUF_SIZE exceeds RES_BUF_MAX by more than
		// 10000; blocking ones are always queued.
		if(!blocking&&RES_BUF_MAX+10000<RES_BUF_SIZE){//缓存满，非阻塞不加入队列
			return null;
		}else{//加入队列
			Integer integerId = (new Integer(id));
			// Each id is queued once, however often it is requested.
			if(!reqReses.contains(integerId)){
				reqReses.addElement(integerId);
				Debug.println("add reqId"+id);
			}
		}
		if(blocking){//有可能不来自资源更新线程，该判断可以避免死锁
			long startTime = System.currentTimeMillis();
			// Polls the cache until the id appears; on the loader thread nothing else would drain
			// the queue, so it calls readRes itself; other threads wait 50 ms per turn. Gives up
			// with null after REQFILE_TIME_DELAY, i.e. 60000 ms.
			while(getRes(id)==null){
				if(System.currentTimeMillis()-startTime>REQFILE_TIME_DELAY){
					Debug.println("异常，主线程载入资源超时："+id);
					Debug.println("资源下载超时，请退出重登并检查网络!"+id);
					return null;
				}else if(Thread.currentThread()==threadResLoad){
					//资源线程自己加载
					readRes(id,blocking,false);
				}else{
					GameboxAPI.waitGame(50);
				}
			}
			return getRes(id);
		}
		return null;
	}
	private static void addResToBuf(int id,Res res){
		// The entry is keyed by res.id read from the resource data, not by the id argument, so a
		// lookup by the requested id only hits when the two are equal.
		allRes.put(new Integer(res.id), res);
		bufferedIDS.addElement(new Integer(res.id));
	}
	private static Res getRes(int id){
		Object res = allRes.get(new Integer(id));
		if(res!=null){return (Res)res;}
		return null;
	}
	public static Png getPng(int id,boolean blocking){
		Res res = getRes(id,blocking);
		// The cast expects the id to name a Png; any other Res subclass throws ClassCastException
		// here, and likewise in the two getters below.
		if(res!=null){return (Png)res;}
		return null;
	}
	public static SpriteInfo getSpriteInfo(int id,boolean blocking){
		Res res = getRes(id,blocking);
		if(res!=null){return (SpriteInfo)res;}
		return null;
	}
	public static MapInfo getMapInfo(int id,boolean blocking){
		Res res = getRes(id,blocking);
		if(res!=null){return (MapInfo)res;}
		return null;
	}
	/**
	 * These one-argument getters always block.
	 */
	public static Png getPng(int id){
		return getPng(id,true);
	}
	public static SpriteInfo getSpriteInfo(int id){
		return getSpriteInfo(id,true);
	}
	public static MapInfo getMapInfo(int id){
		return getMapInfo(id,true);
	}
	public static Image getPngImg(int id){
		Png png = getPng(id);
		return png!=null?png.getImage(true):null;
	}
	public static void clearRes(int id){
		Integer integerId = (new Integer(id));
		Res res = allRes.get(integerId);
		if(res!=null){
			// A Png first releases its image so the bitmap is recycled along with the entry.
			if(res instanceof Png){
				((Png)res).clearImage();
			}
			allRes.remove(integerId);
		}
		// Every entry equal to id is removed from the load-order list.
		for(int i=0;i<bufferedIDS.size();i++){//clear bufferedIDS
			if(((Integer)bufferedIDS.elementAt(i)).intValue()==id){
				bufferedIDS.removeElementAt(i);
			}
		}
	}
	public static void clearImg(int id){
		Integer integerId = (new Integer(id));
		if(allRes.containsKey(integerId)&&allRes.get(integerId) instanceof Png){
			((Png)allRes.get(integerId)).clearImage();
		}
	}
	public static void clearAllBuffer(boolean isClear){//同步方法
		// With isClear false the buffer is cleared only when buffered images reach the pixel limit
		// tested by isBufferPngImageMax.
		if(isClear==false){isClear=isBufferPngImageMax();}
		if(isClear){
			ResManager.clearAllImg(isClear);
			allRes.clear();
			bufferedIDS.removeAllElements();
			System.gc();
			RES_BUF_SIZE = 0;
		}
	}
	public static void clearAllImg(boolean isClear){//同步方法
		if(isClear==false){isClear=isBufferPngImageMax();}
		if(isClear){
			// isImgClearing stays true while images are being released, so other threads can tell
			// a clear is in progress.
			isImgClearing = true;//设置img线程同步状态
			for(int i=0;i<bufferedIDS.size();i++){
				// Bound re-checked because another thread may shrink bufferedIDS during the walk.
				if(i<=bufferedIDS.size()-1){
					Integer integerId = (Integer) bufferedIDS.elementAt(i);
					if(allRes.containsKey(integerId)&&allRes.get(integerId) instanceof Png){
						((Png)allRes.get(integerId)).clearImage();
					}
				}
			}
			//end png imgs
			Iterator it = Png.allBufferPngImages.entrySet().iterator();
			// Every image in the shared Png image map is recycled, then the map is emptied.
			while (it.hasNext()) {
				Entry entry = (Entry) it.next();
				Image value = (Image) entry.getValue();
				if(value!=null){
					value.recyle();
				}
			}
			Png.allBufferPngImages.clear();
			isImgClearing = false;
		}
	}
	public static int allBufferPngImagesSize = 0;
	/**
	 * Sums width times height, a pixel count rather than bytes; e.g. ten 1024x1024 images give
	 * 10485760, which equals the limit, so this returns true.
	 */
	private static boolean isBufferPngImageMax() {
		int imgsSize = 0;
		Iterator it = Png.allBufferPngImages.entrySet().iterator();
		while (it.hasNext()) {
			Entry entry = (Entry) it.next();
			Image value = (Image) entry.getValue();
			if(value!=null){
				imgsSize+=value.getWidth()*value.getHeight();
			}
		}
		allBufferPngImagesSize = imgsSize;
		if(allBufferPngImagesSize>=10 * 1024 * 1024){
			return true;
		}
		return false;
	}
	/************************************************/
	public static boolean isImgClearing;
	/**
	 * 先从内部硬件资源中取，若无，则发起请求(HTTP or socket)
	 * 阻塞异步自动区分
	 */
	private static Res readRes(int id,boolean block,boolean isFile){
		// Tries, in order, the cache, the asset file commPath+id+".dat" (e.g. "data/42.dat"), the
		// local store, a finished HTTP response, data already held by resChannel, and finally
		// starts a new request unless isFile is true.
		Res res;//指向取到的资源
		Res resU = getRes(id);
		if(resU!=null){
			return resU;
		}
		InputStream ins = null;//从assets中取得的资源二进制流
		DataInputStream dataInputStream = null;
		boolean isLocalRes = false;
		// readLock keeps the loader thread and caller threads from opening assets or the local
		// store at the same time.
		synchronized (readLock) {//同步本地资源载入
			try {
				ins = activity.getAssets().open(commPath + id + ".dat");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// If opening the asset failed, ins is still null here.
			if(ins!=null){//assets资源
				isLocalRes = true;
				dataInputStream = new DataInputStream(ins);
			}else if(rmsResChannel!=null&&(res = rmsResChannel.getRes(id))!= null){//硬存储资源RMS
				res.isLocalRes = true;
				addResToBuf(id, res);//add to buffer
				if (ins != null) {
					try {
						ins.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return res;
			}
		}//end--同步本地资源载入
		int resId = id;//注意使用更新过的id
		// A finished HTTP response may belong to an id other than the requested one; resId is
		// rebuilt from status, e.g. status[1] 0x01 and status[2] 0x23 give 0x123, i.e. 291.
		if(isFile||dataInputStream!=null){//本地内部资源
		}else if(httpConn!=null&&!httpConn.isBusy()&&httpConn.checkRespData()!=null){
			//HTTP更新的返回文件
			byte[] httpRespData = httpConn.pollRespData();
			resId = (status[1]<<8&0xff00)+(status[2]&0xff);
			Debug.println("ID changed:"+id+"->"+resId);
			// Resetting status marks the connection's result as consumed.
			setStatus(ResManager.STATUS_IDLESSE, (short)0);//回收状态
			if(httpRespData!=null){
				dataInputStream = new DataInputStream(new ByteArrayInputStream(httpRespData));
			}
		}
		// On IOException nothing is cached and the lookup below simply misses.
		if(dataInputStream!=null){
			try {
				res = Res.getRes(dataInputStream);
				res.isLocalRes = isLocalRes;
				addResToBuf(resId, res);
				Debug.println("Get res : id=" + resId);
				dataInputStream.close();
			} catch (IOException e) {
				Debug.println("从数据流创建资源时出错："+resId);
				e.printStackTrace();
			}
		}
		// Looks up the requested id again; if the parsed data was for another id this is null and
		// loading continues.
		res = getRes(id);
		//socket资源
		if(!isFile&&res==null&&resChannel!=null){
			byte[] b = resChannel.getResData(id);
			if(b!=null){
				rmsResChannel.saveRes(id, b);//?再做清除资源
			}
			res = resChannel.getRes(id);
			if(res != null){
				addResToBuf(res.id, res);
				resChannel.removeRes(id);
			}
		}
		if(res!=null){
			return res;
		}
		if(!isFile){
			if(httpConn!=null){
				if(httpConn.isBusy()){//阻塞使用 -- 睡眠等待
					// A non-blocking caller returns null while the connection is busy; a blocking
					// one waits for it to finish.
					if(!block){return null;}
					while(httpConn.isBusy()){
						GameboxAPI.waitGame(50);
					}
				}
				//非阻塞以下
				if(!httpConn.startURL(RES_SERVER_URL+id+".dat")){
					Debug.println("异常，HTTP下载启动失败！请检查是否有多线程调用readRes存在");
					Debug.println("资源同步异常，请退出重登!");
					return null;
				}
				// Recording the id lets a later readRes match the response to it.
				setStatus(ResManager.STATUS_LOAD_NET, (short)id);
				// The non-blocking caller returns at once; the id stays in reqReses and a later
				// loader pass picks up the response.
				if(!block){
					return null;//waitingIds加到loadre自己处理
				}
				while(httpConn.isBusy()){//阻塞，原线程调用时
					if(Thread.currentThread()==threadResLoad){
						//资源线程调用，为防止冲掉自己状态机，先不处理
						GameboxAPI.sleep(50);
					}else{
						GameboxAPI.waitGame(50);
					}
				}
				// On the loader thread an empty response returns null so the id stays queued;
				// other threads fall through to the blocking getRes, which times out after 60000
				// ms if nothing arrives.
				if(httpConn.checkRespData()==null){
					if(Thread.currentThread()==threadResLoad){
						return null;//异常情况发生时，返回，否则主线程导入自己会发生异常，下面会导致不确定问题
					}
					Debug.println("主线程下载资源，不允许返回非空，强制下载！");
				}
				return getRes(id,true);//已下载完，递归调用
			}else if(resChannel!=null){
				// The channel request blocks except when made from the loader thread.
				resChannel.reqRes(id, Thread.currentThread()==threadResLoad?false:true);
				idleTime = 0;//重置无操作时间
				byte[] b = resChannel.getResData(id);
				if(b!=null){
					rmsResChannel.saveRes(id, b);//add to rms
				}
				res = resChannel.getRes(id);
				if(res != null){
					addResToBuf(id, res);//add to buffer
					resChannel.removeRes(id);
					return res;
				}
			}
			// Polls the socket channel every 50 ms for up to 25000 ms, then removes the pending id
			// and returns null.
			if (block && res == null) {
				long startTime = System.currentTimeMillis();
				while(res==null){
					byte[] b = resChannel.getResData(id);
					if(b!=null){
						rmsResChannel.saveRes(id, b);
					}
					res = resChannel.getRes(id);
					if(res!=null){
						addResToBuf(id, res);//add to buffer
						return res;
					}
					if(Thread.currentThread()==threadResLoad){
						GameboxAPI.sleep(50);
					}else{
						GameboxAPI.waitGame(50);
					}
					if(System.currentTimeMillis()-startTime>25000){//异步会在reqReses中，同步
						resChannel.removeRes(id);
						Debug.println("socket 载入资源超时移除ID："+id);
						break;
					}
				}
			}
		}
		return null;
	}
	/************************************************************/
	@Override
	public void run() {
		while (isRun) {
			// Another thread hands over a map and its data by setting both fields; the loader
			// applies the area, flags the map, then clears both to mark the handoff done.
			if(bufferMap!=null&&bufferMapData!=null){
				bufferMap.loadRectArea(bufferMapData);
				bufferMap.isInvokeReqDatas = true;
				bufferMap = null;
				bufferMapData = null;
			}
			if(reqReses.size()>0){
				for(int i=0;i<reqReses.size();i++){
					Object resObj;
					resObj = reqReses.elementAt(i);
					// A non-null result means the resource is cached, so the id leaves the queue;
					// ids still loading stay for the next pass.
					resObj = readRes((Integer)resObj,false,false);
					if(resObj!=null){
						if(i>=0&&i<reqReses.size()){
							reqReses.removeElementAt(i);
						}
					}
					if(isCloseLoadingList){
						reqReses.removeAllElements();
						break;
					}
				}
				GameboxAPI.sleep(50);
			}
			if(reqFileNames.size()>0){
				if(resChannel!=null){
					for(int i=0;i<reqFileNames.size();i++){
						// Each file is retried once at least REQFILE_TIME_DELAY has passed since
						// its last try; new entries carry time 0, so their first try is immediate.
						long timeTmp = ((Long) reqFileTimes.elementAt(i)).longValue();
						if(System.currentTimeMillis()-timeTmp>=REQFILE_TIME_DELAY){
							String url = (String) reqFileUrls.elementAt(i);
							String dirPath = (String) reqFilePaths.elementAt(i);
							String fileName = (String) reqFileNames.elementAt(i);
							resChannel.reqData(url, dirPath, fileName,false);
							byte[] fileData = resChannel.getData(fileName);
							if(fileData!=null){
								allFiles.put(fileName, fileData);
								// The four request vectors are parallel, so the same index is
								// removed from each.
								reqFileUrls.removeElementAt(i);
								reqFilePaths.removeElementAt(i);
								reqFileNames.removeElementAt(i);
								reqFileTimes.removeElementAt(i);
								resChannel.removeData(fileName);
							}else{
								// A failed try restamps the entry, delaying the next one by a full
								// REQFILE_TIME_DELAY.
								reqFileTimes.setElementAt(Long.valueOf(System.currentTimeMillis()), i);
							}
							if(isCloseLoadingList){
								reqFileUrls.removeAllElements();
								reqFilePaths.removeAllElements();
								reqFileNames.removeAllElements();
								reqFileTimes.removeAllElements();
								break;
							}
						}
					}
					GameboxAPI.sleep(50);
				}
			}else{
				GameboxAPI.sleep(100);
				// Counts passes with an empty file queue; about 600 such passes of 100 ms each
				// trigger a socket keep-alive.
				idleTime++;
				if(resChannel!=null&&resChannel instanceof SocketResChannel){
					if(idleTime>600){
						((SocketResChannel)resChannel).keepAlive();
						idleTime = 0;
					}
				}
			}
			// Cleared every pass, so a closeLoadingList call affects only the pass that sees it.
			isCloseLoadingList = false;
		}
	}
	public static void close(){
		// The loop ends after its current pass; init can start a new thread afterwards.
		isRun = false;
	}
	/**
	 * These three bodies are empty; calls have no effect.
	 */
	public static void clearAllPngData(){}
	public static void clearLocalRes(){}
	public static void clearPngData(int id) {}
	//关闭所有资源加载列表
	public static void closeLoadingList(){
		isCloseLoadingList = true;
	}
	
	/*********************************************/
	//资源线程空闲计数，超过600次时socket通道保活
	static long idleTime = 0;
	//文件http下载功能
	public static byte[] getData(String fileUrl,String dirPath,String fileName,boolean isBlock){
		if(fileUrl!=null&&dirPath!=null&&fileName!=null){
			byte[] fileData = ResManager.getData(fileName);
			if(fileData == null){
				if(isBlock){
					if(resChannel!=null){
						resChannel.reqData(fileUrl, dirPath, fileName,true);
						fileData = resChannel.getData(fileName);
						if(fileData!=null){
							resChannel.removeData(fileName);
						}
					}
				}else{
					if(!reqFileNames.contains(fileName)){
						reqFileUrls.addElement(fileUrl);
						reqFilePaths.addElement(dirPath);
						reqFileNames.addElement(fileName);
						reqFileTimes.addElement(Long.valueOf(0));
					}
				}
			}else{
				allFiles.remove(fileName);
			}
			return fileData;
		}
		return null;
	}
	/**
	 * Maps file name to bytes fetched by the loader thread, kept until getData hands them out.
	 */
	private static Hashtable allFiles = new Hashtable();
	private static Vector reqFileUrls = new Vector(),
					reqFilePaths = new Vector(),
					reqFileNames = new Vector(),
					reqFileTimes = new Vector();
	private static byte[] getData(String fileName){
		if(allFiles.containsKey(fileName)){
			return (byte[]) allFiles.get(fileName);
		}
		return null;
	}
}
