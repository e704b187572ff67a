package valneRen.game;
import valneRen.data.Army;
import valneRen.data.Country;
import valneRen.data.Fief;
import valneRen.data.General;
import valneRen.data.Mine;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;

public class Expedition {
	static long[] fief_Id;
	static String[] fief_Name;
	static byte[] fief_Level;
	static String[] fief_City;
	static String[] fief_Country;
	static String[] fief_King;
	static byte[] fief_kingLevel;
	static byte[] fief_state;
	static short[] fief_Cityx;
	static short[] fief_Cityy;

	static long[] enemyFief_ID;
	static String[] enemyFief_name;
	static byte[] enemyFief_level;
	static String[] enemyFief_ownname;
	static byte[] enemyFief_ownlevel;
	static byte[] enemyFief_status;
	static String enemycurCity_name;
	static String enemycurCountry_name;
	static short enemycurCity_x;
	static short enemycurCity_y;

	static long[] collect_fief_id;
	static String[] collect_fief_name;
	static byte[] collect_fief_level;
	static String[] collect_fief_city;
	static String[] collect_fief_country;
	static String[] collect_fief_king;
	static byte[] collect_fief_kinglevel;
	static short[] collect_fief_cityx;
	static short[] collect_fief_cityy;
	static byte[] collect_fief_state;

	static long[] city_Id;
	static String[] city_Name;
	static byte[] city_Scale;
	static byte[] city_talenttype;
	static byte[] city_talentVal;
	static short[] city_x;
	static short[] city_y;
	static int[] city_fiefMax;
	static int[] city_fiefNum;
	static String[] city_country;
	static String[] city_flag;
	static String[] city_king;
	static byte[] city_kinglevel;
	static short[] city_geNum;
	static short[] city_geMax;
	static int[] city_defend;
	static int[] city_trafficVal;

	static long[] collect_city_id;
	static String[] collect_city_name;
	static byte[] collect_city_scale;
	static byte[] collect_city_talenttype;
	static byte[] collect_city_talentVal;
	static short[] collect_city_x;
	static short[] collect_city_y;
	static int[] collect_city_fiefMax;
	static int[] collect_city_fiefnum;
	static String[] collect_city_country;
	static String[] collect_city_flag;
	static String[] collect_city_king;
	static byte[] collect_city_level;
	static short[] collect_city_genum;
	static short[] collect_city_geMax;
	static int[] collect_city_defendVal;
	static int[] collect_city_trafficVal;

	static long[] edge_city_Id;
	static String[] edge_city_Name;
	static byte[] edge_city_Scale;
	static byte[] edge_city_talenttype;
	static byte[] edge_city_talentVal;
	static short[] edge_city_x;
	static short[] edge_city_y;
	static int[] edge_city_fiefMax;
	static int[] edge_city_fiefNum;
	static String[] edge_city_country;
	static String[] edge_city_flag;
	static String[] edge_city_king;
	static byte[] edge_city_kinglevel;
	static short[] edge_city_geNum;
	static short[] edge_city_geMax;
	static int[] edge_city_defend;
	static int[] edge_city_trafficVal;

	static long[] Resource_IDs;
	static String[] Resource_Name;
	static byte[] Resource_Level;
	static String[] Resource_KingName;
	static short[] Resource_LocationX;
	static short[] Resource_LocationY;
	static String[][] Resource_GeneralName;
	static byte[][] Resource_GeneralPro;
	static byte[][] Resource_GeneralLevel;
	static int[][] Resource_GeneralSoldierNum;
	static byte[][] Resource_GeneralSoldierType;
	static short[][] Resource_GeneralHead;

