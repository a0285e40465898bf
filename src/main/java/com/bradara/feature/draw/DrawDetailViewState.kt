/*
 * Immutable state of the draw detail screen. It holds the theme, the tabs and selectedTab, the
 * source API model, and optional detailed and video headers. It also carries flags for section
 * visibility, orientation and audio replay. Only the first five fields and selectedTab lack
 * defaults, so callers supply those and change the rest through copy().
 */
package com.bradara.feature.draw

import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.models.DrawDetailHeaderDetailed
import com.bradara.feature.draw.ui.models.DrawDetailHeaderVideo
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen

data class DrawDetailViewState(
    val theme: Theme,
    val tabs: List<DrawDetailsSubscreen>,
    val drawApiModel: DrawAPIModel,
    val header: DrawDetailHeaderDetailed?,
    val videoHeader: DrawDetailHeaderVideo?,
    val procedureArticleId: String? = null,
    val selectedTab: Int,
    val ableToDisplayDrawDetailSection: Boolean = true,
    val themeCompetitionPhase: ThemeCompetitionPhase? = null,
    val articleForcedThemeIndentifier: List<DrawDetailsSubscreen>? = null,
    val forcePortraitMode: Boolean = false,
    val allowSensorAutoRotation: Boolean = true,
    val shouldReloadAudioShow: Boolean = true,
    val wasAudioStreamPlaying: Boolean = false,
)
