/*
 * Posts content, a list of images and a location to a circle through Circles.postToCircle; the
 * Response returns the new post id as an int.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.List;

public class PostToCircle extends ApiRequest {
    public int circleid;
    public String content;
    public List<String> images;
    public String location;

    public PostToCircle() {
        super("Circles.postToCircle");
    }

    public class Response implements Serializable {
        /**
         * An int here, while SinglePostById takes a long postid.
         */
        public int postid;
    }
}
