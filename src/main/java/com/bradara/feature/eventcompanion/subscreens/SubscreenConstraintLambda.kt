/*
 * Provides ConstraintLayout constraint sets, per-element constrain blocks and semantics blocks
 * through one Function1, and the variant picks which one runs. Variant 2 uses this class again,
 * with variants 4 and 5, as the constrain blocks for two of its references. The argument is cast
 * inside each branch, so callers must pass the receiver type that their variant expects, or the
 * cast throws ClassCastException.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension

import com.bradara.feature.draw.ui.knockout.KnockoutConstrainBlock
import com.bradara.feature.alviro.ui.models.BenefitRowUiModel

// Constraint set, constrain and semantics blocks, chosen by [variant].
class SubscreenConstraintLambda(val variant: Int) : Function1<Any, Unit> {
    override operator fun invoke(constraintScope: Any): Unit = when (variant) {
        0 -> (constraintScope as ConstraintSetScope).run {
            // References are found by layout id, so these constraints only apply to composables
            // tagged with the same ids.
            val contentRef = createRefFor(LocationLayoutIds.CONTENT)
            val buttonsRef = createRefFor(LocationLayoutIds.BUTTONS)
            constrain(contentRef, KnockoutConstrainBlock(buttonsRef, 2))
            // Linking both start and end to the parent centers the buttons horizontally, and the
            // bottom link pins them to the bottom edge.
            constrain(buttonsRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        }
        1 -> (constraintScope as ConstraintSetScope).run {
            val topImageRef = createRefFor(ECOLoginScreenContentIds.TOP_IMAGE)
            val bottomPanelRef = createRefFor(ECOLoginScreenContentIds.BOTTOM_PANEL)

            constrain(bottomPanelRef) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }

            constrain(topImageRef, KnockoutConstrainBlock(bottomPanelRef, 3))
        }
        2 -> (constraintScope as ConstraintSetScope).run {
            val backgroundRef = createRefFor(LayoutIds.BACKGROUND)
            val deviceBgRef = createRefFor(LayoutIds.DEVICE_BG)
            val notificationRef = createRefFor(LayoutIds.NOTIFICATION_CONTAINER)
            val buttonRef = createRefFor(LayoutIds.BUTTON)
            val titleTextRef = createRefFor(LayoutIds.TITLE_TEXT)
            val descriptionTextRef = createRefFor(LayoutIds.DESCRIPTION_TEXT)

            constrain(backgroundRef, SubscreenConstraintLambda(4))
            // Variant 5 places the device background 120 dp below the parent top and 50 dp in from
            // each side, with its width stretched between those margins.
            constrain(deviceBgRef, SubscreenConstraintLambda(5))

            constrain(notificationRef, KnockoutConstrainBlock(deviceBgRef, 4))

            // Button, description and title stack upward from the bottom: each bottom edge links
            // to the top of the element below it, and all three are centered horizontally.
            constrain(buttonRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }

            constrain(descriptionTextRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(buttonRef.top)
            }

            constrain(titleTextRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(descriptionTextRef.top)
            }

        }
        3 -> (constraintScope as BenefitRowUiModel).run {

        }
        // With all four edges on the parent and both dimensions set to fillToConstraints, the
        // element takes the parent's full size.
        4 -> (constraintScope as androidx.constraintlayout.compose.ConstrainScope).run {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
        5 -> (constraintScope as androidx.constraintlayout.compose.ConstrainScope).run {
            top.linkTo(parent.top, margin = 120.dp)
            end.linkTo(parent.end, margin = 50.dp)
            start.linkTo(parent.start, margin = 50.dp)
            width = Dimension.fillToConstraints
        }
        // Variant 6 hides the element from accessibility services, while any unlisted variant
        // applies no semantics but still needs a SemanticsPropertyReceiver.
        6 -> (constraintScope as SemanticsPropertyReceiver).run {
            hideFromAccessibility()
        }
        else -> (constraintScope as SemanticsPropertyReceiver).run {

        }
    }
}
