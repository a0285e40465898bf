/*
 * Holds a shared composable lambda that lays out a Box with the SizeKt.c modifier and shows the
 * onboarding swiping overlay in it. The overlay gets a callback that is created once and then
 * reused. Static entry points forward either to the content builder or to a method that does
 * nothing.
 */
package com.bradara.calmetra.bracket.core.screens.overlays

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode

object `ComposableSingletons$OnBoardingSwipingKt` {
    /**
     * Built once from SwipingContentLambda(0) with a fixed key, then cast to a function of a
     * string callback, a composer and flags.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$2059151900`: Function3<(String) -> Unit, Composer, Int, Unit> =
        ComposableLambdaImpl(2059151900, SwipingContentLambda(0), false) as Function3<(String) -> Unit, Composer, Int, Unit>

    @JvmStatic
    fun invokeNoOp(): Unit = noOp()

    @JvmStatic
    fun invokeContent(function: (String) -> Unit, composer: Composer, changed: Int): Unit =
        content(function, composer, changed)

    private fun content(it: (String) -> Unit, composer: Composer, changed: Int) {
        // The mask is 0x11 here: changed = 16 gives (0, false) and changed = 17 gives (1, true).
        if (composer.A(changed and 1, (changed and 0x11) != 16)) {
            // Box node hosting the swiping overlay
            val fill = SizeKt.c
            val policy = BoxKt.d(Alignment.Companion.a, false)
            val hashCode = composer.d().hashCode()
            val map = composer.f()
            val modifier = ComposedModifierKt.d(composer, fill)
            val nodeFactory = ComposeUiNode.Companion.b
            if (composer.x() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.k()
            if (composer.v()) {
                composer.K(nodeFactory)
            } else {
                composer.g()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.f)
            Updater.b(composer, map, ComposeUiNode.Companion.e)
            val keyHashSetter = ComposeUiNode.Companion.g
            if (composer.v() || composer.G() != hashCode) {
                androidx.compose.animation.OutlinedHelpers.rememberAndApply(keyHashSetter, hashCode, composer, hashCode)
            }
            Updater.b(composer, modifier, ComposeUiNode.Companion.d)
            // When composer.G() returns the Composer.Companion.a marker, a new NoOpCallback is
            // built and passed to composer.B. Any other returned object is used as the callback as
            // it is.
            var remembered = composer.G()
            if (remembered === Composer.Companion.a) {
                remembered = NoOpCallback()
                composer.B(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val callback = remembered as () -> Unit
            // The overlay runs inside the box scope, with the callback and flags 54.
            OnBoardingSwiping(BoxScopeInstance.a, callback, composer, 54)
            composer.h()
        } else {
            composer.l()
        }
    }

    private fun noOp() = Unit
}
