package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class Chat {
	
	static int SCREEN_W, SCREEN_H, SCREEN_X, SCREEN_Y;
	static final int FONT_HEIGHT;
	
	static int[] MESSAGE_TYPE;
	static int[] MESSAGE_COLORS;
	
	static String[] names;//message中消息对应的角色名称
	static String[] typeNames;
	
	private static int set_limitLevel;//聊天设置等级 大于0有效
	private static byte[] set_types;
	private static boolean[] set_selectInfo;
	
	static int faceW;//表情尺寸
	static int faceH;
	static short[] faceTypeRess;//表情图片资源id
	
	static String messageListName;
	
	static int showSize;//聊天信息显示条数
	static int showW,showH,lineH,lineSpace,closeW,closeH,bakW,bakH;
	static int cuiShowIdx;
	
	static int curShowTypeIdx;
	
	static int showOffY;
	static int status;
	static boolean isMsgFinish;
	static short[] buttonPos;//x,y,w,h,发送按钮x
	static short[] inputPos;//x,y,w,h
	
	static int showStatus;
	static short[] setButtonPos;
	static String[][][] messages;//每条消息按行存放
	static byte[] typeIdxs;
	static byte[] style;
	static byte[] messageVipL;
	
	static byte now_send_id;
	static long pre_send_time;
	static int showX, showY;
	private static boolean SendMsgWaitForReqResult;
	static int selectIdx;
	static int selectIdx1;
	
	static long showTimeCount;
	static String selectActName;
	static String tabName;
	static String[] chatTabNames;//聊天页名称
	
	static int inputCount;//光标计数
	static String inputText;//输入文字
	static int inputChannelType;//当前聊天发送频道
	static String inputRecieveName;//发给个人
	static long inputCityId;//发给指定城市
	static long send_time;
	
	static String showMenuListName;
	
	static void drawCommon() {
		if (messages == null) {
			isMsgFinish = false;
			return;
		}
		switch (showStatus) {
		case 0: {
			isMsgFinish = true;
			
			// A zero offset means the ticker has not been set up yet; a negative one means it is
			// collapsed and only the icon is drawn.
			if (showOffY == 0) {
				initCommonShow0(0);
			}
			
			if (showOffY < 0) {
				int c = UtilAPI.getButtonHeight(14);
				int offSetX = showX;
				int offSetY = UIHandler.SCREEN_H - c - showH;
				if( Properties.getMacrosType().equals("005") ){
					offSetX = UIHandler.SCREEN_W - showW - 2;
					offSetY = UIHandler.SCREEN_H - c - showH;
				}
				BaseRes.drawPng(1960, offSetX, offSetY, 0);
				
				if( BaseExt.getCurPatForm() == 0 &&
						GameManager.getClientUiLevel() == 0 &&
						Properties.getMacrosOs().equals("j2me")){
					UtilAPI.drawSign(10, 9, offSetX, offSetY - 4);
				}
				return;
			}
			
			if ( PageMain.getCurTime() - showTimeCount >= 50) {
				showOffY += 1;
				showTimeCount = PageMain.getCurTime() ;
			}
			
			// The ticker holds still for the first 10 steps (about 500 ms at one step per 50 ms)
			// before lines start scrolling up by one pixel per step.
			int offY = showOffY >= 10 ? showOffY-10 : 0;
			
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(showX, showY, UIHandler.SCREEN_W - 2*showX, showH);
			UtilAPI.drawButton(showX, showY, 21, UIHandler.SCREEN_W - 2*showX, null, false);
			
			//寻找最后一条消息
			int end = 399;
			// Scans the fixed 400-slot history from the top down for the newest filled slot; if
			// all are null, end becomes 0 and every slot is skipped by the null check below.
			for (; end >= 0; --end) {
				if(messages[end] != null) break;
			}
			if (end < 0) end = 0;
			int idx = 0;
			for(int j = 0; j < showSize; j++){
				// Maps j = 0..showSize-1 onto the last showSize slots ending at end, oldest first;
				// with end = 10 and showSize = 3 this draws slots 8, 9, 10.
				int m = end - (showSize - 1 - j);
				if(m < 0 || m >= messages.length) continue;
				if(messages[m] == null) continue;
				String vipNack = "[VIP " + messageVipL[m] + "]";
				for (int x = 0; x < messages[m].length; x++) {				
					int y = showY + 2 - offY + (lineH + lineSpace) * idx;
					if( y + FONT_HEIGHT >= showY && y < showY + showH){
						int xx = showX + 13;
						if (x == 0) {
							BasePaint.setColor(0x00C0FF);
							BasePaint.drawString(typeNames[typeIdxs[m]], xx, y, 0);
							// Advances by the width of typeNames[1], not of the drawn type name,
							// so all message bodies start at the same x whatever the channel
							// label.
							xx += BasePaint.getStringWidth(typeNames[1]);
							
							// A VIP tag is drawn unless the type index is 4 with style 0; the same
							// pairing gets its own layout in the full view.
							if(messageVipL[m] > 0 && !(typeIdxs[m] == 4 && style[m] == 0)){
								BasePaint.setColor(0xFFFF00);
								BasePaint.drawString("[VIP "+messageVipL[m]+"]", xx, y, 0);
								xx += BasePaint.getStringWidth("[VIP "+messageVipL[m]+"]");
							}
							
							// Strips a leading VIP tag from the stored text on first draw, because
							// the tag is drawn separately in yellow; this changes messages in
							// place, so later draws and the full view see the shortened text.
							if(messages[m][x][0].startsWith(vipNack)){
								messages[m][x][0] = messages[m][x][0].substring(vipNack.length());
							} 
						}
						
						BasePaint.setColor(MESSAGE_COLORS[typeIdxs[m]]);
						drawMSG(messages[m][x], xx, y);
					}
					idx ++;
					// Once the last line of the newest shown message has scrolled above the box,
					// the ticker switches to its collapsed state by setting showOffY negative.
					if(j == showSize - 1 && x == messages[m].length - 1 && y < showY - FONT_HEIGHT ){
						showOffY = -1;
						initCommonShow0(1);
					}
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			break;
		}
		case 1: {
			UtilAPI.drawButton(SCREEN_X, SCREEN_Y, 9, SCREEN_W, 7561, false);
			UtilAPI
					.drawBox(4, SCREEN_X, SCREEN_Y + UtilAPI.getButtonHeight(9), SCREEN_W,
							SCREEN_H - UtilAPI.getButtonHeight(9));
			selectActName = "";
			LablePanel.draw(tabName);
			
			short[] posInfo = ItemList.getPosInfo(messageListName);
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(showX+5, showY, showW - 20, showH + 10);
			if( curShowTypeIdx == 0 ){
				curShowTypeIdx = cuiShowIdx;
			}
			int idx = 0;
			// Clamps the tab index into MESSAGE_TYPE; an index at or past its length also marks a
			// channel box highlighted further down.
			int typeIdx = curShowTypeIdx < MESSAGE_TYPE.length ? curShowTypeIdx : MESSAGE_TYPE.length - 1;
			for (int i = 0; i < 400; i++) {
				String[][] mess = messages[i];
				// The item offset is looked up for the running visible index idx, not for i, so
				// filtered-out messages take no vertical space.
				int ITEM_OFFSET = ItemList.getItemPos(messageListName, idx);
				// A MESSAGE_TYPE entry of 1 lets every message through; otherwise only messages
				// whose type index equals the tab index are listed.
				if(mess != null 
						&& (MESSAGE_TYPE[typeIdx] == 1 || typeIdx == typeIdxs[i])){
					for(int row = 0; row < mess.length; row++){
						int y = ITEM_OFFSET + (lineH + lineSpace) * row - posInfo[4];
						// Rows wholly outside the list viewport are skipped; posInfo[4] is the
						// scroll offset and posInfo[3] the viewport height.
						if (y <= posInfo[3] && y + lineH >= 0) {
							y += posInfo[1];
							int x = 7;
							if(row == 0){
								BasePaint.setColor(0x00C0FF);//[系统]
								BasePaint.drawString(typeNames[typeIdxs[i]],
										showX + 2 + 5, y, 0);
								if(messageVipL[i] > 0){
									BasePaint.setColor(0xFFFF00);
									if(typeIdxs[i] == 4){
										if(style[i] == 0){
											// A negative x pulls this row left by the type-name
											// width, cancelling the fixed type-name advance added
											// when drawing the body.
											x = -BasePaint.getStringWidth(typeNames[typeIdxs[i]]);
											if(messages[i][row][0].startsWith("[VIP "+messageVipL[i]+"]")){
												messages[i][row][0] = messages[i][row][0].substring(("[VIP "+messageVipL[i]+"]").length());
											} 
										}else{
											if(messages[i][row][0].startsWith("[VIP "+messageVipL[i]+"]")){
												messages[i][row][0] = messages[i][row][0].substring(("[VIP "+messageVipL[i]+"]").length());
											} 
											x = BasePaint.getStringWidth(typeNames[typeIdxs[i]])+7;
											BasePaint.setColor(0xFFFF00);
											BasePaint.drawString("[VIP "+messageVipL[i]+"]", showX + x, y, 0);
											// Removes the type-name width again because drawMSG
											// below adds the width of typeNames[1] back on for the
											// first row.
											x = x - BasePaint.getStringWidth(typeNames[typeIdxs[i]]);
											String vipStr = SentenceExtraction.getSentenceByTitle(2296, "di_您对", null);
											if(messages[i][row][0].startsWith(vipStr)){
												messages[i][row][0] = messages[i][row][0].substring(vipStr.length());
											} 
										}
									}else{
										if(messages[i][row][0].startsWith("[VIP "+messageVipL[i]+"]")){
											messages[i][row][0] = messages[i][row][0].substring(("[VIP "+messageVipL[i]+"]").length());
										} 
										x = BasePaint.getStringWidth(typeNames[typeIdxs[i]])+7;
										BasePaint.drawString("[VIP "+messageVipL[i]+"]", showX + x, y, 0);
										x = x - BasePaint.getStringWidth(typeNames[typeIdxs[i]]);
									}
								}else{
									x = 10;
								}

							}
							BasePaint.setColor(MESSAGE_COLORS[typeIdxs[i]]);
							drawMSG(mess[row],
									showX + x + (row == 0 ? BasePaint.getStringWidth(typeNames[1]) : 0)
									+ (messageVipL[i] > 0 && row ==0 ? BasePaint.getStringWidth("[VIP "+messageVipL[i]+"]") : 0), y);
						}
					}
					// Highlights the selected entry only while focus is on the list (selectIdx1 ==
					// 0) and records its sender name for follow-up actions.
					if(idx == selectIdx && selectIdx1 == 0){
						selectActName = names[i];
						BasePaint.setClip(showX , showY-5, showW , showH + 10);
						UtilAPI.drawBox(3, showX, ITEM_OFFSET + posInfo[1] - posInfo[4]-5, 
								showW - 7, (lineH + lineSpace) * mess.length+10);
					}
					
					idx ++;
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			
			ItemList.drawScroll(messageListName, showX + showW - 8, showY, showH);
			
			int baseX = SCREEN_X + (SCREEN_W - closeW);
			int baseY = SCREEN_Y;
			BaseRes.drawPng(1937, baseX, 
					baseY + UtilAPI.getButtonHeight(9) - closeH, 0);
			
			if( curShowTypeIdx >= MESSAGE_TYPE.length ){
				int sub = curShowTypeIdx - MESSAGE_TYPE.length;
				UtilAPI.drawBox(3, baseX + (bakW * sub) - 5, baseY - 5, bakW + 10, bakH + 10);
			}
			
			// A send_time of -1 means no send is in flight; after 10 seconds a send counts as
			// finished and the marker is reset.
			if(send_time== -1L || PageMain.getCurTime() - send_time >= 10000L){
				send_time= -1L;
				if(SendMsgWaitForReqResult){
					if (PageMain.getCurTime() - pre_send_time > 500L) {
						pre_send_time = PageMain.getCurTime();
						// Cycles the waiting animation through three frames, 0, 1, 2, moving on at
						// most once every 500 ms.
						now_send_id++;
						if (now_send_id >= 3){
							now_send_id = 0;
						}
					}
					
					UtilAPI.drawButton(buttonPos[4], buttonPos[1], 14, buttonPos[2], -1, false);
					
					int w = BaseRes.getResWidth(8089, 0) ;
					int sendingID;
					if (now_send_id == 0) {
						sendingID = 8090;
					} else if (now_send_id == 1) {
						sendingID = 1935;
					} else{
						sendingID = 8089;
					}
					int x = buttonPos[4] + (buttonPos[2]-w) / 2;
					int y = buttonPos[1] + (UtilAPI.getButtonHeight(14)-BaseRes.getResHeight(8089,0)) / 2;
					BaseRes.drawPng(sendingID, x, y, 0);
				}else{
					UtilAPI.drawButton(buttonPos[4], buttonPos[1], 14, buttonPos[2], 1935, false);
				}
			}else{
				UtilAPI.drawButton(buttonPos[4], buttonPos[1], 14, buttonPos[2], -1, false);
				int x = buttonPos[4] + (buttonPos[2]-BasePaint.getImageWidth("chatSending.png")) / 2;
				int y = buttonPos[1] + (buttonPos[3]-BasePaint.getImageHeight("chatSending.png")) / 2;
				BasePaint.drawImage("chatSending.png", x, y, 0, 0);
			}
			UtilAPI.drawButton(buttonPos[0], buttonPos[1], 14, buttonPos[2], 1939, false);
			
			UtilAPI.drawButton(setButtonPos[0], setButtonPos[1], 12, setButtonPos[2], 12254, false);
			if(set_limitLevel > 0 && set_types != null){
				boolean b= false;
				// The settings badge shows only when a level limit is set and at least one type is
				// selected; set_selectInfo must be at least as long as set_types.
				for(int i= 0; i< set_types.length; i++){
					if( set_selectInfo[i] ){
						b = true;
						break;
					}
				}
				
				if( b ){
					BaseRes.drawPng(12255, setButtonPos[0]+ setButtonPos[2]+ 3, 
							setButtonPos[1]+ setButtonPos[3]- BaseRes.getResHeight(12255, 0), 0);
				}
			}
			
			
			int sx = inputPos[0] + 1;//选择框x
			int sy = inputPos[1] + (inputPos[3] - bakH) / 2;//选择框y
			UtilAPI.drawBox(2, inputPos[0], inputPos[1], inputPos[2], inputPos[3]-2);
			BaseRes.drawPng(1936, sx + 1, sy, 0);
			String chatTab = chatTabNames[inputChannelType];
			UtilAPI.drawStokeText(chatTab, sx + 1 + (bakW - BasePaint
					.getStringWidth(chatTab)) / 2, sy + (bakH - FONT_HEIGHT)/2,
						0xFFFF00, 0, 0);
			
			int ox = sx + 1 + bakW + 1;
			BasePaint.setColor(0xFFFFFF);
			// The cursor blinks on 20 draws out of every 40; the counter resets past 500 during a
			// visible phase so it stays small.
			inputCount++;
			boolean cursor = false;
			if(inputCount % 40 < 20){
				if(inputCount > 500) inputCount = 0;
				cursor = true;
			}
			String inputTemp;
			if(inputText.equals("") && inputCityId == -1 && inputRecieveName.equals("")){
				inputTemp = SentenceExtraction.getSentenceByTitle(159, "di_发送内容", null);
				if(BaseExt.getCurPatForm() == 3){
					inputTemp = "";
				}else if (BaseExt.getCurPatForm() ==3) {
					inputTemp = SentenceExtraction.getSentenceByTitle(159, "di_发送内容", null);
				}
			}else{
				if( inputCityId != -1 && MESSAGE_TYPE[inputChannelType]==4 ){
					// If the stored city id has no name, the first known city is used instead, so
					// the prefix is never empty.
					if( valneRen.data.City.getNames(inputCityId).equals("")){
						inputCityId = valneRen.data.City.getIds()[0];
					}
					inputTemp = valneRen.data.City.getNames(inputCityId)+"："+ inputText;
				}else{
					inputTemp = !inputRecieveName.equals("")? SentenceExtraction
							.getSentenceByTitle(160, "re_聊天信息",
									new String[][] { { "君主名1", inputRecieveName } }) + inputText
							: inputText;
				}
			}
			
			ox += 5;
			BasePaint.setClip(ox, sy, 
					(inputPos[0]+inputPos[2] - ox - 5), 
					inputPos[3]);
			BasePaint.drawString(inputTemp + (cursor ? "|" : ""), ox,
					inputPos[1] + (inputPos[3] - FONT_HEIGHT)/2, 0);
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			if(selectIdx1 == 1 && !SendMsgWaitForReqResult){
				UtilAPI.drawBox(3, ox-5, inputPos[1]+2, inputPos[2] - bakW - 4, inputPos[3]-4);
			}
			break;
		}
		}
	}
	
	/**
	 * Resets the chat back to the ticker: drops the menu list, clears the tab filter, collapses
	 * the ticker and clears pending input state.
	 */
	static void exitChat(){
		status = 0;
		CommandList.destroy(showMenuListName, true);
		curShowTypeIdx = 0;
		initCommonShow0(1);
		showOffY = -1;
		showSize = 0;
		LablePanel.setSelectIdx(tabName, LablePanel.getSelectIdx(tabName));
		BaseInput.clearState();
	}
	
	/**
	 * 带表情消息绘制，返回绘制宽度
	 */
	static int drawMSG(String[] nameA, int x, int y){
		int faceStrW = BasePaint.getStringWidth("f//000");
		int xx = x;
		
		for (int j = 0; j < nameA.length; j++) {
			if( nameA[j].startsWith("f//") ){
				int idx123 = BaseUtil.intValue(nameA[j].substring(3, nameA[j].length()));
				if (idx123 >= 0 && idx123 < faceTypeRess.length) {
					BaseRes.drawPng(faceTypeRess[idx123],
							xx + (faceStrW-faceW)/2,
							y + (FONT_HEIGHT - faceH)/2,
							0);
				} else {
					BasePaint.drawString(nameA[j], xx, y, 0);
				}
			}else{
				BasePaint.drawString(nameA[j], xx, y, 0);
			}
			xx += BasePaint.getStringWidth(nameA[j]);
		}
		
		return xx - x;
	}
	
}
