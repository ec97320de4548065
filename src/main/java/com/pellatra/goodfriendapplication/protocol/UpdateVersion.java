/*
 * Version-check request sent as "System.getVersion" with the client's version string and a debug
 * flag; its Response holds a package URL, an upgrade-policy code and upgrade text.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

//----------------------------------------------
//  检查新版本
//----------------------------------------------
public class UpdateVersion extends ApiRequest {

    public UpdateVersion() {
        super("System.getVersion");
    }

    public String client_ver;
    public boolean debug;


    public class Response implements Serializable {
        public String client_pkg_url;
        public int client_upgrade;//升级策略
        public String client_upgrade_text;
    }

}
