/*
 * Does nothing on click, because the AlertDialog closes itself when its button is pressed.
 */
package com.pellatra.goodfriendapplication.login2;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
