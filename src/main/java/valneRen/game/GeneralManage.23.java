package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class GeneralManage {

	static String[] famous_Names;
	static byte[] famous_Levels;
	/**
	 * 名将统帅
	 */
	static short[] famous_Leaderships;
	/**
	 * 名将武力
	 */
	static short[] famous_Forces;
	/**
	 * 名将智力
	 */
	static short[] famous_Minds;
	/**
	 * 武将人物头像
	 */
	static short[] famous_Heads;
	/**
	 * 名将光環
	 */
	static short[] famous_Guanhuan;
	public static long[] countryFamousIds;
	public static short countryFamous_page;
	public static short countryFamous_pageMax;
	static int GAP_X = (3 * SCREEN_W / 240);

	////////////////////////////////////////////////
	static byte FamousStatus;
	static byte FamousList;
	static byte FamousInfo;
	static byte FamousDrenation;
	static byte FamousVisitSure;
	/**
	 * 当前选择名将酒馆招募or宫中接口
	 */
	static int FamousGenral_Sel;
	/**
	 * 当前操作列表面板
	 */
	static int FamousGenralListIdx;
	/**
	 * 名将列表当前操作面板
	 */
	static int FamousGeneralListIdx;
	/**
	 * 名将列表当前选中项
	 */
	static int FamousGeneralSel;
	/**
	 * 当前选中的操作按钮
	 */
	static int FamousGenralComSel;
	/**
	 * 武将列表滚动条底板的尺寸
	 */
	static short[] FamousBakPos;
	/**
	 * 武将列表滚动条绘制的区域
	 */
	static short[] FamousGeneralListPos;
	static String FamousGeneralItemList;
	//项面板高
	static int comListPanel;
	/** 操作按钮区域 */
	static String FamousGeneralCommonlist;

	static void drawGenralDrawListContent(int index, int x, int y, int w, int h) {
		boolean selected = (FamousGenralListIdx == 4) && (FamousGenral_Sel == index);
		// Until the head ids arrive, a fixed placeholder icon is drawn.
		short icon = UtilAPI.getAsynchronousIcon(famous_Heads != null ? famous_Heads[index] : 2126, 0);
		//名将人物头像的宽高
		int famous_General_Icon_H = BaseRes.getResHeight(icon, 0);
		int famous_General_Icon_W = BaseRes.getResWidth(icon, 0);
		//属性图片的宽高
		int attribute_H = BaseRes.getResHeight(2013, 0);
		int attribute_W = BaseRes.getResWidth(2013, 0);
		int attribute_Y_Boost = (BasePaint.getFontHeight() - attribute_H) / 2;
		int com_Height = y + (h - famous_General_Icon_H) / 2;
		BaseRes.drawPng(icon, x, com_Height, 0);
		
		// famous_Guanhuan is read without a null check, so it has to be loaded before any row is
		// drawn.
		short famousHead = famous_Guanhuan[index];
		if(famousHead>0){
			int imgId = UIHandler.GetGuanHuanUIEffects(famousHead);
			if(imgId>0){
				int X =x +famous_General_Icon_W/2;
				int Y =com_Height +famous_General_Icon_H/2;
				// Each sprite is keyed by the head id, so rows that share a head also share one
				// sprite.
				BaseRes.newSprite("famousGuanhuan_"+famous_Heads[index], imgId, X,Y );
				if(1 == BaseRes.isPlaying("famousGuanhuan_"+famous_Heads[index])) {
					BaseRes.playSprite("famousGuanhuan_"+famous_Heads[index], 0, -1);
				}
				BaseRes.setSpriteX("famousGuanhuan_"+famous_Heads[index], X);
				BaseRes.setSpriteY("famousGuanhuan_"+famous_Heads[index], Y);
				BaseRes.runSprite("famousGuanhuan_"+famous_Heads[index]);
				BaseRes.drawSprite("famousGuanhuan_"+famous_Heads[index], 0);
			}
			
		}
		x += 5;
		// The row shows the "requesting" text until both the names and the levels are loaded.
		String	Famous = (index + 1) + ". " + (famous_Names != null && famous_Levels != null ? famous_Names[index] + "("
				+ SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] { { "等级", famous_Levels[index] + "" } }) + ")" : SentenceExtraction.getSentenceByTitle(219, "di_请求中",(String[][]) null));
		//武将名
		UtilAPI.drawString(Famous, x + famous_General_Icon_W + GAP_X, y + (h - BasePaint.getFontHeight() * 2) / 2, 0, selected ? 0x7EF8C3 : UIHandler.SysFontColor[2]);
		//绘制第一项属性图片
		BaseRes.drawPng(2013, x + famous_General_Icon_W + GAP_X, y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight()+attribute_Y_Boost, 0);
		//绘制武力属性值
		UtilAPI.drawString(": "+(famous_Forces == null ? 0 :famous_Forces[index]), x + famous_General_Icon_W + GAP_X + attribute_W, y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight(), 0, selected ? 0xffffff : UIHandler.SysFontColor[2]);
		x += 5;
		//绘制第二项属性图片
		BaseRes.drawPng(2012, x + famous_General_Icon_W + GAP_X + attribute_W + BasePaint.getStringWidth(": "+(famous_Forces == null ? 0 :famous_Forces[index])), y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight()+attribute_Y_Boost, 0);
		//绘制智力属性值
		UtilAPI.drawString(": "+(famous_Minds == null ? 0 :famous_Minds[index]), x + famous_General_Icon_W + GAP_X + attribute_W * 2 + BasePaint.getStringWidth(": "+(famous_Minds == null ? 0 :famous_Minds[index])), y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight(), 0, selected ? 0xffffff : UIHandler.SysFontColor[2]);
		x += 5;
		//绘制第三项属性图片
		BaseRes.drawPng(2014, x + famous_General_Icon_W + GAP_X + attribute_W * 2 + BasePaint.getStringWidth(": "+(famous_Minds == null ? 0 :famous_Minds[index])) *2, y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight()+attribute_Y_Boost, 0);
		//绘制统帅属性值
		UtilAPI.drawString(": "+(famous_Leaderships == null ? 0 :famous_Leaderships[index]), x + famous_General_Icon_W + GAP_X + attribute_W * 3 + BasePaint.getStringWidth(": "+(famous_Leaderships == null ? 0 :famous_Leaderships[index]))*2, y + (h - BasePaint.getFontHeight() * 2) / 2 + BasePaint.getFontHeight(), 0, selected ? 0xffffff : UIHandler.SysFontColor[2]);
	}

	/**
	 * 加载宫中接口数据
	 */
	static void initFamousGeneralVisit() {
		// Opening the screen always starts on the list view.
		FamousStatus = FamousList;
		initFamousGeneralList();
	}

	static int runFamousGeneralVisit() {
		if (FamousStatus == FamousList) {
			return runFamousGeneralList();
		} else if (FamousStatus == FamousInfo) {
			if (runFamousGeneralInfo() == 0) {
				// The info view and the explanation view both return to the list when their run
				// method returns 0.
				FamousStatus = FamousList;
			}
		} else if (FamousStatus == FamousDrenation) {
			if (UIHandler.runIllu() == 0) {
				FamousStatus = FamousList;
			}
		} else if (FamousStatus == FamousVisitSure) {
			int tipRet = UtilAPI.runComTip();
			if (tipRet == 0) {
				// The confirm prompt asks for a visit to the selected general and keeps the
				// current page, with 10 per page.
				reqFamousVisit(countryFamousIds[FamousGeneralSel], countryFamous_page, 10);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2604, "di_请求本国名将拜访", (String[][]) null));
			} else if (tipRet == 1) {
				FamousStatus = FamousList;
			}
		}
		return -1;
	}

	static void drawFamousGeneralVisit() {
		if (FamousStatus == FamousList) {
			drawFamousGeneralList();
		} else if (FamousStatus == FamousInfo) {
			drawFamousGeneralInfo();
		} else if (FamousStatus == FamousDrenation) {
			UIHandler.drawIllu();
		} else if (FamousStatus == FamousVisitSure) {
			UtilAPI.drawComTip();
		}
	}

	/**
	 * 加载名将列表数据
	 */
	static void initFamousGeneralList() {
		short[] mainBakPosW = UIHandler.setMainBak();
		short nu1 = mainBakPosW[0];
		short nu2 = mainBakPosW[1];
		comListPanel = 60;
		FamousBakPos = (new short[] { (short) UtilAPI.ComSecondUI_X, (short) UtilAPI.ComSecondUI_Y, (short) UtilAPI.ComSecondUI_W, (short) UtilAPI.ComSecondUI_H });
		// The list area sits below the title row and the button height, and leaves room at the
		// bottom for the hint line and the button row.
		FamousGeneralListPos = (new short[] { (short) (FamousBakPos[0] + 5), (short) (FamousBakPos[1] + UtilAPI.getButtonHeight(9) + 25 + 5), (short) (FamousBakPos[2] - 25), (short) (FamousBakPos[3] - 70 - 20 - 30) });
		/** 操作按钮区域 */
		CommandList.destroy(FamousGeneralCommonlist, true);
		CommandList.newCmdGroup(FamousGeneralCommonlist);
		//操作列表按钮命令编号
		String[] buttonNames = { "fagendrenation", "famgenpageup", "famgenpagedown", "famgenpagejumppage", "famgenpagereturn" };
		//操作列表按钮名
		String[] buttonSentences = { "\u62dc\u8bbf\u8bf4\u660e", "\u4e0a\u9875", "\u4e0b\u9875", "", "\u8fd4\u56de" };
		//操作列表按钮功能图片编号
		short[] buttonKinds = { 7966, 2612, 2617, -1, 2547 };
		//操作列表按钮功能图片按下状态编号
		short[] buttonKindDowns = { 7966, 2612, 2617, -1, 2547 };
		
		int gap_X = (UIHandler.BW - 15);
		int x = FamousBakPos[0] + 5;
		// The gap spreads five buttons across the panel width less a 5-pixel margin on each side.
		// Example: width 230, button width 40 gives (220 - 200) / 4 = 5.
		gap_X = ((FamousBakPos[2] - 10) - gap_X * 5) / 4;
		int y = FamousBakPos[1] + FamousBakPos[3] - UIHandler.BH - 5;
		for (int i = 0; i < 5; ++i) {
			// Slot 3 has no text and no icon (-1); the page counter is drawn over it in
			// drawFamousGeneralList, and choosing it opens the page-number box.
			Command.newCmd(buttonNames[i], 8, buttonKinds[i], buttonKindDowns[i], buttonSentences[i], UIHandler.BW - 15);
			CommandList.addGroupCmd(FamousGeneralCommonlist, buttonNames[i], x, y);
			x += gap_X + UIHandler.BW - 15;
		}
		FamousGeneralListIdx = 0;
		ItemList.destroy(FamousGeneralItemList);
		ItemList.newItemList(FamousGeneralItemList, FamousGeneralListPos);
		flushFamousGeneralList();
	}

	static void flushFamousGeneralList() {
		ItemList.delAllItem(FamousGeneralItemList);
		// If the list area was never set, it is rebuilt from FamousBakPos with the same formula as
		// in initFamousGeneralList, so FamousBakPos must already be set.
		if (FamousGeneralListPos == null) {
			FamousGeneralListPos = (new short[] { (short) (FamousBakPos[0] + 5), (short) (FamousBakPos[1] + UtilAPI.getButtonHeight(9) + 25 + 5), (short) (FamousBakPos[2] - 25), (short) (FamousBakPos[3] - 70 - 20 - 30) });
		}
		// One row is added per id, so countryFamousIds must not be null here.
		for (int i = 0; i < countryFamousIds.length; ++i) {
			ItemList.addItem(FamousGeneralItemList, comListPanel);
		}
		ItemList.setFocus(FamousGeneralItemList, 0);
		// The page box is cleared so that an old entry does not set off a jump on the next run.
		BaseInput.clearText("FamousCompage"); //清除页码设置框数据
	}

	/**
	 * 名将列表
	 * 0 突出列表操作
	 * 1 突出左边按钮操作
	 * 2 操作按钮命令 操作列表面板遍历
	 * 3 凸出右边按钮操作
	 */
	static int runFamousGeneralList() {
		//宫中接口提示
		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		
		int button = UtilAPI.runButtonSelect();
		boolean itemselflag = false;
		if (button == 0) {
		if( FamousGeneralListIdx != 0 && CommandList.getSelectIdx(FamousGeneralCommonlist)==0){
            // Key 1 only pulls focus back to the list when the first button is selected and the
            // button row has focus; the input state is cleared either way, so the same press is
            // not handled again further down this frame.
            if( BaseInput.isSingleKeyPressed( 1 )) {
                if( FamousGeneralListIdx == 1){
                	FamousGeneralListIdx=0;
                }     
                BaseInput.clearState();
            }
        }
		if (BaseInput.isSingleKeyPressed(4)) {//上页
			FamousGeneralListIdx = 1;
			CommandList.setSelectIdx(FamousGeneralCommonlist, 1);
			UtilAPI.initButtonSelect();
            BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(8)) {//下页
			FamousGeneralListIdx = 1;
			CommandList.setSelectIdx(FamousGeneralCommonlist, 2);
			UtilAPI.initButtonSelect();
            BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(131072)) {//拜访说明
			FamousGeneralListIdx = 1;
			CommandList.setSelectIdx(FamousGeneralCommonlist, 0);
			UtilAPI.initButtonSelect();
            BaseInput.clearState();
		} else if (BaseInput.isSingleKeyPressed(262144)) {//返回
			FamousGeneralListIdx = 1;
			CommandList.setSelectIdx(FamousGeneralCommonlist, 4);
			UtilAPI.initButtonSelect();
            BaseInput.clearState();
		}
		// Mode 3 lets the button row take keys only while it holds focus (index 1); otherwise mode
		// 2 is passed.
		String ret = CommandList.run(FamousGeneralCommonlist, FamousGeneralListIdx == 1 ? 3 : 2);
		// 按下左边命令按钮
		if (ret.endsWith("2")) {
			FamousGeneralListIdx = 1;
			itemselflag = true;
		} else
		// 按下右边命令按钮
		if (ret.endsWith("1")) {
			FamousGeneralListIdx = 1;
            BaseInput.clearState() ;
		}
		FamousGenralComSel = CommandList.getSelectIdx(FamousGeneralCommonlist);
		// The list takes keys in mode 3 only while it has focus (index 0); with the buttons
		// focused it gets mode 2.
		int itemret = ItemList.runItemList(FamousGeneralItemList, FamousGeneralListIdx != 0 ? 2 : 3);
		FamousGeneralSel = ItemList.getSelectIdx(FamousGeneralItemList);
		if (ItemList.getItemNum(FamousGeneralItemList) != 0) {
			// 往上超列表第一项
			if (itemret >= 10000 && FamousGeneralListIdx == 0) {
				FamousGeneralListIdx = 0;
				itemselflag = true;
			} else
			// 往下超列表最后一项
			if (itemret == ItemList.getItemNum(FamousGeneralItemList)) {
				//突出按钮操作
				if (ItemList.getItemNum(FamousGeneralItemList) - 1 == ItemList.getItemNum(FamousGeneralItemList) - 1) {
					FamousGeneralListIdx = 1;
					CommandList.setSelectIdx(FamousGeneralCommonlist, 0);
                    BaseInput.clearState() ;
				}
			} else
			if (itemret == -1) {
                
				FamousGeneralListIdx = 0;
			} else if (itemret <= -100) {
				UtilAPI.initButtonSelect();
				FamousGeneralListIdx = 0;
			}
		}
		}
		
		//选择页码
			//页码处理
			String page = BaseInput.getText("FamousCompage");
			//页码不为空
			if (!page.equals("")) {
				//判断页码是否为数值
				if (BaseUtil.isDigital(page)) {
					// Entering the page already shown sends no request. A null id array means a
					// request is still pending, so no second one is sent.
					if (countryFamousIds != null&&!page.equals(countryFamous_page+"")) {
						int pageid = BaseUtil.intValue(page);
						// Only pages from 1 to countryFamous_pageMax are requested; other numbers
						// stay in the box and are not cleared.
						if (pageid>=1&&pageid<=countryFamous_pageMax) {
							// The ids are set to null before the request so that the list panel
							// shows the "requesting" text, not the "no data" text, until the reply
							// comes.
							countryFamousIds = null;
							ItemList.delAllItem(FamousGeneralItemList);
							reqFamousList_Country(pageid, 10);
							setReqFamousListEnter((byte) 1);
		                	BaseInput.clearText("FamousCompage");
						} 
					} 
				} 
			}
			//执行按钮操作
		if (button != 2 && !itemselflag) {
			return -1;
		} else {
			return chooseFamousList();
}
	}

	static int chooseFamousList() {
		// With focus on the buttons, FamousGenralComSel is an index into the five commands built
		// in initFamousGeneralList, in the same order.
		if (FamousGeneralListIdx == 1) {//操作按钮 
			if (FamousGenralComSel == 0) {//拜访说明
				FamousStatus = FamousDrenation;
				UIHandler.initIllu(SentenceExtraction.getSentenceByTitle(2605, "di_拜访名将规则", (String[][]) null), (short) 2659, null, 0);
			} else if (FamousGenralComSel == 1) {//上页
				// Going back a page needs the current page to be 2 or higher; going forward needs
				// it to be below pageMax. A page of 0 blocks both.
				if (countryFamous_page>1&&countryFamous_page <=countryFamous_pageMax) {
					countryFamousIds = null;
					ItemList.delAllItem(FamousGeneralItemList);
					reqFamousList_Country(countryFamous_page-1, 10);
					setReqFamousListEnter((byte) 1);
				} 				
			} else if (FamousGenralComSel == 2) {//下页
				if (countryFamous_page>=1&&countryFamous_page <countryFamous_pageMax) {
					countryFamousIds = null;
					ItemList.delAllItem(FamousGeneralItemList);
					reqFamousList_Country(countryFamous_page+1, 10);
					setReqFamousListEnter((byte) 1);
				} 
			} else if (FamousGenralComSel == 3) {//选择页码跳转
				 BaseInput.showText("FamousCompage", SentenceExtraction.getSentenceByTitle(115, "di_标题输入页码", (String[][]) null), countryFamous_page + "", 0, 1, 5, 1, false);
			} else if (FamousGenralComSel == 4) {//返回操作  
				// A return of 0 tells the caller to leave this screen. Every other path returns -1
				// and stays.
				return 0;
			} 
		} else
			if(FamousGeneralListIdx == 0){
			//呼出名将信息
			initFamousGeneralInfo();
			FamousStatus = FamousInfo;
		}
				return -1;
	}

	/**
	 * 绘制名将列表
	 */
	static void drawFamousGeneralList() {
		UIHandler.drawComSecondUI((short) 7965);
		boolean selected = FamousGeneralListIdx == 1;
		//绘制按钮
		CommandList.draw(FamousGeneralCommonlist, selected, false);
		
		String info = countryFamous_page + "/" + countryFamous_pageMax;
		int x1 = CommandList.getGroupCmdPosX(FamousGeneralCommonlist, "famgenpagejumppage") + ((UIHandler.BW - 15) - BasePaint.getStringWidth(info)) / 2;
		int y1 = CommandList.getGroupCmdPosY(FamousGeneralCommonlist, "famgenpagejumppage") + (UIHandler.BH - UIHandler.FontH) / 2;
		UtilAPI.drawString(info, x1, y1, 0, 0xffffff);
		
		int x = FamousGeneralListPos[0];
		int y = FamousGeneralListPos[1] ;
		int w = FamousGeneralListPos[2];
		int h = FamousGeneralListPos[3] ;
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2594, "di_本国国王名将列表", (String[][]) null), x + 5, y - 25 + (25 - UIHandler.FontH) / 2, 0, UIHandler.SysFontColor[2]);
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2595, "di_翻页操作提示", (String[][]) null), x + 5, y + h + (25 - UIHandler.FontH) / 2, 0, 0x7EF8C3);
		// An empty list shows "requesting" while the ids are null and "no data" once they are
		// loaded but empty.
		if (ItemList.getItemNum(FamousGeneralItemList) <= 0) {
			UIHandler.drawDownLine();
			UtilAPI.drawBox(5, x, y, w, h);
			String content;
			if(countryFamousIds == null)
				content = SentenceExtraction.getSentenceByTitle(2593, "di_数据请求中", (String[][]) null);
			else
				content = SentenceExtraction.getSentenceByTitle(1593, "di_暂无数据", (String[][]) null);
			UtilAPI.drawStokeText(content, x + 5, y + 5, 0xcccccc, 0, 0);
		} else {
			UIHandler.drawDownLine();
			//绘制滚动条
			ItemList.drawScroll(FamousGeneralItemList, x + w + 8, y , h);
			// The clip is saved first and put back afterwards, so that rows scrolled partly out of
			// view are cut at the list edges.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(x, y, w, h);
			short itemY0 = ItemList.getPosInfo(FamousGeneralItemList)[4];
			for (int i = 0; i < ItemList.getItemNum(FamousGeneralItemList); ++i) {
				int item_y = ItemList.getItemPos(FamousGeneralItemList, i);
				// Rows lying wholly outside the visible band are skipped.
				if (item_y + h - itemY0 <= 0 || item_y - itemY0 > ItemList.getPosInfo(FamousGeneralItemList)[3]) continue;
				UtilAPI.drawBox(5, x, y + item_y - itemY0, w, comListPanel);
				// The highlight box is drawn only while the list has focus.
				if (FamousGeneralSel == i && FamousGeneralListIdx == 0) {
					UtilAPI.drawBox(3, x - 2, y - 3 + item_y - itemY0, w + 4, comListPanel + 6);
				}
				drawFamousGeneralDetail(i, x, y +  item_y - itemY0, w, comListPanel);
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}
}
