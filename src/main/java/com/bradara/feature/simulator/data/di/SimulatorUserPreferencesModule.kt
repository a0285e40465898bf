/*
 * Supplies Hilt with the app-wide UserSimulationDataStorage, built from the application context
 * and shared by every class that injects it.
 */
package com.bradara.feature.simulator.data.di

import android.content.Context
import com.bradara.feature.simulator.data.storage.UserSimulationDataStorage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SimulatorUserPreferencesModule {

    @Provides
    @Singleton
    fun provideUserSimulationDataStorage(@ApplicationContext context: Context): UserSimulationDataStorage =
        UserSimulationDataStorage(context)
}
