/*
 * Activity callback that makes the view model re-check disabled features, unless the given
 * activity is the held context itself.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import android.app.Activity
import android.content.Context

class ActivityExitHandler(
    private val context: Context,
    private val viewModel: ClipPlayerViewModel
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        if (activity != context) {
            viewModel.checkDisabledFeatures()
        }
    }
}
