// Stand-in for the Tencent X5 web engine (com.tencent.smtt.export.external.interfaces.WebResourceError):
// why a request failed, reported to WebViewClient.onReceivedError (the app reads nothing from it).
package com.tencent.smtt.export.external.interfaces;

public class WebResourceError {
}
