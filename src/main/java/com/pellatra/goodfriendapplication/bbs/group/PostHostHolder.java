/*
 * Keeps only a reference to the PostAdapter that created it.
 */
package com.pellatra.goodfriendapplication.bbs.group;

class PostHostHolder {

    final PostAdapter host;

    PostHostHolder(PostAdapter host) {
        this.host = host;
    }
}
