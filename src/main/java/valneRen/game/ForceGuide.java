/*
 * Drives a scripted first-play tutorial as a state machine. step selects the stage: 0 for the fief
 * and expedition part, 1 for the scripted battle. step_2 selects the sub-step, and each
 * initStepX_Y sets both and usually light_RECT before runStepX_Y waits for input and drawStepX_Y
 * paints. The host calls run and draw each frame; a step advances when the player clicks inside
 * light_RECT, finishes a typed bottom dialog, or dismisses a tip. All state is static, so init
 * must run first to allocate light_RECT and create the guide sprites; stage 0 hands off to the
 * battle in initStep1, which later returns to initStep0_21 before end closes the guide.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;

import valneRen.PageMain;
import valneRen.data.Fief;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * All members are static, so the tutorial's progress lives in class-wide fields that every method
 * reads and writes.
 */
public class ForceGuide {
	/**
	 * Keys under which BaseRes holds the four guide sprites; initUi clears and recreates each
	 * name, and the draw methods move and draw the sprites by these keys.
	 */
	public static final String guideFingerNameDown = "guideFingerName1";
	public static final String guideFingerNameRight = "guideFingerName2";
	public static final String guideFlashRectName = "guideFlashRectName";
	public static final String guideMouseName = "guideMouseName";
	
	/**
	 * Image drawn as the portrait in the bottom dialog; it stays -1 until initUi picks it from the
	 * player's head index.
	 */
	public static short headPng = -1;
	/**
	 * -1 before any guide has run, 0 while guiding (set by init and initStep1), 1 after end.
	 */
	public static byte isForceGuiding = -1;
	
	
	/**
	 * Must run before run or draw: it allocates light_RECT, which several later steps write into
	 * in place, then builds the sprites and opens the first dialog.
	 */
	public static void init() {
		light_RECT = new short[4];
		initUi();
		initStep0_0();
		PageMain.setStatus(74);
		isForceGuiding = 0;
	}
	
	/**
	 * Each sprite is cleared before it is created, so calling this again, as initStep1 and the
	 * return from battle do, replaces the sprites instead of adding more.
	 */
	public static void initUi() {
		BaseRes.clearSprite(guideFingerNameDown, false);
		BaseRes.newSprite(guideFingerNameDown, (short)7900, 0, 0);
		BaseRes.playSprite(guideFingerNameDown, 0, -1);
		
		BaseRes.clearSprite(guideFingerNameRight, false);
		BaseRes.newSprite(guideFingerNameRight, (short)7898, 0, 0);
		BaseRes.playSprite(guideFingerNameRight, 0, -1);
		
		// Platform 3 uses its own image set throughout this class; every resource choice below
		// branches on BaseExt.getCurPatForm() == 3.
		int mouseNameID = 7953;
		if (BaseExt.getCurPatForm() == 3 || 
				BaseExt.getCurPatForm() == 3) {
			mouseNameID = 7893;
		}
		BaseRes.clearSprite(guideMouseName, false);
		BaseRes.newSprite(guideMouseName, (short)mouseNameID, 0, 0);
		BaseRes.playSprite(guideMouseName, 0, -1);
		
		BaseRes.clearSprite(guideFlashRectName, false);
		// Default flash position is 100 px from the right edge, below two stacked heights each of
		// resources 2099 and 1919 plus margins. The sprite is centred on regionX + regionW/2, so
		// with regionW 136 it sits 68 px right of regionX.
		int regionX = UIHandler.SCREEN_W - 100;
		int regionY = BaseRes.getResHeight(2099, 0) * 2 + 9 + BaseRes.getResHeight(1919, 0) * 2 + 15;
		int regionW = 136;
		{
			// Also sets World's task-panel box to 100x100; the panel highlights built in
			// initStep0_4, 0_8, 0_12 and 0_21 are derived from these values.
			World.Tack_COM_W = 100;
			World.Tack_COM_H = 100;
			World.Tack_COM_X = (short)regionX;
			World.Tack_COM_Y = (short)(BaseRes.getResHeight(2099, 0) * 2 + 9
					+ BaseRes.getResHeight(1919, 0));
		}
		if (BaseExt.getCurPatForm() == 3 || 
				BaseExt.getCurPatForm() == 3) {
			regionW = BaseRes.getResWidth(7756, 0);
			regionX = UIHandler.SCREEN_W - regionW + 1;
			regionY = BaseRes.getResHeight(7774, 0) + 14 + BaseRes.getResHeight(7756, 0);
		}
		BaseRes.newSprite(guideFlashRectName, (short)7910, regionX + regionW/2, regionY);
		BaseRes.playSprite(guideFlashRectName, 0, -1);
		
		// fingerPngID and houseID are parallel arrays: entry i of fingerPngID becomes the portrait
		// when the player's head index equals houseID[i].
		short[] fingerPngID = new short[]{
				7938, 7931, 7932, 7933,
				7934, 7935, 7936, 7937, 
		};
		if (BaseExt.getCurPatForm() == 3 || 
				BaseExt.getCurPatForm() == 3) {
			fingerPngID = new short[]{
					7892, 7911, 7912, 7913,
					7914, 7915, 7916, 7917, 
			};
		}
		
		short[] houseID = new short[]{
				128, 129, 130, 131,
				132, 717, 718, 719
				};
		// Fallback when no table entry matches. For example, head index 131 is found at position 3
		// and gives 7933, or 7913 on platform 3.
		headPng = 7842;
		for (int i = 0; i < houseID.length; i++) {
			if (Role.getHeadIdx() == houseID[i]) {
				headPng = fingerPngID[i];
				break;
			}
		}
	}
	/**
	 * Current highlight as {x, y, width, height}. It is the hole left undimmed by
	 * drawRectWithoutBlack and the area whose click advances the click-driven steps. Some steps
	 * replace the array and others overwrite its four entries, so it must already hold four
	 * entries when the latter run.
	 */
	public static short[] light_RECT;
	
	/**
	 * 结束新手指引
	 */
	public static void end() {
		isForceGuiding = 1;
		PageMain.setStatus(9);
	}
	
	
	/**
	 * In stage 0 the input is cleared after the guide has handled it, so the scene updated below
	 * never reacts to clicks. That scene update runs only on a frame where a step has set
	 * isRunBaseUi, which lets a step's setup refresh the fief scene once, and also the expedition
	 * screen for sub-steps 16, 17 and 20.
	 */
	public static void run() {
		if (step == 0) {
			runStep0();
			BaseInput.clearState();
			if (isRunBaseUi) {
				isRunBaseUi = false;
				FiefNewScene.run();//只是运行，不需要画
				if (step_2 == 16 || step_2 == 17 || step_2 == 20) {
					Expedition.run();
				}
			}
		} else if (step == 1) {
			runStep1();
		}
	}
	
	/**
	 * Stage 0 draws the fief scene first and the guide overlay on top of it; stage 1's drawStep1
	 * paints the battle itself.
	 */
	public static void draw() {
		if (step == 0) {
			FiefNewScene.draw();
			drawStep0();
		} else if (step == 1) {
			drawStep1();
		}
	}
	
	/**
	 * Line budget for one dialog page in initBottomDialog; text taller than this many lines is
	 * split into two pages.
	 */
	public static final int max_lines =  4;
	/**
	 * Milliseconds between typing ticks in runBottomDialog; a character appears every third tick,
	 * so roughly one every 90 ms.
	 */
	public static final int showGap = 30;
	public static byte step;
	public static byte step_2;
	public static byte[] steps_2 = new byte[]{
		};
	/**
	 * One-shot request, consumed by run, to update the underlying scene once.
	 */
	public static boolean isRunBaseUi;
	
	/**
	 * Dialog lines in order of appearance: indices 0–8 are used in stage 0 and 9–12 in the battle.
	 */
	public static final String[] dilog_content = new String[]{
			SentenceExtraction.getSentenceByTitle(2242, "di_对话0", null),
			SentenceExtraction.getSentenceByTitle(2243, "di_对话1", null),
			SentenceExtraction.getSentenceByTitle(2244, "di_对话2", null),
			SentenceExtraction.getSentenceByTitle(2245, "di_对话3", null),
			SentenceExtraction.getSentenceByTitle(2246, "di_对话4", null),
			SentenceExtraction.getSentenceByTitle(2247, "di_对话5", null),
			SentenceExtraction.getSentenceByTitle(2248, "di_对话6", null),
			SentenceExtraction.getSentenceByTitle(2249, "di_对话7", null),
			SentenceExtraction.getSentenceByTitle(2250, "di_对话8", null),
			SentenceExtraction.getSentenceByTitle(2251, "di_对话9", null),
			SentenceExtraction.getSentenceByTitle(2252, "di_对话10", null),
			SentenceExtraction.getSentenceByTitle(2253, "di_对话11", null),
			SentenceExtraction.getSentenceByTitle(2254, "di_对话12", null),
	};
	public static final int dialog_W = BasePaint.getStringWidth(dilog_content[2]);
	
