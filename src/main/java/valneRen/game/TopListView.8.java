package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.ItemList;

public class TopListView {

	static int box_h = BasePaint.getFontHeight() + 10;// label标题栏高度
	
	static int mainTabPanel = box_h;// 主要标签页面高度
	
	static int[] PageIdx_button; 
	
	static int[] UpPage_button;

	static int[] DownPage_button;
	
	static int[] FamousGenralListReturn_button;

	static int[] FamousRole_button;
	
	static int ItemListIDx;
	
	static int RoleLabel_idx;
	
	static int RoleSel;

	static boolean internal_Req;// 内政排名榜请求中
	
	static byte statusTop = 0;
	
	static long internal_reqTime;

	// ===========================================名将排行榜===========================================================
	static short[][] generalRank_pageInfos;

	static String[][] generalRank_generalNames;

	static long[][] generalRank_generalIds;
	
	static String Internaltopfamous;

	static byte[][] generalRank_generalLevels;

	static short[][] generalRank_generalGuanhuans;
	
	static short[][] generalRank_generalHeads;

	static byte[][] generalRank_generalProfs;
	
	static boolean[][] generalRank_IsFamous;
	
	static short[][] generalRank_generalForces;

	static short[][] generalRank_generalMinds;

	static short[][] generalRank_generalLeaderships;

	static short[] generalRank_generalWinTimes;

	static byte[] generalRank_generalWinRates;

	static int internalLabel_idx;
	
	static String[] s;
	
	static long[] internalRank_datas;

	static String[] internalRank_roleNames;

	static short[] internalRank_pageInfos;

	static long internalRank_selfRanks;

	static int[] roleRank_selfRanks;

	static long[] roleRank_selfData;

	static long[][] roleRank_datas;

	static String[][] roleRank_roleNames;

	static short[][] roleRank_pageInfos;

	static boolean[] Role_Req = new boolean[]{false, false, false, false};

	static int internalMain_idx;
	
	static int mainMenuIdx;
	
