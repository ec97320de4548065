/*
 * Turns the server's version-check reply into DownloadUpdater actions, and reads only successful
 * responses. client_upgrade 1 means an optional update and 2 a forced one. In both cases the text
 * and package URL are copied into the updater before any dialog or download uses them.
 */
package com.pellatra.goodfriendapplication.update;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.UpdateVersion;
import com.marshalchen.common.ui.ToastUtil;

class UpdateCheckCallback extends ResponseCallback {
    final DownloadUpdater updateChecker;
    final boolean showDialog;
    final boolean showToastIfLatest;

    UpdateCheckCallback(DownloadUpdater updateChecker, boolean isSend,
                        boolean showDialog, boolean showToastIfLatest) {
        super(isSend);
        this.updateChecker = updateChecker;
        this.showDialog = showDialog;
        this.showToastIfLatest = showToastIfLatest;
    }

    @Override
    public void onSuccess(String json) {
        ApiResponse response = new ApiResponse(json);
        if (response.isSuccess()) {
            UpdateVersion.Response updateResponse = response.parseData(UpdateVersion.Response.class);
            if (updateResponse.client_upgrade == 1) {
                updateChecker.updateText = updateResponse.client_upgrade_text;
                updateChecker.packageUrl = updateResponse.client_pkg_url;
                // showDialog carries checkUpdate's isSilent: checkUpdate(true, false) shows the
                // optional dialog for client_upgrade 1, while checkUpdate(false, false) starts
                // downloading without asking.
                if (showDialog) {
                    updateChecker.showUpdateDialog();
                } else {
                    updateChecker.startDownload();
                }
            } else if (updateResponse.client_upgrade == 2) {
                updateChecker.updateText = updateResponse.client_upgrade_text;
                updateChecker.packageUrl = updateResponse.client_pkg_url;
                // The forced path ignores both flags and always shows the non-cancelable dialog.
                updateChecker.showForceUpdateDialog();
            } else if (showToastIfLatest) {
                // Reached for any other client_upgrade value, such as 0, and only when
                // showToastIfLatest (isAuto) is true; an unsuccessful response shows nothing.
                ToastUtil.show(updateChecker.context, "已经是最新版本");

            }
        }
    }
}
