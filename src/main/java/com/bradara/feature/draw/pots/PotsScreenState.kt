package com.bradara.feature.draw.pots

import com.bradara.feature.common.components.dialog.BottomSheetDialogData
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.result.DrawResultScreenState
import com.bradara.feature.draw.ui.DrawUIState

/**
 * Nullable fields mean there is nothing to show; a null teamsDisclaimerText leaves the disclaimer
 * item empty in PotsComposeSlot.
 */
data class PotsScreenState(
    val drawId: String,
    val adViewModel: IAdBannerModel?,
    val mode: DrawResultScreenState.Mode?,
    val pots: List<PotUIState>,
    val rawDrawApiModel: DrawAPIModel?,
    val drawState: DrawUIState,
    val leagues: List<League>?,
    val currentSelectedLeagueId: String?,
    val favFolBottomSheetDialogData: BottomSheetDialogData?,
    val teamsDisclaimerText: String?,
    val snackbarData: SnackbarData?
)
