/*
 * Serves as a composable lambda that renders CategoryHeader with the captured state, its flags,
 * label resource, font family and the click, unfollow and follow actions.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.font.FontFamily

class FollowableCategoryButtonContent(
    private val state: ClipFollowableCategoryState,
    private val stateFlags: Int,
    private val labelRes: Int,
    private val fontFamily: FontFamily,
    private val onClick: Function0<Unit>,
    private val onUnfollow: ToggleFollowAction,
    private val onFollow: FollowCategoryAction,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, token: Int) {
        // The incoming token is ignored; the stored changed mask, with its lowest bit set by "or
        // 1", goes through updateChangedFlags before reaching CategoryHeader.
        CategoryHeader(state,
            stateFlags,
            labelRes,
            fontFamily,
            onClick,
            onUnfollow,
            onFollow,
            composer,
            updateChangedFlags(changed or 1))
    }
}
