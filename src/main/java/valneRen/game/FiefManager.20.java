package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.InfoPanel;

public class FiefManager {
	
	/*********************将领招募**************************/
	
	/** 将领招募界面按钮选中索引 0:箭头/返回按钮,1:我的护官按钮,2:选择等级按钮,4:刷新按钮 */
	static int em_mainidx;
	/** 左右箭头*/
	static short[] em_btn_lrarrow_pos;
    /** 0:左箭头,1:右箭头,2:返回按钮 */
	static int EH_s_mainidx;
	static byte curLvselidx;
	static boolean IsDrawTeamMsgPanel;
	static boolean IsReqEmployInfo;
	static byte curteamselidx;
	// 板块位置信息
	static short[] employLablePos;
	// 部队信息区域及返回按钮位置
	static short[] em_btn_pos;
	// 护官刷新
	static short[] employRefresh;
	static long fiefId;
	// 我的护官按钮位置
	static short[] employInfo;
	// 选择等级按钮位置
	static short[] employChooseLv;
	
	static int[] EM_needsliver;
	static long[] EM_CDtime;
	static long[] EM_CDStartTime;
	static String[][][] EM_Name;// 获取佣兵名字
	static int[][][] EM_HeadID;// 头像id
	static byte[][][] EM_SoldTypeID; // 获取士兵类型
	static short[][][] EM_SoldNum;
	static int[][][] EM_Level;
	/************************将领招募结束**********************/
	
	/************************将领管理**************************/
	/** 将领管理中的按钮位置 */
	static short[] em_hired_firebtnpos;
	/** 将领管理按钮选中索引 0:左箭头 1:右箭头 2:按钮 */
	static short em_hired_mainidx;
	/** 将领管理列表选中索引 */
	static short em_hired_chooseidx;
	static long[] EM_Hired_ID;
	static long[] EM_Hired_CDTime;
	static long[] EM_Hired_CDStartTime;
	
	

