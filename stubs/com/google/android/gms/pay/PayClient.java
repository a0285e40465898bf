// Stand-in for Google Pay passes (play-services-pay), which the registry does not serve: a wallet
// service is not rebuilt; the API answers that it is not available on this device.
package com.google.android.gms.pay;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PayClient {
    PayClient() {}

    /** For any request type: not eligible, as there is no wallet here. */
    public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        return Tasks.forResult(PayApiAvailabilityStatus.NOT_ELIGIBLE);
    }

    /** Saving a pass (its signed token) to the wallet: there is no wallet here, so nothing opens. */
    public void savePassesJwt(String jwt, Activity activity, int requestCode) {}
}
