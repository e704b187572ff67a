package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.conn.PacketBuffer;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

/**
 * 关卡战
 */
public class BattleField {

	static int CleanTime;
	static void drawBattleProcess() 
		{
			
			UIHandler.drawComSecondUI((short) 2857);
			int ax = UtilAPI.ComSecondUI_X + 5;
			int ay = UtilAPI.ComSecondUI_CONTENT_Y + 5;
	
			UtilAPI.drawBox(5, ax, ay, BOX_W, BOX1_H);
			InfoPanel.drawScroll(Infopanel_BattleProcess, ax + BOX_W - 5, ay + 3, BOX1_H - 6);

			if (Infopanel_BattleProcess == null) {
				UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(133,"di_内容获取",(String[][]) null),ax+5,ay+5, 0x7EF8C3,0,0);
			} else if (Infopanel_BattleProcess.equals("")) {
				UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1663,"di_无战役结果",(String[][]) null),ax+5,ay+5,  0x7EF8C3,0,0);
			}
			else
			{
				short[] drawPos=InfoPanel.getPosInfo(Infopanel_BattleProcess);
				
				BasePaint.setColor(0x7EF8C3);
				
				// drawPos[5] is the scroll offset. Subtracting it from the text start scrolls the
				// text inside the fixed clip rectangle.
				BasePaint.drawStringRect(BattleProcessResult, ax + 5, ay - drawPos[5] + 5, ax + 5, ay + 5, 
						BOX_W - 20, BOX1_H - 10);
			}
			
			
			CommandList.draw("process", battlePro_mainidx == 1, true);
			
		}
		static int battlePro_mainidx;

	 static boolean isClick;

    static void drawSmallSecondUI(String tip) {
        // 标题按钮
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X,
                UtilAPI.ComSecondUI_Y + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, 9,
                UtilAPI.ComSecondUI_W, tip, false);

        // 呈现的消息框
        UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X,
                UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9)
                + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9)) / 2, UtilAPI.ComSecondUI_W,
                UtilAPI.ComSecondUI_H * 3 / 4 - UtilAPI.getButtonHeight(9));
    }

    static int BOX_W= UtilAPI.ComSecondUI_W - 15, BOX1_H;
	static int BW, BH;

	/**
	 * 结果以"2"结尾时返回去掉该后缀的命令；
	 * 以"1"、"3"、"4"、"5"结尾时原样返回并记入Command_Response；其余返回"no"
	 * */
	static String Command_Response;

	static String runCommandlist(String str) {

		// Cleared on every call, so callers see a stale value only if they read it before the next
		// call.
		Command_Response = "";

		String get = CommandList.run(str, 3);

		// A result ending in "2" is a plain choice: the one-character suffix is removed before
		// returning, and Command_Response stays "", the reset it got above.
		if (get.endsWith("2")) {

			return get.substring(0, get.length() - 1);

		} else if (get.endsWith("1")) {

			Command_Response = get;

			return get;

		}else if (get.endsWith("3")) {

			Command_Response = get;

			return get;

		}else if (get.endsWith("4")) {

			Command_Response = get;

			return get;

		}else if (get.endsWith("5")) {

			Command_Response = get;

			return get;

		}else
			return "no";

	}

	static String Infopanel_BattleProcess, BattleProcessResult, Infopanel_Common;

	static int[] Dretinationreturn;

	static boolean isBattleRead;
	static byte status, ClearanceStatus;
	static byte statusClearance = 3;
	
	static byte statusMain_Battling;
	
	/**
	 * 关卡挑战次数已用完
	 */
	static byte statusMain_BattleMax;
	
	/**
	 *关卡下次战斗时间
	 */
	static byte statusMain_BattleNextTime; 
	static byte statusMain_ClearanceOpen;
	static byte statusRead;
	static byte statusChallge;
	static byte statusPoint;

	static byte ContinuPointStatus;
	static byte ContinuPointBattling;
	static byte ContinuPointKillGuard;
	static byte ContinuPointUseGoldBuy;
	static byte ContinuPointGoldNotNeed;

	static int BattlingEnter;
	static int ChooseBigLevel_sel;
	static int LevleLength;
	static int PointContinuCount;
	
	static String dretination;
	public static int GoldNeed;//选择关卡需要的金币

	static void initDrenation(String inst) {

		Dretinationreturn = new int[] {
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - BW - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH, BW, BH };

		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
		int w = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		// The height is reduced by BW, a width. In drawDrenation the same layout uses BH, so the
		// two boxes differ unless BW equals BH.
		int h = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BW - 20 - y;

		dretination_idx = 0;
		dretination = inst;

		InfoPanel.destroy(Infopanel_Common);

		short[] pa = new short[] { (short) x, (short) (y + 5), (short) w, (short) h };

		InfoPanel.newInfoPanel(Infopanel_Common, pa);

		w = BOX_W - 10;
		h = UtilAPI.getStringInRectHeight(inst, w);
		// The panel keeps the full width in pa[2]. Only the content height is measured, wrapped at
		// BOX_W - 10. For example, BOX_W 200 wraps at 190 px.
		InfoPanel.setSize(Infopanel_Common, pa[2], h);
	}

	static int dretination_idx;
	static int runDrenation() {

		boolean b = false;
		int b_select = UtilAPI.runButtonSelect();
		if (b_select != 0) {

		} else {

			// The pointer hit box is {x, y, w, h} from initDrenation, so initDrenation must run
			// before this.
			if (BaseInput.isPointerAction(1, Dretinationreturn[0], Dretinationreturn[1],
					Dretinationreturn[2], Dretinationreturn[3]) || BaseInput.isSingleKeyPressed(262144)) {
				dretination_idx = 0;
				
				UtilAPI.initButtonSelect();
				
				BaseInput.clearState();
			}

			if (BaseInput.isSingleKeyPressed(65536)) { //返回键返回
				BaseInput.clearState();
				b = true;
			} 

			InfoPanel.run(Infopanel_Common, 3);
			
		}

		// Returns 0 (leave) only on the back key or button result 2, and only while the focus
		// index is 0. Anything else returns -1 (stay).
		return ((b || b_select==2) && dretination_idx == 0) ? 0 : -1;
	}

	static void drawDrenation(short starttitle, String drenation_title) {
		if (drenation_title == null) {
			UIHandler.drawComSecondUI(starttitle);
		} else {
			UIHandler.drawComSecondUI(drenation_title);
		}

		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0);
		int w = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int h = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - BH - 15 - y;

		short[] drawPos = InfoPanel.getPosInfo(Infopanel_Common);

		UtilAPI.drawBox(5, x, y, w, h + 5);

		UtilAPI.drawStokeTextRect(dretination, x + 5, y - drawPos[5] + 5, x + 5,
				y + 5, w - 15, h - 5, 0x7EF8C3, 0);

		InfoPanel.drawScroll(Infopanel_Common, x + w - 8, y + 2, h - 4);
		UtilAPI.drawButton(Dretinationreturn[0], Dretinationreturn[1], 8,
				Dretinationreturn[2], 2547, dretination_idx == 0);
	}

