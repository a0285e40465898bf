/*
 * Forwards poll, gallery and share events to SelritiaScreenViewModel and keeps no state of its
 * own. Voting is launched on the view model's scope, opening the gallery is a direct call, and
 * sharing sends a tracking event before it starts the share activity from the caller's Context.
 */
package com.bradara.feature.eidos.selritia

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryPhotoItem
import com.bradara.feature.eidos.ui.components.photogallery.UiGallerySponsorData
import kotlinx.coroutines.launch

/**
 * Handles poll voting, share actions, and gallery navigation.
 */
internal class SelritiaActionDispatcher(
    private val viewModel: SelritiaScreenViewModel,
) {
    fun handleVote(pollId: String, nodeId: String, answerId: String) {
        // handleVote returns as soon as the coroutine is launched, before the vote has been
        // handled.
        viewModel.viewModelScope.launch {
            viewModel.onPollVote(pollId, nodeId, answerId)
        }
    }

    fun handleGalleryOpen(startIndex: Int, images: List<UiGalleryPhotoItem>, sponsorData: UiGallerySponsorData?) {
        viewModel.openGallery(startIndex, images, sponsorData)
    }

    fun handleShare(context: Context, title: String, webReference: String) {
        // The event is tracked before the intent starts, with the placeholder replaced by the
        // current screen name, so a screen named "Home" gives the action "Share article - Home".
        GlobalTrackerHelper.Share.track(
            ShareTrackingDefinition(
                action = "Share article - [PLACEHOLDER_SCREEN_NAME]"
                    .replace("[PLACEHOLDER_SCREEN_NAME]", GlobalTrackerHelper.getCurrentScreenName()),
                label = "content",
            ),
        )
        // Title and reference are joined by one space, so "Final" and "ref" are shared as "Final
        // ref".
        context.startActivity(
            ShareHelper.createShareIntent(
                textToShare = "$title $webReference",
                title = context.getString(R.string.core_lib_share_app_chooser),
                text = "",
            ),
        )
    }
}
