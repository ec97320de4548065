/*
 * Requests recommended articles from Message.getSysRecommentList for a catalog type; the Response
 * lists Article entries with an id, title, resume, image, publish time and rank.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.List;

public class SysRecommentList extends ApiRequest {
    public int type;//推荐目录类型

    public SysRecommentList() {
        super("Message.getSysRecommentList");
    }

    public class Response implements Serializable {
        public List<Article> list;
    }

    public class Article implements Serializable {
        public int articleid;
        public String title;
        public String resume;
        public String indexingimage;
        public String publishdatetime;
        /**
         * The code here does not sort by rank, so list order is whatever the server returns.
         */
        public int rank;
    }
}
