package valneRen;

/**
 * Holds two parallel sets of constants: String keys whose value is exactly the field name, and int
 * values under the same name plus an "_int" suffix. Every field is a static final constant set
 * from a literal, so Java copies the value into each class that reads it. After changing a value,
 * recompile every user of this class; otherwise old copies keep the previous value.
 */
public class SentenceConstants {
	/**
	 * Each String value repeats its own field name character for character. Keep that rule when
	 * adding or renaming a key, because code that looks text up by the string will not see a
	 * renamed field.
	 */
	public static final String di_联网损失兵力 = "di_联网损失兵力";
	public static final String di_联网换国信息 = "di_联网换国信息";
	public static final String di_联网换装 = "di_联网换装";
	public static final String di_联网提示召回 = "di_联网提示召回";
	public static final String di_联网撤销申请 = "di_联网撤销申请";
	public static final String di_联网撤除副团 = "di_联网撤除副团";
	public static final String di_联网撤除官员 = "di_联网撤除官员";
	public static final String di_联网收徒邀请 = "di_联网收徒邀请";
	public static final String di_联网收藏封地 = "di_联网收藏封地";
	public static final String di_联网放弃封地 = "di_联网放弃封地";
	public static final String di_联网放弃将领 = "di_联网放弃将领";
	public static final String di_联网数据请求 = "di_联网数据请求";
	public static final String di_联网数据载入中 = "di_联网数据载入中";
	public static final String di_联网普通强化 = "di_联网普通强化";
	public static final String di_联网更换国家 = "di_联网更换国家";
	public static final String di_联网更新地址 = "di_联网更新地址";
	public static final String di_联网更新社交 = "di_联网更新社交";
	public static final String di_联网更新队伍 = "di_联网更新队伍";
	public static final String di_联网材料包 = "di_联网材料包";
	public static final String di_联网查找君主 = "di_联网查找君主";
	public static final String di_联网查询中 = "di_联网查询中";
	public static final String di_联网正修密码 = "di_联网正修密码";
	public static final String di_联网正在招募 = "di_联网正在招募";
	public static final String di_联网正在解散 = "di_联网正在解散";
	public static final String di_联网治愈伤兵 = "di_联网治愈伤兵";
	public static final String di_联网派遣到 = "di_联网派遣到";
	public static final String di_联网消灭敌兵 = "di_联网消灭敌兵";
	public static final String di_联网游戏更新 = "di_联网游戏更新";
	public static final String di_联网炼魂中 = "di_联网炼魂中";
	public static final String di_联网申请资源 = "di_联网申请资源";
	public static final String di_联网登录中 = "di_联网登录中";
	public static final String di_联网登录游戏 = "di_联网登录游戏";
	public static final String di_联网研究科技 = "di_联网研究科技";
	public static final String di_联网离开军团 = "di_联网离开军团";
	public static final String di_联网科技加点 = "di_联网科技加点";
	public static final String di_联网科技加速 = "di_联网科技加速";
	public static final String di_联网策略调整 = "di_联网策略调整";
	public static final String di_联网系统发送 = "di_联网系统发送";
	public static final String di_联网绑定信息 = "di_联网绑定信息";
	public static final String di_联网结拜邀请 = "di_联网结拜邀请";
	public static final String di_联网翻页中 = "di_联网翻页中";
	public static final String di_联网自由加入 = "di_联网自由加入";
	public static final String di_联网获取信息 = "di_联网获取信息";
	public static final String di_联网获取竞技信息 = "di_联网获取竞技信息";
	public static final String di_联网获取配兵信息 = "di_联网获取配兵信息";
	public static final String di_联网营救俘虏 = "di_联网营救俘虏";
	public static final String di_联网营救消耗 = "di_联网营救消耗";
	public static final String di_联网行军加速 = "di_联网行军加速";
	public static final String di_联网补满兵力 = "di_联网补满兵力";
	public static final String di_联网装备更新 = "di_联网装备更新";
	public static final String di_联网角色信息 = "di_联网角色信息";
	public static final String di_联网解散师门 = "di_联网解散师门";
	public static final String di_联网解散队伍 = "di_联网解散队伍";
	public static final String di_联网解除兵力 = "di_联网解除兵力";
	public static final String di_联网解除同盟 = "di_联网解除同盟";
	public static final String di_联网解雇将领 = "di_联网解雇将领";
	public static final String di_联网让位中 = "di_联网让位中";
	public static final String di_联网让贤 = "di_联网让贤";
	public static final String di_联网设置 = "di_联网设置";
	public static final String di_联网试玩登录 = "di_联网试玩登录";
	public static final String di_联网请求侦查 = "di_联网请求侦查";
	public static final String di_联网请求修改策略中 = "di_联网请求修改策略中";
	public static final String di_联网请求内容 = "di_联网请求内容";
	public static final String di_联网请求军情 = "di_联网请求军情";
	public static final String di_联网请求同盟 = "di_联网请求同盟";
	public static final String di_联网请求战报 = "di_联网请求战报";
	public static final String di_联网请求战报信息 = "di_联网请求战报信息";
	public static final String di_联网请求扩团 = "di_联网请求扩团";
	public static final String di_联网请求数据中 = "di_联网请求数据中";
	public static final String di_联网调整兵力 = "di_联网调整兵力";
	public static final String di_联网账号注册 = "di_联网账号注册";
	public static final String di_联网购买中 = "di_联网购买中";
	public static final String di_联网购买次数中 = "di_联网购买次数中";
	public static final String di_联网购买清除CD中 = "di_联网购买清除CD中";
	public static final String di_联网购买道具 = "di_联网购买道具";
	public static final String di_联网资源下载 = "di_联网资源下载";
	public static final String di_联网资源版本 = "di_联网资源版本";
	public static final String di_联网超时 = "di_联网超时";
	public static final String di_联网踢出师门 = "di_联网踢出师门";
	public static final String di_联网转服角色 = "di_联网转服角色";
	public static final String di_联网转服请求 = "di_联网转服请求";
	public static final String di_联网载入中 = "di_联网载入中";
	public static final String di_联网迁封城池 = "di_联网迁封城池";
	public static final String di_联网进入登面 = "di_联网进入登面";
	public static final String di_联网退出师门 = "di_联网退出师门";
	public static final String di_联网退出竞选 = "di_联网退出竞选";
	public static final String di_联网退出结拜 = "di_联网退出结拜";
	public static final String di_联网退出队伍 = "di_联网退出队伍";
	public static final String di_联网适配网络 = "di_联网适配网络";
	public static final String di_联网选择关卡 = "di_联网选择关卡";
	public static final String di_联网选择加国 = "di_联网选择加国";
	public static final String di_联网遣散伤兵 = "di_联网遣散伤兵";
	public static final String di_联网邀请入国 = "di_联网邀请入国";
	public static final String di_联网释放俘虏 = "di_联网释放俘虏";
	public static final String di_联网队伍解散 = "di_联网队伍解散";
	public static final String di_联网队伍详情 = "di_联网队伍详情";
	public static final String di_联网领取援助 = "di_联网领取援助";
	public static final String di_联网驱逐封地 = "di_联网驱逐封地";
	public static final String di_联网驻防此将 = "di_联网驻防此将";
	
	
	/**
	 * This group drops the "联网" part of the prefix but follows the same rule that the value equals
	 * the field name.
	 */
	public static final String di_联通 = "di_联通";
	public static final String di_胜 = "di_胜";
	public static final String di_胜利 = "di_胜利";
	public static final String di_自动 = "di_自动";
	public static final String di_自动内政 = "di_自动内政";
	// 劝降
	public static final String di_自动劝降 = "di_自动劝降";
	public static final String di_自动劝降说明 = "di_自动劝降说明";
	public static final String di_自动加体 = "di_自动加体";
	public static final String di_自动升级封地已有建筑 = "di_自动升级封地已有建筑";
	public static final String di_自动升级玩家科技 = "di_自动升级玩家科技";
	public static final String di_自动参加无损闯关 = "di_自动参加无损闯关";
	public static final String di_自动对将领增加体力 = "di_自动对将领增加体力";
	/**
	 * The underscore before "说明" is part of the key itself. The key and its "_int" partner must
	 * keep the same spelling.
	 */
	public static final String di_自动山贼过滤设置_说明 = "di_自动山贼过滤设置_说明";
	public static final String di_自动扫荡指定黄巾部队 = "di_自动扫荡指定黄巾部队";
	/**
	 * The wide tab spacing around "=" is only layout. The value still equals the field name
	 * exactly.
	 */
	public static final String di_自动捐献			=	"di_自动捐献";
	public static final String di_自动捐献说明			=	"di_自动捐献说明";
	public static final String di_自动攻击			=	"di_自动攻击";
	public static final String di_自动救兵			=	"di_自动救兵";
	public static final String di_自动救助伤兵			=	"di_自动救助伤兵";
	public static final String di_自动治疗封地伤兵			=	"di_自动治疗封地伤兵";
	/**
	 * A space comes before the tab here, but it sits outside the quotes, so the key text is
	 * unchanged.
	 */
	public static final String di_自动消灭山贼奖励提示 			=	"di_自动消灭山贼奖励提示";
	public static final String di_自动消灭山贼过滤战报描述			=	"di_自动消灭山贼过滤战报描述";
	public static final String di_自动消灭山贼过滤战报标题			=	"di_自动消灭山贼过滤战报标题";
	public static final String di_自动科技			=	"di_自动科技";
	public static final String di_自动营救			=	"di_自动营救";
	public static final String di_自动营救说明			=	"di_自动营救说明";
	public static final String di_自动闯关			=	"di_自动闯关";				//自动闯关
	public static final String di_自定义问题描述短			=	"di_自定义问题描述短";
	public static final String di_自定义问题描述长			=	"di_自定义问题描述长";
	public static final String di_自由加入			=	"di_自由加入";
	public static final String di_至								= 	"di_至";
	public static final String di_良好							= 	"di_良好";

	
	/**
	 * The spaces before "=" are outside the literal, so the key is exactly "di_获取" with no
	 * padding.
	 */
	public static final String di_获取  						   	 = "di_获取";
	
