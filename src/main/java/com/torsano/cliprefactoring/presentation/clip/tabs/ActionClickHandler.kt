/*
 * Turns an Action click callback into a call to the view model's onClipAction with the held
 * Activity.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import com.torsano.domain.entities.Action

class ActionClickHandler(
    private val viewModel: ClipTabViewModel,
    private val activity: Activity
) : (Action) -> Unit {
    override fun invoke(action: Action) {
        viewModel.onClipAction(activity, action)
    }
}
