// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: an ad
// service is not rebuilt; requests load no ad and report "no fill" to their listener.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoController;

public interface MediaContent {
    float getAspectRatio();

    boolean hasVideoContent();

    /** The video's length in seconds; 0 while it is not known. */
    float getDuration();

    VideoController getVideoController();
}
