// Stand-in for the Tencent X5 web engine (com.tencent.smtt.sdk.ValueCallback): a value handed back
// later (script results, chosen files); the same as android.webkit's.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
