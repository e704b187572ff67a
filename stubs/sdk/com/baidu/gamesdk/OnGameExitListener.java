// Stand-in for the Baidu game SDK's OnGameExitListener (com.baidu.gamesdk), which no registry serves.
package com.baidu.gamesdk;

public interface OnGameExitListener {
	void onGameExit();
}
