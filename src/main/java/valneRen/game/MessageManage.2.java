package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;
import valneRen.game.comUI.RollField;

public class MessageManage {
	static int statusUI, STATUS_MAINMENU, STATUS_ALLOPER, STATUS_MAIL_SET;
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static final int FONT_H = BasePaint.getFontHeight();
	static final int BH = UtilAPI.getButtonHeight(8);
	static int GAP_X;

	/** ----------主界面区----------- */
	/** 主界面焦点索引 */
	static byte mainMenuIdx;
	/** 主Tab索引 */
	static byte mainTabIdx;
	/** 主界面背景 */
	static short[] boxBakPos;
	/** 主Table的位置,大小 */
	static short[] mainTabPos; 
	/** 内容Table的位置,大小 */
	static short[] contentTabPos; 
	/** 列表项高度 */
	static short mainTabPanel; 
	/** 返回按钮位置,大小 */
	static short[] returnButtonPos;
	/** 已读按钮位置,大小 */
	static short[] readButtonPos;
	/** 删除按钮位置,大小 */
	static short[] delButtonPos;
	/** 邮件设置按钮位置，大小 */
	static short[] mailSetBtn;
	/**是否点击了邮件设置按钮*/
	static boolean isActionMailSet;
	/**是否要显示评论界面*/
	static boolean IsShowEvaluate;
	/**是否点击了评论界面的帮助按钮*/
	static boolean IsShowMMHelp;
	static boolean isNeedUpdate;
	static boolean shownotice_detail;
	static boolean isShowAgreement;
	static byte now_csconns_status;
	static int Lable_Sel_Idx;
	static int Main_Sel_Idx;
	static byte OperType;
	static byte OperCont;
	static byte[][] status;
	static byte[][] types;
	static long[][] sendTimes;
	static long[] MesId;
	static String[][] titles;
	static final short[][] mainTabs;
	/**************************************************************************************************
	 * 主界面
	 **************************************************************************************************/
	/** 初始化主界面 */
	static void initMainMenu() {
		statusUI = STATUS_MAINMENU;

		// Height of one tab strip row. The content area starts below it and loses that height plus
		// 10 px of margin.
		int oneRollH = BaseRes.getResHeight(1876, 0);

		short[] bakSize = UIHandler.setMainBak();// 背景尺寸
		int bakW = bakSize[0], bakH = bakSize[1];
		boxBakPos = new short[4];
		boxBakPos[0] = (short) ((SCREEN_W - bakW) / 2);
		boxBakPos[1] = (short) ((SCREEN_H - bakH) / 2);
		boxBakPos[2] = (short) bakW;
		boxBakPos[3] = (short) bakH;

		// Tab位置,大小
		mainTabPos = new short[] { (short) (boxBakPos[0] + 10), (short) (boxBakPos[1] + 35), (short) (boxBakPos[2] - 20), (short) (boxBakPos[3] - 70) };
		// 内容位置,大小
		contentTabPos = new short[] { (short) (mainTabPos[0] + 5), (short) (mainTabPos[1] + oneRollH + 5), (short) (mainTabPos[2] - 20), (short) (mainTabPos[3] - oneRollH - 10) };

		// 返回按钮位置
		int bw = 50 + GAP_X * 2;
		returnButtonPos = new short[] { (short) (mainTabPos[0] + mainTabPos[2] - bw - 2), (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) bw, (short) BH };
		// 已读按钮位置
		readButtonPos = new short[] { (short) (mainTabPos[0] + 2), (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) bw, (short) BH };
		// 删除按钮位置
		delButtonPos = new short[] { (short) ((SCREEN_W - bw) / 2), (short) (mainTabPos[1] + mainTabPos[3] + 3), (short) bw, (short) BH };
		// 邮件设置按钮位置
		mailSetBtn = new short[] { (short) (mainTabPos[0] + mainTabPos[2] - 15 - bw), (short) (mainTabPos[1] - 15), (short) bw, (short) BH };

		// 创建主界面的标签列表
		LablePanel.destory("menu");
		LablePanel.newLablePanel("menu", mainTabPos);
		for (int s = 0; s < mainTabs.length; s++) {
			LablePanel.addTab("menu", mainTabs[s], null);
		}

		// Focus starts on the return button (1). A mainTabIdx of -1 matches no tab, so the first
		// runMainMenu call selects and initialises whichever tab LablePanel reports.
		mainMenuIdx = 1;
		mainTabIdx = -1;

		UIHandler.initCloseButton();
		isActionMailSet = false;
	}

