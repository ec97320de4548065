/*
 * Holds the filter and paging values for the activity list request (type, areaid, offset, size)
 * and the shape of its reply.
 */
package com.pellatra.goodfriendapplication.protocol;

import com.pellatra.goodfriendapplication.cache.ActionInfo;

import java.io.Serializable;
import java.util.List;

public class ActionList extends ApiRequest {
    public int type; //活动类别
    
    public int areaid; //城市id
    
    public int offset;
    
    public int size;
    
    public ActionList() {
        super("Circles.getActionList");
    }
    
    public class ActionItem extends ActionInfo implements Serializable {
        
        public int userid;
        
        public String actionid;
        
        public String title;
        
        public String address;
        
        public String nickname;
        
        public String indexingimages;
        
        public String createdatetime;
        
        public String actiondatetime;
        
        public int peoplenum;
        
        /**
         * 已报名人数
         */
        public int joinnum;
    }
    
    public class Response implements Serializable {
        /**
         * The list is typed as ActionInfo, not ActionItem, so code reading it sees only
         * ActionInfo's members unless an entry is an ActionItem and is cast.
         */
        public List<ActionInfo> list;
    }
}
