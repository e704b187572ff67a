package valneRen;

/**
 * Public constants that pair message keys with their integer codes.
 */
/**
 * Each entry pairs a string key with an int id. Every key string spells out its own constant name
 * exactly, so changing a key means changing both the name and the literal. The ids are not
 * contiguous and don't follow declaration order. Because all fields are static final primitives or
 * String literals, they are compile-time constants: Java copies their values into every class that
 * uses them. After you change a value, recompile every dependent class, or it will keep the old
 * value.
 */
// Sentence lookup keys, each paired with its numeric id.
/**
 * Public constants that pair string keys with numeric ids for game text.
 */
/**
 * String keys and their matching integer codes for game text lookups.
 */
/**
 * String keys and numeric codes for prompt messages.
 */
// Constant pairs of prompt keys (strings) and their matching numeric ids for in-game notices.
// Constant pairs of prompt keys and their numeric codes for in-game notice messages.
// Prompt message keys, each paired with its integer id.
/**
 * Holds paired constants for prompt sentences. Each entry is a String whose value is exactly its
 * own field name, plus an int field with the same name and an "_int" suffix. Renaming a field
 * without changing its string breaks that pairing, so keep both in step.
 */
/**
 * Public constant declarations, each pairing a string key with an integer id,
 * for UI prompt and message texts.
 */
// Sentence lookup keys, each paired with an integer value.
// This file shows one section of the SentenceConstants class. It declares paired string keys and integer codes for UI titles, labels and messages, and the rest of the class is in other sections.
/**
 * Holds paired sentence keys. Each entry is a String constant whose value is exactly its own field
 * name, plus a matching int constant named with an "_int" suffix. Both constants are compile-time
 * constants, so the compiler inlines them into every class that reads them. After changing a value
 * here, recompile every user, or those classes keep the old value.
 */
// Public constants, each a string key paired with an integer code.
/**
 * Holds two parallel sets of constants: String keys whose value is exactly the field name, and int
 * values under the same name plus an "_int" suffix. Every field is a static final constant set
 * from a literal, so Java copies the value into each class that reads it. After changing a value,
 * recompile every user of this class; otherwise old copies keep the previous value.
 */
/**
 * Each entry is a pair: a String key whose value is exactly its own field name, and an int id
 * under the same name plus "_int". Keeping the string identical to the identifier lets a key
 * written as text match the constant of that name. Entries are ordered by key text, not by number,
 * so ids jump around, for example 2100, 2710, 2890. Every id in this class is distinct, so check a
 * new number against all the others before adding it.
 */
/**
 * Each entry pairs a String key, whose text is exactly the field name, with an int id. Both are
 * compile-time constants, so classes that use them copy the values into their own bytecode. After
 * changing any value, recompile every class that reads it, or it keeps the old one. The ids follow
 * no order here and are not grouped by name, so a new id has to be checked against every existing
 * one by value, not by nearby lines.
 */
/**
 * Holds two parallel sets of constants for each sentence entry, one a String key and one an int
 * id, grouped by the di_ and re_ prefixes. The name of an int constant is its String constant's
 * name plus "_int". Every field is static final, and every int is a compile-time constant, so
 * callers in other classes inline the values. After changing a number here, rebuild those callers
 * too, or they keep the old value.
 */
/**
 * Holds the final string and int constants that pair each sentence key with its numeric code.
 */
public class SentenceConstants {
	/**
	 * Every key's string value is spelled exactly like its constant name, and its _int partner
	 * carries the numeric code. If you rename a key, change the name, the string value and the
	 * _int name together so that all three still match.
	 */
	public static final String di_1点智力 = "di_1点智力";
	/**
	 * The constants are ordered by key name, not by code, so codes jump around from line to line.
	 * For example, 854 follows 853's neighbour, and 2462 comes soon after. Check for a clashing
	 * code across the whole class before adding one.
	 */
	public static final int di_1点智力_int = 854;
	public static final String di_1点武力 = "di_1点武力";
	public static final int di_1点武力_int = 853;
	public static final String di_1点统帅 = "di_1点统帅";
	public static final int di_1点统帅_int = 855;
	public static final String di_24时前领取奖励 = "di_24时前领取奖励";
	public static final int di_24时前领取奖励_int = 2462;
	public static final String di_2级黄巾 = "di_2级黄巾";
	public static final int di_2级黄巾_int = 2238;
	public static final String di_Q点单价 = "di_Q点单价";
	public static final int di_Q点单价_int = 871;
	public static final String di_UC号 = "di_UC号";
	public static final int di_UC号_int = 1549;
	/**
	 * The UtilAPI 提示 keys hold codes 1860 through 1877, and no two of them share a code. A new key
	 * in this group needs a code that is not already listed here.
	 */
	public static final String di_UtilAPI_提示产量 = "di_UtilAPI_提示产量";
	public static final int di_UtilAPI_提示产量_int = 1861;
	public static final String di_UtilAPI_提示伤兵营 = "di_UtilAPI_提示伤兵营";
	public static final int di_UtilAPI_提示伤兵营_int = 1866;
	public static final String di_UtilAPI_提示体力 = "di_UtilAPI_提示体力";
	public static final int di_UtilAPI_提示体力_int = 1868;
	public static final String di_UtilAPI_提示保管 = "di_UtilAPI_提示保管";
	public static final int di_UtilAPI_提示保管_int = 1877;
	public static final String di_UtilAPI_提示共享损失 = "di_UtilAPI_提示共享损失";
	public static final int di_UtilAPI_提示共享损失_int = 1874;
	public static final String di_UtilAPI_提示兵种相克 = "di_UtilAPI_提示兵种相克";
	public static final int di_UtilAPI_提示兵种相克_int = 1864;
	public static final String di_UtilAPI_提示切换逢低 = "di_UtilAPI_提示切换逢低";
	public static final int di_UtilAPI_提示切换逢低_int = 1872;
	public static final String di_UtilAPI_提示劝降 = "di_UtilAPI_提示劝降";
	public static final int di_UtilAPI_提示劝降_int = 1863;
	public static final String di_UtilAPI_提示奖励 = "di_UtilAPI_提示奖励";
	public static final int di_UtilAPI_提示奖励_int = 1860;
	public static final String di_UtilAPI_提示开辟封地 = "di_UtilAPI_提示开辟封地";
	public static final int di_UtilAPI_提示开辟封地_int = 1869;
	public static final String di_UtilAPI_提示忠诚度 = "di_UtilAPI_提示忠诚度";
	public static final int di_UtilAPI_提示忠诚度_int = 1870;
	public static final String di_UtilAPI_提示招募 = "di_UtilAPI_提示招募";
	public static final int di_UtilAPI_提示招募_int = 1871;
	public static final String di_UtilAPI_提示欺诈 = "di_UtilAPI_提示欺诈";
	public static final int di_UtilAPI_提示欺诈_int = 1876;
	public static final String di_UtilAPI_提示泄露损失 = "di_UtilAPI_提示泄露损失";
	public static final int di_UtilAPI_提示泄露损失_int = 1875;
	public static final String di_UtilAPI_提示白银 = "di_UtilAPI_提示白银";
	public static final int di_UtilAPI_提示白银_int = 1873;
	public static final String di_UtilAPI_提示突围 = "di_UtilAPI_提示突围";
	public static final int di_UtilAPI_提示突围_int = 1867;
	public static final String di_UtilAPI_提示需求答案 = "di_UtilAPI_提示需求答案";
	public static final int di_UtilAPI_提示需求答案_int = 1865;
	public static final String di_UtilAPI_提示黄巾贼 = "di_UtilAPI_提示黄巾贼";
	public static final int di_UtilAPI_提示黄巾贼_int = 1862;
	/**
	 * This key uses the spelling "UtilAPi", with a lowercase final i, unlike the "UtilAPI" keys
	 * above. Its string value keeps that exact spelling, so do not normalise it.
	 */
	public static final String di_UtilAPi_附加 = "di_UtilAPi_附加";
	/**
	 * These numbered variants are not coded in suffix order. 附加1 is 1880, 附加2 is 1878, and the
	 * unsuffixed base key is 1879.
	 */
	public static final String di_UtilAPi_附加1 = "di_UtilAPi_附加1";
	public static final int di_UtilAPi_附加1_int = 1880;
	public static final String di_UtilAPi_附加2 = "di_UtilAPi_附加2";
	public static final int di_UtilAPi_附加2_int = 1878;
	/**
	 * This is the code for the base key on line 58. It sits here because of the sorting by name:
	 * "附加_int" sorts after "附加1" and "附加2", so base and code are split apart.
	 */
	public static final int di_UtilAPi_附加_int = 1879;
	public static final String di_VIP等级已满 = "di_VIP等级已满";
	public static final int di_VIP等级已满_int = 2333;
	public static final String di_gamebox = "di_gamebox";
	public static final int di_gamebox_int = 1407;
	public static final String di_一次提高所有将领忠诚 = "di_一次提高所有将领忠诚";
	public static final int di_一次提高所有将领忠诚_int = 2446;
	public static final String di_一般 = "di_一般";
	public static final int di_一般_int = 2345;
	public static final String di_一键加忠 = "di_一键加忠";
	public static final int di_一键加忠_int = 2388;
	public static final String di_一键征收 = "di_一键征收";
	public static final int di_一键征收_int = 2389;
	public static final String di_一键征收说明 = "di_一键征收说明";
	public static final int di_一键征收说明_int = 2325;
	public static final String di_三国争霸 = "di_三国争霸";
	public static final int di_三国争霸_int = 1382;
	public static final String di_三国号 = "di_三国号";
	public static final int di_三国号_int = 1550;
	public static final String di_三线 = "di_三线";
	public static final int di_三线_int = 1414;
	public static final String di_上次登录 = "di_上次登录";
	public static final int di_上次登录_int = 1591;
	public static final String di_下一VIP等级 = "di_下一VIP等级";
	public static final int di_下一VIP等级_int = 2332;
	public static final String di_下级 = "di_下级";
	public static final int di_下级_int = 818;
	public static final String di_下级效果 = "di_下级效果";
	public static final int di_下级效果_int = 2764;
	public static final String di_下级需要 = "di_下级需要";
	public static final int di_下级需要_int = 1038;
	public static final String di_不再显示 = "di_不再显示";
	/**
	 * This is one of the lowest codes in the class. Small codes such as 9, 13 and 59 are mixed in
	 * with four-digit codes, so the value alone says nothing about a key's group.
	 */
	public static final int di_不再显示_int = 59;
	public static final String di_不显示 = "di_不显示";
	public static final int di_不显示_int = 1400;
	public static final String di_不满意 = "di_不满意";
	public static final int di_不满意_int = 2346;
	public static final String di_不空闲 = "di_不空闲";
	public static final int di_不空闲_int = 2070;
	public static final String di_不给系统邮件 = "di_不给系统邮件";
	public static final int di_不给系统邮件_int = 1669;
	public static final String di_不能征收 = "di_不能征收";
	public static final int di_不能征收_int = 261;
	public static final String di_不能挑战 = "di_不能挑战";
	public static final int di_不能挑战_int = 112;
	public static final String di_不能操作结盟 = "di_不能操作结盟";
	public static final int di_不能操作结盟_int = 2306;
	public static final String di_不能申请结盟 = "di_不能申请结盟";
	public static final int di_不能申请结盟_int = 2305;
	public static final String di_不要忽视科技重要性 = "di_不要忽视科技重要性";
	public static final int di_不要忽视科技重要性_int = 985;
	public static final String di_不透明 = "di_不透明";
	public static final int di_不透明_int = 1402;
	public static final String di_不限量 = "di_不限量";
	public static final int di_不限量_int = 2684;
	public static final String di_不需优先 = "di_不需优先";
	public static final int di_不需优先_int = 2335;
	public static final String di_世界 = "di_世界";
	public static final int di_世界_int = 145;
	public static final String di_世界排名 = "di_世界排名";
	public static final int di_世界排名_int = 470;
	public static final String di_丞相 = "di_丞相";
	public static final int di_丞相_int = 381;
	public static final String di_两次输入的密码 = "di_两次输入的密码";
	public static final int di_两次输入的密码_int = 2125;
	public static final String di_个 = "di_个";
	public static final int di_个_int = 858;
	public static final String di_个人 = "di_个人";
	public static final int di_个人_int = 132;
	public static final String di_个人活跃度 = "di_个人活跃度";
	public static final int di_个人活跃度_int = 2461;
	public static final String di_个人科技影响战力 = "di_个人科技影响战力";
	public static final int di_个人科技影响战力_int = 984;
	public static final String di_个人竞技 = "di_个人竞技";
	public static final int di_个人竞技_int = 76;
	public static final String di_个人资源 = "di_个人资源";
	public static final int di_个人资源_int = 384;
	public static final String di_个人邮箱 = "di_个人邮箱";
	public static final int di_个人邮箱_int = 2310;
	public static final String di_中 = "di_中";
	public static final int di_中_int = 969;
	public static final String di_中级 = "di_中级";
	public static final int di_中级_int = 1313;
	public static final String di_主 = "di_主";
	public static final int di_主_int = 1583;
	public static final String di_主公可使用 = "di_主公可使用";
	public static final int di_主公可使用_int = 2646;
	public static final String di_主题 = "di_主题";
	public static final int di_主题_int = 2337;
	public static final String di_义 = "di_义";
	public static final int di_义_int = 1173;
	public static final String di_乐乐号 = "di_乐乐号";
	public static final int di_乐乐号_int = 1601;
	public static final String di_书院 = "di_书院";
	public static final int di_书院_int = 804;
	public static final String di_争取胜利 = "di_争取胜利";
	public static final int di_争取胜利_int = 286;
	public static final String di_交换 = "di_交换";
	public static final int di_交换_int = 2103;
	public static final String di_交换成功 = "di_交换成功";
	public static final int di_交换成功_int = 2104;
	public static final String di_交换画册 = "di_交换画册";
	public static final int di_交换画册_int = 2105;
	public static final String di_产量 = "di_产量";
	public static final int di_产量_int = 613;
	public static final String di_人 = "di_人";
	public static final int di_人_int = 2286;
	public static final String di_人口上限 = "di_人口上限";
	public static final int di_人口上限_int = 2158;
	public static final String di_人口加成 = "di_人口加成";
	public static final int di_人口加成_int = 729;
	public static final String di_人口占用 = "di_人口占用";
	public static final int di_人口占用_int = 755;
	public static final String di_人口可招 = "di_人口可招";
	public static final int di_人口可招_int = 782;
	public static final String di_仅保留最近五个问题的往来信息 = "di_仅保留最近五个问题的往来信息";
	public static final int di_仅保留最近五个问题的往来信息_int = 2439;
	public static final String di_仅限师门 = "di_仅限师门";
	public static final int di_仅限师门_int = 1155;
	public static final String di_仅限本团 = "di_仅限本团";
	public static final int di_仅限本团_int = 1154;
	public static final String di_仅限本国 = "di_仅限本国";
	public static final int di_仅限本国_int = 1153;
	public static final String di_仅限结拜 = "di_仅限结拜";
	public static final int di_仅限结拜_int = 1156;
	public static final String di_仇人 = "di_仇人";
	public static final int di_仇人_int = 1043;
	public static final String di_仇恨值 = "di_仇恨值";
	public static final int di_仇恨值_int = 1079;
	public static final String di_今天 = "di_今天";
	public static final int di_今天_int = 2111;
	public static final String di_今天粮食 = "di_今天粮食";
	public static final int di_今天粮食_int = 2112;
	public static final String di_今日刷新次数已达上限 = "di_今日刷新次数已达上限";
	public static final int di_今日刷新次数已达上限_int = 2819;
	public static final String di_今日已发放 = "di_今日已发放";
	public static final int di_今日已发放_int = 2784;
	public static final String di_仓库没装 = "di_仓库没装";
	public static final int di_仓库没装_int = 1305;
	public static final String di_代理 = "di_代理";
	public static final int di_代理_int = 1385;
	public static final String di_令牌 = "di_令牌";
	public static final int di_令牌_int = 530;
	public static final String di_价格 = "di_价格";
	public static final int di_价格_int = 1640;
	public static final String di_任务产出 = "di_任务产出";
	public static final int di_任务产出_int = 2736;
	public static final String di_任务列表 = "di_任务列表";
	public static final int di_任务列表_int = 2160;
	public static final String di_任务成功率 = "di_任务成功率";
	public static final int di_任务成功率_int = 2805;
	public static final String di_任命 = "di_任命";
	public static final int di_任命_int = 2770;
	public static final String di_优先低等级建筑 = "di_优先低等级建筑";
	public static final int di_优先低等级建筑_int = 2408;
	public static final String di_优先低等级科技 = "di_优先低等级科技";
	public static final int di_优先低等级科技_int = 2411;
	public static final String di_优先升级建筑 = "di_优先升级建筑";
	public static final int di_优先升级建筑_int = 2406;
	public static final String di_优先升级科技 = "di_优先升级科技";
	public static final int di_优先升级科技_int = 2410;
	public static final String di_优先高等级建筑 = "di_优先高等级建筑";
	public static final int di_优先高等级建筑_int = 2409;
	public static final String di_优先高等级科技 = "di_优先高等级科技";
	public static final int di_优先高等级科技_int = 2412;
	public static final String di_优秀 = "di_优秀";
	public static final int di_优秀_int = 1216;
	public static final String di_伤兵 = "di_伤兵";
	public static final int di_伤兵_int = 945;
	public static final String di_伤兵人数 = "di_伤兵人数";
	public static final int di_伤兵人数_int = 842;
	/**
	 * This base string's code appears further down, on line 241, after the numbered keys. The name
	 * ordering separates the pair here in the same way as for the 附加 keys.
	 */
	public static final String di_伤兵营 = "di_伤兵营";
	public static final String di_伤兵营1 = "di_伤兵营1";
	/**
	 * The numbered keys run in sequence from the base code: base 1023, then 1 is 1024, 2 is 1025
	 * and 3 is 1026.
	 */
	public static final int di_伤兵营1_int = 1024;
	public static final String di_伤兵营2 = "di_伤兵营2";
	public static final int di_伤兵营2_int = 1025;
	public static final String di_伤兵营3 = "di_伤兵营3";
	public static final int di_伤兵营3_int = 1026;
	/**
	 * This is the code for the base key on line 234.
	 */
	public static final int di_伤兵营_int = 1023;
	public static final String di_位置 = "di_位置";
	public static final int di_位置_int = 1328;
	public static final String di_低 = "di_低";
	public static final int di_低_int = 970;
	public static final String di_体力 = "di_体力";
	public static final int di_体力_int = 2172;
	public static final String di_体力推送 = "di_体力推送";
	public static final int di_体力推送_int = 2499;
	public static final String di_体验 = "di_体验";
	public static final int di_体验_int = 2454;
	public static final String di_作战中 = "di_作战中";
	public static final int di_作战中_int = 1273;
	public static final String di_佣兵不存在 = "di_佣兵不存在";
	public static final int di_佣兵不存在_int = 2582;
	public static final String di_佣兵战斗中不可解雇 = "di_佣兵战斗中不可解雇";
	public static final int di_佣兵战斗中不可解雇_int = 2583;
	public static final String di_佣兵部队 = "di_佣兵部队";
	public static final int di_佣兵部队_int = 2587;
	public static final String di_使用徭役 = "di_使用徭役";
	public static final int di_使用徭役_int = 2101;
	public static final String di_使用铜钱 = "di_使用铜钱";
	public static final int di_使用铜钱_int = 2402;
	public static final String di_使用铜钱或白银 = "di_使用铜钱或白银";
	public static final int di_使用铜钱或白银_int = 2414;
	public static final String di_使用黄金 = "di_使用黄金";
	public static final int di_使用黄金_int = 2403;
	public static final String di_侦查 = "di_侦查";
	public static final int di_侦查_int = 2215;
	public static final String di_侦查结束 = "di_侦查结束";
	/**
	 * This key and 侦查结果 below carry small codes, 9 and 13, even though they sort next to 侦查, which
	 * has code 2215.
	 */
	public static final int di_侦查结束_int = 9;
	public static final String di_侦查结果 = "di_侦查结果";
	public static final int di_侦查结果_int = 13;
	public static final String di_俘虏将领 = "di_俘虏将领";
	public static final int di_俘虏将领_int = 2085;
	/**
	 * This works like the 伤兵营 group. The base string is here and its code is on line 283.
	 */
	public static final String di_俘虏营 = "di_俘虏营";
	public static final String di_俘虏营1 = "di_俘虏营1";
	/**
	 * The numbered keys run 1020, 1021 and 1022, directly after the base code 1019.
	 */
	public static final int di_俘虏营1_int = 1020;
	public static final String di_俘虏营2 = "di_俘虏营2";
	public static final int di_俘虏营2_int = 1021;
	public static final String di_俘虏营3 = "di_俘虏营3";
	public static final int di_俘虏营3_int = 1022;
	/**
	 * This is the code for the base key on line 276.
	 */
	public static final int di_俘虏营_int = 1019;
	public static final String di_保底次数 = "di_保底次数";
	public static final int di_保底次数_int = 2436;
	public static final String di_修塔 = "di_修塔";
	public static final int di_修塔_int = 2626;
	public static final String di_修塔说明 = "di_修塔说明";
	public static final int di_修塔说明_int = 2620;
	public static final String di_修墙 = "di_修墙";
	public static final int di_修墙_int = 2186;
	public static final String di_修墙时间限制提示 = "di_修墙时间限制提示";
	public static final int di_修墙时间限制提示_int = 2697;
	public static final String di_修改 = "di_修改";
	public static final int di_修改_int = 475;
	/**
	 * The 修改…提示描述 keys use codes 2881 to 2883, and the related 同名提示 key uses 2878. The codes do
	 * not follow the order of the names.
	 */
	public static final String di_修改军团名提示描述 = "di_修改军团名提示描述";
	public static final int di_修改军团名提示描述_int = 2883;
	public static final String di_修改名字同名提示 = "di_修改名字同名提示";
	public static final int di_修改名字同名提示_int = 2878;
	public static final String di_修改国号提示描述 = "di_修改国号提示描述";
	public static final int di_修改国号提示描述_int = 2882;
	public static final String di_修改国名提示描述 = "di_修改国名提示描述";
	public static final int di_修改国名提示描述_int = 2881;
	public static final String di_修炼 = "di_修炼";
	public static final int di_修炼_int = 1272;
	public static final String di_修炼中 = "di_修炼中";
	public static final int di_修炼中_int = 1280;
	public static final String di_修炼时间 = "di_修炼时间";
	public static final int di_修炼时间_int = 1292;
	public static final String di_修筑值 = "di_修筑值";
	public static final int di_修筑值_int = 220;
	public static final String di_修缮消耗 = "di_修缮消耗";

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

     /**
      * Each value here is a compile-time constant, so Java copies it into every class that reads
      * it. After changing a number or a key string, recompile all users, or they keep the old
      * value.
      */
     public static final int di_发言过长_int                            = 2610;
     /**
      * The pattern from here on is a String key whose text matches its field name, followed by an
      * int field with the same name plus "_int". If a field is renamed, update the string too, so
      * lookups by name and by field still agree.
      */
     public static final String di_发起登录                                = "di_发起登录";
     /**
      * The numeric ids do not follow field order; for example, 1408 here is followed by 163. Don't
      * infer an id from a neighbour. Read it from the paired constant.
      */
     public static final int di_发起登录_int                            = 1408;
     public static final String di_发起聊天                                = "di_发起聊天";
     public static final int di_发起聊天_int                            = 163;
     public static final String di_发送内容                                = "di_发送内容";
     public static final int di_发送内容_int                            = 159;
     public static final String di_发送内容过长                                = "di_发送内容过长";
     public static final int di_发送内容过长_int                            = 2379;
     public static final String di_发送客服问题中                                = "di_发送客服问题中";
     /**
      * The trailing note only repeats the key text. The value that matters is 2378.
      */
     public static final int di_发送客服问题中_int                            = 2378;//    发送客服问题中
     public static final String di_发送消息                                = "di_发送消息";
     public static final int di_发送消息_int                            = 164;
     public static final String di_取得将领画册                                = "di_取得将领画册";
     public static final int di_取得将领画册_int                            = 1325;
     public static final String di_取消升级                                = "di_取消升级";
     public static final int di_取消升级_int                            = 2150;
     public static final String di_取消升级建筑                                = "di_取消升级建筑";
     public static final int di_取消升级建筑_int                            = 2229;
     public static final String di_取消拆除                                = "di_取消拆除";
     public static final int di_取消拆除_int                            = 2154;
     /**
      * These three keys differ only in their last character, which picks a unit. The ids are 2259,
      * 2258 and 2260, so their numeric order does not match the order of the fields.
      */
     public static final String di_只能是数字分                                = "di_只能是数字分";
     public static final int di_只能是数字分_int                            = 2259;
     public static final String di_只能是数字时                                = "di_只能是数字时";
     public static final int di_只能是数字时_int                            = 2258;
     public static final String di_只能是数字秒                                = "di_只能是数字秒";
     public static final int di_只能是数字秒_int                            = 2260;
     public static final String di_可出征将领                                = "di_可出征将领";
     public static final int di_可出征将领_int                            = 597;
     public static final String di_可招兵种                                = "di_可招兵种";
     public static final int di_可招兵种_int                            = 819;
     public static final String di_可招将领                                = "di_可招将领";
     public static final int di_可招将领_int                            = 1213;
     /**
      * The four recruit keys from here use the consecutive ids 747, 748, 746 and 749. Their order
      * in the file differs from their numeric order.
      */
     public static final String di_可招弓兵                                = "di_可招弓兵";
     public static final int di_可招弓兵_int                            = 747;
     public static final String di_可招弩车                                = "di_可招弩车";
     public static final int di_可招弩车_int                            = 748;
     public static final String di_可招民兵                                = "di_可招民兵";
     public static final int di_可招民兵_int                            = 746;
     public static final String di_可招轻骑                                = "di_可招轻骑";
     public static final int di_可招轻骑_int                            = 749;
     public static final String di_可挑战                                = "di_可挑战";
     public static final int di_可挑战_int                            = 86;
     public static final String di_可收粮食                                = "di_可收粮食";
     public static final int di_可收粮食_int                            = 359;
     public static final String di_可收铜钱                                = "di_可收铜钱";
     public static final int di_可收铜钱_int                            = 355;
     public static final String di_可补签                                = "di_可补签";
     public static final int di_可补签_int                            = 2466;
     public static final String di_可转化粮                                = "di_可转化粮";
     public static final int di_可转化粮_int                            = 1656;
     public static final String di_可转换钱                                = "di_可转换钱";
     public static final int di_可转换钱_int                            = 1655;
     public static final String di_可配点数                                = "di_可配点数";
     public static final int di_可配点数_int                            = 405;
     public static final String di_可配粮食                                = "di_可配粮食";
     public static final int di_可配粮食_int                            = 358;
     public static final String di_可配铜钱                                = "di_可配铜钱";
     public static final int di_可配铜钱_int                            = 354;

     /**
      * This pair breaks the usual naming. The int field is called di_史诗名将劝降说明号_int, with an extra
      * character before "_int", so code looking for di_史诗名将劝降说明_int will not find it. The key
      * string stays di_史诗名将劝降说明.
      */
     public static final String di_史诗名将劝降说明                                = "di_史诗名将劝降说明";
     public static final int di_史诗名将劝降说明号_int                            = 2917;
     public static final String di_史诗名将取得画册说明                                = "di_史诗名将取得画册说明";
     public static final int di_史诗名将取得画册说明_int                            = 2908;

     public static final String di_右侧                                = "di_右侧";
     public static final int di_右侧_int                            = 2695;
     /**
      * The trailing note repeats the key text and adds nothing to the value.
      */
     public static final String di_合区                                = "di_合区";//合区
     public static final int di_合区_int                            = 1432;
     public static final String di_同封不打                                = "di_同封不打";
     public static final int di_同封不打_int                            = 2174;
     public static final String di_同封不驻                                = "di_同封不驻";
     public static final int di_同封不驻_int                            = 2175;
     public static final String di_同意                                = "di_同意";//同意
     public static final int di_同意_int                            = 1376;
     public static final String di_名                                = "di_名";
     public static final int di_名_int                            = 1584;
     public static final String di_名字                                = "di_名字";
     public static final int di_名字_int                            = 169;
     public static final String di_名字小婵                                = "di_名字小婵";
     public static final int di_名字小婵_int                            = 2021;
     public static final String di_名将                                = "di_名将";
     public static final int di_名将_int                            = 1219;
     public static final String di_名将协防                                = "di_名将协防";
     public static final int di_名将协防_int                            = 643;
     public static final String di_名将排行                                = "di_名将排行";
     public static final int di_名将排行_int                            = 1330;
     public static final String di_名将数量                                = "di_名将数量";
     public static final int di_名将数量_int                            = 645;
     public static final String di_名称                                = "di_名称";
     public static final int di_名称_int                            = 2134;
     public static final String di_后任务完成                                = "di_后任务完成";
     public static final int di_后任务完成_int                            = 2811;
     public static final String di_后可任命                                = "di_后可任命";
     public static final int di_后可任命_int                            = 2796;
     public static final String di_后可再次发送信息                                = "di_后可再次发送信息";
     public static final int di_后可再次发送信息_int                            = 2349;
     public static final String di_后可升级                                = "di_后可升级";
     public static final int di_后可升级_int                            = 2791;
     public static final String di_后完成                                = "di_后完成";
     public static final int di_后完成_int                            = 2804;
     public static final String di_吏部                                = "di_吏部";
     public static final int di_吏部_int                            = 2820;
     public static final String di_君                                = "di_君";
     public static final int di_君_int                            = 1582;
     public static final String di_君主不存在                                = "di_君主不存在";
     public static final int di_君主不存在_int                            = 2077;
     public static final String di_君主名                                = "di_君主名";
     public static final int di_君主名_int                            = 1604;
     public static final String di_君主等级不足                                = "di_君主等级不足";
     public static final int di_君主等级不足_int                            = 2571;
     public static final String di_告示栏                                = "di_告示栏";
     public static final int di_告示栏_int                            = 1015;
     /**
      * The numbered notice-board keys 1 to 3 use ids 1016 to 1018, directly after the base key's
      * 1015. They are one contiguous run, so insert any new entry elsewhere.
      */
     public static final String di_告示栏1                                = "di_告示栏1";
     public static final int di_告示栏1_int                            = 1016;
     public static final String di_告示栏2                                = "di_告示栏2";
     public static final int di_告示栏2_int                            = 1017;
     public static final String di_告示栏3                                = "di_告示栏3";
     public static final int di_告示栏3_int                            = 1018;
     public static final String di_周活跃分                                = "di_周活跃分";
     public static final int di_周活跃分_int                            = 2712;
     public static final String di_周活跃奖励                                = "di_周活跃奖励";
     public static final int di_周活跃奖励_int                            = 2715;
     public static final String di_品阶                                = "di_品阶";
     public static final int di_品阶_int                            = 2806;
     public static final String di_售价                                = "di_售价";
     public static final int di_售价_int                            = 868;
     public static final String di_售出单价                             = "di_售出单价";
     public static final int di_售出单价_int                            = 2827;

     public static final String di_商品列表为空                                = "di_商品列表为空";
     public static final int di_商品列表为空_int                            = 2538;
     public static final String di_商品描述                                = "di_商品描述";
     public static final int di_商品描述_int                            = 2686;
     public static final String di_商品请求                                = "di_商品请求";
     public static final int di_商品请求_int                            = 1642;
     public static final String di_团长修改                                = "di_团长修改";
     public static final int di_团长修改_int                            = 476;
     public static final String di_国                                = "di_国";
     public static final int di_国_int                            = 1589;
     public static final String di_国主                                = "di_国主";
     public static final int di_国主_int                            = 2208;
     public static final String di_国号                                = "di_国号";
     public static final int di_国号_int                            = 519;
     /**
      * The keys ending in "1" (国号1, 国名1) are separate entries with far higher ids, 2885 and 2884,
      * than the base keys 519 and 518. They are not offsets of the base keys.
      */
     public static final String di_国号1                                = "di_国号1";
     public static final int di_国号1_int                            = 2885;
     public static final String di_国名                                = "di_国名";
     public static final int di_国名_int                            = 518;
     public static final String di_国名1                                = "di_国名1";
     public static final int di_国名1_int                            = 2884;
     /**
      * The whitespace in this line differs from the rest, but only the literal text "di_国名长度" and
      * the id 2266 count.
      */
     public static final String di_国名长度 					= "di_国名长度";
     public static final int di_国名长度_int                            = 2266;
     /**
      * The country-name keys that follow have ids between 1949 and 1967, plus 2074, and they are
      * not in file order. Check any new id against this whole set before reusing a number.
      */
     public static final String di_国吴                                = "di_国吴";
     public static final int di_国吴_int                            = 1959;
     public static final String di_国家                                = "di_国家";
     public static final int di_国家_int                            = 2093;
     public static final String di_国家列表                                = "di_国家列表";
     public static final int di_国家列表_int                            = 497;
     public static final String di_国家实名认证提示                                = "di_国家实名认证提示";
     public static final int di_国家实名认证提示_int                            = 2913;
     /**
      * This key extends di_国家实名认证提示 with a suffix and takes the next id, 2914 after 2913. Both are
      * independent entries.
      */
     public static final String di_国家实名认证提示_注册                                = "di_国家实名认证提示_注册";
     public static final int di_国家实名认证提示_注册_int                            = 2914;
     public static final String di_国家数据                                = "di_国家数据";
     public static final int di_国家数据_int                            = 1594;
     public static final String di_国家无排名                                = "di_国家无排名";
     public static final int di_国家无排名_int                            = 2095;
     public static final String di_国家无积分                                = "di_国家无积分";
     public static final int di_国家无积分_int                            = 2094;
     public static final String di_国库粮食                                = "di_国库粮食";
     public static final int di_国库粮食_int                            = 648;
     public static final String di_国库资源                                = "di_国库资源";
     public static final int di_国库资源_int                            = 378;
     public static final String di_国库铜钱                                = "di_国库铜钱";
     public static final int di_国库铜钱_int                            = 647;
     public static final String di_国晋                                = "di_国晋";
     public static final int di_国晋_int                            = 1960;
     public static final String di_国楚                                = "di_国楚";
     public static final int di_国楚_int                            = 2074;
     public static final String di_国民                                = "di_国民";
     public static final int di_国民_int                            = 435;
     public static final String di_国汉                                = "di_国汉";
     public static final int di_国汉_int                            = 1958;
     public static final String di_国燕                                = "di_国燕";
     public static final int di_国燕_int                            = 1966;
     public static final String di_国王                                = "di_国王";
     public static final int di_国王_int                            = 330;
     public static final String di_国王让位                                = "di_国王让位";
     public static final int di_国王让位_int                            = 446;
     public static final String di_国秦                                = "di_国秦";
     public static final int di_国秦_int                            = 1965;
     public static final String di_国羌                                = "di_国羌";
     public static final int di_国羌_int                            = 1962;
     public static final String di_国胡                                = "di_国胡";
     public static final int di_国胡_int                            = 1956;
     public static final String di_国蛮                                = "di_国蛮";
     public static final int di_国蛮_int                            = 1961;
     public static final String di_国蜀                                = "di_国蜀";
     public static final int di_国蜀_int                            = 1963;
     public static final String di_国赵                                = "di_国赵";
     public static final int di_国赵_int                            = 1967;
     public static final String di_国都                                = "di_国都";
     public static final int di_国都_int                            = 329;
     public static final String di_国陈                                = "di_国陈";
     public static final int di_国陈_int                            = 1957;
     public static final String di_国魏                                = "di_国魏";
     public static final int di_国魏_int                            = 1964;
     public static final String di_国鲁                                = "di_国鲁";
     public static final int di_国鲁_int                            = 1949;
     public static final String di_图腾                                = "di_图腾";
     public static final int di_图腾_int                            = 2612;
     public static final String di_图腾碎片说明                                = "di_图腾碎片说明";
     public static final int di_图腾碎片说明_int                            = 2616;
     public static final String di_在战斗时                                = "di_在战斗时";
     public static final int di_在战斗时_int                            = 1263;
     /**
      * The show and hide variants are separate keys with ids 2445 and 2453. They are not adjacent,
      * so one cannot be derived from the other.
      */
     public static final String di_在聊天频道显示VIP等级                                = "di_在聊天频道显示VIP等级";
     public static final int di_在聊天频道显示VIP等级_int                            = 2445;
     public static final String di_在聊天频道隐藏VIP等级                                = "di_在聊天频道隐藏VIP等级";
     public static final int di_在聊天频道隐藏VIP等级_int                            = 2453;
     public static final String di_地图图标                                = "di_地图图标";
     public static final int di_地图图标_int                            = 1564;
     /**
      * Only the whitespace differs from its neighbours. The key and the id 2808 follow the same
      * pairing rule.
      */
     public static final String di_地形				= "di_地形";
     public static final int di_地形_int                            = 2808;
     public static final String di_地点                                = "di_地点";
     public static final int di_地点_int                            = 461;
     public static final String di_场景                                = "di_场景";
     public static final int di_场景_int                            = 1398;
     public static final String di_坐标                                = "di_坐标";
     public static final int di_坐标_int                            = 852;
     public static final String di_城主                                = "di_城主";
     public static final int di_城主_int                            = 192;
     public static final String di_城主激活图腾                                = "di_城主激活图腾";
     public static final int di_城主激活图腾_int                            = 2628;
     public static final String di_城主竞选                                = "di_城主竞选";
     public static final int di_城主竞选_int                            = 2218;
     public static final String di_城墙                                = "di_城墙";
     public static final int di_城墙_int                            = 130;
     public static final String di_城墙剩余                                = "di_城墙剩余";
     public static final int di_城墙剩余_int                            = 127;
     public static final String di_城墙攻击                                = "di_城墙攻击";
     public static final int di_城墙攻击_int                            = 40;
     public static final String di_城池                                = "di_城池";
     public static final int di_城池_int                            = 148;
     public static final String di_培养失败                                = "di_培养失败";
     public static final int di_培养失败_int                            = 2430;
     public static final String di_培养成功                                = "di_培养成功";
     public static final int di_培养成功_int                            = 2431;
     public static final String di_培养成功功能                                = "di_培养成功功能";
     public static final int di_培养成功功能_int                            = 2435;
     public static final String di_培养次数                                = "di_培养次数";
     public static final int di_培养次数_int                            = 2437;
     public static final String di_基地放弃                                = "di_基地放弃";
     public static final int di_基地放弃_int                            = 727;
     public static final String di_填写更多信息                                = "di_填写更多信息";
     public static final int di_填写更多信息_int                            = 2318;
     public static final String di_增人限                                = "di_增人限";
     public static final int di_增人限_int                            = 751;
     public static final String di_增粮量                                = "di_增粮量";
     public static final int di_增粮量_int                            = 752;
     public static final String di_增铜量                                = "di_增铜量";
     public static final int di_增铜量_int                            = 750;
     public static final String di_士兵人数                                = "di_士兵人数";
     public static final int di_士兵人数_int                            = 830;
     public static final String di_多线                                = "di_多线";
     public static final int di_多线_int                            = 1415;
     public static final String di_多造农场提升粮食                                = "di_多造农场提升粮食";
     public static final int di_多造农场提升粮食_int                            = 999;
     public static final String di_大                                = "di_大";
     public static final int di_大_int                            = 1388;
     public static final String di_大厅                                = "di_大厅";
     public static final int di_大厅_int                            = 973;
     public static final String di_大厅是建筑等级前提                                = "di_大厅是建筑等级前提";
     public static final int di_大厅是建筑等级前提_int                            = 976;
     public static final String di_大臣                                = "di_大臣";
     public static final int di_大臣_int                            = 2207;
     public static final String di_大都督                                = "di_大都督";
     public static final int di_大都督_int                            = 382;
     public static final String di_天前                                = "di_天前";
     public static final int di_天前_int                            = 2523;
     public static final String di_天赋                                = "di_天赋";
     public static final int di_天赋_int                            = 193;
     public static final String di_失效时间                                = "di_失效时间";
     public static final int di_失效时间_int                            = 1327;
     public static final String di_失败                                = "di_失败";
     public static final int di_失败_int                            = 100;
     public static final String di_失败损毁率                                = "di_失败损毁率";
     public static final int di_失败损毁率_int                            = 1310;
     public static final String di_失败掉级率                                = "di_失败掉级率";
     public static final int di_失败掉级率_int                            = 1309;
     public static final String di_夺取                                = "di_夺取";
     public static final int di_夺取_int                            = 2689;
     public static final String di_奖励                                = "di_奖励";
     public static final int di_奖励_int                            = 2463;
     /**
      * This pair is written without column alignment. The id 82 is independent of its neighbours
      * 2463 and 2467.
      */
     public static final String di_奖励信息 = "di_奖励信息";
     public static final int di_奖励信息_int = 82;
     public static final String di_奖励达成条件                                = "di_奖励达成条件";
     public static final int di_奖励达成条件_int                            = 2467;
     public static final String di_女                               = "di_女";
     public static final int di_女_int                            = 222;
     public static final String di_好友                                = "di_好友";
     public static final int di_好友_int                            = 1041;
     public static final String di_如何咨询客服问题                                = "di_如何咨询客服问题";
     public static final int di_如何咨询客服问题_int                            = 2352;
     public static final String di_姓                                = "di_姓";
     public static final int di_姓_int                            = 1574;
     public static final String di_姓名                                = "di_姓名";
     public static final int di_姓名_int                            = 1575;
     public static final String di_姓名不空                                = "di_姓名不空";
     public static final int di_姓名不空_int                            = 2320;
     /**
      * The two character-limit keys take consecutive ids, 2879 and 2880, and the suffix digit
      * matches their order.
      */
     public static final String di_字符限制1                    = "di_字符限制1";
     public static final int di_字符限制1_int                    = 2879;
     public static final String di_字符限制2                    = "di_字符限制2";
     public static final int di_字符限制2_int                    = 2880;
     public static final String di_学技解锁                                = "di_学技解锁";
     public static final int di_学技解锁_int                            = 1311;
     public static final String di_守城部队                                = "di_守城部队";
     public static final int di_守城部队_int                            = 280;
     public static final String di_守护                                = "di_守护";
     public static final int di_守护_int                            = 2690;
     public static final String di_守方剩余                                = "di_守方剩余";
     public static final int di_守方剩余_int                            = 126;
     public static final String di_守方部队                                = "di_守方部队";
     public static final int di_守方部队_int                            = 129;
     public static final String di_安卓                                = "di_安卓";
     public static final int di_安卓_int                            = 1425;
     public static final String di_完成讨伐黄巾贼                                = "di_完成讨伐黄巾贼";
     public static final int di_完成讨伐黄巾贼_int                            = 2241;
     public static final String di_官员                                = "di_官员";
     public static final int di_官员_int                            = 2206;
     public static final String di_官职                                = "di_官职";
     public static final int di_官职_int                            = 224;
     public static final String di_官职说明                                = "di_官职说明";
     public static final int di_官职说明_int                            = 2283;
     public static final String di_定时加忠                                = "di_定时加忠";
     public static final int di_定时加忠_int                            = 2396;
     public static final String di_定时加忠提示说明                                = "di_定时加忠提示说明";
     public static final int di_定时加忠提示说明_int                            = 2328;
     public static final String di_宝库空间不足                                = "di_宝库空间不足";
     public static final int di_宝库空间不足_int                            = 2552;
     /**
      * This is the last pair in the class. A new key needs both a String and an int field
      * following the same naming rule.
      */
     public static final String di_宝物                                = "di_宝物";
     public static final int di_宝物_int                            = 1651;

	/**
	 * Fields are ordered by the plain character order of their full names, counting the "_int"
	 * suffix, not by id. For example, "di_对话10" sorts before "di_对话1_int" because '0' (0x30) comes
	 * before '_' (0x5F). New entries should follow the same order so the list stays searchable.
	 */
	public final static String di_宝箱 = "di_宝箱";
	/**
	 * Ids are not contiguous and do not follow the field order, so no id can be worked out from a
	 * neighbouring entry. Here 660 sits next to 2691 and 2653.
	 */
	public final static int di_宝箱_int = 660;
	public final static String di_宝藏 = "di_宝藏";
	public final static int di_宝藏_int = 2691;
	public final static String di_宝藏放弃中 = "di_宝藏放弃中";
	public final static int di_宝藏放弃中_int = 2653;
	public final static String di_实名认证解除申请 = "di_实名认证解除申请";
	public final static int di_实名认证解除申请_int = 2894;
	public final static String di_审批加入 = "di_审批加入";
	public final static int di_审批加入_int = 420;
	public final static String di_客户端过低 = "di_客户端过低";
	public final static int di_客户端过低_int = 2122;
	public final static String di_客服 = "di_客服";
	public final static int di_客服_int = 1659;
	public final static String di_客服电话 = "di_客服电话";
	public final static int di_客服电话_int = 1551;
	public final static String di_家 = "di_家";
	public final static int di_家_int = 1590;
	public final static String di_密码 = "di_密码";
	public final static int di_密码_int = 1367;
	/**
	 * These two ids follow on from each other, 2131 then 2132. Nothing shown here requires that,
	 * so do not assume other related keys are numbered next to each other.
	 */
	public final static String di_密码不能为空 = "di_密码不能为空";
	public final static int di_密码不能为空_int = 2131;
	public final static String di_密码为 = "di_密码为";
	public final static int di_密码为_int = 2132;
	public final static String di_对方兵力 = "di_对方兵力";
	public final static int di_对方兵力_int = 2514;
	/**
	 * The ids for 对话0 through 对话12 form one unbroken run: the id for 对话n is 2242 + n. For example,
	 * 对话7 gives 2242 + 7 = 2249. Code that adds an offset to 2242 relies on this run having no
	 * gaps, so keep it unbroken.
	 */
	public final static String di_对话0 = "di_对话0";
	public final static int di_对话0_int = 2242;
	/**
	 * 对话1's id comes later, after 对话12, because of the name ordering. Its value, 2243, still fits
	 * the 2242 + n run.
	 */
	public final static String di_对话1 = "di_对话1";
	public final static String di_对话10 = "di_对话10";
	public final static int di_对话10_int = 2252;
	public final static String di_对话11 = "di_对话11";
	public final static int di_对话11_int = 2253;
	public final static String di_对话12 = "di_对话12";
	public final static int di_对话12_int = 2254;
	/**
	 * This entry belongs to 对话1, declared further up. It sits here only because of where its name
	 * falls in the ordering.
	 */
	public final static int di_对话1_int = 2243;
	public final static String di_对话2 = "di_对话2";
	public final static int di_对话2_int = 2244;
	public final static String di_对话3 = "di_对话3";
	public final static int di_对话3_int = 2245;
	public final static String di_对话4 = "di_对话4";
	public final static int di_对话4_int = 2246;
	public final static String di_对话5 = "di_对话5";
	public final static int di_对话5_int = 2247;
	public final static String di_对话6 = "di_对话6";
	public final static int di_对话6_int = 2248;
	public final static String di_对话7 = "di_对话7";
	public final static int di_对话7_int = 2249;
	public final static String di_对话8 = "di_对话8";
	public final static int di_对话8_int = 2250;
	public final static String di_对话9 = "di_对话9";
	public final static int di_对话9_int = 2251;
	public final static String di_对象不存在 = "di_对象不存在";
	public final static int di_对象不存在_int = 2082;
	public final static String di_寻宝中 = "di_寻宝中";
	public final static int di_寻宝中_int = 2648;
	public final static String di_寻找宝藏所在 = "di_寻找宝藏所在";
	public final static int di_寻找宝藏所在_int = 2647;
	public final static String di_封地产粮 = "di_封地产粮";
	public final static int di_封地产粮_int = 756;
	public final static String di_封地产钱 = "di_封地产钱";
	public final static int di_封地产钱_int = 754;
	public final static String di_封地内政水平标志 = "di_封地内政水平标志";
	public final static int di_封地内政水平标志_int = 974;
	public final static String di_封地归属 = "di_封地归属";
	public final static int di_封地归属_int = 1283;
	public final static String di_封地数 = "di_封地数";
	public final static int di_封地数_int = 388;
	public final static String di_封地无将 = "di_封地无将";
	public final static int di_封地无将_int = 1206;
	public final static String di_封地显示 = "di_封地显示";
	public final static int di_封地显示_int = 1565;
	public final static String di_封地没兵 = "di_封地没兵";
	public final static int di_封地没兵_int = 2087;
	public final static String di_封地错误 = "di_封地错误";
	public final static int di_封地错误_int = 2580;
	public final static String di_封无伤兵 = "di_封无伤兵";
	public final static int di_封无伤兵_int = 841;
	public final static String di_将 = "di_将";
	public final static int di_将_int = 2837;
	public final static String di_将名字长 = "di_将名字长";
	public final static int di_将名字长_int = 1287;
	public final static String di_将神魂 = "di_将神魂";
	public final static int di_将神魂_int = 2438;
	public final static String di_将神魂说明 = "di_将神魂说明";
	public final static int di_将神魂说明_int = 2427;
	public final static String di_将领 = "di_将领";
	public final static int di_将领_int = 710;
	public final static String di_将领不存在 = "di_将领不存在";
	public final static int di_将领不存在_int = 2076;
	public final static String di_将领信息 = "di_将领信息";
	public final static int di_将领信息_int = 81;
	public final static String di_将领君主 = "di_将领君主";
	public final static int di_将领君主_int = 1242;
	public final static String di_将领培养说明 = "di_将领培养说明";
	public final static int di_将领培养说明_int = 2425;
	public final static String di_将领带兵 = "di_将领带兵";
	public final static int di_将领带兵_int = 1300;
	public final static String di_将领忙 = "di_将领忙";
	public final static int di_将领忙_int = 600;
	public final static String di_将领成长值已满 = "di_将领成长值已满";
	public final static int di_将领成长值已满_int = 2426;
	/**
	 * The 将领扩容 ids do not follow their name order. The current cap is 2703, the max-cap note 2704,
	 * the limit note 2705 and the choose-method text 2706. Look up each id by its own field, not
	 * by its position in the list.
	 */
	public final static String di_将领扩容_当前上限 = "di_将领扩容_当前上限";
	public final static int di_将领扩容_当前上限_int = 2703;
	public final static String di_将领扩容_最大上限_说明 = "di_将领扩容_最大上限_说明";
	public final static int di_将领扩容_最大上限_说明_int = 2704;
	public final static String di_将领扩容_选择方式 = "di_将领扩容_选择方式";
	public final static int di_将领扩容_选择方式_int = 2706;
	public final static String di_将领扩容_限制_说明 = "di_将领扩容_限制_说明";
	public final static int di_将领扩容_限制_说明_int = 2705;
	public final static String di_将领数 = "di_将领数";
	public final static int di_将领数_int = 1209;
	public final static String di_将领无体 = "di_将领无体";
	public final static int di_将领无体_int = 599;
	public final static String di_将领无兵 = "di_将领无兵";
	public final static int di_将领无兵_int = 601;
	public final static String di_将领未配 = "di_将领未配";
	public final static int di_将领未配_int = 2102;
	public final static String di_将领说明 = "di_将领说明";
	public final static int di_将领说明_int = 1225;
	public final static String di_将领非培养状态 = "di_将领非培养状态";
	public final static int di_将领非培养状态_int = 2434;
	public final static String di_小 = "di_小";
	public final static int di_小_int = 1389;
	public final static String di_小城 = "di_小城";
	public final static int di_小城_int = 899;
	public final static String di_小时 = "di_小时";
	public final static int di_小时_int = 614;
	public final static String di_小时前 = "di_小时前";
	public final static int di_小时前_int = 2524;
	public final static String di_属国 = "di_属国";
	public final static int di_属国_int = 191;
	public final static String di_州城 = "di_州城";
	public final static int di_州城_int = 897;
	public final static String di_工部 = "di_工部";
	public final static int di_工部_int = 2824;
	public final static String di_左侧 = "di_左侧";
	public final static int di_左侧_int = 2694;
	public final static String di_己方损耗 = "di_己方损耗";
	public final static int di_己方损耗_int = 1138;
	public final static String di_已修缮 = "di_已修缮";
	public final static int di_已修缮_int = 2839;
	public final static String di_已到达 = "di_已到达";
	public final static int di_已到达_int = 2187;
	public final static String di_已发放 = "di_已发放";
	public final static int di_已发放_int = 2779;
	public final static String di_已回复 = "di_已回复";
	public final static int di_已回复_int = 2342;
	public final static String di_已开启自动闯关 = "di_已开启自动闯关";
	public final static int di_已开启自动闯关_int = 2607;
	public final static String di_已招募 = "di_已招募";
	public final static int di_已招募_int = 2768;
	public final static String di_已有 = "di_已有";
	public final static int di_已有_int = 2737;
	public final static String di_已有名册 = "di_已有名册";
	public final static int di_已有名册_int = 2862;
	public final static String di_已死亡 = "di_已死亡";
	public final static int di_已死亡_int = 1279;
	public final static String di_已派文官 = "di_已派文官";
	public final static int di_已派文官_int = 2810;
	public final static String di_已消灭 = "di_已消灭";
	public final static int di_已消灭_int = 85;
	public final static String di_已评价 = "di_已评价";
	public final static int di_已评价_int = 2340;
	public final static String di_已赏赐 = "di_已赏赐";
	public final static int di_已赏赐_int = 2841;
	public final static String di_已达施肥次数上限提示 = "di_已达施肥次数上限提示";
	public final static int di_已达施肥次数上限提示_int = 2870;
	public final static String di_已达最高 = "di_已达最高";
	public final static int di_已达最高_int = 1037;
	public final static String di_已返回 = "di_已返回";
	public final static int di_已返回_int = 2223;
	public final static String di_已选委派人数 = "di_已选委派人数";
	public final static int di_已选委派人数_int = 2815;
	public final static String di_已采摘 = "di_已采摘";
	public final static int di_已采摘_int = 2759;
	public final static String di_已领取昨天竞技场奖励 = "di_已领取昨天竞技场奖励";
	public final static int di_已领取昨天竞技场奖励_int = 2508;
	public final static String di_已领取过奖励 = "di_已领取过奖励";
	public final static int di_已领取过奖励_int = 2555;
	public final static String di_已验证 = "di_已验证";
	public final static int di_已验证_int = 2323;
	/**
	 * The two market ids are adjacent, 1006 and 1007.
	 */
	public final static String di_市场1 = "di_市场1";
	public final static int di_市场1_int = 1006;
	public final static String di_市场2 = "di_市场2";
	public final static int di_市场2_int = 1007;
	public final static String di_师 = "di_师";
	public final static int di_师_int = 1172;
	public final static String di_师门 = "di_师门";
	public final static int di_师门_int = 2161;
	public final static String di_师门战报 = "di_师门战报";
	public final static int di_师门战报_int = 1679;
	public final static String di_师门所有 = "di_师门所有";
	public final static int di_师门所有_int = 1053;
	public final static String di_帐号异常 = "di_帐号异常";
	public final static int di_帐号异常_int = 2212;
	public final static String di_帝王 = "di_帝王";
	public final static int di_帝王_int = 1379;
	public final static String di_帝王三国 = "di_帝王三国";
	public final static int di_帝王三国_int = 1380;
	public final static String di_帝王号 = "di_帝王号";
	public final static int di_帝王号_int = 1571;
	public final static String di_带兵 = "di_带兵";
	public final static int di_带兵_int = 31;
	public final static String di_带兵数 = "di_带兵数";
	public final static int di_带兵数_int = 2078;
	public final static String di_带兵数量 = "di_带兵数量";
	public final static int di_带兵数量_int = 1299;
	public final static String di_序号 = "di_序号";
	public final static int di_序号_int = 2336;
	public final static String di_库存 = "di_库存";
	public final static int di_库存_int = 867;
	public final static String di_府邸 = "di_府邸";
	public final static int di_府邸_int = 2847;
	public final static String di_府邸升级中 = "di_府邸升级中";
	public final static int di_府邸升级中_int = 2854;
	public final static String di_府邸建造中 = "di_府邸建造中";
	public final static int di_府邸建造中_int = 2853;
	public final static String di_府邸未赏赐提示 = "di_府邸未赏赐提示";
	public final static int di_府邸未赏赐提示_int = 2846;
	public final static String di_府邸状态 = "di_府邸状态";
	public final static int di_府邸状态_int = 2849;
	public final static String di_府邸赏赐 = "di_府邸赏赐";
	public final static int di_府邸赏赐_int = 2848;
	public final static String di_延长分钟 = "di_延长分钟";
	public final static int di_延长分钟_int = 2618;
	public final static String di_建国国都 = "di_建国国都";
	public final static int di_建国国都_int = 511;
	public final static String di_建国备注 = "di_建国备注";
	public final static int di_建国备注_int = 521;
	public final static String di_建国宣言 = "di_建国宣言";
	public final static int di_建国宣言_int = 510;
	public final static String di_建国成员 = "di_建国成员";
	public final static int di_建国成员_int = 534;
	public final static String di_建国查看 = "di_建国查看";
	public final static int di_建国查看_int = 592;
	public final static String di_建国者 = "di_建国者";
	public final static int di_建国者_int = 499;
	public final static String di_建国说明 = "di_建国说明";
	public final static int di_建国说明_int = 2722;
	public final static String di_建国资金 = "di_建国资金";
	public final static int di_建国资金_int = 520;
	public final static String di_建筑 = "di_建筑";
	public final static int di_建筑_int = 709;
	public final static String di_建筑升级 = "di_建筑升级";
	public final static int di_建筑升级_int = 1039;
	public final static String di_建筑拆除 = "di_建筑拆除";
	public final static int di_建筑拆除_int = 1040;
	public final static String di_建筑效果 = "di_建筑效果";
	public final static int di_建筑效果_int = 753;
	public final static String di_建筑队列 = "di_建筑队列";
	public final static int di_建筑队列_int = 712;
	public final static String di_建造 = "di_建造";
	public final static int di_建造_int = 737;
	public final static String di_建造中 = "di_建造中";
	public final static int di_建造中_int = 2842;
	public final static String di_建造已满级 = "di_建造已满级";
	public final static int di_建造已满级_int = 2302;
	public final static String di_建造时间 = "di_建造时间";
	public final static int di_建造时间_int = 742;
	public final static String di_建造消耗 = "di_建造消耗";
	public final static int di_建造消耗_int = 2855;
	public final static String di_开 = "di_开";
	public final static int di_开_int = 1386;
	public final static String di_开启 = "di_开启";
	public final static int di_开启_int = 1166;
	public final static String di_开启副本 = "di_开启副本";
	public final static int di_开启副本_int = 1176;
	public final static String di_开启押镖 = "di_开启押镖";
	public final static int di_开启押镖_int = 2663;
	public final static String di_开始 = "di_开始";
	public final static int di_开始_int = 116;
	public final static String di_开始战斗 = "di_开始战斗";
	public final static int di_开始战斗_int = 281;
	public final static String di_开始挑战 = "di_开始挑战";
	public final static int di_开始挑战_int = 105;
	public final static String di_开始时间 = "di_开始时间";
	public final static int di_开始时间_int = 121;
	public final static String di_弓兵营 = "di_弓兵营";
	public final static int di_弓兵营_int = 989;
	public final static String di_强到最高 = "di_强到最高";
	public final static int di_强到最高_int = 2188;
	public final static String di_强化保底次数 = "di_强化保底次数";
	public final static int di_强化保底次数_int = 2611;
	public final static String di_强化成功率 = "di_强化成功率";
	public final static int di_强化成功率_int = 1308;
	public final static String di_强化效果 = "di_强化效果";
	public final static int di_强化效果_int = 1307;
	public final static String di_强化材料 = "di_强化材料";
	public final static int di_强化材料_int = 1306;
	public final static String di_归属 = "di_归属";
	public final static int di_归属_int = 2092;
	public final static String di_归属君主 = "di_归属君主";
	public final static int di_归属君主_int = 1257;
	public final static String di_当乐用户 = "di_当乐用户";
	public final static int di_当乐用户_int = 1602;
	/**
	 * The id for this key is declared further down, after 当前VIP等级. "di_当前VIP" sorts before
	 * "di_当前_int" because 'V' (0x56) comes before '_' (0x5F).
	 */
	public final static String di_当前 = "di_当前";
	public final static String di_当前VIP等级 = "di_当前VIP等级";
	public final static int di_当前VIP等级_int = 2331;
	/**
	 * This entry belongs to di_当前, declared above. It sits here only because of the name ordering.
	 */
	public final static int di_当前_int = 817;
	public final static String di_当前伤兵 = "di_当前伤兵";
	public final static int di_当前伤兵_int = 788;
	public final static String di_当前城主 = "di_当前城主";
	public final static int di_当前城主_int = 268;
	public final static String di_当前已激活的图腾 = "di_当前已激活的图腾";
	public final static int di_当前已激活的图腾_int = 2613;
	public final static String di_当前挑战的君主正在战斗 = "di_当前挑战的君主正在战斗";
	public final static int di_当前挑战的君主正在战斗_int = 2566;
	public final static String di_当前排名已变化 = "di_当前排名已变化";
	public final static int di_当前排名已变化_int = 2563;
	public final static String di_当前无可查看日志 = "di_当前无可查看日志";
	public final static int di_当前无可查看日志_int = 2758;
	public final static String di_当前无可采摘君主 = "di_当前无可采摘君主";
	public final static int di_当前无可采摘君主_int = 2762;
	/**
	 * The two numbered hints take consecutive ids, 2858 for 1 and 2859 for 2.
	 */
	public final static String di_当前无文官提示1 = "di_当前无文官提示1";
	public final static int di_当前无文官提示1_int = 2858;
	public final static String di_当前无文官提示2 = "di_当前无文官提示2";
	public final static int di_当前无文官提示2_int = 2859;
	public final static String di_当前正在战斗中 = "di_当前正在战斗中";
	public final static int di_当前正在战斗中_int = 2565;
	public final static String di_当前没有可委派的任务 = "di_当前没有可委派的任务";
	public final static int di_当前没有可委派的任务_int = 2803;
	public final static String di_当前没有文官 = "di_当前没有文官";
	public final static int di_当前没有文官_int = 2778;

	/**
	 * Each key string repeats its own field name, and its code sits in the field with the same
	 * name plus "_int". A key and its code are tied only by that naming, so a rename must change
	 * both fields and the string literal together.
	 */
	public static final String di_推荐 ="di_推荐" ;
	/**
	 * Codes are not in declaration order. Here 1410 comes before 2227 and 1577, so a code cannot
	 * be found from a field's position, and a field cannot be found from a code's position.
	 */
	public static final int di_推荐_int =1410 ;
	public static final String di_描述 ="di_描述" ;
	public static final int di_描述_int =2227 ;
	public static final String di_提交 ="di_提交" ;
	public static final int di_提交_int =1577 ;
	/**
	 * The building-upgrade hints use codes close together (975, 977, 979, 982, 988, 991). Other
	 * keys already hold the numbers between them, so a new hint cannot take the next number
	 * without checking for clashes.
	 */
	public static final String di_提升农场提高产量 ="di_提升农场提高产量" ;
	public static final int di_提升农场提高产量_int =982 ;
	public static final String di_提升大厅提高铜钱 ="di_提升大厅提高铜钱" ;
	public static final int di_提升大厅提高铜钱_int =975 ;
	public static final String di_提升弓兵营招募高级兵 ="di_提升弓兵营招募高级兵" ;
	public static final int di_提升弓兵营招募高级兵_int =991 ;
	public static final String di_提升房屋 ="di_提升房屋" ;
	public static final int di_提升房屋_int =977 ;
	public static final String di_提升房屋扩大兵力 ="di_提升房屋扩大兵力" ;
	public static final int di_提升房屋扩大兵力_int =979 ;
	public static final String di_提升数 ="di_提升数" ;
	public static final int di_提升数_int =1266 ;
	public static final String di_提升步兵营招募高级兵 ="di_提升步兵营招募高级兵" ;
	public static final int di_提升步兵营招募高级兵_int =988 ;
	public static final String di_提升科技 ="di_提升科技" ;
	public static final int di_提升科技_int =745 ;
	public static final String di_提升花费 ="di_提升花费" ;
	public static final int di_提升花费_int =482 ;
	/**
	 * The numbers 10 and 30 in these names are part of the key text. Changing a level threshold in
	 * game logic does not change which key is looked up.
	 */
	public static final String di_提示10级以下 ="di_提示10级以下" ;
	public static final int di_提示10级以下_int =1332 ;
	public static final String di_提示30级以上 ="di_提示30级以上" ;
	public static final int di_提示30级以上_int =1123 ;
	public static final String di_提示5个队列 ="di_提示5个队列" ;
	public static final int di_提示5个队列_int =738 ;
	/**
	 * Latin letters such as "ID", "NPC" and "VIP" are part of the key string exactly as written. A
	 * lookup that matches these keys by exact string will not find them under a different letter
	 * case.
	 */
	public static final String di_提示ID无效 ="di_提示ID无效" ;
	public static final int di_提示ID无效_int =575 ;
	public static final String di_提示NPC ="di_提示NPC" ;
	public static final int di_提示NPC_int =1097 ;
	public static final String di_提示VIP等级不足 ="di_提示VIP等级不足" ;
	public static final int di_提示VIP等级不足_int =2329 ;
	public static final String di_提示上轮结果 ="di_提示上轮结果" ;
	public static final int di_提示上轮结果_int =1718 ;
	public static final String di_提示下国数据 ="di_提示下国数据" ;
	public static final int di_提示下国数据_int =2008 ;
	public static final String di_提示下资超时 ="di_提示下资超时" ;
	public static final int di_提示下资超时_int =1193 ;
	public static final String di_提示下载充值 ="di_提示下载充值" ;


	
	public static final String di_当前没有选中士兵 ="di_当前没有选中士兵" ;
	public static final int di_当前没有选中士兵_int =2533 ;
	public static final String di_当前活跃分 ="di_当前活跃分" ;
	public static final int di_当前活跃分_int =2457 ;
	public static final String di_当前状态 ="di_当前状态" ;
	/**
	 * Small codes such as 48, 41, 12 and 10 appear among much larger ones, so codes are not
	 * grouped by how large they are. Use the constant when referring to an entry, not a guessed
	 * range.
	 */
	public static final int di_当前状态_int =48 ;
	public static final String di_当前税率 ="di_当前税率" ;
	public static final int di_当前税率_int =235 ;
	public static final String di_当前空闲 ="di_当前空闲" ;
	public static final int di_当前空闲_int =780 ;
	public static final String di_当前策略 ="di_当前策略" ;
	public static final int di_当前策略_int =2531 ;
	public static final String di_当前赏赐 ="di_当前赏赐" ;
	public static final int di_当前赏赐_int =2856 ;
	public static final String di_当将领的体力值少于 ="di_当将领的体力值少于" ;
	public static final int di_当将领的体力值少于_int =2386 ;
	public static final String di_征兵 ="di_征兵" ;
	public static final int di_征兵_int =2205 ;
	public static final String di_征收次数 ="di_征收次数" ;
	public static final int di_征收次数_int =264 ;
	public static final String di_待招募 ="di_待招募" ;
	public static final int di_待招募_int =1274 ;
	public static final String di_徭役令使 ="di_徭役令使" ;
	public static final int di_徭役令使_int =903 ;
	public static final String di_必填不空 ="di_必填不空" ;
	public static final int di_必填不空_int =2315 ;
	public static final String di_忠诚 ="di_忠诚" ;
	public static final int di_忠诚_int =849 ;
	public static final String di_忠诚度 ="di_忠诚度" ;
	public static final int di_忠诚度_int =1237 ;
	public static final String di_总产钱 ="di_总产钱" ;
	public static final int di_总产钱_int =2198 ;
	public static final String di_恢复健康 ="di_恢复健康" ;
	public static final int di_恢复健康_int =2752 ;
	public static final String di_您好 ="di_您好" ;
	public static final int di_您好_int =2138 ;
	public static final String di_您对 ="di_您对" ;
	public static final int di_您对_int =2296 ;
	public static final String di_您的植物园未被采摘 ="di_您的植物园未被采摘" ;
	public static final int di_您的植物园未被采摘_int =2763 ;
	public static final String di_您的激活码 ="di_您的激活码" ;
	public static final int di_您的激活码_int =1444 ;
	public static final String di_您的账号 ="di_您的账号" ;
	public static final int di_您的账号_int =1409 ;
	public static final String di_您还可捐 ="di_您还可捐" ;
	public static final int di_您还可捐_int =385 ;
	public static final String di_意见反馈 ="di_意见反馈" ;
	public static final int di_意见反馈_int =2347 ;
	public static final String di_感谢评价 ="di_感谢评价" ;
	public static final int di_感谢评价_int =2377 ;
	public static final String di_成功率 ="di_成功率" ;
	public static final int di_成功率_int =2814 ;
	public static final String di_成员上限 ="di_成员上限" ;
	public static final int di_成员上限_int =481 ;
	public static final String di_成员列表 ="di_成员列表" ;
	public static final int di_成员列表_int =1044 ;
	public static final String di_成长 ="di_成长" ;
	public static final int di_成长_int =2600 ;
	public static final String di_成长值 ="di_成长值" ;
	public static final int di_成长值_int =1238 ;
	public static final String di_成长值高 ="di_成长值高" ;
	public static final int di_成长值高_int =1262 ;
	public static final String di_我军剩余 ="di_我军剩余" ;
	public static final int di_我军剩余_int =464 ;
	public static final String di_我军无伤兵 ="di_我军无伤兵" ;
	public static final int di_我军无伤兵_int =1666 ;
	public static final String di_我的国排 ="di_我的国排" ;
	public static final int di_我的国排_int =2178 ;
	public static final String di_我的宝藏 ="di_我的宝藏" ;
	public static final int di_我的宝藏_int =2644 ;
	public static final String di_我的排行 ="di_我的排行" ;
	public static final int di_我的排行_int =2516 ;
	public static final String di_我的文官 ="di_我的文官" ;
	public static final int di_我的文官_int =2777 ;
	public static final String di_或 ="di_或" ;
	public static final int di_或_int =869 ;
	public static final String di_战三国 ="di_战三国" ;
	public static final int di_战三国_int =1381 ;
	public static final String di_战利品 ="di_战利品" ;
	public static final int di_战利品_int =1670 ;
	/**
	 * These three merit entries use the consecutive codes 438, 439 and 440. Only these three
	 * fields are shown to share this run.
	 */
	public static final String di_战功作用 ="di_战功作用" ;
	public static final int di_战功作用_int =438 ;
	public static final String di_战功获取 ="di_战功获取" ;
	public static final int di_战功获取_int =439 ;
	public static final String di_战功衰减 ="di_战功衰减" ;
	public static final int di_战功衰减_int =440 ;
	public static final String di_战场显示 ="di_战场显示" ;
	public static final int di_战场显示_int =1569 ;
	public static final String di_战场显示调整 ="di_战场显示调整" ;
	public static final int di_战场显示调整_int =971 ;
	public static final String di_战场模型 ="di_战场模型" ;
	public static final int di_战场模型_int =967 ;
	public static final String di_战场画质 ="di_战场画质" ;
	public static final int di_战场画质_int =1568 ;
	public static final String di_战场画质调节 ="di_战场画质调节" ;
	public static final int di_战场画质调节_int =972 ;
	public static final String di_战场部队 ="di_战场部队" ;
	public static final int di_战场部队_int =966 ;
	public static final String di_战役副本 ="di_战役副本" ;
	public static final int di_战役副本_int =75 ;
	public static final String di_战报更新 ="di_战报更新" ;
	public static final int di_战报更新_int =1078 ;
	public static final String di_战斗 ="di_战斗" ;
	public static final int di_战斗_int =118 ;
	public static final String di_战斗中 ="di_战斗中" ;
	public static final int di_战斗中_int =2191 ;
	public static final String di_战斗冷却中 ="di_战斗冷却中" ;
	public static final int di_战斗冷却中_int =2513 ;
	public static final String di_战斗开启 ="di_战斗开启" ;
	public static final int di_战斗开启_int =285 ;
	public static final String di_战略 ="di_战略" ;
	public static final int di_战略_int =41 ;
	public static final String di_战胜几率 ="di_战胜几率" ;
	public static final int di_战胜几率_int =635 ;
	/**
	 * The base key's code field is declared after the numbered variants. Its code, 992, still
	 * comes just before 993 and 994.
	 */
	public static final String di_战车营 ="di_战车营" ;
	public static final String di_战车营1 ="di_战车营1" ;
	public static final int di_战车营1_int =993 ;
	public static final String di_战车营2 ="di_战车营2" ;
	public static final int di_战车营2_int =994 ;
	/**
	 * Pairs are matched by name, not by being next to each other. Moving this line keeps the
	 * mapping as long as the name is kept.
	 */
	public static final int di_战车营_int =992 ;
	public static final String di_户部 ="di_户部" ;
	public static final int di_户部_int =2821 ;
	public static final String di_所在 ="di_所在" ;
	public static final int di_所在_int =246 ;
	public static final String di_所在城 ="di_所在城" ;
	public static final int di_所在城_int =2171 ;
	public static final String di_所在基地 ="di_所在基地" ;
	public static final int di_所在基地_int =2599 ;
	public static final String di_所属 ="di_所属" ;
	public static final int di_所属_int =2597 ;
	public static final String di_所属国 ="di_所属国" ;
	public static final int di_所属国_int =1258 ;
	/**
	 * This file only declares constants. It does nothing when a key is absent or a code is
	 * unknown, so that handling belongs to the code that uses these values.
	 */
	public static final String di_所有结拜 ="di_所有结拜" ;
	public static final int di_所有结拜_int =1071 ;
	public static final String di_手机号 ="di_手机号" ;
	public static final int di_手机号_int =2384 ;
	public static final String di_手机号错误 ="di_手机号错误" ;
	public static final int di_手机号错误_int =2313 ;
	public static final String di_手机号长度限制客服 ="di_手机号长度限制客服" ;
	public static final int di_手机号长度限制客服_int =2383 ;
	public static final String di_手机绑定 ="di_手机绑定" ;
	public static final int di_手机绑定_int =2678 ;
	public static final String di_手机解绑 ="di_手机解绑" ;
	public static final int di_手机解绑_int =2679 ;
	public static final String di_执行任务 ="di_执行任务" ;
	public static final int di_执行任务_int =2802 ;
	public static final String di_扫荡的次数 ="di_扫荡的次数" ;
	public static final int di_扫荡的次数_int =2419 ;
	public static final String di_扫荡黄巾 ="di_扫荡黄巾" ;
	public static final int di_扫荡黄巾_int =2393 ;
	public static final String di_批量培养成功 ="di_批量培养成功" ;
	public static final int di_批量培养成功_int =2432 ;
	public static final String di_找不到对应邮件 ="di_找不到对应邮件" ;
	public static final int di_找不到对应邮件_int =2369 ;
	public static final String di_找回密码 ="di_找回密码" ;
	public static final int di_找回密码_int =1554 ;
	public static final String di_找回密码说明 ="di_找回密码说明" ;
	public static final int di_找回密码说明_int =1403 ;
	public static final String di_技能 ="di_技能" ;
	public static final int di_技能_int =2767 ;
	public static final String di_技能书 ="di_技能书" ;
	public static final int di_技能书_int =1315 ;
	public static final String di_技能描述 ="di_技能描述" ;
	public static final int di_技能描述_int =2782 ;
	public static final String di_技能效果 ="di_技能效果" ;
	public static final int di_技能效果_int =1317 ;
	public static final String di_抢城 ="di_抢城" ;
	public static final int di_抢城_int =2217 ;
	public static final String di_抢城夺宝 ="di_抢城夺宝" ;
	public static final int di_抢城夺宝_int =70 ;
	public static final String di_抢城推送 ="di_抢城推送" ;
	public static final int di_抢城推送_int =2500 ;
	public static final String di_护甲 ="di_护甲" ;
	public static final int di_护甲_int =2226 ;
	public static final String di_护镖 ="di_护镖" ;
	public static final int di_护镖_int =2658 ;
	public static final String di_报名截止 ="di_报名截止" ;
	public static final int di_报名截止_int =269 ;
	public static final String di_抵制不良 ="di_抵制不良" ;
	public static final int di_抵制不良_int =1552 ;
	public static final String di_押镖倒计时 ="di_押镖倒计时" ;
	public static final int di_押镖倒计时_int =2655 ;
	public static final String di_拆除中 ="di_拆除中" ;
	public static final int di_拆除中_int =735 ;
	public static final String di_拆除类型 ="di_拆除类型" ;
	public static final int di_拆除类型_int =821 ;
	public static final String di_拒绝加入 ="di_拒绝加入" ;
	public static final int di_拒绝加入_int =421 ;
	public static final String di_招募列表 ="di_招募列表" ;
	public static final int di_招募列表_int =1212 ;
	public static final String di_招募弓兵场所 ="di_招募弓兵场所" ;
	public static final int di_招募弓兵场所_int =990 ;
	public static final String di_招募数 ="di_招募数" ;
	public static final int di_招募数_int =783 ;
	public static final String di_招募数量 ="di_招募数量" ;
	public static final int di_招募数量_int =779 ;
	public static final String di_招募步兵产所 ="di_招募步兵产所" ;
	public static final int di_招募步兵产所_int =987 ;
	public static final String di_招收列表 ="di_招收列表" ;
	public static final int di_招收列表_int =414 ;
	public static final String di_招贤令 ="di_招贤令" ;
	public static final int di_招贤令_int =1211 ;
	public static final String di_招贤金榜 ="di_招贤金榜" ;
	public static final int di_招贤金榜_int =1210 ;
	public static final String di_拜师 ="di_拜师" ;
	public static final int di_拜师_int =2068 ;
	public static final String di_拜访名将规则 ="di_拜访名将规则" ;
	public static final int di_拜访名将规则_int =2605 ;
	public static final String di_拥有铜钱 ="di_拥有铜钱" ;
	public static final int di_拥有铜钱_int =2264 ;
	public static final String di_拥有黄金 ="di_拥有黄金" ;
	public static final int di_拥有黄金_int =391 ;
	public static final String di_持续时间 ="di_持续时间" ;
	public static final int di_持续时间_int =12 ;
	public static final String di_指定城池 ="di_指定城池" ;
	public static final int di_指定城池_int =896 ;
	public static final String di_指引 ="di_指引" ;
	public static final int di_指引_int =2464 ;
	public static final String di_指挥战斗 ="di_指挥战斗" ;
	public static final int di_指挥战斗_int =10 ;
	public static final String di_按任意键 ="di_按任意键" ;
	public static final int di_按任意键_int =1641 ;
	/**
	 * Keys with the button prefix have codes spread across the whole range (56, 62–64, 166–167,
	 * 242, 1364, 2004). The prefix does not show up in the number.
	 */
	public static final String di_按钮MM帮助 ="di_按钮MM帮助" ;
	public static final int di_按钮MM帮助_int =56 ;
	public static final String di_按钮侦查中 ="di_按钮侦查中" ;
	public static final int di_按钮侦查中_int =242 ;
	public static final String di_按钮全部调整 ="di_按钮全部调整" ;
	public static final int di_按钮全部调整_int =63 ;
	public static final String di_按钮召回 ="di_按钮召回" ;
	public static final int di_按钮召回_int =64 ;
	public static final String di_按钮学习 ="di_按钮学习" ;
	public static final int di_按钮学习_int =1364 ;
	public static final String di_按钮确定 ="di_按钮确定" ;
	public static final int di_按钮确定_int =2004 ;
	public static final String di_按钮调整战略 ="di_按钮调整战略" ;
	public static final int di_按钮调整战略_int =62 ;
	public static final String di_按钮返回 ="di_按钮返回" ;
	public static final int di_按钮返回_int =167 ;
	public static final String di_按钮退出 ="di_按钮退出" ;
	public static final int di_按钮退出_int =166 ;
	public static final String di_挑战 ="di_挑战" ;
	public static final int di_挑战_int =1435 ;
	public static final String di_挑战中 ="di_挑战中" ;
	public static final int di_挑战中_int =104 ;
	public static final String di_挑战已满 ="di_挑战已满" ;
	public static final int di_挑战已满_int =72 ;
	public static final String di_挑战次数不够 ="di_挑战次数不够" ;
	public static final int di_挑战次数不够_int =2512 ;
	public static final String di_挑战的君主排名已变化 ="di_挑战的君主排名已变化" ;
	public static final int di_挑战的君主排名已变化_int =2564 ;
	public static final String di_捐献剩余 ="di_捐献剩余" ;
	public static final int di_捐献剩余_int =380 ;
	public static final String di_捐献比例 ="di_捐献比例" ;
	public static final int di_捐献比例_int =379 ;
	/**
	 * The three "cannot be zero" donation messages use 2270, 2271 and 2272 in the order copper,
	 * grain, gold. They are declared here in a different order, grain, copper, gold.
	 */
	public static final String di_捐献粮食不能为零 ="di_捐献粮食不能为零" ;
	public static final int di_捐献粮食不能为零_int =2271 ;
	public static final String di_捐献铜钱不能为零 ="di_捐献铜钱不能为零" ;
	public static final int di_捐献铜钱不能为零_int =2270 ;
	public static final String di_捐献额度 ="di_捐献额度" ;
	public static final int di_捐献额度_int =2120 ;
	public static final String di_捐献黄金不能为零 ="di_捐献黄金不能为零" ;
	public static final int di_捐献黄金不能为零_int =2272 ;
	public static final String di_捐钱成功 ="di_捐钱成功" ;
	public static final int di_捐钱成功_int =2119 ;
	public static final String di_排名 ="di_排名" ;
	public static final int di_排名_int =332 ;
	public static final String di_排行 ="di_排行" ;
	public static final int di_排行_int =2141 ;
	public static final String di_排行榜 ="di_排行榜" ;
	public static final int di_排行榜_int =2142 ;
	/**
	 * The leaderboard keys share a prefix but have codes far apart (332, 2141, 2142, 2562).
	 * Sorting them by name does not sort them by code.
	 */
	public static final String di_排行榜刷新中 ="di_排行榜刷新中" ;
	public static final int di_排行榜刷新中_int =2562 ;
	public static final String di_掠夺 ="di_掠夺" ;
	public static final int di_掠夺_int =632 ;
	public static final String di_掠夺警报 ="di_掠夺警报" ;
	public static final int di_掠夺警报_int =1681 ;

	/**
	 * Every key here is a static final compile-time constant, so javac copies its value into each
	 * class that reads it. After changing any number or string, recompile all users, or they keep
	 * the old value.
	 */
	public static final int di_提示下载充值_int = 1731;
	public static final String di_提示下载失败 = "di_提示下载失败";
	public static final int di_提示下载失败_int = 1185;
	/**
	 * Each message has a String field whose value is exactly the field's own name, plus a
	 * companion int field with the same name and an _int suffix. Keep both halves when renaming,
	 * adding or removing a message, and keep the string equal to the field name.
	 */
	public static final String di_提示不可操作 = "di_提示不可操作";
	public static final int di_提示不可操作_int = 956;
	public static final String di_提示不同联盟 = "di_提示不同联盟";
	public static final int di_提示不同联盟_int = 579;
	public static final String di_提示不国不师 = "di_提示不国不师";
	public static final int di_提示不国不师_int = 1119;
	public static final String di_提示不属于您 = "di_提示不属于您";
	public static final int di_提示不属于您_int = 911;
	public static final String di_提示不是联盟 = "di_提示不是联盟";
	public static final int di_提示不是联盟_int = 580;
	public static final String di_提示不符队伍 = "di_提示不符队伍";
	public static final int di_提示不符队伍_int = 691;
	public static final String di_提示不能到达 = "di_提示不能到达";
	public static final int di_提示不能到达_int = 662;
	public static final String di_提示不能剔己 = "di_提示不能剔己";
	public static final int di_提示不能剔己_int = 1121;
	/**
	 * In this pair the suffixed variant is declared before the base code. Declaration order does
	 * not matter to Java, so look a code up by name, not by position. The values are 15 for the
	 * base and 16 for the 1 variant.
	 */
	public static final String di_提示不能加速 = "di_提示不能加速";
	public static final String di_提示不能加速1 = "di_提示不能加速1";
	/**
	 * The numbered variant gets its own code, 16, one above the base's 15. Variants are separate
	 * messages, not offsets computed at runtime from the base.
	 */
	public static final int di_提示不能加速1_int = 16;
	public static final int di_提示不能加速_int = 15;
	public static final String di_提示不能参加 = "di_提示不能参加";
	public static final int di_提示不能参加_int = 278;
	public static final String di_提示不能友己 = "di_提示不能友己";
	public static final int di_提示不能友己_int = 1081;
	public static final String di_提示不能发言 = "di_提示不能发言";
	public static final int di_提示不能发言_int = 182;
	public static final String di_提示不能师己 = "di_提示不能师己";
	public static final int di_提示不能师己_int = 1110;
	public static final String di_提示不能征收 = "di_提示不能征收";
	public static final int di_提示不能征收_int = 252;
	public static final String di_提示不能征调 = "di_提示不能征调";
	public static final int di_提示不能征调_int = 341;
	public static final String di_提示不能拜己 = "di_提示不能拜己";
	public static final int di_提示不能拜己_int = 1076;
	public static final String di_提示不能查询 = "di_提示不能查询";
	public static final int di_提示不能查询_int = 291;
	public static final String di_提示不能派兵 = "di_提示不能派兵";
	public static final int di_提示不能派兵_int = 277;
	public static final String di_提示不能派遣 = "di_提示不能派遣";
	public static final int di_提示不能派遣_int = 18;
	public static final String di_提示不能申请 = "di_提示不能申请";
	public static final int di_提示不能申请_int = 368;
	public static final String di_提示不能私聊 = "di_提示不能私聊";
	public static final int di_提示不能私聊_int = 171;
	public static final String di_提示不能竞选 = "di_提示不能竞选";
	public static final int di_提示不能竞选_int = 255;
	public static final String di_提示不能解雇 = "di_提示不能解雇";
	public static final int di_提示不能解雇_int = 1251;
	public static final String di_提示不许增援 = "di_提示不许增援";
	public static final int di_提示不许增援_int = 949;
	public static final String di_提示不许竞选 = "di_提示不许竞选";
	public static final int di_提示不许竞选_int = 297;
	/**
	 * The numeric codes are not sequential in file order. This one is 1158 while its neighbours
	 * are 297 and 1849. The fields are sorted by key text, not by code.
	 */
	public static final String di_提示世界继续 = "di_提示世界继续";
	public static final int di_提示世界继续_int = 1158;
	public static final String di_提示丢弃 = "di_提示丢弃";
	public static final int di_提示丢弃_int = 1849;
	public static final String di_提示书院一个 = "di_提示书院一个";
	public static final int di_提示书院一个_int = 926;
	public static final String di_提示书院升级 = "di_提示书院升级";
	public static final int di_提示书院升级_int = 52;
	public static final String di_提示二次密码 = "di_提示二次密码";
	public static final int di_提示二次密码_int = 1479;
	public static final String di_提示人口已满 = "di_提示人口已满";
	public static final int di_提示人口已满_int = 759;
	public static final String di_提示人口数量 = "di_提示人口数量";
	public static final int di_提示人口数量_int = 923;
	public static final String di_提示人口达到 = "di_提示人口达到";
	public static final int di_提示人口达到_int = 762;
	public static final String di_提示人数上限 = "di_提示人数上限";
	public static final int di_提示人数上限_int = 471;
	public static final String di_提示人满为患 = "di_提示人满为患";
	public static final int di_提示人满为患_int = 1639;
	public static final String di_提示人资不足 = "di_提示人资不足";
	public static final int di_提示人资不足_int = 769;
	/**
	 * Key names may mix Latin letters into the text, as with NPC here. The string value must still
	 * match the field name character for character.
	 */
	public static final String di_提示仇不能NPC = "di_提示仇不能NPC";
	public static final int di_提示仇不能NPC_int = 1105;
	public static final String di_提示仇不能师 = "di_提示仇不能师";
	public static final int di_提示仇不能师_int = 1107;
	public static final String di_提示仇不能结 = "di_提示仇不能结";
	public static final int di_提示仇不能结_int = 1106;
	public static final String di_提示仇人不师 = "di_提示仇人不师";
	public static final int di_提示仇人不师_int = 1120;
	public static final String di_提示今金不足 = "di_提示今金不足";
	public static final int di_提示今金不足_int = 1692;
	public static final String di_提示今银不足 = "di_提示今银不足";
	public static final int di_提示今银不足_int = 1699;
	public static final String di_提示令牌数量 = "di_提示令牌数量";
	public static final int di_提示令牌数量_int = 2629;
	public static final String di_提示任务为空 = "di_提示任务为空";
	public static final int di_提示任务为空_int = 2017;
	public static final String di_提示任务请求 = "di_提示任务请求";
	public static final int di_提示任务请求_int = 2018;
	public static final String di_提示任务载入 = "di_提示任务载入";
	public static final int di_提示任务载入_int = 1909;
	public static final String di_提示位置错误 = "di_提示位置错误";
	public static final int di_提示位置错误_int = 918;
	public static final String di_提示体力不足 = "di_提示体力不足";
	public static final int di_提示体力不足_int = 1343;
	/**
	 * This longer key shares a prefix with the entry above but is a different message with its own
	 * code, 628 against 1343. Code that matches keys by prefix would confuse the two.
	 */
	public static final String di_提示体力不足出征 = "di_提示体力不足出征";
	public static final int di_提示体力不足出征_int = 628;
	public static final String di_提示体力已满 = "di_提示体力已满";
	public static final int di_提示体力已满_int = 1268;
	public static final String di_提示作战不装备 = "di_提示作战不装备";
	public static final int di_提示作战不装备_int = 1838;
	public static final String di_提示使用失败 = "di_提示使用失败";
	public static final int di_提示使用失败_int = 914;
	public static final String di_提示使用道具 = "di_提示使用道具";
	public static final int di_提示使用道具_int = 1847;
	public static final String di_提示俘将装备 = "di_提示俘将装备";
	public static final int di_提示俘将装备_int = 1837;
	public static final String di_提示俘虏不名 = "di_提示俘虏不名";
	public static final int di_提示俘虏不名_int = 1248;
	public static final String di_提示俘虏不在 = "di_提示俘虏不在";
	public static final int di_提示俘虏不在_int = 930;
	public static final String di_提示俘虏不配 = "di_提示俘虏不配";
	public static final int di_提示俘虏不配_int = 1296;
	public static final String di_提示保护状态 = "di_提示保护状态";
	public static final int di_提示保护状态_int = 671;
	public static final String di_提示修密失败 = "di_提示修密失败";
	public static final int di_提示修密失败_int = 1525;
	public static final String di_提示修密成功 = "di_提示修密成功";
	public static final int di_提示修密成功_int = 1524;
	public static final String di_提示修改公告 = "di_提示修改公告";
	public static final int di_提示修改公告_int = 198;
	public static final String di_提示修炼不装备 = "di_提示修炼不装备";
	public static final int di_提示修炼不装备_int = 1839;
	public static final String di_提示修理失败 = "di_提示修理失败";
	public static final int di_提示修理失败_int = 303;
	public static final String di_提示充值 = "di_提示充值";
	public static final int di_提示充值_int = 1762;
	public static final String di_提示充值暂未开放 = "di_提示充值暂未开放";
	public static final int di_提示充值暂未开放_int = 1761;
	public static final String di_提示先选区服 = "di_提示先选区服";
	public static final int di_提示先选区服_int = 1627;
	public static final String di_提示先配兵 = "di_提示先配兵";
	public static final int di_提示先配兵_int = 1297;
	public static final String di_提示全军召回 = "di_提示全军召回";
	public static final int di_提示全军召回_int = 33;
	public static final String di_提示全部平均 = "di_提示全部平均";
	public static final int di_提示全部平均_int = 794;
	public static final String di_提示全部撤军 = "di_提示全部撤军";
	public static final int di_提示全部撤军_int = 954;
	public static final String di_提示公告失败 = "di_提示公告失败";
	public static final int di_提示公告失败_int = 304;
	public static final String di_提示公告未改 = "di_提示公告未改";
	public static final int di_提示公告未改_int = 199;
	public static final String di_提示公告权限 = "di_提示公告权限";
	public static final int di_提示公告权限_int = 335;
	public static final String di_提示关卡开启 = "di_提示关卡开启";
	public static final int di_提示关卡开启_int = 135;
	public static final String di_提示兵书数量 = "di_提示兵书数量";
	public static final int di_提示兵书数量_int = 857;
	public static final String di_提示兵营已满 = "di_提示兵营已满";
	public static final int di_提示兵营已满_int = 941;
	public static final String di_提示兵营等级 = "di_提示兵营等级";
	public static final int di_提示兵营等级_int = 768;
	public static final String di_提示其他错误 = "di_提示其他错误";
	public static final int di_提示其他错误_int = 314;
	public static final String di_提示内容为空 = "di_提示内容为空";
	public static final int di_提示内容为空_int = 176;
	/**
	 * This key and the one above differ by one character and have different codes, 1714 and 176.
	 * They are distinct entries, so pick the one the caller expects rather than treating them as
	 * aliases.
	 */
	public static final String di_提示内容空 = "di_提示内容空";
	public static final int di_提示内容空_int = 1714;
	public static final String di_提示再次挑战 = "di_提示再次挑战";
	public static final int di_提示再次挑战_int = 1184;
	public static final String di_提示军世排空 = "di_提示军世排空";
	public static final int di_提示军世排空_int = 1907;
	public static final String di_提示军团不在 = "di_提示军团不在";
	public static final int di_提示军团不在_int = 589;
	public static final String di_提示军团无名 = "di_提示军团无名";
	public static final int di_提示军团无名_int = 487;
	public static final String di_提示军国排空 = "di_提示军国排空";
	public static final int di_提示军国排空_int = 1908;
	public static final String di_提示军情不在 = "di_提示军情不在";
	public static final int di_提示军情不在_int = 559;
	public static final String di_提示军情消失 = "di_提示军情消失";
	public static final int di_提示军情消失_int = 14;
	public static final String di_提示军队等待 = "di_提示军队等待";
	public static final int di_提示军队等待_int = 963;
	public static final String di_提示军队返回 = "di_提示军队返回";
	public static final int di_提示军队返回_int = 22;
	public static final String di_提示军队驻守 = "di_提示军队驻守";
	public static final int di_提示军队驻守_int = 23;
	/**
	 * Long names are used as-is. No key here is shortened or derived from another.
	 */
	public static final String di_提示冷却称号全部激活 = "di_提示冷却称号全部激活";
	public static final int di_提示冷却称号全部激活_int = 2054;
	public static final String di_提示出征不装备 = "di_提示出征不装备";
	public static final int di_提示出征不装备_int = 1840;
	public static final String di_提示出征条件 = "di_提示出征条件";
	public static final int di_提示出征条件_int = 595;
	public static final String di_提示分配上限 = "di_提示分配上限";
	public static final int di_提示分配上限_int = 356;
	public static final String di_提示分配失败 = "di_提示分配失败";
	public static final int di_提示分配失败_int = 572;
	public static final String di_提示分配封地 = "di_提示分配封地";
	public static final int di_提示分配封地_int = 312;
	public static final String di_提示分配权限 = "di_提示分配权限";
	public static final int di_提示分配权限_int = 571;
	/**
	 * The base key's code, 581, is declared after its seven numbered variants. Together they form
	 * the consecutive run 581 to 588, with 1 to 7 mapping to 582 to 588 (base plus index).
	 */
	public static final String di_提示创建失败 = "di_提示创建失败";
	public static final String di_提示创建失败1 = "di_提示创建失败1";
	/**
	 * Variant n has code 581 + n here. For example, variant 4 is 585. Keep this run contiguous if
	 * the base or any variant is renumbered.
	 */
	public static final int di_提示创建失败1_int = 582;
	public static final String di_提示创建失败2 = "di_提示创建失败2";
	public static final int di_提示创建失败2_int = 583;
	public static final String di_提示创建失败3 = "di_提示创建失败3";
	public static final int di_提示创建失败3_int = 584;
	public static final String di_提示创建失败4 = "di_提示创建失败4";
	public static final int di_提示创建失败4_int = 585;
	public static final String di_提示创建失败5 = "di_提示创建失败5";
	public static final int di_提示创建失败5_int = 586;
	public static final String di_提示创建失败6 = "di_提示创建失败6";
	public static final int di_提示创建失败6_int = 587;
	public static final String di_提示创建失败7 = "di_提示创建失败7";
	public static final int di_提示创建失败7_int = 588;
	public static final int di_提示创建失败_int = 581;
	/**
	 * These shortened keys sit in a separate code range, 1496 to 1499, from the numbered failure
	 * keys above. They are unrelated despite the similar wording.
	 */
	public static final String di_提示创败上限 = "di_提示创败上限";
	public static final int di_提示创败上限_int = 1498;
	public static final String di_提示创败名不 = "di_提示创败名不";
	public static final int di_提示创败名不_int = 1496;
	public static final String di_提示创败已在 = "di_提示创败已在";
	public static final int di_提示创败已在_int = 1497;
	public static final String di_提示创败未知 = "di_提示创败未知";
	public static final int di_提示创败未知_int = 1499;
	public static final String di_提示初始商 = "di_提示初始商";
	public static final int di_提示初始商_int = 1760;
	public static final String di_提示初始商品失败 = "di_提示初始商品失败";
	public static final int di_提示初始商品失败_int = 1759;
	public static final String di_提示初始城池 = "di_提示初始城池";
	public static final int di_提示初始城池_int = 2012;
	public static final String di_提示删全消息 = "di_提示删全消息";
	public static final int di_提示删全消息_int = 1705;
	public static final String di_提示删发件箱 = "di_提示删发件箱";
	public static final int di_提示删发件箱_int = 1711;
	public static final String di_提示删收件箱 = "di_提示删收件箱";
	public static final int di_提示删收件箱_int = 1709;
	public static final String di_提示删收藏 = "di_提示删收藏";
	public static final int di_提示删收藏_int = 1946;
	public static final String di_提示删此公文 = "di_提示删此公文";
	public static final int di_提示删此公文_int = 1707;
	public static final String di_提示删系消息 = "di_提示删系消息";
	public static final int di_提示删系消息_int = 1715;
	public static final String di_提示删除全部 = "di_提示删除全部";
	public static final int di_提示删除全部_int = 1054;
	public static final String di_提示删除失败 = "di_提示删除失败";
	public static final int di_提示删除失败_int = 561;
	public static final String di_提示删除成功 = "di_提示删除成功";
	public static final int di_提示删除成功_int = 1100;
	/**
	 * Codes can be very small; this one is 3. Do not treat low values such as 0 to 30 as reserved
	 * or invalid when validating a code.
	 */
	public static final String di_提示刷新过快 = "di_提示刷新过快";
	public static final int di_提示刷新过快_int = 3;
	public static final String di_提示前往充值页面 = "di_提示前往充值页面";
	public static final int di_提示前往充值页面_int = 1751;
	public static final String di_提示前往官网 = "di_提示前往官网";
	public static final int di_提示前往官网_int = 1469;
	/**
	 * The base key and its numbered variants are not contiguous here. They are 920, 921 and 924,
	 * so unlike the failure run above, base plus n does not hold.
	 */
	public static final String di_提示前提不足 = "di_提示前提不足";
	public static final String di_提示前提不足1 = "di_提示前提不足1";
	public static final int di_提示前提不足1_int = 921;
	public static final String di_提示前提不足2 = "di_提示前提不足2";
	public static final int di_提示前提不足2_int = 924;
	/**
	 * This code is declared after its variants, as with other base keys in this file.
	 */
	public static final int di_提示前提不足_int = 920;
	public static final String di_提示副战结束 = "di_提示副战结束";
	public static final int di_提示副战结束_int = 1187;
	public static final String di_提示副本增援 = "di_提示副本增援";
	public static final int di_提示副本增援_int = 693;
	public static final String di_提示副本异常 = "di_提示副本异常";
	public static final int di_提示副本异常_int = 692;
	/**
	 * Keys are compared as strings, so the exact characters matter. Copying the value from the
	 * field name keeps the two in sync.
	 */
	public static final String di_提示副本更新 = "di_提示副本更新";

	/**
	 * Each notice is a pair: a String key whose text is exactly the field name, and an int id in a
	 * field of the same name ending in "_int". The two are separate literals, so renaming one half
	 * leaves the other unchanged.
	 */
	public static final int di_提示副本更新_int = 1131;
	public static final String di_提示副本未开 = "di_提示副本未开";
	/**
	 * Ids are neither contiguous nor in declaration order: 1131 is followed by 1128 and then 687.
	 * Never work out a neighbour's id from its position in the file.
	 */
	public static final int di_提示副本未开_int = 1128;
	public static final String di_提示副本道具 = "di_提示副本道具";
	public static final int di_提示副本道具_int = 687;
	public static final String di_提示劝降失败 = "di_提示劝降失败";
	/**
	 * The 劝降 family uses ids 2275, 2277, 2278, 2281 and 2282, declared out of numeric order. The
	 * gaps between them belong to no field in this class.
	 */
	public static final int di_提示劝降失败_int = 2282;
	public static final String di_提示劝降失败将领没逃 = "di_提示劝降失败将领没逃";
	public static final int di_提示劝降失败将领没逃_int = 2277;
	public static final String di_提示劝降失败将领逃跑 = "di_提示劝降失败将领逃跑";
	public static final int di_提示劝降失败将领逃跑_int = 2278;
	public static final String di_提示劝降超时 = "di_提示劝降超时";
	public static final int di_提示劝降超时_int = 2281;
	public static final String di_提示劝降频率过快 = "di_提示劝降频率过快";
	public static final int di_提示劝降频率过快_int = 2275;
	public static final String di_提示加国家中 = "di_提示加国家中";
	public static final int di_提示加国家中_int = 1501;
	public static final String di_提示加图失败 = "di_提示加图失败";
	public static final int di_提示加图失败_int = 2014;
	public static final String di_提示加点失败 = "di_提示加点失败";
	public static final int di_提示加点失败_int = 549;
	public static final String di_提示加载地图 = "di_提示加载地图";
	public static final int di_提示加载地图_int = 2013;
	public static final String di_提示加载等待 = "di_提示加载等待";
	public static final int di_提示加载等待_int = 1941;
	public static final String di_提示加速失败 = "di_提示加速失败";
	public static final int di_提示加速失败_int = 699;
	public static final String di_提示动画数据 = "di_提示动画数据";
	/**
	 * Small ids such as 57 sit among four-digit ones. Value size says nothing about grouping, so
	 * sorting fields by id would scatter related notices.
	 */
	public static final int di_提示动画数据_int = 57;
	public static final String di_提示区服人满 = "di_提示区服人满";
	public static final int di_提示区服人满_int = 1632;
	public static final String di_提示区服维护 = "di_提示区服维护";
	/**
	 * The suffixed key is declared between the base key and the base key's id. Fields pair by
	 * name, not by position: base 1631, variant "1" 1633.
	 */
	public static final String di_提示区服维护1 = "di_提示区服维护1";
	public static final int di_提示区服维护1_int = 1633;
	/**
	 * This id pairs with the key two declarations up, 区服维护, not with the 区服维护1 string just above
	 * it.
	 */
	public static final int di_提示区服维护_int = 1631;
	public static final String di_提示升到11级 = "di_提示升到11级";
	public static final int di_提示升到11级_int = 1615;
	public static final String di_提示升级失败 = "di_提示升级失败";
	public static final int di_提示升级失败_int = 814;
	public static final String di_提示升级权限 = "di_提示升级权限";
	public static final int di_提示升级权限_int = 545;
	public static final String di_提示单体删除 = "di_提示单体删除";
	public static final int di_提示单体删除_int = 563;
	public static final String di_提示单体批准 = "di_提示单体批准";
	public static final int di_提示单体批准_int = 562;
	public static final String di_提示原封地城池 = "di_提示原封地城池";
	public static final int di_提示原封地城池_int = 910;
	public static final String di_提示参与建国 = "di_提示参与建国";
	public static final int di_提示参与建国_int = 523;
	public static final String di_提示发放资源 = "di_提示发放资源";
	public static final int di_提示发放资源_int = 1096;
	public static final String di_提示发言频繁 = "di_提示发言频繁";
	public static final int di_提示发言频繁_int = 183;
	public static final String di_提示发送失败 = "di_提示发送失败";
	public static final int di_提示发送失败_int = 1088;
	public static final String di_提示发送成功 = "di_提示发送成功";
	public static final int di_提示发送成功_int = 1087;
	public static final String di_提示发送订单 = "di_提示发送订单";
	public static final int di_提示发送订单_int = 1757;
	public static final String di_提示发送订单失败 = "di_提示发送订单失败";
	public static final int di_提示发送订单失败_int = 1756;
	public static final String di_提示取消侦查 = "di_提示取消侦查";
	/**
	 * Ids below 100 (25 here, 17 for 召回全军) appear in the same class as ids above 2000. Code that
	 * sizes a table from the largest id seen here needs room for at least 2549.
	 */
	public static final int di_提示取消侦查_int = 25;
	public static final String di_提示取消修炼 = "di_提示取消修炼";
	public static final int di_提示取消修炼_int = 1291;
	public static final String di_提示取消升级 = "di_提示取消升级";
	public static final int di_提示取消升级_int = 799;
	public static final String di_提示取消失败 = "di_提示取消失败";
	public static final int di_提示取消失败_int = 1346;
	public static final String di_提示取消成功 = "di_提示取消成功";
	public static final int di_提示取消成功_int = 593;
	public static final String di_提示取消拆除 = "di_提示取消拆除";
	public static final int di_提示取消拆除_int = 826;
	public static final String di_提示取消招募 = "di_提示取消招募";
	public static final int di_提示取消招募_int = 761;
	/**
	 * The trailing "1" is part of this key and no unsuffixed 取消收藏 is declared here. The key must
	 * be spelled with the suffix.
	 */
	public static final String di_提示取消收藏1 = "di_提示取消收藏1";
	public static final int di_提示取消收藏1_int = 639;
	public static final String di_提示取消激活 = "di_提示取消激活";
	public static final int di_提示取消激活_int = 2062;
	public static final String di_提示取消激活成功 = "di_提示取消激活成功";
	public static final int di_提示取消激活成功_int = 2065;
	public static final String di_提示取消禅让 = "di_提示取消禅让";
	public static final int di_提示取消禅让_int = 454;
	public static final String di_提示取消科技 = "di_提示取消科技";
	public static final int di_提示取消科技_int = 803;
	public static final String di_提示召回全军 = "di_提示召回全军";
	public static final int di_提示召回全军_int = 17;
	public static final String di_提示召回失败 = "di_提示召回失败";
	public static final int di_提示召回失败_int = 310;
	public static final String di_提示召回将领 = "di_提示召回将领";
	public static final int di_提示召回将领_int = 832;
	public static final String di_提示可收上限 = "di_提示可收上限";
	public static final int di_提示可收上限_int = 361;
	public static final String di_提示同一道具 = "di_提示同一道具";
	public static final int di_提示同一道具_int = 864;
	public static final String di_提示同国驻防 = "di_提示同国驻防";
	public static final int di_提示同国驻防_int = 667;
	public static final String di_提示同城玩家 = "di_提示同城玩家";
	public static final int di_提示同城玩家_int = 299;
	public static final String di_提示同意内容 = "di_提示同意内容";
	public static final int di_提示同意内容_int = 1626;
	/**
	 * The digit in this name is key text, like any other character. It does not act as a count
	 * parameter for the notice.
	 */
	public static final String di_提示同时5个 = "di_提示同时5个";
	public static final int di_提示同时5个_int = 630;
	public static final String di_提示同时科技 = "di_提示同时科技";
	public static final int di_提示同时科技_int = 801;
	public static final String di_提示同盟攻打 = "di_提示同盟攻打";
	public static final int di_提示同盟攻打_int = 666;
	public static final String di_提示同盟资源 = "di_提示同盟资源";
	/**
	 * The same interleaving as the 区服维护 pair. 同盟资源 maps to 668 and 同盟资源1 maps to 669, although 669
	 * is declared first.
	 */
	public static final String di_提示同盟资源1 = "di_提示同盟资源1";
	public static final int di_提示同盟资源1_int = 669;
	public static final int di_提示同盟资源_int = 668;
	public static final String di_提示名不符 = "di_提示名不符";
	public static final int di_提示名不符_int = 1492;
	public static final String di_提示名字不为空 = "di_提示名字不为空";
	public static final int di_提示名字不为空_int = 715;
	public static final String di_提示名字最大 = "di_提示名字最大";
	public static final int di_提示名字最大_int = 717;
	public static final String di_提示名字最小 = "di_提示名字最小";
	public static final int di_提示名字最小_int = 716;
	public static final String di_提示名称不符 = "di_提示名称不符";
	public static final int di_提示名称不符_int = 904;
	public static final String di_提示名额不足 = "di_提示名额不足";
	public static final int di_提示名额不足_int = 1102;
	public static final String di_提示君主不在 = "di_提示君主不在";
	public static final int di_提示君主不在_int = 566;
	public static final String di_提示君主不足 = "di_提示君主不足";
	public static final int di_提示君主不足_int = 922;
	public static final String di_提示君主名为空 = "di_提示君主名为空";
	public static final int di_提示君主名为空_int = 1061;
	public static final String di_提示君主捐献 = "di_提示君主捐献";
	public static final int di_提示君主捐献_int = 377;
	public static final String di_提示君主改名 = "di_提示君主改名";
	public static final int di_提示君主改名_int = 1835;
	public static final String di_提示商品售完 = "di_提示商品售完";
	public static final int di_提示商品售完_int = 901;
	public static final String di_提示商品没有成功添加 = "di_提示商品没有成功添加";
	/**
	 * 2549 is the largest id in this class. Any array indexed by these ids must hold at least 2550
	 * entries to include it.
	 */
	public static final int di_提示商品没有成功添加_int = 2549;
	public static final String di_提示国列为空 = "di_提示国列为空";
	public static final int di_提示国列为空_int = 1634;
	public static final String di_提示国号为空 = "di_提示国号为空";
	public static final int di_提示国号为空_int = 515;
	public static final String di_提示国名为空 = "di_提示国名为空";
	public static final int di_提示国名为空_int = 514;
	public static final String di_提示国家不在 = "di_提示国家不在";
	/**
	 * The interleaving repeats here. 国家不在 is 543 and 国家不在1 is 544; the id for the suffixed key
	 * comes before the base id.
	 */
	public static final String di_提示国家不在1 = "di_提示国家不在1";
	public static final int di_提示国家不在1_int = 544;
	public static final int di_提示国家不在_int = 543;
	public static final String di_提示国家加载 = "di_提示国家加载";
	public static final int di_提示国家加载_int = 590;
	public static final String di_提示国库没粮 = "di_提示国库没粮";
	public static final int di_提示国库没粮_int = 568;
	public static final String di_提示国库没钱 = "di_提示国库没钱";
	public static final int di_提示国库没钱_int = 567;
	public static final String di_提示国数据 = "di_提示国数据";
	public static final int di_提示国数据_int = 2007;
	public static final String di_提示国王任命 = "di_提示国王任命";
	public static final int di_提示国王任命_int = 427;
	public static final String di_提示国王加点 = "di_提示国王加点";
	public static final int di_提示国王加点_int = 396;
	public static final String di_提示在忙不装备 = "di_提示在忙不装备";
	public static final int di_提示在忙不装备_int = 1842;
	public static final String di_提示场景体验 = "di_提示场景体验";
	public static final int di_提示场景体验_int = 704;
	public static final String di_提示场景加载 = "di_提示场景加载";
	public static final int di_提示场景加载_int = 1940;
	public static final String di_提示坐标不法 = "di_提示坐标不法";
	public static final int di_提示坐标不法_int = 609;
	public static final String di_提示坐标超出 = "di_提示坐标超出";
	public static final int di_提示坐标超出_int = 608;
	public static final String di_提示城主征收 = "di_提示城主征收";
	public static final int di_提示城主征收_int = 233;
	public static final String di_提示城主让贤 = "di_提示城主让贤";
	public static final int di_提示城主让贤_int = 232;
	public static final String di_提示城墙最大 = "di_提示城墙最大";
	public static final int di_提示城墙最大_int = 210;
	public static final String di_提示城池名称 = "di_提示城池名称";
	public static final int di_提示城池名称_int = 894;
	public static final String di_提示城池被攻 = "di_提示城池被攻";
	public static final int di_提示城池被攻_int = 187;
	public static final String di_提示基地改名 = "di_提示基地改名";
	public static final int di_提示基地改名_int = 706;
	public static final String di_提示基地放弃 = "di_提示基地放弃";
	public static final int di_提示基地放弃_int = 707;
	public static final String di_提示基地迁封 = "di_提示基地迁封";
	public static final int di_提示基地迁封_int = 705;
	public static final String di_提示基地驱逐 = "di_提示基地驱逐";
	public static final int di_提示基地驱逐_int = 315;
	public static final String di_提示增产失败 = "di_提示增产失败";
	public static final int di_提示增产失败_int = 902;
	public static final String di_提示增加失败 = "di_提示增加失败";
	public static final int di_提示增加失败_int = 1339;
	public static final String di_提示增援上限 = "di_提示增援上限";
	public static final int di_提示增援上限_int = 948;
	public static final String di_提示多人副本 = "di_提示多人副本";
	public static final int di_提示多人副本_int = 694;
	public static final String di_提示多多努力 = "di_提示多多努力";
	public static final int di_提示多多努力_int = 383;
	public static final String di_提示天赋升级 = "di_提示天赋升级";
	public static final int di_提示天赋升级_int = 318;
	public static final String di_提示天赋最值 = "di_提示天赋最值";
	public static final int di_提示天赋最值_int = 319;
	public static final String di_提示失败直连 = "di_提示失败直连";
	public static final int di_提示失败直连_int = 1618;
	/**
	 * One-character keys follow the same rule: the string repeats the field name exactly, and 1161
	 * is its id.
	 */
	public static final String di_提示奖 = "di_提示奖";
	public static final int di_提示奖_int = 1161;
	public static final String di_提示如果铜钱 = "di_提示如果铜钱";
	public static final int di_提示如果铜钱_int = 809;
	public static final String di_提示学徒不徒 = "di_提示学徒不徒";
	public static final int di_提示学徒不徒_int = 1118;
	public static final String di_提示守卫消灭 = "di_提示守卫消灭";
	public static final int di_提示守卫消灭_int = 103;
	public static final String di_提示官员领取 = "di_提示官员领取";
	public static final int di_提示官员领取_int = 436;
	public static final String di_提示官职太低 = "di_提示官职太低";
	public static final int di_提示官职太低_int = 828;
	public static final String di_提示官职等级 = "di_提示官职等级";
	public static final int di_提示官职等级_int = 401;
	public static final String di_提示宝箱失败 = "di_提示宝箱失败";
	public static final int di_提示宝箱失败_int = 1159;
	public static final String di_提示宣言权限 = "di_提示宣言权限";
	public static final int di_提示宣言权限_int = 338;
	/**
	 * Digits inside a name are part of the key text. The string must keep "12" exactly, and the id
	 * follows the full name, 1621.
	 */
	public static final String di_提示密码12位 = "di_提示密码12位";
	public static final int di_提示密码12位_int = 1621;
	/**
	 * This key differs from the one above only in its digit, so a wrong digit selects a different
	 * notice, 1472 instead of 1621, with no compile error.
	 */
	public static final String di_提示密码6位 = "di_提示密码6位";
	public static final int di_提示密码6位_int = 1472;
	public static final String di_提示密码不符 = "di_提示密码不符";
	public static final int di_提示密码不符_int = 1480;
	public static final String di_提示密码错误 = "di_提示密码错误";
	public static final int di_提示密码错误_int = 1488;
	public static final String di_提示对方免战 = "di_提示对方免战";
	public static final int di_提示对方免战_int = 640;
	public static final String di_提示对方在建 = "di_提示对方在建";
	public static final int di_提示对方在建_int = 1125;
	public static final String di_提示对方屏师 = "di_提示对方屏师";
	public static final int di_提示对方屏师_int = 1111;
	public static final String di_提示对方屏徒 = "di_提示对方屏徒";
	public static final int di_提示对方屏徒_int = 1112;
	public static final String di_提示对方新手 = "di_提示对方新手";
	public static final int di_提示对方新手_int = 641;
	public static final String di_提示对方是徒 = "di_提示对方是徒";
	public static final int di_提示对方是徒_int = 1115;
	public static final String di_提示对方某师 = "di_提示对方某师";
	public static final int di_提示对方某师_int = 1117;
	public static final String di_提示对象自己 = "di_提示对象自己";
	public static final int di_提示对象自己_int = 1104;
	public static final String di_提示封地上限 = "di_提示封地上限";
	public static final int di_提示封地上限_int = 293;
	public static final String di_提示封地不在 = "di_提示封地不在";
	public static final int di_提示封地不在_int = 916;
	public static final String di_提示封地改名 = "di_提示封地改名";
	public static final int di_提示封地改名_int = 718;
	public static final String di_提示封地派遣 = "di_提示封地派遣";
	public static final int di_提示封地派遣_int = 670;
	public static final String di_提示封地空 = "di_提示封地空";
	public static final int di_提示封地空_int = 1857;
	public static final String di_提示封无俘虏 = "di_提示封无俘虏";
	public static final int di_提示封无俘虏_int = 848;
	public static final String di_提示将已撤退 = "di_提示将已撤退";
	public static final int di_提示将已撤退_int = 957;
	public static final String di_提示将非空闲 = "di_提示将非空闲";
	public static final int di_提示将非空闲_int = 1249;
	public static final String di_提示将领上限 = "di_提示将领上限";
	public static final int di_提示将领上限_int = 1233;
	public static final String di_提示将领不在 = "di_提示将领不在";
	public static final int di_提示将领不在_int = 300;

	/**
	 * Each prompt is a pair of a String key and an int code. The String's value is exactly its own
	 * field name, so renaming a field without editing the literal makes the two disagree. Both are
	 * compile-time constants, so callers inline them: changing a value only takes effect once
	 * every user is recompiled.
	 */
	public final static String di_提示将领为空="di_提示将领为空";
	/**
	 * The codes follow no order and are not contiguous. In this file no two fields share a code. A
	 * new entry should take an unused number, or two prompts will resolve to the same message.
	 */
	public final static int di_提示将领为空_int=1345;
	public final static String di_提示将领信息为空="di_提示将领信息为空";//将领信息为空。
	public final static int di_提示将领信息为空_int=1904;
	public final static String di_提示将领军队="di_提示将领军队";
	public final static int di_提示将领军队_int=652;
	public final static String di_提示将领已败="di_提示将领已败";
	public final static int di_提示将领已败_int=637;
	public final static String di_提示将领忙="di_提示将领忙";
	public final static int di_提示将领忙_int=629;
	public final static String di_提示将领改名="di_提示将领改名";
	public final static int di_提示将领改名_int=1288;
	public final static String di_提示将领没体="di_提示将领没体";//将领没体。
	public final static int di_提示将领没体_int=301;
	public final static String di_提示将领被俘="di_提示将领被俘";//将领被俘。
	public final static int di_提示将领被俘_int=1195;
	public final static String di_提示展示成就说明="di_提示展示成就说明";
	public final static int di_提示展示成就说明_int=2058;
	public final static String di_提示已是国王="di_提示已是国王";
	public final static int di_提示已是国王_int=504;
	public final static String di_提示已有一师="di_提示已有一师";
	public final static int di_提示已有一师_int=1113;
	public final static String di_提示已有关系="di_提示已有关系";
	public final static int di_提示已有关系_int=1103;
	public final static String di_提示已有师门="di_提示已有师门";
	public final static int di_提示已有师门_int=1114;
	public final static String di_提示已满级="di_提示已满级";//已满级。
	public final static int di_提示已满级_int=802;
	public final static String di_提示已经行动="di_提示已经行动";//已经行动。
	public final static int di_提示已经行动_int=698;
	public final static String di_提示已被劝降="di_提示已被劝降";//已被劝降。
	public final static int di_提示已被劝降_int=935;
	/**
	 * The four edge prompts have consecutive codes, 602 to 605 (top, bottom, left, right). Code
	 * that computes one from another, say 602 + direction, relies on this run.
	 */
	public final static String di_提示已达最右="di_提示已达最右";//已达最右。
	public final static int di_提示已达最右_int=605;
	public final static String di_提示已达最左="di_提示已达最左";//已达最左。
	public final static int di_提示已达最左_int=604;
	public final static String di_提示已达最底="di_提示已达最底";//已达最底。
	public final static int di_提示已达最底_int=603;
	public final static String di_提示已达最顶="di_提示已达最顶";//已达最顶。
	public final static int di_提示已达最顶_int=602;
	public final static String di_提示师级小徒="di_提示师级小徒";
	public final static int di_提示师级小徒_int=1122;
	public final static String di_提示师门已满="di_提示师门已满";
	public final static int di_提示师门已满_int=1116;
	public final static String di_提示建国时间="di_提示建国时间";
	public final static int di_提示建国时间_int=517;
	public final static String di_提示建国期不="di_提示建国期不";
	public final static int di_提示建国期不_int=1124;
	/**
	 * 建国时间 is 517 while 建国期不 is 1124. Entries sit in key order, not code order, so neighbouring
	 * lines say nothing about neighbouring codes.
	 */
	public final static String di_提示建国消耗="di_提示建国消耗";
	public final static int di_提示建国消耗_int=507;
	public final static String di_提示建筑不在="di_提示建筑不在";
	public final static int di_提示建筑不在_int=917;
	public final static String di_提示建筑满级="di_提示建筑满级";//建筑满级。
	public final static int di_提示建筑满级_int=812;
	public final static String di_提示建造失败="di_提示建造失败";//建造失败。
	public final static int di_提示建造失败_int=813;
	public final static String di_提示开启失败="di_提示开启失败";
	public final static int di_提示开启失败_int=1831;
	public final static String di_提示开启宝箱="di_提示开启宝箱";
	public final static int di_提示开启宝箱_int=1848;
	public final static String di_提示开启条件不足="di_提示开启条件不足";
	public final static int di_提示开启条件不足_int=1830;
	public final static String di_提示弃封失败="di_提示弃封失败";//弃封失败。
	public final static int di_提示弃封失败_int=913;
	public final static String di_提示当前上阵将领不足="di_提示当前上阵将领不足";//当前上阵将领不足。
	public final static int di_提示当前上阵将领不足_int=2530;
	public final static String di_提示当前封地="di_提示当前封地";//当前封地。
	public final static int di_提示当前封地_int=724;
	public final static String di_提示当前选国="di_提示当前选国";//当前选国。
	public final static int di_提示当前选国_int=1500;
	public final static String di_提示录像不在="di_提示录像不在";//录像不在。
	public final static int di_提示录像不在_int=1149;
	/**
	 * 征收成功 is 324 and 征收失败 is 325, one apart. Renumbering one side breaks any code that picks the
	 * pair by offset.
	 */
	public final static String di_提示征收失败="di_提示征收失败";//征收失败。
	public final static int di_提示征收失败_int=325;
	public final static String di_提示征收成功="di_提示征收成功";//征收成功。
	public final static int di_提示征收成功_int=324;
	public final static String di_提示征调道具="di_提示征调道具";
	public final static int di_提示征调道具_int=343;
	public final static String di_提示徒弟资源="di_提示徒弟资源";
	public final static int di_提示徒弟资源_int=677;
	public final static String di_提示忠增失败="di_提示忠增失败";
	public final static int di_提示忠增失败_int=1342;
	public final static String di_提示忠诚已满="di_提示忠诚已满";//忠诚已满。
	public final static int di_提示忠诚已满_int=1267;
	public final static String di_提示您刷新过快="di_提示您刷新过快";//您刷新过快。
	public final static int di_提示您刷新过快_int=1844;
	public final static String di_提示您已收藏="di_提示您已收藏";//您已收藏。
	public final static int di_提示您已收藏_int=700;
	public final static String di_提示成就列表请求="di_提示成就列表请求";//成就列表请求
	public final static int di_提示成就列表请求_int=2059;
	public final static String di_提示成就数据请求="di_提示成就数据请求";//成就数据请求
	public final static int di_提示成就数据请求_int=2056;
	public final static String di_提示我方处于="di_提示我方处于";//我方处于
	public final static int di_提示我方处于_int=675;
	public final static String di_提示战斗不在="di_提示战斗不在";//战斗不在。
	public final static int di_提示战斗不在_int=965;
	public final static String di_提示战斗异常="di_提示战斗异常";//战斗异常。
	public final static int di_提示战斗异常_int=946;
	/**
	 * These are two separate keys, 战斗结束 with code 61 and 战斗结束1 with code 65. Their int fields are
	 * declared in the opposite order to their Strings. Declaration order has no effect on the
	 * values, so each key stays bound to its own code.
	 */
	public final static String di_提示战斗结束="di_提示战斗结束";
	public final static String di_提示战斗结束1="di_提示战斗结束1";
	public final static int di_提示战斗结束1_int=65;
	public final static int di_提示战斗结束_int=61;
	public final static String di_提示战斗载入="di_提示战斗载入";//战斗载入。
	public final static int di_提示战斗载入_int=1937;
	public final static String di_提示战未开始="di_提示战未开始";
	public final static int di_提示战未开始_int=964;
	public final static String di_提示战未开放="di_提示战未开放";
	public final static int di_提示战未开放_int=284;
	public final static String di_提示所在城池="di_提示所在城池";
	public final static int di_提示所在城池_int=708;
	public final static String di_提示批准失败="di_提示批准失败";//批准失败。
	public final static int di_提示批准失败_int=560;
	public final static String di_提示抢城夺宝="di_提示抢城夺宝";
	public final static int di_提示抢城夺宝_int=122;
	public final static String di_提示拆除失败="di_提示拆除失败";//拆除失败。
	public final static int di_提示拆除失败_int=915;
	public final static String di_提示招募失败="di_提示招募失败";//招募失败。
	public final static int di_提示招募失败_int=943;
	public final static String di_提示招募将领="di_提示招募将领";//招募将领。
	public final static int di_提示招募将领_int=51;
	public final static String di_提示拜师请求="di_提示拜师请求";
	public final static int di_提示拜师请求_int=1046;
	public final static String di_提示拥有状态="di_提示拥有状态";
	public final static int di_提示拥有状态_int=1859;
	public final static String di_提示指定兵种="di_提示指定兵种";
	public final static int di_提示指定兵种_int=765;
	public final static String di_提示指定自己="di_提示指定自己";
	public final static int di_提示指定自己_int=321;
	public final static String di_提示挑战服空="di_提示挑战服空";
	public final static int di_提示挑战服空_int=1517;
	/**
	 * The three donation prompts, 552 to 554, form a run. 新手捐献 at 551 sits just before it, though
	 * it is declared much further down.
	 */
	public final static String di_提示捐献失败="di_提示捐献失败";//捐献失败。
	public final static int di_提示捐献失败_int=552;
	public final static String di_提示捐献最值="di_提示捐献最值";
	public final static int di_提示捐献最值_int=553;
	public final static String di_提示捐献超过="di_提示捐献超过";
	public final static int di_提示捐献超过_int=554;
	public final static String di_提示损兵溢出="di_提示损兵溢出";//损兵溢出。
	public final static int di_提示损兵溢出_int=962;
	public final static String di_提示换国成功="di_提示换国成功";//换国成功
	public final static int di_提示换国成功_int=2256;
	public final static String di_提示掉线="di_提示掉线";
	public final static int di_提示掉线_int=2213;
	/**
	 * The submission prompts share the block 1733 to 1737: 转服 1733, 失败重试 1734, 失败 1735, 成功 1736.
	 * 数量不合法 takes 1737, the next number.
	 */
	public final static String di_提示提交失败="di_提示提交失败";//提交失败。
	public final static int di_提示提交失败_int=1735;
	public final static String di_提示提交失败重试="di_提示提交失败重试";
	public final static int di_提示提交失败重试_int=1734;
	public final static String di_提示提交成功="di_提示提交成功";//提交成功。
	public final static int di_提示提交成功_int=1736;
	public final static String di_提示提交转服="di_提示提交转服";
	public final static int di_提示提交转服_int=1733;
	public final static String di_提示提升天赋="di_提示提升天赋";//提升天赋。
	public final static int di_提示提升天赋_int=228;
	public final static String di_提示撤军="di_提示撤军";
	public final static int di_提示撤军_int=955;
	public final static String di_提示撤退伤兵="di_提示撤退伤兵";
	public final static int di_提示撤退伤兵_int=959;
	public final static String di_提示操作失败="di_提示操作失败";//操作失败。
	public final static int di_提示操作失败_int=558;
	public final static String di_提示操作成功="di_提示操作成功";//操作成功。
	public final static int di_提示操作成功_int=574;
	public final static String di_提示操作超时="di_提示操作超时";
	public final static int di_提示操作超时_int=674;
	public final static String di_提示收件人空="di_提示收件人空";//收件人为空。
	public final static int di_提示收件人空_int=1712;
	public final static String di_提示收徒请求="di_提示收徒请求";
	public final static int di_提示收徒请求_int=1047;
	/**
	 * The achievement prompts spread over 2053 to 2060 in this file, with codes 2053, 2055, 2056,
	 * 2058, 2059 and 2060. Within this file 2054 and 2057 are free, but they may be taken
	 * elsewhere.
	 */
	public final static String di_提示改变成就隐藏状态="di_提示改变成就隐藏状态";//改变成就隐藏状态
	public final static int di_提示改变成就隐藏状态_int=2055;
	public final static String di_提示攻击加成="di_提示攻击加成";
	public final static int di_提示攻击加成_int=397;
	public final static String di_提示攻打结果="di_提示攻打结果";//攻打结果
	public final static int di_提示攻打结果_int=1717;
	public final static String di_提示放弃失败="di_提示放弃失败";//放弃失败。
	public final static int di_提示放弃失败_int=702;
	public final static String di_提示放弃成功="di_提示放弃成功";//放弃成功。
	public final static int di_提示放弃成功_int=938;
	public final static String di_提示放弃资源="di_提示放弃资源";//放弃资源。
	public final static int di_提示放弃资源_int=651;
	public final static String di_提示敌军已撤="di_提示敌军已撤";//敌军已撤。
	public final static int di_提示敌军已撤_int=664;
	public final static String di_提示敌军已达="di_提示敌军已达";//敌军已达。
	public final static int di_提示敌军已达_int=663;
	public final static String di_提示数量不合法="di_提示数量不合法";//数量不合法。
	public final static int di_提示数量不合法_int=1737;
	public final static String di_提示数量不足="di_提示数量不足";//数量不足。
	public final static int di_提示数量不足_int=174;
	public final static String di_提示新密6位="di_提示新密6位";
	public final static int di_提示新密6位_int=1481;
	public final static String di_提示新手捐献="di_提示新手捐献";//新手捐献。
	public final static int di_提示新手捐献_int=551;
	public final static String di_提示无可删除="di_提示无可删除";//无可删除。
	public final static int di_提示无可删除_int=1055;
	public final static String di_提示无可调兵="di_提示无可调兵";//无可调兵
	public final static int di_提示无可调兵_int=1246;
	public final static String di_提示无可迁城="di_提示无可迁城";//无可迁城。
	public final static int di_提示无可迁城_int=909;
	public final static String di_提示无国="di_提示无国";//无国。
	public final static int di_提示无国_int=557;
	public final static String di_提示无封地="di_提示无封地";//无封地。
	public final static int di_提示无封地_int=257;
	public final static String di_提示无将领="di_提示无将领";//无将领。
	public final static int di_提示无将领_int=1720;
	public final static String di_提示无战利品="di_提示无战利品";//无战利品。
	public final static int di_提示无战利品_int=1719;
	public final static String di_提示无技能书="di_提示无技能书";//无技能书。
	public final static int di_提示无技能书_int=1337;
	public final static String di_提示无排名="di_提示无排名";//无排名。
	public final static int di_提示无排名_int=1903;
	public final static String di_提示无此军队="di_提示无此军队";//无此军队。
	public final static int di_提示无此军队_int=309;
	public final static String di_提示无此类商品="di_提示无此类商品";//无此类商品。
	public final static int di_提示无此类商品_int=1732;
	public final static String di_提示无法仇封="di_提示无法仇封";//无法仇封。
	public final static int di_提示无法仇封_int=1098;
	public final static String di_提示无法侦查="di_提示无法侦查";//无法侦查。
	public final static int di_提示无法侦查_int=237;
	public final static String di_提示无法接受粮="di_提示无法接受粮";//无法接受粮。
	public final static int di_提示无法接受粮_int=555;
	public final static String di_提示无法激活="di_提示无法激活";//无法激活。
	public final static int di_提示无法激活_int=1532;
	public final static String di_提示无法续练="di_提示无法续练";//无法续练。
	public final static int di_提示无法续练_int=1344;
	public final static String di_提示无法让位="di_提示无法让位";//无法让位。
	public final static int di_提示无法让位_int=457;
	public final static String di_提示无法驱逐="di_提示无法驱逐";//无法驱逐。
	public final static int di_提示无法驱逐_int=227;
	public final static String di_提示无驱逐令="di_提示无驱逐令";//无驱逐令。
	public final static int di_提示无驱逐令_int=316;
	public final static String di_提示旧密有误="di_提示旧密有误";//旧密码有误。
	public final static int di_提示旧密有误_int=1629;
	public final static String di_提示明天继续="di_提示明天继续";//明天继续。
	public final static int di_提示明天继续_int=1693;
	public final static String di_提示是否召回="di_提示是否召回";
	public final static int di_提示是否召回_int=66;
	public final static String di_提示是否播放="di_提示是否播放";//是否播放。
	public final static int di_提示是否播放_int=1690;
	public final static String di_提示是否放弃="di_提示是否放弃";//是否放弃。
	public final static int di_提示是否放弃_int=653;
	public final static String di_提示是否登录游戏="di_提示是否登录游戏";//是否登录游戏。
	public final static int di_提示是否登录游戏_int=1745;
	public final static String di_提示普通强化中="di_提示普通强化中";//普通强化中。
	public final static int di_提示普通强化中_int=1834;
	public final static String di_提示普通招募="di_提示普通招募";//普通招募。
	public final static int di_提示普通招募_int=793;
	public final static String di_提示暂无成就信息="di_提示暂无成就信息";//暂无成就信息
	public final static int di_提示暂无成就信息_int=2060;
	public final static String di_提示更址失败="di_提示更址失败";//更址失败。
	public final static int di_提示更址失败_int=1529;
	public final static String di_提示更新副本="di_提示更新副本";//更新副本。
	public final static int di_提示更新副本_int=697;
	public final static String di_提示更新成就数据="di_提示更新成就数据";//更新成就数据
	public final static int di_提示更新成就数据_int=2053;
	public final static String di_提示有效密码="di_提示有效密码";//有效密码。
	public final static int di_提示有效密码_int=1628;
	/**
	 * The server-reselect prompts are 1507 (closed), 1508 (maintenance) and 1509 (full). 服异重试 uses
	 * 1619, outside that run.
	 */
	public final static String di_提示服关重选="di_提示服关重选";
	public final static int di_提示服关重选_int=1507;
	public final static String di_提示服异重试="di_提示服异重试";
	public final static int di_提示服异重试_int=1619;
	public final static String di_提示服满重选="di_提示服满重选";
	public final static int di_提示服满重选_int=1509;
	public final static String di_提示服维重选="di_提示服维重选";
	public final static int di_提示服维重选_int=1508;

/**
 * Each key string is spelled exactly like its field name, so a field can be renamed only if its
 * string literal is left unchanged. Callers see the text, not the Java identifier.
 */
public static final String	di_提示未占领资源点	= "di_提示未占领资源点";
/**
 * The integer ids follow neither declaration order nor any sequence. For example, this entry is
 * 1856 and the next is 1625. Nothing can derive an id from a field's position, so each pair has to
 * be kept together by hand.
 */
public static final int di_提示未占领资源点_int	= 1856;
/**
 * Both members of every pair are compile-time constants, so Java copies their values into each
 * class that reads them. After changing a value, those classes must be rebuilt too, or they keep
 * the old one.
 */
public static final String	di_提示未同条款	= "di_提示未同条款";
public static final int di_提示未同条款_int	= 1625;
public static final String	di_提示未开放	= "di_提示未开放";
/**
 * Ids here run from two-digit values such as 68 up to four-digit ones, so code that stores or
 * compares them needs the full int range, not a byte.
 */
public static final int di_提示未开放_int	= 68;
public static final String	di_提示未改公告	= "di_提示未改公告";
public static final int di_提示未改公告_int	= 336;
public static final String	di_提示未改宣言	= "di_提示未改宣言";
public static final int di_提示未改宣言_int	= 339;
public static final String	di_提示未派参加	= "di_提示未派参加";
public static final int di_提示未派参加_int	= 1167;
public static final String	di_提示未绑定	= "di_提示未绑定";
public static final int di_提示未绑定_int	= 1523;
public static final String	di_提示权限获取	= "di_提示权限获取";
public static final int di_提示权限获取_int	= 1853;
public static final String	di_提示权限设置中	= "di_提示权限设置中";
public static final int di_提示权限设置中_int	= 1855;
public static final String	di_提示条件不足	= "di_提示条件不足";
public static final int di_提示条件不足_int	= 919;
public static final String	di_提示查将不在	= "di_提示查将不在";
public static final int di_提示查将不在_int	= 1350;
public static final String	di_提示查看君主信息	= "di_提示查看君主信息";
public static final int di_提示查看君主信息_int	= 1902;
public static final String	di_提示标君不在	= "di_提示标君不在";
public static final int di_提示标君不在_int	= 1101;
public static final String	di_提示标收件箱	= "di_提示标收件箱";
public static final int di_提示标收件箱_int	= 1710;
public static final String	di_提示标此公文	= "di_提示标此公文";
public static final int di_提示标此公文_int	= 1708;
public static final String	di_提示标系消息	= "di_提示标系消息";
public static final int di_提示标系消息_int	= 1716;
public static final String	di_提示标记已读	= "di_提示标记已读";
public static final int di_提示标记已读_int	= 1706;
public static final String	di_提示标题空	= "di_提示标题空";
public static final int di_提示标题空_int	= 1713;
public static final String	di_提示根据将领	= "di_提示根据将领";
public static final int di_提示根据将领_int	= 1250;
public static final String	di_提示次数已满	= "di_提示次数已满";
public static final int di_提示次数已满_int	= 80;
public static final String	di_提示正删收藏	= "di_提示正删收藏";
public static final int di_提示正删收藏_int	= 1955;
public static final String	di_提示正在训练	= "di_提示正在训练";
public static final int di_提示正在训练_int	= 925;
public static final String	di_提示正在返回	= "di_提示正在返回";
/**
 * This is one of the smallest ids in the class, at 24. Small values are ordinary ids like any
 * other and mark no special group.
 */
public static final int di_提示正在返回_int	= 24;
public static final String	di_提示正招兵种	= "di_提示正招兵种";
public static final int di_提示正招兵种_int	= 760;
public static final String	di_提示武将上限	= "di_提示武将上限";
public static final int di_提示武将上限_int	= 1349;
public static final String	di_提示沉迷成功	= "di_提示沉迷成功";
public static final int di_提示沉迷成功_int	= 1534;
public static final String	di_提示没国势数据	= "di_提示没国势数据";
public static final int di_提示没国势数据_int	= 2009;
public static final String	di_提示没有任务	= "di_提示没有任务";
public static final int di_提示没有任务_int	= 1910;
public static final String	di_提示没有兵马	= "di_提示没有兵马";
public static final int di_提示没有兵马_int	= 347;
public static final String	di_提示没有军团	= "di_提示没有军团";
public static final int di_提示没有军团_int	= 178;
public static final String	di_提示没有军队	= "di_提示没有军队";
public static final int di_提示没有军队_int	= 306;
public static final String	di_提示没有国家	= "di_提示没有国家";
public static final int di_提示没有国家_int	= 175;
public static final String	di_提示没有城主	= "di_提示没有城主";
public static final int di_提示没有城主_int	= 249;
public static final String	di_提示没有城池	= "di_提示没有城池";
public static final int di_提示没有城池_int	= 137;
public static final String	di_提示没有对象	= "di_提示没有对象";
public static final int di_提示没有对象_int	= 181;
public static final String	di_提示没有封地	= "di_提示没有封地";
public static final int di_提示没有封地_int	= 254;
public static final String	di_提示没有师门	= "di_提示没有师门";
public static final int di_提示没有师门_int	= 179;
public static final String	di_提示没有战绩	= "di_提示没有战绩";
public static final int di_提示没有战绩_int	= 136;
public static final String	di_提示没有指定	= "di_提示没有指定";
public static final int di_提示没有指定_int	= 906;
public static final String	di_提示没有指定效果	= "di_提示没有指定效果";
public static final int di_提示没有指定效果_int	= 1832;
public static final String	di_提示没有援助	= "di_提示没有援助";
public static final int di_提示没有援助_int	= 374;
public static final String	di_提示没有权限	= "di_提示没有权限";
public static final int di_提示没有权限_int	= 307;
public static final String	di_提示没有点数	= "di_提示没有点数";
public static final int di_提示没有点数_int	= 400;
public static final String	di_提示没有玉玺	= "di_提示没有玉玺";
public static final int di_提示没有玉玺_int	= 505;
public static final String	di_提示没有空位	= "di_提示没有空位";
public static final int di_提示没有空位_int	= 292;
public static final String	di_提示没有空封	= "di_提示没有空封";
public static final int di_提示没有空封_int	= 908;
public static final String	di_提示没有结拜	= "di_提示没有结拜";
public static final int di_提示没有结拜_int	= 180;
public static final String	di_提示没有配兵	= "di_提示没有配兵";
public static final int di_提示没有配兵_int	= 627;
public static final String	di_提示没有驻扎	= "di_提示没有驻扎";
public static final int di_提示没有驻扎_int	= 654;
public static final String	di_提示没有黄金	= "di_提示没有黄金";
public static final int di_提示没有黄金_int	= 215;
public static final String	di_提示治疗失败	= "di_提示治疗失败";
public static final int di_提示治疗失败_int	= 929;
public static final String	di_提示注册关闭	= "di_提示注册关闭";
public static final int di_提示注册关闭_int	= 1521;
public static final String	di_提示注册成功	= "di_提示注册成功";
public static final int di_提示注册成功_int	= 1484;
public static final String	di_提示注败名在	= "di_提示注败名在";
public static final int di_提示注败名在_int	= 1490;
public static final String	di_提示注败它错	= "di_提示注败它错";
public static final int di_提示注败它错_int	= 1522;
public static final String	di_提示注部分	= "di_提示注部分";
public static final int di_提示注部分_int	= 596;
public static final String	di_提示洗点失败	= "di_提示洗点失败";
public static final int di_提示洗点失败_int	= 1341;
public static final String	di_提示派遣不通	= "di_提示派遣不通";
public static final int di_提示派遣不通_int	= 686;
public static final String	di_提示派遣无效	= "di_提示派遣无效";
public static final int di_提示派遣无效_int	= 680;
public static final String	di_提示添加成功	= "di_提示添加成功";
public static final int di_提示添加成功_int	= 1099;
public static final String	di_提示游戏容更	= "di_提示游戏容更";
public static final int di_提示游戏容更_int	= 1482;
public static final String	di_提示游戏恢复	= "di_提示游戏恢复";
public static final int di_提示游戏恢复_int	= 1475;
public static final String	di_提示游民发言	= "di_提示游民发言";
public static final int di_提示游民发言_int	= 177;
public static final String	di_提示游民操作	= "di_提示游民操作";
public static final int di_提示游民操作_int	= 827;
public static final String	di_提示游民查看	= "di_提示游民查看";
public static final int di_提示游民查看_int	= 829;
public static final String	di_提示激活成功	= "di_提示激活成功";
public static final int di_提示激活成功_int	= 2064;
public static final String	di_提示激活码空	= "di_提示激活码空";
public static final int di_提示激活码空_int	= 1520;
public static final String	di_提示激活称号中	= "di_提示激活称号中";
public static final int di_提示激活称号中_int	= 2034;
public static final String	di_提示灭国	= "di_提示灭国";
/**
 * Adding a new pair means picking an int that no other field in this class already uses. The list
 * does not enforce that.
 */
public static final int di_提示灭国_int	= 2255;
public static final String	di_提示点数不够	= "di_提示点数不够";
public static final int di_提示点数不够_int	= 546;
public static final String	di_提示版本不配	= "di_提示版本不配";
public static final int di_提示版本不配_int	= 1638;
public static final String	di_提示版本过低	= "di_提示版本过低";
/**
 * This id, 20, is lower than nearly every other entry. New pairs can go anywhere in the list,
 * because the order of declaration carries no meaning for the numbers.
 */
public static final int di_提示版本过低_int	= 20;
public static final String	di_提示物品丢弃	= "di_提示物品丢弃";
public static final int di_提示物品丢弃_int	= 1850;
public static final String	di_提示特殊强化中	= "di_提示特殊强化中";
public static final int di_提示特殊强化中_int	= 1833;
public static final String	di_提示玩到11级	= "di_提示玩到11级";
/**
 * The digits in this key are part of the key itself. The string must match the field name exactly,
 * digits included.
 */
public static final int di_提示玩到11级_int	= 1616;
public static final String	di_提示玩家信息	= "di_提示玩家信息";
public static final int di_提示玩家信息_int	= 158;
public static final String	di_提示生成订单	= "di_提示生成订单";
public static final int di_提示生成订单_int	= 1746;
public static final String	di_提示用户不在	= "di_提示用户不在";
public static final int di_提示用户不在_int	= 1487;
public static final String	di_提示申加失败	= "di_提示申加失败";
public static final int di_提示申加失败_int	= 1502;
public static final String	di_提示申请为空	= "di_提示申请为空";
public static final int di_提示申请为空_int	= 367;
public static final String	di_提示申请失败	= "di_提示申请失败";
public static final int di_提示申请失败_int	= 296;
public static final String	di_提示申请换国	= "di_提示申请换国";
public static final int di_提示申请换国_int	= 500;
public static final String	di_提示申请提交	= "di_提示申请提交";
public static final int di_提示申请提交_int	= 573;
public static final String	di_提示电脑开充值地址	= "di_提示电脑开充值地址";
public static final int di_提示电脑开充值地址_int	= 1758;
public static final String	di_提示登败未知	= "di_提示登败未知";
public static final int di_提示登败未知_int	= 1489;
public static final String	di_提示登败重新	= "di_提示登败重新";
public static final int di_提示登败重新_int	= 1519;
public static final String	di_提示登败重登	= "di_提示登败重登";
public static final int di_提示登败重登_int	= 1511;
public static final String	di_提示登陆失败	= "di_提示登陆失败";
public static final int di_提示登陆失败_int	= 1527;
public static final String	di_提示白银不足	= "di_提示白银不足";
public static final int di_提示白银不足_int	= 876;
public static final String	di_提示目前该将	= "di_提示目前该将";
public static final int di_提示目前该将_int	= 1264;
public static final String	di_提示目标不在	= "di_提示目标不在";
public static final int di_提示目标不在_int	= 576;
public static final String	di_提示目标不存	= "di_提示目标不存";
public static final int di_提示目标不存_int	= 685;
public static final String	di_提示目标国家	= "di_提示目标国家";
public static final int di_提示目标国家_int	= 577;
public static final String	di_提示目标无敌	= "di_提示目标无敌";
public static final int di_提示目标无敌_int	= 665;
public static final String	di_提示确定兑换	= "di_提示确定兑换";
public static final int di_提示确定兑换_int	= 1748;
public static final String	di_提示确定取消状态	= "di_提示确定取消状态";
public static final int di_提示确定取消状态_int	= 2284;
public static final String	di_提示确定弃封	= "di_提示确定弃封";
public static final int di_提示确定弃封_int	= 725;
public static final String	di_提示确定更密	= "di_提示确定更密";
public static final int di_提示确定更密_int	= 1630;
public static final String	di_提示确定派遣	= "di_提示确定派遣";
public static final int di_提示确定派遣_int	= 46;
public static final String	di_提示确定禅让	= "di_提示确定禅让";
public static final int di_提示确定禅让_int	= 455;
public static final String	di_提示确定绑信	= "di_提示确定绑信";
public static final int di_提示确定绑信_int	= 1478;
public static final String	di_提示确定要取消转服	= "di_提示确定要取消转服";
public static final int di_提示确定要取消转服_int	= 1747;
public static final String	di_提示确定转换	= "di_提示确定转换";
public static final int di_提示确定转换_int	= 1701;
public static final String	di_提示离开军团	= "di_提示离开军团";
public static final int di_提示离开军团_int	= 467;
public static final String	di_提示私聊NPC	= "di_提示私聊NPC";
/**
 * The Latin letters in this key also belong to the key. They must be kept identical in both the
 * field name and the string.
 */
public static final int di_提示私聊NPC_int	= 1126;
public static final String	di_提示科技已满	= "di_提示科技已满";
public static final int di_提示科技已满_int	= 550;
public static final String	di_提示称号系统冷却剩余	= "di_提示称号系统冷却剩余";
public static final int di_提示称号系统冷却剩余_int	= 2063;
public static final String	di_提示称号规则说明	= "di_提示称号规则说明";
public static final int di_提示称号规则说明_int	= 2061;
public static final String	di_提示税率调整	= "di_提示税率调整";
public static final int di_提示税率调整_int	= 1858;
public static final String	di_提示空闲封地	= "di_提示空闲封地";
public static final int di_提示空闲封地_int	= 313;
public static final String	di_提示空闲平均	= "di_提示空闲平均";
public static final int di_提示空闲平均_int	= 795;
public static final String	di_提示竞选结束	= "di_提示竞选结束";
public static final int di_提示竞选结束_int	= 619;
public static final String	di_提示等待城主	= "di_提示等待城主";
public static final int di_提示等待城主_int	= 295;
public static final String	di_提示等待招募	= "di_提示等待招募";
public static final int di_提示等待招募_int	= 758;
public static final String	di_提示等待确认	= "di_提示等待确认";
public static final int di_提示等待确认_int	= 1109;
public static final String	di_提示等待解雇	= "di_提示等待解雇";
public static final int di_提示等待解雇_int	= 2297;
public static final String	di_提示等级不够	= "di_提示等级不够";
public static final int di_提示等级不够_int	= 402;
public static final String	di_提示等级不符	= "di_提示等级不符";
public static final int di_提示等级不符_int	= 123;
public static final String	di_提示粮不够加点	= "di_提示粮不够加点";
public static final int di_提示粮不够加点_int	= 548;
public static final String	di_提示粮不够转	= "di_提示粮不够转";
public static final int di_提示粮不够转_int	= 1695;
public static final String	di_提示粮食上限	= "di_提示粮食上限";
public static final int di_提示粮食上限_int	= 360;
public static final String	di_提示粮食不够	= "di_提示粮食不够";
public static final int di_提示粮食不够_int	= 302;
public static final String	di_提示粮食增产	= "di_提示粮食增产";
public static final int di_提示粮食增产_int	= 722;
public static final String	di_提示粮食超过	= "di_提示粮食超过";
public static final int di_提示粮食超过_int	= 570;
public static final String	di_提示绑定成功	= "di_提示绑定成功";
public static final int di_提示绑定成功_int	= 1491;
public static final String	di_提示结拜资源	= "di_提示结拜资源";
public static final int di_提示结拜资源_int	= 676;
public static final String	di_提示统帅未开	= "di_提示统帅未开";
public static final int di_提示统帅未开_int	= 1284;
public static final String	di_提示继续战斗	= "di_提示继续战斗";
public static final int di_提示继续战斗_int	= 1130;
public static final String	di_提示缓存不足	= "di_提示缓存不足";
public static final int di_提示缓存不足_int	= 1936;
public static final String	di_提示编辑公告	= "di_提示编辑公告";
public static final int di_提示编辑公告_int	= 231;
public static final String	di_提示缺少旌旗	= "di_提示缺少旌旗";
/**
 * Any new pair belongs inside this closing brace. Both of its members should be declared public
 * static final, like the others, so they stay constants.
 */
public static final int di_提示缺少旌旗_int	= 720;

	/**
	 * All fields are static final and initialized with literals, so they are compile-time
	 * constants. Java inlines them into every class that reads them. After changing a value,
	 * recompile those callers too, or they keep using the old one.
	 */
	public static final String di_提示网异创败 = "di_提示网异创败";
	/**
	 * The int ids do not follow declaration order and are not contiguous. Declaration order here
	 * follows the names. Add new pairs by name, and pick an id by checking the existing values,
	 * not by taking the next one down the file.
	 */
	public static final int di_提示网异创败_int = 1494;
	public static final String di_提示网异注败 = "di_提示网异注败";
	public static final int di_提示网异注败_int = 1485;
	public static final String di_提示网异登败 = "di_提示网异登败";
	public static final int di_提示网异登败_int = 1486;
	public static final String di_提示网络异常 = "di_提示网络异常";
	public static final int di_提示网络异常_int = 1510;
	public static final String di_提示职位已满 = "di_提示职位已满";
	public static final int di_提示职位已满_int = 564;
	public static final String di_提示联盟关系 = "di_提示联盟关系";
	public static final int di_提示联盟关系_int = 578;
	public static final String di_提示背包已上限 = "di_提示背包已上限";
	public static final int di_提示背包已上限_int = 1851;
	public static final String di_提示自己为师 = "di_提示自己为师";
	public static final int di_提示自己为师_int = 1062;
	public static final String di_提示自己为徒 = "di_提示自己为徒";
	public static final int di_提示自己为徒_int = 1063;
	public static final String di_提示自己地点 = "di_提示自己地点";
	public static final int di_提示自己地点_int = 672;
	public static final String di_提示自己新手 = "di_提示自己新手";
	public static final int di_提示自己新手_int = 678;
	public static final String di_提示自有封地 = "di_提示自有封地";
	public static final int di_提示自有封地_int = 673;
	public static final String di_提示获取失败 = "di_提示获取失败";
	public static final int di_提示获取失败_int = 1526;
	public static final String di_提示获将失败 = "di_提示获将失败";
	public static final int di_提示获将失败_int = 1340;
	public static final String di_提示获订号失败 = "di_提示获订号失败";
	public static final int di_提示获订号失败_int = 1754;
	public static final String di_提示营救失败 = "di_提示营救失败";
	public static final int di_提示营救失败_int = 937;
	/**
	 * The two rescue-failure variants (2279, 2280) are separate ids from the plain rescue-failure
	 * prompt (937). Code choosing a message must pick the specific id, because the base one does
	 * not cover them.
	 */
	public static final String di_提示营救失败没有突围 = "di_提示营救失败没有突围";
	public static final int di_提示营救失败没有突围_int = 2279;
	public static final String di_提示营救失败突围失败 = "di_提示营救失败突围失败";
	public static final int di_提示营救失败突围失败_int = 2280;
	public static final String di_提示营救成功 = "di_提示营救成功";
	public static final int di_提示营救成功_int = 936;
	public static final String di_提示营救频率过快 = "di_提示营救频率过快";
	public static final int di_提示营救频率过快_int = 2276;
	public static final String di_提示行动完毕 = "di_提示行动完毕";
	public static final int di_提示行动完毕_int = 620;
	public static final String di_提示被攻击人 = "di_提示被攻击人";
	public static final int di_提示被攻击人_int = 679;
	public static final String di_提示装备中 = "di_提示装备中";
	public static final int di_提示装备中_int = 1836;
	public static final String di_提示角色创成 = "di_提示角色创成";
	public static final int di_提示角色创成_int = 1495;
	public static final String di_提示角色数据正转入他服 = "di_提示角色数据正转入他服";
	public static final int di_提示角色数据正转入他服_int = 1753;
	public static final String di_提示角色空 = "di_提示角色空";
	public static final int di_提示角色空_int = 1518;
	public static final String di_提示角色表败 = "di_提示角色表败";
	public static final int di_提示角色表败_int = 1528;
	public static final String di_提示解散军团 = "di_提示解散军团";
	public static final int di_提示解散军团_int = 466;
	public static final String di_提示解散失败 = "di_提示解散失败";
	public static final int di_提示解散失败_int = 944;
	public static final String di_提示解散师门 = "di_提示解散师门";
	public static final int di_提示解散师门_int = 1052;
	public static final String di_提示解散队伍 = "di_提示解散队伍";
	public static final int di_提示解散队伍_int = 1168;
	public static final String di_提示解锁副本 = "di_提示解锁副本";
	public static final int di_提示解锁副本_int = 688;
	public static final String di_提示解雇失败 = "di_提示解雇失败";
	public static final int di_提示解雇失败_int = 1347;
	public static final String di_提示解雇将领 = "di_提示解雇将领";
	public static final int di_提示解雇将领_int = 1201;
	public static final String di_提示警情消失 = "di_提示警情消失";
	public static final int di_提示警情消失_int = 42;
	public static final String di_提示让贤成功 = "di_提示让贤成功";
	public static final int di_提示让贤成功_int = 322;
	public static final String di_提示访问中心 = "di_提示访问中心";
	public static final int di_提示访问中心_int = 1620;
	public static final String di_提示该章无关 = "di_提示该章无关";
	public static final int di_提示该章无关_int = 1134;
	public static final String di_提示该章未解 = "di_提示该章未解";
	public static final int di_提示该章未解_int = 1133;
	public static final String di_提示该账号类 = "di_提示该账号类";
	public static final int di_提示该账号类_int = 1624;
	public static final String di_提示请再接再厉 = "di_提示请再接再厉";
	public static final int di_提示请再接再厉_int = 1137;
	public static final String di_提示请军信息 = "di_提示请军信息";
	public static final int di_提示请军信息_int = 1906;
	public static final String di_提示请国详情 = "di_提示请国详情";
	public static final int di_提示请国详情_int = 1905;
	public static final String di_提示请城不在 = "di_提示请城不在";
	public static final int di_提示请城不在_int = 2016;
	public static final String di_提示请扩容中 = "di_提示请扩容中";
	public static final int di_提示请扩容中_int = 1846;
	public static final String di_提示请求失败 = "di_提示请求失败";
	public static final int di_提示请求失败_int = 703;
	public static final String di_提示请求成功 = "di_提示请求成功";
	public static final int di_提示请求成功_int = 317;
	/**
	 * The transfer-request ids sit in one run: 1749 for eligibility, 1750 for transfer info, and
	 * 1753 to 1755 nearby. Keep new transfer prompts from landing on those numbers.
	 */
	public static final String di_提示请求转服信 = "di_提示请求转服信";
	public static final int di_提示请求转服信_int = 1750;
	public static final String di_提示请转服资格 = "di_提示请转服资格";
	public static final int di_提示请转服资格_int = 1749;
	public static final String di_提示请阅读 = "di_提示请阅读";
	public static final int di_提示请阅读_int = 1474;
	public static final String di_提示调整成功 = "di_提示调整成功";
	public static final int di_提示调整成功_int = 320;
	public static final String di_提示调整税率 = "di_提示调整税率";
	public static final int di_提示调整税率_int = 229;
	public static final String di_提示败国不在 = "di_提示败国不在";
	public static final int di_提示败国不在_int = 1504;
	public static final String di_提示账号不空 = "di_提示账号不空";
	public static final int di_提示账号不空_int = 1476;
	public static final String di_提示账号中文 = "di_提示账号中文";
	public static final int di_提示账号中文_int = 2304;
	public static final String di_提示账号异常 = "di_提示账号异常";
	public static final int di_提示账号异常_int = 2022;
	public static final String di_提示账密不同 = "di_提示账密不同";
	public static final int di_提示账密不同_int = 1473;
	public static final String di_提示账密不空 = "di_提示账密不空";
	public static final int di_提示账密不空_int = 1470;
	public static final String di_提示账密不符 = "di_提示账密不符";
	public static final int di_提示账密不符_int = 1471;
	public static final String di_提示账密错误 = "di_提示账密错误";
	public static final int di_提示账密错误_int = 1506;
	public static final String di_提示购买成功 = "di_提示购买成功";
	public static final int di_提示购买成功_int = 1703;
	public static final String di_提示资新失败 = "di_提示资新失败";
	public static final int di_提示资新失败_int = 1483;
	public static final String di_提示资源下完 = "di_提示资源下完";
	public static final int di_提示资源下完_int = 1935;
	public static final String di_提示资源不足 = "di_提示资源不足";
	public static final int di_提示资源不足_int = 939;
	public static final String di_提示资源军队 = "di_提示资源军队";
	public static final int di_提示资源军队_int = 655;
	public static final String di_提示资源加成一点 = "di_提示资源加成一点";
	public static final int di_提示资源加成一点_int = 399;
	public static final String di_提示资源超时 = "di_提示资源超时";
	public static final int di_提示资源超时_int = 1191;
	public static final String di_提示资源转换 = "di_提示资源转换";
	public static final int di_提示资源转换_int = 1691;
	public static final String di_提示超出范围 = "di_提示超出范围";
	public static final int di_提示超出范围_int = 556;
	public static final String di_提示超时 = "di_提示超时";
	public static final int di_提示超时_int = 942;
	public static final String di_提示路径不通 = "di_提示路径不通";
	public static final int di_提示路径不通_int = 681;
	public static final String di_提示身份失败 = "di_提示身份失败";
	public static final int di_提示身份失败_int = 1533;
	public static final String di_提示转出服无角色 = "di_提示转出服无角色";
	public static final int di_提示转出服无角色_int = 2590;
	public static final String di_提示转换失败 = "di_提示转换失败";
	public static final int di_提示转换失败_int = 1704;
	public static final String di_提示转换成功 = "di_提示转换成功";
	public static final int di_提示转换成功_int = 1702;
	public static final String di_提示转服不空 = "di_提示转服不空";
	public static final int di_提示转服不空_int = 1516;
	public static final String di_提示转服功能 = "di_提示转服功能";
	public static final int di_提示转服功能_int = 1729;
	public static final String di_提示转服失败 = "di_提示转服失败";
	public static final int di_提示转服失败_int = 1530;
	public static final String di_提示转服成功 = "di_提示转服成功";
	public static final int di_提示转服成功_int = 1531;
	public static final String di_提示转服提示 = "di_提示转服提示";
	public static final int di_提示转服提示_int = 1728;
	/**
	 * The recharge input prompts use the consecutive ids 1738 to 1744, descending as the names
	 * sort here. For example, the card-number prompt is 1744 and the correct-denomination prompt
	 * is 1738. Any new id in that range would collide with one of them.
	 */
	public static final String di_提示输充值卡号 = "di_提示输充值卡号";
	public static final int di_提示输充值卡号_int = 1744;
	public static final String di_提示输充值卡密 = "di_提示输充值卡密";
	public static final int di_提示输充值卡密_int = 1743;
	public static final String di_提示输充值密码 = "di_提示输充值密码";
	public static final int di_提示输充值密码_int = 1742;
	public static final String di_提示输充值面额 = "di_提示输充值面额";
	public static final int di_提示输充值面额_int = 1741;
	public static final String di_提示输入充值面额 = "di_提示输入充值面额";
	public static final int di_提示输入充值面额_int = 1740;
	public static final String di_提示输入坐标 = "di_提示输入坐标";
	public static final int di_提示输入坐标_int = 610;
	public static final String di_提示输数值型面额 = "di_提示输数值型面额";
	public static final int di_提示输数值型面额_int = 1739;
	public static final String di_提示输标错误 = "di_提示输标错误";
	public static final int di_提示输标错误_int = 2015;
	/**
	 * 输正确面额 (1738) and 输数值型面额 (1739) are different prompts with neighbouring ids. Swapping the two
	 * numbers would show the wrong prompt without any compile error.
	 */
	public static final String di_提示输正确面额 = "di_提示输正确面额";
	public static final int di_提示输正确面额_int = 1738;
	public static final String di_提示迁封失败 = "di_提示迁封失败";
	public static final int di_提示迁封失败_int = 912;
	public static final String di_提示迁封无效 = "di_提示迁封无效";
	public static final int di_提示迁封无效_int = 907;
	public static final String di_提示过于遥远 = "di_提示过于遥远";
	public static final int di_提示过于遥远_int = 684;
	public static final String di_提示返回世界 = "di_提示返回世界";
	public static final int di_提示返回世界_int = 958;
	public static final String di_提示返回重登录 = "di_提示返回重登录";
	public static final int di_提示返回重登录_int = 1755;
	public static final String di_提示进入充值界面 = "di_提示进入充值界面";
	public static final int di_提示进入充值界面_int = 1752;
	public static final String di_提示进入场景 = "di_提示进入场景";
	public static final int di_提示进入场景_int = 1939;
	public static final String di_提示进入战斗 = "di_提示进入战斗";
	public static final int di_提示进入战斗_int = 1938;
	public static final String di_提示进行评价 = "di_提示进行评价";
	public static final int di_提示进行评价_int = 1617;
	public static final String di_提示迷未认证 = "di_提示迷未认证";
	public static final int di_提示迷未认证_int = 1535;
	public static final String di_提示退出师门 = "di_提示退出师门";
	public static final int di_提示退出师门_int = 1051;
	public static final String di_提示退出建国 = "di_提示退出建国";
	public static final int di_提示退出建国_int = 524;
	public static final String di_提示退出游戏 = "di_提示退出游戏";
	public static final int di_提示退出游戏_int = 1953;
	public static final String di_提示退出结拜 = "di_提示退出结拜";
	public static final int di_提示退出结拜_int = 1072;
	public static final String di_提示退出队伍 = "di_提示退出队伍";
	public static final int di_提示退出队伍_int = 1170;
	public static final String di_提示选中将领 = "di_提示选中将领";
	public static final int di_提示选中将领_int = 617;
	public static final String di_提示选定关卡 = "di_提示选定关卡";
	public static final int di_提示选定关卡_int = 690;
	public static final String di_提示选择关卡 = "di_提示选择关卡";
	public static final int di_提示选择关卡_int = 134;
	public static final String di_提示选择县城 = "di_提示选择县城";
	public static final int di_提示选择县城_int = 516;
	public static final String di_提示选择头像 = "di_提示选择头像";
	public static final int di_提示选择头像_int = 1493;
	public static final String di_提示选择将领 = "di_提示选择将领";
	public static final int di_提示选择将领_int = 616;
	public static final String di_提示选择装备将领 = "di_提示选择装备将领";
	public static final int di_提示选择装备将领_int = 1843;
	public static final String di_提示通行证登 = "di_提示通行证登";
	public static final int di_提示通行证登_int = 1505;
	public static final String di_提示道具不足 = "di_提示道具不足";
	public static final int di_提示道具不足_int = 905;
	public static final String di_提示道路阻击 = "di_提示道路阻击";
	public static final int di_提示道路阻击_int = 683;
	public static final String di_提示遣散全部 = "di_提示遣散全部";
	public static final int di_提示遣散全部_int = 839;
	public static final String di_提示邀请失败 = "di_提示邀请失败";
	public static final int di_提示邀请失败_int = 1108;
	public static final String di_提示邮容为空 = "di_提示邮容为空";
	public static final int di_提示邮容为空_int = 1066;
	public static final String di_提示邮标为空 = "di_提示邮标为空";
	public static final int di_提示邮标为空_int = 1065;
	public static final String di_提示部队返回 = "di_提示部队返回";
	public static final int di_提示部队返回_int = 45;
	public static final String di_提示都城让贤 = "di_提示都城让贤";
	public static final int di_提示都城让贤_int = 323;
	public static final String di_提示配兵失败 = "di_提示配兵失败";
	public static final int di_提示配兵失败_int = 1348;
	public static final String di_提示配置代理 = "di_提示配置代理";
	public static final int di_提示配置代理_int = 1513;
	public static final String di_提示配置失败 = "di_提示配置失败";
	public static final int di_提示配置失败_int = 1512;
	public static final String di_提示配置直连 = "di_提示配置直连";
	public static final int di_提示配置直连_int = 1514;
	public static final String di_提示释放失败 = "di_提示释放失败";
	public static final int di_提示释放失败_int = 933;
	public static final String di_提示释放成功 = "di_提示释放成功";
	public static final int di_提示释放成功_int = 934;
	/**
	 * The string value carries the digit "6" from the field name unchanged. Treat it as part of
	 * the key, not as a configurable length.
	 */
	public static final String di_提示重密6位 = "di_提示重密6位";
	public static final int di_提示重密6位_int = 1623;
	public static final String di_提示重密不同 = "di_提示重密不同";
	public static final int di_提示重密不同_int = 1622;
	public static final String di_提示重新刷副 = "di_提示重新刷副";
	public static final int di_提示重新刷副_int = 1188;
	public static final String di_提示重新申请 = "di_提示重新申请";
	public static final int di_提示重新申请_int = 1503;
	public static final String di_提示重新选择 = "di_提示重新选择";

	/**
	 * Each string constant's value is exactly its own field name, so a key read at run time can be
	 * matched back to the field by text. Renaming a field without changing its value, or the
	 * reverse, breaks that match.
	 */
	public final static String di_提示重选充值方式 = "di_提示重选充值方式";
	public final static String di_提示野城 = "di_提示野城";
	public final static String di_提示金不足扩容 = "di_提示金不足扩容";
	public final static String di_提示金钱不足 = "di_提示金钱不足";
	public final static String di_提示钱不够转 = "di_提示钱不够转";
	public final static String di_提示钱分配上限 = "di_提示钱分配上限";
	public final static String di_提示铜钱不够 = "di_提示铜钱不够";
	public final static String di_提示铜钱不足 = "di_提示铜钱不足";
	public final static String di_提示铜钱增产 = "di_提示铜钱增产";
	public final static String di_提示铜钱超过 = "di_提示铜钱超过";
	public final static String di_提示门户城池 = "di_提示门户城池";
	public final static String di_提示门户竞选 = "di_提示门户竞选";
	public final static String di_提示队伍已满 = "di_提示队伍已满";
	public final static String di_提示队伍更败 = "di_提示队伍更败";
	public final static String di_提示队列已满1 = "di_提示队列已满1";
	public final static String di_提示防守中不装备 = "di_提示防守中不装备";
	public final static String di_提示防御加成 = "di_提示防御加成";
	public final static String di_提示隐藏成就 = "di_提示隐藏成就";
	public final static String di_提示隐藏成就说明 = "di_提示隐藏成就说明";
	public final static String di_提示需要县城 = "di_提示需要县城";
	public final static String di_提示非法输入 = "di_提示非法输入";
	public final static String di_提示非竞选者 = "di_提示非竞选者";
	public final static String di_提示领取任务 = "di_提示领取任务";
	public final static String di_提示领取成就 = "di_提示领取成就";
	public final static String di_提示驱逐中 = "di_提示驱逐中";
	public final static String di_提示驱逐失败 = "di_提示驱逐失败";
	public final static String di_提示驱逐封地 = "di_提示驱逐封地";
	public final static String di_提示驻防失败 = "di_提示驻防失败";
	public final static String di_提示驻防管理 = "di_提示驻防管理";
	public final static String di_提示黄金治愈 = "di_提示黄金治愈";
	public final static String di_提高军队容量 = "di_提高军队容量";
	public final static String di_提高粮食产量 = "di_提高粮食产量";
	public final static String di_支持人数 = "di_支持人数";
	public final static String di_支持数 = "di_支持数";
	public final static String di_收件人 = "di_收件人";
	public final static String di_收件箱 = "di_收件箱";
	public final static String di_收徒 = "di_收徒";
	public final static String di_收押封地 = "di_收押封地";
	public final static String di_收获期 = "di_收获期";
	public final static String di_收藏城池 = "di_收藏城池";
	public final static String di_收藏成功 = "di_收藏成功";
	public final static String di_收费 = "di_收费";
	public final static String di_攻克奖励 = "di_攻克奖励";
	public final static String di_攻击 = "di_攻击";
	public final static String di_攻击力 = "di_攻击力";
	public final static String di_攻击加成 = "di_攻击加成";
	public final static String di_攻击速度 = "di_攻击速度";
	public final static String di_攻占 = "di_攻占";
	public final static String di_攻占城池 = "di_攻占城池";
	public final static String di_攻防剩余 = "di_攻防剩余";
	public final static String di_攻防部队 = "di_攻防部队";
	public final static String di_放弃宝藏提示 = "di_放弃宝藏提示";
	public final static String di_放弃被俘 = "di_放弃被俘";
	public final static String di_效率 = "di_效率";
	public final static String di_敌军剩余 = "di_敌军剩余";
	public final static String di_敌军无损 = "di_敌军无损";
	public final static String di_敌方损耗 = "di_敌方损耗";
	public final static String di_数据加载耐心等待描述 = "di_数据加载耐心等待描述";
	public final static String di_数据请求中 = "di_数据请求中";
	public final static String di_数量 = "di_数量";
	public final static String di_文 = "di_文";
	public final static String di_文官 = "di_文官";
	public final static String di_新密码 = "di_新密码";
	public final static String di_新手 = "di_新手";
	public final static String di_新手任务 = "di_新手任务";
	public final static String di_新手保护 = "di_新手保护";
	public final static String di_新手讨伐黄巾贼 = "di_新手讨伐黄巾贼";
	public final static String di_新手兴建农场 = "di_新手兴建农场";
	public final static String di_新税率 = "di_新税率";
	public final static String di_新野 = "di_新野";
	public final static String di_施肥 = "di_施肥";
	public final static String di_施肥冷却 = "di_施肥冷却";
	public final static String di_无 = "di_无";
	public final static String di_无军队驻 = "di_无军队驻";
	public final static String di_无可补签天数 = "di_无可补签天数";
	public final static String di_无名 = "di_无名";
	public final static String di_无将领 = "di_无将领";
	public final static String di_无归属 = "di_无归属";
	public final static String di_无战役结果 = "di_无战役结果";
	public final static String di_无挑战服 = "di_无挑战服";
	public final static String di_无损闯关 = "di_无损闯关";
	public final static String di_无支持 = "di_无支持";
	public final static String di_无攻打目标 = "di_无攻打目标";
	public final static String di_无文官名册提示1 = "di_无文官名册提示1";
	public final static String di_无文官名册提示2 = "di_无文官名册提示2";
	public final static String di_无服信息 = "di_无服信息";
	public final static String di_无法配兵 = "di_无法配兵";
	public final static String di_无状态 = "di_无状态";
	public final static String di_无画册 = "di_无画册";
	public final static String di_无空闲不换 = "di_无空闲不换";
	public final static String di_无被俘将领 = "di_无被俘将领";
	public final static String di_无该道具 = "di_无该道具";
	public final static String di_无近信息 = "di_无近信息";
	public final static String di_无通关录 = "di_无通关录";
	public final static String di_无配兵 = "di_无配兵";
	public final static String di_无限量 = "di_无限量";
	public final static String di_无需账号密码 = "di_无需账号密码";
	public final static String di_无驻防将 = "di_无驻防将";
	public final static String di_日期 = "di_日期";
	public final static String di_日本 = "di_日本";
	public final static String di_日活跃奖励 = "di_日活跃奖励";
	public final static String di_时间 = "di_时间";
	public final static String di_时间分 = "di_时间分";
	public final static String di_时间秒 = "di_时间秒";
	public final static String di_明天 = "di_明天";
	public final static String di_星 = "di_星";
	public final static String di_星级 = "di_星级";
	public final static String di_是 = "di_是";
	public final static String di_是否仇人 = "di_是否仇人";
	public final static String di_是否刷新文官列表 = "di_是否刷新文官列表";
	public final static String di_是否征收 = "di_是否征收";
	public final static String di_是否领取 = "di_是否领取";
	public final static String di_是否驻防 = "di_是否驻防";
	public final static String di_是访问官网 = "di_是访问官网";
	public final static String di_是退出游戏 = "di_是退出游戏";
	public final static String di_显示 = "di_显示";
	public final static String di_显示VIP = "di_显示VIP";
	public final static String di_显示绑定 = "di_显示绑定";
	public final static String di_显示调整 = "di_显示调整";
	public final static String di_普通 = "di_普通";
	public final static String di_普通会员 = "di_普通会员";
	public final static String di_普通急招 = "di_普通急招";
	public final static String di_普通炼魂 = "di_普通炼魂";
	public final static String di_智力 = "di_智力";
	public final static String di_智力加防 = "di_智力加防";
	public final static String di_智能 = "di_智能";
	public final static String di_暂无 = "di_暂无";
	public final static String di_暂无上期奖励 = "di_暂无上期奖励";
	public final static String di_暂无商品 = "di_暂无商品";
	public final static String di_暂无数据 = "di_暂无数据";
	public final static String di_暂无记录 = "di_暂无记录";
	public final static String di_暂时没有记录 = "di_暂时没有记录";
	public final static String di_更多信息 = "di_更多信息";
	public final static String di_更换兵种 = "di_更换兵种";
	public final static String di_更新中 = "di_更新中";
	public final static String di_更新装备中 = "di_更新装备中";
	public final static String di_最优攻击 = "di_最优攻击";
	/**
	 * The string keys are not in the same order as the int ids further down. This one sits between
	 * 最优攻击 and 最弱攻击 here but after 最热 in the id block. Pair a key with its id by the shared name
	 * plus the "_int" suffix, never by position.
	 */
	public final static String di_最近 = "di_最近";
	public final static String di_最弱攻击 = "di_最弱攻击";
	public final static String di_最强攻击 = "di_最强攻击";
	public final static String di_最新 = "di_最新";
	public final static String di_最新用户协议提示 = "di_最新用户协议提示";
	public final static String di_最火 = "di_最火";
	public final static String di_最热 = "di_最热";
	public final static String di_月前 = "di_月前";
	public final static String di_月活跃分 = "di_月活跃分";
	public final static String di_月活跃奖励 = "di_月活跃奖励";
	public final static String di_服 = "di_服";
	public final static String di_服列失败 = "di_服列失败";
	public final static String di_服务关闭 = "di_服务关闭";
	public final static String di_服务启动 = "di_服务启动";
	public final static String di_服务器列 = "di_服务器列";
	public final static String di_服务爆满 = "di_服务爆满";
	public final static String di_未任命 = "di_未任命";
	public final static String di_未修缮 = "di_未修缮";
	public final static String di_未修缮提示 = "di_未修缮提示";
	public final static String di_未刷新 = "di_未刷新";
	public final static String di_未回复 = "di_未回复";
	public final static String di_未寻得宝藏提示 = "di_未寻得宝藏提示";
	public final static String di_未找到名将 = "di_未找到名将";
	
	
	
	
	/**
	 * Each id pairs with the string key of the same name minus "_int". For example, di_提示野城 goes
	 * with di_提示野城_int = 256. This first id has no string key declared in this class.
	 */
	public final static int di_提示重新选择_int = 695;
	public final static int di_提示重选充值方式_int = 1730;
	public final static int di_提示野城_int = 256;
	public final static int di_提示金不足扩容_int = 1845;
	public final static int di_提示金钱不足_int = 294;
	public final static int di_提示钱不够转_int = 1694;
	public final static int di_提示钱分配上限_int = 357;
	public final static int di_提示铜钱不够_int = 547;
	public final static int di_提示铜钱不足_int = 201;
	public final static int di_提示铜钱增产_int = 723;
	public final static int di_提示铜钱超过_int = 569;
	public final static int di_提示门户城池_int = 259;
	public final static int di_提示门户竞选_int = 298;
	public final static int di_提示队伍已满_int = 696;
	public final static int di_提示队伍更败_int = 1186;
	public final static int di_提示队列已满1_int = 940;
	public final static int di_提示防守中不装备_int = 1841;
	public final static int di_提示防御加成_int = 398;
	public final static int di_提示隐藏成就_int = 1090;
	public final static int di_提示隐藏成就说明_int = 2057;
	public final static int di_提示需要县城_int = 506;
	public final static int di_提示非法输入_int = 895;
	public final static int di_提示非竞选者_int = 682;
	public final static int di_提示领取任务_int = 1911;
	public final static int di_提示领取成就_int = 1929;
	public final static int di_提示驱逐中_int = 1854;
	public final static int di_提示驱逐失败_int = 308;
	public final static int di_提示驱逐封地_int = 305;
	public final static int di_提示驻防失败_int = 311;
	public final static int di_提示驻防管理_int = 230;
	public final static int di_提示黄金治愈_int = 847;
	public final static int di_提高军队容量_int = 978;
	public final static int di_提高粮食产量_int = 981;
	public final static int di_支持人数_int = 282;
	public final static int di_支持数_int = 274;
	public final static int di_收件人_int = 1660;
	public final static int di_收件箱_int = 1674;
	public final static int di_收徒_int = 165;
	public final static int di_收押封地_int = 1282;
	public final static int di_收获期_int = 2743;
	public final static int di_收藏城池_int = 2168;
	public final static int di_收藏成功_int = 2167;
	public final static int di_收费_int = 1437;
	public final static int di_攻克奖励_int = 646;
	public final static int di_攻击_int = 2089;
	public final static int di_攻击力_int = 770;
	public final static int di_攻击加成_int = 406;
	public final static int di_攻击速度_int = 773;
	public final static int di_攻占_int = 2088;
	public final static int di_攻占城池_int = 623;
	public final static int di_攻防剩余_int = 125;
	public final static int di_攻防部队_int = 128;
	public final static int di_放弃宝藏提示_int = 2652;
	public final static int di_放弃被俘_int = 1232;
	public final static int di_效率_int = 331;
	public final static int di_敌军剩余_int = 465;
	public final static int di_敌军无损_int = 1668;
	public final static int di_敌方损耗_int = 1139;
	public final static int di_数据加载耐心等待描述_int = 2829;
	public final static int di_数据请求中_int = 2593;
	public final static int di_数量_int = 349;
	public final static int di_文_int = 2836;
	public final static int di_文官_int = 2772;
	public final static int di_新密码_int = 2183;
	public final static int di_新手_int = 1648;
	public final static int di_新手任务_int = 2234;
	public final static int di_新手保护_int = 245;
	public final static int di_新手讨伐黄巾贼_int = 2237;
	public final static int di_新手兴建农场_int = 2235;
	public final static int di_新税率_int = 2184;
	public final static int di_新野_int = 139;
	public final static int di_施肥_int = 2747;
	public final static int di_施肥冷却_int = 2742;
	public final static int di_无_int = 2274;
	public final static int di_无军队驻_int = 657;
	public final static int di_无可补签天数_int = 2469;
	public final static int di_无名_int = 1189;
	public final static int di_无将领_int = 598;
	public final static int di_无归属_int = 1329;
	public final static int di_无战役结果_int = 1663;
	public final static int di_无挑战服_int = 1443;
	public final static int di_无损闯关_int = 69;
	public final static int di_无支持_int = 276;
	public final static int di_无攻打目标_int = 606;
	public final static int di_无文官名册提示1_int = 2863;
	public final static int di_无文官名册提示2_int = 2864;
	public final static int di_无服信息_int = 1440;
	public final static int di_无法配兵_int = 1301;
	public final static int di_无状态_int = 78;
	public final static int di_无画册_int = 1326;
	public final static int di_无空闲不换_int = 2136;
	public final static int di_无被俘将领_int = 1664;
	public final static int di_无该道具_int = 540;
	public final static int di_无近信息_int = 1439;
	public final static int di_无通关录_int = 1147;
	public final static int di_无配兵_int = 2179;
	public final static int di_无限量_int = 866;
	public final static int di_无需账号密码_int = 2289;
	public final static int di_无驻防将_int = 831;
	public final static int di_日期_int = 2339;
	public final static int di_日本_int = 1429;
	public final static int di_日活跃奖励_int = 2714;
	public final static int di_时间_int = 1438;
	public final static int di_时间分_int = 2084;
	public final static int di_时间秒_int = 2133;
	public final static int di_明天_int = 2135;
	public final static int di_星_int = 2596;
	public final static int di_星级_int = 2598;
	public final static int di_是_int = 808;
	public final static int di_是否仇人_int = 649;
	public final static int di_是否刷新文官列表_int = 2773;
	public final static int di_是否征收_int = 265;
	public final static int di_是否领取_int = 2510;
	public final static int di_是否驻防_int = 834;
	public final static int di_是访问官网_int = 2162;
	public final static int di_是退出游戏_int = 2166;
	public final static int di_显示_int = 1399;
	public final static int di_显示VIP_int = 2423;
	public final static int di_显示绑定_int = 1567;
	public final static int di_显示调整_int = 952;
	public final static int di_普通_int = 1214;
	public final static int di_普通会员_int = 2330;
	public final static int di_普通急招_int = 798;
	public final static int di_普通炼魂_int = 2641;
	public final static int di_智力_int = 1222;
	public final static int di_智力加防_int = 1260;
	public final static int di_智能_int = 1426;
	public final static int di_暂无_int = 131;
	public final static int di_暂无上期奖励_int = 2556;
	public final static int di_暂无商品_int = 1643;
	public final static int di_暂无数据_int = 1593;
	public final static int di_暂无记录_int = 2521;
	public final static int di_暂时没有记录_int = 2405;
	public final static int di_更多信息_int = 2311;
	public final static int di_更换兵种_int = 1302;
	public final static int di_更新中_int = 1646;
	public final static int di_更新装备中_int = 2096;
	/**
	 * 最优攻击 and 最强攻击 have the adjacent ids 37 and 38, while 最弱攻击 between them has 2199. Ids of
	 * related names need not be near each other, so no range arithmetic should be based on them.
	 */
	public final static int di_最优攻击_int = 37;
	public final static int di_最弱攻击_int = 2199;
	public final static int di_最强攻击_int = 38;
	public final static int di_最新_int = 1421;
	public final static int di_最新用户协议提示_int = 2711;
	public final static int di_最火_int = 1422;
	public final static int di_最热_int = 1420;
	/**
	 * This id is listed after 最热, while its string key is listed after 最优攻击. The two blocks are
	 * ordered independently.
	 */
	public final static int di_最近_int = 1423;
	public final static int di_月前_int = 2522;
	public final static int di_月活跃分_int = 2713;
	public final static int di_月活跃奖励_int = 2716;
	public final static int di_服_int = 1588;
	public final static int di_服列失败_int = 1442;
	public final static int di_服务关闭_int = 2211;
	public final static int di_服务启动_int = 2209;
	public final static int di_服务器列_int = 1441;
	public final static int di_服务爆满_int = 2210;
	public final static int di_未任命_int = 2725;
	public final static int di_未修缮_int = 2838;
	public final static int di_未修缮提示_int = 2851;
	public final static int di_未刷新_int = 2765;
	public final static int di_未回复_int = 2343;
	public final static int di_未寻得宝藏提示_int = 2650;
	public final static int di_未找到名将_int = 1331;

	/**
	 * Each String constant holds exactly its own field name, so the key text and the identifier
	 * always match. If a field is renamed, keep the literal unchanged, or lookups by the old text
	 * will stop matching. The paired _int value is separate from the string and does not follow
	 * from it.
	 */
	public static final String di_未有师徒="di_未有师徒";
	/**
	 * These are compile-time constants, so Java copies their values into every class that reads
	 * them. If a value here changes, recompile the classes that use it, or they keep the old
	 * number.
	 */
	public static final int di_未有师徒_int = 1048;
	public static final String di_未激活="di_未激活";
	public static final int di_未激活_int = 2868;
	/**
	 * The integers are not in declaration order. For example, di_未知 is 185 while its neighbours
	 * are 2868 and 2654. Find a key's number from its own _int field, never from its position in
	 * the list.
	 */
	public static final String di_未知="di_未知";
	public static final int di_未知_int = 185;
	public static final String di_未知宝藏="di_未知宝藏";
	public static final int di_未知宝藏_int = 2654;
	public static final String di_未种植="di_未种植";
	public static final int di_未种植_int = 2760;
	public static final String di_未解锁="di_未解锁";
	public static final int di_未解锁_int = 2177;
	public static final String di_未评价="di_未评价";
	public static final int di_未评价_int = 2341;
	public static final String di_未赏赐="di_未赏赐";
	public static final int di_未赏赐_int = 2840;
	public static final String di_未选择一个问题="di_未选择一个问题";
	public static final int di_未选择一个问题_int = 2359;
	/**
	 * The question prompt and its description have consecutive values, 2359 and 2360. Nothing here
	 * requires this, so code should not compute one as the other plus one.
	 */
	public static final String di_未选择一个问题描述="di_未选择一个问题描述";
	public static final int di_未选择一个问题描述_int = 2360;
	public static final String di_未配兵="di_未配兵";
	/**
	 * Values can be very small, as low as 30 here, so there is no minimum range to check against.
	 */
	public static final int di_未配兵_int = 30;
	public static final String di_未配置进攻阵容="di_未配置进攻阵容";
	public static final int di_未配置进攻阵容_int = 2529;
	public static final String di_未闯关="di_未闯关";
	public static final int di_未闯关_int = 109;
	public static final String di_本国国王名将列表="di_本国国王名将列表";
	public static final int di_本国国王名将列表_int = 2594;
	public static final String di_本封将数="di_本封将数";
	public static final int di_本封将数_int = 1207;
	public static final String di_本日自动闯关次数="di_本日自动闯关次数";
	public static final int di_本日自动闯关次数_int = 2422;
	public static final String di_本月累计签到="di_本月累计签到";
	public static final int di_本月累计签到_int = 2400;
	public static final String di_本道具已经购买="di_本道具已经购买";
	public static final int di_本道具已经购买_int = 2540;
	public static final String di_机锋号="di_机锋号";
	public static final int di_机锋号_int = 1556;
	public static final String di_来犯君主="di_来犯君主";
	public static final int di_来犯君主_int = 43;
	/**
	 * The cooldown entry declared next has a lower value, 2741, than this entry, 2746.
	 * Alphabetical or declaration order says nothing about numeric order.
	 */
	public static final String di_松土="di_松土";
	public static final int di_松土_int = 2746;
	public static final String di_松土冷却="di_松土冷却";
	public static final int di_松土冷却_int = 2741;
	public static final String di_查看="di_查看";
	public static final int di_查看_int = 2771;
	public static final String di_查看资料="di_查看资料";
	public static final int di_查看资料_int = 162;
	public static final String di_标注内容="di_标注内容";
	public static final int di_标注内容_int = 1372;
	public static final String di_标记问题已解决="di_标记问题已解决";
	public static final int di_标记问题已解决_int = 2363;
	/**
	 * The int for di_标题 is declared further down, after di_标题MM帮助 and its value. Pairs are matched
	 * by the _int name suffix, not by being next to each other. Keep that in mind when moving or
	 * sorting lines.
	 */
	public static final String di_标题="di_标题";
	public static final String di_标题MM帮助="di_标题MM帮助";
	public static final int di_标题MM帮助_int = 1951;
	/**
	 * This is the value for di_标题, not for the line just above it. Its 1661 sits below most other
	 * di_标题 entries, which fall roughly between 1767 and 2045.
	 */
	public static final int di_标题_int = 1661;
	public static final String di_标题三件事="di_标题三件事";
	public static final int di_标题三件事_int = 58;
	/**
	 * Many di_标题 entries fall in a dense run near 1767 to 2045, but several sit far outside it:
	 * 54, 58, 60, 334, 337, 486, 513 and 1077. Check a value against the existing ones before
	 * adding a new entry, rather than assuming a free range.
	 */
	public static final String di_标题下载中="di_标题下载中";
	public static final int di_标题下载中_int = 1933;
	public static final String di_标题世界地图="di_标题世界地图";
	public static final int di_标题世界地图_int = 1948;
	public static final String di_标题世界排行="di_标题世界排行";
	public static final int di_标题世界排行_int = 1897;
	public static final String di_标题个人中心="di_标题个人中心";
	public static final int di_标题个人中心_int = 1997;
	public static final String di_标题个数="di_标题个数";
	public static final int di_标题个数_int = 1808;
	public static final String di_标题为空="di_标题为空";
	public static final int di_标题为空_int = 2372;
	public static final String di_标题主线副本="di_标题主线副本";
	public static final int di_标题主线副本_int = 1988;
	public static final String di_标题书院正在升级中="di_标题书院正在升级中";
	public static final int di_标题书院正在升级中_int = 1802;
	public static final String di_标题产粮="di_标题产粮";
	public static final int di_标题产粮_int = 1783;
	public static final String di_标题产钱="di_标题产钱";
	public static final int di_标题产钱_int = 1782;
	public static final String di_标题人口="di_标题人口";
	public static final int di_标题人口_int = 1781;
	public static final String di_标题任务="di_标题任务";
	public static final int di_标题任务_int = 1809;
	public static final String di_标题任务奖励="di_标题任务奖励";
	public static final int di_标题任务奖励_int = 1915;
	public static final String di_标题任务指引="di_标题任务指引";
	public static final int di_标题任务指引_int = 1914;
	public static final String di_标题任务描述="di_标题任务描述";
	public static final int di_标题任务描述_int = 1912;
	public static final String di_标题任务目标="di_标题任务目标";
	public static final int di_标题任务目标_int = 1913;
	public static final String di_标题伴游="di_标题伴游";
	public static final int di_标题伴游_int = 54;
	public static final String di_标题使用="di_标题使用";
	public static final int di_标题使用_int = 1770;
	public static final String di_标题使用道具="di_标题使用道具";
	public static final int di_标题使用道具_int = 1812;
	public static final String di_标题侍郎="di_标题侍郎";
	public static final int di_标题侍郎_int = 1793;
	public static final String di_标题俘虏="di_标题俘虏";
	/**
	 * No value repeats among the integers in this list. A new entry that reused one would make two
	 * keys share a number.
	 */
	public static final int di_标题俘虏_int = 1982;
	public static final String di_标题信息="di_标题信息";
	public static final int di_标题信息_int = 1977;
	public static final String di_标题修改公告="di_标题修改公告";
	public static final int di_标题修改公告_int = 1788;
	public static final String di_标题候国="di_标题候国";
	public static final int di_标题候国_int = 1889;
	public static final String di_标题储量="di_标题储量";
	public static final int di_标题储量_int = 1787;
	public static final String di_标题元="di_标题元";
	public static final int di_标题元_int = 1768;
	public static final String di_标题充值="di_标题充值";
	public static final int di_标题充值_int = 1776;
	public static final String di_标题公告="di_标题公告";
	public static final int di_标题公告_int = 1899;
	/**
	 * di_标题共享战报 uses 1077, well away from the other title values. Its number gives no hint of its
	 * group.
	 */
	public static final String di_标题共享战报="di_标题共享战报";
	public static final int di_标题共享战报_int = 1077;
	public static final String di_标题兵力="di_标题兵力";
	public static final int di_标题兵力_int = 1981;
	public static final String di_标题兵部尚书="di_标题兵部尚书";
	public static final int di_标题兵部尚书_int = 1795;
	public static final String di_标题内政="di_标题内政";
	public static final int di_标题内政_int = 1971;
	public static final String di_标题军事="di_标题军事";
	public static final int di_标题军事_int = 1970;
	public static final String di_标题军团名称="di_标题军团名称";
	public static final int di_标题军团名称_int = 486;
	public static final String di_标题冷却全部="di_标题冷却全部";
	public static final int di_标题冷却全部_int = 2037;
	public static final String di_标题切换账号="di_标题切换账号";
	public static final int di_标题切换账号_int = 1771;
	public static final String di_标题刷新="di_标题刷新";
	public static final int di_标题刷新_int = 1810;
	public static final String di_标题剩余时间="di_标题剩余时间";
	public static final int di_标题剩余时间_int = 1805;
	public static final String di_标题副团长="di_标题副团长";
	public static final int di_标题副团长_int = 1894;
	public static final String di_标题动态="di_标题动态";
	public static final int di_标题动态_int = 1993;
	public static final String di_标题千军万马征伐四方诸侯="di_标题千军万马征伐四方诸侯";
	public static final int di_标题千军万马征伐四方诸侯_int = 2040;
	public static final String di_标题升级时间="di_标题升级时间";
	public static final int di_标题升级时间_int = 1791;
	public static final String di_标题卡号="di_标题卡号";
	public static final int di_标题卡号_int = 1773;
	public static final String di_标题原密码="di_标题原密码";
	public static final int di_标题原密码_int = 1538;
	public static final String di_标题取消激活="di_标题取消激活";
	public static final int di_标题取消激活_int = 2042;
	public static final String di_标题取消状态="di_标题取消状态";
	public static final int di_标题取消状态_int = 1806;
	public static final String di_标题名将传奇="di_标题名将传奇";
	public static final int di_标题名将传奇_int = 1989;
	public static final String di_标题名将信息="di_标题名将信息";
	public static final int di_标题名将信息_int = 1365;
	public static final String di_标题君主="di_标题君主";
	public static final int di_标题君主_int = 1969;
	public static final String di_标题君主名字="di_标题君主名字";
	public static final int di_标题君主名字_int = 1068;
	public static final String di_标题君主故事="di_标题君主故事";
	public static final int di_标题君主故事_int = 1990;
	public static final String di_标题君主状态="di_标题君主状态";
	public static final int di_标题君主状态_int = 1778;
	public static final String di_标题启动="di_标题启动";
	public static final int di_标题启动_int = 1932;
	public static final String di_标题品质="di_标题品质";
	public static final int di_标题品质_int = 1813;
	public static final String di_标题商城="di_标题商城";
	public static final int di_标题商城_int = 1968;
	public static final String di_标题团主="di_标题团主";
	public static final int di_标题团主_int = 1893;
	/**
	 * The two national notice titles, 334 and 337, leave a gap of two. The numbers in between are
	 * not declared here.
	 */
	public static final String di_标题国家公告="di_标题国家公告";
	public static final int di_标题国家公告_int = 334;
	public static final String di_标题国家宣言="di_标题国家宣言";
	public static final int di_标题国家宣言_int = 337;
	public static final String di_标题国家排行="di_标题国家排行";
	public static final int di_标题国家排行_int = 1898;
	public static final String di_标题城池数="di_标题城池数";
	public static final int di_标题城池数_int = 1891;
	public static final String di_标题增长="di_标题增长";
	public static final int di_标题增长_int = 1790;
	public static final String di_标题声望="di_标题声望";
	public static final int di_标题声望_int = 1920;
	public static final String di_标题大都督="di_标题大都督";
	public static final int di_标题大都督_int = 1796;
	public static final String di_标题奖励="di_标题奖励";
	public static final int di_标题奖励_int = 2035;
	public static final String di_标题完成度="di_标题完成度";
	public static final int di_标题完成度_int = 1923;
	public static final String di_标题宝库="di_标题宝库";
	public static final int di_标题宝库_int = 1979;
	public static final String di_标题客户服务="di_标题客户服务";
	public static final int di_标题客户服务_int = 1950;
	public static final String di_标题宣言="di_标题宣言";
	public static final int di_标题宣言_int = 1900;
	public static final String di_标题封地="di_标题封地";
	public static final int di_标题封地_int = 1984;
	public static final String di_标题小国="di_标题小国";
	public static final int di_标题小国_int = 1888;
	public static final String di_标题已完成="di_标题已完成";
	public static final int di_标题已完成_int = 1926;
	public static final String di_标题已达成="di_标题已达成";
	public static final int di_标题已达成_int = 1927;
	public static final String di_标题市场="di_标题市场";
	public static final int di_标题市场_int = 1972;
	public static final String di_标题师徒="di_标题师徒";
	public static final int di_标题师徒_int = 1994;
	public static final String di_标题师徒加成="di_标题师徒加成";
	public static final int di_标题师徒加成_int = 1807;
	public static final String di_标题帝国="di_标题帝国";
	public static final int di_标题帝国_int = 1890;
	public static final String di_标题常见问题="di_标题常见问题";
	public static final int di_标题常见问题_int = 2025;
	public static final String di_标题建国宣言="di_标题建国宣言";
	public static final int di_标题建国宣言_int = 513;
	public static final String di_标题开拓疆土踏上帝王征程="di_标题开拓疆土踏上帝王征程";
	public static final int di_标题开拓疆土踏上帝王征程_int = 2036;
	public static final String di_标题当前天赋="di_标题当前天赋";
	public static final int di_标题当前天赋_int = 1789;
	public static final String di_标题当前称号="di_标题当前称号";
	public static final int di_标题当前称号_int = 2031;
	public static final String di_标题征兵队列="di_标题征兵队列";
	public static final int di_标题征兵队列_int = 1804;
	public static final String di_标题总产粮="di_标题总产粮";
	public static final int di_标题总产粮_int = 1786;
	public static final String di_标题情仇义恨结识天下英雄="di_标题情仇义恨结识天下英雄";
	public static final int di_标题情仇义恨结识天下英雄_int = 2041;
	public static final String di_标题成员="di_标题成员";
	public static final int di_标题成员_int = 1895;
	public static final String di_标题成就="di_标题成就";
	public static final int di_标题成就_int = 1779;
	public static final String di_标题成就一览="di_标题成就一览";
	public static final int di_标题成就一览_int = 2029;
	public static final String di_标题成长="di_标题成长";
	public static final int di_标题成长_int = 1995;
	public static final String di_标题成长引导="di_标题成长引导";
	public static final int di_标题成长引导_int = 60;
	public static final String di_标题成长指引="di_标题成长指引";
	public static final int di_标题成长指引_int = 2028;
	/**
	 * The four "my ranking" titles run 1882 to 1885 in the reverse order of their declarations.
	 * This again shows that values are fixed per key, not by position.
	 */
	public static final String di_标题我的军事排名="di_标题我的军事排名";
	public static final int di_标题我的军事排名_int = 1884;
	public static final String di_标题我的发展排名="di_标题我的发展排名";
	public static final int di_标题我的发展排名_int = 1883;
	public static final String di_标题我的城池排名="di_标题我的城池排名";
	public static final int di_标题我的城池排名_int = 1885;
	public static final String di_标题我的声望排名="di_标题我的声望排名";
	public static final int di_标题我的声望排名_int = 1882;
	public static final String di_标题战功="di_标题战功";
	public static final int di_标题战功_int = 1896;
	public static final String di_标题战场="di_标题战场";
	public static final int di_标题战场_int = 1973;
	public static final String di_标题战场菜单="di_标题战场菜单";
	public static final int di_标题战场菜单_int = 2001;
	public static final String di_标题战役对战="di_标题战役对战";
	public static final int di_标题战役对战_int = 1998;
	public static final String di_标题战报="di_标题战报";
	public static final int di_标题战报_int = 1983;
	public static final String di_标题手机号码="di_标题手机号码";
	public static final int di_标题手机号码_int = 1536;
	public static final String di_标题打开礼包="di_标题打开礼包";
	public static final int di_标题打开礼包_int = 1811;
	public static final String di_标题拥有称号="di_标题拥有称号";
	public static final int di_标题拥有称号_int = 2045;
	public static final String di_标题提示="di_标题提示";
	public static final int di_标题提示_int = 1942;
	public static final String di_标题支付="di_标题支付";
	public static final int di_标题支付_int = 1767;
	public static final String di_标题新名字="di_标题新名字";
	public static final int di_标题新名字_int = 1797;
	public static final String di_标题新密码="di_标题新密码";
	public static final int di_标题新密码_int = 1539;
	public static final String di_标题新成就="di_标题新成就";
	public static final int di_标题新成就_int = 2044;
	public static final String di_标题无="di_标题无";
	public static final int di_标题无_int = 2043;
	public static final String di_标题无书院="di_标题无书院";
	public static final int di_标题无书院_int = 1801;
	public static final String di_标题无损闯关="di_标题无损闯关";
	public static final int di_标题无损闯关_int = 1987;
	public static final String di_标题无研究队列="di_标题无研究队列";
	public static final int di_标题无研究队列_int = 1803;
	public static final String di_标题时="di_标题时";
	public static final int di_标题时_int = 1785;
	public static final String di_标题暂停="di_标题暂停";
	public static final int di_标题暂停_int = 1931;
	public static final String di_标题暂停中="di_标题暂停中";
	public static final int di_标题暂停中_int = 1934;
	public static final String di_标题未完成="di_标题未完成";
	public static final int di_标题未完成_int = 1925;
	public static final String di_标题未开启="di_标题未开启";
	public static final int di_标题未开启_int = 1924;
	public static final String di_标题未达成="di_标题未达成";
	public static final int di_标题未达成_int = 1921;
	public static final String di_标题查看成就="di_标题查看成就";
	public static final int di_标题查看成就_int = 2024;
	/**
	 * When adding a constant, declare both the String and its _int partner. A key without its
	 * partner has no number to look up.
	 */
	public static final String di_标题概况="di_标题概况";
	public static final int di_标题概况_int = 1992;

    /**
     * Each int code below pairs with the String key of the same name minus the _int suffix. When
     * adding an entry, add both halves so the two lists stay in step.
     */
    public static final int di_标题活动_int = 1996;
    public static final int di_标题游戏排行_int = 1954;
    public static final int di_标题游戏设置_int = 1947;
    public static final int di_标题激活_int = 2033;
    public static final int di_标题激活码_int = 1541;
    public static final int di_标题热卖_int = 1975;
    public static final int di_标题版本更新_int = 2023;
    public static final int di_标题特价_int = 1976;
    public static final int di_标题特殊_int = 1815;
    public static final int di_标题状态_int = 1978;
    public static final int di_标题王者之师_int = 1816;
    public static final int di_标题玩家论坛_int = 1999;
    public static final int di_标题申请理由_int = 366;
    public static final int di_标题申请粮食_int = 365;
    public static final int di_标题申请铜钱_int = 364;
    public static final int di_标题白银_int = 1916;
    public static final int di_标题着名战役_int = 1991;
    public static final int di_标题研究队列_int = 1799;
    public static final int di_标题确认密码_int = 1540;
    public static final int di_标题社交_int = 1974;
    public static final int di_标题科技_int = 1892;
    public static final int di_标题称号_int = 1780;
    public static final int di_标题称号奖励_int = 2027;
    public static final int di_标题称号规则_int = 2026;
    public static final int di_标题立即激活_int = 2038;
    /**
     * The error titles for an empty type (2370), a type length error (2371) and a length error
     * (2373) sit close together. 2372 is not used in this section.
     */
    public static final int di_标题类型为空_int = 2370;
    public static final int di_标题类型长度错误_int = 2371;
    public static final int di_标题粮食_int = 1918;
    public static final int di_标题系统公告_int = 1881;
    public static final int di_标题编辑公告_int = 225;
    public static final int di_标题聊天_int = 157;
    public static final int di_标题联系客服_int = 2039;
    public static final int di_标题背包上限_int = 1777;
    public static final int di_标题胜利次数_int = 1886;
    public static final int di_标题胜率_int = 1887;
    public static final int di_标题自有城池_int = 2002;
    public static final int di_标题自由转服_int = 1763;
    public static final int di_标题自由集市_int = 1986;
    public static final int di_标题获得称号_int = 2032;
    public static final int di_标题虎威将军_int = 1794;
    public static final int di_标题装备将领_int = 1814;
    public static final int di_标题角色管理_int = 1952;
    public static final int di_标题订单号_int = 1775;
    public static final int di_标题说明_int = 1901;
    public static final int di_标题请输入新城主名_int = 1798;
    public static final int di_标题调整数值_int = 542;
    public static final int di_标题购买数量_int = 865;
    public static final int di_标题购买黄金数_int = 1774;
    public static final int di_标题资源点_int = 1784;
    public static final int di_标题转换资源_int = 1985;
    public static final int di_标题转服_int = 1766;
    public static final int di_标题转服流程_int = 1764;
    public static final int di_标题转服规则_int = 1765;
    /**
     * The name and its key contain a Latin Y. Keep it exactly as written, because the key text
     * must match character for character.
     */
    public static final int di_标题输入Y标_int = 607;
    public static final int di_标题输入君主_int = 1069;
    public static final int di_标题输入国名_int = 512;
    public static final int di_标题输入城池_int = 892;
    public static final int di_标题输入账号_int = 1537;
    public static final int di_标题输入页码_int = 115;
    public static final int di_标题输入黄金数_int = 1769;
    public static final int di_标题输城名_int = 2005;
    public static final int di_标题达成_int = 2030;
    public static final int di_标题退出游戏_int = 2000;
    public static final int di_标题选择坐标_int = 2003;
    public static final int di_标题选择城池_int = 173;
    public static final int di_标题选择频道_int = 161;
    public static final int di_标题邮件_int = 1980;
    public static final int di_标题都尉_int = 1792;
    public static final int di_标题铜钱_int = 1919;
    public static final int di_标题长度错误_int = 2373;
    public static final int di_标题队友详情_int = 1174;
    public static final int di_标题面额_int = 1772;
    public static final int di_标题预备兵_int = 1800;
    public static final int di_标题领取奖励_int = 1928;
    public static final int di_标题领取成功_int = 1930;
    /**
     * 2676 is far above the other title codes. Codes are not grouped by prefix, so a title's
     * number says nothing about where it belongs.
     */
    public static final int di_标题验证码_int = 2676;
    public static final int di_标题黄金_int = 1917;

    /**
     * Each String key is spelled exactly like its own field name. Renaming a field in code does
     * not change the key, but editing the literal does, and any lookup by the old text then
     * misses.
     */
    public static final String di_标题活动 = "di_标题活动";
    public static final String di_标题游戏排行 = "di_标题游戏排行";
    public static final String di_标题游戏设置 = "di_标题游戏设置";
    public static final String di_标题激活 = "di_标题激活";
    public static final String di_标题激活码 = "di_标题激活码";
    public static final String di_标题热卖 = "di_标题热卖";
    public static final String di_标题版本更新 = "di_标题版本更新";
    public static final String di_标题特价 = "di_标题特价";
    public static final String di_标题特殊 = "di_标题特殊";
    public static final String di_标题状态 = "di_标题状态";
    public static final String di_标题王者之师 = "di_标题王者之师";
    public static final String di_标题玩家论坛 = "di_标题玩家论坛";
    public static final String di_标题申请理由 = "di_标题申请理由";
    public static final String di_标题申请粮食 = "di_标题申请粮食";
    public static final String di_标题申请铜钱 = "di_标题申请铜钱";
    public static final String di_标题白银 = "di_标题白银";
    public static final String di_标题着名战役 = "di_标题着名战役";
    public static final String di_标题研究队列 = "di_标题研究队列";
    public static final String di_标题确认密码 = "di_标题确认密码";
    public static final String di_标题社交 = "di_标题社交";
    public static final String di_标题科技 = "di_标题科技";
    public static final String di_标题称号 = "di_标题称号";
    public static final String di_标题称号奖励 = "di_标题称号奖励";
    public static final String di_标题称号规则 = "di_标题称号规则";
    public static final String di_标题立即激活 = "di_标题立即激活";
    public static final String di_标题类型为空 = "di_标题类型为空";
    public static final String di_标题类型长度错误 = "di_标题类型长度错误";
    public static final String di_标题粮食 = "di_标题粮食";
    public static final String di_标题系统公告 = "di_标题系统公告";
    public static final String di_标题编辑公告 = "di_标题编辑公告";
    public static final String di_标题聊天 = "di_标题聊天";
    public static final String di_标题联系客服 = "di_标题联系客服";
    public static final String di_标题背包上限 = "di_标题背包上限";
    public static final String di_标题胜利次数 = "di_标题胜利次数";
    public static final String di_标题胜率 = "di_标题胜率";
    public static final String di_标题自有城池 = "di_标题自有城池";
    public static final String di_标题自由转服 = "di_标题自由转服";
    public static final String di_标题自由集市 = "di_标题自由集市";
    public static final String di_标题获得称号 = "di_标题获得称号";
    public static final String di_标题虎威将军 = "di_标题虎威将军";
    public static final String di_标题装备将领 = "di_标题装备将领";
    public static final String di_标题角色管理 = "di_标题角色管理";
    public static final String di_标题订单号 = "di_标题订单号";
    public static final String di_标题说明 = "di_标题说明";
    public static final String di_标题请输入新城主名 = "di_标题请输入新城主名";
    public static final String di_标题调整数值 = "di_标题调整数值";
    public static final String di_标题购买数量 = "di_标题购买数量";
    public static final String di_标题购买黄金数 = "di_标题购买黄金数";
    public static final String di_标题资源点 = "di_标题资源点";
    public static final String di_标题转换资源 = "di_标题转换资源";
    public static final String di_标题转服 = "di_标题转服";
    public static final String di_标题转服流程 = "di_标题转服流程";
    public static final String di_标题转服规则 = "di_标题转服规则";
    public static final String di_标题输入Y标 = "di_标题输入Y标";
    public static final String di_标题输入君主 = "di_标题输入君主";
    public static final String di_标题输入国名 = "di_标题输入国名";
    public static final String di_标题输入城池 = "di_标题输入城池";
    public static final String di_标题输入账号 = "di_标题输入账号";
    public static final String di_标题输入页码 = "di_标题输入页码";
    public static final String di_标题输入黄金数 = "di_标题输入黄金数";
    public static final String di_标题输城名 = "di_标题输城名";
    public static final String di_标题达成 = "di_标题达成";
    public static final String di_标题退出游戏 = "di_标题退出游戏";
    public static final String di_标题选择坐标 = "di_标题选择坐标";
    public static final String di_标题选择城池 = "di_标题选择城池";
    public static final String di_标题选择频道 = "di_标题选择频道";
    public static final String di_标题邮件 = "di_标题邮件";
    public static final String di_标题都尉 = "di_标题都尉";
    public static final String di_标题铜钱 = "di_标题铜钱";
    public static final String di_标题长度错误 = "di_标题长度错误";
    public static final String di_标题队友详情 = "di_标题队友详情";
    public static final String di_标题面额 = "di_标题面额";
    public static final String di_标题预备兵 = "di_标题预备兵";
    public static final String di_标题领取奖励 = "di_标题领取奖励";
    public static final String di_标题领取成功 = "di_标题领取成功";
    public static final String di_标题验证码 = "di_标题验证码";
    public static final String di_标题黄金 = "di_标题黄金";

    /**
     * This block follows the same pattern as the title block. An int code ending in _int is listed
     * first, and the matching String key comes in the next list.
     */
    public static final int di_校场_int = 1027;
    /**
     * 校场 (1027), 校场1 (1028) and 校场2 (1029) are numbered one after another. Keep the three together
     * if any of them is renumbered.
     */
    public static final int di_校场1_int = 1028;
    public static final int di_校场2_int = 1029;
    public static final int di_植物产量_int = 2734;
    public static final int di_樊城_int = 140;
    public static final int di_次数已满1_int = 87;
    public static final int di_次签到奖励_int = 2470;
    public static final int di_次要升级顺序_int = 2407;
    public static final int di_欢迎玩家_int = 186;
    /**
     * The three mercenary-troop progress messages form the run 2577 to 2579. The four sign-in
     * request messages below form the run 2471 to 2474.
     */
    public static final int di_正在刷新佣兵部队_int = 2577;
    public static final int di_正在挑战_int = 71;
    public static final int di_正在激活_int = 1446;
    public static final int di_正在研究_int = 731;
    public static final int di_正在解雇佣兵部队_int = 2579;
    public static final int di_正在请求活跃分奖励_int = 2474;
    public static final int di_正在请求签到_int = 2471;
    public static final int di_正在请求累计奖励_int = 2473;
    public static final int di_正在请求补签_int = 2472;
    public static final int di_正在雇佣佣兵部队_int = 2578;
    public static final int di_正常_int = 243;
    public static final int di_正放_int = 2192;
    public static final int di_正确账密_int = 1596;
    public static final int di_此_int = 1252;
    public static final int di_此服统一_int = 1598;
    public static final int di_此服转挑_int = 1600;
    public static final int di_此问题已解决感谢来访和评价_int = 2444;
    public static final int di_步兵营_int = 986;
    public static final int di_武力_int = 1221;
    public static final int di_武力加攻_int = 1259;
    public static final int di_死亡_int = 1271;
    public static final int di_每日签到可以获得_int = 2399;
    public static final int di_每日签到奖励_int = 2458;
    public static final int di_民生值_int = 2664;
    /**
     * The numerals 一 to 十 form one consecutive run from 88 to 97 in counting order: 一 is 88, 二 is
     * 89, and so on up to 十 at 97. The entry names do not follow this order, so read each value
     * before assuming a position. An offset from 88 gives the right numeral only while the run
     * stays unbroken.
     */
    public static final int di_汉字一_int = 88;
    public static final int di_汉字七_int = 94;
    public static final int di_汉字三_int = 90;
    /**
     * 全 (151), 世 (152), 团 (153), 私 (154), 城 (155) and 官 (156) are a second consecutive run. It is
     * separate from the numeral run.
     */
    public static final int di_汉字世_int = 152;
    public static final int di_汉字九_int = 96;
    public static final int di_汉字二_int = 89;
    public static final int di_汉字五_int = 92;
    public static final int di_汉字全_int = 151;
    public static final int di_汉字八_int = 95;
    public static final int di_汉字六_int = 93;
    public static final int di_汉字十_int = 97;
    public static final int di_汉字四_int = 91;
    public static final int di_汉字团_int = 153;
    public static final int di_汉字城_int = 155;
    public static final int di_汉字官_int = 156;
    public static final int di_汉字私_int = 154;
    /**
     * The entries whose names start with 没 are spread widely, from 197 to 2561. Their numbers
     * carry no shared range that code could test against.
     */
    public static final int di_没建成员_int = 535;
    public static final int di_没建申请_int = 537;
    public static final int di_没有任命_int = 478;
    public static final int di_没有俘虏_int = 1667;
    public static final int di_没有公告_int = 197;
    public static final int di_没有冷却时间_int = 2561;
    public static final int di_没有国家_int = 498;
    public static final int di_没有宣言_int = 2269;
    public static final int di_没有对比_int = 1304;
    public static final int di_没有徒弟_int = 1049;
    public static final int di_没有战报_int = 143;
    public static final int di_没有技能_int = 1316;
    public static final int di_没有指定君主_int = 2129;
    public static final int di_没有未读_int = 2127;
    public static final int di_没有游戏截图_int = 2128;
    public static final int di_没有游民_int = 430;
    public static final int di_没有相应物品_int = 2551;
    public static final int di_没有相应的道具_int = 2539;
    public static final int di_没有礼包可领_int = 2509;
    public static final int di_没有结请求_int = 2126;
    public static final int di_没有装备_int = 1303;
    public static final int di_没有资源_int = 263;
    public static final int di_没有铜钱_int = 389;

    /**
     * Like the title keys, each String key here repeats its field name. The two lists must hold
     * the same set of names as the int list above.
     */
    public static final String di_校场 = "di_校场";
    public static final String di_校场1 = "di_校场1";
    public static final String di_校场2 = "di_校场2";
    public static final String di_植物产量 = "di_植物产量";
    public static final String di_樊城 = "di_樊城";
    /**
     * The trailing 1 is part of the key text, not a count. Its partner code is 87.
     */
    public static final String di_次数已满1 = "di_次数已满1";
    public static final String di_次签到奖励 = "di_次签到奖励";
    public static final String di_次要升级顺序 = "di_次要升级顺序";
    public static final String di_欢迎玩家 = "di_欢迎玩家";
    public static final String di_正在刷新佣兵部队 = "di_正在刷新佣兵部队";
    public static final String di_正在挑战 = "di_正在挑战";
    public static final String di_正在激活 = "di_正在激活";
    public static final String di_正在研究 = "di_正在研究";
    public static final String di_正在解雇佣兵部队 = "di_正在解雇佣兵部队";
    public static final String di_正在请求活跃分奖励 = "di_正在请求活跃分奖励";
    public static final String di_正在请求签到 = "di_正在请求签到";
    public static final String di_正在请求累计奖励 = "di_正在请求累计奖励";
    public static final String di_正在请求补签 = "di_正在请求补签";
    public static final String di_正在雇佣佣兵部队 = "di_正在雇佣佣兵部队";
    public static final String di_正常 = "di_正常";
    public static final String di_正放 = "di_正放";
    public static final String di_正确账密 = "di_正确账密";
    public static final String di_此 = "di_此";
    public static final String di_此服统一 = "di_此服统一";
    public static final String di_此服转挑 = "di_此服转挑";
    public static final String di_此问题已解决感谢来访和评价 = "di_此问题已解决感谢来访和评价";
    public static final String di_步兵营 = "di_步兵营";
    public static final String di_武力 = "di_武力";
    public static final String di_武力加攻 = "di_武力加攻";
    public static final String di_死亡 = "di_死亡";
    public static final String di_每日签到可以获得 = "di_每日签到可以获得";
    public static final String di_每日签到奖励 = "di_每日签到奖励";
    public static final String di_民生值 = "di_民生值";
    /**
     * The key strings for the numerals contain the characters themselves, so their text order is
     * not counting order. Sort by the int codes, never by these strings.
     */
    public static final String di_汉字一 = "di_汉字一";
    public static final String di_汉字七 = "di_汉字七";
    public static final String di_汉字三 = "di_汉字三";
    public static final String di_汉字世 = "di_汉字世";
    public static final String di_汉字九 = "di_汉字九";
    public static final String di_汉字二 = "di_汉字二";
    public static final String di_汉字五 = "di_汉字五";
    public static final String di_汉字全 = "di_汉字全";
    public static final String di_汉字八 = "di_汉字八";
    public static final String di_汉字六 = "di_汉字六";
    public static final String di_汉字十 = "di_汉字十";
    public static final String di_汉字四 = "di_汉字四";
    public static final String di_汉字团 = "di_汉字团";
    public static final String di_汉字城 = "di_汉字城";
    public static final String di_汉字官 = "di_汉字官";
    public static final String di_汉字私 = "di_汉字私";
    public static final String di_没建成员 = "di_没建成员";
    public static final String di_没建申请 = "di_没建申请";
    public static final String di_没有任命 = "di_没有任命";
    public static final String di_没有俘虏 = "di_没有俘虏";
    public static final String di_没有公告 = "di_没有公告";
    public static final String di_没有冷却时间 = "di_没有冷却时间";
    public static final String di_没有国家 = "di_没有国家";
    public static final String di_没有宣言 = "di_没有宣言";
    public static final String di_没有对比 = "di_没有对比";
    public static final String di_没有徒弟 = "di_没有徒弟";
    public static final String di_没有战报 = "di_没有战报";
    public static final String di_没有技能 = "di_没有技能";
    public static final String di_没有指定君主 = "di_没有指定君主";
    public static final String di_没有未读 = "di_没有未读";
    public static final String di_没有游戏截图 = "di_没有游戏截图";
    public static final String di_没有游民 = "di_没有游民";
    public static final String di_没有相应物品 = "di_没有相应物品";
    public static final String di_没有相应的道具 = "di_没有相应的道具";
    public static final String di_没有礼包可领 = "di_没有礼包可领";
    public static final String di_没有结请求 = "di_没有结请求";
    public static final String di_没有装备 = "di_没有装备";
    public static final String di_没有资源 = "di_没有资源";
    public static final String di_没有铜钱 = "di_没有铜钱";

    /**
     * Keep the string value identical to the field name, character for character. The name and
     * value are two separate literals, so renaming the field alone leaves the old text in the
     * value.
     */
    public static final String di_点击查看 = "di_点击查看";

    /**
     * The ids are neither ordered nor contiguous: here 6, 8, 11 and 7 sit next to values above
     * 2000. In this class no two ids repeat. Pick a new id that no other entry here uses, not the
     * next number in the file.
     */
    public static final int di_点击查看_int = 6;

    public static final String di_状态到达 = "di_状态到达";

    public static final int di_状态到达_int = 8;

    public static final String di_状态战斗 = "di_状态战斗";

    public static final int di_状态战斗_int = 11;

    public static final String di_状态驻防 = "di_状态驻防";

    public static final int di_状态驻防_int = 7;

    public static final String di_精彩截图 = "di_精彩截图";

    /**
     * The five di_精确到达 variants hold the consecutive ids 2114 to 2118. The ids follow the
     * declaration order for these entries only, so don't treat that as a rule for the rest of the
     * class.
     */
    public static final int di_精彩截图_int = 2114;

    public static final String di_精确到达 = "di_精确到达";

    public static final int di_精确到达_int = 2115;

    public static final String di_精确到达分 = "di_精确到达分";

    public static final int di_精确到达分_int = 2116;

    public static final String di_精确到达秒 = "di_精确到达秒";

    public static final int di_精确到达秒_int = 2117;

    public static final String di_精确到达时 = "di_精确到达时";

    public static final int di_精确到达时_int = 2118;

    public static final String di_空闲 = "di_空闲";

    public static final int di_空闲_int = 77;

    public static final String di_积分 = "di_积分";

    public static final int di_积分_int = 287;

    public static final String di_种子 = "di_种子";

    public static final int di_种子_int = 2735;

    public static final String di_科技等级 = "di_科技等级";

    public static final int di_科技等级_int = 333;

    public static final String di_玉石 = "di_玉石";

    public static final int di_玉石_int = 2799;

    public static final String di_状态 = "di_状态";

    public static final int di_状态_int = 2338;

    public static final String di_消灭 = "di_消灭";

    public static final int di_消灭_int = 2181;

    public static final String di_消耗 = "di_消耗";

    public static final int di_消耗_int = 2180;

    public static final String di_等级 = "di_等级";

    public static final int di_等级_int = 223;

    public static final String di_粮食产量 = "di_粮食产量";

    public static final int di_粮食产量_int = 743;

    public static final String di_粮食修路 = "di_粮食修路";

    public static final int di_粮食修路_int = 213;

    public static final String di_粮食不足 = "di_粮食不足";

    public static final int di_粮食不足_int = 2124;

    public static final String di_系统 = "di_系统";

    public static final int di_系统_int = 150;

    public static final String di_游民 = "di_游民";

    public static final int di_游民_int = 434;

    public static final String di_等待队长 = "di_等待队长";

    public static final int di_等待队长_int = 1178;

    public static final String di_等待招募 = "di_等待招募";

    public static final int di_等待招募_int = 763;

    public static final String di_白门楼 = "di_白门楼";

    public static final int di_白门楼_int = 138;

    public static final String di_目前战况 = "di_目前战况";

    public static final int di_目前战况_int = 463;

    public static final String di_目标 = "di_目标";

    public static final int di_目标_int = 2809;

    public static final String di_科技积分 = "di_科技积分";

    public static final int di_科技积分_int = 404;

    public static final String di_空缺 = "di_空缺";

    public static final int di_空缺_int = 1182;

    public static final String di_等待中 = "di_等待中";

    public static final int di_等待中_int = 2222;

    public static final String di_竞选者 = "di_竞选者";

    public static final int di_竞选者_int = 273;

    public static final String di_竞选总数 = "di_竞选总数";

    public static final int di_竞选总数_int = 272;

    public static final String di_王国 = "di_王国";

    public static final int di_王国_int = 328;

    public static final String di_理由 = "di_理由";

    public static final int di_理由_int = 371;

    public static final String di_申请列表 = "di_申请列表";

    public static final int di_申请列表_int = 536;

    public static final String di_现有资源 = "di_现有资源";

    public static final int di_现有资源_int = 1654;

    public static final String di_特长 = "di_特长";

    public static final int di_特长_int = 2766;

    public static final String di_生产 = "di_生产";

    public static final int di_生产_int = 1649;

    public static final String di_科技限级 = "di_科技限级";

    public static final int di_科技限级_int = 816;

    public static final String di_移动 = "di_移动";

    public static final int di_移动_int = 1412;

    public static final String di_移动速度 = "di_移动速度";

    public static final int di_移动速度_int = 774;

    public static final String di_粮食修塔 = "di_粮食修塔";

    public static final int di_粮食修塔_int = 2624;

    public static final String di_竞选人数 = "di_竞选人数";

    public static final int di_竞选人数_int = 270;

    /**
     * di_等 is a short key, but it is a full entry with its own id, 1585. Don't merge it into the
     * longer keys that start with the same characters, such as di_等级 (223) or di_等待中 (2222).
     */
    public static final String di_等 = "di_等";

    public static final int di_等_int = 1585;

    public static final String di_炮塔 = "di_炮塔";

    public static final int di_炮塔_int = 2619;

    public static final String di_系统活动 = "di_系统活动";

    public static final int di_系统活动_int = 1678;

    public static final String di_系统官方 = "di_系统官方";

    public static final int di_系统官方_int = 1676;

    public static final String di_系统事件 = "di_系统事件";

    public static final int di_系统事件_int = 1677;

    public static final String di_秒前 = "di_秒前";

    public static final int di_秒前_int = 2526;

    public static final String di_突围 = "di_突围";

    public static final int di_突围_int = 1224;

    public static final String di_突围能力 = "di_突围能力";

    public static final int di_突围能力_int = 1254;

    public static final String di_研究科技 = "di_研究科技";

    public static final int di_研究科技_int = 805;

    public static final String di_空闲中 = "di_空闲中";

    public static final int di_空闲中_int = 732;

    public static final String di_等待队友 = "di_等待队友";

    public static final int di_等待队友_int = 1175;

    public static final String di_电话号码 = "di_电话号码";

    public static final int di_电话号码_int = 2309;

    public static final String di_粮食加成 = "di_粮食加成";

    public static final int di_粮食加成_int = 730;

    public static final String di_粮食数 = "di_粮食数";

    public static final int di_粮食数_int = 214;

    public static final String di_粮食修墙 = "di_粮食修墙";

    public static final int di_粮食修墙_int = 211;

    public static final String di_竞技场挑战冷却中 = "di_竞技场挑战冷却中";

    public static final int di_竞技场挑战冷却中_int = 2567;

    public static final String di_竞技场规则 = "di_竞技场规则";

    public static final int di_竞技场规则_int = 2527;

    public static final String di_直接登录 = "di_直接登录";

    public static final int di_直接登录_int = 1452;

    public static final String di_真实的姓名 = "di_真实的姓名";

    public static final int di_真实的姓名_int = 2307;

    public static final String di_私聊 = "di_私聊";

    public static final int di_私聊_int = 147;

    public static final String di_税率注意 = "di_税率注意";

    public static final int di_税率注意_int = 236;

    public static final String di_空闲数 = "di_空闲数";

    public static final int di_空闲数_int = 785;

    public static final String di_税率范围 = "di_税率范围";

    public static final int di_税率范围_int = 234;

    /**
     * di_空 is its own entry with id 2515. It shares a prefix with di_空闲 (77), di_空缺 (1182) and
     * di_空闲数 (785), but each has an unrelated id.
     */
    public static final String di_空 = "di_空";

    public static final int di_空_int = 2515;

    public static final String di_禁言提示 = "di_禁言提示";

    public static final int di_禁言提示_int = 2708;

    public static final String di_竞技场阵容错误 = "di_竞技场阵容错误";

    public static final int di_竞技场阵容错误_int = 2568;

    public static final String di_类型 = "di_类型";

    public static final int di_类型_int = 2807;

    /**
     * di_烽火台 breaks the usual pairing. Its int, di_烽火台_int = 1033, is declared only after the
     * three numbered variants below. Together the four hold the consecutive ids 1033 to 1036. When
     * adding or moving one of them, look for its partner further down rather than on the next
     * line.
     */
    public static final String di_烽火台 = "di_烽火台";

    public static final String di_烽火台1 = "di_烽火台1";

    public static final int di_烽火台1_int = 1034;

    public static final String di_烽火台2 = "di_烽火台2";

    public static final int di_烽火台2_int = 1035;

    public static final String di_烽火台3 = "di_烽火台3";

    public static final int di_烽火台3_int = 1036;

    /**
     * This is the partner of the di_烽火台 string above. It comes first in the 1033 to 1036 run, just
     * before di_烽火台1_int = 1034.
     */
    public static final int di_烽火台_int = 1033;

    public static final String di_状态激活 = "di_状态激活";

    public static final int di_状态激活_int = 2869;

    public static final String di_禅让对象玩家不能为空 = "di_禅让对象玩家不能为空";

    public static final int di_禅让对象玩家不能为空_int = 2273;

    public static final String di_种子不足提示 = "di_种子不足提示";

    public static final int di_种子不足提示_int = 2731;

    public static final String di_竞技币不足刷新 = "di_竞技币不足刷新";

    public static final int di_竞技币不足刷新_int = 2536;

    public static final String di_竞选时间 = "di_竞选时间";

    public static final int di_竞选时间_int = 279;

    public static final String di_确全召回 = "di_确全召回";

    public static final int di_确全召回_int = 2155;

    public static final String di_玉玺 = "di_玉玺";

    public static final int di_玉玺_int = 527;

    public static final String di_白银单价 = "di_白银单价";

    public static final int di_白银单价_int = 873;

    public static final String di_直连 = "di_直连";

    public static final int di_直连_int = 1384;

    public static final String di_真实姓名 = "di_真实姓名";

    public static final int di_真实姓名_int = 1573;

    public static final String di_确定换国 = "di_确定换国";

    public static final int di_确定换国_int = 502;

    public static final String di_确认拆除 = "di_确认拆除";

    public static final int di_确认拆除_int = 2071;

    public static final String di_没装备可换 = "di_没装备可换";

    public static final int di_没装备可换_int = 2130;

    public static final String di_治愈数量 = "di_治愈数量";

    public static final int di_治愈数量_int = 787;

    public static final String di_治疗数 = "di_治疗数";

    public static final int di_治疗数_int = 789;

    public static final String di_治疗请求 = "di_治疗请求";

    public static final int di_治疗请求_int = 838;

    /**
     * di_注 (1377) and the di_注... keys below it are separate entries with scattered ids: 1369,
     * 1370, 1371, 1373 and 1375. They are not offsets from 1377.
     */
    public static final String di_注 = "di_注";

    public static final int di_注_int = 1377;

    public static final String di_注册中 = "di_注册中";

    public static final int di_注册中_int = 1375;

    public static final String di_注册成功 = "di_注册成功";

    public static final int di_注册成功_int = 1447;

    public static final String di_注密码为 = "di_注密码为";

    public static final int di_注密码为_int = 1370;

    public static final String di_注手机号 = "di_注手机号";

    public static final int di_注手机号_int = 1371;

    public static final String di_注请阅读 = "di_注请阅读";

    public static final int di_注请阅读_int = 1373;

    public static final String di_注账号为 = "di_注账号为";

    public static final int di_注账号为_int = 1369;

    public static final String di_洛阳 = "di_洛阳";

    public static final int di_洛阳_int = 142;

    public static final String di_活动公告 = "di_活动公告";

    public static final int di_活动公告_int = 1592;

    public static final String di_活动时间 = "di_活动时间";

    public static final int di_活动时间_int = 2440;

    public static final String di_活跃 = "di_活跃";

    public static final int di_活跃_int = 2455;

    public static final String di_活跃奖励 = "di_活跃奖励";

    public static final int di_活跃奖励_int = 2456;

    public static final String di_派兵 = "di_派兵";

    public static final int di_派兵_int = 117;

    public static final String di_派兵时间 = "di_派兵时间";

    public static final int di_派兵时间_int = 124;

    public static final String di_派遣 = "di_派遣";

    public static final int di_派遣_int = 2214;

    public static final String di_浇水 = "di_浇水";

    public static final int di_浇水_int = 2745;

    public static final String di_浇水冷却 = "di_浇水冷却";

    public static final int di_浇水冷却_int = 2740;

    public static final String di_海外 = "di_海外";

    public static final int di_海外_int = 1427;

    public static final String di_消息列表 = "di_消息列表";

    public static final int di_消息列表_int = 1658;

    public static final String di_消除冷却时间失败 = "di_消除冷却时间失败";

    public static final int di_消除冷却时间失败_int = 2560;

    public static final String di_混区 = "di_混区";

    public static final int di_混区_int = 1433;

    public static final String di_添加游民 = "di_添加游民";

    public static final int di_添加游民_int = 2173;

    public static final String di_游客生成 = "di_游客生成";

    public static final int di_游客生成_int = 1368;

    public static final String di_游客账号注册成功 = "di_游客账号注册成功";

    public static final int di_游客账号注册成功_int = 2721;

    public static final String di_游戏关于 = "di_游戏关于";

    public static final int di_游戏关于_int = 2189;

    public static final String di_游戏账号注销协议 = "di_游戏账号注销协议";

    public static final int di_游戏账号注销协议_int = 2896;

    public static final String di_游戏账号注销协议内容 = "di_游戏账号注销协议内容";

    public static final int di_游戏账号注销协议内容_int = 2897;

    public static final String di_游民列表 = "di_游民列表";

    public static final int di_游民列表_int = 429;

    public static final String di_满员自动 = "di_满员自动";

    public static final int di_满员自动_int = 1157;

    public static final String di_满意 = "di_满意";

    public static final int di_满意_int = 2344;

    public static final String di_激活码 = "di_激活码";

    public static final int di_激活码_int = 1445;

    public static final String di_炮塔最大 = "di_炮塔最大";

    public static final int di_炮塔最大_int = 2623;

    public static final String di_点击获取验证码提示 = "di_点击获取验证码提示";

    public static final int di_点击获取验证码提示_int = 2680;

    public static final String di_点时自动使用回体道具 = "di_点时自动使用回体道具";

    public static final int di_点时自动使用回体道具_int = 2387;

    public static final String di_炼魂高级属性未锁定提示 = "di_炼魂高级属性未锁定提示";

    public static final int di_炼魂高级属性未锁定提示_int = 2639;

    public static final String di_热血帝王 = "di_热血帝王";

    public static final int di_热血帝王_int = 1378;

    public static final String di_爆满 = "di_爆满";

    public static final int di_爆满_int = 1449;

    public static final String di_物品已购买过 = "di_物品已购买过";

    public static final int di_物品已购买过_int = 2550;

    public static final String di_特长描述 = "di_特长描述";

    public static final int di_特长描述_int = 2783;

    public static final String di_玩家不存在 = "di_玩家不存在";

    public static final int di_玩家不存在_int = 2176;

    public static final String di_玩家评价意见过长 = "di_玩家评价意见过长";

    public static final int di_玩家评价意见过长_int = 2376;

    public static final String di_现有军团币 = "di_现有军团币";

    public static final int di_现有军团币_int = 2685;

    public static final String di_现有白银 = "di_现有白银";

    public static final int di_现有白银_int = 870;

    public static final String di_现有竞技币 = "di_现有竞技币";

    public static final int di_现有竞技币_int = 2547;

    public static final String di_现有铜钱 = "di_现有铜钱";

    public static final int di_现有铜钱_int = 836;

    public static final String di_现有黄金 = "di_现有黄金";

    public static final int di_现有黄金_int = 837;

    /**
     * di_生命 (2224) and di_生命力 (772) differ by a single character but have unrelated ids. Match the
     * full field name when choosing which to use.
     */
    public static final String di_生命 = "di_生命";

    public static final int di_生命_int = 2224;

    public static final String di_生命力 = "di_生命力";

    public static final int di_生命力_int = 772;

    public static final String di_用户协议 = "di_用户协议";

    public static final int di_用户协议_int = 1374;

    public static final String di_申请人数 = "di_申请人数";

    public static final int di_申请人数_int = 526;

    public static final String di_电信 = "di_电信";

    public static final int di_电信_int = 1419;

    public static final String di_男 = "di_男";

    public static final int di_男_int = 221;

    public static final String di_画质设置 = "di_画质设置";

    public static final int di_画质设置_int = 1558;

    public static final String di_画质调节 = "di_画质调节";

    public static final int di_画质调节_int = 951;

    public static final String di_界面效果 = "di_界面效果";

    public static final int di_界面效果_int = 1570;

    public static final String di_登录国家 = "di_登录国家";

    public static final int di_登录国家_int = 2075;

    public static final String di_登录封号提示 = "di_登录封号提示";

    public static final int di_登录封号提示_int = 2707;

    public static final String di_的佣兵部队 = "di_的佣兵部队";

    public static final int di_的佣兵部队_int = 2588;

    public static final String di_的部队 = "di_的部队";

    public static final int di_的部队_int = 2586;

    public static final String di_真实姓名为中文 = "di_真实姓名为中文";

    public static final int di_真实姓名为中文_int = 2322;

    public static final String di_确定加点 = "di_确定加点";

    public static final int di_确定加点_int = 2288;

    /**
     * This key is a whole sentence, and its value repeats it unchanged. Keep both literals the
     * same, exactly as for the short keys.
     */
    public static final String di_确定要按等级一键发放俸禄给所有今日未发俸禄的文官吗 = "di_确定要按等级一键发放俸禄给所有今日未发俸禄的文官吗";

    public static final int di_确定要按等级一键发放俸禄给所有今日未发俸禄的文官吗_int = 2780;

    public static final String di_确定要解雇 = "di_确定要解雇";

    public static final int di_确定要解雇_int = 2787;

    public static final String di_确定购买 = "di_确定购买";

    public static final int di_确定购买_int = 2153;

    public static final String di_确认前往商城购买将神魂 = "di_确认前往商城购买将神魂";

    public static final int di_确认前往商城购买将神魂_int = 2433;

    public static final String di_确认彻底 = "di_确认彻底";

    public static final int di_确认彻底_int = 2072;

    public static final String di_礼部 = "di_礼部";

    public static final int di_礼部_int = 2822;

    public static final String di_税率 = "di_税率";

    public static final int di_税率_int = 194;

    /**
     * di_竞技商城道具说明 (2544) and di_竞技币不足购买 (2545) are next to each other by id. Nearby ids also
     * appear elsewhere in the class: di_竞技币不足刷新 is 2536 and di_现有竞技币 is 2547. Check the whole file
     * for a clash before reusing a number in this range.
     */
    public static final String di_竞技商城道具说明 = "di_竞技商城道具说明";

    public static final int di_竞技商城道具说明_int = 2544;

    public static final String di_竞技币不足购买 = "di_竞技币不足购买";

    public static final int di_竞技币不足购买_int = 2545;

    // 累计签到 2459
    public final static String di_累计签到 = "di_累计签到";
    /**
     * Each entry is a pair: a String key that spells its own field name, and an int code. Both are
     * compile-time constants, so Java copies their values into any class that reads them. After
     * changing a value here, recompile every class that uses it, or that class keeps the old
     * value.
     */
    public final static int di_累计签到_int = 2459;
    // 繁忙 1450
    public final static String di_繁忙 = "di_繁忙";
    /**
     * Codes do not follow the declaration order. Entries appear sorted by key, so their codes jump
     * around (2459, then 1450, then 1586). Do not infer a code from an entry's position, and do
     * not assume neighbouring entries have neighbouring codes.
     */
    public final static int di_繁忙_int = 1450;
    // 级 1586
    public final static String di_级 = "di_级";
    /**
     * Among the pairs shown, no two int codes are equal. Keep new codes distinct from these, since
     * a repeated code would make two keys share one number.
     */
    public final static int di_级_int = 1586;
    // 级解锁 2738
    public final static String di_级解锁 = "di_级解锁";
    /**
     * This key text starts with the previous key's text (di_级 and di_级解锁), yet the two have
     * unrelated codes, 1586 and 2738. A shared prefix implies no numeric link.
     */
    public final static int di_级解锁_int = 2738;
    // 组队 79
    public final static String di_组队 = "di_组队";
    public final static int di_组队_int = 79;
    // 经验 1236
    public final static String di_经验 = "di_经验";
    public final static int di_经验_int = 1236;
    // 绑定说明 1404
    public final static String di_绑定说明 = "di_绑定说明";
    public final static int di_绑定说明_int = 1404;
    // 结拜 149
    public final static String di_结拜 = "di_结拜";
    /**
     * Fields are public, static and final, so any class can read them without an instance, and
     * nothing can reassign them. The String and the int are separate fields. Keeping one entry's
     * two values in step is up to whoever edits this file.
     */
    public final static int di_结拜_int = 149;
    // 结拜战报 1680
    public final static String di_结拜战报 = "di_结拜战报";
    public final static int di_结拜战报_int = 1680;
    // 结束 119
    public final static String di_结束 = "di_结束";
    public final static int di_结束_int = 119;
    // 结束时间 1405
    public final static String di_结束时间 = "di_结束时间";
    public final static int di_结束时间_int = 1405;
    // 结果 2110
    public final static String di_结果 = "di_结果";
    public final static int di_结果_int = 2110;
    // 结盟时间 496
    public final static String di_结盟时间 = "di_结盟时间";
    public final static int di_结盟时间_int = 496;
    // 统兵 2225
    public final static String di_统兵 = "di_统兵";
    public final static int di_统兵_int = 2225;
    // 统帅 1223
    public final static String di_统帅 = "di_统帅";
    public final static int di_统帅_int = 1223;
    // 统帅加兵 1261
    public final static String di_统帅加兵 = "di_统帅加兵";
    public final static int di_统帅加兵_int = 1261;
    // 统帅能力 1285
    public final static String di_统帅能力 = "di_统帅能力";
    public final static int di_统帅能力_int = 1285;
    // 统帅营 1012
    public final static String di_统帅营 = "di_统帅营";
    /**
     * This group uses consecutive codes: 统帅营 1012, 统帅营1 1013 and 统帅营2 1014. A fourth numbered
     * variant would fit after 1014, but only if nothing else already uses that code.
     */
    public final static int di_统帅营_int = 1012;
    // 统帅营1 1013
    public final static String di_统帅营1 = "di_统帅营1";
    /**
     * The digit at the end of this key is part of both the field name and the string. It does not
     * equal the int code, which is 1013.
     */
    public final static int di_统帅营1_int = 1013;
    // 统帅营2 1014
    public final static String di_统帅营2 = "di_统帅营2";
    public final static int di_统帅营2_int = 1014;
    // 维护 1448
    public final static String di_维护 = "di_维护";
    public final static int di_维护_int = 1448;
    // 综合 1434
    public final static String di_综合 = "di_综合";
    public final static int di_综合_int = 1434;
    // 缓存设置 1562
    public final static String di_缓存设置 = "di_缓存设置";
    public final static int di_缓存设置_int = 1562;
    // 缺少火药桶 2152
    public final static String di_缺少火药桶 = "di_缺少火药桶";
    public final static int di_缺少火药桶_int = 2152;
    // 网通 1418
    public final static String di_网通 = "di_网通";
    public final static int di_网通_int = 1418;
    // 美国 1430
    public final static String di_美国 = "di_美国";
    public final static int di_美国_int = 1430;
    // 翻页操作提示 2595
    public final static String di_翻页操作提示 = "di_翻页操作提示";
    public final static int di_翻页操作提示_int = 2595;
    // 耗时 1140
    public final static String di_耗时 = "di_耗时";
    public final static int di_耗时_int = 1140;
    // 聊天设置 1563
    public final static String di_聊天设置 = "di_聊天设置";
    public final static int di_聊天设置_int = 1563;
    // 聊天过滤设置_免打扰 2699
    public final static String di_聊天过滤设置_免打扰 = "di_聊天过滤设置_免打扰";
    public final static int di_聊天过滤设置_免打扰_int = 2699;
    // 聊天过滤设置_选择频道 2698
    public final static String di_聊天过滤设置_选择频道 = "di_聊天过滤设置_选择频道";
    public final static int di_聊天过滤设置_选择频道_int = 2698;
    // 职业 1220
    public final static String di_职业 = "di_职业";
    public final static int di_职业_int = 1220;
    // 职业描述 2781
    public final static String di_职业描述 = "di_职业描述";
    public final static int di_职业描述_int = 2781;
    // 联盟 2123
    public final static String di_联盟 = "di_联盟";
    public final static int di_联盟_int = 2123;
    // 联网上一页 413
    public final static String di_联网上一页 = "di_联网上一页";
    /**
     * Paired navigation entries have close but unordered codes: 上一页 is 413 and 下一页 is 410. The
     * difference between them carries no meaning that the code here shows.
     */
    public final static int di_联网上一页_int = 413;
    // 联网下一页 410
    public final static String di_联网下一页 = "di_联网下一页";
    public final static int di_联网下一页_int = 410;
    // 联网为您适配 1608
    public final static String di_联网为您适配 = "di_联网为您适配";
    public final static int di_联网为您适配_int = 1608;
    // 联网交换中 1357
    public final static String di_联网交换中 = "di_联网交换中";
    public final static int di_联网交换中_int = 1357;
    // 联网任命副团 474
    public final static String di_联网任命副团 = "di_联网任命副团";
    public final static int di_联网任命副团_int = 474;
    // 联网使用中 878
    public final static String di_联网使用中 = "di_联网使用中";
    public final static int di_联网使用中_int = 878;
    // 联网侦查信息 247
    public final static String di_联网侦查信息 = "di_联网侦查信息";
    public final static int di_联网侦查信息_int = 247;
    // 联网侦查消耗 240
    public final static String di_联网侦查消耗 = "di_联网侦查消耗";
    public final static int di_联网侦查消耗_int = 240;
    // 联网保存阵容信息 2557
    public final static String di_联网保存阵容信息 = "di_联网保存阵容信息";
    public final static int di_联网保存阵容信息_int = 2557;
    // 联网信息加载 1459
    public final static String di_联网信息加载 = "di_联网信息加载";
    public final static int di_联网信息加载_int = 1459;
    // 联网修改密码 1455
    public final static String di_联网修改密码 = "di_联网修改密码";
    public final static int di_联网修改密码_int = 1455;
    // 联网修炼请求 1294
    public final static String di_联网修炼请求 = "di_联网修炼请求";
    public final static int di_联网修炼请求_int = 1294;
    // 联网全部删除 412
    public final static String di_联网全部删除 = "di_联网全部删除";
    /**
     * 全部删除 412, 全部批准 411 and 全部恢复 428 sit near each other in the code range. They are scattered in
     * the declaration order because entries are sorted by key text.
     */
    public final static int di_联网全部删除_int = 412;
    // 联网全部恢复 428
    public final static String di_联网全部恢复 = "di_联网全部恢复";
    public final static int di_联网全部恢复_int = 428;
    // 联网全部批准 411
    public final static String di_联网全部批准 = "di_联网全部批准";
    public final static int di_联网全部批准_int = 411;
    // 联网军情获取 1
    public final static String di_联网军情获取 = "di_联网军情获取";
    /**
     * The codes here go as low as 1 (this entry) and 2 (di_联网同步中). Zero is not among the codes
     * shown, so code to code comparisons need no special case for zero from this table.
     */
    public final static int di_联网军情获取_int = 1;
    // 联网出征 621
    public final static String di_联网出征 = "di_联网出征";
    public final static int di_联网出征_int = 621;
    // 联网出征信息 615
    public final static String di_联网出征信息 = "di_联网出征信息";
    public final static int di_联网出征信息_int = 615;
    // 联网分配信息 353
    public final static String di_联网分配信息 = "di_联网分配信息";
    public final static int di_联网分配信息_int = 353;
    // 联网分配粮食 363
    public final static String di_联网分配粮食 = "di_联网分配粮食";
    public final static int di_联网分配粮食_int = 363;
    // 联网分配铜钱 362
    public final static String di_联网分配铜钱 = "di_联网分配铜钱";
    public final static int di_联网分配铜钱_int = 362;
    // 联网创建军团 488
    public final static String di_联网创建军团 = "di_联网创建军团";
    public final static int di_联网创建军团_int = 488;
    // 联网创建角色 1461
    public final static String di_联网创建角色 = "di_联网创建角色";
    public final static int di_联网创建角色_int = 1461;
    // 联网删某消息 1685
    public final static String di_联网删某消息 = "di_联网删某消息";
    /**
     * The two delete entries take consecutive codes, 1685 and 1686, and the send-mail entry nearby
     * has 1682. Code ranges like this one can hold related entries even where the keys are far
     * apart in sort order.
     */
    public final static int di_联网删某消息_int = 1685;
    // 联网删某邮件 1686
    public final static String di_联网删某邮件 = "di_联网删某邮件";
    public final static int di_联网删某邮件_int = 1686;
    // 联网删除请求 1080
    public final static String di_联网删除请求 = "di_联网删除请求";
    public final static int di_联网删除请求_int = 1080;
    // 联网刷新中 102
    public final static String di_联网刷新中 = "di_联网刷新中";
    public final static int di_联网刷新中_int = 102;
    // 联网剔除 480
    public final static String di_联网剔除 = "di_联网剔除";
    public final static int di_联网剔除_int = 480;
    // 联网剔除成员 522
    public final static String di_联网剔除成员 = "di_联网剔除成员";
    public final static int di_联网剔除成员_int = 522;
    // 联网副本加入 1132
    public final static String di_联网副本加入 = "di_联网副本加入";
    public final static int di_联网副本加入_int = 1132;
    // 联网副本数据 1144
    public final static String di_联网副本数据 = "di_联网副本数据";
    public final static int di_联网副本数据_int = 1144;
    // 联网劝降俘虏 1228
    public final static String di_联网劝降俘虏 = "di_联网劝降俘虏";
    public final static int di_联网劝降俘虏_int = 1228;
    // 联网劝降消耗 1235
    public final static String di_联网劝降消耗 = "di_联网劝降消耗";
    public final static int di_联网劝降消耗_int = 1235;
    // 联网加为好友 1094
    public final static String di_联网加为好友 = "di_联网加为好友";
    public final static int di_联网加为好友_int = 1094;
    // 联网加入军团 484
    public final static String di_联网加入军团 = "di_联网加入军团";
    public final static int di_联网加入军团_int = 484;
    // 联网加入国家 503
    public final static String di_联网加入国家 = "di_联网加入国家";
    public final static int di_联网加入国家_int = 503;
    // 联网加国失败 1611
    public final static String di_联网加国失败 = "di_联网加国失败";
    public final static int di_联网加国失败_int = 1611;
    // 联网加速招募 883
    public final static String di_联网加速招募 = "di_联网加速招募";
    public final static int di_联网加速招募_int = 883;
    // 联网单体删除 423
    public final static String di_联网单体删除 = "di_联网单体删除";
    public final static int di_联网单体删除_int = 423;
    // 联网卸载装备 1352
    public final static String di_联网卸载装备 = "di_联网卸载装备";
    public final static int di_联网卸载装备_int = 1352;
    // 联网发件人 1689
    public final static String di_联网发件人 = "di_联网发件人";
    public final static int di_联网发件人_int = 1689;
    // 联网发送邮件 1682
    public final static String di_联网发送邮件 = "di_联网发送邮件";
    public final static int di_联网发送邮件_int = 1682;
    // 联网取消中 459
    public final static String di_联网取消中 = "di_联网取消中";
    public final static int di_联网取消中_int = 459;
    // 联网取消修炼 1290
    public final static String di_联网取消修炼 = "di_联网取消修炼";
    public final static int di_联网取消修炼_int = 1290;
    // 联网取消招募 764
    public final static String di_联网取消招募 = "di_联网取消招募";
    public final static int di_联网取消招募_int = 764;
    // 联网取消操作 825
    public final static String di_联网取消操作 = "di_联网取消操作";
    public final static int di_联网取消操作_int = 825;
    // 联网取消收藏 241
    public final static String di_联网取消收藏 = "di_联网取消收藏";
    public final static int di_联网取消收藏_int = 241;
    // 联网取消收藏1 248
    public final static String di_联网取消收藏1 = "di_联网取消收藏1";
    /**
     * This key differs from di_联网取消收藏 only by a trailing "1". Its code, 248, is separate from that
     * entry's 241, so the two must not be merged or treated as aliases.
     */
    public final static int di_联网取消收藏1_int = 248;
    // 联网取消转服 1613
    public final static String di_联网取消转服 = "di_联网取消转服";
    public final static int di_联网取消转服_int = 1613;
    // 联网召回将领 1204
    public final static String di_联网召回将领 = "di_联网召回将领";
    public final static int di_联网召回将领_int = 1204;
    // 联网同意参与 531
    public final static String di_联网同意参与 = "di_联网同意参与";
    public final static int di_联网同意参与_int = 531;
    // 联网同意拜师 1057
    public final static String di_联网同意拜师 = "di_联网同意拜师";
    /**
     * 同意拜师 1057 and 同意收徒 1058 pair with 拒绝拜师 1059 and 拒绝收徒 1060 further down. These four codes
     * form one consecutive run, 1057 to 1060, across two places in the file.
     */
    public final static int di_联网同意拜师_int = 1057;
    // 联网同意收徒 1058
    public final static String di_联网同意收徒 = "di_联网同意收徒";
    public final static int di_联网同意收徒_int = 1058;
    // 联网同意申请 494
    public final static String di_联网同意申请 = "di_联网同意申请";
    public final static int di_联网同意申请_int = 494;
    // 联网同意结拜 1074
    public final static String di_联网同意结拜 = "di_联网同意结拜";
    public final static int di_联网同意结拜_int = 1074;
    // 联网同步中 2
    public final static String di_联网同步中 = "di_联网同步中";
    public final static int di_联网同步中_int = 2;
    // 联网商品列表 861
    public final static String di_联网商品列表 = "di_联网商品列表";
    public final static int di_联网商品列表_int = 861;
    // 联网国家成员 409
    public final static String di_联网国家成员 = "di_联网国家成员";
    public final static int di_联网国家成员_int = 409;
    // 联网国家详细 1462
    public final static String di_联网国家详细 = "di_联网国家详细";
    public final static int di_联网国家详细_int = 1462;
    // 联网地图加载 1463
    public final static String di_联网地图加载 = "di_联网地图加载";
    public final static int di_联网地图加载_int = 1463;
    // 联网城池信息 387
    public final static String di_联网城池信息 = "di_联网城池信息";
    public final static int di_联网城池信息_int = 387;
    // 联网城池列表 850
    public final static String di_联网城池列表 = "di_联网城池列表";
    public final static int di_联网城池列表_int = 850;
    // 联网城池数据 188
    public final static String di_联网城池数据 = "di_联网城池数据";
    public final static int di_联网城池数据_int = 188;
    // 联网增加建筑 736
    public final static String di_联网增加建筑 = "di_联网增加建筑";
    public final static int di_联网增加建筑_int = 736;
    // 联网增加忠诚 1200
    public final static String di_联网增加忠诚 = "di_联网增加忠诚";
    public final static int di_联网增加忠诚_int = 1200;
    // 联网增加状态 887
    public final static String di_联网增加状态 = "di_联网增加状态";
    public final static int di_联网增加状态_int = 887;
    // 联网增加经验 882
    public final static String di_联网增加经验 = "di_联网增加经验";
    public final static int di_联网增加经验_int = 882;
    // 联网好友请求 168
    public final static String di_联网好友请求 = "di_联网好友请求";
    public final static int di_联网好友请求_int = 168;
    // 联网学习技能 1355
    public final static String di_联网学习技能 = "di_联网学习技能";
    public final static int di_联网学习技能_int = 1355;
    // 联网官职操作 425
    public final static String di_联网官职操作 = "di_联网官职操作";
    public final static int di_联网官职操作_int = 425;
    // 联网实名认证 2316
    public final static String di_联网实名认证 = "di_联网实名认证";
    public final static int di_联网实名认证_int = 2316;
    // 联网审批加入 417
    public final static String di_联网审批加入 = "di_联网审批加入";
    public final static int di_联网审批加入_int = 417;
    // 联网密码信息 1454
    public final static String di_联网密码信息 = "di_联网密码信息";
    public final static int di_联网密码信息_int = 1454;
    // 联网封地列表 189
    public final static String di_联网封地列表 = "di_联网封地列表";
    public final static int di_联网封地列表_int = 189;
    // 联网封地迁封 713
    public final static String di_联网封地迁封 = "di_联网封地迁封";
    public final static int di_联网封地迁封_int = 713;
    // 联网将领列表 879
    public final static String di_联网将领列表 = "di_联网将领列表";
    public final static int di_联网将领列表_int = 879;
    // 联网将领加体 881
    public final static String di_联网将领加体 = "di_联网将领加体";
    public final static int di_联网将领加体_int = 881;
    // 联网将领加点 1203
    public final static String di_联网将领加点 = "di_联网将领加点";
    public final static int di_联网将领加点_int = 1203;
    // 联网将领洗点 880
    public final static String di_联网将领洗点 = "di_联网将领洗点";
    public final static int di_联网将领洗点_int = 880;
    // 联网小于2位 1289
    public final static String di_联网小于2位 = "di_联网小于2位";
    /**
     * The "2" in this key is only text in the name and the string. The int code is 1289.
     */
    public final static int di_联网小于2位_int = 1289;
    // 联网尝试拆除 822
    public final static String di_联网尝试拆除 = "di_联网尝试拆除";
    public final static int di_联网尝试拆除_int = 822;
    // 联网师徒关系 1045
    public final static String di_联网师徒关系 = "di_联网师徒关系";
    public final static int di_联网师徒关系_int = 1045;
    // 联网平均招募 791
    public final static String di_联网平均招募 = "di_联网平均招募";
    public final static int di_联网平均招募_int = 791;
    // 联网建国信息 509
    public final static String di_联网建国信息 = "di_联网建国信息";
    public final static int di_联网建国信息_int = 509;
    // 联网建国申请 508
    public final static String di_联网建国申请 = "di_联网建国申请";
    public final static int di_联网建国申请_int = 508;
    // 联网开启副本 1169
    public final static String di_联网开启副本 = "di_联网开启副本";
    public final static int di_联网开启副本_int = 1169;
    // 联网开启状态 886
    public final static String di_联网开启状态 = "di_联网开启状态";
    public final static int di_联网开启状态_int = 886;
    // 联网开辟封地 202
    public final static String di_联网开辟封地 = "di_联网开辟封地";
    public final static int di_联网开辟封地_int = 202;
    // 联网征收中 266
    public final static String di_联网征收中 = "di_联网征收中";
    public final static int di_联网征收中_int = 266;
    // 联网征调兵马 340
    public final static String di_联网征调兵马 = "di_联网征调兵马";
    public final static int di_联网征调兵马_int = 340;
    // 联网恢复国民 433
    public final static String di_联网恢复国民 = "di_联网恢复国民";
    public final static int di_联网恢复国民_int = 433;
    // 联网所有国家 490
    public final static String di_联网所有国家 = "di_联网所有国家";
    public final static int di_联网所有国家_int = 490;
    // 联网批准加入 422
    public final static String di_联网批准加入 = "di_联网批准加入";
    public final static int di_联网批准加入_int = 422;
    // 联网批量补兵 618
    public final static String di_联网批量补兵 = "di_联网批量补兵";
    public final static int di_联网批量补兵_int = 618;
    // 联网报名中 290
    public final static String di_联网报名中 = "di_联网报名中";
    public final static int di_联网报名中_int = 290;
    // 联网拆除中 893
    public final static String di_联网拆除中 = "di_联网拆除中";
    public final static int di_联网拆除中_int = 893;
    // 联网拆除全部 823
    public final static String di_联网拆除全部 = "di_联网拆除全部";
    public final static int di_联网拆除全部_int = 823;
    // 联网拒绝加入 418
    public final static String di_联网拒绝加入 = "di_联网拒绝加入";
    public final static int di_联网拒绝加入_int = 418;
    // 联网拒绝参与 532
    public final static String di_联网拒绝参与 = "di_联网拒绝参与";
    public final static int di_联网拒绝参与_int = 532;
    // 联网拒绝拜师 1059
    public final static String di_联网拒绝拜师 = "di_联网拒绝拜师";
    public final static int di_联网拒绝拜师_int = 1059;
    // 联网拒绝收徒 1060
    public final static String di_联网拒绝收徒 = "di_联网拒绝收徒";
    public final static int di_联网拒绝收徒_int = 1060;
    // 联网拒绝申请 495
    public final static String di_联网拒绝申请 = "di_联网拒绝申请";
    public final static int di_联网拒绝申请_int = 495;
    // 联网拒绝请求 1056
    public final static String di_联网拒绝请求 = "di_联网拒绝请求";
    public final static int di_联网拒绝请求_int = 1056;
    // 联网招募将领 1194
    public final static String di_联网招募将领 = "di_联网招募将领";
    public final static int di_联网招募将领_int = 1194;
    // 联网拜师请求 1085
    public final static String di_联网拜师请求 = "di_联网拜师请求";
    public final static int di_联网拜师请求_int = 1085;
    // 联网捐献积分 394
    public final static String di_联网捐献积分 = "di_联网捐献积分";
    /**
     * The donation group uses 350, 351 and 394. The last donation entry in the file declares only
     * its String key, with no matching _int field.
     */
    public final static int di_联网捐献积分_int = 394;
    // 联网捐献粮食 351
    public final static String di_联网捐献粮食 = "di_联网捐献粮食";
    public final static int di_联网捐献粮食_int = 351;
    // 联网捐献铜钱 350
    public final static String di_联网捐献铜钱 = "di_联网捐献铜钱";
    public final static int di_联网捐献铜钱_int = 350;
    // 联网捐献黄金
    public final static String di_联网捐献黄金 = "di_联网捐献黄金";

	/**
	 * Each String value repeats its own field name character for character. Keep that rule when
	 * adding or renaming a key, because code that looks text up by the string will not see a
	 * renamed field.
	 */
	public static final String di_联网损失兵力 = "di_联网损失兵力";
	public static final String di_联网换国信息 = "di_联网换国信息";
	public static final String di_联网换装 = "di_联网换装";
	public static final String di_联网提示召回 = "di_联网提示召回";
	public static final String di_联网撤销申请 = "di_联网撤销申请";
	public static final String di_联网撤除副团 = "di_联网撤除副团";
	public static final String di_联网撤除官员 = "di_联网撤除官员";
	public static final String di_联网收徒邀请 = "di_联网收徒邀请";
	public static final String di_联网收藏封地 = "di_联网收藏封地";
	public static final String di_联网放弃封地 = "di_联网放弃封地";
	public static final String di_联网放弃将领 = "di_联网放弃将领";
	public static final String di_联网数据请求 = "di_联网数据请求";
	public static final String di_联网数据载入中 = "di_联网数据载入中";
	public static final String di_联网普通强化 = "di_联网普通强化";
	public static final String di_联网更换国家 = "di_联网更换国家";
	public static final String di_联网更新地址 = "di_联网更新地址";
	public static final String di_联网更新社交 = "di_联网更新社交";
	public static final String di_联网更新队伍 = "di_联网更新队伍";
	public static final String di_联网材料包 = "di_联网材料包";
	public static final String di_联网查找君主 = "di_联网查找君主";
	public static final String di_联网查询中 = "di_联网查询中";
	public static final String di_联网正修密码 = "di_联网正修密码";
	public static final String di_联网正在招募 = "di_联网正在招募";
	public static final String di_联网正在解散 = "di_联网正在解散";
	public static final String di_联网治愈伤兵 = "di_联网治愈伤兵";
	public static final String di_联网派遣到 = "di_联网派遣到";
	public static final String di_联网消灭敌兵 = "di_联网消灭敌兵";
	public static final String di_联网游戏更新 = "di_联网游戏更新";
	public static final String di_联网炼魂中 = "di_联网炼魂中";
	public static final String di_联网申请资源 = "di_联网申请资源";
	public static final String di_联网登录中 = "di_联网登录中";
	public static final String di_联网登录游戏 = "di_联网登录游戏";
	public static final String di_联网研究科技 = "di_联网研究科技";
	public static final String di_联网离开军团 = "di_联网离开军团";
	public static final String di_联网科技加点 = "di_联网科技加点";
	public static final String di_联网科技加速 = "di_联网科技加速";
	public static final String di_联网策略调整 = "di_联网策略调整";
	public static final String di_联网系统发送 = "di_联网系统发送";
	public static final String di_联网绑定信息 = "di_联网绑定信息";
	public static final String di_联网结拜邀请 = "di_联网结拜邀请";
	public static final String di_联网翻页中 = "di_联网翻页中";
	public static final String di_联网自由加入 = "di_联网自由加入";
	public static final String di_联网获取信息 = "di_联网获取信息";
	public static final String di_联网获取竞技信息 = "di_联网获取竞技信息";
	public static final String di_联网获取配兵信息 = "di_联网获取配兵信息";
	public static final String di_联网营救俘虏 = "di_联网营救俘虏";
	public static final String di_联网营救消耗 = "di_联网营救消耗";
	public static final String di_联网行军加速 = "di_联网行军加速";
	public static final String di_联网补满兵力 = "di_联网补满兵力";
	public static final String di_联网装备更新 = "di_联网装备更新";
	public static final String di_联网角色信息 = "di_联网角色信息";
	public static final String di_联网解散师门 = "di_联网解散师门";
	public static final String di_联网解散队伍 = "di_联网解散队伍";
	public static final String di_联网解除兵力 = "di_联网解除兵力";
	public static final String di_联网解除同盟 = "di_联网解除同盟";
	public static final String di_联网解雇将领 = "di_联网解雇将领";
	public static final String di_联网让位中 = "di_联网让位中";
	public static final String di_联网让贤 = "di_联网让贤";
	public static final String di_联网设置 = "di_联网设置";
	public static final String di_联网试玩登录 = "di_联网试玩登录";
	public static final String di_联网请求侦查 = "di_联网请求侦查";
	public static final String di_联网请求修改策略中 = "di_联网请求修改策略中";
	public static final String di_联网请求内容 = "di_联网请求内容";
	public static final String di_联网请求军情 = "di_联网请求军情";
	public static final String di_联网请求同盟 = "di_联网请求同盟";
	public static final String di_联网请求战报 = "di_联网请求战报";
	public static final String di_联网请求战报信息 = "di_联网请求战报信息";
	public static final String di_联网请求扩团 = "di_联网请求扩团";
	public static final String di_联网请求数据中 = "di_联网请求数据中";
	public static final String di_联网调整兵力 = "di_联网调整兵力";
	public static final String di_联网账号注册 = "di_联网账号注册";
	public static final String di_联网购买中 = "di_联网购买中";
	public static final String di_联网购买次数中 = "di_联网购买次数中";
	public static final String di_联网购买清除CD中 = "di_联网购买清除CD中";
	public static final String di_联网购买道具 = "di_联网购买道具";
	public static final String di_联网资源下载 = "di_联网资源下载";
	public static final String di_联网资源版本 = "di_联网资源版本";
	public static final String di_联网超时 = "di_联网超时";
	public static final String di_联网踢出师门 = "di_联网踢出师门";
	public static final String di_联网转服角色 = "di_联网转服角色";
	public static final String di_联网转服请求 = "di_联网转服请求";
	public static final String di_联网载入中 = "di_联网载入中";
	public static final String di_联网迁封城池 = "di_联网迁封城池";
	public static final String di_联网进入登面 = "di_联网进入登面";
	public static final String di_联网退出师门 = "di_联网退出师门";
	public static final String di_联网退出竞选 = "di_联网退出竞选";
	public static final String di_联网退出结拜 = "di_联网退出结拜";
	public static final String di_联网退出队伍 = "di_联网退出队伍";
	public static final String di_联网适配网络 = "di_联网适配网络";
	public static final String di_联网选择关卡 = "di_联网选择关卡";
	public static final String di_联网选择加国 = "di_联网选择加国";
	public static final String di_联网遣散伤兵 = "di_联网遣散伤兵";
	public static final String di_联网邀请入国 = "di_联网邀请入国";
	public static final String di_联网释放俘虏 = "di_联网释放俘虏";
	public static final String di_联网队伍解散 = "di_联网队伍解散";
	public static final String di_联网队伍详情 = "di_联网队伍详情";
	public static final String di_联网领取援助 = "di_联网领取援助";
	public static final String di_联网驱逐封地 = "di_联网驱逐封地";
	public static final String di_联网驻防此将 = "di_联网驻防此将";
	
	
	/**
	 * This group drops the "联网" part of the prefix but follows the same rule that the value equals
	 * the field name.
	 */
	public static final String di_联通 = "di_联通";
	public static final String di_胜 = "di_胜";
	public static final String di_胜利 = "di_胜利";
	public static final String di_自动 = "di_自动";
	public static final String di_自动内政 = "di_自动内政";
	// 劝降
	public static final String di_自动劝降 = "di_自动劝降";
	public static final String di_自动劝降说明 = "di_自动劝降说明";
	public static final String di_自动加体 = "di_自动加体";
	public static final String di_自动升级封地已有建筑 = "di_自动升级封地已有建筑";
	public static final String di_自动升级玩家科技 = "di_自动升级玩家科技";
	public static final String di_自动参加无损闯关 = "di_自动参加无损闯关";
	public static final String di_自动对将领增加体力 = "di_自动对将领增加体力";
	/**
	 * The underscore before "说明" is part of the key itself. The key and its "_int" partner must
	 * keep the same spelling.
	 */
	public static final String di_自动山贼过滤设置_说明 = "di_自动山贼过滤设置_说明";
	public static final String di_自动扫荡指定黄巾部队 = "di_自动扫荡指定黄巾部队";
	/**
	 * The wide tab spacing around "=" is only layout. The value still equals the field name
	 * exactly.
	 */
	public static final String di_自动捐献			=	"di_自动捐献";
	public static final String di_自动捐献说明			=	"di_自动捐献说明";
	public static final String di_自动攻击			=	"di_自动攻击";
	public static final String di_自动救兵			=	"di_自动救兵";
	public static final String di_自动救助伤兵			=	"di_自动救助伤兵";
	public static final String di_自动治疗封地伤兵			=	"di_自动治疗封地伤兵";
	/**
	 * A space comes before the tab here, but it sits outside the quotes, so the key text is
	 * unchanged.
	 */
	public static final String di_自动消灭山贼奖励提示 			=	"di_自动消灭山贼奖励提示";
	public static final String di_自动消灭山贼过滤战报描述			=	"di_自动消灭山贼过滤战报描述";
	public static final String di_自动消灭山贼过滤战报标题			=	"di_自动消灭山贼过滤战报标题";
	public static final String di_自动科技			=	"di_自动科技";
	public static final String di_自动营救			=	"di_自动营救";
	public static final String di_自动营救说明			=	"di_自动营救说明";
	public static final String di_自动闯关			=	"di_自动闯关";				//自动闯关
	public static final String di_自定义问题描述短			=	"di_自定义问题描述短";
	public static final String di_自定义问题描述长			=	"di_自定义问题描述长";
	public static final String di_自由加入			=	"di_自由加入";
	public static final String di_至								= 	"di_至";
	public static final String di_良好							= 	"di_良好";

	
	/**
	 * The spaces before "=" are outside the literal, so the key is exactly "di_获取" with no
	 * padding.
	 */
	public static final String di_获取  						   	 = "di_获取";
	
	public static final String di_获取协议失败提示  						   	 = "di_获取协议失败提示";
	
	
	/**
	 * From here on, each int shares its String counterpart's name with "_int" added. This first
	 * one has no String key in the set above, so nothing here pairs it with a text key.
	 */
	public static final int di_联网捐献黄金_int = 352;
	/**
	 * The numbers do not follow the order of the declarations. For example, 1688 here is followed
	 * by 326 and 1353. Do not renumber them or assume neighbours are consecutive. Each value has
	 * to stay exactly as given.
	 */
	public static final int di_联网损失兵力_int = 1688;
	public static final int di_联网换国信息_int = 326;
	public static final int di_联网换装_int = 1353;
	public static final int di_联网提示召回_int = 34;
	public static final int di_联网撤销申请_int = 493;
	public static final int di_联网撤除副团_int = 479;
	public static final int di_联网撤除官员_int = 426;
	public static final int di_联网收徒邀请_int = 1083;
	public static final int di_联网收藏封地_int = 238;
	public static final int di_联网放弃封地_int = 726;
	public static final int di_联网放弃将领_int = 1227;
	public static final int di_联网数据请求_int = 53;
	public static final int di_联网数据载入中_int = 2637;
	public static final int di_联网普通强化_int = 1354;
	public static final int di_联网更换国家_int = 591;
	public static final int di_联网更新地址_int = 1467;
	public static final int di_联网更新社交_int = 1127;
	public static final int di_联网更新队伍_int = 1183;
	public static final int di_联网材料包_int = 888;
	public static final int di_联网查找君主_int = 172;
	public static final int di_联网查询中_int = 1356;
	public static final int di_联网正修密码_int = 1610;
	public static final int di_联网正在招募_int = 757;
	public static final int di_联网正在解散_int = 790;
	public static final int di_联网治愈伤兵_int = 844;
	/**
	 * Small values such as 47 and 34 are used alongside four-digit values such as 2637. No range
	 * limit is enforced in this class, and the values only need to match whatever reads them.
	 */
	public static final int di_联网派遣到_int = 47;
	public static final int di_联网消灭敌兵_int = 1687;
	public static final int di_联网游戏更新_int = 1457;
	public static final int di_联网炼魂中_int = 2638;
	public static final int di_联网申请资源_int = 369;
	public static final int di_联网登录中_int = 1614;
	public static final int di_联网登录游戏_int = 1606;
	public static final int di_联网研究科技_int = 800;
	public static final int di_联网离开军团_int = 477;
	public static final int di_联网科技加点_int = 395;
	public static final int di_联网科技加速_int = 884;
	public static final int di_联网策略调整_int = 35;
	public static final int di_联网系统发送_int = 1460;
	public static final int di_联网绑定信息_int = 1453;
	public static final int di_联网结拜邀请_int = 1084;
	public static final int di_联网翻页中_int = 386;
	public static final int di_联网自由加入_int = 416;
	public static final int di_联网获取信息_int = 55;
	public static final int di_联网获取竞技信息_int = 2476;
	public static final int di_联网获取配兵信息_int = 2554;
	public static final int di_联网营救俘虏_int = 1226;
	public static final int di_联网营救消耗_int = 1231;
	public static final int di_联网行军加速_int = 885;
	public static final int di_联网补满兵力_int = 1247;
	public static final int di_联网装备更新_int = 1351;
	public static final int di_联网角色信息_int = 1468;
	public static final int di_联网解散师门_int = 1067;
	public static final int di_联网解散队伍_int = 1164;
	public static final int di_联网解除兵力_int = 1298;
	public static final int di_联网解除同盟_int = 491;
	public static final int di_联网解雇将领_int = 1205;
	public static final int di_联网让位中_int = 458;
	public static final int di_联网让贤_int = 226;
	public static final int di_联网设置_int = 1557;
	public static final int di_联网试玩登录_int = 1607;
	public static final int di_联网请求侦查_int = 239;
	public static final int di_联网请求修改策略中_int = 2503;
	public static final int di_联网请求内容_int = 1683;
	public static final int di_联网请求军情_int = 460;
	public static final int di_联网请求同盟_int = 492;
	public static final int di_联网请求战报_int = 1684;
	public static final int di_联网请求战报信息_int = 2518;
	public static final int di_联网请求扩团_int = 472;
	public static final int di_联网请求数据中_int = 2404;
	public static final int di_联网调整兵力_int = 1202;
	public static final int di_联网账号注册_int = 1458;
	public static final int di_联网购买中_int = 1358;
	public static final int di_联网购买次数中_int = 2504;
	public static final int di_联网购买清除CD中_int = 2505;
	public static final int di_联网购买道具_int = 874;
	public static final int di_联网资源下载_int = 1456;
	public static final int di_联网资源版本_int = 1190;
	public static final int di_联网超时_int = 1129;
	public static final int di_联网踢出师门_int = 1089;
	public static final int di_联网转服角色_int = 1465;
	public static final int di_联网转服请求_int = 1466;
	/**
	 * Two "载入中" entries exist, 253 here and 2637 for the "数据" variant. They are different
	 * constants, so picking the wrong name gives a different number.
	 */
	public static final int di_联网载入中_int = 253;
	public static final int di_联网迁封城池_int = 851;
	public static final int di_联网进入登面_int = 1609;
	public static final int di_联网退出师门_int = 1064;
	public static final int di_联网退出竞选_int = 271;
	public static final int di_联网退出结拜_int = 1073;
	public static final int di_联网退出队伍_int = 1163;
	public static final int di_联网适配网络_int = 1464;
	public static final int di_联网选择关卡_int = 106;
	public static final int di_联网选择加国_int = 1612;
	public static final int di_联网遣散伤兵_int = 845;
	public static final int di_联网邀请入国_int = 1086;
	public static final int di_联网释放俘虏_int = 1229;
	public static final int di_联网队伍解散_int = 1162;
	public static final int di_联网队伍详情_int = 1150;
	public static final int di_联网领取援助_int = 373;
	public static final int di_联网驱逐封地_int = 889;
	public static final int di_联网驻防此将_int = 835;
	/**
	 * This entry and the ones after it are the ints for the second String group. They keep the
	 * same name-plus-"_int" pairing.
	 */
	public static final int di_联通_int = 1413;
	public static final int di_胜_int = 2519;
	public static final int di_胜利_int = 99;
	public static final int di_自动_int = 1383;
	public static final int di_自动内政_int = 2391;
	public static final int di_自动劝降_int = 2397;
	public static final int di_自动劝降说明_int = 2326;
	public static final int di_自动加体_int = 2390;
	public static final int di_自动升级封地已有建筑_int = 2448;
	public static final int di_自动升级玩家科技_int = 2449;
	public static final int di_自动参加无损闯关_int = 2452;
	public static final int di_自动对将领增加体力_int = 2447;
	/**
	 * The underscore before "说明" stays in the int name too, matching its String key.
	 */
	public static final int di_自动山贼过滤设置_说明_int = 2702;
	
	public static final int di_自动扫荡指定黄巾部队_int = 2450;
	public static final int di_自动捐献_int			=	2633;
	/**
	 * Spacing differs from its neighbours, but the value is simply the int 2634.
	 */
	public static final int di_自动捐献说明_int              =       2634;
	public static final int di_自动攻击_int			=	953;

	public static final int di_自动救兵_int			=	2394;
	public static final int di_自动救助伤兵_int			=	2401;
	public static final int di_自动治疗封地伤兵_int			=	2451;
	/**
	 * These three entries count down (2719, 2718, 2717) while their String keys are declared in
	 * the opposite order. Match entries by name, never by position.
	 */
	public static final int di_自动消灭山贼奖励提示_int			=	2719;
	/**
	 * The extra space after "int" does not affect the declaration.
	 */
	public static final int  di_自动消灭山贼过滤战报描述_int			=	2718;
	public static final int  di_自动消灭山贼过滤战报标题_int			=	2717;
	public static final int di_自动科技_int			=	2392;
	public static final int di_自动营救_int			=	2398;
	public static final int di_自动营救说明_int			=	2327;
	public static final int di_自动闯关_int			=	2395;
	public static final int di_自定义问题描述短_int			=	2356;
	public static final int di_自定义问题描述长_int			=	2357;

	/**
	 * The declaration order differs from the String group: "至" comes before "自由加入" here. Order
	 * carries no meaning, but each name must still have exactly one value.
	 */
	public static final int di_至_int								= 	2441;
	/**
	 * Two separate constants exist, this one at 419 and the "联网" variant at 416. They are not
	 * interchangeable even though both keys end in "自由加入".
	 */
	public static final int di_自由加入_int = 419;
	/**
	 * All values in this class are distinct, so no two names share a number. Keep new values
	 * unique if anything maps a number back to one name.
	 */
	public static final int di_良好_int								= 1215;

    public static final String di_获取君信息 = "di_获取君信息";
    public static final int di_获取君信息_int = 2100;
    public static final String di_获取用户协议失败提示 = "di_获取用户协议失败提示";
    public static final int di_获取用户协议失败提示_int = 2710;
    /**
     * This id has no String partner. Code that looks an entry up by key text cannot reach it, only
     * code that uses the number directly.
     */
    public static final int di_获取协议失败提示_int = 2890;
    public static final String di_获得战功值 = "di_获得战功值";
    public static final int di_获得战功值_int = 2608;
    public static final String di_营救剩余 = "di_营救剩余";
    public static final int di_营救剩余_int = 1241;
    public static final String di_营救次数 = "di_营救次数";
    public static final int di_营救次数_int = 1240;
    /**
     * Small ids such as 141 and large ones such as 2608 sit side by side. Do not infer an entry's
     * meaning or age from the size of its number.
     */
    public static final String di_虎牢关 = "di_虎牢关";
    public static final int di_虎牢关_int = 141;
    public static final String di_虎符 = "di_虎符";
    public static final int di_虎符_int = 528;
    public static final String di_装备 = "di_装备";
    public static final int di_装备_int = 661;
    public static final String di_装备等级 = "di_装备等级";
    public static final int di_装备等级_int = 2542;
    public static final String di_装备说明 = "di_装备说明";
    public static final int di_装备说明_int = 2543;
    public static final String di_行军 = "di_行军";
    public static final int di_行军_int = 634;
    public static final String di_行军中 = "di_行军中";
    public static final int di_行军中_int = 2220;
    public static final String di_行军消耗 = "di_行军消耗";
    public static final int di_行军消耗_int = 2185;
    public static final String di_补签消耗黄金 = "di_补签消耗黄金";
    public static final int di_补签消耗黄金_int = 2468;
    public static final String di_被俘奖励 = "di_被俘奖励";
    public static final int di_被俘奖励_int = 2069;
    public static final String di_被俘虏 = "di_被俘虏";
    public static final int di_被俘虏_int = 1270;
    public static final String di_被劝次数 = "di_被劝次数";
    public static final int di_被劝次数_int = 1239;
    public static final String di_被救次数 = "di_被救次数";
    public static final int di_被救次数_int = 1245;
    public static final String di_被策反中 = "di_被策反中";
    public static final int di_被策反中_int = 2873;
    public static final String di_被袭目标 = "di_被袭目标";
    /**
     * This is the lowest id in the class (21). Ids are not packed from zero, so they cannot be
     * assumed to index a dense array.
     */
    public static final int di_被袭目标_int = 21;
    public static final String di_菜单佣兵项 = "di_菜单佣兵项";
    public static final int di_菜单佣兵项_int = 2501;
    public static final String di_规模 = "di_规模";
    public static final int di_规模_int = 190;
    public static final String di_角色名 = "di_角色名";
    public static final int di_角色名_int = 1603;
    public static final String di_角色名不能空 = "di_角色名不能空";
    public static final int di_角色名不能空_int = 2107;
    public static final String di_角色名长度二 = "di_角色名长度二";
    public static final int di_角色名长度二_int = 2109;
    public static final String di_角色名长度十 = "di_角色名长度十";
    public static final int di_角色名长度十_int = 2108;
    public static final String di_角色达上限 = "di_角色达上限";
    public static final int di_角色达上限_int = 2106;
    public static final String di_角色列空 = "di_角色列空";
    public static final int di_角色列空_int = 1599;
    public static final String di_解散 = "di_解散";
    public static final int di_解散_int = 1165;
    public static final String di_解散数 = "di_解散数";
    public static final int di_解散数_int = 786;
    public static final String di_解散数量 = "di_解散数量";
    public static final int di_解散数量_int = 784;
    public static final String di_解雇成功 = "di_解雇成功";
    public static final int di_解雇成功_int = 2585;
    public static final String di_解锁升级兵部提示 = "di_解锁升级兵部提示";
    public static final int di_解锁升级兵部提示_int = 2832;
    public static final String di_解锁升级刑部提示 = "di_解锁升级刑部提示";
    public static final int di_解锁升级刑部提示_int = 2834;
    public static final String di_解锁升级工部提示 = "di_解锁升级工部提示";
    public static final int di_解锁升级工部提示_int = 2833;
    public static final String di_解锁升级礼部提示 = "di_解锁升级礼部提示";
    public static final int di_解锁升级礼部提示_int = 2831;
    public static final String di_警情 = "di_警情";
    public static final int di_警情_int = 2645;
    public static final String di_记住密码 = "di_记住密码";
    public static final int di_记住密码_int = 1555;
    public static final String di_认证 = "di_认证";
    public static final int di_认证_int = 2159;
    public static final String di_讨伐黄巾贼 = "di_讨伐黄巾贼";
    public static final int di_讨伐黄巾贼_int = 2236;
    public static final String di_该将领已经处于编队中 = "di_该将领已经处于编队中";
    public static final int di_该将领已经处于编队中_int = 2532;
    public static final String di_该文官当前非空闲中任命郎中不能解雇 = "di_该文官当前非空闲中任命郎中不能解雇";
    public static final int di_该文官当前非空闲中任命郎中不能解雇_int = 2785;
    public static final String di_该文官当前非空闲中执行任务不能解雇 = "di_该文官当前非空闲中执行任务不能解雇";
    public static final int di_该文官当前非空闲中执行任务不能解雇_int = 2786;
    public static final String di_说明伤兵 = "di_说明伤兵";
    public static final int di_说明伤兵_int = 840;
    public static final String di_说明修墙 = "di_说明修墙";
    public static final int di_说明修墙_int = 208;
    public static final String di_说明修路 = "di_说明修路";
    public static final int di_说明修路_int = 209;
    public static final String di_说明军团 = "di_说明军团";
    public static final int di_说明军团_int = 485;
    public static final String di_说明出征无损 = "di_说明出征无损";
    public static final int di_说明出征无损_int = 611;
    public static final String di_说明勇士令 = "di_说明勇士令";
    public static final int di_说明勇士令_int = 1361;
    public static final String di_说明发送短息 = "di_说明发送短息";
    public static final int di_说明发送短息_int = 1546;
    public static final String di_说明国家城池 = "di_说明国家城池";
    public static final int di_说明国家城池_int = 1548;
    public static final String di_说明国家征收 = "di_说明国家征收";
    public static final int di_说明国家征收_int = 258;
    public static final String di_说明国家援助 = "di_说明国家援助";
    public static final int di_说明国家援助_int = 372;
    public static final String di_说明国库 = "di_说明国库";
    public static final int di_说明国库_int = 376;
    public static final String di_说明地图操作 = "di_说明地图操作";
    public static final int di_说明地图操作_int = 1547;
    public static final String di_说明城主竞选 = "di_说明城主竞选";
    public static final int di_说明城主竞选_int = 267;
    public static final String di_说明城池征收说明 = "di_说明城池征收说明";
    public static final int di_说明城池征收说明_int = 1829;
    public static final String di_说明城池说明 = "di_说明城池说明";
    public static final int di_说明城池说明_int = 1828;
    public static final String di_说明官职 = "di_说明官职";
    public static final int di_说明官职_int = 424;
    public static final String di_说明将领 = "di_说明将领";
    public static final int di_说明将领_int = 1218;
    public static final String di_说明市场 = "di_说明市场";
    public static final int di_说明市场_int = 1721;
    public static final String di_说明强化 = "di_说明强化";
    public static final int di_说明强化_int = 1359;
    public static final String di_说明征调兵马 = "di_说明征调兵马";
    public static final int di_说明征调兵马_int = 346;
    public static final String di_说明恢复设置 = "di_说明恢复设置";
    public static final int di_说明恢复设置_int = 1544;
    public static final String di_说明成长值 = "di_说明成长值";
    public static final int di_说明成长值_int = 856;
    public static final String di_说明战功作用 = "di_说明战功作用";
    public static final int di_说明战功作用_int = 448;
    public static final String di_说明战功获取 = "di_说明战功获取";
    public static final int di_说明战功获取_int = 450;
    public static final String di_说明战功衰减 = "di_说明战功衰减";
    public static final int di_说明战功衰减_int = 449;
    public static final String di_说明技能书 = "di_说明技能书";
    public static final int di_说明技能书_int = 1360;
    public static final String di_说明抢城夺宝 = "di_说明抢城夺宝";
    public static final int di_说明抢城夺宝_int = 114;
    public static final String di_说明拆除 = "di_说明拆除";
    public static final int di_说明拆除_int = 824;
    public static final String di_说明掠夺方法 = "di_说明掠夺方法";
    public static final int di_说明掠夺方法_int = 1722;
    public static final String di_说明攻击方式 = "di_说明攻击方式";
    public static final int di_说明攻击方式_int = 36;
    public static final String di_说明无损闯关 = "di_说明无损闯关";
    public static final int di_说明无损闯关_int = 67;
    public static final String di_说明游民 = "di_说明游民";
    public static final int di_说明游民_int = 431;
    /**
     * The ASCII suffix "139g" is part of the key. It must stay exactly as written in both the
     * field name and the string value.
     */
    public static final String di_说明用户协议139g = "di_说明用户协议139g";
    public static final int di_说明用户协议139g_int = 2632;
    public static final String di_说明画册注意 = "di_说明画册注意";
    public static final int di_说明画册注意_int = 1363;
    /**
     * The int for this key is declared further down, after the two VIP variants, rather than next
     * to it. Search by name, not position, when pairing a key with its id.
     */
    public static final String di_说明背包扩容 = "di_说明背包扩容";
    /**
     * The VIP variants take consecutive ids 2901 and 2902. They are separate entries, each with
     * its own key, not offsets from the base entry's 1852.
     */
    public static final String di_说明背包扩容_VIP1 = "di_说明背包扩容_VIP1";
    public static final int di_说明背包扩容_VIP1_int = 2901;
    public static final String di_说明背包扩容_VIP2 = "di_说明背包扩容_VIP2";
    public static final int di_说明背包扩容_VIP2_int = 2902;
    /**
     * This is the id belonging to the base key declared above the VIP variants.
     */
    public static final int di_说明背包扩容_int = 1852;
    public static final String di_说明贡献作用 = "di_说明贡献作用";
    public static final int di_说明贡献作用_int = 451;
    public static final String di_说明贡献获取 = "di_说明贡献获取";
    public static final int di_说明贡献获取_int = 452;
    public static final String di_说明贡献衰减 = "di_说明贡献衰减";
    public static final int di_说明贡献衰减_int = 453;
    public static final String di_说明资源更新 = "di_说明资源更新";
    public static final int di_说明资源更新_int = 1545;
    public static final String di_说明闯关规则 = "di_说明闯关规则";
    public static final int di_说明闯关规则_int = 101;
    public static final String di_请仔细阅读并勾选同意 = "di_请仔细阅读并勾选同意";
    public static final int di_请仔细阅读并勾选同意_int = 2891;
    public static final String di_请先中止再修改 = "di_请先中止再修改";
    public static final int di_请先中止再修改_int = 2415;
    public static final String di_请先升级 = "di_请先升级";
    public static final int di_请先升级_int = 815;
    public static final String di_请填写真实姓名 = "di_请填写真实姓名";
    public static final int di_请填写真实姓名_int = 2915;
    /**
     * The ids 2915 and 2916 are adjacent to the real-name prompt above. Renumbering one of them
     * would break that adjacency.
     */
    public static final String di_请填写真实有效的身份证号 = "di_请填写真实有效的身份证号";
    public static final int di_请填写真实有效的身份证号_int = 2916;
    public static final String di_请求中 = "di_请求中";
    public static final int di_请求中_int = 219;
    public static final String di_请求信息 = "di_请求信息";
    public static final int di_请求信息_int = 2145;
    public static final String di_请求刷新商城道具 = "di_请求刷新商城道具";
    public static final int di_请求刷新商城道具_int = 2537;
    public static final String di_请求名将列表 = "di_请求名将列表";
    public static final int di_请求名将列表_int = 2287;
    public static final String di_请求商城信息 = "di_请求商城信息";
    public static final int di_请求商城信息_int = 2511;
    public static final String di_请求君信息 = "di_请求君信息";
    public static final int di_请求君信息_int = 2144;
    public static final String di_请求国家成员 = "di_请求国家成员";
    public static final int di_请求国家成员_int = 2261;
    public static final String di_请求国家名将数据中 = "di_请求国家名将数据中";
    public static final int di_请求国家名将数据中_int = 2592;
    public static final String di_请求押镖中 = "di_请求押镖中";
    public static final int di_请求押镖中_int = 2667;
    public static final String di_请求战斗中 = "di_请求战斗中";
    public static final int di_请求战斗中_int = 2528;
    public static final String di_请求将领培养中 = "di_请求将领培养中";
    public static final int di_请求将领培养中_int = 2428;
    public static final String di_请求本国名将拜访 = "di_请求本国名将拜访";
    public static final int di_请求本国名将拜访_int = 2604;
    public static final String di_请求购买物品 = "di_请求购买物品";
    public static final int di_请求购买物品_int = 2546;
    public static final String di_请点击已解决按钮 = "di_请点击已解决按钮";
    public static final int di_请点击已解决按钮_int = 2443;
    public static final String di_请点击按钮对服务进行评价 = "di_请点击按钮对服务进行评价";
    public static final int di_请点击按钮对服务进行评价_int = 2442;
    public static final String di_请等待回复 = "di_请等待回复";
    public static final int di_请等待回复_int = 2348;
    public static final String di_请等待时间冷却 = "di_请等待时间冷却";
    public static final int di_请等待时间冷却_int = 2364;
    public static final String di_请设角色 = "di_请设角色";
    public static final int di_请设角色_int = 1581;
    public static final String di_请输入您想继续咨询的问题 = "di_请输入您想继续咨询的问题";
    public static final int di_请输入您想继续咨询的问题_int = 2350;
    public static final String di_请输需问题 = "di_请输需问题";
    public static final int di_请输需问题_int = 2353;
    public static final String di_请选择 = "di_请选择";
    public static final int di_请选择_int = 1580;
    public static final String di_请选择更换兵种 = "di_请选择更换兵种";
    public static final int di_请选择更换兵种_int = 2535;
    public static final String di_请选择委派的文官 = "di_请选择委派的文官";
    public static final int di_请选择委派的文官_int = 2816;
    public static final String di_请选问题分类 = "di_请选问题分类";
    public static final int di_请选问题分类_int = 2355;
    public static final String di_请选问题标题 = "di_请选问题标题";
    public static final int di_请选问题标题_int = 2354;
    public static final String di_诺基亚 = "di_诺基亚";
    public static final int di_诺基亚_int = 1424;
    public static final String di_调整带兵数 = "di_调整带兵数";
    public static final int di_调整带兵数_int = 2081;
    public static final String di_调整界面适配请操作 = "di_调整界面适配请操作";
    public static final int di_调整界面适配请操作_int = 2696;
    public static final String di_调整策略失败 = "di_调整策略失败";
    public static final int di_调整策略失败_int = 2570;
    public static final String di_调整策略成功 = "di_调整策略成功";
    public static final int di_调整策略成功_int = 2569;
    public static final String di_贡献 = "di_贡献";
    public static final int di_贡献_int = 444;
    public static final String di_贡献作用 = "di_贡献作用";
    public static final int di_贡献作用_int = 441;
    public static final String di_贡献获取 = "di_贡献获取";
    public static final int di_贡献获取_int = 442;
    public static final String di_贡献衰减 = "di_贡献衰减";
    public static final int di_贡献衰减_int = 443;
    public static final String di_败 = "di_败";
    public static final int di_败_int = 2520;
    public static final String di_账号 = "di_账号";
    public static final int di_账号_int = 1366;
    public static final String di_账号管理 = "di_账号管理";
    public static final int di_账号管理_int = 2898;
    /**
     * The account-cancellation entries use 2893 and 2895, and the account-management entry uses
     * 2898. The numbers in between are not used by any entry shown here.
     */
    public static final String di_账号注销申请 = "di_账号注销申请";
    public static final int di_账号注销申请_int = 2893;
    public static final String di_账号注销申请输入提示 = "di_账号注销申请输入提示";
    public static final int di_账号注销申请输入提示_int = 2895;
    public static final String di_账号长度 = "di_账号长度";
    public static final int di_账号长度_int = 1572;
    public static final String di_账号未绑定 = "di_账号未绑定";
    public static final int di_账号未绑定_int = 2137;
    public static final String di_账密不符合 = "di_账密不符合";
    public static final int di_账密不符合_int = 2319;
    public static final String di_购买 = "di_购买";
    public static final int di_购买_int = 2232;
    public static final String di_购买价格 = "di_购买价格";
    public static final int di_购买价格_int = 2755;
    public static final String di_购买数 = "di_购买数";
    public static final int di_购买数_int = 863;
    public static final String di_购买数目 = "di_购买数目";
    public static final int di_购买数目_int = 2687;
    public static final String di_购买资源 = "di_购买资源";
    public static final int di_购买资源_int = 1644;
    /**
     * This key has no "_int" companion. Only lookups by string can use it.
     */
    public static final String di_资源 = "di_资源";

	/**
	 * This int has no String partner in this class, so code that looks up by key string cannot
	 * reach it through a constant here.
	 */
	public static final int di_资源_int = 659;
	/**
	 * The key text matches the field name character for character. Renaming a field without
	 * changing its literal, or the other way round, splits the two, and lookups by string then
	 * miss.
	 */
	public static final String di_资源产出="di_资源产出";
	public static final int di_资源产出_int = 656;
	public static final String di_资源加成="di_资源加成";
	public static final int di_资源加成_int = 408;
	public static final String di_资源可招="di_资源可招";
	public static final int di_资源可招_int = 781;
	public static final String di_资源点推送="di_资源点推送";
	/**
	 * Ids are not dense: this one is 2498 while its neighbours are 408 and 260. Nothing here can
	 * be derived from the position of a line.
	 */
	public static final int di_资源点推送_int = 2498;
	public static final String di_资源累积="di_资源累积";
	public static final int di_资源累积_int = 260;
	public static final String di_赏赐文官中="di_赏赐文官中";
	public static final int di_赏赐文官中_int = 2789;
	public static final String di_超过委派上限="di_超过委派上限";
	public static final int di_超过委派上限_int = 2813;
	public static final String di_超过最大购买次数="di_超过最大购买次数";
	public static final int di_超过最大购买次数_int = 2559;
	public static final String di_越南="di_越南";
	public static final int di_越南_int = 1431;
	public static final String di_身份证="di_身份证";
	public static final int di_身份证_int = 1578;
	public static final String di_身份证不空="di_身份证不空";
	public static final int di_身份证不空_int = 2321;
	public static final String di_身份证号="di_身份证号";
	public static final int di_身份证号_int = 2308;
	public static final String di_身份证号码="di_身份证号码";
	public static final int di_身份证号码_int = 1576;
	public static final String di_身份证错误="di_身份证错误";
	public static final int di_身份证错误_int = 2312;
	public static final String di_转服成功程序字="di_转服成功程序字";
	public static final int di_转服成功程序字_int = 2591;
	public static final String di_转服流程="di_转服流程";
	public static final int di_转服流程_int = 1597;
	public static final String di_转服请求失败="di_转服请求失败";
	public static final int di_转服请求失败_int = 2197;
	public static final String di_转至="di_转至";
	public static final int di_转至_int = 2294;
	public static final String di_轮选时间="di_轮选时间";
	public static final int di_轮选时间_int = 445;
	public static final String di_载入="di_载入";
	public static final int di_载入_int = 2290;
	public static final String di_载入动画="di_载入动画";
	public static final int di_载入动画_int = 144;
	public static final String di_载入失败="di_载入失败";
	public static final int di_载入失败_int = 2367;
	public static final String di_输入国号="di_输入国号";
	public static final int di_输入国号_int = 2169;
	public static final String di_输入培养次数="di_输入培养次数";
	public static final int di_输入培养次数_int = 2429;
	public static final String di_输入意见反馈="di_输入意见反馈";
	public static final int di_输入意见反馈_int = 2362;
	public static final String di_输入手机号码="di_输入手机号码";
	public static final int di_输入手机号码_int = 2673;
	public static final String di_输入手机号码错误="di_输入手机号码错误";
	public static final int di_输入手机号码错误_int = 2361;
	public static final String di_输入短信验证码="di_输入短信验证码";
	public static final int di_输入短信验证码_int = 2674;
	public static final String di_输入道具="di_输入道具";
	public static final int di_输入道具_int = 860;
	public static final String di_输入验证码提示="di_输入验证码提示";
	public static final int di_输入验证码提示_int = 2677;
	public static final String di_输分="di_输分";
	public static final int di_输分_int = 2146;
	public static final String di_输手机便于回访="di_输手机便于回访";
	public static final int di_输手机便于回访_int = 2358;
	public static final String di_输时="di_输时";
	public static final int di_输时_int = 2148;
	public static final String di_输秒="di_输秒";
	public static final int di_输秒_int = 2147;
	public static final String di_输问题描述短="di_输问题描述短";
	public static final int di_输问题描述短_int = 2365;
	public static final String di_输问题描述长="di_输问题描述长";
	public static final int di_输问题描述长_int = 2366;
	public static final String di_达成="di_达成";
	public static final int di_达成_int = 2465;
	public static final String di_过关指引="di_过关指引";
	public static final int di_过关指引_int = 1146;
	/**
	 * Latin letters inside a key are kept as written, in both the name and the literal.
	 */
	public static final String di_过滤VIP等级说明="di_过滤VIP等级说明";
	public static final int di_过滤VIP等级说明_int = 2900;
	public static final String di_返回="di_返回";
	public static final int di_返回_int = 2606;
	public static final String di_返回途中="di_返回途中";
	public static final int di_返回途中_int = 2221;
	public static final String di_还剩余="di_还剩余";
	public static final int di_还剩余_int = 447;
	public static final String di_还可分配="di_还可分配";
	public static final int di_还可分配_int = 370;
	public static final String di_还可够钱="di_还可够钱";
	public static final int di_还可够钱_int = 1653;
	public static final String di_还可援助="di_还可援助";
	public static final int di_还可援助_int = 375;
	public static final String di_还未结拜="di_还未结拜";
	public static final int di_还未结拜_int = 1070;
	public static final String di_进入="di_进入";
	public static final int di_进入_int = 2113;
	public static final String di_进入副本="di_进入副本";
	public static final int di_进入副本_int = 612;
	public static final String di_进场级别="di_进场级别";
	public static final int di_进场级别_int = 120;
	public static final String di_进攻部队="di_进攻部队";
	public static final int di_进攻部队_int = 288;
	public static final String di_适度游戏="di_适度游戏";
	public static final int di_适度游戏_int = 1553;
	public static final String di_适龄提示="di_适龄提示";
	public static final int di_适龄提示_int = 2918;
	public static final String di_适龄提示内容="di_适龄提示内容";
	public static final int di_适龄提示内容_int = 2919;
	public static final String di_选择不升级科技描述="di_选择不升级科技描述";
	public static final int di_选择不升级科技描述_int = 2828;
	public static final String di_选择出征将领="di_选择出征将领";
	public static final int di_选择出征将领_int = 2720;
	public static final String di_选择升级货币="di_选择升级货币";
	public static final int di_选择升级货币_int = 2413;
	public static final String di_选择守卫="di_选择守卫";
	public static final int di_选择守卫_int = 84;
	public static final String di_选择宝箱="di_选择宝箱";
	public static final int di_选择宝箱_int = 1160;
	public static final String di_选择扫荡的黄巾等级="di_选择扫荡的黄巾等级";
	public static final int di_选择扫荡的黄巾等级_int = 2418;
	public static final String di_选择文官提示="di_选择文官提示";
	public static final int di_选择文官提示_int = 2877;
	public static final String di_选择种植植物提示="di_选择种植植物提示";
	public static final int di_选择种植植物提示_int = 2732;
	public static final String di_选择问题描述必选="di_选择问题描述必选";
	public static final int di_选择问题描述必选_int = 2380;
	public static final String di_选择问题类型必选="di_选择问题类型必选";
	public static final int di_选择问题类型必选_int = 2381;
	public static final String di_选择闯关级别="di_选择闯关级别";
	public static final int di_选择闯关级别_int = 2421;
	public static final String di_透明="di_透明";
	public static final int di_透明_int = 1401;
	public static final String di_通关时间="di_通关时间";
	public static final int di_通关时间_int = 1148;
	public static final String di_通关评价="di_通关评价";
	public static final int di_通关评价_int = 1141;
	public static final String di_通过实名认证="di_通过实名认证";
	public static final int di_通过实名认证_int = 2317;
	public static final String di_通过防沉迷="di_通过防沉迷";
	public static final int di_通过防沉迷_int = 2140;
	public static final String di_造兵工厂="di_造兵工厂";
	public static final int di_造兵工厂_int = 766;
	public static final String di_道具="di_道具";
	public static final int di_道具_int = 2285;
	public static final String di_道具不足="di_道具不足";
	public static final int di_道具不足_int = 2079;
	public static final String di_道具列表="di_道具列表";
	public static final int di_道具列表_int = 539;
	public static final String di_道具总量="di_道具总量";
	public static final int di_道具总量_int = 538;
	public static final String di_道具数="di_道具数";
	public static final int di_道具数_int = 541;
	public static final String di_道具说明="di_道具说明";
	public static final int di_道具说明_int = 862;
	public static final String di_道路="di_道路";
	public static final int di_道路_int = 2080;
	public static final String di_道路最大="di_道路最大";
	public static final int di_道路最大_int = 212;
	public static final String di_邮件已评价不可回复="di_邮件已评价不可回复";
	public static final int di_邮件已评价不可回复_int = 2368;
	public static final String di_邮箱错误="di_邮箱错误";
	public static final int di_邮箱错误_int = 2314;
	public static final String di_郎中="di_郎中";
	public static final int di_郎中_int = 2724;
	public static final String di_郡城="di_郡城";
	public static final int di_郡城_int = 898;
	public static final String di_部分="di_部分";
	public static final int di_部分_int = 1396;
	public static final String di_部队="di_部队";
	public static final int di_部队_int = 2651;
	public static final String di_都城="di_都城";
	public static final int di_都城_int = 251;
	public static final String di_配兵上限="di_配兵上限";
	public static final int di_配兵上限_int = 1255;
	/**
	 * The trailing digit is part of the key text, like any other character. It must stay in both
	 * the field name and the literal.
	 */
	public static final String di_配兵数量不能为0="di_配兵数量不能为0";
	public static final int di_配兵数量不能为0_int = 2534;
	/**
	 * The base key is declared here, but its int comes after the numbered variants. Declaration
	 * order has no effect on the values.
	 */
	public static final String di_酒馆="di_酒馆";
	/**
	 * The numbered variants go 1, 3, 4 while their ids run without a gap: 1009, 1010, 1011. The
	 * suffix therefore cannot be used to compute an id. For example, base 1008 plus suffix 3 gives
	 * 1011, which is the id of the "4" entry, not 1010.
	 */
	public static final String di_酒馆1="di_酒馆1";
	public static final int di_酒馆1_int = 1009;
	public static final String di_酒馆3="di_酒馆3";
	public static final int di_酒馆3_int = 1010;
	public static final String di_酒馆4="di_酒馆4";
	public static final int di_酒馆4_int = 1011;
	/**
	 * The base id 1008 sits just below its variants' 1009 to 1011. A new variant cannot take 1012
	 * without first checking that no other entry uses it.
	 */
	public static final int di_酒馆_int = 1008;
	public static final String di_重发="di_重发";
	public static final int di_重发_int = 2675;
	public static final String di_重复="di_重复";
	public static final int di_重复_int = 2193;
	public static final String di_重录游戏="di_重录游戏";
	public static final int di_重录游戏_int = 2291;
	public static final String di_重求角色="di_重求角色";
	public static final int di_重求角色_int = 1451;
	public static final String di_金币不足="di_金币不足";
	public static final int di_金币不足_int = 2558;
	public static final String di_金钱="di_金钱";
	public static final int di_金钱_int = 2293;
	/**
	 * As with the group above, the base key comes first and its int is declared after the
	 * variants.
	 */
	public static final String di_铁匠铺="di_铁匠铺";
	/**
	 * Here the suffixes 1, 2, 3 line up with ids 1003, 1004, 1005, one above the base 1002. That
	 * holds for this group only, not for the group above.
	 */
	public static final String di_铁匠铺1="di_铁匠铺1";
	public static final int di_铁匠铺1_int = 1003;
	public static final String di_铁匠铺2="di_铁匠铺2";
	public static final int di_铁匠铺2_int = 1004;
	public static final String di_铁匠铺3="di_铁匠铺3";
	public static final int di_铁匠铺3_int = 1005;
	/**
	 * The base id 1002 is one below the first numbered variant.
	 */
	public static final int di_铁匠铺_int = 1002;
	public static final String di_铜粮转换="di_铜粮转换";
	public static final int di_铜粮转换_int = 1647;
	public static final String di_铜钱产量="di_铜钱产量";
	public static final int di_铜钱产量_int = 744;
	public static final String di_铜钱加成="di_铜钱加成";
	public static final int di_铜钱加成_int = 728;
	public static final String di_铜钱数="di_铜钱数";
	public static final int di_铜钱数_int = 1652;
	public static final String di_铜钱治疗="di_铜钱治疗";
	public static final int di_铜钱治疗_int = 2230;
	public static final String di_铜钱积分="di_铜钱积分";
	public static final int di_铜钱积分_int = 2263;
	public static final String di_锁定="di_锁定";
	public static final int di_锁定_int = 2640;
	public static final String di_镖令="di_镖令";
	public static final int di_镖令_int = 2656;
	public static final String di_问题完毕感谢咨询="di_问题完毕感谢咨询";
	public static final int di_问题完毕感谢咨询_int = 2385;
	public static final String di_问题数满无法新建="di_问题数满无法新建";
	public static final int di_问题数满无法新建_int = 2351;
	public static final String di_问题详细描述长度限制="di_问题详细描述长度限制";
	public static final int di_问题详细描述长度限制_int = 2382;
	public static final String di_闯关="di_闯关";
	public static final int di_闯关_int = 2216;
	public static final String di_闯关注意="di_闯关注意";
	public static final int di_闯关注意_int = 110;
	public static final String di_闯关级别="di_闯关级别";
	public static final int di_闯关级别_int = 83;
	public static final String di_闲兵="di_闲兵";
	public static final int di_闲兵_int = 711;
	public static final String di_队员="di_队员";
	public static final int di_队员_int = 1181;
	public static final String di_队长="di_队长";
	public static final int di_队长_int = 1180;
	public static final String di_防守="di_防守";
	public static final int di_防守_int = 1269;
	public static final String di_防御="di_防御";
	public static final int di_防御_int = 2083;
	public static final String di_防御力="di_防御力";
	public static final int di_防御力_int = 771;
	public static final String di_防御加成="di_防御加成";
	public static final int di_防御加成_int = 407;
	public static final String di_防沉迷未成年认证提示="di_防沉迷未成年认证提示";
	public static final int di_防沉迷未成年认证提示_int = 2709;
	public static final String di_阵亡="di_阵亡";
	public static final int di_阵亡_int = 1665;
	public static final String di_阻击="di_阻击";
	public static final int di_阻击_int = 633;
	public static final String di_附加完成="di_附加完成";
	public static final int di_附加完成_int = 2020;
	public static final String di_附加敌国="di_附加敌国";
	public static final int di_附加敌国_int = 2011;
	public static final String di_附加未完成="di_附加未完成";
	public static final int di_附加未完成_int = 2019;
	public static final String di_附加盟国="di_附加盟国";
	public static final int di_附加盟国_int = 2010;
	public static final String di_陌生人="di_陌生人";
	public static final int di_陌生人_int = 1042;
	public static final String di_限购="di_限购";
	public static final int di_限购_int = 2683;
	public static final String di_隐私政策="di_隐私政策";
	public static final int di_隐私政策_int = 2888;
	public static final String di_隐私政策内容="di_隐私政策内容";
	public static final int di_隐私政策内容_int = 2889;
	public static final String di_隐藏VIP="di_隐藏VIP";
	public static final int di_隐藏VIP_int = 2424;
	public static final String di_雇佣成功="di_雇佣成功";
	public static final int di_雇佣成功_int = 2584;
	/**
	 * The String for the plain key is declared before the longer key and its id, and its own int
	 * comes two lines later.
	 */
	public static final String di_需要="di_需要";
	/**
	 * The digits belong to the key text and are not a parameter. Changing them changes the lookup
	 * key.
	 */
	public static final String di_需要15级="di_需要15级";
	public static final int di_需要15级_int = 624;
	/**
	 * This id, 2643, belongs to the shorter key two lines up, not to the entry just above it.
	 */
	public static final int di_需要_int = 2643;
	public static final String di_需要俸禄="di_需要俸禄";
	public static final int di_需要俸禄_int = 2830;
	public static final String di_需要带兵="di_需要带兵";
	public static final int di_需要带兵_int = 625;
	public static final String di_需要时间="di_需要时间";
	public static final int di_需要时间_int = 778;
	public static final String di_需要玉石="di_需要玉石";
	public static final int di_需要玉石_int = 2630;
	public static final String di_需要白银="di_需要白银";
	public static final int di_需要白银_int = 2301;
	public static final String di_需要粮食="di_需要粮食";
	public static final int di_需要粮食_int = 739;
	public static final String di_需要铜钱="di_需要铜钱";
	public static final int di_需要铜钱_int = 740;
	public static final String di_韩国="di_韩国";
	public static final int di_韩国_int = 1428;
	public static final String di_音乐="di_音乐";
	public static final int di_音乐_int = 1559;
	public static final String di_音效="di_音效";
	public static final int di_音效_int = 1560;
	public static final String di_领取俸禄="di_领取俸禄";
	public static final int di_领取俸禄_int = 437;
	public static final String di_领取竞技每日奖励="di_领取竞技每日奖励";
	public static final int di_领取竞技每日奖励_int = 2502;
	public static final String di_首次通关="di_首次通关";
	public static final int di_首次通关_int = 1142;
	public static final String di_驱逐="di_驱逐";
	public static final int di_驱逐_int = 2149;
	public static final String di_驻守="di_驻守";
	public static final int di_驻守_int = 2196;
	public static final String di_驻防="di_驻防";
	public static final int di_驻防_int = 195;
	public static final String di_驻防中="di_驻防中";
	public static final int di_驻防中_int = 50;
	public static final String di_驻防到="di_驻防到";
	public static final int di_驻防到_int = 631;
	public static final String di_驻防地点="di_驻防地点";
	public static final int di_驻防地点_int = 49;
	public static final String di_驻防城池="di_驻防城池";
	public static final int di_驻防城池_int = 622;
	public static final String di_驻防将领="di_驻防将领";
	public static final int di_驻防将领_int = 642;
	public static final String di_驻防空位不足="di_驻防空位不足";
	public static final int di_驻防空位不足_int = 2581;
	/**
	 * This entry has only the String form here, so it can be used only where lookup is done by key
	 * text.
	 */
	public static final String di_驻防部队="di_驻防部队";

	/**
	 * Each String value repeats its own field name character for character, prefix included, so
	 * the key text always matches the identifier. To rename a field without changing the key,
	 * leave the quoted text as it is.
	 */
	public static final String di_高 = "di_高" ;
	public static final String di_高级 = "di_高级" ;
	public static final String di_高级炼魂 = "di_高级炼魂" ;
	public static final String di_黄巾射手 = "di_黄巾射手" ;
	public static final String di_黄巾流寇 = "di_黄巾流寇" ;
	public static final String di_黄巾等级 = "di_黄巾等级" ;
	public static final String di_黄巾贼 = "di_黄巾贼" ;
	public static final String di_黄金 = "di_黄金" ;
	public static final String di_黄金不足 = "di_黄金不足" ;
	public static final String di_黄金不足前往充值 = "di_黄金不足前往充值" ;
	public static final String di_黄金修塔 = "di_黄金修塔" ;
	public static final String di_黄金修墙 = "di_黄金修墙" ;
	public static final String di_黄金修路 = "di_黄金修路" ;
	public static final String di_黄金升级 = "di_黄金升级" ;
	public static final String di_黄金数 = "di_黄金数" ;
	public static final String di_黄金治疗 = "di_黄金治疗" ;
	public static final String di_黄金积分 = "di_黄金积分" ;
	public static final String di_黄金税白银 = "di_黄金税白银" ;
	public static final String di_黄钻价 = "di_黄钻价" ;
	public static final String di_默认封地 = "di_默认封地" ;

	/**
	 * The numbered variants use the same key as the base name with a trailing digit, and there is
	 * no separator before the digit.
	 */
	public static final String di_骑兵营 = "di_骑兵营" ;
	public static final String di_骑兵营1 = "di_骑兵营1" ;
	public static final String di_骑兵营2 = "di_骑兵营2" ;
	public static final String di_骑兵营3 = "di_骑兵营3" ;
	public static final String di_驿站 = "di_驿站";
	public static final String di_驿站1 = "di_驿站1";
	public static final String di_驿站2 = "di_驿站2";

	public static final String di_验证手机号绑定提示 = "di_验证手机号绑定提示" ;
	public static final String di_验证手机号解绑提示 = "di_验证手机号解绑提示" ;
	
	
	/**
	 * The int ids are neither sorted nor contiguous across the block. They follow the same order
	 * as the String block, not numeric order. For example, 高 is 968 and 高级 is 1314, while 黄金修墙
	 * drops to 216. Look up an id by its name, never by its position here.
	 */
	public static final int di_驻防部队_int = 2195;
	public static final int di_高_int = 968;
	public static final int di_高级_int = 1314;
	public static final int di_高级炼魂_int = 2642;
	public static final int di_黄巾射手_int = 2240;
	public static final int di_黄巾流寇_int = 2239;
	public static final int di_黄巾等级_int = 2420;
	public static final int di_黄巾贼_int = 2097;
	public static final int di_黄金_int = 2826;
	public static final int di_黄金不足_int = 2098;
	public static final int di_黄金不足前往充值_int = 2416;
	public static final int di_黄金修塔_int = 2625;
	/**
	 * 黄金修墙, 黄金修路 and 黄金数 take the consecutive ids 216, 217 and 218, although their neighbours in
	 * this block are in the two thousands.
	 */
	public static final int di_黄金修墙_int = 216;
	public static final int di_黄金修路_int = 217;
	public static final int di_黄金升级_int = 2228;
	public static final int di_黄金数_int = 218;
	public static final int di_黄金治疗_int = 2231;
	public static final int di_黄金积分_int = 390;
	public static final int di_黄金税白银_int = 2194;
	public static final int di_黄钻价_int = 872;
	public static final int di_默认封地_int = 1566;

	/**
	 * The base entry and its numbered variants take consecutive ids: 骑兵营 is 995, and 骑兵营n is 995 +
	 * n, so 骑兵营3 is 998. A new numbered variant would fall on the next id, but that id's use is
	 * not established here.
	 */
	public static final int di_骑兵营_int = 995;
	public static final int di_骑兵营1_int = 996;
	public static final int di_骑兵营2_int = 997;
	public static final int di_骑兵营3_int = 998;
	/**
	 * The same pattern as 骑兵营: 驿站 is 1030, and 驿站n is 1030 + n, so 驿站2 is 1032.
	 */
	public static final int di_驿站_int = 1030;
	public static final int di_驿站1_int = 1031;
	public static final int di_驿站2_int = 1032;
	/**
	 * These two ids are adjacent, 2671 for the bind prompt and 2672 for the unbind prompt,
	 * matching the order of their String keys.
	 */
	public static final int di_验证手机号绑定提示_int = 2671;
	public static final int di_验证手机号解绑提示_int = 2672;
	
	
	/**
	 * The re_ String keys follow the same rule as the di_ ones: the value is the field name
	 * itself. Several fields below pad the spaces before "=" differently, and this has no effect
	 * on the values.
	 */
	public static final String re_交换史诗名将画册战功不足 = "re_交换史诗名将画册战功不足" ;
	public static final String re_交换史诗名将画册道具不足 = "re_交换史诗名将画册道具不足" ;
	public static final String re_交换画册 = "re_交换画册" ;
	public static final String re_今日已策反次数 = "re_今日已策反次数" ;
	public static final String re_今日已采摘他人 = "re_今日已采摘他人" ;
	public static final String re_今日闯关 = "re_今日闯关" ;
	public static final String re_使用俸禄刷新任务列表 = "re_使用俸禄刷新任务列表" ;
	public static final String re_使用效果 = "re_使用效果" ;
	public static final String re_使用植物道具提示 = "re_使用植物道具提示" ;
	public static final String re_修缮提示确认1 = "re_修缮提示确认1" ;
	public static final String re_修缮提示确认2 = "re_修缮提示确认2" ;
	public static final String re_修缮提示确认3 = "re_修缮提示确认3" ;
	public static final String re_俸禄购买及种植种子提示 = "re_俸禄购买及种植种子提示" ;
	public static final String re_俸禄购买并使用植物道具提示 = "re_俸禄购买并使用植物道具提示" ;
	public static final String re_免费宝藏提示说明 = "re_免费宝藏提示说明" ;
	public static final String re_兵部状态激活提示1 = "re_兵部状态激活提示1" ;
	public static final String re_兵部状态激活提示2 = "re_兵部状态激活提示2" ;
	public static final String re_再充值升级VIP = "re_再充值升级VIP" ;
	public static final String re_军团等级解锁 = "re_军团等级解锁" ;
	public static final String re_军团等级解锁购买 = "re_军团等级解锁购买" ;
	public static final String re_出征兵力不足说明 = "re_出征兵力不足说明" ;
	public static final String re_分配对象 = "re_分配对象" ;
	public static final String re_切换图腾安全时限 = "re_切换图腾安全时限" ;
	public static final String re_切换图腾说明 = "re_切换图腾说明" ;
	public static final String re_删除社交 = "re_删除社交" ;
	public static final String re_刷新文官列表玉石不足 = "re_刷新文官列表玉石不足" ;
	public static final String re_刷新文官列表玉石充足 = "re_刷新文官列表玉石充足" ;
	public static final String re_刷新镖车列表确认 = "re_刷新镖车列表确认" ;
	public static final String re_刷新镖车列表黄金不足提示 = "re_刷新镖车列表黄金不足提示" ;
	/**
	 * The 协议 keys have no 协议4 between 协议3 and 协议5. Keep the String keys and the ids below in step
	 * if one is added.
	 */
	public static final String re_协议1 = "re_协议1" ;
	public static final String re_协议2 = "re_协议2" ;
	public static final String re_协议3 = "re_协议3" ;
	public static final String re_协议5 = "re_协议5" ;
	public static final String re_发放俸禄提示1 = "re_发放俸禄提示1" ;
	public static final String re_发放俸禄提示2 = "re_发放俸禄提示2" ;
	public static final String re_发送对象 = "re_发送对象" ;
	public static final String re_召回将领 = "re_召回将领" ;
	public static final String re_可购资源 = "re_可购资源" ;
	public static final String re_史诗名将战功交换确认 = "re_史诗名将战功交换确认" ;
	public static final String re_史诗名将查将战功交换说明 = "re_史诗名将查将战功交换说明" ;
	public static final String re_史诗名将查将道具交换说明 = "re_史诗名将查将道具交换说明" ;
	public static final String re_史诗名将道具交换确认 = "re_史诗名将道具交换确认" ;
	public static final String re_国家科技 = "re_国家科技" ;
	public static final String re_在封升级 = "re_在封升级" ;
	public static final String re_在途中 = "re_在途中" ;
	public static final String re_在驻防 = "re_在驻防" ;
	public static final String re_宝箱批量开启 = "re_宝箱批量开启" ;
	public static final String re_密保资料 = "re_密保资料" ;
	public static final String re_寻得宝藏提示 = "re_寻得宝藏提示" ;
	public static final String re_工部府邸解锁提示 = "re_工部府邸解锁提示" ;
	public static final String re_已有画册 = "re_已有画册" ;
	public static final String re_已有画册_史诗名将 = "re_已有画册_史诗名将" ;
	public static final String re_已策反次数 = "re_已策反次数" ;
	public static final String re_带兵不足 = "re_带兵不足" ;
	public static final String re_延长图腾说明 = "re_延长图腾说明" ;
	public static final String re_开辟封地 = "re_开辟封地" ;
	public static final String re_开辟数量 = "re_开辟数量" ;
	public static final String re_当前部门郎中 = "re_当前部门郎中" ;
	public static final String re_征收已满 = "re_征收已满" ;
	public static final String re_征调次数 = "re_征调次数" ;
	public static final String re_征调消耗 = "re_征调消耗" ;
	public static final String re_忠诚铜钱 = "re_忠诚铜钱" ;
	public static final String re_户部地块解锁 = "re_户部地块解锁" ;
	public static final String re_招募兵中 = "re_招募兵中" ;
	public static final String re_提示下载进度 = "re_提示下载进度" ;
	public static final String re_提示丢弃装备 = "re_提示丢弃装备" ;
	public static final String re_提示丢弃道具 = "re_提示丢弃道具" ;
	public static final String re_提示侦查目标 = "re_提示侦查目标" ;
	public static final String re_提示修炼时间超过上限 = "re_提示修炼时间超过上限" ;
	public static final String re_提示充值确定 = "re_提示充值确定" ;
	public static final String re_提示全加属性 = "re_提示全加属性" ;
	public static final String re_提示冷却需要黄金 = "re_提示冷却需要黄金" ;
	public static final String re_提示几率损毁 = "re_提示几率损毁" ;
	public static final String re_提示几率掉级 = "re_提示几率掉级" ;
	public static final String re_提示删结拜请 = "re_提示删结拜请" ;
	public static final String re_提示副本冷却 = "re_提示副本冷却" ;
	public static final String re_提示劝降俘虏 = "re_提示劝降俘虏" ;
	public static final String re_提示升级消耗 = "re_提示升级消耗" ;
	/**
	 * The padding before "=" differs from the neighbouring lines. The key text is still exactly
	 * the field name.
	 */
	public static final String re_提示升级玉石消耗   = "re_提示升级玉石消耗" ;
	public static final String re_提示升级白银消耗   = "re_提示升级白银消耗" ;
	public static final String re_提示升级铜钱消耗   = "re_提示升级铜钱消耗" ;
	public static final String re_提示单体攻击   = "re_提示单体攻击" ;
	public static final String re_提示单挑消耗   = "re_提示单挑消耗" ;
	public static final String re_提示发送绑信   = "re_提示发送绑信" ;
	public static final String re_提示取消状态   = "re_提示取消状态" ;
	public static final String re_提示同时建筑   = "re_提示同时建筑" ;
	public static final String re_提示场景提示下载  = "re_提示场景提示下载" ;
	public static final String re_提示城池让贤   = "re_提示城池让贤" ;
	public static final String re_提示基地名  = "re_提示基地名" ;
	public static final String re_提示已人满   = "re_提示已人满" ;
	public static final String re_提示已统一   = "re_提示已统一" ;
	public static final String re_提示开放竞技场等级  = "re_提示开放竞技场等级";
	public static final String re_提示当前版本不更新 = "re_提示当前版本不更新" ;
	public static final String re_提示快速捐献   = "re_提示快速捐献" ;
	public static final String re_提示招募兵种   = "re_提示招募兵种" ;
	public static final String re_提示拜师对象 = "re_提示拜师对象" ;
	public static final String re_提示拜访名将消耗 = "re_提示拜访名将消耗" ;
	public static final String re_提示换国需金   = "re_提示换国需金" ;
	public static final String re_提示提升铜钱   = "re_提示提升铜钱" ;
	public static final String re_提示携带民兵   = "re_提示携带民兵" ;
	public static final String re_提示收徒对象 = "re_提示收徒对象" ;
	public static final String re_提示是否操作   = "re_提示是否操作" ;
	
	
	/**
	 * The ids in this block do not rise with position. For example, 今日闯关 is 113 and lies between
	 * ids in the 2700–2800 range. So an id's place in this list says nothing about its value.
	 */
	public static final int re_交换史诗名将画册战功不足_int = 2910 ;
	public static final int re_交换史诗名将画册道具不足_int = 2911 ;
	public static final int re_交换画册_int = 1321 ;
	public static final int re_今日已策反次数_int = 2860 ;
	public static final int re_今日已采摘他人_int = 2728 ;
	public static final int re_今日闯关_int = 113 ;
	public static final int re_使用俸禄刷新任务列表_int = 2818 ;
	public static final int re_使用效果_int = 859 ;
	public static final int re_使用植物道具提示_int = 2748 ;
	/**
	 * The three 修缮提示确认 confirmations run consecutively from 2843 to 2845, in the same order as
	 * their numeric suffixes.
	 */
	public static final int re_修缮提示确认1_int = 2843 ;
	public static final int re_修缮提示确认2_int = 2844 ;
	public static final int re_修缮提示确认3_int = 2845;
	public static final int re_俸禄购买及种植种子提示_int = 2730;
	public static final int re_俸禄购买并使用植物道具提示_int = 2749 ;
	public static final int re_免费宝藏提示说明_int = 2903 ;
	public static final int re_兵部状态激活提示1_int = 2865 ;
	public static final int re_兵部状态激活提示2_int = 2866 ;
	public static final int re_再充值升级VIP_int = 2334 ;
	public static final int re_军团等级解锁_int = 2682 ;
	public static final int re_军团等级解锁购买_int = 2688 ;
	public static final int re_出征兵力不足说明_int = 2635 ;
	public static final int re_分配对象_int = 565 ;
	public static final int re_切换图腾安全时限_int = 2627 ;
	public static final int re_切换图腾说明_int = 2615 ;
	public static final int re_删除社交_int = 1082 ;
	public static final int re_刷新文官列表玉石不足_int = 2774 ;
	public static final int re_刷新文官列表玉石充足_int = 2775 ;
	public static final int re_刷新镖车列表确认_int = 2668 ;
	public static final int re_刷新镖车列表黄金不足提示_int = 2669;
	/**
	 * The 协议 ids equal 2199 plus the suffix: 协议1 is 2200 and 协议3 is 2202. So 协议5 is 2204, and 2203
	 * is not assigned in this class.
	 */
	public static final int re_协议1_int = 2200;
	public static final int re_协议2_int = 2201;
	public static final int re_协议3_int = 2202;
	public static final int re_协议5_int = 2204;
	public static final int re_发放俸禄提示1_int = 2875;
	public static final int re_发放俸禄提示2_int = 2876;
	public static final int re_发送对象_int = 184 ;
	public static final int re_召回将领_int = 2156;
	public static final int re_可购资源_int = 1645 ;
	/**
	 * The four 史诗名将 exchange entries take 2904 to 2907, but not in field order. 道具交换说明 is 2904,
	 * 战功交换说明 is 2905, 道具交换确认 is 2906 and 战功交换确认 is 2907.
	 */
	public static final int re_史诗名将战功交换确认_int = 2907 ;
	public static final int re_史诗名将查将战功交换说明_int = 2905 ;
	public static final int re_史诗名将查将道具交换说明_int = 2904 ;
	public static final int re_史诗名将道具交换确认_int = 2906 ;
	public static final int re_国家科技_int = 403 ;
	public static final int re_在封升级_int = 806 ;
	public static final int re_在途中_int = 1277 ;
	public static final int re_在驻防_int = 1281 ;
	public static final int re_宝箱批量开启_int = 2609;
	public static final int re_密保资料_int = 1579 ;
	public static final int re_寻得宝藏提示_int = 2649 ;
	public static final int re_工部府邸解锁提示_int = 2835 ;
	/**
	 * 已有画册 (1319) and its 史诗名将 variant (2909) share a base name but not a numeric range. Nothing
	 * here derives one id from the other.
	 */
	public static final int re_已有画册_int = 1319 ;
	public static final int re_已有画册_史诗名将_int = 2909 ;
	public static final int re_已策反次数_int = 2857 ;
	public static final int re_带兵不足_int = 2475 ;
	public static final int re_延长图腾说明_int = 2617 ;
	public static final int re_开辟封地_int = 200 ;
	public static final int re_开辟数量_int = 250 ;
	public static final int re_当前部门郎中_int = 2795 ;
	public static final int re_征收已满_int = 262 ;
	public static final int re_征调次数_int = 342;
	public static final int re_征调消耗_int = 345 ;
	public static final int re_忠诚铜钱_int = 1265 ;
	public static final int re_户部地块解锁_int = 2723 ;
	public static final int re_招募兵中_int = 733;
	public static final int re_提示下载进度_int = 1943 ;
	/**
	 * 丢弃装备 is 1825 and 丢弃道具 is 1824, so their ids run in the opposite order to the fields. Do not
	 * assume that adjacent fields have ascending ids.
	 */
	public static final int re_提示丢弃装备_int = 1825 ;
	public static final int re_提示丢弃道具_int = 1824 ;
	public static final int re_提示侦查目标_int = 701 ;
	public static final int re_提示修炼时间超过上限_int = 2298 ;
	public static final int re_提示充值确定_int = 1727 ;
	public static final int re_提示全加属性_int = 1253 ;
	public static final int re_提示冷却需要黄金_int = 2049 ;
	/**
	 * 几率损毁 (1335) and 几率掉级 (1333) are listed in the opposite order to their ids, and 1334 lies
	 * between them.
	 */
	public static final int re_提示几率损毁_int = 1335 ;
	public static final int re_提示几率掉级_int = 1333 ;
	public static final int re_提示删结拜请_int = 1075 ;
	public static final int re_提示副本冷却_int = 689 ;
	public static final int re_提示劝降俘虏_int = 931 ;
	public static final int re_提示升级消耗_int = 811 ;
	/**
	 * The upgrade-cost prompts do not share a range. 玉石 is 2631, while 白银 and 铜钱 are the adjacent
	 * pair 2299 and 2300.
	 */
	public static final int re_提示升级玉石消耗_int = 2631 ;
	public static final int re_提示升级白银消耗_int = 2299 ;
	public static final int re_提示升级铜钱消耗_int = 2300 ;
	public static final int re_提示单体攻击_int = 961 ;
	public static final int re_提示单挑消耗_int = 1143 ;
	public static final int re_提示发送绑信_int = 1477 ;
	public static final int re_提示取消状态_int = 1826 ;
	public static final int re_提示同时建筑_int = 721;
	public static final int re_提示场景提示下载_int = 1945 ;
	public static final int re_提示城池让贤_int = 1821 ;
	public static final int re_提示基地名_int = 1817 ;
	/**
	 * 已人满 and 已统一 take the adjacent ids 1636 and 1637.
	 */
	public static final int re_提示已人满_int = 1636 ;
	public static final int re_提示已统一_int = 1637 ;
	public static final int re_提示开放竞技场等级_int = 2548 ;
	public static final int re_提示当前版本不更新_int = 2046;
	public static final int re_提示快速捐献_int = 2303 ;
	public static final int re_提示招募兵种_int = 792 ;
	/**
	 * 拜师对象 and 收徒对象 are a pair with adjacent ids, 1091 and 1092, even though other entries sit
	 * between them in this list.
	 */
	public static final int re_提示拜师对象_int = 1091 ;
	public static final int re_提示拜访名将消耗_int = 2601 ;
	public static final int re_提示换国需金_int = 501 ;
	public static final int re_提示提升铜钱_int = 1822 ;
	public static final int re_提示携带民兵_int = 626 ;
	public static final int re_提示收徒对象_int = 1092 ;
	public static final int re_提示是否操作_int = 833 ;

    /**
     * Each entry is a pair: a String key whose text matches the field name, and an int code under
     * the same name plus "_int". Codes are not in field order and are not contiguous, so a new
     * entry needs a code that is not already used in this class, not just the next number.
     */
    public final static String res_将领等级 = "res_将领等级";//将领等级
    public final static int res_将领等级_int = 32;
    public final static String re_携带兵行为 = "re_携带兵行为";//携带兵行为
    public final static int re_携带兵行为_int = 2182;
    public final static String re_放弃俘虏 = "re_放弃俘虏";//放弃俘虏
    public final static int re_放弃俘虏_int = 2163;
    public final static String re_放弃策反提示 = "re_放弃策反提示";//放弃策反提示
    public final static int re_放弃策反提示_int = 2861;
    public final static String re_效果持续 = "re_效果持续";//效果持续
    public final static int re_效果持续_int = 2852;
    public final static String re_文官忠诚度已满提示 = "re_文官忠诚度已满提示";//文官忠诚度已满提示
    public final static int re_文官忠诚度已满提示_int = 2887;
    /**
     * This is the one key whose text does not match its field name: the value is "re_每日文官刷新时间点",
     * with the words in a different order from the name. Anything that matches on the string gets
     * that text, so renaming the field leaves the key unchanged, and editing the text changes what
     * the key matches.
     */
    public final static String re_文官每日刷新时间点 = "re_每日文官刷新时间点";//文官每日刷新时间点
    public final static int re_文官每日刷新时间点_int = 2769;
    public final static String re_施肥确认提示 = "re_施肥确认提示";//施肥确认提示
    public final static int re_施肥确认提示_int = 2871;
    public final static String re_无勇士令 = "re_无勇士令";//无勇士令
    public final static int re_无勇士令_int = 1324;
    public final static String re_是否任命文官职位提示 = "re_是否任命文官职位提示";//是否任命文官职位提示
    public final static int re_是否任命文官职位提示_int = 2798;
    public final static String re_是否派遣 = "re_是否派遣";//是否派遣
    public final static int re_是否派遣_int = 2164;
    public final static String re_是否消耗黄金或玉石升级部门 = "re_是否消耗黄金或玉石升级部门";//是否消耗黄金或玉石升级部门
    public final static int re_是否消耗黄金或玉石升级部门_int = 2790;
    public final static String re_是否解除文官职位提示 = "re_是否解除文官职位提示";//是否解除文官职位提示
    public final static int re_是否解除文官职位提示_int = 2797;
    public final static String re_查将交换 = "re_查将交换";//查将交换
    public final static int re_查将交换_int = 1323;
    public final static String re_标题成就点数 = "re_标题成就点数";//成就点数
    public final static int re_标题成就点数_int = 1922;
    public final static String re_标题转服说明 = "re_标题转服说明";//转服说明
    public final static int re_标题转服说明_int = 1542;
    public final static String re_标题输城标 = "re_标题输城标";//输城标
    public final static int re_标题输城标_int = 2006;
    public final static String re_植物道具价格描述 = "re_植物道具价格描述";//植物道具价格描述
    public final static int re_植物道具价格描述_int = 2756;
    public final static String re_植物道具剩余可以次数描述 = "re_植物道具剩余可以次数描述";//植物道具剩余可以次数描述
    public final static int re_植物道具剩余可以次数描述_int = 2757;
    public final static String re_植物铲除提示 = "re_植物铲除提示";//植物铲除提示
    public final static int re_植物铲除提示_int = 2872;
    public final static String re_每日可发放俸禄时间点 = "re_每日可发放俸禄时间点";//每日可发放俸禄时间点
    public final static int re_每日可发放俸禄时间点_int = 2776;
    public final static String re_派遣出征 = "re_派遣出征";//派遣出征
    public final static int re_派遣出征_int = 2139;
    public final static String re_消灭 = "re_消灭";//消灭
    public final static int re_消灭_int = 98;
    /**
     * Entries from here on have no trailing label comment. Their meaning rests on the field name
     * alone.
     */
    public final static String re_消灭途中 = "re_消灭途中";
    public final static int re_消灭途中_int = 1275;
    /**
     * The four wall and road entries use the consecutive codes 204 to 207. Keep the codes adjacent
     * if anything steps through them as a range.
     */
    public final static String re_粮食城墙 = "re_粮食城墙";
    public final static int re_粮食城墙_int = 204;
    public final static String re_黄金城墙 = "re_黄金城墙";
    public final static int re_黄金城墙_int = 205;
    public final static String re_粮食道路 = "re_粮食道路";
    public final static int re_粮食道路_int = 206;
    public final static String re_黄金道路 = "re_黄金道路";
    public final static int re_黄金道路_int = 207;
    public final static String re_联网更新脚本 = "re_联网更新脚本";
    public final static int re_联网更新脚本_int = 1192;
    public final static String re_转移挑战服 = "re_转移挑战服";//转移挑战服
    public final static int re_转移挑战服_int = 2157;
    public final static String re_说明用户协议 = "re_说明用户协议";
    public final static int re_说明用户协议_int = 1543;
    public final static String re_闯关花费 = "re_闯关花费";//闯关花费
    public final static int re_闯关花费_int = 107;
    public final static String re_驱逐封地 = "re_驱逐封地";
    public final static int re_驱逐封地_int = 2165;
    public final static String re_获取道具 = "re_获取道具";
    public final static int re_获取道具_int = 2099;
    public final static String re_玉石购买并使用植物道具提示 = "re_玉石购买并使用植物道具提示";
    public final static int re_玉石购买并使用植物道具提示_int = 2750;
    public final static String re_获得轻骑兵 = "re_获得轻骑兵";
    public final static int re_获得轻骑兵_int = 2295;
    public final static String re_等级 = "re_等级";//等级
    /**
     * This has the same label as res_将领等级, but it is a separate key with a different code (2267
     * against 32). The two are not interchangeable.
     */
    public final static int re_等级_int = 2267;//等级
    public final static String re_联网道具道具 = "re_联网道具道具";
    public final static int re_联网道具道具_int = 891;
    public final static String re_种植园 = "re_种植园";//种植园
    public final static int re_种植园_int = 2761;
    public final static String re_种植种子提示 = "re_种植种子提示";//种植种子提示
    public final static int re_种植种子提示_int = 2729;
    public final static String re_激活图腾说明 = "re_激活图腾说明";//激活图腾说明
    public final static int re_激活图腾说明_int = 2614;//激活图腾说明
    public final static String re_黄金补满镖令提示 = "re_黄金补满镖令提示";
    public final static int re_黄金补满镖令提示_int = 2670;
    public final static String re_聊天信息 = "re_聊天信息";//聊天信息
    public final static int re_聊天信息_int = 160;
    /**
     * The trailing label reads 等级, but the key is the chat-setting maximum-level entry. The field
     * name and string value define it, not the label.
     */
    public final static String re_聊天设置_最高等级 = "re_聊天设置_最高等级";//等级
    public final static int re_聊天设置_最高等级_int = 2701;
    /**
     * The chat-setting input-level entry takes code 2700, one below the maximum-level entry's
     * 2701.
     */
    public final static String re_聊天设置_输入等级 = "re_聊天设置_输入等级";//等级
    public final static int re_聊天设置_输入等级_int = 2700;
    public final static String re_聊天过滤VIP等级 = "re_聊天过滤VIP等级";//VIP等级
    public final static int re_聊天过滤VIP等级_int = 2899;
    public final static String re_黄金购买并使用植物道具提示 = "re_黄金购买并使用植物道具提示";
    public final static int re_黄金购买并使用植物道具提示_int = 2751;
    public final static String re_说明包打听 = "re_说明包打听";//说明包打听
    public final static int re_说明包打听_int = 1362;
    public final static String re_说明修炼一时 = "re_说明修炼一时";//说明修炼一时
    public final static int re_说明修炼一时_int = 1293;
    public final static String re_提示进入封地 = "re_提示进入封地";//进入封地
    public final static int re_提示进入封地_int = 203;//进入封地
    public final static String re_道具个数 = "re_道具个数";//道具个数
    public final static int re_道具个数_int = 344;
    /**
     * The confirm-transfer entry takes 1726, directly above the three progress entries at 1723 to
     * 1725.
     */
    public final static String re_提示确定转入新服 = "re_提示确定转入新服";
    public final static int re_提示确定转入新服_int = 1726;
    /**
     * The three server-transfer progress keys run 1, 2, 3 in their names, but their codes run the
     * other way: 1725, 1724, 1723. Anything that derives one entry from another must follow the
     * codes, not the name suffix.
     */
    public final static String re_提示正在转入它服1 = "re_提示正在转入它服1";
    public final static int re_提示正在转入它服1_int = 1725;
    public final static String re_提示正在转入它服2 = "re_提示正在转入它服2";
    public final static int re_提示正在转入它服2_int = 1724;
    public final static String re_提示正在转入它服3 = "re_提示正在转入它服3";
    public final static int re_提示正在转入它服3_int = 1723;
    public final static String re_提示购买总价 = "re_提示购买总价";//购买总价
    public final static int re_提示购买总价_int = 875;
    public final static String re_提示研究科技 = "re_提示研究科技";
    public final static int re_提示研究科技_int = 1827;
    public final static String re_提示资源加载进度 = "re_提示资源加载进度";
    public final static int re_提示资源加载进度_int = 1944;
    public final static String re_提示花费白银刷新 = "re_提示花费白银刷新";
    public final static int re_提示花费白银刷新_int = 2573;
    public final static String re_提示金不损毁 = "re_提示金不损毁";
    public final static int re_提示金不损毁_int = 1336;
    public final static String re_提示金不掉级 = "re_提示金不掉级";
    public final static int re_提示金不掉级_int = 1334;
    public final static String re_提示金转铜钱 = "re_提示金转铜钱";
    public final static int re_提示金转铜钱_int = 1696;
    /**
     * The copper and gold loyalty entries are interleaved by code. 1196 is copper, 1197 is the
     * copper cost, 1198 is gold and 1199 is the gold cost. Each prompt and its cost text sit next
     * to each other.
     */
    public final static String re_提示铜钱提忠 = "re_提示铜钱提忠";
    public final static int re_提示铜钱提忠_int = 1196;
    public final static String re_提示黄金提忠 = "re_提示黄金提忠";
    public final static int re_提示黄金提忠_int = 1198;
    /**
     * The copper-output and grain-output boosts take 1818 and 1819. The professional-general entry
     * takes 1820, just after them.
     */
    public final static String re_提示铜钱增产 = "re_提示铜钱增产";
    public final static int re_提示铜钱增产_int = 1818;
    public final static String re_提示粮食增产 = "re_提示粮食增产";
    public final static int re_提示粮食增产_int = 1819;
    public final static String re_提示花费铜钱 = "re_提示花费铜钱";
    public final static int re_提示花费铜钱_int = 1197;
    public final static String re_提示花费黄金 = "re_提示花费黄金";
    public final static int re_提示花费黄金_int = 1199;
    /**
     * The currency-conversion prompts use codes 1696 to 1700 in a different order from their
     * fields. Check the number itself before assuming a sequence.
     */
    public final static String re_提示钱换粮食 = "re_提示钱换粮食";
    public final static int re_提示钱换粮食_int = 1700;
    public final static String re_提示金转粮食 = "re_提示金转粮食";
    public final static int re_提示金转粮食_int = 1697;
    public final static String re_提示职业将 = "re_提示职业将";
    public final static int re_提示职业将_int = 1820;
    public final static String re_提示粮食换钱 = "re_提示粮食换钱";
    public final static int re_提示粮食换钱_int = 1698;
    public final static String re_提示正在冷却 = "re_提示正在冷却";
    public final static int re_提示正在冷却_int = 2051;
    public final static String re_提示激活需要黄金 = "re_提示激活需要黄金";
    public final static int re_提示激活需要黄金_int = 2048;
    public final static String re_确定黄金画册 = "re_确定黄金画册";
    public final static int re_确定黄金画册_int = 1320;
    public final static String re_画册黄金 = "re_画册黄金";
    public final static int re_画册黄金_int = 1318;
    public final static String re_提示结拜对象 = "re_提示结拜对象";
    public final static int re_提示结拜对象_int = 1093;
    public final static String re_提示让位对象 = "re_提示让位对象";
    public final static int re_提示让位对象_int = 456;
    public final static String re_提示逐出对象 = "re_提示逐出对象";
    public final static int re_提示逐出对象_int = 1095;
    public final static String re_提示确定迁封 = "re_提示确定迁封";
    public final static int re_提示确定迁封_int = 714;
    public final static String re_提示确定剔除 = "re_提示确定剔除";
    public final static int re_提示确定剔除_int = 533;
    /**
     * The copper-points and gold-points entries take the adjacent codes 392 and 393.
     */
    public final static String re_提示铜钱积分 = "re_提示铜钱积分";
    public final static int re_提示铜钱积分_int = 392;
    public final static String re_提示黄金积分 = "re_提示黄金积分";
    public final static int re_提示黄金积分_int = 393;
    public final static String re_提示确定召回 = "re_提示确定召回";
    public final static int re_提示确定召回_int = 638;
    public final static String re_提示更最新版 = "re_提示更最新版";
    public final static int re_提示更最新版_int = 1515;
    public final static String re_提示正维护 = "re_提示正维护";
    public final static int re_提示正维护_int = 1635;
    public final static String re_提示治疗全部 = "re_提示治疗全部";
    public final static int re_提示治疗全部_int = 927;
    /**
     * Heal-all takes 927 and single-unit heal takes 928. The entries are listed here in the
     * reverse of that order.
     */
    public final static String re_提示治疗单兵 = "re_提示治疗单兵";
    public final static int re_提示治疗单兵_int = 928;
    public final static String re_提示消耗竞技币刷新商品 = "re_提示消耗竞技币刷新商品";
    public final static int re_提示消耗竞技币刷新商品_int = 2541;
    public final static String re_提示消耗黄金购买挑战次数 = "re_提示消耗黄金购买挑战次数";
    public final static int re_提示消耗黄金购买挑战次数_int = 2507;
    public final static String re_提示添加游民 = "re_提示添加游民";
    public final static int re_提示添加游民_int = 432;
    public final static String re_提示用技能书 = "re_提示用技能书";
    public final static int re_提示用技能书_int = 1338;
    public final static String re_提示确定任命 = "re_提示确定任命";
    public final static int re_提示确定任命_int = 473;
    public final static String re_提示确定修炼 = "re_提示确定修炼";
    public final static int re_提示确定修炼_int = 1295;
    public final static String re_提示确定升科 = "re_提示确定升科";
    public final static int re_提示确定升科_int = 810;
    public final static String re_提示确定急招 = "re_提示确定急招";
    public final static int re_提示确定急招_int = 797;
    public final static String re_提示确定自动 = "re_提示确定自动";
    public final static int re_提示确定自动_int = 960;
    public final static String re_提示确定解散 = "re_提示确定解散";
    public final static int re_提示确定解散_int = 796;
    /**
     * The title cooldown and activation entries sit in the 2047 to 2052 block, which they share
     * with the gold-activation prompt at 2048.
     */
    public final static String re_提示称号冷却中 = "re_提示称号冷却中";
    public final static int re_提示称号冷却中_int = 2047;
    public final static String re_提示称号正在冷却 = "re_提示称号正在冷却";
    public final static int re_提示称号正在冷却_int = 2050;
    public final static String re_提示称号激活中 = "re_提示称号激活中";
    public final static int re_提示称号激活中_int = 2052;
    public final static String re_提示花费黄金解除冷却 = "re_提示花费黄金解除冷却";
    public final static int re_提示花费黄金解除冷却_int = 2506;
    public final static String re_提示营救被俘 = "re_提示营救被俘";
    public final static int re_提示营救被俘_int = 932;
    public final static String re_提示被人俘虏 = "re_提示被人俘虏";
    public final static int re_提示被人俘虏_int = 1208;
    public final static String re_提示装备说明 = "re_提示装备说明";
    public final static int re_提示装备说明_int = 1823;
    public final static String re_提示解雇雇佣的将领 = "re_提示解雇雇佣的将领";
    public final static int re_提示解雇雇佣的将领_int = 2574;
    public final static String re_提示道具不足 = "re_提示道具不足";
    public final static int re_提示道具不足_int = 1151;
    /**
     * The copper and gold loyalty-cost entries take the adjacent codes 2602 and 2603. They are
     * separate from the 1196 to 1199 loyalty prompts.
     */
    public final static String re_提示铜钱加忠消耗 = "re_提示铜钱加忠消耗";
    public final static int re_提示铜钱加忠消耗_int = 2602;
    public final static String re_提示雇佣开放等级 = "re_提示雇佣开放等级";
    public final static int re_提示雇佣开放等级_int = 2576;
    public final static String re_提示雇佣消耗 = "re_提示雇佣消耗";
    public final static int re_提示雇佣消耗_int = 2575;
    public final static String re_提示黄金加忠消耗 = "re_提示黄金加忠消耗";
    public final static int re_提示黄金加忠消耗_int = 2603;
    public final static String re_确定交换画册 = "re_确定交换画册";
    public final static int re_确定交换画册_int = 1322;
    public final static String re_确定使用 = "re_确定使用";
    public final static int re_确定使用_int = 890;
    public final static String re_确定是否发放俸禄 = "re_确定是否发放俸禄";
    public final static int re_确定是否发放俸禄_int = 2788;
    public final static String re_确认注册信息 = "re_确认注册信息";
    public final static int re_确认注册信息_int = 2324;
    /**
     * The grain and gold tower-repair yield entries pair as 2621 and 2622, even though they sit
     * far apart in this listing.
     */
    public final static String re_粮食修塔收益 = "re_粮食修塔收益";
    public final static int re_粮食修塔收益_int = 2621;
    /**
     * The grain-tax and copper-tax entries take the adjacent codes 2066 and 2067.
     */
    public final static String re_粮食税铜钱 = "re_粮食税铜钱";
    public final static int re_粮食税铜钱_int = 2066;
    public final static String re_营救剩余 = "re_营救剩余";
    public final static int re_营救剩余_int = 1278;
    public final static String re_购买总价1 = "re_购买总价1";
    public final static int re_购买总价1_int = 877;
    public final static String re_遣散兵种 = "re_遣散兵种";
    public final static int re_遣散兵种_int = 846;
    public final static String re_部门升级消耗的物品提示 = "re_部门升级消耗的物品提示";
    public final static int re_部门升级消耗的物品提示_int = 2794;
    public final static String re_铜钱税粮食 = "re_铜钱税粮食";
    public final static int re_铜钱税粮食_int = 2067;
    public final static String re_阻击途中 = "re_阻击途中";
    public final static int re_阻击途中_int = 1276;
    public final static String re_雇佣花费白银 = "re_雇佣花费白银";
    public final static int re_雇佣花费白银_int = 2572;
    public final static String re_需要兵营 = "re_需要兵营";
    public final static int re_需要兵营_int = 767;
    public final static String re_黄金修塔收益 = "re_黄金修塔收益";
    public final static int re_黄金修塔收益_int = 2622;
}
