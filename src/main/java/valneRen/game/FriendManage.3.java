package valneRen.game;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.data.Social;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.RollField;

public class FriendManage {
    final static int SCREEN_W = BaseUtil.getScreenW();
    final static int FontH = BasePaint.getFontHeight();
    static public boolean isRelationReq = false;
    static  byte status;
    static int BH = UtilAPI.getButtonHeight(8); // 按钮的高度
    static int BW2; // 按钮的宽度

    static short[] contentTabPos = null; // 整个内容区域
    static int mainMenuIdx; // --- 交互处理

    // ------------------------------ 师徒
    static byte applyManaType = 0;
    static public long[] player_IDs = null; // 师门成员的id
    static boolean isReqShitu = false; // 是否在请求师徒页面时

    static byte shimen_tempStatus;

    // ------------------------------ 师门
    static byte shimenStatus; // --- 流程处理
    /** 最近操作的师徒id列表 */
    static long[][] reqIds;
    // ------------------------------- 查找师门
    static boolean isReqChoseMem = false; // 是否请求收徒
    static long kingID;
    static int Choose_find = 0; // 0拜师 1收徒，查找到了结果 返回时的判断

    static byte shitu_mainidx = 0;// 师徒菜单

    // ----------------------------------------------------
    static String mailTitle;
    static String mailCont;


