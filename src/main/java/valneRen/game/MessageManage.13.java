package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.conn.PacketBuffer;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class MessageManage {
	static long[] msg_id;                                                                // 玩家问题条目Id
	static String[] msg_title;                                                           // 玩家问题Title
	static byte[] msg_status;                                                            // 玩家问题状态
	static byte[] msg_isnew_status;                                                      // 玩家问题是否需要新邮件提醒
	static long[] msg_date;                                                              // 玩家问题条目更新时间
	static long[] msg_cdtime;                                                            // 玩家评价问题等待时间
	static long[] msg_cdtimestart;                                                       // 本地计算玩家评价问题等待时间

	static byte  now_csconns_status;                                                     // 当前客户服务状态
	static int   msg_sel_idx;                                                            // 当前所选的问题
	static byte  mainMenuIdx;                                                            // 菜单分类

	static byte[][] msgdetail_type;                                                      // 详细条目类型
	static byte[][] msgdetail_status;                                                    // 详细条目状态
	static String[][] msgdetail_sendername;                                              // 沟通条目发送者名(系统或玩家)
	static String[][] msgdetail_string;                                                  // 沟通条目发送内容
	static long[][] msgdetail_date;                                                      // 沟通条目发送时间

	static String faqask_detail;                                                         // 常见问题输入文本
	static String newfaqmsg_String;                                                      // 当前问题咨询内容
	static short mainTabPanel;                                                           // 主Tab区域
	static int Main_Sel_Idx;                                                             // 主Tab选项卡

	static String[] faq_title;                                                           // 常见问题列表
	static String[][] faq_detail;                                                        // 常见问题解答

	static short[] contentTabPos;		                                                  // 主Tab区域坐标
	static long[] MesId;                                                                 // 未读信息Id

	static boolean IsShowPop;                                                            // 是否显示常见问题解答窗口
	static boolean IsShowEvaluate;                                                       // 是否显示评价确认窗口
	static boolean isNeedUpdate;                                                         // 是否需要在界面拉取的接口
	
	// 收到客服沟通列表状态
	public static void RespLiveCsListStatus(String m){
		byte isQuity = BaseIO.readByte(m);
		short i, j;
		// Status updates are ignored until a full list has been loaded. When the list is loaded,
		// the rest of the packet is not consumed.
		if (msg_id == null || msg_id.length <= 0){
			return;
		}
		// Zero or a negative count means there is nothing to update and isNeedUpdate is left
		// unchanged.
		if(isQuity <= 0){
			return;
		}
		isNeedUpdate = true;
		for(i=0;i<isQuity;i++){
			long id = BaseIO.readLong(m);
			for(j=0;j<msg_id.length;j++){
				// An id with no local match has its status byte left unread, so the next id is
				// read from the wrong offset. The server is expected to send only known ids.
				if(msg_id[j] != id){
					continue;
				}
				// Any status change clears the new-mail reminder for that question.
				msg_status[j] = BaseIO.readByte(m);
				msg_isnew_status[j] = 0;
				break;
			}
		}
		return;
	}

	// 发送请求客户服务沟通列表
	static void ReqCSList(){// s_Req
		String dataStream = "CSLIST";
		BaseIO.openDos(dataStream);
		byte[] sendData = BaseIO.dos2DataArray(dataStream);
		BaseIO.closeDos(dataStream);
		// This request has an empty body; opcode 0x6230 alone identifies it.
		PacketBuffer.addSendPacket((short) 0x6230, sendData);
	}
	// 发送解决或者评价
	static void ReqSolveAndPraise(long id,byte isSolved,short level,String evaluatetext){// s_send
		String dataStream = "CSSOLVEANDPRAISE";
		BaseIO.openDos(dataStream);
		// Field order must match what the server reads: id, solved flag, level, then text.
		BaseIO.writeLong(dataStream, id);
		BaseIO.writeByte(dataStream, isSolved);
		BaseIO.writeShort(dataStream, level);
		BaseIO.writeUTF(dataStream, evaluatetext);
		byte[] sendData = BaseIO.dos2DataArray(dataStream);
		BaseIO.closeDos(dataStream);
		PacketBuffer.addSendPacket((short)(0x6237), sendData);
	}
	// 收到客户服务列表
	public static void RespCSList(String m){// s_recv 请求错误返回负数，正常返回0及数据。
		UtilAPI.setIsTip(false);
		short errorCode = BaseIO.readShort(m);
		// isAll is read before errorCode is checked, so every response carries this byte, even an
		// error one.
		byte isAll = BaseIO.readByte(m);
		// Codes -1, -2, -3 and -1002 also reset now_csconns_status. The other negative codes only
		// show a tip and keep the current state.
		if (errorCode == -1) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2367, "di_载入失败",
					(String[][]) null));
			now_csconns_status = 0;
			return;
		} else if (errorCode == -2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2351, "di_问题数满无法新建", (String[][]) null));
			now_csconns_status = 0;
			return;
		} else if (errorCode == -3) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2368, "di_邮件已评价不可回复", (String[][]) null));
			now_csconns_status = 0;
			return;
		} else if (errorCode == -1002) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2369, "di_找不到对应邮件", (String[][]) null));
			now_csconns_status = 0;
			return;
		} else if (errorCode == -1003) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2370, "di_标题类型为空", (String[][]) null));
		} else if (errorCode == -1004) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2371, "di_标题类型长度错误", (String[][]) null));
		} else if (errorCode == -1005) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2372, "di_标题为空", (String[][]) null));
		} else if (errorCode == -1006) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2373, "di_标题长度错误", (String[][]) null));
		} else if (errorCode == -1007) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2374, "di_内容为空", (String[][]) null));
		} else if (errorCode == -1008) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2375, "di_内容长度错误", (String[][]) null));
		} else if (errorCode == -1009) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2361, "di_输入手机号码错误", (String[][]) null));
		} else if (errorCode == -1010) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2376, "di_玩家评价意见过长", (String[][]) null));
		} else if (errorCode == -10) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2364, "di_请等待时间冷却", (String[][]) null));
		} else if (errorCode == 0) {
			byte num = BaseIO.readByte(m);
			int i;
			// Codes 0 and 1 both rebuild the whole list here, so the isAll == 1 branch below is
			// never reached. Every per-question array is reallocated to num entries, which drops
			// all cached detail rows and cooldown timers.
			if ((isAll == 0) || (isAll == 1)) {
				msg_id = new long[num];
				msg_title = new String[num];
				msg_status = new byte[num];
				msg_isnew_status = new byte[num];
				msg_date = new long[num];
				msg_cdtime = new long[num];
				msg_cdtimestart = new long[num];
				msgdetail_type = new byte[num][];
				msgdetail_status = new byte[num][];
				msgdetail_sendername = new String[num][];
				msgdetail_string = new String[num][];
				msgdetail_date = new long[num][];
				for (i = 0; i < num; i++) {
					msg_id[i] = BaseIO.readLong(m);
					msg_title[i] = BaseIO.readUTF(m);
					msg_status[i] = BaseIO.readByte(m);
					msg_isnew_status[i] = BaseIO.readByte(m);
					msg_date[i] = BaseIO.readLong(m);
					msg_cdtime[i] = 0;
					msg_cdtimestart[i] = 0;
				}
				Main_Sel_Idx = -1;
				msg_sel_idx = -1;
				mainMenuIdx = 0;
				IsShowPop = false;
				now_csconns_status = 0;
				faqask_detail = "";
				MessageManage.cs_conns_refresh();
			} else if (isAll == 1) {
				int j;
				short j00 = 2;
				// With j00 = 2 this is length < 5: while fewer than five questions are held, the
				// arrays grow by one and the new entry goes in slot 0.
				if (msg_id.length < 3 + j00) {
					long[] msg_id_new = new long[msg_id.length + 1];
					long[] tmp_id_new = msg_id;
					String[] msg_title_new = new String[msg_id.length + 1];
					String[] tmp_title_new = msg_title;
					byte[] msg_status_new = new byte[msg_id.length + 1];
					byte[] tmp_status_new = msg_status;
					byte[] msg_isnew_status_new = new byte[msg_id.length + 1];
					byte[] tmp_isnew_status_new = msg_isnew_status;
					long[] msg_date_new = new long[msg_id.length + 1];
					long[] tmp_date_new = msg_date;
					long[] msg_cdtime_new = new long[msg_id.length + 1];
					long[] tmp_cdtime_new = msg_cdtime;
					long[] msg_cdtimestart_new = new long[msg_id.length + 1];
					long[] tmp_cdtimestart_new = msg_cdtimestart;
					byte[][] msgdetail_type_new = new byte[msg_id.length + 1][];
					byte[][] tmp_type_new = msgdetail_type;
					byte[][] msgdetail_status_new = new byte[msg_id.length + 1][];
					byte[][] tmp_status_new2 = msgdetail_status;
					String[][] msgdetail_sendername_new = new String[msg_id.length + 1][];
					String[][] tmp_sendername_new = msgdetail_sendername;
					String[][] msgdetail_string_new = new String[msg_id.length + 1][];
					String[][] tmp_string_new = msgdetail_string;
					long[][] msgdetail_date_new = new long[msg_id.length + 1][];
					long[][] tmp_date_new2 = msgdetail_date;
					msg_id = msg_id_new;
					msg_title = msg_title_new;
					msg_status = msg_status_new;
					msg_isnew_status = msg_isnew_status_new;
					msg_date = msg_date_new;
					msg_cdtime = msg_cdtime_new;
					msg_cdtimestart = msg_cdtimestart_new;
					msgdetail_type = msgdetail_type_new;
					msgdetail_status = msgdetail_status_new;
					msgdetail_sendername = msgdetail_sendername_new;
					msgdetail_string = msgdetail_string_new;
					msgdetail_date = msgdetail_date_new;
					// The new question's fields are read in the same order as a full-list entry:
					// id, title, status, new-flag, date.
					msg_id[0] = BaseIO.readLong(m);
					msg_title[0] = BaseIO.readUTF(m);
					msg_status[0] = BaseIO.readByte(m);
					msg_isnew_status[0] = BaseIO.readByte(m);
					msg_date[0] = BaseIO.readLong(m);
					msg_cdtime[0] = 0;
					// Old entry k moves to k + 1, so the newest question always sits at index 0.
					// For example, ids [7, 5] become [new, 7, 5].
					for (j = 1; j < msg_id.length; j++) {
						msg_id[j] = tmp_id_new[j - 1];
						msg_title[j] = tmp_title_new[j - 1];
						msg_status[j] = tmp_status_new[j - 1];
						msg_isnew_status[j] = tmp_isnew_status_new[j - 1];
						msg_date[j] = tmp_date_new[j - 1];
						msg_cdtime[j] = tmp_cdtime_new[j - 1];
						msg_cdtimestart[j] = tmp_cdtimestart_new[j - 1];
						msgdetail_type[j] = tmp_type_new[j - 1];
						msgdetail_status[j] = tmp_status_new2[j - 1];
						msgdetail_sendername[j] = tmp_sendername_new[j - 1];
						msgdetail_string[j] = tmp_string_new[j - 1];
						msgdetail_date[j] = tmp_date_new2[j - 1];
					}
				} else {
					// When five or more questions are held, entries 0..3 shift into 1..4 and the
					// old slot 4 is overwritten, so this path keeps at most five slots. It assumes
					// the arrays hold at least five entries.
					for (j = 4; j > 0; j--) {
						msg_id[j] = msg_id[j - 1];
						msg_title[j] = msg_title[j - 1];
						msg_status[j] = msg_status[j - 1];
						msg_isnew_status[j] = msg_isnew_status[j - 1];
						msg_date[j] = msg_date[j - 1];
						msg_cdtime[j] = msg_cdtime[j - 1];
						msg_cdtimestart[j] = msg_cdtimestart[j - 1];
						msgdetail_type[j] = msgdetail_type[j - 1];
						msgdetail_status[j] = msgdetail_status[j - 1];
						msgdetail_sendername[j] = msgdetail_sendername[j - 1];
						msgdetail_string[j] = msgdetail_string[j - 1];
						msgdetail_date[j] = msgdetail_date[j - 1];
					}
					msg_id[0] = BaseIO.readLong(m);
					msg_title[0] = BaseIO.readUTF(m);
					msg_status[0] = BaseIO.readByte(m);
					msg_isnew_status[0] = BaseIO.readByte(m);
					msg_date[0] = BaseIO.readLong(m);
				}
				Main_Sel_Idx = -1;
				msg_sel_idx = -1;
				mainMenuIdx = 0;
				IsShowPop = false;
				now_csconns_status = 0;
				faqask_detail = "";
				MessageManage.cs_conns_refresh();
			} else if ((isAll == 3) || (isAll == 4)) {
				// Codes 3 and 4 update one question found by id. If the id is not held locally,
				// the rest of the packet is left unread.
				long myid = BaseIO.readLong(m);
				int seleIdx = -1;
				for (i = 0; i < msg_id.length; i++) {
					if (msg_id[i] != myid) {
						continue;
					}
					seleIdx = i;
					break;
				}
				if (seleIdx == -1) {
					now_csconns_status = 0;
					Main_Sel_Idx = -1;
					UtilAPI.initComTip("error");
					return;
				}
				String title = BaseIO.readUTF(m);
				msg_status[seleIdx] = BaseIO.readByte(m);
				msg_isnew_status[seleIdx] = BaseIO.readByte(m);
				msg_date[seleIdx] = BaseIO.readLong(m);
				msg_cdtime[seleIdx] = 0;
				newfaqmsg_String = "";
				// Code 3 opens the evaluation window; code 4 closes it, resets the selection, and
				// shows the thanks tip.
				if (isAll == 3) {
					MessageManage.initCS_conns_evaluate();
					IsShowEvaluate = true;
				} else if (isAll == 4) {
					IsShowEvaluate = false;
					now_csconns_status = 0;
					Main_Sel_Idx = -1;
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2377, "di_感谢评价",
							(String[][]) null));
				}
				MessageManage.cs_conns_refresh();
			}
		}
	}
	// 发送请求新建客户服务沟通列表
	static void ReqSendNewMail(byte tp,long keyID,String titleStr,String detailStr,String Tel,String textStr){// s_send
		String dataStream = "CSSendNewMail";
		BaseIO.openDos(dataStream);
		// This writes six fields in a fixed order: type, key id, title, detail, phone, text. The
		// server must read them in the same order.
		BaseIO.writeByte(dataStream, tp);
		BaseIO.writeLong(dataStream, keyID);
		BaseIO.writeUTF(dataStream, titleStr);
		BaseIO.writeUTF(dataStream, detailStr);
		BaseIO.writeUTF(dataStream, Tel);
		BaseIO.writeUTF(dataStream, textStr);
		byte[] sendData = BaseIO.dos2DataArray(dataStream);
		BaseIO.closeDos(dataStream);
		PacketBuffer.addSendPacket((short) 0x6234, sendData);
		// A connecting tip is shown until the response handler clears it with setIsTip(false).
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2378, "di_发送客服问题中",
				(String[][]) null));
	}
	// 发送请求获取常见问题列表
	static void ReqCSFAQList(){// s_Req
		String dataStream = "CSFAQLIST";
		BaseIO.openDos(dataStream);
		byte[] sendData = BaseIO.dos2DataArray(dataStream);
		BaseIO.closeDos(dataStream);
		PacketBuffer.addSendPacket((short) 0x6235, sendData);
	}
	// 收到常见问题列表
	public static void RespCSFAQList(String m){// s_recv
		// Counts are signed bytes, so the protocol holds at most 127 FAQ titles and 127 answers
		// per title. A negative count makes the array allocation throw.
		byte mainCount = BaseIO.readByte(m);
		faq_title = new String[mainCount];
		faq_detail = new String[mainCount][];
		byte i;
		for (i = 0; i < mainCount; i++) {
			faq_title[i] = BaseIO.readUTF(m);
			byte sonCount = BaseIO.readByte(m);
			faq_detail[i] = new String[sonCount];
			for (byte j = 0; j < sonCount; j++) {
				faq_detail[i][j] = BaseIO.readUTF(m);
			}
		}
	}
	// 发送请求单个问题聊天记录
	static void ReqCSMsgDetail(long realID){// s_Req
		// This stream name matches the FAQ request's. Each request opens, converts and closes its
		// stream before returning, so the shared name does not mix their data.
		String dataStream = "CSFAQLIST";
		BaseIO.openDos(dataStream);
		BaseIO.writeLong(dataStream, realID);
		byte[] sendData = BaseIO.dos2DataArray(dataStream);
		BaseIO.closeDos(dataStream);
		PacketBuffer.addSendPacket((short) 0x6232, sendData);
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1683, "di_联网请求内容",
				(String[][]) null));
	}
	// 收到单个问题聊天记录
	public static void RespCSMsgDetail(String m){// s_recv
		short errorCode = BaseIO.readShort(m);
		int i, j;
		UtilAPI.setIsTip(false);
		if (errorCode == 0) {
			long id = BaseIO.readLong(m);
			int r1 = -1;
			// r1 stays -1 if the id is not in msg_id. The status write below then throws, because
			// no not-found check is made.
			for (i = 0; i < msg_id.length; i++) {
				if (msg_id[i] != id) {
					continue;
				}
				r1 = i;
				break;
			}
			msg_status[r1] = BaseIO.readByte(m);
			String title = BaseIO.readUTF(m);
			// The date, cooldown and detail rows are stored at msg_sel_idx, not at r1, so the
			// caller must select the question before the reply arrives.
			msg_date[msg_sel_idx] = BaseIO.readLong(m);
			msg_cdtime[msg_sel_idx] = BaseIO.readLong(m);
			// A nonzero cooldown is timed locally from the moment it arrives. msg_cdtimestart
			// keeps that start time so the remaining wait can be worked out later.
			if (msg_cdtime[msg_sel_idx] != 0) {
				msg_cdtimestart[msg_sel_idx] = BaseUtil.getCurTime();
			}
			short msgsize = BaseIO.readShort(m);
			// An empty history stores null rather than zero-length arrays, so readers must
			// null-check each msgdetail row.
			if (msgsize == 0) {
				msgdetail_type[msg_sel_idx] = null;
				msgdetail_status[msg_sel_idx] = null;
				msgdetail_sendername[msg_sel_idx] = null;
				msgdetail_string[msg_sel_idx] = null;
				msgdetail_date[msg_sel_idx] = null;
			} else {
				msgdetail_type[msg_sel_idx] = new byte[msgsize];
				msgdetail_status[msg_sel_idx] = new byte[msgsize];
				msgdetail_sendername[msg_sel_idx] = new String[msgsize];
				msgdetail_string[msg_sel_idx] = new String[msgsize];
				msgdetail_date[msg_sel_idx] = new long[msgsize];
				for (j = 0; j < msgsize; j++) {
					msgdetail_type[msg_sel_idx][j] = BaseIO.readByte(m);
					msgdetail_status[msg_sel_idx][j] = BaseIO.readByte(m);
					msgdetail_sendername[msg_sel_idx][j] = BaseIO.readUTF(m);
					msgdetail_string[msg_sel_idx][j] = BaseIO.readUTF(m);
					msgdetail_date[msg_sel_idx][j] = BaseIO.readLong(m);
				}
			}
			MessageManage.initCS_conns_msgdetail();
		} else if (errorCode == -1) {
			UtilAPI.initComTip("RESULT_FAIL");
		} else if (errorCode == -2) {
			UtilAPI.initComTip("RESULT_NOT_FOUNT");
		} else if (errorCode == -1007) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2374, "di_内容为空", (String[][]) null));
		} else if (errorCode == -1008) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2379, "di_发送内容过长",
					(String[][]) null));
		} else if (errorCode == -10) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2364, "di_请等待时间冷却", (String[][]) null));
		} else {
			UtilAPI.initComTip("Error!");
		}
	}
	
    // 显示未读系统消息
    static void initTabSysUnread(){
    	short i;short[]tempPos;
    	// The old "sys" list is destroyed first, so repeated calls rebuild it instead of stacking
    	// items.
    	ItemList.destroy("sys");
		// The list area starts one button height (style 12) below the tab area's top and loses
		// that height from its own height, leaving room for the tab buttons.
		tempPos=new short[]{contentTabPos[0], 
    			(short) (contentTabPos[1]+UtilAPI.getButtonHeight(12)), 
    			contentTabPos[2], 
    			(short) (contentTabPos[3]-UtilAPI.getButtonHeight(12))};
        ItemList.newItemList("sys", tempPos);
		// MesId keeps the ids in list order, so row i of the item list matches MesId[i].
		MesId = getMsgs(51, 0);
    	int msgCount =MesId.length;
    	for(i=0;i<msgCount;i++){
    	    ItemList.addItem("sys", mainTabPanel);
    	}
    }
}
