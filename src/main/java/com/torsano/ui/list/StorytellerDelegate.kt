package com.torsano.ui.list

import androidx.compose.runtime.Composable
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.ui.compose.embedded.StorytellerFollowableCategoryCustomScreen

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

    /**
     * The app's own screen for a followable category, drawn by the clip player with the
     * category, a modifier and the close action; by default it draws nothing.
     */
    fun customScreenForCategory(): @Composable (StorytellerFollowableCategoryCustomScreen) -> Unit = {}

    /** The user followed ([isFollowing] true) or unfollowed [category] in a clip. */
    fun categoryFollowActionTaken(category: StorytellerCategory, isFollowing: Boolean) {}

    /**
     * The app's ad for [requestInfo]: it calls [onComplete] with the ad or [onError] when it has
     * none, once. An app that serves no ads has none.
     */
    fun getAd(
        requestInfo: StorytellerAdRequestInfo,
        onComplete: (StorytellerAd) -> Unit,
        onError: () -> Unit
    ) {
        onError()
    }
}
