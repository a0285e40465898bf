package com.bradara.ucl.di

import com.bradara.android.videoplayer.ad.AdEventListener
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope

/**
 * A concrete Hilt module, so Dagger may construct it to call its instance provider methods.
 */
@InstallIn(SingletonComponent::class)
@Module
class AdProviderModule {

    /**
     * A new listener on every call, tied to the given scope.
     */
    @Provides
    fun provideAdEventListener(coroutineScope: CoroutineScope): AdEventListener = AdEventListener(coroutineScope)

    /**
     * Fresh settings from the IMA factory singleton on every call.
     */
    @Provides
    fun provideImaSdkSettings(): ImaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings()
}
