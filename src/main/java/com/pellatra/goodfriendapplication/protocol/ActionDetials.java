/*
 * Describes the request for one activity by its actionid and the reply, which combines the
 * activity itself, its member list and the isjoin flag. Each nested class is an inner class, so
 * creating one needs an enclosing ActionDetials instance.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.List;

public class ActionDetials extends ApiRequest {

    public String actionid;

    public ActionDetials() {
        super("Circles.getActionById");
    }

    public class Response implements Serializable {
        public AtionObject action;
        public List<ActionMember> list;
        public int isjoin;
    }

    public class ActionMember implements Serializable {
        public int userid;
        public String mobile;
        public String nickname;
        public String headshot;
        public String createdatetime;
    }

    public class AtionObject implements Serializable {
        public int userid;
        public String actionid;
        public String title;
        public String address;
        public String nickname;
        public String indexingimages;
        public String createdatetime;
        public String actiondatetime;
        public String fee;
        /**
         * fee and peoplenum are strings here, while ActionList.ActionItem holds peoplenum as an
         * int.
         */
        public String peoplenum;
        public String introduction;
    }
}
