package net.norrorel.cm_sdk_android_v3;

import android.webkit.ValueCallback;

/**
 * An a of 0 goes to WebViewManager.a and anything else to b. A non-String value throws
 * ClassCastException.
 */
public final class e implements ValueCallback {
    public final int a;
    public final WebViewManager b;

    public e(WebViewManager manager, int i) {
        a = i;
        b = manager;
    }

    @Override
    public final void onReceiveValue(Object o) {
        switch (a) {
            case 0:
                WebViewManager.a(b, (String) o);
                return;
            default:
                WebViewManager.b(b, (String) o);
                return;
        }
    }
}
