// Stand-in for the Tencent X5 web engine (com.tencent.smtt.export.external.interfaces.WebResourceRequest):
// the request that failed, reported to WebViewClient.onReceivedError (the app reads nothing from it).
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest {
}
