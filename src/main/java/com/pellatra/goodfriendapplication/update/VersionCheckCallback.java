/*
 * Applies UpdateManager's version-check reply. A successful response always overwrites updateText
 * and packageUrl, even when no upgrade is offered. client_upgrade 1 marks an optional background
 * update and 2 a forced foreground one. showDialog and showToastIfLatest come from checkUpdate's
 * isSilent and isAuto.
 */
package com.pellatra.goodfriendapplication.update;

import com.pellatra.goodfriendapplication.network.ResponseCallback;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.UpdateVersion;
import com.marshalchen.common.ui.ToastUtil;

class VersionCheckCallback extends ResponseCallback {
    final UpdateManager updateManager;
    final boolean showDialog;
    final boolean showToastIfLatest;

    VersionCheckCallback(UpdateManager updateManager, boolean isSend,
                         boolean showDialog, boolean showToastIfLatest) {
        super(isSend);
        this.updateManager = updateManager;
        this.showDialog = showDialog;
        this.showToastIfLatest = showToastIfLatest;
    }

    @Override
    public void onSuccess(String json) {
        ApiResponse response = new ApiResponse(json);
        if (response.isSuccess()) {
            UpdateVersion.Response updateResponse = response.parseData(UpdateVersion.Response.class);
            updateManager.updateText = updateResponse.client_upgrade_text;
            updateManager.packageUrl = updateResponse.client_pkg_url;
            if (updateResponse.client_upgrade == 1) {
                updateManager.backgroundDownload = true;
                // When showDialog is false the download starts at once and a toast announces it;
                // when it is true the user chooses in the optional dialog.
                if (showDialog) {
                    updateManager.showOptionalUpdateDialog();
                } else {
                    updateManager.startDownload();
                    ToastUtil.show(updateManager.context, "正在下载最新版本");
                }
            }else if(updateResponse.client_upgrade==2){
                // Forced updates run in the foreground, and this dialog's download button also
                // opens the progress dialog.
                updateManager.backgroundDownload=false;
                updateManager.showUpdateDialog();

            } else if (showToastIfLatest) {
                ToastUtil.show(updateManager.context, "已经是最新版本");
            }
        }
    }
}
