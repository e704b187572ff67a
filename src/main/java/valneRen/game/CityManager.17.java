package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.PageMain;
import valneRen.data.Country;
import valneRen.data.Fief;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

//我的城池
public class CityManager {

	static short [][]supporterHeadIds ;// 支持者头像Id
	static String [][] supporterNames; // 支持者名字
	static byte   [][]supporterLevels; // 支持者等级
	static short  [][]supporterDuty;   //支持者官职
	static int SCREEN_W = BaseUtil.getScreenW(), SCREEN_H = BaseUtil.getScreenH();
	static int GAP_X = SCREEN_W * 5 / 240;
	static int FontH = BasePaint.getFontHeight();
	static int BH = UtilAPI.getButtonHeight(8);
	static int ItemListIDx;
	static int Support_sel;
	static int SupportIDx;
	static int AccessSupportIDx;

	static int[] ReturnButton;
	
	static int statusCity;
	static int CompType; //1:挑战 0:支持
	static int BattleIDx;
	static int[] button_LookReturn;
	public static long ReLayTime;
	
	static int Look_MainIDx;
	static int enterBattleStatus;
	
	static int ReqDataorRepain = 0; //0为请求数据 1为修复
	static int selfCampaignState; 

	//选项卡
	static short[] boxBakPos;
	static short[] CompTabPos;
	static short[] contentTabPos;
	
	static int[] button_SureComp;
	static int comListPanel;
	public static boolean isReqPoint = false;
	static String Report;
	static boolean RelayBoolean = false;

	static long City_ID;
	static String City_Name;
	static boolean IsNoReport;
	static byte electionStatus;
	static int mainMenuCmdIdx;
	static int accessTabIdx;
	static String[] prepareRoleNames;
	static final short[][] AccessTabs;
	static int campaignStatus;
	
