package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseMath;
import valneRen.conn.PacketBuffer;
import valneRen.data.Country;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

/*
 对国家信息的操作
 */
public class CountryManager {

    static int BH = UtilAPI.getButtonHeight(8);

    static int FontH;
    //逻辑层通信
    static byte rolelist_return;    //角色列表 0 成员 1 排行

    public static short[] SecondContPos;
    static byte memberRank_labelidx;
    static byte trendlabel_idx;
    static int status;
    static boolean isReqTrendArmy;
    static boolean isReqTrendEvent;
    public static boolean isReqTdEnemy;

    static String[][] roleNames;
    static byte[][] roleLevels;
    static byte[][] roleSexs;
    static long[] roleHonors;
    static long[] roleOffers;
    static long[] roleFigCredits;
    static short[] roleDutys;
    static short[][] pages_Role;
    static short[] pages_ReqJoin;
    static String[] reqJoin_RoleNames;
    static byte[] reqJoin_RoleSexs;
    static byte[] reqJoin_RoleLevels;
    static short[][] pages_News;
    static String[] militaryTiles;
    static String[] eventContents;
    static long[] militaryId;
    static long[] eventTime;
    public static boolean isReqRecruit;
    static int countryJoinSet;

    //刷新角色列表
    static void flushRoleList(String src) {
        byte ty = BaseIO.readByte(src);
        // Type 4 is folded into slot 0, so it fills the same arrays as the member list and is also
        // read with a duty short per entry.
        if (ty == 4) ty = 0;
        // The four slots are allocated once and then reused. Each later packet replaces only the
        // row for its own type.
        if (roleNames == null) {
            roleNames = new String[4][];
            roleSexs = new byte[4][];
            roleLevels = new byte[4][];
            pages_Role = new short[4][2];
        }
        // The range check comes after the lazy allocation so that pages_Role.length exists. Any
        // type outside 0..3 returns before the page and entry fields are read, leaving the
        // previous lists untouched.
        if (ty < 0 || ty >= pages_Role.length) {
            return;
        }
        pages_Role[ty][0] = BaseIO.readShort(src);
        pages_Role[ty][1] = BaseIO.readShort(src);
        // The count is a signed byte, so at most 127 entries arrive per page. A negative count is
        // clamped to zero, which gives empty arrays instead of an allocation error.
        byte length = BaseIO.readByte(src);
        if (length < 0) {
            length = 0;
        }
        //初始化数组
        if (ty == 0) {
            // Only the value array for this type is replaced. The arrays for the other types keep
            // the data from their last packet.
            roleDutys = new short[length];
        } else if (ty == 1) {
            roleHonors = new long[length];
        } else if (ty == 2) {
            roleOffers = new long[length];
        } else if (ty == 3) {
            roleFigCredits = new long[length];
        }
        roleNames[ty] = new String[length];
        roleSexs[ty] = new byte[length];
        roleLevels[ty] = new byte[length];
        // The read order per entry (name, sex, level, then the type-specific value) must match the
        // server layout. A short is read for type 0 and a long for types 1 to 3.
        for (int i = 0; i < length; i++) {
            roleNames[ty][i] = BaseIO.readUTF(src);
            roleSexs[ty][i] = BaseIO.readByte(src);
            roleLevels[ty][i] = BaseIO.readByte(src);
            if (ty == 0) {
                roleDutys[i] = BaseIO.readShort(src);
            } else if (ty == 1) {
                roleHonors[i] = BaseIO.readLong(src);
            } else if (ty == 2) {
                roleOffers[i] = BaseIO.readLong(src);
            } else if (ty == 3) {
                roleFigCredits[i] = BaseIO.readLong(src);
            }
        }
        // rolelist_return decides which screen's list is rebuilt. 0 rebuilds the member list and 1
        // rebuilds the rank list.
        if (rolelist_return == 0) {
            if (roleNames == null || roleNames[0] == null) {
                return;
            }
            ItemList.destroy("member");
            // The member list is always built from slot 0, whatever type this packet carried.
            ItemList.newItemList("member", new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5), (short) (UtilAPI.ComSecondUI_W - 15), (short) (UtilAPI.ComSecondUI_CONTENT_H - 20 - BH * 2)});
            for (int i = 0; i < roleNames[0].length; i++) {
                ItemList.addItem("member", FontH + 6);
            }
        } else if (rolelist_return == 1) {
            // The rank list is rebuilt only when the packet's type is the tab currently shown.
            // Other tabs just store their data.
            if (ty == memberRank_labelidx) {
                ItemList.destroy("memberrank");
                ItemList.newItemList("memberrank", new short[]{SecondContPos[0], SecondContPos[1], SecondContPos[2], (short) (SecondContPos[3] - 5 - BH)});
                for (int i = 0; i < roleNames[ty].length; i++) {
                    ItemList.addItem("memberrank", FontH + 6);
                }
            }
            // This passes a one-bit mask for the type: type 0 gives 1, type 2 gives 4, type 3
            // gives 8.
            clearMemberRankConnect((byte) BaseMath.pow(2, ty));
        }
    }

    //请求提升科技
    static void reqPointAdd(int rolehpbp, int num) {
        // The field order (a byte for the target, then a short for the amount) is what the server
        // reads. num is truncated to 16 bits.
        BaseIO.openDos("reqPointAdd");
        BaseIO.writeByte("reqPointAdd", (byte) rolehpbp);
        BaseIO.writeShort("reqPointAdd", (short) num);
        byte[] packet = BaseIO.dos2DataArray("reqPointAdd");
        BaseIO.closeDos("reqPointAdd");
        PacketBuffer.addSendPacket((short) 5128, packet);
    }

    //返回提升结果
    public static void reqPointAddResult(String src) {
        byte result = BaseIO.readByte(src);

        // The role resources always follow the result byte, so they are read even when the request
        // failed.
        flushRoleInfo(src);

        // 0 means the country block follows in the packet. Any other value means no country fields
        // are present, and only the "no country" tip is shown.
        byte boo = BaseIO.readByte(src);
        if (boo == 0) {
            flushCountryInfo(src);
            UtilAPI.setIsTip(false);
            if (result == -1) {//-1 提示国家不在
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(544, "di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u57281", null));
            } else if (result == -2) {//-2 提示升级权限
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(545, "di_\u63d0\u793a\u5347\u7ea7\u6743\u9650", null));
            } else if (result == -3) {//-3 提示点数不够
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(546, "di_\u63d0\u793a\u70b9\u6570\u4e0d\u591f", null));
            } else if (result == -4) {//-4 提示铜钱不够
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(547, "di_\u63d0\u793a\u94dc\u94b1\u4e0d\u591f", null));
            } else if (result == -5) {//-5 提示粮不够加点
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(548, "di_\u63d0\u793a\u7cae\u4e0d\u591f\u52a0\u70b9", null));
            } else if (result == -6) {//-6 提示加点失败
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(549, "di_\u63d0\u793a\u52a0\u70b9\u5931\u8d25", null));
            } else if (result == -5) {//-5 提示科技已满
                UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(550, "di_\u63d0\u793a\u79d1\u6280\u5df2\u6ee1", null));
            }
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(543, "di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u5728", null));
        }
    }

    //刷新角色信息
    static void flushRoleInfo(String src) {
        // Exactly three longs are read, in this order: coin, food, gold.
        Role.setCoin(BaseIO.readLong(src));
        Role.setFood(BaseIO.readLong(src));
        Player.setGold(BaseIO.readLong(src));
    }

    //刷新国家信息
    static void flushCountryInfo(String src) {
        // The field widths and order must match the server exactly: int, long, long, int, long,
        // long, then four shorts. One wrong width shifts every later read.
        Country.setLevel(BaseIO.readInt(src));
        Country.setExp(BaseIO.readLong(src));
        Country.setNextExp(BaseIO.readLong(src));
        Country.setExpTop(BaseIO.readInt(src));
        Country.setCountryCoin(BaseIO.readLong(src));
        Country.setCountryFood(BaseIO.readLong(src));
        Country.setTechPoint(BaseIO.readShort(src));
        Country.setAttPlus(BaseIO.readShort(src));
        Country.setDefPlus(BaseIO.readShort(src));
        Country.setProductPlus(BaseIO.readShort(src));
    }

    //请求国家捐献点数
    static void reqCountryDonateIntegral(int type, int num) {
        BaseIO.openDos("reqCountryDonateIntegral");
        BaseIO.writeByte("reqCountryDonateIntegral", (byte) type);
        BaseIO.writeInt("reqCountryDonateIntegral", num);
        byte[] packet = BaseIO.dos2DataArray("reqCountryDonateIntegral");
        BaseIO.closeDos("reqCountryDonateIntegral");
        PacketBuffer.addSendPacket((short) 5130, packet);
    }

    //得到国家捐献点数返回结果
    public static void reqCountryDonateIntegralResult(String src) {
        byte result = BaseIO.readByte(src);

        flushRoleInfo(src);
        // The offer value sits between the role resources and the country flag in both donation
        // replies.
        Role.setOffer(BaseIO.readLong(src));
        byte boo = BaseIO.readByte(src);
        if (boo == 0) {
            flushCountryInfo(src);
            // The today block is only present together with the country block, when the flag is 0.
            Country.flushTodayInfo(src);
        }
        // str stays empty for an unlisted result code, so an empty tip is shown.
        String str = "";
        if (result == 0) {
            UtilAPI.setIsTip(false);
            setDonateIllu(SentenceExtraction.getSentenceByTitle(403, "re_\u56fd\u5bb6\u79d1\u6280", new String[][]{
                    {"等级", Country.getLevel() + ""},
                    {"积分", Country.getExp() + ""},
                    {"下级积分", Country.getNextExp() + ""},
                    {"还需积分", (Country.getNextExp() - Country.getExp()) + ""},
                    {"可接受积分", Country.getcanGainExpCoin() + ""},
                    {"铜钱", Country.getcanAddCouExpCoin() + ""}
            }));
        } else {
            if (result == -1) {//-1 提示铜币不足
                str = SentenceExtraction.getSentenceByTitle(201, "di_\u63d0\u793a\u94dc\u94b1\u4e0d\u8db3", null);
            } else if (result == -2) {//-2 提示捐献失败
                str = SentenceExtraction.getSentenceByTitle(552, "di_\u63d0\u793a\u6350\u732e\u5931\u8d25", null);
            } else if (result == -3) {//-3 提示新手捐献
                str = SentenceExtraction.getSentenceByTitle(551, "di_\u63d0\u793a\u65b0\u624b\u6350\u732e", null);
            } else if (result == -4) {//-4 提示捐献额度
                str = SentenceExtraction.getSentenceByTitle(2120, "di_\u6350\u732e\u989d\u5ea6", null);
            } else if (result == -5) {//-5 提示没有黄金
                str = SentenceExtraction.getSentenceByTitle(215, "di_\u63d0\u793a\u6ca1\u6709\u9ec4\u91d1", null);
            } else if (result == -6) {//-6 提示国家无积分
                str = SentenceExtraction.getSentenceByTitle(2094, "di_\u56fd\u5bb6\u65e0\u79ef\u5206", null);
            }
            UtilAPI.initComTip(str);
        }
    }

    //请求国家捐献资源
    static void reqCountryDonateResource(long coinOrFood, long gold1, long gold2) {
        BaseIO.openDos("REQ_COUNTRY_DONATE_RESOUTCE");
        BaseIO.writeLong("REQ_COUNTRY_DONATE_RESOUTCE", coinOrFood);
        BaseIO.writeLong("REQ_COUNTRY_DONATE_RESOUTCE", gold1);
        BaseIO.writeLong("REQ_COUNTRY_DONATE_RESOUTCE", gold2);
        byte[] packet = BaseIO.dos2DataArray("REQ_COUNTRY_DONATE_RESOUTCE");
        BaseIO.closeDos("REQ_COUNTRY_DONATE_RESOUTCE");
        PacketBuffer.addSendPacket((short) 5132, packet);
    }

    //请求国家捐献资源返回结果
    public static void reqCountryDonateResourceResult(String src) {
        //result 0，表示捐赠成功；-1，捐献失败；-2，新手捐献；-3，捐献最值；-4，捐献超过；-5，无法接受粮；-6，没有黄金
        byte result = BaseIO.readByte(src);

        flushRoleInfo(src);
        Role.setOffer(BaseIO.readLong(src));
        byte boo = BaseIO.readByte(src);
        // When the country flag is not 0, the "no country" tip is shown first. The result tip
        // below is then shown right after it.
        if (boo == 0) {
            flushCountryInfo(src);
            Country.flushTodayInfo(src);
        } else {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(543, "di_\u63d0\u793a\u56fd\u5bb6\u4e0d\u5728", null));
        }
        if (result == 0) {
            // The exclamation mark is appended to the sentence, not stored in it.
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2119, "di_\u6350\u94b1\u6210\u529f", null) + "!");
        } else {
            String str = "";
            if (result == -1) {//-1 提示捐献失败
                str = SentenceExtraction.getSentenceByTitle(552, "di_\u63d0\u793a\u6350\u732e\u5931\u8d25", null);
            } else if (result == -2) {//-2 提示新手捐献
                str = SentenceExtraction.getSentenceByTitle(551, "di_\u63d0\u793a\u65b0\u624b\u6350\u732e", null);
            } else if (result == -3) {//-3 提示捐献最值
                str = SentenceExtraction.getSentenceByTitle(553, "di_\u63d0\u793a\u6350\u732e\u6700\u503c", null);
            } else if (result == -4) {//-4 提示捐献超过
                str = SentenceExtraction.getSentenceByTitle(554, "di_\u63d0\u793a\u6350\u732e\u8d85\u8fc7", null);
            } else if (result == -5) {//-5 提示无法接受粮
                str = SentenceExtraction.getSentenceByTitle(555, "di_\u63d0\u793a\u65e0\u6cd5\u63a5\u53d7\u7cae", null);
            } else if (result == -6) {//-6 提示没有黄金
                str = SentenceExtraction.getSentenceByTitle(215, "di_\u63d0\u793a\u6ca1\u6709\u9ec4\u91d1", null);
            }
            UtilAPI.initComTip(str);
        }
    }

    //请求国家设置公告
    static void reqCountryNoticeModify(int labelidx, String content) {
        BaseIO.openDos("reqCountryNoticeModify");
        BaseIO.writeByte("reqCountryNoticeModify", (byte) labelidx);
        BaseIO.writeUTF("reqCountryNoticeModify", content);
        byte[] packet = BaseIO.dos2DataArray("reqCountryNoticeModify");
        BaseIO.closeDos("reqCountryNoticeModify");
        PacketBuffer.addSendPacket((short) 5134, packet);
    }

    //请求国家设置公告返回结果
    public static void reqCountryNoticeModifyResult(String src) {
        byte result = BaseIO.readByte(src);
        // The label index and content are always read, even on failure, so the packet is consumed
        // the same way every time.
        byte labelidx = BaseIO.readByte(src);
        String content = BaseIO.readUTF(src);
        if (result == 0) {
            // The shared announce text is only replaced on success. Label 0 stores it as the
            // notice and label 1 as the other text. Other labels update only announce.
            CityManager.announce = content;
            if (labelidx == 0) {
                Country.setNotice(CityManager.announce);
            } else if (labelidx == 1) {
                Country.setEnounce(CityManager.announce);
            }
            UtilAPI.setIsTip(false);
        } else {
            String str = "";
            if (result == -1) {//-1 提示没有国家
                str = SentenceExtraction.getSentenceByTitle(498, "di_\u6ca1\u6709\u56fd\u5bb6", null);
            } else if (result == -2) {//-2 提示没有权限
                str = SentenceExtraction.getSentenceByTitle(307, "di_\u63d0\u793a\u6ca1\u6709\u6743\u9650", null);
            } else if (result == -3) {//-3 提示操作失败
                str = SentenceExtraction.getSentenceByTitle(558, "di_\u63d0\u793a\u64cd\u4f5c\u5931\u8d25", null);
            } else if (result == -4) {//-4 提示超出范围
                str = SentenceExtraction.getSentenceByTitle(556, "di_\u63d0\u793a\u8d85\u51fa\u8303\u56f4", null);
            }
            UtilAPI.initComTip(str);
        }
    }

    //因为所有国内军情和国内事件用的都是分页拉，所以需要销毁
    static void destroyNews() {
        // The news arrays are paged, so they are dropped to force fresh pages on the next visit.
        pages_News = null;
        militaryTiles = null;
        eventContents = null;
        eventTime = null;
    }

    //请求国家军情、国家事件
    static void reqCountryNews(int labelidx, int pageidx) {
        BaseIO.openDos("reqCountryNews");
        BaseIO.writeByte("reqCountryNews", (byte) labelidx);//0 军情；1 国内事件
        BaseIO.writeShort("reqCountryNews", (short) pageidx);
        byte[] packet = BaseIO.dos2DataArray("reqCountryNews");
        BaseIO.closeDos("reqCountryNews");
        PacketBuffer.addSendPacket((short) 5164, packet);
    }

    //请求军情、国内事件返回
    public static void reqCountryNewsResult(String src) {
        // The two rows are indexed by label: 0 for military news and 1 for events. Each row holds
        // two page shorts.
        if (pages_News == null) {
            pages_News = new short[2][2];
        }
        byte result = BaseIO.readByte(src);
        byte labelidx = BaseIO.readByte(src);
        // The label must fall inside the two rows. Otherwise, or on a failed result, nothing more
        // is read and both pending flags are cleared.
        if (result == 0 && labelidx >= 0 && labelidx < pages_News.length) {
            pages_News[labelidx][0] = BaseIO.readShort(src);
            pages_News[labelidx][1] = BaseIO.readShort(src);
            // The count is a signed byte, capped at 127, and a negative count is treated as zero.
            byte length = BaseIO.readByte(src);
            if (length < 0) {
                length = 0;
            }
            // Only the arrays for this label are replaced. The other label's arrays keep their
            // last page.
            if (labelidx == 0) {
                militaryId = new long[length];
                militaryTiles = new String[length];
            } else if (labelidx == 1) {
                eventContents = new String[length];
                eventTime = new long[length];
            }
            for (int i = 0; i < length; i++) {
                if (labelidx == 0) {
                    militaryId[i] = BaseIO.readLong(src);
                    militaryTiles[i] = BaseIO.readUTF(src);
                } else if (labelidx == 1) {
                    eventTime[i] = BaseIO.readLong(src);
                    eventContents[i] = BaseIO.readUTF(src);
                }
            }
            if (labelidx == 0) {
                isReqTrendArmy = false;
                // The list is rebuilt only if that tab is the one on screen. The pending flag is
                // cleared either way.
                if (labelidx == trendlabel_idx) {
                    initTabTrendsArmy();
                }
            } else if (labelidx == 1) {
                isReqTrendEvent = false;
                if (labelidx == trendlabel_idx) {
                    initTabTrendsEvent();
                }
            }
        } else {
            isReqTrendArmy = false;
            isReqTrendEvent = false;
        }
    }

    //请求国家军情
    public static void reqCountryMilitary(long id, String mailOwnerName, int city_id) {
        BaseIO.openDos("reqCountryMilitary");
        // The order is id, then city, then name. This differs from the parameter order.
        BaseIO.writeLong("reqCountryMilitary", id);
        BaseIO.writeInt("reqCountryMilitary", city_id);
        BaseIO.writeUTF("reqCountryMilitary", mailOwnerName);
        byte[] packet = BaseIO.dos2DataArray("reqCountryMilitary");
        BaseIO.closeDos("reqCountryMilitary");
        PacketBuffer.addSendPacket((short) 5166, packet);
    }

    public static long mili_id;        //军情id
    public static byte couMilitaryType;
    public static String mili_TypeNm, mili_city;
    public static String mili_scale;
    public static int mili_x, mili_y;                //城市坐标点
    public static long mili_citydef, mili_attSoldier, mili_defSoldier;   //城防，进攻兵力，防守城市兵力
    public static String mili_corps[];
    public static int[] mili_page = null;

    //返回军情详情
    public static void reqCountryMilitaryResult(String in) {
        // The result is read as an int here, unlike the byte results in the other replies.
        int result = BaseIO.readInt(in);
        UtilAPI.setIsTip(false);
        if (result == 0) {
            mili_id = BaseIO.readLong(in);
            couMilitaryType = BaseIO.readByte(in);
            mili_TypeNm = BaseIO.readUTF(in);
            mili_city = BaseIO.readUTF(in); //城市名称
            mili_scale = BaseIO.readUTF(in);//城池规模
            mili_x = BaseIO.readInt(in);
            mili_y = BaseIO.readInt(in);
            // Type 2 carries a page pair and a list of names. Every other type carries three
            // longs: city defence, attack strength and defence strength.
            if (couMilitaryType == 2) {
                // The page array is created once and reused for later type-2 replies.
                if (mili_page == null) {
                    mili_page = new int[2];
                }
                mili_page[0] = BaseIO.readInt(in);
                mili_page[1] = BaseIO.readInt(in);
                // The name count is an int here and is clamped to zero when negative.
                int len = BaseIO.readInt(in);
                if (len < 0) {
                    len = 0;
                }
                mili_corps = new String[len];
                for (int i = 0; i < len; i++) {
                    mili_corps[i] = BaseIO.readUTF(in);
                }
            } else {
                mili_citydef = BaseIO.readLong(in);
                mili_attSoldier = BaseIO.readLong(in);
                mili_defSoldier = BaseIO.readLong(in);
            }
            // status is set before the detail screen is initialised. The failure branch resets it
            // to 0.
            status = 3;
            initTrendsBatInfo(couMilitaryType);
        } else {
            status = 0;
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(559, "di_\u63d0\u793a\u519b\u60c5\u4e0d\u5728", null));
            ItemList.delAllItem("trends");  //删除战报/事件详情条目
            // On failure the stale item is removed and page 1 of the current tab is requested
            // again. The matching pending flag is set so the reply is awaited.
            reqCountryNews(trendlabel_idx, 1);  //请求军情/事件
            if (trendlabel_idx == 0) {
                isReqTrendArmy = true;
            } else if (trendlabel_idx == 1) {
                isReqTrendEvent = true;
            }
        }
        // This is cleared on both paths so that another detail request can be made.
        isReqTdEnemy = false;
    }

    //销毁国家Join数组
    static void destroyReqJoin() {
        pages_ReqJoin = null;
        reqJoin_RoleNames = null;
        reqJoin_RoleSexs = null;
        reqJoin_RoleLevels = null;
    }

    //请求国家申请列表
    static void reqCountryReqJoinList(int pageidx) {
        BaseIO.openDos("reqCountryReqJoinList");
        BaseIO.writeShort("reqCountryReqJoinList", (short) pageidx);
        byte[] packet = BaseIO.dos2DataArray("reqCountryReqJoinList");
        BaseIO.closeDos("reqCountryReqJoinList");
        PacketBuffer.addSendPacket((short) 5136, packet);
    }

    //请求国家申请列表返回结果
    public static void reqCountryReqJoinListResult(String src) {
        byte result = BaseIO.readByte(src);
        if (result == 0) {
            // The join setting is only updated on success. A failed reply leaves the previous
            // value, or -1 after destroy.
            countryJoinSet = BaseIO.readByte(src);
            flushCountryReqJoinList(src);
        }
        // This is cleared whatever the result, so the list can be requested again.
        isReqRecruit = false;
    }

    //刷新国家申请列表
    static void flushCountryReqJoinList(String src) {
        // New arrays replace the previous page entirely. Nothing is merged.
        pages_ReqJoin = new short[2];
        pages_ReqJoin[0] = BaseIO.readShort(src);
        pages_ReqJoin[1] = BaseIO.readShort(src);
        // The count is a signed byte, up to 127 applicants, and a negative count means zero.
        byte length = BaseIO.readByte(src);
        if (length < 0) {
            length = 0;
        }
        reqJoin_RoleNames = new String[length];
        reqJoin_RoleSexs = new byte[length];
        reqJoin_RoleLevels = new byte[length];
        for (int i = 0; i < length; i++) {
            reqJoin_RoleNames[i] = BaseIO.readUTF(src);
            reqJoin_RoleSexs[i] = BaseIO.readByte(src);
            reqJoin_RoleLevels[i] = BaseIO.readByte(src);
        }
        // The list rows are rebuilt to equal the applicant count, so row indices line up with the
        // arrays.
        ItemList.delAllItem("recruit");
        for (int i = 0; i < reqJoin_RoleNames.length; i++) {
            ItemList.addItem("recruit", FontH + 6);
        }
    }

    //销毁加入国家类型
    static void destroyCountryJoinSet() {
        // -1 marks the setting as unknown until the next reply stores a real value.
        countryJoinSet = -1;
    }

    //请求国家申请设置
    static void reqCountryReqJoinSet(int type) {
        BaseIO.openDos("reqCountryReqJoinSet");
        BaseIO.writeByte("reqCountryReqJoinSet", (byte) type);
        byte[] packet = BaseIO.dos2DataArray("reqCountryReqJoinSet");
        BaseIO.closeDos("reqCountryReqJoinSet");
        PacketBuffer.addSendPacket((short) 5138, packet);
    }

    //请求国家申请设置返回结果
    public static void reqCountryReqJoinSetResult(String src) {
        byte result = BaseIO.readByte(src);
        // The setting and message are read before the result is checked. On failure the server's
        // own message is shown as the tip.
        countryJoinSet = BaseIO.readByte(src);
        String str = BaseIO.readUTF(src);
        if (result == 0) {
            UtilAPI.setIsTip(false);
            initRecruitSet(countryJoinSet);
        } else {
            UtilAPI.initComTip(str);
        }
    }

}
