package com.bradara.calmetra.uclfantasy.framework.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Keeps a screen's polling in step with the screen: it starts when the fragment resumes and
 * [isPollingAllowed] holds, and stops when the fragment pauses. Screens that are hidden and shown
 * without pausing report that through [updatePollingState].
 */
class FragmentPollingHelper(
    fragment: Fragment,
    private val isPollingAllowed: () -> Boolean,
    private val startPolling: () -> Unit,
    private val stopPolling: () -> Unit,
) : DefaultLifecycleObserver {

    init {
        fragment.lifecycle.addObserver(this)
    }

    fun updatePollingState(isResumed: Boolean) {
        if (isResumed && isPollingAllowed()) startPolling() else stopPolling()
    }

    override fun onResume(owner: LifecycleOwner) = updatePollingState(isResumed = true)

    override fun onPause(owner: LifecycleOwner) = updatePollingState(isResumed = false)

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