	static int runSupportList() {
		Support_sel = ItemList.getSelectIdx("SupportList");
		
		boolean bRt = false;
		boolean bValue;

		int buttonSelect = UtilAPI.runButtonSelect();
		bValue = (buttonSelect == 0);
		if (bValue) {
			if ((bValue = (BaseInput.isPointerAction(1,
					ReturnButton[0], ReturnButton[1], ReturnButton[2],
					ReturnButton[3]) || BaseInput
					.isSingleKeyPressed(262144))) == true) {
				// The return button or key 262144 sets both focus indexes to the return button. It
				// does not return here; it only moves focus there.
				SupportIDx = AccessSupportIDx = 1;
			
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			// While focus is off the list, key 1 or key 2 moves it from the return button back to
			// the list (0), and key 65536 confirms.
			if (SupportIDx != 0) {
				bValue = BaseInput
						.isSingleKeyPressed(1);
				if (bValue) {
					if (SupportIDx == 1)
						SupportIDx = 0;

					BaseInput.clearState();
				} else {
					bValue = BaseInput
							.isSingleKeyPressed(65536);
					if (bValue) {
						bRt = true;
						BaseInput.clearState();
					} else {
						bValue = BaseInput
								.isSingleKeyPressed(2);
						if (bValue) {
							if (SupportIDx == 1)
								SupportIDx = 0;

							
							BaseInput.clearState();
						}
					}
				}
			}

			ItemListIDx = ItemList.runItemList("SupportList", 3);
			if ((ItemList.getItemNum("SupportList") != 0)) {
				// Item list codes above the list range: 10000 or more means an item was confirmed,
				// so 10000 is taken off to get its index and the list keeps focus. For example,
				// 10003 selects item 3.
				if(ItemListIDx >= 10000){
					ItemListIDx = ItemListIDx - 10000;
					SupportIDx = 0;
					bRt = true;
				}else if (ItemListIDx == ItemList.getItemNum("SupportList")) {
					ItemListIDx = ItemList.getItemNum("SupportList") - 1;
					if (ItemListIDx == ItemList.getItemNum("SupportList") - 1)
						SupportIDx = 1;
				} else if (ItemListIDx == -1) {
					ItemListIDx = 1;
					SupportIDx = 1;
				} else if (ItemListIDx <= -100) {
					ItemListIDx = -ItemListIDx - 100;
					SupportIDx = 0;
				}
			}
		}

		// The list result is only reported after a confirm key or buttonSelect 2. Returns 1 for
		// the return button, 0 for a list item, and -1 while the list is still running.
		if (bRt || (buttonSelect == 2)) {
			if (SupportIDx == 1) {
				return 1;
			} else if (SupportIDx == 0) {
				return 0;
			}
		}

		return -1;
	}
	
	static void drawSupportList() {
		
		UIHandler.drawComSecondUI((short) 3504);
		
		UtilAPI.drawButton(ReturnButton[0], ReturnButton[1], 8, ReturnButton[2], 2547, (SupportIDx == 1));
		
		int startX = UtilAPI.ComSecondUI_X + 10;
		if (ItemList.getItemNum("SupportList")==0){
			UtilAPI.drawBox(5, startX-5, UtilAPI.ComSecondUI_CONTENT_Y+5, BaseUtil.getScreenW() - UtilAPI.ComSecondUI_X*2-15, UtilAPI.ComSecondUI_CONTENT_H-20 - BH);
			UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(276, "di_无支持", null), startX, UtilAPI.ComSecondUI_CONTENT_Y + 20, 0xcccccc, 0, 0);
		}else{
			int LabelItemW = ItemList.getPosInfo("SupportList")[2] - 10;
			int LabelItemH = comListPanel;
			
			UIHandler.drawDownLine();
			
			ItemList.drawScroll("SupportList", UtilAPI.ComSecondUI_X
					+ UtilAPI.ComSecondUI_W - 10,
					ItemList.getPosInfo("SupportList")[1], ItemList
							.getPosInfo("SupportList")[3]);

			int curY = UtilAPI.ComSecondUI_CONTENT_Y + 10;
			int oriX = startX;
			int oriY = curY;
			// Saves the caller's clip so it can be put back once the rows have been drawn clipped
			// to the list area.
			int[] clips = BasePaint.getClip();
			BasePaint.setClip(ItemList.getPosInfo("SupportList")[0], ItemList
					.getPosInfo("SupportList")[1] - 3, ItemList
					.getPosInfo("SupportList")[2], ItemList.getPosInfo("SupportList")[3]);
			int scrollValue = ItemList.getPosInfo("SupportList")[4];
			for (int i = 0; i < ItemList.getItemNum("SupportList"); i++) {
				int Ypos = ItemList.getItemPos("SupportList", i);
				// Draws only rows that fall inside the clipped viewport after scrolling. Index 5
				// divided by the item count gives the height of one row. The loop is skipped when
				// the list is empty, so the division never runs with a zero count.
				if (Ypos - ItemList.getPosInfo("SupportList")[4] < ItemList
						.getPosInfo("SupportList")[3]
						&& Ypos
								- ItemList.getPosInfo("SupportList")[4]
								+ ItemList.getPosInfo("SupportList")[5]
								/ ItemList.getItemNum("SupportList") - 3 > 0) {
					curY = Ypos;
					UtilAPI.drawBox(5, oriX - 5, oriY - 5 + curY - scrollValue,
							LabelItemW, LabelItemH);
					if (ItemListIDx == i && SupportIDx == 0) {
						UtilAPI
								.drawBox(3, oriX - 7, oriY - 8 + curY
										- scrollValue, LabelItemW + 4,
										LabelItemH + 6);
					}
					drawSupportListDetail(i, oriX - 5, oriY - 5 + curY - scrollValue,
							LabelItemW,  LabelItemH);
				}
			}
			BasePaint.setClip(clips[0], clips[1], clips[2], clips[3]);
		}
	}
	static void drawSupportListDetail(int Idx, int x, int y, int w, int h) {

		boolean bRt = SupportIDx == 0 && Support_sel == Idx;
		
		
			int curmaxW = 0;
			int curMaxH = 0;
			int oriH = h;
			int dH = 0;

			// 绘制玩家头像
			x += 5;
			// Row data is read from the first index CompType while campaignStatus is 0, otherwise
			// always from index 1. Idx must be within that row's arrays.
			short pid = UtilAPI.getAsynchronousIcon(supporterHeadIds[campaignStatus == 0 ? CompType : 1][Idx], 0);
			curMaxH = BaseRes.getResHeight(pid, 0);
			curmaxW = BaseRes.getResWidth(pid, 0);
			BaseRes.drawPng(pid, x, y + dH + (oriH - curMaxH) / 2, 0);
			x += curmaxW;
			// 绘制名称
			
			
			String TitleText = supporterNames[campaignStatus == 0 ? CompType : 1][Idx] +"(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] {{"等级", supporterLevels[campaignStatus == 0 ? CompType : 1][Idx] + ""}}) + ")";
			// Centres the two text lines (name and duty) vertically inside a row of height
			// comListPanel.
			dH = (comListPanel - FontH * 2) / 2;
			UtilAPI.drawString(TitleText, x + GAP_X + 5, y + dH, 0,
					bRt ? 0x339999 : UIHandler.SysFontColor[2]);
			// 绘制官职
			String text = SentenceExtraction.getSentenceByTitle(224, "di_官职", null)
					+ Country.getDutyName(supporterDuty[campaignStatus == 0 ? CompType : 1][Idx]);
			