	/**
	 * Dialog sub-steps 0, 2, 10 and 23 pass side 1 and sub-steps 1, 3 and 11 pass side 0;
	 * sub-steps 4–9 and 12–22 delegate to their own draw methods.
	 */
	public static void drawStep0() {
		if (step_2 == 0) {
			drawBottomDialog(1, SentenceExtraction.getSentenceByTitle(2021, "di_名字小婵", null), true);
			
		} else if (step_2 == 1) {
			drawBottomDialog(0, null, true);
			
		} else if (step_2 == 2) {
			drawBottomDialog(1, SentenceExtraction.getSentenceByTitle(2021, "di_名字小婵", null), true);
			
		} else if (step_2 == 3) {
			drawBottomDialog(0, null, true);
			
		} else if (step_2 == 4) {
			drawStep0_4();
		} else if (step_2 == 5) {
			drawStep0_5();
		} else if (step_2 == 6) {
			drawStep0_6();
		} else if (step_2 == 7) {
			drawStep0_7();
		} else if (step_2 == 8) {
			drawStep0_8();
		} else if (step_2 == 9) {
			drawStep0_9();
		} else if (step_2 == 10) {
			drawBottomDialog(1, SentenceExtraction.getSentenceByTitle(2021, "di_名字小婵", null), true);
			
		} else if (step_2 == 11) {
			drawBottomDialog(0, null, true);
			
		} else if (step_2 == 12) {
			drawStep0_12();
		} else if (step_2 == 13) {
			drawStep0_13();
		} else if (step_2 == 14) {
			drawStep0_14();
		} else if (step_2 == 15) {
			drawStep0_15();
		} else if (step_2 == 16) {
			drawStep0_16();
		} else if (step_2 == 17) {
			drawStep0_17();
		} else if (step_2 == 18) {
			drawStep0_18();
		} else if (step_2 == 19) {
			drawStep0_19();
		} else if (step_2 == 20) {
			drawStep0_20();
		} else if (step_2 == 21) {
			drawStep0_21();
		} else if (step_2 == 22) {
			drawStep0_22();
		} else if (step_2 == 23) {
			drawBottomDialog(1, SentenceExtraction.getSentenceByTitle(2021, "di_名字小婵", null), true);
			// Once the final line is fully typed on platform 3, a finger is placed at the centre
			// of fast key 1's bottom edge.
			if (!isWordShowing) {
				if (BaseExt.getCurPatForm() == 3 || 
						BaseExt.getCurPatForm() == 3) {
					BaseRes.moveSprite(guideFingerNameDown, 
							World.FOREUI_FASTKEY_LOC[1][0] + World.FOREUI_FASTKEY_LOC[1][2]/2, 
							World.FOREUI_FASTKEY_LOC[1][1] + World.FOREUI_FASTKEY_LOC[1][3]);
					BaseRes.runSprite(guideFingerNameDown);
					BaseRes.drawSprite(guideFingerNameDown, 0);
				}
			}
		}
	}
	/**
	 * The pure dialog sub-steps share one pattern. runBottomDialog consumes clicks while text is
	 * typing or paging, and only once isWordShowing is false does a tap advance. Sub-step 10 goes
	 * to initStep0_11 and sub-step 23 ends the guide.
	 */
	public static void runStep0() {
		if (step_2 == 0) {
			runBottomDialog();
			if (!isWordShowing) {
				// A rectangle of (0, 0, SCREEN_W, SCREEN_H) covers the whole screen, so a tap
				// anywhere counts.
				if (BaseInput.isPointAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)) {
					initStep0_1();
					BaseInput.clearState();
				}
			}
			
		} else if (step_2 == 1) {
			runBottomDialog();
			if (!isWordShowing) {
				if (BaseInput.isPointAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)) {
					initStep0_2();
					BaseInput.clearState();
				}
			}
			
		} else if (step_2 == 2) {
			runBottomDialog();
			if (!isWordShowing) {
				if (BaseInput.isPointAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)) {
					initStep0_3();
					BaseInput.clearState();
				}
			}
			
		} else if (step_2 == 3) {
			runBottomDialog();
			if (!isWordShowing) {
				if (BaseInput.isPointAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)) {
					initStep0_4();
					BaseInput.clearState();
				}
			}
			
		} else if (step_2 == 4) {
			runStep0_4();
		} else if (step_2 == 5) {
			runStep0_5();
		} else if (step_2 == 6) {
			runStep0_6();
		} else if (step_2 == 7) {
			runStep0_7();
		} else if (step_2 == 8) {
			runStep0_8();
		} else if (step_2 == 9) {
			runStep0_9();
		} else if (step_2 == 10) {
			runBottomDialog();
			if (!isWordShowing) {
				if (BaseInput.isPointAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)) {
					initStep0_11();
					BaseInput.clearState();
				}
			}
			
		} else if (step_2 == 11) {
			runBottomDialog();
			if (!isWordShowing) {
				if (BaseInput.isPointAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)) {
					initStep0_12();
					BaseInput.clearState();
				}
			}
			
		} else if (step_2 == 12) {
			runStep0_12();
		} else if (step_2 == 13) {
			runStep0_13();
		} else if (step_2 == 14) {
			runStep0_14();
		} else if (step_2 == 15) {
			runStep0_15();
		} else if (step_2 == 16) {
			runStep0_16();
		} else if (step_2 == 17) {
			runStep0_17();
		} else if (step_2 == 18) {
			runStep0_18();
		} else if (step_2 == 19) {
			runStep0_19();
		} else if (step_2 == 20) {
			runStep0_20();
		} else if (step_2 == 21) {
			runStep0_21();
		} else if (step_2 == 22) {
			runStep0_22();
		} else if (step_2 == 23) {
			runBottomDialog();
			if (!isWordShowing) {
				if (BaseInput.isPointAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)) {
					end();
					BaseInput.clearState();
				}
			}
			
		}
	}
	/**
	 * Entry into stage 0; isRunBaseUi lets the fief scene update once on the first frame.
	 */
	public static void initStep0_0() {
		step = 0;
		step_2 = 0;
		isRunBaseUi = true;
		initBottomDialog(dilog_content[0], 1);
	}
	public static void initStep0_1() {
		step = 0;
		step_2 = 1;
		initBottomDialog(dilog_content[1], 0);
	}
	public static void initStep0_2() {
		step = 0;
		step_2 = 2;
		initBottomDialog(dilog_content[2], 1);
	}
	public static void initStep0_3() {
		step = 0;
		step_2 = 3;
		initBottomDialog(dilog_content[3], 0);
	}
	/**
	 * Rebuilds World's task-panel box and derives the highlight from it. By default the highlight
	 * is the box widened 3 px to the left and extended 100 px below the 1919 header. On platform 3
	 * it is the 7756 image right-aligned, inset 6 px on the left and 10 px narrower. Example: with
	 * SCREEN_W 480, Tack_COM_X is 380, so the default highlight starts at x 377 with width 103.
	 */
	public static void initStep0_4() {
		step = 0;
		step_2 = 4;
		light_RECT = new short[4];
		{
			World.Tack_COM_W = 100;
			World.Tack_COM_H = 100;
			World.Tack_COM_X = (short)(UIHandler.SCREEN_W - 100);
			World.Tack_COM_Y = (short)(BaseRes.getResHeight(2099, 0) * 2 + 9
					+ BaseRes.getResHeight(1919, 0));
			
			int regionW = World.Tack_COM_W + 3;
			int regionH = BaseRes.getResHeight(1919, 0) + 100;
			int regionX = World.Tack_COM_X - 3;
			int regionY = World.Tack_COM_Y;
			if (BaseExt.getCurPatForm() == 3 || 
					BaseExt.getCurPatForm() == 3) {
				regionW = BaseRes.getResWidth(7756, 0);
				regionH = BaseRes.getResHeight(7756, 0) + 100 - 1;
				regionX = UIHandler.SCREEN_W - regionW + 1;
				regionY = BaseRes.getResHeight(7774, 0) +1;
				
				light_RECT[0] = (short)(regionX + 6);
				light_RECT[1] = (short)regionY;
				light_RECT[2] = (short)(regionW - 10);
				light_RECT[3] = (short)(regionH);
			} else {
				light_RECT[0] = (short)regionX;
				light_RECT[1] = (short)regionY;
				light_RECT[2] = (short)regionW;
				light_RECT[3] = (short)regionH;
			}
		}
		initBottomDialog(dilog_content[4], 1);
		// Sub-phase 0 types the dialog; sub-phase 1 waits for a click on the panel.
		step0_4_step = 0;
	}
	public static byte step0_4_step;
	public static void runStep0_4() {
		if (step0_4_step == 0) {
			runBottomDialog();
			if (!isWordShowing) {
				if (BaseInput.isPointAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)) {
					step0_4_step = 1;
					BaseInput.clearState();
				}
			}
			
		} else if (step0_4_step == 1) {
			// Clicks outside the highlight are ignored here, and run clears them afterwards.
			if (BaseInput.isPointAction(1, light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3])) {
				initStep0_5();
				BaseInput.clearState();
			}
		}
	}
	/**
	 * Phase 1 dims everything except the panel and points the right-hand finger at its left edge.
	 * It then writes the task text in a 100 px box placed one header height minus 1 below the
	 * highlight's top. The size-12 font is reset afterwards so later text uses the default.
	 */
	public static void drawStep0_4() {
		if (step0_4_step == 0) {
			drawBottomDialog(1, SentenceExtraction.getSentenceByTitle(2021, "di_名字小婵", null), true);
			
		} else if (step0_4_step == 1) {
			String content = SentenceExtraction.getSentenceByTitle(2233, "di_兴建农场", null);
			
			int mulH = BaseRes.getResHeight(1919, 0);
			
			if (BaseExt.getCurPatForm() == 3 || 
					BaseExt.getCurPatForm() == 3) {
				drawRectWithoutBlack(light_RECT[0], light_RECT[1] + 3, light_RECT[2], light_RECT[3] - 3, 3);
				content = SentenceExtraction.getSentenceByTitle(2234, "di_新手任务", null) + content;
				mulH = BaseRes.getResHeight(7756, 0);
			} else {
				content = "[" + 
						SentenceExtraction.getSentenceByTitle(1648, "di_新手", null) + "]" + content;
				drawRectWithoutBlack(light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3], 3);
			}
			UtilAPI.drawBox(22, light_RECT[0], light_RECT[1] + mulH - 1, 
					light_RECT[2], 100);
			
			BasePaint.setFont(-1, 12);
			UtilAPI.drawString(content, light_RECT[0] + 3, 
					light_RECT[1] + mulH + 7, 0x000000, 
					0x51D124);
			BasePaint.resetDefaultFont();
			// The flash sprite advances every frame but is drawn only when isPlaying returns 0.
			BaseRes.runSprite(guideFlashRectName);
			if (BaseRes.isPlaying(guideFlashRectName) == 0) {
				BaseRes.drawSprite(guideFlashRectName, 0);
			}
		}
	}
	/**
	 * Opens a modal tip with a single task_guide entry; runStep0_5 waits until it returns a
	 * result.
	 */
	public static void initStep0_5() {
		step = 0;
		step_2 = 5;
		UtilAPI.initTip(SentenceExtraction.getSentenceByTitle(2235, "di_新手兴建农场", null),
                new String[]{"task_guide"}, new short[]{(short)7903},
                new String[]{SentenceExtraction.getSentenceByTitle(1914, "di_标题任务指引", null)}, 0);
	}
	public static void runStep0_5() {
		// runComTip stays negative while the tip is open; any non-negative result closes it and
		// moves on.
		if (UtilAPI.runComTip() >= 0) {
			initStep0_6();
			UtilAPI.setIsTip(false);
		}
	}
	public static void drawStep0_5() {
		// The tip sits on a full-screen dim because draw still paints the fief scene beneath it.
		BasePaint.fillAlphaRect(0, 50, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
		UtilAPI.drawComTip();
	}
	/**
	 * Selects build slot 14, scrolls the map to it and converts its map position to screen
	 * coordinates. The highlight is image 7902's size, centred on that point and raised 3 px.
	 * Example: screen point (200, 150) with a 60x40 image gives (170, 127, 60, 40).
	 */
	public static void initStep0_6() {
		step = 0;
		step_2 = 6;
		FiefNewScene.build_selected_idx = 14;
		FiefNewScene.focusMap(FiefNewScene.build_pos[14][0], 
				FiefNewScene.build_pos[14][1]);
		short[] screenPos = FiefNewScene.posAbsolateSreen(FiefNewScene.build_pos[14]);
		int regionW = BaseRes.getResWidth((short)7902, 0);
		int regionH = BaseRes.getResHeight((short)7902, 0);
		int regionX = screenPos[0] - regionW /2;
		int regionY = screenPos[1] - regionH /2;
		light_RECT[0] = (short)regionX;
		light_RECT[1] = (short) (regionY - 3);
		light_RECT[2] = (short)regionW;
		light_RECT[3] = (short)regionH;
		isRunBaseUi = true;
	}
	public static void runStep0_6() {
		if (BaseInput.isPointAction(1, light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3])) {
			initStep0_7();
			BaseInput.clearState();
		}
	}
	public static void drawStep0_6() {
		// Drawn at the highlight's corner, inside the hole that the dim leaves uncovered.
		BaseRes.drawPng((short)7902, light_RECT[0], light_RECT[1], 0);
		drawRectWithoutBlack(light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3], 1);
	}
	/**
	 * Opens the fief UI in mode 7, selects entry 1 of the choosehouse panel and runs the
	 * build-house flow. It then replaces light_RECT with the create button's bounds from
	 * CommandList.
	 */
	public static void initStep0_7() {
		step = 0;
		step_2 = 7;
		FiefNewScene.initUI(7);
		LablePanel.setSelectIdx("choosehouse", 1);
		FiefManager.runBuildHouse();
		light_RECT = new short[]{
				(short)CommandList.getGroupCmdPosX("buildHouse", "buildHouse_create"), 
				(short)CommandList.getGroupCmdPosY("buildHouse", "buildHouse_create"), 
				(short)Command.getCmdWidth("buildHouse_create"), 
				(short)Command.getCmdHeight("buildHouse_create"), 
		};
	}
	public static void runStep0_7() {
		if (BaseInput.isPointAction(1, light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3])) {
			// Scene status is reset to 0 before the build request is sent.
			FiefNewScene.status = 0;
			initStep0_8();
			BaseInput.clearState();
		}
	}
	public static void drawStep0_7() {
		drawRectWithoutBlack(light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3], 1);
	}
	/**
	 * Sends the build request for the current fief, build position and chosen house type behind a
	 * connecting tip. It then points the highlight back at the task panel with initStep0_4's
	 * geometry, reusing World's box as it stands.
	 */
	public static void initStep0_8() {
		step = 0;
		step_2 = 8;
		FiefNewScene.status = 0;
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(737, "di_建造", null) + "...");
		FiefManager.buildUpdate(0, FiefManager.fiefId, 
				Fief.getBuildPos(FiefManager.fiefIdx, FiefManager.buildIdx), 
				FiefManager.ChooseHouseType[FiefManager.ChooseHouseIdx]);
		{
			int regionW = World.Tack_COM_W + 3;
			int regionH = BaseRes.getResHeight(1919, 0) + 100;
			int regionX = World.Tack_COM_X - 3;
			int regionY = World.Tack_COM_Y;
			if (BaseExt.getCurPatForm() == 3 || 
					BaseExt.getCurPatForm() == 3) {
				regionW = BaseRes.getResWidth(7756, 0);
				regionH = BaseRes.getResHeight(7756, 0) + 100 - 1;
				regionX = UIHandler.SCREEN_W - regionW + 1;
				regionY = BaseRes.getResHeight(7774, 0) +1;
				
				light_RECT[0] = (short)(regionX + 6);
				light_RECT[1] = (short)regionY;
				light_RECT[2] = (short)(regionW - 10);
				light_RECT[3] = (short)(regionH);
			} else {
				light_RECT[0] = (short)regionX;
				light_RECT[1] = (short)regionY;
				light_RECT[2] = (short)regionW;
				light_RECT[3] = (short)regionH;
			}
		}
	}
	/**
	 * Runs the build flow and resets the map layer every frame. The panel click is accepted only
	 * once the building of type 4 in the current fief reports status 1; clicks before that are
	 * ignored.
	 */
	public static void runStep0_8() {
		BaseRes.resetLayer("newfiefmap");
		FiefNewScene.runBuild();
		int fiefIdx = Fief.getIdx(FiefNewScene.curFiefId);
		if (Fief.getBuildStatus(fiefIdx, Fief.getBuildIdx(fiefIdx, 4)) == 1) {
			if (BaseInput.isPointAction(1, light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3])) {
				initStep0_9();
			}
		}
	}
	/**
	 * Draws nothing until that same status is 1, then shows the panel with the completion suffix
	 * appended.
	 */
	public static void drawStep0_8() {
		int fiefIdx = Fief.getIdx(FiefNewScene.curFiefId);
		if (Fief.getBuildStatus(fiefIdx, Fief.getBuildIdx(fiefIdx, 4)) == 1) {
			String content = SentenceExtraction.getSentenceByTitle(2233, "di_兴建农场", null);
			int mulH = BaseRes.getResHeight(1919, 0);
			if (BaseExt.getCurPatForm() == 3 || 
					BaseExt.getCurPatForm() == 3) {
				content = "【" + SentenceExtraction.getSentenceByTitle(2234, "di_新手任务", null) + "】" + content;
				mulH = BaseRes.getResHeight(7756, 0);
				drawRectWithoutBlack(light_RECT[0], light_RECT[1] + 3, light_RECT[2], light_RECT[3] - 3, 3);
			} else {
				drawRectWithoutBlack(light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3], 3);
			}
			content += SentenceExtraction.getSentenceByTitle(2020, "di_附加完成", null);
			
			UtilAPI.drawBox(22, light_RECT[0], light_RECT[1] + mulH - 1, 
					light_RECT[2], 100);
			
			BasePaint.setFont(-1, 12);
			UtilAPI.drawString(content, light_RECT[0] + 3, 
					light_RECT[1] + mulH + 7, 0x000000, 
					0x51D124);
			BasePaint.resetDefaultFont();
			BaseRes.runSprite(guideFlashRectName);
			if (BaseRes.isPlaying(guideFlashRectName) == 0) {
				BaseRes.drawSprite(guideFlashRectName, 0);
			}
		}
	}
	/**
	 * A plain tip without the task_guide entry; runStep0_9 handles it like runStep0_5.
	 */
	public static void initStep0_9() {
		step = 0;
		step_2 = 9;
		UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2235, "di_新手兴建农场", null));
	}
	public static void runStep0_9() {
		if (UtilAPI.runComTip() >= 0) {
			initStep0_10();
			UtilAPI.setIsTip(false);
		}
	}
	public static void drawStep0_9() {
		BasePaint.fillAlphaRect(0, 50, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
		UtilAPI.drawComTip();
	}
	public static void initStep0_10() {
		step = 0;
		step_2 = 10;
		
		initBottomDialog(dilog_content[5], 1);
	}
	public static void initStep0_11() {
		step = 0;
		step_2 = 11;
		
		initBottomDialog(dilog_content[6], 0);
	}
	public static void initStep0_12() {
		step = 0;
		step_2 = 12;
		initBottomDialog(dilog_content[7], 1);
		{
			int regionW = World.Tack_COM_W + 3;
			int regionH = BaseRes.getResHeight(1919, 0) + 100;
			int regionX = World.Tack_COM_X - 3;
			int regionY = World.Tack_COM_Y;
			if (BaseExt.getCurPatForm() == 3 || 
					BaseExt.getCurPatForm() == 3) {
				regionW = BaseRes.getResWidth(7756, 0);
				regionH = BaseRes.getResHeight(7756, 0) + 100 - 1;
				regionX = UIHandler.SCREEN_W - regionW + 1;
				regionY = BaseRes.getResHeight(7774, 0) +1;
				
				light_RECT[0] = (short)(regionX + 6);
				light_RECT[1] = (short)regionY;
				light_RECT[2] = (short)(regionW - 10);
				light_RECT[3] = (short)(regionH);
			} else {
				light_RECT[0] = (short)regionX;
				light_RECT[1] = (short)regionY;
				light_RECT[2] = (short)regionW;
				light_RECT[3] = (short)regionH;
			}
		}
		step0_12_step = 0;
	}
	public static byte step0_12_step;
	public static void runStep0_12() {
		if (step0_12_step == 0) {
			runBottomDialog();
			if (!isWordShowing) {
				if (BaseInput.isPointAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)) {
					step0_12_step = 1;
					BaseInput.clearState();
				}
			}
			
		} else if (step0_12_step == 1) {
			if (BaseInput.isPointAction(1, light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3])) {
				initStep0_13();
				BaseInput.clearState();
			}
		}
	}
	/**
	 * Same layout as drawStep0_4, with a different task text and, outside platform 3, a bracketed
	 * title.
	 */
	public static void drawStep0_12() {
		if (step0_12_step == 0) {
			drawBottomDialog(1, SentenceExtraction.getSentenceByTitle(2021, "di_名字小婵", null), true);
			
		} else if (step0_12_step == 1) {
			String content = SentenceExtraction.getSentenceByTitle(2236, "di_讨伐黄巾贼", null);
			
			int mulH = BaseRes.getResHeight(1919, 0);
			
			if (BaseExt.getCurPatForm() == 3 || 
					BaseExt.getCurPatForm() == 3) {
				drawRectWithoutBlack(light_RECT[0], light_RECT[1] + 3, light_RECT[2], light_RECT[3] - 3, 3);
				content = SentenceExtraction.getSentenceByTitle(2234, "di_新手任务", null) + content;
				mulH = BaseRes.getResHeight(7756, 0);
			} else {
				content = "[" + 
						SentenceExtraction.getSentenceByTitle(1809, "di_标题任务", null) + "]" + content;
				drawRectWithoutBlack(light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3], 3);
			}
			UtilAPI.drawBox(22, light_RECT[0], light_RECT[1] + mulH - 1, 
					light_RECT[2], 100);
			
			BasePaint.setFont(-1, 12);
			UtilAPI.drawString(content, light_RECT[0] + 3, 
					light_RECT[1] + mulH + 7, 0x000000, 
					0x51D124);
			BasePaint.resetDefaultFont();
			BaseRes.runSprite(guideFlashRectName);
			if (BaseRes.isPlaying(guideFlashRectName) == 0) {
				BaseRes.drawSprite(guideFlashRectName, 0);
			}
		}
	}
	/**
	 * Opens the second task tip; runStep0_13 mirrors runStep0_5.
	 */
	public static void initStep0_13() {
		step = 0;
		step_2 = 13;
		UtilAPI.initTip(SentenceExtraction.getSentenceByTitle(2237, "di_新手讨伐黄巾贼", null),
                new String[]{"task_guide"}, new short[]{(short)7903},
                new String[]{SentenceExtraction.getSentenceByTitle(1914, "di_标题任务指引", null)}, 0);
	}
	public static void runStep0_13() {
		if (UtilAPI.runComTip() >= 0) {
			initStep0_14();
			UtilAPI.setIsTip(false);
		}
	}
	public static void drawStep0_13() {
		BasePaint.fillAlphaRect(0, 50, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
		UtilAPI.drawComTip();
	}
	/**
	 * Highlights fast key 0: on platform 3 its bounds come from World.FOREUI_FASTKEY_LOC,
	 * otherwise from the bottom key bounds.
	 */
	public static void initStep0_14() {
		step = 0;
		step_2 = 14;
		if (BaseExt.getCurPatForm() == 3 || 
				BaseExt.getCurPatForm() == 3) {
			light_RECT = new short[]{
					World.FOREUI_FASTKEY_LOC[0][0], World.FOREUI_FASTKEY_LOC[0][1], 
					World.FOREUI_FASTKEY_LOC[0][2], World.FOREUI_FASTKEY_LOC[0][3], 
			};
		} else {
			light_RECT = new short[]{
					(short)World.buttomKeyX, (short)World.buttomKeyY, 
					(short)World.buttomKeyW, (short)World.buttomKeyH, 
			};
		}
	}
	public static void runStep0_14() {
		if (BaseInput.isPointAction(1, light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3])) {
			initStep0_15();
			BaseInput.clearState();
		}
	}
	/**
	 * Dims the whole screen, then draws the key's icon on top so only it looks lit, with the down
	 * finger centred on its top edge.
	 */
	public static void drawStep0_14() {
		BasePaint.fillAlphaRect(0, 50, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
		BaseRes.moveSprite(guideFingerNameDown, light_RECT[0] + light_RECT[2]/2, light_RECT[1]);
		BaseRes.runSprite(guideFingerNameDown);
		BaseRes.drawSprite(guideFingerNameDown, 0);
		if (BaseExt.getCurPatForm() == 3 || 
				BaseExt.getCurPatForm() == 3) {
			BaseRes.drawPng(World.FOREUI_FASTKEY_ICON[0], light_RECT[0], light_RECT[1], 0);
		} else {
			BaseRes.drawPng(World.buttomKeys[0], light_RECT[0], light_RECT[1], 0);	
		}
	}
	
	/**
	 * Opens fief UI mode 1 and highlights the first expedition main-menu button. light_RECT is
	 * written in place here, so it must still have the four entries set in initStep0_14.
	 */
	public static void initStep0_15() {
		step = 0;
		step_2 = 15;
		FiefNewScene.initUI(1);
		PageMain.setStatus(74);
		light_RECT[0] = Expedition.mainMenuButtonPos[0][0];
		light_RECT[1] = Expedition.mainMenuButtonPos[0][1];
		light_RECT[2] = Expedition.mainMenuButtonPos[0][2];
		light_RECT[3] = Expedition.mainMenuButtonPos[0][3];
	}
	public static void runStep0_15() {
		if (BaseInput.isPointAction(1, light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3])) {
			initStep0_16();
			BaseInput.clearState();
		}
	}
	public static void drawStep0_15() {
		// Expedition is only drawn here; for this sub-step run does not update it.
		Expedition.draw();
		drawRectWithoutBlack(light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3], 1);
	}
	
	/**
	 * Replaces Expedition's target list with one scripted entry at the first city's coordinates.
	 * The entry has no drops and two level-1 generals with 200 and 100 soldiers. Every per-target
	 * array has length 1 to match itemlength.
	 */
	public static void initStep0_16() {
		step = 0;
		step_2 = 16;
		// Requires City.getIds() to hold at least one id.
		long cityID = valneRen.data.City.getIds()[0];
		// a single scripted thief target for the tutorial expedition
		Expedition.Thief_IDs= new long[]{
				0,
		};
		Expedition.Thief_Name= new String[]{
				SentenceExtraction.getSentenceByTitle(2238, "di_2级黄巾", null),
		};
		Expedition.thief_Icon= new short[]{
				822,
		};
		Expedition.Thief_Level= new byte[]{
				0,
		};
		Expedition.Thief_LocationX= new short[]{
				(short)valneRen.data.City.getCoordinateXs(cityID),
		};
		Expedition.Thief_LocationY= new short[]{
				(short)valneRen.data.City.getCoordinateYs(cityID),
		};
		Expedition.Thief_DropCoin= new int[]{
				0,
		};
		Expedition.Thief_DropFood= new int[]{
				0,
		};
		
		// The outer dimension 1 matches the single entry; the loop below fills its inner arrays.
		Expedition.thief_DropThingType = new byte[1][];
		Expedition.Thief_ToolId = new short[1][];
		Expedition.Thief_ToolQuan = new byte[1][];
		Expedition.Thief_GeneralName = new String[1][];
		Expedition.thief_GeneralHead = new short[1][];
		Expedition.Thief_GeneralLevel = new byte[1][];
		Expedition.Thief_GeneralPro = new byte[1][];
		Expedition.Thief_GeneralSoldierType = new byte[1][];
		Expedition.Thief_GeneralSoldierNum = new int[1][];
		
		Expedition.thief_DropDec = new String[]{
				SentenceExtraction.getSentenceByTitle(2043, "di_标题无", null),
		};
		for (int i = 0; i < 1; i++) {
			Expedition.thief_DropThingType[i] = new byte[] {};
			Expedition.Thief_ToolId[i] = new short[] {};
			Expedition.Thief_ToolQuan[i] = new byte[] {};
			Expedition.Thief_GeneralName[i] = new String[] {
					SentenceExtraction.getSentenceByTitle(2239, "di_黄巾流寇", null),
					SentenceExtraction.getSentenceByTitle(2240, "di_黄巾射手", null),
			};
			Expedition.thief_GeneralHead[i] = new short[] {
					822,
					823,
			};
			Expedition.Thief_GeneralLevel[i] = new byte[] {
					1, 
					1, 
			};
			Expedition.Thief_GeneralPro[i] = new byte[] {
					0, 
					1, 
			};
			Expedition.Thief_GeneralSoldierType[i] = new byte[] {
					0, 
					2, 
			};
			Expedition.Thief_GeneralSoldierNum[i] = new int[] {
					200, 
					100, 
			};
		}
		
		// The expedition starts from the city of the fief at Expedition.fiefIdx.
		Expedition.PointCityX = valneRen.data.City.getCoordinateXs(
				Fief.getCityId(Expedition.fiefIdx));
		Expedition.PointCityY = valneRen.data.City.getCoordinateYs(
				Fief.getCityId(Expedition.fiefIdx));
		Expedition.status = 0;
		Expedition.PointType = 1;
		Expedition.PointStatus = 0;
		
		Expedition.itemlength = Expedition.Thief_IDs.length;
		
		Expedition.initPointMenu();
		Expedition.isReqPoint = false;
		Expedition.PointMainMenuIdx = 0;
		// Highlight covers the first row of the content tab: 3 px lower, 5 px narrower and 60 px
		// tall.
		light_RECT[0] = Expedition.contentTabPos[0];
		light_RECT[1] = (short)(Expedition.contentTabPos[1] + 3);
		light_RECT[2] = (short)(Expedition.contentTabPos[2] - 5);
		light_RECT[3] = 60;
		isRunBaseUi = true;
	}
	public static void runStep0_16() {
		if (BaseInput.isPointAction(1, light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3])) {
			initStep0_17();
			BaseInput.clearState();
		}
	}
	public static void drawStep0_16() {
		Expedition.draw();
		drawRectWithoutBlack(light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3], 1);
	}
	/**
	 * Opens the detail view for the scripted point and highlights its attack button.
	 */
	public static void initStep0_17() {
		step = 0;
		step_2 = 17;
		Expedition.PointStatus = 2;
		Expedition.initPointDetail();
		UIHandler.isDrawAlph = true;
		
		light_RECT[0] = (short)Expedition.PointDetail_buttonAttack[0];
		light_RECT[1] = (short)Expedition.PointDetail_buttonAttack[1];
		light_RECT[2] = (short)Expedition.PointDetail_buttonAttack[2];
		light_RECT[3] = (short)Expedition.PointDetail_buttonAttack[3];
		isRunBaseUi = true;
	}
	public static void runStep0_17() {
		if (BaseInput.isPointAction(1, light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3])) {
			initStep0_18();
			BaseInput.clearState();
		}
	}
	public static void drawStep0_17() {
		Expedition.draw();
		drawRectWithoutBlack(light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3], 1);
	}
	/**
	 * 0 while waiting for a click on the general row, 1 while waiting for a click on the
	 * expedition button.
	 */
	static byte step0_18_step;
	/**
	 * Starts the expedition setup in mode 3 against the scripted entry's id and name. It
	 * highlights the first row of the expedGene list, sized to that row's height.
	 */
	public static void initStep0_18() {
		step = 0;
		step_2 = 18;
		step0_18_step = 0;
		Expedition.initExped(null, 3, 
				Expedition.Thief_IDs[0], Expedition.Thief_Name[0]);
		Expedition.PointStatus = 4;
		short[] pos = ItemList.getPosInfo("expedGene");
		light_RECT[0] = pos[0];
		light_RECT[1] = pos[1];
		light_RECT[2] = pos[2];
		light_RECT[3] = (short)ItemList.getItemH("expedGene", 0);
	}
	/**
	 * The first click makes the selection itself: the fief's first general goes into storeGene[0],
	 * the chosen count rises, and the highlight moves to the exped command. The second click
	 * continues to sub-step 19.
	 */
	public static void runStep0_18() {
		if (BaseInput.isPointAction(1, light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3])) {
			if (step0_18_step == 0) {
				step0_18_step = 1;
				Expedition.storeGene[0] = Expedition.expedFief_geIds[0];
				
				Expedition.expedGenen_choNum ++;
				
				light_RECT[0] = (short)CommandList.getGroupCmdPosX("expedGene", "expedGene_exped");
				light_RECT[1] = (short)CommandList.getGroupCmdPosY("expedGene", "expedGene_exped");
				light_RECT[2] = (short)Command.getCmdWidth("expedGene_exped");
				light_RECT[3] = (short)Command.getCmdHeight("expedGene_exped");
			} else if (step0_18_step == 1) {
				initStep0_19();
			}
		}
	}
	public static void drawStep0_18() {
		Expedition.draw();
		drawRectWithoutBlack(light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3], 1);
	}
	/**
	 * Compacts storeGene into expedGeneralIDs. The array is sized by the chosen count, and the
	 * count is rebuilt while non-negative entries are copied, so storeGene must not hold more of
	 * them than were counted. Example: storeGene {5, -1, -1} with count 1 gives {5}.
	 */
	public static void initStep0_19() {
		step = 0;
		step_2 = 19;
		Expedition.expedGeneralIDs = new long[Expedition.expedGenen_choNum];
		Expedition.expedGenen_choNum = 0;
		for (int i = 0; i < Expedition.storeGene.length; i++) {
			if (Expedition.storeGene[i] >= 0) {
				Expedition.expedGeneralIDs[Expedition.expedGenen_choNum] = Expedition.storeGene[i];
				Expedition.expedGenen_choNum ++;
			}
		}
		// Fixed travel values: zero use time, arrival at the current time, no extra start time and
		// a win rate of 99.
		Expedition.expedUseTime = 0;
		Expedition.expedArriveTime = PageMain.getCurTime();
		Expedition.expedExtStartTime = 0;
		Expedition.expedWinRate = 99;
		
		long cityID = valneRen.data.City.getIds()[0];
		Expedition.expedAim_locx= (short)valneRen.data.City.getCoordinateXs(cityID);
		Expedition.expedAim_locy= (short)valneRen.data.City.getCoordinateYs(cityID);
		
		Expedition.ExpedStatus = 0;
		Expedition.initExpedInfo();
		Expedition.initThreadExpedInfo();
		light_RECT[0] = (short)CommandList.getGroupCmdPosX("expedinfo", "exped_sure");
		light_RECT[1] = (short)CommandList.getGroupCmdPosY("expedinfo", "exped_sure");
		light_RECT[2] = (short)Command.getCmdWidth("exped_sure");
		light_RECT[3] = (short)Command.getCmdHeight("exped_sure");
	}
	public static void runStep0_19() {
		if (BaseInput.isPointAction(1, light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3])) {
			initStep0_20();
			BaseInput.clearState();
		}
	}
	public static void drawStep0_19() {
		Expedition.draw();
		drawRectWithoutBlack(light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3], 1);
	}
	/**
	 * Switches Expedition to its main menu with exped_status 1 and no army id. light_RECT is not
	 * set here, so it keeps the exped_sure bounds until runStep0_20 replaces them.
	 */
	public static void initStep0_20() {
		step = 0;
		step_2 = 20;
		Expedition.ExpedStatus = 11;
		Expedition.initExpedMainMenu();
		Expedition.exped_status = 1;
		Expedition.expedArmyId = -1;
		
		isRunBaseUi = true;
	}
	public static void runStep0_20() {
		// The click is tested against the rectangle from the previous frame. On a miss the
		// rectangle is refreshed from the army detail button, so it follows that button once the
		// screen has laid it out.
		if (BaseInput.isPointAction(1, light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3])) {
			initStep1();
			BaseInput.clearState();
		} else {
			light_RECT[0] = Expedition.armydetail_operBtn[0];
			light_RECT[1] = Expedition.armydetail_operBtn[1];
			light_RECT[2] = Expedition.armydetail_operBtn[2];
			light_RECT[3] = Expedition.armydetail_operBtn[3];
		}
	}
	public static void drawStep0_20() {
		Expedition.draw();
		drawRectWithoutBlack(light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3], 1);
	}
	/**
	 * Entered on return from the battle; uses the same panel geometry as initStep0_8 and requests
	 * one scene update.
	 */
	public static void initStep0_21() {
		
		step = 0;
		step_2 = 21;
		{
			int regionW = World.Tack_COM_W + 3;
			int regionH = BaseRes.getResHeight(1919, 0) + 100;
			int regionX = World.Tack_COM_X - 3;
			int regionY = World.Tack_COM_Y;
			if (BaseExt.getCurPatForm() == 3 || 
					BaseExt.getCurPatForm() == 3) {
				regionW = BaseRes.getResWidth(7756, 0);
				regionH = BaseRes.getResHeight(7756, 0) + 100 - 1;
				regionX = UIHandler.SCREEN_W - regionW + 1;
				regionY = BaseRes.getResHeight(7774, 0) +1;
				
				light_RECT[0] = (short)(regionX + 6);
				light_RECT[1] = (short)regionY;
				light_RECT[2] = (short)(regionW - 10);
				light_RECT[3] = (short)(regionH);
			} else {
				light_RECT[0] = (short)regionX;
				light_RECT[1] = (short)regionY;
				light_RECT[2] = (short)regionW;
				light_RECT[3] = (short)regionH;
			}
		}
		isRunBaseUi = true;
	}
	public static void runStep0_21() {
		if (BaseInput.isPointAction(1, light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3])) {
			initStep0_22();
			BaseInput.clearState();
		}
	}
	/**
	 * Same layout as drawStep0_8, but drawn without waiting for a build status.
	 */
	public static void drawStep0_21() {
		String content = SentenceExtraction.getSentenceByTitle(2236, "di_讨伐黄巾贼", null);
		
		int mulH = BaseRes.getResHeight(1919, 0);
		
		if (BaseExt.getCurPatForm() == 3 || 
				BaseExt.getCurPatForm() == 3) {
			drawRectWithoutBlack(light_RECT[0], light_RECT[1] + 3, light_RECT[2], light_RECT[3] - 3, 3);
			content = SentenceExtraction.getSentenceByTitle(2234, "di_新手任务", null) + content;
			mulH = BaseRes.getResHeight(7756, 0);
		} else {
			drawRectWithoutBlack(light_RECT[0], light_RECT[1], light_RECT[2], light_RECT[3], 3);
		}
		content += SentenceExtraction.getSentenceByTitle(2020, "di_附加完成", null);
		UtilAPI.drawBox(22, light_RECT[0], light_RECT[1] + mulH - 1, 
				light_RECT[2], 100);
		
		BasePaint.setFont(-1, 12);
		UtilAPI.drawString(content, light_RECT[0] + 3, 
				light_RECT[1] + mulH + 7, 0x000000, 
				0x51D124);
		BasePaint.resetDefaultFont();
		BaseRes.runSprite(guideFlashRectName);
		if (BaseRes.isPlaying(guideFlashRectName) == 0) {
			BaseRes.drawSprite(guideFlashRectName, 0);
		}
	}
	public static void initStep0_22() {
		step = 0;
		step_2 = 22;
		UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2241, "di_完成讨伐黄巾贼", null));
	}
	public static void runStep0_22() {
		if (UtilAPI.runComTip() >= 0) {
			initStep0_23();
			UtilAPI.setIsTip(false);
		}
	}
	public static void drawStep0_22() {
		BasePaint.fillAlphaRect(0, 50, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
		UtilAPI.drawComTip();
	}
	/**
	 * Final dialog; runStep0 ends the guide on the tap that follows its full display.
	 */
	public static void initStep0_23() {
		step = 0;
		step_2 = 23;
		
		initBottomDialog(dilog_content[8], 1);
	}
	
	public static long step1_4_stopTime = -1;
	
	/**
	 * On platform 3, when getResLoadState returns non-null for the battle scene, control passes to
	 * SceneLoading mode 4 and nothing else here changes. Otherwise the scripted battle is read
	 * from a stream opened under the handle loadBattle, which is closed after Fight has loaded it.
	 */
	public static void initStep1() {
		if ((BaseExt.getCurPatForm() == 3 || BaseExt.getCurPatForm() == 3)
				&& BaseExt.getResLoadState("sc/battleScene.sc") != null) {
			SceneLoading.init(4);
			return;
		}
		step = 1;
		step_2 = 1;
		// load the scripted tutorial battle
		BaseIO.openDis("/script/battle.rp", "loadBattle");
		Fight.loadBatBattleInfo("loadBattle");
		BaseIO.closeDis("loadBattle");
		PageMain.setStatus(74);
		// The camera in runStep1 follows this general, and the first dialog trigger watches its
		// position.
		Fight.trackGeneral = 102780476L;
		// Sprites are recreated, and sub-step 1 means the battle is running with no dialog.
		initUi();
		initStep1_1();
		isForceGuiding = 0;
		if (BaseExt.getCurPatForm() == 3) {
			Fight.runFastKey();
		}
	}
	
	/**
	 * Dialog sub-steps 2–5 return to sub-step 1 after their final tap. The triggers and battle
	 * update below still run every frame, so the fight keeps moving while a dialog is shown. Only
	 * sub-step 6 leaves early, once its closing tip is dismissed.
	 */
	public static void runStep1() {
		if (step_2 == 2) {
			runBottomDialog();
			if (!isWordShowing) {
				if (BaseInput.isPointAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)) {
					initStep1_1();
					BaseInput.clearState();
				}
			}
		} else if (step_2 == 3) {
			runBottomDialog();
			if (!isWordShowing) {
				if (BaseInput.isPointAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)) {
					initStep1_1();
					BaseInput.clearState();
				}
			}
			
		} else if (step_2 == 4) {
			// Set here rather than in initStep1_4; from this frame on, the soldier trigger below
			// stops firing.
			isShowed1_4 = true;
			runBottomDialog();
			if (!isWordShowing) {
				if (BaseInput.isPointAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)) {
					initStep1_1();
					BaseInput.clearState();
				}
			}
			
		} else if (step_2 == 5) {
			isShowed1_5 = true;
			runBottomDialog();
			if (!isWordShowing) {
				if (BaseInput.isPointAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)) {
					initStep1_1();
					BaseInput.clearState();
				}
			}
			
		} else if (step_2 == 6) {
			// Closing the result tip destroys the battle and clears all images, sprites and
			// resources. It then rebuilds the fief scene focused on slot 14, recreates the guide
			// sprites that clearSprites removed, and resumes stage 0 at sub-step 21.
			if (UtilAPI.runComTip() >= 0) {
				Fight.destroy();
				BaseRes.clearAllImg();
    			BaseRes.clearSprites(true);
    			BaseRes.clearRes();
    			
    			FiefNewScene.init(FiefNewScene.curFiefId);
    			PageMain.setStatus(74);
    			FiefNewScene.focusMap(
    					FiefNewScene.build_pos[14][0], 
    					FiefNewScene.build_pos[14][1]);
    			
    			initUi();
    			initStep0_21();
				BaseInput.clearState();
				return;
			}
			
		}
		
		// Dialog 9 trigger: the tracked general, once placed (x > 0), has crossed the midpoint
		// between offW[0] and battleAreaPos. Example: offW[0] 100 and battleAreaPos 500 give a
		// threshold of 300.
		if (!isShowed1_2 && Fight.getGeneralX(Fight.trackGeneral) > 0) {
			if (Fight.getGeneralX(Fight.trackGeneral) >= 
				Fight.offW[0] + (Fight.battleAreaPos - Fight.offW[0]) / 2) {
				initStep1_2();
			}
		}
		// Dialog 10 trigger: the general at allGeneralIds[1] has come within four rect widths plus
		// three gaps of battleAreaPos.
		if (!isShowed1_3 && Fight.getGeneralX(
				Fight.allGeneralIds[1]) > 0) {
			if (Fight.getGeneralX(
					Fight.allGeneralIds[1]) <= 
					Fight.battleAreaPos + (Fight.rectW * 4 + Fight.space * 3)) {
				initStep1_3();
			}
		}
		// Dialog 11 trigger: the soldier count at allSoldierNums[1] has dropped to 50 or fewer.
		if (!isShowed1_4 && Fight.allSoldierNums[1] <= 50) {
			initStep1_4();
		}
		// The timer is cleared before opening dialog 12, so that dialog fires only once.
		if (step1_4_stopTime >= 0) {
			if (PageMain.getCurTime() - step1_4_stopTime >= (1000 * 2 + 6000)) {
				step1_4_stopTime = -1;
				initStep1_5();
			}
		}
		
		// Centres the camera on the tracked general if it still exists, then clamps both offsets
		// into the map's range and pushes them to the battleMap layer. Example: a general at x 900
		// with SCREEN_W 480 gives 660, which is then limited to mapW − offW[1] − 480.
		Fight.isDrawScene = true;
		if (Fight.trackGeneral != -1 && Fight.getIdx(Fight.trackGeneral) >= 0) {
			Fight.mapOffX = Fight.getGeneralX(Fight.trackGeneral)
				- (Fight.SCREEN_W/2);
		}
		// Created with zeros when absent so the clamps below can read it.
		if (Fight.offW == null) {
			Fight.offW = new int[2];
		}
		if (Fight.mapOffX < Fight.offW[0]) {
			Fight.mapOffX = Fight.offW[0];
		}
		if (Fight.mapOffX + Fight.SCREEN_W > Fight.mapW-Fight.offW[1]) {
			Fight.mapOffX = Fight.mapW-Fight.offW[1] - Fight.SCREEN_W;
		}
		if (Fight.mapOffY < Fight.mapMiniOffY) {
			Fight.mapOffY = Fight.mapMiniOffY;
		}
		if (Fight.mapOffY + Fight.SCREEN_H > Fight.mapMaxOffY) {
			Fight.mapOffY = Fight.mapMaxOffY - Fight.SCREEN_H;
		}
		BaseRes.setMapOffX("battleMap", Fight.mapOffX);
		BaseRes.setMapOffY("battleMap", Fight.mapOffY);
		Fight.runBattle();
		
		// A finished fight switches to the closing tip at sub-step 6.
		if (Fight.fightOver()) {
			initStep1_6();
		}
		
	}
	/**
	 * Dialogs are drawn without the full-screen dim so the running battle stays visible; the
	 * closing tip is dimmed.
	 */
	public static void drawStep1() {
		Fight.draw();
		if (step_2 == 2
				|| step_2 == 3 || step_2 == 4 || step_2 == 5) {
			drawBottomDialog(1, SentenceExtraction.getSentenceByTitle(2021, "di_名字小婵", null), false);
		} else if (step_2 == 6) {
			BasePaint.fillAlphaRect(0, 50, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
			UtilAPI.drawComTip();
		}
	}
	
	/**
	 * Each battle dialog opens at most once; no method here clears these flags.
	 */
	public static boolean isShowed1_2;
	public static boolean isShowed1_3;
	public static boolean isShowed1_4;
	public static boolean isShowed1_5;
	
	public static void initStep1_1() {
		step = 1;
		step_2 = 1;
	}
	public static void initStep1_2() {
		step = 1;
		step_2 = 2;
		
		initBottomDialog(dilog_content[9], 1);
		
		isShowed1_2 = true;
	}
	public static void initStep1_3() {
		step = 1;
		step_2 = 3;
		
		initBottomDialog(dilog_content[10], 1);
		isShowed1_3 = true;
	}
	public static void initStep1_4() {
		step = 1;
		step_2 = 4;
		
		initBottomDialog(dilog_content[11], 1);
		
		step1_4_stopTime = PageMain.getCurTime();
	}
	public static void initStep1_5() {
		step = 1;
		step_2 = 5;
		initBottomDialog(dilog_content[12], 1);
	}
	/**
	 * Sub-step 6 waits on the tip through runComTip in runStep1.
	 */
	public static void initStep1_6() {
		step = 1;
		step_2 = 6;
		UtilAPI.setIsTip(false);
		
		CommandList.getCmdName(UtilAPI.tipCmdListName, 0);
	}
	
	/**
	 * True from initBottomDialog until the last page is fully shown; the dialog steps advance on a
	 * tap only once it is false.
	 */
	public static boolean isWordShowing = false;
	
	public static String bottomDialog_content = null;
	/**
	 * Counts typing ticks from 0 to 2; the third tick adds one character to showLength.
	 */
	public static int lastWordType = 0;
	
	public static int showLength = 0;
	
	/**
	 * One page, or two when the text is too tall for max_lines lines.
	 */
	public static String[] bottomDialog_contents = null;
	/**
	 * Page being typed when >= 0. When <= -100, page (−lastPage − 100) is fully shown and waits
	 * for a tap; for example, −100 means page 0 is done.
	 */
	public static byte lastPage = -1;
	/**
	 * 
	 * @param side 0:left 1:right
	 */
	public static void initBottomDialog(String content, int side) {
		bottomDialog_content = content;
		
		int dialogFrameID = 7926;
		int roleFrameID = 7945;
		if (BaseExt.getCurPatForm() == 3 || 
				BaseExt.getCurPatForm() == 3) {
			dialogFrameID = 7887;
			roleFrameID = 7886;
		}
		
		short[] roleAndSide1_2 = new short[]{
				headPng, (short)roleFrameID, 
		};
		int dialogFrameW = BaseRes.getResWidth(dialogFrameID, 0);
		int lineH = (BasePaint.getFontHeight()+3) * max_lines;
		int lineW = UIHandler.SCREEN_W - BaseRes.getResWidth(roleAndSide1_2[0], 0)
				- BaseRes.getResWidth(roleAndSide1_2[1], 0) - dialogFrameW - 20;
		if (lineW > dialog_W) {
			lineW = dialog_W;
		} else if (lineW < 150) {
			lineW = 150;
		}
		int showHeight = UtilAPI.getStringInRectHeight(bottomDialog_content, lineW);
		String[] keys = new String[]{"，", "。", "？", "！", };
		// too long for one page: split into two pages after a punctuation mark
		if (showHeight > lineH) {
			// Cuts after the last punctuation mark in the whole text. For each key, the loop ends
			// with tmpIdx one past its last occurrence (0 if absent), and the largest value wins.
			// Example: for "AB，CD。EF" the cut is 6, giving the pages "AB，CD。..." and "EF".
			int lastIdx = -1;
			for (int i = 0; i < keys.length; i++) {
				int tmpIdx = 0;
				while(true) {
					int foundIdx = bottomDialog_content.indexOf(keys[i], tmpIdx);
					if(foundIdx < 0) {
						break;
					}
					tmpIdx = foundIdx + 1;
				}
				if (tmpIdx > lastIdx) {
					lastIdx = tmpIdx;
				}
			}
			
			String showContet = bottomDialog_content.substring(0, lastIdx);
			
			// While the first page still overflows, the cut moves back to the last punctuation
			// mark lying before lastIdx − 1 and the page is measured again; the second page is
			// never measured.
			while (UtilAPI.getStringInRectHeight(showContet, lineW) 
					> lineH) {
				int tmpLastIdx = -1;
				for (int i = 0; i < keys.length; i++) {
					int tmpIdx = 0;
					while(true) {
						int foundIdx = bottomDialog_content.indexOf(keys[i], tmpIdx);
						if(foundIdx < 0 || foundIdx >= lastIdx-1) {
							break;
						}
						tmpIdx = foundIdx + 1;
					}
					if (tmpIdx > tmpLastIdx) {
						tmpLastIdx = tmpIdx;
					}
				}
				
				if (tmpLastIdx < 0) {
					break;
				} else {
					lastIdx = tmpLastIdx;
					showContet = bottomDialog_content.substring(0, lastIdx);
				}
			}
			
			// The first page ends with "..." to show that the text continues.
			String firstContent = bottomDialog_content.substring(0, lastIdx) + "...";
			String lastContent = bottomDialog_content.substring(lastIdx);
			bottomDialog_contents = new String[]{
					firstContent, lastContent, 
			};
		} else {
			bottomDialog_contents = new String[]{
					bottomDialog_content, 
			};
		}
		
		// Typing starts on page 0 with nothing shown; showLastTime −1 keeps the first tick from
		// waiting on an old timestamp.
		lastPage = 0;
		
		
		isWordShowing = true;
		showLastTime = -1;
		lastWordType = 0;
		showLength = 0;
	}
	public static long showLastTime;
	/**
	 * A tap while typing completes the page: on the last page it ends the dialog, otherwise it
	 * marks the page done. A tap on a done page starts the next one; page 0 done gives −100, and
	 * the tap turns it into −(−100) − 100 + 1 = 1. Each tap is cleared before returning, so the
	 * caller's own tap test fails in that frame.
	 */
	public static void runBottomDialog() {
		if (isWordShowing) {
			if (BaseInput.isPointAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H)) {
				// lastPage <= -100 marks a finished page waiting for the click to the next one
				if (lastPage <= -100) {
					lastPage = (byte)(-lastPage - 100 + 1);
					lastWordType = 0;
					showLength = 0;
					showLastTime = 0;
				} else if (lastPage == bottomDialog_contents.length-1) {
					isWordShowing = false;
					showLength = bottomDialog_contents[lastPage].length();
				} else {
					showLength = bottomDialog_contents[lastPage].length();
					lastPage = (byte)(-lastPage - 100);
					lastWordType = 0;
					showLastTime = 0;
				}
				BaseInput.clearState();
				return;
			}
			// Typing proceeds only on a page still being typed. A tick comes every showGap ms and
			// every third tick adds a character; reaching the page length either ends the dialog
			// or marks the page done.
			if (PageMain.getCurTime()-showLastTime >= showGap && lastPage >= 0) {
				showLastTime = PageMain.getCurTime();
				lastWordType ++;
				if (lastWordType == 3) {
					lastWordType = 0;
					showLength ++;
					if (bottomDialog_contents[lastPage].length() 
							== showLength) {
						if (lastPage == bottomDialog_contents.length - 1) {
							isWordShowing = false;
						} else {
							lastPage = (byte)(-lastPage - 100);
						}
					}
				}
			}
		}
	}
	
    /**
     * Dims four strips around (x, y, w, h): full width above, to the left and right of the hole at
     * its height, and full width below, leaving the hole at normal brightness. sizeType 1 puts the
     * down finger at the centre of the top edge; sizeType 3 puts the right finger at the left
     * edge, centred vertically; other values draw no finger.
     */
    public static void drawRectWithoutBlack(int x, int y, 
    		int w, int h, int sizeType) {
		BasePaint.fillAlphaRect(0, 50, 0, 0, UIHandler.SCREEN_W, y);
		BasePaint.fillAlphaRect(0, 50, 0, y, x, h);
		BasePaint.fillAlphaRect(0, 50, 
				x + w, y, UIHandler.SCREEN_W - (x + w), h);
		BasePaint.fillAlphaRect(0, 50, 0, y + h, 
				UIHandler.SCREEN_W, UIHandler.SCREEN_H - (y + h));
		if (sizeType == 1) {
			BaseRes.moveSprite(guideFingerNameDown, x + w/2, y);
			BaseRes.runSprite(guideFingerNameDown);
			BaseRes.drawSprite(guideFingerNameDown, 0);
		} else if (sizeType== 3) {
			BaseRes.moveSprite(guideFingerNameRight, x, y + (h-BaseRes.getSpriteH(guideFingerNameRight))/2);
			BaseRes.runSprite(guideFingerNameRight);
			BaseRes.drawSprite(guideFingerNameRight, 0);
		}
	}
    /**
     * Paints from the state left by initBottomDialog and runBottomDialog, so bottomDialog_contents
     * must already be filled.
     */
    public static void drawBottomDialog(int side, String content, boolean needFillAlph) {
    	if (needFillAlph) {
    		BasePaint.fillAlphaRect(0, 50, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H);
    	}
    	
    	int dialogFrameID = 7926;
		int dialog_side1FrameID = 7928;
		int dialogTopFrameID = 7927;
		int dialog_side2ID = 7930;
		int roleFrameID = 7945;
		int side1_2ID = 7929;
		if (BaseExt.getCurPatForm() == 3 || 
				BaseExt.getCurPatForm() == 3) {
			dialogFrameID = 7887;
			dialog_side1FrameID = 7889;
			dialogTopFrameID = 7888;
			dialog_side2ID = 7891;
			roleFrameID = 7886;
			side1_2ID = 7890;
		}
		
    	short[] roleAndSide1_2 = new short[]{
    			headPng, (short)roleFrameID, 
    	};
    	
    	short[] dialogSide = new short[]{
    			(short)dialog_side2ID, (short)side1_2ID, 
    	};
    	int dialogFrameW = BaseRes.getResWidth(dialogFrameID, 0);
    	int dialogFrameH = BaseRes.getResHeight(dialogFrameID, 0);
		
		int dialogTopW = BaseRes.getResWidth(dialogTopFrameID, 0);
		
		int oldClip[] = BasePaint.getClip();
		// The top border is tiled between the two corner frames under a clip, with the tile count
		// rounded up so the clip trims the last partial tile. Example: clipW 300 and tile width 64
		// give 4 + 1 = 5 tiles.
		int clipW = UIHandler.SCREEN_W - dialogFrameW * 2;
		BasePaint.setClip(BaseRes.getResWidth(dialogFrameID, 0), 
				UIHandler.SCREEN_H - dialogFrameH, 
				clipW, dialogFrameH);
		for (int i = 0; i < clipW / dialogTopW + (((clipW % dialogTopW)>0)?1:0); i ++) {
			BaseRes.drawPng(dialogTopFrameID, dialogFrameW +i*dialogTopW, UIHandler.SCREEN_H - dialogFrameH, 0);
		}
		// The previous clip is restored before the corners are drawn, the right one with flag 2.
		BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
		BaseRes.drawPng(dialogFrameID, 0, UIHandler.SCREEN_H - dialogFrameH, 0);
		BaseRes.drawPng(dialogFrameID, UIHandler.SCREEN_W-dialogFrameW, UIHandler.SCREEN_H - dialogFrameH, 2);
		
		
		 String textToShow = "";
	    	// A negative lastPage is a finished page, so its index is recovered as −lastPage −
	    	// 100.
	    	if (lastPage < 0) {
	    		textToShow = bottomDialog_contents[-lastPage-100].substring(0, showLength);
	    	} else {
	    		textToShow = bottomDialog_contents[lastPage].substring(0, showLength);
	    	}
			
			
			BasePaint.setFont(-1, 14);
			
			// This local dialog_W shadows the field. It is capped at the field's width; when it
			// falls below 220 it is widened to 220 and placed beside the image on the chosen side;
			// otherwise it is centred.
			int dialog_W = UIHandler.SCREEN_W - BaseRes.getResWidth(roleAndSide1_2[0], 0)
					- BaseRes.getResWidth(roleAndSide1_2[1], 0) - dialogFrameW - 20;
			int textDraw_x = (UIHandler.SCREEN_W - dialog_W) / 2;
			if (dialog_W > ForceGuide.dialog_W) {
				dialog_W = ForceGuide.dialog_W;
				textDraw_x = (UIHandler.SCREEN_W - dialog_W) / 2;
			} else if (dialog_W < 220) {
				dialog_W = 220;
				textDraw_x = side==0?BaseRes.getResWidth(roleAndSide1_2[0], 0) + dialogFrameW/2 + 10
					:UIHandler.SCREEN_W - BaseRes.getResWidth(roleAndSide1_2[1], 0) - dialogFrameW/2 - 10 - dialog_W;
			} else {
				textDraw_x = (UIHandler.SCREEN_W - dialog_W) / 2;
			}
			
			
			// The text box is three lines of font height + 3 at size 14, centred vertically in the
			// frame.
			int dialog_H = (BasePaint.getFontHeight()+3) * 3;
			int textDraw_y = (UIHandler.SCREEN_H-dialogFrameH) + (dialogFrameH-dialog_H) / 2;
			
			UtilAPI.drawStokeTextRect(
					textToShow, 
					textDraw_x, textDraw_y, textDraw_x, textDraw_y, 
					dialog_W, dialog_H, 
					0xFFFF00, 0);
			
			BasePaint.resetDefaultFont();
		
		int role_x, role_y;
		int frame_x, frame_y;
		int side_x, side_y;
		// side indexes both roleAndSide1_2 and dialogSide: side 0 draws headPng at the left, side
		// 1 draws the role frame image at the right.
		if (side == 0) {
			role_x = dialogFrameW/2;
			role_y = UIHandler.SCREEN_H-BaseRes.getResHeight(roleAndSide1_2[side], 0);
			BaseRes.drawPng(roleAndSide1_2[side], role_x, role_y, 0);
			
		} else {
			role_x = UIHandler.SCREEN_W-(BaseRes.getResWidth(roleAndSide1_2[side], 0)+dialogFrameW/2);
			role_y = UIHandler.SCREEN_H-BaseRes.getResHeight(roleAndSide1_2[side], 0);
			BaseRes.drawPng(roleAndSide1_2[side], role_x, role_y, 0);
			
		}
		// The side frame is right-aligned to the drawn image and centred on it vertically, and the
		// side image is centred inside that frame.
		frame_x = role_x +
			(BaseRes.getResWidth(roleAndSide1_2[side], 0)-BaseRes.getResWidth(dialog_side1FrameID, 0));
		frame_y = role_y +
			(BaseRes.getResHeight(roleAndSide1_2[side], 0)-BaseRes.getResHeight(dialog_side1FrameID, 0)) / 2;
		BaseRes.drawPng(dialog_side1FrameID, frame_x, frame_y, 0);
		
		side_x = frame_x +
			(BaseRes.getResWidth(dialog_side1FrameID, 0)-BaseRes.getResWidth(dialogSide[side], 0)) / 2;
		side_y = frame_y +
			(BaseRes.getResHeight(dialog_side1FrameID, 0)-BaseRes.getResHeight(dialogSide[side], 0)) / 2;
		BaseRes.drawPng(dialogSide[side], side_x, side_y, 0);
    	
		// The continue marker sits at the text's right end and is pulled left to clear the
		// right-hand image when side is 1. Its y is the sprite's height above the bottom on
		// platform 3, otherwise 5 px above it.
		int mouseX = (UIHandler.SCREEN_W + dialog_W) / 2;
		int maxX = UIHandler.SCREEN_W - (BaseRes.getResWidth(roleAndSide1_2[1], 0) + dialogFrameW / 2);
		if (mouseX > maxX && side == 1) {
			mouseX = UIHandler.SCREEN_W - (BaseRes.getResWidth(roleAndSide1_2[1], 0) + dialogFrameW / 2) 
				- BaseRes.getSpriteW(guideMouseName) + 10;
		}
    	BaseRes.moveSprite(guideMouseName, mouseX, 
				UIHandler.SCREEN_H - (BaseExt.getCurPatForm() == 3 
				|| BaseExt.getCurPatForm() == 3?BaseRes.getSpriteH(guideMouseName)
				:5));
		BaseRes.runSprite(guideMouseName);
		BaseRes.drawSprite(guideMouseName, 0);
    }
}
