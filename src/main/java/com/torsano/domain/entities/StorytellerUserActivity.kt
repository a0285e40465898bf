package com.torsano.domain.entities

import android.view.View
import androidx.annotation.Keep
import java.util.HashMap
import kotlin.random.Random
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Keep
@Serializable
internal data class StorytellerUserActivity(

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
) : AnalyticsEvent
