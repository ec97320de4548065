/*
 * Only the reply shape for a circle catalog: unlike the other request classes here it does not
 * extend ApiRequest and has no fields to send. Each Circle carries its id, texts, image and
 * counts.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.List;

public class CircleCatalogList {
    public class Response implements Serializable {
        public List<Circle> list;
    }
    
    public class Circle implements Serializable {
        public String title;
        
        public String introduction;
        
        public int viewcount;
        
        public int circleid;
        
        public int focuscount;
        
        public String indexingimage;
        
        public int postcount;
        
        public int replycount;
        
        public int rank;
    }
}
