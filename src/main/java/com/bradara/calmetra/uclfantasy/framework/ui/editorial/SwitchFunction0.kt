/*
 * Holds a target object and an integer kind, and when invoked casts the target to the type that
 * kind expects and acts on it. The two constructor values are the only state, and they must agree:
 * a mismatched target fails its cast. Some kinds call a static helper and return its result, some
 * dismiss a sheet, and some fire a click handler and return Unit. The rest return a
 * `ViewModelProvider.Factory` built from values read off a fragment at invoke time.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.editorial

import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bradara.android.core.component.ui.card.article.CardArticleViewModel
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardLineupViewModelImpl
import com.bradara.android.core.component.ui.card.matchgroup.MiniCardStatisticsViewModelImpl
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardFormGuideViewModel
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardNotPlayingViewModel
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.feature.audiodescriptive.AudioDescriptiveViewModel
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetFixturesLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixturesBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders.PopupMatchViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewManagerAddedBottomSheetFragment
import com.bradara.calmetra.uclfantasy.framework.ui.pre_tutorial.PreTutorialFragment
import com.bradara.calmetra.uclfantasy.framework.ui.profile.stats.StatViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.rules.WebViewFragment
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price.PriceBottomSheetDialog
import com.bradara.calmetra.uclfantasy.framework.ui.stats.CategoryListDialog
import com.bradara.calmetra.uclfantasy.framework.ui.team.review.LateOnBoardingFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team.SaveTeamFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.save_team_name.SaveTeamNameFragment
import com.bradara.calmetra.uclfantasy.framework.ui.teamname.EditTeamNameFragment
import com.bradara.hospitality.predictor.core.ui.PredictionsModalBottomSheet
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel
import com.bradara.ucl.ui.audiodescriptive.AudioDescriptiveFragment
import com.bradara.ucl.ui.audiodescriptive.AudioDescriptiveLanguageSelectorFragment
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesComposeFragment
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesViewModel
import com.bradara.ucl.ui.eventCompanion.matches.EventCompanionMatchesComposeFragment
import com.bradara.ucl.ui.eventCompanion.matches.EventCompanionMatchesViewModel
import com.bradara.ucl.ui.notifications.TeamNotificationSettingsBottomSheetFragment
import com.bradara.ucl.ui.onboarding.permissions.NotificationPermissionScreenFragment
import com.bradara.ucl.ui.onboarding.permissions.NotificationPermissionScreenViewModel
import com.bradara.ucl.ui.onboarding.splashscreen.SplashScreenFragment
import com.bradara.ucl.ui.onboarding.splashscreen.SplashScreenFragmentViewModel

// Runs one of several zero-argument callbacks on the target, chosen by kind.
class SwitchFunction0(
    val _target: Any?,
    val _kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Every branch casts `_target` to a non-null type, so a null target or a target of the
        // wrong class throws instead of returning.
        return when (_kind) {
            0 -> ArticlesFragment.handlePopup(_target as ArticlesFragment)
            1 -> ArticlesFragmentApi26Impl.handlePopup(_target as ArticlesFragmentApi26Impl)
            // Kinds 2, 3, 10 and 13 hand back whatever their helper returns, so callers must cast
            // the `Any?` result back to the type they expect.
            2 -> FixturesBottomSheetFragment.getCurrentPageIndex(_target as UclfantasyBottomSheetFixturesLayoutBinding)
            3 -> PopupMatchViewHolder.getLivePhase(_target as Match)
            4 -> InviteYourFriendBottomSheetFragment.sheetAction(_target as InviteYourFriendBottomSheetFragment)
            5 -> NewManagerAddedBottomSheetFragment.dismissSheet(_target as NewManagerAddedBottomSheetFragment)
            6 -> PreTutorialFragment.onBackPressed(_target as PreTutorialFragment)
            7 -> StatViewHolder.statAction(_target as StatViewHolder)
            8 -> WebViewFragment.openFantasyPopup(_target as WebViewFragment)
            9 -> PriceBottomSheetDialog.priceSheetAction(_target as PriceBottomSheetDialog)
            10 -> CategoryListDialog.getParentViewModelStore(_target as CategoryListDialog)
            11 -> LateOnBoardingFragment.invokeOnResume(_target as LateOnBoardingFragment)
            12 -> SaveTeamFragment.saveTeamAction(_target as SaveTeamFragment)
            13 -> SaveTeamNameFragment.isResumeHandled(_target as SaveTeamNameFragment)
            14 -> EditTeamNameFragment.onResumePopup(_target as EditTeamNameFragment)
            // This block needs `Unit` as its last expression because a Kotlin assignment is not an
            // expression and cannot be the branch value.
            15 -> {
                (_target as MainViewModel).isSheetVisible.value = false
                // With `Unit` here, kind 15 returns Unit to the caller.
                Unit
            }
            16 -> (_target as PredictionsModalBottomSheet).dismiss()
            // Kinds 17 to 22 end with `Unit`, so `invoke` returns Unit whatever the click callback
            // itself yields.
            17 -> {
                (_target as MiniCardLineupViewModelImpl).clickListener.invoke()
                Unit
            }
            18 -> {
                (_target as MiniCardStatisticsViewModelImpl).clickListener.invoke()
                Unit
            }
            19 -> {
                (_target as MiniCardNotPlayingViewModel).onClick()
                Unit
            }
            20 -> {
                (_target as CardArticleViewModel).openArticle()
                Unit
            }
            21 -> {
                (_target as CardVideoViewModel).onClick()
                Unit
            }
            22 -> {
                (_target as MiniCardFormGuideViewModel).onClickListener.invoke()
                Unit
            }
            23 -> {
                // Kinds 23 and 24 build the same audio factory from two fragment types; each
                // fragment supplies its own assisted factory and `audioShowViewModel`.
                val fragment = _target as AudioDescriptiveFragment
                AudioDescriptiveViewModel.provideFactory(
                    fragment.viewModelAssistedFactory,
                    fragment.audioShowViewModel
                )
            }
            24 -> {
                val fragment = _target as AudioDescriptiveLanguageSelectorFragment
                AudioDescriptiveViewModel.provideFactory(
                    fragment.viewModelAssistedFactory,
                    fragment.audioShowViewModel
                )
            }
            25 -> {
                val fragment = _target as EventCompanionGuidesComposeFragment
                // These reads happen once, when `invoke` runs, and the initializer below keeps
                // these references. `create` later receives the captured `selectedCityState`
                // object, not a fresh read from `activeCityViewModel`.
                val factory = fragment.viewModelAssistedFactory
                val competitionId = fragment.eventCompanionCompetitionId
                val selectedCityState = fragment.activeCityViewModel.selectedCityState
                // `viewModelFactory` only registers the initializer, so `factory.create` does not
                // run here. It runs when a ViewModel of that class is first requested through the
                // returned factory.
                viewModelFactory {
                    initializer<EventCompanionGuidesViewModel> {
                        factory.create(competitionId, selectedCityState)
                    }
                }
            }
            26 -> {
                // Kind 26 mirrors kind 25 but registers an initializer for the matches ViewModel
                // instead of the guides one.
                val fragment = _target as EventCompanionMatchesComposeFragment
                val factory = fragment.viewModelAssistedFactory
                val competitionId = fragment.eventCompanionCompetitionId
                val selectedCityState = fragment.activeCityViewModel.selectedCityState
                viewModelFactory {
                    initializer<EventCompanionMatchesViewModel> {
                        factory.create(competitionId, selectedCityState)
                    }
                }
            }
            // Kind 27 returns whatever `dismiss()` returns; like kind 16, it does nothing beyond
            // dismissing.
            27 -> (_target as TeamNotificationSettingsBottomSheetFragment).dismiss()
            28 -> {
                val fragment = _target as NotificationPermissionScreenFragment
                val factory = fragment.viewModelAssistedFactory
                // `isOnboardingFlow` is copied now, so a later change to the fragment's value does
                // not reach the ViewModel this factory creates.
                val isOnboardingFlow = fragment.isOnboardingFlow
                viewModelFactory {
                    initializer<NotificationPermissionScreenViewModel> {
                        factory.create(isOnboardingFlow)
                    }
                }
            }
            else -> {
                // `else` catches every kind outside 0 to 28, including negative values, so any
                // unknown kind lands here and then fails this cast unless the target is a
                // `SplashScreenFragment`.
                val fragment = _target as SplashScreenFragment
                val factory = fragment.viewModelAssistedFactory
                // Falls back to the currently selected competition when none was passed in
                val competitionId = fragment.competitionId
                    ?: fragment.competitionSwitcher.getSelectedCompetition().competitionId
                // The competition id is settled at invoke time. `getSelectedCompetition()` is
                // called only when `fragment.competitionId` is null, and never again when the
                // ViewModel is created.
                viewModelFactory {
                    initializer<SplashScreenFragmentViewModel> {
                        factory.create(competitionId)
                    }
                }
            }
        }
    }
}
