/*
 * Sets up the video player. It provides an ExoVideoPlayer.Factory built from the application
 * context, the ad listener and the IMA settings, and a VideoPlayerManager obtained from
 * getInstance with that factory. The factory provider is unscoped, so each request makes a new
 * factory object.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.android.videoplayer.ExoVideoPlayer
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ad.AdEventListener
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Hilt singleton-component module for the video player: its ExoPlayer factory and the shared
 * [VideoPlayerManager].
 */
@Module
@InstallIn(SingletonComponent::class)
class VideoModule {

    /**
     * Every player the factory creates gets the application context, not an activity's.
     */
    @Provides
    fun provideExoVideoPlayerFactory(
        @ApplicationContext context: Context,
        adEventListener: AdEventListener,
        imaSdkSettings: ImaSdkSettings
    ): ExoVideoPlayer.Factory = ExoVideoPlayerFactoryImpl(context, adEventListener, imaSdkSettings)

    /**
     * VideoPlayerManager.getInstance decides reuse, not Dagger scoping.
     */
    @Provides
    fun provideVideoPlayerManager(exoVideoPlayerFactory: ExoVideoPlayer.Factory): VideoPlayerManager =
        VideoPlayerManager.getInstance(exoVideoPlayerFactory)
}
