package valneRen;

/**
 * Holds the final string and int constants that pair each sentence key with its numeric code.
 */
public class SentenceConstants {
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
