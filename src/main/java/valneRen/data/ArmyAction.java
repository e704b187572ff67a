/*
 * Keeps the client's static record of army movements in three groups of parallel arrays: the
 * player's expeditions, hostile armies aimed at the player, and the player's garrisons.
 * loadAllActions reads one BaseIO stream, named by path, in a fixed order: the action table, then
 * tagged catalog sections whose type byte picks the loader for each group, then status records,
 * generals and armies. The status flushes find rows by corp id, so they must run after the loaders
 * that set those id arrays. run() expires deadlines over time, and the getters read one row by
 * index, mostly assuming its group is loaded.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;

import valneRen.PageMain;
import valneRen.game.ArmyActionManage;
import valneRen.game.FriendManage;
import valneRen.game.MusicUseList;
import valneRen.game.Properties;

public class ArmyAction {
	/**
	 * One message id per guard catalog; rebuilt only when a type 2 section is read, so it keeps
	 * its old value across loads that lack one.
	 */
	public static long Catalog_MSGID[];
	
	public static final byte STRATEGY_BEST_ATT=0;
	public static final byte STRATEGY_WEEK_ATT=2;
	public static final byte STRATEGY_WALL_ATT=3;
	public static final byte STRATEGY_STRONG_ATT=1;
	
	/**type_expedi**/
	public static final byte TYPE_EXPED=1;
	public static final byte TYPE_GUARD=2;
	public static final byte TYPE_GARRISON=3;
	/**act type**/
	public static final byte ACTION_TYPE_ATTACK_CITY=0;
	public static final byte ACTION_TYPE_ROB_FIEF=1;
	public static final byte ACTION_TYPE_OCCUPY_RESOUCE=2;
	public static final byte ACTION_TYPE_ATTACK_HUANG=3;
	public static final byte ACTION_TYPE_ATTACK_ARMY=4;
	public static final byte ACTION_TYPE_DEF_CITY=5;
	public static final byte ACTION_TYPE_DEF_FIEF=6;
	public static final byte ACTION_TYPE_DEF_RESOUCE=7;
	public static final byte ACTION_TYPE_GOTO=8;
	public static final byte ACTION_TYPE_GOBACK=9;
	public static final byte ACTION_TYPE_SCOUT=10;
	public static final byte ACTION_TYPE_ATTACK_HURDLEGUARD=11;
	public static final byte ACTION_TYPE_ATTACK_CITYRUSH=12;
	public static final byte ACTION_TYPE_RUN_CITY_OWNER=13;
	public static final byte ACTION_TYPE_JOIN_PARALLELSPACE=14;
	public static final byte ACTION_TYPE_VS=15;
	public static final byte ACTION_TYPE_DEFEND_BIAO=16;
	public static final byte ACTION_TYPE_ATTACK_BIAO=17;
	public static final byte ACTION_TYPE_DEF_TREASURE=18;
	public static final byte ACTION_TYPE_ATTACK_TREASURE=19;

	/**aim_type**/
	public static final byte AIM_TYPE_CITY=0;
	public static final byte AIM_TYPE_FIEF=1;
	public static final byte AIM_TYPE_MINE=2;
	public static final byte AIM_TYPE_HUANG=3;
	public static final byte AIM_TYPE_ARMY=4;
	public static final byte AIM_TYPE_BIAOWU=5;
	public static final byte AIM_TYPE_TREASURE=6;
	
	//indices of actTypeNames
	public static final int ACTION_AIM_TYPE_GO_TO=0;
	public static final int ACTION_AIM_TYPE_ROB=1;
	public static final int ACTION_AIM_TYPE_DEFEND=2;
	public static final int ACTION_AIM_TYPE_NICK=3;
	public static final int ACTION_AIM_TYPE_OCCUPY=4;
	public static final int ACTION_AIM_TYPE_ANNIHILATE=5;
	public static final int ACTION_AIM_TYPE_GOBACK=6;
	public static final int ACTION_AIM_TYPE_SCOUT=7;
	public static final int ACTION_AIM_TYPE_HURDLE=8;
	public static final int ACTION_AIM_CITYRUSH=9;
	public static final int ACTION_AIM_CITYOWNER=10;
	public static final int ACTION_AIM_FB=11;
	public static final int ACTION_AIM_ARENA=12;
	public static final int ACTION_AIM_ESCORT_DEF=13;
	public static final int ACTION_AIM_TREASURE=14;
	
	/**
	 * Indexed by the ACTION_AIM_* constants; the size of 15 covers the highest index, 14.
	 */
	static final String actTypeNames[];
	static
	{
		actTypeNames=new String[15];
		actTypeNames[ACTION_AIM_TYPE_GO_TO]=SentenceExtraction.getSentenceByTitle(2214, "di_派遣",null);
		actTypeNames[ACTION_AIM_TYPE_ROB]=SentenceExtraction.getSentenceByTitle(632, "di_掠夺",null);
		actTypeNames[ACTION_AIM_TYPE_DEFEND]=SentenceExtraction.getSentenceByTitle(2196, "di_驻守",null);
		actTypeNames[ACTION_AIM_TYPE_NICK]=SentenceExtraction.getSentenceByTitle(633, "di_阻击",null);
		actTypeNames[ACTION_AIM_TYPE_OCCUPY]=SentenceExtraction.getSentenceByTitle(2088, "di_攻占",null);
		actTypeNames[ACTION_AIM_TYPE_ANNIHILATE]=SentenceExtraction.getSentenceByTitle(2181, "di_消灭",null);
		actTypeNames[ACTION_AIM_TYPE_GOBACK]=SentenceExtraction.getSentenceByTitle(167, "di_按钮返回",null);
		actTypeNames[ACTION_AIM_TYPE_SCOUT]=SentenceExtraction.getSentenceByTitle(2215, "di_侦查",null);
		actTypeNames[ACTION_AIM_TYPE_HURDLE]=SentenceExtraction.getSentenceByTitle(2216, "di_闯关",null);
		actTypeNames[ACTION_AIM_CITYRUSH]=SentenceExtraction.getSentenceByTitle(2217, "di_抢城",null);
		actTypeNames[ACTION_AIM_CITYOWNER]=SentenceExtraction.getSentenceByTitle(2218, "di_城主竞选",null);
		actTypeNames[ACTION_AIM_FB]=SentenceExtraction.getSentenceByTitle(2219, "di_出征副本",null);
		// These last three entries are fixed literals and do not go through SentenceExtraction.
		actTypeNames[ACTION_AIM_ARENA]="竞技场";
		actTypeNames[ACTION_AIM_ESCORT_DEF]="押镖";
		actTypeNames[ACTION_AIM_TREASURE]="寻宝";
	}
	
	/**expedition state names**/
	static String expeditionStateNames[]={
			SentenceExtraction.getSentenceByTitle(2220, "di_行军中",null),
			SentenceExtraction.getSentenceByTitle(2191, "di_战斗中",null),
			SentenceExtraction.getSentenceByTitle(2221, "di_返回途中",null),
			SentenceExtraction.getSentenceByTitle(2222, "di_等待中",null),
			SentenceExtraction.getSentenceByTitle(2223, "di_已返回",null)
	};
	/**action type**/
	static short allActions[][];//[index][action type id]
	/***cata log ids**/
	static short catalog_ids[][][];
	/**catalog title**/
	static String catalog_title[][];
	//bean-----------------------
	/**black 参与主将**/
	static long corpIds[];
	/**black 副将**/
	static long generalIds[][];
	/**black 策略**/
	static byte strategies[][];
	/**black 坐标**/
	static short coordinates[][];
	/**black 行动类型**/
	static byte actType[];
	/**black 目标id**/
	static long aimId[];
	/**black 目标类型 AIM_***/
	static byte aimTypes[];
	/**black type. 0.self aim  1.collect aim**/
	static byte isAimGarrisonByRole[];
	/**black 目标名称**/
	static String names[];
	/**black 到达时间**/
	static long times[];
	/**black 返回时间**/
	static long toTimes[];
	/**black 远征radio state**/
	static byte states[];
	
	/**red 敌对势力军团ids**/
	static long enemyCorpIds[];
	/**red 敌对势力军团 名字**/
	static String guardEnemyName[];
	/**red type. 1.rob army, otherwise occupy army**/
	static byte guardType[];
	/**red rob. aim name occ. massage**/
	public static String guardAimName[];
	/**red rob. aim id occ. 0**/
	static long guardAimId[];
	/**red rob. 占领剩余时间 occ. 历史记录 rob. 0**/
	static long guardAimTime[];
	/**red rob. 返回时间 occ. rob. 0**/
	static long guardToTimes[];
	
	/**green 驻守军团 ids**/
	static long garrisonCorpIds[];	
	/**green 驻守副将 **/
	static long garrisonGeneralIds[][];
	/**green 驻守目标 type. 0.city 1.fief 2.mine**/
	static byte garrisonAimType[];
	/**green 驻守目标id**/
	static long garrisonAimIds[];
	/**green aim name**/
	static String garrisonAimNames[];
	/**green aim position**/
	static short garrisonAimPoss[][];
	/**green 驻守开始时间**/
	static long garrisonStartTimes[];
	/**green 卫戍radio**/
	static byte garrisonStates[];

	/**
	 * Set by every loadAllActions and cleared by the first isNeedUpDate call after it.
	 */
	static boolean isNeedUpdate;
	static boolean isHaveNewGuard;

	/**
	 * Catalog arrays, Catalog_MSGID, guardAimId and isNeedUpdate keep their values. Nulling
	 * enemyCorpIds means the next loadGuardInfo has no previous list, so it treats any incoming
	 * guard as new.
	 */
	public static void destroy(){
		allActions=null;
		corpIds=null;
		generalIds=null;
		strategies=null;
		coordinates=null;
		actType=null;
		aimId=null;
		aimTypes=null;
		isAimGarrisonByRole=null;
		names=null;
		times=null;
		toTimes=null;
		states=null;
		enemyCorpIds=null;
		guardEnemyName=null;
		guardType=null;
		guardAimName=null;
		guardAimTime=null;
		guardToTimes=null;
		garrisonCorpIds=null;
		garrisonGeneralIds=null;
		garrisonAimType=null;
		garrisonAimIds=null;
		garrisonAimNames=null;
		garrisonAimPoss=null;
		garrisonStartTimes=null;
		garrisonStates=null;
		
		setIsHaveNewGuard(false);
	}
	
	/**
	 * Clears at most one expedition deadline and one guard deadline per call, because each loop
	 * breaks after its first hit. With times {0, 100, 90} and curTime 95, only index 2 becomes 0.
	 * A zeroed deadline then reads as a remaining time of 0 in the getters.
	 */
	public static void run(){
		long curTime=PageMain.getCurTime();
		 /**remain expe time**/
		 if(times!=null){
			 for(int i=0;i<times.length;i++){
				 if(times[i]!=0 && curTime>=times[i]){
					 times[i]=0;
					 break;
				 }
			 }
		 }
		 if(guardAimTime!=null){
			 for(int i=0;i<guardAimTime.length;i++){
				 if(guardAimTime[i]!=0 && curTime>=guardAimTime[i]){
					 guardAimTime[i]=0;
					 break;
				 }
			 }
		 }
	}
	
	/**
	 * Read and reset: returns true once after each load, then false until the next load.
	 */
	public static boolean isNeedUpDate(){
		boolean b=isNeedUpdate;
		isNeedUpdate=false;
		return b;
	}
	
	/**
	 * The stream must sit at the start of this record, because every later read depends on the
	 * exact byte order consumed here.
	 */
	public static void loadAllActions(String path){
		//横列short
		int h=BaseIO.readShort(path);
		allActions=new short[h][];
		for(int i=0;i<h;i++){
			allActions[i]=new short[2];
			allActions[i][0]=BaseIO.readByte(path);
			allActions[i][1]=BaseIO.readShort(path);
		}

		// Number of tagged catalog sections that follow; they may arrive in any order.
		byte flag = BaseIO.readByte(path);
		catalog_ids = new short[TYPE_GARRISON][][];
		catalog_title= new String[TYPE_GARRISON][];
		// Becomes true only when a guard section was read; the screen refresh at the end needs it.
		boolean guarmStateFlag=false;
		short col[]=null;
		short row[]=null;
		for (byte index = 0; index < flag; index++) {
			//获得index所属的类型。有点类型只会解析一遍，只是为了后期统一维护
			byte type = BaseIO.readByte(path);
			//远征
			if (type == 1) {
				//有几个目录
				int num = BaseIO.readShort(path);
				// The type byte picks a fixed slot (1 to 0, 2 to 1, 3 to 2), not the loop index.
				// The catalog arrays hold one slot per type, so a type that never arrives leaves
				// its slot null.
				catalog_ids[0] = new short[num][];
				catalog_title[0]=new String[num];
				//每个目录分别找信息
				for (int j = 0; j < num; j++) {
					//类型title
					catalog_title[0][j] = BaseIO.readUTF(path);
					//几个分类
					short len = BaseIO.readShort(path);
					catalog_ids[0][j] = new short[len];
					//按顺序的分类id
					for (int k = 0; k < len; k++) {
						catalog_ids[0][j][k] = BaseIO.readShort(path);
					}
				}
				loadExpeditionInfo(path);
				
			} 
			//警务
			else if(type == 2){
				//有几个目录
				int num = BaseIO.readShort(path);
				// row and col are rebuilt for each guard section, and the arrays from the last one
				// reach NewCatalog.
				catalog_ids[1] = new short[num][];
				catalog_title[1]=new String[num];
				Catalog_MSGID=new long[num];
				row=new short[num];
				col=new short[num];
				//每个目录分别找信息
				for (int j = 0; j < num; j++) {
					//类型title
					catalog_title[1][j] = BaseIO.readUTF(path);
					//几个分类
					short len = BaseIO.readShort(path);
					catalog_ids[1][j] = new short[len];
					//无意义的按顺序的分类id
					for (int k = 0; k < len; k++) {
						// Pre-fills every slot with -1, so slots that no later (pos, id) pair
						// names stay marked empty.
						catalog_ids[1][j][k] = -1;
					}
					Catalog_MSGID[j]=BaseIO.readLong(path);
					row[j]=BaseIO.readShort(path);
					col[j]=BaseIO.readShort(path);
					len = BaseIO.readShort(path);
					for (int k = 0; k < len; k++) {
						short cid = BaseIO.readShort(path);
						// The target slot is row times col plus the pair's order. With row 1, col
						// 4 and three ids, they land in slots 4, 5 and 6 of a catalog sized by the
						// earlier len. Out-of-range slots are dropped, but their short is still
						// read, so the stream stays aligned.
						int pos = row[j]*col[j]+k;
						if (pos >= 0 && pos < catalog_ids[1][j].length) {
							catalog_ids[1][j][pos] = cid;
						}
					}
				}
				loadGuardInfo(path);
				guarmStateFlag=true;
			}
			else if (type ==3){
				//有几个目录
				int num = BaseIO.readShort(path);
				catalog_ids[2] = new short[num][];
				catalog_title[2]=new String[num];
				//每个目录分别找信息
				for (int j = 0; j < num; j++) {
					//类型title
					catalog_title[2][j] = BaseIO.readUTF(path);
					//几个分类
					short len = BaseIO.readShort(path);
					catalog_ids[2][j] = new short[len];
					//按顺序的分类id
					for (int k = 0; k < len; k++) {
						catalog_ids[2][j][k] = BaseIO.readShort(path);
					}
				}
				loadGarrisonInfo(path);
			}
		}
		
		// Both flushes look rows up by corp id, so the sections above must already have rebuilt
		// corpIds and garrisonCorpIds.
		flushExpeditionStatus(path);
		flushGarrisionStates(path);
		
		General.loadGenerals(0,path);
		General.loadGenerals(1,path);
		Army.loadArmy(path);
		isNeedUpdate=true;
		// Refreshes the open catalog view only when a guard section arrived and the page and
		// manager are in these status codes.
		if(guarmStateFlag && PageMain.getStatus()==32 &&
				ArmyActionManage.status==6)ArmyActionManage.NewCatalog(row,col);
	}
	/**
	 * Rebuilds states zeroed and sized to the current expeditions, or to zero if none are loaded.
	 * Each record is a corp id and a state byte. A record for an unknown id is still read, then
	 * dropped.
	 */
	public static void flushExpeditionStatus(String path){
		states=new byte[corpIds==null?0:corpIds.length];
		short num=BaseIO.readShort(path);
		for(short i=0;i<num;i++){
			int index=getExpeditionIdx(BaseIO.readLong(path));
			byte b=BaseIO.readByte(path);
			if(index>=0)states[index]=b;
			
		}
	}
	
	/**遠征Info**/
	public static void loadExpeditionInfo(String path){
		// Every expedition array is replaced together, so index i in each describes the same army.
		int m=BaseIO.readShort(path);
		corpIds=new long[m];
		generalIds=new long[m][];
		strategies=new byte[m][];
		coordinates=new short[m][2];
		actType=new byte[m];
		aimId=new long[m];
		aimTypes=new byte[m];
		isAimGarrisonByRole=new byte[m];
		names=new String[m];
		times=new long[m];
		toTimes=new long[m];
		for(int i=0;i<m;i++){
			corpIds[i]=BaseIO.readLong(path);
			// The general count is a single byte. Each general's strategy is stored at the same
			// inner index in strategies.
			byte len=BaseIO.readByte(path);
			generalIds[i]=new long[len];
			strategies[i]=new byte[len];
			for(byte j=0;j<len;j++){
				generalIds[i][j]=BaseIO.readLong(path);
				strategies[i][j]=BaseIO.readByte(path);
				}
				aimId[i]=BaseIO.readLong(path);
				aimTypes[i]=BaseIO.readByte(path);
				names[i]=BaseIO.readUTF(path);
				coordinates[i][0]=BaseIO.readShort(path);
				coordinates[i][1]=BaseIO.readShort(path);
				byte byt=BaseIO.readByte(path);
				// One byte packs two 4-bit fields: the high nibble is the action type and the low
				// nibble is the garrison flag. The mask keeps negative bytes right: (byte)0xA3
				// widens to 0xFFFFFFA3, and shifting then masking gives 10 and 3.
				actType[i]=(byte)((byt >>>4) & 0x0f);
				isAimGarrisonByRole[i] =(byte) (byt & 0x0f);
				// The stream gives a remaining duration. Adding the client clock makes an absolute
				// deadline that run() and getExpeditionRemainTime compare against. toTimes is
				// stored as read, without this adjustment.
				times[i]=PageMain.getCurTime()+BaseIO.readInt(path);
				toTimes[i]=BaseIO.readLong(path);
			}
		}
	
	/**守护info**/
	public static void loadGuardInfo(String path){
		// The old enemy ids are copied into tem before the arrays are replaced, so new arrivals
		// can be detected. row is the previous count, or -1 when no list existed.
		boolean b=false;
		int m=BaseIO.readShort(path);
		long tem[]=enemyCorpIds!=null?new long[enemyCorpIds.length]:null;
		int row=tem!=null?tem.length:-1;
		if(tem!=null)for(int i=0;i<tem.length;i++){
			tem[i]=enemyCorpIds[i];
		}
		enemyCorpIds=new long[m];
		guardEnemyName=new String[m];
		guardType=new byte[m];
		guardAimName=new String[m];
		guardAimId=new long[m];
		guardAimTime=new long[m];
		guardToTimes=new long[m];
			for(int i=0;i<m;i++){
				enemyCorpIds[i]=BaseIO.readLong(path);
				guardEnemyName[i]=BaseIO.readUTF(path);
				guardType[i]=BaseIO.readByte(path);
				guardAimName[i]=BaseIO.readUTF(path);
				guardAimId[i]=BaseIO.readLong(path);
				guardAimTime[i]=PageMain.getCurTime()+BaseIO.readInt(path);
				guardToTimes[i]=BaseIO.readLong(path);
			}
			// Requests a refresh of social list 2 only if that list is loaded and the guard count
			// changed from a previous load. Going from 3 to 2 requests it; a first load does not.
			if(Social.getIds(2)!=null && row!=-1 && row!=m){
				FriendManage.reqSocialInfo(2);
			}
			//a guard is new if its corp id was not in the previous list
			if(tem!=null){
				// Removals alone do not count. Previous {5, 7} and current {5} leaves b false,
				// while current {5, 9} sets it.
				for(int i=0;i<enemyCorpIds.length;i++){
					boolean found=false;
					for(int j=0;j<tem.length;j++){
						if(enemyCorpIds[i]==tem[j]){
							found=true;
							break;
						}
					}
					if(!found){
						b=true;
						break;
					}
				}
			}
			else if(enemyCorpIds!=null && enemyCorpIds.length>0){
				if(Properties.getMacrosOs().equals("j2me")){
					MusicUseList.MusicPlayUtil(1, 1, "choose.mav", 1);
				}
				b=true;
			}
			// Only ever sets the flag true here. Clearing happens through destroy or an explicit
			// setIsHaveNewGuard(false).
			if(b)setIsHaveNewGuard(b);
	}
	
	/**驻守Info**/
	public static void loadGarrisonInfo(String path){
		// garrisonStates is not sized here; flushGarrisionStates allocates it after this runs.
		int k=BaseIO.readShort(path);
		garrisonCorpIds=new long[k];
		garrisonGeneralIds=new long[k][];
		garrisonAimPoss=new short[k][2];
		garrisonAimType=new byte[k];
		garrisonAimIds=new long[k];
		garrisonAimNames=new String[k];
		garrisonStartTimes=new long[k];
		for(int i=0;i<k;i++){
			garrisonCorpIds[i]=BaseIO.readLong(path);
			byte nb=BaseIO.readByte(path);
			garrisonGeneralIds[i]=new long[nb];
			for(byte j=0;j<nb;j++){
				garrisonGeneralIds[i][j]=BaseIO.readLong(path);
			}
			garrisonAimIds[i]=BaseIO.readLong(path);
			garrisonAimType[i]=BaseIO.readByte(path);
			garrisonAimNames[i]=BaseIO.readUTF(path);
			garrisonAimPoss[i][0]=BaseIO.readShort(path);
			garrisonAimPoss[i][1]=BaseIO.readShort(path);
			// The stream gives the time already spent. Subtracting it from the client clock turns
			// it into an absolute start time.
			garrisonStartTimes[i]=PageMain.getCurTime()-BaseIO.readLong(path);
		}
	}
	
	public static void flushGarrisionStates(String path){
		// When no garrisons are loaded the old array is left in place. getGarrisonIdx then returns
		// -1, so nothing is written to it.
		if(garrisonCorpIds!=null)garrisonStates=new byte[garrisonCorpIds.length];
		short num=BaseIO.readShort(path);
		for(short i=0;i<num;i++){
			long le=BaseIO.readLong(path);
			byte b=BaseIO.readByte(path);
			int index=getGarrisonIdx(le);
			if(index>=0)garrisonStates[index]=b;
		}
	}
	
	/*********远征 行动**********/
	/**返回所有 政令**/
	public static short[][] getAllActions() {
		return allActions;
	}

	/**
	 * 返回指定政令
	 * @param index 下标
	 * @return 类型列表 util
	 */
	public static short[] getActionType(int index) {
		return allActions[index];
	}

	/**
	 * 返回目录名称
	 * @param type 游戏种类种类
	 * @param index 目录下标
	 * @return 标题
	 */
	public static String getCatalogTitle(int type,int index) {
		// Callers pass types 1 to 3, which map to slots 0 to 2. A missing section or a bad index
		// yields an empty string, but a type outside 1 to 3 throws.
		type -= 1;
		if(catalog_title==null || catalog_title[type]==null || index<0||index>=catalog_title[type].length)return "";
		return catalog_title[type][index];
	}

	/**
	 * 返回目录下包含的政令列表
	 * @param type 种类
	 * @param index 目录下标
	 * @return 政令id列表
	 */
	public static short[] getCatalogIds(int type, int index) {
		type -= 1;
		// Returns an empty array rather than null, unlike getCatalog, which returns null for a
		// missing section.
		if(catalog_ids==null || catalog_ids[type]==null || index<0 || index>=catalog_ids[type].length)return new short[0];
		return catalog_ids[type][index];
	}
	public static short[][] getCatalog(int type){
		type-=1;
		if(catalog_ids==null || catalog_ids[type]==null) return null;
		return catalog_ids[type];
	}
	
	/**out side call**/
	public static int getExpeditionState(int index){
		// The result indexes expeditionStateNames. A server state of 1 gives 3 and a state of 2
		// gives 1, and both win over the deadline. Otherwise an expired deadline gives 4 when
		// actType equals ACTION_AIM_TYPE_GOBACK (6) and 1 for any other type. A pending deadline
		// gives 2 or 0 in the same way.
		long remain=times[index]-PageMain.getCurTime();
		if(states!=null && index<states.length && states[index]==1)return 3;
		if(states!=null && index<states.length && states[index]==2) return 1;
		if(remain<=0){
			if(actType[index]==ACTION_AIM_TYPE_GOBACK) return 4;
			return 1;
		}
		if(actType[index]==ACTION_AIM_TYPE_GOBACK) return 2;
		return 0;
	}
	public static String getExpeditionStateName(int index){
		return expeditionStateNames[index];
	}
	
	/**
	 * Linear search; returns -1 when nothing is loaded or no row has this id.
	 */
	public static int getExpeditionIdx(long army_id){
		if(corpIds!=null)for(int i=0;i<corpIds.length;i++){
			if(corpIds[i]==army_id)return i;
		}
		return -1;
	}
	public static int getExpeditionIdxByGeneralId(long generalId) {
		// coordinates.length serves as the expedition count, and the first row holding the general
		// wins.
		for (int i = 0; i < coordinates.length; i++) {
			for (int j = 0; j < generalIds[i].length; j++) {
				if (generalIds[i][j] == generalId) {
					return i;
				}
			}
		}
		return -1;
	}
	public static long[] getExpeditionId(){
		return corpIds;
	}
	public static int getIdx(int type,long id){
		// A null aimTypes is replaced with an empty array, so the search returns -1 rather than
		// failing. A row must match both aim type and aim id.
		if(aimTypes==null)aimTypes=new byte[0];
		for(int i=0;i<aimTypes.length;i++){
			if(aimTypes[i]==type && aimId[i]==id)return i;
		}
		return -1;
	}
	public static long[] getExpeditionGeneralIds(int index){
		return generalIds[index];
	}
	/**
	 * Returns the strategy stored beside the general, or -1 when the general is not in this
	 * expedition.
	 */
	public static int getExpeditionStrategies(int index,long generalId){
		for(int i=0;i<generalIds[index].length;i++){
			if(generalIds[index][i]==generalId)return strategies[index][i];
		}
		return -1;
	}
	public static short[] getExpeditionCoordinate(int index){
		return coordinates[index];
	}
	public static short[] getExpeditionCoordinateByGeneralId(long generalId){
		for(int i=0;i<coordinates.length;i++){
			for(int j=0;j<generalIds[i].length;j++){
				if(generalIds[i][j]==generalId )return coordinates[i];
			}
		}
		// Falls back to a new {0, 0} on each call when no expedition holds the general.
		return new short[]{0,0};
	}
	
	public static int getExpeditionActType(int index){
		return actType[index];
	}
	public static int getExpeditionActTypeByAimTypeAndAimId(int type,long id){
		int index=getIdx(type, id);
		return index>=0?actType[index]:-1;
	}
	public static String getExpeditionTypeDec(int index){
		String s="";
		// Expects an ACTION_AIM_* index; anything out of range gives an empty string.
		s=index>=0&& index<actTypeNames.length?actTypeNames[index]:s;
		return s;
	}
	public static int isAimGarrisonByRole(int index){
		return isAimGarrisonByRole[index];
	}
	public static long getExpeditionAimId(int index){
		return aimId[index];
	}
	public static byte getExpeditionaimType(int index){
		return aimTypes[index];
	}
	public static int getExpeditionAimTypeByGeneralId(long generalId) {
		for (int i = 0; i < aimTypes.length; i++) {
			for (int j = 0; j < generalIds[i].length; j++) {
				if (generalIds[i][j] == generalId) {
					return aimTypes[i];
				}
			}
		}
		return -1;
	}
	public static String getExpeditionaimName(int index){
		return names[index];
	}
	public static String getExpeditionAimNameByGeneralId(long generalId) {
		for (int i = 0; i < names.length; i++) {
			for (int j = 0; j < generalIds[i].length; j++) {
				if (generalIds[i][j] == generalId) {
					return names[i];
				}
			}
		}
		return "";
	}
	public static long getExpeditionRemainTime(int index){
		long remain=times[index]-PageMain.getCurTime();
		// Clamped at 0, so an expired deadline, or one zeroed by run(), reads as 0.
		remain=remain<0?0:remain;
		return remain;
	}
	public static long getExpeditionToTime(int index){
		return toTimes[index];
	}
	public static int getGuardIdx(long id){
		for(int i=0;i<enemyCorpIds.length;i++){
			if(enemyCorpIds[i]==id)return i;
		}
		return -1;
	}
	public static int getGuardEnemyNum(){
		return guardEnemyName==null?0:guardEnemyName.length;
	}
	public static long getGuardCorpId(int index){
		// Gives -1 both when no guard list is loaded and when the index is out of range.
		return enemyCorpIds==null?-1:index>=0 && index<enemyCorpIds.length?enemyCorpIds[index]:-1;
	}
	public static String getGuardEnemyName(int index){
		return guardEnemyName[index];
	}
	public static byte getGuardType(int index){
		return guardType[index];
	}
	public static String getGuardActName(int index){
		// A guard type of 1 gives the rob label; any other value gives the occupy label.
		String s=guardType[index]==1?SentenceExtraction.getSentenceByTitle(632, "di_掠夺",null):SentenceExtraction.getSentenceByTitle(2088, "di_攻占",null);
		return s;
	}
	public static String getGuardAimName(int index){
		return guardAimName[index];
	}
	public static long getGuardAimID(int index){
		return guardAimId[index];
	}
	public static long getGuardRemainTime(int index){
		long r=guardAimTime[index]-PageMain.getCurTime();
		r=r<0?0:r;
		return r;
	}
	public static long getGuardToTime(int index){
		return guardToTimes[index];
	}
	public static boolean isHaveNewGuard(){
		// True whenever any hostile rows are loaded, whether or not they are new.
		boolean b=enemyCorpIds!=null && enemyCorpIds.length>0;
		return b;
	}
	public static void setIsHaveNewGuard(boolean b){
		isHaveNewGuard=b;
	}
	public static int getGarrisonIdx(long corpId){
		if(garrisonCorpIds==null)return -1;
		for(int i=0;i<garrisonCorpIds.length;i++){
			if(garrisonCorpIds[i]==corpId)return i;
		}
		return -1;
	}
	
	public static int getGarrisonIdxByGeneralId(long generalId) {
		for (int i = 0; i < garrisonGeneralIds.length; i++) {
			for (int j = 0; j < garrisonGeneralIds[i].length; j++) {
				if (garrisonGeneralIds[i][j] == generalId) {
					return i;
				}
			}
		}
		return -1;
	}
	
	public static long[] getGarrisonGeneralIds(int index){
		return garrisonGeneralIds[index];
	}
	public static long getGarrisonId(int index) {
		// Bounds-checked, but it still assumes garrisons have been loaded.
		return (index >= 0 && index < garrisonCorpIds.length) ? garrisonCorpIds[index] : -1;
	}
	
	public static int getGarrisonNum(){
		return garrisonCorpIds==null?0:garrisonCorpIds.length;
	}
	public static byte getGarrisonAimType(int index){
		return garrisonAimType[index];
	}
	public static long getGarrisonAimId(int index){
		return garrisonAimIds[index];
	}
	public static String getGarrisonAimName(int index){
		return garrisonAimNames[index];
	}
		
	public static String getGarrisonAimNameByGeneralId(long generalId) {
		for (int i = 0; i < garrisonAimNames.length; i++) {
			for (int j = 0; j < garrisonGeneralIds[i].length; j++) {
				if (garrisonGeneralIds[i][j] == generalId) {
					return garrisonAimNames[i];
				}
			}
		}
		return "";
	}
	
	public static long getGarrisonStartTime(int index){
		return garrisonStartTimes[index];
	}
	public static int getGarrisionState(int index){
		// Holds the byte from the last flushGarrisionStates, or 0 when no status record named this
		// garrison.
		return garrisonStates[index];
	}
}
