/*
 * Holds a titled group of match units with optional call-to-action text.
 */
package com.bradara.android.core.history.presentation.season.model

import com.bradara.feature.match.ui.data.MatchUnitUiModel

data class HistorySeasonMatchesModel(
  val title: String,
  val ctaText: String?,
  val matches: ArrayList<MatchUnitUiModel>
)
