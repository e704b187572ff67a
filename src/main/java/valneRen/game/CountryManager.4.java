package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Country;
import valneRen.data.Depot;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

/*
 * Country situation dispatch and the troop requisition screens: the tool picker,
 * the army picker, and their drawing and input routines.
 */
public class CountryManager {

	// 士兵征调种类
	public static byte requiArmyType;// 记录当前应该征调那些兵种
	static short[][] createCountryCanConverSoldiers;// 玩家国家自己创建
	static short[][] createCountryCanConverSoldierAmounts;

	static byte situStatus;
	
	static final byte SITUATION_STATE_MAINPAGE = 0;
	static final byte SITUATION_STATE_FRIEND = 2;
	static final byte SITUATION_STATE_COUNTRY_TOP = 4;
	static final byte SITUATION_STATE_COUNTRY_CITY = 6;
	static final byte SITUATION_STATE_COUNTRY_MEMBER = 8;
	public static final byte SITUATION_STATE_COUNTRY_TECH = 10;
	static final byte SITUATION_STATE_COUNTRY_MINSHENG = 11;
	static final byte SITUATION_STATE_MODIFY_COUNTRY_NOTICE = 12;
	static final byte SITUATION_STATE_COUNTRY_STORE = 14;
	static final byte SITUATION_STATE_MODIFY_COUNTRY_ENOTUNCE = 16;
	static final byte SITUATION_STATE_COUNTRY_MODIFY_CITYNAME = 18;
	public static final byte SITUATION_STATE_REQUISITION = 20;

	static int BOX_W = UtilAPI.ComSecondUI_W - 10;
	static int BOX_H;

