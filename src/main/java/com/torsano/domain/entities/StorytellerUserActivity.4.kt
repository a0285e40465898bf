package com.torsano.domain.entities

import android.view.View
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

// Holds the constructor-backed properties for the activity's clip, page, ad,
// category, card, app and device details, plus accessors for a few values
// whose storage is declared elsewhere in the class.
// Members used here but declared elsewhere:
//   private val storyId: String?
//   private val storyIndex: Int?
//   private val storyTitle: String?
//   private val storyDisplayTitle: String?
//   private val storyReadStatus: String?
//   private val storyPageCount: Int?
//   private val tappedClipActionText: String?
//   private val tappedClipActionUrl: String?
//   private val tappedClipActionType: String?
//   private val startPosition: Long?
//   private val searchTerm: String?
//   private val storyPlaybackMode: String?
//   private val timeSinceBufferingBegan: Long?
//   private val triviaQuizAnswerId: String?
//   private val triviaQuizId: String?
//   private val triviaQuizQuestionId: String?
//   private val triviaQuizTitle: String?
//   private val triviaQuizScore: Int?
//   private val shareMethod: String?
//   private val sheetId: String?
//   private val sheetSize: Int?
//   private val sheetTitle: String?
//   private val targetOsVersion: String?
@Keep
@Serializable
class StorytellerUserActivity(
    internal val id: Long,

    internal val externalId: String?,
    val adView: View?,

    val clipId: String?,
    val clipTitle: String?,
    val clipIndex: Int?,
    val clipActionType: String?,
    val clipHasAction: Boolean?,
    val clipActionUrl: String?,
    val clipActionText: String?,
    val actionClass: String?,
    val actionIndex: Int?,
    val clipHasSecondaryActions: Boolean?,
    val clipSecondaryActionsText: List<String>?,
    val clipSecondaryActionUrls: List<String>?,
    val clipSecondaryActionTypes: List<String>?,
    val clipsViewed: Int?,
    val loopsViewed: Int?,
    val clipFeedType: String?,
    val collectionClipCount: Int?,
    val collectionOffset: Int?,
    val originalPosition: Int?,
    val displayPosition: Int?,
    val captionsEnabled: Boolean?,
    val endPosition: Long?,
    val scrubDirection: String?,
    val completionType: String?,

    val pageId: String?,
    val pageType: String?,
    val pageIndex: Int?,
    val pageTitle: String?,
    val pageActionType: String?,
    val pageHasAction: Boolean?,
    val pageActionText: String?,
    val pageActionUrl: String?,
    val pagesViewedCount: Int?,
    val contentLength: Long?,
    val itemTitle: String?,
    val actionText: String?,
    val actionLinkId: String?,
    val containerTitle: String?,
    val searchFrom: String?,
    val searchSort: String?,
    val searchFilter: String?,
    val initialInput: String?,
    val openedReason: String?,
    val dismissedReason: String?,
    val durationViewed: Float?,

    val adId: String?,
    val advertiserName: String?,
    val adType: String?,
    val adFormat: String?,
    val adResponseIdentifier: String?,
    val adPlacement: String?,
    val adStrategy: String?,
    val adIndex: Int?,
    val pollAnswerId: String?,

    val categories: List<String>?,
    val collection: String?,
    val currentCategory: StorytellerCategory?,

    val categoryId: String?,
    val categoryName: String?,
    val categoryType: String?,
    val location: String?,
    val categoryDetails: List<StorytellerCategory>?,

    val excludeFromAnalytics: Boolean?,

    val player: Any?,
    val metadata: Map<String, String>?,

    val cardActionType: String?,
    val cardActionUrl: String?,
    val cardAspectRatio: String?,
    val cardBackgroundType: String?,
    val cardCollectionId: String?,
    val cardId: String?,
    val cardIndex: Int?,
    val cardSubtitle: String?,
    val cardTitle: String?,
    val hasButton: Boolean?,
    val screenResolution: String?,

    val appId: String?,
    val appName: String?,
    val deviceModel: String?,
    val appVersion: String?,
    val operatingSystem: String?,
    val osVersion: String?,
    val deviceType: String?,
    val deviceBrand: String?,
    val minOsVersion: String?,
    val languageVersion: String?,

    val initializationSucceeded: Boolean?,
    val enablePersonalization: Boolean?,
    val enableStorytellerTracking: Boolean?,
    val enableUserActivityTracking: Boolean?,
    val enableAdTracking: Boolean?,
    val enableFullVideoAnalytics: Boolean?,
    val enableRemoteViewingStore: Boolean?,

    val eyebrow: String?,
    val followableCategoryLimitActionText: String?,
    val followableCategoryLimitActionUrl: String?,
    val followableCategoryLimitDialogue: String?,

    val context: HashMap<String, String>?
) : UserActivityEntity {
  // These fields stay private and are read through explicit functions. A public val storyId would
  // already give the JVM a getStoryId(), so declaring both would clash on the same signature.
  // @Keep on the class also keeps these names under shrinking. Values pass through unchanged, so
  // null means the event carried no such detail.
  fun getStoryId(): String? = storyId
  fun getStoryIndex(): Int? = storyIndex
  fun getStoryTitle(): String? = storyTitle
  fun getStoryDisplayTitle(): String? = storyDisplayTitle
  fun getStoryReadStatus(): String? = storyReadStatus
  fun getStoryPageCount(): Int? = storyPageCount

  // The tapped-action values are read from fields separate from the constructor's clipActionText,
  // clipActionUrl and clipActionType. Nothing here merges the two sets or falls back from one to
  // the other.
  fun getTappedClipActionText(): String? = tappedClipActionText
  fun getTappedClipActionUrl(): String? = tappedClipActionUrl
  fun getTappedClipActionType(): String? = tappedClipActionType
  // This pairs with the constructor's endPosition. Nothing here checks that start is not after
  // end.
  fun getStartPosition(): Long? = startPosition

  fun getSearchTerm(): String? = searchTerm

  fun getStoryPlaybackMode(): String? = storyPlaybackMode
  fun getTimeSinceBufferingBegan(): Long? = timeSinceBufferingBegan
  fun getTriviaQuizAnswerId(): String? = triviaQuizAnswerId
  fun getTriviaQuizId(): String? = triviaQuizId
  fun getTriviaQuizQuestionId(): String? = triviaQuizQuestionId
  // Because the score is nullable, null (no score on this event) stays distinct from a real score
  // of 0. Callers should not coerce null to zero.
  fun getTriviaQuizScore(): Int? = triviaQuizScore
  fun getTriviaQuizTitle(): String? = triviaQuizTitle

  fun getShareMethod(): String? = shareMethod

  fun getSheetId(): String? = sheetId
  // Like the quiz score, a null size means no sheet detail, not an empty sheet.
  fun getSheetSize(): Int? = sheetSize
  fun getSheetTitle(): String? = sheetTitle

  // This is held apart from the constructor's minOsVersion and osVersion. The strings are returned
  // as stored, with no comparison or parsing.
  fun getTargetOsVersion(): String? = targetOsVersion
}
