/*
 * Switches on kind between two callbacks that share one untyped target. Kind 0 casts the argument
 * to Int and target to the view model, and passes the index to onPageSelected. If target's type
 * does not match kind, the call fails with ClassCastException at invoke, not at construction.
 */
package com.bradara.feature.standings.presentation.league

import androidx.compose.ui.layout.Placeable

// kind 0: page selection callback; otherwise places the wrapped placeable at the origin
class LeagueStandingsPageSelectedLambda2(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val p2 = p1 as Int
                val viewModel = target as LeagueStandingsViewModel
                viewModel.onPageSelected(p2)
                return Unit
            }
            else -> {
                val p2 = p1 as Placeable.PlacementScope
                Placeable.PlacementScope.m(p2, target as Placeable, 0, 0)
                return Unit
            }
        }
    }
}
