/*
 * Plays a scripted cutscene: a binary script is read into CMD as one byte block per step, and
 * loadStepCmd parses a step into per-type command tables held in parallel static arrays. On run
 * calls at least 30 time units apart, the CARTON_TIME tick advances unless isPause is set, and
 * runCmd then calls the handler of every pending command whose tick has come; a handler returning
 * true marks its command done. Handlers fill live tables for sprites, images, foreground
 * rectangles, generals and the current dialog, which the run methods animate and draw paints back
 * to front. After init, draw must be called before run can load the script, because draw moves
 * isInit from -1 to 0. Later steps come through the over command, and when none are left the
 * cutscene is torn down and ReturnState picks the next page.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.PageMain;
import valneRen.data.ResIdMapping;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;

public class Carton {
    static final int ATTACK_NORMAL = 0;
    /**
     * Script clock in ticks. run adds one per throttled frame while isPause is 0; it is -1 before
     * the first tick and after each step load, so the first tick of a step is 0 and commands due
     * at tick 0 run on it. Being a short, it wraps past 32767 ticks in one step.
     */
    public static short CARTON_TIME = -1;
    /**
     * Script steps as raw byte blocks, read by loadScript; loadStepCmd parses one and sets its
     * entry to null, so each step is parsed only once per load.
     */
    public static byte[][] CMD = null;
    /**
     * Command type codes. loadCmd and runCmd switch on the same numbers written as literals, so a
     * change here must be made there too. Types 2, 3, 4 and 7 read no data and runCmd never
     * reports them finished, so they stay pending for the whole step.
     */
    public static final byte CMD_ATTACK = 4;
    public static final byte CMD_DIALOG = 6;
    public static final byte CMD_FOREGROUND = 13;
    public static final byte CMD_GENERALMOVE = 3;
    public static final byte CMD_LEAVE = 7;
    public static final byte CMD_LOADGENERAL = 2;
    public static final byte CMD_LOADMAP = 1;
    public static final byte CMD_LOADSOUND = 15;
    public static final byte CMD_MAPMOVE = 5;
    public static final byte CMD_MOVESPR = 10;
    public static final byte CMD_OVER = 8;
    public static final byte CMD_SHOWPNG = 12;
    public static final byte CMD_SPR = 9;
    public static final byte CMD_SPRDIS = 11;
    public static final byte CMD_STOPSOUND = 16;
    public static final byte CMD_STOPSPR = 17;
    public static final byte CMD_TIP = 14;
    public static final byte CMD_VIDEOFIGHT = 18;
    static final int DEAD = 1;
    /**
     * Bit in isPause used by dialogs, stop sprites and fight videos. While any bit of isPause is
     * set the clock stops; runKeyBoard clears just this bit, while runStopSpr and runFightVideo
     * set isPause to 0 outright.
     */
    public static byte Dialog_Pause = 2;
    /**
     * Bit values for allGeneralSat; the methods test the literal numbers 4, 8 and 16 rather than
     * these names.
     */
    static final int GENERAL_STATUS_ATTACK = 4;
    static final int GENERAL_STATUS_ATTACKED = 8;
    static final int GENERAL_STATUS_DEAD = 16;
    static final int GENERAL_STATUS_RECALL = 32;
    static final int GENERAL_STATUS_WAIT = 2;
    /**
     * Sprite series numbers for generals; runCmdMoveG uses 2 or 4 while moving and 3 when
     * standing, written as literals.
     */
    static final int MOVE = 2;
    static final int MOVE_SLOW = 4;
    static final int RESID_SHADOW = 664;
    public static final int ResturnState_动态跳回 = -1;
    public static final int ResturnState_回放 = 3;
    public static final int ResturnState_开场动画1 = 0;
    public static final int ResturnState_开场动画2_0 = 1;
    public static final int ResturnState_开场动画2_1 = 2;
    /**
     * Chooses where the game goes when the script runs out of steps or is skipped: loadStepCmd and
     * runButtonJump switch on 0 to 3, and any other value only raises the isOver flag.
     */
    public static byte ReturnState = 0;
    /**
     * Shadow size, read once when the class is initialised; drawAllSpr centres the shadow on a
     * sprite's map position using half of each.
     */
    static final int SHADOW_H = BaseRes.getResHeight(RESID_SHADOW, 0);
    static final int SHADOW_W = BaseRes.getResWidth(RESID_SHADOW, 0);
    static final int STAND = 3;
    /**
     * Generals table: parallel arrays indexed by slot, where an id of -1 marks a free slot that
     * addAllGeneral reuses. allGeneralSat holds the status bits, allGeneralLoc map coordinates,
     * and allGeneralSpr the sprite name of each slot.
     */
    public static byte[] allGeneralFilp = null;
    public static short[] allGeneralId = null;
    public static short[][] allGeneralLoc = ((short[][]) null);
    public static byte[] allGeneralSat = null;
    public static String[] allGeneralSpr = null;
    public static byte[] allGeneralType = null;
    /**
     * Images table filled by runCmdAddPng. allImageLoc holds a location mode and then two
     * coordinates, as drawIMG reads them; a free slot has id -1.
     */
    public static byte[] allImageFlip = null;
    public static short[] allImageID = null;
    public static short[][] allImageLoc = ((short[][]) null);
    public static short[] allImageResID = null;
    /**
     * Sprites table built by addAllSpr. allSprLoop is a tick budget: positive values count down
     * each unpaused tick, -1 never runs out and 0 holds the frame. allSprFrame holds a {start,
     * target} frame pair, allSprCurFrame counts ticks up to 3 between frame steps, and
     * allSprLoc[2] is the height of the name label above the sprite.
     */
    public static byte[] allSprCurFrame = null;
    public static byte[] allSprFilp = null;
    public static byte[][] allSprFrame = ((byte[][]) null);
    public static short[] allSprID = null;
    public static short[][] allSprLoc = ((short[][]) null);
    public static byte[] allSprLoop = null;
    public static String[] allSprName = null;
    public static int[] allSprNameColor = null;
    public static byte[] allSprSat = null;
    public static String[] allSprShowName = null;
    /**
     * Tick that the back button of a tip rewinds to; runCmdTip records it from the tip's reference
     * value.
     */
    public static short buttonBack_time = 0;
    /**
     * Indexes into BUTTON_NAME and BUTTON_RES. run compares the chosen tip button's command string
     * with these names, and index 4, which has no constant here, leaves the cutscene.
     */
    public static final byte button_back = 1;
    public static final byte button_goon = 2;
    public static final byte button_goto = 0;
    /**
     * Skip button rectangle as x, y, width, height, placed 10 pixels from the bottom-right screen
     * corner.
     */
    static short[] button_jump = null;
    public static final byte button_return = 3;
    /**
     * Command tables: each cmd group is a set of parallel arrays filled by its add method during
     * loadCmd and read by its runCmd handler through cmdIdx; clear drops them all.
     */
    public static short[] cmdAttack_id = null;
    public static byte[] cmdAttack_type = null;
    public static short[] cmdBeAttacked_id = null;
    public static int[] cmdDialog_color = null;
    public static String[] cmdDialog_cont = null;
    public static byte[] cmdDialog_headflip = null;
    public static short[] cmdDialog_headid = null;
    public static byte[] cmdDialog_isPause = null;
    public static short[][] cmdDialog_loc = ((short[][]) null);
    public static int[] cmdDialog_showTime = null;
    public static byte[] cmdDialog_style = null;
    public static int[] cmdDialog_time = null;
    public static byte[] cmdDialog_wordstyle = null;
    /**
     * True while a command is still pending: loadCmd sets every entry true, runCmd sets it false
     * once the handler reports done, and resetCmdExecutable sets it back to run commands again.
     */
    public static boolean[] cmdExed = null;
    public static byte[] cmdForeG_alpha = null;
    public static int[] cmdForeG_color = null;
    public static short[] cmdForeG_lastTime = null;
    public static byte[] cmdForeG_level = null;
    public static short[][] cmdForeG_off = ((short[][]) null);
    public static byte[] cmdForeG_toAlpha = null;
    public static short[][] cmdForeG_toOff = ((short[][]) null);
    /**
     * Slot of each command inside its type's own table; for types without data it stays 0.
     */
    public static short[] cmdIdx = null;
    public static short[] cmdLeave_id = null;
    public static byte[] cmdLeave_type = null;
    public static short[] cmdLoadG_id = null;
    public static short[][] cmdLoadG_loc = ((short[][]) null);
    public static byte[] cmdLoadG_tran = null;
    public static byte[] cmdLoadG_type = null;
    public static short[] cmdLoadM_id = null;
    public static short[][] cmdLoadM_off = ((short[][]) null);
    public static byte[] cmdLoadSpr_flip = null;
    public static byte[][] cmdLoadSpr_frame = ((byte[][]) null);
    public static short[] cmdLoadSpr_id = null;
    public static short[][] cmdLoadSpr_loc = ((short[][]) null);
    public static byte[] cmdLoadSpr_loop = null;
    public static String[] cmdLoadSpr_name = null;
    public static byte[] cmdLoadSpr_serious = null;
    public static short[] cmdLoadSpr_sprid = null;
    public static short[] cmdMoveG_id = null;
    public static int[] cmdMoveG_lastMoveTime = null;
    public static short[][] cmdMoveG_loc = ((short[][]) null);
    public static short[][] cmdMoveG_needDis = ((short[][]) null);
    public static int[] cmdMoveG_passTime = null;
    public static int[] cmdMoveG_time = null;
    public static int[] cmdMoveM_lastMoveTime = null;
    public static short[][] cmdMoveM_needDis = ((short[][]) null);
    public static short[][] cmdMoveM_off = ((short[][]) null);
    public static int[] cmdMoveM_passTime = null;
    public static int[] cmdMoveM_time = null;
    public static byte[] cmdMoveSpr_Loop = null;
    public static byte[] cmdMoveSpr_flip = null;
    public static byte[][] cmdMoveSpr_frame = ((byte[][]) null);
    public static short[] cmdMoveSpr_id = null;
    public static int[] cmdMoveSpr_lastMoveTime = null;
    public static short[][] cmdMoveSpr_loc = ((short[][]) null);
    public static short[][] cmdMoveSpr_needDis = ((short[][]) null);
    public static int[] cmdMoveSpr_passTime = null;
    public static byte[] cmdMoveSpr_serious = null;
    public static int[] cmdMoveSpr_time = null;
    /**
     * Read from the over command; 1 makes runCmdOver also clear the map before loading the next
     * step.
     */
    public static byte cmdOver_isClear = 0;
    public static byte[] cmdPng_flip = null;
    public static short[] cmdPng_id = null;
    public static short[][] cmdPng_loc = ((short[][]) null);
    public static short[] cmdPng_resid = null;
    public static int[] cmdPng_showTime = null;
    public static int[] cmdPng_startTime = null;
    public static byte[] cmdSound_loop = null;
    public static String[] cmdSound_name = null;
    public static String[] cmdSound_stop = null;
    public static short[] cmdSprDis_id = null;
    public static byte[] cmdSprDis_isDetroy = null;
    public static byte[] cmdSprDis_serious = null;
    /**
     * Tick at which each command first becomes due, read as a short by loadCmd.
     */
    public static int[] cmdTime = null;
    public static byte[][] cmdTip_Button = ((byte[][]) null);
    public static String[] cmdTip_cont = null;
    public static int[][] cmdTip_ref = ((int[][]) null);
    public static byte[] cmdType = null;
    static int[] cmd_fightLastTime = null;
    static String[] cmd_fightScript = null;
    static byte[] cmd_stopSprKey = null;
    static short[][] cmd_stopSprLoc = ((short[][]) null);
    static byte[] cmd_stopSprSeries = null;
    static short[] cmd_stopSprid = null;
    /**
     * Button command strings and images, indexed by the button numbers stored in tip commands; the
     * two arrays must keep the same length and order.
     */
    public static String[] BUTTON_NAME = new String[]{"CARTON_SURE", "CARTON_RETURN", "CARTON_GOON", "CARTON_RETURN1", "CARTON_QUIT"};
    public static short[] BUTTON_RES = new short[]{2570, 2547, 2570, 2547, 2570};
    /**
     * Current map id; only values above 0 make run and draw use the cutscene map.
     */
    public static short mapId = -1;
    /**
     * Name under which BaseRes holds the active map; runCmdFightVideo switches it to battleMap and
     * runCmdLoadM sets it back to carton.
     */
    public static String mapName = "carton";
    public static short[] mapMoveRate = new short[]{0, 0};
    /**
     * Sprite resources for generals, indexed by general type in getGeneralSprId, so only types 0
     * to 3 have an entry.
     */
    static short[] defaultSprId = {655, 653, 654, 972};
    /**
     * Fight script currently playing, or null, and the tick from which it may end.
     */
    static String playingFightVideo = null;
    static int playingTime = -1;
    /**
     * Screen size read once at class initialisation; initButtonJump and runCmdFightVideo use
     * these, while most drawing asks BaseUtil each time.
     */
    static int SCREEN_W = BaseUtil.getScreenW();
    static int SCREEN_H = BaseUtil.getScreenH();
    static int GAP_X = SCREEN_W * 5 / 240;
    /**
     * Which key releases the current stop sprite; runStopSpr maps the values 0 to 14 to one key
     * mask each.
     */
    static byte stopSpr_key = 0;
    static String stopSpr_name = null;
    /**
     * Becomes true after the soldier types have been loaded for the first fight video, so later
     * fights skip that load.
     */
    static boolean unReadFight = false;
    /**
     * State of the one dialog on screen, filled by runCmdDialog and read by drawDialog. dialogPOS
     * is x, y, width, height in pixels, dialogCont holds the lines, and word style 2 draws
     * hypertext instead of lines.
     */
    static String dialogHeadNm = null;
    static short[] dialogPOS = null;
    static int dialogColor = 0;
    static String[] dialogCont = null;
    static byte dialogHeadFilp = 0;
    static short dialogHeadID = 0;
    static byte dialogStyle = 0;
    static byte dialogWordStyle = 0;
    /**
     * Only index 1 is used: the y where dialog text starts, which scrolling moves from the box
     * bottom up to 10 pixels below its top.
     */
    public static short[] dialog_loc = null;
    /**
     * Live foreground rectangles, parallel by slot; a colour of -100 marks a free slot and times
     * are clock ticks. Offsets are four screen percentages: x, y, width, height.
     */
    public static byte[] fore_alpha = null;
    public static int[] fore_color = null;
    public static byte[] fore_endAlpha = null;
    public static short[] fore_endTime = null;
    public static byte[] fore_level = null;
    public static short[][] fore_off = ((short[][]) null);
    public static short[][] fore_staroff = ((short[][]) null);
    public static byte[] fore_startAlpha = null;
    public static short[] fore_startTime = null;
    public static short[][] fore_tooff = ((short[][]) null);
    /**
     * Time between this run call and the last tick, stored even when the frame is skipped.
     */
    public static long gap_time = -1;
    /**
     * Load state: -1 after init, 0 once draw has shown the loading screen, 1 after run has loaded
     * the script, 2 after the next draw, and -100 when init(String) found no script. run and draw
     * do nothing at -100.
     */
    public static byte isInit = -1;
    /**
     * Pause bit mask; any nonzero value stops the clock in run and freezes sprite frames in
     * runAllSpr.
     */
    public static byte isPause = 0;
    /**
     * PageMain.getCurTime value of the last tick; -1 after init, so the first run call normally
     * ticks.
     */
    public static long last_realtime = -1;
    /**
     * Script path given to init(int), or null for a stored script; loadStepCmd compares it with
     * PATH to choose where to go at the end.
     */
    public static String pathname = null;
    /**
     * Rectangle of the dialog release button as x, y, width, height, or null when no dialog waits;
     * runKeyBoard tests taps inside it.
     */
    public static short[] pause_button = null;
    public static String pause_sprite = "pausespr";
    /**
     * Stream name for the script file; loadScript reads it and closes it.
     */
    public static final String script_disName = "cartondis";

    /**
     * Starts a built-in script from PATH by index. The stream stays open under script_disName
     * until loadScript reads and closes it on the first run call after draw.
     */
    public static void init(int path) {
        // Drops any map left from an earlier cutscene before the new one starts.
        BaseRes.clearMap(mapName, false);
        isInit = -1;
        isPause = 0;
        CARTON_TIME = (short) -1;
        last_realtime = -1;
        BaseIO.openDis(pathname = PATH[path], script_disName);
        isStart();
        initButtonJump();
    }

    /**
     * Starts a script stored by GameManager under a name. Returns -100 and sets isInit to -100
     * when the name is null, empty or has no index above 0, so run and draw then do nothing and
     * getIsOver reports the end; returns 0 once the stream is open.
     */
    public static int init(String cartonName) {
        isInit = -1;
        isPause = 0;
        CARTON_TIME = (short) -1;
        last_realtime = -1;
        pathname = null;
        if (cartonName == null || cartonName.equals("")) {
            isOver();
            isInit = -100;
            return -100;
        }
        // Indexes of 0 or below count as unknown scripts.
        int getdyscid = GameManager.getDynamicsScriptsIdx(cartonName);
        if (getdyscid <= 0) {
            isOver();
            isInit = -100;
            return -100;
        }
        // The script is read from data held by GameManager rather than from a file.
        BaseIO.openDis(GameManager.getDynamicsScriptData(getdyscid), script_disName);
        isStart();
        initButtonJump();
        // Frees buffers and maps of other scenes before the cutscene loads its own resources.
        UIHandler.destroyBakBufImage();
        BaseRes.clearMap(FiefScene.mapName, false);
        BaseRes.clearMap("newfiefmap", false);
        BaseRes.clearMap(mapName, false);
        BaseRes.clearAllImg();
        BaseRes.clearRes();
        SceneLoading.temploadtype = -1;
        return 0;
    }

    /**
     * One-shot end flag: isOver sets it, isStart clears it, and getIsOver returns it once and
     * resets it, so a caller polling each frame sees true only one time.
     */
    static void isOver() {
        isOver = true;
    }

    static boolean isOver = false;

    static void isStart() {
        isOver = false;
    }

    public static boolean getIsOver() {
        if (isOver) {
            isOver = false;
            return true;
        } else {
            return false;
        }
    }

    public static int getisInit() {
        return isInit;
    }

    /**
     * Built-in scripts. loadStepCmd uses the path match to chain them: ending the second script
     * with ReturnState 3 starts the third.
     */
    public static final String[] PATH = {"/script/carton0.sc", "/script/carton1.sc", "/script/carton2.sc"};
    /**
     * Number of steps parsed so far; runCmdOver passes it to loadStepCmd, which makes it the index
     * of the next step.
     */
    public static byte STEP = 0;

    /**
     * Reads the whole script opened by init and starts its first step.
     */
    public static void loading() {
        loadScript(script_disName);
    }

    /**
     * Advances the cutscene one frame and always returns -1. While isInit is -1 or -100 it does
     * nothing, and at 0 it loads the script. After that an open tip takes all input and stops the
     * clock; otherwise the skip button, the 30-unit throttle, the clock and the per-frame updates
     * run in that order.
     */
    public static int run() {
        switch (isInit) {
            // Set to 1 before loading, so the next draw paints one more loading frame and moves it
            // on to 2, which run treats the same as 1.
            case 0:
                isInit = 1;
                loading();
                break;
            // -1 waits for draw to show the loading screen; -100 means there is no script.
            case -1:
            case -100:
                break;
            default:
                // A tip is modal: a non-negative result is taken as the chosen button, matched by
                // its command string. Nothing else runs and the clock stays still until it closes.
                if (UtilAPI.isTip()) {
                    int tipResult = UtilAPI.runComTip();
                    if (tipResult >= 0) {
                        String result = UtilAPI.getNormalTipCmd(tipResult);
                        UtilAPI.setIsTip(false);
                        // Goto ends the current step and loads the next, as the over command does.
                        if (result.equals(BUTTON_NAME[button_goto])) {
                            runCmdOver();
                        } else if (result.equals(BUTTON_NAME[button_back])) {
                            // Back rewinds the clock to the tip's stored tick and re-arms later
                            // commands; the break leaves the switch before the input clear below.
                            resetCmdExecutable(buttonBack_time);
                            break;
                        } else if (result.equals(BUTTON_NAME[button_goon])) {
                            UtilAPI.setIsTip(false);
                        } else if (result.equals(BUTTON_NAME[button_return])) {
                            UtilAPI.setIsTip(false);
                        } else if (result.equals(BUTTON_NAME[4])) {
                            UtilAPI.setIsTip(false);
                            PageMain.setStatus(PageMain.getTempStatus());
                            destory();
                        }
                    }
                } else {
                    // The skip button works only when the cutscene was started from the main menu
                    // press and the page status is not 14.
                    if (MainMenu.getStartCartonPress() && PageMain.getStatus() != 14) {
                        int ret = runButtonJump();
                        // A return of 0 means the cutscene was just skipped and torn down, so
                        // nothing more may run this frame.
                        if (ret == 0) {
                            break;
                        }
                    }
                    // Throttle: a tick happens only when at least 30 units of PageMain.getCurTime
                    // have passed since the last one. With the last tick at 1000, a call at 1025
                    // returns early and one at 1031 ticks and records 1031.
                    gap_time = PageMain.getCurTime() - last_realtime;
                    if (PageMain.getCurTime() - last_realtime < 30) {
                        break;
                    }
                    last_realtime = PageMain.getCurTime();
                    // While paused the clock holds, but a stop sprite still runs and checks for
                    // its release.
                    if (isPause == 0) {
                        CARTON_TIME++;
                    } else if (stopSpr_name != null) {
                        runStopSpr();
                    }
                    // A map exists only for ids above 0; a fight video sets mapId to 0 and draws
                    // its own scene.
                    if (mapId > 0) {
                        BaseRes.resetLayer(mapName);
                        BaseRes.runActLayer(mapName);
                    }
                    // Input is read before the commands, so a released dialog pause lets
                    // runCmdDialog close the dialog within the same tick.
                    runKeyBoard();
                    runCmd();
                    runDialog();
                    runAllSpr();
                    runIMG();
                    runForeGround();
                    runFightVideo();
                }
                BaseInput.clearState();
                break;
        }
        return -1;
    }

    /**
     * Paints the current frame. At isInit -1 or 1 it paints the loading text on black and moves
     * isInit on by one; at -100 it paints nothing. Otherwise layers go back to front: map, fight
     * scene, level 0 foreground, images, sprites, dialog, level 1 foreground, stop sprite, tip,
     * pause sprite, skip button.
     */
    public static void draw() {
        switch (Carton.isInit) {
            case -1:
            case 1:
                // loading screen while the script is being read
                Carton.isInit = (byte) (Carton.isInit + 1);
                BasePaint.setColor(0);
                BasePaint.fillRect(0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
                String[][] argv = (String[][]) null;
                // The loading text is centred on screen using its measured width and the font
                // height.
                UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(144, "di_载入动画", argv), (BaseUtil.getScreenW() - BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(144, "di_载入动画", argv))) / 2, (BaseUtil.getScreenH() - BasePaint.getFontHeight()) / 2, UIHandler.SysFontColor[0], 0, 0);
                break;
            case -100:
                break;
            default:
                if (mapId > 0) {
                    BaseRes.drawMap(mapName);
                    BaseRes.drawActLayer(mapName, BaseUtil.getScreenW(), BaseUtil.getScreenH());
                }
                drawFightVideo();
                drawForeGround(0);
                drawIMG();
                drawAllSpr();
                drawDialog();
                drawForeGround(1);
                drawStopSpr();
                GameManager.getCartonNeedPlay();
                if (UtilAPI.isTip()) {
                    UtilAPI.drawComTip();
                }
                if (isPause != 0 && Carton.stopSpr_name != null) {
                    BaseRes.drawSprite(Carton.stopSpr_name, 0);
                }
                if (MainMenu.getStartCartonPress() && PageMain.getStatus() != 14) {
                    drawButtonJump();
                }
                break;
        }
    }

    /**
     * Moves each general's sprite to its map position minus the map offset, so allGeneralLoc stays
     * in map coordinates. While bit 8 is set the hit effect sprite, named after the general with
     * effect appended, also runs; once isPlaying reports 1 or 2 for it the bit is cleared and the
     * effect removed.
     */
    public static void runGeneral() {
        if (allGeneralId != null) {
            for (int i = 0; i < allGeneralId.length; i++) {
                if (allGeneralId[i] < 0) {
                    continue;
                }
                String name = allGeneralSpr[i];
                BaseRes.setSpriteX(name, allGeneralLoc[i][0] - BaseRes.getMapOffX(mapName));
                BaseRes.setSpriteY(name, allGeneralLoc[i][1] - BaseRes.getMapOffY(mapName));
                BaseRes.runSprite(name);
                if ((allGeneralSat[i] & 0x8) == 8) {
                    String effectName = name + "effect";
                    BaseRes.runSprite(effectName);
                    if (BaseRes.isPlaying(effectName) == 1 || BaseRes.isPlaying(effectName) == 2) {
                        // 8 ^ -1 is the complement of 8, so this clears only bit 8.
                        allGeneralSat[i] &= 8 ^ -1;
                        BaseRes.clearSprite(effectName, false);
                    }
                }
            }
        }
    }

    /**
     * Draws generals with their stored flip, and the hit effect only while isPlaying reports 0 for
     * it.
     */
    public static void drawGeneral() {
        if (allGeneralId != null) {
            for (int i = 0; i < allGeneralId.length; i++) {
                if (allGeneralId[i] < 0) {
                    continue;
                }
                String name = allGeneralSpr[i];
                BaseRes.drawSprite(name, allGeneralFilp[i]);
                if ((allGeneralSat[i] & 0x8) == 8) {
                    String effectName = name + "effect";
                    if (BaseRes.isPlaying(effectName) == 0) {
                        BaseRes.drawSprite(effectName, 0);
                    }
                }
            }
        }
    }

    /**
     * Runs the pause sprite only while a dialog waits for release, which is when pause_button
     * exists.
     */
    public static void runDialog() {
        if (pause_button == null) {
            return;
        }
        BaseRes.runSprite(pause_sprite);
    }

    /**
     * Paints the dialog set up by runCmdDialog: the box, the text lines or hypertext clipped to
     * the box inset by 10 pixels, the speaker head and name beside the box, and the release button
     * while the dialog waits.
     */
    public static void drawDialog() {
        int i;
        int h;
        int w;
        int x;
        int y;
        String str;
        PageMain.getCurTime();
        // Nothing shows without a box; line styles also need lines, while hypertext (word style 2)
        // needs none.
        if (dialogPOS == null || (dialogCont == null && dialogWordStyle != 2)) {
            return;
        }
        // Style 100 draws box 4 with box 5 inset 5 pixels on each side; any other style goes
        // straight to drawBox.
        if (dialogStyle == 100) {
            UtilAPI.drawBox(4, dialogPOS[0], dialogPOS[1], dialogPOS[2], dialogPOS[3]);
            UtilAPI.drawBox(5, dialogPOS[0] + 5, dialogPOS[1] + 5, dialogPOS[2] - 10, dialogPOS[3] - 10);
        } else {
            UtilAPI.drawBox(dialogStyle, dialogPOS[0], dialogPOS[1], dialogPOS[2], dialogPOS[3]);
        }
        // Lines are laid out from 10 pixels inside the left edge over a width 20 less than the
        // box. A line wider than that starts at the left and advances two font heights; a shorter
        // one is centred when dialogHeadID is below 0 and advances one. With a box 200 wide, w is
        // 180, so a 120-pixel line without a head starts 30 pixels after charX.
        if (dialogWordStyle != 2) {
            int charX = dialogPOS[0] + 10;
            int charY = 0;
            w = dialogPOS[2] - 20;
            for (i = 0; i < dialogCont.length; i++) {
                h = BasePaint.getFontHeight() * 2;
                str = dialogCont[i];
                if (BasePaint.getStringWidth(str) > w) {
                    x = charX;
                } else {
                    x = dialogHeadID < 0 ? (int) ((short) (((w - BasePaint.getStringWidth(str)) / 2) + charX)) : charX;
                    h = BasePaint.getFontHeight();
                }
                // Each line starts at dialog_loc[1] plus the running offset, so the scroll in
                // runCmdDialog moves all lines together, and drawing is clipped to the inset box.
                UtilAPI.drawStokeTextRect(str, x, dialog_loc[1] + charY, charX, dialogPOS[1] + 10, w, dialogPOS[3] - 20, dialogColor, 0);
                charY += h;
            }
        } else {
            x = dialogPOS[0] + 10;
            UtilAPI.drawHyperText(x, dialog_loc[1], x, dialogPOS[1] + 10, dialogPOS[2] - 20, dialogPOS[3] - 20);
        }
        // A head shows only for ids above 0. Flip 0 puts it 5 pixels left of the box and flip 1 5
        // pixels right of it, both level with its top; other flips leave it at 0, 0. The name goes
        // 3 pixels below the head.
        if (dialogHeadID > 0 && dialogHeadID >= 0) {
            x = 0;
            y = 0;
            w = BaseRes.getResWidth(dialogHeadID, 0);
            int headH = BaseRes.getResHeight(dialogHeadID, 0);
            if (dialogHeadFilp == 0) {
                x = dialogPOS[0] - 5 - w;
                y = dialogPOS[1];
            } else if (dialogHeadFilp == 1) {
                x = dialogPOS[0] + dialogPOS[2] + 5;
                y = dialogPOS[1];
            }
            if (dialogHeadNm != null) {
                // A name of # swaps in the player's head and name and writes them back into the
                // dialog state, so later frames draw the player directly.
                if (dialogHeadNm.equals("#")) {
                    dialogHeadID = GameManager.Carton_PlayerHead;
                    dialogHeadNm = GameManager.Carton_PlayerNm;
                }
                UtilAPI.drawStokeText(dialogHeadNm, x, y + headH + 3, UIHandler.SysFontColor[0], 0, 0);
            }
            BaseRes.drawPng(dialogHeadID, x, y, 0);
        }
        // The release button sits in the box's bottom-right corner, with the animated pause sprite
        // over it.
        if (pause_button != null) {
            UtilAPI.drawButton(pause_button[0], pause_button[1], 8, pause_button[2], "", true);
            BaseRes.drawSprite(pause_sprite, 0);
        }
    }

    /**
     * Updates each sprite's screen position from its map position and steps its frame. With a
     * budget above 0 or -1 and no pause, allSprCurFrame counts ticks, and every third tick the
     * frame moves from the start frame toward the target and wraps back to the start. With start 2
     * and target 5 the frames run 2, 3, 4, 5, 2, each held three ticks.
     */
    public static void runAllSpr() {
        if (allSprID != null) {
            for (int i = 0; i < allSprID.length; i++) {
                if (allSprID[i] < 0) {
                    continue;
                }
                String name = allSprName[i];
                BaseRes.setSpriteX(name, allSprLoc[i][0] - BaseRes.getMapOffX(mapName));
                BaseRes.setSpriteY(name, allSprLoc[i][1] - BaseRes.getMapOffY(mapName));
                int series = BaseRes.getSpriteSeries(name);
                int frame = BaseRes.getSpriteFrame(name);
                if ((allSprLoop[i] > 0 || allSprLoop[i] == -1) && isPause == 0) {
                    // A positive budget drops by one every unpaused tick, so it counts ticks
                    // rather than loops; -1 never runs out.
                    if (allSprLoop[i] > 0) {
                        byte[] bArr = allSprLoop;
                        bArr[i] = (byte) (bArr[i] - 1);
                        // the last loop ends without showing a new frame
                        if (allSprLoop[i] == 0) {
                            continue;
                        }
                    }
                    byte[] bArr2 = allSprCurFrame;
                    bArr2[i] = (byte) (bArr2[i] + 1);
                    if (allSprCurFrame[i] == 3) {
                        allSprCurFrame[i] = (byte) 0;
                        int targetframe = allSprFrame[i][1];
                        // A target of 0, or one at or past the frame count, becomes the last
                        // frame.
                        if (allSprFrame[i][1] == 0 || targetframe >= BaseRes.getSpriteFrameNum(name)) {
                            targetframe = BaseRes.getSpriteFrameNum(name) - 1;
                        }
                        // Below the start the frame jumps to the start, at the target it wraps to
                        // the start, and inside the range it advances by one.
                        if (frame < allSprFrame[i][0] || frame >= targetframe) {
                            if (frame < allSprFrame[i][0]) {
                                frame = allSprFrame[i][0];
                            } else if (frame == targetframe) {
                                frame = allSprFrame[i][0];
                            }
                        } else {
                            frame++;
                        }
                    }
                }
                // showFrame runs every tick, even when paused or out of budget, so sprites keep
                // their series and frame while the map scrolls.
                BaseRes.showFrame(name, series, frame, false);
            }
        }
    }

    /**
     * Draws sprites in the order sortSprite returns, finding each name's slot by a linear search.
     * A sprite is drawn only if its box, from its position minus its base point plus its size,
     * meets the screen. Sprites with a shown name also get a shadow under their map position and
     * the name above them.
     */
    public static void drawAllSpr() {
        if (allSprID != null) {
            int W;
            int H;
            String[] orderSpr = BaseRes.sortSprite(allSprName);
            for (int j = 0; j < orderSpr.length; j++) {
                for (int i = 0; i < allSprName.length; i++) {
                    if (allSprName[i] == null) {
                        continue;
                    }
                    if (allSprName[i].equals("")) {
                        continue;
                    }
                    if (orderSpr[j].equals(allSprName[i])) {
                        String sprName = orderSpr[j];
                        W = (BaseRes.getSpriteX(sprName) - BaseRes.getSpriteBaseX(sprName)) + BaseRes.getSpriteW(sprName);
                        H = (BaseRes.getSpriteY(sprName) - BaseRes.getSpriteBaseY(sprName)) + BaseRes.getSpriteH(sprName);
                        // Culling: the right edge (W) and bottom edge (H) must be at or past 0,
                        // and the left and top edges at or before the screen size.
                        if (W >= 0 && BaseRes.getSpriteX(sprName) - BaseRes.getSpriteBaseX(sprName) <= BaseUtil.getScreenW() && H >= 0 && BaseRes.getSpriteY(sprName) - BaseRes.getSpriteBaseY(sprName) <= BaseUtil.getScreenH()) {
                            // The name string "null" counts as no name; such sprites get neither
                            // shadow nor label.
                            if (allSprShowName[i] != null && !allSprShowName[i].equals("null")) {
                                BaseRes.drawPng(RESID_SHADOW, (allSprLoc[i][0] - BaseRes.getMapOffX(mapName)) - (SHADOW_W / 2), (allSprLoc[i][1] - BaseRes.getMapOffY(mapName)) - (SHADOW_H / 2), 0);
                            }
                            BaseRes.drawSprite(sprName, allSprFilp[i]);
                            if (allSprShowName[i] != null && !allSprShowName[i].equals("null")) {
                                int color = allSprNameColor[i];
                                String name = allSprShowName[i];
                                // # stands for the player, whose name is drawn in a fixed colour
                                // instead of the stored one.
                                if (name.equals("#")) {
                                    name = GameManager.Carton_PlayerNm;
                                    color = 10040013;
                                }
                                // The label is centred on the sprite's x and raised by
                                // allSprLoc[2] pixels, which addAllSpr sets to 100 or 80 by UI
                                // level.
                                UtilAPI.drawStokeText(name, BaseRes.getSpriteX(sprName) - (BasePaint.getStringWidth(name) / 2), BaseRes.getSpriteY(sprName) - allSprLoc[i][2], color, 0, 0);
                            }
                        }
                        // Names are unique per slot, so the search stops at the first match.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Draws live images. A first location value of 0 means the other two are screen percentages;
     * any other value means map coordinates shifted by the map offset. With a 240-pixel-wide
     * screen, a percentage of 50 gives x 120. Ids of 0 or below are skipped.
     */
    public static void drawIMG() {
        if (allImageID != null) {
            for (int i = 0; i < allImageID.length; i++) {
                int x;
                int y;
                if (allImageID[i] <= 0) {
                    continue;
                }
                if (allImageLoc[i][0] == 0) {
                    x = (BaseUtil.getScreenW() * allImageLoc[i][1]) / 100;
                    y = (BaseUtil.getScreenH() * allImageLoc[i][2]) / 100;
                } else {
                    x = allImageLoc[i][1] - BaseRes.getMapOffX(mapName);
                    y = allImageLoc[i][2] - BaseRes.getMapOffY(mapName);
                }
                // For resource id 1844 MainMenu.drawBak paints instead of drawPng, matching the
                // MainMenu.initMainBak call in addAllPng.
                if (allImageResID[i] == 1844) {
                    MainMenu.drawBak();
                } else {
                    BaseRes.drawPng(allImageResID[i], x, y, allImageFlip[i]);
                }
            }
        }
    }

    /**
     * Moves each live foreground layer toward its end state over its tick range. A layer whose end
     * tick has passed is freed by setting its colour to -100 and clearing its fields; a layer
     * whose end is not after its start keeps its values.
     */
    public static void runForeGround() {
        if (fore_color != null && fore_endTime != null) {
            for (int i = 0; i < fore_color.length; i++) {
                if (fore_color[i] < 0) {
                    continue;
                }
                int diffTime;
                if (fore_endTime[i] < CARTON_TIME) {
                    fore_color[i] = -100;
                    fore_endTime[i] = (short) -1;
                    fore_off[i] = null;
                    fore_staroff[i] = null;
                    fore_tooff[i] = null;
                    fore_startTime[i] = (short) -1;
                    fore_level[i] = (byte) -1;
                    fore_alpha[i] = (byte) -1;
                } else if (fore_endTime[i] > fore_startTime[i]) {
                    diffTime = CARTON_TIME - fore_startTime[i];
                    int rangeTime = fore_endTime[i] - fore_startTime[i];
                    fore_off[i][0] = (short) (fore_staroff[i][0] + ((diffTime * (fore_tooff[i][0] - fore_staroff[i][0])) / rangeTime));
                    fore_off[i][1] = (short) (fore_staroff[i][1] + ((diffTime * (fore_tooff[i][1] - fore_staroff[i][1])) / rangeTime));
                    fore_off[i][2] = (short) (fore_staroff[i][2] + ((diffTime * (fore_tooff[i][2] - fore_staroff[i][2])) / rangeTime));
                    fore_off[i][3] = (short) (fore_staroff[i][3] + ((diffTime * (fore_tooff[i][3] - fore_staroff[i][3])) / rangeTime));
                    byte[] bArr = fore_alpha;
                    // Adding the target minus the current value sets the alpha to the interpolated
                    // value; the byte cast keeps only the low 8 bits.
                    bArr[i] = (byte) (bArr[i] + ((fore_startAlpha[i] + ((diffTime * (fore_endAlpha[i] - fore_startAlpha[i])) / rangeTime)) - fore_alpha[i]));
                }
            }
        }
    }

    /**
     * Adds a live foreground layer and returns its slot. The tables start at 100 slots; when no
     * slot has colour -100 they grow by 100 and the first new slot is used. Alpha starts at
     * startalpha, and the offset arrays are stored as given, not copied.
     */
    public static int addForeGround(short starttime, short endtime, byte level, int color, byte startalpha, byte toalpha, short[] offpoint, short[] tooffpoint) {
        int freeindex = -1;
        if (fore_color == null) {
            fore_color = new int[100];
            fore_off = new short[100][];
            fore_staroff = new short[100][];
            fore_tooff = new short[100][];
            fore_startTime = new short[100];
            fore_endTime = new short[100];
            fore_level = new byte[100];
            fore_alpha = new byte[100];
            fore_startAlpha = new byte[100];
            fore_endAlpha = new byte[100];
            for (int i = 0; i < fore_color.length; i++) {
                fore_color[i] = -100;
            }
            freeindex = 0;
        } else {
            freeindex = BaseMath.isContains(-100, fore_color);
            // No free slot: every parallel array is rebuilt 100 longer, old entries are copied and
            // the first new slot is taken.
            if (freeindex < 0) {
                byte[] newlevel;
                byte[] newEndAlpha;
                byte[] newstartAlpha;
                byte[] newAlph;
                short[] newEndTime;
                short[] newstartTime;
                short[][] newToOff;
                short[][] newStarOff;
                short[][] newOff;
                int[] newcolor = new int[(fore_color.length + 100)];
                newOff = new short[(fore_color.length + 100)][];
                newStarOff = new short[(fore_color.length + 100)][];
                newToOff = new short[(fore_color.length + 100)][];
                newstartTime = new short[(fore_color.length + 100)];
                newEndTime = new short[(fore_color.length + 100)];
                newAlph = new byte[(fore_color.length + 100)];
                newstartAlpha = new byte[(fore_color.length + 100)];
                newEndAlpha = new byte[(fore_color.length + 100)];
                newlevel = new byte[(fore_color.length + 100)];
                freeindex = fore_color.length;
                for (int i = 0; i < newcolor.length; i++) {
                    newcolor[i] = -100;
                }
                for (int i = 0; i < fore_color.length; i++) {
                    newcolor[i] = fore_color[i];
                    newOff[i] = fore_off[i];
                    newStarOff[i] = fore_staroff[i];
                    newToOff[i] = fore_tooff[i];
                    newstartTime[i] = fore_startTime[i];
                    newEndTime[i] = fore_endTime[i];
                    newAlph[i] = fore_alpha[i];
                    newstartAlpha[i] = fore_startAlpha[i];
                    newEndAlpha[i] = fore_endAlpha[i];
                    newlevel[i] = fore_level[i];
                }
                fore_color = newcolor;
                fore_off = newOff;
                fore_staroff = newStarOff;
                fore_tooff = newToOff;
                fore_startTime = newstartTime;
                fore_endTime = newEndTime;
                fore_alpha = newAlph;
                fore_startAlpha = newstartAlpha;
                fore_endAlpha = newEndAlpha;
                fore_level = newlevel;
            }
        }
        if (freeindex >= 0) {
            fore_color[freeindex] = color;
            fore_off[freeindex] = offpoint;
            fore_staroff[freeindex] = offpoint;
            fore_tooff[freeindex] = tooffpoint;
            fore_startTime[freeindex] = starttime;
            fore_endTime[freeindex] = endtime;
            fore_level[freeindex] = level;
            fore_startAlpha[freeindex] = startalpha;
            fore_endAlpha[freeindex] = toalpha;
            fore_alpha[freeindex] = startalpha;
            return freeindex;
        }
        return -1;
    }

    /**
     * Drops the foreground tables; the next addForeGround builds new ones because fore_color is
     * null.
     */
    public static void clearForeGround() {
        fore_tooff = ((short[][]) null);
        fore_off = ((short[][]) null);
        fore_color = null;
        fore_startTime = null;
        fore_endTime = null;
        fore_alpha = null;
        fore_level = null;
        fore_startAlpha = null;
        fore_endAlpha = null;
    }

    /**
     * Fills each live layer of the given level as an alpha rectangle. Offsets are percentages of
     * the screen: on a 240 by 320 screen, {10, 20, 50, 25} gives x 24, y 64, width 120, height 80.
     */
    public static void drawForeGround(int level) {
        if (fore_color != null && fore_level != null) {
            for (int i = 0; i < fore_color.length; i++) {
                if (fore_color[i] >= 0 && level == fore_level[i]) {
                    BasePaint.setColor(fore_color[i]);
                    UIHandler.fillAlphaRect(fore_color[i], fore_alpha[i], (BaseUtil.getScreenW() * fore_off[i][0]) / 100, (BaseUtil.getScreenH() * fore_off[i][1]) / 100, (BaseUtil.getScreenW() * fore_off[i][2]) / 100, (BaseUtil.getScreenH() * fore_off[i][3]) / 100);
                }
            }
        }
    }

    /**
     * Runs the stop sprite and releases it when its configured key is pressed or the pointer acts
     * inside an area twice the sprite's size, starting half a width left of and half a height
     * above its box. A release clears the sprite and sets isPause to 0, which also clears any
     * other pause bit.
     */
    public static void runStopSpr() {
        BaseRes.runSprite(stopSpr_name);
        int x = BaseRes.getSpriteX(stopSpr_name) - BaseRes.getSpriteBaseX(stopSpr_name);
        int y = BaseRes.getSpriteY(stopSpr_name) - BaseRes.getSpriteBaseY(stopSpr_name);
        int w = BaseRes.getSpriteW(stopSpr_name);
        int h = BaseRes.getSpriteH(stopSpr_name);
        // Each stopSpr_key value from 0 to 14 selects one key mask; a value outside that range
        // leaves only the pointer to release the sprite.
        if ((BaseInput.isSingleKeyPressed(8192) && stopSpr_key == 0) || (BaseInput.isSingleKeyPressed(16) && stopSpr_key == 1) || ((BaseInput.isSingleKeyPressed(32) && stopSpr_key == 2) || ((BaseInput.isSingleKeyPressed(64) && stopSpr_key == 3) || ((BaseInput.isSingleKeyPressed(128) && stopSpr_key == 4) || ((BaseInput.isSingleKeyPressed(256) && stopSpr_key == 5) || ((BaseInput.isSingleKeyPressed(512) && stopSpr_key == 6) || ((BaseInput.isSingleKeyPressed(1024) && stopSpr_key == 7) || ((BaseInput.isSingleKeyPressed(2048) && stopSpr_key == 8) || ((BaseInput.isSingleKeyPressed(4096) && stopSpr_key == 9) || ((BaseInput.isSingleKeyPressed(131072) && stopSpr_key == 10) || ((BaseInput.isSingleKeyPressed(262144) && stopSpr_key == 11) || ((BaseInput.isSingleKeyPressed(65536) && stopSpr_key == 12) || ((BaseInput.isSingleKeyPressed(32768) && stopSpr_key == 13) || ((BaseInput.isSingleKeyPressed(16384) && stopSpr_key == 14) || BaseInput.isPointAction(1, x - (w / 2), y - (h / 2), w * 2, h * 2))))))))))))))) {
            BaseRes.clearSprite(stopSpr_name, false);
            stopSpr_name = null;
            stopSpr_key = -1;
            isPause = 0;
        }
    }

    public static void drawStopSpr() {
        if (stopSpr_name != null) {
            BaseRes.drawSprite(stopSpr_name, 0);
        }
    }

    /**
     * Runs the fight scene each frame, clearing input after each battle step. Once the clock
     * reaches playingTime the dialog pause bit is set, freezing the clock there. The fight is torn
     * down only when it is over and that tick is reached; a fight that ends earlier sets
     * Fight.fightPlayingOver and waits.
     */
    public static void runFightVideo() {
        if (playingFightVideo != null) {
            if (isPause == 0 && CARTON_TIME >= playingTime) {
                int i = isPause | Dialog_Pause;
                isPause = (byte) i;
            }
            Fight.runBattle();
            BaseInput.clearState();
            Fight.isDrawScene = true;
            if (Fight.fightOver()) {
                if (CARTON_TIME >= playingTime) {
                    Fight.destroy();
                    BaseRes.clearMap(mapName, false);
                    playingTime = -1;
                    playingFightVideo = null;
                    // Clearing isPause outright also releases any other pause bit.
                    isPause = 0;
                    return;
                }
                Fight.fightPlayingOver = true;
            }
        }
    }

    public static void drawFightVideo() {
        if (playingFightVideo != null) {
            Fight.draw();
        }
    }

    public static void runKeyBoard() {
        // Any of the listed keys, or a tap on the pause button, releases a dialog pause. This only
        // acts while the Dialog_Pause bit is set and no stop sprite is shown. It clears just that
        // bit and asks runCmdDialog to close the dialog.
        if (!(!BaseInput.isSingleKeyPressed(131072) && !BaseInput.isSingleKeyPressed(262144) && !BaseInput.isSingleKeyPressed(8192) && !BaseInput.isSingleKeyPressed(16) && !BaseInput.isSingleKeyPressed(32) && !BaseInput.isSingleKeyPressed(64) && !BaseInput.isSingleKeyPressed(128) && !BaseInput.isSingleKeyPressed(256) && !BaseInput.isSingleKeyPressed(512) && !BaseInput.isSingleKeyPressed(1024) && !BaseInput.isSingleKeyPressed(2048) && !BaseInput.isSingleKeyPressed(4096) && !BaseInput.isSingleKeyPressed(4096) && !BaseInput.isSingleKeyPressed(65536) && !BaseInput.isSingleKeyPressed(32768) && !BaseInput.isSingleKeyPressed(16384) && (pause_button == null || !BaseInput.isPointAction(1, pause_button[0], pause_button[1], pause_button[2], pause_button[3]))) && isPause > 0 && (Dialog_Pause & isPause) > 0 && stopSpr_name == null) {
            isPause = (byte) (isPause & (Dialog_Pause ^ -1));
            destroyDialogCmd();
        }
        BaseInput.clearState();
    }

    /**
     * Calls the handler of every pending command whose tick has come, once per tick, until the
     * handler returns true; then the command is marked done. Several commands can be active at
     * once, each keeping its own progress in its table slot.
     */
    public static void runCmd() {
        if (cmdType != null) {
            for (int j = 0; j < cmdType.length; j++) {
                // A command runs only when its type is set, its tick has come and it is still
                // pending.
                if (cmdType[j] >= 0 && CARTON_TIME >= cmdTime[j] && cmdExed[j]) {
                    boolean runcmd = true;
                    switch (cmdType[j]) {
                        case (byte) 1:
                            runcmd = runCmdLoadM(cmdIdx[j]);
                            break;
                        case (byte) 2:
                        case (byte) 3:
                        case (byte) 4:
                            runcmd = false;
                            break;
                        case (byte) 5:
                            runcmd = runCmdMoveM(cmdIdx[j]);
                            break;
                        case (byte) 6:
                            runcmd = runCmdDialog(cmdIdx[j]);
                            break;
                        case (byte) 7:
                            runcmd = false;
                            break;
                        // The over command returns at once when it succeeds, because the next
                        // step's tables have replaced the ones being looped over.
                        case (byte) 8:
                            runcmd = runCmdOver();
                            if (runcmd) {
                                return;
                            }
                            break;
                        case (byte) 9:
                            runcmd = runCmdAddSpr(cmdIdx[j]);
                            break;
                        case (byte) 11:
                            runcmd = runCmdSprDis(cmdIdx[j]);
                            break;
                        case (byte) 10:
                            runcmd = runCmdMoveSpr(cmdIdx[j]);
                            break;
                        case (byte) 12:
                            runcmd = runCmdAddPng(cmdIdx[j]);
                            break;
                        case (byte) 13:
                            runcmd = runCmdForeG(cmdIdx[j]);
                            break;
                        case (byte) 14:
                            runcmd = runCmdTip(cmdIdx[j]);
                            break;
                        case (byte) 15:
                            runcmd = runCmdSound(cmdIdx[j]);
                            break;
                        // Stop sound needs no data and is done after one call.
                        case (byte) 16:
                            BaseRes.stopSound();
                            break;
                        case (byte) 17:
                            runcmd = runCmdStopSpr(cmdIdx[j]);
                            break;
                        case (byte) 18:
                            runcmd = runCmdFightVideo(cmdIdx[j]);
                            break;
                        default:
                            runcmd = false;
                            break;
                    }
                    // If a handler has dropped the command tables, the loop stops here.
                    if (cmdType == null) {
                        break;
                    }
                    if (runcmd) {
                        cmdExed[j] = false;
                    }
                }
            }
        }
    }

    /**
     * Full teardown: clears all script state and live objects, the map, images and resources, and
     * forgets the steps, so the next script starts from step 0.
     */
    public static void destory() {
        clear();
        BaseRes.clearMap(mapName, false);
        BaseRes.clearAllImg();
        BaseRes.clearRes();
        CMD = (byte[][]) null;
        STEP = (byte) 0;
    }

    /**
     * Clears the command tables and all live objects of the current step, ends a playing fight and
     * removes the dialog and pause sprite. The map, CMD and STEP stay, so runCmdOver can load the
     * next step over the same map.
     */
    public static void clear() {
        clearCmdAttack();
        clearCmdDialog();
        clearCmdLeave();
        clearCmdLoadG();
        clearCmdLoadM();
        clearCmdMoveG();
        clearCmdMoveM();
        clearCmdLoadSpr();
        clearCmdMoveSpr();
        clearCmdDisspr();
        clearCmdForeG();
        clearCmdPnd();
        clearCmdTip();
        clearCmdSound();
        clearCmdStopSpr();
        clearCmdFightVideo();
        clearCmd();
        clearAllGeneral();
        clearAllSpr();
        clearAllPng();
        clearForeGround();
        if (playingFightVideo != null) {
            Fight.destroy();
        }
        dialogPOS = null;
        dialogCont = null;
        dialog_loc = null;
        pause_button = null;
        playingFightVideo = null;
        BaseRes.clearSprite(pause_sprite, true);
    }

    /**
     * Ends the current step and loads the next one, always returning true. The map is cleared too
     * when the over command's flag is 1, except at page status 14. When no step is left,
     * loadStepCmd tears down and routes by ReturnState.
     */
    public static boolean runCmdOver() {
        clear();
        if (cmdOver_isClear == 1 && PageMain.getStatus() != 14) {
            BaseRes.clearMap(mapName, false);
        }
        loadStepCmd(STEP);
        return true;
    }

    /**
     * Loads the map of this command and positions it so the stored point is at the screen centre
     * where the map allows. An invalid slot counts as done. The map is rebuilt even when the id is
     * unchanged; an id of 0 clears the map and sets mapId to 0 without creating one.
     */
    public static boolean runCmdLoadM(int idx) {
        if (cmdLoadM_id == null || idx < 0 || idx >= cmdLoadM_id.length || cmdLoadM_id[idx] < 0) {
            return true;
        }
        // A different id frees the old map first; the same id is still rebuilt below.
        if (mapId != cmdLoadM_id[idx]) {
            BaseRes.clearMap(mapName, false);
            mapId = cmdLoadM_id[idx];
        }
        if (mapId > 0) {
            mapName = "carton";
            BaseRes.clearMap(mapName, false);
            BaseRes.newMap(mapName, mapId, 0, 0);
            short[] offxy = getOffByMapFocus(cmdLoadM_off[idx][0], cmdLoadM_off[idx][1]);
            BaseRes.setMapOffX(mapName, offxy[0]);
            BaseRes.setMapOffY(mapName, offxy[1]);
        }
        return true;
    }

    /**
     * Walks a general to a target over cmdMoveG_time ticks. The first call records the distance
     * from the current spot, plays series 2 (4 when the time exceeds 5000) and flips the general
     * when moving left. Each later call places it at start + distance * elapsed / time: with
     * distance 60 and time 30, after 10 ticks it has moved 20. On arrival it plays series 3 at a
     * random frame and resets the slot's progress.
     */
    public static boolean runCmdMoveG(int idx) {
        int curtime = CARTON_TIME;
        if (cmdMoveG_id == null || idx < 0 || idx >= cmdMoveG_id.length || cmdMoveG_id[idx] < 0) {
            return true;
        }
        short id = cmdMoveG_id[idx];
        int pos = isContains(id, allGeneralId);
        if (pos < 0) {
            return true;
        }
        int endx = cmdMoveG_loc[idx][0];
        int endy = cmdMoveG_loc[idx][1];
        // Progress values of -1 mark a move that has not started.
        if (cmdMoveG_needDis[idx][0] == 0 && cmdMoveG_needDis[idx][0] == 0 && cmdMoveG_passTime[idx] == -1 && cmdMoveG_lastMoveTime[idx] == -1) {
            cmdMoveG_needDis[idx][0] = (short) (cmdMoveG_loc[idx][0] - allGeneralLoc[pos][0]);
            cmdMoveG_needDis[idx][1] = (short) (cmdMoveG_loc[idx][1] - allGeneralLoc[pos][1]);
            cmdMoveG_passTime[idx] = 0;
            cmdMoveG_lastMoveTime[idx] = curtime;
            int status = 2;
            if (cmdMoveG_time[idx] > 5000) {
                status = 4;
            }
            if (cmdMoveG_needDis[idx][0] < 0) {
                allGeneralFilp[pos] = (byte) 2;
            }
            BaseRes.playSprite(allGeneralSpr[pos], status, -1);
        }
        if (cmdMoveG_time[idx] > 0) {
            cmdMoveG_passTime[idx] = curtime - cmdMoveG_lastMoveTime[idx];
            if (cmdMoveG_passTime[idx] > cmdMoveG_time[idx]) {
                cmdMoveG_passTime[idx] = cmdMoveG_time[idx];
            }
            int moveX = (cmdMoveG_needDis[idx][0] * cmdMoveG_passTime[idx]) / cmdMoveG_time[idx];
            int moveY = (cmdMoveG_needDis[idx][1] * cmdMoveG_passTime[idx]) / cmdMoveG_time[idx];
            short[] sArr = allGeneralLoc[pos];
            // The start is rebuilt as target minus distance, so the general's own changing
            // position never feeds back in.
            sArr[0] = (short) ((cmdMoveG_loc[idx][0] - cmdMoveG_needDis[idx][0]) + moveX);
            sArr = allGeneralLoc[pos];
            sArr[1] = (short) ((cmdMoveG_loc[idx][1] - cmdMoveG_needDis[idx][1]) + moveY);
        }
        BaseRes.moveSprite(allGeneralSpr[pos], allGeneralLoc[pos][0] - BaseRes.getMapOffX(mapName), allGeneralLoc[pos][1] - BaseRes.getMapOffY(mapName));
        // Returning false keeps the command pending so the move continues next tick.
        if (cmdMoveG_passTime[idx] != cmdMoveG_time[idx]) {
            return false;
        }
        BaseRes.playSprite(allGeneralSpr[pos], 3, -1);
        BaseRes.showFrame(allGeneralSpr[pos], 3, BaseMath.getRandam(5), false);
        cmdMoveG_passTime[idx] = -1;
        cmdMoveG_lastMoveTime[idx] = -1;
        cmdMoveG_needDis[idx][0] = (short) 0;
        cmdMoveG_needDis[idx][1] = (short) 1;
        return true;
    }

    /**
     * Pans the map so its screen centre travels from where it is to the stored focus point over
     * cmdMoveM_time ticks, each offset clamped by getOffByMapFocus. On a 240-wide screen with map
     * offset 0 and focus x 300, the centre starts at 120 and the distance is 180; halfway the
     * centre is 210 and the offset 90. With mapId below 0 or an invalid slot it counts as done.
     */
    public static boolean runCmdMoveM(int idx) {
        int curtime = CARTON_TIME;
        if (cmdMoveM_time == null || idx < 0 || idx >= cmdMoveM_time.length || cmdMoveM_time[idx] < 0) {
            return true;
        }
        if (mapId < 0) {
            return true;
        }
        int SW = BaseUtil.getScreenW();
        int SH = BaseUtil.getScreenH();
        int offX = cmdMoveM_off[idx][0];
        int offY = cmdMoveM_off[idx][1];
        // A move starts when its distance is 0 and both progress values are -1, as addMoveM leaves
        // them.
        if (cmdMoveM_needDis[idx][0] == 0 && cmdMoveM_needDis[idx][0] == 0 && cmdMoveM_passTime[idx] == -1 && cmdMoveM_lastMoveTime[idx] == -1) {
            // The distance is measured from the current screen centre in map coordinates, the
            // offset plus half the screen.
            cmdMoveM_needDis[idx][0] = (short) (cmdMoveM_off[idx][0] - (BaseRes.getMapOffX(mapName) + (SW / 2)));
            cmdMoveM_needDis[idx][1] = (short) (cmdMoveM_off[idx][1] - (BaseRes.getMapOffY(mapName) + (SH / 2)));
            cmdMoveM_passTime[idx] = 0;
            cmdMoveM_lastMoveTime[idx] = curtime;
        }
        if (cmdMoveM_time[idx] > 0) {
            cmdMoveM_passTime[idx] = curtime - cmdMoveM_lastMoveTime[idx];
            if (cmdMoveM_passTime[idx] > cmdMoveM_time[idx]) {
                cmdMoveM_passTime[idx] = cmdMoveM_time[idx];
            }
            int moveX = (cmdMoveM_needDis[idx][0] * cmdMoveM_passTime[idx]) / cmdMoveM_time[idx];
            int moveY = (cmdMoveM_needDis[idx][1] * cmdMoveM_passTime[idx]) / cmdMoveM_time[idx];
            offX = (cmdMoveM_off[idx][0] - cmdMoveM_needDis[idx][0]) + moveX;
            offY = (cmdMoveM_off[idx][1] - cmdMoveM_needDis[idx][1]) + moveY;
        }
        short[] offxy = getOffByMapFocus(offX, offY);
        BaseRes.setMapOffX(mapName, offxy[0]);
        BaseRes.setMapOffY(mapName, offxy[1]);
        // On the fight map the offset is copied to Fight as well, which draws that scene.
        if (mapName.equals("battleMap")) {
            Fight.mapOffX = offxy[0];
            Fight.mapOffY = offxy[1];
        }
        if (cmdMoveM_passTime[idx] != cmdMoveM_time[idx]) {
            return false;
        }
        // Finishing frees the slot, since a time of -1 marks it free for addMoveM.
        cmdMoveM_time[idx] = -1;
        cmdMoveM_passTime[idx] = -1;
        cmdMoveM_lastMoveTime[idx] = -1;
        cmdMoveM_needDis[idx][0] = (short) 0;
        cmdMoveM_needDis[idx][1] = (short) 0;
        return true;
    }

    /**
     * Plays an attack between two generals. The attacker gets bit 4 and plays series 0; from its
     * frame 2, or when isPlaying reports 1, the target gets a hit effect that is created once and
     * flagged with bit 8. The command is done only on the call where the attacker's animation
     * reports 1, which returns it to series 3.
     */
    public static boolean runCmdAttack(int idx) {
        boolean isover = false;
        boolean needattack = false;
        if (cmdAttack_id == null || idx < 0 || idx >= cmdAttack_id.length || cmdAttack_id[idx] < 0) {
            return true;
        }
        int attackpos = isContains(cmdAttack_id[idx], allGeneralId);
        int beAttackpos = isContains(cmdBeAttacked_id[idx], allGeneralId);
        if (attackpos >= 0) {
            String name = allGeneralSpr[attackpos];
            int x = allGeneralLoc[attackpos][0];
            int y = allGeneralLoc[attackpos][1];
            // Bit 4 marks an attack in progress, so the animation is started only once.
            if ((allGeneralSat[attackpos] & 4) != 4) {
                allGeneralSat[attackpos] = (byte) (allGeneralSat[attackpos] | 4);
                BaseRes.playSprite(name, 0, 0);
            }
            if (BaseRes.isPlaying(name) == 1 && (allGeneralSat[attackpos] & 4) == 4) {
                BaseRes.playSprite(name, 3, -1);
                BaseRes.showFrame(name, 3, BaseMath.getRandam(5), true);
                allGeneralSat[attackpos] = (byte) (allGeneralSat[attackpos] & -5);
                isover = true;
                needattack = true;
            } else if (BaseRes.getSpriteSeries(name) == 0 && BaseRes.getSpriteFrame(name) >= 2) {
                needattack = true;
            }
        }
        if (needattack && beAttackpos >= 0) {
            String name = allGeneralSpr[beAttackpos];
            int x = allGeneralLoc[beAttackpos][0];
            int y = allGeneralLoc[beAttackpos][1];
            String effectName = name + "effect";
            if ((allGeneralSat[beAttackpos] & 8) != 8) {
                // The effect resource depends on the client UI level; the effect follows the
                // target's map position, 30 pixels above it.
                int resid = 663;
                if (GameManager.getClientUiLevel() != 0) {
                    resid = 5140;
                }
                BaseRes.newSprite(effectName, resid, x, y);
                allGeneralSat[beAttackpos] = (byte) (allGeneralSat[beAttackpos] | 8);
                BaseRes.playSprite(effectName, 0, 0);
                BaseRes.showFrame(effectName, 0, 4, true);
            }
            BaseRes.moveSprite(effectName, x - BaseRes.getMapOffX(mapName), (y - BaseRes.getMapOffY(mapName)) - 30);
        }
        return isover;
    }

    /**
     * Removes a general after its series 1 animation has played: bit 16 marks it as started, and
     * the slot is freed when isPlaying reports 1 or 2. While the general's hit effect (bit 8) is
     * showing, or when it is absent, the command waits.
     */
    public static boolean runCmdLeave(int idx) {
        boolean runcmd = true;
        if (cmdLeave_id == null || idx < 0 || idx >= cmdLeave_id.length || cmdLeave_id[idx] < 0) {
            return runcmd;
        }
        short id = cmdLeave_id[idx];
        int pos = isContains(id, allGeneralId);
        if (pos >= 0 && (allGeneralSat[pos] & 8) != 8) {
            String name = allGeneralSpr[pos];
            if ((allGeneralSat[pos] & 16) != 16) {
                byte[] bArr = allGeneralSat;
                bArr[pos] = (byte) (bArr[pos] | 16);
                BaseRes.playSprite(name, 1, 0);
            }
            // The command finishes once bit 16 is set and isPlaying reports 1, or whenever it
            // reports 2.
            if (((allGeneralSat[pos] & 16) != 16 || BaseRes.isPlaying(name) != 1) && BaseRes.isPlaying(name) != 2) {
                runcmd = false;
            }
        } else {
            runcmd = false;
        }
        if (!runcmd) {
            return runcmd;
        }
        delGeneral(id);
        return runcmd;
    }

    /**
     * Asks the running dialog command to end on its next call; runCmdDialog resets the flag when
     * it ends.
     */
    public static void destroyDialogCmd() {
        destroyDialogCmd = true;
    }

    public static boolean destroyDialogCmd = false;

    /**
     * Shows a dialog for cmdDialog_time ticks. The first call splits the text at the full-width
     * colon into speaker and words, replaces # with the player name, computes the box from screen
     * percentages and stores everything in the shared dialog fields. Later calls scroll word style
     * 1 text, and when the time is up a pausing dialog sets the pause bit and waits for release.
     */
    public static boolean runCmdDialog(int idx) {
        String str;
        String[] str_s;
        int strIndex;
        if (cmdDialog_cont == null || idx < 0 || idx >= cmdDialog_cont.length || cmdDialog_time[idx] < 0) {
            return true;
        }
        if (cmdDialog_showTime[idx] == -1) {
            cmdDialog_showTime[idx] = CARTON_TIME;
            dialogColor = cmdDialog_color[idx];
            str = cmdDialog_cont[idx];
            // Without the colon the whole text is spoken with no name.
            str_s = ExtAPI.split(str, "：");
            if (str_s.length > 1) {
                str = str_s[1];
                dialogHeadNm = str_s[0];
            } else {
                str = str_s[0];
                dialogHeadNm = null;
            }
            dialogStyle = cmdDialog_style[idx];
            // Box values are screen percentages: on a 240 by 320 screen, {10, 70, 80, 25} gives x
            // 24, y 224, width 192, height 80.
            int diaW = (BaseUtil.getScreenW() * cmdDialog_loc[idx][2]) / 100;
            int diaH = (BaseUtil.getScreenH() * cmdDialog_loc[idx][3]) / 100;
            dialog_loc = new short[]{(short) 0, (short) 0};
            dialogWordStyle = cmdDialog_wordstyle[idx];
            dialogHeadID = cmdDialog_headid[idx];
            dialogHeadFilp = cmdDialog_headflip[idx];
            dialogPOS = new short[]{(short) ((BaseUtil.getScreenW() * cmdDialog_loc[idx][0]) / 100), (short) ((BaseUtil.getScreenH() * cmdDialog_loc[idx][1]) / 100), (short) diaW, (short) diaH};
            // Text starts 10 pixels below the box top until scrolling moves it.
            dialog_loc[1] = (short) (dialogPOS[1] + 10);
            strIndex = str.indexOf("#");
            str = BaseUtil.replace(str, strIndex, GameManager.Carton_PlayerNm);
            if (dialogWordStyle != 2) {
                dialogCont = ExtAPI.split(str, "<br/>");
                // Word style 0 fits the box height to the wrapped text plus 30 pixels, replacing
                // the height given in the script.
                if (dialogWordStyle == 0) {
                    int w = 0;
                    for (int i = 0; i < dialogCont.length; i++) {
                        // Each line's wrapped height at the box width minus 20.
                        w += UtilAPI.getStringInRectHeight(dialogCont[i], diaW - 20);
                    }
                    dialogPOS[3] = (short) (w + 30);
                    // a single short line shrinks the box to the text width
                    if (dialogCont.length == 1) {
                        w = BasePaint.getStringWidth(dialogCont[0]);
                        diaW -= 20;
                        if (w < diaW) {
                            // With flip 1 or 3 the box keeps its right edge: x 24, width 192 and a
                            // 100-pixel line give x 96 and width 120, still ending at 216.
                            if (dialogHeadFilp == 1 || dialogHeadFilp == 3) {
                                short[] sArr = dialogPOS;
                                sArr[0] = (short) ((sArr[0] + dialogPOS[2]) - BasePaint.getStringWidth(dialogCont[0]));
                                short[] sArr2 = dialogPOS;
                                sArr2[0] = (short) (sArr2[0] - 20);
                            }
                            dialogPOS[2] = (short) ((BasePaint.getStringWidth(dialogCont[0]) / 1) + 20);
                        }
                    }
                }
            } else {
                UtilAPI.initHyperText(str);
            }
        }
        // Scrolling and the pause setup run only while no release is pending and the dialog pause
        // bit is clear, so the pause is set up once.
        if (!destroyDialogCmd && (isPause & Dialog_Pause) == 0) {
            if (dialogWordStyle == 1 && dialogPOS != null) {
                // Word style 1 slides the text up from the box bottom by the box height over the
                // dialog time. With height 80, time 40 and 10 ticks shown, the text starts 20
                // pixels above the bottom; it stops 10 pixels below the top.
                int h = (dialogPOS[3] * (CARTON_TIME - cmdDialog_showTime[idx])) / cmdDialog_time[idx];
                dialog_loc[1] = (short) ((dialogPOS[1] + dialogPOS[3]) - h);
                if (dialog_loc[1] <= (dialogPOS[1] + 10) / 1) {
                    dialog_loc[1] = (short) ((dialogPOS[1] + 10) / 1);
                }
            }
            if (CARTON_TIME - cmdDialog_showTime[idx] >= cmdDialog_time[idx] && cmdDialog_isPause[idx] == 1) {
                // Setting the pause bit stops the clock and skips this block until runKeyBoard
                // clears the bit.
                isPause = (byte) (isPause | Dialog_Pause);
                // The release button sits 5 pixels in from the box's bottom-right, its width taken
                // from the width of resource 3523 plus 10 and a part scaled from the screen width;
                // the sprite is centred on it.
                pause_button = new short[]{(short) (((dialogPOS[0] + dialogPOS[2]) - 5) - (BaseRes.getResWidth(3523, 0) + 10 + ((BaseUtil.getScreenW() * 6) / 240))), (short) (((dialogPOS[1] + dialogPOS[3]) - UtilAPI.getButtonHeight(8)) - 5), (short) (BaseRes.getResWidth(3523, 0) + 10 + ((BaseUtil.getScreenW() * 6) / 240)), (short) UtilAPI.getButtonHeight(8)};
                BaseRes.clearSprite(pause_sprite, false);
                BaseRes.newSprite(pause_sprite, 3526, ((dialogPOS[0] + dialogPOS[2]) - 5) - (((BaseRes.getResWidth(3523, 0) + 10 + ((BaseUtil.getScreenW() * 6) / 240)) + BaseRes.getResWidth(3526, 0)) / 2), ((dialogPOS[1] + dialogPOS[3]) - ((UtilAPI.getButtonHeight(8) + BaseRes.getResHeight(3526, 0)) / 2)) - 3, false);
                BaseRes.playSprite(pause_sprite, 0, -1);
            }
        }
        // A dialog with a nonzero pause flag ends only through destroyDialogCmd, never on time
        // alone.
        if ((CARTON_TIME - cmdDialog_showTime[idx] < cmdDialog_time[idx] || cmdDialog_isPause[idx] != 0) && !destroyDialogCmd) {
            return false;
        }
        destroyDialogCmd = false;
        cmdDialog_showTime[idx] = -1;
        // The text is rebuilt the same way as on the first call so it can be compared with what is
        // shown.
        str = cmdDialog_cont[idx];
        str_s = ExtAPI.split(str, "：");
        if (str_s.length > 1) {
            str = str_s[1];
        } else {
            str = str_s[0];
        }
        strIndex = str.indexOf("#");
        str = BaseUtil.replace(str, strIndex, GameManager.Carton_PlayerNm);
        if (dialogWordStyle == 2) {
            UtilAPI.initHyperText(str);
            str_s = null;
        } else {
            str_s = ExtAPI.split(str, "<br/>");
        }
        // The shared dialog state is cleared only if it still shows this command's text, so a
        // later dialog that replaced it is left alone. A hypertext dialog always clears it.
        if (str_s != null && (dialogCont == null || !dialogCont[0].equals(str_s[0]))) {
            return true;
        }
        dialogCont = null;
        dialogPOS = null;
        dialog_loc = null;
        dialogHeadNm = null;
        pause_button = null;
        return true;
    }

    /**
     * Places a sprite. If the id is already live, the command waits until that sprite's budget is
     * 0 or it is back at its start frame, then restarts it with this command's series, frames,
     * position, flip and name; otherwise a new sprite is made. A start frame not below the
     * sprite's frame count is reset to 0.
     */
    public static boolean runCmdAddSpr(int idx) {
        if (cmdLoadSpr_id == null || idx < 0 || idx >= cmdLoadSpr_id.length || cmdLoadSpr_id[idx] < 0) {
            return true;
        }
        int pos = isContains(cmdLoadSpr_id[idx], allSprID);
        if (pos >= 0) {
            if (!(allSprLoop[pos] == (byte) 0 || BaseRes.getSpriteFrame(allSprName[pos]) == allSprFrame[pos][0])) {
                return false;
            }
            BaseRes.playSprite(allSprName[pos], cmdLoadSpr_serious[idx], -1);
            if (cmdLoadSpr_frame[idx][0] >= BaseRes.getSpriteFrameNum(allSprName[pos])) {
                cmdLoadSpr_frame[idx][0] = (byte) 0;
            }
            BaseRes.showFrame(allSprName[pos], cmdLoadSpr_serious[idx], cmdLoadSpr_frame[idx][0], true);
            BaseRes.setSpriteX(allSprName[pos], cmdLoadSpr_loc[idx][0] - BaseRes.getMapOffX(mapName));
            BaseRes.setSpriteY(allSprName[pos], cmdLoadSpr_loc[idx][1] - BaseRes.getMapOffY(mapName));
            allSprShowName[pos] = cmdLoadSpr_name[idx];
            allSprLoc[pos][0] = cmdLoadSpr_loc[idx][0];
            allSprLoc[pos][1] = cmdLoadSpr_loc[idx][1];
            allSprFilp[pos] = cmdLoadSpr_flip[idx];
            allSprLoop[pos] = cmdLoadSpr_loop[idx];
            // The frame pair array is shared with the command slot, not copied, so the reset above
            // applies to both.
            allSprFrame[pos] = cmdLoadSpr_frame[idx];
            allSprCurFrame[pos] = (byte) 0;
        } else {
            addAllSpr(cmdLoadSpr_id[idx], cmdLoadSpr_sprid[idx], cmdLoadSpr_name[idx], cmdLoadSpr_serious[idx], cmdLoadSpr_frame[idx][0], cmdLoadSpr_frame[idx][1], cmdLoadSpr_loop[idx], cmdLoadSpr_loc[idx][0], cmdLoadSpr_loc[idx][1], cmdLoadSpr_flip[idx]);
        }
        return true;
    }

    /**
     * Moves a live sprite to a target over cmdMoveSpr_time ticks with the same interpolation as
     * runCmdMoveG. The first call also sets the sprite's series, frames, flip and budget. Missing
     * sprites and invalid slots count as done.
     */
    public static boolean runCmdMoveSpr(int idx) {
        int curtime = CARTON_TIME;
        if (cmdMoveSpr_id == null || idx < 0 || idx >= cmdMoveSpr_id.length || cmdMoveSpr_id[idx] < 0) {
            return true;
        }
        int pos = isContains(cmdMoveSpr_id[idx], allSprID);
        if (pos < 0) {
            return true;
        }
        int endx = cmdMoveSpr_loc[idx][0];
        int endy = cmdMoveSpr_loc[idx][1];
        // Fresh move: zero distance and -1 progress, as addMoveSpr leaves them.
        if (cmdMoveSpr_needDis[idx][0] == 0 && cmdMoveSpr_needDis[idx][0] == 0 && cmdMoveSpr_passTime[idx] == -1 && cmdMoveSpr_lastMoveTime[idx] == -1) {
            cmdMoveSpr_needDis[idx][0] = (short) (cmdMoveSpr_loc[idx][0] - allSprLoc[pos][0]);
            cmdMoveSpr_needDis[idx][1] = (short) (cmdMoveSpr_loc[idx][1] - allSprLoc[pos][1]);
            cmdMoveSpr_passTime[idx] = 0;
            cmdMoveSpr_lastMoveTime[idx] = curtime;
            BaseRes.playSprite(allSprName[pos], cmdMoveSpr_serious[idx], -1);
            BaseRes.showFrame(allSprName[pos], cmdMoveSpr_serious[idx], cmdMoveSpr_frame[idx][0], true);
            allSprFilp[pos] = cmdMoveSpr_flip[idx];
            allSprLoop[pos] = cmdMoveSpr_Loop[idx];
            allSprFrame[pos] = cmdMoveSpr_frame[idx];
            allSprCurFrame[pos] = (byte) 0;
        }
        if (cmdMoveSpr_time[idx] > 0) {
            cmdMoveSpr_passTime[idx] = curtime - cmdMoveSpr_lastMoveTime[idx];
            if (cmdMoveSpr_passTime[idx] > cmdMoveSpr_time[idx]) {
                cmdMoveSpr_passTime[idx] = cmdMoveSpr_time[idx];
            }
            int moveX = (cmdMoveSpr_needDis[idx][0] * cmdMoveSpr_passTime[idx]) / cmdMoveSpr_time[idx];
            int moveY = (cmdMoveSpr_needDis[idx][1] * cmdMoveSpr_passTime[idx]) / cmdMoveSpr_time[idx];
            short[] sArr = allSprLoc[pos];
            sArr[0] = (short) ((cmdMoveSpr_loc[idx][0] - cmdMoveSpr_needDis[idx][0]) + moveX);
            sArr = allSprLoc[pos];
            sArr[1] = (short) ((cmdMoveSpr_loc[idx][1] - cmdMoveSpr_needDis[idx][1]) + moveY);
        }
        BaseRes.moveSprite(allSprName[pos], allSprLoc[pos][0] - BaseRes.getMapOffX(mapName), allSprLoc[pos][1] - BaseRes.getMapOffY(mapName));
        if (cmdMoveSpr_passTime[idx] != cmdMoveSpr_time[idx]) {
            return false;
        }
        cmdMoveSpr_passTime[idx] = -1;
        cmdMoveSpr_lastMoveTime[idx] = -1;
        cmdMoveSpr_needDis[idx][0] = (short) 0;
        cmdMoveSpr_needDis[idx][1] = (short) 0;
        return true;
    }

    /**
     * Removes a sprite. With a series of 0 or more it first plays that series, marking allSprSat
     * 1, and waits until the sprite's budget in allSprLoop reaches 0, which runAllSpr counts down;
     * a budget of -1 never does. A negative series removes it at once. A flag of 1 passes true to
     * clearSprite.
     */
    public static boolean runCmdSprDis(int idx) {
        boolean candis = false;
        if (cmdSprDis_id == null || idx < 0 || idx >= cmdSprDis_id.length || cmdSprDis_id[idx] < 0) {
            return true;
        }
        short id = cmdSprDis_id[idx];
        int pos = isContains(id, allSprID);
        if (pos >= 0) {
            String name = allSprName[pos];
            // allSprSat 1 marks that the exit series has already started.
            if (allSprSat[pos] != (byte) 1 && cmdSprDis_serious[idx] >= (byte) 0) {
                allSprSat[pos] = (byte) 1;
                BaseRes.playSprite(name, cmdSprDis_serious[idx], 0);
                BaseRes.showFrame(name, cmdSprDis_serious[idx], 0, true);
            }
            if ((allSprSat[pos] == (byte) 1 && allSprLoop[pos] == (byte) 0) || cmdSprDis_serious[idx] < (byte) 0) {
                candis = true;
            }
        }
        if (!candis) {
            return false;
        }
        delSpr(id, cmdSprDis_isDetroy[idx]);
        return true;
    }

    /**
     * Shows an image for cmdPng_showTime ticks. The first call reuses a live image with the same
     * id, updating its place and flip, or adds one, and records the start tick. Once the time has
     * passed the image is deleted and the start reset, so a show time of 0 or below removes it on
     * the same call.
     */
    public static boolean runCmdAddPng(int idx) {
        if (cmdPng_id == null || idx < 0 || idx >= cmdPng_id.length || cmdPng_id[idx] < 0) {
            return true;
        }
        // A negative start tick means the image has not been placed yet.
        if (cmdPng_startTime[idx] < 0) {
            int pos = isContains(cmdPng_id[idx], allImageID);
            if (pos >= 0) {
                allImageLoc[pos][0] = cmdPng_loc[idx][0];
                allImageLoc[pos][1] = cmdPng_loc[idx][1];
                allImageLoc[pos][2] = cmdPng_loc[idx][2];
                allImageFlip[pos] = cmdPng_flip[idx];
            } else {
                pos = addAllPng(cmdPng_id[idx], cmdPng_resid[idx], cmdPng_loc[idx][0], cmdPng_loc[idx][1], cmdPng_loc[idx][2], cmdPng_flip[idx]);
            }
            if (pos >= 0) {
                cmdPng_startTime[idx] = CARTON_TIME;
            }
        }
        if (CARTON_TIME - cmdPng_startTime[idx] >= cmdPng_showTime[idx]) {
            delPng(cmdPng_id[idx]);
            cmdPng_startTime[idx] = -1;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hands a foreground layer to the live table, starting now and ending cmdForeG_lastTime ticks
     * later, then frees the command slot with colour -100. Its offset arrays move to the live
     * table and the slot drops them.
     */
    public static boolean runCmdForeG(int idx) {
        if (cmdForeG_color == null || idx < 0 || idx >= cmdForeG_color.length || cmdForeG_color[idx] <= -100) {
            return true;
        }
        // The end tick is now plus the duration, cut to a short.
        addForeGround(CARTON_TIME, (short) (CARTON_TIME + cmdForeG_lastTime[idx]), cmdForeG_level[idx], cmdForeG_color[idx], cmdForeG_alpha[idx], cmdForeG_toAlpha[idx], cmdForeG_off[idx], cmdForeG_toOff[idx]);
        cmdForeG_color[idx] = -100;
        cmdForeG_off[idx] = null;
        cmdForeG_toOff[idx] = null;
        return true;
    }

    /**
     * Opens a tip whose buttons are picked by index from BUTTON_NAME and BUTTON_RES, so each index
     * must lie in 0 to 4. The reference value of the back button becomes the rewind tick. run
     * handles the tip while it is open.
     */
    public static boolean runCmdTip(int idx) {
        if (cmdTip_cont == null || idx < 0 || idx >= cmdTip_cont.length || cmdTip_cont[idx] == null) {
            return true;
        }
        String[] TipBtn = new String[cmdTip_Button[idx].length];
        short[] TipBtn_img = new short[cmdTip_Button[idx].length];
        for (int i = 0; i < cmdTip_Button[idx].length; i++) {
            TipBtn[i] = BUTTON_NAME[cmdTip_Button[idx][i]];
            TipBtn_img[i] = BUTTON_RES[cmdTip_Button[idx][i]];
            // Only button index 1, back, uses its reference value; the others are ignored.
            if (cmdTip_Button[idx][i] == (byte) 1) {
                buttonBack_time = (short) cmdTip_ref[idx][i];
            }
        }
        UtilAPI.initTip(cmdTip_cont[idx], TipBtn, TipBtn_img, new String[cmdTip_Button.length], 0);
        UtilAPI.setIsTip(true);
        return true;
    }

    /**
     * Rewinds the clock and re-arms every command due at or after the given tick; commands before
     * it stay done. With tick 50, commands at 50 and 80 run again and one at 20 does not.
     */
    public static void resetCmdExecutable(int time) {
        CARTON_TIME = (short) time;
        for (int i = 0; i < cmdType.length; i++) {
            if (cmdTime[i] >= time) {
                cmdExed[i] = true;
            }
        }
    }

    /**
     * Shows a stop sprite named stop plus its id, sets the dialog pause bit and records the
     * release key for runStopSpr. The slot is cleared after use with id -1. An invalid slot
     * returns false, which keeps the command pending.
     */
    public static boolean runCmdStopSpr(int idx) {
        if (cmd_stopSprid == null || idx < 0 || idx >= cmd_stopSprid.length || cmd_stopSprid[idx] <= 0) {
            return false;
        }
        int i = isPause | Dialog_Pause;
        isPause = (byte) i;
        stopSpr_name = "stop" + cmd_stopSprid[idx];
        stopSpr_key = cmd_stopSprKey[idx];
        BaseRes.newSprite(stopSpr_name, cmd_stopSprid[idx], cmd_stopSprLoc[idx][0], cmd_stopSprLoc[idx][1]);
        BaseRes.playSprite(stopSpr_name, cmd_stopSprSeries[idx], -1);
        cmd_stopSprid[idx] = -1;
        cmd_stopSprLoc[idx] = null;
        cmd_stopSprSeries[idx] = -1;
        cmd_stopSprKey[idx] = -1;
        return true;
    }

    /**
     * Starts a sound by name with the stored loop value; done at once.
     */
    public static boolean runCmdSound(int idx) {
        if (cmdSound_name == null || cmdSound_name[idx] == null) {
            return true;
        }
        BaseRes.playSound(cmdSound_name[idx], cmdSound_loop[idx]);
        return true;
    }

    /**
     * Starts a fight video unless one is playing; either way the slot is cleared and the command
     * is done, so a fight requested during another is dropped. Soldier types are loaded once, the
     * fight script is read from /script/, and the cutscene switches to battleMap with mapId 0.
     */
    public static boolean runCmdFightVideo(int idx) {
        if (cmd_fightScript == null || cmd_fightScript[idx] == null) {
            return true;
        }
        if (playingFightVideo == null) {
            playingFightVideo = cmd_fightScript[idx];
            // The fight may end no earlier than now plus its duration in ticks.
            playingTime = CARTON_TIME + cmd_fightLastTime[idx];
            BaseRes.clearMap(mapName, false);
            if (!unReadFight) {
                unReadFight = true;
                BaseIO.openDis("/script/scriptSoldier.sc", "soldier");
                Soldier.loadSoldierType("soldier");
                BaseIO.closeDis("soldier");
                World.initLeftRightSoftKey();
            }
            Fight.loadStyle = 6;
            BaseIO.openDis("/script/" + cmd_fightScript[idx], "fight");
            Fight.loadBatBattleInfo("fight");
            BaseIO.closeDis("fight");
            mapName = "battleMap";
            mapId = (short) 0;
            // The offset is pulled back so the screen stays inside the fight map: first the right
            // limit, the map width less Fight.offW[1], then the map height.
            if (Fight.mapOffX + SCREEN_W > (Fight.mapW - Fight.offW[1]) / 1) {
                Fight.mapOffX = ((Fight.mapW - Fight.offW[1]) / 1) - SCREEN_W;
            }
            if (Fight.mapOffY + SCREEN_H > Fight.mapH / 1) {
                Fight.mapOffY = (Fight.mapH / 1) - SCREEN_H;
            }
            BaseRes.setMapOffX(mapName, Fight.mapOffX);
            BaseRes.setMapOffY(mapName, Fight.mapOffY);
        }
        cmd_fightScript[idx] = null;
        cmd_fightLastTime[idx] = -1;
        return true;
    }

    /**
     * Reads the script: an int step count, then for each step an int length and that many bytes.
     * The stream is closed before step 0 is parsed.
     */
    public static void loadScript(String disname) {
        int lenth = BaseIO.readInt(disname);
        CMD = new byte[lenth][];
        for (int i = 0; i < CMD.length; i++) {
            lenth = BaseIO.readInt(disname);
            CMD[i] = new byte[lenth];
            BaseIO.readByteArray(disname, CMD[i]);
        }
        BaseIO.closeDis(disname);
        if (CMD != null && CMD[0] != null) {
            loadStepCmd(0);
        }
    }

    public static void setCartonReturn(int status) {
        ReturnState = (byte) status;
    }

    /**
     * Parses the step at the given index into fresh command tables and resets the clock. If CMD is
     * gone or the index is past the end, the cutscene ends: everything is torn down and
     * ReturnState chooses the next page.
     */
    public static void loadStepCmd(int step) {
        if (CMD == null || step >= CMD.length || CMD[step] == null) {
            CMD = (byte[][]) null;
            STEP = (byte) 0;
            CARTON_TIME = (short) -1;
            destory();
            switch (ReturnState) {
                case (byte) 0:
                    PageMain.setStatus(2);
                    // ReturnState 0 after the first built-in script returns through
                    // MainMenu.initOrCarton; other scripts go to the main menu and start the login
                    // music.
                    if (PATH[0].equals(pathname)) {
                        MainMenu.initOrCarton();
                    } else {
                        MainMenu.init();
                        MusicUseList.MusicPlayUtil(0, 1, "login.mp3", -1);
                    }
                    return;
                case (byte) 1:
                    // ReturnState 1 requests the city map data, shows tip 36 and moves to page
                    // status 4; ReturnState 2 moves to status 4 and starts the country choice.
                    Login.reqBaseCityMapData();
                    Login.initTip((byte) 36);
                    PageMain.setStatus(4);
                    return;
                case (byte) 2:
                    PageMain.setStatus(4);
                    Login.initCountry();
                    return;
                case (byte) 3:
                    // ReturnState 3 chains the built-in scripts: the first returns to the menu,
                    // the second starts the third, and any other script returns to the saved page
                    // status.
                    if (PATH[0].equals(pathname)) {
                        MainMenu.initOrCarton();
                        PageMain.setStatus(2);
                        return;
                    } else if (PATH[1].equals(pathname)) {
                        init(2);
                        return;
                    } else {
                        PageMain.setStatus(PageMain.getTempStatus());
                        return;
                    }
                default:
                    isOver();
                    return;
            }
        }
        // The step's bytes are parsed through a stream named command, closed right after.
        BaseIO.openDis(CMD[step], "command");
        loadCmd("command");
        BaseIO.closeDis("command");
        // The parsed step is dropped and STEP counts it, so STEP names the next step.
        CMD[step] = null;
        STEP = (byte) (STEP + 1);
        // The clock restarts so the new step's times count from its own start.
        CARTON_TIME = (short) -1;
    }

    /**
     * Parses one step. Each command is a type byte and a short due tick, then fields that depend
     * on the type; the add method for the type stores them and returns the slot. Java evaluates
     * method arguments left to right, so the argument order of each add call is the order of
     * fields in the stream.
     */
    public static void loadCmd(String disname) {
        int i;
        int cmdLength = BaseIO.readInt(disname);
        // Each step gets fresh top-level tables sized to its command count, every command pending.
        cmdType = new byte[cmdLength];
        cmdTime = new int[cmdLength];
        cmdIdx = new short[cmdLength];
        cmdExed = new boolean[cmdLength];
        for (i = 0; i < cmdLength; i++) {
            cmdType[i] = (byte) BaseIO.readByte(disname);
            cmdTime[i] = BaseIO.readShort(disname);
            cmdExed[i] = true;
            int idx = -1;
            switch (cmdType[i]) {
                case (byte) 1:
                    // Load map fields: map code, then two shorts for the focus point.
                    idx = addMap(BaseIO.readShort(disname), BaseIO.readShort(disname), BaseIO.readShort(disname));
                    break;
                case (byte) 2:
                case (byte) 3:
                case (byte) 4:
                case (byte) 7:
                    // these commands carry no data to read
                    break;
                case (byte) 5:
                    // Map move fields: int duration, then focus x and y.
                    idx = addMoveM(BaseIO.readInt(disname), BaseIO.readShort(disname), BaseIO.readShort(disname));
                    break;
                case (byte) 6:
                    // Dialog fields in order: int duration, short head id, byte box style, byte
                    // word style, int colour, UTF text, box x, y, width and height as shorts, byte
                    // pause flag, byte head flip.
                    idx = addDialog(BaseIO.readInt(disname), BaseIO.readShort(disname), BaseIO.readByte(disname), BaseIO.readByte(disname), BaseIO.readInt(disname), BaseIO.readUTF(disname), BaseIO.readShort(disname), BaseIO.readShort(disname), BaseIO.readShort(disname), BaseIO.readShort(disname), BaseIO.readByte(disname), BaseIO.readByte(disname));
                    break;
                case (byte) 8:
                    // The over command's only field is the map clear flag; it uses slot 0.
                    cmdOver_isClear = BaseIO.readByte(disname);
                    idx = 0;
                    break;
                case (byte) 9:
                    // Sprite fields: short id, short resource, UTF name, then series, start frame,
                    // target frame, budget and flip as bytes, then x and y.
                    idx = addSpr(BaseIO.readShort(disname), BaseIO.readShort(disname), BaseIO.readUTF(disname), BaseIO.readByte(disname), BaseIO.readByte(disname), BaseIO.readByte(disname), BaseIO.readByte(disname), BaseIO.readByte(disname), BaseIO.readShort(disname), BaseIO.readShort(disname));
                    break;
                case (byte) 10:
                    // Sprite move fields: int duration, short id, then series, start frame, end
                    // frame, budget and flip as bytes, then target x and y.
                    idx = addMoveSpr(BaseIO.readInt(disname), BaseIO.readShort(disname), BaseIO.readByte(disname), BaseIO.readByte(disname), BaseIO.readByte(disname), BaseIO.readByte(disname), BaseIO.readByte(disname), BaseIO.readShort(disname), BaseIO.readShort(disname));
                    break;
                case (byte) 11:
                    idx = addSprDis(BaseIO.readShort(disname), BaseIO.readByte(disname), BaseIO.readByte(disname));
                    break;
                case (byte) 12:
                    // Image fields: int show time, short id, short resource, then three shorts
                    // stored as location mode and two coordinates, then a flip byte.
                    idx = addPng(BaseIO.readInt(disname), BaseIO.readShort(disname), BaseIO.readShort(disname), BaseIO.readShort(disname), BaseIO.readShort(disname), BaseIO.readShort(disname), BaseIO.readByte(disname));
                    break;
                case (byte) 13:
                    // Foreground fields: short duration, byte level, int colour, start and end
                    // alpha bytes, then four start and four end offset shorts.
                    idx = addForeG(BaseIO.readShort(disname), BaseIO.readByte(disname), BaseIO.readInt(disname), BaseIO.readByte(disname), BaseIO.readByte(disname), new short[]{BaseIO.readShort(disname), BaseIO.readShort(disname), BaseIO.readShort(disname), BaseIO.readShort(disname)}, new short[]{BaseIO.readShort(disname), BaseIO.readShort(disname), BaseIO.readShort(disname), BaseIO.readShort(disname)});
                    break;
                case (byte) 14:
                    // Tip fields: UTF text, an int count, then that many pairs of a button byte
                    // and an int reference.
                    String tx = BaseIO.readUTF(disname);
                    int len = BaseIO.readInt(disname);
                    byte[] tipbtn = new byte[len];
                    int[] tipref = new int[len];
                    for (int j = 0; j < len; j++) {
                        tipbtn[j] = (byte) BaseIO.readByte(disname);
                        tipref[j] = (int) BaseIO.readInt(disname);
                    }
                    idx = addCmdTip(tx, tipbtn, tipref);
                    break;
                case (byte) 15:
                    idx = addCmdSound(BaseIO.readUTF(disname), (byte) BaseIO.readByte(disname));
                    break;
                case (byte) 16:
                    idx = 0;
                    break;
                case (byte) 17:
                    // Stop sprite fields: int sprite id, x and y shorts, series byte, key byte.
                    idx = addCmdStopSpr(BaseIO.readInt(disname), new short[]{BaseIO.readShort(disname), BaseIO.readShort(disname)}, BaseIO.readByte(disname), BaseIO.readByte(disname));
                    break;
                case (byte) 18:
                    // Fight video fields: UTF script name under /script/, then int duration.
                    idx = addCmdFightVideo(BaseIO.readUTF(disname), BaseIO.readInt(disname));
                    break;
                default:
                    break;
            }
            // A failed add, or a type without data, leaves cmdIdx at 0.
            if (idx >= 0) {
                cmdIdx[i] = (short) idx;
            }
        }
    }

    /**
     * Stores a load map command and returns its slot, after mapping the code through ResIdMapping.
     * Like the other command tables here, slots are found by searching for a free marker of -1
     * with isContains, and when none is free every parallel array is copied into a longer one,
     * here 5 longer, with the new ids set to -1.
     */
    public static int addMap(short mapcode, short offX, short offY) {
        short cmdtype_mapid = ResIdMapping.getMappingId(mapcode);
        if (cmdLoadM_id == null) {
            cmdLoadM_id = new short[10];
            cmdLoadM_off = new short[10][2];
            for (int i = 0; i < cmdLoadM_id.length; i++) {
                cmdLoadM_id[i] = (short) -1;
            }
        } else {
            int ret = isContains(-1, cmdLoadM_id);
            if (ret < 0) {
                int length = cmdLoadM_id.length + 5;
                short[] newId = new short[length];
                short[][] newOff = new short[length][2];
                for (int i2 = 0; i2 < length; i2++) {
                    newId[i2] = (short) -1;
                }
                for (int j = 0; j < cmdLoadM_id.length; j++) {
                    newId[j] = cmdLoadM_id[j];
                    newOff[j] = cmdLoadM_off[j];
                }
                cmdLoadM_id = newId;
                cmdLoadM_off = newOff;
            }
        }
        int pos = isContains(-1, cmdLoadM_id);
        if (pos < 0) {
            return -1;
        }
        cmdLoadM_id[pos] = cmdtype_mapid;
        cmdLoadM_off[pos][0] = offX;
        cmdLoadM_off[pos][1] = offY;
        return pos;
    }

    public static void clearCmdLoadM() {
        cmdLoadM_id = null;
        cmdLoadM_off = ((short[][]) null);
    }

    /**
     * Turns a focus point in map coordinates into a map offset that centres it on screen, clamped
     * so the screen stays inside the map. On a 240-wide screen with a 400-wide map, focus 350
     * gives 230, clamped to 160; focus 50 gives -70, clamped to 0. A map narrower than the screen
     * yields 0 because the low clamp comes last.
     */
    public static short[] getOffByMapFocus(int focusX, int focusY) {
        int[] off = new int[]{0, 0};
        int SW = BaseUtil.getScreenW();
        int SH = BaseUtil.getScreenH();
        off[0] = focusX - (SW / 2);
        off[1] = focusY - (SH / 2);
        if (off[0] + SW > BaseRes.getMapW(mapName)) {
            off[0] = BaseRes.getMapW(mapName) - SW;
        }
        if (off[0] < 0) {
            off[0] = 0;
        }
        if (off[1] + SH > BaseRes.getMapH(mapName)) {
            off[1] = BaseRes.getMapH(mapName) - SH;
        }
        if (off[1] < 0) {
            off[1] = 0;
        }
        return new short[]{(short) off[0], (short) off[1]};
    }

    public static boolean runCmdLoadG(int idx) {
        return false;
    }

    public static void clearCmdLoadG() {
        cmdLoadG_id = null;
        cmdLoadG_type = null;
        cmdLoadG_tran = null;
        cmdLoadG_loc = ((short[][]) null);
    }

    public static int addGeneral(short id, byte type, byte trans, short locX, short locY) {
        return -1;
    }

    /**
     * Stores a general move in a table of 100 that grows by 100; progress fields start at 0 and -1
     * so runCmdMoveG sees a fresh move.
     */
    public static int addMoveG(int time, short id, short x, short y) {
        if (cmdMoveG_id == null) {
            cmdMoveG_id = new short[100];
            cmdMoveG_time = new int[100];
            cmdMoveG_loc = new short[100][2];
            cmdMoveG_needDis = new short[100][2];
            cmdMoveG_passTime = new int[100];
            cmdMoveG_lastMoveTime = new int[100];
            for (int i = 0; i < cmdMoveG_id.length; i++) {
                cmdMoveG_id[i] = (short) -1;
            }
        } else {
            int ret = isContains(-1, cmdMoveG_id);
            if (ret < 0) {
                int length = cmdMoveG_id.length + 100;
                short[] newid = new short[length];
                int[] newtime = new int[length];
                short[][] newloc = new short[length][2];
                short[][] newneed = new short[length][2];
                int[] newPassTime = new int[length];
                int[] newLastTime = new int[length];
                for (int i2 = 0; i2 < length; i2++) {
                    newid[i2] = (short) -1;
                }
                for (int j = 0; j < cmdMoveG_id.length; j++) {
                    newid[j] = cmdMoveG_id[j];
                    newtime[j] = cmdMoveG_time[j];
                    newloc[j] = cmdMoveG_loc[j];
                    newneed[j] = cmdMoveG_needDis[j];
                    newPassTime[j] = cmdMoveG_passTime[j];
                    newLastTime[j] = cmdMoveG_lastMoveTime[j];
                }
                cmdMoveG_id = newid;
                cmdMoveG_time = newtime;
                cmdMoveG_loc = newloc;
                cmdMoveG_needDis = newneed;
                cmdMoveG_passTime = newPassTime;
                cmdMoveG_lastMoveTime = newLastTime;
            }
        }
        int pos = isContains(-1, cmdMoveG_id);
        if (pos < 0) {
            return -1;
        }
        cmdMoveG_id[pos] = id;
        cmdMoveG_time[pos] = time;
        cmdMoveG_loc[pos][0] = x;
        cmdMoveG_loc[pos][1] = y;
        cmdMoveG_needDis[pos][0] = (short) 0;
        cmdMoveG_needDis[pos][1] = (short) 0;
        cmdMoveG_passTime[pos] = -1;
        cmdMoveG_lastMoveTime[pos] = -1;
        return pos;
    }

    public static void clearCmdMoveG() {
        cmdMoveG_id = null;
        cmdMoveG_time = null;
        cmdMoveG_needDis = cmdMoveG_loc = ((short[][]) null);
        cmdMoveG_passTime = null;
        cmdMoveG_lastMoveTime = null;
    }

    /**
     * Stores a map move; a time of -1 marks free slots, so the table of 10 grows by 10 when all
     * hold times.
     */
    public static int addMoveM(int time, short x, short y) {
        if (cmdMoveM_time == null) {
            cmdMoveM_time = new int[10];
            cmdMoveM_off = new short[10][2];
            cmdMoveM_needDis = new short[10][2];
            cmdMoveM_lastMoveTime = new int[10];
            cmdMoveM_passTime = new int[10];
            for (int i = 0; i < cmdMoveM_time.length; i++) {
                cmdMoveM_time[i] = -1;
            }
        } else {
            int ret = BaseMath.isContains(-1, cmdMoveM_time);
            if (ret < 0) {
                int length = cmdMoveM_time.length + 10;
                int[] newtime = new int[length];
                short[][] newloc = new short[length][2];
                short[][] newneed = new short[length][2];
                int[] newlstime = new int[length];
                int[] newpatime = new int[length];
                for (int i2 = 0; i2 < length; i2++) {
                    newtime[i2] = -1;
                }
                for (int j = 0; j < cmdMoveM_time.length; j++) {
                    newtime[j] = cmdMoveM_time[j];
                    newloc[j] = cmdMoveM_off[j];
                    newneed[j] = cmdMoveM_needDis[j];
                    newlstime[j] = cmdMoveM_lastMoveTime[j];
                    newpatime[j] = cmdMoveM_passTime[j];
                }
                cmdMoveM_time = newtime;
                cmdMoveM_off = newloc;
                cmdMoveM_needDis = newneed;
                cmdMoveM_lastMoveTime = newlstime;
                cmdMoveM_passTime = newpatime;
            }
        }
        int pos = BaseMath.isContains(-1, cmdMoveM_time);
        if (pos < 0) {
            return -1;
        }
        cmdMoveM_time[pos] = time;
        cmdMoveM_off[pos][0] = x;
        cmdMoveM_off[pos][1] = y;
        cmdMoveM_needDis[pos][0] = (short) 0;
        cmdMoveM_needDis[pos][1] = (short) 0;
        cmdMoveM_lastMoveTime[pos] = -1;
        cmdMoveM_passTime[pos] = -1;
        return pos;
    }

    public static void clearCmdMoveM() {
        cmdMoveM_time = null;
        cmdMoveM_needDis = cmdMoveM_off = ((short[][]) null);
        cmdMoveG_lastMoveTime = null;
        cmdMoveG_passTime = null;
    }

    /**
     * Stores an attack command in a table of 100 that grows by 100.
     */
    public static int addAttack(short attackid, byte type, short beAttackid) {
        if (cmdAttack_id == null) {
            cmdAttack_id = new short[100];
            cmdAttack_type = new byte[100];
            cmdBeAttacked_id = new short[100];
            for (int i = 0; i < cmdAttack_id.length; i++) {
                cmdAttack_id[i] = (short) -1;
            }
        } else {
            int ret = isContains(-1, cmdAttack_id);
            if (ret < 0) {
                int length = cmdAttack_id.length + 100;
                short[] newattackid = new short[length];
                byte[] newtype = new byte[length];
                short[] newbeattackid = new short[length];
                for (int i2 = 0; i2 < length; i2++) {
                    newattackid[i2] = (short) -1;
                }
                for (int j = 0; j < cmdAttack_id.length; j++) {
                    newattackid[j] = cmdAttack_id[j];
                    newtype[j] = cmdAttack_type[j];
                    newbeattackid[j] = cmdBeAttacked_id[j];
                }
                cmdAttack_id = newattackid;
                cmdAttack_type = newtype;
                cmdBeAttacked_id = newbeattackid;
            }
        }
        int pos = isContains(-1, cmdAttack_id);
        if (pos < 0) {
            return -1;
        }
        cmdAttack_id[pos] = attackid;
        cmdAttack_type[pos] = type;
        cmdBeAttacked_id[pos] = beAttackid;
        return pos;
    }

    public static void clearCmdAttack() {
        cmdAttack_id = null;
        cmdAttack_type = null;
        cmdBeAttacked_id = null;
    }

    /**
     * Stores a leave command in a table of 50 that grows by 50.
     */
    public static int addLeave(short id, byte type) {
        if (cmdLeave_id == null) {
            cmdLeave_id = new short[50];
            cmdLeave_type = new byte[50];
            for (int i = 0; i < cmdLeave_id.length; i++) {
                cmdLeave_id[i] = (short) -1;
            }
        } else {
            int ret = isContains(-1, cmdLeave_id);
            if (ret < 0) {
                int length = cmdLeave_id.length + 50;
                short[] newid = new short[length];
                byte[] newtype = new byte[length];
                for (int i2 = 0; i2 < length; i2++) {
                    newid[i2] = (short) -1;
                }
                for (int j = 0; j < cmdLeave_id.length; j++) {
                    newid[j] = cmdLeave_id[j];
                    newtype[j] = cmdLeave_type[j];
                }
                cmdLeave_id = newid;
                cmdLeave_type = newtype;
            }
        }
        int pos = isContains(-1, cmdLeave_id);
        if (pos < 0) {
            return -1;
        }
        cmdLeave_id[pos] = id;
        cmdLeave_type[pos] = type;
        return pos;
    }

    public static void clearCmdLeave() {
        cmdLeave_id = null;
        cmdLeave_type = null;
    }

    /**
     * Stores a dialog command. Free slots have a time of -1, and the table starts at 30 and grows
     * by 30. A showTime of -1 tells runCmdDialog the dialog has not been set up yet.
     */
    public static int addDialog(int time, short headID, byte style, byte words_style, int color, String cont, short diaX, short diaY, short diaW, short diaH, byte isPause, byte headFilp) {
        if (cmdDialog_time == null) {
            cmdDialog_time = new int[30];
            cmdDialog_cont = new String[30];
            cmdDialog_loc = new short[30][4];
            cmdDialog_showTime = new int[30];
            cmdDialog_color = new int[30];
            cmdDialog_style = new byte[30];
            cmdDialog_wordstyle = new byte[30];
            cmdDialog_headid = new short[30];
            cmdDialog_isPause = new byte[30];
            cmdDialog_headflip = new byte[30];
            for (int i = 0; i < cmdDialog_time.length; i++) {
                cmdDialog_time[i] = -1;
            }
        } else {
            int ret = BaseMath.isContains(-1, cmdDialog_time);
            if (ret < 0) {
                int length = cmdDialog_time.length + 30;
                int[] newtime = new int[length];
                String[] newcont = new String[length];
                short[][] newloc = new short[length][4];
                int[] newshowTime = new int[length];
                int[] newcolor = new int[length];
                byte[] newstyle = new byte[length];
                byte[] newWordStyle = new byte[length];
                short[] newHeadid = new short[length];
                byte[] newIsPause = new byte[length];
                byte[] newheadFilp = new byte[length];
                for (int i2 = 0; i2 < length; i2++) {
                    newtime[i2] = -1;
                }
                for (int j = 0; j < cmdDialog_time.length; j++) {
                    newtime[j] = cmdDialog_time[j];
                    newcont[j] = cmdDialog_cont[j];
                    newloc[j] = cmdDialog_loc[j];
                    newshowTime[j] = cmdDialog_showTime[j];
                    newcolor[j] = cmdDialog_color[j];
                    newstyle[j] = cmdDialog_style[j];
                    newWordStyle[j] = cmdDialog_wordstyle[j];
                    newHeadid[j] = cmdDialog_headid[j];
                    newIsPause[j] = cmdDialog_isPause[j];
                    newheadFilp[j] = cmdDialog_headflip[j];
                }
                cmdDialog_time = newtime;
                cmdDialog_cont = newcont;
                cmdDialog_loc = newloc;
                cmdDialog_showTime = newshowTime;
                cmdDialog_color = newcolor;
                cmdDialog_style = newstyle;
                cmdDialog_wordstyle = newWordStyle;
                cmdDialog_headid = newHeadid;
                cmdDialog_isPause = newIsPause;
                cmdDialog_headflip = newheadFilp;
            }
        }
        int pos = BaseMath.isContains(-1, cmdDialog_time);
        if (pos < 0) {
            return -1;
        }
        cmdDialog_time[pos] = time;
        cmdDialog_style[pos] = style;
        cmdDialog_wordstyle[pos] = words_style;
        cmdDialog_cont[pos] = cont;
        cmdDialog_color[pos] = color;
        cmdDialog_loc[pos][0] = diaX;
        cmdDialog_loc[pos][1] = diaY;
        cmdDialog_loc[pos][2] = diaW;
        cmdDialog_loc[pos][3] = diaH;
        cmdDialog_showTime[pos] = -1;
        cmdDialog_headid[pos] = headID;
        cmdDialog_isPause[pos] = isPause;
        cmdDialog_headflip[pos] = headFilp;
        return pos;
    }

    public static void clearCmdDialog() {
        cmdDialog_time = null;
        cmdDialog_cont = null;
        cmdDialog_loc = ((short[][]) null);
        cmdDialog_showTime = null;
        cmdDialog_color = null;
        cmdDialog_style = null;
        cmdDialog_wordstyle = null;
        cmdDialog_headid = null;
        cmdDialog_headflip = null;
    }

    /**
     * Adds a general with status 0 and a sprite named cartron plus the slot, chosen by type
     * through getGeneralSprId, placed at its map position minus the map offset and playing series
     * 3. The table starts at 100 and grows by 50.
     */
    public static int addAllGeneral(short id, short x, short y, byte type, byte flip) {
        if (allGeneralId == null) {
            allGeneralId = new short[100];
            allGeneralSpr = new String[100];
            allGeneralSat = new byte[100];
            allGeneralLoc = new short[100][2];
            allGeneralFilp = new byte[100];
            allGeneralType = new byte[100];
            for (int i = 0; i < allGeneralId.length; i++) {
                allGeneralId[i] = (short) -1;
            }
        } else {
            int ret = isContains(-1, allGeneralId);
            if (ret < 0) {
                int length = allGeneralId.length + 50;
                short[] newallGeneral = new short[length];
                byte[] newallSat = new byte[length];
                String[] newSpr = new String[length];
                short[][] newLoc = new short[length][2];
                byte[] newFilp = new byte[length];
                byte[] newtype = new byte[length];
                for (int i2 = 0; i2 < length; i2++) {
                    newallGeneral[i2] = (short) -1;
                }
                for (int j = 0; j < allGeneralId.length; j++) {
                    newallGeneral[j] = allGeneralId[j];
                    newallSat[j] = allGeneralSat[j];
                    newSpr[j] = allGeneralSpr[j];
                    newLoc[j] = allGeneralLoc[j];
                    newFilp[j] = allGeneralFilp[j];
                    newtype[j] = allGeneralType[j];
                }
                allGeneralId = newallGeneral;
                allGeneralSat = newallSat;
                allGeneralSpr = newSpr;
                allGeneralLoc = newLoc;
                allGeneralFilp = newFilp;
                allGeneralType = newtype;
            }
        }
        int pos = isContains(-1, allGeneralId);
        if (pos < 0) {
            return -1;
        }
        allGeneralId[pos] = id;
        allGeneralSat[pos] = (byte) 0;
        allGeneralLoc[pos][0] = x;
        allGeneralLoc[pos][1] = y;
        allGeneralFilp[pos] = flip;
        allGeneralType[pos] = type;
        allGeneralSpr[pos] = "cartron" + pos;
        int sprId = getGeneralSprId(type);
        BaseRes.newSprite(allGeneralSpr[pos], sprId, x - BaseRes.getMapOffX(mapName), y - BaseRes.getMapOffY(mapName));
        BaseRes.setSpriteInfo(allGeneralSpr[pos], sprId);
        BaseRes.playSprite(allGeneralSpr[pos], 3, -1);
        return pos;
    }

    /**
     * Clears every general's sprite before dropping the table.
     */
    public static void clearAllGeneral() {
        if (allGeneralSpr != null) {
            for (int i = 0; i < allGeneralSpr.length; i++) {
                if (!(allGeneralSpr[i] == null || allGeneralSpr[i].equals(""))) {
                    BaseRes.clearSprite(allGeneralSpr[i], false);
                }
            }
        }
        allGeneralId = null;
        allGeneralSpr = null;
        allGeneralSat = null;
        allGeneralLoc = ((short[][]) null);
        allGeneralFilp = null;
        allGeneralType = null;
    }

    /**
     * Frees the first slot with this id, resetting its name, status, location and flip.
     */
    public static void delGeneral(short id) {
        if (allGeneralId != null) {
            for (int i = 0; i < allGeneralId.length; i++) {
                if (allGeneralId[i] == id) {
                    allGeneralId[i] = (short) -1;
                    allGeneralSpr[i] = null;
                    allGeneralSat[i] = (byte) -1;
                    allGeneralLoc[i] = null;
                    allGeneralFilp[i] = (byte) -1;
                    return;
                }
            }
        }
    }

    public static void clearCmd() {
        cmdTime = null;
        cmdType = null;
        cmdIdx = null;
        cmdExed = null;
    }

    /**
     * Only types 0 to 3 have an entry; other types throw ArrayIndexOutOfBoundsException.
     */
    public static int getGeneralSprId(byte type) {
        return defaultSprId[type];
    }

    /**
     * Stores a sprite placement command in a table of 50 that grows by 50; the sprite resource id
     * is mapped through ResIdMapping at load time.
     */
    public static int addSpr(short id, short sprID, String name, byte serious, byte startFrame, byte targetFrame, byte loop, byte flip, short x, short y) {
        short mappingId = ResIdMapping.getMappingId(sprID);
        if (cmdLoadSpr_id == null) {
            cmdLoadSpr_id = new short[50];
            cmdLoadSpr_sprid = new short[50];
            cmdLoadSpr_serious = new byte[50];
            cmdLoadSpr_name = new String[50];
            cmdLoadSpr_flip = new byte[50];
            cmdLoadSpr_loop = new byte[50];
            cmdLoadSpr_loc = new short[50][2];
            cmdLoadSpr_frame = new byte[50][2];
            for (int i = 0; i < cmdLoadSpr_id.length; i++) {
                cmdLoadSpr_id[i] = (short) -1;
            }
        } else {
            int ret = isContains(-1, cmdLoadSpr_id);
            if (ret < 0) {
                int length = cmdLoadSpr_id.length + 50;
                short[] newid = new short[length];
                short[] newsprid = new short[length];
                byte[] newserious = new byte[length];
                String[] newfilp = new String[length];
                byte[] newFlip = new byte[length];
                byte[] newloop = new byte[length];
                short[][] newLoc = new short[length][2];
                byte[][] newfram = new byte[length][2];
                for (int i2 = 0; i2 < length; i2++) {
                    newid[i2] = (short) -1;
                }
                for (int j = 0; j < cmdLoadSpr_id.length; j++) {
                    newid[j] = cmdLoadSpr_id[j];
                    newsprid[j] = cmdLoadSpr_sprid[j];
                    newserious[j] = cmdLoadSpr_serious[j];
                    newFlip[j] = cmdLoadSpr_flip[j];
                    newLoc[j] = cmdLoadSpr_loc[j];
                    newloop[j] = cmdLoadSpr_loop[j];
                    newfilp[j] = cmdLoadSpr_name[j];
                    newfram[j] = cmdLoadSpr_frame[j];
                }
                cmdLoadSpr_id = newid;
                cmdLoadSpr_sprid = newsprid;
                cmdLoadSpr_serious = newserious;
                cmdLoadSpr_flip = newFlip;
                cmdLoadSpr_loc = newLoc;
                cmdLoadSpr_loop = newloop;
                cmdLoadSpr_name = newfilp;
                cmdLoadSpr_frame = newfram;
            }
        }
        int pos = isContains(-1, cmdLoadSpr_id);
        if (pos < 0) {
            return -1;
        }
        cmdLoadSpr_id[pos] = id;
        cmdLoadSpr_sprid[pos] = mappingId;
        cmdLoadSpr_serious[pos] = serious;
        cmdLoadSpr_flip[pos] = flip;
        cmdLoadSpr_loc[pos][0] = x;
        cmdLoadSpr_loc[pos][1] = y;
        cmdLoadSpr_loop[pos] = loop;
        cmdLoadSpr_name[pos] = name;
        cmdLoadSpr_frame[pos][0] = startFrame;
        cmdLoadSpr_frame[pos][1] = targetFrame;
        return pos;
    }

    public static void clearCmdLoadSpr() {
        cmdLoadSpr_id = null;
        cmdLoadSpr_sprid = null;
        cmdLoadSpr_serious = null;
        cmdLoadSpr_flip = null;
        cmdLoadSpr_loc = ((short[][]) null);
        cmdLoadSpr_loop = null;
        cmdLoadSpr_name = null;
        cmdLoadSpr_frame = ((byte[][]) null);
    }

    public static int addSprDis(short id, byte serious, byte isdetroy) {
        if (cmdSprDis_id == null) {
            cmdSprDis_id = new short[50];
            cmdSprDis_serious = new byte[50];
            cmdSprDis_isDetroy = new byte[50];
            for (int i = 0; i < cmdSprDis_id.length; i++) {
                cmdSprDis_id[i] = (short) -1;
            }
        } else {
            int ret = isContains(-1, cmdSprDis_id);
            if (ret < 0) {
                int length = cmdSprDis_id.length + 50;
                short[] newid = new short[length];
                byte[] newserious = new byte[length];
                byte[] newdes = new byte[length];
                for (int i2 = 0; i2 < length; i2++) {
                    newid[i2] = (short) -1;
                }
                for (int j = 0; j < cmdSprDis_id.length; j++) {
                    newid[j] = cmdSprDis_id[j];
                    newserious[j] = cmdSprDis_serious[j];
                    newdes[j] = cmdSprDis_isDetroy[j];
                }
                cmdSprDis_id = newid;
                cmdSprDis_serious = newserious;
                cmdSprDis_isDetroy = newdes;
            }
        }
        int pos = isContains(-1, cmdSprDis_id);
        if (pos < 0) {
            return -1;
        }
        cmdSprDis_id[pos] = id;
        cmdSprDis_serious[pos] = serious;
        cmdSprDis_isDetroy[pos] = isdetroy;
        return pos;
    }

    public static void clearCmdDisspr() {
        cmdSprDis_id = null;
        cmdSprDis_serious = null;
        cmdSprDis_isDetroy = null;
    }

    public static int addMoveSpr(int time, short id, byte serious, byte startFrame, byte endFrame, byte loop, byte flip, short x, short y) {
        if (cmdMoveSpr_id == null) {
            cmdMoveSpr_id = new short[100];
            cmdMoveSpr_serious = new byte[100];
            cmdMoveSpr_flip = new byte[100];
            cmdMoveSpr_time = new int[100];
            cmdMoveSpr_loc = new short[100][2];
            cmdMoveSpr_needDis = new short[100][2];
            cmdMoveSpr_passTime = new int[100];
            cmdMoveSpr_lastMoveTime = new int[100];
            cmdMoveSpr_Loop = new byte[100];
            cmdMoveSpr_frame = new byte[100][2];
            for (int i = 0; i < cmdMoveSpr_id.length; i++) {
                cmdMoveSpr_id[i] = (short) -1;
            }
        } else {
            int ret = isContains(-1, cmdMoveSpr_id);
            if (ret < 0) {
                int length = cmdMoveSpr_id.length + 100;
                short[] newid = new short[length];
                byte[] newserious = new byte[length];
                byte[] newFlip = new byte[length];
                int[] newtime = new int[length];
                short[][] newloc = new short[length][2];
                short[][] newNeedDis = new short[length][2];
                int[] newPassTime = new int[length];
                int[] newLastTime = new int[length];
                byte[] newLoop = new byte[length];
                byte[][] newFrame = new byte[length][2];
                for (int i2 = 0; i2 < length; i2++) {
                    newid[i2] = (short) -1;
                }
                for (int j = 0; j < cmdMoveSpr_id.length; j++) {
                    newid[j] = cmdMoveSpr_id[j];
                    newserious[j] = cmdMoveSpr_serious[j];
                    newFlip[j] = cmdMoveSpr_flip[j];
                    newtime[j] = cmdMoveSpr_time[j];
                    newloc[j] = cmdMoveSpr_loc[j];
                    newNeedDis[j] = cmdMoveSpr_needDis[j];
                    newPassTime[j] = cmdMoveSpr_passTime[j];
                    newLastTime[j] = cmdMoveSpr_lastMoveTime[j];
                    newLoop[j] = cmdMoveSpr_Loop[j];
                    newFrame[j] = cmdMoveSpr_frame[j];
                }
                cmdMoveSpr_id = newid;
                cmdMoveSpr_serious = newserious;
                cmdMoveSpr_flip = newFlip;
                cmdMoveSpr_time = newtime;
                cmdMoveSpr_loc = newloc;
                cmdMoveSpr_needDis = newNeedDis;
                cmdMoveSpr_passTime = newPassTime;
                cmdMoveSpr_lastMoveTime = newLastTime;
                cmdMoveSpr_Loop = newLoop;
                cmdMoveSpr_frame = newFrame;
            }
        }
        int pos = isContains(-1, cmdMoveSpr_id);
        if (pos < 0) {
            return -1;
        }
        cmdMoveSpr_id[pos] = id;
        cmdMoveSpr_flip[pos] = flip;
        cmdMoveSpr_serious[pos] = serious;
        cmdMoveSpr_time[pos] = time;
        cmdMoveSpr_loc[pos][0] = x;
        cmdMoveSpr_loc[pos][1] = y;
        cmdMoveSpr_needDis[pos][0] = (short) 0;
        cmdMoveSpr_needDis[pos][1] = (short) 0;
        cmdMoveSpr_passTime[pos] = -1;
        cmdMoveSpr_lastMoveTime[pos] = -1;
        cmdMoveSpr_Loop[pos] = loop;
        cmdMoveSpr_frame[pos][0] = startFrame;
        cmdMoveSpr_frame[pos][1] = endFrame;
        return pos;
    }

    public static void clearCmdMoveSpr() {
        cmdMoveSpr_id = null;
        cmdMoveSpr_time = null;
        cmdMoveSpr_needDis = cmdMoveSpr_loc = ((short[][]) null);
        cmdMoveSpr_passTime = null;
        cmdMoveSpr_lastMoveTime = null;
        cmdMoveSpr_serious = null;
        cmdMoveSpr_flip = null;
        cmdMoveSpr_frame = ((byte[][]) null);
        cmdMoveSpr_Loop = null;
    }

    /**
     * Adds a live sprite named sprite plus its slot, so a freed slot's name is reused by the next
     * sprite there. It is created at its map position minus the map offset and shows the start
     * frame of the given series. The label height in allSprLoc[2] is 100 at UI level 1 and 80
     * otherwise. The table starts at 50 and grows by 50.
     */
    public static int addAllSpr(short id, short sprID, String name, byte serious, byte startFrame, byte endFrame, byte loop, short x, short y, byte flip) {
        if (allSprID == null) {
            allSprID = new short[50];
            allSprLoc = new short[50][3];
            allSprShowName = new String[50];
            allSprName = new String[50];
            allSprFilp = new byte[50];
            allSprLoop = new byte[50];
            allSprCurFrame = new byte[50];
            allSprFrame = new byte[50][2];
            allSprSat = new byte[50];
            allSprNameColor = new int[50];
            for (int i = 0; i < allSprID.length; i++) {
                allSprID[i] = (short) -1;
            }
        } else {
            int ret = isContains(-1, allSprID);
            if (ret < 0) {
                int length = allSprID.length + 50;
                short[] newid = new short[length];
                short[][] newloc = new short[length][3];
                String[] Shownewspr = new String[length];
                String[] newspr = new String[length];
                byte[] newFlip = new byte[length];
                byte[] newSat = new byte[length];
                byte[] newloop = new byte[length];
                byte[][] newFrame = new byte[length][2];
                byte[] newCurFrame = new byte[length];
                int[] newNameColor = new int[length];
                for (int i2 = 0; i2 < length; i2++) {
                    newid[i2] = (short) -1;
                }
                for (int j = 0; j < allSprID.length; j++) {
                    newid[j] = allSprID[j];
                    newloc[j] = allSprLoc[j];
                    newspr[j] = allSprName[j];
                    Shownewspr[j] = allSprShowName[j];
                    newFlip[j] = allSprFilp[j];
                    newSat[j] = allSprSat[j];
                    newloop[j] = allSprLoop[j];
                    newFrame[j] = allSprFrame[j];
                    newCurFrame[j] = allSprCurFrame[j];
                    newNameColor[j] = allSprNameColor[j];
                }
                allSprID = newid;
                allSprLoc = newloc;
                allSprName = newspr;
                allSprShowName = Shownewspr;
                allSprFilp = newFlip;
                allSprSat = newSat;
                allSprLoop = newloop;
                allSprFrame = newFrame;
                allSprCurFrame = newCurFrame;
                allSprNameColor = newNameColor;
            }
        }
        int pos = isContains(-1, allSprID);
        if (pos < 0) {
            return -1;
        }
        allSprID[pos] = id;
        allSprLoc[pos][0] = x;
        allSprLoc[pos][1] = y;
        allSprFilp[pos] = flip;
        allSprSat[pos] = (byte) 0;
        allSprShowName[pos] = name;
        allSprLoop[pos] = loop;
        allSprFrame[pos][0] = startFrame;
        allSprFrame[pos][1] = endFrame;
        allSprCurFrame[pos] = (byte) 0;
        allSprNameColor[pos] = -1;
        allSprName[pos] = "sprite" + pos;
        if (!(allSprShowName[pos] == null || allSprShowName[pos].equals("null"))) {
        }
        BaseRes.newSprite(allSprName[pos], sprID, x - BaseRes.getMapOffX(mapName), y - BaseRes.getMapOffY(mapName));
        BaseRes.setSpriteInfo(allSprName[pos], sprID);
        BaseRes.showFrame(allSprName[pos], serious, startFrame, false);
        if (GameManager.getClientUiLevel() == 1) {
            allSprLoc[pos][2] = 100;
        } else {
            allSprLoc[pos][2] = 80;
        }
        return pos;
    }

    /**
     * Clears every live sprite before dropping the table.
     */
    public static void clearAllSpr() {
        if (allSprName != null) {
            for (int i = 0; i < allSprName.length; i++) {
                if (!(allSprName[i] == null || allSprName[i].equals(""))) {
                    BaseRes.clearSprite(allSprName[i], false);
                }
            }
        }
        allSprID = null;
        allSprLoc = ((short[][]) null);
        allSprName = null;
        allSprFilp = null;
        allSprSat = null;
        allSprShowName = null;
        allSprLoop = null;
        allSprFrame = ((byte[][]) null);
        allSprCurFrame = null;
        allSprNameColor = null;
    }

    /**
     * Frees the first slot with this id and clears its sprite, passing true to clearSprite when
     * the flag is 1; the budget is set to 0.
     */
    public static void delSpr(short id, byte isDestroy) {
        if (allSprID != null) {
            for (int i = 0; i < allSprID.length; i++) {
                if (allSprID[i] == id) {
                    allSprID[i] = (short) -1;
                    BaseRes.clearSprite(allSprName[i], isDestroy == (byte) 1);
                    allSprName[i] = null;
                    allSprFilp[i] = (byte) -1;
                    allSprSat[i] = (byte) 0;
                    allSprCurFrame[i] = (byte) 1;
                    allSprLoop[i] = (byte) 0;
                    allSprNameColor[i] = -1;
                    return;
                }
            }
        }
    }

    /**
     * Stores an image command in a table of 50 that grows by 50; a start time of -1 marks it as
     * not yet shown.
     */
    public static int addPng(int showTime, short id, short resID, short x, short y, short z, byte flip) {
        if (cmdPng_id == null) {
            cmdPng_id = new short[50];
            cmdPng_resid = new short[50];
            cmdPng_flip = new byte[50];
            cmdPng_showTime = new int[50];
            cmdPng_loc = new short[50][3];
            cmdPng_startTime = new int[50];
            for (int i = 0; i < cmdPng_id.length; i++) {
                cmdPng_id[i] = (short) -1;
            }
        } else {
            int ret = isContains(-1, cmdPng_id);
            if (ret < 0) {
                int length = cmdPng_id.length + 50;
                short[] newid = new short[length];
                short[] newresid = new short[length];
                byte[] newFlip = new byte[length];
                short[][] newLoc = new short[length][3];
                int[] newTime = new int[length];
                int[] newStartTime = new int[length];
                for (int i2 = 0; i2 < length; i2++) {
                    newid[i2] = (short) -1;
                }
                for (int j = 0; j < cmdPng_id.length; j++) {
                    newid[j] = cmdPng_id[j];
                    newresid[j] = cmdPng_resid[j];
                    newFlip[j] = cmdPng_flip[j];
                    newLoc[j] = cmdPng_loc[j];
                    newTime[j] = cmdPng_showTime[j];
                    newStartTime[j] = cmdPng_startTime[j];
                }
                cmdPng_id = newid;
                cmdPng_resid = newresid;
                cmdPng_flip = newFlip;
                cmdPng_loc = newLoc;
                cmdPng_showTime = newTime;
                cmdPng_startTime = newStartTime;
            }
        }
        int pos = isContains(-1, cmdPng_id);
        if (pos < 0) {
            return -1;
        }
        cmdPng_id[pos] = id;
        cmdPng_resid[pos] = resID;
        cmdPng_flip[pos] = flip;
        cmdPng_showTime[pos] = showTime;
        cmdPng_loc[pos][0] = x;
        cmdPng_loc[pos][1] = y;
        cmdPng_loc[pos][2] = z;
        cmdPng_startTime[pos] = -1;
        return pos;
    }

    public static void clearCmdPnd() {
        cmdPng_id = null;
        cmdPng_resid = null;
        cmdPng_flip = null;
        cmdPng_showTime = null;
        cmdPng_loc = ((short[][]) null);
        cmdPng_startTime = null;
    }

    /**
     * Adds a live image in a table of 50 that grows by 50. Resource 1844 also calls
     * MainMenu.initMainBak, which pairs with the MainMenu.drawBak call in drawIMG.
     */
    public static int addAllPng(short id, short resID, short x, short y, short z, byte flip) {
        if (allImageID == null) {
            allImageID = new short[50];
            allImageResID = new short[50];
            allImageLoc = new short[50][3];
            allImageFlip = new byte[50];
            for (int i = 0; i < allImageID.length; i++) {
                allImageID[i] = (short) -1;
            }
        } else {
            int ret = isContains(-1, allImageID);
            if (ret < 0) {
                int length = allImageID.length + 50;
                short[] newid = new short[length];
                short[] newsid = new short[length];
                short[][] newLoc = new short[length][3];
                byte[] newFlip = new byte[length];
                for (int i2 = 0; i2 < length; i2++) {
                    newid[i2] = (short) -1;
                }
                for (int j = 0; j < allImageID.length; j++) {
                    newid[j] = allImageID[j];
                    newsid[j] = allImageResID[j];
                    newLoc[j] = allImageLoc[j];
                    newFlip[j] = allImageFlip[j];
                }
                allImageID = newid;
                allImageResID = newsid;
                allImageLoc = newLoc;
                allImageFlip = newFlip;
            }
        }
        int pos = isContains(-1, allImageID);
        if (pos < 0) {
            return -1;
        }
        if (resID == (short) 1844) {
            MainMenu.initMainBak();
        }
        allImageID[pos] = id;
        allImageResID[pos] = resID;
        allImageLoc[pos][0] = x;
        allImageLoc[pos][1] = y;
        allImageLoc[pos][2] = z;
        allImageFlip[pos] = flip;
        return pos;
    }

    /**
     * Frees the first image with this id; its location array stays but the slot counts as free.
     */
    public static void delPng(short id) {
        if (allImageID != null) {
            for (int i = 0; i < allImageID.length; i++) {
                if (allImageID[i] == id) {
                    allImageID[i] = (short) -1;
                    allImageResID[i] = (short) -1;
                    allImageFlip[i] = (byte) 0;
                    return;
                }
            }
        }
    }

    public static void clearAllPng() {
        allImageID = null;
        allImageResID = null;
        allImageFlip = null;
        allImageLoc = ((short[][]) null);
    }

    /**
     * Stores a foreground command; free slots have colour -100, and the table starts at 100 and
     * grows by 100.
     */
    public static int addForeG(short lastTime, byte level, int color, byte alpha, byte toAlpha, short[] off, short[] toOff) {
        if (cmdForeG_color == null) {
            cmdForeG_color = new int[100];
            cmdForeG_off = new short[100][];
            cmdForeG_toOff = new short[100][];
            cmdForeG_lastTime = new short[100];
            cmdForeG_level = new byte[100];
            cmdForeG_alpha = new byte[100];
            cmdForeG_toAlpha = new byte[100];
            for (int i = 0; i < cmdForeG_color.length; i++) {
                cmdForeG_color[i] = -100;
            }
        } else {
            int ret = BaseMath.isContains(-100, cmdForeG_color);
            if (ret < 0) {
                int[] newcolor = new int[(cmdForeG_color.length + 100)];
                short[][] newOff = new short[(cmdForeG_color.length + 100)][];
                short[][] newToOff = new short[(cmdForeG_color.length + 100)][];
                short[] newLastTime = new short[(cmdForeG_color.length + 100)];
                byte[] newLevel = new byte[(cmdForeG_color.length + 100)];
                byte[] newAlpha = new byte[(cmdForeG_color.length + 100)];
                byte[] newToAlpha = new byte[(cmdForeG_color.length + 100)];
                for (int i2 = 0; i2 < newcolor.length; i2++) {
                    newcolor[i2] = -100;
                }
                for (int j = 0; j < cmdForeG_color.length; j++) {
                    newcolor[j] = cmdForeG_color[j];
                    newOff[j] = cmdForeG_off[j];
                    newToOff[j] = cmdForeG_toOff[j];
                    newLastTime[j] = cmdForeG_lastTime[j];
                    newLevel[j] = cmdForeG_level[j];
                    newAlpha[j] = cmdForeG_alpha[j];
                    newToAlpha[j] = cmdForeG_toAlpha[j];
                }
                cmdForeG_color = newcolor;
                cmdForeG_off = newOff;
                cmdForeG_toOff = newToOff;
                cmdForeG_lastTime = newLastTime;
                cmdForeG_level = newLevel;
                cmdForeG_alpha = newAlpha;
                cmdForeG_toAlpha = newToAlpha;
            }
        }
        int pos = BaseMath.isContains(-100, cmdForeG_color);
        if (pos < 0) {
            return -1;
        }
        cmdForeG_color[pos] = color;
        cmdForeG_off[pos] = off;
        cmdForeG_toOff[pos] = toOff;
        cmdForeG_lastTime[pos] = lastTime;
        cmdForeG_level[pos] = level;
        cmdForeG_alpha[pos] = alpha;
        cmdForeG_toAlpha[pos] = toAlpha;
        return pos;
    }

    public static void clearCmdForeG() {
        cmdForeG_color = null;
        cmdForeG_off = cmdForeG_toOff = ((short[][]) null);
        cmdForeG_lastTime = null;
        cmdForeG_level = null;
        cmdForeG_alpha = null;
        cmdForeG_toAlpha = null;
    }

    /**
     * Stores a tip in the first empty one of 10 fixed slots and returns -1 when all are taken;
     * this table does not grow.
     */
    public static int addCmdTip(String cont, byte[] button, int[] ref) {
        int i;
        if (cmdTip_cont == null) {
            cmdTip_cont = new String[10];
            cmdTip_Button = new byte[10][];
            cmdTip_ref = new int[10][];
        }
        for (i = 0; i < cmdTip_cont.length; i++) {
            if (cmdTip_cont[i] == null) {
                cmdTip_cont[i] = cont;
                cmdTip_Button[i] = button;
                cmdTip_ref[i] = ref;
                return i;
            }
        }
        return -1;
    }

    public static void clearCmdTip() {
        cmdTip_cont = null;
        cmdTip_Button = ((byte[][]) null);
        cmdTip_ref = ((int[][]) null);
    }

    /**
     * Stores a sound in the first slot without a name, growing the table by 5 when full;
     * runCmdSound never clears names, so slots fill for the whole step.
     */
    public static int addCmdSound(String name, byte loop) {
        int isContains = -1;
        if (cmdSound_name != null) {
            int i;
            for (i = 0; i < cmdSound_name.length; i++) {
                if (cmdSound_name[i] == null) {
                    isContains = i;
                    break;
                }
            }
            if (isContains == -1) {
                String[] newName = new String[(cmdSound_name.length + 5)];
                byte[] newLoop = new byte[newName.length];
                isContains = cmdSound_name.length;
                for (i = 0; i < cmdSound_name.length; i++) {
                    newName[i] = cmdSound_name[i];
                    newLoop[i] = cmdSound_loop[i];
                }
                cmdSound_name = newName;
                cmdSound_loop = newLoop;
            }
        } else {
            cmdSound_name = new String[5];
            cmdSound_loop = new byte[5];
            isContains = 0;
        }
        if (isContains < 0) {
            return -1;
        }
        cmdSound_name[isContains] = name;
        cmdSound_loop[isContains] = loop;
        return isContains;
    }

    public static void clearCmdSound() {
        cmdSound_name = null;
        cmdSound_loop = null;
    }

    /**
     * A stop sprite takes the first unused slot, marked by an id of 0. Otherwise the table grows
     * by 10 and the new entry goes to the first new slot.
     */
    public static int addCmdStopSpr(int id, short[] loc, byte series, byte key) {
        int pos = 0;
        if (cmd_stopSprid == null) {
            cmd_stopSprid = new short[10];
            cmd_stopSprLoc = new short[10][];
            cmd_stopSprSeries = new byte[10];
            cmd_stopSprKey = new byte[10];
        } else {
            // Ids of 0 mark free slots here, unlike the -1 of the other tables.
            pos = BaseMath.isContains(0, cmd_stopSprid);
            if (pos < 0) {
                pos = cmd_stopSprid.length;
                int newLength = cmd_stopSprid.length + 10;
                short[] newsprid = new short[newLength];
                short[][] newLoc = new short[newLength][];
                byte[] newSeries = new byte[newLength];
                byte[] newKey = new byte[newLength];
                for (int i = 0; i < cmd_stopSprid.length; i++) {
                    newsprid[i] = cmd_stopSprid[i];
                    newLoc[i] = cmd_stopSprLoc[i];
                    newSeries[i] = cmd_stopSprSeries[i];
                    newKey[i] = cmd_stopSprKey[i];
                }
                cmd_stopSprid = newsprid;
                cmd_stopSprLoc = newLoc;
                cmd_stopSprSeries = newSeries;
                cmd_stopSprKey = newKey;
            }
        }
        if (pos >= 0) {
            cmd_stopSprid[pos] = (short) id;
            cmd_stopSprLoc[pos] = loc;
            cmd_stopSprSeries[pos] = series;
            cmd_stopSprKey[pos] = key;
            return pos;
        }
        return -1;
    }

    public static void clearCmdStopSpr() {
        cmd_stopSprid = null;
        cmd_stopSprLoc = ((short[][]) null);
        cmd_stopSprSeries = null;
    }

    /**
     * Stores a fight video in the first slot without a script, growing the table by 2 when full.
     */
    public static int addCmdFightVideo(String scriptpath, int lasttime) {
        int isContains = -1;
        if (cmd_fightScript != null) {
            int i;
            for (i = 0; i < cmd_fightScript.length; i++) {
                if (cmd_fightScript[i] == null) {
                    isContains = i;
                    break;
                }
            }
            if (isContains < 0) {
                String[] newScriptName = new String[(cmd_fightScript.length + 2)];
                int[] newLastTime = new int[newScriptName.length];
                isContains = cmd_fightScript.length;
                for (i = 0; i < cmd_fightScript.length; i++) {
                    newScriptName[i] = cmd_fightScript[i];
                    newLastTime[i] = cmd_fightLastTime[i];
                }
                cmd_fightScript = newScriptName;
                cmd_fightLastTime = newLastTime;
            }
        } else {
            cmd_fightScript = new String[5];
            cmd_fightLastTime = new int[5];
            isContains = 0;
        }
        if (isContains < 0) {
            return -1;
        }
        cmd_fightScript[isContains] = scriptpath;
        cmd_fightLastTime[isContains] = lasttime;
        return isContains;
    }

    public static void clearCmdFightVideo() {
        cmd_fightScript = null;
        cmd_fightLastTime = null;
    }

    /**
     * Returns the first index holding the value, or -1 for a null array or no match. The tables
     * use it both to find an id and, with -1, to find a free slot, so an id of -1 can never be
     * looked up.
     */
    public static int isContains(int value, short[] data) {
        if (data == null) {
            return -1;
        }
        int pos = -1;
        for (int i = 0; i < data.length; i++) {
            if (data[i] == value) {
                return i;
            }
        }
        return pos;
    }

    /**
     * Places the skip button 10 pixels from the bottom-right corner, sized to resource 3575.
     */
    public static void initButtonJump() {
        int width = BaseRes.getResWidth(3575, 0);
        int height = BaseRes.getResHeight(3575, 0);
        button_jump = new short[]{(short) ((SCREEN_W - width) - 10), (short) ((SCREEN_H - 10) - height), (short) width, (short) height};
    }

    /**
     * Handles the skip button. When runButtonSelect returns 0, a tap on the button or one key
     * opens the confirm selection; another key, or a selection result of 2, skips: everything is
     * torn down and ReturnState chooses the next page as in loadStepCmd, except that ReturnState 3
     * goes to page status 3. Returns 0 after a skip and -1 otherwise.
     */
    public static int runButtonJump() {
        int temp = UtilAPI.runButtonSelect();
        if (temp == 0 && (BaseInput.isPointerAction(1, button_jump[0], button_jump[1], button_jump[2], button_jump[3]) || BaseInput.isSingleKeyPressed(262144))) {
            UtilAPI.initButtonSelect();
        }
        if (BaseInput.isSingleKeyPressed(65536) || temp == 2) {
            destory();
            switch (ReturnState) {
                case (byte) 0:
                    PageMain.setStatus(2);
                    MainMenu.init();
                    MusicUseList.MusicPlayUtil(0, 1, "login.mp3", -1);
                    break;
                case (byte) 1:
                    Login.reqBaseCityMapData();
                    Login.initTip((byte) 36);
                    PageMain.setStatus(4);
                    break;
                case (byte) 2:
                    PageMain.setStatus(4);
                    Login.initCountry();
                    break;
                case (byte) 3:
                    PageMain.setStatus(3);
                    break;
                default:
                    isOver();
                    break;
            }
            return 0;
        }
        return -1;
    }

    /**
     * Builds the button rectangle on first use if init did not.
     */
    public static void drawButtonJump() {
        if (button_jump == null) {
            int width = BaseRes.getResWidth(3575, 0);
            int height = BaseRes.getResHeight(3575, 0);
            button_jump = new short[]{(short) ((SCREEN_W - width) - 10), (short) ((SCREEN_H - 10) - height), (short) width, (short) height};
        }
        BaseRes.drawPng(3575, button_jump[0], button_jump[1], 0);
    }

    public static void runIMG() {
    }
}
