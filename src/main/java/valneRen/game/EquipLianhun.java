/*
 * Runs the equipment soul-refining screen as a small state machine driven once per frame: `init`
 * picks a starting state, `run` handles input and moves between states, and `draw` paints the
 * current one. Before the main screen can work, the refining cost parameters, the third-style
 * limit table and the equipment material table must arrive in the material-info response. The main
 * screen lets the player lock attributes, choose a refining style, buy items or read the rules. On
 * confirmation it sends the equipment id, general id, style and lock flags, then rebuilds the
 * attribute list from the reply. All state is static, so only one such screen can be open at a
 * time.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.conn.PacketBuffer;
import valneRen.data.Depot;
import valneRen.data.Equip;
import valneRen.data.General;
import valneRen.data.Item;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class EquipLianhun {// 装备炼魂
	private static final int STATUS_LOAD_MARTIRAL_INFO = 0;
	private static final int STATUS_MAIN = 1;
	private static final int STATUS_LIANHUN_ING = 2;
	private static final int STATUS_RULE = 3;
	private static final int STATUS_ITEMADD = 4;
	/**
	 * Top-level screen state. `draw` paints the main screen under every state except loading, so
	 * rules, item purchase and the refining tip appear as overlays on it.
	 */
	private static int status = STATUS_LOAD_MARTIRAL_INFO;

	private static long equipId;
	private static long generalId;

	private static int lianhunNeedItem;// 炼魂需要的道具
	private static int lianhunNeedItemNum;// 炼魂需要的道具数量
	private static int lianhunStyle;// 0: 普通炼魂； 1：高级炼魂(黄金)； 2：消耗道具炼魂
	private static int lianhunStyle2_needGold;// 高级炼魂需要的黄金

	private static int lianhunStyle3_needItemId;// 顶级炼魂需要的道具ID
	private static int lianhunStyle3_needItemNum;// 顶级炼魂需要的道具数量

	private static String[] lianhunDecs;// 炼魂信息描述

	/**
	 * Layout rectangles built in `initMain`, each as {x, y, w, h}. The three bottom buttons add a
	 * fifth element that is passed to `UtilAPI.drawButton` as its third argument.
	 */
	private static short[] box_pos;// 框框
	private static short[] box1_pos;
	private static short[] info1_box_pos;// 基础的炼魂信息
	private static short[] info2_box_pos;// 炼魂信息
	private static short[] info3_box_pos;// 炼魂需要的道具及钱
	private static short[] lianhunButton;// 炼魂按钮
	private static short[] ruleButton;// 规则按钮
	private static short[] returnButton;// 返回按钮

	/**
	 * Purchase buttons laid out as {x, y, w, h, image when selected, image otherwise}. Both images
	 * are set to the same resource.
	 */
	private static short[] itemAddButton;// 道具购买按钮
	private static short[] itemAddButton2;// 道具购买按钮
	private static short[] itemAddButton3;// 道具购买按钮
	private static final String EQUIP_LIANHUN_LIST = "equipLianhunList";

	private static int selectIdx = -1;
	/**
	 * Left unassigned, so Java makes it 0. This matches the `selectIdx == 0` test in `drawMain`
	 * that highlights the refining button.
	 */
	private static int SELECT_LIANHUN;
	private static int SELECT_RULE = 1;
	private static int SELECT_RETURN = 2;
	private static int SELECT_ITEMADD = 3;
	private static int SELECT_ITEMADD2 = 4;
	private static int SELECT_LIANHUNSTYLE1 = 5;
	private static int SELECT_LIANHUNSTYLE2 = 6;
	private static int SELECT_LIANHUNSTYLE3 = 7;
	private static int SELECT_ITEMADD3 = 8;

	private static short[] lianhunStyleSelectPos1;
	private static short[] lianhunStyleSelectPos2;
	private static short[] lianhunStyleSelectPos3;

	private static String rule;

	/**
	 * Stores the target equipment and general. If the equipment material table is still null, it
	 * shows a connecting tip and requests the material info, and `run` waits for the reply.
	 * Otherwise it lays out the main screen at once, because the cost parameters arrived with that
	 * earlier reply.
	 */
	public static void init(long equipId, long generalId) {
		EquipLianhun.equipId = equipId;
		EquipLianhun.generalId = generalId;

		if (Equip.getLianhunItems() == null) {
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
			UtilAPI.setIsTimeoutRetip(false);
			UtilAPI.setIsTip(false);
			reqLianhunMaterialInfo();
			status = STATUS_LOAD_MARTIRAL_INFO;
		} else {
			initMain();
			status = STATUS_MAIN;
		}
	}

	/**
	 * Returns 0 once the screen should close, either because the loading tip ended or because the
	 * main screen returned 0. Returns -1 while the screen stays open.
	 */
	public static int run() {
		switch (status) {
			case STATUS_LOAD_MARTIRAL_INFO:
				// A non-negative result means the connecting tip finished before the data came,
				// for example by cancel or timeout, so the whole screen closes.
				if (UtilAPI.runComTip() >= 0) {
					return 0;
				}if(respLinahunMaterialInfoTime > 0) {
					// A non-zero response time is the only signal that `respLianhunMaterialInfo`
					// has filled the parameters used by `initMain`.
					initMain();
					status = STATUS_MAIN;
				}
				break;
			case STATUS_MAIN:
				int mainRet = runMain();
				if (mainRet == 0) {
					return 0;
				} else if (mainRet == 1) {// 炼魂
					// The current lock flags go with the request. Each `true` entry is an
					// attribute the player asked to keep.
					reqLianhun(equipId, generalId, lianhunStyle, lianhunAttLockSelectInfo);

					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2638, "di_联网炼魂中", null));
					UtilAPI.setIsTimeoutRetip(false);
					UtilAPI.setIsTip(false);
					status = STATUS_LIANHUN_ING;
				} else if (mainRet == 2) {// 规则
					initRule();
					status = STATUS_RULE;
				} else if (mainRet == 3) {// 道具添加
					// The item buy screen opens only if this equipment has a material entry.
					// Without one the screen stays on the main view.
					short ids[] = Equip.getLianhunItems(equipId);
					if (ids != null) {
						initItemAdd(ids[0]);
						status = STATUS_ITEMADD;
					}
				} else if (mainRet == 4) {// 道具添加
					initItemAdd(LOCK_SOUL_ITEM_ID);
					status = STATUS_ITEMADD;
				} else if (mainRet == 5) {// 道具添加
					initItemAdd(SUPER_COST_ITEM);
					status = STATUS_ITEMADD;
				}
				break;
			case STATUS_LIANHUN_ING:
				int lianhunRet = UtilAPI.runComTip();
				if (lianhunRet >= 0) {
					status = STATUS_MAIN;
				} else {
					// `respLianhun` sets this time when the reply is parsed. The reply's message
					// is shown, and the list is rebuilt from the equipment's new soul attributes.
					if (respLinahunTime > 0) {
						UtilAPI.initFontTip(respLianhunResultInfo);
						// `lianhunAtttLockDecs` is still set here, so `resetLianhunList`
						// re-applies the locks to any new attribute whose text matches a locked
						// one.
						resetLianhunList();
						status = STATUS_MAIN;
					}
				}
				break;
			case STATUS_RULE:
				int ruleRet = runRule();
				if (ruleRet == 0) {
					status = STATUS_MAIN;
				}
				break;
			case STATUS_ITEMADD:
				ruleRet = runItemAdd();
				if (ruleRet == 0) {
					status = STATUS_MAIN;
				}
				break;
		}

		return -1;
	}

	/**
	 * The main screen is painted first, and any dialog state is painted over it.
	 */
	public static void draw() {
		if (status == STATUS_LOAD_MARTIRAL_INFO) {
			UtilAPI.drawComTip();
		} else {
			drawMain();
			switch (status) {
				case STATUS_LIANHUN_ING:
					UtilAPI.drawComTip();
					break;
				case STATUS_RULE:
					drawRule();
					break;
				case STATUS_ITEMADD:
					drawItemAdd();
					break;
			}
		}
	}

	/**
	 * A response time of 0 means a request is pending. Each request method resets the time to 0,
	 * and the matching response handler sets it to the current time.
	 */
	private static long reqLianhunMaterialInfoTime;// 请求时间
	private static long respLinahunMaterialInfoTime;// 返回时间
	/**
	 * Filled only by `respLianhunMaterialInfo`. Until that reply arrives they stay 0, and
	 * `initMain` must not compute costs from them.
	 */
	private static int COST_PARAM_A, COST_PARAM_B;// 炼魂消耗参数
	private static int SUPER_COST_GOLD_PARAM;// 高级炼魂消耗参数
	private static short LOCK_SOUL_ITEM_ID;// 锁定消耗魂道具ID
	private static int LOCK_SOUL_ITEM_AMT;// 锁定消耗魂道具数量
	private static int HIGH_QUALITY_LEVEL;// 高品质炼魂等级(未锁定且不低于此品质时提示)
	private static short SUPER_COST_ITEM;// 顶级炼魂消耗道具
	private static int SUPER_COST_ITEM_PARAM;// 顶级炼魂消耗道具计算参数
	/**
	 * Each row is {equipment type, maximum level}. The first row matching the equipment enables
	 * the item-cost (third) refining style.
	 */
	private static short ITEM_LIANHUN_LIMIT[][];// 顶级炼魂限制

	/**
	 * Computes costs, builds every layout rectangle and recreates the attribute list. It must run
	 * after the material info has loaded, and it resets the selection and chosen style.
	 */
	private static void initMain() {
		// Value 0 is the idle input state of the main screen, not a loading state.
		status_main = STATUS_LOAD_MARTIRAL_INFO;
		// Clearing the saved lock texts here keeps locks from one equipment from carrying over to
		// another.
		lianhunAttLockSelectInfo = null;
		lianhunAtttLockDecs = null;

		int equipLevel = Equip.getLevel(equipId);
		short[] costItems = Equip.getLianhunItems(equipId);
		if (costItems != null) {
			lianhunNeedItem = costItems[0];
			int needNum = costItems[1];
			// Scales the base item count by a level-linear factor in units of 1/10000. For
			// example, base 20, A = 5000, B = 100 and level 50 give 20 × (5000 + 5000) / 10000 =
			// 20, and the deduction below for levels under 80 leaves 17.
			needNum = needNum * (COST_PARAM_A + COST_PARAM_B * equipLevel) / 10000;
			if (equipLevel < 80) {
				needNum -= 3;// 80级以下都减3个
			}
			lianhunNeedItemNum = needNum;

			// Clamps to at least 1, so low levels or small parameters never give a free or
			// negative cost.
			if (lianhunNeedItemNum <= 0) {
				lianhunNeedItemNum = 1;
			}

			// The gold cost is derived from the item count, also in units of 1/10000. For example,
			// 17 items with a parameter of 30000 give 17 × 30000 / 10000 = 51 gold, truncated,
			// with a minimum of 1.
			lianhunStyle2_needGold = lianhunNeedItemNum * SUPER_COST_GOLD_PARAM / 10000;
			if (lianhunStyle2_needGold <= 0) {
				lianhunStyle2_needGold = 1;
			}
		}

		lianhunStyle3_needItemId = -1;
		int equipType = Equip.getType(equipId);
		if (ITEM_LIANHUN_LIMIT != null) {
			for (int i = 0, length = ITEM_LIANHUN_LIMIT.length; i < length; i++) {
				short cond[] = ITEM_LIANHUN_LIMIT[i];
				// The type must match exactly, and the level must be at or below the row's cap.
				if (cond[0] == equipType && equipLevel <= cond[1]) {
					lianhunStyle3_needItemId = SUPER_COST_ITEM;
					// The third-style item count is taken from the gold cost as a percentage. For
					// example, 51 gold with a parameter of 50 gives 51 × 50 / 100 = 25 items,
					// truncated.
					lianhunStyle3_needItemNum = lianhunStyle2_needGold * SUPER_COST_ITEM_PARAM / 100;
					break;
				}
			}
		}

		int x = UtilAPI.ComSecondUI_X;
		int y = UtilAPI.ComSecondUI_Y;
		int w = UtilAPI.ComSecondUI_W;
		int h = UtilAPI.ComSecondUI_H;
		int ch_Y = UtilAPI.ComSecondUI_CONTENT_Y;
		int ch_h = UtilAPI.ComSecondUI_CONTENT_H;

		short comSecondUIPos[] = new short[] { (short) x, (short) y, (short) w, (short) h };

		// Insets the content area by 5 px on each side. The bottom 45 px of the content height is
		// reserved for the button row.
		x += 5;
		y = (short) (ch_Y + 5);
		w = (short) (w - 5 * 2);
		h = (short) (ch_h - 45);

		box_pos = new short[] { (short) x, (short) y, (short) w, (short) h };

		// The lower 100 px of the content box is kept for the material and style block, and the
		// rest holds the equipment header and the attribute list.
		int boxH = 100;
		h -= boxH;

		// --- 炼魂装备的描述和属性
		// 装备的图标
		short iconId = UtilAPI.getAsynchronousIcon(Equip.getIcon(equipId), 0);

		int iconWidth = BaseRes.getResWidth(iconId, 0);
		int iconHeight = BaseRes.getResHeight(iconId, 0);
		int box1H = iconHeight;

		// 装备描述
		int contentW = w - iconWidth - 15;
		String equipContent = getEquipBaseDec(equipId);
		int contentH = UtilAPI.getStringInRectHeight(equipContent, contentW);
		box1H = contentH > box1H ? contentH : box1H;

		// The header height is the taller of the icon and the wrapped description, plus 10 px of
		// padding.
		box1H += 10;
		int box1X = x + 10;
		int box1Y = y + 5;
		box1_pos = new short[] { (short) x, (short) y, (short) (w), (short) box1H };

		int info1W = contentW;
		int info1H = box1H - 10;// 图标与描述中较高者
		int info1X = box1X + iconWidth + 5;// 信息框的坐标为图标的右边
		int info1Y = box1Y;
		info1_box_pos = new short[] { (short) info1X, (short) info1Y, (short) info1W, (short) info1H };

		int info2Y = info1Y + info1H + 5;
		int info2W = info1W - 30;
		// The attribute list fills what remains of the upper area under the header, and it is 30
		// px narrower than the description so the lock checkboxes and scroll bar fit.
		int info2H = h - info1H - 5;
		// Destroys any list left under this name before creating a new one with the new rectangle.
		ItemList.destroy(EQUIP_LIANHUN_LIST);
		info2_box_pos = new short[] { (short) info1X, (short) info2Y, (short) info2W, (short) info2H };
		ItemList.newItemList(EQUIP_LIANHUN_LIST, info2_box_pos);
		resetLianhunList();

		// --- 炼魂需要的材料和金钱
		int info3Y = box1Y + h;
		int info3W = w;
		int info3H = boxH;
		// The material block starts right under the upper area and spans the full inner width.
		info3_box_pos = new short[] { (short) x, (short) info3Y, (short) info3W, (short) info3H };

		// 炼魂按钮和规则按钮
		int scrW = BaseUtil.getScreenW();
		int scrH = BaseUtil.getScreenH();
		// Offsets scale with the screen, relative to a 240×320 layout. For example, a 480-wide
		// screen gives 10 px, so the buttons become 60 px wide.
		int offX = scrW * 5 / 240;
		int offY = scrH * 5 / 320;

		int bW = 40 + offX * 2;
		int bH = UtilAPI.getButtonHeight(8);
		// Centres the button vertically within the reserved 45 px strip at the bottom of the
		// content area.
		lianhunButton = new short[] { (short) (comSecondUIPos[0] + 10), (short) (ch_Y + ch_h - 45 + (45 - bH) / 2),
				(short) bW, (short) bH, (short) 8 };

		ruleButton = new short[] { (short) (comSecondUIPos[0] + (comSecondUIPos[2] - bW) / 2), lianhunButton[1],
				(short) bW, (short) bH, (short) 8 };

		returnButton = new short[] { (short) (comSecondUIPos[0] + comSecondUIPos[2] - bW - 10), lianhunButton[1],
				(short) bW, (short) bH, (short) 8 };

		int chkClerW = BaseRes.getResWidth(1656, 0);
		int chkClerH = BaseRes.getResHeight(1656, 0);
		// The three style checkboxes sit 29 px apart, at offsets 14, 43 and 72 inside the material
		// block. Each row's purchase button uses the same offset.
		lianhunStyleSelectPos1 = new short[] { (short) (info3_box_pos[0] + 25), (short) (info3_box_pos[1] + 14),
				(short) chkClerW, (short) chkClerH };
		lianhunStyleSelectPos2 = new short[] { (short) (info3_box_pos[0] + 25), (short) (info3_box_pos[1] + 43), (short) chkClerW, (short) chkClerH };
		lianhunStyleSelectPos3 = new short[] { (short) (info3_box_pos[0] + 25), (short) (info3_box_pos[1] + 72), (short) chkClerW, (short) chkClerH };

		int addButtonW = BaseRes.getResWidth(2089, 0);
		int addButtonH = BaseRes.getResHeight(2089, 0);
		// The purchase buttons sit 50 px in from the block's right edge. `drawMain` places each
		// item-count box to their left.
		itemAddButton = new short[] {
				(short) (info3_box_pos[0] + info3_box_pos[2] - 50),
				(short) (info3_box_pos[1] + 14),
				(short) addButtonW,
				(short) addButtonH,
				(short) 2089,
				(short) 2089
		};
		itemAddButton2 = new short[] {
				(short) (info3_box_pos[0] + info3_box_pos[2] - 50),
				(short) (info3_box_pos[1] + 43),
				(short) addButtonW,
				(short) addButtonH,
				(short) 2089,
				(short) 2089
		};
		itemAddButton3 = new short[] {
				(short) (info3_box_pos[0] + info3_box_pos[2] - 50),
				(short) (info3_box_pos[1] + 72),
				(short) addButtonW,
				(short) addButtonH,
				(short) 2089,
				(short) 2089
		};

		selectIdx = -1;

		// Every new layout starts with normal refining selected.
		lianhunStyle = 0;
	}
	private static int respLianhunResult;
	private static String respLianhunResultInfo;
	private static long reqLianhunTime;
	private static long respLinahunTime;

	/**
	 * Rebuilds the list rows, attribute texts, qualities and lock flags from the equipment's
	 * current soul-effect text, one row per line. If the text splits into nothing, the arrays from
	 * before the split are kept, except the lock flags, which become null.
	 */
	private static void resetLianhunList() {
		ItemList.delAllItem(EQUIP_LIANHUN_LIST);

		String lianhunEffect = Equip.getLianhunEffectDecById(equipId);
		String lianhunEffectS[] = ExtAPI.split(lianhunEffect, "\n");
		lianhunAttLockSelectInfo = null;
		if (lianhunEffectS != null && lianhunEffectS.length > 0) {
			int length = lianhunEffectS.length;
			lianhunDecs = new String[length];
			lianhunQualitys = new byte[length];
			for (int i = 0; i < length; i++) {
				int q = 0;
				// A line shaped like "3<#>text" gives quality 3 and description "text". A line
				// without the separator, or with a non-numeric prefix, gets quality 0.
				String s[] = ExtAPI.split(lianhunEffectS[i], "<#>");// 品质<#>描述
				String desp = null;
				if(s.length > 1) {
					String val = s[0];
					if(BaseUtil.isDigital(val)) {
						q = BaseUtil.intValue(val);
					}
					desp = s[1];
				} else {
					desp = s[0];
				}
				lianhunDecs[i] = desp;
				lianhunQualitys[i] = (byte)q;
			}
			lianhunAttLockSelectInfo = new boolean[length];
			// Locks follow attribute text, not position. A new attribute is locked when its text
			// matches a saved locked text, and the saved list is then replaced by the texts that
			// matched.
			if(lianhunAtttLockDecs != null) {
				// 按描述恢复之前锁定的属性
				String tmpDecs[] = new String[length];
				for(int i = 0; i < length; i++) {
					String des = lianhunDecs[i];
					int index = BaseUtil.isConstain(des, lianhunAtttLockDecs);
					if(index >= 0) {
						lianhunAttLockSelectInfo[i] = true;
						tmpDecs[i] = des;
						// Removing a matched entry lets two identical locked texts lock two
						// separate rows, instead of one saved text locking every duplicate.
						lianhunAtttLockDecs[index] = null;
					}
				}
				lianhunAtttLockDecs = tmpDecs;
			}

			int itemH = BasePaint.getFontHeight() + 4;
			// Rows are at least 24 px tall, so the checkbox image fits even with a small font.
			itemH = itemH < 24 ? 24 : itemH;

			for (int i = 0; i < length; i++) {
				ItemList.addItem(EQUIP_LIANHUN_LIST, itemH);
			}
		}
	}

	/**
	 * Builds the header text: name, +enhancement, (level), the quality label with one star per
	 * quality step plus one, and the quality name, then the effects on a new line. For example,
	 * quality 2 gives three stars.
	 */
	private static String getEquipBaseDec(long equipId) {
		// 装备品阶
		int pingJie = Equip.getEquipQuality(equipId) + 1;
		String buf = "";
		for (int i = 0; i < pingJie; i++) {
			buf += "★";
		}

		String equipName = Equip.getName(equipId);
		int enhnceLevel = Equip.getEquipEnhancedNum(equipId);
		int equipLv = Equip.getLevel(equipId);
		equipName += "+" + enhnceLevel + "(" + equipLv
				+ SentenceExtraction.getSentenceByTitle(1586, "di_级", null) + ")";
		equipName += "   ";
		equipName += SentenceExtraction.getSentenceByTitle(1813, "di_标题品质", null) + "："
				+ buf + "(" + Equip.getEquipQualityName(equipId) + ")";
		equipName += "\n";
		equipName += Equip.getEffectDecById(equipId);

		return equipName;
	}

	/**
	 * `STATUS_CAPTURE_LIANHUN` and `STATUS_MAIN` are both 1. The code uses them interchangeably to
	 * mean that the high-quality confirmation tip is open.
	 */
	private static int status_main;
	private static final int STATUS_CAPTURE_LIANHUN = 1;

	/**
	 * Paints the frame, the equipment header, the scrolled attribute list with lock boxes, the
	 * three style rows with costs, the two item-count rows, the buttons and, last, any open
	 * confirmation tip.
	 */
	private static void drawMain() {
		int fontH = BasePaint.getFontHeight();

		// 绘制底框框
		UIHandler.drawComSecondUI((short) 12088);

		UtilAPI.drawBox(5, box_pos[0], box_pos[1], box_pos[2], box_pos[3]);

		UtilAPI.drawBox(5, box1_pos[0] + 2, box1_pos[1] + 2, box1_pos[2] - 4, box1_pos[3] - 4);

		int x = info1_box_pos[0];
		int y = info1_box_pos[1];
		int w = info1_box_pos[2];
		int h = info1_box_pos[3];

		long tmpEquipId = equipId;

		// 装备的图标
		short iconId = UtilAPI
				.getAsynchronousIcon(Equip.getIcon(tmpEquipId), 0);

		int tmpX = 0;
		int tmpY = 0;
		int iconWidth = BaseRes.getResWidth(iconId, 0);
		int iconHeight = BaseRes.getResHeight(iconId, 0);

		// The icon is drawn to the left of the description box, in the space `initMain` left for
		// it, and centred vertically.
		tmpX = x - iconWidth - 7;
		tmpY = y + (h - iconHeight) / 2;
		BaseRes.drawPng(iconId, tmpX, tmpY, 0);

		// A non-negative effect id adds an animated sprite over the icon. It is created and
		// advanced each frame under a name derived from the id.
		int effectId = Equip.getIconEffect(tmpEquipId);
		if (effectId >= 0) {
			String eqspriteName = "equipEffect" + effectId;
			BaseRes.newSprite(eqspriteName, effectId, -1, -1);
			BaseRes.playSprite(eqspriteName, 0, -1);
			BaseRes.runSprite(eqspriteName);
			BaseRes.moveSprite(eqspriteName, tmpX + 24, tmpY + 24);
			BaseRes.drawSprite(eqspriteName, 0);
		}

		BasePaint.setColor(GeneralManage.getEquiStrColor(equipId));
		BasePaint.drawStringRect(getEquipBaseDec(equipId), x, y, x, y, w, h);

		// 绘制属性列表
		if (lianhunDecs != null && lianhunAttLockSelectInfo != null) {
			int selectW = BaseRes.getResWidth(1656, 0);
			int selectH = BaseRes.getResHeight(1656, 0);
			int chkSelectW = BaseRes.getResWidth(1657, 0);
			int chkSelectH = BaseRes.getResHeight(1657, 0);

			String lockString = SentenceExtraction.getSentenceByTitle(2640, "di_锁定", null);
			int lockStringW = BasePaint.getStringWidth(lockString);

			// --- 炼魂属性列表
			int selectLianHunNum = ItemList.getItemNum(EQUIP_LIANHUN_LIST);

			if (lianhunDecs != null && selectLianHunNum > 0) {
				short listPos[] = ItemList.getPosInfo(EQUIP_LIANHUN_LIST);

				int listX = listPos[0];
				int listY = listPos[1];
				int listW = listPos[2];
				int listH = listPos[3];

				int listAreaH = listPos[5]; // 真实区域高度

				// 绘制滚动条
				ItemList.drawScroll(EQUIP_LIANHUN_LIST, listX + listW, listY + 5, listH - 10);

				// With a scroll bar the usable width shrinks by 5 px. Without one, 10 px of the
				// bar's space is given back to the rows.
				if (listAreaH > listH) {// 有滚动条时宽度减5，否则加10
					listW -= 5;
				} else {
					listW += 10;
				}

				int scrollY = listPos[4];

				int clip[] = BasePaint.getClip();

				BasePaint.setClip(listX - 5, listY - 5, listW + 10, listH + 10);

				// The row height is the average over the list's full area, minus 3 px of gap, so
				// it stays consistent with the height given at `addItem`.
				int itemH = (listAreaH / ItemList.getItemNum(EQUIP_LIANHUN_LIST)) - 3;

				int length = lianhunDecs.length;
				for (int i = 0; i < selectLianHunNum && i < length; i++) {
					int y1 = ItemList.getItemPos(EQUIP_LIANHUN_LIST, i) - scrollY;

					// Skips rows lying wholly above or below the visible window. The clip set
					// above also trims rows that are partly visible.
					if (y1 >= listH || y1 + itemH <= 0) {
						continue;
					}

					y1 += listY;

					int tmp1X = listX + listW - 80;
					int tmp1Y = y1 + (itemH - selectH) / 2;

					// A locked row gets a highlight box running from the list's left edge to past
					// the "lock" label.
					if (lianhunAttLockSelectInfo[i]) {
						UtilAPI.drawBox(24, listX - 5, y1 - 1,
								tmp1X + selectW + 3 + lockStringW + 5
										- (listX - 5), itemH + 2);
					}

					// 绘制选择框
					BaseRes.drawPng(1656, tmp1X, tmp1Y, 0);
					if (lianhunAttLockSelectInfo[i]) {
						BaseRes.drawPng(1657, tmp1X + 1, tmp1Y + (selectH - chkSelectH) / 2, 0);
					}

					// 绘制选择文字
					String lianhunDec = lianhunDecs[i];
					BasePaint.drawString(lockString, tmp1X + selectW + 3, tmp1Y + (selectH - fontH) / 2 + 1, 0);

					BasePaint.drawString(lianhunDec, listX, y1 + (itemH - fontH) / 2 + 1, 0);
				}

				BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			}
		}

		// 炼魂需要的材料和钱
		int selectW = info3_box_pos[2] - 40;
		// The frame drawn behind the three style rows, inset 20 px on each side of the material
		// block.
		UtilAPI.drawButton(info3_box_pos[0] + 20, info3_box_pos[1] + 5, 10, selectW, -1, false);

		int selectW2 = BaseRes.getResWidth(1656, 0);
		int selectH2 = BaseRes.getResHeight(1656, 0);
		int chkSelectW2 = BaseRes.getResWidth(1657, 0);
		int chkSelectH2 = BaseRes.getResHeight(1657, 0);

		int tri1X = lianhunStyleSelectPos1[0];
		int tri1Y = lianhunStyleSelectPos1[1];
		BaseRes.drawPng(1656, tri1X, tri1Y, 0);
		BasePaint.setColor(8321219);
		String str1 = SentenceExtraction.getSentenceByTitle(2641, "di_普通炼魂", null);
		BasePaint.drawString(str1, tri1X + selectW2 + 3, tri1Y + (selectH2 - fontH) / 2 + 1, 0);

		// The tick marks the style chosen: 0 is normal, 1 is gold and 2 is item-cost.
		if (lianhunStyle == 0) {
			BaseRes.drawPng(1657, tri1X + 1, tri1Y + (selectH2 - chkSelectH2) / 2, 0);
		}

		int tri2X = lianhunStyleSelectPos2[0];
		int tri2Y = lianhunStyleSelectPos2[1];
		BaseRes.drawPng(1656, tri2X, tri2Y, 0);
		String str2 = SentenceExtraction.getSentenceByTitle(2642, "di_高级炼魂", null);
		BasePaint.drawString(str2, tri2X + selectW2 + 3, tri2Y + (selectH2 - fontH) / 2 + 1, 0);
		int needGoldImgW = BaseRes.getResWidth(2006, 0);
		int needGoldImgH = BaseRes.getResHeight(2006, 0);
		int needGoldImgX = tri2X + selectW2 + 3 + 3 +
				BasePaint.getStringWidth(str2);
		int needGoldImgY = tri2Y + (selectH2 - needGoldImgH) / 2;
		BaseRes.drawPng(2006, needGoldImgX, needGoldImgY, 0);
		int needGoldImgX2 = needGoldImgX + needGoldImgW + 2;
		int needGoldImgY2 = needGoldImgY + (needGoldImgH - fontH) / 2;
		BasePaint.drawString(lianhunStyle2_needGold + "", needGoldImgX2, needGoldImgY2 + 1, 0);

		if (lianhunStyle == 1) {
			BaseRes.drawPng(1657, tri2X + 1, tri2Y + (selectH2 - chkSelectH2) / 2, 0);
		}

		// The third style appears only when `initMain` matched a row of the limit table. Otherwise
		// the needed item id stays -1.
		if (lianhunStyle3_needItemId != -1) {
			int tri3X = lianhunStyleSelectPos3[0];
			int tri3Y = lianhunStyleSelectPos3[1];
			BaseRes.drawPng(1656, tri3X, tri3Y, 0);

			String str3 = SentenceExtraction.getSentenceByTitle(2642, "di_高级炼魂", null);
			BasePaint.drawString(str2, tri3X + selectW2 + 3, tri3Y + (selectH2 - fontH) / 2 + 1, 0);

			int needItemImgX2 = tri3X + selectW2 + 3 + 3 + BasePaint.getStringWidth(str3);
			int needItemImgY2 = tri3Y + (selectH2 - fontH) / 2 + 1;

			String itemNameNum = "(" + Item.getName(lianhunStyle3_needItemId) + 
					Depot.getAmount(lianhunStyle3_needItemId) + "/" + lianhunStyle3_needItemNum + ")";

			BasePaint.drawString(itemNameNum, needItemImgX2, needItemImgY2, 0);

			if (lianhunStyle == 2) {
				BaseRes.drawPng(1657, tri3X + 1, tri3Y + (selectH2 - chkSelectH2) / 2, 0);
			}
		}

		// 添加道具
		int jiaW = BaseRes.getResWidth(2090, 0);
		int jiaH = BaseRes.getResHeight(2090, 0);

		int jiaX = itemAddButton[0];
		int jiaY = itemAddButton[1];
		int jiaW1 = itemAddButton[2];
		int jiaH1 = itemAddButton[3];
		int img = 0;
		// Picks the button image by whether this button is the current selection. The two images
		// are the same resource.
		if (selectIdx == 3) {
			img = itemAddButton[4];
		} else {
			img = itemAddButton[5];
		}
		BaseRes.drawPng(img, jiaX, jiaY, 0);

		BaseRes.drawPng(2090, jiaX + (jiaW1 - jiaW) / 2, jiaY + (jiaH1 - jiaH) / 2, 0);

		int numW = 145;
		int numH = fontH + 4;

		// The count box sits 3 px left of the add button, and the "need" label goes to the left of
		// the box.
		int numX = jiaX - numW - 3;
		int numY = jiaY + (jiaH1 - numH) / 2;

		UtilAPI.drawBox(23, numX, numY, numW, numH);

		// 道具需要的数量和当前拥有的数量
		int needItemNum = lianhunNeedItemNum;
		int needItemId = lianhunNeedItem;
		int haveItemNum = Depot.getAmount(needItemId);

		String str = "";
		str = Item.getName(needItemId) + " " + haveItemNum + "/" + needItemNum;
		BasePaint.setColor(8321219);

		BasePaint.drawString(str, numX + 10, numY + (numH - fontH) / 2 + 1, 0);

		String needStr = SentenceExtraction.getSentenceByTitle(2643, "di_需要", null);
		int needStrW = BasePaint.getStringWidth(needStr);
		int needStrX = numX - needStrW - 10;
		BasePaint.drawString(needStr, needStrX, jiaY + (jiaH1 - fontH) / 2, 0);

		int jiaW_2 = BaseRes.getResWidth(2090, 0);
		int jiaH_2 = BaseRes.getResHeight(2090, 0);

		int jiaX_2 = itemAddButton2[0];
		int jiaY_2 = itemAddButton2[1];
		int jiaW1_2 = itemAddButton2[2];
		int jiaH1_2 = itemAddButton2[3];
		int img_2 = 0;
		if (selectIdx == 4) {
			img_2 = itemAddButton2[4];
		} else {
			img_2 = itemAddButton2[5];
		}
		BaseRes.drawPng(img_2, jiaX_2, jiaY_2, 0);

		BaseRes.drawPng(2090, jiaX_2 + (jiaW1_2 - jiaW_2) / 2, jiaY_2 + (jiaH1_2 - jiaH_2) / 2, 0);

		int needItemId_2 = LOCK_SOUL_ITEM_ID;
		int needItemNum_2 = LOCK_SOUL_ITEM_AMT;
		haveItemNum = Depot.getAmount(needItemId_2);

		int numW_2 = 145;
		int numH_2 = fontH + 4;

		int numX_2 = jiaX_2 - numW_2 - 3;
		int numY_2 = jiaY_2 + (jiaH1_2 - numH_2) / 2;

		UtilAPI.drawBox(23, numX_2, numY_2, numW_2, numH_2);

		// The lock-item cost is the per-lock amount times the number of locked rows. For example,
		// 2 per lock with 3 rows locked needs 6.
		int lockNum = 0;
		if (lianhunAttLockSelectInfo != null) {
			for (int i = 0; i < lianhunAttLockSelectInfo.length; i++) {
				if (lianhunAttLockSelectInfo[i]) {
					lockNum++;
				}
			}
		}
		needItemNum_2 *= lockNum;

		str = "";
		str = Item.getName(needItemId_2) + " " + haveItemNum + "/" + needItemNum_2;
		BasePaint.setColor(8321219);

		BasePaint.drawString(str, numX_2 + 10, numY_2 + (numH_2 - fontH) / 2 + 1, 0);

		// 绘制确定按钮
		UtilAPI.drawButton(lianhunButton[0], lianhunButton[1], lianhunButton[4], lianhunButton[2], 12088,
				selectIdx == 0);
		UtilAPI.drawButton(ruleButton[0], ruleButton[1], ruleButton[4], ruleButton[2], 2659,
				selectIdx == 1);
		UtilAPI.drawButton(returnButton[0], returnButton[1], returnButton[4], returnButton[2], 2547,
				selectIdx == 2);

		// True only while the high-quality confirmation tip is open, as that branch sets
		// `status_main` to 1.
		if (status_main == STATUS_MAIN) {
			UtilAPI.drawComTip();
		}
	}

	/**
	 * Returns 0 to close the screen, 1 to start refining, 2 for rules, 3 and 4 (and 5) to buy
	 * items, and -1 otherwise. In state 1 the confirmation tip is run instead of input, and
	 * accepting it returns 1.
	 */
	private static int runMain() {
		boolean isResetEquipNum = false;
		if (status_main == STATUS_LOAD_MARTIRAL_INFO) {
			if (UtilAPI.isTip()) {
				int ret = UtilAPI.runComTip();
				if (ret == 0) {
					UtilAPI.setIsTip(false);
				}
			} else {
				// Result 0 is treated as a pointer press, and only the control hit is recorded.
				// Result 2 acts on the recorded control, so an action needs a press followed by
				// that second result.
				int ret = UtilAPI.runButtonSelect();
				if (ret == 0) {
					if (BaseInput.isPointerAction(1, lianhunButton[0], lianhunButton[1], lianhunButton[2], lianhunButton[3])) {
						selectIdx = SELECT_LIANHUN;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					} else if (BaseInput.isPointerAction(1, ruleButton[0], ruleButton[1], ruleButton[2], ruleButton[3])) {
						selectIdx = SELECT_RULE;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					} else if (BaseInput.isPointerAction(1, returnButton[0], returnButton[1], returnButton[2],
							returnButton[3])) {
						selectIdx = SELECT_RETURN;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					} else if (BaseInput.isPointerAction(1, itemAddButton[0], itemAddButton[1], itemAddButton[2],
							itemAddButton[3])) {
						selectIdx = SELECT_ITEMADD;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					} else if (BaseInput.isPointerAction(1, itemAddButton2[0], itemAddButton2[1], itemAddButton2[2],
							itemAddButton2[3])) {
						selectIdx = SELECT_ITEMADD2;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					} else if (BaseInput.isPointerAction(1, lianhunStyleSelectPos1[0] - 10, lianhunStyleSelectPos1[1] - 5,
							lianhunStyleSelectPos1[2] + 60, lianhunStyleSelectPos1[3] + 10)) {
						// The style hit areas are enlarged by 10 px left, 5 px up, 60 px right and
						// 10 px down, so the label next to the checkbox is also tappable.
						selectIdx = SELECT_LIANHUNSTYLE1;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					} else if (BaseInput.isPointerAction(1, lianhunStyleSelectPos2[0] - 10, lianhunStyleSelectPos2[1] - 5,
							lianhunStyleSelectPos2[2] + 60, lianhunStyleSelectPos2[3] + 10)) {
						selectIdx = SELECT_LIANHUNSTYLE2;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					} else if (lianhunStyle3_needItemId != -1 && BaseInput.isPointerAction(1, lianhunStyleSelectPos3[0] - 10, lianhunStyleSelectPos3[1] - 5,
							lianhunStyleSelectPos3[2] + 60, lianhunStyleSelectPos3[3] + 10)) {
						// The third-style row can be hit only while it is shown.
						selectIdx = SELECT_LIANHUNSTYLE3;
						UtilAPI.initButtonSelect();
						BaseInput.clearState();
					} else {
						// A press that misses every control clears the selection, and the lock
						// list below still gets the press.
						selectIdx = -1;
					}

					// --- 炼魂属性锁定切换
					int selectLianHunNum = ItemList.getItemNum(EQUIP_LIANHUN_LIST);
					if (selectLianHunNum > 0) {
						// A result of -100 or lower is taken as a tapped row.
						int ret_2 = ItemList.runItemList(EQUIP_LIANHUN_LIST, 2);
						if (ret_2 <= -100) {// 点中了某一个
							// Decodes the row index. For example, -102 gives row 2, whose lock
							// flag is then toggled.
							int idx = -ret_2 - 100;
							lianhunAttLockSelectInfo[idx] = !lianhunAttLockSelectInfo[idx];
							int length = lianhunAttLockSelectInfo.length;
							// After each toggle the saved lock texts are rebuilt from the flags,
							// so `resetLianhunList` can restore them by text after a refine.
							if(lianhunAtttLockDecs == null) {
								lianhunAtttLockDecs = new String[length];
							}
							for(int i = 0; i < length; i++) {
								if(lianhunAttLockSelectInfo[i]) {
									lianhunAtttLockDecs[i] = lianhunDecs[i];
								} else {
									lianhunAtttLockDecs[i] = null;
								}
							}
						}
					}
				} else if (ret == 2) {
					// Stays -1 for style changes, so they only update `lianhunStyle` and never
					// leave the main state.
					int result = -1;
					if (selectIdx == SELECT_LIANHUN) {// 炼魂
						boolean ret_2 = true;
						short ids[] = Equip.getLianhunItems(equipId);
						if (ids == null) {
							ret_2 = false;
						} else {
							// The checks run in order: base material, then lock items, then gold
							// for style 1, then high-quality unlocked attributes. The first
							// failure shows a tip and blocks the request.
							if (lianhunNeedItemNum > Depot.getAmount(ids[0])) {// 需要的道具不足
								UtilAPI.initFontTip("【" + Item.getName(ids[0])
										+ "】" + SentenceExtraction.getSentenceByTitle(905, "di_提示道具不足", null));
								ret_2 = false;
							} else {
								boolean isContainHighQualityTip = false;
								int selectAtt = 0;
								if(lianhunAttLockSelectInfo != null) {
									int length = lianhunAttLockSelectInfo.length;
									for(int i = 0; i < length; i++) {
										if(lianhunAttLockSelectInfo[i]) {
											selectAtt++;
										} else if(lianhunQualitys[i] >= HIGH_QUALITY_LEVEL) {
											// An unlocked attribute at or above the server-given
											// quality level needs confirmation before it can be
											// rerolled.
											isContainHighQualityTip = true;
										}
									}
								}
								
								// For example, 2 lock items per lock with 3 rows locked needs at
								// least 6 in the depot.
								if(LOCK_SOUL_ITEM_AMT * selectAtt > Depot.getAmount(LOCK_SOUL_ITEM_ID)) {
									UtilAPI.initFontTip("【" + Item.getName(LOCK_SOUL_ITEM_ID)
									+ "】" + SentenceExtraction.getSentenceByTitle(905, "di_提示道具不足", null));
									ret_2 = false;
								} else if(lianhunStyle == 1 && Player.getGold() < lianhunStyle2_needGold) {
									UtilAPI.initFontTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null));
									ret_2 = false;
								} else if(isContainHighQualityTip) {
									// Instead of failing, this opens a confirmation tip. Accepting
									// it later makes the branch for state 1 return 1, which starts
									// the refine.
									UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(2639, "di_炼魂高级属性未锁定提示", null), 0);
									ret_2 = false;
									// This value is the same as `STATUS_CAPTURE_LIANHUN`, so later
									// frames take the tip branch below.
									status_main = STATUS_MAIN;
								}
							}
						}

						if (ret_2) {
							result = 1;
						}
					} else if (selectIdx == SELECT_RULE) {
						result = 2;
					} else if (selectIdx == SELECT_RETURN) {
						// Returns 0 straight away, so `run` closes the screen.
						BaseInput.clearState();
						return 0;
					} else if (selectIdx == SELECT_ITEMADD) {
						result = 3;
					} else if (selectIdx == SELECT_ITEMADD2) {
						result = 4;
					} else if(selectIdx == SELECT_LIANHUNSTYLE1) {// 普通炼魂
						lianhunStyle = 0;
					} else if(selectIdx == SELECT_LIANHUNSTYLE2) {// 高级炼魂
						lianhunStyle = 1;
					} else if(selectIdx == SELECT_LIANHUNSTYLE3) {// 消耗道具炼魂
						lianhunStyle = 2;
					} else if(selectIdx == SELECT_ITEMADD3) {
						result = 5;
					}

					// Every handled release clears the selection, so the highlight and a later
					// release do not reuse it.
					selectIdx = -1;
					BaseInput.clearState();
					return result;
				}
			}
		} else if (status_main == STATUS_CAPTURE_LIANHUN) {
			// Tip result 0 confirms and leads to the refine request through a return of 1. Result
			// 1 only goes back to idle input.
			int ret = UtilAPI.runComTip();
			if (ret == 0) {
				status_main = STATUS_LOAD_MARTIRAL_INFO;
				isResetEquipNum = true;
			} else if (ret == 1) {
				status_main = STATUS_LOAD_MARTIRAL_INFO;
			}
		}

		if (isResetEquipNum) {
			return 1;
		} else {
			return -1;
		}
	}

	/**
	 * Hands the purchase dialog for the given item to the shared buy screen.
	 */
	private static final void initItemAdd(short itemId) {
		FiefManager.initBuy(itemId);
	}

	/**
	 * While a tip is up, only the tip runs. Otherwise buy results 0 and 1 both close the purchase
	 * overlay and return to the main screen.
	 */
	private static int runItemAdd() {
		if (UtilAPI.isTip()) {
			if (UtilAPI.runComTip() == 0) {
				UtilAPI.setIsTip(false);
			}
		} else {
			int ret = FiefManager.runBuy();
			if (ret == 0) {
				return 0;
			} else if (ret == 1) {
				return 0;
			}
		}

		return -1;
	}

	private static void drawItemAdd() {
		FiefManager.drawBuy();
	}

	/**
	 * One entry per attribute row, filled by `resetLianhunList`: the quality, the saved locked
	 * text (null when unlocked), and the lock flag.
	 */
	private static byte lianhunQualitys[];
	private static String lianhunAtttLockDecs[];// 已锁定的属性描述
	private static boolean lianhunAttLockSelectInfo[];

	/**
	 * 炼魂材料
	 */
	private static void reqLianhunMaterialInfo() {
		// Marks the reply as pending and sends a one-byte empty body.
		reqLianhunMaterialInfoTime = BaseUtil.getCurTime();
		respLinahunMaterialInfoTime = 0;
		PacketBuffer.addSendPacket((short) 25215,
				new byte[1]);
	}

	/**
	 * Parses the material-info reply. The fields must be read in exactly this order to stay
	 * aligned with the server layout.
	 */
	public static void respLianhunMaterialInfo(String buf) {
		respLinahunMaterialInfoTime = BaseUtil.getCurTime();

		// The equipment material table is read first, from the start of the same buffer. After
		// this, `init` skips the request because `getLianhunItems()` is no longer null.
		Equip.loadEquipLianhunMaterialInfo(buf);

		// --- 所需的金币和道具
		COST_PARAM_A = BaseIO.readInt(buf);
		COST_PARAM_B = BaseIO.readInt(buf);
		SUPER_COST_GOLD_PARAM = BaseIO.readInt(buf);
		
		LOCK_SOUL_ITEM_ID = BaseIO.readShort(buf);
		LOCK_SOUL_ITEM_AMT = BaseIO.readShort(buf);
		HIGH_QUALITY_LEVEL = BaseIO.readByte(buf);

		SUPER_COST_ITEM = BaseIO.readShort(buf);
		SUPER_COST_ITEM_PARAM = BaseIO.readShort(buf);

		// A one-byte row count, then each row as a byte equipment type and a short maximum level.
		int num = BaseIO.readByte(buf);
		ITEM_LIANHUN_LIMIT = new short[num][];
		for (int i = 0; i < num; i++) {
			short cond[] = new short[] {
					(short) BaseIO.readByte(buf),
					(short) BaseIO.readShort(buf),
			};
			ITEM_LIANHUN_LIMIT[i] = cond;
		}
	}

	/**
	 * 炼魂
	 */
	private static void reqLianhun(long equipId, long generalId, int style, boolean[] lockInfo) {
		// Writes the equipment id, general id, style byte, lock count byte and one boolean per
		// lock flag, in that order. The count is cast to a byte.
		reqLianhunTime = BaseUtil.getCurTime();
		respLinahunTime = 0;
		String dosName = "REQ_GENERAL_EQUIP_LIANHUN";
		BaseIO.openDos(dosName);
		BaseIO.writeLong(dosName, equipId);
		BaseIO.writeLong(dosName, generalId);
		BaseIO.writeByte(dosName, (byte) style);
		// A null lock array is sent as count 0 with no flags.
		int length = lockInfo != null ? lockInfo.length : 0;
		BaseIO.writeByte(dosName, (byte) length);
		for (int i = 0; i < length; i++) {
			BaseIO.writeBoolean(dosName, lockInfo[i]);
		}
		byte[] data = BaseIO.dos2DataArray(dosName);
		BaseIO.closeDos(dosName);
		PacketBuffer.addSendPacket((short) 25216, data);
	}

	/**
	 * Parses the refine reply: a result code and message, then the equipment id with its new
	 * soul-effect text, the depot, and a general id. The general's data follows only when that id
	 * is not negative.
	 */
	public static void respLianhun(String buf) {
		respLinahunTime = BaseUtil.getCurTime();
		respLianhunResult = BaseIO.readInt(buf);
		respLianhunResultInfo = BaseIO.readUTF(buf);
		
		/*
		 * 装备id、装备的魂属性、仓库的数据、武将的信息(武将id小于0时不带武将数据)
		 */
		Equip.setLianhunEffectDecById(BaseIO.readLong(buf), BaseIO.readUTF(buf));
		Depot.loadDepot(buf);
		long generalId = BaseIO.readLong(buf);
		// A negative general id means the reply carries no general data, so nothing more is read.
		if (generalId >= 0) {
			General.loadGeneral(0, buf);
		}
	}

	/**
	 * Same pending-time rule as the other requests, for the rules text.
	 */
	private static long reqRuleTime_pre;// 请求时间
	private static long respRuleTime_pre;// 返回时间

	/**
	 * 炼魂规则
	 */
	private static void reqRule() {
		reqRuleTime_pre = BaseUtil.getCurTime();
		respRuleTime_pre = 0;
		PacketBuffer.addSendPacket((short) 25217,
				new byte[1]);
	}

	/**
	 * Caches the rules text. `initRule` asks the server only while this text is still null.
	 */
	public static void respRule(String buf) {
		respRuleTime_pre = BaseUtil.getCurTime();
		rule = BaseIO.readUTF(buf);
	}

	private static int status_rule;
	/**
	 * Uses the cached rules text if it has one. Otherwise it shows a loading tip and requests the
	 * text, and `runRule` opens the viewer once the reply arrives.
	 */
	private static final void initRule() {
		if (rule == null) {
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2637, "di_联网数据载入中", null));
			UtilAPI.setIsTimeoutRetip(false);
			UtilAPI.setIsTip(false);
			reqRule();
			status_rule = STATUS_LOAD_MARTIRAL_INFO;
		} else {
			CountryManager.initIllu(rule);
			status_rule = STATUS_CAPTURE_LIANHUN;
		}
	}

	/**
	 * Returns 0 to go back to the main screen, either when the loading tip ends first or when the
	 * rules viewer is closed.
	 */
	private static final int runRule() {
		if (status_rule == STATUS_LOAD_MARTIRAL_INFO) {
			int res = UtilAPI.runComTip();
			if (res >= 0) {
				return 0;
			}if(respRuleTime_pre > 0) {
				CountryManager.initIllu(rule);
				status_rule = STATUS_CAPTURE_LIANHUN;
			}
		} else if (status_rule == STATUS_CAPTURE_LIANHUN) {
			// While the rules viewer is open, its result 0 closes the rules overlay.
			int res = CountryManager.runIllu();
			if (res == 0) {
				return 0;
			}
		}

		return -1;
	}

	/**
	 * Paints the loading tip or the rules viewer, matching the rules sub-state.
	 */
	private static final void drawRule() {
		if (status_rule == STATUS_LOAD_MARTIRAL_INFO) {
			UtilAPI.drawComTip();
		} else if (status_rule == STATUS_CAPTURE_LIANHUN) {
			CountryManager.drawIllu(null, (short) 2659);
		}
	}
}
