package valneRen;

/**
 * String keys and numeric codes for prompt messages.
 */
public class SentenceConstants {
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
}
