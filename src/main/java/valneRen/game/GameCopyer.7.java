package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.FB;
import valneRen.data.Item;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class GameCopyer {

	static int CreateMain_Idx;

	static int CreateSelCom_Sel;
	static int CreateCopyerCom_Sel;// 第二页按钮的索引
	static int CreateSecondBox_h;// 第二页面上半部分框 高

	static int CreateSelItemList_Sel;
	static int CreateCopyerList_Sel;
	static int CreateCopyerJoin_Sel;

	static short[] CreateQuaeaBtn_Left;
	static short[] CreateQuaeaBtn_Right;

	static int FontH = BasePaint.getFontHeight();

	static int BW;
	static int BH;

	 static int colorWhite;
	 static String CreateSelectCom;// "副本选择"一行
	 static String CreateCopyerList;
	// CreateCopyerCom:第二页 按钮； CreateCopyerJoinCom：第二页 副本列表；
	 static String CreateCopyerCom, CreateCopyerJoinCom;

	 public static short[] Team_SectionIds;
	 public static int[][] Team_TeamIds;
	 public static String[][] Team_TeamName;
	 public static String[][] Team_TeamRestrict;
	 public static byte[][] Team_TeamSize;
	 static long lastPressRefresh;// 记录上次刷新队伍列表时的时间
	 static boolean isRefreshPress;// 标识距上次刷新是否已满10秒
	 static byte STATELESS;
	 static boolean isCreateQuaeaReq;
	 static boolean fromItemList;
	 static int[] gFontColor;


	static int runGroupCopyer() {
		int runButtonSelect = 0;
		boolean isLogicAction = false;


		if ((runButtonSelect = UtilAPI.runButtonSelect()) == 0) {
			if (BaseInput
					.isPointerAction(1,
							CreateQuaeaBtn_Left[0], CreateQuaeaBtn_Left[1],
							CreateQuaeaBtn_Left[2], CreateQuaeaBtn_Left[3])) {

				// Left arrow steps the section selection back one; at the first section (index 0)
				// nothing changes. The cache check relies on Team_TeamIds being indexed by section
				// position, so a null row means that section's teams were never fetched.
				if (CreateSelCom_Sel != 0) {

					CommandList.setSelectIdx(CreateSelectCom,
							--CreateSelCom_Sel);
					// 缓存副本队伍列表
					if (Team_TeamIds != null
							&& Team_TeamIds[CreateSelCom_Sel] != null) {
						// Cached teams are rebuilt locally from index CreateSelCom_Sel * 2, e.g.
						// section 3 uses 6; that argument must keep this doubled spacing.
						initDefereHouse(CreateSelCom_Sel * 2);//满足缓存时
					} else {
						// The list is cleared before the request so the empty-list text shows the
						// loading sentence while isCreateQuaeaReq is true.
						ItemList.delAllItem(CreateCopyerList);
						reqFBGroups(Team_SectionIds[CreateSelCom_Sel]);// 不满足缓存时，，去服务器请求数据
						isCreateQuaeaReq = true;
					}

				}
				BaseInput.clearState();
			}else if (BaseInput.isPointerAction(1,
							CreateQuaeaBtn_Right[0], CreateQuaeaBtn_Right[1],
							CreateQuaeaBtn_Right[2], CreateQuaeaBtn_Right[3])) {
				
				// Right arrow stops at the last section, getCmdNum - 1, so CreateSelCom_Sel never
				// passes the end of Team_SectionIds.
				if (CreateSelCom_Sel != CommandList.getCmdNum(CreateSelectCom)-1) {
					CommandList.setSelectIdx(CreateSelectCom,
							++CreateSelCom_Sel);
					// 缓存副本队伍列表
					if (Team_TeamIds != null
							&& Team_TeamIds[CreateSelCom_Sel] != null) {
						initDefereHouse(CreateSelCom_Sel * 2);//满足缓存时
					} else {
						ItemList.delAllItem(CreateCopyerList);
						reqFBGroups(Team_SectionIds[CreateSelCom_Sel]);// 不满足缓存时，，去服务器请求数据
						isCreateQuaeaReq = true;
					}

				}
				
				
				BaseInput.clearState();
			}

			// CreateMain_Idx picks the focused area: 0 is the section selector, 1 the team list
			// with its join buttons, 2 the bottom buttons. Left soft key on the first bottom
			// button moves focus up, to the list if it has items or else straight to the selector.
			if ((CreateMain_Idx == 2) && (CreateCopyerCom_Sel == 0)
					&& (BaseInput.isSingleKeyPressed(1))) {// 当按钮在第一项时，按左软
				if (ItemList.getItemNum(CreateCopyerList) <= 0) {
					CreateMain_Idx = 0;

				} else {
					CreateMain_Idx = 1;
					// Entering the list from below puts the selection on its last join button,
					// next to the bottom row.
					CommandList.setSelectIdx(CreateCopyerJoinCom,
							CommandList.getCmdNum(CreateCopyerJoinCom) - 1);
				}

				BaseInput.clearState();

			} else if ((CreateMain_Idx == 1)
					&& (CreateCopyerJoin_Sel == 0)
					&& (BaseInput.isSingleKeyPressed(1))) {

				CreateMain_Idx = 0;

				BaseInput.clearState();

			} else if ((CreateMain_Idx == 1)
					&& (CreateCopyerJoin_Sel == (ItemList
							.getItemNum(CreateCopyerList) - 1))
					&& (BaseInput.isSingleKeyPressed(2))) {

				CreateMain_Idx = 2;

				BaseInput.clearState();

			} else if ((CreateMain_Idx == 0)
					&& (BaseInput.isSingleKeyPressed(2))) {

				if (ItemList.getItemNum(CreateCopyerList) <= 0) {
					CreateMain_Idx = 2;
				} else {
					CreateMain_Idx = 1;
				}

				BaseInput.clearState();

			} else if ((CreateMain_Idx == 0)
					&& (BaseInput.isSingleKeyPressed(1))) {

				BaseInput.clearState();

			} else if ((CreateMain_Idx == 0)
					&& (BaseInput.isSingleKeyPressed(4))) {

				if (CreateSelCom_Sel != 0) {

					CommandList.setSelectIdx(CreateSelectCom,
							--CreateSelCom_Sel);
					// 缓存副本队伍列表
					if (Team_TeamIds != null
							&& Team_TeamIds[CreateSelCom_Sel] != null) {
						initDefereHouse(CreateSelCom_Sel * 2);//满足缓存时
					} else {
						ItemList.delAllItem(CreateCopyerList);
						reqFBGroups(Team_SectionIds[CreateSelCom_Sel]);// 不满足缓存时，，去服务器请求数据
						isCreateQuaeaReq = true;
					}

				}
				BaseInput.clearState();

			} else if ((CreateMain_Idx == 0)
					&& (BaseInput.isSingleKeyPressed(8))) {

				if (CreateSelCom_Sel != CommandList.getCmdNum(CreateSelectCom)-1) {
					CommandList.setSelectIdx(CreateSelectCom,
							++CreateSelCom_Sel);
					// 缓存副本队伍列表
					if (Team_TeamIds != null
							&& Team_TeamIds[CreateSelCom_Sel] != null) {
						initDefereHouse(CreateSelCom_Sel * 2);//满足缓存时
					} else {
						ItemList.delAllItem(CreateCopyerList);
						reqFBGroups(Team_SectionIds[CreateSelCom_Sel]);// 不满足缓存时，，去服务器请求数据
						isCreateQuaeaReq = true;
					}

				}
				BaseInput.clearState();

			} else if ((BaseInput.isSingleKeyPressed(131072))) {
				CreateMain_Idx = 2;
				CommandList.setSelectIdx(CreateCopyerCom, 0);

				isLogicAction = true;
			} else if ((BaseInput.isSingleKeyPressed(262144))) {
				CreateMain_Idx = 2;
				CommandList.setSelectIdx(CreateCopyerCom, 3);

				isLogicAction = true;
			}

			

			// 1//////////////////////// //////////////////////// //////////////////////// run

			String retComSel = CommandList.run(CreateSelectCom,
					CreateMain_Idx == 0 ? 3
							: 2);

			CreateSelCom_Sel = CommandList.getSelectIdx(CreateSelectCom);

			if (retComSel.endsWith("2")) {
				 isLogicAction = true;
			} else if (retComSel.endsWith("1")) {

				CreateMain_Idx = 0;

				return -1;
			}
			// 2////////////////////////

			String retComCopyerCom = CommandList
					.run(CreateCopyerCom,
							CreateMain_Idx == 2 ? 3
									: 2);
			CreateCopyerCom_Sel = CommandList.getSelectIdx(CreateCopyerCom);
			
			if (retComCopyerCom.endsWith("2")) {
				 isLogicAction = true;

			} else if (retComCopyerCom.endsWith("1")) {

				CreateMain_Idx = 2;

				return -1;
			}
			// 3////////////////////////

			CreateCopyerList_Sel = CommandList.getSelectIdx(CreateCopyerList);
			String retComCopyerJoinCom = CommandList
					.run(CreateCopyerJoinCom,
							CreateMain_Idx == 1 ? 3
									: 2);
			CreateCopyerJoin_Sel = CommandList
					.getSelectIdx(CreateCopyerJoinCom);
			if (retComCopyerJoinCom.endsWith("2")) {
				 isLogicAction = true;

			} else if (retComCopyerJoinCom.endsWith("1")) {

				CreateMain_Idx = 1;

				return -1;
			}

			// 4////////////////////////
			if (ItemList.getItemNum(CreateCopyerList) > 0) {

				int runCurRet = ItemList
						.runItemList(CreateCopyerList,
								CreateMain_Idx == 1 ? 3
										: 2);// 中间列表跑动

				CreateSelItemList_Sel = ItemList.getSelectIdx(CreateCopyerList);

				// Item height comes from posInfo[5] split evenly over the items, less 3; e.g. 300
				// for 5 items gives 57. posInfo[4] is the scroll offset.
				int itemHeight = (ItemList.getPosInfo(CreateCopyerList)[5] / ItemList
						.getItemNum(CreateCopyerList))
						- 3;


				int curY = ItemList.getPosInfo(CreateCopyerList)[4];//滚动量

				int two_X = (BaseUtil.getScreenW() - 5 - UtilAPI.ComSecondUI_X * 2); // 列表宽度
				int two_Y =  UtilAPI.ComSecondUI_Y+10+ BaseRes.getResHeight(2933, 0)+CreateSecondBox_h+10
				+ FontH;// 第二页整体偏移

				
				String[] createGropList = new String[ItemList
						.getItemNum(CreateCopyerList)];// 列表item名

				// Each join button is moved every frame to its row's on-screen y (item position
				// minus scroll), so the buttons follow the list as it scrolls.
				for (int i = 0; i < ItemList.getItemNum(CreateCopyerList); ++i) {
					createGropList[i] = "createGroupJoin" + i;

					 CommandList.getCmdNum(CreateCopyerJoinCom);
					CommandList.setGroupCmdPos(CreateCopyerJoinCom,createGropList[i],UtilAPI.ComSecondUI_X+5+two_X-BW-10,
							ItemList.getItemPos(CreateCopyerList, i)-curY+two_Y+(itemHeight-BH)/2+3+2);

				}

				if (runCurRet != ItemList.getItemNum(CreateCopyerList)
						|| CreateMain_Idx != 1) {

					// A result of -100 or lower means the list took a pointer tap. Focus moves to
					// the list and fromItemList is set, so the action pass below skips one detail
					// request for this tap.
					if (runCurRet <= -100) {

						CreateMain_Idx = 1;
						fromItemList = true;
						CommandList.setSelectIdx(CreateCopyerJoinCom, ItemList
								.getSelectIdx(CreateCopyerList));// 同步design
						BaseInput.clearState();

					} else if (runCurRet >= 10000) {

						BaseInput.clearState();

					} else if ((runCurRet == -1) && !isCreateQuaeaReq) {

						BaseInput.clearState();

					}
				}
			}
		}

		// The hourglass stays up as long as a team-list request is still pending.
		if (isCreateQuaeaReq) {
			UtilAPI.showHourGlass();
		}

		if ((runButtonSelect == 2) || isLogicAction) {
			
			if (CreateMain_Idx == 1) {
				if (fromItemList) {
					fromItemList = false;
				} else {
					STATELESS = 4;
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(1150,
									"di_联网队伍详情", null));
					// This asks for the detail of the chosen team in read-only mode.
					// CreateCopyerJoin_Sel must be a valid index into the cached team row.
					reqFBTeamDetail(Team_SectionIds[CreateSelCom_Sel],
							Team_TeamIds[CreateSelCom_Sel][CreateCopyerJoin_Sel],
							false);// 查看，不能修改
				}
			} else if (CreateMain_Idx == 2) {
				if (CreateCopyerCom_Sel == 0) { // 刷新
					// Refresh is limited to once every 10 seconds using whole seconds of PageMain
					// time. A faster press only shows the too-fast tip and keeps the old
					// timestamp.
					if (((PageMain.getCurTime()) / 1000 - lastPressRefresh) >= 10) {
						isRefreshPress = true;
					}

					if (isRefreshPress) {
						isRefreshPress = false;
						lastPressRefresh = (PageMain.getCurTime()) / 1000;
						ItemList.delAllItem(CreateCopyerList);
						reqFBGroups(Team_SectionIds[CreateSelCom_Sel]);
						isCreateQuaeaReq = true;
					} else {
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(
								1844,
								"di_提示您刷新过快", null));
					}
					
				} else if (CreateCopyerCom_Sel == 1) { // 本地队伍
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(
							53, "di_联网数据请求", null));
					UIHandler.reqDrenationInfo((byte) 11);
					
				} else if (CreateCopyerCom_Sel == 2) { // 创建

					short need_itemId;
					// isEnoughItems returns a missing item id (0 or more) when the requirement is
					// not met, and a negative value when it is. A blank item name falls back to
					// the generic item word.
					if ((need_itemId = isEnoughItems(Team_SectionIds[CreateSelCom_Sel])) >= 0) {// 道具不满足

						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(
										1151,
										"re_提示道具不足",
										new String[][] {
												{
														"道具名",
														(Item
																.getName(need_itemId)
																.equals("") ? SentenceExtraction
																.getSentenceByTitle(
																		2285,
																		"di_道具", null)
																: Item
																		.getName(need_itemId))

												} }));

					} else {// 够用

						STATELESS = 5;
						initMainCopyer((byte) 1);
					}

				} else if (CreateCopyerCom_Sel == 3) { // 返回
					 // 0 tells the caller to leave this page; -1 means stay.
					 return 0;
				}
			}
		}
		return -1;
	}

	static void drawGroupCopyer() { // 画副本作战页面
		UIHandler.drawComSecondUI((short) 3714);	

		int two_X = UtilAPI.ComSecondUI_X+5; // 左侧起点
		int two_Y = UtilAPI.ComSecondUI_Y+10+ BaseRes.getResHeight(2933, 0)+CreateSecondBox_h+10;// 第二页整体偏移


	
		BaseUtil.getScreenW();
		
		int UI_X = UtilAPI.ComSecondUI_X;
		int UI_Y = UtilAPI.ComSecondUI_Y;
		int UI_H = UtilAPI.ComSecondUI_H;
		int lttw = BaseRes.getResWidth(1644, 2);
		int ltth = BaseRes.getResHeight(1644, 2);
		{
			
			// The selector box sits CreateSecondBox_h above two_Y, the same base offset the run
			// logic uses for the list rows.
			UtilAPI.drawBox(5, two_X + lttw - 5-3, two_Y-CreateSecondBox_h-3,
				UtilAPI.ComSecondUI_W - lttw * 2+6, CreateSecondBox_h);
		}

		{// 副本选择
			String[] tempSections = new String[Team_SectionIds.length];
			for (int i = 0; i < Team_SectionIds.length; ++i) {
				tempSections[i] = FB.getName(Team_SectionIds[i]);
			}

			UtilAPI
					.drawString(
							tempSections[CreateSelCom_Sel],
							two_X -5+ (UtilAPI.ComSecondUI_W - BasePaint
									.getStringWidth(tempSections[CreateSelCom_Sel])) / 2,
							two_Y-CreateSecondBox_h
									-3
									+ (CreateSecondBox_h - FontH) / 2, 0,
							0xB22222);

		}
		{// 左右箭头和选择框
			BaseRes.drawPng(1644, two_X-5,
					two_Y-CreateSecondBox_h+ (CreateSecondBox_h - ltth) / 2-3, 2);
			BaseRes.drawPng(1644, UtilAPI.ComSecondUI_X
					+ UtilAPI.ComSecondUI_W - lttw,
					two_Y-CreateSecondBox_h
					+ (CreateSecondBox_h - ltth) / 2-3, 0);

			CommandList.draw(CreateSelectCom, CreateMain_Idx == 0, false);
			CommandList.draw(CreateCopyerCom, CreateMain_Idx == 2, false);


		}
		{
			short xx;
			short yy;
			short ww;
			short hh;
			// Before the list has its layout, a fallback rectangle built from the same offsets is
			// used so the box and empty-list text can still be drawn.
			if (ItemList.getPosInfo(CreateCopyerList) == null) {
				
				
				xx = (short)(UtilAPI.ComSecondUI_X+5);

				yy =(short)(UtilAPI.ComSecondUI_Y+10+ BaseRes.getResHeight(2933, 0)+CreateSecondBox_h+10 + FontH+5);
				ww = (short)(BaseUtil.getScreenW()-10- UtilAPI.ComSecondUI_X*2);

				hh = (short)(UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H-4-BH-5-two_Y-FontH-5);

			} else {
				xx = ItemList.getPosInfo(CreateCopyerList)[0];
				yy = ItemList.getPosInfo(CreateCopyerList)[1];
				ww = ItemList.getPosInfo(CreateCopyerList)[2];
				hh = ItemList.getPosInfo(CreateCopyerList)[3];
			}


			BaseRes.drawPng(3743,(UtilAPI.getComSecondUI_W()-BaseRes.getResWidth(3743,0))/2+xx,
					two_Y+ (yy - two_Y - BaseRes.getResHeight(3741, 0)) / 2,0);
			
			
			
			UtilAPI.drawBox(5, xx, yy, ww, hh);

			if (ItemList.getItemNum(CreateCopyerList) > 0) {
			
				int screnw=BaseUtil.getScreenW();
				int ui_x = UtilAPI.ComSecondUI_X;

				UIHandler.drawDownLine();

				{ // 绘制滑块和滑条
					ItemList.drawScroll(CreateCopyerList, xx+ww-5, yy, hh);
				}



				int itemHeight = (ItemList.getPosInfo(CreateCopyerList)[5] / ItemList.getItemNum(CreateCopyerList))-3 ;//列表每项的高度
				int curY = ItemList.getPosInfo(CreateCopyerList)[4];//滚动量

				// 绘制每条副本队伍
				int[] currectClip = BasePaint.getClip();
				{ // 修剪滑动部分
					BasePaint.setClip(xx,
							yy-3, ww,
							hh-3);
				}

				for (int i = 0; i < ItemList.getItemNum(CreateCopyerList); i++) {

					int copyerListItemPos = ItemList.getItemPos(
							CreateCopyerList, i);

					// Only rows that overlap the visible height after scrolling are drawn.
					if (copyerListItemPos+itemHeight - curY > 0
							&& copyerListItemPos - curY <= hh) {


						{ // 框


							if (ItemList.getSelectIdx(CreateCopyerList) == i

									&& (CreateMain_Idx == 1)) {


							}

							UtilAPI
							.drawButton(xx + 5,
									yy + copyerListItemPos-curY+25,
									10, ww-5-10,"", false);
						}




						// 队伍名

						String restTeamName = Team_TeamName[CreateSelCom_Sel][i];

						// A name that would run into the member count column is cut to 3
						// characters plus "..." when drawn. This needs the team name to have at
						// least 3 characters.
						if (xx + 5+ BasePaint.getStringWidth(restTeamName
								+ (Team_TeamRestrict[CreateSelCom_Sel][i]
						  	.equals("") ? "" : "(" + Team_TeamRestrict[CreateSelCom_Sel][i] + ")")) > xx
							+ ww-5-10-BasePaint.getStringWidth("(3/3)")-BW-5) {
							
							restTeamName = Team_TeamName[CreateSelCom_Sel][i]
									.substring(0, 3)
									+ "...";
						}

						UtilAPI
								.drawString(restTeamName
										+ (Team_TeamRestrict[CreateSelCom_Sel][i]
												.equals("") ? "" : "("
												+ Team_TeamRestrict[CreateSelCom_Sel][i]
												+ ")"), xx+5,
										yy+ copyerListItemPos-curY+(itemHeight-FontH)/2,
										0, gFontColor[colorWhite]);


						String temp = Team_TeamSize[CreateSelCom_Sel][i]
								+ "/"
								+ FB.getJoinNumRange(
										Team_SectionIds[CreateSelCom_Sel])[1];
						// The count column starts at a fixed spot sized for "(3/3)" plus the
						// button width, so it lines up across rows whatever the real numbers are.
						int ww_ = xx
								+ ww-5-10- BasePaint.getStringWidth("(3/3)")-BW-5;

						UtilAPI.drawString("(" + temp + ")",
								 ww_, yy+copyerListItemPos-curY+(itemHeight-FontH)/2,
								0, gFontColor[colorWhite]);

					}
				}

				





CommandList.draw(CreateCopyerJoinCom, CreateMain_Idx == 1, false);//两种选择状态
				
				BasePaint.setClip(currectClip[0], currectClip[1], currectClip[2], currectClip[3]);
			} else {

				// With no items, the loading text shows while a request is pending and the
				// empty-list text shows otherwise.
				UtilAPI.drawStokeText(isCreateQuaeaReq ?

						SentenceExtraction
						.getSentenceByTitle(53,
								"di_联网数据请求", null) :
						SentenceExtraction
						.getSentenceByTitle(5,
								"di_列表为空", null)
						, xx+ 5,
						yy+ 10, 0x7EF8C3, 0, 0);
			}
		}
	}

}
