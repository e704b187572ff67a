/*
 * Keeps the player's equipment in static parallel arrays, where slot 0 holds the depot list and
 * slot 1 holds a fixed table of 120 entries for equipment worn by generals, with -1 marking a free
 * entry. The loaders read records through BaseIO into these arrays. Every per-id getter first
 * calls getIdx, which writes the shared static fields type and index, and then reads the arrays at
 * that position, often combining the result with EquipDef and EquipType definition data. A
 * lookup's type and index stay valid only until the next getIdx call, and destroy drops all state
 * until a loader rebuilds it through init.
 */
package valneRen.data;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.extAPI.ExtAPI;

//装备数据
public class Equip {
	//depot 仓库   general 将领
	static long[][] equipIds;//装备id
	/**
	 * The definition id is the key used to reach EquipDef and EquipType data, through
	 * EquipDef.getIdx and EquipDef.getType.
	 */
	static short[][] equipDefId;//装备定义id
	/**
	 * The inner length comes from the stream, but the getters read indexes 0 and 1 directly, so
	 * each record needs at least two bytes.
	 */
	static byte[][][] equipParam;//装备强化等级与品质 [1]强化等级 [0]品质
	static short[][] enhancedSucInfo;//强化成功率
	static byte[][][] enhancedFailInfo;//强化失败率 [0]未锁定 [1]锁定
	/**
	 * The values are read as shorts and widened to int; [0] is the current count and [1] is the
	 * total.
	 */
	static int[][][] enhancedSafeTimes;//强化安全次数与总安全次数
	static short[][] enhancedNeedGolds;//强化所需银币
	/**
	 * This array runs parallel to equipIds[1] only and holds -1 for free slots; it is created
	 * together with the general table.
	 */
	static long[] equipGeneralId;//装备所属将领ID
	/**
	 * A description may hold several lines separated by "\n", each line optionally in the form
	 * "prefix<#>text"; getLianhunEffectDec strips the prefixes.
	 */
	static String[][] lianhunEffectDecs;//炼魂属性描述
	

	/**
	 * These two fields are the output of getIdx: type is 0 for depot or 1 for general, and both
	 * are -1 when the id is not found.
	 */
	static int type;
	static int index;
	/**
	 * These constants index the inner equipParam arrays.
	 */
	public static final byte PARAM_QUALITY = 0;
	public static final byte PARAM_ENHANCED = 1;
	/**
	 * These type codes come from EquipDef.getType and are used directly as indexes into
	 * BASEEFFECTSTR and into the label array in getEnhancedTypeName.
	 */
	public static final short 武器 = 0;
	public static final short 头盔 = 1;
	public static final short 铠甲 = 2;
	public static final short 坐骑 = 3;
	/**
	 * The labels are localized through SentenceExtraction with a fallback title, and the array is
	 * indexed by equipment type in getEquipTypeEffectName(long).
	 */
	public static final String[] BASEEFFECTSTR = new String[]{
		SentenceExtraction.getSentenceByTitle(2089, "di_攻击", null),
		SentenceExtraction.getSentenceByTitle(2224, "di_生命", null),
		SentenceExtraction.getSentenceByTitle(2083, "di_防御", null),
		SentenceExtraction.getSentenceByTitle(2225, "di_统兵", null)
	};
	/**
	 * The array is indexed by quality, which getEquipQualityName clamps to 0..3.
	 */
	public static final String[] QUALITYSTRS = new String[]{
			SentenceExtraction.getSentenceByTitle(1214, "di_普通", null),		//普通
			SentenceExtraction.getSentenceByTitle(1215, "di_良好", null),		//良好
			SentenceExtraction.getSentenceByTitle(1216, "di_优秀", null),		//优秀
			SentenceExtraction.getSentenceByTitle(1217, "di_卓越", null)
			};
	
