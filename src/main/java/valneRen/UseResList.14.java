package valneRen;

// Resource identifier constants for words, titles, sprites, VIP items and other UI resources.
public class UseResList
{
	/**
	 * Every id here is a short, so each value must stay within -32768 to 32767. These are
	 * compile-time constants and are copied into the classes that use them, so a changed value
	 * takes effect there only once those classes are recompiled.
	 */
	public static final short RESID_WORLDMAP1                              = 2;

	/**通用词及按钮文字**/
	public static final short RESID_WORD_CHOOSEORIENT                      = 2513;
	/**
	 * The word ids are not declared in numeric order; this block spans 2458 to 2550. Check the
	 * whole class for a clash before adding an id, not just the neighbouring lines.
	 */
	public static final short RESID_WORD_PLANNAME                          = 2460;
	public static final short RESID_WORD_PLANTARGET                        = 2461;
	public static final short RESID_WORD_PLANTIME                          = 2462;
	public static final short RESID_WORD_COUNTRYRECRUIT                    = 2459;
	public static final short RESID_WORD_CHENGXIANG                        = 2458;
	public static final short RESID_WORD_ALLYCOUNTRY                       = 2463;
	public static final short RESID_WORD_CURRULE                           = 2464;
	public static final short RESID_WORD_SHANGSHU                          = 2465;
	public static final short RESID_WORD_RECRUITSOLDIER                    = 2477;
	public static final short RESID_WORD_COUNTRYTASK                       = 2533;
	public static final short RESID_WORD_CREATELIST                        = 2531;
	public static final short RESID_WORD_COMPLIST                          = 2530;
	public static final short RESID_WORD_COMPER                            = 2529;
	public static final short RESID_WORD_SUPORTLIST                        = 2528;
	public static final short RESID_WORD_SUPPORSB                          = 2527;
	public static final short RESID_WORD_ARMYEXPED                         = 2526;
	public static final short RESID_WORD_ARMYGARRISON                      = 2525;
	public static final short RESID_WORD_ACTTASK                           = 2523;
	public static final short RESID_WORD_FULUINFO                          = 2524;
	public static final short RESID_WORD_GROWTASK                          = 2522;
	public static final short RESID_WORD_RECENTTARGET                      = 2520;
	public static final short RESID_WORD_RECENTCITY                        = 2519;
	public static final short RESID_WORD_RECENTGARRISONLIST                = 2521;//移防，最近移防列表
	public static final short RESID_WORD_GARRISONOWNFIEF                   = 2518;//移防，移防到自己封地
	public static final short RESID_WORD_GARRISONRESOURCE                  = 2517;//移防，移驻资源点
	public static final short RESID_WORD_GARRISONSAMECITY                  = 2516;//移防，移防同一城市
	public static final short RESID_WORD_GARRISONCITY                      = 2515;//移防，移防邻城
	public static final short RESID_WORD_ESTIMATETIME                      = 2514;//预计用时
	public static final short RESID_WORD_CHOOSEREVENGER                    = 2512;//选择征讨对象
	public static final short RESID_WORD_CHOOSECITY                        = 2511;//选择出征目标城池
	public static final short RESID_WORD_MYCOLECTION                       = 2510;//我的收藏
	public static final short RESID_WORD_MYCITY                            = 2509;//我的城池
	public static final short RESID_WORD_CLOSEFIEF                         = 2508;
	public static final short RESID_WORD_EXACTTIME                         = 2507; //准确用时
	public static final short RESID_WORD_DEFENDINFO                        = 2505; //驻将情况
	public static final short RESID_WORD_EDGECITY                          = 2504; //邻近城市
	public static final short RESID_WORD_ARRIVERANGE                       = 2506; //到达范围
	public static final short RESID_WORD_CHOOSEARMYYOUWANT                 = 2550; //选择部队
	public static final short RESID_WORD_LEVELUP                           = 2538;
	public static final short RESID_WORD_SPECIALTASK                       = 2536;
	public static final short RESID_WORD_TRANSFOOD                         = 2537;
	public static final short RESID_WORD_TRANSCOIN                         = 2535;
	public static final short RESID_WORD_TECHLIST                          = 2534;
	public static final short RESID_WORD_COUNTRYLIST                       = 2532;
	public static final short RES_SMALL_CREATEGROUP                        = 2743; //创建武将军团
	public static final short RESID_WORD_CHOOSELEVEL                       = 3198; //选择等级
	public static final short RESID_WORD_RECHARGERALE                      = 3294;
	public static final short RESID_WORD_SAMECITYUSER                      = 3309;
	public static final short RESID_WORDNUM                                = 3314;
	public static final short RESID_WORD_TEACHER                           = 3492; //老师
	public static final short RESID_WORD_COUNTRYRECESET                    = 3490;
	public static final short RESID_WORD_STUDENT                           = 3489;
	public static final short RESID_WORD_GRASIONARMY                       = 3488;
	public static final short RESID_WORD_CHEKCITYGARISON                   = 3491;
	public static final short RESID_WORD_CHOOSEJOIN                        = 3743; //选择我要参与的人

