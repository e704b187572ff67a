package valneRen.game;

import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.General;
import valneRen.data.SentenceExtraction;
import valneRen.data.Soldier;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.RollField;

/**
 * Arena team screens: lays out, runs and draws the attack/defence lineup editor and the strategy
 * picker. State is all static, so only one arena screen can be active at a time.
 */
public class ArenaManage {

	public static short status;

	public static final String STRATEGY_STRINGS[];

	static short[] changestratege_boxpos;
	static short[][] changestratege_btnpos;
	static short changestratege_mainidx;

	static byte TeamAdjustType; // 0:attacker 1:defencer
	static short[] teamadjust_surepos;
	static short[] teamadjust_stratege;
	static short[] teamadjust_returnpos;
	static int BW2;
	static int teamwidth;
	static int teamheight;
	static short[][] Team_cmdPos;
	static int team_main_idx;// 0~4:team 5:确定 6:修改战斗策略 7:返回
	static long[] Att_TeamID;
	static short[] Att_TeamStype;
	static short[] Att_TeamSnum;
	static byte Att_TeamStrategy;
	static long[] Def_TeamID;
	static short[] Def_TeamStype;
	static short[] Def_TeamSnum;
	static byte Def_TeamStrategy;
	static boolean IsReqBattle;
	static String arenaAttSolidMsg = "";// 进攻阵列信息

	static int BH;
	static int BW;
	static boolean IsLandScape;

	static short[][] Choose_Solid_Type;
	static int TopList;
	static long[] arenaAttackID;
	static int[] arenaAttacktop;
	static int arenainfo_mainidx;
	static short arenaselidx;

