package valneRen;

// Prompt message keys, each paired with its integer id.
public class SentenceConstants {

/**
 * Each key string is spelled exactly like its field name, so a field can be renamed only if its
 * string literal is left unchanged. Callers see the text, not the Java identifier.
 */
public static final String	di_提示未占领资源点	= "di_提示未占领资源点";
/**
 * The integer ids follow neither declaration order nor any sequence. For example, this entry is
 * 1856 and the next is 1625. Nothing can derive an id from a field's position, so each pair has to
 * be kept together by hand.
 */
public static final int di_提示未占领资源点_int	= 1856;
/**
 * Both members of every pair are compile-time constants, so Java copies their values into each
 * class that reads them. After changing a value, those classes must be rebuilt too, or they keep
 * the old one.
 */
public static final String	di_提示未同条款	= "di_提示未同条款";
public static final int di_提示未同条款_int	= 1625;
public static final String	di_提示未开放	= "di_提示未开放";
/**
 * Ids here run from two-digit values such as 68 up to four-digit ones, so code that stores or
 * compares them needs the full int range, not a byte.
 */
public static final int di_提示未开放_int	= 68;
public static final String	di_提示未改公告	= "di_提示未改公告";
public static final int di_提示未改公告_int	= 336;
public static final String	di_提示未改宣言	= "di_提示未改宣言";
public static final int di_提示未改宣言_int	= 339;
public static final String	di_提示未派参加	= "di_提示未派参加";
public static final int di_提示未派参加_int	= 1167;
public static final String	di_提示未绑定	= "di_提示未绑定";
public static final int di_提示未绑定_int	= 1523;
public static final String	di_提示权限获取	= "di_提示权限获取";
public static final int di_提示权限获取_int	= 1853;
public static final String	di_提示权限设置中	= "di_提示权限设置中";
public static final int di_提示权限设置中_int	= 1855;
public static final String	di_提示条件不足	= "di_提示条件不足";
public static final int di_提示条件不足_int	= 919;
public static final String	di_提示查将不在	= "di_提示查将不在";
public static final int di_提示查将不在_int	= 1350;
public static final String	di_提示查看君主信息	= "di_提示查看君主信息";
public static final int di_提示查看君主信息_int	= 1902;
public static final String	di_提示标君不在	= "di_提示标君不在";
public static final int di_提示标君不在_int	= 1101;
public static final String	di_提示标收件箱	= "di_提示标收件箱";
public static final int di_提示标收件箱_int	= 1710;
public static final String	di_提示标此公文	= "di_提示标此公文";
public static final int di_提示标此公文_int	= 1708;
public static final String	di_提示标系消息	= "di_提示标系消息";
public static final int di_提示标系消息_int	= 1716;
public static final String	di_提示标记已读	= "di_提示标记已读";
public static final int di_提示标记已读_int	= 1706;
public static final String	di_提示标题空	= "di_提示标题空";
public static final int di_提示标题空_int	= 1713;
public static final String	di_提示根据将领	= "di_提示根据将领";
public static final int di_提示根据将领_int	= 1250;
public static final String	di_提示次数已满	= "di_提示次数已满";
public static final int di_提示次数已满_int	= 80;
public static final String	di_提示正删收藏	= "di_提示正删收藏";
public static final int di_提示正删收藏_int	= 1955;
public static final String	di_提示正在训练	= "di_提示正在训练";
public static final int di_提示正在训练_int	= 925;
public static final String	di_提示正在返回	= "di_提示正在返回";
/**
 * This is one of the smallest ids in the class, at 24. Small values are ordinary ids like any
 * other and mark no special group.
 */
public static final int di_提示正在返回_int	= 24;
public static final String	di_提示正招兵种	= "di_提示正招兵种";
public static final int di_提示正招兵种_int	= 760;
public static final String	di_提示武将上限	= "di_提示武将上限";
public static final int di_提示武将上限_int	= 1349;
public static final String	di_提示沉迷成功	= "di_提示沉迷成功";
public static final int di_提示沉迷成功_int	= 1534;
public static final String	di_提示没国势数据	= "di_提示没国势数据";
public static final int di_提示没国势数据_int	= 2009;
public static final String	di_提示没有任务	= "di_提示没有任务";
public static final int di_提示没有任务_int	= 1910;
public static final String	di_提示没有兵马	= "di_提示没有兵马";
public static final int di_提示没有兵马_int	= 347;
public static final String	di_提示没有军团	= "di_提示没有军团";
public static final int di_提示没有军团_int	= 178;
public static final String	di_提示没有军队	= "di_提示没有军队";
public static final int di_提示没有军队_int	= 306;
public static final String	di_提示没有国家	= "di_提示没有国家";
public static final int di_提示没有国家_int	= 175;
public static final String	di_提示没有城主	= "di_提示没有城主";
public static final int di_提示没有城主_int	= 249;
public static final String	di_提示没有城池	= "di_提示没有城池";
public static final int di_提示没有城池_int	= 137;
public static final String	di_提示没有对象	= "di_提示没有对象";
public static final int di_提示没有对象_int	= 181;
public static final String	di_提示没有封地	= "di_提示没有封地";
public static final int di_提示没有封地_int	= 254;
public static final String	di_提示没有师门	= "di_提示没有师门";
public static final int di_提示没有师门_int	= 179;
public static final String	di_提示没有战绩	= "di_提示没有战绩";
public static final int di_提示没有战绩_int	= 136;
public static final String	di_提示没有指定	= "di_提示没有指定";
public static final int di_提示没有指定_int	= 906;
public static final String	di_提示没有指定效果	= "di_提示没有指定效果";
public static final int di_提示没有指定效果_int	= 1832;
public static final String	di_提示没有援助	= "di_提示没有援助";
public static final int di_提示没有援助_int	= 374;
public static final String	di_提示没有权限	= "di_提示没有权限";
public static final int di_提示没有权限_int	= 307;
public static final String	di_提示没有点数	= "di_提示没有点数";
public static final int di_提示没有点数_int	= 400;
public static final String	di_提示没有玉玺	= "di_提示没有玉玺";
public static final int di_提示没有玉玺_int	= 505;
public static final String	di_提示没有空位	= "di_提示没有空位";
public static final int di_提示没有空位_int	= 292;
public static final String	di_提示没有空封	= "di_提示没有空封";
public static final int di_提示没有空封_int	= 908;
public static final String	di_提示没有结拜	= "di_提示没有结拜";
public static final int di_提示没有结拜_int	= 180;
public static final String	di_提示没有配兵	= "di_提示没有配兵";
public static final int di_提示没有配兵_int	= 627;
public static final String	di_提示没有驻扎	= "di_提示没有驻扎";
public static final int di_提示没有驻扎_int	= 654;
public static final String	di_提示没有黄金	= "di_提示没有黄金";
public static final int di_提示没有黄金_int	= 215;
public static final String	di_提示治疗失败	= "di_提示治疗失败";
public static final int di_提示治疗失败_int	= 929;
public static final String	di_提示注册关闭	= "di_提示注册关闭";
public static final int di_提示注册关闭_int	= 1521;
public static final String	di_提示注册成功	= "di_提示注册成功";
public static final int di_提示注册成功_int	= 1484;
public static final String	di_提示注败名在	= "di_提示注败名在";
public static final int di_提示注败名在_int	= 1490;
public static final String	di_提示注败它错	= "di_提示注败它错";
public static final int di_提示注败它错_int	= 1522;
public static final String	di_提示注部分	= "di_提示注部分";
public static final int di_提示注部分_int	= 596;
public static final String	di_提示洗点失败	= "di_提示洗点失败";
public static final int di_提示洗点失败_int	= 1341;
public static final String	di_提示派遣不通	= "di_提示派遣不通";
public static final int di_提示派遣不通_int	= 686;
public static final String	di_提示派遣无效	= "di_提示派遣无效";
public static final int di_提示派遣无效_int	= 680;
public static final String	di_提示添加成功	= "di_提示添加成功";
public static final int di_提示添加成功_int	= 1099;
public static final String	di_提示游戏容更	= "di_提示游戏容更";
public static final int di_提示游戏容更_int	= 1482;
public static final String	di_提示游戏恢复	= "di_提示游戏恢复";
public static final int di_提示游戏恢复_int	= 1475;
public static final String	di_提示游民发言	= "di_提示游民发言";
public static final int di_提示游民发言_int	= 177;
public static final String	di_提示游民操作	= "di_提示游民操作";
public static final int di_提示游民操作_int	= 827;
public static final String	di_提示游民查看	= "di_提示游民查看";
public static final int di_提示游民查看_int	= 829;
public static final String	di_提示激活成功	= "di_提示激活成功";
public static final int di_提示激活成功_int	= 2064;
public static final String	di_提示激活码空	= "di_提示激活码空";
public static final int di_提示激活码空_int	= 1520;
public static final String	di_提示激活称号中	= "di_提示激活称号中";
public static final int di_提示激活称号中_int	= 2034;
public static final String	di_提示灭国	= "di_提示灭国";
/**
 * Adding a new pair means picking an int that no other field in this class already uses. The list
 * does not enforce that.
 */
public static final int di_提示灭国_int	= 2255;
public static final String	di_提示点数不够	= "di_提示点数不够";
public static final int di_提示点数不够_int	= 546;
public static final String	di_提示版本不配	= "di_提示版本不配";
public static final int di_提示版本不配_int	= 1638;
public static final String	di_提示版本过低	= "di_提示版本过低";
/**
 * This id, 20, is lower than nearly every other entry. New pairs can go anywhere in the list,
 * because the order of declaration carries no meaning for the numbers.
 */
public static final int di_提示版本过低_int	= 20;
public static final String	di_提示物品丢弃	= "di_提示物品丢弃";
public static final int di_提示物品丢弃_int	= 1850;
public static final String	di_提示特殊强化中	= "di_提示特殊强化中";
public static final int di_提示特殊强化中_int	= 1833;
public static final String	di_提示玩到11级	= "di_提示玩到11级";
/**
 * The digits in this key are part of the key itself. The string must match the field name exactly,
 * digits included.
 */
public static final int di_提示玩到11级_int	= 1616;
public static final String	di_提示玩家信息	= "di_提示玩家信息";
public static final int di_提示玩家信息_int	= 158;
public static final String	di_提示生成订单	= "di_提示生成订单";
public static final int di_提示生成订单_int	= 1746;
public static final String	di_提示用户不在	= "di_提示用户不在";
public static final int di_提示用户不在_int	= 1487;
public static final String	di_提示申加失败	= "di_提示申加失败";
public static final int di_提示申加失败_int	= 1502;
public static final String	di_提示申请为空	= "di_提示申请为空";
public static final int di_提示申请为空_int	= 367;
public static final String	di_提示申请失败	= "di_提示申请失败";
public static final int di_提示申请失败_int	= 296;
public static final String	di_提示申请换国	= "di_提示申请换国";
public static final int di_提示申请换国_int	= 500;
public static final String	di_提示申请提交	= "di_提示申请提交";
public static final int di_提示申请提交_int	= 573;
public static final String	di_提示电脑开充值地址	= "di_提示电脑开充值地址";
public static final int di_提示电脑开充值地址_int	= 1758;
public static final String	di_提示登败未知	= "di_提示登败未知";
public static final int di_提示登败未知_int	= 1489;
public static final String	di_提示登败重新	= "di_提示登败重新";
public static final int di_提示登败重新_int	= 1519;
public static final String	di_提示登败重登	= "di_提示登败重登";
public static final int di_提示登败重登_int	= 1511;
public static final String	di_提示登陆失败	= "di_提示登陆失败";
public static final int di_提示登陆失败_int	= 1527;
public static final String	di_提示白银不足	= "di_提示白银不足";
public static final int di_提示白银不足_int	= 876;
public static final String	di_提示目前该将	= "di_提示目前该将";
public static final int di_提示目前该将_int	= 1264;
public static final String	di_提示目标不在	= "di_提示目标不在";
public static final int di_提示目标不在_int	= 576;
public static final String	di_提示目标不存	= "di_提示目标不存";
public static final int di_提示目标不存_int	= 685;
public static final String	di_提示目标国家	= "di_提示目标国家";
public static final int di_提示目标国家_int	= 577;
public static final String	di_提示目标无敌	= "di_提示目标无敌";
public static final int di_提示目标无敌_int	= 665;
public static final String	di_提示确定兑换	= "di_提示确定兑换";
public static final int di_提示确定兑换_int	= 1748;
public static final String	di_提示确定取消状态	= "di_提示确定取消状态";
public static final int di_提示确定取消状态_int	= 2284;
public static final String	di_提示确定弃封	= "di_提示确定弃封";
public static final int di_提示确定弃封_int	= 725;
public static final String	di_提示确定更密	= "di_提示确定更密";
public static final int di_提示确定更密_int	= 1630;
public static final String	di_提示确定派遣	= "di_提示确定派遣";
public static final int di_提示确定派遣_int	= 46;
public static final String	di_提示确定禅让	= "di_提示确定禅让";
public static final int di_提示确定禅让_int	= 455;
public static final String	di_提示确定绑信	= "di_提示确定绑信";
public static final int di_提示确定绑信_int	= 1478;
public static final String	di_提示确定要取消转服	= "di_提示确定要取消转服";
public static final int di_提示确定要取消转服_int	= 1747;
public static final String	di_提示确定转换	= "di_提示确定转换";
public static final int di_提示确定转换_int	= 1701;
public static final String	di_提示离开军团	= "di_提示离开军团";
public static final int di_提示离开军团_int	= 467;
public static final String	di_提示私聊NPC	= "di_提示私聊NPC";
/**
 * The Latin letters in this key also belong to the key. They must be kept identical in both the
 * field name and the string.
 */
public static final int di_提示私聊NPC_int	= 1126;
public static final String	di_提示科技已满	= "di_提示科技已满";
public static final int di_提示科技已满_int	= 550;
public static final String	di_提示称号系统冷却剩余	= "di_提示称号系统冷却剩余";
public static final int di_提示称号系统冷却剩余_int	= 2063;
public static final String	di_提示称号规则说明	= "di_提示称号规则说明";
public static final int di_提示称号规则说明_int	= 2061;
public static final String	di_提示税率调整	= "di_提示税率调整";
public static final int di_提示税率调整_int	= 1858;
public static final String	di_提示空闲封地	= "di_提示空闲封地";
public static final int di_提示空闲封地_int	= 313;
public static final String	di_提示空闲平均	= "di_提示空闲平均";
public static final int di_提示空闲平均_int	= 795;
public static final String	di_提示竞选结束	= "di_提示竞选结束";
public static final int di_提示竞选结束_int	= 619;
public static final String	di_提示等待城主	= "di_提示等待城主";
public static final int di_提示等待城主_int	= 295;
public static final String	di_提示等待招募	= "di_提示等待招募";
public static final int di_提示等待招募_int	= 758;
public static final String	di_提示等待确认	= "di_提示等待确认";
public static final int di_提示等待确认_int	= 1109;
public static final String	di_提示等待解雇	= "di_提示等待解雇";
public static final int di_提示等待解雇_int	= 2297;
public static final String	di_提示等级不够	= "di_提示等级不够";
public static final int di_提示等级不够_int	= 402;
public static final String	di_提示等级不符	= "di_提示等级不符";
public static final int di_提示等级不符_int	= 123;
public static final String	di_提示粮不够加点	= "di_提示粮不够加点";
public static final int di_提示粮不够加点_int	= 548;
public static final String	di_提示粮不够转	= "di_提示粮不够转";
public static final int di_提示粮不够转_int	= 1695;
public static final String	di_提示粮食上限	= "di_提示粮食上限";
public static final int di_提示粮食上限_int	= 360;
public static final String	di_提示粮食不够	= "di_提示粮食不够";
public static final int di_提示粮食不够_int	= 302;
public static final String	di_提示粮食增产	= "di_提示粮食增产";
public static final int di_提示粮食增产_int	= 722;
public static final String	di_提示粮食超过	= "di_提示粮食超过";
public static final int di_提示粮食超过_int	= 570;
public static final String	di_提示绑定成功	= "di_提示绑定成功";
public static final int di_提示绑定成功_int	= 1491;
public static final String	di_提示结拜资源	= "di_提示结拜资源";
public static final int di_提示结拜资源_int	= 676;
public static final String	di_提示统帅未开	= "di_提示统帅未开";
public static final int di_提示统帅未开_int	= 1284;
public static final String	di_提示继续战斗	= "di_提示继续战斗";
public static final int di_提示继续战斗_int	= 1130;
public static final String	di_提示缓存不足	= "di_提示缓存不足";
public static final int di_提示缓存不足_int	= 1936;
public static final String	di_提示编辑公告	= "di_提示编辑公告";
public static final int di_提示编辑公告_int	= 231;
public static final String	di_提示缺少旌旗	= "di_提示缺少旌旗";
/**
 * Any new pair belongs inside this closing brace. Both of its members should be declared public
 * static final, like the others, so they stay constants.
 */
public static final int di_提示缺少旌旗_int	= 720;
}
