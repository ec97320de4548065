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

    @ViewInject(R.id.userImage)
    RectangleImageView avatarImage;
    @ViewInject(R.id.userName)
    TextView nicknameText;
    @ViewInject(R.id.sourceLocation)
    TextView locationText;
    @ViewInject(R.id.deleteText)
    TextView deleteText;
    @ViewInject(R.id.followText)
    TextView  followText;


    @ViewInject(R.id.title)
    TextView titleText;
    @ViewInject(R.id.content)
    ShareTextView contentText;
    @ViewInject(R.id.date)
    TextView dateText;
    @ViewInject(R.id.image_grid)
    GridViewWithOutScrollBar imageGrid;

    @ViewInject(R.id.replyListText)
    TextView replyCountText;
    @ViewInject(R.id.replyList)
    ListViewWithOutScrollBar replyList;
    @ViewInject(R.id.replyContainer)
    View replyContainer;
    @ViewInject(R.id.imageContainer)
    View imageContainer;
    @ViewInject(R.id.time)
    TextView timeText;
    /**
     * The id in the annotation decides which view is bound, not the field name: praiseCountText is
     * R.id.digNumber, shareCountText is R.id.deleteItem and viewCountText is R.id.lockBtn.
     */
    @ViewInject(R.id.digNumber)
    TextView praiseCountText;
    @ViewInject(R.id.comment)
    TextView commentCountText;
    @ViewInject(R.id.deleteItem)
    TextView shareCountText;
    @ViewInject(R.id.lockBtn)
    TextView viewCountText;
    @ViewInject(R.id.replyContent)
    TextView replyContentText;
    @ViewInject(R.id.actionBar)
    View actionBar;
}