	static int runEmployHire(){
		// 返回按钮
		if (BaseInput.isPointerAction(1, em_btn_pos[4], em_btn_pos[5],
				em_btn_pos[6], em_btn_pos[7])) {
			EH_s_mainidx = 2;
			em_mainidx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, em_btn_lrarrow_pos[0], em_btn_lrarrow_pos[1],
				em_btn_lrarrow_pos[2], em_btn_lrarrow_pos[3])){
			EH_s_mainidx = 0;
			em_mainidx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if(BaseInput.isPointerAction(1, em_btn_lrarrow_pos[4], em_btn_lrarrow_pos[1],
				em_btn_lrarrow_pos[2], em_btn_lrarrow_pos[3])){
			EH_s_mainidx = 1;
			em_mainidx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput.isPointerAction(1, employChooseLv[0], employChooseLv[1],
				employChooseLv[2], employChooseLv[3])) {
			em_mainidx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput.isPointerAction(1, employInfo[0], employInfo[1],
				employInfo[2], employInfo[3])) {
			em_mainidx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput.isPointerAction(1, employRefresh[0], employRefresh[1],
				employRefresh[2], employRefresh[3])) {
			em_mainidx = 4;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		if(IsDrawTeamMsgPanel){
			InfoPanel.run("DrawTeamMsg", 3);
		}
		// 刷新结束 发个协议拉最新的数据回来
		if (!IsReqEmployInfo & BaseUtil.getCurTime() - EM_CDStartTime[curLvselidx] - EM_CDtime[curLvselidx] > 1000) {
				reqEmployInfo(fiefId);// 刷新当前等级数据
		}
		return -1;
	}
	
	static void drawEmployHire(){
		// 背景图
		UtilAPI.drawBox(5, em_btn_pos[0], employLablePos[1], em_btn_pos[2],
				employLablePos[3]);
		// 绘制名字栏背景
		BasePaint.setColor(0xADADAD);
		UtilAPI.drawBox(6, em_btn_pos[0], employLablePos[1], em_btn_pos[2],
				BasePaint.getFontHeight()/*将领名字*/ + 10);
		String msg;
		// Stops the draw when this level has no name data yet or the selected team index is past
		// the end of the list.
		if (EM_Name[curLvselidx] != null && curteamselidx < EM_Name[curLvselidx].length) {
			// 绘制将领名字
			msg = EM_Name[curLvselidx][curteamselidx][0]
					+ SentenceExtraction.getSentenceByTitle(2586, "di_的部队",
							null);
			BasePaint.drawString(msg,
					em_btn_pos[0]
							+ (em_btn_pos[2] - BasePaint.getStringWidth(msg)) / 2,
					employLablePos[1] + 5/* 内边框5 */, 0);
			// 下面是图片 等级 兵种名字
			int headid = EM_HeadID[curLvselidx][curteamselidx][0];
			int imgw = BaseRes.getResWidth(headid, 0);
			int imgh = BaseRes.getResHeight(headid, 0);
			// The height left after the header row, the portrait and five font lines is split into
			// seven equal gaps; for example 300 - 64 - (20+10) - 20*5 = 106 gives 15 per gap.
			int intervalH = (employLablePos[3] - imgh - (BasePaint.getFontHeight() + 10)
					- BasePaint.getFontHeight() * 5) / 7;
			if(IsDrawTeamMsgPanel){// 可能在绘制护官部队弹出框
				// 画头像
				BaseRes.drawPng(
						headid,
						em_btn_pos[0] + (em_btn_pos[2] - imgw) / 2,
						employLablePos[1] + (BasePaint.getFontHeight() + 10) + 5, 0);
				// 绘制兵种名字: 数量
				short[] temp = InfoPanel.getPosInfo("DrawTeamMsg");
				// The clip is saved here and restored after the soldier rows so that the popup
				// clip does not carry into later drawing.
				int[] oldclip = BasePaint.getClip();
				BasePaint.setClip(temp[0], temp[1], temp[2], temp[3]);
				int	newlineh = temp[1] - temp[5];
				// 级别
				msg = EM_Level[curLvselidx][curteamselidx][0]
						+ SentenceExtraction.getSentenceByTitle(1586, "di_级",
								null);
				BasePaint.drawString(msg,
						em_btn_pos[0] + (em_btn_pos[2] - BasePaint.getStringWidth(msg)) / 2,
						newlineh,
						0);
				newlineh += BasePaint.getFontHeight() + 3;
				// The row count comes from the name array, so EM_SoldTypeID and EM_SoldNum need at
				// least as many entries for this team.
				for (int i = 0; i < EM_Name[curLvselidx][curteamselidx].length; i++) {
					msg = Soldier.getName(EM_SoldTypeID[curLvselidx][curteamselidx][i]) + " : "
							+ EM_SoldNum[curLvselidx][curteamselidx][i];
					BasePaint.drawString(msg,
							em_btn_pos[0]
									+ (em_btn_pos[2] - BasePaint.getStringWidth(msg))
									/ 2, newlineh, 0);
					newlineh += BasePaint.getFontHeight() + 3;
				}
				BasePaint.setClip(oldclip[0], oldclip[1], oldclip[2], oldclip[3]);
			}else {
				// 画头像
				BaseRes.drawPng(
						headid,
						em_btn_pos[0] + (em_btn_pos[2] - imgw) / 2,
						employLablePos[1] + (BasePaint.getFontHeight() + 10)
								+ intervalH, 0);
				int startY = employLablePos[1] + (BasePaint.getFontHeight() + 10)
						+ intervalH + imgh + intervalH;
				// 绘制兵种名字: 数量
				for (int i = 0; i < EM_Name[curLvselidx][curteamselidx].length; i++) {
					msg = Soldier.getName(EM_SoldTypeID[curLvselidx][curteamselidx][i]) + " : "
							+ EM_SoldNum[curLvselidx][curteamselidx][i];
					BasePaint.drawString(msg,
							em_btn_pos[0]
									+ (em_btn_pos[2] - BasePaint.getStringWidth(msg))
									/ 2, startY, 0);
					startY += BasePaint.getFontHeight() + intervalH;
				}
			}
		}

		// 画左右切换箭头
		int lrydlta = 0; // y轴偏移量
		// The 10668 variant is centred vertically on the 10667 slot using half their height
		// difference; in the else branch that difference is always zero.
		if (em_mainidx == 0 && EH_s_mainidx == 0) {
			lrydlta = (BaseRes.getResHeight(10667, 0) - BaseRes
					.getResHeight(10668, 0)) / 2;
			BaseRes.drawPng(
					10668,
					em_btn_lrarrow_pos[0],
					em_btn_lrarrow_pos[1] + lrydlta, 0);
		} else {
			lrydlta = (BaseRes.getResHeight(10667, 0) - BaseRes
					.getResHeight(10667, 0)) / 2;
			BaseRes.drawPng(
					10667,
					em_btn_lrarrow_pos[0],
					em_btn_lrarrow_pos[1] + lrydlta, 0);
		}
		if (em_mainidx == 0 && EH_s_mainidx == 1) {
			lrydlta = (BaseRes.getResHeight(10667, 0) - BaseRes
					.getResHeight(10668, 0)) / 2;
			BaseRes.drawPng(
					10668,
					em_btn_lrarrow_pos[4],
					em_btn_lrarrow_pos[1] + lrydlta, 2);
		} else {
			lrydlta = (BaseRes.getResHeight(10667, 0) - BaseRes
					.getResHeight(10667, 0)) / 2;
			BaseRes.drawPng(
					10667,
					em_btn_lrarrow_pos[4],
					em_btn_lrarrow_pos[1] + lrydlta, 2);
		}
		// 返回按钮
		UtilAPI.drawButton(em_btn_pos[4], em_btn_pos[5], 8, em_btn_pos[6],
				10661, em_mainidx == 0 && EH_s_mainidx == 2);
		// 护官刷新
		UtilAPI.drawButton(employRefresh[0], employRefresh[1], 8, employRefresh[2],
				2574, em_mainidx == 4);
		// 刷新剩余时间
		if(EM_CDtime!=null&&curLvselidx<EM_CDtime.length){
			// Time left is start plus duration minus now, in milliseconds, divided by 1000 for
			// whole seconds; for example 60000 + 30000 - 75000 = 15000 gives 15.
			String timer = UtilAPI.secondToClockType((EM_CDStartTime[curLvselidx] + EM_CDtime[curLvselidx] - BaseUtil.getCurTime()) / 1000);
					UtilAPI.drawString(timer, employRefresh[0] + employRefresh[2]
						- BasePaint.getStringWidth(timer) - 10, employRefresh[1] + employRefresh[3],0, 0xFFFFFF);
		}
		// 我的护官
		UtilAPI.drawButton(employInfo[0], employInfo[1], 8, employInfo[2],
				2659, em_mainidx == 1);
		// 选择等级
		UtilAPI.drawButton(employChooseLv[0], employChooseLv[1], 8,
				employChooseLv[2], 10662, em_mainidx == 2/* 按下状态*/);
		//绘制银币
		BaseRes.drawPng(2005, employLablePos[0] + 5, employLablePos[1]
				+ employLablePos[3] - (BasePaint.getFontHeight() +BaseRes.getResHeight(2005, 0))/2, 0);
		if(EM_needsliver != null && curLvselidx < EM_needsliver.length){
			msg = "" + Player.getSilver();
			UtilAPI.drawString(msg, employLablePos[0]+10 + BaseRes.getResWidth(2005, 0), employLablePos[1]
					+ employLablePos[3] - BasePaint.getFontHeight() , 0,
					EM_needsliver[curLvselidx] > Player.getSilver() ? 0xFF0000 : 0x7EF8C3);
		}else {
			msg = "" + Player.getSilver();
			UtilAPI.drawString(msg, employLablePos[0]+10 + BaseRes.getResWidth(2005, 0), employLablePos[1]
					+ employLablePos[3] - BasePaint.getFontHeight() , 0,
					0x7EF8C3);
		}
	}
	/** 将领管理初始化 */
	static void initEmployManager(){
		// 佣兵将领部队名字宽度
		int widthlen = BasePaint.getStringWidth("XXXXXXXXXX的部队");
		// The width never falls below a third of the panel, even when the sample name text is
		// narrower.
		widthlen = widthlen < employLablePos[2] / 3 ? employLablePos[2] / 3 : widthlen;
		// 按钮的高度
		int fire_btnh = UtilAPI.getButtonHeight(8);
		// Positions are worked out only once and kept while the array is non-null, so later
		// changes to employLablePos have no effect until it is reset to null.
		if(em_btn_pos == null ){
			// 部队信息区域位置
			em_btn_pos = new short[4];
			em_btn_pos[0] = (short) (employLablePos[0] + (employLablePos[2] - widthlen)/ 2);
			em_btn_pos[1] = (short) (employLablePos[1] + employLablePos[3]
					- fire_btnh - 10);
			em_btn_pos[2] = (short) widthlen;
			em_btn_pos[3] = (short) fire_btnh;
		}
		if(em_btn_lrarrow_pos == null ){
			int lrwidth = BaseRes.getResWidth(10667, 0);
			int lrheig = BaseRes.getResHeight(10667, 0);
			em_btn_lrarrow_pos = new short[5];
			// Each arrow is centred in the gap between the panel edge and the team area; the right
			// arrow mirrors the left one around em_btn_pos.
			em_btn_lrarrow_pos[0] = (short) (employLablePos[0]
					+ (em_btn_pos[0] - employLablePos[0] - lrwidth) / 2);
			em_btn_lrarrow_pos[1] = (short) (employLablePos[1] + (employLablePos[3] - lrheig) / 2);
			em_btn_lrarrow_pos[2] = (short) lrwidth;
			em_btn_lrarrow_pos[3] = (short) lrheig;
			em_btn_lrarrow_pos[4] = (short) (em_btn_pos[0] + em_btn_pos[2] + (em_btn_pos[0]
					- employLablePos[0] - lrwidth) / 2);
		}
		// Management starts with the button selected and the list at its first entry.
		em_hired_mainidx = 2;
		em_hired_chooseidx = 0;
	}
	
	/** 运行将领管理 */
	static int runEmployManager(){
		// 左箭头
		if (BaseInput.isPointerAction(1, em_btn_lrarrow_pos[0], em_btn_lrarrow_pos[1],
				em_btn_lrarrow_pos[2], em_btn_lrarrow_pos[3])) {
			em_hired_mainidx = 0;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput.isPointerAction(1, em_btn_lrarrow_pos[4], em_btn_lrarrow_pos[1],
				em_btn_lrarrow_pos[2], em_btn_lrarrow_pos[3])){
			em_hired_mainidx = 1;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}else if (BaseInput.isPointerAction(1, em_hired_firebtnpos[0], em_hired_firebtnpos[1],
				em_hired_firebtnpos[2], em_hired_firebtnpos[3])) {
			em_hired_mainidx = 2;
			UtilAPI.initButtonSelect();
			BaseInput.clearState();
		}
		// 没有已雇佣的将领
		if(EM_Hired_ID == null || EM_Hired_ID.length<=0 )return -1;
		// 刷新结束 发个协议拉最新的数据回来
		for(int i=EM_Hired_ID.length-1; i>=0; i--){
			// EM_Hired_CDStartTime and EM_Hired_CDTime must be at least as long as EM_Hired_ID,
			// because each index i is read from all three.
			if (BaseUtil.getCurTime() - EM_Hired_CDStartTime[i] - EM_Hired_CDTime[i] > 1000
					& !IsReqEmployInfo) {
				reqEmployInfo(fiefId);
				return -1;
			}
		}
		return -1;
	}
}
