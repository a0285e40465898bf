/*
 * Wraps one deferred action or value lookup as a zero-argument function. Construction fixes a
 * target and an index, and each call to invoke picks the branch for that index and casts the
 * target to the type that branch expects. The caller must pair each index with a target of the
 * matching type, or the cast throws at call time. Side-effect branches return Unit, while the
 * others return what their expression yields: a count, an adapter, a paging source, a list or a
 * helper's result.
 */
package com.bradara.feature.playerpages.ui

import androidx.appcompat.app.AppCompatActivity
import com.google.accompanist.web.WebViewNavigator
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerpages.models.PlayerDetailsStateModel
import com.bradara.feature.playerpages.ui.stats.seasonstats.viewmodel.TopScorerVideoCardModel
import com.bradara.feature.playerranking.IPlayerRankingScreenViewModel
import com.bradara.feature.playerranking.screens.detailed.DetailedPlayerRankingScreenViewModel
import com.bradara.feature.stats.common.ui.StatsPhaseDropDownSelectorData
import com.bradara.feature.stats.hub.StatsHubViewModel
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.feature.stats.team.detail.StatsTeamPagingSource
import com.bradara.feature.teamdetail.presentation.model.TeamDetailStateModel
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsState
import com.bradara.feature.teamdetail.presentation.subscreens.stats.StatsViewModel
import com.bradara.feature.teams.presentation.model.TeamsStateUiModel
import com.bradara.feature.uefatv.api.data.auth.AuthCredentialsLocalDataSource
import com.bradara.feature.uefatv.api.data.auth.AuthCredentialsRemoteDataSource
import com.bradara.feature.uefatv.api.data.auth.model.AuthCredentialsModel
import com.bradara.feature.uefatv.api.data.auth.model.SubjectToken
import com.bradara.feature.landeLia.GeneralData
import com.bradara.feature.landeLia.LandeLiaViewModel
import com.bradara.features.eidos.api.source.ArticleDao_Impl
import com.bradara.features.eidos.api.source.ArticlesDatabase_Impl
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.clearPendingDeepLink
import com.bradara.calmetra.bracket.core.screens.dialogs.ConfirmationData
import com.bradara.calmetra.bracket.core.screens.dialogs.PromptData
import com.bradara.calmetra.bracket.core.screens.dialogs.invokeAction
import com.bradara.calmetra.bracket.core.screens.dialogs.runDismissAction
import com.bradara.calmetra.bracket.core.screens.dialogs.trackBracketAchievement
import com.bradara.calmetra.bracket.core.screens.home.openPointsBreakdown
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.predictor.core.clearMessage
import com.bradara.calmetra.predictor.core.screens.refreshPredictions
import com.bradara.calmetra.predictor.core.viewmodel.GameCardViewModel
import com.bradara.calmetra.quizcore.core.navigation.shareOverview
import com.bradara.calmetra.quizcore.core.ui.base.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragment
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticleFragmentApi26Impl
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.navigateBack

/** Runs one of several deferred actions on [target], selected by [index]. */
class IndexedFunction0(val target: Any?, val index: Int) : () -> Any? {

