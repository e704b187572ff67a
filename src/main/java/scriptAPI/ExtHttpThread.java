/*
 * Runs one HTTP request off the caller's thread for ExtHttpConn and posts the response string to
 * ExtHttpConn.handler, tagged with its type code.
 */
package scriptAPI;

import android.os.Message;

import java.util.Map;

public class ExtHttpThread extends Thread{
	private String url;
	private Map<String,String>param;
	private byte type;
	private String httpType;//非"post"时为get;
	
	/**
	 * Leaves every field unset, so the setters must be called before start() because run reads
	 * them.
	 */
	public ExtHttpThread(){
		super();
		
	}
	public ExtHttpThread(String url,Map<String,String>param,byte type,String httpType){
		this.url=url;
		this.param=param;
		this.type=type;
		this.httpType=httpType;
	}
	public void run(){
		String result="";
		// Only the exact lowercase "post" selects POST, and null or any other value uses GET.
		if("post".equals(httpType)){
			result=ExtHttpConn.extHttpPost(url, param);
		}else{
			result=ExtHttpConn.extHttpGet(url, param);
		}
		Message msg=new Message();
		msg.obj=result;
		// The type becomes msg.what, which selects the channel in the handler's switch.
		msg.what=type;
		ExtHttpConn.handler.sendMessage(msg);
	}
	public void setUrl(String url){
		this.url=url;
	}
	public void setParam(Map<String,String>param){
		this.param=param;
	}
	public void setType(byte type){
		this.type=type;
	}
	public void setHttpType(String httpType){
		this.httpType=httpType;
	}
}
