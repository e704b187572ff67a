package valneRen;

/**
 * Public constants that pair string keys with numeric ids for game text.
 */
public class SentenceConstants {

	/**
	 * Fields are ordered by the plain character order of their full names, counting the "_int"
	 * suffix, not by id. For example, "di_对话10" sorts before "di_对话1_int" because '0' (0x30) comes
	 * before '_' (0x5F). New entries should follow the same order so the list stays searchable.
	 */
	public final static String di_宝箱 = "di_宝箱";
	/**
	 * Ids are not contiguous and do not follow the field order, so no id can be worked out from a
	 * neighbouring entry. Here 660 sits next to 2691 and 2653.
	 */
	public final static int di_宝箱_int = 660;
	public final static String di_宝藏 = "di_宝藏";
	public final static int di_宝藏_int = 2691;
	public final static String di_宝藏放弃中 = "di_宝藏放弃中";
	public final static int di_宝藏放弃中_int = 2653;
	public final static String di_实名认证解除申请 = "di_实名认证解除申请";
	public final static int di_实名认证解除申请_int = 2894;
	public final static String di_审批加入 = "di_审批加入";
	public final static int di_审批加入_int = 420;
	public final static String di_客户端过低 = "di_客户端过低";
	public final static int di_客户端过低_int = 2122;
	public final static String di_客服 = "di_客服";
	public final static int di_客服_int = 1659;
	public final static String di_客服电话 = "di_客服电话";
	public final static int di_客服电话_int = 1551;
	public final static String di_家 = "di_家";
	public final static int di_家_int = 1590;
	public final static String di_密码 = "di_密码";
	public final static int di_密码_int = 1367;
	/**
	 * These two ids follow on from each other, 2131 then 2132. Nothing shown here requires that,
	 * so do not assume other related keys are numbered next to each other.
	 */
	public final static String di_密码不能为空 = "di_密码不能为空";
	public final static int di_密码不能为空_int = 2131;
	public final static String di_密码为 = "di_密码为";
	public final static int di_密码为_int = 2132;
	public final static String di_对方兵力 = "di_对方兵力";
	public final static int di_对方兵力_int = 2514;
	/**
	 * The ids for 对话0 through 对话12 form one unbroken run: the id for 对话n is 2242 + n. For example,
	 * 对话7 gives 2242 + 7 = 2249. Code that adds an offset to 2242 relies on this run having no
	 * gaps, so keep it unbroken.
	 */
	public final static String di_对话0 = "di_对话0";
	public final static int di_对话0_int = 2242;
	/**
	 * 对话1's id comes later, after 对话12, because of the name ordering. Its value, 2243, still fits
	 * the 2242 + n run.
	 */
	public final static String di_对话1 = "di_对话1";
	public final static String di_对话10 = "di_对话10";
	public final static int di_对话10_int = 2252;
	public final static String di_对话11 = "di_对话11";
	public final static int di_对话11_int = 2253;
	public final static String di_对话12 = "di_对话12";
	public final static int di_对话12_int = 2254;
	/**
	 * This entry belongs to 对话1, declared further up. It sits here only because of where its name
	 * falls in the ordering.
	 */
	public final static int di_对话1_int = 2243;
	public final static String di_对话2 = "di_对话2";
	public final static int di_对话2_int = 2244;
	public final static String di_对话3 = "di_对话3";
	public final static int di_对话3_int = 2245;
	public final static String di_对话4 = "di_对话4";
	public final static int di_对话4_int = 2246;
	public final static String di_对话5 = "di_对话5";
	public final static int di_对话5_int = 2247;
	public final static String di_对话6 = "di_对话6";
	public final static int di_对话6_int = 2248;
	public final static String di_对话7 = "di_对话7";
	public final static int di_对话7_int = 2249;
	public final static String di_对话8 = "di_对话8";
	public final static int di_对话8_int = 2250;
	public final static String di_对话9 = "di_对话9";
	public final static int di_对话9_int = 2251;
	public final static String di_对象不存在 = "di_对象不存在";
	public final static int di_对象不存在_int = 2082;
	public final static String di_寻宝中 = "di_寻宝中";
	public final static int di_寻宝中_int = 2648;
	public final static String di_寻找宝藏所在 = "di_寻找宝藏所在";
	public final static int di_寻找宝藏所在_int = 2647;
	public final static String di_封地产粮 = "di_封地产粮";
	public final static int di_封地产粮_int = 756;
	public final static String di_封地产钱 = "di_封地产钱";
	public final static int di_封地产钱_int = 754;
	public final static String di_封地内政水平标志 = "di_封地内政水平标志";
	public final static int di_封地内政水平标志_int = 974;
	public final static String di_封地归属 = "di_封地归属";
	public final static int di_封地归属_int = 1283;
	public final static String di_封地数 = "di_封地数";
	public final static int di_封地数_int = 388;
	public final static String di_封地无将 = "di_封地无将";
	public final static int di_封地无将_int = 1206;
	public final static String di_封地显示 = "di_封地显示";
	public final static int di_封地显示_int = 1565;
	public final static String di_封地没兵 = "di_封地没兵";
	public final static int di_封地没兵_int = 2087;
	public final static String di_封地错误 = "di_封地错误";
	public final static int di_封地错误_int = 2580;
	public final static String di_封无伤兵 = "di_封无伤兵";
	public final static int di_封无伤兵_int = 841;
	public final static String di_将 = "di_将";
	public final static int di_将_int = 2837;
	public final static String di_将名字长 = "di_将名字长";
	public final static int di_将名字长_int = 1287;
	public final static String di_将神魂 = "di_将神魂";
	public final static int di_将神魂_int = 2438;
	public final static String di_将神魂说明 = "di_将神魂说明";
	public final static int di_将神魂说明_int = 2427;
	public final static String di_将领 = "di_将领";
	public final static int di_将领_int = 710;
	public final static String di_将领不存在 = "di_将领不存在";
	public final static int di_将领不存在_int = 2076;
	public final static String di_将领信息 = "di_将领信息";
	public final static int di_将领信息_int = 81;
	public final static String di_将领君主 = "di_将领君主";
	public final static int di_将领君主_int = 1242;
	public final static String di_将领培养说明 = "di_将领培养说明";
	public final static int di_将领培养说明_int = 2425;
	public final static String di_将领带兵 = "di_将领带兵";
	public final static int di_将领带兵_int = 1300;
	public final static String di_将领忙 = "di_将领忙";
	public final static int di_将领忙_int = 600;
	public final static String di_将领成长值已满 = "di_将领成长值已满";
	public final static int di_将领成长值已满_int = 2426;
	/**
	 * The 将领扩容 ids do not follow their name order. The current cap is 2703, the max-cap note 2704,
	 * the limit note 2705 and the choose-method text 2706. Look up each id by its own field, not
	 * by its position in the list.
	 */
	public final static String di_将领扩容_当前上限 = "di_将领扩容_当前上限";
	public final static int di_将领扩容_当前上限_int = 2703;
	public final static String di_将领扩容_最大上限_说明 = "di_将领扩容_最大上限_说明";
	public final static int di_将领扩容_最大上限_说明_int = 2704;
	public final static String di_将领扩容_选择方式 = "di_将领扩容_选择方式";
	public final static int di_将领扩容_选择方式_int = 2706;
	public final static String di_将领扩容_限制_说明 = "di_将领扩容_限制_说明";
	public final static int di_将领扩容_限制_说明_int = 2705;
	public final static String di_将领数 = "di_将领数";
	public final static int di_将领数_int = 1209;
	public final static String di_将领无体 = "di_将领无体";
	public final static int di_将领无体_int = 599;
	public final static String di_将领无兵 = "di_将领无兵";
	public final static int di_将领无兵_int = 601;
	public final static String di_将领未配 = "di_将领未配";
	public final static int di_将领未配_int = 2102;
	public final static String di_将领说明 = "di_将领说明";
	public final static int di_将领说明_int = 1225;
	public final static String di_将领非培养状态 = "di_将领非培养状态";
	public final static int di_将领非培养状态_int = 2434;
	public final static String di_小 = "di_小";
	public final static int di_小_int = 1389;
	public final static String di_小城 = "di_小城";
	public final static int di_小城_int = 899;
	public final static String di_小时 = "di_小时";
	public final static int di_小时_int = 614;
	public final static String di_小时前 = "di_小时前";
	public final static int di_小时前_int = 2524;
	public final static String di_属国 = "di_属国";
	public final static int di_属国_int = 191;
	public final static String di_州城 = "di_州城";
	public final static int di_州城_int = 897;
	public final static String di_工部 = "di_工部";
	public final static int di_工部_int = 2824;
	public final static String di_左侧 = "di_左侧";
	public final static int di_左侧_int = 2694;
	public final static String di_己方损耗 = "di_己方损耗";
	public final static int di_己方损耗_int = 1138;
	public final static String di_已修缮 = "di_已修缮";
	public final static int di_已修缮_int = 2839;
	public final static String di_已到达 = "di_已到达";
	public final static int di_已到达_int = 2187;
	public final static String di_已发放 = "di_已发放";
	public final static int di_已发放_int = 2779;
	public final static String di_已回复 = "di_已回复";
	public final static int di_已回复_int = 2342;
	public final static String di_已开启自动闯关 = "di_已开启自动闯关";
	public final static int di_已开启自动闯关_int = 2607;
	public final static String di_已招募 = "di_已招募";
	public final static int di_已招募_int = 2768;
	public final static String di_已有 = "di_已有";
	public final static int di_已有_int = 2737;
	public final static String di_已有名册 = "di_已有名册";
	public final static int di_已有名册_int = 2862;
	public final static String di_已死亡 = "di_已死亡";
	public final static int di_已死亡_int = 1279;
	public final static String di_已派文官 = "di_已派文官";
	public final static int di_已派文官_int = 2810;
	public final static String di_已消灭 = "di_已消灭";
	public final static int di_已消灭_int = 85;
	public final static String di_已评价 = "di_已评价";
	public final static int di_已评价_int = 2340;
	public final static String di_已赏赐 = "di_已赏赐";
	public final static int di_已赏赐_int = 2841;
	public final static String di_已达施肥次数上限提示 = "di_已达施肥次数上限提示";
	public final static int di_已达施肥次数上限提示_int = 2870;
	public final static String di_已达最高 = "di_已达最高";
	public final static int di_已达最高_int = 1037;
	public final static String di_已返回 = "di_已返回";
	public final static int di_已返回_int = 2223;
	public final static String di_已选委派人数 = "di_已选委派人数";
	public final static int di_已选委派人数_int = 2815;
	public final static String di_已采摘 = "di_已采摘";
	public final static int di_已采摘_int = 2759;
	public final static String di_已领取昨天竞技场奖励 = "di_已领取昨天竞技场奖励";
	public final static int di_已领取昨天竞技场奖励_int = 2508;
	public final static String di_已领取过奖励 = "di_已领取过奖励";
	public final static int di_已领取过奖励_int = 2555;
	public final static String di_已验证 = "di_已验证";
	public final static int di_已验证_int = 2323;
	/**
	 * The two market ids are adjacent, 1006 and 1007.
	 */
	public final static String di_市场1 = "di_市场1";
	public final static int di_市场1_int = 1006;
	public final static String di_市场2 = "di_市场2";
	public final static int di_市场2_int = 1007;
	public final static String di_师 = "di_师";
	public final static int di_师_int = 1172;
	public final static String di_师门 = "di_师门";
	public final static int di_师门_int = 2161;
	public final static String di_师门战报 = "di_师门战报";
	public final static int di_师门战报_int = 1679;
	public final static String di_师门所有 = "di_师门所有";
	public final static int di_师门所有_int = 1053;
	public final static String di_帐号异常 = "di_帐号异常";
	public final static int di_帐号异常_int = 2212;
	public final static String di_帝王 = "di_帝王";
	public final static int di_帝王_int = 1379;
	public final static String di_帝王三国 = "di_帝王三国";
	public final static int di_帝王三国_int = 1380;
	public final static String di_帝王号 = "di_帝王号";
	public final static int di_帝王号_int = 1571;
	public final static String di_带兵 = "di_带兵";
	public final static int di_带兵_int = 31;
	public final static String di_带兵数 = "di_带兵数";
	public final static int di_带兵数_int = 2078;
	public final static String di_带兵数量 = "di_带兵数量";
	public final static int di_带兵数量_int = 1299;
	public final static String di_序号 = "di_序号";
	public final static int di_序号_int = 2336;
	public final static String di_库存 = "di_库存";
	public final static int di_库存_int = 867;
	public final static String di_府邸 = "di_府邸";
	public final static int di_府邸_int = 2847;
	public final static String di_府邸升级中 = "di_府邸升级中";
	public final static int di_府邸升级中_int = 2854;
	public final static String di_府邸建造中 = "di_府邸建造中";
	public final static int di_府邸建造中_int = 2853;
	public final static String di_府邸未赏赐提示 = "di_府邸未赏赐提示";
	public final static int di_府邸未赏赐提示_int = 2846;
	public final static String di_府邸状态 = "di_府邸状态";
	public final static int di_府邸状态_int = 2849;
	public final static String di_府邸赏赐 = "di_府邸赏赐";
	public final static int di_府邸赏赐_int = 2848;
	public final static String di_延长分钟 = "di_延长分钟";
	public final static int di_延长分钟_int = 2618;
	public final static String di_建国国都 = "di_建国国都";
	public final static int di_建国国都_int = 511;
	public final static String di_建国备注 = "di_建国备注";
	public final static int di_建国备注_int = 521;
	public final static String di_建国宣言 = "di_建国宣言";
	public final static int di_建国宣言_int = 510;
	public final static String di_建国成员 = "di_建国成员";
	public final static int di_建国成员_int = 534;
	public final static String di_建国查看 = "di_建国查看";
	public final static int di_建国查看_int = 592;
	public final static String di_建国者 = "di_建国者";
	public final static int di_建国者_int = 499;
	public final static String di_建国说明 = "di_建国说明";
	public final static int di_建国说明_int = 2722;
	public final static String di_建国资金 = "di_建国资金";
	public final static int di_建国资金_int = 520;
	public final static String di_建筑 = "di_建筑";
	public final static int di_建筑_int = 709;
	public final static String di_建筑升级 = "di_建筑升级";
	public final static int di_建筑升级_int = 1039;
	public final static String di_建筑拆除 = "di_建筑拆除";
	public final static int di_建筑拆除_int = 1040;
	public final static String di_建筑效果 = "di_建筑效果";
	public final static int di_建筑效果_int = 753;
	public final static String di_建筑队列 = "di_建筑队列";
	public final static int di_建筑队列_int = 712;
	public final static String di_建造 = "di_建造";
	public final static int di_建造_int = 737;
	public final static String di_建造中 = "di_建造中";
	public final static int di_建造中_int = 2842;
	public final static String di_建造已满级 = "di_建造已满级";
	public final static int di_建造已满级_int = 2302;
	public final static String di_建造时间 = "di_建造时间";
	public final static int di_建造时间_int = 742;
	public final static String di_建造消耗 = "di_建造消耗";
	public final static int di_建造消耗_int = 2855;
	public final static String di_开 = "di_开";
	public final static int di_开_int = 1386;
	public final static String di_开启 = "di_开启";
	public final static int di_开启_int = 1166;
	public final static String di_开启副本 = "di_开启副本";
	public final static int di_开启副本_int = 1176;
	public final static String di_开启押镖 = "di_开启押镖";
	public final static int di_开启押镖_int = 2663;
	public final static String di_开始 = "di_开始";
	public final static int di_开始_int = 116;
	public final static String di_开始战斗 = "di_开始战斗";
	public final static int di_开始战斗_int = 281;
	public final static String di_开始挑战 = "di_开始挑战";
	public final static int di_开始挑战_int = 105;
	public final static String di_开始时间 = "di_开始时间";
	public final static int di_开始时间_int = 121;
	public final static String di_弓兵营 = "di_弓兵营";
	public final static int di_弓兵营_int = 989;
	public final static String di_强到最高 = "di_强到最高";
	public final static int di_强到最高_int = 2188;
	public final static String di_强化保底次数 = "di_强化保底次数";
	public final static int di_强化保底次数_int = 2611;
	public final static String di_强化成功率 = "di_强化成功率";
	public final static int di_强化成功率_int = 1308;
	public final static String di_强化效果 = "di_强化效果";
	public final static int di_强化效果_int = 1307;
	public final static String di_强化材料 = "di_强化材料";
	public final static int di_强化材料_int = 1306;
	public final static String di_归属 = "di_归属";
	public final static int di_归属_int = 2092;
	public final static String di_归属君主 = "di_归属君主";
	public final static int di_归属君主_int = 1257;
	public final static String di_当乐用户 = "di_当乐用户";
	public final static int di_当乐用户_int = 1602;
	/**
	 * The id for this key is declared further down, after 当前VIP等级. "di_当前VIP" sorts before
	 * "di_当前_int" because 'V' (0x56) comes before '_' (0x5F).
	 */
	public final static String di_当前 = "di_当前";
	public final static String di_当前VIP等级 = "di_当前VIP等级";
	public final static int di_当前VIP等级_int = 2331;
	/**
	 * This entry belongs to di_当前, declared above. It sits here only because of the name ordering.
	 */
	public final static int di_当前_int = 817;
	public final static String di_当前伤兵 = "di_当前伤兵";
	public final static int di_当前伤兵_int = 788;
	public final static String di_当前城主 = "di_当前城主";
	public final static int di_当前城主_int = 268;
	public final static String di_当前已激活的图腾 = "di_当前已激活的图腾";
	public final static int di_当前已激活的图腾_int = 2613;
	public final static String di_当前挑战的君主正在战斗 = "di_当前挑战的君主正在战斗";
	public final static int di_当前挑战的君主正在战斗_int = 2566;
	public final static String di_当前排名已变化 = "di_当前排名已变化";
	public final static int di_当前排名已变化_int = 2563;
	public final static String di_当前无可查看日志 = "di_当前无可查看日志";
	public final static int di_当前无可查看日志_int = 2758;
	public final static String di_当前无可采摘君主 = "di_当前无可采摘君主";
	public final static int di_当前无可采摘君主_int = 2762;
	/**
	 * The two numbered hints take consecutive ids, 2858 for 1 and 2859 for 2.
	 */
	public final static String di_当前无文官提示1 = "di_当前无文官提示1";
	public final static int di_当前无文官提示1_int = 2858;
	public final static String di_当前无文官提示2 = "di_当前无文官提示2";
	public final static int di_当前无文官提示2_int = 2859;
	public final static String di_当前正在战斗中 = "di_当前正在战斗中";
	public final static int di_当前正在战斗中_int = 2565;
	public final static String di_当前没有可委派的任务 = "di_当前没有可委派的任务";
	public final static int di_当前没有可委派的任务_int = 2803;
	public final static String di_当前没有文官 = "di_当前没有文官";
	public final static int di_当前没有文官_int = 2778;
}
