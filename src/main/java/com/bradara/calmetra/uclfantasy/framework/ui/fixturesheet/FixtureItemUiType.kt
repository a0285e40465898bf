package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet

/** The row kinds of a fixture list; [id] is the adapter view type. */
enum class FixtureItemUiType(val id: Int) {
    MATCH_DATE_TIME_ITEM(0),
    MATCH_ITEM(1),
    TRANS_WINDOW_ITEM(2),
    SUBS_WINDOW_ITEM(3)
}
