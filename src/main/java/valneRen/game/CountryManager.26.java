package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CountryManager {
	
	// 建国准备
	static int SCREEN_W = BaseUtil.getScreenW();
	static int SCREEN_H = BaseUtil.getScreenH();
	
	static int BOX_W = UtilAPI.ComSecondUI_W - 10;
	static int BOX_H;
	
	static int BOX1_H;
	
	static String newCountryName;
	static String newCountrycapitalName;
	static short newCountrycapitalCoorX;
	static short newCountrycapitalCoorY;
	static long newCountrycapitalId;
	static String newCountryKingName;
	static int newCountryRoleNum;
	static int newCountryApplyNum;
	static long newCountryId;
	
	static String newCountryEnnounce;
	
	static short[][] newCountryItems;
	
	static boolean newCountryIsSelf;
	
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static int BW2;
	
	static int FontH;
	
	public static short regist_lineH;
	public static byte regist_mainidx;
	
	public static String regit_name;
	public static String regit_flag;
	public static String regit_city;
	public static String regit_annoice;
	
	public static byte PrepareStatus;
	
	public static void drawCreateRegist(){
		UIHandler.drawComSecondUI((short) 2866);
		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_CONTENT_Y + 5, BOX_W, BOX1_H);
		CommandList.draw("regist", regist_mainidx == 0, true);
		
		int x = UtilAPI.ComSecondUI_X + 10;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 10;
		
		// 标题宽度以最长的标题为准
		int titleW = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(510, "di_建国宣言", null));
		int cmdW = Command.getCmdWidth("regist_name");
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(518, "di_国名", null), x, y, 0, 0xCCCCCC);
		// Every value starts at the width of the longest title, so all values line up in one
		// column.
		int valueX = x + titleW + 5;
		UtilAPI.drawString(regit_name, valueX, y, 0, 0xFF0000);
		y += regist_lineH;
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(519, "di_国号", null), x, y, 0, 0xCCCCCC);
		UtilAPI.drawString(regit_flag, valueX, y, 0, 0xFF0000);
		y += regist_lineH;
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(329, "di_国都", null), x, y, 0, 0xCCCCCC);
		UtilAPI.drawButton(x + titleW, y + (regist_lineH - UtilAPI.getButtonHeight(11)) / 2, 11, cmdW, "", false);
		UtilAPI.drawString(regit_city, valueX, y, 0, 0xFF0000);
		y += regist_lineH;
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(510, "di_建国宣言", null), x, y, 0, 0xCCCCCC);
		UtilAPI.drawStringInLine(regit_annoice, valueX, y, Command.getCmdWidth("regist_annoice") - 10, 0xFF0000);
		y += regist_lineH;
		
		UtilAPI.drawString(SentenceExtraction.getSentenceByTitle(520, "di_建国资金", null), x, y, 0, 0xCCCCCC);
		y += regist_lineH;
		
		UtilAPI.drawButton(x, y, 10, BOX_W - 10, "", false);
		y += 5;
		
		// The remark text is drawn shifted up by the panel's scroll offset, entry 5 of its
		// position info, and clipped to BOX_W by BOX_H.
		short offset = InfoPanel.getPosInfo("regist")[5];
		BasePaint.setColor(0x32C859);
		BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(521, "di_建国备注", null), x, y - offset, x, y,
				BOX_W, BOX_H);
	}
	
	public static void initPrepare(){
		PrepareStatus = 0;
		
		initCreatePrepare();
	}
	public static int runPrepare(){
		
		// Dispatches on PrepareStatus: 0 overview, 1 member list, 2 kick confirmation tip, 3
		// tools, 4 apply decision menu, 5 capital city view. Only state 0 can return something
		// other than -1, by passing on runCreatePrepare's result, so the caller leaves this screen
		// only from the overview.
		switch (PrepareStatus) {
		case 0:
			return runCreatePrepare();
		case 1:
			
			if (runPrepareMember() == 0) {
				PrepareStatus = 0;
			}
			break;
		case 2:
			
			// Result 0 confirms the kick and 1 cancels it. Both go back to the member list, and
			// any other value keeps the tip open.
			int ret = UtilAPI.runComTip();
			
			if(ret == 0){
				// Sends -1 along with the member name at the list's selected index and the current
				// page, so prepareMem_name must still hold the list that was shown.
				reqCountryCreateMemCtrl(-1, prepareMem_name[ItemList.getSelectIdx("prepareMem")], prepareMem_page);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(522, "di_联网剔除成员", null));
				PrepareStatus = 1;
			}else if(ret == 1){
				PrepareStatus = 1;
			}
			break;
		case 3:
			
			if (runPrepareTool() == 0) {
				PrepareStatus = 0;
			}
			break;
		case 4:
			// Agree, reject and return all give 0, so every choice goes back to the member list
			// rather than the overview.
			if (runPrepareApply() == 0) {
				
				PrepareStatus = 1;
			}
			break;
		case 5:
			
			// A nonzero city request result drops back to the overview without running the city
			// view this frame.
			if(CityManager.getReqCityResult() != 0){
				PrepareStatus = 0;
				return -1;
			}
			
			if(CityManager.runCity() == 0){
				PrepareStatus = 0;
			}
			break;
		default:
			break;
		}
		
		return -1;
	}
	public static void drawPrepare(){
		switch (PrepareStatus) {
		case 0:
			drawCreatePrepare();
			break;
		case 1:
			drawPrepareMember();
			break;
		case 2:
			UtilAPI.drawComTip();
			break;
		case 3:
			drawPrepareTool();
			break;
		case 4:
			drawPrepareApply();
			break;
		case 5:
			CityManager.drawCity();
			break;

		default:
			break;
		}
	}
	public static void destroyPrepare(){
		CommandList.destroy("prepare", true);
		CommandList.destroy("prepareMem", true);
		CommandList.destroy("preparetool", true);
		
		ItemList.destroy("prepareMem");
		ItemList.destroy("preparetool");
		
		LablePanel.destory("preparetool");
	}
	
	public static void initCreatePrepare(){
		String cmd1 = "prepare_city";
		String cmd2 = "prepare_mana";
		String cmd3 = "prepare_apply";
		String cmd4 = "prepare_tool";
		String cmd5 = "prepare_join";
		String cmd6 = "prepare_return";
		String cmd7 = "prepare_quit";
		
		// The box below the fixed rows gets whatever content height remains after margins, the 150
		// and 60 blocks and one button row. On short screens this can go negative, which
		// drawCreatePrepare checks for.
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H - 15 - 3 - 150 - 60 - BH;
		
		// BOX_W is set again here from BW, replacing the value from its static initializer.
		BOX_W = UtilAPI.ComSecondUI_W - 15 - BW;
		
		CommandList.destroy("prepare", true);
		
		// 新建命令
		Command.newCmd(cmd1, 8, 2545, 2545, "查看", BW);
		Command.newCmd(cmd2, 8, 2823, 2823, "管理", BW);
		Command.newCmd(cmd3, 8, 2898, 2898, "审核", BW);
		Command.newCmd(cmd4, 8, 2545, 2545, "查看", BW);
		Command.newCmd(cmd5, 8, 3274, 3274, "参与建国", BW2);
		Command.newCmd(cmd7, 8, 3676, 3676, "退出建国", BW2);
		Command.newCmd(cmd6, 8, 2547, 2547, "返回", BW);
		
		// Commands are added only when the group is newly created. If "prepare" already exists, a
		// change in king or membership will not update its buttons until it is destroyed, which
		// the line above does.
		if ( CommandList.newCmdGroup( "prepare" ) == 0 ){
			int cmdX = UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW;
			int cmdY = UtilAPI.ComSecondUI_CONTENT_Y + 5 + 25 + 1;
			
			CommandList.addGroupCmd("prepare", cmd1, cmdX, cmdY); 
			
			// 如果自己是国王
			if (newCountryKingName != null && newCountryKingName.equals(Role.getName())) {
				CommandList.addGroupCmd("prepare", cmd2, cmdX, cmdY + 25 + 1 + 25 + 1 + 25 + 1);
				CommandList.addGroupCmd("prepare", cmd3, cmdX, cmdY + 25 + 1 + 25 + 1 + 25 + 1 + 25 + 1);
				CommandList.addGroupCmd("prepare", cmd4, cmdX, cmdY + 25 + 1 + 25 + 1 + 25 + 1 + 25 + 1 + 25 + 1);
			}
			
			// A non-king sees quit if already taking part (newCountryIsSelf) and join otherwise.
			// Nothing is added here when newCountryKingName is null.
			if (newCountryKingName != null && !newCountryKingName.equals(Role.getName())) {
				if (newCountryIsSelf) {
					CommandList.addGroupCmd("prepare", cmd7, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
				} else {
					CommandList.addGroupCmd("prepare", cmd5, UtilAPI.ComSecondUI_X + 5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
				}
			}
			CommandList.addGroupCmd("prepare", cmd6, cmdX, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
		}
		// Selects join by name. For the king, and for members shown quit, that command is not in
		// the group.
		CommandList.setSelectIdx("prepare", cmd5);
	}
	public static int runCreatePrepare(){
		
		String cmdTable[] = {"prepare_city", "prepare_mana", "prepare_apply", "prepare_tool", "prepare_join", "prepare_return", "prepare_quit"};
		
		// This key jumps the selection to the last command in the group. That is always return,
		// since return is added last.
		if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("prepare", CommandList.getCmdNum("prepare") - 1);
			BaseInput.clearState();
		}
		
		String cmd = CommandList.run("prepare", 3);
		
		// Only results ending in "2" are handled. The suffix is stripped so the rest can be
		// matched against cmdTable.
		if(cmd.endsWith("2")){
			cmd = cmd.substring(0, cmd.length() - 1);
			
			if (cmd.equals(cmdTable[0])) {
				
				long cityId = newCountrycapitalId;
				
				if (newCountryIsSelf) {
					// 如果是自己
					if (valneRen.data.City.getIdx(cityId) >= 0) {
						// 城市信息已存在
						int ret = valneRen.data.City.isDetailLoaded(cityId);
						if (ret == 0) {
							CityManager.setCurCity(cityId);
							CityManager.init();

							PageMain.setStatus(10);
						} else if (ret == 1) {
							CityManager.setReqCityInfoType(0);
							CityManager.reqCityInfo(0, cityId, null);
							UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(188,"di_联网城池数据", null));
						}
					} else {
						// When the city is not cached, or the player is not taking part, it is
						// fetched and shown in state 5.
						CityManager.setReqCityInfoType(1);
						CityManager.reqCityInfo(1, cityId, null);
						
						CityManager.setReqCityInfoExport((byte) 1);
						PrepareStatus = 5;
						UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(188,"di_联网城池数据", null));
					}
				} else {
					CityManager.setReqCityInfoType(1);
					CityManager.reqCityInfo(1, cityId, null);
					
					CityManager.setReqCityInfoExport((byte) 1);
					PrepareStatus = 5;
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(188,"di_联网城池数据", null));
				}
			} else if(cmd.equals(cmdTable[1])){
				isReqPrepare = true;
				
				reqCountryCreateRoleList(newCountryId, null, 1);
				
				PrepareStatus = 1;
				// Manage always opens the member list at index 0, and apply opens it at index 1.
				prepareMem_mainidx = 0;
				initPrepareMember(prepareMem_mainidx);
				
			} else if(cmd.equals(cmdTable[2])){
				
				reqCountryCreateApplyRoleList(1);
				isReqPrepare = true;
				
				PrepareStatus = 1;
				initPrepareMember(1);
			} else if(cmd.equals(cmdTable[3])){
				PrepareStatus = 3;
				initPrepareTool();
			} else if (cmd.equals(cmdTable[4])) { 
				
				reqChooseCountry(newCountryId);
				
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(523, "di_提示参与建国", null));
				// Returning 0 after join or quit hands control back while the connection tip for
				// the request is shown.
				return 0;
			} else if(cmd.equals(cmdTable[5])){
				
				CommandList.destroy("prepare", true);
				return 0;
			}else if(cmd.equals(cmdTable[6])){
				
				reqCountryCreateCancel();
				
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(524, "di_提示退出建国", null));
				return 0;
			}
		}
		
		return -1;
	}
	public static void drawCreatePrepare(){
		
		UIHandler.drawComSecondUI((short) 2879);

		CommandList.draw("prepare", true, true);
		
		int x = UtilAPI.ComSecondUI_X + 5;
		int y = UtilAPI.ComSecondUI_CONTENT_Y + 5;
		
		String names[] = { SentenceExtraction.getSentenceByTitle(518,"di_国名", null),
				SentenceExtraction.getSentenceByTitle(329, "di_国都", null),
				SentenceExtraction.getSentenceByTitle(1805, "di_标题剩余时间", null),SentenceExtraction.getSentenceByTitle(499, "di_建国者", null),
				SentenceExtraction.getSentenceByTitle(525, "di_参与人数", null),SentenceExtraction.getSentenceByTitle(526, "di_申请人数", null) };
		String infos[] = { newCountryName,
				newCountrycapitalName + "(" + newCountrycapitalCoorX + "," + newCountrycapitalCoorY + ")",
				UtilAPI.secondToClockType(getNewCreateRemaindTime()/1000),
				newCountryKingName,
				newCountryRoleNum + "", 
				newCountryApplyNum + "" };
		
		// Each label and value pair fills one row 25 high plus a 1 pixel gap. The value starts
		// right after the label's own width.
		for (int i = 0; i < names.length; i++) {
			UtilAPI.drawBox(5, x, y, BOX_W, 25);
			UtilAPI.drawString(names[i], x + 5, y + (25 - FontH) / 2, 0, 0x5FD6D6);
			UtilAPI.drawString(infos[i], x + 5 + BasePaint.getStringWidth(names[i]), (25 - FontH) / 2 + y, 0, 0xCCCCCC);
			y += 25 + 1;
		}
		
		UtilAPI.drawBox(5, x, y, BOX_W, 60);
		// Each newCountryItems row is shown as [1]/[0]. The array needs at least four rows of two
		// entries.
		String rypan = SentenceExtraction.getSentenceByTitle(527, "di_玉玺", null) + newCountryItems[0][1] + "/"	+ newCountryItems[0][0];
		UtilAPI.drawString(rypan, x + 5, (20 - FontH) / 2 + y, 0, 0x5FD6D6);
		String xufu = SentenceExtraction.getSentenceByTitle(528, "di_虎符", null) + newCountryItems[1][1]+"/"+newCountryItems[1][0];
		UtilAPI.drawString(xufu, x + BOX_W / 2, (20-FontH)/2+y, 0, 0x5FD6D6);
		String yinzhang = SentenceExtraction.getSentenceByTitle(529, "di_印绶", null) + newCountryItems[2][1]+"/"+newCountryItems[2][0];
		UtilAPI.drawString(yinzhang, x + 5, y + 20 + (20 - FontH) / 2, 0, 0x5FD6D6);
		String lingpai = SentenceExtraction.getSentenceByTitle(530, "di_令牌", null) + newCountryItems[3][1]+"/"+newCountryItems[3][0];
		UtilAPI.drawString(lingpai, x + 5, y + 40 + (20 - FontH) / 2, 0, 0x5FD6D6);
		
		y += 60 + 1;
		
		// A negative BOX_H, left over after the fixed rows, skips the declaration box entirely.
		if (BOX_H >= 0) {
			UtilAPI.drawBox(5, x, y, UtilAPI.ComSecondUI_W - 5 * 2, BOX_H);
		}
		// When there is room for one line, the text is cut to that line. From two lines of height
		// up, it wraps inside the box. Below FontH, only the empty box is drawn.
		if (BOX_H >= FontH && BOX_H < FontH * 2) {
			UtilAPI.drawStringInLine(SentenceExtraction.getSentenceByTitle(510, "di_建国宣言",null) + newCountryEnnounce ,x+5,
					y + (BOX_H-FontH)/2,UtilAPI.ComSecondUI_W - 5 * 4,0x32C859);
		}
		else if (BOX_H >= FontH * 2) {
			BasePaint.setColor(0x32C859);
			BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(510, "di_建国宣言",null) + newCountryEnnounce, x + 5, y, x + 5, y,
					UtilAPI.ComSecondUI_W - 5 * 4, BOX_H - 6);
		}
		
	}
	
	public static void initPrepareApply(){
		String cmds[] = {"prepareapply_agree", "prepareapply_rejust", "prepareapply_return"};
		String labels[] = {"同意", "拒绝", "返回"};
		short normalIcons[] = {3494, 3493, 2938};
		short selectIcons[] = {3494, 3493, 2938};
		
		CommandList.destroy("prepareapply", true);
		
		for (int i = 0; i < 3; i++) {
			Command.newCmd(cmds[i], 7, normalIcons[i], selectIcons[i], labels[i], BW);
		}
		
		int listH = UtilAPI.getButtonHeight(7) * 3 + 10;
		// The list is centred using width BW2, while its commands are created with width BW.
		if (CommandList.newCmdList("prepareapply", (SCREEN_W - BW2) / 2, (SCREEN_H - listH) / 2, BW2, listH) == 0) {
			for (int i = 0; i < 3; i++) {
				CommandList.addCmd("prepareapply", cmds[i]);
			}
		}
	}
	public static int runPrepareApply(){
		if (CommandList.run("prepareapply", 3).endsWith("2")) {
			byte selectIdx = CommandList.getSelectIdx("prepareapply");
			// selectIdx follows the order of cmds: 0 agree, 1 reject, 2 return.
			if (selectIdx == 0) {
				// 同意
				reqCountryCreateApplyCtrl(0, -1L, prepareMem_name[ItemList.getSelectIdx("prepareMem")], prepareMem_page);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(531, "di_联网同意参与", null));
				return 0;
			}
			if (selectIdx == 1) {
				// 拒绝
				reqCountryCreateApplyCtrl(1, -1L, prepareMem_name[ItemList.getSelectIdx("prepareMem")], prepareMem_page);
				UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(532, "di_联网拒绝参与", null));
				return 0;
			}
			if (selectIdx == 2) {
				CommandList.destroy("prepareapply", true);
				return 0;
			}
		}
		return -1;
	}
	public static void drawPrepareApply(){
		UtilAPI.drawBox(4, CommandList.getPosInfo("prepareapply")[0] - 5, CommandList.getPosInfo("prepareapply")[1] - 5,
				CommandList.getPosInfo("prepareapply")[2] + 10, CommandList.getPosInfo("prepareapply")[3] + 10);
		CommandList.draw("prepareapply", true, false);
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	public static byte prepareMemType ;
	
	public static byte prepareMem_mainidx;
	
	public static short prepareMem_page;
	public static short prepareMem_max;
	// 参与人名
	static String[] createCountryRoleList_roleNames; 
	// 参与人等级
	static byte[] createCountryRoleList_roleLevels;
	// 分页数据
	static short[] createCountryRoleList_PageInfo;
	
	public static String[] prepareMem_name ;
	public static byte[] prepareMem_level ;
	
	// 申请人名
	static String[] createCountryApplyRoleList_roleNames; 
	// 申请人等级
	static byte[] createCountryApplyRoleList_roleLevels;
	// 分页数据
	static short[] createCountryApplyRoleList_PageInfo;
	/** 是否联网*/
	public static boolean isReqPrepare = false;
	public static void initPrepareMemData(){
		// Type 0 points the shared fields at the participant list and type 1 at the applicant
		// list. Any other type leaves them unchanged.
		if (prepareMemType == 0) {
			prepareMem_name = createCountryRoleList_roleNames;
			prepareMem_level = createCountryRoleList_roleLevels;
			if(createCountryRoleList_PageInfo != null){
				// PageInfo[1] is the current page and [0] is the maximum. When there is no page
				// info, both are 0.
				prepareMem_page = createCountryRoleList_PageInfo[1];
				prepareMem_max  = createCountryRoleList_PageInfo[0];
			}else{
				prepareMem_page = 0;
				prepareMem_max  = 0;
			}
		} else if (prepareMemType == 1) {
			prepareMem_name = CountryManager.createCountryApplyRoleList_roleNames; 
			prepareMem_level = createCountryApplyRoleList_roleLevels;
			if(CountryManager.createCountryApplyRoleList_PageInfo != null){
				prepareMem_page = createCountryApplyRoleList_PageInfo[1];
				prepareMem_max = CountryManager.createCountryApplyRoleList_PageInfo[0];
			}else{
				prepareMem_page = 0;
				prepareMem_max = 0;
			}
		}
	
	}
	
}
