/*
 * Holds a static registry of game instances and an index to the one in use. Subclasses supply
 * init, run and draw, and the two UI event hooks return false unless overridden.
 */
package engineBase.main;

import engineBase.graphics.Graphics;

import java.util.Hashtable;

public abstract class BaseGame {

	// 多游戏支持
	static int currentGameIdx = -1;
	static BaseGame[] games;

	public static BaseGame getCurrentGame() {

		if (games == null) {
			return null;
		}

		if (currentGameIdx < 0) {
			return null;
		}

		if (currentGameIdx >= games.length) {
			return null;
		}

		return games[currentGameIdx];
	}

	/**
	 * Registering a game already in the list only moves the index to it, so init runs once per
	 * instance. A new game grows the array by one, takes the last slot and is initialised before
	 * it is stored.
	 */
	public static void setCurrent(BaseGame game) {

		if (games == null) {
			games = new BaseGame[1];
			currentGameIdx = 0;

			game.init();
			games[currentGameIdx] = game;
			return;
		}

		int i;
		for (i = 0; i < games.length;) {
			if (games[i] == game) {
				currentGameIdx = i;
				return;
			}
			i++;
		}

		BaseGame[] bak = new BaseGame[games.length + 1];
		System.arraycopy(games, 0, bak, 0, games.length);
		games = bak;

		currentGameIdx = games.length - 1;

		game.init();
		games[currentGameIdx] = game;
	}

	// 初始化
	public abstract void init();

	// 执行
	public abstract void run();

	// 绘制
	public abstract void draw(Graphics g);

	// 本地UI事件监听
	public boolean uiActionLocal(String uiID, Hashtable event) {
		return false;
	}

	// 服务器UI事件监听
	public boolean uiActionServer(String uiID, Hashtable result) {
		return false;
	}

}
