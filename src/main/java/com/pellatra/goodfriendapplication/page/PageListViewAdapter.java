/*
 * Binds CommentItem objects to comment_list_item rows, one row per item, with the position as id.
 * getView inflates a row only when no recycled view is given and stores an ItemHolder in the
 * view's tag, so later binds reuse the injected views. setList only swaps the reference, and the
 * list redraws once the caller notifies the adapter.
 */
package com.pellatra.goodfriendapplication.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.login2.CommonUtil;
import com.pellatra.goodfriendapplication.protocol.ArticleComments.CommentItem;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.uimodule.customshapeimageview.widget.RectangleImageView;

import java.util.List;

/**
 * 文章列表页评论
 * 
 */
public class PageListViewAdapter extends BaseAdapter {
    /**
     * The caller's list is kept, not copied, so edits to it change what the adapter shows after a
     * notify.
     */
    private List<CommentItem> list;
    private BitmapUtils bUtils;
    
    /**
     * Each adapter creates its own BitmapUtils instead of using the one in AppServices.
     */
    public PageListViewAdapter(List<CommentItem> list){this.list = list;bUtils = new BitmapUtils(GFApplication.getContext());}
   
	/**
	 * @return the list
	 */
	
    public List<CommentItem> getList()
	{
		return list;
	}

	/**
	 * @param list the list to set
	 */
	public void setList(List<CommentItem> list)
	{
		this.list = list;
	}

	@Override
    public int getCount() {
        // The list must be non-null. getCount and getItem dereference it without a check.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
                    // Inflating with a null parent discards the row layout root's own
                    // LayoutParams, so the list applies its defaults.
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_list_item, null);
                    ItemHolder itemHolder = new ItemHolder();
                    ViewUtils.inject(itemHolder, convertView);
                    convertView.setTag(itemHolder);
        }

        CommentItem user=list.get(position);
        ItemHolder itemHolder = (ItemHolder) convertView.getTag();		
        itemHolder.name_tv.setText(user.nickname);
        itemHolder.content_tv.setText(user.content);
        // Prefixing "" turns the numeric count into text. An int passed to setText would be
        // treated as a string resource id.
        itemHolder.like_count_tv.setText(""+user.praise);
        itemHolder.reply_count_tv.setText(""+user.replys);
		// Rows without a headshot keep whatever image the recycled view last showed.
		if(BasicUtils.judgeNotNull(user.headshot)){
			bUtils.display(itemHolder.user_face, user.headshot);				
		}
		// One current time serves both the thirty-day check and the difference text.
		String curTime = CommonUtil.getCurrentTime();
		// Older comments show the raw timestamp. Recent ones show the relative gap plus "前".
		if(CommonUtil.isOverThirtyDays(user.createdatetime, curTime)){
			itemHolder.time_tv.setText(user.createdatetime);
		}else{
			itemHolder.time_tv.setText(CommonUtil.getTimeDifference(user.createdatetime,curTime)+"前");
		}

        return convertView;
    }
    
    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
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
    }
}
