package valneRen;

// Public constants, each a string key paired with an integer code.
public class SentenceConstants {
    // 累计签到 2459
    public final static String di_累计签到 = "di_累计签到";
    /**
     * Each entry is a pair: a String key that spells its own field name, and an int code. Both are
     * compile-time constants, so Java copies their values into any class that reads them. After
     * changing a value here, recompile every class that uses it, or that class keeps the old
     * value.
     */
    public final static int di_累计签到_int = 2459;
    // 繁忙 1450
    public final static String di_繁忙 = "di_繁忙";
    /**
     * Codes do not follow the declaration order. Entries appear sorted by key, so their codes jump
     * around (2459, then 1450, then 1586). Do not infer a code from an entry's position, and do
     * not assume neighbouring entries have neighbouring codes.
     */
    public final static int di_繁忙_int = 1450;
    // 级 1586
    public final static String di_级 = "di_级";
    /**
     * Among the pairs shown, no two int codes are equal. Keep new codes distinct from these, since
     * a repeated code would make two keys share one number.
     */
    public final static int di_级_int = 1586;
    // 级解锁 2738
    public final static String di_级解锁 = "di_级解锁";
    /**
     * This key text starts with the previous key's text (di_级 and di_级解锁), yet the two have
     * unrelated codes, 1586 and 2738. A shared prefix implies no numeric link.
     */
    public final static int di_级解锁_int = 2738;
    // 组队 79
    public final static String di_组队 = "di_组队";
    public final static int di_组队_int = 79;
    // 经验 1236
    public final static String di_经验 = "di_经验";
    public final static int di_经验_int = 1236;
    // 绑定说明 1404
    public final static String di_绑定说明 = "di_绑定说明";
    public final static int di_绑定说明_int = 1404;
    // 结拜 149
    public final static String di_结拜 = "di_结拜";
    /**
     * Fields are public, static and final, so any class can read them without an instance, and
     * nothing can reassign them. The String and the int are separate fields. Keeping one entry's
     * two values in step is up to whoever edits this file.
     */
    public final static int di_结拜_int = 149;
    // 结拜战报 1680
    public final static String di_结拜战报 = "di_结拜战报";
    public final static int di_结拜战报_int = 1680;
    // 结束 119
    public final static String di_结束 = "di_结束";
    public final static int di_结束_int = 119;
    // 结束时间 1405
    public final static String di_结束时间 = "di_结束时间";
    public final static int di_结束时间_int = 1405;
    // 结果 2110
    public final static String di_结果 = "di_结果";
    public final static int di_结果_int = 2110;
    // 结盟时间 496
    public final static String di_结盟时间 = "di_结盟时间";
    public final static int di_结盟时间_int = 496;
    // 统兵 2225
    public final static String di_统兵 = "di_统兵";
    public final static int di_统兵_int = 2225;
    // 统帅 1223
    public final static String di_统帅 = "di_统帅";
    public final static int di_统帅_int = 1223;
    // 统帅加兵 1261
    public final static String di_统帅加兵 = "di_统帅加兵";
    public final static int di_统帅加兵_int = 1261;
    // 统帅能力 1285
    public final static String di_统帅能力 = "di_统帅能力";
    public final static int di_统帅能力_int = 1285;
    // 统帅营 1012
    public final static String di_统帅营 = "di_统帅营";
    /**
     * This group uses consecutive codes: 统帅营 1012, 统帅营1 1013 and 统帅营2 1014. A fourth numbered
     * variant would fit after 1014, but only if nothing else already uses that code.
     */
    public final static int di_统帅营_int = 1012;
    // 统帅营1 1013
    public final static String di_统帅营1 = "di_统帅营1";
    /**
     * The digit at the end of this key is part of both the field name and the string. It does not
     * equal the int code, which is 1013.
     */
    public final static int di_统帅营1_int = 1013;
    // 统帅营2 1014
    public final static String di_统帅营2 = "di_统帅营2";
    public final static int di_统帅营2_int = 1014;
    // 维护 1448
    public final static String di_维护 = "di_维护";
    public final static int di_维护_int = 1448;
    // 综合 1434
    public final static String di_综合 = "di_综合";
    public final static int di_综合_int = 1434;
    // 缓存设置 1562
    public final static String di_缓存设置 = "di_缓存设置";
    public final static int di_缓存设置_int = 1562;
    // 缺少火药桶 2152
    public final static String di_缺少火药桶 = "di_缺少火药桶";
    public final static int di_缺少火药桶_int = 2152;
    // 网通 1418
    public final static String di_网通 = "di_网通";
    public final static int di_网通_int = 1418;
    // 美国 1430
    public final static String di_美国 = "di_美国";
    public final static int di_美国_int = 1430;
    // 翻页操作提示 2595
    public final static String di_翻页操作提示 = "di_翻页操作提示";
    public final static int di_翻页操作提示_int = 2595;
    // 耗时 1140
    public final static String di_耗时 = "di_耗时";
    public final static int di_耗时_int = 1140;
    // 聊天设置 1563
    public final static String di_聊天设置 = "di_聊天设置";
    public final static int di_聊天设置_int = 1563;
    // 聊天过滤设置_免打扰 2699
    public final static String di_聊天过滤设置_免打扰 = "di_聊天过滤设置_免打扰";
    public final static int di_聊天过滤设置_免打扰_int = 2699;
    // 聊天过滤设置_选择频道 2698
    public final static String di_聊天过滤设置_选择频道 = "di_聊天过滤设置_选择频道";
    public final static int di_聊天过滤设置_选择频道_int = 2698;
    // 职业 1220
    public final static String di_职业 = "di_职业";
    public final static int di_职业_int = 1220;
    // 职业描述 2781
    public final static String di_职业描述 = "di_职业描述";
    public final static int di_职业描述_int = 2781;
    // 联盟 2123
    public final static String di_联盟 = "di_联盟";
    public final static int di_联盟_int = 2123;
    // 联网上一页 413
    public final static String di_联网上一页 = "di_联网上一页";
    /**
     * Paired navigation entries have close but unordered codes: 上一页 is 413 and 下一页 is 410. The
     * difference between them carries no meaning that the code here shows.
     */
    public final static int di_联网上一页_int = 413;
    // 联网下一页 410
    public final static String di_联网下一页 = "di_联网下一页";
    public final static int di_联网下一页_int = 410;
    // 联网为您适配 1608
    public final static String di_联网为您适配 = "di_联网为您适配";
    public final static int di_联网为您适配_int = 1608;
    // 联网交换中 1357
    public final static String di_联网交换中 = "di_联网交换中";
    public final static int di_联网交换中_int = 1357;
    // 联网任命副团 474
    public final static String di_联网任命副团 = "di_联网任命副团";
    public final static int di_联网任命副团_int = 474;
    // 联网使用中 878
    public final static String di_联网使用中 = "di_联网使用中";
    public final static int di_联网使用中_int = 878;
    // 联网侦查信息 247
    public final static String di_联网侦查信息 = "di_联网侦查信息";
    public final static int di_联网侦查信息_int = 247;
    // 联网侦查消耗 240
    public final static String di_联网侦查消耗 = "di_联网侦查消耗";
    public final static int di_联网侦查消耗_int = 240;
    // 联网保存阵容信息 2557
    public final static String di_联网保存阵容信息 = "di_联网保存阵容信息";
    public final static int di_联网保存阵容信息_int = 2557;
    // 联网信息加载 1459
    public final static String di_联网信息加载 = "di_联网信息加载";
    public final static int di_联网信息加载_int = 1459;
    // 联网修改密码 1455
    public final static String di_联网修改密码 = "di_联网修改密码";
    public final static int di_联网修改密码_int = 1455;
    // 联网修炼请求 1294
    public final static String di_联网修炼请求 = "di_联网修炼请求";
    public final static int di_联网修炼请求_int = 1294;
    // 联网全部删除 412
    public final static String di_联网全部删除 = "di_联网全部删除";
    /**
     * 全部删除 412, 全部批准 411 and 全部恢复 428 sit near each other in the code range. They are scattered in
     * the declaration order because entries are sorted by key text.
     */
    public final static int di_联网全部删除_int = 412;
    // 联网全部恢复 428
    public final static String di_联网全部恢复 = "di_联网全部恢复";
    public final static int di_联网全部恢复_int = 428;
    // 联网全部批准 411
    public final static String di_联网全部批准 = "di_联网全部批准";
    public final static int di_联网全部批准_int = 411;
    // 联网军情获取 1
    public final static String di_联网军情获取 = "di_联网军情获取";
    /**
     * The codes here go as low as 1 (this entry) and 2 (di_联网同步中). Zero is not among the codes
     * shown, so code to code comparisons need no special case for zero from this table.
     */
    public final static int di_联网军情获取_int = 1;
    // 联网出征 621
    public final static String di_联网出征 = "di_联网出征";
    public final static int di_联网出征_int = 621;
    // 联网出征信息 615
    public final static String di_联网出征信息 = "di_联网出征信息";
    public final static int di_联网出征信息_int = 615;
    // 联网分配信息 353
    public final static String di_联网分配信息 = "di_联网分配信息";
    public final static int di_联网分配信息_int = 353;
    // 联网分配粮食 363
    public final static String di_联网分配粮食 = "di_联网分配粮食";
    public final static int di_联网分配粮食_int = 363;
    // 联网分配铜钱 362
    public final static String di_联网分配铜钱 = "di_联网分配铜钱";
    public final static int di_联网分配铜钱_int = 362;
    // 联网创建军团 488
    public final static String di_联网创建军团 = "di_联网创建军团";
    public final static int di_联网创建军团_int = 488;
    // 联网创建角色 1461
    public final static String di_联网创建角色 = "di_联网创建角色";
    public final static int di_联网创建角色_int = 1461;
    // 联网删某消息 1685
    public final static String di_联网删某消息 = "di_联网删某消息";
    /**
     * The two delete entries take consecutive codes, 1685 and 1686, and the send-mail entry nearby
     * has 1682. Code ranges like this one can hold related entries even where the keys are far
     * apart in sort order.
     */
    public final static int di_联网删某消息_int = 1685;
    // 联网删某邮件 1686
    public final static String di_联网删某邮件 = "di_联网删某邮件";
    public final static int di_联网删某邮件_int = 1686;
    // 联网删除请求 1080
    public final static String di_联网删除请求 = "di_联网删除请求";
    public final static int di_联网删除请求_int = 1080;
    // 联网刷新中 102
    public final static String di_联网刷新中 = "di_联网刷新中";
    public final static int di_联网刷新中_int = 102;
    // 联网剔除 480
    public final static String di_联网剔除 = "di_联网剔除";
    public final static int di_联网剔除_int = 480;
    // 联网剔除成员 522
    public final static String di_联网剔除成员 = "di_联网剔除成员";
    public final static int di_联网剔除成员_int = 522;
    // 联网副本加入 1132
    public final static String di_联网副本加入 = "di_联网副本加入";
    public final static int di_联网副本加入_int = 1132;
    // 联网副本数据 1144
    public final static String di_联网副本数据 = "di_联网副本数据";
    public final static int di_联网副本数据_int = 1144;
    // 联网劝降俘虏 1228
    public final static String di_联网劝降俘虏 = "di_联网劝降俘虏";
    public final static int di_联网劝降俘虏_int = 1228;
    // 联网劝降消耗 1235
    public final static String di_联网劝降消耗 = "di_联网劝降消耗";
    public final static int di_联网劝降消耗_int = 1235;
    // 联网加为好友 1094
    public final static String di_联网加为好友 = "di_联网加为好友";
    public final static int di_联网加为好友_int = 1094;
    // 联网加入军团 484
    public final static String di_联网加入军团 = "di_联网加入军团";
    public final static int di_联网加入军团_int = 484;
    // 联网加入国家 503
    public final static String di_联网加入国家 = "di_联网加入国家";
    public final static int di_联网加入国家_int = 503;
    // 联网加国失败 1611
    public final static String di_联网加国失败 = "di_联网加国失败";
    public final static int di_联网加国失败_int = 1611;
    // 联网加速招募 883
    public final static String di_联网加速招募 = "di_联网加速招募";
    public final static int di_联网加速招募_int = 883;
    // 联网单体删除 423
    public final static String di_联网单体删除 = "di_联网单体删除";
    public final static int di_联网单体删除_int = 423;
    // 联网卸载装备 1352
    public final static String di_联网卸载装备 = "di_联网卸载装备";
    public final static int di_联网卸载装备_int = 1352;
    // 联网发件人 1689
    public final static String di_联网发件人 = "di_联网发件人";
    public final static int di_联网发件人_int = 1689;
    // 联网发送邮件 1682
    public final static String di_联网发送邮件 = "di_联网发送邮件";
    public final static int di_联网发送邮件_int = 1682;
    // 联网取消中 459
    public final static String di_联网取消中 = "di_联网取消中";
    public final static int di_联网取消中_int = 459;
    // 联网取消修炼 1290
    public final static String di_联网取消修炼 = "di_联网取消修炼";
    public final static int di_联网取消修炼_int = 1290;
    // 联网取消招募 764
    public final static String di_联网取消招募 = "di_联网取消招募";
    public final static int di_联网取消招募_int = 764;
    // 联网取消操作 825
    public final static String di_联网取消操作 = "di_联网取消操作";
    public final static int di_联网取消操作_int = 825;
    // 联网取消收藏 241
    public final static String di_联网取消收藏 = "di_联网取消收藏";
    public final static int di_联网取消收藏_int = 241;
    // 联网取消收藏1 248
    public final static String di_联网取消收藏1 = "di_联网取消收藏1";
    /**
     * This key differs from di_联网取消收藏 only by a trailing "1". Its code, 248, is separate from that
     * entry's 241, so the two must not be merged or treated as aliases.
     */
    public final static int di_联网取消收藏1_int = 248;
    // 联网取消转服 1613
    public final static String di_联网取消转服 = "di_联网取消转服";
    public final static int di_联网取消转服_int = 1613;
    // 联网召回将领 1204
    public final static String di_联网召回将领 = "di_联网召回将领";
    public final static int di_联网召回将领_int = 1204;
    // 联网同意参与 531
    public final static String di_联网同意参与 = "di_联网同意参与";
    public final static int di_联网同意参与_int = 531;
    // 联网同意拜师 1057
    public final static String di_联网同意拜师 = "di_联网同意拜师";
    /**
     * 同意拜师 1057 and 同意收徒 1058 pair with 拒绝拜师 1059 and 拒绝收徒 1060 further down. These four codes
     * form one consecutive run, 1057 to 1060, across two places in the file.
     */
    public final static int di_联网同意拜师_int = 1057;
    // 联网同意收徒 1058
    public final static String di_联网同意收徒 = "di_联网同意收徒";
    public final static int di_联网同意收徒_int = 1058;
    // 联网同意申请 494
    public final static String di_联网同意申请 = "di_联网同意申请";
    public final static int di_联网同意申请_int = 494;
    // 联网同意结拜 1074
    public final static String di_联网同意结拜 = "di_联网同意结拜";
    public final static int di_联网同意结拜_int = 1074;
    // 联网同步中 2
    public final static String di_联网同步中 = "di_联网同步中";
    public final static int di_联网同步中_int = 2;
    // 联网商品列表 861
    public final static String di_联网商品列表 = "di_联网商品列表";
    public final static int di_联网商品列表_int = 861;
    // 联网国家成员 409
    public final static String di_联网国家成员 = "di_联网国家成员";
    public final static int di_联网国家成员_int = 409;
    // 联网国家详细 1462
    public final static String di_联网国家详细 = "di_联网国家详细";
    public final static int di_联网国家详细_int = 1462;
    // 联网地图加载 1463
    public final static String di_联网地图加载 = "di_联网地图加载";
    public final static int di_联网地图加载_int = 1463;
    // 联网城池信息 387
    public final static String di_联网城池信息 = "di_联网城池信息";
    public final static int di_联网城池信息_int = 387;
    // 联网城池列表 850
    public final static String di_联网城池列表 = "di_联网城池列表";
    public final static int di_联网城池列表_int = 850;
    // 联网城池数据 188
    public final static String di_联网城池数据 = "di_联网城池数据";
    public final static int di_联网城池数据_int = 188;
    // 联网增加建筑 736
    public final static String di_联网增加建筑 = "di_联网增加建筑";
    public final static int di_联网增加建筑_int = 736;
    // 联网增加忠诚 1200
    public final static String di_联网增加忠诚 = "di_联网增加忠诚";
    public final static int di_联网增加忠诚_int = 1200;
    // 联网增加状态 887
    public final static String di_联网增加状态 = "di_联网增加状态";
    public final static int di_联网增加状态_int = 887;
    // 联网增加经验 882
    public final static String di_联网增加经验 = "di_联网增加经验";
    public final static int di_联网增加经验_int = 882;
    // 联网好友请求 168
    public final static String di_联网好友请求 = "di_联网好友请求";
    public final static int di_联网好友请求_int = 168;
    // 联网学习技能 1355
    public final static String di_联网学习技能 = "di_联网学习技能";
    public final static int di_联网学习技能_int = 1355;
    // 联网官职操作 425
    public final static String di_联网官职操作 = "di_联网官职操作";
    public final static int di_联网官职操作_int = 425;
    // 联网实名认证 2316
    public final static String di_联网实名认证 = "di_联网实名认证";
    public final static int di_联网实名认证_int = 2316;
    // 联网审批加入 417
    public final static String di_联网审批加入 = "di_联网审批加入";
    public final static int di_联网审批加入_int = 417;
    // 联网密码信息 1454
    public final static String di_联网密码信息 = "di_联网密码信息";
    public final static int di_联网密码信息_int = 1454;
    // 联网封地列表 189
    public final static String di_联网封地列表 = "di_联网封地列表";
    public final static int di_联网封地列表_int = 189;
    // 联网封地迁封 713
    public final static String di_联网封地迁封 = "di_联网封地迁封";
    public final static int di_联网封地迁封_int = 713;
    // 联网将领列表 879
    public final static String di_联网将领列表 = "di_联网将领列表";
    public final static int di_联网将领列表_int = 879;
    // 联网将领加体 881
    public final static String di_联网将领加体 = "di_联网将领加体";
    public final static int di_联网将领加体_int = 881;
    // 联网将领加点 1203
    public final static String di_联网将领加点 = "di_联网将领加点";
    public final static int di_联网将领加点_int = 1203;
    // 联网将领洗点 880
    public final static String di_联网将领洗点 = "di_联网将领洗点";
    public final static int di_联网将领洗点_int = 880;
    // 联网小于2位 1289
    public final static String di_联网小于2位 = "di_联网小于2位";
    /**
     * The "2" in this key is only text in the name and the string. The int code is 1289.
     */
    public final static int di_联网小于2位_int = 1289;
    // 联网尝试拆除 822
    public final static String di_联网尝试拆除 = "di_联网尝试拆除";
    public final static int di_联网尝试拆除_int = 822;
    // 联网师徒关系 1045
    public final static String di_联网师徒关系 = "di_联网师徒关系";
    public final static int di_联网师徒关系_int = 1045;
    // 联网平均招募 791
    public final static String di_联网平均招募 = "di_联网平均招募";
    public final static int di_联网平均招募_int = 791;
    // 联网建国信息 509
    public final static String di_联网建国信息 = "di_联网建国信息";
    public final static int di_联网建国信息_int = 509;
    // 联网建国申请 508
    public final static String di_联网建国申请 = "di_联网建国申请";
    public final static int di_联网建国申请_int = 508;
    // 联网开启副本 1169
    public final static String di_联网开启副本 = "di_联网开启副本";
    public final static int di_联网开启副本_int = 1169;
    // 联网开启状态 886
    public final static String di_联网开启状态 = "di_联网开启状态";
    public final static int di_联网开启状态_int = 886;
    // 联网开辟封地 202
    public final static String di_联网开辟封地 = "di_联网开辟封地";
    public final static int di_联网开辟封地_int = 202;
    // 联网征收中 266
    public final static String di_联网征收中 = "di_联网征收中";
    public final static int di_联网征收中_int = 266;
    // 联网征调兵马 340
    public final static String di_联网征调兵马 = "di_联网征调兵马";
    public final static int di_联网征调兵马_int = 340;
    // 联网恢复国民 433
    public final static String di_联网恢复国民 = "di_联网恢复国民";
    public final static int di_联网恢复国民_int = 433;
    // 联网所有国家 490
    public final static String di_联网所有国家 = "di_联网所有国家";
    public final static int di_联网所有国家_int = 490;
    // 联网批准加入 422
    public final static String di_联网批准加入 = "di_联网批准加入";
    public final static int di_联网批准加入_int = 422;
    // 联网批量补兵 618
    public final static String di_联网批量补兵 = "di_联网批量补兵";
    public final static int di_联网批量补兵_int = 618;
    // 联网报名中 290
    public final static String di_联网报名中 = "di_联网报名中";
    public final static int di_联网报名中_int = 290;
    // 联网拆除中 893
    public final static String di_联网拆除中 = "di_联网拆除中";
    public final static int di_联网拆除中_int = 893;
    // 联网拆除全部 823
    public final static String di_联网拆除全部 = "di_联网拆除全部";
    public final static int di_联网拆除全部_int = 823;
    // 联网拒绝加入 418
    public final static String di_联网拒绝加入 = "di_联网拒绝加入";
    public final static int di_联网拒绝加入_int = 418;
    // 联网拒绝参与 532
    public final static String di_联网拒绝参与 = "di_联网拒绝参与";
    public final static int di_联网拒绝参与_int = 532;
    // 联网拒绝拜师 1059
    public final static String di_联网拒绝拜师 = "di_联网拒绝拜师";
    public final static int di_联网拒绝拜师_int = 1059;
    // 联网拒绝收徒 1060
    public final static String di_联网拒绝收徒 = "di_联网拒绝收徒";
    public final static int di_联网拒绝收徒_int = 1060;
    // 联网拒绝申请 495
    public final static String di_联网拒绝申请 = "di_联网拒绝申请";
    public final static int di_联网拒绝申请_int = 495;
    // 联网拒绝请求 1056
    public final static String di_联网拒绝请求 = "di_联网拒绝请求";
    public final static int di_联网拒绝请求_int = 1056;
    // 联网招募将领 1194
    public final static String di_联网招募将领 = "di_联网招募将领";
    public final static int di_联网招募将领_int = 1194;
    // 联网拜师请求 1085
    public final static String di_联网拜师请求 = "di_联网拜师请求";
    public final static int di_联网拜师请求_int = 1085;
    // 联网捐献积分 394
    public final static String di_联网捐献积分 = "di_联网捐献积分";
    /**
     * The donation group uses 350, 351 and 394. The last donation entry in the file declares only
     * its String key, with no matching _int field.
     */
    public final static int di_联网捐献积分_int = 394;
    // 联网捐献粮食 351
    public final static String di_联网捐献粮食 = "di_联网捐献粮食";
    public final static int di_联网捐献粮食_int = 351;
    // 联网捐献铜钱 350
    public final static String di_联网捐献铜钱 = "di_联网捐献铜钱";
    public final static int di_联网捐献铜钱_int = 350;
    // 联网捐献黄金
    public final static String di_联网捐献黄金 = "di_联网捐献黄金";
}
