// Stand-in for the ad dialog library (com.uuch.adlibrary): a small working replacement.
package com.uuch.adlibrary.bean;

/**
 * One ad page: its id, title, target url and image.
 */
public class AdInfo {

    private String adId;
    private String title;
    private String url;
    private String activityImg;
    private int activityImgId;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The image url. */
    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    /** A number the caller may keep with the ad (the dialog shows the url image). */
    public int getActivityImgId() {
        return activityImgId;
    }

    public void setActivityImgId(int activityImgId) {
        this.activityImgId = activityImgId;
    }
}
