/*
 * Lets a ToggleStateSetter be passed where a Function1<Boolean, Unit> is expected. The value goes
 * unchanged to callback.invoke, and no state is kept here.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.presentation.clip.components.ToggleStateSetter
import kotlin.Unit
import kotlin.jvm.functions.Function1

/** Forwards boolean values to the wrapped [ToggleStateSetter]. */
internal class BooleanCallbackLambda(
    val callback: ToggleStateSetter,
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        callback.invoke(value)
    }
}
