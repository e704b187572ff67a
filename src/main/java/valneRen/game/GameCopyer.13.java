package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.FB;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

//攻略副本总聚汇
public class GameCopyer {
	//副本数据 
	public static int GroupSectionId;//副本ID
	public static String GroupSectionRestrict;//副本限制
	public static int[] GroupGeneralLength;//3个队伍的数量
	public static byte[][] team_cg_stype;//士兵类型
	public static int[][][] team_cg_smount;//士兵数量
	public static String[] team_c_name;// 队长的名字+队伍名字
	public static byte[] team_c_level;// 队长的等级

	static int BH;
	static int GrouplineSpace;
	static int FontH = BasePaint.getFontHeight();
	static int ComSecondUI_X;
	static int ComSecondUI_Y;
	static int ComSecondUI_W;
	static int ComSecondUI_H;
	static int ComSecondUI_CONTENT_Y;
	static int ComSecondUI_CONTENT_H;
	static int BOX_W = UtilAPI.ComSecondUI_W - 15;
	static int BOX_H;
	static int CreateGroupBox_h;
	static int[] gFontColor;
	static int colorWhite;
	static byte Copyer_status;// 界面类型
	static byte GrounpStatus;
	static int CreateGroupMain_Idx;
	static short firstButton[];
	static short secondButton[];
	static short thirdButton[];

	static String ItemListGrounpInfo;
	static String CreateGoupCom;

