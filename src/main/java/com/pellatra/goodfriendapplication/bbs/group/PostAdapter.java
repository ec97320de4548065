/*
 * Binds a list of circle posts to detail rows. Each row shows the text with expand and collapse,
 * the praise count with up to three liker names, reply previews, an avatar and an image grid.
 * getView inflates and injects a PostDetailHolder once per row view and attaches nested
 * ReplyAdapter and ImageGridAdapter instances to it. It then rebinds every field on each call,
 * because rows are recycled. Per-bind click listeners carry the current PostItem to handlers that
 * use this adapter's openComments or its public context, replyBox, commentInput and drafts fields,
 * which PostListCallback fills when it creates the adapter.
 */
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
import com.marshalchen.common.commonUtils.basicUtils.BasicUtils;
import com.marshalchen.common.commonUtils.uiUtils.BasicUiUtils;
import com.pellatra.goodfriendapplication.GFApplication;
import com.pellatra.goodfriendapplication.app.AppServices;
import com.pellatra.goodfriendapplication.comment.CircleCommentActivity;
import com.pellatra.goodfriendapplication.protocol.CirclePostList;

import java.util.HashMap;
import java.util.List;

public class PostAdapter extends BaseAdapter {
    /**
     * Used to start activities. It is null until the owner assigns it, so clicks before that would
     * fail.
     */
    public Context context;
    public View replyBox;
    public EditText commentInput;
    /**
     * Held by reference: setItems stores the caller's list and getItems returns that same list,
     * which lets PostMoreCallback append to it in place.
     */
    private List<CirclePostList.PostItem> items;
    /**
     * When set to 1, each row also shows the circle title and links it to that circle.
     */
    private int mode;
    MediaPlayer player = new MediaPlayer();
    public HashMap<Object, String> drafts;

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(2130968729, null);
                PostHostHolder postHostHolder = new PostHostHolder(this);
                ViewUtils.inject(postHostHolder, view);
                view.setTag(postHostHolder);
            }
        } else if (itemViewType == 1) {
            // Setup for a fresh view only: holder injection, the nested adapters and the expand
            // listener survive recycling, which is why the bind steps below fetch the adapters
            // back from the holder.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(2130968725, null);
                PostDetailHolder postDetailHolder = new PostDetailHolder(this);
                ViewUtils.inject(postDetailHolder, view);
                ReplyAdapter replyAdapter = new ReplyAdapter();
                postDetailHolder.replyList.setAdapter(replyAdapter);
                ImageGridAdapter imageGridAdapter = new ImageGridAdapter();
                postDetailHolder.imageGrid.setAdapter(imageGridAdapter);
                postDetailHolder.expandText.setOnClickListener(new ExpandToggleListener(this, postDetailHolder));
                view.setTag(postDetailHolder);
            }
            // Everything from here runs for new and recycled rows alike, so each condition sets
            // the visible state in both of its branches.
            CirclePostList.PostItem postItem = this.items.get(position);
            PostDetailHolder holder = (PostDetailHolder) view.getTag();
            if (this.mode == 1) {
                holder.circleTitleText.setText(postItem.circletitle);
                holder.circleTitleText.setVisibility(View.VISIBLE);
                holder.circleTitleText.setOnClickListener(new CircleClickListener(this, postItem));
            }
            // The text is bound twice. clippedContentText shows it clipped, while contentText holds
            // the full copy and stays hidden until expanded.
            if (BasicUtils.judgeNotNull(postItem.content)) {
                holder.clippedContentText.setVisibility(View.VISIBLE);
                holder.clippedContentText.setText(postItem.content);
                holder.contentText.setText(postItem.content);
                holder.contentText.setVisibility(View.GONE);
                // Resetting the label makes a recycled row that had been expanded start out
                // collapsed.
                holder.expandText.setText("查看全文");
                // The line count is only known after layout, so the check that shows or hides the
                // expand label is posted to the view's message queue.
                holder.clippedContentText.post(new LineCountRunnable(this, holder));
            } else {
                holder.clippedContentText.setVisibility(View.GONE);
                holder.contentText.setVisibility(View.GONE);
                holder.expandText.setVisibility(View.GONE);
            }
            holder.nicknameText.setText(postItem.nickname);
            holder.timeText.setText(postItem.postdatetime);
            holder.praiseText.setText("" + postItem.praisecount);
            // The selected state marks an existing praise. PraiseClickListener reads it and
            // ignores clicks on an already praised post.
            if (postItem.userpraise == 1) {
                holder.praiseText.setSelected(true);
            } else {
                holder.praiseText.setSelected(false);
            }
            holder.praiseText.setOnClickListener(new PraiseClickListener(this, postItem, holder));
            if (BasicUtils.judgeNotNull(postItem.praiselist)) {
                holder.praiseContainer.setVisibility(View.VISIBLE);
                // At most three names appear, in reverse list order with commas between them; for
                // two likers the line reads name at index 1, then name at index 0.
                if (postItem.praiselist.size() == 1) {
                    holder.likerText1.setVisibility(View.VISIBLE);
                    holder.likerText1.setText(postItem.praiselist.get(0).nickname);
                    holder.likerText2.setVisibility(View.GONE);
                    holder.likerText3.setVisibility(View.GONE);
                    holder.likerCountText.setVisibility(View.GONE);
                } else if (postItem.praiselist.size() == 2) {
                    holder.likerText1.setVisibility(View.VISIBLE);
                    holder.likerText2.setVisibility(View.VISIBLE);
                    holder.likerText1.setText(postItem.praiselist.get(1).nickname + ",");
                    holder.likerText2.setText(postItem.praiselist.get(0).nickname);
                    holder.likerText3.setVisibility(View.GONE);
                    holder.likerCountText.setVisibility(View.GONE);
                } else if (postItem.praiselist.size() == 3) {
                    holder.likerText1.setVisibility(View.VISIBLE);
                    holder.likerText2.setVisibility(View.VISIBLE);
                    holder.likerText3.setVisibility(View.VISIBLE);
                    holder.likerText1.setText(postItem.praiselist.get(2).nickname + ",");
                    holder.likerText2.setText(postItem.praiselist.get(1).nickname + ",");
                    holder.likerText3.setText(postItem.praiselist.get(0).nickname);
                    holder.likerCountText.setVisibility(View.GONE);
                } else {
                    holder.likerText1.setVisibility(View.VISIBLE);
                    holder.likerText2.setVisibility(View.VISIBLE);
                    holder.likerText3.setVisibility(View.VISIBLE);
                    holder.likerCountText.setVisibility(View.VISIBLE);
                    holder.likerText1.setText(postItem.praiselist.get(2).nickname + ",");
                    holder.likerText2.setText(postItem.praiselist.get(1).nickname + ",");
                    holder.likerText3.setText(postItem.praiselist.get(0).nickname);
                    holder.likerCountText.setText("等" + postItem.praisecount + "人");
                }
            } else {
                holder.praiseContainer.setVisibility(View.GONE);
            }
            holder.replyCountText.setText("" + postItem.replycount);
            // Tapping the reply count opens the full comment screen for this post.
            holder.replyCountText.setOnClickListener(new CommentClickListener(this, postItem));
            holder.avatarImage.setOnClickListener(new PostUserClickListener(this, postItem));
            if (BasicUtils.judgeNotNull(postItem.headshot)) {
                // The avatar URL gets the suffix -small200 before the shared BitmapUtils displays
                // it. Without a headshot, a fixed resource image is set, so a recycled row does
                // not keep an old avatar.
                AppServices.getInstance().bitmapUtils.display(holder.avatarImage, postItem.headshot + "-small200");
            } else {
                holder.avatarImage.setImageResource(2130903117);
            }
            // A null or empty image list hides the grid, so columnsFor is only called with a count
            // of 1 or more.
            if (postItem.images == null || postItem.images.isEmpty()) {
                holder.imageGrid.setVisibility(View.GONE);
            } else {
                holder.imageGrid.setVisibility(View.VISIBLE);
                int size = postItem.images.size();
                // The column count and the right margin both follow the image count: two columns
                // get an 80dp margin and the other counts get 20dp; for example, four images give
                // 2 columns with 80dp.
                holder.imageGrid.setNumColumns(columnsFor(size));
                if (columnsFor(size) == 2) {
                    ((LinearLayout.LayoutParams) holder.imageGrid.getLayoutParams()).rightMargin = BasicUiUtils.dip2px(GFApplication.getContext(), 80.0f);
                } else {
                    ((LinearLayout.LayoutParams) holder.imageGrid.getLayoutParams()).rightMargin = BasicUiUtils.dip2px(GFApplication.getContext(), 20.0f);
                }
                ((ImageGridAdapter) holder.imageGrid.getAdapter()).setPaths(postItem.images);
                // Sets the item click listener on the image grid each time a row with images is
                // bound.
                holder.imageGrid.setOnItemClickListener(new PhotoItemClickListener(this));
            }
            // Only a null replylist hides the action bar; an empty but non-null list still shows
            // it.
            if (postItem.replylist != null) {
                holder.actionBar.setVisibility(View.VISIBLE);
                ReplyAdapter replyListAdapter = (ReplyAdapter) holder.replyList.getAdapter();
                // setMoreCount receives the server's total replycount, while setReplies gets only
                // the preview list that arrived with the post.
                replyListAdapter.setMoreCount(postItem.replycount);
                replyListAdapter.setReplies(postItem.replylist);
                holder.replyList.setOnItemClickListener(new ReplyItemClickListener(this, postItem, replyListAdapter, holder));
            } else {
                holder.actionBar.setVisibility(View.GONE);
            }
            // The reply container is shown when there are either replies or likers to display.
            if (BasicUtils.judgeNotNull(postItem.replylist) || BasicUtils.judgeNotNull(postItem.praiselist)) {
                holder.replyContainer.setVisibility(View.VISIBLE);
            } else {
                holder.replyContainer.setVisibility(View.GONE);
            }
            // The comment button's listener gets the current post and holder, so a reply goes to
            // whichever post this row shows now.
            holder.commentButton.setOnClickListener(new PostReplyClickListener(this, postItem, holder));
            holder.locationText.setText(postItem.location);
        }
        return view;
    }

    // one image per row, two columns for two to four images, three otherwise
    private int columnsFor(int count) {
        if (count == 1) {
            return 1;
        }
        // A count of exactly 1 is caught above. For other counts, 2 to 4 give 2 and everything
        // else gives 3; for example, 5 gives 3, and 0 would also give 3.
        return (count <= 1 || count >= 5) ? 3 : 2;
    }

    /**
     * Returns the live backing list, not a copy; callers that change it must call
     * notifyDataSetChanged.
     */
    public List<CirclePostList.PostItem> getItems() {
        return this.items;
    }

    /**
     * Does not notify the list itself; PostListCallback calls notifyDataSetChanged after replacing
     * the list on refresh.
     */
    public void setItems(List<CirclePostList.PostItem> list) {
        this.items = list;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Puts postid as a long extra and starts CircleCommentActivity from context, which must
     * already be set.
     */
    public void openComments(long postId) {
        Intent intent = new Intent(this.context, CircleCommentActivity.class);
        intent.putExtra("postid", postId);
        this.context.startActivity(intent);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is reported as a detail row.
        return 1;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setItems runs.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items == null ? null : this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
