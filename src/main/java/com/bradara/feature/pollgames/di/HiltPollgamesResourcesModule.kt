/*
 * Hilt module, installed in the singleton component, that supplies the poll games'
 * UefaUiResourcesProvider and holds the helper that turns theme identifiers into a resources
 * object. The provider method has no scope annotation, so each injection receives a new
 * PollgamesUiResourcesProvider built from the application context.
 */
package com.bradara.feature.pollgames.di

import android.content.Context
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.ResourcesLocator
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.theme.CompetitionThemeMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object HiltPollgamesResourcesModule {

    /** The poll games' UI resources (their animations), themed for the competition that they are asked for. */
    @Provides
    fun providesPollgamesUiResources(
        @ApplicationContext context: Context,
        competitionSwitcher: CompetitionSwitcher,
        competitionThemeMapper: CompetitionThemeMapper,
    ): UefaUiResourcesProvider<@JvmWildcard PollgamesUiResources> =
        PollgamesUiResourcesProvider(context, competitionSwitcher, competitionThemeMapper)

    /**
     * Dagger does not use this plain helper. The provider calls it on every lookup, so each call
     * builds a new locator and resources object from the same identifier list.
     */
    fun createUiResources(
        context: Context,
        themeIdentifiers: List<String>,
    ): PollgamesUiResourcesImpl {
        val locator = ResourcesLocator(context, themeIdentifiers)
        return PollgamesUiResourcesImpl(locator, themeIdentifiers)
    }
}
