package valneRen.game;
import java.util.Calendar;

import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;

import valneRen.GameDef;
import valneRen.PageMain;
import valneRen.conn.PassportConn;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.LablePanel;

public class LoginNew {

	static byte CounStatus;

	static int newLoginCommon_W = 360;
	static int newLoginCommon_H = 240;
	static int newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;
	static int newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;
	static int comLine_W;
	public static String accountnew = "";
	public static String passWordnew = "";

	static byte countryChooseExport; // 国家信息出口

	static short CompTabPos[];
	static String country_name[];

	static String alliance_CountryFlags[];
	static long alliance_CountryId[];
	static int lableIdx;
	static String CreateRoleChooseCoun;
	static int CountryChooseSpace;

	static String CountryAll[];
	static String[] LableTabCountry;
	static short LableTabId[][];

	static int LableTabIndex[];

	static long reqCountryDataTime;
	static int CountryTipType; // 显示菊花还是提示框

	static int Small_BW;
	static int Small_BH;
	static long roleId; // 选择角色id

	static byte fileDatas[][];

	static String updatePath;
	public static boolean isCheckAcc = true;

	public static byte STATUS;

	static int updateType;
	static String needUpdateFiles[];

	static int updateStatus;
	static boolean isDrawButtom;
	static long updateStartTime;

	static byte Sstatus;

	static String comlistCountryChoose;

	static String lableCountryChoose;

	static boolean isDrawSemp;

	static boolean isReq;

	static void initResourceUpdate(int type, String filepath) {
		updateType = type;
		updatePath = filepath;
		needUpdateFiles = null;
		fileDatas = null;
		if (updateType == 0) {
			updateStatus = 0;
			GameManager.reqResourceUpdateList(updatePath);
			UtilAPI.initNewComTip((byte) 1, SentenceExtraction
					.getSentenceByTitle(1190, "di_\u8054\u7f51\u8d44\u6e90\u7248\u672c",
							null), (byte) 0);
			UtilAPI.setIsTip(false);
			isDrawButtom = true;
			updateStartTime = PageMain.getCurTime();
		} else if (updateType == 1) {
			updateStatus = 2;
			UtilAPI.initNewComTip((byte) 1, SentenceExtraction
					.getSentenceByTitle(1456, "di_\u8054\u7f51\u8d44\u6e90\u4e0b\u8f7d",
							null), (byte) 0);
			UtilAPI.setIsTip(false);
			isDrawButtom = true;
		}
	}

