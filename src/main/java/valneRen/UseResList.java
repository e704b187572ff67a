package valneRen;

/**
 * Resource ids kept as compile-time constants of type short. Because each is a static final
 * primitive set from a literal, javac copies the value into every class that reads it. Changing a
 * number here only takes effect in callers after they are recompiled too. Every value must stay
 * within the short range of -32768 to 32767; the largest shown is 12268.
 */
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
}
