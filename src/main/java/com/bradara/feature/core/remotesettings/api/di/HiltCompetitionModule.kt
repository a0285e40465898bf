/*
 * Supplies CompetitionGetterHelper as a CompetitionGetterHelperImpl that reads from RSRepository.
 */
package com.bradara.feature.core.remotesettings.api.di

import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Competition lookups answered from the remote settings.
 */
@Module
@InstallIn(SingletonComponent::class)
object HiltCompetitionModule {

    /**
     * Unscoped, so each injection gets a new CompetitionGetterHelperImpl.
     */
    @Provides
    fun provideCompetitionGetterHelper(repository: RSRepository): CompetitionGetterHelper =
        CompetitionGetterHelperImpl(repository)
}
