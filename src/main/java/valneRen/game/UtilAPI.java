/*
 * Static helpers for a game's screen UI. They draw skinned widgets from tables of image resource
 * IDs: stretched buttons, nine-slice boxes, progress bars, scrollbars and bitmap digits. They also
 * run key and pointer selection over grids of buttons and drive one shared modal tip dialog. A tip
 * is opened by an init method, which builds Command objects and a CommandList, sizes the box and
 * stores its geometry in the tipBak fields. A run method is then polled each frame for the result,
 * and a draw method paints the box. All state is held in static fields, so only one tip, one font
 * tip, one press-feedback timer and one loading animation exist at a time. changeSKIN_TYPE and
 * reSetUtilAPI rewrite shared tables and layout values that the drawing code reads later.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.PageMain;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

public class UtilAPI {
	/**
	 * Length of the press-feedback window used by runButtonSelect and runButtonSelectRelease, in
	 * the time units of PageMain.getCurTime.
	 */
	private static final int BUTTONSELECT_DELAY = 100;
	/**
	 * Minimum time, measured with BaseUtil.getCurTime, between two 8-pixel steps of the sliding
	 * block in drawLoading3.
	 */
	private static final int LOADING3_TIMECOUNT = 60;

	/**
	 * Image resource IDs passed to BaseRes. Most are only used to fill the lookup tables below,
	 * which the drawing routines index by a type number.
	 */
	private static final int RESID_INFOPANEL_BAK4 = 1972;
	private static final int RESID_TABBAK1_1 = 1865;
	private static final int RESID_TABBAK1_0 = 1866;
	private static final int RESID_TABBAK2_1 = 1867;
	private static final int RESID_TABBAK2_0 = 1868;
	
	private static final int RESID_BUTTON_RED_1 = 1857;
	private static final int RESID_BUTTON_RED_2 = 1858;
	private static final int RESID_BUTTON_BLUE_1 = 1859;
	private static final int RESID_BUTTON_BLUE_2 = 1860;
	private static final int RESID_BUTTON_RED2_1 = 1861;
	private static final int RESID_BUTTON_RED2_2 = 1862;
	private static final int RESID_BUTTON_BLUE2_1 = 1863;
	private static final int RESID_BUTTON_BLUE2_2 = 1864;
	
	private static final int RESID_CHAT_INPUT1 = 1961;
	private static final int RESID_CHAT_INPUT2 = 1962;
	private static final int RESID_VALUE_INPUT1 = 3078;
	private static final int RESID_VALUE_INPUT2 = 3079;
	
	private static final int RESID_TIPBAR2 = 1995;
	private static final int RESID_TIPBAR1 = 1996;
	private static final int RESID_LINE1 = 1997;
	private static final int RESID_TAB_BOXBAK1 = 1968;
	private static final int RESID_TAB_BOXBAK2 = 1969;
	private static final int RESID_TAB_BOXBAK3 = 1970;
	private static final int RESID_TAB_BOXBAK4 = 1971;
	private static final int RESID_TAB_BOXBAKNEW1 = 7196;
	private static final int RESID_TAB_BOXBAKNEW2 = 7197;
	private static final int RESID_TAB_BOXBAKNEW3 = 7198;
	private static final int RESID_TAB_BOXBAKNEW4 = 7199;
	private static final int RESID_INFOPANEL_BAK1 = 1973;
	private static final int RESID_INFOPANEL_BAK2 = 1974;
	private static final int RESID_INFOPANEL_BAK3 = 1975;
	
	private static final int RESID_BUTTON_SMALL_MID_2 = 1655;
	private static final int RESID_BUTTON_SMALL_MID_1 = 1654;
	private static final int RESID_BUTTON_SMALL_EDGE_2 = 1653;
	private static final int RESID_BUTTON_SMALL_EDGE_1 = 1652;
	private static final int RESID_TILE_BAK_MID = 1651;
	private static final int RESID_TILE_BAK_EDGE = 1650;
	private static final int RESID_BUTTON_BIG_MID_2 = 1649;
	private static final int RESID_BUTTON_BIG_MID_1 = 1648;
	private static final int RESID_BUTTON_BIG_EDGE_2 = 1647;
	private static final int RESID_BUTTON_BIG_EDGE_1 = 1646;
	private static final int RESID_BUTTON_BIG_EDGE_0 = 1645;
	
	private static final int RESID_BOX_1 = 1624;
	private static final int RESID_BOX_2 = 1625;
	private static final int RESID_BOX_3 = 1626;
	private static final int RESID_BOX_4 = 1623;
	
	private static final int RESID_TIP_1 = 1785;
	private static final int RESID_TIP_2 = 1786;
	private static final int RESID_TIP_3 = 1787;
	private static final int RESID_TIP_4 = 1788;
	
	public static final int RESID_LOADING1_0 = 1854;
	public static final int RESID_LOADING1_1 = 1853;
	public static final int RESID_LOADING2_0 = 1855;
	public static final int RESID_LOADING2_1 = 1856;
	private static final int RESID_LOADING1 = 3027;
	private static final int RESID_LOADING2 = 3028;
	private static final int RESID_LOADING3 = 3029;
	//选项打钩
	public static final int RESID_SELECT_BAK = 1656;
	private static final int RESID_SELECT= 1657;
	private static final int RESID_SELECTBOX1= 1639;
	private static final int RESID_SELECTBOX2= 1638;
	private static final int RESID_SELECTBOX3= 1637;
	private static final int RESID_ITEMLIST_SEL2 = 1884;
	private static final int RESID_ITEMLIST_SEL1 = 1885;
	private static final int RESID_ITEMLIST_SEL2_2 = 4267;
	private static final int RESID_ITEMLIST_SEL1_2 = 4191;
	public static final int RESID_SCROLL1_0 = 1886;
	public static final int RESID_SCROLL2_0 = 1887;
	public static final int RESID_SCROLL1_1 = 1888;
	public static final int RESID_SCROLL2_1 = 1889;
	public static final int RESID_SCROLL0 =  1890;
	
	public static final int RESID_OPTION_BAK = 1749;
	public static final int RESID_OPTION = 1750;
	private static final int RESID_LOADINGBAK = 1843;
	
	private static final int RESID_MAP_BUTTOM_1 = 1873;
	private static final int RESID_MAP_BUTTOM_2 = 1875;
	private static final int RESID_MAP_SOFT_BUTTON_0_0 = 1869;
	private static final int RESID_MAP_SOFT_BUTTON_1_0 = 1870;
	private static final int RESID_MAP_SOFT_BUTTON_0_1 = 1871;
	private static final int RESID_MAP_SOFT_BUTTON_1_1 = 1872;
	
	private static final int RESID_ROLEHEAD_BAK1 = 2067;
	private static final int RESID_ROLEHEAD_BAK2 = 2068;
	
	private static final int RESID_FASTKEY_BAK1 = 1897;
	private static final int RESID_FASTKEY_BAK2 = 1898;
	
	private static final int RESID_INFOPANEL_INPUT = 2044;
	private static final int RESID_INFOPANEL_INPUT1 = 2045;
	
	private static final int RESID_INPUTBOX_1 = 1679;
	private static final int RESID_INPUTBOX_2 = 1680;
	private static final int RESID_INPUTBOX_3 = 1681;
	private static final int RESID_INPUTBOX_4 = 1682;
	private static final int RESID_BLACKBOX_BAK4 = 2017;
	private static final int RESID_BLACKBOX_BAK1 = 2018;
	private static final int RESID_BLACKBOX_BAK2 = 2019;
	private static final int RESID_BLACKBOX_BAK3 = 2020;
	
	private static final int RESID_BLACKBOXPF_BAK1 = 7190;
	private static final int RESID_BLACKBOXPF_BAK2 = 7191;
	private static final int RESID_BLACKBOXPF_BAK3 = 7192;
	private static final int RESID_BLACKBOXPF_BAK4 = 7193;
	
	private static final int RESID_BLACK1BOX_BAK4 = 2081;
	private static final int RESID_BLACK1BOX_BAK1 = 2082;
	private static final int RESID_BLACK1BOX_BAK2 = 2083;
	private static final int RESID_BLACK1BOX_BAK3 = 2084;
	private static final int RESID_MINIMAP_BAK1 = 2095;
	private static final int RESID_MINIMAP_BAK2 = 2096;
	private static final int RESID_MINIMAP_BAK3 = 2097;
	private static final int RESID_MINIMAP_BAK4 = 2098;
	
	/**
	 * Fallback icons that getAsynchronousIcon returns when the requested image is not present: the
	 * first when returnID is 0, the second otherwise.
	 */
	public static final short QUESTION_ICON = 2126;
	public static final short QUESTION_ICON_SMALL = 2127;
	
	private static final int RESID_INFOPANEL_BAKPF1 = 5777;
	private static final int RESID_INFOPANEL_BAKPF2 = 6189;
	private static final int RESID_INFOPANEL_BAKPF3 = 7172;
	private static final int RESID_INFOPANEL_BAKPF4 = 7173;
	
	private static final int RESID_INFOPANEL_BAK1_1 = 4268;
	private static final int RESID_INFOPANEL_BAK1_2 = 4269;
	private static final int RESID_INFOPANEL_BAK1_3 = 4270;
	private static final int RESID_INFOPANEL_BAK1_4 = 4271;
	
	private static final int RESID_GAMEMENUBAK_1 = 1789;
	private static final int RESID_GAMEMENUBAK_2 = 1790;
	private static final int RESID_GAMEMENUBAK_3 = 1791;
	private static final int RESID_GAMEMENUBAK_4 = 1792;
	
	private static final int RESID_CHAT_TABBAK = 1964;
	private static final int RESID_MAPUI_CHAT_BAK2 = 2086;
	private static final int RESID_MAPUI_CHAT_BAK3 = 2087;
	private static final int RESID_MAPUI_CHAT_BAK_2 = 2086;
	
	private static final int RESID_BATTLE_MINI_BAK1 = 581;
	private static final int RESID_BATTLE_MINI_BAK2 = 580;
	
	private static final int RESID_BOXBAK_TYPEONEPF1 = 7174;
	private static final int RESID_BOXBAK_TYPEONEPF2 = 7175;
	private static final int RESID_BOXBAK_TYPEONEPF3 = 7176;
	private static final int RESID_BOXBAK_TYPEONEPF4 = 7177;
	
	private static final int RESID_BOXBAK_TYPETWOPF1 = 7178;
	private static final int RESID_BOXBAK_TYPETWOPF2 = 7179;
	private static final int RESID_BOXBAK_TYPETWOPF3 = 7180;
	private static final int RESID_BOXBAK_TYPETWOPF4 = 7181;
	
	private static final int RESID_BOXBAK_TYPETHREEPF1 = 7182;
	private static final int RESID_BOXBAK_TYPETHREEPF2 = 7183;
	private static final int RESID_BOXBAK_TYPETHREEPF3 = 7184;
	private static final int RESID_BOXBAK_TYPETHREEPF4 = 7185;
	
	private static final int RESID_BOXBAK_TYPEFIVEPF1 = 7186;
	private static final int RESID_BOXBAK_TYPEFIVEPF2 = 7187;
	private static final int RESID_BOXBAK_TYPEFIVEPF3 = 7188;
	private static final int RESID_BOXBAK_TYPEFIVEPF4 = 7189;

	/**
	 * Nine-slice table for drawBox, one row per box type. In each row, [0] is the corner, [1] the
	 * top edge tile, [2] the left edge tile and [3] the interior fill; the other corners and edges
	 * are mirrored copies. changeSKIN_TYPE replaces rows 4 and 5 at run time. drawBox draws types
	 * 3 and 21 as hollow frames.
	 */
	private static final short RESID_BOX_BAK[][] = {
	/*0*/	{RESID_TIP_1,RESID_TIP_2,RESID_TIP_3,RESID_TIP_4},
	/*1*/	{RESID_BOX_1,RESID_BOX_2,RESID_BOX_3,RESID_BOX_4},
	/*2*/	{RESID_INPUTBOX_1,RESID_INPUTBOX_2,RESID_INPUTBOX_3,RESID_INPUTBOX_4},
	/*3*/	{RESID_SELECTBOX1,RESID_SELECTBOX2,RESID_SELECTBOX3,RESID_SELECTBOX3},
	/*4*/	{RESID_TAB_BOXBAK1,RESID_TAB_BOXBAK2,RESID_TAB_BOXBAK3,RESID_TAB_BOXBAK4},
	/*5*/	{RESID_INFOPANEL_BAKPF1,RESID_INFOPANEL_BAKPF2,RESID_INFOPANEL_BAKPF3,RESID_INFOPANEL_BAKPF4},
		
	/*6*/	{RESID_BLACKBOX_BAK1,RESID_BLACKBOX_BAK2,RESID_BLACKBOX_BAK3,RESID_BLACKBOX_BAK4},
	/*7*/	{RESID_BLACK1BOX_BAK1,RESID_BLACK1BOX_BAK2,RESID_BLACK1BOX_BAK3,RESID_BLACK1BOX_BAK4},
	/*8*/	{RESID_MINIMAP_BAK1,RESID_MINIMAP_BAK2,RESID_MINIMAP_BAK3,RESID_MINIMAP_BAK4},
	/*9*/	{RESID_GAMEMENUBAK_1,RESID_GAMEMENUBAK_2,RESID_GAMEMENUBAK_3,RESID_GAMEMENUBAK_4},
	/*10*/	{RESID_MAPUI_CHAT_BAK2,RESID_MAPUI_CHAT_BAK2,RESID_MAPUI_CHAT_BAK2,RESID_MAPUI_CHAT_BAK2},
	/*11*/	{RESID_BATTLE_MINI_BAK1,RESID_BATTLE_MINI_BAK2,RESID_BATTLE_MINI_BAK2,RESID_BATTLE_MINI_BAK2},
	
	/*12*/	{3643,3644,3646,3647},
	/*13*/	{4440,4441,4442,4443},
	/*14*/	{4444,4445,4446,4447},
	/*15*/	{4448,4449,4450,4451},
	/*16*/	{4452,4453,4454,4455},
	/*17*/	{4456,4457,4458,4459},
	/*18*/	{RESID_SELECTBOX1,RESID_SELECTBOX2,RESID_SELECTBOX3,RESID_SELECTBOX3},
	/*19*/	{5729,5730,5731,5732},
	/*20*/	{6294,6295,6296,6297},
	/*21*/	{6805,6807,6806,6806},
	/*22*/	{7813,7814,7815,7816},
	/*23*/	{10111,10112,10113,10114},
	/*24*/	{10115,10116,10117,10118},
	};

	/**
	 * Button skins, one row per type passed to drawButton. Columns 0 and 1 are the end cap and the
	 * middle tile used when enable is false; columns 2 and 3 are used when enable is true.
	 * getButtonHeight and getButtonWidth read column 0. changeSKIN_TYPE replaces row 33 at run
	 * time.
	 */
	private static final short buttonTypes[][] ={
	/*0*/	{RESID_BUTTON_BIG_EDGE_1,RESID_BUTTON_BIG_MID_1,RESID_BUTTON_BIG_EDGE_1,RESID_BUTTON_BIG_MID_1},//big button
	/*1*/	{RESID_BUTTON_BIG_EDGE_1,RESID_BUTTON_BIG_MID_1,RESID_BUTTON_BIG_EDGE_1,RESID_BUTTON_BIG_MID_1},
	/*2*/	{RESID_BUTTON_SMALL_EDGE_1,RESID_BUTTON_SMALL_MID_1,RESID_BUTTON_SMALL_EDGE_1,RESID_BUTTON_SMALL_MID_1},//small button
	/*3*/	{RESID_TILE_BAK_EDGE,RESID_TILE_BAK_MID,RESID_TILE_BAK_EDGE,RESID_TILE_BAK_MID},//tile button
	/*4*/	{RESID_TABBAK1_0,RESID_TABBAK1_1,RESID_TABBAK2_0,RESID_TABBAK2_1},//tabCom button
	/*5*/	{RESID_BUTTON_RED_1,RESID_BUTTON_RED_2,RESID_BUTTON_RED_1,RESID_BUTTON_RED_2},
	/*6*/	{RESID_BUTTON_RED2_1,RESID_BUTTON_RED2_2,RESID_BUTTON_BLUE2_1,RESID_BUTTON_BLUE2_2},
	/*7*/	{RESID_BUTTON_BLUE_1,RESID_BUTTON_BLUE_2,RESID_BUTTON_RED_1,RESID_BUTTON_RED_2},
	/*8*/	{RESID_BUTTON_BLUE2_1,RESID_BUTTON_BLUE2_2,RESID_BUTTON_RED2_1,RESID_BUTTON_RED2_2},
	/*9*/	{RESID_TIPBAR1,RESID_TIPBAR2,RESID_TIPBAR1,RESID_TIPBAR2},
	/*10*/	{RESID_LINE1,RESID_LINE1,RESID_LINE1,RESID_LINE1},//line button
	/*11*/	{RESID_INFOPANEL_INPUT,RESID_INFOPANEL_INPUT1,RESID_INFOPANEL_INPUT,RESID_INFOPANEL_INPUT1},//infopanel button
	/*12*/	{RESID_ITEMLIST_SEL1,RESID_ITEMLIST_SEL2,RESID_ITEMLIST_SEL1_2,RESID_ITEMLIST_SEL2_2},
	/*13*/	{RESID_MAP_BUTTOM_1,RESID_MAP_BUTTOM_2,RESID_MAP_BUTTOM_1,RESID_MAP_BUTTOM_2},
	/*14*/	{RESID_MAP_SOFT_BUTTON_0_0,RESID_MAP_SOFT_BUTTON_1_0,RESID_MAP_SOFT_BUTTON_0_1,RESID_MAP_SOFT_BUTTON_1_1},
	/*15*/	{RESID_ROLEHEAD_BAK1,RESID_ROLEHEAD_BAK2,RESID_ROLEHEAD_BAK1,RESID_ROLEHEAD_BAK2},
	/*16*/	{RESID_FASTKEY_BAK1,RESID_FASTKEY_BAK2,RESID_FASTKEY_BAK1,RESID_FASTKEY_BAK2},
	
	/*17*/	{RESID_GAMEMENUBAK_1,RESID_GAMEMENUBAK_2,RESID_GAMEMENUBAK_1,RESID_GAMEMENUBAK_2},
	/*18*/	{RESID_GAMEMENUBAK_3,RESID_GAMEMENUBAK_4,RESID_GAMEMENUBAK_3,RESID_GAMEMENUBAK_4},
	/*19*/	{RESID_CHAT_TABBAK,RESID_CHAT_TABBAK,RESID_CHAT_TABBAK,RESID_CHAT_TABBAK},
	/*20*/	{RESID_MAPUI_CHAT_BAK3,RESID_MAPUI_CHAT_BAK3,RESID_MAPUI_CHAT_BAK3,RESID_MAPUI_CHAT_BAK3},
	/*21*/	{RESID_MAPUI_CHAT_BAK2,RESID_MAPUI_CHAT_BAK2,RESID_MAPUI_CHAT_BAK2,RESID_MAPUI_CHAT_BAK2},
	/*22*/	{RESID_BUTTON_BLUE2_1,RESID_BUTTON_BLUE2_2,RESID_BUTTON_RED2_1,RESID_BUTTON_RED2_2},
	/*23*/	{RESID_CHAT_INPUT1,RESID_CHAT_INPUT2,RESID_CHAT_INPUT1,RESID_CHAT_INPUT2},
	/*24*/	{RESID_VALUE_INPUT1,RESID_VALUE_INPUT2,RESID_VALUE_INPUT1,RESID_VALUE_INPUT2},
	/*25*/	{3631,3630,3654,3632},
	
	/*26*/	{3629,3624,3627,3625},
	/*27*/	{3623,3622,3623,3622},
	/*28*/	{RESID_BUTTON_BLUE2_1,RESID_BUTTON_BLUE2_2,RESID_BUTTON_RED2_1,RESID_BUTTON_RED2_2},
	/*29*/	{RESID_MAP_SOFT_BUTTON_0_0,RESID_MAP_SOFT_BUTTON_1_0,RESID_MAP_SOFT_BUTTON_0_1,RESID_MAP_SOFT_BUTTON_1_1},
	/*30*/	{4430,4431,4432,4433},
	/*31*/	{4434,4435,4434,4435},
	/*32*/	{4436,4437,4436,4437},
	/*33*/	{4438,4439,4438,4439},
	/*34*/	{5822,5823,5824,5825},
	/*35*/	{5720,5721,5720,5721},
	/*36*/	{5826,5827,5828,5829},
	/*37*/	{5736,5737,5736,5737},
	/*38*/	{7804,7805,7804,7805},
	/*39*/	{7807,7808,7807,7808},
	/*40*/	{7809,7810,7809,7810},
	/*41*/	{7811,7812,7811,7812},
	/*42*/	{10804,10804,10804,10804},
	};
	
	/**
	 * Progress-bar skins, one row per type. [0] and [1] are the cap and the middle tile of the
	 * background drawn by drawLoading23Bak. [2] and [3] are the cap and the middle tile of the
	 * fill drawn by drawLoading2.
	 */
	private static final short[][] PROGRESS_RES = {
	/*0*/	{RESID_LOADING1_0,RESID_LOADING1_1,RESID_LOADING2_0,RESID_LOADING2_1},
	/*1*/	{1998,1999,2000,2001},
	/*2*/	{1895,1894,1891,1892},
	/*3*/	{482,483,484,485},
	};
	
	/**
	 * Captured once at class load. reSetUtilAPI does not refresh it, so the below-320 height test
	 * keeps using the startup screen height.
	 */
	public static int SH = BaseUtil.getScreenH();
	/**
	 * Layout of the common second-level dialog, scaled from the screen size. For a 480x320 screen:
	 * W = (480+176)*170/320 = 348, H = (320+208)*195/340 = 302, X = (480-348)/2 = 66, Y =
	 * (320-302)/2 = 9.
	 */
	public static int ComSecondUI_W = (BaseUtil.getScreenW() + 176) * 170 / 320;
	public static int ComSecondUI_H = SH < 320?SH-5:(BaseUtil.getScreenH()+208) * 195 / 340;
	public static int ComSecondUI_X = (BaseUtil.getScreenW() - ComSecondUI_W) / 2;
	public static int ComSecondUI_Y = (BaseUtil.getScreenH() - ComSecondUI_H) / 2;
	/**
	 * The content area starts below a title bar whose height is that of button type 9. This static
	 * initializer calls getButtonHeight, which reads buttonTypes, so that table must stay declared
	 * above these fields to be initialized first.
	 */
	public static int ComSecondUI_CONTENT_Y = (BaseUtil.getScreenH() - ComSecondUI_H) / 2 + getButtonHeight(9);
	public static int ComSecondUI_CONTENT_H = ((ComSecondUI_Y + ComSecondUI_H)) - ComSecondUI_CONTENT_Y;
	public static int getComSecondUI_W(){return ComSecondUI_W;}
	public static int getComSecondUI_H(){return ComSecondUI_H;}
	public static int getComSecondUI_X(){return ComSecondUI_X;}
	public static int getComSecondUI_Y(){return ComSecondUI_Y;}
	public static int getComSecondUI_CONTENT_Y(){return ComSecondUI_CONTENT_Y;}
	public static int getComSecondUI_CONTENT_H(){return ComSecondUI_CONTENT_H;}

	//===================================================================
	static boolean isTip = false;
	/**
	 * isDrawAlph asks drawComTip to paint a translucent full-screen layer once; drawComTip clears
	 * the flag after painting. isTip marks the common tip as open, as read through isTip().
	 */
	static boolean isDrawAlph = false;
	/**
	 * Image resources for the tip's confirm, return and cancel buttons. Only element 0 of each
	 * array is read by the code here.
	 */
	static short[] tipCommandRes = new short[]{
		2570,2570,
	};
	static short[] tipCommandReturnRes = new short[]{
		2547,2547,
	};
	static short[] tipCommandCancleRes = new short[]{
		2569,2569
	};
	/**
	 * Command names that the tip initializers register through Command.newCmd. getNormalTipCmd
	 * returns these names by button index.
	 */
	public static String tipCommandSure = "tip_sure";
	public static String tipCommandReturn = "tipreturn";
	public static String tipCommandCancle = "tipcancle";
	public static String CMD_RECHARGE = "tiprecharge";
	
	/**
	 * Indexes into NUMRES. getNumW divides the strip width by 11 for NUMTYPE_BATTLE, by 12 for
	 * NUMTYPE_KEY and by 19 for every other type to get one glyph's width.
	 */
	public static final int NUMTYPE_ORANGE		=0;
	public static final int NUMTYPE_YELLOW		=1;
	public static final int NUMTYPE_DEEP_CRIMSON	=2;
	public static final int NUMTYPE_LIGHT_CRIMSON	=3;
	public static final int NUMTYPE_DARK_GRAY		=4;
	public static final int NUMTYPE_YELLOW_GRAY	=5;
	public static final int NUMTYPE_LIGHT_GRAY	=6;
	public static final int NUMTYPE_BATTLE	=7;
	public static final int NUMTYPE_RED	=8;
	public static final int NUMTYPE_KEY	=9;

	/**
	 * Localized hint sentences loaded once when the class initializes. initRandomTip and
	 * drawRandomTip pick one at random and scroll it across the tip box.
	 */
	public static final String[] AllTip = new String[]{
		SentenceExtraction.getSentenceByTitle(1860,"di_UtilAPI_提示奖励",null),
		SentenceExtraction.getSentenceByTitle(1861,"di_UtilAPI_提示产量",null),
		SentenceExtraction.getSentenceByTitle(1862,"di_UtilAPI_提示黄巾贼",null),
		SentenceExtraction.getSentenceByTitle(1863,"di_UtilAPI_提示劝降",null),
		SentenceExtraction.getSentenceByTitle(1864,"di_UtilAPI_提示兵种相克",null),
		SentenceExtraction.getSentenceByTitle(1865,"di_UtilAPI_提示需求答案",null),
		SentenceExtraction.getSentenceByTitle(1866,"di_UtilAPI_提示伤兵营",null),
		SentenceExtraction.getSentenceByTitle(1867,"di_UtilAPI_提示突围",null),
		SentenceExtraction.getSentenceByTitle(1868,"di_UtilAPI_提示体力",null),
		SentenceExtraction.getSentenceByTitle(1869,"di_UtilAPI_提示开辟封地",null),
		SentenceExtraction.getSentenceByTitle(1870,"di_UtilAPI_提示忠诚度",null),
		SentenceExtraction.getSentenceByTitle(1871,"di_UtilAPI_提示招募",null),
		SentenceExtraction.getSentenceByTitle(1872,"di_UtilAPI_提示切换逢低",null),
		SentenceExtraction.getSentenceByTitle(1873,"di_UtilAPI_提示白银",null),
		SentenceExtraction.getSentenceByTitle(1874,"di_UtilAPI_提示共享损失",null),
		SentenceExtraction.getSentenceByTitle(1875,"di_UtilAPI_提示泄露损失",null),
		SentenceExtraction.getSentenceByTitle(1876,"di_UtilAPI_提示欺诈",null),
		SentenceExtraction.getSentenceByTitle(1877,"di_UtilAPI_提示保管",null)
	};
	
	/**
	 * Message text of the open tip, set by setTipString and drawn by drawComTip and drawNewComTip.
	 */
	static String TipResult;
	/**
	 * Index into AllTip of the hint currently scrolling.
	 */
	public static byte randomTip;
	public static int randomTipOffX = 0;
	/**
	 * Time of the last marquee step. initRandomTip sets it 1500 units into the future, which holds
	 * the text still until then because drawRandomTip only steps when at least 30 units have
	 * passed.
	 */
	public static long rangdomTipTime = 0;
	/**
	 * Start time of the tip timeout. runNormalTip reports a timeout once tipShowTime has elapsed
	 * from here, unless tipShowTime is 0.
	 */
	static long tipShowTimeCount = 0;
	public static String Tie = "";
	/**
	 * Tip timeout length. 0 disables the timeout, and the init methods pass 30000 only for tip
	 * type 1.
	 */
	static int tipShowTime = 0;
	public static int loadingPercent = 0;//载入进度
	/**
	 * Height taken by the command rows at the bottom of the tip box, computed in initNormalTip.
	 * drawComTip subtracts it to keep text and progress bars above the buttons.
	 */
	static int tipCmdListH;
	/** 提示显示类型 0:无进度条 1:drawLoading3 2:drawLoading2 */
	static int tipShowType;
	/**
	 * Name of the tip's CommandList. It is null when the tip has no buttons, which runNormalTip
	 * and drawComTip check before using the list.
	 */
	static String tipCmdListName;
	
	/**
	 * State of a short text toast. initFontTip records the start time and duration, and
	 * drawFontTip hides the toast once the duration has passed.
	 */
	static long fontTipTimeStart = -1;
	static boolean isShowFontTip = false;
	static String fontString = "";
	static long fontTipShowTime = 3000;
	static int fontTipColor = 0xffffff;
	static int fontTipPosition = 2;
	
	/**
	 * 0 means no press feedback is running; any other value is the time initButtonSelect was
	 * called. The Release variant works the same way but also waits for the pointer.
	 */
	private static long buttonSelectTime = 0;
	private static long buttonSelectTimeRelease = 0;
	public static int comTipType = 0;
	/**
	 * runComTip and runNewComTip reset this to true after honoring a false value, so a false
	 * setting affects only one timeout.
	 */
	static boolean isTimeoutRetip = true;//超时后是否重新提示
	/**
	 * Switches skins by swapping row 33 of buttonTypes and rows 4 and 5 of RESID_BOX_BAK. Types
	 * other than 0 and 1 change nothing. Both branches set row 5 to the INFOPANEL_BAK1..4 images
	 * rather than the PF images the table starts with.
	 */
	public static void changeSKIN_TYPE(int type){
		final byte btype = 0;
		if(type==btype){
			buttonTypes[33] = new short[] {
					4438,
					4439,
					4438,
					4439
				};
			RESID_BOX_BAK[4] = new short[]{RESID_TAB_BOXBAK1,RESID_TAB_BOXBAK2,RESID_TAB_BOXBAK3,RESID_TAB_BOXBAK4};
			RESID_BOX_BAK[5] = new short[]{RESID_INFOPANEL_BAK1,RESID_INFOPANEL_BAK2,RESID_INFOPANEL_BAK3,RESID_INFOPANEL_BAK4};
		}else if(type==1){
			buttonTypes[33] = new short[] {
					7194,
					7195,
					7194,
					7195
				};
			RESID_BOX_BAK[4] = new short[]{RESID_TAB_BOXBAKNEW1,
									RESID_TAB_BOXBAKNEW2,RESID_TAB_BOXBAKNEW3,RESID_TAB_BOXBAKNEW4};
			RESID_BOX_BAK[5] = new short[]{RESID_INFOPANEL_BAK1,RESID_INFOPANEL_BAK2,RESID_INFOPANEL_BAK3,RESID_INFOPANEL_BAK4};
		}
	}
	/**
	 * Draws a button stretched to width w and returns its height, which is the cap image's height.
	 * The left cap goes at x, a mirrored copy (transform 2) at the right end, and middle tiles in
	 * between. For w=100, cap 10 and tile 15: 80 px of middle gives 6 tiles, and the sixth, at
	 * x+85, is clipped to 5 px so it stops where the right cap begins.
	 */
	public static int drawButton(int x, int y, int type, int w, boolean enable){
		short r1 = buttonTypes[type][0+(enable?2:0)];
		short r2 = buttonTypes[type][1+(enable?2:0)];
		int w1 = BaseRes.getResWidth(r1, 0);
		int h = BaseRes.getResHeight(r1, 0);
		int w2 = BaseRes.getResWidth(r2, 0);
		// A row with a fifth entry would get that image centered on both the left and right edges.
		// Every row in the table has exactly four entries.
		if(buttonTypes[type].length>4){
			int rw = BaseRes.getResWidth(buttonTypes[type][4],0) / 2;
			BaseRes.drawPng(buttonTypes[type][4], x-rw, y+(h-BaseRes.getResHeight(buttonTypes[type][4],0))/2, 0);
			BaseRes.drawPng(buttonTypes[type][4], x+w-rw, y+(h-BaseRes.getResHeight(buttonTypes[type][4],0))/2, 2);
		}
		BaseRes.drawPng(r1, x, y, 0);
		// The right cap is drawn only when the button is wider than one cap; a narrower button
		// shows the left cap alone.
		if(w>w1){
			int temp = w1*2;
			BaseRes.drawPng(r1, w-w1+x, y, 2);
		}
		
		int[] clip= null;
		int count = 0;
		int mw = w-w1*2;
		// Number of middle tiles, rounded up. The last tile usually overhangs, which the clip
		// below trims.
		if(mw>0){
			count = (mw)/w2+((mw)%w2==0?0:1);
		}
		for(int i=0;i<count;i++){
			int cx = (x+w1+i*w2);
			// Only the last tile is clipped. The clip saved here is restored after the loop, so
			// nothing outside this button stays clipped.
			if(i==count-1){
				clip = BasePaint.getClip();
				UtilAPI.setClip(clip[0], clip[1], clip[2], clip[3],cx, y, x+w-w1-cx, h);
			}
			BaseRes.drawPng(r2,cx, y, 0);
		}
		if(clip!=null){
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}

		return h;
	}
	/**
	 * 按照宽度绘制按钮,并在按钮中间绘制指定资源图片
	 * @param x
	 * @param y
	 * @param type
	 * @param w
	 * @param resId
	 * @return
	 */
	public static int drawButton(int x, int y, int type, int w,int resId,boolean enable){
		// Draws the stretched button and centers the image resId on it both ways. Returns the
		// button height from the base overload.
		int h = drawButton(x,y,type,w,enable);
		int resW = BaseRes.getResWidth(resId, 0);
		int resH = BaseRes.getResHeight(resId, 0);
		BaseRes.drawPng(resId, x+(w-resW)/2, y+(h- resH)/2, 0);
		return h;
	}
	/**
	 * 按照宽度绘制按钮,在中间绘制指定字串
	 * @param x
	 * @param y
	 * @param type
	 * @param w
	 * @param str
	 * @return
	 */
	public static int drawButton(int x, int y, int type, int w,String str,boolean enable){
		// Same as the image variant but centers a text label. The label is red when enable is true
		// and yellow otherwise; a null label draws the bare button.
		int h = drawButton(x,y,type,w,enable);
		if(str!=null){
			BasePaint.setColor(enable?0xff0000:0xffff00);
			BasePaint.drawString(str, x+(w-BasePaint.getStringWidth(str))/2, y+(h-BasePaint.getFontHeight())/2, 0);
		}
		return h;
	}
	/**
	 * 绘制按钮列表
	 * @param str 按钮上显示的资源图
	 * @param pos 按钮的坐标
	 * @param size 按钮的size
	 * @param choose 选择的按钮,范围0~ (all button-1)
	 * @param type 按钮类型,detail @see UtilAPI
	 */
	public static void drawButtonList(short[][] str,short[][][]pos,short[][][]size,int choose,int type){
		// Buttons are numbered row by row across the jagged grid, so choose is a flat index. With
		// rows of 3 and 2 buttons, choose=4 highlights row 1, column 1. runActionList uses the
		// same numbering.
		int count = 0;
		for(int m=0;m<str.length;m++){
			for(int k=0;k<str[m].length;k++){
				drawButton(pos[m][k][0], pos[m][k][1], type, size[m][k][0], str[m][k], choose==count);
				count++;
			}
		}
	}
	/**
	 * Text-label version of the grid drawing, using the same flat row-by-row numbering for choose.
	 */
	public static void drawButtonList(String[][] str,short[][][]pos,short[][][]size,int choose,int type){
		int count = 0;
		for(int m=0;m<str.length;m++){
			for(int k=0;k<str[m].length;k++){
				drawButton(pos[m][k][0], pos[m][k][1], type, size[m][k][0], str[m][k], choose==count);
				count++;
			}
		}
	}
	/**
	 * For each cell, a negative image ID in str means the text in tip is drawn instead. Iteration
	 * follows the shape of tip, so str, pos and size must have at least the same shape.
	 */
	public static void drawButtonList(short[][] str,String[][] tip,short[][][]pos,short[][][]size,int choose,int type){
		int count = 0;
		for(int m=0;m<tip.length;m++){
			for(int k=0;k<tip[m].length;k++){
				if(str[m][k]<0){
					drawButton(pos[m][k][0], pos[m][k][1], type, size[m][k][0], tip[m][k], choose==count);
				}else{
					drawButton(pos[m][k][0], pos[m][k][1], type, size[m][k][0], str[m][k], choose==count);
				}
				count++;
			}
		}
	}
	/**
	 * 绘制复数个按钮
	 * @param str 按钮上显示的资源图
	 * @param pos 按钮的坐标
	 * @param size 按钮的size
	 * @param choose 选择的按钮,范围0~ (all button-1)
	 * @param type 按钮类型,detail @see UtilAPI
	 */
	public static void drawButtonList(short[][] str,short[][][]pos,short[][][]size,int choose,byte[][] type){
		// Variant where each button has its own skin type, taken from type[m][k].
		int count = 0;
		for(int m=0;m<str.length;m++){
			for(int k=0;k<str[m].length;k++){
				drawButton(pos[m][k][0], pos[m][k][1], type[m][k], size[m][k][0], str[m][k], choose==count);
				count++;
			}
		}
	}
	/**
	 * Text-label variant with a skin type per button.
	 */
	public static void drawButtonList(String[][] str,short[][][]pos,short[][][]size,int choose,byte[][] type){
		int count = 0;
		for(int m=0;m<str.length;m++){
			for(int k=0;k<str[m].length;k++){
				drawButton(pos[m][k][0], pos[m][k][1], type[m][k], size[m][k][0], str[m][k], choose==count);
				count++;
			}
		}
	}
	/**
	 * Per-frame selection over a grid of buttons; selectIdx must be a valid flat index. While the
	 * press timer is running it returns selectIdx unchanged. On the frame the timer ends it
	 * returns selectIdx+100 to signal activation. A pointer hit returns -(index+100) at once.
	 * Otherwise it returns the index after arrow-key movement. Bit 1 of actionType enables keys
	 * and bit 2 enables pointer hits. offLine 0 moves in two dimensions; offLine 1 steps through
	 * the buttons as one list.
	 */
	public static int runActionList(int selectIdx,short[][][]pos,short[][][]size,int allSize,int offLine,int actionType){
		boolean flag = false;
		int s = runButtonSelect();
		if(s==0){
			// Converts the flat selectIdx into a row mi and a column ki by walking the rows in
			// order. For example, index 3 in rows of 3 and 3 gives mi=1, ki=0.
			int mi = -1;
			int ki = -1;
			int count = 0;
			for(int m=0;m<pos.length;m++){
				for(int k=0;k<pos[m].length;k++){
					if(count == selectIdx){
						mi = m;
						ki = k;
						break;
					}
					count++;
				}
				if(mi>=0){
					break;
				}
			}
			
			boolean keyFlag = false;
			// The confirm key does not move the selection. It starts the press timer, so later
			// frames return selectIdx until the delay runs out and the +100 activation is
			// reported.
			if(((actionType&1)==1)&&BaseInput.isSingleKeyPressed(65536)){//确认键
				keyFlag = true;
			}else if(offLine==0){
				// allSize picks which pair of BaseInput key codes counts as vertical and which as
				// horizontal. The two pairs are swapped between the allSize==0 case and any other
				// value.
				if (((actionType&1)==1)&&BaseInput.isSingleKeyPressed( allSize==0?1:4)) {
					if(mi>0){//向上
						mi--;
						// Moving into a shorter row clamps the column to that row's last button.
						if(ki>=pos[mi].length){
							ki=pos[mi].length-1;//最后位置
						}
					}
				}else if (((actionType&1)==1)&&BaseInput.isSingleKeyPressed( allSize==0?2:8)) {
					if(mi<pos.length-1){//向下
						mi++;
						if(ki>=pos[mi].length){
							ki=pos[mi].length-1;//最后位置
						}
					}
				}else if (((actionType&1)==1)&&BaseInput.isSingleKeyPressed( allSize==0?4:1)) {
					ki--;//向左,越过首位回到最后位置
					if(ki<0){
						ki=pos[mi].length-1;
					}
				}else if (((actionType&1)==1)&&BaseInput.isSingleKeyPressed( allSize==0?8:2)) {
					ki++;//向右,越过最后位置回到首位
					if(ki>=pos[mi].length){
						ki=0;
					}
				}else if((actionType&2)==2){//点击筛选
					count = 0;
					for(int m=0;m<pos.length;m++){
						for(int k=0;k<pos[m].length;k++){
							if(BaseInput.isPointerAction(1, pos[m][k][0], pos[m][k][1], size[m][k][0],size[m][k][1])){
								initButtonSelect();
								BaseInput.clearState();
								return -(count+100);
							}
							count++;
						}
					}
				}
			}else if(offLine==1){
				if (((actionType&1)==1)&&BaseInput.isSingleKeyPressed( allSize==0?1:4)) {
					// List mode: moving back from column 0 goes to the end of the previous row,
					// and moving forward from a row's end goes to the start of the next row. At
					// the very first and last buttons the selection stays put.
					if(ki==0){//向前,到行首则跳到上一行末尾
						if(mi > 0){
							mi--;
							ki=pos[mi].length-1;
						}
					}else{
						ki--;
					}
				}else if (((actionType&1)==1)&&BaseInput.isSingleKeyPressed( allSize==0?2:8)) {
					if(ki<pos[mi].length-1 ){//向后,到行尾则跳到下一行行首
						ki++;
					}else if(mi < pos.length - 1){
						mi++;
						ki=0;
					}
				}else if((actionType&2)==2){//点击筛选
					count = 0;
					for(int m=0;m<pos.length;m++){
						for(int k=0;k<pos[m].length;k++){
							if(BaseInput.isPointerAction(1, pos[m][k][0], pos[m][k][1], size[m][k][0],size[m][k][1])){
								initButtonSelect();
								BaseInput.clearState();
								return -(count+100);
							}
							count++;
						}
					}
				}
			}
			if(keyFlag){
				initButtonSelect();
			}else{
				// Converts the updated row and column back to a flat index. After a confirm press
				// this is skipped, so the index stays the same.
				int ix=0;
				byte  f = 0;
				for(int m=0;m<pos.length;m++){
					for(int k=0;k<pos[m].length;k++)
					{
						if(mi == m&&ki == k){
							f = 1;
							selectIdx = ix;
							break;
						}
						ix++;
					}
					if(f==1){
						break;
					}
				}
			}
		}else if(s==2){
			flag = true;
		}
		// The +100 offset lets callers tell an activation apart from a plain index, as long as the
		// grid has fewer than 100 buttons.
		return selectIdx+(flag?100:0);
	}
	public static void initButtonSelect(){
		buttonSelectTime = PageMain.getCurTime();
	}
	public static void releaseButtonSelect(){
		buttonSelectTime = 0;
	}
	/**
	 * Returns 0 when idle, 1 while the delay is running, and 2 once when it has run out, which
	 * also resets to idle. After initButtonSelect at t=1000, a call at 1050 returns 1, one at 1100
	 * returns 2, and later calls return 0.
	 */
	public static int runButtonSelect(){
		if(buttonSelectTime==0)return 0;
		if(PageMain.getCurTime()-buttonSelectTime>=BUTTONSELECT_DELAY){
			buttonSelectTime = 0;
			return 2;
		}
		return 1;
	}
	public static void initButtonSelectRelease(){
		buttonSelectTimeRelease = PageMain.getCurTime();
	}
	public static void releaseButtonSelectrelease(){
		buttonSelectTimeRelease = 0;
	}
	/**
	 * Like runButtonSelect, but it reports 2 only after the delay has passed and
	 * BaseInput.getPointX() returns -1. Reporting 2 also clears the input state.
	 */
	public static int runButtonSelectRelease(){
		int c = BaseInput.getPointX();
		if(buttonSelectTimeRelease==0)return 0;
		if(PageMain.getCurTime()-buttonSelectTimeRelease>=BUTTONSELECT_DELAY&&c== -1){
			BaseInput.clearState();
			buttonSelectTimeRelease = 0;
			return 2;
		}
		return 1;
	}
	/**
	 * 取得按钮风格高度
	 * @param type
	 * @return
	 */
	public static int getButtonHeight(int type){
		// Height of the button skin's column-0 image. A type past the end of the table yields 0.
		return type>=buttonTypes.length ? 0 : BaseRes.getResHeight(buttonTypes[type][0], 0);
	}
	public static int getButtonWidth(int type){
		return type>=buttonTypes.length ? 0 : BaseRes.getResWidth(buttonTypes[type][0], 0);
	}
	/**
	 * Releases every image resource in one button-skin row. An out-of-range type does nothing.
	 */
	public static void clearButtonRes(int type){
		if(type>=buttonTypes.length ){
			return ;
		}
		for(int i = 0;i<buttonTypes[type].length;i++){
			BaseRes.clearRes(buttonTypes[type][i]);
		}
	}
	/**
	 * 绘制选择框
	 * @param x,y 指定坐标
	 * @param select 是否被选中
	 * @return 选择框的宽度
	 */
	public static int drawCheckBox(int x,int y,boolean select){
		// The tick is drawn aligned to the bottom of its background. The returned width is the
		// tick's width, not the background's.
		BaseRes.drawPng(RESID_SELECT_BAK, x, y, 0);
		if(select){
			BaseRes.drawPng(RESID_SELECT, x, y+(BaseRes.getResHeight(RESID_SELECT_BAK, 0) - BaseRes.getResHeight(RESID_SELECT , 0)), 0);
		}
		return BaseRes.getResWidth(RESID_SELECT , 0);
	}
	/**
	 * 绘制长条选项框
	 * @param x,y 指定坐标
	 * @param select 是否被选中
	 * @return 选择框的宽度
	 */
	public static int drawOption(int x,int y,boolean select){
		// Draws the option background and, when selected, the option mark on top. Returns the
		// background width.
		BaseRes.drawPng(RESID_OPTION_BAK, x, y, 0);
		int w = BaseRes.getResWidth(RESID_OPTION_BAK, 0);
		int h = BaseRes.getResHeight(RESID_OPTION, 0);
		if(select){
			BaseRes.drawPng(RESID_OPTION, x+(BaseRes.getResWidth(RESID_OPTION_BAK, 0) - h)/2, y+(BaseRes.getResHeight(RESID_OPTION_BAK, 0) - h)/2, 0);
		}
		return w;
	}
	/**
	 * Draws a w-by-h box from the four images of one RESID_BOX_BAK row. Corners are res[0] flipped
	 * with transform 1, 2 or 3; edges are res[1] top/bottom and res[2] left/right; the interior is
	 * res[3]. Whole tiles go first, then separate clipped passes draw the bottom strip, the right
	 * strip and the last partial tile row and column. The caller's clip is restored at the end. An
	 * out-of-range type draws nothing.
	 */
	public static void drawBox(int type,int x,int y,int w,int h){
		if(type>=RESID_BOX_BAK.length){
			return ;
		}
		short[] res = RESID_BOX_BAK[type];
		// Corner size sets the border thickness. Tile steps come from the top edge's width and the
		// left edge's height.
		int org_w = BaseRes.getResWidth(res[0], 0);
		int org_h = BaseRes.getResHeight(res[0], 0);
		
		int mid_w = BaseRes.getResWidth(res[1], 0);
		int mid_h = BaseRes.getResHeight(res[2], 0);
		
		// Middle tiles per axis, rounded up. For w=100, corner 20 and tile 25: 60/25 gives
		// mid_cols=3, and the last column overhangs.
		int mid_rows = (h-2*org_h)/mid_h+((h-2*org_h)%mid_h==0?0:1);
		int mid_cols = (w-2*org_w)/mid_w+((w-2*org_w)%mid_w==0?0:1);

		// When the box is no larger than two corners on an axis, there are no middle tiles on that
		// axis and the opposite edges overlap. The later clips cut the overlap.
		if(h<=org_h*2){
			mid_rows = 0;
		}
		if(w<=org_w*2){
			mid_cols = 0;
		}
		if(mid_rows<0){
			mid_rows=0;
		}
		if(mid_cols<=0){
			mid_cols=0;
		}

		// Saved clip. The clipped passes below always intersect with it rather than replacing it,
		// and it is restored at the end.
		int[] clip = BasePaint.getClip();
		int cx = x;
		int cy = y;
		//左上部分的角与边
		for(int maxX = mid_rows+1,i=0;i<maxX;i++){
			// Main grid pass. Row 0 gets the corner and top edge tiles, and later rows get the
			// left edge tile and the fill. The last tile row and column are skipped here because
			// they may overhang; the clipped passes below draw them.
			cy += i==0?0:i==1?org_h:mid_h;
			cx = x;
			for(int maxY = mid_cols+1,j=0;j<maxY;j++){
				cx += j==0?0:j==1?org_w:mid_w;
				// Types 3 and 21 also skip every interior cell, which leaves a hollow frame.
				if(i==maxX-1&&mid_rows>0
					||j==maxY-1&&mid_cols>0||((type==3||type==21) && i>0&& i<maxX&&j>0&&j<maxY)){//去除中间区域的绘制
					continue;
				}
				short pic;
				int trans;
				if(i==0){
					trans = 0;
					pic = (j==0?res[0]:(j==maxY?res[0]:res[1]));
				}else if(i==maxX){
					if(j==0){
						pic = res[0];
						trans = 1;
					}else if(j==maxY){
						pic = res[0];
						trans = 3;
					}else{
						pic = res[1];
						trans = 1;
					}
				}else{
					trans = 0;
					pic = (j==0?res[2]:(j==maxY?res[2]:res[3]));
				}
				if(j==maxY){
					trans = 2;
				}
				BaseRes.drawPng(pic, cx, cy, trans);
			}
		}
		//下横条
		int by = y+h-org_h;
		// Bottom strip: the corner and edge tiles flipped vertically at the box's bottom. With no
		// middle rows, the clip starts just below the top corner. For h=30 and a corner 20 high,
		// the piece drawn at y+10 shows only from y+20 down.
		cy = by;
		int ch = org_h;
		if(mid_rows<=0){
			ch = h-org_h;
			cy = y+org_h;
		}
		if(setClip(x, cy, w, ch, clip)){
			cx = x;
			for(int maxX = mid_cols+1,j=0;j<maxX;j++){
				if(j==mid_cols&&mid_cols>0){
					continue;
				}
				
				cx += j==0?0:j==1?org_w:mid_w;
				BaseRes.drawPng((j==0?res[0]:res[1]), cx, by, 1);
			}
		}
		//右竖条
		int rx = x+w-org_w;
		// Right strip: the corner and left-edge tiles mirrored horizontally at x+w-corner. With no
		// middle columns, the clip starts right of the left corner.
		cx = rx;
		int cw = org_w;
		if(mid_cols<=0){
			cw = w-org_w;
			cx = x+org_w;
		}
		if(setClip(cx, y, cw, h, clip)){
			int ry = y;
			for(int maxX = mid_rows+1,j=0;j<maxX;j++){
				ry += j==0?0:j==1?org_h:mid_h;
				if(j==mid_rows&&mid_rows>0){
					continue;
				}
				BaseRes.drawPng((j==0?res[0]:res[2]),rx,ry,2);
			}
		}
		// Clips to where the bottom strip and the right strip cross, then draws the bottom-right
		// corner (transform 3) there.
		setClip(cx, cy, cw, ch, clip);
		BaseRes.drawPng(res[0],rx,by,3);
		
		//横中线
		if(mid_rows>0){
			// Last partial tile row, clipped to the height left above the bottom border. In the
			// example, a column starts at x+70 and is clipped to 10 px so it ends where the right
			// border begins.
			cy = y+(mid_rows-1)*mid_h+org_h;
			int chh = (h-(org_h*2+(mid_rows-1)*mid_h));
			if(setClip(x, cy, w, chh, clip)){
				cx = x;
				for(int i=0,maxX=mid_cols+2;i<maxX;i++){
					if(i==mid_cols){
						continue;
					}
					cx = i==mid_cols+1?(x+w-org_w):cx+(i==0?0:i==1?org_w:mid_w);
					if((type==3||type==21) && i>0&& i<maxX-1){
						continue;
					}
					BaseRes.drawPng(i==0?res[2]:(i==mid_cols+1?res[2]:res[3]),cx,cy,i==mid_cols+1?2:0);
				}
			}
		}
		//竖中线
		if(mid_cols>0){
			// Last partial tile column, handled the same way horizontally. Hollow types draw only
			// its top and bottom end pieces.
			cx = x+(mid_cols-1)*mid_w+org_w;
			int cww = (w-(org_w*2+(mid_cols-1)*mid_w));
			if(setClip(cx, y, cww, h, clip)){
				cy = y;
				for(int j=0,maxY=mid_rows+2;j<maxY;j++){
					if(j==mid_rows){
						continue;
					}
					cy = j==mid_rows+1?(y+h-org_h):cy+(j==0?0:j==1?org_h:mid_h);
					if((type==3||type==21) && j>0&& j<maxY-1){
						continue;
					}
					BaseRes.drawPng(j==0?res[1]:(j==mid_rows+1?res[1]:res[3]),cx,cy,j==mid_rows+1?1:0);
				}
			}
		}
		// Fills the cell where the last partial row and column meet. Solid types need it whenever
		// middle tiles exist; hollow types only when one axis has none. The image is res[3] when
		// both axes have middle tiles, res[1] with no middle rows, res[2] with no middle columns,
		// and res[0] with neither.
		if(((type==3||type==21) && (mid_rows==0||mid_cols==0))|| (type!=3&&type!=21&&(mid_rows>0||mid_cols>0))){
			cx = x+(mid_cols>0?org_w+(mid_cols-1)*mid_w:0);
			cy = y+(mid_rows>0?org_h+(mid_rows-1)*mid_h:0);
			
			int cww = w-(org_w*2+(mid_cols-1)*mid_w);
			int chh = h-(org_h*2+(mid_rows-1)*mid_h);
			if(setClip(cx, cy, cww, chh, clip)){
				BaseRes.drawPng(res[3-(mid_rows==0?2:0)-(mid_cols==0?1:0)], cx, cy, 0);
			}
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
	
	/**
	 * Draws a box of the given type and then wraps the text inside it, 10 px in from each side.
	 * Text starts below the height of the first tip image minus 10. Text narrower than the area is
	 * centered; wider text is left-aligned and wrapped within the rectangle.
	 */
	public static void drawTip(String str, int color,
								int type, int x, int y, int w, int h){
		drawBox(type, x, y, w, h);
		if(str != null && !str.equals("")){
			int len = BasePaint.getStringWidth(str);
			int res_logo_h = BaseRes.getResHeight(RESID_TIP_1, 0);
	
			int bakX = x+10;
			int bakY = y+res_logo_h-10;
			int bakWidth = w-20;
			int bakH = h - res_logo_h ;
			BasePaint.setColor(color);
			if(len<=bakWidth){
				BasePaint.drawStringRect(str, bakX+(bakWidth-len)/2, bakY,bakX,bakY, bakWidth,bakH);
			}else{
				BasePaint.drawStringRect(str, bakX, bakY,bakX,bakY, bakWidth,bakH);
			}
		}
	}
	/**
	 * Same as drawTip, then draws the named CommandList on top if the name is not null.
	 */
	public static void drawTip(String str,int color,
			int type,int x,int y,int w,int h, String cmdListName){
		drawTip(str, color, type, x, y, w, h);
		if(cmdListName!=null){
			CommandList.draw(cmdListName, true);
		}
	}
	/**
	 * Same as drawTip, then draws a text-button grid in skin type 2, highlighting flat index
	 * choose.
	 */
	public static void drawTip(String str,int color,
			int type,int x,int y,int w,int h, String[][] name,short[][][] pos,short[][][] size,int choose){
		
		drawTip(str, color, type, x, y, w, h);
		drawButtonList(name, pos, size, choose, 2);
	}
	/**
	 * Recomputes the dialog layout after a screen size change. UIHandler.getClientUiLimite() 1
	 * replaces the width, 2 the height and 3 both with UIHandler's limit values. Any limit also
	 * widens the scale factor from 170 to 200. The dialog is still centered on the full screen
	 * size, not on the limited size.
	 */
	public static void reSetUtilAPI(){
		int w = BaseUtil.getScreenW();
		int h = BaseUtil.getScreenH();
		UIHandler.SCREEN_W = w;
		UIHandler.SCREEN_H = h;
		if(UIHandler.getClientUiLimite()!=0){
			if(UIHandler.getClientUiLimite()==2){h = UIHandler.getLimiteH();}
			else if(UIHandler.getClientUiLimite()==1){w = UIHandler.getLimiteW();}
			else if(UIHandler.getClientUiLimite()==3){w = UIHandler.getLimiteW();h = UIHandler.getLimiteH();}
		}
		int tw = 170;
		if(UIHandler.getClientUiLimite()!=0){
			tw = 200;
		}
		ComSecondUI_W = (w + 176) * tw / 320;
		ComSecondUI_H = SH < 320?SH-5:(h+208) * 195 / 340;
		ComSecondUI_X = (BaseUtil.getScreenW() - ComSecondUI_W) / 2;
		ComSecondUI_Y = (BaseUtil.getScreenH() - ComSecondUI_H) / 2;
		ComSecondUI_CONTENT_Y = (BaseUtil.getScreenH() - ComSecondUI_H) / 2 + getButtonHeight(9);
		ComSecondUI_CONTENT_H = ((ComSecondUI_Y + ComSecondUI_H)) - ComSecondUI_CONTENT_Y;
		
		// The inner box width leaves 5 px on each side. Its height leaves three 5 px gaps plus
		// UIHandler.BH. At 480 wide with no limit, BOX_W = 348-10 = 338.
		UIHandler.BOX_W = (short) (ComSecondUI_W-5*2);
		UIHandler.BOX_H = (short) (ComSecondUI_CONTENT_H-5*3-UIHandler.BH);
	}
	
	
	public static int getComtiptype(){
		return comTipType;
	}
	/**
	 * Picks a random hint and rewinds the marquee. The start time is set 1500 units ahead so the
	 * text rests before it starts moving.
	 */
	public static void initRandomTip(){
		rangdomTipTime =  PageMain.getCurTime() + 1500;
		randomTip = (byte)BaseMath.getRandam(AllTip.length);
		randomTipOffX = 0;
	}
	/**
	 * Marquee: every 30 time units the prefix plus hint moves 2 px left. Once it has moved by its
	 * full width, a new random hint is picked and another 1500-unit pause starts. A 300 px wide
	 * text takes 150 steps. Drawing is clipped to one text line plus 4 px.
	 */
	public static void drawRandomTip(int x,int y,int w){
		String startWord = SentenceExtraction.getSentenceByTitle(1878,"di_UtilAPi_附加2",null);
		int w1 = BasePaint.getStringWidth(startWord+AllTip[randomTip]);
		if(PageMain.getCurTime() - rangdomTipTime>=30){
			rangdomTipTime = PageMain.getCurTime();
			randomTipOffX+=2;
			if(randomTipOffX>=w1){
				randomTipOffX = 0;
				randomTip = (byte)BaseMath.getRandam(AllTip.length);
				rangdomTipTime += 1500;
			}
		}
		
		int[] clip = BasePaint.getClip();
		BasePaint.setClip(x, y, w, BasePaint.getFontHeight()+4);
		drawString(startWord, x-randomTipOffX, y, 0, 0xf9ff37);
		drawString(AllTip[randomTip], x-randomTipOffX+BasePaint.getStringWidth(startWord), y, 0, 0x32c859);
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
	/**
	 * Opens the common tip with a single confirm button, tip type 0 and no timeout. It also
	 * requests the dimming layer.
	 */
	public static void initComTip(String str) {
		isTip = true;
		isDrawAlph = true;
		initTip(str,
				  new String[]{tipCommandSure},
				  new short[]{tipCommandRes[0]},
				  new String[]{"确定"}, 
				  0);
	}
	/**
	 * 在屏幕上绘制文字提示
	 * @param str 要绘制的字符
	 * @param showtime 显示时间
	 * @param color 字符颜色
	 * @param position 显示位置 取值：0--20%  1--50% 2--80%
	 */
	public static void initFontTip(String str){
		// Uses the defaults: 3000 units, white, and position 2, which is 80% down the screen.
		initFontTip(str,3000,0xffffff,2);
	}
	/**
	 * A null or empty string is ignored and leaves any current toast as it is. A showtime of 0 or
	 * a color of 0 falls back to 3000 and white.
	 */
	public static void initFontTip(String str,int showtime,int color,int position){
		if(str == null ||"".equals(str))return ;
		fontTipShowTime = (showtime == 0)?3000:showtime;
		fontTipColor = (color == 0)?0xffffff:color;
		fontTipPosition = position;
		fontTipTimeStart = PageMain.getCurTime();
		fontString = str;
		isShowFontTip = true;
	}
	/**
	 * The toast is hidden only after the check, so it is drawn one more frame after it expires. It
	 * is centered horizontally on UIHandler.SCREEN_W. Positions 0, 1 and 2 put it at 20%, 50% and
	 * 80% of the screen height; any other value puts it at the top.
	 */
	public static void drawFontTip(){
		int posy = 0;
		if(isShowFontTip){
			if(PageMain.getCurTime()-fontTipTimeStart>fontTipShowTime){
				isShowFontTip = false;
			}
			int x = (UIHandler.SCREEN_W-BasePaint.getStringWidth(fontString))/2;
			switch(fontTipPosition){
			case 0: posy = UIHandler.SCREEN_H*20/100;break;
			case 1:posy = UIHandler.SCREEN_H*50/100;break;
			case 2:posy = UIHandler.SCREEN_H*80/100;break;
			}
			int width = BasePaint.getStringWidth(fontString);
			BasePaint.setColor(0xffff00);
			// Translucent band behind the text: 5 px wider on the left, 6 px on the right and 24
			// px high.
			BasePaint.fillAlphaRect(0, 80, x-5, posy-2, width+11, 24);
			BasePaint.setColor(fontTipColor);
			BasePaint.drawString(fontString, x, posy, 0);
		}
	}
	/**
	 * Opens a tip with no buttons and tip type 1. That type adds the drawLoading3 bar and the hint
	 * marquee and times out after 30000 units.
	 */
	public static void initComConnectTip(String str) {
		initTip(str,
				  null,
				  null,
				  null, 
				  1);
		isTip = true;
		isDrawAlph = true;
	}
	/**
	 * Opens a tip with no dimming, using tip box type 0 in every case. tipTypes 2 gives a cancel
	 * button, 0 confirm and return, 1 confirm only; any other value gives no buttons. For 2 the
	 * cancel command is first registered with a width of screenW*5/240+50, which is 60 on a
	 * 480-wide screen.
	 */
	public static void initComBigTip(String str,int tipTypes){
		isDrawAlph = false;
		String[] strs = null;
		short[] res = null;
		String[] names = null;
		if(tipTypes==2){
			Command.newCmd(tipCommandCancle, 8, tipCommandCancleRes[0], tipCommandCancleRes[0], "取消",BaseUtil.getScreenW()*5/240+50);
			strs = new String[]{tipCommandCancle,};
			res = new short[]{tipCommandCancleRes[0]};
			names = new String[]{"取消"};
		}else if(tipTypes == 0){
			strs = new String[]{tipCommandSure,tipCommandReturn};
			res = new short[]{tipCommandRes[0],tipCommandReturnRes[0]};
			names = new String[]{"确定","返回"};
		}else if(tipTypes == 1){
			strs = new String[]{tipCommandSure};
			res = new short[]{tipCommandRes[0]};
			names = new String[]{"确定"};
		}
		initTip(str, strs, res, names, 0);
	}
	/**
	 * Two-button tip where the caller supplies the images and labels. Both arrays need at least
	 * two entries.
	 */
	public static void initComBigTipBtnSelf(String str,short[] res,String[] names){
		isDrawAlph = false;
		initTip(str, new String[]{tipCommandSure,tipCommandReturn}, new short[]{res[0],res[1]}, new String[]{names[0],names[1]}, 0);
	}
	/**
	 * Shared builder for the common tips. It destroys the previous tip list and registers one
	 * command per name; each is as wide as its image, or its label when the image ID is negative,
	 * plus 10 and at least FriendManage.BW. It then sizes the box around the text and button rows,
	 * centers it on screen and passes it to initNormalTip.
	 */
	public static void initTip(String str,String[] strs,short[] res,String[] names,int tipType){
		comTipType = tipType;
		CommandList.destroy(tipCmdListName, true);
		if(strs != null && strs.length > 0){
			for(int i = 0; i < strs.length; i++){
				int w = 0;
				if(res[i] >= 0){
					w = BaseRes.getResWidth(res[i], 0);
				}else{
					w = BasePaint.getStringWidth(names[i]);
				}
				w += 10;
				if(w<FriendManage.BW){
					w = FriendManage.BW;
				}
				Command.newCmd(strs[i], 8, res[i], res[i], names[i],w);
			}
		}
		// Tip types 1 and above show the hint marquee, so a new random hint is chosen.
		if(tipType >= 1){
			initRandomTip();
		}
		int w = ComSecondUI_W*4/5;
		// With more than two buttons, they are laid out three per row, and any remainder goes in
		// the first row. With 4 buttons there are 2 rows, holding 1 and 3. The box becomes the
		// widest row plus 10, but no narrower than the default of 4/5 of the dialog width.
		if(strs != null&&strs.length>2){
			int line = strs.length/3 + 1;
			int tw = strs.length % 3;
			w = 0;
			for(int m = 0, n=0; m < line;m++){
				int nn = 3;
				if(m == 0){
					nn = tw;
				}
				int trowW = 0;
				for(int k = 0; k < nn ; k++,n++){
					trowW += Command.getCmdWidth(strs[n]);
				}
				if(w<=trowW){
					w = trowW;
				}
			}
			w += 10;
			w = w>=ComSecondUI_W*4/5?w:ComSecondUI_W*4/5;
		}
		// One button height (skin 8) per row plus 5 px.
		int h = strs==null?0:(strs.length/3 + 1)*getButtonHeight(8);
		if(strs != null){
			h += 5;
		}
		int pic_hh = 5+30;
		int pic_hhh = 5;
		
		// Type 0: text height + 5 + 15 + button area, at least 100. With 40 px of text and a 35 px
		// button area, 95 is raised to 100. The recheck 50+35=85 leaves it at 100.
		if(tipType == 0){
			int textH = getStringInRectHeight(str, w-20) + 5;
			int hh = textH + 15 + h;
			if(hh < 100){
				hh = 100;
			}
			textH += 5 ;
			if(textH + h > hh){
				hh = textH + h;
			}
			h = hh;
		}else{
			// Loading types also reserve room for the progress bar, the marquee line and their
			// gaps.
			h += getStringInRectHeight(str, w-20) + 10 + pic_hh + BasePaint.getFontHeight()+pic_hhh;
		}
		setTipString(str);
		
		initNormalTip((BaseUtil.getScreenW()-w)/2, (BaseUtil.getScreenH()-h)/2, w, h, strs, tipType==1?1000*30:0, tipType, 0);
	}
	public static void setTipShowTime(int divtime){
		tipShowTime = divtime;
	}
	/**
	 * Restarts the tip timeout from the current time without changing its length.
	 */
	public static void resetTipShowTimeCount(){
		tipShowTimeCount = PageMain.getCurTime();
	}
	
	/**
	 * Screen rectangle of the open tip, set by initNormalTip and read by the tip drawing and
	 * runNormalTip layout.
	 */
	public static short tipBakX,tipBakY,tipBakW,tipBakH;
	/**
	 * Stores the tip rectangle, timeout and display type, then lays out the buttons. Rows are
	 * stacked upward from the bottom edge; each is one skin-8 button high with 5 px between rows.
	 * With no commands the list name becomes null, which tells run and draw that there are no
	 * buttons. The comidx parameter is not read.
	 */
	public static void initNormalTip(int x,int y,int w,int h,String[] commands,int showtime,int showType,int comidx){
		tipBakX = (short)x;
		tipBakY = (short)y;
		tipBakW = (short)w;
		tipBakH = (short)h;
		tipShowTime = showtime;
		tipShowTimeCount = PageMain.getCurTime();
		tipShowType = showType;
		if(commands != null && commands.length > 0){
			tipCmdListName = "tipCmdlist";
			CommandList.destroy(tipCmdListName, false);
			CommandList.newCmdGroup(tipCmdListName);
			
			int line = commands.length/3 + 1;
			int tw = commands.length % 3;
			tipCmdListH = getButtonHeight(8) * line + 5 * line;
			int cmdy = tipBakY + tipBakH - tipCmdListH;
			for(int m = 0, n = 0; m < line;m++){
				int trows = 3;
				if(m == 0){
					trows = tw;
				}
				// A row with one button centers it. Longer rows spread their buttons evenly
				// between 5 px margins. For w=300 and two 80 px buttons, the gap is
				// (300-160-10)/1=130, so the buttons sit at x+5 and x+215.
				if(trows==1){
					int width = Command.getCmdWidth(commands[n]);
					CommandList.addGroupCmd(tipCmdListName, commands[n], x+(tipBakW-width)/2, cmdy);
					n++;
				}else{
					int sw = 0;
					for(int k = 0; k < trows ;k++){
						sw+=Command.getCmdWidth(commands[n+k]);
					}
					int a = (w - sw - 10)/(trows-1);
					for(int k = 0,lx=0; k < trows; k++,n++){
						CommandList.addGroupCmd(tipCmdListName, commands[n], x+5 + k*a + lx, cmdy);
						lx+=Command.getCmdWidth(commands[n]);
					}
				}
				cmdy += getButtonHeight(8) + 5;
			}
		}else{
			tipCmdListName = null;
		}
	}
	/**
	 * 取得提示框中指定序号按钮的命令名
	 * @param index 按钮序号
	 * @return
	 */
	public static String getNormalTipCmd(int index){
		// Command name of the tip button at index, looked up from the current tip list.
		return CommandList.getCmdName(tipCmdListName, index);
	}
	/**
	 * Polled each frame. It returns 200 once a nonzero timeout has elapsed, and 100 when there are
	 * no buttons or nothing was triggered this frame. Otherwise it returns the selected index,
	 * minus 100 when the string from CommandList.run ends with "2". Index 1 then gives -99, which
	 * runComTip turns back into 1.
	 */
	public static int runNormalTip(){
		if(tipShowTime>0 && PageMain.getCurTime() - tipShowTimeCount>=tipShowTime){
			return 200;
		}
		if(tipCmdListName == null){
			return 100;
		}else{
			// These two key codes jump the selection to the last or the first button and start the
			// press timer. They do not trigger a command themselves.
			if (BaseInput.isSingleKeyPressed(262144)) {
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(tipCmdListName, CommandList.getCmdNum(tipCmdListName)-1);	
				BaseInput.clearState();
			}else
			if (BaseInput.isSingleKeyPressed(131072)) {	
				UtilAPI.initButtonSelect();
				CommandList.setSelectIdx(tipCmdListName, 0);
				BaseInput.clearState();
			}
		}
		String str = CommandList.run(tipCmdListName, 3);
		if(str==null){
			return 100;
		}else{
			int ret = CommandList.getSelectIdx(tipCmdListName);
			return str.endsWith("2")?ret-100:ret;
		}
	}
	/**
	 * Draws the tip box and its buttons. For types 1 and 2 it adds a progress bar two-thirds of
	 * the box width, centered. The bar sits 10 px above the command list's position, or above the
	 * bottom by the height of box type 0's edge tile when there is no list.
	 */
	public static void drawNormalTip(String result, int color, int type, int loadSpeed){
		drawTip(result, color, type, tipBakX, tipBakY, tipBakW, tipBakH, tipCmdListName);
		if(tipShowType==0){
			return;
		}
		final int rW = tipBakW*2/3;
		final int rX = tipBakX+(tipBakW-rW)/2;
		
		int rY = 0;
		
		if(tipCmdListName != null){
			short[] pos = CommandList.getPosInfo(tipCmdListName);
			if(pos != null){
				rY = pos[1] - 10;
			}
		}
		if(rY == 0){
			rY = tipBakY+tipBakH-BaseRes.getResHeight(RESID_BOX_BAK[0][1], 0);
		}
		if(tipShowType == 1){
			drawLoading3(rX, rY, rW);
		}else if(tipShowType == 2){
			drawLoading2(rX, rY, rW, loadSpeed,0);
		}
	}
	/**
	 * On timeout the tip is replaced by a single-button timeout message, unless isTimeoutRetip was
	 * false; in that case the tip is closed. A negative result from runNormalTip closes the tip,
	 * clears input and returns result+100 as the chosen index. Every other frame returns -1.
	 */
	public static int runComTip(){
		int ret = runNormalTip();
		if(ret==200){
			initComTip(SentenceExtraction.getSentenceByTitle(1129,"di_联网超时",null));
			if(!isTimeoutRetip){
				isTip = false;
				isTimeoutRetip = true;
				isDrawAlph = false;
			}
		}
		if(ret<0){
			isTip = false;
			ret+=100;
			BaseInput.clearState();
			return ret;
		}
		return -1;
	}
	public static void setIsTimeoutRetip(boolean istiprtest){
		isTimeoutRetip = istiprtest;
	}
	/**
	 * Paints the translucent layer only when requested and UIHandler.getIsDrawBufImage() returns
	 * 1. The flag is then cleared, so the layer is painted once per request. Box type 4 is the
	 * frame and box type 5, 5 px inside it, is the text panel, shortened by the button area.
	 */
	public static void drawComTip(){
		if(isDrawAlph && UIHandler.getIsDrawBufImage()==1){
			isDrawAlph = false;
			BasePaint.fillAlphaRect(0x1a2a02, 40, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
		}
		drawBox(4, tipBakX, tipBakY, tipBakW, tipBakH);
		int tipCmdListH = 0;
		if(tipCmdListName != null){
			tipCmdListH = UtilAPI.tipCmdListH;
		}
		drawBox(5, tipBakX+5, tipBakY+5, tipBakW-10, tipBakH-10-tipCmdListH);
		BasePaint.setColor(0x7ef8c3);
		// Text that fits on one line is centered. Anything wider or taller is drawn left-aligned
		// and wrapped in the panel.
		if(BasePaint.getStringWidth(TipResult)<tipBakW-14&&getStringInRectHeight(TipResult, tipBakW-14)<=BasePaint.getFontHeight()){
			BasePaint.drawStringRect(TipResult, tipBakX+10+(tipBakW-14-BasePaint.getStringWidth(TipResult))/2, 
					tipBakY+7, tipBakX+10, tipBakY+7, tipBakW-20, tipBakH-10-tipCmdListH);
		}else{
			BasePaint.drawStringRect(TipResult, tipBakX+10, 
					tipBakY+7, tipBakX+10, tipBakY+7, tipBakW-20, tipBakH-10-tipCmdListH);
		}
		
		// Loading tips draw the progress bar 30 px plus a line above the buttons and the marquee
		// 17 px plus a line above them. Type 2 shows loadingPercent.
		if(tipShowType>=1){
			if(tipShowType == 1){
				drawLoading3(tipBakX+20, tipBakY+tipBakH-30-BasePaint.getFontHeight()-tipCmdListH, tipBakW-40);
			}else if(tipShowType == 2){
				drawLoading2(tipBakX+20, tipBakY+tipBakH-30-BasePaint.getFontHeight()-tipCmdListH, tipBakW-40, loadingPercent,0);
			}
			drawRandomTip(tipBakX+10, tipBakY+tipBakH-17-BasePaint.getFontHeight()-tipCmdListH, tipBakW-20);
		}
		CommandList.draw(tipCmdListName, true);
	}
	public static void setLoadintPercent(int per){
		loadingPercent = per;
	}
	public static void setIsTip(boolean isget){
		isTip = isget;
	}
	/**
	 * Reports the tip as closed while UIHandler.isCapturing is set, even if isTip is true.
	 */
	public static boolean isTip(){
		return isTip && !UIHandler.isCapturing;
	}
	public static void setTipString(String str){
		TipResult = str;
	}
	public static String getTipString(){
		return TipResult;
	}
	public static void setTipIsAlph(boolean b){
		isDrawAlph = b;
	}
	
	/**
	 * Counts drawInput calls to blink the caret: it is visible for 20 of every 40 calls. The
	 * counter resets after 500, but only during a visible phase.
	 */
	private static int inputCount = 0;
	/**
	 * Draws an input box using box type 2. The text sits 5 px from the left and is centered
	 * vertically. When haveLine is set, a "|" caret is drawn right after the text.
	 */
	public static void drawInput(int x,int y,int w,int h,String result,boolean haveLine){
		drawBox(2, x, y, w, h);
		int lx = x+5;
		int ly = y+(h-BasePaint.getFontHeight())/2;
		BasePaint.setColor(UIHandler.SysFontColor[0]);
		BasePaint.drawString(result, lx, ly, 0);
		inputCount++;
		if(haveLine){
			if(inputCount%40<20){
				if(inputCount>500){
					inputCount = 0;
				}
				BasePaint.drawString("|", lx+BasePaint.getStringWidth(result), ly, 0);
			}
		}
	}
	/**
	 * Outline effect: the text is drawn four times in the stroke color, offset 1 px left, right,
	 * up and down, then once in the fill color on top. Reversing the order would cover the fill.
	 */
	public static void drawStokeText(String str,int x,int y,int fillColor,int stokeColor,int anchor){
		BasePaint.setColor(stokeColor);
		BasePaint.drawString(str, x-1, y, anchor);
		BasePaint.drawString(str, x+1, y, anchor);
		BasePaint.drawString(str, x, y-1, anchor);
		BasePaint.drawString(str, x, y+1, anchor);
		BasePaint.setColor(fillColor);
		BasePaint.drawString(str, x, y, anchor);
	}
	public static int drawStokeTextRect(String str,int x,int y,int cx,int cy,int cw,int ch,int fillColor,int stokeColor){
		BasePaint.setColor(stokeColor);
		int h = 0;
		BasePaint.drawStringRect(str, x-1, y, cx-1, cy, cw, ch);
		BasePaint.drawStringRect(str, x+1, y, cx+1, cy, cw, ch);
		BasePaint.drawStringRect(str, x, y-1, cx, cy-1, cw, ch);
		// The returned height comes from the last stroke pass. It matches the fill pass because
		// the same text and width are used.
		h = BasePaint.drawStringRect(str, x, y+1, cx, cy+1, cw, ch);
		BasePaint.setColor(fillColor);
		BasePaint.drawStringRect(str, x, y, cx, cy, cw, ch);
		return h;
	}
	/**
	 * 绘制进度条
	 * @param x 绘制起点
	 * @param y
	 * @param wReal 进度条的总宽度
	 * @param percent 进度条的百分比(%)
	 * @param type 进度条资源类型
	 */
	public static void drawLoading2(int x, int y, int wReal, int percent,int type){
		// Background first, then the fill clipped to percent of the width: 45% of 200 px gives a
		// 90 px fill. The fill is a start cap, middle tiles and a mirrored cap at the fill's end,
		// vertically centered on the background.
		drawLoading23Bak(x, y, wReal, type);
		int w = wReal*percent/100;
		int h = BaseRes.getResHeight(PROGRESS_RES[type][0], 0);
		int h1 = BaseRes.getResHeight(PROGRESS_RES[type][3], 0);
		int w1 = BaseRes.getResWidth(PROGRESS_RES[type][3], 0);
		int y1 = y+(h-h1)/2;
		int[] clip = BasePaint.getClip();
		int count = w/w1+(w%w1>0?1:0);
		setClip(x+1, y, w, h, clip);
		BaseRes.drawPng(PROGRESS_RES[type][2], x, y1, 0);
		for(int i=1,l=count;i<l-1;i++){
			BaseRes.drawPng(PROGRESS_RES[type][i==0?2:3], x+i*w1, y1, 0);
		}
		// The mirrored end cap is drawn only when the fill spans more than one tile.
		if(count-1>0){
			BaseRes.drawPng(PROGRESS_RES[type][2], x+w-w1, y1, 2);
		}
		BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
	}
	/**
	 * Intersects the requested rectangle with the saved clip and applies it. It returns false,
	 * without touching the clip, when the two do not overlap, and callers then skip that drawing.
	 * Clip (0,0,100,100) and request (90,10,30,20) give (90,10,10,20).
	 */
	private static boolean setClip(int x,int y,int w,int h,int[] clip){
		if(!(x>clip[0]+clip[2] || x+w<clip[0] || y>clip[1]+clip[3] || y+h<clip[1])){
			int x1,y1,x2,y2;
			x1=x>clip[0]? x:clip[0];
			y1=y>clip[1]? y:clip[1];
			x2 = x+w;
			x2=clip[0]+clip[2]<x2?clip[0]+clip[2]:x2;

			y2 = y+h;
			y2=clip[1]+clip[3]<y2?clip[1]+clip[3]:y2;
			BasePaint.setClip(x1, y1, x2-x1, y2-y1);
			return true;
		}
		return false;
	}
	/**
	 * Animation position and timer for drawLoading3, shared by every caller, so all bars drawn
	 * with it move together.
	 */
	private static int loading3_pos;
	private static long loading3_timecount;
	/**
	 * Endless-progress bar: the background uses progress type 0, and a block moves 8 px to the
	 * right each LOADING3_TIMECOUNT. It jumps back to half a cap width once its right edge would
	 * reach w minus half a cap.
	 */
	public static void drawLoading3(int x, int y, int w){
		int w1 = BaseRes.getResWidth(RESID_LOADING1_0, 0);
		int w2 = BaseRes.getResWidth(RESID_LOADING1_1, 0);
		drawLoading23Bak(x, y, w, 0);
		if(BaseUtil.getCurTime()-loading3_timecount>=LOADING3_TIMECOUNT){
			loading3_timecount = BaseUtil.getCurTime();
			loading3_pos += 8;
			if((loading3_pos+w2)>=w-w1/2){
				loading3_pos = w1/2;
			}
		}
		
		BaseRes.drawPng(RESID_LOADING2_1,x+loading3_pos, y, 0);
		
	}
	/**
	 * 绘制进度条背景
	 * @param x
	 * @param y
	 * @param w
	 * @param type 进度条资源类型
	 */
	private static void drawLoading23Bak(int x,int y,int w,int type){
		// Middle tiles are counted with rounding up and drawn without a clip. The overhang is
		// covered because both caps, the right one mirrored, are drawn afterwards on top.
		int w1 = BaseRes.getResWidth(PROGRESS_RES[type][0], 0);
		int w2 = BaseRes.getResWidth(PROGRESS_RES[type][1], 0);
		int mw = w-w1*2;
		int count = (mw)/w2+((mw)%w2==0?0:1);
		for(int i=0;i<count;i++){
			BaseRes.drawPng(PROGRESS_RES[type][1], x+w1+i*w2, y, 0);
		}
		BaseRes.drawPng(PROGRESS_RES[type][0], x, y, 0);
		BaseRes.drawPng(PROGRESS_RES[type][0], x+w-w1, y, 2);
	}
	//判断滚动条所要画的级别
		static int DianType = 0;
		/**
		 * Thumb position and scroll type from the last drawNewScroll call, exposed through the
		 * getters below.
		 */
		static int Dian_X,Dian_Y;
		/**
		 * Vertical scrollbar. When the type has a fourth image, it is drawn at the top and flipped
		 * at the bottom, and the track shrinks by its height at both ends. The track is end pieces
		 * [0] with middle tiles [1] clipped between them. Thumb [2] is offset by (track height -
		 * thumb height)*row/maxHang: with h=200, thumb 20, row 3 and maxHang 9, that is 60.
		 * maxHang of 0 keeps the thumb at the top.
		 */
		public static void drawNewScroll(int x, int y, int h, int maxHang, 
				int row,int h1,int type){
			DianType = type;
			int onlyoneHight = 0;
			if(ScrollType[type].length>=4){
				onlyoneHight = BaseRes.getResHeight(ScrollType[type][3], 0);
				BaseRes.drawPng(ScrollType[type][3], x, y, 0);
				BaseRes.drawPng(ScrollType[type][3], x, y+h-onlyoneHight, 1);
				
				y += onlyoneHight;
				h -= 2*onlyoneHight;
			}
			int resH1 = BaseRes.getResHeight(ScrollType[type][0], 0);
			int resW1 = BaseRes.getResWidth(ScrollType[type][0], 0);
			int resH2 = BaseRes.getResHeight(ScrollType[type][1], 0);
			int count = 0;
			if(h>(resH1*2)){
				count = (h-resH1*2)/resH2+((h-resH1*2)%resH2==0?0:1);
			}
			int[] clip = BasePaint.getClip();
			int y1 = y+resH1;
			// This clip replaces the current clip instead of intersecting with it, and it is
			// restored right after the tiles.
			BasePaint.setClip(x, y1, resW1, h-2*resH1);
			for(int i=0;i<count;i++){
				BaseRes.drawPng(ScrollType[type][1], x, y1+i*resH2, 0);
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
			BaseRes.drawPng(ScrollType[type][0], x, y, 0);
			BaseRes.drawPng(ScrollType[type][0], x, y+h-resH1, 1);
			row=maxHang>0?((h-BaseRes.getResHeight(ScrollType[type][2], 0))*row/maxHang):0;
			BaseRes.drawPng(ScrollType[type][2], x+(BaseRes.getResWidth(ScrollType[type][0], 0) -BaseRes.getResWidth(ScrollType[type][2], 0))/2, y+row, 0);
			Dian_X = x+(BaseRes.getResWidth(ScrollType[type][0], 0) -BaseRes.getResWidth(ScrollType[type][2], 0))/2;
			Dian_Y = row+y;
		}
		public static int getDianType(){
			return DianType;
		}
		public static int getDian_X(){
			return Dian_X;
		}
		public static int getDian_Y(){
			return Dian_Y;
		}
	/*-----------------------------------------------------------------*/
	/**
	 * 小滚动条资源索引图。
	 */
	public static short[][] ScrollType = {
	/*0*/	{RESID_SCROLL1_0,RESID_SCROLL1_1,RESID_SCROLL0},
	/*1*/	{4462,4462,4460},
	/*2*/	{5716,5716,5717,5718},
	/*3*/	{7802,7803,7801,7789},
	};
	
	/**
	 * Digit strips indexed by the NUMTYPE constants. Each is one image of equal-width glyphs laid
	 * side by side, cut out by drawSign.
	 */
	static final short[] NUMRES = new short[]{
	/*0*/1670,1671,1672,
	/*3*/1673,1674,1675,1676,
	/*7*/579,
	/*8*/1677,
	/*9*/1678,
	/*10*/6802
	};
	
	/**
	 * Vertical button skins. drawVerticalButton reads [0] as the end cap, [1] as the middle tile
	 * and [2] as the centered icon.
	 */
	public static short[][] vertical_button = new short[][]{
		/*0*/{5734,5735,5733,5733},
	};
	public static void drawString(String str,int x,int y,int anchor,int color){
		BasePaint.setColor(color);
		BasePaint.drawString(str, x, y, anchor);
	}
	/**
	 * Destroys every command and command list, then creates one command per name based on its
	 * prefix. "popup" uses style 7 and width space*2+50. "big" uses style 8 and space*2+60.
	 * "small" uses style 8 and space*2+40. Names with none of these prefixes get no command.
	 */
	static void initBuildCommand(String[] names,short[][] res,int space){
		Command.destroy();
		CommandList.destroy();
		for(int i = 0;i<names.length;i++){
			if(names[i].startsWith("popup")){
				Command.newCmd(names[i], 7, res[i][0], res[i][1], "", space*2+50);
			}else if(names[i].startsWith("big")){
				Command.newCmd(names[i], 8, res[i][0], res[i][1], "",  space*2+60);
			}else if(names[i].startsWith("small")){
				Command.newCmd(names[i], 8, res[i][0], res[i][1], "", space*2+30+10);
			}
		}
	}
	public static String secondToClockType(long second){
		// Hours are not capped at two digits. 3725 gives "01:02:05" and 360000 gives "100:00:00".
		// Negative input returns all zeros.
		if(second < 0){
			return "00:00:00";
		}
		int h = (int)( second / 3600);
		int sh = (int)( second % 3600);
		int m = (int)(sh / 60 );
		int s = (int)(sh % 60);
		String result = "";
		result = h+"";
		if(h <= 9){	result = "0" + h;}
		
		String temp = m+"";
		if(m<=9){
			temp = "0"+m;
		}
		result = result + ":" + temp;
		
		temp = s+"";
		if(s<=9){
			temp = "0"+s;
		}
		result = result + ":" + temp;
		return result;
	}
	//字段编号: 1年 2月 5日 11时 12分 13秒
	public static String getDataString(long ltime){
		// Year, month and day are written as BaseUtil.getField returns them, without zero padding.
		// Hour, minute and second are padded to two digits.
		String time = "";
		time+=BaseUtil.getField(ltime, 1)+"-";
		time+=BaseUtil.getField(ltime, 2)+"-";
		time+=(BaseUtil.getField(ltime, 5))+" ";
		int min = (BaseUtil.getField(ltime, 11));
		if(min<10){
			time+="0";
		}
		time+=min+":";
		
		min = (BaseUtil.getField(ltime, 12));
		if(min<10){
			time+="0";
		}
		time+=min+":";
		
		min = (BaseUtil.getField(ltime, 13));
		if(min<10){
			time+="0";
		}
		time+=min;
		return time;
	}
	/**
	 * 返回年月日时分秒依次拼接的日期字符串
	 */
	public static String getDataYMDHMS(long ltime){
		// No separators. Every field after the year is padded to two digits, so the length depends
		// only on the year's digit count.
		String time = "";
		time+=BaseUtil.getField(ltime, 1)+"";
		int min = (BaseUtil.getField(ltime, 2));
		if(min<10){
			time+="0";
		}
		time+=min;
		
		min = (BaseUtil.getField(ltime, 5));
		if(min<10){
			time+="0";
		}
		time+=min;
		
		min = (BaseUtil.getField(ltime, 11));
		if(min<10){
			time+="0";
		}
		time+=min;
		
		min = (BaseUtil.getField(ltime, 12));
		if(min<10){
			time+="0";
		}
		time+=min;
		
		min = (BaseUtil.getField(ltime, 13));
		if(min<10){
			time+="0";
		}
		time+=min;
		return time;
	}
	/**
	 * 绘制时间，式:00:00:00
	 * @param time 时间(秒)
	 * @param resID 数字资源类型
	 * @param x,y 绘制坐标
	 */
	public static void drawTime(long time,int resID,int x,int y){
		// Hours use two digits when they have one digit and their natural length otherwise. Colons
		// are glyph 16, drawn 1 px higher. Each drawNum or drawSign call returns its width, which
		// moves x along.
		int h = (int)(time / 3600);
		int sh = (int)(time % 3600);
		int m = sh / 60;
		int s = sh % 60;
		int hr = (h+"").length()<2?2:-1;
		x += drawNum(resID, h, hr, x, y, true);
		x += drawSign(16,resID,x,y-1);//冒号
		x += drawNum(resID, m, 2, x, y , true);
		x += drawSign(16,resID,x,y-1);
		drawNum(resID, s, 2, x, y, true);
	}
	public static int getNumW(int resID){
		// Glyph width is the strip width divided by the glyph count. For example, a 190 px strip
		// of a type other than battle or key gives 10 px glyphs.
		return resID==NUMTYPE_BATTLE?BaseRes.getResWidth(NUMRES[resID], 0)/11:
				(resID==NUMTYPE_KEY?BaseRes.getResWidth(NUMRES[resID], 0)/12 :
				(BaseRes.getResWidth(NUMRES[resID], 0)/19));
				
	}
	/**
	 * Width of a number as glyph width times its decimal length. A minus sign counts as one
	 * character.
	 */
	public static int getNumW(int resID,int dian){
		return getNumW(resID)*((dian+"").length());
	}
	/**
	 * Glyph height, which is the full strip height.
	 */
	public static int getNumH(int resID){
		return BaseRes.getResHeight(NUMRES[resID], 0);
	}
	/**
	 * 取得画时间的宽度，式:00:00:00
	 * @param time 时间(秒)
	 * @param resID
	 * @return
	 */
	public static int getTimeW(long time,int resID){
		// Hour digits, at least 2, plus 6 glyphs for two colons and four digits. 3725 seconds has
		// one hour digit, so 8 glyph widths.
		int temp = getNumW(resID);
		int l = (time/3600+"").length();
		if(l<2){
			l = 2;
		}
		return temp*(l+6);
	}
	/**
	 * 绘制整数
	 * @param resID 数字资源类型
	 * @param num 要画的数字
	 * @param len 显示全部位数，位前补零**/
	public static int drawNum(int resID,int num,int len,int x,int y,boolean isDraw){
		// Draws the absolute value, so the sign is dropped, left-padded with zeros to len; len -1
		// means the natural length. num=7 with len=2 draws "07" and returns two glyph widths. With
		// isDraw false it only measures.
		String str = BaseMath.abs(num)+"";
		int l = str.length();
		len = len==-1?l:len;
		int temp = getNumW(resID);
		int pad = len-l;
		while(pad>0){
			--pad;
			if(isDraw){
				drawSign(0, resID, x, y);
			}
			x+=temp;
		}
		for(int i=0;i<l;i++){
			int a = BaseUtil.intValue(str.substring(i, i+1));
			if(isDraw){
				drawSign(a,resID,x,y);
			}
			x+=temp;
		}
		return temp*len;
	}
	/**
	 * Long version. It uses num's own decimal text, without taking the absolute value.
	 */
	public static int drawNum(int resID,long num,int len,int x,int y,boolean isDraw){
		String str = num+"";
		int l = str.length();
		len = len==-1?l:len;
		int temp = getNumW(resID);
		int pad = len-l;
		while(pad>0){
			--pad;
			if(isDraw){
				drawSign(0, resID, x, y);
			}
			x+=temp;
		}
		for(int i=0;i<l;i++){
			int a = BaseUtil.intValue(str.substring(i, i+1));
			if(isDraw){
				drawSign(a,resID,x,y);
			}
			x+=temp;
		}
		return temp*len;
	}
	/**
	 * 绘制数字资源中的一个符号
	 * sign:数字,16为冒号
	 * */
	public static int drawSign(int sign,int resID,int x,int y){
		// Draws one glyph by cutting the sub-image that starts at sign*glyphWidth. The battle
		// strip has 11 glyphs, so its colon is glyph 10 rather than 16. Returns the glyph width
		// for advancing x.
		int temp = getNumW(resID);
		if(resID==NUMTYPE_BATTLE&&sign==16){
			sign = 10;
		}
		BaseRes.drawPng(NUMRES[resID], x, y,sign*temp,0,temp,getNumH(resID),0,false);
		
		return temp;
	}
	
	/**
	 * 按指定字串集及宽度自动排列换行
	 * @param str 指定字串
	 * @param w 指定宽度
	 * @return 字串占用的高度
	 */
	public static int getStringInRectHeight(String str,int w){
		// Measures wrapped text height by simulating the layout one character at a time. "\n" or
		// "<br/>" forces a new line, and a character that would pass w wraps before it. Each line
		// adds fontHeight+2 and the last adds fontHeight. With 10 px glyphs, w=25 and font 12,
		// "abcde" takes 3 lines: 14+14+12 = 40. An empty string returns one font height.
		int count = str.length();
		int h = BasePaint.getFontHeight()+2;
		int result = 0;
		int sw_ = 0;
		for(int i=0;i<count;i++){
			String temp = str.substring(i, i+1);//要显示的指定文字
			if(temp.equals("\n")){
				result+=h;
				sw_ = 0;
				continue;
			}else if(i+4<count && temp.equals("<")){
				String push = str.substring(i+1, i+2);
				if(push.equals("b")){
					String br = str.substring(i+2, i+3);
					if(br.equals("r")){
						String x = str.substring(i+3, i+4);
						if(x.equals("/")){
							String c = str.substring(i+4, i+5);
							if(c.equals(">")){
								i+=4;
								result+=h;
								sw_ = 0;
								continue;
							}
						}
					}
				}
			}
			int charW = BasePaint.getStringWidth(temp);
			if((sw_+charW)>w){
				sw_ = 0;
				result+=h;
			}
			sw_ += charW;
		}
		result += h - 2;
		return result;
	}
	
	/**
	 * 截取指定宽度绘制字串,宽度不足后面以“...”填満
	 * @param str 指定字串
	 * @param x,y 绘制起点坐标
	 * @param w 指定宽度
	 * @param co 指定颜色
	 */
	public static void drawStringInLine(String str,int x,int y,int w,int co){
		// Only text wider than w is shortened. Characters are kept while the running width plus
		// two more of the current glyph stays below w; then "..." is appended and the rest
		// dropped. The last character never triggers the cut.
		BasePaint.setColor(co);
		if(BasePaint.getStringWidth(str)>w){
			int count = str.length();
			String result = "";
			int sw_ = 0;
			for(int i=0;i<count;i++){
				String temp = str.substring(i, i+1);//要显示的指定文字
				int charW = BasePaint.getStringWidth(temp);
				sw_ += charW;
				result += temp;
				if(i>count-2 || (sw_+2*charW)<w ){
					continue;
				}else{
					result += "...";
					break;
				}
			}
			str = result;
		}
		BasePaint.drawString(str, x, y, 0);
	}
	/**
	 * Public clip helper. Left and top become the larger of the two rectangles' values. Width and
	 * height are trimmed only where the target rectangle runs past the first rectangle's right or
	 * bottom edge. drawButton uses it for its last middle tile.
	 */
	public static void setClip(int x,int y,int w,int h,int tx,int ty,int tw,int th){
		int x1 = BaseMath.max(x, tx);
		int y1 = BaseMath.max(y, ty);
		int w1 = tx+tw>x+w?x+w-tx:tw;
		int h1 = ty+th>y+h?y+h-ty:th;
		BasePaint.setClip(x1, y1, w1, h1);
	}
	
	/**
	 * Whether drawHourGlass draws anything. It is toggled by showHourGlass and removeHourGlass.
	 */
	static boolean isShowHourGlass;
	
	public static void showHourGlass(){
		isShowHourGlass = true;
	}
	public static void removeHourGlass(){
		isShowHourGlass = false;
	}
	public static void drawHourGlass(int x,int y){
		if(isShowHourGlass){
			// Each frame while shown, this creates, plays, moves, runs and draws a sprite named
			// "glass" at (x, y) through BaseRes.
			BaseRes.newSprite("glass", 3030, x, y , false);
			BaseRes.playSprite("glass", 0, -1);
			BaseRes.moveSprite("glass", x, y);
			BaseRes.runSprite("glass");
			BaseRes.drawSprite("glass", 0);
		}
	}
	
	/**
	 * 判断指定ID的图片是否加载，若还没加载，返回默认ID号
	 * @param resID 指定ID号
	 * @param returnID 未加载时返回的默认ID号
	 * @return 返回的ID号
	 */
	public static short getAsynchronousIcon(int resID,int returnID){
		// Returns resID when BaseRes reports the image as present, otherwise one of the two
		// question-mark icons. This lets callers draw a placeholder until the image arrives.
		if(BaseRes.isResExist(resID)){
			return (short)resID;
		}else{
			if(returnID==0){
				return QUESTION_ICON;
			}else{
				return QUESTION_ICON_SMALL;
			}
		}
	}
	/**
	 * Segments of rich text split on '%'. A segment starting with "p" holds an image ID, "c" six
	 * color characters followed by text, and "n" an indented new paragraph; any other segment is
	 * plain text.
	 */
	public static String[] hypertext;
	public static void initHyperText(String str){
		hypertext = ExtAPI.split(str, "%");
		// On this platform, a segment with no marker letter after the first is joined back onto
		// the previous one with its '%'. "a%cFFFFFFb%x" then gives "a" and "cFFFFFFb%x".
		if(Login.isWpPlatForm()){
			int legth = 0;
			for(int i=0;i<hypertext.length;i++){
				if(i==0||hypertext[i].startsWith("p")||hypertext[i].startsWith("c")||hypertext[i].startsWith("n")){
					++legth;
				}
			}
			String[] temp = new String[legth];
			for(int i=0,k=-1;i<hypertext.length;i++){
				if(i==0||hypertext[i].startsWith("p")||hypertext[i].startsWith("c")||hypertext[i].startsWith("n")){
					++k;
					temp[k] = hypertext[i];
				}else{
					temp[k] += "%"+hypertext[i];
				}
			}
			hypertext = temp;
		}
	}
	public static void destroyHyperText(){
		hypertext = null;
	}
	/**
	 * Draws the segments from initHyperText, which must be called first, and returns the height
	 * used from y down. Each segment starts in the default color. Consecutive text segments
	 * continue on the same line while room remains for a reference word's width.
	 */
	public static int drawHyperText(int x,int y,int cx,int cy,int cw,int ch){
		int dx=x,dy=y;
		for(int i=0;i<hypertext.length;i++){
			BasePaint.setColor(0x7ef8c3);
			// Images are drawn on a line of their own inside the clip rectangle. A segment whose
			// ID is not numeric, or whose image is not present, draws a fallback sentence instead.
			if(hypertext[i].startsWith("p")){
				int[] clip = BasePaint.getClip();
				BasePaint.setClip(cx, cy, cw, ch);
				if(dx!=cx){
					dy += BasePaint.getFontHeight()+3;
					dx=cx;
				}
				int h = 0;
				String iid = hypertext[i].substring(1);
				if(BaseUtil.isDigital(iid)){
					int id = BaseUtil.intValue(iid);
					if(BaseRes.isResExist(id)){
						BaseRes.drawPng(id,dx, dy, 0);
						h = BaseRes.getResHeight(id, 0);
					}else{
						BasePaint.drawString(SentenceExtraction.getSentenceByTitle(1879,"di_UtilAPi_附加",null), dx, dy, 0);
						h = BasePaint.getFontHeight();
					}
				}else{
					BasePaint.drawString(SentenceExtraction.getSentenceByTitle(1880,"di_UtilAPi_附加1",null), dx, dy, 0);
					h = BasePaint.getFontHeight();
				}
				dy += h + 3;
				BasePaint.setClip(clip[0],clip[1],clip[2],clip[3]);
			}else{
				String str = hypertext[i];
				if(hypertext[i].startsWith("c")){
					// Characters 1 to 6 are parsed with BaseUtil.int16Value as the color for this
					// segment's text.
					String color = hypertext[i].substring(1,7);
					str = hypertext[i].substring(7);
					BasePaint.setColor(BaseUtil.int16Value(color));
				}else if(hypertext[i].startsWith("n")){
					// A paragraph is indented 20 px. When the text position is not at the line
					// start, it first moves down one line.
					if(dx==cx)
						dx += 20 ;
					else{
						dy += BasePaint.getFontHeight();
						dx = cx + 20;
					}
					dy += 3;
					str = hypertext[i].substring(1);
				}
				// drawStrRect returns where the text ended. The check below decides whether the
				// next segment continues on that line or starts on the next one.
				int[] temp = BasePaint.drawStrRect(str, dx, dy, cx, cy, cw, ch, 0);
				int thdsw = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(2043,"di_标题无",null));
				if(temp[0]+thdsw<=x+cw){
					//同一行继续绘制下一段
					dx = temp[0];
					dy = temp[1]-BasePaint.getFontHeight();
					continue;
				}else{
					dy = temp[1];
				}
			}
			dx = cx;
		}
		return dy+BasePaint.getFontHeight() - y;
	}
	
	/**
	 * Sets the selected button of the open tip's command list.
	 */
	public static void SetCommonlistSel(int pos){
		CommandList.setSelectIdx(tipCmdListName, pos);
	}
	/**
	 * Counterpart of the common tip initializers, built through initNewTip. _tname 0 gives one
	 * confirm button, 1 a button-less loading tip with a timeout, and 2 the button choice set by
	 * type, as in initComBigTip.
	 */
	public static void initNewComTip(byte _tname,String str,byte type){
		if(_tname == 0){
			isTip = true;
			isDrawAlph = true;
			initNewTip(str,
					  new String[]{tipCommandSure},
					  new short[]{tipCommandRes[0]},
					  new String[]{"确定"}, 
					  0);
		}
		if(_tname == 1){
			initNewTip(str,
					  null,
					  null,
					  null, 
					  1);
			isTip = true;
			isDrawAlph = true;
		}
		if(_tname == 2){
			
			isDrawAlph = false;
			String[] strs = null;
			short[] res = null;
			String[] names = null;
			if(type==2){
				Command.newCmd(tipCommandCancle, 8, tipCommandCancleRes[0], tipCommandCancleRes[0], "取消",BaseUtil.getScreenW()*5/240+50);
				strs = new String[]{tipCommandCancle,};
				res = new short[]{tipCommandCancleRes[0]};
				names = new String[]{"取消"};
			}else if(type == 0){
				strs = new String[]{tipCommandSure,tipCommandReturn};
				res = new short[]{tipCommandRes[0],tipCommandReturnRes[0]};
				names = new String[]{"确定","返回"};
			}else if(type == 1){
				strs = new String[]{tipCommandSure};
				res = new short[]{tipCommandRes[0]};
				names = new String[]{"确定"};
			}
			initNewTip(str, strs, res, names, 0);
		}
	}
	/**
	 * Same sizing and layout as initTip, except commands use style 28, the default width comes
	 * from LoginNew.newLoginCommon_W, and comTipType is left unchanged.
	 */
	static void initNewTip(String str,String[] strs,short[] res,String[] names,int newcomtip){
		CommandList.destroy(tipCmdListName, true);
		if(strs != null && strs.length > 0){
			for(int i = 0; i < strs.length; i++){
				int w = 0;
				if(res[i] >= 0){
					w = BaseRes.getResWidth(res[i], 0);
				}else{
					w = BasePaint.getStringWidth(names[i]);
				}
				w += 10;
				if(w<FriendManage.BW){
					w = FriendManage.BW;
				}
				Command.newCmd(strs[i], 28, res[i], res[i], names[i],w);
			}
		}
		if(newcomtip >= 1){
			initRandomTip();
		}
		int w = LoginNew.newLoginCommon_W*4/5;
		if(strs != null&&strs.length>2){
			int line = strs.length/3 + 1;
			int tw = strs.length % 3;
			w = 0;
			for(int m = 0, n=0; m < line;m++){
				int nn = 3;
				if(m == 0){
					nn = tw;
				}
				int trowW = 0;
				for(int k = 0; k < nn ; k++,n++){
					trowW += Command.getCmdWidth(strs[n]);
				}
				if(w<=trowW){
					w = trowW;
				}
			}
			w += 10;
			w = w>=LoginNew.newLoginCommon_W*4/5?w:LoginNew.newLoginCommon_W*4/5;
		}
		int h = strs==null?0:(strs.length/3 + 1)*getButtonHeight(8);
		if(strs != null){
			h += 5;
		}
		int pic_hh = 5+30;
		int pic_hhh = 5;
		
		if(newcomtip == 0){
			int textH = getStringInRectHeight(str, w-20) + 5;
			int hh = textH + 15 + h;
			if(hh < 100){
				hh = 100;
			}
			textH += 5 ;
			if(textH + h > hh){
				hh = textH + h;
			}
			h = hh;
		}else{
			h += getStringInRectHeight(str, w-20) + 10 + pic_hh + BasePaint.getFontHeight()+pic_hhh;
		}
		setTipString(str);
		
		initNormalTip((BaseUtil.getScreenW()-w)/2, (BaseUtil.getScreenH()-h)/2, w, h, strs, newcomtip==1?1000*30:0, newcomtip, 0);
	
	}

/**
 * Same result handling as runComTip. On timeout it shows the timeout message through initNewComTip
 * instead.
 */
public static int runNewComTip(){
        int ret = runNormalTip();
        if(ret==200){
            initNewComTip((byte)0,SentenceExtraction.getSentenceByTitle(1129,"di_联网超时",null),(byte)0);
            if(!isTimeoutRetip){
                isTip = false;
                isTimeoutRetip = true;
                isDrawAlph = false;
            }
        }
        if(ret<0){
            isTip = false;
            ret+=100;
            BaseInput.clearState();
            return ret;
        }
        return -1;
    }

static void drawNewComTip(){
        // Drawn with box type 14 only: no dimming layer, no inner panel. Text, progress bar and
        // marquee use the same offsets as drawComTip.
        drawBox(14, tipBakX, tipBakY, tipBakW, tipBakH);
        int tipCmdListH = 0;
        if(tipCmdListName != null){
            tipCmdListH = UtilAPI.tipCmdListH;
        }
        BasePaint.setColor(0x7ef8c3);
        if(BasePaint.getStringWidth(TipResult)<tipBakW-14&&getStringInRectHeight(TipResult, tipBakW-14)<=BasePaint.getFontHeight()){
            BasePaint.drawStringRect(TipResult, tipBakX+10+(tipBakW-14-BasePaint.getStringWidth(TipResult))/2, 
                    tipBakY+7, tipBakX+10, tipBakY+7, tipBakW-20, tipBakH-10-tipCmdListH);
        }else{
            BasePaint.drawStringRect(TipResult, tipBakX+10, 
                    tipBakY+7, tipBakX+10, tipBakY+7, tipBakW-20, tipBakH-10-tipCmdListH);
        }
        
        if(tipShowType>=1){
            if(tipShowType == 1){
                drawLoading3(tipBakX+20, tipBakY+tipBakH-30-BasePaint.getFontHeight()-tipCmdListH, tipBakW-40);
            }else if(tipShowType == 2){
                drawLoading2(tipBakX+20, tipBakY+tipBakH-30-BasePaint.getFontHeight()-tipCmdListH, tipBakW-40, loadingPercent,0);
            }
            drawRandomTip(tipBakX+10, tipBakY+tipBakH-17-BasePaint.getFontHeight()-tipCmdListH, tipBakW-20);
        }
        CommandList.draw(tipCmdListName, true,false);
    }public static void SetDrawAlph(boolean set){
    	isDrawAlph = set;
    }
	/**
	 * Returns 0 once timesum has elapsed since time1, otherwise -1. A time1 of 0 means "now", so
	 * the result is 0 only when timesum is 0 or less.
	 */
	public static int AutoCountDown(long timesum, long time1) {
    	boolean countdown = false;
    	long timestart = 0;
    	if(time1==0){
    		timestart = PageMain.getCurTime();
    	}else{
    		timestart = time1;
    	}
        if(PageMain.getCurTime()-timestart>=timesum)
            {countdown = true;}
        if(countdown==true)
        {
            return 0;
        }

        return -1;
    }

	public static void drawLoading1() {
		
	}
	/**
	 * Vertical counterpart of drawButton: a top cap, a bottom cap flipped with transform 1, and
	 * middle tiles with the last one clipped. The icon [2] is centered and mirrored (transform 2)
	 * when enable is true. It returns the cap height, not the total height h.
	 */
	public static int drawVerticalButton(int x, int y, int type, int h,boolean enable){
		short res1 = vertical_button[type][0] ;
		short res2 = vertical_button[type][1] ;
		int w1 = BaseRes.getResWidth(res1,0);
		int h1 = BaseRes.getResHeight(res1,0);
		int h2 = BaseRes.getResHeight(res2,0);
		BaseRes.drawPng(res1, x, y, 0);
		if(h>h1){
			BaseRes.drawPng(res1, x, h-h1+y, 1);
		}
		
		int[] clip= null;
		int count = 0;
		int mh = h-h1*2;
		if(mh>0){
			count = (mh)/h2+((mh)%h2==0?0:1);
		}

		for(int i=0;i<count;i++){
			int cy = (y+h1+i*h2);
			if(i==count-1){
				clip = BasePaint.getClip();
				UtilAPI.setClip(clip[0], clip[1], clip[2], clip[3],x, cy, w1,  y+h-h1-cy);
			}
			BaseRes.drawPng(res2,x, cy, 0);
		}
		if(clip!=null){
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
		BaseRes.drawPng(vertical_button[type][2],x+(w1-BaseRes.getResWidth(vertical_button[type][2], 0))/2,y+(h-BaseRes.getResHeight( vertical_button[type][2], 0))/2, enable?2:0);
		return h1;
	}
	//取最大值所在的位置
	public static int getMaxIdx(int[] x){
		// Returns the index of the first largest value, so ties keep the earliest index. An empty
		// array throws ArrayIndexOutOfBoundsException at x[0].
		int imax=x[0];
		int imaxid = 0;
		for ( int i = 0 ;  i < x.length ; i++){
			if(  imax < x[i]){
				imax = x[i];
				imaxid = i;
				}
			}
			
			return imaxid;
		}
	//判断值是否存在集合中
	public static boolean getIsExitGroup(int id,int[] group){
		// Linear search. It is true as soon as one element equals id and false for an empty array.
		boolean flag = false;
		for(int i=0;i<group.length;i++){
			if(id==group[i]){
				flag=true;
				break;
			}
		}
		return flag;
	}
	//取得值在集合中的位置
	public static int getExitGroupIdx(int id,int[] group){
		// Index of the first element equal to id, or -1 when there is none.
		int resultIdx = -1;
		for(int i=0;i<group.length;i++){
			if(id==group[i]){
				resultIdx=i;
				break;
			}
		}
		return resultIdx;
	}
	//判断值是否存在bool集合中
	public static boolean getIsExitGroup(boolean id,boolean[] group){
		// True when any element has the same boolean value as id.
		boolean flag = false;
		for(int i=0;i<group.length;i++){
			if(id==group[i]){
				flag=true;
				break;
			}
		}
		return flag;
	}
	//取得值在bool集合中的位置
	public static int getExitGroupIdx(boolean result,boolean[] group){
		// Index of the first element equal to result, or -1 when there is none.
		int resultIdx = -1;
		for(int i=0;i<group.length;i++){
			if(result==group[i]){
				resultIdx=i;
				break;
			}
		}
		return resultIdx;
	}
	//判断字串是否存在于字串集合中
	public static boolean getStrIsExitGroup(String str,String[] group){
		// Uses str.equals, so a null str throws NullPointerException, while null elements just do
		// not match.
		boolean flag = false;
		for(int i=0;i<group.length;i++){
			if(str.equals(group[i])){
				flag=true;
				break;
			}
		}
		return flag;
	}
	//取得字串在集合中的位置
	public static int getStrExitGroupIdx(String str,String[] group){
		// Index of the first element equal to str, or -1 when there is none. A null str throws as
		// in the method above.
		int resultIdx = -1;
		for(int i=0;i<group.length;i++){
			if(str.equals(group[i])){
				resultIdx=i;
				break;
			}
		}
		return resultIdx;
	}
}
