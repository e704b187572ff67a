/*
 * Holds the four numeric IDs (cpId, gameId, channelId, serverId) that identify a game request, and
 * turns them into JSON. toString gives the JSON as text and toJsonObject gives the JSONObject
 * itself; both build it with the same four keys. Only serverId can change after construction.
 */
package scriptAPI.common;

import org.json.JSONObject;

public class GameParaModel {
	private static final String TAG = "GameParaModel";

	private int cpId = 0;

	private int gameId = 0;

	private int channelId = 0;

	private int serverId = 0;

	public GameParaModel(int cpId, int gameId, int channelId, int serverId) {
		this.cpId = cpId;
		this.gameId = gameId;
		this.channelId = channelId;
		this.serverId = serverId;
	}

	public int getCpId() {
		return cpId;
	}

	public int getGameId() {
		return gameId;
	}

	public int getChannelId() {
		return channelId;
	}

	public int getServerId() {
		return serverId;
	}

	/**
	 * serverId is the only field with a setter; the other three are fixed by the constructor.
	 */
	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	/**
	 * 本方法转换为JSON字符串
	 * 
	 * @return String
	 */
	@Override
	public String toString() {
		JSONObject params = new JSONObject();
		// put is declared to throw JSONException, so the catch only prints the trace and the
		// object is returned with whatever keys were already added.
		try {		
			params.put("cpId", cpId);
			params.put("gameId", gameId);
			params.put("channelId", channelId);
			params.put("serverId", serverId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params.toString();	 	
	}
	
	public JSONObject toJsonObject() {
		JSONObject params = new JSONObject();
		try {		
			params.put("cpId", cpId);
			params.put("gameId", gameId);
			params.put("channelId", channelId);
			params.put("serverId", serverId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;	 	
	}
}
