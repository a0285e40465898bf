package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue

/**
 * The sort option last chosen in the team filter sheet: the sheet keeps it when it closes, and the
 * next sheet's view model selects it again by default.
 */
object TeamFilterSelectionState {
    var selectedSortItem: TogglerValue? = null
}
