/*
 * Defines the ConstraintLayout constraints for the onboarding screen: the bottom panel is pinned
 * to the parent's start, bottom and end, and the top image is constrained by a knockout block
 * built from the panel reference and 5.
 */
package com.bradara.feature.alviro.onboarding

import androidx.constraintlayout.compose.ConstraintSetScope

import com.bradara.feature.draw.ui.knockout.KnockoutConstrainBlock

/**
 * ConstraintSet of the fan pass onboarding layout.
 */
class AlviRoOnboardingConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        val topImageReference = scope.createRefFor(id = LayoutIds.TOP_IMAGE)
        val bottomPanelReference = scope.createRefFor(id = LayoutIds.BOTTOM_PANEL)

        scope.constrain(bottomPanelReference) {
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
        scope.constrain(topImageReference, KnockoutConstrainBlock(bottomPanelReference, 5))
    }
}
