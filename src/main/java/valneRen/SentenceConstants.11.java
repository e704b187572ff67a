package valneRen;

/**
 * Public constant declarations, each pairing a string key with an integer id,
 * for UI prompt and message texts.
 */
public class SentenceConstants {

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
	
}
