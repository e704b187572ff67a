package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class FiefManager {
	public static int status;// 当前状态
	static int FiefStatemainIdx = 0;// 封地状态操作标签
	static int InfoStatus;//当前状态
	static int buildstatus;
	static int BUILD_COMMANDLIST_TYPE;
	//封地面版
	static int fiefIdx;// 封地列表下标
	static int buildIdx;// 封地内建筑下标
	static boolean isItemDown = false;

	static short[] returnButtonPos;// 返回按钮
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int FONT_H = BasePaint.getFontHeight();

	static int mainMenuIdx;

	static short[] contentTabPos;// tab底片
	static int panelH;// 条目高

	//封地信息
	static int BOX_W = 0;//矩形左右宽度
	static int BOX1_H = 0;//矩形1上下高度

	static int BH = UtilAPI.getButtonHeight(8); //按钮的高
	static int BW;   //按钮的宽

	static long fiefId;

	static int InfoStatus_tempProp;//临时面版
	
	
	/*-------------------------------封地信息部分----------------------------------------------*/
	//封地状态面版初始化
	static void initFiefState() {

		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX1_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;

		//数据采集
		int cmdNum = Fief.getFiefStateFoodPlusNum() + Fief.getFiefStateCoinPlusNum() + 2;
		// cmdNum counts the bonus items plus 2, but only the first cmdNum-1 names are filled. The
		// last slot stays null and is never read, because every loop below stops before it.
		String[] cmdNames = new String[cmdNum];//协增项命令名称:协增项+返回

		//按钮
		for(int i = 0 ; i < cmdNum; i++) {
			if (i != cmdNum-1) {
				cmdNames[i] = "increaseopen" + i;
			}
		}

		//item初始化
		ItemList.destroy("fiefstate");
		short[] ItemListPos = new short[4];//建筑物的范围
		ItemListPos[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		ItemListPos[1] = (short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + FONT_H);
		ItemListPos[2] = (short) BOX_W;
		ItemListPos[3] = (short) (BOX1_H - FONT_H - 5 - 10);

		if (ItemList.newItemList("fiefstate", ItemListPos) == 0) {
			// The loop adds cmdNum-1 items, one per bonus plus the build-queue row, which lines up
			// one-to-one with the "increaseopenN" buttons.
			for(int i = 0; i <= cmdNum - 2; i ++) {
				//加载协增项ItemList
				ItemList.addItem("fiefstate", FONT_H*2 + 3);
			}
		}

		//按钮初始化(组队)
		Command.destroy();
		CommandList.destroy("fiefstate", true);
		for (int i = 0; i < cmdNum - 1; i++) {
			Command.newCmd(cmdNames[i], 8, 
					2566, 2566, "", BW);
		}
		if (CommandList.newCmdGroup("fiefstate") == 0) {
			int bx = UtilAPI.ComSecondUI_CONTENT_Y + 10 + FONT_H;
			int posx = UtilAPI.ComSecondUI_X + BOX_W - BW;
			for (int i = 0; i < cmdNum - 1; i++) {
				// This reads the positions of the "comNm" list, not "fiefstate". runFiefState
				// repositions every button each frame, so these are only starting positions.
				int by = ItemList.getItemPos("comNm", i);
				CommandList.addGroupCmd("fiefstate", cmdNames[i], posx, by + bx);
			}
		}

		//加载退出按钮
		CommandList.destroy("fiefstateReturn", true);
		CommandList.newCmdGroup("fiefstateReturn");
		Command.newCmd("Fiefreturn", 8, 
				2547, 2547, "", BW);
		CommandList.addGroupCmd("fiefstateReturn", "Fiefreturn",
				UtilAPI.ComSecondUI_X + BOX_W - BW, UtilAPI.ComSecondUI_Y + 
				UtilAPI.ComSecondUI_H - 5 - BH);
	}
	//封地状态面版运行
	static int runFiefState() {

		int sel = UtilAPI.runButtonSelect();
		int bx = UtilAPI.ComSecondUI_CONTENT_Y + 10 + FONT_H;
		//协增项按钮x
		int posx = UtilAPI.ComSecondUI_X + BOX_W - BW;

		//剩余时间更改
		long[] buffTime = new long[Fief.getFiefStateFoodPlusNum() + Fief.getFiefStateCoinPlusNum()+1];//所有的剩余时间
		// Slot 0 holds the build-queue bonus time, slots 1..foodNum hold food bonuses and the coin
		// bonuses follow. With 2 food and 1 coin bonus the array has 4 slots, and the coin time
		// goes to index 3.
		buffTime[0] = Fief.getBuildQueuePlusTime(fiefIdx, 0);
		for (int i = 0; i < Fief.getFiefStateFoodPlusNum(); i++) {
			buffTime[i+1] = Fief.getFoodPlusTime(fiefIdx, i);
		}
		for (int i = 0; i < Fief.getFiefStateCoinPlusNum(); i++) {
			buffTime[Fief.getFiefStateFoodPlusNum()+1 + i] = Fief.getCoinPlusTime(fiefIdx, i);
		}

		// The loop runs up to and including food+coin, so it covers every slot of buffTime. Each
		// slot's button and item height are reset every frame, so a bonus that runs out switches
		// back to the idle look without a rebuild.
		for(int i = 0; i <= Fief.getFiefStateFoodPlusNum() + Fief.getFiefStateCoinPlusNum(); i++) {
			if (buffTime[i] > 0) {
				Command.resetShowRes("increaseopen" + i, 2579, 2579);
				ItemList.setItem("fiefstate", i, FONT_H*2 - 6);
			} else {
				Command.resetShowRes("increaseopen" + i, 2566, 2566);
				ItemList.setItem("fiefstate", i, UIHandler.BH);
			}
		}
		//按钮控制
		if (sel == 0) {
			//焦点切换到列表首项
			if (CommandList.getSelectIdx("fiefstate") == 1) {
				if (BaseInput.isSingleKeyPressed(1)) {
					ItemList.setFocus("fiefstate", 0);
				}
			}
			
			// This key leaves the panel at once. FiefStatemainIdx is set to 1 so that focus sits
			// on the return button when the panel is entered again.
			if (BaseInput.isSingleKeyPressed(262144)) {
				// 返回上一面版
				UtilAPI.initButtonSelect();
				FiefStatemainIdx = 1;
				CommandList.setSelectIdx("fiefstateReturn", 0);
				BaseInput.clearState();
				return -1;
			}
			
			byte curId = CommandList.getSelectIdx("fiefstate");
			if (FiefStatemainIdx == 0) {
				// 选中按钮
				if (curId == CommandList.getCmdNum("fiefstate")-1) {
					if (BaseInput.isSingleKeyPressed(2)) {
						FiefStatemainIdx = 1;
						BaseInput.clearState();
					}
				}
			}else if (FiefStatemainIdx == 1) {
				if (BaseInput.isSingleKeyPressed(1)) {
					FiefStatemainIdx = 0;
					BaseInput.clearState();
				}
			}
			
			// 协增项按钮
			String nextProp = CommandList.run("fiefstate", 
			FiefStatemainIdx == 0 ? 3 : 2);
			// The suffix of the run result gives the outcome: "2" means the button was triggered,
			// and "1" means focus moved out of the group.
			if (nextProp.endsWith("2")) {
				//触发
				sel = 2;
			} else if(nextProp.endsWith("1")) {
				FiefStatemainIdx = 0;
				return -1;
			}
			
			// 返回按钮悬停
			nextProp = CommandList.run("fiefstateReturn", 
			FiefStatemainIdx == 1 ? 3 : 2);
			if (nextProp.endsWith("2")) {
				if (FiefStatemainIdx == 1) {
					BaseInput.clearState();
					CommandList.destroy("fiefstate", true);
					return 0;
				} else if (FiefStatemainIdx == 0) {
					//跳转到信息面版
					status = 2;
					InfoStatus_tempProp = 4;
					InfoStatus = 2;
					// curId 0 is the build-queue row, the next foodNum ids are food bonuses and
					// the rest are coin bonuses. One is subtracted to skip row 0. This mapping
					// must match the slot order of buffTime.
					if (curId == 0) {
						initProp(9, 4614);
					} else if (curId-1 < Fief.getFiefStateFoodPlusNum()) {
						initProp(Fief.getFoodPlusItemActType(curId-1), 4612);
					} else {
						initProp(Fief.getCoinPlusItemActType(curId-1-Fief.getFiefStateFoodPlusNum()), 4610);
					}
				}
			} else if(nextProp.endsWith("1")) {
				FiefStatemainIdx = 1;
				return -1;
			}

			//滑动
			int isMove = ItemList.runItemList("fiefstate", 3);
			// A value of -100 or less from runItemList marks a drag or scroll. The flag stops the
			// trigger in the sel==2 branch from opening a prop panel after a scroll, and it is
			// cleared once that branch has run.
			if (isMove <= -100) {
				isItemDown = true;
			}

			// 遍历item
			for(int i = 0;i <= Fief.getFiefStateFoodPlusNum() + Fief.getFiefStateCoinPlusNum(); i++) {
				// The item offset is shifted by the scroll distance in posInfo[4], so the buttons
				// follow the list as it scrolls.
				int by = bx + ItemList.getItemPos("fiefstate", i) 
				- ItemList.getPosInfo("fiefstate")[4];
				String cmdName = "increaseopen" + i;
				// A button that would extend past the bottom of the visible list gets y -1, which
				// takes it out of view.
				if ((by + UIHandler.BH) > (ItemList.getPosInfo("fiefstate")[1] 
				+ ItemList.getPosInfo("fiefstate")[3])) {
					by = -1;
				}
				CommandList.setGroupCmdPos("fiefstate", cmdName, posx, by);
			}
		}
		
		if (sel == 2) {
			if (FiefStatemainIdx == 0 && !isItemDown) {
				//触发道具按钮
				byte curId = CommandList.getSelectIdx("fiefstate");
				//跳转到信息面版
				status = 2;
				InfoStatus_tempProp = 4;
				InfoStatus = 2;
				if (curId == 0) {
					initProp(9, 4614);
				} else if (curId-1 < Fief.getFiefStateFoodPlusNum()) {
					initProp(Fief.getFoodPlusItemActType(curId-1), 4612);
				} else {
					initProp(Fief.getCoinPlusItemActType(curId-1-Fief.getFiefStateFoodPlusNum()), 4610);
				}
			}else if (FiefStatemainIdx == 1) {
				//返回主页面
				BaseInput.clearState();
				return 0;
			}
			if (isItemDown) {
				isItemDown = false;
			}
		}
		return -1;
	}
	//封地状态面版绘制
	static void drawFiefState() {

		UIHandler.drawComSecondUI((short) 2774);
		//文字初始点
		int x = UtilAPI.ComSecondUI_X + 10;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 10;

		//所有的剩余时间和文字
		long[] buffTime = new long[1+Fief.getFiefStateFoodPlusNum() + Fief.getFiefStateCoinPlusNum()];
		String[] infoTexts = new String[1+Fief.getFiefStateFoodPlusNum() + Fief.getFiefStateCoinPlusNum()];
		buffTime[0] = Fief.getBuildQueuePlusTime(fiefIdx, 0);
		//同时建筑数量
		infoTexts[0] = SentenceExtraction.getSentenceByTitle(721,
				"re_\u63d0\u793a\u540c\u65f6\u5efa\u7b51", new String[][]{
			{"\u6570\u91cf", Fief.getBuildQueuePlus(fiefIdx, 0) + ""}});
		for (int i = 0; i < Fief.getFiefStateFoodPlusNum(); i++) {
			buffTime[i+1] = Fief.getFoodPlusTime(fiefIdx, i);
			//粮食:+
			infoTexts[i+1] = SentenceExtraction.getSentenceByTitle(722,
					"di_\u63d0\u793a\u7cae\u98df\u589e\u4ea7", (String[][]) null) + (Fief.getFoodPlus(fiefIdx, i)) + "%";
		}
		for (int i = 0; i < Fief.getFiefStateCoinPlusNum(); i++) {
			buffTime[Fief.getFiefStateFoodPlusNum()+1 + i] = Fief.getCoinPlusTime(fiefIdx, i);
			//铜钱:+
			infoTexts[Fief.getFiefStateFoodPlusNum()+1 + i] = SentenceExtraction.getSentenceByTitle(723,
					"di_\u63d0\u793a\u94dc\u94b1\u589e\u4ea7", (String[][]) null) + (Fief.getCoinPlus(fiefIdx, i)) + "%";
		}

		//1号矩形-背景图片
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);

		
		//标题：当前封地名称
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(724,
				"di_\u63d0\u793a\u5f53\u524d\u5c01\u5730", (String[][]) null) + ":", x, y, 0, 3381657);
		UtilAPI.drawString(Fief.getName(fiefIdx),
                BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(724,
                                "di_\u63d0\u793a\u5f53\u524d\u5c01\u5730", (String[][]) null)+":") + x, y, 0, 8321219);

		//返回
		CommandList.draw("fiefstateReturn", FiefStatemainIdx == 1);

		//最小项坐标
		short by = ItemList.getPosInfo("fiefstate")[1];//最小项坐标y
		short bh = ItemList.getPosInfo("fiefstate")[3];//最小项坐标h

		//滚动机制
		int a = ItemList.getPosInfo("fiefstate")[5] / ItemList.getItemNum("fiefstate") - 3;//单个项目算上项间距的高度
		short scr = ItemList.getPosInfo("fiefstate")[4];//滚动条移动距离
		int clip[] = BasePaint.getClip();
		// Rows are drawn under a clip limited to the list box, and the saved clip is restored
		// afterwards, so scrolled rows cannot draw over the frame.
		BasePaint.setClip(x, by - 3, BOX_W, bh  + 8);
		//遍历按钮
		CommandList.draw("fiefstate", FiefStatemainIdx == 0, true);
		for(int i = 0; i < ItemList.getItemNum("fiefstate"); i++) {
			int item = ItemList.getItemPos("fiefstate", i);
			// A row is drawn only when part of it falls inside the visible height bh after
			// scrolling.
			if (item +a- scr> 0 && item - scr <= bh) {
				
				//标题：剩余时间
				UtilAPI.drawString(infoTexts[i], x,
						item+by-scr, 0, 3381657);
				if (buffTime[i] > 0) {
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1805,
																"di_\u6807\u9898\u5269\u4f59\u65f6\u95f4", (String[][]) null) 
							+ UtilAPI.secondToClockType(buffTime[i]), x, 
						item+FONT_H+by-scr, 0, 8321219);
				}
				
			}
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		
	}
	
	//信息-放弃:封地:
	static void initInfoQuit() {
		UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(725,
				"di_\u63d0\u793a\u786e\u5b9a\u5f03\u5c01", (String[][]) null), 0);
	}
	static void runInfoQuit() {
		int sel = UtilAPI.runComTip();
		if (sel == 0) {
			// The removal request goes out before the connecting tip is shown. Either answer sends
			// the manager back to status 0.
			fiefRemove(fiefId);
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(726,
					"di_\u8054\u7f51\u653e\u5f03\u5c01\u5730", (String[][]) null));
			status = 0;
		} else if (sel == 1) {
			status = 0;
		}
	}
	static void drawInfoQuit() {
		UtilAPI.drawComTip();
	}
	
	static void initBuildTab() {
		if (FiefManager.contentTabPos == null) {
			return;
		}
		//item高度设定
		FiefManager.panelH = BasePaint.getFontHeight() * 2 + 4;
		// The row height is two font lines plus 4, but never less than 60 pixels.
		if (FiefManager.panelH < 60) {
			FiefManager.panelH = 60;
		}

		ItemList.destroy("buildTabName");
		byte[] filter = Fief.getBuildTypes()[FiefManager.fiefIdx];

		if (ItemList.newItemList("buildTabName", FiefManager.contentTabPos) == 0) {
			for (int i = 0; i < filter.length; i++) {
				// A negative build type marks a compact row of 30 pixels. Other rows use panelH.
				if (filter[i] < 0) {
					ItemList.addItem("buildTabName", 30);
				} else {
					ItemList.addItem("buildTabName", FiefManager.panelH);
				}
			}
		}

		ItemList.setFocus("buildTabName", FiefManager.buildIdx);
	}
	static int runBuildTab() {
		// Slots reported as removed shrink to the compact 30-pixel height, matching how negative
		// types are laid out in initBuildTab.
		int[] removePos = Fief.isBuildRemove();
		for(int i = 0; i < removePos.length; i++) {
			if(removePos[i] >= 0) {
				ItemList.setItem("buildTabName", removePos[i], 30);
			}
		}
		
		// runItemList puts several results into one int: -1 means back, the list length means jump
		// up, an index plus 10000 means a chosen row, and -100-idx means focus moved to idx.
		FiefManager.buildIdx = ItemList.runItemList("buildTabName", 3);
		if (FiefManager.buildIdx == -1) {
			//返回
			return 2;
		} else if (FiefManager.buildIdx == Fief.getBuildTypes()[FiefManager.fiefIdx].length) {
			//向上跳转
			return 3;
		} else if (FiefManager.buildIdx >= 10000) {
			// For example, 10004 decodes to build index 4, which is opened at once.
			FiefManager.buildIdx -= 10000;
            FiefManager.choosedBuildTab();
			return 1;
		} else if(FiefManager.buildIdx <= -100) {
			// For example, -103 decodes to build index 3.
			FiefManager.buildIdx = -FiefManager.buildIdx - 100;
			return 1;
		}
		return 0;
	}
	static void choosedBuildTab() {
		status = 3;
        FiefManager.initBuild();
		// initBuild runs first so that the jump below works on fresh build state.
		buildStatusJump(fiefId, buildIdx);
	}
	static void buildStatusJump(long fiefId, int buildIdx) {
		FiefManager.setCurFiefId(fiefId);
		FiefManager.buildIdx = buildIdx;
		int fiefPos = Fief.getIdx(fiefId);
		int buildStatus = Fief.getBuildStatus(fiefPos, buildIdx);
		// Build status 0 is an empty plot, which opens the construction view. Status 1 shows the
		// build check, using command type 11 once the level has reached the max for its type.
		// Statuses 2 and 3 open the pop menu with command types 2 and 10.
		if (buildStatus == 0) {
			//空地
			BUILD_COMMANDLIST_TYPE = 1;
			buildstatus = 4;
			initBuildHouse();
			UIHandler.isDrawAlph = true;
		} else if (buildStatus == 1) {
			if (Fief.getBuildLevels(fiefPos, buildIdx) < 
					Fief.getBuildLvMax(fiefId, Fief.getBuildType(fiefPos, buildIdx))) {
				BUILD_COMMANDLIST_TYPE = 0;
			} else {
				BUILD_COMMANDLIST_TYPE = 11;
			}
			UIHandler.isDrawAlph = true;
			initBuildCheck();
			buildstatus = 3;
		} else if (buildStatus == 2) {
			BUILD_COMMANDLIST_TYPE = 2;
			buildstatus = 1;
			initBuildPopMenu();
		} else if(buildStatus == 3) {
			BUILD_COMMANDLIST_TYPE = 10;
			initBuildPopMenu();
			buildstatus = 1;
		}
	}
	static void drawBuildTab() {
		int clip[] = BasePaint.getClip();

		final int TAB_LIST_INTERVAL = 3;

		ItemList.drawScroll("buildTabName", FiefManager.contentTabPos[0] + FiefManager.contentTabPos[2] - 3,
				FiefManager.contentTabPos[1], FiefManager.contentTabPos[3]);

		//刷新剩余次数
		int by = FiefManager.returnButtonPos[1];
		int ty = by + TAB_LIST_INTERVAL;
		int x = (FiefManager.SCREEN_W - 30)/2;
		int numw = UtilAPI.drawNum(1, Fief.getBuildQueue(FiefManager.fiefIdx), -1, x, ty, true); 
		numw += UtilAPI.drawSign(11, 1, x + numw, ty);
		numw += UtilAPI.drawNum(1, 
				Fief.getBuildQueueMax(FiefManager.fiefIdx), -1, x + numw, ty, true);

		by = FiefManager.contentTabPos[1] - TAB_LIST_INTERVAL;
		BasePaint.setClip(FiefManager.contentTabPos[0],
			by, FiefManager.contentTabPos[2], FiefManager.contentTabPos[3]);

		by = ItemList.getPosInfo("buildTabName")[1];
		short scr = ItemList.getPosInfo("buildTabName")[4];
		int item;
		for (int i = 0; i < Fief.getBuildTypes()[FiefManager.fiefIdx].length; i++) {
			item = ItemList.getItemPos("buildTabName", i);
			item += by - scr;
			// The row is drawn only if it overlaps the clipped tab area. A row of type -1 uses the
			// 30-pixel height.
			if ((item - by) <= FiefManager.contentTabPos[3] && 
				(item + (Fief.getBuildTypes()[FiefManager.fiefIdx][i] == -1 ? 30 : FiefManager.panelH)
				- by) > 0) {
				//dx带有坐标
				FiefManager.drawBuildePane(i, FiefManager.contentTabPos[0] + 5, item,
						FiefManager.contentTabPos[2] - 10 - TAB_LIST_INTERVAL, 
						Fief.getBuildTypes()[FiefManager.fiefIdx][i] == -1 ? 30 : FiefManager.panelH);
			}
		}

		int h;
		// The selection box is drawn only in menu 1 with a valid build index. It is widened by the
		// gap on each side so it frames the row.
		if (FiefManager.mainMenuIdx == 1 && FiefManager.buildIdx >= 0 && 
				FiefManager.buildIdx < Fief.getBuildTypes()[FiefManager.fiefIdx].length) {
			x = FiefManager.contentTabPos[0] + 4;
			by = ItemList.getItemPos("buildTabName", FiefManager.buildIdx);
			by += ItemList.getPosInfo("buildTabName")[1] - scr - TAB_LIST_INTERVAL;
			int w = FiefManager.contentTabPos[2] - 10 + TAB_LIST_INTERVAL;
			//选中框高度
			h = Fief.getBuildTypes()[FiefManager.fiefIdx][FiefManager.buildIdx] == -1 ? 30 : FiefManager.panelH;
			h += TAB_LIST_INTERVAL * 2;
			UtilAPI.drawBox(3, x, by, w, h);
		}

		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
}
