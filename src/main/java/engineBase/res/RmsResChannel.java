/*
 * Implements ResChannel as a local resource store that records a store name and size limit in
 * static fields shared by all instances. Lookups return null, saveRes returns false for every
 * input, and the request, remove and close methods do nothing, so ResManager moves on to its other
 * sources.
 */
package engineBase.res;

public class RmsResChannel implements ResChannel{
	public static String RES_RMS_NAME;
	public static int maxResSize;
	public static boolean isSpaceFull;
	public void init(String rmsName,int maxSize){
		RES_RMS_NAME = rmsName;
		maxResSize = maxSize;
	}
	public void setMaxSize(int maxSize) {
		maxResSize = maxSize;
	}
	public Res getRes(int id){
		return null;
	}
	public boolean clearRes(int id){
		return false;
	}
	public void clearRes(){
	}
	public boolean saveRes(int id,byte[] b){
		int resLenth;
		if(b==null||(resLenth = b.length)==0){
			return false;
		}
		return false;
	}
	public byte[] getData(String fileName) {
		return null;
	}
	public void removeData(String fileName) {
	}
	public void removeRes(int resourceId) {
	}
	public byte[] getResData(int id) {
		return null;
	}
	public void reqData(String url, String path, String fileName, boolean isBlock) {
	}
	public void reqRes(int id, boolean isBlock) {
	}
	public void close() {
	}
}
