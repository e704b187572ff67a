package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.General;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class GeneralManage {

	// 将领的通用显示
	static final int SCREEN_W = BaseUtil.getScreenW();
	static final int SCREEN_H = BaseUtil.getScreenH();
	static int GAP_X = SCREEN_W * 3 / 240;
	static int GAP_Y = SCREEN_H * 3 / 320;

	// 将领状态 0 将领弹出菜单 1 将领招募 2 将领 6 调整忠诚 7 将领改名字 9 将领技能图鉴 10 将领训练 11
	// 将领解雇 12 道具
	// 13将领调整兵力 14将领加点 15将领训练确认 16正在训练 17将领详细 18 装备 20 召回 22 提升将领忠诚 23 技能 24 抽将
	// 26 牢房 27 将领开除 29 复职 30 名将拜访 31 强化
	static byte GeneralStatus;
	static int GeneralTab_MainIdx;

	// 将领的fiefId
	static long fiefId;

	// 将领列表的类型
	static byte General_List_Type;

	// 主菜单按钮切片图片
	static short Command_Res[][];

	// 显示名字的数组
	static String Command_Name[];

	// 将领的头像 关环 等级 名字 类型
	static short general_Heads[];
	static short general_guanhuans[];
	static int General_Levels[];
	static String General_Names[];
	static String General_Types[];

	// 将领ID数组
	public static long General_IDs[];
	static long RecruitGeneral_IDs[];

	// 将领的属性 武力 智力 统率 成长
	static int General_Attribute[][];

	// 强化按钮的位置 招募按钮的位置
	static short extendButton[];
	static short recruitButton[];

	// 升级提升最大忠诚度
	static int addLoyMax;

	// 当前选中的将领
	static int generalIdx;

	// 将领数据的类型
	static byte General_Property;

	// 将领加点 以及潜力
	static int addPoint[];
	static int potention;

	// 招募中选中的将领
	static int GeneralRecuitIdx;

	// 提升忠诚的花费类型 -1 未选择 0 铜钱 1 黄金
	public static byte resumeType;

	// 提升的忠诚点数
	static long levelGeneLoyPoint;

	// 命令列表的响应
	static String Command_Response;

	// 调整兵力
	static int AdjustType;

	// 将领tab中加点按钮
	static int AttributeButtonIdx;

	// 将领列表名称
	static String GENERALTABNAME;
	// 位置
	static short generalTabPos[];

	// 是否弹出购买提示框
	public static boolean IsShowBuy = false;

	// 是否正在购买
	public static boolean IsBuying = false;

	public static void draw() {
		// The dimming rectangle is painted before the state's own UI so that UI appears on top of
		// it.
		if (UIHandler.isDrawAlph) {
			BasePaint.fillAlphaRect(
					UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][0],
					UIHandler.DrawAlphValue[UIHandler.getIsDrawSecondAlph()][1],
					0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}
		switch (GeneralStatus) {
		case 0:
			drawGeneralPopup();
			break;
		case 1:
			drawGeneralRecuit();
			break;
		case 2:
			// The buy dialog replaces the list only while both flags are set. IsShowBuy alone
			// means the purchase prompt tip is still being answered in run().
			if (IsShowBuy && IsBuying) {
				FiefManager.drawBuy();
			} else {
				drawGeneral();
			}
			break;
		case 5:
			break;
		case 6:
			CountryManager.drawAdjust();
			break;
		case 7:
			drawGeneralChangeName(0);
			break;
		case 8:
			drawGeneralShuffle();
			break;
		case 9:
			drawGeneralSkillIllu();
			break;
		case 10:
			drawGeneralTrain();
			break;
		case 11:
			UtilAPI.drawComTip();
			break;
		case 12:
			FiefManager.drawProp();
			break;
		case 13:
			CountryManager.drawAdjust();
			break;
		case 15:
			drawGeneralTrainSure();
			break;
		case 16:
			drawGeneralTrainning();
			break;
		case 17:
			drawComGeneralDetail();
			break;
		case 18:
			drawEquip();
			break;
		case 20:
			UtilAPI.drawComTip();
			break;
		case 22:
			if (resumeType == -1)
				drawGeneralProType();
			else
				UtilAPI.drawComTip();
			break;
		case 14:
			UtilAPI.drawComTip();
			break;
		case 23:
			drawSkill();
			break;
		case 24:
			drawGenralDraw();
			break;
		case 26:
			drawPrison();
			break;
		case 27:
			UtilAPI.drawComTip();
			break;
		case 29:
			UtilAPI.drawComTip();
			break;
		case 30:
			drawFamousGeneralVisit();
			break;

		case 31:
			GeneralExtend.draw();
			break;
		}
	}

	public static void destroy() {
		destroyFamousList();
		destroyOwnFamous();
	}

	/**
	 * Runs the shared command list and returns its response without the trailing "2" when it ends
	 * in "2". A response ending in "1" is returned unchanged and also kept in Command_Response.
	 * Anything else gives "no". Command_Response is cleared first, so it only holds a value from
	 * this call.
	 */
	static String runCommandlist(String s) {
		Command_Response = "";
		String response = CommandList.run(s, 3);
		if (response.endsWith("2")) {
			return response.substring(0, response.length() - 1);
		}
		if (response.endsWith("1")) {
			Command_Response = response;
			return response;
		}
		return "no";
	}

	public static int run() {
		switch (GeneralStatus) {
		case 24: // 将领扭蛋
			return runGenralDraw();

		case 26: // 牢房中的叛将
			return runPrison();
		case 1:
			if (UtilAPI.isTip) {

				int cmdIdx = UtilAPI.runComTip();
				if (cmdIdx >= 0) {
					UtilAPI.setIsTip(false);
				}
				return -1;
			
			} else {
				return runGeneralRecuit();
			}
		case 12:
			if (FiefManager.runProp() == 0) {
				// Only PropType 4635 goes back to recruitment. Every other prop rebuilds the
				// general list.
				if (FiefManager.PropType == 4635) {
					GeneralStatus = 1;
				} else {
					UtilAPI.initBuildCommand(Command_Name, Command_Res, GAP_X);
					GeneralStatus = 2;
					// The label index is read before initGeneral, then reapplied afterwards if it
					// was above 0.
					int tabIndex = LablePanel.getSelectIdx("general_labelname");
					setGeneralExport((byte) 0);
					initGeneral();
					if (tabIndex > 0) {
						setMainMenuIdx(tabIndex);
					}
				}
			}
			break;
		case 17:
			String sGeneralName[] = { "comGeneral_recruit", "comGeneral_return" };
			String comTip17 = runComGeneralDetail();
			if (comTip17.equals(sGeneralName[0])) {
				UtilAPI.isTip = true;
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(1194, "di_联网招募将领", null));

				// The request uses the general chosen in recruitment (GeneralRecuitIdx), not
				// generalIdx from the owned list.
				generalRecruit(fiefId, RecruitGeneral_IDs[GeneralRecuitIdx]);
				return 0;
			} else if (comTip17.equals(sGeneralName[1])) {
				GeneralStatus = 1;
				initGeneralRecuit();
			} else if (comTip17.equals("")) {

			}
			break;
		case 30:
			int enderBack = runFamousGeneralVisit();
			if (enderBack == 0) {
				GeneralStatus = 1;
				initGeneralRecuit();
			} else if (enderBack != 0) {
				return enderBack;
			}
			break;
		case 31:
			int ret = GeneralExtend.run();
			if (ret == 0) {
				return 0;
			}
			break;
		default:
			// 判断选中的武将
			if (generalIdx < 0 || getGeneStaus() < 0) {
				return 0;
			} else if (getGeneStaus() == 9 && General.getSackRemainTime(0, General
					.getIdx(0, General_IDs[generalIdx])) <= 0) {
				return 0;
			}
			setGeneStatus();

			// 被俘
			if (getGeneStaus() == 3) {
				exit();
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1195,
						"di_提示将领被俘", null));
				return -1;
			}
			switch (GeneralStatus) {
			case 0:
				return runGeneralPopup();
			case 2:
				if (IsShowBuy && IsBuying) {
					if (FiefManager.runBuy() >= 0) {
						IsShowBuy = false;
						IsBuying = false;
						UtilAPI.setIsTip(false);
					}
					return -1;
				} else if (UtilAPI.isTip && IsShowBuy) {
					int cmdIdx = UtilAPI.runComTip();
					if (cmdIdx == 0) {
						IsBuying = true;
						UtilAPI.setIsTip(false);
						// Confirming the prompt switches to the buy flow. Cancelling clears both
						// flags so the list resumes.
						FiefManager.initBuy(286);
					} else if (cmdIdx == 1) {
						IsShowBuy = false;
						IsBuying = false;
						UtilAPI.setIsTip(false);
					}
					return -1;
				} else if (UtilAPI.isTip) {
					if (UtilAPI.runComTip() >= 0) {
						UtilAPI.setIsTip(false);
					}
					return -1;
				} else {
					return runGeneral();
				}
			case 6:
				long getAdjustLoyal = CountryManager.runAdjust();
				if (getAdjustLoyal == -100) {
					GeneralStatus = 2;
				} else {
					if (getAdjustLoyal >= 0) {
						// The chosen loyalty gain is capped at addLoyMax before the cost is
						// computed. A value of -100 from runAdjust means cancel, and other
						// negative values are ignored.
						levelGeneLoyPoint = (getAdjustLoyal > addLoyMax) ? addLoyMax
								: getAdjustLoyal;
						initGeneralProType();
						GeneralStatus = 22;
					}
				}
				break;
			case 22:
				if (resumeType == -1) {
					int proRet = runGeneralProType();
					if (proRet == 0) {
						GeneralStatus = 2;
					} else if (proRet == 1) {
						int j = General.getIdx(General_Property,
								General_IDs[generalIdx]);
						String name = General.getName(General_Property, j);
						int jingBiByFealty = General.getFealtyUpgradeNeed(
								General_Property, j, (int) levelGeneLoyPoint);
						// The check is strict: holding exactly jingBiByFealty coins takes the
						// insufficient branch. That branch drops back to state 2 with resumeType
						// reset to -1.
						if (Role.getCoin() > jingBiByFealty) {
							resumeType = 0;
							String[][] tip = {
									{ "数量", "" + jingBiByFealty },
									{ "将领名", name },
									{ "数量1", "" + levelGeneLoyPoint } };
							UtilAPI.initComBigTip(
									SentenceExtraction.getSentenceByTitle(1196,
											"re_提示铜钱提忠", tip), 0);
						} else {
							resumeType = -1;
							GeneralStatus = 2;
							UtilAPI.setIsTip(true);
							UtilAPI.initComBigTip(
									SentenceExtraction.getSentenceByTitle(1197,
											"re_提示花费铜钱", new String[][] {
													{ "将领名", name },
													{ "数量", "" + levelGeneLoyPoint },
													{ "数量1", "" + jingBiByFealty } }),
									1);
						}
					} else if (proRet == 2) {
						int j = General.getIdx(General_Property,
								General_IDs[generalIdx]);
						String name = General.getName(General_Property, j);
						int jingBiByFealty = General.getFealtyUpgradeNeed(
								General_Property, j, (int) levelGeneLoyPoint);
						// Gold cost is the coin cost divided by 10000, rounded up. For example,
						// 25000 coins costs 3 gold and 20000 costs 2. The floor below means a coin
						// cost of 0 still charges 1 gold.
						int goldCost = (jingBiByFealty / 10000)
								+ (jingBiByFealty % 10000 > 0 ? 1 : 0);
						if (goldCost <= 0) {
							goldCost = 1;
						}
						// Like the coin check, this needs strictly more gold than the cost. Having
						// exactly the cost counts as not enough.
						if (Player.getGold() > goldCost) {
							resumeType = 1;
							String[][] tip = {
									{ "数量", "" + goldCost },
									{ "将领名", name },
									{ "数量1", "" + levelGeneLoyPoint } };
							UtilAPI.initComBigTip(
									SentenceExtraction.getSentenceByTitle(1198,
											"re_提示黄金提忠", tip), 0);
						} else {
							resumeType = -1;
							GeneralStatus = 2;
							UtilAPI.setIsTip(true);
							UtilAPI.initComBigTip(
									SentenceExtraction.getSentenceByTitle(1199,
											"re_提示花费黄金", new String[][] {
													{ "将领名", name },
													{ "数量", "" + levelGeneLoyPoint },
													{ "数量1", "" + goldCost } }), 1);
						}
					}
				} else {
					int genSure = UtilAPI.runComTip();
					if (genSure == 0) {
						generalIncreaseFealty(General_IDs[generalIdx], 0,
								(int) levelGeneLoyPoint, resumeType);
						UtilAPI.initComConnectTip(SentenceExtraction
								.getSentenceByTitle(1200, "di_联网增加忠诚", null));
					} else if (genSure == 1) {
						GeneralStatus = 6;
					}
				}
				break;
			case 7:
				return runGeneralChangeName(0);
			case 8:
				runGeneralShuffle();
				break;
			case 9:
				runGeneralSkillIllu();
				break;
			case 10:
				if (UtilAPI.isTip) {
					if (UtilAPI.runComTip() >= 0) {
						UtilAPI.setIsTip(false);
					}
					return -1;
				} else {
					runGeneralTrian();
				}
				break;
			case 11:
				int tipRet11 = UtilAPI.runComTip();
				if (tipRet11 == 0) {
					GeneralStatus = 27;
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(
							1201, "di_提示解雇将领", null), 0);
					CommandList.setSelectIdx(UtilAPI.tipCmdListName, 1);
				} else if (tipRet11 == 1) {
					GeneralStatus = 2;
				}
				break;
			case 13:
				long x = CountryManager.runAdjust();
				if (x == -100) {
					GeneralStatus = 2;
				} else if (x >= 0) {
					generalWithSoldier(General_IDs[generalIdx], 0, AdjustType,
							(int) x);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(1202, "di_联网调整兵力", null));
				}
				break;
			case 14:
				int tipRet14 = UtilAPI.runComTip();
				if (tipRet14 == 1) {
					GeneralStatus = 2;
				} else if (tipRet14 == 0) {
					// The pending potential goes to one attribute, chosen by (AttributeButtonIdx -
					// 3) / 2. Buttons 3, 5 and 7 map to slots 0, 1 and 2. potention is zeroed
					// first so the same points cannot be added twice.
					addPoint[(AttributeButtonIdx - 3) / 2] += potention;
					potention = 0;
					generalAddPoint(General_IDs[generalIdx], addPoint[0],
							addPoint[1], addPoint[2]);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(1203, "di_联网将领加点", null));
					GeneralStatus = 2;
				}
				break;
			case 15:
				if (runGeneralTrainSure() == 0) {
					GeneralStatus = 2;
				}
				break;
			case 16:
				if (runGeneralTrainning() == 0) {
					GeneralStatus = 2;
				}
				break;
			case 18:
				if (runEquip() == 0) {
					GeneralStatus = 2;
				}
				break;
			case 20:
				int tipRet20 = UtilAPI.runComTip();
				if (tipRet20 == 0) {
					Expedition.forceRecall(0, new long[] { General_IDs[generalIdx] });
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(1204, "di_联网召回将领", null));
					GeneralStatus = 2;
				} else if (tipRet20 == 1) {
					GeneralStatus = 2;
				}
				break;
			case 23:
				if (runSkill() == 0) {
					GeneralStatus = 2;
				}
				break;
			case 27:
				int tipRet27 = UtilAPI.runComTip();
				if (tipRet27 == 0) {
					generalThrow(General_IDs[generalIdx]);
					UtilAPI.initComConnectTip(SentenceExtraction
							.getSentenceByTitle(1205, "di_联网解雇将领", null));

				} else if (tipRet27 == 1) {
					GeneralStatus = 2;
				}
				break;
			case 29:
				int tipRet29 = UtilAPI.runComTip();
				if (tipRet29 == 0) {
					generalREgain(General_IDs[generalIdx]);
					UtilAPI.initComConnectTip("正在请求将领复职...");
				} else if (tipRet29 == 1) {
					GeneralStatus = 2;
				}
				break;
			}
			break;
		}

		return -1;
	}

	static void initGeneralTab(byte listType) {
		initGeneralData(listType);
		// GAP_Y is recomputed here with a 240 divisor, replacing the value first set from 320.
		GAP_Y = 3 * SCREEN_H / 240;
		// 默认选择默认未选中武将
		generalIdx = 0;
		GeneralTab_MainIdx = 0;
		// The box layout is built only once and shared through FiefManager. Later calls reuse it
		// unchanged. The width is SCREEN_W - 20 but never less than 240. On screens narrower than
		// 260 the box can therefore start at a negative x.
		if (FiefManager.contentTabPos == null) {
			short h = (short) SCREEN_H;
			short w = (short) (SCREEN_W - 20);
			w = (short) (w < 240 ? 240 : w);
			short[] bakPos = { (short) ((SCREEN_W - w) / 2),
					(short) ((SCREEN_H - h) / 2), w, h };
			FiefManager.boxBakPos = bakPos.clone();
			bakPos = null;

			short[] mainPos = { (short) (FiefManager.boxBakPos[0] + 10),
					(short) (FiefManager.boxBakPos[1] + 35),
					(short) (FiefManager.boxBakPos[2] - 20),
					(short) (FiefManager.boxBakPos[3] - 70) };
			FiefManager.mainTabPos = mainPos.clone();
			mainPos = null;

			short[] contentPos = { (short) (FiefManager.mainTabPos[0] + 5),
					(short) (FiefManager.mainTabPos[1] + FiefManager.lrH + 5),
					(short) (FiefManager.mainTabPos[2] - 10),
					(short) (FiefManager.mainTabPos[3] - FiefManager.lrH - 10) };
			FiefManager.contentTabPos = contentPos.clone();
			contentPos = null;
		}
		// This shares the FiefManager array itself, not a copy.
		generalTabPos = FiefManager.contentTabPos;

		ItemList.destroy(GENERALTABNAME);
		if (ItemList.newItemList(GENERALTABNAME, generalTabPos) == 0) {
			// One row of height 60 is added per general, and only when the list was created
			// successfully (return 0).
			for (int i = 0; i < General_IDs.length; i++) {
				ItemList.addItem(GENERALTABNAME, 60);
			}
		}

		// 列表高度让出按钮的位置
		ItemList.getPosInfo(GENERALTABNAME)[3] -= UtilAPI.getButtonHeight(8);
		// 按钮
		short btnHeight = (short) UtilAPI.getButtonHeight(8);
		short btnWidth = (short) 80;

		recruitButton = new short[] {
				(short) (FiefManager.mainTabPos[0] + FiefManager.mainTabPos[2]
						- btnWidth - 2),
				(short) (FiefManager.mainTabPos[1] + FiefManager.mainTabPos[3]
						- GAP_Y - btnHeight + 2), btnWidth, btnHeight };

		extendButton = new short[] {
				(short) (FiefManager.mainTabPos[0] + (FiefManager.mainTabPos[2] - btnWidth)
						/ 2),
				(short) (FiefManager.mainTabPos[1] + FiefManager.mainTabPos[3]
						- GAP_Y - btnHeight + 2), btnWidth, btnHeight };
	}

	/**
	 * Only types 0, 1 and 2 are handled. Any other type keeps General_IDs and General_Property
	 * from the previous call. General_Property 1 is used only for type 2 and selects which General
	 * data set the getters read.
	 */
	static void initGeneralData(byte type) {
		General_List_Type = type;
		if (type == 0) {
			General_IDs = General.getFiefGenerals(fiefId, 0);
			General_Property = 0;
		} else if (type == 1) {
			General_IDs = General.getGenerals(0);
			General_Property = 0;
		} else if (type == 2) {
			General_IDs = General.getFiefGenerals(fiefId, 1);
			General_Property = 1;
		}

		int len = General_IDs.length;
		General_Names = new String[len];
		general_Heads = new short[len];
		general_guanhuans = new short[len];
		General_Attribute = new int[len][4];
		General_Types = new String[len];
		General_Levels = new int[len];

		int idx = 0;
		for (int i = 0; i < len; i++) {
			idx = General.getIdx(General_Property, General_IDs[i]);
			general_Heads[i] = General.getHead(General_Property, idx);
			general_guanhuans[i] = General.getGuanhuan(General_Property, idx);
			General_Names[i] = General.getName(General_Property, idx);
			General_Types[i] = General.getProf(General_Property, idx);
			General_Levels[i] = General.getLevel(General_Property, idx);
			// Attribute columns are 0 force, 1 mind, 2 leadership and 3 growing.
			General_Attribute[i][0] = General.getForce(General_Property, idx);
			General_Attribute[i][1] = General.getMind(General_Property, idx);
			General_Attribute[i][2] = General.getLeadership(General_Property,
					idx);
			General_Attribute[i][3] = General.getGrowing(General_Property, idx);

		}
	}

	/**
	 * Returns 1 when recruit is clicked or focused, 2 to leave the list upward, 3 when moving
	 * right from the extend button, and 0 otherwise. GeneralTab_MainIdx is 0 for the list, 1 for
	 * recruit and 2 for extend.
	 */
	static int runGeneralTab() {
		// 点击“招募”
		if (BaseInput.isPointerAction(1, recruitButton[0], recruitButton[1],
				recruitButton[2], recruitButton[3])) {
			GeneralTab_MainIdx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
			return 1;
		}
		// 点击“强化”
		if (BaseInput.isPointerAction(1, extendButton[0], extendButton[1],
				extendButton[2], extendButton[3])) {
			// 选中强化按钮
			GeneralTab_MainIdx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}

		boolean _isReflesh = false;
		if (GeneralTab_MainIdx == 1) { // 在将领招募上
			if (BaseInput.isSingleKeyPressed(2)) {
				// 移到强化按钮上
				GeneralTab_MainIdx = 2;
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(1)) {
				// 移到将领列表上
				if (General_IDs.length == 0) {
					// With an empty list, focus cannot move onto the list, so the key leaves the
					// tab instead.
					return 2;
				}
				GeneralTab_MainIdx = 0;
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(65536)) {
				_isReflesh = true;
			}
		}
		if (GeneralTab_MainIdx == 2) {
			if (BaseInput.isSingleKeyPressed(2)) {
				return 3;
			} else if (BaseInput.isSingleKeyPressed(1)) {
				// 移回招募按钮上
				GeneralTab_MainIdx = 1;
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(65536)) {
				_isReflesh = true;
			}
		}

		// An empty list forces focus onto the recruit button, and the item list is not run.
		if (General_IDs.length == 0) {
			GeneralTab_MainIdx = 1;
		} else {

			// The return value encodes more than a row index. -1 means leaving upward. A value
			// equal to the length means moving past the last row. 10000 plus a row means a refresh
			// of that row. Values of -100 or below mean a click on row -value - 100, so -105
			// selects row 5.
			int itemListRet = ItemList.runItemList(GENERALTABNAME, 3);
			// 操作武将列表
			generalIdx = itemListRet;

			if (generalIdx == -1) {
				generalIdx = 0;
				return 2;
			} else if (generalIdx == General_IDs.length) {
				// Stepping past the end keeps the last row selected, or 0 if there is none, and
				// moves focus to recruit.
				generalIdx = itemListRet - 1;
				if (generalIdx < 0) {
					generalIdx = 0;
				}
				GeneralTab_MainIdx = 1;
			} else if (generalIdx >= 10000) {
				generalIdx = itemListRet - 10000;
				_isReflesh = true;
			} else if (generalIdx <= -100) { // 点击列表
				GeneralTab_MainIdx = 0;
				generalIdx = -itemListRet - 100;
				return 1;
			}
		}
		// 选中某个将领之后 更新一下数据
		if (_isReflesh) {
			chooseGeneralTab();
		}
		return 0;
	}
}
