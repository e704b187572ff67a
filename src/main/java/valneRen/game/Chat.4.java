package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

public class Chat {
	public static short CHAT_H;
	public static short CHAT_SMALL_Y;

	static int status = 0;
	static byte HD_STATE;
	public static boolean isHDShow;// 显示位置
	
	public static int showMenuType = 0;
	static String showMenuTitleName;
	static int showMenuIdx = 0;
	static String[] showMenuCmdNames;
	static String showMenuListName;
	
	static String privateInputListName;
	static String privateInputCmdName;
	static String[] privateInputContent;
	static String privateInputName;
	static int inputChannelType;
	static String inputRecieveName;
	
	static int SCREEN_W;
	static int SCREEN_H;
	static int SCREEN_X;
	static int SCREEN_Y;
	final static int FONT_HEIGHT = BasePaint.getFontHeight();
	static int[] coorPanelPos;
	static int infoH;
	static String selectActName;
	/**
     * 初始化显示菜单
     */
    static void initShowMenu(int type) {
    	status = 1;
    	HD_STATE = 1;
        showMenuType = type;
        // Types below 20 share the list-menu path (0 is the top menu, 1 the private-chat submenu).
        // Types 23, 24, 26 and 30 need no init here because their owners set them up before this
        // call. Any other type leaves the previous list untouched.
        if (type < 20) {
            initListMenu();
        } else if (type == 21) {
            initPrivateMenu();
        } else if (type == 22) {
            initCityChatMenu();
        } else if (type == 25) {
            initBuySpreakerTip();
        } else if (type == 31) {
        	initSet();
        }
        // Clears input so the key or tap that opened the menu is not also taken as a choice in it.
        BaseInput.clearState();
    }

    /**
     * 显示菜单相应
     * @return
     */
    static int runShowMenu() {
        // Returns 0 when the menu closes and 1 while it stays open. Branches that close it also
        // reset status to 0, except the list-menu Back/cancel path in runListMenu.
        if (showMenuType < 20) {
            return runListMenu();
        }else if (showMenuType == 21) {
            return runPrivateMenu();
        }else if (showMenuType == 22) {
            return runCityChatMenu();
        }else if (showMenuType == 23) {
            // A find result of -1 is cleared and the menu stays open to wait again. 0 closes the
            // menu, and 1 hands control to the info panel until it returns 0.
            int ret = FriendManage.getFindResult();
            if (ret == 0) {
                status = 0;
                return 0;
            } else if (ret == -1) {
                FriendManage.clearFindResult();
            } else if (ret == 1) {
                int result = FriendManage.runKing();
                if (result == 0) {
                    status = 0;
                    return 0;
                }
            }
        }else if (showMenuType == 24) {
            // While a tip is still showing, this returns 1 and does nothing else. A tip result of
            // 0 keeps the menu open, and 1 closes it.
            if (!UtilAPI.isTip()) {
                int ret = UtilAPI.runComTip();
                if (ret == 0) {
                    return 1;
                } else if (ret == 1) {
                    status = 0;
                    return 0;
                }
            }
        }else if (showMenuType == 25) {
            runBuySpeakerTip();
        } else if (showMenuType == 26) {
            int result = FiefManager.runBuy();
            if (result == 0 || result == 1) {
                status = 0;
                return 0;
            }
        } else if (showMenuType == 30) {
            int result = Account.runBinding();
            if (result == 0 || result == 1) {
                status = 0;
                return 0;
            }
        } else if (showMenuType == 31) {
        	int result = runSet();
            if (result == 0) {
                status = 0;
                return 0;
            }
        }
        return 1;
    }

