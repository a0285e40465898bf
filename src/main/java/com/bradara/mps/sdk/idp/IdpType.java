package com.bradara.mps.sdk.idp;

/**
 * The identity providers an MPS account can be linked to. getIndex is the provider's position in
 * the mps_sdk_array_idp_names resource, which lists the display names in this order.
 */
public enum IdpType {
    FACEBOOK,
    GOOGLE_PLUS,
    WINDOWS_LIVE,
    YAHOO,
    UEFA;

    public int getIndex() {
        return ordinal();
    }
}
