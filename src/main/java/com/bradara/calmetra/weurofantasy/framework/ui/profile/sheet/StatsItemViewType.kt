/*
 * Kinds of stats rows, each with an integer id; no kind uses id 2.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

enum class StatsItemViewType(val id: Int) {
    STAT(1), DID_NOT_PLAY(3), NEXT_GAME_CONTENTION(4), EMPTY(5)
}
