/*
 * Runs one of 29 fixed bodies, or a fallback body, through the single invoke method, chosen by the
 * id given when the instance is built. Because id never changes, each instance always runs the
 * same branch. Invoke casts its three untyped arguments to whatever that branch needs, then either
 * forwards them to a function declared elsewhere and returns that function's result, or runs an
 * inline Compose body. Inline bodies return Unit, except branch 26, which returns a Modifier. No
 * state is shared between branches beyond id.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.compose

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.gestures.FloatPayloadLambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.MaterialThemeKt
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHostKt
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TextKt
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.skydoves.balloon.compose.BalloonWindow
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.teamLogoSize
import com.bradara.feature.stats.common.StatsScreenTrackingDefinitionProvider
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.ComposeLambdaDispatcher
import com.bradara.calmetra.predictor.core.showcase.`ComposableSingletons$CardNotificationsShowcaseKt`
import com.bradara.calmetra.predictor.core.showcase.`ComposableSingletons$CardShowcaseKt`
import com.bradara.calmetra.predictor.core.showcase.`ComposableSingletons$GameCardShowcaseKt`
import com.bradara.calmetra.predictor.core.showcase.`ComposableSingletons$MessagingCardShowcaseKt`
import com.bradara.calmetra.predictor.core.ui.card.MatchKt
import com.bradara.calmetra.uclfantasy.business.domain.TutorialItem
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDomesticFormMatchEventsBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDropdownMyTeamBsFilterBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemOnBoardingLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerInOutLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPriceSeekbarLabelBinding
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.`ComposableSingletons$PointSummaryScreenKt`
import com.bradara.calmetra.uclfantasy.framework.ui.pre_tutorial.PreTutorialFragment
import com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform.DomesticFormDetailViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform.DomesticFormEvent
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransInOutPlayer
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price.PriceBottomSheetDialog
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price.SeekbarLabel
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team.TeamFilterBottomSheetDialog
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose.`ComposableSingletons$TransferHistoryScreenKt`
import com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment
import com.bradara.calmetra.ui.rail.`ComposableSingletons$GamingRailKt`
import com.bradara.calmetra.ui.rail.RailViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.ui.`ComposableSingletons$ScreenScaffoldKt`

// Dispatch table for several three-argument lambdas (composable content,
// view binding callbacks and stats tab tracking); the id picks which body
// runs, so they can all share one class.
class ComposableLambdaDispatcher(@JvmField val id: Int) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * The parameter names do not describe every branch. In most branches column is a Composer and m
   * is an Int, but branch 25 reads column as a String and m as a CompetitionPhaseModel. Branches 9
   * and 10 read p1 as a binding, column as a TogglerValue and m as a Boolean. Any argument of the
   * wrong type makes the as cast throw ClassCastException before any work is done.
   */
  override operator fun invoke(p1: Any?, column: Any?, m: Any?): Any? {
    return when (id) {
      0 -> {
          // Ids 0 to 5, 11, 13 and 19 to 24 only cast and forward, so behaviour for those ids
          // lives in the called function. The scope type of p1 differs per id:
          // AnimatedVisibilityScope, LazyItemScope, ColumnScope, RowScope, RailViewModel, a
          // Function1 or an Int.
          `ComposableSingletons$MatchScreenKt`.`lambda-9`(p1 as AnimatedVisibilityScope, column as Composer, m as Int)
      }
      1 -> {
          `ComposableSingletons$PointSummaryScreenKt`.`lambda-2`(p1 as LazyItemScope, column as Composer, m as Int)
      }
      2 -> {
          `ComposableSingletons$PointSummaryScreenKt`.`lambda-4`(p1 as LazyItemScope, column as Composer, m as Int)
      }
      3 -> {
          `ComposableSingletons$PointSummaryScreenKt`.`lambda-13`(p1 as ColumnScope, column as Composer, m as Int)
      }
      4 -> {
          `ComposableSingletons$PointSummaryScreenKt`.`lambda-18`(p1 as ColumnScope, column as Composer, m as Int)
      }
      5 -> {
          `ComposableSingletons$PointSummaryScreenKt`.`lambda-21`(p1 as RowScope, column as Composer, m as Int)
      }
      6 -> {
          // Ids 6, 7, 8 and 12 follow an Int, binding, item order and forward to a static bind
          // function for that screen's row layout.
          PreTutorialFragment.bindTutorialItem(p1 as Int, column as UclfantasyItemOnBoardingLayoutBinding, m as TutorialItem)
      }
      7 -> {
          DomesticFormDetailViewHolder.bindEventRow(p1 as Int, column as UclfantasyItemDomesticFormMatchEventsBinding, m as DomesticFormEvent)
      }
      8 -> {
          PriceBottomSheetDialog.bindSeekbarLabel(p1 as Int, column as UclfantasyItemPriceSeekbarLabelBinding, m as SeekbarLabel)
      }
      9 -> {
          // Unlike ids 6 to 8, ids 9 and 10 take the binding first and pass a Boolean last; both
          // use the same binding type and differ only in the target function.
          TeamFilterBottomSheetDialog.bindFilterRow(p1 as UclfantasyItemDropdownMyTeamBsFilterBinding, column as TogglerValue, m as Boolean)
      }
      10 -> {
          TeamFilterBottomSheetDialog.bindSortRow(p1 as UclfantasyItemDropdownMyTeamBsFilterBinding, column as TogglerValue, m as Boolean)
      }
      11 -> {
          `ComposableSingletons$TransferHistoryScreenKt`.`lambda-11`(p1 as LazyItemScope, column as Composer, m as Int)
      }
      12 -> {
          TransferSummaryFragment.bindPlayerInOutRow(p1 as Int, column as UclfantasyItemPlayerInOutLayoutBinding, m as TransInOutPlayer)
      }
      13 -> {
          `ComposableSingletons$GamingRailKt`.railContent(p1 as RailViewModel, column as Composer, m as Int)
      }
      14 -> {
          // TextButton content
          val composer = column as Composer
          val changed = m as Int
          // The second argument is true unless bits 0x10 and 0x01 of changed are exactly 0x10. For
          // example, changed = 16 gives 16 and 0x11 = 16, so it is false, while changed = 17 gives
          // 17, so it is true.
          if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            TextKt.b(StringResources_androidKt.c(composer, com.bradara.euro2016.R.string.hspcore_your_id_button), null, 0L, 0L, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
          } else {
            // When A returns false this branch only calls l and draws no text.
            composer.l()
          }
          Unit
      }
      15 -> {
          // Snackbar rendered with the app theme's text style in place of body2
          val data = p1 as SnackbarData
          val composer = column as Composer
          val typography = MaterialTheme.c(composer)
          val stable = Theme.`$stable`
          // The replacement style starts from the theme's SR text style and applies the neutral
          // text05 colour; every other argument is left at its passed default.
          val style = TextStyle.a(Theme.getTypography(composer, stable).getSR(),
              Theme.getColors(composer, stable).getNeutral().getText05_0d7_KjU(), 0L, null, null, null, 0L,
              null, 0, 0L, null, null, 0, 16777214)
          // The new Typography copies slots a to i and k to m from the current theme and puts the
          // custom style in the tenth slot. The content is a separate ComposeLambdaDispatcher
          // class with id 13, which receives the snackbar data.
          MaterialThemeKt.a(null,
              Typography(typography.a, typography.b, typography.c, typography.d, typography.e, typography.f, typography.g,
                  typography.h, typography.i, style, typography.k, typography.l, typography.m),
              null,
              ComposableLambdaKt.c(-767345293, composer, ComposeLambdaDispatcher(data, 13)), composer, 3072, 5)
          Unit
      }
      16 -> {
          val state = p1 as SnackbarHostState
          val composer = column as Composer
          var changed = m as Int
          // When bits 2 and 4 of changed are both clear, one of them is filled from p(state): 4 if
          // it returns true, 2 otherwise. For example, changed = 16 with p false becomes 18.
          if ((changed and 6) == 0) {
            changed = changed or (if (composer.p(state)) 4 else 2)
          }
          // With the mask 0x13, changed = 18 makes the test false and falls to l. Changed = 4
          // gives 4 and 0x13 = 4, which is not 18, so the host is drawn.
          if (composer.A(changed and 1, (changed and 0x13) != 18)) {
            // The flags passed on keep only bits 0xe of changed and add 0x180. For example,
            // changed = 4 yields 4 or 384 = 388.
            SnackbarHostKt.b(state, null, `ComposableSingletons$ScreenScaffoldKt`.snackbarContent, composer,
                changed and 0xe or 0x180, 2)
          } else {
            composer.l()
          }
          Unit
      }
      17 -> {
          val window = p1 as BalloonWindow
          val composer = column as Composer
          var changed = m as Int
          // Same flag completion as branch 16, but keyed on the BalloonWindow instance instead of
          // a SnackbarHostState.
          if ((changed and 6) == 0) {
            changed = changed or (if (composer.p(window)) 4 else 2)
          }
          if (composer.A(changed and 1, (changed and 0x13) != 18)) {
            // The only work on the true path is a call to d on the window itself.
            window.d()
          } else {
            composer.l()
          }
          Unit
      }
      18 -> {
          val composer = column as Composer
          val changed = m as Int
          // Branch 18 does nothing on the true path; it only calls l when A returns false.
          if (!composer.A(changed and 1, (changed and 0x11) != 16)) {
            composer.l()
          }
          Unit
      }
      19 -> {
          `ComposableSingletons$CardNotificationsShowcaseKt`.showcaseNotificationsGroup(p1 as Function1<*, *>, column as Composer, m as Int)
      }
      20 -> {
          `ComposableSingletons$CardShowcaseKt`.showcaseFeaturedCardGroup(p1 as Function1<*, *>, column as Composer, m as Int)
      }
      21 -> {
          `ComposableSingletons$GameCardShowcaseKt`.gameCardGroup(p1 as Function1<*, *>, column as Composer, m as Int)
      }
      22 -> {
          `ComposableSingletons$MessagingCardShowcaseKt`.messagingCardGroup(p1 as Function1<*, *>, column as Composer, m as Int)
      }
      23 -> {
          MatchKt.boosterIcon(p1 as Int, column as Composer, m as Int)
      }
      24 -> {
          MatchKt.matchImage(p1 as Int, column as Composer, m as Int)
      }
      25 -> {
          val type = p1 as StatsHubTabType
          val competitionId = column as String
          val phase = m as CompetitionPhaseModel
          // Each tab builds its configuration from the competition id and passes the phase
          // through. Any StatsHubTabType value other than the three listed throws
          // NoWhenBranchMatchedException.
          when (type) {
            StatsHubTabType.OVERVIEW -> {
                trackScreenWithConfig(StatsScreenTrackingDefinitionProvider.overviewDefinition(
                    UefaCoreConfiguration.forCompetition(competitionId), phase))
            }
            StatsHubTabType.TEAMS -> {
                // Teams and Players record a click event before the screen event; Overview records
                // only the screen event.
                GlobalTrackerHelper.Click.track(ClickTrackingDefinition("tab_team_stats", "Tab Team stats", "stats"))
                trackScreenWithConfig(StatsScreenTrackingDefinitionProvider.teamsDefinition(
                    UefaCoreConfiguration.forCompetition(competitionId), phase))
            }
            StatsHubTabType.PLAYERS -> {
                GlobalTrackerHelper.Click.track(ClickTrackingDefinition("tab_player_stats", "Tab Player stats", "stats"))
                trackScreenWithConfig(StatsScreenTrackingDefinitionProvider.playersDefinition(
                    UefaCoreConfiguration.forCompetition(competitionId), phase))
            }
            else -> throw NoWhenBranchMatchedException()
          }
          Unit
      }
      26 -> {
          // Shimmer brush that keeps moving over half the team logo size
          val modifier = p1 as Modifier
          val composer = column as Composer
          // Every q call here is matched by the n call just before the result is returned, so an
          // early return between them would leave the pair unbalanced.
          composer.q(103295284)
          // The three colours all derive from neutral text01, with 0.4, 0.8 and 0.4 as the second
          // argument, so the middle entry differs from the two ends.
          val colors = listOf(
              Color(Color.b(UefaTheme.colors(composer).neutral.text01, 0.4f)),
              Color(Color.b(UefaTheme.colors(composer).neutral.text01, 0.8f)),
              Color(Color.b(UefaTheme.colors(composer).neutral.text01, 0.4f)))
          val transition = InfiniteTransitionKt.c("", composer, 0)
          // The animation runs from 0 to this offset in pixels, using the system display density.
          // For example, teamLogoSize 40 at density 3.0 gives 40 / 2 * 3.0 = 60.
          val offset = teamLogoSize / 2 * Resources.getSystem().displayMetrics.density
          val state: InfiniteTransition.TransitionAnimationState = InfiniteTransitionKt.a(transition, 0.0f, offset,
              AnimationSpecKt.a(AnimationSpecKt.f(2000, 0, EasingKt.d, 2), RepeatMode.Restart, 0L, 4), "",
              composer, 28728, 0)
          // Kotlin's Boolean or is not short-circuiting, so p on colors, p on state and s on
          // offset are all called on every pass, whatever the earlier results.
          val invalid = composer.p(colors) or composer.p(state) or composer.s(offset)
          var drawBlock = composer.G()
          // The value read from G is reused unless an input changed or it is the
          // Composer.Companion.a sentinel. In that case a new FloatPayloadLambda is built from
          // colors, offset, state and 8 and handed to B.
          if (invalid || drawBlock === Composer.Companion.a) {
            drawBlock = FloatPayloadLambda(colors, offset, state, 8)
            composer.B(drawBlock)
          }
          // This Modifier is the branch's return value; callers of this id get a Modifier, not
          // Unit.
          val result = DrawModifierKt.d(modifier, drawBlock as Function1<*, *>)
          composer.n()
          result
      }
      27 -> {
          val composer = column as Composer
          val changed = m as Int
          if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            // Branches 27 and 28 are identical apart from the size passed to SizeKt.g: 150f here
            // and 100f below.
            SpacerKt.a(composer, SizeKt.g(Modifier, 150f))
          } else {
            composer.l()
          }
          Unit
      }
      28 -> {
          val composer = column as Composer
          val changed = m as Int
          if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            SpacerKt.a(composer, SizeKt.g(Modifier, 100f))
          } else {
            composer.l()
          }
          Unit
      }
      else -> {
          // "Playing now" label inside the team info component
          val composer = column as Composer
          // Any id not listed above, including negative ids and ids above 28, lands in this
          // branch.
          val changed = m as Int
          if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            val text = StringResources_androidKt.c(composer, com.bradara.euro2016.R.string.playing_now)
            val style = UefaTheme.typography(composer).xs_130_SystemSemi
            // The text colour comes from the brand accent01 colour and the style from the
            // xs_130_SystemSemi typography entry, both read from UefaTheme on each call.
            TextKt.b(text, null, UefaTheme.colors(composer).brand.accent01, 0L, null, 0L, null, TextAlign(5), 0L, 0, false,
                0, 0, null, style, composer, 0, 0, 65018)
          } else {
            composer.l()
          }
          Unit
      }
    }
  }
}
