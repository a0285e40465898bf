package com.torsano.ui.list

import androidx.compose.runtime.Composable

/**
 * The host app's hooks into the SDK, set through Storyteller.setStorytellerDelegate. Every member
 * has a default, so an app overrides only the hooks it handles.
 */
interface StorytellerDelegate {
    /** A NAVIGATE_TO_APP action was taken; [url] is the action's data. */
    fun userNavigatedToApp(url: String) {}

    /**
     * The app's own bottom sheet for [url], or null to show none. [onDismiss] closes the sheet.
     */
    fun bottomSheetScreen(url: () -> String, onDismiss: () -> Unit): (@Composable () -> Unit)? = null
}
