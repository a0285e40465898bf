package com.bradara.ucl.di

import com.bradara.android.videoplayer.di.IConsentManagerStateProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import net.norrorel.cm_sdk_android_v3.CMPManager

/**
 * Despite its name, this is a Hilt module rather than a provider object: it gives the video
 * player the consent manager's state through [ConsentManagerStateAdapter].
 */
@InstallIn(SingletonComponent::class)
@Module
class ConsentManagerStateProvider {

    @Provides
    fun provideConsentManagerState(cmpManager: CMPManager): IConsentManagerStateProvider =
        ConsentManagerStateAdapter(cmpManager)
}
