/*
 * Filled once by ViewUtils.inject when PartyListAdapter inflates a row, then taken back from the
 * row's tag, so recycled rows skip the id lookups.
 */
package com.pellatra.goodfriendapplication.bbs;

import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.pellatra.goodfriendapplication.R;

/**
 * Views of one party row, kept in the row's tag.
 */
class PartyViewHolder {
    @ViewInject(R.id.party_image)
    ImageView imageView;
    @ViewInject(R.id.party_title)
    TextView titleView;
    @ViewInject(R.id.party_time)
    TextView timeView;
    @ViewInject(R.id.party_address)
    TextView addressView;
    @ViewInject(R.id.party_nickname)
    TextView nicknameView;
    @ViewInject(R.id.party_num)
    TextView numView;
}
