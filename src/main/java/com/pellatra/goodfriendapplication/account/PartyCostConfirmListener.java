/*
 * Confirms the cost dialog of the party form and writes the chosen cost into costText: a typed
 * amount, AA, or free. Only one way may be used. An amount together with a ticked box, both boxes
 * ticked, or nothing entered leaves costText unchanged.
 */
package com.pellatra.goodfriendapplication.account;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import com.marshalchen.common.ui.ToastUtil;

class PartyCostConfirmListener implements DialogInterface.OnClickListener {
    final PartyCreatActivity activity;
    final EditText amountInput;
    final CheckBox aaCheckBox;
    final CheckBox freeCheckBox;

    PartyCostConfirmListener(PartyCreatActivity activity, EditText amountInput, CheckBox aaCheckBox, CheckBox freeCheckBox) {
        this.activity = activity;
        this.amountInput = amountInput;
        this.aaCheckBox = aaCheckBox;
        this.freeCheckBox = freeCheckBox;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String result = amountInput.getText().toString();
        if (!TextUtils.isEmpty(result) && !aaCheckBox.isChecked() && !freeCheckBox.isChecked()) {
            int costNum;
            try {
                // Examples: 50 shows 50元/人, 0 shows the free text, and -3 gets the toast. Text
                // past int range throws as well and ends at -1.
                costNum = Integer.valueOf(result);
            } catch (NumberFormatException e) {
                // Text that is not a decimal int takes the invalid-cost message.
                costNum = -1;
            }
            if (costNum > 0) {
                activity.costText.setText(costNum + "元/人");
                activity.costText.setTextColor(Color.BLACK);
            } else if (costNum == 0) {
                activity.costText.setText("免费");
                activity.costText.setTextColor(Color.BLACK);
            } else {
                ToastUtil.show(activity, "请输入正确的费用");
            }

        } else if (TextUtils.isEmpty(result) && aaCheckBox.isChecked() && !freeCheckBox.isChecked()) {
            // Reached only when AA is ticked alone and no amount is typed.
            activity.costText.setText("AA");
            activity.costText.setTextColor(Color.BLACK);
        } else if (TextUtils.isEmpty(result) && !aaCheckBox.isChecked() && freeCheckBox.isChecked()) {
            // Reached only when the free box is ticked alone and no amount is typed; it shows the
            // same text as a typed 0.
            activity.costText.setText("免费");
            activity.costText.setTextColor(Color.BLACK);
        }
    }
}