	public static String BaseValeStr = "";
	/**
	 * These definition loaders only delegate, filling the EquipDef, EquipType, EquipEffect and
	 * EquipIconEffect tables that the getters below consult.
	 */
	public static void loadEquipDef(String path){
		EquipDef.loadEquipDef(path);
	}
	public static void loadEquipType(String path){
		EquipType.loadEquipType(path);
	}
	public static void loadEquipEffect(String path){
		EquipEffect.loadEquipEffect(path);
	}
	public static void loadEquipIconEffect(String path){
		EquipIconEffect.loadEquipIconEffect(path);
	}
	public static void loadEquipLianhunMaterialInfo(String path){
		EquipType.loadEquipLianhunMaterialInfo(path);
	}
	/**
	 * Each record is laid out as a long id, a short definition id, a byte count followed by that
	 * many param bytes, a short success rate, two fail bytes, a short gold cost, two safe-time
	 * shorts and a UTF lianhun string.
	 */
	public static void loadDepotEquip(String path){
		init();
		short depotEquipNum = BaseIO.readShort(path);
		// The depot arrays are sized exactly to the count and replace any earlier depot content.
		equipIds[0] = new long[depotEquipNum];
		equipDefId[0] = new short[depotEquipNum];
		equipParam[0] = new byte[depotEquipNum][];
		enhancedSucInfo[0] = new short[depotEquipNum];
		enhancedFailInfo[0] = new byte[depotEquipNum][2];
		enhancedSafeTimes[0] = new int[depotEquipNum][2];
		enhancedNeedGolds[0] = new short[depotEquipNum];
		lianhunEffectDecs[0] = new String[depotEquipNum];
		for (int i = 0; i < depotEquipNum; i++) {
			long tId = BaseIO.readLong(path);
			equipIds[0][i] = tId;
			equipDefId[0][i] = BaseIO.readShort(path);
			byte paramLen = BaseIO.readByte(path);
			equipParam[0][i] = new byte[paramLen];
			for (int j = 0; j < paramLen; j++) {
				equipParam[0][i][j] = BaseIO.readByte(path);
			}
			enhancedSucInfo[0][i] = BaseIO.readShort(path);
			enhancedFailInfo[0][i][0] = BaseIO.readByte(path);
			enhancedFailInfo[0][i][1] = BaseIO.readByte(path);
			enhancedNeedGolds[0][i] = BaseIO.readShort(path);
			enhancedSafeTimes[0][i][0] = BaseIO.readShort(path);
			enhancedSafeTimes[0][i][1] = BaseIO.readShort(path);
			// ----- 炼魂属性描述
			lianhunEffectDecs[0][i] = BaseIO.readUTF(path);
			// An id found here is removed from the general table, so an item now in the depot is
			// not listed in both places.
			if(equipIds[1] != null && BaseMath.isContains(tId, equipIds[1]) >= 0)
				delGeneralEquip(tId);
		}
	}
	/**
	 * 加载某个将领身上装备
	 * @param path
	 */
	public static void addGeneralEquip(String path, long generalId){
		// Adds or updates the records read from path, tagging each one with generalId.
		if(equipIds == null)
			init();
		if(equipIds[1] == null){
			// The general table is a fixed size of 120 and is created on the first call only;
			// later calls keep existing entries.
			equipIds[1] = new long[120];
			equipDefId[1] = new short[120];
			equipParam[1] = new byte[120][];
			enhancedSucInfo[1] = new short[120];
			// The inner safe-time and fail arrays stay null until a record fills them.
			enhancedSafeTimes[1] = new int[120][];
			enhancedFailInfo[1] = new byte[120][];
			enhancedNeedGolds[1] = new short[120];
			// Every id starts at -1 because getIdx, getLoadedEquip and the free-slot search all
			// treat -1 as empty.
			for (int i = 0; i < equipIds[1].length; i++) {
				equipIds[1][i] = -1;
			}
			equipGeneralId = new long[120];
			for (int i = 0; i < equipGeneralId.length; i++) {
				equipGeneralId[i] = -1;
			}
			lianhunEffectDecs[1] = new String[120];
		}
		// A byte count that is zero or negative reads no records.
		byte num = BaseIO.readByte(path);
		for (int i = 0; i < num; i++) {
			long tId = BaseIO.readLong(path);
			// For a -1 id no further fields are read, so the next read starts at the next id.
			if(tId == -1)
				continue;
			short tDefId = BaseIO.readShort(path);
			byte tParamLen = BaseIO.readByte(path);
			byte[] tParam = new byte[tParamLen];
			for (int j = 0; j < tParam.length; j++) {
				tParam[j] = BaseIO.readByte(path);;
			}
			short tEnhancedSucInfo = BaseIO.readShort(path);;
			byte[] tEnhancedFailInfo = new byte[]{BaseIO.readByte(path), BaseIO.readByte(path)};
			short tEnhancedNeedGold = BaseIO.readShort(path);;
			int[] tEnhancedSafeTimes = new int[]{BaseIO.readShort(path), BaseIO.readShort(path)};
			// ----- 炼魂属性描述
			String lianhunEffectDec = BaseIO.readUTF(path);;
			// An entry with the same id is overwritten in place, including its general id, so the
			// item moves to the new general; otherwise the record goes into the first -1 slot, and
			// if all 120 slots are taken it is not stored.
			boolean isRepeat = false;
			for (int j = 0; j < equipIds[1].length; j++) {
				if(equipIds[1][j] == tId){
					isRepeat = true;
					
					equipIds[1][j] = tId;
					equipDefId[1][j] = tDefId;
					equipParam[1][j] = tParam;
					enhancedSucInfo[1][j] = tEnhancedSucInfo;
					enhancedFailInfo[1][j] = tEnhancedFailInfo;
					enhancedSafeTimes[1][j] = tEnhancedSafeTimes;
					enhancedNeedGolds[1][j] = tEnhancedNeedGold;
					equipGeneralId[j] = generalId;
					lianhunEffectDecs[1][j] = lianhunEffectDec;
					break;
				}
			}
			if(!isRepeat){
				for (int j = 0; j < equipIds[1].length; j++) {
					if(equipIds[1][j] == -1){
						equipIds[1][j] = tId;
						equipDefId[1][j] = tDefId;
						equipParam[1][j] = tParam;
						enhancedSucInfo[1][j] = tEnhancedSucInfo;
						enhancedFailInfo[1][j] = tEnhancedFailInfo;
						enhancedSafeTimes[1][j] = tEnhancedSafeTimes;
						enhancedNeedGolds[1][j] = tEnhancedNeedGold;
						equipGeneralId[j] = generalId;
						lianhunEffectDecs[1][j] = lianhunEffectDec;
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Only the first slot with this id is cleared, and the slot is reset to its empty values so it
	 * can be reused.
	 */
	public static void delGeneralEquip(long id){
		if(equipIds[1] == null)
			return;
		for (int i = 0; i < equipIds[1].length; i++) {
			if(equipIds[1][i] == id){
				equipIds[1][i] = -1;
				equipDefId[1][i] = 0;
				equipParam[1][i] = null;
				enhancedSucInfo[1][i] = 0;
				enhancedFailInfo[1][i] = null;
				enhancedSafeTimes[1][i] = null;
				enhancedNeedGolds[1][i] = 0;
				equipGeneralId[i] = -1;
				lianhunEffectDecs[1][i] = null;
				break;
			}
		}
	}
	/**
	 * 删除某个将领的全部装备
	 * @param generalId
	 */
	public static void delGeneral(long generalId){
		// Unlike delGeneralEquip, this loop has no break, so every slot owned by generalId is
		// cleared.
		if( equipIds==null ||  equipIds[1] == null)
			return;
		for (int i = 0; i < equipIds[1].length; i++) {
			if(equipGeneralId[i] == generalId){
				equipIds[1][i] = -1;
				equipDefId[1][i] = 0;
				equipParam[1][i] = null;
				enhancedSucInfo[1][i] = 0;
				enhancedFailInfo[1][i] = null;
				enhancedSafeTimes[1][i] = null;
				enhancedNeedGolds[1][i] = 0;
				equipGeneralId[i] = -1;
				lianhunEffectDecs[1][i] = null;
			}
		}
	}
	
	/**
	 * Only the outer arrays of length 2 are created here; the loaders create the inner arrays, and
	 * equipGeneralId is left alone.
	 */
	static void init(){
		if(equipIds == null){
			equipIds = new long[2][];
			equipDefId = new short[2][];
			equipParam = new byte[2][][];
			enhancedSucInfo = new short[2][];
			enhancedSafeTimes = new int[2][][];
			enhancedFailInfo = new byte[2][][];
			enhancedNeedGolds = new short[2][];
			lianhunEffectDecs = new String[2][];
		}
	}
	
	/**
	 * Any loader called after this rebuilds the arrays through init.
	 */
	public static void destroy(){
		equipIds = null;
		equipDefId = null;
		equipParam = null;
		enhancedSucInfo = null;
		enhancedFailInfo = null;
		enhancedSafeTimes = null;
		enhancedNeedGolds = null;
		equipGeneralId = null;
		lianhunEffectDecs = null;
	}
	
	/**
	 * The depot is searched before the general table and the first match wins, so an id present in
	 * both resolves to the depot. The != -1 test keeps an id of -1 from matching free general
	 * slots.
	 */
	static void getIdx(long id){
		type = -1;
		index = -1;
		for (int j = 0; j < 2; j++) {
			boolean isFind = false;
			if(equipIds[j] != null){
				for (int i = 0; i < equipIds[j].length; i++) {
					if(equipIds[j][i] != -1 && equipIds[j][i] == id){
						type = j;
						index = i;
						isFind = true;
						break;
					}
				}
			}
			if(isFind)
				break;
		}
	}
	/**
	* 功能说明：获取仓库中装备ID数组
	* @return
	*/
	public static long[] getDepotEquip(){
		// When the depot is present, the backing array itself is returned, so writing to the
		// result changes the store.
		if(equipIds == null || equipIds[0] == null)
			return new long[0];
		return equipIds[0];
	}
	/**
	 * 功能说明：获取将领身上全部装备ID数组
	 * @return
	 */
	public static long[] getLoadedEquip(){
		// The method makes two passes, counting the used slots and then copying them in slot
		// order; slots [5,-1,9,...] give [5,9].
		if(equipIds == null || equipIds[1] == null)
			return new long[0];
		int length = 0;
		for (int i = 0; i < equipIds[1].length; i++) {
			if(equipIds[1][i] >= 0){
				length++;
			}
		}
		long[] counts=new long[length];
		int n=0;
		for (int i = 0; i < equipIds[1].length; i++) {
			if(equipIds[1][i] >= 0){
				counts[n]=equipIds[1][i];
				n++;
			}
		}
		return counts;
	}
	/**
	* 功能说明：获取装备ID数组
	* @return
	*/
	public static long[] getDepotEquip(int type, int material){
		// Bit 1 of type selects depot items and bit 2 selects worn items, and material is compared
		// with the item's EquipDef.getType. For type 3 and material 0 the result lists depot items
		// of type 0 and then worn items of type 0. Because num carries over from the depot pass,
		// the combined array has room for both, and worn ids are written after the depot ids at
		// dEquip.length+n.
		int num = 0;
		long[] dEquip=null;
		//如果type位0起作用[0,1]
		if(equipIds[0]!=null && (type & 1) == 1){
			for (int i = 0; i < equipIds[0].length; i++) {
				if(EquipDef.getType(equipDefId[0][i]) == material){
					num++;
				}
			}
			dEquip=new long[num];
			int n=0;
			for (int i = 0; i < equipIds[0].length; i++) {
				if(EquipDef.getType(equipDefId[0][i]) == material){
					dEquip[n]=equipIds[0][i];
					n++;
				}
			}
		}
        //如果type位1起作用[2,3]
		if(equipIds[1]!=null && (type & 2) == 2){
			 for (int i = 0; i < equipIds[1].length; i++) {
				 if(equipIds[1][i] >= 0){
					 if(EquipDef.getType(equipDefId[1][i]) == material)
						 num++;
				 }
			 }
			 if(dEquip == null)
				 dEquip = new long[0];
			 long[] zj = new long[num];
			 for (int i = 0; i < dEquip.length; i++) {
				 zj[i] = dEquip[i];
			 }
			 int n = 0;
			 for (int i = 0; i < equipIds[1].length; i++) {
				 if(equipIds[1][i] >= 0){
					 if(EquipDef.getType(equipDefId[1][i]) == material){
						 zj[dEquip.length+n]=equipIds[1][i];
						 n++;
					 }
				 }
			 }
			 dEquip = zj;
		}
		 // This returns an empty array when neither bit is set or the depot bit finds no table.
		 if(dEquip == null){
			 dEquip = new long[0];
		 }
		return dEquip;
	}
	public static int getDepotEquipNum(){
		if(equipIds == null)
			return 0;
		if(equipIds[0] == null)
			return 0;
		// Only depot items are counted, not items worn by generals.
		return equipIds[0].length;
	}
	/**
	 * A missing id returns 0, the same value as a real quality of 0.
	 */
	public static int getEquipQuality(long id){
		getIdx(id);
		if(type != -1 && index != -1)
			return equipParam[type][index][PARAM_QUALITY];
		return 0;
	}
	
	public static String getEquipQualityName(long id){
		int quality = getEquipQuality(id);
		// Out-of-range quality is clamped, so 7 maps to the last label and -2 maps to the first.
		quality = quality<0? 0:quality;
		quality = quality>=QUALITYSTRS.length? QUALITYSTRS.length-1:quality;
		return QUALITYSTRS[ quality];
	}
	
	public static int getEquipEnhancedNum(long id){
		getIdx(id);
		if(type != -1 && index != -1){
			return equipParam[type][index][PARAM_ENHANCED];
		}
		return 0;
	}
	
	/**
	 * This returns -1 both when the id is unknown and when its definition is not in EquipDef.
	 */
	public static int getIcon(long id){
		getIdx(id);
		if(type != -1 && index != -1){
			int ids = EquipDef.getIdx(equipDefId[type][index]);
			if(ids >= 0)
				return EquipDef.iconResIds[ids];
		}
		return -1;
	}
	public static int getIconNotInDepot(long id){
		// The argument is treated as a definition id and cast to int, not as an equipment id.
		int ids = EquipDef.getIdx((int)id);
		if(ids >= 0)
			return EquipDef.iconResIds[ids];
		return -1;
	}
	public static int getIconEffect(long id){
		getIdx(id);
		if(type != -1 && index != -1){
			return EquipIconEffect.getSpriteId(equipDefId[type][index]);
		}
		return -1;
	}
	/**
	 * Like the other def-based getters, this resolves the definition through EquipDef.getIdx and
	 * returns a default when either lookup fails.
	 */
	public static boolean isFamous(long id){
		getIdx(id);
		if(type != -1 && index != -1){
			int ids = EquipDef.getIdx(equipDefId[type][index]);
			if(ids >= 0)
				 return EquipDef.isFamous[ids];
		}
		return false;
	}
	public static int getLevel(long id){
		getIdx(id);
		if(type != -1 && index != -1){
			int ids = EquipDef.getIdx(equipDefId[type][index]);
			if(ids >= 0)
				return EquipDef.level[ids];
		}
		return 0;
	}
	public static int getLevelNotInDepot(long id){
		int ids = EquipDef.getIdx((int)id);
		if(ids >= 0)
			return EquipDef.level[ids];
		return 0;
	}
	public static int getBaseParam(long id){
		getIdx(id);
		if(type != -1 && index != -1){
			int ids = EquipDef.getIdx(equipDefId[type][index]);
			if(ids >= 0)
				return EquipDef.baseParam[ids];
		}
		return 0;
	}
	public static String getName(long id){
		getIdx(id);
		if(type != -1 && index != -1){
			int ids = EquipDef.getIdx(equipDefId[type][index]);
			if(ids >= 0)
				return EquipDef.equipNames[ids];
		}
		return "";
	}
	
	public static String getNameNotInDepot(long id){
		int ids = EquipDef.getIdx((int)id);
		if(ids >= 0)
			return EquipDef.equipNames[ids];
		return "";
	}
	
	/**
	 * A missing id returns 0, which equals the 武器 code.
	 */
	public static int getType(long id){
		getIdx(id);
		if(type != -1 && index != -1){
			int ids = EquipDef.getIdx(equipDefId[type][index]);
			if(ids >= 0)
				return EquipDef.types[ids];
		}
		return 0;
	}
	
	public static String getFamousDecs(long id){
		getIdx(id);
		if(type != -1 && index != -1){
			int ids = EquipDef.getIdx(equipDefId[type][index]);
			if(ids >= 0)
				return EquipDef.famousDecs[ids];
		}
		return "";
	}
	/***
	 * 根据ID获取装备类型名称
	 * @param id
	 * @return
	 */
	public static String getTypeName(long id){
		getIdx(id);
		if(type != -1 && index != -1){
			return EquipType.getName(EquipDef.getType(equipDefId[type][index]));
		}
		return "";
	}
	/***
	 * 根据ID获取装备基础属性强化名称
	 * @param id
	 * @return
	 */
	public static String getEquipTypeEffectName(long id){
		// The type code is used directly as the BASEEFFECTSTR index, so type 2 gives the 防御 label.
		getIdx(id);
		if(type != -1 && index != -1){
			return BASEEFFECTSTR[EquipDef.getType(equipDefId[type][index])];
		}
		return "";
	}
	public static String getEquipTypeEffectName(int type){
		// The type is first remapped through {1,2,0,3}: type 0 gives the 生命 entry and type 2 gives
		// 攻击, and a type outside 0..3 throws ArrayIndexOutOfBoundsException.
		return BASEEFFECTSTR[new byte[]{1,2,0,3}[type]];
	}
	//根据ID获取装备描述
	public static String getEffectDecById( long id){
		// The value is base + level * buff[quality], with quality clamped to the table, so base
		// 100, level 3, quality 2 and buff {5,8,12,20} give 100 + 3*12 = 136, which
		// EquipType.getEffectDec then formats.
		getIdx(id);
		if(type != -1 && index != -1){
			int tType = EquipDef.getType(equipDefId[type][index]);
			short[] tBuff = EquipType.getEnhancedParam(tType);
			int tQuailty = equipParam[type][index][PARAM_QUALITY];
			//品质
			tQuailty = tQuailty<0? 0:tQuailty;
			tQuailty = tQuailty>=tBuff.length? tBuff.length-1:tQuailty;
			int tbase = EquipDef.getBaseParam(equipDefId[type][index]);
			byte level = equipParam[type][index][PARAM_ENHANCED];
			return EquipType.getEffectDec(tType, tbase+level*tBuff[tQuailty]);
		}
		return "";
	}
	
	public static String getDesc(short defId){
		// This uses definition data only, so enhancement level and quality play no part.
		return EquipType.getEffectDec(EquipDef.getType(defId), EquipDef.getBaseParam(defId));
	}
	
	public static String getLianhunEffectDecById( long id){
		getIdx(id);
		if(type != -1 && index != -1){
			// The stored string is returned raw, with any "<#>" prefixes kept.
			String tEffectDecs = lianhunEffectDecs[type][index];
			if( tEffectDecs != null){
				return tEffectDecs;
			}
		}
		return "";
	}
	//根据ID获取装备炼魂属性描述
	public static String getLianhunEffectDec( long id){
		// Each "\n" line keeps its second "<#>" piece when there is one, otherwise the whole line,
		// and the lines are rejoined with "\n"; "a<#>b\nc" gives "b\nc".
		getIdx(id);
		if(type != -1 && index != -1){
			String effectDecs = "";
			String tEffectDecs = lianhunEffectDecs[type][index];
			if( tEffectDecs != null){
				String[] mEffectDecs = ExtAPI.split(tEffectDecs, "\n");
				int length = mEffectDecs.length;
				if (length > 0) {
					for (int i = 0; i < length; i++) {
						String[] tEffectDec = ExtAPI.split(mEffectDecs[i], "<#>");
						effectDecs += tEffectDec.length>1? tEffectDec[1] : tEffectDec[0];
						if (i < length - 1) {
							effectDecs += "\n";
						}
					}
					tEffectDecs = effectDecs;
				}
				return tEffectDecs;
			}
		}
		return "";
	}
	//设置装备炼魂描述
	public static void setLianhunEffectDecById( long id, String decs){
		// The call does nothing when the id is unknown.
		getIdx(id);
		if(type != -1 && index != -1){
			lianhunEffectDecs[type][index] = decs;
		}
	}
	//根据ID获取装备基础属性值
	public static int getBaseParmById( long id){
		getIdx(id);
		if(type != -1 && index != -1){
			return EquipDef.getBaseParam(equipDefId[type][index]);
		}
		return 0;
	}

	//根据ID获取装备强化属性值
	public static int getStrongParamById( long id){
		// Only the enhancement part, level * buff[quality], is returned; adding getBaseParmById
		// gives getEffectValue.
		getIdx(id);
		if(type != -1 && index != -1){
			int tType = EquipDef.getType(equipDefId[type][index]);
			short[] tBuffs = EquipType.getEnhancedParam(tType);
			
			int tQuailty = equipParam[type][index][PARAM_QUALITY];
			//品质
			tQuailty = tQuailty<0? 0:tQuailty;
			tQuailty = tQuailty>=tBuffs.length? tBuffs.length-1:tQuailty;

			return equipParam[type][index][PARAM_ENHANCED] * tBuffs[tQuailty];
		}
		return 0;
	}
		
	//根据ID获取装备强化材料信息
	public static short[] getEnhancedMaterialItems( long id){
		getIdx(id);
		if(type != -1 && index != -1){
			// The lookup asks for the materials of the next level, one above the current one.
			int level = equipParam[type][index][PARAM_ENHANCED] + 1;
			return EquipType.getEnhancedMaterialItems(EquipDef.getType(equipDefId[type][index]), equipParam[type][index][PARAM_QUALITY], level);
		}
		return null;
	}
	public static short[] getLianhunItems(long id){
		getIdx(id);
		if(type != -1 && index != -1){
			int level = equipParam[type][index][PARAM_ENHANCED] + 1;
			return EquipType.getLianhunItems(EquipDef.getType(equipDefId[type][index]), equipParam[type][index][PARAM_QUALITY], level);
		}
		return null;
	}
	public static short[][][] getLianhunItems(){
		// The EquipType table is returned itself, without copying.
		return EquipType.lianhunItems;
	}
	public static String getEnhancedTypeName( long id){
		getIdx(id);
		if(type != -1 && index != -1){
			int tType = EquipDef.getType(equipDefId[type][index]);
			// A new array is built on each call, and its labels for types 2 and 3 differ from
			// those in BASEEFFECTSTR.
			String[] tTypeNameStrs = new String[4];
			tTypeNameStrs[0] = SentenceExtraction.getSentenceByTitle(2089, "di_攻击", null);
			tTypeNameStrs[1] = SentenceExtraction.getSentenceByTitle(2224, "di_生命", null);
			tTypeNameStrs[2] = SentenceExtraction.getSentenceByTitle(2226, "di_护甲", null);
			tTypeNameStrs[3] = SentenceExtraction.getSentenceByTitle(1223, "di_统帅", null);
			return tTypeNameStrs[tType];
		}
		return "";
	}
	//强化提升值
	public static int getEnhancedPromoteValue(long id) {
		// This returns the gain per enhancement level at the item's clamped quality, or -1 when
		// the id is unknown.
		getIdx(id);
		if (type != -1 && index != -1) {
			int tType = EquipDef.getType(equipDefId[type][index]);
			short[] tBuff = EquipType.getEnhancedParam(tType);
			int tQuailty = equipParam[type][index][PARAM_QUALITY];
			
			tQuailty = tQuailty < 0? 0 : tQuailty;
			tQuailty = tQuailty >= tBuff.length? tBuff.length-1 : tQuailty;
			
			return tBuff[tQuailty];
		}
		return -1;
	}
	//强化数值
	public static int getEffectValue(long id){
		// The total is base plus enhancement level times the per-level gain for the clamped
		// quality.
		getIdx(id);
		if (type != -1 && index != -1) {
			//装备类型
			int tType = EquipDef.getType(equipDefId[type][index]);
			//基础属性
			int tbase = EquipDef.getBaseParam(equipDefId[type][index]);
			//强化参数 
			short[] tBuff = EquipType.getEnhancedParam(tType);
			//品质
			int tQuailty = equipParam[type][index][PARAM_QUALITY];
			//品质调整
			tQuailty = tQuailty < 0? 0 : tQuailty;
			tQuailty = tQuailty >= tBuff.length? tBuff.length-1 : tQuailty;
			//参数调整
			short tParamBuff = 0;
			//如果强化参数存在
			if( tBuff != null ){
				tBuff = EquipType.getEnhancedParam(tType);
				tParamBuff = tBuff[tQuailty];
			} else {
				tParamBuff = 0;
			}
			return tbase+ equipParam[type][index][PARAM_ENHANCED] * tParamBuff;
		}
		return 0;
	}
	//比对装备成长性
	public static int getEquipCompareValue(long curId, long nextId){
		// A positive result means curId is stronger, and an unknown id counts as 0.
		return getEffectValue(curId) - getEffectValue(nextId);
	}
	/**
	 * 功能说明：获取强化成功率
	 * @param id
	 * @return
	 */
	public static int getEquipEnhancedSucRate(long id){
		getIdx(id);
		if(type != -1 && index != -1)
			return enhancedSucInfo[type][index];
		return 0;
	}
	/**
	 * 功能说明：获取强化失败率（isLock为true时取锁定失败率）
	 * @param id
	 * @return
	 */
	public static int getEquipEnhancedFailRate(long id, boolean isLock){
		// Passing isLock selects index 1, the locked rate, instead of index 0.
		getIdx(id);
		if(type != -1 && index != -1){
			int idx = isLock?1:0;
			return enhancedFailInfo[type][index][idx];
		}
		return 0;
	}
	/**
	 * 功能说明：获取当前安全强化次数
	 * @param id
	 * @return
	 */
	public static int getEquipEnhancedCurSafeTimes(long id){
		getIdx(id);
		if(type != -1 && index != -1)
			return enhancedSafeTimes[type][index][0];
		return 0;
	}
	/**
	 * 功能说明：获取总共安全强化次数
	 * @param id
	 * @return
	 */
	public static int getEquipEnhancedAllSafeTimes(long id){
		getIdx(id);
		if(type != -1 && index != -1)
			return enhancedSafeTimes[type][index][1];
		return 0;
	}
	
	public static int getEquipEnhancedNeedGolds(long id){
		getIdx(id);
		if(type != -1 && index != -1)
			return enhancedNeedGolds[type][index];
		return 0;
	}
	/**
	 * 获取装备所在位置：0仓库，1将领身上，-1不存在
	 * @param id
	 * @return
	 */
	public static int getEquipStatus(long id){
		// The returned type comes straight from getIdx, where 0 is depot, 1 is on a general and -1
		// is missing.
		getIdx(id);
		return type;
	}
	
	/**
	 * 获取将领ID
	 * @param id
	 * @return
	 */
	public static long getEquipGeneralId(long id){
		// Only worn items have a general; depot and unknown ids give -1.
		getIdx(id);
		if(type == 1)
			return equipGeneralId[index];
		return -1;
	}
	
	public static String getEquipDefName(int defId){
		return EquipDef.getName(defId);
	}
	
}
