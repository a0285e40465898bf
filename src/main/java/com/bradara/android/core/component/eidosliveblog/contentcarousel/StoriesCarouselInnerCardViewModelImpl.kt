/*
 * Builds the stories inner-card view model from a match id alone, with a title resource that
 * callers cannot choose.
 */
package com.bradara.android.core.component.eidosliveblog.contentcarousel

import com.bradara.android.core.component.ui.selritia.contentcarousel.innercard.StoriesContentCarouselInnerCardViewModel
import com.bradara.euro2016.R

/**
 * The private primary constructor means code outside this class can only use the secondary
 * constructor, so the title resource stays fixed.
 */
internal data class StoriesCarouselInnerCardViewModelImpl private constructor(
    override val titleStringResId: Int,
    override val matchId: String,
) : StoriesContentCarouselInnerCardViewModel {
    // The title is always the match story card title.
    constructor(matchId: String) : this(R.string.match_story_card_title, matchId)
}
