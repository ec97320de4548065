/*
 * Callback that receives an array of url paths once files are ready.
 */
package com.pellatra.goodfriendapplication.chat;

public interface UrlsCallback {
    void onFilesReady(String[] urlPaths);
}
