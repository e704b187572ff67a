package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.data.Fief;
import valneRen.data.Mine;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

public class Expedition
{
	static int FontH = 0;
	static long[] fief_Id;
	static String[] fief_Name;
	static String[] fief_King;
	static byte[] fief_Level;
	static byte[] fief_kingLevel;
	static String[] fief_City;
	static int[] resource_productivity;
	static byte[] resource_Type;

	static String[] Resource_Name;
	static String[][] Resource_GeneralName;
	static long[] Resource_IDs;
	static int SourceStatus = 0;
	static long[] city_Id;
	static String[] city_Name;
	static String[] city_king;
	static byte[] city_kinglevel;
	static byte[] city_Scale;
	static short[] city_x;
	static short[] city_y;
	static short[] city_geNum;
	static short[] city_geMax;

	static String[] edge_city_Name;
	static String[] edge_city_flag;
	static String[] edge_city_king;
	static byte[] edge_city_kinglevel;
	static byte[] edge_city_Scale;
	static short[] edge_city_x;
	static short[] edge_city_y;
	static short[] edge_city_geNum;
	static short[] edge_city_geMax;
	static String[][] collect_Resource_GeneralName;
	static String[] collect_Resource_Name;
	static long[] collect_Resource_Id;
	static int[] collect_Resource_DropFood;
	static String[] collect_city_name;

