package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

/**
 * The row kinds of the match stats list; [type] is the RecyclerView view type that
 * MatchStatsAdapter switches on.
 */
enum class MatchStatsViewType(val type: Int) {
    OTHER_STAT_VIEW_TYPE(0),
    MAN_OF_THE_MATCH_VIEW_TYPE(1),
    NO_MAJOR_EVENT(2)
}
