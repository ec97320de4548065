/*
 * Lists the replies to one comment, one comment_details_item view per entry. Only the first row
 * shows the new_tv marker. Avatar, name, content and time are filled the same way as in the post
 * comment list, except that the time comes from createdatetime. setList replaces the list without
 * refreshing, so callers notify afterwards.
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
import com.pellatra.goodfriendapplication.protocol.ReplyComments.ReplyItem;
import com.pellatra.goodfriendapplication.utils.GFUtils;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.uimodule.customshapeimageview.widget.RectangleImageView;

import java.util.List;

/**
 * 动态详情页评论
 * 
 */
public class CommentDetailsListViewAdapter extends BaseAdapter {
    private List<ReplyItem> list;
    
    /**
     * The list may be null; getCount then reports 0 rows.
     */
    public CommentDetailsListViewAdapter(List<ReplyItem> list){this.list = list;}
   
	/**
	 * @return the list
	 */
	
    public List<ReplyItem> getList()
	{
		return list;
	}

	/**
	 * @param list the list to set
	 */
	public void setList(List<ReplyItem> list)
	{
		this.list = list;
	}

	@Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list this returns a fixed placeholder string rather than null, so callers can
        // get either a String or a ReplyItem.
        return list == null ? "没有回帖" : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View view = null;
    	if(list != null){
    			if (convertView == null) {
    				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_details_item, null);
                    ItemHolder itemHolder = new ItemHolder();
                    ViewUtils.inject(itemHolder, convertView);
                    convertView.setTag(itemHolder);
                }

                ReplyItem reply = list.get(position);
                ItemHolder itemHolder = (ItemHolder) convertView.getTag();	
                // Every row other than position 0 has to hide the marker explicitly. Otherwise a
                // view recycled from position 0 would keep showing it.
                if (position == 0) {
					itemHolder.new_tv.setVisibility(View.VISIBLE);
				}else{
					itemHolder.new_tv.setVisibility(View.GONE);
				}
                itemHolder.name_tv.setText(reply.nickname);
                itemHolder.content_tv.setText(reply.content);
				// Without a headshot the default avatar is shown, so a recycled row does not keep
				// its previous image.
				if(BasicUtils.judgeNotNull(reply.headshot)){
					GlobalVariable.getInstance().bUtils.display(itemHolder.user_face, reply.headshot);				
				}else{
					itemHolder.user_face.setImageResource(R.mipmap.hh_nav_user_nor_2x);
				}
				// "前" is appended only to the gap text. A date for which GFUtils.outMonth reports
				// true is shown exactly as stored.
				String curTime = GFUtils.getSystemDate();
				if(GFUtils.outMonth(reply.createdatetime, curTime)){
					itemHolder.time_tv.setText(reply.createdatetime);
				}else{
					itemHolder.time_tv.setText(GFUtils.gapTime(reply.createdatetime,curTime)+"前");
				}
               // The row view is only returned from inside the list check.
               view = convertView;
    	}
        
        return view;
    }
    
    class ItemHolder {
        @ViewInject(R.id.user_face)
        RectangleImageView user_face;
        @ViewInject(R.id.name_tv)
        TextView name_tv;
        @ViewInject(R.id.content_tv)
        TextView content_tv;
        @ViewInject(R.id.time_tv)
        TextView time_tv;
        @ViewInject(R.id.new_tv)
        TextView new_tv;
    }
}
