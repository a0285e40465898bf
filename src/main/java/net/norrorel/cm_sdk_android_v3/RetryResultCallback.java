package net.norrorel.cm_sdk_android_v3;

import kotlin.jvm.functions.Function1;

/**
 * A kind of 0 calls WebViewManager.e and anything else calls d. A null argument throws on unboxing
 * before either runs.
 */
public final class RetryResultCallback implements Function1 {
    public final int kind;
    public final WebViewManager manager;

    public RetryResultCallback(WebViewManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        boolean booleanValue = (Boolean) o;
        switch (kind) {
            case 0:
                return WebViewManager.e(manager, booleanValue);
            default:
                return WebViewManager.d(manager, booleanValue);
        }
    }
}
