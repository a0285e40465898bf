/*
 * Shows a Compose teams screen whose competition, phase and gender come from fragment arguments.
 * onCreate injects those arguments, and the view model is built lazily on first use from the
 * injected factory, the view type and the gender. Content collects the view model's state, loads
 * data once, and sends every user action back to the view model. Subclasses can change the view
 * type, title, subtitle and theme icon through the open methods.
 */
package com.bradara.ucl.ui.teams.teams

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.teams.presentation.TeamsContentScreen
import com.bradara.feature.teams.presentation.TeamsViewModel
import com.bradara.feature.teams.presentation.model.TeamsViewType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.bradara.ucl.ui.base.ComposeScreenFragment

@AndroidEntryPoint(ComposeScreenFragment::class)
@FragmentWithArgs
open class TeamsHubFragment : Hilt_TeamsHubFragment() {

    @JvmField
    @Arg
    var competitionId: String? = null
    @JvmField
    @Arg
    var competitionPhase: String? = null
    @JvmField
    @Arg
    var gender: Gender? = null

    @Inject
    lateinit var coreResources: UefaUiResourcesProvider<CoreUiResources>
    @Inject
    lateinit var viewModelFactory: TeamsViewModel.Factory

    /**
     * Built on first access, so the factory gets whatever getViewType() and gender return at that
     * moment; gender must already be injected by then.
     */
    val viewModel: TeamsViewModel by viewModels {
        TeamsViewModel.provideFactory(viewModelFactory, getViewType(), gender)
    }

    /**
     * The header drawable of the competition's theme (the selected competition when no
     * competitionId argument was given).
     */
    open fun getThemeColor(): Int = coreResources.getResourcesForPhase(
        competitionId ?: viewModel.competition.competitionId.orEmpty(), null,
        ThemeCompetitionPhase.fromName(competitionPhase)
    ).getFollowingHeaderBackground()

    /**
     * Read only when the view model is created, so an override changes the screen's mode just once
     * per view model.
     */
    open fun getViewType(): TeamsViewType = TeamsViewType.TEAMS

    /**
     * The flag is ignored here and the clubs menu string is always returned; subclasses may use
     * the flag.
     */
    open fun getTitle(isFavoritesSelected: Boolean): String? {
        return getString(R.string.core_lib_menu_only_clubs)
    }

    open fun getSubtitle(isFavoritesSelected: Boolean): String? {
        return null
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches viewModel or getThemeColor, otherwise gender and
        // competitionId are still null when they are read.
        TeamsHubFragmentBuilder.injectArguments(this)
    }

    @Composable
    final override fun Content() {
        val context = LocalContext.current
        val stateFlow by viewModel.stateFlow.collectAsStateWithLifecycle()
        val remoteConfig = Firebase.remoteConfig
        // Read again on each recomposition, so it reflects the values Remote Config currently has
        // active.
        val favoriteEnabled = remoteConfig.getBoolean("favorite_selected")
        // The constant key runs loadData once while Content stays in composition, not on every
        // recomposition.
        LaunchedEffect(key1 = Unit) { viewModel.loadData(context) }
        TeamsContentScreen(
            title = getTitle(favoriteEnabled),
            subtitle = getSubtitle(favoriteEnabled),
            icon = getThemeColor(),
            state = stateFlow,
            showFooter = viewModel.isNotTeamsView,
            isRefreshing = false,
            onTabSelected = viewModel::onTabClicked,
            onQueryTextChanged = viewModel::onQueryTextChange,
            onTeamClicked = viewModel::handleItemSelect,
            onContinueClicked = viewModel::handleConfirmButton,
            onSkipClicked = viewModel::handleSkip,
            onBackButtonClicked = { navigator.goBack() }
        )
    }
}
