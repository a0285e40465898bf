/*
 * Routes one shared three-argument callback to many UI bodies, picking the body by an integer tag
 * fixed when the object is built. Most tags render a Jetpack Compose body, where p2 is the
 * Composer and p3 an Int passed with it. Tags 3, 5–9 and 12 instead bind a list or view item, with
 * a position or view plus the item as arguments. Tags 17 and 18 operate on kotlinx coroutine
 * locks. Each call casts data, p1, p2 and p3 to the types its branch expects, so the caller must
 * pair the tag with matching argument types or a ClassCastException follows.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem

import android.content.Context
import android.view.View
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextMeasurerHelperKt
import androidx.compose.ui.unit.Constraints
import coil.compose.SingletonAsyncImagePainterKt
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogo
import com.bradara.android.core.component.ui.compose.donutchart.basechart.BaseDonutChart
import com.bradara.android.core.component.ui.compose.donutchart.basechart.DonutChartItemData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBig
import com.bradara.android.core.component.ui.compose.donutchart.donutchartbig.DonutChartBigData
import com.bradara.android.core.component.ui.compose.donutchart.donutchartsubtitle.DonutChartSubtitleData
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValue
import com.bradara.android.core.component.ui.compose.keyvalue.KeyValueData
import com.bradara.android.core.component.ui.compose.miniCardImage
import com.bradara.android.core.component.ui.compose.player.DotDivider
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.toPixels
import com.bradara.feature.playerranking.ui.custom.CustomRankingItem
import com.bradara.feature.ticketing.ui.keysteps.ActiveIconIndicator
import com.bradara.feature.ticketing.ui.keysteps.ActiveNoIconIndicator
import com.bradara.feature.ticketing.ui.keysteps.ActiveNumberIndicator
import com.bradara.feature.ticketing.ui.keysteps.DefaultIconIndicator
import com.bradara.feature.ticketing.ui.keysteps.DefaultNoIconIndicator
import com.bradara.feature.ticketing.ui.keysteps.DefaultNumberIndicator
import com.bradara.feature.ticketing.ui.keysteps.ExpandCollapseIcon
import com.bradara.feature.ticketing.ui.models.KeyStepsUIModel
import com.bradara.feature.ticketing.ui.models.StepsIndicatorType
import com.bradara.features.datacard.components.formguide.`FormGuideComponentKt$FormGuideForTeam$lambda$1$0$0$1$0$$inlined$sortedBy$1`
import com.bradara.features.datacard.components.formguide.FormGuideIcon
import com.bradara.features.datacard.components.formguide.FormGuideIconComponentSize
import com.bradara.features.datacard.components.formguide.data.FormGuideComponentTeamData
import com.bradara.features.datacard.components.formguide.data.FormGuideMatchData
import com.bradara.features.datacard.components.minicards.ArticleVideoMiniCardUiModel
import com.bradara.features.datacard.components.minicards.FormGuideMiniCardUiModel
import com.bradara.features.datacard.components.minicards.FormGuideTeamRow
import com.bradara.features.datacard.components.minicards.MiniCardTitle
import com.bradara.calmetra.bracket.core.showcase.showcaseCardContent
import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.stats.PlayerInfo
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemChannelSwitchBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDialogCategoryBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerStatisticsLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerWarningBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemStatsCarouselChildLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.matchDayRecordCardContent
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.model.OverallStatsCardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.topPerformerStatsCardContent
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.matchEventItemContent
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.spinnerItemContent
import com.bradara.calmetra.uclfantasy.framework.ui.notification_settings.NotificationChannelSettingsDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.PointSummaryUiState
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.pointSummaryContent
import com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet.StatsItem
import com.bradara.calmetra.uclfantasy.framework.ui.profile.stats.StatViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.stats.CategoryDD
import com.bradara.calmetra.uclfantasy.framework.ui.stats.CategoryListDialog
import com.bradara.calmetra.uclfantasy.framework.ui.stats.PlayerStatsFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.review.LateOnBoardingFragment
import com.bradara.calmetra.uclfantasy.framework.ui.team.review.TransferWarningFragment
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.CardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.MDTransferUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose.matchDayTransferContent
import com.bradara.calmetra.uclfantasy.framework.ui.transferhistory.compose.transferCardContent
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamView
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig
import kotlin.text.StringsKt
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/**
 * Shared three-argument lambda; [tag] selects which body runs and [data] is its captured value.
 */
