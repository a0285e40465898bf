/*
 * Tells Hilt, app-wide, which implementation to supply wherever LandeLiaPreferences is injected.
 */
package com.bradara.feature.landeLia.di

import com.bradara.feature.core.preferences.data.LandeLiaPreferences
import com.bradara.feature.landeLia.data.local.DefaultLandeLiaPreferences
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class LandeLiaModule {

    /**
     * Needs no body because DefaultLandeLiaPreferences has an Inject constructor Hilt can call.
     */
    @Binds
    abstract fun bindLandeLiaPreferences(preferences: DefaultLandeLiaPreferences): LandeLiaPreferences
}
