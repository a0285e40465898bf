package com.bradara.calmetra.uclfantasy.framework.ui.profile.points

/** The row kinds of a player's fixture list; [id] is the adapter view type. */
enum class FixtureItemViewType(val id: Int) {
    POINTS(0),
    UPCOMING(1),
    PHASE_TBC(2),
    PHASE_QUALIFIED(3)
}
