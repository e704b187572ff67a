/*
 * Holds a message, a port and a count, and send() runs the work on a new thread only when the
 * count is positive. isSend is true from send() until run() returns, so callers can poll it. The
 * Context is a static shared by every instance and is set through setContext.
 */
package engineBase.util;

import android.content.Context;

/**
 * 发送短信的线程
 *
 */
public class SendSmsThread implements Runnable {
    public static final int SENDWAITTIME = 1000;
    public static final byte SEND_SUCCESS = 0;//发送成功
    public static final byte SEND_USERCANCLE = 1;//用户取消
    public static final byte SEND_FAIL = 2;//发送失败
    public byte state;//当前的状况
    private static Context context = null;
    private int netID = 0;
    private String msg;
    private String port;
    private boolean bRetry = false;
    private int messConut = 0;
    private int smsNum = 0;
    public boolean isSend = false;

    /**
     * 构造函数
     *
     * @param msg     发送的内容
     * @param port    发送的端口
     * @param smsNume 大于0时才发送
     */
    public SendSmsThread(String msg, String port, int smsNume) {
        this.msg = msg;
        this.port = port;
        smsNum = smsNume;
    }

    public static void setContext(Context cont) {
        context = cont;
    }

    public void send() {
        // A count of 0 or less starts no thread and leaves isSend false.
        if (smsNum > 0) {
            isSend = true;
            Thread th = new Thread(this);
            th.start();
        }
    }

    /**
     * 获得短信发送的结果
     *
     * @return
     */
    public byte getResult() {
        return state;
    }

    public void run() {
        sendSMS(port, msg);
        // isSend is cleared only after sendSMS returns.
        isSend = false;

    }

    private byte sendMessage(String dstaddr, String message) {
        byte result = SEND_FAIL;
        return result;
    }

    /**
     * 发送短信
     *
     * @param address
     * @param message
     */
    private void sendSMS(String address, String message) {
    }
}
