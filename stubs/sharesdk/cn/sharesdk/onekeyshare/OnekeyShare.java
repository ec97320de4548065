/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare.OnekeyShare), not served by any
 * registry. Keeps what the setters give it; show(Context) hands the share on to Android's
 * ACTION_SEND chooser as plain text (title as subject, text followed by the link).
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class OnekeyShare {

    private String title;
    private String titleUrl;
    private String text;
    /**
     * show reads only the title, text, comment and links, and never sends the image URL, site,
     * site URL or SSO flag, unlike OnekeyShare, which shares the image too.
     */
    private String imageUrl;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;
    private boolean ssoDisabled;

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /** Opens the system share chooser with the title, text and link. */
    public void show(Context context) {
        String link = firstOf(url, titleUrl, siteUrl);
        StringBuilder body = new StringBuilder();
        String words = firstOf(text, comment, title);
        if (words != null)
            body.append(words);
        if (link != null && (words == null || !words.contains(link))) {
            if (body.length() > 0)
                body.append('\n');
            body.append(link);
        }

        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (title != null)
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, body.toString());

        Intent chooser = Intent.createChooser(send, "分享到");
        if (!(context instanceof Activity))
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    private static String firstOf(String... values) {
        for (String v : values) {
            if (v != null && v.length() > 0)
                return v;
        }
        return null;
    }
}
