/*
 * Praises content of any kind through Praise.praiseCommon, identified by a long id plus the type
 * and praisetype codes; the Response carries int result and praise values.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

public class PraiseCommon extends ApiRequest{
    public long id;
    public int type;//点赞内容类型
    public int praisetype;

    public PraiseCommon() {
        super("Praise.praiseCommon");
    }

    public class Response implements Serializable {
        public int result;
        public int praise;
    }
}
