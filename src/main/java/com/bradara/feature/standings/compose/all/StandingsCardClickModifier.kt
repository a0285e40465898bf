/*
 * Adds semantics and a click handler to a standings card modifier, choosing the label builder and
 * the click action by mode.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.bradara.feature.match.ui.match.center.SemanticsLabelFunction
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation

/**
 * Conditional modifier giving a standings card its semantics and click action.
 */
class StandingsCardClickModifier(
    val firstLabel: String,
    val secondLabel: String,
    val navigation: StandingsNavigation,
    val model: GroupStandingUIModel,
    val mode: Int,
) : Function1<Modifier, Any> {
    override fun invoke(modifier: Modifier): Any {
        // Mode 0 pairs SemanticsLabelFunction variant 3 with click action 0, and every other mode
        // uses variant 1 with action 1. In both branches semantics are applied before clickable,
        // and the result is a Modifier despite the Any return type.
        return when (mode) {
            0 -> {
                val semanticModifier = modifier.semantics { SemanticsLabelFunction(firstLabel, secondLabel, 3).invoke(this) }
                semanticModifier.clickable { StandingsCardClickAction(0, model, navigation).invoke() }
            }

            else -> modifier.semantics { SemanticsLabelFunction(firstLabel, secondLabel, 1).invoke(this) }
                .clickable { StandingsCardClickAction(1, model, navigation).invoke() }
        }

    }
}
