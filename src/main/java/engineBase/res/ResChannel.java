/*
 * The contract through which resources (by id) and file data (by file name) are requested and
 * later fetched; results are removed one by one, and close ends the channel.
 */
package engineBase.res;

/**
 * 资源通道：ResManager通过它请求和取得资源(res)与文件数据(data)
 */
public interface ResChannel {
	// 请求资源
	public void reqRes(int id, boolean isBlock);
	// 取得资源原始数据（用于存入本地）
	public byte[] getResData(int id);
	// 取得已加载的资源
	public Res getRes(int id);
	public void removeRes(int id);
	// 请求文件数据
	public void reqData(String url, String path, String fileName, boolean isBlock);
	public byte[] getData(String fileName);
	public void removeData(String fileName);
	public void close();
}
