package com.pellatra.goodfriendapplication.account;

import android.content.Intent;
import android.view.View;

import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.page.ShopWebActivity;

import zrc.widget.ZrcListView;

class CollectionItemClickListener implements zrc.widget.ZrcListView.OnItemClickListener {
	final MyCollectionActivity activity;

	CollectionItemClickListener(MyCollectionActivity mycollectionactivity) {
		activity = mycollectionactivity;
	}

	@Override
	public void onItemClick(ZrcListView zrclistview, View view, int i, long l) {
		// Taps are ignored while deleteMode is set.
		if (!activity.deleteMode) {
			Intent intent;
			// The position indexes collections directly. description must not be null.
			CollectionItem collectionitem = (CollectionItem) activity.collections.get(i);
			// "News" passes the item id and imageUrl, "Shop" passes only the item id, and any
			// other description does nothing.
			if (collectionitem.description.equals("News")) {
				intent = new Intent(activity, NewsWebActivity.class);
				intent.putExtra("articleid", collectionitem.itemId);
				intent.putExtra("img_url", collectionitem.imageUrl);
				activity.startActivity(intent);
			} else if (collectionitem.description.equals("Shop")) {
				intent = new Intent(activity, ShopWebActivity.class);
				intent.putExtra("saleinfoid", collectionitem.itemId);
				activity.startActivity(intent);
			}
		}
	}
}
