/*
 * Provides the theme types to the singleton component, so every injection point shares them.
 * ThemeProvider is a ComposeThemeProvider built from the competition mapper, the competition
 * switcher, the application context and the identifier provider.
 */
package com.bradara.theme.di

import android.content.Context
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.theme.CompetitionThemeMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app-wide theme: one ComposeThemeProvider, so the theme that applyOverrides sets is the one
 * every screen reads.
 */
@Module
@InstallIn(SingletonComponent::class)
object HiltThemeModule {

    @Provides
    @Singleton
    fun providesComposeThemeProvider(
        mapper: CompetitionThemeMapper,
        switcher: CompetitionSwitcher,
        @ApplicationContext context: Context,
        identifierProvider: UefaThemeIdentifierProvider,
    ): ThemeProvider = ComposeThemeProvider(mapper, switcher, context, identifierProvider)

    /**
     * Unscoped, so each injection gets a new ThemeIdentifierProviderImpl over the mapper. The
     * singleton theme provider keeps the one it received when it was built.
     */
    @Provides
    fun providesThemeIdentifierProvider(mapper: CompetitionThemeMapper): UefaThemeIdentifierProvider =
        ThemeIdentifierProviderImpl(mapper)
}
