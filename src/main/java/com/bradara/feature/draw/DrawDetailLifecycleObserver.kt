/*
 * Forwards lifecycle events to the draw detail view model: ON_RESUME calls onResume, ON_STOP calls
 * onStop, and all other events are dropped.
 */
package com.bradara.feature.draw

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DrawDetailLifecycleObserver(private val viewModel: IDrawDetailViewModel) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) {
            if (event == Lifecycle.Event.ON_STOP) {
                viewModel.onStop()
            }
        } else {
            viewModel.onResume()
        }
    }
}
