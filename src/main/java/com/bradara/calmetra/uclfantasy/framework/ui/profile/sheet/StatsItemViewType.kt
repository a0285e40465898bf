package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

/** The row kinds of the player stats list; [id] is the adapter view type. */
enum class StatsItemViewType(val id: Int) {
    STAT(0),
    DID_NOT_PLAY(1),
    NEXT_GAME_CONTENTION(2)
}