	/**
	 * Builds every hit rectangle for the lineup screen and resets focus to the return button
	 * (index 7). BH, BW and BW2 must already hold button sizes, since the rectangles are copied
	 * from them here.
	 */
	public static void initTeamAdjust(byte AdjustType) {
		TeamAdjustType = AdjustType;
		team_main_idx = 7;
		short Pos[] = new short[4];
		Pos[0] = (short) (UtilAPI.ComSecondUI_X + 5);
		Pos[1] = (short) (UtilAPI.ComSecondUI_Y + UtilAPI
				.getButtonHeight(9)
				+ 5
				+ BasePaint.getFontHeight() + 3);
		Pos[2] = (short) (UtilAPI.ComSecondUI_W - 10);
		Pos[3] = (short) (UtilAPI.ComSecondUI_H
				- UtilAPI.getButtonHeight(9)
				- BH - 15 - BasePaint.getFontHeight() - 3);

		// The attacker screen shows an extra text line (the attack lineup message) under the
		// strategy line, so the team area starts one font line lower and shrinks by the same
		// amount.
		if (TeamAdjustType == 0) {
			Pos[1] += BasePaint.getFontHeight() + 3;
			Pos[3] -= BasePaint.getFontHeight() + 3;
		}

		// Landscape uses three slots on top and two centered below. Portrait uses a 2x3 grid whose
		// sixth cell stays empty. For example, with Pos[2]=300 in landscape,
		// teamwidth=(300-20)/3=93.
		if (IsLandScape) {
			teamwidth = (Pos[2] - 10 - 10) / 3;
			teamheight = (Pos[3] - 5 - 10) / 2;
			Team_cmdPos = new short[5][];
			Team_cmdPos[0] = new short[4];
			Team_cmdPos[0][0] = (short) (Pos[0] + 5);
			Team_cmdPos[0][1] = (short) (Pos[1] + 5);
			Team_cmdPos[0][2] = (short) teamwidth;
			Team_cmdPos[0][3] = (short) teamheight;

			Team_cmdPos[1] = new short[4];
			Team_cmdPos[1][0] = (short) (Pos[0] + 10 + teamwidth);
			Team_cmdPos[1][1] = (short) (Pos[1] + 5);
			Team_cmdPos[1][2] = (short) teamwidth;
			Team_cmdPos[1][3] = (short) teamheight;

			Team_cmdPos[2] = new short[4];
			Team_cmdPos[2][0] = (short) (Pos[0] + 15 + teamwidth * 2);
			Team_cmdPos[2][1] = (short) (Pos[1] + 5);
			Team_cmdPos[2][2] = (short) teamwidth;
			Team_cmdPos[2][3] = (short) teamheight;

			// This is the gap for centering two slots across the full width. For example,
			// (300-186)/3=38, which puts the slots at x+38 and x+169.
			int distance = (Pos[2] - teamwidth * 2) / 3;

			Team_cmdPos[3] = new short[4];
			Team_cmdPos[3][0] = (short) (Pos[0] + distance);
			Team_cmdPos[3][1] = (short) (Pos[1] + 10 + teamheight);
			Team_cmdPos[3][2] = (short) teamwidth;
			Team_cmdPos[3][3] = (short) teamheight;

			Team_cmdPos[4] = new short[4];
			Team_cmdPos[4][0] = (short) (Pos[0] + distance * 2 + teamwidth);
			Team_cmdPos[4][1] = (short) (Pos[1] + 10 + teamheight);
			Team_cmdPos[4][2] = (short) teamwidth;
			Team_cmdPos[4][3] = (short) teamheight;
		} else {
			teamwidth = (Pos[2] - 10 - 5) / 2;
			teamheight = (Pos[3] - 2) / 3;
			Team_cmdPos = new short[5][];
			Team_cmdPos[0] = new short[4];
			Team_cmdPos[0][0] = (short) (Pos[0] + 5);
			Team_cmdPos[0][1] = Pos[1];
			Team_cmdPos[0][2] = (short) teamwidth;
			Team_cmdPos[0][3] = (short) teamheight;

			Team_cmdPos[1] = new short[4];
			Team_cmdPos[1][0] = (short) (Pos[0] + 10 + teamwidth);
			Team_cmdPos[1][1] = Pos[1];
			Team_cmdPos[1][2] = (short) teamwidth;
			Team_cmdPos[1][3] = (short) teamheight;

			Team_cmdPos[2] = new short[4];
			Team_cmdPos[2][0] = (short) (Pos[0] + 5);
			Team_cmdPos[2][1] = (short) (Pos[1] + 1 + teamheight);
			Team_cmdPos[2][2] = (short) teamwidth;
			Team_cmdPos[2][3] = (short) teamheight;

			Team_cmdPos[3] = new short[4];
			Team_cmdPos[3][0] = (short) (Pos[0] + 10 + teamwidth);
			Team_cmdPos[3][1] = (short) (Pos[1] + 1 + teamheight);
			Team_cmdPos[3][2] = (short) teamwidth;
			Team_cmdPos[3][3] = (short) teamheight;

			Team_cmdPos[4] = new short[4];
			Team_cmdPos[4][0] = (short) (Pos[0] + 5);
			Team_cmdPos[4][1] = (short) (Pos[1] + 2 + teamheight * 2);
			Team_cmdPos[4][2] = (short) teamwidth;
			Team_cmdPos[4][3] = (short) teamheight;
		}

		teamadjust_returnpos = new short[4];
		teamadjust_returnpos[0] = (short) (UtilAPI.ComSecondUI_X
				+ UtilAPI.ComSecondUI_W - 5 - BW);
		teamadjust_returnpos[1] = (short) (UtilAPI.ComSecondUI_Y
				+ UtilAPI.ComSecondUI_H - 5 - BH);
		teamadjust_returnpos[2] = (short) BW;
		teamadjust_returnpos[3] = (short) BH;

		teamadjust_surepos = new short[4];
		teamadjust_surepos[0] = (short) (UtilAPI.ComSecondUI_X + 5);

		teamadjust_surepos[1] = teamadjust_returnpos[1];
		teamadjust_surepos[2] = (short) BW2;
		teamadjust_surepos[3] = (short) BH;

		teamadjust_stratege = new short[4];
		teamadjust_stratege[0] = (short) (UtilAPI.ComSecondUI_X + (UtilAPI.ComSecondUI_W - BW2) / 2);
		teamadjust_stratege[1] = teamadjust_returnpos[1];
		teamadjust_stratege[2] = (short) BW2;
		teamadjust_stratege[3] = (short) BH;

		// If nothing has been loaded yet, ask for both sides (type 2). Otherwise fetch only the
		// side being edited, and only if it is still missing.
		if (Choose_Solid_Type == null) {
			ReqArenaSolidInfo((byte) 2);
		} else if (Choose_Solid_Type[TeamAdjustType] == null) {
			ReqArenaSolidInfo(TeamAdjustType);
		}

		IsReqBattle = false;
	}