	/**iOS 登录及账号界面文字**/
	public static final short RESID_WORD_IOS_REDLOGIN                      = 3633;
	public static final short RESID_WORD_IOS_REDLOGINSEL                   = 3634;
	public static final short RESID_WORD_IOS_GREENLOGIN                    = 3635;
	public static final short RESID_WORD_IOS_GREENLOGINSEL                 = 3636;
	public static final short RESID_WORD_IOS_PASSWORD                      = 3637;
	public static final short RESID_WORD_IOS_TRYPLAY                       = 3638;
	public static final short RESID_WORD_IOS_TRYPLAYSEL                    = 3639;
	public static final short RESID_WORD_IOS_ACCOUNT                       = 3640;
	public static final short RESID_WORD_IOS_ACCOUNTMANAGER                = 3641;
	public static final short RESID_WORD_IOS_ACCOUNTMANASEL                = 3642;
	public static final short RESID_wORD_IOS_REGESIT                       = 3652;
	public static final short RESID_WORD_IOS_REGESITSEL                    = 3653;
	public static final short RESID_WORD_IOS_ROLEREGULARSEL                = 3656;
	public static final short RESID_WORD_IOS_ACCOUNTBIND                   = 3657;
	public static final short RESID_WORD_IOS_UPDATEPASSWORD                = 3658;
	public static final short RESID_WORD_IOS_UPDATEPASSWORDSEL             = 3659;
	public static final short RESID_WORD_IOS_FINDPASSWORD                  = 3660;
	public static final short RESID_WORD_IOS_FINDPASSWORDSEL               = 3661;
	public static final short RESID_WORD_IOS_ACCOUNTBINDSEL                = 3662;
	public static final short RESID_WORD_IOS_SUREREGESIT                   = 3663;
	public static final short RESID_WORD_IOS_SUREPASSWORD                  = 3664;
	public static final short RESID_WORD_IOS_SUREREGESITSEL                = 3665;
	public static final short RESID_WORD_IOS_ROLEREGULAR                   = 3666;
	public static final short RESID_WORD_IOS_SANGUOACCOUNT                 = 3686;
	public static final short RESID_WORD_IOS_UCACCOUNT                     = 3687;

	/**
	 * X and Y are consecutive ids, 1928 and 1929.
	 */
	public static final short RESID_X                                      = 1928;
	public static final short RESID_Y                                      = 1929;

	/**添加动画宝典功能 取消 **/
	public static final short RESTITLE_BANYOU_BUTTONBAK                     = 3788;
	public static final short RESTITLE_BANYOU_GUIDECARTON                   = 3787;
	public static final short RES_SMALL_SHAREINTER                          = 3786;
	/**添加版友中心功能  **/
	public static final short RESTAB_BANYOU_HOTACTIVITY1                    = 3794;//热点活动-文字
	public static final short RESTAB_BANYOU_HOTACTIVITY0                    = 3793;//热点活动-底图
	public static final short RESTAB_BANYOU_CANDO1                          = 3792;
	public static final short RESTAB_BANYOU_CANDO0                          = 3791;
	public static final short RESTAB_BANYOU_GROWUPGUIDE1                    = 3790;
	public static final short RESTAB_BANYOU_GROWUPGUIDE0                    = 3789;