	static int runResourceUpdate() {
		int ret = -1;
		if (updateType == 0) {
			if (updateStatus == 0) {
				if (needUpdateFiles == null) {
					needUpdateFiles = GameManager.getNeedUpdateFiles();
					if (needUpdateFiles != null) {
						// 只保留最后一个"/"之后的文件名
						for (int i = 0; i < needUpdateFiles.length; i++) {
							int fileHeadName = 0;
							int fileHeadIndex = -1;
							// Scans forward for each "/" until indexOf returns -1, leaving
							// fileHeadIndex on the last one; with no "/" it stays -1 and the whole
							// name is kept.
							while (fileHeadName >= 0) {
								fileHeadName = needUpdateFiles[i].indexOf("/",
										fileHeadIndex + 1);
								if (fileHeadName >= 0) {
									fileHeadIndex = fileHeadName;
								}
							}
							needUpdateFiles[i] = needUpdateFiles[i].substring(
									fileHeadIndex + 1, needUpdateFiles[i]
											.length());
						}
						// One slot per file; a null slot means that file has not been downloaded
						// yet, and the download step retries every null slot on each run.
						fileDatas = new byte[needUpdateFiles.length][];
						if (needUpdateFiles.length > 0) { // 有需要更新文件
							String title = SentenceExtraction
									.getSentenceByTitle(1482,
											"di_\u63d0\u793a\u6e38\u620f\u5bb9\u66f4", null);
							String CMDname[] = {
									UtilAPI.tipCommandSure,
									"\u8fdb\u5165\u6e38\u620f",
									UtilAPI.tipCommandCancle };
							String tipCmdListName[] = { "\u786e\u5b9a",
									"\u8fdb\u5165\u6e38\u620f", "\u8fd4\u56de" };
							short tipCmdListKey[] = { 2570, -1,
									2547 };
							UtilAPI.initTip(title, CMDname, tipCmdListKey,
									tipCmdListName, 0);
							UtilAPI.setIsTip(false);
							UtilAPI.setTipIsAlph(true);
							isDrawButtom = true;
							updateStatus = 1;
						} else {
							updateStatus = 2;
						}
					} else {
						// When the list never arrives, a failure tip is shown after 60 seconds of
						// waiting since initResourceUpdate, and state 3 then lets the player log
						// in anyway or go back.
						if (PageMain.getCurTime() - updateStartTime >= 60 * 1000) {
							UtilAPI.initNewComTip((byte) 2, SentenceExtraction.getSentenceByTitle(1483, "di_\u63d0\u793a\u8d44\u65b0\u5931\u8d25",
									null), (byte) 0);
							CommandList
									.setSelectIdx(
											UtilAPI.tipCmdListName,
											1);
							UtilAPI.setIsTip(false);
							isDrawButtom = true;
							updateStatus = 3;
						}
					}
				}
			} else if (updateStatus == 1) {
				ret = UtilAPI.runComTip();
				if (ret == 0) { // 确定
					updateStatus = 2;
					UtilAPI.initNewComTip((byte) 1, "", (byte) 0);
					UtilAPI.setIsTip(false);
					isDrawButtom = true;
					updateStartTime = PageMain.getCurTime();
				} else if (ret == 2) { // 取消
					initLoginMain();
				} else if (ret == 1) {
					// The middle button skips the update and logs in with the current resources.
					GameManager.resetNotUpdateRourceTime();
					// 登陆
					Sstatus = 1;
					login();
					needUpdateFiles = null;
					fileDatas = null;
				}
			} else if (updateStatus == 2) { // 下载中
				if (needUpdateFiles != null) {
					// 下载中
					int DLedfile = 0;
					boolean isNeedDataDone = true;
					for (int i = 0; i < needUpdateFiles.length; i++) {
						if (fileDatas[i] == null) {
							fileDatas[i] = BaseRes
									.getData(GameDef.getResourceHttpUrl(),
											updatePath, needUpdateFiles[i],
											false);
							if (fileDatas[i] != null) {
								// Every file that arrives restarts the 60-second timeout, so it
								// limits the time between files, not the whole download.
								updateStartTime = PageMain.getCurTime();
							}
						}
						if (fileDatas[i] == null) {
							isNeedDataDone = false;
						} else {
							DLedfile++;
						}
					}
					String[][] par = null;
					String title = SentenceExtraction.getSentenceByTitle(1457, "di_\u8054\u7f51\u6e38\u620f\u66f4\u65b0",
							par);
					// Progress text shows downloaded files over total, e.g. 2 of 5 done gives
					// "[2/5]".
					String str = title + "[" + DLedfile + "/"
							+ fileDatas.length + "]";
					UtilAPI.setTipString(str);
					UtilAPI.setTipShowTime(30 * 1000);
					if (isNeedDataDone) {
						// 数据更新完毕
						if (needUpdateFiles.length > 0) {
							// The stored script is first raised to the resource version, so the
							// downloaded files are saved on top of a current base.
							if (GameDef.getResVersion() > GameManager
									.getCurRmsScriptVersion()) {
								/*
								 * 存储的脚本版本低于资源版本，先使存储的脚本更新到资源的版本。
								 */
								GameManager.saveLocalScriptToRms();
							}
							long time = PageMain.getCurTime();
							// The saved script version packs the date as YEAR*10000 + MONTH*100 +
							// DATE, using the Calendar fields as returned, so MONTH is zero-based:
							// March 5 of a year gives year*10000 + 205.
							GameManager.saveScriptVersion(BaseUtil.getField(time,
									Calendar.YEAR)
									* 10000
									+ BaseUtil.getField(time, Calendar.MONTH)
									* 100
									+ BaseUtil.getField(time, Calendar.DATE));
						}
						// Files are saved only once every one has arrived, so a timeout never
						// leaves a partial set stored.
						for (int i = 0; i < needUpdateFiles.length; i++) {
							GameManager.saveScript(needUpdateFiles[i],
									fileDatas[i]);
						}
						// 登陸
						Sstatus = 1;
						login();
						// Clearing the list stops the download step from running again after login
						// has started.
						needUpdateFiles = null;
						fileDatas = null;
					} else {
						if (PageMain.getCurTime() - updateStartTime >= 60 * 1000) {
							UtilAPI.initNewComTip((byte) 2, SentenceExtraction.getSentenceByTitle(1483, "di_\u63d0\u793a\u8d44\u65b0\u5931\u8d25",
									par), (byte) 0);
							CommandList
									.setSelectIdx(
											UtilAPI.tipCmdListName,
											1);
							UtilAPI.setIsTip(false);
							updateStatus = 3;
						}
					}
				}
			} else if (updateStatus == 3) { // 下载超时，提示
				ret = UtilAPI.runComTip();
				if (ret == 0) {
					// 登陸
					Sstatus = 1;
					login();
					needUpdateFiles = null;
					fileDatas = null;
				} else if (ret == 1) { // 不确定
					initLoginMain();
				}
			}
		} else {
			// 在线查看资源
			if (needUpdateFiles != null) {
				boolean isNeedDataDone = true;
				byte[] openByte = { 0 };
				for (int i = 0; i < needUpdateFiles.length; i++) {// 读资源
					// For type 1, a slot is filled with a one-byte placeholder once resource 0
					// exists, and login waits until every slot is filled.
					if (fileDatas[i] == null && BaseRes.isResExist(0)) {// 测试使用
						fileDatas[i] = openByte;
					}
					if (fileDatas[i] == null) {
						isNeedDataDone = false;
					}
				}
				if (isNeedDataDone && isNeedDataDone) {
					login();
				}
			}

		}
		return -1;
	}

