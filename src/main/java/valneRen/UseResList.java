package valneRen;

/**
 * Resource ids kept as compile-time constants of type short. Because each is a static final
 * primitive set from a literal, javac copies the value into every class that reads it. Changing a
 * number here only takes effect in callers after they are recompiled too. Every value must stay
 * within the short range of -32768 to 32767; the largest shown is 12268.
 */
/**
 * Holds image resource ids as compile-time constants, one per name; javac copies each value into
 * every class that reads it, so any change here takes effect only once those classes are
 * recompiled as well.
 */
// Public short constants that map image resource names to their numeric ids.
// Short constants that map image and map resource names to numeric ids.
/**
 * Holds numeric resource ids as compile-time constants. Java copies these values into every class
 * that reads them, so after changing a value, recompile all callers or they keep the old number.
 * Every value must stay within the short range of -32768 to 32767.
 */
/**
 * Public short constants that hold numeric resource reference values.
 */
// Constant fields that hold resource reference numbers.
/**
 * 资源列表
 * 
 *
 */
/**
 * Holds numeric resource ids as short constants. Every value must stay within the short range (up
 * to 32767); the largest here is 12543. The ids are grouped by screen, not sorted by number, so
 * check the whole file before reusing a number.
 */
/**
 * Every constant here is a compile-time short, so javac copies its value into each class that
 * reads it. Changing a number here only takes effect in classes that are recompiled as well. Every
 * value must stay at or below 32767 to fit the short type.
 */
/**
 * 模板资源索引文件
*/
/**
 * Holds resource IDs used elsewhere to look up sprites, images and text. A value is only an index
 * key, so the same number must keep pointing at the same resource. Editing a value without
 * changing the resource table it indexes will make callers load a different asset or fail to find
 * one.
 */
// Short constants that identify game resources such as sprites, tiles, tips, titles and other UI images.
// Resource identifier constants for words, titles, sprites, VIP items and other UI resources.
public class UseResList {

	/**
	 * These named ids fill gaps in the numeric IMAGE_ run, which skips 12038, 12072, 12075, 12080
	 * to 12083, 12086, 12090 and 12091. Adding an IMAGE_ constant at one of those numbers would
	 * give two names the same id, so two lookups would load the same resource.
	 */
	public static final short ARMY_MALL = 12080;
	/** 商城标题 */
	public static final short ARMY_MALL_TITLE = 12081;
	/** 积分大图 */
	public static final short ARMY_POINT_ICON_BIG = 12082;
	/** 积分小图 */
	public static final short ARMY_POINT_ICON_SMALL = 12083;
	/** 护镖标题 */
	public static final short HUBIAO_TITLE = 12086;
	/** 宝藏 */
	public static final short BAOZANG = 12090;
	/** 国家镖车 */
	public static final short GUOJIA_BIAOCHE = 12091;
	/**
	 * Sits between IMAGE_12053 and IMAGE_12100 in value, next to the other named ids in the
	 * 12000s. Any new id in that band has to avoid these numbers.
	 */
	public static final short GET_CODE = 12075;
	public static final short GAME_WARNING = 12038;
	/** 绑定1 */
	public static final short BINDING1 = 12072;

	/**
	 * The digits in this name do not match the value; callers get 1705. Other IMAGE_ names spell
	 * their value in their digits, but this one cannot be found by searching for its number.
	 */
	public static final short IAMGE_49 = 1705;
	/**
	 * From here on each IMAGE_ name is its own value, so a name can be turned back into its id
	 * without looking it up.
	 */
	public static final short IMAGE_10 = 10;
	public static final short IMAGE_100 = 100;
	public static final short IMAGE_10099 = 10099;
	public static final short IMAGE_101 = 101;
	public static final short IMAGE_10102 = 10102;
	public static final short IMAGE_10103 = 10103;
	public static final short IMAGE_10106 = 10106;
	public static final short IMAGE_10107 = 10107;
	public static final short IMAGE_10108 = 10108;
	public static final short IMAGE_10109 = 10109;
	public static final short IMAGE_10110 = 10110;
	public static final short IMAGE_10111 = 10111;
	public static final short IMAGE_10112 = 10112;
	public static final short IMAGE_10113 = 10113;
	public static final short IMAGE_10114 = 10114;
	public static final short IMAGE_10115 = 10115;
	public static final short IMAGE_10116 = 10116;
	public static final short IMAGE_10117 = 10117;
	public static final short IMAGE_10118 = 10118;
	public static final short IMAGE_10119 = 10119;
	public static final short IMAGE_10121 = 10121;
	public static final short IMAGE_10122 = 10122;
	public static final short IMAGE_10123 = 10123;
	public static final short IMAGE_10125 = 10125;
	public static final short IMAGE_102 = 102;
	public static final short IMAGE_103 = 103;
	public static final short IMAGE_104 = 104;
	public static final short IMAGE_105 = 105;
	/**
	 * A long run of consecutive ids from 10559 to 10605 with no gaps.
	 */
	public static final short IMAGE_10559 = 10559;
	public static final short IMAGE_10560 = 10560;
	public static final short IMAGE_10561 = 10561;
	public static final short IMAGE_10562 = 10562;
	public static final short IMAGE_10563 = 10563;
	public static final short IMAGE_10564 = 10564;
	public static final short IMAGE_10565 = 10565;
	public static final short IMAGE_10566 = 10566;
	public static final short IMAGE_10567 = 10567;
	public static final short IMAGE_10568 = 10568;
	public static final short IMAGE_10569 = 10569;
	public static final short IMAGE_10570 = 10570;
	public static final short IMAGE_10571 = 10571;
	public static final short IMAGE_10572 = 10572;
	public static final short IMAGE_10573 = 10573;
	public static final short IMAGE_10574 = 10574;
	public static final short IMAGE_10575 = 10575;
	public static final short IMAGE_10576 = 10576;
	public static final short IMAGE_10577 = 10577;
	public static final short IMAGE_10578 = 10578;
	public static final short IMAGE_10579 = 10579;
	public static final short IMAGE_10580 = 10580;
	public static final short IMAGE_10581 = 10581;
	public static final short IMAGE_10582 = 10582;
	public static final short IMAGE_10583 = 10583;
	public static final short IMAGE_10584 = 10584;
	public static final short IMAGE_10585 = 10585;
	public static final short IMAGE_10586 = 10586;
	public static final short IMAGE_10587 = 10587;
	public static final short IMAGE_10588 = 10588;
	public static final short IMAGE_10589 = 10589;
	public static final short IMAGE_10590 = 10590;
	public static final short IMAGE_10591 = 10591;
	public static final short IMAGE_10592 = 10592;
	public static final short IMAGE_10593 = 10593;
	public static final short IMAGE_10594 = 10594;
	public static final short IMAGE_10595 = 10595;
	public static final short IMAGE_10596 = 10596;
	public static final short IMAGE_10597 = 10597;
	public static final short IMAGE_10598 = 10598;
	public static final short IMAGE_10599 = 10599;
	public static final short IMAGE_106 = 106;
	public static final short IMAGE_10600 = 10600;
	public static final short IMAGE_10601 = 10601;
	public static final short IMAGE_10602 = 10602;
	public static final short IMAGE_10603 = 10603;
	public static final short IMAGE_10604 = 10604;
	public static final short IMAGE_10605 = 10605;
	/**
	 * Values jump from 10605 to 10629 and again to 10637. The skipped numbers have no name in this
	 * class.
	 */
	public static final short IMAGE_10629 = 10629;
	public static final short IMAGE_10630 = 10630;
	public static final short IMAGE_10631 = 10631;
	public static final short IMAGE_10637 = 10637;
	public static final short IMAGE_10638 = 10638;
	public static final short IMAGE_10639 = 10639;
	public static final short IMAGE_10640 = 10640;
	public static final short IMAGE_10641 = 10641;
	public static final short IMAGE_10642 = 10642;
	public static final short IMAGE_10643 = 10643;
	public static final short IMAGE_10644 = 10644;
	public static final short IMAGE_10645 = 10645;
	public static final short IMAGE_10646 = 10646;
	public static final short IMAGE_10647 = 10647;
	public static final short IMAGE_10648 = 10648;
	public static final short IMAGE_10649 = 10649;
	public static final short IMAGE_10650 = 10650;
	public static final short IMAGE_10651 = 10651;
	public static final short IMAGE_10652 = 10652;
	public static final short IMAGE_10655 = 10655;
	public static final short IMAGE_10656 = 10656;
	public static final short IMAGE_10657 = 10657;
	public static final short IMAGE_10658 = 10658;
	public static final short IMAGE_10659 = 10659;
	public static final short IMAGE_10660 = 10660;
	public static final short IMAGE_10661 = 10661;
	public static final short IMAGE_10662 = 10662;
	public static final short IMAGE_10663 = 10663;
	public static final short IMAGE_10664 = 10664;
	public static final short IMAGE_10665 = 10665;
	public static final short IMAGE_10666 = 10666;
	public static final short IMAGE_10667 = 10667;
	public static final short IMAGE_10668 = 10668;
	public static final short IMAGE_107 = 107;
	/**
	 * A run from 10700 to 10719, then 10722 and 10723. The numbers 10720 and 10721 are left
	 * without a name.
	 */
	public static final short IMAGE_10700 = 10700;
	public static final short IMAGE_10701 = 10701;
	public static final short IMAGE_10702 = 10702;
	public static final short IMAGE_10703 = 10703;
	public static final short IMAGE_10704 = 10704;
	public static final short IMAGE_10705 = 10705;
	public static final short IMAGE_10706 = 10706;
	public static final short IMAGE_10707 = 10707;
	public static final short IMAGE_10708 = 10708;
	public static final short IMAGE_10709 = 10709;
	public static final short IMAGE_10710 = 10710;
	public static final short IMAGE_10711 = 10711;
	public static final short IMAGE_10712 = 10712;
	public static final short IMAGE_10713 = 10713;
	public static final short IMAGE_10714 = 10714;
	public static final short IMAGE_10715 = 10715;
	public static final short IMAGE_10716 = 10716;
	public static final short IMAGE_10717 = 10717;
	public static final short IMAGE_10718 = 10718;
	public static final short IMAGE_10719 = 10719;
	public static final short IMAGE_10722 = 10722;
	public static final short IMAGE_10723 = 10723;
	public static final short IMAGE_108 = 108;
	public static final short IMAGE_10800 = 10800;
	public static final short IMAGE_10804 = 10804;
	public static final short IMAGE_10805 = 10805;
	public static final short IMAGE_10806 = 10806;
	public static final short IMAGE_10807 = 10807;
	/**
	 * Four-digit ids such as 1081 sort here, between IMAGE_108 and IMAGE_109, because the order is
	 * by text.
	 */
	public static final short IMAGE_1081 = 1081;
	public static final short IMAGE_1082 = 1082;
	public static final short IMAGE_10820 = 10820;
	public static final short IMAGE_10821 = 10821;
	public static final short IMAGE_1083 = 1083;
	public static final short IMAGE_1084 = 1084;
	public static final short IMAGE_1085 = 1085;
	public static final short IMAGE_1086 = 1086;
	public static final short IMAGE_1087 = 1087;
	public static final short IMAGE_1088 = 1088;
	public static final short IMAGE_1089 = 1089;
	public static final short IMAGE_109 = 109;
	public static final short IMAGE_1090 = 1090;
	public static final short IMAGE_1091 = 1091;
	public static final short IMAGE_1092 = 1092;
	public static final short IMAGE_1093 = 1093;
	public static final short IMAGE_1094 = 1094;
	public static final short IMAGE_1095 = 1095;
	public static final short IMAGE_11 = 11;
	public static final short IMAGE_110 = 110;
	public static final short IMAGE_111 = 111;
	public static final short IMAGE_112 = 112;
	public static final short IMAGE_113 = 113;
	public static final short IMAGE_114 = 114;
	public static final short IMAGE_115 = 115;
	public static final short IMAGE_116 = 116;
	public static final short IMAGE_117 = 117;
	public static final short IMAGE_1177 = 1177;
	public static final short IMAGE_1178 = 1178;
	public static final short IMAGE_1179 = 1179;
	public static final short IMAGE_118 = 118;
	public static final short IMAGE_1180 = 1180;
	public static final short IMAGE_119 = 119;
	public static final short IMAGE_12 = 12;
	public static final short IMAGE_120 = 120;
	/**
	 * The run from 12001 to 12053 holds the IMAGE_ ids nearest to the named ids above. 12037 and
	 * 12038 are skipped; 12038 is used by GAME_WARNING.
	 */
	public static final short IMAGE_12001 = 12001;
	public static final short IMAGE_12002 = 12002;
	public static final short IMAGE_12003 = 12003;
	public static final short IMAGE_12004 = 12004;
	public static final short IMAGE_12005 = 12005;
	public static final short IMAGE_12006 = 12006;
	public static final short IMAGE_12007 = 12007;
	public static final short IMAGE_12008 = 12008;
	public static final short IMAGE_12009 = 12009;
	public static final short IMAGE_1201 = 1201;
	public static final short IMAGE_12010 = 12010;
	public static final short IMAGE_12011 = 12011;
	public static final short IMAGE_12012 = 12012;
	public static final short IMAGE_12013 = 12013;
	public static final short IMAGE_12014 = 12014;
	public static final short IMAGE_12015 = 12015;
	public static final short IMAGE_12016 = 12016;
	public static final short IMAGE_12017 = 12017;
	public static final short IMAGE_12018 = 12018;
	public static final short IMAGE_12019 = 12019;
	public static final short IMAGE_12020 = 12020;
	public static final short IMAGE_12021 = 12021;
	public static final short IMAGE_12022 = 12022;
	public static final short IMAGE_12023 = 12023;
	public static final short IMAGE_12024 = 12024;
	public static final short IMAGE_12025 = 12025;
	public static final short IMAGE_12026 = 12026;
	public static final short IMAGE_12027 = 12027;
	public static final short IMAGE_12028 = 12028;
	public static final short IMAGE_12029 = 12029;
	public static final short IMAGE_12030 = 12030;
	public static final short IMAGE_12031 = 12031;
	public static final short IMAGE_12032 = 12032;
	public static final short IMAGE_12033 = 12033;
	public static final short IMAGE_12034 = 12034;
	public static final short IMAGE_12035 = 12035;
	public static final short IMAGE_12036 = 12036;
	public static final short IMAGE_12039 = 12039;
	public static final short IMAGE_12040 = 12040;
	public static final short IMAGE_12041 = 12041;
	public static final short IMAGE_12042 = 12042;
	public static final short IMAGE_12043 = 12043;
	public static final short IMAGE_12044 = 12044;
	public static final short IMAGE_12045 = 12045;
	public static final short IMAGE_12046 = 12046;
	public static final short IMAGE_12047 = 12047;
	public static final short IMAGE_12048 = 12048;
	public static final short IMAGE_12049 = 12049;
	public static final short IMAGE_12051 = 12051;
	public static final short IMAGE_12053 = 12053;
	public static final short IMAGE_1206 = 1206;
	public static final short IMAGE_1207 = 1207;
	public static final short IMAGE_1208 = 1208;
	public static final short IMAGE_1209 = 1209;
	public static final short IMAGE_121 = 121;
	public static final short IMAGE_1210 = 1210;
	/**
	 * A run from 12100 to 12157 with a gap at 12128 to 12130. These ids lie just above the named
	 * 12080 to 12091 block.
	 */
	public static final short IMAGE_12100 = 12100;
	public static final short IMAGE_12101 = 12101;
	public static final short IMAGE_12102 = 12102;
	public static final short IMAGE_12103 = 12103;
	public static final short IMAGE_12104 = 12104;
	public static final short IMAGE_12105 = 12105;
	public static final short IMAGE_12106 = 12106;
	public static final short IMAGE_12107 = 12107;
	public static final short IMAGE_12108 = 12108;
	public static final short IMAGE_12109 = 12109;
	public static final short IMAGE_12110 = 12110;
	public static final short IMAGE_12111 = 12111;
	public static final short IMAGE_12112 = 12112;
	public static final short IMAGE_12113 = 12113;
	public static final short IMAGE_12114 = 12114;
	public static final short IMAGE_12115 = 12115;
	public static final short IMAGE_12116 = 12116;
	public static final short IMAGE_12117 = 12117;
	public static final short IMAGE_12118 = 12118;
	public static final short IMAGE_12119 = 12119;
	public static final short IMAGE_12120 = 12120;
	public static final short IMAGE_12121 = 12121;
	public static final short IMAGE_12122 = 12122;
	public static final short IMAGE_12123 = 12123;
	public static final short IMAGE_12124 = 12124;
	public static final short IMAGE_12125 = 12125;
	public static final short IMAGE_12126 = 12126;
	public static final short IMAGE_12127 = 12127;
	public static final short IMAGE_12131 = 12131;
	public static final short IMAGE_12132 = 12132;
	public static final short IMAGE_12133 = 12133;
	public static final short IMAGE_12134 = 12134;
	public static final short IMAGE_12135 = 12135;
	public static final short IMAGE_12136 = 12136;
	public static final short IMAGE_12137 = 12137;
	public static final short IMAGE_12138 = 12138;
	public static final short IMAGE_12139 = 12139;
	public static final short IMAGE_12140 = 12140;
	public static final short IMAGE_12141 = 12141;
	public static final short IMAGE_12142 = 12142;
	public static final short IMAGE_12143 = 12143;
	public static final short IMAGE_12144 = 12144;
	public static final short IMAGE_12145 = 12145;
	public static final short IMAGE_12146 = 12146;
	public static final short IMAGE_12147 = 12147;
	public static final short IMAGE_12148 = 12148;
	public static final short IMAGE_12149 = 12149;
	public static final short IMAGE_12150 = 12150;
	public static final short IMAGE_12151 = 12151;
	public static final short IMAGE_12152 = 12152;
	public static final short IMAGE_12153 = 12153;
	public static final short IMAGE_12154 = 12154;
	public static final short IMAGE_12155 = 12155;
	public static final short IMAGE_12156 = 12156;
	public static final short IMAGE_12157 = 12157;
	public static final short IMAGE_122 = 122;
	/**
	 * The highest ids in the class. New ids above 12268 are still well inside the short range.
	 */
	public static final short IMAGE_12260 = 12260;
	public static final short IMAGE_12268 = 12268;
	public static final short IMAGE_123 = 123;
	public static final short IMAGE_1238 = 1238;
	public static final short IMAGE_1239 = 1239;
	public static final short IMAGE_124 = 124;
	public static final short IMAGE_1240 = 1240;
	public static final short IMAGE_1241 = 1241;
	public static final short IMAGE_1242 = 1242;
	public static final short IMAGE_125 = 125;
	public static final short IMAGE_126 = 126;
	public static final short IMAGE_127 = 127;
	public static final short IMAGE_1277 = 1277;
	public static final short IMAGE_1278 = 1278;
	public static final short IMAGE_1279 = 1279;
	public static final short IMAGE_1280 = 1280;
	public static final short IMAGE_1281 = 1281;
	public static final short IMAGE_1282 = 1282;
	public static final short IMAGE_1283 = 1283;
	public static final short IMAGE_1297 = 1297;
	public static final short IMAGE_1298 = 1298;
	public static final short IMAGE_1299 = 1299;
	public static final short IMAGE_1300 = 1300;
	public static final short IMAGE_1301 = 1301;
	public static final short IMAGE_1302 = 1302;
	public static final short IMAGE_1303 = 1303;
	public static final short IMAGE_1304 = 1304;
	public static final short IMAGE_1305 = 1305;
	public static final short IMAGE_1306 = 1306;
	public static final short IMAGE_1307 = 1307;
	public static final short IMAGE_1308 = 1308;
	public static final short IMAGE_1317 = 1317;
	public static final short IMAGE_1318 = 1318;
	public static final short IMAGE_1319 = 1319;
	public static final short IMAGE_1320 = 1320;
	public static final short IMAGE_1321 = 1321;
	public static final short IMAGE_1322 = 1322;
	public static final short IMAGE_1329 = 1329;
	public static final short IMAGE_133 = 133;
	public static final short IMAGE_1330 = 1330;
	public static final short IMAGE_1331 = 1331;
	public static final short IMAGE_1332 = 1332;
	public static final short IMAGE_1333 = 1333;
	public static final short IMAGE_1334 = 1334;
	public static final short IMAGE_1335 = 1335;
	public static final short IMAGE_1336 = 1336;
	public static final short IMAGE_1337 = 1337;
	public static final short IMAGE_1338 = 1338;
	public static final short IMAGE_134 = 134;
	public static final short IMAGE_1349 = 1349;
	public static final short IMAGE_135 = 135;
	public static final short IMAGE_1350 = 1350;
	public static final short IMAGE_1351 = 1351;
	public static final short IMAGE_1352 = 1352;
	public static final short IMAGE_136 = 136;
	public static final short IMAGE_1361 = 1361;
	public static final short IMAGE_1362 = 1362;
	public static final short IMAGE_1363 = 1363;
	public static final short IMAGE_1364 = 1364;
	public static final short IMAGE_137 = 137;
	public static final short IMAGE_138 = 138;
	public static final short IMAGE_1381 = 1381;
	public static final short IMAGE_1382 = 1382;
	public static final short IMAGE_1383 = 1383;
	public static final short IMAGE_1384 = 1384;
	public static final short IMAGE_1385 = 1385;
	public static final short IMAGE_1386 = 1386;
	public static final short IMAGE_1387 = 1387;
	public static final short IMAGE_1388 = 1388;
	public static final short IMAGE_1389 = 1389;
	public static final short IMAGE_139 = 139;
	public static final short IMAGE_1390 = 1390;
	public static final short IMAGE_1391 = 1391;
	public static final short IMAGE_1392 = 1392;
	public static final short IMAGE_1393 = 1393;
	public static final short IMAGE_1394 = 1394;
	public static final short IMAGE_1395 = 1395;
	public static final short IMAGE_1396 = 1396;
	public static final short IMAGE_1397 = 1397;
	public static final short IMAGE_1398 = 1398;
	public static final short IMAGE_1399 = 1399;
	/**
	 * A long run of consecutive ids from 1381 to 1428. 1429 is skipped before the run resumes at
	 * 1430.
	 */
	public static final short IMAGE_1400 = 1400;
	public static final short IMAGE_1401 = 1401;
	public static final short IMAGE_1402 = 1402;
	public static final short IMAGE_1403 = 1403;
	public static final short IMAGE_1404 = 1404;
	public static final short IMAGE_1405 = 1405;
	public static final short IMAGE_1406 = 1406;
	public static final short IMAGE_1407 = 1407;
	public static final short IMAGE_1408 = 1408;
	public static final short IMAGE_1409 = 1409;
	public static final short IMAGE_1410 = 1410;
	public static final short IMAGE_1411 = 1411;
	public static final short IMAGE_1412 = 1412;
	public static final short IMAGE_1413 = 1413;
	public static final short IMAGE_1414 = 1414;
	public static final short IMAGE_1415 = 1415;
	public static final short IMAGE_1416 = 1416;
	public static final short IMAGE_1417 = 1417;
	public static final short IMAGE_1418 = 1418;
	public static final short IMAGE_1419 = 1419;
	public static final short IMAGE_1420 = 1420;
	public static final short IMAGE_1421 = 1421;
	public static final short IMAGE_1422 = 1422;
	public static final short IMAGE_1423 = 1423;
	public static final short IMAGE_1424 = 1424;
	public static final short IMAGE_1425 = 1425;
	public static final short IMAGE_1426 = 1426;
	public static final short IMAGE_1427 = 1427;
	public static final short IMAGE_1428 = 1428;
	public static final short IMAGE_1430 = 1430;
	public static final short IMAGE_1431 = 1431;
	public static final short IMAGE_1432 = 1432;
	public static final short IMAGE_1433 = 1433;
	public static final short IMAGE_1434 = 1434;
	public static final short IMAGE_1443 = 1443;
	public static final short IMAGE_1444 = 1444;
	public static final short IMAGE_1445 = 1445;
	public static final short IMAGE_1446 = 1446;
	public static final short IMAGE_1447 = 1447;
	public static final short IMAGE_1448 = 1448;
	public static final short IMAGE_1449 = 1449;
	public static final short IMAGE_1450 = 1450;
	public static final short IMAGE_1451 = 1451;
	public static final short IMAGE_146 = 146;
	public static final short IMAGE_1463 = 1463;
	public static final short IMAGE_1464 = 1464;
	public static final short IMAGE_1465 = 1465;
	public static final short IMAGE_1466 = 1466;
	public static final short IMAGE_1467 = 1467;
	public static final short IMAGE_1468 = 1468;
	public static final short IMAGE_1469 = 1469;
	public static final short IMAGE_147 = 147;
	public static final short IMAGE_1470 = 1470;
	public static final short IMAGE_1471 = 1471;
	public static final short IMAGE_148 = 148;
	public static final short IMAGE_1481 = 1481;
	public static final short IMAGE_1482 = 1482;
	public static final short IMAGE_1483 = 1483;
	public static final short IMAGE_1484 = 1484;
	public static final short IMAGE_1485 = 1485;
	public static final short IMAGE_1487 = 1487;
	public static final short IMAGE_1488 = 1488;
	public static final short IMAGE_149 = 149;
	public static final short IMAGE_1497 = 1497;
	public static final short IMAGE_1498 = 1498;
	public static final short IMAGE_1499 = 1499;
	public static final short IMAGE_150 = 150;
	public static final short IMAGE_1500 = 1500;
	public static final short IMAGE_1501 = 1501;
	public static final short IMAGE_151 = 151;
	public static final short IMAGE_1510 = 1510;
	public static final short IMAGE_1511 = 1511;
	public static final short IMAGE_1512 = 1512;
	public static final short IMAGE_1513 = 1513;
	public static final short IMAGE_1514 = 1514;
	public static final short IMAGE_1515 = 1515;
	public static final short IMAGE_1516 = 1516;
	public static final short IMAGE_1517 = 1517;
	public static final short IMAGE_1518 = 1518;
	public static final short IMAGE_152 = 152;
	public static final short IMAGE_1526 = 1526;
	public static final short IMAGE_1527 = 1527;
	public static final short IMAGE_153 = 153;
	public static final short IMAGE_1531 = 1531;

    /**
     * Each name's number always equals its value, e.g. IMAGE_3 is 3. Keep that match when adding
     * an entry, since callers pick constants by name and expect the number they see.
     */
    public static final short IMAGE_3 = 3;
    public static final short IMAGE_4 = 4;
    
    /**
     * The ids have gaps (4 jumps to 19, 25 to 32). Only the listed numbers have constants, so a
     * missing number cannot be reached by name from here.
     */
    public static final short IMAGE_19 = 19;
    public static final short IMAGE_20 = 20;
    public static final short IMAGE_21 = 21;
    public static final short IMAGE_22 = 22;
    public static final short IMAGE_23 = 23;
    public static final short IMAGE_24 = 24;
    public static final short IMAGE_25 = 25;
    public static final short IMAGE_32 = 32;
    public static final short IMAGE_33 = 33;
    public static final short IMAGE_34 = 34;
    public static final short IMAGE_35 = 35;
    public static final short IMAGE_36 = 36;
    public static final short IMAGE_37 = 37;
    public static final short IMAGE_38 = 38;
    public static final short IMAGE_39 = 39;
    public static final short IMAGE_40 = 40;
    public static final short IMAGE_41 = 41;
    
    /**
     * The type is short, so every id must stay within 0 to 32767. The largest here, 4266, leaves
     * ample room, but a value above 32767 will not compile without a cast, and a cast would wrap
     * it to a negative number.
     */
    public static final short IMAGE_154 = 154;
    public static final short IMAGE_171 = 171;
    public static final short IMAGE_172 = 172;
    public static final short IMAGE_173 = 173;
    public static final short IMAGE_174 = 174;
    public static final short IMAGE_175 = 175;
    public static final short IMAGE_176 = 176;
    public static final short IMAGE_177 = 177;
    public static final short IMAGE_178 = 178;
    public static final short IMAGE_179 = 179;
    public static final short IMAGE_180 = 180;
    public static final short IMAGE_181 = 181;
    public static final short IMAGE_182 = 182;
    public static final short IMAGE_183 = 183;
    public static final short IMAGE_184 = 184;
    public static final short IMAGE_185 = 185;
    public static final short IMAGE_186 = 186;
    public static final short IMAGE_187 = 187;
    public static final short IMAGE_188 = 188;
    public static final short IMAGE_190 = 190;
    public static final short IMAGE_191 = 191;
    public static final short IMAGE_192 = 192;
    public static final short IMAGE_193 = 193;
    public static final short IMAGE_195 = 195;
    public static final short IMAGE_196 = 196;
    public static final short IMAGE_197 = 197;
    public static final short IMAGE_198 = 198;
    public static final short IMAGE_199 = 199;
    public static final short IMAGE_200 = 200;
    public static final short IMAGE_201 = 201;
    public static final short IMAGE_202 = 202;
    public static final short IMAGE_203 = 203;
    public static final short IMAGE_204 = 204;
    public static final short IMAGE_205 = 205;
    
    /**
     * Declaration order carries no meaning: each field is read only by its name, so entries can be
     * regrouped or sorted without changing any value.
     */
    public static final short IMAGE_272 = 272;
    public static final short IMAGE_331 = 331;
    public static final short IMAGE_332 = 332;
    public static final short IMAGE_337 = 337;
    public static final short IMAGE_338 = 338;
    public static final short IMAGE_339 = 339;
    public static final short IMAGE_340 = 340;
    public static final short IMAGE_341 = 341;
    public static final short IMAGE_342 = 342;
    public static final short IMAGE_343 = 343;
    public static final short IMAGE_344 = 344;
    public static final short IMAGE_345 = 345;
    public static final short IMAGE_346 = 346;
    public static final short IMAGE_347 = 347;
    public static final short IMAGE_348 = 348;
    public static final short IMAGE_349 = 349;
    public static final short IMAGE_350 = 350;
    public static final short IMAGE_351 = 351;
    public static final short IMAGE_352 = 352;
    public static final short IMAGE_353 = 353;
    public static final short IMAGE_354 = 354;
    public static final short IMAGE_355 = 355;
    public static final short IMAGE_356 = 356;
    public static final short IMAGE_357 = 357;
    public static final short IMAGE_358 = 358;
    public static final short IMAGE_359 = 359;
    public static final short IMAGE_360 = 360;
    public static final short IMAGE_361 = 361;
    public static final short IMAGE_362 = 362;
    public static final short IMAGE_363 = 363;
    public static final short IMAGE_364 = 364;
    public static final short IMAGE_365 = 365;
    public static final short IMAGE_366 = 366;
    public static final short IMAGE_367 = 367;
    public static final short IMAGE_368 = 368;
    public static final short IMAGE_369 = 369;
    public static final short IMAGE_370 = 370;
    public static final short IMAGE_371 = 371;
    public static final short IMAGE_408 = 408;
    public static final short IMAGE_415 = 415;
    public static final short IMAGE_416 = 416;
    public static final short IMAGE_419 = 419;
    public static final short IMAGE_420 = 420;
    public static final short IMAGE_421 = 421;
    public static final short IMAGE_422 = 422;
    public static final short IMAGE_423 = 423;
    public static final short IMAGE_424 = 424;
    public static final short IMAGE_425 = 425;
    public static final short IMAGE_426 = 426;
    
    /**
     * The blank lines between groups only break up the list; nothing in this class treats a group
     * as a unit or a range.
     */
    public static final short IMAGE_1532 = 1532;
    public static final short IMAGE_1538 = 1538;
    public static final short IMAGE_1539 = 1539;
    public static final short IMAGE_1540 = 1540;
    public static final short IMAGE_1541 = 1541;
    public static final short IMAGE_1542 = 1542;
    public static final short IMAGE_1550 = 1550;
    public static final short IMAGE_1551 = 1551;
    public static final short IMAGE_1552 = 1552;
    public static final short IMAGE_1557 = 1557;
    public static final short IMAGE_1558 = 1558;
    public static final short IMAGE_1559 = 1559;
    public static final short IMAGE_1560 = 1560;
    public static final short IMAGE_1561 = 1561;
    public static final short IMAGE_1562 = 1562;
    public static final short IMAGE_1563 = 1563;
    public static final short IMAGE_1573 = 1573;
    public static final short IMAGE_1574 = 1574;
    public static final short IMAGE_1575 = 1575;
    public static final short IMAGE_1576 = 1576;
    public static final short IMAGE_1582 = 1582;
    public static final short IMAGE_1583 = 1583;
    public static final short IMAGE_1584 = 1584;
    public static final short IMAGE_1585 = 1585;
    public static final short IMAGE_1586 = 1586;
    public static final short IMAGE_1587 = 1587;
    public static final short IMAGE_1588 = 1588;
    public static final short IMAGE_1597 = 1597;
    public static final short IMAGE_1598 = 1598;
    public static final short IMAGE_1599 = 1599;
    public static final short IMAGE_1604 = 1604;
    public static final short IMAGE_1605 = 1605;
    public static final short IMAGE_1606 = 1606;
    public static final short IMAGE_1611 = 1611;
    public static final short IMAGE_1612 = 1612;
    public static final short IMAGE_1613 = 1613;
    public static final short IMAGE_1614 = 1614;
    public static final short IMAGE_1615 = 1615;
    public static final short IMAGE_1616 = 1616;
    public static final short IMAGE_1617 = 1617;
    public static final short IMAGE_1618 = 1618;
    public static final short IMAGE_1619 = 1619;
    public static final short IMAGE_1620 = 1620;
    public static final short IMAGE_1621 = 1621;
    public static final short IMAGE_1658 = 1658;
    public static final short IMAGE_1664 = 1664;
    public static final short IMAGE_1683 = 1683;
    public static final short IMAGE_1686 = 1686;
    public static final short IMAGE_1693 = 1693;
    public static final short IMAGE_1701 = 1701;
    public static final short IMAGE_1708 = 1708;
    public static final short IMAGE_1712 = 1712;
    public static final short IMAGE_1736 = 1736;
    public static final short IMAGE_1737 = 1737;
    public static final short IMAGE_1752 = 1752;
    public static final short IMAGE_1754 = 1754;
    public static final short IMAGE_1756 = 1756;
    public static final short IMAGE_1757 = 1757;
    public static final short IMAGE_1759 = 1759;
    public static final short IMAGE_1761 = 1761;
    public static final short IMAGE_1764 = 1764;
    public static final short IMAGE_1766 = 1766;
    public static final short IMAGE_1768 = 1768;
    public static final short IMAGE_1775 = 1775;
    public static final short IMAGE_1777 = 1777;
    public static final short IMAGE_1793 = 1793;
    public static final short IMAGE_1795 = 1795;
    public static final short IMAGE_1797 = 1797;
    public static final short IMAGE_1799 = 1799;
    public static final short IMAGE_1801 = 1801;
    public static final short IMAGE_1803 = 1803;
    public static final short IMAGE_1805 = 1805;
    public static final short IMAGE_1807 = 1807;
    public static final short IMAGE_1809 = 1809;
    public static final short IMAGE_1811 = 1811;
    public static final short IMAGE_1813 = 1813;
    public static final short IMAGE_1815 = 1815;
    public static final short IMAGE_1817 = 1817;
    public static final short IMAGE_1819 = 1819;
    public static final short IMAGE_1821 = 1821;
    public static final short IMAGE_1823 = 1823;
    public static final short IMAGE_1825 = 1825;
    public static final short IMAGE_1827 = 1827;
    public static final short IMAGE_1829 = 1829;
    public static final short IMAGE_1831 = 1831;
    public static final short IMAGE_1833 = 1833;
    public static final short IMAGE_1835 = 1835;
    public static final short IMAGE_1837 = 1837;
    public static final short IMAGE_1839 = 1839;
    public static final short IMAGE_1841 = 1841;
    public static final short IMAGE_1845 = 1845;
    public static final short IMAGE_1849 = 1849;
    public static final short IMAGE_1877 = 1877;
    public static final short IMAGE_1940 = 1940;
    public static final short IMAGE_1950 = 1950;
    public static final short IMAGE_2074 = 2074;
    public static final short IMAGE_2101 = 2101;
    public static final short IMAGE_2114 = 2114;
    public static final short IMAGE_2182 = 2182;
    /**
     * IMAGE_2197 comes before IMAGE_2194 in this list. Since fields are read by name, this order
     * changes nothing, but a reader scanning for a number should not assume the list is strictly
     * ascending.
     */
    public static final short IMAGE_2197 = 2197;
    public static final short IMAGE_2194 = 2194;
    public static final short IMAGE_2200 = 2200;
    public static final short IMAGE_2204 = 2204;
    public static final short IMAGE_2607 = 2607;
    
    public static final short IMAGE_2749 = 2749;
    public static final short IMAGE_2975 = 2975;
    
    public static final short IMAGE_3002 = 3002;
    public static final short IMAGE_3003 = 3003;
    public static final short IMAGE_3033 = 3033;
    
    public static final short IMAGE_3070 = 3070;
    public static final short IMAGE_3071 = 3071;
    public static final short IMAGE_3072 = 3072;
    public static final short IMAGE_3073 = 3073;
    public static final short IMAGE_3074 = 3074;
    public static final short IMAGE_3077 = 3077;
    
    public static final short IMAGE_3150 = 3150;
    public static final short IMAGE_3151 = 3151;
    public static final short IMAGE_3152 = 3152;
    public static final short IMAGE_3199 = 3199;
    public static final short IMAGE_3200 = 3200;
    public static final short IMAGE_3239 = 3239;
    public static final short IMAGE_3240 = 3240;
    public static final short IMAGE_3241 = 3241;
    public static final short IMAGE_3242 = 3242;
    
    public static final short IMAGE_3325 = 3325;
    public static final short IMAGE_3326 = 3326;
    public static final short IMAGE_3327 = 3327;
    public static final short IMAGE_3328 = 3328;
    public static final short IMAGE_3329 = 3329;
    public static final short IMAGE_3330 = 3330;
    public static final short IMAGE_3331 = 3331;
    public static final short IMAGE_3332 = 3332;
    public static final short IMAGE_3333 = 3333;
    public static final short IMAGE_3334 = 3334;
    public static final short IMAGE_3335 = 3335;
    public static final short IMAGE_3336 = 3336;
    public static final short IMAGE_3337 = 3337;
    public static final short IMAGE_3338 = 3338;
    public static final short IMAGE_3339 = 3339;
    public static final short IMAGE_3340 = 3340;
    public static final short IMAGE_3341 = 3341;
    public static final short IMAGE_3342 = 3342;
    public static final short IMAGE_3343 = 3343;
    public static final short IMAGE_3344 = 3344;
    public static final short IMAGE_3345 = 3345;
    public static final short IMAGE_3346 = 3346;
    public static final short IMAGE_3347 = 3347;
    public static final short IMAGE_3348 = 3348;
    public static final short IMAGE_3379 = 3379;
    
    public static final short IMAGE_3381 = 3381;
    public static final short IMAGE_3382 = 3382;
    public static final short IMAGE_3383 = 3383;
    public static final short IMAGE_3384 = 3384;
    public static final short IMAGE_3385 = 3385;
    public static final short IMAGE_3386 = 3386;
    public static final short IMAGE_3387 = 3387;
    public static final short IMAGE_3388 = 3388;
    public static final short IMAGE_3389 = 3389;
    public static final short IMAGE_3390 = 3390;
    
   
    public static final short IMAGE_3403 = 3403;

    
    public static final short IMAGE_3506 = 3506;
    public static final short IMAGE_3507 = 3507;
    public static final short IMAGE_3527 = 3527;
    public static final short IMAGE_3530 = 3530;
    public static final short IMAGE_3531 = 3531;
    public static final short IMAGE_3532 = 3532;


    public static final short IMAGE_3548 = 3548;
    public static final short IMAGE_3549 = 3549;
    public static final short IMAGE_3550 = 3550;
    public static final short IMAGE_3565 = 3565;
    public static final short IMAGE_3577 = 3577;


    public static final short IMAGE_3580 = 3580;
    public static final short IMAGE_3584 = 3584;
    public static final short IMAGE_3587 = 3587;
    public static final short IMAGE_3590 = 3590;
    public static final short IMAGE_3592 = 3592;
    public static final short IMAGE_3595 = 3595;
    public static final short IMAGE_3597 = 3597;
    public static final short IMAGE_3599 = 3599;
    public static final short IMAGE_3603 = 3603;
    public static final short IMAGE_3613 = 3613;
    public static final short IMAGE_3618 = 3618;
    public static final short IMAGE_3673 = 3673;
    
    public static final short IMAGE_3681 = 3681;
    public static final short IMAGE_3682 = 3682;
    public static final short IMAGE_3683 = 3683;
    public static final short IMAGE_3684 = 3684;
    
    public static final short IMAGE_3691 = 3691;
    public static final short IMAGE_3692 = 3692;
    public static final short IMAGE_3693 = 3693;
  
    public static final short IMAGE_3720 = 3720;
    public static final short IMAGE_3721 = 3721;
    public static final short IMAGE_3722 = 3722;
    public static final short IMAGE_3723 = 3723;
    public static final short IMAGE_3724 = 3724;
    public static final short IMAGE_3725 = 3725;
    public static final short IMAGE_3726 = 3726;
    public static final short IMAGE_3727 = 3727;
    public static final short IMAGE_3728 = 3728;
    public static final short IMAGE_3729 = 3729;
    public static final short IMAGE_3730 = 3730;
    public static final short IMAGE_3732 = 3732;
    public static final short IMAGE_3733 = 3733;
    public static final short IMAGE_3745 = 3745;
    public static final short IMAGE_3746 = 3746;
    public static final short IMAGE_3762 = 3762;
    
    public static final short IMAGE_3819 = 3819;
    public static final short IMAGE_3824 = 3824;
    
    public static final short IMAGE_3831 = 3831;
    public static final short IMAGE_3832 = 3832;
    public static final short IMAGE_3833 = 3833;
    public static final short IMAGE_3834 = 3834;

    /**
     * This run from 3835 to 3871 is continuous, but 3872 is skipped before the run resumes at
     * 3873. Code that steps through ids numerically would reach an id with no constant.
     */
    public static final short IMAGE_3835 = 3835;
    public static final short IMAGE_3836 = 3836;
    public static final short IMAGE_3837 = 3837;
    public static final short IMAGE_3838 = 3838;
    public static final short IMAGE_3839 = 3839;
    public static final short IMAGE_3840 = 3840;
    public static final short IMAGE_3841 = 3841;
    public static final short IMAGE_3842 = 3842;
    public static final short IMAGE_3843 = 3843;
    public static final short IMAGE_3844 = 3844;
    public static final short IMAGE_3845 = 3845;
    public static final short IMAGE_3846 = 3846;
    public static final short IMAGE_3847 = 3847;
    public static final short IMAGE_3848 = 3848;
    public static final short IMAGE_3849 = 3849;
    public static final short IMAGE_3850 = 3850;
    public static final short IMAGE_3851 = 3851;
    public static final short IMAGE_3852 = 3852;
    public static final short IMAGE_3853 = 3853;
    public static final short IMAGE_3854 = 3854;
    public static final short IMAGE_3855 = 3855;
    public static final short IMAGE_3856 = 3856;
    public static final short IMAGE_3857 = 3857;
    public static final short IMAGE_3858 = 3858;
    public static final short IMAGE_3859 = 3859;
    public static final short IMAGE_3860 = 3860;
    public static final short IMAGE_3861 = 3861;
    public static final short IMAGE_3862 = 3862;
    public static final short IMAGE_3863 = 3863;
    public static final short IMAGE_3864 = 3864;
    public static final short IMAGE_3865 = 3865;
    public static final short IMAGE_3866 = 3866;
    public static final short IMAGE_3867 = 3867;
    public static final short IMAGE_3868 = 3868;
    public static final short IMAGE_3869 = 3869;
    public static final short IMAGE_3870 = 3870;
    public static final short IMAGE_3871 = 3871;
    public static final short IMAGE_3873 = 3873;
    public static final short IMAGE_3874 = 3874;
    public static final short IMAGE_3875 = 3875;
    public static final short IMAGE_3876 = 3876;
    public static final short IMAGE_3877 = 3877;
    public static final short IMAGE_3878 = 3878;
    public static final short IMAGE_3879 = 3879;
    public static final short IMAGE_3880 = 3880;
    public static final short IMAGE_3881 = 3881;
    public static final short IMAGE_3882 = 3882;
    public static final short IMAGE_3883 = 3883;

    public static final short IMAGE_3909 = 3909;
    public static final short IMAGE_3910 = 3910;
    public static final short IMAGE_3911 = 3911;

    /**
     * IMAGE_4096 equals 4096, which is still far below the short limit. No value in this class
     * comes near overflow.
     */
    public static final short IMAGE_4090 = 4090;
    public static final short IMAGE_4091 = 4091;
    public static final short IMAGE_4092 = 4092;
    public static final short IMAGE_4093 = 4093;
    public static final short IMAGE_4094 = 4094;
    public static final short IMAGE_4095 = 4095;
    public static final short IMAGE_4096 = 4096;
    public static final short IMAGE_4097 = 4097;
    public static final short IMAGE_4098 = 4098;
    public static final short IMAGE_4099 = 4099;
    public static final short IMAGE_4132 = 4132;
    public static final short IMAGE_4133 = 4133;
    public static final short IMAGE_4134 = 4134;

    
    /**
     * In this block, 4177 to 4181 and 4191 have no constants, so the run is not one unbroken
     * range.
     */
    public static final short IMAGE_4167 = 4167;
    public static final short IMAGE_4168 = 4168;
    public static final short IMAGE_4169 = 4169;
    public static final short IMAGE_4170 = 4170;
    public static final short IMAGE_4171 = 4171;
    public static final short IMAGE_4172 = 4172;
    public static final short IMAGE_4173 = 4173;
    public static final short IMAGE_4174 = 4174;
    public static final short IMAGE_4175 = 4175;
    public static final short IMAGE_4176 = 4176;
    public static final short IMAGE_4182 = 4182;
    public static final short IMAGE_4183 = 4183;
    public static final short IMAGE_4184 = 4184;
    public static final short IMAGE_4185 = 4185;
    public static final short IMAGE_4186 = 4186;
    public static final short IMAGE_4187 = 4187;
    public static final short IMAGE_4188 = 4188;
    public static final short IMAGE_4189 = 4189;
    public static final short IMAGE_4190 = 4190;
    public static final short IMAGE_4192 = 4192;
    public static final short IMAGE_4193 = 4193;
    public static final short IMAGE_4194 = 4194;
    public static final short IMAGE_4195 = 4195;
    public static final short IMAGE_4196 = 4196;
    public static final short IMAGE_4197 = 4197;
    public static final short IMAGE_4198 = 4198;
    public static final short IMAGE_4199 = 4199;
    public static final short IMAGE_4200 = 4200;
    public static final short IMAGE_4201 = 4201;
    public static final short IMAGE_4202 = 4202;
    public static final short IMAGE_4203 = 4203;
    public static final short IMAGE_4204 = 4204;
    public static final short IMAGE_4205 = 4205;
    public static final short IMAGE_4206 = 4206;
    public static final short IMAGE_4207 = 4207;
    public static final short IMAGE_4208 = 4208;
    public static final short IMAGE_4209 = 4209;
    public static final short IMAGE_4210 = 4210;
    public static final short IMAGE_4211 = 4211;
    public static final short IMAGE_4212 = 4212;
    public static final short IMAGE_4213 = 4213;
    public static final short IMAGE_4214 = 4214;
    public static final short IMAGE_4215 = 4215;
    public static final short IMAGE_4216 = 4216;
    public static final short IMAGE_4217 = 4217;
    public static final short IMAGE_4218 = 4218;
    public static final short IMAGE_4219 = 4219;
    public static final short IMAGE_4220 = 4220;
    public static final short IMAGE_4221 = 4221;
    public static final short IMAGE_4222 = 4222;
    public static final short IMAGE_4223 = 4223;
    public static final short IMAGE_4224 = 4224;
    public static final short IMAGE_4225 = 4225;
    public static final short IMAGE_4226 = 4226;
    public static final short IMAGE_4227 = 4227;
    public static final short IMAGE_4228 = 4228;
    public static final short IMAGE_4229 = 4229;
    public static final short IMAGE_4230 = 4230;
    public static final short IMAGE_4231 = 4231;
    public static final short IMAGE_4232 = 4232;
    public static final short IMAGE_4233 = 4233;
    public static final short IMAGE_4234 = 4234;
    public static final short IMAGE_4235 = 4235;
    public static final short IMAGE_4236 = 4236;
    public static final short IMAGE_4237 = 4237;
    public static final short IMAGE_4238 = 4238;
    public static final short IMAGE_4239 = 4239;
    public static final short IMAGE_4240 = 4240;
    public static final short IMAGE_4241 = 4241;
    public static final short IMAGE_4242 = 4242;
    public static final short IMAGE_4243 = 4243;
    public static final short IMAGE_4244 = 4244;
    public static final short IMAGE_4245 = 4245;
    public static final short IMAGE_4246 = 4246;

    /**
     * 4247 and 4251 to 4254 have no constants. Adding one means picking the exact number and
     * keeping the name suffix equal to it.
     */
    public static final short IMAGE_4248 = 4248;
    public static final short IMAGE_4249 = 4249;
    public static final short IMAGE_4250 = 4250;
    public static final short IMAGE_4255 = 4255;
    public static final short IMAGE_4256 = 4256;
    public static final short IMAGE_4257 = 4257;
    public static final short IMAGE_4258 = 4258;
    public static final short IMAGE_4259 = 4259;
    public static final short IMAGE_4260 = 4260;
    public static final short IMAGE_4261 = 4261;
    public static final short IMAGE_4262 = 4262;
    public static final short IMAGE_4263 = 4263;
    public static final short IMAGE_4264 = 4264;
    public static final short IMAGE_4265 = 4265;
    public static final short IMAGE_4266 = 4266;

    /**
     * Every constant's value equals the number in its name, so a name on its own tells which
     * numeric id it carries. Changing a value without renaming the field would break that pairing
     * for anyone reading call sites.
     */
    public static final short IMAGE_5 = 5;
    public static final short IMAGE_6 = 6;
    public static final short IMAGE_56 = 56;
    public static final short IMAGE_57 = 57;
    public static final short IMAGE_58 = 58;
    public static final short IMAGE_59 = 59;
    public static final short IMAGE_60 = 60;
    public static final short IMAGE_61 = 61;
    public static final short IMAGE_62 = 62;
    public static final short IMAGE_63 = 63;
    /**
     * The declaration order is not numeric: 427 sits between 63 and 64. Code that needs the ids in
     * ascending order has to sort them rather than rely on the order in this file.
     */
    public static final short IMAGE_427 = 427;
    public static final short IMAGE_64 = 64;
    public static final short IMAGE_65 = 65;
    public static final short IMAGE_438 = 438;
    /**
     * From here the file alternates between values in the 400s to 600s and values from 4272
     * upward, rising by two. Adding a field in the middle of this run does not change any other
     * value, because every id is written out by hand rather than counted.
     */
    public static final short IMAGE_4272 = 4272;
    public static final short IMAGE_439 = 439;
    public static final short IMAGE_4273 = 4273;
    public static final short IMAGE_440 = 440;
    public static final short IMAGE_4274 = 4274;
    public static final short IMAGE_441 = 441;
    public static final short IMAGE_4276 = 4276;
    public static final short IMAGE_442 = 442;
    public static final short IMAGE_4278 = 4278;
    public static final short IMAGE_443 = 443;
    public static final short IMAGE_4280 = 4280;
    public static final short IMAGE_444 = 444;
    public static final short IMAGE_4282 = 4282;
    public static final short IMAGE_445 = 445;
    public static final short IMAGE_4284 = 4284;
    public static final short IMAGE_446 = 446;
    public static final short IMAGE_4286 = 4286;
    public static final short IMAGE_447 = 447;
    public static final short IMAGE_4288 = 4288;
    public static final short IMAGE_448 = 448;
    public static final short IMAGE_4290 = 4290;
    public static final short IMAGE_449 = 449;
    public static final short IMAGE_4292 = 4292;
    public static final short IMAGE_450 = 450;
    public static final short IMAGE_4294 = 4294;
    public static final short IMAGE_451 = 451;
    public static final short IMAGE_4296 = 4296;
    /**
     * The smaller ids in this run jump, for example from 451 to 477 and from 494 to 506. A missing
     * number is simply not declared here, so code must not assume that every id between two
     * neighbours exists.
     */
    public static final short IMAGE_477 = 477;
    public static final short IMAGE_4298 = 4298;
    public static final short IMAGE_486 = 486;
    public static final short IMAGE_4300 = 4300;
    public static final short IMAGE_487 = 487;
    public static final short IMAGE_4302 = 4302;
    public static final short IMAGE_488 = 488;
    public static final short IMAGE_4304 = 4304;
    public static final short IMAGE_489 = 489;
    public static final short IMAGE_4306 = 4306;
    public static final short IMAGE_490 = 490;
    public static final short IMAGE_4308 = 4308;
    public static final short IMAGE_491 = 491;
    public static final short IMAGE_4310 = 4310;
    public static final short IMAGE_492 = 492;
    public static final short IMAGE_4312 = 4312;
    public static final short IMAGE_493 = 493;
    public static final short IMAGE_4314 = 4314;
    public static final short IMAGE_494 = 494;
    public static final short IMAGE_4316 = 4316;
    public static final short IMAGE_506 = 506;
    public static final short IMAGE_4318 = 4318;
    public static final short IMAGE_517 = 517;
    public static final short IMAGE_4320 = 4320;
    public static final short IMAGE_523 = 523;
    public static final short IMAGE_4322 = 4322;
    public static final short IMAGE_532 = 532;
    public static final short IMAGE_4324 = 4324;
    public static final short IMAGE_546 = 546;
    public static final short IMAGE_4326 = 4326;
    public static final short IMAGE_555 = 555;
    public static final short IMAGE_4328 = 4328;
    public static final short IMAGE_563 = 563;
    public static final short IMAGE_4330 = 4330;
    public static final short IMAGE_574 = 574;
    public static final short IMAGE_4332 = 4332;
    public static final short IMAGE_575 = 575;
    public static final short IMAGE_4334 = 4334;
    public static final short IMAGE_576 = 576;
    public static final short IMAGE_4336 = 4336;
    public static final short IMAGE_577 = 577;
    public static final short IMAGE_4338 = 4338;
    public static final short IMAGE_578 = 578;
    public static final short IMAGE_4340 = 4340;
    public static final short IMAGE_582 = 582;
    public static final short IMAGE_4342 = 4342;
    public static final short IMAGE_583 = 583;
    public static final short IMAGE_4344 = 4344;
    public static final short IMAGE_584 = 584;
    public static final short IMAGE_4346 = 4346;
    public static final short IMAGE_585 = 585;
    public static final short IMAGE_4348 = 4348;
    public static final short IMAGE_657 = 657;
    /**
     * After 657, the paired run ends and the 43xx values continue on their own, still rising by
     * two, up to 4368.
     */
    public static final short IMAGE_4350 = 4350;
    public static final short IMAGE_4352 = 4352;
    public static final short IMAGE_4354 = 4354;
    public static final short IMAGE_4356 = 4356;
    public static final short IMAGE_4358 = 4358;
    public static final short IMAGE_4360 = 4360;
    public static final short IMAGE_4362 = 4362;
    public static final short IMAGE_4364 = 4364;
    public static final short IMAGE_4366 = 4366;
    public static final short IMAGE_4368 = 4368;
    /**
     * 5530, 5531 and 5533 are mixed into the 43xx run rather than grouped with the 55xx values
     * below. 5532 is not declared.
     */
    public static final short IMAGE_5530 = 5530;
    public static final short IMAGE_4370 = 4370;
    public static final short IMAGE_5531 = 5531;
    public static final short IMAGE_4372 = 4372;
    public static final short IMAGE_5533 = 5533;
    public static final short IMAGE_4374 = 4374;
    /**
     * 5629 is declared out of sequence, before the 44xx block. Its numeric neighbours 5630 and
     * onward appear much further down.
     */
    public static final short IMAGE_5629 = 5629;
    /**
     * From 4469 up to 5529 the values rise without a fixed step. The gaps, such as 4470 to 4478 or
     * 5071 to 5153, have no declared id.
     */
    public static final short IMAGE_4469 = 4469;
    public static final short IMAGE_4470 = 4470;
    public static final short IMAGE_4478 = 4478;
    public static final short IMAGE_4489 = 4489;
    public static final short IMAGE_4516 = 4516;
    public static final short IMAGE_4525 = 4525;
    public static final short IMAGE_4538 = 4538;
    public static final short IMAGE_4547 = 4547;
    public static final short IMAGE_4561 = 4561;
    public static final short IMAGE_4567 = 4567;
    public static final short IMAGE_4585 = 4585;
    public static final short IMAGE_4594 = 4594;
    public static final short IMAGE_4603 = 4603;
    public static final short IMAGE_4625 = 4625;
    public static final short IMAGE_4633 = 4633;
    public static final short IMAGE_4641 = 4641;
    public static final short IMAGE_4650 = 4650;
    public static final short IMAGE_4689 = 4689;
    public static final short IMAGE_4698 = 4698;
    public static final short IMAGE_4729 = 4729;
    public static final short IMAGE_4738 = 4738;
    public static final short IMAGE_4747 = 4747;
    public static final short IMAGE_4756 = 4756;
    public static final short IMAGE_4767 = 4767;
    public static final short IMAGE_4780 = 4780;
    public static final short IMAGE_4792 = 4792;
    public static final short IMAGE_4801 = 4801;
    public static final short IMAGE_4810 = 4810;
    public static final short IMAGE_4821 = 4821;
    public static final short IMAGE_4831 = 4831;
    public static final short IMAGE_4841 = 4841;
    public static final short IMAGE_4850 = 4850;
    public static final short IMAGE_4859 = 4859;
    public static final short IMAGE_4870 = 4870;
    public static final short IMAGE_4880 = 4880;
    public static final short IMAGE_4890 = 4890;
    public static final short IMAGE_4899 = 4899;
    public static final short IMAGE_4908 = 4908;
    public static final short IMAGE_4919 = 4919;
    public static final short IMAGE_4931 = 4931;
    public static final short IMAGE_4941 = 4941;
    public static final short IMAGE_4950 = 4950;
    public static final short IMAGE_4961 = 4961;
    public static final short IMAGE_4969 = 4969;
    public static final short IMAGE_4981 = 4981;
    public static final short IMAGE_4992 = 4992;
    public static final short IMAGE_5000 = 5000;
    public static final short IMAGE_5009 = 5009;
    public static final short IMAGE_5022 = 5022;
    public static final short IMAGE_5034 = 5034;
    public static final short IMAGE_5043 = 5043;
    public static final short IMAGE_5051 = 5051;
    public static final short IMAGE_5060 = 5060;
    public static final short IMAGE_5071 = 5071;
    public static final short IMAGE_5153 = 5153;
    public static final short IMAGE_5162 = 5162;
    public static final short IMAGE_5171 = 5171;
    public static final short IMAGE_5178 = 5178;
    public static final short IMAGE_5187 = 5187;
    public static final short IMAGE_5200 = 5200;
    public static final short IMAGE_5210 = 5210;
    public static final short IMAGE_5220 = 5220;
    public static final short IMAGE_5228 = 5228;
    public static final short IMAGE_5237 = 5237;
    public static final short IMAGE_5250 = 5250;
    public static final short IMAGE_5259 = 5259;
    public static final short IMAGE_5271 = 5271;
    public static final short IMAGE_5279 = 5279;
    public static final short IMAGE_5288 = 5288;
    public static final short IMAGE_5301 = 5301;
    public static final short IMAGE_5311 = 5311;
    public static final short IMAGE_5321 = 5321;
    public static final short IMAGE_5329 = 5329;
    public static final short IMAGE_5338 = 5338;
    public static final short IMAGE_5371 = 5371;
    public static final short IMAGE_5379 = 5379;
    public static final short IMAGE_5414 = 5414;
    public static final short IMAGE_5423 = 5423;
    public static final short IMAGE_5432 = 5432;
    public static final short IMAGE_5443 = 5443;
    public static final short IMAGE_5454 = 5454;
    public static final short IMAGE_5463 = 5463;
    public static final short IMAGE_5465 = 5465;
    public static final short IMAGE_5475 = 5475;
    public static final short IMAGE_5486 = 5486;
    public static final short IMAGE_5497 = 5497;
    public static final short IMAGE_5526 = 5526;
    public static final short IMAGE_5528 = 5528;
    public static final short IMAGE_5529 = 5529;
    /**
     * From 5630 the ids are mostly consecutive, but some values are skipped, for example 5655 to
     * 5660, 5665 to 5667, 5669, 5698 and 5724 to 5727. Looking up one of those numbers finds no
     * constant here.
     */
    public static final short IMAGE_5630 = 5630;
    public static final short IMAGE_5631 = 5631;
    public static final short IMAGE_5632 = 5632;
    public static final short IMAGE_5633 = 5633;
    public static final short IMAGE_5634 = 5634;
    public static final short IMAGE_5635 = 5635;
    public static final short IMAGE_5636 = 5636;
    public static final short IMAGE_5637 = 5637;
    public static final short IMAGE_5638 = 5638;
    public static final short IMAGE_5639 = 5639;
    public static final short IMAGE_5640 = 5640;
    public static final short IMAGE_5641 = 5641;
    public static final short IMAGE_5642 = 5642;
    public static final short IMAGE_5643 = 5643;
    public static final short IMAGE_5644 = 5644;
    public static final short IMAGE_5645 = 5645;
    public static final short IMAGE_5646 = 5646;
    public static final short IMAGE_5647 = 5647;
    public static final short IMAGE_5648 = 5648;
    public static final short IMAGE_5649 = 5649;
    public static final short IMAGE_5650 = 5650;
    public static final short IMAGE_5651 = 5651;
    public static final short IMAGE_5652 = 5652;
    public static final short IMAGE_5653 = 5653;
    public static final short IMAGE_5654 = 5654;
    public static final short IMAGE_5661 = 5661;
    public static final short IMAGE_5662 = 5662;
    public static final short IMAGE_5663 = 5663;
    public static final short IMAGE_5664 = 5664;
    public static final short IMAGE_5668 = 5668;
    public static final short IMAGE_5670 = 5670;
    public static final short IMAGE_5671 = 5671;
    public static final short IMAGE_5672 = 5672;
    public static final short IMAGE_5673 = 5673;
    public static final short IMAGE_5674 = 5674;
    public static final short IMAGE_5675 = 5675;
    public static final short IMAGE_5676 = 5676;
    public static final short IMAGE_5677 = 5677;
    public static final short IMAGE_5678 = 5678;
    public static final short IMAGE_5679 = 5679;
    public static final short IMAGE_5680 = 5680;
    public static final short IMAGE_5681 = 5681;
    public static final short IMAGE_5682 = 5682;
    public static final short IMAGE_5683 = 5683;
    public static final short IMAGE_5684 = 5684;
    public static final short IMAGE_5685 = 5685;
    public static final short IMAGE_5686 = 5686;
    public static final short IMAGE_5687 = 5687;
    public static final short IMAGE_5688 = 5688;
    public static final short IMAGE_5689 = 5689;
    public static final short IMAGE_5690 = 5690;
    public static final short IMAGE_5691 = 5691;
    public static final short IMAGE_5692 = 5692;
    public static final short IMAGE_5693 = 5693;
    public static final short IMAGE_5694 = 5694;
    public static final short IMAGE_5695 = 5695;
    public static final short IMAGE_5696 = 5696;
    public static final short IMAGE_5697 = 5697;
    public static final short IMAGE_5699 = 5699;
    public static final short IMAGE_5700 = 5700;
    public static final short IMAGE_5701 = 5701;
    public static final short IMAGE_5702 = 5702;
    public static final short IMAGE_5703 = 5703;
    public static final short IMAGE_5704 = 5704;
    public static final short IMAGE_5705 = 5705;
    public static final short IMAGE_5706 = 5706;
    public static final short IMAGE_5707 = 5707;
    public static final short IMAGE_5708 = 5708;
    public static final short IMAGE_5709 = 5709;
    public static final short IMAGE_5710 = 5710;
    public static final short IMAGE_5711 = 5711;
    public static final short IMAGE_5712 = 5712;
    public static final short IMAGE_5713 = 5713;
    public static final short IMAGE_5714 = 5714;
    public static final short IMAGE_5715 = 5715;
    public static final short IMAGE_5716 = 5716;
    public static final short IMAGE_5717 = 5717;
    public static final short IMAGE_5718 = 5718;
    public static final short IMAGE_5719 = 5719;
    public static final short IMAGE_5720 = 5720;
    public static final short IMAGE_5721 = 5721;
    public static final short IMAGE_5722 = 5722;
    public static final short IMAGE_5723 = 5723;
    public static final short IMAGE_5728 = 5728;
    public static final short IMAGE_5729 = 5729;
    public static final short IMAGE_5730 = 5730;
    public static final short IMAGE_5731 = 5731;
    public static final short IMAGE_5732 = 5732;
    public static final short IMAGE_5733 = 5733;
    public static final short IMAGE_5734 = 5734;
    public static final short IMAGE_5735 = 5735;
    public static final short IMAGE_5736 = 5736;
    public static final short IMAGE_5737 = 5737;
    public static final short IMAGE_5738 = 5738;
    public static final short IMAGE_5739 = 5739;
    public static final short IMAGE_5740 = 5740;
    public static final short IMAGE_5741 = 5741;
    public static final short IMAGE_5742 = 5742;
    public static final short IMAGE_5743 = 5743;
    public static final short IMAGE_5744 = 5744;
    public static final short IMAGE_5745 = 5745;
    public static final short IMAGE_5746 = 5746;
    public static final short IMAGE_5747 = 5747;
    public static final short IMAGE_5748 = 5748;
    public static final short IMAGE_5777 = 5777;
    public static final short IMAGE_5778 = 5778;
    public static final short IMAGE_5779 = 5779;
    public static final short IMAGE_5780 = 5780;
    public static final short IMAGE_5822 = 5822;
    public static final short IMAGE_5823 = 5823;
    public static final short IMAGE_5824 = 5824;
    public static final short IMAGE_5825 = 5825;
    public static final short IMAGE_5826 = 5826;
    public static final short IMAGE_5827 = 5827;
    public static final short IMAGE_5828 = 5828;
    public static final short IMAGE_5829 = 5829;
    public static final short IMAGE_5830 = 5830;
    public static final short IMAGE_5831 = 5831;
    public static final short IMAGE_5836 = 5836;
    public static final short IMAGE_5837 = 5837;
    public static final short IMAGE_5838 = 5838;
    public static final short IMAGE_5873 = 5873;
    public static final short IMAGE_5874 = 5874;
    public static final short IMAGE_5875 = 5875;
    public static final short IMAGE_5876 = 5876;
    public static final short IMAGE_5877 = 5877;
    public static final short IMAGE_5956 = 5956;
    public static final short IMAGE_5957 = 5957;
    public static final short IMAGE_5987 = 5987;
    public static final short IMAGE_5988 = 5988;
    public static final short IMAGE_5998 = 5998;
    /**
     * 6101 to 6177 is an unbroken block of 77 ids. 6178 to 6187 are not declared, and the next
     * group starts at 6188.
     */
    public static final short IMAGE_6101 = 6101;
    public static final short IMAGE_6102 = 6102;
    public static final short IMAGE_6103 = 6103;
    public static final short IMAGE_6104 = 6104;
    public static final short IMAGE_6105 = 6105;
    public static final short IMAGE_6106 = 6106;
    public static final short IMAGE_6107 = 6107;
    public static final short IMAGE_6108 = 6108;
    public static final short IMAGE_6109 = 6109;
    public static final short IMAGE_6110 = 6110;
    public static final short IMAGE_6111 = 6111;
    public static final short IMAGE_6112 = 6112;
    public static final short IMAGE_6113 = 6113;
    public static final short IMAGE_6114 = 6114;
    public static final short IMAGE_6115 = 6115;
    public static final short IMAGE_6116 = 6116;
    public static final short IMAGE_6117 = 6117;
    public static final short IMAGE_6118 = 6118;
    public static final short IMAGE_6119 = 6119;
    public static final short IMAGE_6120 = 6120;
    public static final short IMAGE_6121 = 6121;
    public static final short IMAGE_6122 = 6122;
    public static final short IMAGE_6123 = 6123;
    public static final short IMAGE_6124 = 6124;
    public static final short IMAGE_6125 = 6125;
    public static final short IMAGE_6126 = 6126;
    public static final short IMAGE_6127 = 6127;
    public static final short IMAGE_6128 = 6128;
    public static final short IMAGE_6129 = 6129;
    public static final short IMAGE_6130 = 6130;
    public static final short IMAGE_6131 = 6131;
    public static final short IMAGE_6132 = 6132;
    public static final short IMAGE_6133 = 6133;
    public static final short IMAGE_6134 = 6134;
    public static final short IMAGE_6135 = 6135;
    public static final short IMAGE_6136 = 6136;
    public static final short IMAGE_6137 = 6137;
    public static final short IMAGE_6138 = 6138;
    public static final short IMAGE_6139 = 6139;
    public static final short IMAGE_6140 = 6140;
    public static final short IMAGE_6141 = 6141;
    public static final short IMAGE_6142 = 6142;
    public static final short IMAGE_6143 = 6143;
    public static final short IMAGE_6144 = 6144;
    public static final short IMAGE_6145 = 6145;
    public static final short IMAGE_6146 = 6146;
    public static final short IMAGE_6147 = 6147;
    public static final short IMAGE_6148 = 6148;
    public static final short IMAGE_6149 = 6149;
    public static final short IMAGE_6150 = 6150;
    public static final short IMAGE_6151 = 6151;
    public static final short IMAGE_6152 = 6152;
    public static final short IMAGE_6153 = 6153;
    public static final short IMAGE_6154 = 6154;
    public static final short IMAGE_6155 = 6155;
    public static final short IMAGE_6156 = 6156;
    public static final short IMAGE_6157 = 6157;
    public static final short IMAGE_6158 = 6158;
    public static final short IMAGE_6159 = 6159;
    public static final short IMAGE_6160 = 6160;
    public static final short IMAGE_6161 = 6161;
    public static final short IMAGE_6162 = 6162;
    public static final short IMAGE_6163 = 6163;
    public static final short IMAGE_6164 = 6164;
    public static final short IMAGE_6165 = 6165;
    public static final short IMAGE_6166 = 6166;
    public static final short IMAGE_6167 = 6167;
    public static final short IMAGE_6168 = 6168;
    public static final short IMAGE_6169 = 6169;
    public static final short IMAGE_6170 = 6170;
    public static final short IMAGE_6171 = 6171;
    public static final short IMAGE_6172 = 6172;
    public static final short IMAGE_6173 = 6173;
    public static final short IMAGE_6174 = 6174;
    public static final short IMAGE_6175 = 6175;
    public static final short IMAGE_6176 = 6176;
    public static final short IMAGE_6177 = 6177;
    public static final short IMAGE_6188 = 6188;
    public static final short IMAGE_6189 = 6189;
    public static final short IMAGE_6190 = 6190;
    public static final short IMAGE_6191 = 6191;
    public static final short IMAGE_6192 = 6192;
    public static final short IMAGE_6193 = 6193;
    /**
     * 6277 to 6307 is an unbroken block of 31 ids, followed by smaller blocks at 6329, 6390 and
     * 6510.
     */
    public static final short IMAGE_6277 = 6277;
    public static final short IMAGE_6278 = 6278;
    public static final short IMAGE_6279 = 6279;
    public static final short IMAGE_6280 = 6280;
    public static final short IMAGE_6281 = 6281;
    public static final short IMAGE_6282 = 6282;
    public static final short IMAGE_6283 = 6283;
    public static final short IMAGE_6284 = 6284;
    public static final short IMAGE_6285 = 6285;
    public static final short IMAGE_6286 = 6286;
    public static final short IMAGE_6287 = 6287;
    public static final short IMAGE_6288 = 6288;
    public static final short IMAGE_6289 = 6289;
    public static final short IMAGE_6290 = 6290;
    public static final short IMAGE_6291 = 6291;
    public static final short IMAGE_6292 = 6292;
    public static final short IMAGE_6293 = 6293;
    public static final short IMAGE_6294 = 6294;
    public static final short IMAGE_6295 = 6295;
    public static final short IMAGE_6296 = 6296;
    public static final short IMAGE_6297 = 6297;
    public static final short IMAGE_6298 = 6298;
    public static final short IMAGE_6299 = 6299;
    public static final short IMAGE_6300 = 6300;
    public static final short IMAGE_6301 = 6301;
    public static final short IMAGE_6302 = 6302;
    public static final short IMAGE_6303 = 6303;
    public static final short IMAGE_6304 = 6304;
    public static final short IMAGE_6305 = 6305;
    public static final short IMAGE_6306 = 6306;
    public static final short IMAGE_6307 = 6307;
    public static final short IMAGE_6329 = 6329;
    public static final short IMAGE_6330 = 6330;
    public static final short IMAGE_6331 = 6331;
    public static final short IMAGE_6332 = 6332;
    public static final short IMAGE_6333 = 6333;
    public static final short IMAGE_6390 = 6390;
    public static final short IMAGE_6391 = 6391;
    public static final short IMAGE_6392 = 6392;
    public static final short IMAGE_6393 = 6393;
    public static final short IMAGE_6394 = 6394;
    public static final short IMAGE_6395 = 6395;
    public static final short IMAGE_6396 = 6396;
    public static final short IMAGE_6510 = 6510;
    public static final short IMAGE_6511 = 6511;
    public static final short IMAGE_6512 = 6512;
    public static final short IMAGE_6513 = 6513;
    public static final short IMAGE_6514 = 6514;
    /**
     * 6515 is the highest id declared. Any larger id must be added explicitly, because nothing
     * here derives it from a count or a range.
     */
    public static final short IMAGE_6515 = 6515;

    /**
     * Every id here is a compile-time constant, so callers get the value copied into them when
     * they compile. Changing a number means recompiling every class that uses it, or old ids stay
     * in use.
     */
    public final static short IMAGE_7431 = 7431;
    public final static short IMAGE_7432 = 7432;
    public final static short IMAGE_7433 = 7433;
    public final static short IMAGE_7434 = 7434;
    public final static short IMAGE_7435 = 7435;
    public final static short IMAGE_7436 = 7436;
    public final static short IMAGE_7437 = 7437;
    /**
     * Short numeric names like IMAGE_744 and IMAGE_75 sit among the four-digit ones only because
     * of text order. Their values are far apart.
     */
    public final static short IMAGE_744 = 744;
    public final static short IMAGE_7449 = 7449;
    public final static short IMAGE_745 = 745;
    public final static short IMAGE_7450 = 7450;
    public final static short IMAGE_7451 = 7451;
    public final static short IMAGE_7452 = 7452;
    public final static short IMAGE_7453 = 7453;
    public final static short IMAGE_7454 = 7454;
    public final static short IMAGE_7455 = 7455;
    public final static short IMAGE_7456 = 7456;
    public final static short IMAGE_7457 = 7457;
    public final static short IMAGE_7458 = 7458;
    public final static short IMAGE_7459 = 7459;
    public final static short IMAGE_746 = 746;
    public final static short IMAGE_7460 = 7460;
    public final static short IMAGE_7461 = 7461;
    public final static short IMAGE_7462 = 7462;
    public final static short IMAGE_7463 = 7463;
    public final static short IMAGE_7464 = 7464;
    public final static short IMAGE_7465 = 7465;
    public final static short IMAGE_7466 = 7466;
    public final static short IMAGE_7467 = 7467;
    public final static short IMAGE_7468 = 7468;
    public final static short IMAGE_7469 = 7469;
    public final static short IMAGE_747 = 747;
    public final static short IMAGE_7470 = 7470;
    public final static short IMAGE_7471 = 7471;
    public final static short IMAGE_7472 = 7472;
    public final static short IMAGE_7473 = 7473;
    public final static short IMAGE_7474 = 7474;
    public final static short IMAGE_7475 = 7475;
    public final static short IMAGE_7476 = 7476;
    public final static short IMAGE_7477 = 7477;
    public final static short IMAGE_7478 = 7478;
    public final static short IMAGE_7479 = 7479;
    public final static short IMAGE_748 = 748;
    public final static short IMAGE_7480 = 7480;
    public final static short IMAGE_7481 = 7481;
    public final static short IMAGE_7482 = 7482;
    public final static short IMAGE_7483 = 7483;
    public final static short IMAGE_7484 = 7484;
    public final static short IMAGE_7485 = 7485;
    public final static short IMAGE_7486 = 7486;
    public final static short IMAGE_7487 = 7487;
    public final static short IMAGE_7488 = 7488;
    public final static short IMAGE_7489 = 7489;
    public final static short IMAGE_749 = 749;
    public final static short IMAGE_7490 = 7490;
    public final static short IMAGE_7491 = 7491;
    public final static short IMAGE_7492 = 7492;
    public final static short IMAGE_7493 = 7493;
    public final static short IMAGE_7494 = 7494;
    public final static short IMAGE_7495 = 7495;
    public final static short IMAGE_7496 = 7496;
    public final static short IMAGE_7497 = 7497;
    public final static short IMAGE_7498 = 7498;
    public final static short IMAGE_7499 = 7499;
    public final static short IMAGE_75 = 75;
    public final static short IMAGE_750 = 750;
    public final static short IMAGE_7500 = 7500;
    public final static short IMAGE_7501 = 7501;
    public final static short IMAGE_7502 = 7502;
    public final static short IMAGE_7503 = 7503;
    public final static short IMAGE_7504 = 7504;
    public final static short IMAGE_7505 = 7505;
    public final static short IMAGE_7506 = 7506;
    public final static short IMAGE_7507 = 7507;
    public final static short IMAGE_7508 = 7508;
    public final static short IMAGE_7509 = 7509;
    public final static short IMAGE_751 = 751;
    public final static short IMAGE_7510 = 7510;
    public final static short IMAGE_7511 = 7511;
    public final static short IMAGE_7512 = 7512;
    public final static short IMAGE_7513 = 7513;
    public final static short IMAGE_7514 = 7514;
    public final static short IMAGE_7515 = 7515;
    public final static short IMAGE_7516 = 7516;
    public final static short IMAGE_7517 = 7517;
    public final static short IMAGE_7518 = 7518;
    public final static short IMAGE_7519 = 7519;
    public final static short IMAGE_752 = 752;
    public final static short IMAGE_7520 = 7520;
    public final static short IMAGE_7521 = 7521;
    public final static short IMAGE_7522 = 7522;
    public final static short IMAGE_7523 = 7523;
    public final static short IMAGE_7524 = 7524;
    public final static short IMAGE_7525 = 7525;
    public final static short IMAGE_7526 = 7526;
    public final static short IMAGE_7527 = 7527;
    public final static short IMAGE_7528 = 7528;
    public final static short IMAGE_7529 = 7529;
    public final static short IMAGE_753 = 753;
    public final static short IMAGE_7530 = 7530;
    public final static short IMAGE_7531 = 7531;
    public final static short IMAGE_7532 = 7532;
    public final static short IMAGE_7533 = 7533;
    public final static short IMAGE_7534 = 7534;
    public final static short IMAGE_7535 = 7535;
    public final static short IMAGE_7536 = 7536;
    public final static short IMAGE_7537 = 7537;
    public final static short IMAGE_7538 = 7538;
    public final static short IMAGE_7539 = 7539;
    public final static short IMAGE_754 = 754;
    public final static short IMAGE_7540 = 7540;
    public final static short IMAGE_7541 = 7541;
    public final static short IMAGE_7542 = 7542;
    public final static short IMAGE_7543 = 7543;
    public final static short IMAGE_7544 = 7544;
    public final static short IMAGE_7545 = 7545;
    public final static short IMAGE_7546 = 7546;
    public final static short IMAGE_7547 = 7547;
    public final static short IMAGE_7548 = 7548;
    public final static short IMAGE_7549 = 7549;
    public final static short IMAGE_755 = 755;
    public final static short IMAGE_7550 = 7550;
    public final static short IMAGE_7551 = 7551;
    public final static short IMAGE_7552 = 7552;
    public final static short IMAGE_7553 = 7553;
    public final static short IMAGE_7554 = 7554;
    public final static short IMAGE_7555 = 7555;
    public final static short IMAGE_7556 = 7556;
    public final static short IMAGE_7557 = 7557;
    public final static short IMAGE_7558 = 7558;
    public final static short IMAGE_7559 = 7559;
    public final static short IMAGE_756 = 756;
    public final static short IMAGE_7560 = 7560;
    public final static short IMAGE_7561 = 7561;
    public final static short IMAGE_757 = 757;
    public final static short IMAGE_7578 = 7578;
    public final static short IMAGE_7579 = 7579;
    public final static short IMAGE_758 = 758;
    public final static short IMAGE_7580 = 7580;
    public final static short IMAGE_7581 = 7581;
    public final static short IMAGE_7582 = 7582;
    public final static short IMAGE_7583 = 7583;
    public final static short IMAGE_7584 = 7584;
    public final static short IMAGE_7585 = 7585;
    public final static short IMAGE_7586 = 7586;
    public final static short IMAGE_7587 = 7587;
    public final static short IMAGE_7588 = 7588;
    public final static short IMAGE_7589 = 7589;
    public final static short IMAGE_759 = 759;
    public final static short IMAGE_7590 = 7590;
    public final static short IMAGE_7591 = 7591;
    public final static short IMAGE_7592 = 7592;
    public final static short IMAGE_7593 = 7593;
    public final static short IMAGE_7594 = 7594;
    public final static short IMAGE_7595 = 7595;
    public final static short IMAGE_7596 = 7596;
    public final static short IMAGE_76 = 76;
    public final static short IMAGE_760 = 760;
    public final static short IMAGE_761 = 761;
    public final static short IMAGE_762 = 762;
    public final static short IMAGE_763 = 763;
    public final static short IMAGE_764 = 764;
    public final static short IMAGE_765 = 765;
    public final static short IMAGE_766 = 766;
    public final static short IMAGE_767 = 767;
    public final static short IMAGE_768 = 768;
    public final static short IMAGE_769 = 769;
    public final static short IMAGE_77 = 77;
    public final static short IMAGE_770 = 770;
    public final static short IMAGE_771 = 771;
    public final static short IMAGE_7717 = 7717;
    public final static short IMAGE_7718 = 7718;
    public final static short IMAGE_772 = 772;
    public final static short IMAGE_7728 = 7728;
    public final static short IMAGE_7729 = 7729;
    public final static short IMAGE_773 = 773;
    public final static short IMAGE_7730 = 7730;
    public final static short IMAGE_7731 = 7731;
    public final static short IMAGE_7732 = 7732;
    public final static short IMAGE_7733 = 7733;
    public final static short IMAGE_7734 = 7734;
    public final static short IMAGE_7735 = 7735;
    public final static short IMAGE_7736 = 7736;
    public final static short IMAGE_7737 = 7737;
    public final static short IMAGE_7738 = 7738;
    public final static short IMAGE_7739 = 7739;
    public final static short IMAGE_774 = 774;
    public final static short IMAGE_7740 = 7740;
    public final static short IMAGE_7741 = 7741;
    public final static short IMAGE_7742 = 7742;
    public final static short IMAGE_7743 = 7743;
    public final static short IMAGE_7744 = 7744;
    public final static short IMAGE_7745 = 7745;
    public final static short IMAGE_7746 = 7746;
    public final static short IMAGE_7747 = 7747;
    public final static short IMAGE_7748 = 7748;
    public final static short IMAGE_7749 = 7749;
    public final static short IMAGE_775 = 775;
    public final static short IMAGE_7750 = 7750;
    public final static short IMAGE_7751 = 7751;
    public final static short IMAGE_7754 = 7754;
    public final static short IMAGE_776 = 776;
    public final static short IMAGE_777 = 777;
    public final static short IMAGE_778 = 778;
    public final static short IMAGE_779 = 779;
    public final static short IMAGE_78 = 78;
    public final static short IMAGE_780 = 780;
    public final static short IMAGE_781 = 781;
    public final static short IMAGE_782 = 782;
    public final static short IMAGE_783 = 783;
    public final static short IMAGE_7832 = 7832;
    public final static short IMAGE_7833 = 7833;
    public final static short IMAGE_7834 = 7834;
    public final static short IMAGE_7835 = 7835;
    public final static short IMAGE_7836 = 7836;
    public final static short IMAGE_784 = 784;
    public final static short IMAGE_785 = 785;
    public final static short IMAGE_7851 = 7851;
    public final static short IMAGE_7852 = 7852;
    public final static short IMAGE_7853 = 7853;
    public final static short IMAGE_7854 = 7854;
    public final static short IMAGE_786 = 786;
    public final static short IMAGE_7861 = 7861;
    public final static short IMAGE_787 = 787;
    public final static short IMAGE_788 = 788;
    public final static short IMAGE_7882 = 7882;
    public final static short IMAGE_7883 = 7883;
    public final static short IMAGE_7884 = 7884;
    public final static short IMAGE_7885 = 7885;
    public final static short IMAGE_7886 = 7886;
    public final static short IMAGE_7887 = 7887;
    public final static short IMAGE_7888 = 7888;
    public final static short IMAGE_7889 = 7889;
    public final static short IMAGE_789 = 789;
    public final static short IMAGE_7890 = 7890;
    public final static short IMAGE_7891 = 7891;
    public final static short IMAGE_7892 = 7892;
    public final static short IMAGE_7896 = 7896;
    public final static short IMAGE_7897 = 7897;
    public final static short IMAGE_79 = 79;
    public final static short IMAGE_790 = 790;
    public final static short IMAGE_7902 = 7902;
    public final static short IMAGE_7903 = 7903;
    public final static short IMAGE_7904 = 7904;
    public final static short IMAGE_791 = 791;
    public final static short IMAGE_7911 = 7911;
    public final static short IMAGE_7912 = 7912;
    public final static short IMAGE_7913 = 7913;
    public final static short IMAGE_7914 = 7914;
    public final static short IMAGE_7915 = 7915;
    public final static short IMAGE_7916 = 7916;
    public final static short IMAGE_7917 = 7917;
    public final static short IMAGE_7918 = 7918;
    public final static short IMAGE_7919 = 7919;
    public final static short IMAGE_792 = 792;
    public final static short IMAGE_7920 = 7920;
    public final static short IMAGE_7921 = 7921;
    public final static short IMAGE_7922 = 7922;
    public final static short IMAGE_7923 = 7923;
    public final static short IMAGE_7924 = 7924;
    public final static short IMAGE_7926 = 7926;
    public final static short IMAGE_7927 = 7927;
    public final static short IMAGE_7928 = 7928;
    public final static short IMAGE_7929 = 7929;
    public final static short IMAGE_793 = 793;
    public final static short IMAGE_7930 = 7930;
    public final static short IMAGE_7931 = 7931;
    public final static short IMAGE_7932 = 7932;
    public final static short IMAGE_7933 = 7933;
    public final static short IMAGE_7934 = 7934;
    public final static short IMAGE_7935 = 7935;
    public final static short IMAGE_7936 = 7936;
    public final static short IMAGE_7937 = 7937;
    public final static short IMAGE_7938 = 7938;
    public final static short IMAGE_7939 = 7939;
    public final static short IMAGE_794 = 794;
    public final static short IMAGE_7940 = 7940;
    public final static short IMAGE_7941 = 7941;
    public final static short IMAGE_7942 = 7942;
    public final static short IMAGE_7943 = 7943;
    public final static short IMAGE_7944 = 7944;
    public final static short IMAGE_7945 = 7945;
    public final static short IMAGE_7946 = 7946;
    public final static short IMAGE_7947 = 7947;
    public final static short IMAGE_7948 = 7948;
    public final static short IMAGE_7949 = 7949;
    public final static short IMAGE_795 = 795;
    public final static short IMAGE_7950 = 7950;
    public final static short IMAGE_7954 = 7954;
    public final static short IMAGE_7955 = 7955;
    public final static short IMAGE_7959 = 7959;
    public final static short IMAGE_796 = 796;
    public final static short IMAGE_7960 = 7960;
    public final static short IMAGE_7961 = 7961;
    public final static short IMAGE_7968 = 7968;
    public final static short IMAGE_7969 = 7969;
    public final static short IMAGE_797 = 797;
    public final static short IMAGE_7973 = 7973;
    public final static short IMAGE_7974 = 7974;
    public final static short IMAGE_7975 = 7975;
    public final static short IMAGE_7976 = 7976;
    public final static short IMAGE_7977 = 7977;
    public final static short IMAGE_7978 = 7978;
    public final static short IMAGE_7979 = 7979;
    public final static short IMAGE_798 = 798;
    public final static short IMAGE_7980 = 7980;
    public final static short IMAGE_7981 = 7981;
    public final static short IMAGE_7982 = 7982;
    public final static short IMAGE_7983 = 7983;
    public final static short IMAGE_7984 = 7984;
    public final static short IMAGE_7985 = 7985;
    public final static short IMAGE_799 = 799;
    public final static short IMAGE_7992 = 7992;
    public final static short IMAGE_7993 = 7993;
    /**
     * IMAGE_8 and IMAGE_9 are the smallest ids in this block. Any code that treats small values
     * specially must keep them valid.
     */
    public final static short IMAGE_8 = 8;
    public final static short IMAGE_80 = 80;
    public final static short IMAGE_800 = 800;
    public final static short IMAGE_801 = 801;
    public final static short IMAGE_802 = 802;
    public final static short IMAGE_803 = 803;
    public final static short IMAGE_804 = 804;
    public final static short IMAGE_805 = 805;
    public final static short IMAGE_806 = 806;
    public final static short IMAGE_807 = 807;
    public final static short IMAGE_808 = 808;
    public final static short IMAGE_8089 = 8089;
    public final static short IMAGE_809 = 809;
    public final static short IMAGE_8090 = 8090;
    public final static short IMAGE_81 = 81;
    public final static short IMAGE_810 = 810;
    public final static short IMAGE_811 = 811;
    public final static short IMAGE_8111 = 8111;
    public final static short IMAGE_8113 = 8113;
    public final static short IMAGE_8114 = 8114;
    public final static short IMAGE_8115 = 8115;
    public final static short IMAGE_8116 = 8116;
    public final static short IMAGE_8117 = 8117;
    public final static short IMAGE_8118 = 8118;
    public final static short IMAGE_8119 = 8119;
    public final static short IMAGE_812 = 812;
    public final static short IMAGE_8120 = 8120;
    public final static short IMAGE_8129 = 8129;
    public final static short IMAGE_813 = 813;
    public final static short IMAGE_814 = 814;
    public final static short IMAGE_815 = 815;
    public final static short IMAGE_816 = 816;
    public final static short IMAGE_817 = 817;
    public final static short IMAGE_818 = 818;
    public final static short IMAGE_819 = 819;
    public final static short IMAGE_82 = 82;
    public final static short IMAGE_820 = 820;
    public final static short IMAGE_821 = 821;
    public final static short IMAGE_822 = 822;
    public final static short IMAGE_823 = 823;
    public final static short IMAGE_824 = 824;
    public final static short IMAGE_825 = 825;
    public final static short IMAGE_826 = 826;
    public final static short IMAGE_827 = 827;
    public final static short IMAGE_828 = 828;
    public final static short IMAGE_829 = 829;
    public final static short IMAGE_83 = 83;
    public final static short IMAGE_830 = 830;
    public final static short IMAGE_831 = 831;
    public final static short IMAGE_832 = 832;
    public final static short IMAGE_833 = 833;
    public final static short IMAGE_834 = 834;
    public final static short IMAGE_835 = 835;
    public final static short IMAGE_836 = 836;
    public final static short IMAGE_837 = 837;
    public final static short IMAGE_838 = 838;
    public final static short IMAGE_839 = 839;
    public final static short IMAGE_84 = 84;
    public final static short IMAGE_840 = 840;
    public final static short IMAGE_841 = 841;
    public final static short IMAGE_842 = 842;
    public final static short IMAGE_843 = 843;
    public final static short IMAGE_844 = 844;
    public final static short IMAGE_845 = 845;
    public final static short IMAGE_846 = 846;
    public final static short IMAGE_847 = 847;
    public final static short IMAGE_85 = 85;
    public final static short IMAGE_851 = 851;
    public final static short IMAGE_86 = 86;
    public final static short IMAGE_8624 = 8624;
    public final static short IMAGE_8627 = 8627;
    public final static short IMAGE_864 = 864;
    public final static short IMAGE_8653 = 8653;
    public final static short IMAGE_8654 = 8654;
    public final static short IMAGE_87 = 87;
    public final static short IMAGE_875 = 875;
    public final static short IMAGE_88 = 88;
    public final static short IMAGE_884 = 884;
    public final static short IMAGE_89 = 89;
    public final static short IMAGE_897 = 897;
    public final static short IMAGE_9 = 9;
    public final static short IMAGE_90 = 90;
    public final static short IMAGE_907 = 907;
    public final static short IMAGE_908 = 908;
    public final static short IMAGE_909 = 909;
    public final static short IMAGE_91 = 91;
    public final static short IMAGE_910 = 910;
    public final static short IMAGE_911 = 911;
    public final static short IMAGE_912 = 912;
    public final static short IMAGE_913 = 913;
    public final static short IMAGE_914 = 914;
    public final static short IMAGE_915 = 915;
    public final static short IMAGE_916 = 916;
    public final static short IMAGE_917 = 917;
    public final static short IMAGE_918 = 918;
    public final static short IMAGE_919 = 919;
    public final static short IMAGE_92 = 92;
    public final static short IMAGE_920 = 920;
    public final static short IMAGE_921 = 921;
    public final static short IMAGE_922 = 922;
    public final static short IMAGE_923 = 923;
    public final static short IMAGE_924 = 924;
    public final static short IMAGE_925 = 925;
    public final static short IMAGE_926 = 926;
    public final static short IMAGE_93 = 93;
    public final static short IMAGE_94 = 94;
    public final static short IMAGE_95 = 95;
    public final static short IMAGE_96 = 96;
    public final static short IMAGE_97 = 97;
    public final static short IMAGE_98 = 98;
    public final static short IMAGE_988 = 988;
    public final static short IMAGE_99 = 99;
    /**
     * From here on, the names describe their use instead of repeating the value. Their values
     * still share the same short id space as the IMAGE_ numbers. A new id must not collide with
     * any existing value, whatever its prefix.
     */
    public final static short IMAGE_ONLINEBAG = 3761;
    public final static short IMAGE_RESID_FLASH_HEADFRAME4 = 7779;
    public final static short INEWRESID_SMALL_CHANGESERVICE = 4413;
    /**
     * The ids in the 12000s are the highest in the class. They still fit in a short with room to
     * spare.
     */
    public final static short JIEBIAO_TITLE = 12087;
    public final static short JUNTUAN_BIAOCHE = 12092;
    /**
     * LIANHUN and LIANHUN1 are not adjacent: 12088 and 12128. The suffix is not an offset from the
     * base id.
     */
    public final static short LIANHUN = 12088;
    public final static short LIANHUN1 = 12128;
    public final static short LIANHUN_TITLE = 12089;
    public final static short MAINMENU_BAK = 1844;
    /**
     * MAP_ ids use the same digit-equals-value rule as IMAGE_ ids, and they share the same number
     * range. Keep MAP_ and IMAGE_ values distinct.
     */
    public final static short MAP_3380 = 3380;
    public final static short MAP_3872 = 3872;
    public final static short MAP_5152 = 5152;
    public final static short MAP_5525 = 5525;
    public final static short MAP_5878 = 5878;
    public final static short MAP_6081 = 6081;
    /**
     * The three BIG ids run in the order NEWLOGGIN 4398, ENTERGAME 4399, REGEDIT 4400. That
     * numeric order differs from the alphabetical order in which they are listed.
     */
    public final static short NEWRESID_BIG_ENTERGAME = 4399;
    public final static short NEWRESID_BIG_NEWLOGGIN = 4398;
    public final static short NEWRESID_BIG_REGEDIT = 4400;
    /**
     * Each BOXBAK type takes four consecutive ids, with suffixes 1 to 4 in increasing value. For
     * example, TYPEFIVE is 4456 to 4459 and TYPEFOUR is 4452 to 4455. The base id plus suffix
     * minus 1 gives each member.
     */
    public final static short NEWRESID_BOXBAK_TYPEFIVE1 = 4456;
    public final static short NEWRESID_BOXBAK_TYPEFIVE2 = 4457;
    public final static short NEWRESID_BOXBAK_TYPEFIVE3 = 4458;
    public final static short NEWRESID_BOXBAK_TYPEFIVE4 = 4459;
    public final static short NEWRESID_BOXBAK_TYPEFOUR1 = 4452;
    public final static short NEWRESID_BOXBAK_TYPEFOUR2 = 4453;
    public final static short NEWRESID_BOXBAK_TYPEFOUR3 = 4454;
    public final static short NEWRESID_BOXBAK_TYPEFOUR4 = 4455;
    /**
     * TYPEONE starts the BOXBAK range at 4440. Its four members end at 4443.
     */
    public final static short NEWRESID_BOXBAK_TYPEONE1 = 4440;
    public final static short NEWRESID_BOXBAK_TYPEONE2 = 4441;
    public final static short NEWRESID_BOXBAK_TYPEONE3 = 4442;
    public final static short NEWRESID_BOXBAK_TYPEONE4 = 4443;
    /**
     * TYPETHREE begins at 4448, four above the end of the range before it. Here it has three
     * members, 4448 to 4450, so the next id after TYPETHREE3 is not declared in this class.
     */
    public final static short NEWRESID_BOXBAK_TYPETHREE1 = 4448;
    public final static short NEWRESID_BOXBAK_TYPETHREE2 = 4449;
    public final static short NEWRESID_BOXBAK_TYPETHREE3 = 4450;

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

	/**
	 * In every constant here the number in the name equals the value, so a name and its value must
	 * always be changed together.
	 */
	public static final short REF_409 = 409;
	public static final short REF_417 = 417;
	public static final short REF_418 = 418;
	public static final short REF_429 = 429;
	public static final short REF_430 = 430;
	public static final short REF_431 = 431;
	public static final short REF_432 = 432;
	public static final short REF_433 = 433;
	public static final short REF_434 = 434;
	public static final short REF_435 = 435;
	public static final short REF_436 = 436;
	public static final short REF_437 = 437;


	/**
	 * Nothing is defined between 437 and 4073. Code that walks the values must use the named
	 * fields rather than counting from one end to the other.
	 */
	public static final short REF_4073 = 4073;
	public static final short REF_4074 = 4074;
	public static final short REF_4075 = 4075;
	public static final short REF_4076 = 4076;
	public static final short REF_4077 = 4077;
	public static final short REF_4078 = 4078;
	public static final short REF_4079 = 4079;
	public static final short REF_4080 = 4080;
	public static final short REF_4081 = 4081;
	public static final short REF_4082 = 4082;
	public static final short REF_4083 = 4083;
	public static final short REF_4084 = 4084;
	public static final short REF_4085 = 4085;
	public static final short REF_4086 = 4086;
	public static final short REF_4087 = 4087;
	public static final short REF_4088 = 4088;
	public static final short REF_4089 = 4089;
	/**
	 * The run jumps from 4089 to 4100, so 4090 through 4099 have no constant.
	 */
	public static final short REF_4100 = 4100;
	public static final short REF_4101 = 4101;
	public static final short REF_4102 = 4102;
	public static final short REF_4103 = 4103;
	public static final short REF_4104 = 4104;
	public static final short REF_4105 = 4105;
	public static final short REF_4106 = 4106;
	public static final short REF_4107 = 4107;
	public static final short REF_4108 = 4108;
	public static final short REF_4109 = 4109;
	public static final short REF_4110 = 4110;
	public static final short REF_4111 = 4111;

	public static final short REF_4112 = 4112;
	public static final short REF_4113 = 4113;
	public static final short REF_4114 = 4114;
	public static final short REF_4115 = 4115;
	public static final short REF_4116 = 4116;
	public static final short REF_4117 = 4117;
	public static final short REF_4118 = 4118;
	public static final short REF_4119 = 4119;
	public static final short REF_4120 = 4120;
	public static final short REF_4121 = 4121;
	public static final short REF_4122 = 4122;
	public static final short REF_4123 = 4123;
	public static final short REF_4124 = 4124;
	public static final short REF_4125 = 4125;
	public static final short REF_4126 = 4126;
	public static final short REF_4127 = 4127;
	public static final short REF_4128 = 4128;
	public static final short REF_4129 = 4129;
	public static final short REF_4130 = 4130;
	public static final short REF_4131 = 4131;
	/**
	 * 4132 through 4134 are absent, so the run from 4112 to 4166 has a hole here.
	 */
	public static final short REF_4135 = 4135;
	public static final short REF_4136 = 4136;
	public static final short REF_4137 = 4137;
	public static final short REF_4138 = 4138;
	public static final short REF_4139 = 4139;
	public static final short REF_4140 = 4140;
	public static final short REF_4141 = 4141;
	public static final short REF_4142 = 4142;
	public static final short REF_4143 = 4143;
	public static final short REF_4144 = 4144;
	public static final short REF_4145 = 4145;
	public static final short REF_4146 = 4146;
	public static final short REF_4147 = 4147;
	public static final short REF_4148 = 4148;
	public static final short REF_4149 = 4149;
	public static final short REF_4150 = 4150;
	public static final short REF_4151 = 4151;
	public static final short REF_4152 = 4152;
	public static final short REF_4153 = 4153;
	public static final short REF_4154 = 4154;
	public static final short REF_4155 = 4155;
	public static final short REF_4156 = 4156;
	public static final short REF_4157 = 4157;
	public static final short REF_4158 = 4158;
	public static final short REF_4159 = 4159;
	public static final short REF_4160 = 4160;
	public static final short REF_4161 = 4161;
	public static final short REF_4162 = 4162;
	public static final short REF_4163 = 4163;
	public static final short REF_4164 = 4164;
	public static final short REF_4165 = 4165;
	public static final short REF_4166 = 4166;
	public static final short REF_4247 = 4247;
	/**
	 * From 4275 to 4375 only odd values are defined, stepping by two. For example, 4276 and 4278
	 * have no constant, so a neighbouring reference cannot be reached by adding one.
	 */
	public static final short REF_4275 = 4275;
	public static final short REF_4277 = 4277;
	public static final short REF_4279 = 4279;
	public static final short REF_4281 = 4281;
	public static final short REF_4283 = 4283;
	public static final short REF_4285 = 4285;
	public static final short REF_4287 = 4287;
	public static final short REF_4289 = 4289;
	public static final short REF_4291 = 4291;
	public static final short REF_4293 = 4293;
	public static final short REF_4295 = 4295;
	public static final short REF_4297 = 4297;
	public static final short REF_4299 = 4299;
	public static final short REF_4301 = 4301;
	public static final short REF_4303 = 4303;
	public static final short REF_4305 = 4305;
	public static final short REF_4307 = 4307;
	public static final short REF_4309 = 4309;
	public static final short REF_4311 = 4311;
	public static final short REF_4313 = 4313;
	public static final short REF_4315 = 4315;
	public static final short REF_4317 = 4317;
	public static final short REF_4319 = 4319;
	public static final short REF_4321 = 4321;
	public static final short REF_4323 = 4323;
	public static final short REF_4325 = 4325;
	public static final short REF_4327 = 4327;
	public static final short REF_4329 = 4329;
	public static final short REF_4331 = 4331;
	public static final short REF_4333 = 4333;
	public static final short REF_4335 = 4335;
	public static final short REF_4337 = 4337;
	public static final short REF_4339 = 4339;
	public static final short REF_4341 = 4341;
	public static final short REF_4343 = 4343;
	public static final short REF_4345 = 4345;
	public static final short REF_4347 = 4347;
	public static final short REF_4349 = 4349;
	public static final short REF_4351 = 4351;
	public static final short REF_4353 = 4353;
	public static final short REF_4355 = 4355;
	public static final short REF_4357 = 4357;
	public static final short REF_4359 = 4359;
	public static final short REF_4361 = 4361;
	public static final short REF_4363 = 4363;
	public static final short REF_4365 = 4365;
	public static final short REF_4367 = 4367;
	public static final short REF_4369 = 4369;
	public static final short REF_4371 = 4371;
	public static final short REF_4373 = 4373;
	public static final short REF_4375 = 4375;
	/**
	 * The 4471 run skips single values, such as 4478, 4489 and 4516. A value cannot be assumed to
	 * exist just because it lies between two defined ones.
	 */
	public static final short REF_4471 = 4471;
	public static final short REF_4472 = 4472;
	public static final short REF_4473 = 4473;
	public static final short REF_4474 = 4474;
	public static final short REF_4475 = 4475;
	public static final short REF_4476 = 4476;
	public static final short REF_4477 = 4477;
	public static final short REF_4479 = 4479;
	public static final short REF_4480 = 4480;
	public static final short REF_4481 = 4481;
	public static final short REF_4482 = 4482;
	public static final short REF_4483 = 4483;
	public static final short REF_4484 = 4484;
	public static final short REF_4485 = 4485;
	public static final short REF_4486 = 4486;
	public static final short REF_4487 = 4487;
	public static final short REF_4488 = 4488;
	public static final short REF_4490 = 4490;
	public static final short REF_4491 = 4491;
	public static final short REF_4492 = 4492;
	public static final short REF_4493 = 4493;
	public static final short REF_4494 = 4494;
	public static final short REF_4495 = 4495;
	public static final short REF_4496 = 4496;
	public static final short REF_4497 = 4497;
	public static final short REF_4498 = 4498;
	public static final short REF_4499 = 4499;
	public static final short REF_4500 = 4500;
	public static final short REF_4501 = 4501;
	public static final short REF_4502 = 4502;
	public static final short REF_4503 = 4503;
	public static final short REF_4504 = 4504;
	public static final short REF_4505 = 4505;
	public static final short REF_4506 = 4506;
	public static final short REF_4507 = 4507;
	public static final short REF_4508 = 4508;
	public static final short REF_4509 = 4509;
	public static final short REF_4510 = 4510;
	public static final short REF_4511 = 4511;
	public static final short REF_4512 = 4512;
	public static final short REF_4513 = 4513;
	public static final short REF_4514 = 4514;
	public static final short REF_4515 = 4515;
	public static final short REF_4517 = 4517;
	public static final short REF_4518 = 4518;
	public static final short REF_4519 = 4519;
	/**
	 * The fields are ordered by the text of their names, not by value. That is why 452 sits
	 * between 4519 and 4520. Numeric order cannot be read from the position of a field, and a new
	 * field keeps that order only if it is placed by the text of its name.
	 */
	public static final short REF_452 = 452;
	public static final short REF_4520 = 4520;
	public static final short REF_4521 = 4521;
	public static final short REF_4522 = 4522;
	public static final short REF_4523 = 4523;
	public static final short REF_4524 = 4524;
	public static final short REF_4526 = 4526;
	public static final short REF_4527 = 4527;
	public static final short REF_4528 = 4528;
	public static final short REF_4529 = 4529;
	public static final short REF_453 = 453;
	public static final short REF_4530 = 4530;
	public static final short REF_4531 = 4531;
	public static final short REF_4532 = 4532;
	public static final short REF_4533 = 4533;
	public static final short REF_4534 = 4534;
	public static final short REF_4535 = 4535;
	public static final short REF_4536 = 4536;
	public static final short REF_4537 = 4537;
	public static final short REF_4539 = 4539;
	public static final short REF_454 = 454;
	public static final short REF_4540 = 4540;
	public static final short REF_4541 = 4541;
	public static final short REF_4542 = 4542;
	public static final short REF_4543 = 4543;
	public static final short REF_4544 = 4544;
	public static final short REF_4545 = 4545;
	public static final short REF_4546 = 4546;
	public static final short REF_4548 = 4548;
	public static final short REF_4549 = 4549;
	public static final short REF_455 = 455;
	public static final short REF_4550 = 4550;
	public static final short REF_4551 = 4551;
	public static final short REF_4552 = 4552;
	public static final short REF_4553 = 4553;
	public static final short REF_4554 = 4554;
	public static final short REF_4555 = 4555;
	public static final short REF_4556 = 4556;
	public static final short REF_4557 = 4557;
	public static final short REF_4558 = 4558;
	public static final short REF_4559 = 4559;
	public static final short REF_456 = 456;
	public static final short REF_4560 = 4560;
	public static final short REF_4562 = 4562;
	public static final short REF_4563 = 4563;
	public static final short REF_4564 = 4564;
	public static final short REF_4565 = 4565;
	public static final short REF_4566 = 4566;
	public static final short REF_4568 = 4568;
	public static final short REF_4569 = 4569;
	public static final short REF_457 = 457;
	public static final short REF_4570 = 4570;
	public static final short REF_4571 = 4571;
	public static final short REF_4572 = 4572;
	public static final short REF_4573 = 4573;
	public static final short REF_4574 = 4574;
	public static final short REF_4575 = 4575;
	public static final short REF_4577 = 4577;
	public static final short REF_4578 = 4578;
	public static final short REF_4579 = 4579;
	public static final short REF_458 = 458;
	public static final short REF_4580 = 4580;
	public static final short REF_4581 = 4581;
	public static final short REF_4582 = 4582;
	public static final short REF_4583 = 4583;
	public static final short REF_4584 = 4584;
	public static final short REF_4586 = 4586;
	public static final short REF_4587 = 4587;
	public static final short REF_4588 = 4588;
	public static final short REF_4589 = 4589;
	public static final short REF_459 = 459;
	public static final short REF_4590 = 4590;
	public static final short REF_4591 = 4591;
	public static final short REF_4592 = 4592;
	public static final short REF_4593 = 4593;
	public static final short REF_4595 = 4595;
	public static final short REF_4596 = 4596;
	public static final short REF_4597 = 4597;
	public static final short REF_4598 = 4598;
	public static final short REF_4599 = 4599;
	public static final short REF_460 = 460;
	public static final short REF_4600 = 4600;
	public static final short REF_4601 = 4601;
	public static final short REF_4602 = 4602;
	public static final short REF_4604 = 4604;
	public static final short REF_4605 = 4605;
	public static final short REF_4606 = 4606;
	public static final short REF_4607 = 4607;
	public static final short REF_4608 = 4608;
	public static final short REF_4609 = 4609;
	public static final short REF_461 = 461;
	public static final short REF_4610 = 4610;
	public static final short REF_4611 = 4611;
	public static final short REF_4612 = 4612;
	public static final short REF_4613 = 4613;
	public static final short REF_4614 = 4614;
	public static final short REF_4615 = 4615;
	public static final short REF_4616 = 4616;
	public static final short REF_4617 = 4617;
	public static final short REF_4618 = 4618;
	public static final short REF_4619 = 4619;
	public static final short REF_462 = 462;
	public static final short REF_4620 = 4620;
	public static final short REF_4621 = 4621;
	public static final short REF_4622 = 4622;
	public static final short REF_4623 = 4623;
	public static final short REF_4624 = 4624;
	public static final short REF_4626 = 4626;
	public static final short REF_4627 = 4627;
	public static final short REF_4628 = 4628;
	public static final short REF_4629 = 4629;
	public static final short REF_463 = 463;
	public static final short REF_4630 = 4630;
	public static final short REF_4631 = 4631;
	public static final short REF_4632 = 4632;
	public static final short REF_4634 = 4634;
	public static final short REF_4635 = 4635;
	public static final short REF_4636 = 4636;
	public static final short REF_4637 = 4637;
	public static final short REF_4638 = 4638;
	public static final short REF_4639 = 4639;
	public static final short REF_464 = 464;
	public static final short REF_4640 = 4640;
	public static final short REF_4642 = 4642;
	public static final short REF_4643 = 4643;
	public static final short REF_4644 = 4644;
	public static final short REF_4645 = 4645;
	public static final short REF_4646 = 4646;
	public static final short REF_4647 = 4647;
	public static final short REF_4648 = 4648;
	public static final short REF_4649 = 4649;
	public static final short REF_465 = 465;
	public static final short REF_4651 = 4651;
	public static final short REF_4652 = 4652;
	public static final short REF_4653 = 4653;
	public static final short REF_4654 = 4654;
	public static final short REF_4655 = 4655;
	public static final short REF_4656 = 4656;
	public static final short REF_4657 = 4657;
	public static final short REF_4658 = 4658;
	public static final short REF_4659 = 4659;
	public static final short REF_4660 = 4660;
	public static final short REF_4661 = 4661;
	public static final short REF_4662 = 4662;
	public static final short REF_4663 = 4663;
	public static final short REF_4664 = 4664;
	public static final short REF_4665 = 4665;
	public static final short REF_4666 = 4666;
	public static final short REF_4667 = 4667;
	public static final short REF_4668 = 4668;
	public static final short REF_4669 = 4669;
	public static final short REF_4670 = 4670;
	public static final short REF_4671 = 4671;
	public static final short REF_4672 = 4672;
	public static final short REF_4673 = 4673;
	public static final short REF_4674 = 4674;
	public static final short REF_4675 = 4675;
	public static final short REF_4676 = 4676;
	public static final short REF_4677 = 4677;
	public static final short REF_4678 = 4678;
	public static final short REF_4679 = 4679;
	/**
	 * 466 and 467 are absent from the short three-digit series, which runs 452 to 465, then 468,
	 * 469 and 478 to 481.
	 */
	public static final short REF_468 = 468;
	public static final short REF_4680 = 4680;
	public static final short REF_4681 = 4681;
	public static final short REF_4682 = 4682;
	public static final short REF_4683 = 4683;
	public static final short REF_4684 = 4684;
	public static final short REF_4685 = 4685;
	public static final short REF_4686 = 4686;
	public static final short REF_4687 = 4687;
	public static final short REF_4688 = 4688;
	public static final short REF_469 = 469;
	public static final short REF_4690 = 4690;
	public static final short REF_4691 = 4691;
	public static final short REF_4692 = 4692;
	public static final short REF_4693 = 4693;
	public static final short REF_4694 = 4694;
	public static final short REF_4695 = 4695;
	public static final short REF_4696 = 4696;
	public static final short REF_4697 = 4697;
	public static final short REF_4699 = 4699;
	public static final short REF_4700 = 4700;
	public static final short REF_4701 = 4701;
	public static final short REF_4702 = 4702;
	public static final short REF_4703 = 4703;
	public static final short REF_4704 = 4704;
	public static final short REF_4705 = 4705;
	public static final short REF_4706 = 4706;
	public static final short REF_4707 = 4707;
	public static final short REF_4708 = 4708;
	public static final short REF_4709 = 4709;
	public static final short REF_4710 = 4710;
	public static final short REF_4711 = 4711;
	public static final short REF_4712 = 4712;
	public static final short REF_4713 = 4713;
	public static final short REF_4714 = 4714;
	public static final short REF_4715 = 4715;
	public static final short REF_4716 = 4716;
	public static final short REF_4717 = 4717;
	public static final short REF_4718 = 4718;
	public static final short REF_4719 = 4719;
	public static final short REF_4720 = 4720;
	public static final short REF_4721 = 4721;
	public static final short REF_4722 = 4722;
	public static final short REF_4723 = 4723;
	public static final short REF_4724 = 4724;
	public static final short REF_4725 = 4725;
	public static final short REF_4726 = 4726;
	public static final short REF_4727 = 4727;
	public static final short REF_4728 = 4728;
	public static final short REF_4730 = 4730;
	public static final short REF_4731 = 4731;
	public static final short REF_4732 = 4732;
	public static final short REF_4733 = 4733;
	public static final short REF_4734 = 4734;
	public static final short REF_4735 = 4735;
	public static final short REF_4736 = 4736;
	public static final short REF_4737 = 4737;
	public static final short REF_4739 = 4739;
	public static final short REF_4740 = 4740;
	public static final short REF_4741 = 4741;
	public static final short REF_4742 = 4742;
	public static final short REF_4743 = 4743;
	public static final short REF_4744 = 4744;
	public static final short REF_4745 = 4745;
	public static final short REF_4746 = 4746;
	public static final short REF_4748 = 4748;
	public static final short REF_4749 = 4749;
	public static final short REF_4750 = 4750;
	public static final short REF_4751 = 4751;
	public static final short REF_4752 = 4752;
	public static final short REF_4753 = 4753;
	public static final short REF_4754 = 4754;
	public static final short REF_4755 = 4755;
	public static final short REF_4757 = 4757;
	public static final short REF_4758 = 4758;
	public static final short REF_4759 = 4759;
	public static final short REF_4760 = 4760;
	public static final short REF_4761 = 4761;
	public static final short REF_4762 = 4762;
	public static final short REF_4763 = 4763;
	public static final short REF_4764 = 4764;
	public static final short REF_4765 = 4765;
	public static final short REF_4766 = 4766;
	public static final short REF_4768 = 4768;
	public static final short REF_4769 = 4769;
	public static final short REF_4770 = 4770;
	public static final short REF_4771 = 4771;
	public static final short REF_4772 = 4772;
	public static final short REF_4773 = 4773;
	public static final short REF_4774 = 4774;
	public static final short REF_4775 = 4775;
	public static final short REF_4776 = 4776;
	public static final short REF_4777 = 4777;
	public static final short REF_4778 = 4778;
	public static final short REF_4779 = 4779;
	public static final short REF_478 = 478;
	public static final short REF_4781 = 4781;
	public static final short REF_4782 = 4782;
	public static final short REF_4783 = 4783;
	public static final short REF_4784 = 4784;
	public static final short REF_4785 = 4785;
	public static final short REF_4786 = 4786;
	public static final short REF_4787 = 4787;
	public static final short REF_4788 = 4788;
	public static final short REF_4789 = 4789;
	public static final short REF_479 = 479;
	public static final short REF_4790 = 4790;
	public static final short REF_4791 = 4791;
	public static final short REF_4793 = 4793;
	public static final short REF_4794 = 4794;
	public static final short REF_4795 = 4795;
	public static final short REF_4796 = 4796;
	public static final short REF_4797 = 4797;
	public static final short REF_4798 = 4798;
	public static final short REF_4799 = 4799;
	public static final short REF_480 = 480;
	public static final short REF_4800 = 4800;
	public static final short REF_4802 = 4802;
	public static final short REF_4803 = 4803;
	public static final short REF_4804 = 4804;
	public static final short REF_4805 = 4805;
	public static final short REF_4806 = 4806;
	public static final short REF_4807 = 4807;
	public static final short REF_4808 = 4808;
	public static final short REF_4809 = 4809;
	public static final short REF_481 = 481;
	public static final short REF_4811 = 4811;
	public static final short REF_4812 = 4812;
	public static final short REF_4813 = 4813;
	public static final short REF_4814 = 4814;
	public static final short REF_4815 = 4815;
	public static final short REF_4816 = 4816;
	public static final short REF_4817 = 4817;
	public static final short REF_4818 = 4818;
	public static final short REF_4819 = 4819;
	public static final short REF_4820 = 4820;
	public static final short REF_4822 = 4822;
	public static final short REF_4823 = 4823;
	public static final short REF_4824 = 4824;
	public static final short REF_4825 = 4825;
	public static final short REF_4826 = 4826;
	public static final short REF_4827 = 4827;
	public static final short REF_4828 = 4828;
	public static final short REF_4829 = 4829;
	public static final short REF_4830 = 4830;
	public static final short REF_4832 = 4832;
	public static final short REF_4833 = 4833;
	public static final short REF_4834 = 4834;
	public static final short REF_4835 = 4835;
	public static final short REF_4836 = 4836;
	public static final short REF_4837 = 4837;
	public static final short REF_4838 = 4838;
	public static final short REF_4839 = 4839;
	public static final short REF_4840 = 4840;
	public static final short REF_4842 = 4842;
	public static final short REF_4843 = 4843;
	public static final short REF_4844 = 4844;
	public static final short REF_4845 = 4845;
	public static final short REF_4846 = 4846;
	public static final short REF_4847 = 4847;
	public static final short REF_4848 = 4848;
	public static final short REF_4849 = 4849;
	public static final short REF_4851 = 4851;
	public static final short REF_4852 = 4852;
	public static final short REF_4853 = 4853;
	public static final short REF_4854 = 4854;
	public static final short REF_4855 = 4855;
	public static final short REF_4856 = 4856;
	public static final short REF_4857 = 4857;
	public static final short REF_4858 = 4858;
	public static final short REF_4860 = 4860;
	public static final short REF_4861 = 4861;
	public static final short REF_4862 = 4862;
	public static final short REF_4863 = 4863;
	public static final short REF_4864 = 4864;
	public static final short REF_4865 = 4865;
	public static final short REF_4866 = 4866;
	public static final short REF_4867 = 4867;
	public static final short REF_4868 = 4868;
	public static final short REF_4869 = 4869;
	public static final short REF_4871 = 4871;
	public static final short REF_4872 = 4872;
	public static final short REF_4873 = 4873;
	public static final short REF_4874 = 4874;
	public static final short REF_4875 = 4875;
	public static final short REF_4876 = 4876;
	public static final short REF_4877 = 4877;
	public static final short REF_4878 = 4878;
	public static final short REF_4879 = 4879;
	public static final short REF_4881 = 4881;

    /**
     * Every field is a compile-time constant, so the compiler copies its value into each class
     * that reads it. If a value here changes, every class that uses it must be recompiled, or it
     * will keep the old number.
     */
    public final static short REF_4882 = 4882;
    public final static short REF_4883 = 4883;
    public final static short REF_4884 = 4884;
    public final static short REF_4885 = 4885;
    public final static short REF_4886 = 4886;
    public final static short REF_4887 = 4887;
    public final static short REF_4888 = 4888;
    public final static short REF_4889 = 4889;
    /**
     * 4890 is not defined, so the run goes from 4889 straight to 4891. Similar single gaps recur
     * throughout, such as 4899, 4908 and 4919. Code that steps through values by adding one will
     * reach numbers with no field.
     */
    public final static short REF_4891 = 4891;
    public final static short REF_4892 = 4892;
    public final static short REF_4893 = 4893;
    public final static short REF_4894 = 4894;
    public final static short REF_4895 = 4895;
    public final static short REF_4896 = 4896;
    public final static short REF_4897 = 4897;
    public final static short REF_4898 = 4898;
    public final static short REF_4900 = 4900;
    public final static short REF_4901 = 4901;
    public final static short REF_4902 = 4902;
    public final static short REF_4903 = 4903;
    public final static short REF_4904 = 4904;
    public final static short REF_4905 = 4905;
    public final static short REF_4906 = 4906;
    public final static short REF_4907 = 4907;
    public final static short REF_4909 = 4909;
    public final static short REF_4910 = 4910;
    public final static short REF_4911 = 4911;
    public final static short REF_4912 = 4912;
    public final static short REF_4913 = 4913;
    public final static short REF_4914 = 4914;
    public final static short REF_4915 = 4915;
    public final static short REF_4916 = 4916;
    public final static short REF_4917 = 4917;
    public final static short REF_4918 = 4918;
    public final static short REF_4920 = 4920;
    public final static short REF_4921 = 4921;
    public final static short REF_4922 = 4922;
    public final static short REF_4923 = 4923;
    public final static short REF_4924 = 4924;
    public final static short REF_4925 = 4925;
    public final static short REF_4926 = 4926;
    public final static short REF_4927 = 4927;
    public final static short REF_4928 = 4928;
    public final static short REF_4929 = 4929;
    public final static short REF_4930 = 4930;
    public final static short REF_4932 = 4932;
    public final static short REF_4933 = 4933;
    public final static short REF_4934 = 4934;
    public final static short REF_4935 = 4935;
    public final static short REF_4936 = 4936;
    public final static short REF_4937 = 4937;
    public final static short REF_4938 = 4938;
    public final static short REF_4939 = 4939;
    public final static short REF_4940 = 4940;
    public final static short REF_4942 = 4942;
    public final static short REF_4943 = 4943;
    public final static short REF_4944 = 4944;
    public final static short REF_4945 = 4945;
    public final static short REF_4946 = 4946;
    public final static short REF_4947 = 4947;
    public final static short REF_4948 = 4948;
    public final static short REF_4949 = 4949;
    /**
     * REF_495 sits between 4949 and 4951 because "495" sorts after "4949" as text. Numerically it
     * is about ten times smaller than its neighbours.
     */
    public final static short REF_495 = 495;
    public final static short REF_4951 = 4951;
    public final static short REF_4952 = 4952;
    public final static short REF_4953 = 4953;
    public final static short REF_4954 = 4954;
    public final static short REF_4955 = 4955;
    public final static short REF_4956 = 4956;
    public final static short REF_4957 = 4957;
    public final static short REF_4958 = 4958;
    public final static short REF_4959 = 4959;
    /**
     * The three-digit values 495 to 547 are spread among the four-digit ones by the same text
     * ordering. Together they form a separate, lower numeric range.
     */
    public final static short REF_496 = 496;
    public final static short REF_4960 = 4960;
    public final static short REF_4962 = 4962;
    public final static short REF_4963 = 4963;
    public final static short REF_4964 = 4964;
    public final static short REF_4965 = 4965;
    public final static short REF_4966 = 4966;
    public final static short REF_4967 = 4967;
    public final static short REF_4968 = 4968;
    public final static short REF_497 = 497;
    public final static short REF_4970 = 4970;
    public final static short REF_4971 = 4971;
    public final static short REF_4972 = 4972;
    public final static short REF_4973 = 4973;
    public final static short REF_4974 = 4974;
    public final static short REF_4975 = 4975;
    public final static short REF_4976 = 4976;
    public final static short REF_4977 = 4977;
    public final static short REF_4978 = 4978;
    public final static short REF_4979 = 4979;
    public final static short REF_498 = 498;
    public final static short REF_4980 = 4980;
    public final static short REF_4982 = 4982;
    public final static short REF_4983 = 4983;
    public final static short REF_4984 = 4984;
    public final static short REF_4985 = 4985;
    public final static short REF_4986 = 4986;
    public final static short REF_4987 = 4987;
    public final static short REF_4988 = 4988;
    public final static short REF_4989 = 4989;
    public final static short REF_499 = 499;
    public final static short REF_4990 = 4990;
    public final static short REF_4991 = 4991;
    public final static short REF_4993 = 4993;
    public final static short REF_4994 = 4994;
    public final static short REF_4995 = 4995;
    public final static short REF_4996 = 4996;
    public final static short REF_4997 = 4997;
    public final static short REF_4998 = 4998;
    public final static short REF_4999 = 4999;
    /**
     * REF_500 sorts after REF_4999 as text, but its value is 4499 lower.
     */
    public final static short REF_500 = 500;
    public final static short REF_5001 = 5001;
    public final static short REF_5002 = 5002;
    public final static short REF_5003 = 5003;
    public final static short REF_5004 = 5004;
    public final static short REF_5005 = 5005;
    public final static short REF_5006 = 5006;
    public final static short REF_5007 = 5007;
    public final static short REF_5008 = 5008;
    public final static short REF_501 = 501;
    public final static short REF_5010 = 5010;
    public final static short REF_5011 = 5011;
    public final static short REF_5012 = 5012;
    public final static short REF_5013 = 5013;
    public final static short REF_5014 = 5014;
    public final static short REF_5015 = 5015;
    public final static short REF_5016 = 5016;
    public final static short REF_5017 = 5017;
    public final static short REF_5018 = 5018;
    public final static short REF_5019 = 5019;
    public final static short REF_502 = 502;
    public final static short REF_5020 = 5020;
    public final static short REF_5021 = 5021;
    public final static short REF_5023 = 5023;
    public final static short REF_5024 = 5024;
    public final static short REF_5025 = 5025;
    public final static short REF_5026 = 5026;
    public final static short REF_5027 = 5027;
    public final static short REF_5028 = 5028;
    public final static short REF_5029 = 5029;
    public final static short REF_503 = 503;
    public final static short REF_5030 = 5030;
    public final static short REF_5031 = 5031;
    public final static short REF_5032 = 5032;
    public final static short REF_5033 = 5033;
    public final static short REF_5035 = 5035;
    public final static short REF_5036 = 5036;
    public final static short REF_5037 = 5037;
    public final static short REF_5038 = 5038;
    public final static short REF_5039 = 5039;
    public final static short REF_504 = 504;
    public final static short REF_5040 = 5040;
    public final static short REF_5041 = 5041;
    public final static short REF_5042 = 5042;
    public final static short REF_5044 = 5044;
    public final static short REF_5045 = 5045;
    public final static short REF_5046 = 5046;
    public final static short REF_5047 = 5047;
    public final static short REF_5048 = 5048;
    public final static short REF_5049 = 5049;
    public final static short REF_505 = 505;
    public final static short REF_5050 = 5050;
    public final static short REF_5052 = 5052;
    public final static short REF_5053 = 5053;
    public final static short REF_5054 = 5054;
    public final static short REF_5055 = 5055;
    public final static short REF_5056 = 5056;
    public final static short REF_5057 = 5057;
    public final static short REF_5058 = 5058;
    public final static short REF_5059 = 5059;
    public final static short REF_5061 = 5061;
    public final static short REF_5062 = 5062;
    public final static short REF_5063 = 5063;
    public final static short REF_5064 = 5064;
    public final static short REF_5065 = 5065;
    public final static short REF_5066 = 5066;
    public final static short REF_5067 = 5067;
    public final static short REF_5068 = 5068;
    /**
     * 5060 is not defined, while 5061 to 5070 are. The missing numbers in this range do not follow
     * a fixed stride.
     */
    public final static short REF_5069 = 5069;
    public final static short REF_507 = 507;
    public final static short REF_5070 = 5070;
    public final static short REF_5072 = 5072;
    public final static short REF_5073 = 5073;
    public final static short REF_5074 = 5074;
    public final static short REF_5075 = 5075;
    public final static short REF_5076 = 5076;
    public final static short REF_5077 = 5077;
    public final static short REF_5078 = 5078;
    public final static short REF_5079 = 5079;
    public final static short REF_508 = 508;
    public final static short REF_5080 = 5080;
    public final static short REF_5081 = 5081;
    public final static short REF_5082 = 5082;
    public final static short REF_5083 = 5083;
    public final static short REF_5084 = 5084;
    public final static short REF_5085 = 5085;
    public final static short REF_5086 = 5086;
    public final static short REF_5087 = 5087;
    public final static short REF_5088 = 5088;
    public final static short REF_5089 = 5089;
    public final static short REF_509 = 509;
    public final static short REF_5090 = 5090;
    public final static short REF_5091 = 5091;
    public final static short REF_5092 = 5092;
    public final static short REF_5093 = 5093;
    public final static short REF_5094 = 5094;
    public final static short REF_5095 = 5095;
    public final static short REF_5096 = 5096;
    public final static short REF_5097 = 5097;
    public final static short REF_5098 = 5098;
    public final static short REF_5099 = 5099;
    public final static short REF_510 = 510;
    public final static short REF_5100 = 5100;
    public final static short REF_5101 = 5101;
    public final static short REF_5102 = 5102;
    public final static short REF_5103 = 5103;
    /**
     * From here the four-digit values become sparse: after 5103 the next are 5133 and 5137, then
     * 5154. Numbers inside those spans have no field.
     */
    public final static short REF_511 = 511;
    public final static short REF_512 = 512;
    public final static short REF_513 = 513;
    public final static short REF_5133 = 5133;
    public final static short REF_5137 = 5137;
    /**
     * Between 510 and 547 some three-digit values are absent, such as 517, 523, 532 and 546. Do
     * not assume the low range is contiguous.
     */
    public final static short REF_514 = 514;
    public final static short REF_515 = 515;
    public final static short REF_5154 = 5154;
    public final static short REF_5155 = 5155;
    public final static short REF_5156 = 5156;
    public final static short REF_5157 = 5157;
    public final static short REF_5158 = 5158;
    public final static short REF_5159 = 5159;
    public final static short REF_516 = 516;
    public final static short REF_5160 = 5160;
    public final static short REF_5161 = 5161;
    public final static short REF_5163 = 5163;
    public final static short REF_5164 = 5164;
    public final static short REF_5165 = 5165;
    public final static short REF_5166 = 5166;
    public final static short REF_5167 = 5167;
    public final static short REF_5168 = 5168;
    public final static short REF_5169 = 5169;
    public final static short REF_5170 = 5170;
    public final static short REF_5172 = 5172;
    public final static short REF_5173 = 5173;
    public final static short REF_5174 = 5174;
    public final static short REF_5175 = 5175;
    public final static short REF_5176 = 5176;
    public final static short REF_5177 = 5177;
    public final static short REF_5179 = 5179;
    public final static short REF_518 = 518;
    public final static short REF_5180 = 5180;
    public final static short REF_5181 = 5181;
    public final static short REF_5182 = 5182;
    public final static short REF_5183 = 5183;
    public final static short REF_5184 = 5184;
    public final static short REF_5185 = 5185;
    public final static short REF_5186 = 5186;
    public final static short REF_5188 = 5188;
    public final static short REF_5189 = 5189;
    public final static short REF_519 = 519;
    public final static short REF_5190 = 5190;
    public final static short REF_5191 = 5191;
    public final static short REF_5192 = 5192;
    public final static short REF_5193 = 5193;
    public final static short REF_5194 = 5194;
    public final static short REF_5195 = 5195;
    public final static short REF_5196 = 5196;
    public final static short REF_5197 = 5197;
    public final static short REF_5198 = 5198;
    public final static short REF_5199 = 5199;
    public final static short REF_520 = 520;
    public final static short REF_5201 = 5201;
    public final static short REF_5202 = 5202;
    public final static short REF_5203 = 5203;
    public final static short REF_5204 = 5204;
    public final static short REF_5205 = 5205;
    public final static short REF_5206 = 5206;
    public final static short REF_5207 = 5207;
    public final static short REF_5208 = 5208;
    public final static short REF_5209 = 5209;
    public final static short REF_521 = 521;
    public final static short REF_5211 = 5211;
    public final static short REF_5212 = 5212;
    public final static short REF_5213 = 5213;
    public final static short REF_5214 = 5214;
    public final static short REF_5215 = 5215;
    public final static short REF_5216 = 5216;
    public final static short REF_5217 = 5217;
    public final static short REF_5218 = 5218;
    public final static short REF_5219 = 5219;
    public final static short REF_522 = 522;
    public final static short REF_5221 = 5221;
    public final static short REF_5222 = 5222;
    public final static short REF_5223 = 5223;
    public final static short REF_5224 = 5224;
    public final static short REF_5225 = 5225;
    public final static short REF_5226 = 5226;
    public final static short REF_5227 = 5227;
    public final static short REF_5229 = 5229;
    public final static short REF_5230 = 5230;
    public final static short REF_5231 = 5231;
    public final static short REF_5232 = 5232;
    public final static short REF_5233 = 5233;
    public final static short REF_5234 = 5234;
    public final static short REF_5235 = 5235;
    public final static short REF_5236 = 5236;
    public final static short REF_5238 = 5238;
    public final static short REF_5239 = 5239;
    public final static short REF_524 = 524;
    public final static short REF_5240 = 5240;
    public final static short REF_5241 = 5241;
    public final static short REF_5242 = 5242;
    public final static short REF_5243 = 5243;
    public final static short REF_5244 = 5244;
    public final static short REF_5245 = 5245;
    public final static short REF_5246 = 5246;
    public final static short REF_5247 = 5247;
    public final static short REF_5248 = 5248;
    public final static short REF_5249 = 5249;
    public final static short REF_525 = 525;
    public final static short REF_5251 = 5251;
    public final static short REF_5252 = 5252;
    public final static short REF_5253 = 5253;
    public final static short REF_5254 = 5254;
    public final static short REF_5255 = 5255;
    public final static short REF_5256 = 5256;
    public final static short REF_5257 = 5257;
    public final static short REF_5258 = 5258;
    public final static short REF_526 = 526;
    public final static short REF_5260 = 5260;
    public final static short REF_5261 = 5261;
    public final static short REF_5262 = 5262;
    public final static short REF_5263 = 5263;
    public final static short REF_5264 = 5264;
    public final static short REF_5265 = 5265;
    public final static short REF_5266 = 5266;
    public final static short REF_5267 = 5267;
    public final static short REF_5268 = 5268;
    public final static short REF_5269 = 5269;
    public final static short REF_527 = 527;
    public final static short REF_5270 = 5270;
    public final static short REF_5272 = 5272;
    public final static short REF_5273 = 5273;
    public final static short REF_5274 = 5274;
    public final static short REF_5275 = 5275;
    public final static short REF_5276 = 5276;
    public final static short REF_5277 = 5277;
    public final static short REF_5278 = 5278;
    public final static short REF_528 = 528;
    public final static short REF_5280 = 5280;
    public final static short REF_5281 = 5281;
    public final static short REF_5282 = 5282;
    public final static short REF_5283 = 5283;
    public final static short REF_5284 = 5284;
    public final static short REF_5285 = 5285;
    public final static short REF_5286 = 5286;
    public final static short REF_5287 = 5287;
    public final static short REF_5289 = 5289;
    public final static short REF_529 = 529;
    public final static short REF_5290 = 5290;
    public final static short REF_5291 = 5291;
    public final static short REF_5292 = 5292;
    public final static short REF_5293 = 5293;
    public final static short REF_5294 = 5294;
    public final static short REF_5295 = 5295;
    public final static short REF_5296 = 5296;
    public final static short REF_5297 = 5297;
    public final static short REF_5298 = 5298;
    public final static short REF_5299 = 5299;
    public final static short REF_530 = 530;
    public final static short REF_5300 = 5300;
    public final static short REF_5302 = 5302;
    public final static short REF_5303 = 5303;
    public final static short REF_5304 = 5304;
    public final static short REF_5305 = 5305;
    public final static short REF_5306 = 5306;
    public final static short REF_5307 = 5307;
    public final static short REF_5308 = 5308;
    public final static short REF_5309 = 5309;
    public final static short REF_531 = 531;
    public final static short REF_5310 = 5310;
    public final static short REF_5312 = 5312;
    public final static short REF_5313 = 5313;
    public final static short REF_5314 = 5314;
    public final static short REF_5315 = 5315;
    public final static short REF_5316 = 5316;
    public final static short REF_5317 = 5317;
    public final static short REF_5318 = 5318;
    public final static short REF_5319 = 5319;
    public final static short REF_5320 = 5320;
    public final static short REF_5322 = 5322;
    public final static short REF_5323 = 5323;
    public final static short REF_5324 = 5324;
    public final static short REF_5325 = 5325;
    public final static short REF_5326 = 5326;
    public final static short REF_5327 = 5327;
    public final static short REF_5328 = 5328;
    public final static short REF_533 = 533;
    public final static short REF_5330 = 5330;
    public final static short REF_5331 = 5331;
    public final static short REF_5332 = 5332;
    public final static short REF_5333 = 5333;
    public final static short REF_5334 = 5334;
    public final static short REF_5335 = 5335;
    public final static short REF_5336 = 5336;
    public final static short REF_5337 = 5337;
    public final static short REF_5339 = 5339;
    public final static short REF_534 = 534;
    public final static short REF_5340 = 5340;
    public final static short REF_5341 = 5341;
    public final static short REF_5342 = 5342;
    public final static short REF_5343 = 5343;
    public final static short REF_5344 = 5344;
    public final static short REF_5345 = 5345;
    public final static short REF_5346 = 5346;
    public final static short REF_5347 = 5347;
    public final static short REF_5348 = 5348;
    public final static short REF_5349 = 5349;
    public final static short REF_535 = 535;
    public final static short REF_5350 = 5350;
    public final static short REF_5351 = 5351;
    public final static short REF_5352 = 5352;
    public final static short REF_5353 = 5353;
    public final static short REF_5354 = 5354;
    public final static short REF_5355 = 5355;
    public final static short REF_5356 = 5356;
    public final static short REF_5357 = 5357;
    public final static short REF_5358 = 5358;
    public final static short REF_5359 = 5359;
    public final static short REF_536 = 536;
    public final static short REF_5360 = 5360;
    public final static short REF_5361 = 5361;
    public final static short REF_5362 = 5362;
    public final static short REF_5363 = 5363;
    public final static short REF_5364 = 5364;
    public final static short REF_5365 = 5365;
    public final static short REF_5366 = 5366;
    public final static short REF_5367 = 5367;
    public final static short REF_5368 = 5368;
    public final static short REF_5369 = 5369;
    public final static short REF_537 = 537;
    public final static short REF_5370 = 5370;
    public final static short REF_5372 = 5372;
    public final static short REF_5373 = 5373;
    public final static short REF_5374 = 5374;
    public final static short REF_5375 = 5375;
    public final static short REF_5376 = 5376;
    public final static short REF_5377 = 5377;
    public final static short REF_5378 = 5378;
    public final static short REF_538 = 538;
    public final static short REF_5380 = 5380;
    public final static short REF_5381 = 5381;
    public final static short REF_5382 = 5382;
    public final static short REF_5383 = 5383;
    public final static short REF_5384 = 5384;
    public final static short REF_5385 = 5385;
    public final static short REF_5386 = 5386;
    public final static short REF_5387 = 5387;
    public final static short REF_5388 = 5388;
    public final static short REF_5389 = 5389;
    public final static short REF_539 = 539;
    public final static short REF_5390 = 5390;
    public final static short REF_5391 = 5391;
    public final static short REF_5392 = 5392;
    public final static short REF_5393 = 5393;
    public final static short REF_5394 = 5394;
    public final static short REF_5395 = 5395;
    public final static short REF_5396 = 5396;
    public final static short REF_5397 = 5397;
    public final static short REF_5398 = 5398;
    public final static short REF_5399 = 5399;
    public final static short REF_540 = 540;
    public final static short REF_5400 = 5400;
    public final static short REF_5401 = 5401;
    public final static short REF_5402 = 5402;
    public final static short REF_5403 = 5403;
    public final static short REF_5404 = 5404;
    public final static short REF_5405 = 5405;
    public final static short REF_5406 = 5406;
    public final static short REF_5407 = 5407;
    public final static short REF_5408 = 5408;
    public final static short REF_5409 = 5409;
    public final static short REF_541 = 541;
    public final static short REF_5410 = 5410;
    public final static short REF_5411 = 5411;
    public final static short REF_5412 = 5412;
    public final static short REF_5413 = 5413;
    /**
     * 5414 is not defined, and neither is 5423, 5432, 5443 or 5454. The spacing of these gaps is
     * close to regular but not exact.
     */
    public final static short REF_5415 = 5415;
    public final static short REF_5416 = 5416;
    public final static short REF_5417 = 5417;
    public final static short REF_5418 = 5418;
    public final static short REF_5419 = 5419;
    public final static short REF_542 = 542;
    public final static short REF_5420 = 5420;
    public final static short REF_5421 = 5421;
    public final static short REF_5422 = 5422;
    public final static short REF_5424 = 5424;
    public final static short REF_5425 = 5425;
    public final static short REF_5426 = 5426;
    public final static short REF_5427 = 5427;
    public final static short REF_5428 = 5428;
    public final static short REF_5429 = 5429;
    public final static short REF_543 = 543;
    public final static short REF_5430 = 5430;
    public final static short REF_5431 = 5431;
    public final static short REF_5433 = 5433;
    public final static short REF_5434 = 5434;
    public final static short REF_5435 = 5435;
    public final static short REF_5436 = 5436;
    public final static short REF_5437 = 5437;
    public final static short REF_5438 = 5438;
    public final static short REF_5439 = 5439;
    public final static short REF_544 = 544;
    public final static short REF_5440 = 5440;
    public final static short REF_5441 = 5441;
    public final static short REF_5442 = 5442;
    public final static short REF_5444 = 5444;
    public final static short REF_5445 = 5445;
    public final static short REF_5446 = 5446;
    public final static short REF_5447 = 5447;
    public final static short REF_5448 = 5448;
    public final static short REF_5449 = 5449;
    public final static short REF_545 = 545;
    public final static short REF_5450 = 5450;
    public final static short REF_5451 = 5451;
    public final static short REF_5452 = 5452;
    public final static short REF_5453 = 5453;
    public final static short REF_5455 = 5455;
    public final static short REF_5456 = 5456;
    public final static short REF_5457 = 5457;
    public final static short REF_5458 = 5458;
    public final static short REF_5459 = 5459;
    public final static short REF_5460 = 5460;
    public final static short REF_5461 = 5461;
    public final static short REF_5462 = 5462;
    /**
     * 5463 and 5465 are both missing, so REF_5464 stands alone between two gaps.
     */
    public final static short REF_5464 = 5464;
    public final static short REF_5466 = 5466;
    public final static short REF_5467 = 5467;
    public final static short REF_5468 = 5468;
    public final static short REF_5469 = 5469;
    /**
     * REF_547 is the highest of the three-digit values.
     */
    public final static short REF_547 = 547;
    public final static short REF_5470 = 5470;
    public final static short REF_5471 = 5471;
    /**
     * REF_5472 holds the largest value in the class. A value added above it should still fit in a
     * short, with a maximum of 32767.
     */
    public final static short REF_5472 = 5472;

	/**
	 * Every id here is a compile-time constant, so Java copies its value into each class that
	 * reads it. After changing a value, rebuild all of those classes, or they keep the old id.
	 */
	public static final short RESID_DUCHENG = 0;
	public static final short RESID_DUCHENG0 = 2230;
	public static final short RESID_COMMONBAK = 1622;//橘黄上框
	/**
	 * The declaration order does not follow the id order. BOX_4 holds 1623, the selected orange
	 * box, which is numerically lower than BOX_1 to BOX_3 (1624 to 1626, unselected red, orange
	 * and blue).
	 */
	public static final short RESID_BOX_1 = 1624;//1624红框没选择,1625橙框没选择,1626蓝框没选择,1623橙框选择了
	public static final short RESID_BOX_2 = 1625;
	public static final short RESID_BOX_3 = 1626;
	public static final short RESID_BOX_4 = 1623;
	/**
	 * The big-button parts come in edge and fill groups. Edge 0 is 1645, edge 1 and 2 are 1646 and
	 * 1647, and the fills are 1648 and 1649.
	 */
	public static final short RESID_BUTTON_BIG_EDGE_0 = 1645;//大按钮边缘
	public static final short RESID_BUTTON_BIG_EDGE_1 = 1646;//按钮边缘选中
	public static final short RESID_BUTTON_BIG_EDGE_2 = 1647;
	public static final short RESID_BUTTON_BIG_MID_1 = 1648;
	public static final short RESID_BUTTON_BIG_MID_2 = 1649;
	/**
	 * The small-button ids run 1652 to 1655 with edges first and fills second. Within each pair,
	 * the selected form comes before the unselected one.
	 */
	public static final short RESID_BUTTON_SMALL_EDGE_1 = 1652;//小按钮边缘选中
	public static final short RESID_BUTTON_SMALL_EDGE_2 = 1653;//小按钮边缘没选中
	public static final short RESID_BUTTON_SMALL_MID_1 = 1654;//小按钮填充选中
	public static final short RESID_BUTTON_SMALL_MID_2 = 1655;//小按钮填充没选中
	public static final short RESID_BUTTON_REGIST = 1687;
	public static final short RESID_BUTTON_SETTING = 1688;
	public static final short RESID_BUTTON_ACCOUNTMANAGER = 1689;
	public static final short RESID_BUTTON_HELP = 1690;
	public static final short RESID_BUTTON_FORGETPASSWORD = 1691;
	public static final short RESID_BUTTON_GAMECOMMUNITY = 1692;
	/**
	 * Only the boy heads use consecutive ids (128 to 131). The girl heads do not continue after
	 * 132, so a girl head cannot be reached by adding an offset to GIRL1.
	 */
	public static final short RESID_COMHEAD_BOY1 = 128;
	public static final short RESID_COMHEAD_BOY2 = 129;
	public static final short RESID_COMHEAD_BOY3 = 130;
	public static final short RESID_COMHEAD_BOY4 = 131;
	public static final short RESID_COMHEAD_GIRL1 = 132;
	/**
	 * GIRL2 to GIRL4 use 717 to 719, far away from GIRL1 at 132.
	 */
	public static final short RESID_COMHEAD_GIRL2 = 717;
	public static final short RESID_COMHEAD_GIRL3 = 718;
	public static final short RESID_COMHEAD_GIRL4 = 719;
	public static final short RESID_BUTTONTIP_BLUE2 = 1995;//建筑中文字背后的tip,用两个字
	public static final short RESID_BUTTONTIP_BLUE1 = 1996;
	
	public static final short RESID_CITY_SELECT = 155;//城市被选中了
	//柱子
	public static final short RESID_DOOR_WAY1 = 144;//关闭的柱子
	public static final short RESID_DOOR_WAY2 = 145;//打开的柱子
	//编辑坐标
	public static final short RESID_COOR_BAK1 = 1919;
	public static final short RESID_COOR_BAK2 = 1920;
	public static final short RESID_COOR_BAK3 = 1921;
	//远征时间
	public static final short RESID_CLOCK = 1989;
	//国家变量
	public static final short RESID_COUNTRY_ICON_HU = 43;
	/**
	 * The country icons fill 42 to 55 with one id each, 14 in total. ZHAO holds 42 and HU holds
	 * 43, so the declaration order does not match the numeric order.
	 */
	public static final short RESID_COUNTRY_ICON_ZHAO = 42;
	public static final short RESID_COUNTRY_ICON_CHEN = 44;
	public static final short RESID_COUNTRY_ICON_HAN = 45;
	public static final short RESID_COUNTRY_ICON_WU = 46;
	public static final short RESID_COUNTRY_ICON_JIN = 47;
	public static final short RESID_COUNTRY_ICON_LU = 48;
	public static final short RESID_COUNTRY_ICON_CHU = 49;
	public static final short RESID_COUNTRY_ICON_MAN = 50;
	public static final short RESID_COUNTRY_ICON_QIANG = 51;
	public static final short RESID_COUNTRY_ICON_SHU = 52;
	public static final short RESID_COUNTRY_ICON_WEI = 53;
	public static final short RESID_COUNTRY_ICON_QIN = 54;
	public static final short RESID_COUNTRY_ICON_YAN = 55;
	/**
	 * These two country ids sit outside the 42 to 55 icon range.
	 */
	public static final short RESID_COUNTRY_NAME_SHU= 1925;
	public static final short RESID_COUNTRY_HEADLIU= 1685;
	
	public static final short RESID_COUNTRY_SELFCREATE= 1429;
	
	//城市操作
	public static final short RESID_CITYACT_ICON_BAK_RED = 2060;
	/**
	 * The red and blue icon backgrounds are 2060 and 2061, while the action icons around them use
	 * 2056 to 2064. The backgrounds sit inside that same range.
	 */
	public static final short RESID_CITYACT_ICON_BAK_BLUE = 2061;
	public static final short RESID_CITYACT_EXPEDITON_ICON = 2057;
	public static final short RESID_CITYACT_COLLECT_ICON = 2056;
	public static final short RESID_CITYACT_DETECT_ICON = 2059;
	public static final short RESID_CITYACT_INTO_ICON = 2058;
	public static final short RESID_CITYACT_MINE_ICON = 2062;
	public static final short RESID_CITYACT_THIEF_ICON = 2063;
	public static final short RESID_CITYACT_RETURN_ICON = 2064;
	//聊天
	public static final short RESID_CHATTIP = 2073;
	public static final short RESID_DUCHENG_1 = 4178;
	
	public static final short RESID_BACKGROUND_0 = 5534;
	
	public static final short RESID_COMPATION_PRESON = 3160;
	//登入登出
	public static final short RESID_BIGBUTTON_CHANGESERVER = 1760;//切换服务器
	public static final short RESID_BIGBUTTON_MORECOUNTRY = 1758;
	public static final short RESID_BIGBUTTON_SYSTEMCOUNTRY = 1765;
	public static final short RESID_BIGBUTTON_RETURN = 1762;//返回
	public static final short RESID_BIGBUTTON_SURE = 1763;//确认
	public static final short RESID_BIGBUTTON_CREATE = 1753;
	public static final short RESID_BIGBUTTON_REGIST = 1769;
	public static final short RESID_BIGBUTTON_lOGIN = 1755;
	public static final short RESID_BIGBUTTON_ALTER = 1767;
	
	//登入登出
	public static final short RESID_CLOSE = 1774;
	/**
	 * This group shares the login/logout heading above the big buttons, but its ids lie in 1771 to
	 * 1784, plus the two cancel ids 1727 and 1728.
	 */
	public static final short RESID_DEFAULT = 1773;
	public static final short RESID_COUNTRY = 1784;
	public static final short RESID_CMWAP = 1772;
	public static final short RESID_CMNET = 1771;
	public static final short RESID_CONFIG1 = 1778;
	public static final short RESID_CONFIG2 = 1779;
	/**
	 * CANCLE and CANCLE2 are consecutive ids (1727, 1728), kept with the spelling shown.
	 */
	public static final short RESID_CANCLE = 1727;
	public static final short RESID_CANCLE2 = 1728;
	//属性
	public static final short RESID_ATTR_RECENTLYLOGIN = 1700;
	public static final short RESID_ATTR_ACCOUNTBINDING = 1738;
	public static final short RESID_ATTR_NETSELECT = 1780;
	public static final short RESID_ATTR_BINDSTATUS = 1739;
	public static final short RESID_ATTR_SAVEPASSWORD = 1740;
	public static final short RESID_ATTR_SENDBINDSMS = 1741;
	public static final short RESID_ATTR_ASTESICK = 1742;
	public static final short RESID_ATTR_PASSWORD = 1743;
	public static final short RESID_ATTR_PASSWORDSURE = 1744;
	public static final short RESID_ATTR_LASTLOGIN = 1745;
	public static final short RESID_ATTR_TEL = 1746;
	public static final short RESID_ATTR_NEWPASSWORD = 1747;
	public static final short RESID_ATTR_TEMPPASSWORD = 1748;
	public static final short RESID_ATTR_OPTION = 1749;
	public static final short RESID_ATTR_OPTIONSELECT = 1750;

	public static final short RESID_ATTR_SOUNDSETTING = 1770;
	public static final short RESID_ATTR_UCACCOUNT = 3320;
	public static final short RESID_CHOOSELOAD_SMALL = 3322;
	public static final short RESID_CHOOSEACCOUNT_SMALL = 3324;

	public static final short RESID_COLLECT_SMALL = 2614;
	public static final short RESID_DEL_SMALL = 2643;
	public static final short RESID_DELALL_SMALL = 2640;
	public static final short RESID_CALLBACK_SMALL = 2622;
	public static final short RESID_EDITNOTICE0_BIG = 2027;
	public static final short RESID_CITYOWNERRETIRE0_BIG = 2028;
	public static final short RESID_EDITNOTICE_BIG = 2037;
	public static final short RESID_CITYOWNERRETIRE_BIG = 2038;
	//城市侧边栏
	public static final short RESID_CITY_MENU0 = 2021;
	public static final short RESID_CITY_MENU = 2031;
	public static final short RESID_CITY_CITYPLAYER = 2030;
	/**
	 * Each label and tab has a "1" form exactly 4 above the plain form. For example, LABEL is 2288
	 * and LABEL1 is 2292, and TAB_MANAGE is 2291 and TAB_MANAGE1 is 2295.
	 */
	public static final short RESID_CITY_LABEL1 = 2292;
	public static final short RESID_CITY_LABEL = 2288;
	public static final short RESID_CITY_TAB_PLAYER1 = 2293;
	public static final short RESID_CITY_TAB_PLAYER = 2289;
	public static final short RESID_CITY_TAB_NEIGHBOR1 = 2294;
	public static final short RESID_CITY_TAB_NEIGHBOR = 2290;
	public static final short RESID_CITY_TAB_MANAGE1 = 2295;
	public static final short RESID_CITY_TAB_MANAGE = 2291;
	//侧边栏按钮
	public static final short RESID_BLACK1BAK1 = 2082;
	public static final short RESID_BLACK1BAK2 = 2083;
	public static final short RESID_BLACK1BAK3 = 2084;
	public static final short RESID_BLACK1BAK4 = 2081;
	public static final short RESID_BLACKBOX1 = 2018;
	public static final short RESID_BLACKBOX2 = 2019;
	public static final short RESID_BLACKBOX3 = 2020;
	public static final short RESID_BLACKBOX4 = 2017;

	public static final short RESID_CITYACT_APPLYFIEF = 2050;
	public static final short RESID_CITYACT_INTOFIEF = 2049;
	public static final short RESID_CITYACT_INTOCITY = 2048;
	public static final short RESID_CITYACT_INTO = 2047;
	public static final short RESID_CITYACT_EXPEDITON = 2046;
	public static final short RESID_CITYACT_NEARTHIEF = 2053;
	public static final short RESID_CITYACT_NEARRESOUSE = 2052;
	public static final short RESID_CITYACT_DETECT = 2051;
	public static final short RESID_CITYACT_COLLECT = 2054;
	public static final short RESID_CITYACT_VIEW = 2055;
	//城池按钮
	public static final short RESID_BUTTON_RED_1 = 1857;
	public static final short RESID_BUTTON_RED_2 = 1858;
	public static final short RESID_BUTTON_BLUE_1 = 1859;
	public static final short RESID_BUTTON_BLUE_2 = 1860;
	public static final short RESID_BUTTON_RED2_1 = 1861;
	public static final short RESID_BUTTON_RED2_2 = 1862;
	public static final short RESID_BUTTON_BLUE2_1 = 1863;
	public static final short RESID_BUTTON_BLUE2_2 = 1864;
	/**
	 * The city buttons alternate blue and red: 2040 blue0, 2041 red0, 2042 blue1, 2043 red1.
	 */
	public static final short RESID_BUTTON_CITY_BLUE0 = 2040;
	public static final short RESID_BUTTON_CITY_RED0 = 2041;
	public static final short RESID_BUTTON_CITY_BLUE1 = 2042;
	public static final short RESID_BUTTON_CITY_RED1 = 2043;
	public static final short RESID_CITYNAME_BAK_FLAG_ALLIANCE = 2075;
	public static final short RESID_CITYNAME_BAK_FLAG_ENEMY = 2076;
	public static final short RESID_CITYNAME_BAK_FLAG_SELF = 2077;
	public static final short RESID_CITYNAME_BAK_FLAG_YE = 2078;
	//城池名字
	public static final short RESID_CITYNAME_CITYHEAD = 2079;
	public static final short RESID_CITYNAME_OWNFIEF = 2080;
	//城池重要操作
	public static final short RESID_BUTTON_MENU = 2998;
	public static final short RESID_BUTTON_MALL = 2999;
	public static final short RESID_BUTTON_CITY = 3000;
	public static final short RESID_BUTTON_MAP_BIG = 3001;

	//iOS风格按钮
	public static final short RESID_BUTTON_IOS_INPUT = 3622;
	public static final short RESID_BUTTON_IOS_INPUTLINE = 3623;
	public static final short RESID_BUTTON_IOS_DOWN = 3624;
	public static final short RESID_BUTTON_IOS_DOWNSEL = 3625;
	public static final short RESID_BUTTON_IOS_DOWNRIGHTSELLINE = 3626;
	public static final short RESID_BUTTON_IOS_DOWNLEFTSELLINE = 3627;
	public static final short RESID_BUTTON_IOS_DOWNRIGHTLINE = 3628;
	public static final short RESID_BUTTON_IOS_DOWNLEFTLINE = 3629;
	public static final short RESID_BUTTON_IOS_TABSELMID = 3630;
	public static final short RESID_BUTTON_IOS_TABNOSELLINE = 3631;
	public static final short RESID_BUTTON_IOS_TABSEL = 3632;
	/**
	 * TABSELLINE (3654) and the two switch ids (3685, 3688) do not follow the 3622 to 3632 run
	 * used by the rest of this group.
	 */
	public static final short RESID_BUTTON_IOS_TABSELLINE = 3654;
	public static final short RESID_BUTTON_IOS_SWITSHSEL = 3685;
	public static final short RESID_BUTTON_IOS_SWITSHBTN = 3688;

	//UI背景
	public static final short RESID_BACKGROUND_1 = 2995;
	public static final short RESID_BACKGROUND_2 = 4251;//白色背景带黄边
	
	public static final short RESID_BUTTON_INFOMENU = 2539;
	
	/**
	 * The channel ids here are not in declaration order; they range from 1939 to 1949.
	 */
	public static final short RESID_CHAT_CHANNEL_SYSTEM = 1948;
	public static final short RESID_CHAT_CHANNEL_ARMY = 1949;
	public static final short RESID_CHAT_CHANNEL_WORLD = 1942;
	public static final short RESID_CHAT_CHANNEL_ALL = 1941;
	public static final short RESID_CHAT_CHANNEL = 1939;
	public static final short RESID_CHAT_CHANNEL_BROTHER = 1947;
	public static final short RESID_CHAT_CHANNEL_CITY = 1943;
	public static final short RESID_CHAT_CHANNEL_COUNTRY = 1945;
	public static final short RESID_CHAT_CHANNEL_MAA = 1946;	
	public static final short RESID_CHAT_CHANNEL_PRIVATE = 1944;
	public static final short RESID_CHAT_CLOSE = 1937;
	public static final short RESID_CHAT_RECT = 1936;
	public static final short RESID_CHAT_SEND = 1935;
	public static final short RESID_CHAT_UP = 1938;
	public static final short RESID_CHAT_SMALL = 2600;

	public static final short RESID_BUILD_NAMEBAK = 466;
	public static final short RESID_BUILD_LEVELBAK = 467;
	/**
	 * BUILD_NAME1 is 292, far outside the 470 to 476 range used by the other building names, so
	 * the index of a name does not map to an id by arithmetic.
	 */
	public static final short RESID_BUILD_NAME0 = 472;
	public static final short RESID_BUILD_NAME1 = 292;
	public static final short RESID_BUILD_NAME2 = 470;
	public static final short RESID_BUILD_NAME3 = 471;
	public static final short RESID_BUILD_NAME4 = 473;
	public static final short RESID_BUILD_NAME5 = 474;
	public static final short RESID_BUILD_NAME6 = 475;
	public static final short RESID_BUILD_NAME7 = 476;
	
	public static final short RESID_BUILD_TABINFO = 2280;
	public static final short RESID_BUILD_TABINFO1 = 2272;
	
	public static final short RESID_CHANGENAME1_SMALL = 2542;
	public static final short RESID_BUILDEFFECT_WORD = 2485;
	public static final short RESID_BUILDCOST_WORD = 2484;
	public static final short RESID_BUILD_UPDATECACEL = 2951;
	public static final short RESID_BUILD_UNLOCK = 2950;
	public static final short RESID_BUILD_POPUP = 2946;
	public static final short RESID_BUILD_SMALL = 2563;
	public static final short RESID_CALLBACK_POPUP = 2953;
	public static final short RESID_BUILD_SPRITE = 428;
	
	public static final short RESID_CALLSOLDIER_WORD = 2473;
	public static final short RESID_CREATELIST_WORD = 2470;
	
	public static final short RESID_CHANGENAME_SMALL = 2582;
	public static final short RESID_CHOOSEGENERAL_WORD = 2503;
	public static final short RESID_CHOOSEGROUPTEAM_WORD = 3741;
	public static final short RESID_CHECK_POPUP = 2933;
	public static final short RESID_BUY_POPUP = 2940;
	public static final short RESID_BUY_SMALL = 2560;
	public static final short RESID_CANCEL_POPUP = 2937;
	public static final short RESID_CANCEL_SMALL = 2569;
	public static final short RESID_CANCLESUPPORT_SMALL = 2664;
	public static final short RESID_DELAY_SMALL = 2579;
	public static final short RESID_DISMISS_SMALL = 2586;
	public static final short RESID_DISMISS_POPUP = 2941;
	public static final short RESID_DISAPPAER_SMALL = 2626;
	public static final short RESID_DISMISS1_SMALL = 2596;
	public static final short RESID_DISMISSALL_SMALL = 2597;
	public static final short RESID_DETAIL_SMALL = 2618;

	public static final short RESID_DETAIL_POPUP = 2944;
	public static final short RESID_COMPDETAIL_SMALL = 2673;
	public static final short RESID_CITYOWERCOM_SMALL = 2671;
	public static final short RESID_CITYFIEF_SMALL = 2630;
	public static final short RESID_COMMANDER_WORD = 2489;
	public static final short RESID_EQUIPLIST_WORD = 2480;
	public static final short RESID_EQUIP_HEAD = 2121;
	public static final short RESID_EQUIP_LOCK = 2120;
	public static final short RESID_EQUIP_RIDER = 2123;
	public static final short RESID_EQUIP_CLOTH = 2124;
	public static final short RESID_EQUIP_SOLDIERKIND = 2125;
	public static final short RESID_EQUIP_QUESTIONMARK = 2126;
	
	public static final short RESID_BUILDBUTTOM_LOCK = 194;
	public static final short RESID_BUILDBUTTOM_UNLOCK = 189;
	/**
	 * DATING_SMALL is 8083, far above the small-button range near 2540 to 2670.
	 */
	public static final short RESID_DATING_SMALL = 8083;
	public static final short RESID_DETECT_SMALL = 2623;

	public static final short RESID_CHECK_SMALL = 2545;
	public static final short RESID_DOWNPAGE_SMALL = 2617;
	public static final short RESID_CALLARMY_SMALL = 2629;
	public static final short RESID_CAPTURE_SMALL = 2632;


	/**
	 * These are the largest ids in the list, up to 12493. They still fit in a short, which tops
	 * out at 32767. Any id above that cannot be stored in these fields.
	 */
	public static final short RESID_CEFAN = 12423;
	public static final short RESID_CHANCHU = 12476;
	public static final short RESID_BINGBU = 12414;
	public static final short RESID_BANGDINGSHOUJI = 12493;
	public static final short RESID_CHENGHAOSUIPIAN = 12402;
	public static final short RESID_DIAOLUOSHEZHI = 12252;
	public static final short RESID_DIAOLUOSHEZHI_TITLE = 12253;

	/**
	 * Each channel's "1" form is exactly 10 above the plain form. For example, ALL 1941 becomes
	 * 1951 and ARMY 1949 becomes 1959. This holds for all nine channels.
	 */
	public static final short RESID_CHAT_CHANNEL_ALL1 = 1951;
	public static final short RESID_CHAT_CHANNEL_WORLD1 = 1952;
	public static final short RESID_CHAT_CHANNEL_CITY1 = 1953;
	public static final short RESID_CHAT_CHANNEL_PRIVATE1 = 1954;
	public static final short RESID_CHAT_CHANNEL_COUNTRY1 = 1955;
	public static final short RESID_CHAT_CHANNEL_MAA1 = 1956;
	public static final short RESID_CHAT_CHANNEL_BROTHER1 = 1957;
	public static final short RESID_CHAT_CHANNEL_SYSTEM1 = 1958;
	public static final short RESID_CHAT_CHANNEL_ARMY1 = 1959;

	/**
	 * The chat key and input ids continue right after the "1" channel set, at 1960 to 1964.
	 * TABBAK1 and the arrow jump to 2071 and 2072.
	 */
	public static final short RESID_CHAT_KEY = 1960;
	public static final short RESID_CHAT_INPUT1 = 1961;
	public static final short RESID_CHAT_INPUT2 = 1962;
	public static final short RESID_CHAT_INPUT3 = 1963;
	public static final short RESID_CHAT_TABBAK = 1964;
	public static final short RESID_CHAT_TABBAK1 = 2071;
	public static final short RESID_CHAT_YELLOW_ARROW = 2072;

	/**
	 * The 48 set does not follow the declaration order. SHENGDA to ZHENGTU take 3037 to 3042, and
	 * QBI to SHENZHOU take 3043 to 3048.
	 */
	public static final short RESID_CHARGE_48_QBI = 3043;
	public static final short RESID_CHARGE_48_DIANXIN = 3044;
	public static final short RESID_CHARGE_48_JIUYOU = 3045;
	public static final short RESID_CHARGE_48_JUNWAN = 3046;
	public static final short RESID_CHARGE_48_LIANTONG = 3047;
	public static final short RESID_CHARGE_48_SHENZHOU = 3048;
	public static final short RESID_CHARGE_48_SHENGDA = 3037;
	public static final short RESID_CHARGE_48_SOHU = 3038;
	public static final short RESID_CHARGE_48_WANMEI = 3039;
	public static final short RESID_CHARGE_48_WANYI = 3040;
	public static final short RESID_CHARGE_48_YIBAO = 3041;
	public static final short RESID_CHARGE_48_ZHENGTU = 3042;

	/**
	 * There is no fixed gap between a provider's 48 and 32 ids. QBI goes from 3043 to 3057 (a gap
	 * of 14), but LIANTONG goes from 3047 to 3049 (a gap of 2), so each entry must be looked up by
	 * name.
	 */
	public static final short RESID_CHARGE_32_QBI = 3057;
	public static final short RESID_CHARGE_32_DIANXIN = 3058;
	public static final short RESID_CHARGE_32_JIUYOU = 3059;
	public static final short RESID_CHARGE_32_JUNWAN = 3060;
	public static final short RESID_CHARGE_32_LIANTONG = 3049;
	public static final short RESID_CHARGE_32_SHENZHOU = 3050;
	public static final short RESID_CHARGE_32_SHENGDA = 3051;
	public static final short RESID_CHARGE_32_SOHU = 3052;
	public static final short RESID_CHARGE_32_WANMEI = 3053;
	public static final short RESID_CHARGE_32_WANYI = 3054;
	public static final short RESID_CHARGE_32_YIBAO = 3055;
	public static final short RESID_CHARGE_32_ZHENGTU = 3056;
	
	/**
	 * The five city ids fill 3153 to 3157, but their declaration order is not numeric.
	 */
	public static final short RESID_City_FANCHENG = 3154;
	public static final short RESID_City_LUOYANG = 3156;
	public static final short RESID_City_XINYE = 3157;
	public static final short RESID_City_BAIMEN = 3153;
	public static final short RESID_City_HULAOGUAN = 3155;
	
	/**
	 * The big heads are offsets of neither the small heads nor each other. Boys use 5724 to 5727
	 * and girls use 5832 to 5835.
	 */
	public static final short RESID_COMHEAD_BIGBOY1 = 5724;
	public static final short RESID_COMHEAD_BIGBOY2 = 5725;
	public static final short RESID_COMHEAD_BIGBOY3 = 5726;
	public static final short RESID_COMHEAD_BIGBOY4 = 5727;
	public static final short RESID_COMHEAD_BIGGIRL1 = 5832;
	public static final short RESID_COMHEAD_BIGGIRL2 = 5833;
	public static final short RESID_COMHEAD_BIGGIRL3 = 5834;
	public static final short RESID_COMHEAD_BIGGIRL4 = 5835;
	public static final short RESID_BROTHER_SMALL = 2606;

	/**
	 * The battle frame and bar ids are consecutive from 666 to 671.
	 */
	public static final short RESID_BATTLE_PROGRESS_BAR = 666;//战斗界面进度条
	public static final short RESID_BATTLE_PROGRESS_BAR_TIME = 667;//战斗界面进度条
	public static final short RESID_BATTLE_HEAD = 668;//战斗界面头像边框
	public static final short RESID_BATTLE_PROGRESS_BAR_HP = 669;//战斗界面血溧条
	public static final short RESID_BATTLE_HEAD_LEFT = 670;//战斗界面头像左名侧边框
	public static final short RESID_BATTLE_HEAD_RIGHT = 671;//战斗界面头像右名侧边框

	/**
	 * The two mini background ids run in reverse: BAK2 is 580 and BAK1 is 581.
	 */
	public static final short RESID_BATTLE_MINI_RED = 572;
	public static final short RESID_BATTLE_GREEN = 573;
	public static final short RESID_BATTLE_MINI_BAK2 = 580;
	public static final short RESID_BATTLE_MINI_BAK1 = 581;

	/**
	 * BATTLEMAP2 (887) sits next to the two rect-bottom ids 885 and 886, not next to BATTLEMAP at
	 * 656.
	 */
	public static final short RESID_BATTLEMAP = 656;
	public static final short RESID_BATTLEMAP2 = 887;
	public static final short RESID_BATTLE_RECT_BOTTOM_RED = 885;
	public static final short RESID_BATTLE_RECT_BOTTOM_BLUE = 886;

	//////////////////////////////win//////////////////////////////////////////////////////////////////////////////////////////
	/*不使用系统资源拾取*/
	public static final short  RESID_FIEFMAP = 1;//java要用的地图签出点数据
	/**
	 * This id and RESID_JUNCHENG_1 (4181) carry the same label but are separate ids. Check which
	 * one a caller loads before changing either.
	 */
	public static final short  RESID_JUNCHENG = 140;//军城
	public static final short  RESID_GAMEMENUBAK_1 = 1789;//游戏开始菜单的背景1
   	/**
   	 * The four start-menu backgrounds use the consecutive ids 1789 to 1792, so code could reach
   	 * them as a base id plus an offset of 0 to 3.
   	 */
   	public static final short  RESID_GAMEMENUBAK_2 = 1790;//游戏开始菜单的背景2
	public static final short  RESID_GAMEMENUBAK_3 = 1791;//游戏开始菜单的背景3
	public static final short  RESID_GAMEMENUBAK_4 = 1792;//游戏开始菜单的背景4
	public static final short  RESID_KING  =1782;  //君主

    /**
     * Input boxes 1 and 2 (1679, 1680) and boxes 3 and 4 (1681, 1682) form one consecutive run of
     * ids, even though they are declared apart.
     */
    public static final short  RESID_INPUTBOX_1 = 1679;  //HTLinearLayoutPanel中输入框1
    public static final short  RESID_INPUTBOX_2 = 1680;  //HTLinearLayoutPanel中输入框2
    /**
     * The five help buttons take the consecutive ids 1665 to 1669, in the order shown.
     */
    public static final short  RESID_HELPBUTTON_OPERATION = 1665;  //"操作说明"
    public static final short  RESID_HELPBUTTON_GAMEHELP = 1666;  //"游戏说明"
    public static final short  RESID_HELPBUTTON_GAMEAGREEMENT = 1667;  //"游戏协议"
    public static final short  RESID_HELPBUTTON_CUSTOMERSERVER = 1668;  //"客户服务中心"
    public static final short  RESID_HELPBUTTON_ABOUT = 1669;  //"关于"
    public static final short  RESID_INPUTBOX_3 = 1681;  //HTLinearLayoutPanel中输入框3
    public static final short  RESID_INPUTBOX_4 = 1682;  //HTLinearLayoutPanel中输入框4

	  /**
	   * This id has the same label as RESID_HEAD (1923) but a different number. They are distinct
	   * resources.
	   */
	  public static final short  RESID_HEAD1 = 1684; //君主头像

	/**
	 * The six buttons (1904 to 1909) and their six text labels (1910 to 1915) are parallel runs.
	 * Button n has its text at id n + 6, for example 1904 pairs with 1910. Keep both runs in step
	 * when adding or reordering entries.
	 */
	public static final short  RESID_KEY_EXPEDITION  =1904;  //"远征"按钮
	public static final short  RESID_KEY_DUPLICATE  =1905;   //"副本"按钮
	public static final short  RESID_KEY_COUNTRY  =1906;     //"国家"按钮
	public static final short  RESID_KEY_SOCIAL  =1907;      //"社交"按钮
	public static final short  RESID_KEY_PRODUCT   =1908;    //"生产"按钮
	public static final short  RESID_KEY_BATTLE  =1909;      //"作战"按钮
	public static final short  RESID_KEY_NAME_EXPEDITION  =1910;  //"远征"文字
	public static final short  RESID_KEY_NAME_DUPLICATE  =1911;  //"副本"文字
	public static final short  RESID_KEY_NAME_COUNTRY   =1912;    //"国家"文字
	public static final short  RESID_KEY_NAME_SOCIAL  =1913;      //"社交"文字
    public static final short  RESID_KEY_NAME_PRODUCT  =1914;     //"生产"文字
    public static final short  RESID_KEY_NAME_BATTLE  =1915;      //"作战"文字
   	/**
   	 * These two labels continue the text run at 1916 and 1917 but have no matching button id.
   	 */
   	public static final short  RESID_KEY_NAME_MAP  =1916;         //"预览地图"文字
   	public static final short  RESID_KEY_NAME_SWITCH  =1917;      //"切换账号"文字
	public static final short  RESID_KEY_BAK  =1918;              //包背景

    public static final short  RESID_HEAD = 1923;//君主头像
	public static final short  RESID_HEAD_BAK = 1924;//君主头像背景
	/*弹出菜单页面 续表中*/

	public static final short  RESID_EXP1 = 1926;
	/**
	 * This id follows RESID_EXP1 directly (1926, 1927).
	 */
	public static final short  RESID_EXP2 = 1927;

	//////////////////////////////win//////////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////清单/////////////////////////////////////////////////////////
	/*任务清单*/
	public static final short  RESID_FAFANGFENGLU = 12292; //发放俸禄
	/**
	 * This id and RESID_JINGDIAN1 (8342) share a label but are different ids.
	 */
	public static final short  RESID_JINGDIAN = 12543;//进度
	public static final short  RESID_JINGDIAN1 = 8342;//进度
	public static final short  RESID_ITEM_WENGUAN_MINGCE = 12413;//文官名册
	public static final short  RESID_JIECHU = 12289;//解除
	public static final short  RESID_JIAOSHUI = 12297;//浇水
	public static final short  RESID_JIEGU = 12293;//解雇
	public static final short  RESID_JINRIYIFAFANG = 12294;//今日以发放
	public static final short  RESID_JUNCHENG_1 = 4181;//军城
	public static final short  RESID_JIXUTIYAN = 12270;//继续体验
	public static final short  RESID_FUDI = 12417;//府邸
	public static final short  RESID_FUDIJIANZAO = 12418;//府邸建造
	public static final short  RESID_FUDISHANGCI = 12420;//府邸赏赐
	public static final short  RESID_FUDISHENGJI = 12419;//府邸升级
	public static final short  RESID_GONGBU = 12415;//公布
	public static final short  RESID_JIANGUOSHUOMING = 12398;//建国说明
	/*导航地图页面*/
	public static final short  RESID_FRONGPAGE = 1731;//首页
	/**
	 * The home page and the two refresh images take the consecutive ids 1731 to 1733.
	 */
	public static final short  RESID_FLUSH = 1732;//刷新1
	public static final short  RESID_FLUSH2 = 1733;//刷新2
	
	/*对话框*/
	public static final short RESID_HELP_NETBBS  = 7752;        //游戏帮助--官方论坛

	/**
	 * Three constants here carry the same DetailPanel label: RESID_FIEF_TABINFO_0, RESID_FIELD and
	 * RESID_FENGLU_TAB1. Their ids (2252, 12356, 8148) differ, so the label does not show which
	 * one a panel uses.
	 */
	public static final short RESID_FIEF_TABINFO_0  = 2252;     //绘制FiefTabInfo中DetailPanel属性面板

	public static final short RESID_FIELD   = 12356;             //绘制FiefTabInfo中DetailPanel属性面板
    public static final short RESID_HUANGJINSHENGJI  = 12358;
	public static final short RESID_FIEF_TABINFO_1  = 2244;     //绘制FiefTabInfo中LeftPanel属性面板
	public static final short RESID_FENGLU_TAB1  = 8148;    //绘制FiefTabInfo中DetailPanel属性面板
	public static final short RESID_FENGLU_TAB  = 12429;          //俸禄--发放俸禄

	public static final short RESID_GENERAL_STATUSBAR  = 1988;            //将领头像底四个条的背景
	public static final short RESID_GENERAL_STATUSWORD  = 1984;          //将领头像底四个条的背景字
	/**
	 * The green and yellow finish ids are adjacent (1991, 1992). The COLORLAN group starts at 3552
	 * and resumes at 3562 to 3564.
	 */
	public static final short RESID_FINISH_GREEN  = 1991;
	public static final short RESID_FINISH_YELLOW  = 1992;
	public static final short RESID_FINISH_COLORLAN  = 3552;
	public static final short RESID_FINISH_COLORLAN1  = 3562;
	public static final short RESID_FINISH_COLORLAN2  = 3563;
	public static final short RESID_FINISH_COLORLAN3  = 3564;

	
	/*悬浮界面*/
	public static final short  RESID_EXIT  = 1852;  //离开  FloatPanel_2.png

	public static final short  RESID_FIEFGENERAL_WORD = 2476;          //军城中的"君主状态"
	public static final short  RESID_EXIT2  = 1848;  //离开  FloatPanel_1.png

	/**
	 * The three right-key options (none, more, recruit) use the consecutive ids 1965 to 1967.
	 */
	public static final short  RESID_FIEFSCENE_RIGHTKEY_NONE = 1965;      //领地场景右键--无
	public static final short  RESID_FIEFSCENE_RIGHTKEY_MORE = 1966;      //领地场景右键--更多
	public static final short  RESID_FIEFSCENE_RIGHTKEY_RECRUITE = 1967;  //领地场景右键--征兵

	public static final short  RESID_GARRISONMANAGE_BIG = 2036;  //驻守部队
	public static final short  RESID_GIVEUPCITY_BIG = 2039;      //放弃城池

	public static final short  RESID_INFOPANEL_INPUT  = 2044;           //普通输入面板
	public static final short  RESID_INFOPANEL_INPUT1  = 2045;
	public static final short  RESID_HOURSEGALSSPLAY_SMALL  = 2105;     //骏马展小
	public static final short  RESID_FIEFINFO_BUILD  = 2099;
	public static final short  RESID_FIEFINFO_RECRUITE = 2100;

	public static final short  RESID_FILLUP_SMALL = 2551;
	public static final short  RESID_FRIEND_SMALL  = 2605;
	public static final short  RESID_JUMPPAGE_SMALL  = 2616;

	public static final short  RESID_FIEFPRISONER_WORD = 2475;          //闲置城池俘虏
	public static final short  RESID_INCREACE_SMALL = 2549;

	public static final short  RESID_GROWTHRATE_WORD = 2493;          //成长率
	public static final short  RESID_HEALTH_FILLUP_POPUP = 2935;    //说明---健康度
	public static final short  RESID_HURRYRECRUIT_POPUP = 2947;
	public static final short  RESID_GETAWARD_POPUP = 2952;

	/*弹出界面*/
	public static final short  RESID_ICON_DEFEND= 2016;          //防御ICON
	public static final short  RESID_ICON_SPEED= 2015;           //速度ICON
	public static final short  RESID_ICON_COMMAND= 2014;         //统率ICON
	public static final short  RESID_ICON_SWORD = 2013;          //武力ICON
	public static final short  RESID_ICON_INTELLIGENCE = 2012;   //智力ICON
	public static final short  RESID_ICON_ATTACKRATE = 2011;     //攻击强化率ICON
	public static final short  RESID_ICON_GROWTH = 2010;         //成长率ICON
	public static final short  RESID_ICON_ATTACK = 2009;         //攻击ICON

	//////////////////////////////////////////////////////////列表//////////////////////////////////////////////////////////
	
	/*武将管理*/
	public static final short  RESID_GENERAL_UPPER = 12256;       //上方图片的排版---武将管理

	/*军城*/
	public static final short  RESID_INFOPANEL_BAK1 = 1973;      //盛开的莲花
	public static final short  RESID_INFOPANEL_BAK2 = 1974;
	public static final short  RESID_INFOPANEL_BAK4 = 1972;
	/**
	 * The four BAK1 variants take the consecutive ids 4268 to 4271. They sit apart from BAK1
	 * itself (1973).
	 */
	public static final short  RESID_INFOPANEL_BAK1_1 = 4268;
	public static final short  RESID_INFOPANEL_BAK1_2 = 4269;
	public static final short  RESID_INFOPANEL_BAK1_3 = 4270;
	public static final short  RESID_INFOPANEL_BAK1_4 = 4271;

	public static final short  RESID_INTELLIGENCE_WORD = 2491;

	public static final short  RESID_INCREASEDAID_MENU = 3742;

	public static final short  RESID_GENERAL_TABINFO = 2266;          //绘制FiefTabInfo中LeftPanel属性面板

	public static final short  RESID_GENERAL_TABINFO1 = 2260;          //绘制FiefTabInfo中LeftPanel属性面板

	public static final short  RESID_FIGHT_SELECT= 1379;         //战役选择界面

	/*通用浮点字符*/
	public static final short  RESID_EXPED_SMALL = 2546;         //远征文字
	public static final short  RESID_GARRISON_SMALL = 2544;      //驻守文字
	public static final short  RESID_FILLUP_POPUP = 2932;        //补充-说明
	public static final short  RESID_EXPELL_POPUP = 2934;        //驱逐-说明
	public static final short  RESID_HURRYRECRUIT_SMALL = 2584;  //HURRYRECRUIT
	public static final short  RESID_HEALALL_SMALL = 2598;       //HEALALL
	public static final short  RESID_HEAL_SMALL = 2599;          //HEAL
	public static final short  RESID_INVITETOCONNTRY_SMALL = 2621;  //邀请入国
	public static final short  RESID_GETAWARD_SMALL = 2639;      //GETAWARD  Reward
	public static final short  RESID_GOODFRIEND_SMALL = 2637;    //好友
	public static final short  RESID_ICON_HEAD1 = 1976;
	public static final short  RESID_ICON_PROP1 = 1978;          //道具
	public static final short  RESID_ICON_HEAD2 = 1979;          //将领头像
	public static final short  RESID_ICON_HEAD3 = 1980;          //将领头像
	public static final short  RESID_ICON_BUILD_HALL = 1981;
	public static final short  RESID_ICON_BUILD_HOUSE = 1982;
	public static final short  RESID_ICON_BUILD_FARM = 1983;
	public static final short  RESID_ICON_HEALTH = 2007;         //健康度

	//将领信息显示
	public static final short  RESID_ITEMLIST_WORD = 2478;         //军城中的"道具列表"
	public static final short  RESID_INJURESOLDIER_WORD = 2471;         //军城中的"负伤卒"
	public static final short  RESID_FUNCTION_WORD = 2492;              //技能列表
	public static final short  RESID_GAIN_WORD = 2483;                       //获得

	public static final short  RESID_GARRISONARMY_WORD = 2482;          //驻守部队
	public static final short  RESID_GARRISONT0TAL_WORD = 2481;          //城池全军

	/**
	 * The currency icons run downward from 2006 (gold) to 2002 (copper).
	 */
	public static final short  RESID_ICON_GOLD = 2006;      //金币图标
	public static final short  RESID_ICON_SILVER = 2005;    //银两
	public static final short  RESID_ICON_MILITIAMEN = 2004;//民兵
	public static final short  RESID_ICON_FOOD = 2003;      //粮草
	public static final short  RESID_ICON_COPPER = 2002;    //铜钱

	public static final short  RESID_FOREGROUND_0  = 5535;  //将领状态--头像背景
	public static final short  RESID_FOREGROUND_1  = 2992;  //将领状态--血条背景
	public static final short  RESID_FOREGROUND_2  = 5138;  //战斗技能--背景

	/**
	 * The small set (3171 to 3176) and the 32 set (3183 to 3187) have different internal orders.
	 * For example, SOILDER is 3172 but its 32 version is 3183, and ALLHEAD is 3173 but its 32
	 * version is 3184. Do not derive one set from the other by a fixed offset.
	 */
	public static final short  RESID_ICON_ALLHEAD = 3173;          //将领头像底黄螺旋
	public static final short  RESID_ICON_HEAD = 3174;          //将领头像底皇冠
	public static final short  RESID_ICON_SMALLHEAD = 3175;        //将领等级小牌
	public static final short  RESID_ICON_BATTLEOTHER = 3176;
	public static final short  RESID_ICON_BIGHEAD = 3158;          //身份牌大
	public static final short  RESID_ICON_INDIANA = 3171;          //将领头像底蓝螺旋
	public static final short  RESID_ICON_SOILDER = 3172;      //将领头像底魂
	public static final short  RESID_ICON_32_ALLHEAD = 3184;       //将领等级大牌32
	public static final short  RESID_ICON_32_SOILDER = 3183;       //将领头像底魂32
	public static final short  RESID_ICON_32_HEAD = 3185;          //将领头像底皇冠32
	public static final short  RESID_ICON_32_SMALLHEAD = 3186;     //将领等级小牌32
	public static final short  RESID_ICON_32_BIGHEAD = 3187;       //身份牌大32

	public static final short  RESID_ICON_COUNTRY = 1977;        //头像底国旗

	/**
	 * Most labels below come in pairs of adjacent ids ending in 0 and 1, usually numbered base and
	 * base + 1, such as 2382 and 2383.
	 */
	public static final short  RESID_LABEL_ALLYCOUNTRY0 = 2382;//同盟国家
	public static final short  RESID_LABEL_ALLYCOUNTRY1 = 2383;//同盟国家
	public static final short  RESID_LABEL_BATTLEINFO0 = 2384;//战况
	public static final short  RESID_LABEL_BATTLEINFO1 = 2385;//战况
	public static final short  RESID_LABEL_ADWORD0 = 2388;//广告
	public static final short  RESID_LABEL_ADWORD1 = 2389;// 广告
	public static final short  RESID_LABEL2_MENU_COUNTRY0 = 2392;// 国家
	/*国家(成员信息)*/
	public static final short  RESID_LABEL2_MENU_COUNTRY = 2398;// 国家
	/**
	 * The five donate and distribute labels take the consecutive ids 5980 to 5984. In the pair
	 * that follows, the plain name has the higher id (5986) and the name ending in 1 has 5985.
	 */
	public static final short  RESID_LABEL2_MENU_DONATEGOLD = 5980;//捐献现金
	public static final short  RESID_LABEL2_MENU_DISTRUECOIN = 5981;//分配铜钱
	public static final short  RESID_LABEL2_MENU_DISTRUFOOD = 5982;//分配粮草
	public static final short  RESID_LABEL2_MENU_DONATECOIN = 5983;//捐献铜钱
	public static final short  RESID_LABEL2_MENU_DONATEFOOD = 5984;//捐献粮草
	public static final short  RESID_LABEL_ARMYDETAIL =5986;   //兵力详细
	public static final short  RESID_LABEL_ARMYDETAIL1 =5985;  //兵力详细
	public static final short  RESID_LABEL_BUYRES0 = 2346;  //购买物资
	public static final short  RESID_LABEL_BUYRES1 = 2347;  //购买物资
	public static final short  RESID_LABEL_BROTHER0 = 2358;  //弟兄
	public static final short  RESID_LABEL_BROTHER1 = 2359;  //弟兄
	public static final short  RESID_LABEL_ARMYTRENDS0 = 2360;  //军队动向
	public static final short  RESID_LABEL_ARMYTRENDS1 = 2361;  //军队动向
	public static final short  RESID_LABEL_ARMY_NATIVEARMY = 2432;  //国内军队
	public static final short  RESID_LABEL_ARMY_NATIVEARMY0 = 2433;  //国内军队
	public static final short  RESID_LABEL_ARMY_ALLARMY = 2434;  //全军
	public static final short  RESID_LABEL_ARMY_ALLARMY0 = 2435;  //全军
	public static final short  RESID_LABEL_CITY0 = 2438;    //城市列表
	public static final short  RESID_LABEL_CITY1 = 2439;    //城市列表
	/**
	 * In this pair the name ending in 0 (right side, 3229) has the higher id than the name ending
	 * in 1 (left side, 3226), and the two are not adjacent.
	 */
	public static final short  RESID_LABEL_BATTLENOW0 = 3229;    //当前战役（右边）
	public static final short  RESID_LABEL_BATTLENOW1 = 3226;    //当前战役（左边）
	public static final short  RESID_LABEL_COMBATGAIN0 = 2448;     //战斗获得
	public static final short  RESID_LABEL_COMBATGAIN1 = 2449;     //战斗获得
	public static final short  RESID_LABEL_APPLY_MY1 = 2225;         //申请项目标签中我的
	public static final short  RESID_LABEL_APPLY_ALLY = 2227;        //申请项目标签中全部

	public static final short  RESID_LABEL_BOX0 = 2228;              //左
	public static final short  RESID_LABEL_BOX1 = 2229;              //右

	public static final short  RESID_LABEL_CHANGECOUNTRY0 = 2234;    //换国规范
	public static final short  RESID_LABEL_CHANGECOUNTRY1 = 2235;    //换国规范

	public static final short  RESID_LABEL_APPRLICATIONMANAGER = 3095;    //申请管理
	public static final short  RESID_LABEL_APPLICATION1 = 3096;    //申请
	public static final short  RESID_LABEL_ATTRIBUTION = 3093;    //所属
	public static final short  RESID_LABEL_ATTRIBUTION1 = 3094;    //所属
	public static final short  RESID_LABEL_APPRENTICEMANAGER = 3099;    //徒弟管理
	public static final short  RESID_LABEL_APPRENTICEMANAGER1= 3100;   //徒弟管理

	/**
	 * The name ending in 0 is 6275 and the name ending in 1 is 6271. This reverses the usual
	 * order.
	 */
	public static final short  RESID_LABEL_CANDROPMOOD0= 6275;          //可遗留民意 
	public static final short  RESID_LABEL_CANDROPMOOD1= 6271;          //可遗留民意 

	/**
	 * The fast-key ids span 1897 to 1903 but are declared out of numeric order.
	 */
	public static final short  RESID_FASTKEY_EXPEDITION = 1901;             //远征
	public static final short  RESID_FASTKEY_BAK = 1903;             //快捷键包背景
	public static final short  RESID_FASTKEY_MESSAGE = 1900;                 //消息
	public static final short  RESID_FASTKEY_BAK1 = 1897;
	public static final short  RESID_FASTKEY_BAK2 = 1898;
	public static final short  RESID_FASTKEY_TASK = 1902;                 //任务
	public static final short  RESID_FASTKEY_AMYACTION = 1899;              //军情
	public static final short  RESID_FASTKEY_91ICON = 3317;              //91黑色点
	public static final short  RESID_INFOPANEL_BAK3 = 1975;             //信息面板背景
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	public static final short  RESID_FLASH_TASK = 7756;          //头像底指引任务
	public static final short  RESID_FLASH_FB = 7757;              //头像底指引副本
	public static final short  RESID_FLASH_ICON_EXPED = 7759;       //远征
	public static final short  RESID_FLASH_ICON_COUNTRY = 7760;        //国家
	public static final short  RESID_FLASH_ICON_TREASURE = 7761;       //新版原来宝物
	public static final short  RESID_FLASH_GENERAL = 7762;             //将领
	public static final short  RESID_FLASH_ICON_BATTLE = 7763;              //作战
	public static final short  RESID_FLASH_ICON_PRODUCE = 7764;               //生产
	public static final short  RESID_FLASH_SYSTEM = 7765;                    //系统
	public static final short  RESID_FLASH_ICON_POPULATION = 7766;                 //人口
	public static final short  RESID_FLASH_ICON_FOOD = 7767;                 //粮草
	public static final short  RESID_FLASH_ICON_MONEY = 7768;               //金钱
	public static final short  RESID_FLASH_MAPWORD_FIREND = 7769;       //好友
	public static final short  RESID_FLASH_MAPWORD_CORP = 7770;        //军团
	public static final short  RESID_FLASH_MAPWORD_MASTER = 7771;        //师徒
	public static final short  RESID_FLASH_MAPWORD_HELP = 7772;       //帮助
	public static final short  RESID_FLASH_MAPWORD_RANK = 7773;      //排行
	public static final short  RESID_FLASH_MINIMAP = 7774;        //头像小地图
	public static final short  RESID_FLASH_MAPBOTTOM_MALL = 7775;         //小地图商城
	public static final short  RESID_FLASH_HEADFRAME1 = 7776;         //头像框
	public static final short  RESID_FLASH_HEADFRAME2 = 7777;        //头像框
	public static final short  RESID_FLASH_HEADFRAME3 = 7778;         //头像框
	/**
	 * RESID_FLASH_MAPWORD_TASK1 is 7818, outside the 7770s run around it. It sits between MILITARY
	 * (7817) and EMAIL (7819).
	 */
	public static final short  RESID_FLASH_MAPWORD_TASK1 = 7818;         //任务
	public static final short  RESID_FLASH_MAPWORD_TASK = 7780;         //任务
	public static final short  RESID_FLASH_ARROW_UP = 7781;
	public static final short  RESID_FLASH_BLOOD = 7758;                 //血条
	/**
	 * There are two parallel chat-word runs. Channels from ALL to MASTER are 7782 to 7788, and
	 * their "1" versions are 7822 to 7828, a fixed offset of 40. BROTHER and SYSTEM (7820, 7821
	 * and 7829, 7830) do not follow that offset.
	 */
	public static final short  RESID_FLASH_CHATWORD_ALL = 7782;                 //全部
	public static final short  RESID_FLASH_CHATWORD_WORLD = 7783;                 //世界
	public static final short  RESID_FLASH_CHATWORD_COUNTRY = 7784;                 //国家
	public static final short  RESID_FLASH_CHATWORD_CORPS = 7785;                 //军团
	public static final short  RESID_FLASH_CHATWORD_PRIVATE = 7786;                 //私聊
	public static final short  RESID_FLASH_CHATWORD_CITY = 7787;                 //城镇
	public static final short  RESID_FLASH_CHATWORD_MASTER = 7788;                 //师徒
	public static final short  RESID_FLASH_CHAT_UP = 7789;
	public static final short  RESID_FLASH_CHAT_DOWN = 7790;
	public static final short  RESID_FLASH_CHAT_DOWN1 = 7791;
	public static final short  RESID_FLASH_CHAT_LEFT = 7792;
	public static final short  RESID_FLASH_CHAT_EXTEND1 = 7793;                 //收缩
	public static final short  RESID_FLASH_CHAT_EXTEND2 = 7794;                 //扩展
	public static final short  RESID_FLASH_CHAT_EXTEND3 = 7795;                 //边框
	public static final short  RESID_FLASH_BUTTOMFRAME1 = 7796;                 //边框下拉
	public static final short  RESID_FLASH_BUTTOMFRAME2 = 7797;                 //边框下拉
	public static final short  RESID_FLASH_BUTTOMFRAME3 = 7798;                 //边框下拉
	public static final short  RESID_FLASH_BUTTOMFRAME4 = 7799;                 //边框下拉
	public static final short  RESID_FLASH_BUTTOMFRAME5 = 7800;                 //边框下拉
	public static final short  RESID_FLASH_SCROLL1 = 7801;                 //滚动条
	public static final short  RESID_FLASH_SCROLL2 = 7802;                 //滚动条
	public static final short  RESID_FLASH_SCROOL3 = 7803;                 //滚动条
	public static final short  RESID_FLASH_BUTTON_1_1 = 7804;                 //按压
	public static final short  RESID_FLASH_BUTTON_1_2 = 7805;                 //按下
	public static final short  RESID_FLASH_EXPERIENCE = 7806;                 //经验条
	public static final short  RESID_FLASH_BUTTON_2_1 = 7807;                 //按压
	public static final short  RESID_FLASH_BUTTON_2_2 = 7808;                 //按下
	public static final short  RESID_FLASH_BUTTON_3_1 = 7809;                 //向上移动按钮
	public static final short  RESID_FLASH_BUTTON_3_2 = 7810;                 //向上移动按钮
	public static final short  RESID_FLASH_CHAT_BUTTOM2 = 7811;
	public static final short  RESID_FLASH_CHAT_BUTTOM1 = 7812;
	public static final short  RESID_FLASH_CHATBOX_1 = 7813;                 //筛选框
	public static final short  RESID_FLASH_CHATBOX_2 = 7814;                 //筛选框
	public static final short  RESID_FLASH_CHATBOX_3 = 7815;                 //筛选框
	public static final short  RESID_FLASH_CHATBOX_4 = 7816;                 //框
	public static final short  RESID_FLASH_MAPWORD_MILITARY = 7817;

	public static final short  RESID_FLASH_MAPWORD_EMAIL = 7819;
	public static final short  RESID_FLASH_CHATWORD_BROTHER = 7820;                 //弟兄
	public static final short  RESID_FLASH_CHATWORD_SYSTEM = 7821;                 //系统
	public static final short  RESID_FLASH_CHATWORD1_ALL = 7822;                 //全部
	public static final short  RESID_FLASH_CHATWORD1_WORLD = 7823;                 //世界
	public static final short  RESID_FLASH_CHATWORD1_COUNTRY = 7824;                 //国家
	public static final short  RESID_FLASH_CHATWORD1_CORPS = 7825;                 //军团
	public static final short  RESID_FLASH_CHATWORD1_PRIVATE = 7826;                 //私聊
	public static final short  RESID_FLASH_CHATWORD1_CITY = 7827;                 //城镇
	public static final short  RESID_FLASH_CHATWORD1_MASTER = 7828;                 //师徒
	public static final short  RESID_FLASH_CHATWORD1_BROTHER = 7829;                 //弟兄
	public static final short  RESID_FLASH_CHATWORD1_SYSTEM = 7830;                 //系统
	public static final short  RESID_FLASH_CHATWORD_SEND = 7831;                 //发送
	public static final short  RESID_FLASH_ICON_WORLD = 7837;                 //世界
	public static final short  RESID_FLASH_ICON_GUIDE = 7838;
	public static final short  RESID_FLASH_ICON_JIDI = 7839;
	public static final short  RESID_FLASH_ICON_FENGDI = 7840;
	public static final short  RESID_FLASH_ICON_FENGDI_SEL = 7841;
	/**
	 * The eight numbered heads use the consecutive ids 7842 to 7849, so head n is at 7841 + n.
	 */
	public static final short  RESID_FLASH_HEAD_1 = 7842;                 //1
	public static final short  RESID_FLASH_HEAD_2 = 7843;                 //2
	public static final short  RESID_FLASH_HEAD_3 = 7844;                 //3
	public static final short  RESID_FLASH_HEAD_4 = 7845;                 //4
	public static final short  RESID_FLASH_HEAD_5 = 7846;                 //5
	public static final short  RESID_FLASH_HEAD_6 = 7847;                 //6
	public static final short  RESID_FLASH_HEAD_7 = 7848;                 //7
	public static final short  RESID_FLASH_HEAD_8 = 7849;                 //8
	public static final short  RESID_FLASH_ICON_FB = 7850;
	public static final short  RESID_FLASH_BTNWORD_GAMESET = 7855;
	public static final short  RESID_FLASH_BTNWORD_SERVICE = 7856;
	public static final short  RESID_FLASH_BTNWORD_MMHELP = 7857;
	public static final short  RESID_FLASH_BTNWORD_CMANAGE = 7858;
	public static final short  RESID_FLASH_BTNWORD_RETURN = 7859;
	public static final short  RESID_FLASH_FASTKEY_SEL = 7860;
	/**
	 * The ids from here to the end of this group (7875 to 7881, plus 7925) are declared out of
	 * numeric order.
	 */
	public static final short  RESID_IMAGE_BUTTONCLOSE = 7925;
	public static final short  RESID_FLASH_ICON_BATTLESET = 7880;
	public static final short  RESID_FLASH_MINIMAP_MARKET = 7878;
	public static final short  RESID_FLASH_ICON_BACKUP = 7875;
	public static final short  RESID_FLASH_ICON_STRADEGY = 7877;
	public static final short  RESID_FLASH_ICON_RETREAT = 7876;
	public static final short  RESID_FLASH_WORD_RETURN = 7879;
	public static final short  RESID_FLASH_WORD_CANCEL = 7881;

	public static final short RESID_EXPELFIEF_BIG= 2033;//驱逐领地界面中的"驱逐城池"
	public static final short RESID_EXPELFIEF0_BIG= 2023;//驱逐弹出菜单(武将驱逐和君主驱逐)
/**
 * The ids from here to the end of this block are declared at a different indentation but are the
 * same kind of short constant.
 */
public static final short RESID_ICON_POPULAR = 2008;  //民心
public static final short RESID_EQUIP_STATUE = 2119;
public static final short RESID_EQUIP_SWORD = 2122;
public static final short RESID_EXAMFIEF_BIG= 2032;//查看领地界面中的"查看领地"
public static final short RESID_EXAMFIEF0_BIG= 2022;//查看领地弹出菜单(武将查看和君主查看)
public static final short RESID_GARRISONMANAGE0_BIG= 2026;
public static final short RESID_GIVEUPCITY0_BIG= 2029;//弃城弹出菜单(武将弃城和君主弃城)


/*登陆流程*/

public static final short  RESID_JINRUYOUXI_1 = 3233;    //进入游戏  
public static final short  RESID_JINRUYOUXI_0 = 3238;    //进入游戏  
/**
 * The two recovery ids are adjacent (1721, 1722).
 */
public static final short  RESID_FOUNDBACK = 1721;    //找回  
public static final short  RESID_FOUNDBACKPASSWORD = 1722;    //找回密码  

	/**
	 * The values are not sorted by number, and the shown code does not show that any id is unique.
	 * Check the whole table for clashes before adding or renumbering an entry.
	 */
	public static final short RESID_LABEL_CONTROLCOUNTRY = 3554;
	public static final short RESID_LABEL_COPYERBATTLE = 3717;
	public static final short RESID_LABEL_COPYERBATTLE0 = 3716;
	/**
	 * Most labels come in pairs whose names end in 0 and 1. In most pairs the 1 entry is the 0
	 * entry plus one, as with COUNTRY0 = 2350 and COUNTRY1 = 2351. Callers may depend on the
	 * pairing, so renumber both members of a pair together.
	 */
	public static final short RESID_LABEL_COUNTRI1 = 2345;
	public static final short RESID_LABEL_COUNTRY0 = 2350;
	public static final short RESID_LABEL_COUNTRY0_ALLY = 2193;
	public static final short RESID_LABEL_COUNTRY0_ARMY = 2192;
	public static final short RESID_LABEL_COUNTRY0_INFO = 2189;
	public static final short RESID_LABEL_COUNTRY0_PERSON = 2190;
	public static final short RESID_LABEL_COUNTRY0_TRENDS = 2191;
	public static final short RESID_LABEL_COUNTRY1 = 2351;
	public static final short RESID_LABEL_COUNTRYEVENT0_ACTION = 2399;
	public static final short RESID_LABEL_COUNTRYEVENT0_EVENT = 2400;
	public static final short RESID_LABEL_COUNTRYEVENT0_INFO = 2401;
	public static final short RESID_LABEL_COUNTRYEVENT0_PLAN = 2403;
	public static final short RESID_LABEL_COUNTRYEVENT0_TRENDS = 2402;
	/**
	 * The COUNTRYEVENT_ entries take 2393 to 2397 and the COUNTRYEVENT0_ entries take 2399 to
	 * 2403. The two groups list their tabs in the same order. TRENDS comes before PLAN by number
	 * in both groups, even though the declarations list PLAN first.
	 */
	public static final short RESID_LABEL_COUNTRYEVENT_ACTION = 2393;
	public static final short RESID_LABEL_COUNTRYEVENT_EVENT = 2394;
	public static final short RESID_LABEL_COUNTRYEVENT_INFO = 2395;
	public static final short RESID_LABEL_COUNTRYEVENT_PLAN = 2397;
	public static final short RESID_LABEL_COUNTRYEVENT_TRENDS = 2396;
	public static final short RESID_LABEL_COUNTRYRANK0 = 2444;
	public static final short RESID_LABEL_COUNTRYRANK1 = 2445;
	public static final short RESID_LABEL_COUNTRY_ALLY = 2187;
	public static final short RESID_LABEL_COUNTRY_AMRY = 2186;
	/**
	 * The COUNTRY_ group takes 2183 to 2187, MENU_COUNTRY0 takes 2188, and COUNTRY0_ takes 2189 to
	 * 2193. Every COUNTRY0_ id is the matching COUNTRY_ id plus six.
	 */
	public static final short RESID_LABEL_COUNTRY_INFO = 2183;
	public static final short RESID_LABEL_COUNTRY_PERSON = 2184;
	public static final short RESID_LABEL_COUNTRY_TRENDS = 2185;
	public static final short RESID_LABEL_COUTRI0 = 2344;
	public static final short RESID_LABEL_CREATECOUNTRY0 = 2354;
	public static final short RESID_LABEL_CREATECOUNTYRY1 = 2355;
	public static final short RESID_LABEL_DETAIL = 3275;
	public static final short RESID_LABEL_DETAIL1 = 3276;
	public static final short RESID_LABEL_DEVELOP = 2440;
	public static final short RESID_LABEL_DEVELOP1 = 2441;
	public static final short RESID_LABEL_DUCHENG1 = 2231;
	public static final short RESID_LABEL_DUTY0 = 2348;
	public static final short RESID_LABEL_DUTY1 = 2349;
	public static final short RESID_LABEL_ELIMILATESOLIDER = 3103;
	public static final short RESID_LABEL_EMININATESOLIDER1 = 3104;
	public static final short RESID_LABEL_EQUIP_BASEINFO = 2138;
	public static final short RESID_LABEL_EQUIP_BASEINFO1 = 2139;
	public static final short RESID_LABEL_EQUIP_CLOTH0 = 2150;
	public static final short RESID_LABEL_EQUIP_CLOTH1 = 2151;
	public static final short RESID_LABEL_EQUIP_EQUIP0 = 2128;
	public static final short RESID_LABEL_EQUIP_EQUIP1 = 2129;
	public static final short RESID_LABEL_EQUIP_EQUIPINFO = 2136;
	public static final short RESID_LABEL_EQUIP_EQUIPINFO1 = 2137;
	public static final short RESID_LABEL_EQUIP_HEAD = 2142;
	public static final short RESID_LABEL_EQUIP_HEAD1 = 2143;
	public static final short RESID_LABEL_EQUIP_MANAFAMILY = 3556;
	public static final short RESID_LABEL_EQUIP_MATERIAL0 = 2148;
	public static final short RESID_LABEL_EQUIP_MATERIAL1 = 2149;
	public static final short RESID_LABEL_EQUIP_PEAVEWORLD = 3555;
	public static final short RESID_LABEL_EQUIP_REPAIRBODY = 3557;
	public static final short RESID_LABEL_EQUIP_RIDER0 = 2146;
	public static final short RESID_LABEL_EQUIP_RIDER1 = 2147;
	public static final short RESID_LABEL_EQUIP_STRONG1 = 2131;
	public static final short RESID_LABEL_EQUIP_STRONGINFO = 2130;
	public static final short RESID_LABEL_EQUIP_SWORD0 = 2144;
	public static final short RESID_LABEL_EQUIP_SWORD1 = 2145;
	public static final short RESID_LABEL_FIEF0 = 2342;
	public static final short RESID_LABEL_FIEF1 = 2343;
	public static final short RESID_LABEL_FIXROADRANK0 = 3310;
	public static final short RESID_LABEL_FIXROADRANK1 = 3311;
	public static final short RESID_LABEL_FIXWALLRANK0 = 3312;
	public static final short RESID_LABEL_FIXWALLRANK1 = 3313;
	/**
	 * In this pair the numbers run the other way from the names: the 0 entry is 6276 and the 1
	 * entry is 6274.
	 */
	public static final short RESID_LABEL_GARISIONDETAIL0 = 6276;
	public static final short RESID_LABEL_GARISIONDETAIL1 = 6274;
	public static final short RESID_LABEL_GARRIONARMY0 = 3287;
	public static final short RESID_LABEL_GARRIONARMY1 = 3288;
	public static final short RESID_LABEL_GARRISON_FRIENDARMY0 = 2134;
	public static final short RESID_LABEL_GARRISON_FRIENDARMY1 = 2135;
	public static final short RESID_LABEL_GARRISON_INFO0 = 2140;
	public static final short RESID_LABEL_GARRISON_INFO1 = 2141;
	public static final short RESID_LABEL_GARRISON_MYARMY0 = 2132;
	public static final short RESID_LABEL_GARRISON_MYARMY1 = 2133;
	public static final short RESID_LABEL_GENERALINFO0 = 2356;
	public static final short RESID_LABEL_GENERALINFO1 = 2357;
	public static final short RESID_LABEL_GENERALPRISONER = 3091;
	public static final short RESID_LABEL_GENRALPRISONER1 = 3092;
	public static final short RESID_LABEL_GOODFRIEND0 = 2352;
	public static final short RESID_LABEL_GOODFRIEND1 = 2353;
	public static final short RESID_LABEL_HOTSELL0 = 2366;
	public static final short RESID_LABEL_HOTSELL1 = 2367;
	public static final short RESID_LABEL_HUFU = 3782;
	public static final short RESID_LABEL_HUFU1 = 3783;
	public static final short RESID_LABEL_HURDLE0 = 3202;
	public static final short RESID_LABEL_HURDLE1 = 3203;
	public static final short RESID_LABEL_JUNCHENG0 = 2236;
	public static final short RESID_LABEL_JUNCHENG1 = 2237;
	public static final short RESID_LABEL_KING0 = 2362;
	public static final short RESID_LABEL_KING1 = 2363;
	/**
	 * The YINSHOU, LINGPAI and HUFU families share 3780 to 3785. Their base ids are 3780 to 3782
	 * and their 1 ids are 3784, 3785 and 3783. So the 1 id is not always the base id plus one
	 * here.
	 */
	public static final short RESID_LABEL_LINGPAI = 3781;
	public static final short RESID_LABEL_LINGPAI1 = 3785;
	public static final short RESID_LABEL_LOSSSOLIDER = 3097;
	public static final short RESID_LABEL_LOSSSOLIDER1 = 3098;
	public static final short RESID_LABEL_MEMBER0 = 2436;
	public static final short RESID_LABEL_MEMBER1 = 2437;
	public static final short RESID_LABEL_MENU_COUNTRY0 = 2188;
	public static final short RESID_LABEL_MENU_RECRUIT = 2174;
	public static final short RESID_LABEL_MENU_RECRUIT0 = 2178;
	public static final short RESID_LABEL_MILIAFFIAR0 = 2446;
	public static final short RESID_LABEL_MILIAFFIAR1 = 2447;
	public static final short RESID_LABEL_MOSTLEVEL0 = 2340;
	public static final short RESID_LABEL_MOSTLEVEL1 = 2341;
	public static final short RESID_LABEL_MOSTNUM0 = 3227;
	public static final short RESID_LABEL_MOSTNUM1 = 3228;
	public static final short RESID_LABEL_MOSTTUDI0 = 2376;
	public static final short RESID_LABEL_MOSTTUDI1 = 2377;
	public static final short RESID_LABEL_NOWCOUNTRY0 = 2380;
	public static final short RESID_LABEL_NOWCOUNTRY1 = 2381;
	public static final short RESID_LABEL_OTHER_OTHER = 3231;
	public static final short RESID_LABEL_OTHER_OTHER0 = 3232;
	public static final short RESID_LABEL_OURGARRISION0 = 2378;
	public static final short RESID_LABEL_OURGARRISION1 = 2379;
	public static final short RESID_LABEL_POPULAR0 = 2368;
	public static final short RESID_LABEL_POPULAR1 = 2369;
	public static final short RESID_LABEL_POS = 3101;
	public static final short RESID_LABEL_POS1 = 3102;
	public static final short RESID_LABEL_PRISONERGENERAL = 3089;
	public static final short RESID_LABEL_PRISONERGENERAL1 = 3090;
	/**
	 * The RECRUIT0_ entries take 2175 to 2177 and the RECRUIT_ entries take 2179 to 2181.
	 * MENU_RECRUIT0 (2178) sits between the two groups.
	 */
	public static final short RESID_LABEL_RECRUIT0_COMMISSION = 2176;
	public static final short RESID_LABEL_RECRUIT0_RECRUIT = 2175;
	public static final short RESID_LABEL_RECRUIT0_WALKER = 2177;
	public static final short RESID_LABEL_RECRUIT_COMMISSION = 2180;
	public static final short RESID_LABEL_RECRUIT_RECRUIT = 2179;
	public static final short RESID_LABEL_RECRUIT_WALKER = 2181;
	public static final short RESID_LABEL_REPAIR_WALL0 = 2222;
	public static final short RESID_LABEL_REPAIR_WALL1 = 2223;
	public static final short RESID_LABEL_REPAIR_WAY0 = 2220;
	public static final short RESID_LABEL_REPAIR_WAY1 = 2221;
	public static final short RESID_LABEL_REPUTATION0 = 2452;
	public static final short RESID_LABEL_REPUTATION1 = 2453;
	public static final short RESID_LABEL_REVENGER0 = 2338;
	public static final short RESID_LABEL_REVENGER1 = 2339;
	public static final short RESID_LABEL_SCALE0 = 2442;
	public static final short RESID_LABEL_SCALE1 = 2443;
	public static final short RESID_LABEL_SHITU0 = 2370;
	public static final short RESID_LABEL_SHITU1 = 2371;
	public static final short RESID_LABEL_SOLECREATE = 2232;
	public static final short RESID_LABEL_SOLECREATE1 = 2233;
	public static final short RESID_LABEL_SPECIAL0 = 2374;
	public static final short RESID_LABEL_SPECIAL1 = 2375;
	public static final short RESID_LABEL_SPECIALVALUE0 = 2372;
	public static final short RESID_LABEL_SPECIALVALUE1 = 2373;
	public static final short RESID_LABEL_STATUS = 3105;
	public static final short RESID_LABEL_STATUS1 = 3106;
	public static final short RESID_LABEL_STRANGER0 = 2364;
	public static final short RESID_LABEL_STRANGER1 = 2365;
	public static final short RESID_LABEL_TASK0 = 2238;
	public static final short RESID_LABEL_TASK1 = 2239;
	public static final short RESID_LABEL_TECH0 = 2450;
	public static final short RESID_LABEL_TECH1 = 2451;
	public static final short RESID_LABEL_TRANSRES0 = 2390;
	public static final short RESID_LABEL_TRANSRES1 = 2391;
	public static final short RESID_LABEL_WORLDRANK0 = 2454;
	public static final short RESID_LABEL_WORLDRANK1 = 2455;
	public static final short RESID_LABEL_XIAOCHENG0 = 2240;
	public static final short RESID_LABEL_XIAOCHENG1 = 2241;
	public static final short RESID_LABEL_YINSHOU = 3780;
	public static final short RESID_LABEL_YINSHOU1 = 3784;
	public static final short RESID_LABEL_ZHANGONG0 = 2386;
	public static final short RESID_LABEL_ZHANGONG1 = 2387;
	public static final short RESID_LABEL_ZHOUCHENG0 = 2242;
	public static final short RESID_LABEL_ZHOUCHENG1 = 2243;
	/**
	 * The LABLE spelling is part of these identifiers. Code refers to them by that exact name, so
	 * renaming any of them means changing every reference.
	 */
	public static final short RESID_LABLE_ADVANCE1 = 3424;
	public static final short RESID_LABLE_ADVANCED0 = 3423;
	public static final short RESID_LABLE_ALL0 = 3449;
	public static final short RESID_LABLE_ALL1 = 3450;
	public static final short RESID_LABLE_ANDROID0 = 3405;
	public static final short RESID_LABLE_ANDROID1 = 3406;
	public static final short RESID_LABLE_CHARGE0 = 3457;
	public static final short RESID_LABLE_CHARGE1 = 3458;
	public static final short RESID_LABLE_CHINESEANDROID0 = 3411;
	public static final short RESID_LABLE_CHINESEANDROID1 = 3412;
	public static final short RESID_LABLE_CHLLANGE1 = 3462;
	public static final short RESID_LABLE_CHLLENGE0 = 3461;
	public static final short RESID_LABLE_COMMON0 = 3445;
	public static final short RESID_LABLE_COMMON1 = 3446;
	public static final short RESID_LABLE_COMPOSI0 = 3479;
	public static final short RESID_LABLE_COMPOSI1 = 3480;
	public static final short RESID_LABLE_DIANXIN0 = 3419;
	public static final short RESID_LABLE_DIANXIN1 = 3420;
	public static final short RESID_LABLE_DIARMY0 = 3433;
	public static final short RESID_LABLE_DIARMY1 = 3434;
	public static final short RESID_LABLE_FREE0 = 3439;
	public static final short RESID_LABLE_FREE1 = 3440;
	public static final short RESID_LABLE_HAVEFINISH0 = 3471;
	public static final short RESID_LABLE_HAVEFINISH1 = 3472;
	public static final short RESID_LABLE_HUNAREA0 = 3431;
	public static final short RESID_LABLE_HUNAREA1 = 3432;
	public static final short RESID_LABLE_INTRODUCTION0 = 3463;
	public static final short RESID_LABLE_INTRODUCTION1 = 3464;
	public static final short RESID_LABLE_IOS0 = 3407;
	public static final short RESID_LABLE_IOS1 = 3408;
	public static final short RESID_LABLE_IPHONE0 = 3409;
	public static final short RESID_LABLE_IPHONE1 = 3410;
	public static final short RESID_LABLE_ITEM1 = 3418;
	public static final short RESID_LABLE_ITME0 = 3417;
	public static final short RESID_LABLE_JAPANCOUNTRY0 = 3451;
	public static final short RESID_LABLE_JAPANCOUNTRY1 = 3452;
	public static final short RESID_LABLE_KOFCOUNTRY0 = 3427;
	public static final short RESID_LABLE_KOFCOUNTRY1 = 3428;
	public static final short RESID_LABLE_LIANTONG0 = 3435;
	public static final short RESID_LABLE_LIANTONG1 = 3436;
	public static final short RESID_LABLE_MERGERAREA0 = 3429;
	public static final short RESID_LABLE_MERGERAREA1 = 3430;
	public static final short RESID_LABLE_MIDDLELEVEL0 = 3477;
	public static final short RESID_LABLE_MIDDLELEVEL1 = 3478;
	/**
	 * This family has three entries: MOBILE0 is 3467, MOBILE01 is 3469 and MOBILE1 is 3470.
	 * NOFINISH1 (3468) takes the id between them.
	 */
	public static final short RESID_LABLE_MOBILE0 = 3467;
	public static final short RESID_LABLE_MOBILE01 = 3469;
	public static final short RESID_LABLE_MOBILE1 = 3470;
	public static final short RESID_LABLE_MORELINE0 = 3421;
	public static final short RESID_LABLE_MORELINE1 = 3422;
	public static final short RESID_LABLE_MOSTFIRE0 = 3485;
	public static final short RESID_LABLE_MOSTFIRE1 = 3486;
	public static final short RESID_LABLE_MOSTHOT0 = 3481;
	public static final short RESID_LABLE_MOSTHOT1 = 3482;
	/**
	 * NEWEST0 is 3487, but NEWEST1 is 3404, well below the rest of this LABLE block.
	 */
	public static final short RESID_LABLE_NEWEST0 = 3487;
	public static final short RESID_LABLE_NEWEST1 = 3404;
	public static final short RESID_LABLE_NOFINISH1 = 3468;
	public static final short RESID_LABLE_NOKIA0 = 3443;
	public static final short RESID_LABLE_NOKIA1 = 3444;
	public static final short RESID_LABLE_NORTH0 = 3413;
	public static final short RESID_LABLE_NORTH1 = 3414;
	public static final short RESID_LABLE_OTHER0 = 3447;
	public static final short RESID_LABLE_OTHER1 = 3448;
	public static final short RESID_LABLE_OVERSEAS0 = 3425;
	public static final short RESID_LABLE_OVERSEAS1 = 3426;
	public static final short RESID_LABLE_PRIMARY = 3416;
	public static final short RESID_LABLE_PRIMARY0 = 3415;
	public static final short RESID_LABLE_RECENT0 = 3483;
	public static final short RESID_LABLE_RECENT1 = 3484;
	public static final short RESID_LABLE_SMART1 = 3476;
	public static final short RESID_LABLE_SMARY0 = 3475;
	public static final short RESID_LABLE_SOUNTH0 = 3441;
	public static final short RESID_LABLE_SOUNTH1 = 3442;
	public static final short RESID_LABLE_THREELINE0 = 3453;
	public static final short RESID_LABLE_THREELINE1 = 3454;
	public static final short RESID_LABLE_TIME0 = 3455;
	public static final short RESID_LABLE_TIME1 = 3456;
	public static final short RESID_LABLE_TWOLINE0 = 3459;
	public static final short RESID_LABLE_TWOLINE1 = 3460;
	public static final short RESID_LABLE_USACOUNTRY0 = 3437;
	public static final short RESID_LABLE_USACOUNTRY1 = 3438;
	public static final short RESID_LABLE_WANGTONG0 = 3465;
	public static final short RESID_LABLE_WANGTONG1 = 3466;
	public static final short RESID_LABLE_YUELCOUNTRY0 = 3473;
	public static final short RESID_LABLE_YUELCOUNTRY1 = 3474;
	public static final short RESID_LETTER_READ = 1994;
	public static final short RESID_LETTER_UNREAD = 1993;
	public static final short RESID_LEVEL = 1783;
	public static final short RESID_LEVELCOST_WORD = 2486;
	public static final short RESID_LEVELEFFECT_WORD = 2487;
	public static final short RESID_LEVELUP_POPUP = 2931;
	public static final short RESID_LEVELUP_SMALL = 2573;
	/**
	 * Ids from 12254 upward are the largest in this table, while still below the short limit of
	 * 32767.
	 */
	public static final short RESID_LIAOTIANSHEZHI_TITLE = 12254;
	public static final short RESID_LIJIJIHUO = 12424;
	public static final short RESID_LIJISHUAXIN = 12290;
	public static final short RESID_LIJIXIUSHAN = 12425;
	public static final short RESID_LINE1 = 1997;
	public static final short RESID_LIST_SEL1 = 1885;
	public static final short RESID_LIST_SEL1_2 = 4191;
	public static final short RESID_LIST_SEL2 = 1884;
	public static final short RESID_LIST_SEL2_2 = 4267;
	public static final short RESID_LIUBU = 12399;
	public static final short RESID_LOADING0_BAK = 1843;
	/**
	 * In these loading ids the order is not the same for both pairs. LOADING1_0 is 1854 and
	 * LOADING1_1 is 1853, but LOADING2_0 is 1855 and LOADING2_1 is 1856.
	 */
	public static final short RESID_LOADING1_0 = 1854;
	public static final short RESID_LOADING1_1 = 1853;
	public static final short RESID_LOADING2_0 = 1855;
	public static final short RESID_LOADING2_1 = 1856;
	public static final short RESID_LOGIN = 1851;
	public static final short RESID_LOGIN2 = 1847;
	public static final short RESID_LOGINNEW_ACCJIFENG = 7727;
	public static final short RESID_LOGIN_ACCJIFENG = 7726;
	public static final short RESID_MAIL_SMALL = 2601;
	public static final short RESID_MAP_SMALL = 2624;
	public static final short RESID_MENU0_ARMY = 2310;
	public static final short RESID_MENU0_ATTACK = 2303;
	public static final short RESID_MENU0_ATTACKTYPE = 2986;
	public static final short RESID_MENU0_EXPED = 2968;
	public static final short RESID_MENU0_MESSAGE = 2326;
	public static final short RESID_MENU0_MESSAGECOM = 2409;
	public static final short RESID_MENU0_MESSAGEMAIL = 2418;
	public static final short RESID_MENU0_MESSAGESYS = 2422;
	public static final short RESID_MENU0_TASK = 2320;

	//---------------------------------------地图
	public static final short RESID_MAP_BUTTOM_1			= 1873;	//地图底部按钮__普通聊天
	public static final short RESID_MAP_BUTTOM_2			= 1874;	//地图底部按钮__世界聊天
	public static final short RESID_MAP_BUTTOM_3			= 1875;	//地图底部按钮__联盟聊天
	public static final short RESID_MAP_FORCESMALL			= 3583;
	public static final short RESID_MAP_NEWFIEF				= 5150;
	public static final short RESID_MAP_BATTLEFIELD3		= 5151;
	public static final short RESID_MAP_FORCELARGE			= 3601;
	public static final short RESID_MAP_FORCEMIDLE			= 3602;

	/**
	 * The MAP_SOFT_BUTTON ids follow a different order from the names. The two _0 entries take
	 * 1869 and 1870, and the two _1 entries take 1871 and 1872.
	 */
	public static final short RESID_MAP_SOFT_BUTTON_0_0				= 1869;		//地图界面软按钮0底
	public static final short RESID_MAP_SOFT_BUTTON_1_0				= 1870;		//地图界面软按钮1底
	public static final short RESID_MAP_SOFT_BUTTON_0_1				= 1871;		//地图界面软按钮0底
	public static final short RESID_MAP_SOFT_BUTTON_1_1				= 1872;		//地图界面软按钮1底
	
	/**
	 * MAPCOORSET1_0 is 2198 and MAPCOORSET2_0 is 2199. The _1 pair, 2195 and 2196, sits three
	 * lower.
	 */
	public static final short RESID_MAPCOORSET1_0					= 2198;		//地图坐标1底
	public static final short RESID_MAPCOORSET2_0					= 2199;		//地图坐标1文本
	public static final short RESID_MAPCOORSET1_1					= 2195;		//地图坐标2底
	public static final short RESID_MAPCOORSET2_1					= 2196;		//地图坐标2文本
	
	public static final short RESID_MAPUI_CHAT_BAK1					= 2085;
	public static final short RESID_MAPUI_CHAT_BAK2					= 2086;
	public static final short RESID_MAPUI_CHAT_BAK3					= 2087;

	//------------------------------------------合并武将
	public static final short RESID_LABEL_MULTIPLESTRENGTH		= 2456;//合并武将文本
	public static final short RESID_LABEL_MULTIPLESTRENGTH0		= 2457;
	
	//------------------------------------------广告
	public static final short RESID_MARCHSPEEDUP_SMALL				= 2631;
	public static final short RESID_LASTONE_SMALL					= 2644;

	//------------------------------------------锁
	public static final short RESID_LOCK							= 8144;

	//-------------------------------------------成就
	public static final short RESID_MAIL_SET						= 12257; // 设置
	
	public static final short RESID_MENU_ACHIEVE_COMPLETE			= 3377;
	public static final short RESID_MENU_ACHIEVE_COMPLETE1			= 3378;
	/**
	 * In the MENU_ALL pair, the ALL1 entry is 2159, six above ALL_ALL (2153), not one above it.
	 * COUNTRYSIDE (2157) falls between the two.
	 */
	public static final short RESID_MENU_ALL_ALL					= 2153;
	public static final short RESID_MENU_ALL_ALL1					= 2159;
	public static final short RESID_MENU_ALL_COUNTRYSIDE			= 2157;

	/**
	 * The four minimap backing ids run one after another, 2095 to 2098, so BAK1 plus (n - 1) gives
	 * BAK n.
	 */
	public static final short RESID_MINIMAP_BAK1 = 2095;
	public static final short RESID_MINIMAP_BAK2 = 2096;
	public static final short RESID_MINIMAP_BAK3 = 2097;
	public static final short RESID_MINIMAP_BAK4 = 2098;
	
	/**
	 * These three small ids, 2154 to 2156, and the large "1" ids below, 2160 to 2162, sit six
	 * apart in the same order. For example, SPEED 2155 + 6 = SPEED1 2161. COUNTRYSIDE1 (2163) has
	 * no small id in this file.
	 */
	public static final short RESID_MENU_ALL_TREASURE              = 2154;//内政
	public static final short RESID_MENU_ALL_SPEED                 = 2155;//速成
	public static final short RESID_MENU_ALL_PRODUCT               = 2156;//制作
	public static final short RESID_MENU_ALL_TREASURE1             = 2160;//大图标-移动到内政
	public static final short RESID_MENU_ALL_SPEED1                = 2161;//大图标-移动到速成
	public static final short RESID_MENU_ALL_PRODUCT1              = 2162;//大图标-移动到制作
	public static final short RESID_MENU_ALL_COUNTRYSIDE1          = 2163;//大图标-移动到琼林县
	

	//一类资源按顺序
	public static final short RESID_NODE_EXPAND = 1706;
	/**
	 * AWAY directly follows EXPAND (1706, 1707), which matches the "in order" note above.
	 */
	public static final short RESID_NODE_AWAY = 1707;
	
	//二类资源按顺序
	public static final short RESID_SERVER_STATUS_HOT = 1702;
	/**
	 * The three status ids are consecutive (1702 to 1704). RECOMMENDED, NEWSERVIES and ALL form a
	 * second run (1709 to 1711), and 1705 to 1708 are not part of either run.
	 */
	public static final short RESID_SERVER_STATUS_IDLE = 1703;
	public static final short RESID_SERVER_STATUS_GOOD = 1704;
	public static final short RESID_SERVER_RECOMMENDED = 1709;
	public static final short RESID_SERVER_NEWSERVIES = 1710;
	public static final short RESID_SERVER_ALL = 1711;
	
	//菜单
	public static final short RESID_MENU_MESSAGE = 2331;
	/**
	 * The four message tabs run 2327 to 2330, and their "0" twins run 2332 to 2335, each five
	 * higher. For example, MAIL 2329 + 5 = MAIL0 2334. MESSAGE (2331) falls between the two runs.
	 */
	public static final short RESID_MENU_MESTAB_ALL = 2327;
	public static final short RESID_MENU_MESTAB_COMTEXT = 2328;
	public static final short RESID_MENU_MESTAB_MAIL = 2329;
	public static final short RESID_MENU_MESTAB_SYSTEM = 2330;
	public static final short RESID_MENU_MESTAB_ALL0 = 2332;
	public static final short RESID_MENU_MESTAB_COMTEXT0 = 2333;
	public static final short RESID_MENU_MESTAB_MAIL0 = 2334;
	public static final short RESID_MENU_MESTAB_SYSTEM0 = 2335;	
	public static final short RESID_MENU_MESSAGECOM = 2404;
	/**
	 * The four MESCOM tabs (2405 to 2408) and their "0" twins (2410 to 2413) are also five apart,
	 * with 2409 unused here.
	 */
	public static final short RESID_MENU_MESCOM_UNREAD = 2405;
	public static final short RESID_MENU_MESCOM_WARNNING = 2406;
	public static final short RESID_MENU_MESCOM_BATTLE = 2407;
	public static final short RESID_MENU_MESCOM_ELSE = 2408;
	public static final short RESID_MENU_MESCOM_UNREAD0 = 2410;
	public static final short RESID_MENU_MESCOM_WARNNING0 = 2411;
	public static final short RESID_MENU_MESCOM_BATTLE0 = 2412;
	public static final short RESID_MENU_MESCOM_ELSE0 = 2413;
	public static final short RESID_MENU_MESSAGEMAIL = 2414;
	/**
	 * Receive, send and write (2415 to 2417) have "0" twins four higher (2419 to 2421), not five
	 * as in the groups above.
	 */
	public static final short RESID_MENU_MES_RECEIVE = 2415;
	public static final short RESID_MENU_MES_SEND = 2416;
	public static final short RESID_MENU_MES_WRITE = 2417;
	public static final short RESID_MENU_MES_RECEIVE0 = 2419;
	public static final short RESID_MENU_MES_SEND0 = 2420;
	public static final short RESID_MENU_MES_WRITE0 = 2421;
	public static final short RESID_MENU_TASK = 2323;
	/**
	 * The task tabs are only two long. Their "0" twins are three higher: ACTIVITY 2321 gives 2324
	 * and GROW 2322 gives 2325. TASK itself (2323) sits between them.
	 */
	public static final short RESID_MENU_TASK_ACTIVITY = 2321;
	public static final short RESID_MENU_TASK_GROW = 2322;
	public static final short RESID_MENU_TASK_ACTIVITY0 = 2324;
	public static final short RESID_MENU_TASK_GROW0 = 2325;	
	public static final short RESID_MENU_MESSAGESYS = 2427;
	/**
	 * In the system-message group the offset runs the other way. The "0" ids (2423 to 2426) are
	 * five lower than the plain ones (2428 to 2431). For example, EVENT 2430 - 5 = EVENT0 2425.
	 */
	public static final short RESID_MENU_MESSYS_UNREAD = 2428;
	public static final short RESID_MENU_MESSYS_OFFICIAL = 2429;
	public static final short RESID_MENU_MESSYS_EVENT = 2430;
	public static final short RESID_MENU_MESSYS_ACTIVITY = 2431;
	public static final short RESID_MENU_MESSYS_UNREAD0 = 2423;
	public static final short RESID_MENU_MESSYS_OFFICIAL0 = 2424;
	public static final short RESID_MENU_MESSYS_EVENT0 = 2425;
	public static final short RESID_MENU_MESSYS_ACTIVITY0 = 2426;
	public static final short RESID_MENU_ATTACK = 2296;
		//军队
	public static final short RESID_MENU_ARMY = 2315;
	/**
	 * The army tabs run 2311 to 2314, and their "0" twins run 2316 to 2319, five higher. ARMY
	 * (2315) lies between the two runs.
	 */
	public static final short RESID_MENU_ARMY_ALL = 2311;
	public static final short RESID_MENU_ARMY_EXPED = 2312;
	public static final short RESID_MENU_ARMY_WARNNING = 2313;
	public static final short RESID_MENU_ARMY_DEFEND = 2314;
	public static final short RESID_MENU_ARMY_ALL0 = 2316;
	public static final short RESID_MENU_ARMY_EXPED0 = 2317;
	public static final short RESID_MENU_ARMY_WARNNING0 = 2318;
	public static final short RESID_MENU_ARMY_DEFEND0 = 2319;
	
	/**
	 * The nine main panel ids are consecutive, 3643 to 3651, so MAINPANEL1 plus (n - 1) gives
	 * panel n.
	 */
	public static final short RESID_PANEL_IOS_MAINPANEL1 = 3643;
	public static final short RESID_PANEL_IOS_MAINPANEL2 = 3644;
	public static final short RESID_PANEL_IOS_MAINPANEL3 = 3645;
	public static final short RESID_PANEL_IOS_MAINPANEL4 = 3646;
	public static final short RESID_PANEL_IOS_MAINPANEL5 = 3647;
	public static final short RESID_PANEL_IOS_MAINPANEL6 = 3648;
	public static final short RESID_PANEL_IOS_MAINPANEL7 = 3649;
	public static final short RESID_PANEL_IOS_MAINPANEL8 = 3650;
	public static final short RESID_PANEL_IOS_MAINPANEL9 = 3651;
	
	//////////////////////////////////////////////////////////////////
	//接口菜单弹出窗口
	public static final short RESID_POPUP_APPLYREMOVE = 2922;//申请迁城弹出窗口
	public static final short RESID_POPUP_RECHARGE = 2923;//充钱
	public static final short RESID_POPUP_ALLY = 2924;//联盟弹出窗口
	public static final short RESID_POPUP_COMMISSION = 2926;//任命盟主
	public static final short RESID_POPUP_COMMISSIONVICE = 2927;//联盟任命副盟主
	public static final short RESID_POPUP_KICK = 2928;//联盟剔除
	public static final short RESID_POPUP_AGREEALLY = 2929;//同意结盟
	public static final short RESID_POPUP_REMOVE = 2930;//拒绝迁城
	public static final short RESID_POPUP_RELEASE = 2925;//解散联盟
	
	public static final short RESID_POPUP_ADJUSTSTRA = 2958;//调整城池战略
	public static final short RESID_POPUP_DELAY = 2959;//迟滞战法
	public static final short RESID_POPUP_STARILLU = 2960;//星象预言
	public static final short RESID_POPUP_CALLBACK = 2961;//声东击西
	public static final short RESID_POPUP_POINTTARGET = 2962;//指定目标
	public static final short RESID_POPUP_MOSTATTACK = 2963;//拼死掩护
	public static final short RESID_POPUP_BESTATTACK = 2964;//最优的攻击
	public static final short RESID_POPUP_ADJUSTGENE = 2994;//调整城防
	public static final short RESID_POPUP_SWTICHFIEF = 2991;//切换战场
	public static final short RESID_POPUP_ALLRETREAT = 2993;//全体撤退
	public static final short RESID_POPUP_RETREAT = 2990;//撤退
	public static final short RESID_POPUP_AUTOATTACK = 2997;//选中攻打（城池中的目标城池）
	public static final short RESID_POPUP_TARGET = 2996;//指定攻打
	public static final short RESID_POPUP_DESTROYATTACK = 2956;//尽力攻打
	public static final short RESID_POPUP_OPEN = 2957;//公开
	public static final short RESID_POPUP_ONESOLDIERADJUST = 2955;//迁移（迁军队）
	public static final short RESID_POPUP_STRONGER = 2965;//主动私聊
	public static final short RESID_POPUP_EQUIP = 2967;  //调整装备
	public static final short RESID_POPUP_DROPOFF = 2966; //卸下武将
	public static final short RESID_POPUP_REJUST = 3493; //顶号后重新连接
	public static final short RESID_POPUP_ACHIEVEINFO = 3497; //成就权限弹出窗口
	public static final short RESID_POPUP_CHECKACHIEVE = 3496; //查看成就信息
	public static final short RESID_POPUP_DETELE = 3278;//删除军团
	/**
	 * This id carries the same comment as AGREEALLY (2929) but is a separate id, 3277. The two are
	 * not interchangeable.
	 */
	public static final short RESID_POPUP_AGREEN = 3277;//同意结盟
	public static final short RESID_POPUP_AGREENMENT = 3494;//结盟
	public static final short RESID_POPUP_BACKFIRSTCOVER = 3088;
	public static final short RESID_POPUP_MAPQUEMADJUST = 3522; //调整城池保卫部队
	public static final short RESID_POPUP_STARTCARTON = 3524; //开始改造
	public static final short RESID_POPUP_VIEWADJUST = 3521; //查看地图调整
	//玩法云
	public static final short RESID_POPUP_LUXIANG = 3061; //检测更新录象
	/**
	 * DENGRU (3066) and CHOOSECHANGESERVER (3668) share the same comment but are different ids.
	 */
	public static final short RESID_POPUP_DENGRU = 3066; //选择登入区服
	public static final short RESID_POPUP_JIETU = 3067; //检测更新截图
	public static final short RESID_POPUP_GONGLUE = 3068; //检测更新攻略
	public static final short RESID_POPUP_WANFA = 3069; //检测更新图鉴
	//分军团菜单弹出窗口
	public static final short RESID_POPUP_ENTERBATTLING = 3292; //进入战场
	public static final short RESID_POPUP_DRENATION = 3316; //军资发送
	public static final short RESID_POPUP_PILIANGUSE = 3315; //批量使用
	public static final short RESID_POPUP_RESTORATION = 3318; //交易情况
	public static final short RESID_POPUP_SEND = 3230; //发送
	public static final short RESID_POPUP_CHANGEACCOUNT = 3667;//切换帐号
	public static final short RESID_POPUP_CHOOSECHANGESERVER = 3668;//选择登入区服
	/**
	 * These three ids carry the same comment but are three distinct consecutive values, 3604 to
	 * 3606.
	 */
	public static final short RESID_POPUP_CHANGESERVERREGULAR = 3604;//切换区服（临时账号）
	public static final short RESID_POPUP_CHANGESERVERPROCESS =3605;//切换区服（临时账号）
	public static final short RESID_POPUP_CHANGESERVERFREE = 3606;//切换区服（临时账号）

	//loading
	public static final short RESID_PNG_LOGIN0_B     = 5527;
	/**
	 * The loading ids count down as the suffix goes up: LOGIN0 is 5527, LOGIN3 is 5524 and LOGIN4
	 * is 5523.
	 */
	public static final short RESID_PNG_LOGIN3_B     = 5524;
	public static final short RESID_PNG_LOGIN4_B     = 5523;
	
	//弹出窗口  
	//通用的弹出窗口使用小木板头
	//框首
	public static final short RESID_SMALL_BUYGENERALDRAWFAIL = 3110;//购买名将抽取失败
	public static final short RESID_SMALL_BAGEXTEND = 2855;//包裹扩展
	public static final short RESID_SMALL_BAISHIAPPLY = 2854;//拜师申请
	
	public static final short RESID_SMALL_ALLCOUNTRY = 3137;//所有国家
	public static final short RESID_SMALL_ALLRED = 2158;//全是红色
	public static final short RESID_SMALL_ALLGREEN = 2152;//全是绿色
	public static final short RESID_SMALL_AGRRE = 3130;//同意
	public static final short RESID_SMALL_BATTLEWATCHBACK = 3136;//兵演
	public static final short RESID_SMALL_ALL = 3125;//全部
	public static final short RESID_SMALL_ADDBATTLE = 3213;//驰援战斗
	public static final short RESID_SMALL_ALLARVER = 3270;//全部撤离
	public static final short RESID_SMALL_ALLRESUME = 3269;//全部恢复
	/**
	 * ALLPEOPLE has the same comment as ALLCOUNTRY (3137) but uses id 3272.
	 */
	public static final short RESID_SMALL_ALLPEOPLE = 3272;//所有国家
	public static final short RESID_SMALL_ADDIMME = 2851;//添加无人居
	public static final short RESID_SMALL_ALLREJECT = 2893;//全部拒绝
	public static final short RESID_SMALL_ALLARMYADJUST = 2894;//全部调兵
	public static final short RESID_SMALL_ALLCOOL = 3579;//底部有一个单选象选择框
	public static final short RESID_SMALL_ABDICATE = 2862;
	public static final short RESID_SMALL_APPLY = 2829;
	public static final short RESID_SMALL_APPLYSURE = 2841;
	
	public static final short RESID_SMALL_ACTIVITY = 3257;//活动
	public static final short RESID_SMALL_ACTIVITYLIST = 3258;//活动列表，碧水游仙（无下级）
	/**
	 * ACTIVITYDETAIL (3259) shares its comment with ACTIVITYLIST (3258). The ids differ by one.
	 */
	public static final short RESID_SMALL_ACTIVITYDETAIL = 3259;//活动列表，碧水游仙（无下级）
	public static final short RESID_SMALL_ACTIVITYREPORT = 3286;//活动列表战报（有下级）
	public static final short RESID_SMALL_AVERAGEIDLE = 3263;//免费征收 （每日免费征收 平均最大容纳）
	public static final short RESID_SMALL_ARMYNUM = 3495;//一百军队令----有下级
	public static final short RESID_SMALL_ACCOUTLIST = 3499;//账户列表（登入自由形象）
	public static final short RESID_SMALL_ACCPETPOPIL = 2900;//接受弟子（选择弟子）
	public static final short RESID_SMALL_ASKTEACHER = 2902;//拜师申请（要拜的师傅）
	public static final short RESID_SMALL_ACTIVATION = 3818;//激活码（登入自由形象）
	public static final short RESID_SMALL_ACTIVATIONTITLE = 3553;//全是激活码（无下级）
	public static final short RESID_SMALL_ACTIVITIONACCO = 3817;//激活码添加账户
	public static final short RESID_SMALL_ATTACK = 3204;//指定攻打
	public static final short RESID_SMALL_ATTGUARD = 3220;//攻防
	public static final short RESID_SMALL_ARMYDERALATION = 3121;//兵演（无下级）
	public static final short RESID_SMALL_ARMYDETAIL = 3120;//军队详细信息（无下级）
	public static final short RESID_SMALL_ARMYOFKING = 3302;//王的军团组建
	public static final short RESID_SMALL_BAISHI = 2830;//拜师窗口
	public static final short RESID_SMALL_BROTHERINFO = 3115;//同族信息
	public static final short RESID_SMALL_BROTHERDRENATION = 3680;
	public static final short RESID_SMALL_BATTLEINFO = 3225;//战报信息（无下属）
	public static final short RESID_SMALL_BATTLEDRENATION = 3503;//战报军资 (无下属)
	public static final short RESID_SMALL_BATTLEFINAL = 3737;//终极v5, 左边有个小三角的功略
	public static final short RESID_SMALL_BATTLEFIELD = 3197;
	public static final short RESID_SMALL_BATTLEMAPADJUST = 3520;
	public static final short RESID_SMALL_BATTLEMES = 3222;
	public static final short RESID_SMALL_BATTLEREPORTDETAIL = 2911;
	public static final short RESID_SMALL_BENINFO = 2904;//弟子详细信息-（查看弟子接受条件）
	
	public static final short RESID_SMALL_ACCESSSTORE = 2827;//有一个小商店图标
	
	//游卡新手玩法说明
	public static final short RESID_NEWPLAYER2   = 1846;
	public static final short RESID_NEWPLAYER = 1850;
	
	/**
	 * The path line ids are not in suffix order: 1 to 6 map to 16, 15, 13, 14, 17, 18. Use the
	 * names rather than base-plus-offset arithmetic.
	 */
	public static final short RESID_PATHLINE_1 = 16;//线的路径
	public static final short RESID_PATHLINE_2 = 15;
	public static final short RESID_PATHLINE_3 = 13;
	public static final short RESID_PATHLINE_4 = 14;
	public static final short RESID_PATHLINE_5 = 17;
	public static final short RESID_PATHLINE_6 = 18;
	
	public static final short RESID_SCROLL0 = 1890;
	public static final short RESID_SCROLL1_0 = 1886;
	public static final short RESID_SCROLL1_1 = 1888;
	public static final short RESID_SCROLL2_0 = 1887;
	public static final short RESID_SCROLL2_1 = 1889;
	public static final short RESID_PROCESS_BAR1 = 1895;//进度条资源 
	public static final short RESID_PROCESS_BAR2 = 1894;
	public static final short RESID_PROCESS_BLUE1 = 1891;
	public static final short RESID_PROCESS_BLUE2 = 1892;
	
	public static final short RESID_PROGRESS_LINE1_0 = 1998;//进度条的过程线动画
	public static final short RESID_PROGRESS_LINE1_1 = 1999;
	public static final short RESID_PROGRESS_LINE2_0 = 2000;
	public static final short RESID_PROGRESS_LINE2_1 = 2001;
	
	public static final short RESID_PROCESS2_LINE1_0     =  482;  //过程线
	public static final short RESID_PROCESS2_LINE1_1     =  483;  
	public static final short RESID_PROCESS2_LINE2_0     =  484;  
	public static final short RESID_PROCESS2_LINE2_1     =  485;  
	public static final short RESID_RANK = 1922;
	public static final short RESID_RANK_GAMECENTER = 3545;
	
	//表格
	public static final short RESID_NUM1 = 1670;//数字 1
	public static final short RESID_NUM2 = 1671;
	public static final short RESID_NUM3 = 1672;
	public static final short RESID_NUM4 = 1673;
	public static final short RESID_NUM5 = 1674;
	public static final short RESID_NUM6 = 1675;
	public static final short RESID_NUM7 = 1676;
	public static final short RESID_NUM8 = 1677;
	public static final short RESID_NUM_KEY = 1678;
	
	public static final short RESID_NEXTPAGE = 1734;//帮助下一页
	public static final short RESID_RETURN = 1723;//先声为返回键
	public static final short RESID_RETURN2 = 1724;
	public static final short RESID_RIGHTKEY_ARROW = 1932;
	public static final short RESID_RIGHTKEY_ARROW1 = 1931;
	public static final short RESID_RIGHTKEY_ARROW_1 = 1933;
	public static final short RESID_SELECT = 1657;
	public static final short RESID_SELECT_BAK = 1656;
	public static final short RESID_NUM_BAK = 1934;
	public static final short RESID_SELECTBOX1 = 1639;
	public static final short RESID_SELECTBOX2 = 1637;
	public static final short RESID_SELECTBOX3 = 1638;
	public static final short RESID_SELECT_YELLOW= 1640;

	public static final short RESID_NETSETTING = 1781;
	public static final short RESID_OPEN = 1776;
	
	public static final short RESID_SHADOM = 664;//阴影

	//角色头像
	public static final short RESID_ROLEHEAD_PRESTIGE = 2065;
	public static final short RESID_ROLEHEAD_BAK0 = 2066;
	public static final short RESID_ROLEHEAD_BAK1 = 2067;
	public static final short RESID_ROLEHEAD_BAK2 = 2068;
	public static final short RESID_ROLEHEAD_HEAD = 2069;
	public static final short RESID_ROLEHEAD_LEVELBAK = 2070;

	
	//-----------------------------------------------------------------
	//***************************  规范区域  ************************************
	//-----------------------------------------------------------------
	//界面菜单相应功能图标
	public static final short RESID_RETURN_SMALL = 2547;            //返回键小图标
	
	public static final short RESID_READALL_SMALL = 2641;
	public static final short RESID_RECENT_SMALL = 2647;
	public static final short RESID_SEND_SMALL = 2628;
	public static final short RESID_OWNFIEF_SMALL = 2633;
	
	public static final short RESID_MIGRATE_SMALL = 2541;
	public static final short RESID_QUIT_SMALL = 2543;
	
	public static final short RESID_NOFINISH_COLORLAN = 3551;        //勾选 X
	public static final short RESID_NOFINISH_COLORLAN1 = 3559;
	public static final short RESID_NOFINISH_COLORLAN2 = 3560;
	public static final short RESID_NOFINISH_COLORLAN3 = 3561;
	
	public static final short RESID_POINTS_PERSON = 3159;
	/**
	 * ONE to TEN run consecutively, 3161 to 3170, so ONE plus (n - 1) works for this set.
	 */
	public static final short RESID_POINTS_ONE = 3161;
	public static final short RESID_POINTS_TWO = 3162;
	public static final short RESID_POINTS_THRRE = 3163;
	public static final short RESID_POINTS_FOUR = 3164;
	public static final short RESID_POINTS_FIVE = 3165;
	public static final short RESID_POINTS_SIX = 3166;
	public static final short RESID_POINTS_SEVEN = 3167;
	public static final short RESID_POINTS_EIGHT = 3168;
	public static final short RESID_POINTS_NINE = 3169;
	public static final short RESID_POINTS_TEN = 3170;
	/**
	 * The "32" set is not one run. FIVE to TEN are 3177 to 3182, and ONE to FOUR are 3188 to 3191.
	 * Computing value n from a single base would only work within each half.
	 */
	public static final short RESID_POINTS_32_FIVE = 3177;
	public static final short RESID_POINTS_32_SIX = 3178;
	public static final short RESID_POINTS_32_SEVEN = 3179;
	public static final short RESID_POINTS_32_EIGHT = 3180;
	public static final short RESID_POINTS_32_NINE = 3181;
	public static final short RESID_POINTS_32_TEN = 3182;
	public static final short RESID_POINTS_32_ONE = 3188;
	public static final short RESID_POINTS_32_TWO = 3189;
	public static final short RESID_POINTS_32_THREE = 3190;
	public static final short RESID_POINTS_32_FOUR = 3191;
	//联盟小 语言包
	public static final short RESID_RANK_SMALL = 3321;		//排行
	public static final short RESID_QUITCOMP_SMALL = 2666;
	public static final short RESID_REGISTRATIONCAM_SMALL = 2670;
	
	public static final short RESID_RETURN_POPUP = 2938;
	public static final short RESID_REMOVE_POPUP = 2949;
	public static final short RESID_RECRUIT_POPUP = 2939;
	public static final short RESID_RECRUITING_WORD = 2500;
	public static final short RESID_RECRUITQUE_WORD = 2499;
	
	public static final short RESID_REFLASH_SMALL = 2574;					//刷新
	public static final short RESID_OPTION_ONEREGIST = 3080;				//一键注册
	public static final short RESID_OPTION_HELP = 3081;					//帮助
	public static final short RESID_OPTION_RETURNPAGE = 3082;			//返回首页
	public static final short RESID_OPTION_NET       = 3083;			//网络
	public static final short RESID_OPTION_ABOUT       = 3084;			//关于我们
	/**
	 * NETBBS (7753) lies far outside the 3080 to 3087 option run around it.
	 */
	public static final short RESID_OPTION_NETBBS    =7753;			//官网论坛
	public static final short RESID_OPTION_QUIT      =3085;	        //退出
	public static final short RESID_OPTION_SET	     =3086;		        //设置
	public static final short RESID_OPTION_ACCMANAGE = 3087;	        //帐号管理
	public static final short RESID_REPORT_SMALL = 3323;			   //战报查看
	
	public static final short RESID_MOREARMY_SMALL = 2581;                 //增援
	public static final short RESID_OPEN_SMALL = 2566;                          //开启
	
	public static final short RESID_NEXTONE_SMALL = 2645;  
	public static final short RESID_REPAIRRANK_SMALL = 2620;
	public static final short RESID_REMOVE_SMALL = 2552;
	public static final short RESID_REMOVEALL_SMALL = 2556;
	public static final short RESID_REMOVEONELEVEL_SMALL = 2553;
	
	public static final short RESID_REPAIR_SMALL = 2619;
	public static final short RESID_PUPIL_SMALL = 2615;
	public static final short RESID_PROMOTE_SMALL = 2565;
	public static final short RESID_RELIEVE_SMALL = 2564;

	public static final short RESID_PRISONERILLU_SMALL = 2592;
	
	public static final short RESID_SHUFFLE_SMALL = 2577;
	
	public static final short RESID_SKILLILLU_SMALL  = 2567;
	
	public static final short RESID_SEVER_SMALL  = 2638;
	public static final short RESID_ROB_SMALL  = 2611;
	
	public static final short RESID_PROMOTETALENT0_BIG  = 2024;
	public static final short RESID_PROMOTETALENT_BIG   = 2034;
	
	public static final short RESID_RELIEVEPRISON_SMALL  = 2595;
	public static final short RESID_RETURNPROFILE_SMALL = 2559;
	public static final short RESID_RETURNEXPED_SMALL = 2602;
	public static final short RESID_RETURNCAMP_SMALL  = 2583;
	
	public static final short RESID_RECHARGE_SMALL = 2557;
	public static final short RESID_SCENE_SMALL  = 2554;
	public static final short RESID_SCENEMODE_SMALL  = 2555;
	public static final short RESID_RECRUITSOLDIER_SMALL = 2587;
	public static final short RESID_RECRUIT_SMALL = 2589;
	
	public static final short RESID_PROFOOD_WORD = 2467;        //粮食
	public static final short RESID_PROMONEY_WORD = 2468;
	public static final short RESID_POSIONERNUM_WORD = 2469;		//囚犯
	public static final short RESID_PROMONEYMETHOD_SMALL = 2731;			//筹集钱粮
	public static final short RESID_PROFOODMETHOD_SMALL = 2730;

	
	public static final short RESID_QUESTION_SMALL = 2127;      //问号
	public static final short RESID_SMALL_APPLYALLY = 2226;							//申请结盟
	/**
	 * All ids in this file fit in a Java short, whose limit is 32767. The largest here is 12547. A
	 * new id above that limit would not compile as a short constant.
	 */
	public static final short RESID_MIANFEISHAUXIN = 12359;
	
	public static final short RESID_RENMING = 12288;		//任命
	public static final short RESID_QUCAIZHAI = 12296;			//娶采仔
	public static final short RESID_SHILINGTISHI = 12547;
	public static final short RESID_SHISHI = 12544;			//事迹
	public static final short RESID_SHISHI1 = 8344;
	public static final short RESID_SHAIXUAN = 8142;
	public static final short RESID_SHANGCI = 12360;
	public static final short RESID_SHEZHI = 12259;
	public static final short RESID_SHIFEI = 12299;
	public static final short RESID_SHIMINGJIECHU = 12495;
	public static final short RESID_SHIMINRENZHENG = 12269;
	public static final short RESID_SHIYONGFENGLU = 12426;
	public static final short RESID_SHIYONGHUANGJIN = 12401;
	public static final short RESID_SHIYONGYUSHI = 12400;

	/**
	 * 精灵
	 */
	public static final short RESID_SPIRITE_FULUYING = 5120;// 福禄营
	/**
	 * Every constant in this class is a short. A new ID must stay within the short range of -32768
	 * to 32767, or the compiler will refuse the initializer unless it is cast, and a cast would
	 * wrap the number into a different key.
	 */
	public static final short RESID_SPIRITE_FENGHUOTAI = 5121;// 烽火台
	public static final short RESID_SPIRITE_TALOU = 5122;// 塔楼
	public static final short RESID_SPIRITE_LEVELED = 5123;// 已切
	public static final short RESID_SPIRITE_LEVELING = 5124;// 平整中
	public static final short RESID_SPIRITE_NEWCREATE = 5125;// 新建
	public static final short RESID_SPIRITE_STUDY = 5126;// 待学习
	/**
	 * The names here mix the prefixes RESID_SPIRITE_ and RESID_SPIRIT_. Callers refer to the exact
	 * spelling, so making the prefixes match means renaming every use as well.
	 */
	public static final short RESID_SPIRIT_NEWREMOVING = 5127;// 新拆除
	/**
	 * The values in this group are not in source order. This one is 5129 while the next line holds
	 * 5128, so do not infer a value from the position of a line. Check the number itself before
	 * adding an entry so that no ID is given out twice.
	 */
	public static final short RESID_SPIRIT_NEWZAOBING = 5129;// 新造兵
	public static final short RESID_SPIRITE_NEWROMVED = 5128;// 带移除
	public static final short RESID_SPIRITE_FIEFFISHER = 5130;// 钓鱼翁
	public static final short RESID_SPIRITE_RAINBOW = 5131;// 彩虹
	public static final short RESID_SPIRITE_FIEFFALL1 = 5132;// 花
	/**
	 * 5133 has no constant between FIEFFALL1 and FIEFFALL3, even though the names run 1 and 3. The
	 * numbers are not guaranteed to be consecutive, so code must not compute a neighbouring ID by
	 * adding or subtracting from another constant.
	 */
	public static final short RESID_SPIRITE_FIEFFALL3 = 5134;// 黄树叶
	public static final short RESID_SPIRITE_FIEFBIRD = 5135;// 飞鸟
	/**
	 * From here down to YIZHAN the values fall from 5113 to 5104 and then jump up to 5119.
	 * Together with the entries above they cover 5104 through 5135 except 5133, with each number
	 * used once. Any new sprite in this range should take a free number.
	 */
	public static final short RESID_SPIRITE_JIUGUANG = 5113;//酒馆
	public static final short RESID_SPIRIT_GONGGAOLAN = 5112;//公告栏
	public static final short RESID_SPIRITE_ZHANCHE = 5111;//战车
	public static final short RESID_SPIRITE_NEWHALL = 5110;//新建城市的大厅
	public static final short RESID_SPIRIT_NEWSHUYUAN = 5109;//新建城市的书院
	public static final short RESID_SPIRIT_NEWQIBING = 5108;//新建城市的骑兵营
	public static final short RESID_SPIRIT_NEWBUBING = 5107;//新建城市的步兵营
	public static final short RESID_SPIRIT_NEWGONGBING = 5106;//新建城市的弓兵营
	public static final short RESID_SPIRIT_NEWHOUSE = 5105;//新民宅
	public static final short RESID_SPIRITE_NEWFARM = 5104;//新的农田
	public static final short RESID_SPIRITE_YIZHAN = 5119;//校场的议战
	public static final short RESID_SPIRITE_JIAOCHANG = 5118;//校场的较场
	public static final short RESID_SPIRITE_TONGSHUAIYING = 5117;//校场的统帅营
	public static final short RESID_SPIRITE_TIEJIANGPU = 5116;//铁匠铺
	public static final short RESID_SPIRITE_SHICHANG = 5115;//市场
	public static final short RESID_SPIRITE_SHANGBINGYING = 5114;//伤兵营
	/**
	 * This ID sits far outside the 51xx block above. Its group is shown only by its name, not by
	 * its number.
	 */
	public static final short RESID_SPIRITE_FLASH_FASTKEY = 7874;

	/**
	 * 12298 is the largest value in the class and is still below the short limit of 32767.
	 */
	public static final short RESID_SONGTU = 12298;// 送图

	/**
	 * The SPRITE_ spelling starts here, alongside the SPIRITE_ entries above. The spelling tells
	 * nothing about which resource table an ID belongs to.
	 */
	public static final short RESID_SPRITE_CITY_FIGHTING = 906;

	/**
	 * Unlike the block above, these login IDs are not contiguous. 5668 is not used between
	 * LOGINFIRE and LOGINBALL.
	 */
	public static final short RESID_SPIRITE_LOGINSOLDIER = 5665;
	public static final short RESID_SPIRITE_LOGINHORSE = 5666;
	public static final short RESID_SPIRITE_LOGINFIRE = 5667;
	public static final short RESID_SPIRITE_LOGINBALL = 5669;

	/**
	 * These constants are listed alphabetically by name, not by value, so new ones are easiest to
	 * find if they are added in name order.
	 */
	public static final short RESID_SPRITE_ACHIEVE = 3374;
	public static final short RESID_SPRITE_BANYOU = 3820;
	public static final short RESID_SPRITE_BOX = 3702;
	public static final short RESID_SPRITE_HOURGLASS = 3030;
	public static final short RESID_SPRITE_PECKAGE = 3772;
	public static final short RESID_SPRITE_RECRUITEMENT = 3031;
	public static final short RESID_SPRITE_RESEARCH = 3032;

	/**
	 * RESID_SOILDERJOIN_SMALL keeps its spelling as written because callers use that exact
	 * identifier.
	 */
	public static final short RESID_SOILDERJOIN_SMALL = 2675;
	public static final short RESID_SOLDIERATTR_WORD = 2495;
	public static final short RESID_SOLDIERCOST_WORD = 2497;
	public static final short RESID_SOLDIERDESC_WORD = 2494;
	public static final short RESID_SOLDIERQUEUE_SMALL = 2590;
	public static final short RESID_SOLDIER_HEAD = 1930;
	public static final short RESID_SPEEDUP_POPUP = 2945;
	public static final short RESID_SPEEDUP_SMALL = 2585;

	/**
	 * From here to the end of the class the RESID_SMALL_ constants are sorted alphabetically by
	 * name, and their values are scattered between 2224 and 7967. Insert new names in alphabetical
	 * order, then search the whole class for the value before using it, because a value clash will
	 * not show up in sorted order.
	 */
	public static final short RESID_SMALL_BUYRESULT = 3111;
	public static final short RESID_SMALL_BUYSUCCESS = 3109;
	public static final short RESID_SMALL_CACLECOOLECITON = 3300;
	public static final short RESID_SMALL_CALLCOOL = 3576;
	public static final short RESID_SMALL_CALLCOOLALL = 3678;
	public static final short RESID_SMALL_CALLCOOLRIGHT = 3677;
	public static final short RESID_SMALL_CALLREGULAR = 3670;
	public static final short RESID_SMALL_CANCELTRAIN = 2657;
	public static final short RESID_SMALL_CANCLEACTIVATION = 3558;
	public static final short RESID_SMALL_CANCLEDEMISE = 3268;
	public static final short RESID_SMALL_CAPTIVEGENERAL = 3289;
	public static final short RESID_SMALL_CAPTUREGENERAL = 3296;
	/**
	 * Misspelled names such as CENERAL, CACLE, DETELE and SEVER are the real identifiers. Renaming
	 * one means changing every caller.
	 */
	public static final short RESID_SMALL_CENERAL = 2725;
	public static final short RESID_SMALL_CHANGECOUNTRY = 2824;
	public static final short RESID_SMALL_CHANGEEQUIP = 2653;
	public static final short RESID_SMALL_CHANGEJOIN = 2869;
	public static final short RESID_SMALL_CHANGESERVICE = 3612;
	public static final short RESID_SMALL_CHANGESERVICECANCLE = 3611;
	public static final short RESID_SMALL_CHANGESERVICEFREE = 3610;
	public static final short RESID_SMALL_CHANGESERVICEPROCESS = 3609;
	public static final short RESID_SMALL_CHANGESERVICEREGULAR = 3608;
	public static final short RESID_SMALL_CHANGESERVICEROLE = 3607;
	public static final short RESID_SMALL_CHANGESEVERDRENATION = 3540;
	public static final short RESID_SMALL_CHANGESEVIECERENAME = 3619;
	public static final short RESID_SMALL_CHECK = 2859;
	public static final short RESID_SMALL_CHECKBATTLE = 3223;
	public static final short RESID_SMALL_CHECKBATTLEPRO = 2857;
	public static final short RESID_SMALL_CHECKBATTLERESULT = 2921;
	public static final short RESID_SMALL_CHECKEUIQPSTORE = 2652;
	public static final short RESID_SMALL_CHECKFAMOUS = 2860;
	public static final short RESID_SMALL_CHECKGENE = 2856;
	public static final short RESID_SMALL_CHECKKING = 2861;
	public static final short RESID_SMALL_CHECKLIST = 3614;
	public static final short RESID_SMALL_CHECKRESULT = 2858;
	public static final short RESID_SMALL_CHECKTODAY = 3224;
	public static final short RESID_SMALL_CHENGXIANG = 2716;
	public static final short RESID_SMALL_CHOOSEACTCITY = 3195;
	public static final short RESID_SMALL_CHOOSECHANNEL = 2850;
	public static final short RESID_SMALL_CHOOSECITY = 2863;
	public static final short RESID_SMALL_CHOOSEEQUIPSTRONG = 3305;
	public static final short RESID_SMALL_CHOOSELETTERPERSON = 2907;
	public static final short RESID_SMALL_CHOOSENEWSEVER = 3542;
	public static final short RESID_SMALL_CHOOSEPOPIL = 2908;
	public static final short RESID_SMALL_CHOOSESENDFIEF = 2849;
	public static final short RESID_SMALL_CHOOSEWANTTOLOADROLE = 3299;
	public static final short RESID_SMALL_CITY = 3250;
	public static final short RESID_SMALL_CITYCOMPDETAIL = 3669;
	public static final short RESID_SMALL_CITYDRENATION = 3498;
	public static final short RESID_SMALL_CITYFIEF = 2831;
	public static final short RESID_SMALL_CITYOFCOUNTRY = 3113;
	public static final short RESID_SMALL_CITYREPORTINFO = 3283;
	public static final short RESID_SMALL_CITYVOMPARE = 3284;
	public static final short RESID_SMALL_COINTREAT = 2901;
	public static final short RESID_SMALL_COLLECTIONSUCCESS = 3319;
	public static final short RESID_SMALL_COMMANDBATTLE = 2662;
	public static final short RESID_SMALL_COMMONRECRUIT = 3265;
	public static final short RESID_SMALL_COMPANERLIST = 3285;
	public static final short RESID_SMALL_COMPERDETAIL = 3261;
	public static final short RESID_SMALL_COMTINU = 3523;
	public static final short RESID_SMALL_CONNECTKEFU = 3264;
	public static final short RESID_SMALL_CONTRUBUTIONINULL = 3297;
	public static final short RESID_SMALL_COPYERUNITE = 3735;
	public static final short RESID_SMALL_COUNRYILLU = 3139;
	public static final short RESID_SMALL_COUNTRYDERALATION = 3112;
	public static final short RESID_SMALL_COUNTRYDETAIL = 2835;
	public static final short RESID_SMALL_COUNTRYLEVY = 2672;
	public static final short RESID_SMALL_COUNTRYLIST = 2872;
	public static final short RESID_SMALL_COUNTRYPOWER = 3615;
	public static final short RESID_SMALL_COUNTRYSIDE = 3578;
	public static final short RESID_SMALL_CREATEACOUNTRY = 3114;
	public static final short RESID_SMALL_CREATEARMY = 2820;
	public static final short RESID_SMALL_CREATECOUNTRY = 2837;
	public static final short RESID_SMALL_DADUWEI = 2718;
	public static final short RESID_SMALL_DEMISERESULT = 3248;
	public static final short RESID_SMALL_DETELE = 3129;
	public static final short RESID_SMALL_DISMISSARMY = 2825;
	public static final short RESID_SMALL_DISSOTIONMASTER = 3116;
	public static final short RESID_SMALL_DONATIONFOOD = 3119;
	public static final short RESID_SMALL_DOWN = 2844;
	public static final short RESID_SMALL_DUTYILLU = 2822;
	public static final short RESID_SMALL_DUWEI = 2721;
	public static final short RESID_SMALL_ELECTION = 2840;
	public static final short RESID_SMALL_EMAIL = 3307;
	public static final short RESID_SMALL_EMENYLOSS = 3107;
	public static final short RESID_SMALL_ENTERBATTLE = 2884;
	public static final short RESID_SMALL_ENTERBATTLING = 3141;
	public static final short RESID_SMALL_ENTERCROSSE = 3736;
	public static final short RESID_SMALL_ENTERSCENE = 2883;
	public static final short RESID_SMALL_ENTERTRESURE = 3117;
	public static final short RESID_SMALL_EQUIMENT = 2918;
	public static final short RESID_SMALL_EXAMINE = 2898;
	public static final short RESID_SMALL_EXCHANGE = 2917;
	public static final short RESID_SMALL_EXCHANGEDRAWFAIL = 2880;
	public static final short RESID_SMALL_EXITTEACHER = 3273;
	public static final short RESID_SMALL_EXPANCONTINU = 3293;
	public static final short RESID_SMALL_EXPAND = 2887;
	public static final short RESID_SMALL_EXPANDSUCCESS = 2888;
	public static final short RESID_SMALL_FAMOUSEGENRALDRAW = 2889;
	public static final short RESID_SMALL_FAMOUSGENERALINFO = 3123;
	public static final short RESID_SMALL_FAMOUSGENRALLIST = 2890;
	public static final short RESID_SMALL_FEIPEICOIN = 3253;
	public static final short RESID_SMALL_FENPEIFOOD = 3252;
	public static final short RESID_SMALL_FIEFMANAGER = 2871;
	public static final short RESID_SMALL_FIEFRENAME = 2868;
	public static final short RESID_SMALL_FIRE = 2649;
	public static final short RESID_SMALL_FOOTOUT = 3271;
	public static final short RESID_SMALL_GAINACHIEVE = 3501;
	public static final short RESID_SMALL_GAMESETTING = 2910;
	public static final short RESID_SMALL_GARRISONARMY = 2916;
	public static final short RESID_SMALL_GARRISONLIST = 3282;
	public static final short RESID_SMALL_GENERAL = 2838;
	public static final short RESID_SMALL_GIFTCOIN = 2886;
	public static final short RESID_SMALL_GIFTGOLD = 2885;
	public static final short RESID_SMALL_GIVEUP = 2651;
	public static final short RESID_SMALL_GIVEUPGENE = 3212;
	public static final short RESID_SMALL_GIVEWARRIONITEM = 2877;
	public static final short RESID_SMALL_GOLD = 2873;
	public static final short RESID_SMALL_GOLDINJURE = 2876;
	public static final short RESID_SMALL_GOLDMALL = 2874;
	public static final short RESID_SMALL_GOLDPROMOTION = 2875;
	public static final short RESID_SMALL_GOLDTRAIN = 2654;
	public static final short RESID_SMALL_GONERIGHTNOW = 3797;
	public static final short RESID_SMALL_GONGLUE = 3063;
	public static final short RESID_SMALL_GOON = 3205;
	public static final short RESID_SMALL_GROUPSENDMAIL = 3126;
	public static final short RESID_SMALL_GROUPTEAMDETAIL = 3739;
	public static final short RESID_SMALL_GROWUPGUIDE = 3796;
	public static final short RESID_SMALL_HAVECOUNTRY = 2847;
	public static final short RESID_SMALL_HAVEFAMOUSEDRAWLIST = 2909;
	public static final short RESID_SMALL_HAVEFAMOUSGENRAL = 3134;
	public static final short RESID_SMALL_HOUSEDETAIL = 2867;
	public static final short RESID_SMALL_HOWTOGETSWONITEM = 2897;
	public static final short RESID_SMALL_HURDLE = 3219;
	public static final short RESID_SMALL_HURDLEEND = 3209;
	public static final short RESID_SMALL_HURDLEIMME = 3216;
	public static final short RESID_SMALL_HURDLELEVEL = 3194;
	public static final short RESID_SMALL_HURDLERULL = 3192;
	public static final short RESID_SMALL_ICONSTRONGER = 2661;
	public static final short RESID_SMALL_ILLU = 2659;
	public static final short RESID_SMALL_INDEPENDCREATECOUNTRY = 2866;
	public static final short RESID_SMALL_INJURESOLDIER = 2728;
	public static final short RESID_SMALL_INTERACTIVE = 3260;
	public static final short RESID_SMALL_JIETU = 3062;
	public static final short RESID_SMALL_JOINARMY = 2878;
	public static final short RESID_SMALL_JOINCREATECOUNTRY = 3274;
	public static final short RESID_SMALL_JOINFRIEND = 3298;
	public static final short RESID_SMALL_JUMP = 3575;
	public static final short RESID_SMALL_KAITUOJIANGTU = 3262;
	public static final short RESID_SMALL_KING = 2724;
	public static final short RESID_SMALL_LASTREPORT = 3208;
	public static final short RESID_SMALL_LEFT = 2845;
	public static final short RESID_SMALL_LEVELARMY = 3122;
	public static final short RESID_SMALL_LEVELMEM = 3140;
	public static final short RESID_SMALL_LOADRIGHTNOW = 3536;
	public static final short RESID_SMALL_LUXIANG = 3065;
	public static final short RESID_SMALL_MAKEALLY = 2821;
	public static final short RESID_SMALL_MALL = 2658;
	public static final short RESID_SMALL_MALLDRAWSURE = 2870;
	public static final short RESID_SMALL_MANAGE = 2823;
	public static final short RESID_SMALL_MANAGERPEOPLE = 3291;
	public static final short RESID_SMALL_MASTERMANAGER = 3127;
	public static final short RESID_SMALL_MATERBATTLEINFO = 3128;
	public static final short RESID_SMALL_MAX = 2663;
	public static final short RESID_SMALL_METHOADDFOOD = 3675;
	public static final short RESID_SMALL_METHOALLCOIN = 3674;
	public static final short RESID_SMALL_MMHELP = 3795;
	public static final short RESID_SMALL_MODIFY = 2848;
	public static final short RESID_SMALL_MOREBTN = 3254;
	public static final short RESID_SMALL_MYACHIEVE = 3502;
	/**
	 * 2224 is the lowest value in the SMALL group and does not fall in the 26xx to 38xx range that
	 * most of the group uses. Range checks must not assume that every SMALL ID falls within that
	 * band.
	 */
	public static final short RESID_SMALL_MYAPPLY = 2224;
	public static final short RESID_SMALL_MYCALL = 3581;
	public static final short RESID_SMALL_NO = 3621;
	public static final short RESID_SMALL_OTHERINFO = 3124;
	public static final short RESID_SMALL_OWNARMYLOSS = 3132;
	public static final short RESID_SMALL_PEOPLE = 2723;
	public static final short RESID_SMALL_PLEASECHOOSE = 3538;
	public static final short RESID_SMALL_POWERLIST = 3617;
	public static final short RESID_SMALL_POWERMAP = 3616;
	public static final short RESID_SMALL_PRICHAT = 2842;
	public static final short RESID_SMALL_PRISONER = 2834;
	public static final short RESID_SMALL_PRISONQUIT = 3108;
	public static final short RESID_SMALL_PROMOTE = 2650;
	public static final short RESID_SMALL_QIANJUNWANMA = 3266;
	public static final short RESID_SMALL_QINGCHOUYIHENG = 3267;
	public static final short RESID_SMALL_QUITCREATECOUNTRY = 3676;
	public static final short RESID_SMALL_RANKING = 2892;
	public static final short RESID_SMALL_READYCREATECOUNTRY = 2879;
	public static final short RESID_SMALL_RECALL = 2912;
	public static final short RESID_SMALL_RECAMMOND = 3131;
	public static final short RESID_SMALL_RECHARGE = 3076;
	public static final short RESID_SMALL_RECHARGEINFO = 3075;
	public static final short RESID_SMALL_RECHARGELIST = 3290;
	public static final short RESID_SMALL_RECHOOSELEVEL = 3211;
	public static final short RESID_SMALL_REGISETSUCCESS = 3505;
	public static final short RESID_SMALL_REGULAR = 3671;
	public static final short RESID_SMALL_REJUST = 3118;
	public static final short RESID_SMALL_RENAMEROLE = 3672;
	public static final short RESID_SMALL_REPAIRCITY = 2667;
	public static final short RESID_SMALL_REPAIRWALL = 2668;
	public static final short RESID_SMALL_REPAIRWAY = 2676;
	public static final short RESID_SMALL_REPLAY = 3256;
	public static final short RESID_SMALL_REQUISEMT = 3500;
	public static final short RESID_SMALL_REQUSIONDESINATION = 2914;
	public static final short RESID_SMALL_REQUSIONFORCES = 2913;
	public static final short RESID_SMALL_RESCUEGENE = 3221;
	public static final short RESID_SMALL_RIGHT = 2846;
	public static final short RESID_SMALL_RUSHCITYILLU = 3207;
	public static final short RESID_SMALL_SELECTDELTEPLAYER = 2905;
	public static final short RESID_SMALL_SELECTTEACHER = 2906;
	public static final short RESID_SMALL_SELFCITY = 2920;
	public static final short RESID_SMALL_SELFSEARCH = 2919;
	public static final short RESID_SMALL_SEND = 2833;
	public static final short RESID_SMALL_SENDSARCLE = 3251;
	public static final short RESID_SMALL_SHILANG = 2729;
	public static final short RESID_SMALL_SILVER = 2852;
	public static final short RESID_SMALL_SILVERBUY = 2853;
	public static final short RESID_SMALL_SINGLEADJUST = 2864;
	public static final short RESID_SMALL_SOLDIERHEAD = 2713;
	public static final short RESID_SMALL_SORTSHOW = 2648;
	public static final short RESID_SMALL_SPECIALSTRONG = 2660;
	public static final short RESID_SMALL_SPEEDREAPIR = 2674;
	public static final short RESID_SMALL_STARTHURDLE = 3206;
	public static final short RESID_SMALL_STARTRUSH = 3215;
	public static final short RESID_SMALL_STATE = 3308;
	public static final short RESID_SMALL_STOREILLU = 2836;
	public static final short RESID_SMALL_STRAILLU = 3210;
	public static final short RESID_SMALL_STRONGEQUIP = 2656;
	public static final short RESID_SMALL_STRONGER = 2655;
	public static final short RESID_SMALL_STUDYSKILL = 3133;
	public static final short RESID_SMALL_SUPPORTLIST = 3504;
	public static final short RESID_SMALL_SURECREATEVOUNTRY = 2895;
	public static final short RESID_SMALL_SUREEXCHANGE = 2896;
	public static final short RESID_SMALL_SUREREPAIR = 2665;
	public static final short RESID_SMALL_SWORNMANAGER = 2881;
	public static final short RESID_SMALL_SWORNREQUES = 2882;
	public static final short RESID_SMALL_SYSCOUNTRY = 3138;
	public static final short RESID_SMALL_TAKESALARY = 2828;
	public static final short RESID_SMALL_TEACHERTRECHADD = 3301;
	public static final short RESID_SMALL_TEACSTUDDRENATION = 3679;
	public static final short RESID_SMALL_TEAMGROUPSETTING = 3740;
	public static final short RESID_SMALL_TEAMMATELIMIT = 3734;
	public static final short RESID_SMALL_THROW = 2865;
	public static final short RESID_SMALL_TIPAFTER = 3655;
	public static final short RESID_SMALL_TODAYRECORD = 3214;
	public static final short RESID_SMALL_TOMAIL = 2839;
	public static final short RESID_SMALL_TOP = 2891;
	public static final short RESID_SMALL_TREATALL = 2915;
	public static final short RESID_SMALL_UNINSTALL = 3304;
	public static final short RESID_SMALL_UP = 2843;
	/**
	 * 4402 lies outside the main SMALL range, in the same way as the VISITE entries further down.
	 */
	public static final short RESID_SMALL_UPDATEPASSWORD = 4402;
	public static final short RESID_SMALL_USE = 2899;
	public static final short RESID_SMALL_USECOIN = 3218;
	public static final short RESID_SMALL_USEGOLD = 3217;
	public static final short RESID_SMALL_USERALSEE = 3249;
	public static final short RESID_SMALL_USERTIP = 3306;
	public static final short RESID_SMALL_VERSIONING = 3295;
	/**
	 * The four VISITE IDs take 7964 to 7967, but their alphabetical order does not follow their
	 * numeric order. VISITESELFCOUNTRY is 7965, placed between VISITE and VISITEDRENATION.
	 */
	public static final short RESID_SMALL_VISITE = 7964;
	public static final short RESID_SMALL_VISITEDRENATION = 7966;
	public static final short RESID_SMALL_VISITEFAMOUSE = 7967;
	public static final short RESID_SMALL_VISITESELFCOUNTRY = 7965;
	public static final short RESID_SMALL_WANFA = 3064;
	public static final short RESID_SMALL_WANTBROTHER = 3303;
	public static final short RESID_SMALL_WANTPOPIL = 2903;
	public static final short RESID_SMALL_WATCHFILGHT = 3255;
	public static final short RESID_SMALL_WINBATTLE = 3738;
	public static final short RESID_SMALL_WRRIORITEM = 3135;
	/**
	 * YES is 3620 and NO is 3621, adjacent values kept in separate places by the alphabetical
	 * sort. Code that pairs them should name both constants rather than derive one from the other.
	 */
	public static final short RESID_SMALL_YES = 3620;
	public static final short RESID_SMALL_YOUMIN = 2734;

	// resid
	//登陆界面
	public static final short RESID_TILE_REGIST = 1627;//注册
	public static final short RESID_TILE_HELP = 1628;//帮助
	public static final short RESID_TILE_LOGIN = 1629;//登陆
	public static final short RESID_TILE_COUNTRYSELECT = 1630;//国家选择
	public static final short RESID_TILE_CREATEPLAYER = 1631;//创建账号
	public static final short RESID_TILE_SETTING = 1632;//游戏设置
	public static final short RESID_TILE_ALTERPASSWORD = 1633;
	public static final short RESID_TILE_SERVERSELECT = 1634;
	public static final short RESID_TILE_ACCOUNTBINDING = 1635;
	public static final short RESID_TILE_NAME = 1636;//游戏名
	public static final short RESID_TILE_BAK_EDGE = 1650;
	public static final short RESID_TILE_BAK_MID = 1651;
	/**
	 * The ids in this block are not in numeric order. Check an id by its value, not by where it
	 * sits in the list.
	 */
	public static final short RESID_SPRITE_STARTCARTONCONTINU				= 3526;		//点击任意键继续
	public static final short RESID_VISITEWEB				= 1717;		//访问官网
	public static final short RESID_USEREXPECTION			= 1719;		//用户协议
	/**
	 * 1718 sits between 1717 and 1719, so these three ids are consecutive even though they are
	 * listed out of order.
	 */
	public static final short RESID_UPDATEPASSWORD			= 1718;		//立即更新
	public static final short RESID_UNBIND					= 1725;		//解绑
	public static final short RESID_SURE					= 1729;		//确定
	/**
	 * This second unbind id, 1726, is separate from 1725 above. Use the one that belongs to the
	 * screen you are drawing.
	 */
	public static final short RESID_UNBIND2					= 1726;		//解绑
	public static final short RESID_START					= 3193;		//开始
	public static final short RESID_STOP					= 3196;
	/**
	 * This second confirm id, 1730, is separate from 1729 above, in the same way as the two unbind
	 * ids.
	 */
	public static final short RESID_SURE2					= 1730;		//确定

	//tip
	public static final short RESID_TIP_4					= 1788;		//TIP框之网络
	public static final short RESID_TIP_3					= 1787;		//TIP框之提示
	public static final short RESID_TIP_2					= 1786;		//TIP框之系统
	public static final short RESID_TIP_1					= 1785;		//TIP框之战斗

	/**
	 * The ids in this block are sorted by name, not by value. They mostly fall in 2677 to 2832,
	 * with a few outside that range such as 2474, 2164 and 2169.
	 */
	public final static short RESID_TIP_ACHIVEMENTILLU = 2748;
	public final static short RESID_TIP_ADDALLY = 2706;
	public final static short RESID_TIP_ADDEXPERIENCE = 2746;
	public final static short RESID_TIP_ADDFRIEND = 2792;
	public final static short RESID_TIP_ADDHEALTH = 2747;
	public final static short RESID_TIP_ADDMEM = 2705;
	public final static short RESID_TIP_ADDSOLDIER = 2758;
	public final static short RESID_TIP_ADDSUC = 2769;
	public final static short RESID_TIP_ADDTALEN = 2732;
	public final static short RESID_TIP_ADJUSTGENE = 2680;
	public final static short RESID_TIP_ADVANCELOYAL = 2742;
	public final static short RESID_TIP_ALLAGREE = 2701;
	public final static short RESID_TIP_ALLDEL = 2702;
	public final static short RESID_TIP_ALLSOLDIERNUM = 2737;
	public final static short RESID_TIP_APPLYADD = 2704;
	public final static short RESID_TIP_APPLYALLY = 2691;
	public final static short RESID_TIP_APPLYRES = 2703;
	public final static short RESID_TIP_ARMYMEMMANA = 2695;
	public final static short RESID_TIP_ARROWMEN = 2778;
	public final static short RESID_TIP_BROTHER = 2789;
	public final static short RESID_TIP_BUILDHOUSE = 2755;
	public final static short RESID_TIP_BUILDSPEEDUP = 2756;
	public final static short RESID_TIP_CALLSOLDIER = 2735;
	public final static short RESID_TIP_CANCELBUILD = 2738;
	public final static short RESID_TIP_CHANGENAME = 2757;
	public final static short RESID_TIP_CHANGEPER = 2722;
	public final static short RESID_TIP_CHARIOT = 2780;
	public final static short RESID_TIP_CHNGETAX = 2720;
	public final static short RESID_TIP_CHOOSEAMRYMEM = 2707;
	public final static short RESID_TIP_CHOOSEEXPEDGENERAL = 2806;
	public final static short RESID_TIP_CHOOSEFILF = 2753;
	public final static short RESID_TIP_CHOOSEGENERAL = 2744;
	public final static short RESID_TIP_CHOOSEPROP = 2745;
	public final static short RESID_TIP_CITY = 2752;
	public final static short RESID_TIP_CITYDETAIL = 2782;
	public final static short RESID_TIP_CITYINFO = 2784;
	public final static short RESID_TIP_CITYOWEREXAM = 2832;
	public final static short RESID_TIP_CITYSWITCH = 2783;
	public final static short RESID_TIP_CONFIRMEXPED = 2785;
	public final static short RESID_TIP_CONTRIPOINT = 2693;
	public final static short RESID_TIP_CONTRIRESOURCE = 2684;
	public final static short RESID_TIP_COUNTRYADD = 2688;
	public final static short RESID_TIP_COUNTRYCITY = 2754;
	public final static short RESID_TIP_COUNTRYHAVECITY = 2687;
	public final static short RESID_TIP_COUNTRYMEM = 2683;
	public final static short RESID_TIP_COUNTRYMEMMANA = 2685;
	public final static short RESID_TIP_COUNTRYSTORE = 2689;
	public final static short RESID_TIP_COUNTRYTECH = 2686;
	public final static short RESID_TIP_CREATEPLAN = 2679;
	public final static short RESID_TIP_CREATLIST = 2726;
	public final static short RESID_TIP_DEFENDDETAIL = 2816;
	public final static short RESID_TIP_DEFENDMANAGE = 2736;
	public final static short RESID_TIP_DETECT = 2791;
	public final static short RESID_TIP_DETECTCITY = 2799;
	public final static short RESID_TIP_DETECTFIEF = 2808;
	public final static short RESID_TIP_DISORIENT = 2681;
	public final static short RESID_TIP_DISRESOURCE = 2682;
	public final static short RESID_TIP_DONATERESOURCE = 2694;
	public final static short RESID_TIP_DROPTOOL = 2805;
	public final static short RESID_TIP_EDITNEW = 2712;
	public final static short RESID_TIP_EDITNOTICE = 2677;
	public final static short RESID_TIP_EXACTARRIVE = 2803;
	public final static short RESID_TIP_EXPEDADJUST = 2819;
	public final static short RESID_TIP_EXPEDINFO = 2804;
	public final static short RESID_TIP_EXPELFIEF = 2727;
	public final static short RESID_TIP_FIEFDETAIL = 2786;
	public final static short RESID_TIP_FIEFGENERAL = 2818;
	public final static short RESID_TIP_FIEFINFO = 2787;
	public final static short RESID_TIP_FIEFPRISONER = 2817;
	public final static short RESID_TIP_FIEFSTATUS = 2774;
	public final static short RESID_TIP_FILLSOLDIER = 2767;
	public final static short RESID_TIP_FRAMDETAIL = 2765;
	public final static short RESID_TIP_FREEADD = 2710;
	public final static short RESID_TIP_GARRISONDEATIL = 2800;
	public final static short RESID_TIP_GARRISONFIEFINFO = 2809;
	public final static short RESID_TIP_GENERALLIST = 2690;
	public final static short RESID_TIP_HALLDETAIL = 2777;
	/**
	 * 2474 is far below the rest of this block, so do not assume the block is one contiguous id
	 * range.
	 */
	public final static short RESID_TIP_HAVERESOURCE = 2474;
	public final static short RESID_TIP_HOMEDOWN = 2717;
	public final static short RESID_TIP_INFOFIEF = 2801;
	/**
	 * 2164 and 2169 are next to the bright and dim tab ids at 2165 to 2173 further down.
	 */
	public final static short RESID_TIP_INFOGREEN = 2164;
	public final static short RESID_TIP_INFORED = 2169;
	public final static short RESID_TIP_INVITETOCOUNTRY = 2797;
	public final static short RESID_TIP_JUMPPAGE = 2798;
	public final static short RESID_TIP_KINGDETAIL = 2761;
	public final static short RESID_TIP_KINGINFO = 2790;
	public final static short RESID_TIP_LEVELBUILD = 2739;
	public final static short RESID_TIP_MAILDETAIL = 2815;
	public final static short RESID_TIP_MEMBERMANE = 2678;
	public final static short RESID_TIP_MIGRATE = 2763;
	public final static short RESID_TIP_MYCOLLECTION = 2793;
	public final static short RESID_TIP_NOTICE = 2788;
	public final static short RESID_TIP_PLANCONT = 2711;
	public final static short RESID_TIP_PROFOOD = 2714;
	public final static short RESID_TIP_PROMONEY = 2715;
	public final static short RESID_TIP_PROMOTE = 2760;
	public final static short RESID_TIP_PROPDESC = 2751;
	public final static short RESID_TIP_PROPSLIST = 2719;
	public final static short RESID_TIP_QUICKDONATE = 2697;
	public final static short RESID_TIP_RECRUIT = 2766;
	public final static short RESID_TIP_RECRUITSET = 2709;
	public final static short RESID_TIP_REFLASHGENERAL = 2741;
	public final static short RESID_TIP_REJUSTADD = 2692;
	public final static short RESID_TIP_RELIEVE = 2768;
	public final static short RESID_TIP_REMOVEALL = 2764;
	public final static short RESID_TIP_REMOVETYPE = 2750;
	public final static short RESID_TIP_REPAIRSURE = 2796;
	public final static short RESID_TIP_REPAIRWALL = 2795;
	public final static short RESID_TIP_RESOURCE = 2811;
	public final static short RESID_TIP_RESOURCEDETAIL = 2810;
	public final static short RESID_TIP_RETURNINFO = 2794;
	public final static short RESID_TIP_ROLECHECK = 2696;
	public final static short RESID_TIP_SCHOOLDETAIL = 2773;
	public final static short RESID_TIP_SENDSOLDIER = 2699;
	public final static short RESID_TIP_SHUFFLE = 2759;
	public final static short RESID_TIP_SKILLILLU = 2762;
	public final static short RESID_TIP_SOLDIERDETAIL = 2770;
	public final static short RESID_TIP_SQUARDON = 2779;
	public final static short RESID_TIP_STRATEGE = 2807;
	public final static short RESID_TIP_STUDY = 2772;
	public final static short RESID_TIP_STUDYDETAIL = 2771;
	public final static short RESID_TIP_STUDYQUE = 2733;
	public final static short RESID_TIP_SWITCHFIEF = 2700;
	public final static short RESID_TIP_SYSTEMMES = 2814;
	public final static short RESID_TIP_TAKEADD = 2698;
	public final static short RESID_TIP_TASKMES = 2813;
	public final static short RESID_TIP_THIEFDETAIL = 2802;
	public final static short RESID_TIP_USEPROP = 2740;
	public final static short RESID_TIP_WALKERILLU = 2708;
	public final static short RESID_TIP_WALKMAN = 2781;
	public final static short RESID_TIP_WARNNING = 2812;
	public final static short RESID_TIP_WOUNDILLU = 2776;
	public final static short RESID_TIP_WOUNDLIST = 2775;

	/**
	 * The civil-officer ids sit in the 12000 range, well above the older UI ids. The title ids are
	 * often one below or next to the matching button id. For example, the roster title is 12421
	 * and the roster button is 12422.
	 */
	public static final short RESID_WENGUANMINGCE			= 12422;		//文官名册
	public static final short RESID_WENGUANGAIMING			= 12475;		//文官改名
	public static final short RESID_WENGUANMINGCE_TITLE		= 12421;		//文官名册标题
	public static final short RESID_WENGUANZHAOMU			= 12427;		//文官招募
	public static final short RESID_WENGUANZHAOMU_TITLE		= 12428;		//文官招募标题
	public static final short RESID_WODERIZHI				= 12295;		//我的日志
	public static final short RESID_WEIPAI					= 12301;		//委派
	public static final short RESID_WEIPAIWENGUAN			= 12300;		//委派文官
	public static final short RESID_UNKOWNTREASURE			= 12542;
	public static final short RESID_VIPSHANZEIBAOXIANG		= 12267;

	//标题
	public final static short RESID_TITLE_HUBU = 12272;
	public final static short RESID_TITLE_LIBU = 12271;
	public final static short RESID_TITLE_LIBU2 = 12273;
	public final static short RESID_TITLE_NEIWUSHENGJI = 12275;
	public final static short RESID_TITLE_RENMINGLANGZHONG = 12274;
	public final static short RESID_TITLE_RENWUWEIPAI = 12287;
	public final static short RESID_TITLE_RENWUXIANGQING = 12286;
	public final static short RESID_TITLE_WENGUANXIAGNQING = 12278;
	public final static short RESID_TITLE_WENGUANZHAOMU = 12276;
	public final static short RESID_TITLE_WODEWENGUAN = 12277;
	public final static short RESID_TITLE_ZHIWUCAIZHAI = 12281;
	public final static short RESID_TITLE_ZHIWUXIANGQING = 12280;
	public final static short RESID_TITLE_ZHIWUZHONGZHI = 12279;



	//个人和排行榜
	public final static short RESID_TAB_ACTIVITY1 = 2171;		//0.暗(个人属性)
	public final static short RESID_TAB_STATUS1 = 2172;			//0.暗（状态）
	public final static short RESID_TAB_TREASUREHOUSE1 = 2173;	//0.暗(宝库)
	public final static short RESID_TAB_INFO1 = 2170;			//0.暗(我的日志)
	/**
	 * This id does not belong to the dim and bright tab pairs around it.
	 */
	public final static short RESID_TAB_LR = 1876;			  //侍卫竞技场


	/**
	 * These are the bright partners of the dim ids above. Each one is the dim id minus 5.
	 */
	public final static short RESID_TAB_ACTIVITY = 2166;		//1.明(个人属性)
	public final static short RESID_TAB_STATUS = 2167;			//1.明（状态）
	public final static short RESID_TAB_TREASUREHOUSE = 2168;	//1.明(宝库)
	public final static short RESID_TAB_INFO = 2165;			//1.明(我的日志)



	//资源图标
	public final static short RESID_SYMBOL_ADD1 = 2088;//加 0
	public final static short RESID_SYMBOL_ADD = 2090;//加  1
	public final static short RESID_SYMBOL_BAR = 2089;//斜杠
	public final static short RESID_SYMBOL_MINUS1 = 2091;//减 0
	public final static short RESID_SYMBOL_MINUS = 2092;//减  1
	public final static short RESID_SYMBOL_ARROW1 = 2093;//向右箭头 0
	public final static short RESID_SYMBOL_ARROW = 2094;//向右箭头 	 1


	public final static short RESID_WALKMANDETAIL_WORD = 2496;//侍卫远征 武将详情  title 和加速的文字
	public final static short RESID_WAITRECRUIT_WORD = 2498;//即将可招募的武将   选武将


	/**
	 * The dim battle report tab, 2209, is one above its bright partner, 2208. Every tab in this
	 * group follows that pattern.
	 */
	public final static short RESID_TIP_BATTLEINFO1 = 2209;		//0.暗(战报)
	public final static short RESID_TIP_COMPINFO1 = 2213;		//0.暗(讨伐信息)
	public final static short RESID_TIP_RANK1 = 2215;			//0.暗(排行榜)
	public final static short RESID_TIP_OTHERCOMP1 = 2217;		//0.暗(他人城池)
	public final static short RESID_TIP_MYSUPPORT1 = 2219;		//0.暗(我的资源)
	/**
	 * This id pairs with 2210 below, following the same one-above-bright rule.
	 */
	public final static short RESID_TIP_JOIDARMY1 = 2211;

	/**
	 * These bright ids are each the dim id minus 1. For example, rank is 2214 when bright and 2215
	 * when dim.
	 */
	public final static short RESID_TIP_BATTLEINFO = 2208;		//1.明(战报)
	public final static short RESID_TIP_COMPINFO = 2212;		//1.明(讨伐信息)
	public final static short RESID_TIP_RANK = 2214;			//1.明(排行榜)
	public final static short RESID_TIP_OTHERCOMP = 2216;		//1.明(他人城池)
	public final static short RESID_TIP_MYSUPPORT = 2218;		//1.明(我的资源)
	public final static short RESID_TIP_JOIDARMY = 2210;		//1.明(加入队伍)


	/**
	 * These sprite ids are in the 600 range, separate from the tab and tip ids.
	 */
	public final static short	RESID_SPR_CHONGCHENGCHE		= 652;		//	冲城车

	public final static short	RESID_SPR_NUBING			= 653;		//	弩兵
	public final static short	RESID_SPR_QINGQIBING		= 654;		//	骑兵
	public final static short	RESID_SPR_ZHONGBUBING		= 655;		//	重步兵
	public final static short	RESID_SPR_ATTACK_EFFECT			= 663;		//	攻击特效


	//簿本
	public final static short RESID_TABBAK1_1 = 1865;		//1.明
	public final static short RESID_TABBAK1_0 = 1866;		//0.暗
	public final static short RESID_TABBAK2_1 = 1867;		//1.明
	public final static short RESID_TABBAK2_0 = 1868;		//0.暗
	//盒子
	public final static short RESID_TAB_BOXBAK1 = 1968;		//背景盒子 1
	public final static short RESID_TAB_BOXBAK2 = 1969;		//背景盒子 2
	public final static short RESID_TAB_BOXBAK3 = 1970;		//背景盒子 3
	public final static short RESID_TAB_BOXBAK4 = 1971;		//背景盒子 4

	//通用--------------------------------------------------------------------------
	public final static short RESID_TAB_COLLECT_CITY_1 = 2207;		//我的资源  0
	public final static short RESID_TAB_SELF_CITY_1 = 2205;			//我的城池  0
	public final static short RESID_TAB_SELECT_CITY_1 = 2206;		//选择出战城池  0

	public final static short RESID_TAB_COLLECT_CITY_2 = 2203;		//我的资源  1
	public final static short RESID_TAB_SELF_CITY_2 = 2201;			//我的城池  1
	public final static short RESID_TAB_SELECT_CITY_2 = 2202;		//选择出战城池  1

	/**
	 * The plain name is the 12300 range id, and the 0 suffix is an 8100 range id with no comment.
	 * Each pair stays together across both ranges.
	 */
	public final static short	RESID_TAB_NEIWU						= 12302;	//内务
	public final static short	RESID_TAB_NEIWU0						= 8147;
	public final static short	RESID_TAB_QITAGUOJIA					= 12303;	//其他国家
	public final static short	RESID_TAB_QITAGUOJIA0						= 8145;


	public final static short	RESID_TAB_CAIZHAIWODE					= 12304;	//采摘我的
	public final static short	RESID_TAB_CAIZHAIWODE0						= 8146;


	//派遣--------------------------------------------------------------------------
	public final static short RESID_TAB_EXPED_RESOURCE = 2977;		//采集资源  0
	public final static short RESID_TAB_EXPED_THIEF = 2976;			//神偷出计  0
	public final static short RESID_TAB_EXPED_CAPTURE = 2978;		//攻占城池  0
	public final static short RESID_TAB_EXPED_ATTACK = 2979;		//讨伐城池  0
	public final static short RESID_TAB_EXPED_SEND = 2980;			//发兵  	  0
	public final static short RESID_TAB_EXPED_GARRISON = 2981;		//驻守部属  0


	public final static short RESID_TAB_EXPED0_RESOURCE = 2970;		//采集资源  1
	public final static short RESID_TAB_EXPED0_THIEF = 2969;			//神偷出计  1
	public final static short RESID_TAB_EXPED0_CAPTURE = 2971;		//攻占城池  1
	public final static short RESID_TAB_EXPED0_ATTACK = 2972;		//讨伐城池  1
	public final static short RESID_TAB_EXPED0_SEND = 2973;			//发兵  	  1
	public final static short RESID_TAB_EXPED0_GARRISON = 2974;		//驻守部属  1


	//攻击--------------------------------------------------------------------------
	public final static short RESID_TAB_ATTACK_ENEMY = 2304;		//仇敌名录  0
	public final static short RESID_TAB_ATTACK_REVENGER = 2305;		//复仇之魂  0
	public final static short RESID_TAB_ATTACK_RECENTLY = 2306;		//攻击之最  0
	public final static short RESID_TAB_ATTACK_COLLECTION = 2307;	//国库噩梦  0
	public final static short RESID_TAB_ATTACK_CITY = 2308;			//皇城恶梦  0
	public final static short RESID_TAB_ATTACK_RESOURCE = 2309;		//移除资源  0


	public final static short RESID_TAB_ATTACK0_ENEMY = 2297;		//仇敌名录  1
	public final static short RESID_TAB_ATTACK0_REVENGER = 2298;		//复仇之魂  1
	public final static short RESID_TAB_ATTACK0_RECENTLY = 2299;		//攻击之最  1
	public final static short RESID_TAB_ATTACK0_COLLECTION = 2300;	//国库噩梦  1
	public final static short RESID_TAB_ATTACK0_CITY = 2301;			//皇城恶梦  1
	public final static short RESID_TAB_ATTACK0_RESOURCE = 2302;		//移除资源  1

	/**
	 * State 0 has no weakest target id here, while state 1 below does have one. Between most and
	 * wall, 2984 is skipped.
	 */
	public final static short RESID_TAB_ATTACKTYPE_MOST = 2983;	//最众 0
	public final static short RESID_TAB_ATTACKTYPE_WALL = 2985;	//城墙 0


	/**
	 * These state 1 ids are the state 0 ids plus 4. For example, most is 2983 in state 0 and 2987
	 * in state 1, and wall is 2985 and 2989.
	 */
	public final static short RESID_TAB_ATTACKTYPE0_MOST = 2987; 	//最众  1
	public final static short RESID_TAB_ATTACKTYPE0_WEAK = 2988;	//最弱  1
	public final static short RESID_TAB_ATTACKTYPE0_WALL = 2989;	//城墙  1

	//状态--------------------------------------------------------------------------
	public final static short RESID_TAB_FIEF_INFO_1 = 2245;		//领地信息  0
	public final static short RESID_TAB_FIEF_BUILD_1 = 2246;	//领地建设  0
	public final static short RESID_TAB_FIEF_GENERAL_1 = 2247;	//领地大将  0
	public final static short RESID_TAB_FIEF_SOLDIER_1 = 2248;	//领地部属  0
	public final static short RESID_TAB_FIEF_DEF_1 = 2249;		//防擂之城  0
	public final static short RESID_TAB_FIEF_WOUND_1 = 2250;	//别动崇城  0
	public final static short RESID_TAB_FIEF_CAPTURE_1 = 2251;	//狼心收缩  0


	public final static short RESID_TAB_FIEF_INFO_0 = 2253;		//领地信息  1
	public final static short RESID_TAB_FIEF_BUILD_0 = 2254;	//领地建设  1
	public final static short RESID_TAB_FIEF_GENERAL_0 = 2255;	//领地大将  1
	public final static short RESID_TAB_FIEF_SOLDIER_0 = 2256;	//领地部属  1
	public final static short RESID_TAB_FIEF_DEF_0 = 2257;		//防擂之城  1
	public final static short RESID_TAB_FIEF_WOUND_0 = 2258;	//别动崇城  1
	public final static short RESID_TAB_FIEF_CAPTURE_0 = 2259;	//狼心收缩  1



	/**
	 * The suffix 1 marks state 0 and the plain name marks state 1. The state 1 id is the state 0
	 * id plus 6. For example, general attribute is 2261 in state 0 and 2267 in state 1.
	 */
	public final static short RESID_TAB_GENERAL_ATTRIBUTE1 = 2261;	//武将属性  0
	public final static short RESID_TAB_GENERAL_STATUS1 = 2262;	//武将状态  0
	public final static short RESID_TAB_GENERAL_ADDSOLDIER1 = 2263;//补充将兵  0
	public final static short RESID_TAB_GENERAL_ARM1 = 2264; 	//武装部属  0
	public final static short RESID_TAB_GENERAL_SKILL1 = 2265;	//武将技能  0



	public final static short RESID_TAB_GENERAL_ATTRIBUTE = 2267;	//武将属性  1
	public final static short RESID_TAB_GENERAL_STATUS = 2268;	//武将状态  1
	public final static short RESID_TAB_GENERAL_ADDSOLDIER = 2269;//补充将兵  1
	public final static short RESID_TAB_GENERAL_ARM = 2270; 	//武装部属  1
	public final static short RESID_TAB_GENERAL_SKILL = 2271;	//武将技能  1


	//建筑--------------------------------------------------------------------------
	public final static short RESID_TAB_BUILD_HOUSE1 = 2273;	//发展神域  0
	public final static short RESID_TAB_BUILD_FARM1 = 2274;		//根本领地  0
	public final static short RESID_TAB_BUILD_SCHOOL1 = 2275;	//成就学府  0
	public final static short RESID_TAB_BUILD_WALKMAN1 = 2276;	//枪兵揽旅   0
	public final static short RESID_TAB_BUILD_BOWMAN1 = 2277;	//弓兵云集   0
	public final static short RESID_TAB_BUILD_CHARIOT1 = 2278;	//领地战车   0
	public final static short RESID_TAB_BUILD_QUARDRON1 = 2279;	//领地骑兵   0


	public final static short RESID_TAB_BUILD_HOUSE = 2281; 	//发展神域  1
	public final static short RESID_TAB_BUILD_FARM = 2282;		//根本领地  1
	public final static short RESID_TAB_BUILD_SCHOOL = 2283;	//成就学府  1
	public final static short RESID_TAB_BUILD_WALKMAN = 2284;	//枪兵揽旅  1
	public final static short RESID_TAB_BUILD_BOWMAN = 2285;	//弓兵云集  1
	public final static short RESID_TAB_BUILD_CHARIOT = 2286;	//领地战车  1
	public final static short RESID_TAB_BUILD_QUARDRON = 2287;	//领地骑兵  1


	//武将列表附图
	public final static short RESID_TAB_NEARTHIEF1 =3201; 	//0.附神偷图标
	public final static short RESID_TAB_NEARTHIEF =2336; 	//0.附黄巾图标	1
	public final static short RESID_TAB_NEARRESOURCE =2337; //0.附资源


	//各种弹出框框

	public final static short RESID_USEGOLD_SMALL = 2594; 	//使用金币
	public final static short RESID_SUREDISMISS_SMALL = 2588; 	//确定解雇
	public final static short RESID_TRAIN_SMALL = 2578; 	//训练
	public final static short RESID_SURRENDER_SMALL = 2593; 	//遣返俘虏
	public final static short RESID_SUREGARRISON_SMALL = 2635; 	//确认驻守

	//武将列表公用气泡
	public final static short RESID_STATE_SMALL = 2540; 	//状态
	public final static short RESID_STRATEGE_SMALL = 2634; 	//战法
	public final static short RESID_STUDY_SMALL = 2591; 	//学习
	public final static short RESID_SUPPORT_SMALL = 2669; 	//支援
	public final static short RESID_SWITCH_SMALL = 2548; 	//转移
	public final static short RESID_SUBSTITUTION_SMALL = 2561; 	//替换
	/**
	 * There are two confirm bubble ids, 2570 and 2572. Keep each screen on the one it already
	 * uses.
	 */
	public final static short RESID_SURE_SMALL = 2570; 	//确定
	public final static short RESID_SUREBUY_SMALL = 2571; 	//确定购买
	public final static short RESID_SURE_SMALL1 = 2572; 	//确定


	public final static short RESID_TOCOLLECT_SMALL = 2609;	//至高味觉
	public final static short RESID_TOFRIEND_SMALL = 2608; 	//至交好友
	public final static short RESID_UPPAGE_SMALL = 2612; 	//向上滚页



	//气泡对应的标签
	public final static short RESID_STUDYQUE_WORD = 2472; 	//学习队列字样
	public final static short RESID_USEEFFECT_WORD = 2488; 	//使用效果
	public final static short RESID_SWORD_WORD = 2490; 	//体力字样




	/**
	 * This popup id, 2943, and the study popup, 2948, are separate from the small bubble ids with
	 * the same labels.
	 */
	public final static short RESID_USE_POPUP = 2943; 	//使用


	public final static short RESID_STUDY_POPUP = 2948; 	//学习


	/**
	 * These guide sprite ids come in two pairs, 1441 and 1442, and 1461 and 1462.
	 */
	public final static short	RESID_SPR_GUIDE_FIGER1			= 1441;		//新手撒花姑娘
	public final static short	RESID_SPR_GUIDE_FIGER2			= 1442;		//后期撒花姑娘
	public final static short	RESID_SPR_GUIDE_1			= 1461;		// 内政教程
	public final static short	RESID_SPR_GUIDE_2			= 1462;		// 内政教程

	/**
	 * Every id here is a short, so each value must stay within -32768 to 32767. These are
	 * compile-time constants and are copied into the classes that use them, so a changed value
	 * takes effect there only once those classes are recompiled.
	 */
	public static final short RESID_WORLDMAP1                              = 2;

	/**通用词及按钮文字**/
	public static final short RESID_WORD_CHOOSEORIENT                      = 2513;
	/**
	 * The word ids are not declared in numeric order; this block spans 2458 to 2550. Check the
	 * whole class for a clash before adding an id, not just the neighbouring lines.
	 */
	public static final short RESID_WORD_PLANNAME                          = 2460;
	public static final short RESID_WORD_PLANTARGET                        = 2461;
	public static final short RESID_WORD_PLANTIME                          = 2462;
	public static final short RESID_WORD_COUNTRYRECRUIT                    = 2459;
	public static final short RESID_WORD_CHENGXIANG                        = 2458;
	public static final short RESID_WORD_ALLYCOUNTRY                       = 2463;
	public static final short RESID_WORD_CURRULE                           = 2464;
	public static final short RESID_WORD_SHANGSHU                          = 2465;
	public static final short RESID_WORD_RECRUITSOLDIER                    = 2477;
	public static final short RESID_WORD_COUNTRYTASK                       = 2533;
	public static final short RESID_WORD_CREATELIST                        = 2531;
	public static final short RESID_WORD_COMPLIST                          = 2530;
	public static final short RESID_WORD_COMPER                            = 2529;
	public static final short RESID_WORD_SUPORTLIST                        = 2528;
	public static final short RESID_WORD_SUPPORSB                          = 2527;
	public static final short RESID_WORD_ARMYEXPED                         = 2526;
	public static final short RESID_WORD_ARMYGARRISON                      = 2525;
	public static final short RESID_WORD_ACTTASK                           = 2523;
	public static final short RESID_WORD_FULUINFO                          = 2524;
	public static final short RESID_WORD_GROWTASK                          = 2522;
	public static final short RESID_WORD_RECENTTARGET                      = 2520;
	public static final short RESID_WORD_RECENTCITY                        = 2519;
	public static final short RESID_WORD_RECENTGARRISONLIST                = 2521;//移防，最近移防列表
	public static final short RESID_WORD_GARRISONOWNFIEF                   = 2518;//移防，移防到自己封地
	public static final short RESID_WORD_GARRISONRESOURCE                  = 2517;//移防，移驻资源点
	public static final short RESID_WORD_GARRISONSAMECITY                  = 2516;//移防，移防同一城市
	public static final short RESID_WORD_GARRISONCITY                      = 2515;//移防，移防邻城
	public static final short RESID_WORD_ESTIMATETIME                      = 2514;//预计用时
	public static final short RESID_WORD_CHOOSEREVENGER                    = 2512;//选择征讨对象
	public static final short RESID_WORD_CHOOSECITY                        = 2511;//选择出征目标城池
	public static final short RESID_WORD_MYCOLECTION                       = 2510;//我的收藏
	public static final short RESID_WORD_MYCITY                            = 2509;//我的城池
	public static final short RESID_WORD_CLOSEFIEF                         = 2508;
	public static final short RESID_WORD_EXACTTIME                         = 2507; //准确用时
	public static final short RESID_WORD_DEFENDINFO                        = 2505; //驻将情况
	public static final short RESID_WORD_EDGECITY                          = 2504; //邻近城市
	public static final short RESID_WORD_ARRIVERANGE                       = 2506; //到达范围
	public static final short RESID_WORD_CHOOSEARMYYOUWANT                 = 2550; //选择部队
	public static final short RESID_WORD_LEVELUP                           = 2538;
	public static final short RESID_WORD_SPECIALTASK                       = 2536;
	public static final short RESID_WORD_TRANSFOOD                         = 2537;
	public static final short RESID_WORD_TRANSCOIN                         = 2535;
	public static final short RESID_WORD_TECHLIST                          = 2534;
	public static final short RESID_WORD_COUNTRYLIST                       = 2532;
	public static final short RES_SMALL_CREATEGROUP                        = 2743; //创建武将军团
	public static final short RESID_WORD_CHOOSELEVEL                       = 3198; //选择等级
	public static final short RESID_WORD_RECHARGERALE                      = 3294;
	public static final short RESID_WORD_SAMECITYUSER                      = 3309;
	public static final short RESID_WORDNUM                                = 3314;
	public static final short RESID_WORD_TEACHER                           = 3492; //老师
	public static final short RESID_WORD_COUNTRYRECESET                    = 3490;
	public static final short RESID_WORD_STUDENT                           = 3489;
	public static final short RESID_WORD_GRASIONARMY                       = 3488;
	public static final short RESID_WORD_CHEKCITYGARISON                   = 3491;
	public static final short RESID_WORD_CHOOSEJOIN                        = 3743; //选择我要参与的人

	/**iOS 登录及账号界面文字**/
	public static final short RESID_WORD_IOS_REDLOGIN                      = 3633;
	public static final short RESID_WORD_IOS_REDLOGINSEL                   = 3634;
	public static final short RESID_WORD_IOS_GREENLOGIN                    = 3635;
	public static final short RESID_WORD_IOS_GREENLOGINSEL                 = 3636;
	public static final short RESID_WORD_IOS_PASSWORD                      = 3637;
	public static final short RESID_WORD_IOS_TRYPLAY                       = 3638;
	public static final short RESID_WORD_IOS_TRYPLAYSEL                    = 3639;
	public static final short RESID_WORD_IOS_ACCOUNT                       = 3640;
	public static final short RESID_WORD_IOS_ACCOUNTMANAGER                = 3641;
	public static final short RESID_WORD_IOS_ACCOUNTMANASEL                = 3642;
	public static final short RESID_wORD_IOS_REGESIT                       = 3652;
	public static final short RESID_WORD_IOS_REGESITSEL                    = 3653;
	public static final short RESID_WORD_IOS_ROLEREGULARSEL                = 3656;
	public static final short RESID_WORD_IOS_ACCOUNTBIND                   = 3657;
	public static final short RESID_WORD_IOS_UPDATEPASSWORD                = 3658;
	public static final short RESID_WORD_IOS_UPDATEPASSWORDSEL             = 3659;
	public static final short RESID_WORD_IOS_FINDPASSWORD                  = 3660;
	public static final short RESID_WORD_IOS_FINDPASSWORDSEL               = 3661;
	public static final short RESID_WORD_IOS_ACCOUNTBINDSEL                = 3662;
	public static final short RESID_WORD_IOS_SUREREGESIT                   = 3663;
	public static final short RESID_WORD_IOS_SUREPASSWORD                  = 3664;
	public static final short RESID_WORD_IOS_SUREREGESITSEL                = 3665;
	public static final short RESID_WORD_IOS_ROLEREGULAR                   = 3666;
	public static final short RESID_WORD_IOS_SANGUOACCOUNT                 = 3686;
	public static final short RESID_WORD_IOS_UCACCOUNT                     = 3687;

	/**
	 * X and Y are consecutive ids, 1928 and 1929.
	 */
	public static final short RESID_X                                      = 1928;
	public static final short RESID_Y                                      = 1929;

	/**添加动画宝典功能 取消 **/
	public static final short RESTITLE_BANYOU_BUTTONBAK                     = 3788;
	public static final short RESTITLE_BANYOU_GUIDECARTON                   = 3787;
	public static final short RES_SMALL_SHAREINTER                          = 3786;
	/**添加版友中心功能  **/
	public static final short RESTAB_BANYOU_HOTACTIVITY1                    = 3794;//热点活动-文字
	public static final short RESTAB_BANYOU_HOTACTIVITY0                    = 3793;//热点活动-底图
	public static final short RESTAB_BANYOU_CANDO1                          = 3792;
	public static final short RESTAB_BANYOU_CANDO0                          = 3791;
	public static final short RESTAB_BANYOU_GROWUPGUIDE1                    = 3790;
	public static final short RESTAB_BANYOU_GROWUPGUIDE0                    = 3789;

    /**
     * The banyou titles run without gaps from 3798 to 3816, one per entry in declaration order.
     */
    public static final short RESTITLE_BANYOU_ACTIVITIONCALL                = 3798;
    public static final short RESTITLE_BANYOU_JOINARMY                      = 3799;
    public static final short RESTITLE_BANYOU_KILLHUANGJIN                  = 3800;
    public static final short RESTITLE_BANYOU_OPENFIEF                      = 3801;
    public static final short RESTITLE_BANYOU_LIBINMOMA                     = 3802;
    public static final short RESTITLE_BANYOU_EVERYDAYPACKAGE               = 3803;

    public static final short RESTITLE_BANYOU_CROSSCOPYER                   = 3804;   //通天宝典
    public static final short RESTITLE_BANYOU_FRESHPACKEGE                  = 3805;
    public static final short RESTITLE_BANYOU_STUDYTECH                     = 3806;
    public static final short RESTITLE_BANYOU_HOLDRESOURCE                  = 3807;
    public static final short RESTITLE_BANYOU_ZHAOBINGMAIMA                 = 3808;
    public static final short RESTITLE_BANYOU_ZHAOMUGENERAL                 = 3809;
    public static final short RESTITLE_BANYOU_BATTLEWORLD                   = 3810;//神兵鏖战
    public static final short RESTITLE_BANYOU_TREATARMY                     = 3811;
    public static final short RESTITLE_BANYOU_REPAYCOUNTRY                  = 3812;
    public static final short RESTITLE_BANYOU_CROSSEXERCISE                 = 3813;
    public static final short RESTITLE_BANYOU_GROWUPTASK                    = 3814;
    public static final short RESTITLE_BANYOU_EXPEXERCISE                   = 3815;
    public static final short RESTITLE_BANYOU_BASECONTRUDUTION              = 3816;

    /**
     * These small ids do not form one run. 2575 and 2610 sit well below the 3689 to 3779 group.
     */
    public static final short RES_SMALL_BOUNDCITY           = 2575;
    public static final short RES_SMALL_MYCALL              = 2610;
    public static final short RES_SMALL_DEPUTYLIST          = 3689;
    public static final short RES_SMALL_TITLE               = 3690;
    public static final short RES_SMALL_CHECKRKING          = 3703;
    public static final short RES_SMALL_CREATE              = 3704;
    public static final short RES_SMALL_TEAMMATEDETAIL      = 3705;
    public static final short RES_SMALL_FBILLU              = 3706;
    public static final short RES_SMALL_STRATEGY            = 3707;
    public static final short RES_SMALL_REWARDDETAIL        = 3708;
    public static final short RES_SMALL_ACCESSFB            = 3709;
    public static final short RES_SMALL_BAT_FULLSOLDIER     = 3710;
    public static final short RES_SMALL_PASSRECORDS         = 3711;
    public static final short RES_SMALL_QUIT                = 3712;
    public static final short RES_SMALL_CHANLLENGE_AGAIN    = 3713;
    public static final short RES_SMALL_TEAMFB              = 3714;
    public static final short RES_SMALL_TEAMILLU            = 3715;
    public static final short RES_SMALL_SENDTROOPS          = 3744;
    public static final short RES_SMALL_CREATECOUNTRYITEM   = 3773;
    public static final short RES_SMALL_DUTYARMYHEADER      = 3774;
    public static final short RES_SMALL_RESTORATION         = 3775;
    public static final short RES_SMALL_COPYERJOIN          = 3776;
    public static final short RES_SMALL_FINDCOMPUTER        = 3777;
    public static final short RES_SMALL_HIDEACHIEVE         = 3778;
    public static final short RES_SMALL_SHOWACHIEVE         = 3779;

    public static final short RES_SPEICON_STAR              = 3718;
    public static final short RES_SPEICON_CLOSED            = 3719;
    public static final short RES_TITLE_CLOSE               = 3731;

    public static final short _SMALL_WANTDEFINE             = 3279;
    public static final short _SMALL_DDADUDU                = 3280;
    public static final short _SMALL_CHANGE                 = 3281;


    /**
     * Ids above 12000 still fit in a short, because the limit is 32767.
     */
    public static final short UNBINDING                     = 12073;//去绑按钮
    public static final short UNBINDING1                    = 12074;//去绑描述
    public static final short YABIAO                        = 12077;//押镖
    public static final short YABIAO1                       = 12078;//押镖描述
    public static final short YABIAO_TITLE                  = 12079;//押镖标题
    public static final short RESID_YABIAO                  = 8143;

    /**
     * The (short) cast changes nothing, since 10100 already fits in a short. An id above 32767
     * written with this cast would wrap to a negative number.
     */
    public static final short RES_VIP_SHOW                  = (short)10100;//显示vip信息按钮
    public static final short RES_VIP_HIDE                  = (short)10101;//隐藏vip信息按钮

    public static final short RES_VIP_NUM                   = (short)7987;
    public static final short RES_VIP_BAK                   = 7988;
    /**
     * Quick button pair: the pressed look is 7989 and the normal look is 7990.
     */
    public static final short RES_VIP_LABEL_QUICK_PRESSED   = 7989;//快捷按钮  high
    public static final short RES_VIP_LABEL_QUICK_NORMAL    = 7990;//快捷按钮  low

    public static final short RES_VIP_TITLE_VIP             = 7995;//vip
    /**
     * Unlike the quick button, the pressed and normal ids for this item are not adjacent: 7991 and
     * 7994.
     */
    public static final short RES_VIP_LABEL_LEVELFUNC_PRESSED = 7991;//权限itme high
    public static final short RES_VIP_LABEL_LEVELFUNC_NORMAL  = 7994;//权限itme low

    /**
     * The function button ids are scattered between 7999 and 8075. Their order here follows the
     * screen labels, not the numbers.
     */
    public static final short RES_VIP_FUNCBTN_AUTOADDHONEST   = 7999;//一键荣耀
    public static final short RES_VIP_FUNCBTN_SHAODANHUANGJIN = 8009;//扫荡黄巾
    public static final short RES_VIP_FUNCBTN_ONEADDHONEST    = 8016;//一键兵贵神速
    public static final short RES_VIP_FUNCBTN_ONEADDCOLLECT   = 8017;//一键威震四海
    public static final short RES_VIP_FUNCBTN_AUTOPASS        = 8069;//自动巡城
    public static final short RES_VIP_FUNCBTN_AUTOADDPOWER    = 8070;//自动名将
    public static final short RES_VIP_FUNCBTN_AUTOHELPARMY    = 8071;//自动补兵
    public static final short RES_VIP_FUNCBTN_AUTOCHOOSETECH  = 8072;//自动强农


    public static final short RES_VIP_FUNCBTN_YOUXIANCHOOESBUILD   = 8062;//优先选择建筑
    public static final short RES_VIP_FUNCBTN_YOUXIANCHOOSETECH     = 8063;//优先选择科技
    public static final short RES_VIP_FUNCBTN_AUTOAFFAIRS           = 8073;//自动事务
    public static final short RES_VIP_FUNCBTN_AUTOCAPI             = 8074;//强兵
    public static final short RES_VIP_FUNCBTN_AUTOSAVE             = 8075;//自动存储


    /**
     * The tech ids share the 7996 to 8068 range with the function buttons and leave gaps that
     * those buttons fill, such as 8008 and 8009. New ids in this range must avoid both lists.
     */
    public static final short RES_VIP_TECH_CANGCHU          = 7997;
    public static final short RES_VIP_TECH_ANZHI            = 7996;
    public static final short RES_VIP_TECH_GEDOU            = 8000;
    public static final short RES_VIP_TECH_GONGCHENGSHIJIE  = 8001;
    public static final short RES_VIP_TECH_JIAZHOUJIQIAO    = 8002;
    public static final short RES_VIP_TECH_JIAYUJIQIAO      = 8003;
    public static final short RES_VIP_TECH_JIANSHUXUE       = 8004;
    public static final short RES_VIP_TECH_JINGGONE         = 8005;
    public static final short RES_VIP_TECH_JINGZHUN         = 8006;
    public static final short RES_VIP_TECH_PAOSHEJIQIAO     = 8007;
    public static final short RES_VIP_TECH_SHICHANGMAOYI    = 8010;
    public static final short RES_VIP_TECH_TONGSHUAINENGLI  = 8011;
    public static final short RES_VIP_TECH_XINYANG          = 8012;
    public static final short RES_VIP_TECH_XINJUNJIQIAO     = 8013;
    public static final short RES_VIP_TECH_XUNMA            = 8014;
    public static final short RES_VIP_TEHC_YAOCAOYANJIU     = 8015;
    public static final short RES_VIP_TECH_ZHANCHEJIQIAO    = 8064;
    public static final short RES_VIP_TECH_ZHENGFAJIQIAO    = 8065;
    public static final short RES_VIP_TECH_ZHENGZHAOJIQIAO  = 8066;
    public static final short RES_VIP_TECH_ZHONGZHIJIQIAO   = 8067;
    public static final short RES_VIP_TECH_ZHUTIEJIQIAO     = 8068;


    /**
     * The gold and coin forms of the same button are 8079 and 8081. The record button 8080 sits
     * between them.
     */
    public static final short RES_VIP_BTN_ADDHONEST_GOLD    = 8079;
    public static final short RES_VIP_BTN_ADDHONEST_COIN    = 8081;
    public static final short RES_VIP_BTN_RECORD            = 8080;
   public static final short RES_VIP_BTN_STOP              = 8082;
    public static final short RES_VIP_JIHUO                 = 8085;
    public static final short RES_VIP_JIHUO_BIANSE          = 8086;
    public static final short RES_VIP_BTN_NULL              = 8084;

    //皇榜威名 送你一骑

    public static final short SPRITE_330                            =   330;//送你一骑
    public static final short SPRITE_5660                           = 5660 ;

    public static final short SPRITE_971                             = 971 ;
    public static final short SPRITE_972                             = 972 ;
    public static final short SPRITE_973                             = 973 ;

    public static final short SPRITE_989                             = 989 ;
    public static final short SPRITE_990                             = 990 ;
    public static final short SPRITE_991                             = 991 ;

    //出征动画连击
    public static final short TOWER_ATT_SPRITE = 12050;  //出征连击塔形
    public static final short TOWER_ATT_BOOM_SPRITE = 12052;  //弹出连击

    public static final short RES_SMALL_GENERALINFO        = 5976;
    public static final short RES_SMALL_FINDPASSWORD       = 5977;

    /**占守之战**/
    public static final short SPRITE_6248 = 6248;        //占守之战标题
    public static final short SPRITE_6249 = 6249; //占守之战帧动画
    public static final short SPRITE_6250 = 6250;   //奇袭标题


    public static final short TREASURE           = 12084;//寻宝
    public static final short TREASURE_TITLE           = 12085;//寻宝活动 进入
    public static final short YUENAN_18PLUS           = 12037;//越南18+



    /**
     * The wheel parts run in order from 1267 to 1275, from the chip text to the pointer base.
     */
    public static final short SPRITE_1267    =   1267; //筹码字
    public static final short SPRITE_1268    =   1268; //转盘1层
    public static final short SPRITE_1269    =   1269; //转盘2层
    public static final short SPRITE_1270    =   1270; //转盘3层
    public static final short SPRITE_1271    =   1271; //光带1
    public static final short SPRITE_1272    =   1272; //光带2
    public static final short SPRITE_1273    =   1273; //背景灯
    public static final short SPRITE_1274    =   1274; //指针
    public static final short SPRITE_1275    =   1275; //指针底盘

     /**
      * The three loading sprites are consecutive, 3027 to 3029.
      */
     public static final short SPR_LOADING1 = 3027 ; // 虚无
    public static final short SPR_LOADING2 = 3028 ; // 战锤
    public static final short SPR_LOADING3 = 3029 ; // 攻城车

    public static final short SPRITE_1496 =   1496;

    public static final short SPRITE_3036 =  3036 ; // 四合一弹窗提示锁背景

    public static final short SPRITE_283 =  283 ; // 国都霸业 - 封地变国旗效果

    public static final short SPRITE_282 =  282 ; // 国都霸业 - 国旗

    public static final short SPRITE_1168 =  1168 ; // 闪条动画
    public static final short SPRITE_1169 =  1169 ;
    public static final short SPRITE_1170 =  1170 ;

    /**
     * The five teaching frames are consecutive, 410 to 414. The sprite for the same teaching, 407,
     * is declared separately below them.
     */
    public static final short SPRITE_410 =  410 ; // 流羽一箭教学动画1
    public static final short SPRITE_411 =  411 ; // 流羽一箭教学动画2
    public static final short SPRITE_412 =  412 ; // 流羽一箭教学动画3
    public static final short SPRITE_413 =  413 ; // 流羽一箭教学动画4
    public static final short SPRITE_414 =  414 ; // 流羽一箭教学动画5

    public static final short SPRITE_407 =  407 ; // 流羽一箭教学动画

    public static final short SPRITE_26 =  26 ;

    public static final short SPRITE_30 =  30 ; // 尚书署

    public static final short SPRITE_334 =  334 ; // 城市主标题

    public static final short SPRITE_333 =  333 ; // 城市地底

    public static final short SPRITE_31 =  31 ; // 图书馆

    public static final short SPRITE_295 =  295 ;
    public static final short SPRITE_296 =  296 ;
    public static final short SPRITE_297 =  297 ;
    public static final short SPRITE_298 =  298 ;
    public static final short SPRITE_299 =  299 ;
    public static final short SPRITE_300 =  300 ;

    public static final short SPRITE_326 =  326 ;
    public static final short SPRITE_327 =  327 ;

    public static final short SPRITE_1533 =  1533 ; // VIP光劳

    public static final short SPRITE_5820 =  5820 ; // 霸王位降临 - 彩带动画


    /**
     * The three clouds are consecutive, 4252 to 4254, with suffix i standing for cloud i plus one.
     */
    public static final short RESID_YUN_0 =  4252 ; // 云 - 1
    public static final short RESID_YUN_1 =  4253 ; // 云 - 2
    public static final short RESID_YUN_2 =  4254 ; // 云 - 3


    public static final short SPRITE_260 =  260 ; // 遗迹上方动画
    public static final short SPRITE_259 =  259 ; // 遗迹大小图
    public static final short SPRITE_258 =  258 ; // 关卡

    public static final short SPRITE_8061 =  8061 ; // 关卡 - 等级称号
    public static final short SPRITE_8060 =  8060 ; // 关卡 - 征服灭敌
    public static final short SPRITE_8059 =  8059 ; // 关卡 - 排行前十

    /**
     * These are listed in descending order, 5142 down to 5140 and 5139, then 5136. 5137 and 5138
     * are not used in this group.
     */
    public static final short SPRITE_5142 =  5142; // module 领取奖励 - 内容按钮
    public static final short SPRITE_5141 =  5141; // module 领取奖励
    public static final short SPRITE_5140 =  5140; // Sprite 领取奖励
    public static final short SPRITE_5139 =  5139; // Sprite 领取奖励按钮
    public static final short SPRITE_5136 =  5136; // 即可领取奖励

    public static final short SPRITE_5143 =  5143;
    public static final short SPRITE_5144 =  5144;
    public static final short SPRITE_5145 =  5145;
    public static final short SPRITE_5146 =  5146;
    public static final short SPRITE_5147 =  5147;
    public static final short SPRITE_5148 =  5148;
    public static final short SPRITE_5149 =  5149;

    public static final short SPRITE_1509 =  1509; // 预加载
    public static final short SPRITE_1200 =  1200; // 威名一览动画
    public static final short SPRITE_1237 =  1237; // 说明大语 VIP等级
    public static final short SPRITE_3376 =  3376; // 说明大语 攻防兼备过岭积分排
    public static final short SPRITE_3402 =  3402; //花海

    public static final short SPRITE_1357 =  1357;
    public static final short SPRITE_1358 =  1358;
    public static final short SPRITE_1359 =  1359;
    public static final short SPRITE_1360 =  1360;

    public static final short SPRITE_1529 =  1529;
    public static final short SPRITE_1547 =  1547;
    public static final short SPRITE_1556 =  1556;
    public static final short SPRITE_1572 =  1572;

    /**
     * 金帐包信息
     */
    public static final short SPRITE_1595 =  1595; // 金帐包信息
    public static final short SPRITE_1603 =  1603; // 金帐包信息
    public static final short SPRITE_1610 =  1610; // 金帐包信息

    public static final short	SPRITE_1581			   = 1581;


    /**
     * Each option pair holds two adjacent ids. The guide option uses 3234 and 3235.
     */
    public static final short	RESID_XINSHOUYINDAO_0			   = 3234;//引导选项
    public static final short	RESID_XINSHOUYINDAO_1			   = 3235;

    public static final short	RESID_YOUXIXUANXIANG_0			   = 3236;//游戏选项
    public static final short	RESID_YOUXIXUANXIANG_1			   = 3237;

    public static final short	SPRITE_3142			       = 3142;
    public static final short	SPRITE_3143			       = 3143;
    public static final short	SPRITE_3144			       = 3144;
    public static final short	SPRITE_3145			       = 3145;
    public static final short	SPRITE_3146			       = 3146;
    public static final short	SPRITE_3147			       = 3147;
    public static final short	SPRITE_3148			       = 3148;
    public static final short	SPRITE_3149			       = 3149;

    public static final short	SPRITE_5502			       = 5502                     ;
    public static final short	SPRITE_5503			       = 5503                     ;
    public static final short	SPRITE_5504			       = 5504                     ;
    public static final short	SPRITE_5505			       = 5505                     ;
    public static final short	SPRITE_5506			       = 5506                     ;
    public static final short	SPRITE_5507			       = 5507                     ;
    public static final short	SPRITE_5508			       = 5508                     ;
    public static final short	SPRITE_5509			       = 5509                     ;

    public static final short  SPRITE_7153                = 7153;

    public static final short  SPRITE_3830                  = 3830;

    public static final short  SPRITE_7893               = 7893 ;
    public static final short  SPRITE_7898               = 7898 ;
    public static final short  SPRITE_7910               = 7910 ;
    public static final short  SPRITE_7953               = 7953 ;
    public static final short  SPRITE_7972               = 7972 ;

    //豪气干云资源
    public static final short SPRITE_5614 = 5614;

    public static final short SPRITE_4576 = 4576;
    public static final short SPRITE_6794 = 6794;
    public static final short SPRITE_6795 = 6795;
    public static final short SPRITE_7017 = 7017;
    
    
    public static final short      SPRITE_3519                             = 3519 ;

    /**
     * The base city ids rise as 141, 142, 143 for XIANCHENG, XIAOCHENG, ZHOUCHENG. The _1 variants
     * do not follow that order: ZHOUCHENG is 4177, XIAOCHENG is 4179 and XIANCHENG is 4180.
     */
    public static final short RESID_XIANCHENG                          = 141;
    public static final short RESID_XIAOCHENG                          = 142;
    public static final short RESID_ZHOUCHENG                          = 143;
    public static final short RESID_XIANCHENG_1                          = 4180;
    public static final short RESID_XIAOCHENG_1                          = 4179;
    public static final short RESID_ZHOUCHENG_1                          = 4177;

    public static final short	SPRITE_7900			       = 7900;

    public static final short SPRITE_3518            = 3518 ;//奖励工会

    public static final short RESID_XIAOHONGDIAN         = 8149;
    public static final short RESID_ZIDONGJUANXIAN       = 12129;
    public static final short RESID_ZIDONGJUANXIAN_TITLE = 12130;
    public static final short RESID_YIGUOLV              = 12255;
    /**
     * The weekly ids 12261 to 12263 and the monthly ids 12264 to 12266 are consecutive, with
     * suffix 0 to 2 in order.
     */
    public static final short RESID_ZHOUHUOYUE0          = 12261;
    public static final short RESID_ZHOUHUOYUE1          = 12262;
    public static final short RESID_ZHOUHUOYUE2          = 12263;
    public static final short RESID_YUEHUOYUE0           = 12264;
    public static final short RESID_YUEHUOYUE1           = 12265;
    public static final short RESID_YUEHUOYUE2           = 12266;
    public static final short RESID_YIJIANFAFENGLU       = 12291;
    public static final short RESID_YUSHISHENGJI         = 12357;
    public static final short RESID_XINGBU               = 12416;
    public static final short RESID_ZHANGHAOZHUXIAO      = 12494;
    public static final short RESID_ZHANGHAOGUANLI       = 12496;
    
    /**
     * 5978 and 5979 follow directly after 5976 and 5977, which are declared further up.
     */
    public static final short RES_SMALL_SINGLECHALLENGE     = 5978          ;
    public static final short RES_SMALL_CHOOSE              = 5979          ;
    public static final short SPRITE_6007                   = 6007          ;
    public static final short RES_SMALL_MYSUPPORTER         = 6272          ;
    public static final short RES_SMALL_OTHERCANDIDATE      = 6273          ;
}
