package valneRen;

/**
 * Holds two parallel sets of constants for each sentence entry, one a String key and one an int
 * id, grouped by the di_ and re_ prefixes. The name of an int constant is its String constant's
 * name plus "_int". Every field is static final, and every int is a compile-time constant, so
 * callers in other classes inline the values. After changing a number here, rebuild those callers
 * too, or they keep the old value.
 */
public class SentenceConstants {
	
	
	
	/**
	 * Each String value repeats its own field name character for character, prefix included, so
	 * the key text always matches the identifier. To rename a field without changing the key,
	 * leave the quoted text as it is.
	 */
	public static final String di_高 = "di_高" ;
	public static final String di_高级 = "di_高级" ;
	public static final String di_高级炼魂 = "di_高级炼魂" ;
	public static final String di_黄巾射手 = "di_黄巾射手" ;
	public static final String di_黄巾流寇 = "di_黄巾流寇" ;
	public static final String di_黄巾等级 = "di_黄巾等级" ;
	public static final String di_黄巾贼 = "di_黄巾贼" ;
	public static final String di_黄金 = "di_黄金" ;
	public static final String di_黄金不足 = "di_黄金不足" ;
	public static final String di_黄金不足前往充值 = "di_黄金不足前往充值" ;
	public static final String di_黄金修塔 = "di_黄金修塔" ;
	public static final String di_黄金修墙 = "di_黄金修墙" ;
	public static final String di_黄金修路 = "di_黄金修路" ;
	public static final String di_黄金升级 = "di_黄金升级" ;
	public static final String di_黄金数 = "di_黄金数" ;
	public static final String di_黄金治疗 = "di_黄金治疗" ;
	public static final String di_黄金积分 = "di_黄金积分" ;
	public static final String di_黄金税白银 = "di_黄金税白银" ;
	public static final String di_黄钻价 = "di_黄钻价" ;
	public static final String di_默认封地 = "di_默认封地" ;

	/**
	 * The numbered variants use the same key as the base name with a trailing digit, and there is
	 * no separator before the digit.
	 */
	public static final String di_骑兵营 = "di_骑兵营" ;
	public static final String di_骑兵营1 = "di_骑兵营1" ;
	public static final String di_骑兵营2 = "di_骑兵营2" ;
	public static final String di_骑兵营3 = "di_骑兵营3" ;
	public static final String di_驿站 = "di_驿站";
	public static final String di_驿站1 = "di_驿站1";
	public static final String di_驿站2 = "di_驿站2";

	public static final String di_验证手机号绑定提示 = "di_验证手机号绑定提示" ;
	public static final String di_验证手机号解绑提示 = "di_验证手机号解绑提示" ;
	
	
	/**
	 * The int ids are neither sorted nor contiguous across the block. They follow the same order
	 * as the String block, not numeric order. For example, 高 is 968 and 高级 is 1314, while 黄金修墙
	 * drops to 216. Look up an id by its name, never by its position here.
	 */
	public static final int di_驻防部队_int = 2195;
	public static final int di_高_int = 968;
	public static final int di_高级_int = 1314;
	public static final int di_高级炼魂_int = 2642;
	public static final int di_黄巾射手_int = 2240;
	public static final int di_黄巾流寇_int = 2239;
	public static final int di_黄巾等级_int = 2420;
	public static final int di_黄巾贼_int = 2097;
	public static final int di_黄金_int = 2826;
	public static final int di_黄金不足_int = 2098;
	public static final int di_黄金不足前往充值_int = 2416;
	public static final int di_黄金修塔_int = 2625;
	/**
	 * 黄金修墙, 黄金修路 and 黄金数 take the consecutive ids 216, 217 and 218, although their neighbours in
	 * this block are in the two thousands.
	 */
	public static final int di_黄金修墙_int = 216;
	public static final int di_黄金修路_int = 217;
	public static final int di_黄金升级_int = 2228;
	public static final int di_黄金数_int = 218;
	public static final int di_黄金治疗_int = 2231;
	public static final int di_黄金积分_int = 390;
	public static final int di_黄金税白银_int = 2194;
	public static final int di_黄钻价_int = 872;
	public static final int di_默认封地_int = 1566;

