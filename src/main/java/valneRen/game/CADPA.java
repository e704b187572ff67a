/*
 * Shows an age-rating notice in the shared secondary window: a centered title, a close button at
 * the top right and a scrollable text panel. initTip must come first, because it builds the layout
 * and recreates the named InfoPanel sized to the wrapped text. runTip reports a release on the
 * close button with 0. drawTip draws the text offset by the panel's scroll and shrinks the scroll
 * area if the text turns out shorter.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;

import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;

public class CADPA {


	// ================================适龄提示================================

	/**适龄提示信息面板编号*/
	static private final String importantNotice_infoPanel = "importantNotice";
	/**适龄提示窗口背景显示区域*/
	static private int[] importantNotice_bakPos; //x,y,width,height
	/**适龄提示标题显示区域*/
	static private int[] importantNotice_titlePos;
	/**适龄提示关闭按钮显示区域*/
	static private int[] importantNotice_closeBtn;
	/**当前选中按钮序号*/
	static private int importantNotice_selectIdx = -1;
	/**当前显示的适龄提示信息*/
	static private String importantNotice_content;
	/**当前显示的适龄提示标题*/
	static private String importantNotice_tile;

	/**初始化适龄提示窗口
	 * @param content 提示内容
	 */
	public static void initTip(String content){
		//标题
		importantNotice_tile = SentenceExtraction.getSentenceByTitle(2918, "di_适龄提示", null);
		//内容
		importantNotice_content = content;

		//背景显示区域
		int[] pos = new int[]{
			UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y,
			UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H
		};
		importantNotice_bakPos = new int[]{
			pos[0], pos[1], pos[2], pos[3]
		};

		//关闭按钮显示区域
		int width = BaseRes.getResWidth(1937, 0);
		// The close button sits 1 px inside the window's top-right corner and is sized from frame
		// 0 of resource 1937.
		importantNotice_closeBtn = new int[] {
			importantNotice_bakPos[0] + importantNotice_bakPos[2] - width - 1,
			importantNotice_bakPos[1] + 1,
			width,
			BaseRes.getResHeight(1937, 0)
		};
		//标题显示区域
		width = pos[2];
		int edge = 30;
		// The title strip is inset 30 px from the window's left, top and right and is 30 px tall.
		importantNotice_titlePos = new int[]{
			pos[0] + edge,
			pos[1] + edge,
			width - 2 * edge,
			30
		};

		//信息显示
		InfoPanel.destroy(importantNotice_infoPanel);
		// The text panel starts 10 px below the title and ends 35 px above the window bottom. For
		// a window at y=100 with height 300, the title is at 130, so the panel runs from y=170
		// with height 100+300-35-170 = 195.
		int x = importantNotice_titlePos[0];
		width = importantNotice_titlePos[2];
		int y = importantNotice_titlePos[1] + importantNotice_titlePos[3] + 10;
		int h = pos[1] + pos[3] - 35 - y;
		InfoPanel.newInfoPanel(importantNotice_infoPanel, 
			new short[]{(short)x, (short)y, (short)width, (short)h});
		// The scrollable content height is the wrapped text height plus 10, so scrolling covers
		// the whole text.
		int panelHeight = UtilAPI.getStringInRectHeight(importantNotice_content, width) + 10;
		InfoPanel.setSize(importantNotice_infoPanel, width, panelHeight);

		importantNotice_selectIdx = -1;
	}

	/**适龄提示运行控制
	 * @return 操作标记, 0关闭
	 */
	public static int runTip(){

		int sFlag = UtilAPI.runButtonSelect();
		if (0 == sFlag) {//无操作（按下）
			//关闭按钮点击
			if (BaseInput.isPointerAction(
				1, 
				importantNotice_closeBtn[0], importantNotice_closeBtn[1], importantNotice_closeBtn[2], importantNotice_closeBtn[3])){
				UtilAPI.initButtonSelect();
				importantNotice_selectIdx = 0;
			}
			//无点下
			else{
				importantNotice_selectIdx = -1;
			}

			//可滑动界面运行控制
			InfoPanel.run(
				importantNotice_infoPanel, 
				3);
		} else if (2 == sFlag) {//有操作（弹起）
			// Only a release after a press on the close button returns 0. Any other release keeps
			// the notice open.
			switch (importantNotice_selectIdx) {
				//关闭按钮
				case 0:
				return 0;

				default:
				break;
			}

		}
		return -1;

	}

	/**适龄提示绘制*/
	public static void drawTip(){
		UIHandler.drawComSecondUI((short) 2788);

		//关闭按钮
		int offset = 2;
		// The image is drawn 2 px left of and below the hit rectangle.
		BaseRes.drawPng(1937, 
			importantNotice_closeBtn[0] - offset, 
			importantNotice_closeBtn[1] + offset, 0);

		//标题绘制
		BasePaint.setColor(0xCCFF00);
		// Centers the title horizontally and vertically within its strip.
		int x = importantNotice_titlePos[0] + (importantNotice_titlePos[2] - BasePaint.getStringWidth(importantNotice_tile)) / 2;
		int y = importantNotice_titlePos[1] + (importantNotice_titlePos[3] - BasePaint.getFontHeight()) / 2;
		BasePaint.drawString(importantNotice_tile, x, y, 0);

		//信息绘制
		short[] info = InfoPanel.getPosInfo(importantNotice_infoPanel);
		short panelX = info[0];
		short panelY = info[1];
		short panelWidth = info[2];
		short panelHeight = info[3];
		short OffsetY = info[5];
		//提示框背景显示
		UtilAPI.drawBox(5, 
			panelX - 10, panelY - 10, 
			panelWidth + 20, panelHeight + 20);
		//提示文本绘制
		BasePaint.setColor(0xCCCCCC);
		// The text starts info[5] pixels above the panel top, so it moves with that offset while
		// being clipped to the panel.
		y = panelY - OffsetY;
		int ret = BasePaint.drawStringRect(importantNotice_content, 
			panelX, y, 
			panelX, panelY, 
			panelWidth, panelHeight);
		// The returned y minus the start gives the height of the text actually drawn.
		y = ret - y;
		//修整滑动区域
		if (y < info[7]) {
			InfoPanel.setSize(importantNotice_infoPanel, panelWidth, y);
		}
	}

}
