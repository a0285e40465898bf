package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.domain.entities.StorytellerCategory

/**
 * Returns a check whether the category of the current clip is followable.
 */
internal fun FollowableCheck(uiState: ClipState): () -> Boolean {
    // Evaluated on every call; a null first category yields false.
    return {
        uiState.clip.firstClipCategory?.isFollowable == true
    }
}
