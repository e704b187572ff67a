package valneRen;

// Constant pairs of prompt keys (strings) and their matching numeric ids for in-game notices.
public class SentenceConstants {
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
}
