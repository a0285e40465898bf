/*
 * Describes a single user activity as one flat, serializable record that implements
 * AnalyticsEvent. Its fields are grouped by subject: story, clip, page, search, playback,
 * buffering, ad, interactive answers, share, category, metadata, sheet and card. All properties
 * are private and the class declares no methods, so the values are read only through the
 * serializer that kotlinx.serialization generates from the annotation. No shared state or call
 * order is involved, and each instance fills whichever subset of fields its event type needs.
 */
package com.torsano.domain.entities

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
class StorytellerUserActivity : AnalyticsEvent {
    /**
     * This is the only non-nullable property. Every other field is nullable, so one class can
     * represent any event kind, and fields that do not apply to that kind stay null. The List, Map
     * and StorytellerCategory fields are encoded as nested structures.
     */
    private val type: EventType
    /**
     * Numeric types differ across the class. Indexes and counts such as storyIndex and
     * storyPageCount are Int, startPosition, endPosition and timeSinceBufferingBegan are Long, and
     * durationViewed is Float. Changing any of these types changes how its number is encoded.
     */
    private val externalId: String?
    private val storyId: String?
    private val storyIndex: Int?
    private val storyTitle: String?
    private val storyDisplayTitle: String?
    private val storyReadStatus: String?
    private val storyPageCount: Int?
    private val isMuted: Boolean?

    // Clip fields
    private val clipId: String?
    private val clipTitle: String?
    private val clipIndex: Int?
    private val clipActionType: String?
    private val clipHasAction: Boolean?
    private val clipActionUrl: String?
    private val clipActionText: String?

    // Clip action fields
    private val actionClass: String?
    private val actionIndex: Int?

    // Tapped clip action fields
    private val tappedClipActionText: String?
    private val tappedClipActionUrl: String?
    private val tappedClipActionType: String?

    private val clipHasSecondaryActions: Boolean?
    private val clipSecondaryActionsText: List<String>?
    private val clipSecondaryActionUrls: List<String>?
    private val clipSecondaryActionTypes: List<String>?
    private val clipsViewed: Int?
    private val loopsViewed: Int?
    private val clipFeedType: String?
    private val collectionClipCount: Int?
    private val collectionOffset: Int?
    private val originalPosition: Int?
    private val displayPosition: Int?
    private val captionsEnabled: Boolean?
    private val startPosition: Long?
    private val endPosition: Long?
    private val scrubDirection: String?
    private val completionType: String?

    // Page fields
    private val pageId: String?
    private val pageType: String?
    private val pageIndex: Int?
    private val pageTitle: String?
    private val pageActionType: String?
    private val pageHasAction: Boolean?
    private val pageActionText: String?
    private val pageActionUrl: String?

    // Page content activity fields
    private val pagesViewedCount: Int?
    private val contentLength: Long?

    // Action
    private val itemTitle: String?
    private val actionText: String?
    private val actionLinkId: String?
    private val containerTitle: String?

    // Search fields
    private val searchFrom: String?
    private val searchTerm: String?
    private val searchSort: String?
    private val searchFilter: String?
    private val initialInput: String?
    private val isSuggestion: Boolean?

    // Playback lifecycle
    private val storyPlaybackMode: String?
    private val openedReason: String?
    private val dismissedReason: String?

    // Buffering / video QoS
    private val isInitialBuffering: Boolean?
    private val timeSinceBufferingBegan: Long?
    private val durationViewed: Float?
    private val isLive: Boolean?

    // Ad
    private val adId: String?
    private val advertiserName: String?
    private val adType: String?
    private val adFormat: String?
    private val adResponseIdentifier: String?
    private val adPlacement: String?
    private val adStrategy: String?
    private val adIndex: Int?

    // Interactive
    private val pollAnswerId: String?
    private val triviaQuizAnswerId: String?
    private val triviaQuizId: String?
    private val triviaQuizQuestionId: String?
    private val triviaQuizTitle: String?
    private val triviaQuizScore: Int?

    // Share
    private val shareMethod: String?

    // Category / collection
    private val categories: List<String>?
    private val collection: String?
    private val currentCategory: StorytellerCategory?
    private val categoryId: String?
    private val categoryName: String?
    private val categoryType: String?
    private val location: String?
    private val categoryDetails: List<StorytellerCategory>?

    private val excludeFromAnalytics: Boolean?

    // Metadata
    private val metadata: Map<String, String>?

    // Sheet fields
    private val sheetId: String?
    private val sheetSize: Int?
    private val sheetTitle: String?

    // Card fields
    private val cardActionType: String?
    private val cardActionUrl: String?
    private val cardAspectRatio: String?
    private val cardBackgroundType: String?
    private val cardCollectionId: String?
    private val cardId: String?
    private val cardIndex: Int?

}