    /**
     * Reads target and index on every call, so the same instance repeats its action each time it
     * is invoked; a null target fails any of the casts.
     */
    override fun invoke(): Any? {
        return when (index) {
            // Returns the current tab count as an Int, for example 3 for three tab items, read
            // when invoked rather than at construction.
            0 -> (target as PlayerDetailsStateModel).tabItems.size
            1 -> {
                (target as TopScorerVideoCardModel).onClick.invoke()
                Unit
            }
            2 -> {
                (target as IPlayerRankingScreenViewModel).retry()
                Unit
            }
            // Returns the view model's existing pagingSource property as it stands, without
            // building a new one.
            3 -> (target as DetailedPlayerRankingScreenViewModel).pagingSource
            4 -> {
                (target as WebViewNavigator).b()
                Unit
            }
            // Builds a new two-item list on each call, qualifying first and tournament second,
            // both tagged with the competitionId read at that moment.
            5 -> {
                val viewModel = target as StatsHubViewModel
                listOf(
                    StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem(
                        ComposeStringBuilder(R.string.stats_hub_qualifying_phase),
                        CompetitionPhaseModel.QUALIFYING,
                        viewModel.competitionId,
                    ),
                    StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem(
                        ComposeStringBuilder(R.string.stats_hub_tournament_phase),
                        CompetitionPhaseModel.TOURNAMENT,
                        viewModel.competitionId,
                    ),
                )
            }
            // Returns the target itself; the cast only checks that it is a StatsTeamPagingSource.
            6 -> target as StatsTeamPagingSource
            7 -> (target as TeamDetailStateModel).tabs.size
            8 -> {
                val viewModel = target as StatsViewModel
                val state = viewModel.uiState
                // Only a Success state carries a StatsState with a team id, so loading or error
                // states make this branch a no-op that still returns Unit.
                if (state.value is UIState.Success) {
                    val success = state.value as UIState.Success<StatsState>
                    val statsState = success.data
                    // Opens the teams tab for this team with the selected phase, passing null when
                    // the state has no phaseSelector.
                    viewModel.statsHubOpener.open(
                        statsState.teamId,
                        StatsHubTabType.TEAMS,
                        statsState.phaseSelector?.selectedPhase,
                    )
                }
                Unit
            }
            // Counts the tabs of the teams screen model as an Int when invoked.
            9 -> (target as TeamsStateUiModel).tabs.size
            // Requests a Moshi adapter for AuthCredentialsModel from the local source's own Moshi
            // instance.
            10 -> (target as AuthCredentialsLocalDataSource).moshi.adapter(AuthCredentialsModel::class.java)
            // Requests a SubjectToken adapter from the remote source's Moshi instance, the
            // counterpart to the local case above.
            11 -> (target as AuthCredentialsRemoteDataSource).moshi.adapter(SubjectToken::class.java)
            12 -> (target as GeneralData).items.size
            13 -> {
                (target as LandeLiaViewModel).selectedTeam.value = null
                Unit
            }
            // Creates a new DAO on every call, bound to the given database instance.
            14 -> ArticleDao_Impl(target as ArticlesDatabase_Impl)
            // Indexes 15 to 21 each pass the cast target to one helper and return that helper's
            // result unchanged.
            15 -> clearPendingDeepLink(target as MainViewModel)
            16 -> invokeAction(target as ConfirmationData)
            17 -> runDismissAction(target as PromptData)
            18 -> trackBracketAchievement(target as API)
            19 -> openPointsBreakdown(target as BottomSheetDispatcher)
            20 -> clearMessage(target as GameCardViewModel)
            21 -> refreshPredictions(target as com.bradara.calmetra.predictor.core.viewmodel.MainViewModel)
            // Indexes 22 and 23 mirror 16 and 17 but use the predictor package's dialog types and
            // helpers, hence the fully qualified names.
            22 -> com.bradara.calmetra.predictor.core.screens.dialogs.invokeAction(
                target as com.bradara.calmetra.predictor.core.screens.dialogs.ConfirmationData
            )
            23 -> com.bradara.calmetra.predictor.core.screens.dialogs.runDismissAction(
                target as com.bradara.calmetra.predictor.core.screens.dialogs.PromptData
            )
            24 -> shareOverview(target as com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel)
            // Indexes 25 and 26 call clearError on two different BaseViewModel classes, told apart
            // only by package.
            25 -> BaseViewModel.clearError(target as BaseViewModel)
            26 -> com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel.clearError(
                target as com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
            )
            // Indexes 27 and 28 call each fragment class's own onBackClick.
            27 -> ArticleFragment.onBackClick(target as ArticleFragment)
            28 -> ArticleFragmentApi26Impl.onBackClick(target as ArticleFragmentApi26Impl)
            else -> navigateBack(target as AppCompatActivity)
        }
    }
}
