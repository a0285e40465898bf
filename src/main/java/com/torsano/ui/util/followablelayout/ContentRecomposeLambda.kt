/*
 * Composable lambda object that runs UpdateWidthEffect for its state whenever it is invoked in
 * composition.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.runtime.Composable

class ContentRecomposeLambda(private val state: FollowableState) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        UpdateWidthEffect(state = state)
    }
}
