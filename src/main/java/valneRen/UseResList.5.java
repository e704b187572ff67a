package valneRen;

/**
 * Holds numeric resource ids as compile-time constants. Java copies these values into every class
 * that reads them, so after changing a value, recompile all callers or they keep the old number.
 * Every value must stay within the short range of -32768 to 32767.
 */
public class UseResList {

	/**
	 * The button ids are grouped by colour, not by purpose. 领取福利 is 4424 plain and 4422 selected.
	 * 进入游戏 is 4425 and 4423. So the selected id sits two below the plain one, not one above it.
	 */
	public static final short NEWRESID_BUTTON_GREEDTYPE1 = 4424;			//  领取福利

	public static final short NEWRESID_BUTTON_GREEDTYPE2 = 4425;			//  进入游戏

	public static final short NEWRESID_BUTTON_REDTYPE1 = 4422;				//  领取福利选中

	public static final short NEWRESID_BUTTON_REDTYPE2 = 4423;				//  进入游戏选中

	/**
	 * 我要 and 卖 each have their own adjacent pair: 4426/4427 and 4428/4429. The disabled versions
	 * of both are 4430 and 4431.
	 */
	public static final short NEWRESID_BUTTON_RED2TYPE1 = 4426;				//  我要
	
	public static final short NEWRESID_BUTTON_RED2TYPE2 = 4427;				//  我要选中

	public static final short NEWRESID_BUTTON_GREED2TYPE1 = 4428;			//  卖 
	
	public static final short NEWRESID_BUTTON_GREED2TYPE2 = 4429;			//  卖选中

	public static final short NEWRESID_BUTTON_GRAYTYPE1 = 4430;			//  我要   不可操作

	public static final short NEWRESID_BUTTON_GRAYTYPE2 = 4431;			//  卖 不可操作

	/**
	 * Both GREED3 ids carry the same label, 选中. Only the name suffix, TYPE1 or TYPE2, tells them
	 * apart.
	 */
	public static final short NEWRESID_BUTTON_GREED3TYPE1 = 4432;			//  选中
	
	public static final short NEWRESID_BUTTON_GREED3TYPE2 = 4433;			//  选中
	
	/**
	 * Each tab has a plain id (WHITE) and a selected id (YELLOW). 数 selected is named
	 * NEWRESID_TABSHUYELLOW, without the underscore after TAB, so a search for TAB_SHU will not
	 * find it.
	 */
	public static final short NEWRESID_TAB_CHENWHITE = 4376;			//  陈
	
	public static final short NEWRESID_TAB_CHENYELLOW= 4377;			//  陈选中

	public static final short NEWRESID_TAB_HANWHITE= 4378;			//  韩
	
	public static final short NEWRESID_TAB_HANYELLOW= 4379;			//  韩选中

	public static final short NEWRESID_TAB_MANWHITE= 4380;			//  满
	
	public static final short NEWRESID_TAB_MANYELLOW= 4381;			//  满选中

	public static final short NEWRESID_TAB_QIANWHITE= 4382;			//  千
	
	public static final short NEWRESID_TAB_QIANYELLOW= 4383;			//  千选中

	public static final short NEWRESID_TAB_ALLWHITE= 4384;			//  全
	
	public static final short NEWRESID_TAB_ALLYELLOW= 4385;			//  全选中

	public static final short NEWRESID_TAB_SHUWHITE= 4386;			//  数
	
	public static final short NEWRESID_TABSHUYELLOW= 4387;			//  数选中

	public static final short NEWRESID_TAB_CHANGEWHITE= 4388;			//  交
	
	public static final short NEWRESID_TAB_CHANGEYELLOW= 4389;			//  交选中

	public static final short NEWRESID_TAB_RECOMWHITE= 4390;			//  推
	
	public static final short NEWRESID_TAB_RECOMYELLOW= 4391;			//  推选中

	public static final short NEWRESID_TAB_WEIWHITE= 4392;			//  位
	
	public static final short NEWRESID_TAB_WEIYELLOW= 4393;			//  位选中

	public static final short NEWRESID_TAB_WUWHITE= 4394;			//  武
	
