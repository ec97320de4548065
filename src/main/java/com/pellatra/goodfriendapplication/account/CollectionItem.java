/*
 * Holds one collected entry's image URL, title, id and type, along with the owning
 * MyCollectionActivity.
 */
package com.pellatra.goodfriendapplication.account;

class CollectionItem {
    final MyCollectionActivity activity;
    String imageUrl;
    String title;
    int itemId;
   String type;

    CollectionItem(MyCollectionActivity myCollectionActivity) {
       activity = myCollectionActivity;
    }
}
