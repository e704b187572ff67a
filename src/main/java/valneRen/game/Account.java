/*
 * Runs the in-game phone dialogs for binding a phone number, unbinding it, a combined bind/unbind
 * panel and resetting a password by SMS code, plus small account lookups for feature limits, area
 * codes and real-name status. Each dialog has an init method that resets its static state and
 * computes its rectangles from the screen size. Each also has a run method, polled repeatedly,
 * that advances its state machine and returns -1 while open, 0 when closed and 1 on success, and a
 * draw method that paints the current state. All four dialogs share one area-code chooser and two
 * request helpers, one for fetching a verification code and one for submitting it. Their replies
 * arrive through the public resp methods and are picked up on a later call, so only one request of
 * each kind can be pending at a time. Everything is static, so opening a dialog again
 * reinitialises the same fields rather than creating a new instance.
 */
package valneRen.game;

import scriptAPI.baseAPI.BaseExt;
import scriptAPI.baseAPI.BaseIO;
import scriptAPI.baseAPI.BaseInput;
import scriptAPI.baseAPI.BaseMath;
import scriptAPI.baseAPI.BasePaint;
import scriptAPI.baseAPI.BaseRes;
import scriptAPI.baseAPI.BaseUtil;
import scriptAPI.extAPI.ExtAPI;

import valneRen.GameDef;
import valneRen.conn.PacketBuffer;
import valneRen.conn.PassportConn;
import valneRen.data.Player;
import valneRen.data.SentenceExtraction;
import valneRen.game.comUI.ItemList;

/**
 * All members are static; the class holds no per-instance state.
 */
public class Account {

	/**
	 * Values sent as the code parameter of the verification-code request; initGetVerficationCode
	 * appends Session and extParam only for the binding and unbinding values, so a password-change
	 * request carries neither.
	 */
	public static final int GET_VER_CODE_BINDING = 1;
	public static final int GET_VER_CODE_CHANGEPASSWORD = 2;
	public static final int GET_VER_CODE_UNBINDING = 3;

	/**
	 * Values sent as the code parameter when a received verification code is submitted;
	 * initPhoneUseVerCode also records the last one in use_ver_code.
	 */
	public static final int USE_VER_CODE_BINDING = 1;
	public static final int USE_VER_CODE_CHANGEPASSWORD = 2;
	public static final int USE_VER_CODE_UNBINDING = 3;

	/**
	 * Key values for getLimitInfo, which looks them up among the keys loaded by updateLimitInfo.
	 */
	public static final short LIMIT_SEND_CHAT = 1;
	public static final short LIMIT_CHARGE_LIST = 2;

	/**
	 * These two names hold the same strings as INPUT_PHONE and INPUT_CODE, so the combined dialog
	 * and the binding dialog read and clear the same BaseInput text fields.
	 */
	private static final String BINDING_AND_UNBINDING_INPUT_PHONE = "input_phoneNum";
	private static final String BINDING_AND_UNBINDING_INPUT_CODE = "input_code";

	/**
	 * Input ids of the password-change dialog; they differ from every other dialog's ids, so
	 * clearing another dialog's fields leaves these untouched.
	 */
	private static final String CHANGEPASSWORD_INPUT_ACCOUNT = "changePassword_input_account";
	private static final String CHANGEPASSWORD_INPUT_PHONENUM = "changePassword_input_phoneNum";
	private static final String CHANGEPASSWORD_INPUT_CODE = "changePassword_input_code";

	private static final String UNBINDING_INPUT_PHONENUM = "unbinding_input_phoneNum";
	private static final String UNBINDING_INPUT_CODE = "unbinding_input_code";

	private static final String INPUT_PHONE = "input_phoneNum";
	private static final String INPUT_CODE = "input_code";

	/**
	 * In milliseconds, matching the delay / 1000 seconds shown on the countdown button: after a
	 * successful request at time t the button is blocked until t + 30000, and at t + 12500 it
	 * reads 17.
	 */
	private static final int GET_VER_CODE_CD = 30000; // 获取验证码cd时间

	/**
	 * States of the combined dialog: MAIN takes input, GETCODE and BINDING wait on a request, and
	 * AREACODE shows the chooser.
	 */
	private static final int STATUS_BINDING_AND_UNBINDING_MAIN = 0;
	private static final int STATUS_BINDING_AND_UNBINDING_GETCODE = 1;
	private static final int STATUS_BINDING_AND_UNBINDING_BINDING = 2;
	private static final int STATUS_BINDING_AND_UNBINDING_AREACODE = 3;

	/**
	 * States of runBinding; SERVER_UPDATE and GET_REALNAMEINFO follow a successful submission and
	 * only wait for a tip or a reply before the dialog reports success.
	 */
	private static final int STATUS_BINDING_MAIN = 0;
	private static final int STATUS_BINDING_GETCODE = 1;
	private static final int STATUS_BINDING_BINDING = 2;
	private static final int STATUS_BINDING_AREACODE = 3;
	private static final int STATUS_BINDING_SERVER_UPDATE = 4;
	private static final int STATUS_BINDING_GET_REALNAMEINFO = 5;

	/**
	 * States of runChangePassword; the UNBINDING value is the state used while the code submission
	 * for the password change is pending.
	 */
	private static final int STATUS_CHANGEPASSWORD_MAIN = 0;
	private static final int STATUS_CHANGEPASSWORD_GETCODE = 1;
	private static final int STATUS_CHANGEPASSWORD_UNBINDING = 2;
	private static final int STATUS_CHANGEPASSWORD_AREACODE = 3;

	/**
	 * States of runUnbinding; SERVER_UPDATE waits for the reply to the packet sent after a
	 * successful unbind.
	 */
	private static final int STATUS_UNBINDING_MAIN = 0;
	private static final int STATUS_UNBINDING_GETCODE = 1;
	private static final int STATUS_UNBINDING_UNBINDING = 2;
	private static final int STATUS_UNBINDING_SERVER_UPDATE = 3;
	private static final int STATUS_UNBINDING_AREACODE = 4;

	/**
	 * Values of unbinding_selectIdx naming the control the last press landed on; -1 means none.
	 */
	private static final int UNBINDING_SELECT_PHONENUM_INPUT = 0;
	private static final int UNBINDING_SELECT_CODE_INPUT = 1;
	private static final int UNBINDING_SELECT_CODE_BUTTON = 2;
	private static final int UNBINDING_SELECT_NEXT_BUTTON = 3;
	private static final int UNBINDING_SELECT_SURE_BUTTON = 4;
	private static final int UNBINDING_SELECT_AREACODE = 5;

	/**
	 * Values of changePassword_selectIdx, with the account field as 0; unlike the unbinding ids
	 * these are not final.
	 */
	private static int CHANGEPWD_SELECT_PHONENUM_INPUT = 1;
	private static int CHANGEPWD_SELECT_CODE_INPUT = 2;
	private static int CHANGEPWD_SELECT_CODE_BUTTON = 3;
	private static int CHANGEPWD_SELECT_NEXT_BUTTON = 4;
	private static int CHANGEPWD_SELECT_SURE_BUTTON = 5;
	private static int CHANGEPWD_SELECT_AREACODE = 6;
	private static int CHANGEPWD_SELECT_ACCOUNT_INPUT = 0;

	/**
	 * Parallel arrays filled by loadAreaCodeScript: index i of each holds the id, display name and
	 * dialling code of the same entry. They stay null until that load, which every init method
	 * requests through GameManager while areaCode_codes is still null.
	 */
	private static String[] areaCode_codes;
	private static short[] areaCode_ids;
	private static String[] areaCode_names;

	/**
	 * Set by initBinding; when true, a successful binding first sends the update packet and waits
	 * on it before asking for real-name status.
	 */
	private static boolean isServerUpdate;

	/**
	 * Binding dialog state: one STATUS_BINDING_* value, the index of the control last pressed (-1
	 * for none, 0 to 5 as listed in runBinding), and the rectangles computed by initBinding.
	 */
	private static int status_binding;
	private static int binding_selectIdx;
	private static int[] binding_bak_pos;
	/**
	 * Rectangle arrays hold x, y, width and height; button arrays add a fifth value that the draw
	 * code passes on as the button style, or for binding_nextButton as the image drawn.
	 */
	private static int[] binding_box_pos;
	private static int[] binding_phoneInputPos;
	private static int[] binding_codeInputPos;
	private static int[] binding_codeButton;
	private static int[] binding_areaCodePos;
	private static int[] binding_nextButton;
	private static int[] binding_sureButton;
	/**
	 * Last non-empty texts read from the INPUT_PHONE and INPUT_CODE fields; they are sent with the
	 * requests and shown in the input boxes.
	 */
	private static String input_phoneNum;
	private static String input_code;
	/**
	 * Earliest time the binding dialog will send another code request; 0 means no cooldown, and it
	 * is set only after a successful reply.
	 */
	private static long nextGetCodeTime;
	/**
	 * Area code sent with the binding requests, and its name; both default to entry 0 of the
	 * loaded table.
	 */
	private static String binding_input_areaCode;
	private static String binding_input_areaCodeName;

	/**
	 * Combined dialog state, laid out like the binding fields plus two option boxes that switch
	 * bindingAndUnbinding_type.
	 */
	private static int status_bindingAndUnbinding;
	private static int bindingAndUnbinding_selectIdx;
	private static int[] bindingAndUnbinding_bak_pos;
	private static int[] bindingAndUnbinding_box_pos;
	private static int[] bindingAndUnbinding_phoneInputPos;
	private static int[] bindingAndUnbinding_codeInputPos;
	private static int[] bindingAndUnbinding_codeButton;
	private static int[] bindingAndUnbinding_areaCodePos;
	private static int[] bindingAndUnbinding_bindingSelectBox;
	private static int[] bindingAndUnbinding_unbindingSelectBox;
	private static int[] bindingAndUnbinding_nextButton;
	private static int[] bindingAndUnbinding_sureButton;
	private static int bindingAndUnbinding_type; // 0绑定，1解绑
	private static String bindingAndUnbinding_input_phoneNum;
	private static String bindingAndUnbinding_input_areaCode;
	private static String bindingAndUnbinding_input_areaCodeName;
	private static String bindingAndUnbinding_input_code;
	private static long bindingAndUnbinding_nextGetCodeTime; // 重发验证码cd时间

	/**
	 * Password-change dialog state; it adds an account field, and that text plus @ and the channel
	 * suffix replaces the session email in its requests.
	 */
	private static int status_changePassword;
	private static int changePassword_selectIdx;
	private static int[] changePassword_bak_pos;
	private static int[] changePassword_box_pos;
	private static int[] changePassword_accountInputPos;
	private static int[] changePassword_phoneNumInputPos;
	private static int[] changePassword_codeInputPos;
	private static int[] changePassword_codeButton;
	private static int[] changePassword_areaCodePos;
	private static int[] changePassword_nextButton;
	private static int[] changePassword_sureButton;
	private static String changePassword_input_account;
	private static String changePassword_input_phoneNum;
	private static String changePassword_input_code;
	private static String changePassword_input_areaCode;
	private static String changePassword_input_areaCodeName;
	private static long changePassword_nextGetCodeTime; // 重发验证码cd时间

	/**
	 * Unbinding dialog state; same field layout as binding, with back and confirm buttons both on
	 * the bottom row.
	 */
	private static int status_unbinding;
	private static int unbinding_selectIdx;
	private static int[] unbinding_bak_pos;
	private static int[] unbinding_box_pos;
	private static int[] unbinding_phoneNumInputPos;
	private static int[] unbinding_codeInputPos;
	private static int[] unbinding_codeButton;
	private static int[] unbinding_areaCodePos;
	private static int[] unbinding_nextButton;
	private static int[] unbinding_sureButton;
	private static String unbinding_input_phoneNum;
	private static String unbinding_input_code;
	private static String unbinding_input_areaCode;
	private static String unbinding_input_areaCodeName;
	private static long unbinding_nextGetCodeTime; // 重发验证码cd时间

	/**
	 * ItemList id of the list behind the area-code chooser; initChooseAreaCode destroys and
	 * recreates it each time the chooser opens.
	 */
	private static final String chooseAreaList = "chooseAreaList";
	/**
	 * Panel rectangle of the chooser, set by initChooseAreaCode and used both for drawing and for
	 * the dismissal test.
	 */
	private static int[] chooseAreaCodePos;
	/**
	 * Row chosen in the chooser, or -1; runChooseAreaCode resets it on every selecting frame and
	 * returns 100 plus it once the selection completes.
	 */
	private static int chooseArea_selectIdx = -1;

	/**
	 * State of the shared code-request helper: -1 before the first request, 0 while waiting, 1
	 * while a failure message is shown.
	 */
	private static int status_getVerficationCode = -1;
	/**
	 * reqGetVerficationCode stamps the request time and clears the reply fields;
	 * respGetVerficationCode fills them when the reply arrives.
	 */
	private static long reqGetVerficationCodeTime;
	private static long respGetVerficationCodeTime;
	/**
	 * Raw reply with backtick-separated fields, treated as success when the first field is "1";
	 * null means no reply yet.
	 */
	private static String respGetVerficationCodeResult;

	/**
	 * Same three states as status_getVerficationCode, for the code-submission helper.
	 */
	private static int status_phoneUseVerCode = -1;
	private static long reqPhoneUseVerCodeTime;
	private static long respPhoneUseVerCodeTime;
	private static String respPhoneUseVerCodeResult;
	/**
	 * Which USE_VER_CODE_* value the latest submission carried.
	 */
	private static int use_ver_code;

	/**
	 * Parallel to limit_values; both are replaced together by updateLimitInfo and stay null until
	 * then.
	 */
	private static short[] limit_keys; // 限制
	private static boolean[] limit_values;

	private static long reqUpdateBundingInfo_pre; // 0 未请求 >0 请求时间
	private static long respUpdateBundingInfo_pre; // 0 未返回 >0 返回时间
	private static int respUpdateBundingInfoResult;
	private static String respUpdateBundingInfoResultInfo;

	/**
	 * Real-name lookup timestamps; runBinding treats a positive respRealNameInfo_time as the end
	 * of its last step.
	 */
	public static long reqRealNameInfo_time;
	public static long respRealNameInfo_time; // 0未返回, >0 返回时间
	public static int respRealNameInfo_result;

