package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.FB;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

public class GameCopyer {

	public static int GroupSectionId;
	public static String GroupSectionRestrict;
	public static int GroupTeamSize;
	static byte GrounpStatus;
	public static String[] team_c_name;
	public static String[][] team_cg_name;
	public static byte[] team_c_level;
	public static int[][][] team_cg_smount;
	public static byte[][] team_cg_stype;
	public static int[] GroupGeneralLength;
	static byte Copyer_status;

	static int CreateGroupMain_Idx;

	static int[] gFontColor;

	static int colorWhite;
	static int CreateGroupBox_h;
	static int FontH = BasePaint.getFontHeight();
	static int BH;
	static String CreateGoupCom;
	static String CreateGouplist;

	static int TempMainIdx;

	static void drawCreateGroup() {

		String[] BaseIcon_g = new String[]{
				SentenceExtraction.getSentenceByTitle(1589, "di_\u56fd", null),
				SentenceExtraction.getSentenceByTitle(1171, "di_\u519b", null),
				SentenceExtraction.getSentenceByTitle(1172, "di_\u5e08", null),
				SentenceExtraction.getSentenceByTitle(1173, "di_\u4e49", null),
				""};
		String[] BaseIconFont = new String[]{
				SentenceExtraction.getSentenceByTitle(2093, "di_\u56fd\u5bb6", null),
				SentenceExtraction.getSentenceByTitle(146, "di_\u519b\u56e2", null),
				SentenceExtraction.getSentenceByTitle(2161, "di_\u5e08\u95e8", null),
				SentenceExtraction.getSentenceByTitle(149, "di_\u7ed3\u62dc", null),
				""};

		int resource_index = 0;
		int gSelectIdx = 0;
		// index of the current group restriction, 0 when none matches
		for (int i = 0; i < BaseIcon_g.length; i++) {
			if (BaseIcon_g[i].equals(GroupSectionRestrict)) {
				gSelectIdx = i;
				break;
			}
		}
		if (Copyer_status == 2)
			UIHandler.drawComSecondUI(SentenceExtraction.getSentenceByTitle(1174, "di_\u6807\u9898\u961f\u53cb\u8be6\u60c5", null));
		else
			UIHandler.drawComSecondUI((short)3739);
		CommandList.draw(CreateGoupCom, CreateGroupMain_Idx==1, false);
		int GailanX = ItemList.getPosInfo(CreateGouplist)[0], GailanY = ItemList.getPosInfo(CreateGouplist)[1],
				GailanW = ItemList.getPosInfo(CreateGouplist)[2], GailanH = ItemList.getPosInfo(CreateGouplist)[3];

		UtilAPI.drawBox(5, GailanX, GailanY - CreateGroupBox_h - 3, GailanW + 10, CreateGroupBox_h);
		resource_index = GroupSectionId;

		// The centering width is measured with GroupTeamSize while the drawn text shows
		// GroupTeamSize + 1, so the two strings can differ in width when the count gains a digit,
		// for example 9 versus 10.
		UtilAPI.drawString(FB.getName((short)resource_index) + "   " + (GroupSectionRestrict.equals("") == true ? "" : "(" + GroupSectionRestrict + ")") + "   " + (GroupTeamSize + 1) + "/" + (FB.getJoinNumRange((short)resource_index))[1],
				( (GailanW + 10) - BasePaint.getStringWidth(FB.getName((short)resource_index) + "   " + (GroupSectionRestrict.equals("") == true ? "" : "(" + GroupSectionRestrict + ")") + "   " + (GroupTeamSize) + "/" + (FB.getJoinNumRange((short)resource_index))[1]) ) / 2 + GailanX,
				GailanY - CreateGroupBox_h - 3 + (CreateGroupBox_h - FontH) / 2, 0, 8321219);
		// 组队状态信息
		if (GrounpStatus != 0) {
			String[] string = new String[]{"", SentenceExtraction.getSentenceByTitle(1175, "di_\u7b49\u5f85\u961f\u53cb", null),
					SentenceExtraction.getSentenceByTitle(1176, "di_\u5f00\u542f\u526f\u672c", null),
					SentenceExtraction.getSentenceByTitle(1177, "di_\u52a0\u5165\u961f\u4f0d", null),
					SentenceExtraction.getSentenceByTitle(1178, "di_\u7b49\u5f85\u961f\u957f", null)};
			int y = GailanY + GailanH + 3;
			UtilAPI.drawBox(5, GailanX, y, GailanW + 10, CreateGroupBox_h);
			// GrounpStatus indexes the status labels directly, so only values 1 to 4 have a label;
			// index 0 is an empty entry and is never drawn because of the check above.
			UtilAPI.drawString(string[GrounpStatus], ( (GailanW + 10) - BasePaint.getStringWidth(string[GrounpStatus]) ) / 2 + GailanX, y + (CreateGroupBox_h - BH) / 2, 0, 0xCCCCCC);
		}

		if (ItemList.getItemNum(CreateGouplist) <= 0) {
			UtilAPI.drawBox(5, GailanX, GailanY, GailanW + 5, GailanH);
			String string;
			if (team_c_name != null) {
				if (GrounpStatus == 0) {
					// The "waiting for teammates" text is followed by the restriction name in
					// brackets, picked by the index found from GroupSectionRestrict; an empty name
					// adds nothing.
					string = SentenceExtraction.getSentenceByTitle(1175, "di_\u7b49\u5f85\u961f\u53cb", null)+ (BaseIconFont[gSelectIdx].equals("") == true ? "" : "(" + BaseIconFont[gSelectIdx] + ")");
				} else string = SentenceExtraction.getSentenceByTitle(5, "di_\u5217\u8868\u4e3a\u7a7a", null);
			} else
				string = SentenceExtraction.getSentenceByTitle(53, "di_\u8054\u7f51\u6570\u636e\u8bf7\u6c42", null);
			UtilAPI.drawString(string, GailanX + 5, GailanY + 10, 0, 0xCCCCCC);
		} else {
			int screen_w = BaseUtil.getScreenW();
			int start_x = UtilAPI.ComSecondUI_X;
			UIHandler.drawDownLine();
			ItemList.drawScroll(CreateGouplist, GailanX + GailanW, GailanY, GailanH);

			// ----------------------绘制物品----------------
			int drawItemW = GailanW + 5;
			// Row height is the list's total content height split evenly across items, minus a
			// 3-pixel gap; it is only reached when the item count is above zero, so the division
			// cannot be by zero.
			int drawItemH = ItemList.getPosInfo(CreateGouplist)[5] / ItemList.getItemNum(CreateGouplist) - 3;
			int scrollY = ItemList.getPosInfo(CreateGouplist)[4];
			int[] oldClip = BasePaint.getClip();
			BasePaint.setClip(GailanX, GailanY - 3, drawItemW, GailanH);
			for (int i = 0; i < ItemList.getItemNum(CreateGouplist); i++) {

				int itemY = ItemList.getItemPos(CreateGouplist, i);
				// Rows lying wholly above or below the visible window after scrolling are skipped;
				// the clip set above trims rows that are only partly visible.
				if (itemY + drawItemH - scrollY <= 0 || itemY - scrollY > GailanH) {
					continue;
				}
				boolean isSelect = ItemList.getSelectIdx(CreateGouplist) == i && CreateGroupMain_Idx == 0;
				itemY += GailanY;
				UtilAPI.drawBox(5, GailanX, itemY - scrollY, GailanW, drawItemH);
				drawCreateGroupDetail(i,GailanX-2,itemY - scrollY, GailanW, drawItemH);
				if (isSelect) {
					// The highlight frame starts 3 pixels higher and is 6 pixels taller, so it
					// surrounds the row box by 3 pixels on each side.
					itemY -= 3;
					UtilAPI.drawBox(3, GailanX-2, itemY - scrollY, GailanW + 4, drawItemH + 6);
				}
			}
			// The previous clip is restored so later drawing outside the list is not cut off.
			BasePaint.setClip(oldClip[0], oldClip[1], oldClip[2], oldClip[3]);
		}
	}

