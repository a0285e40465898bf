// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: an ad
// service is not rebuilt; requests load no ad and report "no fill" to their listener.
package com.google.android.gms.ads.nativead;

/** A custom-format native ad; none is ever loaded here, so only the type is used. */
public interface NativeCustomFormatAd {
    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    MediaContent getMediaContent();

    void performClick(String assetName);

    void recordImpression();

    void destroy();

    /** The ad's display measurement; none is loaded here, so an ad gives null. */
    DisplayOpenMeasurement getDisplayOpenMeasurement();

    interface DisplayOpenMeasurement {
        /** The view that shows the ad. */
        void setView(android.view.View view);

        /** Starts measuring the view that setView gave. */
        void start();
    }

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
