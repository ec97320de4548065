/*
 * Request for the System.getBackgrounds call with a numeric type filter, plus a Response that
 * holds a list of Background entries, each with a url and a title.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.List;

public class GetBackground extends ApiRequest{
    /**
     * Sent as given and stays 0 if the caller never sets it.
     */
    public int  type;

    public GetBackground() {
        super("System.getBackgrounds");
    }

    public class Response implements Serializable {
        public List<Background> backgrounds;


    }

    public  class Background implements Serializable {
        public String url;
        public String title;
    }
}
