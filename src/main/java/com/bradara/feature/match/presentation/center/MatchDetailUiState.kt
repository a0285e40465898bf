/*
 * Pairs an untyped match wrapper with the header model that the callbacks update.
 */
package com.bradara.feature.match.presentation.center

import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel

data class MatchDetailUiState(
    val matchWrapper: Any,
    val matchHeaderModel: MatchHeaderUiModel,
)
