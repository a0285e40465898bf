/*
 * Routes one Function2 call to one of thirty bodies chosen by caseIndex, and each body casts
 * capturedTarget to the type it needs. Most bodies treat the first argument as a Compose Composer
 * and render the captured value in one of three ways: by calling the target's Content method, by
 * passing the target to a top-level composable, or by running an inline body that honours skipping
 * through shouldExecute and skipToGroupEnd. One body instead treats its arguments as an Int
 * accumulator and a coroutine context element, and checks them against a SafeCollector's collect
 * context. Nothing changes between calls, because the instance holds only the captured value and
 * the case number fixed at construction.
 */
package com.bradara.ucl.ui.statsComparison

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.bradara.android.core.component.ui.compose.donutchart.donutchartsmall.DonutChartSmallData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartsmall.DonutChartSmall
import com.bradara.android.core.component.ui.compose.donutchart.donutchartsubtitle.DonutChartSubtitleData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartsubtitle.DonutChartSubtitle
import com.bradara.android.core.component.ui.compose.donutchart.doubledonutchartrow.DoubleDonutChartRow
import com.bradara.android.core.component.ui.compose.donutchart.doubledonutchartrow.DoubleDonutChartRowData
import com.bradara.android.core.component.ui.compose.donutchart.singledonutchartrow.SingleDonutChartRowData
import com.bradara.android.core.component.ui.compose.donutchart.singledonutchartrow.SingleDonutChartRow
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueItem
import com.bradara.android.core.component.ui.compose.ticketing.TicketingCardLabel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.ResultPenaltiesScoreData
import com.bradara.feature.match.ui.match.matchunit.vertical.score.scoreColumns
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData
import com.bradara.feature.match.ui.matchinfo.StadiumInfoComposable
import com.bradara.feature.match.ui.matchinfo.WeatherInfoComposable
import com.bradara.feature.match.ui.matchinfo.mapInfoToComposables
import com.bradara.feature.match.ui.timeline.components.ExtraTimeEvent
import com.bradara.feature.match.ui.timeline.components.TimeEvent
import com.bradara.feature.match.ui.timeline.models.ExtraTimeEventUiModel
import com.bradara.feature.match.ui.timeline.models.TimeEventUiModel
import com.bradara.feature.permissions.temp.INotificationSettingsScreenViewModel
import com.bradara.feature.permissions.temp.NotificationSettingsScreen
import com.bradara.feature.stats.comparison.components.stats.StatsRow
import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel
import com.bradara.feature.topscorer.TopScorerRankingCriteriaItem
import com.bradara.feature.topscorer.RankingCriteria
import com.bradara.calmetra.predictor.core.model.MessageCard
import com.bradara.calmetra.predictor.core.showcase.showcaseMessageCardEntry
import com.bradara.ucl.ui.hospitality.HospitalityComposeFragment
import com.bradara.ucl.ui.inthezone.InTheZoneFragment
import com.bradara.ucl.ui.player.PlayerDetailComposeFragment
import com.bradara.ucl.ui.simulator.SimulatorFragment
import com.bradara.ucl.ui.storyteller.StorytellerMomentsHubFragment
import com.bradara.ucl.ui.teams.landelia.LandeLiaFragment
import com.bradara.ucl.ui.ticketing.TicketingTeamDetailComposeFragment
import com.bradara.ucl.ui.uefatv.UefaTvFragment
import com.bradara.ucl.ui.uefatv.UefaTvVideoFragment
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext

/**
 * Shared two-argument lambda for several composables and one flow context check;
 * [caseIndex] selects the body and [capturedTarget] is the captured value.
 */