	/**
	 * Pointer position at which the current press began in the chooser, or -1 when no press is
	 * being tracked.
	 */
	private static int pointStartX;
	private static int pointStartY;

	/**
	 * Returns the stored flag for key, found by its position in limit_keys. The result is false
	 * both before updateLimitInfo has run and when the key is not listed, so a missing entry reads
	 * as unavailable; keys {1, 2} with values {true, false} give true for 1, false for 2 and false
	 * for 5.
	 */
	public static boolean getLimitInfo(int key) { // 获取某项限制状态是否可用
		if (limit_keys == null) {
			return false;
		}
		int idx = BaseMath.isContains(key, limit_keys);
		if (idx >= 0) {
			return limit_values[idx];
		}
		return false;
	}

	/**
	 * Opens the binding dialog with the server update step enabled.
	 */
	public static void initBinding() { // 初始化绑定手机
		initBinding(true);
	}

	/**
	 * Resets input, selection and cooldown, picks area code entry 0 and computes every rectangle
	 * from the screen size; it must run before runBinding or drawBinding, which read these arrays
	 * directly.
	 */
	public static void initBinding(boolean serverUpdate) { // 初始化绑定手机
		Account.status_binding = STATUS_BINDING_MAIN;
		Account.binding_selectIdx = -1;
		Account.input_phoneNum = "";
		Account.input_code = "";
		Account.nextGetCodeTime = 0;

		// Index 0 is read just below, so the area table must hold at least one entry after this
		// load.
		if (Account.areaCode_codes == null) {
			GameManager.loadAreaCodeScript();
		}
		Account.binding_input_areaCodeName = Account.areaCode_names[0];
		Account.binding_input_areaCode = Account.areaCode_codes[0];

		Account.isServerUpdate = serverUpdate;

		int sw = BaseUtil.getScreenW(), sh = BaseUtil.getScreenH();
		int w = 360, h = 200;
		// The 360x200 panel is centred: on an 800x480 screen fx is 220 and fy is 140, so the inner
		// box starts at 235,176 and is 330 wide.
		int fx = (sw - w) / 2, fy = (sh - h) / 2;
		int offx = 15, offy = 36;
		int boxo = 0; // 框偏移
		int inw = 200, inh = (78 - 10) / 2; // 输入框大小
		int codew = 100, codeh = inh; // 获取验证码按钮大小
		int areaCodew = 100; // 地区码大小
		int sbtnw = 100, sbtnh = UtilAPI.getButtonHeight(7);
		int suroffy = 12;

		Account.binding_bak_pos = new int[] { fx, fy, w, h };
		Account.binding_box_pos = new int[] { fx + offx + boxo, fy + offy + boxo, w - offx * 2 - boxo * 2, 110 };

		// inh is replaced by the standard button height before each control, so the (78 - 10) / 2
		// starting value never reaches a rectangle.
		inh = UtilAPI.getButtonHeight(7);
		// The phone field starts 120 pixels right of the box edge, leaving a 5 pixel gap after the
		// 100 wide area code box at fx + 30 on the same row.
		Account.binding_phoneInputPos = new int[] { fx + offx + 100 + 20, fy + offy + 25, inw, inh };
		inh = UtilAPI.getButtonHeight(7);
		Account.binding_codeInputPos = new int[] { fx + offx + 100 + 20, fy + offy + 25 + inh + 10, inw, inh };
		codew = 100;
		inh = UtilAPI.getButtonHeight(7);
		codeh = inh;
		// The code button ends 2 pixels left of the code field; since codeh equals inh, the
		// vertical offset (inh - codeh) / 2 is 0.
		Account.binding_codeButton = new int[] { Account.binding_codeInputPos[0] - 2 - codew,
				Account.binding_codeInputPos[1] + (inh - codeh) / 2, codew, codeh, 7 };
		areaCodew = 100;
		inh = UtilAPI.getButtonHeight(7);
		Account.binding_areaCodePos = new int[] { fx + offx + 15, fy + offy + 25, areaCodew, inh };
		// The close control is image 1937 placed in the panel's top-right corner, sized from the
		// image itself.
		int resw = BaseRes.getResWidth(1937, 0);
		Account.binding_nextButton = new int[] { fx + w - resw - 2, fy + 2, resw, BaseRes.getResHeight(1937, 0), 1937 };
		// The confirm button goes 12 pixels under the 110 high box: with fy at 140 its top is 140
		// + 36 + 110 + 12 = 298.
		Account.binding_sureButton = new int[] { fx + offx + boxo + 100 + 15, fy + offy + boxo + 110 + suroffy,
				sbtnw, sbtnh, 7 };
	}

