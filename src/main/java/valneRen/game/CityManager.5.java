package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class CityManager {
  public static byte fix_mainidx;
  public static byte fix_labelidx;
  public static short[] fix_returnBtn;
  public static short[] SecondContPos;
  public static byte fixwall_mainidx;
  public static byte rankType;
  //维修按类型选择
  static byte payTypes;//0粮食1黄金
  private static int[] fix_turrets;
  static int[] fix_defends;
  static int[] fix_traffics;
  static int FontH=BasePaint.getFontHeight();
  static int BH=UtilAPI.getButtonHeight(8);
  static int GAP_X=CityManager.SCREEN_W*5/240;
  static int BOX_W;
  static int BOX_H;
  static int BW2;
  static byte fixStatus;

  public static void drawFixInfo(){
    UtilAPI.drawBox(6, UtilAPI.ComSecondUI_X+1, UtilAPI.ComSecondUI_Y, UtilAPI.ComSecondUI_W-2,50);
    UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, 2619, false);
    LablePanel.draw("fixcity");
    // Tabs 0 to 2 show the turret, wall and road repair info, and tabs 3 to 5 show the repair
    // page.
    switch(fix_labelidx){
      case 0:
      case 1:
      case 2:
        drawFixInfoTabWall();
      break;
      case 3:
      case 4:
      case 5:
        drawRepair();
      break;
    }
    UtilAPI.drawButton(fix_returnBtn[0], fix_returnBtn[1], 8, fix_returnBtn[2], 2547, fix_mainidx==1?true:false);
  }



  /**
   * tab1的维修细节menuPage
   */
  public static void initFixInfoTabWall(){
    String[] cmds={"fixwall_fix","fixwall_quick"};
    String[] desc={"di_修塔说明","di_说明修墙","di_说明修路"};
    CommandList.destroy("fixwall",true);
    Command.newCmd(cmds[0], 8, 2619, 2619, "", BW2);
    Command.newCmd(cmds[1], 8, 2674, 2674, "", BW2);
    // The commands are added to the group only when newCmdGroup returns 0, so re-entering the tab
    // does not add them to the group twice.
    if(CommandList.newCmdGroup("fixwall")==0){
      CommandList.addGroupCmd("fixwall", cmds[0], UtilAPI.ComSecondUI_X+5, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
      CommandList.addGroupCmd("fixwall", cmds[1], UtilAPI.ComSecondUI_X+10+BW2, UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-5-BH);
    }
    InfoPanel.destroy("fixwall");
    InfoPanel.newInfoPanel("fixwall",new short[]{(short)(SecondContPos[0]+5),(short)(SecondContPos[1]+5),(short)BOX_W,(short)BOX_H});
    String content="";
    if(fix_labelidx==0){
      content=SentenceExtraction.getSentenceByTitle(2620, desc[0], null);
    }else if(fix_labelidx==1){
      content=SentenceExtraction.getSentenceByTitle(208, desc[1], null);
    }else if(fix_labelidx==2){
      content=SentenceExtraction.getSentenceByTitle(209, desc[2], null);
    }
    // The panel height is the wrapped text height plus two font heights of padding, matching the
    // title line and blank line drawn above the text in drawFixInfoTabWall.
    int H=UtilAPI.getStringInRectHeight(content, BOX_W-10)+2*FontH;
    InfoPanel.setSize("fixwall", BOX_W, H);
    fixwall_mainidx=1;
  }

  /**
   * 维修细节Logic
   * @return 返回1退出维修页面
   */
  public static int runFixInfoTabWall(){
    // While the info panel has focus (index 0), focus drops back to the buttons once the panel is
    // scrolled so its offset (index 7) is at or below its top (index 3).
    int retVal = InfoPanel.run("fixwall", fixwall_mainidx==0?3:2);
    if(retVal==2 || fixwall_mainidx==0 && InfoPanel.getPosInfo("fixwall")[7]<=InfoPanel.getPosInfo("fixwall")[3])
      fixwall_mainidx=1;
    // Key 8 steps the tab forward and key 4 steps it back. From tab 0 the back key wraps to tab 5,
    // so the tabs run in a ring of six across the wall and repair pages.
    if(BaseInput.isSingleKeyPressed(8)){
      if(fix_labelidx==0){
        LablePanel.setSelectIdx("fixcity", 1);
      }else if(fix_labelidx==1){
        LablePanel.setSelectIdx("fixcity", 2);
      }else if(fix_labelidx==2){
        LablePanel.setSelectIdx("fixcity", 3);
      }
    }else if(BaseInput.isSingleKeyPressed(4)){
      if(fix_labelidx==0){
        LablePanel.setSelectIdx("fixcity", 5);
      }else if(fix_labelidx==1){
        LablePanel.setSelectIdx("fixcity", 0);
      }else if(fix_labelidx==2){
        LablePanel.setSelectIdx("fixcity", 1);
      }
    }
    // With the second button, "fixwall_quick", selected, a press or hold of key 1 clears input and
    // returns 1 to leave the page. This check runs before CommandList.run, so that command never
    // sees the key.
    if(fixwall_mainidx==1 && CommandList.getSelectIdx("fixwall")==1 && (BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))){
      BaseInput.clearState();
      return 1;
    }else if(BaseInput.isSingleKeyPressed(131072)){
      fixwall_mainidx=1;
      UtilAPI.initButtonSelect();
      CommandList.setSelectIdx("fixwall", 0);
      BaseInput.clearState();
    }
    String cmd=CommandList.run("fixwall", fixwall_mainidx!=1?2:3);
    // Command results are told apart by their last character: "2" opens the repair dialog, and "1"
    // resets focus to the buttons and returns 0.
    if(cmd.endsWith("2")){
      choosedFixInfoTabWall();
    }else if(cmd.endsWith("1")){
      fixwall_mainidx=1;
      return 0;
    }
    return -1;
  }

  public static void choosedFixInfoTabWall(){
    if(fixwall_mainidx==1){
      byte type=CommandList.getSelectIdx("fixwall");
      if(type==0){//食粮修
        payTypes=0;
        long gold=Role.getFood();
        String content="";
        String name1="";
        if(fix_labelidx==1){
          int num=fix_defends[1]-fix_defends[0];//最大值
          if(num<=0){
          	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(210, "di_提示城墙最大", null));
          	return;
          }
          // Food repairs the wall at 60 food per missing point, e.g. 50 missing points caps the
          // amount at 3000 food. The smaller of that cap and the player's food is passed on. The
          // product is computed in int before it is widened to long.
          long gold_m=num*60;
          if(gold_m<gold)gold=gold_m;
          // The wall sets rankType 0, while roads and turrets both set 1.
          rankType=0;
          content=SentenceExtraction.getSentenceByTitle(130, "di_城墙", null)+fix_defends[0]+"/"+fix_defends[1]+"\n";
          content+=SentenceExtraction.getSentenceByTitle(211, "di_粮食修墙", null);
          name1=SentenceExtraction.getSentenceByTitle(214, "di_粮食数", null);
        }else if(fix_labelidx==2){
        	int num=fix_traffics[1]-fix_traffics[0];//最大值
					if(num<=0){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(212, "di_道路最大", null));
						return;
					}
					// Roads cost 300 food per missing point, e.g. 10 missing points caps the
					// amount at 3000 food. The product is computed in int before it is widened to
					// long.
					long gold_m=num*300;
					if(gold_m<gold)gold=gold_m;
          rankType=1;
          content=SentenceExtraction.getSentenceByTitle(2080, "di_道路", null)+":"+fix_traffics[0]+"/"+fix_traffics[1]+"\n";
          content+=SentenceExtraction.getSentenceByTitle(213, "di_粮食修路", null)+"\n";
          name1=SentenceExtraction.getSentenceByTitle(214, "di_粮食数", null);
        }else{
        	// The difference is taken in long, so subtracting the two ints cannot overflow before
        	// the cap is computed.
        	long num=(long)fix_turrets[1]-fix_turrets[0];//最大值
					if(num<=0){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2623, "di_炮塔最大", null));
						return;
					}
					long gold_m=num*60;
					if(gold_m<gold)gold=gold_m;
          rankType=1;
          content=SentenceExtraction.getSentenceByTitle(2619, "di_炮塔", null)+":"+fix_turrets[0]+"/"+fix_turrets[1]+"\n";
          content+=SentenceExtraction.getSentenceByTitle(2624, "di_粮食修塔", null)+"\n";
          name1=SentenceExtraction.getSentenceByTitle(214, "di_粮食数", null);
        }
        CountryManager.initAdjust(0,  gold,content, name1);
        // fixStatus 2 is set only after the adjust dialog has been initialised. Early returns on a
        // full bar or no gold leave fixStatus unchanged.
        fixStatus=2;
      }else if(type==1){//黄金修
        payTypes=1;
        long gold=Player.getGold();
        // With no gold the dialog is never opened, so the amount passed to the adjust dialog is
        // always at least 1 in this branch.
        if(gold<=0){
          UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(215, "di_提示没有黄金", null));
          return;
        }
        String content="";
        String name1="";
        if(fix_labelidx==1){
          int num=fix_defends[1]-fix_defends[0];//最大值
          if(num<=0){
          	UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(210, "di_提示城墙最大", null));
          	return;
          }
          // Gold repairs the wall at 1 gold per 1000 points, rounded down, e.g. 2500 missing
          // points gives 2 gold. The cap is applied only when it is below the player's gold, so
          // the amount never exceeds either limit.
          long gold_m=num/1000L;
          if(gold_m<gold){
          	// A gap of 1 to 999 points would round down to 0 gold, so the cap becomes 1 gold and a
          	// small gap can still be filled. This applies only if the player holds more than 1
          	// gold.
          	if(gold_m==0 && num%1000>0){
          		gold=1;
          	}else{
          		gold=gold_m;
          	}
          }
          rankType=0;
          content=SentenceExtraction.getSentenceByTitle(130, "di_城墙", null)+fix_defends[0]+"/"+fix_defends[1]+"\n";
          content+=SentenceExtraction.getSentenceByTitle(216, "di_黄金修墙", null)+"\n";
          name1=SentenceExtraction.getSentenceByTitle(218, "di_黄金数", null);
        }else if(fix_labelidx==2){
        	int num=fix_traffics[1]-fix_traffics[0];//最大值
					if(num<=0){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(212, "di_道路最大", null));
						return;
					}
          // Roads cost 1 gold per 500 points, e.g. 1200 missing points gives 2 gold, and a gap of
          // 1 to 499 is raised to 1 gold below.
          long gold_m=num/500L;
          if(gold_m<gold){
          	if(gold_m==0 && num%500>0){
          		gold=1;
          	}else{
          		gold=gold_m;
          	}
          }
          rankType=1;
          content=SentenceExtraction.getSentenceByTitle(2080, "di_道路", null)+":"+fix_traffics[0]+"/"+fix_traffics[1]+"\n";
          content+=SentenceExtraction.getSentenceByTitle(217, "di_黄金修路", null)+"\n";
          name1=SentenceExtraction.getSentenceByTitle(218, "di_黄金数", null);
        }else{
        	int num=fix_turrets[1]-fix_turrets[0];//最大值
					if(num<=0){
						UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2623, "di_炮塔最大", null));
						return;
					}
          // Turrets use the same 1-gold-per-1000-points rate as the wall, with the same rounding
          // up to 1 gold for gaps under 1000.
          long gold_m=num/1000L;
          if(gold_m<gold){
          	if(gold_m==0 && num%1000>0){
          		gold=1;
          	}else{
          		gold=gold_m;
          	}
          }
          rankType=1;
          content=SentenceExtraction.getSentenceByTitle(2619, "di_炮塔", null)+":"+fix_turrets[0]+"/"+fix_turrets[1]+"\n";
          content+=SentenceExtraction.getSentenceByTitle(2625, "di_黄金修塔", null)+"\n";
          name1=SentenceExtraction.getSentenceByTitle(218, "di_黄金数", null);
        }
        CountryManager.initAdjust(0,  gold,content, name1);
        fixStatus=2;
      }
    }
  }







  public static void drawFixInfoTabWall(){
    CommandList.draw("fixwall",fixwall_mainidx==1 && fix_mainidx==0, false);
    short x=SecondContPos[0];
    short y=SecondContPos[1];
    UtilAPI.drawBox(5, x, y, BOX_W, BOX_H);
    int scrH=InfoPanel.getPosInfo("fixwall")[5];
    // The clip is saved, narrowed to the box, then restored, so long text cannot draw outside the
    // box and later drawing keeps its clip.
    int[] clip=BasePaint.getClip();
    BasePaint.setClip(x, y, BOX_W, BOX_H);
    int x1=x+5;
    int y1=y+5;
    String[] titles=new String[3];
    titles[0]=SentenceExtraction.getSentenceByTitle(2619, "di_炮塔", null)+":"+fix_turrets[0]+"/"+fix_turrets[1];
    titles[1]=SentenceExtraction.getSentenceByTitle(130, "di_城墙", null)+fix_defends[0]+"/"+fix_defends[1];
    titles[2]=SentenceExtraction.getSentenceByTitle(2080, "di_道路", null)+":"+fix_traffics[0]+"/"+fix_traffics[1];
    // titles is indexed by fix_labelidx, so this draw is valid only for tabs 0 to 2, which is the
    // only case drawFixInfo routes here.
    UtilAPI.drawString(titles[fix_labelidx], x1, y1, 0, 8321219);
    y1+=FontH+FontH;
    String sub=fix_labelidx==0?SentenceExtraction.getSentenceByTitle(2620, "di_修塔说明", null):
      (fix_labelidx==1?SentenceExtraction.getSentenceByTitle(208, "di_说明修墙", null):
      (fix_labelidx==2?SentenceExtraction.getSentenceByTitle(209, "di_说明修路", null):""));
    BasePaint.setColor(3328089);
    BasePaint.drawStringRect(sub, x1, y1, x, y, BOX_W, BOX_H);
    BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
  }


  static void initRepair(){
  	mainTabPanel=BasePaint.getFontHeight()+10;
		int item_w=GAP_X*2+40;
		int buttonHeight=UtilAPI.getButtonHeight(8);
		int widthgap=UtilAPI.ComSecondUI_W-10-item_w*4;
		int page_w=widthgap/3;
		int width=BaseUtil.getScreenW()-UtilAPI.ComSecondUI_X*2-10;
		int height=UtilAPI.ComSecondUI_Y+UtilAPI.getButtonHeight(9)+UtilAPI.getButtonHeight(4)+10+box_h;
		ItemList.destroy(RepairWall);
    ItemList.newItemList(RepairWall, new short[]{
        (short)(UtilAPI.ComSecondUI_X+5),
        (short)(UtilAPI.ComSecondUI_Y+UtilAPI.getButtonHeight(9)+UtilAPI.getButtonHeight(4)+box_h+buttonHeight+10+5),
        (short)width,
        (short)(UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-buttonHeight-height-UtilAPI.getButtonHeight(12)-10-5)
        });
    // When the computed item width is exactly 82 it is widened by 8, but only for the buttons. The
    // page gaps were already computed from the unwidened width.
    if(item_w==82)item_w+=8;
    UpPage_button=new short[]{
        (short)(UtilAPI.ComSecondUI_X+5),
        (short)(UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-buttonHeight),
        (short)item_w,(short)buttonHeight
      };
    DownPage_button=new short[]{
        (short)(UtilAPI.ComSecondUI_X+5+item_w*2+page_w*2),
        (short)(UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-buttonHeight),
        (short)item_w,(short)buttonHeight
      };
    PageIdx_button=new short[]{
        (short)(UtilAPI.ComSecondUI_X+5+item_w+page_w),
        (short)(UtilAPI.ComSecondUI_Y+UtilAPI.ComSecondUI_H-2-buttonHeight),
        (short)item_w,(short)buttonHeight
      };
    CountryRankRepairWall=new short[]{
        (short)(UtilAPI.ComSecondUI_X+5),
        (short)height,
        (short)item_w,(short)buttonHeight
      };
    WorldRankRepairWall=new short[]{
        (short)(CountryRankRepairWall[0]+item_w+5),
        (short)height,
        (short)item_w,(short)buttonHeight
      };
    // Resetting these values starts the list on the first page with no label selected, and clears
    // any leftover page-number text.
    RepairWallLabel_idx=-1;
    ItemListIDx=0;
    BaseInput.clearText("compage");
  }

  static String RepairWall;
  static int ItemListIDx;//列表当前第几页
  static short[] CountryRankRepairWall;
  static short[] WorldRankRepairWall;
  static int box_h;
  static short[] UpPage_button;
  static short[] DownPage_button;
  static short[] PageIdx_button;
  static int RepairWallLabel_idx;
  static int mainTabPanel;

}