	public static final String di_获取协议失败提示  						   	 = "di_获取协议失败提示";
	
	
	/**
	 * From here on, each int shares its String counterpart's name with "_int" added. This first
	 * one has no String key in the set above, so nothing here pairs it with a text key.
	 */
	public static final int di_联网捐献黄金_int = 352;
	/**
	 * The numbers do not follow the order of the declarations. For example, 1688 here is followed
	 * by 326 and 1353. Do not renumber them or assume neighbours are consecutive. Each value has
	 * to stay exactly as given.
	 */
	public static final int di_联网损失兵力_int = 1688;
	public static final int di_联网换国信息_int = 326;
	public static final int di_联网换装_int = 1353;
	public static final int di_联网提示召回_int = 34;
	public static final int di_联网撤销申请_int = 493;
	public static final int di_联网撤除副团_int = 479;
	public static final int di_联网撤除官员_int = 426;
	public static final int di_联网收徒邀请_int = 1083;
	public static final int di_联网收藏封地_int = 238;
	public static final int di_联网放弃封地_int = 726;
	public static final int di_联网放弃将领_int = 1227;
	public static final int di_联网数据请求_int = 53;
	public static final int di_联网数据载入中_int = 2637;
	public static final int di_联网普通强化_int = 1354;
	public static final int di_联网更换国家_int = 591;
	public static final int di_联网更新地址_int = 1467;
	public static final int di_联网更新社交_int = 1127;
	public static final int di_联网更新队伍_int = 1183;
	public static final int di_联网材料包_int = 888;
	public static final int di_联网查找君主_int = 172;
	public static final int di_联网查询中_int = 1356;
	public static final int di_联网正修密码_int = 1610;
	public static final int di_联网正在招募_int = 757;
	public static final int di_联网正在解散_int = 790;
	public static final int di_联网治愈伤兵_int = 844;
	/**
	 * Small values such as 47 and 34 are used alongside four-digit values such as 2637. No range
	 * limit is enforced in this class, and the values only need to match whatever reads them.
	 */
	public static final int di_联网派遣到_int = 47;
	public static final int di_联网消灭敌兵_int = 1687;
	public static final int di_联网游戏更新_int = 1457;
	public static final int di_联网炼魂中_int = 2638;
	public static final int di_联网申请资源_int = 369;
	public static final int di_联网登录中_int = 1614;
	public static final int di_联网登录游戏_int = 1606;
	public static final int di_联网研究科技_int = 800;
	public static final int di_联网离开军团_int = 477;
	public static final int di_联网科技加点_int = 395;
	public static final int di_联网科技加速_int = 884;
	public static final int di_联网策略调整_int = 35;
	public static final int di_联网系统发送_int = 1460;
	public static final int di_联网绑定信息_int = 1453;
	public static final int di_联网结拜邀请_int = 1084;
	public static final int di_联网翻页中_int = 386;
	public static final int di_联网自由加入_int = 416;
	public static final int di_联网获取信息_int = 55;
	public static final int di_联网获取竞技信息_int = 2476;
	public static final int di_联网获取配兵信息_int = 2554;
	public static final int di_联网营救俘虏_int = 1226;
	public static final int di_联网营救消耗_int = 1231;
	public static final int di_联网行军加速_int = 885;
	public static final int di_联网补满兵力_int = 1247;
	public static final int di_联网装备更新_int = 1351;
	public static final int di_联网角色信息_int = 1468;
	public static final int di_联网解散师门_int = 1067;
	public static final int di_联网解散队伍_int = 1164;
	public static final int di_联网解除兵力_int = 1298;
	public static final int di_联网解除同盟_int = 491;
	public static final int di_联网解雇将领_int = 1205;
	public static final int di_联网让位中_int = 458;
	public static final int di_联网让贤_int = 226;
	public static final int di_联网设置_int = 1557;
	public static final int di_联网试玩登录_int = 1607;
	public static final int di_联网请求侦查_int = 239;
	public static final int di_联网请求修改策略中_int = 2503;
	public static final int di_联网请求内容_int = 1683;
	public static final int di_联网请求军情_int = 460;
	public static final int di_联网请求同盟_int = 492;
	public static final int di_联网请求战报_int = 1684;
	public static final int di_联网请求战报信息_int = 2518;
	public static final int di_联网请求扩团_int = 472;
	public static final int di_联网请求数据中_int = 2404;
	public static final int di_联网调整兵力_int = 1202;
	public static final int di_联网账号注册_int = 1458;
	public static final int di_联网购买中_int = 1358;
	public static final int di_联网购买次数中_int = 2504;
	public static final int di_联网购买清除CD中_int = 2505;
	public static final int di_联网购买道具_int = 874;
	public static final int di_联网资源下载_int = 1456;
	public static final int di_联网资源版本_int = 1190;
	public static final int di_联网超时_int = 1129;
	public static final int di_联网踢出师门_int = 1089;
	public static final int di_联网转服角色_int = 1465;
	public static final int di_联网转服请求_int = 1466;
	/**
	 * Two "载入中" entries exist, 253 here and 2637 for the "数据" variant. They are different
	 * constants, so picking the wrong name gives a different number.
	 */
	public static final int di_联网载入中_int = 253;
	public static final int di_联网迁封城池_int = 851;
	public static final int di_联网进入登面_int = 1609;
	public static final int di_联网退出师门_int = 1064;
	public static final int di_联网退出竞选_int = 271;
	public static final int di_联网退出结拜_int = 1073;
	public static final int di_联网退出队伍_int = 1163;
	public static final int di_联网适配网络_int = 1464;
	public static final int di_联网选择关卡_int = 106;
	public static final int di_联网选择加国_int = 1612;
	public static final int di_联网遣散伤兵_int = 845;
	public static final int di_联网邀请入国_int = 1086;
	public static final int di_联网释放俘虏_int = 1229;
	public static final int di_联网队伍解散_int = 1162;
	public static final int di_联网队伍详情_int = 1150;
	public static final int di_联网领取援助_int = 373;
	public static final int di_联网驱逐封地_int = 889;
	public static final int di_联网驻防此将_int = 835;
	/**
	 * This entry and the ones after it are the ints for the second String group. They keep the
	 * same name-plus-"_int" pairing.
	 */
	public static final int di_联通_int = 1413;
	public static final int di_胜_int = 2519;
	public static final int di_胜利_int = 99;
	public static final int di_自动_int = 1383;
	public static final int di_自动内政_int = 2391;
	public static final int di_自动劝降_int = 2397;
	public static final int di_自动劝降说明_int = 2326;
	public static final int di_自动加体_int = 2390;
	public static final int di_自动升级封地已有建筑_int = 2448;
	public static final int di_自动升级玩家科技_int = 2449;
	public static final int di_自动参加无损闯关_int = 2452;
	public static final int di_自动对将领增加体力_int = 2447;
	/**
	 * The underscore before "说明" stays in the int name too, matching its String key.
	 */
	public static final int di_自动山贼过滤设置_说明_int = 2702;
	
