package com.bradara.calmetra.ui.shared.components

/**
 * Runs an action that needs write access to shared storage, asking for the permission first where
 * the system still requires it.
 */
interface WritePermissionRequestState {
    fun request(onPermissionResult: () -> Unit)
}
