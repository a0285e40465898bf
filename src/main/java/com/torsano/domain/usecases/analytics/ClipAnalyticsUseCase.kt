package com.torsano.domain.usecases.analytics

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.data.interactions.daemons.ActivityDaemons
import com.torsano.data.interactions.InteractionService
import com.torsano.data.storage.UserService
import com.torsano.domain.settings.entities.ActionType
import com.torsano.ui.search.buildFilterQuery
import com.torsano.ui.search.SearchInput

/**
 * UseCase for tracking analytics for [com.torsano.cliprefactoring.domain.model.clip.ClipModel]s.
 */
internal class ClipAnalyticsUseCase(
    interactionService: InteractionService,
    userService: UserService,
    activityDaemons: ActivityDaemons
) : AnalyticsUseCase(interactionService, userService, activityDaemons), ClipAnalyticsManager {

    /**
     * Returns [text] unless the clip's primary action is a share action.
     */
    fun filterNonShareText(text: String?, clip: ClipModel): String? {
        // A null primaryAction makes the safe call yield null, which never equals SHARE, so a clip
        // with no primary action passes the text through unchanged.
        if (clip.primaryAction?.type == ActionType.SHARE) {
            // Share actions report no share text, so the event's clipShareText field is null
            // whenever the primary action is a share.
            return null
        }

        // Text is returned exactly as given, so null stays null and an empty string stays empty.
        return text
    }

    /**
     * This is the only event here that carries closedReason, the elapsed percentage,
     * millisecondsElapsed and totalTimeElapsed. elapsedInitialLoadMs fills millisecondsToLoadClip,
     * and elapsedMs fills the playback position. No search fields are sent. In every event, the
     * three button lists are built from secondaryActions in the same order, with a missing text or
     * url replaced by "" so that entry i of each list describes the same button. For example, two
     * buttons where only the second has a URL give URLs ["", url]. With no secondary actions, all
     * three lists are empty and clipHasButtons is false. duration is widened to Long and stays
     * null when the clip has none.
     */
    override fun trackClipDismissed(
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
    ) {
        // Send analytics
        track(
            StorytellerUserActivity(
                event = StorytellerUserActivity.EventType.DISMISSED_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                rank = index,
                clipActionTitle = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipButtonTitles = clip.secondaryActions.map { it.text ?: "" },
                clipButtonTypes = clip.secondaryActions.map { it.type.value },
                clipButtonClickThroughUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipShareText = clip.primaryAction?.text?.let { filterNonShareText(it, clip) },
                clipActionClickThroughUrl = clip.primaryAction?.url,
                clipHasButtons = clip.secondaryActions.isNotEmpty(),
                clipPercentageElapsed = elapsedPercentage,
                millisecondsElapsed = elapsedMs,
                totalTimeElapsed = elapsedCompletionMs,
                closedReason = closedReason.serializedValue,
                duration = clip.duration?.toLong(),
                clipsCategories = clip.navigableCategories,
                metadata = clip.metadata,
                clipTypeValue = clipFeedType.value,
                millisecondsToLoadClip = elapsedInitialLoadMs,
                isError = isError,
                categories = clip.categories,
                isLastClip = isLastClip,
                clipHasExplainer = clip.hasExplainer,
                pubId = pubId,
                eyebrow = clip.eyebrow,
                feedEntityAttributes = feedEntityAttributes
            )
        )
    }

    /**
     * The open event records why the clip was opened as the reason's serialized value, plus the
     * search context. queryId, sortId and filterQuery stay null without a searchInput. filterQuery
     * is built only when filterSettings exist. The category fields are passed as null, because
     * this event is not tied to a category.
     */
    override fun trackClipOpened(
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
    ) {
        // Send analytics
        track(
            StorytellerUserActivity(
                event = StorytellerUserActivity.EventType.OPENED_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                rank = index,
                clipActionTitle = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipButtonTitles = clip.secondaryActions.map { it.text ?: "" },
                clipButtonTypes = clip.secondaryActions.map { it.type.value },
                clipButtonClickThroughUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipShareText = clip.primaryAction?.text?.let { filterNonShareText(it, clip) },
                clipActionClickThroughUrl = clip.primaryAction?.url,
                clipHasButtons = clip.secondaryActions.isNotEmpty(),
                openedReason = reason.serializedValue,
                duration = clip.duration?.toLong(),
                clipsCategories = clip.navigableCategories,
                metadata = clip.metadata,
                queryId = searchInput?.searchQuery,
                sortId = searchInput?.filterSettings?.sortOrder?.serializedValue,
                filterQuery = searchInput?.filterSettings?.buildFilterQuery(),
                clipTypeValue = clipFeedType.value,
                millisecondsToLoadClip = elapsedMs,
                isError = isError,
                categories = clip.categories,
                feedEntityAttributes = feedEntityAttributes,
                pubId = pubId,
                isLastClip = isLastClip,
                clipHasExplainer = clip.hasExplainer,
                category = null,
                categoryId = null,
                categoryType = null,
                eyebrow = clip.eyebrow
            )
        )
    }

    /**
     * Unlike the other events, the action title prefers the tapped destination's title and falls
     * back to the primary action's title. The top-level clickThroughUrl, destination and
     * destinationText describe the destination, so they are all null when destination is null. The
     * primary action's URL is sent separately, as both actionClipClickThroughUrl and
     * clipActionClickThroughUrl. type and modal are forwarded unchanged.
     */
    override fun trackActionButtonTapped(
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
    ) {
        // Each is read once here so the derived values below all come from the same action, even
        // if the model's property is recomputed on each access. The button lists further down
        // still read clip.secondaryActions directly.
        val primaryAction = clip.primaryAction
        val secondaryActions = clip.secondaryActions

        // This is the primary action's URL, not the tapped destination's URL. The event carries
        // the destination's URL in its own clickThroughUrl field.
        val clickThroughUrl = primaryAction?.url
        // The serialized value is what the event sends, while actionType below keeps the enum for
        // the SHARE comparison.
        val clipActionType = primaryAction?.type?.value
        val shareText = primaryAction?.text
        val actionType = primaryAction?.type
        // This applies the same rule as filterNonShareText, written out inline. Text is reported
        // only when it exists and the primary action is not SHARE. A null primaryAction makes both
        // shareText and actionType null, so the result is null.
        val actionShareText = if (shareText != null && actionType != ActionType.SHARE) shareText else null

        // Send analytics
        track(
            StorytellerUserActivity(
                event = StorytellerUserActivity.EventType.ACTION_BUTTON_TAPPED,
                clipId = clip.id,
                clipTitle = clip.title,
                rank = index,
                clipActionTitle = destination?.title ?: primaryAction?.title,
                clipHasAction = primaryAction != null,
                clipButtonTitles = clip.secondaryActions.map { it.text ?: "" },
                clipButtonTypes = clip.secondaryActions.map { it.type.value },
                clipButtonClickThroughUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clipActionType,
                clipShareText = actionShareText,
                duration = clip.duration?.toLong(),
                actionType = type,
                modal = modal,
                clickThroughUrl = destination?.url,
                destination = destination?.type?.value,
                destinationText = destination?.text,
                clipHasButtons = secondaryActions.isNotEmpty(),
                clipsCategories = clip.navigableCategories,
                metadata = clip.metadata,
                actionClipTitle = clip.title,
                actionClipClickThroughUrl = clickThroughUrl,
                actionText = actionText,
                queryId = searchInput?.searchQuery,
                sortId = searchInput?.filterSettings?.sortOrder?.serializedValue,
                filterQuery = searchInput?.filterSettings?.buildFilterQuery(),
                clipTypeValue = clipFeedType.value,
                millisecondsToLoadClip = elapsedMs,
                isError = isError,
                categories = clip.categories,
                feedEntityAttributes = feedEntityAttributes,
                pubId = pubId,
                clipActionClickThroughUrl = clickThroughUrl,
                isLastClip = isLastClip,
                clipHasExplainer = clip.hasExplainer,
                category = null,
                categoryId = null,
                categoryType = null,
                eyebrow = clip.eyebrow
            )
        )
    }

    /**
     * elapsedMs fills millisecondsToLoadClip. Search fields come from searchInput and are null
     * without it. Category fields are null because the like is recorded against the clip, not a
     * category.
     */
    override fun trackClipLiked(
        clip: ClipModel,
        index: Int,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        isError: Boolean,
        isLastClip: Boolean,
        feedEntityAttributes: HashMap<*, *>?
    ) {
        // Each call records exactly one activity. Building the StorytellerUserActivity has no side
        // effects beyond evaluating the clip's properties.
        track(

            StorytellerUserActivity(
                event = StorytellerUserActivity.EventType.LIKED_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                rank = index,
                clipActionTitle = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipButtonTitles = clip.secondaryActions.map { it.text ?: "" },
                clipButtonTypes = clip.secondaryActions.map { it.type.value },
                clipButtonClickThroughUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipShareText = clip.primaryAction?.text?.let { filterNonShareText(it, clip) },
                clipActionClickThroughUrl = clip.primaryAction?.url,
                clipHasButtons = clip.secondaryActions.isNotEmpty(),
                duration = clip.duration?.toLong(),
                clipsCategories = clip.navigableCategories,
                metadata = clip.metadata,
                queryId = searchInput?.searchQuery,
                sortId = searchInput?.filterSettings?.sortOrder?.serializedValue,
                filterQuery = searchInput?.filterSettings?.buildFilterQuery(),
                clipTypeValue = clipFeedType.value,
                millisecondsToLoadClip = elapsedMs,
                isError = isError,
                categories = clip.categories,
                feedEntityAttributes = feedEntityAttributes,
                pubId = pubId,
                isLastClip = isLastClip,
                clipHasExplainer = clip.hasExplainer,
                category = null,
                categoryId = null,
                categoryType = null,
                eyebrow = clip.eyebrow
            )
        )
    }

    /**
     * The category being followed supplies categoryId (its externalId), category (its name) and
     * categoryType. feedName is required here and is sent as given. duration is not set, and the
     * position, destination, elapsed-time, stream and closedReason fields are all explicitly null.
     */
    override fun trackFollowButtonTapped(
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
    ) {
        // Send analytics
        track(
            StorytellerUserActivity(
                clipId = clip.id,
                clipTitle = clip.title,
                categoryId = clipCategory.externalId,
                category = clipCategory.name,
                categoryType = clipCategory.type,
                feedName = feedName,
                rank = index,
                clipsCategories = clip.navigableCategories,
                event = StorytellerUserActivity.EventType.FOLLOW_BUTTON_TAPPED,
                clipTypeValue = clipFeedType.value,
                millisecondsToLoadClip = elapsedMs,
                clipActionTitle = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipButtonTitles = clip.secondaryActions.map { it.text ?: "" },
                clipButtonTypes = clip.secondaryActions.map { it.type.value },
                clipButtonClickThroughUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipShareText = clip.primaryAction?.text?.let { filterNonShareText(it, clip) },
                clipActionClickThroughUrl = clip.primaryAction?.url,
                clipHasButtons = clip.secondaryActions.isNotEmpty(),
                metadata = clip.metadata,
                filterQuery = searchInput?.let { it.filterSettings?.buildFilterQuery() },
                sortId = searchInput?.filterSettings?.sortOrder?.serializedValue,
                queryId = searchInput?.searchQuery,
                isError = isError,
                categories = clip.categories,
                feedEntityAttributes = feedEntityAttributes,
                pubId = pubId,
                isLastClip = isLastClip,
                position = null,
                destinationText = null,
                destination = null,
                clickThroughUrl = null,
                actionType = null,
                clipTitleAlternativeTitle = null,
                clipImageUrl = null,
                clipPosition = null,
                millisecondsElapsed = null,
                totalTimeElapsed = null,
                percentageElapsed = null,
                clipHasExplainer = clip.hasExplainer,
                vodId = null,
                collectionId = null,
                timeMs = null,
                liveStreamId = null,
                previousClipId = null,
                closedReason = null,
                eyebrow = clip.eyebrow
            )
        )
    }

    /**
     * Share text is passed straight to filterNonShareText rather than through let. A null text
     * still gives null, so the result matches the other events. This event sends no metadata and
     * no feedName. All playback-position, destination and category fields are explicitly null.
     */
    override fun trackClipMuteToggled(
        clip: ClipModel,
        index: Int,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        isError: Boolean,
        isMuted: Boolean,
        feedEntityAttributes: HashMap<*, *>?
    ) {
        // One method covers both directions: true records MUTED_CLIP and false records
        // UNMUTED_CLIP.
        val event = if (isMuted) { StorytellerUserActivity.EventType.MUTED_CLIP } else { StorytellerUserActivity.EventType.UNMUTED_CLIP}

        // Send analytics
        track(
            StorytellerUserActivity(
                clipsCategories = clip.navigableCategories,
                clipActionTitle = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                categories = clip.categories,
                clipShareText = filterNonShareText(clip.primaryAction?.text, clip),
                clipActionClickThroughUrl = clip.primaryAction?.url,
                clipActionType = clip.primaryAction?.type?.value,
                clipButtonTitles = clip.secondaryActions.map { it.text ?: "" },
                clipButtonTypes = clip.secondaryActions.map { it.type.value },
                clipButtonClickThroughUrls = clip.secondaryActions.map { it.url ?: "" },
                clipHasButtons = clip.secondaryActions.isNotEmpty(),
                clipId = clip.id,
                duration = clip.duration?.toLong(),
                clipTitle = clip.title,
                rank = index,
                queryId = searchInput?.searchQuery,
                sortId = searchInput?.filterSettings?.sortOrder?.serializedValue,
                filterQuery = searchInput?.let {  searchInput.filterSettings?.buildFilterQuery()},
                event = event,
                clipTypeValue = clipFeedType.value,
                millisecondsToLoadClip = elapsedMs,
                isError = isError,
                feedEntityAttributes = feedEntityAttributes,
                pubId = pubId,
                position = null,
                destinationText = null,
                destination = null,
                clickThroughUrl = null,
                actionType = null,
                clipTitleAlternativeTitle = null,
                clipImageUrl = null,
                clipPosition = null,
                millisecondsElapsed = null,
                totalTimeElapsed = null,
                percentageElapsed = null,
                clipHasExplainer = clip.hasExplainer,
                vodId = null,
                collectionId = null,
                timeMs = null,
                liveStreamId = null,
                isLastClip = isMuted,
                closedReason = null,
                category = null,
                previousClipId = null,
                metadata = null,
                categoryId = null,
                categoryType = null,
                feedName = null,
                eyebrow = clip.eyebrow,
            )
        )
    }

    /**
     * This mirrors trackFollowButtonTapped field for field, and differs only in the
     * UNFOLLOW_BUTTON_TAPPED event type.
     */
    override fun trackUnfollowButtonTapped(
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
    ) {
        // Send analytics
        track(
            StorytellerUserActivity(
                clipId = clip.id,
                clipTitle = clip.title,
                categoryId = clipCategory.externalId,
                category = clipCategory.name,
                categoryType = clipCategory.type,
                feedName = feedName,
                rank = index,
                clipsCategories = clip.navigableCategories,
                event = StorytellerUserActivity.EventType.UNFOLLOW_BUTTON_TAPPED,
                clipTypeValue = clipFeedType.value,
                millisecondsToLoadClip = elapsedMs,
                clipActionTitle = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipButtonTitles = clip.secondaryActions.map { it.text ?: "" },
                clipButtonTypes = clip.secondaryActions.map { it.type.value },
                clipButtonClickThroughUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipShareText = clip.primaryAction?.text?.let { filterNonShareText(it, clip) },
                clipActionClickThroughUrl = clip.primaryAction?.url,
                clipHasButtons = clip.secondaryActions.isNotEmpty(),
                metadata = clip.metadata,
                filterQuery = searchInput?.let { it.filterSettings?.buildFilterQuery() },
                sortId = searchInput?.filterSettings?.sortOrder?.serializedValue,
                queryId = searchInput?.searchQuery,
                isError = isError,
                categories = clip.categories,
                feedEntityAttributes = feedEntityAttributes,
                pubId = pubId,
                isLastClip = isLastClip,
                position = null,
                destinationText = null,
                destination = null,
                clickThroughUrl = null,
                actionType = null,
                clipTitleAlternativeTitle = null,
                clipImageUrl = null,
                clipPosition = null,
                millisecondsElapsed = null,
                totalTimeElapsed = null,
                percentageElapsed = null,
                clipHasExplainer = clip.hasExplainer,
                vodId = null,
                collectionId = null,
                timeMs = null,
                liveStreamId = null,
                previousClipId = null,
                closedReason = null,
                eyebrow = clip.eyebrow,
            )
        )
    }

    /**
     * This records moving forward from this clip. index is sent as rank, and the search context is
     * carried along so the event can be tied back to the query that produced the feed.
     */
    override fun trackNextClip(
        clip: ClipModel,
        index: Int,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        isError: Boolean,
        isLastClip: Boolean,
        feedEntityAttributes: HashMap<*, *>?
    ) {
        // Send analytics
        track(
            StorytellerUserActivity(
                event = StorytellerUserActivity.EventType.NEXT_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                rank = index,
                clipActionTitle = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipButtonTitles = clip.secondaryActions.map { it.text ?: "" },
                clipButtonTypes = clip.secondaryActions.map { it.type.value },
                clipButtonClickThroughUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipShareText = clip.primaryAction?.text?.let { filterNonShareText(it, clip) },
                clipActionClickThroughUrl = clip.primaryAction?.url,
                clipHasButtons = clip.secondaryActions.isNotEmpty(),
                duration = clip.duration?.toLong(),
                clipsCategories = clip.navigableCategories,
                metadata = clip.metadata,
                queryId = searchInput?.searchQuery,
                sortId = searchInput?.filterSettings?.sortOrder?.serializedValue,
                filterQuery = searchInput?.let { it.filterSettings?.buildFilterQuery() },
                clipTypeValue = clipFeedType.value,
                millisecondsToLoadClip = elapsedMs,
                isError = isError,
                categories = clip.categories,
                feedEntityAttributes = feedEntityAttributes,
                pubId = pubId,
                isLastClip = isLastClip,
                clipHasExplainer = clip.hasExplainer,
                category = null,
                categoryId = null,
                categoryType = null,
                eyebrow = clip.eyebrow,
            )
        )
    }

    /**
     * The attributes parameter is forwarded as feedEntityAttributes, as in the other playback
     * events. Apart from the event type, the fields match trackClipResumed.
     */
    override fun trackClipPaused(
        clip: ClipModel,
        index: Int,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        isError: Boolean,
        isLastClip: Boolean,
        attributes: HashMap<*, *>?
    ) {
        // Send analytics
        track(
            StorytellerUserActivity(
                event = StorytellerUserActivity.EventType.PAUSED_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                rank = index,
                clipActionTitle = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipButtonTitles = clip.secondaryActions.map { it.text ?: "" },
                clipButtonTypes = clip.secondaryActions.map { it.type.value },
                clipButtonClickThroughUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipShareText = clip.primaryAction?.text?.let { filterNonShareText(it, clip) },
                clipActionClickThroughUrl = clip.primaryAction?.url,
                clipHasButtons = clip.secondaryActions.isNotEmpty(),
                duration = clip.duration?.toLong(),
                clipsCategories = clip.navigableCategories,
                metadata = clip.metadata,
                queryId = searchInput?.searchQuery,
                sortId = searchInput?.filterSettings?.sortOrder?.serializedValue,
                filterQuery = searchInput?.let { it.filterSettings?.buildFilterQuery() },
                clipTypeValue = clipFeedType.value,
                millisecondsToLoadClip = elapsedMs,
                isError = isError,
                categories = clip.categories,
                feedEntityAttributes = attributes,
                pubId = pubId,
                isLastClip = isLastClip,
                clipHasExplainer = clip.hasExplainer,
                category = null,
                categoryId = null,
                categoryType = null,
                eyebrow = clip.eyebrow,
            )
        )
    }

    /**
     * This records moving back from this clip, with the same field set as trackNextClip. Only the
     * event type differs.
     */
    override fun trackPreviousClip(
        clip: ClipModel,
        index: Int,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        isError: Boolean,
        isLastClip: Boolean,
        attributes: HashMap<*, *>?
    ) {
        // Send analytics
        track(
            StorytellerUserActivity(
                event = StorytellerUserActivity.EventType.PREVIOUS_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                rank = index,
                clipActionTitle = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipButtonTitles = clip.secondaryActions.map { it.text ?: "" },
                clipButtonTypes = clip.secondaryActions.map { it.type.value },
                clipButtonClickThroughUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipShareText = clip.primaryAction?.text?.let { filterNonShareText(it, clip) },
                clipActionClickThroughUrl = clip.primaryAction?.url,
                clipHasButtons = clip.secondaryActions.isNotEmpty(),
                duration = clip.duration?.toLong(),
                clipsCategories = clip.navigableCategories,
                metadata = clip.metadata,
                queryId = searchInput?.searchQuery,
                sortId = searchInput?.filterSettings?.sortOrder?.serializedValue,
                filterQuery = searchInput?.let { it.filterSettings?.buildFilterQuery() },
                clipTypeValue = clipFeedType.value,
                millisecondsToLoadClip = elapsedMs,
                isError = isError,
                categories = clip.categories,
                feedEntityAttributes = attributes,
                pubId = pubId,
                isLastClip = isLastClip,
                clipHasExplainer = clip.hasExplainer,
                category = null,
                categoryId = null,
                categoryType = null,
                eyebrow = clip.eyebrow,
            )
        )
    }

    /**
     * This pairs with trackClipPaused. Both send the same fields, so a pause and its resume can be
     * compared by clipId and rank.
     */
    override fun trackClipResumed(
        clip: ClipModel,
        index: Int,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        isError: Boolean,
        isLastClip: Boolean,
        attributes: HashMap<*, *>?
    ) {
        // Send analytics
        track(
            StorytellerUserActivity(
                event = StorytellerUserActivity.EventType.RESUMED_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                rank = index,
                clipActionTitle = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipButtonTitles = clip.secondaryActions.map { it.text ?: "" },
                clipButtonTypes = clip.secondaryActions.map { it.type.value },
                clipButtonClickThroughUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipShareText = clip.primaryAction?.text?.let { filterNonShareText(it, clip) },
                clipActionClickThroughUrl = clip.primaryAction?.url,
                clipHasButtons = clip.secondaryActions.isNotEmpty(),
                duration = clip.duration?.toLong(),
                clipsCategories = clip.navigableCategories,
                metadata = clip.metadata,
                queryId = searchInput?.searchQuery,
                sortId = searchInput?.filterSettings?.sortOrder?.serializedValue,
                filterQuery = searchInput?.let { it.filterSettings?.buildFilterQuery() },
                clipTypeValue = clipFeedType.value,
                millisecondsToLoadClip = elapsedMs,
                isError = isError,
                categories = clip.categories,
                feedEntityAttributes = attributes,
                pubId = pubId,
                isLastClip = isLastClip,
                clipHasExplainer = clip.hasExplainer,
                category = null,
                categoryId = null,
                categoryType = null,
                eyebrow = clip.eyebrow,
            )
        )
    }

    /**
     * This is the counterpart of trackClipLiked, with the same fields and the UNLIKED_CLIP event
     * type. The map passed as attributes arrives as feedEntityAttributes.
     */
    override fun trackClipUnliked(
        clip: ClipModel,
        index: Int,
        pubId: String?,
        searchInput: SearchInput?,
        clipFeedType: ClipKey.Type,
        elapsedMs: Int,
        isError: Boolean,
        isLastClip: Boolean,
        attributes: HashMap<*, *>?
    ) {
        // Send analytics
        track(
            StorytellerUserActivity(
                event = StorytellerUserActivity.EventType.UNLIKED_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                rank = index,
                clipActionTitle = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipButtonTitles = clip.secondaryActions.map { it.text ?: "" },
                clipButtonTypes = clip.secondaryActions.map { it.type.value },
                clipButtonClickThroughUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipShareText = clip.primaryAction?.text?.let { filterNonShareText(it, clip) },
                clipActionClickThroughUrl = clip.primaryAction?.url,
                clipHasButtons = clip.secondaryActions.isNotEmpty(),
                duration = clip.duration?.toLong(),
                clipsCategories = clip.navigableCategories,
                metadata = clip.metadata,
                queryId = searchInput?.searchQuery,
                sortId = searchInput?.filterSettings?.sortOrder?.serializedValue,
                filterQuery = searchInput?.let { it.filterSettings?.buildFilterQuery() },
                clipTypeValue = clipFeedType.value,
                millisecondsToLoadClip = elapsedMs,
                isError = isError,
                categories = clip.categories,
                feedEntityAttributes = attributes,
                pubId = pubId,
                isLastClip = isLastClip,
                clipHasExplainer = clip.hasExplainer,
                category = null,
                categoryId = null,
                categoryType = null,
                eyebrow = clip.eyebrow
            )
        )
    }
}
