/*
 * Shows and hides one progress dialog kept in a static field, and shows message dialogs whose only
 * button closes them.
 */
package com.pellatra.goodfriendapplication.login2;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtil {
	static ProgressDialog progressDialog;

	//dismiss the dialog
	public static void dismissProgressDialog() {
		// Call this only after showProgressDialog, since the field stays null until then. A second
		// show replaces the reference, so only the latest dialog can be dismissed here.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	//show the dialog
	public static void showProgressDialog(Context context, String message) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

    //show the message
	public static void showMessageDialog(Context context, String message) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setMessage(message);
		alertDialog.setPositiveButton("确定", new EmptyClickListener()).create()
				.show();
	}
}
