package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

public class ArenaManage {
	static int BW, BH;
	static int team_main_idx; // 主将索引
	static long[] Def_TeamID; // 防守队伍
	static short[] Def_TeamStype; // 防守兵种
	static short[] Def_TeamSnum; // 防守士兵数量
	static long[] Att_TeamID; // 进攻队伍
	static short[] Att_TeamStype; // 进攻兵种
	static short[] Att_TeamSnum; // 进攻士兵数量
	static byte TeamAdjustType; // 调整队伍类型：0进攻，1防守
	static short[] changestratege_boxpos;
	static short[][] changestratege_btnpos;
	static short changestratege_mainidx;
	static int genchoose_mainidx;
	static short[] genchoose_returnpos, genchoose_solidpos;
	static int general_selidx;
	static int BW2;
	static short genchooseStype, genchooseSnum;
	static long[] Choose_Gen_ids; // 当前武将ids
	static boolean[] genchoose_isinteam; // 那些武将在队伍中
	public static short status;

	/**
	 * Runs one frame of the strategy-change dialog. It returns 0, 1 or 2 for the confirmed button
	 * and -1 while nothing is confirmed or while a tip is showing.
	 */
	static short runChangeStratege(){
		// An open tip takes all input until runComTip reports it closed. The dialog itself does
		// not react in that frame.
		if(UtilAPI.isTip){
			if(UtilAPI.runComTip()>=0){
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		int mainbtn=UtilAPI.runButtonSelect();
		boolean isKeyFire = false;
		if(mainbtn==0){
			int i=0;
			for(;i<changestratege_btnpos.length;i++){
				if(BaseInput.isPointerAction(1,
						changestratege_btnpos[i][0], changestratege_btnpos[i][1],
						changestratege_btnpos[i][2], changestratege_btnpos[i][3])){
					changestratege_mainidx=(short) i;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					break;
				}
			}
			// 未点中按钮时才处理按键
			if(i>=changestratege_btnpos.length){
				if(BaseInput.isSingleKeyPressed(65536)){
					isKeyFire=true;
					BaseInput.clearState();
				}
				else if(BaseInput.isSingleKeyPressed(1)){
					if(--changestratege_mainidx<0){changestratege_mainidx=0;}
					BaseInput.clearState();
				}
				else if(BaseInput.isSingleKeyPressed(2)){
					if(++changestratege_mainidx>2){changestratege_mainidx=2;}
					BaseInput.clearState();
				}
			}
		}
		if(mainbtn==2||isKeyFire){
			if(changestratege_mainidx==0){
				return 0;
			}
			if(changestratege_mainidx==1){
				return 1;
			}
			if(changestratege_mainidx==2){
				return 2;
			}
			// Index 3 yields -100, but the up/down keys clamp the index to 0..2 and the pointer
			// loop only reaches the rows of changestratege_btnpos, so this branch is hit only if
			// that array has a fourth row.
			if(changestratege_mainidx==3){
				return -100;
			}
		}
		return -1;
	}
	static void drawChangeStratege(){
		int i2=0;
		UtilAPI.drawBox(4,changestratege_boxpos[0],changestratege_boxpos[1],changestratege_boxpos[2],changestratege_boxpos[3]);
		// There are three captions, so changestratege_btnpos needs at least three rows or the loop
		// below goes out of bounds.
		int[] btntxtid={2964,2963,2956};
		for(;i2<btntxtid.length;i2++){
			UtilAPI.drawButton(changestratege_btnpos[i2][0], changestratege_btnpos[i2][1],
					8, changestratege_btnpos[i2][2], btntxtid[i2], changestratege_mainidx==i2);
		}
	}
	
	// 初始化武将选择列表
	static void initGenChoose()
	{
		int i,i2,i3;
		// Generals whose status is 3 are left out. Choose_Gen_ids keeps the rest in the order
		// getGenerals returns them, and the first pass counts them so the array can be sized
		// exactly.
		long[] gen_ids = General.getGenerals(0);
		boolean[] isinteam = new boolean[gen_ids.length];
		i=i2=0;
		for(;i<gen_ids.length;i++)
		{
			i3=General.getStatus(0, General.getIdx(0, gen_ids[i]));
			if(i3!=3)
			{
				isinteam[i]=false;
				i2++;
			}
			else
			{
				isinteam[i]=true;
			}
		}
		Choose_Gen_ids = new long[i2];
		i2=0;
		i=0;
		for(;i<gen_ids.length;i++)
		{
			if(!isinteam[i])
			{
				Choose_Gen_ids[i2]=gen_ids[i];
				i2++;
			}
		}
		
		short[] pos = new short[]{
			(short)(UtilAPI.ComSecondUI_X+5),
			(short)(UtilAPI.ComSecondUI_Y+UtilAPI.getButtonHeight(9)+10),
			(short)(UtilAPI.ComSecondUI_W-10),
			(short)(UtilAPI.ComSecondUI_H-UtilAPI.getButtonHeight(9)-BH-20)
		};
		// Destroying first lets this method run again without a second list of the same name being
		// left behind.
		ItemList.destroy("ArenaGenChooseList");
		ItemList.newItemList("ArenaGenChooseList",pos);
		if (Choose_Gen_ids!=null) {
			i=0;
			for (; i < Choose_Gen_ids.length; i++) {
				ItemList.addItem("ArenaGenChooseList", 60);
			}
		}
		CommandList.destroy("ArenaGenChooseList", true);
		int btnx=UtilAPI.ComSecondUI_X+UtilAPI.ComSecondUI_W-25-BW2;
		// There is one command per list row, named "ArenaGenChooseList"+row. runGenChoose looks up
		// row 0 by that name and moves every row's command to follow the scroll.
		if (CommandList.newCmdGroup("ArenaGenChooseList")==0) {
			i=0;
			for (; i < Choose_Gen_ids.length; i++) {
				Command.newCmd("ArenaGenChooseList"+i, 8, 2680, 2680, "", BW2);
				CommandList.addGroupCmd("ArenaGenChooseList", "ArenaGenChooseList"+i, 
						btnx, ItemList.getItemPos("ArenaGenChooseList", i)+pos[1]+60-BH-2);
			}
		}
		int return_bty = UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5
				- BH;
		genchoose_returnpos = new short[] { 
				(short) (UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 -BW),
				(short) return_bty,
				(short) BW, (short) BH };
		genchoose_solidpos = new short[] { 
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) return_bty,
				(short) BW, (short) BH };
		// team stays null unless TeamAdjustType is 0 or 1. The loops below would then throw, so
		// only those two values are valid here.
		long[] team=null;
		if(TeamAdjustType==1){
			team=Def_TeamID;
		}
		else if(TeamAdjustType==0){
			team=Att_TeamID;
		}
		genchoose_isinteam = new boolean[Choose_Gen_ids.length];
		i=0;
		for(;i<genchoose_isinteam.length;i++){
			i2=0;
			for(;i2<team.length;i2++){
				if(team[i2]==Choose_Gen_ids[i]){
					genchoose_isinteam[i]=true;
					break;
				}
			}
		}
		// team_main_idx must be inside team here. A negative id in that slot marks an empty leader
		// slot.
		long leader = team[team_main_idx];
		if(leader>=0){
			i=0;
			// There is no break, but the ids are distinct, so focus ends on the single match. If
			// the leader is not in the list, general_selidx keeps its previous value.
			for(;i<Choose_Gen_ids.length;i++){
				if(leader == Choose_Gen_ids[i]){
					ItemList.setFocus("ArenaGenChooseList", i);
					general_selidx = i;
				}
			}
		}
		else{
			i=0;
			for(;i<genchoose_isinteam.length;i++){
				if(!genchoose_isinteam[i])
				{
					general_selidx = i;
					ItemList.setFocus("ArenaGenChooseList", i);
					break;
				}
			}
			// When every listed general is already in the team, focus falls back to row 0. On an
			// empty list this still asks for row 0.
			if(i>=genchoose_isinteam.length){
				general_selidx = 0;
				ItemList.setFocus("ArenaGenChooseList", 0);
			}
		}
		genchoose_mainidx = 0;
	}
	
	/**
	 * Runs one frame of general selection. It returns 0 when leaving by the troop or return
	 * button, and -1 otherwise, including after a confirmed general has switched status to 9.
	 */
	static int runGenChoose()
	{
		if(UtilAPI.isTip){
			if(UtilAPI.runComTip()>=0){
				UtilAPI.setIsTip(false);
			}
			return -1;
		}
		boolean iskeyacn=false;
		int i=0, i2=0;
		int action = UtilAPI.runButtonSelect();
		if(action==0)
		{
			if(BaseInput.isPointerAction(1, genchoose_returnpos[0],
					genchoose_returnpos[1], genchoose_returnpos[2], genchoose_returnpos[3])){
				genchoose_mainidx=2;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			else if(BaseInput.isPointerAction(1, genchoose_solidpos[0], 
					genchoose_solidpos[1], genchoose_solidpos[2], genchoose_solidpos[3])){
				// 进入配兵
				genchoose_mainidx=1;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if(BaseInput.isSingleKeyPressed(65536)){
				iskeyacn=true;
				BaseInput.clearState();
			}
			else if(BaseInput.isSingleKeyPressed(1)){
				// Index 0 means the list has focus. Up and down move only between the two bottom
				// buttons (1 and 2) and never back into the list.
				if(genchoose_mainidx!=0){
					if(genchoose_mainidx==1){
						genchoose_mainidx=0;
						BaseInput.clearState();
					}
					else{
						--genchoose_mainidx;
						BaseInput.clearState();
					}
				}
			}
			else if(BaseInput.isSingleKeyPressed(2)){
				if(genchoose_mainidx!=0){
					if(genchoose_mainidx>=2){
						genchoose_mainidx=2;
						BaseInput.clearState();
					}
					else{
						++genchoose_mainidx;
						BaseInput.clearState();
					}
				}
			}
			int result = ItemList.runItemList("ArenaGenChooseList", 3);
			general_selidx = ItemList.getSelectIdx("ArenaGenChooseList");
			i2=ItemList.getItemNum("ArenaGenChooseList");
			if (i2 > 0) {
				// Results of 10000 or more, -1 and -100 or less all give focus back to the list. A
				// result equal to the item count moves focus to the troop button.
				if (result >= 10000) {
					genchoose_mainidx=0;
				}
				else if(result == ItemList.getItemNum("ArenaGenChooseList")) {
					genchoose_mainidx=1;
				}
				else if (result == -1) {
					genchoose_mainidx=0;
				}
				else if (result <= -100) {
					genchoose_mainidx=0;
				}
				int cmdx = CommandList.getGroupCmdPosX("ArenaGenChooseList", "ArenaGenChooseList"+0);
				short[] poss = ItemList.getPosInfo("ArenaGenChooseList");
				i=0;
				for(;i<i2;i++){
					// poss[4] is taken as the scroll offset. The commands are moved every frame so
					// they stay lined up with their scrolled rows.
					CommandList.setGroupCmdPos("ArenaGenChooseList", "ArenaGenChooseList"+i, cmdx, 
							ItemList.getItemPos("ArenaGenChooseList", i)+poss[1]-poss[4]+60-BH-2);
				}
			}
		}
		if(action==2||iskeyacn){
			if(genchoose_mainidx==0){
				long[] team=null;
				short[] stypes=null;
				short[] snums=null;
				if(TeamAdjustType==1){
					team=Def_TeamID;
					stypes=Def_TeamStype;
					snums=Def_TeamSnum;
				}
				else if(TeamAdjustType==0){
					team=Att_TeamID;
					stypes=Att_TeamStype;
					snums=Att_TeamSnum;
				}
				
				// Choosing a general already in the team is refused with a tip. The one exception
				// is re-choosing the current leader of a filled leader slot.
				long geecid = Choose_Gen_ids[general_selidx];
				if(team[team_main_idx]>=0){
					if(team[team_main_idx]!=geecid){
						i=0;
						for(;i<team.length;i++){
							if(team[i]==geecid){
								UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2532, "di_该将领已经处于编队中", (String[][])null));
								return -1;
							}
						}
					}
				}
				else{
					i=0;
					for(;i<team.length;i++){
						if(team[i]==geecid){
							UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2532, "di_该将领已经处于编队中", (String[][])null));
							return -1;
						}
					}
				}
				// This check comes after team was already dereferenced, so only an empty team
				// reaches this branch.
				if(team==null||team.length<=0){
					genchooseStype=-1;
					genchooseSnum=0;
				}
				else{
					i=0;
					for(;i<team.length;i++){
						// A general found in the team brings its current soldier type and count
						// into the troop screen. Otherwise the type is -1 and the count is 0.
						if(team[i]==Choose_Gen_ids[general_selidx]){
							genchooseStype = stypes[i];
							genchooseSnum = snums[i];
							break;
						}
					}
					if(i>=team.length){
						genchooseStype=-1;
						genchooseSnum=0;
					}
				}
				
				initSolidChoose();
				status=9;
			}
			else if(genchoose_mainidx==1){
				return 0;
			}
			else if(genchoose_mainidx==2){
				// Only the return path destroys RollField's scrolling text. The troop-button path
				// returns 0 without doing so.
				RollField.destroy();
				return 0;
			}
		}
		return -1;
	}
	static void drawGenChoose(){
		int i,i2,i3;
		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 
				9, UtilAPI.ComSecondUI_W, 2680, 
				false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, 
				UtilAPI.ComSecondUI_Y+UtilAPI.getButtonHeight(9), 
				UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H-UtilAPI.getButtonHeight(9));
		short[] poss = ItemList.getPosInfo("ArenaGenChooseList");
		UtilAPI.drawBox(4,
				poss[0], poss[1]-5,
				poss[2], poss[3]+10);
		int[] vrect = BasePaint.getClip();
		byte offset_x=5;
		ItemList.drawScroll("ArenaGenChooseList", 
				poss[0]+poss[2]-10, poss[1], poss[3]);
		BasePaint.setClip(poss[0], poss[1], poss[2], poss[3]);
		i=0;
		i3 = ItemList.getItemNum("ArenaGenChooseList");
		long[] team=null;
		short[] stypes=null;
		short[] snums=null;
		if(TeamAdjustType==1){
			team=Def_TeamID;
			stypes=Def_TeamStype;
			snums=Def_TeamSnum;
		}
		else if(TeamAdjustType==0){
			team=Att_TeamID;
			stypes=Att_TeamStype;
			snums=Att_TeamSnum;
		}
		// The index is clamped into 0..4, which assumes a team of five slots.
		if(team_main_idx<0)
		{
			team_main_idx=0;
		}
		else if(team_main_idx>=5)
		{
			team_main_idx=4;
		}
		long main_id = team[team_main_idx];
		if(i3>0){
			int infow = poss[2]-30-60-BW2;
			for(;i<i3;i++){
				int y = ItemList.getItemPos("ArenaGenChooseList", i)+poss[1]-poss[4];
				UtilAPI.drawBox(5, poss[0]+offset_x, 
						y, poss[2]-offset_x*4, 60);
				i2 = General.getIdx(0, Choose_Gen_ids[i]);
				int icon_x, icon_y;
				//将领头像
				short headico = General.getHead(0, i2);
				int gm_w = BaseRes.getResWidth(headico, 0);
				// Both the width and the height come from getResWidth, so the halo is centred as
				// if the head icon were square.
				int gm_h = BaseRes.getResWidth(headico, 0);
				icon_x = poss[0]+offset_x*2;
				icon_y = y+offset_x;
				BaseRes.drawPng(headico, icon_x, icon_y, 0);
				//关环图标
				short guanhuan = General.getGuanhuan(0, i2);
				if(guanhuan>0){
					int eff = UIHandler.GetGuanHuanUIEffects(guanhuan);
					if(eff > 0){
						int x = poss[0]+10+gm_w/2-2;	//修正
						int y2 = y+5+gm_h/2;	//修正
						// The sprite key contains the general id, so each row keeps its own halo
						// animation across frames.
						String guanhuangkey = "ArenalChooseGeneralGuanhuan_"+Choose_Gen_ids[i];
						BaseRes.newSprite(guanhuangkey, eff, x, y2);
						if(1==BaseRes.isPlaying(guanhuangkey)){
							BaseRes.playSprite(guanhuangkey, 0, -1);
						}
						BaseRes.setSpriteX(guanhuangkey, x);
						BaseRes.setSpriteY(guanhuangkey, y2);
						BaseRes.runSprite(guanhuangkey);
						BaseRes.drawSprite(guanhuangkey, 0);
					}
				}
				String msg = General.getName(0, i2);
				String leve = "("+General.getLevel(0, i2)+")"+SentenceExtraction.getSentenceByTitle(1586, "di_级", (String[][])null);
				msg += leve;
				// Text wider than infow scrolls in a RollField keyed by row. Shorter text is
				// centred in the upper 30-pixel band.
				if(BasePaint.getStringWidth(msg)>infow){
					RollField.draw("ArenaGenChooseGenName"+i, msg, 
							poss[0]+60, 
							y+(30-BasePaint.getFontHeight())/2, 
							infow, true,
							0xffffff);
				}
				else{
					BasePaint.drawString(msg, 
							poss[0]+60+(infow-BasePaint.getStringWidth(msg))/2, 
							y+(30-BasePaint.getFontHeight())/2, 
							0);
				}
				// 查找该武将在队伍中的位置，不在队伍中为-1
				int teamPos=0;
				for(;teamPos<team.length;teamPos++){
					if(team[teamPos]==Choose_Gen_ids[i]){
						break;
					}
				}
				if(teamPos>=team.length){
					teamPos=-1;
				}
				// Soldier data is shown only for team members. Non-members show 0 against their
				// army maximum.
				if(teamPos>=0){
					short stypeico = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(stypes[teamPos]), 1);
					int stypeico_w = BaseRes.getResWidth(stypeico, 0);
					BaseRes.drawPng(stypeico, poss[0]+60,
							y+(90-BaseRes.getResHeight(stypeico, 0))/2, 0);
					msg = snums[teamPos]+"/"+General.getArmyMax(0, i2)+"("+Soldier.getName(stypes[teamPos])+")";
					if(BasePaint.getStringWidth(msg)>(infow-stypeico_w)){
						RollField.draw("ArenaGenChooseSolidMsg"+i, msg, 
								poss[0]+60+stypeico_w, 
								y+(90-BasePaint.getFontHeight())/2, infow-stypeico_w, true,
								0xffffff);
					}
					else{
						BasePaint.drawString(msg,
								poss[0]+60+(infow+stypeico_w-BasePaint.getStringWidth(msg))/2, 
								y+(90-BasePaint.getFontHeight())/2, 0);
					}
				}
				else{
					msg = "0/"+General.getArmyMax(0, i2);
					if(BasePaint.getStringWidth(msg)>(infow)){
						RollField.draw("ArenaGenChooseSolidMsg"+i, msg, 
								poss[0]+60, 
								y+(90-BasePaint.getFontHeight())/2, infow, true,
								0xffffff);
					}
					else{
						BasePaint.drawString(msg,
								poss[0]+60+offset_x+(infow-BasePaint.getStringWidth(msg))/2, 
								y+(90-BasePaint.getFontHeight())/2, 0);
					}
				}
				//主将标识
				if(main_id==Choose_Gen_ids[i]){
					BaseRes.drawPng(10712, poss[0]+offset_x*3+gm_w, 
							y+(30-BaseRes.getResHeight(10712, 0))/2, 0);
				}
				else if(genchoose_isinteam[i]){
					BaseRes.drawPng(10713, poss[0]+offset_x*3+gm_w, 
							y+(30-BaseRes.getResHeight(10713, 0))/2, 0);
				}
				if(general_selidx==i&&genchoose_mainidx==0){
					UtilAPI.drawBox(3, poss[0]+2, y-3, poss[2]-7*2, 66);
				}
			}
		}
		CommandList.draw("ArenaGenChooseList", false);
		// Restores the clip saved before the list was drawn, so the bottom buttons are drawn
		// outside the list area.
		BasePaint.setClip(vrect[0], vrect[1], vrect[2], vrect[3]);
		UtilAPI.drawButton(genchoose_solidpos[0], genchoose_solidpos[1], 
				8, genchoose_solidpos[2], 2570, 
				genchoose_mainidx==1);
		UtilAPI.drawButton(genchoose_returnpos[0], genchoose_returnpos[1], 
				8, genchoose_returnpos[2], 2547, 
				genchoose_mainidx==2);
	}
}