    /** 拜师或收徒页面 */
    public static void drawTabShiTu() {
        // 拜师或收徒页面
        if (isReqShitu) {
            // 绘制边框
            UtilAPI.drawBox(5, contentTabPos[0], contentTabPos[1], contentTabPos[2], contentTabPos[3]);
            UtilAPI.drawStokeText(SentenceExtraction
                            .getSentenceByTitle(1045, "di_联网师徒关系", null), contentTabPos[0] + 5, contentTabPos[1] + 10,
                    0x7ef8c3, 0, 0);
        } else {
            // ########################################## 师徒列表
            // 师徒列表菜单
            CommandList
                    .draw("shitu", shitu_mainidx == 2 && mainMenuIdx == 0, false);

            // getClan() picks the layout: 2 shows the apply/accept entry counts and a no-relation
            // message, 1 shows master info plus the member list, 0 shows only the count and the
            // list.
            if (Social.getClan() == 2) // 无门
            {
                // 提供拜师和收徒的入口
                UtilAPI
                        .drawBox(5, contentTabPos[0], contentTabPos[1] + contentTabPos[3] / 2, contentTabPos[2],
                                contentTabPos[3] / 2);
                int textColor = 0x339999;
                BasePaint.setColor(textColor);
                int btnX1 = (SCREEN_W - BW2 - 5) / 2;
                // Splits the lower half of the content area into four equal gaps around room for
                // three button-high rows; the two count rows below sit at one and two gaps down.
                // With a half height of 200 and BH 40 the gap is (200 - 120) / 4 = 20.
                int offset = (contentTabPos[3] / 2 - BH * 3) / 4;

                int w = UtilAPI.getNumW(5);
                int h = UtilAPI.getNumH(5);
                int resW = BaseRes.getResWidth(2900, 0);
                int resH = BaseRes.getResHeight(2900, 0);
                // Total width of one count row: icon, 3 px gap, two sign glyphs of number width w,
                // and 4 px of spacing; startX centres that width inside BW2 + 30 beginning at
                // btnX1.
                int midX = (resW + 3 + w * 2 + 4);
                int startX = btnX1 + (BW2 + 30 - midX) / 2;
                // 画请求信息
                BaseRes.drawPng(2854, startX, contentTabPos[1] + offset + (BH - resH) / 2, 0);
                UtilAPI.drawSign(14, 5, startX + resW + 3, contentTabPos[1] + offset + (BH - h) / 2);
                UtilAPI.drawNum(5, Social.getApplyMasterReqNum(), -1, startX + resW + w + 5,
                        contentTabPos[1] + offset + (BH - h) / 2, true);
                // The closing sign in this row is placed 2 pixels further right than in the row
                // below (7 versus 5), so the two rows do not line up exactly.
                UtilAPI.drawSign(15, 5, startX + resW + w * 2 + 7, contentTabPos[1] + offset + (BH - h) / 2);

                BaseRes.drawPng(2900, startX, contentTabPos[1] + offset * 2 + BH + (BH - resH) / 2, 0);
                UtilAPI.drawSign(14, 5, startX + resW + 3, contentTabPos[1] + offset * 2 + BH + (BH - h) / 2);
                UtilAPI.drawNum(5, Social.getApplyMemReqNum(), -1, startX + resW + w + 5, contentTabPos[1] + offset * 2 + BH
                        + (BH - h) / 2, true);
                UtilAPI.drawSign(15, 5, startX + resW + w * 2 + 5, contentTabPos[1] + offset * 2 + BH + (BH - h) / 2);

                BasePaint.drawStringRect(SentenceExtraction.getSentenceByTitle(1048, "di_未有师徒", null), contentTabPos[0] + 5,
                        contentTabPos[1] + contentTabPos[3] / 2 + 5, contentTabPos[0] + 5, contentTabPos[1]
                                + contentTabPos[3] / 2 + 5, contentTabPos[2] - 10, contentTabPos[3] / 2 - 10);
            } else {
                if (Social.getClan() == 1)
                {
                    // 师傅信息
                    // 画标志
                    BaseRes.drawPng(3492, contentTabPos[0], contentTabPos[1]
                            + (BaseRes.getResWidth(3489, 0) - 25) / 2, 0);
                    UtilAPI.drawBox(5, contentTabPos[0], contentTabPos[1] + 25, contentTabPos[2], 30);
                    if (shitu_mainidx == 0) {
                        UtilAPI.drawBox(3, contentTabPos[0] - 2, contentTabPos[1] + 25 - 2, contentTabPos[2] + 4, 34);
                    }
                    // ------------------ 取得信息
                    String mname = Social.getMasterName();
                    String mcou = Social.getMasterCountryFlags();
                    int mlevel = Social.getMasterLevel();
                    String msex = Social.getMasterSex() == 0 ? SentenceExtraction.getSentenceByTitle(
                            222, "di_女", null) : SentenceExtraction.getSentenceByTitle(221, "di_男", null);
                    msex =  "  " + msex +" (" + mcou + " " + SentenceExtraction.getSentenceByTitle(2267,
                            "re_等级", new String[][]{{"等级",mlevel+""}}) + ")";
                    // ------------------ 显示信息
                    UtilAPI.drawStokeText(mname, contentTabPos[0] + 5, contentTabPos[1] + 25 + (30 - FontH) / 2,
                            0x7ef8c3, 0, 0);
                    int offsetx = 15;
                    UtilAPI.drawStokeText(msex,
                            contentTabPos[0] + offsetx + BasePaint.getStringWidth(mname) - 5, contentTabPos[1] + 25
                                    + (30 - FontH) / 2, 0x339999, 0, 0);

                    // 画标志
                    int w = BaseRes.getResWidth(3489, 0);
                    int y = contentTabPos[1] + 55;
                    // The member count is shown against a fixed cap of 30; a null id array is
                    // shown as 0/30 instead of failing.
                    UtilAPI.drawString(player_IDs == null ? 0 + "/30" : player_IDs.length + "/30", contentTabPos[0] + w
                            + 5, y + (30 - FontH) / 2, 0, 0xf9ff37);
                    BaseRes.drawPng(3489, contentTabPos[0], y + (BaseRes.getResWidth(3489, 0) - 25) / 2, 0);

                } else if (Social.getClan() == 0)
                {
                    int h = BaseRes.getResHeight(3489, 0);
                    int w = BaseRes.getResWidth(3489, 0);
                    int y = contentTabPos[1] + (25 - h) / 2;
                    UtilAPI.drawString(player_IDs == null ? 0 + "/30" : player_IDs.length + "/30", contentTabPos[0] + w
                            + 5, contentTabPos[1] + (25 - UIHandler.FontH) / 2, 0, 0xf9ff37);
                    BaseRes.drawPng(3489, contentTabPos[0], y, 0);
                }

                // Position info is null until the "shitu" list has been set up, so nothing after
                // the menu and header is drawn until then.
                if (ItemList.getPosInfo("shitu") == null) {
                    return;
                }

                // 列表区域
                int posX = ItemList.getPosInfo("shitu")[0];
                int posY = ItemList.getPosInfo("shitu")[1]; // 画框时Y坐标
                int w = ItemList.getPosInfo("shitu")[2]; // 画框时的宽
                int h = ItemList.getPosInfo("shitu")[3]; // 画框时的高
                // The list is drawn only when it has items and no relation request is pending;
                // otherwise an empty frame with either a requesting or a no-apprentice message is
                // shown.
                if (ItemList.getItemNum("shitu") > 0 && isRelationReq == false) {
                    // 画滚动条
                    ItemList.drawScroll("shitu", posX + w, posY, h);
                    // Row height is the list's total content height (entry 5) divided evenly by
                    // the item count; the count was checked to be above zero just before, so this
                    // never divides by zero. With a content height of 129 and 3 items, each row
                    // gets 43 and then 40 after the 3 pixel gap below.
                    int baseH = ItemList.getPosInfo("shitu")[5] / ItemList.getItemNum("shitu");
                    baseH -= 3;
                    int scrollY = ItemList.getPosInfo("shitu")[4];
                    int[] clip = BasePaint.getClip();
                    // The clip begins 3 pixels above posY so the highlight frame, drawn 3 pixels
                    // above the row top, is not cut off on the first visible row; the caller's
                    // clip is saved first and restored after the loop.
                    BasePaint.setClip(posX, posY - 3, w, h);

                    // player_IDs is indexed by the list's row number, so it must hold at least
                    // getItemNum("shitu") entries; any exception inside the loop is swallowed,
                    // which ends drawing for this frame early but still reaches the clip restore
                    // below.
                    try {
                        for (int i = 0; i < ItemList.getItemNum("shitu"); i++) {
                            int _y = ItemList.getItemPos("shitu", i);
                            // Rows lie in list coordinates, so scrollY is subtracted; a row is
                            // skipped when it ends at or above the top of the frame (_y + baseH -
                            // scrollY <= 0) or starts below its height h. For example, with baseH
                            // 40 and scrollY 100, a row at _y 50 ends at -10 and is skipped.
                            if (_y + baseH - scrollY <= 0 || (_y - scrollY) > h) {
                                continue;
                            }

                            boolean select = false;
                            if (ItemList.getSelectIdx("shitu") == i && shitu_mainidx == 1 && mainMenuIdx == 0) {
                                select = true;
                            }

                            UtilAPI.drawBox(5, posX, posY + _y - scrollY, w, baseH);
                            String text = null;
                            // 显示
                            text = Social.getName(3, player_IDs[i]);
                            String curC = Social.getCountryFlag(3, player_IDs[i]);
                            int level = Social.getLevel(3, player_IDs[i]);
                            String sex = Social.getSex(3, player_IDs[i]) == 0 ? SentenceExtraction
                                    .getSentenceByTitle(222, "di_女", null) : SentenceExtraction.getSentenceByTitle(221, "di_男", null);
                            sex = "  " + sex + " (" + curC + " " + SentenceExtraction.getSentenceByTitle(2267, "re_等级", new String[][]{{"等级",level+""}})+ ")";

                            String joinLevel = SentenceExtraction.getSentenceByTitle(1050,
                                    "di_入门等级", null)
                                    + "："
                                    + SentenceExtraction.getSentenceByTitle(2267, "re_等级",
                                    new String[][]{{"等级", (int) Social.getClanMemJoinLevel(
                                            player_IDs[i]) + ""}});

                            String zgDic = "   "+SentenceExtraction.getSentenceByTitle(2608, "di_获得战功值", null)+"："+Social.getClanMemZG(player_IDs[i]);

                            String showStr = text + sex + joinLevel + zgDic;
                            // 文字超出宽度时滚动显示
                            RollField.draw("StudentInfo", showStr, posX + 5, posY + _y - scrollY + (baseH - FontH) / 2, w - 10, w - 10 < BasePaint.getStringWidth(showStr), 0x7ef8c3);
                            if (select) {
                                // 画高亮
                                UtilAPI.drawBox(3, posX - 2, posY + _y - scrollY - 3, w + 4, baseH + 6);
                            }
                        }
                    } catch (Exception e) {
                    }

                    // Must run on every path, including after a swallowed exception, or later
                    // drawing would stay clipped to the list frame.
                    BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
                } else {
                    // 无徒弟
                    // 显示文字
                    UtilAPI.drawBox(5, posX, posY, w, h);
                    UtilAPI
                            .drawStokeText(
                                    isReqShitu ? SentenceExtraction.getSentenceByTitle(219, "di_请求中",
                                            null) : SentenceExtraction.getSentenceByTitle(1049, "di_没有徒弟", null),
                                    posX + 5, posY + 10, 0x7ef8c3, 0, 0);
                }
            }
        }
    }


