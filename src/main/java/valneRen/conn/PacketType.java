/*
 * Defines the numeric opcodes that tag request and response packets for each game feature, as
 * short constants grouped under feature headings, and builds the byte payloads for three of the
 * requests. Request codes are positive and response codes negative. In most groups a response lies
 * a fixed distance below its request: 36864 for requests under 24576, and 32768 for requests from
 * 24576 up. Each of the three static builders fills BaseIO's output stream named data with fields
 * in a fixed order, takes the bytes and closes the stream, so the write order is the layout a
 * reader must follow. The class keeps no instance state.
 */
package valneRen.conn;

import scriptAPI.baseAPI.BaseIO;

import valneRen.GameDef;

/* 包的类型定义 */

public class PacketType {
	/** 登陆 */	
	
	/** 账户登录  */	
	public static final short REQ_ACCOUNT_LOGIN    			= 4096;	
	/** 账户注册  */	
	public static final short REQ_ACCOUNT_REG      			= 4098;	
	/** 快速登录  */	
	public static final short REQ_FASTLOGIN        			= 4097;	
	/** 游戏登录  */	
	public static final short REQ_GAME_LOGIN    				= 4100;	
	/** 角色登录  */	
	public static final short REQ_LOGIN_BASEINFO    			= 4099;	
	/** 返回账户登录  */	
	public static final short RESP_ACCOUNT_LOGIN   			= (short)32768;	
	/** 返回账户注册  */	
	public static final short RESP_ACCOUNT_REG     			= (short)-32766;	
	/** 返回快速登录  */	
	public static final short RESP_FASTLOGIN       			= (short)-32767;	
	/** 返回游戏登录  */	
	public static final short RESP_GAME_LOGIN       			= (short)-32764;	
	/** 返回角色登录  */	
	public static final short RESP_LOGIN_BASEINFO       		= (short)-32765;	
	
	/** 创建角色 */	
	/** 获取国家信息  */	
	public static final short REQ_DRENATION_INFO   			= 4120;	
	/** 获得二维码验证信息  */	
	public static final short REQ_CODE_LOGIN      			= 4101;	
	/** 创建角色  */	
	public static final short REQ_CREATE_CHARACTOR 			= 4102;	
	/** 获取角色所在地  */	
	public static final short REQ_CREATECHOOSE_NEWROLECOUNTRY = 4103;	
	/** 格式化地图数据  */	
	public static final short REQ_CACHEMAPDATA    			= 4104;	
	/** 获得服务器国家信息  */	
	public static final short REQ_COUNTRYINFO    			= 4106;	
	/** 选择服务器信息  */	
	public static final short REQ_SEL_CHARATER    			= 4118;	
	/** 获得角色所在地  */	
	public static final short REQ_COUNTRY_CHOOSE   			= 4107;	
	/** 格式化城市坐标  */	
	public static final short REQ_CITY_COORDINATE  			= 4112;	
	/** 格式化城市基本信息 */	
	public static final short REQ_CACHEMAPCITYBASEINFOS 		= 4109;	
	/** 设置验证类型  */	
	public static final short REQ_FCM_VERIFY			 	= 4132;	
	/** 角色列表  */	
	public static final short REQ_CHARATERS    			= 4116;	
	
	/** 离线奖励 */	
	public static final short REQ_BANYOU 			 	= 4130;	
	
	/** 更新半月活动离线资源 */	
	public static final short REQ_BANYOU_ACTIVITY 			 	= 4131;	

	
	
	/**
	 * Response to REQ_DRENATION_INFO: 4120 - 36864 = -32744, the same offset that links the login
	 * and character-creation pairs in this section, for example 4102 and -32762. The literal
	 * already fits in a short, so the cast changes nothing here. It matters only for
	 * RESP_ACCOUNT_LOGIN, whose 32768 is one past the short maximum and wraps to -32768.
	 */
	public static final short RESP_DRENATION_INFO   		= (short)-32744;	
	/** 返回国家基础信息  */	
	public static final short RESP_COUNTRYINFO    			= (short)-32758;	
	/** 返回二维码验证信息 */	
	public static final short RESP_CODE_LOGIN      			= (short)-32763;	
	/** 返回创建角色  */	
	public static final short RESP_CREATE_CHARACTOR 			= (short)-32762;	
	/** 返回创建角色所在国家 */	
	public static final short RESP_CREATECHOOSE_NEWROLECOUNTRY = (short)-32761;	
	/** 返回格式化地图数据  */	
	public static final short RESP_CACHEMAPDATA    			= (short)-32760;	
	/** 返回角色所在地  */	
	public static final short RESP_COUNTRY_CHOOSE   			= (short)-32757;	
	/** 返回选择的服务器信息  */	
	public static final short RESP_SEL_CHARATER   			= (short)-32746;	
	/** 返回格式化城市坐标  */	
	public static final short RESP_CITY_COORDINATE  			= (short)-32752;	
	/** 返回格式化城市基本信息  */	
	public static final short RESP_CACHEMAPCITYBASEINFOS 		= (short)-32755;	
	/** 返回角色列表  */	
	public static final short RESP_CHARATERS    			= (short)-32748;	
	/** 返回设置验证类型 */	
	public static final short RESP_FCM_VERIFY 			 	= (short)-32732;
	/** 返回离线奖励 */	
	public static final short RESP_BANYOU 			 	= (short)-32734;
	/** 更新半月活动离线资源 */	
	public static final short RESP_BANYOU_ACTIVITY 			 	= (short)-32733;
	
	
	/** 游戏相关  */	
	public static final short REQ_FLUSH_ROLE_RESOURCE 		= 4128;	
	/**
	 * Like every field here, this is a static final primitive with a constant initializer, so
	 * javac copies its value into each class that reads it. A changed number in this file takes
	 * effect elsewhere only after those classes are recompiled; classes that are not recompiled
	 * keep sending or matching the old value.
	 */
	public static final short RESP_FLUSH_ROLE_RESOURCE 		= (short)-32736;	
	/** 游戏退出 */	
	public static final short REQ_GAME_EXIT 		= 4133;	
	/**
	 * Game-exit response, 4133 - 36864 = -32731. Because these fields are compile-time constants,
	 * they can serve directly as case labels in a switch on an opcode, and two labels with the
	 * same value in one switch would not compile.
	 */
	public static final short RESP_GAME_EXIT 		= (short)-32731;	
	
	
	/** 业务相关  */	
	/** 获取玩法出现情况  */	
	public static final short REQ_BUILD_INFO             	= 4683;	
	/**
	 * Response for the build-info request; 4683 - 36864 gives -32181, the same offset the login
	 * codes use.
	 */
	public static final short RESP_BUILD_INFO              = (short)-32181;	
	
	
	/** 心跳包  */	
	public static final short REQ_LIVEPACKET              	= 4368;	
	/**
	 * Heartbeat response. A received opcode compared with this must be taken as a signed 16-bit
	 * value. The same bit pattern read as an unsigned 16-bit number is 33040, which is -32496 +
	 * 65536 and would never equal the constant.
	 */
	public static final short RESP_LIVEPACKET              = (short)-32496;	
	
	
	
	/** 消息相关 */	
	/** 发送信息  */	
	public static final short REQ_SENDMESSAGE             	= 4370;	
	/** 接收信息设置  */	
	public static final short REQ_MSG_RECIEVE_STYLE       	= 4371;	
	/** 发送信息  */	
	public static final short RESP_SENDMESSAGE            	= (short)-32494;	
	/** 接收信息设置  */	
	public static final short RESP_MSG_RECIEVE_STYLE       	= (short)-32493;	
	

	/** 邮件相关 */	
	/** 邮件检查  */	
	public static final short REQ_CHECKMAIL              	= 4372;	
	/** 邮件删除  */	
	public static final short REQ_DELMAIL              	= 4374;	
	/** 发送信件数据  */	
	public static final short REQ_SENDLETTERDATA           	= 4378;	
	/** 发送邮件  */	
	public static final short REQ_SENDMAIL                	= 4376;	
	/** 邮件检查  */	
	public static final short RESP_CHECKMAIL              	= (short)-32492;	
	/** 邮件删除  */	
	public static final short RESP_DELMAIL             	= (short)-32490;	
	/** 发送信件数据  */	
	public static final short RESP_SENDLETTERDATA       	= (short)-32486;	
	/** 发送邮件  */	
	public static final short RESP_SENDMAIL            	= (short)-32488;	
	
	
	/** 活动相关  */	
	/** 请求角色相关任务  */	
	public static final short REQ_ACTIVITYTASK     		= 4406;	
	/** 检查任务  */	
	public static final short REQ_CHECKTASK                 	= 4402;	
	/** 获取任务奖励  */	
	public static final short REQ_GAINATASKWARD            	= 4404;	
	/** 刷新任务列表  */	
	public static final short REQ_FLUSHTASKLIST            	= 4400;	
	/** 请求角色相关任务  */	
	public static final short RESP_ACTIVITYTASK	    		= (short)-32458;	
	/** 检查任务  */	
	public static final short RESP_CHECKTASK               	= (short)-32462;	
	/** 获取任务奖励  */	
	public static final short RESP_GAINATASKWARD            	= (short)-32460;	
	/** 刷新任务列表  */	
	public static final short RESP_FLUSHTASKLIST           	= (short)-32464;	
	
