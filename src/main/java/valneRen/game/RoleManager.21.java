package valneRen.game;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import valneRen.data.Equip;
import valneRen.data.General;
import valneRen.data.Role;
import valneRen.data.SentenceExtraction;
import valneRen.game.channel.Share;
import valneRen.game.comUI.InfoPanel;
import valneRen.game.comUI.ItemList;

public class RoleManager {
	static String look_str;
	static boolean isEquiment;
	static int[] button_ControReturn;
	static int[] button_Equiement;
	static int[] button_Increa;
	static int[] button_Lianhun;
	static int[] button_GenerToEquiList;
	static int[] button_ThrowEqui;
	static int GAP_X;
	static int BH;
	// Selected button: 0 equip/unequip, 1 strengthen, 2 return, 3 throw away, 4 lianhun
	static int Contro;

	static String Infopanel_equipInfo;
	static String Equiment_List;
	static byte EquiementStatus;
	static boolean isReqPoint;
	static int EquListIdx;
	static long[] equiement_IDS;
	static long[] equiementED_IDS;
	static int EquipSel;
	static String EquiementLabel;
	static boolean isFirstUI1;
	
	/**
	 * Builds the info panel for str and lays out the control buttons; isEquiment records whether
	 * the selected item is already equipped, which decides whether throw-away is offered.
	 */
	static void initEquiementContro(String str) {
		// Width and step are the same value, so buttons sit btnGap plus gapX apart with no
		// overlap.
		final int btnW = GAP_X * 2 + 40;
		final int btnGap = GAP_X * 2 + 40;
		final int btnH = UtilAPI.getButtonHeight(8);
		look_str = str;
		InfoPanel.destroy(Infopanel_equipInfo);
		int x_ = UtilAPI.ComSecondUI_X + 5;
		int y_ = UtilAPI.ComSecondUI_Y
				+ 10
				+ BaseRes.getResHeight(2545, 0)
				+ (UtilAPI.ComSecondUI_H / 4 + UtilAPI
						.getButtonHeight(9)) / 2;

		short[] Coninfo = new short[4];
		Coninfo[0] = (short) (x_ + 5);
		Coninfo[1] = (short) (y_ + 5);
		Coninfo[2] = (short) (BaseUtil.getScreenW() - 10
				- UtilAPI.ComSecondUI_X * 2 - 10);
		Coninfo[3] = (short) (UtilAPI.ComSecondUI_H * 3 / 4
				- UtilAPI.getButtonHeight(9) - BH - 8 - 10);
		InfoPanel.newInfoPanel(Infopanel_equipInfo, Coninfo);
		int h_ = UtilAPI.getStringInRectHeight(str,
				Coninfo[2]);
		InfoPanel.setSize(Infopanel_equipInfo, Coninfo[2], h_);

		// Spacing for five button slots when throw-away is shown; gapX2 spaces four slots when it
		// is hidden.
		final int gapX = (UtilAPI.ComSecondUI_W - 10 - btnGap * 5) / 4;
		final int gapX2 = (UtilAPI.ComSecondUI_W - 10 - btnGap * 4) / 3;

		final int _buttonY = UtilAPI.ComSecondUI_Y
				+ BaseRes.getResHeight(2933, 0)
				+ (UtilAPI.ComSecondUI_H / 4 + UtilAPI
						.getButtonHeight(9)) / 2
				+ UtilAPI.ComSecondUI_H * 3 / 4
				- UtilAPI.getButtonHeight(9)
				- BaseRes.getResHeight(2933, 0) - 3 - 3;
		button_ControReturn = new int[]{
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - btnW - 5,
				_buttonY, btnW, btnH };
		if (isFirstUI1) {
			// List indices below the depot length are unequipped depot items; the rest map into
			// getLoadedEquip() after subtracting that length, so the two arrays must stay in this
			// order.
			if (ItemList.getSelectIdx(Equiment_List) < Equip
					.getDepotEquip().length) {
				isEquiment = false;
				button_Equiement = new int[] {
						UtilAPI.ComSecondUI_X + 5, _buttonY, btnW, btnH };
				button_Increa = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap + gapX,
						_buttonY, btnW, btnH };
				button_Lianhun = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap * 2
								+ gapX * 2, _buttonY, btnW, btnH };
				button_ThrowEqui = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap * 3
								+ gapX * 3, _buttonY, btnW, btnH };
			} else {
				isEquiment = true;
				button_Equiement = new int[] {
						UtilAPI.ComSecondUI_X + 5, _buttonY, btnW, btnH };
				button_Increa = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap + gapX2,
						_buttonY, btnW, btnH };
				button_Lianhun = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap * 2
								+ gapX2 * 2, _buttonY, btnW, btnH };
				// An all-zero rectangle keeps the throw-away button out of the equipped layout, so
				// no pointer hit lands on it and Contro never reaches 3 by touch.
				button_ThrowEqui = new int[] { 0, 0, 0, 0 };
			}
		} else {
			// The selection index covers unequipped items first, then equipped ones; below
			// equiement_IDS.length it is an unequipped item, otherwise subtract that length to
			// index equiementED_IDS.
			if (EquipSel < equiement_IDS.length) {
				isEquiment = false;
				button_Equiement = new int[] {
						UtilAPI.ComSecondUI_X + 5, _buttonY, btnW, btnH };
				button_Increa = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap + gapX,
						_buttonY, btnW, btnH };
				button_Lianhun = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap * 2
								+ gapX * 2, _buttonY, btnW, btnH };
				button_ThrowEqui = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap * 3
								+ gapX * 3, _buttonY, btnW, btnH };
			} else {
				isEquiment = true;
				button_Equiement = new int[] {
						UtilAPI.ComSecondUI_X + 5, _buttonY, btnW, btnH };
				button_Increa = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap + gapX2,
						_buttonY, btnW, btnH };
				button_Lianhun = new int[] {
						UtilAPI.ComSecondUI_X + 5 + btnGap * 2
								+ gapX2 * 2, _buttonY, btnW, btnH };
				button_ThrowEqui = new int[] { 0, 0, 0, 0 };
			}
		}

		// Each open starts with equip/unequip selected, whatever was chosen last time.
		Contro = 0;
		Share.initShareBtn(Share.di_获得名器);
	}

	/**
	 * Handles one frame of input for the equipment controls. Returns 0 only when return is
	 * confirmed from the first UI; otherwise -1, with the follow-up screen chosen through
	 * EquiementStatus.
	 */
	static int runEquiementContro() {
		boolean triBackBack = false;
		isReqPoint = false;
		int isTouch = UtilAPI.runButtonSelect();

		// Input is read only while runButtonSelect reports 0; a value of 2 means a button press
		// has just been confirmed and the action below runs.
		if (isTouch == 0) {
			if (BaseInput.isPointerAction(1,
					button_Equiement[0], button_Equiement[1],
					button_Equiement[2], button_Equiement[3])
					|| BaseInput.isSingleKeyPressed(128*1024)) {
				Contro = 0;
				
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			if (BaseInput.isPointerAction(1,
					button_Increa[0], button_Increa[1], button_Increa[2],
					button_Increa[3])) {
				Contro = 1;
				
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if (BaseInput.isPointerAction(1,
					button_Lianhun[0], button_Lianhun[1], button_Lianhun[2],
					button_Lianhun[3])) {
				Contro = 4;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if (BaseInput.isPointerAction(1,
					button_ControReturn[0], button_ControReturn[1],
					button_ControReturn[2], button_ControReturn[3])
					|| BaseInput.isSingleKeyPressed(256 * 1024)) {
				Contro = 2;
				
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}
			if (BaseInput.isPointerAction(1,
					button_ThrowEqui[0], button_ThrowEqui[1],
					button_ThrowEqui[2], button_ThrowEqui[3])) {
				Contro = 3;
				UtilAPI.initButtonSelect();
				BaseInput.clearState();
			}

			// Sets the confirm flag without changing Contro, so the currently highlighted button's
			// action runs.
			if (BaseInput.isSingleKeyPressed(65536)) {
				triBackBack = true;
				BaseInput.clearState();
			}

			// Key 1 moves the focus left. The equipped layout cycles 0, 2, 4, 1 and skips 3
			// because throw-away has no button there.
			if (BaseInput.isSingleKeyPressed(1)) {
				if (isEquiment) {
					switch (Contro) {
					case 0:
						Contro = 2;
						
						break;
					case 1:
						Contro = 0;
						
						break;
					case 4:
						Contro = 1;
						
						break;
					case 2:
						Contro = 4;
						
						break;
					}
				} else {
					switch (Contro) {
					case 0:
						Contro = 2;
						
						break;
					case 1:
						Contro = 0;
						
						break;
					case 4:
						Contro = 1;
						
						break;
					case 2:
						Contro = 3;
						
						break;
					case 3:
						Contro = 4;
						
						break;
					}
				}
				BaseInput.clearState();
			}
			// Key 2 moves the focus right in the reverse order of key 1, so the two keys undo each
			// other.
			if (BaseInput.isSingleKeyPressed(2)) {
				if (isEquiment) {
					switch (Contro) {
					case 0:
						Contro = 1;
						
						break;
					case 1:
						Contro = 4;
						
						break;
					case 4:
						Contro = 2;
						
						break;
					case 2:
						Contro = 0;
						
						break;
					}
				} else {
					switch (Contro) {
					case 0:
						Contro = 1;
						
						break;
					case 1:
						Contro = 4;
						
						break;
					case 4:
						Contro = 3;
						
						break;
					case 3:
						Contro = 2;
						
						break;
					case 2:
						Contro = 0;
						
						break;
					}
				}
				BaseInput.clearState();
			}
			InfoPanel.run(Infopanel_equipInfo, 3);
		}
		// A value of 4 is handled after the switch, because the switch has no case for it.
		if (triBackBack || isTouch == 2) {
			switch (Contro) {
			case 2:
				if (isFirstUI1) {
					return 0;
				} else {
					// From the second UI, return goes back by resetting the status instead of
					// leaving through the return value.
					EquiementStatus = 0;
				}
				break;
			case 1:
				EquiementStatus = 1;
				if (isFirstUI1) {
					if (ItemList.getSelectIdx(Equiment_List) < Equip
							.getDepotEquip().length) {

						SetEquimentGeneral(0);
						GeneralManage.initEquip(
								Equip.getDepotEquip()[ItemList
										.getSelectIdx(Equiment_List)], -1, -1L,
								2);
					} else {
						// For an equipped item the owning general's id is passed so the strengthen
						// screen knows who holds it; unequipped items pass -1L.
						int _r = ItemList.getSelectIdx(Equiment_List)
								- Equip.getDepotEquip().length;

						SetEquimentGeneral(1);
						GeneralManage.initEquip(Equip.getLoadedEquip()[_r],
								-1, Equip
										.getEquipGeneralId(Equip
												.getLoadedEquip()[_r]), 2);
					}
				} else {
					if (EquipSel < equiement_IDS.length) {
						SetEquimentGeneral(0);
						GeneralManage.initEquip(equiement_IDS[EquipSel], -1,
								-1L, 2);
					} else {
						int _r = EquipSel - equiement_IDS.length;

						Equip.getEquipGeneralId(equiementED_IDS[_r]);
						SetEquimentGeneral(1);
						GeneralManage.initEquip(
								equiementED_IDS[_r],
								-1,
								Equip
										.getEquipGeneralId(equiementED_IDS[_r]),
								2);
					}
				}
				GeneralManage.setStronger(1);
				GeneralManage.setEquipStrLabelIdx(1);
				break;
			case 0:
				if (isFirstUI1) {
					if (ItemList.getSelectIdx(Equiment_List) < Equip
							.getDepotEquip().length) {
						// Equipping an unequipped item first opens a list for choosing the
						// general.
						EquiementStatus = 4;
						FiefManager.initComListChoose(1, 0);
					} else {
						int _r = ItemList.getSelectIdx(Equiment_List)
								- Equip.getDepotEquip().length;

						GeneralThrowEqu_Id = Equip.getEquipGeneralId(Equip
								.getLoadedEquip()[_r]);

						// Unequipping is sent as a request; the connect tip stays up until the
						// reply arrives.
						GeneralManage.statusReqReturn = 1;

						GeneralManage.reqGeneralEquipCtrl(Equip
								.getEquipGeneralId(Equip.getLoadedEquip()[_r]),
								Equip.getLoadedEquip()[_r], 1);
						UtilAPI.initComConnectTip(SentenceExtraction
								.getSentenceByTitle(1352, "di_联网卸载装备",
										(String[][]) null));
					}
				} else {
					if (EquipSel < equiement_IDS.length) {
						EquiementStatus = 4;
						FiefManager.initComListChoose(1, 0);
					} else {
						int _r = EquipSel - equiement_IDS.length;
						GeneralManage.statusReqReturn = 1;
						GeneralManage.reqGeneralEquipCtrl(Equip
								.getEquipGeneralId(equiementED_IDS[_r]),
								equiementED_IDS[_r], 1);
						UtilAPI.initComConnectTip(SentenceExtraction
								.getSentenceByTitle(1352, "di_联网卸载装备",
										(String[][]) null));
					}
				}
				break;
			case 3:
				long equ_ = -1;
				int listIdx = 0;
				if (isFirstUI1) {
					if (ItemList.getSelectIdx(Equiment_List) < Equip
							.getDepotEquip().length) {

						listIdx = ItemList.getSelectIdx(Equiment_List);
						equ_ = Equip.getDepotEquip()[listIdx];
					} else {

						int _r = ItemList.getSelectIdx(Equiment_List)
								- Equip.getDepotEquip().length;

						equ_ = Equip.getLoadedEquip()[_r];
					}
					// In the first UI listIdx stays 0 for equipped items, because only depot items
					// have a direct list index.
					EquListIdx = listIdx;
				} else {

					if (EquipSel < equiement_IDS.length) {
						equ_ = equiement_IDS[EquipSel];
					} else {
						int _r = EquipSel
								- equiement_IDS.length;

						equ_ = (equiementED_IDS[_r]);
					}
					EquListIdx = ItemList.getSelectIdx(EquiementLabel);
				}

				EquiementStatus = 10;
				initThingDrop(1, equ_, 1, -1L);

				break;

			}
			
			if (Contro == 4) {
				long equ_ = -1;
				if (isFirstUI1) {
					if (ItemList.getSelectIdx(Equiment_List) < Equip
							.getDepotEquip().length) {
						equ_ = Equip.getDepotEquip()[ItemList
								.getSelectIdx(Equiment_List)];
					} else {
						int _r = ItemList.getSelectIdx(Equiment_List)
								- Equip.getDepotEquip().length;

						equ_ = Equip.getLoadedEquip()[_r];
					}
				} else {
					if (EquipSel < equiement_IDS.length) {
						equ_ = equiement_IDS[EquipSel];
					} else {
						int _r = EquipSel
								- equiement_IDS.length;

						equ_ = equiementED_IDS[_r];
					}
				}
				EquipLianhun.init(equ_, Equip.getEquipGeneralId(equ_));

				EquiementStatus = 13;
			}
		}

		return -1;
	}

	/**
	 * Draws the equipment control window; the selected item is looked up the same way as in
	 * runEquiementContro, so both index rules must stay in sync.
	 */
	static void drawEquiementContro() {

		drawSmallSecondUI((short) 2545);
		int x_ = UtilAPI.ComSecondUI_X + 5;
		int y_ = UtilAPI.ComSecondUI_Y
				+ 10
				+ BaseRes.getResHeight(2545, 0)
				+ (UtilAPI.ComSecondUI_H / 4 + UtilAPI
						.getButtonHeight(9)) / 2;

		long _use = -1;
		if (isFirstUI1) {
			if (ItemList.getSelectIdx(Equiment_List) < Equip
					.getDepotEquip().length) {
				_use = Equip.getDepotEquip()[ItemList
						.getSelectIdx(Equiment_List)];
			} else {
				int _r = ItemList.getSelectIdx(Equiment_List)
						- Equip.getDepotEquip().length;

				_use = Equip.getLoadedEquip()[_r];
			}
		} else {
			if (EquipSel < equiement_IDS.length) {
				_use = equiement_IDS[EquipSel];
			} else {
				int _r = EquipSel - equiement_IDS.length;

				_use = equiementED_IDS[_r];
			}
		}
		int type = Equip.getEquipQuality(_use);
		// Clamps the quality into the bounds of QUALITYSTRS. The colour table below is indexed
		// with type%4, so qualities of 4 or more repeat its colours.
		if (type < 0) {
			type = 0;
		}
		if (type >= Equip.QUALITYSTRS.length) {
			type = Equip.QUALITYSTRS.length - 1;
		}
		UtilAPI.drawBox(
				5,
				x_,
				y_,
				BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2,
				UtilAPI.ComSecondUI_H * 3 / 4
						- UtilAPI.getButtonHeight(9) - BH - 8);

		// Element 5 of the panel info is used as the scroll offset that moves the text upward.
		int ch = InfoPanel.getPosInfo(Infopanel_equipInfo)[5];
		int w_ = BaseUtil.getScreenW() - 10 - UtilAPI.ComSecondUI_X * 2;
		int h_ = UtilAPI.ComSecondUI_H * 3 / 4
				- UtilAPI.getButtonHeight(9) - BH - 8;
		
		UtilAPI.drawStokeTextRect(look_str, x_ + 5,
				y_ + 5 - ch, x_ + 5,
				y_ + 5, w_ - 10, h_ - 10, 
				new int[]{0xD5D3D3, 0x23BEE5, 0x24F009, 0xffff00}[type%4], 0);
		UtilAPI.drawButton(button_ControReturn[0], button_ControReturn[1], 8,
				button_ControReturn[2], 2547,
				Contro == 2);
		UtilAPI.drawButton(button_Increa[0], button_Increa[1], 8,
				button_Increa[2], 2655, Contro == 1);
		UtilAPI.drawButton(button_Lianhun[0], button_Lianhun[1], 8,
				button_Lianhun[2], 12088, Contro == 4);
		// The equip button uses image 2918 for unequipped items and 3304 for equipped ones; the
		// throw-away button is drawn only for unequipped items.
		if (isFirstUI1) {
			if (ItemList.getSelectIdx(Equiment_List) < Equip
					.getDepotEquip().length) {
				UtilAPI.drawButton(button_ThrowEqui[0],
						button_ThrowEqui[1], 8, button_ThrowEqui[2],
						2865, Contro == 3);
				UtilAPI.drawButton(button_Equiement[0], button_Equiement[1], 8,
						button_Equiement[2], 2918,
						Contro == 0);
			} else {
				UtilAPI.drawButton(button_Equiement[0], button_Equiement[1], 8,
						button_Equiement[2], 3304,
						Contro == 0);
			}
		} else {
			if (EquipSel < equiement_IDS.length) {
				UtilAPI.drawButton(button_ThrowEqui[0],
						button_ThrowEqui[1], 8, button_ThrowEqui[2],
						2865, Contro == 3);
				UtilAPI.drawButton(button_Equiement[0], button_Equiement[1], 8,
						button_Equiement[2], 2918,
						Contro == 0);
			} else {
				UtilAPI.drawButton(button_Equiement[0], button_Equiement[1], 8,
						button_Equiement[2], 3304,
						Contro == 0);
			}
		}
		Share.drawShareBtn(button_ControReturn[0]
				+ BaseRes.getResHeight(10800, 0) * 2 - 5, y_
				- BaseRes.getResHeight(10800, 0));
	}

	static long GeneralThrowEqu_Id;

	static int GenerToEqui_IDx;

	static int ItemListIDx;
	static int comListPanel;
	static int allmoney;
	static int allfood;
	static long[] General_IDs;

	/**
	 * Builds the general list with one row per general from getGenerals(0).
	 */
	static void initGenerToEqui() {
		General_IDs = General.getGenerals(0);
		// This calls getGenerals(0) again instead of using General_IDs.length; both must return
		// the same count for the rows to match the stored ids.
		int _length = General.getGenerals(0).length;
		final int btnW = GAP_X * 2 + 40;
		final int btnH = UtilAPI.getButtonHeight(8);
		button_GenerToEquiList = new int[]{
				UtilAPI.ComSecondUI_X + UtilAPI.ComSecondUI_W - btnW - 5,
				UtilAPI.ComSecondUI_Y + UtilAPI.ComSecondUI_H - 2 - btnH,
				btnW, btnH };

		ItemList.destroy("genertoequilist");

		// Each row is three font lines tall, never less than 60 pixels.
		comListPanel = BasePaint.getFontHeight() * 3;
		if (comListPanel < 60) {
			comListPanel = 60;
		}
		if (ItemList.newItemList("genertoequilist", new short[]{
				(short) (UtilAPI.ComSecondUI_X + 5),
				(short) (UtilAPI.ComSecondUI_CONTENT_Y
						+ (comListPanel + 0) / 2 + 5),
				(short) (UtilAPI.ComSecondUI_W - 15),
				(short) (UtilAPI.ComSecondUI_CONTENT_H - 15 - btnH * 3 - 30) }) == 0) {
			// allmoney and allfood are added to and never reset here, so each call raises them by
			// one coin and food amount per general on top of the earlier totals.
			for (int i = 0; i < _length; i++) {
				allmoney += Role.getCoinAdd();
				allfood += Role.getFoodAdd();
				ItemList.addItem("genertoequilist", comListPanel + 0);
			}
		}
		ItemList.setFocus("genertoequilist", 0);
		ItemListIDx = 0;

		// Sets GenerToEqui_IDx to 2 after every rebuild of the list.
		GenerToEqui_IDx = 2;
	}
}
