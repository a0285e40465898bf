/*
 * Holds four composable lambda objects, built once when the object is first used, so every caller
 * shares the same instances; each pairs a fixed integer key with its own
 * ComposableLambdaDispatcher, numbered 16 to 19.
 */
package com.bradara.ucl.ui

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.ComposableLambdaDispatcher

object `ComposableSingletons$MainActivityKt` {
    /**
     * JvmField makes each value a plain static field with no getter, so Java code reads it
     * directly.
     */
    @JvmField
    val standingsLambda1: ComposableLambdaImpl = ComposableLambdaImpl(
        762667424,
        ComposableLambdaDispatcher(16),
        false,
    )

    @JvmField
    val standingsLambda2: ComposableLambdaImpl = ComposableLambdaImpl(
        -740516910,
        ComposableLambdaDispatcher(17),
        false,
    )

    @JvmField
    val standingsLambda3: ComposableLambdaImpl = ComposableLambdaImpl(
        264335659,
        ComposableLambdaDispatcher(18),
        false,
    )

    @JvmField
    val standingsLambda4: ComposableLambdaImpl = ComposableLambdaImpl(
        -226789528,
        ComposableLambdaDispatcher(19),
        false,
    )

}
