package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Social;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;

/**
 * Static holder for the social-relation screens (friend, stranger, enemy lists), the delete flow,
 * finding a king by name and the king detail page with its sub-dialogs. All state is static, so
 * only one such screen can be active at a time.
 */
public class FriendManage {
    static final int SCREEN_W = BaseUtil.getScreenW();
    static final int SCREEN_H = BaseUtil.getScreenH();
    public static boolean isRelationReq = false;
    static byte relationStatus;
    static byte kingFief;
    static String kingName;
    static long kingID;
    static byte kingLevel;
    static byte kingNPC;
    static String kingCountry;
    static String kingFlag;
    static long kingPopular;
    static int kingRank;
    static String kingDuty;
    static long kingContri;
    static short kingCity;
    static byte kingResource;
    static long kingBattlePoint;
    static byte curKingStatus;
    static String kingArmyName;
    static byte kingInArmyDuty;
    static final int FontH = BasePaint.getFontHeight();
    static byte kingSex;
    static byte kingType;
    static long[] PlayerFief_Id;
    static String[] PlayerFief_city;
    static byte[] PlayerFief_level;
    static short[] PlayerFief_x;
    static short[] PlayerFief_y;
    static String PlayerFief_country;
    static String PlayerFief_king;
    static byte[] PlayerFief_scale;
    static String[] PlayerFief_name;
    static int kingStatus;
    static int BH = UtilAPI.getButtonHeight(8);
    static int BW;
    static String mailOrient;
    static String mailTitle;
    static String mailCont;
    static String chatOrient;
    static String chatCont;
    static short kingHead;
    static short kingAchieve;
    static short kingCall;
    public static byte reldel_mainidx;
    static byte status;
    public static byte player_Type;
    public static long[] player_IDs;
    static boolean isFromAddFriend = false;

