/*
 * Holds the pitch filter's menu items, the current selection, and whether its popup is shown.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue

data class PitchFilterState(
    val menuItems: List<TogglerValue> = emptyList(),
    val selectedMenuItem: TogglerValue? = null,
    val isPopupVisible: Boolean = false,
)
