/*
 * Packs many different rendering calls into one two-argument function object. The constructor
 * fixes a payload, a flags integer and a kind. Each invoke dispatches on kind, casts the payload
 * to the type the chosen target expects and forwards it along with the caller's arguments. For
 * most kinds the first argument must be a Composer, and the second is either ignored or, from kind
 * 11 on, must be an Int passed as the last parameter. A mismatch between kind and argument types
 * fails with a cast exception at call time, not at construction.
 */
package app.ui.lambdas

import android.os.Bundle
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.painter.Painter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.competition.CompetitionLogo
import com.bradara.android.core.component.ui.compose.eventcompanion.showCompetitionLabel
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBar
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.common.components.row.team.RankTrendIcon
import com.bradara.feature.common.datamodels.RankTrend
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.alviro.front.component.TravelBenefitList
import com.bradara.feature.header.detail.ImageUrl
import com.bradara.feature.header.detail.ImageUrlMediaHeaderContent
import com.bradara.feature.homefeed.ui.GamingRailCardComponent
import com.bradara.feature.homefeed.ui.models.GamingRailUiModel
import com.bradara.feature.standings.compose.all.LiveScoreLabel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.teamdetail.presentation.subscreens.stats.NoStatsState
import com.bradara.calmetra.bracket.core.messageEntry
import com.bradara.calmetra.bracket.core.model.Card
import com.bradara.calmetra.bracket.core.model.PointsBreakdown
import com.bradara.calmetra.bracket.core.model.QuestionWithData
import com.bradara.calmetra.bracket.core.model.UserData
import com.bradara.calmetra.bracket.core.screens.invokePhase
import com.bradara.calmetra.bracket.core.ui.invokeAvatarLambda
import com.bradara.calmetra.bracket.core.ui.invokeErrorEffect
import com.bradara.calmetra.bracket.core.ui.invokeGameProgress
import com.bradara.calmetra.bracket.core.viewmodel.ErrorViewModel
import com.bradara.calmetra.predictor.core.model.MatchDay
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.model.ScoresItem
import com.bradara.calmetra.predictor.core.model.ScoresLeaderboard
import com.bradara.calmetra.predictor.core.model.SubRule
import com.bradara.calmetra.predictor.core.screens.DaySelectorItem
import com.bradara.calmetra.predictor.core.screens.dialogs.MatchScoresData
import com.bradara.calmetra.predictor.core.screens.dialogs.invokeSubItem
import com.bradara.calmetra.predictor.core.screens.dialogs.renderScoresItem
import com.bradara.calmetra.predictor.core.screens.dialogs.renderSummary
import com.bradara.calmetra.predictor.core.screens.dialogs.match_scores.callBasic
import com.bradara.calmetra.predictor.core.screens.h2h.invokeHeader
import com.bradara.calmetra.predictor.core.screens.h2h.invokeMatchRow
import com.bradara.calmetra.predictor.core.screens.h2h.Stats
import com.bradara.calmetra.predictor.core.screens.predictions.recomposeTooltip
import com.bradara.calmetra.predictor.core.screens.predictions.renderPlaceholder
import com.bradara.calmetra.predictor.core.ui.invokeAvatar
import com.bradara.calmetra.predictor.core.ui.recomposeErrorEffect
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.quizcore.core.ui.calmetra.CoreCard
import com.bradara.calmetra.uclfantasy.framework.ui.StandingPageNoteFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.DemoComposableSheetFragment