	static long[] collect_city_id;
	static String[] collect_city_king;
	static byte[] collect_city_level;
	static byte reqMinesStatus = 0;
	static byte[] collect_city_scale;
	static short[] collect_city_x;
	static short[] collect_city_y;
	static String[] collect_fief_name;
	static long[] collect_fief_id;
	static String[] collect_fief_king;
	static byte[] collect_fief_level;
	static String[] collect_fief_city;
	static byte[] collect_fief_kinglevel;
	static short[] contentTabPos;
	/**
	 * Draws the garrison list for the current garrison_type: a header image, then either an
	 * empty/initial message or a clipped, scrollable list of boxed rows, with a highlight box
	 * around the selected row.
	 */
	static void drawGarrisonMenuPanel() {
		// 名城列表数量变化时重新初始化
		if (Garrison_LabelIdx == 2 && garrison_type == 4) {
			// When the name-city tab is open and the count from City.getCurIds() no longer matches
			// garrison_itemlen, the list is rebuilt before drawing. Setting attack_itemlen to -1
			// first makes an empty result show the "initial list" text rather than the "list is
			// empty" text.
			if (garrison_itemlen != valneRen.data.City.getCurIds().length) {
				attack_itemlen = -1;
				initGarrisonMenuData(4, 1);
				initGarrisonMenuPanel();
			}
		}
	
		int offset = BaseRes.getResHeight(2511, 0);
		UtilAPI.getButtonHeight(8);
		int contentTabIdx = 0;
	
		int itemX = contentTabPos[contentTabIdx];
		int itemY = contentTabPos[contentTabIdx + 1] + offset;
		int itemW = contentTabPos[contentTabIdx + 2] - 10;
		int itemH1 = ItemList.getPosInfo("garrsion")[3];
	
		// 2511 is the fallback header image for garrison_type values outside 0..6. Its height is
		// also the vertical offset of the list, so every header image is expected to have that
		// same height.
		int resId = 2511;
		switch (garrison_type) {
			case 0:
				resId = 2518;
				break;
			case 1:
				resId = 2516;
				break;
			case 2:
				resId = 2517;
				break;
			case 3:
				resId = 2515;
				break;
			case 4:
				resId = 2509;
				break;
			case 5:
				resId = 2521;
				break;
			case 6:
				resId = 2510;
				break;
		}
	
		BaseRes.drawPng(resId, itemX, contentTabPos[1], 0);
		if (garrison_itemlen <= 0) {
			String[][] arrStr = null;
			String str = SentenceExtraction.getSentenceByTitle(5, "di_列表为空", arrStr);
			// attack_itemlen == -1 marks a list that has not been loaded yet, so an empty list
			// then shows the initial text.
			if (attack_itemlen == -1) {
				str = SentenceExtraction.getSentenceByTitle(650, "di_初始列表", arrStr);
			}
			UtilAPI.drawBox(5, itemX, itemY, contentTabPos[2], itemH1);
			UtilAPI.drawString(str, itemX + 5, itemY + 5, 0, 0x339999);
		} else {
			String[][] arrStr = null;
			int itemNum = ItemList.getItemNum("garrsion");
			// The row height is the list's total height (pos info [5]) split evenly across the
			// items, less 3 px of spacing. For example, 300 / 4 = 75, minus 3 gives 72. This
			// divides by the item count, so garrison_itemlen > 0 has to imply that ItemList has at
			// least one item.
			int itemH2 = ItemList.getPosInfo("garrsion")[5] / itemNum;
			int offsetY = itemY;
			int itemY1 = 0;
			itemH2 -= 3;
			ItemList.drawScroll("garrsion", itemX + itemW + 3, itemY, itemH1);
			// The caller's clip is saved here and put back after the loop. Any early exit between
			// setClip and the restore would leave later drawing clipped to the list area.
			int[] tmpClip = BasePaint.getClip();
			BasePaint.setClip(itemX, itemY - 3, itemW, itemH1);
			// Pos info [4] is the scroll offset. Row positions are shifted up by it, so a row's
			// screen y is its list position minus the scroll, plus the top of the list.
			itemY = offsetY - ItemList.getPosInfo("garrsion")[4];
			for (int j = 0; j < ItemList.getItemNum("garrsion"); j++) {
				int itemY2 = ItemList.getItemPos("garrsion", j);
				// Rows lying wholly below the visible height, or wholly above it after scrolling,
				// are skipped. This keeps drawing cost tied to the number of visible rows.
				if (itemY2 - ItemList.getPosInfo("garrsion")[4] > itemH1 || itemY2 - ItemList.getPosInfo("garrsion")[4] + itemH2 <= 0) {
					continue;
				}
				itemY1 = itemY2 + itemY;
				UtilAPI.drawBox(5, itemX, itemY1, itemW, itemH2);
				// Resource 134 is only measured here, so its width sets the left margin of the
				// text for every row type, whichever icon is drawn.
				int resH = BaseRes.getResHeight(134,0);
				int resW = BaseRes.getResWidth(134,0);
				int titleY = itemY1;
				int offsetX = 10;
				String title = "";
				if (garrison_type == 0) {
					// This indexes FiefManager.Fief_IDs by the list row, so that array has to have
					// at least as many entries as the list has items.
					int fiefIdx = Fief.getIdx(FiefManager.Fief_IDs[j]);
					long cityId = Fief.getCityId(fiefIdx);
					int resId2 = Fief.getBuildIcon(0, Fief.getLevel(fiefIdx));
					String strx = valneRen.data.City.getTypeName(valneRen.data.City.getType(cityId)).substring(0, 1);
					title = Fief.getName(fiefIdx) + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + Fief.getLevel(fiefIdx) }}) + ")";
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
					title = "" + SentenceExtraction.getSentenceByTitle(246, "di_所在", arrStr) + ":" + valneRen.data.City.getNames(cityId) + "(" + strx + " " + valneRen.data.City.getCoordinateXs(cityId) + "," + valneRen.data.City.getCoordinateYs(cityId) + ")";
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0x32C859);
					title = "" + SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + ":" + Fief.getResideNum(fiefIdx) + "/" + Fief.getResideMax(fiefIdx);
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2 * (itemH2) / 3, 0, 0x32C859);
					BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
				} else if (garrison_type == 1) {
					int resId2 = Fief.getBuildIcon(0, enemyFief_level[j]);
					title = enemyFief_name[j] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + enemyFief_level[j] }}) + ")";
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
					title = SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", arrStr) + ":" + enemyFief_ownname[j] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + enemyFief_ownlevel[j] }}) + ")";
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0x32C859);
					title = SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + SentenceExtraction.getSentenceByTitle(185, "di_未知", arrStr);
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3 + 16, 0, 0x32C859);
					BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
				} else if (garrison_type == 2) {
					// A mine id that Mine cannot find (index -1) gets only the fallback icon and
					// no text, so a stale id does not break the draw.
					long curOccupId = garrison_curResourceId[j];
					int resIdx = Mine.getIdx(curOccupId);
					if (resIdx == -1) {
						// Assigning to resId here changes the outer header variable. That is
						// harmless only because the header has already been drawn before the loop.
						resId = 134;
						BaseRes.drawPng(resId, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					} else {
						int resId2 = Mine.getMineResId(Mine.getType(resIdx));
						title = Mine.getLevel(resIdx) + Mine.getName(resIdx);
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						title = SentenceExtraction.getSentenceByTitle(1787, "di_标题储量", arrStr) + Mine.getReserves(resIdx);
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0x32C859);
						int mineNum = Mine.getSelfGeneralIds(resIdx).length + Mine.getOtherGeneralIds(resIdx).length;
						title = SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + ":" + mineNum + "/" + Mine.getMineMaxReside(curOccupId);
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3 + 16, 0, 0x32C859);
						BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					}
				} else if (garrison_type == 3) {
					int resId2 = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(edge_city_Scale[j]),0);
					String strx = valneRen.data.City.getTypeName(edge_city_Scale[j]).substring(0, 1);
					title = edge_city_Name[j] + "(" + strx + " " + edge_city_x[j] + "," + edge_city_y[j] + ")" + edge_city_flag[j];
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2, 0, 0x7EF8C3);
					title = SentenceExtraction.getSentenceByTitle(192, "di_城主", arrStr) + edge_city_king[j] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + edge_city_kinglevel[j] }}) + ")";
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0x32C859);
					title = SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + ":" + edge_city_geNum[j] + "/" + edge_city_geMax[j];
					UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3 + 16, 0, 0x32C859);
					BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
				} else if (garrison_type == 4) {
					long cityId = garrison_cityId[j];
					// The index returned here is discarded; only the calls by cityId below supply
					// the values.
					valneRen.data.City.getIdx(cityId);
					int resId2 = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(valneRen.data.City.getType(cityId)),0);
					// A city with no owner shows a single line centred vertically in the row,
					// using FontH. An owned city shows three lines: name, owner and garrison
					// count.
					if (valneRen.data.City.getCityOwners(cityId) == null) {
						title = valneRen.data.City.getNames(cityId) + "(" + valneRen.data.City.getTypeName(valneRen.data.City.getType(cityId)) + " " + valneRen.data.City.getCoordinateXs(cityId) + "," + valneRen.data.City.getCoordinateYs(cityId) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, +titleY + (itemH2 - FontH) / 2, 0, 0x7EF8C3);
					} else {
						title = valneRen.data.City.getNames(cityId) + "(" + valneRen.data.City.getTypeName(valneRen.data.City.getType(cityId)) + " " + valneRen.data.City.getCoordinateXs(cityId) + "," + valneRen.data.City.getCoordinateYs(cityId) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						title = SentenceExtraction.getSentenceByTitle(192, "di_城主", arrStr) + valneRen.data.City.getCityOwners(cityId) + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + valneRen.data.City.getCityOwnerLevel(cityId) }}) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0x32C859);
						title = SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + ":" + valneRen.data.City.getgarrisonNums(cityId) + "/" + valneRen.data.City.getgarrisonNumsMaxs(cityId);
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3 + 16, 0, 0x32C859);
					}
					BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
				} else if (garrison_type == 5) {
					// For type 5 the rows are cities, then fiefs, then resources in that order.
					// Each block's index is j minus the lengths of the blocks before it. For
					// example, with 3 cities and 2 fiefs, row 4 is fief 1 and row 5 is resource 0.
					// Any j past all three blocks gets the fallback icon.
					int resId2 = 0;
					if (j < city_Id.length) {
						resId2 = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(city_Scale[j]),0);
						title = city_Name[j] + "(" + city_x[j] + "," + city_y[j] + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						title = SentenceExtraction.getSentenceByTitle(192, "di_城主", arrStr) + city_king[j] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + city_kinglevel[j] }}) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0xF9FF37);
						title = SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + city_geNum[j] + "/" + city_geMax[j];
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2 * (itemH2) / 3, 0, 0xE7FF6A);
						BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					} else if (j < city_Id.length + fief_Id.length) {
						int fiefIdx = j - city_Id.length;
						// The icon level here comes from Fief.getLevel with an index into this
						// list, whereas the text uses fief_Level from the same list.
						resId2 = Fief.getBuildIcon(0, Fief.getLevel(fiefIdx));
						title = fief_Name[fiefIdx] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + fief_Level[fiefIdx] }}) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						title = SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", arrStr) + ":" + fief_King[fiefIdx] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + fief_kingLevel[fiefIdx] }}) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0xF9FF37);
						title = SentenceExtraction.getSentenceByTitle(148, "di_城池", arrStr) + ":" + fief_City[fiefIdx];
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2 * (itemH2) / 3, 0, 0xE7FF6A);
						BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					} else if (j < city_Id.length + fief_Id.length + Resource_IDs.length) {
						int resIdx = j - city_Id.length - fief_Id.length;
						resId2 = Mine.getMineResId(resource_Type[resIdx]);
						title = Resource_Name[resIdx];
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						// The garrison count is the number of general names stored for the
						// resource, shown against a fixed cap of 15.
						title = SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + ":" + Resource_GeneralName[resIdx].length + "/" + 15;
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0xF9FF37);
						title = SentenceExtraction.getSentenceByTitle(613, "di_产量", arrStr) + resource_productivity[resIdx] + "/" + SentenceExtraction.getSentenceByTitle(614, "di_小时", arrStr);
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2 * (itemH2) / 3, 0, 0xE7FF6A);
						BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					} else {
						resId = 134;
						BaseRes.drawPng(resId, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					}
				} else if (garrison_type == 6) {
					// Type 6 uses the same three-block layout as type 5, built from the collect_*
					// arrays: cities, then fiefs, then resources.
					int resId2=-1;
					if (j < collect_city_id.length) {//城池
						 resId2 = UtilAPI.getAsynchronousIcon(valneRen.data.City.getTypeIcon(collect_city_scale[j]),0);
						title = collect_city_name[j] + "(" + collect_city_x[j] + "," + collect_city_y[j] + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						// An empty king name shows the "none" sentence and leaves out the level
						// suffix.
						title = SentenceExtraction.getSentenceByTitle(192,"di_城主", arrStr) + (collect_city_king[j].equals("") ? SentenceExtraction.getSentenceByTitle(2043, "di_标题无", arrStr)
								 : collect_city_king[j]) + (collect_city_king[j].equals("") ? "" : "("	+ collect_city_level[j] + SentenceExtraction.getSentenceByTitle(1586, "di_级",arrStr) + ")");
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0xF9FF37);
						// The garrison text here is fixed rather than read from any data.
						title = SentenceExtraction.getSentenceByTitle(195, "di_驻防", arrStr) + ":1 / 15";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2 * (itemH2) / 3, 0, 0xE7FF6A);
						BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					} else if (j < collect_city_id.length + collect_fief_id.length) {
						int fiefIdx = j - collect_city_id.length;
						resId2 = Fief.getBuildIcon(0, collect_fief_level[fiefIdx]);
						title = collect_fief_name[fiefIdx] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][] {{"等级", "" + collect_fief_level[fiefIdx] }}) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						title = SentenceExtraction.getSentenceByTitle(1969, "di_标题君主", arrStr) + ":" + collect_fief_king[fiefIdx] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{ { "等级", "" + collect_fief_kinglevel[fiefIdx] }}) + ")";
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0xF9FF37);
						title = SentenceExtraction.getSentenceByTitle(148, "di_城池", arrStr) + ":" + collect_fief_city[fiefIdx];
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2 * (itemH2) / 3, 0, 0xE7FF6A);
						BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					} else if (j < collect_city_id.length + collect_fief_id.length+ collect_Resource_Id.length) {
						// Every resource row in this block uses the icon for mine type 0, whatever
						// the resource is.
						resId2 = Mine.getMineResId(0);
						int resIdx = j - collect_city_id.length - collect_fief_id.length;
						title = collect_Resource_Name[resIdx];
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY, 0, 0x7EF8C3);
						// This shows the length of the whole collect_Resource_GeneralName array,
						// not the entry for this row.
						title = SentenceExtraction.getSentenceByTitle(246, "di_所在", arrStr) + ":"	+ collect_Resource_GeneralName.length + "/ " + 15;
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + (itemH2) / 3, 0, 0xF9FF37);
						title = SentenceExtraction.getSentenceByTitle(613, "di_产量", arrStr)
								+ collect_Resource_DropFood[resIdx];
						UtilAPI.drawString(title, itemX + resW + offsetX, titleY + 2 * (itemH2) / 3, 0, 0xE7FF6A);
						BaseRes.drawPng(resId2, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					} else {
						resId = 134;
						BaseRes.drawPng(resId, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
					}
				} else {
					resId = 134;
					BaseRes.drawPng(resId, itemX + 5, (itemH2 - resH) / 2 + titleY, 0);
				}
	
				// The selection box is drawn only while Garrison_MenuIdx is 0. It extends 3 px
				// above the row and 3 px below it, so it sits outside the row box.
				if (garrison_itemidx == j && Garrison_MenuIdx == 0) {
					itemY1 -= 3;
					UtilAPI.drawBox(3, itemX - 2, itemY1, itemW + 4, itemH2 + 6);
				}
			}
			BasePaint.setClip(tmpClip[0], tmpClip[1], tmpClip[2], tmpClip[3]);
			// The bottom button is placed from the top of the content tab plus the list height and
			// the header offset, so it lines up under the list whatever the scroll position.
			UtilAPI.drawButton(itemX - 2, contentTabPos[1] + itemH1 - 1 + offset, 10, itemW + 13, "", false);
		}
	}
	/**
	 * Starts the resource view: it resets SourceStatus and sets up the menu, then sends the
	 * request for the player's own mines. reqMinesStatus is set to 1 only after reqOwnMines has
	 * been called.
	 */
	public static void initSource(){
		SourceStatus = 0;
		initSourceMenu();
		reqOwnMines();
		reqMinesStatus = 1;
		UIHandler.isDrawAlph = true;
	}
	
	static byte[] enemyFief_level;
	static byte[] enemyFief_ownlevel;
	static String[] enemyFief_name;
	static String[] enemyFief_ownname;
    static long[] garrison_curResourceId;
    static int garrison_type;
    static int attack_itemlen;
    static int garrison_itemlen;
    static byte Garrison_LabelIdx;
    static int garrison_itemidx;
    static byte Garrison_MenuIdx;

    static long[] garrison_cityId;

}
