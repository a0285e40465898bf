package com.torsano.ui.di.modules

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.getstoryteller.media3.datasource.DefaultHttpDataSource
import com.getstoryteller.media3.datasource.cache.CacheDataSource
import com.torsano.ui.player.PlayerController
import com.torsano.ui.player.PlayerManager2
import com.torsano.ui.util.PlatformType
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

/**
 * What the SDK knows of the device and the app's process, and its players: rebuilt from the
 * component's PlatformTypeFactory, LifecycleOwnerFactory and PlayerFactory.
 */
@Module
@DisableInstallInCheck
object StorytellerPlatformModule {

    /**
     * The Fire TV check runs first, so a device that reports both features is classed as FireTv,
     * not AndroidTv. A device with neither feature falls back to Android.
     */
    @Provides
    fun providePlatformType(context: Context): PlatformType = when {
        context.packageManager.hasSystemFeature("amazon.hardware.fire_tv") -> PlatformType.FireTv
        context.packageManager.hasSystemFeature("android.software.leanback") -> PlatformType.AndroidTv
        else -> PlatformType.Android
    }

    /** Always the same lazily resolved process lifecycle, shared by all consumers. */
    @Provides
    fun provideLifecycleOwner(): LifecycleOwner = LazyLifecycleOwner.INSTANCE

    /** Each call builds a new player manager over the shared data source factories. */
    @Provides
    fun providePlayerController(
        context: Context,
        cacheDataSourceFactory: CacheDataSource.Factory,
        httpDataSourceFactory: DefaultHttpDataSource.Factory,
    ): PlayerController = PlayerManager2(context, cacheDataSourceFactory, httpDataSourceFactory)
}
