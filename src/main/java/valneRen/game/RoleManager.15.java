package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.data.Depot;
import valneRen.data.Item;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class RoleManager {
	static boolean isFirstUI = false;
	static int GAP_X;
	static int FontH;//字高

	static int status = 0;
	static int mainMenuIdx;

	static byte treaStatus;//0.藏宝阁列表 1.弹出菜单 2.详情 3.tip 4.掉落 5.背包扩容 6.金不足 7.确认扩容 8.商城 10.充值 11.改名 12.批量打开
	static int BOX_W;
	static int BOX_H;
	static short[] contentTabPos;
	static boolean isReq;
	static short[] treasure_IDS;
	static byte treasure_mainidx;
	static boolean isShow;
	static short[] treasure_chargeBtn;
	static short[] treasure_moreItemBtn;
	static short[] treasure_shop;
	static boolean isRefreshPress = false;//是否可以点击刷新
	public static boolean RefershFlag = false;//是否刷新
	static long lastPressRefresh;//上次操作刷新
	static short[] treasure_Expan;

	static int BH;
	static int Look_MainIDx;

	static boolean isShowDrop;

	public static void drawTabTreasure() {
		if (Depot.getIsRefresh()) {
			setFlushTrease(0);
			initTabTreasure();
		}
		//藏宝栏
		//金银信息面板
		final short tabX = contentTabPos[0];
		final short tabY = contentTabPos[1];
		int width = BaseRes.getResWidth(2005, 0);
		int height = BaseRes.getResHeight(2005, 0);
		int numH = UtilAPI.getNumH(5);
		//gold
		BaseRes.drawPng(2479, tabX, tabY, 0);
		UtilAPI.drawBox(5, tabX, tabY + FontH, BOX_W, BOX_H);
		int gap = (BOX_H - 2 * height) / 3;
		final int baseY = tabY + FontH + gap;
		BaseRes.drawPng(2006, tabX + 5, baseY, 0);
		int num = (int) Player.getGold();
		UtilAPI.drawNum(5, num, -1, tabX + width + 10, baseY + (height - numH) / 2, true);
		//silver
		final int baseY2 = baseY + gap + height;
		BaseRes.drawPng(2005, tabX + 5, baseY2, 0);
		num = (int) Player.getSilver();
		UtilAPI.drawNum(6, num, -1, tabX + width + 10, baseY2 + (height - numH) / 2, true);

		//藏宝阁
		final int boxY = tabY + FontH + BOX_H;
		int titleY = RoleManager.contentTabPos[1];
		titleY = (boxY + boxY + BH - height) / 2;
		BaseRes.drawPng(2478, tabX, titleY, 0);

		int numW = UtilAPI.getNumW(5);
		int baseX = tabX + 5 + BaseRes.getResWidth(2478, 0);
		final short modH = ItemList.getPosInfo("treasure")[1];
		final short modW = ItemList.getPosInfo("treasure")[2];
		final short modHeight = ItemList.getPosInfo("treasure")[3];
		int countY = (titleY + titleY + BaseRes.getResHeight(2478, 0) - UtilAPI.getNumH(5)) / 2;
		// At 100 or more items the count is drawn as one number, three digits wide. Below that,
		// tens and units are drawn one by one so the count always shows two digits, e.g. 7 is
		// drawn as "07".
		if (Depot.getIds().length >= 100) {
			UtilAPI.drawSign(14, 5, baseX, countY);
			UtilAPI.drawNum(5, Depot.getIds().length, -1, baseX + numW, countY, true);
			UtilAPI.drawSign(15, 5, baseX + numW * 4, countY);
		} else {
			UtilAPI.drawSign(14, 5, baseX, countY);
			UtilAPI.drawNum(5, Depot.getIds().length / 10, -1, baseX + numW, countY, true);
			UtilAPI.drawNum(5, Depot.getIds().length % 10, -1, baseX + numW * 2, countY, true);
			UtilAPI.drawSign(15, 5, baseX + numW * 3, countY);
		}

		if (ItemList.getItemNum("treasure") <= 0) {
			UtilAPI.drawBox(5, tabX, modH, RoleManager.contentTabPos[2], modHeight);
			UtilAPI.drawStokeText((isReq ? SentenceExtraction.getSentenceByTitle(219, "di_请求中", null) : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null)), tabX + 5, modH + 10, 8321219, 0, 0);
		} else {
			ItemList.drawScroll("treasure", tabX + modW, modH, modHeight);
			// Row height comes from dividing the total list height by the item count, minus 3 for
			// spacing. This branch runs only when the count is above zero, so the division is
			// safe.
			int lmHeight = ItemList.getPosInfo("treasure")[5] / ItemList.getItemNum("treasure") - 3;
			short scroHeight = ItemList.getPosInfo("treasure")[4];
			int[] clip = BasePaint.getClip();
			// The clip keeps scrolled rows inside the list area. The previous clip is saved first
			// and restored after the loop.
			BasePaint.setClip(tabX, modH - 3, modW - 5, modHeight);
			for (int i = 0; i < ItemList.getItemNum("treasure"); i++) {
				int itemPos = ItemList.getItemPos("treasure", i);
				// Rows scrolled fully above the top, or starting below the visible height, are
				// skipped.
				if (itemPos + lmHeight - scroHeight <= 0) {
					continue;
				}
				if (itemPos - scroHeight > modHeight) {
					continue;
				}
				boolean isSel = ItemList.getSelectIdx("treasure") == i && RoleManager.treasure_mainidx == 2 && mainMenuIdx == 0;
				int y = itemPos + modH;
				UtilAPI.drawBox(5, tabX, y - scroHeight, modW - 5, lmHeight);
				// Depot.getIds() is indexed by list row, so the treasure list must hold exactly
				// one row per depot entry.
				short icon1 = UtilAPI.getAsynchronousIcon(Item.getIcon(Depot.getIds()[i]), 0);
				int w1 = BaseRes.getResWidth(icon1, 0);
				int h1 = BaseRes.getResHeight(icon1, 0);
				// The icon may still be loading, which gives -1. A 48x48 placeholder size keeps
				// the text layout stable.
				if (icon1 == -1) {
					w1 = 48;
					h1 = 48;
				}
				int iconY = y - scroHeight + (lmHeight - h1) / 2;
				BaseRes.drawPng(icon1, tabX + 5, iconY, 0);
				int baseX1 = tabX + 10 + w1;
				int baseY1 = iconY + h1 / 2 - (FontH + 2);
				UtilAPI.drawString(Item.getName(Depot.getIds()[i]), baseX1, baseY1, 0, 0xE7FF6A);
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(1808, "di_标题个数", null) + (int) Depot.getAmounts()[i], baseX1, baseY1 + FontH + 2, 0, 0xE7FF6A);
				//选中框
				if (isSel) {
					// The selection frame is drawn 3 px higher and 6 px taller than the row, so it
					// surrounds the row box.
					y -= 3;
					UtilAPI.drawBox(3, tabX - 2, y - scroHeight, modW - 5 + 4, lmHeight + 6);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		// 底部按钮
		short btnX = RoleManager.treasure_chargeBtn[0];
		short btnY = RoleManager.treasure_chargeBtn[1];
		short btnW = RoleManager.treasure_chargeBtn[2];
		UtilAPI.drawButton(btnX, btnY, 8, btnW, 2557, (treasure_mainidx == 0 && mainMenuIdx == 0));

		btnX = RoleManager.treasure_moreItemBtn[0];
		btnY = RoleManager.treasure_moreItemBtn[1];
		btnW = RoleManager.treasure_moreItemBtn[2];
		UtilAPI.drawButton(btnX, btnY, 8, btnW, 2648, (treasure_mainidx == 1 && mainMenuIdx == 0));


		//商店
		btnX = RoleManager.treasure_shop[0];
		btnY = RoleManager.treasure_shop[1];
		btnW = RoleManager.treasure_shop[2];
		UtilAPI.drawButton(btnX, btnY, 8, btnW, 2839, (treasure_mainidx == 3 && mainMenuIdx == 0));
		//背包扩容
		btnX = RoleManager.treasure_Expan[0];
		btnY = RoleManager.treasure_Expan[1];
		btnW = RoleManager.treasure_Expan[2];
		UtilAPI.drawButton(btnX, btnY, 8, btnW, 2887, (treasure_mainidx == 4 && mainMenuIdx == 0));

	}


	public static void initTreasure() {
		if (treaStatus == 0) {
			UIHandler.isDrawAlph = true;
			RoleManager.initTreasureList();
		}
	}

	public static int runTreasure() {
		int ret = -1;
		if (treaStatus == 0) { // 藏宝阁列表
			int res = runTreasureList();
			// 0 leaves the list screen and rebuilds the tab. 1 opens details for the selected list
			// item. 2 requests a refresh.
			if (res == 0) {
				RoleManager.initTabTreasure();
				return 0;
			} else if (res == 1) { // 创建藏宝阁物品面板
				RoleManager.isFirstUI = false;
				RoleManager.treaStatus = 2;
				RoleManager.initlook(Item.getDec(treasure_IDS[ItemList.getSelectIdx("treasureList")]) + Item.getEffectDec(treasure_IDS[ItemList.getSelectIdx("treasureList")]), true);
				UIHandler.isDrawAlph = true;
			} else if (res == 2) {

				// 刷新间隔5秒
				if ((PageMain.getCurTime() / 1000 - lastPressRefresh) >= 5) {
					isRefreshPress = true;
				}
				if (isRefreshPress) {
					isRefreshPress = false;
					RefershFlag = true;
					lastPressRefresh = PageMain.getCurTime() / 1000;
					// The list is cleared before the request, so stale rows are not shown while
					// Depot reloads.
					ItemList.delAllItem("treasureList");
					Depot.reqFlushDepot();
				} else {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1844, "di_提示您刷新过快", null));
				}
			}

		} else if (treaStatus == 1) {
			ret = runTreasurePop();
		} else if (treaStatus == 2) {
			ret = runlook();
		} else if (treaStatus == 3) {
			int tipRet = UtilAPI.runComTip();
			if (tipRet == 0) {
				// If the tip was opened from the first UI, closing it returns to the caller.
				// Otherwise it goes back to the list.
				if (isFirstUI) {
					return 0;
				}
				treaStatus = 0;
			}
		} else if (treaStatus == 4) {
			ret = runThingDrop();
		} else if (treaStatus == 5) {
			//背包扩容，
			int runRet = runComPanel();
			if (runRet == 1) {
				int maxSpace = Depot.getCurDepotMax();
				long gold = Player.getGold();
				byte vipLev = Role.getVipLevel();
				// Past 300 slots, expansion needs VIP level 7 or higher. This returns before any
				// gold check or request.
				if (maxSpace >= 300 && vipLev < 7) {
					//vip 提示
					UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2329, "di_提示VIP等级不足", null));
					return ret;
				}
				// Gold cost goes up in steps with current capacity: 10 under 300, 15 from 300 to
				// 399, 25 from 400. For example, at 350 slots with 12 gold, the player is routed
				// to the top-up panel (treaStatus 6).
				if (
						(maxSpace >= 400 && gold < 25) ||
								((maxSpace >= 300 && maxSpace < 400) && gold < 15) ||
								(maxSpace < 300 && gold < 10)
				) {
					String str = SentenceExtraction.getSentenceByTitle(1845, "di_提示金不足扩容", null);
					treaStatus = 6;
					initComPanel(str, (short) 2557, null, null, (short) 2855, false);
				} else {
					//调用接口
					reqDepotSpaceUp();
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1846, "di_提示请扩容中", null));
				}
			} else if (runRet == 0) {
				return 0;
			} else {
				return runRet;
			}
		} else if (treaStatus == 7) {//确认扩容
			//背包扩容，
			int runRet = runComPanel();
			if (runRet == 1) {
				int maxSpace = Depot.getCurDepotMax();
				// When the current max has reached Depot.getDepotMax(), only a tip is shown and
				// treaStatus is left unchanged.
				if (maxSpace >= Depot.getDepotMax()) {

					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1851, "di_提示背包已上限", null));
				} else {

					String str = SentenceExtraction.getSentenceByTitle(1852, "di_说明背包扩容", null);
					// status becomes 8 and treaStatus becomes 5, so the next frame runs the
					// expansion panel above. The explanatory text is picked by the same 300 and
					// 400 capacity bands as the gold cost.
					status = 8;
					treaStatus = 5;
					if (maxSpace >= 300 && maxSpace < 400) {//VIP1
						str = SentenceExtraction.getSentenceByTitle(2901, "di_说明背包扩容_VIP1", null);
					} else if (maxSpace >= 400) {//VIP2

						str = SentenceExtraction.getSentenceByTitle(2902, "di_说明背包扩容_VIP2", null);
					}
					initComPanel(str, (short) 2887, null, null, (short) 2855, false);
				}
			} else {
				return runRet;
			}

		} else if (treaStatus == 6) {//gold充值
			int runRet = runComPanel();
			if (runRet == 1) {//充值界面
				status = 8;
				treaStatus = 10;
				Recharge.init();
			} else if (runRet == 0) {
				return 0;
			} else {
				return runRet;
			}
		} else if (treaStatus == 8) {
			//商城
			Mall.run();
		} else if (treaStatus == 10) {
			//充值界面
			int runRet = Recharge.run();
			if (runRet == 0) {
				status = 0;
			} else {
				return runRet;
			}
		} else if (treaStatus == 11) {//修改名字
			return runRoleChangeName();
		} else if (treaStatus == 12) {//批量
			int ret1 = runOpenMuti();
			// -100 means the multi-open screen was left with no choice. Any value of 1 or more is
			// the count sent with reqUseItem.
			if (ret1 == -100) {//无操作
				status = 0;
			} else if (ret1 >= 1) {//服务器
				setUseItemStatus(0);
				reqUseItem(curOpenMultiItemId, ret1);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1847, "di_提示使用道具", null));
			}
		}
		return ret;
	}

	public static void drawTreasure() {
		if (treaStatus == 0) {
			RoleManager.drawTreasureList();
		} else if (treaStatus == 1) {
			RoleManager.drawTreasurePop();
		} else if (treaStatus == 2) {
			RoleManager.drawlook();
		} else if (treaStatus == 3) {
			UtilAPI.drawComTip();
		} else if (treaStatus == 4) {
			RoleManager.drawThingDrop();
		} else if (treaStatus == 5) {
			RoleManager.drawComPanel();
		} else if (treaStatus == 7)
		{
			RoleManager.drawComPanel();
		} else if (treaStatus == 6) {
			RoleManager.drawComPanel();
		} else if (treaStatus == 8) {
			Mall.draw();
		} else if (treaStatus == 10) {//充值界面
			Recharge.draw();
		} else if (treaStatus == 11) {//修改名字
			drawRoleChangeName();
		} else if (treaStatus == 12) {//批量
			drawOpenMuti();
		}
	}

	static String Infopanel_Look;
	static boolean canClick;
	static String look_str;
	static int[] button_LookReturn;
	static int[] button_LookUse;
	static int[] button_Throw;

	private static int[] button_openMulti;
	private static int curOpenMultiItemId;
	private static boolean isOpenMulti;

	/**
	 * Builds the detail popup: the button rectangles, which buttons apply, and the scrolling info
	 * panel holding str.
	 */
	static void initlook(String str, boolean _isSHow) {
		isShowDrop = _isSHow;
		canClick = false;
		int buW = GAP_X * 2 + 40;
		int bY = UtilAPI.ComSecondUI_Y + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2 + UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9) - BaseRes.getResHeight(2933, 0) - 3;
		int pY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2;
		int sH = UtilAPI.getButtonHeight(8);
		look_str = str;
		button_LookReturn = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buW - 5, bY - 3, buW, sH};
		button_Throw = new int[]{(UtilAPI.ComSecondUI_X + buW + UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buW - buW) / 2, bY - 3, buW, sH};
		short id = 0;
		// isFirstUI chooses the source of the item id: the depot tab selection, or the treasure
		// list selection. When the list has no selection, id 0 is used.
		if (isFirstUI) {
			id = Depot.getIds()[ItemList.getSelectIdx("treasure")];
		} else {
			if (ItemList.getSelectIdx("treasureList") != -1) {
				id = treasure_IDS[ItemList.getSelectIdx("treasureList")];
			} else {
				id = 0;
			}
		}
		int useProp = Item.getUseProp(id);
		if (useProp == 1) {
			canClick = true;
			button_LookUse = new int[]{UtilAPI.ComSecondUI_X + 5, bY - 3, buW, sH};

			isOpenMulti = false;
			// Type-3 items get a multi-open button, but only on client version 1430000 or later.
			// With the drop button there are four buttons, so gaps are computed for four. Without
			// it there are three, and the throw rectangle keeps its centred position.
			if (Item.getType(id) == 3 && GameDef.getVersion() >= 1430000) {
				if (isShowDrop) {
					int space = (UtilAPI.ComSecondUI_W - 10 - buW * 4) / 3;
					button_openMulti = new int[]{UtilAPI.ComSecondUI_X + 5 + buW + space, bY - 3, buW, sH};
					button_Throw = new int[]{UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - buW * 2 - 5 - space, bY - 3, buW, sH};
					isOpenMulti = true;
				} else {
					int space = (UtilAPI.ComSecondUI_W - 10 - buW * 3) / 2;
					button_openMulti = new int[]{UtilAPI.ComSecondUI_X + 5 + buW + space, bY - 3, buW, sH};
					isOpenMulti = true;
				}
			}
		}
		// Initial focus goes to the use button only when it exists and isShow is set.
		if (canClick && isShow) {
			Look_MainIDx = 1;
		} else {
			Look_MainIDx = 0;
		}
		// Any previous panel with this key is destroyed before the new one is created.
		InfoPanel.destroy(Infopanel_Look);
		int infoBoxH = (UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9) - BH - 15 - 4);
		short[] pos = new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) pY, (short) (BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10),
				(short) infoBoxH};

		InfoPanel.newInfoPanel(Infopanel_Look, pos);
		// A leading newline is added before measuring, and 35 px of padding is added, so the panel
		// height has room for the text.
		int _h = UtilAPI.getStringInRectHeight("\n" + look_str, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 - 10);
		InfoPanel.setSize(Infopanel_Look, pos[2], _h + 35);
		//初始化分享按钮
		Share.initShareBtn(Share.di_获得名器);

	}


}
