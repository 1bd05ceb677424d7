package com.alvolix.tracking.core.collector;

import android.content.Context;

import com.alvolix.tracking.core.BehaviorAgent;
import com.alvolix.tracking.core.CharClassCompressor;
import com.alvolix.tracking.core.ClickEvent;
import com.alvolix.tracking.core.InputEvent;
import com.alvolix.tracking.core.LoginEvent2;
import com.alvolix.tracking.core.Page;
import com.alvolix.tracking.core.SubmitEvent;
import com.alvolix.tracking.core.model.EventRecord;
import com.alvolix.tracking.core.model.EventRecord.ChannelType;
import com.alvolix.tracking.core.service.ErrorReporter;
import com.alvolix.tracking.core.service.Scheduler;
import com.alvolix.tracking.core.service.SessionManager;
import com.alvolix.tracking.core.service.UserManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Turns the agent's calls into EventRecords and stores them for upload. Each record carries the
 * session, the user, the channel and the page the user is on; the file work runs on the
 * Scheduler's thread.
 */
public class EventCollector {
    /**
     * What CharClassCompressor produces: class letters, each with its run length when above 1
     * (so typed digits such as a phone number never pass as classes).
     */
    private static final String CHAR_CLASSES = "([ dapPAo]([2-9]|[1-9]\\d+)?)*";

    private final SessionManager sessionManager;
    private ChannelType channelType = ChannelType.APP;

    private String currentPage;
    private final Map<String, Long> enterTimes = new HashMap<>();

    public EventCollector(Context context, SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void setChannelType(ChannelType channelType) {
        this.channelType = channelType;
    }

    /**
     * url is the address of a web page, null for a screen of the app.
     */
    public void enterPage(Page page, String url) {
        String name = page.getPageName();
        currentPage = name;
        enterTimes.put(name, System.currentTimeMillis());
        EventRecord record = new EventRecord(EventRecord.TYPE_PAGE_ENTER, name);
        record.page = name;
        record.value = url;
        store(record);
    }

    /**
     * The record's value is the time spent on the page in milliseconds, when its entry was seen.
     */
    public void leavePage(Page page) {
        String name = page.getPageName();
        EventRecord record = new EventRecord(EventRecord.TYPE_PAGE_LEAVE, name);
        record.page = name;
        Long entered = enterTimes.remove(name);
        if (entered != null) {
            record.value = String.valueOf(record.time - entered);
        }
        if (name != null && name.equals(currentPage)) {
            currentPage = null;
        }
        store(record);
    }

    public void click(ClickEvent clickEvent) {
        store(new EventRecord(EventRecord.TYPE_CLICK, clickEvent.getValue()));
    }

    public void submit(SubmitEvent submitEvent, BehaviorAgent.SubmitResult result, String message) {
        EventRecord record = new EventRecord(EventRecord.TYPE_SUBMIT, submitEvent.getValue());
        record.result = result.name().toLowerCase(Locale.ROOT);
        record.message = message;
        store(record);
    }

    /**
     * Only the character classes of the content are kept. The screens pass what
     * CharClassCompressor.compress made of the text; anything else is compressed here.
     */
    public void inputContentChanged(InputEvent inputEvent, String content) {
        EventRecord record = new EventRecord(EventRecord.TYPE_INPUT, inputEvent.getValue());
        record.value = charClasses(content);
        store(record);
    }

    public void inputFocusChanged(InputEvent inputEvent, boolean focused) {
        EventRecord record = new EventRecord(EventRecord.TYPE_FOCUS, inputEvent.getValue());
        record.value = String.valueOf(focused);
        store(record);
    }

    /**
     * Later events carry this user's id.
     */
    public void loginSuccess(LoginEvent2 loginEvent, String userId) {
        UserManager.getInstance().setUserId(userId);
        EventRecord record = new EventRecord(EventRecord.TYPE_LOGIN, "login");
        record.value = loginEvent.toString();
        store(record);
    }

    private static String charClasses(String content) {
        if (content == null) {
            return null;
        }
        return content.matches(CHAR_CLASSES) ? content : CharClassCompressor.compress(content);
    }

    private void store(final EventRecord record) {
        if (record.page == null) {
            record.page = currentPage;
        }
        record.channel = channelType.toString();
        record.userId = UserManager.getInstance().getUserId();
        record.sessionId = sessionManager.getSessionId();
        Scheduler.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    sessionManager.getStorage().add(record);
                } catch (Throwable e) {
                    ErrorReporter.reportException(e, "store");
                }
            }
        });
    }
}