	/** 玩家相关 */	
	/** 物品购买  */	
	public static final short REQ_BUYITEM            		= 4354;	
	/** 仓库  */	
	public static final short REQ_DEPOT            			= 4356;	
	/** 道具商城商品  */	
	public static final short REQ_ITEMMALLGOODS              = 4352;	
	/** 商铺信息  */	
	public static final short REQ_MALLGOODS                	= 4353;	
	/** 使用道具  */	
	public static final short REQ_USEITEM                 	= 4420;	
	/** 丢弃物品  */	
	public static final short REQ_THING_DROP               	= 4355;	
	/** 获取角色基本信息  */	
	public static final short REQ_ROLE_ALL_BASEINFO        	= 4427;	
	/** 角色改名  */	
	public static final short REQ_ROLE_RENAME        			= 4424;	
	/** 获取角色国家交换信息 */	
	public static final short REQ_ROLE_COUNTRY_EXCHANGE_TIP  = 4429;	
	/** 市场交换信息  */	
	public static final short REQ_MARKET_EXCHANGE_INFO     	= 4432;	
	/** 市场交换  */	
	public static final short REQ_MARKET_EXCHANGE          	= 4434;	
	/** 角色状态列表  */	
	public static final short REQ_ROLE_STATUS_LIST          	= 4416;	
	/** 设置状态  */	
	public static final short REQ_ROLE_STATUS_SET           	= 4418;	
	/** 仓库扩容  */	
	public static final short REQ_DEPOT_SPACE_UP           	= 4448;	
	/** 查找活动道具 */	
	public static final short REQ_ACT_ITEM_LIST          	= 4422;	
	/** 物品购买  */	
	public static final short RESP_BUYITEM            		= (short)-32510;	
	/** 仓库  */	
	public static final short RESP_DEPOT            			= (short)-32508;	
	/** 道具商城商品  */	
	public static final short RESP_ITEMMALLGOODS              = (short)-32512;	
	/** 商铺信息  */	
	public static final short RESP_MALLGOODS              	= (short)-32511;	
	/** 使用道具  */	
	public static final short RESP_USEITEM                   = (short)-32444;	
	/** 丢弃物品  */	
	public static final short RESP_THING_DROP                = (short)-32509;	
	/** 获取角色基本信息  */	
	public static final short RESP_ROLE_ALL_BASEINFO         = (short)-32437;	
	/** 角色改名  */	
	public static final short RESP_ROLE_RENAME        	    = (short)-32440;	
	/** 获取角色国家交换信息 */	
	public static final short RESP_ROLE_COUNTRY_EXCHANGE_TIP = (short)-32435;	
	/** 查找活动道具 */	
	public static final short RESP_ACT_ITEM_LIST         	= (short)-32442;	
	/** 市场交换信息  */	
	public static final short RESP_MARKET_EXCHANGE_INFO   	= (short)-32432;	
	/** 市场交换  */	
	public static final short RESP_MARKET_EXCHANGE         	= (short)-32430;	
	/** 角色状态列表  */	
	public static final short RESP_ROLE_STATUS_LIST          = (short)-32448;	
	/** 设置状态  */	
	public static final short RESP_ROLE_STATUS_SET         	= (short)-32446;	
	/** 仓库扩容  */	
	public static final short RESP_DEPOT_SPACE_UP          	= (short)-32416;	
	
	
	/** 侠缘系统  */
	public static  final short REQ_ACT_CLANCTRL 				 = 4388; //Request 宗门操作
	/**
	 * Response to REQ_ACT_CLANCTRL. This group interleaves each request with its response, while
	 * most earlier groups list all requests first. Placement in the file has no effect on any
	 * value, so either layout works when codes are added.
	 */
	public static  final short RESP_ACT_CLANCTRL 				 = (short)-32476; // 宗门操作
	public static  final short REQ_ACT_BROTHER_CTRL 			 = 4390; //Request 结义操作
	/**
	 * The brother-operation pair keeps the usual offset: 4390 - 36864 = -32474.
	 */
	public static  final short RESP_ACT_BROTHER_CTRL 			 = (short)-32474; // 结义操作
	public static  final short REQ_ACTROLERELATION 			 = 4386; //Request 获取角色的侠缘关系
	public static  final short RESP_ACTROLERELATION 			 = (short)-32478; //Response 获取角色的侠缘关系
	
	
	/** 排行相关  */	
	/** 用户个人排名  */	
	public static final short REQ_RANK_ROLE                  = 4464;	
	/** 用户武将排名  */	
	public static final short REQ_RANK_GENERAL               = 4466;	
	/** 用户国家排名  */	
	public static final short REQ_RANK_COUNTRY               = 4468;	
	/** 国家军团排名  */	
	public static final short REQ_RANK_COUNTRY_CORPS       	= 4470;	
	/** 军团排行请求处理  */	
	public static final short REQ_RANK_INTERNAL = 4471;	
	
	/** 用户个人排名  */	
	public static final short RESP_RANK_ROLE                 = (short)-32400;	
	/** 用户武将排名  */	
	public static final short RESP_RANK_GENERAL              = (short)-32398;	
	/** 用户国家排名  */	
	public static final short RESP_RANK_COUNTRY              = (short)-32396;	
	/** 国家军团排名  */	
	public static final short RESP_RANK_COUNTRY_CORPS      	= (short)-32394;	
	/** 军团排名响应处理  */	
	public static final short RESP_RANK_INTERNAL = (short)-32393;	
	
	
	/** 领地相关  */	
	public static final short REQ_FIEF_BUILDUPDATE          	= 4608;	
	/**
	 * The fief requests need no cast. Each literal is a constant expression below 32767, and Java
	 * narrows an int constant to short implicitly when the value fits.
	 */
	public static final short REQ_FIEF_COINDADD             	= 4610;	
	public static final short REQ_FIEF_FOODADD0             	= 4612;	
	public static final short REQ_FIEF_BUILDQUEUEADD        	= 4614;	
	public static final short REQ_FIEF_BUILDSPEEDUP         	= 4616;	
	/**
	 * Values in this run are spaced irregularly (4616, 4619, 4621, 4623, 4624), so a free value
	 * cannot be inferred from the neighbouring one.
	 */
	public static final short REQ_FIEF_TECHSPEEDUP          	= 4619;	
	public static final short REQ_FIEF_BUILDCOMPLETEREMOVE  	= 4621;	
	public static final short REQ_FIEF_RENAME               	= 4623;	
	public static final short REQ_FIEF_MOVE_CITYS           	= 4624;	
	public static final short REQ_FIEF_MOVE                 	= 4626;	
	public static final short REQ_FIEF_REMOVE               	= 4627;	
	/**
	 * Garrison codes jump from 4627 to 4652. Values in between, such as 4628 and 4651, are taken
	 * by the general and soldier-dissolve codes declared later in this class.
	 */
	public static final short REQ_FIEF_GARRISON_LIST        	= 4652;	
	public static final short REQ_FIEF_GARRISON             	= 4653;	
	public static final short REQ_FIEF_FORCEEXPEL          	= 4655;	
	public static final short REQ_FIEF_INFO                 	= 4678;	
	
	/**
	 * Fief responses keep the request offset: 4608 - 36864 = -32256. RESP_FIEF_BUILDUPDATELIST
	 * sits one above it at -32255.
	 */
	public static final short RESP_FIEF_BUILDUPDATE         	= (short)-32256;	
	public static final short RESP_FIEF_BUILDUPDATELIST     	= (short)-32255;	
	/**
	 * Some response names here are spelled differently from their requests. This one reads COINADD
	 * where the request is REQ_FIEF_COINDADD, and RESP_FIEF_FOODADD matches REQ_FIEF_FOODADD0 by
	 * value (4612 - 36864 = -32252). A search by number finds a pair more reliably than a search
	 * by name.
	 */
	public static final short RESP_FIEF_COINADD             	= (short)-32254;	
	public static final short RESP_FIEF_FOODADD             	= (short)-32252;	
	public static final short RESP_FIEF_BUILDQUEUEADD       	= (short)-32250;	
	public static final short RESP_FIEF_BUILDSPEEDUP        	= (short)-32248;	
	public static final short RESP_FIEF_TECHSPEEDUP         	= (short)-32245;	
	public static final short RESP_FIEF_BUILCOMPLETEREMOVE  	= (short)-32243;	
	public static final short RESP_FIEF_RENAME              	= (short)-32241;	
	/**
	 * Matches REQ_FIEF_MOVE_CITYS by value, 4624 - 36864 = -32240, although the names differ.
	 */
	public static final short RESP_FIEF_MOVE_COUNTRYCITYS   	= (short)-32240;	
	public static final short RESP_FIEF_MOVE                	= (short)-32238;	
	public static final short RESP_FIEF_REMOVE              	= (short)-32237;	
	public static final short RESP_FIEF_GARRISON_LIST       	= (short)-32212;	
	public static final short RESP_FIEF_GARRISON            	= (short)-32211;	
	public static final short RESP_FIEF_FORCEEXPEL          	= (short)-32209;	
	public static final short RESP_FIEF_INFO                	= (short)-32186;	
	
	/** 士兵招募  */	
	public static final short REQ_SOLDIER_RECRUIT           	= 4669;	
	public static final short REQ_SOLDIER_RECRUIT_SPEEDUP   	= 4672;	
	public static final short REQ_SOLDIER_RECRUIT_CANCLE    	= 4674;	
	/**
	 * Recruit responses follow the usual offset, 4669 - 36864 = -32195. Any code that refers to
	 * the cancel pair must use the CANCLE spelling as declared.
	 */
	public static final short RESP_SOLDIER_RECRUIT          	= (short)-32195;	
	public static final short RESP_SOLDIER_RECRUIT_SPEEDUP  	= (short)-32192;	
	public static final short RESP_SOLDIER_RECRUIT_CANCLE   	= (short)-32190;	
	
	/** 科技研究  */	
	public static final short REQ_TECH_RESEARCH             	= 4671;	
	public static final short REQ_TECH_RESEARCH_CANCLE      	= 4676;	
	public static final short REQ_TECH_RESEARCH_INFO        	= 4677;	
	public static final short REQ_TECH_INFO                 	= 4682;	
	/**
	 * Tech codes are interleaved numerically with soldier recruiting: research is 4671, between
	 * recruit at 4669 and recruit speedup at 4672, so the two groups share one numeric run.
	 */
	public static final short RESP_TECH_RESEARCH            	= (short)-32193;	
	public static final short RESP_TECH_RESEARCH_CANCLE     	= (short)-32188;	
	public static final short RESP_TECH_RESEARCH_INFO       	= (short)-32187;	
	public static final short RESP_TECH_INFO                	= (short)-32182;	
	
	
	/** 武将相关  */	
	/** 请求英雄列表  */	
	public static final short REQ_GENERAL_LIST             	= 4629;	
	/** 武将改名  */	
	public static final short REQ_GENERAL_RENAME        		= 4628;	
	/** 增加经验 */	
	public static final short REQ_GENERAL_ADDEXP          	= 4630;	
	/** 提升当前武将忠诚度(请求武将提升忠诚度)  */	
	public static final short REQ_GENERAL_INCREASEFEALTY    	= 4639;	
	/** 投捕  */	
	public static final short REQ_GENERAL_THROW            	= 4644;	
	/** 武将刷新  */	
	public static final short REQ_GENERAL_FLUSHLIST         	= 4635;	
	/** 武将增加体力 */	
	public static final short REQ_GENERAL_ADDHEALTH       	= 4632;	
	/** 使用武将加经验物品  */	
	public static final short REQ_GENERAL_USEITEM          	= 4650;	
	/** 武将重置潜力点  */	
	public static final short REQ_GENERAL_RESETPOINT       	= 4637;	
	/** 武将增加潜力点  */	
	public static final short REQ_GENERAL_ADDPOTPOINT      	= 4640;	
	/** 武将战斗经验修炼  */	
	public static final short REQ_GENERAL_PRACTICE         	= 4642;	
	/** 武将经验修炼消息(取消修炼)  */	
	public static final short REQ_GENERAL_PRACTICE_CANCEL  	= 4645;	
	/** 武将经验修炼消息(增加了修炼消耗信息)  */	
	public static final short REQ_GENERAL_PRACTICE_NEEDINFO = 4643;	
	/** 武将收编士兵  */	
	public static final short REQ_GENERAL_WITHSOLDIER      	= 4646;	
	/** 将领招募 */	
	public static final short REQ_GENERAL_RECRUIT          	= 4648;	
	/** 浴火重生  */	
	public static final short REQ_BATH_ADDARMY            	= 4649;	
	/** 武将人数平均化  */	
	public static final short REQ_AVERAGE_RECRUIT          	= 4680;	
	/** 武将装备信息  */	
	public static final short REQ_GENERAL_EQUIP_INFO        	= 4688;	
	/** 请求武将技能信息  */	
	public static final short REQ_GENERAL_SKILL_INFO        	= 4704;	
	/** 武将升级  */	
	public static final short REQ_GENERAL_GROW_UP           	= 4725;	
	/** 武将当前国家府邸列表  */	
	public static final short REQ_GENERAL_FAMOUS_LIST_COUNTRY = 4721;	
	/** 拥有者名将列表  */	
	public static final short REQ_OWN_FAMOUS_LIST           	= 4728;	
	/** 私有名将列表  */	
	public static final short REQ_GENERAL_FAMOUS_LIST       	= 4720;	
	/** 获取武将再生信息  */	
	public static final short REQ_GENERAL_REGAIN       		= 4684;	
	/** 请求装备强化信息  */	
	public static final short REQ_GENERAL_EQUIP_LEVELUP       = 4692;	
	/** 摧毁/炼化/出售  */	
	public static final short REQ_GENERAL_EQUIP_CTRL        	= 4690;	
	/** 技能操作  */	
	public static final short REQ_GENERAL_SKILL_CTRL        	= 4706;	
	/** 访贤(精准/模糊)  */	
	public static final short REQ_GENERAL_FAMOUS_VISIT      	= 4723;	
	/** 访贤收编  */	
	public static final short REQ_GENERAL_FAMOUS_BUY        	= 4724;	
	/** 武将名将访贤  */	
	public static final short REQ_GENERAL_FAMOUS_DETAIL     	= 4726;	
	/** 访贤复位  */	
	public static final short REQ_GENERAL_FAMOUS_SEARCH     	= 4722;	
	/* 武将扩展信息 */	
	public static final short REQ_GENERAL_EXTEND     	= 25224;	
	
