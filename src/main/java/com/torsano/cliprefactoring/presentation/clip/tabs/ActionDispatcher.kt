/*
 * Sends one fixed action to the view model's action manager, wrapped as a clip action with the
 * view model's extras. Each call dispatches that same action again.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import com.torsano.domain.entities.Action
import com.torsano.ui.compose.components.cards.ActionWrapper

class ActionDispatcher(
    private val viewModel: ClipTabViewModel,
    private val activity: Activity,
    private val action: Action
) {
    suspend operator fun invoke() {
        viewModel.actionManager.dispatchAction(
            activity,
            ActionWrapper.Clip(action, viewModel.extras)
        )
    }

}
