/*
 * Holds the five text fields of a push message. Unlike the response beans beside it, it neither
 * extends BaseBean nor implements Serializable.
 */
package com.jieli.haigou.network.bean;

public class PushResponse {
    private String textBody;
    private String title;
    private String pushType;
    private String investId;
    private String pageHref;

    public String getPageHref() {
        return pageHref;
    }

    public void setPageHref(String pageHref) {
        this.pageHref = pageHref;
    }

    public String getInvestId() {
        return investId;
    }

    public void setInvestId(String investId) {
        this.investId = investId;
    }

    /**
     * The accessor names differ from the field name. Bean-style access sees a property named after
     * these methods, while field-based mapping uses pushType.
     */
    public String getWanlinPushType() {
        return pushType;
    }

    public void setWanlinPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getTextBody() {
        return textBody;
    }

    public void setTextBody(String textBody) {
        this.textBody = textBody;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
