/*
 * Dispatches one composable call with up to three untyped arguments to the behaviour picked by
 * caseIndex, casting p0 to the type that behaviour needs; p1 and p2 are never read. Index 0 turns
 * the given Modifier into a moving shimmer, 1 to 4 pass p0 on to helpers, 5 and 6 emit a spacer in
 * a lazy item, and the rest return team row accessibility values. A p0 of the wrong type throws
 * ClassCastException at the cast.
 */
package app.animation

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.league.page.teamRowAccessibilityLabel
import com.bradara.feature.standings.compose.league.page.teamRowAccessibilityText
import com.bradara.calmetra.bracket.core.screens.home.components.invokeBlock
import com.bradara.calmetra.bracket.core.showcase.showMessagingCardGroup
import com.bradara.calmetra.bracket.core.showcase.showPromoCardGroup
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.common.invoke

internal class ShimmerAndStandingsLambda(private val caseIndex: Int) {
    @Composable
    operator fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val modifier = p0 as Modifier
                // Starts at zero and is set from onGloballyPositioned below, so the first
                // composition draws no shimmer and later recompositions see the real size.
                var size by remember { mutableStateOf(IntSize.Zero) }
                val transition = rememberInfiniteTransition()
                // The sweep runs from minus two widths to plus two widths and back every 2000 ms;
                // for a 100 px wide component, the gradient start moves between -200 and 200.
                val translateAnimation = transition.animateFloat(
                    initialValue = -2f * size.width,
                    targetValue = 2f * size.width,
                    animationSpec = infiniteRepeatable(
                        animation = tween(2000),
                        repeatMode = RepeatMode.Reverse
                    )
                )
                // Shimmer only once the component has been measured.
                val isMeasured by remember { derivedStateOf { size.width > 0 } }
                modifier
                    .applyModifierIf(isMeasured) {
                        // The gradient runs diagonally from the animated start across one width
                        // and the full height, so a semi-transparent white band slides over the
                        // content.
                        background(
                            Brush.linearGradient(
                                colors = listOf(Color.Transparent, Color.White.copy(alpha = 0.6f), Color.Transparent),
                                start = Offset(translateAnimation.value, 0f),
                                end = Offset(translateAnimation.value + size.width, size.height.toFloat())
                            )
                        )
                    }
                    .onGloballyPositioned { size = it.size }
            }
            // Indices 1 to 3 pass p0 on as a one-argument function and return each helper's result
            // unchanged.
            1 -> invokeBlock(p0 as Function1<*, *>)
            2 -> showMessagingCardGroup(p0 as Function1<*, *>)
            3 -> showPromoCardGroup(p0 as Function1<*, *>)
            4 -> (p0 as RowScope).invoke()
            // The cast only checks that p0 is a lazy item scope; the spacer goes into the caller's
            // item, and the case returns Unit.
            5 -> {
                p0 as LazyItemScope
                Spacer(Modifier.height(UefaTheme.sizes.spacing.l))
                Unit
            }
            6 -> {
                p0 as LazyItemScope
                Spacer(Modifier.height(UefaTheme.sizes.spacing.l))
                Unit
            }
            // Indices 7 and 8 return the team row label; index 9 and every index not matched above
            // return the team row text.
            7 -> teamRowAccessibilityLabel(p0 as StandingsTeamRowDataModel)
            8 -> teamRowAccessibilityLabel(p0 as StandingsTeamRowDataModel)
            9 -> teamRowAccessibilityText(p0 as StandingsTeamRowDataModel)
            else -> teamRowAccessibilityText(p0 as StandingsTeamRowDataModel)
        }
    }
}
