/*
 * Builds a new ExoVideoPlayer on every create call, from the context, ad listener and IMA settings
 * fixed at construction.
 */
package com.bradara.ucl.di

import android.content.Context

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.bradara.android.videoplayer.ExoVideoPlayer
import com.bradara.android.videoplayer.ad.AdEventListener

class ExoVideoPlayerFactoryImpl(
    private val context: Context,
    private val adEventListener: AdEventListener,
    private val imaSdkSettings: ImaSdkSettings
) : ExoVideoPlayer.Factory {

    override fun create(): ExoVideoPlayer {
        // The one adEventListener fills two argument positions of the player constructor.
        return ExoVideoPlayer(context, adEventListener, adEventListener, imaSdkSettings)
    }
}
