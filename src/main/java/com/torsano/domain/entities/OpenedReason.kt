package com.torsano.domain.entities

import androidx.annotation.Keep

/**
 * Why a story or clip was opened, as sent to analytics. serializedValue is the constant's name.
 */
@Keep
enum class OpenedReason(val serializedValue: String) {
    STORY_LIST_TAPPED("STORY_LIST_TAPPED"),
    CLIP_LIST_TAPPED("CLIP_LIST_TAPPED"),
    CATEGORY_LIST_TAP("CATEGORY_LIST_TAP"),
    CATEGORY_BACK_TAP("CATEGORY_BACK_TAP"),
    SEARCH_TAP("SEARCH_TAP"),
    CARD("CARD"),
    DEEPLINK("DEEPLINK"),
    TAP("TAP"),
    SWIPE("SWIPE"),
    LOOP("LOOP"),
    AUTOMATIC_PLAYBACK("AUTOMATIC_PLAYBACK"),
    STORY_AUTO_PLAYBACK("STORY_AUTO_PLAYBACK"),
    PULL_TO_REFRESH("PULL_TO_REFRESH"),
    RELOAD_METHOD("RELOAD_METHOD"),
    PAGE_ACTION_BUTTON("PAGE_ACTION_BUTTON"),
    CLIP_ACTION_BUTTON("CLIP_ACTION_BUTTON");

    fun isDeeplink(): Boolean = this == DEEPLINK
}
