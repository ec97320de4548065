/*
 * Holds the views of one post row for PostAdapter, each field filled by ViewUtils.inject from the
 * resource id in its annotation when the row is inflated.
 */
package com.pellatra.goodfriendapplication.bbs.group;

import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;
import com.pellatra.widget.ShareTextView;
import com.marshalchen.common.ui.GridViewWithOutScrollBar;
import com.marshalchen.common.ui.ListViewWithOutScrollBar;
import com.marshalchen.common.uimodule.customshapeimageview.widget.RectangleImageView;

class PostDetailHolder {
    final PostAdapter host;


    PostDetailHolder(PostAdapter host) {
        this.host = host;
    }

    /**
     * Each field gets whatever view its annotated id names, so code using this holder must go by
     * the field and its id, not by the field's name alone.
     */
    @ViewInject(R.id.userImage)
    RectangleImageView avatarImage;
    @ViewInject(R.id.userName)
    TextView clippedContentText;
    @ViewInject(R.id.sourceLocation)
    TextView timeText;
    @ViewInject(R.id.deleteText)
    TextView locationText;
    @ViewInject(R.id.followText)
    TextView  praiseText;


    @ViewInject(R.id.title)
    TextView replyCountText;
    @ViewInject(R.id.content)
    ShareTextView contentText;
    @ViewInject(R.id.date)
    TextView circleTitleText;
    @ViewInject(R.id.image_grid)
    GridViewWithOutScrollBar imageGrid;

    @ViewInject(R.id.replyListText)
    TextView commentButton;
    /**
     * Its adapter is cast to ReplyAdapter by PostReplyClickListener and ReplyMenuListener, so a
     * ReplyAdapter must be set before those listeners run.
     */
    @ViewInject(R.id.replyList)
    ListViewWithOutScrollBar replyList;
    /**
     * Container around the reply list, separate from replyList itself so the whole block can be
     * handled as one view.
     */
    @ViewInject(R.id.replyContainer)
    View replyContainer;
    @ViewInject(R.id.imageContainer)
    View praiseContainer;
    @ViewInject(R.id.time)
    TextView expandText;
    /**
     * Up to three likers' nicknames, in likerText1 to likerText3, and the "等N人" total in
     * likerCountText.
     */
    @ViewInject(R.id.digNumber)
    TextView likerText1;
    @ViewInject(R.id.comment)
    TextView likerText2;
    @ViewInject(R.id.deleteItem)
    TextView likerText3;
    @ViewInject(R.id.lockBtn)
    TextView likerCountText;
    @ViewInject(R.id.replyContent)
    TextView nicknameText;
    @ViewInject(R.id.actionBar)
    View actionBar;
}
