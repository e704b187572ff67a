package valneRen.game;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;
import valneRen.conn.PacketBuffer;
import valneRen.data.ArmyAction;
import valneRen.data.Depot;
import valneRen.data.SentenceExtraction;

public class Expedition {
	
	static int ExpedStatus;
	
	static long expedArmyId;
	static int expedUseTime;
	static long expedArriveTime;
	static long expedExtStartTime;
	static int expedWinRate;
	static short expedAim_locx;
	static short expedAim_locy;
	static long recallArmyID;
	
	static byte reqMinesStatus=0;
	
	static long[] collect_city_id;
    static byte[] collect_city_scale;
    static String[] collect_city_name;
    static short[] collect_city_y;
    static short[] collect_city_x;
    static byte[] collect_city_rate;
    static byte[] collect_city_talenttype;
    static byte[] collect_city_talentVal;
    static int[] collect_city_trafficVal;
    static int[] collect_city_trafficMax;
    static int[] collect_city_defendVal;
    static int[] collect_city_defendMax;
    private static int[] collect_city_turretVal;
    private static int[] collect_city_turretMax;
    static int[] collect_city_fiefMax;
    static int[] collect_city_fiefnum;
    static short[] collect_city_geMax;
    static short[] collect_city_genum;
    static String[] collect_city_king;
    static byte[] collect_city_level;
    static byte[] collect_fief_kingNpc;
    static String[] collect_city_country;
    static String[] collect_city_flag;
    static byte[] collect_city_FamousResideRate;
    static short[][] collect_city_FamousResideAmount;
    static long[][] collect_city_Awards;
    
    static long[] collect_fief_id;
    static String[] collect_fief_name;
    static String[] collect_fief_king;
    static String[] collect_fief_country;
    static byte[] collect_fief_level;
    static byte[] collect_fief_kinglevel;
    static byte[] collect_fief_state;
    static String[] collect_fief_city;
    static short[] collect_fief_cityx;
    static short[] collect_fief_cityy;
    
    static long[] collect_Resource_Id;
    static String[] collect_Resource_Name;
    static byte[] collect_Resource_Level;
    static short[] collect_Resource_LocationX;
    static short[] collect_Resource_LocationY;
    static String[] collect_Resource_KingName;
    static String[] collect_Resource_Country;
    static int[] collect_Resource_DropCoin;
    static int[] collect_Resource_DropFood;
    static byte[][] collect_Resource_ToolId;
    static byte[][] collect_Resource_ToolQuan;
    static String[][] collect_Resource_GeneralName;
    static short[][] collect_Resource_GeneralGuanhuan;
    static byte[][] collect_Resource_GeneralLevel;
    static byte[][] collect_Resource_GeneralPro;
    static byte[][] collect_Resource_GeneralSoldierType;
    static int[][] collect_Resource_GeneralSoldierNum;

    
    static byte FavoriteSpaceResult;
    
