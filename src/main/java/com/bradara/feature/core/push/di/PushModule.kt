/*
 * Hilt module installed in the singleton component that binds the PushPreferences interface to
 * DefaultPushPreferences. Any injection point asking for the interface receives that
 * implementation.
 */
package com.bradara.feature.core.push.di

import com.bradara.feature.core.push.DefaultPushPreferences
import com.bradara.feature.core.push.PushPreferences
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class PushModule {

    @Binds
    abstract fun bindPushPreferences(preferences: DefaultPushPreferences): PushPreferences
}
