/*
 * Holds the profile-action callback for global navigation, and EMPTY supplies a no-op handler.
 */
package com.bradara.android.core.component.ui.compose

@Deprecated("")
data class GlobalNavigationActions(
    val onProfileActionClicked: () -> Unit
) {
    companion object {
        val EMPTY = GlobalNavigationActions(onProfileActionClicked = {})
    }
}
