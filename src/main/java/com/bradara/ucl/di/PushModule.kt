/*
 * Binds PushChannelVersionProvider to a new PushChannelVersionProviderImpl, created unscoped on
 * each request, in the singleton component.
 */
package com.bradara.ucl.di

import com.bradara.feature.core.push.PushChannelVersionProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PushModule {

    @Provides
    fun providePushChannelVersionProvider(): PushChannelVersionProvider = PushChannelVersionProviderImpl()
}