	/**
	 * General responses are not in the same order as the requests above. Only the values matter,
	 * so pairs are easiest to find by the offset, for example REQ_GENERAL_ADDEXP 4630 - 36864 =
	 * -32234.
	 */
	public static final short RESP_GENERAL_ADDEXP          	= (short)-32234;	
	public static final short RESP_GENERAL_RENAME        		= (short)-32236;	
	public static final short RESP_GENERAL_INCREASEFEALTY    	= (short)-32225;	
	public static final short RESP_GENERAL_THROW            	= (short)-32220;	
	public static final short RESP_GENERAL_FLUSHLIST         	= (short)-32229;	
	/**
	 * The list and rename responses are one apart, -32235 and -32236, matching their requests 4629
	 * and 4628.
	 */
	public static final short RESP_GENERAL_LIST             	= (short)-32235;	
	public static final short RESP_GENERAL_ADDHEALTH       	= (short)-32232;	
	public static final short RESP_GENERAL_USEITEM                   = (short)-32214;	
	public static final short RESP_GENERAL_RESETPOINT       	= (short)-32227;	
	public static final short RESP_GENERAL_ADDPOTPOINT       = (short)-32224;	
	public static final short RESP_GENERAL_PRACTICE       	= (short)-32222;	
	public static final short RESP_GENERAL_PRACTICE_CANCEL   = (short)-32219;	
	public static final short RESP_GENERAL_PRACTICE_NEEDINFO = (short)-32221;	
	public static final short RESP_GENERAL_WITHSOLDIER       = (short)-32218;	
	public static final short RESP_GENERAL_RECRUIT           = (short)-32216;	
	public static final short RESP_BATH_ADDARMY           	= (short)-32215;	
	public static final short RESP_AVERAGE_RECRUIT           = (short)-32184;	
	public static final short RESP_GENERAL_EQUIP_INFO        = (short)-32176;	
	public static final short RESP_GENERAL_SKILL_INFO        = (short)-32160;	
	public static final short RESP_GENERAL_GROW_UP           = (short)-32139;	
	public static final short RESP_GENERAL_FAMOUS_LIST_COUNTRY = (short)-32143;	
	public static final short RESP_OWN_FAMOUS_LIST           = (short)-32136;	
	public static final short RESP_GENERAL_FAMOUS_LIST       = (short)-32144;	
	public static final short RESP_GENERAL_REGAIN            = (short)-32180;	
	public static final short RESP_GENERAL_EQUIP_LEVELUP     = (short)-32172;	
	public static final short RESP_GENERAL_EQUIP_CTRL        = (short)-32174;	
	public static final short RESP_GENERAL_SKILL_CTRL        = (short)-32158;	
	public static final short RESP_GENERAL_FAMOUS_VISIT      = (short)-32141;	
	public static final short RESP_GENERAL_FAMOUS_BUY        = (short)-32140;	
	public static final short RESP_GENERAL_FAMOUS_DETAIL     = (short)-32138;	
	public static final short RESP_GENERAL_FAMOUS_SEARCH     = (short)-32142;	
	
	/**
	 * Response for REQ_GENERAL_EXTEND: 25224 - 32768 = -7544. Codes from 24576 upward use this
	 * smaller offset of 32768, so the 36864 offset of the lower groups does not apply here. The
	 * name also adds _GETINFO, which references must keep.
	 */
	public static final short RESP_GENERAL_EXTEND_GETINFO     = (short)-7544;	
	
	/** VIP功能列表  */	
	public static final short REQ_VIP_FUNCTION_LIST                   = 25120;	
	/**
	 * VIP function list response, 25120 - 32768 = -7648, using the upper-range offset.
	 */
	public static final short RESP_VIP_FUNCTION_LIST                  = (short)-7648;	
	
	/** 跳服  */	
	public static final short REQ_SHIFTSERVER_IILU  = 6432;	
	/**
	 * Server-shift requests step by two from 6432 to 6440, and each response is its request minus
	 * 36864; for example 6436 gives -30428.
	 */
	public static final short RESP_SHIFTSERVER_IILU = (short)-30432;	
	public static final short REQ_SHIFTSERVER_ABLE  = 6434;	
	public static final short RESP_SHIFTSERVER_ABLE = (short)-30430;	
	public static final short REQ_SHIFTSERVER_COMMIT  = 6436;	
	public static final short RESP_SHIFTSERVER_COMMIT = (short)-30428;	
	public static final short REQ_SHIFTSERVER_INFO  = 6438;	
	public static final short RESP_SHIFTSERVER_INFO = (short)-30426;	
	public static final short REQ_SHIFTSERVER_CANCEL  = 6440;	
	public static final short RESP_SHIFTSERVER_CANCEL = (short)-30424;	
	
	/** 逐鹿中原  */	
	public static final short REQ_INDIANADRENATION      = 6424;	
	/**
	 * 6424 - 36864 = -30440. This value closes the run from 6400 to 6424 that is shared with the
	 * hurdle and camp-raid codes, so the numbers just below it are already taken.
	 */
	public static final short RESP_INDIANADRENATION     = (short)-30440;	
	
	/** 劫营  */	
	public static final short REQ_GRAB_CITYINFO      = 6414;	
	public static final short RESP_GRAB_CITYINFO     = (short)-30450;	
	
	/**
	 * The camp-raid requests are declared as 6414, 6418, 6416, 6420, out of numeric order. The
	 * responses move in step (-30450, -30446, -30448, -30444), so each pair still differs by
	 * 36864.
	 */
	public static final short REQ_GRAB_BATTLEINFO      = 6418;	
	public static final short RESP_GRAB_BATTLEINFO     = (short)-30446;	
	
	public static final short REQ_GRAB_CITYDETAIL      = 6416;	
	public static final short RESP_GRAB_CITYDETAIL     = (short)-30448;	
	
	public static final short REQ_GRAB_REPORT      = 6420;	
	public static final short RESP_GRAB_REPORT     = (short)-30444;	
	
	/** 收藏  */	
	public static final short REQ_ADD_FAVORITE_SPACE = 5394;	
	/**
	 * Favorite-space pair: 5394 - 36864 = -31470. The listing request below is two lower, at 5392.
	 */
	public static final short RESP_ADD_FAVORITE_SPACE = (short)-31470;	
	public static final short REQ_FAVORITE_SPACE = 5392;	
	public static final short RESP_FAVORITE_SPACE = (short)-31472;	
	
	/** 万箭齐发任务  */	
	public static final short REQ_HURDLE_INFO = 6400;	
	/**
	 * Hurdle requests climb by two from 6400 to 6412, and REQ_HURDLE_PROCESS jumps to 6422. The
	 * responses climb from -30464 in the same steps.
	 */
	public static final short RESP_HURDLE_INFO = (short)-30464;	
	
	public static final short REQ_HURDLE_MAIL = 6402;	
	public static final short RESP_HURDLE_MAIL = (short)-30462;	
	
	public static final short REQ_HURDLE_LEVELS = 6404;	
	public static final short RESP_HURDLE_LEVELS = (short)-30460;	
	
	public static final short REQ_HURDLE_LEVELINFO = 6406;	
	public static final short RESP_HURDLE_LEVELINFO = (short)-30458;	
	
	public static final short REQ_HURDLE_SELLV = 6408;	
	public static final short RESP_HURDLE_SELLV = (short)-30456;	
	
	public static final short REQ_HURDLE_USEGOLD = 6410;	
	public static final short RESP_HURDLE_USEGOLD = (short)-30454;	
	
	public static final short REQ_HURDLE_RECORD = 6412;	
	public static final short RESP_HURDLE_RECORD = (short)-30452;	
	
	public static final short REQ_HURDLE_PROCESS = 6422;	
	public static final short RESP_HURDLE_PROCESS = (short)-30442;	
	
	/** 副本  */	
	public static final short REQ_FBS = 6448;	
	/**
	 * Dungeon codes step by two up to the exit-team pair (6458, -30406), then by one from 6459 to
	 * 6462. The responses follow from -30405 to -30402.
	 */
	public static final short RESP_FBS = (short)-30416;	
	public static final short REQ_FB_GROUPS = 6450;	
	public static final short RESP_FB_GROUPS = (short)-30414;	
	public static final short REQ_FB_JOINTEAM = 6452;	
	public static final short RESP_FB_JOINTEAM = (short)-30412;	
	public static final short REQ_FB_TEAMDETAIL = 6454;	
	public static final short RESP_FB_TEAMDETAIL = (short)-30410;	
	public static final short REQ_FB_STATUS = 6456;	
	public static final short RESP_FB_STATUS = (short)-30408;	
	public static final short REQ_FB_EXITTEAM = 6458;	
	public static final short RESP_FB_EXITTEAM = (short)-30406;	
	public static final short REQ_FB_START = 6459;	
	public static final short RESP_FB_START = (short)-30405;	
	public static final short REQ_FB_RECORDS = 6460;	
	public static final short RESP_FB_RECORDS = (short)-30404;	
	public static final short REQ_FB_FIGHTINFO = 6461;	
	public static final short RESP_FB_FIGHTINFO = (short)-30403;	
	public static final short REQ_FB_RESULTINFO = 6462;	
	public static final short RESP_FB_RESULTINFO = (short)-30402;	
	
