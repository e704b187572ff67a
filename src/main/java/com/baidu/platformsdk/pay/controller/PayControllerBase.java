/*
 * Base for pay-center screen controllers: it takes the activity from the view controller manager
 * and builds a handler on the main looper. Dialog show and dismiss calls and loading hides go
 * through that handler, so they run on the UI thread whichever thread calls them. One confirm
 * dialog and one exit dialog are created lazily, reused across calls, and re-laid out on rotation
 * while visible. A refreshed flag is set after each refresh. A pending-operation flag and tag are
 * set by the start-operation methods and cleared on read by consumePendingOperation.
 */
package com.baidu.platformsdk.pay.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.baidu.platformsdk.controller.OrientationDispatcherViewController;
import com.baidu.platformsdk.controller.ViewControllerManager;
import com.baidu.platformsdk.utils.EventTracker;
import com.baidu.platformsdk.utils.ResourceUtils;

/**
 * 计费Controller基类
 */
public abstract class PayControllerBase extends OrientationDispatcherViewController {

    /**
     * Set to true only after startRefresh returns inside refresh and never reset here, so it
     * records whether at least one refresh has completed.
     */
    private boolean refreshed = false;
    /**
     * Raised by both start-operation methods and cleared by consumePendingOperation, so a single
     * start is reported at most once.
     */
    private boolean pendingOperation = false;
    private String operationTag;
    protected Context context;
    private Activity activity;
    /**
     * Built on first use and then reused, so text set by an earlier call stays until a later call
     * overwrites it.
     */
    private PayFixConfirmDialog confirmDialog;
    private ExitPayCenterDialog exitDialog;
    private Handler uiHandler;
    /**
     * The activity is read once here; showPayLoading and the exit dialog use it, while the confirm
     * dialog is built from getActivity().
     */
    public PayControllerBase(ViewControllerManager viewControllerManager) {
        super(viewControllerManager);
        activity = viewControllerManager.getActivity();
        context = activity;
        // Must run in the constructor, because every post helper and dialog method dereferences
        // uiHandler.
        initHandler();
    }

    private void initHandler() {
        // Binding to the main looper is what makes posted runnables run on the UI thread, even
        // when callers are on worker threads.
        uiHandler = new Handler(getContext().getMainLooper());
    }

    public void post(Runnable r) {
        uiHandler.post(r);
    }

    public void postDelayed(Runnable r, long delayMillis) {
        uiHandler.postDelayed(r, delayMillis);
    }

    public void showPayLoading() {
        // Unlike hideLoading, the loading view is shown directly on the calling thread rather than
        // posted.
        loadStatusShow(ResourceUtils.getString(activity, "bdp_dialog_loading_paycenter_tips"));
    }

    public void showLoading(String text) {
        loadStatusShow(text);
    }

    public void hideLoading() {
        // Posted, so a hide requested from a worker thread runs on the UI thread after any UI work
        // queued earlier.
        this.post(new Runnable() {
            @Override
            public void run() {
                loadStatusHide();
            }
        });
    }

