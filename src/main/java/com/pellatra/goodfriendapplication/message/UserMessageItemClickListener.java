/*
 * Opens the screen for a tapped user message and passes its msgid as the msgid extra. Circle and
 * article messages open MessageDetailsActivity, friend requests open AddFriendMsgActivity, and
 * other types do nothing. The message is read from the adapter's list by click position, and the
 * new activity is started from the fragment.
 */
package com.pellatra.goodfriendapplication.message;

import android.content.Intent;
import android.view.View;

import zrc.widget.ZrcListView;
import com.pellatra.goodfriendapplication.protocol.MsgList;

class UserMessageItemClickListener implements ZrcListView.OnItemClickListener {

    final UserMessageFragment fragment;

    UserMessageItemClickListener(UserMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
        // This reads the live list from getMessages, which is non-null whenever rows exist, since
        // getCount is 0 while it is null.
        String msgid = fragment.adapter.getMessages().get(position).msgid;
        int type=  fragment.adapter.getMessages().get(position).type;
        if (type== MsgList.MSG_TYPE_CIRCLE) {
            Intent intent = new Intent(fragment.getActivity(), MessageDetailsActivity.class);
            intent.putExtra("msgid", msgid);
            fragment.startActivity(intent);
        }else if (type==MsgList.MSG_TYPE_ADDFRIEND){
            Intent intent = new Intent(fragment.getActivity(), AddFriendMsgActivity.class);
            intent.putExtra("msgid", msgid);
            fragment.startActivity(intent);
        }else if(type== MsgList.MSG_TYPE_ARTICLE){
            Intent intent = new Intent(fragment.getActivity(), MessageDetailsActivity.class);
            intent.putExtra("msgid", msgid);
            fragment.startActivity(intent);
        }
    }
}