	/**
	 * Returns 0 when the player leaves through the return button and -1 otherwise. Moving to
	 * another screen is done by setting status (8 is general choice, 12 is strategy).
	 */
	public static int runTeamAdjust() {
		// A pending "fewer than five generals" confirmation takes every input until it is
		// answered. Yes sends the battle request anyway; no just closes the prompt.
		if (IsReqBattle) {
			int ret = UtilAPI.runComTip();
			if (ret == 0) {// yes
				ReqArenaBattle(arenaAttackID[arenaselidx],
						arenaAttacktop[arenaselidx], TopList);
				UtilAPI.initComConnectTip(SentenceExtraction
						.getSentenceByTitle(2528, "di_请求战斗中", null));
				UtilAPI.setIsTip(false);
				IsReqBattle = false;
			} else if (ret == 1) {// no
				UtilAPI.setIsTip(false);
				IsReqBattle = false;
			}
			return -1;
		}

		if (UtilAPI.isTip) {
			if (UtilAPI.runComTip() >= 0)
				UtilAPI.setIsTip(false);
			return -1;
		}

		int result = UtilAPI.runButtonSelect();

		boolean selectTeam = false;
		if (result == 0) {
			// The button checks are followed by the slot loop without an else, so a tap that hits
			// a slot overrides any button index set above.
			if (BaseInput.isPointerAction(1,
					teamadjust_returnpos[0], teamadjust_returnpos[1],
					teamadjust_returnpos[2], teamadjust_returnpos[3])) {
				team_main_idx = 7;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(
					1, teamadjust_stratege[0],
					teamadjust_stratege[1], teamadjust_stratege[2],
					teamadjust_stratege[3])) {
				team_main_idx = 6;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			} else if (BaseInput.isPointerAction(
					1, teamadjust_surepos[0],
					teamadjust_surepos[1], teamadjust_surepos[2],
					teamadjust_surepos[3])) {
				team_main_idx = 5;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			for (int i = 0; i < Team_cmdPos.length; i++) {
				if (BaseInput.isPointerAction(
						1, Team_cmdPos[i][0],
						Team_cmdPos[i][1], Team_cmdPos[i][2], Team_cmdPos[i][3])) {
					team_main_idx = i;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
					break;
				}
			}

			if (BaseInput.isSingleKeyPressed(65536)) {
				selectTeam = true;
				BaseInput.clearState();
			} else if (BaseInput.isSingleKeyPressed(1)) {
				// Focus order is 0-4 (slots), then 5 (confirm), then 6 (strategy), then 7
				// (return). The defender has no confirm button, so index 5 is skipped in both
				// directions.
				if (team_main_idx != 0) {
					if (team_main_idx == 6) {
						if (TeamAdjustType == 0)
							team_main_idx = 5;
						else
							team_main_idx = 4;

						BaseInput.clearState();
					} else {
						team_main_idx--;
						BaseInput.clearState();
					}
				}
			} else if (BaseInput.isSingleKeyPressed(2)) {
				if (team_main_idx != 7) {
					if (team_main_idx == 4) {
						if (TeamAdjustType == 0)
							team_main_idx = 5;
						else
							team_main_idx = 6;// 防守方没有确定
						BaseInput.clearState();
					} else {
						team_main_idx++;
						BaseInput.clearState();
					}
				}
			}
			// 显示引导提示
			if (InfoPanel
					.run("ArenaIntroduceInfo", 3) == 2) {
				arenainfo_mainidx = 1;
				BaseInput.clearState();
			}
		}
		if (result == 2 || selectTeam) {
			if (team_main_idx >= 0 && team_main_idx <= 4) {
				initGenChoose();
				status = 8;
			} else if (team_main_idx == 5) {
				if (TeamAdjustType == 0) {
					boolean Teamrong = false;
					int sum = 0;
					// A slot counts as filled when its ID is zero or greater, so negative IDs mark
					// empty slots. With no filled slot the battle is refused. With one to four
					// filled slots the player is asked to confirm first.
					if (Att_TeamID != null && Att_TeamID.length > 0) {
						for (int s = 0; s < Att_TeamID.length; s++) {
							if (Att_TeamID[s] >= 0) {
								Teamrong = true;
								sum++;
							}
						}
					}

					if (!Teamrong) {
						UtilAPI.initComTip(SentenceExtraction
								.getSentenceByTitle(2529, "di_未配置进攻阵容",
										null));
						return -1;
					}

					if (sum < 5) {
						UtilAPI.initComBigTip(
								SentenceExtraction.getSentenceByTitle(2530,
										"di_提示当前上阵将领不足", null),
								0);
						UtilAPI.setIsTip(true);
						IsReqBattle = true;
						return -1;
					} else {
						ReqArenaBattle(arenaAttackID[arenaselidx],
								arenaAttacktop[arenaselidx], TopList);
						UtilAPI.initComConnectTip(SentenceExtraction
								.getSentenceByTitle(2528, "di_请求战斗中", null));
					}
				}
			} else if (team_main_idx == 6) {
				status = 12;
				intChangeStratege();
			} else if (team_main_idx == 7) {
				return 0;
			}
		}
		return -1;
	}

	public static void drawTeamAdjust() {
		int button_height = UtilAPI
				.getButtonHeight(9);

		UtilAPI.drawButton(UtilAPI.ComSecondUI_X, UtilAPI.ComSecondUI_Y,
				9, UtilAPI.ComSecondUI_W, 10704, false);
		UtilAPI.drawBox(4, UtilAPI.ComSecondUI_X,
				UtilAPI.ComSecondUI_Y + button_height, UtilAPI.ComSecondUI_W,
				UtilAPI.ComSecondUI_H - button_height);

		UtilAPI.drawBox(5, UtilAPI.ComSecondUI_X + 5,
				UtilAPI.ComSecondUI_Y + button_height + 5,
				UtilAPI.ComSecondUI_W - 10, UtilAPI.ComSecondUI_H
						- button_height - BH - 15);

		String str_strategy = SentenceExtraction.getSentenceByTitle(2531,
				"di_当前策略", null)
				+ STRATEGY_STRINGS[(TeamAdjustType == 0) ? Att_TeamStrategy
						: Def_TeamStrategy];

		// Text wider than the box minus 20 px of padding scrolls in a RollField; shorter text is
		// drawn in place.
		if (BasePaint.getStringWidth(str_strategy) > UtilAPI.ComSecondUI_W - 20) {
			RollField.draw(
					"ArenaTeamAdjustShowStratege",
					str_strategy,
					UtilAPI.ComSecondUI_X + 10,
					UtilAPI.ComSecondUI_Y + button_height + 8
							+ BasePaint.getFontHeight() + 3,
					UtilAPI.ComSecondUI_W - 20, true, 16777215);
		} else {
			BasePaint.drawString(str_strategy, UtilAPI.ComSecondUI_X + 10,
					UtilAPI.ComSecondUI_Y + button_height + 8, 0);
		}

		if (TeamAdjustType == 0) {
			if (BasePaint.getStringWidth(arenaAttSolidMsg) > UtilAPI.ComSecondUI_W - 20) {
				RollField.draw("ArenaTeamAdjustAttSolidMsg",
						arenaAttSolidMsg, UtilAPI.ComSecondUI_X + 10,
						UtilAPI.ComSecondUI_Y + button_height + 8
								+ BasePaint.getFontHeight() + 3,
						UtilAPI.ComSecondUI_W - 20, true, 16777215);
			} else {
				BasePaint.drawString(arenaAttSolidMsg, UtilAPI.ComSecondUI_X
						+ 10, UtilAPI.ComSecondUI_Y + button_height + 8
						+ BasePaint.getFontHeight() + 3, 0);
			}
		}

		short Stype[] = null;
		long ID[] = null;
		short Snum[] = null;
		if (TeamAdjustType == 1) {
			ID = Def_TeamID;
			Stype = Def_TeamStype;
			Snum = Def_TeamSnum;
		} else if (TeamAdjustType == 0) {
			ID = Att_TeamID;
			Stype = Att_TeamStype;
			Snum = Att_TeamSnum;
		}

		for (int i = 0; i < Team_cmdPos.length; i++) {
			UtilAPI.drawBox(8, Team_cmdPos[i][0],
					Team_cmdPos[i][1], Team_cmdPos[i][2], Team_cmdPos[i][3]);

			boolean haveGeneral = false;
			// The lineup arrays can be shorter than the five slots. A missing or negative ID
			// leaves the slot drawn as empty.
			if (ID != null && i < ID.length) {
				if (ID[i] >= 0) {
					int gindex = General.getIdx(0, ID[i]);
					// The general's ID is not among the loaded generals, so the slot is skipped
					// entirely: no placeholder icon and no focus frame are drawn for it.
					if (gindex < 0)
						continue;
					haveGeneral = true;
					short head_id = General.getHead(0, gindex);
					// The leftover height is split into three equal gaps: above the head, between
					// the head and the troop line, and below.
					int levhei = (Team_cmdPos[i][3]
							- BaseRes.getResHeight(head_id, 0) - BasePaint
							.getFontHeight()) / 3;

					BaseRes.drawPng(head_id, Team_cmdPos[i][0]
							+ (Team_cmdPos[i][2] - BaseRes.getResWidth(head_id, 0))
							/ 2, Team_cmdPos[i][1] + levhei, 0);

					short guanhuan = General.getGuanhuan(0, gindex);
					if (guanhuan > 0) {
						int gid = UIHandler.GetGuanHuanUIEffects(guanhuan);
						if (gid > 0) {
							int x = Team_cmdPos[i][0]
									+ (Team_cmdPos[i][2] - BaseRes.getResWidth(
											head_id, 0)) / 2
									+ BaseRes.getResWidth(head_id, 0) / 2;
							int y = Team_cmdPos[i][1] + levhei
									+ BaseRes.getResHeight(head_id, 0) / 2;
							// The sprite name includes the general ID, so each general keeps its
							// own animation state.
							String sprite = "ArenalAdjustGeneralGuanhuan_"
									+ ID[i];
							BaseRes.newSprite(sprite, gid, x, y);
							if (1 == BaseRes.isPlaying(sprite)) {
								BaseRes.playSprite(sprite, 0, -1);
							}
							BaseRes.setSpriteX(sprite, x);
							BaseRes.setSpriteY(sprite, y);
							BaseRes.runSprite(sprite);
							BaseRes.drawSprite(sprite, 0);
						}
					}

					String name = Soldier.getName(Stype[i])
							+ ":"
							+ (Snum[i] == 0 ? SentenceExtraction
									.getSentenceByTitle(2274, "di_无", null)
									: Integer.toString(Snum[i]));
					BasePaint
							.drawString(
									name,
									Team_cmdPos[i][0]
											+ (Team_cmdPos[i][2] - BasePaint
													.getStringWidth(name)) / 2,
									Team_cmdPos[i][1] + levhei * 2
											+ BaseRes.getResHeight(head_id, 0), 0);
				}
			}

			if (!haveGeneral) {
				short icon_id;

				// This resource pair is the placeholder for an empty slot, one for focused and one
				// for unfocused.
				if (team_main_idx == i)
					icon_id = 10719;
				else
					icon_id = 10718;

				BaseRes.drawPng(
						icon_id,
						Team_cmdPos[i][0]
								+ (Team_cmdPos[i][2] - BaseRes.getResWidth(
										icon_id, 0)) / 2,
						Team_cmdPos[i][1]
								+ (Team_cmdPos[i][3] - BaseRes.getResHeight(
										icon_id, 0)) / 2, 0);
			}

			if (team_main_idx == i) {
				UtilAPI.drawBox(3, Team_cmdPos[i][0] - 3,
						Team_cmdPos[i][1] - 3, Team_cmdPos[i][2] + 6,
						Team_cmdPos[i][3] + 6);
			}
		}

		// Only the attacker draws confirm, which matches the focus skipping of index 5.
		if (TeamAdjustType == 0)
			UtilAPI.drawButton(teamadjust_surepos[0], teamadjust_surepos[1],
					8, teamadjust_surepos[2], 3141,
					team_main_idx == 5);
		UtilAPI.drawButton(teamadjust_stratege[0], teamadjust_stratege[1],
				8, teamadjust_stratege[2], 2634,
				team_main_idx == 6);
		UtilAPI.drawButton(teamadjust_returnpos[0], teamadjust_returnpos[1],
				8, teamadjust_returnpos[2], 2547,
				team_main_idx == 7);
	}

	/**
	 * Opens the strategy picker with the current side's strategy preselected. Out-of-range values
	 * fall back to 0.
	 */
	static void intChangeStratege() {
		if (TeamAdjustType == 0)
			changestratege_mainidx = (short) Att_TeamStrategy;
		else
			changestratege_mainidx = (short) Def_TeamStrategy;
		if (changestratege_mainidx < 0)
			changestratege_mainidx = 0;
		else if (changestratege_mainidx >= STRATEGY_STRINGS.length)
			changestratege_mainidx = 0;

		int btn_height = BH;
		int box_x = (BaseUtil.getScreenW() - 20 - BW2) / 2;
		// The picker sits just above the button row. Its height is 60 plus three button heights:
		// the 15 px gaps plus the margins fill the 60.
		int box_y = teamadjust_stratege[1] - 10 - 60 - btn_height * 3;

		changestratege_boxpos = new short[4];
		changestratege_boxpos[0] = (short) box_x;
		changestratege_boxpos[1] = (short) box_y;
		changestratege_boxpos[2] = (short) (BW2 + 20);
		changestratege_boxpos[3] = (short) (60 + btn_height * 3);

		changestratege_btnpos = new short[4][];
		changestratege_btnpos[0] = new short[4];
		changestratege_btnpos[1] = new short[4];
		changestratege_btnpos[2] = new short[4];

		changestratege_btnpos[0][0] = (short) (box_x + 10);
		changestratege_btnpos[0][1] = (short) (box_y + 15);
		changestratege_btnpos[0][2] = (short) BW2;
		changestratege_btnpos[0][3] = (short) btn_height;

		changestratege_btnpos[1][0] = changestratege_btnpos[0][0];
		changestratege_btnpos[1][1] = (short) (box_y + 30 + btn_height);
		changestratege_btnpos[1][2] = changestratege_btnpos[0][2];
		changestratege_btnpos[1][3] = changestratege_btnpos[0][3];

		changestratege_btnpos[2][0] = changestratege_btnpos[0][0];
		changestratege_btnpos[2][1] = (short) (box_y + 45 + btn_height * 2);
		changestratege_btnpos[2][2] = changestratege_btnpos[0][2];
		changestratege_btnpos[2][3] = changestratege_btnpos[0][3];

		// The fourth rectangle covers the whole screen and serves as the area outside the three
		// choice buttons.
		changestratege_btnpos[3] = new short[] { 0, 0,
				(short) BaseUtil.getScreenW(), (short) BaseUtil.getScreenH() };
	}

}
