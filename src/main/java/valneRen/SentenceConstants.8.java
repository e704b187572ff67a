package valneRen;

// Constant pairs of prompt keys and their numeric codes for in-game notice messages.
public class SentenceConstants {
	


	/**
	 * Each prompt is a pair of a String key and an int code. The String's value is exactly its own
	 * field name, so renaming a field without editing the literal makes the two disagree. Both are
	 * compile-time constants, so callers inline them: changing a value only takes effect once
	 * every user is recompiled.
	 */
	public final static String di_提示将领为空="di_提示将领为空";
	/**
	 * The codes follow no order and are not contiguous. In this file no two fields share a code. A
	 * new entry should take an unused number, or two prompts will resolve to the same message.
	 */
	public final static int di_提示将领为空_int=1345;
	public final static String di_提示将领信息为空="di_提示将领信息为空";//将领信息为空。
	public final static int di_提示将领信息为空_int=1904;
	public final static String di_提示将领军队="di_提示将领军队";
	public final static int di_提示将领军队_int=652;
	public final static String di_提示将领已败="di_提示将领已败";
	public final static int di_提示将领已败_int=637;
	public final static String di_提示将领忙="di_提示将领忙";
	public final static int di_提示将领忙_int=629;
	public final static String di_提示将领改名="di_提示将领改名";
	public final static int di_提示将领改名_int=1288;
	public final static String di_提示将领没体="di_提示将领没体";//将领没体。
	public final static int di_提示将领没体_int=301;
	public final static String di_提示将领被俘="di_提示将领被俘";//将领被俘。
	public final static int di_提示将领被俘_int=1195;
	public final static String di_提示展示成就说明="di_提示展示成就说明";
	public final static int di_提示展示成就说明_int=2058;
	public final static String di_提示已是国王="di_提示已是国王";
	public final static int di_提示已是国王_int=504;
	public final static String di_提示已有一师="di_提示已有一师";
	public final static int di_提示已有一师_int=1113;
	public final static String di_提示已有关系="di_提示已有关系";
	public final static int di_提示已有关系_int=1103;
	public final static String di_提示已有师门="di_提示已有师门";
	public final static int di_提示已有师门_int=1114;
	public final static String di_提示已满级="di_提示已满级";//已满级。
	public final static int di_提示已满级_int=802;
	public final static String di_提示已经行动="di_提示已经行动";//已经行动。
	public final static int di_提示已经行动_int=698;
	public final static String di_提示已被劝降="di_提示已被劝降";//已被劝降。
	public final static int di_提示已被劝降_int=935;
	/**
	 * The four edge prompts have consecutive codes, 602 to 605 (top, bottom, left, right). Code
	 * that computes one from another, say 602 + direction, relies on this run.
	 */
	public final static String di_提示已达最右="di_提示已达最右";//已达最右。
	public final static int di_提示已达最右_int=605;
	public final static String di_提示已达最左="di_提示已达最左";//已达最左。
	public final static int di_提示已达最左_int=604;
	public final static String di_提示已达最底="di_提示已达最底";//已达最底。
	public final static int di_提示已达最底_int=603;
	public final static String di_提示已达最顶="di_提示已达最顶";//已达最顶。
	public final static int di_提示已达最顶_int=602;
	public final static String di_提示师级小徒="di_提示师级小徒";
	public final static int di_提示师级小徒_int=1122;
	public final static String di_提示师门已满="di_提示师门已满";
	public final static int di_提示师门已满_int=1116;
	public final static String di_提示建国时间="di_提示建国时间";
	public final static int di_提示建国时间_int=517;
	public final static String di_提示建国期不="di_提示建国期不";
	public final static int di_提示建国期不_int=1124;
	/**
	 * 建国时间 is 517 while 建国期不 is 1124. Entries sit in key order, not code order, so neighbouring
	 * lines say nothing about neighbouring codes.
	 */
	public final static String di_提示建国消耗="di_提示建国消耗";
	public final static int di_提示建国消耗_int=507;
	public final static String di_提示建筑不在="di_提示建筑不在";
	public final static int di_提示建筑不在_int=917;
	public final static String di_提示建筑满级="di_提示建筑满级";//建筑满级。
	public final static int di_提示建筑满级_int=812;
	public final static String di_提示建造失败="di_提示建造失败";//建造失败。
	public final static int di_提示建造失败_int=813;
	public final static String di_提示开启失败="di_提示开启失败";
	public final static int di_提示开启失败_int=1831;
	public final static String di_提示开启宝箱="di_提示开启宝箱";
	public final static int di_提示开启宝箱_int=1848;
	public final static String di_提示开启条件不足="di_提示开启条件不足";
	public final static int di_提示开启条件不足_int=1830;
	public final static String di_提示弃封失败="di_提示弃封失败";//弃封失败。
	public final static int di_提示弃封失败_int=913;
	public final static String di_提示当前上阵将领不足="di_提示当前上阵将领不足";//当前上阵将领不足。
	public final static int di_提示当前上阵将领不足_int=2530;
	public final static String di_提示当前封地="di_提示当前封地";//当前封地。
	public final static int di_提示当前封地_int=724;
	public final static String di_提示当前选国="di_提示当前选国";//当前选国。
	public final static int di_提示当前选国_int=1500;
	public final static String di_提示录像不在="di_提示录像不在";//录像不在。
	public final static int di_提示录像不在_int=1149;
	/**
	 * 征收成功 is 324 and 征收失败 is 325, one apart. Renumbering one side breaks any code that picks the
	 * pair by offset.
	 */
	public final static String di_提示征收失败="di_提示征收失败";//征收失败。
	public final static int di_提示征收失败_int=325;
	public final static String di_提示征收成功="di_提示征收成功";//征收成功。
	public final static int di_提示征收成功_int=324;
	public final static String di_提示征调道具="di_提示征调道具";
	public final static int di_提示征调道具_int=343;
	public final static String di_提示徒弟资源="di_提示徒弟资源";
	public final static int di_提示徒弟资源_int=677;
	public final static String di_提示忠增失败="di_提示忠增失败";
	public final static int di_提示忠增失败_int=1342;
	public final static String di_提示忠诚已满="di_提示忠诚已满";//忠诚已满。
	public final static int di_提示忠诚已满_int=1267;
	public final static String di_提示您刷新过快="di_提示您刷新过快";//您刷新过快。
	public final static int di_提示您刷新过快_int=1844;
	public final static String di_提示您已收藏="di_提示您已收藏";//您已收藏。
	public final static int di_提示您已收藏_int=700;
	public final static String di_提示成就列表请求="di_提示成就列表请求";//成就列表请求
	public final static int di_提示成就列表请求_int=2059;
	public final static String di_提示成就数据请求="di_提示成就数据请求";//成就数据请求
	public final static int di_提示成就数据请求_int=2056;
	public final static String di_提示我方处于="di_提示我方处于";//我方处于
	public final static int di_提示我方处于_int=675;
	public final static String di_提示战斗不在="di_提示战斗不在";//战斗不在。
	public final static int di_提示战斗不在_int=965;
	public final static String di_提示战斗异常="di_提示战斗异常";//战斗异常。
	public final static int di_提示战斗异常_int=946;
	/**
	 * These are two separate keys, 战斗结束 with code 61 and 战斗结束1 with code 65. Their int fields are
	 * declared in the opposite order to their Strings. Declaration order has no effect on the
	 * values, so each key stays bound to its own code.
	 */
	public final static String di_提示战斗结束="di_提示战斗结束";
	public final static String di_提示战斗结束1="di_提示战斗结束1";
	public final static int di_提示战斗结束1_int=65;
	public final static int di_提示战斗结束_int=61;
	public final static String di_提示战斗载入="di_提示战斗载入";//战斗载入。
	public final static int di_提示战斗载入_int=1937;
	public final static String di_提示战未开始="di_提示战未开始";
	public final static int di_提示战未开始_int=964;
	public final static String di_提示战未开放="di_提示战未开放";
	public final static int di_提示战未开放_int=284;
	public final static String di_提示所在城池="di_提示所在城池";
	public final static int di_提示所在城池_int=708;
	public final static String di_提示批准失败="di_提示批准失败";//批准失败。
	public final static int di_提示批准失败_int=560;
	public final static String di_提示抢城夺宝="di_提示抢城夺宝";
	public final static int di_提示抢城夺宝_int=122;
	public final static String di_提示拆除失败="di_提示拆除失败";//拆除失败。
	public final static int di_提示拆除失败_int=915;
	public final static String di_提示招募失败="di_提示招募失败";//招募失败。
	public final static int di_提示招募失败_int=943;
	public final static String di_提示招募将领="di_提示招募将领";//招募将领。
	public final static int di_提示招募将领_int=51;
	public final static String di_提示拜师请求="di_提示拜师请求";
	public final static int di_提示拜师请求_int=1046;
	public final static String di_提示拥有状态="di_提示拥有状态";
	public final static int di_提示拥有状态_int=1859;
	public final static String di_提示指定兵种="di_提示指定兵种";
	public final static int di_提示指定兵种_int=765;
	public final static String di_提示指定自己="di_提示指定自己";
	public final static int di_提示指定自己_int=321;
	public final static String di_提示挑战服空="di_提示挑战服空";
	public final static int di_提示挑战服空_int=1517;
	/**
	 * The three donation prompts, 552 to 554, form a run. 新手捐献 at 551 sits just before it, though
	 * it is declared much further down.
	 */
	public final static String di_提示捐献失败="di_提示捐献失败";//捐献失败。
	public final static int di_提示捐献失败_int=552;
	public final static String di_提示捐献最值="di_提示捐献最值";
	public final static int di_提示捐献最值_int=553;
	public final static String di_提示捐献超过="di_提示捐献超过";
	public final static int di_提示捐献超过_int=554;
	public final static String di_提示损兵溢出="di_提示损兵溢出";//损兵溢出。
	public final static int di_提示损兵溢出_int=962;
	public final static String di_提示换国成功="di_提示换国成功";//换国成功
	public final static int di_提示换国成功_int=2256;
	public final static String di_提示掉线="di_提示掉线";
	public final static int di_提示掉线_int=2213;
	/**
	 * The submission prompts share the block 1733 to 1737: 转服 1733, 失败重试 1734, 失败 1735, 成功 1736.
	 * 数量不合法 takes 1737, the next number.
	 */
	public final static String di_提示提交失败="di_提示提交失败";//提交失败。
	public final static int di_提示提交失败_int=1735;
	public final static String di_提示提交失败重试="di_提示提交失败重试";
	public final static int di_提示提交失败重试_int=1734;
	public final static String di_提示提交成功="di_提示提交成功";//提交成功。
	public final static int di_提示提交成功_int=1736;
	public final static String di_提示提交转服="di_提示提交转服";
	public final static int di_提示提交转服_int=1733;
	public final static String di_提示提升天赋="di_提示提升天赋";//提升天赋。
	public final static int di_提示提升天赋_int=228;
	public final static String di_提示撤军="di_提示撤军";
	public final static int di_提示撤军_int=955;
	public final static String di_提示撤退伤兵="di_提示撤退伤兵";
	public final static int di_提示撤退伤兵_int=959;
	public final static String di_提示操作失败="di_提示操作失败";//操作失败。
	public final static int di_提示操作失败_int=558;
	public final static String di_提示操作成功="di_提示操作成功";//操作成功。
	public final static int di_提示操作成功_int=574;
	public final static String di_提示操作超时="di_提示操作超时";
	public final static int di_提示操作超时_int=674;
	public final static String di_提示收件人空="di_提示收件人空";//收件人为空。
	public final static int di_提示收件人空_int=1712;
	public final static String di_提示收徒请求="di_提示收徒请求";
	public final static int di_提示收徒请求_int=1047;
	/**
	 * The achievement prompts spread over 2053 to 2060 in this file, with codes 2053, 2055, 2056,
	 * 2058, 2059 and 2060. Within this file 2054 and 2057 are free, but they may be taken
	 * elsewhere.
	 */
	public final static String di_提示改变成就隐藏状态="di_提示改变成就隐藏状态";//改变成就隐藏状态
	public final static int di_提示改变成就隐藏状态_int=2055;
	public final static String di_提示攻击加成="di_提示攻击加成";
	public final static int di_提示攻击加成_int=397;
	public final static String di_提示攻打结果="di_提示攻打结果";//攻打结果
	public final static int di_提示攻打结果_int=1717;
	public final static String di_提示放弃失败="di_提示放弃失败";//放弃失败。
	public final static int di_提示放弃失败_int=702;
	public final static String di_提示放弃成功="di_提示放弃成功";//放弃成功。
	public final static int di_提示放弃成功_int=938;
	public final static String di_提示放弃资源="di_提示放弃资源";//放弃资源。
	public final static int di_提示放弃资源_int=651;
	public final static String di_提示敌军已撤="di_提示敌军已撤";//敌军已撤。
	public final static int di_提示敌军已撤_int=664;
	public final static String di_提示敌军已达="di_提示敌军已达";//敌军已达。
	public final static int di_提示敌军已达_int=663;
	public final static String di_提示数量不合法="di_提示数量不合法";//数量不合法。
	public final static int di_提示数量不合法_int=1737;
	public final static String di_提示数量不足="di_提示数量不足";//数量不足。
	public final static int di_提示数量不足_int=174;
	public final static String di_提示新密6位="di_提示新密6位";
	public final static int di_提示新密6位_int=1481;
	public final static String di_提示新手捐献="di_提示新手捐献";//新手捐献。
	public final static int di_提示新手捐献_int=551;
	public final static String di_提示无可删除="di_提示无可删除";//无可删除。
	public final static int di_提示无可删除_int=1055;
	public final static String di_提示无可调兵="di_提示无可调兵";//无可调兵
	public final static int di_提示无可调兵_int=1246;
	public final static String di_提示无可迁城="di_提示无可迁城";//无可迁城。
	public final static int di_提示无可迁城_int=909;
	public final static String di_提示无国="di_提示无国";//无国。
	public final static int di_提示无国_int=557;
	public final static String di_提示无封地="di_提示无封地";//无封地。
	public final static int di_提示无封地_int=257;
	public final static String di_提示无将领="di_提示无将领";//无将领。
	public final static int di_提示无将领_int=1720;
	public final static String di_提示无战利品="di_提示无战利品";//无战利品。
	public final static int di_提示无战利品_int=1719;
	public final static String di_提示无技能书="di_提示无技能书";//无技能书。
	public final static int di_提示无技能书_int=1337;
	public final static String di_提示无排名="di_提示无排名";//无排名。
	public final static int di_提示无排名_int=1903;
	public final static String di_提示无此军队="di_提示无此军队";//无此军队。
	public final static int di_提示无此军队_int=309;
	public final static String di_提示无此类商品="di_提示无此类商品";//无此类商品。
	public final static int di_提示无此类商品_int=1732;
	public final static String di_提示无法仇封="di_提示无法仇封";//无法仇封。
	public final static int di_提示无法仇封_int=1098;
	public final static String di_提示无法侦查="di_提示无法侦查";//无法侦查。
	public final static int di_提示无法侦查_int=237;
	public final static String di_提示无法接受粮="di_提示无法接受粮";//无法接受粮。
	public final static int di_提示无法接受粮_int=555;
	public final static String di_提示无法激活="di_提示无法激活";//无法激活。
	public final static int di_提示无法激活_int=1532;
	public final static String di_提示无法续练="di_提示无法续练";//无法续练。
	public final static int di_提示无法续练_int=1344;
	public final static String di_提示无法让位="di_提示无法让位";//无法让位。
	public final static int di_提示无法让位_int=457;
	public final static String di_提示无法驱逐="di_提示无法驱逐";//无法驱逐。
	public final static int di_提示无法驱逐_int=227;
	public final static String di_提示无驱逐令="di_提示无驱逐令";//无驱逐令。
	public final static int di_提示无驱逐令_int=316;
	public final static String di_提示旧密有误="di_提示旧密有误";//旧密码有误。
	public final static int di_提示旧密有误_int=1629;
	public final static String di_提示明天继续="di_提示明天继续";//明天继续。
	public final static int di_提示明天继续_int=1693;
	public final static String di_提示是否召回="di_提示是否召回";
	public final static int di_提示是否召回_int=66;
	public final static String di_提示是否播放="di_提示是否播放";//是否播放。
	public final static int di_提示是否播放_int=1690;
	public final static String di_提示是否放弃="di_提示是否放弃";//是否放弃。
	public final static int di_提示是否放弃_int=653;
	public final static String di_提示是否登录游戏="di_提示是否登录游戏";//是否登录游戏。
	public final static int di_提示是否登录游戏_int=1745;
	public final static String di_提示普通强化中="di_提示普通强化中";//普通强化中。
	public final static int di_提示普通强化中_int=1834;
	public final static String di_提示普通招募="di_提示普通招募";//普通招募。
	public final static int di_提示普通招募_int=793;
	public final static String di_提示暂无成就信息="di_提示暂无成就信息";//暂无成就信息
	public final static int di_提示暂无成就信息_int=2060;
	public final static String di_提示更址失败="di_提示更址失败";//更址失败。
	public final static int di_提示更址失败_int=1529;
	public final static String di_提示更新副本="di_提示更新副本";//更新副本。
	public final static int di_提示更新副本_int=697;
	public final static String di_提示更新成就数据="di_提示更新成就数据";//更新成就数据
	public final static int di_提示更新成就数据_int=2053;
	public final static String di_提示有效密码="di_提示有效密码";//有效密码。
	public final static int di_提示有效密码_int=1628;
	/**
	 * The server-reselect prompts are 1507 (closed), 1508 (maintenance) and 1509 (full). 服异重试 uses
	 * 1619, outside that run.
	 */
	public final static String di_提示服关重选="di_提示服关重选";
	public final static int di_提示服关重选_int=1507;
	public final static String di_提示服异重试="di_提示服异重试";
	public final static int di_提示服异重试_int=1619;
	public final static String di_提示服满重选="di_提示服满重选";
	public final static int di_提示服满重选_int=1509;
	public final static String di_提示服维重选="di_提示服维重选";
	public final static int di_提示服维重选_int=1508;
}
