/*
 * Checks and requests the two external-storage runtime permissions for an Activity and reports the
 * outcome through OnApplyPermissionListener. The static applyPermission checks the current grants
 * and, if any is missing, hands the listener to GamePermissionActivity and starts it; otherwise it
 * reports success at once. An instance keeps a list of PermissionBean entries that
 * requestPermissionsSimple fills and then requests in one system call under
 * PERMISSION_STORAGE_GROUP_TAG. The host Activity must forward onRequestPermissionsResult and
 * onActivityResult, which show a rationale or settings dialog on denial and loop back into
 * requestPermissions until everything is granted or the user cancels and the Activity finishes.
 */
package com.bridetra.platform.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.bridetra.platform.permission.GamePermissionActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    public static final String EXPLAIN_STORAGE = "需要您允许我们读写你的存储卡，以方便我们临时保存一些数据";

    public static final int PERMISSION_STORAGE_GROUP_TAG = 30001;        // 手机存储组权限，其中包括了WRITE_EXTERNAL_STORAGE和READ_EXTERNAL_STORAGE权限

    /**
     * Request code for the app settings screen; onActivityResult matches it to know the user is
     * coming back from settings.
     */
    private static final int REQUEST_OPEN_APPLICATION_SETTINGS_CODE = 99;

    private static final String TAG = "PermissionUtil";

    /**
     * Returns true only when GamePermissionActivity was started to ask for missing permissions.
     * When activity is null, the API level is below 23, or both storage permissions are already
     * held, the listener is called with true right away and false is returned.
     */
    public static boolean applyPermission(final Activity activity, OnApplyPermissionListener listener) {
        if (activity == null || android.os.Build.VERSION.SDK_INT < 23) {
            listener.onAfterApplyAllPermission(true);
            return false;
        }

        PermissionUtil permissionUtil = new PermissionUtil(activity);
        boolean[] result = permissionUtil.check();
        boolean isGranted = false;
        // The loop stops at the first entry that is false, so isGranted ends true when at least
        // one permission is missing; e.g. result {true, false} stops after i = 1 with isGranted
        // true.
        for (int i = 0; i < result.length && !isGranted; i++) {
            isGranted = !result[i];
        }
        if (isGranted) {
            Intent intent = new Intent(activity, GamePermissionActivity.class);
            // The listener is handed over statically before startActivity, so it is already in
            // place when the new Activity runs.
            GamePermissionActivity.setCallBack(listener);
            activity.startActivity(intent);
            return true;
        } else {
            listener.onAfterApplyAllPermission(true);
            return false;
        }
    }


    /**
     * 申请SDCard读写权限信息类实例
     */
    public static class PermissionBean {
        public String name;  // 权限名称
        public String permission;  // 权限名称
        public String explain;  // 权限说明
        /**
         * Group code carried with each entry; requestPermissions copies it, but the system request
         * itself always uses PERMISSION_STORAGE_GROUP_TAG.
         */
        public int requestCode;

        public PermissionBean(String name, String permission, String explains, int requestCode) {
            this.name = name;
            this.permission = permission;
            this.explain = explains;
            this.requestCode = requestCode;
        }
    }

    private MyLogger mLog = MyLogger.getLogger(TAG);

    private Activity mActivity;
    private OnApplyPermissionListener mOnApplyPermissionListener;

    /**
     * Filled by setRequestPermissionsSimple and read by the request, result and lookup methods;
     * the dialogs look up their texts here by permission string.
     */
    private List<PermissionBean> mPermissionBeans = new ArrayList<PermissionBean>();

    public PermissionUtil(Activity act) {
        this.mActivity = act;
    }

    /**
     * Every call shown in this class passes true.
     */
    public interface OnApplyPermissionListener {
        void onAfterApplyAllPermission(boolean isPermissionOwned);
    }

    /**
     * Both branches build the same storage entry, so any permission name gets the storage label,
     * explanation and group code.
     */
    private PermissionBean createBean(String permissionName) {
        if (permissionName.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permissionName.equals(Manifest.permission.READ_EXTERNAL_STORAGE))
            return new PermissionBean("存储空间", permissionName, EXPLAIN_STORAGE, PERMISSION_STORAGE_GROUP_TAG);

        return new PermissionBean("存储空间", permissionName, EXPLAIN_STORAGE, PERMISSION_STORAGE_GROUP_TAG);
    }

    public void setOnApplyPermissionListener(OnApplyPermissionListener listener) {
        this.mOnApplyPermissionListener = listener;
    }

    /**
     * Appends one entry per name; null or empty input leaves the list unchanged.
     */
    private void setRequestPermissions(String[] permissions) {
        if (permissions == null || permissions.length == 0)
            return;

        for (String perm : permissions) {
            mPermissionBeans.add(createBean(perm));
        }
    }

    /**
     * Appends the write and read storage entries without clearing the list, so each call adds two
     * more; check and requestPermissionsSimple both call it.
     */
    private void setRequestPermissionsSimple() {
        mPermissionBeans.add(new PermissionBean("存储空间", Manifest.permission.WRITE_EXTERNAL_STORAGE, EXPLAIN_STORAGE, PERMISSION_STORAGE_GROUP_TAG));
        mPermissionBeans.add(new PermissionBean("存储空间", Manifest.permission.READ_EXTERNAL_STORAGE, EXPLAIN_STORAGE, PERMISSION_STORAGE_GROUP_TAG));
    }

    /**
     * Fills the list and returns, in list order, whether each entry is granted. With a null
     * activity every slot keeps Java's default false, so every entry counts as missing.
     */
    private boolean[] check() {
        setRequestPermissionsSimple();

        boolean[] result = new boolean[mPermissionBeans.size()];

        for (int i = 0; i < mPermissionBeans.size(); i++) {
            if (mActivity != null) {
                result[i] = ContextCompat.checkSelfPermission(mActivity, mPermissionBeans.get(i).permission) == PackageManager.PERMISSION_GRANTED;
            }
        }
        return result;
    }

    /**
     * As soon as one entry is found missing, every listed permission is requested in a single
     * system call. The group code lets onRequestPermissionsResult recognise the answer.
     */
    private void requestPermissions() {
        try {
            int len = mPermissionBeans.size();

            String[] permissions = new String[len];
            String[] permissionExplains = new String[len];
            int[] requestCodes = new int[len];

            for (int i = 0; i < len; i++) {
                PermissionBean permissionBean = mPermissionBeans.get(i);
                permissions[i] = permissionBean.permission;
                permissionExplains[i] = permissionBean.explain;
                requestCodes[i] = permissionBean.requestCode;
            }

            // When nothing is missing, no system prompt appears, so the listener is told directly
            // here instead of through onRequestPermissionsResult.
            boolean allGranted = true;
            for (PermissionBean permissionBean : mPermissionBeans) {
                if (ContextCompat.checkSelfPermission(mActivity, permissionBean.permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, permissions, PERMISSION_STORAGE_GROUP_TAG);
                    allGranted = false;
                    break;
                }
            }
            if (allGranted && mOnApplyPermissionListener != null)
                mOnApplyPermissionListener.onAfterApplyAllPermission(true);
        } catch (Throwable e) {
            // Any exception or error raised above is only logged by its message, and the listener
            // is not called from this method.
            mLog.e(e.getMessage());
        }
    }

    /**
     * Instance entry point: fills the list with the two storage permissions, then requests
     * whichever are missing.
     */
    public void requestPermissionsSimple() {
        setRequestPermissionsSimple();
        requestPermissions();
    }

    /**
     * 处理权限请求响应结果
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only answers to the group request are handled; other request codes are ignored. An empty
        // grantResults array, which the system delivers when a request is cancelled, makes the
        // loop do nothing.
        if (requestCode == PERMISSION_STORAGE_GROUP_TAG) {
            // Each granted entry checks the whole list again, and the loop ends once the listener
            // has been called, so it is called at most once for a single result.
            for (int i = 0; i < grantResults.length; i++) {
                if (PackageManager.PERMISSION_DENIED != grantResults[i]) {
                    if (isAllRequestedPermissionGranted())  // 执行回调告知权限申请结束
                    {
                        if (mOnApplyPermissionListener != null)
                            mOnApplyPermissionListener.onAfterApplyAllPermission(true);
                        break;
                    }
                    continue;
                } else if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                    // After a denial, the rationale flag decides which dialog appears. When it is
                    // true, the system will still prompt, so the user confirms and
                    // requestPermissions runs again. When it is false, further requests are not
                    // shown to the user, so the user is sent to the app settings screen instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permissions[i])) {
                        // 可以继续请求授权
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setTitle("权限申请")
                                .setMessage(findPermissionExplain(permissions[i]))
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestPermissions();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mActivity.finish();
                                    }
                                });
                        // Not cancelable, so the user must pick a button; the negative button
                        // finishes the host Activity.
                        builder.setCancelable(false);
                        builder.show();
                        // Only the first denied entry produces a dialog for this result.
                        break;
                    } else {
                        // 不能继续请求授权，需要打开设置界面手动开启
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setTitle("权限申请")
                                .setMessage("请在打开的窗口的权限中开启" + findPermissionName(permissions[i]) + "权限，以正常使用本应用")
                                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The settings screen is started for a result with code
                                        // 99, so the return comes back through onActivityResult.
                                        openApplicationSettings(REQUEST_OPEN_APPLICATION_SETTINGS_CODE);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mActivity.finish();
                                    }
                                });
                        builder.setCancelable(false);
                        builder.show();
                        break;
                    }
                }
            }
        }
    }

    /**
     * The host Activity must forward this call. After the user returns from settings, the grants
     * are checked again; if some are still missing, the request cycle starts over.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_OPEN_APPLICATION_SETTINGS_CODE)      // 从设置界面返回
        {
            if (isAllRequestedPermissionGranted())  // 权限都已申请成功
            {
                if (mOnApplyPermissionListener != null)
                    mOnApplyPermissionListener.onAfterApplyAllPermission(true);
            } else {
                // 申请权限
                requestPermissions();
            }
        }
    }

    /**
     * 判断所有申请的权限是否都已成功获得。无论是之前已申请成功还是此次申请成功都算。
     */
    public boolean isAllRequestedPermissionGranted() {
        // Below API 23 permissions are granted at install time, so the list is not checked.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            mLog.d("The api level of system is lower than 23, so run app logic directly.");
            return true;
        }
        // An empty list passes, so this returns true before any permission has been added.
        for (PermissionBean permissionBean : mPermissionBeans) {
            if (ContextCompat.checkSelfPermission(mActivity, permissionBean.permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 打开本app的系统详情设置界面
     *
     * @param requestCode 回调时使用的请求码
     * @return 是否成功打开
     */
    private boolean openApplicationSettings(int requestCode) {
        // Opens the system detail page of this package through a package: URI. If starting it
        // throws, the error is logged and false is returned; the dialog button that calls this
        // ignores the result.
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + mActivity.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            mActivity.startActivityForResult(intent, requestCode);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, "", e);
        }
        return false;
    }


    /**
     * 根据权限名称查找相对应的说明
     *
     * @param permission 权限名称
     * @return 权限说明，没找到时返回为null
     */
    private String findPermissionExplain(String permission) {
        // Linear search for the first entry with an equal permission string; returns null when
        // none matches, for example while the list is still empty.
        if (mPermissionBeans != null) {
            for (PermissionBean permissionBean : mPermissionBeans) {
                if (permissionBean != null && permissionBean.permission != null && permissionBean.permission.equals(permission))
                    return permissionBean.explain;
            }
        }
        return null;
    }

    /**
     * Same search as findPermissionExplain, but returns the display name used in the settings
     * dialog message.
     */
    private String findPermissionName(String permission) {
        if (mPermissionBeans != null) {
            for (PermissionBean permissionBean : mPermissionBeans) {
                if (permissionBean != null && permissionBean.permission != null && permissionBean.permission.equals(permission))
                    return permissionBean.name;
            }
        }
        return null;
    }

    /**
     * Checks all given permissions have been granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // The API check runs first, so a null context throws only on API 23 and above. An empty
        // permissions argument skips the loop and returns true.
        if (Build.VERSION.SDK_INT < 23) {
            Log.w(TAG, "hasPermissions: API version < M, returning true by default");
            return true;
        }
        if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