	public static final short NEWRESID_TAB_WUYELLOW= 4395;			//  武选中

	public static final short NEWRESID_TAB_ZHAOWHITE= 4396;			//  召
	
	public static final short NEWRESID_TAB_ZHAOYELLOW= 4397;			//  召选中

	/**
	 * The 出, 入, 进, 互, 亲 and 验 tabs break the pattern of the tabs above. There, each selected id is
	 * the plain id plus one, for example 陈 4376 and 4377. Here the ids are interleaved: 出 is 6252
	 * and 6254, and 进 is 6253 and 6255. So never derive a selected id by adding one; use the named
	 * constant.
	 */
	public static final short NEWRESID_TAB_CHUWHITE= 6252;			//  出
	
	/**
	 * This is 6254, two above 出 6252. 6253 belongs to 进, not to 出 selected.
	 */
	public static final short NEWRESID_TAB_CHUYELLOW= 6254;			//  出选中

	/**
	 * 入 is 6257 and 6259, with 6258 taken by 互 selected.
	 */
	public static final short NEWRESID_TAB_RUWHITE= 6257;			//  入
	
	public static final short NEWRESID_TAB_RUYELLOW= 6259;			//  入选中

	/**
	 * 进 is 6253 and 6255, placed between the 出 ids.
	 */
	public static final short NEWRESID_TAB_JINWHITE= 6253;			//  进
	
	public static final short NEWRESID_TAB_JINYELLOW= 6255;			//  进选中
	
	/**
	 * 互 is 6256 and 6258, interleaved with 入 6257 and 6259.
	 */
	public static final short NEWRESID_TAB_HUWHITE= 6256;			//  互
	
	public static final short NEWRESID_TAB_HUYELLOW= 6258;			//  互选中
	
	/**
	 * 亲 is the only tab in this block whose two ids are adjacent: 6260 and 6261.
	 */
	public static final short NEWRESID_TAB_QINWHITE= 6260;			//  亲
	
	public static final short NEWRESID_TAB_QINYELLOW= 6261;			//  亲选中
	
	public static final short NEWRESID_TAB_YANWHITE= 6262;			//  验
	
	/**
	 * 验 selected is 6251, below the plain 验 id 6262 and below every other id in this block. Any
	 * range check that assumes this block starts at 6252 would miss it.
	 */
	public static final short NEWRESID_TAB_YANYELLOW= 6251;			//  验选中




	public static final short NEWRESID_LINEBOX_TYPEONE1 = 4434;			//  方框1
	
	public static final short NEWRESID_LINEBOX_TYPEONE2 = 4435;			//  方框2通用

	public static final short NEWRESID_LINEBOX_TYPETWO1 = 4436;			//  其他方框1
	
	public static final short NEWRESID_LINEBOX_TYPETWO2 = 4437;			//  其他方框2

	public static final short NEWRESID_LINEBOX_TYPETHREE1 = 4438;			//  选区方框1
	
	public static final short NEWRESID_LINEBOX_TYPETHREE2 = 4439;			//  选区方框2

	/**
	 * These BOXBAK ids reuse the labels of LINEBOX_TYPETWO1 and 2 but have different values, 4444
	 * and 4445 against 4436 and 4437. The label alone does not pick the id.
	 */
	public static final short NEWRESID_BOXBAK_TYPETWO1 = 4444;				//  其他方框1
	
	public static final short NEWRESID_BOXBAK_TYPETWO2 = 4445;				//  其他方框2
	
	public static final short NEWRESID_BOXBAK_TYPETWO3 = 4446;				//  其他方框3
	
	public static final short NEWRESID_BOXBAK_TYPETWO4 = 4447;				//  未填写密码框
	
	/**
	 * This is 4451. No constant here uses the values between 4447 and 4451.
	 */
	public static final short NEWRESID_BOXBAK_TYPETHREE4 = 4451;			//	其他方框4

	public static final short NEWRESID_SCROLL_TYPEONE0 = 4460;				//  scroll 锚
	
	public static final short NEWRESID_SCROLL_TYPEONE1 = 4461;				//  滑动
	
	public static final short NEWRESID_SCROLL_TYPEONE2 = 4462;				//	上下按钮
	
