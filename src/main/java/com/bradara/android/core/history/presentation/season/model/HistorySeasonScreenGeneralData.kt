/*
 * Groups the season screen's theme, its error data and a callback that selects a tab.
 */
package com.bradara.android.core.history.presentation.season.model

import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.core.panenka.compose.Theme

data class HistorySeasonScreenGeneralData(
  val theme: Theme,
  val errorData: PkAppErrorData,
  val selectTab: (HistorySeasonTab) -> Unit
)
