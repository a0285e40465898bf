package net.norrorel.cm_sdk_android_v3;

import android.webkit.ValueCallback;

/**
 * A kind of 0 goes to WebViewManager.a and anything else to b. A non-String value throws
 * ClassCastException.
 */
public final class ScriptResultCallback implements ValueCallback {
    public final int kind;
    public final WebViewManager manager;

    public ScriptResultCallback(WebViewManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onReceiveValue(Object o) {
        switch (kind) {
            case 0:
                WebViewManager.a(manager, (String) o);
                return;
            default:
                WebViewManager.b(manager, (String) o);
                return;
        }
    }
}
