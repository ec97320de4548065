/*
 * Requests a page of articles in one catalog; the reply splits the results into a top list and a
 * regular list, both made of ArticleItem.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.List;

public class ArticleList extends ApiRequest {
    
    public int catalogid;
    
    public String top;
    
    public int offset;
    
    public int size;

    public ArticleList() {
        super("Articles.getArticleList");
    }
    
    
    /**
     * Fills the fields with sample values for the first page of catalog 1 with top set to "top";
     * offset 0 and size 10 cover items 0 through 9.
     */
    public void example() {
        catalogid = 1;
        top = "top";
        offset = 0;
        size = 10;
    }

    public class Response implements Serializable {
        public List<ArticleItem> top;
        public List<ArticleItem> list;
    }

    public class ArticleItem implements Serializable {
        
        public int articleid;
        
        public String title;
        
        public String resume;
        
        public String indexingimage;
        
        public int viewcount;
        
        public String publishdatetime;
        
        public String author;
        
        public String originfrom;
        
        public String cornermark;
        
        public int cornertype;

    }
}
