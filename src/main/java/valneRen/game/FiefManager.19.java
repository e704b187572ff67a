package valneRen.game;

import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.conn.PacketBuffer;
import valneRen.data.Player;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;
import valneRen.game.comUI.LablePanel;

public class FiefManager {
    public static int status;
    static int BH = UtilAPI.getButtonHeight(8);
    static int BW2;
    static short[] chooseemlv_returnbtnpos;
    static byte chooseemlv_mainidx;
    static short[] employLablePos;
    static int employLableIdx;

    static int EH_s_mainidx;
    static byte curteamselidx;
    static byte[][] EM_Hired_SoldTypeID;
    static short[][] EM_Hired_SoldNum;
    static boolean IsDrawTeamMsgPanel;
    static short[] em_btn_pos;
    static short[] em_btn_lrarrow_pos;
    static byte EM_TYPE_INFO;
    static byte EM_TYPE_REFRESH;
    static byte EM_TYPE_HIRE;
    static byte EM_TYPE_FIRE;
    static boolean IsReqEmployInfo;
    static byte[] EM_LV;
    static int[] EM_TEAM_LEVEL;
    static byte[] EM_needlv;
    static int[] EM_needsliver;
    static int[] EM_Refresh_need;
    static byte CODE_SUCCESS;
    static byte CODE_ERROE;
    static byte CODE_NOT_SILVER;
    static byte CODE_NOT_GOLD;
    static byte CODE_ERROR_FIEF;
    static byte CODE_ERROR_FIEF_ROLE_MAX;
    static byte CODE_ERROR_MERCENARY;
    static byte CODE_ERROR_CHARACTER_LEVEL;
    static byte CODE_ERROE_BATTLEING;
    static byte CODE_ERROR_FUNCTION;

    static byte curLvselidx;
    static long[] EM_CDtime;
    static long[] EM_CDStartTime;
    static long[][] EM_LeaderID;
    static int[][][] EM_HeadID;
    static int[][][] EM_Level;
    static String[][][] EM_Name;
    static short[][][] EM_Guanhuan;
    static byte[][][] EM_SoldTypeID;
    static short[][][] EM_SoldNum;

    static long[] EM_Hired_ID;
    static byte[] EM_Hired_IsBattle;
    static int[][] EM_Hired_HeadID;
    static int[][] EM_Hired_Level;
    static String[][] EM_Hired_Name;
    static int[][] EM_Hired_Guanhuan;
    static long[] EM_Hired_CDTime;
    static long[] EM_Hired_CDStartTime;

