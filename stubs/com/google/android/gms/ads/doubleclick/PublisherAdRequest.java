// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: an ad
// service is not rebuilt; requests load no ad and report "no fill" to their listener.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdRequest;

/** The older name of an Ad Manager request. */
public final class PublisherAdRequest extends AdRequest {
    private PublisherAdRequest(Builder builder) {
        super(builder);
    }

    public static final class Builder extends AdRequest.Builder {
        @Override
        public Builder addCustomTargeting(String key, String value) {
            super.addCustomTargeting(key, value);
            return this;
        }

        @Override
        public PublisherAdRequest build() { return new PublisherAdRequest(this); }
    }
}
