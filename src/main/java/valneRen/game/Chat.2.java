package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseRes;

import valneRen.PageMain;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

/**
 * 负责功能:聊天界面<BR>
 */
public class Chat {
	/* 界面消息状态 */
	static int showStatus;
	/* 当前显示类型索引 */
	static int curShowTypeIdx;
	/* 消息列表、标签页名 */
	static String messageListName, tabName;
	/* 选择索引 */
	static int selectIdx;

	static String inputName, inputText; // 输入框
	static int inputChannelType; // 输入框频道类型
	static String inputRecieveName; // 输入框接收者名字
	static long inputCityId; // 输入框城市ID

	static short[] buttonPos;// 按钮位置、尺寸
	static short[] inputPos; // 输入框位置、尺寸
	static short[] setButtonPos;// 设置功能按钮

	static int SCREEN_W, SCREEN_H, SCREEN_X, SCREEN_Y; // 屏幕参数
	static int closeW, closeH;

	static int[] MESSAGE_TYPE;
	static String[] chatTabNames;

	private static boolean SendMsgWaitForReqResult;
	static long pre_send_time, f_send_time;
	static byte now_send_id;
	static int selectIdx1;

	static int showX, showY;
	static int showW, showH;

	static String selectActName;

	static int cuiShowIdx;
	static boolean isMsgFinish;

