/*
 * Binds UclPushTagPreferences behind the PushTagPreferences interface in the singleton component,
 * so any injection of that interface receives this push tag store.
 */
package com.bradara.ucl.di

import com.bradara.feature.core.push.PushTagPreferences
import com.bradara.ucl.push.UclPushTagPreferences
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class AbstractPushModule {

    @Binds
    abstract fun bindPushTagPreferences(preferences: UclPushTagPreferences): PushTagPreferences
}
