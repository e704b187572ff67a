/*
 * Keeps a fixed table of named scrolling panels in static arrays and updates each panel's vertical
 * scroll offset from keys, touch drags or a timer. newInfoPanel stores a panel's clip box and
 * content size under a name. getIdx finds the slot for a name, and every other method works
 * through that slot. run, AutoCroll and setOffy change the offset in posInfos, and drawScroll and
 * getPosInfo read it back for drawing. The per-slot drag anchors and the isInfoDrag flag carry
 * touch-drag state from one frame's run call to the next.
 */
package valneRen.game.comUI;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.game.UIHandler;
import valneRen.game.UtilAPI;

/**
 * @describe 滚动信息面板UI组件(重点讲解)
 * @Usage 支持多个滚动信息面板同时运作,是对组件中Text的完善,提高了多文字展示的灵活性,多个滚动信息面板共同使用达到拼接文本的作用
 */
public class InfoPanel {
	/* 一些默认值 */
	final static int SCROLLSIZE = 10;
	final static int DRAG_SPEED = 20;
	/* 滚动面板最大个数 */
	private static final int INFOPANEL_MAX = 10;

	/* 共有资源变量 */
	/* 保存InfoPanel各项信息 */
	private static String[] names;
	/**
	 * Per-slot layout: 0..3 is the clip box x, y, w, h; 5 is the scroll offset; 6 and 7 are the
	 * content width and height; index 4 is not read in this class.
	 */
	private static short[][] posInfos;
	/**
	 * Shared by all panels: it is set while a scrollbar thumb is being dragged, and while set it
	 * stops content dragging.
	 */
	static boolean isInfoDrag = false;
	/**
	 * Pointer Y from the previous frame of a content drag, per slot; -1 means no drag is in
	 * progress.
	 */
	static short[] tempDragPointY;
	/**
	 * Pointer Y from the previous frame of a scrollbar-thumb drag, per slot; -1 means the thumb is
	 * not held.
	 */
	static short[] tempScrollDragPointY;

	/*
	 * InfoPanel初始化
	 */
	private static void init() {
		// All tables are sized to the same 10 slots, so one index addresses a panel in every
		// array.
		names = new String[InfoPanel.INFOPANEL_MAX];
		posInfos = new short[InfoPanel.INFOPANEL_MAX][];
		tempDragPointY = new short[InfoPanel.INFOPANEL_MAX];
		tempScrollDragPointY = new short[InfoPanel.INFOPANEL_MAX];
		for (int i = 0; i < InfoPanel.INFOPANEL_MAX; i++) {
			tempDragPointY[i] = -1;
			tempScrollDragPointY[i] = -1;
		}
	}

	/**
	 * @Description 实例化一个滚动信息面板
	 * @param name     :面板名
	 * @param posInfo  ：面板参数，依次写入面板信息数组的前几项
	 * @return 状态 int : 0表示成功（缓存区已满时会清空全部面板后再添加）， 1表示添加失败， 2表示该InfoPanel已经存在
	 */
	public static int newInfoPanel(String name, short[] posInfo) {
		// The tables are created lazily, both on first use and after destroy().
		if (null == InfoPanel.names)
			init();
		// A name already in use returns 2 and leaves the existing panel unchanged.
		if (getIdx(name) >= 0)
			return 2;

		for (int i = 0; i < InfoPanel.names.length; i++) {
			if (InfoPanel.names[i] == null) {
				InfoPanel.names[i] = name;
				/* 信息面板的宽高和显示文字信息用于实例化 */
				InfoPanel.posInfos[i] = new short[8];
				// Only the leading values are copied; the rest stay 0, so a panel made from x, y,
				// w, h has offset 0 and content size 0 until setSize is called.
				for (int j = 0; j < posInfo.length; j++)
					InfoPanel.posInfos[i][j] = posInfo[j];
				return 0;
			}
		}
		/* 这里只是个保障机制,也可以放弃基础的缓存区不够 */
		BaseUtil.println("添加信息面板缓冲区溢出！");
		// When every slot is taken, all panels are dropped and rebuilt, so the new panel lands in
		// slot 0.
		InfoPanel.names = null;
		InfoPanel.posInfos = null;
		init();
		for (int i = 0; i < InfoPanel.names.length; i++) {
			if (InfoPanel.names[i] == null) {
				InfoPanel.names[i] = name;
				/* 信息面板的宽高和显示文字信息用于实例化 */
				InfoPanel.posInfos[i] = new short[8];
				for (int j = 0; j < posInfo.length; j++)
					InfoPanel.posInfos[i][j] = posInfo[j];
				BaseUtil.println("删除缓存并添加信息面板缓冲区成功！");
				return 0;
			}
		}
		return 1;
	}

