package com.bradara.feature.draw.ui.pot

import androidx.constraintlayout.compose.ConstraintSet

/**
 * A pot row: the team logo at the start and the follow button at the end, both centred vertically,
 * and the team text filling the space between them.
 */
object DrawPotRowConstraint {

    enum class LayoutId { LOGO, TEXT, BUTTON }

    operator fun invoke(): ConstraintSet = ConstraintSet {
        // The references must be created before any constrain call that uses them. The text
        // constraint depends on both the logo and the button references.
        val logoRef = createRefFor(LayoutId.LOGO)
        val textRef = createRefFor(LayoutId.TEXT)
        val buttonRef = createRefFor(LayoutId.BUTTON)
        constrain(logoRef) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
        constrain(buttonRef) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
        constrain(textRef, PotConstraintBuilder(logoRef, buttonRef, 0))
    }
}
