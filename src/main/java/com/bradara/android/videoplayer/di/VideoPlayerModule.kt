/*
 * Declares an empty Hilt module installed in the app-wide singleton component, contributing no
 * bindings.
 */
package com.bradara.android.videoplayer.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class VideoPlayerModule