	/**
	 * @Description 实例化一个滚动信息面板
	 * @param name  :面板名
	 * @param x     ：剪切框开始坐标X
	 * @param y     ：剪切框开始坐标Y
	 * @param w     ：放入剪切框内指定信息的区域大小W
	 * @param h     ：放入剪切框内指定信息的区域大小h
	 * @return 状态 int : 0表示成功（缓存区已满时会清空全部面板后再添加）， 1表示添加失败， 2表示该InfoPanel已经存在
	 */
	public static int newInfoPanel(String name, int x, int y, int w, int h) {
		// The casts to short wrap any value outside the short range.
		return newInfoPanel(name, new short[] { (short) x, (short) y, (short) w, (short) h });
	}

	/**
	 * @desrcribe 销毁选定的信息面板
	 */
	public static void destroy(String name) {
		int idx = getIdx(name);
		if (idx >= 0) {
			// The freed slot can be reused by newInfoPanel; the drag anchors for that slot are not
			// reset here.
			InfoPanel.names[idx] = null;
			InfoPanel.posInfos[idx] = null;
		}
	}

	/**
	 * @desrcribe 销毁InfoPanel组件
	 */
	public static void destroy() {
		// Until the next newInfoPanel, getIdx returns -1, so every lookup-based method reports
		// that the panel is missing.
		InfoPanel.names = null;
		InfoPanel.posInfos = null;
	}

	/**
	 * @Decription 重新设定所选InfoPanel滚动内容大小
	 * @param width
	 * @param height
	 */
	public static void setSize(String name, int width, int height) {
		int idx = getIdx(name);
		if (idx >= 0) {
			// Content height minus clip height (index 7 minus index 3) gives the largest allowed
			// offset.
			InfoPanel.posInfos[idx][6] = (short) width;
			InfoPanel.posInfos[idx][7] = (short) height;
		}
	}
	/**
	 * @Describe 强行移动位置
	 * @param name
	 * @param offY
	 */
	public static void setOffy(String name, int offY) {
		int idx = getIdx(name);
		if (idx >= 0) {
			// The offset is stored as given, with no clamping to the scrollable range.
			InfoPanel.posInfos[idx][5] = (short) offY;
		}

	}

