// Stand-in for the IMA Programmatic Access Library (PAL), which the registry does not serve: an ad
// service is not rebuilt; no nonce is made, so loading a nonce manager fails.
package com.google.ads.interactivemedia.pal;

import android.view.MotionEvent;

/** A nonce and the playback signals sent with it; none is ever made here. */
public interface NonceManager {
    String getNonce();

    void sendAdClick();

    void sendPlaybackStart();

    void sendPlaybackEnd();

    void sendAdTouch(MotionEvent event);
}