    /**
     * 显示菜单绘制
     */
    static void drawShowMenu() {
        if (showMenuType < 20) {
            drawListMenu();
        } else if (showMenuType == 21) {
            drawPrivateMenu();
        } else if (showMenuType == 22) {
        	// Only the city menu dims the whole screen behind it, using alpha 40.
        	BasePaint.fillAlphaRect(0, 40, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
            drawCityChatMenu();
        } else if (showMenuType == 23) {
            if (!UtilAPI.isTip()) {
                FriendManage.drawKing();
            }
        }
        else if (showMenuType == 24) {
            if (!UtilAPI.isTip()) {
                UtilAPI.drawComTip();
            }
        }
        else if (showMenuType == 25) {
            drawBuySpreakerTip();
        }
        else if (showMenuType == 26) {
            FiefManager.drawBuy();
        } else if (showMenuType == 30) {
            Account.drawBinding();
        } else if (showMenuType == 31) {
        	drawSet();
        }
    }

    /**
     * 菜单是列表菜单
     */
    static void initListMenu() {
        String[][] strings = null;
        showMenuTitleName = null;
        if (showMenuType == 0) {// 一级菜单
            if (isHDShow) {
                showMenuTitleName = null;
                showMenuCmdNames = new String[] { SentenceExtraction.getSentenceByTitle(145, "di_世界", strings),
                        SentenceExtraction.getSentenceByTitle(2093, "di_国家", strings),
                        SentenceExtraction.getSentenceByTitle(146, "di_军团", strings),
                		SentenceExtraction.getSentenceByTitle(147, "di_私聊", strings),
                		SentenceExtraction.getSentenceByTitle(148, "di_城池", strings),
                		SentenceExtraction.getSentenceByTitle(1994, "di_标题师徒", strings),
                		SentenceExtraction.getSentenceByTitle(149, "di_结拜", strings),};
            } else {
                showMenuTitleName = SentenceExtraction.getSentenceByTitle(161, "di_标题选择频道", strings);
                showMenuCmdNames = new String[] { SentenceExtraction.getSentenceByTitle(145, "di_世界", strings),
                        SentenceExtraction.getSentenceByTitle(2093, "di_国家", strings),
                        SentenceExtraction.getSentenceByTitle(146, "di_军团", strings),
                		SentenceExtraction.getSentenceByTitle(147, "di_私聊", strings),
                		SentenceExtraction.getSentenceByTitle(148, "di_城池", strings),
                		SentenceExtraction.getSentenceByTitle(1994, "di_标题师徒", strings),
                		SentenceExtraction.getSentenceByTitle(149, "di_结拜", strings),
                		SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", strings), 
                		SentenceExtraction.getSentenceByTitle(166, "di_按钮退出", strings) };
            }
        } else if (showMenuType == 1) {// 私聊二级菜单
            showMenuCmdNames = new String[] { SentenceExtraction.getSentenceByTitle(162, "di_查看资料", strings),
                    SentenceExtraction.getSentenceByTitle(163, "di_发起聊天", strings),
                    SentenceExtraction.getSentenceByTitle(164, "di_发送消息", strings),
                    SentenceExtraction.getSentenceByTitle(1094, "di_联网加为好友", strings), 
                    SentenceExtraction.getSentenceByTitle(1086, "di_联网邀请入国", strings), 
                    SentenceExtraction.getSentenceByTitle(165, "di_收徒", strings),
                    SentenceExtraction.getSentenceByTitle(2068, "di_拜师", strings),
                    SentenceExtraction.getSentenceByTitle(149, "di_结拜", strings),};
        }
        int cmdH = UtilAPI.getButtonHeight(5);
        // Height is item rows plus 4 px padding above and below. For example, 9 items with a
        // button height of 20 give 9*20+8 = 188.
        int h = showMenuCmdNames.length * cmdH + 2 * 4;
        // Destroys the previous list of the same name first, so reopening the menu does not stack
        // duplicate lists or commands.
        CommandList.destroy(showMenuListName, true);
        int x = SCREEN_X + (SCREEN_W - 100) / 2;
        int y = SCREEN_Y + (SCREEN_H - h) / 2;
        if(isHDShow){
        	// In HD layout the list is pinned to the left edge. Its bottom sits one button-36
        	// height above the bottom of the chat area.
        	y = CHAT_SMALL_Y + CHAT_H - UtilAPI.getButtonHeight(36) - h;
			x = 0;
        }
        
        CommandList.newCmdList(showMenuListName, x, y, 100, h);
        for (int i = 0; i < showMenuCmdNames.length; i++) {
            // Command names chatCmd0..n-1 are reused on every open. Index i matches
            // showMenuCmdNames[i] and showMenuIdx.
            Command.newCmd("chatCmd" + i, 0, -1, -1, "chatCmd", 100);
            CommandList.addCmd(showMenuListName, "chatCmd" + i);
        }
        showMenuIdx = 0;
    }

    /**
     * 运行列表菜单，选择项
     */
    static int runListMenu() {
        String cmd = CommandList.run(showMenuListName, 3);
        showMenuIdx = CommandList.getSelectIdx(showMenuListName);
        // Back/cancel: a tap that lands on the screen but outside the list box closes the menu
        // only in HD layout; key code 262144 closes it in either layout. Both clear input state so
        // the press does not leak into the next frame.
        if ((!BaseInput.isPointerAction(1, CommandList.getPosInfo(showMenuListName)[0], CommandList.getPosInfo(showMenuListName)[1], CommandList.getPosInfo(showMenuListName)[2], CommandList.getPosInfo(showMenuListName)[3]) && 
        		BaseInput.isPointerAction(1, 0, 0, UIHandler.SCREEN_W, UIHandler.SCREEN_H) && isHDShow)
        		|| BaseInput.isSingleKeyPressed(262144)) {// 返回键(触控取消)
        	 BaseInput.clearState();
             return 0;
        } else {
            // A command name ending in "2" marks the selected item; any other result from
            // CommandList.run leaves the menu open and returns 1.
            if (cmd.endsWith("2")) {
                // The Back and Exit entries are recognised by both position (second-to-last and
                // last) and text. The HD top-level menu and the private-chat submenu have no such
                // entries, so an item that merely sits last is never mistaken for Exit.
                if (showMenuIdx == (showMenuCmdNames.length - 2) && showMenuCmdNames[showMenuIdx].equals(SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", (String[][]) null))) {// 返回
                    status = 0;
                    CommandList.destroy(showMenuListName, true);
                    return 0;
                } else if (showMenuIdx == (showMenuCmdNames.length - 1) && showMenuCmdNames[showMenuIdx].equals(SentenceExtraction.getSentenceByTitle(166, "di_按钮退出", (String[][]) null))) {// 退出
                    exitChat();
                    return 0;
                }  else {
                    BaseInput.clearState();
                    if (showMenuType == 0) {// 一级菜单
                        if (showMenuIdx == 0) {
                            inputChannelType = 1;
                        } else if (showMenuIdx == 1) {
                            inputChannelType = 2;
                        } else if (showMenuIdx == 2) {
                            inputChannelType = 3;
                        } else if (showMenuIdx == 3) {
                            // The private and city entries open a further menu rather than a
                            // channel. Returning 1 keeps the menu state running, and the new
                            // showMenuType takes effect on the next run.
                            initShowMenu(21);
                            return 1;
						} else if (showMenuIdx == 4) {
							initShowMenu(22);
							return 1;
						} else if (showMenuIdx == 5) {
							inputChannelType = 6;
						} else if (showMenuIdx == 6) {
							inputChannelType = 7;
						}
						// Index 2 keeps the previous inputRecieveName; every other channel picked
						// here clears it to "".
						if (showMenuIdx != 2) {
							inputRecieveName = "";
						}
						
                    } else if (showMenuType == 1) {// 私聊二级菜单
                        if (showMenuIdx == 0) {
                            FriendManage.reqRoleInfo(0L, selectActName);
                            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(158, "di_提示玩家信息", (String[][]) null));
                            UtilAPI.setTipIsAlph(false);
                            FriendManage.initKing(0);
                            initShowMenu(23);
                            return 1;
                        } else if (showMenuIdx == 1) {
                            // Starting a chat pre-fills the private input with the selected name,
                            // clears the typed text of input 0, and moves the selection to index 1
                            // in the private input group.
                            privateInputContent[0] = selectActName;
                            BaseInput.clearText(privateInputName + 0);
                            initShowMenu(21);
                            CommandList.setSelectIdx(privateInputListName, 1);
                            return 1;
                        } else if (showMenuIdx == 3) {
                            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(168, "di_联网好友请求", (String[][]) null));
                            FriendManage.reqActRoleRelation(0L, selectActName, 0, 1);
                            initShowMenu(24);
                            return 1;
                        }
                    }
                }
                // Channel choices that set inputChannelType, and submenu items without a handler
                // here, fall through to this point. The menu closes with status 0 and the caller
                // reads inputChannelType.
                status = 0;
                return 0;
            }
        }
        return 1;
    }

