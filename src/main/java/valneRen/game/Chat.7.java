package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/*聊天窗口*/
public class Chat {

	// 变量声明
	static int 	showX,showY,showW,showH;			// 显示区域的位置及宽高
	static int 	selectIdx;
	static int SCREEN_H;
	
	public static byte	CHAT_IDX;						// 聊天索引
	public static byte	CHAT_LABLE_IDX;					// 当前选中的标签
	static boolean isFocusInput;
	public static short CHAT_W;
	public static short CHAT_H;
	
	static int[] MESSAGE_TYPE;							// 各标签对应的消息类型
	static String[][][]	messages;						// 消息缓存
	
	static int lineSpace;								// 消息行间距
	
	static byte[]		typeIdxs;	// 语句的频道类型，需要做频道筛选的时候，如果该句话不符合频道type，则跳过
	static int  	 	lineHD_H;		// 文字行高
	
	public static byte 	CHAT_H_RADIO;					// 聊天框大小级别
	
	public static boolean isHDShowBaseBoard;
	public static boolean CHAT_IS_OPERATION;	// 该次操作是否是在对聊天窗口进行的操作
	
	static int curShowTypeIdx;
	/**聊天控件的名称*/
	public static String CHAT_COM;
	/**滚动条宽度*/
	public static short scroll_W;
	/**关闭按钮区域*/
	public static short[] flexible_button;		
	/**向上滚动按钮区域*/
	public static short[] roll_up_button;		
	/**向下滚动按钮区域*/
	public static short[] roll_down_button;
	
	/**发送按钮资源*/
	public static final short[] send_res;
	/**关闭按钮资源*/
	public static short 	close_res;
	
	/**聊天框上的标签页资源*/
	public static final short[][] chat_labeltype_res;
	
	static String inputName, inputText;
	static String selectActName, inputRecieveName;
	static int inputChannelType;
	static long inputCityId; 		// 为-1时，切换到地区频道会取第一个城市id
	static long f_send_time, pre_send_time;// 消息发送时间
	static byte now_send_id;

	/**聊天面板缩小模式起始高度*/
	public static short CHAT_SMALL_Y;
	private static boolean SendMsgWaitForReqResult;// 消息发送后等待服务器确认
	
	public static byte isHDChatExtend;// 是否大分辨率下的缩小聊天面板

