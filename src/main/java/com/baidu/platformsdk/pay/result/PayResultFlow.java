/*
 * Drives the end of a payment. It publishes a pending result, then polls the server through
 * PayAction.queryPayResult until it gets a final status, an error or the capped timeout. It then
 * shows a PayResultDialog and sets the activity callback result: 0 for success, -3002 for fail,
 * cancel or notSupport, and -3003 when still submitting. Polling runs on ProcessHandler: message 0
 * issues one query and message 1 cancels. Its cancelled and done flags keep a late cancel or
 * response from reporting a second result. Per-channel analytics are recorded when the result is
 * shown.
 */
package com.baidu.platformsdk.pay.result;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.baidu.platformsdk.DiscardCallback;
import com.baidu.platformsdk.ICallback;
import com.baidu.platformsdk.PayOrderInfo;
import com.baidu.platformsdk.action.PayAction;
import com.baidu.platformsdk.analytics.BiRecorder;
import com.baidu.platformsdk.analytics.TagBuilder;
import com.baidu.platformsdk.analytics.TagRecorder;
import com.baidu.platformsdk.controller.ViewControllerManager;
import com.baidu.platformsdk.pay.channel.PayChannel;
import com.baidu.platformsdk.pay.coder.PayResponse;
import com.baidu.platformsdk.pay.model.PaymentInfo;
import com.baidu.platformsdk.resource.ResourceHelper;
import com.baidu.platformsdk.utils.EventTracker;
import com.baidu.platformsdk.utils.LogUtils;
import com.baidu.platformsdk.widget.LoadingDialog;

import java.util.Hashtable;

/**
 * 支付结果流程控制
 */
public class PayResultFlow {

    // 一次支付最大的轮询超时时间，3分钟
    private static final int PAY_RESULT_TIME_OUT_MAX = 180;

    /**
     * Supplies the activity used for dialogs, strings, the "order" intent extra and the callback
     * result.
     */
    private ViewControllerManager viewManager;
    // 初始支付结果状态
    private PayResultState resultState;
    // 订单信息
    private PaymentInfo payInfo;
    // 超时时间（毫秒）
    private long timeoutMillis;
    // 结果提示文案
    private String message;
    /**
     * When null, the success and failure analytics are both skipped.
     */
    private PayChannel channel;

    /**
     * Shown by startProcess only when showLoading is true; hidden when a polled result is reported
     * and in destroy2.
     */
    public LoadingDialog loadingDialog;
    private ProcessHandler processHandler;
    private boolean showLoading = true;

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
    //支付模式

    private int payMode;

    /**
     * The timeout is capped at PAY_RESULT_TIME_OUT_MAX before converting to milliseconds: 300
     * seconds gives 180000 and 60 gives 60000. This constructor leaves payMode at 0.
     */
    public PayResultFlow(ViewControllerManager viewManager, PayResultState resultState, PaymentInfo payInfo,
                         PayChannel channel, int timeoutSeconds, String message, String payTag) {
        this.viewManager = viewManager;
        this.resultState = resultState;
        this.payInfo = payInfo;
        this.timeoutMillis = (timeoutSeconds > PAY_RESULT_TIME_OUT_MAX ?
                PAY_RESULT_TIME_OUT_MAX : timeoutSeconds) * 1000;
        this.message = message;
        this.channel = channel;
        this.processHandler = new ProcessHandler(this, payTag);
        this.loadingDialog = new LoadingDialog(viewManager.getActivity());
    }
    public PayResultFlow(ViewControllerManager viewManager, PayResultState resultState, PaymentInfo payInfo,
                         PayChannel channel, int timeoutSeconds, String message, String payTag, int payMode) {
        this.viewManager = viewManager;
        this.resultState = resultState;
        this.payInfo = payInfo;
        this.timeoutMillis = (timeoutSeconds > PAY_RESULT_TIME_OUT_MAX ?
                PAY_RESULT_TIME_OUT_MAX : timeoutSeconds) * 1000;
        this.message = message;
        this.channel = channel;
        this.processHandler = new ProcessHandler(this, payTag);
        this.loadingDialog = new LoadingDialog(viewManager.getActivity());

        // Read only by trackSuccess to choose between the two AliPay success events.
        this.payMode = payMode;
    }

