package com.bradara.android.core.history.presentation.hub.model

import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.core.panenka.compose.Theme

/**
 * selectTab is a callback that receives the HistoryTab to select.
 */
data class HistoryScreenGeneralData(
    val theme: Theme,
    val errorData: PkAppErrorData,
    val competitionId: String,
    val selectTab: (HistoryTab) -> Unit,
)