    /**
     * The banyou titles run without gaps from 3798 to 3816, one per entry in declaration order.
     */
    public static final short RESTITLE_BANYOU_ACTIVITIONCALL                = 3798;
    public static final short RESTITLE_BANYOU_JOINARMY                      = 3799;
    public static final short RESTITLE_BANYOU_KILLHUANGJIN                  = 3800;
    public static final short RESTITLE_BANYOU_OPENFIEF                      = 3801;
    public static final short RESTITLE_BANYOU_LIBINMOMA                     = 3802;
    public static final short RESTITLE_BANYOU_EVERYDAYPACKAGE               = 3803;

    public static final short RESTITLE_BANYOU_CROSSCOPYER                   = 3804;   //通天宝典
    public static final short RESTITLE_BANYOU_FRESHPACKEGE                  = 3805;
    public static final short RESTITLE_BANYOU_STUDYTECH                     = 3806;
    public static final short RESTITLE_BANYOU_HOLDRESOURCE                  = 3807;
    public static final short RESTITLE_BANYOU_ZHAOBINGMAIMA                 = 3808;
    public static final short RESTITLE_BANYOU_ZHAOMUGENERAL                 = 3809;
    public static final short RESTITLE_BANYOU_BATTLEWORLD                   = 3810;//神兵鏖战
    public static final short RESTITLE_BANYOU_TREATARMY                     = 3811;
    public static final short RESTITLE_BANYOU_REPAYCOUNTRY                  = 3812;
    public static final short RESTITLE_BANYOU_CROSSEXERCISE                 = 3813;
    public static final short RESTITLE_BANYOU_GROWUPTASK                    = 3814;
    public static final short RESTITLE_BANYOU_EXPEXERCISE                   = 3815;
    public static final short RESTITLE_BANYOU_BASECONTRUDUTION              = 3816;

    /**
     * These small ids do not form one run. 2575 and 2610 sit well below the 3689 to 3779 group.
     */
    public static final short RES_SMALL_BOUNDCITY           = 2575;
    public static final short RES_SMALL_MYCALL              = 2610;
    public static final short RES_SMALL_DEPUTYLIST          = 3689;
    public static final short RES_SMALL_TITLE               = 3690;
    public static final short RES_SMALL_CHECKRKING          = 3703;
    public static final short RES_SMALL_CREATE              = 3704;
    public static final short RES_SMALL_TEAMMATEDETAIL      = 3705;
    public static final short RES_SMALL_FBILLU              = 3706;
    public static final short RES_SMALL_STRATEGY            = 3707;
    public static final short RES_SMALL_REWARDDETAIL        = 3708;
    public static final short RES_SMALL_ACCESSFB            = 3709;
    public static final short RES_SMALL_BAT_FULLSOLDIER     = 3710;
    public static final short RES_SMALL_PASSRECORDS         = 3711;
    public static final short RES_SMALL_QUIT                = 3712;
    public static final short RES_SMALL_CHANLLENGE_AGAIN    = 3713;
    public static final short RES_SMALL_TEAMFB              = 3714;
    public static final short RES_SMALL_TEAMILLU            = 3715;
    public static final short RES_SMALL_SENDTROOPS          = 3744;
    public static final short RES_SMALL_CREATECOUNTRYITEM   = 3773;
    public static final short RES_SMALL_DUTYARMYHEADER      = 3774;
    public static final short RES_SMALL_RESTORATION         = 3775;
    public static final short RES_SMALL_COPYERJOIN          = 3776;
    public static final short RES_SMALL_FINDCOMPUTER        = 3777;
    public static final short RES_SMALL_HIDEACHIEVE         = 3778;
    public static final short RES_SMALL_SHOWACHIEVE         = 3779;

    public static final short RES_SPEICON_STAR              = 3718;
    public static final short RES_SPEICON_CLOSED            = 3719;
    public static final short RES_TITLE_CLOSE               = 3731;

    public static final short _SMALL_WANTDEFINE             = 3279;
    public static final short _SMALL_DDADUDU                = 3280;
    public static final short _SMALL_CHANGE                 = 3281;


    /**
     * Ids above 12000 still fit in a short, because the limit is 32767.
     */
    public static final short UNBINDING                     = 12073;//去绑按钮
    public static final short UNBINDING1                    = 12074;//去绑描述
    public static final short YABIAO                        = 12077;//押镖
    public static final short YABIAO1                       = 12078;//押镖描述
    public static final short YABIAO_TITLE                  = 12079;//押镖标题
    public static final short RESID_YABIAO                  = 8143;

