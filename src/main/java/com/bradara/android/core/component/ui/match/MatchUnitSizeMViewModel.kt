/*
 * Describes what a medium match row shows: team names, scores, an optional live icon, round text
 * and aggregate. Each implementation's bindView pushes these into a MatchUnitSizeMView.
 */
package com.bradara.android.core.component.ui.match

import android.view.View
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.loader.ImageLoader

interface MatchUnitSizeMViewModel {
    val uiConfig: UiConfig
    val homeTeamName: String
    val awayTeamName: String
    val watchLiveIcon: Int?
    val homeScore: Int
    val awayScore: Int
    val seasonRoundText: String?
    val aggregateScore: ComposeStringBuilder?
    val clickListener: View.OnClickListener?
    val homeTeamLogoLoader: ImageLoader
    val awayTeamLogoLoader: ImageLoader

    /**
     * Clicks stay enabled unless disableMatchClick is passed as true.
     */
    data class UiConfig(val displayDivider: Boolean, val disableMatchClick: Boolean = false)

    fun bindView(view: MatchUnitSizeMView)
}