	/**
	 * Advances the binding dialog one step. It returns -1 while the dialog stays open, 0 when the
	 * close control was chosen, and 1 once a binding has succeeded and the follow-up request has
	 * answered or its tip has ended. Each non-main state hands over to a shared helper and
	 * switches back to MAIN when the helper finishes.
	 */
	public static int runBinding() { // 绑定手机主逻辑
		if (Account.status_binding == STATUS_BINDING_MAIN) {
			// Only non-empty texts overwrite the stored values, so an empty field never erases
			// what was typed before.
			String str = BaseInput.getText(INPUT_PHONE);
			if (!str.equals("")) {
				Account.input_phoneNum = str;
			}
			str = BaseInput.getText(INPUT_CODE);
			if (!str.equals("")) {
				Account.input_code = str;
			}

			// A return of 0 is the phase where a press is matched to a control, and 2 is the frame
			// where the remembered control is acted on; other values leave the dialog unchanged.
			int ret = UtilAPI.runButtonSelect();
			if (ret == 0) {
				// 0手机号 1验证码 2获取验证码 3关闭 4确定 5区号
				if (BaseInput.isPointerAction(1, Account.binding_phoneInputPos[0],
						Account.binding_phoneInputPos[1], Account.binding_phoneInputPos[2],
						Account.binding_phoneInputPos[3])) { // 选择
					// Rectangles are tested in this order and the first hit wins; a hit records
					// the control and restarts the selection, so a later return of 2 triggers it.
					Account.binding_selectIdx = 0;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.binding_codeInputPos[0],
						Account.binding_codeInputPos[1], Account.binding_codeInputPos[2],
						Account.binding_codeInputPos[3])) {
					Account.binding_selectIdx = 1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.binding_codeButton[0],
						Account.binding_codeButton[1], Account.binding_codeButton[2], Account.binding_codeButton[3])) {
					Account.binding_selectIdx = 2;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.binding_nextButton[0],
						Account.binding_nextButton[1], Account.binding_nextButton[2], Account.binding_nextButton[3])) {
					Account.binding_selectIdx = 3;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.binding_sureButton[0],
						Account.binding_sureButton[1], Account.binding_sureButton[2], Account.binding_sureButton[3])) {
					Account.binding_selectIdx = 4;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.binding_areaCodePos[0],
						Account.binding_areaCodePos[1], Account.binding_areaCodePos[2], Account.binding_areaCodePos[3])) {
					Account.binding_selectIdx = 5;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else {
					// A press that hits no control clears the selection, so the next return of 2
					// does nothing.
					Account.binding_selectIdx = -1;
				}
			} else if (ret == 2) {
				if (Account.binding_selectIdx == 0) {
					int rule = 1;
					String tip = SentenceExtraction.getSentenceByTitle(1536, "di_标题手机号码", null);
					// Platform form 3 switches the first argument to 1; the field opens with the
					// current number, and the edited text is read back through getText at the top
					// of the MAIN state.
					BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0), INPUT_PHONE, tip,
							Account.input_phoneNum, 0, 3, 16, rule, false);
				} else if (Account.binding_selectIdx == 1) {
					BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0), INPUT_CODE, "验证码",
							Account.input_code, 0, 3, 16, 1, false);
				} else if (Account.binding_selectIdx == 2) {
					long curtime = BaseUtil.getCurTime();
					// The strict comparison matches drawBinding, which shows the normal button
					// only while nextGetCodeTime minus now is negative.
					if (Account.nextGetCodeTime < curtime) {
						String tip = null;
						if (Account.input_phoneNum.equals("")) {
							tip = SentenceExtraction.getSentenceByTitle(2361, "di_输入手机号码错误", null);
						}
						if (tip != null) {
							UtilAPI.initFontTip(tip);
						} else {
							// The old code is wiped so that a code typed for an earlier request is
							// not submitted with the new one.
							BaseInput.clearText(INPUT_CODE);
							Account.input_code = "";

							String mail = PassportConn.getCurEmail();

							initGetVerficationCode(GET_VER_CODE_BINDING, PassportConn.getCurPassportSessionId(),
									mail, PassportConn.getToken(), GameDef.getChannel(), GameDef.getGameKey(),
									"" + GameDef.getVersion(), GameDef.getClientType(), Account.binding_input_areaCode,
									Account.input_phoneNum);
							// The cooldown is not started here; the GETCODE state sets it only if
							// the reply begins with 1.
							Account.status_binding = STATUS_BINDING_GETCODE;
						}
					}
				} else if (Account.binding_selectIdx == 3) {
					// Both shared fields are cleared before closing, so the next dialog using
					// these ids starts empty.
					BaseInput.clearText(INPUT_CODE);
					BaseInput.clearText(INPUT_PHONE);
					BaseInput.clearState();
					return 0;
				} else if (Account.binding_selectIdx == 4) {
					// The phone is checked before the code, so only the first missing value is
					// reported.
					String tip = null;
					if (Account.input_phoneNum.equals("")) {
						tip = SentenceExtraction.getSentenceByTitle(2361, "di_输入手机号码错误", null);
					} else if (Account.input_code.equals("")) {
						tip = SentenceExtraction.getSentenceByTitle(2674, "di_输入短信验证码", null);
					}
					if (tip != null) {
						UtilAPI.initFontTip(tip);
					} else {
						String sessid = PassportConn.getCurPassportSessionId();
						String mail = PassportConn.getCurEmail();
						String token = PassportConn.getToken();
						String channel = GameDef.getChannel();
						String gamekey = GameDef.getGameKey();
						String cver = GameDef.getVersion() + "";
						String ctype = GameDef.getClientType();
						initPhoneUseVerCode(USE_VER_CODE_BINDING, sessid, Account.input_code, mail, token, channel,
								gamekey, cver, ctype, Account.binding_input_areaCode, Account.input_phoneNum);
						Account.status_binding = STATUS_BINDING_BINDING;
					}
				} else if (Account.binding_selectIdx == 5) {
					initChooseAreaCode();
					Account.status_binding = STATUS_BINDING_AREACODE;
				}
				// Runs after every acted-on control except close, so each action fires once per
				// selection.
				Account.binding_selectIdx = -1;
				BaseInput.clearState();
			}
		} else if (Account.status_binding == STATUS_BINDING_AREACODE) {
			// runChooseAreaCode returns 0 for a dismissal and 100 plus the chosen row for a pick,
			// e.g. 103 selects entry 3; anything else keeps the chooser open.
			int ret = runChooseAreaCode();
			if (ret == 0) {
				Account.status_binding = STATUS_BINDING_MAIN;
			} else if (ret >= 100) {
				int idx = ret - 100;
				// An out-of-range pick keeps the old area code but still closes the chooser.
				if (idx >= 0 && idx < Account.areaCode_codes.length) {
					Account.binding_input_areaCodeName = Account.areaCode_names[idx];
					Account.binding_input_areaCode = Account.areaCode_codes[idx];
				}
				Account.status_binding = STATUS_BINDING_MAIN;
			}
		} else if (Account.status_binding == STATUS_BINDING_GETCODE) {
			String ret = runGetVerficationCode();
			if (ret != null) {
				// A first field of "1" starts the 30 second cooldown; an empty result, from an
				// ended tip or an acknowledged failure, just returns to input.
				String[] params = ExtAPI.split(ret, "`");
				if (params != null && params.length >= 1 && params[0].equals("1")) { // 获取成功
					Account.nextGetCodeTime = BaseUtil.getCurTime() + GET_VER_CODE_CD;
				}
				Account.status_binding = STATUS_BINDING_MAIN;
			}
		} else if (Account.status_binding == STATUS_BINDING_BINDING) {
			String res = runPhoneUseVerCode();
			if (res != null) {
				// An empty result means the waiting tip ended without a usable reply, so input
				// resumes unchanged.
				if (res.equals("")) {
					Account.status_binding = STATUS_BINDING_MAIN;
				} else {
					String[] params = ExtAPI.split(res, "`");
					if (params.length > 0 && params[0].equals("1")) {
						// The number is recorded on the player before any server update, and the
						// shared input fields are cleared.
						Player.setBindingPhoneNum(Account.input_phoneNum);
						BaseInput.clearText(INPUT_CODE);
						BaseInput.clearText(INPUT_PHONE);

						// Both branches show a waiting tip with timeout re-prompting and tip
						// display turned off, then wait in their own state.
						if (isServerUpdate) {
							Account.reqUpdateBundingInfo();
							String str = SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
							UtilAPI.initComConnectTip(str);
							UtilAPI.setIsTimeoutRetip(false);
							UtilAPI.setIsTip(false);
							Account.status_binding = STATUS_BINDING_SERVER_UPDATE;
						} else {
							Account.reqRealNameInfo(PassportConn.getCurPassportSessionId());
							String str = SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
							UtilAPI.initComConnectTip(str);
							UtilAPI.setIsTimeoutRetip(false);
							UtilAPI.setIsTip(false);
							Account.status_binding = STATUS_BINDING_GET_REALNAMEINFO;
						}
					} else {
						Account.status_binding = STATUS_BINDING_MAIN;
					}
				}
			}
		} else if (Account.status_binding == STATUS_BINDING_SERVER_UPDATE) {
			// Moves on to the real-name lookup when either the waiting tip ends or
			// respUpdateBudingInfo has stamped a reply; the reply's content is not checked.
			if (UtilAPI.runComTip() >= 0 || Account.respUpdateBundingInfo_pre > 0) {
				Account.reqRealNameInfo(PassportConn.getCurPassportSessionId());
				String str = SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
				UtilAPI.initComConnectTip(str);
				UtilAPI.setIsTimeoutRetip(false);
				UtilAPI.setIsTip(false);
				Account.status_binding = STATUS_BINDING_GET_REALNAMEINFO;
			}
		} else if (Account.status_binding == STATUS_BINDING_GET_REALNAMEINFO) {
			// Either the tip ending or a real-name reply closes the dialog with 1, so the tip
			// ending without a reply also returns 1.
			if (UtilAPI.runComTip() >= 0) {
				return 1;
			}
			if (Account.respRealNameInfo_time > 0) {
				return 1;
			}
		}
		return -1;
	}

	/**
	 * Paints the binding panel from the rectangles made by initBinding, then draws the overlay of
	 * the active sub-state on top, so initBinding must have run first.
	 */
	public static void drawBinding() { // 绑定主逻辑
		int sw = BaseUtil.getScreenW(), sh = BaseUtil.getScreenH();
		// A translucent full-screen fill is drawn under the panel.
		BasePaint.fillAlphaRect(0, 70, 0, 0, sw, sh);
		
		int tipo = 30;
		int fontH = BasePaint.getFontHeight();
		String str = "";

		{
			int fx = Account.binding_bak_pos[0], fy = Account.binding_bak_pos[1];
			int w = Account.binding_bak_pos[2], h = Account.binding_bak_pos[3];
			UtilAPI.drawBox(4, fx, fy, w, h);
		}

		{
			int fx = Account.binding_box_pos[0], fy = Account.binding_box_pos[1];
			int w = Account.binding_box_pos[2], h = Account.binding_box_pos[3];
			UtilAPI.drawBox(24, fx, fy, w, h);
			str = SentenceExtraction.getSentenceByTitle(2671, "di_验证手机号绑定提示", null);
			BasePaint.setColor(0xdeb887);
			// The hint is centred on the panel width and drawn above the box: with fy at 140, tipo
			// at 30 and a 16 pixel font, its y is 140 + 30 - 16 - 2 = 152.
			BasePaint.drawString(str,
					Account.binding_bak_pos[0] + (Account.binding_bak_pos[2] - BasePaint.getStringWidth(str)) / 2,
					Account.binding_bak_pos[1] + tipo - fontH - 2, 0);
		}

		{
			int fx = Account.binding_phoneInputPos[0], fy = Account.binding_phoneInputPos[1];
			int w = Account.binding_phoneInputPos[2], h = Account.binding_phoneInputPos[3];
			UtilAPI.drawBox(2, fx, fy, w, h);
			str = Account.input_phoneNum;
			int c = UIHandler.SysFontColor[0];
			// An empty number shows a placeholder in dark grey 0x303030 instead of the system font
			// colour.
			if (Account.input_phoneNum.equals("")) {
				str = SentenceExtraction.getSentenceByTitle(2673, "di_输入手机号码", null);
				c = 0x303030;
			}
			BasePaint.setColor(c);
			BasePaint.drawString(str, fx + 10, fy + (h - fontH) / 2, 0);
		}

		{
			int fx = Account.binding_areaCodePos[0], fy = Account.binding_areaCodePos[1];
			int w = Account.binding_areaCodePos[2], h = Account.binding_areaCodePos[3];
			UtilAPI.drawBox(2, fx, fy, w, h);
			// Box style 5 is drawn over the area box while it is the selected control.
			if (Account.binding_selectIdx == 5) {
				UtilAPI.drawBox(5, fx, fy, w, h);
			}
			str = Account.binding_input_areaCode;
			int nh = UtilAPI.getNumH(5);
			// The digits are centred with one extra digit slot for the sign drawn first: for code
			// "86" and 10 pixel digits, three slots take 30 pixels, so nx is fx + 35 in the 100
			// wide box.
			int nx = fx + (w - UtilAPI.getNumW(5) * (str.length() + 1)) / 2;
			int ny = fy + (h - nh) / 2;
			int addx = UtilAPI.drawSign(17, 5, nx, ny);
			// drawSign returns the width it used, which offsets the number; the code string is
			// drawn from its int value, with its length passed along.
			UtilAPI.drawNum(5, BaseUtil.intValue(str), str.length(), nx + addx, ny, true);
		}

		{
			int fx = Account.binding_codeInputPos[0], fy = Account.binding_codeInputPos[1];
			int w = Account.binding_codeInputPos[2], h = Account.binding_codeInputPos[3];
			UtilAPI.drawBox(2, fx, fy, w, h);
			str = Account.input_code;
			int c = UIHandler.SysFontColor[0];
			if (Account.input_code.equals("")) {
				str = SentenceExtraction.getSentenceByTitle(2674, "di_输入短信验证码", null);
				c = 0x303030;
			}
			BasePaint.setColor(c);
			BasePaint.drawString(str, fx + 10, fy + (h - fontH) / 2, 0);
		}

		{
			long curtime = BaseUtil.getCurTime();
			long delay = Account.nextGetCodeTime - curtime;
			// A negative delay means the cooldown has passed and the real button is shown;
			// otherwise a blank button carries the remaining whole seconds, truncated by delay /
			// 1000, followed by the resend text.
			if (delay < 0) {
				int fx = Account.binding_codeButton[0], fy = Account.binding_codeButton[1];
				int w = Account.binding_codeButton[2];
				UtilAPI.drawButton(fx, fy, Account.binding_codeButton[4], w, 12075, Account.binding_selectIdx == 2);
			} else {
				int fx = Account.binding_codeButton[0], fy = Account.binding_codeButton[1];
				int w = Account.binding_codeButton[2], h = Account.binding_codeButton[3];
				UtilAPI.drawButton(fx, fy, Account.binding_codeButton[4], w, "", false);
				str = (delay / 1000) + SentenceExtraction.getSentenceByTitle(2675, "di_重发", null);
				BasePaint.setColor(0xdeb887);
				BasePaint.drawString(str, fx + (w - BasePaint.getStringWidth(str)) / 2, fy + (h - fontH) / 2, 0);
			}
		}

		{
			int fx = Account.binding_nextButton[0], fy = Account.binding_nextButton[1];
			BaseRes.drawPng(Account.binding_nextButton[4], fx, fy, 0);
		}

		{
			int fx = Account.binding_sureButton[0], fy = Account.binding_sureButton[1];
			int w = Account.binding_sureButton[2];
			UtilAPI.drawButton(fx, fy, Account.binding_sureButton[4], w, 2572, Account.binding_selectIdx == 4);
		}

		// The sub-state overlay is drawn last so it covers the panel; the MAIN state has none.
		if (Account.status_binding == STATUS_BINDING_GETCODE) {
			drawGetVerficationCode();
		} else if (Account.status_binding == STATUS_BINDING_BINDING) {
			drawPhoneUseVerCode();
		} else if (Account.status_binding == STATUS_BINDING_SERVER_UPDATE) {
			UtilAPI.drawComTip();
		} else if (Account.status_binding == STATUS_BINDING_AREACODE) {
			drawChooseAreaCode();
		} else if (Account.status_binding == STATUS_BINDING_GET_REALNAMEINFO) {
			UtilAPI.drawComTip();
		}
	}

	/**
	 * Resets the unbinding dialog as initBinding does, with a 180 wide number field and the back
	 * and confirm buttons side by side under the box.
	 */
	public static void initUnbinding() { // 解绑
		Account.status_unbinding = STATUS_UNBINDING_MAIN;
		Account.unbinding_selectIdx = -1;
		Account.unbinding_input_phoneNum = "";
		Account.unbinding_input_code = "";
		Account.unbinding_nextGetCodeTime = 0;

		if (Account.areaCode_codes == null) {
			GameManager.loadAreaCodeScript();
		}
		Account.unbinding_input_areaCodeName = Account.areaCode_names[0];
		Account.unbinding_input_areaCode = Account.areaCode_codes[0];

		int sw = BaseUtil.getScreenW(), sh = BaseUtil.getScreenH();
		int w = 360, h = 200;
		int fx = (sw - w) / 2, fy = (sh - h) / 2;
		int offx = 15, offy = 36;
		int boxo = 0; // 框偏移
		int inw = 180, inh = (78 - 10) / 2; // 输入框大小
		int codew = 100, codeh = inh; // 获取验证码按钮大小
		int areaCodew = 100; // 地区码大小
		int sbtnw = 100, sbtnh = UtilAPI.getButtonHeight(7);
		int suroffy = 12;

		Account.unbinding_bak_pos = new int[] { fx, fy, w, h };
		Account.unbinding_box_pos = new int[] { fx + offx + boxo, fy + offy + boxo, w - offx * 2 - boxo * 2, 110 };

		inh = UtilAPI.getButtonHeight(7);
		Account.unbinding_phoneNumInputPos = new int[] { fx + offx + 100 + 20, fy + offy + 25, inw, inh };
		inh = UtilAPI.getButtonHeight(7);
		Account.unbinding_codeInputPos = new int[] { fx + offx + 100 + 20, fy + offy + 25 + inh + 10, inw, inh };
		codew = 100;
		inh = UtilAPI.getButtonHeight(7);
		codeh = inh;
		Account.unbinding_codeButton = new int[] { Account.unbinding_codeInputPos[0] - 2 - codew,
				Account.unbinding_codeInputPos[1] + (inh - codeh) / 2, codew, codeh, 7 };
		areaCodew = 100;
		inh = UtilAPI.getButtonHeight(7);
		Account.unbinding_areaCodePos = new int[] { fx + offx + 15, fy + offy + 25, areaCodew, inh };
		// Back sits at fx + 30 and confirm at fx + 360 - 100 - 30 = fx + 230, both 12 pixels below
		// the box.
		Account.unbinding_nextButton = new int[] { fx + offx + 15, fy + offy + boxo + 110 + suroffy, sbtnw, sbtnh,
				7 };
		Account.unbinding_sureButton = new int[] { fx + w - sbtnw - offx * 2, fy + offy + boxo + 110 + suroffy,
				sbtnw, sbtnh, 7 };
	}

	/**
	 * Same contract as runBinding: -1 while open, 0 after the back button, and 1 once the
	 * post-unbind update has answered or its tip has ended.
	 */
	public static int runUnbinding() {
		if (Account.status_unbinding == STATUS_UNBINDING_MAIN) {
			String str = BaseInput.getText(UNBINDING_INPUT_CODE);
			if (!str.equals("")) {
				Account.unbinding_input_code = str;
			}
			str = BaseInput.getText(UNBINDING_INPUT_PHONENUM);
			if (!str.equals("")) {
				Account.unbinding_input_phoneNum = str;
			}

			int ret = UtilAPI.runButtonSelect();
			if (ret == 0) {
				// The hit order is number, area code, code field, code button, back, confirm; the
				// first hit wins.
				if (BaseInput.isPointerAction(1, Account.unbinding_phoneNumInputPos[0],
						Account.unbinding_phoneNumInputPos[1], Account.unbinding_phoneNumInputPos[2],
						Account.unbinding_phoneNumInputPos[3])) { // 选择
					Account.unbinding_selectIdx = UNBINDING_SELECT_PHONENUM_INPUT;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.unbinding_areaCodePos[0],
						Account.unbinding_areaCodePos[1], Account.unbinding_areaCodePos[2],
						Account.unbinding_areaCodePos[3])) {
					Account.unbinding_selectIdx = UNBINDING_SELECT_AREACODE;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.unbinding_codeInputPos[0],
						Account.unbinding_codeInputPos[1], Account.unbinding_codeInputPos[2],
						Account.unbinding_codeInputPos[3])) {
					Account.unbinding_selectIdx = UNBINDING_SELECT_CODE_INPUT;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.unbinding_codeButton[0],
						Account.unbinding_codeButton[1], Account.unbinding_codeButton[2],
						Account.unbinding_codeButton[3])) {
					Account.unbinding_selectIdx = UNBINDING_SELECT_CODE_BUTTON;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.unbinding_nextButton[0],
						Account.unbinding_nextButton[1], Account.unbinding_nextButton[2],
						Account.unbinding_nextButton[3])) {
					Account.unbinding_selectIdx = UNBINDING_SELECT_NEXT_BUTTON;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.unbinding_sureButton[0],
						Account.unbinding_sureButton[1], Account.unbinding_sureButton[2],
						Account.unbinding_sureButton[3])) {
					Account.unbinding_selectIdx = UNBINDING_SELECT_SURE_BUTTON;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else {
					Account.unbinding_selectIdx = -1;
				}
			} else if (ret == 2) {
				if (Account.unbinding_selectIdx == UNBINDING_SELECT_PHONENUM_INPUT) {
					BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0),
							UNBINDING_INPUT_PHONENUM,
							SentenceExtraction.getSentenceByTitle(1536, "di_标题手机号码", null),
							Account.unbinding_input_phoneNum, 0, 3, 16, 1, false);
				} else if (Account.unbinding_selectIdx == UNBINDING_SELECT_CODE_INPUT) {
					BaseInput.showText(BaseExt.getCurPatForm() == 3 ? 1 : 0, UNBINDING_INPUT_CODE,
							SentenceExtraction.getSentenceByTitle(2676, "di_标题验证码", null),
							Account.unbinding_input_code, 0, 3, 16, 1, false);
				} else if (Account.unbinding_selectIdx == UNBINDING_SELECT_CODE_BUTTON) {
					long curtime = BaseUtil.getCurTime();
					if (Account.unbinding_nextGetCodeTime < curtime) {
						String tip = null;
						if (Account.unbinding_input_phoneNum.equals("")) {
							tip = SentenceExtraction.getSentenceByTitle(2361, "di_输入手机号码错误", null);
						}
						if (tip != null) {
							UtilAPI.initFontTip(tip);
						} else {
							BaseInput.clearText(UNBINDING_INPUT_CODE);
							Account.unbinding_input_code = "";

							String mail = PassportConn.getCurEmail();

							initGetVerficationCode(GET_VER_CODE_UNBINDING, PassportConn.getCurPassportSessionId(),
									mail, PassportConn.getToken(), GameDef.getChannel(), GameDef.getGameKey(),
									"" + GameDef.getVersion(), GameDef.getClientType(),
									Account.unbinding_input_areaCode, Account.unbinding_input_phoneNum);
							Account.status_unbinding = STATUS_UNBINDING_GETCODE;
						}
					}
				} else if (Account.unbinding_selectIdx == UNBINDING_SELECT_AREACODE) {
					initChooseAreaCode();
					Account.status_unbinding = STATUS_UNBINDING_AREACODE;
				} else if (Account.unbinding_selectIdx == UNBINDING_SELECT_NEXT_BUTTON) {
					// Back clears only the code field; the number field text is kept and is read
					// back by the next runUnbinding.
					BaseInput.clearText(UNBINDING_INPUT_CODE);
					return 0;
				} else if (Account.unbinding_selectIdx == UNBINDING_SELECT_SURE_BUTTON) {
					String tip = null;
					if (Account.unbinding_input_phoneNum.equals("")) {
						tip = SentenceExtraction.getSentenceByTitle(2361, "di_输入手机号码错误", null);
					} else if (Account.unbinding_input_code.equals("")) {
						tip = SentenceExtraction.getSentenceByTitle(2674, "di_输入短信验证码", null);
					}
					if (tip != null) {
						UtilAPI.initFontTip(tip);
					} else {
						String sessid = PassportConn.getCurPassportSessionId();
						String mail = PassportConn.getCurEmail();
						String token = PassportConn.getToken();
						String channel = GameDef.getChannel();
						String gamekey = GameDef.getGameKey();
						String cver = GameDef.getVersion() + "";
						String ctype = GameDef.getClientType();
						initPhoneUseVerCode(USE_VER_CODE_UNBINDING, sessid, Account.unbinding_input_code, mail, token,
								channel, gamekey, cver, ctype, Account.unbinding_input_areaCode,
								Account.unbinding_input_phoneNum);
						Account.status_unbinding = STATUS_UNBINDING_UNBINDING;
					}
				}

				Account.unbinding_selectIdx = -1;
				BaseInput.clearState();
			}
		} else if (Account.status_unbinding == STATUS_UNBINDING_AREACODE) {
			int ret = runChooseAreaCode();
			if (ret == 0) {
				Account.status_unbinding = STATUS_UNBINDING_MAIN;
			} else if (ret >= 100) {
				int idx = ret - 100;
				if (idx >= 0 && idx < Account.areaCode_codes.length) {
					Account.unbinding_input_areaCodeName = Account.areaCode_names[idx];
					Account.unbinding_input_areaCode = Account.areaCode_codes[idx];
				}
				Account.status_unbinding = STATUS_UNBINDING_MAIN;
			}
		} else if (Account.status_unbinding == STATUS_UNBINDING_GETCODE) {
			String ret = runGetVerficationCode();
			if (ret != null) {
				String[] params = ExtAPI.split(ret, "`");
				if (params != null && params.length >= 1 && params[0].equals("1")) { // 获取成功
					Account.unbinding_nextGetCodeTime = BaseUtil.getCurTime() + GET_VER_CODE_CD;
				}
				Account.status_unbinding = STATUS_UNBINDING_MAIN;
			}
		} else if (Account.status_unbinding == STATUS_UNBINDING_UNBINDING) {
			String res = runPhoneUseVerCode();
			if (res != null) {
				if (res.equals("")) {
					Account.status_unbinding = STATUS_UNBINDING_MAIN;
				} else {
					String[] params = ExtAPI.split(res, "`");
					if (params.length > 0 && params[0].equals("1")) {
						// Success clears the stored binding number and always sends the update
						// packet, whereas runBinding can skip that step.
						Player.setBindingPhoneNum(null);
						BaseInput.clearText(UNBINDING_INPUT_CODE);
						reqUpdateBundingInfo();
						String str = SentenceExtraction.getSentenceByTitle(219, "di_请求中", null);
						UtilAPI.initComConnectTip(str);
						UtilAPI.setIsTimeoutRetip(false);
						UtilAPI.setIsTip(false);
						Account.status_unbinding = STATUS_UNBINDING_SERVER_UPDATE;
					} else {
						Account.status_unbinding = STATUS_UNBINDING_MAIN;
					}
				}
			}
		} else if (Account.status_unbinding == STATUS_UNBINDING_SERVER_UPDATE) {
			// Either the tip ending or a reply stamped by respUpdateBudingInfo returns 1; the
			// reply's content is not inspected here.
			if (UtilAPI.runComTip() >= 0) {
				return 1;
			}
			if (Account.respUpdateBundingInfo_pre > 0) {
				return 1;
			}
		}
		return -1;
	}

	/**
	 * Paints the unbinding panel with the same field drawing as drawBinding, then overlays the
	 * chooser or request tip for the active state.
	 */
	public static void drawUnbinding() {
		int sw = BaseUtil.getScreenW(), sh = BaseUtil.getScreenH();
		BasePaint.fillAlphaRect(0, 70, 0, 0, sw, sh);
		
		int tipo = 36;
		int fontH = BasePaint.getFontHeight();
		String str = "";

		{
			int fx = Account.unbinding_bak_pos[0], fy = Account.unbinding_bak_pos[1];
			int w = Account.unbinding_bak_pos[2], h = Account.unbinding_bak_pos[3];
			UtilAPI.drawBox(4, fx, fy, w, h);
		}

		{
			int fx = Account.unbinding_box_pos[0], fy = Account.unbinding_box_pos[1];
			int w = Account.unbinding_box_pos[2], h = Account.unbinding_box_pos[3];
			UtilAPI.drawBox(24, fx, fy, w, h);
			str = SentenceExtraction.getSentenceByTitle(2677, "di_输入验证码提示", null);
			BasePaint.setColor(0xdeb887);
			// The hint's y is fy + 36 - fontH - 5, so it sits in the gap above the box.
			BasePaint.drawString(str,
					Account.unbinding_bak_pos[0] + (Account.unbinding_bak_pos[2] - BasePaint.getStringWidth(str)) / 2,
					Account.unbinding_bak_pos[1] + tipo - fontH - 5, 0);

		}

		{
			int fx = Account.unbinding_phoneNumInputPos[0], fy = Account.unbinding_phoneNumInputPos[1];
			int w = Account.unbinding_phoneNumInputPos[2], h = Account.unbinding_phoneNumInputPos[3];
			UtilAPI.drawBox(2, fx, fy, w, h);
			str = Account.unbinding_input_phoneNum;
			int c = UIHandler.SysFontColor[0];
			if (Account.unbinding_input_phoneNum.equals("")) {
				str = SentenceExtraction.getSentenceByTitle(2673, "di_输入手机号码", null);
				c = 0x303030;
			}
			BasePaint.setColor(c);
			BasePaint.drawString(str, fx + 10, fy + (h - fontH) / 2, 0);
		}

		{
			int fx = Account.unbinding_areaCodePos[0], fy = Account.unbinding_areaCodePos[1];
			int w = Account.unbinding_areaCodePos[2], h = Account.unbinding_areaCodePos[3];
			UtilAPI.drawBox(2, fx, fy, w, h);
			if (Account.unbinding_selectIdx == UNBINDING_SELECT_AREACODE) {
				UtilAPI.drawBox(5, fx, fy, w, h);
			}
			str = Account.unbinding_input_areaCode;
			int nh = UtilAPI.getNumH(5);
			int nx = fx + (w - UtilAPI.getNumW(5) * (str.length() + 1)) / 2;
			int ny = fy + (h - nh) / 2;
			int addx = UtilAPI.drawSign(17, 5, nx, ny);
			UtilAPI.drawNum(5, BaseUtil.intValue(str), str.length(), nx + addx, ny, true);
		}

		{
			int fx = Account.unbinding_codeInputPos[0], fy = Account.unbinding_codeInputPos[1];
			int w = Account.unbinding_codeInputPos[2], h = Account.unbinding_codeInputPos[3];
			UtilAPI.drawBox(2, fx, fy, w, h);
			str = Account.unbinding_input_code;
			int c = UIHandler.SysFontColor[0];
			if (Account.unbinding_input_code.equals("")) {
				str = SentenceExtraction.getSentenceByTitle(2674, "di_输入短信验证码", null);
				c = 0x303030;
			}
			BasePaint.setColor(c);
			BasePaint.drawString(str, fx + 10, fy + (h - fontH) / 2, 0);
		}

		{
			long curtime = BaseUtil.getCurTime();
			long delay = Account.unbinding_nextGetCodeTime - curtime;
			if (delay < 0) {
				int fx = Account.unbinding_codeButton[0], fy = Account.unbinding_codeButton[1];
				int w = Account.unbinding_codeButton[2];
				UtilAPI.drawButton(fx, fy, Account.unbinding_codeButton[4], w, 12075,
						Account.unbinding_selectIdx == UNBINDING_SELECT_CODE_BUTTON);
			} else {
				int fx = Account.unbinding_codeButton[0], fy = Account.unbinding_codeButton[1];
				int w = Account.unbinding_codeButton[2], h = Account.unbinding_codeButton[3];
				UtilAPI.drawButton(fx, fy, Account.unbinding_codeButton[4], w, "", false);
				str = (delay / 1000) + SentenceExtraction.getSentenceByTitle(2675, "di_重发", null);
				BasePaint.setColor(0xdeb887);
				BasePaint.drawString(str, fx + (w - BasePaint.getStringWidth(str)) / 2, fy + (h - fontH) / 2, 0);
			}
		}

		{
			// Both bottom buttons use style 7 from initUnbinding and are highlighted while they
			// are the selected control.
			int fx = Account.unbinding_nextButton[0], fy = Account.unbinding_nextButton[1];
			int w = Account.unbinding_nextButton[2];
			UtilAPI.drawButton(fx, fy, Account.unbinding_nextButton[4], w, 2569,
					Account.unbinding_selectIdx == UNBINDING_SELECT_NEXT_BUTTON);
		}

		{
			int fx = Account.unbinding_sureButton[0], fy = Account.unbinding_sureButton[1];
			int w = Account.unbinding_sureButton[2];
			UtilAPI.drawButton(fx, fy, Account.unbinding_sureButton[4], w, 2572,
					Account.unbinding_selectIdx == UNBINDING_SELECT_SURE_BUTTON);
		}

		if (Account.status_unbinding == STATUS_UNBINDING_GETCODE) {
			drawGetVerficationCode();
		} else if (Account.status_unbinding == STATUS_UNBINDING_UNBINDING) {
			drawPhoneUseVerCode();
		} else if (Account.status_unbinding == STATUS_UNBINDING_AREACODE) {
			drawChooseAreaCode();
		}
	}
	
	/**
	 * Sets up the combined panel: 400x220, a 130 high box, rows starting 20 pixels below the box
	 * top, and a third row holding the bind and unbind option boxes; the type starts at bind.
	 */
	public static void initBindingAndUnbinding() { // 绑定/解绑手机
		Account.status_bindingAndUnbinding = STATUS_BINDING_AND_UNBINDING_MAIN;
		Account.bindingAndUnbinding_selectIdx = -1;
		Account.bindingAndUnbinding_input_phoneNum = "";
		Account.bindingAndUnbinding_input_code = "";
		Account.bindingAndUnbinding_nextGetCodeTime = 0;
		Account.bindingAndUnbinding_type = 0; // 绑定

		if (Account.areaCode_codes == null) {
			GameManager.loadAreaCodeScript();
		}
		Account.bindingAndUnbinding_input_areaCodeName = Account.areaCode_names[0];
		Account.bindingAndUnbinding_input_areaCode = Account.areaCode_codes[0];

		int sw = BaseUtil.getScreenW(), sh = BaseUtil.getScreenH();
		int w = 400, h = 220;
		int fx = (sw - w) / 2, fy = (sh - h) / 2;
		int offx = 15, offy = 36;
		int boxo = 0; // 框偏移
		int inw = 180, inh = (78 - 10) / 2; // 输入框大小
		int codew = 100, codeh = inh; // 获取验证码按钮大小
		int areaCodew = 100; // 地区码大小
		int rbtnw = sw * 5 / 240, rbtnh = sh * 5 / 320; // 绑定解绑按钮大小
		int rbtnoffx = 140;
		int sbtnw = 100, sbtnh = UtilAPI.getButtonHeight(7);
		int suroffy = 12;

		Account.bindingAndUnbinding_bak_pos = new int[] { fx, fy, w, h };
		Account.bindingAndUnbinding_box_pos = new int[] { fx + offx + boxo, fy + offy + boxo, w - offx * 2 - boxo * 2, 130 };

		inh = UtilAPI.getButtonHeight(7);
		Account.bindingAndUnbinding_phoneInputPos = new int[] { fx + offx + 100 + 20, fy + offy + 20, inw, inh };
		inh = UtilAPI.getButtonHeight(7);
		Account.bindingAndUnbinding_codeInputPos = new int[] { fx + offx + 100 + 20, fy + offy + 20 + inh + 10, inw, inh };
		codew = 100;
		inh = UtilAPI.getButtonHeight(7);
		codeh = inh;
		// Here the code button sits on the code row at fx + 30, lined up under the area code box,
		// instead of ending beside the field.
		Account.bindingAndUnbinding_codeButton = new int[] { fx + offx + boxo + 15, fy + offy + 20 + (inh - codeh) / 2 + inh + 10, codew, codeh, 7 };
		areaCodew = 100;
		inh = UtilAPI.getButtonHeight(7);
		Account.bindingAndUnbinding_areaCodePos = new int[] { fx + offx + 15, fy + offy + 20, areaCodew, inh };
		int resw = BaseRes.getResWidth(1656, 0), resh = BaseRes.getResHeight(1656, 0);
		// The option boxes use image 1656 for the frame and 1657 for the tick; both sit on the
		// third row at fy + 56 + 2 * (inh + 10), the bind box at fx + 65 and the unbind box at fx
		// + 15 + 370 - 140 = fx + 245.
		Account.bindingAndUnbinding_bindingSelectBox = new int[] { fx + offx + boxo + 50, fy + offy + 20 + (inh + 10) * 2, resw, resh, 1656, 1657 };
		Account.bindingAndUnbinding_unbindingSelectBox = new int[] { fx + offx + boxo + 370 - rbtnoffx, fy + offy + 20 + (inh + 10) * 2, resw, resh, 1656, 1657 };
		// Back and confirm sit 12 pixels under the 130 high box.
		Account.bindingAndUnbinding_nextButton = new int[] { fx + offx + 15, fy + offy + boxo + 130 + suroffy, sbtnw, sbtnh, 7 };
		Account.bindingAndUnbinding_sureButton = new int[] { fx + w - sbtnw - offx * 2, fy + offy + boxo + 130 + suroffy, sbtnw, sbtnh, 7 };
	}

	/**
	 * Returns -1 while open, 0 after back, and 1 right after a successful submission, without the
	 * server update or real-name steps of runBinding.
	 */
	public static int runBindingAndUnbinding() {
		if (Account.status_bindingAndUnbinding == STATUS_BINDING_AND_UNBINDING_MAIN) {
			String str = BaseInput.getText(BINDING_AND_UNBINDING_INPUT_PHONE);
			if (!str.equals("")) {
				Account.bindingAndUnbinding_input_phoneNum = str;
			}
			str = BaseInput.getText(BINDING_AND_UNBINDING_INPUT_CODE);
			if (!str.equals("")) {
				Account.bindingAndUnbinding_input_code = str;
			}

			int ret = UtilAPI.runButtonSelect();
			if (ret == 0) {
				// 0手机号 1验证码 2获取验证码 3返回 4确定 5绑定 6解绑 7区号
				if (BaseInput.isPointerAction(1, Account.bindingAndUnbinding_phoneInputPos[0],
						Account.bindingAndUnbinding_phoneInputPos[1], Account.bindingAndUnbinding_phoneInputPos[2],
						Account.bindingAndUnbinding_phoneInputPos[3])) { // 选择
					// The hit order follows the list in the comment above, so the first matching
					// rectangle wins.
					Account.bindingAndUnbinding_selectIdx = 0;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.bindingAndUnbinding_codeInputPos[0],
						Account.bindingAndUnbinding_codeInputPos[1], Account.bindingAndUnbinding_codeInputPos[2],
						Account.bindingAndUnbinding_codeInputPos[3])) {
					Account.bindingAndUnbinding_selectIdx = 1;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.bindingAndUnbinding_codeButton[0],
						Account.bindingAndUnbinding_codeButton[1], Account.bindingAndUnbinding_codeButton[2],
						Account.bindingAndUnbinding_codeButton[3])) {
					Account.bindingAndUnbinding_selectIdx = 2;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.bindingAndUnbinding_nextButton[0],
						Account.bindingAndUnbinding_nextButton[1], Account.bindingAndUnbinding_nextButton[2],
						Account.bindingAndUnbinding_nextButton[3])) {
					Account.bindingAndUnbinding_selectIdx = 3;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.bindingAndUnbinding_sureButton[0],
						Account.bindingAndUnbinding_sureButton[1], Account.bindingAndUnbinding_sureButton[2],
						Account.bindingAndUnbinding_sureButton[3])) {
					Account.bindingAndUnbinding_selectIdx = 4;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.bindingAndUnbinding_bindingSelectBox[0],
						Account.bindingAndUnbinding_bindingSelectBox[1], Account.bindingAndUnbinding_bindingSelectBox[2],
						Account.bindingAndUnbinding_bindingSelectBox[3])) {
					Account.bindingAndUnbinding_selectIdx = 5;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.bindingAndUnbinding_unbindingSelectBox[0],
						Account.bindingAndUnbinding_unbindingSelectBox[1], Account.bindingAndUnbinding_unbindingSelectBox[2],
						Account.bindingAndUnbinding_unbindingSelectBox[3])) {
					Account.bindingAndUnbinding_selectIdx = 6;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1, Account.bindingAndUnbinding_areaCodePos[0],
						Account.bindingAndUnbinding_areaCodePos[1], Account.bindingAndUnbinding_areaCodePos[2],
						Account.bindingAndUnbinding_areaCodePos[3])) {
					Account.bindingAndUnbinding_selectIdx = 7;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else {
					Account.bindingAndUnbinding_selectIdx = -1;
				}
			} else if (ret == 2) {
				if (Account.bindingAndUnbinding_selectIdx == 0) {
					int rule = 1;
					String tip = SentenceExtraction.getSentenceByTitle(1536, "di_标题手机号码", null);
					BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0),
							BINDING_AND_UNBINDING_INPUT_PHONE, tip, Account.bindingAndUnbinding_input_phoneNum, 0,
							3, 16, rule, false);
				} else if (Account.bindingAndUnbinding_selectIdx == 1) {
					BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0),
							BINDING_AND_UNBINDING_INPUT_CODE,
							SentenceExtraction.getSentenceByTitle(2676, "di_标题验证码", null),
							Account.bindingAndUnbinding_input_code, 0, 3, 16, 1, false);
				} else if (Account.bindingAndUnbinding_selectIdx == 2) {
					long curtime = BaseUtil.getCurTime();
					if (Account.bindingAndUnbinding_nextGetCodeTime < curtime) {
						String tip = null;
						if (Account.bindingAndUnbinding_input_phoneNum.equals("")) {
							tip = SentenceExtraction.getSentenceByTitle(2361, "di_输入手机号码错误", null);
						}
						if (tip != null) {
							UtilAPI.initFontTip(tip);
						} else {
							BaseInput.clearText(BINDING_AND_UNBINDING_INPUT_CODE);
							Account.bindingAndUnbinding_input_code = "";
							// The cooldown starts as soon as the request is sent, so it runs even
							// when the reply reports failure; the GETCODE state below does not
							// read the reply.
							Account.bindingAndUnbinding_nextGetCodeTime = BaseUtil.getCurTime() + GET_VER_CODE_CD;

							String mail = PassportConn.getCurEmail();

							initGetVerficationCode(GET_VER_CODE_BINDING, PassportConn.getCurPassportSessionId(),
									mail, PassportConn.getToken(), GameDef.getChannel(), GameDef.getGameKey(),
									"" + GameDef.getVersion(), GameDef.getClientType(),
									Account.bindingAndUnbinding_input_areaCode,
									Account.bindingAndUnbinding_input_phoneNum);
							Account.status_bindingAndUnbinding = STATUS_BINDING_AND_UNBINDING_GETCODE;
						}
					}
				} else if (Account.bindingAndUnbinding_selectIdx == 3) {
					BaseInput.clearText(BINDING_AND_UNBINDING_INPUT_CODE);
					BaseInput.clearText(BINDING_AND_UNBINDING_INPUT_PHONE);
					BaseInput.clearState();
					return 0;
				} else if (Account.bindingAndUnbinding_selectIdx == 4) {
					String tip = null;
					if (Account.bindingAndUnbinding_input_phoneNum.equals("")) {
						tip = SentenceExtraction.getSentenceByTitle(2361, "di_输入手机号码错误", null);
					} else if (Account.bindingAndUnbinding_input_code.equals("")) {
						tip = SentenceExtraction.getSentenceByTitle(2674, "di_输入短信验证码", null);
					}
					if (tip != null) {
						UtilAPI.initFontTip(tip);
					} else {
						String sessid = PassportConn.getCurPassportSessionId();
						String mail = PassportConn.getCurEmail();
						String token = PassportConn.getToken();
						String channel = GameDef.getChannel();
						String gamekey = GameDef.getGameKey();
						String cver = GameDef.getVersion() + "";
						String ctype = GameDef.getClientType();
						initPhoneUseVerCode(USE_VER_CODE_BINDING, sessid, Account.bindingAndUnbinding_input_code, mail,
								token, channel, gamekey, cver, ctype, Account.bindingAndUnbinding_input_areaCode,
								Account.bindingAndUnbinding_input_phoneNum);
						Account.status_bindingAndUnbinding = STATUS_BINDING_AND_UNBINDING_BINDING;
					}
				} else if (Account.bindingAndUnbinding_selectIdx == 5) { // 绑定
					// The option boxes only set the type, which drawBindingAndUnbinding uses to
					// pick the hint and the ticked box; the requests this dialog sends carry the
					// binding code values.
					Account.bindingAndUnbinding_type = 0;
				} else if (Account.bindingAndUnbinding_selectIdx == 6) { // 解绑
					Account.bindingAndUnbinding_type = 1;
				} else if (Account.bindingAndUnbinding_selectIdx == 7) {
					initChooseAreaCode();
					Account.status_bindingAndUnbinding = STATUS_BINDING_AND_UNBINDING_AREACODE;
				}

				Account.bindingAndUnbinding_selectIdx = -1;
				BaseInput.clearState();
			}
		} else if (Account.status_bindingAndUnbinding == STATUS_BINDING_AND_UNBINDING_AREACODE) {
			int ret = runChooseAreaCode();
			if (ret == 0) {
				Account.status_bindingAndUnbinding = STATUS_BINDING_AND_UNBINDING_MAIN;
			} else if (ret >= 100) {
				int idx = ret - 100;
				if (idx >= 0 && idx < Account.areaCode_codes.length) {
					Account.bindingAndUnbinding_input_areaCodeName = Account.areaCode_names[idx];
					Account.bindingAndUnbinding_input_areaCode = Account.areaCode_codes[idx];
				}
				Account.status_bindingAndUnbinding = STATUS_BINDING_AND_UNBINDING_MAIN;
			}
		} else if (Account.status_bindingAndUnbinding == STATUS_BINDING_AND_UNBINDING_GETCODE) {
			String ret = runGetVerficationCode();
			if (ret != null) {
				// Any finished result returns to input, since the cooldown was already set when
				// the request was sent.
				Account.status_bindingAndUnbinding = STATUS_BINDING_AND_UNBINDING_MAIN;
			}
		} else if (Account.status_bindingAndUnbinding == STATUS_BINDING_AND_UNBINDING_BINDING) {
			String res = runPhoneUseVerCode();
			if (res != null) {
				if (res.equals("")) {
					Account.status_bindingAndUnbinding = STATUS_BINDING_AND_UNBINDING_MAIN;
				} else {
					String[] params = ExtAPI.split(res, "`");
					if (params.length > 0 && params[0].equals("1")) {
						// Success records the number and clears both shared inputs before
						// returning 1.
						Player.setBindingPhoneNum(Account.bindingAndUnbinding_input_phoneNum);
						BaseInput.clearText(BINDING_AND_UNBINDING_INPUT_CODE);
						BaseInput.clearText(BINDING_AND_UNBINDING_INPUT_PHONE);
						return 1;
					} else {
						Account.status_bindingAndUnbinding = STATUS_BINDING_AND_UNBINDING_MAIN;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Paints the combined panel, its two option boxes and the overlay for a pending code request
	 * or submission.
	 */
	public static void drawBindingAndUnbinding() {
		int sw = BaseUtil.getScreenW(), sh = BaseUtil.getScreenH();
		BasePaint.fillAlphaRect(0, 70, 0, 0, sw, sh);
		
		int tipo = 36;
		int fontH = BasePaint.getFontHeight();
		String str = "";

		{
			int fx = Account.bindingAndUnbinding_bak_pos[0], fy = Account.bindingAndUnbinding_bak_pos[1];
			int w = Account.bindingAndUnbinding_bak_pos[2], h = Account.bindingAndUnbinding_bak_pos[3];
			UtilAPI.drawBox(4, fx, fy, w, h);
		}

		{
			int fx = Account.bindingAndUnbinding_box_pos[0], fy = Account.bindingAndUnbinding_box_pos[1];
			int w = Account.bindingAndUnbinding_box_pos[2], h = Account.bindingAndUnbinding_box_pos[3];
			UtilAPI.drawBox(24, fx, fy, w, h);
			str = SentenceExtraction.getSentenceByTitle(2671, "di_验证手机号绑定提示", null);
			// Type 1 swaps in the unbind hint; the boxes below are ticked according to the same
			// type.
			if (Account.bindingAndUnbinding_type == 1) { // 解绑
				str = SentenceExtraction.getSentenceByTitle(2672, "di_验证手机号解绑提示", null);
			}
			BasePaint.setColor(0xdeb887);
			BasePaint.drawString(str,
					Account.bindingAndUnbinding_bak_pos[0]
							+ (Account.bindingAndUnbinding_bak_pos[2] - BasePaint.getStringWidth(str)) / 2,
					Account.bindingAndUnbinding_bak_pos[1] + tipo - fontH - 5, 0);
		}

		{
			int fx = Account.bindingAndUnbinding_phoneInputPos[0], fy = Account.bindingAndUnbinding_phoneInputPos[1];
			int w = Account.bindingAndUnbinding_phoneInputPos[2], h = Account.bindingAndUnbinding_phoneInputPos[3];
			UtilAPI.drawBox(2, fx, fy, w, h);
			str = Account.bindingAndUnbinding_input_phoneNum;
			int c = UIHandler.SysFontColor[0];
			if (Account.bindingAndUnbinding_input_phoneNum.equals("")) {
				str = SentenceExtraction.getSentenceByTitle(2673, "di_输入手机号码", null);
				c = 0x303030;
			}
			BasePaint.setColor(c);
			BasePaint.drawString(str, fx + 10, fy + (h - fontH) / 2, 0);
		}

		{
			int fx = Account.bindingAndUnbinding_areaCodePos[0], fy = Account.bindingAndUnbinding_areaCodePos[1];
			int w = Account.bindingAndUnbinding_areaCodePos[2], h = Account.bindingAndUnbinding_areaCodePos[3];
			UtilAPI.drawBox(2, fx, fy, w, h);
			if (Account.bindingAndUnbinding_selectIdx == 7) {
				UtilAPI.drawBox(5, fx, fy, w, h);
			}
			str = Account.bindingAndUnbinding_input_areaCode;
			int nh = UtilAPI.getNumH(5);
			int nx = fx + (w - UtilAPI.getNumW(5) * (str.length() + 1)) / 2;
			int ny = fy + (h - nh) / 2;
			int addx = UtilAPI.drawSign(17, 5, nx, ny);
			UtilAPI.drawNum(5, BaseUtil.intValue(str), str.length(), nx + addx, ny, true);
		}

		{
			int fx = Account.bindingAndUnbinding_codeInputPos[0], fy = Account.bindingAndUnbinding_codeInputPos[1];
			int w = Account.bindingAndUnbinding_codeInputPos[2], h = Account.bindingAndUnbinding_codeInputPos[3];
			UtilAPI.drawBox(2, fx, fy, w, h);
			str = Account.bindingAndUnbinding_input_code;
			int c = UIHandler.SysFontColor[0];
			if (Account.bindingAndUnbinding_input_code.equals("")) {
				str = SentenceExtraction.getSentenceByTitle(2674, "di_输入短信验证码", null);
				c = 0x303030;
			}
			BasePaint.setColor(c);
			BasePaint.drawString(str, fx + 10, fy + (h - fontH) / 2, 0);
		}

		{
			long curtime = BaseUtil.getCurTime();
			long delay = Account.bindingAndUnbinding_nextGetCodeTime - curtime;
			if (delay < 0) {
				int fx = Account.bindingAndUnbinding_codeButton[0], fy = Account.bindingAndUnbinding_codeButton[1];
				int w = Account.bindingAndUnbinding_codeButton[2];
				UtilAPI.drawButton(fx, fy, Account.bindingAndUnbinding_codeButton[4], w, 12075,
						Account.bindingAndUnbinding_selectIdx == 2);
			} else {
				int fx = Account.bindingAndUnbinding_codeButton[0], fy = Account.bindingAndUnbinding_codeButton[1];
				int w = Account.bindingAndUnbinding_codeButton[2], h = Account.bindingAndUnbinding_codeButton[3];
				UtilAPI.drawButton(fx, fy, Account.bindingAndUnbinding_codeButton[4], w, "", false);
				str = (delay / 1000) + SentenceExtraction.getSentenceByTitle(2675, "di_重发", null);
				BasePaint.setColor(0xdeb887);
				BasePaint.drawString(str, fx + (w - BasePaint.getStringWidth(str)) / 2, fy + (h - fontH) / 2, 0);
			}
		}

		{
			int fx = Account.bindingAndUnbinding_bindingSelectBox[0], fy = Account.bindingAndUnbinding_bindingSelectBox[1];
			int w = Account.bindingAndUnbinding_bindingSelectBox[2], h = Account.bindingAndUnbinding_bindingSelectBox[3];
			int pngid = Account.bindingAndUnbinding_bindingSelectBox[4], pngid0 = Account.bindingAndUnbinding_bindingSelectBox[5];
			BaseRes.drawPng(pngid, fx, fy, 0);
			if (Account.bindingAndUnbinding_type == 0) {
				// The tick is drawn 1 pixel in from the frame's left edge and centred on its
				// height.
				BaseRes.drawPng(pngid0, fx + 1, fy + (h - BaseRes.getResHeight(pngid0, 0)) / 2, 0);
			}
			str = SentenceExtraction.getSentenceByTitle(2678, "di_手机绑定", null);
			// Option labels go 3 pixels right of the frame, in stroked text of colour 0x339999.
			UtilAPI.drawStokeText(str, fx + w + 3, fy + (h - fontH) / 2, 0x339999, 0, 0);
		}

		{
			int fx = Account.bindingAndUnbinding_unbindingSelectBox[0], fy = Account.bindingAndUnbinding_unbindingSelectBox[1];
			int w = Account.bindingAndUnbinding_unbindingSelectBox[2], h = Account.bindingAndUnbinding_unbindingSelectBox[3];
			int pngid = Account.bindingAndUnbinding_unbindingSelectBox[4], pngid0 = Account.bindingAndUnbinding_unbindingSelectBox[5];
			BaseRes.drawPng(pngid, fx, fy, 0);
			if (Account.bindingAndUnbinding_type == 1) {
				BaseRes.drawPng(pngid0, fx + 1, fy + (h - BaseRes.getResHeight(pngid0, 0)) / 2, 0);
			}
			str = SentenceExtraction.getSentenceByTitle(2679, "di_手机解绑", null);
			UtilAPI.drawStokeText(str, fx + w + 3, fy + (h - fontH) / 2, 0x339999, 0, 0);
		}

		{
			int fx = Account.bindingAndUnbinding_nextButton[0], fy = Account.bindingAndUnbinding_nextButton[1];
			int w = Account.bindingAndUnbinding_nextButton[2];
			UtilAPI.drawButton(fx, fy, Account.bindingAndUnbinding_nextButton[4], w, 2569,
					Account.bindingAndUnbinding_selectIdx == 3);
		}

		{
			int fx = Account.bindingAndUnbinding_sureButton[0], fy = Account.bindingAndUnbinding_sureButton[1];
			int w = Account.bindingAndUnbinding_sureButton[2];
			UtilAPI.drawButton(fx, fy, Account.bindingAndUnbinding_sureButton[4], w, 2572,
					Account.bindingAndUnbinding_selectIdx == 4);
		}

		if (Account.status_bindingAndUnbinding == STATUS_BINDING_AND_UNBINDING_GETCODE) {
			drawGetVerficationCode();
		} else if (Account.status_bindingAndUnbinding == STATUS_BINDING_AND_UNBINDING_BINDING) {
			drawPhoneUseVerCode();
		}
	}

	/**
	 * Sets up the password-reset panel: 360x220, with three rows (account, number, code) starting
	 * 15 pixels below the box top, the area code box beside the number and the code button beside
	 * the code field.
	 */
	public static void initChangePassword() { // 改密码
		Account.status_changePassword = STATUS_CHANGEPASSWORD_MAIN;
		Account.changePassword_selectIdx = -1;
		Account.changePassword_input_account = "";
		Account.changePassword_input_phoneNum = "";
		Account.changePassword_input_code = "";
		Account.changePassword_nextGetCodeTime = 0;

		if (Account.areaCode_codes == null) {
			GameManager.loadAreaCodeScript();
		}
		Account.changePassword_input_areaCodeName = Account.areaCode_names[0];
		Account.changePassword_input_areaCode = Account.areaCode_codes[0];

		int sw = BaseUtil.getScreenW(), sh = BaseUtil.getScreenH();
		int w = 360, h = 220;
		int fx = (sw - w) / 2, fy = (sh - h) / 2;
		int offx = 15, offy = 36;
		int boxo = 0; // 框偏移
		int inw = 180, inh = (78 - 10) / 2; // 输入框大小
		int codew = 100, codeh = inh; // 获取验证码按钮大小
		int areaCodew = 100; // 地区码大小
		int sbtnw = 100, sbtnh = UtilAPI.getButtonHeight(7);
		int suroffy = 12;
		int inoffy = 15;

		Account.changePassword_bak_pos = new int[] { fx, fy, w, h };
		Account.changePassword_box_pos = new int[] { fx + offx, fy + offy, w - offx * 2 - boxo * 2, 130 };

		inh = UtilAPI.getButtonHeight(7);
		// Rows step by inh + 10: with a 30 pixel button height they start at fy + 51, fy + 91 and
		// fy + 131.
		Account.changePassword_accountInputPos = new int[] { fx + offx + 100 + 20, fy + offy + inoffy, inw, inh };
		Account.changePassword_phoneNumInputPos = new int[] {
				fx + offx + 100 + 20,
				fy + offy + inoffy + inh + 10,
				inw, inh };
		inh = UtilAPI.getButtonHeight(7);
		Account.changePassword_codeInputPos = new int[] {
				fx + offx + 100 + 20,
				fy + offy + inoffy + (inh + 10) * 2,
				inw, inh };
		codew = 100;
		inh = UtilAPI.getButtonHeight(7);
		codeh = inh;
		Account.changePassword_codeButton = new int[] {
				fx + offx + boxo + 15,
				fy + offy + inoffy + (inh - codeh) / 2 + (inh + 10) * 2,
				codew, codeh, 7 };
		areaCodew = 100;
		inh = UtilAPI.getButtonHeight(7);
		// The area code box shares the number row, at fx + 30.
		Account.changePassword_areaCodePos = new int[] { fx + offx + 15, fy + offy + inoffy + inh + 10, areaCodew, inh };
		Account.changePassword_nextButton = new int[] { fx + offx + 15, fy + offy + boxo + 130 + suroffy, sbtnw, sbtnh, 7 };
		Account.changePassword_sureButton = new int[] { fx + w - sbtnw - offx * 2, fy + offy + boxo + 130 + suroffy, sbtnw, sbtnh, 7 };
	}

	/**
	 * Returns -1 while open, 0 after back and 1 after the submission succeeds. Requests identify
	 * the account by the typed name plus @ and the channel suffix rather than the logged-in email,
	 * and the code request is sent without a session or token.
	 */
	public static int runChangePassword() {
		if (Account.status_changePassword == STATUS_CHANGEPASSWORD_MAIN) {
			String str = BaseInput.getText(CHANGEPASSWORD_INPUT_ACCOUNT);
			BaseInput.getText(CHANGEPASSWORD_INPUT_ACCOUNT);
			if (!str.equals("")) {
				Account.changePassword_input_account = str;
			}
			str = BaseInput.getText(CHANGEPASSWORD_INPUT_PHONENUM);
			if (!str.equals("")) {
				Account.changePassword_input_phoneNum = str;
			}
			str = BaseInput.getText(CHANGEPASSWORD_INPUT_CODE);
			if (!str.equals("")) {
				Account.changePassword_input_code = str;
			}

			int ret = UtilAPI.runButtonSelect();
			if (ret == 0) {
				// The hit order is account, number, code field, code button, back, confirm, area
				// code.
				if (BaseInput.isPointerAction(1,
						Account.changePassword_accountInputPos[0],
						Account.changePassword_accountInputPos[1],
						Account.changePassword_accountInputPos[2],
						Account.changePassword_accountInputPos[3])) { // 选择账号
					Account.changePassword_selectIdx = CHANGEPWD_SELECT_ACCOUNT_INPUT;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1,
						Account.changePassword_phoneNumInputPos[0],
						Account.changePassword_phoneNumInputPos[1],
						Account.changePassword_phoneNumInputPos[2],
						Account.changePassword_phoneNumInputPos[3])) { // 选择电话号码
					Account.changePassword_selectIdx = CHANGEPWD_SELECT_PHONENUM_INPUT;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1,
						Account.changePassword_codeInputPos[0],
						Account.changePassword_codeInputPos[1],
						Account.changePassword_codeInputPos[2],
						Account.changePassword_codeInputPos[3])) { // 选择验证码
					Account.changePassword_selectIdx = CHANGEPWD_SELECT_CODE_INPUT;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1,
						Account.changePassword_codeButton[0],
						Account.changePassword_codeButton[1],
						Account.changePassword_codeButton[2],
						Account.changePassword_codeButton[3])) {// 选择获取验证码
					Account.changePassword_selectIdx = CHANGEPWD_SELECT_CODE_BUTTON;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1,
						Account.changePassword_nextButton[0],
						Account.changePassword_nextButton[1],
						Account.changePassword_nextButton[2],
						Account.changePassword_nextButton[3])) { // 选择下一步
					Account.changePassword_selectIdx = CHANGEPWD_SELECT_NEXT_BUTTON;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1,
						Account.changePassword_sureButton[0],
						Account.changePassword_sureButton[1],
						Account.changePassword_sureButton[2],
						Account.changePassword_sureButton[3])) { // 选择确认
					Account.changePassword_selectIdx = CHANGEPWD_SELECT_SURE_BUTTON;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else if (BaseInput.isPointerAction(1,
						Account.changePassword_areaCodePos[0],
						Account.changePassword_areaCodePos[1],
						Account.changePassword_areaCodePos[2],
						Account.changePassword_areaCodePos[3])) {// 选择区号
					Account.changePassword_selectIdx = CHANGEPWD_SELECT_AREACODE;
					UtilAPI.initButtonSelect();
					BaseInput.clearState();
				} else {
					Account.changePassword_selectIdx = -1;
				}
			} else if (ret == 2) {
				if (Account.changePassword_selectIdx == CHANGEPWD_SELECT_ACCOUNT_INPUT) { // 账号
					// The account and number fields pass input rule 3, while the code field passes
					// rule 1, as the other dialogs' code fields do.
					BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0),
							CHANGEPASSWORD_INPUT_ACCOUNT,
							SentenceExtraction.getSentenceByTitle(1366, "di_账号", null),
							Account.changePassword_input_account, 0, 3,
							16, 3, false);
				} else if (Account.changePassword_selectIdx == CHANGEPWD_SELECT_PHONENUM_INPUT) {// 手机号输入
					BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0),
							CHANGEPASSWORD_INPUT_PHONENUM,
							SentenceExtraction.getSentenceByTitle(1536, "di_标题手机号码", null),
							Account.changePassword_input_phoneNum, 0, 3,
							16, 3, false);
				} else if (Account.changePassword_selectIdx == CHANGEPWD_SELECT_CODE_INPUT) {
					BaseInput.showText((BaseExt.getCurPatForm() == 3 ? 1 : 0),
							CHANGEPASSWORD_INPUT_CODE,
							SentenceExtraction.getSentenceByTitle(2676, "di_标题验证码", null),
							Account.changePassword_input_code, 0, 3,
							16, 1, false);
				} else if (Account.changePassword_selectIdx == CHANGEPWD_SELECT_CODE_BUTTON) {// 点击获取验证码
					long curtime = BaseUtil.getCurTime();
					if (Account.changePassword_nextGetCodeTime < curtime) {
						String tip = null;
						// The account is checked before the number; only the first gap is
						// reported.
						if (Account.changePassword_input_account.equals("")) {
							tip = SentenceExtraction.getSentenceByTitle(1537, "di_标题输入账号", null);
						} else if (Account.changePassword_input_phoneNum.equals("")) {
							tip = SentenceExtraction.getSentenceByTitle(2361, "di_输入手机号码错误", null);
						}
						if (tip != null) {
							UtilAPI.initFontTip(tip);
						} else {
							BaseInput.clearText(CHANGEPASSWORD_INPUT_CODE);
							Account.changePassword_input_code = "";

							// With GET_VER_CODE_CHANGEPASSWORD no Session or extParam is appended,
							// so the empty session and token here are not sent; the email is built
							// from the account, e.g. account abc with suffix s gives abc@s.
							initGetVerficationCode(GET_VER_CODE_CHANGEPASSWORD, "", Account.changePassword_input_account + "@"
									+ Properties.getChannelSuffix(), "", GameDef.getChannel(),
									GameDef.getGameKey(), "" + GameDef.getVersion(), GameDef.getClientType(),
									Account.changePassword_input_areaCode,
									Account.changePassword_input_phoneNum);
							Account.status_changePassword = STATUS_CHANGEPASSWORD_GETCODE;
						}
					}
				} else if (Account.changePassword_selectIdx == CHANGEPWD_SELECT_NEXT_BUTTON) {// 点击下一步
					// Back clears the account and code fields but leaves the number field text.
					BaseInput.clearText(CHANGEPASSWORD_INPUT_ACCOUNT);
					BaseInput.clearText(CHANGEPASSWORD_INPUT_CODE);
					return 0;
				} else if (Account.changePassword_selectIdx == CHANGEPWD_SELECT_SURE_BUTTON) { // 点击确认
					String tip = null;
					// The checks run account, number, code, in that order.
					if (Account.changePassword_input_account.equals("")) {
						tip = SentenceExtraction.getSentenceByTitle(1537, "di_标题输入账号", null);
					} else if (Account.changePassword_input_phoneNum.equals("")) {
						tip = SentenceExtraction.getSentenceByTitle(2361, "di_输入手机号码错误", null);
					} else if (Account.changePassword_input_code.equals("")) {
						tip = SentenceExtraction.getSentenceByTitle(2674, "di_输入短信验证码", null);
					}
					if (tip != null) {
						UtilAPI.initFontTip(tip);
					} else {
						String sessid = PassportConn.getCurPassportSessionId();
						// Unlike the code request, the submission also sends the current passport
						// session; the token is empty.
						String mail = Account.changePassword_input_account + "@"
								+ Properties.getChannelSuffix();
						String token = "";
						String channel = GameDef.getChannel();
						String gamekey = GameDef.getGameKey();
						String cver = GameDef.getVersion() + "";
						String ctype = GameDef.getClientType();
						initPhoneUseVerCode(USE_VER_CODE_CHANGEPASSWORD, sessid,
								Account.changePassword_input_code, mail, token, channel,
								gamekey, cver, ctype, Account.changePassword_input_areaCode,
								Account.changePassword_input_phoneNum);
						Account.status_changePassword = STATUS_CHANGEPASSWORD_UNBINDING;
					}
				} else if (Account.changePassword_selectIdx == CHANGEPWD_SELECT_AREACODE) { // 点击区号
					initChooseAreaCode();
					Account.status_changePassword = STATUS_CHANGEPASSWORD_AREACODE;
				}

				Account.changePassword_selectIdx = -1;
				BaseInput.clearState();
			}
		} else if (Account.status_changePassword == STATUS_CHANGEPASSWORD_GETCODE) { // 获取验证码中
			String ret = runGetVerficationCode();
			if (ret != null) {
				String[] params = ExtAPI.split(ret, "`");
				if (params != null && params.length >= 1 && params[0].equals("1")) { // 获取成功
					// The cooldown starts only on a reply whose first field is 1.
					Account.changePassword_nextGetCodeTime = BaseUtil.getCurTime() + GET_VER_CODE_CD;
				}
				Account.status_changePassword = STATUS_CHANGEPASSWORD_MAIN;
			}
		} else if (Account.status_changePassword == STATUS_CHANGEPASSWORD_UNBINDING) { // 确认提交中
			String res = runPhoneUseVerCode();
			if (res != null) {
				if (res.equals("")) {
					Account.status_changePassword = STATUS_CHANGEPASSWORD_MAIN;
				} else {
					String[] params = ExtAPI.split(res, "`");
					if (params.length > 0 && params[0].equals("1")) {
						// Success also clears the stored binding number and empties the account
						// and code fields before returning 1.
						Player.setBindingPhoneNum(null);
						BaseInput.clearText(CHANGEPASSWORD_INPUT_ACCOUNT);
						BaseInput.clearText(CHANGEPASSWORD_INPUT_CODE);
						return 1;
					} else {
						Account.status_changePassword = STATUS_CHANGEPASSWORD_MAIN;
					}
				}
			}
		} else if (Account.status_changePassword == STATUS_CHANGEPASSWORD_AREACODE) { // 选择区号
			int ret = runChooseAreaCode();
			if (ret == 0) {
				Account.status_changePassword = STATUS_CHANGEPASSWORD_MAIN;
			} else if (ret >= 100) {
				int idx = ret - 100;
				if (idx >= 0 && idx < Account.areaCode_codes.length) {
					Account.changePassword_input_areaCodeName = Account.areaCode_names[idx];
					Account.changePassword_input_areaCode = Account.areaCode_codes[idx];
				}
				Account.status_changePassword = STATUS_CHANGEPASSWORD_MAIN;
			}
		}
		return -1;
	}

	/**
	 * Paints the password panel, including the image beside the account field, then the overlay
	 * for the active sub-state.
	 */
	public static void drawChangePassword() {
		int sw = BaseUtil.getScreenW(), sh = BaseUtil.getScreenH();
		BasePaint.fillAlphaRect(0, 70, 0, 0, sw, sh);
		
		int fontH = BasePaint.getFontHeight();
		String str = "";

		{
			int fx = Account.changePassword_bak_pos[0], fy = Account.changePassword_bak_pos[1];
			int w = Account.changePassword_bak_pos[2], h = Account.changePassword_bak_pos[3];
			UtilAPI.drawBox(4, fx, fy, w, h);
		}

		{
			int fx = Account.changePassword_box_pos[0], fy = Account.changePassword_box_pos[1];
			int w = Account.changePassword_box_pos[2], h = Account.changePassword_box_pos[3];
			UtilAPI.drawBox(24, fx, fy, w, h);
			str = SentenceExtraction.getSentenceByTitle(2680, "di_点击获取验证码提示", null);
			BasePaint.setColor(0xdeb887);
			// The hint is centred vertically in the band between the panel top and the box top: fy
			// + (36 - fontH) / 2, which is fy + 10 for a 16 pixel font.
			BasePaint.drawString(str,
					Account.changePassword_bak_pos[0]
							+ (Account.changePassword_bak_pos[2] - BasePaint.getStringWidth(str)) / 2,
					Account.changePassword_bak_pos[1]
							+ (Account.changePassword_box_pos[1] - Account.changePassword_bak_pos[1] - fontH)
							/ 2, 0);
		}

		{
			int fx = Account.changePassword_accountInputPos[0], fy = Account.changePassword_accountInputPos[1];
			int w = Account.changePassword_accountInputPos[2], h = Account.changePassword_accountInputPos[3];
			UtilAPI.drawBox(2, fx, fy, w, h);
			str = Account.changePassword_input_account;
			int fontColor = UIHandler.SysFontColor[0];
			if (Account.changePassword_input_account.equals("")) {
				str = SentenceExtraction.getSentenceByTitle(1537, "di_标题输入账号", null);
				fontColor = 0x303030;
			}
			BasePaint.setColor(fontColor);
			BasePaint.drawString(str, fx + 10, fy + (h - fontH) / 2, 0);
			// Image 1751 is drawn 7 pixels left of the account field and centred on its height.
			BaseRes.drawPng(1751, fx - BaseRes.getResWidth(1751, 0) - 7,
					fy + (h - BaseRes.getResHeight(1751, 0)) / 2, 0);
		}

		{
			int fx = Account.changePassword_phoneNumInputPos[0],
			fy = Account.changePassword_phoneNumInputPos[1];
			int w = Account.changePassword_phoneNumInputPos[2],
			h = Account.changePassword_phoneNumInputPos[3];
			UtilAPI.drawBox(2, fx, fy, w, h);
			str = Account.changePassword_input_phoneNum;
			int c = UIHandler.SysFontColor[0];
			if (Account.changePassword_input_phoneNum.equals("")) {
				str = SentenceExtraction.getSentenceByTitle(2673, "di_输入手机号码", null);
				c = 0x303030;
			}
			BasePaint.setColor(c);
			BasePaint.drawString(str, fx + 10, fy + (h - fontH) / 2, 0);
		}

		{
			int fx = Account.changePassword_areaCodePos[0],
					fy = Account.changePassword_areaCodePos[1];
			int w = Account.changePassword_areaCodePos[2],
			h = Account.changePassword_areaCodePos[3];
			UtilAPI.drawBox(2, fx, fy, w, h);
			if (Account.changePassword_selectIdx == CHANGEPWD_SELECT_AREACODE) {
				UtilAPI.drawBox(5, fx, fy, w, h);
			}
			str = Account.changePassword_input_areaCode;
			int nh = UtilAPI.getNumH(5);
			int nx = fx + (w - UtilAPI.getNumW(5) * (str.length() + 1)) / 2;
			int ny = fy + (h - nh) / 2;
			int addx = UtilAPI.drawSign(17, 5, nx, ny);
			UtilAPI.drawNum(5, BaseUtil.intValue(str), str.length(), nx + addx, ny, true);
		}

		{
			int fx = Account.changePassword_codeInputPos[0], fy = Account.changePassword_codeInputPos[1];
			int w = Account.changePassword_codeInputPos[2], h = Account.changePassword_codeInputPos[3];
			UtilAPI.drawBox(2, fx, fy, w, h);
			str = Account.changePassword_input_code;
			int c = UIHandler.SysFontColor[0];
			if (Account.changePassword_input_code.equals("")) {
				str = SentenceExtraction.getSentenceByTitle(2674, "di_输入短信验证码", null);
				c = 0x303030;
			}
			BasePaint.setColor(c);
			BasePaint.drawString(str, fx + 10, fy + (h - fontH) / 2, 0);
		}

		{
			long curtime = BaseUtil.getCurTime();
			long delay = Account.changePassword_nextGetCodeTime - curtime;
			if (delay < 0) {
				int fx = Account.changePassword_codeButton[0], fy = Account.changePassword_codeButton[1];
				int w = Account.changePassword_codeButton[2];
				UtilAPI.drawButton(fx, fy, Account.changePassword_codeButton[4], w,
						12075,
						Account.changePassword_selectIdx == CHANGEPWD_SELECT_CODE_BUTTON);
			} else {
				int fx = Account.changePassword_codeButton[0], fy = Account.changePassword_codeButton[1];
				int w = Account.changePassword_codeButton[2], h = Account.changePassword_codeButton[3];
				UtilAPI.drawButton(fx, fy, Account.changePassword_codeButton[4], w, "", true);
				str = (delay / 1000) + SentenceExtraction.getSentenceByTitle(2675, "di_重发", null);
				BasePaint.setColor(0xdeb887);
				BasePaint.drawString(str, fx + (w - BasePaint.getStringWidth(str)) / 2, fy + (h - fontH) / 2, 0);
			}
		}

		{
			int fx = Account.changePassword_nextButton[0],
			fy = Account.changePassword_nextButton[1];
			int w = Account.changePassword_nextButton[2];
			UtilAPI.drawButton(fx, fy, Account.changePassword_nextButton[4], w, 2569,
					Account.changePassword_selectIdx == CHANGEPWD_SELECT_NEXT_BUTTON);
		}

		{
			int fx = Account.changePassword_sureButton[0],
			fy = Account.changePassword_sureButton[1];
			int w = Account.changePassword_sureButton[2];
			UtilAPI.drawButton(fx, fy, Account.changePassword_sureButton[4], w, 2572,
					Account.changePassword_selectIdx == CHANGEPWD_SELECT_SURE_BUTTON);
		}

		if (Account.status_changePassword == STATUS_CHANGEPASSWORD_GETCODE) {
			drawGetVerficationCode();
		} else if (Account.status_changePassword == STATUS_CHANGEPASSWORD_UNBINDING) {
			drawPhoneUseVerCode();
		} else if (Account.status_changePassword == STATUS_CHANGEPASSWORD_AREACODE) {
			drawChooseAreaCode();
		}
	}

	/**
	 * Builds the chooser panel (360x240, centred) and a fresh list inset by 10 pixels, with one
	 * item per loaded area name, focus on the first item, and no press or selection tracked.
	 */
	private static void initChooseAreaCode() { // 选择区号
		int sw = BaseUtil.getScreenW(), sh = BaseUtil.getScreenH();
		int w = 360, h = 240;
		int fx = (sw - w) / 2, fy = (sh - h) / 2;

		Account.chooseAreaCodePos = new int[] { fx, fy, w, h };
		short[] sts = new short[] { (short) (fx + 10), (short) (fy + 10), (short) (w - 20), (short) (h - 20) };
		// Destroying the list first lets the chooser be opened again with a list matching the
		// current table.
		ItemList.destroy(Account.chooseAreaList);
		ItemList.newItemList(Account.chooseAreaList, sts);
		if (Account.areaCode_names != null) {
			ItemList.delAllItem(Account.chooseAreaList);
			for (int i = 0; i < Account.areaCode_names.length; i++) {
				// Each item is added with 36; drawChooseAreaCode takes the row height from the
				// list's own position data instead.
				ItemList.addItem(Account.chooseAreaList, 36);
			}
		}
		ItemList.setFocus(Account.chooseAreaList, 0);
		Account.chooseArea_selectIdx = -1;
		Account.pointStartX = -1;
		Account.pointStartY = -1;
	}

	/**
	 * Returns -1 while open, 0 when dismissed, and 100 plus the picked row once a pick completes,
	 * e.g. 102 for row 2. It tracks one press from the first frame the pointer reports a
	 * non-negative x until the frame it reports a negative one, which counts as the release.
	 */
	private static int runChooseAreaCode() {
		int x = BaseInput.getPointX(), y = BaseInput.getPointY();
		// 按下时的起点，松开后仍用于判断点击位置
		int startX = Account.pointStartX, startY = Account.pointStartY;
		
		boolean click = false;
		// At the start of a press the pointer position is stored; on release the stored point
		// survives in startX and startY for this frame only.
		if (startX == -1) {
			if (x >= 0) {
				Account.pointStartX = x;
				Account.pointStartY = y;
			}
		} else {
			if (x < 0) {
				Account.pointStartX = -1;
				Account.pointStartY = -1;
				click = true;
			}
		}
		
		// The selection is driven as in the dialogs: 0 while choosing, 2 when the choice
		// completes.
		int ret = UtilAPI.runButtonSelect();
		if (ret == 0) {
			// The pick is cleared on each selecting frame and set only when runItemList returns
			// -100 minus the row, e.g. -103 gives row 3.
			Account.chooseArea_selectIdx = -1;
			// The list is only run when it has items, so an empty table never yields a pick.
			if (ItemList.getItemNum(Account.chooseAreaList) > 0) {
				int itemRet = ItemList.runItemList(Account.chooseAreaList, 2);
				if (itemRet <= -100) {
					Account.chooseArea_selectIdx = -itemRet - 100;
				}
			}
			
			int fx = Account.chooseAreaCodePos[0], fy = Account.chooseAreaCodePos[1];
			int w = Account.chooseAreaCodePos[2], h = Account.chooseAreaCodePos[3];
			if (BaseInput.isPointAction(1, fx, fy, w, h)) {
				Account.pointStartY = -1; // 防止列表还有滑动
			}

			// Dismissal needs a release whose stored press Y is still valid, and inField must
			// report 1 for a 5x5 area at the press point against the panel; any pointer action
			// inside the panel has already set the stored Y to -1, which rules this out for that
			// press.
			if (click && startY >= 0
					&& BaseUtil.inField(startX, startY, 5, 5, fx, fy, w, h) == 1) {
				return 0;
			}
		} else if (ret == 2) {
			// A pick is returned only when the selection completes; with no pick, the chooser
			// stays open.
			if (Account.chooseArea_selectIdx >= 0) {
				return 100 + Account.chooseArea_selectIdx;
			}
		}
		return -1;
	}

	/**
	 * Draws the chooser frame and the visible rows, clipped to the list area.
	 */
	private static void drawChooseAreaCode() { // 选择区号
		int fontH = UIHandler.FontH;
		int fx = Account.chooseAreaCodePos[0], fy = Account.chooseAreaCodePos[1];
		int w = Account.chooseAreaCodePos[2], h = Account.chooseAreaCodePos[3];
		UtilAPI.drawBox(2, fx, fy, w, h);

		int size = ItemList.getItemNum(Account.chooseAreaList);
		if (size > 0) {
			short[] pos = ItemList.getPosInfo(Account.chooseAreaList);
			short x = pos[0], y = pos[1], width = pos[2], height = pos[3];
			short oy = pos[4];

			// The previous clip is saved and restored at the end so later drawing is not cut to
			// the list.
			int[] clip = BasePaint.getClip();
			BasePaint.setClip(x, y, width, height);
			// The row height is pos[5] divided by the item count, minus 2: 10 items and a pos[5]
			// of 360 give 34 pixel rows.
			int ih = pos[5] / ItemList.getItemNum(Account.chooseAreaList) - 2;
			// The loop also stops at the name count, so a list longer than the table does not read
			// past it.
			for (int i = 0; i < size && i < Account.areaCode_names.length; i++) {
				int ty = ItemList.getItemPos(Account.chooseAreaList, i);
				// Subtracting the scroll offset pos[4] turns the item position into a y inside the
				// list, and a row is drawn only when part of it falls within 0 to height; position
				// 120 with offset 100 draws at y + 20.
				ty -= oy;
				if (ty < height && ty + ih > 0) {
					UtilAPI.drawBox(5, x, y + ty, width, ih);
					if (Account.chooseArea_selectIdx == i) {
						UtilAPI.drawBox(5, x, y + ty, width, ih);
					}
					BasePaint.setColor(0xcccccc);
					// The row text joins the name, a plus sign and the dialling code, centred in
					// the row.
					String str = Account.areaCode_names[i] + "+" + Account.areaCode_codes[i];
					BasePaint.drawString(str, x + (width - BasePaint.getStringWidth(str)) / 2,
							y + ty + (ih - fontH) / 2, 0);
				}
			}
			BasePaint.setClip(clip[0], clip[1], clip[2], clip[3]);
		}
	}

	/**
	 * Shows the waiting tip, builds the code-request query from the given values in a fixed order,
	 * queues it, and puts the helper in waiting state 0. Session and extParam are added only for
	 * the binding and unbinding codes; Target is always 91.
	 */
	private static void initGetVerficationCode(int code, String session, String mail, String token,
			String channel, String gamekey, String version, String ctype, String areaCode,
			String phone) { // 获取验证码
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(219, "di_请求中", null));
		UtilAPI.setIsTimeoutRetip(false);
		UtilAPI.setIsTip(false);
		String sendStr = "system/user/phoneverificationcode.action?code=" + code;
		sendStr += "&Email=" + mail;
		sendStr += "&areaCode=" + areaCode;
		sendStr += "&Mobile=" + phone;
		sendStr += "&channelId=" + channel;
		sendStr += "&gameKey=" + gamekey;
		sendStr += "&cVersion=" + version;
		sendStr += "&cType=" + ctype;
		if (code == GET_VER_CODE_BINDING || code == GET_VER_CODE_UNBINDING) {
			sendStr += "&Session=" + session;
			sendStr += "&extParam=" + token;
		}
		sendStr += "&Target=91";
		reqGetVerficationCode(sendStr);
		// Set after queueing so that runGetVerficationCode starts polling for the reply.
		Account.status_getVerficationCode = 0;
	}

	/**
	 * Polls the code request. It returns null while waiting, the raw reply on success after a
	 * success tip, and an empty string when the waiting tip ends or a failure message has been
	 * dismissed. A failure shows the reply's second field if present, otherwise the stock failure
	 * text, and moves to state 1 until the user closes it.
	 */
	private static String runGetVerficationCode() {
		if (Account.status_getVerficationCode == 0) {
			// The tip is checked first, so a tip that ends in the same frame as the reply arrives
			// wins and the reply is ignored.
			if (UtilAPI.runComTip() >= 0) {
				return "";
			}
			if (Account.respGetVerficationCodeResult != null) {
				// A reply of "1" or "1`x" succeeds; "0`text" shows text in the big tip.
				String[] params = ExtAPI.split(Account.respGetVerficationCodeResult, "`");
				if (params[0].equals("1")) { // 请求成功
					String str = SentenceExtraction.getSentenceByTitle(317, "di_提示请求成功", null);
					UtilAPI.initFontTip(str);
					return Account.respGetVerficationCodeResult;
				} else {
					String raw = SentenceExtraction.getSentenceByTitle(703, "di_提示请求失败", null);
					String str = params.length > 1 ? params[1] : raw;
					UtilAPI.initComBigTip(str, 1);
					UtilAPI.setIsTip(false);
					Account.status_getVerficationCode = 1;
				}
			}
		} else if (Account.status_getVerficationCode == 1) {
			if (UtilAPI.runComTip() >= 0) {
				return "";
			}
		}
		return null;
	}

	/**
	 * Both pending states draw the shared tip; state -1 draws nothing.
	 */
	private static void drawGetVerficationCode() {
		if (Account.status_getVerficationCode == 0) {
			UtilAPI.drawComTip();
		} else if (Account.status_getVerficationCode == 1) {
			UtilAPI.drawComTip();
		}
	}

	/**
	 * Works like initGetVerficationCode but submits a received code: it always includes Vcode,
	 * Session and extParam, records the purpose in use_ver_code, and queues the query for state 0.
	 */
	private static void initPhoneUseVerCode(int code, String session, String vercode, String mail, String token,
			String channel, String gamekey, String version, String ctype, String areaCode, String phone) {
		UtilAPI.initComConnectTip(SentenceExtraction.getSentenceByTitle(219, "di_请求中", null));
		UtilAPI.setIsTimeoutRetip(false);
		UtilAPI.setIsTip(false);

		Account.use_ver_code = code;

		String sendStr = "system/user/phoneusevercode.action?code=" + code;
		sendStr += "&Vcode=" + vercode;
		sendStr += "&Session=" + session;
		sendStr += "&Email=" + mail;
		sendStr += "&extParam=" + token;
		sendStr += "&areaCode=" + areaCode;
		sendStr += "&mobile=" + phone;
		sendStr += "&channelId=" + channel;
		sendStr += "&gameKey=" + gamekey;
		sendStr += "&cVersion=" + version;
		sendStr += "&cType=" + ctype;
		sendStr += "&Target=91";

		reqPhoneUseVerCode(sendStr);
		Account.status_phoneUseVerCode = 0;
	}

	/**
	 * Returns null while waiting, and an empty string if the waiting tip ends first. A one-field
	 * reply is returned at once after a success or failure tip. A reply with a message field shows
	 * that message and is returned whole only after the user closes it, so callers always decide
	 * success from the first field.
	 */
	private static String runPhoneUseVerCode() { // 使用验证码
		if (Account.status_phoneUseVerCode == 0) {
			if (UtilAPI.runComTip() >= 0) {
				return "";
			}
			if (Account.respPhoneUseVerCodeResult != null) {
				String[] params = ExtAPI.split(Account.respPhoneUseVerCodeResult, "`");

				// A reply of "1" is returned immediately; "1`done" shows done and then returns
				// "1`done"; "0" returns "0" after the failure tip.
				if (params.length > 0 && params[0].equals("1")) { // 操作成功
					if (params.length <= 1) {
						String str = SentenceExtraction.getSentenceByTitle(574, "di_提示操作成功", null);
						UtilAPI.initFontTip(str);
						return Account.respPhoneUseVerCodeResult;
					} else {
						UtilAPI.initComBigTip(params[1], 1);
						UtilAPI.setIsTip(false);
						Account.status_phoneUseVerCode = 1;
					}
				} else { // 失败
					if (params.length <= 1) {
						String str = SentenceExtraction.getSentenceByTitle(558, "di_提示操作失败", null);
						UtilAPI.initFontTip(str);
						return Account.respPhoneUseVerCodeResult;
					} else {
						UtilAPI.initComBigTip(params[1], 1);
						UtilAPI.setIsTip(false);
						Account.status_phoneUseVerCode = 1;
					}
				}
			}
		} else if (Account.status_phoneUseVerCode == 1) {
			if (UtilAPI.runComTip() >= 0) {
				return Account.respPhoneUseVerCodeResult;
			}
		}
		return null;
	}

	private static void drawPhoneUseVerCode() {
		if (Account.status_phoneUseVerCode == 0) {
			UtilAPI.drawComTip();
		} else if (Account.status_phoneUseVerCode == 1) {
			UtilAPI.drawComTip();
		}
	}

	/**
	 * Stamps the request and clears the previous reply before queueing under PassportConn id 31,
	 * so runGetVerficationCode cannot act on a stale answer.
	 */
	private static void reqGetVerficationCode(String sendStr) {
		Account.reqGetVerficationCodeTime = BaseUtil.getCurTime();
		Account.respGetVerficationCodeTime = 0;
		Account.respGetVerficationCodeResult = null;
		PassportConn.addSendInfo(31, sendStr);
	}

	/**
	 * Entry point for the code-request reply; storing it is enough, because runGetVerficationCode
	 * reads it on its next call.
	 */
	public static void respGetVerficationCode(String resp) {
		Account.respGetVerficationCodeTime = BaseUtil.getCurTime();
		Account.respGetVerficationCodeResult = resp;
	}

	/**
	 * Same as reqGetVerficationCode, but for the submission, queued under id 32.
	 */
	private static void reqPhoneUseVerCode(String sendStr) {
		Account.reqPhoneUseVerCodeTime = BaseUtil.getCurTime();
		Account.respPhoneUseVerCodeTime = 0;
		Account.respPhoneUseVerCodeResult = null;
		PassportConn.addSendInfo(32, sendStr);
	}

	/**
	 * Stores the submission reply for runPhoneUseVerCode to pick up.
	 */
	public static void respPhoneUseVerCode(String resp) {
		Account.respPhoneUseVerCodeTime = BaseUtil.getCurTime();
		Account.respPhoneUseVerCodeResult = resp;
	}

	/**
	 * Replaces the limit table with a short count followed by that many pairs of short key and
	 * boolean value, read in turn from str through BaseIO; a count of 0 leaves empty arrays, so
	 * getLimitInfo then returns false for every key.
	 */
	public static void updateLimitInfo(String str) {
		int len = BaseIO.readShort(str);
		Account.limit_keys = new short[len];
		Account.limit_values = new boolean[len];
		for (int i = 0; i < len; i++) {
			Account.limit_keys[i] = BaseIO.readShort(str);
			Account.limit_values[i] = BaseIO.readBoolean(str);
		}
	}

	/**
	 * Stamps the request, clears the reply time that runBinding and runUnbinding wait on, and
	 * sends packet 25220 with a single 0 byte.
	 */
	private static void reqUpdateBundingInfo() {
		Account.reqUpdateBundingInfo_pre = BaseUtil.getCurTime();
		Account.respUpdateBundingInfo_pre = 0;
		byte arg0 = 0;
		PacketBuffer.addSendPacket((short) 25220, new byte[] { arg0 });
	}

	/**
	 * Stamps the reply time first, which alone releases the waiting dialogs, then reads a result
	 * byte and a UTF message.
	 */
	public static void respUpdateBudingInfo(String str) {
		Account.respUpdateBundingInfo_pre = BaseUtil.getCurTime();
		Account.respUpdateBundingInfoResult = BaseIO.readByte(str);
		Account.respUpdateBundingInfoResultInfo = BaseIO.readUTF(str);
	}

	/**
	 * Queues a real-name status query for the given session under PassportConn id 29.
	 */
	public static void reqRealNameInfo(String sessionId) { // 请求实名状态
		Account.respRealNameInfo_time = BaseUtil.getCurTime();
		// Leaving the reply time at 0 marks the answer as outstanding for runBinding.
		Account.respRealNameInfo_time = 0;
		StringBuilder sb = new StringBuilder();
		// The query is sent with target 1,10; respRealNameInfo only uses the second field of the
		// reply.
		sb.append("system/user/validate.action?session=").append(sessionId).append("&target=1,10");
		String url = sb.toString();
		PassportConn.addSendInfo(29, url);
	}

	public static void respRealNameInfo(String resp) {
		Account.respRealNameInfo_time = 0;
		// The reply time is set whatever the content, so even a "-1" reply ends the binding
		// dialog's wait.
		Account.respRealNameInfo_time = BaseUtil.getCurTime();
		// Any other reply is split on backticks and, if it has at least two fields, its second
		// field is passed to Player.setRealNameInfo; "1`abc" passes abc.
		if (!resp.equals("-1")) {
			String[] params = ExtAPI.split(resp, "`");
			if (params.length >= 2) {
				Player.setRealNameInfo(params[1]);
			}
		}
	}

	/**
	 * Replaces the area code table with a short count followed, for each entry, by a short id, a
	 * UTF name and a UTF dialling code, stored at the same index of the three arrays. The init
	 * methods read entry 0 afterwards, so the table must not be empty.
	 */
	public static void loadAreaCodeScript(String str) { // 加载地区码
		int len = BaseIO.readShort(str);
		Account.areaCode_ids = new short[len];
		Account.areaCode_names = new String[len];
		Account.areaCode_codes = new String[len];
		for (int i = 0; i < len; i++) {
			Account.areaCode_ids[i] = BaseIO.readShort(str);
			Account.areaCode_names[i] = BaseIO.readUTF(str);
			Account.areaCode_codes[i] = BaseIO.readUTF(str);
		}
	}
}
