// Stand-in for the Tencent X5 web engine (com.tencent.smtt.sdk.CookieManager): the web pages'
// cookies, handed on to android.webkit.CookieManager.
package com.tencent.smtt.sdk;

public class CookieManager {

    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    private android.webkit.CookieManager cookies() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        cookies().setAcceptCookie(accept);
    }

    public void setCookie(String url, String value) {
        cookies().setCookie(url, value);
    }

    public void removeSessionCookie() {
        cookies().removeSessionCookies(null);
    }

    public void removeAllCookie() {
        cookies().removeAllCookies(null);
    }
}
