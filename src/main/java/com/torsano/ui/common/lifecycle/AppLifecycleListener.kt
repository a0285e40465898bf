package com.torsano.ui.common.lifecycle

/**
 * Wrapper class that implements [LifecycleListener]
 *
 * @param appForegrounded a callback to be triggered when the app is foregrounded.
 */
class AppLifecycleListener(
    appForegrounded: () -> Unit,
) : LifecycleListener {

    private val foregroundAction: () -> Unit = appForegrounded
    /**
     * The background action is fixed to NoOpAction, so onStop never runs caller code.
     */
    private val backgroundAction: () -> Unit = NoOpAction

    override fun onStart() {
        foregroundAction()
    }

    override fun onStop() {
        backgroundAction()
    }
}
