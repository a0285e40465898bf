package com.bradara.mps.sdk;

import com.bradara.euro2016.R;

/**
 * The MPS SDK's string arrays under the names its screens use: the app's resources (R.array).
 */
public final class ArrayIds {

    private ArrayIds() {
    }

    public static final int mps_sdk_array_gender = R.array.mps_sdk_array_gender;
    public static final int mps_sdk_array_idp_names = R.array.mps_sdk_array_idp_names;
}
