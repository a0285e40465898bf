/*
 * Static counterpart of VideoModule.provideExoVideoPlayerFactory. Given the context, the ad
 * listener and the IMA settings, it returns a new ExoVideoPlayerFactoryImpl, typed as the concrete
 * class rather than ExoVideoPlayer.Factory.
 */
package com.bradara.ucl.di

import android.content.Context

import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.bradara.android.videoplayer.ExoVideoPlayer
import com.bradara.android.videoplayer.ad.AdEventListener

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class VideoModule_ProvideExoVideoPlayerFactoryFactory : Factory<ExoVideoPlayer.Factory> {

    override fun get(): ExoVideoPlayer.Factory = throw NullPointerException()

    companion object {
        // @JvmStatic makes this callable from Java as a static method of the class, with no
        // factory instance needed.
        @JvmStatic
        fun provideExoVideoPlayerFactory(
            context: Context,
            adEventListener: AdEventListener,
            imaSdkSettings: ImaSdkSettings
        ): ExoVideoPlayerFactoryImpl =
            ExoVideoPlayerFactoryImpl(context, adEventListener, imaSdkSettings)
    }
}