	static int runCommon() {
		switch (showStatus) {
		case 0:
			int x, y;
			x = showX;
			y = showY;

			if (Properties.getMacrosType().equals("005")) {
				int buttonH = UtilAPI.getButtonHeight(14);
				x = (UIHandler.SCREEN_W - showW - 2);
				y = (UIHandler.SCREEN_H - buttonH - 8 - showH);
			}
			if (isMsgFinish && (BaseInput.isPointerAction(1, x, y, showW, showH) || BaseInput.isSingleKeyPressed(16384))) {
				initCommonShow1(0);
				BaseInput.clearState();
			}
			break;
		case 1:
			int curIdx = curShowTypeIdx;
			int width;

			if (SendMsgWaitForReqResult) {
				// A send stays pending until a result arrives or 15000 ms pass since f_send_time;
				// after that the wait flag is cleared so the user can send again.
				if (PageMain.getCurTime() - f_send_time > 15000L) {
					SendMsgWaitForReqResult = false;
					UtilAPI.initComTip("信息发送失败,请检查网络");
				}
			} else {
				String inputStr = BaseInput.getText(inputName);
				
				// An empty read keeps the previous inputText, so text typed earlier is not wiped
				// when the field returns nothing this frame.
				if(!inputStr.equals("")){
					inputText = inputStr;
				}
				
				if (BaseExt.getCurPatForm() == 3) {
					inputText = BaseInput.getText(inputName, inputText);
					BaseInput.showText(1, inputName, SentenceExtraction.getSentenceByTitle(157, "di_标题聊天", null), inputText==null?"":inputText, 0, 0, 100, 0, false);
				}
			}
			//选择输入框
			width = BaseRes.getResWidth(1936, 0);
			// The tap area is widened by 5 above and 5 below the input box (height + 10) to make
			// it easier to hit on touch screens.
			if (BaseInput.isPointerAction(1, inputPos[0], inputPos[1] - 5, width, inputPos[3] + 10)) {
				initShowMenu(0);
				BaseInput.clearState();
			} else if (!SendMsgWaitForReqResult
					&& !BaseInput.isPointerAction(8, inputPos[0] + width, inputPos[1] - 5, inputPos[2] - width, inputPos[3] + 10)
					&& (BaseInput.isPointerAction(1, inputPos[0] + width, inputPos[1] - 5, inputPos[2] - width, inputPos[3] + 10) || BaseInput.isSingleKeyPressed(32768))) {
				int cinfiguration = 0;
				selectIdx1 = 1;
				if (BaseExt.getCurPatForm() == 3)
				{
					cinfiguration = 1;
				}
				BaseInput.showText(cinfiguration, inputName, SentenceExtraction.getSentenceByTitle(157, "di_标题聊天", null), inputText==null?"":inputText, 0, 0, 100, 0, false);
				BaseInput.clearState();
				return 0;
			}
			//选择按钮 
			boolean isSend = false;
			if (BaseInput.isPointerAction(1, buttonPos[0], buttonPos[1], buttonPos[2], buttonPos[3]) || BaseInput.isSingleKeyPressed(131072)) {
				initShowMenu(0);
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(1, buttonPos[4], buttonPos[1], buttonPos[2], buttonPos[3])
					|| (BaseExt.getCurPatForm() == 3 && BaseInput.isSingleKeyPressed(65536))) {
				// While a send is pending, presses of the send button are ignored, so a message
				// cannot be sent twice before the reply.
				if (!SendMsgWaitForReqResult) {
					boolean isMobile = true;
					if (Account.getLimitInfo(1)) {
						// Only message types 2 and 16 need a bound phone number; a null or empty
						// number opens binding and skips the send.
						if (MESSAGE_TYPE[inputChannelType] == 2 || MESSAGE_TYPE[inputChannelType] == 16) {
							//判断是否绑过手机
							String phoneNum = Player.getBindingPhoneNum();
							isMobile = phoneNum != null && !phoneNum.equals("");
							if (!isMobile) {
								Account.initBinding();
								initShowMenu(30);
							}
						}
					}

					if (isMobile && sendMSG(inputChannelType, inputCityId, inputText, inputRecieveName)) {
						SendMsgWaitForReqResult = true;
						// Both timestamps start together; f_send_time is the base of the 15000 ms
						// timeout above.
						f_send_time = pre_send_time = PageMain.getCurTime();
						now_send_id = 1;
					}
				}
			} else if (BaseInput.isSingleKeyPressed(262144)) {
				// android 上此键关闭聊天,其他平台直接发送
				if (Properties.getMacrosOs().equals("android")) {
					BaseInput.clearState();
					isSend = true;
				} else if (!SendMsgWaitForReqResult && sendMSG(inputChannelType, inputCityId, inputText, inputRecieveName)) {
					SendMsgWaitForReqResult = true;
					f_send_time = pre_send_time = PageMain.getCurTime();
					now_send_id = 1;
				}
			}
			//聊天设置按钮 
			if (BaseInput.isPointerAction(1, setButtonPos[0], setButtonPos[1], setButtonPos[2], setButtonPos[3])) {
				initShowMenu(31);
				BaseInput.clearState();
			}

			int tabCounts = chatTabNames.length;
			// One position past the last tab is used as an extra focus slot reached by key 8 and
			// left by key 4; in it, key 65536 closes the chat.
			if (curShowTypeIdx == tabCounts - 1 && BaseInput.isSingleKeyPressed(8)) {
				curShowTypeIdx++;
			} else if (curShowTypeIdx == tabCounts) {
				if (BaseInput.isSingleKeyPressed(4)) {
					curShowTypeIdx--;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					isSend = true;
				}
			}

			x = SCREEN_X + SCREEN_W - closeW;
			y = SCREEN_Y + UtilAPI.getButtonHeight(9);
			if (BaseInput.isPointerAction(1, x, y - closeH, closeW, closeH)) {
				isSend = true;
				BaseInput.clearState();
			}

			boolean isClose = false;
			if (isSend || BaseInput.isSingleKeyPressed(16384)) {
				isClose = true;
				BaseInput.clearState();
			}

			int lastIdx = LablePanel.getSelectIdx(tabName);
			LablePanel.run(tabName, 3);
			cuiShowIdx = LablePanel.getSelectIdx(tabName);
			// The channel is changed only when the tab panel changes selection, so a channel
			// chosen in other ways is kept until the next tab switch.
			if(lastIdx!=cuiShowIdx){
				curShowTypeIdx=cuiShowIdx;
				if (MESSAGE_TYPE[curShowTypeIdx] == 2) {
					inputChannelType = 1;
				} else if (MESSAGE_TYPE[curShowTypeIdx] == 4) {
					inputRecieveName = "";
					// A city id of -1 means no city is chosen yet; the first known city is taken
					// by default.
					if (inputCityId == -1) {
						inputCityId = valneRen.data.City.getIds()[0];
					}
					inputChannelType = 5;
				} else if (MESSAGE_TYPE[curShowTypeIdx] == 16) {
					inputChannelType = 2;
				} else if (MESSAGE_TYPE[curShowTypeIdx] == 32) {
					inputChannelType = 6;
				} else if (MESSAGE_TYPE[curShowTypeIdx] == 64) {
					inputChannelType = 7;
				} else if (MESSAGE_TYPE[curShowTypeIdx] == 256) {
					inputChannelType = 3;
				}
				// Every tab switch clears the receiver name, whatever the new channel is.
				inputRecieveName = "";
				
			}
			
			
			if (isClose) {
				exitChat();
			} else if (curShowTypeIdx < tabCounts && curShowTypeIdx != curIdx) {
				resetMessageList();
				selectIdx = ItemList.getItemNum(messageListName) - 1;
				ItemList.setFocus(messageListName, selectIdx);
			} else if (selectIdx1 == 0) {
				if ((selectIdx == ItemList.getItemNum(messageListName) - 1) && BaseInput.isSingleKeyPressed(2)) {
					selectIdx1 = 1;
					BaseInput.clearState();
				} else {
					selectIdx = ItemList.runItemList(messageListName, 3);
					// An index equal to the item count means focus has moved past the last
					// message, and control passes to the input row.
					if (selectIdx == ItemList.getItemNum(messageListName)) {
						selectIdx1 = 1;
						BaseInput.clearState();
					} else if (selectIdx >= 10000) {
						selectIdx -= 10000;
						//处理查看玩家信息
						if (!selectActName.equals("")) {
							FriendManage.reqRoleInfo(0, selectActName);
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(158, "di_提示玩家信息", null));
							UtilAPI.setTipIsAlph(false);
							FriendManage.initKing(0);
							initShowMenu(23);
							BaseInput.clearState();
						}
					} else if (selectIdx <= -100) {
						selectIdx = -selectIdx - 100;
					}
				}
			} else {
				selectIdx = ItemList.runItemList(messageListName, 2);
				if (selectIdx >= 10000) {
					selectIdx = selectIdx - 10000;
				} else if (selectIdx <= -100) {
					selectIdx = -selectIdx - 100;
					selectIdx1 = 0;
				}

				if (BaseInput.isSingleKeyPressed(1)) {
					selectIdx1 = 0;
					selectIdx = ItemList.getItemNum(messageListName) - 1;
					BaseInput.clearState();
				} else if (BaseInput.isSingleKeyPressed(65536)) {
					int tms = 0;
					if (BaseExt.getCurPatForm() == 3)
					{
						tms = 1;
					}
					BaseInput.showText(tms, inputName, SentenceExtraction.getSentenceByTitle(157, "di_标题聊天", null), inputText==null?"":inputText, 0, 0, 100, 0, false);
					BaseInput.clearState();
				}
			}
			return 1;
		}
		return 0;
	}

	
}
