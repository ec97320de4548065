/*
 * Binds each circle post to a list row that shows the author, the text with an expand toggle, a
 * photo grid, likes, a short preview of replies and a location. Each inflated row gets a
 * MidItemHolder that owns its own nested comments adapter and photo adapter; every bind refills
 * them with the current post's data. Tapping like sends a praise request and updates the post item
 * in place. Tapping a reply or the write button opens the shared comment_et and
 * comment_edit_small_layout, tagged with a CommentStruct naming the target. The owner must set
 * context, comment_map, comment_edit_small_layout and comment_et before any row is tapped, because
 * the click handlers use them directly.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.MultiPhotoActivity;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.goodfriendapplication.account.CheckUserInfoActivity;
import com.pellatra.goodfriendapplication.comment.CircleCommentActivity;
import com.pellatra.goodfriendapplication.common.GlobalVariable;
import com.pellatra.goodfriendapplication.network.AppNetWork;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;
import com.pellatra.goodfriendapplication.protocol.ClientField;
import com.pellatra.goodfriendapplication.protocol.JsonResponse;
import com.pellatra.goodfriendapplication.protocol.PraiseCommon;
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;
import com.marshalchen.common.ui.ActivityAnimator;
import com.marshalchen.common.ui.GridViewWithOutScrollBar;
import com.marshalchen.common.ui.ListViewWithOutScrollBar;
import com.marshalchen.common.ui.ToastUtil;
import com.marshalchen.common.uimodule.customshapeimageview.widget.RectangleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupListViewAdapter extends BaseAdapter {
    /**
     * getViewTypeCount reports two types so that the ListView hands a recycled row only to a
     * getView call of the same type.
     */
    public static final int ITME_TYPE_MID=1;//listview非头部项
    public static final int ITME_TYPE_TOP=0;//listview头部 classify
    public static final int ITME_TYPE_COUNT=2;//listview type总数
    /**
     * Posts shown, one row each; while null, getCount is 0 and getItem returns null.
     */
    private List<CirclePostList.PostItem> list;
    /**
     * When 1, rows also show and enable the post's circle title.
     */
    private int mode;

    /**
     * Read with the tapped view as the key to refill comment_et, so text is kept per view that
     * opened the box.
     */
    public HashMap<Object,String> comment_map;
    /**
     * Shared reply bar shown when a row asks for a comment; its tag is set to the view that opened
     * it.
     */
    public View comment_edit_small_layout;
    /**
     * Shared input; its tag carries the CommentStruct for the post and, on replies, the user being
     * answered.
     */
    public EditText comment_et;

    public List<CirclePostList.PostItem> getList(){
        return list;
    }
    /**
     * Replaces the list without notifying, so the caller must call notifyDataSetChanged to redraw.
     */
    public void setList(List<CirclePostList.PostItem> list){
        this.list=list;
    }
    public void setMode(int mode){
        this.mode=mode;
    }
    @Override
    public int getCount() {
        return list==null?0:list.size();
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
        return ITME_TYPE_MID;
    }

    @Override
    public int getViewTypeCount() {
        return ITME_TYPE_COUNT;
    }

    /**
     * Chooses the photo grid's column count: 1 photo gives 1, 2 to 4 give 2, anything else gives
     * 3. For example, 4 photos make a 2×2 grid, and 5 photos fill 3 columns over two rows.
     */
    private int getGridviewCol(int count){
        if(count==1){
            return 1;
        }else if(count>1&&count<5){
            return 2;
        }else{
            return 3;
        }
    }
    /**
     * Used to start activities and cast to Activity for the zoom animation, so it must hold an
     * Activity before any photo is tapped.
     */
    public Context context;
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final int type=getItemViewType(position);
        if(type==ITME_TYPE_TOP){
            if(convertView==null){
                convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.group_top_item, null);
                TopItemHolder holder=new TopItemHolder();
                ViewUtils.inject(holder, convertView);
                convertView.setTag(holder);

            }
            TopItemHolder holder=(TopItemHolder)convertView.getTag();
        }else if(type==ITME_TYPE_MID){
            if(convertView==null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_listview_item, null);
                MidItemHolder midItemHolder = new MidItemHolder();
                ViewUtils.inject(midItemHolder, convertView);

                // Each row keeps these two adapters for its lifetime; later binds fetch them back
                // with getAdapter and swap only their data.
                GroupListViewCommetsAdapter groupListViewCommetsAdapter = new GroupListViewCommetsAdapter();
                midItemHolder.listview.setAdapter(groupListViewCommetsAdapter);

                PhotoGridViewAdapter photoGridViewAdapter = new PhotoGridViewAdapter();
                midItemHolder.pic_gridview.setAdapter(photoGridViewAdapter);

                // Set once per inflated row because it uses only the holder. It reads the current
                // label text to decide whether to expand to 20 lines or collapse back to 3.
                midItemHolder.open_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(midItemHolder.open_tv.getText().toString().equals("查看全文")){
                            midItemHolder.content_tv.setMaxLines(20);
                            midItemHolder.open_tv.setText("收起");
                        }else{
                            midItemHolder.content_tv.setMaxLines(3);
                            midItemHolder.open_tv.setText("查看全文");
                        }
                    }
                });

                convertView.setTag(midItemHolder);
            }
            // The listeners below are set on every bind, not only on inflate, because they capture
            // this postItem and a recycled row must point at its new post.
            final CirclePostList.PostItem postItem=list.get(position);
            MidItemHolder midItemHolder=(MidItemHolder)convertView.getTag();
            if(mode==1){
                midItemHolder.circletitle.setText(postItem.circletitle);
                midItemHolder.circletitle.setVisibility(View.VISIBLE);
                midItemHolder.circletitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
            if(BasicUtils.judgeNotNull(postItem.content)){
                midItemHolder.content_tv.setVisibility(View.VISIBLE);
                midItemHolder.content_tv.setText(postItem.content);
                // A recycled row may have been expanded: it starts collapsed again.
                midItemHolder.content_tv.setMaxLines(3);
                midItemHolder.open_tv.setText("查看全文");
                // The expand button shows only when the text is longer than maxEms × maxLines
                // characters. For example, 15 ems × 3 lines means over 45 characters.
                if(postItem.content.length()>(midItemHolder.content_tv.getMaxEms()*midItemHolder.content_tv.getMaxLines())){
                    midItemHolder.open_tv.setVisibility(View.VISIBLE);
                }else{
                    midItemHolder.open_tv.setVisibility(View.GONE);
                }
            }else{
                midItemHolder.content_tv.setVisibility(View.GONE);
                midItemHolder.open_tv.setVisibility(View.GONE);
            }
            midItemHolder.name_tv.setText(postItem.nickname);
            midItemHolder.time_tv.setText(postItem.postdatetime);
            // The empty-string prefix turns the int into text; setText with a bare int would treat
            // it as a resource id.
            midItemHolder.like_count_tv.setText("" + postItem.praisecount);
            // userpraise 1 becomes the selected state, which the like click handler reads to
            // decide whether to act.
            if (postItem.userpraise == 1) {
                midItemHolder.like_count_tv.setSelected(true);
            } else {
                midItemHolder.like_count_tv.setSelected(false);
            }
            midItemHolder.like_count_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an unselected like acts, so a user can like a post here but not undo
                    // it. The count and selected state change locally right after
                    // requsetPraiseCommon is called, without waiting for the reply. A failure
                    // shows a toast with the network error message.
                    if (!v.isSelected()) {
                        PraiseCommon praiseCommon = new PraiseCommon();
                        praiseCommon.praisetype = 3;
                        praiseCommon.id = postItem.postid;
                        praiseCommon.type = 1;
                        AppNetWork.getInstance().requsetPraiseCommon(praiseCommon, new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                JsonResponse jsonResponse = new JsonResponse(responseInfo.result);
                                if (jsonResponse.isStatusSuccess()) {

                                }
                            }

                            @Override
                            public void onFailure(HttpException error, String msg) {
                                ToastUtil.show(GFApplication.getApp_context(), AppNetWork.getInstance().getErrorMsg(error));
                            }
                        });
                        postItem.praisecount++;
                        midItemHolder.like_count_tv.setText("" + postItem.praisecount);
                        postItem.userpraise = 1;
                        v.setSelected(true);
                    }
                }
            });
            // Up to three liker names are shown, each followed by a comma except the last. From
            // four likers on, a total label built from praisecount is added. For example, five
            // likers show the first three names and a total of 5.
            if(BasicUtils.judgeNotNull(postItem.praiselist)){
                midItemHolder.like_layout.setVisibility(View.VISIBLE);
                if(postItem.praiselist.size()==1){
                    midItemHolder.like_user1.setVisibility(View.VISIBLE);
                    midItemHolder.like_user1.setText(postItem.praiselist.get(0).nickname);
                    midItemHolder.like_user2.setVisibility(View.GONE);
                    midItemHolder.like_user3.setVisibility(View.GONE);
                    midItemHolder.like_total.setVisibility(View.GONE);
                }else if(postItem.praiselist.size()==2){
                    midItemHolder.like_user1.setVisibility(View.VISIBLE);
                    midItemHolder.like_user2.setVisibility(View.VISIBLE);
                    midItemHolder.like_user1.setText(postItem.praiselist.get(0).nickname+",");
                    midItemHolder.like_user2.setText(postItem.praiselist.get(1).nickname);
                    midItemHolder.like_user3.setVisibility(View.GONE);
                    midItemHolder.like_total.setVisibility(View.GONE);
                }else if(postItem.praiselist.size()==3){
                    midItemHolder.like_user1.setVisibility(View.VISIBLE);
                    midItemHolder.like_user2.setVisibility(View.VISIBLE);
                    midItemHolder.like_user3.setVisibility(View.VISIBLE);
                    midItemHolder.like_user1.setText(postItem.praiselist.get(0).nickname+",");
                    midItemHolder.like_user2.setText(postItem.praiselist.get(1).nickname+",");
                    midItemHolder.like_user3.setText(postItem.praiselist.get(2).nickname);
                    midItemHolder.like_total.setVisibility(View.GONE);
                }else{
                    midItemHolder.like_user1.setVisibility(View.VISIBLE);
                    midItemHolder.like_user2.setVisibility(View.VISIBLE);
                    midItemHolder.like_user3.setVisibility(View.VISIBLE);
                    midItemHolder.like_total.setVisibility(View.VISIBLE);
                    midItemHolder.like_user1.setText(postItem.praiselist.get(0).nickname+",");
                    midItemHolder.like_user2.setText(postItem.praiselist.get(1).nickname+",");
                    midItemHolder.like_user3.setText(postItem.praiselist.get(2).nickname);
                    midItemHolder.like_total.setText("等"+postItem.praisecount+"人");
                }
            }else{
                midItemHolder.like_layout.setVisibility(View.GONE);
            }

            // Tapping the count opens the full comment screen for this post.
            midItemHolder.comment_count_tv.setText("" + postItem.replycount);
            midItemHolder.comment_count_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    seeCommments(postItem.postid);
                }
            });
            midItemHolder.user_face.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BasicUtils.sendIntent(context, CheckUserInfoActivity.class);
                }
            });
            // With no headshot the default image is set, so a recycled row never keeps the
            // previous author's face.
            if(BasicUtils.judgeNotNull(postItem.headshot)){
                GlobalVariable.getInstance().bUtils.display(midItemHolder.user_face, postItem.headshot);
            }else{
                midItemHolder.user_face.setImageResource(R.mipmap.hh_nav_user_nor_2x);
            }
            // A null or empty image list hides the grid; otherwise the column count follows
            // getGridviewCol.
            if(postItem.images!=null&&!postItem.images.isEmpty()){
                midItemHolder.pic_gridview.setVisibility(View.VISIBLE);
                int photoCount=postItem.images.size();
                midItemHolder.pic_gridview.setNumColumns(getGridviewCol(photoCount));
                // Two columns get an 80dp right margin and any other count gets 20dp. The existing
                // LayoutParams object is changed in place.
                if(getGridviewCol(photoCount)==2){
                    LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams)midItemHolder.pic_gridview.getLayoutParams(); //取控件当前的布局参数
                    linearParams.rightMargin = BasicUiUtils.dip2px(GFApplication.getApp_context(),80);
                }else{
                    LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams)midItemHolder.pic_gridview.getLayoutParams(); //取控件当前的布局参数
                    linearParams.rightMargin = BasicUiUtils.dip2px(GFApplication.getApp_context(),20.0f);
                }
                PhotoGridViewAdapter photoGridViewAdapter=(PhotoGridViewAdapter)midItemHolder.pic_gridview.getAdapter();
                photoGridViewAdapter.setList(postItem.images);
                // The grid's own adapter supplies the path list, so the viewer opens on the tapped
                // image with every path of this post.
                midItemHolder.pic_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(parent.getContext(), MultiPhotoActivity.class);
                        // A cell whose ItemHolder reports showImage false only shows a toast; a
                        // loaded cell passes its suffix to the viewer.
                        if (view.getTag() instanceof PhotoGridViewAdapter.ItemHolder) {
                            PhotoGridViewAdapter.ItemHolder itemHolder = (PhotoGridViewAdapter.ItemHolder) view.getTag();
                            if (!itemHolder.showImage) {
                                ToastUtil.show(GFApplication.getApp_context(), "图片加载失败");
                                return;
                            } else {
                                intent.putExtra("suffix", itemHolder.suffix);
                            }
                        }
                        PhotoGridViewAdapter photoGridViewAdapter = (PhotoGridViewAdapter) parent.getAdapter();
                        String chosePathUrl = photoGridViewAdapter.getList().get(position);
                        // The cast needs the adapter's list to be an ArrayList; the position extra
                        // picks the image the viewer starts on.
                        intent.putStringArrayListExtra("path", (ArrayList<String>) photoGridViewAdapter.getList());
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                        ActivityAnimator anim = new ActivityAnimator();
                        anim.unzoomAnimation((Activity)context);
                    }
                });
            }else{
                midItemHolder.pic_gridview.setVisibility(View.GONE);
            }

            // Only a null reply list hides the comments block; the count is set before the list so
            // the end row redraws with it.
            if(postItem.replylist!=null){
                midItemHolder.comments_layout.setVisibility(View.VISIBLE);
                GroupListViewCommetsAdapter groupListViewCommetsAdapter=(GroupListViewCommetsAdapter)midItemHolder.listview.getAdapter();
                groupListViewCommetsAdapter.setCommment_total(postItem.replycount);
                groupListViewCommetsAdapter.setList(postItem.replylist);
                midItemHolder.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int _position, long id) {
                        //点击查看更多
                        if(_position==3){
                            seeCommments(postItem.postid);
                        }else{
                            //点击自己列表成员不出现回复键盘
                            if(ClientField.getInstense().userid!=((CirclePostList.ReplyItem) groupListViewCommetsAdapter.getList().get(_position)).userid){
                                comment_edit_small_layout.setVisibility(View.VISIBLE);
                                comment_et.requestFocus();
                                GlobalVariable.getInstance().IMM.showSoftInput(comment_et, 0);
                                comment_et.setHint("回" + ((CirclePostList.ReplyItem) groupListViewCommetsAdapter.getList().get(_position)).nickname);
                                comment_et.setText(comment_map.get(view));
                                comment_edit_small_layout.setTag(view);
                                CommentStruct commentStruct = new CommentStruct();
                                commentStruct.postid = postItem.postid;
                                commentStruct.postItem = postItem;
                                commentStruct.replyuserid = postItem.replylist.get(_position).userid;
                                commentStruct.replyusername = postItem.replylist.get(_position).nickname;
                                commentStruct.groupListViewCommetsAdapter = (GroupListViewCommetsAdapter) midItemHolder.listview.getAdapter();
                                comment_et.setTag(commentStruct);
                            }
                        }
                    }
                });
            }else{
                midItemHolder.comments_layout.setVisibility(View.GONE);
            }
            // The box around likes and replies shows when judgeNotNull holds for either list.
            if(BasicUtils.judgeNotNull(postItem.replylist)||BasicUtils.judgeNotNull(postItem.praiselist)){
                midItemHolder.comment_parent_layout.setVisibility(View.VISIBLE);
            }else{
                midItemHolder.comment_parent_layout.setVisibility(View.GONE);
            }
            // Same flow as replying to a comment, but replyuserid stays 0 and replyusername stays
            // null in the CommentStruct.
            midItemHolder.write_commets_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    comment_edit_small_layout.setVisibility(View.VISIBLE);
                    comment_et.requestFocus();
                    GlobalVariable.getInstance().IMM.showSoftInput(comment_et, 0);
                    comment_et.setText(comment_map.get(view));
                    comment_edit_small_layout.setTag(view);
                    CommentStruct commentStruct = new CommentStruct();
                    commentStruct.postid = postItem.postid;
                    commentStruct.postItem = postItem;
                    commentStruct.groupListViewCommetsAdapter = (GroupListViewCommetsAdapter) midItemHolder.listview.getAdapter();
                    comment_et.setTag(commentStruct);
                }

            });
            midItemHolder.address_tv.setText(postItem.location);
        }
        return convertView;
    }
    /**
     * Opens CircleCommentActivity with the post id as a long extra named "postid"; context must
     * already be set.
     */
    public void seeCommments(long postid){
        Intent intent=new Intent(context,CircleCommentActivity.class);
        intent.putExtra("postid",postid);
        context.startActivity(intent);
    }
    /**
     * Holds one row's views, filled by ViewUtils.inject from the ViewInject ids; circletitle is
     * bound to the origin_tv id.
     */
    class MidItemHolder{
        @ViewInject(R.id.name_tv)
        TextView name_tv;
        @ViewInject(R.id.content_tv)
        TextView content_tv;
        @ViewInject(R.id.time_tv)
        TextView time_tv;
        @ViewInject(R.id.pic_gridview)
        GridViewWithOutScrollBar pic_gridview;
        @ViewInject(R.id.comments_layout)
        View comments_layout;
        @ViewInject(R.id.write_commets_tv)
        TextView write_commets_tv;
        @ViewInject(R.id.like_count_tv)
        TextView like_count_tv;
        @ViewInject(R.id.comment_count_tv)
        TextView comment_count_tv;
        @ViewInject(R.id.user_face)
        RectangleImageView user_face;
        @ViewInject(R.id.like_layout)
        View like_layout;
        @ViewInject(R.id.address_tv)
        TextView address_tv;
        @ViewInject(R.id.like_user1)
        TextView like_user1;

        @ViewInject(R.id.like_user2)
        TextView like_user2;

        @ViewInject(R.id.like_user3)
        TextView like_user3;

        @ViewInject(R.id.like_total)
        TextView like_total;

        @ViewInject(R.id.comment_parent_layout)
        View comment_parent_layout;

        @ViewInject(R.id.open_tv)
        TextView open_tv;

        @ViewInject(R.id.origin_tv)
        TextView circletitle;

        @ViewInject(R.id.comments_listview)
        ListViewWithOutScrollBar listview;
    }
    class TopItemHolder{

    }

    /**
     * Carried on comment_et's tag to say where a typed comment goes. getView fills postid,
     * postItem and the row's comments adapter, and on replies also replyuserid and replyusername.
     */
    public class CommentStruct{
        public long postid;
        public CirclePostList.PostItem postItem;
        public TextView write_commets_tv;
        public GroupListViewCommetsAdapter groupListViewCommetsAdapter;
        public List<CirclePostList.ReplyItem> replylist;
        public int replyuserid;//回复的userid
        public String replyusername;//回复的nickname
        public String content;
    }
}
