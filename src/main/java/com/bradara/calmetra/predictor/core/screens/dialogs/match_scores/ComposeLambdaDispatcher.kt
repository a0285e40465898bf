/*
 * Turns a target object and two positional arguments into one Function2, so a single class can
 * stand in for many different callbacks. The integer kind is fixed when the object is built and
 * picks a branch in invoke. Each branch casts target, p1 and p2 to the types it expects and calls
 * one function, so callers must pair kind with matching argument types. Kinds 0–6 and 13–28 take a
 * Composer as p1, with p2 as the Int change flags where they use it. Kinds 7–11 take view
 * bindings, kind 12 runs a view animation, and any other kind does link navigation.
 */
package com.bradara.calmetra.predictor.core.screens.dialogs.match_scores

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.podcast.components.MiniPlayer
import com.bradara.feature.podcast.presentation.AudioShowViewModel
import com.bradara.calmetra.predictor.core.model.MatchScoresSummary
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Sponsor
import com.bradara.calmetra.quizcore.core.ui.screens.SponsorTitle
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.RankingModel
import com.bradara.calmetra.quizcore.overview.presentation.items.composeRankLevel
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyEditTeamNameFragmentBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCaptainSelectionBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentPreTutorialLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTransferSummaryBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemLeaderboardLoadMoreBinding
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticlesFragment
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.ArticlesFragmentApi26Impl
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.SwitchFunction0
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.backIcon
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.InviteYourFriendData
import com.bradara.calmetra.uclfantasy.framework.ui.league.invite.renderLeagueCodeCard
import com.bradara.calmetra.uclfantasy.framework.ui.league.settings.LeagueSettingsFragment
import com.bradara.calmetra.uclfantasy.framework.ui.pre_tutorial.PreTutorialFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.captain_selection.CaptainSelectionFragment
import com.bradara.calmetra.uclfantasy.framework.ui.teamname.EditTeamNameFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.ViewHideRunnable
import com.bradara.hospitality.predictor.core.PredictionsScreen
import com.bradara.hospitality.predictor.core.model.Team
import com.bradara.hospitality.predictor.core.ui.CallbackDispatcher
import com.bradara.hospitality.predictor.core.ui.PredictionsModalBottomSheet
import com.bradara.hospitality.predictor.core.ui.TeamLabel
import com.bradara.ucl.ui.audiodescriptive.AudioDescriptiveFragment
import com.bradara.ucl.ui.debug.UserTicketsDebugComposeFragment
import com.bradara.ucl.ui.draw.DrawDetailComposeFragment
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesComposeFragment
import com.bradara.ucl.ui.eventCompanion.matches.EventCompanionMatchesComposeFragment
import com.bradara.ucl.ui.onboarding.dialogs.UpdateDialogFragment
import com.bradara.ucl.ui.onboarding.gdpr.OnboardingGdprScreen
import com.bradara.ucl.ui.onboarding.gdpr.OnboardingGdprScreenFragment
import com.bradara.ucl.ui.onboarding.gdpr.OnboardingGdprViewModel
import com.bradara.ucl.ui.onboarding.permissions.NotificationPermissionScreenFragment
import com.bradara.ucl.ui.onboarding.splashscreen.SplashScreen
import com.bradara.ucl.ui.onboarding.splashscreen.SplashScreenFragment
import com.bradara.ucl.ui.onboarding.splashscreen.SplashScreenFragmentViewModel
import com.bradara.ucl.ui.podcastfragment.PodcastFragment
import com.bradara.ucl.ui.standings.AllStandingsComposeHubViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Two-argument callback that forwards to one of several targets, selected by [kind].
class ComposeLambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes an extra middle Int and discards it, keeping only target and kind; for example (x, 5,
     * 3) behaves like (x, 3).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(target: Any?, unused: Int, kind: Int) : this(target, kind)

    /**
     * None of the casts below is checked when the object is built. A target or argument of the
     * wrong runtime type, or a null cast to a non-null type, throws only when invoke runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Kinds 0 to 6 pass the incoming Composer and change flags straight through, so p2 must be
        // the Int the caller received for this composition.
        0 -> boosterContent(target as MatchScoresSummary, p1 as Composer, p2 as Int)
        1 -> SponsorTitle(target as Sponsor, p1 as Composer, p2 as Int)
        2 -> composeRankLevel(target as RankingModel, p1 as Composer, p2 as Int)
        3 -> backIcon(target as AppCompatActivity, p1 as Composer, p2 as Int)
        4 -> ArticlesFragment.composeContent(target as ArticlesFragment, p1 as Composer, p2 as Int)
        5 -> ArticlesFragmentApi26Impl.composeContent(target as ArticlesFragmentApi26Impl, p1 as Composer, p2 as Int)
        6 -> renderLeagueCodeCard(target as InviteYourFriendData, p1 as Composer, p2 as Int)
        // Kinds 7 to 11 are not composable. The target is a fragment, or a FantasyInset for kind
        // 9, and p1 and p2 are view bindings (a Boolean for kind 7), forwarded unchanged to a
        // helper on the fragment class.
        7 -> LeagueSettingsFragment.`bindLoadMoreRow$lambda$2`(target as LeagueSettingsFragment, p1 as UclfantasyItemLeaderboardLoadMoreBinding, p2 as Boolean)
        8 -> PreTutorialFragment.`observeScreenParams$lambda$7`(target as PreTutorialFragment, p1 as UclfantasyFragmentPreTutorialLayoutBinding, p2 as UclfantasyFragmentPreTutorialLayoutBinding)
        9 -> CaptainSelectionFragment.`applyInsetPadding$lambda$4`(target as FantasyInset, p1 as UclfantasyFragmentCaptainSelectionBinding, p2 as UclfantasyFragmentCaptainSelectionBinding)
        10 -> EditTeamNameFragment.`handleUpdateTeamNameEvents$lambda$11`(target as EditTeamNameFragment, p1 as UclfantasyEditTeamNameFragmentBinding, p2 as UclfantasyEditTeamNameFragmentBinding)
        11 -> TransferSummaryFragment.`bindLoaderBinding$lambda$10`(target as TransferSummaryFragment, p1 as UclfantasyFragmentTransferSummaryBinding, p2 as UclfantasyFragmentTransferSummaryBinding)
        12 -> {
            val activity = target as MoreOrLessActivity
            // p1 must be a boxed Long delay in milliseconds and p2 a boxed Float translationY in
            // pixels; an Int delay or a Double offset fails the cast.
            val startDelay = p1 as Long
            val translationY = p2 as Float
            val container: FrameLayout = activity.binding.container
            // The move lasts 300 ms after the delay, so p1 = 200 puts the container at its new
            // translationY at about 500 ms. ViewHideRunnable(container, 1) is the end action and
            // runs only when the animation ends normally, not when it is cancelled.
            container.animate().setStartDelay(startDelay).setDuration(300L).translationY(translationY)
                .withEndAction(ViewHideRunnable(container, 1)).start()
            Unit
        }
        13 -> {
            val data = target as SnackbarData
            val composer = p1 as Composer
            val changed = p2 as Int
            // Both values come from the low two bits of the flags: changed = 2 gives 0 and false,
            // and changed = 3 gives 1 and true. composer.A's answer decides whether to draw or to
            // skip.
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                // Draws with the snackbar data and the theme's neutral Ui06 colour, read through
                // the current composer. The remaining arguments are fixed values.
                SnackbarKt.c(
                    data, null, null,
                    Theme.getColors(composer, Theme.`$stable`).neutral.getUi06_0d7_KjU(), 0L,
                    0L, 0.0f, composer, 0, 238
                )
            } else {
                // Skipping leaves the group's earlier output in place instead of recomposing it.
                composer.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val sheet = target as PredictionsModalBottomSheet
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                // theme and initialPage are read from the sheet on every composition that is not
                // skipped, so a change to either shows up on the next recomposition.
                val theme = sheet.theme
                val initialPage = sheet.initialPage
                // The first callback is cached in the composer's remembered slot. It is rebuilt
                // only when composer.I(sheet) is true or nothing is stored yet (Composer.Empty),
                // so recompositions with the same sheet reuse one CallbackDispatcher.
                val sheetChanged = composer.I(sheet)
                var onAction = composer.rememberedValue()
                if (sheetChanged || onAction === Composer.Empty) {
                    onAction = CallbackDispatcher(sheet, 0)
                    composer.updateRememberedValue(onAction)
                }
                // A second check and a second slot serve the next callback. Remembered values are
                // read by position, so these two blocks must keep this order on every composition.
                val sheetChangedAgain = composer.I(sheet)
                var onDismiss = composer.rememberedValue()
                if (sheetChangedAgain || onDismiss === Composer.Empty) {
                    // Wraps the sheet as the Function0 that is handed to PredictionsScreen.
                    onDismiss = SwitchFunction0(sheet, 16)
                    composer.updateRememberedValue(onDismiss)
                }
                // The third argument is null, and ThemeConfig.$stable is passed as the flags
                // instead of the incoming changed value.
                PredictionsScreen(
                    theme, initialPage, null, onAction as Function1<Any?, Unit>,
                    onDismiss as Function0<Unit>, composer, ThemeConfig.`$stable`
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            // p2 is ignored here. updateChangedFlags(7) supplies the flags, so TeamLabel gets the
            // same value on every call.
            TeamLabel(target as Team, p1 as Composer, updateChangedFlags(7))
            Unit
        }
        16 -> {
            val model = target as AudioShowViewModel
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                // MiniPlayer gets a fixed flag value of 8 rather than the caller's flags.
                MiniPlayer(model, composer, 8)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Kinds 17 to 23, 25 and 28 call the fragment's own Content with updateChangedFlags(1). p2
        // is never read, so any value, even null, is accepted.
        17 -> {
            (target as AudioDescriptiveFragment).Content(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        18 -> {
            (target as UserTicketsDebugComposeFragment).Content(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        19 -> {
            (target as DrawDetailComposeFragment).Content(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        20 -> {
            (target as EventCompanionGuidesComposeFragment).Content(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        21 -> {
            (target as EventCompanionMatchesComposeFragment).Content(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        22 -> {
            (target as UpdateDialogFragment).Content(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        23 -> {
            (target as OnboardingGdprScreenFragment).Content(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        24 -> {
            // Kinds 24 and 27 call the screen function directly, with a view model as the target
            // instead of a fragment.
            OnboardingGdprScreen(target as OnboardingGdprViewModel, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        25 -> {
            (target as NotificationPermissionScreenFragment).Content(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        26 -> {
            val fragment = target as SplashScreenFragment
            val composer = p1 as Composer
            val changed = p2 as Int
            if (composer.A(changed and 1, (changed and 3) != 2)) {
                // The view model is read from the fragment's viewModelLazy on each composition
                // that is not skipped and cast to SplashScreenFragmentViewModel. Flags of 0 are
                // passed.
                SplashScreen(fragment.viewModelLazy.value as SplashScreenFragmentViewModel, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        27 -> {
            SplashScreen(target as SplashScreenFragmentViewModel, p1 as Composer, updateChangedFlags(1))
            Unit
        }
        28 -> {
            (target as PodcastFragment).Content(p1 as Composer, updateChangedFlags(1))
            Unit
        }
        else -> {
            // Any kind outside 0 to 28 lands here, negatives included. p1 must be a
            // SuspendedTeamInfo and p2 a String description.
            val model = target as AllStandingsComposeHubViewModel
            val info = p1 as SuspendedTeamInfo
            val linkDescription = p2 as String
            val link = info.link
            // If the team info has no link, nothing happens and Unit is returned. Otherwise the
            // link and the description go into TrackingParams, and navigation is handed to the
            // view model's linkNavigationHandler.
            if (link != null) {
                LinkNavigationHandler.navigate(
                    model.linkNavigationHandler, info.link,
                    TrackingParams(link, linkDescription), false, 12
                )
            }
            Unit
        }
    }
}