	static long[] collect_Resource_Id;
	static String[] collect_Resource_Name;
	static byte[] collect_Resource_Level;
	static String[] collect_Resource_KingName;
	static short[] collect_Resource_LocationX;
	static short[] collect_Resource_LocationY;
	static String[][] collect_Resource_GeneralName;
	static byte[][] collect_Resource_GeneralPro;
	static byte[][] collect_Resource_GeneralLevel;
	static int[][] collect_Resource_GeneralSoldierNum;
	static byte[][] collect_Resource_GeneralSoldierType;
	static short[][] collect_Resource_GeneralGuanhuan;
	static int[] collect_Resource_DropCoin;
	static int[] collect_Resource_DropFood;

	static int[] resource_productivity;
	static int[] resource_reserves;
	static int RecentResourceSel;

	static long[] garrison_cityId;
	static long[] garrison_curResourceId;
	static short[][] resource_GeneralGuanhuan;
	static int statusGarrison;
	
	static int garrison_type;
	static int garrison_itemidx;
	/* 处理选中据点 */
	static void choosedGarrsionMenu(){
		if(garrison_type == 0){
			// Own fiefs take country, flag, owner name and owner level from the player's role and
			// country, not from the fief record.
			long ffid = FiefManager.Fief_IDs[garrison_itemidx];
			int idx = Fief.getIdx(ffid);
			long cid = Fief.getCityId(idx);
			initGarrisonFiefInfoData(ffid,
					Fief.getName(idx),
					(byte) Fief.getLevel(idx),
					valneRen.data.City.getNames(cid),
					(byte) valneRen.data.City.getType(cid),
					Country.getName(),
					Country.getFlagTitle(),
					Role.getName(),
					(short) Role.getLevel(),
					(short) valneRen.data.City.getCoordinateXs(cid),
					(short) valneRen.data.City.getCoordinateYs(cid),
					(byte) Role.getStatus()
			);
		}
		else if(garrison_type == 1){
			long clickfiefID = enemyFief_ID[garrison_itemidx];
			String clickfiefname = enemyFief_name[garrison_itemidx];
			byte clickfiefLv = enemyFief_level[garrison_itemidx];
			String clickcityname = enemycurCity_name;
			String clickcitycountryname = enemycurCountry_name;
			// Enemy fiefs carry no flag, so a fixed placeholder sentence stands in for the country
			// flag. The city type is passed as 0.
			String clickcitycountryflag = SentenceExtraction.getSentenceByTitle(
					185, "di_\u672a\u77e5", (String[][]) null);
			String clickfiefownername = enemyFief_ownname[garrison_itemidx];
			short clickfiefownerLv = (short) enemyFief_ownlevel[garrison_itemidx];
			short citycordx = enemycurCity_x;
			short citycordy = enemycurCity_y;
			byte clickfiefst = enemyFief_status[garrison_itemidx];
			initGarrisonFiefInfoData(clickfiefID, clickfiefname, clickfiefLv, clickcityname, (byte) 0, clickcitycountryname, clickcitycountryflag, clickfiefownername, clickfiefownerLv, citycordx, citycordy, clickfiefst);
		}
		else if(garrison_type == 2){
			// For own mines, the list index points into garrison_curResourceId. The mine's own
			// index comes from Mine.getIdx.
			long clickmineId = Expedition.garrison_curResourceId[garrison_itemidx];
			int idx = Mine.getIdx(clickmineId);
			int selfLen = Mine.getSelfGeneralIds(idx).length;
			int enemyLen = Mine.getOtherGeneralIds(idx).length;
			// The garrison list shows the player's own generals first, then the other generals at
			// this mine. With 2 own and 3 other, the length is 5, and entries 2 to 4 read other
			// index 0 to 2.
			int dataLen = selfLen + enemyLen;
			
			long[] generalId = new long[dataLen];
			String[] generalName = new String[dataLen];
			byte[] profType = new byte[dataLen];
			byte[] generalLevel = new byte[dataLen];
			int[] crew = new int[dataLen];
			byte[] CrewType = new byte[dataLen];
			short[] GeneralHead = new short[dataLen];
			short[] GeneralGuanhuan = new short[dataLen];
			
			for(int i=0;i<dataLen;i++){
				// Own generals are read from the General store (set 0) and their army. Other
				// generals come straight from the mine's own parallel arrays.
				if(i < selfLen){
					generalId[i] = Mine.getSelfGeneralIds(idx)[i];
					int get_idx = General.getIdx(0, generalId[i]);
					generalName[i] = General.getName(0, get_idx);
					profType[i] = (byte) General.getProfType(0, get_idx);
					generalLevel[i] = (byte) General.getLevel(0, get_idx);
					long ArmyId = General.getArmys(0, get_idx);
					crew[i] = (int) Army.getSoldierNum(ArmyId);
					CrewType[i] = (byte) Army.getSoldierTypeByGeneralId(generalId[i]);
					GeneralHead[i] = General.getHead(0, get_idx);
					GeneralGuanhuan[i] = General.getGuanhuan(0, get_idx);
				}else{
					generalId[i] = Mine.getOtherGeneralIds(idx)[i-selfLen];
					generalName[i] = Mine.getOtherGeneralNames(idx)[i-selfLen];
					profType[i] = Mine.getOtherGeneralProfs(idx)[i-selfLen];
					generalLevel[i] = Mine.getOtherGenerallevels(idx)[i-selfLen];
					crew[i] = Mine.getOtherSoldierNums(idx)[i-selfLen];
					CrewType[i] = Mine.getOtherSoldierTypes(idx)[i-selfLen];
					GeneralHead[i] = Mine.getOtherGeneralHead(idx)[i-selfLen];
					GeneralGuanhuan[i] = Mine.getOtherGeneralGuanhuans(idx)[i-selfLen];
				}
			}
			
			setResourceExport(0);
			initGarrisonResourceData(clickmineId,
					Mine.getMineName(Mine.getType(idx)),
					(byte) Mine.getLevel(idx),
					Mine.getCoordinate(idx)[0],
					Mine.getCoordinate(idx)[1],
					Role.getName(),
					Mine.getProductivity(idx),
					Mine.getReserves(idx),
					generalName,
					profType,
					generalLevel,
					crew,
					CrewType,
					GeneralHead,
					GeneralGuanhuan
			);
		}
		else if(garrison_type == 3){
			initGarrisonCityInfoData(
					edge_city_Id[garrison_itemidx],
					edge_city_Name[garrison_itemidx],
					edge_city_Scale[garrison_itemidx],
					edge_city_talenttype[garrison_itemidx],
					edge_city_talentVal[garrison_itemidx],
					edge_city_x[garrison_itemidx],
					edge_city_y[garrison_itemidx],
					edge_city_fiefMax[garrison_itemidx],
					edge_city_fiefNum[garrison_itemidx],
					edge_city_country[garrison_itemidx],
					edge_city_flag[garrison_itemidx],
					edge_city_king[garrison_itemidx],
					(short) edge_city_kinglevel[garrison_itemidx],
					edge_city_geNum[garrison_itemidx],
					edge_city_geMax[garrison_itemidx],
					edge_city_defend[garrison_itemidx],
					edge_city_trafficVal[garrison_itemidx]
			);
		}
		else if(garrison_type == 4){
			long clickcityId = Expedition.garrison_cityId[garrison_itemidx];
			
			// A value of 1 means the city's details are not loaded yet.
			int req = valneRen.data.City.isDetailLoaded(clickcityId);
			
			// city details not loaded yet: request them from the server first
			if(req == 1){
				CityManager.reqCityInfo(0, clickcityId, null);
				// The request type is recorded right after the request. This lets the reply
				// handler tell that this lookup came from the garrison menu.
				CityManager.setReqCityInfoType(3);	
				String connectTip = SentenceExtraction.getSentenceByTitle(
						188, "di_\u8054\u7f51\u57ce\u6c60\u6570\u636e", (String[][]) null);
				UtilAPI.initComConnectTip(connectTip);
				// Returning here skips the info setup and the status change. The view stays as it
				// was until the data arrives.
				return;
			}
			
			// The index returned here is not used. The getters below look the city up by id.
			valneRen.data.City.getIdx(clickcityId);
			initGarrisonCityInfoData(
					clickcityId,
					valneRen.data.City.getNames(clickcityId),
					(byte) valneRen.data.City.getType(clickcityId),
					(byte) valneRen.data.City.getTraitType(clickcityId),
					(byte) valneRen.data.City.getTraitEffect(clickcityId),
					(short) valneRen.data.City.getCoordinateXs(clickcityId),
					(short) valneRen.data.City.getCoordinateYs(clickcityId),
					(short) valneRen.data.City.getfiefNumsMax(clickcityId),
					(short) valneRen.data.City.getfiefNums(clickcityId),
					Country.getName(),
					Country.getFlagTitle(),
					valneRen.data.City.getCityOwners(clickcityId),
					(short) valneRen.data.City.getCityOwnerLevel(clickcityId),
					valneRen.data.City.getgarrisonNums(clickcityId),
					valneRen.data.City.getgarrisonNumsMaxs(clickcityId),
					valneRen.data.City.getDefences(clickcityId)[0],
					valneRen.data.City.getTraffics(clickcityId)[0]
			);
		}
		else if(garrison_type == 5){
			// city_Id is read here without a null check. The null guards in the subtracting lines
			// below therefore never change the result.
			if(garrison_itemidx<city_Id.length){
				initGarrisonCityInfoData(
						city_Id[garrison_itemidx],
						city_Name[garrison_itemidx],
						city_Scale[garrison_itemidx],
						city_talenttype[garrison_itemidx],
						city_talentVal[garrison_itemidx],
						city_x[garrison_itemidx],
						city_y[garrison_itemidx],
						city_fiefMax[garrison_itemidx],
						city_fiefNum[garrison_itemidx],
						city_country[garrison_itemidx],
						city_flag[garrison_itemidx],
						city_king[garrison_itemidx],
						(short) city_kinglevel[garrison_itemidx],
						city_geNum[garrison_itemidx],
						city_geMax[garrison_itemidx],
						city_defend[garrison_itemidx],
						city_trafficVal[garrison_itemidx]
				);
			}else if(garrison_itemidx<city_Id.length+fief_Id.length){
				// The combined list puts all cities first and then fiefs. So the fief index is the
				// list index minus the city count. With 3 cities, list index 5 maps to fief 2.
				int idx = garrison_itemidx - (city_Id != null ? city_Id.length : 0);
				initGarrisonFiefInfoData(
						fief_Id[idx],
						fief_Name[idx],
						fief_Level[idx],
						fief_City[idx],
						(byte) 0,
						fief_Country[idx],
						SentenceExtraction.getSentenceByTitle(
								185, "di_\u672a\u77e5", (String[][]) null),
						fief_King[idx],
						(short) fief_kingLevel[idx],
						fief_Cityx[idx],
						fief_Cityy[idx],
						fief_state[idx]
				);
			}
			else if(garrison_itemidx<city_Id.length+fief_Id.length+Resource_IDs.length){
				// Resources come after cities and fiefs. With 3 cities and 4 fiefs, list index 9
				// gives idx 6 and then idx2 2.
				int idx = garrison_itemidx - (city_Id != null ? city_Id.length : 0);
				int idx2 = idx - (fief_Id != null ? fief_Id.length : 0);
				// The chosen position among the resources is stored here as well as passed on
				// below.
				RecentResourceSel = idx2;
				// Each list source passes its own export mode before the resource data is built: 0
				// for own mines, 1 for this combined list, 2 for collected resources.
				setResourceExport(1);
				initGarrisonResourceData(
						Resource_IDs[idx2],
						Resource_Name[idx2],
						Resource_Level[idx2],
						Resource_LocationX[idx2],
						Resource_LocationY[idx2],
						Resource_KingName[idx2],
						resource_productivity[idx2],
						resource_reserves[idx2],
						Resource_GeneralName[idx2],
						Resource_GeneralPro[idx2],
						Resource_GeneralLevel[idx2],
						Resource_GeneralSoldierNum[idx2],
						Resource_GeneralSoldierType[idx2],
						Resource_GeneralHead[idx2],
						resource_GeneralGuanhuan[idx2]
				);
			}
		}
		else if(garrison_type == 6){
			// The collected list follows the same layout as type 5: cities, then fiefs, then
			// resources. Each offset subtracts the lengths of the sections before it.
			if(garrison_itemidx < collect_city_id.length){
				initGarrisonCityInfoData(collect_city_id[garrison_itemidx],
						collect_city_name[garrison_itemidx],
						collect_city_scale[garrison_itemidx],
						collect_city_talenttype[garrison_itemidx],
						collect_city_talentVal[garrison_itemidx],
						collect_city_x[garrison_itemidx],
						collect_city_y[garrison_itemidx],
						collect_city_fiefMax[garrison_itemidx],
						collect_city_fiefnum[garrison_itemidx],
						collect_city_country[garrison_itemidx],
						collect_city_flag[garrison_itemidx],
						collect_city_king[garrison_itemidx],
						(short) collect_city_level[garrison_itemidx],
						collect_city_genum[garrison_itemidx],
						collect_city_geMax[garrison_itemidx],
						collect_city_defendVal[garrison_itemidx],
						collect_city_trafficVal[garrison_itemidx]
						);
			}else if(garrison_itemidx < collect_city_id.length+collect_fief_id.length){
				initGarrisonFiefInfoData(
						collect_fief_id[garrison_itemidx-collect_city_id.length],
						collect_fief_name[garrison_itemidx-collect_city_id.length],
						collect_fief_level[garrison_itemidx-collect_city_id.length],
						collect_fief_city[garrison_itemidx-collect_city_id.length],
						(byte) 0,
						collect_fief_country[garrison_itemidx-collect_city_id.length],
						SentenceExtraction.getSentenceByTitle(
								185, "di_\u672a\u77e5", (String[][]) null),
						collect_fief_king[garrison_itemidx-collect_city_id.length],
						(short) collect_fief_kinglevel[garrison_itemidx-collect_city_id.length],
						collect_fief_cityx[garrison_itemidx-collect_city_id.length],
						collect_fief_cityy[garrison_itemidx-collect_city_id.length],
						collect_fief_state[garrison_itemidx-collect_city_id.length]
						);
			}
			else if(garrison_itemidx<collect_city_id.length+collect_fief_id.length+collect_Resource_Id.length){
				setResourceExport(2);
				// resources follow the collected cities and fiefs in the list
				int resIdx = garrison_itemidx - collect_city_id.length - collect_fief_id.length;
				initGarrisonResourceData(
						collect_Resource_Id[resIdx],
						collect_Resource_Name[resIdx],
						collect_Resource_Level[resIdx],
						collect_Resource_LocationX[resIdx],
						collect_Resource_LocationY[resIdx],
						collect_Resource_KingName[resIdx],
						collect_Resource_DropCoin[resIdx],
						collect_Resource_DropFood[resIdx],
						collect_Resource_GeneralName[resIdx],
						collect_Resource_GeneralPro[resIdx],
						collect_Resource_GeneralLevel[resIdx],
						collect_Resource_GeneralSoldierNum[resIdx],
						collect_Resource_GeneralSoldierType[resIdx],
						null,
						collect_Resource_GeneralGuanhuan[resIdx]
				);
			}

		}
		
		// These three steps run for every garrison_type, including an index past all sections of
		// types 5 and 6. In that case the info view opens with whatever data was set up before.
		UIHandler.isDrawAlph = true;
		Expedition.initGarrisonInfo();
		statusGarrison = 2;
	}
}
