// Stand-in for ZoomPreviewPicture (com.previewlibrary): a small working replacement.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/**
 * Receives the outcome of one picture load.
 */
public interface MySimpleTarget<T> {

    void onResourceReady(T resource);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadStarted();
}
