package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.conn.PacketBuffer;
import valneRen.data.Depot;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class FiefManager {
  
    public static byte reqItemMallSTA = 0;
    public static int status;
    public static byte buyMallReturn;
    public static int pageMax;
    public static int curPage;
    // 界面属性
    final static int FontH = BasePaint.getFontHeight();

    static int GAP_X = SCREEN_W * 5 / 240;
    static boolean isReq = false;
    static int comListPanel;
    static int ItemList_MainIDx;
    static int ItemListIDx;
    static String inputCityName;
    static String ChooseCityName;
    // 道具相关
    static int InfoStatus;
    static int PropStatus_Buy = 0;
    static int PropStatus;
    static String buyResult;


    static byte[][] CITY_TRAITTYPE = null;
    static int[] button_ItemlistUP;
    static int[] button_ItemlistDown;
    static int[] button_ItemlistPage;
    static int[] button_ItemlistReturn;
    static boolean isPage;
    public static byte BUYSTATUS;
    
    static void reqItemMallGoods(int propPrice) {
	BaseIO.openDos("reqItemMallGoods");
	BaseIO.writeShort("reqItemMallGoods", (short) propPrice);
	byte[] temp = BaseIO.dos2DataArray("reqItemMallGoods");
	BaseIO.closeDos("reqItemMallGoods");
	PacketBuffer.addSendPacket((short) 0x1100, temp);
    }

    public static void setReqItemMallSTA(int STA) {
	reqItemMallSTA = (byte) STA;
    }

    /**
     * Parses the mall goods reply: a leading short that is skipped, a byte count, then per good a
     * long id, int stage, short gold price and short silver price. The count is a signed byte, so
     * more than 127 goods would read as negative and make the array allocation throw.
     */
    public static void reqItemMallGoodsResult(String data) {
	BaseIO.readShort(data);
	byte size = BaseIO.readByte(data);
	GoodIds = new long[size];
	Stages = new int[size];
	PriceGolds = new short[size];
	PriceSilvers = new short[size];
	for (int i = 0; i < size; i++) {
	    GoodIds[i] = BaseIO.readLong(data);
	    Stages[i] = BaseIO.readInt(data);
	    PriceGolds[i] = BaseIO.readShort(data);
	    PriceSilvers[i] = BaseIO.readShort(data);
	}
	// 首位为银币时，将第一个金币商品换到首位
	if (PriceGolds.length > 0 && PriceGolds[0] != 0) {
	} else {
	    for (int i = 0; i < PriceGolds.length; i++) {
		if (PriceGolds[i] > 0) {
		    long t_propId = GoodIds[i];
		    int t_Staged = Stages[i];
		    short t_propPrice = PriceGolds[i];
		    short t_propPrice1 = PriceSilvers[i];

		    GoodIds[i] = GoodIds[0];
		    Stages[i] = Stages[0];
		    PriceGolds[i] = PriceGolds[0];
		    PriceSilvers[i] = PriceSilvers[0];

		    GoodIds[0] = t_propId;
		    Stages[0] = t_Staged;
		    PriceGolds[0] = t_propPrice;
		    PriceSilvers[0] = t_propPrice1;
		    break;
		}
	    }
	}
	UtilAPI.isTip = false;
	// With zero goods only the sold-out tip is shown and the buy screen is not initialised. When
	// the request came from chat (state 1), the chat status is reset.
	if (GoodIds.length <= 0) {
	    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(901, "di_提示商品售完", (String[][]) null));
	    if (reqItemMallSTA == 0) {
	    } else if (reqItemMallSTA == 1) {
		Chat.status = 0;
	    }
	} else {
	    // reqItemMallSTA selects where the reply lands: 0 is the fief prop screen, 1 is the chat
	    // menu. Any other value only sets BUYSTATUS and the buy panel.
	    if (reqItemMallSTA == 0) {
		PropStatus = PropStatus_Buy;
	    } else if (reqItemMallSTA == 1) {
		Chat.initShowMenu(26);
	    }
	    BUYSTATUS = 2;
	    initBuyAdjust();
	    initBuyAdjustData();
	}

    }

    static long[] GoodIds;
    static int[] Stages; // 商品等级
    static short[] PriceGolds; // 商城价格
    static short[] PriceSilvers; // 商城价格

    static void buyMallGood(long propId, int propNum, int buyType) {
	BaseIO.openDos("buyMallGood");
	BaseIO.writeLong("buyMallGood", propId);
	BaseIO.writeShort("buyMallGood", (short) propNum);
	BaseIO.writeByte("buyMallGood", (byte) buyType);
	byte[] temp = BaseIO.dos2DataArray("buyMallGood");
	BaseIO.closeDos("buyMallGood");
	PacketBuffer.addSendPacket((short) 0x1102, temp);
    }

    public static void setBuyMallReturn(int STA) {
	buyMallReturn = (byte) STA;
    }

    // 购买返回结果数据
    public static void buyMallGoodResult(String data) {
	byte result = BaseIO.readByte(data);
	String notice = BaseIO.readUTF(data);
	// 仓库数据
	Depot.loadDepot(data);
	Mall.resetGood(BaseIO.readLong(data),
		BaseIO.readInt(data), BaseIO.readShort(data), BaseIO.readShort(data));
	// The prop list is rebuilt from whichever source it was built with before: a type when
	// propInitType is 0, otherwise the stored id list.
	if (propInitType == 0) {
	    initProp(PropItemType, PropType);
	} else {
	    initProp(PropItemIdS, PropType);
	}
	buyResult = notice;

	// On success with buyMallReturn 1, the role panel is opened and the method returns before the
	// big tip is enabled. Failure shows the same notice on the same panel choice, but without the
	// early return.
	if (result == 0) {
	    UtilAPI.setIsTip(false);
	    if (buyMallReturn == 1) {
		RoleManager.initComPanel(notice, (short) 3117, null, null, (short) 3111, true);
		return;
	    }
	    UtilAPI.setIsTip(true);
	    UtilAPI.initComBigTip(notice, 1);
	} else {
	    if (buyMallReturn == 1) {
		UtilAPI.setIsTip(false);
		RoleManager.initComPanel(notice, (short) 3117, null, null, (short) 3111, true);
	    } else {
		UtilAPI.setIsTip(true);
		UtilAPI.initComBigTip(notice, 1);
	    }
	}
    }

    static int PropType;
    static int PropItemType;
    static short[] PropItemIdS;
    static byte propInitType;

    /**
     * Writes the target id and level. A fief index short is appended only for packets 0x1202 and
     * 0x1204, and only when the game version is at least 1430000, so older servers get the shorter
     * body.
     */
    static void fiefItemUse(int packetId, long targetPropID, int propLv,
	    int fiefIndex) {
	BaseIO.openDos("fiefItemUse");
	BaseIO.writeLong("fiefItemUse", targetPropID);
	BaseIO.writeShort("fiefItemUse", (short) propLv); // 使用道具等级
	if (GameDef.getVersion() < 1430000 || (packetId != 0x1202 && packetId != 0x1204)) {
	} else {
	    BaseIO.writeShort("fiefItemUse", (short) fiefIndex);
	}
	byte[] temp = BaseIO.dos2DataArray("fiefItemUse");
	BaseIO.closeDos("fiefItemUse");
	PacketBuffer.addSendPacket((short) packetId, temp);
    }

    static int[] City_FIFFMAX;
    static int[] City_FIEFNUM;
    static String[] City_scale;
    static String[] City_Name;
    static int[][] City_loc;
    static byte[] City_RATE;
    
    /**
     * Runs one frame of the fief-move city list. It returns 0 for Return, 1 when a list row is
     * chosen, and -1 otherwise. ItemList_MainIDx tracks focus: 0 is the list, 1 is page up, 2 is
     * page down, 3 is page input, 4 is Return, and 5 is the city-name command row.
     */
    static int runHightMoveFief() {
	int result = -1;
	boolean isPadge = false;
	boolean isReqPage = false;

	int topSTA_Button = UtilAPI.runButtonSelect();
	if (topSTA_Button == 0) {
	    if (BaseInput.isPointerAction(1, button_ItemlistReturn[0],
		    button_ItemlistReturn[1], button_ItemlistReturn[2],
		    button_ItemlistReturn[3])) {
		ItemList_MainIDx = 4;
		result = -1;
		UtilAPI.initButtonSelect();
		BaseInput.clearState();
		return result;
	    }
	    if (BaseInput.isSingleKeyPressed(262144)) {
		ItemList_MainIDx = 4;
		result = -1;
		UtilAPI.initButtonSelect();
		BaseInput.clearState();
		return result;
	    }

	    if (isPage) {
		if (BaseInput.isPointerAction(1, button_ItemlistUP[0],
			button_ItemlistUP[1], button_ItemlistUP[2], button_ItemlistUP[3])) {
		    ItemList_MainIDx = 1;
		    result = -1;
		    UtilAPI.initButtonSelect();
		    BaseInput.clearState();
		    return result;
		}
		if (BaseInput.isPointerAction(1, button_ItemlistDown[0],
			button_ItemlistDown[1], button_ItemlistDown[2],
			button_ItemlistDown[3])) {
		    ItemList_MainIDx = 2;
		    result = -1;
		    UtilAPI.initButtonSelect();
		    BaseInput.clearState();
		    return result;
		}
		if (BaseInput.isPointerAction(1, button_ItemlistPage[0],
			button_ItemlistPage[1], button_ItemlistPage[2],
			button_ItemlistPage[3])) {
		    ItemList_MainIDx = 3;
		    result = -1;
		    UtilAPI.initButtonSelect();
		    BaseInput.clearState();
		    return result;
		}
	    }

	    // 键盘操作
	    if (ItemList_MainIDx == 0 || ItemList_MainIDx == 5) {
	    } else {
		if (BaseInput.isSingleKeyPressed(1)) {
		    if (isPage) {
			ItemList_MainIDx -= 1;
		    } else {
			ItemList_MainIDx = 0;
		    }
		} else if (BaseInput.isSingleKeyPressed(65536)) {
		    isPadge = true;
		} else if (BaseInput.isSingleKeyPressed(2) && isPage) {
		    if (ItemList_MainIDx < 4) {
			ItemList_MainIDx += 1;
		    }
		}
		BaseInput.clearKeyEvent();
	    }

	    ItemListIDx = ItemList.runItemList("itemlist",
		    ItemList_MainIDx == 0 ? 3 : 2);
	    if (ItemList.getItemNum("itemlist") != 0) {
		// runItemList encodes its result. Values of 10000 or more mean a confirm on row
		// value-10000. A value equal to the count means the cursor moved past the last row. -1
		// means it moved above the first row. Values of -100 or less mean row -value-100 was
		// touched.
		if (ItemListIDx >= 10000) {
		    isPadge = true;
		    ItemListIDx -= 10000;
		    ItemList_MainIDx = 0;
		} else if (ItemListIDx == ItemList.getItemNum("itemlist")) {
		    ItemListIDx = ItemList.getItemNum("itemlist") - 1;
		    if (isPage) {
			ItemList_MainIDx = 1;
		    } else {
			ItemList_MainIDx = 4;
		    }
		} else if (ItemListIDx == -1) {
		    ItemList_MainIDx = 5;
		    CommandList.setSelectIdx("itemlist", 1);
		    BaseInput.clearState();
		} else if (ItemListIDx <= -100) {
		    ItemListIDx = -ItemListIDx - 100;
		    ItemList_MainIDx = 0;

		    result = -1;
		    return result;
		}
	    } else {
		if (ItemList_MainIDx == 0) {
		    ItemList_MainIDx = 4;
		}
	    }

	    // Text typed into the input box only replaces ChooseCityName when it is not empty, so
	    // cancelling keeps the previous name.
	    String startCityName = BaseInput.getText(inputCityName);
	    
	    if (!startCityName.equals("")) {
		ChooseCityName = startCityName; 
	    }
	    
	    if (ItemList_MainIDx == 5
		    && CommandList.getSelectIdx("itemlist") == 0
		    && BaseInput.isSingleKeyPressed(1)) {
		BaseInput.clearState();
	    } else if (ItemList_MainIDx == 5
		    && CommandList.getSelectIdx("itemlist") == 1
		    && BaseInput.isSingleKeyPressed(2)) {
		ItemList_MainIDx = 0;
		BaseInput.clearState();
	    }

	    String clickIcon = CommandList.run("itemlist",
		    ItemList_MainIDx == 5 ? 3 : 2);
	    if (clickIcon.endsWith("2")) {
		ItemList_MainIDx = 5;
		isPadge = true;
	    } else if (clickIcon.endsWith("1")) {
		ItemList_MainIDx = 5;
	    }
	}

	int pageNext = curPage;
	String text = BaseInput.getText("compage");
	// A typed page is used only if it is a number different from the current page. Out-of-range
	// pages from 1 to pageMax are cleared and ignored, so no request is sent.
	if (!text.equals("") && BaseUtil.isDigital(text)
		&& !text.equals("" + curPage)) {
	    int pageID = BaseUtil.intValue(text);
	    pageNext = pageID;
	    isReqPage = true;
	    BaseInput.clearText("compage");

	    if (pageID < 1 || pageID > pageMax) {
		isReqPage = false;
	    }
	}

	if (isPadge
		|| topSTA_Button == 2) {
	  
	    if (ItemList_MainIDx == 4) { // 返回
		BaseInput.clearState();
		result = 0;
		return result;
	    }
	    if (ItemList_MainIDx == 5) { // 输入
		if (CommandList.getSelectIdx("itemlist") == 0) {
		    BaseInput.showText(inputCityName,
			    SentenceExtraction.getSentenceByTitle(892, "di_标题输入城池", (String[][]) null), ChooseCityName,
			    0, 1, 10, 0, true);
		} else if (CommandList.getSelectIdx("itemlist") == 1) {
		    // The name is checked here for being empty and for being longer than 10 characters,
		    // which matches the input box's limit of 10. Setting InfoStatus to 7 marks that the
		    // move confirmation is pending.
		    if (ChooseCityName.length() == 0) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(894, "di_提示城池名称", (String[][]) null));
		    } else if (ChooseCityName.length() > 10) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(895, "di_提示非法输入", (String[][]) null));
		    } else {
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(714, "re_提示确定迁封",
				new String[][] { { "城池名", ChooseCityName } }), 0);

			InfoStatus = 7;
		    }
		}

	    }
	  
	    // While a request is in flight, confirms are ignored so no second request is started.
	    if (isReq) {
		result = -1;
		return result;
	    }
	    if (ItemList_MainIDx == 0) { // 选中列表项
		result = 1;
		BaseInput.clearState();
		return result;
	    } else {
		if (isPage) {
		    if (ItemList_MainIDx == 1) {
			// Paging stops at the first and last page. curPage is changed before the reply
			// arrives, so the page label shows the new number right away.
			if (curPage <= 1) {
			    result = -1;
			    return result;
			} else {
			    isReqPage = true;
			    curPage -= 1;
			    pageNext = curPage;
			}
		    } else if (ItemList_MainIDx == 2) {
			if (curPage >= pageMax) {
			    result = -1;
			    return result;
			} else {
			    isReqPage = true;
			    curPage += 1;
			    pageNext = curPage;
			}
		    } else if (ItemList_MainIDx == 3) {
			BaseInput
				.showText(
					"compage",
					SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码",
					(String[][]) null), "" + curPage, 0, 1, 5,
					1, false);
			result = -1;
			return result;
		    }
		}
		BaseInput.clearState();
	    }
	}

	if (isReqPage) {
	    UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(851, "di_联网迁封城池", (String[][]) null));
	    fiefMoveAbleCitys(pageNext);
	}

	return result;
    }
    
    static void drawHightMoveFief() {
	UIHandler.drawComSecondUI((short) 2863);
	ItemList.drawScroll("itemlist", UtilAPI.ComSecondUI_X
		+ UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_CONTENT_Y + 5 + comListPanel,
		ItemList.getPosInfo("itemlist")[3]);

	UtilAPI.drawButton(button_ItemlistReturn[0], button_ItemlistReturn[1], 8,
		button_ItemlistReturn[2], 2547, ItemList_MainIDx == 4); // 返回

	if (isPage) {
	    UtilAPI.drawButton(button_ItemlistUP[0], button_ItemlistUP[1], 8,
		    button_ItemlistUP[2], 2612, ItemList_MainIDx == 1);
	    UtilAPI.drawButton(button_ItemlistDown[0], button_ItemlistDown[1], 8,
		    button_ItemlistDown[2], 2617, ItemList_MainIDx == 2);
	    UtilAPI.drawButton(button_ItemlistPage[0], button_ItemlistPage[1], 8,
		    button_ItemlistPage[2], "" + curPage + "/" + pageMax, ItemList_MainIDx == 3);
	}
	int columnLeftPadding = 10;
	int columnTopPadding = 10;
	int infoX = UtilAPI.ComSecondUI_X + columnLeftPadding;
	// The row origin is shifted by the list's scroll offset (pos info [4]) and pushed down by
	// comListPanel, which is the height of the name-input panel drawn above the list.
	int infoY = UtilAPI.ComSecondUI_CONTENT_Y + columnTopPadding
		- ItemList.getPosInfo("itemlist")[4] + comListPanel;
	int infoW = ItemList.getPosInfo("itemlist")[2] - columnLeftPadding;

	// 底板
	UtilAPI.drawBox(5, infoX - columnLeftPadding / 2, UtilAPI.ComSecondUI_CONTENT_Y + 5,
		infoW + columnLeftPadding, comListPanel - 3);

	UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(896, "di_指定城池", (String[][]) null), infoX,
		UtilAPI.ComSecondUI_CONTENT_Y + 5, 0, UIHandler.SysFontColor[0]);
	UtilAPI.drawInput(
		infoX,
		UtilAPI.ComSecondUI_CONTENT_Y
			+ 5
			+ (comListPanel - 3 - FontH - (FontH + 4)) / 2
			+ FontH, infoW * 3 / 5 - 5, FontH + 4, ChooseCityName, true);

	CommandList.draw("itemlist", ItemList_MainIDx == 5,
		false);

	// 绘视城池列表
	if (ItemList.getItemNum("itemlist") == 0 || isReq) { // 列表无数据
	    UtilAPI.drawBox(5, infoX - columnLeftPadding / 2,
		    UtilAPI.ComSecondUI_CONTENT_Y + 5, infoW + columnLeftPadding,
		    ItemList.getPosInfo("itemlist")[3]);

	    UtilAPI.drawStokeText(
		    isReq ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", (String[][]) null)
			    : SentenceExtraction.getSentenceByTitle(5, "di_列表为空", (String[][]) null),
		    infoX, UtilAPI.ComSecondUI_CONTENT_Y + 10, 0xcccccc, 0, 0);
	} else {
	    UIHandler.drawDownLine();
	    int[] clip = BasePaint.getClip();
	    BasePaint.setClip(infoX - columnLeftPadding / 2, UtilAPI.ComSecondUI_CONTENT_Y
		    + 5 + comListPanel - 3, infoW,
		    ItemList.getPosInfo("itemlist")[3]);

	    for (int listIndex = 0; listIndex < ItemList.getItemNum("itemlist"); listIndex++) {

		int blockY = ItemList.getItemPos("itemlist", listIndex);
		// Rows lying wholly outside the visible list height are skipped. The clip set above trims
		// rows that are only partly visible.
		if (blockY - ItemList.getPosInfo("itemlist")[4] >= ItemList.getPosInfo("itemlist")[3]
			|| blockY - ItemList.getPosInfo("itemlist")[4] + comListPanel <= 0) {
		    continue;
		}

		UtilAPI.drawBox(5, infoX - columnLeftPadding / 2, infoY - 5 + blockY,
			infoW, comListPanel);
		if (ItemListIDx == listIndex && ItemList_MainIDx == 0) {
		    UtilAPI.drawBox(3, infoX - columnLeftPadding / 2 - 2,
			    infoY - 8 + blockY, infoW + 4,
			    comListPanel + 6);
		}
		drawHightMoveCity(listIndex, infoX, infoY - 3 + blockY, infoW,
			comListPanel);
	    }
	    BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
    }
    
    private static void drawHightMoveCity(int blockIndex, int blockX, int blockY,
	    int blockW, int blockH) {
	String[] CITY_SCALE = { SentenceExtraction.getSentenceByTitle(251, "di_都城", (String[][]) null),
		SentenceExtraction.getSentenceByTitle(897, "di_州城", (String[][]) null), SentenceExtraction.getSentenceByTitle(898, "di_郡城", (String[][]) null),
		SentenceExtraction.getSentenceByTitle(900, "di_县城", (String[][]) null), SentenceExtraction.getSentenceByTitle(899, "di_小城", (String[][]) null) };

	// The city scale text is matched against the localised scale names to pick an icon. Text that
	// matches none falls back to index 0, the capital icon.
	int typeIndex = 0;
	for (int i = 0; i < CITY_SCALE.length; i++) {
	    if (City_scale[blockIndex].equals(CITY_SCALE[i])) {
		typeIndex = i;
		break;
	    }
	}

	int iconIdx = valneRen.data.City.getTypeIcon(typeIndex);
	int IcoW = BaseRes.getResWidth(iconIdx, 0);
	int IcoH = BaseRes.getResHeight(iconIdx, 0);
	BaseRes.drawPng(iconIdx, blockX, blockY + (blockH - IcoH) / 2, 0);

	blockX = blockX + IcoW + GAP_X;
	// Only the first character of the scale text is shown, for example "(州 12 , 34)". This throws
	// if the scale string is empty.
	String str = City_scale[blockIndex].substring(0, 1);
	UtilAPI.drawString(City_Name[blockIndex] + "(" + str + " "
		+ City_loc[blockIndex][0] + " , " + City_loc[blockIndex][1] + ")",
		blockX, blockY, 0, 16383799);
	UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(194, "di_税率", (String[][]) null) + City_RATE[blockIndex]
		+ "%", blockX, blockY + 18, 0, 6280918);
	// The trait label is placed right after the rate text, measured with the same font, plus
	// GAP_X.
	UtilAPI
		.drawString(
			SentenceExtraction.getSentenceByTitle(193, "di_天赋", (String[][]) null)
				+ valneRen.data.City.getTraitName(CITY_TRAITTYPE[blockIndex][0]),
			blockX
				+ BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(194, "di_税率", (String[][]) null)
					+ City_RATE[blockIndex] + "%") + GAP_X, blockY
				+ 18, 0, 15204202);
	UtilAPI.drawString(
		SentenceExtraction.getSentenceByTitle(1984, "di_标题封地", (String[][]) null) + ":" + City_FIEFNUM[blockIndex]
			+ "/" + City_FIFFMAX[blockIndex], blockX, blockY + 36, 0,
		13421772);

    }

}
