// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: the AdMob
// network's adapter, named only as the key of its extras in an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {}
}
