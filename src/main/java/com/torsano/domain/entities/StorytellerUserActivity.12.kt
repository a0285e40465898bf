/*
 * Describes one analytics event as a flat, immutable record. Only an id and an EventType are
 * required, and every other property defaults to null, so a caller sets only the fields that
 * matter for that type. The class implements AnalyticsEvent and is annotated for
 * kotlinx.serialization, so the plugin generates a serializer for every property except the two
 * marked @Transient. Nothing in the class ties a given EventType to a given set of fields; that
 * pairing is left to the code that builds each instance. Non-transient nested types such as
 * StorytellerCategory must also be serializable, or the generated serializer will not compile.
 */
package com.torsano.domain.entities

import android.view.View
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Keep
@Serializable
data class StorytellerUserActivity(
    val id: Long,
    val type: EventType,
    val externalId: String? = null,

    // Excluded from serialization
    @Transient
    val adView: View? = null,

    // StoryCell
    val storyId: String? = null,
    val storyIndex: Int? = null,
    val storyTitle: String? = null,
    val storyDisplayTitle: String? = null,
    val storyReadStatus: String? = null,
    val storyPageCount: Int? = null,
    val isMuted: Boolean? = null,

    // Clips
    val clipId: String? = null,
    val clipTitle: String? = null,
    val clipIndex: Int? = null,
    val clipActionType: String? = null,
    val clipHasAction: Boolean? = null,
    val clipActionUrl: String? = null,
    val clipActionText: String? = null,
    val actionClass: String? = null,
    val actionIndex: Int? = null,
    val tappedClipActionText: String? = null,
    val tappedClipActionUrl: String? = null,
    val tappedClipActionType: String? = null,

    val clipHasSecondaryActions: Boolean? = null,
    val clipSecondaryActionsText: List<String>? = null,
    val clipSecondaryActionUrls: List<String>? = null,
    val clipSecondaryActionTypes: List<String>? = null,

    val clipsViewed: Int? = null,
    val loopsViewed: Int? = null,
    val clipFeedType: String? = null,
    val collectionClipCount: Int? = null,
    val collectionOffset: Int? = null,
    val originalPosition: Int? = null,
    val displayPosition: Int? = null,
    val captionsEnabled: Boolean? = null,
    val startPosition: Long? = null,
    val endPosition: Long? = null,
    val scrubDirection: String? = null,

    val completionType: String? = null,

    // Page Sheet
    val pageId: String? = null,
    val pageType: String? = null,
    val pageIndex: Int? = null,
    val pageTitle: String? = null,
    val pageActionType: String? = null,
    val pageHasAction: Boolean? = null,
    val pageActionText: String? = null,
    val pageActionUrl: String? = null,
    val pagesViewedCount: Int? = null,
    val contentLength: Long? = null,

    // action
    val itemTitle: String? = null,
    val actionText: String? = null,

    val actionLinkId: String? = null,

    // Storyline
    val containerTitle: String? = null,

    // Search
    val searchFrom: String? = null,
    val searchTerm: String? = null,
    val searchSort: String? = null,
    val searchFilter: String? = null,
    val initialInput: String? = null,
    val isSuggestion: Boolean? = null,

    val storyPlaybackMode: String? = null,
    // NewsStrip
    val openedReason: String? = null,
    val dismissedReason: String? = null,

    val isInitialBuffering: Boolean? = null,
    val timeSinceBufferingBegan: Long? = null,

    val durationViewed: Float? = null,

    // Video analytics parameters
    val isLive: Boolean? = null,

    // Ad Params
    val adId: String? = null,
    val advertiserName: String? = null,
    val adType: String? = null,
    val adFormat: String? = null,
    val adResponseIdentifier: String? = null,
    val adPlacement: String? = null,
    val adStrategy: String? = null,
    val adIndex: Int? = null,

    // Sheets
    val pollAnswerId: String? = null,
    val triviaQuizAnswerId: String? = null,
    val triviaQuizId: String? = null,
    val triviaQuizQuestionId: String? = null,
    val triviaQuizTitle: String? = null,
    val triviaQuizScore: Int? = null,

    // Share
    val shareMethod: String? = null,

    //Categories
    val categories: List<String>? = null,
    val collection: String? = null,
    val currentCategory: StorytellerCategory? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val categoryType: String? = null,
    val location: String? = null,
    val categoryDetails: List<StorytellerCategory>? = null,
    val excludeFromAnalytics: Boolean? = null,
    @Transient // Excluded from serialization
    val player: Any? = null,

    val metadata: Map<String, String>? = null,

    // SheetView
    val sheetId: String? = null,
    val sheetSize: Int? = null,
    val sheetTitle: String? = null,

    // EnhancedEventCallToActionAction
    val cardActionType: String? = null,
    val cardActionUrl: String? = null,
    val cardAspectRatio: String? = null,
    val cardBackgroundType: String? = null,
    val cardCollectionId: String? = null,
    val cardId: String? = null,
    val cardIndex: Int? = null,
    val cardSubtitle: String? = null,
    val cardTitle: String? = null,
    val hasButton: Boolean? = null,

    val screenResolution: String? = null, // Device info
    val appId: String? = null,
    val appName: String? = null,
    val deviceModel: String? = null,
    val appVersion: String? = null,
    val operatingSystem: String? = null,
    val osVersion: String? = null,
    val deviceType: String? = null,
    val deviceBrand: String? = null,
    val targetOsVersion: String? = null,
    val minOsVersion: String? = null,
    val languageVersion: String? = null,

    // SDK Initialize
    val initializationSucceeded: Boolean? = null,
    val enablePersonalization: Boolean? = null,
    val enableStorytellerTracking: Boolean? = null,
    val enableUserActivityTracking: Boolean? = null,
    val enableAdTracking: Boolean? = null,
    val enableFullVideoAnalytics: Boolean? = null,
    val enableRemoteViewingStore: Boolean? = null,

    // StaticCard
    val eyebrow: String? = null,

    // FollowableCategoryLimitExceeded
    val followableCategoryLimitActionText: String? = null,
    val followableCategoryLimitActionUrl: String? = null,
    val followableCategoryLimitDialogue: String? = null,

    // Generic
    val context: HashMap<String, String>? = null

    ) : AnalyticsEvent {

    // Under kotlinx.serialization's default enum handling, each entry is encoded by its name, not
    // its ordinal. Renaming an entry changes the encoded value and breaks consumers matching the
    // old string, but reordering entries does not. Any exhaustive when expression over this enum
    // stops compiling when a new entry is added without a matching branch.
    enum class EventType {
        SDK_INITIALIZATION,
        STORY_OPENED,
        STORY_CONTENT_PAGE_OPENED,
        STORY_SHEET_VIEW_OPENED,
        STORY_CLIP_SHOWN,
        USER_PAUSED,
        USER_EXITED_STORY,
        /**
         * STORY_BUFFERING_BEGAN and STORY_BUFFERING_ENDED are separate types, and the class keeps
         * no state between instances. Pairing a began event with its ended event, and filling
         * isInitialBuffering or timeSinceBufferingBegan, are left to the code that builds each
         * event.
         */
        STORY_BUFFERING_BEGAN,
        STORY_BUFFERING_ENDED,
        STORY_SHOWN,
        STORY_ENDED,
        STORY_TAKEOVER_ACTION,
        STORY_START_ERROR,
        SEARCH_STARTED,
        SEARCH_ENDED,
        STORY_SHARED,
        SHEET_ANSWER_COMPLETED,
        STORY_AD_SHOWN,
        STORY_BANNER_AD_SHOWN,
        STORY_FULLSCREEN_AD_SHOWN,
        AD_PERFORMANCE_ANALYTICS,
        // user activity
        CLIP_ADVANCE,
        CLIP_REWIND,
        CLIP_FAST_FORWARD,
        STORYLINE_SWITCH,
        CATEGORY_CLICKED,
        CATEGORY_FOLLOWED,
        CATEGORY_UNFOLLOWED,
        CLIP_ACTION_INTERACTION,
        STORYLINE_ACTION_INTERACTION,
        SEARCH_ACTION_INTERACTION,
        CLOSE_BUTTON_TAPPED,
        /**
         * CLIP_SHOWN and STORY_CLIP_SHOWN are distinct entries with distinct encoded names. Code
         * that filters on one will not match the other.
         */
        CLIP_SHOWN,
        ENHANCED_EVENT_CALL_TO_ACTION_CARD_SHOWN,
        ENHANCED_EVENT_CALL_TO_ACTION_CARD_ACTION_TAPPED,
    }
}