	/** 俘虏  */	
	public static final short REQ_PRISONER_CTRL_INFO = 4659;	
	/**
	 * Prisoner codes sit in the same 4600s run as the fief and general codes; 4659 - 36864 =
	 * -32205.
	 */
	public static final short RESP_PRISONER_CTRL_INFO = (short)-32205;	
	
	public static final short REQ_PRISONER_LURE = 4660;	
	public static final short RESP_PRISONER_LURE = (short)-32204;	
	
	public static final short REQ_PRISONER_RELEASE = 4662;	
	public static final short RESP_PRISONER_RELEASE = (short)-32202;	
	
	public static final short REQ_PRISONER_SAVE = 4664;	
	public static final short RESP_PRISONER_SAVE = (short)-32200;	
	
	public static final short REQ_PRISONER_GIVEUP = 4667;	
	public static final short RESP_PRISONER_GIVEUP = (short)-32197;	
	//////////////////////////////////HurtSoldier/////////////////////////
	/* 伤兵信息 */	
	public static final short REQ_HURTSOLDIER_CURE_INFO = 4657;	
	public static final short RESP_HURTSOLDIER_CURE_INFO = (short)-32207;	
	/* 伤兵治疗 */	
	public static final short REQ_HURTSOLDIER_CURE = 4656;		
	/**
	 * The cure request is 4656, one below the info request at 4657, although it is declared after
	 * it. The responses -32208 and -32207 keep that order.
	 */
	public static final short RESP_HURTSOLDIER_CURE = (short)-32208;	
	/* 伤兵遣散 */	
	public static final short REQ_HURTSOLDIER_DISSOLVE = 4658;		
	public static final short RESP_HURTSOLDIER_DISSOLVE = (short)-32206;	
	
	/** 战报相关  */	
	public static final short REQ_FIGHTINFO   				  = 5890; // 获取战场信息 
	public static final short RESP_FIGHTINFO      			  = (short)-30974;
	
	public static final short REQ_BATTLEINFO   				  = 5888; // 获取战场信息 
	/**
	 * REQ_BATTLEINFO carries the same trailing note as REQ_FIGHTINFO but has a different value,
	 * 5888 against 5890, with responses -30976 and -30974, so the two are distinct opcodes.
	 */
	public static final short RESP_BATTLEINFO      			  = (short)-30976;
	
	/** 宣战  */	
	public static final short REQ_FIGHT_SELECT_ATT_AIM = 5892; // 进攻宣言 请求处理  
	public static final short RESP_FIGHT_SELECT_ATT_AIM=(short)-30972;//进攻宣言 响应处理  
	
	
	public static final short REQ_FIGHTINFO_BAT = 5894; 
	/**
	 * This response name uses the RESQ_ prefix, as three country responses further down do;
	 * references must use the spelling as declared. The value is 5894 - 36864 = -30970.
	 */
	public static final short RESQ_FIGHTINFO_BAT =(short)-30970;
	/**铜雀台  */	
	public static final short REQ_CHECK_COURSEOFCOMBAT   	= 4381;	
	/**
	 * 4381 - 36864 = -32483. The fight-result and role-info pairs below continue at 4383 and 4384.
	 */
	public static final short RESP_CHECK_COURSEOFCOMBAT  	= (short)-32483;	
	/** 战斗结果  */	
	public static final short REQ_CHECK_FIGHTRESULT    		= 4383;	
	public static final short RESP_CHECK_FIGHTRESULT    		= (short)-32481;	
	/** 检查玩家所有信息 */	
	public static final short REQ_ROLEINFO       			= 4384;	
	public static final short RESP_ROLEINFO       			= (short)-32480;	
	
	/** 资源交易 */	
	public static final short REQ_RESOURCE_LIST       			= 5442;	
	/**
	 * Resource-list pair, 5442 - 36864 = -31422. The thief codes at 5440 and 5444 sit on either
	 * side of it.
	 */
	public static final short RESP_RESOURCE_LIST       			= (short)-31422;	
	
	/** 盗贼 */	
	public static final short REQ_THIEF_LIST       			= 5440;	
	public static final short RESP_THIEF_LIST       			= (short)-31424;	
	
	public static final short REQ_THIEF_FIND       			= 5444;	
	public static final short RESP_THIEF_FIND       			= (short)-31420;	
	/** 盟国列表（本国） */	
	public static final short REQ_COUNTRY_ALLIANCE_REQ_LIST  = 5162;	//Request 盟国列表（本国）
	public static final short RESP_COUNTRY_ALLIANCE_REQ_LIST = (short)-31702; //Response 盟国列表（本国）
	
	/** 商队 */	
	public static final short REQ_RESOURCE_GIVEUP       			= 5494;	
	public static final short RESP_RESOURCE_GIVEUP       			= (short)-31370;	
	
	/** 查询国家列表信息 */	
	public static final short REQ_NORMAL_COUNTRY_LIST  =5158;	//Request 普通国家名称列表
	public static final short RESP_NORMAL_COUNTRY_LIST = (short)-31706; //Response 普通国家名称列表
	
	/** 国家war 申请 */	
	public static final short REQ_COUNTRY_ALLIANCE  	= 5156;	//Request 宣战国家操作
	/**
	 * These three country responses are declared ahead of their requests and use the RESQ_ prefix.
	 * Their values still keep the offset; for example REQ_COUNTRY_ABDICATE 5167 - 36864 = -31697.
	 */
	public static final short RESQ_COUNTRY_ABDICATE = (short)-31697;	//Response 国家禅让操作
	public static final short RESQ_COUNTRY_MILITARY = (short)-31698;	//Response 国家征兵操作
	public static final short RESQ_COUNTRY_CANCEL_ABDICATE = (short)-31699;	//Response 取消国家禅让
	public static final short REQ_COUNTRY_ABDICATE  	= 5167;	//Request 国家禅让操作
	public static final short REQ_COUNTRY_CANCEL_ABDICATE = 5165;	//Request 取消国家禅让
	public static final short REQ_COUNTRY_MILITARY  	= 5166;	//Request 国家征兵操作
	public static final short REQ_COUNTRY_NEWS = 5164;	//Request 国家新闻
	public static final short RESP_COUNTRY_NEWS = (short)-31700;	//Response 国家新闻
	
	/** 国家war 申请 */	
	public static final short REQ_COUNTRY_APPLY_RESOURCE  	= 5154;	
	/**
	 * REQ_COUNTRY_APPLY_RESOURCE, at 5154, is matched by value by RESP_COUNTRY_APPLY_RESOURCE at
	 * -31710 in the country block further down. This subsidy request is two lower, at 5152.
	 */
	public static final short REQ_COUNTRY_GET_SUBSIDY  	= 5152;	
	public static final short RESP_COUNTRY_GET_SUBSIDY  	= (short)-31712;	
	
	/* 良民状态 */	
	public static final short REQ_SOCIAL_NEED_UPDATE_INFO 			 = 6157;  
	/**
	 * Social requests occupy 6144 to 6157; this recent-contacts request is 6154 and its response
	 * is -30710.
	 */
	public static final short REQ_SOCIAL_LAST_MAIL_ROLES 			 = 6154; /**< 最近联系人列表 */	
	/* 宗门 */	
	public static final short REQ_SOCIAL_INFO 			 = 6144; /**< 社交关系信息 */	
	public static final short REQ_SOCIAL_CLAN_REQ_LIST           = 6146; /**< 请求加入我的宗门列表 */	
    public static final short REQ_SOCIAL_CLAN_REQ_ROLE_LIST      = 6148; /**< 邀请加入宗门角色列表 */	
    public static final short REQ_SOCIAL_BROTHER_REQ_LIST        = 6152; /**< 结义请求列表 */	
    public static final short REQ_SOCIAL_CLAN_BATTLEREPORT_LIST  = 6150; /**< 挑战榜 */	
    
	/**
	 * Social responses mirror the requests, each 36864 below: 6157 gives -30707 and 6144 gives
	 * -30720.
	 */
	public static final short RESP_SOCIAL_NEED_UPDATE_INFO 			 = (short)-30707;  
	public static final short RESP_SOCIAL_LAST_MAIL_ROLES 			 = (short)-30710; /**< 最近联系人列表 */	
	/* 宗门 */	
	public static final short RESP_SOCIAL_INFO 			 = (short)-30720; /**< 社交关系信息 */	
	public static final short RESP_SOCIAL_CLAN_REQ_LIST           = (short)-30718; /**< 请求加入我的宗门列表 */	
	public static final short RESP_SOCIAL_CLAN_REQ_ROLE_LIST      = (short)-30716; /**< 邀请加入宗门角色列表 */	
	/* 结义 */	
	public static final short RESP_SOCIAL_BROTHER_REQ_LIST        = (short)-30712; /**< 结义请求列表 */	
	public static final short RESP_SOCIAL_CLAN_BATTLEREPORT_LIST  = (short)-30714; /**< 挑战榜 */	
	
	/**
	 * Monster-appearance pair: 5632 - 36864 = -31232.
	 */
	public static final short REQ_ARMYACTION = 5632; /** 野怪出现  */	
	public static final short RESP_ARMYACTION = (short)-31232; /** 野怪出现  */	
	/**
	 * Enemy-list pair at 5472 and -31392, next to the expedition last-attacked-fief codes at 5474.
	 */
	public static final short REQ_ROLE_ENEMY_LIST = 5472; /** 仇人列表  */	
	public static final short RESP_ROLE_ENEMY_LIST = (short)-31392; /** 仇人列表  */	
	
	/** 探测 */	
	public static final short REQ_DETECT = 5419; 
	/**
	 * The detect and detect-consume requests are two apart, 5419 and 5421, with responses -31445
	 * and -31443.
	 */
	public static final short RESP_DETECT = (short)-31445; 
	
	public static final short REQ_DETECT_CONSUME = 5421; 
	public static final short RESP_DETECT_CONSUME = (short)-31443; 
	
	/** 驻军 */	
	public static final short REQ_EXPEDITION_LAST_GARRISON_LIST = 5488; //Request 最近驻军列表	
	/**
	 * Garrison codes 5488 and 5490 continue two apart, followed by the resource list at 5492 and
	 * the caravan give-up at 5494.
	 */
	public static final short RESP_EXPEDITION_LAST_GARRISON_LIST = (short)-31376; //Response 最近驻军列表	
	
	/** 驻军边境城市 */	
	public static final short REQ_EXPEDITION_GARRISON_EDGE_CITYS = 5490; 
	public static final short RESP_EXPEDITION_GARRISON_EDGE_CITYS = (short)-31374; 
	