	static void drawResourceUpdate() {
		if (isDrawButtom) {
			// 当嵌套界面全不画按钮的时候
			if (isDrawButtom) {
				isDrawButtom = false;
			}
		}
		UtilAPI.drawNewComTip();
	}

	static void login() {
		if (isCheckAcc) {
			// Login is refused while account or password is empty, unless isCheckAcc is off.
			if (accountnew.equals("") || passWordnew.equals("")) {
				UtilAPI.initNewComTip((byte) 0, Login.tips[3], (byte) 0);
				return;
			}
		}
		UtilAPI.initNewComTip((byte) 1, Login.tips[1], (byte) 0);
		Login.reqSelCharater(roleId);
		// The passport connection is closed after the character request is sent.
		PassportConn.close();
	}

	/**
	 * 
	 * 功能：设置国家信息出口
	 * 
	 */
	static void setCountryChooseExport(byte stas) {
		countryChooseExport = stas;
	}

	/**
	 * 
	 * 功能：获取国家信息出口
	 * 
	 */
	static byte getCountryChooseExport() {
		return countryChooseExport;
	}

	static void initCountryMain() {
		initChangeCommonVar(360, newLoginCommon_H);
		judgeCountry();
	}

	static int runCountryMain() {
		// While a tip is open it takes all input, and the choice screen runs only after it closes.
		if (UtilAPI.isTip) {
			if (UtilAPI.runNewComTip() >= 0) {
				UtilAPI.setIsTip(false);
			}
		} else {
			if (CounStatus == 1) {
				return runCountryChoose();
			}
		}
		return -1;
	}

	static void drawCountryMain() {
		if (CounStatus == 1) {
			drawCountryChoose();
		}
		if (UtilAPI.isTip) {
			BasePaint.fillAlphaRect(0, 30, 0, 0,
					BaseUtil.getScreenW(), BaseUtil.getScreenH());
			UtilAPI.drawNewComTip();
		} else {
			isDrawSemp = false;
		}
	}

