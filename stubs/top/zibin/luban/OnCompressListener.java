// Stand-in for Luban (top.zibin.luban): a small working replacement.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    /** Called before compressing starts. */
    void onStart();

    /** Called with the compressed file. */
    void onSuccess(File file);

    void onError(Throwable e);
}
