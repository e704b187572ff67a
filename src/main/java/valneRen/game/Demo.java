/*
 * Draws a placeholder line of text and, on a tap anywhere, switches the main page to status 4 and
 * starts the login screen.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;

public class Demo {

	public static void init(){
		
	}

	public static void run(){

		// The hit area is the whole screen, so any press counts.
		if(BaseInput.isPointerAction(1, 
			0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH() )){
			//强制进入登录界面
			PageMain.setStatus(4);
			Demo.destroy();
			Login.init();
			// Clears input so the tap is not read again by the login screen.
			BaseInput.clearState();
		}

	}

	public static void destroy(){

	}


	public static void draw(){
		
		BasePaint.setColor(0x000000);
		
		BasePaint.drawString(
			SentenceExtraction.getSentenceByTitle(594, "di_动画演示", null),
			100, 100, 0);

	}




}
