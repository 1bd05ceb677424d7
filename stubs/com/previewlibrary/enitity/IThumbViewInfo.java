// Stand-in for ZoomPreviewPicture (com.previewlibrary): a small working replacement.
package com.previewlibrary.enitity;

/**
 * One picture to preview.
 */
public interface IThumbViewInfo {

    /** The picture's url. */
    String getUrl();
}
