// Stand-in for the Rong360 credit crawler SDK (com.rong360.app.crawler.CrawlerManager): there is no
// third-party login page here. A started task is reported on the main thread with status 2 (login
// done, task handed on), the status the caller goes on with; the crawl service first tells the
// merchant's back end (merchantNotice, as Rong360 notifies it), which the caller then asks for the
// certification state.
package com.rong360.app.crawler;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class CrawlerManager {
    private static CrawlerManager instance;

    /** The merchant's back end that hears of each handed-on task (set by its stand-in; null: none). */
    public static volatile CrawlerCallBack merchantNotice;

    private boolean debug;

    private CrawlerManager() {
    }

    public static synchronized CrawlerManager getInstance() {
        if (instance == null) {
            instance = new CrawlerManager();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void startCrawlerByType(final CrawlerCallBack callBack, final CrawlerStatus status) {
        if (debug) {
            Log.d("CrawlerManager", "start " + status);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                status.status = 2;
                CrawlerCallBack notice = merchantNotice;
                if (notice != null) {
                    notice.onStatus(status);
                }
                callBack.onStatus(status);
            }
        });
    }
}
