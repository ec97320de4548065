/*
 * Fetches one sale listing by saleinfoid through Mall.getSingleSaleinfo; the Response repeats the
 * SaleinfoList.SaleInfo fields but adds wxurl and has no tik.
 */
package com.pellatra.goodfriendapplication.protocol;

import java.io.Serializable;

public class SingleSaleinfo extends ApiRequest{
    public int saleinfoid;
    public SingleSaleinfo() {
        super("Mall.getSingleSaleinfo");
    }

    public class Response implements Serializable {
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
        public String sysuserid;
        public String originfrom;
        public String author;
        public String startdatetime;
        public String enddatetime;
        public String telephone;
        public String createdatetime;
        /**
         * Only this detail shape declares it; entries from SaleinfoList do not carry it.
         */
        public String wxurl;
    }
}
