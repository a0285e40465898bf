/*
 * Opens the notification permission screen; the caller gets no result back.
 */
package com.bradara.feature.core.navigation

interface NotificaionPermissionScreenOpener {
    fun openPermissionScreen()
}
