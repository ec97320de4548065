/*
 * Lists the replies under a post in two row kinds. A plain comment has replyuserid 0 or less; a
 * reply aimed at another user has a positive replyuserid and also shows that user's nickname. Each
 * row shows the avatar (or the default icon), the nickname, the content and a time text. The time
 * is the stored postdatetime when GFUtils.outMonth reports true; otherwise it is the GFUtils gap
 * text followed by "前". setList does not refresh the view, so callers notify after replacing the
 * list.
 */
package com.pellatra.goodfriendapplication.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.common.GlobalVariable;
import com.pellatra.goodfriendapplication.protocol.CircleReplyComments.PostReplyItem;
import com.pellatra.goodfriendapplication.utils.GFUtils;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.uimodule.customshapeimageview.widget.RectangleImageView;

import java.util.List;

/**
 * 动态详情页评论
 * 
 */
public class CircleCommentListViewAdapter extends BaseAdapter {
    public List<PostReplyItem> list;
    
	/**
	 * @return the list
	 */
	
    public List<PostReplyItem> getList()
	{
		return list;
	}

	/**
	 * @param list the list to set
	 */
	public void setList(List<PostReplyItem> list)
	{
		this.list = list;
	}

	@Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id follows the row kind, so all rows of one kind share an id.
        return getItemViewType(position) == 0 ? R.layout.comment_list_item : R.layout.comment_list_reply_item;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: replyuserid 15 gives 1, the reply layout; replyuserid 0 gives 0. A null list
        // gives 0.
        return list == null ? 0 : list.get(position).replyuserid>0 ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two kinds getItemViewType can return, so recycled views are only reused
        // within their own layout.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            // itemHolder, declared in this case, stays in scope in case 1 because switch cases
            // share one block. Case 1 therefore assigns it rather than declaring it again.
            case 0:
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_list_item, null);
                    ItemHolder itemHolder = new ItemHolder();
                    ViewUtils.inject(itemHolder, convertView);
                    convertView.setTag(itemHolder);
                }

                PostReplyItem user=list.get(position);
                ItemHolder itemHolder = (ItemHolder) convertView.getTag();	
                itemHolder.content_tv.setText(user.content);
                // Only plain comments put the colon after the author's name. Reply rows put it
                // after the replied-to name instead.
                itemHolder.name_tv.setText(user.nickname+":");
				// Without a headshot the default avatar is shown, so a recycled row does not keep
				// the image it showed before.
				if(BasicUtils.judgeNotNull(user.headshot)){
					GlobalVariable.getInstance().bUtils.display(itemHolder.user_face, user.headshot);				
				}else{
					itemHolder.user_face.setImageResource(R.mipmap.hh_nav_user_nor_2x);
				}
				// The current date is read for each row so the relative time stays current when
				// rows are rebound.
				String curTime = GFUtils.getSystemDate();
				if(GFUtils.outMonth(user.postdatetime, curTime)){
					itemHolder.time_tv.setText(user.postdatetime);
				}else{
					itemHolder.time_tv.setText(GFUtils.gapTime(user.postdatetime,curTime)+"前");
				}
                break;
            case 1:
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_list_reply_item, null);
                    itemHolder = new ItemHolder();
                    ViewUtils.inject(itemHolder, convertView);
                    convertView.setTag(itemHolder);
                }
                PostReplyItem reuser=list.get(position);
                itemHolder = (ItemHolder) convertView.getTag();
                itemHolder.content_tv.setText(reuser.content);
                itemHolder.name_tv.setText(reuser.nickname);
				if(BasicUtils.judgeNotNull(reuser.headshot)){
					GlobalVariable.getInstance().bUtils.display(itemHolder.user_face, reuser.headshot);		
				}else{
					itemHolder.user_face.setImageResource(R.mipmap.hh_nav_user_nor_2x);
				}
				String curTime1 = GFUtils.getSystemDate();
				if(GFUtils.outMonth(reuser.postdatetime, curTime1)){
					itemHolder.time_tv.setText(reuser.postdatetime);
				}else{
					itemHolder.time_tv.setText(GFUtils.gapTime(reuser.postdatetime,curTime1)+"前");
				}
				// Only reply rows fill this view, with the target user's nickname and a colon.
				itemHolder.reply_name_tv.setText(reuser.replynickname+":");
                break;
        }
        return convertView;
    }
    
    /**
     * Holder stored in the view tag. Both layouts are injected into this one class; only the views
     * each case uses are set.
     */
    class ItemHolder {
        @ViewInject(R.id.user_face)
        RectangleImageView user_face;
        @ViewInject(R.id.name_tv)
        TextView name_tv;
        @ViewInject(R.id.content_tv)
        TextView content_tv;
        @ViewInject(R.id.time_tv)
        TextView time_tv;
        @ViewInject(R.id.like_count_tv)
        TextView like_count_tv;
        @ViewInject(R.id.reply_count_tv)
        TextView reply_count_tv;
        @ViewInject(R.id.reply_name_tv)
        TextView reply_name_tv;
    }
}
