/*
 * Static counterpart of VideoModule.provideVideoPlayerManager. It passes the given
 * ExoVideoPlayer.Factory to VideoPlayerManager.getInstance and returns the result unchanged, so
 * this class adds no caching of its own.
 */
package com.bradara.ucl.di

import com.bradara.android.videoplayer.ExoVideoPlayer
import com.bradara.android.videoplayer.VideoPlayerManager

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * Provides the shared VideoPlayerManager instance, created on first use.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class VideoModule_ProvideVideoPlayerManagerFactory : Factory<VideoPlayerManager> {

    override fun get(): VideoPlayerManager = throw NullPointerException()

    companion object {
        // Callers need no instance of this class, because @JvmStatic exposes the method
        // statically.
        @JvmStatic
        fun provideVideoPlayerManager(exoVideoPlayerFactory: ExoVideoPlayer.Factory): VideoPlayerManager =
            VideoPlayerManager.getInstance(exoVideoPlayerFactory)
    }
}
