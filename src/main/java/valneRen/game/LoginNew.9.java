package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.PageMain;
import valneRen.conn.PassportConn;
import valneRen.data.NameScript;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Pps;
import valneRen.game.channel.TencentDT;
import valneRen.game.comUI.CommandList;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class LoginNew {

	public static byte STATUS = 0;
	public static byte treaty_mainidx = 0;

	static byte Cstatus = 0;

	static int Little_BH = 0;
	static int Big_BH = 0;
	static int Small_BH = 0;

	static int newLoginCommon_W = 360;
	static int newLoginCommon_H = 240;
	static int newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;
	static int newLoginCommon_Y = (BaseUtil.getScreenH() - newLoginCommon_H) / 2;

	static int comLine_W;

	// -----------------------注册---------------
	public static String accountnew = "";
	public static String passWordnew = "";

	public static String[] treaty = null;
	public static byte treatyPage = 0;
	static int UserTreatyBox_W;
	static int UserTreatyBox_H;

	static String comlistCreateRole;
	static String createRoleList;

	static int CreateRoleSelect = 0;
	static int CreateRoleTipPanel = 0;
	static int loginChooseItemlist = 0;
	static int tablid = 0;
	static String RoleName;
	static int ChooseMainIdx = 0;
	static long CreateStartTime;

	static boolean[] chooseSexBoolean;
	static int headWithSpace = 0;
	static int headSelect = 0;
	static int inputCount = 0;
	static int inputH = 0;


	static short[] createPos = null;
	static short[] createRoleLeft;
	static short[] createRoleRight;
	static short[] ALL_HEADICON;
	static short[] ALL_BIGHEADICON;
	static int createroleSpace = 0;
	static int[] createroleBox;

	static boolean isDrawAlph = false;
	static boolean isRecentRegedit = false;

	// -----------用户协议----------------
	public static int runUserTreaty() {
		int run = 0;
		// Passes 3 to the panel while it owns focus and 2 while the command list does, mirroring
		// the argument given to CommandList.run.
		byte mainidx = treaty_mainidx == 0 ? (byte) 3 : (byte) 2;
		run = InfoPanel.run("treaty", mainidx);
		// Focus moves to the command list either on the panel's own exit result or once the scroll
		// offset reaches its limit, so the buttons only take focus after the text has been read to
		// the end.
		if (run == 2 ||
				InfoPanel.getPosInfo("treaty")[3] >= InfoPanel.getPosInfo("treaty")[7]) {
			treaty_mainidx = 1;
			if (run == 2) {
				BaseInput.clearState();
			}
		}
		// The selection is read before CommandList.run so that the confirm branch below acts on
		// the button that was highlighted when the key arrived.
		byte selectidx = CommandList.getSelectIdx("treaty");
		// With the buttons focused on the first one, key 1 hands focus back to the text panel.
		if (BaseInput.isSingleKeyPressed(1) && treaty_mainidx == 1 && selectidx == 0) {
			treaty_mainidx = 0;
			BaseInput.clearState();
		}
		// Key 262144 jumps straight to the last command, the same index whose confirm exits below.
		if (BaseInput.isSingleKeyPressed(262144)) {
			UtilAPI.initButtonSelect();
			CommandList.setSelectIdx("treaty", CommandList.getCmdNum("treaty") - 1);
			BaseInput.clearState();
		}
		String result = CommandList.run("treaty",
				treaty_mainidx == 1 ? 3 : 2);
		// A result ending in "2" is a confirm: index 0 pages back, 1 pages forward, 2 leaves.
		// Paging clamps at both ends, so extra presses do nothing.
		if (result.endsWith("2")) {
			if (selectidx == 0) {
				if (treatyPage > 0) {
					treatyPage--;
					resetUserTreatyPanel(treaty[treatyPage]);
				}
			} else if (selectidx == 1) {
				if (treatyPage < treaty.length - 1) {
					treatyPage++;
					resetUserTreatyPanel(treaty[treatyPage]);
				}
			} else if (selectidx == 2) {
				// treaty is cleared on exit, and drawUserTreaty dereferences it, so the treaty
				// page must not be drawn again after this returns 0.
				treaty = null;
				return 0;
			}
		} else if (result.endsWith("1")) {
			treaty_mainidx = 1;
		}
		return -1;
	}

	public static void drawUserTreaty() {
		int line_W = 0;
		int line_H = 0;
		int line_color = 14;
		line_W = UserTreatyBox_W;
		line_H = UserTreatyBox_H;

		UtilAPI.drawBox(line_color,
				(newLoginCommon_X + comLine_W),(newLoginCommon_Y+ 10),
				line_W, line_H);

		CommandList.draw("treaty", treaty_mainidx == 1 ? true : false, false);
		// The "current/total" page counter sits just above the box bottom, starting at screen
		// centre, each part advancing by its drawn width.
		int page_Y = newLoginCommon_Y + 10 + line_H - 3 - Little_BH;
		int page_X = BaseUtil.getScreenW()/2;
		page_X += UtilAPI.drawNum(1, (treatyPage + 1), -1, page_X, page_Y+3, true);
		page_X += UtilAPI.drawSign(11, 1, page_X, page_Y+3);
		page_X += UtilAPI.drawNum(1, treaty.length, -1, page_X, page_Y+3, true);
		int textStartX = newLoginCommon_X + comLine_W + 5;
		int textStartY = newLoginCommon_Y + 10 + 5;
		InfoPanel.drawScroll("treaty", textStartX + line_W - 15, textStartY,
				InfoPanel.getPosInfo("treaty")[3]);
		short showItem = InfoPanel.getPosInfo("treaty")[5];
		BasePaint.setColor(0x7ef8c3);
		BasePaint.drawStringRect(treaty[treatyPage], textStartX, textStartY - showItem,
				textStartX, textStartY, UserTreatyBox_W - 15 - 10,
				(UserTreatyBox_H - Little_BH - 10*2));

	}

	static void ServiceReSet() {
		RoleName = "";
		// Resets the country label and sets CreateRoleId to 1 as the default country.
		// chooseSexBoolean must already be allocated.
		CreateRoleChooseCoun = SentenceExtraction.getSentenceByTitle(1958, "di_国汉", null);
		// Rejection loop keeps headSelect at 4 or above, matching the first sex flag set just
		// below.
		headSelect = BaseMath.getRandam(8 - 1);
		while (headSelect < 4) {
			headSelect = BaseMath.getRandam(8 - 1);
		}
		CreateRoleId = 1l;
		chooseSexBoolean[0] = true;
		chooseSexBoolean[1] = false;
	}

	static void initCreateRoleMain() {
		String Notify = "";
		if (isRecentRegedit) {
			// substring(0, 2) throws if the new password is shorter than two characters, so
			// registration must guarantee at least two before this runs.
			Notify = SentenceExtraction.getSentenceByTitle(1579, "re_密保资料",
					new String[][]{
							{"君主名", accountnew},
							{"密码", passWordnew.substring(0, 2) + "***"}
					});
		}
		int tempBh = UtilAPI.getStringInRectHeight(Notify, LoginNew.newLoginCommon_W - (comLine_W << 1));
		initChangeCommonVar(newLoginCommon_W + 55, tempBh + 240);
		initCreateRole();
		// Marks a moment five seconds after entering role creation.
		CreateStartTime = PageMain.getCurTime() + 5000;
		Cstatus = 1;
	}

	static int runCreateRoleMain() {
		int ret = -1;
		// While a tip is shown it takes all input, and this method still returns -1 so the caller
		// stays on this page.
		if (UtilAPI.isTip) {
			ret = UtilAPI.runNewComTip();
			if (ret >= 0) {
				UtilAPI.setIsTip(false);
			}
		} else {
			switch (Cstatus) {
				case 1:
					ret = runCreateRole();
					if (ret == 0) {
						chooseSexBoolean[0] = true;
						chooseSexBoolean[1] = false;
						// Heads 4 and up pair with the first sex flag, and autoCombinRole picks
						// female names for them. The other choice keeps heads below 4.
						headSelect = BaseMath.getRandam(8);
						while (headSelect < 4) {
							headSelect = BaseMath.getRandam(8);
						}
					} else if (ret == 1) {
						chooseSexBoolean[0] = false;
						chooseSexBoolean[1] = true;
						headSelect = BaseMath.getRandam(4);
					} else if (ret == 3) {
						autoCombinRole();
					} else if (ret == 4) {
						// The server label still holding its "please choose" text means no server
						// was chosen yet, so the country request is refused with a tip.
						if (CreateRoleChooseSer.equals(SentenceExtraction.getSentenceByTitle(1580, "di_请选择", null))) {
							UtilAPI.initNewComTip((byte) 0, SentenceExtraction.getSentenceByTitle(1627, "di_提示先选区服", null), (byte) 0);
						} else {
							UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1594, "di_国家数据", null), (byte) 0);
							setCountryChooseExport((byte) 0);
							reqNormalCountry(1, 3);
						}
					} else {
						// Only results not handled above reach the caller. Handled ones fall
						// through to -1.
						return ret;
					}
					break;
				case 5:
					ret = UtilAPI.runComTip();
					if (ret == 0) {
						setReqBaseInfoExport((byte) 0);
						reqLoginBaseinfo(PassportConn.getCurPassportUId(), PassportConn.getCurPassportSessionId(), Properties.getChannelNum());
						UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1611, "di_联网加国失败", null), (byte) 0);
					}
					break;
			}
		}
		return -1;
	}



	static void drawCreateRoleMain() {
		if (isDrawAlph) {
		// The dimmed backdrop is drawn only in states other than 1, where the create screen is not
		// drawn by the switch below.
		if (Cstatus != 1) {
			drawCreateRole();
			BasePaint.fillAlphaRect(0x00, 60, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			}
		}
		switch (Cstatus) {
			case 1:
				drawCreateRole();
				break;
			case 5:
				UtilAPI.drawNewComTip();
				break;

		}
		if (UtilAPI.isTip) {
			BasePaint.fillAlphaRect(0x00, 30, 0, 0, BaseUtil.getScreenW(), BaseUtil.getScreenH());
			UtilAPI.drawNewComTip();
		}
	}

	static void gotoCreateNext(int lastStatus) {
		if (lastStatus == 7) {
			// Names must be 2 to 10 characters. Only a passing name sends the request.
			if (RoleName.equals("")) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2107, "di_角色名不能空", null) + "!");
			} else if (RoleName.length() < 2) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2109, "di_角色名长度二", null) + "!");
			} else if (RoleName.length() > 10) {
				UtilAPI.initComTip(SentenceExtraction.getSentenceByTitle(2108, "di_角色名长度十", null) + "!");
			} else {
				UtilAPI.initNewComTip((byte) 1, SentenceExtraction.getSentenceByTitle(1461, "di_联网创建角色", null), (byte) 0);
				// The chosen country id is copied into selectCountryId before the request so the
				// request uses this value.
				selectCountryId = CreateRoleId;
				reqCreateRoleJoinCountry();
			}
		} else if (lastStatus == 6) {
			// Returning to the start page ends the just-registered state so its notice row is not
			// added again.
			if (isRecentRegedit) {
				isRecentRegedit = false;
			}
			initBeginMain();
			STATUS = 1;
			if (Properties.getChannelId().startsWith("pps")) {
				Pps.changeAccount();
			} else if (Properties.getChannelId().startsWith("txdt")) {
				TencentDT.doTencentLogout();
			}
		} else if (lastStatus == 5) {
			STATUS = 5;
			LoginNew.setServiceExport((byte) (1));
			LoginNew.initServiceMain();
		}
	}

	static void autoCombinRole() {
		String[] names = new String[3];

		String[] fisrtNmaes = NameScript.getFirstName();
		String[] nvNames = NameScript.getWomanName();
		String[] boyNames = NameScript.getManName();
		String[] middleNames = NameScript.getMiddleName();

		names[0] = fisrtNmaes[BaseMath.getRandam(NameScript.getNameNum((byte) 1))];
		if (headSelect >= 4) {
			if (BaseMath.getRandam(2) == 0) {
				names[1] = nvNames[BaseMath.getRandam(NameScript.getNameNum((byte) 2))];
			} else {
				names[1] = middleNames[BaseMath.getRandam(NameScript.getNameNum((byte) 4))];
			}
		} else if (headSelect < 4) {
			if (BaseMath.getRandam(2) == 0) {
				names[1] = boyNames[BaseMath.getRandam(NameScript.getNameNum((byte) 3))];
			} else {
				names[1] = middleNames[BaseMath.getRandam(NameScript.getNameNum((byte) 4))];
			}
		}
		// Roughly four of five generated names get a third part. Otherwise the name has two parts.
		if (BaseMath.getRandam(5) <= 3) {
			if (headSelect >= 4) {
				if (BaseMath.getRandam(2) == 0) {
					names[2] = nvNames[BaseMath.getRandam(NameScript.getNameNum((byte) 2))];
				} else {
					names[2] = middleNames[BaseMath.getRandam(NameScript.getNameNum((byte) 4))];
				}
			} else if (headSelect < 4) {
				if (BaseMath.getRandam(2) == 0) {
					names[2] = boyNames[BaseMath.getRandam(NameScript.getNameNum((byte) 3))];
				} else {
					names[2] = middleNames[BaseMath.getRandam(NameScript.getNameNum((byte) 4))];
				}
			}
		} else {
			names[2] = "";
		}
		RoleName = names[0] + names[1] + names[2];
		// Clears the input field so text typed earlier does not replace the generated name.
		BaseInput.clearText("RoleNameInput");
	}

	static String CreateRoleChooseCoun;
	static long CreateRoleId = 0l;
	static long selectCountryId = 0l;

	/**
	 * @param sts 国家
	 * @param id
	 */
	static void setCreateRoleChooseCoun(String sts, long id) {
		CreateRoleChooseCoun = sts;
		CreateRoleId = id;
	}

	static String CreateRoleChooseSer;

	static void setCreateRoleChooseSer(String sts, int itemlist, int tablid, int ChooseMainIdx) {
		CreateRoleChooseSer = sts;
		loginChooseItemlist = itemlist;
		LoginNew.tablid = tablid;
		LoginNew.ChooseMainIdx = ChooseMainIdx;
	}

	static void initCreateRole() {
		// Layout values below are all derived from the current common panel size, so
		// initChangeCommonVar must run first.
		headWithSpace = newLoginCommon_W / 24;
		inputCount = 0;

		BaseRes.getResHeight(4464, 0);
		int bigH = newLoginCommon_H * 3 / 8;
		// The large UI on screens at least 800x480 uses big head icons, and the panel is grown by
		// the extra height they need.
		if (GameManager.getClientUiLevel() == 1 &&
				UIHandler.SCREEN_W >= 800 && UIHandler.SCREEN_H >= 480) {
			bigH = BaseRes.getResHeight(ALL_BIGHEADICON[0], 0) + UIHandler.FontH * 2;
			initChangeCommonVar(newLoginCommon_W + 40, newLoginCommon_H + (bigH - newLoginCommon_H * 3 / 8));
		}
		int tempT = (Big_BH + Small_BH);
		int start_Y = LoginNew.newLoginCommon_H - bigH - UIHandler.FontH * 5;
		// Leftover height after the list and icon area is split into gaps. Four gaps fit: list
		// top, and three under the role box.
		createroleSpace = (start_Y - tempT) / 4;

		// 角色框 x, y, w, h
		createroleBox = new int[]{LoginNew.newLoginCommon_X + comLine_W + 10, LoginNew.newLoginCommon_Y + LoginNew.newLoginCommon_H - createroleSpace * 3 - tempT - bigH, newLoginCommon_W - (comLine_W + 10) * 2, bigH};

		inputH = BaseRes.getResHeight(4434, 0);
		int headSelectHeight = BaseRes.getResHeight(ALL_HEADICON[0], 0);
		int headSelectWidth = BaseRes.getResWidth(ALL_HEADICON[0], 0);
		if (GameManager.getClientUiLevel() == 1 &&
				UIHandler.SCREEN_W >= 800 && UIHandler.SCREEN_H >= 480) {
			headSelectHeight = BaseRes.getResHeight(ALL_BIGHEADICON[0], 0);
			headSelectWidth = BaseRes.getResWidth(ALL_BIGHEADICON[0], 0);
		}
		int inputWidth = BaseRes.getResWidth(4468, 0);
		int inputHeight = BaseRes.getResHeight(4468, 0);

		int tempX, tempY, tempW, tempH;
		tempX = createroleBox[0] + 10;
		// Vertically centres the arrow inside the head area, which leaves one font line for the
		// caption below the icon.
		tempY = createroleBox[1] + (createroleBox[3] - headSelectHeight - UIHandler.FontH) / 2 + (headSelectHeight - inputHeight) / 2;
		tempW = inputWidth;
		tempH = inputHeight;
		createRoleLeft = new short[4];
		createRoleLeft[0] = (short) tempX;
		createRoleLeft[1] = (short) tempY;
		createRoleLeft[2] = (short) tempW;
		createRoleLeft[3] = (short) tempH;

		// The right arrow sits past the head icon, mirroring the left one.
		tempX = createroleBox[0] + 10 + headSelectWidth + inputWidth;
		tempY = createroleBox[1] + (createroleBox[3] - headSelectHeight - UIHandler.FontH) / 2 + (headSelectHeight - inputHeight) / 2;
		tempW = inputWidth;
		tempH = inputHeight;
		createRoleRight = new short[4];
		createRoleRight[0] = (short) tempX;
		createRoleRight[1] = (short) tempY;
		createRoleRight[2] = (short) tempW;
		createRoleRight[3] = (short) tempH;
		initCommandCom();
		// The old list is destroyed before a new one is built under the same key so repeated entry
		// does not keep stale rows.
		ItemList.destroy(createRoleList);
		int h = UIHandler.FontH - 2;
		createPos = new short[]{
				(short) (LoginNew.newLoginCommon_X + comLine_W),
				(short) (LoginNew.newLoginCommon_Y + createroleSpace),
				(short) (newLoginCommon_W - comLine_W * 2 - 10),
				(short) (UIHandler.FontH * 5 + 3)
		};
		ItemList.newItemList(createRoleList, createPos);
		ItemList.addItem(createRoleList, h);
		// A fresh registration adds a row for the account and password notice.
		if (isRecentRegedit) {
			ItemList.addItem(createRoleList, h);
		}
		CreateRoleTipPanel = UtilAPI.getStringInRectHeight(SentenceExtraction.getSentenceByTitle(1581,"di_请设角色",null), createroleBox[2]);
		ItemList.addItem(createRoleList, CreateRoleTipPanel);
		// Restores the previous command selection across re-initialisation.
		CommandList.setSelectIdx(comlistCreateRole, CreateRoleSelect);
	}


}
