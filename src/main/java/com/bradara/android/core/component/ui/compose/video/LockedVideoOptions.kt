/*
 * Holds two flags: whether a video is locked, and whether a login button is shown.
 */
package com.bradara.android.core.component.ui.compose.video

data class LockedVideoOptions(
    val isLocked: Boolean,
    val showLoginButton: Boolean
)