    /**
     * The (short) cast changes nothing, since 10100 already fits in a short. An id above 32767
     * written with this cast would wrap to a negative number.
     */
    public static final short RES_VIP_SHOW                  = (short)10100;//显示vip信息按钮
    public static final short RES_VIP_HIDE                  = (short)10101;//隐藏vip信息按钮

    public static final short RES_VIP_NUM                   = (short)7987;
    public static final short RES_VIP_BAK                   = 7988;
    /**
     * Quick button pair: the pressed look is 7989 and the normal look is 7990.
     */
    public static final short RES_VIP_LABEL_QUICK_PRESSED   = 7989;//快捷按钮  high
    public static final short RES_VIP_LABEL_QUICK_NORMAL    = 7990;//快捷按钮  low

    public static final short RES_VIP_TITLE_VIP             = 7995;//vip
    /**
     * Unlike the quick button, the pressed and normal ids for this item are not adjacent: 7991 and
     * 7994.
     */
    public static final short RES_VIP_LABEL_LEVELFUNC_PRESSED = 7991;//权限itme high
    public static final short RES_VIP_LABEL_LEVELFUNC_NORMAL  = 7994;//权限itme low

    /**
     * The function button ids are scattered between 7999 and 8075. Their order here follows the
     * screen labels, not the numbers.
     */
    public static final short RES_VIP_FUNCBTN_AUTOADDHONEST   = 7999;//一键荣耀
    public static final short RES_VIP_FUNCBTN_SHAODANHUANGJIN = 8009;//扫荡黄巾
    public static final short RES_VIP_FUNCBTN_ONEADDHONEST    = 8016;//一键兵贵神速
    public static final short RES_VIP_FUNCBTN_ONEADDCOLLECT   = 8017;//一键威震四海
    public static final short RES_VIP_FUNCBTN_AUTOPASS        = 8069;//自动巡城
    public static final short RES_VIP_FUNCBTN_AUTOADDPOWER    = 8070;//自动名将
    public static final short RES_VIP_FUNCBTN_AUTOHELPARMY    = 8071;//自动补兵
    public static final short RES_VIP_FUNCBTN_AUTOCHOOSETECH  = 8072;//自动强农


    public static final short RES_VIP_FUNCBTN_YOUXIANCHOOESBUILD   = 8062;//优先选择建筑
    public static final short RES_VIP_FUNCBTN_YOUXIANCHOOSETECH     = 8063;//优先选择科技
    public static final short RES_VIP_FUNCBTN_AUTOAFFAIRS           = 8073;//自动事务
    public static final short RES_VIP_FUNCBTN_AUTOCAPI             = 8074;//强兵
    public static final short RES_VIP_FUNCBTN_AUTOSAVE             = 8075;//自动存储


    /**
     * The tech ids share the 7996 to 8068 range with the function buttons and leave gaps that
     * those buttons fill, such as 8008 and 8009. New ids in this range must avoid both lists.
     */
    public static final short RES_VIP_TECH_CANGCHU          = 7997;
    public static final short RES_VIP_TECH_ANZHI            = 7996;
    public static final short RES_VIP_TECH_GEDOU            = 8000;
    public static final short RES_VIP_TECH_GONGCHENGSHIJIE  = 8001;
    public static final short RES_VIP_TECH_JIAZHOUJIQIAO    = 8002;
    public static final short RES_VIP_TECH_JIAYUJIQIAO      = 8003;
    public static final short RES_VIP_TECH_JIANSHUXUE       = 8004;
    public static final short RES_VIP_TECH_JINGGONE         = 8005;
    public static final short RES_VIP_TECH_JINGZHUN         = 8006;
    public static final short RES_VIP_TECH_PAOSHEJIQIAO     = 8007;
    public static final short RES_VIP_TECH_SHICHANGMAOYI    = 8010;
    public static final short RES_VIP_TECH_TONGSHUAINENGLI  = 8011;
    public static final short RES_VIP_TECH_XINYANG          = 8012;
    public static final short RES_VIP_TECH_XINJUNJIQIAO     = 8013;
    public static final short RES_VIP_TECH_XUNMA            = 8014;
    public static final short RES_VIP_TEHC_YAOCAOYANJIU     = 8015;
    public static final short RES_VIP_TECH_ZHANCHEJIQIAO    = 8064;
    public static final short RES_VIP_TECH_ZHENGFAJIQIAO    = 8065;
    public static final short RES_VIP_TECH_ZHENGZHAOJIQIAO  = 8066;
    public static final short RES_VIP_TECH_ZHONGZHIJIQIAO   = 8067;
    public static final short RES_VIP_TECH_ZHUTIEJIQIAO     = 8068;