class ComposeLambdaDispatcher(@JvmField val data: Any?, @JvmField val tag: Int) :
    (Any?, Any?, Any?) -> Any? {

    /**
     * Wraps the given MutexImpl as data with tag 17, so invoking the object runs the mutex branch.
     * The owner argument takes no part in building it.
     */
    constructor(mutex: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(mutex, 17)

    /**
     * Returns whatever the selected branch returns; the inline Compose branches all end in Unit.
     * An unmatched tag, whether above 24 or negative, falls through to the top performer card in
     * the final else.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Three alignments read once per call and shared by several branches below:
        // defaultAlignment for the box layouts in tags 14, 20 and 22, rowAlignment for the rows in
        // tags 16, 19 and 22, and columnAlignment for the columns in tags 20, 21 and 22.
        val defaultAlignment = Alignment.Companion.a
        val rowAlignment = Alignment.Companion.j
        val columnAlignment = Alignment.Companion.m
        return when (tag) {
            // Tags 0, 1, 2, 4, 10, 11, 23, 24 and the else branch pass data, a layout scope, the
            // Composer and the Int straight on to a content function, so their argument order
            // matches that function's parameters.
            0 -> leaderboardHeaderContent(
                data as HeaderData,
                p1 as BoxScope,
                p2 as Composer,
                p3 as Int
            )
            1 -> spinnerItemContent(
                data as SpinnerItem,
                p1 as RowScope,
                p2 as Composer,
                p3 as Int
            )
            2 -> matchEventItemContent(
                data as Int,
                p1 as LazyItemScope,
                p2 as Composer,
                p3 as Int
            )
            // Binding branches take a position as p1, a generated view binding as p2 and the bound
            // item as p3, with data as the owning fragment, dialog or holder.
            3 -> NotificationChannelSettingsDialogFragment.bindChannelItem(
                data as NotificationChannelSettingsDialogFragment,
                p1 as Int,
                p2 as UclfantasyItemChannelSwitchBinding,
                p3 as NotificationChannel
            )
            4 -> pointSummaryContent(
                data as PointSummaryUiState,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            5 -> StatViewHolder.bindStatItem(
                data as StatViewHolder,
                p1 as Int,
                p2 as UclfantasyItemPlayerStatisticsLayoutBinding,
                p3 as StatsItem
            )
            6 -> CategoryListDialog.bindCategoryItem(
                data as CategoryListDialog,
                p1 as Int,
                p2 as UclfantasyItemDialogCategoryBinding,
                p3 as CategoryDD
            )
            7 -> PlayerStatsFragment.bindPlayerInfoItem(
                data as PlayerStatsFragment,
                p1 as Int,
                p2 as UclfantasyItemStatsCarouselChildLayoutBinding,
                p3 as PlayerInfo
            )
            8 -> LateOnBoardingFragment.bindPlayerWarningItem(
                data as LateOnBoardingFragment,
                p1 as Int,
                p2 as UclfantasyItemPlayerWarningBinding,
                p3 as Player
            )
            9 -> TransferWarningFragment.bindPlayerWarningItem(
                data as TransferWarningFragment,
                p1 as Int,
                p2 as UclfantasyItemPlayerWarningBinding,
                p3 as Player
            )
            10 -> matchDayTransferContent(
                data as MDTransferUiModel,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            11 -> transferCardContent(
                data as CardUiModel,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            // Here p1 is a plain View and p2 a PlayerPosition, unlike the other binding branches,
            // which receive a position and a binding.
            12 -> TeamView.bindPlayerView(data as TeamView, p1 as View, p2 as PlayerPosition, p3 as Player)
            // Draws the donut chart and, only when the label or the value is non-empty, overlays a
            // centred column holding a KeyValue built from both.
            13 -> {
                val chartData = data as DonutChartBigData
                val label = chartData.label
                val value = chartData.value
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.p(scope)) 4 else 2)
                }
                // The body runs only when composer.A agrees; otherwise the else branch calls
                // composer.l() and nothing is drawn.
                if (composer.A(changed and 1, (changed and 0x13) != 18)) {
                    // The chart is emitted first, so the overlay column below sits on top of it.
                    BaseDonutChart(chartData.dataList, null, 0L, composer, 0, 6)
                    // Either text alone is enough to show the overlay; for example a null label
                    // with value "42" still draws it.
                    if (value != null && value.length != 0 || label != null && label.length != 0) {
                        composer.q(1718242234)
                        // Density comes from the Context found in the composition locals, so the
                        // pixel measure below is turned into density-independent units.
                        val density = (composer.y(AndroidCompositionLocals_androidKt.b) as Context).resources
                            .displayMetrics.density
                        // chartSize is the Constraints.k result for the scope's e() value divided
                        // by density.
                        val chartSize = Constraints.k(scope.e()) / density
                        // Largest square inscribed in the chart's circle, centred on it
                        val contentSize = Math.sqrt(2.0).toFloat() * chartSize / 2.0f
                        // The offset is half of the space the square leaves free: with a chart
                        // size of 200, contentSize is about 141.4 and the offset (2 − 1.414) × 200
                        // / 4 is about 29.3, which equals (200 − 141.4) / 2.
                        val contentOffset = (2.0f - Math.sqrt(2.0).toFloat()) * chartSize / 4.0f
                        val modifier = OffsetKt.c(SizeKt.p(Modifier, contentSize), contentOffset, contentOffset)
                        // Column layout policy for the overlay; the KeyValue inside it is placed
                        // with Arrangement.e and Alignment.Companion.n.
                        val policy = ColumnKt.a(Arrangement.e, Alignment.Companion.n, composer, 54)
                        // Layout node setup follows in the same order in every branch that builds
                        // one: key hash and local map are read, the modifier is materialized, a
                        // null x() aborts with a NullPointerException after ComposablesKt.b(),
                        // then k() opens the node, which is built with K(nodeFactory) when v()
                        // holds and reused via g() otherwise.
                        val compositeKeyHash = composer.d().hashCode()
                        val localMap = composer.f()
                        val materialized = ComposedModifierKt.d(composer, modifier)
                        val nodeFactory = ComposeUiNode.Companion.b
                        if (composer.x() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.k()
                        if (composer.v()) {
                            composer.K(nodeFactory)
                        } else {
                            composer.g()
                        }
                        // The policy, the local map and the materialized modifier are each written
                        // through their own ComposeUiNode updater; only the key hash is
                        // conditional.
                        Updater.b(composer, policy, ComposeUiNode.Companion.f)
                        Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                        val keyHashUpdater = ComposeUiNode.Companion.g
                        // The key hash is written only when v() holds or G() differs from the
                        // current hash, so an unchanged node skips that write.
                        if (composer.v() || composer.G() != compositeKeyHash) {
                            androidx.compose.animation.OutlinedHelpers.rememberAndApply(keyHashUpdater, compositeKeyHash, composer, compositeKeyHash)
                        }
                        Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                        // The KeyValue gets label and value as given, so either may be null or
                        // empty when the other is set.
                        KeyValue(
                            KeyValueData(label, value, null, KeyValueData.UIConfig(null, null, null, 3, null, 39)),
                            composer,
                            0
                        )
                        composer.h()
                    } else {
                        composer.q(1716307338)
                    }
                    composer.n()
                } else {
                    composer.l()
                }
                Unit
            }
            // Redraws the big donut with each slice value replaced by the matching entry of the
            // animated list p1, inside a 120-sized box; p3 is not read.
            14 -> {
                val subtitleData = data as DonutChartSubtitleData
                val animated = p1 as List<*>
                val composer = p2 as Composer
                val modifier = SizeKt.p(Modifier, 120f)
                val policy = BoxKt.d(defaultAlignment, false)
                val compositeKeyHash = composer.d().hashCode()
                val localMap = composer.f()
                val materialized = ComposedModifierKt.d(composer, modifier)
                val nodeFactory = ComposeUiNode.Companion.b
                if (composer.x() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.k()
                if (composer.v()) {
                    composer.K(nodeFactory)
                } else {
                    composer.g()
                }
                Updater.b(composer, policy, ComposeUiNode.Companion.f)
                Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                val keyHashUpdater = ComposeUiNode.Companion.g
                if (composer.v() || composer.G() != compositeKeyHash) {
                    androidx.compose.animation.OutlinedHelpers.rememberAndApply(keyHashUpdater, compositeKeyHash, composer, compositeKeyHash)
                }
                Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                val chartData = subtitleData.chartData
                // Slices are matched to animated values by index, so p1 must hold at least as many
                // numbers as dataList has items or List.get throws IndexOutOfBoundsException; for
                // example values [0.3, 0.7] give two copies of the slices with those values.
                val animatedItems = (chartData.dataList as Iterable<*>).mapIndexed { index, item ->
                    DonutChartItemData.copyWithValue(
                        item as DonutChartItemData,
                        (animated[index] as Number).toFloat()
                    )
                }
                // Label and value are carried over unchanged; only the slice list is replaced.
                DonutChartBig(DonutChartBigData(animatedItems, chartData.label, chartData.value), composer, 0)
                composer.h()
                Unit
            }
            // Chooses the indicator for one key step, with the step's expanded state deciding
            // whether Active or Default indicator types are allowed.
            15 -> {
                val step = data as KeyStepsUIModel.UIStep
                val composer = p2 as Composer
                val changed = p3 as Int
                // Unlike tags 13 and 22, this branch does not fill in the low bits of changed
                // before the check.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val indicatorType = step.indicatorType
                    // expandedState.value is cast to Boolean, so a state holding any other value
                    // throws ClassCastException.
                    if (step.expandedState.value as Boolean) {
                        composer.q(618517500)
                        // The icon and no-icon types are compared by equality, while the number
                        // types are matched by type check because they carry the number shown.
                        if (indicatorType == StepsIndicatorType.ActiveIndicatorIcon) {
                            composer.q(712691121)
                            ActiveIconIndicator(composer, 0)
                            composer.n()
                        } else if (indicatorType == StepsIndicatorType.ActiveIndicatorNoIcon) {
                            composer.q(712694035)
                            ActiveNoIconIndicator(composer, 0)
                            composer.n()
                        } else {
                            if (indicatorType !is StepsIndicatorType.ActiveIndicatorNumber) {
                                composer.q(618882122)
                                composer.n()
                                throw IllegalArgumentException("stepIndecatorType for expanded step must be ActiveIndicatorIcon, ActiveIndicatorNoIcon or ActiveIndicatorNumber")
                            }
                            composer.q(712697154)
                            ActiveNumberIndicator(indicatorType.number, composer, 0)
                            composer.n()
                        }
                        composer.n()
                    } else {
                        // Mirror of the expanded case: only the three Default types are accepted,
                        // any other type throws IllegalArgumentException.
                        composer.q(619141778)
                        if (indicatorType == StepsIndicatorType.DefaultIndicatorIcon) {
                            composer.q(712711282)
                            DefaultIconIndicator(composer, 0)
                            composer.n()
                        } else if (indicatorType == StepsIndicatorType.DefaultIndicatorNoIcon) {
                            composer.q(712714260)
                            DefaultNoIconIndicator(composer, 0)
                            composer.n()
                        } else {
                            if (indicatorType !is StepsIndicatorType.DefaultIndicatorNumber) {
                                composer.q(619512166)
                                composer.n()
                                throw IllegalArgumentException("stepIndecatorType for collapsed step must be DefaultIndicatorIcon, DefaultIndicatorNoIcon or DefaultIndicatorNumber")
                            }
                            composer.q(712717443)
                            DefaultNumberIndicator(indicatorType.number, composer, 0)
                            composer.n()
                        }
                        composer.n()
                    }
                } else {
                    composer.l()
                }
                Unit
            }
            // Draws the expand or collapse header row: icon, spacer, then a link-coloured text
            // whose wording follows isExpanded.
            16 -> {
                val model = data as KeyStepsUIModel
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // The row fills the full width and is padded by the xs spacing through
                    // PaddingKt.h.
                    val modifier = SizeKt.e(
                        PaddingKt.h(Modifier, UefaTheme.dimensions(composer).spacing.xs, 0.0f, 2),
                        1.0f
                    )
                    val policy = RowKt.a(Arrangement.a, rowAlignment, composer, 0)
                    val compositeKeyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materialized = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.f)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                    val keyHashUpdater = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != compositeKeyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(keyHashUpdater, compositeKeyHash, composer, compositeKeyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    // The icon reflects model.isExpanded, the same flag that picks the text below,
                    // so icon and label always agree.
                    ExpandCollapseIcon(model.isExpanded, composer, 0)
                    SpacerKt.a(composer, SizeKt.u(Modifier, UefaTheme.dimensions(composer).spacing.l))
                    val text: String
                    // Collapsed shows "show more" formatted with the step count; for example 5
                    // steps passes 5 as the format argument. Expanded uses the "show less" string
                    // with no arguments.
                    if (!model.isExpanded) {
                        composer.q(762717711)
                        text = StringResources_androidKt.b(
                            com.bradara.euro2016.R.string.core_lib_ticketing_key_steps_show_more,
                            arrayOf<Any>(model.steps.size),
                            composer
                        )
                        composer.n()
                    } else {
                        composer.q(762722992)
                        text = StringResources_androidKt.c(
                            composer,
                            com.bradara.euro2016.R.string.core_lib_ticketing_key_steps_show_less
                        )
                        composer.n()
                    }
                    // Text is drawn in the theme's brand link colour with the s_150_SystemBold
                    // style.
                    TextKt.b(
                        text, null, UefaTheme.colors(composer).brand.link, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, UefaTheme.typography(composer).s_150_SystemBold, composer, 0, 0, 65530
                    )
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            // Runs when the dispatcher was built through the MutexImpl constructor: the mutex's
            // field reached through MutexImpl.h is set to null, then c(null) is called on the
            // mutex. p1, p2 and p3 are not read.
            17 -> {
                val mutex = data as MutexImpl
                MutexImpl.h.set(mutex, null)
                mutex.c(null)
                Unit
            }
            // Releases one permit of the semaphore held in data; arguments are not read.
            18 -> {
                val semaphore = data as SemaphoreAndMutexImpl
                semaphore.release()
                Unit
            }
            // Lays out a full-width row of form icons for one team, one icon per match, with
            // bottom padding of the m spacing.
            19 -> {
                val teamData = data as FormGuideComponentTeamData
                val composer = p2 as Composer
                val modifier = PaddingKt.j(
                    SizeKt.e(Modifier, 1.0f), 0.0f, 0.0f, 0.0f,
                    UefaTheme.dimensions(composer).spacing.m, 7
                )
                val policy = RowKt.a(Arrangement.b, rowAlignment, composer, 6)
                val compositeKeyHash = composer.d().hashCode()
                val localMap = composer.f()
                val materialized = ComposedModifierKt.d(composer, modifier)
                val nodeFactory = ComposeUiNode.Companion.b
                if (composer.x() == null) {
                    ComposablesKt.b()
                    throw NullPointerException()
                }
                composer.k()
                if (composer.v()) {
                    composer.K(nodeFactory)
                } else {
                    composer.g()
                }
                Updater.b(composer, policy, ComposeUiNode.Companion.f)
                Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                val keyHashUpdater = ComposeUiNode.Companion.g
                if (composer.v() || composer.G() != compositeKeyHash) {
                    androidx.compose.animation.OutlinedHelpers.rememberAndApply(keyHashUpdater, compositeKeyHash, composer, compositeKeyHash)
                }
                Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                // Every match icon is emitted inside this q/n pair, so a change in the number of
                // matches stays inside it.
                composer.q(1635603788)
                // Matches are ordered with the comparator from the FormGuide component before
                // being drawn; the list itself is not changed.
                teamData.matches
                    .sortedWith(`FormGuideComponentKt$FormGuideForTeam$lambda$1$0$0$1$0$$inlined$sortedBy$1`<FormGuideMatchData>())
                    .forEachIndexed { index, match ->
                        val iconModifier = PaddingKt.j(
                            Modifier, 0.0f, 0.0f, UefaTheme.dimensions(composer).spacing.xs2, 0.0f, 11
                        )
                        // The last flag compares the index in the sorted list with lastIndex of
                        // the unsorted list; both lists have the same size, so only the final
                        // drawn icon is flagged.
                        FormGuideIcon(
                            iconModifier,
                            (match as FormGuideMatchData).outcome,
                            FormGuideIconComponentSize.MEDIUM,
                            index == teamData.matches.lastIndex,
                            composer,
                            384,
                            0
                        )
                    }
                composer.n()
                composer.h()
                Unit
            }
            // Builds an article or video mini card: an image filling the box, a play icon overlay
            // for videos, and a title in a column over it.
            20 -> {
                val model = data as ArticleVideoMiniCardUiModel
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxSize = SizeKt.c
                    val policy = BoxKt.d(defaultAlignment, false)
                    val compositeKeyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materialized = ComposedModifierKt.d(composer, fillMaxSize)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    val policyUpdater = ComposeUiNode.Companion.f
                    Updater.b(composer, policy, policyUpdater)
                    val localMapUpdater = ComposeUiNode.Companion.e
                    Updater.b(composer, localMap, localMapUpdater)
                    val keyHashUpdater = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != compositeKeyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(keyHashUpdater, compositeKeyHash, composer, compositeKeyHash)
                    }
                    val modifierUpdater = ComposeUiNode.Companion.d
                    Updater.b(composer, materialized, modifierUpdater)
                    // A null imageUrl is passed as an empty string, so the painter is always given
                    // a non-null model.
                    val imageModifier = Modifier.miniCardImage()
                    val imageUrl = model.imageUrl
                    ImageKt.a(
                        SingletonAsyncImagePainterKt.a(imageUrl ?: "", composer, 0), null, imageModifier,
                        null, ContentScale.Companion.a, 0.0f, null, composer, 24624, 104
                    )
                    // The overlay box reuses the node factory and updaters taken for the outer
                    // box, and places the 32-sized play icon with Alignment.Companion.c.
                    if (model.isVideo) {
                        composer.q(-428381422)
                        val overlayModifier = SizeKt.e(Modifier, 1.0f)
                        val overlayPolicy = BoxKt.d(Alignment.Companion.c, false)
                        val overlayKeyHash = composer.d().hashCode()
                        val overlayLocalMap = composer.f()
                        val overlayMaterialized = ComposedModifierKt.d(composer, overlayModifier)
                        if (composer.x() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.k()
                        if (composer.v()) {
                            composer.K(nodeFactory)
                        } else {
                            composer.g()
                        }
                        Updater.b(composer, overlayPolicy, policyUpdater)
                        Updater.b(composer, overlayLocalMap, localMapUpdater)
                        if (composer.v() || composer.G() != overlayKeyHash) {
                            androidx.compose.animation.OutlinedHelpers.rememberAndApply(keyHashUpdater, overlayKeyHash, composer, overlayKeyHash)
                        }
                        Updater.b(composer, overlayMaterialized, modifierUpdater)
                        ImageKt.a(
                            SingletonAsyncImagePainterKt.a(com.bradara.euro2016.R.drawable.ic_play, composer, 0),
                            null, SizeKt.p(PaddingKt.f(Modifier, UefaTheme.dimensions(composer).spacing.s), 32f),
                            null, null, 0.0f, null, composer, 48, 120
                        )
                        composer.h()
                    } else {
                        composer.q(-430975440)
                    }
                    composer.n()
                    // The column gets the outer fill modifier plus xs padding, so the title sits
                    // inside the card bounds.
                    val contentModifier = PaddingKt.f(fillMaxSize, UefaTheme.dimensions(composer).spacing.xs)
                    val columnPolicy = ColumnKt.a(Arrangement.c, columnAlignment, composer, 0)
                    val columnKeyHash = composer.d().hashCode()
                    val columnLocalMap = composer.f()
                    val columnMaterialized = ComposedModifierKt.d(composer, contentModifier)
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, columnPolicy, policyUpdater)
                    Updater.b(composer, columnLocalMap, localMapUpdater)
                    if (composer.v() || composer.G() != columnKeyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(keyHashUpdater, columnKeyHash, composer, columnKeyHash)
                    }
                    Updater.b(composer, columnMaterialized, modifierUpdater)
                    // A spacer built with ColumnScopeInstance.a and 1.0f precedes the title inside
                    // the column.
                    SpacerKt.a(composer, ColumnScopeInstance.a(Modifier, 1.0f, true))
                    androidx.compose.material3.TextKt.c(
                        model.title, null, UefaTheme.colors(composer).neutral.text01, null, 0L, null,
                        null, null, 0L, null, null, 0L, 2, false, 3, 0, null, UefaTheme.typography(composer).s_150_SystemBold,
                        composer, 0, 24960, 110586
                    )
                    composer.h()
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            // Builds a form guide mini card: padded column with the resolved title, a fixed 11
            // spacer, and one form row per team.
            21 -> {
                val model = data as FormGuideMiniCardUiModel
                val composer = p2 as Composer
                val changed = p3 as Int
                // Like the other card branches, nothing is emitted when composer.A rejects the
                // flags; l() is called instead.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = PaddingKt.j(
                        PaddingKt.h(Modifier, UefaTheme.dimensions(composer).spacing.s, 0.0f, 2), 0.0f,
                        UefaTheme.dimensions(composer).spacing.s, 0.0f, 0.0f, 13
                    )
                    val policy = ColumnKt.a(Arrangement.c, columnAlignment, composer, 0)
                    val compositeKeyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materialized = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, policy, ComposeUiNode.Companion.f)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                    val keyHashUpdater = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != compositeKeyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(keyHashUpdater, compositeKeyHash, composer, compositeKeyHash)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    // The title is resolved through the composer, so it is resolved when the card
                    // is composed.
                    MiniCardTitle(null, model.title.resolve(composer), composer, 0, 1)
                    SpacerKt.a(composer, SizeKt.g(Modifier, 11f))
                    FormGuideTeamRow(model.firstTeam, composer, 0)
                    // The gap between the two team rows uses the theme's xs spacing, while the gap
                    // under the title is a fixed 11.
                    SpacerKt.a(composer, SizeKt.g(Modifier, UefaTheme.dimensions(composer).spacing.xs))
                    FormGuideTeamRow(model.secondTeam, composer, 0)
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            // Draws a ranking card: title, then a row with club logo, first name and, when it
            // fits, a dot and the last name; otherwise the first name is shortened with an
            // ellipsis.
            22 -> {
                val rankingItem = data as CustomRankingItem
                val scope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.p(scope)) 4 else 2)
                }
                if (composer.A(changed and 1, (changed and 0x13) != 18)) {
                    // Text is measured before layout so the fit test can run once, before any text
                    // is emitted.
                    val textMeasurer = TextMeasurerHelperKt.a(composer)
                    var firstName = rankingItem.firstName
                    val lastName = rankingItem.lastName
                    // The width is taken from the upper 32 bits of the measured result's c value;
                    // a trailing space is measured with each name, matching the space appended
                    // when drawn.
                    val firstNameWidth = (TextMeasurer.a(
                        textMeasurer, firstName + " ", UefaTheme.typography(composer).xs_130_System
                    ).c shr 32).toInt()
                    val lastNameWidth = (TextMeasurer.a(
                        textMeasurer, lastName + " ", UefaTheme.typography(composer).xs_130_System
                    ).c shr 32).toInt()
                    // Padding counts twice, once per side; logo and spacings go through toPixels
                    // so all terms share a unit with the measured widths.
                    val horizontalPadding = UefaTheme.dimensions(composer).spacing.xs.toPixels() * 2
                    val logoSize = 14f
                    val logoEnd = logoSize.toPixels() + horizontalPadding
                    val firstNameEnd = UefaTheme.dimensions(composer).spacing.xs2.toPixels() + logoEnd + firstNameWidth
                    // For example, with xs3 of 2, xs2 of 4, padding of 16, a logo of 14 and name
                    // widths of 60 and 80, the sum is 2 + 4 + 30 + 60 + 80 = 176.
                    val spaceRequiredForFullName =
                        UefaTheme.dimensions(composer).spacing.xs3.toPixels() + firstNameEnd + lastNameWidth
                    // The full name fits only when the scope's f() value, in pixels, is at least
                    // the required space; in the example, 170 fails and 180 fits.
                    val isFullNameFit = scope.f().toPixels() >= spaceRequiredForFullName
                    // On failure the first name gets a trailing ellipsis and the last name is left
                    // out entirely.
                    if (!isFullNameFit) {
                        firstName = firstName + "\u2026"
                    }
                    val policy = ColumnKt.a(Arrangement.c, columnAlignment, composer, 0)
                    val compositeKeyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materialized = ComposedModifierKt.d(composer, Modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    val policyUpdater = ComposeUiNode.Companion.f
                    Updater.b(composer, policy, policyUpdater)
                    val localMapUpdater = ComposeUiNode.Companion.e
                    Updater.b(composer, localMap, localMapUpdater)
                    val keyHashUpdater = ComposeUiNode.Companion.g
                    if (composer.v() || composer.G() != compositeKeyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(keyHashUpdater, compositeKeyHash, composer, compositeKeyHash)
                    }
                    val modifierUpdater = ComposeUiNode.Companion.d
                    Updater.b(composer, materialized, modifierUpdater)
                    // The title takes the l_130_SystemBold style; the name row below uses the
                    // smaller xs_130_System style that the widths were measured with.
                    TextKt.b(
                        rankingItem.title, null, UefaTheme.colors(composer).neutral.text01, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, UefaTheme.typography(composer).l_130_SystemBold, composer, 0, 0, 65530
                    )
                    SpacerKt.a(composer, SizeKt.u(Modifier, UefaTheme.dimensions(composer).spacing.xs3))
                    // The row shares the node factory and updaters taken for the column, since
                    // both are ComposeUiNode layouts.
                    val rowPolicy = RowKt.a(Arrangement.a, rowAlignment, composer, 0)
                    val rowKeyHash = composer.d().hashCode()
                    val rowLocalMap = composer.f()
                    val rowMaterialized = ComposedModifierKt.d(composer, Modifier)
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, rowPolicy, policyUpdater)
                    Updater.b(composer, rowLocalMap, localMapUpdater)
                    if (composer.v() || composer.G() != rowKeyHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(keyHashUpdater, rowKeyHash, composer, rowKeyHash)
                    }
                    Updater.b(composer, rowMaterialized, modifierUpdater)
                    // The logo uses the same 14 size as logoSize in the width sum, so changing one
                    // without the other breaks the fit test.
                    ClubLogo(SizeKt.p(Modifier, logoSize), rankingItem.teamLogo, ClubLogoSize.S, 0, composer, 390, 8)
                    SpacerKt.a(composer, SizeKt.u(Modifier, UefaTheme.dimensions(composer).spacing.xs2))
                    val rowScope = RowScopeInstance
                    val centerVertically = Alignment.Companion.k
                    // First name, dot and last name are each vertically centred in the row through
                    // RowScopeInstance.c.
                    val firstNameModifier = rowScope.c(Modifier, centerVertically)
                    TextKt.b(
                        androidx.compose.animation.OutlinedHelpers.concat(firstName, " "), firstNameModifier,
                        UefaTheme.colors(composer).neutral.text02, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        UefaTheme.typography(composer).xs_130_System, composer, 0, 3120, 55288
                    )
                    if (isFullNameFit) {
                        composer.q(1380793610)
                        val dotModifier = rowScope.c(Modifier, centerVertically)
                        val dotPolicy = BoxKt.d(defaultAlignment, false)
                        val dotKeyHash = composer.d().hashCode()
                        val dotLocalMap = composer.f()
                        val dotMaterialized = ComposedModifierKt.d(composer, dotModifier)
                        if (composer.x() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.k()
                        if (composer.v()) {
                            composer.K(nodeFactory)
                        } else {
                            composer.g()
                        }
                        Updater.b(composer, dotPolicy, policyUpdater)
                        Updater.b(composer, dotLocalMap, localMapUpdater)
                        if (composer.v() || composer.G() != dotKeyHash) {
                            androidx.compose.animation.OutlinedHelpers.rememberAndApply(keyHashUpdater, dotKeyHash, composer, dotKeyHash)
                        }
                        Updater.b(composer, dotMaterialized, modifierUpdater)
                        DotDivider(null, UefaTheme.colors(composer).neutral.text02, composer, 0, 1)
                        composer.h()
                        val lastNameModifier = rowScope.c(Modifier, centerVertically)
                        TextKt.b(
                            StringsKt.G(lastName, " "), lastNameModifier, UefaTheme.colors(composer).neutral.text02,
                            0L, null, 0L, null, null, 0L, 0, false, 1, 0, null, UefaTheme.typography(composer).xs_130_System,
                            composer, 0, 3072, 57336
                        )
                    } else {
                        composer.q(1373308226)
                    }
                    // After n(), the two h() calls close the row and then the column, in the
                    // reverse of the order they were opened.
                    composer.n()
                    composer.h()
                    composer.h()
                } else {
                    composer.l()
                }
                Unit
            }
            // Here p1 is a Function1 rather than a layout scope, passed on to showcaseCardContent
            // as is.
            23 -> showcaseCardContent(data as ThemeConfig, p1 as Function1<*, *>, p2 as Composer, p3 as Int)
            // Tag 24 draws the match day record card; any other tag not listed falls to the top
            // performer card below.
            24 -> matchDayRecordCardContent(
                data as OverallStatsCardUiModel.MatchDayRecordCard,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
            else -> topPerformerStatsCardContent(
                data as OverallStatsCardUiModel.TopPerformerStatsCardUiModel,
                p1 as ColumnScope,
                p2 as Composer,
                p3 as Int
            )
        }
    }
}
