/*
 * Tells whether a member count allows the private league dashboard.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league

import com.bradara.calmetra.uclfantasy.business.Store

fun isPrivateLeagueDashboardAvailable(integer: Int?, store: Store): Boolean{
    integer?.let {
        // Bounds are inclusive and default to 3..15 when config lacks them, so 15 passes and 16
        // fails. A null count returns false.
        return  it in (store.config?.minMemberInDetailPrivateLeague?:3)..(store.config?.maxMemberInDetailPrivateLeague?:15)
    } ?: run{
        return false
    }
}
