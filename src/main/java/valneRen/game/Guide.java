/*
 * Runs a data-driven tutorial built from guide steps. loadGuide reads the step table from a
 * resource file, and resetDiaLogHeight turns each step's base-plus-percentage values into screen
 * coordinates. setGuideStart picks the first step whose launch condition matches a trigger, but
 * only while that condition's flag in isShow is still true; init and initCom then build the
 * button, finger and head sprites and the scrolling text panel for guideIdx. run/runCom and
 * draw/drawCom are called each frame, and confirming follows nextId links until none resolves;
 * setGuideDone then clears the flag and saves it. Flags are stored per role id in a record store:
 * record 1 holds a count, and each record from 2 on holds one role.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Role;
import valneRen.game.comUI.InfoPanel;

/**
 * All state is static, and guideIdx indexes every per-step array, so loadGuide must run before any
 * other method touches a step.
 */
public class Guide {
    /**
     * Length of the fresh flag array built by readGuideHistory. Trigger conditions index isShow,
     * so they must stay below this unless a saved record supplies a longer array.
     */
    private static byte GuideMax = 10;
    /**
     * Role whose flags are currently in isShow. It is -1 until readGameGuide matches or reserves a
     * record, and setGuideStart reloads the flags whenever the current role differs.
     */
    private static long GuideRoleID = -1;
    static final String RMS_GAMEGUIDE = "king_guide_1321313";
    /**
     * Number of per-role records, read from record 1. For example, with three roles stored in
     * records 2 to 4, a new role makes readGameGuide raise this to 4, and saveGameGuide then
     * writes the new role at record 5 and stores 4 back into record 1.
     */
    static int RMS_RECORDNUM = 1;
    /**
     * Per step, the ids passed to World.switchFlicker to turn flickering on.
     */
    static byte[][] blinkBtn;
//闪烁按钮显示
    public static final short buttonSprId = 3526;
    /**
     * Per step, ids whose flicker is switched off before blinkBtn is applied, so an id listed in
     * both ends up flickering.
     */
    static byte[][] closeBlinkBtn;
//闪烁按钮关闭	
    static short[][] dialogBasePos;
//对话框基础位置	 
    static String[] dialogCont;
//对话框内容	
    static short[][] dialogPOS;
//对话框位置	
    static byte[][] dialogRelativePOS;
//对话框相对位置	 
    public static String dialog_infopanel = "guidedialog";
    static byte[][] fingerAddLoc;
//手指偏移	
    static short[][] fingerBaseLoc;
//手指定位	
    static byte[] fingerFlip;
//手指图片翻转	
    static short[][] fingerLoc;
//手指位置	
    static short[] fingerSprId;
//手指图片id	
    public static short guideConditon;
    public static short guideId;
//引导ID	
    public static short guideIdx;
//引导索引
    private static boolean isGuide;
//是否处于引导模式	
    static boolean[] isShow;
//是否在界面显示
    public static boolean isWordShowing;
//是否正在显示引导文字	
    public static byte lastWordType;
//当前打印到第几个点	
    static short[][] headLoction;
//头像定位	 
    static short[] headPngId;
//头像图片id	 
    static byte[] headSide;
//头像左边(1)还是右边(2)	
    static short[] ids;
//引导ID列表	 
    static byte[] launchCondition;
//触发条件	
    static String[] name;
//对话脚本名字	
    static short[] nextId;
//下一个引导ID	
    public static final int showGap = 30;
//每个点显示时间	
    public static long showLastTime = -1;
//引导文字上一次显示时间	
    public static int showLength;
//显示文字的时候截取字符串的位置	
    public static String sprBtnName = "guidesure";
//确定按钮精灵名字	
    public static String sprFingerName = "guideFinger";
//手指名字	
    public static String sprHeadName = "guideHead";
//头像名字	
    public static byte status;
//状态 	
    public static final byte status_com = 0;
//普通状态	
    static short[][] sureBtnLoc;
//确定按钮位置	
    static byte[] sureBtnSide;
//确定按钮左右	
    static short[] sureBtnSprId;
//确定按钮的id	
    static byte[] type;
//引导类型	 
    static short[][] targetBoxBasePos;
//目标框基础位置	 
    static byte[][] targetBoxAddPos;
//目标框偏移	 
    static short[][] targetBoxLoc;
//目标框位置

