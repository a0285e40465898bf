/*
 * Gives StorytellerUserActivity, a serializable analytics event whose fields are almost all
 * nullable and default to null, a hand-written value equality. equals first settles identity and
 * type. It then compares every property one by one, covering both the constructor parameters and
 * the properties declared outside the constructor, such as cardSubtitle and context, and returns
 * false at the first pair that differs. Nothing is mutated and no state is shared, so the two
 * guards at the top are the only required order. Two @Transient fields, adView and player, take
 * part in the comparison even though serialization leaves them out.
 */
package com.torsano.domain.entities

import android.view.View
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// This file holds one section of the StorytellerUserActivity class. It supplies the
// equals comparison and the backing properties for the activity's fields. Members
// used here but declared in other sections:
//   private val cardSubtitle: String?
//   private val cardTitle: String?
//   private val hasButton: Boolean?
//   private val screenResolution: String?
//   private val appId: String?
//   private val appName: String?
//   private val deviceModel: String?
//   private val appVersion: String?
//   private val operatingSystem: String?
//   private val osVersion: String?
//   private val deviceType: String?
//   private val deviceBrand: String?
//   private val targetOsVersion: String?
//   private val minOsVersion: String?
//   private val languageVersion: String?
//   private val initializationSucceeded: Boolean?
//   private val enablePersonalization: Boolean?
//   private val enableStorytellerTracking: Boolean?
//   private val enableUserActivityTracking: Boolean?
//   private val enableAdTracking: Boolean?
//   private val enableFullVideoAnalytics: Boolean?
//   private val enableRemoteViewingStore: Boolean?
//   private val eyebrow: String?
//   private val followableCategoryLimitActionText: String?
//   private val followableCategoryLimitActionUrl: String?
//   private val followableCategoryLimitDialogue: String?
//   private val context: HashMap<String, String>
//   enum class EventType
@Suppress("LongParameterList")
@Serializable
@Keep
data class StorytellerUserActivity(private val id: Long,
                                   private val type: EventType,
                                   private val externalId: String?,
                                   @Transient
                                   private val adView: View? = null,
                                   private val storyId: String? = null,
                                   private val storyIndex: Int? = null,
                                   private val storyTitle: String? = null,
                                   private val storyDisplayTitle: String? = null,
                                   private val storyReadStatus: String? = null,
                                   private val storyPageCount: Int? = null,
                                   private val isMuted: Boolean? = null,
                                   private val clipId: String? = null,
                                   private val clipTitle: String? = null,
                                   private val clipIndex: Int? = null,
                                   private val clipActionType: String? = null,
                                   private val clipHasAction: Boolean? = null,
                                   private val clipActionUrl: String? = null,
                                   private val clipActionText: String? = null,
                                   private val actionClass: String? = null,
                                   private val actionIndex: Int? = null,
                                   private val tappedClipActionText: String? = null,
                                   private val tappedClipActionUrl: String? = null,
                                   private val tappedClipActionType: String? = null,
                                   private val clipHasSecondaryActions: Boolean? = null,
                                   private val clipSecondaryActionsText: List<String>? = null,
                                   private val clipSecondaryActionUrls: List<String>? = null,
                                   private val clipSecondaryActionTypes: List<String>? = null,
                                   private val clipsViewed: Int? = null,
                                   private val loopsViewed: Int? = null,
                                   private val clipFeedType: String? = null,
                                   private val collectionClipCount: Int? = null,
                                   private val collectionOffset: Int? = null,
                                   private val originalPosition: Int? = null,
                                   private val displayPosition: Int? = null,
                                   private val captionsEnabled: Boolean? = null,
                                   private val startPosition: Long? = null,
                                   private val endPosition: Long? = null,
                                   private val scrubDirection: String? = null,
                                   private val completionType: String? = null,
                                   private val pageId: String? = null,
                                   private val pageType: String? = null,
                                   private val pageIndex: Int? = null,
                                   private val pageTitle: String? = null,
                                   private val pageActionType: String? = null,
                                   private val pageHasAction: Boolean? = null,
                                   private val pageActionText: String? = null,
                                   private val pageActionUrl: String? = null,
                                   private val pagesViewedCount: Int? = null,
                                   private val contentLength: Long? = null,
                                   private val itemTitle: String? = null,
                                   private val actionText: String? = null,
                                   private val actionLinkId: String? = null,
                                   private val containerTitle: String? = null,
                                   private val searchFrom: String? = null,
                                   private val searchTerm: String? = null,
                                   private val searchSort: String? = null,
                                   private val searchFilter: String? = null,
                                   private val initialInput: String? = null,
                                   private val isSuggestion: Boolean? = null,
                                   private val storyPlaybackMode: String? = null,
                                   private val openedReason: String? = null,
                                   private val dismissedReason: String? = null,
                                   private val isInitialBuffering: Boolean? = null,
                                   private val timeSinceBufferingBegan: Long? = null,
                                   private val durationViewed: Float? = null,
                                   private val isLive: Boolean? = null,
                                   private val adId: String? = null,
                                   private val advertiserName: String? = null,
                                   private val adType: String? = null,
                                   private val adFormat: String? = null,
                                   private val adResponseIdentifier: String? = null,
                                   private val adPlacement: String? = null,
                                   private val adStrategy: String? = null,
                                   private val adIndex: Int? = null,
                                   private val pollAnswerId: String? = null,
                                   private val triviaQuizAnswerId: String? = null,
                                   private val triviaQuizId: String? = null,
                                   private val triviaQuizQuestionId: String? = null,
                                   private val triviaQuizTitle: String? = null,
                                   private val triviaQuizScore: Int? = null,
                                   private val shareMethod: String? = null,
                                   // Category stuff
                                   private val categories: List<String>? = null,
                                   private val collection: String? = null,
                                   private val currentCategory: StorytellerCategory? = null,
                                   private val categoryId: String? = null,
                                   private val categoryName: String? = null,
                                   private val categoryType: String? = null,
                                   private val location: String? = null,
                                   private val categoryDetails: List<StorytellerCategory>? = null,
                                   private val excludeFromAnalytics: Boolean? = null,
                                   @Suppress("HIDDEN", "unused")
                                   @Transient
                                   private val player: Any? = null,
                                   private val metadata: Map<String, String>? = null,
                                   // Card Stuff
                                   private val sheetId: String? = null,
                                   private val sheetSize: Int? = null,
                                   private val sheetTitle: String? = null,
                                   private val cardActionType: String? = null,
                                   private val cardActionUrl: String? = null,
                                   private val cardAspectRatio: String? = null,
                                   private val cardBackgroundType: String? = null,
                                   private val cardCollectionId: String? = null,
                                   private val cardId: String? = null,
                                   private val cardIndex: Int? = null) : AnalyticsEvent {

  // Each field is compared with Kotlin's ==, which calls the field type's own equals, treats two
  // nulls as equal and treats null against any value as unequal, so an unset field never matches a
  // set one: storyIndex = null against storyIndex = 0 returns false. Whatever hashCode the class
  // uses must give the same result for any two instances this method reports as equal, so a change
  // to the compared fields has to keep the two consistent.
  override fun equals(other: Any?): Boolean {
    // Returns true for the same reference without running any field comparison, so x.equals(x)
    // holds even if a field's own equals, such as that of the opaque player, is not reflexive.
    if (this === other) return true
    // The is test also covers null, since null is an instance of no class, so equals(null) returns
    // false. After it, other is smart-cast, and its private fields can be read directly because
    // Kotlin private access is per class, not per instance.
    if (other !is StorytellerUserActivity) return false
    // id is a non-null Long, so this is a plain value comparison, and events with different ids
    // fail after a single check.
    if (id != other.id) return false
    // EventType is an enum, so this amounts to checking that both events hold the same enum
    // constant.
    if (type != other.type) return false
    if (externalId != other.externalId) return false
    // adView is @Transient, so a copy produced by deserialization gets its default of null here.
    // Such a copy equals the instance it was encoded from only when that instance's adView was
    // also null.
    if (adView != other.adView) return false
    if (storyId != other.storyId) return false
    if (storyIndex != other.storyIndex) return false
    if (storyTitle != other.storyTitle) return false
    if (storyDisplayTitle != other.storyDisplayTitle) return false
    if (storyReadStatus != other.storyReadStatus) return false
    if (storyPageCount != other.storyPageCount) return false
    if (isMuted != other.isMuted) return false
    if (clipId != other.clipId) return false
    if (clipTitle != other.clipTitle) return false
    if (clipIndex != other.clipIndex) return false
    if (clipActionType != other.clipActionType) return false
    if (clipHasAction != other.clipHasAction) return false
    if (clipActionUrl != other.clipActionUrl) return false
    if (clipActionText != other.clipActionText) return false
    if (actionClass != other.actionClass) return false
    if (actionIndex != other.actionIndex) return false
    if (tappedClipActionText != other.tappedClipActionText) return false
    if (tappedClipActionUrl != other.tappedClipActionUrl) return false
    if (tappedClipActionType != other.tappedClipActionType) return false
    if (clipHasSecondaryActions != other.clipHasSecondaryActions) return false
    // The three secondary-action lists use List equality, which needs the same size and pairwise
    // equal elements in the same order. An empty list and null differ, and ["a", "b"] differs from
    // ["b", "a"].
    if (clipSecondaryActionsText != other.clipSecondaryActionsText) return false
    if (clipSecondaryActionUrls != other.clipSecondaryActionUrls) return false
    if (clipSecondaryActionTypes != other.clipSecondaryActionTypes) return false
    if (clipsViewed != other.clipsViewed) return false
    if (loopsViewed != other.loopsViewed) return false
    if (clipFeedType != other.clipFeedType) return false
    if (collectionClipCount != other.collectionClipCount) return false
    if (collectionOffset != other.collectionOffset) return false
    if (originalPosition != other.originalPosition) return false
    if (displayPosition != other.displayPosition) return false
    if (captionsEnabled != other.captionsEnabled) return false
    // startPosition and endPosition are Long?, and == compares them by value after the null
    // checks, so two distinct boxed 1500L values are equal.
    if (startPosition != other.startPosition) return false
    if (endPosition != other.endPosition) return false
    if (scrubDirection != other.scrubDirection) return false
    if (completionType != other.completionType) return false
    if (pageId != other.pageId) return false
    if (pageType != other.pageType) return false
    if (pageIndex != other.pageIndex) return false
    if (pageTitle != other.pageTitle) return false
    if (pageActionType != other.pageActionType) return false
    if (pageHasAction != other.pageHasAction) return false
    if (pageActionText != other.pageActionText) return false
    if (pageActionUrl != other.pageActionUrl) return false
    if (pagesViewedCount != other.pagesViewedCount) return false
    if (contentLength != other.contentLength) return false
    if (itemTitle != other.itemTitle) return false
    if (actionText != other.actionText) return false
    if (actionLinkId != other.actionLinkId) return false
    if (containerTitle != other.containerTitle) return false
    if (searchFrom != other.searchFrom) return false
    // String fields are compared exactly and case-sensitively, so searchTerm "Cats" and "cats"
    // make two events unequal.
    if (searchTerm != other.searchTerm) return false
    if (searchSort != other.searchSort) return false
    if (searchFilter != other.searchFilter) return false
    if (initialInput != other.initialInput) return false
    if (isSuggestion != other.isSuggestion) return false
    if (storyPlaybackMode != other.storyPlaybackMode) return false
    if (openedReason != other.openedReason) return false
    if (dismissedReason != other.dismissedReason) return false
    if (isInitialBuffering != other.isInitialBuffering) return false
    // Each check above is independent of the others. Their order only affects how soon a mismatch
    // exits, not the result, provided each field's equals is symmetric.
    if (timeSinceBufferingBegan != other.timeSinceBufferingBegan) return false
    // Compared as objects, so NaN equals NaN and 0.0 differs from -0.0
    if ((durationViewed as Any?) != (other.durationViewed as Any?)) return false
    if (isLive != other.isLive) return false
    if (adId != other.adId) return false
    if (advertiserName != other.advertiserName) return false
    if (adType != other.adType) return false
    if (adFormat != other.adFormat) return false
    if (adResponseIdentifier != other.adResponseIdentifier) return false
    if (adPlacement != other.adPlacement) return false
    if (adStrategy != other.adStrategy) return false
    if (adIndex != other.adIndex) return false
    if (pollAnswerId != other.pollAnswerId) return false
    if (triviaQuizAnswerId != other.triviaQuizAnswerId) return false
    if (triviaQuizId != other.triviaQuizId) return false
    if (triviaQuizQuestionId != other.triviaQuizQuestionId) return false
    if (triviaQuizTitle != other.triviaQuizTitle) return false
    if (triviaQuizScore != other.triviaQuizScore) return false
    if (shareMethod != other.shareMethod) return false
    // categories is compared like the other lists, element by element in order, so the same names
    // in a different order make the events unequal.
    if (categories != other.categories) return false
    if (collection != other.collection) return false
    // currentCategory and categoryDetails rely on StorytellerCategory's equals. For
    // categoryDetails, List equality applies that equals to each element pair in turn.
    if (currentCategory != other.currentCategory) return false
    if (categoryId != other.categoryId) return false
    if (categoryName != other.categoryName) return false
    if (categoryType != other.categoryType) return false
    if (location != other.location) return false
    if (categoryDetails != other.categoryDetails) return false
    if (excludeFromAnalytics != other.excludeFromAnalytics) return false
    // player is @Transient and typed Any?, so this calls whatever equals its runtime class
    // supplies. Like adView, it is absent from serialized output, so a decoded copy holds null
    // here.
    if (player != other.player) return false
    // metadata is a Map, compared by its key-value pairs regardless of insertion order. A map with
    // an extra key returns false, and so does null against an empty map.
    if (metadata != other.metadata) return false
    if (sheetId != other.sheetId) return false
    if (sheetSize != other.sheetSize) return false
    if (sheetTitle != other.sheetTitle) return false
    if (cardActionType != other.cardActionType) return false
    if (cardActionUrl != other.cardActionUrl) return false
    if (cardAspectRatio != other.cardAspectRatio) return false
    if (cardBackgroundType != other.cardBackgroundType) return false
    if (cardCollectionId != other.cardCollectionId) return false
    if (cardId != other.cardId) return false
    if (cardIndex != other.cardIndex) return false
    // From cardSubtitle on, the compared properties sit outside the primary constructor, and this
    // explicit equals is what brings them into the comparison.
    if (cardSubtitle != other.cardSubtitle) return false
    if (cardTitle != other.cardTitle) return false
    if (hasButton != other.hasButton) return false
    if (screenResolution != other.screenResolution) return false
    if (appId != other.appId) return false
    if (appName != other.appName) return false
    if (deviceModel != other.deviceModel) return false
    if (appVersion != other.appVersion) return false
    if (operatingSystem != other.operatingSystem) return false
    if (osVersion != other.osVersion) return false
    if (deviceType != other.deviceType) return false
    if (deviceBrand != other.deviceBrand) return false
    if (targetOsVersion != other.targetOsVersion) return false
    if (minOsVersion != other.minOsVersion) return false
    if (languageVersion != other.languageVersion) return false
    // initializationSucceeded and the enable flags below are Boolean?, so null, false and true are
    // three distinct values here: an explicit false does not match an unset flag.
    if (initializationSucceeded != other.initializationSucceeded) return false
    if (enablePersonalization != other.enablePersonalization) return false
    if (enableStorytellerTracking != other.enableStorytellerTracking) return false
    if (enableUserActivityTracking != other.enableUserActivityTracking) return false
    if (enableAdTracking != other.enableAdTracking) return false
    if (enableFullVideoAnalytics != other.enableFullVideoAnalytics) return false
    if (enableRemoteViewingStore != other.enableRemoteViewingStore) return false
    if (eyebrow != other.eyebrow) return false
    if (followableCategoryLimitActionText != other.followableCategoryLimitActionText) return false
    if (followableCategoryLimitActionUrl != other.followableCategoryLimitActionUrl) return false
    if (followableCategoryLimitDialogue != other.followableCategoryLimitDialogue) return false
    // context is a non-null HashMap, so no null case arises. The two maps match when they hold the
    // same key-value pairs, so {a=1, b=2} equals {b=2, a=1}, while {a=1} does not equal {a=1,
    // b=2}.
    if (context != other.context) return false
    // Reached only when every compared field matched.
    return true
  }
}
