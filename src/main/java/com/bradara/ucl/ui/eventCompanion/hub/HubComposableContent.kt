/*
 * Builds the composable content for the event companion fragment. It first makes a context whose
 * configuration carries the locale of the view model's competition. It provides that context as
 * LocalContext and passes the outer context on through contextWrapperLocal. In that scope it
 * resolves the theme resources for the fragment's competition. It then gives the screen the view
 * model, those resources and callbacks built from the fragment.
 */
package com.bradara.ucl.ui.eventCompanion.hub

import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.eventcompanion.EventCompanionScreen
import com.bradara.feature.eventcompanion.utils.contextWrapperLocal

/**
 * Content of [EventCompanionComposeFragment]:
 * - provides a context localized for the competition, the original one through [contextWrapperLocal]
 * - resolves the [CoreUiResources] of the theme given by [Dependencies.themeProvider]
 * - shows [EventCompanionScreen]
 */
@Suppress("FunctionName")
fun HubComposableContent(
    fragment: EventCompanionComposeFragment,
    dependencies: Dependencies,
): @Composable () -> Unit = {
    val context = LocalContext.current
    val updatedInnerLocaleContext = with(fragment.screenViewModel) {
        // The locale is chosen per competition id, so everything composed below follows that
        // competition's language.
        val locale = ecLanguageService.getLocaleForCompetition(eventCompanionCompetitionId)
        // Copying the current configuration keeps its other settings and replaces only the locale.
        val configuration = Configuration(context.resources.configuration).also {
            it.setLocale(locale)
        }
        // The activity's own configuration is left unchanged, because this returns a new context.
        context.createConfigurationContext(configuration)
    }

    CompositionLocalProvider(
        LocalContext provides updatedInnerLocaleContext,
        contextWrapperLocal provides LocalContext.current as ContextWrapper,
    ) {
        // Only the competition picks the theme identifiers, since season and phase are null.
        val uiResources = dependencies.uiResources.getResourcesForIds(
            dependencies.themeProvider.identifierProvider.listThemeIdentifiers(
                competitionId = fragment.ecCompetitionId,
                seasonId = null,
                competitionPhase = null,
            ),
        ) as CoreUiResources

        // With remember(fragment), each callback keeps its instance across recompositions, but
        // HubTabFragmentProvider is called again each time.
        EventCompanionScreen(
            vm = fragment.screenViewModel,
            uiResources = uiResources,
            onProfileIconPressed = fragment::openProfile,
            onBackPressed = { fragment.navigator.goBack() },
            onLanguageInfoPrompt = remember(fragment) { handleLanguagePromptAction(fragment) },
            onOpenMapClick = remember(fragment) { CityMapLauncher(fragment) },
            onYourTicketsClick = remember(fragment) { handleTicketingAction(fragment) },
            onAlviRoClick = fragment.screenViewModel::onAlviRoClick,
            tabFragmentProvider = HubTabFragmentProvider(fragment),
        )
    }
}
