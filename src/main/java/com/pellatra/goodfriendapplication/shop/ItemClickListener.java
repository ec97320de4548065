/*
 * Click handler for the shop list. A deal row opens ShopWebActivity with the deal's image URL, id
 * and title as extras, while the banner row is ignored. It reads rows through ShopActivity's
 * adapter, so positions follow that adapter's banner offset.
 */
package com.pellatra.goodfriendapplication.shop;

import android.content.Intent;
import android.view.View;

import com.pellatra.goodfriendapplication.page.ShopWebActivity;
import com.pellatra.goodfriendapplication.protocol.SaleinfoList;

import zrc.widget.ZrcListView;

class ItemClickListener implements ZrcListView.OnItemClickListener {
    final ShopActivity activity;

    ItemClickListener(ShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
        // The banner row opens nothing itself (its slides do).
        if (activity.adapter.getItemViewType(position) == 1) return;
        // getItem already subtracts the banner row, so position is passed unchanged. For example,
        // with a banner, position 3 gives list item 2.
        SaleinfoList.SaleInfo saleInfo = (SaleinfoList.SaleInfo) activity.adapter.getItem(position);
        Intent intent = new Intent(activity, ShopWebActivity.class);
        // The same image URL is put under both the img_url and indexingimage keys.
        intent.putExtra("img_url", saleInfo.indexingimage);
        intent.putExtra("saleinfoid", saleInfo.saleinfoid);
        intent.putExtra("title", saleInfo.title);
        intent.putExtra("indexingimage", saleInfo.indexingimage);
        activity.startActivity(intent);
    }
}
