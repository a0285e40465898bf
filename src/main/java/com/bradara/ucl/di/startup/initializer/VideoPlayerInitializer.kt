/*
 * Runs during app startup to inject the video player manager, initialize it with the application
 * context, and attach a new tracker helper, after TrackersInitializer has run.
 */
package com.bradara.ucl.di.startup.initializer

import android.content.Context

import androidx.startup.Initializer

import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.utils.VideoTrackerHelper
import com.bradara.ucl.di.startup.InitializerEntryPoint

import javax.inject.Inject

class VideoPlayerInitializer : Initializer<Unit> {

    @Inject lateinit var videoPlayerManager: VideoPlayerManager

    override fun create(applicationContext: Context) {
        // Injection must come first, because reading the lateinit field before it is set throws.
        InitializerEntryPoint.getEntryPoint(applicationContext).injectVideoPlayer(this)

        videoPlayerManager.initialize(applicationContext)
        // The tracker helper is attached only after `initialize` has returned.
        videoPlayerManager.videoTrackerHelper = VideoTrackerHelper.create()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(TrackersInitializer::class.java)
}
