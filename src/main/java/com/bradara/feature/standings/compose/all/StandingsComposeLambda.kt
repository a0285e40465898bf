/*
 * Renders several unrelated composable bodies behind one callable object: the constructor fixes an
 * untyped list and a selector, and each `invoke` call casts that list and the receiver to what the
 * chosen branch needs. Branches 0 and 1 lay out one legend entry per qualification indicator
 * inside a flow row. Branch 2 hands off to a shimmer placeholder in a row, and branches 3 to 5
 * emit a message, a titled list or a legend. Every other index passes a team row model to
 * `buildTiebreakerAccessibilityText`. Branches that only emit UI return Unit, the others return
 * what their delegate returns, and a receiver of the wrong type makes the cast throw.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.simulator.compose.footer.Legend
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.league.page.buildTiebreakerAccessibilityText
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.ShimmerPlaceholder
import com.bradara.ucl.ui.debug.NoTicketsMessage
import com.bradara.ucl.ui.debug.SectionTitle
import com.bradara.calmetra.predictor.core.screens.dialogs.ListActionFunction

/**
 * Composable content bodies over a list of [items]; [index] selects which one is rendered.
 */
class StandingsComposeLambda(private val items: List<*>, private val index: Int) {

    /**
     * The list casts are unchecked: element types are not verified at the cast, so a list holding
     * other elements only fails when the loop reads an item.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any?): Any? {
        // The index is fixed at construction, so one instance takes the same branch on every
        // recomposition.
        when (index) {
            0 -> {
                // The receiver must be a `FlowRowScope` because `weight` is only reachable inside
                // that scope.
                val scope = receiver as FlowRowScope
                for (indicator in items as List<StandingItemWithFormGuide.QualificationIndicatorUI>) {
                    val modifier = with(scope) {
                        // Padding is applied before the weight here, while branch 1 applies them
                        // in the opposite order. With fill set to true, every entry in a row takes
                        // an equal share of the width.
                        Modifier.padding(top = UefaTheme.sizes.spacing.s).weight(1f, true)
                    }
                    val colors = indicator.colorsResId
                    // A single colour is drawn solid, two colours are split by a thin gap
                    val brush: Brush = if (colors.isNotEmpty() && colors.size == 1) {
                        SolidColor(colorResource(colors.first()))
                    } else {
                        // Each pair places a colour at a fraction of the brush: the first resource
                        // colour at 0.47, `Color.n` from 0.48 to 0.52, and the second resource
                        // colour at 0.53. Only `colors[0]` and `colors[1]` are read, so this
                        // branch needs at least two entries and ignores any beyond the second.
                        Brush.g(
                            0.47f to colorResource(colors[0]),
                            0.48f to Color.n,
                            0.52f to Color.n,
                            0.53f to colorResource(colors[1]),
                        )
                    }
                    // One `LegendItem` is emitted per indicator, in list order.
                    LegendItem(modifier, indicator.description, brush)
                }
                return Unit
            }
            1 -> {
                val scope = receiver as FlowRowScope
                for (indicatorUI in items as List<StandingItemWithFormGuide.QualificationIndicatorUI>) {
                    val modifier = with(scope) {
                        // Here the weight comes first and the top padding is added after it, which
                        // is the reverse of branch 0.
                        Modifier.weight(1f, true).padding(top = UefaTheme.sizes.spacing.s)
                    }
                    val colors = indicatorUI.colorsResId
                    // This uses the same brush rule as branch 0: one resource gives a solid fill,
                    // and anything else needs at least two entries.
                    val brush: Brush = if (colors.isNotEmpty() && colors.size == 1) {
                        SolidColor(colorResource(colors.first()))
                    } else {
                        Brush.g(
                            0.47f to colorResource(colors[0]),
                            0.48f to Color.n,
                            0.52f to Color.n,
                            0.53f to colorResource(colors[1]),
                        )
                    }
                    LegendItem(modifier, indicatorUI.description, brush)
                }
                return Unit
            }
            2 -> {
                // The placeholder's result is returned as is rather than replaced by Unit.
                return ShimmerPlaceholder(items, receiver as RowScope)
            }
            3 -> {
                if (items.isEmpty()) {
                    // The message shows only for an empty list, so a non-empty list makes this
                    // body emit nothing.
                    NoTicketsMessage()
                }
                return Unit
            }
            4 -> {
                if (items.isNotEmpty()) {
                    // The title and list appear only when there are items, which is the opposite
                    // condition to branch 3.
                    SectionTitle("Tag Definitions")
                    // The list content is remembered with the items as key, so it is rebuilt only
                    // when a different list arrives, not on every recomposition.
                    LazyColumn(
                        modifier = Modifier.padding(vertical = 20.dp),
                        content = remember(items) { ListActionFunction(items, 3) },
                    )
                }
                return Unit
            }
            5 -> {
                // The divider under the legend is inset by the large spacing token on both sides.
                Legend(items)
                Divider(
                    color = UefaTheme.colors.neutral.ui03,
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.l),
                )
                return Unit
            }
            6 -> {
                // Index 6 and the else branch are identical, so every unmatched index, including
                // negative ones, builds the same text.
                return buildTiebreakerAccessibilityText(receiver as StandingsTeamRowDataModel, items)
            }
            else -> {
                return buildTiebreakerAccessibilityText(receiver as StandingsTeamRowDataModel, items)
            }
        }
    }
}