    public void start() {
        // A zero timeout or a state that is already final skips polling and shows the result at
        // once. done is set so a later cancel message is ignored.
        if (timeoutMillis == 0 || resultState == PayResultState.fail || resultState == PayResultState.cancel ||
                resultState == PayResultState.notSupport) {
            processHandler.done = true;
            this.finish(resultState, message, null);
            return;
        }

        // The pending -3003 result is recorded before polling starts, so the callback already
        // holds it if the activity closes mid-poll.
        setSubmitResult();

        processHandler.startProcess();
    }

    public void cancel() {
        if (processHandler != null) {
            // Handled asynchronously as message 1; it reports cancel only if no result has been
            // reported yet.
            processHandler.cancelProcess();
        }
    }

    /**
     * Created with the no-argument Handler constructor, so messages run on the looper of the
     * thread that constructs the flow. startProcess queues the first poll. Each pending reply
     * schedules the next one until a result is reported through notifyResult.
     */
    private static class ProcessHandler extends Handler {
        // 每次轮询结果的时间间隔(ms)
        private static final long TIMEOUT_MS = 3000;
        private static final int RETRY_COUNT = 2;
        private String payTag;

        private long startTime;
        /**
         * Reset to TIMEOUT_MS on every startProcess; each follow-up poll waits this long, or the
         * remaining time if that is shorter.
         */
        private long pollIntervalMillis = TIMEOUT_MS;
        /**
         * Set only by the cancel message; makes handleQueryResult drop responses that arrive
         * afterwards.
         */
        private boolean cancelled = false;
        /**
         * Set whenever a result is reported, so a later cancel message does not show a second
         * result.
         */
        private boolean done = false;
        private PayResultFlow owner;

        public ProcessHandler(PayResultFlow owner, String payTag) {
            this.owner = owner;
            this.payTag = payTag;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // The callback is wrapped and, when the query is issued, handed to the view
                // manager, which keeps it alongside its other discard callbacks.
                DiscardCallback discardCallback = DiscardCallback.wrapDiscard(new ICallback<PayResponse>() {
                    @Override
                    public void onCallback(int resultCode, String resultMsg, PayResponse data) {
                        handleQueryResult(resultCode, resultMsg, data);
                    }
                });
                boolean queryResult = PayAction.queryPayResult(owner.viewManager.getActivity(), payTag, discardCallback);
                if (!queryResult) {
                    // If the query could not be issued, the payment is reported as still
                    // submitting instead of retrying.
                    notifyResult(PayResultState.submit, null, null);
                } else {
                    owner.viewManager.appendDiscardCallback(discardCallback);
                }

            } else if (msg.what == 1) {
                if (cancelled || done) {
                    return;
                }
                notifyResult(PayResultState.cancel, null, null);
                cancelled = true;
                // Queued polls are dropped so no further query is sent after cancelling.
                removeMessages(0);
            }
        }

        public void cancelProcess() {
            sendEmptyMessage(1);
        }

        public void startProcess() {
            cancelled = false;
            done = false;
            if (owner.showLoading) {
                owner.loadingDialog.loadStatusShow(
                        ResourceHelper.getStringId(owner.viewManager.getActivity(), "bdp_dialog_loading_pay_result")
                );
            }
            pollIntervalMillis = TIMEOUT_MS;
            // elapsedRealtime is monotonic, so wall-clock changes cannot stretch or shrink the
            // timeout.
            startTime = SystemClock.elapsedRealtime();
            sendEmptyMessage(0);
        }

