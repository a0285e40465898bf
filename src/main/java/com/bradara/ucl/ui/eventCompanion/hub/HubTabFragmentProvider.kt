package com.bradara.ucl.ui.eventCompanion.hub

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.ArticleDetailsErrorResources
import com.bradara.feature.eidos.selritia.SelritiaScreen
import com.bradara.feature.eidos.selritia.SelritiaScreenViewModel
import com.bradara.feature.eidos.selritia.SpectatorSelritiaScreenArgs
import com.bradara.feature.eventcompanion.EventCompanionPage
import com.bradara.feature.eventcompanion.EventCompanionScreenStateModel
import com.bradara.feature.eventcompanion.FragmentScreen
import com.bradara.feature.eventcompanion.ui.components.appBarHeight
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesComposeFragmentBuilder
import com.bradara.ucl.ui.eventCompanion.matches.EventCompanionMatchesComposeFragmentBuilder

/**
 * Content of a hub tab: the selritia is composed directly, every other tab is shown as a fragment.
 */
@Suppress("FunctionName")
fun HubTabFragmentProvider(
    fragment: EventCompanionComposeFragment,
): @Composable (EventCompanionPage, EventCompanionCity) -> Unit =
    content@{ page, selectedCity ->
        val fragmentToShow: Fragment =
            when (page.tab) {
                // The tickets tab is the only branch that composes directly. Every other branch
                // yields a fragment for FragmentScreen.
                EventCompanionPage.ECTab.TicketsTab -> {
                    // These args are rebuilt on each recomposition. The factory only runs when no
                    // view model exists yet for this city id, so later args for the same city are
                    // not used.
                    val selritiaArgs =
                        SpectatorSelritiaScreenArgs(
                            cityId = selectedCity.id,
                            competitionId = fragment.competitionId,
                            dailyTicketTags =
                                fragment.screenViewModel.collectTagsForCity(selectedCity.id),
                        )
                    // The view model is kept per city
                    val selritiaScreenViewModel =
                        hiltViewModel<SelritiaScreenViewModel, CreateSelritiaViewModelFactory>(key = selectedCity.id) { factory ->
                            factory.create(selritiaArgs)
                        }
                    // The banner text comes from the app's resources. The empty text is resolved
                    // through the view model's translations.
                    val newEvents =
                        fragment.resources.getString(R.string.core_lib_matchdetail_new_events)
                    val tabDefaultContentText =
                        fragment.screenViewModel.resolveTranslation(ECStrings.UPDATES_TAB_EMPTY_MESSAGE)
                    SelritiaScreen(
                        selritiaScreenViewModel = selritiaScreenViewModel,
                        initialNotificationMessageText = newEvents,
                        tabDefaultContentText = tabDefaultContentText,
                    )
                    // Leaving the lambda here skips FragmentScreen, so the selritia never sits in
                    // the fragment manager.
                    return@content
                }
                EventCompanionPage.ECTab.EventsTab ->
                    ArticleDetailParams.Builder().run {
                        // The festivals article id is read from the state value at the moment this
                        // branch runs.
                        val screenState: EventCompanionScreenStateModel =
                            fragment.screenViewModel.uiState.value
                        articleId = screenState.festivalsArticleId
                        competitionId = fragment.competitionId
                        // With the toolbar and header hidden, the error view is offset by the app
                        // bar height instead.
                        hideToolbar = true
                        showHeader = false
                        val emptyMessage =
                            fragment.screenViewModel.resolveTranslation(ECStrings.EVENTS_TAB_EMPTY_MESSAGE)
                        // The cast throws if the competition's resources are not CoreUiResources.
                        // The Dp value is truncated to a whole number.
                        errorResIds =
                            ArticleDetailsErrorResources(
                                errorIcon = (fragment.uiResources.getResourcesForCompetition(fragment.competitionId) as CoreUiResources).emptyGoal,
                                errorMessage = emptyMessage,
                                errorMarginTop = appBarHeight.value.toInt(),
                            )
                        val params = build()
                        UefaCoreConfiguration.getInstance().navigation.articleDetailsNavigator.createFragment(params)
                    }

                EventCompanionPage.ECTab.MatchesTab ->
                    EventCompanionMatchesComposeFragmentBuilder(fragment.competitionId).build()
                EventCompanionPage.ECTab.GuidesTab ->
                    EventCompanionGuidesComposeFragmentBuilder(fragment.competitionId).build()
            }
        // The tab's ordinal is the value passed for each tab, so reordering ECTab entries changes
        // it.
        FragmentScreen(fragment.parentFragmentManager, fragmentToShow, page.tab.ordinal)
    }
