package valneRen;

// This file shows one section of the SentenceConstants class. It declares paired string keys and integer codes for UI titles, labels and messages, and the rest of the class is in other sections.
public class SentenceConstants {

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


}