    /**
     * The gold and coin forms of the same button are 8079 and 8081. The record button 8080 sits
     * between them.
     */
    public static final short RES_VIP_BTN_ADDHONEST_GOLD    = 8079;
    public static final short RES_VIP_BTN_ADDHONEST_COIN    = 8081;
    public static final short RES_VIP_BTN_RECORD            = 8080;
   public static final short RES_VIP_BTN_STOP              = 8082;
    public static final short RES_VIP_JIHUO                 = 8085;
    public static final short RES_VIP_JIHUO_BIANSE          = 8086;
    public static final short RES_VIP_BTN_NULL              = 8084;

    //皇榜威名 送你一骑

    public static final short SPRITE_330                            =   330;//送你一骑
    public static final short SPRITE_5660                           = 5660 ;

    public static final short SPRITE_971                             = 971 ;
    public static final short SPRITE_972                             = 972 ;
    public static final short SPRITE_973                             = 973 ;

    public static final short SPRITE_989                             = 989 ;
    public static final short SPRITE_990                             = 990 ;
    public static final short SPRITE_991                             = 991 ;

    //出征动画连击
    public static final short TOWER_ATT_SPRITE = 12050;  //出征连击塔形
    public static final short TOWER_ATT_BOOM_SPRITE = 12052;  //弹出连击

    public static final short RES_SMALL_GENERALINFO        = 5976;
    public static final short RES_SMALL_FINDPASSWORD       = 5977;

    /**占守之战**/
    public static final short SPRITE_6248 = 6248;        //占守之战标题
    public static final short SPRITE_6249 = 6249; //占守之战帧动画
    public static final short SPRITE_6250 = 6250;   //奇袭标题


    public static final short TREASURE           = 12084;//寻宝
    public static final short TREASURE_TITLE           = 12085;//寻宝活动 进入
    public static final short YUENAN_18PLUS           = 12037;//越南18+



    /**
     * The wheel parts run in order from 1267 to 1275, from the chip text to the pointer base.
     */
    public static final short SPRITE_1267    =   1267; //筹码字
    public static final short SPRITE_1268    =   1268; //转盘1层
    public static final short SPRITE_1269    =   1269; //转盘2层
    public static final short SPRITE_1270    =   1270; //转盘3层
    public static final short SPRITE_1271    =   1271; //光带1
    public static final short SPRITE_1272    =   1272; //光带2
    public static final short SPRITE_1273    =   1273; //背景灯
    public static final short SPRITE_1274    =   1274; //指针
    public static final short SPRITE_1275    =   1275; //指针底盘

     /**
      * The three loading sprites are consecutive, 3027 to 3029.
      */
     public static final short SPR_LOADING1 = 3027 ; // 虚无
    public static final short SPR_LOADING2 = 3028 ; // 战锤
    public static final short SPR_LOADING3 = 3029 ; // 攻城车

    public static final short SPRITE_1496 =   1496;

    public static final short SPRITE_3036 =  3036 ; // 四合一弹窗提示锁背景

    public static final short SPRITE_283 =  283 ; // 国都霸业 - 封地变国旗效果

    public static final short SPRITE_282 =  282 ; // 国都霸业 - 国旗

    public static final short SPRITE_1168 =  1168 ; // 闪条动画
    public static final short SPRITE_1169 =  1169 ;
    public static final short SPRITE_1170 =  1170 ;

    /**
     * The five teaching frames are consecutive, 410 to 414. The sprite for the same teaching, 407,
     * is declared separately below them.
     */
    public static final short SPRITE_410 =  410 ; // 流羽一箭教学动画1
    public static final short SPRITE_411 =  411 ; // 流羽一箭教学动画2
    public static final short SPRITE_412 =  412 ; // 流羽一箭教学动画3
    public static final short SPRITE_413 =  413 ; // 流羽一箭教学动画4
    public static final short SPRITE_414 =  414 ; // 流羽一箭教学动画5