    static void drawChooseEMLV() {
        UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y, 9, UtilAPI.ComSecondUI_W, "", false);
        UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y + UtilAPI.getButtonHeight(9), UtilAPI.ComSecondUI_W, UtilAPI.ComSecondUI_H - UtilAPI.getButtonHeight(9));

        short[] pos = ItemList.getPosInfo("ChooseEMLV");
        if (ItemList.getItemNum("ChooseEMLV") > 0 && EM_LV != null && EM_LV.length > 0) {
            ItemList.drawScroll("ChooseEMLV", pos[0] + pos[2], pos[1], pos[3]);

            // The scroll area's content height is split evenly among the items, minus a 3-pixel
            // gap. For example, 300 over 5 items gives rows 57 high.
            int itemHeight = pos[5] / ItemList.getItemNum("ChooseEMLV") - 3;
            short sy = pos[4];
            short clipx = pos[0];
            short clipy = pos[1];
            short clipw = pos[2];
            short cliph = pos[3];
            int[] clip = BasePaint.getClip();
            BasePaint.setClip(pos[0], pos[1], pos[2], pos[3]);

            BasePaint.setColor(6280918);
            int yy;
            String str;
            for (int i = 0; i < EM_LV.length; i++) {
                yy = ItemList.getItemPos("ChooseEMLV", i);
                boolean sel = ItemList.getSelectIdx("ChooseEMLV") == i && chooseemlv_mainidx == 0;
                // Item positions are in content space; subtracting the scroll offset pos[4] moves
                // them into screen space inside the clip.
                yy = yy + clipy - sy;
                UtilAPI.drawBox(5, clipx, yy, clipw, itemHeight);

                str = SentenceExtraction.getSentenceByTitle(2575, "re_提示雇佣消耗", new String[][]{{"等级", "" + EM_TEAM_LEVEL[i]}, {"数量", "" + EM_needsliver[i]}});
                // When the monarch's level is below what a tier needs, that tier shows its open
                // level instead of its cost.
                if (EM_needlv[i] > Role.getLevel()) {
                    str = SentenceExtraction.getSentenceByTitle(2576, "re_提示雇佣开放等级", new String[][]{{"等级", "" + EM_needlv[i]}});
                }
                BasePaint.drawString(str, (clipw - BasePaint.getStringWidth(str)) / 2 + clipx, (itemHeight - BasePaint.getFontHeight()) / 2 + yy, 0);

                // The highlight is drawn 3 pixels larger on each side, so it lies outside the row
                // it marks.
                if (sel) {
                    yy -= 3;
                    UtilAPI.drawBox(3, clipx - 3, yy, clipw + 6, itemHeight + 6);
                }
            }
            // The caller's clip is restored only inside this branch, which is also the only place
            // it was changed.
            BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
        }
        short[] pos2 = chooseemlv_returnbtnpos;
        UtilAPI.drawButton(pos2[0], pos2[1], 8, pos2[2], 2547, chooseemlv_mainidx == 1);
    }

    /**
     * Sends one control request, written as type byte, level byte, hero id, target leader id. The
     * server reply arrives through respEmployInfo.
     */
    static void reqEmployCtr(byte type, byte lv, long heroID, long targetLeaderID) {
        IsReqEmployInfo = true;

        BaseIO.openDos("reqEmplyCtrl");
        BaseIO.writeByte("reqEmplyCtrl", type);
        BaseIO.writeByte("reqEmplyCtrl", lv);
        BaseIO.writeLong("reqEmplyCtrl", heroID);
        BaseIO.writeLong("reqEmplyCtrl", targetLeaderID);
        byte[] send = BaseIO.dos2DataArray("reqEmplyCtrl");
        BaseIO.closeDos("reqEmplyCtrl");
        // The busy tip is shown only for refresh, hire and fire; an info type sends with no tip.
        PacketBuffer.addSendPacket((short) 25170, send);
        if (type == EM_TYPE_REFRESH) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2577, "di_正在刷新佣兵部队", null));
        } else if (type == EM_TYPE_HIRE) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2578, "di_正在雇佣佣兵部队", null));
        } else if (type == EM_TYPE_FIRE) {
            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(2579, "di_正在解雇佣兵部队", null));
        }
    }

    static void reqEmployInfo(long heroID) {
        IsReqEmployInfo = true;

        BaseIO.openDos("reqEmplyInfo");
        BaseIO.writeLong("reqEmplyInfo", heroID);
        byte[] send = BaseIO.dos2DataArray("reqEmplyInfo");
        BaseIO.closeDos("reqEmplyInfo");
        PacketBuffer.addSendPacket((short) 25168, send);

        UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(55, "di_联网获取信息", null));
    }

    public static void respEmployInfo(String str) {
        // The connect tip shown by the request is dismissed before any error or success tip
        // appears.
        UtilAPI.setIsTip(false);
        byte code = BaseIO.readByte(str);
        if (code == CODE_ERROE) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(314, "di_提示其他错误", null));
        } else if (code == CODE_NOT_SILVER) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(876, "di_提示白银不足", null));
        } else if (code == CODE_NOT_GOLD) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2098, "di_黄金不足", null));
        } else if (code == CODE_ERROR_FIEF) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2580, "di_封地错误", null));
        } else if (code == CODE_ERROR_FIEF_ROLE_MAX) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2581, "di_驻防空位不足", null));
        } else if (code == CODE_ERROR_MERCENARY) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2582, "di_佣兵不存在", null));
        } else if (code == CODE_ERROR_CHARACTER_LEVEL) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2571, "di_君主等级不足", null));
        } else if (code == CODE_ERROE_BATTLEING) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2583, "di_佣兵战斗中不可解雇", null));
        } else if (code == CODE_ERROR_FUNCTION) {
            UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(68, "di_提示未开放", null));
        } else if (code == CODE_SUCCESS) {
            byte type = BaseIO.readByte(str);

            Player.setGold(BaseIO.readLong(str));
            Player.setSilver(BaseIO.readLong(str));

            byte num = BaseIO.readByte(str);
            // Each count is a signed byte, so a count above 127 reads as negative and array
            // creation throws. Zero gives empty arrays, so the draw loops skip them.
            EM_LV = new byte[num];
            EM_TEAM_LEVEL = new int[num];
            EM_needlv = new byte[num];
            EM_needsliver = new int[num];
            EM_Refresh_need = new int[num];
            EM_LeaderID = new long[num][];
            EM_HeadID = new int[num][][];
            EM_Level = new int[num][][];
            EM_Name = new String[num][][];
            EM_Guanhuan = new short[num][][];
            EM_SoldTypeID = new byte[num][][];
            EM_SoldNum = new short[num][][];
            EM_CDtime = new long[num];
            EM_CDStartTime = new long[num];
            byte num2;
            byte num3;
            for (byte i = 0; i < num; i++) {
                EM_LV[i] = BaseIO.readByte(str);
                EM_TEAM_LEVEL[i] = BaseIO.readInt(str);
                EM_needlv[i] = BaseIO.readByte(str);
                EM_needsliver[i] = BaseIO.readInt(str);
                EM_Refresh_need[i] = BaseIO.readInt(str);
                EM_CDtime[i] = BaseIO.readLong(str);
                // The cooldown is counted from the moment the reply is read, not from a server
                // timestamp, so elapsed time is measured against this local start.
                EM_CDStartTime[i] = BaseUtil.getCurTime();

                // A tier with no teams leaves its slots in EM_LeaderID and the other per-team
                // arrays null, so code indexing EM_HeadID[i][j] must check for null first.
                num2 = BaseIO.readByte(str);
                if (num2 != 0) {
                    EM_LeaderID[i] = new long[num2];
                    EM_HeadID[i] = new int[num2][];
                    EM_Level[i] = new int[num2][];
                    EM_Name[i] = new String[num2][];
                    EM_Guanhuan[i] = new short[num2][];
                    EM_SoldTypeID[i] = new byte[num2][];
                    EM_SoldNum[i] = new short[num2][];
                    for (byte j = 0; j < num2; j++) {
                        EM_LeaderID[i][j] = BaseIO.readLong(str);
                        num3 = BaseIO.readByte(str);
                        // A team with no members leaves its per-member arrays null rather than
                        // empty.
                        if (num3 != 0) {
                            EM_HeadID[i][j] = new int[num3];
                            EM_Level[i][j] = new int[num3];
                            EM_Name[i][j] = new String[num3];
                            EM_Guanhuan[i][j] = new short[num3];
                            EM_SoldTypeID[i][j] = new byte[num3];
                            EM_SoldNum[i][j] = new short[num3];
                            for (byte k = 0; k < num3; k++) {
                                EM_HeadID[i][j][k] = BaseIO.readInt(str);
                                EM_Level[i][j][k] = BaseIO.readInt(str);
                                EM_Name[i][j][k] = BaseIO.readUTF(str);
                                EM_Guanhuan[i][j][k] = BaseIO.readShort(str);
                                EM_SoldTypeID[i][j][k] = BaseIO.readByte(str);

                                EM_SoldNum[i][j][k] = BaseIO.readShort(str);
                            }
                        }
                    }
                }
            }

            // This long is read and dropped so the stream stays aligned with the hired-team block
            // that follows.
            BaseIO.readLong(str);
            num3 = BaseIO.readByte(str);
            // With no hired teams every EM_Hired_ array is set to null rather than to an empty
            // array, so readers must test for null.
            if (num3 > 0) {
                EM_Hired_ID = new long[num3];
                EM_Hired_IsBattle = new byte[num3];
                EM_Hired_HeadID = new int[num3][];
                EM_Hired_Level = new int[num3][];
                // Guanhuan values arrive as shorts but are stored in an int array here, unlike
                // EM_Guanhuan for the offered teams.
                EM_Hired_Guanhuan = new int[num3][];
                EM_Hired_Name = new String[num3][];
                EM_Hired_SoldTypeID = new byte[num3][];
                EM_Hired_SoldNum = new short[num3][];
                EM_Hired_CDTime = new long[num3];
                EM_Hired_CDStartTime = new long[num3];
                for (byte i = 0; i < num3; i++) {
                    EM_Hired_ID[i] = BaseIO.readLong(str);
                    EM_Hired_CDTime[i] = BaseIO.readLong(str);
                    EM_Hired_CDStartTime[i] = BaseUtil.getCurTime();
                    EM_Hired_IsBattle[i] = BaseIO.readByte(str);

                    num2 = BaseIO.readByte(str);
                    if (num2 != 0) {
                        EM_Hired_HeadID[i] = new int[num2];
                        EM_Hired_Level[i] = new int[num2];
                        EM_Hired_Name[i] = new String[num2];
                        EM_Hired_Guanhuan[i] = new int[num2];
                        EM_Hired_SoldTypeID[i] = new byte[num2];
                        EM_Hired_SoldNum[i] = new short[num2];
                        for (byte j = 0; j < num2; j++) {
                            EM_Hired_HeadID[i][j] = BaseIO.readInt(str);
                            EM_Hired_Level[i][j] = BaseIO.readInt(str);
                            EM_Hired_Name[i][j] = BaseIO.readUTF(str);
                            EM_Hired_Guanhuan[i][j] = BaseIO.readShort(str);
                            EM_Hired_SoldTypeID[i][j] = BaseIO.readByte(str);
                            EM_Hired_SoldNum[i][j] = BaseIO.readShort(str);
                        }
                    }
                }
            } else {
                EM_Hired_ID = null;
                EM_Hired_IsBattle = null;

                // One chained assignment clears both the level and head arrays.
                EM_Hired_Level = EM_Hired_HeadID = null;
                EM_Hired_Name = null;
                EM_Hired_SoldTypeID = null;
                EM_Hired_SoldNum = null;
                EM_Hired_CDTime = null;
                EM_Hired_CDStartTime = null;
            }

            // a plain info reply shows no tip
            String str1 = "";
            if (type == EM_TYPE_INFO) {
            } else if (type == EM_TYPE_HIRE) {
                str1 = SentenceExtraction.getSentenceByTitle(2584, "di_雇佣成功", null);
            } else if (type == EM_TYPE_FIRE) {
                str1 = SentenceExtraction.getSentenceByTitle(2585, "di_解雇成功", null);
            } else if (type == EM_TYPE_REFRESH) {
                str1 = SentenceExtraction.getSentenceByTitle(2553, "di_刷新成功", null);
            }

            // initEmploy may reset curLvselidx, so the selected tier is saved first and restored
            // after a hire or refresh.
            byte lvSelIdx = curLvselidx;

            status = 11;
            initEmploy();
            // After a fire the employ panel switches to its second label and rebuilds the manager
            // view; the tier selection is not restored in this case.
            if (type == EM_TYPE_FIRE) {
                employLableIdx = 1;
                LablePanel.setSelectIdx("EmployLableName", 1);
                initEmployManager();
            } else if (type == EM_TYPE_HIRE) {
                FiefManager.curLvselidx = lvSelIdx;
            } else if (type == EM_TYPE_REFRESH) {
                FiefManager.curLvselidx = lvSelIdx;
            }

            // The success tip is shown only after the panel is rebuilt, so the rebuild does not
            // hide it.
            if (!str1.equals("")) {
                UtilAPI.initComTip(str1);
            }
        }

        // Reached on every path, so an error code also clears the pending-request flag.
        IsReqEmployInfo = false;
    }

    /**
     * Lays out the hire page inside employLablePos ([x, y, w, h]). em_btn_pos holds two
     * rectangles: the centred team button at 0..3 and the bottom-right button at 4..7.
     */
    static void initEmployHire() {
        EH_s_mainidx = 1;

        int buttonH = UtilAPI.getButtonHeight(8);
        int temp = BasePaint.getStringWidth("XXXXXXXXXX的部队");
        // The team button is never narrower than a third of the panel. It is sized to fit a
        // ten-character name followed by the team suffix.
        if (temp < employLablePos[2] / 3) temp = employLablePos[2] / 3;
        short[] pos = new short[8];
        pos[0] = (short) (employLablePos[0] + (employLablePos[2] - temp) / 2);
        pos[1] = (short) (employLablePos[1] + employLablePos[3] - buttonH - 5);
        pos[2] = (short) temp;
        pos[3] = (short) (buttonH + 5);
        pos[4] = (short) (employLablePos[0] + employLablePos[2] - BW2);
        pos[5] = (short) (employLablePos[1] + employLablePos[3] - BH - 5);
        pos[6] = (short) BW2;
        pos[7] = (short) BH;
        em_btn_pos = pos;

        int arrowW = BaseRes.getResWidth(10667, 0);
        int arrowH = BaseRes.getResHeight(10667, 0);
        short[] arrow_pos = new short[5];
        // Each arrow sits centred in the gap between the panel edge and the team button. Index 0
        // is the left arrow's x and index 4 the right arrow's x; both share y, width and height.
        arrow_pos[0] = (short) (employLablePos[0] + (pos[0] - employLablePos[0] - arrowW) / 2);
        arrow_pos[1] = (short) (employLablePos[1] + (employLablePos[3] - arrowH) / 2);
        arrow_pos[2] = (short) arrowW;
        arrow_pos[3] = (short) arrowH;
        arrow_pos[4] = (short) (pos[0] + pos[2] + (pos[0] - employLablePos[0] - arrowW) / 2);
        em_btn_lrarrow_pos = arrow_pos;

        // curLvselidx is clamped to the last tier. An index of -1, or missing tier data, sends it
        // to 0.
        if (curLvselidx == -1) {
            curLvselidx = 0;
        } else if (EM_LV == null || EM_LV.length <= 0) {
            curLvselidx = 0;
        } else if (curLvselidx >= EM_LV.length - 1) {
            curLvselidx = (byte) (EM_LV.length - 1);
        }

        curteamselidx = 0;
        int headH = 48;
        // Head height comes from the first member of the first team when one exists. Otherwise it
        // falls back to 48.
        if (EM_HeadID != null && EM_HeadID[0] != null && EM_HeadID[0][0] != null) {
            headH = BaseRes.getResHeight(EM_HeadID[0][0][0], 0);
        }
        temp = employLablePos[3] - headH - BasePaint.getFontHeight() - 10;
        // The team text needs five lines. When the space under the head and name is smaller than
        // that, a scrolling InfoPanel is created instead, with content five lines high plus 18
        // pixels of padding.
        if (temp < BasePaint.getFontHeight() * 5) {
            IsDrawTeamMsgPanel = true;
            // Any earlier panel of this name is destroyed before it is recreated, so repeated
            // calls do not stack panels.
            InfoPanel.destroy("DrawTeamMsg");
            pos = new short[]{em_btn_pos[0], (short) (employLablePos[1] + headH + BasePaint.getFontHeight() + 10), em_btn_pos[2], (short) temp};
            InfoPanel.newInfoPanel("DrawTeamMsg", pos);
            InfoPanel.setSize("DrawTeamMsg", pos[2], BasePaint.getFontHeight() * 5 + 6 * 3);
        } else {
            IsDrawTeamMsgPanel = false;
        }
    }
}
