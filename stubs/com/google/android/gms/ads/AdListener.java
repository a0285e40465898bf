// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: an ad
// service is not rebuilt; requests load no ad and report "no fill" to their listener.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdImpression() {}

    public void onAdLoaded() {}
}
