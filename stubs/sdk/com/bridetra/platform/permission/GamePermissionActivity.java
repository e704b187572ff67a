// Stand-in for the Duoku platform SDK's GamePermissionActivity (com.bridetra.platform.permission),
// which no registry serves: asks for the storage permissions through PermissionUtil, hands the
// result to the listener PermissionUtil.applyPermission stored, and closes.
package com.bridetra.platform.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bridetra.platform.util.PermissionUtil;

public class GamePermissionActivity extends Activity {
	private static PermissionUtil.OnApplyPermissionListener callBack;
	private PermissionUtil permissionUtil;

	public static void setCallBack(PermissionUtil.OnApplyPermissionListener listener) {
		callBack = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		permissionUtil = new PermissionUtil(this);
		permissionUtil.setOnApplyPermissionListener(new PermissionUtil.OnApplyPermissionListener() {
			@Override
			public void onAfterApplyAllPermission(boolean isPermissionOwned) {
				finish();
				if (callBack != null)
					callBack.onAfterApplyAllPermission(isPermissionOwned);
			}
		});
		permissionUtil.requestPermissionsSimple();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		permissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		permissionUtil.onActivityResult(requestCode, resultCode, data);
	}
}