// Recompose callbacks for several composables; [kind] selects which one runs.
class ComposeContentFunction(
    val value: Any?,
    val changedFlags: Int,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Ignores its first argument and always builds a kind 1 instance, so the nullable Int becomes
     * the payload for ErrorStatusComponent; for example (0, 4, null) yields value null,
     * changedFlags 4, kind 1.
     */
    constructor(unused:Int, changedFlags: Int, value: Int?): this(value,changedFlags,1)
    /**
     * Returns whatever the selected target returns; any kind not matched by an explicit branch,
     * including a negative one, falls to the last branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 2 through 10 cast only the first argument and leave the second unused.
            // They force bit 0 of changedFlags on before passing it through updateChangedFlags, so
            // changedFlags 6 is sent as updateChangedFlags(7) and 7 stays 7.
            0 -> {
                RankTrendIcon(value as RankTrend, p1 as Composer, updateChangedFlags(changedFlags or 1))
            }
            1 -> {
                // Unlike its neighbours, this branch puts updateChangedFlags(1) in the flags slot
                // and forwards the raw changedFlags as a separate fourth argument. Its payload
                // cast is nullable, so a null value is accepted here while every other kind's cast
                // rejects it.
                ErrorStatusComponent(value as Int?,p1 as Composer,updateChangedFlags(1),changedFlags)
            }
            2 -> {
                CompetitionLogo(value as Painter,p1 as Composer,updateChangedFlags(changedFlags or 1))
            }
            3 -> {
                showCompetitionLabel(value as CompetitionLabelUiModel,p1 as Composer,updateChangedFlags(changedFlags or 1))
            }
            4 -> {
                SponsorBar(value as SponsorBarComponentData,p1 as Composer,updateChangedFlags(changedFlags or 1))
            }
            // This is the one branch that works on a FragmentTransaction instead of a Composer.
            // The second argument must be an Int, the payload a Fragment, and changedFlags is
            // reused in its decimal string form, so 12 becomes "12".
            5 -> {
                (p1 as FragmentTransaction).n((p2 as Int), value as Fragment, changedFlags.toString())
                // The call's own result is discarded and Unit is returned instead.
                Unit
            }
            6 -> {
                TravelBenefitList(value as List<*>,p1 as Composer,updateChangedFlags(changedFlags or 1))
            }
            7 -> {
                ImageUrl(value as ImageUrlMediaHeaderContent,p1 as Composer,updateChangedFlags(changedFlags or 1))
            }
            8 -> {
                GamingRailCardComponent(value as GamingRailUiModel,p1 as Composer,updateChangedFlags(changedFlags or 1))
            }
            9 -> {
                LiveScoreLabel(value as StandingsTeamRowDataModel,p1 as Composer,updateChangedFlags(changedFlags or 1))
            }
            10 -> {
                NoStatsState(value as CoreUiResources,p1 as Composer,updateChangedFlags(changedFlags or 1))
            }
            // From this kind on, changedFlags reaches the target unchanged as its second
            // parameter, followed by the Composer and then the second invoke argument cast to Int;
            // a non-Int second argument fails the cast.
            11 -> messageEntry(value as Card, changedFlags,p1 as Composer,(p2 as Int))
            12 -> invokePhase(value as QuestionWithData.Phase, changedFlags,p1 as Composer, (p2 as Int))
            13 -> invokeAvatarLambda(value as UserData,changedFlags,p1 as Composer,p2 as Int)
            14 -> invokeGameProgress(value as PointsBreakdown, changedFlags, p1 as Composer, p2 as Int)
            15 -> invokeErrorEffect(value as ErrorViewModel, changedFlags, p1 as Composer, p2 as Int)
            16 -> DaySelectorItem(value as MatchDay, changedFlags, p1 as Composer, (p2 as Int))
            17 -> invokeSubItem(value as SubRule,changedFlags,p1 as Composer, p2 as Int)
            18 -> renderScoresItem(value as ScoresItem,changedFlags,p1 as Composer, p2 as Int)
            19 -> renderSummary(value as ScoresLeaderboard, changedFlags, p1 as Composer, p2 as Int)
            20 -> callBasic(value as MatchScoresData, changedFlags, p1 as Composer, p2 as Int)
            21 -> invokeHeader(value as Stats, changedFlags, p1 as Composer, p2 as Int)
            22 -> invokeMatchRow(value as MatchWithData, changedFlags, p1 as Composer, p2 as Int)
            23 -> renderPlaceholder(value as MainViewModel, changedFlags, p1 as Composer, p2 as Int)
            24 -> recomposeTooltip(value as SnackbarData, changedFlags, p1 as Composer, p2 as Int)
            // Fully qualified names separate the predictor UserData and ErrorViewModel from the
            // bracket types of the same simple names used by kinds 13 and 15, so those pairs of
            // kinds need payloads from different packages.
            25 -> invokeAvatar(
                value as com.bradara.calmetra.predictor.core.model.UserData, changedFlags, p1 as Composer, p2 as Int
            )
            26 -> recomposeErrorEffect(
                value as com.bradara.calmetra.predictor.core.viewmodel.ErrorViewModel, changedFlags, p1 as Composer, p2 as Int
            )
            27 -> CoreCard(
                value as Bundle, changedFlags, p1 as Composer, p2 as Int
            )
            // Kind 28 and the fallback call helpers reached through the fragment class name,
            // passing the fragment instance itself as the payload.
            28 -> StandingPageNoteFragment.invokeComposableLambda(
                value as StandingPageNoteFragment,
                changedFlags, p1 as Composer, p2 as Int
            )
            else -> {
                // Every kind above 28 or below 0 lands here, so an unexpected kind surfaces as a
                // cast failure unless the payload is a DemoComposableSheetFragment.
                DemoComposableSheetFragment.invokeComposableLambda(
                    value as DemoComposableSheetFragment,
                    changedFlags, p1 as Composer, p2 as Int
                )
            }
        }
    }
}