	static int runInternalTop() {
		int previousLabel = internalLabel_idx;
		if (BaseInput.isPointerAction(1, UpPage_button[0], UpPage_button[1],
				UpPage_button[2], UpPage_button[3])) {
			internalMain_idx = 1;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1, PageIdx_button[0],
				PageIdx_button[1], PageIdx_button[2], PageIdx_button[3])) {
			internalMain_idx = 2;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1,
				DownPage_button[0], DownPage_button[1], DownPage_button[2],
				DownPage_button[3])) {
			internalMain_idx = 3;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		} else if (BaseInput.isPointerAction(1,
				FamousGenralListReturn_button[0],
				FamousGenralListReturn_button[1],
				FamousGenralListReturn_button[2],
				FamousGenralListReturn_button[3])
				|| BaseInput.isSingleKeyPressed(262144)) {
			// Roles at level 99 or above get the level share button. All others get an empty one.
			if(Role.getLevel()>=99){
				Share.initShareBtn(Share.di_等级);
			}else{
			Share.initShareBtn("");
			}
			internalMain_idx = 4;
			mainMenuIdx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput.isPointerAction(1,
				FamousRole_button[0],
				FamousRole_button[1],
				FamousRole_button[2],
				FamousRole_button[3])) {
			internalLabel_idx=0;
			BaseInput.clearState();
			
		}else {
			ItemListIDx = ItemList.runItemList(Internaltopfamous,3);
			RoleSel=ItemList.getSelectIdx(Internaltopfamous);
			if (ItemList.getItemNum(Internaltopfamous) != 0) {
				// The list reports a confirmed row as 10000 plus its index. The offset is removed
				// to get the row, and the details popup opens at once.
				if (ItemListIDx >= 10000) {
					ItemListIDx = ItemListIDx - 10000;
					internalMain_idx = 0;
					choosedTabRoleTop();
				} else if (ItemListIDx == ItemList
						.getItemNum(Internaltopfamous)) {
					ItemListIDx = ItemList.getItemNum(Internaltopfamous) - 1;
					if (ItemListIDx == ItemList.getItemNum(Internaltopfamous) - 1) {
						internalMain_idx = 1;
					}
				} else if (ItemListIDx == -1) {
					ItemListIDx = 0;
				} else if (ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx - 100;
					internalMain_idx = 0;
				}
			}
			
		}

		// A label value of -1 forces a reload even when the label did not change. It is reset to 0
		// before use as an index.
		if (previousLabel != internalLabel_idx || internalLabel_idx==-1) {// 若切换标签，清空所有item，重绘
			if(internalLabel_idx==-1){
				internalLabel_idx=0;
			}

			// A new request goes out only while no data is held and no request is pending, or the
			// pending one is older than 10 seconds. Otherwise the list is rebuilt from the data
			// already held.
			if(internalRank_datas == null
					&& (!internal_Req||BaseUtil.getCurTime()-internal_reqTime>10*1000)){
				ItemList.delAllItem(Internaltopfamous);
				reqInternalRankList(internalLabel_idx, 1);
				internal_Req = true;
				
			}else {
				initInternalTopList();
				
			}

		}
		// Typing in the page box requests that page only when the text is a number in the range 1
		// to the stored value for this label, differs from that value and no request is pending.
		// Typing the current value again does nothing.
		String num = BaseInput.getText("compage");
		if (!num.equals("") && BaseUtil.isDigital(num)
				&& internalRank_pageInfos != null
				&& !num.equals(internalRank_pageInfos[internalLabel_idx] + "")
				&& !internal_Req) {
			int tmp;
			if ((tmp = BaseUtil.intValue(num)) >= 1
					&& tmp <= internalRank_pageInfos[internalLabel_idx]) {
				ItemList.delAllItem(Internaltopfamous);
				reqInternalRankList(internalLabel_idx, tmp);
				internal_Req = true;
				BaseInput.clearText("compage");

			}
		}

		if (internal_Req) {
			UtilAPI.showHourGlass();
		}
		return -1;
	}

	static int choosedTabInternalTop() {//执行的效果
		if (internalMain_idx == 4) {
			destroyInternalRankList();
			return 0;
		} else if (internalMain_idx == 1) {// 上一页
			// The previous page is requested only from page 2 onward. A pending request blocks it
			// unless it is older than 10 seconds, so repeated taps cannot stack requests.
			if (internalLabel_idx >= 0 && internalRank_pageInfos != null
					&& internalRank_pageInfos[1] > 1
					&& (!internal_Req|| BaseUtil.getCurTime() - internal_reqTime > 10 * 1000)) {
				// Slot 1 holds the current page. From page 3 this asks for page 2.
				int tmp = internalRank_pageInfos[1] - 1;
				ItemList.delAllItem(Internaltopfamous);
				reqInternalRankList(internalLabel_idx, tmp);
				internal_Req = true;
				BaseInput.clearText("compage");
			}

		} else if (internalMain_idx == 3) {// 下一页
			// The next page is requested only while the current page (slot 1) is below the total
			// (slot 0).
			if (internalLabel_idx >= 0 && internalRank_pageInfos != null
					&& internalRank_pageInfos[1] < internalRank_pageInfos[0]
					&& (!internal_Req|| BaseUtil.getCurTime() - internal_reqTime > 10 * 1000)) {
				int tmp = internalRank_pageInfos[1] + 1;
				ItemList.delAllItem(Internaltopfamous);
				reqInternalRankList(internalLabel_idx, tmp);
				internal_Req = true;
				BaseInput.clearText("compage");
			}

		} else if (internalMain_idx == 2) {
			// The prompt shows the current page of the role-rank label, not the internal-rank one,
			// so roleRank_pageInfos must be loaded before this branch runs.
			BaseInput.showText(
					"compage",
					SentenceExtraction.getSentenceByTitle(0x73, "di_标题输入页码",
							null), roleRank_pageInfos[RoleLabel_idx][1] + "", 0,
					1, 5, 1, false);
		}else if(internalMain_idx == 0) {
			//------弹出府衙详细玩家信息
			if (internalRank_roleNames[RoleSel].equals(Role.getName())) {
				statusTop = 7;
				PageMain.setStatus(42);
				RoleManager.init();
			}else {
				statusTop = 2;
				destryRoleInfo();
				
			FriendManage.reqRoleInfo(-1L, internalRank_roleNames[RoleSel]);
			FriendManage.initKing(0);
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1902, "di_提示查看君主信息", null));
			CountryManager.initMainMenu();
			CountryManager.initTabSituation();
			}
			}
		return -1;
	}

	static void drawInternalTop() {
		short[] poss;
		int labelTitleBox_x = UtilAPI.ComSecondUI_X + 5;
		
		int font=BasePaint.getFontHeight();
		int width=BaseUtil.getScreenW();int height=UtilAPI.getButtonHeight(8);
		int labelTitleBox_w = width - 2*UtilAPI.ComSecondUI_X-10;
		int labelTitleBox_y = UtilAPI.ComSecondUI_Y + height * 2 + 5 + 5;
		int upPage_y = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - height;
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(8)*2+5 , width - 2*UtilAPI.ComSecondUI_X-10 , box_h);//绘制列表选中BOX
		//-----绘制返回按钮------
		UtilAPI.drawButton(FamousGenralListReturn_button[0], FamousGenralListReturn_button[1], 8, FamousGenralListReturn_button[2], 2547, (internalMain_idx == 4));
		UtilAPI.drawButton(UpPage_button[0], UpPage_button[1], 8, UpPage_button[2], 2612, (internalMain_idx == 1));
		String page = SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
		if (internalLabel_idx >= 0 && internalRank_pageInfos != null) {
			page = internalRank_pageInfos[1] + "/"
					+ internalRank_pageInfos[0];
		}

		UtilAPI.drawButton(PageIdx_button[0], PageIdx_button[1], 8, PageIdx_button[2], page, (internalMain_idx == 2));
		UtilAPI.drawButton(DownPage_button[0], DownPage_button[1], 8, DownPage_button[2], 2617, (internalMain_idx == 3));
		UtilAPI.drawButton(FamousRole_button[0], FamousRole_button[1], 12, FamousRole_button[2], internalLabel_idx == 0 ? 12429 : 8148, (internalLabel_idx == 0));

		UtilAPI.drawButton(labelTitleBox_x - 3, upPage_y - height / 2 + 6, 10, labelTitleBox_w + 6, "", false);

		if(ItemList.getItemNum(Internaltopfamous)<=0){
			int panelX; int panelY; int panelW;
			int panelH;
			panelX = labelTitleBox_x;
			panelY = FamousRole_button[1] + height + 5;
			panelW = labelTitleBox_w;
			panelH = UtilAPI.ComSecondUI_H - panelY - 5 - height;
			UtilAPI.drawBox(5, panelX, panelY, panelW, panelH);
			UtilAPI.drawStokeText(internal_Req ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求",null): 
				SentenceExtraction.getSentenceByTitle(1903, "di_提示无排名", null), panelX + 5, panelY + 10, 0x7EF8C3,0, 0);
			UtilAPI.drawStokeTextRect(internal_Req ? SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null) :
				SentenceExtraction.getSentenceByTitle(1903, "di_提示无排名", null),UtilAPI.ComSecondUI_X+10 ,
				labelTitleBox_y, UtilAPI.ComSecondUI_X+10 , labelTitleBox_y,labelTitleBox_w , BasePaint.getFontHeight(), 0XCCCCCC, 0);
		
		}else {
			poss=ItemList.getPosInfo(Internaltopfamous);
			// The title array has a single entry, so this only works while the internal label is
			// 0.
			UtilAPI.drawStokeTextRect((new String[]{"我的侠禄排名："})[internalLabel_idx] + internalRank_selfRanks, UtilAPI.ComSecondUI_X+10 ,
					labelTitleBox_y, UtilAPI.ComSecondUI_X+10 , labelTitleBox_y,labelTitleBox_w , BasePaint.getFontHeight(), 0XCCCCCC, 0);
			Share.drawShareBtn(UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BaseRes.getResWidth(10800, 0)-2, labelTitleBox_y+(font-BaseRes.getResHeight(10800, 0))/2);
			
			ItemList.drawScroll(Internaltopfamous,UtilAPI.ComSecondUI_X+labelTitleBox_w-5,poss[1],ItemList.getPosInfo(Internaltopfamous)[3]);
			// The clip is saved and put back after the loop, so rows scrolled outside the list
			// area are not drawn over other UI.
			int clip[] = BasePaint.getClip();
			BasePaint.setClip(labelTitleBox_x, poss[1] - 3,
					labelTitleBox_w, ItemList.getPosInfo(Internaltopfamous)[3] + 3);
			int offset; int panelRelY; int panelX; int panelY; int panelW;
			int panelH;int transy=poss[4];
			for (int i = 0; i < ItemList.getItemNum(Internaltopfamous); i++) {
				offset = ItemList.getItemPos(Internaltopfamous,i);
				panelRelY = offset - transy;
				// 只绘制可见区域内的条目
				if (panelRelY+mainTabPanel> 0
						&& panelRelY <= ItemList.getPosInfo(Internaltopfamous)[3]) {
					panelX = labelTitleBox_x;
					panelY = poss[1]+offset;
					panelW = labelTitleBox_w-15;
					panelH = mainTabPanel;
					UtilAPI.drawBox(5, panelX, panelY - transy, panelW, panelH);
					// A row shows as selected only while list focus is active (mode 0), not while
					// a button holds focus.
					boolean sel= internalMain_idx==0&&ItemList.getSelectIdx(Internaltopfamous)==i;
					UtilAPI.drawString((i+1)+". "+internalRank_roleNames[i], panelX + 5, panelY + 5 - transy, 0,  sel ?UIHandler.SysFontColor[0]:0x7EF8C3);
				
					UtilAPI.drawString("("+internalRank_datas[i]+")",panelX + 5+BasePaint.getStringWidth((i+1)+". "+internalRank_roleNames[i])+20,panelY + 5 - transy, 0,  sel ?UIHandler.SysFontColor[0]:0x7EF8C3);
					
					if(  sel) {
						UtilAPI.drawBox(3, labelTitleBox_x-2, panelY - 3 - transy, labelTitleBox_w-5-6, panelH+6);
					}
			}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	// ================================================角色排行榜内容===========================================================
	static  void destroyRoleRankList() {// 销毁角色排行榜
		// Dropping the page info makes the next reply build all the tables again.
		roleRank_pageInfos = null;
		roleRank_roleNames = null;
		roleRank_datas = null;
		roleRank_selfRanks = null;
		roleRank_selfData = null;
	}

	/***
	 * 角色排行榜
	 */
	public static  void reqRoleRankList(int type, int page) {
		// Request body: type as one byte and page as a short, sent as packet 4464. Page numbers
		// above 32767 wrap.
		BaseIO.openDos("reqRoleRankList");
		BaseIO.writeByte("reqRoleRankList", (byte) type);
		BaseIO.writeShort("reqRoleRankList", (short) page);
		byte[] data = BaseIO.dos2DataArray("reqRoleRankList");
		BaseIO.closeDos("reqRoleRankList");
		PacketBuffer.addSendPacket((short) 4464, data);
	}

	public static  void reqRoleRankListResult(String data) {
		// All four per-type tables are created together on the first reply and kept until
		// destroyRoleRankList. The type byte read next must be 0 to 3.
		if (roleRank_pageInfos == null) {
			roleRank_pageInfos = new short[4][];
			roleRank_roleNames = new String[4][];
			roleRank_datas = new long[4][];
			roleRank_selfRanks = new int[4];
			roleRank_selfData = new long[4];
		}
		// Reply order: type, two shorts, entry count, own data, own rank, then a name and value
		// per entry. Reading out of this order breaks every later field.
		byte i = BaseIO.readByte(data);
		// Slot 0 is the total page count and slot 1 is the current page, as the comment says.
		roleRank_pageInfos[i] = new short[] { BaseIO.readShort(data),
				BaseIO.readShort(data) };// 总页数 当前第几页
		// The count is a signed byte. A value above 127 would read as negative and fail the array
		// allocation.
		int len = BaseIO.readByte(data);
		roleRank_selfData[i] = BaseIO.readLong(data);
		roleRank_selfRanks[i] = BaseIO.readInt(data);
		roleRank_roleNames[i] = new String[len];
		roleRank_datas[i] = new long[len];
		for (int j = 0; j < len; j++) {
			roleRank_roleNames[i][j] = BaseIO.readUTF(data);// 名字
			roleRank_datas[i][j] = BaseIO.readLong(data);// 数据
		}
		// The tab is rebuilt only when the reply is for the label on screen. Replies for other
		// labels are only stored.
		if (RoleLabel_idx == i) {
			initTabRole();
		}
		// The pending flag for this type is cleared only after the data is stored, so a reply that
		// fails partway leaves the request still marked pending.
		Role_Req[i] = false;
	}

	// ================================================名将排行榜内容===========================================================
	static  void destroyGeneralRankList() {// 销毁名将排行榜
		generalRank_pageInfos = null;
		generalRank_generalIds = null;
		generalRank_generalHeads = null;
		generalRank_generalNames = null;
		generalRank_generalLevels = null;
		generalRank_generalGuanhuans = null;
		generalRank_generalProfs = null;
		generalRank_IsFamous = null;
		generalRank_generalForces = null;
		generalRank_generalMinds = null;
		generalRank_generalLeaderships = null;
		generalRank_generalWinTimes = null;
		generalRank_generalWinRates = null;
	}

	/**
	 * 名将排行榜
	 */

	public static  void reqGeneralRankList(int type, int page) {

		BaseIO.openDos("reqGeneralRankList");
		BaseIO.writeByte("reqGeneralRankList", (byte) type);
		BaseIO.writeShort("reqGeneralRankList", (short) page);
		byte[] data = BaseIO.dos2DataArray("reqGeneralRankList");
		BaseIO.closeDos("reqGeneralRankList");
		// Same body layout as the role rank request, but sent as packet 4466.
		PacketBuffer.addSendPacket((short) 4466, data);
	}
}