    // 第一次进入游戏
    static final byte 第一次进入游戏 = 1;

    // 第一次进入封地场景
    static final byte 第一次进入场景封地 = 2;
    // 第一次进入出征界面
    static final byte 第一次进入出征界面 = 3;
    // 第一次进入军情列表
    static final byte 第一次进入军情列表页面 = 4;
    // 第一次进入任务
    static final byte 第一次进入任务 = 5;

    // 君主五级
    static final byte 君主5级 = 6;
    /**
     * These condition codes are passed to setGuideStart, used as indexes into isShow and compared
     * with launchCondition.
     */
    static final byte 君主10级 = 7;

    // 其他触发
    static final byte 其他引导触发 = 0;


    /**
     * Only type 0 steps are set up; other types leave status and sprites as they were. The second
     * UI is made translucent in every case.
     */
    public static void init() {
        if (type[guideIdx] == 0) {
            status = status_com;
            initCom();
        }
        UIHandler.setSecondUIIsAlpha(true);
    }

    /**
     * Returns 0 once the chain has finished and been saved, and -1 while the guide should keep
     * running.
     */
    public static int run() {
        if (status == status_com) {
            return runCom();
        }
        return -1;
    }

    public static void draw() {
        if (status == status_com) {
            drawCom();

        }
    }

    /**
     * Dropping the flags makes the next setGuideStart reload them from storage.
     */
    public static void destroy() {
        isShow = null;
        isGuide = false;
    }

    /**
     * 初始化引导普通界面表现
     */
    public static void initCom() {
        short i;
        status = status_com;
        // 确定按钮所需的动画
        BaseRes.clearSprite(sprBtnName, false);
        if (sureBtnSprId[guideIdx] >= 0) {
            // Only the sign of sureBtnSprId decides whether a button is shown; the sprite is
            // always buttonSprId. The button sits at the dialog's right edge and just below its
            // bottom. For example, with x=20, width=200 and a 40-pixel button, it goes to
            // x=20+200-40-5=175 at y=bottom+2.
            sureBtnLoc[guideIdx][0] = (short) (dialogPOS[guideIdx][0] + dialogPOS[guideIdx][2] - BaseRes.getResWidth(buttonSprId, 0) - 5);
            sureBtnLoc[guideIdx][1] = (short) (dialogPOS[guideIdx][1] + dialogPOS[guideIdx][3] + 2);
            BaseRes.newSprite(sprBtnName, buttonSprId, sureBtnLoc[guideIdx][0], sureBtnLoc[guideIdx][1]);
            BaseRes.playSprite(sprBtnName, 0, -1);
        }
        // 手指所需的动画
        BaseRes.clearSprite(sprFingerName, false);
        if (fingerSprId[guideIdx] >= 0) {
            BaseRes.newSprite(sprFingerName, fingerSprId[guideIdx], fingerLoc[guideIdx][0], fingerLoc[guideIdx][1]);
            // fingerFlip is a 1-based animation number; 0 or any negative value falls back to
            // animation 0.
            int index = fingerFlip[guideIdx] - 1;
            if (index < 0) {
                index = 0;
            }
            BaseRes.playSprite(sprFingerName, index, -1);
        }
        // 头像所需的动画
        BaseRes.clearSprite(sprHeadName, false);
        if (headPngId[guideIdx] >= 0) {
            BaseRes.newSprite(sprHeadName, headPngId[guideIdx], headLoction[guideIdx][0], headLoction[guideIdx][1]);
            // headSide 1 (left) plays animation 0 and 2 (right) plays animation 1.
            int index = headSide[guideIdx] - 1;
            if (index < 0) {
                index = 0;
            }
            BaseRes.playSprite(sprHeadName, index, -1);
        }

        // Flickers are closed before new ones open so the previous step's highlights do not
        // linger.
        for (i = 0; i < closeBlinkBtn[guideIdx].length; i++) {
            World.switchFlicker(closeBlinkBtn[guideIdx][i], false);
        }
        for (i = 0; i < blinkBtn[guideIdx].length; i++) {
            World.switchFlicker(blinkBtn[guideIdx][i], true);
        }
        InfoPanel.destroy(dialog_infopanel);
        // The panel starts 5 px below the dialog top and is 20 px shorter. Its content height is
        // measured at the same width-minus-25 wrap used in drawCom, so the scroll range fits the
        // drawn text.
        InfoPanel.newInfoPanel(dialog_infopanel, new short[]{dialogPOS[guideIdx][0], (short) (dialogPOS[guideIdx][1] + 5),
                dialogPOS[guideIdx][2], (short) (dialogPOS[guideIdx][3] - 20)});
        int height = UtilAPI.getStringInRectHeight(dialogCont[guideIdx], dialogPOS[guideIdx][2] - 25);
        InfoPanel.setSize(dialog_infopanel, dialogPOS[guideIdx][2], height);
        lastWordType = 0;
        showLastTime = -1;
        showLength = 0;


        // The typewriter reveal is switched on only when the platform code is 3; the reveal
        // counters above are reset on every step either way.
        if (BaseExt.getCurPatForm() == 3) {
            isWordShowing = true;
        }
    }

