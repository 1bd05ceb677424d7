// Stand-in for the Rong360 credit crawler SDK (com.rong360.app.crawler.CrawlerCallBack): task status reports.
package com.rong360.app.crawler;

public interface CrawlerCallBack {
    void onStatus(CrawlerStatus status);
}