    /**
     * Maps a negative result code to a localized sentence and shows it as a tip. Codes with no
     * branch here (0, -38, -40, and anything below -42) leave str as passed in, so the caller's
     * text is shown.
     */
    public static void expedResultFailTip(int retCode, String str){
    	
    	if (retCode == -1) {
			str = SentenceExtraction.getSentenceByTitle(558, "di_提示操作失败",(String[][])null);
		} else if (retCode == -2) {
			str = SentenceExtraction.getSentenceByTitle(662, "di_提示不能到达",(String[][])null);
		} else if (retCode == -3) {
			str = SentenceExtraction.getSentenceByTitle(663, "di_提示敌军已达",(String[][])null);
		} else if (retCode == -4) {
			str = SentenceExtraction.getSentenceByTitle(664, "di_提示敌军已撤",(String[][])null);
		} else if (retCode == -5) {
			str = SentenceExtraction.getSentenceByTitle(665, "di_提示目标无敌",(String[][])null);
		} else if (retCode == -6) {
			str = SentenceExtraction.getSentenceByTitle(666, "di_提示同盟攻打",(String[][])null);
		} else if (retCode == -7) {
			str = SentenceExtraction.getSentenceByTitle(667, "di_提示同国驻防",(String[][])null);
		} else if (retCode == -8) {
			str = SentenceExtraction.getSentenceByTitle(2174, "di_同封不打",(String[][])null);
		} else if (retCode == -9) {
			str = SentenceExtraction.getSentenceByTitle(2175, "di_同封不驻",(String[][])null);
		} else if (retCode == -10) {
			str = SentenceExtraction.getSentenceByTitle(668, "di_提示同盟资源",(String[][])null);
		} else if (retCode == -11) {
			str = SentenceExtraction.getSentenceByTitle(669, "di_提示同盟资源1",(String[][])null);
		} else if (retCode == -12) {
			str = SentenceExtraction.getSentenceByTitle(670, "di_提示封地派遣",(String[][])null);
		} else if (retCode == -13) {
			str = SentenceExtraction.getSentenceByTitle(201, "di_提示铜钱不足",(String[][])null);
		} else if (retCode == -14) {
			str = SentenceExtraction.getSentenceByTitle(671, "di_提示保护状态",(String[][])null);
		} else if (retCode == -15) {
			str = SentenceExtraction.getSentenceByTitle(672, "di_提示自己地点",(String[][])null);
		} else if (retCode == -16) {
			str = SentenceExtraction.getSentenceByTitle(673, "di_提示自有封地",(String[][])null);
		} else if (retCode == -17) {
			str = SentenceExtraction.getSentenceByTitle(674, "di_提示操作超时",(String[][])null);
		} else if (retCode == -18) {
			str = SentenceExtraction.getSentenceByTitle(675, "di_提示我方处于",(String[][])null);
		} else if (retCode == -19) {
			str = SentenceExtraction.getSentenceByTitle(676, "di_提示结拜资源",(String[][])null);
		} else if (retCode == -20) {
			str = SentenceExtraction.getSentenceByTitle(677, "di_提示徒弟资源",(String[][])null);
		} else if (retCode == -21) {
			str = SentenceExtraction.getSentenceByTitle(678, "di_提示自己新手",(String[][])null);
		} else if (retCode == -22) {
			str = SentenceExtraction.getSentenceByTitle(679, "di_提示被攻击人",(String[][])null);
		} else if (retCode == -23) {
			str = SentenceExtraction.getSentenceByTitle(680, "di_提示派遣无效",(String[][])null);
		} else if (retCode == -24) {
			str = SentenceExtraction.getSentenceByTitle(681, "di_提示路径不通",(String[][])null);
		} else if (retCode == -25) {
			str = SentenceExtraction.getSentenceByTitle(682, "di_提示非竞选者",(String[][])null);
		} else if (retCode == -26) {
			str = SentenceExtraction.getSentenceByTitle(683, "di_提示道路阻击",(String[][])null);
		} else if (retCode == -27) {
			str = SentenceExtraction.getSentenceByTitle(684, "di_提示过于遥远",(String[][])null);
		} else if (retCode == -28) {
			str = SentenceExtraction.getSentenceByTitle(685, "di_提示目标不存",(String[][])null);
		} else if (retCode == -29) {
			str = SentenceExtraction.getSentenceByTitle(686, "di_提示派遣不通",(String[][])null);
		} else if (retCode == -30) {
			str = SentenceExtraction.getSentenceByTitle(687, "di_提示副本道具",(String[][])null);
		} else if (retCode == -31) {
			str = SentenceExtraction.getSentenceByTitle(688, "di_提示解锁副本",(String[][])null);
		} else if (retCode == -32) {
			str = SentenceExtraction.getSentenceByTitle(689, "re_提示副本冷却",new String[][]{{"时间","[param]"}});
		} else if (retCode == -33) {
			str = SentenceExtraction.getSentenceByTitle(690, "di_提示选定关卡",(String[][])null);
		} else if (retCode == -34) {
			str = SentenceExtraction.getSentenceByTitle(691, "di_提示不符队伍",(String[][])null);
		} else if (retCode == -35) {
			str = SentenceExtraction.getSentenceByTitle(692, "di_提示副本异常",(String[][])null);
		} else if (retCode == -36) {
			str = SentenceExtraction.getSentenceByTitle(693, "di_提示副本增援",(String[][])null);
		} else if (retCode == -37) {
			str = SentenceExtraction.getSentenceByTitle(694, "di_提示多人副本",(String[][])null);
		} else if(retCode == -39){
			str = SentenceExtraction.getSentenceByTitle(695, "di_提示重新选择", (String[][]) null);
		}else if(retCode == -42){
			str = SentenceExtraction.getSentenceByTitle(696, "di_提示队伍已满",(String[][])null);
		}
    	
    	UtilAPI.initComTip(str);
    }
    