	//-------------队伍总览（国家,军团,结拜,师门）部分 -----------//
	/**
	 * 绘制3个队伍的信息
	 */
	static void drawGroupInfoPanel() {
		//先确定副本的限制
		String[] StrRestricts = new String[5];
		StrRestricts[0] = SentenceExtraction.getSentenceByTitle(1589,
				"di_国", null);
		StrRestricts[1] = SentenceExtraction.getSentenceByTitle(1171,
				"di_军", null);
		StrRestricts[2] = SentenceExtraction.getSentenceByTitle(1172,
				"di_师", null);
		StrRestricts[3] = SentenceExtraction.getSentenceByTitle(1173,
				"di_义", null);
		StrRestricts[4] = "";
		// These lookups discard their results. Only the calls themselves take place.
		SentenceExtraction.getSentenceByTitle(2093,
				"di_国家", null);
		SentenceExtraction.getSentenceByTitle(146,
				"di_军团", null);
		SentenceExtraction.getSentenceByTitle(2161,
				"di_师门", null);
		SentenceExtraction.getSentenceByTitle(149,
				"di_结拜", null);
		int CountRestrict = 0;
		for (CountRestrict = 0; CountRestrict < 5; CountRestrict++) {
			// If no entry matches, CountRestrict ends at 5. Entry 4 is an empty string, so an
			// empty restriction stops the loop at 4.
			if (StrRestricts[CountRestrict].equals(GroupSectionRestrict))
				break;
		}

		//界面标题
		if (Copyer_status != 2) {
			UtilAPI.drawButton(ComSecondUI_X, ComSecondUI_Y,
					9, ComSecondUI_W, 3739, false);// 标题框
			UtilAPI.drawBox(4, ComSecondUI_X, ComSecondUI_Y
					+ UtilAPI.getButtonHeight(9), ComSecondUI_W,
					ComSecondUI_H
							- UtilAPI
									.getButtonHeight(9));// 内容框
		} else {
			String title = SentenceExtraction.getSentenceByTitle(1174,
					"di_标题队友详情", null);
			UIHandler.drawComSecondUI(title);
		}

		short n[] = new short[4];
		n[0] = (short)(ComSecondUI_X + 5);
		n[1] = (short)(ComSecondUI_CONTENT_Y + CreateGroupBox_h + 5 + 5);
		n[2] = (short)(BOX_W - 5);
		// While GrounpStatus is 0 the area is one header row shorter than in other states. Each
		// state subtracts two 5-pixel margins, and non-zero states also drop a second
		// CreateGroupBox_h row and a 3-pixel gap.
		n[3] = (short)(GrounpStatus == 0 ? (BOX_H
				- CreateGroupBox_h - 5 - 5) : (BOX_H - CreateGroupBox_h * 2
				- 5 - 5 - 3));

		/*--------------------------------绘制 队友 的框----------------------------*/
		UtilAPI.drawBox(5, n[0], n[1] - CreateGroupBox_h - 3, n[2] + 10,
				CreateGroupBox_h);

		// ListH is the height left for the member list between the bottom of the first button row
		// and the end of the content area. The 5 is the same gap that sits below the title
		// resource.
		int ListH = ComSecondUI_Y+BaseRes.getResHeight(2933, 0)+5+ComSecondUI_CONTENT_H - (firstButton[1]+firstButton[3]+2);
		UtilAPI.drawBox(5, n[0], n[1], (n[2]+10-2) / 3, CreateGroupBox_h);
		// The width n[2]+10-2 is split into three equal columns with a 1-pixel gap between them.
		// For example, n[2]=200 gives 208/3 = 69 per column, with columns starting at offsets 0,
		// 70 and 140 (208*2/3+2 = 140).
		UtilAPI.drawBox(5, n[0] + ((n[2]+10-2) / 3 + 1), n[1],
				(n[2]+10-2) / 3, CreateGroupBox_h);
		UtilAPI.drawBox(5, n[0] + ((n[2]+10-2) * 2 / 3 + 2), n[1], (n[2]+10-2) / 3,
				CreateGroupBox_h);
		int k = (n[2]+10-2) / 3;
		String str_zhangdui = SentenceExtraction.getSentenceByTitle(1180,
				"di_队长", null);
		String str_duiyuan = SentenceExtraction.getSentenceByTitle(1181,
				"di_队员", null);
		String str_Captionteam[] = new String[] { str_zhangdui, str_duiyuan };
		UtilAPI
				.drawString(
						str_Captionteam[1],
						(k - BasePaint.getStringWidth(str_zhangdui)) / 2
								+ n[0],
						(CreateGroupBox_h - FontH) / 2 + n[1],
						0, gFontColor[colorWhite]);
		// All three captions are centred using the width of the captain string, even where the
		// member string is drawn. If the two strings differ in width, the member captions will not
		// be centred.
		UtilAPI.drawString(str_Captionteam[0],
				((k - BasePaint.getStringWidth(str_zhangdui)) / 2) + k+1
						+ n[0], (CreateGroupBox_h - FontH) / 2
						+ n[1], 0, gFontColor[colorWhite]);
		UtilAPI
				.drawString(
						str_Captionteam[1],
						(k - BasePaint.getStringWidth(str_zhangdui)) / 2
								+ ((n[2]+10-2) * 2 / 3) + 2 + n[0],
						(CreateGroupBox_h - FontH) / 2 + n[1],
						0, gFontColor[colorWhite]);

		/*--------------------------按钮---------------------------------*/
		UtilAPI.drawBox(5, firstButton[0], firstButton[1],
				firstButton[2], firstButton[3]);
		UtilAPI.drawBox(5, secondButton[0], secondButton[1],
				secondButton[2], secondButton[3]);
		UtilAPI.drawBox(5, thirdButton[0], thirdButton[1],
				thirdButton[2], thirdButton[3]);
		//按钮获得焦点
		if (CreateGroupMain_Idx == 1)
			UtilAPI.drawBox(3, firstButton[0] - 1,
					firstButton[1] - 1, firstButton[2] + 1,
					firstButton[3] + 1);
		else if (CreateGroupMain_Idx == 0)
			UtilAPI.drawBox(3, secondButton[0] - 1,
					secondButton[1] - 1, secondButton[2] + 1,
					secondButton[3] + 1);
		else if (CreateGroupMain_Idx == 2)
			UtilAPI.drawBox(3, thirdButton[0] - 1,
					thirdButton[1] - 1, thirdButton[2] + 1,
					thirdButton[3] + 1);
		/*-----------------------副本名称和人数---------------------------------*/
		//副本名+（限制）+人数范围
		String str_ren =SentenceExtraction.getSentenceByTitle(2286,
						"di_人", null);
		String text_jion;
		// An empty restriction omits the parentheses. Otherwise the restriction and the member
		// range share one parenthesised group, for example "Name   (X   3--5 people)".
		if (GroupSectionRestrict.equals("")) {
			text_jion = FB.getName((short) GroupSectionId) + "   "
					+ FB.getJoinNumRange((short) GroupSectionId)[0] + "--"
					+ FB.getJoinNumRange((short) GroupSectionId)[1] + str_ren;
		} else {
			text_jion = FB.getName((short) GroupSectionId) + "   "
					+ "(" + GroupSectionRestrict + "   "
					+ FB.getJoinNumRange((short) GroupSectionId)[0] + "--"
					+ FB.getJoinNumRange((short) GroupSectionId)[1] + str_ren + ")";
		}
		// The width is measured on a string rebuilt to match text_jion, so the header is centred
		// across the whole box. Both builds must change together.
		UtilAPI.drawString(text_jion, (n[2]+10 - BasePaint.getStringWidth(FB
				.getName((short) GroupSectionId)
				+ "   "
				+ (GroupSectionRestrict.equals("") ? (FB
						.getJoinNumRange((short) GroupSectionId)[0]
						+ "--"
						+ FB.getJoinNumRange((short) GroupSectionId)[1] + str_ren)
						: ("(" + GroupSectionRestrict + "   "
								+ FB.getJoinNumRange((short) GroupSectionId)[0]
								+ "--"
								+ FB.getJoinNumRange((short) GroupSectionId)[1] + str_ren + ")"))))
				/ 2 + n[0], n[1] - CreateGroupBox_h-3
				+ (CreateGroupBox_h - FontH) / 2, 0, 0x7EF8C3);

		String StrListGrounpA[] = new String[6];
		// Indices 0, 1 and 5 share the "waiting for teammates" sentence. GrounpStatus indexes this
		// array directly, so it must stay between 0 and 5.
		StrListGrounpA[0] = SentenceExtraction.getSentenceByTitle(1175, "di_等待队友", null);
		StrListGrounpA[1] = SentenceExtraction.getSentenceByTitle(1175, "di_等待队友", null);
		StrListGrounpA[2] = SentenceExtraction.getSentenceByTitle(1176, "di_开启副本", null);
		StrListGrounpA[3] = SentenceExtraction.getSentenceByTitle(1177, "di_加入队伍", null);
		StrListGrounpA[4] = SentenceExtraction.getSentenceByTitle(1178, "di_等待队长", null);
		StrListGrounpA[5] = SentenceExtraction.getSentenceByTitle(1175, "di_等待队友", null);

		/*--------------------------队伍成员显示的框框----------------------*/
		UtilAPI
				.drawBox(5, n[0], firstButton[1]
								+ firstButton[3]+1,
						n[2]+10, ListH);
		// Index 3 of CreateGroupMain_Idx gives focus to the command list instead of a button.
		CommandList
				.draw(
						CreateGoupCom,
						CreateGroupMain_Idx == 3, false);

		/*--------------------------队伍状态文字---------------------------*/
		UtilAPI
				.drawString(StrListGrounpA[GrounpStatus],
						n[0]
								+ (n[2] + 10 - BasePaint
										.getStringWidth(StrListGrounpA[GrounpStatus]))
								/ 2,
						firstButton[1] + firstButton[3] + GrouplineSpace
								+ (ListH - BH - FontH) / 2,
						0, 0xCCCCCC);
		/* ----------没有队伍数据时显示联网刷新中-------------- */
		String str_zhunbeizhong = "("
				+ SentenceExtraction.getSentenceByTitle(1179,
						"di_准备中", null) + ")";
		// A null team_c_name means no team data has arrived yet. Only the refresh text is drawn,
		// offset one column to the right, and no member columns appear.
		if (team_c_name == null) {
			String lianwanshuxinzhong = SentenceExtraction
					.getSentenceByTitle(102, "di_联网刷新中", null);
			UtilAPI.drawString(lianwanshuxinzhong, firstButton[0] +
					(firstButton[2] - BasePaint.getStringWidth(str_zhunbeizhong))/2
					+ (firstButton[2]+GrouplineSpace), firstButton[1]
							+ (firstButton[3] - FontH) / 2, 0,
					gFontColor[colorWhite]);
		} else {
			/*-------------队伍名字和等级--------------*/
			for (int i = 0; i < team_c_name.length; i++) {
				int iTemp;
				// Team data index 0 is drawn in the middle column and index 1 in the left column,
				// so the captain's team sits in the centre under the captain caption. Indices 2
				// and up keep their own column.
				if (i == 0) {
					iTemp = 1;
				} else if (i == 1) {
					iTemp = 0;
				} else {
					iTemp = i;
				}

				String temp_str_jidengji = SentenceExtraction
						.getSentenceByTitle(2267, "re_等级",
								new String[][] { { "等级",
										team_c_level[i] + "" } });
				// A name with its level that is wider than one column is cut to its first three
				// characters plus "...". The full string must be at least three characters long,
				// or substring throws.
				if (BasePaint.getStringWidth(team_c_name[i] + "("
						+ temp_str_jidengji + ")") > firstButton[2]) {
					String str_duirn_j = (team_c_name[i] + "("
							+ temp_str_jidengji + ")");
					str_duirn_j = str_duirn_j.substring(0, 3) + "...";
					// The shortened string scrolls in a RollField only if it is still too wide.
					// Each RollField key includes the team index, so each column keeps its own
					// scroll state.
					if (firstButton[2] < BasePaint
							.getStringWidth(str_duirn_j)) {
						RollField.draw("copyerPopular" + i, str_duirn_j,
								(firstButton[0]) + 5
										+ iTemp
										* (firstButton[2] + 1),
								(firstButton[1]) + 2,
								firstButton[2] - 5,
								(BasePaint.getStringWidth(str_duirn_j) > firstButton[2] - 5),
								0xCCCCCC);
					} else {
						// 队长队伍A名字
						UtilAPI
								.drawString(
										str_duirn_j,
										firstButton[0]
												+ (firstButton[2] - BasePaint
														.getStringWidth(str_duirn_j))
												/ 2
												+ iTemp
												* (firstButton[2] + 1),
										(firstButton[1]) + 2,
										0, 0xCCCCCC);
					}

				} else {
					// 队长队伍A名字
					UtilAPI
							.drawString(
									team_c_name[i] + "("
											+ temp_str_jidengji + ")",
									firstButton[0]
											+ (firstButton[2] - BasePaint
													.getStringWidth(team_c_name[i]
															+ "("
															+ temp_str_jidengji
															+ ")")) / 2
											+ iTemp
											* (firstButton[2] + 1),
									(firstButton[1]) + 5, 0,
									0xCCCCCC);
				}

				// In status 2 the block is entered even for an empty team. The arrays then have
				// length 0 and the icon falls back to soldier type 0.
				if (GrounpStatus == (byte) 2
						|| GroupGeneralLength[i] != 0) {
					/*-------------------------------队伍人数--------------------------*/
					int iGroup_i[] = new int[GroupGeneralLength[i]];
					int iTypeSolider[] = new int[GroupGeneralLength[i]];

					for (int iGroup = 0; iGroup < GroupGeneralLength[i]; iGroup++) {
						iTypeSolider[iGroup] = team_cg_stype[i][iGroup];
						iGroup_i[iGroup] = team_cg_smount[i][iGroup][0];

					}

					// The first soldier's icon supplies the width and height used to lay out every
					// row of this team. This assumes all small soldier icons are the same size.
					int iDrawBaseTempSiliderID = (iTypeSolider.length > 0 ? iTypeSolider[0]
							: 0);
					short iconId = UtilAPI.getAsynchronousIcon(
							Soldier.getSmallIcon(iDrawBaseTempSiliderID), 1);// 图标

					int height = BaseRes.getResHeight(iconId, 0);

					int width = BaseRes.getResWidth(iconId, 0);

					// iMax is the largest soldier count in the team. Its string width is used to
					// centre the icon and number pair, so every row of a column lines up.
					int iMax = 0;
					for (int g = 0; g < iGroup_i.length; g++) {
						if (iMax < iGroup_i[g]) {
							iMax = iGroup_i[g];
						}
					}
					/*--------------------------------绘制队员的信息-------------------------------*/
					//如果屏幕为最小,把队员区域作为可滚动的容器
					if ( getIsSmallest()) {
						BaseUtil.getScreenW();
						ItemList.drawScroll(ItemListGrounpInfo,firstButton[0]+firstButton[2]*3+6,
								firstButton[1], firstButton[3]);
						int iGroup_Y = 0;
						int iHGphoto = height;
						// This value is the per-item height, taken as the list's total height
						// divided by its item count, minus 3. An empty list divides by zero.
						int iGroup_i_LeftA = (ItemList.getPosInfo(ItemListGrounpInfo)[5])/(ItemList.getItemNum(ItemListGrounpInfo))-3;//每项高度减3
						int iSrollY=ItemList.getPosInfo(ItemListGrounpInfo)[4];//滚动条在第几个点上
						// The clip is saved first and restored after the loop. Otherwise the
						// container clip would cut off everything drawn afterwards.
						int[] clip = BasePaint.getClip();
						BasePaint.setClip(firstButton[0] ,firstButton[1]+FontH , 
								firstButton[2]*3, firstButton[3] -FontH-2);//设置裁屏幕为容器大小
						for (int g = 0; g < GroupGeneralLength[i]; g++) {
							iGroup_Y = ItemList.getItemPos(ItemListGrounpInfo, g);
							// 只绘制处在可见范围内的项
							if ((iGroup_Y+iGroup_i_LeftA)-iSrollY>0&&(iGroup_Y-iSrollY)<=firstButton[3]) {
							if(i==0){
								//画队伍图标
								short iconIdA = UtilAPI.getAsynchronousIcon(
												Soldier.getSmallIcon(iTypeSolider[g]), 1);// 图标
								// Each row steps down by the icon height plus 3 pixels, and the
								// scroll offset shifts it up. For example, with a 20-pixel icon,
								// row 2 sits 46 pixels below the first row minus iSrollY.
								BaseRes.drawPng(iconIdA,
										(firstButton[0])
												+ (firstButton[2] + 1)
												* (i + 1)

												+
												(firstButton[2] - width - BasePaint
														.getStringWidth(iMax + "")) / 2,
										firstButton[1] + FontH + 4 + g
												* (iHGphoto)
												+ g * 3-iSrollY, 0);
								//画队伍数量
								UtilAPI
										.drawString(
												iGroup_i[g] + "",
												(firstButton[0] )
														+ (firstButton[2] + 1)
														* (i + 1)
														+ width+3
														+ (firstButton[2] - width - BasePaint.getStringWidth(iMax + ""))
														/ 2,
												(firstButton[1]) + FontH + 4
														+ g
														* (iHGphoto)
														+ g
														* 3-iSrollY, 0,
												0x32C859);
							}else if(i==1){
								//画队伍图标
								short iconIdB = UtilAPI.getAsynchronousIcon(
												Soldier.getSmallIcon(iTypeSolider[g]), 1);// 图标
								BaseRes.drawPng(iconIdB,
										(firstButton[0])
												+ (firstButton[2] + 1)
												* (i - 1)

												+
												(firstButton[2] - width - BasePaint.getStringWidth(iMax + "")) / 2,
										firstButton[1] + FontH + 4 + g
												* (iHGphoto)
												+ g * 3-iSrollY,
										0);
								//画队伍数量
								UtilAPI
										.drawString(
												iGroup_i[g] + "",
												firstButton[0]
														+ (firstButton[2] + 1)
														* (i - 1)
														+ width+3
														+(firstButton[2] - width - BasePaint
																.getStringWidth(iMax
																		+ ""))
														/ 2,
												(firstButton[1]) + FontH + 4
														+ g
														* (iHGphoto)
														+ g
														* 3-iSrollY, 0,
												0x32C859);
							}else if(i==2){
								//画队伍图标
								short iconIdC = UtilAPI.getAsynchronousIcon(
												Soldier.getSmallIcon(iTypeSolider[g]), 1);// 图标
								BaseRes.drawPng(iconIdC,
												firstButton[0]
														+ (firstButton[2] + 1)
														* i

														+(firstButton[2] - width-BasePaint
																.getStringWidth(iMax + ""))
														/ 2,
												firstButton[1] + FontH
														+ 4 + g
														* (iHGphoto) + g
														* 3-iSrollY,
												0);
								//画队伍数量
								UtilAPI
										.drawString(
												iGroup_i[g] + "",
												firstButton[0]
														+ (firstButton[2] + 1)
														* i + width+3
														+(firstButton[2] - width-BasePaint.getStringWidth(iMax
																			+ ""))
														/ 2,
												(firstButton[1]) + FontH + 4
														+ g
														* (iHGphoto)
														+ g
														* 3-iSrollY, 0,
												0x32C859);
							}
							}
						}
						// The clip restored here is the one saved before the container clip was
						// set.
						BasePaint.setClip(clip[0],clip[1],clip[2],clip[3]);//复位clip
					} else {
						for (int j = 0; j < GroupGeneralLength[i]; j++) {
							if(i==0){
							//画队伍图标
								short iconIdA = UtilAPI.getAsynchronousIcon(
										Soldier.getSmallIcon(iTypeSolider[j]), 1);// 图标
								BaseRes.drawPng(iconIdA,(firstButton[0])+ (firstButton[2] + 1)
												* (i + 1)+
												(firstButton[2] - width-BasePaint
														.getStringWidth(iMax + ""))	/ 2,
												firstButton[1]
														+ FontH+ 4 + j
														* height
														+ j * 3,
												0);
							}else if(i==1){
								//画队伍图标
									short iconIdB = UtilAPI.getAsynchronousIcon(
											Soldier.getSmallIcon(iTypeSolider[j]), 1);// 图标
									BaseRes.drawPng(iconIdB,(firstButton[0])+ (firstButton[2] + 1)
													* (i - 1)+
													(firstButton[2] - width-BasePaint
															.getStringWidth(iMax + ""))	/ 2,
													firstButton[1]
															+ FontH+ 4 + j
															* height
															+ j * 3,
													0);
								}else if(i==2){
								//画队伍图标
									short iconIdC = UtilAPI.getAsynchronousIcon(
											Soldier.getSmallIcon(iTypeSolider[j]), 1);// 图标
									BaseRes.drawPng(iconIdC,
											(firstButton[0])+ (firstButton[2] + 1) * i +
											(firstButton[2] - width-BasePaint
													.getStringWidth(iMax + ""))	/ 2,
											firstButton[1]
													+ FontH+ 4 + j
													* height
													+ j * 3,
											0);
								}
							// 每个队伍上绘制人数
							if(i==0){
								UtilAPI
										.drawString(
												iGroup_i[j] + "",
												(firstButton[0])
														+ (firstButton[2] + 1)
														* (i + 1)
														+ width+3
														+(firstButton[2] - width-BasePaint.getStringWidth(iMax
																	+ ""))
														/ 2,
												firstButton[1]
														+ FontH
														+ 4 + j
														* (height)
														+ j * 3,
												0, 0x32C859);
							}else if(i==1){
								UtilAPI
										.drawString(
												iGroup_i[j] + "",
												(firstButton[0])
														+ (firstButton[2] + 1)
														* (i - 1)
														+ width+3
														+(firstButton[2] - width-BasePaint.getStringWidth(iMax+ ""))	/ 2,
												firstButton[1]
														+ FontH
														+ 4 + j* (height)
														+ j * 3,
												0, 0x32C859);
							}else if(i==2){
								UtilAPI
										.drawString(
												iGroup_i[j] + "",
												(firstButton[0])
														+ (firstButton[2] + 1)
														* i + width+3
														+(firstButton[2] - width-BasePaint.getStringWidth(iMax+ ""))	/ 2,
												firstButton[1]
														+ FontH
														+ 4 + j* height
														+ j * 3,
												0, 0x32C859);
							}
						}
					}
					/*---------------------------如果队伍不是满队状态 ,只有两个时---------------------------------*/
					if (i == team_c_name.length - 1) {
						// iSum is the number of team slots missing out of three. It is checked
						// only after the last team has been drawn, so the vacancy text goes on top
						// of columns already drawn.
						int iSum = 3 - team_c_name.length;
						String emtry_add = "(" +
								SentenceExtraction.getSentenceByTitle
										(1182, "di_空缺", null) + ")";
						// With two teams, columns 0 and 2 are marked vacant. With one team, only
						// column 2 is marked, matching the swap that puts index 0 in the middle.
						if (iSum == 2) {
							UtilAPI.drawString(emtry_add, (firstButton[0])
											+ (firstButton[2] - BasePaint.getStringWidth(emtry_add))/2
											+ (firstButton[2]+GrouplineSpace) * 0,
									firstButton[1] + (firstButton[3] - FontH)/ 2,
									0, gFontColor[colorWhite]);
							UtilAPI.drawString(emtry_add, (firstButton[0])
											+(firstButton[2] -BasePaint.getStringWidth(emtry_add))/2
											+ (firstButton[2]+GrouplineSpace) * 2, firstButton[1]
											+ (firstButton[3] - FontH) / 2,
									0, gFontColor[colorWhite]);
						} else if (iSum == 1) {
							UtilAPI.drawString(emtry_add, (firstButton[0])
											+(firstButton[2] -BasePaint.getStringWidth(emtry_add))/2
											+ (firstButton[2]+GrouplineSpace) * 2, firstButton[1]
											+ (firstButton[3] - FontH) / 2,
									0, gFontColor[colorWhite]);
						}
					}
				} else {
					// This applies the same column swap as iTemp for a team with no members, so
					// its "preparing" text lands in that team's column.
					int temp_if = 0;
					if (i == 0) {
						temp_if = i + 1;
					} else if (i == 1) {
						temp_if = i - 1;
					} else if (i == 2) {
						temp_if = i;
					}
					// 空缺 3个地方
					// 如果没人
					UtilAPI
							.drawString(
									str_zhunbeizhong,
									firstButton[0]
											+ (firstButton[2] - BasePaint
													.getStringWidth(str_zhunbeizhong))
											/ 2
											+ (firstButton[2]+GrouplineSpace)
											* temp_if, firstButton[1]
											+ (firstButton[3] - FontH) / 2, 0,
									gFontColor[colorWhite]);
				}
			}
		}
	}
}
