/*
 * Pages sale listings from Mall.getSaleinfoList with offset and size; the Response returns two
 * lists, top and list, that share the SaleInfo shape.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;
import java.util.List;

public class SaleinfoList extends ApiRequest{

    public int offset;
    public int size;

    public SaleinfoList() {
        super("Mall.getSaleinfoList");
    }

    public class Response implements Serializable {
        /**
         * Kept apart from list even though both hold SaleInfo, so callers that want one sequence
         * must merge them.
         */
        public List<SaleInfo> top;
        public List<SaleInfo> list;
    }

    /**
     * Mirrors SingleSaleinfo.Response but has tik and lacks wxurl, so a body parsed into one class
     * loses the field only the other declares.
     */
    public class SaleInfo implements Serializable {
        public int saleinfoid;
        public String title;
        public String keywords;
        public String content;
        public String resume;
        public int infotype;
        public int comments;
        public int viewcount;
        public int recommended;
        public int weight;
        public int bad;
        public int praise;
        public int procedure;
        public int catalogid;
        public int areaid;
        public int cornertype;
        public String cornermark;
        public String indexingimage;
        public String tik;
        public String sysuserid;
        public String originfrom;
        public String author;
        public String startdatetime;
        public String enddatetime;
        public String telephone;
        public String createdatetime;
    }
}
