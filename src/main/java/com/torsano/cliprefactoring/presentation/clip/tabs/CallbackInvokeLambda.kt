package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.ui.util.ToggleButtonState

import kotlin.Unit
import kotlin.jvm.functions.Function0

/** Invokes the action held by a [ToggleButtonState]. */
class CallbackInvokeLambda(
    val callback: ToggleButtonState,
) : Function0<Unit> {

    /**
     * Throws ClassCastException when the held action is not a Function0.
     */
    override fun invoke() {
        callback.click()
    }
}
