package valneRen;

/**
 * Each entry pairs a string key with an int id. Every key string spells out its own constant name
 * exactly, so changing a key means changing both the name and the literal. The ids are not
 * contiguous and don't follow declaration order. Because all fields are static final primitives or
 * String literals, they are compile-time constants: Java copies their values into every class that
 * uses them. After you change a value, recompile every dependent class, or it will keep the old
 * value.
 */
public class SentenceConstants {
	/**
	 * The int ids in this class are all distinct; keep them that way when adding entries, since
	 * the number is the only thing telling two sentences apart when looked up by id.
	 */
	public static final String di_兑换比例 = "di_兑换比例"; 
	/**
	 * Because these are constant expressions, the _int values can serve as case labels in a
	 * switch.
	 */
	public static final int di_兑换比例_int = 348; 
	public static final String di_入侵敌军 = "di_入侵敌军"; 
	public static final int di_入侵敌军_int = 462; 
	public static final String di_入门等级 = "di_入门等级"; 
	public static final int di_入门等级_int = 1050; 
	public static final String di_全不收 = "di_全不收"; 
	public static final int di_全不收_int = 1391; 
	public static final String di_全军战略 = "di_全军战略"; 
	public static final int di_全军战略_int = 950; 
	public static final String di_全接收 = "di_全接收"; 
	public static final int di_全接收_int = 1390; 
	public static final String di_全选 = "di_全选"; 
	public static final int di_全选_int = 2874; 
	public static final String di_全部 = "di_全部"; 
	public static final int di_全部_int = 1395; 
	public static final String di_全部召回 = "di_全部召回"; 
	public static final int di_全部召回_int = 2151; 
	public static final String di_全部已读 = "di_全部已读"; 
	public static final int di_全部已读_int = 1657; 
	public static final String di_公国 = "di_公国"; 
	public static final int di_公国_int = 327; 
	public static final String di_公文其他 = "di_公文其他"; 
	public static final int di_公文其他_int = 1673; 
	public static final String di_公文战报 = "di_公文战报"; 
	public static final int di_公文战报_int = 1671; 
	public static final String di_公文警报 = "di_公文警报"; 
	public static final int di_公文警报_int = 1672; 
	public static final String di_六部 = "di_六部"; 
	public static final int di_六部_int = 2886; 
	public static final String di_六部俸禄 = "di_六部俸禄"; 
	public static final int di_六部俸禄_int = 2726; 
	public static final String di_六部当前状态 = "di_六部当前状态"; 
	public static final int di_六部当前状态_int = 2817; 
	public static final String di_六部忠诚 = "di_六部忠诚"; 
	public static final int di_六部忠诚_int = 2800; 
	public static final String di_六部忠诚度 = "di_六部忠诚度"; 
	public static final int di_六部忠诚度_int = 2801; 
	public static final String di_六部经验 = "di_六部经验"; 
	public static final int di_六部经验_int = 2812; 
	public static final String di_共享账号提示 = "di_共享账号提示"; 
	public static final int di_共享账号提示_int = 2589; 
	public static final String di_关 = "di_关"; 
	public static final int di_关_int = 1387; 
	public static final String di_关世界 = "di_关世界"; 
	public static final int di_关世界_int = 1392; 
	public static final String di_关公聊 = "di_关公聊"; 
	public static final int di_关公聊_int = 1394; 
	public static final String di_关卡开启 = "di_关卡开启"; 
	public static final int di_关卡开启_int = 74; 
	public static final String di_关卡未解 = "di_关卡未解"; 
	public static final int di_关卡未解_int = 2091; 
	public static final String di_关卡目标 = "di_关卡目标"; 
	public static final int di_关卡目标_int = 1145; 
	public static final String di_关卡级别 = "di_关卡级别"; 
	public static final int di_关卡级别_int = 111; 
	public static final String di_关卡详情 = "di_关卡详情"; 
	public static final int di_关卡详情_int = 1136; 
	public static final String di_关国聊 = "di_关国聊"; 
	public static final int di_关国聊_int = 1393; 
	public static final String di_关闭 = "di_关闭"; 
	public static final int di_关闭_int = 2090; 
	public static final String di_兴建农场 = "di_兴建农场"; 
	public static final int di_兴建农场_int = 2233; 
	public static final String di_兵数 = "di_兵数"; 
	public static final int di_兵数_int = 2257; 
	public static final String di_兵种 = "di_兵种"; 
	public static final int di_兵种_int = 843; 
	public static final String di_兵种成本 = "di_兵种成本"; 
	public static final int di_兵种成本_int = 777; 
	public static final String di_兵种说明 = "di_兵种说明"; 
	public static final int di_兵种说明_int = 776; 
	public static final String di_兵种限制提示说明 = "di_兵种限制提示说明"; 
	public static final int di_兵种限制提示说明_int = 2636; 
	public static final String di_兵部 = "di_兵部"; 
	public static final int di_兵部_int = 2823; 
	public static final String di_兵部取消状态提示 = "di_兵部取消状态提示"; 
	public static final int di_兵部取消状态提示_int = 2867; 
	public static final String di_其他 = "di_其他"; 
	public static final int di_其他_int = 2143; 
	public static final String di_内存设置 = "di_内存设置"; 
	public static final int di_内存设置_int = 1561; 
	public static final String di_内容 = "di_内容"; 
	public static final int di_内容_int = 170; 
	public static final String di_内容为空 = "di_内容为空"; 
	public static final int di_内容为空_int = 2374; 
	public static final String di_内容取失败 = "di_内容取失败"; 
	public static final int di_内容取失败_int = 1406; 
	public static final String di_内容获取 = "di_内容获取"; 
	public static final int di_内容获取_int = 133; 
	public static final String di_内容长度错误 = "di_内容长度错误"; 
	public static final int di_内容长度错误_int = 2375; 
	public static final String di_再次劝降 = "di_再次劝降"; 
	public static final int di_再次劝降_int = 1234; 
	public static final String di_再次营救 = "di_再次营救"; 
	public static final int di_再次营救_int = 1230; 
	public static final String di_再输密码 = "di_再输密码"; 
	public static final int di_再输密码_int = 2190; 
	public static final String di_军 = "di_军"; 
	public static final int di_军_int = 1171; 
	public static final String di_军团 = "di_军团"; 
	public static final int di_军团_int = 146; 
	public static final String di_军团名 = "di_军团名"; 
	public static final int di_军团名_int = 468; 
	public static final String di_军团名称 = "di_军团名称"; 
	public static final int di_军团名称_int = 489; 
	public static final String di_军团币 = "di_军团币"; 
	public static final int di_军团币_int = 2665; 
	public static final String di_军团币不足提示 = "di_军团币不足提示"; 
	public static final int di_军团币不足提示_int = 2666; 
	public static final String di_军团成员每日 = "di_军团成员每日"; 
	public static final int di_军团成员每日_int = 2662; 
	public static final String di_军团押镖 = "di_军团押镖"; 
	public static final int di_军团押镖_int = 2692; 
	public static final String di_军团长 = "di_军团长"; 
	public static final int di_军团长_int = 469; 
	public static final String di_军情 = "di_军情"; 
	public static final int di_军情_int = 2121; 
	public static final String di_军情动态 = "di_军情动态"; 
	/**
	 * One of the smallest ids here. Ids go from single digits to the high 2000s, so don't assume a
	 * fixed range or starting value.
	 */
	public static final int di_军情动态_int = 4; 
	public static final String di_军阀 = "di_军阀";
	public static final int di_军阀_int = 2268; 
	public static final String di_军队到达 = "di_军队到达";
	public static final int di_军队到达_int = 29; 
	public static final String di_军队剩余 = "di_军队剩余"; 
	public static final int di_军队剩余_int = 28; 
	public static final String di_军队目标 = "di_军队目标"; 
	public static final int di_军队目标_int = 27; 
	public static final String di_军队目的 = "di_军队目的"; 
	public static final int di_军队目的_int = 26; 
	/**
	 * The _int partner for this key is declared further down, after the numbered variants.
	 * Declaration order has no effect on constant values, so the grouping can be rearranged
	 * freely.
	 */
	public static final String di_农场 = "di_农场"; 
	public static final String di_农场1 = "di_农场1"; 
	public static final int di_农场1_int = 1000; 
	public static final String di_农场2 = "di_农场2"; 
	public static final int di_农场2_int = 1001; 
	/**
	 * Pairs with di_农场 above; 980 is unrelated to the 1000 and 1001 used by the numbered variants.
	 */
	public static final int di_农场_int = 980; 
	public static final String di_冲城车 = "di_冲城车";
	public static final int di_冲城车_int = 2265;
	public static final String di_冲城车无法出征 = "di_冲城车无法出征";
	public static final int di_冲城车无法出征_int = 2262;
	public static final String di_冷却时间 = "di_冷却时间"; 
	/**
	 * The numbered variant gets its own id; it is not derived from di_冷却时间_int (2753 vs 73).
	 */
	public static final String di_冷却时间2 = "di_冷却时间2"; 
	public static final int di_冷却时间2_int = 2753; 
	/**
	 * Pairs with di_冷却时间, declared before the numbered variant.
	 */
	public static final int di_冷却时间_int = 73; 
	public static final String di_准备中 = "di_准备中"; 
	public static final int di_准备中_int = 1179; 
	public static final String di_出征中 = "di_出征中"; 
	public static final int di_出征中_int = 2073; 
	public static final String di_出征副本 = "di_出征副本"; 
	public static final int di_出征副本_int = 2219; 
	public static final String di_出征封地 = "di_出征封地"; 
	public static final int di_出征封地_int = 658; 
	public static final String di_出征将领 = "di_出征将领"; 
	public static final int di_出征将领_int = 636;
	public static final String di_分享军事排名 = "di_分享军事排名";
	public static final int di_分享军事排名_int = 2491;
	public static final String di_分享劝降成功 = "di_分享劝降成功";
	public static final int di_分享劝降成功_int = 2480;
	public static final String di_分享占领资源 = "di_分享占领资源";
	public static final int di_分享占领资源_int = 2479;
	public static final String di_分享国战无双 = "di_分享国战无双";
	public static final int di_分享国战无双_int = 2497;
	public static final String di_分享城主让贤 = "di_分享城主让贤";
	public static final int di_分享城主让贤_int = 2484;
	public static final String di_分享城池排名 = "di_分享城池排名";
	public static final int di_分享城池排名_int = 2492;
	public static final String di_分享声望排名 = "di_分享声望排名";
	public static final int di_分享声望排名_int = 2490;
	public static final String di_分享将领满级 = "di_分享将领满级";
	public static final int di_分享将领满级_int = 2489;
	public static final String di_分享建国 = "di_分享建国";
	public static final int di_分享建国_int = 2478;
	public static final String di_分享强化 = "di_分享强化";
	public static final int di_分享强化_int = 2487;
	public static final String di_分享战报 = "di_分享战报";
	public static final int di_分享战报_int = 2477;
	public static final String di_分享掠夺成功 = "di_分享掠夺成功";
	public static final int di_分享掠夺成功_int = 2482;
	public static final String di_分享百团争霸 = "di_分享百团争霸";
	public static final int di_分享百团争霸_int = 2495;
	public static final String di_分享百家争鸣 = "di_分享百家争鸣";
	public static final int di_分享百家争鸣_int = 2496;
	public static final String di_分享砸封成功 = "di_分享砸封成功";
	public static final int di_分享砸封成功_int = 2483;
	public static final String di_分享竞技排名 = "di_分享竞技排名";
	public static final int di_分享竞技排名_int = 2493;
	public static final String di_分享等级 = "di_分享等级";
	public static final int di_分享等级_int = 2494;
	public static final String di_分享获得名器 = "di_分享获得名器";
	public static final int di_分享获得名器_int = 2486;
	public static final String di_分享获得名将 = "di_分享获得名将";
	public static final int di_分享获得名将_int = 2488;
	public static final String di_分享获得官职 = "di_分享获得官职";
	public static final int di_分享获得官职_int = 2485;
	public static final String di_分享营救成功 = "di_分享营救成功";
	public static final int di_分享营救成功_int = 2481;
	public static final String di_分钟 = "di_分钟";
	public static final int di_分钟_int = 2754;
	/**
	 * The key literal still matches the constant name exactly despite the missing space before the
	 * equals sign.
	 */
	public static final String di_分钟前= "di_分钟前";
	public static final int di_分钟前_int = 2525;
	public static final String di_创建组队 = "di_创建组队"; 
	public static final int di_创建组队_int = 1135; 
	public static final String di_切换请求 = "di_切换请求"; 
	public static final int di_切换请求_int = 1595; 
	public static final String di_刑部 = "di_刑部";
	public static final int di_刑部_int = 2825;
	public static final String di_列表 = "di_列表"; 
	public static final int di_列表_int = 1397; 
	public static final String di_列表为空 = "di_列表为空"; 
	public static final int di_列表为空_int = 5; 
	public static final String di_初级 = "di_初级"; 
	public static final int di_初级_int = 1312;
	public static final String di_初始列表 = "di_初始列表"; 
	public static final int di_初始列表_int = 650;
	public static final String di_刘海屏设置 = "di_刘海屏设置"; 
	public static final int di_刘海屏设置_int = 2693;
	public static final String di_到达时间 = "di_到达时间";
	public static final int di_到达时间_int = 44;
	public static final String di_刷新副本 = "di_刷新副本";
	public static final int di_刷新副本_int = 2170;
	public static final String di_刷新成功 = "di_刷新成功";
	public static final int di_刷新成功_int = 2553;
	public static final String di_前往劫镖 = "di_前往劫镖";
	public static final int di_前往劫镖_int = 2661;
	public static final String di_前往护镖 = "di_前往护镖";
	public static final int di_前往护镖_int = 2660;
	public static final String di_前提建筑 = "di_前提建筑";
	public static final int di_前提建筑_int = 741;
	public static final String di_前提科技 = "di_前提科技";
	public static final int di_前提科技_int = 820;
	public static final String di_剩余参与时间 = "di_剩余参与时间";
	public static final int di_剩余参与时间_int = 2657;
	public static final String di_剩余挑战次数 = "di_剩余挑战次数";
	public static final int di_剩余挑战次数_int = 2517;
	public static final String di_剩余敌人 = "di_剩余敌人"; 
	public static final int di_剩余敌人_int = 289; 
	public static final String di_剩余次数 = "di_剩余次数"; 
	public static final int di_剩余次数_int = 108; 
	public static final String di_副团信息 = "di_副团信息"; 
	public static final int di_副团信息_int = 483; 
	public static final String di_副本 = "di_副本"; 
	public static final int di_副本_int = 947; 
	public static final String di_副本开启 = "di_副本开启"; 
	public static final int di_副本开启_int = 2086; 
	public static final String di_剿灭攻击 = "di_剿灭攻击"; 
	public static final int di_剿灭攻击_int = 39; 
	public static final String di_劝降剩余 = "di_劝降剩余"; 
	public static final int di_劝降剩余_int = 1243;
	public static final String di_劝降次数 = "di_劝降次数";
	public static final int di_劝降次数_int = 1244;
	public static final String di_劝降设定成长值 = "di_劝降设定成长值";
	public static final int di_劝降设定成长值_int = 2417;
	public static final String di_加入 = "di_加入"; 
	public static final int di_加入_int = 1152; 
	public static final String di_加入请求 = "di_加入请求"; 
	public static final int di_加入请求_int = 415;
	public static final String di_加入队伍 = "di_加入队伍";
	public static final int di_加入队伍_int = 1177;
	public static final String di_加速 = "di_加速";
	public static final int di_加速_int = 1650; 
	public static final String di_动画演示 = "di_动画演示"; 
	public static final int di_动画演示_int = 594; 
	public static final String di_劫镖 = "di_劫镖";
	public static final int di_劫镖_int = 2659;
	public static final String di_北方 = "di_北方"; 
	public static final int di_北方_int = 1416; 
	public static final String di_区 = "di_区"; 
	public static final int di_区_int = 1587; 
	public static final String di_区服 = "di_区服"; 
	public static final int di_区服_int = 1605; 
	public static final String di_升忠诚 = "di_升忠诚";
	public static final int di_升忠诚_int = 1286; 
	public static final String di_升级 = "di_升级";
	public static final int di_升级_int = 807; 
	public static final String di_升级中 = "di_升级中";
	public static final int di_升级中_int = 734; 
	public static final String di_升级冷却 = "di_升级冷却"; 
	public static final int di_升级冷却_int = 2793; 
	public static final String di_升级消耗 = "di_升级消耗";
	public static final int di_升级消耗_int = 2792;
	public static final String di_升级科技场所 = "di_升级科技场所";
	public static final int di_升级科技场所_int = 983;
	/**
	 * The digit in the key belongs to the name itself and carries no computed meaning in this
	 * class.
	 */
	public static final String di_协议4 = "di_协议4";
	public static final int di_协议4_int = 2203;
	public static final String di_协防几率 = "di_协防几率";
	public static final int di_协防几率_int = 644;
	public static final String di_卓越 = "di_卓越";
	public static final int di_卓越_int = 1217;
	public static final String di_单价 = "di_单价"; 
	public static final int di_单价_int = 2733; 
	public static final String di_单兵召回 = "di_单兵召回"; 
	public static final int di_单兵召回_int = 19; 
	public static final String di_单字次 = "di_单字次"; 
	public static final int di_单字次_int = 2460; 
	public static final String di_南方 = "di_南方";
	public static final int di_南方_int = 1417; 
	public static final String di_占用人口 = "di_占用人口"; 
	public static final int di_占用人口_int = 775; 
	public static final String di_印绶 = "di_印绶";
	public static final int di_印绶_int = 529; 
	public static final String di_原名字 = "di_原名字"; 
	public static final int di_原名字_int = 719; 
	public static final String di_县城 = "di_县城"; 
	public static final int di_县城_int = 900; 
	public static final String di_参与人数 = "di_参与人数";
	public static final int di_参与人数_int = 525; 
	public static final String di_参与部队 = "di_参与部队"; 
	public static final int di_参与部队_int = 275; 
	public static final String di_参战部队 = "di_参战部队";
	public static final int di_参战部队_int = 283; 
	public static final String di_及 = "di_及";
	public static final int di_及_int = 2892; 
	public static final String di_双线 = "di_双线";
	public static final int di_双线_int = 1411; 
	public static final String di_发件人 = "di_发件人"; 
	public static final int di_发件人_int = 1662; 
	public static final String di_发件箱 = "di_发件箱"; 
	public static final int di_发件箱_int = 1675; 
	/**
	 * This key has no _int partner in this class, so nothing here gives it a numeric id.
	 */
	public static final String di_发言过长 = "di_发言过长";
	public static final String di_俸禄 = "di_俸禄"; 
	public static final int di_俸禄_int = 1256; 
	/**
	 * The underscore-separated suffix is part of the key. This is a separate entry, not a derived
	 * form of di_俸禄, and it has its own id.
	 */
	public static final String di_俸禄_株 = "di_俸禄_株"; 
	public static final int di_俸禄_株_int = 2727; 
	public static final String di_健康值 = "di_健康值";
	public static final int di_健康值_int = 2744; 
	public static final String di_健康值已达上限 = "di_健康值已达上限";
	public static final int di_健康值已达上限_int = 2739;
	public static final String di_免战 = "di_免战";
	public static final int di_免战_int = 244; 
	public static final String di_免费 = "di_免费"; 
	public static final int di_免费_int = 1436;
	public static final String di_免费刷新 = "di_免费刷新";
	public static final int di_免费刷新_int = 2681; 
	public static final String di_免费宝藏探寻完成提示 = "di_免费宝藏探寻完成提示";
	public static final int di_免费宝藏探寻完成提示_int = 2912;
	/**
	 * This id has no String key partner in this class. Code using it works only with the number.
	 */
	public static final int di_修缮消耗_int = 2850; 
	public static final String di_修路 = "di_修路";
	public static final int di_修路_int = 196; 
}
