package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Equip;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class ArenaManage
{
	static short[][] shop_posinfo;
	static int shop_mainidx; //0 barter 1 refresh 2 help 3 back
	static int shop_selidx;
	static short[][] shopitem_posinfo;
	static short shopitem_mainidx;
	static short shopRefreshNeedCoin = 0;
	
	static int ArenaCoin;

	static short[] itemsGrid; //商会道具格子	
	static int[] itemsCoin; //道具兑换竞技币
	static byte[] itemquality;
	static short[] itemsId; //道具Id
	static byte[] itemsType; //0: item 1: equip
	static String shopitem_desc;
	static byte[] itemsIsBuy;
	static short shopRefreshTimes = 0;
	public static short status = 0;

	static boolean IsShowRefreshCheck = false;
	
	//detail page button size
	static int BW;
	static int BH;
	
	static int runShop()
	{		
		// While the refresh confirmation is open, its result is handled here and nothing else in
		// the shop runs; 0 confirms, 1 cancels, any other value keeps the dialog open for the next
		// frame.
		if(IsShowRefreshCheck)
		{
			int ret = UtilAPI.runComTip();
			if (ret == 0)
			{
				IsShowRefreshCheck = false;
				UtilAPI.setIsTip(false);
				// Coin is checked only after confirmation, so the player always sees the cost
				// prompt first; on shortage a new tip replaces the dialog and no request is sent.
				if(ArenaCoin < shopRefreshNeedCoin)
				{					
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2536, "di_竞技币不足刷新", null));
					return -1;
				}
				
				// Request type 2 asks for a shop refresh; the second argument is unused for it and
				// passed as 0.
				ReqArenaShopInfo((short)2, (byte)0);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2537, "di_请求刷新商城道具", null));
			}
			else if (ret == 1)
			{
				IsShowRefreshCheck = false;
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		// A plain tip swallows all input until it returns a non-negative result, so no button or
		// list reacts behind it.
		if(UtilAPI.isTip)
		{
			if(UtilAPI.runComTip() >= 0)
			{
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		
		boolean isSel = false;
		int btnSel = UtilAPI.runButtonSelect();
		if(btnSel == 0)
		{
			boolean isHit = false;
			for(int i=0; i<shop_posinfo.length; i++)
			{
				if(BaseInput.isPointerAction(1, shop_posinfo[i][0], shop_posinfo[i][1], shop_posinfo[i][2], shop_posinfo[i][3]))
				{
					// Buttons map to shop_mainidx 1..3 (refresh, help, back); index 0 always means
					// the item list has focus.
					shop_mainidx = i+1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					isHit = true;
					break;
				}
			}
			if(!isHit)
			{
				if(BaseInput.isSingleKeyPressed(65536))
				{
					BaseInput.clearState();
					isSel = true;
				}
				else if(BaseInput.isSingleKeyPressed(2))
				{
					// Left and right only step between the buttons 1..3; when the list has focus
					// (0) they are left to ItemList, so the clamps keep the index within 1..3.
					if(shop_mainidx != 0 )
					{
						shop_mainidx++ ;
						if(shop_mainidx >3)
							shop_mainidx = 3;
						BaseInput.clearState();
					}
				}
				else if(BaseInput.isSingleKeyPressed(1))
				{
					if(shop_mainidx != 0 )
					{
						shop_mainidx-- ;
						if(shop_mainidx < 0)
							shop_mainidx = 0;
						BaseInput.clearState();
					}
				}
					
				
				// The list runs every frame even after a key moved the button focus, and its
				// result can pull focus back: values >= 10000, -1 and <= -100 select the list,
				// while a result equal to the item count moves focus to the first button.
				int item = ItemList.runItemList("ArenaShopMianItem", 3);
				shop_selidx = ItemList.getSelectIdx("ArenaShopMianItem");
				if (ItemList.getItemNum("ArenaShopMianItem") > 0)
				{
					if (item >= 10000)
					{
						shop_mainidx = 0;
					}
					else if (item == ItemList.getItemNum("ArenaShopMianItem"))
					{
						shop_mainidx = 1;
					}
					else if (item == -1)
					{
						shop_mainidx = 0;
					}					
					else if (item <= -100)
					{
						shop_mainidx = 0;
					}
				}
			}			
		}
		
		if(btnSel == 2 || isSel)
		{
			// Buying needs a loaded list, a valid id at the selected slot and an unbought item;
			// each failure shows a tip and stays on this page.
			if(shop_mainidx == 0)
			{			
				if(itemsId == null)
				{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2538, "di_商品列表为空", null));
					return -1;
				}
				// itemsId, itemsIsBuy and the other item arrays are indexed by shop_selidx, so
				// they must all have the same length as the list shown.
				if(itemsId[shop_selidx] < 0)
				{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2539, "di_没有相应的道具", null));
					return -1;
				}
				if(itemsIsBuy[shop_selidx] == 1)
				{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2540, "di_本道具已经购买", null));
					return -1;
				}
				// status 10 switches to the item detail page; initShopItem reads the selected
				// slot, so shop_selidx must be set before it.
				status = 10;
				initShopItem();
			}
			else if(shop_mainidx == 1)
			{
				IsShowRefreshCheck = true;
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2541, "re_提示消耗竞技币刷新商品", new String[][]{{"数量", ""+shopRefreshNeedCoin},{"次数", ""+shopRefreshTimes}}), 0);
				UtilAPI.setIsTip(true);
			}
			else if(shop_mainidx == 2)
			{
				// Help text for slot 13 is fetched on first use; until it arrives only a
				// connecting tip is shown, and a later press opens the page with status 14.
				if(UIHandler.DrenationInfo == null || UIHandler.DrenationInfo[13] == null)
				{
					UIHandler.reqDrenationInfo((byte)13);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
				}
				else
				{
					status = 14;
					UIHandler.initIllu(UIHandler.DrenationInfo[13], (short)3671, null, 0);
				}
			}
			else if(shop_mainidx == 3)
				return 0;
		}
		return -1;
	}
	
	static void drawShop()
	{
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y , 9, UtilAPI.ComSecondUI_W, 10710, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9), UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));
		
		// The coin box is sized for nine digits, so the centred coin count stays inside it up to
		// 999999999.
		int coin_h = BasePaint.getFontHeight() + 6;
		int coin_w = BasePaint.getStringWidth("999999999") + 20;
		int coin_x = UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W - coin_w - 10;
		int coin_y = UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 5;
		UtilAPI.drawBox(5, coin_x, coin_y, coin_w , coin_h);
		
		int cionIcon_w = BaseRes.getResWidth(10714, 0);
		int cionIcon_h = BaseRes.getResHeight(10714, 0);
		BasePaint.drawString(""+ArenaCoin, coin_x + (coin_w - BasePaint.getStringWidth(""+ArenaCoin))/2, coin_y + 3, 0);
		BaseRes.drawPng(10714, coin_x - cionIcon_w, coin_y + (coin_h - cionIcon_h)/2 , 0);
		
		short[] posinfo = ItemList.getPosInfo("ArenaShopMianItem");
		UtilAPI.drawBox(4, posinfo[0], posinfo[1]-5, posinfo[2], posinfo[3] + 10);
		
		int itemSum = ItemList.getItemNum("ArenaShopMianItem");
		if(itemSum > 0)
		{
			String ShopPrice = SentenceExtraction.getSentenceByTitle(868, "di_售价", null);  
			int ShopPrice_w =  BasePaint.getStringWidth(ShopPrice);
			
			// The clip is saved here and restored after the loop so rows scrolled outside the list
			// area are cut off without changing later drawing.
			int Clip[] = BasePaint.getClip();
			int qualityColor[] = {0xd5d3d3, 0x23bee5, 0x24f009, 0xffff00};
			int item_h = 60;
			int item_y;
			
			ItemList.drawScroll("ArenaShopMianItem", posinfo[0] + posinfo[2] - 5, posinfo[1], posinfo[3]);
			BasePaint.setClip(posinfo[0], posinfo[1], posinfo[2], posinfo[3]);
			
			for (int i=0; i<itemSum; i++)
			{
				int icon_id=0, icon_w = 0, icon_h = 0;
				int icon_y = 0;
				
				// posinfo[4] is the scroll offset; subtracting it moves each row up as the list
				// scrolls.
				item_y = posinfo[1] + ItemList.getItemPos("ArenaShopMianItem", i) - posinfo[4];
				UtilAPI.drawBox(5, posinfo[0] + 5, item_y, posinfo[2] - 15, item_h);
				
				int name_h=30;
				
				String name = ""; 
				int color = 0;
				
				if(itemsType[i] == 1)
				{
					// itemquality indexes qualityColor and Equip.QUALITYSTRS, so it must stay
					// within 0..3.
					color = qualityColor[itemquality[i]];
					icon_id = Equip.getIconNotInDepot(itemsId[i]);
					name = Equip.getNameNotInDepot(itemsId[i]) + "("+Equip.QUALITYSTRS[itemquality[i]]+")";
				}
				else if(itemsType[i] == 0)
				{
					color = 0xd0d0d0;
					icon_id = Item.getIcon(itemsId[i]);
					name = Item.getName(itemsId[i]);
				}
				
				BasePaint.setColor(color);
				int data_x = posinfo[0] + 10; 
				icon_w = BaseRes.getResWidth(icon_id, 0);
				icon_h = BaseRes.getResHeight(icon_id, 0);
				icon_y = item_y + (item_h - icon_h)/2;
				BaseRes.drawPng(icon_id, data_x, icon_y, 0);
				
				data_x += icon_w + 10;
				
				icon_y = item_y + (name_h - BasePaint.getFontHeight())/2;
				BasePaint.drawString(name, data_x, icon_y, 0);
				
				//标明价格
				BasePaint.drawString(ShopPrice, data_x, item_y + (name_h*3 - BasePaint.getFontHeight())/2, 0);
				data_x += ShopPrice_w + 5;
				BaseRes.drawPng(10714, data_x, item_y + (name_h*3 - cionIcon_h)/2, 0);
				BasePaint.drawString(""+itemsCoin[i], data_x+cionIcon_w, item_y + (name_h*3 - BasePaint.getFontHeight())/2, 0);
				
				if(itemsIsBuy[i] == 1)
				{
					BaseRes.drawPng(10711, UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 20 - BaseRes.getResWidth(10711, 0), item_y + (item_h - BaseRes.getResHeight(10711, 0))/2, 0);
				}
				// The highlight is drawn only while the list has focus, so it does not appear
				// beside a selected button.
				if(i == shop_selidx && shop_mainidx == 0)
				{
					UtilAPI.drawBox(3, posinfo[0] + 2, item_y - 3, posinfo[2] - 9, item_h + 6);
				}
			}	
			BasePaint.setClip(Clip[0], Clip[1], Clip[2], Clip[3]);
		}
		UtilAPI.drawButton(shop_posinfo[0][0], shop_posinfo[0][1], 8, shop_posinfo[0][2], 2574, shop_mainidx == 1);
		UtilAPI.drawButton(shop_posinfo[1][0], shop_posinfo[1][1], 8, shop_posinfo[1][2], 3671, shop_mainidx == 2);
		UtilAPI.drawButton(shop_posinfo[2][0], shop_posinfo[2][1], 8, shop_posinfo[2][2], 2547, shop_mainidx == 3);
	}
	