	/**
	 * @describe 展示并运行滑动及滚动效果
	 * @param name    :面板名
	 * @param flags   :位1开启键盘控制，位2开启触屏拖动控制
	 * @return 状态 int : 0表示默认状态，步入成功进入函数内部 ， -1表示退出异常，1表示已在顶部无法上移 ，
	 *         2表示已在底部无法下移
	 */
	public static int run(String name, int flags) {
		// 4460号资源的尺寸用作滚动条尺寸
		int CANVAS_H = BaseRes.getResHeight(4460, 0);
		int CANVAS_W = BaseRes.getResWidth(4460, 0);
		int idx = getIdx(name);
		if (idx < 0)
			return -1;

		// Example for key 1: offset 4 minus SCROLLSIZE gives -6, which is clamped to 0; the next
		// press then returns 1.
		if ((flags & 1) == 1 && (BaseInput.isSingleKeyPressed(1)
				|| BaseInput.isSteadyKeyPressed(1))) {
			// 已在顶部，无法继续上移
			if (InfoPanel.posInfos[idx][5] == 0)
				return 1;
			// 信息面板滑动距离记录
			InfoPanel.posInfos[idx][5] -= InfoPanel.SCROLLSIZE;
			// 从最顶网上移动了
			if (InfoPanel.posInfos[idx][5] < 0)
				InfoPanel.posInfos[idx][5] = 0;
		} else if ((flags & 1) == 1 && (BaseInput.isSingleKeyPressed(2)
				|| BaseInput.isSteadyKeyPressed(2))) {
			// 仅记录信息面板滑动的总长度
			int size = InfoPanel.posInfos[idx][7] - InfoPanel.posInfos[idx][3];
			// 信息总长不超过显示长度
			if (size <= 0)
				return 2;
			// Example: clip h 100 and content h 135 give size 35; offset 30 plus 10 gives 40,
			// which is clamped to 35, and the next press returns 2.
			if (InfoPanel.posInfos[idx][5] == size)
				return 2;

			// 信息面板滑动距离记录
			InfoPanel.posInfos[idx][5] += InfoPanel.SCROLLSIZE;
			if (InfoPanel.posInfos[idx][5] > size)
				InfoPanel.posInfos[idx][5] = (short) size;
		} else if ((flags & 2) == 2) {
			// 触屏拖动
			// Scrollbar绘制基础点的确认，必须预先算，不然下面的过程无法操控
			int scroy = InfoPanel.posInfos[idx][5];
			int scrosize = InfoPanel.posInfos[idx][7] - InfoPanel.posInfos[idx][3];
			// Track length is the clip height minus the thumb height. Example: h 200 and thumb 20
			// give 180; with scrosize 360 and offset 90, the thumb sits 90*180/360 = 45 px down.
			int scroh = InfoPanel.posInfos[idx][3] - CANVAS_H;
			int scroll_diff_y = 0;
			if (scrosize > 0)
				scroll_diff_y = scroy * scroh / scrosize;

			// 先判断点击的是不是滑条，是否是拖动事件没必要跟进
			if (scroh > 0) {
				// The hit box is the thumb plus a 5 px margin on every side, placed at the right
				// edge of the clip box.
				int scrox = InfoPanel.posInfos[idx][0] + InfoPanel.posInfos[idx][2] - CANVAS_W - 5;
				scroy = InfoPanel.posInfos[idx][1] + scroll_diff_y;
				int len = CANVAS_W + 10;
				int wid = CANVAS_H + 10;
				// 滚动条长度无法获取，这里只能用CANVAS_H
				if (BaseInput.isPointerAction(8, scrox, scroy - 5, len, wid) ||
						(InfoPanel.tempScrollDragPointY[idx] != -1 &&
								BaseInput.isPointerAction(8, 5, 5, UIHandler.SCREEN_W, UIHandler.SCREEN_H))) {
					// Once the thumb is grabbed, a pointer action anywhere on screen keeps the
					// drag going, because the anchor is no longer -1.
					int y = BaseInput.getPointY();
					InfoPanel.isInfoDrag = true;
					// The first frame only records the anchor; movement is applied from the next
					// frame on.
					if (InfoPanel.tempScrollDragPointY[idx] == -1) {
						InfoPanel.tempScrollDragPointY[idx] = (short) y;
						return 0;
					}

					// Thumb movement is scaled to content movement. Example: a 9 px move with
					// scrosize 360 and track 180 shifts the offset by 18.
					int dis = (y - InfoPanel.tempScrollDragPointY[idx]) * (scrosize) / scroh;
					InfoPanel.posInfos[idx][5] += dis;
					// 拖动超最大
					if (InfoPanel.posInfos[idx][5] > scrosize) {
						// Reaching either end clamps the offset and releases the thumb drag.
						InfoPanel.posInfos[idx][5] = (short) scrosize;
						InfoPanel.isInfoDrag = false;
						InfoPanel.tempScrollDragPointY[idx] = -1;
					}
					// 拖动超最小
					if (InfoPanel.posInfos[idx][5] < 0) {
						InfoPanel.posInfos[idx][5] = 0;
						InfoPanel.isInfoDrag = false;
						InfoPanel.tempScrollDragPointY[idx] = -1;
					}

					InfoPanel.tempScrollDragPointY[idx] = (short) y;
					return 0;
				}
			}

			if (!InfoPanel.isInfoDrag) {
				// 判断触屏是否越界--则中断
				if (BaseInput.isPointerAction(8, InfoPanel.posInfos[idx][0], InfoPanel.posInfos[idx][1],
						InfoPanel.posInfos[idx][2], InfoPanel.posInfos[idx][3])) {
					int y = BaseInput.getPointY();
					if (InfoPanel.tempDragPointY[idx] == -1) {
						InfoPanel.tempDragPointY[idx] = (short) y;
						return 0;
					}

					// Moving the finger up (smaller Y) raises the offset. Example: anchor 300 and
					// y 288 add 12.
					int dis = InfoPanel.tempDragPointY[idx] - y;
					InfoPanel.posInfos[idx][5] += dis;
					// 从最低向最高移动了
					int size = InfoPanel.posInfos[idx][7] - InfoPanel.posInfos[idx][3];
					if (InfoPanel.posInfos[idx][5] > size) {
						InfoPanel.posInfos[idx][5] = (short) size;
					}
					// 从最顶网上移动了
					if (InfoPanel.posInfos[idx][5] < 0) {
						InfoPanel.posInfos[idx][5] = 0;
					}

					InfoPanel.tempDragPointY[idx] = (short) y;
					return 0;
				}
			}
			// When no handled pointer action happens this frame, both drags and the shared flag
			// are reset.
			InfoPanel.tempDragPointY[idx] = -1;
			InfoPanel.isInfoDrag = false;
			InfoPanel.tempScrollDragPointY[idx] = -1;
		}
		return 0;
	}

