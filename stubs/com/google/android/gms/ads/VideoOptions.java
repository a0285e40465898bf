// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: an ad
// service is not rebuilt; requests load no ad and report "no fill" to their listener.
package com.google.android.gms.ads;

public final class VideoOptions {
    private final boolean startMuted;
    private final boolean customControlsRequested;

    private VideoOptions(Builder builder) {
        startMuted = builder.startMuted;
        customControlsRequested = builder.customControlsRequested;
    }

    public static final class Builder {
        private boolean startMuted = true;
        private boolean customControlsRequested;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        /** Asks for a video that the app's own controls drive. */
        public Builder setCustomControlsRequested(boolean customControlsRequested) {
            this.customControlsRequested = customControlsRequested;
            return this;
        }

        public VideoOptions build() { return new VideoOptions(this); }
    }
}
