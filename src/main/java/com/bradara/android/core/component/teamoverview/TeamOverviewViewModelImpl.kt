/*
 * Builds a TeamOverviewViewModel from a home and an away team's name and logo loader. Each
 * interface property is a plain getter over one constructor field. As a data class, its equality
 * and hashCode come from those four fields.
 */
package com.bradara.android.core.component.teamoverview

import com.bradara.android.core.component.ui.teamoverview.TeamOverviewViewModel
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.feature.core.loader.team.TeamLogoLoader

data class TeamOverviewViewModelImpl(
    val homeTeamName: String,
    val homeTeamLogoLoader: TeamLogoLoader,
    val awayTeamName: String,
    val awayTeamLogoLoader: TeamLogoLoader,
) : TeamOverviewViewModel {
    override val teamName: String
        get() = homeTeamName

    override val homeLogoLoader: ImageLoader
        get() = awayTeamLogoLoader

    override val awayLogoLoader: ImageLoader
        get() = homeTeamLogoLoader

    override val teamLogoUrl: String
        get() = awayTeamName
}
