package valneRen.game;

import java.lang.reflect.Array;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import valneRen.conn.PacketBuffer;
import valneRen.data.Country;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.ItemList;

public class CountryManager {
    public static int respCorpsResetNameResult;
    public static String respCorpsResetNameResultInfo;
    public static long respCorpsResetNameTime_pre;
    public static int respCountryResetNameResult;
    public static String respCountryResetNameResultInfo;
    public static long respCountryResetNameTime_pre;
    static String[][] cityNames;
    static short[][] cityCoorXs;
    static short[][] cityCoorYs;
    static String[][] cityOwner;
    static short[][] cityGarrisionNum;
    static short[][] cityGarrisionMax;
    static int[][] cityFiefNum;
    static int[][] cityFiefMax;
    static byte[][] cityTypes;
    static short[] countryRank_CityNums;
    static short[] countryRank_Levels;
    static byte city_isreq;
    static long[] roleHonors;
    static long[] roleFigCredits;
    static short[][] pages_Country;
    static short[][] pages_City;
    static short[][] pages_Role;
    static String[][] roleNames;
    static byte[][] roleLevels;
    static short[] roleDutys;
    static long[] roleOffers;
    static String[][] countryRank_Names;
    static String[][] countryRank_Flags;
    static byte[] countryRank_Types;
    static byte[][] roleSexs;
    private static int[] resetName_bak_pos;
    private static int[] resetName_box_pos;
    private static int[] resetName_nameInputPos;
    private static int[] resetName_sureButton;
    private static int[] resetName_returnButton;
    private static int resetName_selectIdx;
    private static short[] houseReward_option_wen;
    private static short[] houseReward_option_jiang;
    private static int resetName_type;
    private static short[] houserReward_optionBak;
    private static int status_resetName;
    private static String input_newName;
    static int[] countryRank_WinTimes;
    static int[] countryRank_Members;
    static byte[] countryRank_WinRates;
    static int[][][] cityTraitEffect;
    static byte[][][] cityTraitType;
    static byte city_labelidx;

