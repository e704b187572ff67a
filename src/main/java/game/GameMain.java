package game;

import engineBase.graphics.Graphics;
import engineBase.main.BaseGame;

import valneRen.PageMain;

/**
 * The game CanvasNM runs: each call is handed on to PageMain, which draws through the
 * graphics BasePaint was given.
 */
public class GameMain extends BaseGame {

	/**
	 * CanvasGL calls this once, on the GL thread, before the first run, runAPI and draw.
	 */
	public void init() {
		PageMain.init();
	}

	public void run() {
		PageMain.run();
	}

	public void runAPI() {
		PageMain.runAPI();
	}

	public void draw(Graphics g) {
		PageMain.draw();
	}

	public void pause() {
		PageMain.pause();
	}

	public void start() {
		PageMain.start();
	}
}
