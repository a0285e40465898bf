/*
 * Holds the immutable state of the pots screen. This covers the draw id, pots as optional titles
 * paired with team lists, league filters and the current selection, and optional ad, dialog,
 * snackbar and disclaimer data.
 */
package com.bradara.feature.draw.pots

import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.BottomSheetDialogData
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.result.DrawResultScreenState
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.draw.ui.models.DrawBaseTeam

/**
 * PotsComposeSlot reads only teamsDisclaimerText and adViewModel from this class, and a null
 * disclaimer renders no disclaimer item.
 */
data class PotsScreenState(
    val drawId: String,
    val adViewModel: IAdBannerModel?,
    val mode: DrawResultScreenState.Mode?,
    val pots: List<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>>,
    val rawDrawApiModel: DrawAPIModel?,
    val drawState: DrawUIState,
    val leagues: List<FilterModel>?,
    val currentSelectedLeagueId: String?,
    val favFolBottomSheetDialogData: BottomSheetDialogData?,
    val teamsDisclaimerText: String?,
    val snackbarData: SnackbarData?
)
