package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team

/** Which of the team sheet's two dropdowns, sort or filter, is open, if any. */
enum class FilterSortSelectedEnum {
    NOT_SELECTED,
    SORT,
    FILTER
}
