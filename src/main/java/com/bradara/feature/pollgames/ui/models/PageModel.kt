/*
 * Holds one parcelable page of a poll: its id, poll, nominee and optional ad video, and flags for
 * the poll's last page and an overflow page.
 */
package com.bradara.feature.pollgames.ui.models

import android.os.Parcelable
import com.bradara.android.videoplayer.VideoAsset
import kotlinx.parcelize.Parcelize

@Parcelize
data class PageModel(
    val pageId: String,
    val pollInfo: PollInfo,
    val isLastInPoll: Boolean,
    val nomineeInfo: NomineeInfo,
    val adVideoAsset: VideoAsset? = null,
    val isOverflowPage: Boolean = false,
) : Parcelable {
    /**
     * Gives the same result as copy(nomineeInfo = nomineeInfo) and leaves this instance unchanged.
     */
    fun withNomineeInfo(nomineeInfo: NomineeInfo) = PageModel(
        pageId = pageId,
        pollInfo = pollInfo,
        isLastInPoll = isLastInPoll,
        nomineeInfo = nomineeInfo,
        adVideoAsset = adVideoAsset,
        isOverflowPage = isOverflowPage,
    )
}