    /**
     * Per-frame update driven by relationStatus: 0 list, 2 delete confirmation, 4 king detail, 6
     * find by name, 8 illustration. Returns 0 when the caller should leave this screen and -1 to
     * stay.
     */
    public static int runRelation() {
        if (relationStatus == 0) {
            return runRelDel();
        } else if (relationStatus == 2) {//联网删除请求
            int result = UtilAPI.runComTip();
            if (result == 0) {
                relationStatus = 0;
                // The selected row of the "reldel" item list indexes player_IDs directly, so the
                // list must have been built from the current player_IDs by initRelDel. Status goes
                // back to 0 before the request so the list is shown again while it is pending.
                reqActRoleRelation(player_IDs[ItemList.getSelectIdx("reldel")], null, 1, player_Type);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1080, "di_联网删除请求", null));
            } else if (result == 1) {
                relationStatus = 0;
            }
        } else if (relationStatus == 4) {
            int ret = runKing();
            if (ret == 0) return 0;
        } else if (relationStatus == 6) {//查找好友
            // getFindResult is checked before the name dialog runs: 0 means no answer yet, 1 means
            // the king info arrived and we switch to the detail page, and -1 means the lookup
            // failed and the pending state is cleared.
            int ret = getFindResult();
            if (ret == 0) {
                ret = runFindKing();
                if (ret == 0) return 0;
                else if (ret == 1) {
                    if (getFindKingName().equals("")) {
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1061, "di_提示君主名为空", null));
                    } else {
                        // Searching for one's own name is refused on the client, so no lookup is
                        // sent for it.
                        if (getFindKingName().equals(Role.getName())) {
                            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1081, "di_提示不能友己", null));
                            status = 0;
                        } else {
                            // Marks that the detail page was reached through the add-friend
                            // search. It is reset when the lookup fails.
                            isFromAddFriend = true;
                            reqRoleInfo(-1, getFindKingName());
                            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2100, "di_获取君信息", null));
                            setKingShowType(0);
                        }
                    }
                }
            } else if (ret == -1) {
                isFromAddFriend = false;
                clearFindResult();
            } else if (ret == 1) {
                relationStatus = 4;
            }
        } else if (relationStatus == 8) {
            return UIHandler.runIllu();
        }
        return -1;
    }

    /**
     * The draw dispatch mirrors runRelation's status values. A new status has to be added to both
     * methods.
     */
    public static void drawRelation() {
        if (relationStatus == 0) {
            drawRelDel();
        } else if (relationStatus == 2) {
            UtilAPI.drawComTip();
        } else if (relationStatus == 4) {
            drawKing();
        } else if (relationStatus == 6) {
            drawFindKing();
        } else if (relationStatus == 8) {
            UIHandler.drawIllu();
        }

    }


    /**
     * Rebuilds the return command and one list row per entry of player_IDs. Enemy rows
     * (player_Type 2) are two font lines tall plus 3 pixels above and below so the hatred value
     * fits. Other rows use a fixed 30. For example, with FontH 12 an enemy row is 3+12+12+3 = 30.
     * Focus starts on the list (reldel_mainidx 0).
     */
    public static void initRelDel() {
        String[] str = {"reldel_return"};
        CommandList.destroy("reldel", true);
        Command.newCmd(str[0], 8, 2547, 2547, "", BW);
        if (CommandList.newCmdGroup("reldel") == 0) {
            CommandList.addGroupCmd("reldel", str[0], UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - 5 - BW, UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 5 - BH);
        }
        int height;
        if (player_Type == 2)
            height = 3 + FontH + FontH + 3;
        else
            height = 30;
        ItemList.destroy("reldel");
        // The list area leaves room at the bottom for the button row (BH) plus 15 pixels of
        // margin.
        if (ItemList.newItemList("reldel", new short[]{(short) (UtilAPI.ComSecondUI_X + 5), (short) (UtilAPI.ComSecondUI_CONTENT_Y + 5),
                (short) (UtilAPI.ComSecondUI_W - 10), (short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - BH)}) == 0) {
            for (int i = 0; i < player_IDs.length; i++) {
                ItemList.addItem("reldel", height);
            }
        }
        reldel_mainidx = 0;

    }

    /**
     * Returns 0 only when the return button is chosen. A confirmed row instead switches to the
     * delete confirmation (relationStatus 2), and -1 keeps the screen running. reldel_mainidx
     * records focus: 0 list, 1 command buttons.
     */
    public static int runRelDel() {
        // When the social data changes, the list is rebuilt so that row indices keep matching
        // player_IDs. Rebuilding also moves focus back to the list.
        if (Social.isUpdated(player_Type)) {
            initRelDel();
        }
        int ret = -1;
        int idx = UtilAPI.runButtonSelect();
        if (idx == 0) {
            if (reldel_mainidx == 1) {
                byte returnDirec = CommandList.getSelectIdx("reldel");
                // Key code 1 with the return button selected hands focus from the buttons back to
                // the list.
                if ((BaseInput.isSingleKeyPressed(1) || BaseInput.isSteadyKeyPressed(1))
                        && returnDirec == 0) {
                    reldel_mainidx = 0;
                    BaseInput.clearState();
                }
            }

            // The two key codes move focus onto the button group, one selecting its first command
            // and the other its last. The input state is cleared so the same press is not handled
            // again further down.
            if (BaseInput.isSingleKeyPressed(131072)) {
                reldel_mainidx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("reldel", 0);
                BaseInput.clearState();
            } else if (BaseInput.isSingleKeyPressed(262144)) {
                reldel_mainidx = 1;
                UtilAPI.initButtonSelect();
                CommandList.setSelectIdx("reldel", CommandList.getCmdNum("reldel") - 1);
                BaseInput.clearState();
            }

            boolean isButtonKey = (reldel_mainidx == 1) ? true : false;
            String cmd = CommandList.run("reldel", isButtonKey ? 3 : 2);
            // The command result is matched by its last character: "2" counts as a confirm, like
            // idx 2, and "1" only gives focus to the buttons.
            if (cmd.endsWith("2")) {
                idx = 2;
            } else if (cmd.endsWith("1")) {
                reldel_mainidx = 1;
            }

            isButtonKey = (reldel_mainidx == 0) ? true : false;

            int ret_list = ItemList.runItemList("reldel", isButtonKey ? 3 : 2);
            // The list result is only read when there are rows or the buttons have focus. A result
            // equal to the item count means the cursor moved past the last row, so focus goes to
            // the buttons. A result of -100 or less returns focus to the list, and 10000 or more
            // confirms the selected row.
            if (ItemList.getItemNum("reldel") > 0 || reldel_mainidx != 0) {
                if (ret_list == ItemList.getItemNum("reldel") && reldel_mainidx == 0) {
                    reldel_mainidx = 1;
                    BaseInput.clearState();
                } else if (ret_list <= -100) {
                    reldel_mainidx = 0;
                } else if (ret_list >= 10000) {
                    reldel_mainidx = 0;
                    idx = 2;
                }
            }
        }

        if (idx == 2) {
            switch (reldel_mainidx) {
                case 0: {
                    relationStatus = 2;
                    int reldel_idx = ItemList.getSelectIdx("reldel");
                    String[] str1 = new String[3];
                    str1[0] = SentenceExtraction.getSentenceByTitle(1041, "di_好友", null);
                    str1[1] = SentenceExtraction.getSentenceByTitle(1042, "di_陌生人", null);
                    str1[2] = SentenceExtraction.getSentenceByTitle(1043, "di_仇人", null);
                    // Fills the placeholders of the confirmation sentence. player_Type selects the
                    // type label, so it must be 0, 1 or 2 to stay inside str1.
                    String[][] data = new String[][]
                            {
                                    new String[]{"社交类型", str1[player_Type]},
                                    new String[]{"君主名", Social.getName(player_Type, player_IDs[reldel_idx])},
                            };
                    UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1082, "re_删除社交", data), 0);
                }
                break;
                case 1: {
                    ret = 0;
                }
                break;
            }
        }
        return ret;
    }

    /**
     * While a request is pending (isRelationReq), the placeholder box is shown instead of rows,
     * even if old rows still exist.
     */
    public static void drawRelDel() {
        UIHandler.drawComSecondUI((short) 2905);
        CommandList.draw("reldel", reldel_mainidx == 1 ? true : false, false);

        short x = ItemList.getPosInfo("reldel")[0];
        short y = ItemList.getPosInfo("reldel")[1];
        short w = ItemList.getPosInfo("reldel")[2];
        short h = ItemList.getPosInfo("reldel")[3];

        if (ItemList.getItemNum("reldel") > 0 && !isRelationReq) {
            //数据
            ItemList.drawScroll("reldel", x + w, y, h);
            // The row height is derived from the total content height divided by the row count,
            // minus 3 pixels of spacing. This division relies on the item count being greater than
            // zero, which the condition above guarantees.
            int dy = ItemList.getPosInfo("reldel")[5] / ItemList.getItemNum("reldel") - 3;
            int vy = ItemList.getPosInfo("reldel")[4];
            int clip[] = BasePaint.getClip();
            BasePaint.setClip(x, y - 3, w, h);
            for (int i = 0; i < ItemList.getItemNum("reldel"); ++i) {
                int drawY = ItemList.getItemPos("reldel", i);
                // Rows that lie completely above or below the visible window, after subtracting
                // the scroll offset vy, are skipped. The clip set above handles rows that are only
                // partly visible.
                if ((drawY + dy - vy) <= 0 || drawY - vy > h)
                    continue;
                boolean itemSelect = (ItemList.getSelectIdx("reldel") == i && reldel_mainidx == 0) ? true : false;
                UtilAPI.drawBox(5, x, y + drawY - vy, w, dy);
                drawY = y - vy + drawY;
                String name = Social.getName(player_Type, player_IDs[i]);
                String country = Social.getCountryFlag(player_Type, player_IDs[i]);
                // A sex value of 0 is shown as female; any other value is shown as male.
                String sex = Social.getSex(player_Type, player_IDs[i]) == 0 ? SentenceExtraction.getSentenceByTitle(222, "di_女", null) : SentenceExtraction.getSentenceByTitle(221, "di_男", null);

                int level = Social.getLevel(player_Type, player_IDs[i]);

                String info = sex + " (" + country + " " +
                        SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级", level + ""}}) + ")";

                // Enemy rows put the name and info on the first line and the hatred value on a
                // second line. Other rows center a single line vertically in the row.
                if (player_Type == 2) {//仇人
                    UtilAPI.drawStokeText(name, x + 5, drawY,
                            8321219,
                            0,
                            0);
                    UtilAPI.drawStokeText(info, x + 5 + 10 + BasePaint.getStringWidth(name) - 5, drawY,
                            3381657,
                            0,
                            0);
                    int haled = Social.getHared(player_IDs[i]);
                    UtilAPI.drawStokeText(SentenceExtraction.getSentenceByTitle(1079, "di_仇恨值", null) + haled, x + 5, drawY + FontH,
                            3328089,
                            0,
                            0);
                } else {
                    UtilAPI.drawStokeText(name, x + 5, drawY + (dy - FontH) / 2,
                            8321219,
                            0,
                            0);
                    UtilAPI.drawStokeText(info, x + 5 + 10 + BasePaint.getStringWidth(name) - 5, drawY + (dy - FontH) / 2,
                            3381657,
                            0,
                            0);
                }
                if (itemSelect) {
                    // The highlight frame is 3 pixels larger on every side than the row box: 2
                    // pixels each way horizontally and 3 pixels each way vertically.
                    drawY -= 3;
                    UtilAPI.drawBox(3, x - 2, drawY, w + 4, dy + 6);
                }
            }
            // The caller's clip is restored so that later drawing is not clipped to the list area.
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
            UIHandler.drawDownLine();
        } else {
            UtilAPI.drawBox(5, x, y, w, h);
            String str = isRelationReq ? SentenceExtraction.getSentenceByTitle(219, "di_请求中", null) :
                    SentenceExtraction.getSentenceByTitle(5, "di_列表为空", null);
            UtilAPI.drawStokeText(str, x + 5, y + 10,
                    8321219,
                    0,
                    0);
        }
    }


    //////////////////////////////////////////////君主信息///////////////////////////////////////
    static void initKing(int type) {
        kingStatus = 0;
        initKingInfo(type);

    }

    static void setKingShowType(int type) {
        kingType = (byte) type;
    }

    /**
     * Stores the king shown on the detail page. kingID and kingName are the targets of every
     * request sent from the runKing dialogs.
     */
    public static void initKingData(String name, byte NPC, long playerID, byte sex, byte level, String country, String flag, long popularity, int rank, String duty, long contri,
                                    short city, byte curFief, byte resource, long battlePower, byte curKingStatus, String armyName, byte armyDuty, short head, short achieve, short call) {
        kingName = name;
        kingID = playerID;
        kingNPC = NPC;
        kingSex = sex;
        kingLevel = level;
        kingCountry = country;
        kingFlag = flag;
        kingPopular = popularity;
        kingRank = rank;
        kingDuty = duty;
        kingContri = contri;
        kingCity = city;
        kingFief = curFief;
        kingResource = resource;
        kingBattlePoint = battlePower;
        FriendManage.curKingStatus = curKingStatus;
        kingArmyName = armyName;
        kingInArmyDuty = armyDuty;
        kingHead = head;
        kingAchieve = achieve;
        kingCall = call;

    }

    /**
     * Sub-state machine of the king detail page. A failed lookup ends it right away with 0. Each
     * confirmation tip returns to state 0 on cancel (result 1) and on confirm after sending its
     * request.
     */
    static int runKing() {
        if (getFindResult() == -1) {
            clearFindResult();
            return 0;
        }
        if (kingStatus == 0) {
            return runKingInfo();
        } else if (kingStatus == 1) {
            runKingCityList();
        } else if (kingStatus == 2) {
            if (CityManager.runCity() == 0) {
                kingStatus = 1;
            }
        } else if (kingStatus == 3) {
            int ret = FiefManager.runComListChoose();
            if (ret == 0) {
                kingStatus = 0;
                initKingInfo(kingType);
            } else if (ret == 1) {
                kingStatus = 4;
                // FiefManager.ItemListIDx indexes all PlayerFief_ arrays in parallel, so they must
                // have been filled with equal lengths before state 3 is entered.
                CityManager.initFief(PlayerFief_city[FiefManager.ItemListIDx], PlayerFief_scale[FiefManager.ItemListIDx],
                                     PlayerFief_x[FiefManager.ItemListIDx], PlayerFief_y[FiefManager.ItemListIDx],
                                     PlayerFief_country, kingFlag, PlayerFief_name[FiefManager.ItemListIDx], PlayerFief_king,
                                     kingLevel, kingNPC, PlayerFief_Id[FiefManager.ItemListIDx], PlayerFief_level[FiefManager.ItemListIDx],
                                     curKingStatus);
            }
        } else if (kingStatus == 4) {
            if (CityManager.runFief() == 0) {
                kingStatus = 3;
            }
        } else if (kingStatus == 11) //收徒弟
        {
            int result = UtilAPI.runComTip();
            if (result == 1) {
                kingStatus = 0;
            } else if (result == 0) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1083, "di_联网收徒邀请", null));
                reqActClanCtrl(kingID, kingName, 2);
                kingStatus = 0;
            }
        } else if (kingStatus == 5) //结拜兄弟
        {
            int result = UtilAPI.runComTip();
            if (result == 1) {
                kingStatus = 0;
            } else if (result == 0) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1084, "di_联网结拜邀请", null));
                ReqActBrotherCtrl(kingID, kingName, 0);
                kingStatus = 0;
            }
        } else if (kingStatus == 14) //拜师请求
        {
            int result = UtilAPI.runComTip();
            if (result == 1) {
                kingStatus = 0;
            } else if (result == 0) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1085, "di_联网拜师请求", null));
                reqActClanCtrl(kingID, kingName, 0);
                kingStatus = 0;
            }
        } else if (kingStatus == 13)//邀请入国
        {
            int result = UtilAPI.runComTip();
            if (result == 1) {
                kingStatus = 0;
            } else if (result == 0) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1086, "di_联网邀请入国", null));
                reqCountryMemberCtrl(kingID, kingName, 1);
                kingStatus = 0;
            }

        } else if (kingStatus == 7) {
            int result = UtilAPI.runComTip();
            if (result == 1) {
                kingStatus = 0;
            }
        } else if (kingStatus == 10) {
            int result = runAllMail();
            if (result == 0) {
                kingStatus = 0;
                initKingInfo(kingType);
            } else if (result == 1) {
                // Empty title or body only shows a tip and sends nothing. In every case the page
                // returns to the king info afterwards.
                if (mailTitle.equals("")) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1065, "di_提示邮标为空", null));
                } else if (mailCont.equals("")) {
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1066, "di_提示邮容为空", null));
                } else {
                    MessageManage.reqSendMsg(0, mailOrient, mailTitle, mailCont);
                }
                kingStatus = 0;
                initKingInfo(kingType);
            }
        } else if (kingStatus == 9) {//君主聊天
            int result = runKingPriChat();
            if (result == 0) {
                kingStatus = 0;
                initKingInfo(kingType);
            } else if (result == 1) {
                boolean ret = Chat.sendMSG(Chat.getTypeIdx(8), -1, chatCont, chatOrient);
                if (ret)
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1087, "di_提示发送成功", null));

                else
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1088, "di_提示发送失败", null));

                kingStatus = 0;
                initKingInfo(kingType);
            }

        } else if (kingStatus == 15)//踢出师门
        {
            int result = UtilAPI.runComTip();
            if (result == 0) {
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1089, "di_联网踢出师门", null));
                reqActClanCtrl(kingID, kingName, 7);
                // Unlike the other confirmations, this one returns 0 and leaves kingStatus at 15,
                // so the caller leaves the page.
                return 0;
            } else if (result == 1) {
                kingStatus = 0;
            }
        } else if (kingStatus == 16) {//社交为本国奉献值
            // A storeStatus of -1 means there is no store dialog to run, so the page returns to
            // the info view at once.
            if (CountryManager.storeStatus == -1 || CountryManager.runStoreContri() == 0) {
                kingStatus = 0;
            }
        } else if (kingStatus == 17) {//君主展示荣誉
            int ret = MineAchieve.run();
            if (ret == 0) {
                kingStatus = 0;
                // Darkens the whole screen with the same translucent fill used in drawKing for
                // state 15.
                UIHandler.fillAlphaRect(1714690, 80, 0, 0, SCREEN_W, SCREEN_H);
            }
        } else if (kingStatus == 18) {
            int ret = MineAchieve.run();
            if (ret == 0) {
                kingStatus = 0;
                UIHandler.fillAlphaRect(1714690, 80, 0, 0, SCREEN_W, SCREEN_H);
            }
        }
        return -1;
    }

    /**
     * Dialog states draw the info page first and the tip on top of it, so the page stays visible
     * behind the prompt.
     */
    static void drawKing() {
        if (kingStatus == 0) {
            drawKingInfo();
        } else if (kingStatus == 1) {
            drawKingCityList();
        } else if (kingStatus == 2) {
            CityManager.drawCity();
        } else if (kingStatus == 3) {
            FiefManager.drawComListChoose();
        } else if (kingStatus == 4) {
            CityManager.drawFief();
        } else if (kingStatus == 11) {
            drawKingInfo();
            UtilAPI.drawComTip();
        } else if (kingStatus == 5) {
            drawKingInfo();
            UtilAPI.drawComTip();
        } else if (kingStatus == 14) {
            drawKingInfo();
            UtilAPI.drawComTip();
        } else if (kingStatus == 13) {
            drawKingInfo();
            UtilAPI.drawComTip();
        } else if (kingStatus == 7) {
            drawKingInfo();
            UtilAPI.drawComTip();
        } else if (kingStatus == 10) {
            drawAllMail();
        } else if (kingStatus == 9) {
            drawKingPriChat();
        } else if (kingStatus == 15) {
            drawKingInfo();
            UIHandler.fillAlphaRect(1714690, 80, 0, 0, SCREEN_W, SCREEN_H);
            UtilAPI.drawComTip();
        } else if (kingStatus == 16) {
            CountryManager.drawStoreCountri();
        } else if (kingStatus == 17) {//君主展示荣誉
            MineAchieve.draw();
        } else if (kingStatus == 18) {
            MineAchieve.draw();
        }
    }
}
