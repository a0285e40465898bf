package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

import com.bradara.calmetra.ui.shared.components.createDisposableEffect

import kotlin.jvm.internal.Ref

/**
 * Mode 0 stores the measured layout size into the state held by [ref];
 * any other mode runs the banner's disposable effect with [ref].
 */
class LayoutSizeCallback(private val ref: Ref.ObjectRef<*>, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (mode) {
            0 -> {
                // Mode 0 needs a LayoutCoordinates argument; any other type throws
                // ClassCastException.
                val coordinates = arg as LayoutCoordinates
                @Suppress("UNCHECKED_CAST")
                val sizeState = ref.element as MutableState<IntSize>
                sizeState.value = coordinates.size
                Unit
            }
            else -> createDisposableEffect(ref, arg as DisposableEffectScope)
        }
}