    public void hideLoadingDelayed(long delayMillis) {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadStatusHide();
            }
        }, delayMillis);
    }

    /**
     * Null or empty strings leave the dialog's current title, content or button text unchanged.
     * Both listeners are always replaced, even with null. Only show is posted, so the setters take
     * effect on the calling thread before the dialog appears.
     */
    protected void showConfirmDialog(PayFixConfirmDialog.PayCardType payCardType, String title, String desc,
                                     String ensureBtnStr, String cancelBtnStr,
                                     View.OnClickListener ensureListener, View.OnClickListener cancelListener) {
        if (confirmDialog == null) {
            confirmDialog = new PayFixConfirmDialog.Builder(getActivity()).build();
        }

        if (!TextUtils.isEmpty(title)) {
            confirmDialog.setTitle(payCardType, title);
        }

        if (!TextUtils.isEmpty(desc)) {
            confirmDialog.setContent(desc);
        }

        if (!TextUtils.isEmpty(ensureBtnStr)) {
            confirmDialog.setEnsureText(ensureBtnStr);
        }

        if (!TextUtils.isEmpty(cancelBtnStr)) {
            confirmDialog.setCancelText(cancelBtnStr);
        }

        confirmDialog.setEnsureListener(ensureListener);
        confirmDialog.setCancelListener(cancelListener);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                confirmDialog.show();
            }
        });
    }

    /**
     * Same as showConfirmDialog except that the ensure text goes through setAltEnsureText.
     */
    protected void showConfirmDialogAlt(PayFixConfirmDialog.PayCardType payCardType, String title, String desc,
                                        String ensureBtnStr, String cancelBtnStr,
                                        View.OnClickListener ensureListener, View.OnClickListener cancelListener) {
        if (confirmDialog == null) {
            confirmDialog = new PayFixConfirmDialog.Builder(getActivity()).build();
        }

        if (!TextUtils.isEmpty(title)) {
            confirmDialog.setTitle(payCardType, title);
        }

        if (!TextUtils.isEmpty(desc)) {
            confirmDialog.setContent(desc);
        }

        if (!TextUtils.isEmpty(ensureBtnStr)) {
            confirmDialog.setAltEnsureText(ensureBtnStr);
        }

        if (!TextUtils.isEmpty(cancelBtnStr)) {
            confirmDialog.setCancelText(cancelBtnStr);
        }

        confirmDialog.setEnsureListener(ensureListener);
        confirmDialog.setCancelListener(cancelListener);
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                confirmDialog.show();
            }
        });
    }

    protected void dismissConfirmDialog() {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // The null check runs inside the runnable, so a dismiss requested before any
                // dialog was built does nothing.
                if (confirmDialog != null) confirmDialog.dismiss();
            }
        });
    }

    protected abstract void setupView();

    public void onReset() {

    }

    public final boolean isRefreshed() {
        return refreshed;
    }

    /**
     * startRefresh runs first, so if it throws, the refreshed flag keeps its previous value;
     * synchronized keeps concurrent refreshes from interleaving.
     */
    protected synchronized <T> void refresh(T data) {
        startRefresh(data);
        refreshed = true;
    }

    public void showExitDialog() {
        if (exitDialog == null) {
            // Built once; both listeners close over the exitDialog field, which is assigned before
            // either button can be clicked.
            exitDialog = new ExitPayCenterDialog.Builder(activity).
                    setEnsureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The close event is recorded before the activity is finished.
                            EventTracker.getInstance(getContext()).onEvent("cashier_close");
                            finishActivityFromController();
                            exitDialog.dismiss();
                        }
                    }).
                    setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitDialog.dismiss();
                        }
                    }).
                    build();
        }
        // Shown directly on the calling thread, not through uiHandler.
        exitDialog.show();
    }

    @Override
    protected void onScreenOrientationChanged() {
        super.onScreenOrientationChanged();
        // Only a dialog that exists and is currently showing is re-laid out for the new
        // orientation.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.adjustLayout();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.adjustLayout();
        }
    }

    public String getOperationTag() {
        return operationTag;
    }

    /**
     * Read-and-clear: the first call after a start returns true and later calls return false until
     * the next start.
     */
    public boolean consumePendingOperation() {
        boolean result = pendingOperation;
        pendingOperation = false;
        return result;
    }

    /**
     * Passed to onPartOperation to tell a pay action apart from any other action.
     */
    public static final int PART_OPERATION_PAY = 0;//支付操作事件
    public static final int PART_OPERATION_OTHER = 1;//除支付操作事件

    public void startPayOperation(String tag) {
        // Flag and tag are set before the hook runs, so anything it triggers already sees the new
        // tag through getOperationTag.
        pendingOperation = true;
        operationTag = tag;
        onPartOperation(PART_OPERATION_PAY);
    }

    public void startOtherOperation(String tag) {
        pendingOperation = true;
        operationTag = tag;
        onPartOperation(PART_OPERATION_OTHER);
    }

}
