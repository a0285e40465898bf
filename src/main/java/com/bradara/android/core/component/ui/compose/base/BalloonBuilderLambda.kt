/*
 * Fills in the Balloon.Builder passed as the lambda argument, using spacing from [sizes], a text
 * colour from [colors], and [onClick] wrapped as a listener. Both branches make the same builder
 * calls in the same order. They differ only in the ArrowOrientation passed to builder.b and in the
 * wrapper put around onClick before it reaches builder.o. The builder is changed in place and Unit
 * is returned, so the caller reads the result from its own builder.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.foundation.contextmenu.a_2
import androidx.compose.ui.graphics.ColorKt

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.bradara.feature.core.panenka.compose.UefaColors
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.eidos.ui.components.card.ClickCallbackAdapter

/**
 * Configures a balloon builder; [kind] 0 points the arrow up, any other value points it down.
 */
class BalloonBuilderLambda(
    @JvmField val sizes: UefaSizes,
    @JvmField val colors: UefaColors,
    @JvmField val onClick: () -> Unit,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        // Any argument that is not a Balloon.Builder, including null, makes this cast throw
        // ClassCastException before any setting is applied.
        val builder = p1 as Balloon.Builder
        when (kind) {
            0 -> {
                builder.d(10)
                builder.h(34.0f)
                val sizes = this.sizes
                val spacing = sizes.spacing
                // toInt truncates the sum, so spacings of 4.0 and 2.5 give 6, not 7. builder.p
                // below receives the same truncated sum.
                builder.s((spacing.xs2 + spacing.xs3).toInt())
                val spacing1 = sizes.spacing
                builder.p((spacing1.xs2 + spacing1.xs3).toInt())
                // m is truncated once and reused, so builder.q and builder.r always get the same
                // value.
                val margin = spacing1.m.toInt()
                builder.q(margin)
                builder.r(margin)
                builder.i()
                builder.g(BalloonOverlayAnimation.NONE)
                builder.c(ArrowPositionRules.ALIGN_BALLOON)
                builder.s = 0.5f
                builder.t()
                builder.j()
                builder.b(ArrowOrientation.TOP)
                builder.A = ColorKt.j(colors.neutral.text01)
                builder.f(BalloonAnimation.OVERSHOOT)
                builder.T = true
                builder.g0 = false
                // onClick is not called here. It is wrapped by a_2 with 5, whereas the other
                // branch wraps it in ClickCallbackAdapter with 17.
                builder.o(a_2(5, onClick))
            }
            else -> {
                builder.d(10)
                builder.h(34.0f)
                val sizes = this.sizes
                val spacing = sizes.spacing
                builder.s((spacing.xs2 + spacing.xs3).toInt())
                val spacing1 = sizes.spacing
                builder.p((spacing1.xs2 + spacing1.xs3).toInt())
                val margin = spacing1.m.toInt()
                builder.q(margin)
                builder.r(margin)
                builder.i()
                builder.g(BalloonOverlayAnimation.NONE)
                builder.c(ArrowPositionRules.ALIGN_BALLOON)
                builder.s = 0.5f
                builder.t()
                builder.j()
                builder.b(ArrowOrientation.BOTTOM)
                builder.A = ColorKt.j(colors.neutral.text01)
                builder.f(BalloonAnimation.OVERSHOOT)
                builder.g0 = false
                builder.T = true
                builder.o(ClickCallbackAdapter(17, onClick))
            }
        }
        return Unit
    }
}
