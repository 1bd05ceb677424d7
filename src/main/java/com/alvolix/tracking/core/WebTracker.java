/*
 * Keeps a separate EventCollector for web content, created with the shared session manager and
 * tagged with the WEB channel type, so its events carry a different channel from app events.
 */
package com.alvolix.tracking.core;

import android.content.Context;

import com.alvolix.tracking.core.collector.EventCollector;
import com.alvolix.tracking.core.model.EventRecord.ChannelType;
import com.alvolix.tracking.core.service.SessionManager;
import com.alvolix.tracking.core.util.Logger;

class WebTracker {
    private static Logger log = new Logger(WebTracker.class.getSimpleName());

    private EventCollector collector;

    WebTracker(Context context, SessionManager sessionInfo) {
        this.collector = new EventCollector(context, sessionInfo);
        this.collector.setChannelType(ChannelType.WEB);
    }
}
