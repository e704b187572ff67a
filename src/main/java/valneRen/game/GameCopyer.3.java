package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.FB;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class GameCopyer {
	static int SCREEN_W = BaseUtil.getScreenW();
	static int BOX_H;
	static int BOX_W = UtilAPI.ComSecondUI_W - 15;
	static int offx_x;
	static short chooseButtonLeft[];
	static short chooseButtonRight[];
	static int ScroolW;
	static int CopyerUniteSelect;
	static int ChooseSelect;
	static int ChooseCopy_Idx;
	static int MainCopyer_Idx;
	static int ComSecondUI_X;
	static int ComSecondUI_Y;
	static int ComSecondUI_W;
	static int ComSecondUI_H;
	static int ChooseRect_h;
	static int BH;
	static int BW;
	static int BW2;
	static int gFontColor[];
	static int colorWhite;
	static int FontH = BasePaint.getFontHeight();
	static int MainCopyerSecondBox_h;
	static int ChooseBox_x;
	static int ChooseBox_y;
	static String CopyUniteList;
	static String copyerChooseCom;
	static String copyerChooseSel;
	static String copyerInfoPanel;
	public static short Team_SectionIds[];
	public static String[] chapter_names;
	public static short[] chapter_numres;
	public static short[] chapter_nameres;
	public static boolean[] chapter_isOpen;
	public static short[] chapter_icons;
	public static short[][] chapter_sections;
	public static boolean[][] chapter_sections_isopen;
	static int FirstUpBox_h;
	static int Box_W;
	static byte Copyer_status;/*0副本关卡,1编辑组队*/
	static void drawMainCopyer() {
		// Checked before any drawing; only the empty-list tip depends on it.
		boolean needInit = chapter_names==null ? true : false;
		if(Copyer_status==0)UIHandler.drawComSecondUI((short) 3735);
		else UIHandler.drawComSecondUI((short) 3714);
		CommandList.draw(CopyUniteList, MainCopyer_Idx == 1, false);
		int drawBox_x = UtilAPI.ComSecondUI_X;
		int drawBox_y = UtilAPI.ComSecondUI_CONTENT_Y;
		int drawBox_w = Copyer_status==0 ? BOX_W : BOX_W-5;
		int drawBox_h = BOX_H;
		int[] oldClip;
		drawBox_x += 5;
		drawBox_y += 5 + MainCopyerSecondBox_h;
		drawBox_w += 0;
			drawBox_h -= MainCopyerSecondBox_h + 5;
			if (Copyer_status==1) {
				// In team mode a header strip of height MainCopyerSecondBox_h is drawn above the
				// list, in the space the list box was shifted down by.
				UtilAPI.drawBox(5, drawBox_x, drawBox_y-MainCopyerSecondBox_h - 3, drawBox_w+5, MainCopyerSecondBox_h);
				String AddUnit = SentenceExtraction.getSentenceByTitle(1135, "di_创建组队", null);
				int AddUnit_Width = BasePaint.getStringWidth(AddUnit);
				UtilAPI.drawString(AddUnit, drawBox_x+(drawBox_w+10-AddUnit_Width)/2, drawBox_y-MainCopyerSecondBox_h - 3+(MainCopyerSecondBox_h - FontH)/2, 0, gFontColor[colorWhite]);
			}
			if (ItemList.getItemNum(CopyUniteList) <= 0) {
				UtilAPI.drawBox(5, drawBox_x, drawBox_y, drawBox_w, drawBox_h);
				String listTip_str;
				// chapter_names still null means no chapter data has arrived yet, so a
				// "requesting" tip is shown instead of "empty list".
				if(needInit)listTip_str = SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null);
				else listTip_str = SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null);
				UtilAPI.drawStokeText(listTip_str,
						drawBox_x + 5,
						drawBox_y + 10,
						8321219, 0, 0);
			} else {
				int scrollBarH = drawBox_h;
				/* 绘制滚动条 */
				UIHandler.drawDownLine();
				ItemList.drawScroll(GameCopyer.CopyUniteList, drawBox_x+ drawBox_w, drawBox_y, scrollBarH);
				// Row height is the list's total height (posInfo[5]) divided evenly by the item
				// count, less 3 px of spacing. This branch only runs when the count is above zero,
				// so the division is never by zero.
				int item_h = ItemList.getPosInfo(GameCopyer.CopyUniteList)[5] / ItemList.getItemNum(GameCopyer.CopyUniteList) - 3;
				short offset_y = ItemList.getPosInfo(GameCopyer.CopyUniteList)[4];
				oldClip = BasePaint.getClip();
				BasePaint.setClip(drawBox_x, drawBox_y - 3, drawBox_w - 0, drawBox_h);
				for (int i = 0; i < ItemList.getItemNum(GameCopyer.CopyUniteList); i++) {
					int item_y = ItemList.getItemPos(CopyUniteList, i);
					// Only rows that overlap the visible band [0, drawBox_h] after scrolling by
					// offset_y are drawn.
					if (item_y + item_h - offset_y > 0
							&& item_y - offset_y <= drawBox_h) {
						boolean highlight = ItemList
								.getSelectIdx(CopyUniteList) == i
								&& MainCopyer_Idx == 0;
						item_y += drawBox_y;
						UtilAPI.drawBox(5, drawBox_x, item_y - offset_y,
								drawBox_w - 10, item_h);
						if(Copyer_status==0)drawCopyerUnitDetail(i, drawBox_x + 5,
								item_y - offset_y, drawBox_w, item_h);
						else if (Copyer_status==1)drawCopyerGroupDetail(i, drawBox_x - 2,
								item_y - offset_y, drawBox_w, item_h);
						if (highlight) {
							// The highlight frame is 3 px larger on each side than the row box, so
							// it starts 3 px higher and is 6 px taller.
							item_y -= 3;
							UtilAPI.drawBox(3, drawBox_x-2, item_y - offset_y,
									drawBox_w - 10 + 4, item_h + 6);
						}
					}
				}
				// Restore the caller's clip; everything drawn after this point would be cut to the
				// list box otherwise.
				BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
			}
	}
	
	static void drawCopyerUnitDetail(int idx, int x, int y, int w,
			int h) {
		short icon_id = UtilAPI.getAsynchronousIcon(chapter_icons[idx], 0);
		int icon_h = BaseRes.getResHeight(icon_id, 0);
		int icon_w = BaseRes.getResWidth(icon_id, 0);
		int space_x = 5;
		BaseRes.drawPng(icon_id, x + space_x, y+ (h - icon_h) / 2, 0);
		/* 未开启的章节在图标上叠加一层 */
		if (!chapter_isOpen[idx]) {
			BaseRes.drawPng(3719, x + space_x, y+ (h - icon_h) / 2, 0);
		}
		int space = BaseRes.getResHeight(3841, 0);
		// The number image and the name image are stacked vertically, with the pair centred on
		// twice the name height and the name offset by one 3841 height.
		if(BaseRes.isResExist(chapter_numres[idx]))BaseRes.drawPng(chapter_numres[idx], x + icon_w + (w - icon_w - space_x - BaseRes.getResWidth(chapter_numres[idx], 0)) / 2, y + (h - BaseRes.getResHeight(chapter_nameres[idx], 0)*2) / 2, 0);
		if (chapter_isOpen[idx]) {
			if(BaseRes.isResExist(chapter_nameres[idx]))BaseRes.drawPng(chapter_nameres[idx], x + icon_w + (w - icon_w - space_x - BaseRes.getResWidth(chapter_nameres[idx], 0)) / 2, y + (h - BaseRes.getResHeight(chapter_nameres[idx], 0)*2) / 2 + space, 0);
			else BaseRes.drawPng(3731, x + icon_w + (w - icon_w - space_x - BaseRes.getResWidth(3731, 0)) / 2, y + (h - BaseRes.getResHeight(3731, 0)*2) / 2 + space, 0);
		}else BaseRes.drawPng(3731, x + icon_w + (w - icon_w - space_x - BaseRes.getResWidth(3731, 0)) / 2, y + (h - BaseRes.getResHeight(3731, 0)*2) / 2 + space, 0);
	}

	static void drawCopyerGroupDetail(int idx, int x, int y, int w,
			int h) {
		boolean	isSelected = ItemList.getSelectIdx(CopyUniteList) == idx&&MainCopyer_Idx == 0;
		int space_x = 10;
		short icon_id = UtilAPI.getAsynchronousIcon(FB.getIcon(Team_SectionIds[idx]), 0);
		int icon_w = BaseRes.getResWidth(icon_id, 0);
		int icon_h = BaseRes.getResHeight(icon_id, 0);
		BaseRes.drawPng(icon_id, x + space_x, y + (h - icon_h) / 2, 0);
		String str = SentenceExtraction.getSentenceByTitle(2180, "di_消耗", null);
		String str1 = "("+str;
		String str2 = "("+str+")";
		String str3 = SentenceExtraction.getSentenceByTitle(2285, "di_道具", null);
		int text_x = x + space_x + icon_w;
		int text_w = w - icon_w - space_x;
		UtilAPI.drawStokeText(FB.getName(Team_SectionIds[idx]), text_x + (text_w - BasePaint.getStringWidth(FB.getName(Team_SectionIds[idx])))/2, y + (h - FontH*2)/2 , 0x7b0000, 0xfeff91, 0);
		// A single cost entry is drawn as one centred string. If the item name is empty the
		// generic "item" word is used, but the width is still measured with the empty name.
		if (FB.getUse(Team_SectionIds[idx]).length == 1) {
			String useStr = str1 + (!Item.getName(FB.getUse(Team_SectionIds[idx])[0][0]).equals("")
					? Item.getName(FB.getUse(Team_SectionIds[idx])[0][0]) : str3) + "x"
					+ FB.getUse(Team_SectionIds[idx])[0][1] + ")";
			UtilAPI.drawString(useStr, text_x + (text_w - BasePaint.getStringWidth(str1 + Item.getName(FB.getUse(Team_SectionIds[idx])[0][0]) + "x"
					+ FB.getUse(Team_SectionIds[idx])[0][1] + ")")) / 2, y + (h - FontH*2)/2 + FontH, 0, gFontColor[colorWhite]);
		}else{
			// Several costs are spaced by the width of the first entry, so entries with longer
			// names may overlap.
			int useCount = FB.getUse(Team_SectionIds[idx]).length;
			int txetOnePice_Width = BasePaint.getStringWidth(Item.getName(FB.getUse(Team_SectionIds[idx])[0][0]) + "x"
					+ FB.getUse(Team_SectionIds[idx])[0][1]);
			UtilAPI.drawString(str1, text_x + (text_w - BasePaint.getStringWidth(str2) - txetOnePice_Width * useCount) / 2, y + (h - FontH*2)/2 + FontH, 0, gFontColor[colorWhite]);
			for (int i = 0; i < useCount; i++) {
				UtilAPI.drawString(Item.getName(FB.getUse(Team_SectionIds[idx])[i][0]) + "x"
						+ FB.getUse(Team_SectionIds[idx])[i][1], text_x + txetOnePice_Width * i + BasePaint.getStringWidth(str1) + 5 + (text_w - BasePaint.getStringWidth(str2) - BasePaint.getStringWidth(Item.getName(FB.getUse(Team_SectionIds[idx])[0][0]) + "x"
								+ FB.getUse(Team_SectionIds[idx])[0][1] + ")") * useCount) / 2, y + (h - FontH*2)/2 + FontH, 0, gFontColor[colorWhite]);
			}
			UtilAPI.drawString(")", text_x + BasePaint.getStringWidth(str1) + txetOnePice_Width * useCount + (text_w - BasePaint.getStringWidth("(消耗") - useCount * txetOnePice_Width) / 2, y + (h - FontH*2)/2 + FontH, 0, gFontColor[colorWhite]);
		}
	}

	static void initChooseCross() {
		offx_x = 0;
		CommandList.destroy(copyerChooseCom, true);
		Command.newCmd("chooseenter", 8, 3736, 3736, "进入关卡", BW2);
		Command.newCmd("choosereturn", 8, 2547, 2547, "",BW);
		int i;
		if(CommandList.newCmdGroup(copyerChooseCom)==0){
		CommandList.addGroupCmd(copyerChooseCom, "chooseenter", UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y
				+ UtilAPI.ComSecondUI_H - 5 - BH);
		CommandList.addGroupCmd(copyerChooseCom, "choosereturn", UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W
				- 5 - BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5- BH);
		}
		// One selectable command "sel0", "sel1", ... is built per section of the chosen chapter;
		// an empty section array gives no commands, but line 195 still reads index 0.
		String[] cmds = new String[chapter_sections[CopyerUniteSelect].length];
		for (i = 0; i < chapter_sections[CopyerUniteSelect].length; i++) {
			cmds[i] = "sel" + i;
		}
		CommandList.destroy(copyerChooseSel, true);
		int sx = UtilAPI.ComSecondUI_X + 5;
		int sy = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + FirstUpBox_h + 10;
		int offsetX = 3;
		Box_W = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		short btnIcon_id = UtilAPI.getAsynchronousIcon(FB.getIcon(chapter_sections[CopyerUniteSelect][0]), 0);
		int boxIcon_h = BaseRes.getResHeight(btnIcon_id, 0);
		int boxIcon_w = BaseRes.getResWidth(btnIcon_id, 0);
		int btnIcon_w = BaseRes.getResWidth(1644, 2);
		int btnIcon_h = BaseRes.getResHeight(1644, 2);
		/* 左右箭头之间可用于排列关卡图标的宽度 */
		int sx2 = Box_W+sx-5-btnIcon_w -(sx+5+btnIcon_w);
		ScroolW = sx2;
		int offw = offsetX * 2 + boxIcon_w;
		// Number of whole icon slots that fit between the arrows; integer division drops the
		// partial slot.
		int itemW = sx2 / offw;
		chooseButtonLeft = new short[] { (short) (sx + 5),
				(short) (sy + BaseMath.abs(FirstUpBox_h - btnIcon_h) / 2 + 0+offsetX),
				(short) btnIcon_w, (short) btnIcon_h };
		chooseButtonRight = new short[] {
				(short) (Box_W + sx - 5 - btnIcon_w),
				(short) (sy + BaseMath.abs(FirstUpBox_h - btnIcon_h) / 2 + 0+offsetX),
				(short) btnIcon_w, (short) btnIcon_h };
		int visibleLeft = sx + btnIcon_w + 5;
		int visibleRight = Box_W + sx - 5 - btnIcon_w;
		sx += 5 + btnIcon_w + offsetX;
		// The selection frame sits on the ChooseSelect-th slot; (sx2-itemW*offw)/2 centres the
		// whole slots between the arrows. Example: sx2=200, offw=46 gives itemW=4 and a leftover
		// margin of (200-184)/2=8.
		int box_x = sx + ChooseSelect * offw + (sx2-itemW*offw) / 2-offsetX;
		int box_y = sy + BaseMath.abs((FirstUpBox_h * 2 - boxIcon_h) / 2) + 0 - offsetX;
		ChooseBox_x = box_x;
		ChooseBox_y = box_y;
		for (i = 0; i < cmds.length; i++) {
			Command.newCmd(cmds[i], boxIcon_w ,
					boxIcon_h);
			// newCmdGroup returning 0 is taken to mean the group was just created, so every icon
			// is placed at its slot with no scroll check.
			if(CommandList.newCmdGroup(copyerChooseSel)==0){
			CommandList.addGroupCmd(copyerChooseSel, cmds[i], sx + i * offw +(ScroolW-itemW*offw) / 2, sy + BaseMath.abs((FirstUpBox_h * 2 - boxIcon_h) / 2)
					+ 0);
			}else
				/* 超出箭头之间区域的图标移到屏幕外 */
				if(i * offw + sx+(ScroolW-itemW*offw) / 2+offx_x>=visibleLeft&&i * offw + sx+(ScroolW-itemW*offw) / 2+offx_x+(boxIcon_w+offsetX)<=visibleRight){
				CommandList.addGroupCmd(copyerChooseSel, cmds[i], sx + i * offw +(ScroolW-itemW*offw) / 2, sy + 0+BaseMath.abs((FirstUpBox_h * 2 - boxIcon_h) / 2)
						+ 0);
				}
				else
					CommandList.addGroupCmd(copyerChooseSel, cmds[i], sx + i * offw +(ScroolW-itemW*offw) / 2+SCREEN_W, sy + 0+BaseMath.abs((FirstUpBox_h * 2 - boxIcon_h) / 2)
							+ 0);
			
		}
		// Each rebuild resets the section selection to the first entry and puts focus back on the
		// info panel.
		CommandList.setSelectIdx(copyerChooseSel, 0);
		ChooseCopy_Idx = 0;
		initChooseInfo();
	}
	
	/**
	 * Returns 0 when the return command is activated and -1 otherwise; entering a section also
	 * happens in here.
	 */
	static int runChooseCross() {
		int flag = -1;
		int ret = UtilAPI.runButtonSelect();
		final int INFO_PANEL_COM = 0;
		final int INFO_PANELS_SELECT = 1;
		final int CHOOSE_COM = 2;
		boolean isKeyEvent = false;
		// Must match sy in initChooseCross so the info box limit agrees with the layout.
		int sy = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + FirstUpBox_h + 10 - 0;
		int infoBoxY = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 4 - BH - 5 - sy
				- FirstUpBox_h * 2 - 5 - FontH;
		if (ret == 0) {
		    // Arrow touches are checked first and clear the input state, so the same tap does not
		    // also reach the command lists below.
		    if (BaseInput.isPointerAction(1, chooseButtonLeft[0], chooseButtonLeft[1], chooseButtonLeft[2], chooseButtonLeft[3])) {
				runArrowLeft();
				BaseInput.clearState();
			} else {
				if (BaseInput.isPointerAction(1, chooseButtonRight[0], chooseButtonRight[1], chooseButtonRight[2], chooseButtonRight[3])) {
					runArrowRight();
					BaseInput.clearState();
				}
			}
			switch (ChooseCopy_Idx) {
			case INFO_PANEL_COM: {
				if (BaseInput.isSingleKeyPressed(2)) {
					// When the info text is taller than its box, focus goes to the panel so it can
					// scroll; otherwise the panel is skipped.
					if (ChooseRect_h > infoBoxY)
						ChooseCopy_Idx = INFO_PANELS_SELECT;
					else
						ChooseCopy_Idx = CHOOSE_COM;
					BaseInput.clearState();
				}else if (BaseInput.isSingleKeyPressed(1)) {
					BaseInput.clearState();
				}
			}
				break;
			case CHOOSE_COM: {
				if (CommandList.getSelectIdx(copyerChooseCom) == 0) {
					if (BaseInput.isSingleKeyPressed(1)) {
						if (ChooseRect_h > infoBoxY)
							ChooseCopy_Idx = INFO_PANELS_SELECT;
						else
							ChooseCopy_Idx = INFO_PANEL_COM;
						BaseInput.clearState();
					}
				}
			}
				break;
			}
			if (BaseInput.isSingleKeyPressed(4)) {
				ChooseCopy_Idx = INFO_PANEL_COM;
				runArrowLeft();
				BaseInput.clearState();
			} else {
				if (BaseInput.isSingleKeyPressed(8)) {
					ChooseCopy_Idx = INFO_PANEL_COM;
					runArrowRight();
					BaseInput.clearState();
				} else {
					// These two keys jump straight to enter (index 0) or return (index 1) and
					// activate it without needing a confirm.
					if (BaseInput.isSingleKeyPressed(131072)) {
						ChooseCopy_Idx = CHOOSE_COM;
						CommandList.setSelectIdx(copyerChooseCom,
								0);
						isKeyEvent = true;
					} else {
						if (BaseInput.isSingleKeyPressed(262144)) {
							ChooseCopy_Idx = CHOOSE_COM;
							CommandList.setSelectIdx(copyerChooseCom,
									1);
							isKeyEvent = true;
						}
					}
				}
			}
			String result = CommandList.run(copyerChooseCom,
					ChooseCopy_Idx == CHOOSE_COM ? 3 : 2);
			// A result ending in "2" is treated as confirm and one ending in "1" as moving focus
			// out of the group; the latter returns at once, before the other groups run.
			if (result.endsWith("2")) {
				ret = 2;
			} else if (result.endsWith("1")) {
				ChooseCopy_Idx = CHOOSE_COM;
				return flag;
			}
			// The section selection is read after every run, so ChooseSelect follows cursor moves
			// even while focus is elsewhere.
			result = CommandList.run(copyerChooseSel,
					ChooseCopy_Idx == INFO_PANEL_COM ? 3 : 2);
			ChooseSelect = CommandList.getSelectIdx(copyerChooseSel);
			if (result.endsWith("2")) {
				ret = 2;
			} else if (result.endsWith("1")) {
				ChooseCopy_Idx = INFO_PANEL_COM;
				return flag;
			}
			int infoPanelResult = InfoPanel.run(
					copyerInfoPanel,
					ChooseCopy_Idx == 1 ? 3
							: 2);
			if (ChooseCopy_Idx == 1) {
				if (infoPanelResult == 2) {
					ChooseCopy_Idx = CHOOSE_COM;
				} else if (infoPanelResult == 1) {
					ChooseCopy_Idx = INFO_PANEL_COM;
				}
				BaseInput.clearState();
			}
		}
		if (ret == 2 || isKeyEvent) {
			switch (ChooseCopy_Idx) {
			case INFO_PANEL_COM: {
				// Only open sections can be entered; a confirm on a locked one does nothing.
				if(chapter_sections_isopen[CopyerUniteSelect][ChooseSelect]){
					enterCross();
				}
			}
				break;
			case CHOOSE_COM: {
				if (CommandList.getSelectIdx(copyerChooseCom) == 0) {
                  if(chapter_sections_isopen[CopyerUniteSelect][ChooseSelect]){
					enterCross();
                  }
				} else if (CommandList.getSelectIdx(copyerChooseCom) == 1) {
					flag = 0;
				}
			}
				break;
			}
		}
		return flag;
	}

}
