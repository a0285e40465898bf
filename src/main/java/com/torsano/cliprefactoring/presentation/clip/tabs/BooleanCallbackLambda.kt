package com.torsano.cliprefactoring.presentation.clip.tabs

import kotlin.Unit
import kotlin.jvm.functions.Function1

/** Forwards boolean values to the wrapped [ToggleStateSetter]. */
class BooleanCallbackLambda(
    val callback: ToggleStateSetter,
) : Function1<Boolean, Unit> {

    /**
     * Adds no logic; every value goes straight to callback.
     */
    override fun invoke(value: Boolean) {
        callback.invoke(value)
    }
}