	/** 资源 */	
	/** 远征 */	
	public static final short REQ_EXPEDITION_OWN_RESOURCE_LIST = 5492;	
	/**
	 * Expedition requests fall in two runs, 5376 to 5378 and 5408 to 5416, plus 5474 and 5492.
	 * Each response here is its request minus 36864; for example 5410 gives -31454.
	 */
	public static final short RESP_EXPEDITION_OWN_RESOURCE_LIST = (short)-31372;	
	public static final short REQ_EXPEDITION_CITY_LIST = 5376;	
	public static final short RESP_EXPEDITION_CITY_LIST = (short)-31488;	
	public static final short REQ_EXPEDITION_LAST_ATT_CITY_LIST = 5378;	
	public static final short RESP_EXPEDITION_LAST_ATT_CITY_LIST = (short)-31486;	
	public static final short REQ_EXPEDITION_LAST_ATT_FIEF_LIST = 5474;	
	public static final short RESP_EXPEDITION_LAST_ATT_FIEF_LIST = (short)-31390;	
	public static final short REQ_EXPEDITION_PRE_INFO = 5408;	
	public static final short RESP_EXPEDITION_PRE_INFO = (short)-31456;	
	public static final short REQ_EXPEDITION = 5410;	
	public static final short RESP_EXPEDITION = (short)-31454;	
	public static final short REQ_EXPEDITION_FORCE_RECALL = 5414;	
	public static final short RESP_EXPEDITION_FORCE_RECALL = (short)-31450;	
	public static final short REQ_EXPEDITION_SPEEDUP = 5412;	
	public static final short RESP_EXPEDITION_SPEEDUP = (short)-31452;	
	public static final short REQ_EXPEDITION_CHANGE_STRATEGY = 5416;	
	public static final short RESP_EXPEDITION_CHANGE_STRATEGY = (short)-31448;	
	
	/**
	 * Livelihood info uses the upper-range offset: 25218 - 32768 = -7550.
	 */
	public static final short REQ_COUNTRY_LIVELIHOOD_INFO = 25218;	
	public static final short RESP_COUNTRY_LIVELIHOOD_INFO = (short)-7550;	
	
	/** 在线邮箱 */	
	public static final short REQ_MAIL_SET  = 25225;	
	/**
	 * Mail-settings pair, 25225 - 32768 = -7543, one above REQ_GENERAL_EXTEND at 25224.
	 */
	public static final short RESP_MAIL_SET = (short)-7543;	
	
	
	/** 城市   */	
	public static final short REQ_CITY_YIELD     =4909;  /**设施产出 */	
	/**
	 * City requests cluster from 4864 to 4934. The trailing notes on some of them describe payload
	 * fields, but this class supplies only the opcode values for them.
	 */
	public static final short REQ_CITY_FIEFLIST     =4864;  
	public static final short REQ_CITY_FIEF_EXPEL     =4896;  /**驱逐   cityId:城市id, List<roleId>:驱逐列表 */	
	public static final short REQ_CITY_GARRISONLIST     =4866;  
	public static final short REQ_CITY_REPAIR     =4868;  /* 修筑  int[]:修筑人id */	
	public static final short REQ_CITY_ATT_DEF_ADD_INFO     =4869;  /* 获取加成信息  */	
	public static final short REQ_CITY_REPAIR_RANK     =4870;  /* 修筑排行  */	
	public static final short REQ_CITY_MODIFY_NOTICE     =4872;  /* 公告更新 String[] 0:houseId,1:notice(公告内容) */	
	public static final short REQ_CITY_ROLE_LIST     =4877;  /* 受影响用户列表 传cityId */	
	public static final short REQ_ROLE_CITY_LIST     =4879;  /* 角色相关城市  */	
	/**
	 * The trailing note lists six indexed fields for this request. Their order is an agreement
	 * with the receiver and is separate from the opcode value 4875.
	 */
	public static final short REQ_CITY_APPLY_FIEF     =4875;  /* 申请封地  byte[] 0:itemid,1:主城id,2:roleId(贿赂id),3:paySubType(付费方式),4:商都id(-1,),5:index*/	
	public static final short REQ_ROLE_FIEF_LIST     =4880;  /* 角色相关领地  */	
	public static final short REQ_CITYOWNER_CAMPAIGN_ROLELIST     =4932;  /* 参与角色列表  */	
	/** 城池 */	

	
	
	public static final short REQ_CITY_GARRISON          = 4886; 	
	/**
	 * The city garrison and city info requests, 4886 and 4888, are matched at -31978 and -31976.
	 */
	public static final short REQ_CITY_INFO          = 4888; 	
	/* 郡主军团征召 */	
	public static final short REQ_CITYOWNER_CAMPAIGN_ROLEINFO = 4930;  //请求参与信息
	public static final short REQ_CITYOWNER_CAMPAIGN_CTRL  = 4934; //参与操作
	public static final short REQ_CITYOWNER_CAMPAIGN_INFO  = 4928; //获取主城信息
	/* 获取攻城倒计时 */	
	public static final short REQ_FIGHTING_CITY     = 4114;	
	
	/**
	 * Siege-countdown response, 4114 - 36864 = -32750. Its request is declared in the city section
	 * but falls numerically among the login codes.
	 */
	public static final short RESP_FIGHTING_CITY        = (short)-32750;	
	public static final short RESP_CITY_YIELD     =(short)-31955; 	
	public static final short RESP_CITY_FIEFLIST     =(short)-32000; 	
	public static final short RESP_CITY_FIEF_EXPEL     =(short)-31968; 	
	public static final short RESP_CITY_GARRISONLIST     =(short)-31998; 	
	public static final short RESP_CITY_REPAIR     =(short)-31996; 	
	public static final short RESP_CITY_ATT_DEF_ADD_INFO     =(short)-31995; 	
	public static final short RESP_CITY_REPAIR_RANK     =(short)-31994; 	
	public static final short RESP_CITY_MODIFY_NOTICE     =(short)-31992; 	
	public static final short RESP_CITY_ROLE_LIST     =(short)-31987; 	
	public static final short RESP_ROLE_CITY_LIST     =(short)-31985; 	
	/**
	 * The apply-fief response at -31989 is declared between the role-city and role-fief responses,
	 * but by value it pairs with request 4875.
	 */
	public static final short RESP_CITY_APPLY_FIEF     =(short)-31989; 	
	public static final short RESP_ROLE_FIEF_LIST     =(short)-31984; 	
	public static final short RESP_CITYOWNER_CAMPAIGN_ROLELIST     =(short)-31932; 	
	public static final short RESP_CITY_GARRISON          = (short)-31978; 	
	public static final short RESP_CITY_INFO          = (short)-31976;  	
	public static final short RESP_CITYOWNER_CAMPAIGN_CTRL = (short)-31930; //参与操作
	public static final short RESP_CITYOWNER_CAMPAIGN_INFO  = (short)-31936; //获取主城信息
	public static final short RESP_CITYOWNER_CAMPAIGN_ROLEINFO  = (short)-31934; //自己参与信息
	
	
	public static final short REQ_CITY_TOTEM_CTRL  = 4917;
	public static final short RESP_CITY_TOTEM_CTRL  = (short)-31946;
	public static final short REQ_CITY_TOTEM_INFO = 4918;
	public static final short RESP_CITY_TOTEM_INFO = (short)-31947;
	/**皇城 */	
	public static final short REQ_CITY_COLLECTION = 4912;
	public static final short RESP_CITY_COLLECTION = (short)-31952;
	public static final short REQ_CITY_COUNTRY_COLLECT = 4916;
	public static final short RESP_CITY_COUNTRY_COLLECT = (short)-31948;
	public static final short REQ_CITY_COUNTRY_COLLECT_INFO = 4914;
	public static final short RESP_CITY_COUNTRY_COLLECT_INFO = (short)-31950;
	/** 城池 */	
	public static final short REQ_CITY_AWORD = 4892;
	public static final short RESP_CITY_AWORD = (short)-31972;
	public static final short REQ_CITY_CONNECT_CITY = 4891;
	public static final short RESP_CITY_CONNECT_CITY = (short)-31973;
	/** 修建 */	
	public static final short REQ_CITY_TRAIT_INFO = 4898;
	public static final short REQ_CITY_TRAIT_LEVELUP = 4900;
	public static final short REQ_CITY_RESET_TAX = 4902;
	public static final short RESP_CITY_TRAIT_INFO = (short)-31966;
	public static final short RESP_CITY_TRAIT_LEVELUP = (short)-31964;
	public static final short RESP_CITY_RESET_TAX = (short)-31962;
	/** 腰牌交换 */	
	public static final short REQ_CITY_CHANGESHOWRESIDEPERMISSION = 4907; //Request 腰牌交换
	public static final short RESP_CITY_CHANGESHOWRESIDEPERMISSION = (short)-31957; //Response 腰牌交换
	
	
	/** 巡检 */	
	public static final short REQ_CITY_FORCERECALL = 4884; //Request 巡检
	public static final short RESP_CITY_FORCERECALL = (short)-31980; //Response 巡检
	/** 强制驱逐 */	
	public static final short REQ_CITY_FORCEEXPEL = 4882; //Request 强制驱逐
	public static final short RESP_CITY_FORCEEXPEL = (short)-31982; //Response 强制驱逐
	/** 圣旨 */	
	public static final short REQ_FORCEMAP_CITY  =4498;//圣旨出现字段
	public static final short REQ_FORCEMAP_DATA  =4496;//请求圣旨信息
	public static final short RESP_FORCEMAP_CITY      = (short)-32366; //Response 圣旨出现字段
	public static final short RESP_FORCEMAP_DATA      = (short)-32368; //Response 圣旨信息
	
