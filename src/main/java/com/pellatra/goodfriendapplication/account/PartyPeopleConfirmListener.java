/*
 * Confirms the people-count dialog. A positive whole number is written to peopleNumText in black;
 * anything else typed shows a toast; an empty field changes nothing.
 */
package com.pellatra.goodfriendapplication.account;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import com.marshalchen.common.ui.ToastUtil;

class PartyPeopleConfirmListener implements DialogInterface.OnClickListener {
    final PartyCreatActivity activity;
    final EditText countInput;

    PartyPeopleConfirmListener(PartyCreatActivity activity, EditText countInput) {
        this.activity = activity;
        this.countInput = countInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String result = countInput.getText().toString();
        if (!TextUtils.isEmpty(result)) {
            // Text that is not a decimal int counts as 0, which takes the invalid-count message.
            int peopleNum;
            try {
                peopleNum = Integer.valueOf(result);
            } catch (NumberFormatException e) {
                peopleNum = 0;
            }
            // Examples: 12 shows 12, while 0 or -2 get the toast.
            if (peopleNum > 0) {
                activity.peopleNumText.setText("" + peopleNum);
                activity.peopleNumText.setTextColor(Color.BLACK);
            } else {
                ToastUtil.show(activity, "请输入正确的人数");
            }
        }
    }
}
