package com.bradara.android.core.component.ui.teamoverview

import com.bradara.feature.core.loader.ImageLoader

interface TeamOverviewViewModel {
    fun getTeamName(): String
    fun getTeamLogoUrl(): String
    /**
     * Loaders may be null, so callers must handle a missing loader.
     */
    fun getHomeLogoLoader(): ImageLoader?
    fun getAwayLogoLoader(): ImageLoader?
}
