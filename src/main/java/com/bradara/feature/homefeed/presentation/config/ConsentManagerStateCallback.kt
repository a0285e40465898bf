/*
 * Callback that receives consent manager dialog state changes and errors.
 */
package com.bradara.feature.homefeed.presentation.config

interface ConsentManagerStateCallback {
    fun onStateChanged(state: ConsentManagerDialogState)
    fun onError(error: Throwable)
}
