/*
 * Shows an Android text-entry panel with a title, an edit box and OK and Cancel buttons over the
 * game's view, and keeps each committed value in a static table by name. The widgets, the table
 * and the command status are static and reused by every instance, while curText points at the
 * newest instance for the handler and listeners to act on. GraphicsManager.getType() picks the
 * path: type 0 swaps the activity's content view directly, while other types post messages to
 * myHandler, where -1 builds or refreshes widgets, 0 shows the panel and 1 removes it. Results are
 * read through getText(name) and getCommandStatus().
 */
package engineBase.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import engineBase.graphics.GraphicsManager;

import java.util.Hashtable;

public class Text {
    /**
     * The newest instance; the handler and initView's listeners read it when they run, so they act
     * for the latest panel.
     */
    private static Text curText;
    public static final int COMMANDSTATUS_OK = 0;
    public static final int COMMANDSTATUS_CANCLE = 1;
    private static String sureName = "确定";
    private static String cancelName = "取消";

    public static void setButtonName(String sure, String cancel) {
        // Both labels must be non-null or the call is ignored, and new names reach only buttons
        // created afterwards.
        if (sure != null && cancel != null) {
            sureName = sure;
            cancelName = cancel;
        }
    }

    View tempView;
    String tempContent = "";
    Context context;
    String curName;
    /**
     * Maps each name to its last committed text and is shared by all instances. Hashtable rejects
     * null keys and values, so a null name makes the put calls throw.
     */
    private static Hashtable<String, String> text_value = new Hashtable<String, String>();

    private static View view;

    static TextView dec;
    static Button sure;
    static Button cancle;
    static EditText text;
    static boolean isAdded;
    private static int commandStatus;

