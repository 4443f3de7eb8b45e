// Stand-in for the Tencent X5 web engine (com.tencent.smtt.export.external.interfaces.SslErrorHandler):
// the answer to a certificate problem, handed on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

public class SslErrorHandler {

    private final android.webkit.SslErrorHandler handler;

    public SslErrorHandler(android.webkit.SslErrorHandler handler) {
        this.handler = handler;
    }

    /** Stops loading the page. */
    public void cancel() {
        handler.cancel();
    }
}
