package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Country;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;

public class CountryManager {
	
	static byte storeStatus;
	
	static int BOX_W = UtilAPI.ComSecondUI_W-10;
	
	static int BOX_H;
	static int BOX1_H;
	static int BH = UtilAPI.getButtonHeight(8);
	static int BW;
	static int BW2;
	static int FontH;
	
	static int apply_coin;
	static int apply_food;
	static String apply_reason;
	
	
	/*
	 * 返回值说明：
	 * -1：正常 0：关闭
	 */
	public static int runStoreApply(){
		final String coin = BaseInput.getText("coin");
		final String food = BaseInput.getText("food");
		final String reason = BaseInput.getText("reason");
		
		// Digits-only input is accepted, and only when it differs from the stored value, so an
		// unchanged field does not reset the command text each frame. An empty field keeps the
		// previous amount.
		if(coin.equals("") == false && coin.equals(""+apply_coin) == false && BaseUtil.isDigital(coin)){
			// At most the first 9 digits are parsed, so the value stays within 999999999 and fits
			// in an int. For example "12345678901" becomes 123456789.
			apply_coin = BaseUtil.intValue(coin.length()>9?coin.substring(0, 9):coin);
			
			Command.resetDec("coin", ""+apply_coin);
		}
		
		if(food.equals("") == false && food.equals(""+apply_food) == false && BaseUtil.isDigital(food)){
			apply_food = BaseUtil.intValue(food.length()>9?food.substring(0, 9):food);
			Command.resetDec("food", ""+apply_food);
		}
		
		// The reason is only replaced by non-empty text, so clearing the input leaves the old
		// reason in place.
		if(reason.equals("") == false && reason.equals(apply_reason) == false){
			apply_reason = reason;
			Command.resetDec("reason", reason);
		}
		
		// Key 131072 jumps the selection to submit (index 3). Key 262144 jumps it to the last
		// command, which is back.
		if(BaseInput.isSingleKeyPressed(131072)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("apply", 3);
			BaseInput.clearState();
		}
		else if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("apply", CommandList.getCmdNum("apply")-1);
			BaseInput.clearState();
		}			
		