	/**  演义殿 */	
	public static final short REQ_CHIEVE_LIST             = 4480; //Request 成就列表
	public static final short RESP_CHIEVE_LIST            = (short)-32384; //Response 成就列表
	public static final short REQ_CHIEVE_FLUSH            = 4482; //Request 成就进度刷新
	public static final short RESP_CHIEVE_FLUSH           = (short)-32382; //Response 成就进度刷新
	public static final short REQ_CHIEVE_DETAIL           = 4484; //Request 成就详情
	public static final short RESP_CHIEVE_DETAIL          = (short)-32380; //Response 成就详情
	public static final short REQ_CHIEVE_TITLELIST        = 4486; //Request 成就称号列表
	public static final short RESP_CHIEVE_TITLELIST       = (short)-32378; //Response 成就称号列表
	public static final short REQ_CHIEVE_ACTIVATION_TITLE = 4488; //Request 称号激活
	public static final short RESP_CHIEVE_ACTIVATION_TITLE= (short)-32376; //Response 称号激活
	public static final short REQ_CHIEVE_ACTIVATION_USEGOLD =4490; //Request 称号激活 以元宝激活，否则以贡献激活
	public static final short RESP_CHIEVE_ACTIVATION_USEGOLD=(short)-32374; //Response 称号激活 以元宝激活
	public static final short REQ_CHIEVE_SHOWCTRL           =4491; //Request 称号展示 和取消激活
	public static final short RESP_CHIEVE_SHOWCTRL          =(short)-32373; //Response 称号展示 和取消激活
	
	
	
	
	
	
	/** 国家 */	
	public static final short REQ_COUNTRY_VAGRANT_SET                  = 5148; 	//Request 外人的设置
	public static final short RESP_COUNTRY_VAGRANT_SET                 = (short)-31716;
	public static final short REQ_COUNTRY_VAGRANT_LIST                 = 5146; 	//Request 外人列表的查询
	public static final short RESP_COUNTRY_VAGRANT_LIST                = (short)-31718;
	public static final short REQ_COUNTRY_DUTY_CTRL                 	= 5144; 	//Request 官职操作
	public static final short RESP_COUNTRY_DUTY_CTRL                 		= (short)-31720; 	//Response 官职操作
	public static final short REQ_COUNTRY_DUTY_LIST                 	= 5142; 	//Request 官职列表的查询
	public static final short RESP_COUNTRY_DUTY_LIST                 	= (short)-31722; //Response 官职列表的查询
	public static final short REQ_COUNTRY_REQJOIN_CTRL                 = 5140; 	//Request 申请加入操作
	public static final short RESP_COUNTRY_REQJOIN_CTRL                 = (short)-31724; //Response 申请加入操作
	public static final short REQ_COUNTRY_REQJOIN_SET                  = 5138; 	//Request 申请加入设置
	public static final short RESP_COUNTRY_REQJOIN_SET                  = (short)-31726; //Response 申请加入设置
	public static final short REQ_COUNTRY_REQJOIN_LIST                 = 5136; 	//Request 申请加入列表
	public static final short RESP_COUNTRY_REQJOIN_LIST                = (short)-31728; //Response 申请加入列表
	public static final short REQ_COUNTRY_NOTICE_MODIFY                = 5134; 	//Request 国家公告修改
	public static final short RESP_COUNTRY_NOTICE_MODIFY                = (short)-31730; //Response 国家公告修改
	public static final short REQ_COUNTRY_DONATE_RESOUTCE                = 5132; 	//Request 捐献资源
	public static final short RESP_COUNTRY_DONATE_RESOUTCE                = (short)-31732; //Response 捐献资源
	public static final short REQ_COUNTRY_POINTADD                 		= 5128; 	//Request 加点
	public static final short RESP_COUNTRY_POINTADD                		= (short)-31736; //Response 加点
	public static final short REQ_COUNTRY_DONATE_INTEGRAL                  = 5130; 	//Request 捐献积分
	public static final short RESP_COUNTRY_DONATE_INTEGRAL                 = (short)-31734; 	//Response 捐献积分
	public static final short REQ_COUNTRY_TOPLIST                  		= 5122; 	//Request 国家排行
	public static final short RESP_COUNTRY_TOPLIST                 		= (short)-31742; 	//Response 国家排行
	public static final short REQ_COUNTRY_MEMBER_CTRL                     = 5120; 	//Request 国家成员操作
	public static final short RESP_COUNTRY_MEMBER_CTRL                     = (short)-31744; 	//Response 国家成员操作
	public static final short REQ_COUNTRY_CITYLIST                     = 5124; 	//Request//推荐迁往城市列表
	public static final short RESP_COUNTRY_CITYLIST                    = (short)-31740; 	//Response//推荐迁往城市列表
	public static final short REQ_COUNTRY_ROLELIST                     = 5126; 	//Request//国家成员列表
	public static final short RESP_COUNTRY_ROLELIST                    = (short)-31738; 	//Response//国家成员列表
	/**
	 * Resource assignment and its tip are adjacent, at 5150 and 5149, with responses -31714 and
	 * -31715.
	 */
	public static final short REQ_COUNTRY_ASSIGN_RESOURCE                = 5150; 	//Request 国家领主划款
	public static final short RESP_COUNTRY_ASSIGN_RESOURCE                = (short)-31714; 	//Response 国家领主划款
	public static final short REQ_COUNTRY_ASSIGN_RESOURCE_TIP                = 5149; 	//Request 国家领主划款提示
	public static final short RESP_COUNTRY_ASSIGN_RESOURCE_TIP                = (short)-31715; 	//Response 国家领主划款提示
	/**
	 * These two responses match by value requests declared in earlier blocks: 5154 for resource
	 * application and 5156 for the war declaration.
	 */
	public static final short RESP_COUNTRY_APPLY_RESOURCE                = (short)-31710; 	//Response 申请资源
	public static final short RESP_COUNTRY_ALLIANCE                = (short)-31708; 	//Response 宣战国家操作
	public static final short REQ_COUNTRY_RELATION_CTRL     	= 5160; 	//Request 国家关系操作
	public static final short RESP_COUNTRY_RELATION_CTRL     	= (short)-31704; 	//Response 国家关系操作

	/**
	 * 5456 - 36864 = -31408. The country city list follows two above, at 5458.
	 */
	public static final short REQ_ENEMY_COUNTRY_LIST  =5456;	//Request 宣战国家名称列表
	public static final short RESP_ENEMY_COUNTRY_LIST = (short)-31408; //Response 宣战国家名称列表
	
	
	
	
	/**
	 * Corps mall info and buy are 25209 and 25208 and use the upper-range offset: 25209 - 32768 =
	 * -7559.
	 */
	public static final short REQ_CORPSMALL_INFO 			= 25209;	
	public static final short REQ_CORPSMALL_BUY 			= 25208;
	
	public static final short RESP_CORPSMALL_INFO 			= (short)-7559;	
	public static final short RESP_CORPSMALL_BUY 			= (short)-7560;
	/** 经验倍率  */	
	public static final short REQ_TXOPEN_UPDATE_EXPRATE     = 24576; 
	public static final short RESP_TXOPEN_UPDATE_EXPRATE    = (short)-8192; 
	
	/** 获取好友列表 */	
	public static final short REQ_TXOPEN_FRIENDINFO         = 24577; 
	public static final short RESP_TXOPEN_FRIENDINFO        = (short)-8191; 
	
	/** 任务信息列表 */	
	public static final short REQ_TXOPEN_TASKLIST             = 24578; 
	public static final short RESP_TXOPEN_TASKLIST            = (short)-8190; 
	
	/** 任务奖励 */	
	public static final short REQ_TXOPEN_REWARD             = 24579; 
	public static final short RESP_TXOPEN_REWARD            = (short)-8189; 
	
	/** 平台动态 */	
	public static final short REQ_TXOPEN_DYNAMICS            = 24580; 
	public static final short RESP_TXOPEN_DYNAMICS           = (short)-8188; 
	
	/** 每日活动领取信息 */	
	public static final short REQ_TXOPEN_UPDATE_BASEINFO  = 24581; 
	public static final short RESP_TXOPEN_UPDATE_BASEINFO = (short)-8187; 
	
	/** 玩家每日活动任务信息更新 */	
	public static final short REQ_TXOPEN_UPDATE_DAYTASK_INFO  = 24583; 
	public static final short RESP_TXOPEN_UPDATE_DAYTASK_INFO = (short)-8185; 
	
	/** 玩家领取每日活动任务奖励 */	
	public static final short REQ_TXOPEN_GAIN_DAYTASK_AWARD  = 24584; 
	public static final short RESP_TXOPEN_GAIN_DAYTASK_AWARD = (short)-8184; 
	
	/** 玩家升级奖励信息更新 */	
	public static final short REQ_TXOPEN_UPDATE_LEVELUPTASK_INFO  = 24585; 
	public static final short RESP_TXOPEN_UPDATE_LEVELUPTASK_INFO = (short)-8183; 
	
	/** 玩家升级领取奖励 */	
	public static final short REQ_TXOPEN_GAIN_LEVELUPTASK_AWARD  = 24586; 
	public static final short RESP_TXOPEN_GAIN_LEVELUPTASK_AWARD = (short)-8182; 
	
	/** 玩家VIP状态更新 */	
	public static final short REQ_TXOPEN_UPDATE_VIP_STATE  = 24588; 
	public static final short RESP_TXOPEN_UPDATE_VIP_STATE = (short)-8180; 
	
	/** 充值直接购买道具 */	
	public static final short REQ_TXOPEN_DIRECT_BUY= 24587; 
	/**
	 * Direct buy is 24587, declared after 24588, and its response -8181 sits just below the
	 * VIP-state response -8180.
	 */
	public static final short RESP_TXOPEN_DIRECT_BUY = (short)-8181; 
	
	/** 每日任务信息更新 */	
	public static final short REQ_TXMZ_UPDATE_DAYTASK_INFO  = 24592; 
	/**
	 * The second platform block steps by two from 24592 to 24600, with responses from -8176 to
	 * -8168, still 32768 below their requests.
	 */
	public static final short RESP_TXMZ_UPDATE_DAYTASK_INFO = (short)-8176; 
	
	/** 领取每日任务奖励 */	
	public static final short REQ_TXMZ_GAIN_DAYTASK_AWARD   = 24594; 
	public static final short RESP_TXMZ_GAIN_DAYTASK_AWARD   = (short)-8174; 
	
	/** 升级奖励信息更新 */	
	public static final short REQ_TXMZ_UPDATE_LEVELUPTASK_INFO   = 24596; 
	public static final short RESP_TXMZ_UPDATE_LEVELUPTASK_INFO   = (short)-8172; 
	
	/** 领取升级奖励 */	
	public static final short REQ_TXMZ_GAIN_LEVELUPTASK_AWARD   = 24598; 
	public static final short RESP_TXMZ_GAIN_LEVELUPTASK_AWARD   = (short)-8170; 
	
	/** VIP状态更新 */	
	public static final short REQ_TXMZ_UPDATE_VIP_STATE   = 24600; 
	public static final short RESP_TXMZ_UPDATE_VIP_STATE   = (short)-8168; 
	
	/** 分享信息 */	
	public static final short REQ_SHAREINFO  = 25202; 
	/**
	 * Share-info pair: 25202 - 32768 = -7566. The escort codes continue from 25203.
	 */
	public static final short RESP_SHAREINFO  = (short)-7566; 
	
	/** 押镖  */	
	public static final short REQ_YABIAO_INFO = 25203;//押镖信息
	/**
	 * Escort codes rise by one from 25203 to 25207, with responses from -7565 to -7561.
	 */
	public static final short RESP_YABIAO_INFO = (short)-7565; 
	public static final short REQ_YABIAO_MY_LIST = 25204;//自己的押镖列表
	public static final short RESP_YABIAO_MY_LIST = (short)-7564; 
	public static final short REQ_YABIAO_RULE = 25205;//押镖规则
	public static final short RESP_YABIAO_RULE = (short)-7563; 
	public static final short REQ_YABIAO_ACTIVE = 25206;//激活押镖
	public static final short RESP_YABIAO_ACTIVE = (short)-7562;
	public static final short REQ_YABIAO_BUYKEY = 25207;//购买钥匙
	public static final short RESP_YABIAO_BUYKEY = (short)-7561;
	/** 寻宝 */	
	public static final short REQ_XUNBAO_INFO         = (short)25210; 
	public static final short RESP_XUNBAO_INFO        = (short)-7558; 
	public static final short REQ_XUNBAO_ITEMUSE         = (short)25211; 
	public static final short RESP_XUNBAO_ITEMUSE        = (short)-7557; 
	public static final short REQ_XUNBAO_RULE         = (short)25212; 
	public static final short RESP_XUNBAO_RULE        = (short)-7556; 
	/** 寻宝丢弃 */	
	public static final short REQ_XUNBAO_DISCARD         = (short)25213; 
	public static final short RESP_XUNBAO_DISCARD        = (short)-7555; 
	/** 寻宝详情 */	
	public static final short REQ_XUNBAO_DETAIL         = (short)25214; 
	public static final short RESP_XUNBAO_DETAIL        = (short)-7554; 
	/** 免费寻宝城市列表 */	
	public static final short REQ_XUNBAO_FREE_TREASURE_CITY_LIST         = (short)25362; 
	/**
	 * The free-treasure city list jumps to 25362, with response -7406, next to the interior codes
	 * that end at 25361.
	 */
	public static final short RESP_XUNBAO_FREE_TREASURE_CITY_LIST        = (short)-7406; 
	