	/**
	 * 功能：判断是否有国家
	 * 
	 * */
	static void judgeCountry() {
		int lableIndex = 0;
		CountryAll = null;
		country_name = null;
		CountryAll = alliance_CountryFlags;
		// An empty flag list shows the empty-country tip and returns to the screen the player came
		// from, chosen by countryChooseExport.
		if (CountryAll.length >= 1) {
			for (int i = 0; i < CountryAll.length; i++) {
				if (CountryAll[i].equals(CreateRoleChooseCoun)) {
					lableIndex = i;
					break;
				}
			}

			// The index array is sized to the smaller of the two lists; only the first
			// LableTabCountry.length flags are matched, so it cannot overflow.
			int[] labletem = new int[CountryAll.length > LableTabCountry.length ? LableTabCountry.length
					: CountryAll.length];
			int lableTemIndex = 0;
			for (int i = 0; i < CountryAll.length; i++) {
				for (int ii = 0; ii < LableTabCountry.length; ii++) {
					if (i < LableTabCountry.length) {
						if (CountryAll[i].equals(LableTabCountry[ii])) {
							labletem[lableTemIndex] = ii;
							lableTemIndex++;
							break;
						}
					}
				}

			}
			// With no flag matching a known tab, the choice screen is not built and the player is
			// sent back, as with an empty list.
			if (lableTemIndex == 0) {
				UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1406, "di_\u5185\u5bb9\u53d6\u5931\u8d25",
						null), (byte) 0);
				if (getCountryChooseExport() == 1) {
					// 创建角色界面回来，扫描出错，返回到登录界面
					initLoginMain();
					STATUS = 4;
				} else {
					// 登录界面，扫描出错，返回到创建角色界面
					initCreateRoleMain();
					STATUS = 3;
				}
			} else {
				LableTabIndex = labletem;
				CounStatus = 1;
				initCountryChoose();
			}
			// The tab of CreateRoleChooseCoun is preselected, or tab 0 when no flag matches it,
			// and that country's info is requested at once.
			LablePanel.setSelectIdx(lableCountryChoose, lableIndex);
			reqCountryInfo(
					alliance_CountryId[LablePanel
							.getSelectIdx(lableCountryChoose)], null, 1);
		} else {
			UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1634, "di_\u63d0\u793a\u56fd\u5217\u4e3a\u7a7a",
					null), (byte) 0);
			if (getCountryChooseExport() == 1) {
				// 创建角色界面回来，扫描出错，返回到登录界面
				initLoginMain();
				STATUS = 4;
			} else {
				// 登录界面，扫描出错，返回到创建角色界面
				initCreateRoleMain();
				STATUS = 3;
			}
		}
	}

	/**
	 * 
	 * 功能：创建角色选择国家界面初始化
	 * 
	 */
	static void initCountryChoose() {
		BaseRes.getResWidth(4419, 0);
		// The panel takes three fifths of the window height but never less than seven text lines
		// plus a button; space then splits the height left over into four equal gaps.
		int rightH = newLoginCommon_H * 3 / 5;
		int minrightH = (UIHandler.FontH + 5) * 7+ UtilAPI
				.getButtonHeight(4);
		if (rightH < minrightH) {
			rightH = minrightH ;
		}
		int space = (newLoginCommon_H - rightH
				- Small_BH - BaseRes.getResHeight(4419,0)) / 4;
		CountryChooseSpace = space;
		short CompTabcom1[] = {
				(short) (newLoginCommon_X + comLine_W),
				(short) (newLoginCommon_Y + space * 2 + BaseRes.getResHeight(
						4419, 0)),
				(short) (newLoginCommon_W - comLine_W * 2),
				(short) (rightH) };
		CompTabPos = CompTabcom1;

		// 国家
		LablePanel.destory(lableCountryChoose);
		LablePanel.newLoginLablePanel(lableCountryChoose, CompTabPos);
		for (int i = 0; i < LableTabIndex.length; i++) {
			LablePanel.addTab(lableCountryChoose, LableTabId[LableTabIndex[i]],
					null);
		}
		// F确定
		CommandList.destroy(comlistCountryChoose, true);
		CommandList.newCmdGroup(comlistCountryChoose);
		Command.newCmd("countrychoose", 28, 5979, 5979,
				"\u9009\u62e9", Small_BW);
		// The two buttons sit so the gap to the left of the first, between them and to the right
		// of the second are each a third of the width left after both buttons.
		CommandList.addGroupCmd(comlistCountryChoose,
				"countrychoose", newLoginCommon_X
						+ (newLoginCommon_W - Small_BW * 2) / 3 ,
						(int) ((newLoginCommon_Y + newLoginCommon_H - CountryChooseSpace - Small_BH)));
		Command.newCmd("countryreturn", 28, 4415, 4415,
				"\u8fd4\u56de", Small_BW);
		CommandList.addGroupCmd(comlistCountryChoose,
				"countryreturn", newLoginCommon_X
						+ newLoginCommon_W - Small_BW - (newLoginCommon_W
								- Small_BW * 2)
						/ 3 ,
						(int) ((newLoginCommon_Y + newLoginCommon_H - CountryChooseSpace - Small_BH)));

		isReq = true;
	}

	/**
	 * 
	 * 功能：创建角色选择国家界面run
	 * 
	 */
	static int runCountryChoose() {

		// Once the selected country's name has arrived, the request timer is cleared, which stops
		// the 10-second error tip.
		if (country_name != null && country_name[lableIdx] != null) {
			reqCountryDataTime = 0;
		}

		// Until 10 seconds have passed since a request, the hourglass shows; after that,
		// CountryTipType switches to the data-error tip.
		if (reqCountryDataTime != 0
				&& PageMain.getCurTime() - reqCountryDataTime > 10000) {
			// 延迟10秒，显示数据错误
			CountryTipType = 1;
		} else {
			// 显示菊花
			CountryTipType = 0;
		}
		int ret = UtilAPI.runButtonSelect();
		if (ret == 0) {
			int old = lableIdx;
			LablePanel.run(lableCountryChoose, 3);
			lableIdx = LablePanel.getSelectIdx(lableCountryChoose);
			String curComlist = CommandList.run(comlistCountryChoose, 3);
			// A command id ending in "2" is treated as the confirm signal, and the selected
			// command index is then returned.
			if (curComlist.endsWith("2")) {
				ret = 2;
			}
			// Info is requested again only when the tab changes to a country whose name has not
			// arrived, so going back to a loaded tab sends nothing.
			if (lableIdx != old) {
				if (country_name == null || country_name[lableIdx] == null) {
					reqCountryDataTime = PageMain.getCurTime();
					reqCountryInfo(
							alliance_CountryId[LablePanel
									.getSelectIdx(lableCountryChoose)], null, 1);
				}
			}
		}

		if (ret == 2) {
			return CommandList.getSelectIdx(comlistCountryChoose);
		}
		if (CountryTipType == 0 && isReq) {
			// 显示菊花
			UtilAPI.showHourGlass();
		}
		return -1;
	}

}