    public static int runCom() {
        int result;
        boolean confirm;
        // A runButtonSelect result of 0 means no selection is in progress; 2 is treated like a
        // confirm further down.
        if ((result = UtilAPI.runButtonSelect()) == 0) {
            // The tap area is three times the sprite's size, starting one width left of and one
            // height above the sprite's drawn origin. A tap there, once the text is fully shown,
            // resets button selection and input instead of confirming in this frame, and skips the
            // panel and sprite updates.
            if (!isWordShowing && sureBtnSprId[guideIdx] >= 0 && BaseInput.isPointAction(1, sureBtnLoc[guideIdx][0] - BaseRes.getSpriteBaseX(sprBtnName)
                    - BaseRes.getSpriteW(sprBtnName), sureBtnLoc[guideIdx][1] - BaseRes.getSpriteBaseY(sprBtnName)
                    - BaseRes.getSpriteH(sprBtnName), BaseRes.getSpriteW(sprBtnName) * 3, BaseRes.getSpriteH(sprBtnName) * 3)) {
                confirm = false;
                UtilAPI.initButtonSelect();
                BaseInput.clearState();
            } else {
                // A single press of key code 65536 confirms the step.
                confirm = BaseInput.isSingleKeyPressed(65536);
                if (confirm) {
                    BaseInput.clearState();
                }

                InfoPanel.run(dialog_infopanel, 3);
                BaseRes.runSprite(sprBtnName);
                BaseRes.runSprite(sprFingerName);
                BaseRes.runSprite(sprHeadName);
            }
        } else {
            confirm = false;
        }
        // Each showGap interval advances the reveal counters; drawCom reads showLength to cut the
        // text.
        if (isWordShowing && (PageMain.getCurTime() - showLastTime) >= showGap) {
            showLastTime = PageMain.getCurTime();
            lastWordType++;
            if (lastWordType == 3) {
                lastWordType = 0;
                showLength++;
                // Reveal ends five characters past the text length, which gives a short pause
                // before the button appears; drawCom clamps the substring, so the overshoot is
                // never drawn.
                if (dialogCont[guideIdx].length() + 5 == showLength) {
                    isWordShowing = false;
                }
            }
        }
        // If nextId does not resolve to a loaded step, the chain ends as if there were no next
        // step.
        if (result == 2 || confirm) {
            // 触发下一个引导
            if (nextId[guideIdx] >= 0) {
                if (goToNextGuide(nextId[guideIdx])) {
                    init();
                } else {
                    setGuideDone();
                    return 0;
                }
            } else {
                setGuideDone();
                return 0;
            }
        }
        return -1;
    }

