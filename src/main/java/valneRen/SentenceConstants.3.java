package valneRen;

// Sentence lookup keys, each paired with its numeric id.
public class SentenceConstants {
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
}
