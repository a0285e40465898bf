/*
 * Makes each pager page two page spacings narrower than the pager: 360 px available with 16 px
 * spacing gives 328 px.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Density

internal class GroupStandingsPageSize : PageSize {

    override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int {
        return availableSpace - (pageSpacing * 2)
    }
}