//******************************For Online Data 对应返回包逻辑

	/**
	 * 获取关卡信息
	 */
	public static void reqHurdleInfo() {
		PacketBuffer.addSendPacket((short) 6400, new byte[] { 0 });
	}
	public static long mailId;
	public static byte hurdleLeftTime;//	byte	  剩余PK次数
	public static byte hurdleTime;
	public static byte isOpenVipHurdLingFunc;//是否开通关卡VIP服务
	public static byte hurdleState;
	public static long hurdleRemainTime;// 距离下次开启关卡的等待时间
	public static long hurdlingUpdateRemainTime;
	public static short selHurdleGuardId;
	public static long selHurdId;
	public static byte selHurdLevel;
	public static String selHurdName;

	/**
	 * 标记关卡信息的刷新
	 */
	static boolean hurdleUpdate;

	public static void reqHurdleInfoResult(String str) {
		UtilAPI.setIsTip(false);

		// Both timers are reset to -1 first, so only the branch that reads a value leaves one that
		// is not negative. getCampaignRemainTime clamps the -1 to 0.
		hurdlingUpdateRemainTime = -1;
		hurdleRemainTime = -1;
		// The read order must match the packet layout exactly. The fields after hurdleState depend
		// on its value, so one misplaced read shifts every later field.
		fightId = BaseIO.readLong(str);
		hurdleState = BaseIO.readByte(str);
		hurdleLeftTime =  BaseIO.readByte(str);
		hurdleTime = BaseIO.readByte(str);
		isOpenVipHurdLingFunc = BaseIO.readByte(str);
		isUnread = BaseIO.readBoolean(str);//是否有未读战报

		// State 0 carries a wait time and a gold price, and no current hurdle is known, so both
		// selection ids become -1. State 3 carries the last challenged hurdle in full. Every other
		// state carries only the hurdle id and guard id.
		if (hurdleState == 0) {

			hurdleRemainTime = BaseIO.readLong(str);
			
			GoldNeed= BaseIO.readInt(str);
			
			selHurdId = -1;
			selHurdleGuardId = -1;
		} else if (hurdleState == 3) {
			// 上次挑战的关卡信息
			selHurdId = BaseIO.readLong(str);
			selHurdleGuardId = BaseIO.readShort(str);
			selHurdLevel = BaseIO.readByte(str);
			selHurdName = BaseIO.readUTF(str);
			
			// A fixed 60000 ms refresh interval is armed only while a battle is in progress.
			hurdlingUpdateRemainTime = 60000L;
			
		} else {
			selHurdId = BaseIO.readLong(str);
			selHurdleGuardId = BaseIO.readShort(str);
		}

		hurdleUpdate = false;

		if (hurdleState == 0) {
			if (hurdleRemainTime > 0) {
				setStatusMain(statusMain_BattleNextTime);
				setPointContinuStatus(1);
				setPointContinuCount(1);
			}
		}else if(hurdleState == 4){
			if(hurdleLeftTime == 0){
				setStatusMain(statusMain_BattleMax);
				setPointContinuStatus(0);
			}
		}else if (hurdleState == 3) {
			setStatusMain(statusMain_Battling);
			setPointContinuStatus(2);
			setPointBattling(0);

		} else {
			setStatusMain(statusMain_ClearanceOpen);
			setPointContinuStatus(1);
			// No hurdle selected (-1) sets the continue count to 0, and a known selection sets it
			// to 2. reqHurdleLevelsResult later checks for 2.
			if (selHurdId == -1) {
				setPointContinuCount(0);
			} else {
				setPointContinuCount(2);
			}

		}
		
		// These two blocks run after the status flags above are set. They reset their own trigger,
		// so the clearance screen is rebuilt only once per response.
		if(BattlingEnter==1)
		{
			setBattling(0);
			status=statusClearance;
			IsBattleRead(isUnread);
			initClearance();
			
		}
		
		if(CleanTime==1||CleanTime==2)
		{
			setCleanTimeStatus(0);
			status=statusClearance;
			IsBattleRead(isUnread);
			initClearance();
			
			
		}
	}

	
	/**
	 * The flag is consumed on read, so only the first caller after a refresh sees true.
	 */
	public static boolean isHurdleUpdate() {
		if (hurdleUpdate) {
			hurdleUpdate = false;
			return true;
		}
		return false;
	}
	static long getCampaignRemainTime() {
		return (hurdleRemainTime < 0 ? 0
				: hurdleRemainTime);
	}

	/**
	 * 获取未读关卡邮件
	 */
	public static void reqHurdleUnreadMail() {
		PacketBuffer.addSendPacket((short) 6402,
				new byte[] { 0 });
	}

	public static String title, adword, roleInfo;
	public static boolean isUnread; // 是否有关卡未读邮件
	public static void reqHurdleUnreadMailResult(String str) {

		UtilAPI.setIsTip(false);
		byte mb = BaseIO.readByte(str);

		// -1 means there is no unread mail. 0 means a mail body follows. Any other value reads
		// nothing further and changes nothing.
		if (mb == -1) {
			// 没有未读邮件
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2127,"di_没有未读",(String[][]) null));
		} else if (mb == 0) {
			hurdleState = BaseIO.readByte(str);
			mailId = BaseIO.readLong(str);
			title = BaseIO.readUTF(str);
			adword = BaseIO.readUTF(str);
			roleInfo = BaseIO.readUTF(str);
			ClearanceStatus = statusRead;
			// selHurdId is still -1 when the last info response had state 0, so either condition
			// picks result status 2.
			if(hurdleState == 0 || selHurdId == -1)
			{
				SetClearanceResultStatus(2);
				
			}
			else
			{
				SetClearanceResultStatus(0);
				
			}
			
			initClearanceRead();

		}

	}

	/**
	 * 按关卡ID查找其下标，找不到返回-1
	 */
	public static int getHurdleIdx(long id) {
		if (hurdleId == null) {
			return -1;
		}
		for (int i = 0; i < hurdleId.length; ++i) {
			if (hurdleId[i] == id) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 按守将ID查找其所在的关卡下标和守将下标，找不到返回null
	 */
	public static int[] getGuardIdx(long guardId) {
		// -1 is the "no guard" value that reqHurdleInfoResult stores for state 0. It is rejected
		// before the search. Note that hurdleGuardsIds is not null-checked, so this must run after
		// reqHurdleLevelsResult.
		if (guardId == -1) {
			return null;
		}
		for (int i = 0; i < hurdleGuardsIds.length; ++i) {
			for (int j = 0; j < hurdleGuardsIds[i].length; ++j) {
				if (hurdleGuardsIds[i][j] == guardId) {
					return new int[] { i, j };
				}
			}
		}
		return null;
	}

	public static void reqHurdleLevels() {

		PacketBuffer.addSendPacket((short) 6404, new byte[] { 0 });
	}

	public static long[] hurdleId;
	public static byte[] hurdleLevels;
	public static String[] hurdleNames;
	public static short[][] hurdleGuardsIds;
	public static String[][] hurdleGuardsNames;

	public static void reqHurdleLevelsResult(String str) {

		UtilAPI.setIsTip(false);
		// Every array is reallocated at the received length. A length of 0 leaves empty arrays,
		// and the lookups then return -1 or null.
		int len = BaseIO.readInt(str);
		hurdleId = new long[len];
		hurdleLevels = new byte[len];
		hurdleNames = new String[len];
		hurdleGuardsIds = new short[len][];
		hurdleGuardsNames = new String[len][];

		int guardId_size;
		for (int i = 0; i < len; ++i) {
			hurdleId[i] = BaseIO.readLong(str);
			hurdleLevels[i] = BaseIO.readByte(str);
			hurdleNames[i] = BaseIO.readUTF(str);
			guardId_size = BaseIO.readInt(str);

			hurdleGuardsIds[i] = new short[guardId_size];
			hurdleGuardsNames[i] = new String[guardId_size];

			for (int j = 0; j < guardId_size; ++j) {
				hurdleGuardsIds[i][j] = BaseIO.readShort(str);
				hurdleGuardsNames[i][j] = BaseIO.readUTF(str);
			}
		}
		
		LevleLength=len;
		if(isBattleRead)
		{
		
			ClearanceStatus = statusChallge;
			
			
			initChallgeStart();
		}
		else if(PointContinuCount == 2)
		{
			
			
			// This indexes the result directly, so the selected guard has to be in the freshly
			// received list. A null result here throws. Guard index 0 means the first guard of the
			// hurdle; any later guard sets re-choose to 1.
			if(getGuardIdx(selHurdleGuardId)[1] > 0)
			{	
				setReChoose(1);
				ChooseBigLevel_sel = getHurdleIdx(selHurdId);// ChooseBigLevel_sel 这个是大的主页面下的关卡定位
				ContinuPointStatus = ContinuPointBattling;
				initContinuPointBattling();
			}
			else
			{
					
				setReChoose(0);
				ChooseBigLevel_sel = getHurdleIdx(selHurdId);// ChooseBigLevel_sel 这个是大的主页面下的关卡定位
				ContinuPointStatus = ContinuPointBattling;
				initContinuPointBattling();
			}
		}
        else
        	
        setReChoose(0);
	}

	/**
	 * 发送选择的关卡
	 */
	public static void reqHurdleSelect(int idx) {

		// The stream name is the key shared by open, write, convert and close. All four calls must
		// use the same string.
		BaseIO.openDos("reqHurdleSelect");

		BaseIO.writeInt("reqHurdleSelect", idx);

		byte[] bBuf = BaseIO.dos2DataArray("reqHurdleSelect");
		BaseIO.closeDos("reqHurdleSelect");

		PacketBuffer.addSendPacket((short) 6408, bBuf);
	}
	public static void respHurdleSelectResult(String str) {

		UtilAPI.setIsTip(false);

		// The hurdle and guard ids follow only on success (1). Any other value shows the server
		// message and keeps the current selection.
		int isSucess = BaseIO.readInt(str);
		String mess = BaseIO.readUTF(str);
		// Reset before the result is checked, so a failed selection also re-enables clicking.
		isClick = false;
		if (isSucess == 1) {
			 selHurdId = BaseIO.readLong(str);
			selHurdleGuardId = BaseIO.readShort(str);
			
			 ClearanceStatus=statusPoint;
			 ContinuPointStatus = ContinuPointBattling;
			 initContinuPointBattling();
		} else {
			UtilAPI.initComTip(mess);
		}
		
	}


	public static void reqHurdleLevelsDetail() {

		PacketBuffer.addSendPacket((short) 6406,
				new byte[] { 0 });
	}

	
	public static String detail_hurdleName;	//关卡名	UTF
	public static int detail_GuardID; //守将ID	short
	public static String detail_GuardName;//守将名称 
	public static String[] detail_geneNames;	// 基因名称	UTF
	public static int[] detail_geneGuanhuan;	//关幻 
	public static int[] detail_geneHead;	// 头像
	public static int[] detail_geneLevls;	// 基因等级	int
	public static String[] detail_soldierName;	// 士兵名
	public static int[] detail_soldierNum;	// 士兵数量
	static int detatilLength;
	public static void reqHurdleLevelsDetailResult(String str) {

		UtilAPI.setIsTip(false);

		byte isSucess = BaseIO.readByte(str);

		if (isSucess == -1) {
			
			UtilAPI.initComTip(
					SentenceExtraction.getSentenceByTitle(134,"di_提示选择关卡",(String[][]) null));
		} else {
			detail_GuardID = BaseIO.readShort(str);
			detail_hurdleName = BaseIO.readUTF(str);
			detail_GuardName =BaseIO.readUTF(str);

					int geneSize = BaseIO.readInt(str);

					detail_geneNames = new String[geneSize];
					detail_geneGuanhuan = new int[geneSize];
					detail_geneLevls = new int[geneSize];
					detail_soldierNum = new int[geneSize];
					detail_soldierName = new String[geneSize];
					detail_geneHead = new int[geneSize];
					for (int k = 0; k < geneSize; ++k) {
						detail_geneNames[k] = BaseIO.readUTF(str);
						// The wire value is a short widened to int. It must be read as a short to
						// keep the stream aligned.
						detail_geneGuanhuan[k] = BaseIO.readShort(str);
						detail_geneHead[k] = BaseIO.readInt(str);
						detail_geneLevls[k] = BaseIO.readInt(str);
						detail_soldierName[k] = BaseIO.readUTF(str);
						detail_soldierNum[k] = BaseIO.readInt(str);
						
					}
					detatilLength = geneSize;
					
					// Both branches open the kill-guard view. Only the read-report path also
					// forces the clearance status to statusPoint.
					if(isBattleRead)
					{

						ClearanceStatus = statusPoint;
						ContinuPointStatus = ContinuPointKillGuard;
						initKillGuard();
					}
					
					else
					{	
					
						ContinuPointStatus = ContinuPointKillGuard;
						initKillGuard();
					}
		}

	}

	/**
	 * 请求查看战斗过程
	 */
	static void reqCheckCourseOfCombat(long chooseMesId, int idx) {

		MessageManage.chooseMesId = chooseMesId;

		BaseIO.openDos("reqCheckCourseOfCombat");
		BaseIO.writeLong("reqCheckCourseOfCombat", chooseMesId);
		// The idx value is narrowed to short, so values outside -32768..32767 wrap.
		BaseIO.writeShort("reqCheckCourseOfCombat", (short) idx);
		byte[] bufInfo = BaseIO.dos2DataArray("reqCheckCourseOfCombat");
		BaseIO.closeDos("reqCheckCourseOfCombat");

		// 网络数据块包
		PacketBuffer.addSendPacket((short) 6422, bufInfo);

	}
	
	public static void reqHurdleUseGold() {

		PacketBuffer.addSendPacket((short) 6410, new byte[] { 0 });
	}
	
	public static void reqHurdleUseGoldResult(String str){
		UtilAPI.setIsTip(false);
		
		int opType=BaseIO.readInt(str);
		String desc=BaseIO.readUTF(str);

		// The new gold balance is applied whatever opType says. 0 means the hurdle was opened. Any
		// other value shows the server text.
		long gold=BaseIO.readLong(str);
		
		Player.setGold(gold);
	
		
		if(opType==0)
		{
			ContinuPointStatus=ContinuPointUseGoldBuy;
			UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(135,"di_提示关卡开启",(String[][]) null),0);
		}
		
		else{
			ContinuPointStatus=ContinuPointGoldNotNeed;
			
			UtilAPI.initComBigTip(desc,0);
			
		}
		
	}

	public static void reqHurdleMail() {
		PacketBuffer.addSendPacket((short) 6412,new byte[] { 0 });

	}
	public static long fightId;//战斗ID

}
