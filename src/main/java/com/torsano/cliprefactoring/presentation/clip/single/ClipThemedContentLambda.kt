/*
 * Binds a clip state and an action callback into a composable lambda that draws the action button
 * with the state's clip and theme.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable

class ClipThemedContentLambda(
    private val state: ClipState,
    private val onAction: ClipActionCallback
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ClipComposables.ActionButton(
            model = state.clip,
            theme = state.theme,
            onAction = onAction
        )
    }
}
