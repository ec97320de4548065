package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleCatalogList extends ApiRequest {

    public ArticleCatalogList() {
        super("Articles.getCatalogs");
    }

    /**
     * Builds the catalog list locally, without a request. The loop runs over mlables (7 entries),
     * so catalogid is 1 to 7 and weight is 0 to 6. longtitle takes the entry at the same index in
     * llables, which holds the long titles in mlables' order, so llables must never be shorter
     * than mlables.
     */
    public static List<Response.Catalog> getDefault(){
        List<Response.Catalog> catalogs = new ArrayList<Response.Catalog>();

        String[] mlables = new String[]{"热点", "财经", "养生", "旅游", "情感", "娱乐", "科技"};
        String[] llables = new String[]{"时事热点", "财经要闻", "健康养生", "旅游资讯", "情感人生", "娱乐八卦", "科技要闻", "精选文摘", "幽默搞笑"};

        for (int i=0;i<mlables.length;i++) {
            Response.Catalog c = new Response.Catalog();
            c.title = mlables[i];
            c.catalogid = i+1;
            c.longtitle = llables[i];
            c.weight = i;
            catalogs.add(c);
        }
        return catalogs;
    }

    /**
     * Static nested classes, so getDefault can create a Catalog without an outer instance.
     */
    public static class Response implements Serializable {
        public List<Catalog> list;
        public static class Catalog implements Serializable {
            public String title;
            /**
             * This default stays in place whenever a catalog is built without setting longtitle.
             */
            public String longtitle = "好知音";
            public int catalogid;
            public int weight;
        }
    }
    
}