//------------------------------------------------------------------------------------	
	static void initShopItem()
	{
		shopitem_posinfo = new short[2][];
		// Both detail buttons share one bottom row: left is buy (index 1), right is back (index
		// 2).
		short y = (short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		shopitem_posinfo[0] = new short[]{(short)(UtilAPI.ComSecondUI_X+5), y, (short)BW, (short)BH};
		shopitem_posinfo[1] = new short[]{(short)(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW -5), y, (short)BW, (short)BH};
		
		int h = UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9) - 20 - BH - 5;
		
		// Two text lines of height font+6 are reserved above the panel, e.g. a 20 px font gives 52
		// px.
		int item_h = (BasePaint.getFontHeight() + 6)*2; 
		short[] panel_posinfo = new short[] {(short) (UtilAPI.ComSecondUI_X + 10),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9) + 10 + 30 + 60 + item_h),
				(short) (UtilAPI.ComSecondUI_W - 20), (short) (h - 60 - item_h - 30)};
		
		// The panel is destroyed first so reopening with another item does not reuse the old size
		// or scroll.
		InfoPanel.destroy("ArenaShopItemDetail");
		InfoPanel.newInfoPanel("ArenaShopItemDetail", panel_posinfo);
		
		shopitem_desc = "";
		if(itemsType[shop_selidx] == 1)
		{
			shopitem_desc += SentenceExtraction.getSentenceByTitle(2542, "di_装备等级", null) + Equip.getLevelNotInDepot(itemsId[shop_selidx]) + "级" + "\n"; 
			shopitem_desc += SentenceExtraction.getSentenceByTitle(2543, "di_装备说明", null) + Equip.getDesc(itemsId[shop_selidx]);
		}
		else if(itemsType[shop_selidx] == 0)
		{
			shopitem_desc += SentenceExtraction.getSentenceByTitle(2544, "di_竞技商城道具说明", null) + Item.getDec(itemsId[shop_selidx]) + Item.getEffectDec(itemsId[shop_selidx]);
		}
		else
		{
			shopitem_desc += SentenceExtraction.getSentenceByTitle(2544, "di_竞技商城道具说明", null) + SentenceExtraction.getSentenceByTitle(2274, "di_无", null);
		}
		// The panel height follows the wrapped description plus 10 px padding, which lets
		// InfoPanel scroll long text.
		int str_h = UtilAPI.getStringInRectHeight(shopitem_desc, panel_posinfo[2] -10) + 10;
		InfoPanel.setSize("ArenaShopItemDetail", panel_posinfo[2], str_h);
		
		// Focus starts on buy; index 0 means the description panel has focus.
		shopitem_mainidx = 1;
	}
	
	static int runShopItem()
	{
		if(UtilAPI.isTip)
		{
			if(UtilAPI.runComTip() >= 0)
			{
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		boolean isSel = false;
		int btnSel = UtilAPI.runButtonSelect();
		if(btnSel == 0)
		{
			if(BaseInput.isPointerAction(1, shopitem_posinfo[0][0], shopitem_posinfo[0][1], shopitem_posinfo[0][2], shopitem_posinfo[0][3]))
			{
				shopitem_mainidx = 1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			else if(BaseInput.isPointerAction(1, shopitem_posinfo[1][0], shopitem_posinfo[1][1], shopitem_posinfo[1][2], shopitem_posinfo[1][3]))
			{
				shopitem_mainidx = 2;
				BaseInput.clearState();
				UtilAPI.initButtonSelect();
			}
			else
			{
				if(BaseInput.isSingleKeyPressed(65536))
				{
					isSel = true;
					BaseInput.clearState();
				}			
				else if(BaseInput.isSingleKeyPressed(1))
				{
					if(shopitem_mainidx != 0 )
					{
						shopitem_mainidx-- ;
						if(shopitem_mainidx < 0)
							shopitem_mainidx = 0;
						BaseInput.clearState();
					}
				}
				else if(BaseInput.isSingleKeyPressed(2))
				{
					if(shopitem_mainidx != 0 )
					{
						shopitem_mainidx++ ;
						if(shopitem_mainidx >2)
							shopitem_mainidx = 2;
						BaseInput.clearState();
					}
				}
				// Mode 3 lets the panel take keys only when it has focus; a return of 2 hands
				// focus back to the buy button.
				int ret = InfoPanel.run("ArenaShopItemDetail", shopitem_mainidx == 0 ? 3 : 2);				
				if(ret== 2)
				{
					shopitem_mainidx = 1;
					if(ret == 2)
						BaseInput.clearState();
				}
			}
		}
		if(btnSel == 2 || isSel)
		{
			if(shopitem_mainidx == 1)
			{		
				// Only the price is checked here; the bought flag is set by the server reply.
				if(ArenaCoin < itemsCoin[shop_selidx])
				{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2545, "di_竞技币不足购买", null));
					return -1;
				}
				
				// Request type 3 buys, sending the shop grid slot of the item, not its list index
				// or item id.
				ReqArenaShopInfo((short)3, (byte)itemsGrid[shop_selidx]);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2546, "di_请求购买物品", null));
			}
			else if(shopitem_mainidx == 2)
				return 0;
		}
		return -1;
	}
}
