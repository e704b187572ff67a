package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.conn.PassportConn;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class LoginNew
{
	static short[] ChooseRoleBox;
	static int ChooseRoleMain_Idx;
	static short[] ChooseRolePos;
	static int ChooseServiceMainIdx;
	public static byte STATUS;
	static byte ServiceExport;
	static byte Sstatus;
	public static String[] chooseRole_CountryName;
	public static short[] chooseRole_Head;
	public static long[] chooseRole_ID;
	public static byte[] chooseRole_LV;
	public static String[] chooseRole_Name;
	static String[][] clientUpdateURL;
	static int[][] lastClientVersion;
	public static long lastLoginTime;
	static int[][] miniClientVersion;
	public static String partition_choosed_key;
	public static int partition_choosed_state;
	public static String partition_choosed_url;
	static byte reqBaseInfoExport;
	static String[][][] resPaths;
	static String[][] resourceURL;
	static String[][] targetId;
	static String[][] targetKey;
	static String[][] targetName;
	static byte[][] targetStatus;
	static String[][] targetURL;
	static int target_Idx;
	static short[] ALL_HEADICON;
	static String lastLoginService;
	static String comlistChooseRole;
	static String itemlistChooseRole;
	static String serviceList;
	public static String partition_choosed_name;

	/**
	 * Runs the role choosing screen.
	 * @return 0 once a role was entered, -1 otherwise
	 */
	static int runChooseRole()
	{
		// UtilAPI.runButtonSelect() returns 0 while no side button has fired. A return of 2 is
		// handled like a confirm further down.
		int buttonSelect = UtilAPI.runButtonSelect();
		boolean confirmed;
		if(buttonSelect == 0)
		{
			if(BaseInput.isSingleKeyPressed(131072))
			{
				ChooseRoleMain_Idx = 1;
				CommandList.setSelectIdx(comlistChooseRole, 0);
				BaseInput.clearState();
				confirmed = true;
			}
			else if(BaseInput.isSingleKeyPressed(262144))
			{
				ChooseRoleMain_Idx = 1;
				CommandList.setSelectIdx(comlistChooseRole, 1);
				BaseInput.clearState();
				confirmed = true;
			}
			else
			{
				confirmed = false;
			}
			// Focus flag: ChooseRoleMain_Idx 1 means the command list has focus and 0 means the
			// role list has focus. drawChooseRole highlights a role row only when it is 0. This
			// key returns focus to the list, but only from command 0.
			if(ChooseRoleMain_Idx == 1 && CommandList.getSelectIdx(comlistChooseRole) == 0
					&& BaseInput.isSingleKeyPressed(1))
			{
				ChooseRoleMain_Idx = 0;
				BaseInput.clearState();
			}
			// The step passed to CommandList.run depends on which part has focus. A key ending in
			// "2" is treated exactly like the side button with result 2. A key ending in "1" only
			// moves focus to the commands.
			String key = CommandList.run(comlistChooseRole, ChooseRoleMain_Idx == 1 ? 3 : 2);
			if(key.endsWith("2"))
			{
				buttonSelect = 2;
			}
			else if(key.endsWith("1"))
			{
				ChooseRoleMain_Idx = 1;
			}
			// ItemList result codes used here: 10000 or more confirms a role and gives focus to
			// the list. A value equal to the item count means the cursor moved past the last row,
			// so focus goes to the commands. -1 only clears input. -100 or less gives focus back
			// to the list.
			int itemResult = ItemList.runItemList(itemlistChooseRole, ChooseRoleMain_Idx != 0 ? 2 : 3);
			// With an empty role list, every result code is ignored, so no role index can be
			// confirmed from the list.
			if(ItemList.getItemNum(itemlistChooseRole) != 0)
			{
				if(itemResult >= 10000)
				{
					ChooseRoleMain_Idx = 0;
					confirmed = true;
				}
				else if(itemResult == ItemList.getItemNum(itemlistChooseRole))
				{
					ChooseRoleMain_Idx = 1;
					BaseInput.clearState();
				}
				else if(itemResult == -1)
				{
					BaseInput.clearState();
				}
				else if(itemResult <= -100)
				{
					ChooseRoleMain_Idx = 0;
				}
			}
		}
		else
		{
			confirmed = false;
		}
		// Both exits below index the parallel chooseRole_* arrays with the list selection. That
		// selection must stay below the length of every one of those arrays.
		if(buttonSelect == 2 || confirmed)
		{
			if(ChooseRoleMain_Idx == 1)
			{
				if(CommandList.getSelectIdx(comlistChooseRole) == 0)
				{
					int roleIdx = ItemList.getSelectIdx(itemlistChooseRole);
					initRoleData(lastLoginTime, chooseRole_ID[roleIdx], chooseRole_Head[roleIdx], lastLoginService,
							chooseRole_Name[roleIdx], chooseRole_LV[roleIdx], chooseRole_CountryName[roleIdx],
							partition_choosed_name);
					return 0;
				}
				// Command 1 leaves with 0 but without initRoleData. The caller gets the same
				// result as for an entered role.
				if(CommandList.getSelectIdx(comlistChooseRole) == 1)
				{
					return 0;
				}
			}
			else if(ChooseRoleMain_Idx == 0)
			{
				int roleIdx = ItemList.getSelectIdx(itemlistChooseRole);
				initRoleData(lastLoginTime, chooseRole_ID[roleIdx], chooseRole_Head[roleIdx], lastLoginService,
						chooseRole_Name[roleIdx], chooseRole_LV[roleIdx], chooseRole_CountryName[roleIdx],
						partition_choosed_name);
				return 0;
			}
		}
		return -1;
	}

	static void drawChooseRole()
	{
		UtilAPI.drawBox(14, ChooseRoleBox[0], ChooseRoleBox[1], ChooseRoleBox[2], ChooseRoleBox[3]);
		CommandList.draw(comlistChooseRole, ChooseRoleMain_Idx == 1, false);
		if(ItemList.getItemNum(itemlistChooseRole) <= 0)
		{
			String noData = SentenceExtraction.getSentenceByTitle(1593, "di_\u6682\u65e0\u6570\u636e",
					(String[][]) null);
			UtilAPI.drawString(noData, ChooseRolePos[0] + 5, ChooseRolePos[1] + 10, 0, UIHandler.SysFontColor[0]);
		}
		else
		{
			ItemList.drawScroll(itemlistChooseRole, ChooseRolePos[0] + ChooseRolePos[2], ChooseRolePos[1] + 7,
					ChooseRolePos[3] - 14);
			// The clip is saved so that rows scrolled partly out of view are cut off. The clip is
			// restored after the loop.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(ChooseRolePos[0], ChooseRolePos[1] + 3, ChooseRolePos[2], ChooseRolePos[3]);
			short scrollOffset = ItemList.getPosInfo(itemlistChooseRole)[4];
			// Row height is the list's total height split evenly across items, minus a 3 px gap.
			// For example, 300 / 5 - 3 = 57. The else branch guarantees the item count is above 0
			// here, so the division is safe.
			int itemH = ItemList.getPosInfo(itemlistChooseRole)[5] / ItemList.getItemNum(itemlistChooseRole) - 3;
			int rowW = ChooseRolePos[2] - 15;
			int rowX = ChooseRolePos[0] + 3;
			int rowY = ChooseRolePos[1] + 3;
			for(int i = 0; i < ItemList.getItemNum(itemlistChooseRole); i++)
			{
				int itemPos = ItemList.getItemPos(itemlistChooseRole, i);
				// only rows inside the visible area are drawn
				if(itemPos + itemH > 0 && itemPos <= ChooseRolePos[1] + ChooseRolePos[3])
				{
					if(ItemList.getSelectIdx(itemlistChooseRole) == i && ChooseRoleMain_Idx == 0)
					{
						// The selection frame is drawn first so that the row box is drawn over it.
						// It appears only while the role list has focus.
						UtilAPI.drawBox(16, rowX, rowY + itemPos - scrollOffset, rowW, itemH);
					}
					int y = itemPos + rowY - scrollOffset;
					UtilAPI.drawBox(15, rowX, y, rowW, itemH);
					BaseRes.drawPng(chooseRole_Head[i], ChooseRolePos[0] + 5 + 5,
							(itemH - BaseRes.getResHeight(ALL_HEADICON[0], 0)) / 2 + y, 0);
					UtilAPI.drawString(chooseRole_Name[i], BaseRes.getResWidth(ALL_HEADICON[0], 0) + rowX + 10 + 5,
							(itemH - UIHandler.FontH * 2) / 2 + y, 0, 16753920);
					UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7",
							new String[][]{{"\u7b49\u7ea7", "" + (int) chooseRole_LV[i]}}),
							BaseRes.getResWidth(ALL_HEADICON[0], 0) + rowX + 10 + 5,
							y + (itemH - UIHandler.FontH * 2) / 2 + UIHandler.FontH, 0, 16753920);
				}
			}
			// Restore the caller's clip, otherwise later drawing would stay confined to the list
			// area.
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	static void setReqBaseInfoExport(byte act)
	{
		reqBaseInfoExport = act;
	}

	static byte getReqBaseInfoExport()
	{
		return reqBaseInfoExport;
	}

	public static void setServiceExport(byte export)
	{
		ServiceExport = export;
	}

	static byte getServiceExport()
	{
		return ServiceExport;
	}

	public static void initServiceMain()
	{
		// Screens 320 px high or smaller use the shorter layout height.
		if(UIHandler.SCREEN_H <= 320)
		{
			initChangeCommonVar(360, 320);
		}
		else
		{
			initChangeCommonVar(360, 360);
		}

		Sstatus = 1;
		initChooseService();
	}

	static int runServiceMain()
	{
		if(UtilAPI.isTip)
		{
			if(UtilAPI.runNewComTip() >= 0)
			{
				UtilAPI.setIsTip(false);
			}
		}
		else
		{
			if(Sstatus == 1)
			{
				int ret = runChooseService();
				// Any result other than 1 or 2 is passed straight to the caller. For 1 and 2, the
				// result depends on ServiceExport: 2 maps to 2, while 0, 1 and 3 map to 3. Any
				// other export value falls through to -1.
				if(ret != 2 && ret != 1)
				{
					return ret;
				}
				if(getServiceExport() == 0)
				{
					return 3;
				}
				if(getServiceExport() == 1)
				{
					return 3;
				}
				if(getServiceExport() == 2)
				{
					return 2;
				}
				if(getServiceExport() == 3)
				{
					return 3;
				}
			}
			else if(Sstatus == 2)
			{
				// Status 2 waits on a tip. Its return value of 0 restarts the login screen.
				if(UtilAPI.runNewComTip() == 0)
				{
					initLoginMain();
				}
			}
			else if(Sstatus == 3)
			{
				runResourceUpdate();
			}
		}
		return -1;
	}

	static void drawServiceMain()
	{
		if(Sstatus == 1)
		{
			drawChooseService();
		}
		else if(Sstatus == 2)
		{
			drawChooseService();
		}
		else if(Sstatus == 3)
		{
			drawResourceUpdate();
		}
		if(UtilAPI.isTip)
		{
			// The dimmed overlay is drawn after the page so that the tip appears above it.
			BasePaint.fillAlphaRect(0, 30, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			UtilAPI.drawNewComTip();
		}
	}

	static void gotoServiceNext(int next)
	{
		if(next == 0)
		{
			if(getServiceExport() == 0)
			{
				STATUS = 4;
				initLoginMain();
			}
			else if(getServiceExport() == 1)
			{
				STATUS = 3;
				initCreateRoleMain();
			}
			else if(getServiceExport() == 3)
			{
				STATUS = 1;
				initBeginMain();
			}
		}
		else if(next == 1)
		{
			if(getServiceExport() == 0)
			{
				if(ChooseServiceMainIdx == 2)
				{
					// Index 2 always stands for the first entry of the first group, whatever row
					// the list shows as selected.
					setLoginChooseSer(targetName[0][0], ItemList.getSelectIdx(serviceList), target_Idx,
							ChooseServiceMainIdx);
				}
				else if(ChooseServiceMainIdx == 0)
				{
					setLoginChooseSer(targetName[target_Idx][ItemList.getSelectIdx(serviceList)],
							ItemList.getSelectIdx(serviceList), target_Idx, ChooseServiceMainIdx);
				}
			}
			else if(getServiceExport() == 1)
			{
				int mainIdx = ChooseServiceMainIdx;
				if(mainIdx == 2)
				{
					// Only index 2 checks that a first entry exists. Indexes 0 and 1 need
					// target_Idx and the list selection to be valid indexes into every target*
					// array.
					if(targetKey != null && targetKey[0] != null && targetKey[0].length >= 1)
					{
						setAutoPartition(targetKey[0][0], targetId[0][0], targetName[0][0], 0, target_Idx, mainIdx,
								miniClientVersion[0][0], lastClientVersion[0][0], targetURL[0][0], resourceURL[0][0],
								resPaths[0][0], targetStatus[0][0], clientUpdateURL[0][0]);
						setLoginChooseSer(targetName[0][0], ItemList.getSelectIdx(serviceList), target_Idx,
								ChooseServiceMainIdx);
					}
				}
				else if(mainIdx == 0 || mainIdx == 1)
				{
					int selectIdx = ItemList.getSelectIdx(serviceList);
					setAutoPartition(targetKey[target_Idx][selectIdx], targetId[target_Idx][selectIdx],
							targetName[target_Idx][selectIdx], selectIdx, target_Idx, ChooseServiceMainIdx,
							miniClientVersion[target_Idx][selectIdx], lastClientVersion[target_Idx][selectIdx],
							targetURL[target_Idx][selectIdx], resourceURL[target_Idx][selectIdx],
							resPaths[target_Idx][selectIdx], targetStatus[target_Idx][selectIdx],
							clientUpdateURL[target_Idx][selectIdx]);
					setLoginChooseSer(targetName[target_Idx][ItemList.getSelectIdx(serviceList)],
							ItemList.getSelectIdx(serviceList), target_Idx, ChooseServiceMainIdx);
				}
				// partition_choosed_state is read only after setAutoPartition has run. State 0
				// sends a role-shift request to the shift-server URL. States 2 and 1 only show a
				// tip. Any other state logs in through the game URL.
				if(partition_choosed_state == 0)
				{
					GameDef.setShiftServerHttpUrl(partition_choosed_url);
					UtilAPI.initNewComTip((byte) 1,
							SentenceExtraction.getSentenceByTitle(1465, "di_\u8054\u7f51\u8f6c\u670d\u89d2\u8272",
							(String[][]) null), (byte) 0);
					reqShiftServerRole(partition_choosed_key);
				}
				else if(targetStatus[target_Idx][ItemList.getSelectIdx(serviceList)] == 2)
				{
					UtilAPI.initNewComTip((byte) 0,
							SentenceExtraction.getSentenceByTitle(1639, "di_\u63d0\u793a\u4eba\u6ee1\u4e3a\u60a3",
							(String[][]) null), (byte) 0);
				}
				else if(targetStatus[target_Idx][ItemList.getSelectIdx(serviceList)] == 1)
				{
					UtilAPI.initNewComTip((byte) 0,
							SentenceExtraction.getSentenceByTitle(1633, "di_\u63d0\u793a\u533a\u670d\u7ef4\u62a41",
							(String[][]) null), (byte) 0);
				}
				else
				{
					GameDef.setGameHttpUrl(partition_choosed_url);
					// Export flag 0 is recorded before the request starts. Path 3 below records 1,
					// so the response handler can tell which path started the request.
					setReqBaseInfoExport((byte) 0);
					reqLoginBaseinfo(PassportConn.getCurPassportUId(), PassportConn.getCurPassportSessionId(),
							Properties.getChannelNum());
					UtilAPI.initNewComTip((byte) 1,
							SentenceExtraction.getSentenceByTitle(1468, "di_\u8054\u7f51\u89d2\u8272\u4fe1\u606f",
							(String[][]) null), (byte) 0);
				}
				// Runs after every export-1 branch, including the ones that only show a tip.
				ServiceReSet();
			}
		}
		else if(next == 2)
		{
			STATUS = 1;
			initBeginMain();
		}
		else if(next == 3)
		{
			// state starts at -1, so when no entry is picked the final branch is taken.
			byte state = -1;
			int mainIdx = ChooseServiceMainIdx;
			String url = "";
			String key;
			if(mainIdx == 2)
			{
				if(targetKey != null && targetKey[0] != null && targetKey[0].length >= 1)
				{
					state = targetStatus[0][0];
					url = targetURL[0][0];
					key = targetKey[0][0];
				}
				else
				{
					key = "";
				}
			}
			else if(mainIdx == 0 || mainIdx == 1)
			{
				int selectIdx = ItemList.getSelectIdx(serviceList);
				state = targetStatus[target_Idx][selectIdx];
				url = targetURL[target_Idx][selectIdx];
				key = targetKey[target_Idx][selectIdx];
			}
			else
			{
				key = "";
			}
			// The same state rules as in export 1. Here the values are read directly from the
			// target* arrays, and partition_choosed_* is left unchanged.
			if(state == 0)
			{
				GameDef.setShiftServerHttpUrl(url);
				UtilAPI.initNewComTip((byte) 1,
						SentenceExtraction.getSentenceByTitle(1465, "di_\u8054\u7f51\u8f6c\u670d\u89d2\u8272",
						(String[][]) null), (byte) 0);
				reqShiftServerRole(key);
			}
			else if(state == 1)
			{
				UtilAPI.initNewComTip((byte) 0,
						SentenceExtraction.getSentenceByTitle(1633, "di_\u63d0\u793a\u533a\u670d\u7ef4\u62a41",
						(String[][]) null), (byte) 0);
			}
			else if(state == 2)
			{
				UtilAPI.initNewComTip((byte) 0,
						SentenceExtraction.getSentenceByTitle(1639, "di_\u63d0\u793a\u4eba\u6ee1\u4e3a\u60a3",
						(String[][]) null), (byte) 0);
			}
			else
			{
				GameDef.setGameHttpUrl(url);
				setReqBaseInfoExport((byte) 1);
				reqLoginBaseinfo(PassportConn.getCurPassportUId(), PassportConn.getCurPassportSessionId(),
						Properties.getChannelNum());
				UtilAPI.initNewComTip((byte) 1,
						SentenceExtraction.getSentenceByTitle(1468, "di_\u8054\u7f51\u89d2\u8272\u4fe1\u606f",
						(String[][]) null), (byte) 0);
			}
		}
		else if(next == 4)
		{
			int mainIdx = ChooseServiceMainIdx;
			if(mainIdx == 2)
			{
				if(targetKey != null && targetKey[0] != null && targetKey[0].length >= 1)
				{
					// Path 4 ignores the entry state. It always stores the partition and asks for
					// base info with export flag 0.
					setAutoPartition(targetKey[0][0], targetId[0][0], targetName[0][0], 0, target_Idx, mainIdx,
							miniClientVersion[0][0], lastClientVersion[0][0], targetURL[0][0], resourceURL[0][0],
							resPaths[0][0], targetStatus[0][0], clientUpdateURL[0][0]);
					GameDef.setGameHttpUrl(partition_choosed_url);
					setReqBaseInfoExport((byte) 0);
					reqLoginBaseinfo(PassportConn.getCurPassportUId(), PassportConn.getCurPassportSessionId(),
							Properties.getChannelNum());
					UtilAPI.initNewComTip((byte) 1,
							SentenceExtraction.getSentenceByTitle(1468, "di_\u8054\u7f51\u89d2\u8272\u4fe1\u606f",
							(String[][]) null), (byte) 0);
				}
			}
			else if(mainIdx == 0)
			{
				int selectIdx = ItemList.getSelectIdx(serviceList);
				setAutoPartition(targetKey[target_Idx][selectIdx], targetId[target_Idx][selectIdx],
						targetName[target_Idx][selectIdx], selectIdx, target_Idx, ChooseServiceMainIdx,
						miniClientVersion[target_Idx][selectIdx], lastClientVersion[target_Idx][selectIdx],
						targetURL[target_Idx][selectIdx], resourceURL[target_Idx][selectIdx],
						resPaths[target_Idx][selectIdx], targetStatus[target_Idx][selectIdx],
						clientUpdateURL[target_Idx][selectIdx]);
				GameDef.setGameHttpUrl(partition_choosed_url);
				setReqBaseInfoExport((byte) 0);
				reqLoginBaseinfo(PassportConn.getCurPassportUId(), PassportConn.getCurPassportSessionId(),
						Properties.getChannelNum());
				UtilAPI.initNewComTip((byte) 1,
						SentenceExtraction.getSentenceByTitle(1468, "di_\u8054\u7f51\u89d2\u8272\u4fe1\u606f",
						(String[][]) null), (byte) 0);
			}
			else if(mainIdx == 1)
			{
				int selectIdx = ItemList.getSelectIdx(serviceList);
				setAutoPartition(targetKey[target_Idx][selectIdx], targetId[target_Idx][selectIdx],
						targetName[target_Idx][selectIdx], selectIdx, target_Idx, ChooseServiceMainIdx,
						miniClientVersion[target_Idx][selectIdx], lastClientVersion[target_Idx][selectIdx],
						targetURL[target_Idx][selectIdx], resourceURL[target_Idx][selectIdx],
						resPaths[target_Idx][selectIdx], targetStatus[target_Idx][selectIdx],
						clientUpdateURL[target_Idx][selectIdx]);
				GameDef.setGameHttpUrl(partition_choosed_url);
				setReqBaseInfoExport((byte) 0);
				reqLoginBaseinfo(PassportConn.getCurPassportUId(), PassportConn.getCurPassportSessionId(),
						Properties.getChannelNum());
				UtilAPI.initNewComTip((byte) 1,
						SentenceExtraction.getSentenceByTitle(1468, "di_\u8054\u7f51\u89d2\u8272\u4fe1\u606f",
						(String[][]) null), (byte) 0);
			}
		}
	}
}
