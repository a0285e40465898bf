// Stand-in for the IMA Programmatic Access Library (PAL), which the registry does not serve: an ad
// service is not rebuilt; no nonce is made, so loading a nonce manager fails.
package com.google.ads.interactivemedia.pal;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class NonceLoader {
    public NonceLoader(Context context, ConsentSettings consentSettings) {}

    public Task<NonceManager> loadNonceManager(NonceRequest request) {
        return Tasks.forException(new IllegalStateException("PAL is not available in this build"));
    }
}