			UtilAPI.drawString(text, x + GAP_X+5, y + FontH +dH, 0,
					bRt ? 0x7EF8C3 : UIHandler.SysFontColor[2]);

	}
	
	static void initCommonTip(String report){
		Report = report;
		
		int buttonH = UtilAPI.getButtonHeight(8);
		int W = 40 + GAP_X * 2;
		// The return button sits at the bottom right. It is lifted by half of a quarter of the
		// panel height to fit the smaller tip panel.
		button_LookReturn = new int[] { UtilAPI.ComSecondUI_X
				+ UtilAPI.ComSecondUI_W - W - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH
							- UtilAPI.ComSecondUI_H / 4 / 2, W,
				buttonH };
		Look_MainIDx = 0;
		UIHandler.isDrawAlph = true;

	}
	static int runCommonTip() {

		boolean bValue;
		boolean bRt = false;

		int buttonSelect = UtilAPI.runButtonSelect();
		bValue = (buttonSelect == 0);
		if (bValue) {
			bValue = BaseInput.isPointerAction(1,
					button_LookReturn[0], button_LookReturn[1],
					button_LookReturn[2], button_LookReturn[3])
					|| BaseInput.isSingleKeyPressed(262144);
			if (bValue) {
				Look_MainIDx = 0;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			if (BaseInput.isSingleKeyPressed(65536)) {
				bRt = true;
				BaseInput.clearState();
			}
		}

		// Returns 0 only when the return choice (Look_MainIDx 0) is confirmed. Otherwise returns
		// -1.
		if (bRt || (buttonSelect == 2)) {
			if (Look_MainIDx == 0)
				return 0;
		}
		return -1;

	}

	static void drawCommonTip() {
		RoleManager.drawSmallSecondUI((short) 2547);

		int startX = UtilAPI.ComSecondUI_X + 5;
		int startY = UtilAPI.ComSecondUI_Y + 10 + BaseRes.getResHeight(2933, 0) + (UtilAPI.ComSecondUI_H / 4 + UtilAPI.getButtonHeight(9) ) / 2;
		int width = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int height = UtilAPI.ComSecondUI_H  * 3 / 4 -  UtilAPI.getButtonHeight(9) - 8;
		
		UtilAPI.drawBox(5, startX, startY, width, height - BH);
		UtilAPI.drawStokeTextRect(Report, startX+5, startY+5,
				startX+5,  startY+5, BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2 -10, BaseUtil.getScreenH() / 2 -15, 0x339999, 0);
		
		UtilAPI.drawButton(button_LookReturn[0], button_LookReturn[1],
				8, button_LookReturn[2],
				2547, (Look_MainIDx == 0));
	}
	
	static void SetEnterBattleStatus(int status){
		enterBattleStatus = status;
	}
	
	static void SetReqDataorRepain(int status){
		ReqDataorRepain = status;
	}
	static int getReqDataorRepain(){
		return ReqDataorRepain;
	}
	
	/**
	 * True when any owned fief maps to the given city id. Returns false when there are no fiefs.
	 */
	static boolean JudgeIsHave(long fiefId){
	    long []curFiefs = Fief.getCurFiefs();
        for(int i=0;i<curFiefs.length;i++){
            if(Fief.getCityId(Fief.getIdx(curFiefs[i]))== fiefId){
                return true;
            }
        }
		return false;
}
	
	
static void initTabAccess() {
	//初始化
	int H = BaseRes.getResHeight(1876, 0);
	int CONTENT_TOP_H = H;
	
	// The background box is at least 240 wide even on narrower screens, and it is centred
	// horizontally.
	final int boxBakWidth=SCREEN_W - 20 < 240 ? (240) : ( SCREEN_W - 20);
	final int boxBakHeight=SCREEN_H;
	
	
	boxBakPos = new short[] {
			(short) ((SCREEN_W - boxBakWidth) / 2),
			(short) ((SCREEN_H - boxBakHeight) / 2), (short) boxBakWidth,
			(short) boxBakHeight, };
	CompTabPos = new short[] { (short) (UtilAPI.ComSecondUI_X), (short) (UtilAPI.ComSecondUI_CONTENT_Y), (short) (UtilAPI.ComSecondUI_W),
			(short) (UtilAPI.ComSecondUI_CONTENT_H)

	};
	
	 contentTabPos = new short[] { (short) (CompTabPos[0] + 5),
			(short) (CompTabPos[1] + CONTENT_TOP_H + 5),
			(short) (CompTabPos[2] - 10),
			(short) (CompTabPos[3] - CONTENT_TOP_H - 10) };

	// The old panel under this name is destroyed first, so running init again builds the tabs from
	// scratch without adding duplicates.
	LablePanel.destory("Access_LabelName");
	LablePanel.newLablePanel("Access_LabelName", CompTabPos );

	for (int i = 0; i < AccessTabs.length; i++) {
		LablePanel.addTab("Access_LabelName", AccessTabs[i], null);
	}
	// 初始显示

	mainMenuCmdIdx = 0;

	// -1 matches no tab, so the first run always sees a change and initialises the selected tab
	// before running it.
	accessTabIdx = -1;

}

	
static int runTabAccess() {

// 选项卡
	boolean bRt = false, bValue;

int buttonSelect = UtilAPI.runButtonSelect();
bValue = (buttonSelect == 0);
if (bValue) {


	LablePanel.run("Access_LabelName", 3);
	int selectIdx = LablePanel.getSelectIdx("Access_LabelName");

		bValue = BaseInput.isSingleKeyPressed(65536);
		if (bValue) {
			bRt = true;
			BaseInput.clearState();
		}

		// A tab change only initialises the new tab. Running and drawing start on the next frame.
		if (selectIdx != accessTabIdx) {
			accessTabIdx = selectIdx;
			if (accessTabIdx == 0) {
				//init comInfo
				initTabComInfo();

			} else if (accessTabIdx == 1) {

				initTabBattleInfo();

				//init zhanchang
			}

		}else{
			int ret = -1;
			if (accessTabIdx == 0) {
				ret = runTabComInfo();
			}else if(accessTabIdx == 1) {
				ret = runTabBattleInfo();
			}
			if(ret == 0) {
				mainMenuCmdIdx = 0;
			}
		}
	}

if (bRt || (buttonSelect == 2)) {
	if (mainMenuCmdIdx == 0) {
		
		if (accessTabIdx == 0) {
			ChooseTabComInfo();
		} else if (accessTabIdx == 1) {
			ChooseTabBallteInfo();
		}
	} 
}
  // After the campaign timer reaches zero, this waits more than 2 seconds before requesting the
  // role list and campaign info. isReqPoint makes this happen once, and the hourglass shows until
  // the flag is cleared elsewhere.
  if(getCampaignRemainTime() == 0 && isReqPoint == false) {
      
	  // The start time is recorded only once per wait. RelayBoolean is cleared again after the
	  // requests are sent.
	  if(getCampaignRemainTime() == 0 && RelayBoolean == false){
          ReLayTime = PageMain.getCurTime();
          RelayBoolean = true;
      }
      long useTime = (PageMain.getCurTime() - ReLayTime)/1000;
      if(useTime > 2){
          reqCityOwnerCampaignRoleList(City_ID, City_Name);
          reqCityOwnerCampaignInfo(City_ID, City_Name);
          isReqPoint = true;
          RelayBoolean = false;
      }
  }
  if(isReqPoint){
      UtilAPI.showHourGlass();
  }
// Always returns -1. Leaving the screen happens through statusCity in the Choose methods.
return -1;
}

static void ChooseTabComInfo(){
	if(Look_MainIDx == 1){
		// selfCampaignState 0 cannot send troops and gets a tip. States 1 and 2 can send troops
		// only when the city is held through a fief or as owner.
		if(selfCampaignState == 0){
		    electionStatus = 54;
		//提示不能派兵
		initCommonTip(SentenceExtraction.getSentenceByTitle(277, "di_提示不能派兵", null));
		    
		}
		if(selfCampaignState == 1 || selfCampaignState == 2){
		    if(JudgeIsHave(City_ID)||valneRen.data.City.isCityOwner(City_ID)){
		            electionStatus = 64;
		            Expedition.initExped(null, 13, City_ID, City_Name);
		            //派兵
		        }else{
		            //提示不能参加
		        	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(278, "di_提示不能参加", null));
		        }    
		}
	}else if(Look_MainIDx == 0){
		//返回
		statusCity = 0;
		
	}
}
static void ChooseTabBallteInfo(){
	if(BattleIDx == 0){
		//请求攻打
		if(prepareRoleNames[Support_sel].equals(Role.getName())){
			electionStatus = 14;
			//初始化支持列表
			initAccessSupportList();
			CompType = 0;
			SetReqDataorRepain(1);
			reqCityOwnerRoleCampaignInfo(City_ID, City_Name, 0, Role.getName());
		}else{
			IsNoReport=false;
			SetEnterBattleStatus(1);
			// For another entry that is a prefix of your name, CompType 0 is used only when your
			// name ends with ">". All other cases use 1. CompType 1 means challenge and 0 means
			// support.
			if(Role.getName().startsWith(prepareRoleNames[Support_sel])){
				if(Role.getName().endsWith(">")){
					CompType = 0;
				}else{
					CompType = 1;
				}
			}else{
				CompType = 1;
			}
			//请求攻打
			SetReqDataorRepain(0);
			reqCityOwnerRoleCampaignInfo(City_ID, City_Name, 0, prepareRoleNames[Support_sel]);
		}
	}else if(BattleIDx == 1){
		statusCity = 0;
	}
}

