// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: an ad
// service is not rebuilt; requests load no ad and report "no fill" to their listener.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    /** An inline banner as wide as given, in a height of the usual banner ratio. */
    public static AdSize getPortraitInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, width * 50 / 320));
    }
}
