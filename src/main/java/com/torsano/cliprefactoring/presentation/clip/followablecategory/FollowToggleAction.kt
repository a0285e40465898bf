/*
 * Chooses an action from the captured state: calls onUnfollow when the category is followed,
 * onFollow otherwise.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

internal class FollowToggleAction(private val state: ClipFollowableCategoryState, private val onUnfollow:
ToggleFollowAction, private val onFollow: FollowCategoryAction) : Function0<Unit> {
   override fun invoke() {
       if (state.isFollowed) onUnfollow() else onFollow()
   }
}