class ComposeSlotLambda(
    @JvmField val capturedTarget: Any?,
    @JvmField val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    // The middle argument is not used.
    constructor(capturedTarget: Any?, ignored: Int, caseIndex: Int) : this(capturedTarget, caseIndex)

    /**
     * Returns Unit for the rendering cases, an Int for case 25, and the callee's own result for
     * case 21. Every case casts capturedTarget without a prior check, so a value of the wrong type
     * throws ClassCastException, and a null throws at every non-nullable cast. Only the inline
     * bodies and cases 21 and 25 read changedBits. The delegating cases ignore it and build their
     * changed mask from updateChangedFlags instead.
     */
    override fun invoke(composer: Any?, changedBits: Any?): Any =
        when (caseIndex) {
            // Fragments render through their own Content method with a mask of
            // updateChangedFlags(1), and the same pattern repeats in cases 1, 2, 3, 6, 9, 17, 22,
            // 24 and 28.
            0 -> { // StatsComparisonComposeFragment
                val target = capturedTarget as StatsComparisonComposeFragment
                target.Content(composer as Composer, updateChangedFlags(1))
                Unit
            }
            1 -> { // TicketingTeamDetailComposeFragment
                val target = capturedTarget as TicketingTeamDetailComposeFragment
                target.Content(composer as Composer, updateChangedFlags(1))
                Unit
            }
            2 -> { // UefaTvFragment
                val target = capturedTarget as UefaTvFragment
                target.Content(composer as Composer, updateChangedFlags(1))
                Unit
            }
            3 -> { // UefaTvVideoFragment
                val target = capturedTarget as UefaTvVideoFragment
                target.Content(composer as Composer, updateChangedFlags(1))
                Unit
            }
            4 -> { // ComposeStringBuilder
                val target = capturedTarget as ComposeStringBuilder
                val composer = composer as Composer
                val intValue = changedBits as Int
                // The inline bodies share a skipping rule. With changedBits of 2, (2 and 3) equals
                // 2, so parametersChanged is false and shouldExecute may let the group be skipped.
                // With 0 or 3 the first argument is true. The low bit, intValue and 1, is passed
                // as the flags.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // An empty builder emits nothing, yet the group still counts as executed
                    // rather than skipped.
                    if (target.isNotEmpty()) {
                        // The text comes from resolveComposable, which needs the composer. It is
                        // centred in a wrap-content box with the theme's text02 colour.
                        Text(
                            text = target.resolveComposable(composer),
                            modifier = Modifier.wrapContentSize(),
                            color = UefaTheme.colors(composer).neutral.text02,
                            textAlign = TextAlign.Center,
                            style = UefaTheme.typography(composer).l_130_SystemBold,
                        )
                    }
                } else {
                    // Skipping to the group end keeps whatever this group emitted before, and
                    // every inline body takes this path in its else branch.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> { // ResultPenaltiesScoreData
                val target = capturedTarget as ResultPenaltiesScoreData
                val composer = composer as Composer
                val intValue = changedBits as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    val color = UefaTheme.colors(composer).neutral.text01
                    val style = UefaTheme.typography(composer).l_130_SystemBold
                    // Home and away scores go to scoreColumns with the theme's text01 colour and
                    // bold style, and the last argument is always true here.
                    scoreColumns(color, target.homeScore, target.awayScore, style, true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> { // HospitalityComposeFragment
                val target = capturedTarget as HospitalityComposeFragment
                target.Content(composer as Composer, updateChangedFlags(1))
                Unit
            }
            7 -> { // DonutChartSmallData
                val target = capturedTarget as DonutChartSmallData
                // Components that take a data object are called directly with it and a mask of
                // updateChangedFlags(1). The same pattern appears in cases 8, 10, 12 to 16, 19,
                // 20, 26, 27 and the else branch.
                DonutChartSmall(target, composer as Composer, updateChangedFlags(1))
                Unit
            }
            8 -> { // CharSequence (TicketingCardLabel message)
                // Any CharSequence passes this cast, so both plain and styled text reach
                // TicketingCardLabel.
                val target = capturedTarget as CharSequence
                TicketingCardLabel(target, composer as Composer, updateChangedFlags(1))
                Unit
            }
            9 -> { // InTheZoneFragment
                val target = capturedTarget as InTheZoneFragment
                target.Content(composer as Composer, updateChangedFlags(1))
                Unit
            }
            10 -> { // DonutChartSubtitleData
                val target = capturedTarget as DonutChartSubtitleData
                DonutChartSubtitle(target, composer as Composer, updateChangedFlags(1))
                Unit
            }
            11 -> { // StatsCollapsibleCardViewModel
                val target = capturedTarget as StatsCollapsibleCardViewModel
                val composer = composer as Composer
                val intValue = changedBits as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // With an empty rows list the Column is emitted with no children and no
                    // Spacer. Each row is rendered with a changed mask of 0, not with a value
                    // derived from changedBits.
                    Column {
                        target.rows.forEachIndexed { i, row ->
                            StatsRow(row, composer, 0)
                            // Spacing only after the last row
                            if (i == target.rows.lastIndex) {
                                // For a three-row list lastIndex is 2, so one spacing of size m is
                                // added, below the third row.
                                Spacer(Modifier.height(UefaTheme.dimensions(composer).spacing.m))
                            }
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            12 -> { // StatsRowViewModel
                val target = capturedTarget as StatsRowViewModel
                StatsRow(target, composer as Composer, updateChangedFlags(1))
                Unit
            }
            13 -> { // DoubleDonutChartRowData
                val target = capturedTarget as DoubleDonutChartRowData
                DoubleDonutChartRow(target, composer as Composer, updateChangedFlags(1))
                Unit
            }
            14 -> { // LinkedHashMap of match info
                // Only the LinkedHashMap class is checked here; its key and value types are not.
                val target = capturedTarget as LinkedHashMap<*, *>
                mapInfoToComposables(target, composer as Composer, updateChangedFlags(1))
                Unit
            }
            15 -> { // MatchInfoComponentData.StadiumInfoUiModel
                val target = capturedTarget as MatchInfoComponentData.StadiumInfoUiModel
                StadiumInfoComposable(target, composer as Composer, updateChangedFlags(1))
                Unit
            }
            16 -> { // MatchInfoComponentData.WeatherInfoUiModel
                val target = capturedTarget as MatchInfoComponentData.WeatherInfoUiModel
                WeatherInfoComposable(target, composer as Composer, updateChangedFlags(1))
                Unit
            }
            17 -> { // PlayerDetailComposeFragment
                val target = capturedTarget as PlayerDetailComposeFragment
                target.Content(composer as Composer, updateChangedFlags(1))
                Unit
            }
            18 -> { // SingleDonutChartRowData
                val target = capturedTarget as SingleDonutChartRowData
                // Unlike the other delegating cases, this one passes 9 rather than 1 to
                // updateChangedFlags.
                SingleDonutChartRow(target, composer as Composer, updateChangedFlags(9))
                Unit
            }
            19 -> { // ExtraTimeEventUiModel
                val target = capturedTarget as ExtraTimeEventUiModel
                ExtraTimeEvent(target, composer as Composer, updateChangedFlags(1))
                Unit
            }
            20 -> { // TimeEventUiModel
                val target = capturedTarget as TimeEventUiModel
                TimeEvent(target, composer as Composer, updateChangedFlags(1))
                Unit
            }
            21 -> { // MessageCard (showcaseMessageCardEntry)
                // This is the only rendering case that forwards changedBits unchanged and returns
                // the callee's result instead of Unit.
                showcaseMessageCardEntry(capturedTarget as MessageCard, composer as Composer, changedBits as Int)
            }
            22 -> { // SimulatorFragment
                val target = capturedTarget as SimulatorFragment
                target.Content(composer as Composer, updateChangedFlags(1))
                Unit
            }
            23 -> { // KeyStepsUIModel.UIStep
                val target = capturedTarget as KeyStepsUIModel.UIStep
                val composer = composer as Composer
                val intValue = changedBits as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The step title is drawn with the Material Text, not the Material 3 Text
                    // imported for case 4.
                    androidx.compose.material.Text(
                        text = target.title,
                        color = UefaTheme.colors(composer).neutral.text01,
                        style = UefaTheme.typography(composer).s_150_System,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> { // StorytellerMomentsHubFragment
                val target = capturedTarget as StorytellerMomentsHubFragment
                target.Content(composer as Composer, updateChangedFlags(1))
                Unit
            }
            25 -> { // SafeCollector context check: counts context elements matching the collect context
                // In this case the first argument is an Int accumulator and the second a context
                // element, which fits the (R, Element) -> R shape of CoroutineContext.fold. The
                // element's key is used to look up the matching element in the SafeCollector's
                // collectContext.
                val target = capturedTarget as SafeCollector<*>
                var intValue = composer as Int
                val element = changedBits as CoroutineContext.Element
                val key = element.key
                val element1 = target.collectContext[key]
                // Job elements get their own check: after stepping out of scope coroutines, the
                // emitting job must be the collector's job.
                if (key === Job) {
                    val job = element1 as Job?
                    var job1: Job? = element as Job
                    // The walk starts at the emitting job and climbs through parentHandle links.
                    // It stops on a null parent, on reaching the collector's job, or on any job
                    // that is not a ScopeCoroutine. For example, emitting from a ScopeCoroutine
                    // whose parent is the collector's job ends one step up, on that job.
                    while (true) {
                        if (job1 == null) {
                            break
                        }
                        if (job1 === job || job1 !is ScopeCoroutine<*>) {
                            break
                        }
                        val handle: ChildHandle? = job1.parentHandle
                        job1 = handle?.parent
                    }
                    // The check throws IllegalStateException when the walk ends anywhere other
                    // than the collector's job. This includes ending on null while the collector
                    // has a job.
                    if (job1 !== job) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + job1 + ", expected child of " + job
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString())
                    }
                    // A Job is counted only when collectContext holds one. If neither side has a
                    // job, the walk passes but adds nothing.
                    if (job != null) {
                        intValue++
                    }
                } else if (element !== element1) {
                    // Any other element that is not the same instance found in collectContext sets
                    // the count to Int.MIN_VALUE, including an element that is absent there. Later
                    // increments of one per element then leave the count far below zero.
                    intValue = Int.MIN_VALUE
                } else {
                    // Identical elements add one, so three matching elements folded from 0 give 3.
                    intValue++
                }
                // The updated accumulator is returned as the result of this call.
                intValue
            }
            26 -> { // INotificationSettingsScreenViewModel
                val target = capturedTarget as INotificationSettingsScreenViewModel
                NotificationSettingsScreen(target, composer as Composer, updateChangedFlags(1))
                Unit
            }
            27 -> { // TopScorerRankingCriteriaItem
                val target = capturedTarget as TopScorerRankingCriteriaItem
                RankingCriteria(target, composer as Composer, updateChangedFlags(1))
                Unit
            }
            28 -> { // LandeLiaFragment
                val target = capturedTarget as LandeLiaFragment
                target.Content(composer as Composer, updateChangedFlags(1))
                Unit
            }
            else -> { // KeyValueData
                // Every caseIndex outside 0 to 28, negatives included, lands here, and its
                // captured value must be a KeyValueData.
                val target = capturedTarget as KeyValueData
                KeyValueItem(target, composer as Composer, updateChangedFlags(1))
                Unit
            }
        }
}
