/*
 * Callback that throws NullPointerException every time it is invoked.
 */
package com.bradara.android.videoplayer.ui.compose

internal class ConstraintLayoutContentBlock : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