	public static final short NEWRESID_OTHER_EXMARKRED = 4463;				//  感叹号红色

	public static final short NEWRESID_OTHER_EXMARKGREED = 4464;			//  感叹号绿色
	
	public static final short NEWRESID_OTHER_HOOKSURE = 4465;				//  选中对号
	
	/**
	 * 确定 appears twice, here as 4466 and as NEWRESID_SMALL_NEWSURE 4407. They are separate ids.
	 */
	public static final short NEWRESID_OTHER_SUREBOX = 4466;				//  确定

	public static final short NEWRESID_OTHER_HEADBOX = 4467;				//  头像框

	/**
	 * This constant has no label. Its value 4468 follows the header box 4467.
	 */
	public static final short NEWRESID_OTHER_CHOOSEALLOW = 4468;

	public static final short NEWRESID_SMALL_ROLECHANGE = 4401;				//  角色切换

	/**
	 * Password management has a SMALL id, 4403, and a separate TITLE id, 4416. 选择区服 likewise has
	 * 4409 and 4418.
	 */
	public static final short NEWRESID_SMALL_PASSWORDMANAGER = 4403;		//  密码管理
	
	public static final short NEWRESID_SMALL_NEWCHANGE = 4404;				//  新轮平台切换

	public static final short NEWRESID_SMALL_CHANGEACCOUNT = 4405;			//  切换账号

	public static final short NEWRESID_SMALL_NEWCANCLE = 4406;				//  取消

	public static final short NEWRESID_SMALL_NEWSURE = 4407;				//  确定

	public static final short NEWRESID_SMALL_NEWRAMOM = 4408;				//  想起来了

	public static final short NEWRESID_SMALL_CHOOSESERVICE = 4409;				//  选择区服

	public static final short NEWRESID_SMALL_GUESTLOGIN = 4410;				//  游客登录

	public static final short NEWRESID_SMALL_GAMEINTRODUTION = 4411;				//  游戏介绍

	public static final short NEWRESID_SMALL_REGEDIT = 4412;				//  注册

	public static final short NEWRESID_SMALL_BANGDING = 4414;				//  绑定

	public static final short NEWRESID_SMALL_RETURN = 4415;				//  返回

	public static final short NEWRESID_TITLE_PASSWORD = 4416;				//  密码管理

	public static final short NEWRESID_TITLE_NEWPASSWORD = 4417;			//  想起密码了

	public static final short NEWRESID_TITLE_CHOOSESERVICE = 4418;			//  选择区服

	public static final short NEWRESID_TITLE_CHOOSECOUNTRY = 4419;				//  请选择国家区域

	public static final short NEWRESID_TITLE_ACCOUNT = 4420;				//  账号

	/**
	 * This constant has no label. It takes 4421, the id just after the account title.
	 */
	public static final short NEWRESID_TITLE_REPATE = 4421;

	/**
	 * The icon ids sit in the 6077 to 6079 range, away from the 44xx block used above.
	 */
	public static final short NEWRESID_ICON_HELP = 6077;                  //帮助

	public static final short NEWRESID_ICON_EXIT = 6078;                 //退出

	public static final short NEWRESID_ICON_SETTING = 6079;              //设置

