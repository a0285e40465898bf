package com.bradara.feature.common.components.paneka.toolbar.models

/**
 * What a toolbar action does; the toolbar hands it to the screen's action callback.
 */
enum class ToolbarActionType {
    BACK,
    SHARE,
    SHOW_VIDEO,
    HIDE_VIDEO,
    MORE,
    FOLLOW,
    UNFOLLOW,
    COMPARE,
    ENABLE_NOTIFICATIONS,
    DISABLE_NOTIFICATIONS,
    ADD_FOLLOWING,
    PLAY,
    ACCESSABILITY_AUDIO_DESCRIPTIVE_COMMENTARY,
    OPEN_IN_BROWSER,
    BROWSER_COPY_LINK,
    NO_ACTION,
    COMPETITION_SWITCHER,
    STORYTELLER,
    NOTIFICATIONS,
    LOADING,
    SYNC,
    UEFA_TV,
    PROFILE,
    SKIP,
    CHANGE_PASS_TYPE
}
