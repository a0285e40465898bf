/*
 * Models one user activity event as a single flat, immutable record that kotlinx.serialization can
 * encode and decode. Each event must be given an id, an EventType and an externalId. The many
 * optional fields default to null, so a caller sets by name only the ones that fit the event.
 * These cover stories, clips, pages, cards, app and device details, and tracking flags. The Keep
 * annotations on the class and on each getter stop code shrinking from removing or renaming these
 * members, and the class also serves as an AnalyticsEvent.
 */
package com.torsano.domain.entities

import android.view.View
import androidx.annotation.Keep
import java.util.HashMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * When decoding, a missing key for id, type or externalId raises an error, even though externalId
 * may hold null, because those three parameters have no default; any other missing key falls back
 * to null. adView is Transient, so it is never written to or read from serialized data and is null
 * after decoding, yet it still takes part in the generated equals, hashCode and copy. Give any new
 * property a default, or older input without that key will fail to decode.
 */
@Serializable
@Keep
data class StorytellerUserActivity(
    @get:Keep
    internal val id: Long,
    @get:Keep
    internal val type: EventType,
    @get:Keep
    internal val externalId: String?,
    @Transient
    @get:Keep
    val adView: View? = null,
    @get:Keep
    val storyId: String? = null,
    @get:Keep
    val storyPageCount: Int? = null,
    @get:Keep
    val isMuted: Boolean? = null,
    @get:Keep
    val clipId: String? = null,
    @get:Keep
    val clipTitle: String? = null,
    @get:Keep
    val clipIndex: Int? = null,
    @get:Keep
    val clipActionType: String? = null,
    @get:Keep
    val clipHasAction: Boolean? = null,
    @get:Keep
    val clipActionUrl: String? = null,
    // the button's text
    @get:Keep
    val clipActionText: String? = null,
    @get:Keep
    val actionClass: String? = null,
    @get:Keep
    val actionIndex: Int? = null,
    // the text on the button they tapped
    @get:Keep
    val tappedClipActionText: String? = null,
    // the url on the button they tapped
    @get:Keep
    val tappedClipActionUrl: String? = null,
    // the type of button they tapped
    @get:Keep
    val tappedClipActionType: String? = null,
    @get:Keep
    val clipHasSecondaryActions: Boolean? = null,
    @get:Keep
    val clipSecondaryActionsText: List<String>? = null,
    @get:Keep
    val clipSecondaryActionUrls: List<String>? = null,
    @get:Keep
    val clipSecondaryActionTypes: List<String>? = null,
    @get:Keep
    val clipsViewed: Int? = null,
    @get:Keep
    val loopsViewed: Int? = null,
    @get:Keep
    val clipFeedType: String? = null,
    @get:Keep
    val collectionClipCount: Int? = null,
    @get:Keep
    val collectionOffset: Int? = null,
    @get:Keep
    val originalPosition: Int? = null,
    @get:Keep
    val displayPosition: Int? = null,
    @get:Keep
    val captionsEnabled: Boolean? = null,
    @get:Keep
    val startPosition: Long? = null,
    @get:Keep
    val endPosition: Long? = null,
    @get:Keep
    val scrubDirection: String? = null,
    @get:Keep
    val completionType: String? = null,
    /*Page-level fields*/
    @get:Keep
    val pageId: String? = null,
    @get:Keep
    val pageType: String? = null,
    @get:Keep
    val pageIndex: Int? = null,
    @get:Keep
    val pageTitle: String? = null,
    @get:Keep
    val pageActionType: String? = null,
    @get:Keep
    val pageHasAction: Boolean? = null,
    @get:Keep
    val pageActionText: String? = null,
    @get:Keep
    val pageActionUrl: String? = null,
    @get:Keep
    val pagesViewedCount: Int? = null,
    @get:Keep
    val contentLength: Long? = null,
    @get:Keep
    val cardCollectionId: String? = null,
    @get:Keep
    val cardId: String? = null,
    @get:Keep
    val cardIndex: Int? = null,
    @get:Keep
    val cardSubtitle: String? = null,
    @get:Keep
    val cardTitle: String? = null,
    @get:Keep
    val hasButton: Boolean? = null,
    @get:Keep
    val screenResolution: String? = null,
    @get:Keep
    val appId: String? = null,
    @get:Keep
    val appName: String? = null,
    @get:Keep
    val deviceModel: String? = null,
    @get:Keep
    val appVersion: String? = null,
    @get:Keep
    val operatingSystem: String? = null,
    @get:Keep
    val osVersion: String? = null,
    @get:Keep
    val deviceType: String? = null,
    @get:Keep
    val deviceBrand: String? = null,
    @get:Keep
    val targetOsVersion: String? = null,
    @get:Keep
    val minOsVersion: String? = null,
    @get:Keep
    val languageVersion: String? = null,
    @get:Keep
    val initializationSucceeded: Boolean? = null,
    @get:Keep
    val enablePersonalization: Boolean? = null,
    @get:Keep
    val enableStorytellerTracking: Boolean? = null,
    @get:Keep
    val enableUserActivityTracking: Boolean? = null,
    @get:Keep
    val enableAdTracking: Boolean? = null,
    @get:Keep
    val enableFullVideoAnalytics: Boolean? = null,
    @get:Keep
    val enableRemoteViewingStore: Boolean? = null,
    @get:Keep
    val eyebrow: String? = null,
    @get:Keep
    val followableCategoryLimitActionText: String? = null,
    @get:Keep
    val followableCategoryLimitActionUrl: String? = null,
    @get:Keep
    val followableCategoryLimitDialogue: String? = null,
    @get:Keep
    val context: HashMap<String, String>? = null




) : AnalyticsEvent {

}
