/*
 * Backs the user message list and, as an item click listener, toggles row checkboxes in selection
 * mode. UserMessageRefreshCallback replaces the message list through setMessages.
 * UserMessageLoadMoreCallback appends to the same list it gets from getMessages, so the stored
 * list is shared and must accept addAll. Each row is bound by message type: circle, article and
 * friend request messages each decode their data into their own class, then fill the title,
 * content, time and avatar.
 */
package com.pellatra.goodfriendapplication.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.login2.RecordPlayer;
import com.pellatra.goodfriendapplication.protocol.ApiResponse;
import com.pellatra.goodfriendapplication.protocol.MsgList;
import com.pellatra.widget.CheckableFrameLayout;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

import java.util.List;

import zrc.widget.ZrcListView;

public class UserMessageAdapter extends BaseAdapter implements ZrcListView.OnItemClickListener {
    /**
     * This holds the very reference passed to setMessages; it is null until then, and getCount and
     * getItem treat null as empty.
     */
    private List<MsgList.Message> messages;
    /**
     * This flag decides both whether getView shows each row's checkbox and whether onItemClick
     * toggles a row.
     */
    private boolean selectionMode = false;

    final UserMessageFragment fragment;

    public UserMessageAdapter(UserMessageFragment fragment) {
        this.fragment = fragment;
    }

    public List<MsgList.Message> getMessages() {
        return messages;
    }

    public void setMessages(List<MsgList.Message> messages) {
        this.messages = messages;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
        // Both conditions are needed: only a CheckableFrameLayout row can be toggled, and only
        // while selection mode is on.
        if (view instanceof CheckableFrameLayout && selectionMode) {
            CheckableFrameLayout checkableView = (CheckableFrameLayout) view;
            checkableView.toggle();
        }
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages == null ? null : messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position returns the row layout's resource id.
        return R.layout.message_item;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_item, null);
            UserMessageViewHolder holder = new UserMessageViewHolder(this);
            ViewUtils.inject(holder, view);
            view.setTag(holder);
        }

        UserMessageViewHolder holder = (UserMessageViewHolder) view.getTag();
        // Checkbox visibility is set on every bind, so a recycled row follows the current mode.
        if (selectionMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }


        MsgList.Message message = messages.get(position);
        if (message.type == MsgList.MSG_TYPE_CIRCLE) {
            MsgList.CircleMsg circleMsg = ApiResponse.fromJsonElement(message.data,
                    MsgList.CircleMsg.class);
            holder.title.setText(circleMsg.nickname);
            // Content that RecordPlayer.isUrl accepts is shown as a voice message label instead of
            // the raw text.
            if (RecordPlayer.isUrl(circleMsg.content)) {
                holder.content.setText("您有一条语音消息： ");
            }else {
                holder.content.setText(circleMsg.content);
            }
            holder.time.setText(message.createdatetime);

            // The avatar loads only when headshot passes BasicUtils.judgeNotNull. Otherwise the avatar view is left as
            // it was.
            if(BasicUtils.judgeNotNull(circleMsg.headshot)){
                AppServices.getInstance().bitmapUtils.display(holder.avatar,circleMsg.headshot);
            }
        } else if (message.type == MsgList.MSG_TYPE_ARTICLE) {
            MsgList.ArticleMsg articleMsg = ApiResponse.fromJsonElement(message.data,
                    MsgList.ArticleMsg.class);
            holder.title.setText(articleMsg.post_nickname);
            holder.content.setText(articleMsg.content);
            holder.time.setText(message.createdatetime);

            if(BasicUtils.judgeNotNull(articleMsg.post_headshot)){
                // Article and friend request avatars get the -small200 suffix, while circle
                // avatars above use headshot unchanged.
                AppServices.getInstance().bitmapUtils.display(holder.avatar,articleMsg.post_headshot+"-small200");
            }
        } else if (message.type == MsgList.MSG_TYPE_ADDFRIEND) {
            MsgList.AddFriendMsg addFriendMsg = ApiResponse.fromJsonElement(message.data,
                    MsgList.AddFriendMsg.class);
            holder.title.setText(addFriendMsg.nickname);
            holder.content.setText("您有一条好友请求");
            holder.time.setText(message.createdatetime);
            if(BasicUtils.judgeNotNull(addFriendMsg.headshot)){
                AppServices.getInstance().bitmapUtils.display(holder.avatar,addFriendMsg.headshot+"-small200");
            }
        }
        // Types other than the three above skip binding, leaving the title, content, time and
        // avatar as the view held them.
        return view;
    }


}
