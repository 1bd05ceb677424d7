// Stand-in for the Rong360 credit crawler SDK (com.rong360.app.crawler.CrawlerStatus): one crawl task,
// its request fields and its status.
package com.rong360.app.crawler;

public class CrawlerStatus {
    public String type;
    public String taskid;
    public String appname;
    public String privatekey;
    public String merchant_id;
    public String real_name;
    public String id_card;
    public String cellphone;
    /** 2: the user's login is done and the task is handed to the crawl service. */
    public int status;

    @Override
    public String toString() {
        return "CrawlerStatus{type=" + type + ", taskid=" + taskid + ", appname=" + appname
                + ", merchant_id=" + merchant_id + ", status=" + status + "}";
    }
}