    /* ----------------------------- 以下是师徒事件 --------------------------- */
    /** 初始化师徒页面 */
    static void initShiMen(int menuIdx) {
        // The menu index is used directly as the flow state, so the values tested here must match
        // the states that runShiMen handles.
        shimenStatus = (byte) menuIdx;
        UIHandler.isDrawAlph = true;

        if (shimenStatus == 0) {
            // 请求列表
            reqClanReqList(applyManaType);
            initBrotherMana(applyManaType);
        } else if (shimenStatus == 6) {
            // 寻找师门界面
            initShimenChoseMaster();
        } else if (shimenStatus == 8) {
            // 收徒页面
            // 请求收徒列表
            reqClanReqRoleList((byte) 2);
            // Marks that the apprentice candidate list has been requested before the selection
            // page is built.
            isReqChoseMem = true;
            initShimenChoseMem();
        } else if (shimenStatus == 10) {
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1051, "di_提示退出师门", null), 0);
        } else if (shimenStatus == 11) {
            // 群发邮件
            initAllMail(SentenceExtraction.getSentenceByTitle(1053, "di_师门所有", null));
        } else if (shimenStatus == 13) {
            UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1052, "di_提示解散师门", null), 0);
        } else if (shimenStatus == 15) {
            // 初始化军团事件
            initArmyAct(0);
        } else if (shimenStatus == 17) {
            // 请求成员
            reqClanReqList(0);
            // 初始化师门管理
            initShimenMana();
        } else if (shimenStatus == 18) {
            // 初始化任务管理
            TaskManage.init();
            // Opens task management on its third main menu entry.
            TaskManage.setMainMenuIdx(2);
        } else if (shimenStatus == 20) {
            UIHandler.initIllu(UIHandler.DrenationInfo[6], (short) 3679, null, 0);
        }
    }

    /** 执行师徒事件 */
    static int runShiMen() {
        if (shimenStatus == 0) {
            // 请求成员列表主菜单
            int idx = runBrotherMana();
            if (idx == 0) {
                // 返回
                return 0;

            } else if (idx == 1) {
                // 清空列表
                shimen_tempStatus = 0;
                // applyManaType selects which request list in reqIds is used; the confirm prompt
                // is shown only when that list has entries, and shimen_tempStatus 0 makes a cancel
                // return here.
                if (reqIds[applyManaType].length > 0) {
                    // 清除所有请求
                    UtilAPI.initComBigTip(SentenceExtraction
                            .getSentenceByTitle(1054, "di_提示删除全部", null), 0);
                    shimenStatus = 4;
                } else {
                    // 无可删除项
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1055, "di_提示无可删除", null));
                }
            } else if (idx == 2) {
                // 选择君王
                int i = ItemList.getSelectIdx("broMana");
                shimen_tempStatus = 0;
                shimenStatus = 2;
                // shimen_tempStatus is set before the request so that backing out of the king view
                // later returns to this request list.
                reqRoleInfo(reqIds[applyManaType][i], null);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2100,
                        "di_获取君信息", null));
                setKingShowType(1); // 从请求列表中选取
            }

        } else if (shimenStatus == 4) {
            // 删除全部
            int idx = UtilAPI.runComTip();
            if (idx == 0) {
                // 确定删除全部
                if (applyManaType == 0) {
                    // Clear-all uses request code 20 for type 0 and 21 for type 1; any other
                    // applyManaType sends nothing but still shows the waiting tip.
                    reqActClanCtrl(-1, null, 20);
                } else if (applyManaType == 1) {
                    reqActClanCtrl(-1, null, 21);
                }
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1056, "di_联网拒绝请求", null));
                // A temp state of 0 or -1 ends the flow after clear-all is confirmed; any other
                // value resumes that earlier page.
                if (shimen_tempStatus == 0 || shimen_tempStatus == -1) {
                    return 0;
                } else {
                    shimenStatus = shimen_tempStatus;
                }
            } else if (idx == 1) {
                shimenStatus = shimen_tempStatus;
            }
        } else if (shimenStatus == 2) {
            // 申请君王信息
            int idx = getFindResult();
            if (idx == 0) {
                // 返回
                return 0;
            } else if (idx == -1) {
                // 清空
                clearFindResult();

            } else if (idx == 1) {
                // 选定
                int idx2 = runKing();

                if (idx2 == 0) {
                    // 返回
                    if (shimen_tempStatus == 0) {
                        shimenStatus = 0;
                        initBrotherMana(applyManaType);
                    } else if (shimen_tempStatus == 6) {
                        shimenStatus = 6;
                        initShimenChoseMaster();
                    } else if (shimen_tempStatus == 8) {
                        shimenStatus = 8;
                        initShimenChoseMem();
                    } else if (shimen_tempStatus == 17) {
                        shimenStatus = 17;
                        initShimenMana();
                        // 设置主菜单第二项
                        setShimenLabelIdx(1);
                    } else if (shimen_tempStatus == -1) {
                        return 0;
                    }
                } else if (idx2 == 1) {
                    // 同意
                    if (applyManaType == 0) {
                        // 同意拜师
                        reqActClanCtrl(kingID, null, 1);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1057, "di_联网同意拜师", null));
                    } else if (applyManaType == 1) {
                        // 同意收徒
                        reqActClanCtrl(kingID, null, 3);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1058, "di_联网同意收徒", null));
                    }
                    // Accepting ends the flow, while rejecting below returns to the rebuilt
                    // request list so further requests can be handled.
                    return 0;
                } else if (idx2 == 2) {
                    // 拒绝
                    if (applyManaType == 0) {
                        // 拒绝拜师
                        reqActClanCtrl(kingID, null, 5);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1059, "di_联网拒绝拜师", null));
                    } else if (applyManaType == 1) {
                        // 拒绝收徒
                        reqActClanCtrl(kingID, null, 6);
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1060, "di_联网拒绝收徒", null));
                    }

                    shimenStatus = 0;
                    initBrotherMana(applyManaType);
                }
            }
        } else if (shimenStatus == 6) {
            // 寻找师门
            return runShimenChoseMaster();
        } else if (shimenStatus == 9) {
            // 查找君主
            int idx = getFindResult();
            if (idx == 0) {
                // 回车(寻找君主)
                int idx2 = runFindKing();
                if (idx2 == 0) {
                    shimenStatus = shimen_tempStatus;
                } else if (idx2 == 1) {
                    // 选定
                    if (getFindKingName().equals("")) // 君主名为空
                    {
                        // 提示
                        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1061,
                                "di_提示君主名为空", null));
                        // 返回上一步
                        if (Choose_find == 0) {
                            shimenStatus = 6;
                        } else if (Choose_find == 1) {
                            shimenStatus = 8;
                        }
                    } else if (getFindKingName().equals(Role.getName())) // 名字是自己的
                    {
                        if (Choose_find == 0) {
                            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1062,
                                    "di_提示自己为师", null));
                            // 再选择
                            shimenStatus = 6;

                        } else if (Choose_find == 1) {
                            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1063,
                                    "di_提示自己为徒", null));
                            // 再选择
                            shimenStatus = 8;
                        }
                    } else {
                        // 请求君主信息
                        reqRoleInfo(-1, getFindKingName());
                        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2100,
                                "di_获取君信息", null));
                        // Type 0 marks the king as found by name, as opposed to 1 for a pick from
                        // the request list.
                        setKingShowType(0); // 通过名字查到
                    }
                }

            } else if (idx == -1) {
                // 返回
                clearFindResult();
            } else if (idx == 1) {
                // A result already being available moves straight to the king info state.
                shimenStatus = 2;
            }
        } else if (shimenStatus == 8) {
            // 收徒选择
            return runShimenChoseMem();
        } else if (shimenStatus == 10) {
            // 退出师门
            int idx = UtilAPI.runComTip();

            if (idx == 0) {
                // Leaving the clan and the second disband confirmation below send the same
                // request, code 4 with the player's own name.
                reqActClanCtrl(-1, Role.getName(), 4);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1064, "di_联网退出师门", null));
                return 0;
            } else if (idx == 1) {
                return 0;
            }
        } else if (shimenStatus == 11) {
            // 群发邮件
            int idx = runAllMail();
            if (idx == 0) {
                // 返回
                return 0;
            } else if (idx == 1) {
                // 有内容则发送
                if (mailTitle.equals("")) {
                    // 提示标题为空
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1065, "di_提示邮标为空", null));
                    status = 0;
                } else if (mailCont.equals("")) {
                    // 提示邮件为空
                    UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(1066, "di_提示邮容为空", null));
                    status = 0;
                } else {
                    // 群发邮件
                    MessageManage.reqSendMsg(2, "", mailTitle, mailCont);

                    return 0;
                }
            }
        } else if (shimenStatus == 13) {
            // 解散师门
            int idx = UtilAPI.runComTip();

            if (idx == 0) {
                // Disbanding needs two confirmations: the first moves to state 19, which shows the
                // same prompt again before anything is sent.
                shimenStatus = 19;
                UtilAPI.initComBigTip(SentenceExtraction.getSentenceByTitle(1052, "di_提示解散师门", null), 0);
            } else if (idx == 1) {
                return 0;
            }
        } else if (shimenStatus == 15) {
            // 军团活动
            int idx = runArmyAct();
            if (idx == 0) {
                return 0;
            }

        } else if (shimenStatus == 17) {
            // 师门管理
            return runShimenMana();
        } else if (shimenStatus == 18) {
            return TaskManage.run(); // 任务管理
        } else if (shimenStatus == 19) {
            // 再次确认解散师门
            int idx = UtilAPI.runComTip();

            if (idx == 0) {
                reqActClanCtrl(-1, Role.getName(), 4);
                UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1067, "di_联网解散师门", null));
                return 0;
            } else if (idx == 1) {
                return 0;
            }
        } else if (shimenStatus == 20) {
            return UIHandler.runIllu();
        }
        // Any state not handled above, or a sub-page that has not finished, keeps the flow
        // running.
        return -1;
    }
}