	public static final int di_自动扫荡指定黄巾部队_int = 2450;
	public static final int di_自动捐献_int			=	2633;
	/**
	 * Spacing differs from its neighbours, but the value is simply the int 2634.
	 */
	public static final int di_自动捐献说明_int              =       2634;
	public static final int di_自动攻击_int			=	953;

	public static final int di_自动救兵_int			=	2394;
	public static final int di_自动救助伤兵_int			=	2401;
	public static final int di_自动治疗封地伤兵_int			=	2451;
	/**
	 * These three entries count down (2719, 2718, 2717) while their String keys are declared in
	 * the opposite order. Match entries by name, never by position.
	 */
	public static final int di_自动消灭山贼奖励提示_int			=	2719;
	/**
	 * The extra space after "int" does not affect the declaration.
	 */
	public static final int  di_自动消灭山贼过滤战报描述_int			=	2718;
	public static final int  di_自动消灭山贼过滤战报标题_int			=	2717;
	public static final int di_自动科技_int			=	2392;
	public static final int di_自动营救_int			=	2398;
	public static final int di_自动营救说明_int			=	2327;
	public static final int di_自动闯关_int			=	2395;
	public static final int di_自定义问题描述短_int			=	2356;
	public static final int di_自定义问题描述长_int			=	2357;

	/**
	 * The declaration order differs from the String group: "至" comes before "自由加入" here. Order
	 * carries no meaning, but each name must still have exactly one value.
	 */
	public static final int di_至_int								= 	2441;
	/**
	 * Two separate constants exist, this one at 419 and the "联网" variant at 416. They are not
	 * interchangeable even though both keys end in "自由加入".
	 */
	public static final int di_自由加入_int = 419;
	/**
	 * All values in this class are distinct, so no two names share a number. Keep new values
	 * unique if anything maps a number back to one name.
	 */
	public static final int di_良好_int								= 1215;
}