	/**
	 * Each REF name repeats its own value, so REF_n always equals n. Changing a value without
	 * renaming the constant would make the name lie. The ids are not contiguous: 1025, 1064 and
	 * 1067 are declared further down, and some numbers, such as 1080 to 1095, appear nowhere or
	 * only later.
	 */
	public static final short REF_1013 = 1013;
	public static final short REF_1014 = 1014;
	public static final short REF_1015 = 1015;
	public static final short REF_1016 = 1016;
	public static final short REF_1017 = 1017;
	public static final short REF_1018 = 1018;
	public static final short REF_1019 = 1019;
	public static final short REF_1020 = 1020;
	public static final short REF_1021 = 1021;
	public static final short REF_1022 = 1022;
	public static final short REF_1023 = 1023;
	public static final short REF_1024 = 1024;
	public static final short REF_1026 = 1026;
	public static final short REF_1027 = 1027;
	public static final short REF_1028 = 1028;
	public static final short REF_1029 = 1029;
	public static final short REF_1030 = 1030;
	public static final short REF_1031 = 1031;
	public static final short REF_1032 = 1032;
	public static final short REF_1033 = 1033;
	public static final short REF_1034 = 1034;
	public static final short REF_1035 = 1035;
	public static final short REF_1036 = 1036;
	public static final short REF_1037 = 1037;
	public static final short REF_1038 = 1038;
	public static final short REF_1039 = 1039;
	public static final short REF_1040 = 1040;
	public static final short REF_1041 = 1041;
	public static final short REF_1042 = 1042;
	public static final short REF_1043 = 1043;
	public static final short REF_1044 = 1044;
	public static final short REF_1045 = 1045;
	public static final short REF_1046 = 1046;
	public static final short REF_1047 = 1047;
	public static final short REF_1048 = 1048;
	public static final short REF_1049 = 1049;
	public static final short REF_1050 = 1050;
	public static final short REF_1051 = 1051;
	public static final short REF_1052 = 1052;
	public static final short REF_1053 = 1053;
	public static final short REF_1054 = 1054;
	public static final short REF_1055 = 1055;
	public static final short REF_1056 = 1056;
	public static final short REF_1057 = 1057;
	public static final short REF_1058 = 1058;
	public static final short REF_1059 = 1059;
	public static final short REF_1060 = 1060;
	public static final short REF_1061 = 1061;
	public static final short REF_1062 = 1062;
	public static final short REF_1063 = 1063;
	public static final short REF_1065 = 1065;
	public static final short REF_1066 = 1066;
	public static final short REF_1068 = 1068;
	public static final short REF_1069 = 1069;

	public static final short REF_1070 = 1070;
	public static final short REF_1071 = 1071;
	public static final short REF_1072 = 1072;
	public static final short REF_1073 = 1073;
	public static final short REF_1074 = 1074;
	public static final short REF_1075 = 1075;
	public static final short REF_1076 = 1076;
	public static final short REF_1077 = 1077;
	public static final short REF_1078 = 1078;
	public static final short REF_1079 = 1079;
	public static final short REF_1096 = 1096;
	public static final short REF_1097 = 1097;
	public static final short REF_1098 = 1098;
	public static final short REF_1099 = 1099;
	public static final short REF_1100 = 1100;
	public static final short REF_1101 = 1101;
	public static final short REF_1102 = 1102;
	public static final short REF_1103 = 1103;
	public static final short REF_1104 = 1104;
	public static final short REF_1105 = 1105;
	public static final short REF_1106 = 1106;
	public static final short REF_1107 = 1107;
	public static final short REF_1108 = 1108;
	public static final short REF_1109 = 1109;
	public static final short REF_1110 = 1110;
	public static final short REF_1111 = 1111;
	public static final short REF_1112 = 1112;
	public static final short REF_1113 = 1113;
	public static final short REF_1114 = 1114;
	public static final short REF_1115 = 1115;
	public static final short REF_1116 = 1116;
	public static final short REF_1117 = 1117;
	public static final short REF_1118 = 1118;
	public static final short REF_1119 = 1119;
	public static final short REF_1120 = 1120;
	public static final short REF_1121 = 1121;
	public static final short REF_1122 = 1122;
	public static final short REF_1123 = 1123;
	public static final short REF_1124 = 1124;
	public static final short REF_1125 = 1125;
	public static final short REF_1126 = 1126;
	public static final short REF_1127 = 1127;
	public static final short REF_1128 = 1128;
	public static final short REF_1129 = 1129;
	public static final short REF_1130 = 1130;
	public static final short REF_1131 = 1131;
	public static final short REF_1132 = 1132;
	public static final short REF_1133 = 1133;
	public static final short REF_1134 = 1134;
	public static final short REF_1135 = 1135;
	public static final short REF_1136 = 1136;
	public static final short REF_1137 = 1137;
	public static final short REF_1138 = 1138;
	public static final short REF_1139 = 1139;
	public static final short REF_1140 = 1140;
	public static final short REF_1141 = 1141;
	public static final short REF_1142 = 1142;
	public static final short REF_1143 = 1143;
	public static final short REF_1144 = 1144;
	public static final short REF_1145 = 1145;
	public static final short REF_1146 = 1146;
	public static final short REF_1147 = 1147;
	public static final short REF_1148 = 1148;
	public static final short REF_1149 = 1149;
	public static final short REF_1150 = 1150;
	public static final short REF_1151 = 1151;
	public static final short REF_1152 = 1152;
	public static final short REF_1153 = 1153;
	public static final short REF_1154 = 1154;
	public static final short REF_1155 = 1155;
	public static final short REF_1156 = 1156;
	public static final short REF_1157 = 1157;
	public static final short REF_1158 = 1158;
	public static final short REF_1159 = 1159;
	public static final short REF_1160 = 1160;
	public static final short REF_1161 = 1161;
	public static final short REF_1162 = 1162;
	public static final short REF_1163 = 1163;
	public static final short REF_1164 = 1164;
	public static final short REF_1165 = 1165;
	public static final short REF_1166 = 1166;
	public static final short REF_1167 = 1167;

