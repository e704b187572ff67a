package valneRen;

/**
 * Each entry pairs a String key, whose text is exactly the field name, with an int id. Both are
 * compile-time constants, so classes that use them copy the values into their own bytecode. After
 * changing any value, recompile every class that reads it, or it keeps the old one. The ids follow
 * no order here and are not grouped by name, so a new id has to be checked against every existing
 * one by value, not by nearby lines.
 */
public class SentenceConstants {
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
}