        private void handleQueryResult(int resultCode, String resultMsg, PayResponse data) {
            if (cancelled) {
                return;
            }
            if (resultCode == 0 && data != null) {
                int payStatus = data.getStatus();
                // Status 0 means pending, 1 success, and any other value failure.
                if (payStatus == 0) {
                    long remainingTime = owner.timeoutMillis - (SystemClock.elapsedRealtime() - startTime);
                    LogUtils.log(getClass().getSimpleName(), "remainingTime:" + remainingTime);
                    if (remainingTime <= 0) {
                        notifyResult(PayResultState.submit, null, data.getExtraInfo());
                    } else {
                        // The last wait is shortened to what remains: with a 10000 ms timeout and
                        // 8500 ms elapsed, the next poll is sent after 1500 ms instead of 3000.
                        long sendTime = pollIntervalMillis < remainingTime ? pollIntervalMillis : remainingTime;
                        sendEmptyMessageDelayed(0, sendTime);
                    }
                } else if (payStatus == 1) {
                    notifyResult(PayResultState.success, data.getMessage(), data.getExtraInfo());
                } else {
                    notifyResult(PayResultState.fail, data.getMessage(), null);
                }
            } else {
                // A failed query or an empty response is reported as still submitting, not as
                // failure.
                notifyResult(PayResultState.submit, null, null);
            }
        }

        private void notifyResult(PayResultState resultState, String message, String failMag) {
            // done is set before finish so a cancel message queued meanwhile is ignored. The third
            // argument becomes the dialog's extra text, on success as well as failure.
            done = true;
            owner.finish(resultState, message, failMag);
            owner.loadingDialog.loadStatusHide();
        }

