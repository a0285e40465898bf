/*
 * Bundles eight unrelated zero-argument actions into one callable type: the integer fixed at
 * construction picks the branch, and the captured object is cast to whatever type that branch
 * needs. Nothing is cached, so each call reads the target's current state.
 */
package app.factory2

import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.bradara.android.core.ui.matchdetail.lineup.MatchLineUpFragment
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.panenka.ResourcesLocator
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.Score
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.FixturesBottomSheetUiMapper
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMatchDayStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.getCardCount
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.OverallLeagueStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.countCards
import com.bradara.ucl.applinker.`AppLinker$LINKS$lambda$0$$inlined$sortedBy$1`
import com.bradara.ucl.ui.coefficients.CoefficientsFragment
import com.bradara.ucl.ui.emotivegoalcelebration.EmotiveGoalCelebrationBottomSheetDialogFragment

// Shared zero-argument callback; [kind] selects which action runs on the captured [target].
class SwitchingFunction0(val target: Any?, val kind: Int) : () -> Any? {
	/**
	 * No branch checks the type before casting, so a target of the wrong runtime type throws
	 * ClassCastException when the callback is invoked.
	 */
	override fun invoke(): Any? = when(kind) {
		0 -> (target as ResourcesLocator).getDrawableId("home_feed_background", null)
		// Produces a new sorted List and leaves the Set as it was; a fresh comparator instance is
		// created on every call.
		1 -> (target as Set<*>).sortedWith(`AppLinker$LINKS$lambda$0$$inlined$sortedBy$1`())
		2 -> FixturesBottomSheetUiMapper.getScorePhase(target as Score)
		3 -> {
			val fragment = target as MatchLineUpFragment
			// The factory receives the fragment's args and lineup status as they are when this
			// runs, not when the callback was built.
			LineUpViewModel.createViewModelFactory(fragment.viewModelAssistedFactory, fragment.args, fragment.lineupStatus)
		}
		4 -> (target as LeagueMatchDayStatsUiModel).getCardCount()
		5 -> {
			val fragment = target as CoefficientsFragment
			val gender = fragment.competitionSwitcher.getSelectedCompetition().gender
			val factory = fragment.viewModelAssistedFactory
			// Without an explicit tab, prefer the men's associations when the competition has a men's side.
			val tab = fragment.selectedTab ?: if (gender.contains(Gender.MALE)) CoefficientsTab.ASSOCIATIONS_MEN else CoefficientsTab.ASSOCIATIONS_WOMEN
			val initialIndex = fragment.initialIndex
			val builder = InitializerViewModelFactoryBuilder()
			// The initializer captures tab and initialIndex as local values, so the view model is
			// created with the choices resolved here.
			builder.addInitializer(CoefficientsScreenViewModel::class) { factory.create(tab, initialIndex) }
			builder.build()
		}
		6 -> (target as OverallLeagueStatsUiModel).countCards()
		else -> {
			(target as EmotiveGoalCelebrationBottomSheetDialogFragment).dismissAllowingStateLoss()
			Unit
		}
	}
	
}