    /**
     * Drives the rename dialog one frame at a time. Status 0 edits the name and handles
     * selections, and status 1 waits for the server's answer. It returns 0 when the dialog should
     * close and -1 while it stays open.
     */
    private static int runResetName() {
        switch (status_resetName) {
            case 0:
                String n = BaseInput.getText("input_newName");
                // An empty read means no new text was submitted, so the previously entered name is
                // kept rather than wiped.
                if (!n.equals("")) {
                    input_newName = n;
                }
                int selectArea = UtilAPI.runButtonSelect();
                if (selectArea == 0) {
                    if (BaseInput.isPointerAction(1, resetName_nameInputPos[0], resetName_nameInputPos[1], resetName_nameInputPos[2], resetName_nameInputPos[3])) {
                        UtilAPI.initButtonSelect();
                        BaseInput.clearState();
                        resetName_selectIdx = 0;
                    } else if (BaseInput.isPointerAction(1, resetName_sureButton[0], resetName_sureButton[1], resetName_sureButton[2], resetName_sureButton[3])) {
                        UtilAPI.initButtonSelect();
                        BaseInput.clearState();
                        resetName_selectIdx = 1;
                    } else if (BaseInput.isPointerAction(1, resetName_returnButton[0], resetName_returnButton[1], resetName_returnButton[2], resetName_returnButton[3])) {
                        UtilAPI.initButtonSelect();
                        BaseInput.clearState();
                        resetName_selectIdx = 2;
                    } else if (resetName_type != 0 && resetName_type != 1) {
                        resetName_selectIdx = -1;
                    } else if (BaseInput.isPointerAction(1, houseReward_option_wen[0], houseReward_option_wen[1], houseReward_option_wen[2], houseReward_option_wen[3])) {
                        UtilAPI.initButtonSelect();
                        BaseInput.clearState();
                        resetName_selectIdx = 3;
                    } else if (BaseInput.isPointerAction(1, houseReward_option_jiang[0], houseReward_option_jiang[1], houseReward_option_jiang[2], houseReward_option_jiang[3])) {
                        UtilAPI.initButtonSelect();
                        BaseInput.clearState();
                        resetName_selectIdx = 4;
                    }
                } else if (selectArea == 2) {
                    if (resetName_selectIdx == 0) {
                        int minLen;
                        int maxLen;
                        boolean eswitch = false;
                        // A flag title must be exactly one character. Country and corps names must
                        // be 3 to 16 characters.
                        if (resetName_type == 1) {
                            minLen = 1;
                            maxLen = 1;
                        } else {
                            minLen = 3;
                            maxLen = 16;
                        }
                        // Platform form 3 opens the text input in mode 1, and every other platform
                        // uses mode 0.
                        int type = BaseExt.getCurPatForm() == 3 ? 1 : 0;
                        BaseInput.showText(type, "input_newName", SentenceExtraction.getSentenceByTitle(1797, "di_标题新名字", null), input_newName, 0, minLen, maxLen, 1, eswitch);
                    } else if (resetName_selectIdx == 1) {
                        String s = null;
                        if (input_newName.equals("")) {
                            s = SentenceExtraction.getSentenceByTitle(715, "di_提示名字不为空", null);
                        } else {
                            String ocn = "";
                            if (resetName_type == 0) {
                                ocn = Country.getName();
                            } else if (resetName_type == 1) {
                                ocn = Country.getFlagTitle();
                            } else if (resetName_type == 2) {
                                ocn = Country.getCorpsName();
                            }
                            // Submitting the current name unchanged is rejected locally, so no
                            // request is sent for a no-op rename.
                            if (input_newName.equals(ocn)) {
                                s = SentenceExtraction.getSentenceByTitle(2878, "di_修改名字同名提示", null);
                            }
                        }
                        if (s != null) {
                            UtilAPI.initFontTip(s);
                        } else {
                            UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(53, "di_联网数据请求", null));
                            UtilAPI.setIsTimeoutRetip(false);
                            UtilAPI.setIsTip(false);
                            if (resetName_type == 0) {
                                reqCountryResetName(0, input_newName);
                            } else if (resetName_type == 1) {
                                reqCountryResetName(1, input_newName);
                            } else if (resetName_type == 2) {
                                reqCorpsResetName(Country.getCurCountryCorpsId(), input_newName);
                            }
                            // The dialog enters the waiting state only after a request was
                            // actually queued. Either validation tip leaves it in status 0.
                            status_resetName = 1;
                        }
                    } else if (resetName_selectIdx == 2) {
                        // Closing drops the typed text so the next open starts with an empty
                        // field.
                        BaseInput.clearText("input_newName");
                        BaseInput.clearState();
                        return 0;
                    } else if (resetName_selectIdx == 3) {
                        resetName_type = 0;
                    } else if (resetName_selectIdx == 4) {
                        resetName_type = 1;
                    }
                    // Every confirmed action except return clears the highlight and the pending
                    // input, so a held confirm does not repeat it.
                    resetName_selectIdx = -1;
                    BaseInput.clearState();
                }
                break;
            // Waiting state. The tip returning 0 sends the dialog back to editing. Otherwise it
            // keeps polling until a response time has been recorded for the request type that was
            // sent.
            case 1:
                if (UtilAPI.runComTip() == 0) {
                    status_resetName = 0;
                } else {
                    if (resetName_type == 0 || resetName_type == 1) {
                        // A positive time marks that the country rename response has arrived. A
                        // negative result keeps the dialog open for another attempt, and any other
                        // result closes it. Types 0 and 1 share this response and type 2 reads the
                        // corps fields.
                        if (respCountryResetNameTime_pre > 0) {
                            UtilAPI.initFontTip(respCountryResetNameResultInfo);
                            if (respCountryResetNameResult < 0) {
                                status_resetName = 0;
                            } else {
                                return 0;
                            }
                        }
                    } else if (respCorpsResetNameTime_pre <= 0) {
                    } else {
                        UtilAPI.initFontTip(respCorpsResetNameResultInfo);
                        if (respCorpsResetNameResult < 0) {
                            status_resetName = 0;
                        } else {
                            return 0;
                        }
                    }
                }
                break;
        }
        return -1;
    }

    private static void drawResetName() {
        int stringH = BasePaint.getFontHeight();
        UtilAPI.drawBox(4, resetName_bak_pos[0], resetName_bak_pos[1], resetName_bak_pos[2], resetName_bak_pos[3]);
        UtilAPI.drawBox(5, resetName_box_pos[0], resetName_box_pos[1], resetName_box_pos[2], resetName_box_pos[3]);
        UtilAPI.drawBox(2, resetName_nameInputPos[0], resetName_nameInputPos[1], resetName_nameInputPos[2], resetName_nameInputPos[3]);
        String o_name = input_newName;
        int o_nameColor = UIHandler.SysFontColor[0];
        if (input_newName.equals("")) {
            o_name = SentenceExtraction.getSentenceByTitle(2879, "di_字符限制1", null);
            if (resetName_type == 1) {
                o_name = SentenceExtraction.getSentenceByTitle(2880, "di_字符限制2", null);
            }
            // A fixed grey colour is used for the placeholder hint shown while no name has been
            // entered.
            o_nameColor = 3158064;
        }
        BasePaint.setColor(o_nameColor);
        // Centres the text in the input box. For example, a box at x 100 with width 200 and text
        // width 80 draws the text at 160.
        BasePaint.drawString(o_name, resetName_nameInputPos[0] + (resetName_nameInputPos[2] - BasePaint.getStringWidth(o_name)) / 2, (resetName_nameInputPos[3] - stringH) / 2 + resetName_nameInputPos[1], 0);
        String n_name = SentenceExtraction.getSentenceByTitle(2883, "di_修改军团名提示描述", null);
        if (resetName_type == 0) {
            n_name = SentenceExtraction.getSentenceByTitle(2881, "di_修改国名提示描述", null);
        } else if (resetName_type == 1) {
            n_name = SentenceExtraction.getSentenceByTitle(2882, "di_修改国号提示描述", null);
        }
        BasePaint.setColor(13421772);
        // The description line sits 8 pixels below the input box, centred on the outer box.
        BasePaint.drawString(n_name, resetName_box_pos[0] + (resetName_box_pos[2] - BasePaint.getStringWidth(n_name)) / 2, resetName_nameInputPos[1] + resetName_nameInputPos[3] + 8, 0);
        if (resetName_type == 0 || resetName_type == 1) {
            int iconSize = BaseRes.getResWidth(1749, 0);
            int itemStringColPacing = BaseRes.getResHeight(1749, 0);
            UtilAPI.drawBox(5, houserReward_optionBak[0], houserReward_optionBak[1], houserReward_optionBak[2], houserReward_optionBak[3]);
            String o_name2 = SentenceExtraction.getSentenceByTitle(2884, "di_国名1", null);
            // Centres the icon, a 5-pixel gap and the label together within the option row. For
            // example, row width 120, icon 20 and text 40 give an offset of 27.
            int w2 = (houseReward_option_wen[2] - iconSize - 5 - BasePaint.getStringWidth(o_name2)) / 2;
            UtilAPI.drawOption(houseReward_option_wen[0] + w2, houseReward_option_wen[1] + (houseReward_option_wen[3] - itemStringColPacing) / 2, resetName_type == 0);
            BasePaint.drawString(o_name2, iconSize + 5 + (houseReward_option_wen[0] + w2), (houseReward_option_wen[3] - stringH) / 2 + houseReward_option_wen[1], 0);
            String o_name3 = SentenceExtraction.getSentenceByTitle(2885, "di_国号1", null);
            int w3 = (houseReward_option_jiang[2] - iconSize - 5 - BasePaint.getStringWidth(o_name3)) / 2;
            UtilAPI.drawOption(houseReward_option_jiang[0] + w3, houseReward_option_jiang[1] + (houseReward_option_jiang[3] - itemStringColPacing) / 2, resetName_type == 1);
            BasePaint.drawString(o_name3, iconSize + 5 + (houseReward_option_jiang[0] + w3), (houseReward_option_jiang[3] - stringH) / 2 + houseReward_option_jiang[1], 0);
        }
        UtilAPI.drawButton(resetName_sureButton[0], resetName_sureButton[1], resetName_sureButton[4], resetName_sureButton[2], 2570, resetName_selectIdx == 1);
        UtilAPI.drawButton(resetName_returnButton[0], resetName_returnButton[1], resetName_returnButton[4], resetName_returnButton[2], 2547, resetName_selectIdx == 2);
        // The connection tip is drawn only while a rename request is pending.
        if (status_resetName == 1) {
            UtilAPI.drawComTip();
        }
    }

    /**
     * Nulling the tables makes the next ranking response reallocate all four tabs from scratch.
     */
    static void destroyRank() {
        countryRank_Names = null;
        countryRank_Flags = null;
        pages_Country = (short[][]) null;
        countryRank_Types = null;
        countryRank_CityNums = null;
        countryRank_Levels = null;
        countryRank_Members = null;
        countryRank_WinTimes = null;
        countryRank_WinRates = null;
    }

    /**
     * The page is cast to a byte and the page size to a short, so values outside those ranges are
     * truncated before sending.
     */
    static void reqCountryRank(int page, int page_max) {
        BaseIO.openDos("reqCountryRank");
        BaseIO.writeByte("reqCountryRank", (byte) page);
        BaseIO.writeShort("reqCountryRank", (short) page_max);
        byte[] data = BaseIO.dos2DataArray("reqCountryRank");
        BaseIO.closeDos("reqCountryRank");
        PacketBuffer.addSendPacket((short) 5122, data);
    }

    public static void reqCountryRankResult(String data) {
        int isSuc = BaseIO.readByte(data);
        if (isSuc == 0) {
            byte label = BaseIO.readByte(data);
            if (countryRank_Names == null) {
                countryRank_Names = new String[4][];
                countryRank_Flags = new String[4][];
                // Four ranking tabs, labels 0 to 3, each with two page counters. These tables are
                // allocated only on the first response, so tabs already loaded survive a later
                // tab's reload. A label outside 0 to 3 throws.
                pages_Country = (short[][]) Array.newInstance(short.class, 4, 2);
            }
            pages_Country[label][0] = BaseIO.readShort(data);
            pages_Country[label][1] = BaseIO.readShort(data);
            // The count is a signed byte, so a value above 127 turns negative and the array
            // allocation below throws.
            byte length = BaseIO.readByte(data);
            countryRank_Names[label] = new String[length];
            countryRank_Flags[label] = new String[length];
            // Each tab carries its own extra columns. Only that tab's arrays are rebuilt, and
            // reads must follow the record order: name, flag, then the tab's fields.
            if (label == 0) {
                countryRank_Types = new byte[length];
                countryRank_CityNums = new short[length];
            } else if (label == 1) {
                countryRank_Levels = new short[length];
            } else if (label == 2) {
                countryRank_Members = new int[length];
            } else if (label == 3) {
                countryRank_WinTimes = new int[length];
                countryRank_WinRates = new byte[length];
            }
            for (int i = 0; i < length; i++) {
                countryRank_Names[label][i] = BaseIO.readUTF(data);
                countryRank_Flags[label][i] = BaseIO.readUTF(data);
                if (label == 0) {
                    countryRank_Types[i] = BaseIO.readByte(data);
                    countryRank_CityNums[i] = BaseIO.readShort(data);
                } else if (label == 1) {
                    countryRank_Levels[i] = BaseIO.readShort(data);
                } else if (label == 2) {
                    countryRank_Members[i] = BaseIO.readInt(data);
                } else if (label == 3) {
                    countryRank_WinTimes[i] = BaseIO.readInt(data);
                    countryRank_WinRates[i] = BaseIO.readByte(data);
                }
            }
        }
    }

    /**
     * Nulling the tables makes the next city response reallocate all six tabs.
     */
    static void destroyCitys() {
        pages_City = null;
        cityNames = null;
        cityTypes = (byte[][]) null;
        cityCoorXs = (short[][]) null;
        cityCoorYs = (short[][]) null;
        cityOwner = null;
        cityGarrisionNum = (short[][]) null;
        cityGarrisionMax = (short[][]) null;
        cityFiefMax = null;
        cityFiefNum = null;
        cityTraitType = null;
        cityTraitEffect = null;
    }

    /**
     * The current country id is sent ahead of the page fields, so the list is always for
     * Country.getId().
     */
    static void reqCityList(int page, int page_max) {
        BaseIO.openDos("reqCityList");
        BaseIO.writeLong("reqCityList", Country.getId());
        BaseIO.writeByte("reqCityList", (byte) page);
        BaseIO.writeShort("reqCityList", (short) page_max);
        byte[] data = BaseIO.dos2DataArray("reqCityList");
        BaseIO.closeDos("reqCityList");
        PacketBuffer.addSendPacket((short) 5124, data);
    }

    public static void reqCityListResult(String data) {
        int isSuc = BaseIO.readByte(data);
        if (isSuc == 0) {
            byte label = BaseIO.readByte(data);
            if (cityNames == null) {
                // City lists hold six tabs, labels 0 to 5, and share the same allocate-once rule
                // as the rankings.
                cityNames = new String[6][];
                cityTypes = new byte[6][];
                cityCoorXs = new short[6][];
                cityCoorYs = new short[6][];
                cityOwner = new String[6][];
                cityGarrisionNum = new short[6][];
                cityGarrisionMax = new short[6][];
                cityFiefNum = new int[6][];
                cityFiefMax = new int[6][];
                pages_City = (short[][]) Array.newInstance(short.class, 6, 2);
                cityTraitType = new byte[6][][];
                cityTraitEffect = new int[6][][];
            }
            pages_City[label][0] = BaseIO.readShort(data);
            pages_City[label][1] = BaseIO.readShort(data);
            byte length = BaseIO.readByte(data);
            cityNames[label] = new String[length];
            cityTypes[label] = new byte[length];
            cityCoorXs[label] = new short[length];
            cityCoorYs[label] = new short[length];
            cityOwner[label] = new String[length];
            cityGarrisionNum[label] = new short[length];
            cityGarrisionMax[label] = new short[length];
            cityFiefNum[label] = new int[length];
            cityFiefMax[label] = new int[length];
            cityTraitType[label] = new byte[length][];
            cityTraitEffect[label] = new int[length][];
            for (int i = 0; i < length; i++) {
                cityNames[label][i] = BaseIO.readUTF(data);
                cityTypes[label][i] = BaseIO.readByte(data);
                cityCoorXs[label][i] = BaseIO.readShort(data);
                cityCoorYs[label][i] = BaseIO.readShort(data);
                cityOwner[label][i] = BaseIO.readUTF(data);
                cityGarrisionNum[label][i] = BaseIO.readShort(data);
                cityGarrisionMax[label][i] = BaseIO.readShort(data);
                cityFiefNum[label][i] = BaseIO.readInt(data);
                // Each city record is read as: name, type, x, y, owner, garrison current and max,
                // fief current and max, then a trait count followed by that many type/effect
                // pairs.
                cityFiefMax[label][i] = BaseIO.readInt(data);
                // Each city has its own trait count, so trait rows are ragged. A count of 0 gives
                // empty arrays, never null.
                byte traLen = BaseIO.readByte(data);
                cityTraitType[label][i] = new byte[traLen];
                cityTraitEffect[label][i] = new int[traLen];
                for (byte j = 0; j < traLen; j++) {
                    cityTraitType[label][i][j] = BaseIO.readByte(data);
                    cityTraitEffect[label][i][j] = BaseIO.readInt(data);
                }
            }
            // Data for a tab that is not on screen is only stored. The visible list, page label
            // and request flag are refreshed only when the label matches the selected tab.
            if (label == city_labelidx) {
                ItemList.delAllItem("city");
                for (int i2 = 0; i2 < length; i2++) {
                    ItemList.addItem("city", 60);
                }
                // The label reads index 1 over index 0. For example, counters {5, 2} display as
                // "2/5".
                Command.resetDec("page", "" + ((int) pages_City[label][1]) + "/" + ((int) pages_City[label][0]));
                // -1 marks the city request as answered.
                city_isreq = (byte) -1;
                UtilAPI.setIsTip(false);
            }
        }
    }

    static void destroyRoles() {
        pages_Role = (short[][]) null;
        roleNames = null;
        // Levels and sexes are cleared in one chained assignment.
        roleLevels = roleSexs = (byte[][]) null;
        roleDutys = null;
        roleHonors = null;
        roleOffers = null;
        roleFigCredits = null;
    }

    /**
     * Same layout as the city request: country id, page byte, then page size as a short.
     */
    static void reqRolesList(int page, int page_max) {
        BaseIO.openDos("reqRolesList");
        BaseIO.writeLong("reqRolesList", Country.getId());
        BaseIO.writeByte("reqRolesList", (byte) page);
        BaseIO.writeShort("reqRolesList", (short) page_max);
        byte[] data = BaseIO.dos2DataArray("reqRolesList");
        BaseIO.closeDos("reqRolesList");
        PacketBuffer.addSendPacket((short) 5126, data);
    }

    public static void reqRolesListResult(String data) {
        int isSuc = BaseIO.readByte(data);
        if (isSuc == 0) {
            flushRoleList(data);
            UtilAPI.setIsTip(false);
            return;
        }
        // Any non-zero status is reported with the country-missing tip, and the existing role data
        // is left untouched.
        UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(543, "di_提示国家不在", null));
    }
}
