package com.bradara.feature.permissions.compose

/**
 * What a permission dialog shows (the app name in its title) and whether it shows; every button
 * and the dismissal report an [Action], and the owner hides the dialog.
 */
data class PermissionDialogData(
    val appName: String,
    val isVisible: Boolean,
    val onAction: (Action) -> Unit,
) {
    enum class Action {
        NOT_NOW,
        SETTTINGS,
        DISMISSED,
    }
}
