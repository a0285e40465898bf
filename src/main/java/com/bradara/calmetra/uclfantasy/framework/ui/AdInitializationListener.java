/*
 * Forwards the Mobile Ads SDK's initialization-complete callback to a static handler on
 * FantasyFragment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // The status is passed on unchanged and is not checked for null.
        FantasyFragment.onAdsInitialized(initializationStatus);
    }
}
