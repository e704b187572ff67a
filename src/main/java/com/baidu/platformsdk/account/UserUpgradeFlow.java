/*
 * Moves a legacy account (type 1 or type 2) onto a Baidu account through a chain of screens pushed
 * on the ViewControllerManager. The two upgrade prompts install a listener that either stores the
 * bduss from a finished login and binds it, or starts one-key upgrade, which may first
 * fast-register a Baidu account. bindBaiduAccount hands bduss and loginContext to
 * ActionStateHelper and, on success, shows a done screen or reports login success to the manager.
 * The bduss field is the state these steps share: each path into bindBaiduAccount first sets it or
 * checks that it is non-empty.
 */
package com.baidu.platformsdk.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.platformsdk.ICallback;
import com.baidu.platformsdk.account.coder.LoginContext;
import com.baidu.platformsdk.action.ActionStateHelper;
import com.baidu.platformsdk.action.ActionTask;
import com.baidu.platformsdk.analytics.AnalyticsTags;
import com.baidu.platformsdk.analytics.TagRecorder;
import com.baidu.platformsdk.resource.ResourceHelper;
import com.baidu.platformsdk.controller.ViewController;
import com.baidu.platformsdk.controller.ViewControllerManager;
import com.baidu.platformsdk.utils.LogUtils;
import com.baidu.platformsdk.utils.NetworkHelper;
import com.baidu.platformsdk.utils.ToastUtils;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.result.FastRegResult;

public class UserUpgradeFlow {

	/**
	 * 91用户
	 */
	private static final int USER_TYPE_91 = 1;
	/**
	 * DK用户
	 */
	private static final int USER_TYPE_DK = 2;

	/**
	 * Supplies the activity for tags, toasts and strings, and shows every screen of the flow.
	 */
	private ViewControllerManager manager;

	/**
	 * Legacy account passed to both upgrade calls; may be null, which tipBaiduLogin checks before
	 * reading names.
	 */
	private LoginContext loginContext;
	/**
	 * Starts null; set by a login callback or by fast registration, and its emptiness decides in
	 * oneKeyUpgrade whether registration is needed.
	 */
	private String bduss;

	/**
	 * Created by the two upgrade prompts; the loading hides in oneKeyUpgrade, fastReg and
	 * bindBaiduAccount use it, so one prompt must run first.
	 */
	private UserUpgradeViewController userUpgradeViewController;

	public UserUpgradeFlow(ViewControllerManager manager, LoginContext loginContext) {
		this.manager = manager;
		this.loginContext = loginContext;
		this.bduss = null;
	}

	/**
	 * Shows a notice with the legacy user name and email, left as empty strings when there is no
	 * context or account info; OK opens the login page with isReset true.
	 */
	public void tipBaiduLogin() {
		String str1 = "";
		String str2 = "";
		if (this.loginContext != null && this.loginContext.getAccountInfo() != null) {
			str1 = this.loginContext.getAccountInfo().getUserName();
			str2 = this.loginContext.getAccountInfo().getEmail();
		}
		TipBaiduLoginViewController tipBaiduLoginViewController = new TipBaiduLoginViewController(this.manager, str1, str2);
		tipBaiduLoginViewController.setOnOkClickListener(
				new TipBaiduLoginViewController.OnOkClickListener() {
					@Override
					public void onClick() {
						UserUpgradeFlow.this.jumpToLoginPage(true);
					}
				});

		this.manager.showNextWithoutStack(tipBaiduLoginViewController, null);
	}

  /**
   * Both actions pass USER_TYPE_91; the DK prompt below differs only in passing USER_TYPE_DK.
   */
  public void tip91UserToUpgrade()
  {
    TagRecorder.onTag(this.manager.getActivity(), AnalyticsTags.getTag(12));

    this.userUpgradeViewController = new UserUpgradeViewController(this.manager);
    this.userUpgradeViewController.setOnUserUpgradeActionListener(
      new UserUpgradeViewController.OnUserUpgradeActionListener()
    {
      @Override
      public void onLoggedIn(String paramAnonymousString)
      {
        UserUpgradeFlow.this.bduss = paramAnonymousString;
        UserUpgradeFlow.this.bindBaiduAccount(1);
      }

      @Override
      public void onFastUpgrade()
      {
        UserUpgradeFlow.this.oneKeyUpgrade(1);
      }
    });

    this.manager.showNext(this.userUpgradeViewController, null);
  }

