/*
 * Turns clip-viewer events into StorytellerUserActivity records and hands each one to track, which
 * is inherited from AnalyticsUseCase along with the three services passed to the constructor.
 * Every track method reads the ClipModel and its own call arguments and fills one event. The same
 * steps recur in each of them: primary-action title, type and URL through safe calls, three
 * parallel lists built from secondaryActions, metadata values turned into text, category
 * externalIds with nulls dropped, and host attributes turned into a string context map by
 * toContext at the end of the file. The class holds no fields of its own, so the methods share no
 * state, need no call order, and each call sends one event through a single track call.
 * filterNonShareText is a separate helper that applies the share rule to text the caller supplies.
 */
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
        // The safe call turns a clip with no primary action into null, which never equals SHARE,
        // so such a clip falls through and keeps its text. For example, a non-share primary action
        // with the text "Read more" returns "Read more", while a SHARE action with the same text
        // returns null.
        if (clip.primaryAction?.type == ActionType.SHARE) {
            // Share actions report no share text: null whenever the primary action is a share.
            return null
        }

        // This line is reached when the clip has no primary action or its primary action is not a
        // share. The text comes back unchanged, so a null input stays null and an empty string
        // stays empty.
        return text
    }

    /**
     * This is the only event here that carries the dismissed reason, endPosition and
     * durationViewed. elapsedInitialLoadMs fills timeSinceBufferingBegan, and elapsedMs fills the
     * playback position (endPosition). No search fields are sent. In every event, the
     * three button lists are built from secondaryActions in the same order, with a missing text or
     * url replaced by "" so that entry i of each list describes the same button. For example, two
     * buttons where only the second has a URL give URLs ["", url]. With no secondary actions, all
     * three lists are empty and clipHasSecondaryActions is false. duration (contentLength) is widened to Long and stays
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
                type = StorytellerUserActivity.EventType.DISMISSED_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = index,
                clipActionText = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipSecondaryActionsText = clip.secondaryActions.map { it.text ?: "" },
                clipSecondaryActionTypes = clip.secondaryActions.map { it.type.value },
                clipSecondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipActionUrl = clip.primaryAction?.url,
                clipHasSecondaryActions = clip.secondaryActions.isNotEmpty(),
                endPosition = elapsedMs.toLong(),
                durationViewed = elapsedCompletionMs.toFloat(),
                dismissedReason = closedReason.serializedValue,
                contentLength = clip.duration?.toLong(),
                categoryDetails = clip.navigableCategories,
                metadata = clip.metadata?.mapValues { it.value.toString() },
                clipFeedType = clipFeedType.value,
                timeSinceBufferingBegan = elapsedInitialLoadMs.toLong(),
                categories = clip.categories.mapNotNull { it.externalId },
                eyebrow = clip.eyebrow,
                context = feedEntityAttributes?.toContext()
            )
        )
    }

    /**
     * The open event records why the clip was opened as the reason's serialized value, plus the
     * search context. searchTerm, searchSort and searchFilter stay null without a searchInput. searchFilter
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
                type = StorytellerUserActivity.EventType.OPENED_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = index,
                clipActionText = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipSecondaryActionsText = clip.secondaryActions.map { it.text ?: "" },
                clipSecondaryActionTypes = clip.secondaryActions.map { it.type.value },
                clipSecondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipActionUrl = clip.primaryAction?.url,
                clipHasSecondaryActions = clip.secondaryActions.isNotEmpty(),
                openedReason = reason.serializedValue,
                contentLength = clip.duration?.toLong(),
                categoryDetails = clip.navigableCategories,
                metadata = clip.metadata?.mapValues { it.value.toString() },
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.buildFilterQuery(),
                clipFeedType = clipFeedType.value,
                timeSinceBufferingBegan = elapsedMs.toLong(),
                categories = clip.categories.mapNotNull { it.externalId },
                context = feedEntityAttributes?.toContext(),
                eyebrow = clip.eyebrow
            )
        )
    }

    /**
     * Reports a tap on a clip's action. clipActionText prefers the tapped destination's title and
     * falls back to the primary action's title. For example, a destination titled "Buy" on a clip
     * whose primary action is titled "Shop" sends "Buy"; a null destination sends "Shop", and the
     * three tapped* fields are then null. The type string becomes actionClass and modal becomes
     * actionIndex, both without any checks. clipActionUrl still carries the primary action's URL,
     * so the event holds both the clip's own link and the link of the action passed in. Search
     * fields follow searchInput in the same way as in trackClipLiked.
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
        // The primary action is read once, and the values derived below all use it. When it is
        // null, clipActionType and clipActionUrl are null and clipHasAction is false.
        val primaryAction = clip.primaryAction
        // Only its emptiness is read here, for clipHasSecondaryActions. The three button lists in
        // the event read clip.secondaryActions again, and use "" for a missing text or URL so that
        // their positions stay aligned.
        val secondaryActions = clip.secondaryActions

        // Sent at the end as clipActionUrl. It is the primary action's URL and is separate from
        // tappedClipActionUrl, which comes from destination. With no primary action it is null.
        val clickThroughUrl = primaryAction?.url
        // The string form of the primary action's type, sent as clipActionType, or null without a
        // primary action. The tapped action's type is sent separately as tappedClipActionType.
        val clipActionType = primaryAction?.type?.value
        val shareText = primaryAction?.text
        val actionType = primaryAction?.type
        val actionShareText = if (shareText != null && actionType != ActionType.SHARE) shareText else null

        // Send analytics
        track(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.ACTION_BUTTON_TAPPED,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = index,
                clipActionText = destination?.title ?: primaryAction?.title,
                clipHasAction = primaryAction != null,
                clipSecondaryActionsText = clip.secondaryActions.map { it.text ?: "" },
                clipSecondaryActionTypes = clip.secondaryActions.map { it.type.value },
                clipSecondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clipActionType,
                contentLength = clip.duration?.toLong(),
                actionClass = type,
                actionIndex = modal,
                tappedClipActionUrl = destination?.url,
                tappedClipActionType = destination?.type?.value,
                tappedClipActionText = destination?.text,
                clipHasSecondaryActions = secondaryActions.isNotEmpty(),
                categoryDetails = clip.navigableCategories,
                metadata = clip.metadata?.mapValues { it.value.toString() },
                actionText = actionText,
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.buildFilterQuery(),
                clipFeedType = clipFeedType.value,
                timeSinceBufferingBegan = elapsedMs.toLong(),
                categories = clip.categories.mapNotNull { it.externalId },
                context = feedEntityAttributes?.toContext(),
                clipActionUrl = clickThroughUrl,
                eyebrow = clip.eyebrow
            )
        )
    }

    /**
     * elapsedMs fills timeSinceBufferingBegan. Search fields come from searchInput and are null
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
        // Builds the same set of fields as trackClipUnliked, so a like and an unlike of one clip
        // differ only in type. Metadata values are turned into text with toString. For example,
        // {"views": 12} is sent as {"views": "12"}, and a null metadata map stays null. Categories
        // keep only non-null externalIds, so ["a", null, "b"] becomes ["a", "b"] and the list can
        // end up shorter than clip.categories.
        track(

            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.LIKED_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = index,
                clipActionText = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipSecondaryActionsText = clip.secondaryActions.map { it.text ?: "" },
                clipSecondaryActionTypes = clip.secondaryActions.map { it.type.value },
                clipSecondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipActionUrl = clip.primaryAction?.url,
                clipHasSecondaryActions = clip.secondaryActions.isNotEmpty(),
                contentLength = clip.duration?.toLong(),
                categoryDetails = clip.navigableCategories,
                metadata = clip.metadata?.mapValues { it.value.toString() },
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.filterSettings?.buildFilterQuery(),
                clipFeedType = clipFeedType.value,
                timeSinceBufferingBegan = elapsedMs.toLong(),
                categories = clip.categories.mapNotNull { it.externalId },
                context = feedEntityAttributes?.toContext(),
                eyebrow = clip.eyebrow
            )
        )
    }

    /**
     * The category being followed supplies categoryId (its externalId), categoryName (its name) and
     * categoryType. feedName is required here and is sent as the collection. duration is not set, and the
     * position, destination, elapsed-time, stream and closedReason fields are all left null.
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
                categoryName = clipCategory.name,
                categoryType = clipCategory.type,
                collection = feedName,
                clipIndex = index,
                categoryDetails = clip.navigableCategories,
                type = StorytellerUserActivity.EventType.FOLLOW_BUTTON_TAPPED,
                clipFeedType = clipFeedType.value,
                timeSinceBufferingBegan = elapsedMs.toLong(),
                clipActionText = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipSecondaryActionsText = clip.secondaryActions.map { it.text ?: "" },
                clipSecondaryActionTypes = clip.secondaryActions.map { it.type.value },
                clipSecondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipActionUrl = clip.primaryAction?.url,
                clipHasSecondaryActions = clip.secondaryActions.isNotEmpty(),
                metadata = clip.metadata?.mapValues { it.value.toString() },
                searchFilter = searchInput?.let { it.filterSettings?.buildFilterQuery() },
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchTerm = searchInput?.searchQuery,
                categories = clip.categories.mapNotNull { it.externalId },
                context = feedEntityAttributes?.toContext(),
                eyebrow = clip.eyebrow
            )
        )
    }

    /**
     * This event sends no metadata and no feedName. All playback-position, destination and category fields are left null.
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
        // A single method covers both directions. true selects MUTED_CLIP and false selects
        // UNMUTED_CLIP, and every other field below is built the same way in either case. A
        // searchInput without filterSettings still sends searchTerm, but searchSort and
        // searchFilter come out null.
        val event = if (isMuted) { StorytellerUserActivity.EventType.MUTED_CLIP } else { StorytellerUserActivity.EventType.UNMUTED_CLIP}

        // Send analytics
        track(
            StorytellerUserActivity(
                categoryDetails = clip.navigableCategories,
                clipActionText = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                categories = clip.categories.mapNotNull { it.externalId },
                clipActionUrl = clip.primaryAction?.url,
                clipActionType = clip.primaryAction?.type?.value,
                clipSecondaryActionsText = clip.secondaryActions.map { it.text ?: "" },
                clipSecondaryActionTypes = clip.secondaryActions.map { it.type.value },
                clipSecondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                clipHasSecondaryActions = clip.secondaryActions.isNotEmpty(),
                clipId = clip.id,
                contentLength = clip.duration?.toLong(),
                clipTitle = clip.title,
                clipIndex = index,
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.let {  searchInput.filterSettings?.buildFilterQuery()},
                type = event,
                clipFeedType = clipFeedType.value,
                timeSinceBufferingBegan = elapsedMs.toLong(),
                context = feedEntityAttributes?.toContext(),
                eyebrow = clip.eyebrow
            )
        )
    }

    /**
     * Fills the same fields as trackFollowButtonTapped, and only the event type differs. The
     * category comes from clipCategory rather than from the clip, and feedName is sent as
     * collection. Like the follow event, this one carries no contentLength. elapsedMs is widened
     * to Long for timeSinceBufferingBegan, so 1500 becomes 1500L and no value can overflow.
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
                categoryName = clipCategory.name,
                categoryType = clipCategory.type,
                collection = feedName,
                clipIndex = index,
                categoryDetails = clip.navigableCategories,
                type = StorytellerUserActivity.EventType.UNFOLLOW_BUTTON_TAPPED,
                clipFeedType = clipFeedType.value,
                timeSinceBufferingBegan = elapsedMs.toLong(),
                clipActionText = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipSecondaryActionsText = clip.secondaryActions.map { it.text ?: "" },
                clipSecondaryActionTypes = clip.secondaryActions.map { it.type.value },
                clipSecondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipActionUrl = clip.primaryAction?.url,
                clipHasSecondaryActions = clip.secondaryActions.isNotEmpty(),
                metadata = clip.metadata?.mapValues { it.value.toString() },
                searchFilter = searchInput?.let { it.filterSettings?.buildFilterQuery() },
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchTerm = searchInput?.searchQuery,
                categories = clip.categories.mapNotNull { it.externalId },
                context = feedEntityAttributes?.toContext(),
                eyebrow = clip.eyebrow
            )
        )
    }

    /**
     * Sends NEXT_CLIP using the field set shared with the paused, previous, resumed and unliked
     * events; only the type separates them. index is sent as clipIndex exactly as given, with no
     * check against the feed size. A null feedEntityAttributes gives a null context, while an
     * empty map gives an empty context.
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
                type = StorytellerUserActivity.EventType.NEXT_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = index,
                clipActionText = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipSecondaryActionsText = clip.secondaryActions.map { it.text ?: "" },
                clipSecondaryActionTypes = clip.secondaryActions.map { it.type.value },
                clipSecondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipActionUrl = clip.primaryAction?.url,
                clipHasSecondaryActions = clip.secondaryActions.isNotEmpty(),
                contentLength = clip.duration?.toLong(),
                categoryDetails = clip.navigableCategories,
                metadata = clip.metadata?.mapValues { it.value.toString() },
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.let { it.filterSettings?.buildFilterQuery() },
                clipFeedType = clipFeedType.value,
                timeSinceBufferingBegan = elapsedMs.toLong(),
                categories = clip.categories.mapNotNull { it.externalId },
                context = feedEntityAttributes?.toContext(),
                eyebrow = clip.eyebrow
            )
        )
    }

    /**
     * Sends PAUSED_CLIP. The host map here is named attributes but goes through toContext just as
     * feedEntityAttributes does elsewhere. toContext turns each key and value into text, and a
     * null key or value becomes the text "null". When two keys turn into the same text, associate
     * keeps the entry that comes last. Playback position is not sent; elapsedMs goes only to
     * timeSinceBufferingBegan.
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
                type = StorytellerUserActivity.EventType.PAUSED_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = index,
                clipActionText = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipSecondaryActionsText = clip.secondaryActions.map { it.text ?: "" },
                clipSecondaryActionTypes = clip.secondaryActions.map { it.type.value },
                clipSecondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipActionUrl = clip.primaryAction?.url,
                clipHasSecondaryActions = clip.secondaryActions.isNotEmpty(),
                contentLength = clip.duration?.toLong(),
                categoryDetails = clip.navigableCategories,
                metadata = clip.metadata?.mapValues { it.value.toString() },
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.let { it.filterSettings?.buildFilterQuery() },
                clipFeedType = clipFeedType.value,
                timeSinceBufferingBegan = elapsedMs.toLong(),
                categories = clip.categories.mapNotNull { it.externalId },
                context = attributes?.toContext(),
                eyebrow = clip.eyebrow
            )
        )
    }

    /**
     * Sends PREVIOUS_CLIP with the same fields as trackNextClip, so the two can be told apart only
     * by type. Any position change has to be reflected in the index the caller passes, because the
     * index is sent as given. contentLength is the clip's duration widened to Long and stays null
     * when the clip has none.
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
                type = StorytellerUserActivity.EventType.PREVIOUS_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = index,
                clipActionText = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipSecondaryActionsText = clip.secondaryActions.map { it.text ?: "" },
                clipSecondaryActionTypes = clip.secondaryActions.map { it.type.value },
                clipSecondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipActionUrl = clip.primaryAction?.url,
                clipHasSecondaryActions = clip.secondaryActions.isNotEmpty(),
                contentLength = clip.duration?.toLong(),
                categoryDetails = clip.navigableCategories,
                metadata = clip.metadata?.mapValues { it.value.toString() },
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.let { it.filterSettings?.buildFilterQuery() },
                clipFeedType = clipFeedType.value,
                timeSinceBufferingBegan = elapsedMs.toLong(),
                categories = clip.categories.mapNotNull { it.externalId },
                context = attributes?.toContext(),
                eyebrow = clip.eyebrow
            )
        )
    }

    /**
     * Sends RESUMED_CLIP with the same fields as trackClipPaused, so a pause and the resume that
     * follows it report the same clip fields. elapsedMs goes into timeSinceBufferingBegan for both
     * events. searchFilter is built only when searchInput and its filterSettings are both present.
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
                type = StorytellerUserActivity.EventType.RESUMED_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = index,
                clipActionText = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipSecondaryActionsText = clip.secondaryActions.map { it.text ?: "" },
                clipSecondaryActionTypes = clip.secondaryActions.map { it.type.value },
                clipSecondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipActionUrl = clip.primaryAction?.url,
                clipHasSecondaryActions = clip.secondaryActions.isNotEmpty(),
                contentLength = clip.duration?.toLong(),
                categoryDetails = clip.navigableCategories,
                metadata = clip.metadata?.mapValues { it.value.toString() },
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.let { it.filterSettings?.buildFilterQuery() },
                clipFeedType = clipFeedType.value,
                timeSinceBufferingBegan = elapsedMs.toLong(),
                categories = clip.categories.mapNotNull { it.externalId },
                context = attributes?.toContext(),
                eyebrow = clip.eyebrow
            )
        )
    }

    /**
     * Sends UNLIKED_CLIP and builds its fields the same way as trackClipLiked. Writing
     * searchFilter through let, as done here, gives the same value as the plain safe-call chain
     * used in trackClipLiked. Both forms give null when searchInput or its filterSettings is
     * missing, and otherwise give the result of buildFilterQuery.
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
                type = StorytellerUserActivity.EventType.UNLIKED_CLIP,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = index,
                clipActionText = clip.primaryAction?.title,
                clipHasAction = clip.primaryAction != null,
                clipSecondaryActionsText = clip.secondaryActions.map { it.text ?: "" },
                clipSecondaryActionTypes = clip.secondaryActions.map { it.type.value },
                clipSecondaryActionUrls = clip.secondaryActions.map { it.url ?: "" },
                clipActionType = clip.primaryAction?.type?.value,
                clipActionUrl = clip.primaryAction?.url,
                clipHasSecondaryActions = clip.secondaryActions.isNotEmpty(),
                contentLength = clip.duration?.toLong(),
                categoryDetails = clip.navigableCategories,
                metadata = clip.metadata?.mapValues { it.value.toString() },
                searchTerm = searchInput?.searchQuery,
                searchSort = searchInput?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchInput?.let { it.filterSettings?.buildFilterQuery() },
                clipFeedType = clipFeedType.value,
                timeSinceBufferingBegan = elapsedMs.toLong(),
                categories = clip.categories.mapNotNull { it.externalId },
                context = attributes?.toContext(),
                eyebrow = clip.eyebrow
            )
        )
    }
}

/** The host's analytics context as the event's context values (keys and values as text). */
internal fun Map<*, *>.toContext(): HashMap<String, String> =
    HashMap(entries.associate { (key, value) -> key.toString() to value.toString() })
