/*
 * A composable lambda object that always throws NullPointerException when it is invoked.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable

class ConstraintLayoutPlaceholder : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        throw NullPointerException()
    }
}
