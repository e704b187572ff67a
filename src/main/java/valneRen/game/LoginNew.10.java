package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.Command;
import valneRen.game.comUI.CommandList;

public class LoginNew {
	static String comlistCreateRole;
	static String RoleName;
	static short[] createRoleLeft;
	static short[] createRoleRight;
	static int headSelect;
	static int CreateRoleSelect;

	static boolean[] chooseSexBoolean;
	static int createroleSpace;

	static int createroleBox[], CreateRoleInput_W, Little_BW, Small_BW, Big_BW, Small_BH, Little_BH;
	
	static int newLoginCommon_W = 360;
	static int newLoginCommon_X = (BaseUtil.getScreenW() - newLoginCommon_W) / 2;
	static int headWithSpace;

	static short[] ALL_HEADICON;

	static short[] ALL_BIGHEADICON;
	static void initCommandTengxun() {
		String command_button_list[] = { "choosewoman", "chooseman", "RoleNameInput", "ramonRoleName",
				"changeServiceCreate", "EneterGame" };

		String command_button_c[] = { "女", "男", "", "随机", "切换", "进入游戏" };

		short command_button_ImgId[] = { -1, -1, -1, 4408, 4404, 4399 };

		short command_button_ImgId_select[] = { -1, -1, -1, 4408, 4404, 4399 };

		CommandList.destroy(comlistCreateRole, true);
		CommandList.newCmdGroup(comlistCreateRole);

		// 按钮纵向坐标
		int nowh = createroleBox[1] + (createroleBox[3] - 3 * Small_BH) / 4;

		// 名字编辑控件所在横坐标
		int HalfLineX = createRoleRight[0] + createRoleRight[2] + headWithSpace
				+ BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1604, "di_君主名", (String[][]) null)) + 5;
		// 输入控件宽度
		CreateRoleInput_W = createroleBox[2] - (HalfLineX - createroleBox[0]) - 5 - Little_BW - 5;

		int Arrow_R_W = BaseRes.getResWidth(4466, 0);
		int Arrow_R_H = BaseRes.getResHeight(4466, 0);

		int icon_h = BaseRes.getResHeight(ALL_HEADICON[0], 0);
		int FirstButton_X = createRoleLeft[0]
				+ ((createRoleRight[0] + createRoleRight[2] - createRoleLeft[0]) - Arrow_R_W * 2 - 5
						- BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(221, "di_男",
								(String[][]) null)) * 2)
				- 7;
		int FirstButton_Y = createroleBox[1] + (createroleBox[3] - icon_h - UIHandler.FontH) / 2 + icon_h;

		// Large screens at UI level 1 use the big head icons, so the sex arrows move to just right
		// of the left arrow and sit under the taller icon.
		if (GameManager.getClientUiLevel() == 1 && UIHandler.SCREEN_W>=800 && UIHandler.SCREEN_H>=480) {
			FirstButton_X = createRoleLeft[0] + createRoleLeft[2] + 3;
			icon_h = BaseRes.getResHeight(ALL_BIGHEADICON[0], 0);
			FirstButton_Y = (createroleBox[1] + (createroleBox[3] - icon_h - UIHandler.FontH) / 2 + icon_h);
		}

		/** 排列在头像界面里的按钮 */
		for (int lb = 0; lb < 6; lb++) {
			if (lb < 2) {
				Command.newCmd(command_button_list[lb], Arrow_R_W, Arrow_R_H);
				// The two arrows are spaced by one label width plus arrow width plus 5px each.
				// Arrow lb follows lb+1 label widths, so each arrow sits right after its label.
				CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], FirstButton_X
						+ (BasePaint.getStringWidth(
								SentenceExtraction.getSentenceByTitle(221, "di_男", (String[][]) null)) * (lb + 1) + (Arrow_R_W + 5) * lb),
						FirstButton_Y);

			} else {

				if (lb == 2) {
					Command.newCmd(command_button_list[lb], 31, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], CreateRoleInput_W);
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], HalfLineX, nowh);

					// HalfLineX moves past the input so both following small buttons share one
					// column, stacked downward by nowh.
					HalfLineX += CreateRoleInput_W + 5;
				}
				// 随机按钮部分
				else if (lb >= 3 && lb < 5) {

					Command.newCmd(command_button_list[lb], 28, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], Little_BW);
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], HalfLineX, nowh);
					nowh += Little_BH + (createroleBox[3] - 3 * Small_BH) / 4;
				} else {

					// The enter button drops below the name rows by two gaps plus one small and
					// one little row height.
					nowh += (createroleBox[3] - 3 * Small_BH) / 4 * 2 + Small_BH + Little_BH;

					Command.newCmd(command_button_list[lb], 29, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], Big_BW);
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb],
							newLoginCommon_X + (newLoginCommon_W - Big_BW) / 2, nowh);
				}
			}

		}
	}

	static void initCommandCom() {
		// 正常
		String command_button_list[] = { "choosewoman", "chooseman", "RoleNameInput", "ramonRoleName",
				"changeServiceCreate", "ChangeCountry", "createReturn", "EneterGame" };

		String command_button_c[] = { "女", "男", "", "随机", "切换", "选择服务器", "切换账号", "进入游戏" };

		short command_button_ImgId[] = { -1, -1, -1, 4408, 4404, 4409, 4405, 4399 };

		short command_button_ImgId_select[] = { -1,-1 , -1, 4408, 4404, 4409, 4405, 4399 };

		CommandList.destroy(comlistCreateRole, true);
		CommandList.newCmdGroup(comlistCreateRole);

		// 按钮纵向坐标
		int nowh = createroleBox[1] + (createroleBox[3] - 3 * Small_BH) / 4;

		// 名字编辑控件所在横坐标
		int HalfLineX = createRoleRight[0] + createRoleRight[2] + headWithSpace
				+ BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(1604, "di_君主名", (String[][]) null)) + 5;
		// 输入控件宽度
		CreateRoleInput_W = createroleBox[2] - (HalfLineX - createroleBox[0]) - 5 - Little_BW - 5;


		int Arrow_R_W = BaseRes.getResWidth(4466, 0);
		int Arrow_R_H = BaseRes.getResHeight(4466, 0);

		int icon_h = BaseRes.getResHeight(ALL_HEADICON[0], 0);
		int FirstButton_X = createRoleLeft[0]
				+ ((createRoleRight[0] + createRoleRight[2] - createRoleLeft[0]) - Arrow_R_W * 2 - 5
						- BasePaint.getStringWidth(SentenceExtraction.getSentenceByTitle(221, "di_男",
								(String[][]) null)) * 2)
				- 7;
		int FirstButton_Y = createroleBox[1] + (createroleBox[3] - icon_h - UIHandler.FontH) / 2 + icon_h;

		if (GameManager.getClientUiLevel() == 1 && UIHandler.SCREEN_W>=800 && UIHandler.SCREEN_H>=480) {
			FirstButton_X = createRoleLeft[0] + createRoleLeft[2] + 3;
			icon_h = BaseRes.getResHeight(ALL_BIGHEADICON[0], 0);
			FirstButton_Y = (createroleBox[1] + (createroleBox[3] - icon_h - UIHandler.FontH) / 2 + icon_h);
		}

		
		for (int lb = 0; lb <8; lb++) {
			if (lb < 2) {
				Command.newCmd(command_button_list[lb], Arrow_R_W, Arrow_R_H);
				CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], FirstButton_X
						+ (BasePaint.getStringWidth(
								SentenceExtraction.getSentenceByTitle(221, "di_男", (String[][]) null)) * (lb + 1) + (Arrow_R_W + 5) * lb),
						FirstButton_Y);

			} else {
				if (lb == 2) {
					Command.newCmd(command_button_list[lb], 31, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], CreateRoleInput_W);
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb],
							HalfLineX, nowh);
					
					HalfLineX += CreateRoleInput_W + 5;
				}

				// 随机按钮部分
				else if (lb >= 3 && lb < 5) {

					Command.newCmd(command_button_list[lb], 28, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], Little_BW);
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], HalfLineX, nowh);
					nowh += Little_BH + (createroleBox[3] - 3 * Small_BH) / 4;
				} else if (lb == 5) {

					// From here on the rows are laid out below the box, each separated by
					// createroleSpace.
					nowh = createroleBox[1] + createroleBox[3] + createroleSpace;

					Command.newCmd(command_button_list[lb], 28, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], Small_BW);
					// Buttons 5 and 6 share one row and are shifted left and right of centre by
					// half the big width.
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], newLoginCommon_X + (newLoginCommon_W - Small_BW) / 2 - Big_BW / 2,
							nowh);
				} else if (lb == 6) {
					
					Command.newCmd(command_button_list[lb], 28, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], Small_BW);
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], newLoginCommon_X + (newLoginCommon_W - Small_BW) / 2 + Big_BW / 2,
							nowh);
					
					// Only after the shared row does nowh advance, so the enter button lands one
					// row lower, centred.
					nowh += createroleSpace + Small_BH;
				}else{

					Command.newCmd(command_button_list[lb], 29, command_button_ImgId[lb],
							command_button_ImgId_select[lb], command_button_c[lb], Big_BW);
					CommandList.addGroupCmd(comlistCreateRole, command_button_list[lb], newLoginCommon_X + (newLoginCommon_W - Big_BW) / 2,
							nowh);
				} 
				
			}
		}
	}

	static int runCreateRole() {
		String TEXT = BaseInput.getText("RoleNameInput");
		// An empty input never overwrites RoleName, so the last non-empty name survives when the
		// field is cleared or not yet filled.
		if (!TEXT.equals("")) {
			RoleName = TEXT;
		}

		// On platform 3 the name is read back with RoleName as the default, and the text box is
		// shown as soon as the input button is focused rather than waiting for a confirm.
		if (BaseExt.getCurPatForm() == 3) {
			RoleName = BaseInput.getText("RoleNameInput", RoleName);
			if (CommandList.getSelectIdx(comlistCreateRole) == 2)
				BaseInput.showText(1, "RoleNameInput",
						SentenceExtraction.getSentenceByTitle(1603, "di_角色名", (String[][]) null),
						RoleName, 0, 2, 10, 0, false);
		}
		int ret = UtilAPI.runButtonSelect();

		if (ret == 0) {

			// 手指点击左箭头，切换头像
			if (BaseInput.isPointerAction(1, createRoleLeft[0], createRoleLeft[1],
					createRoleLeft[2], createRoleLeft[3])) {
				// In this branch the left arrow never moves headSelect below 4, while the other
				// branch stops at 0, so each flag keeps its own index range: 4 up to
				// ALL_HEADICON.length-1, or 0 to 3.
				if (chooseSexBoolean[0]) {
					if (headSelect > 4)
						headSelect--;
				} else if (chooseSexBoolean[1]) {
					if (headSelect > 0)
						headSelect--;
				}
				// The state is cleared and -1 is returned so this tap is not also handled by
				// CommandList.run below as a button press in the same frame.
				BaseInput.clearState();
				return -1;
			}
			if (BaseInput.isPointerAction(1, createRoleRight[0], createRoleRight[1],
					createRoleRight[2], createRoleRight[3])) {
				// The same ranges apply to the right arrow: the first flag allows up to the last
				// ALL_HEADICON entry, the second only up to 3. Changing the icon table means
				// keeping these bounds in step.
				if (chooseSexBoolean[0]) {
					if (headSelect < ALL_HEADICON.length - 1)
						headSelect++;
				} else if (chooseSexBoolean[1]) {
					if (headSelect < 3)
						headSelect++;
				}
				BaseInput.clearState();
				return -1;
			}

			// Key 8 steps the head forward and key 4 steps it back, within the same bounds as the
			// arrows. Unlike a tap, the frame goes on to run the command list.
			if (BaseInput.isSingleKeyPressed(8)) {
				if (chooseSexBoolean[0]) {
					if (headSelect < ALL_HEADICON.length - 1)
						headSelect++;
				} else if (chooseSexBoolean[1]) {
					if (headSelect < 3)
						headSelect++;
				}
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(4)) {
				if (chooseSexBoolean[0]) {
					if (headSelect > 4)
						headSelect--;
				} else if (chooseSexBoolean[1]) {
					if (headSelect > 0)
						headSelect--;
				}
				BaseInput.clearState();
			}

			String cmdResult = CommandList.run(comlistCreateRole, 3);
			CreateRoleSelect = CommandList.getSelectIdx(comlistCreateRole);
			// CommandList.run reports a confirm by a result ending in "2". Only then does the
			// method return a button index; every other frame returns -1.
			if (cmdResult.endsWith("2")) {
				ret = 2;
			} else if (cmdResult.endsWith("1")) {

			}
		}

		if (ret == 2) {
			// Confirming the name field opens the text editor and returns -1, so callers only ever
			// see indexes of the other buttons.
			if (CommandList.getSelectIdx(comlistCreateRole) == 2) {
				BaseInput.showText(
						BaseExt.getCurPatForm() == 3 ? 1 : 0, "RoleNameInput",
						SentenceExtraction.getSentenceByTitle(1603, "di_角色名", (String[][]) null),
						RoleName, 0, 2, 10, 3, false);
				ret = -1;

			} else {
				ret = CommandList.getSelectIdx(comlistCreateRole);

			}
		} else {
			ret = -1;

		}

		return ret;

	}
}