    /**
     * Created when the class initializes, so the no-argument Handler binds to that thread's Looper
     * and handleMessage runs there.
     */
    private static Handler myHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // Every message first runs initView, so what == -1 only builds or refreshes the
            // widgets; 0 then shows the panel and any other value removes it.
            initView();
            if (msg.what != -1) {
                if (msg.what == 0) {

                    // The game view is only hidden, not removed, and the panel is added on top
                    // with its own layout parameters, so the hide path can bring the game view
                    // back.
                    curText.tempView.setVisibility(View.INVISIBLE);
                    ((Activity) curText.context).addContentView(view, ((LinearLayout) view).getLayoutParams());
                    view.clearFocus();
                    text.requestFocus();
                    text.setFocusable(true);
                } else {

                    ((ViewGroup) view.getParent()).removeView(view);
                    // 重新显示上次的视图
                    curText.tempView.bringToFront();
                    // Restores the game view that the show path hid.
                    curText.tempView.setVisibility(View.VISIBLE);
                }
            }
        }
    };
    /**
     * Static copies of the newest constructor arguments, read by the static initView when the
     * handler runs later.
     */
    static String tempContent2;
    static String tempDec;
    static Context tempContext;

    /**
     *
     * @param context
     * @param sorc    原始的视图
     * @param name    要保存的name
     * @param title   要显示的题目
     * @param conent  编辑框中的内容
     * @param id
     */
    public Text(Context context, View sorc, String name, String title, String conent, int id) {
        super();
        this.context = context;
        this.tempContent = conent;
        this.tempView = sorc;
        this.curName = name;
        tempDec = title;
        tempContent2 = conent;
        tempContext = context;
        // Only the first instance builds the panel; later ones reuse it and swap in a fresh edit
        // box.
        if (view == null) {

            // 类型1时由Handler在界面线程中创建视图
            if (GraphicsManager.getType() == 1) {
                // Type 1 defers construction to initView on the handler's thread, so right after
                // this the static widgets can still be null.
                Message msge = new Message();
                msge.what = -1;
                myHandler.sendMessage(msge);
            } else {
                // Other types build the same layout as initView directly on the calling thread,
                // filled with the title and content.
                LinearLayout vLay = new LinearLayout(context);
                vLay.setOrientation(LinearLayout.VERTICAL);
                vLay.setLayoutParams(new LinearLayout.LayoutParams(
                        FILL_PARENT, FILL_PARENT));

                dec = new TextView(context);
                dec.setText(title);
                dec.setPadding(20, 0, 0, 0);
                text = new EditText(context);
                text.setText(conent);
                LinearLayout hLay = new LinearLayout(context);
                hLay.setGravity(0x11);
                sure = new Button(context);
                sure.setText(sureName);
                cancle = new Button(context);
                cancle.setText(cancelName);
                hLay.addView(sure, new LinearLayout.LayoutParams(WRAP_CONTENT,
                        WRAP_CONTENT));
                hLay.addView(cancle, new LinearLayout.LayoutParams(WRAP_CONTENT,
                        WRAP_CONTENT));
                vLay.addView(dec, new LinearLayout.LayoutParams(FILL_PARENT,
                        WRAP_CONTENT));
                vLay.addView(text, new LinearLayout.LayoutParams(FILL_PARENT,
                        WRAP_CONTENT));
                vLay.addView(hLay, new LinearLayout.LayoutParams(FILL_PARENT,
                        WRAP_CONTENT));
                view = vLay;
            }

        } else {
            if (GraphicsManager.getType() == 1) {
                Message msge = new Message();
                msge.what = -1;
                myHandler.sendMessage(msge);
            } else {
                ((LinearLayout) view).removeView(text);

                // A new EditText replaces the old one at index 1, between the title and the
                // buttons, so nothing typed into the previous panel carries over.
                text = new EditText(context);
                ((LinearLayout) view).addView(text, 1,
                        new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
                dec.setText(title);
                this.setText(tempContent);
            }
        }
        curText = this;
        // For a first instance in type 1, sure is still null because the handler has not run, so
        // the listeners from initView are used; otherwise these listeners are installed, replacing
        // any set earlier.
        if (sure != null) {
            sure.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    commandStatus = COMMANDSTATUS_OK;

                    text_value.put(curName, String.valueOf(text.getText()));
                    // Type 0 restores the saved view directly; other types post 1 so the handler
                    // removes the panel.
                    if (GraphicsManager.getType() == 0) {
                        ((Activity) context).setContentView(tempView);
                    } else {
                        Message msge = new Message();
                        msge.what = 1;
                        myHandler.sendMessage(msge);
                    }
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    commandStatus = COMMANDSTATUS_CANCLE;
                    // Cancel first puts the original content back, so the table records the
                    // starting text rather than the edit.
                    setText(tempContent);
                    text_value.put(curName, String.valueOf(text.getText()));
                    if (GraphicsManager.getType() == 0) {
                        ((Activity) context).setContentView(tempView);
                    } else {
                        Message msge = new Message();
                        msge.what = 1;
                        myHandler.sendMessage(msge);
                    }
                }
            });
        }

        // Messages posted from one thread are handled in order, so in type 1 the -1 sent above is
        // processed before this 0 and the widgets exist when the panel is shown.
        if (GraphicsManager.getType() == 0) {
            ((Activity) context).setContentView(view);
            text.requestFocus();
            text.setFocusable(true);
        } else {
            Message msge = new Message();
            msge.what = 0;
            myHandler.sendMessage(msge);
        }
        // These run right after showing is requested, so until a button is pressed the name reads
        // as "" and the status as CANCLE; in handler mode this happens before the panel even
        // appears.
        text_value.put(name, "");
        commandStatus = COMMANDSTATUS_CANCLE;

    }

    /**
     * Runs at the start of every handler message. The first call builds the layout and its
     * listeners; later calls replace the edit box with a new one holding tempContent2.
     */
    private static void initView() {
        if (view == null) {
            LinearLayout vLay = new LinearLayout(tempContext);
            vLay.setOrientation(LinearLayout.VERTICAL);
            vLay.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT,
                    FILL_PARENT));

            dec = new TextView(tempContext);
            dec.setText(tempDec);
            dec.setPadding(20, 0, 0, 0);
            // This first build leaves the edit box empty; the 0 message runs initView again, and
            // its replace branch fills in tempContent2.
            text = new EditText(tempContext);
            LinearLayout hLay = new LinearLayout(tempContext);
            hLay.setGravity(0x11);
            sure = new Button(tempContext);
            sure.setText(sureName);
            cancle = new Button(tempContext);
            cancle.setText(cancelName);
            hLay.addView(sure, new LinearLayout.LayoutParams(WRAP_CONTENT,
                    WRAP_CONTENT));
            hLay.addView(cancle, new LinearLayout.LayoutParams(WRAP_CONTENT,
                    WRAP_CONTENT));
            vLay.addView(dec, new LinearLayout.LayoutParams(FILL_PARENT,
                    WRAP_CONTENT));
            vLay.addView(text, new LinearLayout.LayoutParams(FILL_PARENT,
                    WRAP_CONTENT));
            vLay.addView(hLay, new LinearLayout.LayoutParams(FILL_PARENT,
                    WRAP_CONTENT));
            view = vLay;

            sure.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    commandStatus = COMMANDSTATUS_OK;

                    text_value.put(curText.curName, String.valueOf(text.getText()));
                    if (GraphicsManager.getType() == 0) {
                        ((Activity) curText.context).setContentView(curText.tempView);
                    } else {
                        Message msge = new Message();
                        msge.what = 1;
                        myHandler.sendMessage(msge);
                    }
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    commandStatus = COMMANDSTATUS_CANCLE;
                    // Cancel restores the newest instance's original content before recording it,
                    // as the instance listeners do.
                    curText.setText(curText.tempContent);
                    text_value.put(curText.curName, String.valueOf(text.getText()));
                    if (GraphicsManager.getType() == 0) {
                        ((Activity) curText.context).setContentView(curText.tempView);
                    } else {
                        Message msge = new Message();
                        msge.what = 1;
                        myHandler.sendMessage(msge);
                    }
                }
            });
        } else {
            ((LinearLayout) view).removeView(text);

            text = new EditText(tempContext);
            ((LinearLayout) view).addView(text, 1,
                    new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));
            dec.setText(tempDec);
            text.setText(tempContent2);
        }
    }

    public void setText(String content) {
        // Writes to the shared static edit box, so it changes whichever panel is current.
        text.setText(content);
    }

    public String getText(String name) {
        // Reading resets the status to CANCLE, so call getCommandStatus before getText to see
        // which button was pressed. Unknown names give "".
        commandStatus = COMMANDSTATUS_CANCLE;

        if (text_value.containsKey(name)) {
            return text_value.get(name);
        } else {
            return "";
        }
    }

    public int getCommandStatus() {
        return commandStatus;
    }

    public static void init() {
    }

    /**
     * Same values as the platform's ViewGroup.LayoutParams WRAP_CONTENT (-2) and FILL_PARENT (-1).
     */
    private static final int WRAP_CONTENT = -2;
    private static final int FILL_PARENT = -1;

    class TextEditLisenter implements TextWatcher {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        public TextEditLisenter() {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            text.setText(s);
        }

        public void afterTextChanged(Editable s) {
            editStart = text.getSelectionStart();
            editEnd = text.getSelectionEnd();
            if (temp.length() > 10) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                text.setText(s);
                text.setSelection(tempSelection);
            }
            temp.toString();


        }
    }

}
