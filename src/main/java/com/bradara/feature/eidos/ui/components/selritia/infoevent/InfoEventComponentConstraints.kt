/*
 * Applies the info event layout constraints to a ConstraintSetScope. It creates references for
 * three layout ids, anchors the two image references to the parent, and hands the title's
 * constraints to PotConstraintBuilder together with both image references.
 */
package com.bradara.feature.eidos.ui.components.selritia.infoevent

import androidx.constraintlayout.compose.ConstraintSetScope

import com.bradara.feature.draw.ui.pot.PotConstraintBuilder

/**
 * Implements Function1 so that an instance can be passed wherever a ConstraintSetScope block is
 * expected.
 */
class InfoEventComponentConstraints : Function1<ConstraintSetScope, Unit> {
    override fun invoke(scope: ConstraintSetScope) {
        val icon = scope.createRefFor(InfoEventComponentLayoutId.ICON)
        val iconAux = scope.createRefFor(InfoEventComponentLayoutId.TEAM_LOGO)
        val title = scope.createRefFor(InfoEventComponentLayoutId.TITLE)
        // Team logo sits in the top-end corner, the icon in the top-start corner.
        scope.constrain(iconAux) {
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
        scope.constrain(icon) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
        // The title is placed relative to both image references, so both must be created before
        // this builder receives them.
        scope.constrain(title, PotConstraintBuilder(icon, iconAux, 1))
    }
}