    /**
     * 绘制列表菜单
     */
    static void drawListMenu() {
        short[] pos = CommandList.getPosInfo(showMenuListName);
        if (showMenuTitleName != null) {
            int titleH = UtilAPI.getButtonHeight(9);
            UtilAPI.drawButton(pos[0], pos[1] - titleH, 9, pos[2], null, false);
            // The title is drawn as image 2850. Only the title string's width is used, to centre
            // it, and its text is not drawn.
            BaseRes.drawPng(2850, pos[0] +  (pos[2] - BasePaint.getStringWidth(showMenuTitleName)) / 2,
                     pos[1] - titleH +  (titleH - FONT_HEIGHT) / 2 + 3, 0);
        }

        UtilAPI.drawBox(4, pos[0], pos[1], pos[2], pos[3]);
        int padding = 4;
        int drawY = pos[1] + padding;
        int cmdH = UtilAPI.getButtonHeight(5);
        int tmpLen = 4;
        for (int i = 0; i < showMenuCmdNames.length; i++) {
            String tmpCmd = showMenuCmdNames[i];
            // Labels longer than 4 chars are cut to their first 3 chars plus "...". For example, a
            // 5-char label is drawn as 3 chars followed by "...".
            if(tmpCmd.length() > tmpLen){
            	tmpCmd = tmpCmd.substring(0, tmpLen-1) + "...";
            }
            int tmpW = BasePaint.getStringWidth(tmpCmd);
            UtilAPI.drawBox(5, pos[0] + padding - 1, drawY, pos[2] - 6, cmdH);
            UtilAPI.drawStokeText(tmpCmd, pos[0] + (pos[2] - tmpW) / 2, drawY +  (cmdH - FONT_HEIGHT) / 2, 15785089, 3348224, 0);
            drawY += cmdH;
        }
        padding = 3;
        // The selection highlight extends 1 px past the box on each side and is 6 px taller than
        // one row.
        UtilAPI.drawBox(3, pos[0] - 1, pos[1] + showMenuIdx * cmdH, pos[2] + 2, cmdH + padding * 2);
    }
    /**
     * 绘制小标题
     */
	static void drawMenuTitle(String menuTitle, int x, int y, int w) {
		int titleH = UtilAPI.getButtonHeight(9);
		// The title bar is drawn above y, so callers pass the top of the panel it labels.
		y -= titleH;
		UtilAPI.drawButton(x, y, 9, w, null, false);
		UtilAPI.drawStokeText(menuTitle, x + (w - BasePaint.getStringWidth(menuTitle)) / 2, y + (titleH - FONT_HEIGHT) / 2, 16637098, 3348224, 0);
	}
	static void drawMenuTitle(short menuTitle, int x, int y, int w) {
		int wStr = BaseRes.getResWidth(menuTitle, 0);
		int hStr = BaseRes.getResHeight(menuTitle, 0);
		int titleH = UtilAPI.getButtonHeight(9);
		y -= titleH;
		UtilAPI.drawButton(x, y, 9, w, null, false);
		BaseRes.drawPng(menuTitle, x + (w - wStr) / 2, y + (titleH - hStr) / 2, 0);
	}
    
