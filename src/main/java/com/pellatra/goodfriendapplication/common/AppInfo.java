package com.pellatra.goodfriendapplication.common;

import com.pellatra.goodfriendapplication.protocol.ArticleCatalogList;

import java.util.List;

public class AppInfo
{
    private static AppInfo instance = null;
    public List<ArticleCatalogList.Response.Catalog> tabs;
    public String channelid;
    public String uploadToken;
    public String back_host;

    public String[] alltitle = {"时事热点", "娱乐八卦", "科技要闻","旅游资讯","健康养生","财经要闻","精选文摘","幽默搞笑","情感人生"};

    private AppInfo()
    {

    }

    public static AppInfo getInstance()
    {
        if (null == instance)
        {
            instance = new AppInfo();
        }
        return instance;
    }

}
