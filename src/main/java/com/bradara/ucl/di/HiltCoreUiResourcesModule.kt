/*
 * Hilt module in the singleton component that binds UefaUiResourcesProvider of CoreUiResources to
 * a provider built from the application context, the competition switcher and the theme mapper.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.theme.CompetitionThemeMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The core UI resources, themed for the competition selected when they are asked for.
 */
@Module
@InstallIn(SingletonComponent::class)
public class HiltCoreUiResourcesModule {

    /**
     * There is no scope annotation, so each request builds a new provider object. The themes are
     * looked up only later, when its methods are called.
     */
    @Provides
    fun providesCoreUiResources(
        @ApplicationContext context: Context,
        competitionSwitcher: CompetitionSwitcher,
        competitionThemeMapper: CompetitionThemeMapper,
    ): UefaUiResourcesProvider<@JvmWildcard CoreUiResources> =
        HiltCoreUiResourcesModuleProvidesCoreUiResources1(context, competitionSwitcher, competitionThemeMapper)

}
