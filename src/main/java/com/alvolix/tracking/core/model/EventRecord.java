package com.alvolix.tracking.core.model;

/**
 * One tracked event as it is stored and uploaded. Fields that do not apply to a type stay null;
 * for input events value holds only the character classes of what was typed (see
 * CharClassCompressor), never the text itself.
 */
public class EventRecord {

    /**
     * Where the event comes from: a native screen or a web page.
     */
    public enum ChannelType {
        APP,
        WEB;

        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }

    public static final String TYPE_PAGE_ENTER = "page_enter";
    public static final String TYPE_PAGE_LEAVE = "page_leave";
    public static final String TYPE_CLICK = "click";
    public static final String TYPE_SUBMIT = "submit";
    public static final String TYPE_INPUT = "input";
    public static final String TYPE_FOCUS = "focus";
    public static final String TYPE_LOGIN = "login";
    public static final String TYPE_ERROR = "error";

    /**
     * Event type, one of the TYPE_ constants.
     */
    public String type;
    /**
     * The event or page name, e.g. "submit_login" or "login".
     */
    public String name;
    /**
     * The page the user was on.
     */
    public String page;
    public String channel;
    public String sessionId;
    public String userId;
    /**
     * Type dependent: the input's character classes, "true"/"false" for focus, the time spent on
     * a page in milliseconds, the login kind, a web page's address.
     */
    public String value;
    /**
     * "success" or "failed" for submit events.
     */
    public String result;
    public String message;
    /**
     * When it happened, in milliseconds since the epoch.
     */
    public long time;

    public EventRecord() {
    }

    public EventRecord(String type, String name) {
        this.type = type;
        this.name = name;
        this.time = System.currentTimeMillis();
    }
}