    public static void drawCom() {
        // Style 4 is the outer frame and style 5 an inner box inset by 5 px on each side.
        UtilAPI.drawBox(4, dialogPOS[guideIdx][0], dialogPOS[guideIdx][1], dialogPOS[guideIdx][2],
                dialogPOS[guideIdx][3]);
        UtilAPI.drawBox(5, dialogPOS[guideIdx][0] + 5, dialogPOS[guideIdx][1] + 5, dialogPOS[guideIdx][2] - 10,
                dialogPOS[guideIdx][3] - 10);
        // The scrollbar runs down the dialog's right edge, inside the frame.
        InfoPanel.drawScroll(dialog_infopanel, dialogPOS[guideIdx][0] + dialogPOS[guideIdx][2] - 10, dialogPOS[guideIdx][1] + 8, dialogPOS[guideIdx][3] - 16);

        // 绘制说明文字
        int[] textPos = {dialogPOS[guideIdx][0] + 10, dialogPOS[guideIdx][1] + 10};
        short h = 0;

        if (isWordShowing) {
            // Entry 5 of the panel info is used as the scroll offset: it is subtracted from the
            // text y while the clip rectangle stays at the text origin, so scrolling moves text
            // under a fixed window.
            h = InfoPanel.getPosInfo(dialog_infopanel)[5];
            int length;
            if (showLength > dialogCont[guideIdx].length()) {
                length = dialogCont[guideIdx].length();
            } else {
                length = showLength;
            }
            BasePaint.setColor(0x7EF8C3);
            BasePaint.drawStrRect(dialogCont[guideIdx].substring(0, length), textPos[0], textPos[1] - h,
                    textPos[0], textPos[1], dialogPOS[guideIdx][2] - 25, dialogPOS[guideIdx][3] - 20,
                    2);
        } else {
            h = InfoPanel.getPosInfo(dialog_infopanel)[5];
            BasePaint.setColor(0x7EF8C3);
            BasePaint.drawStringRect(dialogCont[guideIdx], textPos[0], textPos[1] - h, textPos[0], textPos[1],
                    dialogPOS[guideIdx][2] - 25, dialogPOS[guideIdx][3] - 20);
            // The button backplate and sprite are drawn only after the full text is shown,
            // matching the !isWordShowing test in runCom's tap check.
            UtilAPI.drawButton(sureBtnLoc[guideIdx][0] - 5, dialogPOS[guideIdx][1] + dialogPOS[guideIdx][3], 8, BaseRes.getResWidth(buttonSprId, 0) + 10, "", true);
            BaseRes.drawSprite(sprBtnName, 0);
        }

        // 绘制目标框、手指和头像
        BasePaint.setColor(BaseRes.getSpriteFrame(sprFingerName) == 2 ? 0xff0000 : 0x7EF8C3);
        BasePaint.drawRect(targetBoxLoc[guideIdx][0], targetBoxLoc[guideIdx][1], targetBoxLoc[guideIdx][2],
                targetBoxLoc[guideIdx][3]);
        BaseRes.drawSprite(sprFingerName, 0);
        BaseRes.drawSprite(sprHeadName, 0);
    }

