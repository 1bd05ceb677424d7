// Stand-in for the Tencent X5 browser (com.tencent.smtt.export.external.interfaces.SslError): the
// certificate error of a page, handed on from android.net.http.SslError.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
