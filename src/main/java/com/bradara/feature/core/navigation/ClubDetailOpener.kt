package com.bradara.feature.core.navigation

import com.bradara.feature.common.datamodels.general.TeamDataModel

/**
 * Club details open either from a bare team id or from a full team model with a chosen tab.
 */
interface ClubDetailOpener {

    /**
     *  Show Club-details page for a given club id.
     */
    fun openClubDetail(
        teamId: String,
        source: String,
        showBackButton: Boolean,
    )

    /**
     * Show Club-details page for a given club with specific tab selected.
     */
    fun openClubDetailWithTab(
        team: TeamDataModel,
        source: String,
        tab: ClubDetailUiTab,
    )
}