static void drawTabAccess() {
	//画城池区域
		UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X
					, (UtilAPI.ComSecondUI_Y + BasePaint.getFontHeight()), UtilAPI.ComSecondUI_W
					, BaseRes.getResHeight(2213, 0)*2);
		
		//选项区域
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 3284, false);
		
		LablePanel.draw("Access_LabelName");
		if (accessTabIdx == 0) {

			drawTabComInfo();
		} else if (accessTabIdx == 1) {

			drawTabBattleInfo();
		}


}
static void initTabComInfo() {

int buttonH = UtilAPI.getButtonHeight(8);
int W = 40 + GAP_X * 2;
button_LookReturn = new int[] { UtilAPI.ComSecondUI_X
		+ UtilAPI.ComSecondUI_W - W - 5,
		UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - buttonH,
		W,
		buttonH };
button_SureComp = new int[]{UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H
		- 2 - buttonH, W,
		buttonH};
Look_MainIDx = 0;

}

static int runTabComInfo() {

boolean bValue;
boolean bRt = false;

bValue = BaseInput.isPointerAction(1,
		button_LookReturn[0], button_LookReturn[1],
		button_LookReturn[2], button_LookReturn[3])
		|| BaseInput.isSingleKeyPressed(262144);
if (bValue) {
	Look_MainIDx = 0;
	UtilAPI.initButtonSelect();
	BaseInput.clearState();
} else {
	// The confirm hit area is twice the stored button width.
	bValue = BaseInput.isPointerAction(1,
			button_SureComp[0], button_SureComp[1],
			button_SureComp[2]*2, button_SureComp[3])
			|| BaseInput.isSingleKeyPressed(131072);
	if (bValue) {
		
		Look_MainIDx = 1;
		UtilAPI.initButtonSelect();
		BaseInput.clearState();
	} else {
		// Keys 1 and 2 both toggle between the two buttons, since there are only two.
		if (BaseInput.isSingleKeyPressed(1)) {
			if (Look_MainIDx == 1)
				Look_MainIDx = 0;
			else if (Look_MainIDx == 0)
				Look_MainIDx = 1;

			BaseInput.clearState();
		}
		if (BaseInput.isSingleKeyPressed(2)) {
			if (Look_MainIDx == 1)
				Look_MainIDx = 0;
			else if (Look_MainIDx == 0)
				Look_MainIDx = 1;

			BaseInput.clearState();
		}
		if (BaseInput.isSingleKeyPressed(65536)) {
			bRt = true;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
	}
}

// Returns 0 for return and 1 for confirm, only after key 65536. Button clicks only move the
// selection.
if (bRt) {
	if (Look_MainIDx == 0) {
		return 0;
	} else if (Look_MainIDx == 1) {
		return 1;
	}
}
return -1;

}

}
