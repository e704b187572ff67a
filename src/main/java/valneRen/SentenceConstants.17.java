package valneRen;

/**
 * Each entry is a pair: a String key whose value is exactly its own field name, and an int id
 * under the same name plus "_int". Keeping the string identical to the identifier lets a key
 * written as text match the constant of that name. Entries are ordered by key text, not by number,
 * so ids jump around, for example 2100, 2710, 2890. Every id in this class is distinct, so check a
 * new number against all the others before adding it.
 */
public class SentenceConstants {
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
}
