/*
 * Wraps one stored function in a Function3 and, depending on variant, lays it out as composable
 * content, forwards it to a toolbar or article builder, or calls it with two strings. Variants 1,
 * 2 and 7 take the Composer from p2 and call the function with (composer, 0), while variant 0 sets
 * up a column-policy node and hands the function to invokeAndEndNode. Variants 4, 5 and 6 pass the
 * function with the scope or padding from p1 to another composable. Variants 3, 8 and 9, and every
 * value outside 0 to 9, pass p2 and p3 to the function as strings.
 */
package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.animation.OutlinedHelpers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.bradara.calmetra.quizcore.core.ui.common.topAppToolbarActions
import com.bradara.calmetra.uclfantasy.framework.ui.editorial.articleScreenContent
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.pointSummaryToolbarActions

/**
 * Three-argument lambda wrapping [function]; [variant] selects which body runs.
 */
class CollapsibleSlotLambda(
    val function: Function2<Any?, Any?, Any?>,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only variants 4, 5 and 6 read p1; every other branch ignores it.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                // This branch ignores p3, so its node setup runs on every call without checking
                // any Int argument.
                val composer = p2 as Composer
                val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                val hashCode = composer.d().hashCode()
                val map: PersistentCompositionLocalMap = composer.f()
                val modifier = ComposedModifierKt.d(composer, Modifier.Companion)
                val constructor = ComposeUiNode.Companion.b
                if (composer.x() == null) {
                    ComposablesKt.b()
                }
                composer.k()
                if (composer.v()) {
                    composer.K(constructor)
                } else {
                    composer.g()
                }
                Updater.b(composer, policy, ComposeUiNode.Companion.f)
                Updater.b(composer, map, ComposeUiNode.Companion.e)
                val setKeyHash = ComposeUiNode.Companion.g
                if (composer.v() || composer.G() != hashCode) {
                    OutlinedHelpers.rememberAndApply(setKeyHash, hashCode, composer, hashCode)
                }
                Updater.b(composer, modifier, ComposeUiNode.Companion.d)
                // No composer.h() follows, unlike the node setups in CollapsibleContentLambda; the
                // function goes to invokeAndEndNode instead.
                OutlinedHelpers.invokeAndEndNode(this.function, composer, 0)
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Bits 0x1 and 0x10 of p3 feed composer.A. For p3 = 17 the arguments are 1 and
                // true, for p3 = 16 they are 0 and false, and for p3 = 0 they are 0 and true. On
                // false only composer.l() runs, and variants 2 and 7 repeat this body.
                if (composer.A(intValue and 1, (intValue and 0x11) != 16)) {
                    this.function.invoke(composer, 0)
                } else {
                    composer.l()
                }
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.A(intValue and 1, (intValue and 0x11) != 16)) {
                    this.function.invoke(composer, 0)
                } else {
                    composer.l()
                }
                return Unit
            }
            3 -> {
                // p1 is ignored, and the two strings go to the function in the order received, as
                // in variant 8.
                val url = p2 as String
                val clickableText = p3 as String
                this.function.invoke(url, clickableText)
                return Unit
            }
            4 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                // Variants 4 and 6 differ only in the toolbar builder they call, and each returns
                // that builder's result with p3 passed through unchanged.
                return topAppToolbarActions(this.function, scope, composer, intValue)
            }
            5 -> {
                val values = p1 as PaddingValues
                val composer = p2 as Composer
                val intValue = p3 as Int
                // The PaddingValues from p1 go to articleScreenContent together with the stored
                // function.
                return articleScreenContent(this.function, values, composer, intValue)
            }
            6 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val intValue = p3 as Int
                return pointSummaryToolbarActions(this.function, scope, composer, intValue)
            }
            7 -> {
                val composer = p2 as Composer
                val intValue = p3 as Int
                if (composer.A(intValue and 1, (intValue and 0x11) != 16)) {
                    this.function.invoke(composer, 0)
                } else {
                    composer.l()
                }
                return Unit
            }
            8 -> {
                val url = p2 as String
                val clickableText = p3 as String
                this.function.invoke(url, clickableText)
                return Unit
            }
            9 -> {
                val url = p2 as String
                val text = p3 as String
                // Keeps the received order like variants 3 and 8; only the else branch swaps the
                // strings.
                this.function.invoke(url, text)
                return Unit
            }
            else -> {
                // Any variant below 0 or above 9 lands here.
                val url = p2 as String
                val text = p3 as String
                // Passed in reverse order: text first, then url
                this.function.invoke(text, url)
                return Unit
            }
        }
    }
}