   /**
    * 私聊
    */
    static void initPrivateMenu() {
        int h = UtilAPI.getButtonHeight(11);
        int h2 = UtilAPI.getButtonHeight(8);
		coorPanelPos = new int[4];
        coorPanelPos[2] = 240;
        coorPanelPos[3] = 150;
        coorPanelPos[0] = SCREEN_X + (SCREEN_W - coorPanelPos[2]) / 2;
        coorPanelPos[1] = SCREEN_Y + (SCREEN_H - coorPanelPos[3]) / 2;
        String[][] strings = null;
		int w = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(169, "di_名字", strings) + ":");
        CommandList.destroy(privateInputListName, true);
        CommandList.newCmdGroup(privateInputListName);
        // infoH is the panel height left after two button-8 rows and 10 px margins each. For
        // example, 150 - (2*h2 + 20).
        infoH = coorPanelPos[3] - (h2 * 2 + 10 * 2);
        // Centres space for two inputs of height h with a 4 px gap inside infoH. Only one input (i
        // < 1) is created, though.
        int inputPosY = coorPanelPos[1] + 5 + (infoH - h * 2 - 1 * 4) / 2;

        // The input field fills the panel width after the label width and 10 px margins on both
        // sides.
        int inputW = coorPanelPos[2] - w - 10 * 2;
        for (int i = 0; i < 1; i++) {
            Command.newCmd(i + privateInputCmdName, inputW, h);
            CommandList.addGroupCmd(privateInputListName, i + privateInputCmdName, coorPanelPos[0] + 10 + w, inputPosY + (h + 4) * i);
        }
        // The button width is based on the Back text plus 20 px padding per side. Both buttons
        // share it, so they stay the same width.
        int textW = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", strings)) + 20 * 2;
        addSureReturnCmd(coorPanelPos[0] + (coorPanelPos[2] - textW) / 2, coorPanelPos[1] + coorPanelPos[3] - h2 - 6, privateInputListName, privateInputCmdName);
    }

	/**
	 * 添加返回或者确定
	 */
    static void addSureReturnCmd(int x, int y, String listName, String cmdName) {
        int textW = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(167, "di_按钮返回", (String[][]) null)) + 20 * 2;
    	String btnCmd;
    	int h = UtilAPI.getButtonHeight(8);
    	// Button command names are "2"+cmdName and "3"+cmdName. The "2" button sits h+2 px above
    	// the "3" button, at y.
    	btnCmd = 2 + cmdName;
    	Command.newCmd(btnCmd, 8, 2570, 2570, "", textW);
		CommandList.addGroupCmd(listName, btnCmd, x, y - h - 2);

    	btnCmd = 3 + cmdName;
    	Command.newCmd(btnCmd, 8, 2547, 2547, "", textW);
		CommandList.addGroupCmd(listName, btnCmd, x, y);
    }

}
