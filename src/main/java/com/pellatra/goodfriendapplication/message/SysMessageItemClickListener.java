/*
 * Opens NewsWebActivity for the tapped system article, passing its articleid and indexingimage as
 * the articleid and img_url extras. The article is looked up in the fragment's adapter by click
 * position, and the activity is started from the fragment's host activity.
 */
package com.pellatra.goodfriendapplication.message;

import android.content.Intent;
import android.view.View;

import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.protocol.SysRecommentList;

import zrc.widget.ZrcListView;

class SysMessageItemClickListener implements ZrcListView.OnItemClickListener {

    final SysMessageFragment fragment;

    SysMessageItemClickListener(SysMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
        SysRecommentList.Article article = (SysRecommentList.Article) fragment.adapter.getItem(position);
        Intent intent = new Intent(fragment.getActivity(), NewsWebActivity.class);
        intent.putExtra("articleid", article.articleid);
        intent.putExtra("img_url", article.indexingimage);
        fragment.getActivity().startActivity(intent);
    }
}
