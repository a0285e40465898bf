// Stand-in for AppsFlyer's licence verification library (com.appsflyer.lvl), which no registry
// serves. The AppsFlyer SDK calls it when it starts; on the JVM its classes must resolve, so the SDK
// cannot start without them. A licence server is not rebuilt: every check is refused.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {}

    /** No licence server answers here: the listener hears the refusal at once. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence server"));
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }
}
