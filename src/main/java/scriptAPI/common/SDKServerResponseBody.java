/*
 * Parses an SDK server response string into an id, a state model and a data value. Each field
 * starts with a default: 0, a state built from an empty JSONObject, and a plain Object. A parsed
 * value replaces the default only when its key is present.
 */
package scriptAPI.common;

import org.json.JSONObject;

public class SDKServerResponseBody {

	private final static String TAG = "SDKServerResponseBody";

	private long id = 0;

	private SDKServerResponseStateModel state = new SDKServerResponseStateModel(
			new JSONObject());

	private Object data = new Object();

	public SDKServerResponseBody(String responseBody) {
		JSONObject jsonResponseBody = null;
		// If the text is not valid JSON, the exception is only printed and all three fields keep
		// their defaults.
		try {
			jsonResponseBody = new JSONObject(responseBody);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (jsonResponseBody != null) {
			// One try covers all three keys, so a failing read skips the keys after it. For
			// example, a non-numeric "id" leaves state and data at their defaults.
			try {
				if (jsonResponseBody.has("id")) {
					id = jsonResponseBody.getLong("id");
				}
				if (jsonResponseBody.has("state")) {
					state = new SDKServerResponseStateModel(
							jsonResponseBody.getJSONObject("state"));
				}
				if (jsonResponseBody.has("data")) {
					// get returns whatever JSON type the key holds, such as a JSONObject, a
					// JSONArray or a boxed primitive, so callers must check the type.
					data = jsonResponseBody.get("data");
				}
			} catch (Exception e) {
			}
		}
	}

	public long getId() {
		return id;
	}

	public SDKServerResponseStateModel getState() {
		return state;
	}

	public Object getData() {
		return data;
	}

}
