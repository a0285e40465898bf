/*
 * Read-only contract exposing a team's name, logo URL and optional home and away logo loaders.
 */
package com.bradara.android.core.component.ui.teamoverview

import com.bradara.feature.core.loader.ImageLoader

interface TeamOverviewViewModel {
    val teamName: String
    val teamLogoUrl: String
    val homeLogoLoader: ImageLoader?
    val awayLogoLoader: ImageLoader?
}
