package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.FB;
import valneRen.data.Fief;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class GameCopyer {
	
	/**
	 * Set when the closing story of a chapter starts, so the caller can tell that story from other
	 * cartoons.
	 */
	public static boolean isFBCarton;// 是否正在播放副本结束剧情
	public static short[] chapter_nameres;//各个副本组合的名称资源
	public static short[][] chapter_sections;//副本组合
	public static short[] Team_SectionIds;//副本组合，组队用
	static byte STATELESS;
	// 副本结果状态
	public static byte chapter_status;
	public static byte chapter_tempstatus;
	static boolean IsFirestClear;

	static short chapterUniteId; // 副本ID
	static byte starLevel;// 评价等级
	static byte FINALBAT_STATUS;
	
	// 选择
	public static String[] chapter_names;// 各个副本组合的名称
	
	static int CopyerUniteSelect;// 副本选择

	static int ChooseSelPanel_Idx;
	static byte status_AfterCaton;

	static int ChooseSelect;// 选择副本内部选择
	static int ChooseSelComSel;// 选择命令的选择

	// UI成员
	static int FontH = BasePaint.getFontHeight();

	static int BW;// 命令宽度
	static int BH;// 命令高度

	static int BOX_W = UtilAPI.ComSecondUI_W - 15;
	static int colorWhite;

	/**
	 * Picks the button set and info text that initCreateCopyer builds and that run and draw rely
	 * on.
	 */
	static byte createCopyerStatus;// 0:出征、攻略;1:组队、单挑、攻略;2:战斗结果

	static String ChooseSelCom;
	static String ChooseSelInfoPanel;

	// 过关评价
	static String CopyerInfoStr;
	static String effect;
	static String firstAword;

	// 详细信息高度
	static int InfoChooseDetail_H;

	// 副本第二个面板UI大小和位置
	static int ComSecondUI_X;
	static int ComSecondUI_Y;
	static int ComSecondUI_W;
	static int ComSecondUI_H;
	static int SecondTitleBox_H;

	//打完副本模块额外输出内容
	static int selfPaid;
	static int enemyPaid;
	static long usetime;

	static int[] gFontColor;

	// 初始化副本信息面板及命令按钮
	static void initCreateCopyer() {
		int panelX = UtilAPI.ComSecondUI_X + 5;
		int titleY = UtilAPI.ComSecondUI_Y + 10;
		int panelY = titleY + BaseRes.getResHeight(2933, 0) + SecondTitleBox_H + 10;
		int panelW = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int panelH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - panelY;
		CommandList.destroy(ChooseSelCom, true);
		String resultInfo = "";
		byte status = createCopyerStatus;
		if (status == 0) {
			String[] ChooseSels = {"attaclk", "gonglei", "selectComReturn"};
			Command.newCmd(ChooseSels[0], 8, 2546, 2546, "", BW);
			Command.newCmd(ChooseSels[1], 8, 3707, 3707, "\u653b\u7565", BW);
			Command.newCmd(ChooseSels[2], 8, 2547, 2547, "", BW);
			// Buttons are added only when newCmdGroup returns 0, which guards against adding them
			// twice to a group that already exists.
			if (CommandList.newCmdGroup(ChooseSelCom) == 0) {
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[0], UtilAPI.ComSecondUI_X + 5,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[1],
						UtilAPI.ComSecondUI_X + 5 + (UtilAPI.ComSecondUI_W - BW) / 2,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[2],
						UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
			}
			CopyerInfoStr = FB.getGuide(chapter_sections[CopyerUniteSelect][ChooseSelect]);
			ChooseSelPanel_Idx = 1;
		} else if (status == 1) {
			String[] ChooseSels = {"createGounpAttack", "singled", "gonglei", "selectComReturn"};
			Command.newCmd(ChooseSels[0], 8, 2743, 2743, "\u7ec4\u961f", BW);
			Command.newCmd(ChooseSels[1], 8, 5978, 5978, "\u5355\u6311", BW);
			Command.newCmd(ChooseSels[2], 8, 3707, 3707, "\u653b\u7565", BW);
			Command.newCmd(ChooseSels[3], 8, 2547, 2547, "", BW);
			if (CommandList.newCmdGroup(ChooseSelCom) == 0) {
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[0], UtilAPI.ComSecondUI_X + 5,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
				// Four buttons are spread evenly: each gap is (ComSecondUI_W - 4*BW - 10) / 3. For
				// example, with a width of 300 and BW 60 the gap is 16, placing the second button
				// at X + 5 + 76.
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[1],
						UtilAPI.ComSecondUI_X + 5 + BW + (UtilAPI.ComSecondUI_W - BW * 4 - 10) / 3,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[2],
						UtilAPI.ComSecondUI_X + 5 + (BW + (UtilAPI.ComSecondUI_W - BW * 4 - 10) / 3) * 2,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[3],
						UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
			}
			CopyerInfoStr = FB.getGuide(chapter_sections[CopyerUniteSelect][ChooseSelect]);
			Team_SectionIds = getGroupFB(chapter_sections[CopyerUniteSelect][ChooseSelect]);
			ChooseSelPanel_Idx = 1;
		} else if (status == 2) {
			// Only the first command is created here; the second name is never added to the group,
			// so this state has a single button at index 0.
			String[] ChooseSels = {"againChange", "fianlbattlereturn"};
			Command.newCmd(ChooseSels[0], 8, 3523, 3523, "", BW);
			if (CommandList.newCmdGroup(ChooseSelCom) == 0) {
				CommandList.addGroupCmd(ChooseSelCom, ChooseSels[0],
						UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
						UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
			}

			CopyerInfoStr = effect;
			// Status 3 is the lost result: the retry tip and the loss hint replace the result
			// lines, and the first-clear reward is never shown.
			if (getCreateCopyerStatus() == 2
					&& chapter_status == 3) {
				CopyerInfoStr += SentenceExtraction.getSentenceByTitle(1137,
						"di_\u63d0\u793a\u8bf7\u518d\u63a5\u518d\u5389", (String[][]) null) + "\n";
				// With no chapter list loaded, the loss hint is looked up by chapterUniteId
				// instead of the selected section.
				if (chapter_sections == null) {
					CopyerInfoStr = CopyerInfoStr + FB.getLoseTip(chapterUniteId);
				} else {
					CopyerInfoStr = CopyerInfoStr + FB.getLoseTip(chapter_sections[CopyerUniteSelect][ChooseSelect]);
				}

			} else {
				resultInfo = CopyerInfoStr
						+ SentenceExtraction.getSentenceByTitle(1138,
								"di_\u5df1\u65b9\u635f\u8017", (String[][]) null)
						+ SentenceExtraction.getSentenceByTitle(1139,
								"di_\u654c\u65b9\u635f\u8017", (String[][]) null)
						+ SentenceExtraction.getSentenceByTitle(1140,
								"di_\u8017\u65f6", (String[][]) null)
						+ SentenceExtraction.getSentenceByTitle(1141,
								"di_\u901a\u5173\u8bc4\u4ef7", (String[][]) null)
						+ "\n" + (IsFirestClear && chapter_status != 3 ? SentenceExtraction.getSentenceByTitle(1142, "di_\u9996\u6b21\u901a\u5173", (String[][]) null) + "\uff1a\n" + firstAword : "");
			}
			ChooseSelPanel_Idx = 1;
		}

		InfoPanel.destroy(ChooseSelInfoPanel);
		short[] ChooseInfoPos = new short[4];

		ChooseInfoPos[0] = (short) panelX;
		ChooseInfoPos[1] = (short) (panelY + SecondTitleBox_H * 2 + 3 + 5);
		panelW -= 15;
		ChooseInfoPos[2] = (short) panelW;
		ChooseInfoPos[3] = (short) panelH;

		InfoPanel.newInfoPanel(ChooseSelInfoPanel, ChooseInfoPos);
		//打完副本显示结果额外行数
		int extandHeight = (createCopyerStatus == 2 && (chapter_status == 4 || chapter_status == 5)) ? 1 : 0;
		// Example: with FontH 20 and text measuring 100, the panel height is 200 in the normal
		// case and 160 for a 4 or 5 result.
		InfoChooseDetail_H = UtilAPI.getStringInRectHeight(extandHeight == 0 ? CopyerInfoStr : resultInfo,
				ChooseInfoPos[2] - 10) + (extandHeight != 0 ? FontH * 3 : FontH * 5);
		InfoPanel.setSize(ChooseSelInfoPanel, ChooseInfoPos[2] - 10,
				InfoChooseDetail_H);
	}

	// 副本信息面板的按键处理，返回0表示退出
	static int runCreateCopyer() {
		int btnResult = UtilAPI.runButtonSelect();
		if (btnResult == 0) {
			// The panel top and height are recomputed here with the same formula as
			// initCreateCopyer and drawCreateCopyer; if the layout changes in one place, the other
			// two must change with it or scrolling and focus switching will disagree with what is
			// drawn.
			int panelY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + SecondTitleBox_H + 10;
			int panelH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - panelY;
			if (ChooseSelPanel_Idx == 1 && CommandList.getSelectIdx(ChooseSelCom) == 0
					&& BaseInput.isSingleKeyPressed(1)) {
				// Focus moves into the info panel only when its text is taller than the visible
				// area; otherwise the key press is consumed and focus stays on the buttons.
				if (InfoChooseDetail_H > panelH - SecondTitleBox_H) {
					ChooseSelPanel_Idx = 0;
				}
				BaseInput.clearState();
			} else if (ChooseSelPanel_Idx == 1
					&& CommandList.getSelectIdx(ChooseSelCom) == CommandList.getCmdNum(ChooseSelCom) - 1
					&& BaseInput.isSingleKeyPressed(2)) {
				BaseInput.clearState();
			}
			if (BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(ChooseSelCom, 0);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(ChooseSelCom, CommandList.getCmdNum(ChooseSelCom) - 1);
				BaseInput.clearState();
			}
			// The command list is run in mode 3 while it has focus and mode 2 otherwise; the info
			// panel below gets the opposite mode, so only one of them reacts to keys.
			String returnValue = CommandList.run(ChooseSelCom, ChooseSelPanel_Idx == 1 ? 3 : 2);
			ChooseSelComSel = CommandList.getSelectIdx(ChooseSelCom);
			// A result ending in "2" is treated as a confirmed press and falls through to the
			// action switch below; one ending in "1" gives focus back to the buttons and ends this
			// frame.
			if (returnValue.endsWith("2")) {
				btnResult = 2;
			} else if (returnValue.endsWith("1")) {
				ChooseSelPanel_Idx = 1;
				return -1;
			}
			int panelResult = InfoPanel.run(ChooseSelInfoPanel, ChooseSelPanel_Idx == 0 ? 3 : 2);
			// Focus returns to the buttons when the panel reports 2 or its scroll position has
			// reached the limit in slot 7, but only for text that actually overflows.
			if (InfoChooseDetail_H > panelH - SecondTitleBox_H && (panelResult == 2
					|| InfoPanel.getPosInfo(ChooseSelInfoPanel)[3] >= InfoPanel.getPosInfo(ChooseSelInfoPanel)[7])) {
				ChooseSelPanel_Idx = 1;
				if (panelResult == 2) {
					BaseInput.clearState();
				}
			}
		}
		if (btnResult == 2) {
			if (getCreateCopyerStatus() == 0) {
				switch (ChooseSelComSel) {
				case 0:
					GeneralManage.fiefId = Fief.getId(0);
					STATELESS = 7;
					// A plain attack always leaves multi-copy mode before the expedition opens.
					setIsMoreCopyer(false);
					Expedition.initExped(null, 14,
							getFBArmyID(chapter_sections[CopyerUniteSelect][ChooseSelect], 4, 0, -1L),
							SentenceExtraction.getSentenceByTitle(947, "di_\u526f\u672c", (String[][]) null)
									+ "\u300a"
									+ FB.getName(chapter_sections[CopyerUniteSelect][ChooseSelect])
									+ "\u300b");
					break;
				case 1:
					STATELESS = 9;
					initCopyerGonglue();
					break;
				case 2:
					return 0;
				}
			} else if (getCreateCopyerStatus() == 1) {
				switch (ChooseSelComSel) {
				case 0:
					STATELESS = 4;
					initGroupCopyer();
					break;
				case 1:
					STATELESS = 19;
					// When the required item has no name, a generic item word is used. Only the
					// first entry of FB.getUse is shown in the single-fight cost prompt.
					String itemName = Item.getName(FB.getUse(chapter_sections[CopyerUniteSelect][ChooseSelect])[0][0])
							.equals("")
							? SentenceExtraction.getSentenceByTitle(2285, "di_\u9053\u5177", (String[][]) null)
							: Item.getName(FB.getUse(chapter_sections[CopyerUniteSelect][ChooseSelect])[0][0]);
					// The count is cast to int so the element prints as a number whatever its
					// stored type.
					String itemCount = "" + (int) FB.getUse(chapter_sections[CopyerUniteSelect][ChooseSelect])[0][1];
					initSingleMain(SentenceExtraction.getSentenceByTitle(1143,
							"re_\u63d0\u793a\u5355\u6311\u6d88\u8017",
							new String[][]{{"\u6570\u91cf", itemName}, {"\u9053\u5177\u540d", "" + itemCount}}),
							chapter_sections[CopyerUniteSelect][ChooseSelect]);
					break;
				case 2:
					STATELESS = 9;
					initCopyerGonglue();
					break;
				case 3:
					return 0;
				}
			} else if (getCreateCopyerStatus() == 2 && ChooseSelComSel == 0) {
				// chapter_tempstatus is reset before any closing story plays so that an earlier
				// result is not reused.
				chapter_tempstatus = -1;
				if (chapter_status != 3) {
					GameManager.loadFBCartonRms();
					// 查找本副本的剧情记录
					int sectionIdx = 0;
					boolean found = false;
					// If no record matches, sectionIdx ends equal to sectionNum; the found flag
					// keeps the row lookup below from reading past the table.
					for (; sectionIdx < GameManager.sectionNum; sectionIdx++) {
						if (GameManager.sectionId[sectionIdx][0] == chapterUniteId) {
							found = true;
							break;
						}
					}
					// The closing story plays only once per chapter (column 3 set to 1 marks it as
					// seen), and never for macro type "003" or the YueNan and FanTi channels.
					if (!Properties.getMacrosType().equals("003")
							&& (!found || GameManager.sectionId[sectionIdx][3] != 1)
							&& !Properties.getChannelId().equals("YueNan")
							&& !Properties.getChannelId().equals("FanTi")) {
						FINALBAT_STATUS = 5;
						MainMenu.setStartCartonPress(true);
						status_AfterCaton = 0;
						Carton.init(FB.getLastCarton(chapterUniteId));
						isFBCarton = true;
						Carton.setCartonReturn(-1);
						// The story is marked as seen before it is shown, so leaving partway
						// through does not replay it.
						GameManager.closeFBCartonRms(chapterUniteId, GameManager.sectionId, 3, GameManager.sectionNum);
						// Returning -1 here postpones reqFBS until the story ends and
						// status_AfterCaton is handled.
						return -1;
					}
				}
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1144,
						"di_\u8054\u7f51\u526f\u672c\u6570\u636e", (String[][]) null));
				reqFBS();
			}
		}
		return -1;
	}

	// 绘制副本信息面板
	static void drawCreateCopyer() {
		// After a battle the title is a fixed resource; otherwise the chapter name image is used
		// when it exists and the text name when it does not.
		if (createCopyerStatus == 2) {
			UIHandler.drawComSecondUI((short) 3737);
		} else if (BaseRes.isResExist(chapter_nameres[CopyerUniteSelect])) {
			UIHandler.drawComSecondUI(UtilAPI.getAsynchronousIcon(chapter_nameres[CopyerUniteSelect], 0));
		} else {
			UIHandler.drawComSecondUI(chapter_names[CopyerUniteSelect]);
		}
		int panelX = UtilAPI.ComSecondUI_X + 5;
		int panelY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + SecondTitleBox_H + 10;
		int panelW = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int panelH = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - panelY;
		UtilAPI.drawBox(5, panelX, panelY - SecondTitleBox_H - 3, panelW, SecondTitleBox_H);
		String[][] noParams = null;
		String loseText = SentenceExtraction.getSentenceByTitle(100, "di_\u5931\u8d25", noParams);
		String winText = SentenceExtraction.getSentenceByTitle(99, "di_\u80dc\u5229", noParams);
		if (createCopyerStatus == 2) {
			String title = FB.getName(chapterUniteId) + "  "
					+ ("(" + (chapter_status == 3 ? loseText : winText) + ")");
			int titleX = panelX - 5 + UtilAPI.ComSecondUI_W / 2 - BasePaint.getStringWidth(title) / 2;
			UtilAPI.drawString(title, titleX, panelY - SecondTitleBox_H - 3 + (SecondTitleBox_H - FontH) / 2, 0,
					gFontColor[colorWhite]);
		} else {
			String name = FB.getName(chapter_sections[CopyerUniteSelect][ChooseSelect]);
			int titleX = panelX - 5 + UtilAPI.ComSecondUI_W / 2
					- BasePaint.getStringWidth(FB.getName(chapter_sections[CopyerUniteSelect][ChooseSelect])) / 2;
			UtilAPI.drawStokeText(name, titleX, panelY - SecondTitleBox_H - 3 + (SecondTitleBox_H - FontH) / 2,
					8060928, 16711569, 0);
		}
		UtilAPI.drawBox(5, panelX, panelY, panelW, panelH - 3);
		CommandList.draw(ChooseSelCom, ChooseSelPanel_Idx == 1, false);
		// 信息面板的滚动偏移
		short scrollY = InfoPanel.getPosInfo(ChooseSelInfoPanel)[5];
		InfoPanel.drawScroll(ChooseSelInfoPanel, UtilAPI.ComSecondUI_W + panelX - 15, panelY + 3, panelH - 6);
		BasePaint.setColor(6280918);
		byte status = createCopyerStatus;
		if (status == 0 || status == 1) {
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(panelX, panelY + 2, panelW, panelH);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1145, "di_\u5173\u5361\u76ee\u6807", noParams),
					panelX, panelY - scrollY + 3, 0, 8190976);
			String target = FB.getTarget(chapter_sections[CopyerUniteSelect][ChooseSelect]);
			int textX = panelX + 5;
			UtilAPI.drawString(target, textX, FontH + panelY - scrollY + 3, 0, 13421772);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1146, "di_\u8fc7\u5173\u6307\u5f15", noParams),
					panelX, FontH * 2 + panelY + 5 - scrollY, 0, 8190976);
			BasePaint.setColor(13421772);
			// The last two pairs of arguments give the visible rectangle; the text starts three
			// font lines down, below the target heading and the guide heading.
			BasePaint.drawStringRect(CopyerInfoStr, textX, FontH * 3 + panelY + 5 - scrollY, textX, panelY + 5,
					BOX_W - 5, panelH - 10);
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		} else if (status == 2) {
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(panelX, panelY + 2, panelW, panelH);
			String selfPaidText = SentenceExtraction.getSentenceByTitle(1138, "di_\u5df1\u65b9\u635f\u8017", noParams)
					+ selfPaid;
			int textX = panelX + 5;
			int textY = panelY - scrollY;
			UtilAPI.drawString(selfPaidText, textX, textY + 3, 0, 8190976);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1139, "di_\u654c\u65b9\u635f\u8017", noParams)
					+ enemyPaid, textX, FontH + textY + 3, 0, 8190976);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1140, "di_\u8017\u65f6", noParams)
					+ UtilAPI.secondToClockType(usetime / 1000L), textX, FontH * 2 + textY + 3, 0, 8190976);
			UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1141, "di_\u901a\u5173\u8bc4\u4ef7", noParams)
					+ (chapter_status == 3 ? "\u3010" + loseText + "\u3011" : ":"), textX,
					textY + FontH * 3 + 3, 0, 8190976);
			BasePaint.setColor(13421772);
			BasePaint.drawStringRect(CopyerInfoStr
					+ (IsFirestClear && chapter_status != 3
							? SentenceExtraction.getSentenceByTitle(1142, "di_\u9996\u6b21\u901a\u5173", noParams)
									+ "\n" + firstAword
							: ""),
					textX, FontH * 4 + panelY - scrollY, textX, panelY + 5, BOX_W, panelH - 10);
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		// 胜利时在通关评价后绘制星级
		if (createCopyerStatus == 2 && chapter_status != 3) {
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(panelX, panelY + 2, panelW, panelH);
			for (int star = 0; star < starLevel; star++) {
				BaseRes.drawPng(3718,
						BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1141,
								"di_\u901a\u5173\u8bc4\u4ef7", noParams) + ": ") + panelX,
						(FontH + 1) * 3 + panelY - scrollY, 0);
				panelX += BaseRes.getResWidth(3718, 0);
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}
}
