/*
 * Asks the more-menu view model to refresh the user's profile photo each time the observed
 * lifecycle reaches ON_RESUME, ignoring every other event.
 */
package com.bradara.feature.menu

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class MoreMenuLifecycleObserver(
    private val viewModel: MoreMenuViewModel
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> viewModel.updateUserProfilePhoto()
            else -> Unit
        }
    }
}
