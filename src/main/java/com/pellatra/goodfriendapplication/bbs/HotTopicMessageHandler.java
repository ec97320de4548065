/*
 * Routes messages on the hot-topic fragment's handler. A SEND_RECORD_COMPLETE message carries the
 * recording URL under "recordurl" and is sent as a type 2 comment; any other message is ignored.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.os.Handler;
import android.os.Message;

class HotTopicMessageHandler extends Handler {
    final HotTopicFragment fragment;
    HotTopicMessageHandler(HotTopicFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            case HotTopicFragment.SEND_RECORD_COMPLETE:
                String url_record = msg.getData().getString("recordurl");
                // A missing "recordurl" yields null, which is still passed on as the content.
                fragment.sendComent(url_record,2);
                break;
        }
    }
}
