/*
 * Sets the accessibility content description to the follow action plus the category's display
 * title, e.g. a followed category titled News reads "Unfollow News" and an unfollowed one "Follow
 * News".
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class FollowSemanticsDescription(
    private val state: ClipFollowableCategoryState,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) {
        it.contentDescription = (if (state.isFollowed) "Unfollow" else "Follow") + " " + state.category.displayTitle
    }
}