	/**
	 * @Description 自动滚动所选择的信息-自动滚到底后重置为0
	 * @param interval  ：控制滚屏速度
	 * @param startTime ：为0代表当前时间，其他代表开始时间
	 * @return 状态 int : 0表示未到滚动时间 ， -1表示退出异常 ，2表示无需自动滚动，3表示已滚动
	 */
	public static int AutoCroll(String name, long interval, long startTime) {
		// When startTime is 0, elapsed time is measured from a current-time reading taken just
		// before the check.
		long st = startTime == 0 ? PageMain.getCurTime() : startTime;
		long settim = interval;
		boolean isIntime = false;
		if (PageMain.getCurTime() - st >= settim)
			isIntime = true;

		// 仅记录信息面板滑动的总长度
		int idx = getIdx(name);
		if (idx < 0)
			return -1;

		int size = InfoPanel.posInfos[idx][7] - InfoPanel.posInfos[idx][3];
		if (isIntime) {
			// 可以滚动的行，size算成行
			if (size > 0) {
				// 显示的是滚动的最后一行，那就从头开始
				if (InfoPanel.posInfos[idx][5] == size)
					InfoPanel.posInfos[idx][5] = 0;
				else {
					// 往回向下滚动为自增
					InfoPanel.posInfos[idx][5] += 1;
					// The offset steps by 1 per due call and returns to 0 after it reaches size.
					if (InfoPanel.posInfos[idx][5] > size)
						InfoPanel.posInfos[idx][5] = 0;
				}
			} else
				return 2;
			return 3;
		}

		return 0;
	}

	/**
	 * @describe 滚动文字精灵
	 * @param name    :面板名
	 * @param x       :滚动条坐标X
	 * @param y       :滚动条坐标Y
	 * @param clip_h  :剪切框高度
	 * @return 状态 boolean : true表示成功， false表示错误/没开启该InfoPanel
	 */
	public static boolean drawScroll(String name, int x, int y, int clip_h) {
		int idx = getIdx(name);
		// Drawing happens only when the content is taller than the clip box; otherwise the method
		// returns false.
		if (idx >= 0 && InfoPanel.posInfos[idx][3] < InfoPanel.posInfos[idx][7]) {
			// 剪切框范围突出才需要绘制
			UtilAPI.drawNewScroll(x, y, clip_h, InfoPanel.posInfos[idx][7] - InfoPanel.posInfos[idx][3], InfoPanel.posInfos[idx][5], 0, 1);
			return true;
		}
		return false;
	}

	/**
	 * @desrcribe 获取选定组件的长款信息
	 * @describe 顺序为剪切框开始坐标X，剪切框开始坐标Y，剪切框宽W，剪切框高H，未使用，当前滚动偏移Y，滚动内容宽，滚动内容高
	 * @return short[8]
	 */
	public static short[] getPosInfo(String name) {
		int idx = getIdx(name);
		if (idx >= 0)
			return InfoPanel.posInfos[idx];
		// A panel that is not found gets a fresh all-zero array; a panel that is found returns its
		// stored array, so writes to it change the panel.
		return new short[] { 0, 0, 0, 0, 0, 0, 0, 0 };
	}

	/**
	 * @Description 获取是否触摸滑动
	 * @param name : 面板名字
	 * @return 状态 boolean : 是否触控拖动
	 */
	public static boolean GetisInfoDrag(String name) {
		int idx = getIdx(name);
		// Only the content-drag anchor is checked here; a scrollbar-thumb drag does not make this
		// return true.
		if (idx >= 0 && InfoPanel.tempDragPointY[idx] >= 0)
			return true;
		return false;
	}

	/**
	 * @describe 通过面板名获取对应面板的位置
	 * @param name :面板名
	 * @return 状态 int : 位置 -1指无该面板
	 */
	private static int getIdx(String name) {
		if (InfoPanel.names != null) {
			for (int i = 0; i < InfoPanel.names.length; i++) {
				// Returns the first matching slot; name must not be null while any slot is filled.
				if (InfoPanel.names[i] != null && name.equals(InfoPanel.names[i])) {
					return i;
				}
			}
		}
		return -1;
	}
}