  public void tipDKUserToUpgrade()
  {
    TagRecorder.onTag(this.manager.getActivity(), AnalyticsTags.getTag(12));

    this.userUpgradeViewController = new UserUpgradeViewController(this.manager);
    this.userUpgradeViewController.setOnUserUpgradeActionListener(
      new UserUpgradeViewController.OnUserUpgradeActionListener()
    {
      @Override
      public void onLoggedIn(String paramAnonymousString)
      {
        UserUpgradeFlow.this.bduss = paramAnonymousString;
        UserUpgradeFlow.this.bindBaiduAccount(2);
      }

      @Override
      public void onFastUpgrade()
      {
        UserUpgradeFlow.this.oneKeyUpgrade(2);
      }
    });

    this.manager.showNext(this.userUpgradeViewController, null);
  }

	/**
	 * OK on the done screen ends the flow through notifyLoginSuccess.
	 */
	private void tipUpgradeSuccess(String userName, String email) {
		TipUpgradeDoneViewController tipUpgradeDoneViewController = new TipUpgradeDoneViewController(this.manager, userName, email);
		tipUpgradeDoneViewController.setOnOkClickListener(
				new TipUpgradeDoneViewController.OnOkClickListener() {
					@Override
					public void onClick() {
						UserUpgradeFlow.this.notifyLoginSuccess();
					}
				});
		this.manager.showNextWithoutStack(tipUpgradeDoneViewController, null);
	}

	/**
	 * isReset only matters for the DK page, where it puts index 0 in the bundle; the Baidu page
	 * always gets an empty bundle.
	 */
	private void jumpToLoginPage(boolean isReset) {
		ViewController viewController;
		Bundle bundle = new Bundle();
		// login type 1 uses the DK login page, any other the Baidu one
		if (ActionStateHelper.getLoginType(this.manager.getActivity()) != 1) {
			viewController = new LoginBaiduViewNewControllerFt(this.manager);
		} else {
			LoginDKViewController loginDKViewController = new LoginDKViewController(this.manager);
			if (isReset) {
				bundle.putInt("bundle_key_index", 0);
			}
			viewController = loginDKViewController;
		}

		this.manager.showNextWithoutStack(viewController, bundle);
	}

	/**
	 * Picks one of three cases: bduss empty and SMS possible starts fast registration; any
	 * non-empty bduss binds at once without checking SMS; empty bduss and no SMS only shows a
	 * toast.
	 */
	private void oneKeyUpgrade(final int userType) {
		TagRecorder.onTag(this.manager.getActivity(), AnalyticsTags.getTag(13));

		if (TextUtils.isEmpty(this.bduss) && NetworkHelper.canSendSms(this.manager.getActivity())) {
			// This loading state is hidden either by onPreActionFail or by fastReg's onFinish.
			this.userUpgradeViewController.loadStatusShow(
				ResourceHelper.getStringId(this.manager.getActivity(), "bdp_dialog_loading_upgrading"));

			// fastReg runs only when ActionStateHelper.runAction executes the task; a pre-action
			// failure shows its message instead.
			ActionTask actionTask = new ActionTask(this.manager.getActivity()) {
				@Override
				protected void onPreActionFail(Context context, int state, String message) {
					ToastUtils.showToast(context, message);
					UserUpgradeFlow.this.userUpgradeViewController.loadStatusHide();
				}

				@Override
				protected void execute(final Context context) {
					UserUpgradeFlow.this.fastReg(userType);
				}
			};
			ActionStateHelper.runAction(this.manager.getActivity(), actionTask);
		} else if (!TextUtils.isEmpty(this.bduss)) {
			bindBaiduAccount(userType);
			LogUtils.debug(getClass(), "bduss is not null.");
		} else {
			LogUtils.debug(getClass(), "can't send sms.");
			ToastUtils.showToast(this.manager.getActivity(),
				ResourceHelper.getStringId(this.manager.getActivity(), "bdp_account_upgrade_fast_can_not_send_sms"));
		}
	}