	public static final short REF_1171 = 1171;
	public static final short REF_1172 = 1172;
	public static final short REF_1173 = 1173;
	public static final short REF_1174 = 1174;
	public static final short REF_1175 = 1175;
	public static final short REF_1176 = 1176;

	public static final short REF_1181 = 1181;
	public static final short REF_1182 = 1182;
	public static final short REF_1183 = 1183;
	public static final short REF_1184 = 1184;
	public static final short REF_1185 = 1185;
	public static final short REF_1186 = 1186;
	public static final short REF_1187 = 1187;
	public static final short REF_1188 = 1188;
	public static final short REF_1189 = 1189;
	public static final short REF_1190 = 1190;
	public static final short REF_1191 = 1191;
	public static final short REF_1192 = 1192;
	public static final short REF_1193 = 1193;
	public static final short REF_1194 = 1194;
	public static final short REF_1195 = 1195;
	public static final short REF_1196 = 1196;
	public static final short REF_1197 = 1197;
	public static final short REF_1198 = 1198;

	public static final short REF_1199 = 1199;

	public static final short REF_1202 = 1202;
	public static final short REF_1203 = 1203;
	public static final short REF_1204 = 1204;
	public static final short REF_1205 = 1205;

	/**
	 * This block is not in numeric order. 1218 comes before 1216, and 1212 before 1211. Check the
	 * whole class for an existing value before adding one, not only the nearby lines.
	 */
	public static final short REF_1218 = 1218;
	public static final short REF_1216 = 1216;
	public static final short REF_1217 = 1217;
	public static final short REF_1219 = 1219;
	public static final short REF_1220 = 1220;
	public static final short REF_1221 = 1221;
	public static final short REF_1222 = 1222;
	public static final short REF_1223 = 1223;
	public static final short REF_1224 = 1224;
	public static final short REF_1225 = 1225;

	public static final short REF_1212 = 1212;
	public static final short REF_1211 = 1211;
	public static final short REF_1213 = 1213;
	public static final short REF_1214 = 1214;

	public static final short REF_1226 = 1226;
	public static final short REF_1227 = 1227;
	public static final short REF_1228 = 1228;
	public static final short REF_1229 = 1229;
	public static final short REF_1230 = 1230;
	public static final short REF_1235 = 1235;
	public static final short REF_1236 = 1236;
	public static final short REF_1215 = 1215;

	public static final short REF_1243 = 1243;
	public static final short REF_1244 = 1244;
	public static final short REF_1245 = 1245;
	public static final short REF_1246 = 1246;
	public static final short REF_1247 = 1247;
	public static final short REF_1248 = 1248;

	public static final short REF_1249 = 1249;
	public static final short REF_1250 = 1250;
	public static final short REF_1251 = 1251;
	public static final short REF_1252 = 1252;
	public static final short REF_1253 = 1253;
	public static final short REF_1254 = 1254;
	public static final short REF_1255 = 1255;
	public static final short REF_1256 = 1256;
	public static final short REF_1257 = 1257;
	public static final short REF_1258 = 1258;