	public static void expeditionResult(String data){
		// The reply is read strictly in order: code byte, then message text, then, only on
		// success, army id and the action list. Reordering these reads desynchronises the rest of
		// the packet.
		final byte errorCode=BaseIO.readByte(data);
		final String error=BaseIO.readUTF(data);
		
		if (errorCode==0) {
			expedArmyId=BaseIO.readLong(data);
			ArmyAction.loadAllActions(data);
		}
		
		// Success routing depends on the current page: status 14 only resets Fight, status 69
		// reinitialises GameCopyer, any other page opens the expedition menu with ExpedStatus 11.
		if (errorCode==0) 
		{
			UtilAPI.setIsTip(false);
			if(PageMain.getStatus()==14){
				Fight.status=0;
			}
			else if(PageMain.getStatus()==69){
				GameCopyer.initial(-100);
			}
			else{
				ExpedStatus=11;
				initExpedMainMenu();
			}
		}
		else if(errorCode == -38){
			
			GameCopyer.initial(-100);
		}
		else if(errorCode == -40){
			GameCopyer.initial(-100);
		}
		else if(errorCode == -35){
			GameCopyer.reqFBStatus();
			UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(697, "di_提示更新副本",(String[][])null)+"\n");
		}
		else if(errorCode == -32)
		{
			UtilAPI.initComTip(error);
		}
		else{
			expedResultFailTip(errorCode,error);
		}
	}
	
	public static void expeditionPreTipInfo(int aimtype,long[] herolist,long forcetype){
		
		BaseIO.openDos("expeditionPreTipInfo");
		BaseIO.writeByte("expeditionPreTipInfo", (byte)aimtype);
		// The count is written as one byte, so at most 127 ids can be announced without the count
		// going negative. The ids follow, and the force type comes last.
		BaseIO.writeByte("expeditionPreTipInfo", (byte)herolist.length);
		for(int i=0;i<herolist.length;i++){
			BaseIO.writeLong("expeditionPreTipInfo", herolist[i]);
		}
		BaseIO.writeLong("expeditionPreTipInfo", forcetype);
		byte[] send = BaseIO.dos2DataArray("expeditionPreTipInfo");
		BaseIO.closeDos("expeditionPreTipInfo");
		
		// Packet 5408. Its reply is read by expeditionPreTipInfoResult.
		PacketBuffer.addSendPacket((short)5408, send);
	}

	/**
	 * Fields are read in the fixed order int, long, long, byte, short, short. The win rate keeps
	 * the sign of the raw byte because it is widened to int.
	 */
	public static void expeditionPreTipInfoResult(String data){
		
		expedUseTime=BaseIO.readInt(data);
		expedArriveTime=BaseIO.readLong(data);
		expedExtStartTime=BaseIO.readLong(data);
		expedWinRate=BaseIO.readByte(data);
		expedAim_locx=BaseIO.readShort(data);
		expedAim_locy=BaseIO.readShort(data);
		UtilAPI.setIsTip(false);
		// ExpedStatus is reset to 0 before the info screens are built, so they open in their first
		// state.
		ExpedStatus=0;
		initExpedInfo();
		initThreadExpedInfo();
	}
	
	public static void expeditionSpeedUp(long expedArmyId,int useMB){
		
		BaseIO.openDos("expeditionSpeedUp");
		BaseIO.writeLong("expeditionSpeedUp", expedArmyId);
		// The useMB value is cut to a short. Values above 32767 wrap to negative.
		BaseIO.writeShort("expeditionSpeedUp", (short)useMB);
		byte[] send = BaseIO.dos2DataArray("expeditionSpeedUp");
		BaseIO.closeDos("expeditionSpeedUp");
		
		PacketBuffer.addSendPacket((short)5412, send);
	}

	public static void expeditionSpeedUpResult(String data){
		
		// The action list and depot are reloaded whatever the code is, so the reply always has to
		// carry them. Only the code is checked to decide which tip to show.
		int errorcode=BaseIO.readByte(data);
		ArmyAction.loadAllActions(data);
		Depot.loadDepot(data);
		UtilAPI.setIsTip(false);
		if (errorcode == -2) {
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(698, "di_提示已经行动",(String[][])null));
		} else if(errorcode == -1){
			UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(699, "di_提示加速失败",(String[][])null));
		}
		else if(errorcode==-3){
			UtilAPI.initComTip("自动VIP无法使用行军加速");
		}
	}

	public static void forceRecall(int type,long[] armyidlist){
		
		BaseIO.openDos("forceRecall");
		BaseIO.writeByte("forceRecall", (byte)type);
		// As in expeditionPreTipInfo, the count is one byte, so the id list must stay at or below
		// 127 entries.
		BaseIO.writeByte("forceRecall", (byte)armyidlist.length);
		for(int i=0;i<armyidlist.length;i++){
			BaseIO.writeLong("forceRecall", armyidlist[i]);
		}
		byte[] send = BaseIO.dos2DataArray("forceRecall");
		BaseIO.closeDos("forceRecall");
		
		PacketBuffer.addSendPacket((short)5414, send);
	}
	/**
	 * forceRecallResult reads this value but never sets it, so the caller must assign it before
	 * sending forceRecall.
	 */
	static int forceRecallType;
	static int status;
	public static void forceRecallResult(String data){
		final byte errorcode=BaseIO.readByte(data);
		// The army id and the action list are present only when the code is 0. On failure nothing
		// more is read from the packet.
		if (errorcode==0) {
			recallArmyID=BaseIO.readLong(data);
			ArmyAction.loadAllActions(data);
			UtilAPI.setIsTip(false);
		}
		UtilAPI.setIsTip(false);
		if (errorcode==0) {
			if (forceRecallType==1) {
				status=10;
				initMainMenu();
			}
			else if (forceRecallType==0) {
				// For type 0, if the expedition army is no longer in the action list, the screen
				// falls back to the main menu. Otherwise the army adjust screen opens.
				if (ArmyAction.getExpeditionIdx(expedArmyId)<0) {
					status=10;
					initMainMenu();
				}
				else{
					ExpedStatus=11;
					initArmyAdjust();
				}
			}
			else if (forceRecallType==2) {
				UtilAPI.setIsTip(false);
				ArmyActionManage.initMainMenu();
			}
			else if (forceRecallType==3) {
				UtilAPI.setIsTip(false);
				ArmyActionManage.initMainMenu();
			}
			else if(forceRecallType==4)
			{
				// Types 4 and 5 both set reqMinesStatus to 3 and then request the player's own
				// mines again.
				reqMinesStatus=3;
				reqOwnMines();
			}
			else if(forceRecallType == 5)
			{
				reqMinesStatus=3;
				reqOwnMines();
			}
			else if(forceRecallType == 6)
			{// switch the fief manager to tab 6
				FiefManager.changeTabIdx(6);
			}
		}
		else{
			// The empty string is only a fallback. For codes with no sentence, an empty tip is
			// shown.
			expedResultFailTip(errorcode,"");
		}
	}
	
	public static void changeStrategy(int type,long armyid,int strategy){
		
		// The stream is keyed "forceRecall" exactly as in forceRecall. A change to one must keep
		// them from running at the same time, or they share buffer state.
		BaseIO.openDos("forceRecall");
		BaseIO.writeByte("forceRecall", (byte)type);
		BaseIO.writeLong("forceRecall", armyid);
		BaseIO.writeByte("forceRecall", (byte)strategy);
		byte[] send = BaseIO.dos2DataArray("forceRecall");
		BaseIO.closeDos("forceRecall");
		
		// Packet 5416. Its reply result byte is read but ignored. Only the action list is
		// reloaded.
		PacketBuffer.addSendPacket((short)5416, send);
	}

	public static void changeStrategyResult(String data){
		// The result byte has to be read so that the action list after it is parsed at the right
		// offset.
		BaseIO.readByte(data);
		ArmyAction.loadAllActions(data);
		UtilAPI.setIsTip(false);
	}
	
	public static void setFavoriteSpaceResultReturn(int result){
		FavoriteSpaceResult=(byte)result;
	}
	
	public static void reqGetFavoriteSpace(){
		
		// The request has no payload. The favourites arrive through reqGetFavoriteSpaceResult.
		PacketBuffer.addSendPacket((short)5392, new byte[0]);
	}

	public static void reqGetFavoriteSpaceResult(String data){
		flushFavoriteSpace(data);
	}
	
	/**
	 * Returns the live array, not a copy. It is null after destroyFavoriteSpace has run.
	 */
	public static String[] getCollect_city_name(){
		return collect_city_name;
	}
	
	public static short[] getCollect_city_X(){
		return collect_city_x;
	}
	
	public static short[] getCollect_city_Y(){
		return collect_city_y;
		
	}

	/**
	 * Drops every cached favourite array for cities, fiefs and resources so they can be collected.
	 * The getters return null until flushFavoriteSpace fills them again.
	 */
	static void destroyFavoriteSpace(){
		
		collect_city_id=null;
		collect_city_scale=null;
		collect_city_name=null;
		collect_city_y=null;
		collect_city_x=null;
		collect_city_rate=null;
		collect_city_talenttype=null;
		collect_city_talentVal=null;
		collect_city_trafficVal=null;
		collect_city_trafficMax=null;
		collect_city_defendVal=null;
		collect_city_defendMax=null;
		collect_city_turretVal = null;
		collect_city_turretMax = null;
		collect_city_fiefMax=null;
		collect_city_fiefnum=null;
		collect_city_geMax=null;
		collect_city_genum=null;
		collect_city_king=null;
		collect_city_level=null;
		collect_fief_kingNpc=null;
		collect_city_country=null;
		collect_city_flag=null;
		collect_city_FamousResideRate=null;
		collect_city_FamousResideAmount=null;
		collect_city_Awards=null;
		
		collect_fief_id=null;
		collect_fief_name=null;
		collect_fief_king=null;
		collect_fief_country=null;
		collect_fief_level=null;
		collect_fief_kinglevel=null;
		collect_fief_state=null;
		collect_fief_city=null;
		collect_fief_cityx=null;
		collect_fief_cityy=null;
		
		collect_Resource_Id=null;
		collect_Resource_Name=null;
		collect_Resource_Level=null;
		collect_Resource_LocationX=null;
		collect_Resource_LocationY=null;
		collect_Resource_KingName=null;
		collect_Resource_Country=null;
		
		collect_Resource_DropCoin=null;
		collect_Resource_DropFood=null;
		
		collect_Resource_ToolId=null;
		collect_Resource_ToolQuan=null;
		collect_Resource_GeneralName=null;
		collect_Resource_GeneralGuanhuan=null;
		collect_Resource_GeneralLevel=null;
		collect_Resource_GeneralPro=null;
		collect_Resource_GeneralSoldierType=null;
		collect_Resource_GeneralSoldierNum=null;

	}
}
