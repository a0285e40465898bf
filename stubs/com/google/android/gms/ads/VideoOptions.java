// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: an ad
// service is not rebuilt; requests load no ad and report "no fill" to their listener.
package com.google.android.gms.ads;

public final class VideoOptions {
    private final boolean startMuted;

    private VideoOptions(Builder builder) {
        startMuted = builder.startMuted;
    }

    public static final class Builder {
        private boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() { return new VideoOptions(this); }
    }
}