	public static final short REF_1261 = 1261;
	public static final short REF_1262 = 1262;
	public static final short REF_1263 = 1263;
	public static final short REF_1264 = 1264;
	public static final short REF_1265 = 1265;
	public static final short REF_1266 = 1266;

	public static final short REF_1276 = 1276;

	public static final short REF_1284 = 1284;
	public static final short REF_1285 = 1285;
	public static final short REF_1286 = 1286;
	public static final short REF_1287 = 1287;
	public static final short REF_1288 = 1288;
	public static final short REF_1289 = 1289;
	public static final short REF_1290 = 1290;
	public static final short REF_1291 = 1291;
	public static final short REF_1292 = 1292;
	public static final short REF_1293 = 1293;
	public static final short REF_1294 = 1294;
	public static final short REF_1295 = 1295;
	public static final short REF_1296 = 1296;

	/**
	 * These values, 1231 to 1234, fall inside the range of an earlier block but are declared here.
	 */
	public static final short REF_1231 = 1231;
	public static final short REF_1232 = 1232;
	public static final short REF_1233 = 1233;
	public static final short REF_1234 = 1234;
	
	public static final short REF_1259 = 1259;

	public static final short REF_1309 = 1309;
	public static final short REF_1310 = 1310;
	public static final short REF_1311 = 1311;
	public static final short REF_1312 = 1312;
	public static final short REF_1313 = 1313;
	public static final short REF_1314 = 1314;
	public static final short REF_1315 = 1315;
	public static final short REF_1316 = 1316;

	public static final short REF_1323 = 1323;
	public static final short REF_1324 = 1324;
	public static final short REF_1325 = 1325;
	public static final short REF_1326 = 1326;
	public static final short REF_1327 = 1327;
	public static final short REF_1328 = 1328;

	public static final short REF_1339 = 1339;
	public static final short REF_1340 = 1340;
	public static final short REF_1341 = 1341;
	public static final short REF_1342 = 1342;
	public static final short REF_1343 = 1343;
	public static final short REF_1344 = 1344;
	public static final short REF_1345 = 1345;
	public static final short REF_1346 = 1346;
	public static final short REF_1347 = 1347;
	public static final short REF_1348 = 1348;

	public static final short REF_1353 = 1353;
	public static final short REF_1354 = 1354;
	public static final short REF_1355 = 1355;
	public static final short REF_1356 = 1356;

	public static final short REF_1365 = 1365;
	public static final short REF_1366 = 1366;
	public static final short REF_1367 = 1367;
	public static final short REF_1368 = 1368;
	public static final short REF_1369 = 1369;
	public static final short REF_1370 = 1370;
	public static final short REF_1371 = 1371;
	public static final short REF_1372 = 1372;
	public static final short REF_1373 = 1373;
	public static final short REF_1374 = 1374;
	public static final short REF_1375 = 1375;
	public static final short REF_1376 = 1376;
	public static final short REF_1377 = 1377;
	public static final short REF_1378 = 1378;

	public static final short REF_1380 = 1380;

	/**
	 * 1064 and 1067 fill the gaps left between 1063, 1065, 1066 and 1068 above.
	 */
	public static final short REF_1064 = 1064;
	public static final short REF_1067 = 1067;

	public static final short REF_1435 = 1435;
	public static final short REF_1436 = 1436;
	public static final short REF_1437 = 1437;
	public static final short REF_1438 = 1438;
	public static final short REF_1439 = 1439;
	public static final short REF_1440 = 1440;

	public static final short REF_1452 = 1452;
	public static final short REF_1453 = 1453;
	public static final short REF_1454 = 1454;
	public static final short REF_1455 = 1455;
	public static final short REF_1456 = 1456;
	public static final short REF_1457 = 1457;
	public static final short REF_1458 = 1458;
	public static final short REF_1459 = 1459;
	public static final short REF_1460 = 1460;

	public static final short REF_1472 = 1472;
	public static final short REF_1473 = 1473;
	public static final short REF_1474 = 1474;
	public static final short REF_1475 = 1475;
	public static final short REF_1476 = 1476;
	public static final short REF_1477 = 1477;
	public static final short REF_1478 = 1478;
	public static final short REF_1479 = 1479;
	public static final short REF_1480 = 1480;
	public static final short REF_1486 = 1486;

