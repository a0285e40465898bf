package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

/** What the player sheet's domestic form section shows: all of it, none, or all but the breakdown. */
enum class DomesticFormDataVisibility {
    SHOW_ALL,
    HIDE_ALL,
    HIDE_BREAK_DOWN
}