    public static final short SPRITE_407 =  407 ; // 流羽一箭教学动画

    public static final short SPRITE_26 =  26 ;

    public static final short SPRITE_30 =  30 ; // 尚书署

    public static final short SPRITE_334 =  334 ; // 城市主标题

    public static final short SPRITE_333 =  333 ; // 城市地底

    public static final short SPRITE_31 =  31 ; // 图书馆

    public static final short SPRITE_295 =  295 ;
    public static final short SPRITE_296 =  296 ;
    public static final short SPRITE_297 =  297 ;
    public static final short SPRITE_298 =  298 ;
    public static final short SPRITE_299 =  299 ;
    public static final short SPRITE_300 =  300 ;

    public static final short SPRITE_326 =  326 ;
    public static final short SPRITE_327 =  327 ;

    public static final short SPRITE_1533 =  1533 ; // VIP光劳

    public static final short SPRITE_5820 =  5820 ; // 霸王位降临 - 彩带动画


    /**
     * The three clouds are consecutive, 4252 to 4254, with suffix i standing for cloud i plus one.
     */
    public static final short RESID_YUN_0 =  4252 ; // 云 - 1
    public static final short RESID_YUN_1 =  4253 ; // 云 - 2
    public static final short RESID_YUN_2 =  4254 ; // 云 - 3


    public static final short SPRITE_260 =  260 ; // 遗迹上方动画
    public static final short SPRITE_259 =  259 ; // 遗迹大小图
    public static final short SPRITE_258 =  258 ; // 关卡

    public static final short SPRITE_8061 =  8061 ; // 关卡 - 等级称号
    public static final short SPRITE_8060 =  8060 ; // 关卡 - 征服灭敌
    public static final short SPRITE_8059 =  8059 ; // 关卡 - 排行前十

    /**
     * These are listed in descending order, 5142 down to 5140 and 5139, then 5136. 5137 and 5138
     * are not used in this group.
     */
    public static final short SPRITE_5142 =  5142; // module 领取奖励 - 内容按钮
    public static final short SPRITE_5141 =  5141; // module 领取奖励
    public static final short SPRITE_5140 =  5140; // Sprite 领取奖励
    public static final short SPRITE_5139 =  5139; // Sprite 领取奖励按钮
    public static final short SPRITE_5136 =  5136; // 即可领取奖励

    public static final short SPRITE_5143 =  5143;
    public static final short SPRITE_5144 =  5144;
    public static final short SPRITE_5145 =  5145;
    public static final short SPRITE_5146 =  5146;
    public static final short SPRITE_5147 =  5147;
    public static final short SPRITE_5148 =  5148;
    public static final short SPRITE_5149 =  5149;

    public static final short SPRITE_1509 =  1509; // 预加载
    public static final short SPRITE_1200 =  1200; // 威名一览动画
    public static final short SPRITE_1237 =  1237; // 说明大语 VIP等级
    public static final short SPRITE_3376 =  3376; // 说明大语 攻防兼备过岭积分排
    public static final short SPRITE_3402 =  3402; //花海

    public static final short SPRITE_1357 =  1357;
    public static final short SPRITE_1358 =  1358;
    public static final short SPRITE_1359 =  1359;
    public static final short SPRITE_1360 =  1360;

    public static final short SPRITE_1529 =  1529;
    public static final short SPRITE_1547 =  1547;
    public static final short SPRITE_1556 =  1556;
    public static final short SPRITE_1572 =  1572;

    /**
     * 金帐包信息
     */
    public static final short SPRITE_1595 =  1595; // 金帐包信息
    public static final short SPRITE_1603 =  1603; // 金帐包信息
    public static final short SPRITE_1610 =  1610; // 金帐包信息

    public static final short	SPRITE_1581			   = 1581;


    /**
     * Each option pair holds two adjacent ids. The guide option uses 3234 and 3235.
     */
    public static final short	RESID_XINSHOUYINDAO_0			   = 3234;//引导选项
    public static final short	RESID_XINSHOUYINDAO_1			   = 3235;

