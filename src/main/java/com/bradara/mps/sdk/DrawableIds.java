package com.bradara.mps.sdk;

import com.bradara.euro2016.R;

/**
 * The MPS SDK's drawables under the names its screens use: the app's resources (R.drawable).
 */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int mps_sdk_ic_facebook_icon = R.drawable.mps_sdk_ic_facebook_icon;
    public static final int mps_sdk_ic_google_plus_icon = R.drawable.mps_sdk_ic_google_plus_icon;
    public static final int mps_sdk_ic_uefa_icon = R.drawable.mps_sdk_ic_uefa_icon;
    public static final int mps_sdk_ic_windows_icon = R.drawable.mps_sdk_ic_windows_icon;
    public static final int mps_sdk_ic_yahoo_icon = R.drawable.mps_sdk_ic_yahoo_icon;
}
