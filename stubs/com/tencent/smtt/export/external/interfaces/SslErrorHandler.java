// Stand-in for the Tencent X5 browser (com.tencent.smtt.export.external.interfaces.SslErrorHandler):
// cancels a page that has a certificate error (android.webkit.SslErrorHandler underneath).
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void cancel();
}
