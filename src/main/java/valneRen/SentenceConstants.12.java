package valneRen;

// Sentence lookup keys, each paired with an integer value.
public class SentenceConstants {
	/**
	 * Each String constant holds exactly its own field name, so the key text and the identifier
	 * always match. If a field is renamed, keep the literal unchanged, or lookups by the old text
	 * will stop matching. The paired _int value is separate from the string and does not follow
	 * from it.
	 */
	public static final String di_未有师徒="di_未有师徒";
	/**
	 * These are compile-time constants, so Java copies their values into every class that reads
	 * them. If a value here changes, recompile the classes that use it, or they keep the old
	 * number.
	 */
	public static final int di_未有师徒_int = 1048;
	public static final String di_未激活="di_未激活";
	public static final int di_未激活_int = 2868;
	/**
	 * The integers are not in declaration order. For example, di_未知 is 185 while its neighbours
	 * are 2868 and 2654. Find a key's number from its own _int field, never from its position in
	 * the list.
	 */
	public static final String di_未知="di_未知";
	public static final int di_未知_int = 185;
	public static final String di_未知宝藏="di_未知宝藏";
	public static final int di_未知宝藏_int = 2654;
	public static final String di_未种植="di_未种植";
	public static final int di_未种植_int = 2760;
	public static final String di_未解锁="di_未解锁";
	public static final int di_未解锁_int = 2177;
	public static final String di_未评价="di_未评价";
	public static final int di_未评价_int = 2341;
	public static final String di_未赏赐="di_未赏赐";
	public static final int di_未赏赐_int = 2840;
	public static final String di_未选择一个问题="di_未选择一个问题";
	public static final int di_未选择一个问题_int = 2359;
	/**
	 * The question prompt and its description have consecutive values, 2359 and 2360. Nothing here
	 * requires this, so code should not compute one as the other plus one.
	 */
	public static final String di_未选择一个问题描述="di_未选择一个问题描述";
	public static final int di_未选择一个问题描述_int = 2360;
	public static final String di_未配兵="di_未配兵";
	/**
	 * Values can be very small, as low as 30 here, so there is no minimum range to check against.
	 */
	public static final int di_未配兵_int = 30;
	public static final String di_未配置进攻阵容="di_未配置进攻阵容";
	public static final int di_未配置进攻阵容_int = 2529;
	public static final String di_未闯关="di_未闯关";
	public static final int di_未闯关_int = 109;
	public static final String di_本国国王名将列表="di_本国国王名将列表";
	public static final int di_本国国王名将列表_int = 2594;
	public static final String di_本封将数="di_本封将数";
	public static final int di_本封将数_int = 1207;
	public static final String di_本日自动闯关次数="di_本日自动闯关次数";
	public static final int di_本日自动闯关次数_int = 2422;
	public static final String di_本月累计签到="di_本月累计签到";
	public static final int di_本月累计签到_int = 2400;
	public static final String di_本道具已经购买="di_本道具已经购买";
	public static final int di_本道具已经购买_int = 2540;
	public static final String di_机锋号="di_机锋号";
	public static final int di_机锋号_int = 1556;
	public static final String di_来犯君主="di_来犯君主";
	public static final int di_来犯君主_int = 43;
	/**
	 * The cooldown entry declared next has a lower value, 2741, than this entry, 2746.
	 * Alphabetical or declaration order says nothing about numeric order.
	 */
	public static final String di_松土="di_松土";
	public static final int di_松土_int = 2746;
	public static final String di_松土冷却="di_松土冷却";
	public static final int di_松土冷却_int = 2741;
	public static final String di_查看="di_查看";
	public static final int di_查看_int = 2771;
	public static final String di_查看资料="di_查看资料";
	public static final int di_查看资料_int = 162;
	public static final String di_标注内容="di_标注内容";
	public static final int di_标注内容_int = 1372;
	public static final String di_标记问题已解决="di_标记问题已解决";
	public static final int di_标记问题已解决_int = 2363;
	/**
	 * The int for di_标题 is declared further down, after di_标题MM帮助 and its value. Pairs are matched
	 * by the _int name suffix, not by being next to each other. Keep that in mind when moving or
	 * sorting lines.
	 */
	public static final String di_标题="di_标题";
	public static final String di_标题MM帮助="di_标题MM帮助";
	public static final int di_标题MM帮助_int = 1951;
	/**
	 * This is the value for di_标题, not for the line just above it. Its 1661 sits below most other
	 * di_标题 entries, which fall roughly between 1767 and 2045.
	 */
	public static final int di_标题_int = 1661;
	public static final String di_标题三件事="di_标题三件事";
	public static final int di_标题三件事_int = 58;
	/**
	 * Many di_标题 entries fall in a dense run near 1767 to 2045, but several sit far outside it:
	 * 54, 58, 60, 334, 337, 486, 513 and 1077. Check a value against the existing ones before
	 * adding a new entry, rather than assuming a free range.
	 */
	public static final String di_标题下载中="di_标题下载中";
	public static final int di_标题下载中_int = 1933;
	public static final String di_标题世界地图="di_标题世界地图";
	public static final int di_标题世界地图_int = 1948;
	public static final String di_标题世界排行="di_标题世界排行";
	public static final int di_标题世界排行_int = 1897;
	public static final String di_标题个人中心="di_标题个人中心";
	public static final int di_标题个人中心_int = 1997;
	public static final String di_标题个数="di_标题个数";
	public static final int di_标题个数_int = 1808;
	public static final String di_标题为空="di_标题为空";
	public static final int di_标题为空_int = 2372;
	public static final String di_标题主线副本="di_标题主线副本";
	public static final int di_标题主线副本_int = 1988;
	public static final String di_标题书院正在升级中="di_标题书院正在升级中";
	public static final int di_标题书院正在升级中_int = 1802;
	public static final String di_标题产粮="di_标题产粮";
	public static final int di_标题产粮_int = 1783;
	public static final String di_标题产钱="di_标题产钱";
	public static final int di_标题产钱_int = 1782;
	public static final String di_标题人口="di_标题人口";
	public static final int di_标题人口_int = 1781;
	public static final String di_标题任务="di_标题任务";
	public static final int di_标题任务_int = 1809;
	public static final String di_标题任务奖励="di_标题任务奖励";
	public static final int di_标题任务奖励_int = 1915;
	public static final String di_标题任务指引="di_标题任务指引";
	public static final int di_标题任务指引_int = 1914;
	public static final String di_标题任务描述="di_标题任务描述";
	public static final int di_标题任务描述_int = 1912;
	public static final String di_标题任务目标="di_标题任务目标";
	public static final int di_标题任务目标_int = 1913;
	public static final String di_标题伴游="di_标题伴游";
	public static final int di_标题伴游_int = 54;
	public static final String di_标题使用="di_标题使用";
	public static final int di_标题使用_int = 1770;
	public static final String di_标题使用道具="di_标题使用道具";
	public static final int di_标题使用道具_int = 1812;
	public static final String di_标题侍郎="di_标题侍郎";
	public static final int di_标题侍郎_int = 1793;
	public static final String di_标题俘虏="di_标题俘虏";
	/**
	 * No value repeats among the integers in this list. A new entry that reused one would make two
	 * keys share a number.
	 */
	public static final int di_标题俘虏_int = 1982;
	public static final String di_标题信息="di_标题信息";
	public static final int di_标题信息_int = 1977;
	public static final String di_标题修改公告="di_标题修改公告";
	public static final int di_标题修改公告_int = 1788;
	public static final String di_标题候国="di_标题候国";
	public static final int di_标题候国_int = 1889;
	public static final String di_标题储量="di_标题储量";
	public static final int di_标题储量_int = 1787;
	public static final String di_标题元="di_标题元";
	public static final int di_标题元_int = 1768;
	public static final String di_标题充值="di_标题充值";
	public static final int di_标题充值_int = 1776;
	public static final String di_标题公告="di_标题公告";
	public static final int di_标题公告_int = 1899;
	/**
	 * di_标题共享战报 uses 1077, well away from the other title values. Its number gives no hint of its
	 * group.
	 */
	public static final String di_标题共享战报="di_标题共享战报";
	public static final int di_标题共享战报_int = 1077;
	public static final String di_标题兵力="di_标题兵力";
	public static final int di_标题兵力_int = 1981;
	public static final String di_标题兵部尚书="di_标题兵部尚书";
	public static final int di_标题兵部尚书_int = 1795;
	public static final String di_标题内政="di_标题内政";
	public static final int di_标题内政_int = 1971;
	public static final String di_标题军事="di_标题军事";
	public static final int di_标题军事_int = 1970;
	public static final String di_标题军团名称="di_标题军团名称";
	public static final int di_标题军团名称_int = 486;
	public static final String di_标题冷却全部="di_标题冷却全部";
	public static final int di_标题冷却全部_int = 2037;
	public static final String di_标题切换账号="di_标题切换账号";
	public static final int di_标题切换账号_int = 1771;
	public static final String di_标题刷新="di_标题刷新";
	public static final int di_标题刷新_int = 1810;
	public static final String di_标题剩余时间="di_标题剩余时间";
	public static final int di_标题剩余时间_int = 1805;
	public static final String di_标题副团长="di_标题副团长";
	public static final int di_标题副团长_int = 1894;
	public static final String di_标题动态="di_标题动态";
	public static final int di_标题动态_int = 1993;
	public static final String di_标题千军万马征伐四方诸侯="di_标题千军万马征伐四方诸侯";
	public static final int di_标题千军万马征伐四方诸侯_int = 2040;
	public static final String di_标题升级时间="di_标题升级时间";
	public static final int di_标题升级时间_int = 1791;
	public static final String di_标题卡号="di_标题卡号";
	public static final int di_标题卡号_int = 1773;
	public static final String di_标题原密码="di_标题原密码";
	public static final int di_标题原密码_int = 1538;
	public static final String di_标题取消激活="di_标题取消激活";
	public static final int di_标题取消激活_int = 2042;
	public static final String di_标题取消状态="di_标题取消状态";
	public static final int di_标题取消状态_int = 1806;
	public static final String di_标题名将传奇="di_标题名将传奇";
	public static final int di_标题名将传奇_int = 1989;
	public static final String di_标题名将信息="di_标题名将信息";
	public static final int di_标题名将信息_int = 1365;
	public static final String di_标题君主="di_标题君主";
	public static final int di_标题君主_int = 1969;
	public static final String di_标题君主名字="di_标题君主名字";
	public static final int di_标题君主名字_int = 1068;
	public static final String di_标题君主故事="di_标题君主故事";
	public static final int di_标题君主故事_int = 1990;
	public static final String di_标题君主状态="di_标题君主状态";
	public static final int di_标题君主状态_int = 1778;
	public static final String di_标题启动="di_标题启动";
	public static final int di_标题启动_int = 1932;
	public static final String di_标题品质="di_标题品质";
	public static final int di_标题品质_int = 1813;
	public static final String di_标题商城="di_标题商城";
	public static final int di_标题商城_int = 1968;
	public static final String di_标题团主="di_标题团主";
	public static final int di_标题团主_int = 1893;
	/**
	 * The two national notice titles, 334 and 337, leave a gap of two. The numbers in between are
	 * not declared here.
	 */
	public static final String di_标题国家公告="di_标题国家公告";
	public static final int di_标题国家公告_int = 334;
	public static final String di_标题国家宣言="di_标题国家宣言";
	public static final int di_标题国家宣言_int = 337;
	public static final String di_标题国家排行="di_标题国家排行";
	public static final int di_标题国家排行_int = 1898;
	public static final String di_标题城池数="di_标题城池数";
	public static final int di_标题城池数_int = 1891;
	public static final String di_标题增长="di_标题增长";
	public static final int di_标题增长_int = 1790;
	public static final String di_标题声望="di_标题声望";
	public static final int di_标题声望_int = 1920;
	public static final String di_标题大都督="di_标题大都督";
	public static final int di_标题大都督_int = 1796;
	public static final String di_标题奖励="di_标题奖励";
	public static final int di_标题奖励_int = 2035;
	public static final String di_标题完成度="di_标题完成度";
	public static final int di_标题完成度_int = 1923;
	public static final String di_标题宝库="di_标题宝库";
	public static final int di_标题宝库_int = 1979;
	public static final String di_标题客户服务="di_标题客户服务";
	public static final int di_标题客户服务_int = 1950;
	public static final String di_标题宣言="di_标题宣言";
	public static final int di_标题宣言_int = 1900;
	public static final String di_标题封地="di_标题封地";
	public static final int di_标题封地_int = 1984;
	public static final String di_标题小国="di_标题小国";
	public static final int di_标题小国_int = 1888;
	public static final String di_标题已完成="di_标题已完成";
	public static final int di_标题已完成_int = 1926;
	public static final String di_标题已达成="di_标题已达成";
	public static final int di_标题已达成_int = 1927;
	public static final String di_标题市场="di_标题市场";
	public static final int di_标题市场_int = 1972;
	public static final String di_标题师徒="di_标题师徒";
	public static final int di_标题师徒_int = 1994;
	public static final String di_标题师徒加成="di_标题师徒加成";
	public static final int di_标题师徒加成_int = 1807;
	public static final String di_标题帝国="di_标题帝国";
	public static final int di_标题帝国_int = 1890;
	public static final String di_标题常见问题="di_标题常见问题";
	public static final int di_标题常见问题_int = 2025;
	public static final String di_标题建国宣言="di_标题建国宣言";
	public static final int di_标题建国宣言_int = 513;
	public static final String di_标题开拓疆土踏上帝王征程="di_标题开拓疆土踏上帝王征程";
	public static final int di_标题开拓疆土踏上帝王征程_int = 2036;
	public static final String di_标题当前天赋="di_标题当前天赋";
	public static final int di_标题当前天赋_int = 1789;
	public static final String di_标题当前称号="di_标题当前称号";
	public static final int di_标题当前称号_int = 2031;
	public static final String di_标题征兵队列="di_标题征兵队列";
	public static final int di_标题征兵队列_int = 1804;
	public static final String di_标题总产粮="di_标题总产粮";
	public static final int di_标题总产粮_int = 1786;
	public static final String di_标题情仇义恨结识天下英雄="di_标题情仇义恨结识天下英雄";
	public static final int di_标题情仇义恨结识天下英雄_int = 2041;
	public static final String di_标题成员="di_标题成员";
	public static final int di_标题成员_int = 1895;
	public static final String di_标题成就="di_标题成就";
	public static final int di_标题成就_int = 1779;
	public static final String di_标题成就一览="di_标题成就一览";
	public static final int di_标题成就一览_int = 2029;
	public static final String di_标题成长="di_标题成长";
	public static final int di_标题成长_int = 1995;
	public static final String di_标题成长引导="di_标题成长引导";
	public static final int di_标题成长引导_int = 60;
	public static final String di_标题成长指引="di_标题成长指引";
	public static final int di_标题成长指引_int = 2028;
	/**
	 * The four "my ranking" titles run 1882 to 1885 in the reverse order of their declarations.
	 * This again shows that values are fixed per key, not by position.
	 */
	public static final String di_标题我的军事排名="di_标题我的军事排名";
	public static final int di_标题我的军事排名_int = 1884;
	public static final String di_标题我的发展排名="di_标题我的发展排名";
	public static final int di_标题我的发展排名_int = 1883;
	public static final String di_标题我的城池排名="di_标题我的城池排名";
	public static final int di_标题我的城池排名_int = 1885;
	public static final String di_标题我的声望排名="di_标题我的声望排名";
	public static final int di_标题我的声望排名_int = 1882;
	public static final String di_标题战功="di_标题战功";
	public static final int di_标题战功_int = 1896;
	public static final String di_标题战场="di_标题战场";
	public static final int di_标题战场_int = 1973;
	public static final String di_标题战场菜单="di_标题战场菜单";
	public static final int di_标题战场菜单_int = 2001;
	public static final String di_标题战役对战="di_标题战役对战";
	public static final int di_标题战役对战_int = 1998;
	public static final String di_标题战报="di_标题战报";
	public static final int di_标题战报_int = 1983;
	public static final String di_标题手机号码="di_标题手机号码";
	public static final int di_标题手机号码_int = 1536;
	public static final String di_标题打开礼包="di_标题打开礼包";
	public static final int di_标题打开礼包_int = 1811;
	public static final String di_标题拥有称号="di_标题拥有称号";
	public static final int di_标题拥有称号_int = 2045;
	public static final String di_标题提示="di_标题提示";
	public static final int di_标题提示_int = 1942;
	public static final String di_标题支付="di_标题支付";
	public static final int di_标题支付_int = 1767;
	public static final String di_标题新名字="di_标题新名字";
	public static final int di_标题新名字_int = 1797;
	public static final String di_标题新密码="di_标题新密码";
	public static final int di_标题新密码_int = 1539;
	public static final String di_标题新成就="di_标题新成就";
	public static final int di_标题新成就_int = 2044;
	public static final String di_标题无="di_标题无";
	public static final int di_标题无_int = 2043;
	public static final String di_标题无书院="di_标题无书院";
	public static final int di_标题无书院_int = 1801;
	public static final String di_标题无损闯关="di_标题无损闯关";
	public static final int di_标题无损闯关_int = 1987;
	public static final String di_标题无研究队列="di_标题无研究队列";
	public static final int di_标题无研究队列_int = 1803;
	public static final String di_标题时="di_标题时";
	public static final int di_标题时_int = 1785;
	public static final String di_标题暂停="di_标题暂停";
	public static final int di_标题暂停_int = 1931;
	public static final String di_标题暂停中="di_标题暂停中";
	public static final int di_标题暂停中_int = 1934;
	public static final String di_标题未完成="di_标题未完成";
	public static final int di_标题未完成_int = 1925;
	public static final String di_标题未开启="di_标题未开启";
	public static final int di_标题未开启_int = 1924;
	public static final String di_标题未达成="di_标题未达成";
	public static final int di_标题未达成_int = 1921;
	public static final String di_标题查看成就="di_标题查看成就";
	public static final int di_标题查看成就_int = 2024;
	/**
	 * When adding a constant, declare both the String and its _int partner. A key without its
	 * partner has no number to look up.
	 */
	public static final String di_标题概况="di_标题概况";
	public static final int di_标题概况_int = 1992;
}
