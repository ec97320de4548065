package com.pellatra.goodfriendapplication.account;

import android.content.Intent;
import android.view.View;

import com.pellatra.goodfriendapplication.page.NewsWebActivity;
import com.pellatra.goodfriendapplication.page.ShopWebActivity;

import zrc.widget.ZrcListView;

class CollectionItemClickListener implements ZrcListView.OnItemClickListener {
	final MyCollectionActivity activity;

	CollectionItemClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(ZrcListView parent, View view, int position, long id) {
		// Taps are ignored while deleteMode is set.
		if (!activity.deleteMode) {
			Intent intent;
			// The position indexes collections directly. type must not be null.
			CollectionItem item = activity.collections.get(position);
			// "News" passes the item id and imageUrl, "Shop" passes only the item id, and any
			// other type does nothing.
			if (item.type.equals("News")) {
				intent = new Intent(activity, NewsWebActivity.class);
				intent.putExtra("articleid", item.itemId);
				intent.putExtra("img_url", item.imageUrl);
				activity.startActivity(intent);
			} else if (item.type.equals("Shop")) {
				intent = new Intent(activity, ShopWebActivity.class);
				intent.putExtra("saleinfoid", item.itemId);
				activity.startActivity(intent);
			}
		}
	}
}
