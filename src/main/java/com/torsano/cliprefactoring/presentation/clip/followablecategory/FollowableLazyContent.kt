package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.font.FontFamily

/**
 * Lazy list content for a followable category (executed within LazyListScope). Adds the stories
 * section unless its last load found nothing, then the clips section unless its last load found
 * nothing.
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
    // A section whose list loaded no tiles gets no item. A section is kept while it loads: its own
    // list is what loads and reports through the callbacks. The stories section gets the
    // third/fourth flag callbacks, and the clips section gets the first/second.
    if (!state.storiesState.isEmpty) {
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
    if (!state.clipsState.isEmpty) {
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