	/**
	 * The base entry and its numbered variants take consecutive ids: 骑兵营 is 995, and 骑兵营n is 995 +
	 * n, so 骑兵营3 is 998. A new numbered variant would fall on the next id, but that id's use is
	 * not established here.
	 */
	public static final int di_骑兵营_int = 995;
	public static final int di_骑兵营1_int = 996;
	public static final int di_骑兵营2_int = 997;
	public static final int di_骑兵营3_int = 998;
	/**
	 * The same pattern as 骑兵营: 驿站 is 1030, and 驿站n is 1030 + n, so 驿站2 is 1032.
	 */
	public static final int di_驿站_int = 1030;
	public static final int di_驿站1_int = 1031;
	public static final int di_驿站2_int = 1032;
	/**
	 * These two ids are adjacent, 2671 for the bind prompt and 2672 for the unbind prompt,
	 * matching the order of their String keys.
	 */
	public static final int di_验证手机号绑定提示_int = 2671;
	public static final int di_验证手机号解绑提示_int = 2672;
	
	
	/**
	 * The re_ String keys follow the same rule as the di_ ones: the value is the field name
	 * itself. Several fields below pad the spaces before "=" differently, and this has no effect
	 * on the values.
	 */
	public static final String re_交换史诗名将画册战功不足 = "re_交换史诗名将画册战功不足" ;
	public static final String re_交换史诗名将画册道具不足 = "re_交换史诗名将画册道具不足" ;
	public static final String re_交换画册 = "re_交换画册" ;
	public static final String re_今日已策反次数 = "re_今日已策反次数" ;
	public static final String re_今日已采摘他人 = "re_今日已采摘他人" ;
	public static final String re_今日闯关 = "re_今日闯关" ;
	public static final String re_使用俸禄刷新任务列表 = "re_使用俸禄刷新任务列表" ;
	public static final String re_使用效果 = "re_使用效果" ;
	public static final String re_使用植物道具提示 = "re_使用植物道具提示" ;
	public static final String re_修缮提示确认1 = "re_修缮提示确认1" ;
	public static final String re_修缮提示确认2 = "re_修缮提示确认2" ;
	public static final String re_修缮提示确认3 = "re_修缮提示确认3" ;
	public static final String re_俸禄购买及种植种子提示 = "re_俸禄购买及种植种子提示" ;
	public static final String re_俸禄购买并使用植物道具提示 = "re_俸禄购买并使用植物道具提示" ;
	public static final String re_免费宝藏提示说明 = "re_免费宝藏提示说明" ;
	public static final String re_兵部状态激活提示1 = "re_兵部状态激活提示1" ;
	public static final String re_兵部状态激活提示2 = "re_兵部状态激活提示2" ;
	public static final String re_再充值升级VIP = "re_再充值升级VIP" ;
	public static final String re_军团等级解锁 = "re_军团等级解锁" ;
	public static final String re_军团等级解锁购买 = "re_军团等级解锁购买" ;
	public static final String re_出征兵力不足说明 = "re_出征兵力不足说明" ;
	public static final String re_分配对象 = "re_分配对象" ;
	public static final String re_切换图腾安全时限 = "re_切换图腾安全时限" ;
	public static final String re_切换图腾说明 = "re_切换图腾说明" ;
	public static final String re_删除社交 = "re_删除社交" ;
	public static final String re_刷新文官列表玉石不足 = "re_刷新文官列表玉石不足" ;
	public static final String re_刷新文官列表玉石充足 = "re_刷新文官列表玉石充足" ;
	public static final String re_刷新镖车列表确认 = "re_刷新镖车列表确认" ;
	public static final String re_刷新镖车列表黄金不足提示 = "re_刷新镖车列表黄金不足提示" ;
	/**
	 * The 协议 keys have no 协议4 between 协议3 and 协议5. Keep the String keys and the ids below in step
	 * if one is added.
	 */
	public static final String re_协议1 = "re_协议1" ;
	public static final String re_协议2 = "re_协议2" ;
	public static final String re_协议3 = "re_协议3" ;
	public static final String re_协议5 = "re_协议5" ;
	public static final String re_发放俸禄提示1 = "re_发放俸禄提示1" ;
	public static final String re_发放俸禄提示2 = "re_发放俸禄提示2" ;
	public static final String re_发送对象 = "re_发送对象" ;
	public static final String re_召回将领 = "re_召回将领" ;
	public static final String re_可购资源 = "re_可购资源" ;
	public static final String re_史诗名将战功交换确认 = "re_史诗名将战功交换确认" ;
	public static final String re_史诗名将查将战功交换说明 = "re_史诗名将查将战功交换说明" ;
	public static final String re_史诗名将查将道具交换说明 = "re_史诗名将查将道具交换说明" ;
	public static final String re_史诗名将道具交换确认 = "re_史诗名将道具交换确认" ;
	public static final String re_国家科技 = "re_国家科技" ;
	public static final String re_在封升级 = "re_在封升级" ;
	public static final String re_在途中 = "re_在途中" ;
	public static final String re_在驻防 = "re_在驻防" ;
	public static final String re_宝箱批量开启 = "re_宝箱批量开启" ;
	public static final String re_密保资料 = "re_密保资料" ;
	public static final String re_寻得宝藏提示 = "re_寻得宝藏提示" ;
	public static final String re_工部府邸解锁提示 = "re_工部府邸解锁提示" ;
	public static final String re_已有画册 = "re_已有画册" ;
	public static final String re_已有画册_史诗名将 = "re_已有画册_史诗名将" ;
	public static final String re_已策反次数 = "re_已策反次数" ;
	public static final String re_带兵不足 = "re_带兵不足" ;
	public static final String re_延长图腾说明 = "re_延长图腾说明" ;
	public static final String re_开辟封地 = "re_开辟封地" ;
	public static final String re_开辟数量 = "re_开辟数量" ;
	public static final String re_当前部门郎中 = "re_当前部门郎中" ;
	public static final String re_征收已满 = "re_征收已满" ;
	public static final String re_征调次数 = "re_征调次数" ;
	public static final String re_征调消耗 = "re_征调消耗" ;
	public static final String re_忠诚铜钱 = "re_忠诚铜钱" ;
	public static final String re_户部地块解锁 = "re_户部地块解锁" ;
	public static final String re_招募兵中 = "re_招募兵中" ;
	public static final String re_提示下载进度 = "re_提示下载进度" ;
	public static final String re_提示丢弃装备 = "re_提示丢弃装备" ;
	public static final String re_提示丢弃道具 = "re_提示丢弃道具" ;
	public static final String re_提示侦查目标 = "re_提示侦查目标" ;
	public static final String re_提示修炼时间超过上限 = "re_提示修炼时间超过上限" ;
	public static final String re_提示充值确定 = "re_提示充值确定" ;
	public static final String re_提示全加属性 = "re_提示全加属性" ;
	public static final String re_提示冷却需要黄金 = "re_提示冷却需要黄金" ;
	public static final String re_提示几率损毁 = "re_提示几率损毁" ;
	public static final String re_提示几率掉级 = "re_提示几率掉级" ;
	public static final String re_提示删结拜请 = "re_提示删结拜请" ;
	public static final String re_提示副本冷却 = "re_提示副本冷却" ;
	public static final String re_提示劝降俘虏 = "re_提示劝降俘虏" ;
	public static final String re_提示升级消耗 = "re_提示升级消耗" ;
	/**
	 * The padding before "=" differs from the neighbouring lines. The key text is still exactly
	 * the field name.
	 */
	public static final String re_提示升级玉石消耗   = "re_提示升级玉石消耗" ;
	public static final String re_提示升级白银消耗   = "re_提示升级白银消耗" ;
	public static final String re_提示升级铜钱消耗   = "re_提示升级铜钱消耗" ;
	public static final String re_提示单体攻击   = "re_提示单体攻击" ;
	public static final String re_提示单挑消耗   = "re_提示单挑消耗" ;
	public static final String re_提示发送绑信   = "re_提示发送绑信" ;
	public static final String re_提示取消状态   = "re_提示取消状态" ;
	public static final String re_提示同时建筑   = "re_提示同时建筑" ;
	public static final String re_提示场景提示下载  = "re_提示场景提示下载" ;
	public static final String re_提示城池让贤   = "re_提示城池让贤" ;
	public static final String re_提示基地名  = "re_提示基地名" ;
	public static final String re_提示已人满   = "re_提示已人满" ;
	public static final String re_提示已统一   = "re_提示已统一" ;
	public static final String re_提示开放竞技场等级  = "re_提示开放竞技场等级";
	public static final String re_提示当前版本不更新 = "re_提示当前版本不更新" ;
	public static final String re_提示快速捐献   = "re_提示快速捐献" ;
	public static final String re_提示招募兵种   = "re_提示招募兵种" ;
	public static final String re_提示拜师对象 = "re_提示拜师对象" ;
	public static final String re_提示拜访名将消耗 = "re_提示拜访名将消耗" ;
	public static final String re_提示换国需金   = "re_提示换国需金" ;
	public static final String re_提示提升铜钱   = "re_提示提升铜钱" ;
	public static final String re_提示携带民兵   = "re_提示携带民兵" ;
	public static final String re_提示收徒对象 = "re_提示收徒对象" ;
	public static final String re_提示是否操作   = "re_提示是否操作" ;
	
	
	/**
	 * The ids in this block do not rise with position. For example, 今日闯关 is 113 and lies between
	 * ids in the 2700–2800 range. So an id's place in this list says nothing about its value.
	 */
	public static final int re_交换史诗名将画册战功不足_int = 2910 ;
	public static final int re_交换史诗名将画册道具不足_int = 2911 ;
	public static final int re_交换画册_int = 1321 ;
	public static final int re_今日已策反次数_int = 2860 ;
	public static final int re_今日已采摘他人_int = 2728 ;
	public static final int re_今日闯关_int = 113 ;
	public static final int re_使用俸禄刷新任务列表_int = 2818 ;
	public static final int re_使用效果_int = 859 ;
	public static final int re_使用植物道具提示_int = 2748 ;
	/**
	 * The three 修缮提示确认 confirmations run consecutively from 2843 to 2845, in the same order as
	 * their numeric suffixes.
	 */
	public static final int re_修缮提示确认1_int = 2843 ;
	public static final int re_修缮提示确认2_int = 2844 ;
	public static final int re_修缮提示确认3_int = 2845;
	public static final int re_俸禄购买及种植种子提示_int = 2730;
	public static final int re_俸禄购买并使用植物道具提示_int = 2749 ;
	public static final int re_免费宝藏提示说明_int = 2903 ;
	public static final int re_兵部状态激活提示1_int = 2865 ;
	public static final int re_兵部状态激活提示2_int = 2866 ;
	public static final int re_再充值升级VIP_int = 2334 ;
	public static final int re_军团等级解锁_int = 2682 ;
	public static final int re_军团等级解锁购买_int = 2688 ;
	public static final int re_出征兵力不足说明_int = 2635 ;
	public static final int re_分配对象_int = 565 ;
	public static final int re_切换图腾安全时限_int = 2627 ;
	public static final int re_切换图腾说明_int = 2615 ;
	public static final int re_删除社交_int = 1082 ;
	public static final int re_刷新文官列表玉石不足_int = 2774 ;
	public static final int re_刷新文官列表玉石充足_int = 2775 ;
	public static final int re_刷新镖车列表确认_int = 2668 ;
	public static final int re_刷新镖车列表黄金不足提示_int = 2669;
	/**
	 * The 协议 ids equal 2199 plus the suffix: 协议1 is 2200 and 协议3 is 2202. So 协议5 is 2204, and 2203
	 * is not assigned in this class.
	 */
	public static final int re_协议1_int = 2200;
	public static final int re_协议2_int = 2201;
	public static final int re_协议3_int = 2202;
	public static final int re_协议5_int = 2204;
	public static final int re_发放俸禄提示1_int = 2875;
	public static final int re_发放俸禄提示2_int = 2876;
	public static final int re_发送对象_int = 184 ;
	public static final int re_召回将领_int = 2156;
	public static final int re_可购资源_int = 1645 ;
	/**
	 * The four 史诗名将 exchange entries take 2904 to 2907, but not in field order. 道具交换说明 is 2904,
	 * 战功交换说明 is 2905, 道具交换确认 is 2906 and 战功交换确认 is 2907.
	 */
	public static final int re_史诗名将战功交换确认_int = 2907 ;
	public static final int re_史诗名将查将战功交换说明_int = 2905 ;
	public static final int re_史诗名将查将道具交换说明_int = 2904 ;
	public static final int re_史诗名将道具交换确认_int = 2906 ;
	public static final int re_国家科技_int = 403 ;
	public static final int re_在封升级_int = 806 ;
	public static final int re_在途中_int = 1277 ;
	public static final int re_在驻防_int = 1281 ;
	public static final int re_宝箱批量开启_int = 2609;
	public static final int re_密保资料_int = 1579 ;
	public static final int re_寻得宝藏提示_int = 2649 ;
	public static final int re_工部府邸解锁提示_int = 2835 ;
	/**
	 * 已有画册 (1319) and its 史诗名将 variant (2909) share a base name but not a numeric range. Nothing
	 * here derives one id from the other.
	 */
	public static final int re_已有画册_int = 1319 ;
	public static final int re_已有画册_史诗名将_int = 2909 ;
	public static final int re_已策反次数_int = 2857 ;
	public static final int re_带兵不足_int = 2475 ;
	public static final int re_延长图腾说明_int = 2617 ;
	public static final int re_开辟封地_int = 200 ;
	public static final int re_开辟数量_int = 250 ;
	public static final int re_当前部门郎中_int = 2795 ;
	public static final int re_征收已满_int = 262 ;
	public static final int re_征调次数_int = 342;
	public static final int re_征调消耗_int = 345 ;
	public static final int re_忠诚铜钱_int = 1265 ;
	public static final int re_户部地块解锁_int = 2723 ;
	public static final int re_招募兵中_int = 733;
	public static final int re_提示下载进度_int = 1943 ;
	/**
	 * 丢弃装备 is 1825 and 丢弃道具 is 1824, so their ids run in the opposite order to the fields. Do not
	 * assume that adjacent fields have ascending ids.
	 */
	public static final int re_提示丢弃装备_int = 1825 ;
	public static final int re_提示丢弃道具_int = 1824 ;
	public static final int re_提示侦查目标_int = 701 ;
	public static final int re_提示修炼时间超过上限_int = 2298 ;
	public static final int re_提示充值确定_int = 1727 ;
	public static final int re_提示全加属性_int = 1253 ;
	public static final int re_提示冷却需要黄金_int = 2049 ;
	/**
	 * 几率损毁 (1335) and 几率掉级 (1333) are listed in the opposite order to their ids, and 1334 lies
	 * between them.
	 */
	public static final int re_提示几率损毁_int = 1335 ;
	public static final int re_提示几率掉级_int = 1333 ;
	public static final int re_提示删结拜请_int = 1075 ;
	public static final int re_提示副本冷却_int = 689 ;
	public static final int re_提示劝降俘虏_int = 931 ;
	public static final int re_提示升级消耗_int = 811 ;
	/**
	 * The upgrade-cost prompts do not share a range. 玉石 is 2631, while 白银 and 铜钱 are the adjacent
	 * pair 2299 and 2300.
	 */
	public static final int re_提示升级玉石消耗_int = 2631 ;
	public static final int re_提示升级白银消耗_int = 2299 ;
	public static final int re_提示升级铜钱消耗_int = 2300 ;
	public static final int re_提示单体攻击_int = 961 ;
	public static final int re_提示单挑消耗_int = 1143 ;
	public static final int re_提示发送绑信_int = 1477 ;
	public static final int re_提示取消状态_int = 1826 ;
	public static final int re_提示同时建筑_int = 721;
	public static final int re_提示场景提示下载_int = 1945 ;
	public static final int re_提示城池让贤_int = 1821 ;
	public static final int re_提示基地名_int = 1817 ;
	/**
	 * 已人满 and 已统一 take the adjacent ids 1636 and 1637.
	 */
	public static final int re_提示已人满_int = 1636 ;
	public static final int re_提示已统一_int = 1637 ;
	public static final int re_提示开放竞技场等级_int = 2548 ;
	public static final int re_提示当前版本不更新_int = 2046;
	public static final int re_提示快速捐献_int = 2303 ;
	public static final int re_提示招募兵种_int = 792 ;
	/**
	 * 拜师对象 and 收徒对象 are a pair with adjacent ids, 1091 and 1092, even though other entries sit
	 * between them in this list.
	 */
	public static final int re_提示拜师对象_int = 1091 ;
	public static final int re_提示拜访名将消耗_int = 2601 ;
	public static final int re_提示换国需金_int = 501 ;
	public static final int re_提示提升铜钱_int = 1822 ;
	public static final int re_提示携带民兵_int = 626 ;
	public static final int re_提示收徒对象_int = 1092 ;
	public static final int re_提示是否操作_int = 833 ;
	
}
