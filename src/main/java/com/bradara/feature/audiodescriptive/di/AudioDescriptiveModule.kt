package com.bradara.feature.audiodescriptive.di

import com.bradara.feature.audiodescriptive.livestream.MainPlayStateContainer
import com.bradara.feature.audiodescriptive.livestream.PlayStateContainer
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The one play state of the audio descriptive commentary, shared by its view model and service. */
@Module
@InstallIn(SingletonComponent::class)
object AudioDescriptiveModule {

    @Provides
    @Singleton
    fun providePlayStateContainer(): PlayStateContainer = MainPlayStateContainer()
}
