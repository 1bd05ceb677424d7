/*
 * Adapts one image for a preview library by implementing IThumbViewInfo with a url and a Rect,
 * both set once in the constructor.
 */
package com.jieli.haigou.ui2.bean;

import android.graphics.Rect;
import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * 商品图片预览（GPreviewBuilder）的一项：图片地址和缩略图在屏幕上的位置。
 */
public class ImageIthumView implements IThumbViewInfo {
    private String url;
    /**
     * Kept with the url; this class has no setters, so both stay as the constructor left them.
     */
    private Rect bounds;

    public ImageIthumView(String url, Rect bounds) {
        this.url = url;
        this.bounds = bounds;
    }

    public String getUrl() {
        return url;
    }
}
