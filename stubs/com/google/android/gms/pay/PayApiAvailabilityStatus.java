// Stand-in for Google Pay passes (play-services-pay), which the registry does not serve: a wallet
// service is not rebuilt; the API answers that it is not available on this device.
package com.google.android.gms.pay;

public final class PayApiAvailabilityStatus {
    public static final int AVAILABLE = 0;
    public static final int NOT_ELIGIBLE = 2;

    private PayApiAvailabilityStatus() {}
}
