/*
 * Article item pairing a poll card model with its competition id.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel

data class PollItem(
    val pollDetail: PollCardUiModel,
    val competitionId: String,
) : ArticleItem()
