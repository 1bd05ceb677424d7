// Stand-in for ZoomPreviewPicture (com.previewlibrary): a small working replacement.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * Holds the image loader that the preview uses.
 */
public class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private IZoomMediaLoader loader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    public IZoomMediaLoader getLoader() {
        if (loader == null) {
            throw new IllegalStateException("ZoomMediaLoader.getInstance().init(...) was not called");
        }
        return loader;
    }
}
