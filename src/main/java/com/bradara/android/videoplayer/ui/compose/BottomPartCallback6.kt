/*
 * Wraps a float callback as a plain function object.
 */
package com.bradara.android.videoplayer.ui.compose

private class BottomPartCallback6(
    val callback: (Float) -> Unit
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        callback(p1)
    }
}
