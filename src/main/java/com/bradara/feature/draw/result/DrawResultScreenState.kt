package com.bradara.feature.draw.result

import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.feature.common.components.dialog.BottomSheetDialogData
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.draw.ui.models.DrawResultData

/**
 * The draw result screen's state: the last draw received, its result in the selected league,
 * the league filters, the ad banner and the follow/favourite sheet being shown.
 */
data class DrawResultScreenState(
    val drawId: String,
    val result: DrawResultData,
    val uiState: DrawUIState,
    val legalText: String?,
    val drawModel: DrawAPIModel? = null,
    val mode: Mode? = null,
    val adBannerModel: AdBannerModel? = null,
    val selectedLeagueId: String? = null,
    val leagues: List<FilterModel>? = null,
    val bottomSheetInfoDialog: BottomSheetDialogData? = null,
) {
    enum class Mode { KNOCK_OUT, LEAGUE_HOME_AWAY, GROUP }
}
