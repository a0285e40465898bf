/*
 * Defines one analytics record that carries an event kind plus a wide set of optional story, clip,
 * page, ad, search, card, device and settings fields, and implements AnalyticsEvent. Callers build
 * an instance through the primary constructor and must pass a value for every field except the two
 * transient ones, since only those have defaults. Most fields are private, so other code reads
 * only id and type, and only from within the module, plus the few public flags such as isMuted,
 * isSuggestion, isInitialBuffering and isLive. The nested EventType enum pairs each kind with two
 * constants, one exposed as value and one through getEventJsonObjValue.
 */
package com.torsano.domain.entities

import android.view.View
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Serialization covers every constructor property except adView and player. Those two are marked
 * transient, so they must have defaults, and a decoded instance always holds null for both. They
 * still take part in the generated equals, hashCode, toString and copy, so two events with
 * identical data but different views or players compare unequal. Keep marks the class to be
 * retained when the app is minified.
 */
@Serializable
@Keep
data class StorytellerUserActivity(
    internal val id: Long,
    internal val type: EventType,
    private val externalId: String?,
    @Transient private val adView: View? = null,
    private val storyId: String?,
    private val storyIndex: Int?,
    private val storyTitle: String?,
    private val storyDisplayTitle: String?,
    private val storyReadStatus: String?,
    private val storyPageCount: Int?,
    val isMuted: Boolean?,

    private val clipId: String?,
    private val clipTitle: String?,
    private val clipIndex: Int?,
    private val clipActionType: String?,
    private val clipHasAction: Boolean?,
    private val clipActionUrl: String?,
    private val clipActionText: String?,

    private val actionClass: String?,
    private val actionIndex: Int?,
    private val tappedClipActionText: String?,
    private val tappedClipActionUrl: String?,
    private val tappedClipActionType: String?,

    private val clipHasSecondaryActions: Boolean?,
    private val clipSecondaryActionsText: List<String>?,
    private val clipSecondaryActionUrls: List<String>?,
    private val clipSecondaryActionTypes: List<String>?,
    private val clipsViewed: Int?,
    private val loopsViewed: Int?,
    private val clipFeedType: String?,

    private val collectionClipCount: Int?,
    private val collectionOffset: Int?,
    private val originalPosition: Int?,
    private val displayPosition: Int?,
    private val captionsEnabled: Boolean?,
    private val startPosition: Long?,
    private val endPosition: Long?,
    private val scrubDirection: String?,
    private val completionType: String?,

    private val pageId: String?,
    private val pageType: String?,
    private val pageIndex: Int?,
    private val pageTitle: String?,
    private val pageActionType: String?,
    private val pageHasAction: Boolean?,
    private val pageActionText: String?,
    private val pageActionUrl: String?,
    private val pagesViewedCount: Int?,

    private val contentLength: Long?,
    private val itemTitle: String?,

    private val actionText: String?,
    private val actionLinkId: String?,
    private val containerTitle: String?,
    private val searchFrom: String?,
    private val searchTerm: String?,
    private val searchSort: String?,
    private val searchFilter: String?,
    private val initialInput: String?,
    val isSuggestion: Boolean?,

    private val storyPlaybackMode: String?,
    private val openedReason: String?,
    private val dismissedReason: String?,
    val isInitialBuffering: Boolean?,
    private val timeSinceBufferingBegan: Long?,
    private val durationViewed: Float?,
    val isLive: Boolean?,

    private val adId: String?,
    private val advertiserName: String?,
    private val adType: String?,
    private val adFormat: String?,
    private val adResponseIdentifier: String?,
    private val adPlacement: String?,
    private val adStrategy: String?,
    private val adIndex: Int?,

    private val pollAnswerId: String?,
    private val triviaQuizAnswerId: String?,
    private val triviaQuizId: String?,
    private val triviaQuizQuestionId: String?,
    private val triviaQuizTitle: String?,
    private val triviaQuizScore: Int?,
    private val shareMethod: String?,
    private val categories: List<String>?,
    private val collection: String?,
    private val currentCategory: StorytellerCategory?,
    private val categoryId: String?,
    private val categoryName: String?,
    private val categoryType: String?,
    private val location: String?,
    private val categoryDetails: List<StorytellerCategory>?,

    private val excludeFromAnalytics: Boolean?,

    @Transient private val player: Any? = null,
    private val metadata: Map<String, String>?,
    private val sheetId: String?,
    private val sheetSize: Int?,
    private val sheetTitle: String?,
    private val cardActionType: String?,
    private val cardActionUrl: String?,
    private val cardAspectRatio: String?,
    private val cardBackgroundType: String?,
    private val cardCollectionId: String?,
    private val cardId: String?,
    private val cardIndex: Int?,
    private val cardSubtitle: String?,
    private val cardTitle: String?,
    private val hasButton: Boolean?,

    private val screenResolution: String?,
    private val appId: String?,
    private val appName: String?,
    private val deviceModel: String?,
    private val appVersion: String?,
    private val operatingSystem: String?,
    private val osVersion: String?,
    private val deviceType: String?,
    private val deviceBrand: String?,
    private val targetOsVersion: String?,
    private val minOsVersion: String?,
    private val languageVersion: String?,

    private val initializationSucceeded: Boolean?,
    private val enablePersonalization: Boolean?,
    private val enableStorytellerTracking: Boolean?,
    private val enableUserActivityTracking: Boolean?,
    private val enableAdTracking: Boolean?,
    private val enableFullVideoAnalytics: Boolean?,
    private val enableRemoteViewingStore: Boolean?,
    private val eyebrow: String?,

    private val followableCategoryLimitActionText: String?,
    private val followableCategoryLimitActionUrl: String?,
    private val followableCategoryLimitDialogue: String?,

    private val context: HashMap<String, String>?
) : AnalyticsEvent {
    // Each entry binds a public value and a private JSON object value, taken from the matching
    // EVENT_ and KEY_ constants. kotlinx.serialization encodes the type field by the entry's name
    // rather than by value. Renaming an entry therefore changes the serialized output, while
    // changing one of its constants does not.
    enum class EventType(val value: String, private val jsonObjValue: String?) {
        /**
         * Each entry passes its constants by position, value first and JSON object value second.
         * Swapping them would silently swap what value and getEventJsonObjValue return.
         */
        AVersion(EVENT_A, KEY_A_VERSION),
        Authentication(EVENT_AUTHENTICATION, KEY_AUTHENTICATION),
        Action(EVENT_ACTION, KEY_ACTION),
        CardEvent(EVENT_CARD, KEY_CARD),
        CategoryPage(EVENT_CATEGORY_PAGE, KEY_CATEGORY_PAGE),
        ClipEvent(EVENT_CLIP, KEY_CLIP),
        CreatorPage(EVENT_CREATOR_PAGE, KEY_CREATOR_PAGE),
        Engagement(EVENT_ENGAGEMENT, KEY_ENGAGEMENT),
        ForYou(EVENT_FORYOU, KEY_FORYOU),
        GlobalCreatorPage(EVENT_GLOBAL_CREATOR_HOME_WALL, KEY_GLOBAL_CREATOR_HOME_WALL),
        Initialization(EVENT_INITIALIZATION, KEY_INITIALIZATION),
        Interaction(EVENT_INTERACTION, KEY_INTERACTION),
        PageEvent(EVENT_PAGE, KEY_PAGE),
        Search(EVENT_SEARCH, KEY_SEARCH),
        Sheet(EVENT_SHEET, KEY_SHEET),
        StoryEvent(EVENT_STORY, KEY_STORY),
        Subscribe(EVENT_SUBSCRIBE, KEY_SUBSCRIBE),
        /**
         * The semicolon closes the entry list and is required because the enum declares a member
         * after its entries. Entry ordinals follow this declaration order.
         */
        Template(EVENT_TEMPLATE, KEY_TEMPLATE);

        /**
         * Returns the private second constructor argument unchanged. This is whatever key the
         * entry was built with, including null if null was passed.
         */
        fun getEventJsonObjValue(): String? = jsonObjValue
    }

}