	/**
	 * Draws one team row: the name with level on the first line, then up to five soldier icons
	 * with counts, three on the first row and the rest on a second row.
	 */
	static void drawCreateGroupDetail(int team_list, int start_x1, int start_y1, int w, int h) {
		boolean select = ItemList.getSelectIdx(CreateGouplist) == team_list && CreateGroupMain_Idx == 0;

		UtilAPI.drawString(team_c_name[team_list] + "(" + SentenceExtraction.getSentenceByTitle(2267, "re_\u7b49\u7ea7",
		new String[][]{{"\u7b49\u7ea7", team_c_level[team_list] + ""} }) + ")",
		start_x1 + 5, start_y1 + (h - FontH * 3) / 4, 0,
		select ? 0xCCCCCC : UIHandler.SysFontColor[2]);
		// In status 3 the ready marker is skipped, so the member count and soldiers are drawn even
		// when the general count is zero.
		if (GrounpStatus == 3) {
		} else if (GroupGeneralLength[team_list] == 0) {

			String Command_NoteReady = "(" + SentenceExtraction.getSentenceByTitle(1179, "di_\u51c6\u5907\u4e2d", null) + ")";
			UtilAPI.drawString(Command_NoteReady, start_x1 + w - BasePaint.getStringWidth(Command_NoteReady) - 5, start_y1 + (h - FontH * 3) / 4, 0, gFontColor[colorWhite]);
			return;
		}
		int NormalW = 0;
		UtilAPI.drawString(team_cg_name[team_list].length + "/5", start_x1 + w - BasePaint.getStringWidth("5/5") - 5, start_y1 + (h - FontH * 3) / 4, 0, gFontColor[colorWhite]);

		int[] groupNum = new int [GroupGeneralLength[team_list] ];
		byte[] groupType = new byte [GroupGeneralLength[team_list] ];
		int tempMount = 0;
		for(int i = 0 ; i < GroupGeneralLength[team_list] ;i++){
			groupType[i] = team_cg_stype[team_list][i];
			groupNum[i]  = team_cg_smount[team_list][i][0];
		}

		// The first icon also fixes the icon size used for every slot, so all soldier icons are
		// assumed to match its width and height.
		short GailanItemPng = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(groupType.length > 0 ? groupType[0] : (byte) 0), (byte) 1);
		int h_png = BaseRes.getResHeight(GailanItemPng, 0);
		int w_png = BaseRes.getResWidth(GailanItemPng, 0);
		tempMount = BasePaint.getStringWidth((groupNum.length > 0? ("" + groupNum[0]) : ("" )))+
				BasePaint.getStringWidth((groupNum.length > 1? ("" + groupNum[1]) : ("" )))+
				BasePaint.getStringWidth((groupNum.length > 2? ("" + groupNum[2]) : ("" )));