	private void fastReg(final int userType) {
		// Only the success path continues to binding; onFinish hides the loading state in every
		// case.
		SapiAccountManager.getInstance().getAccountService().fastReg(new SapiCallback<FastRegResult>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(FastRegResult fastRegResult) {
				LogUtils.info("BaiduPlatformSDK", "pass fastReg success");

				TagRecorder.onTag(UserUpgradeFlow.this.manager.getActivity(), AnalyticsTags.getTag(99));

				// bduss comes from the SDK's current session, not from fastRegResult; with no
				// session, nothing is bound.
				SapiAccount sapiAccount = SapiAccountManager.getInstance().getSession();

				if (sapiAccount != null) {
					UserUpgradeFlow.this.bduss = sapiAccount.bduss;
					UserUpgradeFlow.this.bindBaiduAccount(userType);
				} else {
					ToastUtils.showToast(UserUpgradeFlow.this.manager.getActivity(), "bdp_error_fail_register");
				}
			}

			@Override
			public void onFailure(FastRegResult fastRegResult) {
				LogUtils.info("BaiduPlatformSDK", "pass fastReg fail");
				if (fastRegResult != null) {
					ToastUtils.showToast(UserUpgradeFlow.this.manager.getActivity(), fastRegResult.getResultMsg());
				}

				TagRecorder.onTag(UserUpgradeFlow.this.manager.getActivity(), AnalyticsTags.getTag(45));
			}

			@Override
			public void onFinish() {
				UserUpgradeFlow.this.userUpgradeViewController.loadStatusHide();
			}
		});
	}

	/**
	 * Counts as success only when resultCode is 0 and extraData is a LoginContext. For example,
	 * code 1002 is tagged and its message shown, while code 0 with null extraData falls to the
	 * failure branch and only shows the toast, since 0 is below 1000.
	 */
	private void bindBaiduAccount(final int userType) {
		ICallback<Object> iCallback = new ICallback<Object>() {
			@Override
			public void onCallback(int resultCode, String resultMsg, Object extraData) {
				if ((resultCode == 0) && ((extraData instanceof LoginContext))) {
					LoginContext loginContext = (LoginContext) extraData;

					TagRecorder.onTag(UserUpgradeFlow.this.manager.getActivity(), AnalyticsTags.getTag(14));

					if (loginContext.getAccountInfo() == null) {
						UserUpgradeFlow.this.notifyLoginSuccess();
					} else {
						UserUpgradeFlow.this.tipUpgradeSuccess(loginContext.getAccountInfo().getUserName(), loginContext.getAccountInfo().getEmail());
					}
				} else {
					if (resultCode >= 1000) {
						TagRecorder.onTag(UserUpgradeFlow.this.manager.getActivity(), AnalyticsTags.getTag(15));
					}

					ToastUtils.showToast(UserUpgradeFlow.this.manager.getActivity(), resultMsg);
				}

				// Runs after both branches, so the loading state from oneKeyUpgrade is hidden
				// whatever the result.
				UserUpgradeFlow.this.userUpgradeViewController.loadStatusHide();
			}
		};
		// Any userType other than 1 goes to the DK upgrade.
		if (userType == USER_TYPE_91) {
			ActionStateHelper.upgrade91User(this.manager.getActivity(), this.loginContext, this.bduss, iCallback);
		} else {
			ActionStateHelper.upgradeDKUser(this.manager.getActivity(), this.loginContext, this.bduss, iCallback);
		}
	}

	/**
	 * Hands result code 0 and the localized login string to the manager's finish callback.
	 */
	private void notifyLoginSuccess() {
		Context activity = this.manager.getActivity();
		this.manager.setFinishActivityCallbackResult(0, activity.getString(ResourceHelper.getStringId(activity, "bdp_passport_login")), null);
	}
}
