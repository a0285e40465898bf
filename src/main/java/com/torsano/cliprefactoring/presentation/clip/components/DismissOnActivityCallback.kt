/*
 * Activity callback that hides an element by setting its boolean state to false; the activity
 * passed in is not read.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import android.app.Activity
import androidx.compose.runtime.MutableState

internal class DismissOnActivityCallback(
    private val visibleState: MutableState<Boolean>,
) : (Activity) -> Unit {
    override fun invoke(it: Activity) {
        // The check skips the write when the state is already false.
        if (visibleState.value) visibleState.value = false
    }
}
