/*
 * Shows at most four rows of a post's replies: up to three comments, and when the list holds more
 * than three, a fourth row showing the total comment count. Plain comments and replies to another
 * user share one layout and holder and differ only in the text built; the end row has its own
 * layout. The end row reads commment_total at draw time, so setting it before setList lets the
 * redraw that setList starts pick it up.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.pellatra.widget.ShareTextView;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;

import java.util.List;

public class GroupListViewCommetsAdapter extends BaseAdapter {
    public static final int ITME_TYPE_NORMAL=0;//普通评论
    public static final int ITME_TYPE_REPLY=1;//回复评论
    public static final int ITME_TYPE_END=2;//查看更多评论
    private List<CirclePostList.ReplyItem> list;
    /**
     * Total shown in the end row; it can exceed the list size, since only four rows are ever
     * drawn.
     */
    private int commment_total;
    public void setCommment_total(int commment_total){
        this.commment_total=commment_total;
    }
    public List<CirclePostList.ReplyItem> getList(){
        return list;
    }
    /**
     * A null list clears the data and notifies. The same list instance does not notify, so use
     * refrashList after changing it in place.
     */
    public void setList(List<CirclePostList.ReplyItem> list){
        if(list==null){
            this.list=null;
            notifyDataSetChanged();
        }else if(this.list!=list){
            this.list=list;
            notifyDataSetChanged();
        }
    }
    /**
     * Always replaces the list and notifies, even when the same instance is passed in after an
     * in-place change.
     */
    public void refrashList(List<CirclePostList.ReplyItem> list){
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // Caps the rows at four. For example, 7 replies give rows 0 to 2 as comments and row 3 as
        // the end row.
        return list==null?0:(list.size()>4?4:list.size());
    }

    @Override
    public Object getItem(int position) {
        return list==null?null:list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 3 becomes the end row whenever the list has more than three items, so with exactly
        // four replies the fourth reply's own text is not drawn. Otherwise replyuserid 0 means a
        // plain comment and any other value means a reply to another user.
        return BasicUtils.judgeNotNull(list)?(list.size()>3&&position==3)?ITME_TYPE_END:(list.get(position).replyuserid== 0 ? ITME_TYPE_NORMAL : ITME_TYPE_REPLY):ITME_TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        // Three types, one per constant, so the ListView recycles each row only into a getView
        // branch of the same type.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type=getItemViewType(position);
        if(type==ITME_TYPE_NORMAL){
            if(convertView==null){
                convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.group_commet_item, null);
                ItemHodler itemHodler=new ItemHodler();
                ViewUtils.inject(itemHodler, convertView);
                convertView.setTag(itemHodler);
            }
            CirclePostList.ReplyItem replyItem=list.get(position);
            ItemHodler holder=(ItemHodler)convertView.getTag();
            // The nickname is passed separately from the text after it; reply rows also insert the
            // name of the user being answered.
            holder.name_tv.setLinkText(replyItem.nickname, "：" + replyItem.content, null);

        }else if(type==ITME_TYPE_REPLY){
            if(convertView==null){
                convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.group_commet_item, null);
                ItemHodler itemHodler=new ItemHodler();
                ViewUtils.inject(itemHodler, convertView);
                convertView.setTag(itemHodler);
            }

            CirclePostList.ReplyItem replyItem=list.get(position);
            ItemHodler holder=(ItemHodler)convertView.getTag();
            holder.name_tv.setLinkText(replyItem.nickname, " 回复 " + replyItem.replynickname + "：" + replyItem.content, null);

        }else{
            if(convertView==null){
                convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.group_commets_end, null);
                ItemEndHodler itemEndHodler=new ItemEndHodler();
                ViewUtils.inject(itemEndHodler, convertView);
                convertView.setTag(itemEndHodler);
            }
            ItemEndHodler itemEndHodler=(ItemEndHodler)convertView.getTag();
            // The empty-string prefix keeps setText from reading the int as a resource id.
            itemEndHodler.comment_count_tv.setText(""+commment_total);
        }
        return convertView;
    }
    class ItemHodler{
        @ViewInject(R.id.name_tv)
        ShareTextView name_tv;

    }
    class ItemReplyHodler{
        @ViewInject(R.id.name_tv)
        TextView name_tv;

        @ViewInject(R.id.reply_name_tv)
        TextView reply_name_tv;

        @ViewInject(R.id.content_tv)
        TextView content_tv;
    }
    class ItemEndHodler{
        @ViewInject(R.id.comment_count_tv)
        TextView comment_count_tv;
    }

}