        public void destroy() {
            // Removes only queued polls; the flags are left as they are.
            removeMessages(0);
        }
    }

    /**
     * 显示支付正在提交对话框
     */
    public void showSubmitDialog() {
        if (TextUtils.isEmpty(message)) {
            // Overwrites the message field with the default submit text when it is empty.
            message = viewManager.getActivity().getString(
                    ResourceHelper.getStringId(viewManager.getActivity(), "bdp_passport_pay_submit"));
        }
        PayResultDialog d = new PayResultDialog(
                viewManager.getActivity(),
                PayResultState.submit,
                new SpannableString(message),
                null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewManager.finishActivity();
            }
        });
        d.show();
        PayOrderInfo mOrderInfo = viewManager.getActivity().getIntent().getParcelableExtra("order");
        viewManager.setActivityCallbackResult(-3003,
                message, mOrderInfo);
    }

    /**
     * 设置支付正在提交
     */
    private void setSubmitResult() {
        PayOrderInfo mOrderInfo = viewManager.getActivity().getIntent().getParcelableExtra("order");
        // Uses a local copy, so an empty message field stays empty and finish can still pick the
        // default text for the final state.
        String submitMsg = message;
        if (TextUtils.isEmpty(submitMsg)) {
            submitMsg = viewManager.getActivity().getString(
                    ResourceHelper.getStringId(viewManager.getActivity(), "bdp_passport_pay_submit"));
        }
        viewManager.setActivityCallbackResult(-3003,
                submitMsg, mOrderInfo);
    }

    /**
     * The message parameter shadows the field, so the defaults filled in here affect only this
     * call.
     */
    private void finish(PayResultState resultState, String message, String failMsg) {
        SpannableString tip;

        Context context = viewManager.getActivity();
        int resultCode = -3003;

        switch (resultState) {
            case success:
                trackSuccess();
                if (TextUtils.isEmpty(message)) {
                    message = viewManager.getActivity().getString(
                            ResourceHelper.getStringId(viewManager.getActivity(), "bdp_passport_pay"));
                }
                String title = payInfo.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    // The title is put into the success string, then ", " and the message are
                    // appended.
                    String content = viewManager.getActivity().getString(
                            ResourceHelper.getStringId(viewManager.getActivity(), "bdp_paycenter_pay_result_notify_success_tip"),
                            title) + ", " + message;
                    // Only the first occurrence of the title is coloured. The -1 check covers a
                    // format string that does not contain it.
                    int start = content.indexOf(title);
                    tip = new SpannableString(content);
                    if (start != -1) {
                        tip.setSpan(new ForegroundColorSpan(context.getResources().getColor(ResourceHelper.getColorId(context, "bdp_orange"))), start,
                                start + title.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    tip = new SpannableString(message);
                }
                resultCode = 0;
                break;
            case fail:
            case cancel:
            case notSupport:
                trackFailure();
                if (TextUtils.isEmpty(message)) {
                    message = viewManager.getActivity().getString(
                            ResourceHelper.getStringId(viewManager.getActivity(), "bdp_passport_pay_fail"));
                }
                tip = new SpannableString(message);
                resultCode = -3002;
                break;
            case submit:
            default:
                if (TextUtils.isEmpty(message)) {
                    message = viewManager.getActivity().getString(
                            ResourceHelper.getStringId(viewManager.getActivity(), "bdp_passport_pay_submit"));
                }
                tip = new SpannableString(message);
                resultCode = -3003;
                break;
        }
        PayResultDialog d = new PayResultDialog(viewManager.getActivity(),
                resultState, tip, failMsg,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewManager.finishActivity();
                    }
                });
        d.show();
        // The order is read back from the activity intent so the callback result carries the
        // original order info.
        PayOrderInfo mOrderInfo = viewManager.getActivity().getIntent().getParcelableExtra("order");
        viewManager.setActivityCallbackResult(resultCode, message, mOrderInfo);

    }

    private void trackSuccess() {
        // With no channel, even the generic pay_success event is skipped.
        if (channel == null) {
            return;
        }
        Activity activity = viewManager.getActivity();
        EventTracker.getInstance((Context) activity).onEvent("pay_success");
        if ("AliPay".equals(channel.getChannelId())) {
            // payMode 1 and 0 choose between the two AliPay events; any other value records only
            // the generic success.
            if (payMode == 1) {
                EventTracker.getInstance((Context) activity).onEvent("pay_alipayfast_success");
            } else if (payMode == 0) {
                EventTracker.getInstance((Context) activity).onEvent("pay_alipayquick_success");
            }
        } else if ("WeixinWallet".equals(channel.getChannelId())) {
            EventTracker.getInstance((Context) activity).onEvent("pay_wechat_success");
        } else if ("QQWalletPay".equals(channel.getChannelId())) {
            EventTracker.getInstance((Context) activity).onEvent("pay_qqpurse_success");
        } else if ("QuickPay".equals(channel.getChannelId())) {
            TagRecorder.onTag(viewManager.getActivity(), TagBuilder.create(220).setStatus(true));
        } else if ("YiBaoCashCardPay".equals(channel.getChannelId())) {
            TagRecorder.onTag(viewManager.getActivity(), TagBuilder.create(222).setStatus(true));
        } else if ("KubiPay".equals(channel.getChannelId())) {
            TagRecorder.onTag(viewManager.getActivity(), TagBuilder.create(224).setStatus(true));
        } else if ("WeixinQr".equals(channel.getChannelId())) {
            Hashtable<String, String> biParam = new Hashtable<String, String>();
            biParam.put("actionname", "pay_weixin_qr_sucess");
            BiRecorder.record("sdkvdetail", biParam);
        } else if ("AliQrPay".equals(channel.getChannelId())) {
            Hashtable<String, String> biParam = new Hashtable<String, String>();
            biParam.put("actionname", "pay_ali_qr_sucess");
            BiRecorder.record("sdkvdetail", biParam);
        }
    }

    private void trackFailure() {
        if (channel == null) {
            return;
        }
        // Failures are recorded only for the two QR channels.
        if ("WeixinQr".equals(channel.getChannelId())) {
            Hashtable<String, String> biParam = new Hashtable<String, String>();
            biParam.put("actionname", "pay_weixin_qr_fail");
            BiRecorder.record("sdkvdetail", biParam);
        } else if  ("AliQrPay".equals(channel.getChannelId())) {
            Hashtable<String, String> biParam = new Hashtable<String, String>();
            biParam.put("actionname", "pay_ali_qr_fail");
            BiRecorder.record("sdkvdetail", biParam);
        }
    }

    /**
     * Drops queued polls and hides the loading dialog.
     */
    public void destroy2() {
        if (processHandler != null) {
            processHandler.destroy();
        }
        if (loadingDialog != null) {
            loadingDialog.loadStatusHide();
        }
    }
}
