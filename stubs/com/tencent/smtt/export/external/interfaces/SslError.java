// Stand-in for the Tencent X5 web engine (com.tencent.smtt.export.external.interfaces.SslError): the
// certificate problem reported to WebViewClient.onReceivedSslError (the app reads nothing from it).
package com.tencent.smtt.export.external.interfaces;

public class SslError {
}
