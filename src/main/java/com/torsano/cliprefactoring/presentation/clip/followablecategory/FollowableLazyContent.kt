package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.font.FontFamily

/**
 * Lazy list content for a followable category (executed within LazyListScope). Adds the stories
 * section unless its state reports loading, then the clips section unless its state reports loading.
 * [sectionValue] is the colour (ARGB) of the sections' titles.
 */
internal fun LazyListScope.FollowableLazyContent(
    state: ClipFollowableCategoryState,
    sectionValue: Int,
    fontFamily: FontFamily,
    onLoading: SetThirdFlagAction,
    onResult: SetFourthFlagAction,
    onSelect: SetFirstFlagAction,
    onSelectResult: SetSecondFlagAction,
) {
    // While a section's state reports loading, no item is added for it. The stories section gets
    // the third/fourth flag callbacks, and the clips section gets the first/second.
    if (!state.storiesState.isLoading) {
        item {
            SearchStoriesSection(
                state,
                sectionValue,
                fontFamily,
                onLoading,
                onResult,
            )
        }
    }

    // Checked independently of the stories section, so either section can appear alone, both can,
    // or neither.
    if (!state.clipsState.isLoading) {
        item {
            SearchClipsSection(
                state,
                sectionValue,
                fontFamily,
                onSelect,
                onSelectResult,
            )
        }
    }
}
