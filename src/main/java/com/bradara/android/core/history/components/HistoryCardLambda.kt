/*
 * Supplies the bodies for three-argument composable callbacks, chosen by index: a standings card
 * for one entry of a HistoryStandingsCardViewModel, a statistics component for one row of a
 * StatisticsViewModel, a vote-share percentage label for a poll answer, and for any other index a
 * call to SecondariesKt.renderPageIndicatorContent. The captured value is an item position in the
 * first two bodies and a vote total in the third. HistoryComposeLambda builds instances with index
 * 0 or 1 and passes the pager page as value, so the page decides which card or row is drawn.
 */
package com.bradara.android.core.history.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryStandingsCardViewModel
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemCardViewModel
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsViewModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel
import com.bradara.feature.standings.compose.all.StandingsCardContentKt
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.calmetra.predictor.core.model.PredictionStruct
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.SecondariesKt

import kotlin.math.roundToInt

/** Three-argument lambda whose body is selected by [index]; [target] and [value] are the captured values. */
class HistoryCardLambda(target: Any?, value: Int, index: Int) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField val index: Int = index
    @JvmField val target: Any? = target
    @JvmField val value: Int = value

    /**
     * Each argument is cast to the type its branch expects, so a caller that passes another type
     * for p1, p2 or p3 gets an exception even where the cast result is never used. The first three
     * branches return Unit, and the fallback returns whatever the delegate returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> (target as HistoryStandingsCardViewModel).let {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // When this call returns false the group is skipped. Its second argument comes
                // from the changed flags: changed = 0x10 gives 0x10 and 0x11 = 16, so it is false,
                // while changed = 0x11 gives 17 and makes it true.
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    var remembered = composer.rememberedValue()
                    // The model is looked up only on the first composition of this slot and is
                    // stored after that. Later recompositions reuse the stored
                    // GroupStandingUIModel even if cards has changed. value must be a valid index
                    // into cards, or the lookup throws.
                    if (remembered == Composer.Empty) {
                        remembered = it.cards[value] as GroupStandingUIModel
                        composer.updateRememberedValue(remembered)
                    }
                    val model = remembered as GroupStandingUIModel
                    StandingsCardContentKt.GroupStandingsCard(
                        null,
                        model,
                        true,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        UefaTheme.colors(composer).elevation.elevation01,
                        StandingsNavigation.NONE,
                        composer,
                        113467840,
                        73,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> (target as StatisticsViewModel).let {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.A(changed and 1, (changed and 0x11) != 16)) {
                    // value is used as the row index, so it must lie within rows. Unlike branch 0,
                    // the row is read again on every composition that is not skipped.
                    HistoryStatisticsComponentKt.HistoryStatisticsComponent(
                        null,
                        it.rows[value] as StatisticsItemCardViewModel,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // This branch has no skip check and uses p3 only for its cast, so the label is rebuilt
            // on every invocation.
            2 -> (target as PollCardUiModel.PollAnswerData).let {
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                val modifier = SizeKt.z(Modifier, null, 3)
                val space = UefaTheme.sizes(composer).spacing.m
                var floatValue = 0.0f
                val paddedModifier = PaddingKt.h(modifier, space, 0.0f, 2)
                // value holds the total vote count here
                if (value > 0) {
                    floatValue = (it.votes.toDouble() / value).toFloat()
                }
                // The share is scaled to a whole percentage: 3 votes of 8 gives 0.375, then 37.5,
                // which rounds to 38 and is shown as 38%.
                val text = "${(floatValue * 100).roundToInt()}%"
                val style = UefaTheme.typography(composer).s_110_SystemBold
                TextKt.b(
                    text,
                    paddedModifier,
                    UefaTheme.colors(composer).neutral.text02,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    0,
                    0,
                    65528,
                )
            }
            else -> return SecondariesKt.renderPageIndicatorContent(
                target as PredictionStruct,
                value,
                p1 as BoxScope,
                p2 as Composer,
                p3 as Int,
            )
        }
        return Unit
    }
}
