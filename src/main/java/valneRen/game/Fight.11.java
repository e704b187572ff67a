package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.FB;
import valneRen.data.Fief;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;

public class Fight{
  public static String[] cmd_carton_name;
  public static byte curFightType;

     static long curCorpsId;
     static long recallGeneralId;
     static long actGeneralId;

     static int status;

     static final String mapName = "battleMap";
     static int mapId = 656;
  public static String carton_script;
  static byte canAidTimes = 0;
  static boolean isSelectAttAiming;
  static short[] BattleAdjustPos;
  static int FontH;
  static int String_H;

  final static int BH = UtilAPI.getButtonHeight(6);
  static int BW = 0;

  static String Infopanel_BattleAdjust = "BattleAdjust";
  static String dretinationDetail = null;
  static int KindBox;
  static String [] dretination;
  static int BattleAdjustType;
  static int BattleAdjustQuan ;
  static String [] BattleAdjustSet;  
  static int BattleAdjust_idx;

  static short[] BattleAdjust_Return;
  static short[] BattleAdjust_Sure;
  static short[] BattleAdjust_Show;
  static short[] BattleAdjust_Qui;  

  /**
   * Lays out the adjust screen. From top to bottom it shows the display row, the quality row, the
   * scrollable description in dttp, and the button row. It rebuilds the info panel each time, so
   * it is called again after every setting change to show the new description.
   */
  static void initBattleAdjust(String dttp) {
    BattleAdjustType = GameManager.getGameSet(8);
    BattleAdjustQuan = GameManager.getGameSet(7);
    KindBox = 40;
    int psy =  UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + KindBox *2 + 10;
    int psHeight = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 10 - psy;
    // The two buttons are centred vertically between the bottom of the text panel and the bottom
    // of the window.
    BattleAdjust_Return = new short[]{(short)(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5), (short)((UtilAPI.ComSecondUI_Y + psy
    		+ psHeight + UtilAPI.ComSecondUI_H - BH)/2), (short)BW, (short)BH};
    BattleAdjust_Sure = new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)((UtilAPI.ComSecondUI_Y + psy
	    		+ psHeight + UtilAPI.ComSecondUI_H - BH)/2), (short)BW, (short)BH};
    BattleAdjust_Show = new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(psy - 2 * KindBox -10), (short)(UtilAPI.ComSecondUI_W - 10), (short)(KindBox)};
    BattleAdjust_Qui = new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(psy - KindBox -5), (short)(UtilAPI.ComSecondUI_W - 10), (short)(KindBox)};
    dretinationDetail = dttp; 
    InfoPanel.destroy();
    InfoPanel.destroy(Infopanel_BattleAdjust);
    BattleAdjustPos = new short[]{(short)(UtilAPI.ComSecondUI_X + 5), (short)(psy + 5), (short)(BaseUtil.getScreenW()-10-2*UtilAPI.ComSecondUI_X), (short)(psHeight)};
    InfoPanel.newInfoPanel(Infopanel_BattleAdjust, BattleAdjustPos); 
    String_H = UtilAPI.getStringInRectHeight(dretinationDetail, UtilAPI.ComSecondUI_W - 20);  
    InfoPanel.setSize(Infopanel_BattleAdjust, BattleAdjustPos[2], String_H);
  }
  
  /**
   * BattleAdjust_idx values: 0 is the display row, 1 the quality row, 2 the text panel, 3 confirm
   * and 4 return. The method returns 0 or 1 after cycling that setting, 4 to close, and -1
   * otherwise. BattleAdjustSet and dretination must be filled before this runs.
   */
  static int runBattleAdjust() {
    boolean flag = false;
    int type = UtilAPI.runButtonSelect();
    if(type == 0) {
      if(BaseInput.isPointerAction(1, BattleAdjust_Return[0], BattleAdjust_Return[1], BattleAdjust_Return[2], BattleAdjust_Return[3]) || 
         BaseInput.isSingleKeyPressed(262144)) {
        BattleAdjust_idx = 4;
        UtilAPI.initButtonSelect();
        BaseInput.clearState();
      }else if(BaseInput.isPointerAction(1, BattleAdjust_Sure[0], BattleAdjust_Sure[1], BattleAdjust_Sure[2], BattleAdjust_Sure[3]) || 
    		 BaseInput.isSingleKeyPressed(131072)) {
        BattleAdjust_idx = 3;
        UtilAPI.initButtonSelect();
        BaseInput.clearState();
      } else if(BaseInput.isPointerAction(1, BattleAdjust_Show[0], BattleAdjust_Show[1], BattleAdjust_Show[2], BattleAdjust_Show[3])) {
        BattleAdjust_idx = 0;
        UtilAPI.initButtonSelect();
        BaseInput.clearState();
      } else if(BaseInput.isPointerAction(1, BattleAdjust_Qui[0], BattleAdjust_Qui[1], BattleAdjust_Qui[2], BattleAdjust_Qui[3])) {
        BattleAdjust_idx = 1;
        UtilAPI.initButtonSelect();
        BaseInput.clearState();
      }
      // While the text panel is focused (index 2) it runs in mode 3. Scrolling to the end of the
      // text while there moves focus to confirm.
      int run = InfoPanel.run(Infopanel_BattleAdjust, (BattleAdjust_idx != 2 ? 2 : 3));
      if(run == 2 || 
          (InfoPanel.getPosInfo(Infopanel_BattleAdjust)[3] >= InfoPanel.getPosInfo(Infopanel_BattleAdjust)[7] &&
           BattleAdjust_idx == 2)) {
        BattleAdjust_idx = 3;
      }
      else if(run == 1){
        if(BattleAdjust_idx == 2) {
          BattleAdjust_idx = 1;
        }
      }
      if(BaseInput.isSingleKeyPressed(65536)){
        BaseInput.clearState();
        flag = true;
      } 
      else if(BaseInput.isSingleKeyPressed(2)){
        // The text panel takes focus only when String_H is greater than BattleAdjustPos[2].
        // Otherwise the down key goes straight from 1 to 3 and the up key from 3 to 1. The index
        // stays within 0 to 4.
        if(String_H > BattleAdjustPos[2] && BattleAdjust_idx < 4){
          BattleAdjust_idx++;
        }else if(String_H <= BattleAdjustPos[2] && BattleAdjust_idx < 4){
          if(BattleAdjust_idx == 1)
            BattleAdjust_idx = 3;
          else BattleAdjust_idx++;
        }
      }
      else if(BaseInput.isSingleKeyPressed(1)){
        if(String_H > BattleAdjustPos[2] && BattleAdjust_idx > 0){
          BattleAdjust_idx --;
        }else if(String_H <= BattleAdjustPos[2] && BattleAdjust_idx > 0){
          if(BattleAdjust_idx == 3)
            BattleAdjust_idx = 1;
          else BattleAdjust_idx--;
        }
      }
    }
    
    if(flag||type == 2) { //确定
      if(BattleAdjust_idx == 0) {
        int gSet = GameManager.getGameSet(8);
        // Both settings wrap to 0 after the last entry of BattleAdjustSet. For example, with 3
        // entries the values go 0, 1, 2, 0.
        gSet = (gSet < BattleAdjustSet.length - 1) ? gSet + 1 : 0;
        GameManager.setGameSet(8, gSet);
        initBattleAdjust(dretination[0]);
        return 0;     
      }
      else if(BattleAdjust_idx == 3){
        // Confirm saves the settings as they stand. Return closes without saving.
        GameManager.getGameSet(7);
        GameManager.saveGameSet();
        return 4;
      }
      else if(BattleAdjust_idx == 4){
        return 4;
      }
      else if(BattleAdjust_idx == 1) {
        int gSet = GameManager.getGameSet(7);
        gSet = (gSet < BattleAdjustSet.length - 1) ? gSet + 1 : 0;
        GameManager.setGameSet(7, gSet);        
        initBattleAdjust(dretination[1]);
        return 1;
      }
    }	
    return -1;
  }
  
  static void drawBattleAdjust() {
    UtilAPI.getButtonHeight(8);
    drawComSecondUI((short)3520);
    
    int psx = UtilAPI.ComSecondUI_X + 5;
    // psy and psHeight must match the values in initBattleAdjust, or the drawing will not line up
    // with the touch areas.
    int psy =  UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + KindBox * 2 + 10;
    int psHeight = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 10 - psy;
    
    int h1 = InfoPanel.getPosInfo(Infopanel_BattleAdjust)[5];
    
    UtilAPI.drawBox(5, psx, psy, BaseUtil.getScreenW() - 10 - 2 *UtilAPI.ComSecondUI_X - 7, psHeight);
    // The text is shifted up by the panel's scroll offset, h1, and clipped to the panel box.
    UtilAPI.drawStokeTextRect(dretinationDetail, psx + 5, psy + 5 - h1, psx + 5, psy + 5,
    	  BaseUtil.getScreenW()-10-2*UtilAPI.ComSecondUI_X - 10, psHeight - 15, 0x7ef8c3, 0);
    InfoPanel.drawScroll(Infopanel_BattleAdjust, 
    	  BaseUtil.getScreenW() + psx - 10 - 2*UtilAPI.ComSecondUI_X - 8, psy + 2, psHeight - 4);
    UtilAPI.drawButton(BattleAdjust_Return[0], BattleAdjust_Return[1], 8, BattleAdjust_Return[2], 2547,BattleAdjust_idx == 4);
    UtilAPI.drawButton(BattleAdjust_Sure[0], BattleAdjust_Sure[1], 8, BattleAdjust_Sure[2], 2570,BattleAdjust_idx == 3);
    UtilAPI.drawBox(5, BattleAdjust_Show[0], BattleAdjust_Show[1], BattleAdjust_Show[2], BattleAdjust_Show[3]);
    UtilAPI.drawBox(5, BattleAdjust_Qui[0], BattleAdjust_Qui[1], BattleAdjust_Qui[2], BattleAdjust_Qui[3]);
    
    String tmp = SentenceExtraction.getSentenceByTitle(971, "di_战场显示调整", null) +
                        "【" + BattleAdjustSet[BattleAdjustType] + "】";
    // The label is centred in its row: (2*y + KindBox - FontH)/2 is y + (KindBox - FontH)/2.
    UtilAPI.drawString(tmp, BattleAdjust_Show[0] + 5, (BattleAdjust_Show[1]*2 + KindBox - FontH)/2,0, 0x7ef8c3);
    
    tmp = SentenceExtraction.getSentenceByTitle(972, "di_战场画质调节", null) + "【" + 
                         BattleAdjustSet[BattleAdjustQuan] + "】";
    UtilAPI.drawString(tmp, BattleAdjust_Qui[0] + 5, (BattleAdjust_Qui[1]*2 + KindBox - FontH)/2, 0, 0x7ef8c3);
    
    // Only the two setting rows get a focus frame. The buttons show focus through drawButton.
    if(BattleAdjust_idx == 1) {
      UtilAPI.drawBox(3, psx - 2, BattleAdjust_Qui[1] - 2, BattleAdjust_Qui[2] + 4, BattleAdjust_Qui[3] + 4);
    } else if(BattleAdjust_idx == 0) {
      UtilAPI.drawBox(3, psx - 2, BattleAdjust_Show[1] - 2, BattleAdjust_Show[2] + 4, BattleAdjust_Show[3] + 4);
    }
  }
  
	/**
	 * Returns the slot that now holds script. A null or empty entry counts as free, and the first
	 * free one is reused.
	 */
	public static int addCartonScript(String script) {
		int index = -1;
		if (cmd_carton_name != null) {
			for (int iC = 0; iC < cmd_carton_name.length; ++iC) {
				if (cmd_carton_name[iC] == null || cmd_carton_name[iC].equals("")) {
					index = iC;
					break;
				}
			}
			// When every slot is taken the table grows by 10 and the script goes to old length +
			// 3. For example, with 5 full slots the new table has 15 and the script lands at 8,
			// while slots 5 to 7 stay null and are taken first by later calls.
			if (index < 0) {
				index = cmd_carton_name.length + 3;
				String[] tmpCarton_script = new String[cmd_carton_name.length + 10];
				for (int iC = 0; iC < cmd_carton_name.length; ++iC) {
					tmpCarton_script[iC] = cmd_carton_name[iC];
				}
				cmd_carton_name = tmpCarton_script;
			}
		} else {
			index = 0;
			cmd_carton_name = new String[5];
		}
		if (index >= 0) {
			cmd_carton_name[index] = script;
		}
		return index;
	}
	/**
	 * Always returns true, whether or not the carton started. cartonNo must be below the table
	 * length, because only the lower bound is checked.
	 */
	public static boolean runAddToCartonScript(int cartonNo) {
		if (cartonNo >= 0 && cmd_carton_name != null && cmd_carton_name[cartonNo] != null) {
			carton_script = cmd_carton_name[cartonNo];
			Carton.init(carton_script);
			// On success the slot is cleared so addCartonScript can reuse it. On failure
			// carton_script is reset and the stored script stays in its slot.
			if (Carton.init(carton_script) >= 0) {
				Carton.isInit = 0;
				Carton.setCartonReturn(-1);
				Carton.mapName = mapName;
				Carton.mapId = 0;
				cmd_carton_name[cartonNo] = null;
			} else {
				carton_script = null;
			}
		}
		return true;
	}

	/**
	 * Once the carton reports it is over, the map fields go back to the "carton" values so later
	 * cartons don't inherit the battle map.
	 */
	public static void runCarton() {
		if (carton_script != null) {
			Carton.run();
			if (Carton.getIsOver()) {
				carton_script = null;
				Carton.mapName = "carton";
				Carton.mapId = -1;
			}
		}
	}
	public static void drawCarton() {
		if (carton_script != null) {
			Carton.draw();
		}
	}
	public static void destoryCarton() {
		carton_script = null;
		Carton.destory();
		Carton.CARTON_TIME = -1;
		Carton.isOver();
	}

  static final int SCREEN_W = BaseUtil.getScreenW();
  static final int SCREEN_H = BaseUtil.getScreenH();

  static int getBattleStartY() {
    return 375 + 201;
  }

  public static final short[] FAST_KEY_RES = {CommNew.ICONRIGHT_STAR_PNG, CommNew.ICONRIGHT_LISENME_PNG,
    CommNew.ICONRIGHT_ARROW_PNG, CommNew.ICONRIGHT_SHORTCUT_PNG};
  public static short FAST_KEY_LOC[];

  public static byte FAST_KEY_SEL;

  /**
   * FAST_KEY_SEL is -1 when idle. A click stores -i-100, and the next frame turns that into the
   * key index i, runs the action and returns to -1. For example, a click on key 2 stores -102,
   * which becomes 2 and then -1.
   */
  public static void runFastKey() {
    // The key strip layout is computed once, from the size of the first icon, and reused by
    // drawFastKey.
    if (FAST_KEY_LOC == null) {
      int fw = FAST_KEY_RES.length * BaseRes.getResWidth(FAST_KEY_RES[0], 0) + 150;
      FAST_KEY_LOC = new short[4];
      FAST_KEY_LOC[0] = (short)(UIHandler.SCREEN_W - fw + 50);
      FAST_KEY_LOC[1] = (short)(UIHandler.SCREEN_H - BaseRes.getResHeight(FAST_KEY_RES[0], 0) - 5);
      FAST_KEY_LOC[2] = (short)BaseRes.getResWidth(FAST_KEY_RES[0], 0);
      FAST_KEY_LOC[3] = (short)BaseRes.getResHeight(FAST_KEY_RES[0], 0);
    }
    int iW = BaseRes.getResWidth(FAST_KEY_RES[0], 0);
    int iH = BaseRes.getResHeight(FAST_KEY_RES[0], 0);
    for (int i = 0; i < FAST_KEY_RES.length; ++i) {
      if (BaseInput.isPointAction(1, FAST_KEY_LOC[0] + i * iW, FAST_KEY_LOC[1], iW, iH)) {
        FAST_KEY_SEL = (byte)(-i - 100);
        BaseInput.clearState();
        break;
      }
    }
    // The 100x86 corner at the bottom right cancels attack aiming while it is active, and
    // otherwise opens tip 2.
    if (BaseInput.isPointAction(1, UIHandler.SCREEN_W - 100, UIHandler.SCREEN_H - 86, 100, 86)) {
      if (isSelectAttAiming) {
        selectAttAimCancel();
      } else {
        initTip(2);
      }
      BaseInput.clearState();
    }
    // 点击时先记为 -i-100，下一帧再转为选中的按键索引
    if (FAST_KEY_SEL <= -100) {
      FAST_KEY_SEL = (byte)(-FAST_KEY_SEL - 100);
    } else if (FAST_KEY_SEL >= 0) {
      // Reinforcement only applies when curFightType is 8. canAidTimes above 0 opens the
      // expedition, 0 means the limit is reached, and -1 means reinforcement is not allowed.
      if (FAST_KEY_SEL == 0) {
        if(curFightType == 8) {
          if (canAidTimes > 0) {
        	GeneralManage.fiefId = Fief.getId(0);
            Expedition.initExped(null, 14,
                    GameCopyer.getFBArmyID(GameCopyer.sectionId, 0, 0, GameCopyer.teamid),
                SentenceExtraction.getSentenceByTitle(947, "di_副本", null) + "【" + FB.getName(
                    GameCopyer.sectionId) + "】");
            status = 4;
          } else if (canAidTimes == 0) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(948, "di_提示增援上限", null));
          } else if (canAidTimes == -1) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(949, "di_提示不许增援", null));
          }
        }
      } else if (FAST_KEY_SEL == 1) {
        actGeneralId = -1L;
        // A curCorpsId of -1 means there is no corps to act on, so keys 1 and 2 only show a tip.
        if(curCorpsId == -1) {
          UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(956, "di_提示不可操作", null));
        } else {
          recallGeneralId = -1L;
          initTip(1);
        }
      } else if(FAST_KEY_SEL == 2) { 
        if(curCorpsId == -1) {
          UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(956, "di_提示不可操作", null));
        } else {
          actGeneralId = -1L;
          initPopMenu(1);
        }
      } else if(FAST_KEY_SEL == 3) { 
        // Key 3 opens the adjust screen on the quality row, with status 3.
        status = 3;
        setBattleAdjust_idx(1);
        initBattleAdjust(dretination[1]);
      }
      FAST_KEY_SEL = -1;
    }
  }

  /**
   * Does nothing until runFastKey has built FAST_KEY_LOC.
   */
  public static void drawFastKey() {
    if (FAST_KEY_LOC == null) {
      return;
    }
    int x = FAST_KEY_LOC[0] - 50, y = UIHandler.SCREEN_H - BaseRes.getResHeight(
        World.FOREUI_FASTKEYFRAME[1], 0);
    BaseRes.drawPng(World.FOREUI_FASTKEYFRAME[2], x, y, 0);
    x += BaseRes.getResWidth(World.FOREUI_FASTKEYFRAME[2], 0);
    // The clip stops the repeated middle frame tile from drawing under the right end cap. The clip
    // is restored before the cap is drawn.
    int[] backClip = BasePaint.getClip();
    BasePaint.setClip(x, y, UIHandler.SCREEN_W - BaseRes.getResWidth(
        World.FOREUI_FASTKEYFRAME[0], 0)-x, BaseRes.getResHeight(World.FOREUI_FASTKEYFRAME[1], 0));
    for (; x <
         UIHandler.SCREEN_W - BaseRes.getResWidth(World.FOREUI_FASTKEYFRAME[0], 0); x += BaseRes.
         getResWidth(World.FOREUI_FASTKEYFRAME[1], 0)) {
      BaseRes.drawPng(World.FOREUI_FASTKEYFRAME[1], x, y, 0);
    }
    BasePaint.setClip(backClip[0], backClip[1], backClip[2], backClip[3]);
    BaseRes.drawPng(World.FOREUI_FASTKEYFRAME[0],
                  UIHandler.SCREEN_W - BaseRes.getResWidth(World.FOREUI_FASTKEYFRAME[0], 0),
                  UIHandler.SCREEN_H - BaseRes.getResHeight(World.FOREUI_FASTKEYFRAME[0], 0), 0);
    
    int w = BaseRes.getResWidth(FAST_KEY_RES[0], 0);
    for (int i = 0; i < FAST_KEY_RES.length; ++i){
      // Key 0 is drawn only when curFightType is 8, matching the only case where runFastKey acts
      // on it.
      if (i == 0 && curFightType != 8) {
    	  continue;
      }
      // The selected key is drawn 2 pixels higher.
      BaseRes.drawPng(FAST_KEY_RES[i], FAST_KEY_LOC[0] + i * w,
                      FAST_KEY_LOC[1] - (i == FAST_KEY_SEL ? 2 : 0), 0);
      }
    BaseRes.drawPng(isSelectAttAiming ? 7881 : 7879,
                    UIHandler.SCREEN_W - 57,
                    UIHandler.SCREEN_H - 45, 0);
  }

  static void drawComSecondUI(short Title) {
    UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, Title, false);
    UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9),
        UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));
  }

  static void drawComSecondUI(String Title) {
    UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, Title, false);
    UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9),
        UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));
  }
  
  /**
   * Maps a row index to its display row: 0 to 2, 1 to 1, 2 to 3, 3 to 0 and 4 to 4. Any other
   * value is returned unchanged.
   */
  static int switchRowToShowRow(int row) {
    switch(row) {
      case 0:
        return 2;
      case 1:
        return 1;
      case 2:
        return 3;
      case 3:
        return 0;
      case 4:
        return 4;
      default:
        return row;
    }
  }
  static void drawReadyArea() {
  }
  
  static void drawMoveArea() {
  }
}
