/*
 * An analytics event record that implements AnalyticsEvent and can be written and read with
 * kotlinx serialization. It pairs a required EventType with about a hundred optional fields. Every
 * optional field defaults to null, so each caller fills only the fields that matter for its event.
 * Three properties are never serialized: the id, the ad View and the player. On serialization,
 * EventType goes through the default enum serializer. Its nested lookup instead turns a
 * serializedValue string back into a constant.
 */
package com.torsano.domain.entities

import android.view.View
import androidx.annotation.Keep
import java.util.HashMap
import kotlin.random.Random
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Because type is the only constructor property without a default, it is the one key that decoded
 * input must contain. Missing optional keys take their null defaults. The transient properties
 * need defaults too, since the generated serializer never reads them. The generated equals and
 * hashCode cover every constructor property, including the private random id. So two events built
 * separately with identical data are almost never equal. An event made by copy() keeps the
 * original id and compares equal when no other field changes.
 */
@Keep
@Serializable
data class StorytellerUserActivity(

    // Not serialized; a local random identifier, regenerated on every deserialization
    @Transient
    private val id: Long = Random.nextLong(),

    // Enum
    val type: EventType,

    // String
    val externalId: String? = null,

    // View, not serialized
    @Transient
    val adView: View? = null,

    // String
    val storyId: String? = null,

    // Int
    val storyIndex: Int? = null,

    // String
    val storyTitle: String? = null,

    // String
    val storyDisplayTitle: String? = null,

    // String
    val storyReadStatus: String? = null,

    // Int
    val storyPageCount: Int? = null,

    // Boolean
    val isMuted: Boolean? = null,

    // String
    val clipId: String? = null,

    // String
    val clipTitle: String? = null,

    // Int
    val clipIndex: Int? = null,

    // String
    val clipActionType: String? = null,

    // Boolean
    val clipHasAction: Boolean? = null,

    // String
    val clipActionUrl: String? = null,

    // String
    val clipActionText: String? = null,

    // String
    val actionClass: String? = null,

    // Int
    val actionIndex: Int? = null,

    // String
    val tappedClipActionText: String? = null,

    // String
    val tappedClipActionUrl: String? = null,

    // String
    val tappedClipActionType: String? = null,

    // Boolean
    val clipHasSecondaryActions: Boolean? = null,

    // List<String>
    val clipSecondaryActionsText: List<String>? = null,

    // List<String>
    val clipSecondaryActionUrls: List<String>? = null,

    // List<String>
    val clipSecondaryActionTypes: List<String>? = null,

    // Int
    val clipsViewed: Int? = null,

    // Int
    val loopsViewed: Int? = null,

    // String
    val clipFeedType: String? = null,

    // Int
    val collectionClipCount: Int? = null,

    // Int
    val collectionOffset: Int? = null,

    // Int
    val originalPosition: Int? = null,

    // Int
    val displayPosition: Int? = null,

    // Boolean
    val captionsEnabled: Boolean? = null,

    // Long
    val startPosition: Long? = null,

    // Long
    val endPosition: Long? = null,

    // String
    val scrubDirection: String? = null,

    // String
    val completionType: String? = null,

    // String
    val pageId: String? = null,

    // String
    val pageType: String? = null,

    // Int
    val pageIndex: Int? = null,

    // String
    val pageTitle: String? = null,

    // String
    val pageActionType: String? = null,

    // Boolean
    val pageHasAction: Boolean? = null,

    // String
    val pageActionText: String? = null,

    // String
    val pageActionUrl: String? = null,

    // Int
    val pagesViewedCount: Int? = null,

    // Long
    val contentLength: Long? = null,

    // String
    val itemTitle: String? = null,

    // String
    val actionText: String? = null,

    // String
    val actionLinkId: String? = null,

    // String
    val containerTitle: String? = null,

    // String
    val searchFrom: String? = null,

    // String
    val searchTerm: String? = null,

    // String
    val searchSort: String? = null,

    // String
    val searchFilter: String? = null,

    // String
    val initialInput: String? = null,

    // Boolean
    val isSuggestion: Boolean? = null,

    // String
    val storyPlaybackMode: String? = null,

    // String
    val openedReason: String? = null,

    // String
    val dismissedReason: String? = null,

    // Boolean
    val isInitialBuffering: Boolean? = null,

    // Long
    val timeSinceBufferingBegan: Long? = null,

    // Float
    val durationViewed: Float? = null,

    // Boolean
    val isLive: Boolean? = null,

    // String
    val adId: String? = null,

    // String
    val advertiserName: String? = null,

    // String
    val adType: String? = null,

    // String
    val adFormat: String? = null,

    // String
    val adResponseIdentifier: String? = null,

    // String
    val adPlacement: String? = null,

    // String
    val adStrategy: String? = null,

    // Int
    val adIndex: Int? = null,

    // String
    val pollAnswerId: String? = null,

    // String
    val triviaQuizAnswerId: String? = null,

    // String
    val triviaQuizId: String? = null,

    // String
    val triviaQuizQuestionId: String? = null,

    // String
    val triviaQuizTitle: String? = null,

    // Int
    val triviaQuizScore: Int? = null,

    // String
    val shareMethod: String? = null,

    // List<String>
    val categories: List<String>? = null,

    // String
    val collection: String? = null,

    // StorytellerCategory
    val currentCategory: StorytellerCategory? = null,

    // String
    val categoryId: String? = null,

    // String
    val categoryName: String? = null,

    // String
    val categoryType: String? = null,

    // String
    val location: String? = null,

    // List<StorytellerCategory>
    val categoryDetails: List<StorytellerCategory>? = null,

    val excludeFromAnalytics: Boolean? = null,

    // Player, held as Any and not serialized
    @Transient
    val player: Any? = null,

    // Map<String, String>
    override val metadata: Map<String, String>? = null,

    // Sheet
    val sheetId: String? = null,

    // Int
    val sheetSize: Int? = null,

    // String
    val sheetTitle: String? = null,

    // String
    val cardActionType: String? = null,

    // String
    val cardActionUrl: String? = null,

    // String
    val cardAspectRatio: String? = null,

    // String
    val cardBackgroundType: String? = null,

    // String
    val cardCollectionId: String? = null,

    // String
    val cardId: String? = null,

    // Int
    val cardIndex: Int? = null,

    // String
    val cardSubtitle: String? = null,

    // String
    val cardTitle: String? = null,

    // Boolean
    val hasButton: Boolean? = null,

    val screenResolution: String? = null,

    // Config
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

    val initializationSucceeded: Boolean? = null,

    val enablePersonalization: Boolean? = null,

    val enableStorytellerTracking: Boolean? = null,

    val enableUserActivityTracking: Boolean? = null,

    val enableAdTracking: Boolean? = null,

    val enableFullVideoAnalytics: Boolean? = null,

    val enableRemoteViewingStore: Boolean? = null,


    val eyebrow: String? = null,

    val followableCategoryLimitActionText: String? = null,

    val followableCategoryLimitActionUrl: String? = null,

    val followableCategoryLimitDialogue: String? = null,

    val context: HashMap<String, String>? = null,
) : AnalyticsEvent {
    /**
     * This empty companion lets other code declare extension functions on
     * StorytellerUserActivity.Companion.
     */
    companion object
    
    /**
     * The strings need not match the constant names (VIDEO_READY carries "readyToPlay"), and the
     * default kotlinx serializer writes the constant name, so renaming a constant and editing its
     * string are separate changes.
     */
    @Keep
    @Serializable
    enum class EventType(val serializedValue: String) {
        /**
         * Lookup returns this for any value no other constant carries, rather than null, so it
         * must stay.
         */
        UNKNOWN(""),
        /**
         * UNSUPPORTED carries a real string, unlike UNKNOWN. Looking up "unsupported" returns
         * UNSUPPORTED, while "" or any unrecognised text returns UNKNOWN.
         */
        UNSUPPORTED("unsupported"),
        /**
         * Lookup compares strings exactly and is case-sensitive. So "openedStory" maps here, but
         * "OpenedStory" or "opened_story" falls through to UNKNOWN.
         */
        OPENED_STORY("openedStory"),
        DISMISSED_STORY("dismissedStory"),
        SKIPPED_STORY("skippedStory"),
        SKIPPED_PAGE("skippedPage"),
        COMPLETED_PAGE("completedPage"),
        COMPLETED_STORY("completedStory"),
        OPENED_PAGE("openedPage"),
        SHARE_SUCCESS("shareSuccess"),
        PREVIOUS_PAGE("previousPage"),
        /**
         * The mute and unmute events come in three separate pairs: clip, story and ad. Each pair
         * has its own strings, so "mutedClip" never resolves to MUTED_STORY or MUTED_AD.
         */
        MUTED_CLIP("mutedClip"),
        UNMUTED_CLIP("unmutedClip"),
        MUTED_STORY("mutedStory"),
        UNMUTED_STORY("unmutedStory"),
        MUTED_AD("mutedAd"),
        UNMUTED_AD("unmutedAd"),
        PREVIOUS_STORY("previousStory"),
        /**
         * In this group the strings differ most from the constant names. For example,
         * VIDEO_STARTED carries "mediaStarted" and VIDEO_BUFFERING_END carries "bufferingEnded".
         * Any lookup must use these strings, not the names.
         */
        VIDEO_READY("readyToPlay"),
        VIDEO_STARTED("mediaStarted"),
        VIDEO_BUFFERING("bufferingStarted"),
        VIDEO_BUFFERING_END("bufferingEnded"),
        VIDEO_CURRENT_PLAYER_CHANGED("onCurrentVideoPlayerChanged"),
        /**
         * The ad events run from OPENED_AD to FINISHED_AD. Their strings all contain "Ad", which
         * keeps them distinct from the story and clip events with similar names.
         */
        OPENED_AD("openedAd"),
        DISMISSED_AD("dismissedAd"),
        SKIPPED_AD("skippedAd"),
        AD_ACTION_BUTTON_TAPPED("adActionButtonTapped"),
        PAUSED_AD_PAGE("pausedAdPage"),
        RESUMED_AD_PAGE("resumedAdPage"),
        /**
         * The four quartile constants use shortened names, but their strings spell out the full
         * form. AD_PAGE_FIRST_QUARTER carries "viewedAdPageFirstQuartile", and AD_PAGE_THIRD
         * carries "viewedAdPageThirdQuartile".
         */
        AD_PAGE_FIRST_QUARTER("viewedAdPageFirstQuartile"),
        AD_PAGE_MID("viewedAdPageMidpoint"),
        AD_PAGE_THIRD("viewedAdPageThirdQuartile"),
        AD_PAGE_COMPLETE("viewedAdPageComplete"),
        FINISHED_AD("finishedAd"),
        VOTED_POLL("votedPoll"),
        /**
         * The quiz constants drop the "trivia" prefix that their strings keep. QUIZ_COMPLETED
         * looks up from "triviaQuizCompleted".
         */
        QUIZ_QUESTION_ANSWER("triviaQuizQuestionAnswered"),
        QUIZ_COMPLETED("triviaQuizCompleted"),
        /**
         * The clip events mirror several story events but carry their own strings. OPENED_CLIP is
         * "openedClip" and OPENED_STORY is "openedStory", so the two never collide in lookup.
         */
        OPENED_CLIP("openedClip"),
        PAUSED_CLIP("pausedClip"),
        RESUMED_CLIP("resumedClip"),
        COMPLETED_LOOP("completedLoop"),
        NEXT_CLIP("nextClip"),
        OPENED_CATEGORY("openedCategory"),
        DISMISSED_CATEGORY("dismissedCategory"),
        PREVIOUS_CLIP("previousClip"),
        SHARE_BUTTON_TAPPED("shareButtonTapped"),
        DISMISSED_CLIP("dismissedClip"),
        FINISHED_CLIP("finishedClip"),
        ACTION_BUTTON_TAPPED("actionButtonTapped"),
        LIKED_CLIP("likedClip"),
        UNLIKED_CLIP("unlikedClip"),
        /**
         * The search and filter events come in open/dismiss pairs, plus PERFORMED_SEARCH and
         * USED_SUGGESTION.
         */
        OPENED_SEARCH("openedSearch"),
        DISMISSED_SEARCH("dismissedSearch"),
        PERFORMED_SEARCH("performedSearch"),
        OPENED_FILTERS("openedFilters"),
        DISMISSED_FILTERS("dismissedFilters"),
        USED_SUGGESTION("usedSuggestion"),
        FOLLOWABLE_CATEGORY_TAPPED("followableCategoryTapped"),
        /**
         * The follow constants are named after a button, but their strings name the action.
         * FOLLOW_BUTTON_TAPPED looks up from "followCategory" and UNFOLLOW_BUTTON_TAPPED from
         * "unfollowCategory".
         */
        FOLLOW_BUTTON_TAPPED("followCategory"),
        UNFOLLOW_BUTTON_TAPPED("unfollowCategory"),

        /**
         * The clip caption events are separate constants from the story caption pair further down.
         * "enabledClipCaptions" and "enabledStoryCaptions" resolve to different constants.
         */
        ENABLED_CLIP_CAPTIONS("enabledClipCaptions"),
        DISABLED_CLIP_CAPTIONS("disabledClipCaptions"),

        /**
         * The sheet events form one open/dismiss pair.
         */
        OPENED_SHEET("openedSheet"),
        DISMISSED_SHEET("dismissedSheet"),

        STORY_INSTRUCTION_SCREEN_VIEWED("storyInstructionScreenViewed"),

        /**
         * There are two card events, one for a tap and one for a view.
         */
        CARD_TAPPED("cardTapped"),
        CARD_VIEWED("cardViewed"),

        /**
         * The string is the camel-case form of the constant name, "sdkInitialized".
         */
        SDK_INITIALIZED("sdkInitialized"),

        /**
         * The three followable-category-limit events each carry the camel-case form of their full
         * constant name.
         */
        FOLLOWABLE_CATEGORY_LIMIT_SHOWN("followableCategoryLimitShown"),
        FOLLOWABLE_CATEGORY_LIMIT_ACTION_BUTTON_TAPPED("followableCategoryLimitActionButtonTapped"),
        FOLLOWABLE_CATEGORY_LIMIT_DISMISSED("followableCategoryLimitDismissed"),

        /**
         * The story caption pair is separate from the clip caption pair above.
         */
        ENABLED_STORY_CAPTIONS("enabledStoryCaptions"),
        DISABLED_STORY_CAPTIONS("disabledStoryCaptions"),

        /**
         * This last constant ends with the semicolon that closes the constant list. A constant
         * added after it must move the semicolon onto the new last entry. Every serializedValue
         * must stay unique, because lookup returns only the first match.
         */
        SCRUBBED_CLIP("scrubbedClip");

        /**
         * The companion is marked to be kept by code shrinkers, so its invoke operator survives
         * shrinking. Callers write EventType("openedStory") to get OPENED_STORY. Each call scans
         * values() in declaration order with firstOrNull, so the cost grows with the number of
         * constants. If two constants shared a string, the earlier one would always win.
         */
        @Keep
        companion object {
            // Looks up the type by its serialized value, falling back to UNKNOWN
            operator fun invoke(findValue: String) =
                values().firstOrNull { it.serializedValue == findValue } ?: UNKNOWN
        }
    }
}

