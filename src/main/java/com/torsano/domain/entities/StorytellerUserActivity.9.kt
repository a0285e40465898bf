/*
 * Holds one analytics event as a flat record: a required timestamp and EventType, plus many
 * nullable fields, grouped by feature (story, search, playback, ad, poll, trivia quiz, category,
 * sheet, card). Every field besides those two defaults to null, so a caller sets only those that
 * apply through named arguments. The kotlinx serialization plugin generates its serializer, and
 * the event is passed around as the AnalyticsEvent it implements. The Android View and the untyped
 * player are transient, so they are left out of the encoded form but still travel with the object
 * in memory.
 */
package com.torsano.domain.entities

import android.view.View
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Keep stops R8 or ProGuard shrinking from removing or renaming the class and its members.
 * Transient is the kotlinx annotation, not the JVM modifier: it needs a default value, which is
 * why view and player default to null, and after decoding both are always null. Because it affects
 * only serialization, the generated equals, hashCode and copy still include view and player. The
 * plugin needs a serializer for every other property type, so StorytellerCategory, used by
 * currentCategory and categoryDetails, must be serializable too, and a View or Any field without
 * Transient would fail to compile.
 */
@Keep
@Serializable
data class StorytellerUserActivity(
    val timestamp: Long,
    val type: EventType,
    val stringValue3: String? = null,
    @Transient
    val view: View? = null,
    val stringValue5: String? = null,

    // story
    val storyIndex: Int? = null,
    val storyTitle: String? = null,
    val storyDisplayTitle: String? = null,
    val storyReadStatus: String? = null,

    val intValue10: Int? = null,
    val booleanValue11: Boolean? = null,
    val stringValue12: String? = null,
    val stringValue13: String? = null,
    val intValue14: Int? = null,
    val stringValue15: String? = null,
    val booleanValue16: Boolean? = null,
    val stringValue17: String? = null,
    val stringValue18: String? = null,
    val stringValue19: String? = null,
    val intValue20: Int? = null,
    val stringValue21: String? = null,
    val stringValue22: String? = null,
    val stringValue23: String? = null,
    val booleanValue24: Boolean? = null,
    val stringList25: List<String>? = null,
    val stringList26: List<String>? = null,
    val stringList27: List<String>? = null,
    val intValue28: Int? = null,
    val intValue29: Int? = null,
    val stringValue30: String? = null,
    val intValue31: Int? = null,
    val intValue32: Int? = null,
    val intValue33: Int? = null,
    val intValue34: Int? = null,
    val booleanValue35: Boolean? = null,
    val longValue36: Long? = null,
    val longValue37: Long? = null,
    val stringValue38: String? = null,
    val stringValue39: String? = null,
    val stringValue40: String? = null,
    val stringValue41: String? = null,
    val intValue42: Int? = null,
    val stringValue43: String? = null,
    val stringValue44: String? = null,
    val booleanValue45: Boolean? = null,
    val stringValue46: String? = null,
    val stringValue47: String? = null,
    val intValue48: Int? = null,
    val longValue49: Long? = null,

    val itemTitle: String? = null,

    val actionText: String? = null,
    val actionLinkId: String? = null,
    val containerTitle: String? = null,

    // search
    val searchFrom: String? = null,
    val searchTerm: String? = null,
    val searchSort: String? = null,
    val searchFilter: String? = null,
    val initialInput: String? = null,
    val isSuggestion: Boolean? = null,

    val storyPlaybackMode: String? = null,

    val openedReason: String? = null,
    val dismissedReason: String? = null,

    // buffering and playback
    val isInitialBuffering: Boolean? = null,
    val timeSinceBufferingBegan: Long? = null,
    val durationViewed: Float? = null,
    val isLive: Boolean? = null,

    // ad
    val adId: String? = null,
    val advertiserName: String? = null,
    val adType: String? = null,
    val adFormat: String? = null,
    val adResponseIdentifier: String? = null,
    val adPlacement: String? = null,
    val adStrategy: String? = null,
    val adIndex: Int? = null,

    // poll
    val pollAnswerId: String? = null,

    //trivia quiz
    val triviaQuizAnswerId: String? = null,
    val triviaQuizId: String? = null,
    val triviaQuizQuestionId: String? = null,
    val triviaQuizTitle: String? = null,
    val triviaQuizScore: Int? = null,

    val shareMethod: String? = null,

    // category
    val categories: List<String>? = null,
    val collection: String? = null,
    val currentCategory: StorytellerCategory? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val categoryType: String? = null,
    val location: String? = null,
    val categoryDetails: List<StorytellerCategory>? = null,
    val excludeFromAnalytics: Boolean? = null,

    // player
    @Transient
    val player: Any? = null,

    val metadata: Map<String, String>? = null,

    // sheet
    val sheetId: String? = null,
    val sheetSize: Int? = null,
    val sheetTitle: String? = null,

    // card
    val cardActionType: String? = null,
    val cardActionUrl: String? = null,
    val cardAspectRatio: String? = null,
    val cardBackgroundType: String? = null,

    val stringValue100: String? = null,
    val stringValue101: String? = null,
    val intValue102: Int? = null,
    val stringValue103: String? = null,
    val stringValue104: String? = null,
    val booleanValue105: Boolean? = null,
    val stringValue106: String? = null,
    val stringValue107: String? = null,
    val stringValue108: String? = null,
    val stringValue109: String? = null,
    val stringValue110: String? = null,
    val stringValue111: String? = null,
    val stringValue112: String? = null,
    val stringValue113: String? = null,
    val stringValue114: String? = null,
    val stringValue115: String? = null,
    val stringValue116: String? = null,
    val stringValue117: String? = null,
    val booleanValue118: Boolean? = null,
    val booleanValue119: Boolean? = null,
    val booleanValue120: Boolean? = null,
    val booleanValue121: Boolean? = null,
    val booleanValue122: Boolean? = null,
    val booleanValue123: Boolean? = null,
    val booleanValue124: Boolean? = null,
    val stringValue125: String? = null,
    val stringValue126: String? = null,
    val stringValue127: String? = null,
    val stringValue128: String? = null,
    val extraMap: HashMap<String, String>? = null,
) : AnalyticsEvent
