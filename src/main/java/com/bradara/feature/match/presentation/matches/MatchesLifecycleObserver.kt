/*
 * Calls updateUserProfilePhoto on the MatchesScreenViewModel each time the observed lifecycle
 * reaches ON_RESUME, and ignores every other lifecycle event.
 */
package com.bradara.feature.match.presentation.matches

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class MatchesLifecycleObserver(
    val viewModel: MatchesScreenViewModel
): LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.updateUserProfilePhoto()
            }
            else -> {
                //do nothing.
            }
        }
    }
}
