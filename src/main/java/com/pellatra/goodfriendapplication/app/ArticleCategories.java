/*
 * A single shared holder for article catalog data and server values that other screens read;
 * AccountActivity takes uploadToken from here for avatar uploads.
 */
package com.pellatra.goodfriendapplication.app;

import com.pellatra.goodfriendapplication.protocol.ArticleCatalogList;

import java.util.List;

public class ArticleCategories
{
    private static ArticleCategories instance = null;
    /**
     * catalogs, channelId, uploadToken and backHost stay null until a caller assigns them, because
     * the private constructor sets nothing.
     */
    public List<ArticleCatalogList.Response.Catalog> catalogs;
    public String channelId;
    public String uploadToken;
    public String backHost;

    /**
     * Nine fixed category titles, with no link to catalogs.
     */
    public String[] alltitle = {"时事热点", "娱乐八卦", "科技要闻","旅游资讯","健康养生","财经要闻","精选文摘","幽默搞笑","情感人生"};

    private ArticleCategories()
    {

    }

    public static ArticleCategories getInstance()
    {
        if (null == instance)
        {
            instance = new ArticleCategories();
        }
        return instance;
    }

}