	public static final short REF_1489 = 1489;
	public static final short REF_1490 = 1490;
	public static final short REF_1491 = 1491;
	public static final short REF_1492 = 1492;
	public static final short REF_1493 = 1493;
	public static final short REF_1494 = 1494;
	public static final short REF_1495 = 1495;

	public static final short REF_1502 = 1502;
	public static final short REF_1503 = 1503;
	public static final short REF_1504 = 1504;
	public static final short REF_1505 = 1505;
	public static final short REF_1506 = 1506;
	public static final short REF_1507 = 1507;
	public static final short REF_1508 = 1508;

	public static final short REF_1519 = 1519;
	public static final short REF_1520 = 1520;
	public static final short REF_1521 = 1521;
	public static final short REF_1522 = 1522;
	public static final short REF_1523 = 1523;
	public static final short REF_1524 = 1524;
	public static final short REF_1525 = 1525;
	public static final short REF_1528 = 1528;

	public static final short REF_1530 = 1530;

	public static final short REF_1534 = 1534;
	public static final short REF_1535 = 1535;
	public static final short REF_1536 = 1536;
	public static final short REF_1537 = 1537;

	public static final short REF_1543 = 1543;
	public static final short REF_1544 = 1544;
	public static final short REF_1545 = 1545;
	public static final short REF_1546 = 1546;
	public static final short REF_1548 = 1548;
	public static final short REF_1549 = 1549;

	public static final short REF_1553 = 1553;
	public static final short REF_1554 = 1554;
	public static final short REF_1555 = 1555;

	public static final short REF_1564 = 1564;
	public static final short REF_1565 = 1565;
	public static final short REF_1566 = 1566;
	public static final short REF_1567 = 1567;
	public static final short REF_1568 = 1568;
	public static final short REF_1569 = 1569;
	public static final short REF_1570 = 1570;
	public static final short REF_1571 = 1571;

	public static final short REF_1577 = 1577;
	public static final short REF_1578 = 1578;
	public static final short REF_1579 = 1579;
	public static final short REF_1580 = 1580;

	public static final short REF_1589 = 1589;
	public static final short REF_1590 = 1590;
	public static final short REF_1591 = 1591;
	public static final short REF_1592 = 1592;
	public static final short REF_1593 = 1593;
	public static final short REF_1594 = 1594;
	public static final short REF_1596 = 1596;


	public static final short REF_1600 = 1600;
	public static final short REF_1601 = 1601;
	public static final short REF_1602 = 1602;








	/**
	 * The lowest REF ids, 1000 to 1012, are declared after the higher ones and out of order: 1003,
	 * then 1001, 1002, and so on.
	 */
	public static final short REF_1003 = 1003;
	public static final short REF_1001 = 1001;
	public static final short REF_1002 = 1002;
	public static final short REF_1006 = 1006;
	public static final short REF_1007 = 1007;
	public static final short REF_1008 = 1008;

	public static final short REF_1000 = 1000;
	public static final short REF_1009 = 1009;
	public static final short REF_1010 = 1010;
	public static final short REF_1011 = 1011;

	public static final short REF_1025 = 1025;

	public static final short REF_1012 = 1012;
	public static final short REF_1080 = 1080;
	/**
	 * This is the one value in the 12xxx range and does not follow the REF_n naming. It still fits
	 * in a short.
	 */
	public static final short NEXT_SAY = 12076;



	public static final short REF_1004 = 1004;
	public static final short REF_1005 = 1005;

	public static final short REF_1260 = 1260;

	/**
	 * 579 lies outside every other range in this class.
	 */
	public static final short REDIS_NUM_BATTLE = 579;

	/**
	 * These small ids, 156 to 160, keep the REF_n rule. 159 is declared before 158.
	 */
	public static final short REF_156 = 156;
	public static final short REF_157 = 157;
	public static final short REF_159 = 159;
	public static final short REF_158 = 158;
	public static final short REF_160 = 160;
}
