package com.pellatra.goodfriendapplication.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;

import com.pellatra.goodfriendapplication.app.AppServices;
import com.mrwujay.cascade.ThreeCascade;
import com.mrwujay.cascade.ProvinceData;

/**
 * Opens one edit dialog per profile row: 0 nickname, 1 sex, 2 birthday, 3 city, 4 signature. Each
 * dialog listener gets itemView so it can update that row's subtitle.
 */
class ReviseItemClickListener implements AdapterView.OnItemClickListener {
    final AccountReviseActivity activity;

    ReviseItemClickListener(AccountReviseActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, final View itemView, int position, long id) {
        switch (position) {
            default:
                return;

            case 1:
                activity.showSexDialog(itemView);
                return;

            case 2:
                final DatePicker picker = new DatePicker(activity);
                // -1 is MATCH_PARENT for both width and height.
                picker.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                // DatePicker months start at 0, so month 1 here shows February 1960.
                picker.init(1960, 1, 1, null);
                activity.showDialog("\u8BF7\u9009\u62E9\u751F\u65E5", picker, new BirthdayDialogListener(this, picker, itemView));
                return;

            case 0:
                final EditText nicknameInput = new EditText(activity);
                activity.showDialog("\u8BF7\u8F93\u5165\u6635\u79F0", nicknameInput, new NicknameDialogListener(this, nicknameInput, itemView));
                return;

            case 3:
                final ThreeCascade threeCascade = new ThreeCascade(activity);
                threeCascade.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                final ProvinceData areaData = new ProvinceData();
                areaData.load(activity);
                // The same areaData instance goes to the cascade view and to CityDialogListener,
                // which reads its value from that instance on confirm.
                threeCascade.setProvince_data(areaData);
                activity.showDialog("\u8BF7\u9009\u62E9\u6240\u5728\u57CE\u5E02", threeCascade, new CityDialogListener(this, areaData, itemView));
                return;

            case 4:
                final EditText signatureInput = new EditText(activity);
                AppServices.getInstance().inputMethodManager.showSoftInput(signatureInput, 0);
                activity.showDialog("\u8BF7\u8F93\u5165\u4E2A\u4EBA\u7B7E\u540D", signatureInput, new SignatureDialogListener(this, signatureInput, itemView));
                return;
        }
    }
}
