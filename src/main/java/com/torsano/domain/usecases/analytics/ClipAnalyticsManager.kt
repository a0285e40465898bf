/*
 * Declares twelve clip events as methods that return nothing. Each takes the clip, its index, a
 * pubId, the feed type, an elapsed time in milliseconds, an error flag and a nullable map, then
 * adds whatever fields its event needs. Nearly all of them also take the search input and an
 * isLastClip flag.
 */
package com.torsano.domain.usecases.analytics

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.ui.search.SearchInput

/**
 * The clip events that the clip screens report; [ClipAnalyticsUseCase] sends them.
 */
interface ClipAnalyticsManager {
    /**
     * Unlike the others, this takes no search input. It takes several elapsed measures instead:
     * milliseconds, completion milliseconds, a percentage and the initial load time.
     */
    fun trackClipDismissed(
        clip: ClipModel,
        index: Int,
        closedReason: ClosedReason,
        elapsedMs: Int,
        elapsedCompletionMs: Int,
        elapsedPercentage: Float,
        pubId: String?,
        clipFeedType: ClipKey.Type,
        elapsedInitialLoadMs: Int,
        isError: Boolean,
        isLastClip: Boolean,
        feedEntityAttributes: HashMap<*, *>?
    )

    /**
     * The only method that takes an OpenedReason.
     */
    fun trackClipOpened(
        clip: ClipModel,
        index: Int,
        reason: OpenedReason,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        isError: Boolean,
        isLastClip: Boolean,
        feedEntityAttributes: HashMap<*, *>?
    )

    /**
     * Takes the most extras of these methods: the action text, a type string, a nullable modal
     * number and a nullable destination Action.
     */
    fun trackActionButtonTapped(
        clip: ClipModel,
        index: Int,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        actionText: String?,
        isError: Boolean,
        type: String,
        modal: Int?,
        destination: Action?,
        isLastClip: Boolean,
        feedEntityAttributes: HashMap<*, *>?
    )

    /**
     * Takes the same parameters, in the same order, as trackNextClip.
     */
    fun trackClipLiked(
        clip: ClipModel,
        index: Int,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        isError: Boolean,
        isLastClip: Boolean,
        feedEntityAttributes: HashMap<*, *>?
    )

    /**
     * Takes a StorytellerCategory first and a feedName string, with searchInput placed after
     * elapsedMs rather than after pubId.
     */
    fun trackFollowButtonTapped(
        clipCategory: StorytellerCategory,
        clip: ClipModel,
        index: Int,
        pubId: String?,
        feedName: String,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        searchInput: SearchInput?,
        isError: Boolean,
        isLastClip: Boolean,
        feedEntityAttributes: HashMap<*, *>?
    )

    /**
     * Takes an isMuted flag and, alone among these methods, no isLastClip.
     */
    fun trackClipMuteToggled(
        clip: ClipModel,
        index: Int,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        isError: Boolean,
        isMuted: Boolean,
        feedEntityAttributes: HashMap<*, *>?
    )

    /**
     * Takes the same parameters, in the same order, as trackFollowButtonTapped.
     */
    fun trackUnfollowButtonTapped(
        clipCategory: StorytellerCategory,
        clip: ClipModel,
        index: Int,
        pubId: String?,
        feedName: String,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        searchInput: SearchInput?,
        isError: Boolean,
        isLastClip: Boolean,
        feedEntityAttributes: HashMap<*, *>?
    )

    /**
     * Takes the plain shared parameter set, with nothing event-specific.
     */
    fun trackNextClip(
        clip: ClipModel,
        index: Int,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        isError: Boolean,
        isLastClip: Boolean,
        feedEntityAttributes: HashMap<*, *>?
    )

    /**
     * Takes the same types as trackNextClip, but the map is named attributes here. This matters to
     * callers that pass it by name.
     */
    fun trackClipPaused(
        clip: ClipModel,
        index: Int,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        isError: Boolean,
        isLastClip: Boolean,
        attributes: HashMap<*, *>?
    )

    /**
     * Also names the map attributes rather than feedEntityAttributes.
     */
    fun trackPreviousClip(
        clip: ClipModel,
        index: Int,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        isError: Boolean,
        isLastClip: Boolean,
        attributes: HashMap<*, *>?
    )

    /**
     * Also names the map attributes.
     */
    fun trackClipResumed(
        clip: ClipModel,
        index: Int,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        isError: Boolean,
        isLastClip: Boolean,
        attributes: HashMap<*, *>?
    )

    /**
     * Also names the map attributes, like trackClipPaused and the two methods after it.
     */
    fun trackClipUnliked(
        clip: ClipModel,
        index: Int,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        isError: Boolean,
        isLastClip: Boolean,
        attributes: HashMap<*, *>?
    )
}