    public static final short	RESID_YOUXIXUANXIANG_0			   = 3236;//游戏选项
    public static final short	RESID_YOUXIXUANXIANG_1			   = 3237;

    public static final short	SPRITE_3142			       = 3142;
    public static final short	SPRITE_3143			       = 3143;
    public static final short	SPRITE_3144			       = 3144;
    public static final short	SPRITE_3145			       = 3145;
    public static final short	SPRITE_3146			       = 3146;
    public static final short	SPRITE_3147			       = 3147;
    public static final short	SPRITE_3148			       = 3148;
    public static final short	SPRITE_3149			       = 3149;

    public static final short	SPRITE_5502			       = 5502                     ;
    public static final short	SPRITE_5503			       = 5503                     ;
    public static final short	SPRITE_5504			       = 5504                     ;
    public static final short	SPRITE_5505			       = 5505                     ;
    public static final short	SPRITE_5506			       = 5506                     ;
    public static final short	SPRITE_5507			       = 5507                     ;
    public static final short	SPRITE_5508			       = 5508                     ;
    public static final short	SPRITE_5509			       = 5509                     ;

    public static final short  SPRITE_7153                = 7153;

    public static final short  SPRITE_3830                  = 3830;

    public static final short  SPRITE_7893               = 7893 ;
    public static final short  SPRITE_7898               = 7898 ;
    public static final short  SPRITE_7910               = 7910 ;
    public static final short  SPRITE_7953               = 7953 ;
    public static final short  SPRITE_7972               = 7972 ;

    //豪气干云资源
    public static final short SPRITE_5614 = 5614;

    public static final short SPRITE_4576 = 4576;
    public static final short SPRITE_6794 = 6794;
    public static final short SPRITE_6795 = 6795;
    public static final short SPRITE_7017 = 7017;
    
    
    public static final short      SPRITE_3519                             = 3519 ;

    /**
     * The base city ids rise as 141, 142, 143 for XIANCHENG, XIAOCHENG, ZHOUCHENG. The _1 variants
     * do not follow that order: ZHOUCHENG is 4177, XIAOCHENG is 4179 and XIANCHENG is 4180.
     */
    public static final short RESID_XIANCHENG                          = 141;
    public static final short RESID_XIAOCHENG                          = 142;
    public static final short RESID_ZHOUCHENG                          = 143;
    public static final short RESID_XIANCHENG_1                          = 4180;
    public static final short RESID_XIAOCHENG_1                          = 4179;
    public static final short RESID_ZHOUCHENG_1                          = 4177;

    public static final short	SPRITE_7900			       = 7900;

    public static final short SPRITE_3518            = 3518 ;//奖励工会

    public static final short RESID_XIAOHONGDIAN         = 8149;
    public static final short RESID_ZIDONGJUANXIAN       = 12129;
    public static final short RESID_ZIDONGJUANXIAN_TITLE = 12130;
    public static final short RESID_YIGUOLV              = 12255;
    /**
     * The weekly ids 12261 to 12263 and the monthly ids 12264 to 12266 are consecutive, with
     * suffix 0 to 2 in order.
     */
    public static final short RESID_ZHOUHUOYUE0          = 12261;
    public static final short RESID_ZHOUHUOYUE1          = 12262;
    public static final short RESID_ZHOUHUOYUE2          = 12263;
    public static final short RESID_YUEHUOYUE0           = 12264;
    public static final short RESID_YUEHUOYUE1           = 12265;
    public static final short RESID_YUEHUOYUE2           = 12266;
    public static final short RESID_YIJIANFAFENGLU       = 12291;
    public static final short RESID_YUSHISHENGJI         = 12357;
    public static final short RESID_XINGBU               = 12416;
    public static final short RESID_ZHANGHAOZHUXIAO      = 12494;
    public static final short RESID_ZHANGHAOGUANLI       = 12496;
    
    /**
     * 5978 and 5979 follow directly after 5976 and 5977, which are declared further up.
     */
    public static final short RES_SMALL_SINGLECHALLENGE     = 5978          ;
    public static final short RES_SMALL_CHOOSE              = 5979          ;
    public static final short SPRITE_6007                   = 6007          ;
    public static final short RES_SMALL_MYSUPPORTER         = 6272          ;
    public static final short RES_SMALL_OTHERCANDIDATE      = 6273          ;
	
}