		// up to three soldier entries per row; the gap is shared between them
		if (GroupGeneralLength[team_list] > 3)
			NormalW = (w - 10 - (tempMount + w_png * 3)) / 2;
		else
			NormalW = (w - 10 - (BasePaint.getStringWidth(groupNum.length > 0 ? "" + groupNum[0] : "") + w_png) * 3) / 2;

		int start_x = start_x1;
		// Slot 1 takes the starting x. Slots 2, 3 and 5 move right by the width of the previous
		// count plus the gap. Slot 4 returns to the left edge and drops one line.
		for (int i = 1; i <= GroupGeneralLength[team_list]; i++) {

			switch (i) {

			case 2: {
				GailanItemPng = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(groupType[i - 1]), (byte) 1);
				tempMount = BasePaint.getStringWidth(""   + groupNum[i - 2]);
				start_x += tempMount + NormalW;
			}
			break;
			case 3: {
				GailanItemPng = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(groupType[i - 1]), (byte) 1);
				tempMount = BasePaint.getStringWidth(""   + groupNum[i - 2]);
				start_x += tempMount + NormalW;
			}
			break;
			case 4: {
				GailanItemPng = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(groupType[i - 1]), (byte) 1);
				start_x = start_x1;
				// The step down equals one icon height plus a quarter of the space left when three
				// icon heights fill the row.
				start_y1 += ( h - h_png * 3 ) / 4 + h_png;
			}
			break;
			case 5: {
				tempMount= BasePaint.getStringWidth(""   + groupNum[i - 2]);
				start_x += tempMount + NormalW ;
				GailanItemPng = UtilAPI.getAsynchronousIcon(Soldier.getSmallIcon(groupType[i - 1]), (byte) 1);
			}
			break;
			}
			int y = start_y1 + h_png  + (h - h_png * 3) * 2 / 4;
			BaseRes.drawPng(GailanItemPng,start_x + 8,y ,0 );
			// The count is drawn right after its icon, so start_x already includes the icon width
			// before the next slot adds the count width.
			start_x += w_png;
			UtilAPI.drawString("" + groupNum[i - 1], start_x + 8, y, 0, select ? 0x32C859 : UIHandler.SysFontColor[2]);
		}
	}

	static void setTempMainIdx(int Main_Idx) {
		TempMainIdx = Main_Idx;
	}

	static int getTempMainIdx() {
		return TempMainIdx;
	}

}
