/*
 * Holds one captured value and a kind code, and handles its argument according to that code. Kind
 * 0 builds the screen's constraint set, kind 1 forwards a benefit row click, kind 2 constrains the
 * content area, and any other kind passes an Int to a captured callback. Kind 0 creates a kind 2
 * instance that captures the bottom panel reference, so the content is pinned above that panel.
 * The captured value's type must match the kind, or the cast throws.
 */
package com.bradara.feature.eventcompanion

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.alviro.ui.models.BenefitRowUiModel

class EventCompanionLayoutLambda(
    private val captured: Any?,
    private val kind: Int,
) : kotlin.jvm.functions.Function1<Any, kotlin.Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val sizes = captured as UefaSizes
                with(p1 as ConstraintSetScope) {
                    // The references are looked up by LayoutIds, so these rules only take effect
                    // on composables that carry the same layout ids.
                    val content = createRefFor(LayoutIds.CONTENT)
                    val bottomPanel = createRefFor(LayoutIds.BOTTOM_PANEL)
                    val closeButton = createRefFor(LayoutIds.BUTTON_CLOSE)
                    val title = createRefFor(LayoutIds.TITLE)
                    constrain(bottomPanel) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    // Content fills the space above the bottom panel
                    constrain(content, EventCompanionLayoutLambda(bottomPanel, 2))
                    // The close button sits at the top, inset from the end by the medium spacing.
                    // The title is placed below it, inset from the start by the large spacing.
                    constrain(closeButton) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end, sizes.spacing.m)
                    }
                    constrain(title) {
                        top.linkTo(closeButton.bottom)
                        start.linkTo(parent.start, sizes.spacing.l)
                    }
                }
            }

            1 -> {
                val model = p1 as BenefitRowUiModel
                (captured as ECOSubScreen.AlviRoPreviewScreen).onBenefitRowClick.invoke(model)
            }

            2 -> {
                val bottomPanel = captured as ConstrainedLayoutReference
                (p1 as ConstrainScope).apply {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(bottomPanel.top)
                    // fillToConstraints sizes the content to exactly the span between the parent
                    // top and the panel top, not to its own measured size.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here. For example, kind 3 with a captured
                // (Int) -> Unit receives the Int argument.
                @Suppress("UNCHECKED_CAST")
                (captured as (Int) -> Unit).invoke(p1 as Int)
            }
        }
    }
}
