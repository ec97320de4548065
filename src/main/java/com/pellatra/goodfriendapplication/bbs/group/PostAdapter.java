package com.pellatra.goodfriendapplication.bbs.group;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.comment.CircleCommentActivity;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter for circle posts. Its public fields are assigned by the creator after construction.
 * items may be null, which gives an empty list.
 */
public class PostAdapter extends BaseAdapter {
    public Context context;
    public View headerView;
    public EditText commentInput;
    private List<CirclePostList.PostItem> items;
    private int mode;
    MediaPlayer player = new MediaPlayer();
    public HashMap<Object, String> tagMap;

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // getItemViewType always returns 1, so every row binds through the second branch.
        int itemViewType = getItemViewType(i);
        if (itemViewType == 0) {
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(2130968729, null);
                PostHostHolder postHostHolder = new PostHostHolder(this);
                ViewUtils.inject(postHostHolder, view);
                view.setTag(postHostHolder);
            }
            PostHostHolder hostTag = (PostHostHolder) view.getTag();
        } else if (itemViewType == 1) {
            // Child adapters and the expand toggle are attached once per inflated row. They depend
            // only on the holder, so recycled rows keep them.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(2130968725, null);
                PostDetailHolder postDetailHolder = new PostDetailHolder(this);
                ViewUtils.inject(postDetailHolder, view);
                ReplyAdapter replyAdapter = new ReplyAdapter();
                postDetailHolder.replyList.setAdapter(replyAdapter);
                ImageGridAdapter imageGridAdapter = new ImageGridAdapter();
                postDetailHolder.imageGrid.setAdapter(imageGridAdapter);
                postDetailHolder.timeText.setOnClickListener(new ExpandToggleListener(this, postDetailHolder));
                view.setTag(postDetailHolder);
            }
            // The listeners below are rebuilt on every bind because they capture the current
            // postItem. A recycled row must not act on its previous post.
            CirclePostList.PostItem postItem = this.items.get(i);
            PostDetailHolder holder = (PostDetailHolder) view.getTag();
            // Mode 1 shows the circle title and links it to that circle's page.
            if (this.mode == 1) {
                holder.dateText.setText(postItem.circletitle);
                holder.dateText.setVisibility(0);
                holder.dateText.setOnClickListener(new CircleClickListener(this, postItem));
            }
            // The text is bound twice. nicknameText shows it clipped, while contentText holds the
            // full copy and stays hidden until expanded.
            if (com.marshalchen.common.commonUtils.basicUtils.BasicUtils.judgeNotNull(postItem.content)) {
                holder.nicknameText.setVisibility(0);
                holder.nicknameText.setText(postItem.content);
                holder.contentText.setText(postItem.content);
                holder.contentText.setVisibility(8);
                holder.timeText.setText("查看全文");
                // Posted so the line count is read after the text is laid out. Before layout,
                // getLineCount returns 0.
                holder.nicknameText.post(new LineCountRunnable(this, holder));
            } else {
                holder.nicknameText.setVisibility(8);
                holder.contentText.setVisibility(8);
                holder.timeText.setVisibility(8);
            }
            holder.replyContentText.setText(postItem.nickname);
            holder.locationText.setText(postItem.postdatetime);
            holder.followText.setText("" + postItem.praisecount);
            if (postItem.userpraise == 1) {
                holder.followText.setSelected(true);
            } else {
                holder.followText.setSelected(false);
            }
            holder.followText.setOnClickListener(new PraiseClickListener(this, postItem, holder));
            // Liker names are written in reverse list order. With four or more, only the first
            // three entries are named, plus the total from praisecount. Example: list [A, B, C, D]
            // with praisecount 9 shows "C," "B," "A" then "等9人".
            if (com.marshalchen.common.commonUtils.basicUtils.BasicUtils.judgeNotNull(postItem.praiselist)) {
                holder.imageContainer.setVisibility(0);
                if (postItem.praiselist.size() == 1) {
                    holder.praiseCountText.setVisibility(0);
                    holder.praiseCountText.setText(postItem.praiselist.get(0).nickname);
                    holder.commentCountText.setVisibility(8);
                    holder.shareCountText.setVisibility(8);
                    holder.viewCountText.setVisibility(8);
                } else if (postItem.praiselist.size() == 2) {
                    holder.praiseCountText.setVisibility(0);
                    holder.commentCountText.setVisibility(0);
                    holder.praiseCountText.setText(postItem.praiselist.get(1).nickname + ",");
                    holder.commentCountText.setText(postItem.praiselist.get(0).nickname);
                    holder.shareCountText.setVisibility(8);
                    holder.viewCountText.setVisibility(8);
                } else if (postItem.praiselist.size() == 3) {
                    holder.praiseCountText.setVisibility(0);
                    holder.commentCountText.setVisibility(0);
                    holder.shareCountText.setVisibility(0);
                    holder.praiseCountText.setText(postItem.praiselist.get(2).nickname + ",");
                    holder.commentCountText.setText(postItem.praiselist.get(1).nickname + ",");
                    holder.shareCountText.setText(postItem.praiselist.get(0).nickname);
                    holder.viewCountText.setVisibility(8);
                } else {
                    holder.praiseCountText.setVisibility(0);
                    holder.commentCountText.setVisibility(0);
                    holder.shareCountText.setVisibility(0);
                    holder.viewCountText.setVisibility(0);
                    holder.praiseCountText.setText(postItem.praiselist.get(2).nickname + ",");
                    holder.commentCountText.setText(postItem.praiselist.get(1).nickname + ",");
                    holder.shareCountText.setText(postItem.praiselist.get(0).nickname);
                    holder.viewCountText.setText("等" + postItem.praisecount + "人");
                }
            } else {
                holder.imageContainer.setVisibility(8);
            }
            holder.titleText.setText("" + postItem.replycount);
            holder.titleText.setOnClickListener(new CommentClickListener(this, postItem));
            holder.avatarImage.setOnClickListener(new PostUserClickListener(this, postItem));
            if (com.marshalchen.common.commonUtils.basicUtils.BasicUtils.judgeNotNull(postItem.headshot)) {
                AppServices.getInstance().bitmapUtils.display(holder.avatarImage, postItem.headshot + "-small200");
            } else {
                holder.avatarImage.setImageResource(2130903117);
            }
            if (postItem.images == null || postItem.images.isEmpty()) {
                holder.imageGrid.setVisibility(8);
            } else {
                holder.imageGrid.setVisibility(0);
                int size = postItem.images.size();
                // The two-column layout uses the larger right margin value, 80 instead of 20.
                holder.imageGrid.setNumColumns(columnsFor(size));
                if (columnsFor(size) == 2) {
                    ((LinearLayout.LayoutParams) holder.imageGrid.getLayoutParams()).rightMargin = com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils.dip2px(GFApplication.getContext(), 80.0f);
                } else {
                    ((LinearLayout.LayoutParams) holder.imageGrid.getLayoutParams()).rightMargin = com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils.dip2px(GFApplication.getContext(), 20.0f);
                }
                ((ImageGridAdapter) holder.imageGrid.getAdapter()).setPaths(postItem.images);
                holder.imageGrid.setOnItemClickListener(new PhotoItemClickListener(this));
            }
            // A null reply list hides the action bar. A non-null list, even an empty one, shows it
            // and refreshes the reply adapter.
            if (postItem.replylist != null) {
                holder.actionBar.setVisibility(0);
                ReplyAdapter replyListAdapter = (ReplyAdapter) holder.replyList.getAdapter();
                replyListAdapter.setMoreCount(postItem.replycount);
                replyListAdapter.setReplies(postItem.replylist);
                holder.replyList.setOnItemClickListener(new ReplyItemClickListener(this, postItem, replyListAdapter, holder));
            } else {
                holder.actionBar.setVisibility(8);
            }
            if (com.marshalchen.common.commonUtils.basicUtils.BasicUtils.judgeNotNull(postItem.replylist) || com.marshalchen.common.commonUtils.basicUtils.BasicUtils.judgeNotNull(postItem.praiselist)) {
                holder.replyContainer.setVisibility(0);
            } else {
                holder.replyContainer.setVisibility(8);
            }
            holder.replyCountText.setOnClickListener(new PostReplyClickListener(this, postItem, holder));
            holder.deleteText.setText(postItem.location);
        }
        return view;
    }

    // one image per row, two columns for two to four images, three otherwise
    private int columnsFor(int i) {
        if (i == 1) {
            return 1;
        }
        // This line is reached only for counts other than 1. Counts of 2 to 4 give 2 columns, and
        // 0 or 5 and up give 3, so 9 images make a 3x3 grid.
        return (i <= 1 || i >= 5) ? 3 : 2;
    }

    public List<CirclePostList.PostItem> getItems() {
        return this.items;
    }

    /**
     * Stores the caller's list without copying. Later changes to it show after
     * notifyDataSetChanged.
     */
    public void setItems(List<CirclePostList.PostItem> list) {
        this.items = list;
    }

    public void setMode(int i) {
        this.mode = i;
    }

    /**
     * context must be set before a comment link is clicked. The post id goes as a long extra named
     * postid.
     */
    public void openComments(long postId) {
        Intent intent = new Intent(this.context, CircleCommentActivity.class);
        intent.putExtra("postid", postId);
        this.context.startActivity(intent);
    }

    @Override
    public int getItemViewType(int i) {
        return 1;
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items == null ? null : this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are not stable; every row reports 0.
        return 0;
    }
}