		// A result ending in "2" means the selected command was confirmed. The index follows the
		// order the "apply" group was built in: 0 coin, 1 food, 2 reason, 3 submit, 4 back.
		if(CommandList.run("apply", 3).endsWith("2")){
			final byte idx = CommandList.getSelectIdx("apply");
			if(idx == 0){
				// The limit of 9 characters matches the 9-digit cap used when the text is parsed.
				BaseInput.showText("coin", SentenceExtraction.getSentenceByTitle(364,"di_标题申请铜钱",null), apply_coin+"", 0, 0, 9, 1, false);
			}
			else if(idx == 1){
				BaseInput.showText("food", SentenceExtraction.getSentenceByTitle(365,"di_标题申请粮食",null), apply_food+"", 0, 0, 9, 1, false);
			}
			else if(idx == 2){
				BaseInput.showText("reason", SentenceExtraction.getSentenceByTitle(366,"di_标题申请理由",null), apply_reason, 0, 0, 16, 0, false);
			}
			else if(idx == 3){
				// Only one of coin or food has to be positive; both zero (or negative) shows the
				// empty-request tip and nothing is sent.
				if(apply_coin<=0&&apply_food<=0){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(367,"di_提示申请为空",null));
				}
				else if(apply_coin>999999999||apply_food>999999999){
					UtilAPI.initComTip("输入数字过大");
				}
				else if(Country.isHasPermission(10)){
					// The command group is destroyed before the request is sent and 0 is returned,
					// so the caller has to close this screen.
					CommandList.destroy("apply", true);
					reqCountryApplyResource(apply_coin, apply_food, apply_reason);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(369,"di_联网申请资源",null));
					return 0;
				}
				else{
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(368,"di_提示不能申请",null));
				}
			}
			else if(idx == 4){
				CommandList.destroy("apply", true);
				return 0;
			}
		}
		
		return -1;
	}
	
	public static void drawStoreApply(){
		UIHandler.drawComSecondUI((short)2703);
			
		final int start_x = UtilAPI.ComSecondUI_X+5;
		final int start_y = UtilAPI.ComSecondUI_CONTENT_Y+5;
		// This centres text vertically in a row of button height 11. For example, a height of 30
		// with FontH 20 gives an offset of 5.
		final int fontDelta = (UtilAPI.getButtonHeight(11)-FontH)/2;

		UtilAPI.drawBox(5, start_x, start_y, BOX_W, BOX_H);
		

		String title = SentenceExtraction.getSentenceByTitle(370,"di_还可分配",null);
		UtilAPI.drawString(title, start_x+5, start_y, 0, 8321219);
		
		title = SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Country.getwantAssignCoin();
		UtilAPI.drawString(title, start_x+5, start_y+FontH, 0, 8321219);
		
		title = SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Country.getwantAssignFood();
		UtilAPI.drawString(title, start_x+5, start_y+FontH*2, 0, 8321219);
		
		UtilAPI.drawBox(5, start_x, start_y+BOX_H+5, BOX_W, BOX1_H);

		CommandList.draw("apply", true, true);
		
		int cmd_x = CommandList.getGroupCmdPosX("apply", "input1");
		int cmd_y = CommandList.getGroupCmdPosY("apply", "input1");
		title = SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":";
		UtilAPI.drawString(title, start_x+5, cmd_y+fontDelta, 0, 13421772);
		title = apply_coin + "";
		UtilAPI.drawString(title, cmd_x+5, cmd_y+fontDelta, 0, 15204202);
		
		cmd_y = CommandList.getGroupCmdPosY("apply", "input2");
		title = SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":";
		UtilAPI.drawString(title, start_x+5, cmd_y+fontDelta, 0, 13421772);
		title = apply_food + "";
		UtilAPI.drawString(title, cmd_x+5, cmd_y+fontDelta, 0, 15204202);
		
		cmd_y = CommandList.getGroupCmdPosY("apply", "input3");
		title = SentenceExtraction.getSentenceByTitle(371,"di_理由",null);
		UtilAPI.drawString(title, start_x+5, cmd_y+fontDelta, 0, 13421772);
		// apply_reason must be non-null here, because equals is called on it directly.
		if(apply_reason.equals("") == false)
			UtilAPI.drawStringInLine(apply_reason, cmd_x+5, cmd_y+fontDelta, BOX_W/2-10, 15204202);
	}
	
	public static void initStoreTakeAdd(){
		final String[] commands = {"takeadd",//领取援助
								"takeadd_return"};//返回
		BOX_W = UtilAPI.ComSecondUI_W-10;
		BOX1_H = FontH*3+6;
		// Layout: the lower box holds three text lines plus 6 pixels, and the upper box takes the
		// remaining content height after that box, one button row and 20 pixels of margins.
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H-BOX1_H-BH-20;
	
		CommandList.destroy("takeadd", true);
		
		Command.newCmd(commands[0], 8, 2698, 2698, "", BW2);
		Command.newCmd(commands[1], 8, 2547, 2547, "", BW);
		
		// Buttons are placed only when newCmdGroup returns 0. The group was destroyed just above,
		// so each init rebuilds it.
		if(CommandList.newCmdGroup("takeadd") == 0){
			final int start_x = UtilAPI.ComSecondUI_X+5;
			final int start_y = UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-BH-5;

			CommandList.addGroupCmd("takeadd", commands[0], start_x, start_y);
			CommandList.addGroupCmd("takeadd", commands[1], start_x+BOX_W-BW, start_y);
		}
		
		
		InfoPanel.destroy("takeadd");
		InfoPanel.newInfoPanel("takeadd", new short[]{(short)(UtilAPI.ComSecondUI_X+5), 
			(short)(UtilAPI.ComSecondUI_CONTENT_Y+5), (short)BOX_W, (short)BOX_H});
						
		// The return value is ignored. The panel height is set to the box height, not to the
		// measured text height.
		SentenceExtraction.getSentenceByTitle(372,"di_说明国家援助",null);
		int infoH = BOX_H;

		InfoPanel.setSize("takeadd", BOX_W, infoH);
		
		takeAdd_mainidx = 1;
		
	}
	
	static byte takeAdd_mainidx;//0：信息面板 1：菜单
	public static int runStoreTakeAdd(){
		// Focus goes back to the menu when the panel reports 2, or when the content height (index
		// 7) is smaller than the visible height (index 3), meaning there is nothing to scroll.
		if(InfoPanel.run("takeadd", takeAdd_mainidx==0?3:2) == 2
				|| (InfoPanel.getPosInfo("takeadd")[7] < InfoPanel.getPosInfo("takeadd")[3])){
			takeAdd_mainidx = 1;
		}
		
		// Key 1 moves focus into the info panel only when the text is taller than the panel.
		// takeAdd_mainidx is 0 for the panel and 1 for the menu.
		if(takeAdd_mainidx == 1 && BaseInput.isSingleKeyPressed(1)
				&& InfoPanel.getPosInfo("takeadd")[7] > InfoPanel.getPosInfo("takeadd")[3]){
			takeAdd_mainidx = 0;
			BaseInput.clearState();
		}
		
		if(BaseInput.isSingleKeyPressed(131072)){
			takeAdd_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("takeadd", 0);
			BaseInput.clearState();
		}
		else if(BaseInput.isSingleKeyPressed(262144)){
			takeAdd_mainidx = 1;
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("takeadd", CommandList.getCmdNum("takeadd")-1);
			BaseInput.clearState();
		}			
		
		// The menu gets mode 3 only while it has focus. Otherwise it runs in mode 2, alongside the
		// panel.
		if(CommandList.run("takeadd", takeAdd_mainidx==1?3:2).endsWith("2")){
			final byte idx = CommandList.getSelectIdx("takeadd");
			if(idx == 0){
				// Claiming is blocked only when both the coin and food subsidies are 0 or less.
				if(Country.getcanGainSubsidyCoin() <= 0 && Country.getcanGainSubsidyFood() <= 0){
					UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(374,"di_提示没有援助",null));
				}
				else{
					// After a claim request, the screen goes straight back to the store info
					// screen (status 0) without waiting for the reply.
					CommandList.destroy("takeadd", true);
					reqCountryGetSubsidy(0);
					UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(373,"di_联网领取援助",null));
					storeStatus = 0;
					initStoreInfo();
				}
			}
			else if(idx == 1){
				CommandList.destroy("takeadd", true);
				storeStatus = 0;
				initStoreInfo();
			}
		}
		
		// This always returns -1. Leaving this screen is done by changing storeStatus, not through
		// the return value.
		return -1;
	}
	
	public static void drawStoreTakeAdd(){
		final int start_x = UtilAPI.ComSecondUI_X+5;
		final int start_y = UtilAPI.ComSecondUI_CONTENT_Y+5;
		String illu;
		String title;
		final short pos_showH = InfoPanel.getPosInfo("takeadd")[5];
		
		UIHandler.drawComSecondUI((short)2698);
				
		UtilAPI.drawBox(5, start_x, start_y, BOX_W, BOX_H);
		InfoPanel.drawScroll("takeadd", start_x+BOX_W-5, start_y+3, BOX_H-6);
		illu = SentenceExtraction.getSentenceByTitle(372,"di_说明国家援助",null);
		BasePaint.setColor(UIHandler.SysFontColor[2]);
		// The text is drawn shifted up by the scroll offset (pos index 5) and clipped to the box.
		BasePaint.drawStringRect(illu, start_x+5, start_y+5-pos_showH, start_x+5, start_y+5, BOX_W-15, BOX_H-10);
		UtilAPI.drawBox(5, start_x, start_y+BOX_H+5, BOX_W, BOX1_H);
		title = SentenceExtraction.getSentenceByTitle(375,"di_还可援助",null);
		UtilAPI.drawString(title, start_x+5, start_y+BOX_H+5, 0, 13421772);
		title = SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Country.getcanGainSubsidyCoin();
		UtilAPI.drawString(title, start_x+5, start_y+BOX_H+5+FontH, 0, 13421772);
		title = SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Country.getcanGainSubsidyFood();
		UtilAPI.drawString(title, start_x+5, start_y+BOX_H+5+FontH*2, 0, 13421772);

		CommandList.draw("takeadd", takeAdd_mainidx==1, false);
	}
	
	public static void initStoreInfo(){
		final String[] commands = {"speeddo",//黄金捐献
								"distri",//分配（国王丞相大都督）
								"apply",//申请资源
								"donate",//捐助国库
								"add",//领援助
								"return"//返回
								};
		BOX_W = UtilAPI.ComSecondUI_W-10;
		// Two button rows sit under the box, so twice BH plus 20 pixels of margins is taken from
		// the content height.
		BOX_H = UtilAPI.ComSecondUI_CONTENT_H-20-BH*2;
		BOX1_H = BOX_H - FontH*2 - 10;
		CommandList.destroy("storeinfo", true);
		
		Command.newCmd(commands[0], 8, 2697, 2697, "", BW2);
		Command.newCmd(commands[1], 8, 2682, 2682, "", BW2);
		Command.newCmd(commands[2], 8, 2703, 2703, "", BW2);
		Command.newCmd(commands[3], 8, 2694, 2694, "", BW2);
		Command.newCmd(commands[4], 8, 2688, 2688, "", BW2);
		Command.newCmd(commands[5], 8, 2547, 2547, "", BW2);
		
		if(CommandList.newCmdGroup("storeinfo") == 0){
			final int start_x = UtilAPI.ComSecondUI_X+5;
			final int start_y = UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-BH*2-10;
			final int start_y2 = UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-BH-5;
			// delta is the equal gap between three buttons of width BW2 across the panel width.
			// For example, a width of 250 with BW2 70 gives (240-210)/2 = 15.
			final int delta = (UtilAPI.ComSecondUI_W-10-BW2*3)/2;
			
			// The selection index follows the order buttons are added, not the array order: 0
			// donate, 1 distri, 2 apply, 3 speeddo, 4 add, 5 return.
			CommandList.addGroupCmd("storeinfo", commands[3], start_x, start_y);
			CommandList.addGroupCmd("storeinfo", commands[1], start_x+BW2+delta, start_y);
			CommandList.addGroupCmd("storeinfo", commands[2], start_x+(BW2+delta)*2, start_y);
			
			CommandList.addGroupCmd("storeinfo", commands[0], start_x, start_y2);
			CommandList.addGroupCmd("storeinfo", commands[4], start_x+BW2+delta, start_y2);
			CommandList.addGroupCmd("storeinfo", commands[5], start_x+(BW2+delta)*2, start_y2);
		}
		
		
		InfoPanel.destroy("storeinfo");
		InfoPanel.newInfoPanel("storeinfo", new short[]{(short)(UtilAPI.ComSecondUI_X+5), 
			(short)(UtilAPI.ComSecondUI_CONTENT_Y+15+FontH*2), (short)BOX_W, (short)(BOX1_H-10)});
							
		storeInfo_illu = SentenceExtraction.getSentenceByTitle(376,"di_说明国库",null);
		final int infoH = UtilAPI.getStringInRectHeight(storeInfo_illu, BOX_W-20);

		InfoPanel.setSize("storeinfo", BOX_W, infoH);
		storeInfo_mainidx = 1;
	}
	static String storeInfo_illu;
	static byte storeInfo_mainidx;//0：信息面板 1：菜单
	public static int runStoreInfo(){
		if(InfoPanel.run("storeinfo", storeInfo_mainidx==0?3:2) == 2
				|| InfoPanel.getPosInfo("storeinfo")[3] >= InfoPanel.getPosInfo("storeinfo")[7]){
			storeInfo_mainidx = 1;
		}
		
		if(BaseInput.isSingleKeyPressed(262144)){
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("storeinfo", CommandList.getCmdNum("storeinfo")-1);
			BaseInput.clearState();
		}
		
		if(CommandList.run("storeinfo", storeInfo_mainidx==1?3:2).endsWith("2")){
			final byte idx = CommandList.getSelectIdx("storeinfo");
			// Index 3 is the speeddo (gold donation) button, and it needs role level 30 or higher.
			if(idx == 3){
				if(Role.getLevel() < 30){
					UtilAPI.setIsTip(true);
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(377,"di_提示君主捐献",null), 1);
				}
				else{
					initDonate(
							SentenceExtraction.getSentenceByTitle(378,"di_国库资源",null)+SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Country.getCountryCoin()+"\n"
							+SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Country.getCountryFood()+"\n"
							+"【"+SentenceExtraction.getSentenceByTitle(352,"di_联网捐献黄金",null)+"】\n"
							+SentenceExtraction.getSentenceByTitle(379,"di_捐献比例",null)+SentenceExtraction.getSentenceByTitle(380,"di_捐献剩余",null)+"\n"
							+SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Country.getcanGainSubscribeCoin()+"\n"
							+SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Country.getcanGainSubscribeFood()
							, 
							new short[]{5980, 2547}, 
							new String[]{"使用黄金捐献", "返回"});
					storeStatus = 2;
				}
			}
			else if(idx == 1){
				final String duty = Country.getDutyName(Role.getCountryDuty());			
				// Distribution is open only to the three duties named here, compared by their
				// display sentence.
				if(duty.equals(SentenceExtraction.getSentenceByTitle(330,"di_国王",null)) == false
						&& duty.equals(SentenceExtraction.getSentenceByTitle(381,"di_丞相",null)) == false
						&& duty.equals(SentenceExtraction.getSentenceByTitle(382,"di_大都督",null)) == false){
					
					UtilAPI.setIsTip(true);
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(383,"di_提示多多努力",null), 1);
				}
				else{
					initMemberRank();
					setMemberRankTab(1);
					
					storeStatus = 17;
				}
			}
			else if(idx == 2){
				initStoreApply();
				storeStatus = 9;
			}
			else if(idx == 0){
				if(Role.getLevel() < 30){
					UtilAPI.setIsTip(true);
					UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(377,"di_提示君主捐献",null), 1);
				}
				else{
					initDonate(
							SentenceExtraction.getSentenceByTitle(378,"di_国库资源",null)+SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Country.getCountryCoin()+"\n"
							+SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Country.getCountryFood()+"\n"
							+SentenceExtraction.getSentenceByTitle(384,"di_个人资源",null)+SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Role.getCoin()+"\n"
							+SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Role.getFood()+"\n"
							+SentenceExtraction.getSentenceByTitle(380,"di_捐献剩余",null)+"\n"
							+SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Country.getcanGainSubscribeCoin()+"\n"
							+SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Country.getcanGainSubscribeFood()+"\n"
							+SentenceExtraction.getSentenceByTitle(385,"di_您还可捐",null)+SentenceExtraction.getSentenceByTitle(1919,"di_标题铜钱",null)+":"+Country.getcanSubscribeCoinMax()+"\n"
							+SentenceExtraction.getSentenceByTitle(1918,"di_标题粮食",null)+":"+Country.getcanSubscribeFoodMax()+"\n"
							, 
							new short[]{5983, 5984, 2547}, 
							new String[]{"捐献铜钱", "捐献粮食", "返回"});
					storeStatus = 4;
				}
			}
			else if(idx == 4){
				initStoreTakeAdd();
				storeStatus = 7;
			}
			else if(idx == 5){
				// Return releases every command and list, not just this group, and the caller
				// closes the screen when 0 is returned.
				storeInfo_illu = null;
				
				Command.destroy();
				CommandList.destroy();
				return 0;
			}
		}
		
		return -1;
	}
}