	public static void initCharHDCommon(int CurChatHDRadio){		
		scroll_W     		      = (short)BaseRes.getResWidth(7802, 0);
		final int scroll_arrow_H  = BaseRes.getResHeight(7789, 0);
		final int menu_bg_W2      = BaseRes.getResWidth(7793, 0);
		
		if (CurChatHDRadio == 1) {//高度设置为普通状态
			CHAT_H = (short)((lineHD_H + lineSpace) * 7 + UtilAPI.getButtonHeight(41)
					+ UtilAPI.getButtonHeight(40) + 12);	
		} else if (CurChatHDRadio == 2 || CurChatHDRadio == -1) {//高度设置为最大屏控制
			CHAT_H = (short)((lineHD_H + lineSpace) * 12 + UtilAPI.getButtonHeight(41)
					+ UtilAPI.getButtonHeight(40) + 12);
		} else if (CurChatHDRadio == 3) {
			// Level 3 ties the panel height to the screen height rather than to the line count, so
			// it grows with the resolution.
			CHAT_H = (short)(UIHandler.SCREEN_H - 250);
		}// 其他级别保持当前高度
		// All button rectangles and the group command positions below are measured from this top
		// edge, so CHAT_H must be final before this line.
		CHAT_SMALL_Y		  = (short)(UIHandler.SCREEN_H-CHAT_H);					// 聊天面板缩小模式起始高度
	
		final int lable_W = BaseRes.getResWidth(7792, 0) * 2 + 264;			// 标签栏宽度
		CHAT_W 			= (short)(scroll_W + lable_W + menu_bg_W2);// 聊天面板展开模式宽度
		flexible_button = new short[]{//关闭聊天按钮的位置
			(short)(CHAT_W - BaseRes.getResWidth(close_res, 0)), 
			CHAT_SMALL_Y, 
			(short)BaseRes.getResWidth(close_res, 0), 
			(short)BaseRes.getResHeight(close_res, 0)
		};	
		roll_up_button = new short[]{
				0, 
				CHAT_SMALL_Y, 
				scroll_W , 
				(short)scroll_arrow_H
		};
		roll_down_button = new short[]{
				0, 
				(short)(CHAT_SMALL_Y + (CHAT_H - UtilAPI.getButtonHeight(40) - UtilAPI.getButtonHeight(41) - scroll_arrow_H)), 
				scroll_W ,
				(short)scroll_arrow_H
		};
		
		if(LablePanel.newLablePanel(CHAT_COM, new short[]{scroll_W, (short)(UIHandler.SCREEN_H - UtilAPI.getButtonHeight(40) - UtilAPI.getButtonHeight(41)), (short)lable_W, 20}, (byte)1)){
			for(int i = 0; i < chat_labeltype_res.length; i++){
				LablePanel.addTab(CHAT_COM, chat_labeltype_res[i], null);
			}
		}
		// The command list is destroyed before the commands are rebuilt so a height change does
		// not keep the old group.
		CommandList.destroy(CHAT_COM, false);
		String cmdId_temp;
		
		// Command ids continue numbering after the tab ids, so ids CHAT_COM+0 up to
		// CHAT_COM+(length-1) stay free for the tabs and the five commands use length to length+4.
		cmdId_temp = CHAT_COM+(chat_labeltype_res.length);
		Command.newCmd(cmdId_temp, 38, -1, -1, "", 60);
		
		cmdId_temp = CHAT_COM+(chat_labeltype_res.length+1);
		Command.newCmd(cmdId_temp, 41, -1, -1, "", CHAT_W - 120 - 4);
		
		cmdId_temp = CHAT_COM+(chat_labeltype_res.length+2);
		Command.newCmd(cmdId_temp, 38, send_res[0], send_res[1], "", 60);
		
		cmdId_temp = CHAT_COM+(chat_labeltype_res.length+3);
		Command.newCmd(cmdId_temp, 40, -1, -1, "", menu_bg_W2);
		
		cmdId_temp = CHAT_COM+(chat_labeltype_res.length+4);
		Command.newCmd(cmdId_temp, 40, -1, -1, "", BaseRes.getResWidth(7791, 0));
		// Group commands are only placed when the group is new, so a later call with a different
		// CHAT_H leaves the existing positions in place.
		if(CommandList.newCmdGroup(CHAT_COM) == 0){
			cmdId_temp = CHAT_COM+(chat_labeltype_res.length);//表情
			CommandList.addGroupCmd(CHAT_COM, 
					cmdId_temp, 
					2,
					CHAT_SMALL_Y+ CHAT_H +(-UtilAPI.getButtonHeight(41) - UtilAPI.getButtonHeight(38)) / 2);
					
			cmdId_temp = CHAT_COM+(chat_labeltype_res.length+1);//聊天输入框
			int StartY_MailBox = CHAT_SMALL_Y + CHAT_H - UtilAPI.getButtonHeight(41);
			CommandList.addGroupCmd(CHAT_COM, 
					cmdId_temp, 
					62,
					StartY_MailBox);
			
			cmdId_temp = CHAT_COM+(chat_labeltype_res.length+2);//发送按钮
			CommandList.addGroupCmd(CHAT_COM, 
					cmdId_temp, 
					CHAT_W - 60 - 2, 
					CHAT_SMALL_Y + CHAT_H + (-UtilAPI.getButtonHeight(41) - UtilAPI.getButtonHeight(38)) / 2);
					
			int StartY_Menu = CHAT_SMALL_Y + CHAT_H - UtilAPI.getButtonHeight(40) - UtilAPI.getButtonHeight(41);
			cmdId_temp = CHAT_COM+(chat_labeltype_res.length+3);//问号扩展
			CommandList.addGroupCmd(CHAT_COM, 
					cmdId_temp, 
					CHAT_W - menu_bg_W2 - 2, 
					StartY_Menu);
					
			cmdId_temp = CHAT_COM+(chat_labeltype_res.length+4);//首页关闭扩展
			CommandList.addGroupCmd(CHAT_COM, 
					cmdId_temp, 
					0, 
					StartY_Menu);
		}
			
		// The list has to be rebuilt here because its area and scroll bar depend on the CHAT_H and
		// button rectangles just computed.
		resetChatHD(curShowTypeIdx);
		
		CHAT_IDX = 1;
		CHAT_LABLE_IDX = -1;
	}
	