    /**
     * 设置引导开始
     */
    public static boolean setGuideStart(byte condition) {
        // Client UI level 1 suppresses every guide.
        if (GameManager.getClientUiLevel() == 1) {
            return false;
        }

        // Flags are loaded on first use or after a role switch.
        if (isShow == null || GuideRoleID != Role.getId()) {
            readGuideHistory();
        }
        // condition must be below isShow.length. The loop starts the first step in table order
        // whose launch condition matches; for unique ids, getIdx(ids[i]) is simply i.
        if (isShow[condition]) {
            for (int i = 0; i < ids.length; i++) {
                int idx = getIdx(ids[i]);
                if (launchCondition[idx] == condition) {
                    guideId = ids[i];
                    guideIdx = (short) idx;
                    guideConditon = (short) condition;
                    isGuide = true;
                    // 初始化引导
                    init();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 跳转下一个引导
     */
    public static boolean goToNextGuide(short id) {
        // An unknown id returns false and leaves the current step and guide state untouched.
        int idx = getIdx(id);
        if (idx >= 0) {
            guideId = id;
            guideIdx = (short) (idx);
            isGuide = true;
            init();
            return true;
        }
        return false;
    }

    /**
     * 完成引导
     */
    public static void setGuideDone() {
        // This requires isShow to be loaded and guideConditon to be set by setGuideStart.
        isShow[guideConditon] = false;
        isGuide = false;
        saveGameGuide();
    }

    public static boolean getIsGuide() {
        return isGuide;
    }

    /**
     * Only the running flag is cleared; the step index and the saved flags stay, so the guide is
     * not marked done.
     */
    public static void setGuidePause() {
        isGuide = false;
    }

    /**
     * 加载引导数据文件
     *
     * @param path
     */
    public static void loadGuide(String path) {
        // Format: a short count, then one record per step whose field order must match the reads
        // below. The trailing UTF at the end of each record is read and discarded. Each blink list
        // is prefixed by a byte length.
        int tmpCount = BaseIO.readShort(path);
        type = new byte[tmpCount];
        // 监听id
        ids = new short[tmpCount];
        // 触发条件
        launchCondition = new byte[tmpCount];
        // 下一个引导id
        nextId = new short[tmpCount];
        dialogPOS = new short[tmpCount][4];
        dialogBasePos = new short[tmpCount][4];
        dialogRelativePOS = new byte[tmpCount][4];
        headPngId = new short[tmpCount];
        headSide = new byte[tmpCount];
        headLoction = new short[tmpCount][2];
        sureBtnSprId = new short[tmpCount];
        sureBtnSide = new byte[tmpCount];
        sureBtnLoc = new short[tmpCount][2];
        name = new String[tmpCount];
        dialogCont = new String[tmpCount];
        targetBoxBasePos = new short[tmpCount][4];
        targetBoxAddPos = new byte[tmpCount][4];
        targetBoxLoc = new short[tmpCount][4];
        fingerSprId = new short[tmpCount];
        fingerFlip = new byte[tmpCount];
        fingerBaseLoc = new short[tmpCount][2];
        fingerAddLoc = new byte[tmpCount][2];
        fingerLoc = new short[tmpCount][2];
        blinkBtn = new byte[tmpCount][];
        closeBlinkBtn = new byte[tmpCount][];

        for (int i = 0; i < tmpCount; i++) {
            ids[i] = BaseIO.readShort(path);
            launchCondition[i] = BaseIO.readByte(path);
            nextId[i] = BaseIO.readShort(path);
            // Each coordinate comes in as a short pixel base followed by a byte percentage of the
            // screen size.
            dialogBasePos[i][0] = BaseIO.readShort(path);
            dialogRelativePOS[i][0] = BaseIO.readByte(path);
            dialogBasePos[i][1] = BaseIO.readShort(path);
            dialogRelativePOS[i][1] = BaseIO.readByte(path);
            dialogBasePos[i][2] = BaseIO.readShort(path);
            dialogRelativePOS[i][2] = BaseIO.readByte(path);
            dialogBasePos[i][3] = BaseIO.readShort(path);
            dialogRelativePOS[i][3] = BaseIO.readByte(path);
            headPngId[i] = BaseIO.readShort(path);
            headSide[i] = BaseIO.readByte(path);
            sureBtnSprId[i] = BaseIO.readShort(path);
            sureBtnSide[i] = BaseIO.readByte(path);
            name[i] = BaseIO.readUTF(path);
            dialogCont[i] = BaseIO.readUTF(path);
            targetBoxBasePos[i][0] = BaseIO.readShort(path);
            targetBoxAddPos[i][0] = BaseIO.readByte(path);
            targetBoxBasePos[i][1] = BaseIO.readShort(path);
            targetBoxAddPos[i][1] = BaseIO.readByte(path);
            targetBoxBasePos[i][2] = BaseIO.readShort(path);
            targetBoxAddPos[i][2] = BaseIO.readByte(path);
            targetBoxBasePos[i][3] = BaseIO.readShort(path);
            targetBoxAddPos[i][3] = BaseIO.readByte(path);
            fingerSprId[i] = BaseIO.readShort(path);
            fingerFlip[i] = BaseIO.readByte(path);
            fingerBaseLoc[i][0] = BaseIO.readShort(path);
            fingerAddLoc[i][0] = BaseIO.readByte(path);
            fingerBaseLoc[i][1] = BaseIO.readShort(path);
            fingerAddLoc[i][1] = BaseIO.readByte(path);
            byte size = BaseIO.readByte(path);
            blinkBtn[i] = new byte[size];
            for (int j = 0; j < size; j++) {
                blinkBtn[i][j] = BaseIO.readByte(path);
            }
            size = BaseIO.readByte(path);
            closeBlinkBtn[i] = new byte[size];
            for (int j = 0; j < size; j++) {
                closeBlinkBtn[i][j] = BaseIO.readByte(path);
            }
            BaseIO.readUTF(path);

        }
        resetDiaLogHeight();
    }

    static void resetDiaLogHeight() {
        for (int i = 0; i < ids.length; i++) {
            resetDiaLogHeight(ids[i]);
        }
    }

    static void resetDiaLogHeight(short id) {
        int i = getIdx(id);
        if (i >= 0) {
            int sceW = BaseUtil.getScreenW();
            int sceH = BaseUtil.getScreenH();
            // Position equals percent times screen size over 100, plus base. For example, percent
            // 10 on a 480-pixel width with base 20 gives 48+20=68.
            dialogPOS[i][0] = (short) (dialogRelativePOS[i][0] * sceW / 100 + dialogBasePos[i][0]);
            dialogPOS[i][1] = (short) (dialogRelativePOS[i][1] * sceH / 100 + dialogBasePos[i][1]);
            dialogPOS[i][2] = (short) (dialogRelativePOS[i][2] * sceW / 100 + dialogBasePos[i][2]);
            // Height is the wrapped height of name plus ":" plus the text, plus 20. It is capped
            // at the percent-plus-base maximum, or else raised to at least 70; for example, 30 px
            // of text gives 50, which becomes 70. The floor is not applied when the cap is lower
            // than 70.
            int height = UtilAPI.getStringInRectHeight(name[i] + ":" + dialogCont[i], dialogPOS[i][2] - 25) + 20;
            int maxHeight = dialogRelativePOS[i][3] * BaseUtil.getScreenH() / 100 + dialogBasePos[i][3];
            if (height > maxHeight) {
                height = maxHeight;
            } else if (height < 70) {
                height = 70;
            }
            dialogPOS[i][3] = (short) height;
            // The head is anchored at the dialog top, on the left edge for headSide 1 and on the
            // right edge for any other value.
            headLoction[i][1] = dialogPOS[i][1];
            if (headSide[i] == 1) { // 左边
                headLoction[i][0] = dialogPOS[i][0];
            } else {
                headLoction[i][0] = (short) (dialogPOS[i][0] + dialogPOS[i][2]);
            }
            targetBoxLoc[i][0] = (short) (targetBoxAddPos[i][0] * sceW / 100 + targetBoxBasePos[i][0]);
            targetBoxLoc[i][1] = (short) (targetBoxAddPos[i][1] * sceH / 100 + targetBoxBasePos[i][1]);
            targetBoxLoc[i][2] = (short) (targetBoxAddPos[i][2] * sceW / 100 + targetBoxBasePos[i][2]);
            targetBoxLoc[i][3] = (short) (targetBoxAddPos[i][3] * sceH / 100 + targetBoxBasePos[i][3]);
            // The finger position uses the same percentage-plus-base formula as the dialog.
            fingerLoc[i][0] = (short) (sceW * fingerAddLoc[i][0] / 100 + fingerBaseLoc[i][0]);
            fingerLoc[i][1] = (short) (sceH * fingerAddLoc[i][1] / 100 + fingerBaseLoc[i][1]);
        }
    }

    /**
     * 读取游戏引导记录
     */
    static void readGuideHistory() {
        // All flags default to true. readGameGuide may replace the array with a saved one of its
        // own length, and a role at level 30 or above has every flag cleared and saved.
        isShow = new boolean[GuideMax];
        for (int i = 0; i < isShow.length; i++) {
            isShow[i] = true;
        }
        // 读取历史
        readGameGuide();
        // 根据玩家当前等级判定是否需要关闭引导
        if (Role.getLevel() >= 30) {
            for (int i = 0; i < isShow.length; i++) {
                isShow[i] = false;
            }
            saveGameGuide();
        }
    }

    /**
     * 获取下标
     *
     * @param id
     * @return
     */
    static int getIdx(short id) {
        // Linear search that returns the first matching index, or -1 if the id is absent.
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 读取游戏引导存放在RMS里的记录
     */
    public static void readGameGuide() {
        // Record 1 holds the record count as an int. Each record from 2 on holds a long role id, a
        // byte flag count and that many booleans. On a match, GuideRoleID is set and the saved
        // flags replace isShow.
        if (BaseIO.isRmsExist(RMS_GAMEGUIDE)) {
            BaseIO.openRms(RMS_GAMEGUIDE);
            BaseIO.openDis(BaseIO.getRecord(RMS_GAMEGUIDE, 1), RMS_GAMEGUIDE);
            RMS_RECORDNUM = BaseIO.readInt(RMS_GAMEGUIDE);
            BaseIO.closeDis(RMS_GAMEGUIDE);

            if (RMS_RECORDNUM > 0) {
                for (int i = 0; i < RMS_RECORDNUM; i++) {

                    if (BaseIO.isRecordExist(RMS_GAMEGUIDE, i + 2)) {
                        byte[] bs = BaseIO.getRecord(RMS_GAMEGUIDE, i + 2);
                        if (bs != null) {
                            BaseIO.openDis(bs, RMS_GAMEGUIDE);
                            long id = BaseIO.readLong(RMS_GAMEGUIDE);
                            if (id == Role.getId()) {
                                GuideRoleID = id;

                                byte len = BaseIO.readByte(RMS_GAMEGUIDE);
                                isShow = new boolean[len];
                                for (int j = 0; j < len; j++) {
                                    isShow[j] = BaseIO.readBoolean(RMS_GAMEGUIDE);
                                }
                                BaseIO.closeDis(RMS_GAMEGUIDE);
                                break;
                            }
                            BaseIO.closeDis(RMS_GAMEGUIDE);
                        }
                    }

                    // Reached on the last slot when no record matched, which reserves one more
                    // slot for this role and claims it through GuideRoleID.
                    if (i == RMS_RECORDNUM - 1) {
                        RMS_RECORDNUM += 1;
                        GuideRoleID = Role.getId();
                        break;
                    }
                }
            }

            BaseIO.closeRms(RMS_GAMEGUIDE);
        }
    }

    /**
     * 保存游戏引导数据到RMS
     */
    public static void saveGameGuide() {
        if (isShow == null) {
            return;
        }
        // Two payloads are built: this role's flag record and the updated count for record 1.
        BaseIO.openDos(RMS_GAMEGUIDE);
        BaseIO.writeLong(RMS_GAMEGUIDE, Role.getId());
        BaseIO.writeByte(RMS_GAMEGUIDE, (byte) isShow.length);
        for (int i = 0; i < isShow.length; i++) {
            BaseIO.writeBoolean(RMS_GAMEGUIDE, isShow[i]);
        }
        byte[] bs = BaseIO.dos2DataArray(RMS_GAMEGUIDE);
        BaseIO.closeDos(RMS_GAMEGUIDE);

        BaseIO.openDos(RMS_GAMEGUIDE);
        BaseIO.writeInt(RMS_GAMEGUIDE, RMS_RECORDNUM);
        byte[] rd = BaseIO.dos2DataArray(RMS_GAMEGUIDE);
        BaseIO.closeDos(RMS_GAMEGUIDE);

        int index = getRmsGameGuideIdx();
        // getRmsGameGuideIdx returns -1 when this role has no record, so the flags go to the slot
        // after the counted ones.
        if (index < 2) {
            index = RMS_RECORDNUM + 1;
        }
        BaseIO.openRms(RMS_GAMEGUIDE);
        BaseIO.setRecord(RMS_GAMEGUIDE, index, bs);
        BaseIO.setRecord(RMS_GAMEGUIDE, 1, rd);
        BaseIO.closeRms(RMS_GAMEGUIDE);
    }

    /**
     * 返回保存新手引导信息的那个record下标
     *
     * @return
     */
    public static int getRmsGameGuideIdx() {
        // Scans the same layout as readGameGuide and returns the record number holding the current
        // role, or -1 when the store or the record is absent.
        if (BaseIO.isRmsExist(RMS_GAMEGUIDE)) {
            BaseIO.openRms(RMS_GAMEGUIDE);
            BaseIO.openDis(BaseIO.getRecord(RMS_GAMEGUIDE, 1), RMS_GAMEGUIDE);
            int num = BaseIO.readInt(RMS_GAMEGUIDE);
            BaseIO.closeDis(RMS_GAMEGUIDE);
            if (num > 0) {
                for (int i = 0; i < num; i++) {

                    if (BaseIO.isRecordExist(RMS_GAMEGUIDE, i + 2)) {
                        byte[] bs = BaseIO.getRecord(RMS_GAMEGUIDE, i + 2);
                        if (bs != null) {
                            BaseIO.openDis(bs, RMS_GAMEGUIDE);
                            long id = BaseIO.readLong(RMS_GAMEGUIDE);
                            if (id == Role.getId()) {
                                int ret = i + 2;
                                BaseIO.closeDis(RMS_GAMEGUIDE);
                                return ret;
                            }
                            BaseIO.closeDis(RMS_GAMEGUIDE);
                        }
                    }
                }
            }
            BaseIO.closeRms(RMS_GAMEGUIDE);
        }
        return -1;
    }
}
