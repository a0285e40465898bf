/*
 * A no-argument callback that throws NullPointerException every time it is invoked.
 */
package com.torsano.ui.compose.components.tiles

class ConstraintLayoutEmptyContent : () -> Unit {

    override fun invoke() {
        throw NullPointerException()
    }
}
