package com.bradara.ucl.di

import com.bradara.android.core.data.AppPreferences
import com.bradara.feature.core.preferences.data.OnboardingPreferences
import com.bradara.ucl.data.UclAppPreferences
import com.bradara.ucl.data.UclOnboardingPreferences
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declared abstract, so this Hilt module can hold only abstract or static bindings: the app's
 * preference stores behind the interfaces the features read.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class AbstractPreferencesModule {

    @Binds
    abstract fun bindAppPreferences(preferences: UclAppPreferences): AppPreferences

    @Binds
    abstract fun bindOnboardingPreferences(preferences: UclOnboardingPreferences): OnboardingPreferences
}
