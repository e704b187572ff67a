package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.ZhangQuIOS;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

public class LoginNew {
    public static byte STATUS;
    /**
     * 注册界面主流程状态
     */
    static byte Rstatus;
    static int newLoginCommon_W = 360;
    static int newLoginCommon_H = 240;
    /**
     * The panel is centred once, when the class is initialised; on an 800x480 screen X = (800 -
     * 360) / 2 = 220 and Y = (480 - 240) / 2 = 120.
     */
    static int newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;
    static int newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;

    static String RegeditTipStr;                                                //注册提示语
    static boolean isDrawAlph;                                                  //是否绘制透明度

    static String comlistRegedit;
    static int RegeditMainIdx;                                                  //注册界面选择索引

    static void gotoRegeditNext(int command) {
        if (command == 4) {            //用户协议
            isDrawAlph = true;
            Rstatus = 5;
            initUserTreaty(Login.userTreaty);
        } else if (command == 5) { //普通账号注册 开始:注册
            // Checks run in a fixed order and only the first failure is reported: empty fields,
            // then letters and digits only, then matching passwords, then minimum length, then
            // agreement to the terms.
            if (regeditAccount.equals("") || regeditPassword.equals("") || regeditagain.equals("")) {
                RegeditTipStr = SentenceExtraction.getSentenceByTitle(1470, "di_提示账密不空", null);
                UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 0);
            } else if (!BaseUtil.isDigitalOrEn(regeditAccount) || !BaseUtil.isDigitalOrEn(regeditPassword) || !BaseUtil.isDigitalOrEn(regeditagain)) {
                RegeditTipStr = SentenceExtraction.getSentenceByTitle(1471, "di_提示账密不符", null);
                UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 0);
            } else if (!regeditPassword.equals(regeditagain)) {
                RegeditTipStr = SentenceExtraction.getSentenceByTitle(2125, "di_两次输入的密码", null);
                // The popup shows the sentence with "!" appended, while RegeditTipStr keeps the
                // plain sentence.
                String tip = SentenceExtraction.getSentenceByTitle(2125, "di_两次输入的密码", null) + "!";
                UtilAPI.initNewComTip((byte) 0, tip, (byte) 0);
            } else if (regeditPassword.length() < 6 || regeditagain.length() < 6) {
                RegeditTipStr = SentenceExtraction.getSentenceByTitle(1472, "di_提示密码6位", null);
                UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 0);
            } else if (!isAgreePro) {
                RegeditTipStr = SentenceExtraction.getSentenceByTitle(1625, "di_提示未同条款", null);
                UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 0);
            } else if (Properties.getChannelSecondId().startsWith("zhangqu")) {
                if (regeditAccount.length() < 6 || regeditAccount.length() > 20) {
                    RegeditTipStr = "账号总字符数在6-20之间";
                    UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 0);
                } else if (regeditPassword.length() < 6 || regeditPassword.length() > 20) {
                    RegeditTipStr = "密码总字符数在6-20之间";
                    UtilAPI.initNewComTip((byte) 0, RegeditTipStr, (byte) 0);
                } else {
                    // Account and password are lowercased before sending, and the lowercased
                    // values are also kept in the stored fields.
                    regeditAccount = regeditAccount.toLowerCase();
                    regeditPassword = regeditPassword.toLowerCase();
                    ZhangQuIOS.reqRegist(regeditAccount, regeditPassword);
                }
            } else {
                //向服务器请求注册
                UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1458, "di_联网账号注册", null), (byte) 1);
                // The password and its repeat are sent together, and the mode argument 0 is used
                // for normal registration, while the guest path passes 1.
                reqRegist(regeditAccount, regeditPassword, regeditagain, "", 0);
            }
        } else if (command == 6) {           //普通账号注册 返回
            initBeginMain();
            STATUS = 1;
        } else if (command == 7) {           //游客按钮执行该操作，生成游客账号
            // The guest request uses fixed credentials and a null where normal registration passes
            // an empty string.
            reqRegist("vistor4", "123456", "123456", null, 1);
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(1368, "di_游客生成", null));
            // Tip time grows with the number of passport URLs, 30 s per URL plus one spare; with 2
            // URLs it is (2 + 1) * 30000 = 90000.
            UtilAPI.setTipShowTime((Properties.getPassportUrl().length + 1) * 30000);
        } else if (command == 8) {
            Rstatus = 4;
            isDrawAlph = true;
            UIHandler.initNewIllu("随便随便啊随便随便啊随\n便随随便随便啊随便随随便随便啊随便随随便随便啊随便随随便随便啊随\n便随随便随便啊随便随随便随便啊随便随\n", 0);
        }
    }

    static int regeditSpace;                                                    //注册界面各层之间的间距
    static int Small_BW;                                                        //注册按钮短宽度
    static int Small_BH;                                                        //注册按钮短高
    static int Big_BW;                                                          //注册按钮宽
    static int Big_BH;
    static int inputCount;                                                      //输入框显示个数
    static int scroll_H;                                                        //注册滚动条高
    static int inputH;                                                          //注册输入框高度
    static int inputW;                                                          //注册输入框宽度
    static int comLine_W;                                                       //注册界面边线宽

    static String regeditAccount;                                               //普通账号注册 输入的账号
    static String regeditPassword;                                              //普通账号注册 输入的密码
    static String regeditagain;                                                 //普通账号注册 再次输入的密码
    static boolean isAgreePro;                                                  //条款同意状态

    static void initRegedit() {
        inputCount = 0;
        scroll_H = UIHandler.FontH * 4;

        int title_H = BaseRes.getResHeight(4463, 0);
        int setBottom_W = BaseRes.getResWidth(4466, 0);
        int setBottom_H = BaseRes.getResHeight(4466, 0);
        int tipBmp_W = BaseRes.getResWidth(4420, 0);
        inputH = BaseRes.getResHeight(4434, 0);
        // The input width is what remains of the panel after both border lines, the tip bitmap,
        // the width of one sentence and 10 pixels of padding.
        inputW = newLoginCommon_W - comLine_W * 2 - tipBmp_W - BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1554, "di_找回密码", null)) - 10;
        int sumSpaceH = title_H + setBottom_H + inputH * 3 + Big_BH + Small_BH;
        // One tenth of the leftover height becomes the gap unit; with 240 - 200 = 40 free pixels,
        // regeditSpace = 4. If the resources are taller than the panel, the gap becomes negative.
        regeditSpace = (newLoginCommon_H - sumSpaceH) / 10;
        // The first row starts below the title plus three gaps.
        int offY = title_H + regeditSpace * 3;
        String comlistName[] = new String[]{"regeditAccountInput", "regeditpasswordInput", "regeditpasswordagain", "regeditchoosebox", "yonghuxieyi", "regediting", "regeditreturn"};
        String comlistTip[] = new String[]{"", "", "", "", SentenceExtraction.getSentenceByTitle(1626, "di_提示同意内容", null), "注册", "返回"};
        short comlistNameX[] = new short[]{-1, -1, -1, -1, -1, 4400, 4415};
        short comlistNameY[] = new short[]{-1, -1, -1, -1, -1, 4400, 4415};
        // The old group is destroyed first, so that calling initRegedit again, for example after
        // leaving the illustration, does not add the commands a second time.
        CommandList.destroy(comlistRegedit, true);
        CommandList.newCmdGroup(comlistRegedit);

        // Despite its name, countX holds a Y coordinate that moves down one row at a time.
        int countX = newLoginCommon_Y + offY;
        int weitO = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1374, "di_用户协议", null));
        int luaq = BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1376, "di_同意", null));
        int ysaq = luaq + weitO;
        for (int i = 0; i < comlistName.length; i++) {
            // 输入框
            if (i < 3) {
                Command.newCmd(comlistName[i], 31, comlistNameX[i], comlistNameY[i], comlistTip[i], inputW);
                // Each input box is centred in the width left after the tip bitmap and then
                // shifted right by that bitmap's width, so the bitmap sits to its left.
                CommandList.addGroupCmd(comlistRegedit, comlistName[i], newLoginCommon_X + (newLoginCommon_W - tipBmp_W - inputW) / 2 + tipBmp_W, countX);
                countX += regeditSpace + inputH;
                //check box
            } else if (i == 3) {
                Command.newCmd(comlistName[i], setBottom_W, setBottom_H);
                // The check box and the agreement text share one row, centred as a block of check
                // box + "agree" + terms width inside Big_BW.
                CommandList.addGroupCmd(comlistRegedit, comlistName[i], newLoginCommon_X + (newLoginCommon_W - Big_BW) / 2 + (Big_BW - setBottom_W - ysaq) / 2, countX);
                //用户协议
            } else if (i == 4) {
                Command.newCmd(comlistName[i], weitO, UIHandler.FontH + 2);
                CommandList.addGroupCmd(comlistRegedit, comlistName[i], newLoginCommon_X + (newLoginCommon_W - Big_BW) / 2 + (Big_BW - setBottom_W - ysaq) / 2 + setBottom_W + luaq, countX);
                // The row advances only after the agreement text, not after the check box, so both
                // stay on the same line.
                countX += regeditSpace + setBottom_H;
                // Button
            } else if (i == 5) {//注册
                Command.newCmd(comlistName[i], 29, comlistNameX[i], comlistNameY[i], comlistTip[i], Big_BW);
                CommandList.addGroupCmd(comlistRegedit, comlistName[i], newLoginCommon_X + (newLoginCommon_W - Big_BW) / 2, countX);
                countX += regeditSpace + Big_BH;
            } else {
                Command.newCmd(comlistName[i], 28, comlistNameX[i], comlistNameY[i], comlistTip[i], Small_BW);
                // The last button adds no spacing because nothing follows it.
                CommandList.addGroupCmd(comlistRegedit, comlistName[i], newLoginCommon_X + (newLoginCommon_W - Small_BW) / 2, countX);
            }

        }
        initRegeditCroll();
        RegeditMainIdx = 0;
        if (Properties.getChannelSecondId().startsWith("zhangqu")) {
            RegeditTipStr = "账号总字符数在6-20之间,只能由数字和字母组成。密码总字符数在6-20之间,只能由数字和字母组成";
        } else if (Properties.getChannelId().equals("baiduy")) {
            RegeditTipStr = "注：账号的长度请在4－10位之间，密码长度请在6－16位之间";
        } else {
            RegeditTipStr = SentenceExtraction.getSentenceByTitle(1572, "di_账号长度", null);
        }
    }

    static int runRegedit() {
        String s = BaseInput.getText("regeditAccountInput");
        // An empty input never overwrites the stored value, so a field that is cleared keeps its
        // previous text here.
        if (!s.equals("")) {
            regeditAccount = s;
        }

        s = BaseInput.getText("regeditpasswordInput");
        if (!s.equals("")) {
            regeditPassword = s;
        }

        s = BaseInput.getText("regeditpasswordagain");
        if (!s.equals("")) {
            regeditagain = s;
        }
        // On platform 3 the stored values are read back as defaults, and the focused field's input
        // is shown directly while the main index is 0.
        if (BaseExt.getCurPatForm() == 3) {
            regeditAccount = BaseInput.getText("regeditAccountInput", regeditAccount);
            regeditPassword = BaseInput.getText("regeditpasswordInput", regeditPassword);
            regeditagain = BaseInput.getText("regeditpasswordagain", regeditagain);
            if (RegeditMainIdx == 0) { //输入1
                if (CommandList.getSelectIdx(comlistRegedit) == 0) {
                    BaseInput.showText(1, "regeditAccountInput",
                            SentenceExtraction.getSentenceByTitle(1366, "di_账号", null), regeditAccount,0, 3, 16, 3, false);
                } else if (CommandList.getSelectIdx(comlistRegedit) == 1) {
                    BaseInput.showText(1, "regeditpasswordInput",
                            SentenceExtraction.getSentenceByTitle(1367, "di_密码", null), regeditPassword,0, 6, 12, 3, false);
                } else if (CommandList.getSelectIdx(comlistRegedit) == 2) {
                    BaseInput.showText(1, "regeditpasswordagain",
                            SentenceExtraction.getSentenceByTitle(2193, "di_重复", null), regeditagain,0, 6, 12, 3, false);
                }
            }
        }

        int opt = UtilAPI.runButtonSelect();
        if (opt == 0) {
            // A result ending in "2" means the item was confirmed and is handled like opt 2 below;
            // a result ending in "1" resets the main index to 0.
            String str = CommandList.run(comlistRegedit, RegeditMainIdx == 0 ? 3 : 2);
            if (str.endsWith("2")) {                  //选中
                opt = 2;
            } else if (str.endsWith("1")) {
                RegeditMainIdx = 0;
            }

            runRegeditCroll();
        }

        // Indices 0 to 2 open text input and 3 toggles agreement; any higher index, 4 to 6, is
        // returned, and these match the command numbers handled in gotoRegeditNext.
        if (opt == 2 && RegeditMainIdx == 0) {
            if (Properties.getChannelSecondId().startsWith("zhangqu")) {
                if (CommandList.getSelectIdx(comlistRegedit) == 0) {//输入1
                    // The zhangqu channel passes different length arguments, 6 and 19, to every
                    // field, while other channels use 3 and 16 for the account and 6 and 12 for
                    // the passwords.
                    BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "regeditAccountInput",
                            SentenceExtraction.getSentenceByTitle(1366, "di_账号", null), regeditAccount,0, 6, 19, 3, false);

                } else if (CommandList.getSelectIdx(comlistRegedit) == 1) {  //输入2
                    BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "regeditpasswordInput",
                            SentenceExtraction.getSentenceByTitle(1367, "di_密码", null), regeditPassword,0, 6, 19, 3, false);
                } else if (CommandList.getSelectIdx(comlistRegedit) == 2) {  //输入3
                    BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "regeditpasswordagain",
                            SentenceExtraction.getSentenceByTitle(2193, "di_重复", null), regeditagain,0, 6, 19, 3, false);
                } else if (CommandList.getSelectIdx(comlistRegedit) == 3) {  //选择框
                    isAgreePro = !isAgreePro;
                } else {
                    return CommandList.getSelectIdx(comlistRegedit);
                }
            } else {
                if (CommandList.getSelectIdx(comlistRegedit) == 0) {//输入1
                    BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "regeditAccountInput",
                            SentenceExtraction.getSentenceByTitle(1366, "di_账号", null), regeditAccount,0, 3, 16, 3, false);

                } else if (CommandList.getSelectIdx(comlistRegedit) == 1) {  //输入2
                    BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "regeditpasswordInput",
                            SentenceExtraction.getSentenceByTitle(1367, "di_密码", null), regeditPassword,0, 6, 12, 3, false);
                } else if (CommandList.getSelectIdx(comlistRegedit) == 2) {  //输入3
                    BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, "regeditpasswordagain",
                            SentenceExtraction.getSentenceByTitle(2193, "di_重复", null), regeditagain,0, 6, 12, 3, false);
                } else if (CommandList.getSelectIdx(comlistRegedit) == 3) {  //选择框
                    isAgreePro = !isAgreePro;
                } else {
                    return CommandList.getSelectIdx(comlistRegedit);
                }
            }
        }
        // -1 means no command was chosen this frame.
        return -1;
    }

    public static String multi_select_name;//选中的账号类型名称

    static int runRegeditMain() {
        // While a tip is open it takes all input, and no registration sub state runs until it is
        // dismissed.
        if (UtilAPI.isTip) {
            int opt = UtilAPI.runNewComTip();
            if (opt >= 0) {
                UtilAPI.setIsTip(false);
            }
        } else {
            if (Rstatus == 1) {
                return runRegedit();
            } else if (Rstatus == 2) {
                int opt = UIHandler.runNewIllu();
                if (opt == 0) {
                    Rstatus = 1;
                } else if (opt == 1) {
                    UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1505, "di_提示通行证登", null), (byte) 0);
                    // Tip time is sized by GameDef.PASSPORT_URLS here, using the same 30 s per URL
                    // rule as the guest path.
                    UtilAPI.setTipShowTime((GameDef.PASSPORT_URLS.length + 1) * 30000);
                    reqPassportLogin();
                    initBeginMain();
                    STATUS = 1;
                }

            } else if (Rstatus == 4) {
                if (UIHandler.runNewIllu() == 0) {
                    Rstatus = 1;
                    initRegedit();
                }
            } else if (Rstatus == 5) {
                if (runUserTreaty() == 0) {
                    Rstatus = 1;
                }
            } else if (Rstatus == 6) {//账号选择
                int opt = runMultiAcountList();
                if (opt == 1) {
                    // Only the "帝王号" type continues to the registration form; any other selection
                    // shows a tip, and the screen stays on the account list by returning 6.
                    if (multi_select_name != null) {
                        if (multi_select_name.equals("帝王号")) {
                            initRegedit();
                            Rstatus = 1;
                            return -1;
                        } else {
                            String tmpstr = SentenceExtraction.getSentenceByTitle(1624, "di_提示该账号类", null);
                            UtilAPI.initComTip(tmpstr);
                        }
                    }
                    return 6;
                } else if (opt == 0) {
                    return 6;
                }
            } else if (Rstatus == 7) {//防沉迷
                int opt = runFCMMain();
                // Result 3 goes back to the form, and result 2 resends the registration with the
                // stored fields.
                if (opt == 3) {
                    Rstatus = 1;
                    initRegedit();
                } else if (opt == 2) {
                    UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1458, "di_联网账号注册", null), (byte) 1);
                    reqRegist(regeditAccount, regeditPassword, regeditagain, "", 0);
                }
            }
        }
        return -1;
    }

    static void drawRegeditMain() {
        // In every state except 1, the registration form is drawn and then dimmed beneath the
        // overlay, so it stays visible behind it.
        if (isDrawAlph) {
            if (Rstatus != 1) {
                drawRegedit();
                BasePaint.fillAlphaRect(0, 60, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
            }
        }
        if (Rstatus == 1) {
            drawRegedit();
        } else if (Rstatus == 2) {
            UIHandler.drawNewIllu();
        } else if (Rstatus == 4) {
            UIHandler.drawNewIllu();
        } else if (Rstatus == 5) {
            drawUserTreaty();
        } else if (Rstatus == 6) {
            drawMultiAcountList();
        } else if (Rstatus == 7) {
            drawFCMMain();
        }
        // The tip is drawn last, over its own dimming layer, so it covers every sub state.
        if (UtilAPI.isTip) {
            BasePaint.fillAlphaRect(0, 30, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
            UtilAPI.drawNewComTip();
        }
    }
}
