package com.torsano.domain.entities

import android.view.View
import androidx.annotation.Keep
import java.util.HashMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Keep
@Serializable
class StorytellerUserActivity(

    // Not serialized
    @Transient
    private val id: Long = 0L,

    // Enum
    private val type: EventType,

    // String
    private val externalId: String?,

    // View, not serialized
    @Transient
    private val adView: View? = null,

    // String
    private val storyId: String?,

    // Int
    private val storyIndex: Int?,

    // String
    private val storyTitle: String?,

    // String
    private val storyDisplayTitle: String?,

    // String
    private val storyReadStatus: String?,

    // Int
    private val storyPageCount: Int?,

    // Boolean
    private val isMuted: Boolean?,

    // String
    private val clipId: String?,

    // String
    private val clipTitle: String?,

    // Int
    private val clipIndex: Int?,

    // String
    private val clipActionType: String?,

    // Boolean
    private val clipHasAction: Boolean?,

    // String
    private val clipActionUrl: String?,

    // String
    private val clipActionText: String?,

    // String
    private val actionClass: String?,

    // Int
    private val actionIndex: Int?,

    // String
    private val tappedClipActionText: String?,

    // String
    private val tappedClipActionUrl: String?,

    // String
    private val tappedClipActionType: String?,

    // Boolean
    private val clipHasSecondaryActions: Boolean?,

    // List<String>
    private val clipSecondaryActionsText: List<String>?,

    // List<String>
    private val clipSecondaryActionUrls: List<String>?,

    // List<String>
    private val clipSecondaryActionTypes: List<String>?,

    // Int
    private val clipsViewed: Int?,

    // Int
    private val loopsViewed: Int?,

    // String
    private val clipFeedType: String?,

    // Int
    private val collectionClipCount: Int?,

    // Int
    private val collectionOffset: Int?,

    // Int
    private val originalPosition: Int?,

    // Int
    private val displayPosition: Int?,

    // Boolean
    private val captionsEnabled: Boolean?,

    // Long
    private val startPosition: Long?,

    // Long
    private val endPosition: Long?,

    // String
    private val scrubDirection: String?,

    // String
    private val completionType: String?,

    // String
    private val pageId: String?,

    // String
    private val pageType: String?,

    // Int
    private val pageIndex: Int?,

    // String
    private val pageTitle: String?,

    // String
    private val pageActionType: String?,

    // Boolean
    private val pageHasAction: Boolean?,

    // String
    private val pageActionText: String?,

    // String
    private val pageActionUrl: String?,

    // Int
    private val pagesViewedCount: Int?,

    // Long
    private val contentLength: Long?,

    // String
    private val itemTitle: String?,

    // String
    private val actionText: String?,

    // String
    private val actionLinkId: String?,

    // String
    private val containerTitle: String?,

    // String
    private val searchFrom: String?,

    // String
    private val searchTerm: String?,

    // String
    private val searchSort: String?,

    // String
    private val searchFilter: String?,

    // String
    private val initialInput: String?,

    // Boolean
    private val isSuggestion: Boolean?,

    // String
    private val storyPlaybackMode: String?,

    // String
    private val openedReason: String?,

    // String
    private val dismissedReason: String?,

    // Boolean
    private val isInitialBuffering: Boolean?,

    // Long
    private val timeSinceBufferingBegan: Long?,

    // Float
    private val durationViewed: Float?,

    // Boolean
    private val isLive: Boolean?,

    // String
    private val adId: String?,

    // String
    private val advertiserName: String?,

    // String
    private val adType: String?,

    // String
    private val adFormat: String?,

    // String
    private val adResponseIdentifier: String?,

    // String
    private val adPlacement: String?,

    // String
    private val adStrategy: String?,

    // Int
    private val adIndex: Int?,

    // String
    private val pollAnswerId: String?,

    // String
    private val triviaQuizAnswerId: String?,

    // String
    private val triviaQuizId: String?,

    // String
    private val triviaQuizQuestionId: String?,

    // String
    private val triviaQuizTitle: String?,

    // Int
    private val triviaQuizScore: Int?,

    // String
    private val shareMethod: String?,

    // List<String>
    private val categories: List<String>?,

    // String
    private val collection: String?,

    // StorytellerCategory
    private val currentCategory: StorytellerCategory?,

    // String
    private val categoryId: String?,

    // String
    private val categoryName: String?,

    // String
    private val categoryType: String?,

    // String
    private val location: String?,

    // List<StorytellerCategory>
    private val categoryDetails: List<StorytellerCategory>?,

    private val excludeFromAnalytics: Boolean?,

    // Player, held as Any and not serialized
    @Transient
    private val player: Any? = null,

    // Map<String, String>
    private val metadata: Map<String, String>?,

    // Sheet
    private val sheetId: String?,

    // Int
    private val sheetSize: Int?,

    // String
    private val sheetTitle: String?,

    // String
    private val cardActionType: String?,

    // String
    private val cardActionUrl: String?,

    // String
    private val cardAspectRatio: String?,

    // String
    private val cardBackgroundType: String?,

    // String
    private val cardCollectionId: String?,

    // String
    private val cardId: String?,

    // Int
    private val cardIndex: Int?,

    // String
    private val cardSubtitle: String?,

    // String
    private val cardTitle: String?,

    // Boolean
    private val hasButton: Boolean?,

    private val screenResolution: String?,

    // Config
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

    private val context: HashMap<String, String>?,
) : AnalyticsEvent {
}
