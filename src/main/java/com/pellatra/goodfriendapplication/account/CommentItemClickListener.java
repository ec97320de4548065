/*
 * Opens NewsWebActivity for the clicked comment, passing the article id of the adapter item at the
 * clicked position as an int extra named articleid.
 */
package com.pellatra.goodfriendapplication.account;

import android.content.Intent;
import android.view.View;

import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.protocol.UserComments;

import zrc.widget.ZrcListView;

class CommentItemClickListener implements ZrcListView.OnItemClickListener {
    final CommentListFragment fragment;

    CommentItemClickListener(CommentListFragment commentListFragment) {
        this.fragment = commentListFragment;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
        // Assumes the fragment's adapter already holds items: getItems returns null before the
        // first load, and the position indexes that list directly.
        UserComments.UserCommentItem item = fragment.adapter.getItems().get(position);
        int articleid = item . articleid;
        Intent intent = new Intent(fragment.activity, NewsWebActivity.class);
        intent.putExtra("articleid", articleid);
        fragment.activity.startActivity(intent);
    }
}
