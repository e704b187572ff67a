package valneRen;

/**
 * String keys and their matching integer codes for game text lookups.
 */
public class SentenceConstants {
	
	/**
	 * Each key string repeats its own field name, and its code sits in the field with the same
	 * name plus "_int". A key and its code are tied only by that naming, so a rename must change
	 * both fields and the string literal together.
	 */
	public static final String di_推荐 ="di_推荐" ;
	/**
	 * Codes are not in declaration order. Here 1410 comes before 2227 and 1577, so a code cannot
	 * be found from a field's position, and a field cannot be found from a code's position.
	 */
	public static final int di_推荐_int =1410 ;
	public static final String di_描述 ="di_描述" ;
	public static final int di_描述_int =2227 ;
	public static final String di_提交 ="di_提交" ;
	public static final int di_提交_int =1577 ;
	/**
	 * The building-upgrade hints use codes close together (975, 977, 979, 982, 988, 991). Other
	 * keys already hold the numbers between them, so a new hint cannot take the next number
	 * without checking for clashes.
	 */
	public static final String di_提升农场提高产量 ="di_提升农场提高产量" ;
	public static final int di_提升农场提高产量_int =982 ;
	public static final String di_提升大厅提高铜钱 ="di_提升大厅提高铜钱" ;
	public static final int di_提升大厅提高铜钱_int =975 ;
	public static final String di_提升弓兵营招募高级兵 ="di_提升弓兵营招募高级兵" ;
	public static final int di_提升弓兵营招募高级兵_int =991 ;
	public static final String di_提升房屋 ="di_提升房屋" ;
	public static final int di_提升房屋_int =977 ;
	public static final String di_提升房屋扩大兵力 ="di_提升房屋扩大兵力" ;
	public static final int di_提升房屋扩大兵力_int =979 ;
	public static final String di_提升数 ="di_提升数" ;
	public static final int di_提升数_int =1266 ;
	public static final String di_提升步兵营招募高级兵 ="di_提升步兵营招募高级兵" ;
	public static final int di_提升步兵营招募高级兵_int =988 ;
	public static final String di_提升科技 ="di_提升科技" ;
	public static final int di_提升科技_int =745 ;
	public static final String di_提升花费 ="di_提升花费" ;
	public static final int di_提升花费_int =482 ;
	/**
	 * The numbers 10 and 30 in these names are part of the key text. Changing a level threshold in
	 * game logic does not change which key is looked up.
	 */
	public static final String di_提示10级以下 ="di_提示10级以下" ;
	public static final int di_提示10级以下_int =1332 ;
	public static final String di_提示30级以上 ="di_提示30级以上" ;
	public static final int di_提示30级以上_int =1123 ;
	public static final String di_提示5个队列 ="di_提示5个队列" ;
	public static final int di_提示5个队列_int =738 ;
	/**
	 * Latin letters such as "ID", "NPC" and "VIP" are part of the key string exactly as written. A
	 * lookup that matches these keys by exact string will not find them under a different letter
	 * case.
	 */
	public static final String di_提示ID无效 ="di_提示ID无效" ;
	public static final int di_提示ID无效_int =575 ;
	public static final String di_提示NPC ="di_提示NPC" ;
	public static final int di_提示NPC_int =1097 ;
	public static final String di_提示VIP等级不足 ="di_提示VIP等级不足" ;
	public static final int di_提示VIP等级不足_int =2329 ;
	public static final String di_提示上轮结果 ="di_提示上轮结果" ;
	public static final int di_提示上轮结果_int =1718 ;
	public static final String di_提示下国数据 ="di_提示下国数据" ;
	public static final int di_提示下国数据_int =2008 ;
	public static final String di_提示下资超时 ="di_提示下资超时" ;
	public static final int di_提示下资超时_int =1193 ;
	public static final String di_提示下载充值 ="di_提示下载充值" ;


	
	public static final String di_当前没有选中士兵 ="di_当前没有选中士兵" ;
	public static final int di_当前没有选中士兵_int =2533 ;
	public static final String di_当前活跃分 ="di_当前活跃分" ;
	public static final int di_当前活跃分_int =2457 ;
	public static final String di_当前状态 ="di_当前状态" ;
	/**
	 * Small codes such as 48, 41, 12 and 10 appear among much larger ones, so codes are not
	 * grouped by how large they are. Use the constant when referring to an entry, not a guessed
	 * range.
	 */
	public static final int di_当前状态_int =48 ;
	public static final String di_当前税率 ="di_当前税率" ;
	public static final int di_当前税率_int =235 ;
	public static final String di_当前空闲 ="di_当前空闲" ;
	public static final int di_当前空闲_int =780 ;
	public static final String di_当前策略 ="di_当前策略" ;
	public static final int di_当前策略_int =2531 ;
	public static final String di_当前赏赐 ="di_当前赏赐" ;
	public static final int di_当前赏赐_int =2856 ;
	public static final String di_当将领的体力值少于 ="di_当将领的体力值少于" ;
	public static final int di_当将领的体力值少于_int =2386 ;
	public static final String di_征兵 ="di_征兵" ;
	public static final int di_征兵_int =2205 ;
	public static final String di_征收次数 ="di_征收次数" ;
	public static final int di_征收次数_int =264 ;
	public static final String di_待招募 ="di_待招募" ;
	public static final int di_待招募_int =1274 ;
	public static final String di_徭役令使 ="di_徭役令使" ;
	public static final int di_徭役令使_int =903 ;
	public static final String di_必填不空 ="di_必填不空" ;
	public static final int di_必填不空_int =2315 ;
	public static final String di_忠诚 ="di_忠诚" ;
	public static final int di_忠诚_int =849 ;
	public static final String di_忠诚度 ="di_忠诚度" ;
	public static final int di_忠诚度_int =1237 ;
	public static final String di_总产钱 ="di_总产钱" ;
	public static final int di_总产钱_int =2198 ;
	public static final String di_恢复健康 ="di_恢复健康" ;
	public static final int di_恢复健康_int =2752 ;
	public static final String di_您好 ="di_您好" ;
	public static final int di_您好_int =2138 ;
	public static final String di_您对 ="di_您对" ;
	public static final int di_您对_int =2296 ;
	public static final String di_您的植物园未被采摘 ="di_您的植物园未被采摘" ;
	public static final int di_您的植物园未被采摘_int =2763 ;
	public static final String di_您的激活码 ="di_您的激活码" ;
	public static final int di_您的激活码_int =1444 ;
	public static final String di_您的账号 ="di_您的账号" ;
	public static final int di_您的账号_int =1409 ;
	public static final String di_您还可捐 ="di_您还可捐" ;
	public static final int di_您还可捐_int =385 ;
	public static final String di_意见反馈 ="di_意见反馈" ;
	public static final int di_意见反馈_int =2347 ;
	public static final String di_感谢评价 ="di_感谢评价" ;
	public static final int di_感谢评价_int =2377 ;
	public static final String di_成功率 ="di_成功率" ;
	public static final int di_成功率_int =2814 ;
	public static final String di_成员上限 ="di_成员上限" ;
	public static final int di_成员上限_int =481 ;
	public static final String di_成员列表 ="di_成员列表" ;
	public static final int di_成员列表_int =1044 ;
	public static final String di_成长 ="di_成长" ;
	public static final int di_成长_int =2600 ;
	public static final String di_成长值 ="di_成长值" ;
	public static final int di_成长值_int =1238 ;
	public static final String di_成长值高 ="di_成长值高" ;
	public static final int di_成长值高_int =1262 ;
	public static final String di_我军剩余 ="di_我军剩余" ;
	public static final int di_我军剩余_int =464 ;
	public static final String di_我军无伤兵 ="di_我军无伤兵" ;
	public static final int di_我军无伤兵_int =1666 ;
	public static final String di_我的国排 ="di_我的国排" ;
	public static final int di_我的国排_int =2178 ;
	public static final String di_我的宝藏 ="di_我的宝藏" ;
	public static final int di_我的宝藏_int =2644 ;
	public static final String di_我的排行 ="di_我的排行" ;
	public static final int di_我的排行_int =2516 ;
	public static final String di_我的文官 ="di_我的文官" ;
	public static final int di_我的文官_int =2777 ;
	public static final String di_或 ="di_或" ;
	public static final int di_或_int =869 ;
	public static final String di_战三国 ="di_战三国" ;
	public static final int di_战三国_int =1381 ;
	public static final String di_战利品 ="di_战利品" ;
	public static final int di_战利品_int =1670 ;
	/**
	 * These three merit entries use the consecutive codes 438, 439 and 440. Only these three
	 * fields are shown to share this run.
	 */
	public static final String di_战功作用 ="di_战功作用" ;
	public static final int di_战功作用_int =438 ;
	public static final String di_战功获取 ="di_战功获取" ;
	public static final int di_战功获取_int =439 ;
	public static final String di_战功衰减 ="di_战功衰减" ;
	public static final int di_战功衰减_int =440 ;
	public static final String di_战场显示 ="di_战场显示" ;
	public static final int di_战场显示_int =1569 ;
	public static final String di_战场显示调整 ="di_战场显示调整" ;
	public static final int di_战场显示调整_int =971 ;
	public static final String di_战场模型 ="di_战场模型" ;
	public static final int di_战场模型_int =967 ;
	public static final String di_战场画质 ="di_战场画质" ;
	public static final int di_战场画质_int =1568 ;
	public static final String di_战场画质调节 ="di_战场画质调节" ;
	public static final int di_战场画质调节_int =972 ;
	public static final String di_战场部队 ="di_战场部队" ;
	public static final int di_战场部队_int =966 ;
	public static final String di_战役副本 ="di_战役副本" ;
	public static final int di_战役副本_int =75 ;
	public static final String di_战报更新 ="di_战报更新" ;
	public static final int di_战报更新_int =1078 ;
	public static final String di_战斗 ="di_战斗" ;
	public static final int di_战斗_int =118 ;
	public static final String di_战斗中 ="di_战斗中" ;
	public static final int di_战斗中_int =2191 ;
	public static final String di_战斗冷却中 ="di_战斗冷却中" ;
	public static final int di_战斗冷却中_int =2513 ;
	public static final String di_战斗开启 ="di_战斗开启" ;
	public static final int di_战斗开启_int =285 ;
	public static final String di_战略 ="di_战略" ;
	public static final int di_战略_int =41 ;
	public static final String di_战胜几率 ="di_战胜几率" ;
	public static final int di_战胜几率_int =635 ;
	/**
	 * The base key's code field is declared after the numbered variants. Its code, 992, still
	 * comes just before 993 and 994.
	 */
	public static final String di_战车营 ="di_战车营" ;
	public static final String di_战车营1 ="di_战车营1" ;
	public static final int di_战车营1_int =993 ;
	public static final String di_战车营2 ="di_战车营2" ;
	public static final int di_战车营2_int =994 ;
	/**
	 * Pairs are matched by name, not by being next to each other. Moving this line keeps the
	 * mapping as long as the name is kept.
	 */
	public static final int di_战车营_int =992 ;
	public static final String di_户部 ="di_户部" ;
	public static final int di_户部_int =2821 ;
	public static final String di_所在 ="di_所在" ;
	public static final int di_所在_int =246 ;
	public static final String di_所在城 ="di_所在城" ;
	public static final int di_所在城_int =2171 ;
	public static final String di_所在基地 ="di_所在基地" ;
	public static final int di_所在基地_int =2599 ;
	public static final String di_所属 ="di_所属" ;
	public static final int di_所属_int =2597 ;
	public static final String di_所属国 ="di_所属国" ;
	public static final int di_所属国_int =1258 ;
	/**
	 * This file only declares constants. It does nothing when a key is absent or a code is
	 * unknown, so that handling belongs to the code that uses these values.
	 */
	public static final String di_所有结拜 ="di_所有结拜" ;
	public static final int di_所有结拜_int =1071 ;
	public static final String di_手机号 ="di_手机号" ;
	public static final int di_手机号_int =2384 ;
	public static final String di_手机号错误 ="di_手机号错误" ;
	public static final int di_手机号错误_int =2313 ;
	public static final String di_手机号长度限制客服 ="di_手机号长度限制客服" ;
	public static final int di_手机号长度限制客服_int =2383 ;
	public static final String di_手机绑定 ="di_手机绑定" ;
	public static final int di_手机绑定_int =2678 ;
	public static final String di_手机解绑 ="di_手机解绑" ;
	public static final int di_手机解绑_int =2679 ;
	public static final String di_执行任务 ="di_执行任务" ;
	public static final int di_执行任务_int =2802 ;
	public static final String di_扫荡的次数 ="di_扫荡的次数" ;
	public static final int di_扫荡的次数_int =2419 ;
	public static final String di_扫荡黄巾 ="di_扫荡黄巾" ;
	public static final int di_扫荡黄巾_int =2393 ;
	public static final String di_批量培养成功 ="di_批量培养成功" ;
	public static final int di_批量培养成功_int =2432 ;
	public static final String di_找不到对应邮件 ="di_找不到对应邮件" ;
	public static final int di_找不到对应邮件_int =2369 ;
	public static final String di_找回密码 ="di_找回密码" ;
	public static final int di_找回密码_int =1554 ;
	public static final String di_找回密码说明 ="di_找回密码说明" ;
	public static final int di_找回密码说明_int =1403 ;
	public static final String di_技能 ="di_技能" ;
	public static final int di_技能_int =2767 ;
	public static final String di_技能书 ="di_技能书" ;
	public static final int di_技能书_int =1315 ;
	public static final String di_技能描述 ="di_技能描述" ;
	public static final int di_技能描述_int =2782 ;
	public static final String di_技能效果 ="di_技能效果" ;
	public static final int di_技能效果_int =1317 ;
	public static final String di_抢城 ="di_抢城" ;
	public static final int di_抢城_int =2217 ;
	public static final String di_抢城夺宝 ="di_抢城夺宝" ;
	public static final int di_抢城夺宝_int =70 ;
	public static final String di_抢城推送 ="di_抢城推送" ;
	public static final int di_抢城推送_int =2500 ;
	public static final String di_护甲 ="di_护甲" ;
	public static final int di_护甲_int =2226 ;
	public static final String di_护镖 ="di_护镖" ;
	public static final int di_护镖_int =2658 ;
	public static final String di_报名截止 ="di_报名截止" ;
	public static final int di_报名截止_int =269 ;
	public static final String di_抵制不良 ="di_抵制不良" ;
	public static final int di_抵制不良_int =1552 ;
	public static final String di_押镖倒计时 ="di_押镖倒计时" ;
	public static final int di_押镖倒计时_int =2655 ;
	public static final String di_拆除中 ="di_拆除中" ;
	public static final int di_拆除中_int =735 ;
	public static final String di_拆除类型 ="di_拆除类型" ;
	public static final int di_拆除类型_int =821 ;
	public static final String di_拒绝加入 ="di_拒绝加入" ;
	public static final int di_拒绝加入_int =421 ;
	public static final String di_招募列表 ="di_招募列表" ;
	public static final int di_招募列表_int =1212 ;
	public static final String di_招募弓兵场所 ="di_招募弓兵场所" ;
	public static final int di_招募弓兵场所_int =990 ;
	public static final String di_招募数 ="di_招募数" ;
	public static final int di_招募数_int =783 ;
	public static final String di_招募数量 ="di_招募数量" ;
	public static final int di_招募数量_int =779 ;
	public static final String di_招募步兵产所 ="di_招募步兵产所" ;
	public static final int di_招募步兵产所_int =987 ;
	public static final String di_招收列表 ="di_招收列表" ;
	public static final int di_招收列表_int =414 ;
	public static final String di_招贤令 ="di_招贤令" ;
	public static final int di_招贤令_int =1211 ;
	public static final String di_招贤金榜 ="di_招贤金榜" ;
	public static final int di_招贤金榜_int =1210 ;
	public static final String di_拜师 ="di_拜师" ;
	public static final int di_拜师_int =2068 ;
	public static final String di_拜访名将规则 ="di_拜访名将规则" ;
	public static final int di_拜访名将规则_int =2605 ;
	public static final String di_拥有铜钱 ="di_拥有铜钱" ;
	public static final int di_拥有铜钱_int =2264 ;
	public static final String di_拥有黄金 ="di_拥有黄金" ;
	public static final int di_拥有黄金_int =391 ;
	public static final String di_持续时间 ="di_持续时间" ;
	public static final int di_持续时间_int =12 ;
	public static final String di_指定城池 ="di_指定城池" ;
	public static final int di_指定城池_int =896 ;
	public static final String di_指引 ="di_指引" ;
	public static final int di_指引_int =2464 ;
	public static final String di_指挥战斗 ="di_指挥战斗" ;
	public static final int di_指挥战斗_int =10 ;
	public static final String di_按任意键 ="di_按任意键" ;
	public static final int di_按任意键_int =1641 ;
	/**
	 * Keys with the button prefix have codes spread across the whole range (56, 62–64, 166–167,
	 * 242, 1364, 2004). The prefix does not show up in the number.
	 */
	public static final String di_按钮MM帮助 ="di_按钮MM帮助" ;
	public static final int di_按钮MM帮助_int =56 ;
	public static final String di_按钮侦查中 ="di_按钮侦查中" ;
	public static final int di_按钮侦查中_int =242 ;
	public static final String di_按钮全部调整 ="di_按钮全部调整" ;
	public static final int di_按钮全部调整_int =63 ;
	public static final String di_按钮召回 ="di_按钮召回" ;
	public static final int di_按钮召回_int =64 ;
	public static final String di_按钮学习 ="di_按钮学习" ;
	public static final int di_按钮学习_int =1364 ;
	public static final String di_按钮确定 ="di_按钮确定" ;
	public static final int di_按钮确定_int =2004 ;
	public static final String di_按钮调整战略 ="di_按钮调整战略" ;
	public static final int di_按钮调整战略_int =62 ;
	public static final String di_按钮返回 ="di_按钮返回" ;
	public static final int di_按钮返回_int =167 ;
	public static final String di_按钮退出 ="di_按钮退出" ;
	public static final int di_按钮退出_int =166 ;
	public static final String di_挑战 ="di_挑战" ;
	public static final int di_挑战_int =1435 ;
	public static final String di_挑战中 ="di_挑战中" ;
	public static final int di_挑战中_int =104 ;
	public static final String di_挑战已满 ="di_挑战已满" ;
	public static final int di_挑战已满_int =72 ;
	public static final String di_挑战次数不够 ="di_挑战次数不够" ;
	public static final int di_挑战次数不够_int =2512 ;
	public static final String di_挑战的君主排名已变化 ="di_挑战的君主排名已变化" ;
	public static final int di_挑战的君主排名已变化_int =2564 ;
	public static final String di_捐献剩余 ="di_捐献剩余" ;
	public static final int di_捐献剩余_int =380 ;
	public static final String di_捐献比例 ="di_捐献比例" ;
	public static final int di_捐献比例_int =379 ;
	/**
	 * The three "cannot be zero" donation messages use 2270, 2271 and 2272 in the order copper,
	 * grain, gold. They are declared here in a different order, grain, copper, gold.
	 */
	public static final String di_捐献粮食不能为零 ="di_捐献粮食不能为零" ;
	public static final int di_捐献粮食不能为零_int =2271 ;
	public static final String di_捐献铜钱不能为零 ="di_捐献铜钱不能为零" ;
	public static final int di_捐献铜钱不能为零_int =2270 ;
	public static final String di_捐献额度 ="di_捐献额度" ;
	public static final int di_捐献额度_int =2120 ;
	public static final String di_捐献黄金不能为零 ="di_捐献黄金不能为零" ;
	public static final int di_捐献黄金不能为零_int =2272 ;
	public static final String di_捐钱成功 ="di_捐钱成功" ;
	public static final int di_捐钱成功_int =2119 ;
	public static final String di_排名 ="di_排名" ;
	public static final int di_排名_int =332 ;
	public static final String di_排行 ="di_排行" ;
	public static final int di_排行_int =2141 ;
	public static final String di_排行榜 ="di_排行榜" ;
	public static final int di_排行榜_int =2142 ;
	/**
	 * The leaderboard keys share a prefix but have codes far apart (332, 2141, 2142, 2562).
	 * Sorting them by name does not sort them by code.
	 */
	public static final String di_排行榜刷新中 ="di_排行榜刷新中" ;
	public static final int di_排行榜刷新中_int =2562 ;
	public static final String di_掠夺 ="di_掠夺" ;
	public static final int di_掠夺_int =632 ;
	public static final String di_掠夺警报 ="di_掠夺警报" ;
	public static final int di_掠夺警报_int =1681 ;

}
