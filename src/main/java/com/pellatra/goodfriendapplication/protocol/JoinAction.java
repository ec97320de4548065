/*
 * Request for Circles.alterAction that names an action by string id and sends an integer opt code;
 * the getters and setters only read and write the public fields.
 */
package com.pellatra.goodfriendapplication.protocol;

public class JoinAction extends ApiRequest {
    public String actionid;
    public int opt;

    public JoinAction() {
        super("Circles.alterAction");
    }

    public String getActionid() {
        return actionid;
    }

    public int getOpt() {
        return opt;
    }

    public void setActionid(String actionid) {
        this.actionid = actionid;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }
}
