package com.bradara.android.videoplayer.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Abstract with no members, so this module contributes no Dagger bindings.
 */
@Module
@InstallIn
abstract class VideoPlayerModule
