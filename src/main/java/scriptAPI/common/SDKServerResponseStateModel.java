/*
 * Holds the state object of an SDK server reply, as passed in.
 */
package scriptAPI.common;

import org.json.JSONObject;

/** SDK 服务端应答里的 state 部分。 */
public class SDKServerResponseStateModel {

	private JSONObject state;

	public SDKServerResponseStateModel(JSONObject state) {
		this.state = state;
	}
}
