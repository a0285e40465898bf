// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: an ad
// service is not rebuilt; requests load no ad and report "no fill" to their listener.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.VideoController;

public final class AdManagerAdView extends BaseAdView {
    private final VideoController videoController = new VideoController();
    private AdSize[] adSizes = new AdSize[0];

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdManagerAdRequest request) {
        super.loadAd(request);
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes.clone();
        if (adSizes.length > 0) setAdSize(adSizes[0]);
    }

    public VideoController getVideoController() { return videoController; }
}
