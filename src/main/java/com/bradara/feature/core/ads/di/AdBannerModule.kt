package com.bradara.feature.core.ads.di

import com.bradara.feature.core.ads.data.local.AdBannerPreferences
import com.bradara.feature.core.ads.data.local.DefaultAdBannerPreferences
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the application-wide singleton component: where the ad banner settings are kept.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class AdBannerModule {

    @Binds
    abstract fun bindAdBannerPreferences(preferences: DefaultAdBannerPreferences): AdBannerPreferences
}
