package valneRen;

/**
 * Holds paired constants for prompt sentences. Each entry is a String whose value is exactly its
 * own field name, plus an int field with the same name and an "_int" suffix. Renaming a field
 * without changing its string breaks that pairing, so keep both in step.
 */
public class SentenceConstants {
	/**
	 * All fields are static final and initialized with literals, so they are compile-time
	 * constants. Java inlines them into every class that reads them. After changing a value,
	 * recompile those callers too, or they keep using the old one.
	 */
	public static final String di_提示网异创败 = "di_提示网异创败";
	/**
	 * The int ids do not follow declaration order and are not contiguous. Declaration order here
	 * follows the names. Add new pairs by name, and pick an id by checking the existing values,
	 * not by taking the next one down the file.
	 */
	public static final int di_提示网异创败_int = 1494;
	public static final String di_提示网异注败 = "di_提示网异注败";
	public static final int di_提示网异注败_int = 1485;
	public static final String di_提示网异登败 = "di_提示网异登败";
	public static final int di_提示网异登败_int = 1486;
	public static final String di_提示网络异常 = "di_提示网络异常";
	public static final int di_提示网络异常_int = 1510;
	public static final String di_提示职位已满 = "di_提示职位已满";
	public static final int di_提示职位已满_int = 564;
	public static final String di_提示联盟关系 = "di_提示联盟关系";
	public static final int di_提示联盟关系_int = 578;
	public static final String di_提示背包已上限 = "di_提示背包已上限";
	public static final int di_提示背包已上限_int = 1851;
	public static final String di_提示自己为师 = "di_提示自己为师";
	public static final int di_提示自己为师_int = 1062;
	public static final String di_提示自己为徒 = "di_提示自己为徒";
	public static final int di_提示自己为徒_int = 1063;
	public static final String di_提示自己地点 = "di_提示自己地点";
	public static final int di_提示自己地点_int = 672;
	public static final String di_提示自己新手 = "di_提示自己新手";
	public static final int di_提示自己新手_int = 678;
	public static final String di_提示自有封地 = "di_提示自有封地";
	public static final int di_提示自有封地_int = 673;
	public static final String di_提示获取失败 = "di_提示获取失败";
	public static final int di_提示获取失败_int = 1526;
	public static final String di_提示获将失败 = "di_提示获将失败";
	public static final int di_提示获将失败_int = 1340;
	public static final String di_提示获订号失败 = "di_提示获订号失败";
	public static final int di_提示获订号失败_int = 1754;
	public static final String di_提示营救失败 = "di_提示营救失败";
	public static final int di_提示营救失败_int = 937;
	/**
	 * The two rescue-failure variants (2279, 2280) are separate ids from the plain rescue-failure
	 * prompt (937). Code choosing a message must pick the specific id, because the base one does
	 * not cover them.
	 */
	public static final String di_提示营救失败没有突围 = "di_提示营救失败没有突围";
	public static final int di_提示营救失败没有突围_int = 2279;
	public static final String di_提示营救失败突围失败 = "di_提示营救失败突围失败";
	public static final int di_提示营救失败突围失败_int = 2280;
	public static final String di_提示营救成功 = "di_提示营救成功";
	public static final int di_提示营救成功_int = 936;
	public static final String di_提示营救频率过快 = "di_提示营救频率过快";
	public static final int di_提示营救频率过快_int = 2276;
	public static final String di_提示行动完毕 = "di_提示行动完毕";
	public static final int di_提示行动完毕_int = 620;
	public static final String di_提示被攻击人 = "di_提示被攻击人";
	public static final int di_提示被攻击人_int = 679;
	public static final String di_提示装备中 = "di_提示装备中";
	public static final int di_提示装备中_int = 1836;
	public static final String di_提示角色创成 = "di_提示角色创成";
	public static final int di_提示角色创成_int = 1495;
	public static final String di_提示角色数据正转入他服 = "di_提示角色数据正转入他服";
	public static final int di_提示角色数据正转入他服_int = 1753;
	public static final String di_提示角色空 = "di_提示角色空";
	public static final int di_提示角色空_int = 1518;
	public static final String di_提示角色表败 = "di_提示角色表败";
	public static final int di_提示角色表败_int = 1528;
	public static final String di_提示解散军团 = "di_提示解散军团";
	public static final int di_提示解散军团_int = 466;
	public static final String di_提示解散失败 = "di_提示解散失败";
	public static final int di_提示解散失败_int = 944;
	public static final String di_提示解散师门 = "di_提示解散师门";
	public static final int di_提示解散师门_int = 1052;
	public static final String di_提示解散队伍 = "di_提示解散队伍";
	public static final int di_提示解散队伍_int = 1168;
	public static final String di_提示解锁副本 = "di_提示解锁副本";
	public static final int di_提示解锁副本_int = 688;
	public static final String di_提示解雇失败 = "di_提示解雇失败";
	public static final int di_提示解雇失败_int = 1347;
	public static final String di_提示解雇将领 = "di_提示解雇将领";
	public static final int di_提示解雇将领_int = 1201;
	public static final String di_提示警情消失 = "di_提示警情消失";
	public static final int di_提示警情消失_int = 42;
	public static final String di_提示让贤成功 = "di_提示让贤成功";
	public static final int di_提示让贤成功_int = 322;
	public static final String di_提示访问中心 = "di_提示访问中心";
	public static final int di_提示访问中心_int = 1620;
	public static final String di_提示该章无关 = "di_提示该章无关";
	public static final int di_提示该章无关_int = 1134;
	public static final String di_提示该章未解 = "di_提示该章未解";
	public static final int di_提示该章未解_int = 1133;
	public static final String di_提示该账号类 = "di_提示该账号类";
	public static final int di_提示该账号类_int = 1624;
	public static final String di_提示请再接再厉 = "di_提示请再接再厉";
	public static final int di_提示请再接再厉_int = 1137;
	public static final String di_提示请军信息 = "di_提示请军信息";
	public static final int di_提示请军信息_int = 1906;
	public static final String di_提示请国详情 = "di_提示请国详情";
	public static final int di_提示请国详情_int = 1905;
	public static final String di_提示请城不在 = "di_提示请城不在";
	public static final int di_提示请城不在_int = 2016;
	public static final String di_提示请扩容中 = "di_提示请扩容中";
	public static final int di_提示请扩容中_int = 1846;
	public static final String di_提示请求失败 = "di_提示请求失败";
	public static final int di_提示请求失败_int = 703;
	public static final String di_提示请求成功 = "di_提示请求成功";
	public static final int di_提示请求成功_int = 317;
	/**
	 * The transfer-request ids sit in one run: 1749 for eligibility, 1750 for transfer info, and
	 * 1753 to 1755 nearby. Keep new transfer prompts from landing on those numbers.
	 */
	public static final String di_提示请求转服信 = "di_提示请求转服信";
	public static final int di_提示请求转服信_int = 1750;
	public static final String di_提示请转服资格 = "di_提示请转服资格";
	public static final int di_提示请转服资格_int = 1749;
	public static final String di_提示请阅读 = "di_提示请阅读";
	public static final int di_提示请阅读_int = 1474;
	public static final String di_提示调整成功 = "di_提示调整成功";
	public static final int di_提示调整成功_int = 320;
	public static final String di_提示调整税率 = "di_提示调整税率";
	public static final int di_提示调整税率_int = 229;
	public static final String di_提示败国不在 = "di_提示败国不在";
	public static final int di_提示败国不在_int = 1504;
	public static final String di_提示账号不空 = "di_提示账号不空";
	public static final int di_提示账号不空_int = 1476;
	public static final String di_提示账号中文 = "di_提示账号中文";
	public static final int di_提示账号中文_int = 2304;
	public static final String di_提示账号异常 = "di_提示账号异常";
	public static final int di_提示账号异常_int = 2022;
	public static final String di_提示账密不同 = "di_提示账密不同";
	public static final int di_提示账密不同_int = 1473;
	public static final String di_提示账密不空 = "di_提示账密不空";
	public static final int di_提示账密不空_int = 1470;
	public static final String di_提示账密不符 = "di_提示账密不符";
	public static final int di_提示账密不符_int = 1471;
	public static final String di_提示账密错误 = "di_提示账密错误";
	public static final int di_提示账密错误_int = 1506;
	public static final String di_提示购买成功 = "di_提示购买成功";
	public static final int di_提示购买成功_int = 1703;
	public static final String di_提示资新失败 = "di_提示资新失败";
	public static final int di_提示资新失败_int = 1483;
	public static final String di_提示资源下完 = "di_提示资源下完";
	public static final int di_提示资源下完_int = 1935;
	public static final String di_提示资源不足 = "di_提示资源不足";
	public static final int di_提示资源不足_int = 939;
	public static final String di_提示资源军队 = "di_提示资源军队";
	public static final int di_提示资源军队_int = 655;
	public static final String di_提示资源加成一点 = "di_提示资源加成一点";
	public static final int di_提示资源加成一点_int = 399;
	public static final String di_提示资源超时 = "di_提示资源超时";
	public static final int di_提示资源超时_int = 1191;
	public static final String di_提示资源转换 = "di_提示资源转换";
	public static final int di_提示资源转换_int = 1691;
	public static final String di_提示超出范围 = "di_提示超出范围";
	public static final int di_提示超出范围_int = 556;
	public static final String di_提示超时 = "di_提示超时";
	public static final int di_提示超时_int = 942;
	public static final String di_提示路径不通 = "di_提示路径不通";
	public static final int di_提示路径不通_int = 681;
	public static final String di_提示身份失败 = "di_提示身份失败";
	public static final int di_提示身份失败_int = 1533;
	public static final String di_提示转出服无角色 = "di_提示转出服无角色";
	public static final int di_提示转出服无角色_int = 2590;
	public static final String di_提示转换失败 = "di_提示转换失败";
	public static final int di_提示转换失败_int = 1704;
	public static final String di_提示转换成功 = "di_提示转换成功";
	public static final int di_提示转换成功_int = 1702;
	public static final String di_提示转服不空 = "di_提示转服不空";
	public static final int di_提示转服不空_int = 1516;
	public static final String di_提示转服功能 = "di_提示转服功能";
	public static final int di_提示转服功能_int = 1729;
	public static final String di_提示转服失败 = "di_提示转服失败";
	public static final int di_提示转服失败_int = 1530;
	public static final String di_提示转服成功 = "di_提示转服成功";
	public static final int di_提示转服成功_int = 1531;
	public static final String di_提示转服提示 = "di_提示转服提示";
	public static final int di_提示转服提示_int = 1728;
	/**
	 * The recharge input prompts use the consecutive ids 1738 to 1744, descending as the names
	 * sort here. For example, the card-number prompt is 1744 and the correct-denomination prompt
	 * is 1738. Any new id in that range would collide with one of them.
	 */
	public static final String di_提示输充值卡号 = "di_提示输充值卡号";
	public static final int di_提示输充值卡号_int = 1744;
	public static final String di_提示输充值卡密 = "di_提示输充值卡密";
	public static final int di_提示输充值卡密_int = 1743;
	public static final String di_提示输充值密码 = "di_提示输充值密码";
	public static final int di_提示输充值密码_int = 1742;
	public static final String di_提示输充值面额 = "di_提示输充值面额";
	public static final int di_提示输充值面额_int = 1741;
	public static final String di_提示输入充值面额 = "di_提示输入充值面额";
	public static final int di_提示输入充值面额_int = 1740;
	public static final String di_提示输入坐标 = "di_提示输入坐标";
	public static final int di_提示输入坐标_int = 610;
	public static final String di_提示输数值型面额 = "di_提示输数值型面额";
	public static final int di_提示输数值型面额_int = 1739;
	public static final String di_提示输标错误 = "di_提示输标错误";
	public static final int di_提示输标错误_int = 2015;
	/**
	 * 输正确面额 (1738) and 输数值型面额 (1739) are different prompts with neighbouring ids. Swapping the two
	 * numbers would show the wrong prompt without any compile error.
	 */
	public static final String di_提示输正确面额 = "di_提示输正确面额";
	public static final int di_提示输正确面额_int = 1738;
	public static final String di_提示迁封失败 = "di_提示迁封失败";
	public static final int di_提示迁封失败_int = 912;
	public static final String di_提示迁封无效 = "di_提示迁封无效";
	public static final int di_提示迁封无效_int = 907;
	public static final String di_提示过于遥远 = "di_提示过于遥远";
	public static final int di_提示过于遥远_int = 684;
	public static final String di_提示返回世界 = "di_提示返回世界";
	public static final int di_提示返回世界_int = 958;
	public static final String di_提示返回重登录 = "di_提示返回重登录";
	public static final int di_提示返回重登录_int = 1755;
	public static final String di_提示进入充值界面 = "di_提示进入充值界面";
	public static final int di_提示进入充值界面_int = 1752;
	public static final String di_提示进入场景 = "di_提示进入场景";
	public static final int di_提示进入场景_int = 1939;
	public static final String di_提示进入战斗 = "di_提示进入战斗";
	public static final int di_提示进入战斗_int = 1938;
	public static final String di_提示进行评价 = "di_提示进行评价";
	public static final int di_提示进行评价_int = 1617;
	public static final String di_提示迷未认证 = "di_提示迷未认证";
	public static final int di_提示迷未认证_int = 1535;
	public static final String di_提示退出师门 = "di_提示退出师门";
	public static final int di_提示退出师门_int = 1051;
	public static final String di_提示退出建国 = "di_提示退出建国";
	public static final int di_提示退出建国_int = 524;
	public static final String di_提示退出游戏 = "di_提示退出游戏";
	public static final int di_提示退出游戏_int = 1953;
	public static final String di_提示退出结拜 = "di_提示退出结拜";
	public static final int di_提示退出结拜_int = 1072;
	public static final String di_提示退出队伍 = "di_提示退出队伍";
	public static final int di_提示退出队伍_int = 1170;
	public static final String di_提示选中将领 = "di_提示选中将领";
	public static final int di_提示选中将领_int = 617;
	public static final String di_提示选定关卡 = "di_提示选定关卡";
	public static final int di_提示选定关卡_int = 690;
	public static final String di_提示选择关卡 = "di_提示选择关卡";
	public static final int di_提示选择关卡_int = 134;
	public static final String di_提示选择县城 = "di_提示选择县城";
	public static final int di_提示选择县城_int = 516;
	public static final String di_提示选择头像 = "di_提示选择头像";
	public static final int di_提示选择头像_int = 1493;
	public static final String di_提示选择将领 = "di_提示选择将领";
	public static final int di_提示选择将领_int = 616;
	public static final String di_提示选择装备将领 = "di_提示选择装备将领";
	public static final int di_提示选择装备将领_int = 1843;
	public static final String di_提示通行证登 = "di_提示通行证登";
	public static final int di_提示通行证登_int = 1505;
	public static final String di_提示道具不足 = "di_提示道具不足";
	public static final int di_提示道具不足_int = 905;
	public static final String di_提示道路阻击 = "di_提示道路阻击";
	public static final int di_提示道路阻击_int = 683;
	public static final String di_提示遣散全部 = "di_提示遣散全部";
	public static final int di_提示遣散全部_int = 839;
	public static final String di_提示邀请失败 = "di_提示邀请失败";
	public static final int di_提示邀请失败_int = 1108;
	public static final String di_提示邮容为空 = "di_提示邮容为空";
	public static final int di_提示邮容为空_int = 1066;
	public static final String di_提示邮标为空 = "di_提示邮标为空";
	public static final int di_提示邮标为空_int = 1065;
	public static final String di_提示部队返回 = "di_提示部队返回";
	public static final int di_提示部队返回_int = 45;
	public static final String di_提示都城让贤 = "di_提示都城让贤";
	public static final int di_提示都城让贤_int = 323;
	public static final String di_提示配兵失败 = "di_提示配兵失败";
	public static final int di_提示配兵失败_int = 1348;
	public static final String di_提示配置代理 = "di_提示配置代理";
	public static final int di_提示配置代理_int = 1513;
	public static final String di_提示配置失败 = "di_提示配置失败";
	public static final int di_提示配置失败_int = 1512;
	public static final String di_提示配置直连 = "di_提示配置直连";
	public static final int di_提示配置直连_int = 1514;
	public static final String di_提示释放失败 = "di_提示释放失败";
	public static final int di_提示释放失败_int = 933;
	public static final String di_提示释放成功 = "di_提示释放成功";
	public static final int di_提示释放成功_int = 934;
	/**
	 * The string value carries the digit "6" from the field name unchanged. Treat it as part of
	 * the key, not as a configurable length.
	 */
	public static final String di_提示重密6位 = "di_提示重密6位";
	public static final int di_提示重密6位_int = 1623;
	public static final String di_提示重密不同 = "di_提示重密不同";
	public static final int di_提示重密不同_int = 1622;
	public static final String di_提示重新刷副 = "di_提示重新刷副";
	public static final int di_提示重新刷副_int = 1188;
	public static final String di_提示重新申请 = "di_提示重新申请";
	public static final int di_提示重新申请_int = 1503;
	public static final String di_提示重新选择 = "di_提示重新选择";
}
