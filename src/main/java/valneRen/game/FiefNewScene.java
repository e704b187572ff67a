/*
 * Runs a scrollable fief map scene: `run()` updates either the map or a sub-UI chosen by `status`,
 * and `draw()` paints the map, building overlays, ambient sprites and the HUD, with any sub-UI on
 * top. The shared offsets `mapoff_x`/`mapoff_y` are the top-left of the visible window in map
 * pixels. They are clamped to the map size and subtracted from `build_pos` coordinates to get the
 * screen positions used for hit tests, labels and state sprites. Slots below `TARGET_BUILD_MAX`
 * are fixed buildings, and the remaining slots map to the current fief's buildings through
 * `Fief.getBuildIdx`. `init` must run first, because it builds the map, the building sprites and
 * the ambient sprites; `destroy` releases them.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.ArmyAction;
import valneRen.data.Fief;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.MoZuan;
import valneRen.game.channel.TencentOpenPf;
import valneRen.game.comUI.ItemList;

public class FiefNewScene {

	
	/**
	 * Count of fixed buildings at the front of `build_pos`; any slot index at or above it is a
	 * fief building slot, and subtracting this value gives its fief building index.
	 */
	static final int TARGET_BUILD_MAX=10;
	/**
	 * Fief building slots; with `TARGET_BUILD_MAX` this gives `BUILD_MAX` (10 + 13 = 23), the row
	 * count of `build_pos`.
	 */
	static final int Fief_BUILD_MAX=13;
	static final int BUILD_MAX=23;
	/**
	 * Background images for a building's name label and level label; the label contents are
	 * centred inside them.
	 */
	static final short BUILD_NAME_SHOW_BAK=466;
	static final short BUILD_LEVEL_SHOW_BAK=467;
	/**
	 * Pending tap state: -100 means none, -(i+1) means slot i was pressed and the pointer is still
	 * down, and i (>= 0) means it was released and the building UI opens next frame. For example,
	 * pressing slot 3 stores -4, and releasing turns it into 3.
	 */
	static byte isChoosedBuild=-100;
	/**
	 * `startPoint` is recorded when a pointer press begins; `tempPoint` holds the previous pointer
	 * position for drag deltas and is -1 while no press is in progress.
	 */
	static int startPointX=-1,startPointY=-1;
	static int tempPointX=-1,tempPointY=-1;
	/**
	 * Time a held key or pointer movement started, or -1 when idle; used to delay key scrolling
	 * and to cancel a tap that turns into a drag.
	 */
	static long dragTime;
	
	public static final String FIEF_MAP="newfiefmap";
	public static final short FIEF_MAP_RES=5150;
	public static final String bird="newfiefbird";
	public static final short RES_SPIRITE_BIRD=5135;
	public static final short RES_SPIRITE_SOLDIER=5614;
	/**
	 * Both -1 means the view has not been placed yet, so `initScene` centres it on slot
	 * `TARGET_BUILD_MAX`.
	 */
	public static short mapoff_x=-1,mapoff_y=-1;
	public static boolean isPointerDrag=false;
	/**
	 * Selects what `run` and `draw` dispatch to: 0 is the map, 1 is the sub-UI named by
	 * `UI_status`, and 20 and 22 hand control to `TencentOpenPf` and `MoZuan` until their `run`
	 * returns -1.
	 */
	public static byte status=0;
	public static final byte status_mainmenu=0,status_UI=1,STATUS_TXOPENPF=20,STATUS_TXMZ=22;
	public static byte UI_status=0;
	public static long curFiefId=-1;				//当前封地ID
	/**
	 * Set by `runBuild` once building sprites have been added to the map layer; while true, `draw`
	 * brackets the frame with the `UIHandler` back-buffer capture and end calls.
	 */
	public static boolean isAddBuildFinish=false;
	/**
	 * While true, `run` still updates the scene but returns before any guide is started.
	 */
	public static boolean isFightLoading=false;
	static final int DRAG_ACT_DELAY=200;
	static final int RESPON_ACT_DELAY=250;
	/**
	 * Milliseconds a direction key must be held before it starts scrolling the map.
	 */
	static final int KETSTEADY_DELAY=100;
	
	public static long getCurFiefId() {
		return curFiefId;
	}
	
	public static void setCurFiefId(long fief) {
		// Also forwarded to `FiefScene` so both scenes point at the same fief.
		curFiefId = fief;
		FiefScene.setCurFief(fief);
	}
	
	//init 
	
	public static void init(long fid){
		// Building sprites have not been added to the layer yet, so `draw` must not capture the
		// back buffer until `runBuild` runs again.
		isAddBuildFinish=false;
		// A negative id, or one `Fief` cannot find, falls back to the fief at index 0.
		if(fid<0||Fief.getIdx(fid)<0){fid=Fief.getId(0);}
		// Only a real change of fief resets the offsets, so returning to the same fief keeps the
		// previous scroll position.
		if(fid!=curFiefId){
			setCurFiefId(fid);
			mapoff_x=-1;
			mapoff_y=-1;
		}
		FiefManager.setCurFiefId(curFiefId);
		initScene();
		status=0;
		// Page status 9 is this scene; `drawUI` also checks it to decide on dimming.
		PageMain.setTempStatus(9);
		PageMain.setStatus(9);
		UIHandler.setSecondUIIsAlpha(true);
		UIHandler.initBakBufImage(true);
		// A playing track whose file name does not start with "map" is replaced by map music; when
		// nothing is playing, `map1.mp3` is started; a map track already playing continues.
		if(MusicUseList.getFileNow()!=null&&MusicUseList.getFileNow().startsWith("map")==false){
			MusicUseList.playMapMusic();
		}else if(MusicUseList.getFileNow()==null){
			MusicUseList.MusicSetVolumeUtil(0,100);
			MusicUseList.MusicPlayUtil(0,1,"map1.mp3",0); 
		}
		World.initOnLineBag();
		isFightLoading=false;
		// The forced guide is initialised only when its flag holds -100.
		if(ForceGuide.isForceGuiding==-100){
			ForceGuide.init();
		}
	}
	
	public static void run(){
		// While a common tip is shown, only the tip logic runs, until `runComTip` returns a value
		// of 0 or more.
		if(UtilAPI.isTip()){
			if(UtilAPI.runComTip()>=0){
				UtilAPI.setIsTip(false);
			}
		}else{
		
			BaseRes.clearPngData();
			
			// Exactly one of the sub-UI, the two platform screens or the map scene runs per frame.
			if(status==status_UI){
				runUI();
			}else if(status==FiefNewScene.STATUS_TXOPENPF)
			{
				if(TencentOpenPf.run()==-1)
				{
					status=FiefNewScene.status_mainmenu;
				}
			}else if(status==FiefNewScene.STATUS_TXMZ)
			{
				if(MoZuan.run()==-1)
				{
					status=FiefNewScene.status_mainmenu;
				}
			}
			else{
				runScene();
			}
			if(isFightLoading){
				return;
			}
			// Guide 2 is tried at any level; a successful start ends the frame.
			if (Guide.setGuideStart((byte)2)) {return;}
			
			// Guide 6 is for role levels 5 to 9 and guide 7 for levels 10 to 15.
			if(Role.getLevel()>=5&&Role.getLevel()<10){
				if(Guide.setGuideStart((byte)6)){return;}
			}else if(Role.getLevel()>=10&&Role.getLevel()<16){
				if(Guide.setGuideStart((byte)7)){return;}
			}
			
		}
		
		// Runs every frame, including frames where a tip is showing.
		FloatInfoFrame.run();
		
	}

	public static void draw(){
		// The capture and end calls pair up around the whole scene and overlay drawing, and only
		// happen after `runBuild` has set the flag.
		if(isAddBuildFinish){
			UIHandler.captureBakBufImage();
		}
		// The map is always drawn underneath, even while a sub-UI or platform screen is active.
		drawScene();
		if(status==status_UI){
			drawUI();
		}else if(status==FiefNewScene.STATUS_TXOPENPF)
		{
			TencentOpenPf.draw();
		}else if(status==FiefNewScene.STATUS_TXMZ)
		{
			MoZuan.draw();
		}
		FloatInfoFrame.draw();
		if(isAddBuildFinish){
			UIHandler.endBakBufImage();
		}
		
		// The tip is drawn last, over a filled alpha rectangle covering the whole screen.
		if(UtilAPI.isTip()){
			UIHandler.fillAlphaRect(0, 30, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			UtilAPI.setTipIsAlph(false);
			UtilAPI.drawComTip();
		}

	}
	
	public static void destroy(){
		// Passing true forwards the reset flag to `clearSprite` for every building sprite; state
		// sprites are cleared as well.
		destroyBuild(true);
		destroyMapSpirite();
	}
	
	
	//scene fun
	
	public static void initScene() {
		// On first entry the view centres on `build_pos[10]` (825,396); for example, an 800x480
		// screen gives an offset of (425,156) before clamping.
		if(mapoff_x==-1&&mapoff_y==-1){
			mapoff_x=(short)(build_pos[TARGET_BUILD_MAX][0]-UIHandler.SCREEN_W/2);
			mapoff_y=(short)(build_pos[TARGET_BUILD_MAX][1]-UIHandler.SCREEN_H/2);
		}
		build_selected_idx=TARGET_BUILD_MAX;
		// The map is created with the unclamped offset; the offset is then clamped, reapplied and
		// the buffer image reset, so the first frame shows the clamped view.
		BaseRes.newMap(FIEF_MAP, FIEF_MAP_RES, mapoff_x, mapoff_y);
		//防止x超范围
		if (mapoff_x+UIHandler.SCREEN_W>BaseRes.getMapW(FIEF_MAP)) {
			mapoff_x=(short)( BaseRes.getMapW(FIEF_MAP)-UIHandler.SCREEN_W);
		} else if(mapoff_x<0){
			mapoff_x=0;
		}
		//防止y超范围
		if (mapoff_y+UIHandler.SCREEN_H>BaseRes.getMapH(FIEF_MAP)) {
			mapoff_y=(short)( BaseRes.getMapH(FIEF_MAP)-UIHandler.SCREEN_H);
		} else if(mapoff_y<0){
			mapoff_y=0;
		}
		BaseRes.setMapOffX(FIEF_MAP,mapoff_x);
		BaseRes.setMapOffY(FIEF_MAP,mapoff_y);
		BaseRes.resetBufferImage(FIEF_MAP);
		// Sprites are created only after the offset is final, because their initial screen
		// positions subtract `mapoff_x` and `mapoff_y`.
		initBuild();
		initMapSpirite();
		World.initHeadCommon();
	}
	
	public static void runScene(){
		// Platform 3 refreshes the world UI as well as the fief UI.
		if (BaseExt.getCurPatForm()==3) {
			World.flushUIShow();
		}
		FiefScene.flushUIShow();
		// While the previous frame was a drag, the HUD and menus are skipped and only `runMap`
		// runs, so a drag is not interrupted by buttons.
		if(isPointerDrag==false){
			// The scene handles input only when `Chat.run` returns 0.
			if(Chat.run()==0){
				if(BaseExt.getCurPatForm()==3
						||BaseExt.getCurPatForm()==3){
					World.runForeUI();
					runMap();
				}else{
					// The online gift bag is active when its remaining time is not -1; a result of
					// 1 from `runOnLineBag` requests the task list under entrance 4 and shows a
					// connecting tip.
					if(TaskManage.getOnlineRemainTime()!=-1&&World.runOnLineBag()==1){
						TaskManage.setTaskEntrance((byte)4);
						TaskManage.reqFlushTaskList();
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(55, "di_联网获取信息", (String[][]) null));
					}
					// A result of 1 from `runHead` consumes the frame before any other input is
					// processed.
					if(World.runHead()==1){
						return;
					}
					World.runLeftKey();
					World.runMusicRadio();
					if(FiefScene.runRightKeyMenu()>=0){
						initUI(UI_STATUS_左侧快捷键);
					}
					World.runMiniMap(1);
					World.runForeUI_TackCom();
					// Bottom buttons report 100 plus their index, so subtracting 100 leaves 0 to 4
					// for a button and a negative value for none; for example, 102 becomes 2 and
					// opens `UI_STATUS_国家`.
					int key=World.runButtomKey();
					key-=100;
					if(key>=0){
						if(key==0){
							initUI(UI_STATUS_出征);
						}else if(key==1){
							initUI(UI_STATUS_切换);
						}else if(key==2){
							initUI(UI_STATUS_国家);
						}else if(key==3){
							initUI(UI_STATUS_宝库);
						}else if(key==4){
							initUI(UI_STATUS_战场);
						}
					}
					// The array holds the left soft key's x, then a shared y, width and height,
					// and at index 4 the right soft key's x.
					int[] sks = World.getLeftRightSoftKey();
					// The left soft key (key 131072 or a pointer action on its rect) opens the
					// main menu. The right one (key 262144) starts `SceneLoading` mode 2 and tears
					// this scene down. Map input is handled only when neither was pressed.
					if(BaseInput.isSingleKeyPressed(131072) || BaseInput.isPointerAction(1, sks[0], sks[1], sks[2], sks[3])){
						initUI(UI_STATUS_主菜单);
					}else if(BaseInput.isSingleKeyPressed(262144) || BaseInput.isPointerAction(1, sks[4], sks[1], sks[2], sks[3])){
						SceneLoading.init(2);
						destroy();
						BaseInput.clearState();
					}else{
						runMap();
					}
				}
			}
		}else{
			runMap();
		}
	}
	
	public static void drawScene(){
		// Draw order: map, action layer, building labels and highlights, bird, then the HUD unless
		// chat is showing.
		BaseRes.drawMap(FIEF_MAP);
		BaseRes.drawActLayer(FIEF_MAP,UIHandler.SCREEN_W,UIHandler.SCREEN_H);
		drawBuild();
		drawMapSpirite();
		if (Chat.isChatShowLaunched()!=1) {
			if(BaseExt.getCurPatForm()==3
					||BaseExt.getCurPatForm()==3){
				World.drawForeUI(1);
			}else{
				World.drawMiniMap(1);
				World.drawHead();
				World.drawTop();
				World.drawLeftKey();
				 FiefScene.drawRightKeyMenu();
				World.drawMusicRadio();
				World.drawButtom(2998,3001,true);
				World.drawForeUI_TackCom();
				if(TaskManage.getOnlineRemainTime()!=-1){
					World.drawOnLineBag();
				}
			} 
		}
		
		// Chat is drawn whenever the forced-guide flag is non-zero and no drag is in progress.
		if(ForceGuide.isForceGuiding!=0&&isPointerDrag==false){
			Chat.draw();
		}
	}
	
	public static void runMap(){
		// Input is handled as a priority chain: held direction keys scroll, single presses move
		// the selection, key 65536 opens the selected building, and otherwise the pointer is read.
		// The offset is then clamped and the sprites are refreshed.
		long currentTime=PageMain.getCurTime();
		// Cleared each frame and set again only by a scroll in this frame, which `runScene` reads
		// next frame.
		isPointerDrag=false;
		// Keys 4 and 8 scroll x and keys 1 and 2 scroll y by 20 px per frame. The first held frame
		// only stamps `dragTime`, and scrolling starts once the hold exceeds `KETSTEADY_DELAY`.
		if(BaseInput.isSteadyKeyPressed(4)){
			if(dragTime==-1){
				dragTime=currentTime;
			}else{
				if(currentTime-dragTime>KETSTEADY_DELAY){
					mapoff_x-=20;
					isPointerDrag=true;
				}
			}
		}else if(BaseInput.isSteadyKeyPressed(8)){
			if(dragTime==-1){
				dragTime=currentTime;
			}else{
				if(currentTime-dragTime>KETSTEADY_DELAY){
					mapoff_x+=20;
					isPointerDrag=true;
				}
			}
		}else if(BaseInput.isSteadyKeyPressed(1)){
			if(dragTime==-1){
				dragTime=currentTime;
			}else{
				if(currentTime-dragTime>KETSTEADY_DELAY){
					mapoff_y-=20;
					isPointerDrag=true;
				}
			}
		}else if(BaseInput.isSteadyKeyPressed(2)){
			if(dragTime==-1){
				dragTime=currentTime;
			}else{
				if(currentTime-dragTime>KETSTEADY_DELAY){
					mapoff_y+=20;
					isPointerDrag=true;
				}
			}
		}else if(BaseInput.isSingleKeyPressed(4)){
			// A single press resets the hold timer; keys 4 and 8 step within the current
			// `build_idxpos` list, and keys 1 and 2 step between lists.
			dragTime=-1;
			moveSelectedPos(0,-1);
			
		}else if(BaseInput.isSingleKeyPressed(8)){
			dragTime=-1;
			moveSelectedPos(0,1);
		}else if(BaseInput.isSingleKeyPressed(1)){
			dragTime=-1;
			moveSelectedPos(-1,0);
		}else if(BaseInput.isSingleKeyPressed(2)){
			dragTime=-1;
			moveSelectedPos(1,0);
		}else if(BaseInput.isSingleKeyPressed(65536)){
			initUI(UI_STATUS_建筑);
		}
		else{
			int pointX=BaseInput.getPointX();	//x=-1表示没有点击
			int pointY=BaseInput.getPointY();	//y=-1表示没有点击
			int mousex=BaseInput.getMouseX();
			int mousey=BaseInput.getMouseY();
			// Pointer action 8 over the full screen means a press is in progress. On its first
			// frame the start point is stored and slots are hit-tested in index order. The first
			// diamond containing the point becomes selected and pending as -(i+1).
			if(BaseInput.isPointerAction(8, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)){
				isPointerDrag= true;
				if(tempPointX==-1&&tempPointY==-1){
					tempPointX=pointX;
					tempPointY=pointY;
					startPointX=pointX;
					startPointY=pointY;
					//找到当前选中的建筑
					for(int i=0;i<build_pos.length;i++){
						if(posInRect(pointX,pointY,posAbsolateSreen(build_pos[i])[0],posAbsolateSreen(build_pos[i])[1], build_pos[i][2], build_pos[i][3])){
							build_selected_idx=(byte)i;
							isChoosedBuild=(byte) -(i+1);
							break;
						}
					}
				}else{
					// The movement timer starts only when the pointer has changed on both axes
					// since the last frame.
					if(tempPointX!=-1&&tempPointY!=-1&&tempPointX!=pointX&&tempPointY!=pointY
							&&dragTime==-1 ){
						dragTime=currentTime;
					}
					// Once movement has lasted 50 ms on PC, or 200 ms elsewhere, the pending tap
					// is cancelled so the drag does not open a building.
					int temp=50;
					if(Properties.getMacrosOs().equals("PC")==false){
						temp=200;
					}
					if(dragTime!=-1&&PageMain.getCurTime()-dragTime>=temp){
						isChoosedBuild=-100;
					}
					// The map follows the pointer: moving it 30 px right lowers `mapoff_x` by 30.
					mapoff_x+=tempPointX-pointX;
					mapoff_y+=tempPointY-pointY;
					tempPointX=pointX;
					tempPointY=pointY;
				}
			}else {
				// With no press in progress, drag tracking resets; a reported point still selects
				// and marks a building the same way as a press does.
				tempPointX=-1;
				tempPointY=-1;
				dragTime=-1;
				if (pointX!=-1&&pointY!=-1){
					for(int i=0;i<build_pos.length;i++){
						if(posInRect(pointX,pointY,posAbsolateSreen(build_pos[i])[0],posAbsolateSreen(build_pos[i])[1], build_pos[i][2], build_pos[i][3])){
							build_selected_idx=(byte)i;
							isChoosedBuild=(byte) -(i+1);
							break;
						}
					}
				}
			}
		
			
			// `build_float_idx` is the slot under the mouse this frame, and `build_floatFrame_idx`
			// is the slot whose info frame is shown. A new slot must stay hovered for
			// `build_float_gapTime` (500 ms) before the frame switches, and leaving all slots for
			// 500 ms hides it.
			build_float_idx=-1;
			//检测鼠标位置碰撞
			if(FloatInfoFrame.isMouseInRespRect(mousex,mousey )){
				for(int i=0;i<build_pos.length;i++){
					if(posInRect(mousex,mousey,posAbsolateSreen(build_pos[i])[0],posAbsolateSreen(build_pos[i])[1], build_pos[i][2], build_pos[i][3])){
						build_float_idx=(short)i;
						break;
					}
				}
			}
			if(build_float_idx>=0){
				if(build_float_idx!=build_floatFrame_idx){
					// The first frame on a new slot hides the current frame and starts the timer;
					// the switch happens once 500 ms have passed.
					if(build_float_lastTime==-1){
						build_floatFrame_idx=-1;
						build_float_lastTime=PageMain.getCurTime();
					}else{
						if(PageMain.getCurTime()-build_float_lastTime>=build_float_gapTime){
							build_floatFrame_idx=build_float_idx;
							build_floatout_lastTime=-1;
							build_float_lastTime=-1;
						}
					}
				}else if(build_float_idx==build_floatFrame_idx){
					build_floatout_lastTime=-1;
					build_float_lastTime=-1;
				}
			}else{
				if(build_floatFrame_idx>=0){
					if(build_floatout_lastTime==-1){
						build_floatout_lastTime=PageMain.getCurTime();
					}else{
						if(PageMain.getCurTime()-build_floatout_lastTime>=build_float_gapTime){
							build_floatout_lastTime=-1;
							build_float_lastTime=-1;
							build_floatFrame_idx=-1;
						}
					}
				}else{
					build_floatout_lastTime=-1;
					build_float_lastTime=-1;
					build_floatFrame_idx=-1;
				}
			}
			if(build_floatFrame_idx==-1){
				FloatInfoFrame.turnDown();
			}else if(FloatInfoFrame.getState()==false&&(build_floatFrame_idx>=0)){
				boolean needBottom=false;
				// Fixed slots pass mode 1 with the slot index. Fief slots pass mode 0 with the
				// building type and a parameter string "status`level`fiefId", for example
				// "2`3`1001".
				if(build_floatFrame_idx<TARGET_BUILD_MAX){
					needBottom=FloatInfoFrame.initial(1, build_floatFrame_idx, null,mousex,mousey);
				}else{
					int fiefIdx=Fief.getIdx(curFiefId);
					int buildIdx=Fief.getBuildIdx(fiefIdx, build_floatFrame_idx-TARGET_BUILD_MAX);
					String paramets=Fief.getBuildStatus(fiefIdx,buildIdx)+"`"+Fief.getBuildLevels(fiefIdx,buildIdx)+"`"+curFiefId;
					needBottom=FloatInfoFrame.initial(0, Fief.getBuildType(fiefIdx,buildIdx),paramets,mousex,mousey);
				}
				// If `initial` returns false, hover tracking is reset so no frame is shown.
				if(needBottom==false){
					build_floatout_lastTime=-1;
					build_float_lastTime=-1;
					build_floatFrame_idx=-1;
				}
			}
			// Once the pointer reports no position, a pending -(i+1) becomes i. On the next such
			// frame, i opens `UI_STATUS_建筑` and clears input so the release is not handled twice;
			// for example, -4 becomes 3 and then opens building 3.
			if(isChoosedBuild!=-100&&isChoosedBuild<0&&pointX==-1&&pointY==-1){
					isChoosedBuild=(byte) -(isChoosedBuild+1);
			}else if(isChoosedBuild>=0&&pointX==-1&&pointY==-1){

					FloatInfoFrame.turnDown();
					build_floatFrame_idx=-1;
					isChoosedBuild=-100;
					initUI(UI_STATUS_建筑);
					BaseInput.clearState();
			}
		}
		
		// Clamping runs every frame, so neither keys nor drags can scroll past the map edges; when
		// the map is smaller than the screen, the upper bound is applied last.
		if(mapoff_x<0){
			mapoff_x=0;
		}else if(mapoff_x>BaseRes.getMapW(FIEF_MAP)-UIHandler.SCREEN_W){
			mapoff_x=(short)(BaseRes.getMapW(FIEF_MAP)-UIHandler.SCREEN_W);
		}
		if(mapoff_y<0){
			mapoff_y=0;
		}else if(mapoff_y>BaseRes.getMapH(FIEF_MAP)-UIHandler.SCREEN_H){
			mapoff_y=(short)(BaseRes.getMapH(FIEF_MAP)-UIHandler.SCREEN_H);
		}
		
		BaseRes.setMapOffX(FIEF_MAP,mapoff_x);
		BaseRes.setMapOffY(FIEF_MAP,mapoff_y);
		// The layer is reset before `runBuild` and `runMapSpirite` add this frame's sprites back
		// to layer 0.
		BaseRes.resetLayer(FIEF_MAP);
		
		runBuild();
		
		runMapSpirite();
		
		BaseRes.runActLayer(FIEF_MAP);
	}
	
	public static boolean posInRect(int pointX1,int pointY1,int buildPosX,int buildPosY,int buildRectW,int buildRectH){
		// Diamond hit test centred on the building: with half sizes x1 and y1, a point is inside
		// when |dx| < x1, |dy| < y1 and |dy| <= (x1-|dx|)*y1/x1. For a 156x78 slot (78,39), a
		// point 39 px right of centre allows |dy| up to (78-39)*39/78 = 19. A width below 2 makes
		// x1 zero, so the first test fails and the division is never reached.
		int x1=buildRectW/2;
		int y1=buildRectH/2;
		if(BaseMath.abs(pointX1-buildPosX)<x1&&BaseMath.abs( pointY1-buildPosY)<y1&&(x1-BaseMath.abs(pointX1-buildPosX))*y1/x1>=BaseMath.abs(pointY1-buildPosY)){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Each row is {mapX, mapY, width, height} in map pixels; rows 0 to 9 are fixed buildings, and
	 * rows 10 to 22 are fief building indices 0 to 12.
	 */
	static final short[][] build_pos={
		{710,185,140,140},
		{465,259,140,140},
		{614,294,140,140},
		{1005,269,140,140},
		
		{1001,459,140,140},
		{1215,458,140,140},
		{1060,560,140,140},
		{933,702,140,140},
		{1104,802,140,140},
		{355,876,160,180},
		{825,396,200,200},
		//封地建筑坐标
		{431,458,156,78},
		{334,510,156,78},
		{240,557,156,78},
		{527,506,156,78},
		
		{429,554,156,78},
		{335,603,156,78},
		{655,568,156,78},
		{557,617,156,78},
		{463,667,156,78},
		{750,615,156,78},
		{652,665,156,78},
		{559,713,156,78},
		
};

	/**
	 * Currently selected slot, read by `initUI` for the building UI and moved by
	 * `moveSelectedPos`; `initScene` sets it to 10.
	 */
	static byte build_selected_idx=-1;
	/**
	 * Parallel to `buildTypes_toResIdx`: entry i is the sprite for building type
	 * `buildTypes_toResIdx[i]`, so type 8 finds index 7 and resource 5108.
	 */
	static short[] BUILD_SPIRITE_RES={5110,5105,5104,5109,5107,5106,5111,5108,};
	/**
	 * One looping sprite per fixed slot 0 to 9, in slot order.
	 */
	static short[] TARGETBUILD_SPIRITE_RES={5116,5115,5113,5117,5112,5120,5114,5118,5119,5139,};
	
	static byte[] buildTypes_toResIdx={0,1,2,3,4,5,6,8,};
	/**
	 * Level seen for each fief slot on the previous frame; `runBuildState` compares it with the
	 * current level to detect an upgrade finishing.
	 */
	static byte[] buildLevel;
	/**
	 * `build_float_idx` is the slot hovered this frame; the two timestamps hold -1 when the
	 * hover-in or hover-out timer is not running.
	 */
	static short build_float_idx=-1;
	static short build_floatFrame_idx=-1;
	static short build_float_tempidx=-1;
	static long build_float_lastTime=-1;
	static long build_floatout_lastTime=-1;
	/**
	 * Milliseconds a hover change must persist before the info frame switches or hides.
	 */
	static final int build_float_gapTime=500;
	/**
	 * Image for an empty fief slot and its hover highlight.
	 */
	static final short build_float_Png3=6766;
	static final String build_SPR="newfief_build";
	static final String build_state_spr="newfief_buildstate";
	/**
	 * Indexed by the `buildtempstate` value (0 to 8) to choose the state overlay sprite.
	 */
	static final short[] buildStateToSprRes={5124,5123,5127,5128,5126,5129,5125,5123,5128,};
	/**
	 * State per fief slot: -100 untracked, -1 tracked with nothing shown, 0 or 6 status 2 (level
	 * above 0 or level 0), 2 status 3, 1/3/8 one-shot transitions, 4 researching and 5 barrack
	 * status present. A slot with no building also moves to 3.
	 */
	static byte[] buildtempstate;
	/**
	 * Keyboard navigation grid of slot indices: up and down change the outer list, left and right
	 * move inside it. Every slot 0 to 22 appears exactly once.
	 */
	static final byte[][] build_idxpos={
		{0,3,5},
		{1,2,10,4,6},
		{11,14,17,20,7,8},
		{12,15,18,21},
		{13,16,19,22},
		{9},};
	/**
	 * Name images for fixed slots 0 to 9, drawn centred in the name background.
	 */
	static final short[] build_name={
		6289,
		6288,
		6286,
		6280,
		6285,
		6284,
		6287,
		6281,
		6282,
		6283,
		
		};
	/**
	 * Hover images for fixed slots; the matching `build_float_PNG1_POSOFF` row is subtracted from
	 * the slot's screen position to place each one.
	 */
	static final short[] build_float_Png1={4286,4284,4280,4288,4278,4294,4282,4290,4292,4274,};
	static final short[][] build_float_PNG1_POSOFF={
		{59,50},
		{51,52},
		{54,56},
		{69,56},
		{56,42},
		{73,55},
		{79,46},
		{67,62},
		{84,66},
		{37,115},
		{63,54},};
	
	/**
	 * Hover images by building-type row (ordered like `buildTypes_toResIdx`) and by stage column 0
	 * to 4; `build_float_PNG2_POSOFF` has the same shape and holds the draw offsets.
	 */
	static final short[][] build_float_Png2={
		{7832,7833,7834,7835,7836},
		{4307,4309,4311,4313,4315},
		{5879,5880,5881,5882,5883},
		{4337,4339,4341,4343,4345},
		{4327,4329,4331,4333,4335},
		{4317,4319,4321,4323,4325},
		{4357,4359,4361,4363,4365},
		{4347,4349,4351,4353,4355},
		};		
	static final short[][][] build_float_PNG2_POSOFF={			//偏移坐标
		{
			{63,81},
			{109,110},
			{92,116},
			{95,111},
			{114,118},
		},
		{
			{68,54},
			{66,51},
			{69,50},
			{68,55},
			{69,68},
		},
		{
			{70,55},
			{71,54},
			{72,55},
			{69,55},
			{69,64},
		},
		{
			{70,49},
			{69,48},
			{71,51},
			{72,58},
			{71,72},
		},
		{
			{70,54},
			{70,58},
			{72,67},
			{75,75},
			{70,91},
		},
		{
			{70,68},
			{71,76},
			{70,75},
			{74,74},
			{74,75},
		},
		{
			{68,49},
			{68,68},
			{69,76},
			{71,93},
			{73,100},
		},
		{
			{70,76},
			{72,90},
			{70,87},
			{71,92},
			{70,104},
		},
		};
	
	
	//NewFiefScene build fun
	
	static void drawBuildName(int resIdx,int x,int y,boolean isDrawRect){
		// Draws the background at (x,y) and centres the name image inside it; for example, a 100
		// px background and a 60 px image place the image at x+20. `isDrawRect` is not read.
		BaseRes.drawPng(BUILD_NAME_SHOW_BAK, x, y, 0);
		int bakgW=BaseRes.getResWidth(BUILD_NAME_SHOW_BAK, 0);
		int bakgH=BaseRes.getResHeight(BUILD_NAME_SHOW_BAK, 0);
		BaseRes.drawPng(resIdx, x+(bakgW-BaseRes.getResWidth(resIdx, 0))/2
				, y+(bakgH-BaseRes.getResHeight(resIdx, 0))/2, 0);
	}
	
	/**
	 * Text variant: the string is centred using its painted width and `UIHandler.FontH`, then
	 * drawn stroked in `SysFontColor[0]`.
	 */
	static void drawBuildName(String resName,int x,int y,boolean isDrawRect){
		BaseRes.drawPng(BUILD_NAME_SHOW_BAK, x, y, 0);
		int bakgW=BaseRes.getResWidth(BUILD_NAME_SHOW_BAK, 0);
		int bakgH=BaseRes.getResHeight(BUILD_NAME_SHOW_BAK, 0);

		UtilAPI.drawStokeText(resName, x+(bakgW-BasePaint.getStringWidth(resName))/2
				, y+(bakgH-UIHandler.FontH)/2
				, UIHandler.SysFontColor[0], 0, 0);
	}
	
	static void drawLv(int x,int y,int lv,boolean isDrawRect){

		BaseRes.drawPng(BUILD_LEVEL_SHOW_BAK, x, y, 0);
		// Number style 6 is used both for measuring and drawing, so the level digits stay centred
		// in the level background.
		int model=6;
		int strH = UtilAPI.getNumH(model);
		int strW=UtilAPI.getNumW(model,lv);
		int bakgW=BaseRes.getResWidth(BUILD_LEVEL_SHOW_BAK, 0);
		int bakgH=BaseRes.getResHeight(BUILD_LEVEL_SHOW_BAK, 0);
		UtilAPI.drawNum(model, lv, -1, x+(bakgW-strW)/2, y+(bakgH-strH)/2, true);
		
	}
	
	public static int getBuildSprByType(int type){
		// Linear lookup through `buildTypes_toResIdx`; a type not listed, such as 7, falls back to
		// the first sprite.
		int temp=BUILD_SPIRITE_RES[0];
		for(int i=0;i<buildTypes_toResIdx.length;i++){
			if(buildTypes_toResIdx[i]==type){
				temp=BUILD_SPIRITE_RES[i];
				break;
			}
		}
		return temp;
	}
	
	public static int getBuildFloatPngByType(int type,int idx){
		// Same type lookup; `idx` is the stage column 0 to 4. An unknown type returns entry [0][0]
		// whatever the stage is.
		int temp=build_float_Png2[0][0];
		for(int i=0;i<buildTypes_toResIdx.length;i++){
			if(buildTypes_toResIdx[i]==type){
				temp=build_float_Png2[i][idx];
				break;
			}
		}
		return temp;
	}
	
	public static short[] getBuildFloatOFFByType(int type,int idx){
		// Same lookup as the image table, so an image and its offset always come from the same
		// type row and stage.
		short[] temp=build_float_PNG2_POSOFF[0][0];
		for(int i=0;i<buildTypes_toResIdx.length;i++){
			if(buildTypes_toResIdx[i]==type){
				temp=build_float_PNG2_POSOFF[i][idx];
				break;
			}
		}
		return temp;
	}
	
	public static void drawBuild(){
		// Labels and highlights are drawn at screen positions, so they track the current offset.
		for (int i = 0; i < BUILD_MAX; i++) {
			String name=build_SPR+i;
			short[] pos=posAbsolateSreen(build_pos[i]);
			boolean isfloat=(build_float_idx==i);
			if (i>=TARGET_BUILD_MAX) {
				int fiefBuildIdx=i-TARGET_BUILD_MAX;
				int fiefIdx=Fief.getIdx(curFiefId);
				int buildIdx=Fief.getBuildIdx(fiefIdx, fiefBuildIdx);
				byte type=Fief.getBuildType(fiefIdx,buildIdx);
				// A non-negative type means the slot holds a building; a negative type means it is
				// empty.
				if(type>=0){
					int lv=Fief.getBuildLevels(fiefIdx,buildIdx);
					// The label row is the level background followed by the name background,
					// overlapping by 5 px. It is centred on the slot and raised two thirds of the
					// slot height above its centre.
					int rectW=	(BaseRes.getResWidth(BUILD_NAME_SHOW_BAK, 0)
							+BaseRes.getResWidth(BUILD_LEVEL_SHOW_BAK, 0))	;	
					if(isfloat&&Fief.getBuildLevels(fiefIdx,buildIdx)>0){
						// `getBuildStage(level)` - 1 gives the 0-based stage column for the hover
						// tables; level 0 buildings get no highlight.
						int stage=Fief.getBuildStage(Fief.getBuildLevels(fiefIdx,buildIdx))-1;
						short[] off=getBuildFloatOFFByType(type, stage);
						BaseRes.drawPng(getBuildFloatPngByType(type, stage), name, pos[0]-off[0], pos[1]-off[1], 0,false);
					}
					int buildName=Fief.getBuildNameShowResId(type);
					drawBuildName(buildName,pos[0]-rectW/2+BaseRes.getResWidth(BUILD_LEVEL_SHOW_BAK, 0)-5, pos[1]-build_pos[i][3]*2/3-21,true);
					drawLv(pos[0]-rectW/2, pos[1]-build_pos[i][3]*2/3-20, lv, true);
				}else{
					int w=BaseRes.getResWidth(build_float_Png3, 0);
					int h=BaseRes.getResHeight(build_float_Png3, 0);
					// On platform 3 empty slots always show the placeholder; the tinted copy is
					// drawn only when hovered.
					if (BaseExt.getCurPatForm()==3
							||BaseExt.getCurPatForm()==3) {
						BaseRes.drawPng(build_float_Png3, pos[0]-w/3, pos[1]-h*2/3, 0);
					}
					if(isfloat){
						BaseRes.newPngImage(name,build_float_Png3,-1,50,50,50);
						BaseRes.drawPng(build_float_Png3, name, pos[0]-w/3, pos[1]-h*2/3, 0,false);
					}
				}
				// Every fief slot draws its state overlay and progress bar, whether or not a
				// building is present.
				drawBuildState(fiefBuildIdx);
			}else{
				if(isfloat){
					BaseRes.drawPng(build_float_Png1[i], name,
							pos[0]-build_float_PNG1_POSOFF[i][0],
							pos[1]-build_float_PNG1_POSOFF[i][1], 0,false);
				}
				// Fixed-building names are centred horizontally on the slot and placed half the
				// slot height above its centre.
				drawBuildName(build_name[i], pos[0]-BaseRes.getResWidth(BUILD_NAME_SHOW_BAK, 0)/2, pos[1]-build_pos[i][3]/2, true);
			}
		
		}
	}
	
	public static void initBuild(){
		// Existing building and state sprites are cleared first, so `init` can be called again
		// without duplicating them.
		destroyBuild(false);
		for (int i = 0; i < BUILD_MAX; i++) {
			if(i>=TARGET_BUILD_MAX){
				int fiefIdx=Fief.getIdx(curFiefId);
				int buildIdx=Fief.getBuildIdx(fiefIdx, i-TARGET_BUILD_MAX);
				String name=build_SPR+i;
				// An empty fief slot gets no sprite here; `runBuild` creates one later if a
				// building appears with level 1 or higher.
				if(Fief.getBuildId(fiefIdx, buildIdx)>=0){
					initBuildSpr(name, fiefIdx,buildIdx,build_pos[i][0]-mapoff_x,build_pos[i][1]-mapoff_y);
				}
			}else if(i<TARGET_BUILD_MAX){
				String name=build_SPR+i;
				// Fixed slots use their own sprite and loop series 0.
				BaseRes.newSprite(name, TARGETBUILD_SPIRITE_RES[i], build_pos[i][0]-mapoff_x,build_pos[i][1]-mapoff_y,true);
				BaseRes.playSprite(name, 0, -1);
				BaseRes.setSpriteInfo(name, TARGETBUILD_SPIRITE_RES[i] );	
			}
		}
		
	}
	
	
	public static void initBuildSpr(String buildName,int fiefIdx,int buildIdx,int x,int y) {
		byte type=Fief.getBuildType(fiefIdx, buildIdx);
		byte lv=Fief.getBuildLevels(fiefIdx, buildIdx);
		int spr=getBuildSprByType(type);
		int result=BaseRes.newSprite(buildName, spr, x, y,true);
		BaseRes.setSpriteInfo(buildName, spr);
		// The stage taken from the level picks the sprite series, so each stage has its own look.
		int stage=Fief.getBuildStage(lv)-1;
		// A result of 0 or 2 from `newSprite` starts the stage series looping; a result of 1
		// leaves the sprite not playing.
		if(result==0){
			BaseRes.playSprite(buildName, stage,-1);
		}else if(result==1){
			BaseUtil.print("");
		}else if(result==2){
			BaseRes.playSprite(buildName, stage,-1);
		}
	}
	
	public static void runBuild() {
		// Called once per map frame to keep sprites in step with the server-side `Fief` data and
		// the hover state.
		for (int i = 0; i < BUILD_MAX; i++) {
			String name=build_SPR+i;
			short[] pos=posAbsolateSreen(build_pos[i]);
			boolean isfloat=(build_float_idx==i);
			if (i>=TARGET_BUILD_MAX) {
				int fiefBuildIdx=i-TARGET_BUILD_MAX;
				int fiefIdx=Fief.getIdx(curFiefId);
				int buildIdx=Fief.getBuildIdx(fiefIdx, fiefBuildIdx);
				// The series is switched only when the stage changed, so a running animation is
				// not restarted every frame.
				if (Fief.getBuildId(fiefIdx,buildIdx)>=0&&BaseRes.isPlaying(name)!=2) {
					int lv=Fief.getBuildLevels(fiefIdx,buildIdx);
						int stage=Fief.getBuildStage(lv)-1;
						if(stage!=BaseRes.getSpriteSeries(name)){
							BaseRes.playSprite(name, stage,-1);
						}
						if(isfloat&&lv>0){
							byte type=Fief.getBuildType(fiefIdx,buildIdx);
							BaseRes.newPngImage(name, getBuildFloatPngByType(type, stage),-1,50,50,50);
						}
				}else{
					// When `isPlaying` reports 2 for an existing building of level 1 or higher,
					// the sprite is rebuilt; otherwise the slot's sprite is cleared and only the
					// empty-slot highlight can show.
					if(Fief.getBuildId(fiefIdx, buildIdx)>=0
							&&BaseRes.isPlaying(name)==2
							&&Fief.getBuildLevels(fiefIdx,buildIdx)>=1){
						initBuildSpr(name, fiefIdx, buildIdx, pos[0],pos[1]);
					}else{
						BaseRes.clearSprite(name, false);
						if(isfloat){
							BaseRes.newPngImage(name, build_float_Png3,-1,50,50,50);
						}
					}
				}
				runBuildState(fiefBuildIdx);
			}else{
				// Slot 9 plays series 0 while `ArmyAction` reports a guard corps and series 1 when
				// it returns -1.
				if(i==9){
					//是否有派遣部队
					if(ArmyAction.getGuardCorpId(0)!=-1&&BaseRes.getSpriteSeries(name)==1)
					{
						BaseRes.playSprite(name, 0, -1);
					}else if( ArmyAction.getGuardCorpId(0)==-1&&BaseRes.getSpriteSeries(name)==0)
					{
						BaseRes.playSprite(name, 1, -1);
					}
				}
				if(isfloat){
					BaseRes.newPngImage(name, build_float_Png1[i],-1,50,50,50);
				}
			}
			// Each sprite is placed at its `build_pos` map coordinates and added to layer 0 of
			// `FIEF_MAP` after `runMap` has reset that layer.
			BaseRes.moveSprite(name, build_pos[i][0], build_pos[i][1]);
			BaseRes.addToLayer(FIEF_MAP, 0, name, 0);
		}
		// From now on, `draw` brackets frames with the back-buffer capture.
		isAddBuildFinish=true;
	}
	
	/**
	 * `isReset` is forwarded to `clearSprite` for each building sprite; state tracking is dropped
	 * as well.
	 */
	public static void destroyBuild(boolean isReset){
		for (int i = 0; i < BUILD_MAX; i++) {
			String name=build_SPR+i;
			BaseRes.clearSprite(name, isReset);
		}
		destroyBuildState();
	}

	public static void runBuildState(int buildIdx_temp){
		// Per-slot state machine for the overlay on fief slot `buildIdx_temp`. `playMode` stays
		// -100 when nothing changed; it becomes -1 for lasting states and 0 for one-shot
		// transitions, and is passed to `playSprite`.
		int fiefIdx=Fief.getIdx(curFiefId);
		int buildIdx=Fief.getBuildIdx(fiefIdx, buildIdx_temp);
		int playMode=-100;
		// The arrays are created lazily with every state at -100, and every stored level is seeded
		// from the building passed to this first call.
		if(buildtempstate==null){
			buildtempstate=new byte[Fief_BUILD_MAX];
			buildLevel=new byte[Fief_BUILD_MAX];
			for(int i=0;i<buildtempstate.length;i++){
				buildtempstate[i]=-100;
				buildLevel[i]=(byte) Fief.getBuildLevels(fiefIdx, buildIdx);
			}
		}
		if(Fief.getBuildId(fiefIdx, buildIdx)>=0){
			int status=Fief.getBuildStatus(fiefIdx, buildIdx);
			byte levels=Fief.getBuildLevels(fiefIdx,buildIdx);
			// The first time a building is seen, it moves from untracked to tracked idle.
			if(buildtempstate[buildIdx_temp]==-100){
				buildtempstate[buildIdx_temp]=-1;
			}
			//判断建造
			if(status==1){
				if((buildtempstate[buildIdx_temp]==0
						||buildtempstate[buildIdx_temp]==6 
						)
					&&buildLevel[buildIdx_temp]!=levels){
					buildtempstate[buildIdx_temp]=1;
					FiefManager.reqFiefInfo(0, curFiefId);
					playMode=0;
				}else if(buildtempstate[buildIdx_temp]==2
						&&buildLevel[buildIdx_temp]!=levels){
					buildtempstate[buildIdx_temp]=3;
					playMode=0;
				}else if(buildtempstate[buildIdx_temp]==4){
					if(Fief.isResearching(Fief.getBuildId(fiefIdx, buildIdx))==false){
						destroyBuildState(buildIdx_temp);
					}
				}else if(buildtempstate[buildIdx_temp]==5){
					//如果建筑内接旨部队=0 则销毁下面的状态
					boolean isArmyArrival=false;
					if(Fief.getBarrackStatus(fiefIdx, buildIdx)!=null){
						isArmyArrival=true;
					}
					if(isArmyArrival==false){
						destroyBuildState(buildIdx_temp);
					}
				}else if(buildtempstate[buildIdx_temp]==-1){
					boolean isArmyArrival=false;
					boolean isReaserch=false;
					if(Fief.getBarrackStatus(fiefIdx, buildIdx)!=null){
						isArmyArrival=true;
					}
					isReaserch=Fief.isResearching(Fief.getBuildId(fiefIdx, buildIdx));
					// Barrack status is checked before research, so a building with both shows
					// state 5.
					if(isArmyArrival){//
						buildtempstate[buildIdx_temp]=5;
						playMode=-1;
					}else if(isReaserch){//!!!先士兵 后研究  
						buildtempstate[buildIdx_temp]=4;
						playMode=-1;
					}
				}else if((buildtempstate[buildIdx_temp]==0
						||buildtempstate[buildIdx_temp]==6
						||buildtempstate[buildIdx_temp]==2)
						&&buildLevel[buildIdx_temp]==levels){
						buildtempstate[buildIdx_temp]=8;
						playMode=0;
				}
			}else if(status==2){
				if(Fief.getBuildLevels(fiefIdx,buildIdx)==0){
					if(buildtempstate[buildIdx_temp]!=6){
						buildtempstate[buildIdx_temp]=6;
						playMode=-1;
					}
				}else{
					if(buildtempstate[buildIdx_temp]!=0){
						buildtempstate[buildIdx_temp]=0;
						playMode=-1;
					}
				}
			}else if(status==3){//
				if(buildtempstate[buildIdx_temp]!=2){
					buildtempstate[buildIdx_temp]=2;
					playMode=-1;
				}
			}
			// The level is stored after the comparisons so the next frame can detect a change.
			buildLevel[buildIdx_temp]=levels;
		}else{//没有建筑
			// With no building, any tracked state except 3 moves to 3 once; untracked (-100) slots
			// stay untracked.
			if(buildtempstate[buildIdx_temp]>=-1&&buildtempstate[buildIdx_temp]!=3){
				buildtempstate[buildIdx_temp]=3;
				playMode=0;
			}
			buildLevel[buildIdx_temp]=0;
		}
		//根据playMode刷新状态动画
		if(playMode>=-1){
			BaseRes.clearSprite(build_state_spr+buildIdx_temp, false);
			BaseRes.newSprite(build_state_spr+buildIdx_temp, buildStateToSprRes[buildtempstate[buildIdx_temp]], posAbsolateSreen(build_pos[buildIdx_temp+TARGET_BUILD_MAX])[0],  posAbsolateSreen(build_pos[buildIdx_temp+TARGET_BUILD_MAX])[1]);
			BaseRes.playSprite(build_state_spr+buildIdx_temp, 0, playMode);
		}
	}
	
	public static void drawBuildState(int buildIdx_temp){
		String name=build_state_spr+buildIdx_temp;
		BaseRes.moveSprite(name,posAbsolateSreen( build_pos[buildIdx_temp+TARGET_BUILD_MAX])[0],  posAbsolateSreen(build_pos[buildIdx_temp+TARGET_BUILD_MAX])[1]);
		BaseRes.runSprite(name);
		BaseRes.drawSprite(name, 0);
		// A progress bar and timer appear only for states 0, 2 and 6.
		if(buildtempstate!=null&&(buildtempstate[buildIdx_temp]==0
				||buildtempstate[buildIdx_temp]==2
				||buildtempstate[buildIdx_temp]==6)){
			int fiefIdx=Fief.getIdx(curFiefId);
			int buildIdx=Fief.getBuildIdx(fiefIdx, buildIdx_temp);
			byte type=Fief.getBuildType(fiefIdx,buildIdx);
			byte cur=Fief.getBuildLevels(fiefIdx,buildIdx);
			int status=Fief.getBuildStatus(fiefIdx, buildIdx);
			// The needed time is for the next level, or for the current level when status is 3;
			// the remaining time arrives in milliseconds and is converted to seconds.
			int plus=status==3?0:1;
			int need=Fief.getBuildUpgradeNeed_time(type, cur+plus);
			int cur2=Fief.getBuildRemainTime(fiefIdx, buildIdx)/1000;
			int progressTime=cur2;
			// For status 3, `need` is halved and progress capped at it; for example, need 600
			// becomes 300 and a remaining 400 s caps at 300, showing 100%.
			if(status==3){				//进度减半
				need/=2;
				if(progressTime>=need){
					progressTime=need;
				}
			}
			short[] pos=posAbsolateSreen(build_pos[buildIdx_temp+TARGET_BUILD_MAX]);
			// The bar is 80 px wide, centred on the slot and 100 px above it; the timer is centred
			// using the width of 8 number glyphs.
			int len=80;
			int x=pos[0]-len/2;
			int y=pos[1]-100;
			// Status 2 shows elapsed time: need 600 s with 150 s remaining gives (600-150)*100/600
			// = 75%.
			progressTime=	status==2?need-progressTime:progressTime;
			UtilAPI.drawLoading2(x, y, len, progressTime*100/need, 3);
			int numW=UtilAPI.getNumW(6)*8;
			UtilAPI.drawTime(cur2, 6, pos[0]-numW/2, y+4);
		}
		// When `isPlaying` reports 1 the overlay is removed and the slot returns to -100, so
		// `runBuildState` re-enters at -1 next frame.
		if(BaseRes.isPlaying(name)==1){
			destroyBuildState(buildIdx_temp);
		}
	}
	
	public static void destroyBuildState(int buildIdx_temp){
		// Requires the state array to exist, which holds once `runBuildState` has run since the
		// last full destroy.
		buildtempstate[buildIdx_temp]=-100;
		BaseRes.clearSprite(build_state_spr+buildIdx_temp, false);
	}
	
	public static void destroyBuildState(){
		// Clears state sprite names for all `BUILD_MAX` indices and drops both arrays, so the next
		// `runBuildState` call re-seeds them.
		for (int i = 0; i < BUILD_MAX; i++) {
			BaseRes.clearSprite(build_state_spr+i, false);	
		}
		buildtempstate=null;
	}
	
	public static short[] posAbsolateSreen(short[] rhombus){
		// Map-to-screen conversion; for example, slot 0 at (710,185) with offset (425,156) lands
		// at (285,29).
		return new short[]{(short)(rhombus[0]-mapoff_x),(short)( rhombus[1]-mapoff_y)};
	}
	
	public static void focusMap(int x,int y){
		// Centres the view on a map point and clamps it like `runMap`; the new offset reaches the
		// map on the next `runMap` call.
		int middlex=UIHandler.SCREEN_W/2;
		int middley=UIHandler.SCREEN_H/2;
		mapoff_x=(short)(x-middlex);
		mapoff_y=(short)(y-middley);
		if(mapoff_x<0){
			mapoff_x=0;
		}else if(mapoff_x>BaseRes.getMapW(FIEF_MAP)-UIHandler.SCREEN_W){
			mapoff_x=(short)(BaseRes.getMapW(FIEF_MAP)-UIHandler.SCREEN_W);
		}
		if(mapoff_y<0){
			mapoff_y=0;
		}else if(mapoff_y>BaseRes.getMapH(FIEF_MAP)-UIHandler.SCREEN_H){
			mapoff_y=(short)(BaseRes.getMapH(FIEF_MAP)-UIHandler.SCREEN_H);
		}
	}
	
	public static void moveSelectedPos(int posx,int posy){
		// Locates the selected slot in `build_idxpos`: `bankx` is the list and `banksy` the
		// position inside it.
		int banksy=-1;
		int bankx=-1;
		for(int i=0;i<build_idxpos.length;i++){
			for(int j=0;j<build_idxpos[i].length;j++){
				if(build_idxpos[i][j]==build_selected_idx){
					banksy=j;
					bankx=i;
					break;
				}
			}
			if(banksy!=-1){
				break;
			}
		}
		// Left and right move inside the list, clamped to its ends.
		if(posy!=0){
			banksy+=posy;
			if(banksy<0){
				banksy=0;
			}else if(banksy>=build_idxpos[bankx].length){
				banksy=build_idxpos[bankx].length-1;
			}
		}
		// Up and down change the list, and the position is remapped between rows of different
		// lengths. For example, down from slot 3 (list 0, position 1) lands on position 2 of list
		// 1, which is slot 10. Up from position 4 of list 1 (slot 6) lands on position 2 of list 0
		// (slot 5).
		if(posx!=0){
			bankx+=posx;
			if(bankx<0){
				bankx=0;
			}else if(bankx>=build_idxpos.length){
				bankx=build_idxpos.length-1;
			}else if(bankx==build_idxpos.length-1){
				banksy=0;
			}else if(bankx==build_idxpos.length-2&&posx==-1){
				banksy=build_idxpos[bankx].length-1;
			}else if(bankx==1&&posx==1){
				if(banksy==1){
					banksy=2;
				}else if(banksy==2){
					banksy=build_idxpos[bankx].length-1;
				}
			}else if(bankx==0){
				if(banksy<=1){
					banksy=0;
				}else if(banksy==build_idxpos[1].length-1){
					banksy=2;
				}else{
					banksy=1;
				}
			}else{
				if(build_idxpos[bankx].length>banksy){
					
				}else{
					banksy=build_idxpos[bankx].length-1;
				}
			}
		}
		// The new slot is adopted only when `BaseUtil.inField` over the screen rectangle does not
		// return 1 for its screen position; otherwise the selection stays.
		if(BaseUtil.inField(0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H, posAbsolateSreen( build_pos[build_idxpos[bankx][banksy]])[0], posAbsolateSreen(build_pos[build_idxpos[bankx][banksy]])[1], 1, 1)!=1){
			build_selected_idx=build_idxpos[bankx][banksy];
		}
	}
	
	/***********************ui fun******************/
	
	
	
	public static boolean isUI_BottomAlp=false;
	/**
	 * Sub-UI codes shared by `initUI`, `runUI` and `drawUI`. Some run inside this scene with
	 * `status` set to `status_UI`; others switch `PageMain` to another page after saving the
	 * current status as the temporary one.
	 */
	public static final byte UI_STATUS_出征=1,UI_STATUS_切换=2,UI_STATUS_国家=3,UI_STATUS_宝库=4,UI_STATUS_战场=5
	,UI_STATUS_主菜单=6,UI_STATUS_建筑=7,UI_STATUS_升级建筑=8,UI_STATUS_铁匠铺=9,UI_STATUS_酒馆=10,UI_STATUS_左侧快捷键=11,UI_STATUS_在线礼包=12
	,UI_STATUS_前景UI系统=13;
	
	public static void initUI(int status_ui){
		// Dimming defaults on and input is cleared, so the key or tap that opened the UI is not
		// handled again by it.
		isUI_BottomAlp=true;
		BaseInput.clearState();
		if(status_ui==UI_STATUS_建筑){
			// Fief slots open the build screen in place; slot 0 opens equipment in place. Slots 1
			// and 3 to 9 switch pages: 26 Market, 12 `FiefManager` with tabs 2, 5, 4 or 3, 22
			// tasks, 24 messages and 32 army actions. Slot 2 refreshes generals and shows a tip.
			if(build_selected_idx>=TARGET_BUILD_MAX){
				FiefManager.initBuild();
				int fiefIdx=Fief.getIdx(curFiefId);
				int buildIdx=Fief.getBuildIdx(fiefIdx, build_selected_idx-TARGET_BUILD_MAX);
				FiefManager.buildStatusJump(curFiefId, buildIdx);
				// Saving the temporary status lets the build screen return to this page.
				PageMain.setTempStatus(PageMain.getStatus());
				UI_status=UI_STATUS_升级建筑;
				status=status_UI;
			}else if(build_selected_idx==0){
				RoleManager.EquiementStatus=0;
				RoleManager.SetEquipmentExport(0);
				RoleManager.initEquiement();
				UI_status=UI_STATUS_铁匠铺;
				status=status_UI;
			}
			else if(build_selected_idx==1)
			{
				PageMain.setTempStatus(PageMain.getStatus());
				PageMain.setStatus(26);
				Market.init();
				Market.setMainMenuPanel(0);
			}
			else if(build_selected_idx==2)
			{
				GeneralManage.generalFlushList(0);
				GeneralManage.generalFlushReturn(1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(51, "di_提示招募将领",(String[][]) null));
			}
			else if(build_selected_idx==3){
				PageMain.setTempStatus(PageMain.getStatus());
				FiefManager.init();
				FiefManager.setCurFiefId(curFiefId);
				PageMain.setStatus(12);
				FiefManager.changeTabIdx(2);
			}else if(build_selected_idx==4){
				PageMain.setTempStatus(PageMain.getStatus());
				PageMain.setStatus(22);
				TaskManage.init();
			}else if(build_selected_idx==5){
				PageMain.setTempStatus(PageMain.getStatus());
				FiefManager.init();
				FiefManager.setCurFiefId(curFiefId);
				PageMain.setStatus(12);
				FiefManager.changeTabIdx(5);
			}else if(build_selected_idx==6){
				PageMain.setTempStatus(PageMain.getStatus());
				FiefManager.init();
				FiefManager.setCurFiefId(curFiefId);
				PageMain.setStatus(12);
			FiefManager.changeTabIdx(4);
			}else if(build_selected_idx==7){
				PageMain.setTempStatus(PageMain.getStatus());
				FiefManager.init();
				FiefManager.setCurFiefId(curFiefId);
				PageMain.setStatus(12);
				FiefManager.changeTabIdx(3);
			}else if(build_selected_idx==8){
				PageMain.setTempStatus(PageMain.getStatus());
				PageMain.setStatus(24);
				MessageManage.init();
				
			}else if(build_selected_idx==9){
				
				PageMain.setTempStatus(PageMain.getStatus());
				PageMain.setStatus(32);
				ArmyActionManage.init();
			}
		}
		else if(status_ui==UI_STATUS_出征){
			PageMain.setTempStatus(PageMain.getStatus());
			PageMain.setStatus(15);
			Expedition.init(curFiefId);
		}else if (status_ui==UI_STATUS_切换) {
			FiefManager.initComListChoose(0,0);
			UI_status=(byte)status_ui;
			status=status_UI;
		}else if(status_ui==UI_STATUS_国家){
			PageMain.setTempStatus(PageMain.getStatus());
			PageMain.setStatus(8);
			CountryManager.init();
		}else if(status_ui==UI_STATUS_宝库){
			PageMain.setTempStatus(PageMain.getStatus());
			PageMain.setStatus(42);
			RoleManager.init();
			RoleManager.setMainMenuPanel(3);
		}else if(status_ui==UI_STATUS_战场){
			PageMain.setTempStatus(PageMain.getStatus());
			PageMain.setStatus(60);
			BattleField.init(0,0);
			
		}else if(status_ui==UI_STATUS_主菜单){
			// Menus and panels drawn over the live map skip the dimming layer.
			World.setLeftRightSoftSelectStatus(0);
			UI_status=(byte)status_ui;
			status=status_UI;
			World.initMainMenu();
			isUI_BottomAlp=false;
		}else if(status_ui==UI_STATUS_左侧快捷键){
			UI_status=(byte)status_ui;
			status=status_UI;
			isUI_BottomAlp=false;
		}else if(status_ui==UI_STATUS_前景UI系统){
			UI_status=(byte)status_ui;
			status=status_UI;
			isUI_BottomAlp=false;
			World.initForeUI_GAMESET();
		}else if(status_ui==UI_STATUS_在线礼包){
			UI_status=(byte)status_ui;
			status=status_UI;
			isUI_BottomAlp=false;
		}
	}
	public static int runUI(){
		// Each sub-UI returns to the map when its run reports its exit value (0, -1 or 4 depending
		// on the UI); this method itself always returns -1.
		if(UI_status==UI_STATUS_出征){
			int outcome=Expedition.run();
			if(outcome==0){
				status=FiefNewScene.status_mainmenu;
			}else if(outcome==1){
				// Expedition outcome 1 leaves the scene for `FiefManager` on tab 2.
				status=FiefNewScene.status_mainmenu;
				PageMain.setTempStatus(PageMain.getStatus());
				FiefManager.init();
				FiefManager.setCurFiefId(curFiefId);
				PageMain.setStatus(12);
				FiefManager.changeTabIdx(2);
			}
		}else if(UI_status==UI_STATUS_切换){
			int outcome=FiefManager.runComListChoose();
			if(outcome==0){
				status=FiefNewScene.status_mainmenu;
			}else if(outcome==1){
				status=FiefNewScene.status_mainmenu;
				// A selection beyond the fief list falls back to fief 0; only a different fief
				// triggers `SceneLoading` mode 0.
				int toResult=FiefManager.getComListSelIdx();
				long toFiefId=Fief.getId(0);
				if(toResult<Fief.getCurFiefs().length){
					toFiefId=Fief.getId(toResult);
				}
				if(toFiefId!=curFiefId){
					SceneLoading.setFiefId(toFiefId);
					SceneLoading.init(0);
				}
				
			}
		}else if(UI_status==UI_STATUS_铁匠铺){
			if(RoleManager.runEquiement()==0)
			{
				status=status_mainmenu;
			}
		}
		else if(UI_status==UI_STATUS_酒馆){
			if(GeneralManage.run()==0|| GeneralManage.getIsExit())
			{
				status=status_mainmenu;
				// A non-zero `GeneralStatus` rebuilds the general tab and restores the previous
				// selection, using the item count when the saved index is larger.
				if(GeneralManage.GeneralStatus!=0)
				{
					BaseInput.clearState();
					int selidx=	ItemList.getSelectIdx(GeneralManage.GENERALTABNAME);
					GeneralManage.initGeneralTab(GeneralManage.General_List_Type);
					GeneralManage.generalIdx=  selidx;
					if(ItemList.getItemNum(GeneralManage.GENERALTABNAME)<selidx){
						ItemList.setFocus(GeneralManage.GENERALTABNAME,ItemList.getItemNum(GeneralManage.GENERALTABNAME));
						
					}else{
						ItemList.setFocus(GeneralManage.GENERALTABNAME, selidx);	
					}
				}
			}
		}
		else if(UI_status==UI_STATUS_战场){
			
		}else if(UI_status==UI_STATUS_主菜单){
			if(World.runMenu()==-1){
				status=status_mainmenu;
			}
		}else if(UI_status==UI_STATUS_升级建筑){
			if(FiefManager.runBuild()==0){
				status=status_mainmenu;
			}
		}else if(UI_status==UI_STATUS_在线礼包){
			// The gift detail UI has no exit check here, so `status` stays on the UI.
			TaskManage.runTaskDetail();
		}else if(UI_status==UI_STATUS_左侧快捷键){
			if(FiefScene.runRightKeyMenu()==-1){
				status=status_mainmenu;
			}
		}else if(UI_status==UI_STATUS_前景UI系统){
			if(World.runForeUI_GAMESET()==4){
				status=status_mainmenu;
			}
		}
		return -1;
	}
	
	public static void drawUI(){		//alphascreen
		// Dimming is skipped when the UI disabled it, or when the client UI limit is non-zero
		// while this page (status 9) is active.
		if(isUI_BottomAlp&&(UIHandler.getClientUiLimite()==0||PageMain.getStatus()!=9)){
			BasePaint.fillAlphaRect(UIHandler.DrawAlphValue[2][0], UIHandler.DrawAlphValue[2][1], 0, 0,UIHandler.SCREEN_W,UIHandler.SCREEN_H);
		}
		if(UI_status==UI_STATUS_出征){
			Expedition.draw();
		}else if(UI_status==UI_STATUS_切换){
			FiefManager.drawComListChoose();
		}else if(UI_status==UI_STATUS_铁匠铺){
			RoleManager.drawEquiement();
		}
		else if(UI_status==UI_STATUS_酒馆){
			GeneralManage.draw();
		}
		else if(UI_status==UI_STATUS_战场){
			
		}else if(UI_status==UI_STATUS_主菜单){
			World.drawMenu();
		}else if(UI_status==UI_STATUS_在线礼包){
			TaskManage.drawTaskDetail();
		}else if(UI_status==UI_STATUS_升级建筑){
			FiefManager.drawBuild();
		}else if(UI_status==UI_STATUS_左侧快捷键){
			
		}else if(UI_status==UI_STATUS_前景UI系统){
			World.drawForeUI_GAMESET();
		}
	}	
	
	
	
	public static final String[] PATROL_NAME={"patrol0","patrol1"};
	/**
	 * Guard sprites at fixed positions; `runMapSpirite` shows the first 0 to 6 of them depending
	 * on the fief's troop count.
	 */
	public static final String[] SOLDIER_NAME={"SOLDIER0","SOLDIER1","SOLDIER2","SOLDIER3","SOLDIER4","SOLDIER5",};
	public static final short[][] SOLDIER_LOC={
		{640,794},	
		{693,824},
		{663,846},
		{612,821},
		{757,857},
		{723,870},};
	
	public static final String[] SOLDIER1_NAME={"SOLDIERL0","SOLDIERL1","SOLDIERL2","SOLDIERL3","SOLDIERL4","SOLDIERL5","SOLDIERL6",
		"SOLDIERL7","SOLDIERL8","SOLDIERL9","SOLDIERL10","SOLDIERL11","SOLDIERL12","SOLDIERL13","SOLDIERL14","SOLDIERL15",
		};
	/**
	 * Origin of a 4x4 formation: soldier i sits at x = 762 - (i%4)*23 + (i/4)*20 and y = 737 +
	 * (i%4)*15 + (i/4)*10, so i = 5 sits at (759,762).
	 */
	public static final short[] SOLDIER1_LOC={762,737};
	public static final String[] SOLDIER2_NAME={"SOLDIERR0","SOLDIERR1","SOLDIERR2","SOLDIERR3","SOLDIERR4","SOLDIERR5","SOLDIERR6",
		"SOLDIERR7","SOLDIERR8","SOLDIERR9","SOLDIERR10","SOLDIERR11","SOLDIERR12","SOLDIERR13","SOLDIERR14","SOLDIERR15",};
	public static final short[] SOLDIER2_LOC={843,779};
	public static final String[] SOLDIER3_NAME={"SOLDIERH0","SOLDIERH1","SOLDIERH2","SOLDIERH3","SOLDIERH4",};
	public static final short[][] SOLDIER3_LOC={
		{861,754},
		{837,739},
		{882,762},
		{807,729},
		{910,779},
	};
	
	public static final short RES_SPIRITE_PATROL0=5820;
	public static final short RES_SPIRITE_SOLDIER1=6248;
	public static final short RES_SPIRITE_SOLDIER2=6249;
	public static final short RES_SPIRITE_SOLDIER3=6250;
	/**
	 * Each row starts with a bird path's start point in map pixels; `bird_move` holds the matching
	 * per-frame step, (+1,+1) for path 0 and (-1,+1) for path 1.
	 */
	public static final short[][] bird_loc={{0,132,1117,960},{1076,0,220,960}};
	public static short[] bird_location;
	public static short[][] bird_move={{1,1},{-1,1}};
	public static byte bird_idx;
	/**
	 * Rows are {startX, startY, endX, endY} for each patrol; `initMapSpirite` recreates them
	 * because `runMapSpirite` swaps patrol 1's ends.
	 */
	public static short[][] PATROL_LOCS={{233,717,748,428},{144,564,526,765}};
	public static final byte[] PATROL_DIR={0,1};
	public static final byte posidx_铁匠铺=0, posidx_市场 = 1, posidx_酒馆 = 2, posidx_统帅营 =3, posidx_告示栏=4, posidx_俘虏营=5, posidx_伤兵营=6, posidx_校场=7, posidx_驿站=8, posidx_烽火台=9, posidx_大厅 =10
			, posidx_封地建筑1 =11, posidx_封地建筑2=12, posidx_封地建筑3=13, posidx_封地建筑4=14, posidx_封地建筑5=15, posidx_封地建筑6=16, posidx_封地建筑7=17
	, posidx_封地建筑8=18, posidx_封地建筑9=19, posidx_封地建筑10=20, posidx_封地建筑11=21, posidx_封地建筑12=22;
	/**
	 * The last cheer time and the 10 s gap between formation cheers.
	 */
	public static long cheer_lastTime;
	public static final int cheer_GAP=10000;
	/**
	 * Patrol tick counters advance by one at most once per frame, when 30 ms have passed;
	 * `PATROL_ALLTIME` is the number of ticks one leg takes.
	 */
	public static  int[] PATROL_LASTTIME;
	public static long PATROL_TIME;
	public static final int[] PATROL_ALLTIME={2000,1500};
	
	public static final void initMapSpirite(){
		// The bird starts on path 0, and the patrol directions and endpoints are restored so a
		// re-entered scene starts identically.
		bird_idx=0;
		BaseRes.newSprite(bird, RES_SPIRITE_BIRD, bird_loc[0][0]-mapoff_x, bird_loc[0][1]-mapoff_y,true);
		BaseRes.playSprite(bird, bird_idx, -1);
		bird_location=new short[]{bird_loc[bird_idx][0],bird_loc[bird_idx][1]};
		PATROL_DIR[0]=0;
		PATROL_DIR[1]=1;
		PATROL_LOCS=new short[][]{{233,717,748,428},{144,564,526,765}};
		for(int i=0;i<PATROL_NAME.length;i++){
			BaseRes.newSprite(PATROL_NAME[i], RES_SPIRITE_PATROL0, PATROL_LOCS[i][0], PATROL_LOCS[i][1]);
			BaseRes.playSprite(PATROL_NAME[i], PATROL_DIR[i], -1);
		}
		PATROL_LASTTIME=new int[]{0,0};
		for(int i=0;i<SOLDIER_NAME.length;i++){
			BaseRes.newSprite(SOLDIER_NAME[i], RES_SPIRITE_SOLDIER, SOLDIER_LOC[i][0], SOLDIER_LOC[i][1]);
			BaseRes.playSprite(SOLDIER_NAME[i], 0, -1);
			// Each guard starts at a random frame so their loops are out of step; formation and
			// extra soldiers start at frame 0.
			BaseRes.showFrame(SOLDIER_NAME[i], 0, BaseMath.getRandam(BaseRes.getSpriteFrameNum(SOLDIER_NAME[i]))  , true);
		}
		for(int i=0;i<SOLDIER1_NAME.length;i++){
			BaseRes.newSprite(SOLDIER1_NAME[i], RES_SPIRITE_SOLDIER1
					, SOLDIER1_LOC[0]-(i%4)*23+(i/4)*20, SOLDIER1_LOC[1]+(i%4)*15+(i/4)*10);
			BaseRes.playSprite(SOLDIER1_NAME[i], 0, -1);
			BaseRes.showFrame(SOLDIER1_NAME[i], 0, 0  , true);
		}
		for(int i=0;i<SOLDIER2_NAME.length;i++){
			BaseRes.newSprite(SOLDIER2_NAME[i], RES_SPIRITE_SOLDIER2, SOLDIER2_LOC[0]-(i%4)*23+(i/4)*20, SOLDIER2_LOC[1]+(i%4)*15+(i/4)*10);
			BaseRes.playSprite(SOLDIER2_NAME[i], 0, -1);
			BaseRes.showFrame(SOLDIER2_NAME[i], 0, 0  , true);
		}
		for(int i=0;i<SOLDIER3_NAME.length;i++){
			BaseRes.newSprite(SOLDIER3_NAME[i], RES_SPIRITE_SOLDIER3, SOLDIER3_LOC[i][0], SOLDIER3_LOC[i][1]);
			BaseRes.playSprite(SOLDIER3_NAME[i], 0, -1);
			BaseRes.showFrame(SOLDIER3_NAME[i], 0, 0  , true);
		}
		// The first cheer comes one full gap after entering.
		cheer_lastTime=PageMain.getCurTime();
	}
	
	public static void runMapSpirite(){
		// The bird moves one step per frame; once it leaves the map on either axis, it switches to
		// the other path's start point.
		bird_location[0]+=bird_move[bird_idx][0];
		bird_location[1]+=bird_move[bird_idx][1];
		if(bird_location[0]>=BaseRes.getMapW(FIEF_MAP)
			||bird_location[0]<0
				||bird_location[1]>=BaseRes.getMapH(FIEF_MAP)||bird_location[1]<0){
			bird_idx=(byte)(bird_idx==0?1:0);
			bird_location=new short[]{bird_loc[bird_idx][0],bird_loc[bird_idx][1]};
		}
		BaseRes.moveSprite(bird, bird_location[0]-mapoff_x, bird_location[1]-mapoff_y);
		BaseRes.runSprite(bird);
		if(PageMain.getCurTime()-PATROL_TIME>=30){
			PATROL_TIME=PageMain.getCurTime();
			PATROL_LASTTIME[0]++;
			PATROL_LASTTIME[1]++;
		}
		for(int i=0;i<PATROL_NAME.length;i++){
			// Patrol position is linear between the ends. Patrol 0 at tick 1000 of 2000 gives x =
			// 233 + 515*1000/2000 = 490 and y = 717 + (-289*1000/2000) = 717 - 144 = 573.
			if(PATROL_LASTTIME[i]<PATROL_ALLTIME[i]){
				int x=PATROL_LOCS[i][0]+(PATROL_LOCS[i][2]-PATROL_LOCS[i][0])
						*PATROL_LASTTIME[i]/PATROL_ALLTIME[i];
				int y=PATROL_LOCS[i][1]+(PATROL_LOCS[i][3]-PATROL_LOCS[i][1])*PATROL_LASTTIME[i]/PATROL_ALLTIME[i];
				BaseRes.moveSprite(PATROL_NAME[i], x, y);
				BaseRes.addToLayer(FIEF_MAP, 0, PATROL_NAME[i], 0);
			}else if(PATROL_LASTTIME[i]==PATROL_ALLTIME[i]){
				if(i==1){
					
					PATROL_LASTTIME[i]=0;
					BaseRes.addToLayer(FIEF_MAP, 0, PATROL_NAME[i], 0);
					PATROL_LOCS[i]=new short[]{PATROL_LOCS[i][2],PATROL_LOCS[i][3],
							PATROL_LOCS[i][0],PATROL_LOCS[i][1]};
					PATROL_DIR[i]=(byte) (PATROL_DIR[i]==1?2:1);
				}
				BaseRes.playSprite(PATROL_NAME[i], PATROL_DIR[i], -1);
			}else if(PATROL_LASTTIME[i]>=PATROL_ALLTIME[i]+500){
				PATROL_LASTTIME[i]=0;
			}
		 
		}
		
		// Sums the soldier counts over every soldier type of the current fief and maps the total
		// to level 0 (none), 1 (below 100), 2 (below 1000), 3 (below 10000) or 4.
		int idx=Fief.getIdx(curFiefId);
		int totalNum=0;
		for (int i=0;i<Fief.getSoldierTypes()[idx].length;i++) {
			totalNum+=Fief.getSoldierNumBySoldierType(idx, Fief.getSoldierTypes()[idx][i]);
		}
		byte level=0;
		if(totalNum<=0){
			level=0;
		}else if(totalNum>0&&totalNum<100){
			level=1;
		}else if(totalNum>=100&&totalNum<1000){
			level=2;
		}else if(totalNum>=1000&&totalNum<10000){
			level=3;
		}else{
			level=4;
		}
		// Rows give visible sprite counts per level for `SOLDIER3`, `SOLDIER1`, `SOLDIER2` and
		// `SOLDIER` in that order. For example, 250 soldiers is level 2 and shows 2, 8, 8 and 4.
		short[][] SoldierPosOff={{0,1,2,3,5},{0,4,8,12,16},{0,4,8,12,16},{0,2,4,6,6}};
		
		for(int i=0;i<SOLDIER_NAME.length;i++){
			if(i>=SoldierPosOff[3][level]){
				continue;
			}
			BaseRes.addToLayer(FIEF_MAP, 0, SOLDIER_NAME[i], 0);
		}
		
		// Every `cheer_GAP` ms the visible formation soldiers play series 1 with argument 3; when
		// `isPlaying` reports 1 they go back to looping series 0.
		boolean isneedShout=false;
		if (PageMain.getCurTime()-cheer_lastTime>=cheer_GAP) {
			isneedShout=true;
			cheer_lastTime=PageMain.getCurTime();
		}
		
		for(int i=0;i<SOLDIER1_NAME.length;i++){
			if(i>=SoldierPosOff[1][level]){
				continue;
			}
			if (isneedShout) {
				BaseRes.playSprite(SOLDIER1_NAME[i], 1,3);
			}else{
				if(BaseRes.isPlaying(SOLDIER1_NAME[i])==1){
					BaseRes.playSprite(SOLDIER1_NAME[i], 0, -1);
				}
			}
			BaseRes.addToLayer(FIEF_MAP, 0, SOLDIER1_NAME[i], 0);
		}
		for(int i=0;i<SOLDIER2_NAME.length;i++){
			if(i>=SoldierPosOff[2][level]){
				continue;
			}
			if (isneedShout) {
				BaseRes.playSprite(SOLDIER2_NAME[i], 1,3);
			}else{
				if(BaseRes.isPlaying(SOLDIER2_NAME[i])==1){
					BaseRes.playSprite(SOLDIER2_NAME[i], 0, -1);
				}
			}
			BaseRes.addToLayer(FIEF_MAP, 0,SOLDIER2_NAME[i], 0);
		}
		for(int i=0;i<SOLDIER3_NAME.length;i++){
			if(i>=SoldierPosOff[0][level]){
				continue;
			}
			if(BaseRes.isPlaying(SOLDIER3_NAME[i])==1){
				BaseRes.playSprite(SOLDIER3_NAME[i], 0, -1);
			}
			BaseRes.addToLayer(FIEF_MAP, 0,SOLDIER3_NAME[i], 0);
		}
	}
	
	public static void drawMapSpirite(){
		// Only the bird is drawn directly; the other ambient sprites are drawn through the map
		// layer they were added to.
		BaseRes.drawSprite(bird, bird_idx);
	}
	
	public static void destroyMapSpirite(){
		// Clears the two formation groups and the extra soldiers, passing true to `clearSprite`.
		for(int i=0;i<SOLDIER1_NAME.length;i++){
			BaseRes.clearSprite(SOLDIER1_NAME[i], true);
		}
		for(int i=0;i<SOLDIER2_NAME.length;i++){
			BaseRes.clearSprite(SOLDIER2_NAME[i], true);
		}
		for(int i=0;i<SOLDIER3_NAME.length;i++){
			BaseRes.clearSprite(SOLDIER3_NAME[i], true);
		}
		
	}
}