	/**重置聊天窗*/
	public static void resetChatHD(int select){
		curShowTypeIdx = (byte)select;
		short list_x, list_y, list_w, list_h;
		list_x = scroll_W;
		// The list starts three text lines plus 9 pixels below the panel top, and its height
		// subtracts the same three lines plus the two button rows and 12 pixels.
		list_y = (short)(CHAT_SMALL_Y + 9 + (lineHD_H + lineSpace) * 3);
		list_w = (short)(CHAT_W - scroll_W);
		list_h = (short)(CHAT_H - UtilAPI.getButtonHeight(40) 
				- UtilAPI.getButtonHeight(41) - (lineHD_H + lineSpace) * 3 -12);
		ItemList.destroy(CHAT_COM);
		ItemList.newItemList(CHAT_COM, new short[]{ list_x, list_y, list_w, list_h });
		// The scroll track runs from the bottom of the up arrow to the top of the down arrow.
		ItemList.resetItemListRollInfo(CHAT_COM, (new short[]{
				0, (short)(CHAT_SMALL_Y+roll_up_button[3]), 
				(short)(roll_down_button[1] - (CHAT_SMALL_Y+roll_up_button[3])), 
				3}));
		
		if(messages == null) return;
		// The message cache is walked as 400 slots; empty slots are skipped, and each kept message
		// gets one list row whose height is its line count times the line pitch.
		for(int i = 0; i < 400; i++){
			if(messages[i] == null) continue;
			// Index 0 means the all-channels view, so every message is shown there.
			if(typeIdxs[i] == curShowTypeIdx || curShowTypeIdx == 0 ){			// 显示全部频道，或频道一致
				ItemList.addItem(CHAT_COM, (lineHD_H + lineSpace) * messages[i].length);
			}
		}
		// On an empty list this asks for focus at -1.
		ItemList.setFocus(CHAT_COM, ItemList.getItemNum(CHAT_COM)-1);// 自动跳转到列表最后
	}
	
