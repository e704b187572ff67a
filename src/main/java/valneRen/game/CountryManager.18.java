package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class CountryManager {

	static int SCREEN_W = BaseUtil.getScreenW();
	// 公共宽高
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static int FontH;

	// 军团
	static byte armystatus; // 军团页面的状态
	/**
	 * Row height of one entry in the legion list; drawTabNoArmy also uses it to skip rows that
	 * scroll wholly out of the content area.
	 */
	static int mainTabPanel;// 列表项高度

	static int mainMenuIdx;// 主菜单索引
	// 军团tab
	static short[] contentTabPos;
	static short[] nativeBtn;// 本国军团列表按钮
	static short[] allArmyBtn;// 全部军团列表按钮
	static byte tabarmy_labelidx;// 军团列表标签，0本国，1全部
	static boolean isReqNative, isReqAllArmy;
	static byte tabarmy_mainidx;// 军团列表焦点索引
	static short[] createBtn;// 创建按钮
	static short[] upbtn;// 上按钮
	static short[] pagebtn;// 页按钮
	static short[] downbtn;// 下按钮

	// 所有军团数据，第一维 0本国，1外国
	static short[][] page_CorpList; // 军团列表分页
	/**
	 * First index selects the list: 0 holds this country's legions, 1 holds all legions. All the
	 * corp* arrays share that index and the row index, so they must be filled to the same lengths.
	 */
	static long[][] corpId;// 军团id
	static String[][] corpName;// 军团名
	static String[][] corpCountryFlag;// 国家
	static short[][] corpMemNum;// 成员数
	static short[][] coprMemMax;// 成员上限
	static String[][] corpHeadName;// 团长名
	static byte[][] corpHeadSex;// 团长性别
	static byte[][] corpHeadLevel;// 团长等级

	// 军团成员
	static long[][] corpRoleIds;
	static String[][] corpRoleNames;
	static short[][] page_CorpRoleList;
	static long[] corpSubHeadIds;
	static byte vicePointType;// 副团长任命方式
	static byte armyMemInforeturn;// 查看团长信息后的返回去向
	private static long ArmyId; // 当前进入军团的id

	// 军团授任
	static short[] memChoose_returnBtn;// 返回按钮
	static byte memChoose_mainidx;// 焦点索引

	// 公告
	static byte armynoticeType;// 0公告，1宣言
	
	
	/********************************************帧逻辑******************************************/
		/**
	 * 初始化军团
	 */
	public static void initArmy() {
		if (armystatus == 0) {
			UIHandler.isDrawAlph = true;
			initCreateArmy();
		} else if (armystatus == 1) {
			initArmyAddPop();
		} else if (armystatus == 2) {
			UIHandler.isDrawAlph = true;
			initArmyMember((byte) 0);
		} else if (armystatus == 4) {
			// A viewer who is the legion head opens the own role page instead of fetching the
			// head's info from the server.
			if ((Country.getCorpHead()).equals(Role.getName())) {
				RoleManager.init();
				PageMain.setStatus(42);
				PageMain.setTempStatus(6);
			} else {
				UIHandler.isDrawAlph = true;
				// Zero makes runArmy leave the legion screen when the info view closes; 1 returns
				// to members (state 2) and 2 to management (state 5).
				armyMemInforeturn = 0;
				FriendManage.reqRoleInfo(-1L, Country.getCorpHead());
				FriendManage.initKing(0);

				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(1902, "di_提示查看君主信息", null));
			}

		} else if (armystatus == 10) {
			CityManager
					.initInfoAnnounce(armynoticeType == 0 ? Country
							.getCorpsNotice() : Country.getCorpsEnounce());
			CityManager.annoucekindType = armynoticeType;
		} 
		else if (armystatus == 13) {
			TopListView.init();
			TopListView.setMainMenuPanel(3);
			TopListView.ArmyTopStatus(0);
		}
	}
	
	/**
	 * 运行军团
	 */
	public static int runArmy() {

		if (armystatus == 0) { // 创建军团
			return runCreateArmy();
		} else if (armystatus == 1) {
			return runArmyAddPop();
		}

		// Checked after states 0 and 1 so creating or joining still works with no current legion;
		// every later state leaves with a tip when the current legion id is negative.
		if (Country.getCurCountryCorpsId() < 0) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(589,
						"di_提示军团不在", null));
			return 0;
		} else if (armystatus == 2) { // 军团成员
			return runArmyMember();
		} else if (armystatus == 3) {
			runArmyMemberPop();
		} else if (armystatus == 4) { // 查看团长信息
			if (FriendManage.runKing() == 0) {
				if (armyMemInforeturn == 0) {
					return 0;
				} else if (armyMemInforeturn == 1) {
					armystatus = 2;
				} else if (armyMemInforeturn == 2) {
					armystatus = 5;
				}
			}
		} else if (armystatus == 11) {// 扩充军团
			int result = UtilAPI.runComTip();
			if (result == 0) {
				// Expansion is refused at a member cap of 100 or more, then below 300000 coins;
				// only when both checks pass is the request sent. Every branch returns to state 2.
				if (Country.getCorpsMemMax()>=100) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(471, "di_提示人数上限", null));
					armystatus = 2;
				} else if (Role.getCoin() < 300000) {
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足", null));
					armystatus = 2;
				} else {
					feedback();
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(472, "di_联网请求扩团", null));
					armystatus = 2;
				}
			} else if (result == 1) {
				armystatus = 2;
			}
		} else if (armystatus == 5) { // 军团管理界面
			if (runArmyMemberMana() == 0) {
				armystatus = 2;
			}
		} else if (armystatus == 6) {// 招募设置
			int result = runRecruitSet();
			// Minus 100 means back to management; a result of 0, 1 or 2 maps to apply setting 2, 1
			// or 0 in that order, and any other negative result does nothing.
			if (result == -100) {
				armystatus = 5;
			} else if (result >= 0) {
				String str = "";
				if (result == 0) {
					reqCountryCorpApplySet(ArmyId, 2);
					str = SentenceExtraction.getSentenceByTitle(416,
							"di_联网自由加入", null);
				} else if (result == 1) {
					reqCountryCorpApplySet(ArmyId, 1);
					str = SentenceExtraction.getSentenceByTitle(417,
							"di_联网审批加入", null);
				} else if (result == 2) {
					reqCountryCorpApplySet(ArmyId, 0);
					str = SentenceExtraction.getSentenceByTitle(418,
							"di_联网拒绝加入", null);
				}
				UtilAPI.initComConnectTip(str);
			}
		} else if (armystatus == 7) {
			runArmyManaPop();
		} else if (armystatus == 8) {// 选择任命成员
			int result = runArmyMemberChoose();
			if (result == 0) {
				armystatus = 5;
			} else if (result == 1) {
				// The confirm text takes the name at the "choosemember" selection, so that list
				// must be built from corpRoleNames[0] in the same order.
				UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(473,
						"re_提示确定任命",
						new String[][] { { "君主名",
								corpRoleNames[0][ItemList.getSelectIdx("choosemember")] } }), 0);
				armystatus = 9;
			}
		} else if (armystatus == 9) { // 任命副手确认
			int result = UtilAPI.runComTip();
			if (result == 0) {
				armystatus = 8;
			} else if (result == 1) {
				// Type 0 replaces the deputy chosen in the "point" list (control code 7); type 1
				// appoints without one, passing -1 (code 5). The first column of page_CorpRoleList
				// is sent with the request.
				if (vicePointType == 0) {
					reqCountryCorpMemCtrl(ArmyId, 7,
							corpSubHeadIds[ItemList.getSelectIdx("point")],
							corpRoleIds[0][ItemList.getSelectIdx("choosemember")],
							1, page_CorpRoleList[0][0],
							page_CorpRoleList[1][0]);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(474, "di_联网任命副团", null));
				} else if (vicePointType == 1) {
					reqCountryCorpMemCtrl(
							ArmyId,
							5,
							-1,
							corpRoleIds[0][ItemList.getSelectIdx("choosemember")],
							1, page_CorpRoleList[0][0],
							page_CorpRoleList[1][0]);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(474, "di_联网任命副团", null));
				}
				// Returns to management whichever type was sent; a vicePointType other than 0 or 1
				// sends nothing.
				armystatus = 5;
			}
		} else if (armystatus == 10) {// 修改公告宣言
			int result = CityManager.runInfoAnnounce();
			if (result == 0) {
				return 0;
			} else if (result == 1) {
				// Duty 2 may not edit, so the command list is reset and a tip naming the required
				// rank is shown instead of the text input.
				if (Country.getSelfCorpsDuty() != 2) {
					BaseInput.showText(
							"announce",
							SentenceExtraction.getSentenceByTitle(475, "di_修改", null)
									+ (armynoticeType == 0 ? SentenceExtraction
											.getSentenceByTitle(1899,
													"di_标题公告", null)
											: SentenceExtraction
													.getSentenceByTitle(1900,
															"di_标题宣言", null)), // 议题
							CityManager.announce, 0, 0, 50, 0, false);
				} else {
					CityManager.announceType = 0;
					CityManager.resetAnnounceCmd(0);
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(476, "di_团长修改", null)
							+ (armynoticeType == 0 ? SentenceExtraction
									.getSentenceByTitle(1899, "di_标题公告", null)
									: SentenceExtraction.getSentenceByTitle(
											1900, "di_标题宣言", null)));
				}
			} else if (result == 2) {
				reqCountryCorpNoticeModify(armynoticeType,
						CityManager.announce);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(475, "di_修改", null)
						+ (armynoticeType == 0 ? SentenceExtraction
								.getSentenceByTitle(1899, "di_标题公告", null)
								: SentenceExtraction.getSentenceByTitle(1900,
										"di_标题宣言", null)));
				return 0;
			}
		} else if (armystatus == 12) {// 离开军团
			int result = UtilAPI.runComTip();
			if (result == 0) {
				// Leaving uses the current legion id rather than ArmyId, with -1 for both member
				// ids.
				reqCountryCorpMemCtrl(Country.getCurCountryCorpsId(), 3, -1,
						-1, 0, 0, 0);
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(477, "di_联网离开军团", null));
				return 0;
			} else if (result == 1) {
				return 0;
			}
		} else if (armystatus == 13) { // 军团排行
			if(TopListView.runTopAll()==0){
				return 0;
			}
		} else if(armystatus==14){
			return runDeputyHeader();
		} else if(armystatus==15){
			// 0 and a closed info view both return to state 14; -1 only clears the result, so the
			// lookup stays in this state.
			int r=FriendManage.getFindResult();
			if(r==0){
				armystatus=14;
			}else if(r==-1){
				FriendManage.clearFindResult();
			}else if(r==1&&FriendManage.runKing()==0){
				armystatus=14;
			}
		} else if(armystatus==16){ // 押送
			if(Escorts.run()==0){
				return 0;
			}
		} else if(armystatus==17){ // 军团商城
			if(ArmyMall.run()==0){
				return 0;
			}
		} else if(armystatus==18){ // 军团重命名
			if(runResetName()==0){
				return 0;
			}
		}
		// -1 means stay on the legion screen; 0 means leave it.
		return -1;
	}

	/***********************************绘制***************************************/
	public static void drawTabNoArmy() {
		int tmpTopOffset = UtilAPI.getButtonHeight(12);
		int buttBoomHeight = UtilAPI.getButtonHeight(8);

		short contentTabPos0_x = contentTabPos[0]; // 内容X
		int contentTabPos0_y = contentTabPos[1] + tmpTopOffset; // 内容Y

		int offsetY = ItemList.getPosInfo("tabarmy")[4];// 位移
		int itemNum = ItemList.getItemNum("tabarmy");

		if (itemNum <= 0) {// 内容区背景
			UtilAPI.drawBox(5, contentTabPos0_x, contentTabPos0_y,
					contentTabPos[2], contentTabPos[3] - tmpTopOffset
							- buttBoomHeight);
			UtilAPI.drawStokeText(((tabarmy_labelidx == 0 && isReqNative) || (tabarmy_labelidx == 1 && isReqAllArmy)) ? SentenceExtraction
					.getSentenceByTitle(53, "di_联网数据请求", null)
					: SentenceExtraction.getSentenceByTitle(5, "di_列表为空",
							null), contentTabPos0_x + 5, contentTabPos0_y + 10,
					8321219, 0, 0);
		} else {
			// The label index may still be -1 when rows arrive, so it falls back to the native
			// list before indexing the corp* arrays.
			if (tabarmy_labelidx == -1) {
				tabarmy_labelidx = 0;
			}

			ItemList.drawScroll("tabarmy", contentTabPos[0]
					+ contentTabPos[2] - 5, contentTabPos0_y, contentTabPos[3]
					- tmpTopOffset - buttBoomHeight);
			// 内容列表
			int[] clip = BasePaint.getClip();
			// The clip keeps rows inside the area between the top offset and the bottom button
			// band; it is restored after the loop so the buttons are not cut off.
			BasePaint.setClip(contentTabPos[0], contentTabPos0_y - 3,
					contentTabPos[2], contentTabPos[3] - tmpTopOffset
							- buttBoomHeight);

			for (int i = 0; i < ItemList.getItemNum("tabarmy"); i++) {

				int itemPos = ItemList.getItemPos("tabarmy", i);// item位置

				// Rows whose bottom edge is at or above the area top, or whose top is below its
				// bottom, are skipped.
				if (mainTabPanel + itemPos - offsetY <= 0
						|| itemPos - offsetY > contentTabPos[3] - tmpTopOffset
								- buttBoomHeight) {
					continue;
				}

				boolean isOpen = mainMenuIdx == 1
						&& ItemList.getSelectIdx("tabarmy") == i
						&& tabarmy_mainidx == 0;

				int tmpY = itemPos + contentTabPos0_y - offsetY;
				// item背景
				UtilAPI.drawBox(5, contentTabPos0_x, tmpY,
						contentTabPos[2] - 10, mainTabPanel);

				String itemName = corpName[tabarmy_labelidx][i]; // 军团名
				String corupy = corpCountryFlag[tabarmy_labelidx][i]; // 国家		
				short corpsNum = corpMemNum[tabarmy_labelidx][i]; // 军团人数
				short corpsMax = coprMemMax[tabarmy_labelidx][i]; // 军团人数最大值
				String openName = corpHeadName[tabarmy_labelidx][i]; // 团长
				// Sex 0 shows the female label; any other value shows the male label.
				String sex=corpHeadSex[tabarmy_labelidx][i]==0?SentenceExtraction.getSentenceByTitle(222, "di_女", null)
				:SentenceExtraction.getSentenceByTitle(221, "di_男", null) ;
				byte level = corpHeadLevel[tabarmy_labelidx][i]; // 将领等级

				// 所属国
				itemName += "(" + corupy + " " + corpsNum + "/" + corpsMax + ")";
				UtilAPI.drawString(itemName, contentTabPos0_x + 5, tmpY, 0,13421772);
				UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(469,
										"di_军团长", null)
										+ openName + "(" + sex+" "+SentenceExtraction.getSentenceByTitle(32, "res_将领等级", new String[][]{{"等级",""+level}}) + ")",
								contentTabPos0_x + 5, tmpY + FontH, 0,13421772);
				// 当前选中框
				if (isOpen) {
					UtilAPI.drawBox(3, contentTabPos0_x - 2, tmpY - 3,
							contentTabPos[2] - 6, mainTabPanel + 6);
				}
			}

			// 内容列表Clip还原
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);

			// tabBottomBtn
			UtilAPI.drawButton(contentTabPos0_x, contentTabPos0_y
					+ contentTabPos[3] - BH - tmpTopOffset - 5, 10, contentTabPos[2], "", false);
		}
		UtilAPI.drawButton(nativeBtn[0], nativeBtn[1], 12, nativeBtn[2],
				tabarmy_labelidx == 0 ? 2432 : 2433, tabarmy_labelidx == 0);
		UtilAPI.drawButton(allArmyBtn[0], allArmyBtn[1], 12, allArmyBtn[2],
				tabarmy_labelidx == 1 ? 2434 : 2435, tabarmy_labelidx == 1);
		UtilAPI.drawButton(createBtn[0], createBtn[1], 8, createBtn[2], 2820,
				(tabarmy_mainidx == 1 && mainMenuIdx == 1));
		UtilAPI.drawButton(upbtn[0], upbtn[1], 8, upbtn[2], 2612, (tabarmy_mainidx == 2 && mainMenuIdx == 1));
		// The page button shows current/total from columns 1 and 0, and is skipped until a label
		// is chosen and page data exists.
		if(tabarmy_labelidx!=-1&&page_CorpList!=null){
			UtilAPI.drawButton(pagebtn[0], pagebtn[1], 8, pagebtn[2], 
					((int) page_CorpList[tabarmy_labelidx][1]) + "/"
							+ ((int) page_CorpList[tabarmy_labelidx][0]),
					(tabarmy_mainidx == 3 && mainMenuIdx == 1));
		}
		UtilAPI.drawButton(downbtn[0], downbtn[1], 8, downbtn[2], 2617, (tabarmy_mainidx == 4 && mainMenuIdx == 1));
	}

	static void initTabArmyNative() {
		ItemList.delAllItem("tabarmy");
		if(corpId!=null){
			// Unlike the foreign list, this only checks the outer array, so corpId[0] must exist
			// whenever corpId does.
			for (int i = 0; i < corpId[0].length; i++) {
				ItemList.addItem("tabarmy", mainTabPanel);
			}
		}
		// Focus is reset to 0 even when no rows were added.
		ItemList.setFocus("tabarmy", 0);
	}

	static void initTabArmyForeign() {
		ItemList.delAllItem("tabarmy");
		if(corpId!=null&&corpId[1]!=null){
			for (int i = 0; i < corpId[1].length; i++) {
				ItemList.addItem("tabarmy", mainTabPanel);
			}
		}
		ItemList.setFocus("tabarmy", 0);
	}

	public static void drawArmy() {
		if (armystatus == 0) {
			drawCreateArmy();
		} else if (armystatus == 1) {
			drawArmyAddPop();
		} else if (armystatus == 2) {
			drawArmyMember();
		} else if (armystatus == 3) {
			drawArmyMemberPop();
		} else if (armystatus == 4) {
			FriendManage.drawKing();
		} else if (armystatus == 5) { // 军团管理界面
			drawArmyMemberMane();
		} else if (armystatus == 6) {// 招募设置
			drawRecruitSet();
		} else if (armystatus == 7) {
			drawArmyManaPop();
		} else if (armystatus == 8) { // 选择任命成员
			drawArmyMemberChoose();
		} else if (armystatus == 9) { // 任命确认
			UtilAPI.drawComTip();
		} else if (armystatus == 10) { // 修改公告宣言
			// Both notice types currently draw with the same parameters.
			if (armynoticeType == 0) {
				CityManager.drawInfoAnnounce(2788, null);
			} else { // 宣言
				CityManager.drawInfoAnnounce(2788, null);
			}
		} else if (armystatus == 11) { // 扩充军团
			UtilAPI.drawComTip();
		} else if (armystatus == 12) { // 离开军团
			UtilAPI.drawComTip();
		} else if (armystatus == 13) { // 军团排行
			TopListView.drawTopAll();
		} else if(armystatus==14){
			drawDeputyHeader();
		} else if(armystatus==15){
			FriendManage.drawKing();
		} else if(armystatus==16){
			Escorts.draw();
		} else if(armystatus==17){
			ArmyMall.draw();
		} else if(armystatus==18){
			drawResetName();
		}
	}

	

	
	public static void initArmyMemberChoose() {
		ItemList.destroy("choosemember");
		// Rows are added only when creating the list returns 0; otherwise the list stays empty.
		if (ItemList.newItemList("choosemember", new short[] {
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BH) }) == 0) {
			for (int i = 0; i < corpRoleNames[0].length; i++) {
				ItemList.addItem("choosemember", FontH + 6);
			}
		}
		// The return button is centred horizontally and placed one button height plus 5 above the
		// bottom of the second-level panel.
		memChoose_returnBtn = new short[] {
				(short) ((SCREEN_W - BW) / 2),
				(short) (UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H
						- 5 - BH), (short) BW,
				(short) BH };

		// Starts with focus on index 1 rather than 0.
		memChoose_mainidx = 1;
	}
}
