// Stand-in for Google Mobile Ads (play-services-ads), which the registry does not serve: an ad
// service is not rebuilt; requests load no ad and report "no fill" to their listener.
package com.google.android.gms.ads;

/** The controls of an ad's video: there is none, so it never plays. */
public final class VideoController {
    private boolean muted;
    private VideoLifecycleCallbacks callbacks;

    public void mute(boolean mute) {
        muted = mute;
        if (callbacks != null) callbacks.onVideoMute(mute);
    }

    public void play() {}

    public void pause() {}

    public boolean hasVideoContent() { return false; }

    /** Whether the app draws the video's controls itself: with no video here, never. */
    public boolean isCustomControlsEnabled() { return false; }

    /** 1 while the video plays; with no video here it never does. */
    public int getPlaybackState() { return 0; }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) { this.callbacks = callbacks; }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoPlay() {}

        public void onVideoPause() {}

        public void onVideoEnd() {}

        public void onVideoMute(boolean muted) {}
    }
}
