// Stand-in for the Baidu game SDK's IResponse (com.baidu.gamesdk), which no registry serves:
// the result callback of every SDK call (code 0 is success).
package com.baidu.gamesdk;

public interface IResponse<T> {
	void onResponse(int resultCode, String resultDesc, T extraData);
}