	/**大屏聊天面板的每帧处理*/
	public static int runChatHDCommon() {		
		CHAT_IS_OPERATION = false;
		// While shrunk, only a tap inside the small floating box is handled, and it expands the
		// panel again.
		if(isHDChatExtend == 1) {//返回到较小的悬浮框
			if (BaseInput.isPointAction(1, showX, showY, showW, showH)){
				isHDChatExtend = 0;
				BaseInput.clearState();
				CHAT_IS_OPERATION = true;
				return 1;
			}
			return 0;
		}
		
		if(SendMsgWaitForReqResult){// 正在发送消息，等待服务器返回
			long wait_time = PageMain.getCurTime() - f_send_time;
			// A send that gets no reply within 15 seconds is given up and the user is told, which
			// unlocks sending again.
			if(wait_time > 15000L){
				SendMsgWaitForReqResult = false;
				UtilAPI.initComBigTip("信息发送失败,请检查您的网络", 1);
			}
		}else{
			String getText = BaseInput.getText(inputName); 
			// An empty read does not clear the text already kept, so a half-typed message survives
			// a frame with no input.
			if(getText != null && !getText.equals("")){
				inputText = getText;
			}
			if(BaseExt.getCurPatForm() == 3){
				inputText = BaseInput.getText(inputName, inputText);
				// On platform 3 any tap anywhere drops input focus, and only a tap that then hits
				// the input box in this frame sets it back.
				if(BaseInput.isPointAction(1, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH())){
					isFocusInput = false;
				}
				if(isFocusInput){
					BaseInput.showText((byte)1, inputName, SentenceExtraction.getSentenceByTitle(157, "di_标题聊天", null), (inputText==null?"":inputText), (byte)0, (byte)0, (byte)100, (byte)0, false);	
				}
			}
		}
		int CHATKeyState = 0;
		int col = BaseInput.getPointX();
		int row = BaseInput.getPointY();	

		// 指针落在展开的聊天面板内
		if(isHDChatExtend == 0 && col >= 0 && col <= CHAT_W
				&& row >= CHAT_SMALL_Y && row <= CHAT_SMALL_Y + CHAT_H) {
			CHAT_IS_OPERATION = true;
			CHATKeyState = 1;
		}
		if(col > 0){
			BasePaint.drawLine(0, 0, 0, 0);
		}
		int key = UtilAPI.runButtonSelect();
		if(key == 0){
			if(BaseInput.isSingleKeyPressed(65536)){
				// On platform 3 the enter key sends only while the input has focus; on other
				// platforms it always sends.
				if((BaseExt.getCurPatForm()== 3) ? isFocusInput : true){
					if(!SendMsgWaitForReqResult){
						if(sendMSG(inputChannelType, inputCityId, inputText, inputRecieveName)){// 发送消息
							SendMsgWaitForReqResult = true;
							f_send_time = pre_send_time = PageMain.getCurTime();
							now_send_id = 1;
						}
					}
				}
			}else if(BaseInput.isPointerAction(1, flexible_button[0], flexible_button[1], flexible_button[2]*2, flexible_button[3])){
				// 点击关闭按钮区域时不做处理
			}else if(BaseInput.isPointerAction(1
					, roll_up_button[0], roll_up_button[1], roll_up_button[2]*2, roll_up_button[3])){// 向上箭头
				int f = ItemList.getSelectIdx(CHAT_COM);
				ItemList.setFocus(CHAT_COM, f-1);
				BaseInput.clearState();	
			}else if(BaseInput.isPointerAction(1
					, roll_down_button[0], roll_down_button[1], roll_down_button[2], roll_down_button[3])){// 向下箭头
				int f = ItemList.getSelectIdx(CHAT_COM);
				ItemList.setFocus(CHAT_COM, f+1);
				BaseInput.clearState();	
			}else if(isHDChatExtend == 1){
				return 0;
			}else if(BaseInput.isPointerAction(1
					, CommandList.getGroupCmdPosX(CHAT_COM, CHAT_COM+(chat_labeltype_res.length+1)), CommandList.getGroupCmdPosY(CHAT_COM, CHAT_COM+(chat_labeltype_res.length+1)), Command.getCmdWidth(CHAT_COM+(chat_labeltype_res.length+1)), Command.getCmdHeight(CHAT_COM+(chat_labeltype_res.length+1))*2)){// 输入框点击
				int name_showmode = ((BaseExt.getCurPatForm()==3)?1:0);
				BaseInput.showText(name_showmode, inputName, SentenceExtraction.getSentenceByTitle(157, "di_标题聊天", null), (inputText==null?"":inputText), (byte)0, (byte)0, (byte)100, (byte)0, false);	
				BaseInput.clearState();
				isFocusInput = true;
				return CHATKeyState;
			}else{
				LablePanel.run(CHAT_COM, 2);
				int cur_lable = LablePanel.getSelectIdx(CHAT_COM);
				// Only a real change of tab is acted on, so re-selecting the current tab does not
				// rebuild the list each frame.
				if(CHAT_LABLE_IDX != cur_lable && cur_lable != -1){
					CHAT_LABLE_IDX = (byte)cur_lable;
					if(cur_lable < chat_labeltype_res.length){
						curShowTypeIdx = CHAT_LABLE_IDX;
						// Tab 0 shows all channels and does not change the send channel.
						if(cur_lable != 0){
							if(MESSAGE_TYPE[CHAT_LABLE_IDX] == 2){
								inputRecieveName = "";
								inputChannelType = 1;
								isFocusInput = true;
							}else if(MESSAGE_TYPE[CHAT_LABLE_IDX] == 4){
								inputRecieveName = "";
								// A city id of -1 means none has been chosen yet, so the first
								// known city is used.
								if(inputCityId == -1L){
									inputCityId = valneRen.data.City.getIds()[0];
								}
								inputChannelType = 5;
								isFocusInput = true;
							} else if(MESSAGE_TYPE[CHAT_LABLE_IDX] == 16){
								inputChannelType = 2;
								inputRecieveName = "";
								isFocusInput = true;
							} else if(MESSAGE_TYPE[CHAT_LABLE_IDX] == 32){
								inputRecieveName = "";
								inputChannelType = 6;
								isFocusInput = true;
							} else if(MESSAGE_TYPE[CHAT_LABLE_IDX] == 64){
								inputRecieveName = "";
								inputChannelType = 7;
								isFocusInput = true;
							} else if(MESSAGE_TYPE[CHAT_LABLE_IDX] == 256){
								inputChannelType = 3;
								inputRecieveName = "";
								isFocusInput = true;
							}
						}
						resetChatHD(curShowTypeIdx);
					}
				}
				int idx = ItemList.runItemList(CHAT_COM, 2);
				String cmdId;
				// List results of -100 or less and of 10000 or more are special codes from the
				// list, not row indices.
				if(idx <= -100){							// 最近聊天
					CHAT_IDX = 0;
					BaseInput.clearState();
					CHAT_IS_OPERATION = true;
					return 1;
				}else if(idx >= 10000){						// 点击某个人
					CHAT_IDX = 0;
					key = 2;
					BaseInput.clearState();
				}
				cmdId = CommandList.run(CHAT_COM, 2);
				// The command result is matched by its last character, so ids ending in 1 or 2 are
				// treated alike whatever their prefix.
				if(cmdId.endsWith("2")){
					key = 2;
					BaseInput.clearState();
				}else if(cmdId.endsWith("1")){
					CHAT_IDX = 1;
					BaseInput.clearState();
					CHAT_IS_OPERATION = true;
					return 1;
				}
				int iMouse_x = BaseInput.getMouseX();
				int iMouse_y = BaseInput.getMouseY();
				isHDShowBaseBoard = false;
				if (iMouse_y >= CHAT_SMALL_Y && iMouse_y < UIHandler.SCREEN_H
						&& iMouse_x >= 0 && iMouse_x <= CHAT_W) {
					isHDShowBaseBoard = true;
				}
			}
		}

		if(key == 2){
			if(CHAT_IDX == 0){
				// selectActName must not be null here or this check throws.
				if(!selectActName.equals("")){
					FriendManage.reqRoleInfo(0, selectActName);// 查看玩家信息
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(158,"di_提示玩家信息", null));
					UtilAPI.setTipIsAlph(false);
					FriendManage.initKing(0);
					initShowMenu(23);
					BaseInput.clearState();
				}
			} else if(CHAT_IDX == 1){
				byte idx = CommandList.getSelectIdx(CHAT_COM);
				String id = CommandList.getCmdName(CHAT_COM, idx);
				if(id.equals(CHAT_COM + (chat_labeltype_res.length))){
					initShowMenu(0);
					BaseInput.clearState();
				}else if(id.equals(CHAT_COM + (chat_labeltype_res.length+1))){
					int name_showmode = ((BaseExt.getCurPatForm()==3)?1:0);
					BaseInput.showText(name_showmode, inputName, SentenceExtraction.getSentenceByTitle(157, "di_标题聊天", null), (inputText==null?"":inputText), (byte)0, (byte)0, (byte)100, (byte)0, false);	
					BaseInput.clearState();
					isFocusInput = true;
				}else if(id.equals(CHAT_COM + (chat_labeltype_res.length+2))){
					if(!SendMsgWaitForReqResult){
						if(sendMSG(inputChannelType, inputCityId, inputText, inputRecieveName)){// 发送消息
							SendMsgWaitForReqResult = true;
							f_send_time = pre_send_time = PageMain.getCurTime();
							now_send_id = 1;
						}
					}
				}else if(id.equals(CHAT_COM + (chat_labeltype_res.length+3))){
					// 循环切换聊天框高度级别，到达两端时取反改变方向
					int radio = BaseMath.abs(++CHAT_H_RADIO);
					// The flip happens after radio is taken, so the level reaching 3 is still
					// applied this press and only the next press starts moving back down.
					if (CHAT_H_RADIO == 3
							|| CHAT_H_RADIO == -1) {
						CHAT_H_RADIO = (byte) - CHAT_H_RADIO;
					}
					initCharHDCommon(radio);
				}else if(id.equals(CHAT_COM + (chat_labeltype_res.length+4))){//跳到最后一条消息
					int endIndex = ItemList.getItemNum(CHAT_COM);
					ItemList.setFocus(CHAT_COM, endIndex-1);
					BaseInput.clearState();
				}
			}
			CHAT_IS_OPERATION = true;
		}
		checkImportMsg();		// 处理重要消息
		return CHATKeyState;
	}
	/**重要消息*/
	static String[][][] importantMSGTemp;			// 临时系统消息
	/**
	 * One pending message is kept per important type; a newer message of the same type replaces
	 * the older one, and other types are ignored.
	 */
	public static void addImportMsg(String[][] message, int msg_type){
		if(importantMSGTemp == null)
			importantMSGTemp = new String[4][][];
		if(msg_type == 8){
			importantMSGTemp[0] = message;
		}else if(msg_type == 64){	
			importantMSGTemp[1] = message;
		}else if(msg_type == 32){
			importantMSGTemp[2] = message;
		}else if(msg_type == 256){
			importantMSGTemp[3] = message;
		}
	}

	
}