	/** 武将历练  */	
	public static final short REQ_GENERAL_EQUIP_LIANHUN_MATERIALINFO = 25215; 
	/**
	 * 25215 - 32768 = -7553; the three lianhun pairs run from 25215 to 25217.
	 */
	public static final short RESP_GENERAL_EQUIP_LIANHUN_MATERIALINFO = (short)-7553; 
	/** 武将历练  */	
	public static final short REQ_GENERAL_EQUIP_LIANHUN         =  25216; 
	public static final short RESP_GENERAL_EQUIP_LIANHUN        = (short)-7552; 
	/** 武将历练规则  */	
	public static final short REQ_GENERAL_EQUIP_LIANHUN_RULE         =  25217; 
	public static final short RESP_GENERAL_EQUIP_LIANHUN_RULE        = (short)-7551; 
	
	/** 挂机剿匪  */	
	public static final short REQ_AUTO_HITBANDIT_SETINFO         =  25221; 
	/**
	 * Auto-bandit settings use 25221 and 25222, matched at -7547 and -7546.
	 */
	public static final short RESP_AUTO_HITBANDIT_SETINFO        = (short)-7547; 
	public static final short REQ_AUTO_HITBANDIT_SET         =  25222; 
	public static final short RESP_AUTO_HITBANDIT_SET        = (short)-7546; 
	/** 聊天设置  */	
	public static final short REQ_CHAT_SET         =  25223; 
	/**
	 * Chat-settings pair, 25223 - 32768 = -7545.
	 */
	public static final short RESP_CHAT_SET        = (short)-7545; 
	
	/** 亲密度  */	
	public static final short REQ_VIP_ITEM         =  25121; 
	/**
	 * VIP item codes 25121 to 25124 sit just above the VIP function list at 25120, with responses
	 * -7647 to -7644.
	 */
	public static final short RESP_VIP_ITEM        = (short)-7647; 
	/** 亲密切换物品  */	
	public static final short REQ_VIP_ITEM_SWITCH         =  25122; 
	public static final short RESP_VIP_ITEM_SWITCH        = (short)-7646; 
	/** 亲密记录  */	
	public static final short REQ_VIP_ITEM_RECORD         =  25123; 
	public static final short RESP_VIP_ITEM_RECORD        = (short)-7645; 
	/** 亲密度增加  */	
	public static final short REQ_VIP_ADDFEALTY_INFO         =  25124; 
	public static final short RESP_VIP_ADDFEALTY_INFO        = (short)-7644; 
	
	/** 客服邮件  */	
	public static final short REQ_KEFU_MAIL_LIST         =  25136; 
	/**
	 * The customer-service mail list, 25136, pairs with -7632, and talk, 25138, with -7630, at the
	 * upper-range offset.
	 */
	public static final short RESP_KEFU_MAIL_LIST        = (short)-7632; 
	public static final short REQ_KEFU_MAIL_TALK         =  25138; 
	public static final short RESP_KEFU_MAIL_TALK        = (short)-7630; 
	public static final short REQ_KEFU_MAIL_SEND         =  25140; 
	public static final short REQ_KEFU_MAIL_TYPE         =  25141; 
	public static final short RESP_KEFU_MAIL_TYPE        = (short)-7626; 
	public static final short REQ_KEFU_MAIL_CLOSE        =  25143; 
	
	/** 内政  */	
	public static final short REQ_INTERIOR_INFO         =  25344; 
	/**
	 * Interior codes: 25344 gives -7424, 25351 gives -7417 and 25361 gives -7407, each pair 32768
	 * apart.
	 */
	public static final short RESP_INTERIOR_INFO        = (short)-7424; 
	public static final short REQ_INTERIOR_ITEM_USE         =  25351; 
	public static final short RESP_INTERIOR_ITEM_USE        = (short)-7417; 
	public static final short REQ_INTERIOR_STATIC         =  25361; 
	public static final short RESP_INTERIOR_STATIC        = (short)-7407; 
	
	/** 文官  */	
	public static final short REQ_WENGUAN_ROLE_LIST         =  25350; 
	/**
	 * The civil-official codes 25349, 25350 and 25352 interleave with the interior item code 25351
	 * declared above.
	 */
	public static final short RESP_WENGUAN_ROLE_LIST        = (short)-7418; 
	
	public static final short REQ_WENGUAN_SET_NAME         =  25352; 
	public static final short RESP_WENGUAN_SET_NAME        = (short)-7416; 
	
	
	public static final short REQ_WENGUAN_ROLE_CTRL       =  25349; 
	public static final short RESP_WENGUAN_ROLE_CTRL      = (short)-7419; 
	
	
	
	/** 外交武将操作  */	
	public static final short REQ_RENMING_ROLE_CTRL         =  25348; 
	/**
	 * The diplomacy and rites codes fill 25348 down to 25345 in declaration order, with responses
	 * -7420 down to -7423.
	 */
	public static final short RESP_RENMING_ROLE_CTRL        = (short)-7420; 
	
	/** 外交武将信息列表  */	
	public static final short REQ_LIBU_REFRESH_ROLE         =  25347; 
	public static final short RESP_LIBU_REFRESH_ROLE        = (short)-7421; 
	
	/** 礼部升级  */	
	public static final short REQ_LIBU_LEVELUP         =  25346; 
	public static final short RESP_LIBU_LEVELUP        = (short)-7422; 
	
	
	/** 礼部信息  */	
	public static final short REQ_LIBU_INFO         =  25345; 
	public static final short RESP_LIBU_INFO        = (short)-7423; 
	
	
	/** 资源仓库相关  */	
	public static final short REQ_HOUSE_REWARD        =  25442; 
	/**
	 * Warehouse reward (25442), levelup (25441) and repair (25443) are declared out of order. The
	 * responses -7326, -7327 and -7325 keep the pairing.
	 */
	public static final short RESP_HOUSE_REWARD       = (short)-7326; 
	public static final short REQ_HOUSE_LEVELUP        =  25441; 
	public static final short RESP_HOUSE_LEVELUP       = (short)-7327; 
	public static final short REQ_HOUSE_REPAIR        =  25443; 
	public static final short RESP_HOUSE_REPAIR       = (short)-7325; 
	
	/** 刑部  */	
	public static final short REQ_XINGBU_INFO        =  25446; 
	/**
	 * Justice-office codes rise by one from 25446 to 25448, with responses from -7322 to -7320.
	 */
	public static final short RESP_XINGBU_INFO       = (short)-7322; 
	public static final short REQ_XINGBU_USE_ROSTER        =  25447; 
	public static final short RESP_XINGBU_USE_ROSTER       = (short)-7321; 
	public static final short REQ_XINGBU_LOG        =  25448; 
	public static final short RESP_XINGBU_LOG       = (short)-7320; 
	
	
	/** VS战斗相关  */	
	public static final short REQ_VS_TEAMSTRA         =  25200; 
	/**
	 * VS codes step down by two from 25200 to 25184 as declared, with responses from -7568 to
	 * -7584; 25200 - 32768 = -7568.
	 */
	public static final short RESP_VS_TEAMSTRA        = (short)-7568; 
	
	public static final short REQ_VS_BATTLE         =  25198; 
	public static final short RESP_VS_BATTLE        = (short)-7570; 
	
	public static final short REQ_VS_ATTTIMES         =  25196; 
	public static final short RESP_VS_ATTTIMES        = (short)-7572; 
	
	public static final short REQ_VS_GENCHANGE         =  25194; 
	public static final short RESP_VS_GENCHANGE        = (short)-7574; 
	
	public static final short REQ_VS_SOLIDINFO         =  25192; 
	public static final short RESP_VS_SOLIDINFO        = (short)-7576; 
	
	public static final short REQ_VS_DAILYBONUS         =  25190; 
	public static final short RESP_VS_DAILYBONUS        = (short)-7578; 
	
	public static final short REQ_VS_SHOP         =  25188; 
	public static final short RESP_VS_SHOP        = (short)-7580; 
	
	public static final short REQ_VS_TOPLIST         =  25186; 
	public static final short RESP_VS_TOPLIST        = (short)-7582; 
	
	public static final short REQ_VS_INFO        =  25184; 
	public static final short RESP_VS_INFO        = (short)-7584; 
	
	/** 雇佣兵信息 */	
	public static final short REQ_MERCENARY_INFO         =  25168; 
	/**
	 * Mercenary info pair, 25168 - 32768 = -7600. The control request follows at 25170.
	 */
	public static final short RESP_MERCENARY_INFO        = (short)-7600; 
	public static final short REQ_MERCENARY_CTRL         =  25170; 
	
	/** 兵部  */	
	public static final short REQ_BINGBU_INFO         =  25424; 
	/**
	 * Military-ministry pair at 25424 and 25425, with responses -7344 and -7343.
	 */
	public static final short RESP_BINGBU_INFO        = (short)-7344; 
	public static final short REQ_BINGBU_REFRESH         =  25425; 
	public static final short RESP_BINGBU_REFRESH        = (short)-7343; 
	
	/**礼部任务**/
	public static final short REQ_LIBUTASK_INFO = 25408;	//Request 礼部任务
	/**
	 * Each rites-task pair carries the same trailing note. The pairs differ only by value: 25408
	 * to 25411 for requests and -7360 to -7357 for responses.
	 */
	public static final short RESP_LIBUTASK_INFO = (short)-7360;	//Response 礼部任务
	
	public static final short REQ_LIBUTASK_REFRESH = 25409;	//Request 礼部任务
	public static final short RESP_LIBUTASK_REFRESH = (short)-7359;	//Response 礼部任务
	
	public static final short REQ_LIBUTASK_DO = 25410;	//Request 礼部任务
	public static final short RESP_LIBUTASK_DO = (short)-7358;	//Response 礼部任务
	
	public static final short REQ_LIBUTASK_AWARD = 25411;	//Request 礼部任务
	public static final short RESP_LIBUTASK_AWARD = (short)-7357;	//Response 礼部任务
	