	public static void setSelectTab(int index) {
		// Only indexes 1 to 4 are accepted. Index 0 (all messages) and out-of-range values are
		// ignored. Resetting mainTabIdx forces runMainMenu to re-run the tab's init on the next
		// frame.
		if (index <=0 || index>4) {
			return;
		}
		mainTabIdx = -1;
		LablePanel.setSelectIdx("menu", index);
	}

	public static int getSelectTab() {
		return LablePanel.getSelectIdx("menu");
	}

	static int runMainMenu() {

		int r = 0;
		int action = UtilAPI.runButtonSelect();
		if (action == 0) {
			// 返回按钮action
			if (IsShowEvaluate
					|| mainTabIdx == 4 && Lable_Sel_Idx != 1
					&& (Lable_Sel_Idx != 0 || now_csconns_status != 0)
					|| !BaseInput.isPointerAction(1, returnButtonPos[0],
							returnButtonPos[1], returnButtonPos[2], returnButtonPos[3])) {
				if (!BaseInput.isPointerAction(1, mailSetBtn[0],
						mailSetBtn[1], mailSetBtn[2], mailSetBtn[3])) {

					if (BaseInput.isSingleKeyPressed(262144)
							|| UIHandler.runCloseButton() == 1) {
						mainMenuIdx = 1;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					} else {
						if (mainMenuIdx != 0) {
							if (BaseInput.isSingleKeyPressed(1)) {
								mainMenuIdx = 0;
								BaseInput.clearState();
							} else if (BaseInput.isSingleKeyPressed(2)) {
								mainMenuIdx = 1;
								BaseInput.clearState();
							} else if (BaseInput.isSingleKeyPressed(65536)) {
								// 确认键
								r = 1;
								BaseInput.clearState();
							}
						}

						if (!IsShowEvaluate) {
							LablePanel.run("menu", 2);
						}

						byte mti = (byte) LablePanel.getSelectIdx("menu");
						// The tab is rebuilt instead of run when the selection changed, when an
						// update is pending (except on tab 4, which handles its own refresh), or
						// when getisUpdate reports a change. The init and run steps never both
						// happen in one frame.
						if ((isNeedUpdate() && mainTabIdx != 4) || mti != mainTabIdx || getisUpdate()) {
							mainTabIdx = mti;
							if (mainTabIdx == 0) {
								initTabAll();
							} else if (mainTabIdx == 1) {
								initTabDoc();
							} else if (mainTabIdx == 2) {
								initTabMail();
							} else if (mainTabIdx == 3) {
								initTabSys();
							} else if (mainTabIdx == 4) {
								initCS();
							}
						} else {
							int tabRet = -1;
							if (mainTabIdx == 0) {
								tabRet = runTabAll();
							} else if (mainTabIdx == 1) {
								tabRet = runTabDoc();
							} else if (mainTabIdx == 2) {
								tabRet = runTabMail();
							} else if (mainTabIdx == 3) {
								tabRet = runTabSys();
							} else if (mainTabIdx == 4) {
								tabRet = runCS();
							}
							if (tabRet == 0) {
								mainMenuIdx = 0;
							} else if (tabRet == 1) {
								mainMenuIdx = 1;
							}
						}
					}

				} else {
					isActionMailSet = true;
					UtilAPI.initButtonSelect();
				}
			} else {
				mainMenuIdx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
		}
		if (action == 2 || r != 0) {
			if (isActionMailSet) {// 邮件设置按钮操作
				MailSet.init();
				statusUI = STATUS_MAIL_SET;
				isActionMailSet = false;
			} else {
				// 退出消息界面
				if (mainMenuIdx == 1) {
					BaseInput.clearState();
					InfoPanel.destroy("menu");
					RollField.destroy();
					return -1;
				} else if (mainMenuIdx == 0 && mainTabIdx == 0) {
					choosedTabAll();
				} else if (mainMenuIdx == 0 && mainTabIdx == 1) {
					choosedTabDoc();
				} else if (mainMenuIdx == 0 && mainTabIdx == 2) {
					choosedTabMail();
				} else if (mainMenuIdx == 0 && mainTabIdx == 3) {
					choosedTabSys();
				} else if (mainMenuIdx == 0 && mainTabIdx == 4) {
					chooseCS();
				}
			}
		}
		return 0;
	}

	static void drawMainMenu() {
			// 界面底框
			UIHandler.drawComBak(); // 底图

			UtilAPI.drawBox(1, boxBakPos[0], boxBakPos[1], boxBakPos[2], boxBakPos[3]);// 背景大框

			// 标题区box
			UtilAPI.drawBox(6, mainTabPos[0], boxBakPos[1] + 6, mainTabPos[2], contentTabPos[1]
					- boxBakPos[1] - 7);

			// 按钮区Box
			UtilAPI.drawBox(6, mainTabPos[0], mainTabPos[1] + mainTabPos[3] - 3, mainTabPos[2], BH + 9);

			UIHandler.drawCloseButton();
			// 标签
			LablePanel.draw("menu");

			/** 绘制标题 */
			String stringTitle = "";
			if (mainTabIdx == 0) {
				// The all-messages title shows the unread count summed across the three categories
				// over the total count.
				int len = getMsgs(19, 0).length
						+ getMsgs(51, 0).length
						+ getMsgs(34, 0).length;
				stringTitle = len + "/" + getAllMsgs(0).length;
				drawTabAll();
			} else if (mainTabIdx == 1) {
				stringTitle = getMsgs(19, 0).length
						+ "/" + getMsgs(19, 2).length;
				drawTabDoc();
			} else if (mainTabIdx == 2) {
				stringTitle = getMsgs(34, 0).length
						+ "/" + getMsgs(34, 2).length;
				drawTabMail();
			} else if (mainTabIdx == 3) {
				stringTitle = getMsgs(51, 0).length
						+ "/" + getMsgs(51, 2).length;
				drawTabSys();
			} else if (mainTabIdx == 4) {
				drawCS();
			}
			if (mainTabIdx != 4) {
				stringTitle = SentenceExtraction.getSentenceByTitle(1658, "di_消息列表", (String[][]) null) + stringTitle;
				UtilAPI.drawStokeText(stringTitle,
						mainTabPos[0] + 5,
						boxBakPos[1] + (mainTabPos[1] - boxBakPos[1] - FONT_H) / 2,
						8321219, 0x00, 0);
			}

			// The return button is hidden while the help view or a notice detail is open, and
			// while the evaluation view shows on tab 4.
			if (((mainTabIdx != 4 || !IsShowEvaluate) && !IsShowMMHelp) && !shownotice_detail) {
				UtilAPI.drawButton(returnButtonPos[0], returnButtonPos[1], 8, returnButtonPos[2], 2547,
						mainMenuIdx == 1 || (mainTabIdx == 4 
								&& Lable_Sel_Idx == 0 && Main_Sel_Idx == 0)
								|| (mainTabIdx == 4 && Lable_Sel_Idx == 1 && Main_Sel_Idx == 0));
				
			}
			UtilAPI.drawButton(mailSetBtn[0], mailSetBtn[1], 8, mailSetBtn[2], 12257, isActionMailSet);
			if (isShowAgreement) {
				Agreement.draw();
			}
	}

	/**************************************************************************************************
	 * 所有消息列表
	 **************************************************************************************************/
	/** 设置子菜单焦点索引 */
	public static void setTaball_MainIdx(int index) {
		Taball_MainIdx = (byte) index;
	}

	static byte Taball_MainIdx;

	/**************************************************************************************************
	 * 初始化 所有消息列表
	 **************************************************************************************************/
	static void initTabAll() {
		// The row height fits two text lines, title plus date, with 2 px padding each, and is
		// never below 50. For example, FONT_H 16 gives 36, which is raised to 50.
		mainTabPanel = (short) (2 * (FONT_H + 2));
		if (mainTabPanel < 50) {
			mainTabPanel = 50;
		}
		ItemList.destroy();

		MesId = getAllMsgs(0);
		int ret = ItemList.newItemList("all", contentTabPos);
		if (ret == 0) {
			for (int i = 0; i < MesId.length; i++) {
				ItemList.addItem("all", mainTabPanel);
			}
		}
		Taball_MainIdx = 0;
		mainMenuIdx = 0;
		RollField.destroy();
	}

	/**************************************************************************************************
	 * 所有消息列表运行
	 **************************************************************************************************/
	static int runTabAll() {
		if (BaseInput.isPointerAction(1, readButtonPos[0], readButtonPos[1],
				readButtonPos[2], readButtonPos[3])) {
			Taball_MainIdx = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, delButtonPos[0],
				delButtonPos[1], delButtonPos[2], delButtonPos[3])) {
			Taball_MainIdx = 2;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else {
			// Key 8 jumps straight to tab 1 and hands focus back to the return button.
			if (BaseInput.isSingleKeyPressed(8)) {
				LablePanel.setSelectIdx("menu", 1);
				BaseInput.clearState();
				return 1;
			} else if (Taball_MainIdx != 0) {
				if (BaseInput.isSingleKeyPressed(2)) {
					if (Taball_MainIdx < 2) {
						Taball_MainIdx++;
						BaseInput.clearKeyEvent();
					} else {
						return 1;
					}
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					BaseInput.clearState();
					choosedTabAll();
				} else if (BaseInput.isSingleKeyPressed(1)) {
					Taball_MainIdx--;
					BaseInput.clearKeyEvent();
				}
			}
			// Mode 3 gives the list key focus only while focus is on the list itself (mainMenuIdx
			// 0, Taball_MainIdx 0). Otherwise the list only scrolls.
			int ret = ItemList.runItemList("all", mainMenuIdx == 0 && Taball_MainIdx == 0 ? 3 : 2);
			// Return codes: 10000 or more means an item was chosen, -100 or less means the list
			// was touched, and a value equal to the item count means focus moved past the last
			// item, so it drops to the read button.
			if (ret >= 10000) {
				choosedTabAll();
			} else if (ret <= -100) {
				mainMenuIdx = 0;
				Taball_MainIdx = 0;
			} else if (ret == ItemList.getItemNum("all") && (Taball_MainIdx == 0)) {
				Taball_MainIdx = 1;
			}
		}
		return -1;
	}

	/**************************************************************************************************
	 * 所有消息列表选中
	 **************************************************************************************************/
	static void choosedTabAll() {
		if (Taball_MainIdx == 0) {
			int idx = ItemList.getSelectIdx("all");
			// The selected row index is used directly into MesId and types[0], which only holds
			// while the list was built from the same getAllMsgs(0) result in the same order.
			getIdx(0, MesId[idx]);
			statusJump(MesId[idx], types[0][idx]);
		} else if (Taball_MainIdx == 2) {
			// Both bulk actions go through the confirmation tip under STATUS_ALLOPER. OperType 0
			// deletes and 1 marks as read, and OperCont 1 applies it to all messages.
			statusUI = STATUS_ALLOPER;
			OperType = 0;
			OperCont = 1;
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1705, "di_提示删全消息", (String[][]) null), 0);
		} else if (Taball_MainIdx == 1) {
			// 标记已读
			statusUI = STATUS_ALLOPER;
			OperType = 1;
			OperCont = 1;
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1706, "di_提示标记已读", (String[][]) null), 0);
		}
	}

	/**************************************************************************************************
	 * 所有消息列表绘制
	 **************************************************************************************************/
	static void drawTabAll() {
		short x = contentTabPos[0], y = contentTabPos[1];
		int iflag = 0;
		long sendtime;
		String title;

		if (ItemList.getItemNum("all") <= 0) {
			UtilAPI.drawBox(5, x, y, contentTabPos[2], contentTabPos[3]);// 内容背景框
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][]) null), x + 5, y + 10,
					8321219, 0x00, 0);
		} else {
			ItemList.drawScroll("all", contentTabPos[0] + contentTabPos[2], contentTabPos[1],
					contentTabPos[3]);
			// 裁减区域
			int clip[] = BasePaint.getClip();
			// The clip is raised 3 px so the selection frame drawn at y - 3 is not cut off. The
			// previous clip is restored after the loop.
			BasePaint.setClip(contentTabPos[0], contentTabPos[1] - 3, contentTabPos[2],
					contentTabPos[3]);

			short[] pos = ItemList.getPosInfo("all");
			// The index is advanced at the bottom of the body so items outside the visible band
			// are still skipped in order. An item is drawn only if it overlaps the viewport after
			// subtracting the scroll offset pos[4].
			for (int i = 0; i < ItemList.getItemNum("all");) {
				int posRoll = ItemList.getItemPos("all", i);
				// 只绘制可见区域内的项
				if (mainTabPanel + posRoll - pos[4] > 0
						&& posRoll - pos[4] <= contentTabPos[3]) {
					iflag = (mainMenuIdx == 0 && Taball_MainIdx == 0
							&& ItemList.getSelectIdx("all") == i ? 0x1 : 0x00);
					int checkHeight = posRoll+y-pos[4];
					// 内容背景框
					UtilAPI.drawBox(5, x, checkHeight, contentTabPos[2] - 7,
							mainTabPanel);

					/** ----消息item绘制---- */
					int mti = getIdx(0, MesId[i]);
					// MesId[i] is mapped back to its slot in the status, type, title and time
					// arrays through getIdx, so row i of the list need not equal the data slot.
					int status = MessageManage.status[0][mti];
					int type = MessageManage.types[0][mti];
					title = MessageManage.titles[0][mti];
					sendtime = sendTimes[0][mti];
					int statusIcon;
					if (status == 0) {
						statusIcon = 1993;
					} else {
						statusIcon = 1994;
					}
					int StatusH = BaseRes.getResHeight(statusIcon, 0);
					int StatusW = BaseRes.getResWidth(statusIcon, 0);

					// 绘制状态图标
					BaseRes.drawPng(statusIcon, x + 5,
							checkHeight + (FONT_H - StatusH) / 2, 0);

					UtilAPI.drawString(UtilAPI.getDataString(sendtime), x + 10 + StatusW, checkHeight, 0,
							UIHandler.SysFontColor[2]);
					// 绘制标题
					String rollId = new StringBuffer().append("allmail").append(i).toString();
					// Each row has its own RollField keyed by index. The title scrolls only when
					// the row is focused and the text is wider than the available width.
					RollField.draw(rollId, title, x + 5, checkHeight
							+ FONT_H, contentTabPos[2]- 16, ((iflag == 0x00) ? false
							: (contentTabPos[2]-16) < BasePaint.getStringWidth(title)), 6280918);

					/** 绘制类型标志 */
					if (!Login.isVN()) {
						if (type == 48) {
							BaseRes.drawPng(10722, x + contentTabPos[2] - 10
									- BaseRes.getResWidth(10722, 0), checkHeight
									+ (mainTabPanel - BaseRes.getResHeight(10722, 0)) / 2, 0);
						} else if (type == 32) {
							BaseRes.drawPng(10723, x + contentTabPos[2] - 10
									- BaseRes.getResWidth(10723, 0), checkHeight
									+ (mainTabPanel - BaseRes.getResHeight(10723, 0)) / 2, 0);
						}
					}
					if (iflag != 0x00) {
						UtilAPI.drawBox(3, x - 2, y + posRoll - pos[4] - 3,
								contentTabPos[2], mainTabPanel + 6);
					}
				}
				i++;
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		UtilAPI.drawButton(readButtonPos[0], readButtonPos[1], 8, readButtonPos[2],
				2641, mainMenuIdx == 0 && Taball_MainIdx == 1);
		UtilAPI.drawButton(delButtonPos[0], delButtonPos[1], 8, delButtonPos[2],
				2640, mainMenuIdx == 0 && Taball_MainIdx == 2);
	}
}
