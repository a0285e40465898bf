package com.bradara.feature.match.presentation.center

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * While [state] is set, mode 0 resets the referenced state to false and any other mode sets it to true;
 * otherwise the value is forwarded to [callback].
 */
class BooleanToggleHandler(
    private val stateRef: Ref.ObjectRef<MutableState<Boolean>>,
    private val callback: (Boolean) -> Unit,
    private val state: MutableState<Boolean>,
    private val mode: Int,
) : (Boolean) -> Unit {
    /**
     * While state is set, the enabled argument is ignored and callback is not called; only the
     * referenced state changes.
     */
    override fun invoke(enabled: Boolean) {
        when (mode) {
            0 -> if (state.value) {
                stateRef.element.value = false
            } else {
                callback(enabled)
            }
            else -> if (state.value) {
                stateRef.element.value = true
            } else {
                callback(enabled)
            }
        }
    }
}
