/*
 * Drives a newcomer guide screen built from a content table loaded from
 * "/script/scriptFreshman.sc". Each record has an id, a parent id and a text type, so the records
 * form a tree. A static state machine in status routes run and draw to one of four screens: main
 * menu, child list, formatted-text viewer or picture viewer. Opening a list item replaces
 * firstContId and secondContId with that item's children. Going back restores them through the
 * parent link. init must run before run and draw, because it loads the table once and builds the
 * main menu commands.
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
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class Freshman {
	/**
	 * Set by setResUrl to the content of the first record whose contType is 0; if no such record
	 * exists, the previous value is kept.
	 */
	static String resHttpUrl;
	/**
	 * Position in secondContId of the picture being shown; runPicture wraps it in both directions.
	 */
	public static int pictureidx;
	static final byte status_mainmenu = 0;
	static final byte status_secondMenu = 2;
	static final byte status_htext = 3;
	static final byte status_picture = 5;
	static final byte status_vedio = 6;

	final static int SCREEN_W = BaseUtil.getScreenW(), SCREEN_H = BaseUtil.getScreenH();

	final static int FONT_H = BasePaint.getFontHeight();

	/**
	 * Each screen's init method reassigns these; the draw methods read the current values, so a
	 * screen's init must run before it is drawn.
	 */
	static int BOX_W = 0, BOX_H = 0;
	/**
	 * Scales with screen width, for example 240 gives 5 and 480 gives 10, so BW becomes 50 or 60.
	 */
	static int GAP_X = SCREEN_W * 5 / 240;
	static int BW = 40 + (GAP_X << 1), BH = UtilAPI.getButtonHeight(8);

	/**
	 * Parallel to the other record arrays and indexed by record position; lastCont[i] is the
	 * parent id of record i, and getNextContIds collects children through it.
	 */
	static short[] contID, lastCont;
	/**
	 * Ids of the children of firstContId, in script order; the list's item index i maps to
	 * secondContId[i].
	 */
	public static short[] secondContId;

	/**
	 * contTextType of a record's first child decides how that record opens (1 list, 2 text, 3
	 * screenshot tip, 4 not-open tip); contType 0 marks the record holding the resource URL.
	 */
	static byte[] contTextType, contType;

	static String[] content;

	/**
	 * illu_maindix is the focus in the text viewer: 1 means the return command, 0 means the
	 * scrolling panel.
	 */
	static byte status, illu_maindix;
	/**
	 * firstContId is the record whose children are listed; second_mainidx is the list-screen
	 * focus: 0 for the item list, 1 for the return button.
	 */
	static public short firstContId, second_mainidx;

	public static void init() {
		// The arrays persist across calls, so the script file is read only on the first entry.
		if (contID == null) {
			openScript();
		}
		setResUrl();
		initMainMenu();
		status = status_mainmenu;
		UIHandler.setSecondUIIsAlpha(false);
		UIHandler.endBakBufImage();
	}

	public static int run() {
		// While a tip is up, all input goes to it and the screens below are frozen until runComTip
		// reports a result of 0 or more.
		if (UtilAPI.isTip()) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
		} else {
			if (status == status_mainmenu) {
				// Returning 0 tells the caller the guide has been left; UI objects are released
				// first.
				if (runMainMenu() == 0) {
					destroy();

					return 0;
				}
			} else if (status == status_secondMenu) {
				if (runSecondMenu() == 0) {
					status = status_mainmenu;
					initMainMenu();
				}
			} else if (status == status_htext) {
				if (runIllu() == 0) {
					status = status_secondMenu;
					// Opening the viewer replaced firstContId with the chosen item; rebuilding
					// from its parent restores the list that was showing. The ItemList widget was
					// never destroyed, so its selection survives.
					initSecondMenuData(lastCont[getIdx(firstContId)]);
				}
			} else if (status == status_picture) {
				if (runPicture() == 0) {
					status = status_secondMenu;
					initSecondMenuData(lastCont[getIdx(firstContId)]);
				}
			}
		}

		return -1;
	}

	public static void draw() {
		// Background is centered and drawn first on every frame, under whichever screen is active.
		BaseRes.drawPng(RES_MAIN, (SCREEN_W - BaseRes.getResWidth(RES_MAIN, 0)) / 2,
				(SCREEN_H - BaseRes.getResHeight(RES_MAIN, 0)) / 2, 0);
		if (status == status_mainmenu) {
			drawMainMenu();
		} else if (status == status_secondMenu) {
			drawSecondMenu();
		} else if (status == status_htext) {
			drawIllu();
		} else if (status == status_picture) {
			drawPictrue();
		}

		// The tip is drawn last, over a dimmed full-screen rectangle.
		if (UtilAPI.isTip()) {
			UIHandler.fillAlphaRect(UIHandler.SysFontColor[2], 50, 0, 0, BaseUtil.getScreenW(),
					BaseUtil.getScreenH());
			UtilAPI.drawComTip();
		}
	}

	public static void destroy() {
		ItemList.destroy();
		CommandList.destroy();
		Command.destroy();
	}

	/*********************************
	 * 主菜单
	 **************************************************/
	final static short RES_MAIN = Login.LOGIN_BAK;
	/**
	 * Parent ids opened by main menu entries 1 to 4 (index = entry - 1); drawSecondMenu also uses
	 * a record's position here to pick the list title.
	 */
	final static int[] topMenuId = { 1, 30, 50, 70, 81 };

	public static void initMainMenu() {
		BOX_W = UtilAPI.ComSecondUI_W;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H;
		int btn_h = UtilAPI.getButtonHeight(22);
		String[] cmdIds = { "maimenu_carton", "maimenu_fangfa", "maimenu_jietu", "maimenu_gonglue", "maimenu_luxiang",
				"maimenu_dengru", "maimenu_return" };
		CommandList.destroy("maimenu", true);
		Command.newCmd(cmdIds[0], 22, 3524, 3524, "开场动画", BOX_W / 2);
		Command.newCmd(cmdIds[1], 22, 3069, 3069, "特色玩法", BOX_W / 2);
		Command.newCmd(cmdIds[2], 22, 3067, 3067, "精彩截图", BOX_W / 2);
		Command.newCmd(cmdIds[3], 22, 3068, 3068, "精品攻略", BOX_W / 2);
		Command.newCmd(cmdIds[4], 22, 3061, 3061, "战斗录像", BOX_W / 2);
		Command.newCmd(cmdIds[5], 22, 3066, 3066, "登录游戏", BOX_W / 2);
		Command.newCmd(cmdIds[6], 8, 2938, 2938, "返回", BW);
		// Splits the height left after 30 px margins top and bottom and seven buttons into eight
		// gaps; for example, BOX_H 300 and btn_h 30 give (300-60-210)/8 = 3.
		int gap = (BOX_H - 60 - btn_h * 7) / 8;
		// Command positions are added only when newCmdGroup returns 0.
		if (CommandList.newCmdGroup("maimenu") == 0) {
			// Centers a column half as wide as the box.
			int x = (SCREEN_W - BOX_W / 2) / 2;
			int y = (SCREEN_H - BOX_H) / 2 + 30 + gap;

			CommandList.addGroupCmd("maimenu", cmdIds[0], x, y);
			CommandList.addGroupCmd("maimenu", cmdIds[1], x, y + gap + btn_h);
			CommandList.addGroupCmd("maimenu", cmdIds[2], x, y + (gap + btn_h) * 2);
			CommandList.addGroupCmd("maimenu", cmdIds[3], x, y + (gap + btn_h) * 3);
			CommandList.addGroupCmd("maimenu", cmdIds[4], x, y + (gap + btn_h) * 4);
			CommandList.addGroupCmd("maimenu", cmdIds[5], x, y + (gap + btn_h) * 5);
			// The return command sits in the box's bottom-right corner, inset 10 px.
			CommandList.addGroupCmd("maimenu", cmdIds[6], (SCREEN_W + BOX_W) / 2 - 10 - BW,
					(SCREEN_H + BOX_H) / 2 - 10 - BH);
		}
	}

	public static int runMainMenu() {
		// Key code 262144 jumps the selection to the last command in the group, the return
		// command.
		if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			int idx = CommandList.getCmdNum("maimenu");
			CommandList.setSelectIdx("maimenu", idx - 1);
			BaseInput.clearState();
		}

		String result = CommandList.run("maimenu", 3);
		// A result ending in "2" is handled as activation of the selected command; entry 0 has no
		// branch here, so it does nothing.
		if (result.endsWith("2")) {
			int idx = CommandList.getSelectIdx("maimenu");
			if (idx == 1) {
				// The second menu opens only when the first child's text type is 1; any other
				// result leaves the main menu showing.
				int vaild = initSecondMenuData((short) topMenuId[0]); // 特色玩法
				if (vaild == 1) {
					status = status_secondMenu;
					initSecondMenu();
				}
			} else if (idx == 2) {
				int vaild = initSecondMenuData((short) topMenuId[1]); // 精彩截图
				if (vaild == 1) {
					status = status_secondMenu;
					initSecondMenu();
				}
			} else if (idx == 3) {
				int vaild = initSecondMenuData((short) topMenuId[2]); // 精品攻略
				if (vaild == 1) {
					status = status_secondMenu;
					initSecondMenu();
				}
			} else if (idx == 4) {
				int vaild = initSecondMenuData((short) topMenuId[3]); // 战斗录像
				if (vaild == 1) {
					status = status_secondMenu;
					initSecondMenu();
				}
			} else if (idx == 5) {
				PageMain.setStatus(4); // 登录游戏
				Login.init();
			} else if (idx == 6) {
				CommandList.destroy("maimenu", true);
				return 0;
			}
		}
		return -1;
	}

	public static void drawMainMenu() {
		UtilAPI.drawBox(1, (SCREEN_W - BOX_W) / 2, (SCREEN_H - BOX_H) / 2, BOX_W, BOX_H);
		CommandList.draw("maimenu", true, true);
	}

	/*********************************
	 * 二级菜单
	 **************************************************/

	public static int initSecondMenuData(short contentId) {
		// Returns -1 without touching state when there are no children: the array is empty, or
		// null before the script is loaded.
		short[] contIds = getNextContIds(contentId);
		if (contIds != null && contIds.length > 0) {
			int idx = getIdx(contIds[0]);
			firstContId = contentId;
			secondContId = contIds;
			// Only the first child's type is read, so it decides how the whole set of siblings is
			// opened.
			return contTextType[idx];
		}
		return -1;
	}

	public static void initSecondMenu() {
		String[] cmdIds = { "secondmenu_return" };
		BOX_W = UtilAPI.ComSecondUI_W - 15;
		// Leaves room below the list for the return button.
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;
		CommandList.destroy("secondmenu", true);
		Command.newCmd(cmdIds[0], 8, 2547, 2547, "", BW);

		if (CommandList.newCmdGroup("secondmenu") == 0) {
			CommandList.addGroupCmd("secondmenu", cmdIds[0], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW,
					UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		}
		ItemList.destroy("secondmenu");
		int vailid = ItemList.newItemList("secondmenu", new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) BOX_W, (short) BOX_H });
		// One item, 30 px high, per child id; drawSecondMenu relies on item i matching
		// secondContId[i].
		if (vailid == 0) {
			if (secondContId != null) {
				for (int i = 0; i < secondContId.length; i++) {
					ItemList.addItem("secondmenu", 30);
				}
			}
		}
		// Focus starts on the list.
		second_mainidx = 0;
	}

	public static int runSecondMenu() {
		boolean selectMove = false;
		// A result of 0 means normal input handling below; 2 is handled as a confirm of the
		// current focus.
		int keyCode = UtilAPI.runButtonSelect();
		if (keyCode == 0) {
			// When the return button has focus, key 1 hands focus back to the list.
			if (second_mainidx == 1) {
				int idx = CommandList.getSelectIdx("secondmenu");
				if (idx == 0) {
					if (BaseInput.isSingleKeyPressed(1)) {
						second_mainidx = 0;
						BaseInput.clearState();
					}
				}
			}

			// Key 262144 moves focus to the return button and ends this frame.
			if (BaseInput.isSingleKeyPressed(262144)) {
				second_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
				return -1;
			}

			// Mode 3 goes to the focused widget and 2 to the other, for both the command group and
			// the item list.
			int keyMode = 2;
			if (second_mainidx == 1) {
				keyMode = 3;
			}
			String buttonInfo = CommandList.run("secondmenu", keyMode);
			// "2" marks activation, handled below; "1" only moves focus to the button.
			if (buttonInfo.endsWith("2")) {
				selectMove = true;
				BaseInput.clearState();
			} else if (buttonInfo.endsWith("1")) {
				second_mainidx = 1;
				BaseInput.clearState();
				return -1;
			}

			if (ItemList.getItemNum("secondmenu") > 0 || second_mainidx != 0) {
				int keyInfo = 2;
				if (second_mainidx == 0) {
					keyInfo = 3;
				}
				int idx = ItemList.runItemList("secondmenu", keyInfo);
				// The item count (one past the last index) means the list was left downward, so
				// focus moves to the button; at or below -100 or at or above 10000 are other
				// results, and the latter activates the selected item.
				if (idx == ItemList.getItemNum("secondmenu") && second_mainidx == 0) {
					second_mainidx = 1;
					BaseInput.clearState();
				} else if (idx <= -100) {
					second_mainidx = 0;
				} else if (idx >= 10000) {
					second_mainidx = 0;
					selectMove = true;
				}
			} else {
				// With an empty list, the button is the only focus target.
				second_mainidx = 1;
			}
		}

		if (keyCode == 2 || selectMove) {
			if (second_mainidx == 0) {
				int idx = ItemList.getSelectIdx("secondmenu");
				// This call replaces firstContId and secondContId with the chosen item's children.
				// Types 4 and 3 show a tip and then restore the previous list through the parent
				// link; type 1 descends one level; type 2 opens the viewer. On -1 nothing changes.
				int openType = initSecondMenuData(secondContId[idx]);
				if (openType == 4) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", (String[][]) null));
					initSecondMenuData(lastCont[getIdx(firstContId)]);
				} else if (openType == 1) {
					initSecondMenu();
				} else if (openType == 2) { // 查看攻略
					initIllu();
					status = status_htext;
				} else if (openType == 3) { // 精彩截图
					UtilAPI.setIsTip(true);
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2114, "di_精彩截图", (String[][]) null), 1);
					initSecondMenuData(lastCont[getIdx(firstContId)]);
				}
			} else if (second_mainidx == 1) {
				return 0;
			}
		}
		return -1;
	}

	public static void drawSecondMenu() {
		// Top-level lists get a fixed title id by their position in topMenuId; deeper lists use
		// the parent record's content text.
		int parentIdx = BaseMath.isContains(firstContId, topMenuId);
		short[] titles = { 3064, 3062, 3063, 3065 };
		if (parentIdx >= 0) {
			UIHandler.drawComSecondUI(titles[parentIdx]);
		} else {
			UIHandler.drawComSecondUI(content[getIdx(firstContId)]);
		}

		CommandList.draw("secondmenu", second_mainidx == 1, true);

		short x = ItemList.getPosInfo("secondmenu")[0], y = ItemList.getPosInfo("secondmenu")[1],
				w = ItemList.getPosInfo("secondmenu")[2], h = ItemList.getPosInfo("secondmenu")[3];

		if (ItemList.getItemNum("secondmenu") <= 0) {
			UtilAPI.drawBox(5, x, y, w, h);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][]) null), x + 5, y + 10,
					8321219, 0, 0);
		} else {
			ItemList.drawScroll("secondmenu", x + w, y, h);

			// Row height is the list's total height, posInfo[5], divided by the item count, minus
			// a 3 px gap; for example, 330 over 10 items gives 30.
			int item_h = ItemList.getPosInfo("secondmenu")[5] / ItemList.getItemNum("secondmenu") - 3;
			short offsetY = ItemList.getPosInfo("secondmenu")[4];
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(x, y - 3, w, h);
			for (int i = 0; i < ItemList.getItemNum("secondmenu"); i++) {
				int idx = ItemList.getItemPos("secondmenu", i);
				boolean selected = ItemList.getSelectIdx("secondmenu") == i && second_mainidx == 0;
				// posInfo[4] is the scroll offset; only rows overlapping the visible height are
				// drawn.
				if (idx + item_h - offsetY > 0 && idx - offsetY <= h) {
					UtilAPI.drawBox(5, x, y + idx - offsetY, w, item_h);
					int contentIdx = getIdx(secondContId[i]);
					String text = content[contentIdx];
					// Centers one text line vertically in the 30 px item height.
					UtilAPI.drawStringInLine(text, x + 5, y - offsetY + idx + (30 - FONT_H) / 2, w - 10,
							8321219);
					if (selected) {
						UtilAPI.drawBox(3, x - 2, y + idx - 3 - offsetY, w + 4, item_h + 6);
					}
				}
			}
			// Restores the caller's clip so later drawing is not cut to the list area.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			UtilAPI.drawButton(x, y + h, 10, w, "", false);
		}
	}

	/*********************************
	 * 查看攻略
	 **************************************************/
	public static String[] hypertext;

	public static void initIllu() {
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - BH;

		// The text shown is the content of the selected item's first child.
		int contentIdx = getIdx(secondContId[0]);
		String illu = content[contentIdx];
		// The wrapped height plus one extra line sets the panel's initial scroll range; drawIllu
		// corrects it once images are laid out.
		int h = UtilAPI.getStringInRectHeight(illu, BOX_W - 20) + FONT_H;

		InfoPanel.destroy("illu");
		InfoPanel.newInfoPanel("illu", new short[] { (short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) BOX_W, (short) (BOX_H - 10) });
		InfoPanel.setSize("illu", BOX_W, h);

		CommandList.destroy("illu", true);
		Command.newCmd("illureturn", 8, 2547, 2547, "", BW);
		int x = UtilAPI.ComSecondUI_X + BOX_W - BW, y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5, btn_h = BH;
		if (CommandList.newCmdList("illu", x, y - btn_h, BW, btn_h) == 0) {
			CommandList.addCmd("illu", "illureturn");
		}

		initHyperText(content[contentIdx]);

		// Focus starts on the return command.
		illu_maindix = 1;
	}

	public static int runIllu() {
		int keyInfo = 2;
		if (illu_maindix == 0) {
			keyInfo = 3;
		}
		int idx = InfoPanel.run("illu", keyInfo);
		// posInfo[3] is the view height and posInfo[7] the content height; when everything fits
		// there is nothing to scroll, so focus goes to the button.
		if (idx == 2
				|| InfoPanel.getPosInfo("illu")[3] >= InfoPanel.getPosInfo("illu")[7]) {
			illu_maindix = 1;
			if (idx == 2) {
				BaseInput.clearState();
			}
		}

		// Key 1 returns focus to the panel for scrolling.
		if (BaseInput.isSingleKeyPressed(1) && illu_maindix == 1) {
			illu_maindix = 0;
			BaseInput.clearState();
		}

		if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			int cmdIdx = CommandList.getCmdNum("illu");
			CommandList.setSelectIdx("illu", cmdIdx - 1);
			BaseInput.clearState();
		}

		// Returns 0 only when the return command activates.
		String result = CommandList.run("illu", illu_maindix == 1 ? 3 : 2);
		if (result.endsWith("2")) {
			return 0;
		} else {
			return -1;
		}
	}

	public static void drawIllu() {
		UIHandler.drawComSecondUI(content[getIdx(firstContId)]);
		CommandList.draw("illu", illu_maindix == 1, false);
		int x = UtilAPI.ComSecondUI_X + 5, y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		// posInfo[5] is the current scroll offset, subtracted from the text's start y.
		short scroll = InfoPanel.getPosInfo("illu")[5];
		UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);
		InfoPanel.drawScroll("illu", x + BOX_W - 5, y + 3, BOX_H - 6);

		int textY = y + 5;
		// The first line starts 20 px right of the wrap margin, at x+25 against x+5. The measured
		// height feeds back into the panel, so its scroll range includes image heights.
		int textH = drawHyperText(x + 25, textY - scroll, x + 5, textY, BOX_W - 15, BOX_H - 10);
		if (textH != InfoPanel.getPosInfo("illu")[7]) {
			InfoPanel.setSize("illu", BOX_W, textH);
		}
	}

	/*********************************
	 * 精彩截图
	 **************************************************/

	public static void initPicture() {
		// Collects every record of text type 3 from the whole table, regardless of parent; the
		// start index comes from the list selection.
		secondContId = getContIdsByText(3);
		pictureidx = ItemList.getSelectIdx("secondmenu");
		for (int i = 0; i < secondContId.length; i++) {
			int contentIdx = getIdx(secondContId[i]);
			// Only numeric content is treated as a resource id.
			if (BaseUtil.isDigital(content[contentIdx])) {
				BaseRes.isResExist(BaseUtil.intValue(content[contentIdx]));
			}
		}
	}

	public static int runPicture() {
		// Three exits: key 262144, key 65536, or a tap on the return button drawn by drawPictrue
		// at the bottom right.
		if (BaseInput.isSingleKeyPressed(262144)) {
			BaseInput.clearState();
			return 0;
		}

		if (BaseInput.isSingleKeyPressed(65536)) {
			BaseInput.clearState();
			return 0;
		}

		if (BaseInput.isPointAction(1,
				SCREEN_W - 10 - BW, SCREEN_H - 10 - BH, BW, BH)) {
			BaseInput.clearState();
			return 0;
		}

		// Steps back with wraparound; with 4 pictures, index 0 goes to 3.
		if (BaseInput.isSingleKeyPressed(4)
				|| BaseInput.isSingleKeyPressed(1)) {
			if (pictureidx > 0) {
				pictureidx--;
			} else {
				if (secondContId.length > 0)
					pictureidx = secondContId.length - 1;
			}
			BaseInput.clearState();

		} else if (BaseInput.isSingleKeyPressed(2)
				|| BaseInput.isSingleKeyPressed(8)
				|| BaseInput.isPointAction(1, 0, 0,
						SCREEN_W, SCREEN_H)) {
			if (pictureidx < secondContId.length - 1) {
				pictureidx++;
			} else {
				// The last picture wraps to 0.
				if (secondContId.length > 0 && pictureidx == secondContId.length - 1)
					pictureidx = 0;
			}

			BaseInput.clearState();
		}
		return -1;
	}

	public static void drawPictrue() {
		if (secondContId.length <= 0) {
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(2128, "di_没有游戏截图", (String[][]) null),
					(SCREEN_W - BasePaint.getStringWidth(SentenceExtraction
							.getSentenceByTitle(2128, "di_没有游戏截图", (String[][]) null))) / 2, SCREEN_H / 2,
					8321219, 0, 0);
		} else {
			int contentIdx = getIdx(secondContId[pictureidx]);
			int textY;
			// Non-numeric content and a missing resource each get their own message.
			if (!BaseUtil.isDigital(content[contentIdx])) {
				BasePaint.setColor(15204202);
				BasePaint.drawString(
						SentenceExtraction.getSentenceByTitle(1880, "di_UtilAPi_附加1", (String[][]) null),
						(SCREEN_W - BasePaint.getStringWidth(SentenceExtraction
								.getSentenceByTitle(1880, "di_UtilAPi_附加1", (String[][]) null))) / 2,
						SCREEN_H / 2, 0);
				textY = SCREEN_H / 2 + FONT_H;
			} else {
				int imgId = BaseUtil.intValue(content[contentIdx]);
				if (BaseRes.isResExist(imgId)) {
					int imgH = BaseRes.getResHeight(imgId, 0);
					int imgW = BaseRes.getResWidth(imgId, 0);
					BaseRes.drawPng(imgId, (SCREEN_W - imgW) / 2, (SCREEN_H - imgH) / 2, 0);
					// The caption goes 5 px below the image's bottom edge.
					textY = (SCREEN_H + imgH) / 2;
					textY += 5;
				} else {
					BasePaint.setColor(15204202);
					BasePaint.drawString(
							SentenceExtraction.getSentenceByTitle(1879, "di_UtilAPi_附加", (String[][]) null),
							(SCREEN_W - BasePaint.getStringWidth(SentenceExtraction
									.getSentenceByTitle(1879, "di_UtilAPi_附加", (String[][]) null))) / 2, SCREEN_H / 2, 0);
					textY = SCREEN_H / 2 + FONT_H;
				}
			}

			// The caption is the content of the picture record's parent.
			short cmId = lastCont[contentIdx];
			UtilAPI.drawStokeText(content[getIdx(cmId)],
					(SCREEN_W - BasePaint.getStringWidth(content[getIdx(cmId)])) / 2, textY,
					8321219, 0, 0);
		}

		UtilAPI.drawButton(SCREEN_W - 10 - BW, SCREEN_H - 10 - BH, 8, BW, 2547, true);
	}

	public static void initHyperText(String text) {
		// Segments split on "%". "p" plus a resource id is an image on its own line; "c" plus six
		// characters sets the colour through int16Value for that segment; "n" starts an indented
		// paragraph; anything else continues the current line.
		hypertext = ExtAPI.split(text, "%");
	}

	public static int drawHyperText(int currX, int currY, int x, int y, int boxW, int boxH) {
		int nextY = currY;
		int nextX = currX;
		for (int i = 0; i < hypertext.length; i++) {
			int imgH = FONT_H;
			// The colour is reset on each segment, so a "c" colour lasts only for its own segment.
			BasePaint.setColor(8321219);
			if (hypertext[i].startsWith("p")) {
				int[] clip = BasePaint.getClip();
				BasePaint.setClip(x, y, boxW, boxH);
				// An image after text on the same line first moves down one line.
				if (nextX != x) {
					nextX = x;
					nextY += imgH + 3;
				}
				String url = hypertext[i].substring(1);
				if (BaseUtil.isDigital(url)) {
					int id = BaseUtil.intValue(url);
					if (BaseRes.isResExist(id)) {
						BaseRes.drawPng(id, nextX, nextY, 0);
						imgH = BaseRes.getResHeight(id, 0);

					} else {
						BasePaint.drawString(
								SentenceExtraction.getSentenceByTitle(1879, "di_UtilAPi_附加", (String[][]) null),
								nextX, nextY, 0);
					}
				} else {
					BasePaint.drawString(
							SentenceExtraction.getSentenceByTitle(1880, "di_UtilAPi_附加1", (String[][]) null), nextX, nextY, 0);
				}
				// Advances below the image, or by one font height when only a message was drawn.
				nextY += imgH + 3;
				nextX = x;
				BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			} else {
				String text = hypertext[i];
				if (hypertext[i].startsWith("c")) {
					String color = hypertext[i].substring(1, 7);
					text = hypertext[i].substring(7);
					BasePaint.setColor(BaseUtil.int16Value(color));
				} else if (hypertext[i].startsWith("n")) {
					// At line start "n" only indents 20 px; mid-line it first drops one line. Both
					// cases add 3 px.
					if (nextX == x) {
						nextX += 20;
					} else {
						nextY += FONT_H;
						nextX = x + 20;
					}
					nextY += 3;
					text = hypertext[i].substring(1);
				}

				// drawStrRect returns where the text ended. If a reference title's width still
				// fits on that line, the next segment continues there, with y pulled back one
				// line; otherwise it starts at x on the next line.
				int[] pos = BasePaint.drawStrRect(text, nextX, nextY, x, y, boxW, boxH, 0);
				int titlewidth = BasePaint.getStringWidth(SentenceExtraction
						.getSentenceByTitle(2043, "di_标题无", (String[][]) null));
				if (pos[0] + titlewidth <= currX + boxW) {
					nextX = pos[0];
					nextY = pos[1] - FONT_H;
				} else {
					nextX = x;
					nextY = pos[1];
				}
			}
		}

		// Height from the start y to the bottom of the last line, used as the panel's content
		// size.
		return nextY + FONT_H - currY;
	}

	/************************************ static functions **********************************/
	public static short[] getNextContIds(short fatherID) {
		// Counts first, then fills, so the array is exactly sized and keeps script order; null
		// only before loading.
		short[] cids = null;
		if (contID != null) {
			int count = 0;
			for (int i = 0; i < contID.length; i++) {
				if (lastCont[i] == fatherID) {
					count++;
				}
			}
			cids = new short[count];
			if (count > 0) {
				for (int i = 0, cmID = 0; i < contID.length; i++) {
					if (lastCont[i] == fatherID) {
						cids[cmID] = contID[i];
						cmID++;
					}
				}
			}
		}
		return cids;
	}

	public static short[] getContIdsByText(int type) {
		short[] cids = null;
		// Same two-pass collection as getNextContIds, but matching on text type instead of parent.
		if (contID != null) {
			int count = 0;
			for (int i = 0; i < contID.length; i++) {
				if (contTextType[i] == type) {
					count++;
				}
			}
			cids = new short[count];
			if (count > 0) {
				for (int i = 0, cmID = 0; i < contID.length; i++) {
					if (contTextType[i] == type) {
						cids[cmID] = contID[i];
						cmID++;
					}
				}
			}
		}
		return cids;
	}

	/**
	 * Linear search by id; returns -1 when absent, and callers index the arrays with the result
	 * directly.
	 */
	public static int getIdx(short id) {
		if (contID != null) {
			for (int i = 0; i < contID.length; i++) {
				if (contID[i] == id) {
					return i;
				}
			}
		}
		return -1;
	}

	public static boolean setResUrl() {
		if (contID != null) {
			// The first record with contType 0 wins.
			for (int i = 0; i < contID.length; i++) {
				if (contType[i] == 0) {
					Freshman.resHttpUrl = content[i];
					BaseUtil.println("设置新手资源地址：" + resHttpUrl);
					return true;
				}
			}
		}
		BaseUtil.println("设置新手资源地址失败" + resHttpUrl);
		return false;
	}

	public static void openScript() {
		// The stream is opened, read completely and closed in that order; loadFreshman reads from
		// it by name.
		BaseIO.openDis("/script/scriptFreshman.sc", "scriptFreshman");
		loadFreshman("scriptFreshman");
		BaseIO.closeDis("scriptFreshman");
	}

	public static void loadFreshman(String name) {
		// Layout: a short record count, then per record an id short, a type byte, a parent-id
		// short, a text-type byte, a UTF string and one trailing short that is read and discarded
		// to keep records aligned.
		short length = BaseIO.readShort(name);

		contID = new short[length];
		contType = new byte[length];
		lastCont = new short[length];
		contTextType = new byte[length];
		content = new String[length];
		for (int i = 0; i < length; i++) {
			contID[i] = BaseIO.readShort(name);
			contType[i] = BaseIO.readByte(name);
			lastCont[i] = BaseIO.readShort(name);
			contTextType[i] = BaseIO.readByte(name);
			content[i] = BaseIO.readUTF(name);
			BaseIO.readShort(name);
		}
	}
}
