/*
 * Wraps a singleton-injected VideosListLocalDataSource and exposes it as a public property, adding
 * no logic.
 */
package com.bradara.android.videoplayer.repository

import com.bradara.android.videoplayer.source.VideosListLocalDataSource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoPlayerRepository @Inject constructor(
    val localDataSource: VideosListLocalDataSource
)
