package com.bradara.ucl.ui.eventCompanion.hub

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.ArticleDetailsErrorResources
import com.bradara.feature.eidos.selritia.SelritiaScreen
import com.bradara.feature.eidos.selritia.SelritiaScreenViewModel
import com.bradara.feature.eidos.selritia.SelritiaScreenViewModelFactory
import com.bradara.feature.eidos.selritia.SpectatorSelritiaScreenArgs
import com.bradara.feature.eventcompanion.EventCompanionPage
import com.bradara.feature.eventcompanion.EventCompanionScreenStateModel
import com.bradara.feature.eventcompanion.FragmentScreen
import com.bradara.feature.eventcompanion.ui.components.appBarHeight
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesComposeFragmentBuilder
import com.bradara.ucl.ui.eventCompanion.matches.EventCompanionMatchesComposeFragmentBuilder
import dagger.hilt.android.lifecycle.withCreationCallback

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
                // The updates tab is the only branch that composes directly. Every other branch
                // yields a fragment for FragmentScreen.
                EventCompanionPage.ECTab.UPDATES -> {
                    // These args are rebuilt on each recomposition. The factory only runs when no
                    // view model exists yet for this city id, so later args for the same city are
                    // not used.
                    val selritiaArgs =
                        SpectatorSelritiaScreenArgs(
                            cityId = selectedCity.id,
                            relevantUserTags = fragment.screenViewModel.collectTagsForCity(selectedCity.id),
                            competitionId = fragment.ecCompetitionId,
                        )
                    // The view model is kept per city, made by the fragment's own (Hilt) factory: LocalContext
                    // holds the localized context here, not the activity that hiltViewModel looks for.
                    val selritiaScreenViewModel =
                        viewModel<SelritiaScreenViewModel>(key = selectedCity.id, extras = fragment.defaultViewModelCreationExtras
                            .withCreationCallback { factory: SelritiaScreenViewModelFactory -> factory.create(selritiaArgs) })
                    // The banner text comes from the app's resources.
                    val newEvents =
                        fragment.resources.getString(R.string.core_lib_matchdetail_new_events)
                    SelritiaScreen(
                        vm = selritiaScreenViewModel,
                        newsButtonCopy = newEvents,
                    )
                    // Leaving the lambda here skips FragmentScreen, so the selritia never sits in
                    // the fragment manager.
                    return@content
                }
                EventCompanionPage.ECTab.FESTIVAL ->
                    ArticleDetailParams.Builder().run {
                        // The festivals article id is read from the state value at the moment this
                        // branch runs.
                        val screenState: EventCompanionScreenStateModel =
                            fragment.screenViewModel.uiState.value
                        articleId = screenState.festivalsArticleId
                        competitionId = fragment.ecCompetitionId
                        // With the toolbar and header hidden, the error view is offset by the app
                        // bar height instead.
                        hideToolbar = true
                        showHeader = false
                        val emptyMessage =
                            fragment.screenViewModel.resolveTranslation(ECStrings.EVENTS_TAB_EMPTY_MESSAGE)
                        // The Dp value is truncated to a whole number.
                        errorResIds =
                            ArticleDetailsErrorResources(
                                errorImageResId = fragment.uiResources.getResourcesForCompetition(fragment.ecCompetitionId).getEmptyGoal(),
                                errorMessageString = emptyMessage,
                                errorOffsetAsDp = appBarHeight.value.toInt(),
                            )
                        fragment.articleDetailOpener.createFragment(build())
                    }
                EventCompanionPage.ECTab.MATCHES ->
                    EventCompanionMatchesComposeFragmentBuilder(fragment.ecCompetitionId).build()
                EventCompanionPage.ECTab.GUIDES ->
                    EventCompanionGuidesComposeFragmentBuilder(fragment.ecCompetitionId).build()
            }
        // The tab's ordinal is the value passed for each tab, so reordering ECTab entries changes
        // it.
        FragmentScreen(fragment.parentFragmentManager, fragmentToShow, page.tab.ordinal)
    }
