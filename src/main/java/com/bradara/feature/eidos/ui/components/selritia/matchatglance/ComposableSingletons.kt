/*
 * Holds two composable lambdas that are each created once and exposed as JVM static fields.
 * MatchAtGlanceCarouselContent uses them as the leading and trailing items of its lazy list.
 */
package com.bradara.feature.eidos.ui.components.selritia.matchatglance

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.internal.a_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {

    @Suppress("UNCHECKED_CAST")
    object MatchAtGlanceComponentKt {
        /**
         * Each lambda gets a fixed key and a non-tracked flag. The cast gives it the LazyItemScope
         * receiver that the lazy item API expects.
         */
        @JvmField
        val initialSpaceContent: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
            1627017727,
            false,
            a_2(10)
        ) as @Composable LazyItemScope.() -> Unit

        @JvmField
        val endSpaceContent: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
            -1428983000,
            false,
            a_2(11)
        ) as @Composable LazyItemScope.() -> Unit
    }
}
