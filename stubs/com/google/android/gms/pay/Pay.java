// Stand-in for Google Pay passes (play-services-pay), which the registry does not serve: a wallet
// service is not rebuilt; the API answers that it is not available on this device.
package com.google.android.gms.pay;

import android.content.Context;

public final class Pay {
    private Pay() {}

    public static PayClient getClient(Context context) { return new PayClient(); }
}