	//requisition
	static byte RequiStatus;
	static final byte REQUISTATE_TOOL = 0;
	static final byte REQUISTATE_SOLDIER = 1;
	static final byte REQUISTATE_ILLU = 2;
	static final byte REQUISTATE_TIP = 3;
	static final String cmdList_requiTool = "requitool";
	static final String cmdList_requiArmy = "requiArmy";
	static final byte StateMain=0;
	static final byte StateCmd=1;
	public static byte requiArmy_mainidx;
	public static byte requiTool_mainidx;
	public static int[] requiTool_Ids;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static int BW2;
	static int FontH;
	/**
	 * Runs one frame of the current country situation page. Returns 0 when the page should close
	 * and -1 to keep running; some sub pages pass through their own result.
	 */
	public static int runSituation() {
		//强制改名
		if(situStatus == 21){
			if(runResetName() == 0){
				return 0;
			}
		}
		switch (situStatus) {
		case SITUATION_STATE_MAINPAGE:
			break;
		case SITUATION_STATE_FRIEND:
			int result = FriendManage.getFindResult();
			if (result == 0) {
				return 0;//被关闭
			} else if (result == -1) {
				FriendManage.clearFindResult();
			} else if (result == 1) {
				return FriendManage.runKing();// 设为国王
			}
			break;
		case SITUATION_STATE_COUNTRY_TOP:
			return TopListView.runTopAll();

		case SITUATION_STATE_COUNTRY_CITY:
			return runCity();
		case SITUATION_STATE_COUNTRY_MODIFY_CITYNAME:
			int ret = CityManager.getCityIsShow();
			if (ret == 0) {
				situStatus = SITUATION_STATE_COUNTRY_CITY;
			} else if (ret == 1) {
				ret = CityManager.runCity();
				if (ret == 0) {
					// Rebuilding the city list resets its selection, so the label index is saved
					// first and restored afterwards to keep the cursor on the renamed city.
					int idx = getCityLabelIdx();
					initCity();
					setCityLabelIdx(idx);
					situStatus = SITUATION_STATE_COUNTRY_CITY;
				}
			}
			break;
		case SITUATION_STATE_COUNTRY_MEMBER:
			return runMember();
		case SITUATION_STATE_COUNTRY_TECH:
			return runTech();
		case SITUATION_STATE_COUNTRY_MINSHENG:
			if (runMinsheng() == 0) {
				return 0;
			}
			break;
		case SITUATION_STATE_MODIFY_COUNTRY_NOTICE:
			ret = CityManager.runInfoAnnounce();
			if (ret == 0) {
				return 0;
			} else if (ret == 1) {
				// 判断权限
				if (Country.isHasPermission(4)) {
					// The input box is at least 30 characters long, and longer if the current
					// notice already exceeds that, so an existing long notice is not cut off.
					int length = CityManager.announce.length() > 30 ? CityManager.announce
							.length()
							: 30;
					BaseInput.showText("announce", SentenceExtraction
							.getSentenceByTitle(334, "di_标题国家公告", (String[][]) null),
							CityManager.announce, 0, 0, length, 0, false);
				} else{
					// 提示没有权限
					CityManager.setInfoAnnounceStep(0);
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							335, "di_提示公告权限", (String[][]) null));
				}
			} else if (ret == 2) {
				// 发送至服务器
				if (!CityManager.announce.equals(Country.getNotice())) {
					reqCountryNoticeModify(0, CityManager.announce);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(334, "di_标题国家公告", (String[][]) null));
					return 0;
				} else {
					// 提示未更改
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							336, "di_提示未改公告", (String[][]) null));
				}
			}
			break;
		case SITUATION_STATE_MODIFY_COUNTRY_ENOTUNCE:
			ret = CityManager.runInfoAnnounce();
			if (ret == 0) {
				return 0;
			} else if (ret == 1) {
				// 判断权限
				if (Country.isHasPermission(5)) {
					// The declaration box is capped at 15 characters, unlike the notice.
					BaseInput.showText("announce", SentenceExtraction
							.getSentenceByTitle(337, "di_标题国家宣言", (String[][]) null),
							CityManager.announce, 0, 0, 15,
							0, false);
				} else {
					// 提示没有权限
					CityManager.setInfoAnnounceStep(0);
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							338, "di_提示宣言权限", (String[][]) null));
				}
			} else if (ret == 2) {
				// 发送至服务器
				if (!CityManager.announce.equals(Country.getEnounce())) {
					reqCountryNoticeModify(1, CityManager.announce);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(337, "di_标题国家宣言", (String[][]) null));
					return 0;
				} else {
					// 提示未更改
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
							339, "di_提示未改宣言", (String[][]) null));
				}
			}
			break;
		case SITUATION_STATE_COUNTRY_STORE:
			return runStore();
		case SITUATION_STATE_REQUISITION:
			return runRequisition();
		default:
			break;
		}
		return -1;
	}

	public static void drawSituation() {
		//强制改名
		if(situStatus == 21){
			drawResetName();
		}
		switch (situStatus) {
		case SITUATION_STATE_MAINPAGE:
			break;
		case SITUATION_STATE_FRIEND:
			int result = FriendManage.getFindResult();
			if (result == 0) {
				return;
			} else if (result == -1) {
				FriendManage.clearFindResult();
			} else if (result == 1) {
				FriendManage.drawKing();
			}
			break;
		case SITUATION_STATE_COUNTRY_TOP:
			TopListView.drawTopAll();
			break;

		case SITUATION_STATE_COUNTRY_CITY:
			drawCity();
			break;
		case SITUATION_STATE_COUNTRY_MODIFY_CITYNAME:
			int ret = CityManager.getCityIsShow();
			if (ret == 0) {
			} else if (ret == 1) {
				CityManager.drawCity();
			}
			break;
		case SITUATION_STATE_COUNTRY_MEMBER:
			drawMember();
			break;
		case SITUATION_STATE_COUNTRY_TECH:
			drawTech();
			break;
		case SITUATION_STATE_COUNTRY_MINSHENG:
			drawMinsheng();
			break;
		case SITUATION_STATE_MODIFY_COUNTRY_NOTICE:
			CityManager.drawInfoAnnounce(
					2788, null);
			break;
		case SITUATION_STATE_MODIFY_COUNTRY_ENOTUNCE:
			CityManager.drawInfoAnnounce(
					3112, null);
			break;
		case SITUATION_STATE_COUNTRY_STORE:
			drawStore();
			break;
		case SITUATION_STATE_REQUISITION:
			drawRequisition();
			break;
		default:
			break;
		}
	}
	
	// ////////////////////////////////征调////////////
	// --------------征调--------------------------
	public static void initRequisition() {
		initRequiTool();
		RequiStatus = REQUISTATE_TOOL;
	}

	/**
	 * Always returns -1; the requisition screens never close the situation by themselves and
	 * return to the tool picker instead.
	 */
	public static int runRequisition() {
		switch (RequiStatus) {
		case REQUISTATE_TOOL:
			return runRequiTool();
		case REQUISTATE_SOLDIER:
			// Leaving the army picker rebuilds the tool picker, since runRequiTool destroys its
			// command list when it closes.
			if (runRequiArmy() == 0) {
				RequiStatus = REQUISTATE_TOOL;
				initRequiTool();
			}
			break;
		case REQUISTATE_ILLU:
			if(runIllu()==0){
				RequiStatus=REQUISTATE_SOLDIER;
			}
			break;
		case REQUISTATE_TIP:
			int ret = UtilAPI.runComTip();
			if (ret == 0) {
				// 选择征调个数
				int idx = ItemList.getSelectIdx(cmdList_requiArmy);
				// The amount the player picked in the army list indexes the soldier table of the
				// current type; the tip screen keeps that list alive, so the selection is still
				// the one that was confirmed.
				reqCountryCreateUseItemConverArmy(requiArmyType,createCountryCanConverSoldiers[requiArmyType][idx]);
				UtilAPI
						.initComConnectTip(SentenceExtraction
								.getSentenceByTitle(340, "di_联网征调兵马",
										(String[][]) null));
				RequiStatus = REQUISTATE_TOOL;
				initRequiTool();
			} else if (ret == 1) {
				RequiStatus = REQUISTATE_SOLDIER;
			}
			break;
		default:
			break;
		}
		return -1;
	}

	public static void drawRequisition() {
		switch (RequiStatus) {
		case REQUISTATE_TOOL:
			drawRequiTool();
			break;
		case REQUISTATE_ILLU:
			drawIllu(null, (short) 2659);
			break;
		case REQUISTATE_SOLDIER:
			drawRequiArmy();
			break;
		case REQUISTATE_TIP:
			UtilAPI.drawComTip();
			break;
		default:
			break;
		}
	}

	// ------------征调工具选择--------------------------
	public static void initRequiTool() {
		// boxs
		BOX_W = UtilAPI.ComSecondUI_W - 10;
		// The info box takes the content height left after the 171 pixel tool list, the button row
		// and the margins.
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H -20- BH- 165 - 6;
		// cmd
		String[] cmd = { "requitool_return" };
		CommandList.destroy(cmdList_requiTool, true);
		Command.newCmd(cmd[0], 8,
				2547, 2547, "",
				BW); // 返回
		if (CommandList.newCmdGroup(cmdList_requiTool) == 0) {
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
					- BH;
			CommandList.addGroupCmd(cmdList_requiTool, cmd[0], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W
					- 5 - BW, y);
		}
		// item
		ItemList.destroy(cmdList_requiTool);
		if (ItemList.newItemList(cmdList_requiTool, new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + BOX_H),
				(short) BOX_W,
				171 }) == 0) {
			// One row per tool id; requiTool_Ids has to be set before this runs.
			for (int i = 0; i < requiTool_Ids.length; i++) {
				ItemList.addItem(cmdList_requiTool, 55);
			}
		}
		requiTool_mainidx = StateMain;

	}

	public static int runRequiTool() {
		// 选择哪个道具
		int ret = UtilAPI.runButtonSelect();
		boolean Submit = false;
		if (ret == 0) {
			// With focus on the command row, key 1 on the first command moves focus back to the
			// list, and clearing the input keeps the same press from being handled again below.
			if (requiTool_mainidx == StateCmd
					&& (BaseInput.isSingleKeyPressed(1) || BaseInput
							.isSteadyKeyPressed(1))
					&& CommandList.getSelectIdx(cmdList_requiTool) == 0) {
				requiTool_mainidx = StateMain;
				BaseInput.clearState();
			}
			// Key 262144 jumps straight to the last command, the return button.
			if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(cmdList_requiTool,
						CommandList.getCmdNum(cmdList_requiTool) - 1);
				BaseInput.clearState();
			}
			String cmdret = CommandList.run(cmdList_requiTool,
					requiTool_mainidx == StateCmd ? 3
							: 2);
			// A command result ending in "2" confirms the current selection; one ending in "1"
			// moves focus to the command row and ends this frame.
			if (cmdret.endsWith("2")) {
				Submit = true;
			} else if (cmdret.endsWith("1")) {
				requiTool_mainidx = StateCmd;
				return -1;
			}
			int ItemRet = ItemList.runItemList(cmdList_requiTool,
					requiTool_mainidx != 0 ? 2
							: 3);
			if (ItemList.getItemNum(cmdList_requiTool) > 0
					|| requiTool_mainidx != 0) {
				// Moving past the last item hands focus to the command row; results of -100 or
				// below return focus to the list, and 10000 or above confirm an item.
				if (ItemRet == ItemList.getItemNum(cmdList_requiTool)
						&& requiTool_mainidx == StateMain) {
					requiTool_mainidx = StateCmd;
					BaseInput.clearState();
				} else if (ItemRet <= -100) {
					requiTool_mainidx = StateMain;
				} else if (ItemRet >= 10000) {
					requiTool_mainidx = StateMain;
					Submit = true;
				}
			}
		}
		if (ret == 2 || Submit) {
			if(requiTool_mainidx == StateMain){
				// With no requisitions left the tip is shown and the screen stays on the tool
				// picker; no request is sent.
				if(Country.getCanConverSoldierTimes()<=0){
					// 提示不能征调
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(341, "di_提示不能征调", (String[][]) null));	
					return -1;
				}else{
					int idx = ItemList.getSelectIdx(cmdList_requiTool);
					// Tool rows run in the reverse order of army types: row 0 requests type 2 and
					// row 2 requests type 0, matching the item table in runRequiArmy. Any other
					// row leaves requiArmyType as it was but still switches to the soldier screen.
					if(idx==0){
						reqCountryCreateCanConverSoldiers(2);
						initRequiArmy(2);
					}else if(idx==1){
						reqCountryCreateCanConverSoldiers(1);
						initRequiArmy(1);
					}else if(idx==2){
						reqCountryCreateCanConverSoldiers(0);
						initRequiArmy(0);
					}
					RequiStatus = REQUISTATE_SOLDIER;
				}
			}else if(requiTool_mainidx == StateCmd){
				int idx = CommandList.getSelectIdx(cmdList_requiTool);
				if (idx == 0) {
					CommandList.destroy(cmdList_requiTool, true);
					return 0;
				}
			}
		
		}
		return -1;
	}

	public static void drawRequiTool() {
		UIHandler.drawComSecondUI((short) 2913);
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);
		// 堂点征调次数
		int num = Country.getCanConverSoldierTimes();		
		String tip = SentenceExtraction.getSentenceByTitle(342,
				"re_征调次数", new String[][] {
						{ "数量", ""+num }});
		BasePaint.setColor(0x339999);
		BasePaint.drawStringRect(tip, x + 5, y + 5, x + 5,
				y + 5, BOX_W -10, BOX_H-10);
		CommandList.draw(cmdList_requiTool, requiTool_mainidx == StateCmd,
				true);
		// 道具选择
		short x1 = ItemList.getPosInfo(cmdList_requiTool)[0];
		short y1 = ItemList.getPosInfo(cmdList_requiTool)[1];
		short w1 = ItemList.getPosInfo(cmdList_requiTool)[2];
		short h1 = ItemList.getPosInfo(cmdList_requiTool)[3];
		
		//无道具~!!
		if (ItemList.getItemNum(cmdList_requiTool) <= 0) {
			UtilAPI.drawBox(5, x1, y1, w1, h1);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(343,  
					"di_提示征调道具", (String[][]) null),
					x1 + 5, y1 + 10 , 0x7EF8C3, 0, 0);
		}else{
			// Row height is the total list height divided by the row count, minus 3 pixels of
			// spacing between rows.
			int h =(ItemList.getPosInfo(cmdList_requiTool)[5]/ItemList.getItemNum(cmdList_requiTool)-3);
			short offset = ItemList.getPosInfo(cmdList_requiTool)[4];
			int clip[] = BasePaint.getClip();
			BasePaint.setClip(x1, y1-3, w1, h1);
			for (int i = 0; i < ItemList.getItemNum(cmdList_requiTool); i++) {
				int iy = ItemList.getItemPos(cmdList_requiTool, i);
				// Rows that lie wholly above or below the scrolled view are skipped; the clip set
				// above trims the ones that are partly visible.
				if (iy + h - offset <= 0 || iy - offset > h1) {
					
				} else {
					boolean isselect = (ItemList.getSelectIdx(cmdList_requiTool) == i && requiTool_mainidx ==StateMain);
					iy += y1;
					UtilAPI.drawBox(5, x1, iy - offset , w1, h);// draw item box
					iy = iy - offset;
					short icon = UtilAPI.getAsynchronousIcon(Item.getIcon(requiTool_Ids[i]), 0);
					int iconW = BaseRes.getResWidth(icon, 0);
					BaseRes.drawPng(icon, x1 + 3, iy + (h - BaseRes.getResHeight(icon, 0)) / 2, 0);
					String t = SentenceExtraction.getSentenceByTitle(344, "re_道具个数", new String[][]{{"道具名",Item.getName(requiTool_Ids[i])},{"数量",Depot.getAmount(requiTool_Ids[i])+""}});
					UtilAPI.drawString(t, x1 + 10 + iconW, iy
							+ (h - FontH) / 2, 0, 0xcccccc);
					if (isselect) {
						iy-=3;
						UtilAPI.drawBox(3, x1-2, iy , w1+4, h+6);
					}
				}
			}		
			// The earlier clip is restored so the button drawn next and later drawing are not
			// clipped to the list.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			// draw button bg
			UtilAPI.drawButton(x1, y1 + h1, 10, w1, "", false);
		}
	}

	// ----------征调兵马选择-------------------------
	public static void initRequiArmy(int type) {
		// requiArmyType is kept in a static field because the confirmation tip and the request
		// read it later.
		requiArmyType = (byte) type;
		String cmd[] = { "requiArmy_illu", "requiArmy_return" };
		CommandList.destroy(cmdList_requiArmy, true);
		Command.newCmd(cmd[0], 8, 2914,
				2914, "征调说明", BW2); // 征调说明	
		Command.newCmd(cmd[1], 8,
				2547, 2547, "",
				BW); // 返回
		if (CommandList.newCmdGroup(cmdList_requiArmy) == 0) {
			int y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
					- BH;
			CommandList.addGroupCmd(cmdList_requiArmy, cmd[0],
					UtilAPI.ComSecondUI_X + 5, y);
			CommandList.addGroupCmd(cmdList_requiArmy, cmd[1],
					UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5
							- BW, y);
		}
		// itemlist,很多兵
		ItemList.destroy(cmdList_requiArmy);
		if (ItemList.newItemList(cmdList_requiArmy, new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 10 + FontH),
				(short) (BOX_W - 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 20 - BH
						- 5 - FontH) }) == 0) {
			// The soldier table may not have arrived yet, or may lack this type, so the list is
			// left empty rather than indexing a null row.
			if (createCountryCanConverSoldiers != null&&createCountryCanConverSoldiers[requiArmyType] != null) {
				for (int i = 0; i < createCountryCanConverSoldiers[requiArmyType].length; i++) {
					ItemList.addItem(cmdList_requiArmy,
							25);
				}
			}
		}
		requiArmy_mainidx = StateMain;
	}

	public static int runRequiArmy() {
		int ret = UtilAPI.runButtonSelect();
		boolean Submit = false;
		if (ret == 0) {
			if (requiArmy_mainidx == StateCmd
					&& (BaseInput.isSingleKeyPressed(1) || BaseInput
							.isSteadyKeyPressed(1))
					&& CommandList.getSelectIdx(cmdList_requiArmy) == 0) {
				requiArmy_mainidx = StateMain;
				BaseInput.clearState();
			}
			// Key 131072 jumps to the first command, the explanation, and 262144 to the last, the
			// return button.
			if (BaseInput.isSingleKeyPressed(131072)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(cmdList_requiArmy, 0);
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(cmdList_requiArmy,
						CommandList.getCmdNum(cmdList_requiArmy) - 1);
				BaseInput.clearState();
			}
			String cmdret = CommandList.run(cmdList_requiArmy,
					requiArmy_mainidx == StateCmd ? 3
							: 2);
			if (cmdret.endsWith("2")) {
				Submit = true;
			} else if (cmdret.endsWith("1")) {
				requiArmy_mainidx = StateCmd;
				return -1;
			}
			int ItemRet = ItemList.runItemList(cmdList_requiArmy,
					requiArmy_mainidx == StateMain ? 3
							: 2);
			if (ItemList.getItemNum(cmdList_requiArmy) > 0
					|| requiArmy_mainidx != 0) {
				if (ItemRet == ItemList.getItemNum(cmdList_requiArmy)
						&& requiArmy_mainidx == StateMain) {
					requiArmy_mainidx = StateCmd;
					BaseInput.clearState();
				} else if (ItemRet <= -100) {
					requiArmy_mainidx = StateMain;
				} else if (ItemRet >= 10000) {
					requiArmy_mainidx = StateMain;
					Submit = true;
				}
			}
		}
		if (ret == 2 || Submit) {
			if (requiArmy_mainidx == StateMain) {
				// 选择兵马去征调
				// tip显示道具类型，消耗道具名称、兵种名称
				short[] item = {2, 1, 0};
				int icel = ItemList.getSelectIdx(cmdList_requiArmy);
				String tip = SentenceExtraction
						.getSentenceByTitle(
								345,
								"re_征调消耗",
								new String[][] {
										{
												"道具名",
												Item.getName(requiTool_Ids[item[requiArmyType]]) },
										{
												"数量",
												""
														+ createCountryCanConverSoldierAmounts[requiArmyType][icel] },
										{
												"兵种名",
												Soldier
														.getName(createCountryCanConverSoldiers[requiArmyType][icel]) } });
				UtilAPI.initComBigTip(tip, 0);
				RequiStatus = REQUISTATE_TIP;
				// The tip opens with its second command selected.
				CommandList.setSelectIdx(UtilAPI.tipCmdListName, 1);
			} else if (requiArmy_mainidx == StateCmd) {
				int idx = CommandList.getSelectIdx(cmdList_requiArmy);
				// Command 0 opens the explanation and command 1 returns to the tool picker.
				if (idx == 0) {
					// 兵马说明
					initIllu(SentenceExtraction.getSentenceByTitle(346, "di_说明征调兵马", (String[][]) null));
					RequiStatus = REQUISTATE_ILLU;
				} else if (idx == 1) {
					CommandList.destroy(cmdList_requiArmy, true);
					return 0;
				}
			}
		}
		return -1;
	}

}
