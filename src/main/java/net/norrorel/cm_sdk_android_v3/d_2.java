package net.norrorel.cm_sdk_android_v3;

import kotlin.jvm.functions.Function1;

/**
 * An a of 0 calls WebViewManager.e and anything else calls d. A null argument throws on unboxing
 * before either runs.
 */
public final class d_2 implements Function1 {
    public final int a;
    public final WebViewManager b;

    public d_2(WebViewManager manager, int i) {
        a = i;
        b = manager;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.a;
        boolean booleanValue = (Boolean) o;
        switch (kind) {
            case 0:
                return WebViewManager.e(b, booleanValue);
            default:
                return WebViewManager.d(b, booleanValue);
        }
    }
}