	/** 公会 设置 */	
	public static final short REQ_COUNTRY_CORP_APPLYSET = (short)5180;	//申请
	/**
	 * The (short) casts on the guild requests have no effect, because values like 5180 fit in a
	 * short. The responses keep the lower-range offset: 5180 - 36864 = -31684.
	 */
	public static final short RESP_COUNTRY_CORP_APPLYSET = (short)-31684;	//申请
	/** 公会修改公告 */	
	public static final short REQ_COUNTRY_CORP_NOTICE_MODIFY = (short)5182;	
	public static final short RESP_COUNTRY_CORP_NOTICE_MODIFY = (short)-31682;	
	/** 公会创建 */	
	public static final short REQ_COUNTRY_CORP_CREATE = (short)5170;	
	public static final short RESP_COUNTRY_CORP_CREATE = (short)-31694;	
	/** 获取公会列表 */	
	public static final short REQ_COUNTRY_CORP_LIST = (short)5168;	
	public static final short RESP_COUNTRY_CORP_LIST = (short)-31696;	
	/** 1: 获取公会基本信息 */	
	public static final short REQ_COUNTRY_CORP_INFO = (short)5172;	
	public static final short RESP_COUNTRY_CORP_INFO = (short)-31692;	
	/** 2: 获取已申请加入公会列表 */	
	public static final short REQ_COUNTRY_CORP_REQLIST = (short)5176;	
	public static final short RESP_COUNTRY_CORP_REQLIST = (short)-31688;	
	/** 3: 获取公会成员列表 */	
	public static final short REQ_COUNTRY_CORP_ROLELIST = (short)5174;	
	public static final short RESP_COUNTRY_CORP_ROLELIST = (short)-31690;	
	/** 申请审核  */	
	public static final short REQ_COUNTRY_CORP_MEMCTRL = (short)5178;	
	public static final short RESP_COUNTRY_CORP_MEMCTRL = (short)-31686;	
	/** 改名 */	
	public static final short REQ_COUNTRY_CORPS_RENAME = (short)5206;	
	/**
	 * Country rename (5205) and corps rename (5206) are declared corps first; the responses -31659
	 * and -31658 keep the pairing by value.
	 */
	public static final short REQ_COUNTRY_RENAME = (short)5205;	
	public static final short RESP_COUNTRY_CORPS_RENAME = (short)-31658;	
	public static final short RESP_COUNTRY_RENAME = (short)-31659;	
	public static final short REQ_COUNTRY_CREATE_CONVER_ARMY = (short)5204;	
	public static final short RESP_COUNTRY_CREATE_CONVER_ARMY = (short)-31660;		//转换士兵
	/* 可转换士兵列表 */	
	public static final short REQ_COUNTRY_CREATE_CAN_CONVER_SOLDIER_LIST = 5202; 
	public static final short RESP_COUNTRY_CREATE_CAN_CONVER_SOLDIER_LIST = (short)-31662; 
	public static final short REQ_COUNTRY_CREATE_MEM_CTRL = (short)5200; 
	public static final short RESP_COUNTRY_CREATE_MEM_CTRL = (short)-31664; 
	/* 公会创建相关 */
	public static final short REQ_COUNTRY_CREATE_APPLY_CANCEL = (short)5199; 	//取消申请 (关闭提示框反馈消息)
	public static final short REQ_COUNTRY_CREATE_APPLY_CTRL = (short)5197; 	//处理申请
	public static final short REQ_COUNTRY_CREATE_OWNITEM_ROLE_LIST = (short)5195; 	//获取持有公会创建令角色的列表
	public static final short REQ_COUNTRY_CREATE_APPLY_LIST = (short)5192; 	//审批列表
	public static final short REQ_COUNTRY_CREATE_ROLE_LIST = (short)5190; 	//已处理角色列表
	public static final short REQ_COUNTRY_CREATE_CITY_LIST = (short)5188; 	//已处理城池列表
	public static final short REQ_COUNTRY_CREATE_INFO = (short)5186; 	//已处理公会创建信息
	public static final short REQ_COUNTRY_CREATE = (short)5184; 	//国家创建
	public static final short REQ_COUNTRY_CORP_MAX_MEM_NUMUP = (short)5183; 	//公会玩法相关
	
	
	/**
	 * 5183 - 36864 = -31681, the response for the member-cap increase.
	 */
	public static final short RESP_COUNTRY_CORP_MAX_MEM_NUMUP = (short)-31681; 
	public static final short RESP_COUNTRY_CREATE_INFO = (short)-31678; 
	public static final short RESP_COUNTRY_CREATE = (short)-31680; 
	public static final short RESP_COUNTRY_CREATE_APPLY_CTRL = (short)-31667; 
	public static final short RESP_COUNTRY_CREATE_APPLY_CANCEL = (short)-31665; 
	public static final short RESP_COUNTRY_CREATE_APPLY_LIST = (short)-31672; 
	public static final short RESP_COUNTRY_CREATE_ROLE_LIST = (short)-31674; 
	public static final short RESP_COUNTRY_CREATE_CITY_LIST = (short)-31676; 
	public static final short RESP_COUNTRY_CREATE_OWNITEM_ROLE_LIST = (short)-31669; 
	
	
	
	
	
	/** 活跃度  */	
	public static final short REQ_ACTIVEVALUE_INFO = (short)25088; 
	/**
	 * Activity-value info pair: 25088 - 32768 = -7680.
	 */
	public static final short RESP_ACTIVEVALUE_INFO = (short)-7680; 
	public static final short REQ_ACTIVEVALUE_SIGN = (short)25090; 
	public static final short RESP_ACTIVEVALUE_SIGN = (short)-7676; 
	public static final short REQ_ACTIVEVALUE_FILL_SIGN = (short)25092; 
	public static final short RESP_ACTIVEVALUE_FILL_SIGN = (short)-7678; 
	public static final short REQ_ACTIVEVALUE_SIGN_CURRDAY_AWARD = (short)25093; 
	public static final short RESP_ACTIVEVALUE_SIGN_CURRDAY_AWARD = (short)-7675; 
	
	
	/**
	 * Sign award (25094) and user award (25096) pair with -7674 and -7672.
	 */
	public static final short REQ_ACTIVEVALUE_SIGN_AWARD = (short)25094; 
	public static final short RESP_ACTIVEVALUE_SIGN_AWARD = (short)-7674; 
	public static final short REQ_ACTIVEVALUE_AWARD = (short)25095; 
	public static final short REQ_ACTIVEVALUE_USER_AWARD = (short)25096; 
	public static final short RESP_ACTIVEVALUE_USER_AWARD = (short)-7672; 
	
	
	/**
	 * Works-ministry info pair, 25440 - 32768 = -7328, just below the warehouse codes that start
	 * at 25441.
	 */
	public static final short REQ_GONGBU_INFO        = (short)25440; 
	public static final short RESP_GONGBU_INFO        = (short)-7328; 
	public static final short REQ_HUBU_INFO        = (short)25376; //户部角色界面信息
	public static final short RESP_HUBU_INFO        = (short)-7392;
	
	/**户部**/
	public static final short REQ_HUBU_REAP_LIST = 25378;	
	public static final short RESP_HUBU_REAP_LIST = (short)-7390;	
	public static final short REQ_HUBU_PLANT = 25377;	
	public static final short RESP_HUBU_PLANT = (short)-7391;	
	public static final short REQ_HUBU_PLANT_LOG = 25381;	
	public static final short RESP_HUBU_PLANT_LOG = (short)-7387;	
	public static final short REQ_HUBU_PLAYR_PLANT_LIST = 25379;	
	public static final short RESP_HUBU_PLAYR_PLANT_LIST = (short)-7389;	
	public static final short REQ_HUBU_PLANT_PICK = 25380;	
	public static final short RESP_HUBU_PLANT_PICK = (short)-7388;	
	public static final short REQ_HUBU_PLANT_ACTION = 25382;	
	public static final short RESP_HUBU_PLANT_ACTION = (short)-7386;	
	
	
	/** 国家领主新增接口 */	
	public static final short REQ_COUNTRY_CITY_LIST  =5458;	//Request 国家管辖范围
	public static final short RESP_COUNTRY_CITY_LIST = (short)-31406; //Response 国家管辖范围
	
	//更新绑定数据
	public static  final short REQ_UPDATE_BUNDING_DATA = 25220; 
	public static  final short RESP_UPDATE_BUNDING_DATA = (short)-7548; 
	
	/** 遣散士兵 */	
	public static final short REQ_SOLDIER_DISSOLVE         = 4651;	
	public static final short RESP_SOLDIER_DISSOLVE        = (short)-32213;	
	
	/** 账户登录数据 */
	public static byte[] getAccountLoginData(String account, String password) {
		// Opens BaseIO's output stream registered under the name data. Each builder here repeats
		// the same open, write, copy and close sequence on that name, closing it again before it
		// returns.
		BaseIO.openDos("data");
		// Fields are written in the order account, password, channel, and the receiving side must
		// read them in that same order.
		BaseIO.writeUTF("data", account);
		BaseIO.writeUTF("data", password);
		// Appends the channel string from GameDef as the third field, in the place where the
		// registration builder writes its extraInfo.
		BaseIO.writeUTF("data", GameDef.getChannel());
		// Takes the written bytes while the stream is still open; closeDos comes afterwards, so
		// the array is captured first.
		byte[] data = BaseIO.dos2DataArray("data");
		// Closes the named stream so the next builder can open data again from the start.
		BaseIO.closeDos("data");
		return data;
	}
	
	/** 账户注册数据 */
	public static byte[] getAccountRegistData(String account, String password, String extraInfo) {
		// Uses the same stream name and sequence as the login builder, but the third string comes
		// from the caller's extraInfo instead of the channel.
		BaseIO.openDos("data");
		BaseIO.writeUTF("data", account);
		BaseIO.writeUTF("data", password);
		// extraInfo is written as a string in the third position; its content is up to the caller.
		BaseIO.writeUTF("data", extraInfo);
		// The bytes are captured before closing, as in the login builder.
		byte[] data = BaseIO.dos2DataArray("data");
		BaseIO.closeDos("data");
		return data;
	}
	
	/** 创建角色数据 */
	public static byte[] getCharactorCreateData(String name, byte type, int countryId) {
		// Character creation writes one string followed by two single bytes.
		BaseIO.openDos("data");
		BaseIO.writeUTF("data", name);
		// The type byte is written exactly as passed in.
		BaseIO.writeByte("data", type);
		// Only the low 8 bits of countryId are kept. For example, 12 stays 12, 200 becomes -56 as
		// a signed byte, and 300 becomes 44. Ids from 128 to 255 therefore come out negative, and
		// larger ones lose their high bits.
		BaseIO.writeByte("data", (byte) countryId);
		// The bytes are captured before the stream is closed, matching the other two builders.
		byte[] data = BaseIO.dos2DataArray("data");
		BaseIO.closeDos("data");
		return data;
	}
	
}
