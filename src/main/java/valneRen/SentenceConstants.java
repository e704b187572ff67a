package valneRen;

/**
 * Public constants that pair message keys with their integer codes.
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

}
