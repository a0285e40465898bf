package com.torsano.domain.entities

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StorytellerUserActivity(val type: EventType) : AnalyticsEvent {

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
        UNSUPPORTED("unsupported"),
        OPENED_STORY("openedStory"),
        DISMISSED_STORY("dismissedStory"),
        SKIPPED_STORY("skippedStory"),
        SKIPPED_PAGE("skippedPage"),
        COMPLETED_PAGE("completedPage"),
        COMPLETED_STORY("completedStory"),
        OPENED_PAGE("openedPage"),
        SHARE_SUCCESS("shareSuccess"),
        PREVIOUS_PAGE("previousPage"),
        MUTED_CLIP("mutedClip"),
        UNMUTED_CLIP("unmutedClip"),
        MUTED_STORY("mutedStory"),
        UNMUTED_STORY("unmutedStory"),
        MUTED_AD("mutedAd"),
        UNMUTED_AD("unmutedAd"),
        PREVIOUS_STORY("previousStory"),
        VIDEO_READY("readyToPlay"),
        VIDEO_STARTED("mediaStarted"),
        VIDEO_BUFFERING("bufferingStarted"),
        VIDEO_BUFFERING_END("bufferingEnded"),
        VIDEO_CURRENT_PLAYER_CHANGED("onCurrentVideoPlayerChanged"),
        OPENED_AD("openedAd"),
        DISMISSED_AD("dismissedAd"),
        SKIPPED_AD("skippedAd"),
        AD_ACTION_BUTTON_TAPPED("adActionButtonTapped"),
        PAUSED_AD_PAGE("pausedAdPage"),
        RESUMED_AD_PAGE("resumedAdPage"),
        AD_PAGE_FIRST_QUARTER("viewedAdPageFirstQuartile"),
        AD_PAGE_MID("viewedAdPageMidpoint"),
        AD_PAGE_THIRD("viewedAdPageThirdQuartile"),
        AD_PAGE_COMPLETE("viewedAdPageComplete"),
        FINISHED_AD("finishedAd"),
        VOTED_POLL("votedPoll"),
        QUIZ_QUESTION_ANSWER("triviaQuizQuestionAnswered"),
        QUIZ_COMPLETED("triviaQuizCompleted"),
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
        OPENED_SEARCH("openedSearch"),
        DISMISSED_SEARCH("dismissedSearch"),
        PERFORMED_SEARCH("performedSearch"),
        OPENED_FILTERS("openedFilters"),
        DISMISSED_FILTERS("dismissedFilters"),
        USED_SUGGESTION("usedSuggestion"),
        FOLLOWABLE_CATEGORY_TAPPED("followableCategoryTapped"),
        FOLLOW_BUTTON_TAPPED("followCategory"),
        UNFOLLOW_BUTTON_TAPPED("unfollowCategory"),

        ENABLED_CLIP_CAPTIONS("enabledClipCaptions"),
        DISABLED_CLIP_CAPTIONS("disabledClipCaptions"),

        OPENED_SHEET("openedSheet"),
        DISMISSED_SHEET("dismissedSheet"),

        STORY_INSTRUCTION_SCREEN_VIEWED("storyInstructionScreenViewed"),

        CARD_TAPPED("cardTapped"),
        CARD_VIEWED("cardViewed"),

        SDK_INITIALIZED("sdkInitialized"),

        FOLLOWABLE_CATEGORY_LIMIT_SHOWN("followableCategoryLimitShown"),
        FOLLOWABLE_CATEGORY_LIMIT_ACTION_BUTTON_TAPPED("followableCategoryLimitActionButtonTapped"),
        FOLLOWABLE_CATEGORY_LIMIT_DISMISSED("followableCategoryLimitDismissed"),

        ENABLED_STORY_CAPTIONS("enabledStoryCaptions"),
        DISABLED_STORY_CAPTIONS("disabledStoryCaptions"),

        SCRUBBED_CLIP("scrubbedClip");

        @Keep
        companion object {
            // Looks up the type by its serialized value, falling back to UNKNOWN
            operator fun invoke(findValue: String) =
                values().firstOrNull { it.serializedValue == findValue } ?: UNKNOWN
        }
    }
}
