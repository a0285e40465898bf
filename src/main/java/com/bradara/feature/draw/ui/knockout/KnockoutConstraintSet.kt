/*
 * Builds the knockout match layout: vsText is centred in the parent, and the home and away teams
 * fill the space to its left and right through KnockoutConstrainBlock cases 0 and 1.
 */
package com.bradara.feature.draw.ui.knockout

import androidx.constraintlayout.compose.ConstraintSetScope

class KnockoutConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        // References are matched by layout id, so children must carry these LayoutIds to be
        // placed.
        val vsText = scope.createRefFor(LayoutIds.VS_TEXT)
        val homeTeam = scope.createRefFor(LayoutIds.HOME_TEAM)
        val awayTeam = scope.createRefFor(LayoutIds.AWAY_TEAM)

        scope.constrain(vsText) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }

        scope.constrain(homeTeam, KnockoutConstrainBlock(vsText, 0))

        scope.constrain(awayTeam, KnockoutConstrainBlock(vsText, 1))
    }
}
