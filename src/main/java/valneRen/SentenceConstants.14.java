package valneRen;

/**
 * Holds paired sentence keys. Each entry is a String constant whose value is exactly its own field
 * name, plus a matching int constant named with an "_int" suffix. Both constants are compile-time
 * constants, so the compiler inlines them into every class that reads them. After changing a value
 * here, recompile every user, or those classes keep the old value.
 */
public class SentenceConstants {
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

}
